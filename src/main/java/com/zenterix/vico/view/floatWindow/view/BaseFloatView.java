/*
 * Makes a window-manager view draggable. It follows the finger while moved, treats a short touch
 * as a click, and after a drag slides to the nearer side edge. onTouchEvent records the grab
 * offset and raw screen points, and updateLayoutPosition turns them into layoutParams.x and y.
 * anchorToEdge posts MoveAnimator, which steps the window every 16 ms, and the anchoring flag
 * makes touches be ignored until the slide ends.
 */
package com.zenterix.vico.view.floatWindow.view;

import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.util2.DensityUtil;
import app.util.log.LogUtils;

public class BaseFloatView extends FrameLayout {

    /**
     * True while an edge slide runs; anchorToEdge sets it and MoveAnimator clears it when its time
     * is up.
     */
    public boolean anchoring = false;
    public float touchOffsetX, touchOffsetY;
    public float rawX, rawY;
    public float downRawX, downRawY;
    public OnFloatClickListener clickListener;
    /**
     * MoveAnimator checks this on each frame and stops posting once it is false.
     */
    public boolean showing = false;
    public  WindowManager windowManager = null;
    public WindowManager.LayoutParams layoutParams = null;


    public BaseFloatView(@NonNull Context context, WindowManager.LayoutParams params) {
        super(context);
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        layoutParams = params;
    }


    /**
     * Keeps the grabbed point under the finger: a raw x of 500 with a touch offset of 40 puts the
     * window's left edge at 460.
     */
    public final void updateLayoutPosition() {
        layoutParams.x = (int) (rawX - touchOffsetX);
        layoutParams.y = (int) (rawY - touchOffsetY);
        LogUtils.info("x  "+layoutParams.x+"   y  "+layoutParams.y);
        windowManager.updateViewLayout(this, layoutParams);
    }

    /**
     * 处理悬浮球交互的触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtils.info("isAnchoring =" + anchoring);
        // Touches are consumed during a slide so a drag cannot fight the animation over
        // layoutParams.
        if (anchoring) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchOffsetX = event.getX();
                touchOffsetY = event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                rawX = event.getRawX(); //更新值
                rawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                rawX = event.getRawX();
                rawY = event.getRawY();
                updateLayoutPosition();
                LogUtils.info("x的坐标 --2-- " + downRawX + " ---- " + rawX);
                break;
            case MotionEvent.ACTION_UP:
                // rawX and rawY change only on ACTION_MOVE, so a tap with no move compares equal
                // to the down point and counts as a click.
                if (Math.abs(downRawX - rawX) <= ViewConfiguration.get(getContext())
                        .getScaledTouchSlop() &&
                        Math.abs(downRawY - rawY) <= ViewConfiguration.get(getContext())
                                .getScaledTouchSlop()) {
                    LogUtils.info("x的坐标 ---- " + downRawX + " ---- " + rawX);
                    // When either the down x or the current x is 800 pixels or more, the window's
                    // x is first set to the 30 dp value minus the touch offset, and only then is
                    // the click delivered.
                    if (downRawX>=800||rawX>=800){
                        Point size = new Point();
                        windowManager.getDefaultDisplay().getSize(size);
                        rawX = DensityUtil.dp2px(getContext(),30);
                        updateLayoutPosition();
                    }
                    if (clickListener != null) clickListener.onClick();
                } else {
                    anchorToEdge(); //小球靠边
                }
                break;
        }
        return true;
    }

    public void setOnclickListener(OnFloatClickListener listener) {
        clickListener = listener;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    /**
     * 自动靠边
     */
    public void anchorToEdge() {
        anchoring = true;
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);

        int rightSx = size.x; //右边顶端坐标
        int rightSy = size.y; //右边底端坐标

        int xDistance = 0, yDistance = 0;

        // Holds the horizontal centre of the view in screen pixels.
        int halfViewLength = layoutParams.x + getWidth() / 2;
        int minEdge = DensityUtil.dp2px(getContext(), 15);
        int minStatusHeight = DensityUtil.dp2px(getContext(), 60);
        // The first two branches both move the left edge to minEdge, and the last two both put the
        // right edge minEdge from the screen's right, so the result rests on whether the centre is
        // at most half the screen width. With a 1080 px screen, a 120 px view at x 700 and a
        // minEdge of 45, the centre is 760, so xDistance is 1080 - 700 - 120 - 45 = 215.
        if (halfViewLength <= getWidth() / 2 + minEdge) { //靠左边
            xDistance = minEdge - layoutParams.x;
        } else if (halfViewLength <= rightSx / 2) { //靠左边
            xDistance = minEdge - layoutParams.x;
        } else if (halfViewLength < rightSx - getWidth() / 2 - DensityUtil.dp2px(getContext(), 25)) { //靠右边
            xDistance = rightSx - layoutParams.x - getWidth() - minEdge;
        } else { //靠右边
            xDistance = rightSx - layoutParams.x - getWidth() - minEdge;
        }
        //防止浮窗出界
        if (layoutParams.y < minStatusHeight) { //判断y需要下移的距离
            // Moves the window down to minStatusHeight from the top, or in the next branch up so
            // its bottom sits minStatusHeight above the screen height; otherwise yDistance stays
            // 0.
            yDistance = minStatusHeight - layoutParams.y;
        } else if (layoutParams.y + getHeight() + minStatusHeight >= rightSy) { //判断y需要上移的距离
            yDistance = rightSy - minStatusHeight - layoutParams.y - getHeight();
        }
        LogUtils.info("xDistance  "+xDistance+"   yDistance"+yDistance);
        int duration = 0;
        // Duration follows the longer move: 600 ms for a full screen width or 900 ms for a full
        // height, so a 540 px move on a 1080 px screen takes 300 ms. A negative result is made
        // positive when posted.
        if (Math.abs(xDistance) > Math.abs(yDistance)) { //判断滑动时长，依据移动最远滑动时长
            duration = (int) (600 * ((float) xDistance / size.x));
        } else {
            duration = (int) (900 * ((float) yDistance / size.y));
        }
        post(new MoveAnimator(Math.abs(duration), xDistance, yDistance, System.currentTimeMillis()));
    }

    public interface OnFloatClickListener {
        void onClick();
    }

    /**
     * 移动动画粗略实现
     */
    public class MoveAnimator implements Runnable {

        public int duration; //动画时长
        public long startTime; //开始时间
        public Interpolator interpolator;
        public int startX, startY; //开始坐标
        public int deltaX, deltaY;

        public MoveAnimator(int duration, int deltaX, int deltaY, long startTime) {
            this.duration = duration;
            this.startTime = startTime;
            this.interpolator = new AccelerateDecelerateInterpolator();
            this.deltaX = deltaX;
            this.deltaY = deltaY;
            startX = layoutParams.x;
            startY = layoutParams.y;
        }

        @Override
        public void run() {
            // With a zero duration, as when no move is needed, the first run returns at once and
            // clears anchoring.
            if (System.currentTimeMillis() >= startTime + duration) {
                anchoring = false;
                return;
            }
            // The elapsed fraction is eased by the interpolator, so motion starts and ends slowly;
            // each position is an offset from the start captured in the constructor.
            float delta = interpolator.getInterpolation((float) (System.currentTimeMillis()
                    - startTime) / duration); //已播放时间的比例
            int xMoveDistance = (int) (this.deltaX * delta);  //计算偏移移动距离
            int yMoveDistance = (int) (this.deltaY * delta);
            LogUtils.info("delta ="+delta+",xMoveDistance =" + xMoveDistance + ",yMoveDistance =" + yMoveDistance);
            layoutParams.x = startX + xMoveDistance;
            layoutParams.y = startY + yMoveDistance;
            LogUtils.info("isShowing =" + showing);
            if (!showing) return;
            windowManager.updateViewLayout(BaseFloatView.this, layoutParams);
            postDelayed(this, 16); //刷新率16毫秒
        }
    }
}
