/*
 * Declares the gateway endpoints as a Retrofit interface, grouped under path segments such as
 * auth, sms, user, follow, dynamic, comment, album, topic, recharge, account and system. Each
 * method returns an RxJava Observable, and each subscription sends the request once. Most calls
 * are POSTs carrying a RequestBody that the caller has already built. The three GETs with a
 * QueryMap turn each map entry into a query parameter, and savePushRelation sends its Map as the
 * body through the registered converter. Responses are decoded into BaseEntity or BaseListEntity
 * wrappers, except downloadStream, which yields the raw ResponseBody.
 */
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

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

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
    Observable<BaseEntity> addReportInfo(@Body RequestBody body);

    //发送验证码
    @POST("gateway/api/v1/sms")
    Observable<BaseEntity<SmsCode>> sendSms(@Body RequestBody body);


    //手机号登录
    @POST("gateway/api/v1/auth/loginByMobile")
    Observable<BaseEntity<LoginBean>> loginByMobile(@Body RequestBody body);


    //IM ai识别
    @POST("gateway/api/v1/aiaudit/audioChat")
    Observable<BaseEntity> audioChat(@Body RequestBody body);


    // 发表动态 topicIds
    @POST("gateway/api/v1/dynamic/addDynamic")
    Observable<BaseEntity> addDynamic(@Body RequestBody body);

    // 保存草稿信息
    @POST("gateway/api/v1/dynamic/addDynamicDraft")
    Observable<BaseEntity<String>> addDynamicDraft(@Body RequestBody body);

    // 查询草稿箱
    @POST("gateway/api/v1/dynamic/queryDynamicDraft")
    Observable<BaseListEntity<List<DraftBoxBean>>> queryDynamicDraft(@Body RequestBody body);

    // 删除草稿
    @POST("gateway/api/v1/dynamic/deleteDynamicDraft")
    Observable<BaseEntity> deleteDynamicDraft(@Body RequestBody body);

    //分享用户名片
    @POST("/gateway/api/v1/user/shareUserCard")
    Observable<BaseEntity<ShareInfo>> shareUserCard(@Body() RequestBody body);

    //隐身
    @POST("/gateway/api/v1/user/notOrBlocks")
    Observable<BaseEntity> notOrBlocks(@Body() RequestBody body);

    /**
     * 更换绑定
     */
    @POST("gateway/api/v1/bind/change")
    Observable<BaseEntity> changeBind(@Body RequestBody body);

    /**
     * 取消绑定
     */
    @POST("gateway/api/v1/user/cancelBind")
    Observable<BaseEntity> cancelBind(@Body RequestBody body);

    /**
     * 第三方账号绑定
     */
    @POST("gateway/api/v1/user/thirdBind")
    Observable<BaseEntity> thirdBind(@Body RequestBody body);

    /**
     * 查询充值状态
     */
    @POST("gateway/api/v1/recharge/queryOrderStatus")
    Observable<BaseEntity<OrderStatusBean>> queryOrderStatus(@Body RequestBody body);

    /**
     * 取消充值
     */
    @POST("gateway/api/v1/recharge/cancelOrder")
    Observable<BaseEntity> cancelOrder(@Body RequestBody body);

    /**
     * 充值
     */
    @POST("gateway/api/v1/recharge/rechargeCoins")
    Observable<BaseEntity<OrderBean>> rechargeCoins(@Body RequestBody body);

    /**
     * 查询充值列表
     */
    @POST("gateway/api/v1/recharge/queryRechargeList")
    Observable<BaseEntity<List<PayMoneyBean>>> queryRechargeList(@Body RequestBody body);


    //刷新动态
    @POST("/gateway/api/v1/dynamic/refreshDynamic")
    Observable<BaseEntity> refreshDynamic(@Body RequestBody body);


//主题详情页查询

    @POST("gateway/api/v1/dynamic/topicDynamicDetail")
    Observable<BaseListEntity<List<AlbumComment>>> topicDynamicDetail(@Body RequestBody body);

    /**
     * 动态分享弹框
     */
    @POST("/gateway/api/v1/dynamic/outsideShare")
    Observable<BaseEntity<ShareBean>> outsideShare(@Body() RequestBody body);


    /**
     * 查询余额
     */
    @POST("gateway/api/v1/account/getUserAccountInfo")
    Observable<BaseEntity<WalletBean>> getUserAccountInfo(@Body RequestBody body);

    /**
     * 查询交易记录
     */
    @POST("gateway/api/v1/account/queryAccountTraRecord")
    Observable<BaseListEntity<List<BillBean>>> queryBillList(@Body RequestBody body);


    /**
     * 建议反馈
     */
    @POST("gateway/api/v1/feedback/addOpinionInfo")
    Observable<BaseEntity> addOpinionInfo(@Body RequestBody body);

// 添加话题

    @POST("/gateway/api/v1/dynamic/dispatch")
    Observable<BaseEntity> dispatchDynamic(@Body RequestBody body);

    //搭配列表
    @POST("gateway/api/v1/album/cocAlbumList")
    Observable<BaseListEntity<List<AlbumComment>>> cocAlbumList(@Body RequestBody body);


    //添加评论
    @POST("/gateway/api/v1/comment/addComment")
    Observable<BaseEntity<DynamicCommentBean>> addComment(@Body RequestBody body);

    //查评论详情
    @POST("/gateway/api/v1/comment/queryTreeComment")
    Observable<BaseEntity<DynamicCommentTreeBean>> queryTreeComment(@Body RequestBody body);

    //查评论列表
    @POST("/gateway/api/v1/comment/queryReply")
    Observable<BaseListEntity<List<DynamicCommentBean>>> queryReply(@Body RequestBody body);


    // 保存用户聊天收费
    @POST("gateway/api/v1/userChatFee/saveUserChatFee")
    Observable<BaseEntity> saveUserChatFee(@Body RequestBody body);


    //查关注时间线
    @POST("gateway/api/v1/follow/queryFollowByDate")
    Observable<BaseListEntity<List<FansBean>>> queryFollowByDate(@Body RequestBody body);


    //查询屏蔽开关
    @POST("gateway/api/v1/system/common/getShieldSwitch")
    Observable<BaseEntity<SwitchBean>> getShieldSwitch(@Body RequestBody body);

    //点赞与收藏消息列表
    @POST("/gateway/api/v1/system/msg/querySystemMsgDetailList")
    Observable<BaseListEntity<List<LikeAndCollectBean>>> querySystemMsgDetailList(@Body RequestBody body);


    //查询收藏动态
    @POST("gateway/api/v1/album/queryDynamicListByHot")
    Observable<BaseListEntity<List<AlbumComment>>> queryDynamicListByHot(@Body RequestBody body);


    //拉黑名单
    @POST("gateway/api/v1/user/queryBlocksUserInfo")
    Observable<BaseListEntity<List<BlackBean>>> queryBlocksUserInfo(@Body RequestBody body);

    //关注消息列表
    @POST("/gateway/api/v1/system/msg/queryUserFollowMsgList")
    Observable<BaseListEntity<List<AttentionMessage>>> queryUserFollowMsgList(@Body RequestBody body);

    //查询用户个人页面信息
    @POST("gateway/api/v1/queryUserInfo")
    Observable<BaseEntity<UserBean>> queryUserInfo(@Body RequestBody body);



    //查询接口获取用户收费规则和金额
    @POST("gateway/api/v1/userChatFee/queryUserChatFee")
    Observable<BaseEntity<Integer>> queryUserChatFee(@Body RequestBody body);

    //查询免费次数
    @POST("gateway/api/v1/userChatFee/queryFreeGetCount")
    Observable<BaseEntity<Integer>> queryFreeGetCount(@Body RequestBody body);

    //关注取关话题接口
    @POST("gateway/api/v1/topicFollow/followTopic")
    Observable<BaseEntity> followTopic(@Body RequestBody body);


    //关注取关接口
    @POST("gateway/api/v1/follow/followUser")
    Observable<BaseEntity> followUser(@Body RequestBody body);


    //申请注销账号
    @POST("/gateway/api/v1/user/applyCancel")
    Observable<BaseEntity> applyCancel(@Body RequestBody body);

    // 创建搭配
    @POST("gateway/api/v1/album/createAlbum")
    Observable<BaseEntity> createAlbum(@Body RequestBody body);

    // 更新搭配

    @POST("gateway/api/v1/album/updateAlbum")
    Observable<BaseEntity> updateAlbum(@Body RequestBody body);

    //获取的搭配信息
    @POST("gateway/api/v1/album/myAlbum")
    Observable<BaseEntity<MyCompilation>> myAlbum(@Body RequestBody body);

    //置顶动态
    @POST("gateway/api/v1/dynamic/changeMyDynamicTop")
    Observable<BaseEntity> changeMyDynamicTop(@Body RequestBody body);

    //删除搭配
    @POST("gateway/api/v1/album/deleteAlbum")
    Observable<BaseEntity> deleteAlbum(@Body RequestBody body);


    //我的粉丝
    @POST("gateway/api/v1/follow/queryFollowersList")
    Observable<BaseListEntity<List<FansBean>>> queryFollowersList(@Body RequestBody body);

    //我的关注
    @POST("gateway/api/v1/follow/queryFolloweeList")
    Observable<BaseListEntity<List<FansBean>>> queryFolloweeList(@Body RequestBody body);

    //取消置顶
    @POST("gateway/api/v1/dynamic/romoveMyDynamicTop")
    Observable<BaseEntity> romoveMyDynamicTop(@Body RequestBody body);



//查询系统配置
    @POST("/gateway/api/v1/system/config/getSysConfig")
    Observable<BaseEntity<SystemBean>> getSysConfig(@Body RequestBody body);

    //查询用户动态
    @POST("/gateway/api/v1/dynamic/queryMyDynamicList")
    Observable<BaseListEntity<List<DynamicBean>>> queryMyDynamicList(@Body RequestBody body);


// 第三方登录

    @POST("gateway/api/v1/auth/loginByThird")
    Observable<BaseEntity<LoginBean>> loginByThird(@Body RequestBody body);
    //系统字典
    @GET("/gateway/api/v1/system/dict/getAllDictDataGroup")
    Observable<BaseEntity<MapBean>> getAllDictDataGroup(@QueryMap Map<String, String> map);

    //省市区
    @GET("/gateway/api/v1/system/common/getProvinceAndCity")
    Observable<BaseEntity<List<AreaBean>>> getProvinceAndCity(@QueryMap Map<String, String> map);



    /**
     * 验证码修改绑定
     */
    @POST("gateway/api/v1/sms/mobileChangeSmsCaptcha")
    Observable<BaseEntity<SmsCode>> mobileChangeSmsCaptcha(@Body RequestBody body);


    /**
     * 查询最近访客
     */
    @POST("gateway/api/v1/queryRecentVisitors")
    Observable<BaseListEntity<List<VisitorBean>>> queryRecentVisitors(@Body RequestBody body);

    /**
     * 获取个人基础信息
     */
    @POST("/gateway/api/v1/user/getEditUserInfo")
    Observable<BaseEntity<EditUserBean>> getEditUserInfo(@Body RequestBody body);

    /**
     * 编辑个人基础资料信息
     */
    @POST("gateway/api/v1/user/editUserInfo")
    Observable<BaseEntity> editUserInfo(@Body RequestBody body);

    /**
     * 修改头像昵称二次审核
     */

    @POST("/gateway/api/v1/user/queryReviewInfoList")
    Observable<BaseEntity<List<UserEditModel>>> queryReviewInfoList(@Body RequestBody body);
    /**
     * 查询话题类型
     */
    @POST("gateway/api/v1/topic/queryTopicType")
    Observable<BaseListEntity<List<TopicBean>>> queryTopicType(@Body RequestBody body);

    /**
     * 具体的话题类型信息
     */
    @POST("gateway/api/v1/topic/queryTopicList")
    Observable<BaseListEntity<List<TopicBean>>> queryTopicList(@Body RequestBody body);

    /**
     * 话题详情页面
     */
    @POST("gateway/api/v1/topic/topicDetail")
    Observable<BaseEntity<TopicBean>> topicDetail(@Body RequestBody body);


    /**
     * 查询系统配置
     */
    @GET("/gateway/api/v1/system/config/common")
    Observable<BaseEntity<SystemConfig>> getCommonSysConfig(@QueryMap Map<String, String> map);

    /**
     * 查询聊天提醒状态
     */
    @POST("gateway/api/v1/chat/queryChatRemindStatus")
    Observable<BaseEntity> queryChatRemindStatus(@Body RequestBody requestBody);

    /**
     * 查询聊天是否需要计费
     */
    @POST("gateway/api/v1/chat/checkPaidChatMsg")
    Observable<BaseEntity<ChatBean>> checkPaidChatMsg(@Body RequestBody requestBody);

    /**
     * 生成昵称
     */
    @POST("gateway/api/v1/user/genNickName")
    Observable<BaseEntity<String>> genNickName(@Body RequestBody requestBody);


    /**
     * 查询推荐用户
     */
    @POST("gateway/api/v1/user/searchRecommendUser")
    Observable<BaseEntity<List<IndexUser>>> searchRecommendUser(@Body RequestBody requestBody);

    //查询搜索的用户信息
    @POST("gateway/api/v1/user/searchUsers")
    Observable<BaseListEntity<List<FansBean>>> searchUsers(@Body RequestBody requestBody);

    //搜索用户、动态和搭配
    @POST("gateway/api/v1/dynamic/searchUserVicoAlbum")
    Observable<BaseEntity<SearchBean>> searchUserVicoAlbum(@Body RequestBody requestBody);

    /**
     * 行为操作或取消
     */
    @POST("/gateway/api/v1/action/actionOrCancel")
    Observable<BaseEntity> actionOrCancel(@Body RequestBody body);

    /**
     * Like the other action calls here, it declares raw BaseEntity with no type argument, so no
     * typed data payload is produced and callers can rely only on the wrapper itself.
     */
    @POST("/gateway/api/v1/report/reportPlayAudio")
    Observable<BaseEntity> reportPlayAudio(@Body RequestBody body);

    /**
     * 获取oss配置
     */
    @POST("/gateway/api/v1/config/sts")
    Observable<BaseEntity<OssConfig>> getOssConfig(@Body RequestBody body);

    /**
     * 推送注册
     */
    @POST("gateway/api/v1/system/msg/saveUserPushRelation")
    Observable<BaseEntity> savePushRelation(@Body Map<String, String> params);

    /**
     * 退出登录
     */
    @POST("gateway/api/v1/auth/outLogin")
    Observable<BaseEntity> outLogin(@Body RequestBody body);


    /**
     * 删除动态中的 搭配
     */
    @POST("gateway/api/v1/album/removeDynamicFromAlbum")
    Observable<BaseEntity> removeDynamicFromAlbum(@Body RequestBody body);

    /**
     * 通过搭配id获取搭配详情
     */
    @POST("gateway/api/v1/album/getAlbum")
    Observable<BaseEntity<ComplicationBean>> getAlbum(@Body RequestBody body);

    /**
     * 获取搭配详情
     */
    @POST("gateway/api/v1/album/getAlbumDetail")
    Observable<BaseEntity<ComplicationBean>> getAlbumDetail(@Body RequestBody body);


    /**
     * 点赞或取消
     */
    @POST("/gateway/api/v1/comment/likeOrCancel")
    Observable<BaseEntity> likeOrCancelComment(@Body RequestBody body);


    /**
     * 删除动态
     */
    @POST("/gateway/api/v1/dynamic/deleteDynamic")
    Observable<BaseEntity> deleteDynamic(@Body RequestBody body);


    /**
     * 删除评论
     */
    @POST("gateway/api/v1/comment/delete")
    Observable<BaseEntity> deleteComment(@Body RequestBody body);

    /**
     * 修改好友
     */
    @POST("gateway/api/v1/user/updateAddressList")
    Observable<BaseEntity> updateAddressList(@Body RequestBody body);

    /**
     * 请求通讯录名字
     */
    @POST("gateway/api/v1/user/queryAddressList")
    Observable<BaseListEntity<List<ResultFriend>>> queryAddressList(@Body RequestBody body);

    /**
     * 版本更新弹框
     */
    @POST("gateway/api/v1/version/pop")
    Observable<BaseEntity<UpdateVersion>> getUpdateVersion(@Body RequestBody body);

    /**
     * Shares the version path with getUpdateVersion, but its leading slash makes it resolve from
     * the host root while getUpdateVersion resolves under the base URL's path. The two only
     * diverge when the base URL carries a path.
     */
    @POST("/gateway/api/v1/version/noWarn")
    Observable<BaseEntity> noWarnVersion(@Body RequestBody body);


    /**
     * Returns raw BaseEntity, unlike getDynamicEditContent, which returns a typed
     * ShareDynamicBean. The RequestBody is sent as given, so its content type and encoding come
     * from whoever builds it.
     */
    @POST("/gateway/api/v1/dynamic/saveContent")
    Observable<BaseEntity> saveContent(@Body RequestBody body);


    //查询动态详情
    @POST("/gateway/api/v1/dynamic/getDynamicDetail")
    Observable<BaseEntity<DynamicBean>> getDynamicDetail(@Body RequestBody body);


    //查询推荐动态
    @POST("/gateway/api/v1/dynamic/queryRecommendDynamic")
    Observable<BaseEntity<List<DynamicBean>>> queryRecommendDynamic(@Body RequestBody body);
    //编辑动态详情页面
    @POST("/gateway/api/v1/dynamic/getDynamicEditContent")
    Observable<BaseEntity<ShareDynamicBean>> getDynamicEditContent(@Body RequestBody body);

    /**
     * 三方信息查询
     */
    @POST("gateway/api/v1/user/showThirdBindAccount")
    Observable<BaseEntity<List<ThirdAccount>>> showThirdBindAccount(@Body RequestBody body);

    /**
     * 勾选标签，label_id
     */
    @POST("gateway/api/v1/label/tick")
    Observable<BaseEntity> tickLabel(@Body RequestBody body);

    /**
     * 按分类查询标签 category
     */
    @POST("gateway/api/v1/label/queryLabelsByCategory")
    Observable<BaseListEntity<List<LabelResult>>> queryLabelsByCategory(@Body RequestBody body);

    //频道绑定入口三级模块
    @POST("gateway/api/v1/dynamic/channelDetail")
    Observable<BaseEntity<ChannelHead>> channelDetail(@Body RequestBody body);

    //频道内容查询
    @POST("gateway/api/v1/dynamic/channelDynamicDetail")
    Observable<BaseListEntity<List<AlbumComment>>> channelDynamicDetail(@Body RequestBody body);


    //置顶系统消息列表
    @POST("/gateway/api/v1/system/msg/queryTopSystemMsgNoticeList")
    Observable<BaseEntity<List<MessageModel>>> queryTopSystemMsgNoticeList(@Body RequestBody body);

    //查询关注动态
    @POST("/gateway/api/v1/dynamic/queryFollowDynamic")
    Observable<BaseListEntity<List<DynamicBean>>> queryFollowDynamic(@Body RequestBody body);

    //查询最新动态
    @POST("/gateway/api/v1/dynamic/queryNewestDynamic")
    Observable<BaseListEntity<List<DynamicBean>>> queryNewestDynamic(@Body RequestBody body);

    //收藏点击
    @POST("gateway/api/v1/dynamic/collect/button")
    Observable<BaseEntity<CollectDynamic>> collectButton(@Body RequestBody body);

    //点击多个列表时的按钮
    @POST("gateway/api/v1/dynamic/collect/done")
    Observable<BaseEntity<SuccessBean>> collectDone(@Body RequestBody body);

    //查询自己的收藏夹列表
    @POST("gateway/api/v1/dynamic/collect/albumList")
    Observable<BaseEntity<AlbumDynamic>> albumCollectList(@Body RequestBody body);

    @Streaming
    @GET
    Observable<ResponseBody> downloadStream(@Url String fileUrl);
}
