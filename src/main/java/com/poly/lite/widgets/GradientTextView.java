/*
 * Fills the text glyphs with a two-color linear gradient instead of a solid color. The colors and
 * orientation come from styled attributes, and the colors fall back to color resources when unset.
 * onSizeChanged rebuilds the shader on the text paint so the gradient spans the current size.
 * Orientation 0 runs top to bottom over the height; any other value runs left to right over the
 * width.
 */
package com.poly.lite.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.poly.lite.R;

public final class GradientTextView extends AppCompatTextView {
    private final int startColor;
    private final int endColor;
    private final int orientation;
    public GradientTextView(Context context) {
        this(context, null);
    }

    public GradientTextView(Context context, AttributeSet attrs)  {
        this(context, attrs, 0);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView);
        this.startColor = typedArray.getColor(2, ContextCompat.getColor(context, R.color.gradient_text_start));
        this.endColor = typedArray.getColor(1, ContextCompat.getColor(context, R.color.gradient_text_end));
        // A missing orientation attribute yields 0, which selects the vertical gradient.
        this.orientation = typedArray.getColor(0, 0);
        typedArray.recycle();
    }
    // void onSizeChanged (int w, int h, int oldw, int oldh)表示，当前view的宽度，高度，旧的宽度，旧的高度
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Runs on every size change, including the first layout, so the gradient's end point
        // tracks the current height or width.
        super.onSizeChanged(w, h, oldw, oldh);
        // Paint 画笔，设置美化，抗锯齿，渐变，文字大小，字体样式，文字对齐方式，间距，设置阴影
        // 包括 Color, Font, Gradient, Align, Line, Style, Effect
        this.getPaint().setShader(this.orientation == 0 ?
                new LinearGradient(0, 0, 0, h, this.startColor, this.endColor, Shader.TileMode.REPEAT) :
                new LinearGradient(0, 0, w, 0, this.startColor, this.endColor, Shader.TileMode.REPEAT));
    }
}
