/*
 * Null and the empty string count as empty; blank strings do not.
 */
package com.calletro.util

object StringUtil {
    fun isEmpty(value: String?) = value.isNullOrEmpty()

    fun isNotEmpty(value: String?) = !isEmpty(value)
}
