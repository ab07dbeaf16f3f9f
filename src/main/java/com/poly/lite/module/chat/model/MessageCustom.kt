/*
 * Wraps custom chat payloads in a JSON envelope with a businessID, an untyped content body and a
 * version that defaults to 0.
 */
package com.poly.lite.module.chat.model

import com.google.gson.GsonBuilder
import com.blankj.utilcode.util.GsonUtils

data class MessageCustom(
    val businessID: String?,
    val content: Any?,
    val version: Int? = 0
) {
    /**
     * Content is turned back into JSON text before parsing, because after decodeMsg a nested
     * object body arrives as a Gson map while a string body is already JSON.
     */
    fun <T> getContent(clz: Class<T>): T {
        val data = try {
            if (content is String) content.toString() else GsonUtils.toJson(content)
        } catch (e: Exception) {
            content.toString()
        }
        return gson.fromJson(data, clz)
    }

    fun encodeMsg(): String = gson.toJson(this)

    companion object {
        private val gson by lazy { GsonBuilder().disableHtmlEscaping().create() }

        @JvmStatic
        fun encodeMsg(customMsg: MessageCustom): String {
            return gson.toJson(customMsg)
        }

        @JvmStatic
        fun decodeMsg(data: String): MessageCustom = gson.fromJson(data, MessageCustom::class.java)
    }

}
