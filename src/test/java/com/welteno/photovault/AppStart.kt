package com.welteno.photovault

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import adsconsole.AdsSettingsServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as a launcher does (README: "Start the app"): the manifest's MAIN/LAUNCHER activity, then each screen
 * it moves on to, then prints the screen that shows with its texts and saves a screenshot under target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val ads = AdsSettingsServer.start(Uri.parse(Flow.app.getString(R.string.ads_api_url)).port)
        val screen = Flow.start()
        println("SCREEN ${screen.javaClass.name}")
        Flow.texts(screen).forEach { println("  TEXT $it") }
        val root = screen.window.decorView
        val shot = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        File("target/start.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SCREENSHOT target/start.png")
        ads.stop(0)
    }
}
