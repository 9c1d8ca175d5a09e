/*
 * Copies the "channelId" intent extra into a ChannelDetailActivity when ARouter injection runs for
 * it. The activity's current channelId is passed as the fallback, so without the extra the field
 * stays 0.
 */
package com.zenterix.vico.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChannelDetailActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast assumes inject is only called with a ChannelDetailActivity; any other object
        // throws ClassCastException.
        ChannelDetailActivity channelDetailActivity = (ChannelDetailActivity) obj;
        channelDetailActivity.channelId = channelDetailActivity.getIntent().getIntExtra("channelId", channelDetailActivity.channelId);
    }
}
