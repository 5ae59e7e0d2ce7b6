package com.calletro.reactnative

import com.calletro.plugin_manager.login.LoginContract
import com.calletro.plugin_manager.login.LoginManager
import com.calletro.plugin_manager.playersmanager.internal.PlayersManager
import com.calletro.util.StringUtil
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import java.lang.ref.WeakReference

/**
 * This is the definition of react native component that will contain all the functionality of the login plugin,
 * exposing the properties and the needed methods.
 *
 * @param reactContext used by the react class base component
 *
 * @constructor creates login react native wrapper
 */
class ReactNativeLoginBridge(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    val LOGIN_RESOLVE_MESSAGE        = "Login successfully"
    val LOGIN_REJECT_MESSAGE         = "Login failed"
    val MISSING_CONTEXT_REJECT_MESSAGE = "No context"
    val MISSING_LOGIN_PLUGIN_REJECT_MESSAGE = "No login plugin"
    /**
     * Every rejection in this module uses this one code, so callers tell failures apart only by
     * message.
     */
    val MISSING_LOGIN_PLUGIN_REJECT_CODE = "5"

    /**
     * Held weakly so this module does not keep the context alive; the activity is read again on
     * each call and may be null.
     */
    private val reactContextWeakReference: WeakReference<ReactContext> = WeakReference(reactContext)

    override fun getName() = "ZappLogin"

    /**
     * This function triggers the login of a user on the current device.
     * The parameters are the transparent object from the layout and a callback to ensure
     * that the operation was successful or not
     *
     * @param params used for parameters of the login
     * @param promise used to resolve the result of the method
     */
    @ReactMethod
    fun login(params: ReadableMap, promise: Promise) {
        val loginPlugin = LoginManager.getLoginPlugin()
        val currentActivity = reactContextWeakReference.get()?.currentActivity
        // The activity is checked before the plugin, so with neither present the rejection says no
        // context.
        when (currentActivity != null) {
            true -> {
                val dictionary = params.toHashMap()
                // With no login plugin the safe call yields null and the elvis rejects; a false
                // login result rejects with the same code but a different message.
                loginPlugin?.login(currentActivity, dictionary, object : LoginContract.Callback {
                    override fun onResult(result: Boolean) {
                        when (result) {
                            true -> promise.resolve(LOGIN_RESOLVE_MESSAGE)
                            else -> promise.reject(MISSING_LOGIN_PLUGIN_REJECT_CODE, LOGIN_REJECT_MESSAGE)
                        }
                    }
                }) ?: promise.reject(MISSING_LOGIN_PLUGIN_REJECT_CODE, MISSING_LOGIN_PLUGIN_REJECT_MESSAGE)
            }
            else -> {
                promise.reject(MISSING_LOGIN_PLUGIN_REJECT_CODE, MISSING_CONTEXT_REJECT_MESSAGE)
            }
        }
    }

    /**
     * This function checks whether the user is logged in.
     *
     * @param promise resolved with the "isUserLoggedIn" flag
     */
    @ReactMethod
    fun isUserLoggedIn(promise: Promise) {
        val loginPlugin = LoginManager.getLoginPlugin()
        when (loginPlugin != null) {
            true -> {
                val map = WritableNativeMap()
                // Resolves a map keyed isUserLoggedIn rather than a bare boolean.
                map.putBoolean("isUserLoggedIn", loginPlugin!!.isTokenValid)
                promise.resolve(map)
            }
            else -> promise.reject(MISSING_LOGIN_PLUGIN_REJECT_CODE, MISSING_LOGIN_PLUGIN_REJECT_MESSAGE)

        }
    }

    /**
     * This function triggers the verification for a specific resource.
     * The parameters are the transparent object from the layout.
     *
     * @param params used for parameters of the login, containing the "vodItemId" key,
     * pointing on the resource that needs to be verified
     */
    @ReactMethod
    fun isUserAuthorized(params: ReadableMap, promise: Promise) {
        val loginPlugin = LoginManager.getLoginPlugin()
        when (loginPlugin != null) {
            true -> {
                var map = WritableNativeMap()
                val vodItemId = params.getString("vodItemId")
                val currentPlayer = PlayersManager.getCurrentPlayer()
                // When the id matches the current player's first playable, the answer comes
                // synchronously from that playable; any other id needs the activity-based callback
                // check.
                val isCurrentPlayable = currentPlayer?.firstPlayable?.playableId == vodItemId

                when (isCurrentPlayable) {
                    true -> {
                        map.putBoolean("authorized", !loginPlugin.isItemLocked(currentPlayer.firstPlayable))
                        promise.resolve(map)
                    }
                    else -> {
                        val currentActivity = reactContextWeakReference.get()?.currentActivity
                        when (currentActivity != null) {
                            true -> loginPlugin?.isItemLocked(currentActivity, vodItemId, object : LoginContract.Callback {
                                override fun onResult(result: Boolean) {
                                    // The plugin reports whether the item is locked, so authorized
                                    // is its negation.
                                    map.putBoolean("authorized", !result)
                                    promise.resolve(map)
                                }
                            })
                            else -> promise.reject(MISSING_LOGIN_PLUGIN_REJECT_CODE, MISSING_CONTEXT_REJECT_MESSAGE)
                        }
                    }
                }
            }
            else -> promise.reject(MISSING_LOGIN_PLUGIN_REJECT_CODE, MISSING_LOGIN_PLUGIN_REJECT_MESSAGE)
        }

    }

    /**
     * This function triggers to return the user token if available.
     *
     * @param promise returns a promise
     */
    @ReactMethod
    fun getUserToken(promise: Promise) {
        val loginPlugin = LoginManager.getLoginPlugin()
        // An empty token is rejected exactly like a missing plugin, with the same code and
        // message.
        when (loginPlugin != null && StringUtil.isNotEmpty(loginPlugin.token)) {
            true -> {
                val map = Arguments.createMap()
                map.putString("token", loginPlugin.token)
                promise.resolve(map)
            }

            else -> promise.reject(MISSING_LOGIN_PLUGIN_REJECT_CODE, MISSING_LOGIN_PLUGIN_REJECT_MESSAGE)
        }
    }
}
