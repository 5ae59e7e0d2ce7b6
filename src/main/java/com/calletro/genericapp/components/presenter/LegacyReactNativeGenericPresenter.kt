/*
 * Shows a React Native plugin view inside a generic component by queueing itself with
 * LegacyReactNativeManager, which later calls render for one presenter at a time. render looks up
 * the plugin by pluginId and builds the root view once through createRNView, keeping it in rnView.
 * It then attaches the view and resizes the component to the height returned by
 * waitForRenderMinHeightWithTimeout. createRNView turns the plugin's callback-based loader into a
 * single suspend call. cancelShow only takes effect while this presenter is still waiting in the
 * queue.
 */
package com.calletro.genericapp.components.presenter

import com.calletro.genericapp.components.data.AtomFeedRepository
import com.calletro.genericapp.components.utils.notEmpty
import com.calletro.genericapp.utils.waitForRenderMinHeightWithTimeout
import com.calletro.plugin_manager.reactnative.ReactNativeBasePlugin
import com.calletro.plugin_manager.reactnative.ReactNativePluginManager
import com.calletro.plugin_manager.reactnative.ReactNativePluginProps
import com.calletro.plugin_manager.reactnative.ReactNativeViewController
import com.calletro.presenters.BasePresenter
import com.calletro.reactnative.presenter.ReactNativePresenter
import com.calletro.reactnative.presenter.ReactView
import com.calletro.util.APDebugUtil
import com.facebook.react.ReactRootView
import java.util.concurrent.CancellationException
import kotlin.coroutines.experimental.suspendCoroutine

class LegacyReactNativeGenericPresenter : BasePresenter<ReactView, AtomFeedRepository>(), ReactNativePresenter {
    var pluginId: String? = null
    private var rnView: ReactRootView? = null
    /**
     * Minimum height passed to the height wait in render, together with renderTimeout.
     */
    private val viewMinHeight = 250
    var extraProps = ""
    var renderTimeout: Long = 2000

    override fun show() {
        LegacyReactNativeManager.pushToRender(this)
    }

    override fun cancelShow() {
        LegacyReactNativeManager.cancelRendering(this)
    }

    override suspend fun render() {
        // If no plugin is found, render returns without attaching anything, and the manager moves
        // on to the next queued presenter.
        val plugin = ReactNativePluginManager.getReactNativePluginById(pluginId) ?: return
        if (rnView == null) {
            // Any load failure, including a missing bundle URL or onLoadCanceled, ends render
            // silently with rnView still null, so a later render tries to create the view again.
            rnView = try { createRNView(extraProps, plugin) } catch (e: Exception) { return }
        }
        // rnView is non-null here because a failed creation returned above.
        componentView.addSubview(rnView!!)
        val height = componentView.containerView().waitForRenderMinHeightWithTimeout(viewMinHeight, renderTimeout)
        componentView.resizeHeight(height)
    }

    /**
     * Suspends until the loader reports onLoadFinished, onError or onLoadCanceled; fails without a bundle URL.
     */
    override suspend fun createRNView(extra: String, plugin: ReactNativeBasePlugin): ReactRootView = suspendCoroutine { cont ->
        if (plugin.plugin.reactBundleUrl.isNullOrEmpty()) cont.resumeWithException(IllegalArgumentException("No bundle URL"))
        plugin.plugin.reactBundleUrl.notEmpty {
            plugin.loadReactNativeView(
                    ReactNativePluginProps.ReactNativePluginPropsBuilder(componentView.activity).setBundleURL(it)
                            .setModuleName("RNRoot")
                            .setListener(object : ReactNativeBasePlugin.ReactViewLoaderListener {
                                override fun onLoadStart() {
                                    // While this presenter is inside its own render it is the
                                    // manager's currentlyRendering, so this push is ignored during
                                    // that render.
                                    LegacyReactNativeManager.pushToRender(this@LegacyReactNativeGenericPresenter)
                                }

                                override fun onLoadFinished(viewController: ReactNativeViewController) {
                                    // The controller's view is cast to ReactRootView and becomes
                                    // the result of createRNView.
                                    cont.resume(viewController.view as ReactRootView)
                                }

                                override fun onError(e: Exception) {
                                    cont.resumeWithException(e)
                                }

                                override fun onLoadCanceled() {
                                    cont.resumeWithException(CancellationException())
                                }
                            })
                            .setShouldLoadLocalBundle(APDebugUtil.shouldLoadReactNativeLocalBundle())
                            .setExtraProps(extra)
                            .build()
            )
        }
    }
}
