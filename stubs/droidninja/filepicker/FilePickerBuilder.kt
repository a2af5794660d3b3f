// A small working replacement of FilePickerBuilder: pickFile opens the system's document picker (several
// documents, at most the max count) and hands the picked URIs, under SELECTED_DOCS, to the activity's
// onActivityResult with the request code the caller gave, as the library's own picker screen would.
package droidninja.filepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

class FilePickerBuilder private constructor() {
    private var maxCount = Int.MAX_VALUE

    fun setMaxCount(maxCount: Int) = apply { this.maxCount = maxCount }

    /** The system picker draws itself, so the theme is not used. */
    fun setActivityTheme(theme: Int) = this

    fun pickFile(context: ComponentActivity, requestCode: Int) {
        context.pickContent(arrayOf("application/*", "text/*"), maxCount) { uris ->
            val data = Intent().putParcelableArrayListExtra(KEY_SELECTED_DOCS, ArrayList(uris))
            Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
                .apply { isAccessible = true }
                .invoke(context, requestCode, Activity.RESULT_OK, data)
        }
    }

    companion object {
        const val KEY_SELECTED_DOCS = "SELECTED_DOCS"

        val instance get() = FilePickerBuilder()
    }
}

/**
 * Starts the system's pick intent (ACTION_GET_CONTENT for [mimeTypes], several at once) through the
 * activity's result registry and hands at most [max] picked URIs to [onPicked]; nothing when cancelled.
 */
internal fun ComponentActivity.pickContent(mimeTypes: Array<String>, max: Int, onPicked: (List<Uri>) -> Unit) {
    lateinit var launcher: ActivityResultLauncher<Intent>
    launcher = activityResultRegistry.register("pick-content", ActivityResultContracts.StartActivityForResult()) { result ->
        launcher.unregister()
        val data = result.data ?: return@register
        if (result.resultCode != Activity.RESULT_OK) return@register
        val clip = data.clipData
        val uris = if (clip != null) List(clip.itemCount) { clip.getItemAt(it).uri } else listOfNotNull(data.data)
        onPicked(uris.take(max))
    }
    launcher.launch(
        Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
    )
}
