/*
 * Connects an ImageToTextView's icon and label fields to views found under a source view. unbind
 * clears them again along with the stored target.
 */
package com.zenterix.vico.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenterix.vico.R;

public class ImageToTextView_ViewBinding implements Unbinder {
  public ImageToTextView target;

  @UiThread
  public ImageToTextView_ViewBinding(ImageToTextView target, View source) {
    this.target = target;

    // Both lookups are required and throw when the id is absent from source.
    target.mLeftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'mLeftImg'", ImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, butterknife.R.id.text, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageToTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind call throw.
    this.target = null;

    target.mLeftImg = null;
    target.mTextView = null;
  }
}
