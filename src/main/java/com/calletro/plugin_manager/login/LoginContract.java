/*
 * Contract for a login plugin covering login, token checks and item locking; the asynchronous
 * forms report one boolean through Callback.
 */
package com.calletro.plugin_manager.login;

import android.content.Context;
import com.calletro.plugin_manager.playersmanager.Playable;
import java.util.Map;

public interface LoginContract {
    void login(Context context, Map<String, Object> params, Callback callback);

    boolean isTokenValid();

    String getToken();

    boolean isItemLocked(Playable playable);

    void isItemLocked(Context context, String itemId, Callback callback);

    interface Callback {
        void onResult(boolean result);
    }
}
