/*
 * Draws a vertical wheel picker: a list of strings is laid out on the face of a half cylinder, and
 * two horizontal lines mark the centre slot. One pixel value, scrollOffset, drives the whole view.
 * Touch moves add to it, and the timer tasks started by startScrolling and startFling are handed
 * this view. onDraw turns it into the centred index and into each row's angle, position and
 * vertical squash. setArrayList must run before drawing or touching, because setupLayout builds
 * the paints, the gesture detector and all sizes from the list.
 */
package com.example.liangmutian.mypicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.picker.loop.helper.OnItemSelectedListener;
import com.picker.loop.helper.NotifyTask;
import com.picker.loop.helper.InertiaTask;
import com.picker.loop.helper.LoopViewGestureListener;
import com.picker.loop.helper.ScrollTask;
import com.picker.loop.helper.LoopViewHandler;

import java.util.List;
import java.util.Timer;

public class LoopView extends View {

    public LoopView(Context context) {
        super(context);
        init(context);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public GestureDetector.SimpleOnGestureListener gestureListener;
    public GestureDetector gestureDetector;
    public Paint selectedPaint;
    public Paint normalPaint;
    public Paint linePaint;
    public int itemHeight;//条目高度 两条横线的间距
    public int maxTextWidth;//条目最大宽度
    public float lastTouchY = 0f;//上次触摸的位置
    public float touchY = 0f;//当前触摸的位置
    public float deltaY = 0f;//上次触摸的位置和当前触摸的位置的差值
    public int radius;//半径
    /**
     * In pixels. One item step is itemSpacingScale * itemHeight, so with itemHeight 60 and scale 2
     * an offset of 240 moves two items. Dragging the finger upward makes it larger.
     */
    public int scrollOffset = 0;//滚动的偏移量
    public int scrollIndex;//滚动的偏移index
    public int arcLength;//canvas画布中一段圆弧的长度
    public int viewHeight;//整个View的高度
    public int viewWidth;//整个View的宽度
    public int topLineY;//上边线Y坐标
    public int bottomLineY;//下边线Y坐标
    /**
     * Shared by startScrolling and startFling. Each cancels the previous timer before making a new
     * one, so a new scroll replaces a running one.
     */
    public Timer scrollTimer;
    public Handler handler;
    public Context context;
    //颜色
    public int textSize = 0;//文字大小
    public int selectedColor = 0xff262626;//两条线之外的文字颜色
    public int normalColor = 0xff296df1;//两条线之间的文字颜色
    public int lineColor = 0xfff0eff0;//两条线的颜色
    //间距
    public float itemSpacingScale = 2f;//条目间距倍数
    //滑动
    public boolean cyclic = true;//是否循环滑动
    //数据
    public List items;//数据集合
    /**
     * -1 means not chosen yet, and setupLayout then picks a default. Otherwise it is the item
     * centred when scrollOffset is 0.
     */
    public int initialIndex = -1;//初始位置
    /**
     * onDraw puts the selected item at row position 4, which is the middle row only while this
     * stays 9.
     */
    public int visibleCount = 9;//显示的条目个数
    public int selectedIndex;//选中的index
    //回调
    public OnItemSelectedListener listener;//回调接口

    /**
     * 初始化
     *
     * @param context 上下文
     */
    public final void init(Context context) {
        // Paints, gestureDetector and every size wait for setupLayout, which needs items, so touch
        // handling depends on setArrayList having run.
        gestureListener = new LoopViewGestureListener(this);
        handler = new LoopViewHandler(this);
        this.context = context;
        // Scaled by screen density, so on a density of 2 textSize becomes 32 pixels.
        setTextSize(16);
    }

    /**
     * 测量条目的宽高
     */
    public final void measureItems() {
        String text = "";
        String dayText = "";
        Rect bounds = new Rect();
        // Each pass measures the same two fixed strings rather than the items, so the result
        // depends only on the paint. An empty list leaves maxTextWidth and itemHeight unchanged.
        for (int i = 0; i < items.size(); i++) {
            text = "000000000000000000";
            //比较的是 整个View的宽度 和 显示文字的长度
            normalPaint.getTextBounds(text, 0, text.length(), bounds);
            // Twice the width of eighteen zeros. maxTextWidth only ever grows.
            int layoutTextWidth = bounds.width() * 2;
            if (layoutTextWidth > maxTextWidth) {
                maxTextWidth = layoutTextWidth;
            }
            dayText = "星期";
            //比较的是 整个View的宽度 和 默认的高度
            normalPaint.getTextBounds(dayText, 0, dayText.length(), bounds);
            // itemHeight starts at 0, and a height above it always resets it to 60, so it ends at
            // 60 pixels whenever the measured text has any height, whatever the text size.
            if (bounds.height() > itemHeight) {
                itemHeight = 60;
            }
            Log.d("TAG", "e: "+itemHeight);
        }
    }

    /**
     * 开启滚动
     */
    public final void startScrolling() {
        // The part of scrollOffset past the last whole item step: 130 with a step of 120 gives 10.
        // Java's % keeps the sign, so a negative offset gives a negative remainder.
        int offset = (int) (scrollOffset % (itemSpacingScale * itemHeight));
        if (scrollTimer != null) {
            scrollTimer.cancel();
        }
        scrollTimer = new Timer();
        // ScrollTask gets this view, the remainder and its own timer, and runs at once and then
        // every 10 ms.
        scrollTimer.schedule(new ScrollTask(this, offset, scrollTimer), 0, 10);
    }

    /**
     * 关闭循环滚动
     */
    public final void disableCyclic() {
        cyclic = false;
    }

    /**
     * 显示列表中部的条目的下标
     *
     * @return 条目下标，小于0时返回0
     */
    public final int getCurrentItem() {
        // selectedIndex is written by onDraw and setupLayout, so this reflects the last drawn
        // frame. Negative values read as 0.
        return selectedIndex <= 0 ? 0 : selectedIndex;
    }

    /**
     * 显示列表中部的条目的值
     *
     * @return 条目值
     */
    public final String getCurrentItemValue() {
        Log.d("696", "getCurrentItemValue: " + items.get(getCurrentItem()));
        Log.d("696", "getCurrentItemValue: " + getCurrentItem());
        // String.valueOf turns a null item into "null" rather than throwing.
        return String.valueOf(items.get(getCurrentItem())).trim();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // This early return also keeps the modulo operations below from dividing by a zero list
        // size.
        if (items == null || items.isEmpty()) {
            super.onDraw(canvas);
            return;
        }

        //条目的数组,用于显示的
        String[] titles = new String[visibleCount];
        //利用正弦函数来模拟3D效果，这个是用来计算每个画布显示的顺序和偏移量的
        scrollIndex = (int) (scrollOffset / (itemSpacingScale * itemHeight));
        // Only scrollIndex is reduced modulo the size, so the sum can leave the range by up to one
        // list length. With 10 items, initialIndex 5 and scrollIndex 7 it gives 12. Cyclic mode
        // wraps that to 2; non-cyclic mode clamps it to 9.
        selectedIndex = (initialIndex + scrollIndex % items.size());
        if (!cyclic) {
            if (selectedIndex < 0) {
                selectedIndex = 0;
            }
            if (selectedIndex > items.size() - 1) {
                selectedIndex = items.size() - 1;
            }
        } else {
            if (selectedIndex < 0) {
                selectedIndex = items.size() + selectedIndex;
            }
            if (selectedIndex > items.size() - 1) {
                selectedIndex = selectedIndex - items.size();
            }
        }
        //留作圆弧的过度
        int offset = (int) (scrollOffset % (itemSpacingScale * itemHeight));
        for (int i = 0; i < visibleCount; i++) {
            //从选中条目往前数4个开始取
            int index = (selectedIndex - (4 - i));
            if (cyclic) {
                if (index < 0) {
                    // % keeps the sign, so -3 with 10 items becomes -3 + 10 = 7.
                    index = index % items.size() + items.size();
                }
                if (index > items.size() - 1) {
                    index = index % items.size();
                }
                // The cast requires the list to hold Strings; another type throws
                // ClassCastException here.
                titles[i] = (String) items.get(index);
            } else {
                if (index < 0) {
                    // In non-cyclic mode, rows past either end of the list are drawn as empty
                    // text.
                    titles[i] = "";
                } else if (index > items.size() - 1) {
                    titles[i] = "";
                } else {
                    titles[i] = (String) items.get(index);
                }
            }

        }

        int itemWidth = viewWidth;//条目的宽度
        int drawingX = (itemWidth - maxTextWidth) / 2;//整个View的宽度减去文字宽度再除以2
        // The lines bound the centre slot, one item step tall and centred in viewHeight.
        canvas.drawLine(0.0F, (float) topLineY, (float) viewWidth, (float) topLineY, linePaint);//上边线
        canvas.drawLine(0.0F, (float) bottomLineY, (float) viewWidth, (float) bottomLineY, linePaint);//下边线
        int scaledItemSize = (int) (itemHeight * itemSpacingScale);//条目间距倍数x取整

        for (int i = 0; i < visibleCount; i++) {
            canvas.save();
            //计算item中心点相对于整个圆的弧的角度
            double delta = (itemHeight * i * itemSpacingScale - offset) * Math.PI / arcLength;//数学公式来计算的
            //计算item对应到半圆弧的角度,符号表示朝上或向下
            float rixRotationDegree = (float) (90 - (delta / Math.PI) * 180);
            //判断显示范围 rixRotationDegree >= 90 也就是当前item处于180度 item消失
            if (rixRotationDegree >= 90.0F || rixRotationDegree <= -90.0F) {
                canvas.restore();
            } else {
                //计算x轴偏移 该值等于每个文字的Y坐标
                int translateY = (int) (radius - Math.cos(delta) * radius - (Math.sin(delta) * itemHeight) / 2.0D);
                canvas.translate(0.0F, (float) translateY);//重新将每个文字放置在发那个布的正中心
                //根据角度算出sin值，来判断绘图的高度系数，这里就是用角度来进行对应，偏移量越大，为1；中间的为0的余玄值。删除这行看看有啥问题就明白了
                canvas.scale(1.0F, (float) Math.sin(delta));//对横纵坐标进行缩放操作，这里只对Y方向进行缩放操作

                //根据string长度来改变文字大小，最小为10
                String str = titles[i];
                // Longer strings get smaller text. With textSize 32 and a four-character string,
                // scale is (32 - 8) / 32 * 1.2 = 0.9, so the size is 28. Very long strings bottom
                // out at 10.
                double scale = (textSize - str.length() * 2) / (textSize * 1.0) * 1.2;
                int s = (int) (textSize * scale);
                int k = s < 10 ? 10 : s;
                selectedPaint.setTextSize(k);
                normalPaint.setTextSize(k);
                //计算文字居中显示的X坐标
                int drawingX1 = (int) (topLineY + getLeft() * 0.5);
                Rect bounds = new Rect();
                //当前条目的文字
                String mString = titles[i];
                normalPaint.getTextBounds(mString, 0, mString.length(), bounds);
                int width = bounds.width();
                int w = getWidth() - drawingX1 * 2;
                if (width > 0) {
                    drawingX1 += (w - width) * 0.5;
                }

                //判断item是否跨过上边线
                if (translateY <= topLineY && itemHeight + translateY >= topLineY) {
                    //绘制上边线以上的部分
                    canvas.save();//都是为了取出已经旋转好的位图（bitmap）
                    canvas.clipRect(0, 0, viewWidth, topLineY - translateY);//设置位图裁剪区域
                    canvas.drawText(titles[i], drawingX1, itemHeight, selectedPaint);//画文字
                    canvas.restore();
                    //绘制上边线以下的部分
                    canvas.save();
                    canvas.clipRect(0, topLineY - translateY, viewWidth, scaledItemSize);
                    canvas.drawText(titles[i], drawingX1, itemHeight, normalPaint);
                    canvas.restore();
                } else if (translateY <= bottomLineY && itemHeight + translateY >= bottomLineY) {
                    //判断item是否跨过下边线
                    //绘制下边线以上的部分
                    canvas.save();
                    canvas.clipRect(0, 0, viewWidth, bottomLineY - translateY);
                    canvas.drawText(titles[i], drawingX1, itemHeight, normalPaint);
                    canvas.restore();
                    //绘制下边线以下的部分
                    canvas.save();
                    canvas.clipRect(0, bottomLineY - translateY, viewWidth, scaledItemSize);
                    canvas.drawText(titles[i], drawingX1, itemHeight, selectedPaint);
                    canvas.restore();
                } else if (translateY >= topLineY && translateY + itemHeight <= bottomLineY) {//完全在两条线中间
                    // 是中间item
                    canvas.clipRect(0, 0, viewWidth, scaledItemSize);//整个圆盘
                    canvas.drawText(titles[i], drawingX1, itemHeight, normalPaint);
                    items.indexOf(titles[i]);
                } else {//在两条线之外的item 字体颜色为灰色
                    canvas.clipRect(0, 0, viewWidth, scaledItemSize);//clipRect参数 left,top right bottom
                    canvas.drawText(titles[i], drawingX1, itemHeight, selectedPaint);
                }
                // Pairs with the save at the start of this iteration. The skipped-row branch
                // restores on its own, so saves and restores stay matched.
                canvas.restore();
            }
        }

        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //这里只设置了item的高度和字体宽度，及canvas画布总体的宽、高。
        setupLayout();
        // The measure specs are ignored. The size comes only from the text and row count, and
        // stays 0 by 0 before items are set.
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                touchY = event.getRawY();
                deltaY = lastTouchY - touchY;
                lastTouchY = touchY;
                // Dragging up makes deltaY positive and advances the list. The float is truncated
                // when added to the int offset.
                scrollOffset += deltaY;
                // 越界回弹
                if (!cyclic) {
                    // At -initialIndex steps the first item is centred. For example, initialIndex
                    // 3 with a step of 120 gives -360, and non-cyclic lists stop there.
                    if (scrollOffset <= (int) (-initialIndex * (itemSpacingScale * itemHeight))) {
                        scrollOffset = (int) (-initialIndex * (itemSpacingScale * itemHeight));
                    }
                }
                break;
            default:
                // Up, cancel and other actions go only to gestureDetector. If it does not consume
                // an up, startScrolling hands the leftover remainder to ScrollTask.
                if (!gestureDetector.onTouchEvent(event)
                        && event.getAction() == MotionEvent.ACTION_UP) {
                    startScrolling();
                }
                return true;
        }

        // The upper clamp keeps the last item at the centre. It applies only when cyclic is not
        // set.
        if (cyclic || scrollOffset < (int) ((items.size() - 1 - initialIndex) * (itemSpacingScale * itemHeight))) {
            invalidate();
        } else {
            scrollOffset = (int) ((items.size() - 1 - initialIndex) * (itemSpacingScale * itemHeight));
            invalidate();
        }
        // Down and move events reach gestureDetector here, so it sees the whole gesture before the
        // up arrives.
        if (!gestureDetector.onTouchEvent(event)
                && event.getAction() == MotionEvent.ACTION_UP) {
            startScrolling();
        }
        return true;
    }

    /**
     * 提供给外部赋予数据的接口
     */
    public final void setArrayList(List item) {
        // The list is kept by reference, not copied. setupLayout then rebuilds the paints and
        // sizes from it.
        items = item;
        setupLayout();
        invalidate();
    }

    /**
     * 设置默认值
     *
     * @param initialItem 默认值
     */
    public final void setCurrentItem(int initialItem) {
        // Zeroing scrollOffset makes the new index the centred item, since onDraw adds scrollIndex
        // to initialIndex.
        initialIndex = initialItem;
        scrollOffset = 0;
        // With offset 0 this also cancels any running scroll or fling timer.
        startScrolling();
        invalidate();
    }

    /**
     * 是否循环滚动
     */
    public final void setCyclic(boolean cyclic) {
        // setupLayout uses this to pick the default initialIndex only while that is still -1, so
        // set it before setArrayList to affect the default.
        this.cyclic = cyclic;
    }

    /**
     * 很明显 设置回调的监听对象
     *
     * @param OnItemSelectedListener
     */
    public final void setListener(OnItemSelectedListener
                                          OnItemSelectedListener) {
        listener = OnItemSelectedListener;
    }

    /**
     * 设置文字的大小，按屏幕密度换算
     */
    public final void setTextSize(float size) {
        if (size > 0.0F) {
            // Non-positive sizes are ignored. context must already be set, which init does before
            // calling here.
            textSize = (int) (context.getResources().getDisplayMetrics().density * size);
        }
    }

    /**
     * 设置画笔等参数
     */
    public final void setupLayout() {
        // Without data nothing is built, so the sizes, the paints and gestureDetector stay unset.
        if (items == null) {
            return;
        }
        selectedPaint = new Paint();
        selectedPaint.setColor(selectedColor);
        /*添加一个抗锯齿*/
        selectedPaint.setAntiAlias(true);
        selectedPaint.setTypeface(Typeface.MONOSPACE);
        selectedPaint.setTextSize(textSize);

        normalPaint = new Paint();
        normalPaint.setColor(normalColor);
        normalPaint.setAntiAlias(true);
        normalPaint.setTextScaleX(1.05F);
        normalPaint.setTypeface(Typeface.MONOSPACE);
        normalPaint.setTextSize(textSize);

        linePaint = new Paint();
        linePaint.setColor(lineColor);
        linePaint.setAntiAlias(true);
        linePaint.setTypeface(Typeface.MONOSPACE);
        linePaint.setTextSize(textSize);

        if (Build.VERSION.SDK_INT >= 11) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);

        measureItems();

        // Eight item steps for nine rows: 60 * 2 * 8 = 960.
        arcLength = (int) (itemHeight * itemSpacingScale * (visibleCount - 1));
        // 半圆的周长 = 派 * r
        viewHeight = (int) (arcLength * 2 / Math.PI);
        radius = (int) (arcLength / Math.PI);
        // One textSize of padding is added to the widest measured width.
        viewWidth = textSize + maxTextWidth;

        topLineY = (int) ((viewHeight - itemHeight * itemSpacingScale) / 2.0F);
        bottomLineY = (int) ((viewHeight + itemHeight * itemSpacingScale) / 2.0F);
        if (initialIndex == -1) {
            if (cyclic) {
                // Cyclic lists start near the middle: both 10 items and 9 items give 5.
                initialIndex = (items.size() + 1) / 2;
            } else {
                initialIndex = 0;
            }
        }
        selectedIndex = initialIndex;
    }

    /**
     * 惯性滚动
     */
    public final void startFling(float mVelocityY) {

        // The running timer is cancelled first so the new InertiaTask alone moves the offset. It
        // gets the fling velocity and its own timer, and runs every 20 ms.
        if (scrollTimer != null) {
            scrollTimer.cancel();
        }
        scrollTimer = new Timer();
        scrollTimer.schedule(new InertiaTask(this, mVelocityY, scrollTimer), 0, 20);

    }

    /**
     * 回调和滚动间隔200毫秒
     */
    public final void notifyListenerDelayed() {
        if (listener != null) {
            // new Handler() binds to the calling thread's looper, so this needs a thread with a
            // looper. NotifyTask runs 200 ms later, and only when a listener is set.
            new Handler().postDelayed(new NotifyTask(this), 200);
        }
    }
}
