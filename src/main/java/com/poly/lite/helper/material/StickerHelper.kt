/*
 * Builds a single in-memory sticker category from the files in the app's "sticker" assets folder.
 * Each file becomes a Material whose thumbnail and download urls both point at the asset.
 * getMaterial rebuilds the whole list on every call and then searches it by file name.
 */
package com.poly.lite.helper.material

import app.session.AppSession
import com.poly.lite.data.model.chat.Material
import model.category.MaterialCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object StickerHelper {

    suspend fun getMaterials(): List<MaterialCategory> {
        val assetManager = AppSession.getAppContext().assets
        // The assets are listed on the IO dispatcher.
        val materials = withContext(Dispatchers.IO) {
            // Ids are list positions, for example "0" and "1" for the first two files, so they
            // follow the order that assets.list returns.
            val materials = assetManager.list("sticker")?.mapIndexed { index, s ->
                Material().apply {
                    id = index.toString()
                    name = s
                    thumbUrl = "file:///android_asset/sticker/$s"
                    downloadUrl = "file:///android_asset/sticker/$s"
                }
            }
            MaterialCategory(
                "locale_category_id",
                "locale_category_name",
                materials
            )
        }
        return listOf(materials)
    }

    suspend fun getMaterial(name: String): Material? {
        return getMaterials()
            .map { it.materials }
            .flatten()
            .firstOrNull {
                // Returns the first material whose name equals the file name, or null if none
                // does.
                it.name == name
            }
    }

}
