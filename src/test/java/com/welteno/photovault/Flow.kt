package com.welteno.photovault

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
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

    /** Starts the app from its launcher entry; the screen the splash moves on to, else the splash. */
    fun start(): Activity {
        val splash = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        idle(3000)
        return follow() ?: splash
    }

    /** The intent of the next screen the app started (taken off the list), or null. */
    fun started(): Intent? = shadowOf(app).nextStartedActivity

    /** Starts the activity that the last screen started, as the framework would; null if none. */
    fun next(): Activity? = started()?.let { launch(it) }

    /** Follows every screen started since the last call; the last one, or null. */
    fun follow(): Activity? {
        var last: Activity? = null
        while (true) last = next() ?: return last
    }

    fun click(view: View) {
        view.performClick()
        idle()
    }

    /** Waits for work on real threads (Dispatchers.IO), running the main looper meanwhile. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            idle(20)
        }
    }

    /** A device with shared storage, where the user gave the app storage and camera access. */
    fun grant() {
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    }

    /** Taps [button] of [dialog], by default of the alert dialog that shows last. */
    fun answer(dialog: AlertDialog = ShadowAlertDialog.getLatestAlertDialog(), button: Int = DialogInterface.BUTTON_POSITIVE) =
        click(dialog.getButton(button))

    /** Taps the view [id] of the dialog that shows last (a button, a bottom sheet's item). */
    fun tap(id: Int) = click(ShadowDialog.getLatestDialog().findViewById(id))

    /** Types [text] into the field [id] of the dialog that shows last, then taps its [button]. */
    fun type(id: Int, text: String, button: Int = R.id.btSubmit) {
        ShadowDialog.getLatestDialog().findViewById<EditText>(id).setText(text)
        tap(button)
    }

    /** The rows a list shows, laid out as on screen. */
    fun rows(list: RecyclerView): List<View> {
        idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The view [id] in the row at adapter position [pos] of [list]. */
    fun cell(list: RecyclerView, pos: Int, id: Int): View = list.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById(id)

    /** The shown row of [list] whose view [id] shows [text]. */
    fun row(list: RecyclerView, id: Int, text: String) = rows(list).first { it.findViewById<TextView>(id)?.text?.toString() == text }

    /** The texts a user sees on the screen. */
    fun texts(view: View): List<String> = when {
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)
}
