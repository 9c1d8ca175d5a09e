/*
 * Binds the views of a MyCompilationFragment layout to the fragment's fields with ButterKnife and
 * sends clicks on ten of them to the fragment's single onClick. The constructor looks up each view
 * by id in the source view and casts it to the field's declared type. For each clickable view it
 * also attaches a debouncing listener and keeps the view in a field of this binding. unbind
 * reverses this: it clears every fragment field it set, removes the listeners from the kept views
 * and drops them. The binding is built once per inflated view and unbound once, and a second
 * unbind throws.
 */
package com.zenterix.vico.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gyf.immersionbar.NormalItemView;
import com.zenterix.vico.R;

public class MyCompilationFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  public MyCompilationFragment target;

  /**
   * Each clickable view is held here as well as in the fragment, so unbind can still reach it to
   * remove its listener after the fragment's field has been nulled.
   */
  public View viewLayoutLke;

  public View viewLayoutCreateOne;

  public View viewLayoutCreateTwo;

  public View viewLayoutCreateThree;

  public View viewLayoutCollectOne;

  public View viewLayoutCollectTwo;

  public View viewLayoutCollectThree;

  public View viewTvCreateMore;

  public View viewTvCollectMore;

  public View viewTvCreate;

  @UiThread
  public MyCompilationFragment_ViewBinding(MyCompilationFragment target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error message when the view is absent.
    view = Utils.findRequiredView(source, R.id.layout_like, "field 'mLayoutLke' and method 'onClick'");
    target.mLayoutLke = Utils.castView(view, R.id.layout_like, "field 'mLayoutLke'", NormalItemView.class);
    viewLayoutLke = view;
    // All clickable views share one onClick, so the fragment has to tell them apart by the view's
    // id; the debouncing listener drops a click that arrives before the previous one has been
    // handled, which keeps a double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_create_1, "field 'mLayoutCreateOne' and method 'onClick'");
    target.mLayoutCreateOne = Utils.castView(view, R.id.layout_create_1, "field 'mLayoutCreateOne'", NormalItemView.class);
    viewLayoutCreateOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_create_2, "field 'mLayoutCreateTwo' and method 'onClick'");
    target.mLayoutCreateTwo = Utils.castView(view, R.id.layout_create_2, "field 'mLayoutCreateTwo'", NormalItemView.class);
    viewLayoutCreateTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_create_3, "field 'mLayoutCreateThree' and method 'onClick'");
    target.mLayoutCreateThree = Utils.castView(view, R.id.layout_create_3, "field 'mLayoutCreateThree'", NormalItemView.class);
    viewLayoutCreateThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Count labels and the plain layouts further down are looked up and cast in one step and get
    // no listener, so unbind only has to null them.
    target.mTvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'mTvCollectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_collect_1, "field 'mLayoutCollectOne' and method 'onClick'");
    target.mLayoutCollectOne = Utils.castView(view, R.id.layout_collect_1, "field 'mLayoutCollectOne'", NormalItemView.class);
    viewLayoutCollectOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_collect_2, "field 'mLayoutCollectTwo' and method 'onClick'");
    target.mLayoutCollectTwo = Utils.castView(view, R.id.layout_collect_2, "field 'mLayoutCollectTwo'", NormalItemView.class);
    viewLayoutCollectTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_collect_3, "field 'mLayoutCollectThree' and method 'onClick'");
    target.mLayoutCollectThree = Utils.castView(view, R.id.layout_collect_3, "field 'mLayoutCollectThree'", NormalItemView.class);
    viewLayoutCollectThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvCreateNum = Utils.findRequiredViewAsType(source, R.id.tv_create_num, "field 'mTvCreateNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_create_more, "field 'mTvCreateMore' and method 'onClick'");
    target.mTvCreateMore = Utils.castView(view, R.id.tv_create_more, "field 'mTvCreateMore'", TextView.class);
    viewTvCreateMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect_more, "field 'mTvCollectMore' and method 'onClick'");
    target.mTvCollectMore = Utils.castView(view, R.id.tv_collect_more, "field 'mTvCollectMore'", TextView.class);
    viewTvCollectMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'mTvCreate' and method 'onClick'");
    target.mTvCreate = Utils.castView(view, R.id.tv_create, "field 'mTvCreate'", TextView.class);
    viewTvCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layout_collect = Utils.findRequiredViewAsType(source, R.id.layout_collect, "field 'layout_collect'", LinearLayout.class);
    target.layout_create = Utils.findRequiredViewAsType(source, R.id.layout_create, "field 'layout_create'", LinearLayout.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
    // These four are bound as plain View with no cast, so any view class in the layout is accepted
    // for them.
    target.mViewCreateOne = Utils.findRequiredView(source, R.id.view_create_1, "field 'mViewCreateOne'");
    target.mViewCreateTwo = Utils.findRequiredView(source, R.id.view_create_2, "field 'mViewCreateTwo'");
    target.mViewCollectOne = Utils.findRequiredView(source, R.id.view_collect_1, "field 'mViewCollectOne'");
    target.mViewCollectTwo = Utils.findRequiredView(source, R.id.view_collect_2, "field 'mViewCollectTwo'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field first makes a second call hit the
    // exception instead of clearing the fields twice.
    MyCompilationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's references lets the discarded view hierarchy be collected while the
    // fragment object itself lives on.
    target.mLayoutLke = null;
    target.mLayoutCreateOne = null;
    target.mLayoutCreateTwo = null;
    target.mLayoutCreateThree = null;
    target.mTvCollectNum = null;
    target.mLayoutCollectOne = null;
    target.mLayoutCollectTwo = null;
    target.mLayoutCollectThree = null;
    target.mTvCreateNum = null;
    target.mTvCreateMore = null;
    target.mTvCollectMore = null;
    target.mTvCreate = null;
    target.layout_collect = null;
    target.layout_create = null;
    target.layout_empty = null;
    target.mViewCreateOne = null;
    target.mViewCreateTwo = null;
    target.mViewCollectOne = null;
    target.mViewCollectTwo = null;

    // Each listener reaches the fragment through the captured target, so detaching it removes the
    // link from the view back to the fragment.
    viewLayoutLke.setOnClickListener(null);
    viewLayoutLke = null;
    viewLayoutCreateOne.setOnClickListener(null);
    viewLayoutCreateOne = null;
    viewLayoutCreateTwo.setOnClickListener(null);
    viewLayoutCreateTwo = null;
    viewLayoutCreateThree.setOnClickListener(null);
    viewLayoutCreateThree = null;
    viewLayoutCollectOne.setOnClickListener(null);
    viewLayoutCollectOne = null;
    viewLayoutCollectTwo.setOnClickListener(null);
    viewLayoutCollectTwo = null;
    viewLayoutCollectThree.setOnClickListener(null);
    viewLayoutCollectThree = null;
    viewTvCreateMore.setOnClickListener(null);
    viewTvCreateMore = null;
    viewTvCollectMore.setOnClickListener(null);
    viewTvCollectMore = null;
    viewTvCreate.setOnClickListener(null);
    viewTvCreate = null;
  }
}
