/*
 * Connects an UpdateDialog to its inflated layout. The constructor finds each required view in
 * source and assigns it to the matching field of the target. For the update and close views it
 * also keeps the view locally and attaches a debouncing listener that calls the target's onClick.
 * ButterKnife.bind in UpdateDialog's constructors creates this object, so the bound fields are set
 * before those constructors use them. unbind clears the target's fields and the listeners and may
 * run only once.
 */
package com.zenterix.vico.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterix.wimiftwebview.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  public UpdateDialog target;

  public View view2131297887;

  public View view2131296793;

  @UiThread
  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is absent or not of the given class, so a broken
    // layout fails at bind time.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // A view that is both a field and a click target is found once and cast for the field, and
    // that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'mTvUpdate' and method 'onClick'");
    target.mTvUpdate = Utils.castView(view, R.id.tv_update, "field 'mTvUpdate'", TextView.class);
    view2131297887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvClose' and method 'onClick'");
    target.mTvClose = Utils.castView(view, R.id.tv_cancel, "field 'mTvClose'", TextView.class);
    view2131296793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutUpdate = Utils.findRequiredViewAsType(source, R.id.layout_update, "field 'mLayoutUpdate'", LinearLayout.class);
    target.mUpdateProgressBar = Utils.findRequiredViewAsType(source, R.id.update_progressBar, "field 'mUpdateProgressBar'", ProgressBar.class);
    target.mUpdateProcess = Utils.findRequiredViewAsType(source, R.id.update_process, "field 'mUpdateProcess'", TextView.class);
    target.mLayoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'mLayoutProgress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local so this.target can be cleared at once, marking the binding
    // spent. The local is still used to null the dialog's fields.
    UpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's view fields are null, so any UpdateDialog method that touches them
    // would throw.
    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mTvUpdate = null;
    target.mTvClose = null;
    target.mLayoutUpdate = null;
    target.mUpdateProgressBar = null;
    target.mUpdateProcess = null;
    target.mLayoutProgress = null;

    view2131297887.setOnClickListener(null);
    view2131297887 = null;
    view2131296793.setOnClickListener(null);
    view2131296793 = null;
  }
}
