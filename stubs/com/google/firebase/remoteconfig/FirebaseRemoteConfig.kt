/*
 * Stand-in for Firebase Remote Config, whose servers can't be reached here. A Java properties file
 * plays the server: the system property remoteconfig.server names it, and each fetch reads it anew.
 * Without that property, or with a file that can't be read, fetch fails as with no network.
 */
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.io.IOException
import java.util.Properties

class FirebaseRemoteConfig private constructor() {
    private var defaults: Map<String, Any> = emptyMap()
    private var fetched: Properties? = null
    private var active = Properties()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> =
        Tasks.forResult(null)

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        this.defaults = defaults
        return Tasks.forResult(null)
    }

    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void> = try {
        val server = System.getProperty("remoteconfig.server") ?: throw IOException("no server")
        fetched = File(server).reader().use { reader -> Properties().apply { load(reader) } }
        Tasks.forResult(null)
    } catch (e: IOException) {
        Tasks.forException(e)
    }

    /** Makes the last fetched values active; false when nothing new was fetched. */
    fun activate(): Task<Boolean> {
        val values = fetched ?: return Tasks.forResult(false)
        active = values
        fetched = null
        return Tasks.forResult(true)
    }

    fun getString(key: String): String = active.getProperty(key) ?: defaults[key]?.toString() ?: ""

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds = 43200L

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
