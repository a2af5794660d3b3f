/*
 * Holds a playback position: window index, position and a whenReady flag.
 */
package com.welteno.photovault.utils

data class PlayerState(var window: Int = 0, var position: Long = 0, var whenReady: Boolean = true)
