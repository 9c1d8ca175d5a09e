/*
 * Builds a consent dialog that the user cannot close by tapping outside or pressing back. Its two
 * text views carry tappable keyword links that open the user agreement and privacy policy pages
 * through UriDispatcher, and its buttons report refusal or consent to an AgreementListener. The
 * constructor does the setup: it inflates the layout, finds the views, builds one SpannableString
 * per text view with a colored click span over each keyword, and blocks the back key. showDialog
 * must then be called to size the window, show it and attach the button handlers; until then the
 * buttons have no click handlers.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenterix.app.kits.core.modules.UriDispatcher;
import com.zenterix.app.kits.core.modules.UriWraper;
import com.zenterix.wimiftwebview.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import api.client.ApiConfig;

import java.net.URLEncoder;

public class AgreementDialog extends Dialog {

    /**
     * Button callbacks: onCancel runs before the dialog is dismissed, and onAgree runs after
     * dismiss has been called.
     */
    public interface AgreementListener {
        void onCancel();

        void onAgree();
    }

    public Activity activity;
    public AgreementListener listener;
    public TextView agreementText, policyText, confirmButton, cancelButton;
    /**
     * Link phrases read from string resources. Each one must occur in both text strings built
     * below, because every span range starts at that phrase's indexOf result.
     */
    public String agreementKeyword, policyKeyword;

    public AgreementDialog(Activity activity, AgreementListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        // Outside touches are ignored, so the user must answer with one of the buttons.
        setContentView(2131492996);
        setCanceledOnTouchOutside(false);

        agreementText = findViewById(2131297807);
        cancelButton = findViewById(R.id.tv_cancel);
        confirmButton = findViewById(2131297806);
        policyText = findViewById(2131297886);

        agreementKeyword = activity.getString(2131821001);
        policyKeyword = activity.getString(2131821002);

        String agreementString = activity.getResources().getString(2131820607);
        // Opens the user agreement page. The url value is URL-encoded so its own ? and &
        // characters stay inside the url parameter, while the title override is appended
        // unencoded. Any exception while building or dispatching is swallowed, and the click is
        // still reported to analytics afterwards.
        ClickableSpan agreementClickSpan = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                try {
                    String url = "wimift://createWebView?type=&title=" + ApiConfig.userAgreementUrlOverride + "&url=" + URLEncoder.encode(ApiConfig.userAgreementUrl);
                    UriWraper uriWraper = UriWraper.from(url, activity);
                    UriDispatcher.dispatcher(uriWraper);
                } catch (Exception e) {
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            // Overriding without calling super skips ClickableSpan's default link color and
            // underline. The text therefore keeps the color from the ForegroundColorSpan and shows
            // no underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // Same flow as the span above, but it builds the link from the privacy policy URL and its
        // title override.
        ClickableSpan policyClickSpan = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                try {
                    String url = "wimift://createWebView?type=&title=" + ApiConfig.privacyPolicyUrlOverride + "&url=" + URLEncoder.encode(ApiConfig.privacyPolicyUrl);
                    UriWraper uriWraper = UriWraper.from(url, activity);
                    UriDispatcher.dispatcher(uriWraper);
                } catch (Exception e) {
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        SpannableString agreementSpannable = new SpannableString(agreementString);
        // indexOf finds only the first occurrence of a keyword. If a keyword is absent it returns
        // -1, and setSpan below then throws IndexOutOfBoundsException, which aborts construction.
        int agreementIndex = agreementString.indexOf(policyKeyword);
        int policyIndex = agreementString.indexOf(agreementKeyword);
        ForegroundColorSpan agreementColorSpan = new ForegroundColorSpan(activity.getResources().getColor(com.gyf.immersionbar.R.color.main_color_700));
        ForegroundColorSpan policyColorSpan = new ForegroundColorSpan(activity.getResources().getColor(com.gyf.immersionbar.R.color.main_color_700));
        // Each keyword range gets a color span and a click span with the same start and end. For
        // example, a keyword found at index 10 with length 4 spans indexes 10 to 14, which covers
        // characters 10 through 13.
        agreementSpannable.setSpan(agreementColorSpan, agreementIndex, agreementIndex + policyKeyword.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        agreementSpannable.setSpan(policyColorSpan, policyIndex, policyIndex + agreementKeyword.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        agreementSpannable.setSpan(agreementClickSpan, agreementIndex, agreementIndex + policyKeyword.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        agreementSpannable.setSpan(policyClickSpan, policyIndex, policyIndex + agreementKeyword.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not route touches to the ClickableSpans.
        // The transparent highlight color set below stops a pressed link from being tinted.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setText(agreementSpannable);
        agreementText.setHighlightColor(activity.getResources().getColor(android.R.color.transparent));

        // Returning true for the back key consumes it, so the dialog stays open. Every other key
        // returns false and is handled normally.
        setOnKeyListener((dialogInterface, keyCode, keyEvent) -> keyCode == KeyEvent.KEYCODE_BACK);

        // The second text view gets the same span setup over a different string resource, using
        // new span instances.
        String content = activity.getResources().getString(2131820610);
        ClickableSpan agreementClickSpan1 = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                try {
                    String url = "wimift://createWebView?type=&title=" + ApiConfig.userAgreementUrlOverride + "&url=" + URLEncoder.encode(ApiConfig.userAgreementUrl);
                    UriWraper uriWraper = UriWraper.from(url, activity);
                    UriDispatcher.dispatcher(uriWraper);
                } catch (Exception e) {
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan policyClickSpan1 = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                try {
                    String url = "wimift://createWebView?type=&title=" + ApiConfig.privacyPolicyUrlOverride + "&url=" + URLEncoder.encode(ApiConfig.privacyPolicyUrl);
                    UriWraper uriWraper = UriWraper.from(url, activity);
                    UriDispatcher.dispatcher(uriWraper);
                } catch (Exception e) {
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        SpannableString spannable1 = new SpannableString(content);
        int index1 = content.indexOf(policyKeyword);
        int policyIndex1 = content.indexOf(agreementKeyword);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(activity.getResources().getColor(com.gyf.immersionbar.R.color.main_color_700));
        ForegroundColorSpan agreementColorSpan1 = new ForegroundColorSpan(activity.getResources().getColor(com.gyf.immersionbar.R.color.main_color_700));
        spannable1.setSpan(colorSpan1, index1, index1 + policyKeyword.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable1.setSpan(agreementColorSpan1, policyIndex1, policyIndex1 + agreementKeyword.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable1.setSpan(agreementClickSpan1, index1, index1 + policyKeyword.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable1.setSpan(policyClickSpan1, policyIndex1, policyIndex1 + agreementKeyword.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        policyText.setMovementMethod(LinkMovementMethod.getInstance());
        policyText.setText(spannable1);
        policyText.setHighlightColor(activity.getResources().getColor(android.R.color.transparent));

        // This replaces the lambda listener set earlier with one that behaves the same way: only
        // the back key is consumed.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    /**
     * Makes the window transparent, full screen and centered with the layout's window animation,
     * then shows it and attaches the button handlers. It returns without showing anything when the
     * dialog has no window.
     */
    public void showDialog() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(2131886902);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);

        show();

        // 不同意
        cancelButton.setOnClickListener(v -> {
            // Neither button handler checks listener for null, so it must be set before a tap.
            listener.onCancel();
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 同意
        confirmButton.setOnClickListener(v -> {
            dismiss();
            listener.onAgree();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        show();
    }
}
