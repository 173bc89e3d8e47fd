package com.obsatix.fastfast.adapters;

import b.k.a.d_2;
import b.k.a.i_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over fragments and titles, both matched by index.
 */
public class TabPagerAdapter extends b.k.a.m {
    private ArrayList<d_2> fragments = new ArrayList<d_2>();
    private ArrayList<String> titles = new ArrayList<String>();

    /**
     * Both lists are copied, so later changes by the caller do not affect the pager. The titles
     * need at least as many entries as the fragments.
     */
    public TabPagerAdapter(i_2 fm, List<d_2> fragments, List<String> titles) {
        super(fm);
        this.fragments.clear();
        this.fragments.addAll(fragments);
        this.titles.clear();
        this.titles.addAll(titles);
    }

    @Override
    public int a() {
        // The fragment count is the page count.
        return fragments.size();
    }

    @Override
    public CharSequence a(int position) {
        return titles.get(position);
    }

    @Override
    public d_2 c(int position) {
        return fragments.get(position);
    }
}
