/*
 * Binds the views of an UpdateInfoActivity layout to the activity's fields and sends clicks on
 * three of them to the activity's onClick. The constructor looks up each view under the given
 * source root and stores it in the target. It also keeps the three clickable views in this class's
 * own fields, and unbind later clears both sets of references. unbind must follow construction and
 * may run only once, because a second call finds target already null and throws.
 */
package com.zenterix.vico.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterix.vico.view.datepicker.date.DatePicker;
import com.zenterix.wimiftwebview.R;

public class UpdateInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null here as the sign that bindings were
   * already cleared.
   */
  public UpdateInfoActivity target;

  /**
   * Held so unbind can remove the click listener; the same view object is also stored in
   * target.mTvSave.
   */
  public View saveView;

  public View sendView;

  public View backView;

  @UiThread
  public UpdateInfoActivity_ViewBinding(final UpdateInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTxtTitle'", TextView.class);
    // Fetched as a plain View first because the same object is both cast into a field and given a
    // listener.
    view = Utils.findRequiredView(source, 2131297859, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = Utils.castView(view, 2131297859, "field 'mTvSave'", TextView.class);
    saveView = view;
    // The debouncing listener turns a quick double tap into one onClick call. Save, send and back
    // all call the same onClick, so the activity must tell them apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtNickName = Utils.findRequiredViewAsType(source, 2131296616, "field 'mEtNickName'", EditText.class);
    target.mTvNickNum = Utils.findRequiredViewAsType(source, 2131297799, "field 'mTvNickNum'", TextView.class);
    target.mTvTipNum = Utils.findRequiredViewAsType(source, 2131297870, "field 'mTvTipNum'", TextView.class);
    target.mLayoutNickName = Utils.findRequiredViewAsType(source, 2131296932, "field 'mLayoutNickName'", RelativeLayout.class);
    target.mEtMyTips = Utils.findRequiredViewAsType(source, 2131296615, "field 'mEtMyTips'", EditText.class);
    target.mLayoutMyTips = Utils.findRequiredViewAsType(source, 2131296931, "field 'mLayoutMyTips'", RelativeLayout.class);
    target.mEtWeChat = Utils.findRequiredViewAsType(source, 2131296622, "field 'mEtWeChat'", EditText.class);
    target.mLayoutWeChat = Utils.findRequiredViewAsType(source, 2131296979, "field 'mLayoutWeChat'", RelativeLayout.class);
    target.mTvWeChatNum = Utils.findRequiredViewAsType(source, 2131297897, "field 'mTvWeChatNum'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, 2131297694, "field 'mTvBirthday'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, 2131297679, "field 'mTvAge'", TextView.class);
    target.mTvStar = Utils.findRequiredViewAsType(source, 2131297856, "field 'mTvStar'", TextView.class);
    target.mLayoutAge = Utils.findRequiredViewAsType(source, 2131296862, "field 'mLayoutAge'", LinearLayout.class);
    target.mDatePicker = Utils.findRequiredViewAsType(source, 2131296526, "field 'mDatePicker'", DatePicker.class);
    view = Utils.findRequiredView(source, 2131297841, "field 'mTvSend' and method 'onClick'");
    target.mTvSend = Utils.castView(view, 2131297841, "field 'mTvSend'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutAgeView = Utils.findRequiredViewAsType(source, 2131296863, "field 'mLayoutAgeView'", RelativeLayout.class);
    // The back view gets no field on target, so backView is its only reference and is kept for
    // unbind.
    view = Utils.findRequiredView(source, 2131296797, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the throw above.
    this.target = null;

    target.mTxtTitle = null;
    target.mTvSave = null;
    target.mEtNickName = null;
    target.mTvNickNum = null;
    target.mTvTipNum = null;
    target.mLayoutNickName = null;
    target.mEtMyTips = null;
    target.mLayoutMyTips = null;
    target.mEtWeChat = null;
    target.mLayoutWeChat = null;
    target.mTvWeChatNum = null;
    target.mTvBirthday = null;
    target.mTvAge = null;
    target.mTvStar = null;
    target.mLayoutAge = null;
    target.mDatePicker = null;
    target.mTvSend = null;
    target.mLayoutAgeView = null;

    // Removing the listeners drops the target each one captured, so these views no longer reach
    // the activity.
    saveView.setOnClickListener(null);
    saveView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
