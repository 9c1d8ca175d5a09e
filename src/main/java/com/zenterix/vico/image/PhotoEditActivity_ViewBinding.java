/*
 * Connects PhotoEditActivity to its layout. The constructor looks up the photo view, the list and
 * the normal-ratio text view and stores them in the activity's fields. It then gives each of the
 * four buttons a debouncing listener that forwards to the activity's onClick. The buttons are also
 * kept here, so unbind can detach their listeners and drop every reference.
 */
package com.zenterix.vico.image;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.R;

import uk.co.senab.photoview.PhotoView;

public class PhotoEditActivity_ViewBinding implements Unbinder {
  public PhotoEditActivity target;

  public View viewNormal;

  public View viewBack;

  public View viewRotate;

  public View viewFinish;

  @UiThread
  public PhotoEditActivity_ViewBinding(final PhotoEditActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw an exception naming the field or method from the text
    // argument when the id is missing or the view has the wrong type, so a layout mismatch fails
    // at binding time.
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'mPhotoView'", PhotoView.class);
    target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'mRvPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_normal, "field 'mTvNormal' and method 'onClick'");
    target.mTvNormal = Utils.castView(view, R.id.tv_normal, "field 'mTvNormal'", TextView.class);
    viewNormal = view;
    // Every listener funnels into the single onClick, which branches on the view id; the
    // debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297836, "method 'onClick'");
    viewRotate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding is one-shot: target is cleared first, so a second call throws
    // IllegalStateException. Clearing the listeners stops clicks on these views from reaching a
    // finished activity.
    PhotoEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoView = null;
    target.mRvPhoto = null;
    target.mTvNormal = null;

    viewNormal.setOnClickListener(null);
    viewNormal = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRotate.setOnClickListener(null);
    viewRotate = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
  }
}
