package app.upgrade

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import java.io.File
import java.io.FileOutputStream

/**
 * Picks a picture for the fragment, from the camera or from the album, and hands it on as a JPEG
 * file no larger than the maximum size; with [square] set the picture is first cut to its centred
 * square. Create it in the fragment's onCreate.
 */
class PicSelectHandler(private val fragment: Fragment, private val square: Boolean) {
    /** Told the picked picture's file. */
    fun interface SelectPicCallback {
        fun onPicSelected(uri: Uri)
    }

    private var callback: SelectPicCallback? = null
    private var maxWidth = Int.MAX_VALUE
    private var maxHeight = Int.MAX_VALUE

    /** The file the picture being taken goes to, kept across the fragment's recreation. */
    var captureFile: File? = null
        private set

    private val cameraLauncher: ActivityResultLauncher<Void?> =
        fragment.registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
            bitmap?.let { deliver(it) }
        }
    private val albumLauncher: ActivityResultLauncher<String> =
        fragment.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let { picked ->
                fragment.context?.contentResolver?.openInputStream(picked)?.use { BitmapFactory.decodeStream(it) }
                    ?.let { deliver(it) }
            }
        }

    fun setCallback(callback: SelectPicCallback): PicSelectHandler {
        this.callback = callback
        return this
    }

    fun setMaxSize(width: Int, height: Int): PicSelectHandler {
        maxWidth = width
        maxHeight = height
        return this
    }

    fun restoreCaptureFile(file: File?) {
        captureFile = file
    }

    fun openCamera() {
        captureFile = newFile()
        cameraLauncher.launch(null)
    }

    fun openAlbum() {
        captureFile = newFile()
        albumLauncher.launch("image/*")
    }

    fun release() {
        callback = null
    }

    private fun newFile() = File(fragment.requireContext().cacheDir, "pic_${System.currentTimeMillis()}.jpg")

    private fun deliver(picked: Bitmap) {
        var bitmap = picked
        if (square) {
            val side = minOf(bitmap.width, bitmap.height)
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side)
        }
        val scale = minOf(1f, maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1),
                (bitmap.height * scale).toInt().coerceAtLeast(1), true)
        }
        val file = captureFile ?: newFile()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        captureFile = null
        callback?.onPicSelected(Uri.fromFile(file))
    }
}
