/*
 * Immutable list entry pairing a title and text with a drawable resource.
 */
package com.ixrino.avipool

import androidx.annotation.DrawableRes

data class PlainItem(
    val title: String, val text: String, @DrawableRes val drawableRes: Int
)
