// Stand-in for the NetEase NIM UIKit's com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog (a dialog; the
// app only creates one).
package com.netease.nim.uikit.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;

public class CustomAlertDialog extends Dialog {
    public CustomAlertDialog(Context context) {
        super(context);
    }
}
