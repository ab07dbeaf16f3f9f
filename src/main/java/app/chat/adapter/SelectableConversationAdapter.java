/*
 * Lists conversations with avatar and nickname and, while selection mode is on, shows a checkbox
 * on each row that mirrors the model's selected flag. Data is only ever appended through setDatas,
 * and setSelectionMode rebinds every row so checkbox visibility follows the flag. A row tap
 * toggles the model when selection mode is on, and a direct checkbox change updates the model as
 * well; both paths report the model and its flag to the optional select listener.
 * notifyConversationChanged lets callers refresh rows by conversation id after changing a model
 * elsewhere.
 */
package app.chat.adapter;

import com.poly.lite.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CheckItemBinding2;

import com.poly.lite.module.chat.db.entity.ConversationModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

/**
 * 可选择的会话列表适配器类。
 * 该类表示一个可选择的会话列表适配器，用于在用户界面中显示会话列表，并允许用户选择会话。
 * 该类继承自 [RecyclerView.Adapter<SelectableConversationAdapter.SelectableViewHolder>]，并包含用于显示会话列表和处理选择事件的逻辑。
 */
public final class SelectableConversationAdapter extends RecyclerView.Adapter<SelectableConversationAdapter.SelectableViewHolder> {

    /**
     * Grows only through setDatas; element n is the row shown at position n.
     */
    private final List<ConversationModel> conversationList = new ArrayList<>(); // 存储会话模型列表
    private boolean selectionMode; // 判断是否处于选择模式
    /**
     * Null until set; both call sites check for null before invoking it.
     */
    private Function2<? super ConversationModel, ? super Boolean, Unit> selectListener; // 选择监听器，用于处理会话项的单击事件

    /**
     * 获取列表中项的个数。
     * @return 列表中项的总数。
     */
    @Override
    public int getItemCount() {
        return conversationList.size();
    }

    /**
     * 设置会话列表数据。
     * @param conversations 要显示的会话列表。
     */
    public final void setDatas(List<ConversationModel> conversations) {
        Intrinsics.checkNotNullParameter(conversations, "conversations");
        // This appends rather than replaces. With 5 rows and 3 new conversations, start is 5 and
        // positions 5 to 7 are announced; an empty argument notifies zero items.
        int start = this.conversationList.size();
        this.conversationList.addAll(conversations);
        notifyItemRangeInserted(start, conversations.size());
    }

    /**
     * 获取会话选择监听器。
     * @return 会话选择监听器。
     */
    public final Function2<ConversationModel, Boolean, Unit> getSelectListener() {
        return (Function2<ConversationModel, Boolean, Unit>) selectListener;
    }

    /**
     * 设置会话选择监听器。
     * @param listener 会话选择监听器。
     */
    public final void setSelectListener(Function2<? super ConversationModel, ? super Boolean, Unit> listener) {
        this.selectListener = listener;
    }

    /**
     * 获取是否处于选择模式。
     * @return 是否处于选择模式。
     */
    public final boolean isSelectionMode() {
        return selectionMode;
    }

    /**
     * 设置是否处于选择模式。
     * @param enabled 是否处于选择模式。
     */
    public final void setSelectionMode(boolean enabled) {
        selectionMode = enabled;
        // Rebinding all rows is needed because bind reads the mode both to show or hide each
        // checkbox and to decide whether a tap toggles selection.
        notifyItemRangeChanged(0, getItemCount());
    }

    /**
     * 绑定数据到视图持有者。
     * @param holder 视图持有者。
     * @param position 数据位置。
     */
    @Override
    public void onBindViewHolder(SelectableViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(conversationList.get(position), position);
    }

    /**
     * 创建视图持有者。
     * @param parent 父级视图组。
     * @param viewType 视图类型。
     * @return 视图持有者。
     */
    @Override
    public SelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_conv, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               \u2026      false\n            )");
        return new SelectableViewHolder((CheckItemBinding2) inflate);
    }

    /**
     * 通知适配器数据发生变化。
     * @param conversationModel 变化的会话数据。
     */
    public final void notifyConversationChanged(ConversationModel conversationModel) {
        Intrinsics.checkNotNullParameter(conversationModel, "conversationModel");
        // Ids are compared with a null-safe equality, so two null ids also match. Every matching
        // position is notified, not just the first.
        int index = 0;
        for (ConversationModel model : conversationList) {
            // Throws if the counter has wrapped past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (Intrinsics.areEqual(model.getId(), conversationModel.getId())) {
                notifyItemChanged(index);
            }
            index++;
        }
    }

    /**
     * 自定义的 ViewHolder 类，用于绑定 CheckItemBinding2 并处理 ConversationModel 对象的显示和交互。
     *
     * @param binding CheckItemBinding2 实例，用于绑定视图元素。
     */
    public final class SelectableViewHolder extends RecyclerView.ViewHolder {

        private final CheckItemBinding2 binding; // 绑定视图元素

        /**
         * 构造函数。
         *
         * @param binding 用于视图绑定的 CheckItemBinding2 实例。
         */
        public SelectableViewHolder(CheckItemBinding2 binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * 将 ConversationModel 对象绑定到视图，并设置用户交互逻辑。
         *
         * @param conversationModel 会话模型。
         * @param position 当前项的位置。
         */
        public final void bind(ConversationModel conversationModel, int position) {
            Intrinsics.checkNotNullParameter(conversationModel, "conversationModel");

            // 根据是否处于选择模式决定是否显示选中框
            View selectedView = binding.checkBox;
            Intrinsics.checkNotNullExpressionValue(selectedView, "binding.checkBox");
            selectedView.setVisibility(isSelectionMode() ? View.VISIBLE : View.GONE);

            // 设置选中框的选中状态（先移除上一个会话的监听，免得回收的行改动它）
            binding.checkBox.setOnCheckedChangeListener(null);
            binding.checkBox.setChecked(conversationModel.isSelected());

            // 设置头像和昵称
            binding.setTitle(conversationModel.getAvatar());
            binding.setSubtitle(conversationModel.getNickname());

            // 设置点击事件
            View root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    root.setClickable(false);
                    // 处理选择逻辑
                    if (isSelectionMode()) {
                        // In selection mode the tap flips the flag. Outside it the flag is left
                        // alone, and the listener below still receives the current value.
                        conversationModel.setSelected(!conversationModel.isSelected());
                        // The checked-change handler attached at the end of bind fires here, but
                        // the model already matches the new state, so it does nothing. The
                        // listener is therefore called only once, from this click path.
                        binding.checkBox.setChecked(conversationModel.isSelected());
                    }

                    // 通知监听器
                    Function2<ConversationModel, Boolean, Unit> listener = getSelectListener();
                    if (listener != null) {
                        listener.invoke(conversationModel, conversationModel.isSelected());
                    }

                    // 防止重复点击
                    root.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            root.setClickable(true);
                        }
                    }, 500L);
                }
            });

            // 设置复选框状态变化监听
            CompoundButton button = binding.checkBox;
            // Attached only after the checkbox has been set to the model's state, so binding
            // itself never triggers a report.
            button.setOnCheckedChangeListener((compoundButton, isChecked) -> onCheckedChanged(conversationModel, compoundButton, isChecked));
        }

        /** 复选框状态变化时同步选中状态并通知选择监听器 */
        private void onCheckedChanged(ConversationModel conversationModel, CompoundButton button, boolean isChecked) {
            Intrinsics.checkNotNullParameter(conversationModel, "$conversationModel");
            // Acts only when the checkbox disagrees with the model, which happens when the user
            // taps the checkbox itself; changes made by the click path already match and are
            // skipped. For example, a false model with the box just ticked sets the model to true
            // and reports (model, true).
            if (isChecked != conversationModel.isSelected()) {
                conversationModel.setSelected(isChecked);
                // 重新通知选择状态变化
                Function2<ConversationModel, Boolean, Unit> listener = getSelectListener();
                if (listener != null) {
                    listener.invoke(conversationModel, conversationModel.isSelected());
                }
            }
        }
    }
}
