/*
 * Lists place search results with one highlighted row. selectedPosition marks the layout position
 * that shows the selected indicator and the selected label state. Mode 2 turns row 0 into a
 * specially coloured row with an empty label. The address line joins the city name, getAdName and
 * the snippet.
 */
package com.zenterix.vico.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenterix.wimiftwebview.R;

import java.util.List;

public class SearchResultAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    /**
     * Compared with the layout position, not the data index; the two differ once the base adapter
     * has a header view.
     */
    public int selectedPosition = 0; //选中位置，默认选中第一个
    public int mode; //模式

    public SearchResultAdapter(Context context, @Nullable List<PoiItem> data) {
        super(2131493343, data);
        this.mContext = context;
    }

    /**
     * Only stores the value; the caller must refresh the list for the indicator to move to the new
     * row.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;

    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    @Override
    public void convert(BaseViewHolder helper, PoiItem item) {
        TextView typeLabel = helper.getView(R.id.tv_type);
        // A null item returns before anything is reset, so its row keeps whatever the recycled
        // view last showed.
        if (item == null) {
            return;
        }
        TextView title_tv = helper.getView(R.id.tv_title);
        // Only layout position 1 shows the title view; every other row hides it.
        if (helper.getLayoutPosition() == 1) {

            title_tv.setVisibility(View.VISIBLE);
        } else {
            title_tv.setVisibility(View.GONE);
        }


        // City and getAdName are skipped when null, but the snippet is appended unchecked, and
        // StringBuilder writes a null String as the text null.
        StringBuilder address = new StringBuilder("");
        if (item.getCityName() != null) {
            address.append(item.getCityName());
        }
        if (item.getAdName() != null) {
            address.append(item.getAdName());
        }

        String title = item.getTitle();
        // In mode 2, row 0 gets an empty label in main_color_600; for example row 3 in the same
        // mode shows its item title in white_mind.
        if (mode == 2 && helper.getLayoutPosition() == 0) {
            typeLabel.setTextColor(mContext.getResources().getColor(com.gyf.immersionbar.R.color.main_color_600));
            title = "";
        } else {
            typeLabel.setTextColor(mContext.getResources().getColor(com.gyf.immersionbar.R.color.white_mind));

        }
        typeLabel.setText(title);

        typeLabel.setSelected(helper.getLayoutPosition() == this.selectedPosition);
        // setGone with false keeps the address visible in every row; the indicator and label use
        // the same position test, so they always agree.
        helper.setText(R.id.tv_address, address.append(item.getSnippet()).toString())
                .setVisible(R.id.iv_selected, helper.getLayoutPosition() == this.selectedPosition)
                .setGone(R.id.tv_address, false)
                .addOnClickListener(R.id.cl);
    }
}
