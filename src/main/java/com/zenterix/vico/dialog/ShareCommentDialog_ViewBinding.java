/*
 * Wires click handling for a ShareCommentDialog. The constructor finds nine required views inside
 * the source view, keeps each one in its own field, and gives each a debouncing listener that
 * passes the clicked view to the target's onClick, which tells them apart by id. unbind undoes all
 * of this and must come after the constructor, at most once. Clearing target is what marks the
 * binding as spent.
 */
package com.zenterix.vico.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterix.wimiftwebview.R;

public class ShareCommentDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also uses it as its already-cleared check.
   */
  public ShareCommentDialog target;

  /**
   * Each of these view fields keeps a view found in the constructor so that unbind can detach its
   * listener later; nothing else in this class reads them.
   */
  public View view2131296772;

  public View view2131296793;

  public View view2131296893;

  public View view2131296901;

  public View view2131296946;

  public View view2131296947;

  public View view2131296951;

  public View view2131296962;

  public View view2131296979;

  @UiThread
  public ShareCommentDialog_ViewBinding(final ShareCommentDialog target, View source) {
    this.target = target;

    // findRequiredView throws when the id is not found under source, and the description text
    // names the onClick method in the message. A layout missing any of these views therefore fails
    // when the dialog binds, not when it is clicked.
    View view;
    view = Utils.findRequiredView(source, 2131296979, "method 'onClick'");
    view2131296979 = view;
    // Every listener forwards to the same target.onClick, so a view added here needs its id
    // handled in that method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296951, "method 'onClick'");
    view2131296951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296947, "method 'onClick'");
    view2131296947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296946, "method 'onClick'");
    view2131296946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296962, "method 'onClick'");
    view2131296962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296893, "method 'onClick'");
    view2131296893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296901, "method 'onClick'");
    view2131296901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296772, "method 'onClick'");
    view2131296772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is stored in the same kind of field as the others and is detached and cleared last
    // in unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131296793 = view;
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
    // A second call throws IllegalStateException, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous listener's hold on the dialog, and nulling the
    // field drops this binding's hold on the view.
    view2131296979.setOnClickListener(null);
    view2131296979 = null;
    view2131296951.setOnClickListener(null);
    view2131296951 = null;
    view2131296947.setOnClickListener(null);
    view2131296947 = null;
    view2131296946.setOnClickListener(null);
    view2131296946 = null;
    view2131296962.setOnClickListener(null);
    view2131296962 = null;
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
    view2131296793.setOnClickListener(null);
    view2131296793 = null;
  }
}
