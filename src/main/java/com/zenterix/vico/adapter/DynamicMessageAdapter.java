/*
 * Inflates item_dynamic_message for each string item and registers the audio title for child
 * clicks; the string itself is not written into the row.
 */
package com.zenterix.vico.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenterix.vico.R;

import java.lang.ref.WeakReference;

public class DynamicMessageAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public DynamicMessageAdapter(Context context) {
        super(R.layout.item_dynamic_message);
        new WeakReference<>(context);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, String item) {
        // Taps on the title go to the adapter's item-child click listener.
        baseViewHolder.addOnClickListener(R.id.tv_audio_title);

    }
}
