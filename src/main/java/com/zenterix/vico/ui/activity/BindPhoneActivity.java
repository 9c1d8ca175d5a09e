/*
 * Shows which sign-in methods (phone, QQ, WeChat, Sina Weibo) are linked to the current account,
 * and lets the user link or unlink them. initView masks and shows the stored phone number.
 * requestThirdAccounts then fetches the linked third-party accounts, and applyThirdAccounts marks
 * them on screen and in the bound flags. A tap on a row either starts ShareSDK authorization,
 * whose onComplete hands the token to bindThirdAccount, or opens a confirm dialog that leads to
 * unbindThirdAccount. The loading indicator is driven both directly and through the static
 * BindHandler, and a bind_success EventBus event closes the screen.
 */
package com.zenterix.vico.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.media.ProfileNavigator;
import app.common.core.helper.ThirdPartyBinder;
import app.user.UserSession;
import app.util2.CollectionUtils;
import app.util.log.LogUtils;
import api.client.ApiClient;
import app.api.client.callback.ApiCallback;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.vico.dialog.CommonDialog;
import com.zenterix.wimiftwebview.R;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.ThirdAccount;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindPhoneActivity extends BaseActivity implements PlatformActionListener {
    /**
     * Static so the ShareSDK callbacks can reach it. It is replaced in each initView and its
     * pending messages are cleared in onDestroy. Message 1001 hides the loading indicator and 1003
     * shows it.
     */
    public static BindHandler handler;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_bind_phone)
    public TextView mTvPhone;
    @BindView(R.id.image_bind_phone)
    public ImageView mIvPhone;
    @BindView(R.id.image_bind_qq)
    public ImageView mIvQq;
    @BindView(R.id.tv_bind_qq)
    public TextView mTvQq;
    @BindView(R.id.image_bind_weChat)
    public ImageView mIvWeChat;
    @BindView(R.id.tv_bind_weChat)
    public TextView mTvWeChat;
    @BindView(R.id.image_bind_sina)
    public ImageView mIvSina;
    @BindView(R.id.tv_bind_sina)
    public TextView mTvSina;

    /**
     * Set to true by initView and applyThirdAccounts, and cleared only by a successful unbind.
     * onClick reads them so a linked account can be unlinked only while at least one other sign-in
     * method stays linked.
     */
    public boolean phoneBound;
    public boolean qqBound;
    public boolean weChatBound;
    public boolean sinaBound;
    /**
     * Last list from requestThirdAccounts. The third type is 2 for WeChat, 3 for QQ and 4 for Sina
     * Weibo, the same codes that bindThirdAccount and unbindThirdAccount send.
     */
    public List<ThirdAccount> thirdAccounts;

    /**
     * Used instead of the unlink prompt when the tapped account is the only linked method.
     * Confirming opens InputPhoneActivity and ends the loading indicator that onClick started;
     * closing only dismisses the dialog.
     */
    public void showSwitchAccountDialog(String type) {
        String msg = "" + type + "";

        final CommonDialog dialog = new CommonDialog(context);
        dialog.setOkButton("", new CommonDialog.DialogCallback() {
            @Override
            public void close() {
                dialog.dismiss();
            }

            @Override
            public void sure() {
                Intent intent = new Intent(context, InputPhoneActivity.class);
                startActivity(intent);
                dismissLoading();
            }
        });
        dialog.setTitle(msg);
        dialog.hideCancelButton();
        dialog.hideMessage();
        dialog.show();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView() {
        handler = new BindHandler(this);
        mTvTitle.setText("");

        compatStatusBar(false, R.color.colorWhite);
        String phone = UserSession.getInstance().getPhone();
        // Only an 11-digit number is masked: 13812345678 matches three, four and four digits,
        // becomes ********5678, and ends up shown as +86 ********5678. Any other length leaves the
        // phone row unmarked and phoneBound false.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            // The pattern text is blank in the source and replaceAll("", "********$2") throws; the last four digits stay.
            phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "********$2");
            LogUtils.info("" + phone);
            mTvPhone.setText(phone);
            mTvPhone.setText("+86 " + phone);
            mIvPhone.setSelected(true);
            phoneBound = true;
        }

        requestThirdAccounts();
    }

    /**
     * Shows loading, then fetches the linked accounts; the indicator is dismissed on success and
     * on failure. An empty result skips applyThirdAccounts, so no label or flag changes.
     */
    public final void requestThirdAccounts() {
        showLoading();
        ApiClient.getInstance().postSavedParamsForward(this, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity entity) {
                thirdAccounts = (List<ThirdAccount>) entity.getData();
                LogUtils.info("" + new Gson().toJson(entity));
                if (CollectionUtils.isNotEmpty(thirdAccounts)) {
                    applyThirdAccounts();
                }
                dismissLoading();
            }

            @Override
            public void onFail(String code, String msg) {
                dismissLoading();
            }
        });
    }

    /**
     * Marks each returned account's row as linked and shows its third-party name; types other than
     * 2, 3 and 4 are ignored. This method only sets flags and never clears them.
     */
    public final void applyThirdAccounts() {
        for (ThirdAccount thirdAccount : thirdAccounts) {
            switch (thirdAccount.getThirdType()) {
                case 2:
                    weChatBound = true;
                    mTvWeChat.setText(thirdAccount.getThirdName());
                    mIvWeChat.setSelected(true);
                    break;
                case 3:
                    qqBound = true;
                    mTvQq.setText(thirdAccount.getThirdName());
                    mIvQq.setSelected(true);
                    break;
                case 4:
                    sinaBound = true;
                    mTvSina.setText(thirdAccount.getThirdName());
                    mIvSina.setSelected(true);
                    break;
            }
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        bindThirdAccount(
                Wechat.NAME.equals(platform.getName()) ? "2" :
                        QQ.NAME.equals(platform.getName()) ? "3" :
                                SinaWeibo.NAME.equals(platform.getName()) ? "4" :
                                        "", platform.getDb().getToken(), platform.getDb().getUserId());
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Authorization failed here, or was cancelled below; both only hide, through the handler,
        // the loading that onClick showed.
        handler.sendEmptyMessage(1001);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        handler.sendEmptyMessage(1001);
    }

    @OnClick({R.id.image_back, R.id.rl_bind_phone, R.id.rl_bind_qq, R.id.rl_bind_weChat, R.id.rl_bind_sina})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.rl_bind_phone:
                String title; // 标题
                String msg;
                // The title is a bind prompt when the profile still requires a phone and a change
                // prompt otherwise; the message is hidden either way.
                if (ProfileNavigator.isPhoneBindRequired()) {
                    title = "要绑定手机号？";
                    msg = "";
                } else {
                    title = "要更换手机号？";
                    msg = "";
                }

                final CommonDialog dialog = new CommonDialog(context);
                dialog.setButtons("", msg, new CommonDialog.DialogCallback() {
                    @Override
                    public void close() {
                        dialog.dismiss();
                    }

                    @Override
                    public void sure() {
                        dialog.dismiss();
                        Intent intent = new Intent(context, InputPhoneActivity.class);
                        startActivity(intent);
                    }
                });
                dialog.setTitle(title);
                dialog.hideMessage();
                dialog.show();
                break;

            case R.id.rl_bind_qq:
                // Loading is shown before branching and is ended later by the dialog or request
                // each branch starts, or by the ShareSDK callbacks for a new link.
                showLoading();
                if (qqBound) {
                    // A linked QQ account can be unlinked only if phone, WeChat or Sina is also
                    // linked; otherwise the user is steered to the phone screen. The WeChat and
                    // Sina cases follow the same rule with their own codes.
                    if (weChatBound || phoneBound || sinaBound) {
                        showUnbindConfirm(3, "QQ");
                    } else {
                        showSwitchAccountDialog("QQ");
                    }
                } else {
                    // Not yet linked: starts QQ authorization with this activity as listener, so
                    // the result arrives in onComplete, onError or onCancel.
                    ThirdPartyBinder.bindQq(this);
                }
                break;
            case R.id.rl_bind_weChat:
                showLoading();
                if (weChatBound) {
                    if (qqBound || phoneBound || sinaBound) {
                        showUnbindConfirm(2, "");
                    } else {
                        showSwitchAccountDialog("");
                    }
                } else {
                    ThirdPartyBinder.bindWeChat(this);
                }
                break;
            case R.id.rl_bind_sina:
                showLoading();
                if (sinaBound) {
                    if (weChatBound || phoneBound || qqBound) {
                        showUnbindConfirm(4, "");
                    } else {
                        showSwitchAccountDialog("");
                    }
                } else {
                    ThirdPartyBinder.bindSina(this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * thirdType is the 2, 3 or 4 code passed on to unbindThirdAccount; type only goes into the
     * title. Closing also ends the loading started in onClick.
     */
    public void showUnbindConfirm(final int thirdType, String type) {
        final CommonDialog dialog = new CommonDialog(context);
        dialog.setButtons("", "", new CommonDialog.DialogCallback() {
            @Override
            public void close() {
                dialog.dismiss();
                dismissLoading();

            }

            @Override
            public void sure() {
                dialog.dismiss();
                unbindThirdAccount(thirdType);
            }
        });

        dialog.setTitle("" + type + "");
        dialog.hideMessage();
        dialog.show();
    }

    /**
     * loginType is the code from onComplete. Loading is shown through handler message 1003. On
     * success the list is fetched again so the new link appears; on failure only the indicator is
     * hidden.
     */
    public final void bindThirdAccount(String loginType, String thirdToken, String thirdId) {
        handler.sendEmptyMessage(1003);
        Map<String, Object> params = new HashMap<>();
        params.put("loginType", loginType);
        params.put("thirdId", thirdId);
        params.put("thirdToken", thirdToken);
        ApiClient.getInstance().postObjectMapSecure(this, params, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity entity) {
                requestThirdAccounts();
            }

            @Override
            public void onFail(String code, String msg) {
                dismissLoading();
            }
        });
    }

    /**
     * On success only the row for thirdType is reset (label emptied, icon unselected, flag
     * cleared), so a later tap starts a new link. A failure changes nothing and only hides the
     * indicator.
     */
    public final void unbindThirdAccount(final int thirdType) {
        handler.sendEmptyMessage(1003);
        Map<String, Object> params = new HashMap<>();
        params.put("thirdType", thirdType);
        ApiClient.getInstance().postObjectMapTransfer(this, params, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity entity) {
                switch (thirdType) {
                    case 2:
                        mTvWeChat.setText("");
                        mIvWeChat.setSelected(false);
                        weChatBound = false;
                        break;
                    case 3:
                        mTvQq.setText("");
                        mIvQq.setSelected(false);
                        qqBound = false;
                        break;
                    case 4:
                        mTvSina.setText("");
                        mIvSina.setSelected(false);
                        sinaBound = false;
                        break;
                }
                dismissLoading();
            }

            @Override
            public void onFail(String code, String msg) {
                dismissLoading();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ItemData itemData) {
        switch (itemData.getName()) {
            case "bind_success":
                finish();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
        // Drops pending 1001 and 1003 messages so none reaches this activity after it is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Holds the activity weakly so the static handler does not keep a destroyed activity in
     * memory; messages that arrive after it is collected are ignored.
     */
    public static class BindHandler extends Handler {
        public WeakReference<BindPhoneActivity> activityRef;

        public BindHandler(BindPhoneActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BindPhoneActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            switch (msg.what) {
                case 1001:
                    activity.dismissLoading();
                    break;
                case 1003:
                    activity.showLoading();
                    break;
            }
        }
    }

}
