package app.media;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.user.UserSession;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.R;
import com.zenterix.vico.base.VicoApplication;
import com.zenterix.vico.ui.activity.GuideLoginActivity;
import com.zenterix.vico.ui.activity.UserInfoActivity;
import com.zenterix.wimiftwebview.IboxpayWebViewActivity;

/**
 * Opening a user's page (UserInfoActivity with "user_id", and "position" where the caller keeps
 * a list row), the login check, the soft keyboard and the sex/age badge.
 */
public class ProfileNavigator {

    public static void openProfile(Context context, String userId) {
        if (context == null || isBlankId(userId)) {
            return;
        }
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("user_id", userId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openProfile(Context context, String userId, int position) {
        if (context == null || isBlankId(userId)) {
            return;
        }
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("position", position);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openProfile(FragmentActivity activity, String userId) {
        openProfile((Context) activity, userId);
    }

    public static void openUserProfile(Context context, String userId, int position) {
        openProfile(context, userId, position);
    }

    public static void openUserPage(Context context, String userId) {
        openProfile(context, userId);
    }

    public static void navigate(Context context, String userId) {
        openProfile(context, userId);
    }

    public static void navigateToProfile(Context context, String userId) {
        openProfile(context, userId);
    }

    public static void open(Context context, String userId) {
        openProfile(context, userId);
    }

    /**
     * Opens a message's jump target: a web address in the web page screen, anything else as a
     * route path.
     */
    public static void open(String url, Activity activity) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("http")) {
            IboxpayWebViewActivity.loadWeb(activity, url, UserSession.getInstance().token, "", true, false);
        } else {
            ARouter.getInstance().build(url).navigation(activity);
        }
    }

    public static boolean isBlankId(String userId) {
        return userId == null || userId.trim().isEmpty() || "null".equals(userId);
    }

    /**
     * True (and the login screen is opened) when nobody is logged in.
     */
    public static boolean checkLogin(Context context) {
        if (UserSession.getInstance().isLoggedIn()) {
            return false;
        }
        Intent intent = new Intent(context, GuideLoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    public static boolean needsLogin(Context context) {
        return checkLogin(context);
    }

    /**
     * True when the logged-in user has no phone number bound yet.
     */
    public static boolean isPhoneBindRequired() {
        return TextUtils.isEmpty(UserSession.getInstance().getPhone());
    }

    public static void showKeyboard(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showSoftInput(Activity activity, EditText editText) {
        showKeyboard(activity, editText);
    }

    public static void hideKeyboard(EditText editText, Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Sex 1 shows the male icon, 2 the female icon, anything else no icon; an age above 0 is shown
     * as text. The badge is hidden when it would be empty.
     */
    public static void bindSexAge(int sex, int age, LinearLayout layout, ImageView sexView, TextView ageView) {
        boolean hasSex = sex == 1 || sex == 2;
        if (hasSex) {
            sexView.setImageResource(sex == 1 ? R.drawable.male : R.drawable.female);
            sexView.setVisibility(View.VISIBLE);
        } else {
            sexView.setVisibility(View.GONE);
        }
        if (age > 0) {
            ageView.setText(String.valueOf(age));
            ageView.setVisibility(View.VISIBLE);
        } else {
            ageView.setVisibility(View.GONE);
        }
        layout.setVisibility(hasSex || age > 0 ? View.VISIBLE : View.GONE);
    }

    public static void bindSexAndAge(int sex, int age, LinearLayout layout, ImageView sexView, TextView ageView) {
        bindSexAge(sex, age, layout, sexView, ageView);
    }

    public static void bindGenderAge(int sex, int age, LinearLayout layout, ImageView sexView, TextView ageView) {
        bindSexAge(sex, age, layout, sexView, ageView);
    }

    public static void applySexAge(int sex, int age, LinearLayout layout, ImageView sexView, TextView ageView) {
        bindSexAge(sex, age, layout, sexView, ageView);
    }

    public static void applyStyle(int sex, int age, LinearLayout layout, ImageView sexView, TextView ageView) {
        bindSexAge(sex, age, layout, sexView, ageView);
    }

    public static void showSexAge(int sex, int age, LinearLayout layout, ImageView sexView, TextView ageView) {
        bindSexAge(sex, age, layout, sexView, ageView);
    }

    public static void showSexAndAge(int sex, int age, LinearLayout layout, ImageView sexView, TextView ageView) {
        bindSexAge(sex, age, layout, sexView, ageView);
    }

    /**
     * Stops the service when one named className is running in this app.
     */
    public static void stopService(Class<?> serviceClass, String className) {
        Context context = VicoApplication.getInstance();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(className)) {
                context.stopService(new Intent(context, serviceClass));
                return;
            }
        }
    }
}
