/*
 * Connects a UserInfoFragment's six profile text views to views found under a source view, and
 * clears them again. The constructor looks up each id and casts the result to TextView. unbind
 * nulls every field and the stored target.
 */
package com.zenterix.vico.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenterix.vico.R;

public class UserInfoFragment_ViewBinding implements Unbinder {
  public UserInfoFragment target;

  @UiThread
  public UserInfoFragment_ViewBinding(UserInfoFragment target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws when the id is missing from source, and the
    // quoted field name appears in that error.
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.item_sex, "field 'mTvSex'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.item_age, "field 'mTvBirthday'", TextView.class);
    target.mTvMarry = Utils.findRequiredViewAsType(source, R.id.item_marry, "field 'mTvMarry'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.item_city, "field 'mTvCity'", TextView.class);
    target.mTvJob = Utils.findRequiredViewAsType(source, R.id.item_job, "field 'mTvJob'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.item_tips, "field 'mTvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind finds null and throws instead of
    // clearing twice.
    UserInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSex = null;
    target.mTvBirthday = null;
    target.mTvMarry = null;
    target.mTvCity = null;
    target.mTvJob = null;
    target.mTvTips = null;
  }
}
