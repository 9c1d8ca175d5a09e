/*
 * Binds recharge options: each row shows the paid amount and the coins received. The item's select
 * flag drives the selected state of the row and the coin text, and whether the check mark is
 * visible.
 */
package com.zenterix.vico.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.media.TextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenterix.vico.R;
import com.quaredex.http.bean.PayMoneyBean;

public class PayMoneyListAdapter extends BaseQuickAdapter<PayMoneyBean,BaseViewHolder> {

    public PayMoneyListAdapter(Context mContext) {
       super(R.layout.item_pay_money);
       // Stores the context in the base adapter's own field rather than in a new one.
       this.mContext=mContext;
    }

    @Override
    public void convert(BaseViewHolder helper, PayMoneyBean item) {
        RelativeLayout rlItem = helper.getView(R.id.rl_item);
        ImageView ivChecked = helper.getView(R.id.iv_checked);
        TextView textView = helper.getView(R.id.tv_coins);
        TextView textContent = helper.getView(R.id.tv_recharge_amount);
        rlItem.setSelected(item.isSelect());
        textView.setSelected(item.isSelect());
        textContent.setText(""+item.getRechargeAmount());
        // Coins are turned into a string before formatting, while the recharge amount is shown
        // unformatted.
        textView.setText(TextHelper.formatCount(String.valueOf(item.getReceiveCoins())));
        ivChecked.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
    }
}
