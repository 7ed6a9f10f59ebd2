/*
 * Renders a string as a QR code bitmap. ZXing encodes the string into a bit matrix, and each cell
 * is copied into an ARGB pixel array of the requested size.
 */
package com.prilenia.xicheapp.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

object QRCodeUtil {

    /**
     * 生成二维码图片：黑色码点、白色底，边距 1 格。
     * Returns null for empty content, a size that is not positive, or content ZXing cannot encode.
     */
    fun createQRCodeBitmap(content: String?, width: Int, height: Int): Bitmap? {
        if (content.isNullOrEmpty() || width <= 0 || height <= 0) {
            return null
        }
        return try {
            val hints = mapOf(
                EncodeHintType.CHARACTER_SET to "UTF-8",
                EncodeHintType.MARGIN to 1
            )
            // The loop below reads only the first width × height cells of the matrix.
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
            // Pixels are stored row by row, so (x, y) sits at y * width + x. For example, (2, 1)
            // in a 300-wide image is index 302.
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    pixels[y * width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        } catch (e: WriterException) {
            // Only WriterException is caught here; it is printed, and the method returns null.
            e.printStackTrace()
            null
        }
    }
}
