/*
 * Holds one process-wide login plugin in a static field; it is null until set and is cleared by
 * setting null.
 */
package com.calletro.plugin_manager.login;

public class LoginManager {
    private static LoginContract loginPlugin;

    public static LoginContract getLoginPlugin() {
        return loginPlugin;
    }

    public static void setLoginPlugin(LoginContract plugin) {
        loginPlugin = plugin;
    }
}
