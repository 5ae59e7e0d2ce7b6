package com.calletro.genericapp.components.utils

/** Runs [block] with this string when it is neither null nor empty. */
fun String?.notEmpty(block: (String) -> Unit) {
    if (this != null && isNotEmpty()) block(this)
}
