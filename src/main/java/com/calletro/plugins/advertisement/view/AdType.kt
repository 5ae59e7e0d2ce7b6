/*
 * Kinds of ad that an ad config records.
 */
package com.calletro.plugins.advertisement.view

enum class AdType {
    BANNER,
    INTERSTITIAL
}
