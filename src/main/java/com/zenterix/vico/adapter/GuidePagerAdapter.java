/*
 * Makes a guide ViewPager appear to loop by reporting a very large page count and mapping each
 * position back into the views list with modulo. Because the same View objects serve many
 * positions, each is detached from any previous parent before it is added again.
 */
package com.zenterix.vico.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {
  public List<View>views;

  public GuidePagerAdapter(List<View> views) {
    this.views=views;
  }

  @Override public int getCount() {
    // With 0 or 1 views the real count is returned, so no looping happens; with 2 or more the
    // pager reports 32767 positions.
    return views.size()<=1?views.size():32767;
  }

  @Override public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @NonNull @Override public Object instantiateItem(@NonNull ViewGroup container, int position) {
    // Maps a virtual position back to a real view: with 3 views, position 7 becomes 1.
    position %=views.size();
    View view = views.get(position);
    // The same view can be asked for at a new position while still attached; adding a child that
    // already has a parent throws IllegalStateException, so it is removed first.
    if (view.getParent() != null) {
      ((ViewGroup) view.getParent()).removeView(view);
    }
    ((ViewPager) container).addView(view);
    return view;
  }

  @Override public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    ((ViewPager)container).removeView((View)object);
  }
}
