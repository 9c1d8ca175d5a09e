package com.zenterix.vico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenterix.vico.receiver.LoadDataService;
import com.zenterix.vico.ui.activity.CostSettingActivity;
import com.zenterix.vico.ui.activity.FeedbackActivity;
import com.zenterix.vico.ui.activity.MainActivity;
import com.zenterix.vico.ui.activity.OrderListActivity;
import com.zenterix.vico.ui.activity.RechargeActivity;
import com.zenterix.vico.ui.activity.WalletActivity;
import com.zenterix.vico.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import api.client.common.JobFormatter;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.user.UserSession;
import server.BackendStore;

public class WalletTest extends AppTest {

    BackendStore.User me;

    @Before
    public void logIn() {
        me = server.store.newUser();
        me.nickname = "me";
        signIn(me);
    }

    MainActivity myTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.mLayoutFootMenu.rlThirdTab);
        return main;
    }

    BackendStore.Order onlyOrder() {
        assertEquals(1, server.store.orders.size());
        return server.store.orders.values().iterator().next();
    }

    @Test
    @Config(qualifiers = "h2000dp")  // room for the package list below the screen's other views
    public void rechargeWithAlipayIsCancelledAndTheOrderWithIt() {
        MainActivity main = myTab();
        waitFor(() -> "0".equals(text(main, R.id.tv_pay_money)));
        click(main.findViewById(R.id.my_fragment_022a));
        RechargeActivity recharge = next(main, RechargeActivity.class);
        waitFor(() -> recharge.payMoneyAdapter.getData().size() == 4 && "0".equals(text(recharge, R.id.tvGold)));

        // The third package (rechargeType 2) is paid with WeChat only; the first (4) with either.
        RecyclerView list = recharge.findViewById(R.id.rvGold);
        click(list.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(View.GONE, recharge.mLayoutALi.getVisibility());
        click(list.findViewHolderForAdapterPosition(0).itemView);
        click(recharge.mLayoutALi);
        click(recharge.findViewById(R.id.tvRecharge));

        waitFor(() -> server.store.orders.size() == 1 && onlyOrder().tradeStatus == 4);
        assertEquals("ALIPAY", onlyOrder().payChannel);
        assertEquals(BigDecimal.ZERO, me.coins);
        assertEquals("0", text(recharge, R.id.tvGold));
    }

    @Test
    public void weChatIsNotInstalledSoTheOrderWaitsUntilAPaymentIsPolledPaid() throws Exception {
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        waitFor(() -> recharge.payMoneyAdapter.getData().size() == 4 && "0".equals(text(recharge, R.id.tvGold)));
        click(recharge.findViewById(R.id.tvRecharge));
        waitFor(() -> server.store.orders.size() == 1);
        waitFor(() -> "未检测到微信，请查看是否安装微信".equals(ShadowToast.getTextOfLatestToast()));
        BackendStore.Order order = onlyOrder();
        assertEquals(3, order.tradeStatus);

        // The pay SDK's "paid" answer makes the screen ask for the order; still waiting, it asks again in 3 s.
        EventBusHelper.post(new ItemData("success_pay"));
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals("0", text(recharge, R.id.tvGold));
        server.store.pay(order.platOrderNo);
        waitFor(() -> "60".equals(text(recharge, R.id.tvGold)));

        click(recharge.findViewById(R.id.tv_order));
        OrderListActivity bills = next(recharge, OrderListActivity.class);
        waitFor(() -> bills.adapter.getData().size() == 1);
        assertEquals("60", bills.adapter.getData().get(0).getTransCoins());
    }

    @Test
    public void theWeChatPayAnswerScreenOpensWithoutThePhoneStatePermission() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        WXPayEntryActivity answer = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        assertTrue(answer.wxApi != null);
    }

    @Test
    public void billsComeTenAPage() {
        for (int i = 0; i < 12; i++) {
            BackendStore.Bill bill = new BackendStore.Bill();
            bill.userIdNo = me.idNo;
            bill.businessType = 1;
            bill.transCoins = new BigDecimal(i + 1);
            bill.accountAmount = new BigDecimal(i + 1);
            server.store.bills.add(bill);
        }
        OrderListActivity bills = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        waitFor(() -> bills.adapter.getData().size() == 10);
        assertEquals("12", bills.adapter.getData().get(0).getTransCoins());
        bills.onLoadMoreRequested();
        waitFor(() -> bills.adapter.getData().size() == 12);
    }

    @Test
    public void chatPriceIsPickedFromTheDictionaryOptions() {
        me.userType = 2;
        me.chatFee = 20;
        Robolectric.buildService(LoadDataService.class).create().startCommand(0, 1);
        waitFor(() -> JobFormatter.getMapBean() != null);

        // The row shows for a user of type 2 (saved at log-in) while the fee switch is on.
        UserSession.getInstance().user.userType = 2;
        MainActivity main = myTab();
        waitFor(() -> main.findViewById(R.id.layout_set_free).getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.layout_set_free));
        CostSettingActivity cost = next(main, CostSettingActivity.class);
        waitFor(() -> "20".equals(text(cost, R.id.tv_gold)));
        click(cost.findViewById(R.id.tv_confirm));
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        click(((ViewGroup) root.getChildAt(0)).getChildAt(2));
        waitFor(() -> "免费".equals(text(cost, R.id.tv_gold)));
        assertEquals(0, me.chatFee);
    }

    @Test
    public void walletShowsTheAccountAndFeedbackReachesTheServer() {
        me.coins = new BigDecimal("300");
        MainActivity main = myTab();
        waitFor(() -> "300".equals(text(main, R.id.tv_pay_money)));
        click(main.findViewById(R.id.my_fragment_029f));
        WalletActivity wallet = next(main, WalletActivity.class);
        waitFor(() -> "300".equals(wallet.mTvRechargeAmount.getText().toString()));

        click(main.findViewById(R.id.my_fragment_0287));
        FeedbackActivity feedback = next(main, FeedbackActivity.class);
        click(feedback.findViewById(R.id.tv_submit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.opinions.isEmpty());

        feedback.mEtContent.setText("more topics please");
        click(feedback.findViewById(R.id.tv_submit));
        waitFor(feedback::isFinishing);
        assertEquals("\"more topics please\"", server.store.opinions.get(0).get("content").toString());
    }
}
