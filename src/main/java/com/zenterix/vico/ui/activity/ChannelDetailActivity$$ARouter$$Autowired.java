package com.zenterix.vico.ui.activity;

import c.b.a.a.d.e.e_2;
import c.b.a.a.d.f.h_2;
import c.b.a.a.e.a_2;

public class ChannelDetailActivity$$ARouter$$Autowired implements h_2 {
    public e_2 serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = a_2.c().a(e_2.class);
        ChannelDetailActivity channelDetailActivity = (ChannelDetailActivity) obj;
        channelDetailActivity.channelId = channelDetailActivity.getIntent().getIntExtra("channelId", channelDetailActivity.channelId);
    }
}
