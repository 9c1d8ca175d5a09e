/*
 * Supplies the main tab pages to a state-saving ViewPager. The number of pages follows the size of
 * the tab id list, but which fragment appears depends only on its position, not on the ids. Every
 * getItem call builds a new fragment.
 */
package com.zenterix.vico.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zenterix.vico.ui.fragment.ConversationFragment;
import com.zenterix.vico.ui.fragment.FindFragment;
import com.zenterix.vico.ui.fragment.IndexFragment;
import com.zenterix.vico.ui.fragment.MyFragment;

import java.util.List;

public class MainTabFragmentAdapter extends FragmentStatePagerAdapter {
    public List<Integer> tabIds;

    public MainTabFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Refreshes the pager so the page count follows the new list. A null list gives zero pages.
     */
    public void setTabIds(List<Integer> tabIds) {
        this.tabIds = tabIds;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tabIds == null ? 0 : tabIds.size();
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new IndexFragment();
            case 1:
                return new FindFragment();
            case 2:
                return new ConversationFragment();
            case 3:
                return new MyFragment();
            // Positions past 3 fall back to the index page, so a list of five ids yields two index
            // pages.
            default:
                return new IndexFragment();
        }
    }
}
