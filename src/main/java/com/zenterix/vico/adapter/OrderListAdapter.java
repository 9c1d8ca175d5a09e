/*
 * Binds one row of the coin transaction history. Each bind registers a child click on the record
 * title, hides the divider on the last data row and writes the order time. It then fills the
 * remaining text fields according to the item's business type, passing coin and amount figures
 * through the shared count formatter.
 */
package com.zenterix.vico.adapter;

import android.content.Context;
import android.view.View;

import app.media.TextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenterix.vico.R;
import com.quaredex.http.bean.BillBean;

import java.lang.ref.WeakReference;

public class OrderListAdapter extends BaseQuickAdapter<BillBean,BaseViewHolder> {
    public OrderListAdapter(Context context) {
        super(R.layout.item_order_list);
        new WeakReference<>(context);
    }

    @Override
    public void convert(BaseViewHolder helper, BillBean item) {
        // Taps on the record title go to the adapter's child-click listener rather than to the row
        // click.
        helper.addOnClickListener(R.id.tv_record_title);
        View itemV = helper.getView(R.id.v_line);
        // The check compares against the data size, so in a 10-item list only position 9 loses its
        // divider.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            itemV.setVisibility(View.GONE);
        } else {
            itemV.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_time,item.getOrderTime());
        // Types 1, 3 and 5 show coins with a leading plus sign, while 2 and 4 show them without
        // one. Types 2 and 3 also put the related user's nickname in the record title, and type 5
        // sets a fixed new-user registration bonus label.
        switch (item.getBusinessType()){
            case 1:
                helper.setText(R.id.tv_order_title,"");
                helper.setText(R.id.tv_coins,"+"+ TextHelper.formatCount(item.getTransCoins())+"");
                helper.setText(R.id.tv_pay_price,""+TextHelper.formatCount(item.getAccountAmount())+"");
            break;
            case 2:
                helper.setText(R.id.tv_content,"");
                helper.setText(R.id.tv_record_title,item.getRelaUserNickname());
                helper.setText(R.id.tv_order_title,"");
                helper.setText(R.id.tv_coins,TextHelper.formatCount(item.getTransCoins())+"");
                helper.setText(R.id.tv_pay_price,""+TextHelper.formatCount(item.getAccountAmount())+"");
                break;
            case 3:
                helper.setText(R.id.tv_content,"");
                helper.setText(R.id.tv_record_title,item.getRelaUserNickname());
                helper.setText(R.id.tv_order_title,"");
                helper.setText(R.id.tv_coins,"+"+TextHelper.formatCount(item.getTransCoins())+"");
                helper.setText(R.id.tv_pay_price,""+TextHelper.formatCount(item.getAccountAmount())+"");
                break;
            case 4:
                helper.setText(R.id.tv_content,"");
                helper.setText(R.id.tv_coins,TextHelper.formatCount(item.getTransCoins())+"");
                helper.setText(R.id.tv_pay_price,""+TextHelper.formatCount(item.getAccountAmount())+"");
                break;
            case 5:
                helper.setText(R.id.tv_content,"新用户注册福利");
                helper.setText(R.id.tv_coins,"+"+TextHelper.formatCount(item.getTransCoins())+"");
                helper.setText(R.id.tv_pay_price,""+TextHelper.formatCount(item.getAccountAmount())+"");
                break;
            // Unlisted types set nothing beyond the time and the divider.
            default:

                break;
        }



    }
}
