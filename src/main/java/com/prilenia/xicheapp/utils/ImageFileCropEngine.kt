/*
 * Crops without any user interaction: onStartCrop decodes, cuts, writes and reports before it
 * returns. The result uses the same onActivityResult path and extras that PictureSelector reads
 * after its own crop page.
 */
package com.prilenia.xicheapp.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.Crop
import com.luck.picture.lib.engine.CropFileEngine
import java.io.File
import java.io.FileOutputStream

/**
 * PictureSelector 裁剪引擎：取图片中间的正方形，写入缓存目录，再经 onActivityResult 交回
 * PictureSelector（与裁剪页返回时相同）。
 */
class ImageFileCropEngine : CropFileEngine {

    // 头像裁剪时显示圆形遮罩；正方形裁剪结果不受影响
    private var circleDimmedLayer = false

    fun setCircleDimmedLayer(circle: Boolean): ImageFileCropEngine {
        circleDimmedLayer = circle
        return this
    }

    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>?,
        requestCode: Int
    ) {
        val context = fragment.requireContext()
        // A failed open, a null stream or an undecodable image all leave source null.
        val source = try {
            context.contentResolver.openInputStream(srcUri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
        if (source == null) {
            // No data: PictureSelector shows its own "image crop error".
            fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, null)
            return
        }
        // For a 4000 × 3000 photo, size is 3000, offsetX is 500 and offsetY is 0, so 500 px are
        // cut from each side.
        val size = minOf(source.width, source.height)
        val offsetX = (source.width - size) / 2
        val offsetY = (source.height - size) / 2
        val square = Bitmap.createBitmap(source, offsetX, offsetY, size, size)
        // The file is written to the app cache dir under destinationUri's last path segment, or
        // under a timestamped name when that segment is missing.
        val file = File(context.cacheDir, destinationUri.lastPathSegment ?: "CROP_${System.currentTimeMillis()}.jpg")
        // The crop is saved as JPEG at quality 90. use closes the stream even if compress throws.
        FileOutputStream(file).use { square.compress(Bitmap.CompressFormat.JPEG, 90, it) }

        // The extras give the output Uri and the square's size and offset in source pixels, with
        // an aspect ratio of 1.
        val data = Intent()
            .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
            .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, size)
            .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, size)
            .putExtra(Crop.EXTRA_OUTPUT_OFFSET_X, offsetX)
            .putExtra(Crop.EXTRA_OUTPUT_OFFSET_Y, offsetY)
            .putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, 1f)
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, data)
    }
}
