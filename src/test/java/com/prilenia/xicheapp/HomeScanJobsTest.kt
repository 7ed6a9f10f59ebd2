/*
 * Tests the QR scanner reached from the home tab. A gallery picture and a camera preview frame are
 * both fed to CaptureActivity. Each result then does one of four things: it starts
 * StorePayActivity with the store serial as the sn extra, posts a CouponEvent on EventBus, shows a
 * toast for a bad code, or shows the raw text in a dialog to copy. Pictures and frames are drawn
 * with zxing's QRCodeWriter, so the scanner decodes real codes. A Coupons subscriber is registered
 * before each test and removed after, and collects the codes posted in between.
 */
package com.prilenia.xicheapp

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.hardware.Camera
import android.view.SurfaceView
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.prilenia.xicheapp.data.event.CouponEvent
import com.prilenia.xicheapp.ui.main.activity.StorePayActivity
import com.prilenia.xicheapp.utils.scan.activity.CaptureActivity
import com.prilenia.xicheapp.utils.scan.camera.CameraManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Scanning a QR code from the home tab, from a picture or a camera frame. */
class HomeScanJobsTest : HomeTabTest() {

    /** Catches the coupon codes the scanner posts. */
    class Coupons {
        /**
         * Keeps codes in the order they were posted. The tests compare it with an exact list, so
         * an extra or repeated post would show.
         */
        val codes = mutableListOf<String>()

        @Subscribe
        fun on(event: CouponEvent) {
            codes.add(event.coupon)
        }
    }

    private val coupons = Coupons()

    /**
     * EventBus.getDefault is process-wide, so the subscriber has to be unregistered after each
     * test or it would stay registered.
     */
    @Before
    fun listen() = EventBus.getDefault().register(coupons)

    @After
    fun stopListening() = EventBus.getDefault().unregister(coupons)

    /** A picture in the gallery: the code drawn by zxing, or a blank one. */
    private fun picture(text: String?): String {
        // Paints a 240x240 image: black where zxing's bit matrix is set, white elsewhere. With a
        // null text, m is null and every pixel is white, giving a picture with no code in it.
        val image = BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB)
        val m = text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, 240, 240) }
        for (x in 0 until 240) for (y in 0 until 240) image.setRGB(x, y, if (m?.get(x, y) == true) 0 else 0xFFFFFF)
        // Named by the text's hashCode in the app's cache dir. A null text hashes to 0, so the
        // blank picture is written as 0.png.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "${text.hashCode()}.png")
        ImageIO.write(image, "png", file)
        return file.absolutePath
    }

    /** Plays the picture picker: the user chose the picture at path. */
    private fun choose(path: String) {
        // Calls the result listener the scanner set on the picture selector's config, as if one
        // file had been picked. Idling the main looper lets the scanner handle it.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { this.path = path }))
        ShadowLooper.idleMainLooper()
    }

    private fun openScanner(): CaptureActivity {
        val main = openMain()
        // The red-packet icon on the home tab is the scanner's entry point.
        click(view(main, R.id.iv_red_packet))
        return follow() as CaptureActivity
    }

    @Test
    fun scanAPictureFromTheGalleryOpensStorePayForAStoreCode() {
        val scanner = openScanner()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(scanner.findViewById(R.id.tv_photo))
        // The permission is checked in the background; the picker then opens.
        waitFor { app.peekNextStartedActivity()?.component?.className == PictureSelectorSupporterActivity::class.java.name }
        choose(picture(null))
        assertEquals("未识别到二维码/识别二维码失败", lastToast())
        // A store code of type 1; the part after the colon becomes the sn extra.
        choose(picture("carwashapp//1:SN0001"))
        val pay = nextStarted()!!
        assertEquals(StorePayActivity::class.java.name, pay.component!!.className)
        assertEquals("SN0001", pay.getStringExtra("sn"))
        // The scanner finishes itself after handing the code off.
        assertTrue(scanner.isFinishing)
    }

    @Test
    fun scanACameraFramePostsACouponCode() {
        // Registers camera 0 with Robolectric so the scanner finds a camera to open.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
        val scanner = openScanner()
        // The system creates the preview surface; the camera then delivers a frame showing the code.
        val surface = scanner.findViewById<SurfaceView>(R.id.preview_view)
        // Calls surfaceCreated on each registered callback by hand, iterating over a copied list.
        shadowOf(surface).fakeSurfaceHolder.callbacks.toList().forEach { it.surfaceCreated(surface.holder) }
        // The camera the scanner opened.
        val camera = CameraManager::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(CameraManager.get()) as Camera
        val size = camera.parameters.previewSize
        // Encoded at the preview's own width and height, so each bit-matrix cell lines up with one
        // frame pixel.
        val m = QRCodeWriter().encode("carwashapp://2:FREE2024", BarcodeFormat.QR_CODE, size.width, size.height)
        // The frame is width*height*3/2 bytes. The first width*height bytes are the luminance
        // plane, with pixel x = i % width and y = i / width: 0 where the code is dark, 0xFF
        // elsewhere. The rest is 0xFF. For a 640x480 preview that is 460800 bytes, of which 307200
        // are luminance.
        val frame = ByteArray(size.width * size.height * 3 / 2) { i ->
            if (i < size.width * size.height && m[i % size.width, i / size.width]) 0 else 0xFF.toByte()
        }
        shadowOf(camera).invokePreviewCallback(frame)
        // Polls until the coupon arrives instead of asserting straight after the callback.
        waitFor { coupons.codes.isNotEmpty() }
        // Type 2 after the scheme, so FREE2024 is posted as a coupon rather than opening store
        // pay.
        assertEquals(listOf("FREE2024"), coupons.codes)
        assertTrue(scanner.isFinishing)
    }

    // ---------------------------------------------------------------- rules

    @Test
    fun storeCodesOpenStorePayCouponCodesPostAndOtherContentIsShownToCopy() {
        // Launches a fresh CaptureActivity per case and calls handleResult directly, so no
        // decoding is involved.
        fun scan(text: String) = launch(CaptureActivity::class.java).also { it.handleResult(text) }
        // The store serial is taken from the end of the qrpay url path.
        assertTrue(scan("https://api.carwash.example/qrpay/SN0002").isFinishing)
        assertEquals("SN0002", nextStarted()!!.getStringExtra("sn"))
        assertTrue(scan("carwashapp://1:SN0001").isFinishing)
        assertEquals("SN0001", nextStarted()!!.getStringExtra("sn"))
        // Type 2 finishes and posts the coupon. It is the only code collected, since the two store
        // codes before it posted none.
        assertTrue(scan("carwashapp//2:HALF2024").isFinishing)
        assertEquals(listOf("HALF2024"), coupons.codes)

        // A store code with no serial gets the format-error toast. An unknown type 9 gets the
        // upgrade toast, and empty text gets its own toast.
        scan("carwashapp//1")
        assertEquals("该二维码格式错误，请联系运营", lastToast())
        scan("carwashapp://9:X")
        assertEquals("当前app版本不支持该二维码，请升级app版本", lastToast())
        scan("")
        assertEquals("二维码识别为空", lastToast())

        // Text that matches none of these forms is shown in a dialog with the raw text as its
        // message. The negative button copies it to the clipboard and toasts, and the scanner
        // finishes.
        val other = scan("WIFI:S:home;;")
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals("解析内容", dialog.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_title).text.toString())
        assertEquals("WIFI:S:home;;", dialog.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message).text.toString())
        click(dialog.getActionButton(WhichButton.NEGATIVE))
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("WIFI:S:home;;", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("复制成功", lastToast())
        assertTrue(other.isFinishing)
    }
}
