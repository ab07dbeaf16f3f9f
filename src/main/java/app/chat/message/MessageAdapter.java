/*
 * Keeps the rows of a one-to-one chat list and fills them from the Tencent IM C2C history API in
 * pages of up to 20. getHistoryMessages adds a loading row and fetches a page after an anchor
 * taken from the last row. It then converts and filters the result, and either inserts the first
 * page into an empty list or appends a later page at the end. addIncomingMessage and
 * prependMessage put new rows at index 0. Updates to messages not on screen wait in
 * cachedMessages, and messages that arrive before the first page wait in pendingMessages;
 * getHistoryMessages merges both into a page it loads. Each row's msgType is its view type and
 * picks its view holder.
 */
package app.chat.message;

import android.content.Context;

import app.chat.adapter2.AnchorCardDelegate;
import app.chat.adapter2.AskGiftAdapter;
import app.chat.adapter2.AskRechargeAdapter;
import app.chat.adapter2.DynamicEmojiAdapter;
import app.chat.adapter2.GiftAdapter;
import app.chat.adapter2.LoadingItemDelegate;
import app.chat.adapter2.OfficialMessageHolder;
import app.chat.adapter2.SelfStatusAdapter;
import holder.TextMessageAdapter;
import app.chat.adapter2.TextPlaceholderDelegate;
import app.chat.adapter2.TranslateTextAdapter;
import app.chat.adapter2.ViewContainerDelegate;

import app.common.CodeLists;

import app.list.BaseListAdapter;
import app.list.BaseViewHolder;

import com.poly.lite.module.chat.chat.adapter.viewholder.CallStatusViewHolder;
import com.poly.lite.module.chat.chat.adapter.viewholder.ImageMessageViewHolder;
import com.poly.lite.module.chat.chat.adapter.viewholder.MessageRemoteAudioVH;
import com.poly.lite.module.chat.chat.adapter.viewholder.SoundMessageViewHolder;
import com.poly.lite.module.chat.chat.adapter.viewholder.StickerMessageViewHolder;
import com.poly.lite.module.chat.chat.adapter.viewholder.VideoMessageViewHolder;
import com.poly.lite.module.chat.db.entity.TranslateMsgModel;
import com.poly.lite.module.chat.model.CustomMessageInfo;
import com.poly.lite.module.chat.model.MessageInfo;
import com.poly.lite.module.chat.model.MessageInfoKt;
import com.poly.lite.module.deeplink.DeepLinkDispatcher;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import listener.MessageActionListener;

import kotlin.Unit;

import kotlin.comparisons.ComparisonsKt;

public class MessageAdapter extends BaseListAdapter<MessageInfo> {

    /**
     * Passed to most view holders when createViewHolder builds them, so set it through
     * setOnItemClickListener before rows are created; a holder keeps the reference it received,
     * and a later setter call does not reach it.
     */
    private MessageActionListener itemClickListener;
    /**
     * Run after insertHistoryMessages puts rows at the top; it may be null, and then nothing is
     * called.
     */
    private Function0<Unit> onHistoryLoaded;
    private final DeepLinkDispatcher deepLinkDispatcher;
    /**
     * Anchor messages whose following page has already been appended; a second response for the
     * same anchor appends nothing. Cleared together with the rows when the list reloads from the
     * start.
     */
    private HashSet<V2TIMMessage> msgSet;
    /**
     * Updates from updateMessage for message IDs not present in the rows, with at most one entry
     * per ID; getHistoryMessages merges them into a page of fewer than 20 items and then clears
     * them.
     */
    private final List<MessageInfo> cachedMessages;
    /**
     * Holds messages from addIncomingMessage that are not on screen and from prependMessage while
     * only the loading row exists; the next page loaded with no anchor puts them in front and
     * clears this list.
     */
    private final List<MessageInfo> pendingMessages;
    private final List<TranslateMsgModel> translatedMessages;

    public MessageAdapter(Context context,DeepLinkDispatcher dispatcher) {
        super(context, new ArrayList<>());
        deepLinkDispatcher = dispatcher;
        msgSet = new HashSet<>();
        cachedMessages = new ArrayList<>();
        pendingMessages = new ArrayList<>();
        translatedMessages = new ArrayList<>();

    }
    /**
     * Appends the shared loading marker; on an empty list it becomes the lone row that
     * addIncomingMessage and prependMessage test for.
     */
    private void addLoadingItem() {
        getItems().add(MessageInfo.Companion.getLOADING_MESSAGE());
        notifyItemInserted(getItems().size() - 1);
    }
    private void removeEmptyItem() {
        int index = getItems().indexOf(MessageInfo.Companion.getEMPTY_MESSAGE());
        if (index != -1) {
            getItems().remove(index);
            // The empty row's own index is notified.
            notifyItemRemoved(index);
        }
    }

    /**
     * Drops from target every item whose message ID equals one in others, removing through the
     * iterator so the loop stays valid; the break ends the inner scan after the first match. With
     * target [A, B] and others [B, C], target becomes [A].
     */
    private void removeSameMsgId(List<MessageInfo> target, List<? extends MessageInfo> others) {
        Iterator<MessageInfo> it = target.iterator();
        while (it.hasNext()) {
            MessageInfo item = it.next();
            for (MessageInfo other : others) {
                if (Intrinsics.areEqual(item.getMsgID(), other.getMsgID())) {
                    it.remove();
                    break;
                }
            }
        }
    }

    /**
     * 直接将查询出来的历史记录一次性全部插入列表首部
     * */
    private boolean insertHistoryMessages(List<? extends MessageInfo> newMessages) {
        // Returns whether the list should be reloaded; an empty batch inserts nothing, leaves
        // onHistoryLoaded uncalled and returns false.
        if (newMessages.isEmpty()) return false;

        int realSize = newMessages.size();
        boolean needRefresh = false;
        if(!getItems().isEmpty()){
            // The final new message is compared with the last row: needRefresh is true only when
            // their IDs differ and the new message has the later timestamp.
            V2TIMMessage lastMessage = newMessages.get(newMessages.size() - 1).getV2TIMMessage();
            String id = lastMessage != null ? lastMessage.getMsgID() : null;
            V2TIMMessage msgInfo = CollectionsKt.last(getItems()).getV2TIMMessage();
            if (!Intrinsics.areEqual(id, msgInfo != null ? msgInfo.getMsgID() : null) && (newMessages.get(newMessages.size() - 1).getTimestamp() > CollectionsKt.last(getItems()).getTimestamp()) ){
                needRefresh = true;
            } else {
                needRefresh = false;
            }
            // 取与列表最后一条消息相同的位置，找不到时取最后一个下标
            int lastScanned = realSize;
            // The scan stops at the first new message whose ID equals the last row's ID. With five
            // new messages and a match at index 3, realSize is 3 and indices 0 to 2 are inserted;
            // with no match it ends at 4.
            for (int i = 0, e = newMessages.size(); i < e; i++) {
                V2TIMMessage v2TIMMessage = newMessages.get(i).getV2TIMMessage();
                String id1 = v2TIMMessage != null ? v2TIMMessage.getMsgID() : null;
                V2TIMMessage v2TIMMessage1 = CollectionsKt.last(getItems()).getV2TIMMessage();
                if (Intrinsics.areEqual(id1, v2TIMMessage1 != null ? v2TIMMessage1.getMsgID() : null)) {
                    lastScanned = i;
                    break;
                }
                lastScanned = i;
            }
            realSize = lastScanned;
        }else {
            needRefresh = false;
        }
        // Trimming only happens when the list already had rows; on an empty list every new message
        // is inserted.
        if (realSize != newMessages.size()) {
            newMessages = newMessages.subList(0, realSize);
        }
        // Rows are added at index 0, so existing rows shift down by realSize, which is also the
        // range notified.
        getItems().addAll(0, newMessages);
        notifyItemRangeInserted(0, realSize);
        if (onHistoryLoaded != null) {
            onHistoryLoaded.invoke();
        }
        return needRefresh;
    }

    /**
     * remove(Object) drops the first loading marker; the index notified is the new size, which is
     * where the row stood while it was last, as addLoadingItem leaves it.
     */
    private void removeLoadingItem() {
        if (getItems().remove(MessageInfo.Companion.getLOADING_MESSAGE())) {
            notifyItemRemoved(getItems().size());
        }
    }

    /**
     * 分页查询第二页开始的记录插入列表尾部
     * */
    private void appendMessages(List<? extends MessageInfo> newMessages) {
        if (newMessages.isEmpty()) return;
        getItems().addAll(newMessages);
        // The notified range starts at the old size: with 10 rows and 5 new messages it covers
        // positions 10 to 14.
        notifyItemRangeInserted(getItems().size() - newMessages.size(), newMessages.size());
    }

    private void addEmptyItem() {
        getItems().add(MessageInfo.Companion.getEMPTY_MESSAGE());
        // The row is appended, so its index at the end is notified.
        notifyItemInserted(getItems().size() - 1);

    }

    /**
     * Replaces the row with the same message ID and redraws it; when no row has that ID, the
     * message goes to cachedMessages instead, replacing any cached entry with the same ID.
     */
    public void updateMessage(CustomMessageInfo messageInfo) {
        Intrinsics.checkNotNullParameter(messageInfo, "messageInfo");
        Iterator<MessageInfo> iterator = getItems().iterator();
        int i = 0;
        while (true) {
            if (!iterator.hasNext()) {
                i = -1;
                break;
            } else if (Intrinsics.areEqual(iterator.next().getMsgID(), messageInfo.getMsgID())) {
                break;
            } else {
                i++;
            }
        }
        if (i == -1) {
            Iterator<MessageInfo> iterator2 = cachedMessages.iterator();
            int i2 = 0;
            while (true) {
                if (!iterator2.hasNext()) {
                    i2 = -1;
                    break;
                } else if (Intrinsics.areEqual(messageInfo.getMsgID(), iterator2.next().getMsgID())) {
                    break;
                } else {
                    i2++;
                }
            }
            if (i2 != -1) {
                cachedMessages.set(i2, messageInfo);
            } else {
                cachedMessages.add(messageInfo);
            }
        } else {
            getItems().set(i, messageInfo);
            notifyItemChanged(i);
        }
    }

    /**
     * Every row with the message ID gets msgType 144, which createViewHolder maps to
     * SelfStatusAdapter; there is no break, so duplicates are all changed.
     */
    public void markRevoked(MessageInfo msgInfo) {
        Intrinsics.checkNotNullParameter(msgInfo, "msgInfo");
        int size = getItems().size();
        for (int i = 0; i < size; i++) {
            if (Intrinsics.areEqual(getItems().get(i).getMsgID(),msgInfo.getMsgID())) {
                getItems().get(i).setMsgType(144);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * 移除某条消息
     * */
    public void removeMessage(MessageInfo msgInfo) {
        Intrinsics.checkNotNullParameter(msgInfo, "msgInfo");
        // Found with indexOf, so the match uses MessageInfo equality rather than the message ID.
        int indexOf = getItems().indexOf(msgInfo);
        if (indexOf != -1) {
            notifyItemRemoved(indexOf);
            getItems().remove(indexOf);
        }
    }
    /**
     * 根据uuid更新消息的发送状态
     *
     * @param id     消息uuid
     * @param status 发送状态
     */
    public void updateStatus(String id, int status) {
        Intrinsics.checkNotNullParameter(id, "uuid");
        int size = getItems().size();
        for (int i = 0; i < size; i++) {
            if (Intrinsics.areEqual(getItems().get(i).getUuid(), id)) {
                getItems().get(i).setStatus(status);
                notifyItemChanged(i);
            }
        }
    }

    @Override
    protected BaseViewHolder<MessageInfo> createViewHolder(int i) {
        BaseViewHolder<MessageInfo> baseViewHolder;
        switch (i) {
            case 0:
            default:
                baseViewHolder = new TextMessageAdapter(getItems(), itemClickListener);
                break;
            case 32:
                baseViewHolder = new ImageMessageViewHolder(getItems(),itemClickListener);
                break;
            case 48:
                baseViewHolder = new SoundMessageViewHolder(getItems(),itemClickListener);
                break;
            case 129:
                baseViewHolder = new GiftAdapter(getItems(), itemClickListener);
                break;
            case 133:
                baseViewHolder = new AskGiftAdapter(getItems(),itemClickListener);
                break;
            case 131:
                baseViewHolder = new CallStatusViewHolder(getItems(),itemClickListener);
                break;
            case 144:
                baseViewHolder = new SelfStatusAdapter(getItems(),itemClickListener);
                break;
            case 132:
                baseViewHolder = new StickerMessageViewHolder(getItems(),itemClickListener);
                break;
            case 136:
                baseViewHolder = new DynamicEmojiAdapter(getItems(),itemClickListener);
                break;
            case 165:
                baseViewHolder = new VideoMessageViewHolder(getItems(),itemClickListener);
                break;
            case 134:
                baseViewHolder = new MessageRemoteAudioVH(getItems(),itemClickListener);
                break;
            case 168:
                baseViewHolder = new AskRechargeAdapter(getItems(),itemClickListener);
                break;
            case 145:
                baseViewHolder = new LoadingItemDelegate();
                break;
            case 162:
                baseViewHolder = new AnchorCardDelegate(itemClickListener);
                break;
            case 146:
                baseViewHolder = new TextPlaceholderDelegate();
                break;
            case 161:
                baseViewHolder = new ViewContainerDelegate();
                break;
            case 169:
                baseViewHolder = new TranslateTextAdapter(getItems(), itemClickListener);
                break;
            case 163:
                baseViewHolder = new OfficialMessageHolder(deepLinkDispatcher);
                break;
        }
        return baseViewHolder;
    }

    @Override
    protected int getItemViewType(int position, MessageInfo model) {
        Intrinsics.checkNotNullParameter(model, "model");
        return model.getMsgType();
    }
    public void setOnItemClickListener(MessageActionListener onItemClickListener) {
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.itemClickListener = onItemClickListener;
    }

    /**
     * 收到最新消息
     * */
    public void addIncomingMessage(CustomMessageInfo messageInfo) {
        Intrinsics.checkNotNullParameter(messageInfo, "messageInfo");
        // Searches the rows by message ID; i ends at -1 when no row matches, and a match is
        // replaced in place and redrawn.
        Iterator<MessageInfo> iterator = getItems().iterator();
        int i = 0;
        while (true) {
            if (!iterator.hasNext()) {
                i = -1;
                break;
            }
            MessageInfo next = iterator.next();
            if (Intrinsics.areEqual(next.getMsgID(), messageInfo.getMsgID())) {
                break;
            } else {
                i++;
            }
        }
        // A message that is not on screen is always recorded in pendingMessages. It is also shown
        // at the top only if the list already has items other than a lone loading row.
        if (i == -1) {
            // The same ID search over pendingMessages, so a repeated incoming message replaces its
            // earlier entry instead of being added twice.
            Iterator<MessageInfo> iterator2 = pendingMessages.iterator();
            int i2 = 0;
            while (true) {
                if (!iterator2.hasNext()) {
                    i2 = -1;
                    break;
                } else if (Intrinsics.areEqual(messageInfo.getMsgID(), iterator2.next().getMsgID())) {
                    break;
                } else {
                    i2++;
                }
            }
            if (i2 != -1) {
                pendingMessages.set(i2, messageInfo);
            } else {
                pendingMessages.add(messageInfo);
            }
            // The empty row is removed first so the message does not sit above it. With rows
            // [LOADING] nothing is inserted; with [EMPTY] the empty row is replaced by the
            // message.
            if (!getItems().isEmpty() && !(getItems().size() == 1 && getItems().contains(MessageInfo.Companion.getLOADING_MESSAGE()))) {
                removeEmptyItem();
                getItems().add(0, messageInfo);
                notifyItemRangeInserted(0, 1);
            }
        } else {
            getItems().set(i, messageInfo);
            notifyItemChanged(i);
        }
    }

    public void setOnHistoryLoadedListener(Function0<Unit> callback) {
        this.onHistoryLoaded = callback;
    }

    /**
     * 查询聊天记录
     * @param context 将拉取到的消息转换为MessageInfo时需要用到的context
     * @param lastMessage 对方用户ID，为空时不查询
     * @param isInit 是否是初始聊天记录，此字段会决定总列表数据从头插入还是尾部插入
     * @param callback 查询完成后的回调，参数表示本次是否拉满20条
     * */
    public void getHistoryMessages(Context context, String lastMessage, boolean isInit, Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        boolean b;
        if (lastMessage == null || lastMessage.length() == 0) {
            b = true;
        } else {
            b = false;
        }
        if (b) return;
        // A null anchor asks for the first page; otherwise the page continues from the last row's
        // message, and it is later appended at the end.
        final V2TIMMessage anchor = (isInit|| getItems().isEmpty()) ? null : CollectionsKt.last(getItems()).getV2TIMMessage();
        // The loading row is added before the request, so on a first load of an empty list it is
        // the lone row that addIncomingMessage and prependMessage check for.
        addLoadingItem();
        Context c = context;
        // Asks for at most 20 messages of the conversation with the user ID given in lastMessage.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(lastMessage, 20, anchor, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                // The loading row goes first, so on a first load insertHistoryMessages can see an
                // empty list.
                removeLoadingItem();
                if (list == null) return;
                List<MessageInfo> data = new ArrayList<>();
                // Incoming messages that arrived before the list had content are placed in front
                // of the first page, because addIncomingMessage shows nothing while the list is
                // empty or holds only the loading row.
                if (anchor == null && !pendingMessages.isEmpty()) {
                    data.addAll(pendingMessages);
                    pendingMessages.clear();
                }
                Iterable messages = list;
                Context context1 = c;
                Collection converted = new ArrayList();
                Iterator iterator = messages.iterator();
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    V2TIMMessage it = (V2TIMMessage) element;
                    MessageInfo info = MessageInfoKt.toMsgInfo(it, context1);
                    // Only message types in the CodeLists code set are kept; others are dropped,
                    // so a full server page of 20 can yield fewer rows.
                    MessageInfo msgInfo = (MessageInfo)(CodeLists.instance.getCodes().contains(info.getMsgType()) ? info : null);
                    if (msgInfo != null) {
                        converted.add(msgInfo);
                    }
                }
                List convertedList = (List)converted;
                // The callback reports whether 20 rows survived the filter, and it runs before the
                // rows change.
                if (callback != null) {
                    (callback).invoke(convertedList.size() == 20);
                }

                // Pending messages that the page also contains are dropped, so the copy from the
                // server is used; the data then holds the remaining pending messages followed by
                // the page.
                removeSameMsgId(data, convertedList);
                data.addAll(convertedList);
                if (!cachedMessages.isEmpty()) {
                    // Cached updates for messages that were not on screen are merged only when the
                    // page holds fewer than 20 items, and leave the cache then. A full page leaves
                    // them in the cache.
                    if (data.size() < 20) {
                        if (data.isEmpty()) {
                            data.addAll(cachedMessages);
                        } else {
                            List source = cachedMessages;
                            // The comparator is called with b before a, so the cached messages
                            // come out in the reverse of ComparisonsKt.compareValues' timestamp order.
                            // When the page is empty, they are added unsorted, in insertion order.
                            data.addAll(CollectionsKt.sortedWith(source,new Comparator() {
                                public final int compare(Object a, Object b) {
                                    return ComparisonsKt.compareValues(((MessageInfo)b).getTimestamp(), ((MessageInfo)a).getTimestamp());
                                }
                            }));
                        }
                        cachedMessages.clear();
                    }
                }
                // With no anchor and nothing to show, the empty row is added once. A later page
                // that comes back empty adds no rows, but its anchor is still recorded.
                if (anchor == null && data.isEmpty()) {
                    if (!getItems().contains(MessageInfo.Companion.getEMPTY_MESSAGE())) {
                        addEmptyItem();
                        return;
                    }
                } else {
                    removeEmptyItem();
                    if (anchor == null) {
                        // The first page is inserted only into an empty list; a true result clears
                        // the rows and anchor set and loads again from the start, this time with
                        // no callback.
                        if (getItems().isEmpty() && insertHistoryMessages(data)) {
                            getItems().clear();
                            msgSet.clear();
                            getHistoryMessages(context, lastMessage, true, null);
                        }
                    } else if (!msgSet.contains(anchor)) {
                        appendMessages(data);
                        msgSet.add(anchor);
                    }
                    return;
                }
            }

            @Override
            public void onError(int code, String desc) {
                // Only a failed first load shows the empty row; a failed later page just drops the
                // loading row.
                removeLoadingItem();
                if (anchor == null) {
                    addEmptyItem();
                }
            }
        });
    }


    /**
     * 将消息添加到总消息列表的头部
     * */
    public void prependMessage(MessageInfo messageInfo) {
        Intrinsics.checkNotNullParameter(messageInfo, "messageInfo");
        // Before the first page arrives, the message waits for it and is put in front of it.
        if (getItems().size() == 1 && getItems().contains(MessageInfo.Companion.getLOADING_MESSAGE())) {
            pendingMessages.add(0, messageInfo);
            return;
        }
        // A lone empty row is replaced by the message; in any other state the message is just
        // inserted at index 0.
        if (getItems().size() == 1 && getItems().contains(MessageInfo.Companion.getEMPTY_MESSAGE())) {
            removeEmptyItem();
        }

        getItems().add(0, messageInfo);

        notifyItemInserted(0);
    }
}
