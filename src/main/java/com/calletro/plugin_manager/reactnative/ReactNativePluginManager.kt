/*
 * Keeps plugins in registration order, duplicates included; lookup returns the first one with a
 * matching identifier, or null.
 */
package com.calletro.plugin_manager.reactnative

object ReactNativePluginManager {
    private val plugins = mutableListOf<ReactNativeBasePlugin>()

    fun register(plugin: ReactNativeBasePlugin) {
        plugins.add(plugin)
    }

    fun getReactNativePluginById(id: String?) = plugins.firstOrNull { it.plugin.identifier == id }
}
