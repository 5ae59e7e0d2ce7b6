/*
 * Holds an ad's unit id, type and size as mutable settings, plus a customized-layout flag that
 * starts false.
 */
package com.calletro.plugins.advertisement.model

import com.calletro.plugins.advertisement.view.AdType

class AdConfig(adUnitId: String, adType: AdType, adSize: String) {
    var adSize = adSize
    var adUnitId = adUnitId
    var adType = adType
    var customizedLayout = false
}
