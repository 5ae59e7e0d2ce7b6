/*
 * Holds a player's first playable, which may be null.
 */
package com.calletro.plugin_manager.playersmanager

class Player(val firstPlayable: Playable?)
