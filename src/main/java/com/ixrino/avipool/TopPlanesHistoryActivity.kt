/*
 * Shows a paged reader of aircraft history entries on one screen that has a menu panel and a
 * content panel. On creation the entry list is filled in a fixed order and the first entry is
 * rendered, so the content panel already holds entry 0 when the go button swaps the menu out for
 * it. The forward and back arrows move a shared index through the list, render the title, text and
 * image for the new entry, and hide whichever arrow has reached an end. Pressing system back while
 * reading returns to the menu and keeps the index, so the next go shows the same entry again.
 */
package com.ixrino.avipool

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ixrino.avipool.databinding.ActivityGameBinding

/**
 * All navigation state lives in plain fields, and savedInstanceState is never read, so a recreated
 * activity fills the list again and starts at entry 0.
 */
class TopPlanesHistoryActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any listener or loadTextContent runs; reading it earlier throws
     * because it is lateinit.
     */
    private lateinit var binding: ActivityGameBinding
    /**
     * Entries in display order, filled only by applyData; every read goes through
     * currentContentIndex.
     */
    private val data: MutableList<PlainItem> = mutableListOf()
    /**
     * Position of the entry on screen. loadTextContent needs it within 0 to data.size - 1, and the
     * arrow handlers hide the matching arrow when it reaches 0 or data.size - 1.
     */
    private var currentContentIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // applyData must run before loadTextContent, because loadTextContent indexes into data at
        // 0 and would throw on an empty list.
        applyData()
        loadTextContent()

        // Only swaps panel visibility. The content was already rendered in onCreate or by the
        // arrows, so nothing is loaded here.
        binding.goBtn.setOnClickListener {
            binding.menu.visibility = View.GONE
            binding.content.visibility = View.VISIBLE
        }

        binding.arrowForward.setOnClickListener {
            // Any forward step leaves an earlier entry behind, so the back arrow becomes usable.
            binding.arrowBack.visibility = View.VISIBLE
            if (currentContentIndex < data.size) {
                binding.arrowForward.visibility = View.VISIBLE
                // The index is incremented before loading, so the new entry is rendered rather
                // than the current one.
                currentContentIndex++
                loadTextContent()
                // With ten entries, stepping from index 8 gives 9, which equals data.size - 1, so
                // the forward arrow is hidden on the last entry.
                if (currentContentIndex == data.size - 1) binding.arrowForward.visibility =
                    View.GONE
            } else binding.arrowForward.visibility = View.GONE
        }

        binding.arrowBack.setOnClickListener {
            // Any backward step leaves a later entry ahead, so the forward arrow is shown again.
            binding.arrowForward.visibility = View.VISIBLE
            if (currentContentIndex > 0) {
                currentContentIndex--
                loadTextContent()
            }
            // This check runs after the decrement and outside the guard. From index 1, a click
            // gives 0 and hides back, and a click while already at 0 also hides it.
            if (currentContentIndex == 0) binding.arrowBack.visibility = View.GONE
        }
    }

    private fun loadTextContent() {
        // Throws IndexOutOfBoundsException if the index is outside 0 to data.size - 1, so every
        // caller relies on the arrow bounds.
        val currentData = data[currentContentIndex]
        // Resets the scroll position, so a new entry starts at its top rather than at the previous
        // entry's offset.
        binding.content.scrollTo(0, 0)
        // The title is set unchanged, while the text below is filtered. The pattern matches
        // exactly one digit between brackets, so "[3]" is removed but "[12]" stays in.
        binding.title.setText(currentData.title)
        // Strip single-digit footnote markers such as "[1]"
        binding.contentText.setText(currentData.text.replace(Regex("\\[\\d\\]"), ""))
        // The image is made visible on every load, so it shows once any entry is rendered,
        // whatever visibility the layout starts it with.
        binding.plainImg.visibility = View.VISIBLE
        binding.plainImg.setImageResource(currentData.drawableRes)
    }

    /**
     * Back works on two levels. While the menu is hidden, back returns to it and leaves
     * currentContentIndex untouched, so pressing go resumes at the same entry. Only when the menu
     * is already showing does the default handling run, which finishes the activity.
     */
    override fun onBackPressed() {
        if (binding.menu.visibility != View.VISIBLE) {
            binding.menu.visibility = View.VISIBLE
            binding.content.visibility = View.GONE
        } else super.onBackPressed()
    }


    /**
     * Replaces the list with ten fixed entries. Clearing first means a second call still gives ten
     * entries, not twenty. List position sets the navigation order, and the entry at zero-based
     * index n uses drawable plane_(n+1).
     */
    private fun applyData() {
        data.clear()
        data.addAll(
            listOf(
                PlainItem(
                    title = "S-22 \"Ilya Muromets\"",
                    text = "Created in 1913 under the leadership of Russian designer Igor Sikorsky, this aircraft was the first passenger aircraft in the world to be equipped with sleeping rooms with a bathroom and toilet, as well as a promenade deck on the roof. He also became the first bomber and, in general, the progenitor of the entire world multi-engine aviation." +
                            "Now it's hard to believe, but before the First World War, most designers were convinced that the aircraft had reached the maximum possible size for them. It was also believed that it was impossible to use more than one engine on a winged car, since if the second engine fails, an imbalance of thrust will occur and then the aircraft will be impossible to control. Sikorsky in 1913 put not two, but four engines in a row on the wing of his C-21 Russian Knight aircraft, on the basis of which the C-22 Ilya Muromets was made. The Russian Knight and Ilya Muromets were not just the largest in the world - they were at least twice the size of any aircraft of that time.",
                    drawableRes = R.drawable.plane_1
                ),

                PlainItem(
                    title = "Po-2",
                    text = "The famous \"flying desk\", the aircraft for the initial training of pilots, simple, reliable and easy to pilot. Po-2 is the most massive biplane in the world. In total, about 33,000 of these aircraft were produced.\n" +
                            "\n" +
                            "This aircraft allowed the USSR to train tens of thousands of pilots. But his role was not limited to educational tasks. It was successfully used in agriculture, as a communications aircraft, reconnaissance aircraft, and also as a night bomber that could sneak up on a target silently and at extremely low altitude. Interestingly, the Po-2 managed to fight in Korea in the 1950s, already in the era of jet aircraft. The experience of its use in Korea served as the basis for the development of tactics for the use of attack helicopters. American pilots called the Po-2 elusive because it flew too low and too slow for jet engines, and the materials from which it was made (plywood and fabric) made it invisible to radar. In fact, it was the first stealth aircraft.",
                    drawableRes = R.drawable.plane_2
                ),

                PlainItem(
                    title = "ANT-25",
                    text = "The plane on which on June 18, 1937 the crew led by Valery Chkalov performed the first ever flight from the USSR to the USA via the North Pole.\n" +
                            "\n" +
                            "Not everyone knows that one of the main goals of that flight was not achieved. ANT-25 was created to establish the most prestigious record in aviation at that time - the range of a non-stop flight. The crew of Chkalov, Baidukov, Belyakov took off at Shchelkovo and after 63 hours and 16 minutes landed in Vancouver, Washington, on the border with Canada, covering 9130 km. Headwinds and icing caused increased fuel consumption, and the distance record could not be set. After landing, only about 100 kg of fuel remained in the aircraft tanks from the initially filled 6100 kg.\n" +
                            "\n" +
                            "But on July 12, 1937, a crew consisting of Gromov, Yumashev, Danilin flew over the North Pole to the United States on the second ANT-25, setting an official distance record in a straight line - 10,148 km. Their plane landed in San Jacinto, on the US-Mexico border. There was still fuel left in the tanks for another one and a half thousand kilometers.",
                    drawableRes = R.drawable.plane_3
                ),

                PlainItem(
                    title = "I-15",
                    text = "This fighter was the first in a series of domestic aircraft that were considered the best for their time. The German pilots of the Condor Legion, who flew to Spain in 1937 to help General Franco, quickly became convinced that their Henkel 51 biplanes were inferior to the Polikarpov fighter in all respects.\n" +
                            "\n" +
                            "Colonel E.N. Stepanov, who fought on this plane in Spain and made the world's first night ramming on the I-15, said that with a certain skill it was possible to catch up with your tail on a turn. In 1935 V.K. Kokkinaki on the I-15 exceeded the absolute world record for flight altitude, gaining 14,575 meters.",
                    drawableRes = R.drawable.plane_4
                ),

                PlainItem(
                    title = "ANT-20 \"Maxim Gorky\"",
                    text = "The eight-engine giant has become the world's largest land-based aircraft. It was built with public money: 6 million rubles were collected throughout the country for its creation. The plane was a flying palace of culture. On board were their own power plant, pneumatic mail, film projector, library and printing house, as well as the Voice from the Sky loudspeaker installation. In its wings there were bunk beds for relaxation.\n" +
                            "\n" +
                            "Alas, as is often the case, triumph was side by side with tragedy. The plane lasted a little over a year. During the flight, organized for the families of the aircraft builders, at the request of the film crew, the I-5 fighter tried to make a dead loop around the ANT-20. At the highest point, the fighter fell off and crashed right on the ANT-20.",
                    drawableRes = R.drawable.plane_5
                ),

                PlainItem(
                    title = "Pe-8",
                    text = "This aircraft was superior not only to German heavy bombers, but also to aircraft of a similar class in England and the United States, including the Flying Fortress B-17. It was the world's first high-speed high-altitude bomber. In 1942, a Soviet government delegation led by Molotov flew a Pe-8 unhindered over occupied Europe to England, then to the USA and successfully returned to Moscow. Neither fighters nor German anti-aircraft guns could get it.",
                    drawableRes = R.drawable.plane_6
                ),


                PlainItem(
                    title = "IL-2",
                    text = "A total of 36,163 Il-2s were produced. The nicknames that the Germans gave this attack aircraft quite eloquently speak of its role: “black death”, “plague”, “meat grinder”. German pilots nicknamed him \"concrete bomber\" for his survivability.\n" +
                            "\n" +
                            "Its main feature was the inclusion of armor in the power structure. There were cases when the aircraft returned from combat with 500 holes.\n" +
                            "\n" +
                            "Initially, the attack aircraft was designed as a two-seater, but it was considered expedient to serially build an aircraft in a single version. The experience of the first year of the war showed that it is difficult for a single-seat attack aircraft to repel enemy fighter attacks from the rear hemisphere. Successes at the front were accompanied by very heavy losses. And in the middle of 1942, after numerous requests from attack aircraft pilots, the designers returned to the two-seater version of the machine.\n" +
                            "\n" +
                            "In 1941, for 10 sorties on the Il-2, they were given the title of Hero of the Soviet Union.",
                    drawableRes = R.drawable.plane_7
                ),


                PlainItem(
                    title = "An-2",
                    text = "This aircraft inherited the popular nickname \"maize\" from the Po-2. Meanwhile, it is the largest single-engine biplane in the world. But the An-2 entered the Guinness Book of Records as the only aircraft in the world that has been produced for more than 68 years. Its production is still ongoing in China.",
                    drawableRes = R.drawable.plane_8
                ),

                PlainItem(
                    title = "MiG-15",
                    text = "It became the most massive jet combat aircraft in the history of aviation. A total of 15,560 aircraft were produced. He served in the Air Force of 40 countries. The last MiG-15s were retired by Albania in 2006.\n" +
                            "\n" +
                            "The MiG-15 received the fame of one of the best fighters of its time and the nickname \"soldier aircraft\" during the Korean War. It was on the MiG-15 that the most successful fighter pilot in the history of jet aviation flew - Evgeny Pepelyaev made 108 sorties in Korea and in 38 air battles won 23 victories over enemy jets.",
                    drawableRes = R.drawable.plane_9
                ),

                PlainItem(
                    title = "Tu-95",
                    text = "The main strategic missile carrier of the USSR Air Force, and then Russia. Along with the American B-52, it is one of the few combat aircraft that have been in service for more than half a century. The secret of its longevity is the unique NK-12 engines. They are still the most powerful turboprop engines in the world. Each NK-12 rotates two coaxial screws with a diameter of 6 meters.",
                    drawableRes = R.drawable.plane_10
                )

            )
        )
    }
}
