/*
 * Declares no members; ReactNativeComponentView uses it only as its presenter's second type
 * argument.
 */
package com.calletro.genericapp.components.data

interface AtomFeedRepository
