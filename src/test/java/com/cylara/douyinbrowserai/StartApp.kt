/*
 * A single test run by hand that starts the program with native graphics on a 400 by 800 dp
 * screen, draws the launcher's decor view into target/screen.png and prints every visible text.
 */
package com.cylara.douyinbrowserai

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not part of the test run): starts the program in Robolectric against the stand-in
 * server, opens the launcher activity, saves target/screen.png and prints the screen's visible texts.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
class StartApp : AppTest() {
    @Test
    fun start() {
        val activity = launch().get()
        // Waits the full 4 s because no done condition is given.
        settle(4000)
        val root = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from getting a zero size, which a decor view that
        // has not been laid out would report.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: target/screen.png")
        texts(root).forEach { println("text: $it") }
    }
}
