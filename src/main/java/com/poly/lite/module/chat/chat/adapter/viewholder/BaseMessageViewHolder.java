/*
 * Lays out one chat message row: a shared outer layout holds avatars, a time label, a progress bar
 * and a status icon, and a subclass layout is nested inside its flContainer. The list code calls
 * createView to inflate the outer row, then initView to bind it and nest the subclass layout, and
 * only after that bind, which reads both bindings set in initView. bind lets the subclass fill its
 * own views first. It then mirrors the row for sent or received messages, shows the time label
 * when enough time separates this message from the next list entry, and passes avatar clicks and
 * long presses to the optional listener.
 */
package com.poly.lite.module.chat.chat.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.poly.lite.R;
import com.poly.lite.module.chat.model.MessageInfo;

import app.binding.ProgressDraweeBinding;
import app.anim.ViewExtensionsKt;
import app.list.BaseViewHolder;
import listener.MessageActionListener;
import app.common.TimeFormatter;
import app.common.UiUtils;

import java.util.Date;
import java.util.List;

/**
 * Subclasses supply the nested layout id and a typed bind; VDB is the data binding type for that
 * layout.
 */
public abstract class BaseMessageViewHolder<VDB extends ViewDataBinding>
		implements BaseViewHolder<MessageInfo> {

	/**
	 * Positions passed to bind index into this list, and shouldShowTime reads neighbouring entries
	 * from it.
	 */
	private final List<MessageInfo> dataList;
	private final MessageActionListener listener;
	/**
	 * Both bindings stay null until initView runs: binding is the subclass layout and baseBinding
	 * is the outer row.
	 */
	private VDB binding;
	private ProgressDraweeBinding baseBinding;

	public BaseMessageViewHolder(
			@NonNull List<? extends MessageInfo> listData,
			@Nullable MessageActionListener listener) {
		this.dataList = (List<MessageInfo>) listData;
		this.listener = listener;
	}

	public abstract int getLayoutResId();

	@Override
	@NonNull
	public final View createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parentView) {
		// Only the shared outer layout is inflated here; the subclass layout is added later in
		// initView.
		View view = inflater.inflate(R.layout.item_message_base, parentView, false);
		return view;
	}

	/**
	 * Subclasses return false to keep their own look instead of the sent or received bubble
	 * drawable.
	 */
	public boolean hasBubbleBackground() {
		return true;
	}

	public abstract void bind(
			@NonNull VDB binding,
			int position,
			@NonNull MessageInfo model);

	@Override
	public final void bind(int position, @NonNull MessageInfo model, int viewType) {
		// The subclass binds first and the base then repositions the row, so alignment done below
		// overrides any layout changes the subclass makes to the outer row.
		if (binding != null) {
			bind(binding, position, model);
		}
		// Sent messages are aligned to the end: a 35dp start margin against an 8dp end margin, the
		// content container biased fully to the end, the avatar pinned to the parent end, and the
		// time label placed before the container.
		if (model.isSelf()) {
			ConstraintLayout.LayoutParams params = null;
			if (baseBinding.rootLayout.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
				params = (ConstraintLayout.LayoutParams) baseBinding.rootLayout.getLayoutParams();
			}
			if (params != null) {
				params.setMarginStart(UiUtils.dpToPx(35));
				params.setMarginEnd(UiUtils.dpToPx(8));
			}
			// Constraints are cloned from the current layout on every bind, and the opposite
			// avatar side is cleared, so a recycled row last shown the other way round is rewired
			// instead of keeping its old connections.
			ConstraintSet constraintSet = new ConstraintSet();
			constraintSet.clone(baseBinding.rootLayout);
			constraintSet.connect(R.id.overlayContainer, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
			constraintSet.connect(R.id.overlayContainer, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
			constraintSet.setHorizontalBias(R.id.overlayContainer, 1f);

			constraintSet.connect(R.id.avatar, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
			constraintSet.clear(R.id.avatar, ConstraintSet.START);

			constraintSet.connect(R.id.titleText, ConstraintSet.END, R.id.overlayContainer, ConstraintSet.START);
			constraintSet.connect(R.id.titleText, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
			constraintSet.setHorizontalBias(R.id.titleText, 1f);

			constraintSet.applyTo(baseBinding.rootLayout);
			if (hasBubbleBackground()) {
				baseBinding.flContainer.setBackgroundResource(R.drawable.bg_item_chat_sender);
			}
			// INVISIBLE keeps the hidden avatar's space in the layout, unlike GONE.
			baseBinding.ivReceiverAvatar.setVisibility(View.INVISIBLE);
			baseBinding.ivSenderAvatar.setVisibility(View.VISIBLE);
			ViewExtensionsKt.loadImage(baseBinding.ivSenderAvatar, model.getFaceUrl());

			final View avatarView = baseBinding.ivSenderAvatar;
			// A new listener replaces the old one on each bind; every click disables the avatar
			// for 500 ms, so rapid taps reach the listener once.
			avatarView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					avatarView.setClickable(false);
					if (listener != null) {
						listener.onSelfAvatarClick();
					}
					avatarView.postDelayed(new Runnable() {
						@Override
						public void run() {
							avatarView.setClickable(true);
						}
					}, 500);
				}
			});
		} else {
			// Received messages mirror the branch above: an 8dp start and 35dp end margin, bias 0
			// toward the start, and the avatar pinned to the parent start.
			ConstraintLayout.LayoutParams params = null;
			if (baseBinding.rootLayout.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
				params = (ConstraintLayout.LayoutParams) baseBinding.rootLayout.getLayoutParams();
			}
			if (params != null) {
				params.setMarginStart(UiUtils.dpToPx(8));
				params.setMarginEnd(UiUtils.dpToPx(35));
			}

			{
				ConstraintSet constraintSet = new ConstraintSet();
				constraintSet.clone(baseBinding.rootLayout);
				constraintSet.connect(R.id.overlayContainer, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
				constraintSet.connect(R.id.overlayContainer, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
				constraintSet.setHorizontalBias(R.id.overlayContainer, 0f);

				constraintSet.connect(R.id.avatar, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
				constraintSet.clear(R.id.avatar, ConstraintSet.END);

				constraintSet.connect(R.id.titleText, ConstraintSet.START, R.id.overlayContainer, ConstraintSet.END);
				constraintSet.connect(R.id.titleText, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
				constraintSet.setHorizontalBias(R.id.titleText, 0f);

				constraintSet.applyTo(baseBinding.rootLayout);
			}
			if (hasBubbleBackground()) {
				baseBinding.flContainer.setBackgroundResource(R.drawable.bg_item_chat_receiver);
			}
			baseBinding.ivSenderAvatar.setVisibility(View.INVISIBLE);
			baseBinding.ivReceiverAvatar.setVisibility(View.VISIBLE);
			ViewExtensionsKt.loadImage(baseBinding.ivReceiverAvatar, model.getFaceUrl());

			final View avatarView = baseBinding.ivReceiverAvatar;
			avatarView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					avatarView.setClickable(false);
					if (listener != null) {
						listener.onOtherAvatarClick();
					}
					avatarView.postDelayed(new Runnable() {
						@Override
						public void run() {
							avatarView.setClickable(true);
						}
					}, 500);
				}
			});
		}
		// status 1: sending, status 3: shows the status icon
		baseBinding.pbProgress.setVisibility(model.getStatus() == 1 ? View.VISIBLE : View.GONE);
		// Any status other than 1 or 3 hides both the progress bar and the status icon.
		baseBinding.ivStatus.setVisibility(model.getStatus() == 3 ?
				View.VISIBLE : View.GONE);

		if (shouldShowTime(position)) {
			baseBinding.titleText.setVisibility(View.VISIBLE);
			// getTimestamp is in seconds and is scaled to milliseconds for Date; for example, 1700
			// becomes Date(1700000).
			baseBinding.titleText.setText(TimeFormatter.formatTime(
					baseBinding.getRoot().getContext(),
					new Date(model.getTimestamp() * 1000)));
		} else {
			baseBinding.titleText.setVisibility(View.GONE);
		}
		// Returning true consumes the long press, so no normal click follows it.
		baseBinding.flContainer.setOnLongClickListener(view -> {
			if (listener != null) {
				listener.onMessageLongClick(baseBinding.flContainer, model);
			}
			return true;
		});
	}

	@Override
	public final void initView(@NonNull View viewContainer, int viewType) {
		// This must run after createView on the same view and before any bind, because bind
		// dereferences baseBinding directly.
		baseBinding = ProgressDraweeBinding.bind(viewContainer);
		LayoutInflater inflater = LayoutInflater.from(viewContainer.getContext());
		// The layout is inflated with attachToParent false and then added by hand, so it is
		// attached to flContainer exactly once.
		binding = DataBindingUtil.inflate(inflater, getLayoutResId(), baseBinding.flContainer, false);
		baseBinding.flContainer.addView(binding != null ? binding.getRoot() : null);
	}

	@Nullable
	protected final MessageActionListener getListener() {
		return listener;
	}

	/**
	 * 是否显示时间，只有与下一条消息间隔达到5分钟才显示
	 */
	private boolean shouldShowTime(int currentPos) {
		// The last item has no following entry and never shows a time; for example, timestamps
		// 1000 at currentPos and 700 at currentPos+1 give 300 ≥ 300, so the label shows, while 701
		// gives 299 and hides it.
		if (currentPos + 1 < dataList.size()) {
			MessageInfo model = dataList.get(currentPos);
			MessageInfo pre = dataList.get(currentPos + 1);
			// Only a positive gap counts: if the next entry is newer, the difference is negative
			// and the label stays hidden.
			return model.getTimestamp() - pre.getTimestamp() >= 5 * 60L;
		}
		return false;
	}
}
