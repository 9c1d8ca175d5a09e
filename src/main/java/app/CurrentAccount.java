package app;

import android.content.Context;

import app.util2.SharedDataUtils;

import com.zenterix.vico.base.VicoApplication;

/**
 * The logged-in user's IM account (stored as "im_account" at IM login) and the app context.
 */
public class CurrentAccount {

    public static String getAccount() {
        return (String) SharedDataUtils.get("im_account", "");
    }

    public static Context getContext() {
        return VicoApplication.getInstance();
    }
}
