/*
 * Inflates a view-binding layout as the screen's content and wires the back icon to close the
 * activity; onCreate must assign the binding before click() runs.
 */
package com.welteno.photovault.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.welteno.photovault.databinding.ActivitySpycamBinding
import com.welteno.photovault.utils.BaseActivity
import java.io.File

class SpyCamActivity : BaseActivity() {
    lateinit var binding: ActivitySpycamBinding
    var images = ArrayList<File>()

    private fun click() {

        binding.ivBack.setOnClickListener {
            // Finishing pops this screen, returning to the activity beneath it on the back stack.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be set here before click() reads it, or access would
        // throw.
        binding = ActivitySpycamBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        click()

    }

    override fun onResume() {
        super.onResume()
    }

}
