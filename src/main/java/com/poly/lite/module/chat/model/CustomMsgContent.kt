/*
 * Gives every custom message payload the same JSON serialization.
 */
package com.poly.lite.module.chat.model

import com.google.gson.GsonBuilder

interface CustomMsgContent {
    fun toJson(): String {
        return gson.toJson(this)
    }


    companion object {
        /**
         * One lazily built Gson shared by all implementers, leaving HTML characters unescaped.
         */
        private val gson by lazy {
            GsonBuilder().disableHtmlEscaping().create()
        }
    }
}
