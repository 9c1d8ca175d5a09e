/*
 * Builds ViewPager pages as centred black TextViews, one for each entry in the public titles list,
 * which is set from outside. Because getItemPosition matches pages by their text, editing titles
 * and calling notifyDataSetChanged moves pages that are still present and drops those that are
 * gone.
 */
package com.zenterix.vico.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ExamplePagerAdapter extends PagerAdapter {
    public List<String> titles;

    @Override public int getCount() {
        // A null titles list yields zero pages instead of throwing.
        return titles == null ? 0 : titles.size();
    }

    @Override public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Called by ViewPager after notifyDataSetChanged: a page whose text is still in titles moves
     * to that index, and one that is no longer there returns POSITION_NONE and is removed. With
     * duplicate titles, indexOf returns the first match.
     */
    @Override public int getItemPosition(Object object) {
        String title = ((TextView) object).getText().toString();
        int index = titles.indexOf(title);

        if (index >= 0) {
            return index;
        }
        return POSITION_NONE;
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
        TextView view = new TextView(container.getContext());
        view.setText(titles.get(position));
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setTextSize(24);

        // The view is added and returned as the page key, so the identity check in
        // isViewFromObject matches it.
        container.addView(view);
        return view;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
