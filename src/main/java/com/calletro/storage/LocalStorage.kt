/*
 * Keeps strings in private SharedPreferences, one file per namespace: null uses local_storage and
 * user uses local_storage.user. init must come first because context is lateinit; it keeps the
 * application context.
 */
package com.calletro.storage

import android.content.Context

object LocalStorage {
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun get(key: String, namespace: String? = null): String? = preferences(namespace).getString(key, null)

    fun set(key: String, value: String, namespace: String? = null) {
        preferences(namespace).edit().putString(key, value).apply()
    }

    private fun preferences(namespace: String?) =
            context.getSharedPreferences("local_storage" + (namespace?.let { ".$it" } ?: ""), Context.MODE_PRIVATE)
}
