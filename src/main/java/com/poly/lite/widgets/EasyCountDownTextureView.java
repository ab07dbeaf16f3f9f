/*
 * Renders an HH:MM:SS countdown as three rounded background blocks, each holding two centred
 * digits, with a colon in each gap. It draws straight onto the TextureView's surface instead of in
 * onDraw. init converts the dp defaults and reads the styled attributes into four paints and the
 * block sizes. recalculateLayout then derives the block and colon x offsets that drawTime
 * translates to. Each setTime call locks the canvas, draws one full frame and posts it, so nothing
 * appears before the first call, and setter changes show only on the next one. onMeasure sizes the
 * view from the block geometry or an exact spec.
 */
package com.poly.lite.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.poly.lite.R;

import java.util.Locale;

public class EasyCountDownTextureView extends TextureView {
    private float minWidth;
    private float minHeight;
    private DisplayMetrics displayMetrics;
    private int width;
    private int height;
    private float paddingLeft;
    private float paddingTop;
    private float paddingRight;
    private float paddingBottom;
    /**
     * Block width, height and gap, in pixels; the setters take dp and convert.
     */
    private float rectWidth;
    private float rectHeight;
    private float rectSpacing;
    /**
     * Both are y positions measured from the block's top, after drawTime has translated by
     * paddingTop.
     */
    private float colonY;
    private float textBaseline;
    private float cornerRadius;

    private RectF rect;
    /**
     * Stays false unless a stroke width attribute is present. When it is false, strokePaint stays
     * null and drawRoundOrRect skips the outline.
     */
    private boolean hasStroke = false;
    private Paint textPaint;
    private Paint colonPaint;
    private Paint rectPaint;
    private Paint strokePaint;


    /**
     * secondBlockX and fourthBlockX are the left x of the minute and second blocks. The colon
     * fields are the centres of the two gaps. All four include paddingLeft.
     */
    private float secondBlockX;
    private float firstColonX;
    private float fourthBlockX;
    private float thirdColonX;
    //  在Android中，Locale是一个用于获取本地化信息的本地设置，它包括语言、国家、地区等信息。
    //  通过使用Locale，可以处理和显示应用程序中不同语言和地区的文本、日期、货币等信息，使应用程序能够适应不同的本地化环境。
    private final Locale locale = Locale.getDefault();


    public EasyCountDownTextureView(Context context) {
        super(context);
        init(context, null);
    }

    public EasyCountDownTextureView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EasyCountDownTextureView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    // 初始化流程
    private void init(Context context, AttributeSet attrs) {
        // Assigned first because every dpToPx call reads it. The paints and block sizes must be
        // read before recalculateLayout, which builds rect. The baseline math needs that rect.
        displayMetrics = getResources().getDisplayMetrics();
        // 最小宽高，转换为像素
        minWidth = dpToPx(66);
        // Example: at density 2.0 the minimum size is 132 by 34 px.
        minHeight = dpToPx(17);
        // 背景透明
        setOpaque(false);
        // 批量获取属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EasyCountDownTextureView);
        // 初始化文字paint对象
        initTextPaint(typedArray);
        // 初始化中间冒号paint对象
        initColonPaint(typedArray);
        // 初始化背景边框paint对象
        initStrokePaint(typedArray);
        // 初始化背景矩形paint对象
        initRectPaint(typedArray);
        // 背景矩形宽
        rectWidth = typedArray.getDimension(10, dpToPx(18));
        // 背景矩形高
        rectHeight = typedArray.getDimension(7, dpToPx(17));
        // 背景矩形间距
        rectSpacing = typedArray.getDimension(9, dpToPx(6));

        // 重计算布局参数
        recalculateLayout();

        // 字体大小相关
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // 这里用来计算在 Canvas 中绘制文本时文本的垂直位置，以确保文本在指定区域内居中显示
        textBaseline = (float) ((rect.bottom + rect.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2);
        // 冒号的基准线
        colonY = textBaseline / 40 * 37;
        // Must be read before recycle; after recycle the TypedArray cannot be read again.
        cornerRadius = typedArray.getDimension(8, dpToPx(2.66f));
        typedArray.recycle();
    }

    // 重新计算布局参数
    // RectF是矩形坐标构成的类
    private void recalculateLayout() {

        // Reads the current padding on each call, so the offsets use the padding in effect at the
        // last recalculation.
        paddingLeft = getPaddingLeft();
        paddingTop = getPaddingTop();
        paddingRight = getPaddingRight();
        paddingBottom = getPaddingBottom();

       // Example with 36 px blocks, 12 px gaps and paddingLeft 10: the minute block starts at 58
       // and the second block at 106. The colons sit at 52 and 100, halfway through each gap.
       secondBlockX = rectWidth + rectSpacing + paddingLeft;
       fourthBlockX = rectWidth * 2 + rectSpacing * 2 + paddingLeft;
       firstColonX = secondBlockX - rectSpacing / 2.0f;
       thirdColonX = fourthBlockX - rectSpacing / 2.0f;

       // The rect stays at the origin. drawTime moves the canvas to each block, so this one rect
       // serves all three blocks.
       rect = new RectF(0, 0, rectWidth, rectHeight);
    }


    /**
     * 字体画笔参数，批量获取
     * */
    private void initTextPaint(@NonNull TypedArray a) {
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        // Values are read by styleable index; when an attribute is unset, the given default is
        // used.
        textPaint.setColor(a.getColor(11, 0xFFFFFFFF));
        textPaint.setTextSize(a.getDimension(12, dpToPx(13)));
        textPaint.setStrokeWidth(a.getDimension(13, dpToPx(0.77f)));
        // FILL_AND_STROKE with this stroke width thickens the glyphs. CENTER alignment makes the x
        // passed to drawText the middle of the digits.
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        //画笔笔刷类型，有三种ROUND,BUTT,SQUARE线冒的效果
        textPaint.setStrokeCap(Paint.Cap.ROUND);
    }
    private void setHasStroke(float strokeWidth) {
        // Float.MIN_VALUE is the default passed to getDimension, so it marks an absent attribute.
        // Any declared width, including 0, differs from it and turns the stroke on.
        hasStroke = strokeWidth != Float.MIN_VALUE;
    }
    private void initStrokePaint(@NonNull TypedArray array) {
        float strokeWidth = array.getDimension(6, Float.MIN_VALUE);
        setHasStroke(strokeWidth);

        if (!hasStroke) return;

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(array.getColor(4, 0XFF000000));
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setTextAlign(Paint.Align.CENTER);
        strokePaint.setStrokeCap(Paint.Cap.SQUARE);
    }
    private void initRectPaint(@NonNull TypedArray a) {
        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setColor(a.getColor(0, 0XFF000000));
        rectPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The near-zero stroke width keeps FILL_AND_STROKE almost identical to a plain fill.
        rectPaint.setStrokeWidth(dpToPx(0.01f));
        rectPaint.setTextAlign(Paint.Align.CENTER);
        rectPaint.setStrokeCap(Paint.Cap.ROUND);
    }
    private void initColonPaint(@NonNull TypedArray a) {
        colonPaint = new Paint();
        colonPaint.setAntiAlias(true);
        colonPaint.setColor(a.getColor(1, 0XFF000000));
        colonPaint.setTextSize(a.getDimension(2, dpToPx(13)));
        colonPaint.setStrokeWidth(a.getDimension(3, dpToPx(0.66f)));
        colonPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        colonPaint.setTextAlign(Paint.Align.CENTER);
        colonPaint.setStrokeCap(Paint.Cap.ROUND);
    }






       /**
        * MeasureSpec 是由两部分组成的，即模式（mode）和尺寸（size）。
        * 模式位于最高两位，尺寸位于其余位置。
        * 对于给定的 spec 值，可以使用 getMode 和 getSize 方法分别获取模式和尺寸部分的值
       * */

       @Override
       protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
           super.onMeasure(widthMeasureSpec, heightMeasureSpec);
           // Hold the offered sizes until onSizeChanged replaces them with the final ones.
           width  = MeasureSpec.getSize(widthMeasureSpec);
           height = MeasureSpec.getSize(heightMeasureSpec);
           // mode
           int widthMode  = MeasureSpec.getMode(widthMeasureSpec);
           int heightMode = MeasureSpec.getMode(heightMeasureSpec);

           // Measure width
           float desiredWidth;
           // Under AT_MOST or UNSPECIFIED the width is the larger of minWidth and the width the
           // three blocks need, whatever size is offered. Under EXACTLY it is the given size less
           // padding. Height uses minHeight under AT_MOST or UNSPECIFIED and the same EXACTLY rule.
           // Padding is added afterwards, so an exact spec is matched.
           switch (widthMode) {
               case MeasureSpec.AT_MOST:
               case MeasureSpec.UNSPECIFIED:
                   // With default attributes, 3 × 18 dp + 2 × 6 dp = 66 dp, the same as minWidth.
                   // minWidth therefore decides only when blocks or gaps are set smaller.
                   desiredWidth = Math.max(minWidth, rectWidth * 3 + rectSpacing * 2);
                   break;
               case MeasureSpec.EXACTLY:
               default:
                   // Example: an exact 200 px width with 10 px padding on each side leaves 180 px
                   // of content.
                   desiredWidth = width - (paddingLeft + paddingRight);
                   break;
           }

           // Measure height
           float desiredHeight;
           switch (heightMode) {
               case MeasureSpec.AT_MOST:
               case MeasureSpec.UNSPECIFIED:
                   desiredHeight = minHeight;
                   break;
               case MeasureSpec.EXACTLY:
               default:
                   desiredHeight = height - (paddingTop + paddingBottom);
                   break;
           }
           // 测量一个View的大小，必须只执行一次setMeasuredDimension()方法。
           setMeasuredDimension((int) (desiredWidth + (paddingLeft + paddingRight)), (int) (desiredHeight + (paddingTop + paddingBottom)));
       }
       @Override
       protected void onSizeChanged(int w, int h, int oldw, int oldh) {
           super.onSizeChanged(w, h, oldw, oldh);
           // Rebuilds rect and the offsets from the current padding. textBaseline and colonY keep
           // their values.
           width  = w;
           height = h;
           recalculateLayout();
           invalidate();
       };

       private float dpToPx(float dp) {
           // Example: 18 dp at density 2.0 gives 36 px.
           return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
       }

       public float getRectWidth() {
           // Returns pixels, while setRectWidth takes dp.
           return rectWidth;
       }
       public void setRectWidth(float rectWidth) {
           // Converts dp to pixels and recomputes the offsets; the change appears in the next
           // setTime frame.
           this.rectWidth = dpToPx(rectWidth);
           recalculateLayout();
       }
       public float getRectHeight() {
           return rectHeight;
       }
       public void setRectHeight(float rectHeight) {
           this.rectHeight = dpToPx(rectHeight);
           recalculateLayout();
           Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
           // Recomputed because the baseline depends on the rect height. With rect 0..34 and font
           // metrics top -30 and bottom 8, (34 + 0 - 8 + 30) / 2 = 28. The glyph box then spans
           // -2..36, whose middle, 17, is the rect's middle.
           textBaseline = (float) ((rect.bottom + rect.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2);
           // Example: baseline 28 gives 28 / 40 × 37 = 25.9, so the colons sit 2.1 px higher than
           // the digits.
           colonY = textBaseline / 40 * 37;
       }
       public float getRectSpacing() {
           return rectSpacing;
       }
       public void setRectSpacing(float rectSpacing) {
           this.rectSpacing = dpToPx(rectSpacing);
           recalculateLayout();
       }

       // 依次绘制 时块、冒号、分块、冒号、秒块
       private void drawTime(@NonNull Canvas canvas, @NonNull String hourText, @NonNull String minuteText, @NonNull String secondText) {
           // Each save and restore pair undoes its translate. Every translate therefore starts
           // from the view origin rather than adding to the previous one.
           canvas.save();
           /**
            * 首先，通过Canvas.save方法可以将当前状态放入堆栈;
            * 其次，Canvas.translate(float dx, float dy)平移，将canvas沿x轴坐标平移dx，y轴方向坐标平移dy;
            * 然后，drawRoundRect在已经新建的Canvas画布上绘制一个圆角矩形（简单一点就是类似块的东西）
            * 最后，Canvas.restore方法可以返回堆栈顶层
            * */

           canvas.translate(paddingLeft, paddingTop);
           // 绘制背景圆角矩形
           canvas.drawRoundRect(rect, cornerRadius, cornerRadius, rectPaint);
           // 绘制描边
           drawRoundOrRect(canvas, rect, cornerRadius, strokePaint);
           // rect.centerX()获取矩形中心点的x坐标值
           canvas.drawText(hourText, rect.centerX(), textBaseline, textPaint);
           canvas.restore();

           // 第一个冒号，此处是第二部分
           canvas.save();
           // colonPaint is centre-aligned, so drawing at x 0 after this translate centres the
           // colon in the gap.
           canvas.translate(firstColonX, paddingTop);
           canvas.drawText(":", 0, colonY, colonPaint);
           canvas.restore();

           // 第三部分
           canvas.save();
           canvas.translate(secondBlockX, paddingTop);
           // Minute block: background, optional outline, then the digits centred on rect.centerX.
           canvas.drawRoundRect(rect, cornerRadius, cornerRadius, rectPaint);
           drawRoundOrRect(canvas, rect, cornerRadius, strokePaint);
           canvas.drawText(minuteText, rect.centerX(), textBaseline, textPaint);
           canvas.restore();

           canvas.save();
           canvas.translate(thirdColonX, paddingTop);
           canvas.drawText(":", 0, colonY, colonPaint);
           canvas.restore();

           // 下边也是一样
           canvas.save();
           // Second block, drawn the same way at fourthBlockX.
           canvas.translate(fourthBlockX, paddingTop);
           canvas.drawRoundRect(rect, cornerRadius, cornerRadius, rectPaint);
           drawRoundOrRect(canvas, rect, cornerRadius, strokePaint);
           canvas.drawText(secondText, rect.centerX(), textBaseline, textPaint);
           canvas.restore();
       }

       private void drawRoundOrRect(@NonNull Canvas canvas, @NonNull RectF rect, float cornerRadius, @Nullable Paint paint) {
           // A null paint means no stroke width attribute was given.
           if (paint == null) return;
           // The default radius of 2.66 dp takes this branch unless an attribute sets the radius
           // to 0 or below.
           if (cornerRadius > 0) { // 大于0，draw round
               paint.setStrokeCap(Paint.Cap.ROUND);
               canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
           } else {
               paint.setStrokeCap(Paint.Cap.SQUARE);
               canvas.drawRect(rect, paint);
           }
       }
       // 设置时间
       public void setTime(int hour, int minute, int second) {
           Canvas canvas = null;
           try {
               canvas = lockCanvas();
               // lockCanvas returns null while the surface is not available, and then this call
               // draws nothing.
               if (canvas == null) return;
               // %02d pads to at least two digits: 5 becomes 05, while 125 keeps all three digits.
               final String hourText = String.format(locale, "%02d", hour);
               final String minuteText = String.format(locale, "%02d", minute);
               final String secondText = String.format(locale, "%02d", second);
               drawTime(canvas, hourText, minuteText, secondText);
               // 执行实际的渲染,必须成对地使用
               unlockCanvasAndPost(canvas);
           } catch (Exception ex) {
               // If drawing fails, the trace is printed and the canvas is still posted so the lock
               // is released.
               ex.printStackTrace();
               unlockCanvasAndPost(canvas);
           }
       }
       public void setTime(long timeInSecond) {
           // Example: 3725 s gives 1 h, 62 % 60 = 2 min and 5 s, shown as 01:02:05. Hours do not
           // wrap at 24, so 90000 s shows 25:00:00.
           int hour = (int) (timeInSecond / 3600);
           int minute = (int) (timeInSecond / 60) % 60;
           int second = (int) (timeInSecond % 60);
           setTime(hour, minute, second);
       }
}
