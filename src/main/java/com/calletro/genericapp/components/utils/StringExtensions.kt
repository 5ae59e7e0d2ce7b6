/*
 * Calls the block with the string only when it is neither null nor empty.
 */
package com.calletro.genericapp.components.utils

fun String?.notEmpty(block: (String) -> Unit) {
    if (this != null && isNotEmpty()) block(this)
}
