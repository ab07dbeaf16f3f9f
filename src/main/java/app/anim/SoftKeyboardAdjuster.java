/*
 * Resizes an activity's content view to the part of the window left visible when the soft keyboard
 * opens. attach registers a global-layout listener on the first child of android.R.id.content. On
 * each layout pass it compares the visible frame height with the last one, and on a change it sets
 * that child's height and requests a new layout.
 */
package app.anim;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftKeyboardAdjuster {
    private View contentView;
    private int lastVisibleHeight;
    private FrameLayout.LayoutParams contentParams;
    private SoftKeyboardAdjuster(Activity activity) {
        FrameLayout rootContent = activity.findViewById(android.R.id.content);
        // Needs the content frame to already have a child whose layout params are
        // FrameLayout.LayoutParams.
        contentView = rootContent.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                onLayoutChanged();
            }
        });
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public static void attach(Activity activity) {
        new SoftKeyboardAdjuster(activity);
    }

    /**
     * 计算当前窗口高度
     *
     * @return 当前窗口显示高度
     */
    private int visibleFrameHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    /**
     * 在布局改变时，调整可使用区域
     */
    private void onLayoutChanged() {
        // 获取当前可见高度
        int currentVisibleHeight = visibleFrameHeight();
        // 与上一次可见高度相比，只有高度发生变化才调整
        if (currentVisibleHeight == lastVisibleHeight)
            return;

        // A hidden part larger than a quarter of the root counts as a keyboard. With a root of
        // 2000 and 1200 visible, 800 > 500, so the height becomes 1200. With 1900 visible, 100 is
        // hidden and the full 2000 is used.
        int screenHeight = contentView.getRootView().getHeight();
        int invisibleHeight = screenHeight - currentVisibleHeight;
        if (invisibleHeight > screenHeight / 4) {
            // 显示区域=总高度-被键盘遮挡高度
            contentParams.height = screenHeight - invisibleHeight;
        } else {
            // 不遮挡则显示整个区域
            contentParams.height = screenHeight;
        }
        contentView.requestLayout();
        // 记录上一次显示高度
        lastVisibleHeight = currentVisibleHeight;
    }
}
