/*
 * Backs a detail screen by loading a user's video, photo and sound albums from the anchor API,
 * turning language codes and favourite JSON into display lists, and running a seconds countdown.
 * Each piece of data is a private MutableLiveData that a getter exposes and a fetch, parse or
 * start method fills. Network calls run on Dispatchers.IO. Values set from the main-thread
 * coroutine use value, and those set from IO coroutines use postValue. The countdown subscription
 * lives in disposables, which onCleared disposes when the ViewModel ends.
 */
package com.poly.lite.module.detail

import android.media.MediaMetadataRetriever
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.poly.lite.R
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.data.model.anchor.Favourite
import com.poly.lite.data.model.anchor.MediaInfo
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.core.Observable
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.anim.AppUtils
import tags.FavouriteTag

class DetailViewModel : ViewModel() {
    private val videoMedias = MutableLiveData<List<MediaInfo>>()

    fun getVideoMedias(): MutableLiveData<List<MediaInfo>> {
        return videoMedias
    }

    /**
     * Requests the first page of up to 20 video items and publishes them ordered by their locked
     * field. The sort is stable, so items with equal locked values keep the server's order. Any
     * exception inside the IO block yields a null body, so observers receive null rather than an
     * empty list.
     */
    fun fetchVideoMedias(userId: String?) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    val response = ApiProvider.instance.iAnchorApi.getAlbums(userId, "video", 1, 20).execute()
                    response.body()
                } catch (e: Exception) {
                    null
                }
            }
            // This runs back on viewModelScope's main dispatcher after withContext returns, which
            // is why a direct value assignment is allowed here.
            videoMedias.value = response?.data?.items?.sortedBy { it.locked }?.toMutableList()
        }
    }

    private val photoMedias = MutableLiveData<List<MediaInfo>>()

    fun getPhotoMedias(): MutableLiveData<List<MediaInfo>> {
        return photoMedias
    }

    /**
     * Does the same as fetchVideoMedias for photo items but keeps the server order unchanged. A
     * failed request still publishes null.
     */
    fun fetchPhotoMedias(userId: String?) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    val response =
                        ApiProvider.instance.iAnchorApi.getAlbums(userId, "photo", 1, 20).execute()
                    response.body()
                } catch (e: Exception) {
                    null
                }
            }
            photoMedias.value = response?.data?.items?.toMutableList()
        }
    }

    private val soundInfo = MutableLiveData<Pair<MediaInfo?, Long>>()

    fun getSoundInfo(): MutableLiveData<Pair<MediaInfo?, Long>> {
        return soundInfo
    }

    /**
     * Requests a single sound item and publishes it paired with its duration in milliseconds, read
     * from the media at its URL. Every failure publishes Pair(null, 0L). This includes a missing
     * item, a null or empty url, a network or retriever exception, and a duration string that
     * toLong cannot parse. A missing duration key gives Pair(sound, 0L) instead.
     */
    fun fetchSoundMedias(userId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiProvider.instance.iAnchorApi.getAlbums(userId, "sound", 1, 1)
                    .execute().body()
                val sound = response?.data?.items?.getOrNull(0)
                sound?.url?.takeIf { it.isNotEmpty() }?.let {
                    val mediaMetadataRetriever = MediaMetadataRetriever()
                    try {
                    // Passing a header map selects the overload that treats the string as a
                    // network URL rather than a local path.
                    mediaMetadataRetriever.setDataSource(it, LinkedHashMap<String, String>())
                    val duration =
                        mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    val du = duration?.toLong() ?: 0L
                    soundInfo.postValue(Pair(sound, du))
                    } finally {
                        // Releases the retriever on both success and exception. A
                        // NumberFormatException thrown by toLong still reaches the outer catch
                        // after this runs.
                        mediaMetadataRetriever.release()
                    }
                } ?: run {
                    soundInfo.postValue(Pair(null, 0L))
                }
            } catch (e: Exception) {
                soundInfo.postValue(Pair(null, 0L))
            }
        }
    }

    private val languages = MutableLiveData<List<String>>()

    fun getLanguages(): MutableLiveData<List<String>> {
        return languages
    }

    /**
     * Turns a comma-separated list of language tags into distinct display names in the device's
     * default locale. For example, "en,,fr,en" drops the empty entry, maps to English, French,
     * English, and distinct leaves [English, French]. A null input publishes null. Entries are not
     * trimmed, so spaces around tags stay part of each tag.
     */
    fun parseLanguages(str: String?) {
        val l = str?.split(Regex(","))?.filter { it.isNotEmpty() }
            ?.map { Locale.forLanguageTag(it).displayLanguage }
            ?.distinct()
        languages.value = l?.toMutableList()
    }

    private val favouriteTags = MutableLiveData<List<FavouriteTag>>()

    fun getFavouriteTags(): MutableLiveData<List<FavouriteTag>> {
        return favouriteTags
    }

    /**
     * Parses a JSON array of Favourite groups into tags on an IO coroutine. Each value in a group
     * becomes one tag whose two icons are chosen by the group's name. Any name other than the five
     * listed falls into the else branch and gets the generic icons.
     */
    fun parseFavouriteTags(favourite: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val t = mutableListOf<FavouriteTag>()
            try {
                // An exception during parsing or iteration is swallowed, so t keeps whatever was
                // added before the failure. That may be nothing at all.
                JSON.parseObject(favourite, object : TypeReference<List<Favourite>>() {})?.let {
                    for (favourite in it) {
                        when (favourite.name) {
                            "Music" -> {
                                favourite.values?.forEach { v ->
                                    t.add(
                                        FavouriteTag(
                                            v,
                                            R.mipmap.ic_home_label_1,
                                            R.drawable.ic_favourite_music
                                        )
                                    )
                                }
                            }
                            "Travel" -> {
                                favourite.values?.forEach { v ->
                                    t.add(
                                        FavouriteTag(
                                            v,
                                            R.mipmap.ic_home_label_2,
                                            R.drawable.ic_favourite_travel
                                        )
                                    )
                                }
                            }
                            "Sports" -> {
                                favourite.values?.forEach { v ->
                                    t.add(
                                        FavouriteTag(
                                            v,
                                            R.mipmap.ic_home_label_0,
                                            R.drawable.ic_favourite_sports
                                        )
                                    )
                                }
                            }
                            "Food" -> {
                                favourite.values?.forEach { v ->
                                    t.add(
                                        FavouriteTag(
                                            v,
                                            R.mipmap.ic_home_label_4,
                                            R.drawable.ic_favourite_food
                                        )
                                    )
                                }
                            }
                            "Books" -> {
                                favourite.values?.forEach { v ->
                                    t.add(
                                        FavouriteTag(
                                            v,
                                            R.mipmap.ic_home_label_3,
                                            R.drawable.ic_favourite_books
                                        )
                                    )
                                }
                            }
                            else -> {
                                favourite.values?.forEach { v ->
                                    t.add(
                                        FavouriteTag(
                                            v,
                                            R.mipmap.ic_home_label_5,
                                            R.drawable.icon_select_other
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
            // show at most 10 tags
            favouriteTags.postValue(t.shuffled().take(10).toMutableList())
        }
    }

    private val countdown = MutableLiveData<Long>()

    fun getCountdown(): MutableLiveData<Long> {
        return countdown
    }

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Emits a countdown from f - 1 down to 0, one step per second. interval yields 0, 1, 2, … and
     * take(f) stops after f ticks. Adding 1 makes each tick count elapsed seconds, so for f = 3
     * the values are 2, 1, 0. Clearing first cancels any earlier countdown, so only one runs at a
     * time. The other two callbacks set the value back to f.
     */
    fun startCountdown(f: Long) {
        disposables.clear()
        disposables.add(
            AppUtils.subscribeAsync(
                Observable.interval(1, TimeUnit.SECONDS).take(f).map { it + 1 },
                { countdown.value = f - it },
                { countdown.value = f },
                { countdown.value = f }
            )
        )
    }

    /**
     * clear stops the running countdown but leaves disposables usable, unlike the dispose call in
     * onCleared. This lets startCountdown be called again afterwards.
     */
    fun cancelCountdown() {
        disposables.clear()
    }
}
