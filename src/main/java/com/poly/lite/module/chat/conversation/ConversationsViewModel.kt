package com.poly.lite.module.chat.conversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.data.model.config.AdConfig
import com.poly.lite.module.chat.IMKit
import com.poly.lite.module.chat.db.entity.ConversationModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.poly.lite.module.chat.deleteConversationTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The message tab's conversation list: the local conversations (official first, then pinned, then
 * newest), each user's online state from the server, and the reward-ad offer.
 */
class ConversationsViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    val adConfigLiveData = MutableLiveData<AdConfig>()

    val conversations: LiveData<PagingData<ConversationModel>> =
        Pager(PagingConfig(pageSize = 20)) { IMKit.pageConversations(null) }.liveData.cachedIn(viewModelScope)

    /** Asks the server for the users of [conversations] and stores each one's online state. */
    fun updateAnchorsOnlineState(conversations: List<ConversationModel>, callback: (() -> Unit)?) {
        val ids = conversations.map { it.userID }.filter { it.isNotEmpty() }.distinct()
        if (ids.isEmpty()) {
            callback?.invoke()
            return
        }
        disposables.add(
            ApiProvider.iAnchorApi.getUsersByIds(ids.joinToString(","))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val states = response.data.orEmpty().associate { it.userId to it.state }
                    viewModelScope.launch {
                        IMKit.updateUserState(states)
                        callback?.invoke()
                    }
                }, { callback?.invoke() })
        )
    }

    /** After a block or unblock: the server's blacklist is read again and its users' conversations leave the list. */
    fun updateBlockUserList() {
        viewModelScope.launch(Dispatchers.IO) {
            val blocked = runCatching { ApiProvider.iAnchorApi.getBlacklist().execute().body()?.data?.items }.getOrNull()
            blocked?.forEach { deleteConversationTask("c2c_${it.userId}") }
        }
    }

    override fun onCleared() {
        disposables.clear()
    }
}
