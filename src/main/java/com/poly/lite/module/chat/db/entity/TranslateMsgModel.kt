/*
 * Stores a message's source text alongside its translated target text.
 */
package com.poly.lite.module.chat.db.entity

data class TranslateMsgModel(
    val msgID: String,
    val userID: String,
    val targetText: String,
    val sourceText: String,
    val source: String,
    val target: String
)
