/*
 * Plain holders for an ad unit id and a banner type string.
 */
package com.calletro.genericapp.components.model

class ComponentMetaData(val adUnitId: String, val componentStyle: ComponentStyle)

class ComponentStyle(val bannerType: String)
