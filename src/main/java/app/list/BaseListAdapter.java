package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter over a list that it shows as it is: each row is a {@link BaseViewHolder}
 * that the subclass creates for the row's view type.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseListAdapter.ItemHolder<T>> {
    protected final Context context;
    private final List<T> items;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    /** The adapter's own list; changing it needs a notify call. */
    public List<T> getItems() {
        return items;
    }

    protected abstract BaseViewHolder<T> createViewHolder(int viewType);

    protected int getItemViewType(int position, T model) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ItemHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder<T> holder = createViewHolder(viewType);
        View view = holder.createView(LayoutInflater.from(parent.getContext()), parent);
        holder.initView(view, viewType);
        return new ItemHolder<>(view, holder);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder<T> itemHolder, int position) {
        itemHolder.holder.bind(position, items.get(position), itemHolder.getItemViewType());
    }

    /** The RecyclerView holder of one row, carrying the row's {@link BaseViewHolder}. */
    public static class ItemHolder<T> extends RecyclerView.ViewHolder {
        public final BaseViewHolder<T> holder;

        public ItemHolder(View itemView, BaseViewHolder<T> holder) {
            super(itemView);
            this.holder = holder;
        }
    }
}
