/*
 * Provides a chat input bar that slides in and out with the soft keyboard and hands typed text to
 * an OnSendListener. show() ensures a KeyboardVisibilityListener exists, animates the bar into
 * place and focuses the field, and hide() animates the bar away and then closes the keyboard. The
 * watcher's callback ties both to the keyboard: a closing keyboard hides the bar, and the first
 * opening records its height and shows the bar. The slide distance comes from a stored keyboard
 * height, and the watcher is released on detach.
 */
package com.poly.lite.module.live.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.poly.lite.R;

import app.anim.ActivityUtils;

import app.binding.InputBarBinding;

import listener.VisibilityListener;

import app.async.Callback;

public final class VideoChatInputView extends AbsWidgetView<String, InputBarBinding> implements View.OnClickListener {
    private OnSendListener callback;
    private int keyboardHeight;
    private KeyboardVisibilityListener keyboardWatcher;
    /**
     * 设置外部click事件
     */
    public final void setOutSideListener(View.OnClickListener onClickListener){
        ((InputBarBinding)this.getMBinding()).divider.setOnClickListener(onClickListener);
    }

    private static void showSoftInput(VideoChatInputView view) {
        ActivityUtils.showSoftKeyboard(view.getContext(), ((InputBarBinding)view.getMBinding()).inputText);
    }

    private  void requestInputFocus() {
        ((InputBarBinding)this.getMBinding()).inputText.requestFocus();
        // Focus is taken at once, while the soft keyboard is requested 200 ms later through
        // postDelayed on this view.
        this.postDelayed(() -> showSoftInput(this), 200L);
    }

    // slides the bar by the stored keyboard height; returns false when it is already in place
    private  boolean animateVisibility(boolean visible) {
        // Showing moves the bar to minus the stored height and hiding moves it to plus that
        // height; with 600 stored, show targets translationY -600 and hide targets 600. A target
        // of 0 is VISIBLE and 8 is GONE.
        int height = this.loadKeyboardHeight();
        if (visible) {
           height = -height;
        }

        int target = visible ? 0 : 8;
        float offset = height;
            int sameOffset;
            if (this.getTranslationY() == offset) {
                sameOffset = 1;
             } else {
                sameOffset = 0;
             }

            // The method does nothing only when both the translation and the visibility already
            // match. Otherwise alpha and visibility change at once, while the translation animates
            // over 200 ms.
            if (sameOffset != 0 && this.getVisibility() == target) {
                return false;
             } else {
             this.animate().translationY(offset).setDuration(200L).start();
            if (visible) {
                this.setAlpha(1.0F);
                this.setVisibility(VISIBLE);
                // Focus is requested again on a later message-loop pass, in addition to the direct
                // call in show().
                this.post(() -> focusAfterShow(this));
             } else {
                this.setAlpha(0.0F);
                this.setVisibility(GONE);
             }

            VisibilityListener listener = getVisibilityListener();
            if (listener != null) {
               // Listeners receive the signed offset, which is negative when showing.
               listener.onVisibilityChanged(visible, false, height);
             }

            return true;
        }
    }

    private  void ensureKeyboardWatcher() {
        if (this.keyboardWatcher == null) {
            this.keyboardWatcher = new KeyboardVisibilityListener(this);
            KeyboardVisibilityListener watcher = this.keyboardWatcher;
            // Created when missing; later calls reuse the same watcher and listener until detach.
            watcher.setListener(this.keyboardListener);
        }

    }

    /**
     * Reads the height saved under the "video_input" key; getKeyboardHeight returns this stored
     * value, not the keyboardHeight field.
     */
    private  int loadKeyboardHeight() {
        return ActivityUtils.getStoredHeight("video_input");
    }

    private static void focusAfterShow(VideoChatInputView view) {
        view.requestInputFocus();
    }

    private boolean hideKeyboard() {
        Context context = this.getContext();
        ActivityUtils.hideSoftInput(context, ((InputBarBinding)this.getMBinding()).inputText);
        return true;
    }

    private final KeyboardVisibilityListener.KeyboardListener keyboardListener = new KeyboardVisibilityListener.KeyboardListener() {
        @Override
        public void onKeyboardChanged(boolean isVisible, int height) {
            // Every reported opening saves its height, but keyboardHeight is filled only while it
            // is 0. So only the first opening calls show(), and later openings just store the
            // height.
            if (isVisible) {
                ActivityUtils.saveKeyboardHeight(height);
            }
            if (!isVisible) {
                hide();
            } else if (keyboardHeight == 0) {
                keyboardHeight = height;
                show();
            }

        }
    };

    public VideoChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final OnSendListener getCallback() {
        return this.callback;
    }

    public final int getKeyboardHeight() {
        return this.loadKeyboardHeight();
    }
    @Override
    public int getLayoutId(){
        return R.layout.video_message_input;
    }
    @Override
    public void onClick(View v)  {
        if (v.getId() == R.id.sendButton) {
            if (callback != null) {

                // Text and hint are cleared even without a callback; clearing the text fires
                // onTextChanged, which switches back to the disabled send icon.
                callback.onSend(((InputBarBinding)getMBinding()).inputText.getText().toString());
            }
            ((InputBarBinding)this.getMBinding()).inputText.setText((CharSequence)"");
            ((InputBarBinding)this.getMBinding()).inputText.setHint((CharSequence)"");
        } else if (v.getId() == R.id.divider) {
            hideKeyboard();
        }
        }



    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The watcher is removed as a global layout listener from its root view. Its keyboard
        // listener is then cleared and the field nulled, so the next show() builds a new watcher.
        KeyboardVisibilityListener watcher = this.keyboardWatcher;
        if (watcher != null) {
            View rootView = watcher.getRootView();
            if (rootView != null) {
                ViewTreeObserver observer = rootView.getViewTreeObserver();
                if (observer != null) {
                    observer.removeOnGlobalLayoutListener(this.keyboardWatcher);
                }
            }
        }

        KeyboardVisibilityListener currentWatcher = this.keyboardWatcher;
        if (currentWatcher != null){
            currentWatcher.setListener((KeyboardVisibilityListener.KeyboardListener)null);}
        this.keyboardWatcher = null;
    }

    public final void setCallback(OnSendListener callback) {
        this.callback = callback;
    }


    @Override
    public void initViews() {
        final InputBarBinding binding = (InputBarBinding) getMBinding();
        // Divider taps hide the keyboard through onClick until setOutSideListener replaces this
        // listener with another one.
        binding.divider.setOnClickListener(this);
        binding.sendButton.setOnClickListener(this);
        binding.inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int iconRes;
                ImageView sendButton = binding.sendButton;
                // The icon follows the total length of the text left in the field.
                if (s.length() > 0 ) {
                    iconRes = R.drawable.ic_live_chat_text_send;
                } else {
                    iconRes = R.drawable.ic_live_chat_text_send_disabled;
                }

                sendButton.setImageResource(iconRes);
            }
        });
    }

    @Override
    public boolean hideWithCallback(Callback<Boolean> result, boolean animated) {
        // The animated flag is not used; both overloads end in hide().
        return hideWithCallback(result);
    }

    @Override
    public boolean show() {
         this.ensureKeyboardWatcher();
        if (!this.animateVisibility(true)) {
            return false;
        }
        this.requestInputFocus();
        return true;
     }
    public boolean hideWithCallback(Callback<Boolean> result)
    {
        // A non-null callback receives the same result that is returned.
        if(hide())
        {
            if(result != null)
            {
            result.accept(Boolean.TRUE);
            }

            return true;
        } else
        {
            if(result != null)
            {
                result.accept(Boolean.FALSE);
            }

            return false;
        }
    }
    @Override
    public boolean hide(){
        // When the bar already sits at the hidden offset and is GONE, this returns false without
        // touching the keyboard; otherwise it closes the keyboard and returns true.
        return !this.animateVisibility(false) ? false : this.hideKeyboard();
    }

    public interface OnSendListener {
        void onSend(String text);
    }

}
