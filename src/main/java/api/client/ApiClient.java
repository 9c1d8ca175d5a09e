/*
 * Wraps calls on ApiService as fire-and-forget RxJava requests. Each request method fetches the
 * current ApiService from ApiFactory into the shared service field and turns its arguments into a
 * JSON RequestBody with the shared Gson. It then runs the request on the IO scheduler and hands
 * the result to an ApiObserver or ApiListObserver on the Android main thread. Methods that take a
 * LifecycleProvider also compose bindToLifecycle, so their stream ends with the caller's
 * lifecycle; the rest run until the request finishes. Methods without a map argument send the
 * static params map, which this class only reads.
 */
package api.client;

import android.text.TextUtils;

import app.api.client.callback.ApiCallback;
import app.api.client.callback.ApiListCallback;
import app.api.client.observer.ApiListObserver;
import app.api.client.observer.ApiObserver;

import com.trello.rxlifecycle3.LifecycleProvider;

import com.google.gson.Gson;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

/**
 * Api请求封装：每次请求从 ApiFactory 取得 ApiService，在io线程发起请求，主线程回调
 */
public class ApiClient {

    /**
     * Holds the one instance built by getInstance. It is volatile so that a thread which reads a
     * non-null reference also sees a fully constructed object, which the double-checked locking
     * below depends on.
     */
    public volatile static ApiClient instance = null;

    public static ApiClient getInstance() {
        // The unlocked first check keeps every call after creation free of synchronization. The
        // second check, inside the lock, stops two threads that both saw null from each building
        // an instance.
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        // Once set, the same instance is returned on every later call, so the service field below
        // is shared by all of its callers.
        return instance;
    }

    /**
     * Each request method assigns this before use, with whatever ApiFactory returns at that
     * moment.
     */
    public ApiService service;

    // 不带调用方参数的接口共用的请求参数
    public static volatile Map<String, String> params = new HashMap<>();

    /**
     * Shared by both body builders, so its default settings decide the JSON for nearly every
     * request. For example, a String "5" under key id becomes {"id":"5"}, while an Integer 5 under
     * id becomes {"id":5}.
     */
    public static Gson gson = new Gson();

    /**
     * 生成RequestBody
     * @param params 参数
     * @return RequestBody
     */
    public RequestBody toStringRequestBody(Map<String, String> params) {
        // Every value in a Map<String,String> is a string, so every JSON value comes out quoted:
        // {sex=1} becomes {"sex":"1"}, and an empty map becomes {}. OkHttp writes the text as
        // UTF-8 because the media type names no charset.
        return RequestBody.create(MediaType.parse("application/json"), gson.toJson(params));
    }

    /**
     * 生成RequestBody
     * @param params 参数
     * @return RequestBody
     */
    public RequestBody toRequestBody(Map<String, Object> params) {
        // Gson writes each value by its runtime type, so {packageName=a, versionValue=3} becomes
        // {"packageName":"a","versionValue":3}, with the number left unquoted. Nested maps or
        // lists among the values turn into nested JSON objects or arrays.
        return RequestBody.create(MediaType.parse("application/json"), gson.toJson(params));
    }

    /**
     * Sends the caller's map to addOpinionInfo, and the single result goes to an ApiObserver built
     * around callback. bindToLifecycle ends the stream when the provider's matching lifecycle
     * event fires.
     */
    public void postRiskObjectMap(LifecycleProvider lifecycle, Map<String, Object> params, ApiCallback callback) {
        // The service is looked up on every call rather than once, so the request uses whatever
        // ApiFactory hands out at call time.
        service = ApiFactory.getInstance().getApiService();
        // The request body, and so the gson work, is built on the calling thread while the
        // argument is evaluated, before subscribeOn takes effect. compose(lifecycle.bindToLifecycle()) sits
        // after observeOn, so whatever it adds is applied downstream of the scheduler switch. Keep
        // this order when adding steps here or in the methods that copy it.
        service.addOpinionInfo(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Sends the static params map to getOssConfig. Unlike the two helpers, it builds the body with
     * a new Gson instead of the shared one; with default settings both give the same text, e.g. {}
     * when params is empty.
     */
    public void postSavedParamsBody(ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params));
        // lifecycleTransformer applies the same subscribeOn/observeOn pair as the explicit chains.
        // There is no lifecycle parameter, so no lifecycle.bindToLifecycle() step is added.
        service.getOssConfig(requestBody).compose(this.lifecycleTransformer()).subscribe(new ApiObserver(callback));
    }

    /**
     * Posts the caller's map to collectDone with no lifecycle step. Nothing here ends the stream
     * early, so the callback runs on the main thread whenever the response arrives.
     */
    public void postStringMapBackground(Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.collectDone(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));

    }

    /**
     * Serializes the caller's map with toRequestBody and posts it to notOrBlocks. There is no
     * lifecycle binding, so the request is not tied to any screen.
     */
    public void postObjectMapBackground(Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.notOrBlocks(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Sends a string-only map to queryRecentVisitors, and the response goes to an ApiListObserver.
     * postObjectMapPage calls the same endpoint but builds its body from a Map<String,Object>.
     */
    public void postStringMapConfirm(LifecycleProvider lifecycle, Map<String, String> params, ApiListCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.queryRecentVisitors(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiListObserver(callback));
    }

    /**
     * Posts the caller's mixed-type map to addReportInfo. The stream is bound to the provider's
     * lifecycle after the switch to the main thread.
     */
    public void postObjectMapFetch(LifecycleProvider lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.addReportInfo(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Posts a string map to queryFollowersList, so every value reaches the server quoted. The
     * response is handed to an ApiListObserver wrapping the list callback.
     */
    public void postStringMapLookup(LifecycleProvider lifecycle, Map<String, String> params, ApiListCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.queryFollowersList(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiListObserver(callback));
    }

    /**
     * Uses toRequestBody, so numeric values in the map stay JSON numbers when queryFollowByDate is
     * called. The response goes to an ApiListObserver.
     */
    public void postFollowByDate(LifecycleProvider lifecycle, Map<String, Object> params, ApiListCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.queryFollowByDate(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiListObserver(callback));
    }

    /**
     * Calls actionOrCancel without a lifecycle step. postObjectMapPost sends the same request
     * bound to a LifecycleProvider.
     */
    public void postObjectMapNoTransform(Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.actionOrCancel(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Posts the caller's map to getSysConfig. The request has no lifecycle binding, so it can be
     * started where no LifecycleProvider is at hand.
     */
    public void postObjectMapNoLifecycle(Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.getSysConfig(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Calls dispatchDynamic with no lifecycle step. postObjectMapLoad makes the same call with
     * bindToLifecycle composed after observeOn.
     */
    public void postObjectMapAnon(Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.dispatchDynamic(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Serializes the string map and sends it to editUserInfo. The single result goes to an
     * ApiObserver on the main thread, bound to the caller's lifecycle.
     */
    public void postStringMapEdit(LifecycleProvider lifecycle, Map<String, String> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.editUserInfo(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Sends the string map to followUser, bound to the lifecycle. postStringMapQuiet sends the
     * identical body without that binding.
     */
    public void postStringMapNoTransform(LifecycleProvider lifecycle, Map<String, String> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.followUser(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Posts a mixed map to topicDynamicDetail. Because the callback is an ApiListCallback, the
     * response goes through an ApiListObserver rather than an ApiObserver.
     */
    public void postObjectMapCancel(LifecycleProvider lifecycle, Map<String, Object> params, ApiListCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.topicDynamicDetail(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiListObserver(callback));
    }

    /**
     * Posts a mixed map to topicDetail. Unlike postObjectMapCancel, which calls
     * topicDynamicDetail, this one uses the single-result ApiObserver.
     */
    public void postTopicDetail(LifecycleProvider lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.topicDetail(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Serializes the caller's map with toRequestBody and posts it to cancelBind. The stream
     * follows the provider's lifecycle.
     */
    public void postObjectMapTransfer(LifecycleProvider lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.cancelBind(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Posts to queryFollowDynamic, and the response is routed to an ApiListObserver. The lifecycle
     * binding is composed after observeOn, as in the other bound methods.
     */
    public void postObjectMapCount(LifecycleProvider lifecycle, Map<String, Object> params, ApiListCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.queryFollowDynamic(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiListObserver(callback));
    }

    /**
     * Sends a string-only map to queryNewestDynamic. Every value is quoted in the JSON, and the
     * response goes to an ApiListObserver.
     */
    public void postStringMapSubmit(LifecycleProvider lifecycle, Map<String, String> params, ApiListCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.queryNewestDynamic(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiListObserver(callback));
    }

    /**
     * Takes a Map<String,Object>, so the queryBillList body is built by toRequestBody. The wrapped
     * lines hold the same subscribeOn, observeOn, compose, subscribe order as the other bound
     * methods.
     */
    public void postStringMapList(LifecycleProvider lifecycle, Map<String, Object> params, ApiListCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.queryBillList(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(lifecycle
                .bindToLifecycle()).subscribe(new ApiListObserver(callback));
    }

    /**
     * Posts the mixed map to channelDynamicDetail, and the response is handed to an
     * ApiListObserver. The stream is bound to the caller's lifecycle.
     */
    public void postObjectMapRequestList(LifecycleProvider lifecycle, Map<String, Object> params, ApiListCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.channelDynamicDetail(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiListObserver(callback));
    }

    /**
     * Calls romoveMyDynamicTop with no lifecycle step. postObjectMapRecord sends a similar
     * mixed-map body to changeMyDynamicTop.
     */
    public void postObjectMapSilent(Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.romoveMyDynamicTop(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Serializes the caller's map and posts it to addDynamic. The single result goes to an
     * ApiObserver, bound to the provider's lifecycle.
     */
    public void postObjectMapQueued(LifecycleProvider lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.addDynamic(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Sends a string map to queryBlocksUserInfo, and the response goes to an ApiListObserver on
     * the main thread.
     */
    public void postStringMapSecure(LifecycleProvider lifecycle, Map<String, String> params, ApiListCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.queryBlocksUserInfo(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiListObserver(callback));
    }

    /**
     * Posts a string-only body to removeDynamicFromAlbum. Lifecycle binding applies, so the stream
     * ends with the caller's lifecycle.
     */
    public void postStringMapUpdate(LifecycleProvider lifecycle, Map<String, String> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.removeDynamicFromAlbum(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Sends a mixed map to queryTreeComment. Its result is handled by the single-result
     * ApiObserver, not the list observer.
     */
    public void postObjectMapSave(LifecycleProvider lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.queryTreeComment(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Sends the string map to queryMyDynamicList, and the response goes to an ApiListObserver.
     */
    public void postStringMapApply(LifecycleProvider lifecycle, Map<String, String> params, ApiListCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.queryMyDynamicList(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiListObserver(callback));
    }

    /**
     * Serializes the caller's mixed map and posts it to getDynamicDetail. The stream is bound to
     * the caller's lifecycle.
     */
    public void postObjectMapConfirm(LifecycleProvider lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.getDynamicDetail(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Sends the string map to loginByThird. As in all the bound methods, the body is serialized on
     * the calling thread before the request moves to the IO scheduler.
     */
    public void postStringMapCancel(LifecycleProvider lifecycle, Map<String, String> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.loginByThird(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Posts a mixed map to reportPlayAudio with no lifecycle step. The callback fires on the main
     * thread whenever the request ends.
     */
    public void postObjectMapForward(Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.reportPlayAudio(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Serializes a string map and posts it to updateAlbum without lifecycle binding.
     */
    public void postStringMapSend(Map<String, String> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.updateAlbum(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Sends a string-only body to mobileChangeSmsCaptcha, bound to the provider's lifecycle.
     */
    public void postStringMapFetch(LifecycleProvider lifecycle, Map<String, String> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.mobileChangeSmsCaptcha(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Posts a mixed map to searchRecommendUser, and the single result goes to an ApiObserver.
     */
    public void postObjectMapApply(LifecycleProvider lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.searchRecommendUser(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Posts the mixed map to addDynamicDraft with lifecycle binding. postObjectMapSync builds
     * exactly the same chain.
     */
    public void postObjectMapDraft(LifecycleProvider lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.addDynamicDraft(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Sends a string map to queryFolloweeList, and the response is routed through an
     * ApiListObserver.
     */
    public void postStringMapTransfer(LifecycleProvider lifecycle, Map<String, String> params, ApiListCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.queryFolloweeList(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiListObserver(callback));
    }

    /**
     * this.params is the static shared map read through the instance. The body is a JSON snapshot
     * of whatever entries it holds when this method runs, so later changes to the map do not
     * affect this request.
     */
    public void postIdParamsSecure(LifecycleProvider lifecycle, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.getEditUserInfo(toStringRequestBody(this.params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Sends a string-only body to cocAlbumList. Results go to an ApiListObserver bound to the
     * caller's lifecycle.
     */
    public void postStringMapEnqueue(LifecycleProvider lifecycle, Map<String, String> params, ApiListCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.cocAlbumList(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiListObserver(callback));
    }

    /**
     * Serializes the string map and posts it to sendSms with lifecycle binding.
     */
    public void postStringMapQuery(LifecycleProvider lifecycle, Map<String, String> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.sendSms(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Posts a mixed map to queryAddressList, and the response goes to an ApiListObserver.
     */
    public void postObjectMapConfirmList(LifecycleProvider lifecycle, Map<String, Object> params, ApiListCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.queryAddressList(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiListObserver(callback));
    }

    /**
     * 在io线程订阅，主线程回调
     */
    public final <T> ObservableTransformer<T, T> lifecycleTransformer() {
        // Gives the same scheduling as the explicit chains in one reusable step, with subscribeOn
        // first and observeOn second. Anything composed after it runs downstream of the switch to
        // the main thread. Each call returns a new lambda, typed by the caller's T.
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends a snapshot of the static params map to getShieldSwitch. No lifecycle binding is
     * applied.
     */
    public void postSavedParamsNoAuth(ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.getShieldSwitch(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Hands the static params map object itself to getProvinceAndCity instead of a JSON body built
     * here. How that map becomes a request is left to ApiService.
     */
    public void postSavedParamsLookup(ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.getProvinceAndCity(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver(callback));

    }

    /**
     * Serializes the shared params map when called and posts it to showThirdBindAccount, bound to
     * the lifecycle.
     */
    public void postSavedParamsForward(LifecycleProvider lifecycle, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.showThirdBindAccount(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Sends the shared params snapshot to queryRechargeList. The single result goes to an
     * ApiObserver.
     */
    public void postSavedParamsCache(LifecycleProvider lifecycle, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.queryRechargeList(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * @param packageName 包名
     * @param versionValue 版本值
     * @param callback ApiCallback
     */
    public void postPackageVersionSecure(String packageName, int versionValue, ApiCallback callback) {
        // The local map hides the static params field, so only these two keys are sent. For
        // example, ("a", 3) gives the body {"packageName":"a","versionValue":3}, with the version
        // as a JSON number because it is boxed as an Integer.
        service = ApiFactory.getInstance().getApiService();
        Map<String, Object> params = new HashMap<>();
        params.put("packageName", packageName);
        params.put("versionValue", versionValue);
        service.noWarnVersion(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Sends the shared params snapshot to applyCancel, bound to the provider's lifecycle.
     */
    public void postSavedParamsOnce(LifecycleProvider lifecycle, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.applyCancel(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Posts the shared params snapshot to queryReviewInfoList with no lifecycle step.
     */
    public void postSavedParamsSign(ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.queryReviewInfoList(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Sends the shared params snapshot to getUserAccountInfo with lifecycle binding.
     */
    public void postSavedParamsRefresh(LifecycleProvider lifecycle, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.getUserAccountInfo(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Passes the static map object directly to getAllDictDataGroup rather than a JSON body, with
     * no lifecycle step.
     */
    public void postSavedParamsQuick(ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.getAllDictDataGroup(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));

    }

    /**
     * Sends a snapshot of the shared params map to queryTopSystemMsgNoticeList, bound to the
     * lifecycle.
     */
    public void postSavedParamsDefault(LifecycleProvider lifecycle, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.queryTopSystemMsgNoticeList(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Serializes the shared params map and posts it to outLogin. The result is delivered on the
     * main thread unless the lifecycle has already ended the stream.
     */
    public void postSavedParams(LifecycleProvider lifecycle, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.outLogin(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Sends the shared params snapshot to queryRecommendDynamic. Its result goes to an
     * ApiObserver, not the list observer.
     */
    public void postSavedParamsList(LifecycleProvider lifecycle, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.queryRecommendDynamic(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Sends a string map to getAlbumDetail with lifecycle binding. postStringMapNoLifecycle sends
     * the same request unbound.
     */
    public void postStringMapOnce(LifecycleProvider lifecycle, Map<String, String> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.getAlbumDetail(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Builds a one-entry local map, e.g. {pushId=abc}, and passes the map itself to
     * savePushRelation instead of serializing it here.
     */
    public void postPushId(LifecycleProvider lifecycle, String pushId, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        Map<String, String> params = new HashMap<>();
        params.put("pushId", pushId);
        service.savePushRelation(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Serializes the caller's string map and posts it to createAlbum without lifecycle binding.
     */
    public void postStringMapAnon(Map<String, String> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.createAlbum(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Sends a single-key body such as {"sex":"1"} to genNickName. The local map hides the static
     * params field.
     */
    public void postSexNickname(LifecycleProvider lifecycle, String sex, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        Map<String, String> params = new HashMap<>();
        params.put("sex", sex);
        service.genNickName(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * The map is typed Map<String,Object> but holds one String, so cancelOrder receives
     * {"platOrderNo":"..."} with the value quoted, the same as a string map would give.
     */
    public void postPlatOrderNo(LifecycleProvider lifecycle, String platOrderNo, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        Map<String, Object> params = new HashMap<>();
        params.put("platOrderNo", platOrderNo);
        service.cancelOrder(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));

    }

    /**
     * Sends the argument under the key idNo, not id, so the body to shareUserCard looks like
     * {"idNo":"..."}.
     */
    public void postIdNumber(LifecycleProvider lifecycle, String id, ApiCallback callback) {

        service = ApiFactory.getInstance().getApiService();
        Map<String, String> params = new HashMap<>();
        params.put("idNo", id);
        service.shareUserCard(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Passes the static map object to getCommonSysConfig and schedules the request through
     * lifecycleTransformer. No lifecycle binding is applied.
     */
    public void postCachedParams(ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.getCommonSysConfig(params).compose(this.lifecycleTransformer()).subscribe(new ApiObserver(callback));
    }

    /**
     * Sends {"id":"..."} built from the argument to deleteComment, bound to the provider's
     * lifecycle.
     */
    public void postIdSubmit(LifecycleProvider lifecycle, String id, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        service.deleteComment(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Posts the caller's mixed map to thirdBind with lifecycle binding.
     */
    public void postObjectMapSecure(LifecycleProvider lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.thirdBind(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Posts the mixed map to collectButton bound to the lifecycle. postObjectMapWithoutLifecycle
     * sends the same body unbound.
     */
    public void postObjectMapMerge(LifecycleProvider lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.collectButton(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Serializes the caller's map and posts it to addComment. The single result goes to an
     * ApiObserver.
     */
    public void postObjectMapRequest(LifecycleProvider lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.addComment(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Calls collectButton with no lifecycle step, so the request runs until the response arrives.
     */
    public void postObjectMapWithoutLifecycle(Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.collectButton(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Sends the string map to getAlbumDetail without lifecycle binding. Otherwise it matches
     * postStringMapOnce.
     */
    public void postStringMapNoLifecycle(Map<String, String> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.getAlbumDetail(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Sends the string map to followUser without lifecycle binding. Otherwise it matches
     * postStringMapNoTransform.
     */
    public void postStringMapQuiet(Map<String, String> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.followUser(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Serializes the string map and posts it to changeBind, bound to the provider's lifecycle.
     */
    public void postStringMapCount(LifecycleProvider lifecycle, Map<String, String> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.changeBind(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Posts the mixed map to queryTopicList, and the response goes to an ApiListObserver.
     */
    public void postObjectMapPrepare(LifecycleProvider lifecycle, Map<String, Object> params, ApiListCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.queryTopicList(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiListObserver(callback));
    }

    /**
     * Sends {"id":"..."} to deleteDynamicDraft. The local map hides the shared params field.
     */
    public void postIdSecure(LifecycleProvider lifecycle, String id, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        service.deleteDynamicDraft(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Posts the caller's mixed map to queryChatRemindStatus with no lifecycle step.
     */
    public void postObjectMapStream(Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.queryChatRemindStatus(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * The map is built before the service lookup. The map work never touches service, so the order
     * has no effect, and checkPaidChatMsg receives {"to":"..."}.
     */
    public void postToNumber(String to, ApiCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("to", to);
        service = ApiFactory.getInstance().getApiService();
        service.checkPaidChatMsg(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Sends {"idNo":"..."} to myAlbum. As in postToNumber, the map is built before service is
     * fetched.
     */
    public void postIdNoDetail(LifecycleProvider lifecycle, String idNo, ApiCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("idNo", idNo);
        service = ApiFactory.getInstance().getApiService();
        service.myAlbum(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Stores the argument under the key dynamicId, so deleteDynamic receives {"dynamicId":"..."}.
     * The request is not bound to a lifecycle.
     */
    public void postDynamicId(String id, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        Map<String, Object> params = new HashMap<>();
        params.put("dynamicId", id);
        service.deleteDynamic(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Sends the caller's string map unchanged to deleteAlbum. Its keys are whatever the caller
     * chose.
     */
    public void postToIdParams(LifecycleProvider lifecycle, Map<String, String> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.deleteAlbum(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * targetUserIdNo 为空时不传该参数
     */
    public void postTargetUserIdNoBackground(String targetUserIdNo, ApiCallback callback) {
        // TextUtils.isEmpty is true for null and for "", so in both cases the key is left out and
        // the body is {}. A value such as "u1" gives {"targetUserIdNo":"u1"}.
        service = ApiFactory.getInstance().getApiService();
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(targetUserIdNo)) {
            params.put("targetUserIdNo", targetUserIdNo);
        }
        // This is the same queryUserInfo request as postTargetUserIdNo, but scheduled through
        // lifecycleTransformer and without a lifecycle step.
        service.queryUserInfo(toStringRequestBody(params)).compose(lifecycleTransformer()).subscribe(new ApiObserver(callback));
    }

    /**
     * targetUserIdNo 为空时不传该参数
     */
    public void postTargetUserIdNo(LifecycleProvider lifecycle, String targetUserIdNo, ApiCallback callback) {
        // Builds the same optional-key body as postTargetUserIdNoBackground, but here the request
        // is bound to the provider's lifecycle.
        service = ApiFactory.getInstance().getApiService();
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(targetUserIdNo)) {
            params.put("targetUserIdNo", targetUserIdNo);
        }
        service.queryUserInfo(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Posts the caller's mixed map to updateAddressList with lifecycle binding.
     */
    public void postObjectMapUpdate(LifecycleProvider lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.updateAddressList(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Serializes the mixed map and posts it to queryOrderStatus. The result is delivered on the
     * main thread.
     */
    public void postObjectMapQuery(LifecycleProvider lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.queryOrderStatus(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Sends the string map to loginByMobile, bound to the provider's lifecycle.
     */
    public void postStringMapCheck(LifecycleProvider lifecycle, Map<String, String> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.loginByMobile(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Posts the string-only body to getUpdateVersion. The single result goes to an ApiObserver.
     */
    public void postStringMapLoad(LifecycleProvider lifecycle, Map<String, String> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.getUpdateVersion(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Posts the mixed map to rechargeCoins. Numeric values stay unquoted in the JSON.
     */
    public void postObjectMapSubmit(LifecycleProvider lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.rechargeCoins(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Sends the string map to searchUsers, and the response is routed to an ApiListObserver.
     */
    public void postStringMapSearch(LifecycleProvider lifecycle, Map<String, String> params, ApiListCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.searchUsers(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiListObserver(callback));
    }

    /**
     * Sends the string map to querySystemMsgDetailList, and the response goes to an
     * ApiListObserver bound to the lifecycle.
     */
    public void postStringMapBrowse(LifecycleProvider lifecycle, Map<String, String> params, ApiListCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.querySystemMsgDetailList(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiListObserver(callback));
    }

    /**
     * Posts the mixed map to saveUserChatFee with lifecycle binding.
     */
    public void postObjectMapSend(LifecycleProvider lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.saveUserChatFee(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Posts the mixed map to queryTopicType, and the response is handed to an ApiListObserver.
     */
    public void postObjectMapList(LifecycleProvider lifecycle, Map<String, Object> params, ApiListCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.queryTopicType(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiListObserver(callback));
    }

    /**
     * Serializes the caller's map and posts it to followTopic, bound to the lifecycle.
     */
    public void postObjectMapSearch(LifecycleProvider lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.followTopic(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Posts the mixed map to tickLabel with lifecycle binding.
     */
    public void postObjectMapCheck(LifecycleProvider lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.tickLabel(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Calls dispatchDynamic bound to the lifecycle. postObjectMapAnon makes the same call unbound.
     */
    public void postObjectMapLoad(LifecycleProvider lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.dispatchDynamic(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Posts the mixed map to outsideShare with no lifecycle step.
     */
    public void postObjectMapNotify(Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.outsideShare(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Calls getOssConfig with the caller's own map. postSavedParamsBody calls the same endpoint
     * with the shared static map.
     */
    public void postObjectMapTrack(Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.getOssConfig(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Builds the same addDynamicDraft chain as postObjectMapDraft, lifecycle binding included.
     */
    public void postObjectMapSync(LifecycleProvider lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.addDynamicDraft(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Sends the string map to queryUserFollowMsgList, and the response goes to an ApiListObserver.
     */
    public void postStringMapPage(LifecycleProvider lifecycle, Map<String, String> params, ApiListCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.queryUserFollowMsgList(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiListObserver(callback));
    }

    /**
     * Calls actionOrCancel bound to the lifecycle. postObjectMapNoTransform makes the same call
     * unbound.
     */
    public void postObjectMapPost(LifecycleProvider lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.actionOrCancel(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Posts the mixed map to queryReply and routes the response to an ApiListObserver, with no
     * lifecycle step.
     */
    public void postObjectMapListNoLifecycle(Map<String, Object> params, ApiListCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.queryReply(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiListObserver(callback));
    }

    /**
     * Sends the string map to queryLabelsByCategory, and the response goes to an ApiListObserver.
     */
    public void postStringMapQueryList(LifecycleProvider lifecycle, Map<String, String> params, ApiListCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.queryLabelsByCategory(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiListObserver(callback));
    }

    /**
     * Posts the mixed map to getDynamicEditContent with lifecycle binding.
     */
    public void postObjectMapModify(LifecycleProvider lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.getDynamicEditContent(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Serializes the mixed map and posts it to channelDetail. The single result goes to an
     * ApiObserver.
     */
    public void postObjectMapCommit(LifecycleProvider lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.channelDetail(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Posts the mixed map to albumCollectList without lifecycle binding. The single-result
     * ApiObserver handles the response.
     */
    public void postObjectMapPush(Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.albumCollectList(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Posts the mixed map to changeMyDynamicTop with no lifecycle step.
     */
    public void postObjectMapRecord(Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.changeMyDynamicTop(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Calls queryRecentVisitors with a mixed map built by toRequestBody. Numbers stay unquoted
     * here, unlike in postStringMapConfirm.
     */
    public void postObjectMapPage(LifecycleProvider lifecycle, Map<String, Object> params, ApiListCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.queryRecentVisitors(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiListObserver(callback));
    }

    /**
     * Sends the shared params snapshot to queryUserChatFee, bound to the lifecycle.
     */
    public void postSavedParamsCheck(LifecycleProvider lifecycle, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.queryUserChatFee(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Sends a snapshot of the shared params map to queryFreeGetCount with lifecycle binding.
     */
    public void postSavedParamsLoad(LifecycleProvider lifecycle, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.queryFreeGetCount(toStringRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Posts the caller's mixed map to searchUserVicoAlbum, bound to the lifecycle.
     */
    public void postObjectMapReport(LifecycleProvider lifecycle, Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.searchUserVicoAlbum(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Posts the mixed map to queryDynamicDraft, and the response goes to an ApiListObserver.
     */
    public void postObjectMapBrowse(LifecycleProvider lifecycle, Map<String, Object> params, ApiListCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.queryDynamicDraft(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new ApiListObserver(callback));
    }

    /**
     * Posts the mixed map to likeOrCancelComment without a lifecycle step, so the callback runs
     * whenever the response arrives.
     */
    public void postObjectMapMark(Map<String, Object> params, ApiCallback callback) {
        service = ApiFactory.getInstance().getApiService();
        service.likeOrCancelComment(toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }
}
