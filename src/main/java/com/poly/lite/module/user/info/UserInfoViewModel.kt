/*
 * Drives a user-profile edit screen. An avatar upload hands its result string to saveUserInfo,
 * which also takes the text fields, builds a field map and saves it in a coroutine through
 * saveProfile. Observers get results only through the two LiveData streams: the reloaded user on
 * success, or a short message when the upload or save fails. postValue is used because updates
 * come from callbacks and IO coroutines.
 */
package com.poly.lite.module.user.info

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.poly.lite.app.user.UserCenter
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.data.model.user.LoginUser
import logging.Logger
import image.CompressCallback
import image.ImageUploader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserInfoViewModel : ViewModel() {
    private val _messageLive = MutableLiveData<String>()
    val messageLive: LiveData<String>
        get() = _messageLive

    private val _userLive = MutableLiveData<LoginUser>()
    val userLive: LiveData<LoginUser>
        get() = _userLive

    fun uploadAvatar(avatarUri: Uri) {
        ImageUploader("avatar").upload(avatarUri, object : CompressCallback {
            override fun onProgress(tag: Uri?, progress: Double) {
            }

            override fun onSuccess(tag: Uri?, file: String?) {
                Logger.d("UserInfoViewModel", "onSuccess:$tag")
                // Only the avatar argument is given, so the map sent holds just the avatar field.
                saveUserInfo(file, null, null, null, null)
            }

            override fun onFailure(tag: Uri, msg: String?) {
                Logger.d("UserInfoViewModel", "onError:$tag,$msg")
                _messageLive.postValue("upload avatar error")
            }
        })
    }

    fun saveUserInfo(
        avatarUrl: String?,
        userName: String?,
        gender: String?,
        birthday: String?,
        intro: String?
    ) {
        val map = HashMap<String, String>()
        // Null or empty fields are left out. For example, saveUserInfo(null, "Ann", "", null,
        // null) sends only username. If every field is empty, an empty map is still sent.
        if (!userName.isNullOrEmpty()) map["username"] = userName
        if (!gender.isNullOrEmpty()) map["gender"] = gender
        if (!birthday.isNullOrEmpty()) map["birthday"] = birthday
        if (!intro.isNullOrEmpty()) map["intro"] = intro
        if (!avatarUrl.isNullOrEmpty()) map["avatar"] = avatarUrl
        // The coroutine runs on Dispatchers.IO and is cancelled with viewModelScope when the
        // ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val user = saveProfile(map)
            if (user != null) {
                _userLive.postValue(user)
            } else {
                _messageLive.postValue("save failed")
            }
        }
    }

    // Saves the profile fields, then reloads the current user's profile; null on any failure.
    suspend fun saveProfile(map: Map<String, String>): LoginUser? = try {
        val success = ApiProvider.saveProfile(map)
        if (!success) {
            null
        } else {
            UserCenter.getCurrentLoginUser()?.userId.let {
                ApiProvider.getProfile(it)
            }
        }
    } catch (e: Exception) {
        // An exception from either API call becomes null, which saveUserInfo reports as "save
        // failed".
        null
    }

    companion object
}
