/*
 * Shows one row per conversation avatar from a list the adapter owns, and lets a tap drop that
 * row. Callers fill the list through addConversation and take items out through
 * removeConversation, and each of these tells RecyclerView what changed. Each bound row's click
 * handler clears the model's selected flag, passes the model to the optional removal listener,
 * removes it from the list and rebinds the remaining rows. It then blocks further taps on that row
 * for 500 ms.
 */
package app.chat.adapter;

import com.poly.lite.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TitleBinding;

import com.poly.lite.module.chat.db.entity.ConversationModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * 会话列表适配器类。
 * 该类表示一个会话列表适配器，用于在用户界面中显示会话列表，并允许用户点击删除会话。
 * 该类继承自 [RecyclerView.Adapter<ConversationAdapter.ConversationViewHolder>]，并包含用于显示会话列表、删除会话和处理事件的逻辑。
 */
public final class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.ConversationViewHolder> {

    /**
     * onBindViewHolder reads element n for position n, so every change to this list needs a
     * matching notify call or the rows fall out of step with the data.
     */
    private List<ConversationModel> conversationList = new ArrayList<>(); // 存储会话模型列表
    /**
     * Stays null until set; the click path checks for null and skips the callback if there is
     * none.
     */
    private Function1<? super ConversationModel, Unit> itemRemovedListener; // 项删除监听器，用于处理删除项的操作

    /**
     * 获取列表中项的个数。
     * @return 列表中项的总数。
     */
    @Override
    public int getItemCount() {
        return conversationList.size();
    }

    // 设置项删除监听器
    public final void setItemRemovedListener(Function1<? super ConversationModel, Unit> listener) {
        this.itemRemovedListener = listener;
    }

    /**
     * 创建视图持有者。
     * @param parent 父级视图组。
     * @param viewType 视图类型。
     * @return 视图持有者。
     */
    @Override
    public ConversationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row is inflated without attaching it to the parent, because RecyclerView attaches it
        // itself. The result is cast to TitleBinding, so the layout must produce that binding
        // class or the cast throws.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_selected_user, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               \u2026      false\n            )");
        return new ConversationViewHolder((TitleBinding) inflate);
    }

    // 获取项删除监听器
    public final Function1<ConversationModel, Unit> getItemRemovedListener() {
        return (Function1<ConversationModel, Unit>) itemRemovedListener;
    }

    // 获取会话列表
    public final List<ConversationModel> getConversationList() {
        // Returns the adapter's own list, not a copy, so edits made through it are not announced
        // to RecyclerView unless the caller notifies.
        return conversationList;
    }

    // 删除指定会话
    public final void removeConversation(ConversationModel conversation) {
        Intrinsics.checkNotNullParameter(conversation, "conversation");
        // List.remove drops only the first element equal to the argument and leaves the list
        // unchanged if none matches. The full refresh below runs either way.
        conversationList.remove(conversation);
        notifyDataSetChanged();
    }

    /**
     * 绑定数据到视图持有者。
     * @param holder 视图持有者。
     * @param position 数据位置。
     */
    @Override
    public void onBindViewHolder(ConversationViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(conversationList.get(position), position);
    }

    // 判断会话列表是否为空
    public final boolean isEmpty() {
        return conversationList.isEmpty();
    }

    // 添加会话
    public final void addConversation(ConversationModel conversationModel) {
        Intrinsics.checkNotNullParameter(conversationModel, "conversationModel");
        conversationList.add(conversationModel);
        // The new item is last, so its position is the new size minus one: with three items,
        // adding a fourth notifies position 3.
        notifyItemInserted(conversationList.size() - 1);
    }

    /**
     * 自定义的 ViewHolder 类，用于绑定 TitleBinding 并处理 ConversationModel 对象的显示和交互。
     *
     * @param binding TitleBinding 实例，用于绑定视图元素。
     */
    public final class ConversationViewHolder extends RecyclerView.ViewHolder {

        private final TitleBinding binding; // 绑定视图元素

        /**
         * 构造函数。
         *
         * @param binding 用于视图绑定的 TitleBinding 实例。
         */
        public ConversationViewHolder(TitleBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * 将 ConversationModel 对象绑定到视图，并设置用户交互逻辑。
         *
         * @param conversationModel 当前会话模型。
         * @param position 当前项的位置。
         */
        public final void bind(ConversationModel conversationModel, int position) {
            Intrinsics.checkNotNullParameter(conversationModel, "conversationModel");

            // 设置头像
            binding.setTitle(conversationModel.getAvatar());

            // 设置点击事件
            View root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    root.setClickable(false);
                    conversationModel.setSelected(false);
                    // The removal is announced with the position captured when this row was bound,
                    // before the model actually leaves the list.
                    ConversationAdapter.this.notifyItemRemoved(position);

                    // 调用项删除监听器
                    Function1<ConversationModel, Unit> removedListener = ConversationAdapter.this.getItemRemovedListener();
                    if (removedListener != null) {
                        // The listener runs while the model is still in conversationList, so it
                        // can still find the model there through getConversationList.
                        removedListener.invoke(conversationModel);
                    }

                    // 从列表中删除会话
                    conversationList.remove(conversationModel);

                    // 刷新列表
                    ConversationAdapter adapter = ConversationAdapter.this;
                    // Rebinding every remaining row refreshes the position that each click handler
                    // captured in bind, so later taps use the shifted positions. For example,
                    // removing item 1 of 4 rebinds positions 0 to 2.
                    adapter.notifyItemRangeChanged(0, adapter.conversationList.size());

                    // 防止重复点击
                    root.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            root.setClickable(true);
                        }
                    }, 500L);
                }
            });
        }
    }
}
