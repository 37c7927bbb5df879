/*
 * A Robolectric test that walks through TopPlanesHistoryActivity. It starts on a menu with a Show
 * button. Show hides the menu and opens the first aircraft's title, image and text. The forward
 * arrow pages through ten aircraft, with the back arrow hidden on the first page and the forward
 * arrow on the last. The system back button returns from the pages to the menu, and a second press
 * finishes the activity.
 */
package com.ixrino.avipool

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TopPlanesHistoryActivityTest {
    @Test
    fun showPagesThroughTheTenAircraftAndBackReturnsToTheMenu() {
        val activity = Robolectric.buildActivity(TopPlanesHistoryActivity::class.java).setup().get()
        val menu = activity.requireViewById<View>(R.id.menu)
        val content = activity.requireViewById<View>(R.id.content)
        val title = activity.requireViewById<TextView>(R.id.title)
        val back = activity.requireViewById<View>(R.id.arrow_back)
        val forward = activity.requireViewById<View>(R.id.arrow_forward)
        assertTrue(menu.isShown)
        assertFalse(content.isShown)
        // The go_btn label is "Show" while the menu is showing.
        assertEquals("Show", activity.requireViewById<TextView>(R.id.go_btn).text.toString())

        activity.requireViewById<View>(R.id.go_btn).performClick()
        assertFalse(menu.isShown)
        assertTrue(title.isShown)
        assertEquals("S-22 \"Ilya Muromets\"", title.text.toString())
        val plane = activity.requireViewById<ImageView>(R.id.plain_img).drawable
        // createdFromResId proves the first page loads plane_1 rather than some other drawable.
        assertEquals(R.drawable.plane_1, shadowOf(plane).createdFromResId)
        val text = activity.requireViewById<TextView>(R.id.content_text).text.toString()
        // The first aircraft's text must start with its creation year and contain no "[1]"
        // reference marker.
        assertTrue(text.startsWith("Created in 1913") && !text.contains("[1]"))
        assertFalse(back.isShown)

        val titles = mutableListOf(title.text.toString())
        // The loop stops once the forward arrow hides on the last page. One title before the loop
        // plus nine clicks gives the ten titles asserted below.
        while (forward.isShown) {
            forward.performClick()
            titles += title.text.toString()
            assertTrue(back.isShown)
        }
        assertEquals(10, titles.size)
        assertEquals("Tu-95", titles.last())
        // Pressing back until its arrow hides must land on the first aircraft again, with forward
        // shown.
        while (back.isShown) back.performClick()
        assertEquals(titles.first(), title.text.toString())
        assertTrue(forward.isShown)

        // The first back press leaves the pages for the menu without finishing. Only a press from
        // the menu finishes the activity.
        activity.onBackPressed()
        assertTrue(menu.isShown)
        assertFalse(content.isShown)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
