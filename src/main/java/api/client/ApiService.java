package api.client;

import com.quaredex.http.bean.AlbumComment;
import com.quaredex.http.bean.AlbumDynamic;
import com.quaredex.http.bean.AreaBean;
import com.quaredex.http.bean.AttentionMessage;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.BaseListEntity;
import com.quaredex.http.bean.BillBean;
import com.quaredex.http.bean.BlackBean;
import com.quaredex.http.bean.ChannelHead;
import com.quaredex.http.bean.ChatBean;
import com.quaredex.http.bean.CollectDynamic;
import com.quaredex.http.bean.ComplicationBean;
import com.quaredex.http.bean.DraftBoxBean;
import com.quaredex.http.bean.DynamicBean;
import com.quaredex.http.bean.DynamicCommentBean;
import com.quaredex.http.bean.DynamicCommentTreeBean;
import com.quaredex.http.bean.EditUserBean;
import com.quaredex.http.bean.FansBean;
import com.quaredex.http.bean.IndexUser;
import com.quaredex.http.bean.LabelResult;
import com.quaredex.http.bean.LikeAndCollectBean;
import com.quaredex.http.bean.LoginBean;
import com.quaredex.http.bean.MapBean;
import com.quaredex.http.bean.MessageModel;
import com.quaredex.http.bean.MyCompilation;
import com.quaredex.http.bean.OrderBean;
import com.quaredex.http.bean.OrderStatusBean;
import com.quaredex.http.bean.OssConfig;
import com.quaredex.http.bean.PayMoneyBean;
import com.quaredex.http.bean.ResultFriend;
import com.quaredex.http.bean.SearchBean;
import com.quaredex.http.bean.ShareBean;
import com.quaredex.http.bean.ShareDynamicBean;
import com.quaredex.http.bean.ShareInfo;
import com.quaredex.http.bean.SmsCode;
import com.quaredex.http.bean.SuccessBean;
import com.quaredex.http.bean.SwitchBean;
import com.quaredex.http.bean.SystemBean;
import com.quaredex.http.bean.SystemConfig;
import com.quaredex.http.bean.ThirdAccount;
import com.quaredex.http.bean.TopicBean;
import com.quaredex.http.bean.UpdateVersion;
import com.quaredex.http.bean.UserBean;
import com.quaredex.http.bean.UserEditModel;
import com.quaredex.http.bean.VisitorBean;
import com.quaredex.http.bean.WalletBean;

import e.a.n_2;

import i.RequestBody;
import i.ResponseBody;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    //举报
    @POST("gateway/api/v1/feedback/addReportInfo")
    n_2<BaseEntity> addReportInfo(@Body RequestBody body);

    //发送验证码
    @POST("gateway/api/v1/sms")
    n_2<BaseEntity<SmsCode>> sendSms(@Body RequestBody body);


    //手机号登录
    @POST("gateway/api/v1/auth/loginByMobile")
    n_2<BaseEntity<LoginBean>> loginByMobile(@Body RequestBody body);


    //IM ai识别
    @POST("gateway/api/v1/aiaudit/audioChat")
    n_2<BaseEntity> audioChat(@Body RequestBody body);


    // 发表动态 topicIds
    @POST("gateway/api/v1/dynamic/addDynamic")
    n_2<BaseEntity> addDynamic(@Body RequestBody body);

    // 保存草稿信息
    @POST("gateway/api/v1/dynamic/addDynamicDraft")
    n_2<BaseEntity<String>> addDynamicDraft(@Body RequestBody body);

    // 查询草稿箱
    @POST("gateway/api/v1/dynamic/queryDynamicDraft")
    n_2<BaseListEntity<List<DraftBoxBean>>> queryDynamicDraft(@Body RequestBody body);

    // 删除草稿
    @POST("gateway/api/v1/dynamic/deleteDynamicDraft")
    n_2<BaseEntity> deleteDynamicDraft(@Body RequestBody body);

    //分享用户名片
    @POST("/gateway/api/v1/user/shareUserCard")
    n_2<BaseEntity<ShareInfo>> shareUserCard(@Body() RequestBody body);

    //隐身
    @POST("/gateway/api/v1/user/notOrBlocks")
    n_2<BaseEntity> notOrBlocks(@Body() RequestBody body);

    /**
     * 更换绑定
     */
    @POST("gateway/api/v1/bind/change")
    n_2<BaseEntity> changeBind(@Body RequestBody body);

    /**
     * 取消绑定
     */
    @POST("gateway/api/v1/user/cancelBind")
    n_2<BaseEntity> cancelBind(@Body RequestBody body);

    /**
     * 第三方账号绑定
     */
    @POST("gateway/api/v1/user/thirdBind")
    n_2<BaseEntity> thirdBind(@Body RequestBody body);

    /**
     * 查询充值状态
     */
    @POST("gateway/api/v1/recharge/queryOrderStatus")
    n_2<BaseEntity<OrderStatusBean>> queryOrderStatus(@Body RequestBody body);

    /**
     * 取消充值
     */
    @POST("gateway/api/v1/recharge/cancelOrder")
    n_2<BaseEntity> cancelOrder(@Body RequestBody body);

    /**
     * 充值
     */
    @POST("gateway/api/v1/recharge/rechargeCoins")
    n_2<BaseEntity<OrderBean>> rechargeCoins(@Body RequestBody body);

    /**
     * 查询充值列表
     */
    @POST("gateway/api/v1/recharge/queryRechargeList")
    n_2<BaseEntity<List<PayMoneyBean>>> queryRechargeList(@Body RequestBody body);


    //刷新动态
    @POST("/gateway/api/v1/dynamic/refreshDynamic")
    n_2<BaseEntity> refreshDynamic(@Body RequestBody body);


//主题详情页查询

    @POST("gateway/api/v1/dynamic/topicDynamicDetail")
    n_2<BaseListEntity<List<AlbumComment>>> topicDynamicDetail(@Body RequestBody body);

    /**
     * 动态分享弹框
     */
    @POST("/gateway/api/v1/dynamic/outsideShare")
    n_2<BaseEntity<ShareBean>> outsideShare(@Body() RequestBody body);


    /**
     * 查询余额
     */
    @POST("gateway/api/v1/account/getUserAccountInfo")
    n_2<BaseEntity<WalletBean>> getUserAccountInfo(@Body RequestBody body);

    /**
     * 查询交易记录
     */
    @POST("gateway/api/v1/account/queryAccountTraRecord")
    n_2<BaseListEntity<List<BillBean>>> queryBillList(@Body RequestBody body);


    /**
     * 建议反馈
     */
    @POST("gateway/api/v1/feedback/addOpinionInfo")
    n_2<BaseEntity> addOpinionInfo(@Body RequestBody body);

// 添加话题

    @POST("/gateway/api/v1/dynamic/dispatch")
    n_2<BaseEntity> dispatchDynamic(@Body RequestBody body);

    //搭配列表
    @POST("gateway/api/v1/album/cocAlbumList")
    n_2<BaseListEntity<List<ComplicationBean>>> cocAlbumList(@Body RequestBody body);


    //添加评论
    @POST("/gateway/api/v1/comment/addComment")
    n_2<BaseEntity<DynamicCommentBean>> addComment(@Body RequestBody body);

    //查评论详情
    @POST("/gateway/api/v1/comment/queryTreeComment")
    n_2<BaseEntity<DynamicCommentTreeBean>> queryTreeComment(@Body RequestBody body);

    //查评论列表
    @POST("/gateway/api/v1/comment/queryReply")
    n_2<BaseListEntity<List<DynamicCommentBean>>> queryReply(@Body RequestBody body);


    // 保存用户聊天收费
    @POST("gateway/api/v1/userChatFee/saveUserChatFee")
    n_2<BaseEntity> saveUserChatFee(@Body RequestBody body);


    //查关注时间线
    @POST("gateway/api/v1/follow/queryFollowByDate")
    n_2<BaseListEntity<List<FansBean>>> queryFollowByDate(@Body RequestBody body);


    //查询屏蔽开关
    @POST("gateway/api/v1/system/common/getShieldSwitch")
    n_2<BaseEntity<SwitchBean>> getShieldSwitch(@Body RequestBody body);

    //点赞与收藏消息列表
    @POST("/gateway/api/v1/system/msg/querySystemMsgDetailList")
    n_2<BaseListEntity<List<LikeAndCollectBean>>> querySystemMsgDetailList(@Body RequestBody body);


    //查询收藏动态
    @POST("gateway/api/v1/album/queryDynamicListByHot")
    n_2<BaseListEntity<List<AlbumComment>>> queryDynamicListByHot(@Body RequestBody body);


    //拉黑名单
    @POST("gateway/api/v1/user/queryBlocksUserInfo")
    n_2<BaseListEntity<List<BlackBean>>> queryBlocksUserInfo(@Body RequestBody body);

    //关注消息列表
    @POST("/gateway/api/v1/system/msg/queryUserFollowMsgList")
    n_2<BaseListEntity<List<AttentionMessage>>> queryUserFollowMsgList(@Body RequestBody body);

    //查询用户个人页面信息
    @POST("gateway/api/v1/queryUserInfo")
    n_2<BaseEntity<UserBean>> queryUserInfo(@Body RequestBody body);



    //查询接口获取用户收费规则和金额
    @POST("gateway/api/v1/userChatFee/queryUserChatFee")
    n_2<BaseEntity<Integer>> queryUserChatFee(@Body RequestBody body);

    //关注取关话题接口
    @POST("gateway/api/v1/topicFollow/followTopic")
    n_2<BaseEntity> followTopic(@Body RequestBody body);


    //关注取关接口
    @POST("gateway/api/v1/follow/followUser")
    n_2<BaseEntity> followUser(@Body RequestBody body);


    //申请注销账号
    @POST("/gateway/api/v1/user/applyCancel")
    n_2<BaseEntity> applyCancel(@Body RequestBody body);

    // 创建搭配
    @POST("gateway/api/v1/album/createAlbum")
    n_2<BaseEntity> createAlbum(@Body RequestBody body);

    // 更新搭配

    @POST("gateway/api/v1/album/updateAlbum")
    n_2<BaseEntity> updateAlbum(@Body RequestBody body);

    //获取的搭配信息
    @POST("gateway/api/v1/album/myAlbum")
    n_2<BaseEntity<MyCompilation>> myAlbum(@Body RequestBody body);

    //置顶动态
    @POST("gateway/api/v1/dynamic/changeMyDynamicTop")
    n_2<BaseEntity> changeMyDynamicTop(@Body RequestBody body);

    //删除搭配
    @POST("gateway/api/v1/album/deleteAlbum")
    n_2<BaseEntity> deleteAlbum(@Body RequestBody body);


    //我的粉丝
    @POST("gateway/api/v1/follow/queryFollowersList")
    n_2<BaseListEntity<List<FansBean>>> queryFollowersList(@Body RequestBody body);

    //我的关注
    @POST("gateway/api/v1/follow/queryFolloweeList")
    n_2<BaseListEntity<List<FansBean>>> queryFolloweeList(@Body RequestBody body);

    //取消置顶
    @POST("gateway/api/v1/dynamic/romoveMyDynamicTop")
    n_2<BaseEntity> romoveMyDynamicTop(@Body RequestBody body);



//查询系统配置
    @POST("/gateway/api/v1/system/config/getSysConfig")
    n_2<BaseEntity<SystemBean>> getSysConfig(@Body RequestBody body);

    //查询用户动态
    @POST("/gateway/api/v1/dynamic/queryMyDynamicList")
    n_2<BaseListEntity<List<DynamicBean>>> queryMyDynamicList(@Body RequestBody body);


// 第三方登录

    @POST("gateway/api/v1/auth/loginByThird")
    n_2<BaseEntity<LoginBean>> loginByThird(@Body RequestBody body);
    //系统字典
    @GET("/gateway/api/v1/system/dict/getAllDictDataGroup")
    n_2<BaseEntity<MapBean>> getAllDictDataGroup(@QueryMap Map<String, String> map);

    //省市区
    @GET("/gateway/api/v1/system/common/getProvinceAndCity")
    n_2<BaseEntity<List<AreaBean>>> getProvinceAndCity(@QueryMap Map<String, String> map);



    /**
     * 验证码修改绑定
     */
    @POST("gateway/api/v1/sms/mobileChangeSmsCaptcha")
    n_2<BaseEntity<SmsCode>> mobileChangeSmsCaptcha(@Body RequestBody body);


    /**
     * 查询最近访客
     */
    @POST("gateway/api/v1/queryRecentVisitors")
    n_2<BaseListEntity<List<VisitorBean>>> queryRecentVisitors(@Body RequestBody body);

    /**
     * 获取个人基础信息
     */
    @POST("/gateway/api/v1/user/getEditUserInfo")
    n_2<BaseEntity<EditUserBean>> getEditUserInfo(@Body RequestBody body);

    /**
     * 编辑个人基础资料信息
     */
    @POST("gateway/api/v1/user/editUserInfo")
    n_2<BaseEntity> editUserInfo(@Body RequestBody body);

    /**
     * 修改头像昵称二次审核
     */

    @POST("/gateway/api/v1/user/queryReviewInfoList")
    n_2<BaseEntity<List<UserEditModel>>> queryReviewInfoList(@Body RequestBody body);
    /**
     * 查询话题类型
     */
    @POST("gateway/api/v1/topic/queryTopicType")
    n_2<BaseListEntity<List<TopicBean>>> queryTopicType(@Body RequestBody body);

    /**
     * 具体的话题类型信息
     */
    @POST("gateway/api/v1/topic/queryTopicList")
    n_2<BaseListEntity<List<TopicBean>>> queryTopicList(@Body RequestBody body);

    /**
     * 话题详情页面
     */
    @POST("gateway/api/v1/topic/topicDetail")
    n_2<BaseEntity<TopicBean>> topicDetail(@Body RequestBody body);


    /**
     * 查询系统配置
     */
    @GET("/gateway/api/v1/system/config/common")
    n_2<BaseEntity<SystemConfig>> getCommonSysConfig(@QueryMap Map<String, String> map);

    /**
     * 查询聊天提醒状态
     */
    @POST("gateway/api/v1/chat/queryChatRemindStatus")
    n_2<BaseEntity> queryChatRemindStatus(@Body RequestBody requestBody);

    /**
     * 查询聊天是否需要计费
     */
    @POST("gateway/api/v1/chat/checkPaidChatMsg")
    n_2<BaseEntity<ChatBean>> checkPaidChatMsg(@Body RequestBody requestBody);

    /**
     * 生成昵称
     */
    @POST("gateway/api/v1/user/genNickName")
    n_2<BaseEntity<String>> genNickName(@Body RequestBody requestBody);


    /**
     * 查询推荐用户
     */
    @POST("gateway/api/v1/user/searchRecommendUser")
    n_2<BaseEntity<List<IndexUser>>> searchRecommendUser(@Body RequestBody requestBody);

    //查询搜索的用户信息
    @POST("gateway/api/v1/user/searchUsers")
    n_2<BaseListEntity<List<FansBean>>> searchUsers(@Body RequestBody requestBody);

    //搜索用户、动态和搭配
    @POST("gateway/api/v1/dynamic/searchUserVicoAlbum")
    n_2<BaseEntity<SearchBean>> searchUserVicoAlbum(@Body RequestBody requestBody);

    /**
     * 行为操作或取消
     */
    @POST("/gateway/api/v1/action/actionOrCancel")
    n_2<BaseEntity> actionOrCancel(@Body RequestBody body);

    @POST("/gateway/api/v1/report/reportPlayAudio")
    n_2<BaseEntity> reportPlayAudio(@Body RequestBody body);

    /**
     * 获取oss配置
     */
    @POST("/gateway/api/v1/config/sts")
    n_2<BaseEntity<OssConfig>> getOssConfig(@Body RequestBody body);

    /**
     * 推送注册
     */
    @POST("gateway/api/v1/system/msg/saveUserPushRelation")
    n_2<BaseEntity> savePushRelation(@Body Map<String, String> params);

    /**
     * 退出登录
     */
    @POST("gateway/api/v1/auth/outLogin")
    n_2<BaseEntity> outLogin(@Body RequestBody body);


    /**
     * 删除动态中的 搭配
     */
    @POST("gateway/api/v1/album/removeDynamicFromAlbum")
    n_2<BaseEntity> removeDynamicFromAlbum(@Body RequestBody body);

    /**
     * 通过搭配id获取搭配详情
     */
    @POST("gateway/api/v1/album/getAlbum")
    n_2<BaseEntity<ComplicationBean>> getAlbum(@Body RequestBody body);

    /**
     * 获取搭配详情
     */
    @POST("gateway/api/v1/album/getAlbumDetail")
    n_2<BaseEntity<ComplicationBean>> getAlbumDetail(@Body RequestBody body);


    /**
     * 点赞或取消
     */
    @POST("/gateway/api/v1/comment/likeOrCancel")
    n_2<BaseEntity> likeOrCancelComment(@Body RequestBody body);


    /**
     * 删除动态
     */
    @POST("/gateway/api/v1/dynamic/deleteDynamic")
    n_2<BaseEntity> deleteDynamic(@Body RequestBody body);


    /**
     * 删除评论
     */
    @POST("gateway/api/v1/comment/delete")
    n_2<BaseEntity> deleteComment(@Body RequestBody body);

    /**
     * 修改好友
     */
    @POST("gateway/api/v1/user/updateAddressList")
    n_2<BaseEntity> updateAddressList(@Body RequestBody body);

    /**
     * 请求通讯录名字
     */
    @POST("gateway/api/v1/user/queryAddressList")
    n_2<BaseListEntity<List<ResultFriend>>> queryAddressList(@Body RequestBody body);

    /**
     * 版本更新弹框
     */
    @POST("gateway/api/v1/version/pop")
    n_2<BaseEntity<UpdateVersion>> getUpdateVersion(@Body RequestBody body);

    @POST("/gateway/api/v1/version/noWarn")
    n_2<BaseEntity> noWarnVersion(@Body RequestBody body);


    @POST("/gateway/api/v1/dynamic/saveContent")
    n_2<BaseEntity> saveContent(@Body RequestBody body);


    //查询动态详情
    @POST("/gateway/api/v1/dynamic/getDynamicDetail")
    n_2<BaseEntity<DynamicBean>> getDynamicDetail(@Body RequestBody body);


    //查询推荐动态
    @POST("/gateway/api/v1/dynamic/queryRecommendDynamic")
    n_2<BaseEntity<List<DynamicBean>>> queryRecommendDynamic(@Body RequestBody body);
    //编辑动态详情页面
    @POST("/gateway/api/v1/dynamic/getDynamicEditContent")
    n_2<BaseEntity<ShareDynamicBean>> getDynamicEditContent(@Body RequestBody body);

    /**
     * 三方信息查询
     */
    @POST("gateway/api/v1/user/showThirdBindAccount")
    n_2<BaseEntity<List<ThirdAccount>>> showThirdBindAccount(@Body RequestBody body);

    /**
     * 勾选标签，label_id
     */
    @POST("gateway/api/v1/label/tick")
    n_2<BaseEntity> tickLabel(@Body RequestBody body);

    /**
     * 按分类查询标签 category
     */
    @POST("gateway/api/v1/label/queryLabelsByCategory")
    n_2<BaseListEntity<List<LabelResult>>> queryLabelsByCategory(@Body RequestBody body);

    //频道绑定入口三级模块
    @POST("gateway/api/v1/dynamic/channelDetail")
    n_2<BaseEntity<ChannelHead>> channelDetail(@Body RequestBody body);

    //频道内容查询
    @POST("gateway/api/v1/dynamic/channelDynamicDetail")
    n_2<BaseListEntity<List<AlbumComment>>> channelDynamicDetail(@Body RequestBody body);


    //置顶系统消息列表
    @POST("/gateway/api/v1/system/msg/queryTopSystemMsgNoticeList")
    n_2<BaseEntity<List<MessageModel>>> queryTopSystemMsgNoticeList(@Body RequestBody body);

    //查询关注动态
    @POST("/gateway/api/v1/dynamic/queryFollowDynamic")
    n_2<BaseListEntity<List<DynamicBean>>> queryFollowDynamic(@Body RequestBody body);

    //查询最新动态
    @POST("/gateway/api/v1/dynamic/queryNewestDynamic")
    n_2<BaseListEntity<List<DynamicBean>>> queryNewestDynamic(@Body RequestBody body);

    //收藏点击
    @POST("gateway/api/v1/dynamic/collect/button")
    n_2<BaseEntity<CollectDynamic>> collectButton(@Body RequestBody body);

    //点击多个列表时的按钮
    @POST("gateway/api/v1/dynamic/collect/done")
    n_2<BaseEntity<SuccessBean>> collectDone(@Body RequestBody body);

    //查询自己的收藏夹列表
    @POST("gateway/api/v1/dynamic/collect/albumList")
    n_2<BaseEntity<AlbumDynamic>> albumCollectList(@Body RequestBody body);

    @Streaming
    @GET
    n_2<ResponseBody> downloadStream(@Url String fileUrl);
}
