/*
 * Robolectric tests of how MainActivity routes its start. On a first launch it takes a url from
 * the remote config fetch, keeps it in shared preferences and opens it in a Chrome tab, or in its
 * WebView when no activity takes that intent. With no url it starts TopPlanesHistoryActivity once
 * and finishes. On later launches the stored url wins over the server's. Each test points the
 * fetch at a temporary properties file through the remoteconfig.server system property, which is
 * cleared after every test.
 */
package com.ixrino.avipool

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The tests seed and read the keys url and isFirstOpenApp in this package-named private store.
     */
    private val preferences = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)

    @After
    fun noServer() {
        // Without this, a later test would still fetch from the previous test's file instead of
        // starting with no server.
        System.clearProperty("remoteconfig.server")
    }

    private fun server(url: String?) {
        val file = File.createTempFile("remoteconfig", ".properties").apply { deleteOnExit() }
        file.writeText(if (url == null) "" else "url=$url\n")
        System.setProperty("remoteconfig.server", file.path)
    }

    private fun launch(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Runs work posted to the main looper during setup, so any activity the launch starts is
        // recorded before the caller checks.
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    private fun assertPlanesHistoryStartedOnce(activity: MainActivity) {
        // nextStartedActivity removes what it returns, so the null on the second call proves
        // exactly one activity was started.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TopPlanesHistoryActivity::class.java.name, started.component!!.className)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun firstLaunchWithoutUrlOrWithoutServerOpensThePlanesHistoryOnce() {
        for (url in listOf("", null)) {
            // Preferences are cleared on each pass so that every launch counts as a first launch.
            preferences.edit().clear().commit()
            server(url)
            assertPlanesHistoryStartedOnce(launch().get())
            assertNull(preferences.getString("url", null))
        }

        preferences.edit().clear().commit()
        // With no property the fetch finds no file and fails, as if offline, and the planes
        // history must still open.
        System.clearProperty("remoteconfig.server")
        assertPlanesHistoryStartedOnce(launch().get())
    }

    @Test
    fun firstLaunchOpensTheServersUrlInAChromeTabAndFinishesOnReturn() {
        server("https://example.test/")
        val controller = launch()
        val tab = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals("com.android.chrome", tab.`package`)
        assertEquals("https://example.test/", tab.dataString)
        assertEquals("https://example.test/", preferences.getString("url", null))
        assertFalse(controller.get().isFinishing)
        // Pausing and resuming stands for coming back from the tab. The activity stays open after
        // launch and finishes only on this resume.
        controller.pause().resume()
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun withoutChromeTheUrlOpensInTheWebViewWhoseHistoryBackGoesThrough() {
        // Robolectric now throws ActivityNotFoundException for intents that no activity resolves,
        // so the Chrome intent fails and the url goes to the WebView instead.
        shadowOf(app).checkActivities(true)
        server("https://example.test/")
        val activity = launch().get()
        val webView = activity.requireViewById<WebView>(R.id.web_view)
        assertEquals("https://example.test/", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled && webView.settings.domStorageEnabled)

        // A hand-built main-frame GET request, as if a user tapped a link to /page.
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://example.test/page")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Returning true means the client handled the link itself, and lastLoadedUrl shows it
        // loaded the link in the same WebView.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link))
        assertEquals("https://example.test/page", shadowOf(webView).lastLoadedUrl)
        // The shadow keeps no history of its own: the two pages go in as a real WebView's would.
        shadowOf(webView).pushEntryToHistory("https://example.test/")
        shadowOf(webView).pushEntryToHistory("https://example.test/page")
        // With two pages in history, back calls goBack once and leaves the activity open.
        activity.onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertFalse(activity.isFinishing)
        // The second press finds no earlier page and finishes the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun laterLaunchesOpenTheStoredUrlWithoutFetchingElseThePlanesHistory() {
        // isFirstOpenApp false marks a later launch. The server offers another url so the test can
        // show the stored one is opened and stays unchanged.
        preferences.edit().putBoolean("isFirstOpenApp", false).putString("url", "https://example.test/").commit()
        server("https://example.test/other")
        val tab = shadowOf(launch().get()).nextStartedActivity
        assertEquals("com.android.chrome", tab.`package`)
        assertEquals("https://example.test/", tab.dataString)
        assertEquals("https://example.test/", preferences.getString("url", null))

        // With isFirstOpenApp still false and no url stored, there is nothing to open, so the
        // planes history starts once.
        preferences.edit().remove("url").commit()
        assertPlanesHistoryStartedOnce(launch().get())
    }
}
