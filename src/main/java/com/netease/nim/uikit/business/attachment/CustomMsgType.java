package com.netease.nim.uikit.business.attachment;

/**
 * These values are written to the JSON "type" field and matched again on parse, so existing
 * numbers must not change.
 */
public interface CustomMsgType {
    //  图片和声音阅后即焚消息类型
    int SNAP_MSG = 2;
    //赠礼
    int MSG_GIFT = 3;

    //招呼
    int ZHAO_HU_GIFT = 4;
    //匹配
    int MSG_MATCH = 5;
    //私聊赠礼
    int MSG_PRIVATE_GIFT = 7;
    //求爱
    int MSG_FATE = 8;



    //结缘活动
    // 约会活动报名成功
    int DATING_EVENT_PARTAKE_SUCCESS = 20;
    // 约会活动邀请语
    int DATING_EVENT_INVITATION = 21;
    // 约会活动提醒邀请语
    int DATING_EVENT_REMIND_INVITATION = 22;
    // 约会活动提醒查看图片
    int DATING_EVENT_REMIND_VIEW_PICTURE = 23;
    // 约会活动初次聊天成功
    int DATING_EVENT_SUCCESS = 24;
}
