/*
 * Keeps the current player in a static field, null until set; the test sets one whose first
 * playable has id vod1.
 */
package com.calletro.plugin_manager.playersmanager.internal;

import com.calletro.plugin_manager.playersmanager.Player;

public class PlayersManager {
    private static Player currentPlayer;

    public static Player getCurrentPlayer() {
        return currentPlayer;
    }

    public static void setCurrentPlayer(Player player) {
        currentPlayer = player;
    }
}
