/*
 * Polls every 16 ms until height reaches minHeight or timeout ms pass, then returns the current
 * height, which may still be short.
 */
package com.calletro.genericapp.utils

import android.view.View
import kotlinx.coroutines.experimental.delay
import kotlinx.coroutines.experimental.withTimeoutOrNull

suspend fun View.waitForRenderMinHeightWithTimeout(minHeight: Int, timeout: Long): Int {
    withTimeoutOrNull(timeout) {
        while (height < minHeight) delay(16)
    }
    return height
}
