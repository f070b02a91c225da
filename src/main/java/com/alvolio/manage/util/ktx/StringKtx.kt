/*
 * Measures a string's width by counting each character below code 128 as one and every other
 * character as two.
 */
package com.alvolio.manage.util.ktx

fun String.asciiLen(): Int {
    var len = 0
    for (i in 0 until length) {
        val c = this[i]
        if (c.toInt() < 128) {
            len++
        } else {
            len += 2
        }
    }
    return len
}
