package api.client;

import android.text.TextUtils;

import app.api.client.callback.ApiCallback;
import app.api.client.callback.ApiListCallback;
import app.api.client.observer.ApiListObserver;
import app.api.client.observer.ApiObserver;

import c.v.a.b_2;

import com.google.gson.Gson;

import e.a.t;

import i.c0;
import i.i0;

import java.util.HashMap;
import java.util.Map;

/**
 * Api请求封装：每次请求从 ApiFactory2 取得 ApiService，在io线程发起请求，主线程回调
 */
public class ApiClient {

    /**
     * volatile is what lets the double-checked locking in getInstance publish a fully built
     * instance to other threads.
     */
    public volatile static ApiClient instance = null;

    /**
     * Creation is lazy and thread-safe. Once the instance is set, the unsynchronised first check
     * skips the lock. The second check inside the lock stops two threads that both saw null from
     * creating two instances.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Each request method assigns this before use, with whatever ApiFactory2 returns at that
     * moment.
     */
    public ApiService service;

    // 不带调用方参数的接口共用的请求参数
    public static volatile Map<String, String> params = new HashMap<>();

    /**
     * Gson instances are thread-safe, so one shared instance serves both body builders.
     */
    public static Gson gson = new Gson();

    /**
     * 生成RequestBody
     * @param params 参数
     * @return RequestBody
     */
    public i0 toStringRequestBody(Map<String, String> params) {
        // Every value ends up as a JSON string, for example {"id":"7"}. An empty map gives {}, and
        // a null map gives the literal null.
        return i0.create(c0.b("application/json"), gson.toJson(params));
    }

    /**
     * 生成RequestBody
     * @param params 参数
     * @return RequestBody
     */
    public i0 toRequestBody(Map<String, Object> params) {
        // Values are serialised by their runtime type. With packageName "a.b" and versionValue 3
        // the body is {"packageName":"a.b","versionValue":3}, with the number unquoted. Key order
        // follows HashMap iteration and is not fixed. A null map gives the body null.
        return i0.create(c0.b("application/json"), gson.toJson(params));
    }

    public void postRiskObjectMap(b_2 lifecycle, Map<String, Object> params, ApiCallback callback) {
        // The service is looked up on every call rather than once, so the request uses whatever
        // ApiFactory2 hands out at call time.
        service = ApiFactory2.getInstance().getApiService();
        // The request body, and so the gson work, is built on the calling thread while the
        // argument is evaluated, before subscribeOn takes effect. compose(lifecycle.d()) sits
        // after observeOn, so whatever it adds is applied downstream of the scheduler switch. Keep
        // this order when adding steps here or in the methods that copy it.
        service.addOpinionInfo(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postSavedParamsBody(ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        // A fresh default Gson produces the same output as the shared gson. This body therefore
        // equals toStringRequestBody(params) on the static map.
        i0 requestBody = i0.create(c0.b("application/json"), new Gson().toJson(params));
        // lifecycleTransformer applies the same subscribeOn/observeOn pair as the explicit chains.
        // There is no lifecycle parameter, so no lifecycle.d() step is added.
        service.getOssConfig(requestBody).compose(this.lifecycleTransformer()).subscribe(new ApiObserver(callback));
    }

    public void postStringMapBackground(Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.collectDone(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .subscribe(new ApiObserver(callback));

    }

    public void postObjectMapBackground(Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.notOrBlocks(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .subscribe(new ApiObserver(callback));
    }

    public void postStringMapConfirm(b_2 lifecycle, Map<String, String> params, ApiListCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        // List endpoints pair ApiListCallback with ApiListObserver. Keep the two together when
        // changing a method's callback type.
        service.queryRecentVisitors(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiListObserver(callback));
    }

    public void postObjectMapFetch(b_2 lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.addReportInfo(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postStringMapLookup(b_2 lifecycle, Map<String, String> params, ApiListCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.queryFollowersList(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiListObserver(callback));
    }

    public void postObjectMapNoTransform(Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.actionOrCancel(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .subscribe(new ApiObserver(callback));
    }

    public void postObjectMapNoLifecycle(Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.getSysConfig(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .subscribe(new ApiObserver(callback));
    }

    public void postObjectMapAnon(Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.dispatchDynamic(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .subscribe(new ApiObserver(callback));
    }

    public void postStringMapEdit(b_2 lifecycle, Map<String, String> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.editUserInfo(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postStringMapNoTransform(b_2 lifecycle, Map<String, String> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.followUser(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postObjectMapCancel(b_2 lifecycle, Map<String, Object> params, ApiListCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.topicDynamicDetail(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiListObserver(callback));
    }

    public void postObjectMapTransfer(b_2 lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.cancelBind(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postObjectMapCount(b_2 lifecycle, Map<String, Object> params, ApiListCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.queryFollowDynamic(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiListObserver(callback));
    }

    public void postStringMapSubmit(b_2 lifecycle, Map<String, String> params, ApiListCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.queryNewestDynamic(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiListObserver(callback));
    }

    /**
     * Although the name says StringMap, this takes an Object map and uses toRequestBody, so
     * numeric values stay unquoted.
     */
    public void postStringMapList(b_2 lifecycle, Map<String, Object> params, ApiListCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.queryAccountTraRecord(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a()).compose(lifecycle
                .d()).subscribe(new ApiListObserver(callback));
    }

    public void postObjectMapRequestList(b_2 lifecycle, Map<String, Object> params, ApiListCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.channelDynamicDetail(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiListObserver(callback));
    }

    public void postObjectMapSilent(Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.removeMyDynamicTop(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .subscribe(new ApiObserver(callback));
    }

    public void postObjectMapQueued(b_2 lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.addDynamic(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postStringMapSecure(b_2 lifecycle, Map<String, String> params, ApiListCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.queryBlocksUserInfo(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiListObserver(callback));
    }

    public void postStringMapUpdate(b_2 lifecycle, Map<String, String> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.removeDynamicFromAlbum(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postObjectMapSave(b_2 lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.queryTreeComment(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postStringMapApply(b_2 lifecycle, Map<String, String> params, ApiListCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.queryMyDynamicList(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiListObserver(callback));
    }

    public void postObjectMapConfirm(b_2 lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.getDynamicDetail(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postStringMapCancel(b_2 lifecycle, Map<String, String> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.loginByThird(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postObjectMapForward(Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.reportPlayAudio(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .subscribe(new ApiObserver(callback));
    }

    public void postStringMapSend(Map<String, String> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.updateAlbum(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .subscribe(new ApiObserver(callback));
    }

    public void postStringMapFetch(b_2 lifecycle, Map<String, String> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.mobileChangeSmsCaptcha(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postObjectMapApply(b_2 lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.searchRecommendUser(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postObjectMapDraft(b_2 lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.addDynamicDraft(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postStringMapTransfer(b_2 lifecycle, Map<String, String> params, ApiListCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.queryRedPacketDetail(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiListObserver(callback));
    }

    public void postIdParamsSecure(b_2 lifecycle, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        // this.params is the static shared map, reached through the instance. The method has no
        // parameter of that name, so the body is whatever the shared map holds when this line
        // runs.
        service.getEditUserInfo(toStringRequestBody(this.params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postStringMapEnqueue(b_2 lifecycle, Map<String, String> params, ApiListCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.cocAlbumList(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiListObserver(callback));
    }

    public void postStringMapQuery(b_2 lifecycle, Map<String, String> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.sendSms(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postObjectMapConfirmList(b_2 lifecycle, Map<String, Object> params, ApiListCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.queryAddressList(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiListObserver(callback));
    }

    /**
     * 在io线程订阅，主线程回调
     */
    public final <T> t<T, T> lifecycleTransformer() {
        // The order matches the inline chains: subscribeOn first, then observeOn, so the callback
        // observer receives results on the observeOn scheduler. Each call returns a new
        // transformer, and T is inferred at the compose site.
        return observable -> observable.subscribeOn(e.a.j0.a_2.b()).observeOn(e.a.b0.c.a_2.a());
    }

    public void postSavedParamsNoAuth(ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.getShieldSwitch(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .subscribe(new ApiObserver(callback));
    }

    public void postSavedParamsLookup(ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        // Unlike the JSON-body calls, the map itself goes to the service. How it is encoded is
        // decided by the service method's declaration, not by gson here.
        service.getFrozenInfo(params).subscribeOn(e.a.j0.a_2.b()).observeOn(e.a.b0.c.a_2.a()).subscribe(new ApiObserver(callback));

    }

    public void postSavedParamsForward(b_2 lifecycle, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.showThirdBindAccount(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postSavedParamsCache(b_2 lifecycle, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.queryRechargeList(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * @param packageName 包名
     * @param versionValue 版本值
     * @param callback ApiCallback
     */
    public void postPackageVersionSecure(String packageName, int versionValue, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        // The local map shadows the static params, so the shared map is neither read nor changed
        // here.
        Map<String, Object> params = new HashMap<>();
        params.put("packageName", packageName);
        params.put("versionValue", versionValue);
        // The Object map keeps versionValue numeric: ("p", 2) is sent as
        // {"packageName":"p","versionValue":2}.
        service.noWarnVersion(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .subscribe(new ApiObserver(callback));
    }

    public void postSavedParamsOnce(b_2 lifecycle, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.applyCancel(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postSavedParamsSign(ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.queryReviewInfoList(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .subscribe(new ApiObserver(callback));
    }

    public void postSavedParamsRefresh(b_2 lifecycle, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.getUserAccountInfo(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postSavedParamsQuick(ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        // As in postSavedParamsLookup, the live shared map is passed as-is rather than as a JSON
        // body.
        service.getMediaConfig(params)
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .subscribe(new ApiObserver(callback));

    }

    public void postSavedParamsDefault(b_2 lifecycle, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.queryTopSystemMsgNoticeList(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postSavedParams(b_2 lifecycle, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.outLogin(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postSavedParamsList(b_2 lifecycle, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.queryRecommendDynamic(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postStringMapOnce(b_2 lifecycle, Map<String, String> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.getAlbumDetail(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postPushId(b_2 lifecycle, String pushId, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        Map<String, String> params = new HashMap<>();
        params.put("pushId", pushId);
        // The map is handed straight to the service instead of through toStringRequestBody, so
        // gson does not shape this request.
        service.savePushRelation(params)
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postStringMapAnon(Map<String, String> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.createAlbum(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .subscribe(new ApiObserver(callback));
    }

    public void postSexNickname(b_2 lifecycle, String sex, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        Map<String, String> params = new HashMap<>();
        params.put("sex", sex);
        service.genNickName(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postPlatOrderNo(b_2 lifecycle, String platOrderNo, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        Map<String, Object> params = new HashMap<>();
        // platOrderNo goes into an Object map but, being a String, is still sent quoted.
        params.put("platOrderNo", platOrderNo);
        service.queryPlatOrder(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));

    }

    public void postIdNumber(b_2 lifecycle, String id, ApiCallback callback) {

        service = ApiFactory2.getInstance().getApiService();
        Map<String, String> params = new HashMap<>();
        // The id argument is sent under the key idNo.
        params.put("idNo", id);
        service.shareUserCard(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postCachedParams(ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        // The shared map is passed as-is, not serialised. Scheduling comes from
        // lifecycleTransformer, and there is no lifecycle step.
        service.getAdConfig(params).compose(this.lifecycleTransformer()).subscribe(new ApiObserver(callback));
    }

    public void postIdSubmit(b_2 lifecycle, String id, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        service.deleteComment(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postObjectMapSecure(b_2 lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.thirdBind(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postObjectMapMerge(b_2 lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.collectButton(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postObjectMapRequest(b_2 lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.addComment(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postObjectMapWithoutLifecycle(Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        // This calls the same collectButton endpoint as postObjectMapMerge, without the lifecycle
        // step.
        service.collectButton(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .subscribe(new ApiObserver(callback));
    }

    public void postStringMapNoLifecycle(Map<String, String> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        // This calls the same getAlbumDetail endpoint as postStringMapOnce, without the lifecycle
        // step.
        service.getAlbumDetail(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .subscribe(new ApiObserver(callback));
    }

    public void postStringMapQuiet(Map<String, String> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.editInviter(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .subscribe(new ApiObserver(callback));
    }

    public void postStringMapCount(b_2 lifecycle, Map<String, String> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.bindMobile(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postObjectMapPrepare(b_2 lifecycle, Map<String, Object> params, ApiListCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.queryTopicList(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiListObserver(callback));
    }

    public void postIdSecure(b_2 lifecycle, String id, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        service.deleteDynamicDraft(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postObjectMapStream(Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.queryChatRemindStatus(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .subscribe(new ApiObserver(callback));
    }

    public void postToNumber(String to, ApiCallback callback) {
        // The map is built before the service lookup; the order of these two steps does not
        // matter.
        Map<String, Object> params = new HashMap<>();
        params.put("to", to);
        service = ApiFactory2.getInstance().getApiService();
        service.checkPaidChatMsg(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .subscribe(new ApiObserver(callback));
    }

    public void postIdNoDetail(b_2 lifecycle, String idNo, ApiCallback callback) {
        Map<String, String> params = new HashMap<>();
        // The argument is sent under idNo, the same key that postIdNumber uses.
        params.put("idNo", idNo);
        service = ApiFactory2.getInstance().getApiService();
        service.myAlbum(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postDynamicId(String id, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        Map<String, Object> params = new HashMap<>();
        // The id argument is sent under the key dynamicId. It sits in an Object map but, being a
        // String, is still a JSON string.
        params.put("dynamicId", id);
        service.deleteDynamic(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .subscribe(new ApiObserver(callback));
    }

    public void postToIdParams(b_2 lifecycle, Map<String, String> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.updatePassword(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * targetUserIdNo 为空时不传该参数
     */
    public void postTargetUserIdNoBackground(String targetUserIdNo, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        Map<String, String> params = new HashMap<>();
        // TextUtils.isEmpty is true for both null and "". Either one yields the body {} with no
        // targetUserIdNo key, while a value such as "u1" gives {"targetUserIdNo":"u1"}.
        if (!TextUtils.isEmpty(targetUserIdNo)) {
            params.put("targetUserIdNo", targetUserIdNo);
        }
        // This is the same getUserInfo request as postTargetUserIdNo, but scheduled through
        // lifecycleTransformer and without a lifecycle step.
        service.getUserInfo(toStringRequestBody(params)).compose(lifecycleTransformer()).subscribe(new ApiObserver(callback));
    }

    /**
     * targetUserIdNo 为空时不传该参数
     */
    public void postTargetUserIdNo(b_2 lifecycle, String targetUserIdNo, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        Map<String, String> params = new HashMap<>();
        // The null-or-empty rule here is the same as in postTargetUserIdNoBackground.
        if (!TextUtils.isEmpty(targetUserIdNo)) {
            params.put("targetUserIdNo", targetUserIdNo);
        }
        service.getUserInfo(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postObjectMapUpdate(b_2 lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.updateRemark(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postObjectMapQuery(b_2 lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.setBrowsePassword(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postStringMapCheck(b_2 lifecycle, Map<String, String> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.verifyMobile(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postStringMapLoad(b_2 lifecycle, Map<String, String> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.setWalletPassword(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postObjectMapSubmit(b_2 lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.updateAlbumSort(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postStringMapSearch(b_2 lifecycle, Map<String, String> params, ApiListCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.queryVipList(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiListObserver(callback));
    }

    public void postStringMapBrowse(b_2 lifecycle, Map<String, String> params, ApiListCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.queryRechargeRecord(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiListObserver(callback));
    }

    public void postObjectMapSend(b_2 lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.likeComment(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postObjectMapList(b_2 lifecycle, Map<String, Object> params, ApiListCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.queryCommentList(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiListObserver(callback));
    }

    public void postObjectMapSearch(b_2 lifecycle, Map<String, Object> params, ApiListCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.queryAlbumList(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiListObserver(callback));
    }

    public void postObjectMapCheck(b_2 lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.setChatPassword(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postObjectMapLoad(b_2 lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.submitAdFeedback(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postObjectMapNotify(Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.reportEvent(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .subscribe(new ApiObserver(callback));
    }

    public void postObjectMapTrack(Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.uploadPhoto(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .subscribe(new ApiObserver(callback));
    }

    public void postObjectMapSync(b_2 lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.updateAddress(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postStringMapPage(b_2 lifecycle, Map<String, String> params, ApiListCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.queryRewardRecord(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiListObserver(callback));
    }

    public void postObjectMapPost(b_2 lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.likeAlbum(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postObjectMapListNoLifecycle(Map<String, Object> params, ApiListCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.queryVipLevel(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .subscribe(new ApiListObserver(callback));
    }

    public void postStringMapQueryList(b_2 lifecycle, Map<String, String> params, ApiListCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.queryGiftRecord(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiListObserver(callback));
    }

    public void postObjectMapModify(b_2 lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.operateGroupComment(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postObjectMapCommit(b_2 lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.setVisibleTime(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postObjectMapPush(Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.addAlbum(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .subscribe(new ApiObserver(callback));
    }

    public void postObjectMapRecord(Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.switchNetwork(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .subscribe(new ApiObserver(callback));
    }

    public void postObjectMapPage(b_2 lifecycle, Map<String, Object> params, ApiListCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.queryVisitorList(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiListObserver(callback));
    }

    public void postSavedParamsCheck(b_2 lifecycle, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.getNoticeSetting(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postSavedParamsLoad(b_2 lifecycle, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.getBubbleSwitch(toStringRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postObjectMapReport(b_2 lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.lockIdentity(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiObserver(callback));
    }

    public void postObjectMapBrowse(b_2 lifecycle, Map<String, Object> params, ApiListCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.querySuitList(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .compose(lifecycle.d())
                .subscribe(new ApiListObserver(callback));
    }

    public void postObjectMapMark(Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory2.getInstance().getApiService();
        service.likeDynamic(toRequestBody(params))
                .subscribeOn(e.a.j0.a_2.b())
                .observeOn(e.a.b0.c.a_2.a())
                .subscribe(new ApiObserver(callback));
    }
}
