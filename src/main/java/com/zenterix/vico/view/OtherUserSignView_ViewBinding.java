/*
 * Connects an OtherUserSignView to the rounded header image and two text views found under a
 * source view, and releases them later. The constructor looks each one up by id and checks its
 * type, failing if one is missing or of another type; unbind sets the same three fields back to
 * null.
 */
package com.zenterix.vico.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.vico.R;

public class OtherUserSignView_ViewBinding implements Unbinder {
  public OtherUserSignView target;

  @UiThread
  public OtherUserSignView_ViewBinding(OtherUserSignView target, View source) {
    this.target = target;

    target.mUserHead = Utils.findRequiredViewAsType(source, R.id.sign_header, "field 'mUserHead'", RoundedImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.sign_name, "field 'mUserName'", TextView.class);
    target.mUserSign = Utils.findRequiredViewAsType(source, R.id.sign_text, "field 'mUserSign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherUserSignView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means that a second call to unbind reaches the check above and throws.
    this.target = null;

    target.mUserHead = null;
    target.mUserName = null;
    target.mUserSign = null;
  }
}
