/*
 * Closes the screen by running FackIconActivity's onBackPressed when invoked.
 */
package com.welteno.photovault.activity

class BackPressedAction(private val activity: FackIconActivity) : () -> Unit {

    override fun invoke() {
        activity.onBackPressed()
    }

}
