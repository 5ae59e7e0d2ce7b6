/*
 * Renders React Native presenters one at a time. pushToRender adds a presenter to the queue unless
 * it is already queued or rendering, and starts a single UI-dispatched loop. That loop waits for
 * each presenter's render to finish before it polls the next one. currentlyRendering marks the
 * presenter in progress, so it cannot be queued again or removed by cancelRendering.
 */
package com.calletro.genericapp.components.presenter

import com.calletro.reactnative.presenter.ReactNativePresenter
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.experimental.Job
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

object LegacyReactNativeManager {
    private var presenters: ConcurrentLinkedQueue<ReactNativePresenter> =
            ConcurrentLinkedQueue<ReactNativePresenter>()

    private var currentlyRendering: ReactNativePresenter? = null


    private var renderPresentersJob: Job? = null

    fun pushToRender(presenter: ReactNativePresenter) {
        if (presenters.contains(presenter) || currentlyRendering == presenter) {
            return
        }
        presenters.add(presenter)
        startRendering()
    }

    private fun startRendering() {
        // A running render loop will pick up newly queued presenters by itself
        if (renderPresentersJob != null && !renderPresentersJob!!.isCompleted && !renderPresentersJob!!.isCancelled)
            return

        // Running on the UI dispatcher keeps each presenter's view work on the main thread.
        renderPresentersJob = launch(UI) {
            render()
        }
    }

    internal suspend fun render() {
        while (presenters.peek() != null) {
            currentlyRendering = presenters.poll()
            currentlyRendering?.render()
        }
        currentlyRendering = null
    }

    fun cancelRendering(presenter: ReactNativePresenter) {
        // A presenter already rendering is not interrupted; its render runs to the end.
        if (currentlyRendering != presenter) {
            presenters.remove(presenter)
        }
    }

}
