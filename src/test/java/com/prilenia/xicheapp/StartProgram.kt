package com.prilenia.xicheapp

import android.graphics.Bitmap
import android.graphics.Canvas
import com.prilenia.xicheapp.ui.login.activity.StartActivity
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Not a test: the program's start here (README). Robolectric starts App and the manifest's
 * launcher activity against the stand-in backend server, prints the visible texts of the screen
 * it reaches and saves a screenshot of it to target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram : AppTest() {

    @Test
    fun start() {
        val activity = launch(StartActivity::class.java)
        settle(1000)
        println("Screen: ${activity.javaClass.simpleName}")
        texts(activity).forEach { println("  $it") }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
