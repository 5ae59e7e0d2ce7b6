/*
 * Holds an item id, which may be null.
 */
package com.calletro.plugin_manager.playersmanager

class Playable(val playableId: String?)
