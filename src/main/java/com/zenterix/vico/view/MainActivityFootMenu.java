/*
 * Bottom navigation bar with four tabs, each a title with an icon drawn above it, plus two
 * unread-count badges. The constructor inflates the layout and fills three index-aligned lists:
 * titles, normal icons and selected icons. setupTabs then gathers the tab views into two more
 * lists in the same order, styles every tab as unselected, wires the clicks and selects tab 0.
 * setMenuItemClick indexes those lists, so it works only after setupTabs. A tab click highlights
 * that tab and reports the caller's id for it through ClickMenuItemListener.
 */
package com.zenterix.vico.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class MainActivityFootMenu extends LinearLayout {
    /**
     * While null, tab clicks do nothing except analytics tracking; see setupTabs.
     */
    public ClickMenuItemListener clickListener;
    @BindView(R.id.tv_first_tab)
    public TextView tvFirstTab;
    @BindView(R.id.rl_first_tab)
    public RelativeLayout rlFirstTab;
    @BindView(R.id.tv_found_tab)
    public TextView tvFoundTab;
    @BindView(R.id.rl_found_tab)
    public RelativeLayout rlFoundTab;
    @BindView(com.zenterix.wimiftwebview.R.id.tv_message)
    public TextView tvSecondTab;
    @BindView(R.id.rl_second_tab)
    public RelativeLayout rlSecondTab;
    @BindView(R.id.tv_third_tab)
    public TextView tvThirdTab;
    @BindView(R.id.rl_third_tab)
    public RelativeLayout rlThirdTab;
    @BindView(R.id.tv_msg_message)
    public TextView tv_msg_message;
    @BindView(R.id.tv_msg_mine)
    public TextView tv_msg_mine;
    /**
     * Filled by setupTabs in the order first, found, second, third, which matches the order of the
     * titles and icons.
     */
    public List<TextView> tabTextViews = new ArrayList<>();//页签名字集合
    public List<RelativeLayout> tabLayouts= new ArrayList<>();//页签控件集合
    /**
     * Colour resource ids, resolved through ContextCompat each time a tab is styled.
     */
    public int selectedColor = R.color.main_color_600;//页签 选中 颜色
    public int normalColor = R.color.white_mind;//页签 未选中 颜色
    public List<String> tabTitles = new ArrayList<>();//页签名字集合
    /**
     * Drawable resource ids. Entry i of normalIcons and selectedIcons belongs to the tab at
     * position i.
     */
    public List<Integer> normalIcons = new ArrayList<>();//页签图片集合
    public List<Integer> selectedIcons = new ArrayList<>();//页签图片集合

    public MainActivityFootMenu(Context context) {
        super(context);
        initView();
    }

    public MainActivityFootMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Runs from both constructors. The order of the add calls decides which title and icons belong
     * to which tab position.
     */
    public final void initView() {
        View view = LayoutInflater.from(getContext()).inflate(2131493074, this);
        ButterKnife.bind(this,view);
        //各个页签 名字
        tabTitles.add(getContext().getResources().getString(2131820763));
        tabTitles.add(getContext().getResources().getString(2131820714));
        tabTitles.add(getContext().getResources().getString(2131820765));
        tabTitles.add(getContext().getResources().getString(2131820918));
        //各个页签 未选中图标
        normalIcons.add(2131231102);
        normalIcons.add(2131230954);
        normalIcons.add(2131231104);
        normalIcons.add(2131231242);
        //各个页签 选中图标
        selectedIcons.add(2131231103);
        selectedIcons.add(2131230955);
        selectedIcons.add(2131231105);
        selectedIcons.add(2131231243);
    }

    /**
     * 设置 各个页签 被点击监听
     */
    public interface ClickMenuItemListener{
        /**
         * 各个页签被点击回调
         * @param index 页签 Id
         */
        void onItemClick(int index);
    }

    /**
     * 获取未读消息数量
     * @return 未读消息总数量
     */
    public int getRedNum(){
        // Sums both badges by parsing their text. Empty text and the capped 99+ count as zero, so
        // with mine showing 5 and messages showing 99+ the result is 5. Hidden badges hold 0 from
        // the setters and add nothing.
        int redNum = 0;
        if(!TextUtils.isEmpty(tv_msg_mine.getText().toString()) && !"99+".equals(tv_msg_mine.getText().toString())){
            redNum = redNum+ Integer.parseInt(tv_msg_mine.getText().toString());
        }
        if(!TextUtils.isEmpty(tv_msg_message.getText().toString()) && !"99+".equals(tv_msg_message.getText().toString())){
            redNum = redNum+ Integer.parseInt(tv_msg_message.getText().toString());
        }
        return redNum;
    }

    /**
     * 设置监听回调
     * @param listener 监听回调
     */
    public void setClickMenuItemListener(ClickMenuItemListener listener){
        clickListener = listener;
    }

    /**
     * 设置 各个页签 被点击状态
     * @param position 被点击的页签 下标
     */
    public void setMenuItemClick(int position){
        // Resets every tab to the unselected colour and icon, then highlights only the tab at
        // position. position must be below the number of collected tabs or get throws.
        for(int i = 0; i < tabTextViews.size(); i ++){
            TextView tabTextView = tabTextViews.get(i);
            tabTextView.setTextColor(ContextCompat.getColor(getContext(), normalColor));//未选中 为 normalColor 颜色
            Drawable drawables = ContextCompat.getDrawable(getContext(),normalIcons.get(i));//未选中 为 normalIcons 图标
            tabTextView.setCompoundDrawablesWithIntrinsicBounds(null, drawables, null, null);
        }
        TextView tabTextView = tabTextViews.get(position);
        tabTextView.setTextColor(ContextCompat.getColor(getContext(), selectedColor));//选中 为 selectedColor 颜色
        Drawable drawables = ContextCompat.getDrawable(getContext(),selectedIcons.get(position));//选中 为 selectedIcons 图标
        tabTextView.setCompoundDrawablesWithIntrinsicBounds(null, drawables, null, null);
    }

    /**
     * 设置消息未读数量
     * @param unReadNum 消息未读数量
     */
    public void setNoReadMineMsgView(int unReadNum) {
        // Zero or less hides the badge and stores 0, so getRedNum can still parse it. Counts above
        // 99 are capped: 150 shows as 99+.
        if (unReadNum <= 0) {
            tv_msg_mine.setVisibility(View.GONE);
            tv_msg_mine.setText("0");
        } else {
            tv_msg_mine.setText(unReadNum > 99 ? "99+" : String.valueOf(unReadNum));
            tv_msg_mine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置信息数量
     * @param unReadNum 信息数量
     */
    public void setNoReadMsgView(int unReadNum) {
        // Follows the same rules as the other badge: 3 shows 3, and 0 hides it.
        if (unReadNum <= 0) {
            tv_msg_message.setVisibility(View.GONE);
            tv_msg_message.setText("0");
        } else {
            tv_msg_message.setText(unReadNum > 99 ? "99+" : String.valueOf(unReadNum));
            tv_msg_message.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化 各个页签
     * @param index 页签 Id 数组
     */
    public void setupTabs(int[] index) {
        // Added in the same order as tabTitles, so position i matches title i and icons i.
        tabTextViews.add(tvFirstTab);
        tabTextViews.add(tvFoundTab);
        tabTextViews.add(tvSecondTab);
        tabTextViews.add(tvThirdTab);
        tabLayouts.add(rlFirstTab);
        tabLayouts.add(rlFoundTab);
        tabLayouts.add(rlSecondTab);
        tabLayouts.add(rlThirdTab);
        //配置各个页签的显示样式
        if(tabTitles!=null){
            // Runs once per title, so index needs at least that many entries or a click throws.
            for(int i = 0; i < tabTitles.size(); i++){
                tabTextViews.get(i).setText(tabTitles.get(i));
                tabTextViews.get(i).setTextColor(ContextCompat.getColor(getContext(), normalColor));//未选中 为 normalColor 颜色
                Drawable drawables = ContextCompat.getDrawable(getContext(),normalIcons.get(i));//未选中 为 normalIcons 图标
                tabTextViews.get(i).setCompoundDrawablesWithIntrinsicBounds(null, drawables, null, null);

                // Copied into a final local so that each listener keeps its own position.
                final int position = i;
                tabLayouts.get(i).setOnClickListener(v -> {
                    // Without a listener the click changes nothing, not even the highlight.
                    if (clickListener!=null){
                        setMenuItemClick(position);
                        // Reports the caller's id rather than the position: with index {10, 20,
                        // 30, 40}, tapping the third tab reports 30.
                        clickListener.onItemClick(index[position]);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                });
            }
        }
        // Highlights the first tab without notifying the listener.
        setMenuItemClick(0);
    }
}
