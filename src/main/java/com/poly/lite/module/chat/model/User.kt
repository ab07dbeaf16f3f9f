/*
 * Mutable user record of id, name and avatar, none of them nullable.
 */
package com.poly.lite.module.chat.model

data class User(var userId: String, var userName: String, var avatar: String)
