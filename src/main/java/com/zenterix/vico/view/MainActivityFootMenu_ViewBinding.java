/*
 * Assigns the ten widgets of MainActivityFootMenu from the inflated view and releases them again.
 * Here all ids come from one R class, while MainActivityFootMenu's annotations use two; the second
 * tab text is found through tv_message in both. Each lookup throws through ButterKnife's
 * findRequiredViewAsType when the view is missing or has the wrong type. unbind clears the fields
 * and throws on a second call.
 */
package com.zenterix.vico.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenterix.wimiftwebview.R;

public class MainActivityFootMenu_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which the state check in unbind relies on.
   */
  public MainActivityFootMenu target;

  @UiThread
  public MainActivityFootMenu_ViewBinding(MainActivityFootMenu target, View source) {
    this.target = target;

    target.tvFirstTab = Utils.findRequiredViewAsType(source, R.id.tv_first_tab, "field 'tvFirstTab'", TextView.class);
    target.rlFirstTab = Utils.findRequiredViewAsType(source, R.id.rl_first_tab, "field 'rlFirstTab'", RelativeLayout.class);
    target.tvFoundTab = Utils.findRequiredViewAsType(source, R.id.tv_found_tab, "field 'tvFoundTab'", TextView.class);
    target.rlFoundTab = Utils.findRequiredViewAsType(source, R.id.rl_found_tab, "field 'rlFoundTab'", RelativeLayout.class);
    target.tvSecondTab = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvSecondTab'", TextView.class);
    target.rlSecondTab = Utils.findRequiredViewAsType(source, R.id.rl_second_tab, "field 'rlSecondTab'", RelativeLayout.class);
    target.tvThirdTab = Utils.findRequiredViewAsType(source, R.id.tv_third_tab, "field 'tvThirdTab'", TextView.class);
    target.rlThirdTab = Utils.findRequiredViewAsType(source, R.id.rl_third_tab, "field 'rlThirdTab'", RelativeLayout.class);
    target.tv_msg_message = Utils.findRequiredViewAsType(source, R.id.tv_msg_message, "field 'tv_msg_message'", TextView.class);
    target.tv_msg_mine = Utils.findRequiredViewAsType(source, R.id.tv_msg_mine, "field 'tv_msg_mine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivityFootMenu target = this.target;
    // Guards against releasing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirstTab = null;
    target.rlFirstTab = null;
    target.tvFoundTab = null;
    target.rlFoundTab = null;
    target.tvSecondTab = null;
    target.rlSecondTab = null;
    target.tvThirdTab = null;
    target.rlThirdTab = null;
    target.tv_msg_message = null;
    target.tv_msg_mine = null;
  }
}
