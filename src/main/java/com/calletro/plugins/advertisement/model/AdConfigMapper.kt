/*
 * Builds an AdConfig for a given ad type from component metadata, taking the unit id from the
 * metadata and the size from its style's banner type.
 */
package com.calletro.plugins.advertisement.model

import com.calletro.genericapp.components.model.ComponentMetaData
import com.calletro.plugins.advertisement.view.AdType

object AdConfigMapper {

    fun map(adType: AdType, metaData: ComponentMetaData): AdConfig = AdConfig(
            adUnitId = metaData.adUnitId,
            adType = adType,
            adSize = metaData.componentStyle.bannerType)
}
