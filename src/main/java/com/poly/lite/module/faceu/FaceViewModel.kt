/*
 * Keeps two observable values for a screen: a free on-cam count, loaded once when the model is
 * created, and a list of anchors, fetched on request. Network calls run on the IO dispatcher
 * inside viewModelScope, so they stop when the model is cleared. Only one anchor fetch runs at a
 * time, and it can be cancelled. Spending a use lowers the local count before the server is told,
 * and VIP users get access whatever the count is.
 */
package com.poly.lite.module.faceu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.poly.lite.app.user.UserState
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.data.model.match.MatchAnchorItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FaceViewModel : ViewModel() {
    private val onCamCount = MutableLiveData<Int>(0)
    private val anchors = MutableLiveData<List<MatchAnchorItem>>()
    private var fetchJob: Job? = null


    init {
        fetchOnCamCount()
    }

    private fun fetchOnCamCount() {
        viewModelScope.launch {
            // Stays 0 when the response is null or the call throws, so observers always get a
            // number.
            var count = 0
            try {
                val balanceRes = withContext(Dispatchers.IO) {
                    ApiProvider.getBalance()
                }
                if (balanceRes != null) count = balanceRes.freeOncamBalance
            } catch (e: Exception) {


            }
            onCamCount.postValue(count)
        }
    }

    /**
     * A finished or cancelled job stays stored but is inactive, which allows a new fetch.
     */
    val isFetchingAnchors: Boolean
        get() = fetchJob != null && fetchJob!!.isActive

    fun fetchAnchors() {
        //    Ngăn gọi trùng lặp nếu đã có một Job đang chạy
        if (this.isFetchingAnchors) return

        fetchJob = viewModelScope.launch {
            try {
                val list = withContext(Dispatchers.IO) {
                    ApiProvider.fetchOnCams(6)
                }

                if (list != null) {
                    anchors.postValue(list)
                    return@launch
                }
            } catch (e: Exception) {
            }
            // A null list or any exception, including cancellation, ends with an empty list.
            anchors.postValue(emptyList())
        }
    }

    fun getOnCamCountLiveData(): LiveData<Int> {
        return onCamCount
    }

    fun getAnchorsLiveData(): LiveData<List<MatchAnchorItem>> {
        return anchors
    }

    // Hàm gọi khi muốn dừng đợi
    fun cancelFetchAnchors() {
        if (fetchJob != null) {
            fetchJob!!.cancel()
        }
    }

    fun consumeOnCamCount(uid: String) {
        viewModelScope.launch {
            try {
                val current = if (onCamCount.value != null) onCamCount.value!! else 0
                // The count never goes below zero: 3 becomes 2, and 0 stays 0.
                val newCount = if (current > 0) current - 1 else 0
                onCamCount.postValue(newCount)

                withContext(Dispatchers.IO) {
                    ApiProvider.consumeOnCam(uid)
                }
            } catch (e: Exception) {


            }
        }
    }

    //    check VIP
    fun hasOnCamAccess(): Boolean {
        if (UserState.INSTANCE.isVip()) return true
        // This reads only the value already set, so a post that has not yet been delivered is not
        // counted.
        val count = if (getOnCamCountLiveData().getValue() != null) getOnCamCountLiveData().getValue()!! else 0
        return count > 0
    }
}
