/*
 * Renders a View into a bitmap and writes it as a JPEG to shared external storage. The target is
 * either a DCIM folder, for the gallery or for sharing, or a MediaStore insert under Pictures.
 * saveBitmapByView ties the steps together: it requests storage permission through AndPermission.
 * On grant it calls loadBitmapFromView and saveImageToGallery; on denial it shows a dialog. The
 * save methods create their target directory on demand, name files from the current time in
 * milliseconds, and log failures instead of throwing.
 */
package com.prilenia.xicheapp.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.renrafen.library.base.Ktx
import com.renrafen.library.ext.getCurrentActivity
import com.renrafen.library.ext.showDialogMessage
import com.renrafen.library.ext.showPermissionDialog
import com.yanzhenjie.permission.AndPermission
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

object ViewImageUtils {

    /**
     * Subfolder of the public Pictures directory, used only by saveBitmap2Gallery.
     */
    private const val PIC_DIR_NAME = "nongchewoyang_photo"

    /**
     * 保存ViewToImage
     */
    fun saveBitmapByView(v: View) {
        // Returns silently, with no toast or dialog, when there is no current activity or it is
        // not a FragmentActivity.
        val activity = getCurrentActivity() ?: return
        if (activity !is FragmentActivity) {
            return
        }
        val context = activity
        AndPermission.with(activity).runtime()
            .permission("android.permission.WRITE_EXTERNAL_STORAGE")
            .onGranted { permissions: List<String> ->
                //存储权限授予后，做耗时操作
                val createBitmap = loadBitmapFromView(v)
                // The returned File is only checked for existence here.
                val file = saveImageToGallery(Ktx.app, createBitmap)
                // saveImageToGallery deletes the file after a write IOException, so a missing file
                // is the only failure signal checked here.
                if (!file.exists()) Toast.makeText(context, "保存图片失败", Toast.LENGTH_SHORT).show()
            }.onDenied { permissions: List<String> ->
                //存储权限被拒绝，可以提示对用户进行权限说明
                if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                    //已经拒绝了存储权限，提示用户手动开启
                    activity.showPermissionDialog("保存图片需要开启读取权限")
                } else {
                    // On a denial that is not permanent, the dialog's positive action calls
                    // saveBitmapByView again and restarts the whole permission request; a
                    // permanent denial goes to showPermissionDialog instead.
                    activity.showDialogMessage(
                        "保存图片需要开启读取权限", "定位权限申请",
                        positiveAction = {
                            //重试权限申请
                            saveBitmapByView(v)
                        },
                        negativeButtonText = "取消"
                    )
                }
            }.start()
    }

    /**
     * Get a Bitmap from the Android Data ot View.
     *
     * @参数 v   获得视图的视图组件
     * @返回 A Bitmap of the Android Views Data
     */
    fun loadBitmapFromView(v: View): Bitmap {
        // Uses the view's current size, so the view must already be laid out; Bitmap.createBitmap
        // rejects a width or height of zero.
        val createBitmap =
            Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(createBitmap)
        v.draw(canvas)
        return createBitmap
    }

    /**
     * 保存bitmap到相册
     * @param fileName
     * @param bitmap
     */
    fun saveBitmap2Gallery(fileName: String, bitmap: Bitmap): Boolean {
        val picFileDir = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            ), PIC_DIR_NAME
        )
        var mPicPath: String
        var imageOut: OutputStream? = null
        // Declared outside try so the finally block can pass them to MediaScannerConnection.
        var mPaths: Array<String>? = null
        var mMimeTypes: Array<String?>? = null
        try {
            // mkdirs returns false when the directory already exists, so its result is only logged
            // and never treated as an error.
            val isMk = picFileDir.mkdirs()
            Log.d("ImageUtils ", "isMk = $isMk")
            val picFile = File(picFileDir, "$fileName.jpg")
            mPicPath = picFile.absolutePath
            Log.d("ImageUtils ", "mPicPath = $mPicPath")
            // 其次把文件插入到系统图库
            mPaths = arrayOf(picFile.absolutePath)
            mMimeTypes = arrayOf("image/jpeg")
            val values = ContentValues()
            val resolver =
                Ktx.app.contentResolver
            // The DATA column records the Pictures path, but the bytes are written through the
            // content URI returned by insert, not to picFile directly.
            values.put(MediaStore.Images.Media.DATA, mPicPath)
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            values.put(MediaStore.Images.Media.DATE_TAKEN, "" + System.currentTimeMillis())
            // A null URI returns false before any stream is opened; finally still runs but has
            // nothing to close.
            val image = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
            imageOut = resolver.openOutputStream(image)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, imageOut)
            Log.d("ImageUtils ", "compress")
            // 发送图片变化广播
            val scannerIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                .setData(Uri.parse("file://" + picFile.absolutePath))
            Ktx.app.sendBroadcast(scannerIntent)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            // Runs after success, an exception or the early return; the stream is flushed and
            // closed before the scanner is asked to index the path.
            if (imageOut != null) {
                try {
                    imageOut.flush()
                    imageOut.close()
                    Log.d("ImageUtils", "finally close")
                    MediaScannerConnection.scanFile(
                        Ktx.app,
                        mPaths,
                        mMimeTypes
                    ) { s, uri -> Log.d("ImageUtils", "onScanCompleted  s->$s") }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        // Reached only when insert returned a URI and no exception escaped the try block.
        return true
    }

    fun saveImageToGallery(context: Context, bmp: Bitmap, notify: Boolean = true): File {
        val appDir = File(
            Environment.getExternalStorageDirectory()
                .toString() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "NCWYPic"
        )
        if (!appDir.exists()) {
            appDir.mkdirs()
        }
        val fileName = "jsb_" + System.currentTimeMillis() + ".jpg"
        val file = File(appDir, fileName)
        try {
            // use closes the stream even if compress throws; notify decides whether a media-scan
            // broadcast follows.
            FileOutputStream(file).use { fos ->
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
            }
            if (notify) {
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                val uri = Uri.fromFile(file)
                intent.data = uri
                context.sendBroadcast(intent)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
            // FileNotFoundException is caught first and leaves the file alone; any other
            // IOException deletes the file so callers can test exists(). The File is returned in
            // every case.
            file.delete()
        }
        return file
    }

    /**
     * 保存图片，用于分享，跟上面存相册的不一样
     * @param bmp 图片流
     * @return 图片文件
     */
    fun saveImageByShare(bmp: Bitmap): File {
        // Writes like saveImageToGallery but into DCIM/SharePic with a "share_" prefix, with no
        // scan broadcast and no delete on failure, so a file left by a failed write is still
        // returned.
        val appDir = File(
            Environment.getExternalStorageDirectory()
                .toString() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "SharePic"
        )
        if (!appDir.exists()) {
            appDir.mkdirs()
        }
        val fileName = "share_" + System.currentTimeMillis() + ".jpg"
        val file = File(appDir, fileName)
        try {
            FileOutputStream(file).use { fos ->
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return file
    }
}
