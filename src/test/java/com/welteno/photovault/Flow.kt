package com.welteno.photovault

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Test helpers: follows the app from screen to screen as the framework would. */
object Flow {
    val app get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper's tasks that are due within [ms] from now. */
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): Activity {
        // FileProvider keeps the roots it found in a static, which outlives each test's own directories.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        return activity
    }

    fun <T : Activity> launch(cls: Class<T>, extras: Intent.() -> Unit = {}): T =
        cls.cast(launch(Intent(app, cls).apply(extras)))!!

    /** Starts the activity that the last screen started, as the framework would; null if none. */
    fun next(): Activity? = shadowOf(app).nextStartedActivity?.let { launch(it) }

    /** Follows every screen started since the last call; the last one, or null. */
    fun follow(): Activity? {
        var last: Activity? = null
        while (true) last = next() ?: return last
    }

    fun click(view: View) {
        view.performClick()
        idle()
    }

    /** The texts a user sees on the screen. */
    fun texts(view: View): List<String> = when {
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)
}
