// Stand-in for a login plugin (a sign-in service): a non-empty "username" and "password" log in
// and give a fresh token; without a token every item is locked.
package loginplugin;

import android.content.Context;
import com.calletro.plugin_manager.login.LoginContract;
import com.calletro.plugin_manager.playersmanager.Playable;
import java.util.Map;
import java.util.UUID;

public class StandInLoginPlugin implements LoginContract {
    private String token;

    public void login(Context context, Map<String, Object> params, Callback callback) {
        boolean loggedIn = params.get("username") instanceof String user && !user.isEmpty()
                && params.get("password") instanceof String password && !password.isEmpty();
        if (loggedIn) token = UUID.randomUUID().toString();
        callback.onResult(loggedIn);
    }

    public boolean isTokenValid() {
        return token != null;
    }

    public String getToken() {
        return token;
    }

    public boolean isItemLocked(Playable playable) {
        return token == null;
    }

    public void isItemLocked(Context context, String itemId, Callback callback) {
        callback.onResult(token == null);
    }
}
