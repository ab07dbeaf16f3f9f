/*
 * Uploads an image on a new background thread. The picked content is copied into a cache file,
 * passed through ImageCompressor and sent Base64-encoded in a form post. The outcome goes to the
 * callback from that same thread, and the temporary files are deleted however the upload ends.
 */
package image

import android.net.Uri
import android.util.Base64
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.Utils
import net.api.RetrofitClient
import okhttp3.FormBody
import okhttp3.Request
import java.io.File
import kotlin.concurrent.thread

/**
 * Uploads a picked image to the app's server under [dir]: the image is copied, compressed by
 * ImageCompressor and posted to "/upload"; the callback gets the URL the server keeps it under.
 */
class ImageUploader(private val dir: String) {

    fun upload(uri: Uri, callback: CompressCallback) {
        thread {
            val temps = ArrayList<File?>()
            try {
                val app = Utils.getApp()
                val original = File(app.cacheDir, "upload_" + System.currentTimeMillis())
                temps.add(original)
                app.contentResolver.openInputStream(uri)!!.use { input -> original.outputStream().use { input.copyTo(it) } }
                val file = ImageCompressor(app.cacheDir).compress(original, null)
                temps.add(file)
                // Half the progress is reported once the file is compressed and before the request
                // is sent.
                callback.onProgress(uri, 0.5)
                val retrofit = RetrofitClient.getInstance()
                val body = FormBody.Builder()
                    .add("dir", dir)
                    .add("b64", Base64.encodeToString(file.readBytes(), Base64.NO_WRAP))
                    .build()
                // The leading slash resolves against the host root, so any path in the base URL is
                // dropped.
                val request = Request.Builder().url(retrofit.baseUrl().resolve("/upload")!!).post(body).build()
                val reply = retrofit.callFactory().newCall(request).execute().use { JSON.parseObject(it.body!!.string()) }
                val url = reply.getJSONObject("data")?.getString("url")
                // Success needs both status 200 and a URL under data; otherwise the server's msg
                // is passed on, which may be null.
                if (reply.getIntValue("status") == 200 && url != null) {
                    callback.onSuccess(uri, url)
                } else {
                    callback.onFailure(uri, reply.getString("msg"))
                }
            } catch (e: Exception) {
                // Any exception, including a null input stream or a null body, ends as a failure
                // carrying its message.
                callback.onFailure(uri, e.message)
            } finally {
                temps.forEach { it?.delete() }
            }
        }
    }
}
