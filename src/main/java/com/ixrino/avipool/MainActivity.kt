/*
 * On first launch the activity reads a "url" value from Firebase Remote Config. An empty value, or
 * a failed fetch or activation, sends the user to TopPlanesHistoryActivity. A non-empty value is
 * saved to shared preferences and opened in a Chrome custom tab, falling back to the layout's
 * WebView when no activity handles that intent. Later launches skip the fetch and reuse the stored
 * url, or go to TopPlanesHistoryActivity when none was stored. The isTabsOpened flag links
 * onCreate to onResume, so coming back from the custom tab closes this activity.
 */
package com.ixrino.avipool

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.ixrino.avipool.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private var sharedPreferences: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    /**
     * The custom tab intent is pinned to this package, so if that package has no matching
     * activity, launchUrl throws ActivityNotFoundException and the WebView path is taken instead.
     */
    private var chromePackageName = "com.android.chrome"

    /**
     * Set only after launchUrl returns without throwing, and read by onResume.
     */
    private var isTabsOpened = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sharedPreferences = getSharedPreferences(packageName, MODE_PRIVATE)
        editor = sharedPreferences!!.edit()

        // A missing key reads as true, so a fresh install takes the Remote Config branch.
        val isFirstOpenApp = sharedPreferences?.getBoolean("isFirstOpenApp", true) != false
        val url = sharedPreferences?.getString("url", null);

        if (isFirstOpenApp) {
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

            firebaseRemoteConfig.setConfigSettingsAsync(
                remoteConfigSettings {
                    // A zero interval stops cached values from throttling the fetch.
                    minimumFetchIntervalInSeconds = 0
                }
            ).addOnSuccessListener {
                firebaseRemoteConfig.fetch(0)
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            firebaseRemoteConfig.activate().addOnSuccessListener {
                                val tryingUrl = firebaseRemoteConfig.getString("url");
                                // The defaults map below makes a missing server value read as an
                                // empty string, so this also covers "not configured".
                                if (tryingUrl.isEmpty()) {
                                    // finish() runs before startActivity, and a finishing activity
                                    // can still start the next one. This leaves the fallback
                                    // screen without this activity behind it on the back stack.
                                    finish()
                                    startActivity(
                                        Intent(
                                            this@MainActivity,
                                            TopPlanesHistoryActivity::class.java
                                        )
                                    )
                                } else {
                                    // Storing the url lets every later launch open it without
                                    // contacting Remote Config.
                                    editor!!.putString("url", tryingUrl)
                                        .apply()
                                    try {
                                        val customTabsIntent = CustomTabsIntent.Builder().build()
                                        customTabsIntent.intent.setPackage(chromePackageName)
                                        customTabsIntent.launchUrl(
                                            this@MainActivity,
                                            Uri.parse(tryingUrl)
                                        );
                                        isTabsOpened = true
                                    } catch (e: ActivityNotFoundException) {
                                        loadWebView(tryingUrl);
                                    }
                                }
                            }.addOnFailureListener {
                                // A failed activation is treated the same as an empty url.
                                finish()
                                startActivity(
                                    Intent(
                                        this@MainActivity,
                                        TopPlanesHistoryActivity::class.java
                                    )
                                )
                            }
                        }
                    }
                    .addOnFailureListener { e ->
                        e.printStackTrace()
                        finish()
                        startActivity(
                            Intent(
                                this@MainActivity,
                                TopPlanesHistoryActivity::class.java
                            )
                        )
                    }
            }

            val defaults = mapOf(
                "url" to ""
            )

            // The defaults are applied after the listener chain is registered, and the fetch
            // itself only starts once setConfigSettingsAsync succeeds.
            firebaseRemoteConfig.setDefaultsAsync(defaults);
        } else {
            // url is non-null only when an earlier first launch stored a non-empty remote value.
            if (url != null) {
                val tryingUrl = sharedPreferences?.getString("url", "")!!;
                try {
                    val customTabsIntent = CustomTabsIntent.Builder().build()
                    customTabsIntent.intent.setPackage(chromePackageName)
                    customTabsIntent.launchUrl(
                        this@MainActivity,
                        Uri.parse(tryingUrl)
                    );
                    isTabsOpened = true
                } catch (e: ActivityNotFoundException) {
                    loadWebView(tryingUrl);
                }
            } else {
                finish()
                startActivity(
                    Intent(
                        this@MainActivity,
                        TopPlanesHistoryActivity::class.java
                    )
                )
            }
        }

        // This flag is written right away, not after the asynchronous fetch. If the app closes
        // before a url is stored, the next launch sees no url and goes straight to
        // TopPlanesHistoryActivity.
        editor?.putBoolean("isFirstOpenApp", false)?.apply();
    }

    private fun loadWebView(url: String) {
        binding.webView.settings.javaScriptEnabled = true;

        binding.webView.settings.domStorageEnabled = true;
        binding.webView.settings.databaseEnabled = true;

        // Each navigation request is loaded into this same WebView. Returning true tells the
        // WebView that the load has already been handled.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                view?.loadUrl(request?.url?.toString().toString());
                return true;
            }
        }

        binding.webView.loadUrl(url);
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back first walks the WebView's history. With no history, or when the WebView was never
        // loaded, the default back handling runs.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    override fun onResume() {
        super.onResume();
        // Once a custom tab has been launched, returning here closes the activity instead of
        // showing its own layout.
        if (isTabsOpened) finish();
    }
}
