/*
 * Shows a swipeable, auto-advancing guide carousel with page dots, then leaves it for the main
 * screen or the guide login screen. initView creates the static PageHandler first, then
 * initViewPager builds the image pages and starts a 5000 ms timer, then createDots sizes the dot
 * row from pageResIds, which initViewPager must already have set. Handler message 100 moves the
 * pager forward one page and schedules itself again, and touching the pager pauses that timer.
 * onPageSelected maps each position back to a dot and, on the last dot, swaps the skip control for
 * the final button; either control calls enterApp.
 */
package com.zenterix.vico.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.util2.SharedDataUtils;
import app.user.UserSession;

import com.zenterix.vico.adapter.GuidePagerAdapter;
import com.zenterix.vico.base.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(2131297957)
    public ViewPager mViewPager;
    @BindView(2131296738)
    public LinearLayout mViewGroup;
    @BindView(2131297489)
    public LinearLayout skip;
    @BindView(2131297968)
    public TextView mButton;

    public ImageView[] dots;// 底部小圆点
    public ImageView dot;
    public int[] pageResIds;// 页面图片id
    public List<View> pageViews;// 页面集合
    /**
     * Static so PageHandler can schedule its next tick through getHandler(); each initView
     * replaces it with a handler bound to the new activity.
     */
    public static PageHandler handler;

    @Override
    public  void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public int getLayoutResId() {
        setFullScreen();
        return 2131492912;
    }

    @Override
    public void initView() {
        compatStatusBar(true, 2131100037);
        // Must run before initViewPager, which posts the first timed message through handler and
        // would hit a null otherwise.
        handler = new PageHandler(this);
        initViewPager();
        createDots();
    }

    public static PageHandler getHandler() {
        return handler;
    }

    /**
     * 隐藏导航栏
     */
    public void setFullScreen() {
        Window window = getWindow();
        final WindowManager.LayoutParams attrs = window.getAttributes();
        // This assignment replaces every system UI flag in the window attributes with the
        // navigation-hide flag alone.
        attrs.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setAttributes(attrs);
    }

    /**
     * 创建底部点点
     */
    public final void createDots() {
        // One dot per distinct image (3 here), not one per page view, which becomes 6 after
        // addPageViews duplicates the set.
        dots = new ImageView[pageResIds.length];

        // 添加点点
        for (int i = 0; i < pageResIds.length; i++) {
            // new一个ImageView
            dot = new ImageView(this);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置小圆点左右之间的间隔
            lp.setMargins(5, 0, 5, 0);// setMargins(左，顶，右，底)
            dot.setLayoutParams(lp);
            dots[i] = dot;
            // 第一个为选中样式，其余为未选中样式
            if (i == 0) {
                dots[i].setBackgroundResource(2131230969);
            } else {
                dots[i].setBackgroundResource(2131230970);
            }
            // 添加到布局里面显示
            mViewGroup.addView(dots[i]);
        }
    }

    /**
     * 初始化ViewPager
     */
    public final void initViewPager() {
        // 初始化数据
        // 引导页面图片
        pageResIds = new int[]{2131230831, 2131230831, 2131230831};
        // 引导页面集合
        pageViews = new ArrayList<>();
        // 添加图片数据
        addPageViews(pageResIds);

        // With three images the page list holds six views, so the start index is 16383 / 6 * 6 =
        // 16380; that is a multiple of the page count, so it shows the first image, and 16380 % 3
        // = 0 selects the first dot.
        GuidePagerAdapter mPagerAdapter = new GuidePagerAdapter(pageViews);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        // 设置页面中间位置作为初始值的索引位置
        if (pageViews.size() > 1) {
            //轮播时，设置ViewPager初始各位置的部分是因为，不设置初始item位置就无法往前滑动，只能往后滑动
            mViewPager.setCurrentItem(16383 / pageViews.size() * pageViews.size(), false);
        }
        handler.sendEmptyMessageDelayed(100, 5000);
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Pressing removes the pending advance so the timer does not move the page under
                // the finger; lifting restarts the full 5000 ms delay. Returning false leaves the
                // pager's own swipe handling in place.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        handler.removeMessages(100);
                        break;
                    case MotionEvent.ACTION_UP:
                        handler.sendEmptyMessageDelayed(100, 5000);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 添加图片数据
     */
    public final void addPageViews(int[] resId) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Appends one full-screen, center-cropped image per id; the loop reads pageResIds rather
        // than resId, so callers must pass that same array.
        for (int i = 0; i < resId.length; i++) {
            ImageView view = new ImageView(this);
            view.setLayoutParams(params);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setImageResource(pageResIds[i]);
            pageViews.add(view);
        }
        // 页面较少时再添加一组，保证可以循环轮播
        if (pageViews.size() > 1 && pageViews.size() < 4) {
            // The recursion doubles a set of 2 or 3 views once (3 becomes 6, 2 becomes 4) and then
            // stops; with 4 or more views, or only one, nothing is added.
            addPageViews(pageResIds);
        }
    }

    /**
     * 进入应用
     */
    public final void enterApp() {
        // The flag is written before leaving; finish() then takes the guide off the back stack so
        // Back does not return to it.
        SharedDataUtils.put("key_is_guide", false);
        if (UserSession.getInstance().isLoggedIn()) {
            Intent intent = new Intent(context,MainActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(context,GuideLoginActivity.class);
            startActivity(intent);
        }
        finish();
    }


    @OnClick({2131297489, 2131297968})
    public void onClick(View view){
        // Skip and the last-page button share the same action.
        switch (view.getId()){
            case 2131297489: // 跳过
            case 2131297968: // 最后一页的按钮
                enterApp();
                break;
        }
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler!=null) {
            // Removes every pending advance so no message is handled for this activity after it is
            // destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * ViewPager切换页面时的回调方法
     */
    @Override
    public void onPageSelected(int position) {
        // 设置底部小圆点
        if (dots==null)return;
        // Images repeat every dots.length pages, so the dot index is the position mod 3; for
        // example position 16385 gives 2, the last dot, which shows mButton and hides skip. dots
        // is still null if a page is selected before createDots runs, hence the guard above.
        int sub = position % (dots.length);
        for (int i = 0; i < dots.length; i++) {
            dots[sub].setBackgroundResource(2131230969);
            if (sub != i) {
                // Every dot other than sub is reset to the unselected style.
                dots[i].setBackgroundResource(2131230970);
            }
        }
        // 判断是否是最后一页，若是则显示按钮
        if (sub == dots.length - 1) {
            mButton.setVisibility(View.VISIBLE);
            skip.setVisibility(View.GONE);
        } else {
            mButton.setVisibility(View.GONE);
            skip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Holds the activity only weakly, so queued delayed messages do not keep a finished activity
     * alive; once the reference is cleared, the message is dropped and no further tick is
     * scheduled.
     */
    public static class PageHandler extends Handler{
        public WeakReference<GuideActivity> activityRef;

        public PageHandler(GuideActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            GuideActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case 100:
                    // Moves one page forward with the pager's default smooth scroll, then queues
                    // the next tick, giving a continuous 5000 ms cycle until a touch or onDestroy
                    // removes it.
                    activity.mViewPager.setCurrentItem(activity.mViewPager.getCurrentItem() + 1);
                    getHandler().sendEmptyMessageDelayed(100, 5000);
                    break;
            }

        }
    }

}
