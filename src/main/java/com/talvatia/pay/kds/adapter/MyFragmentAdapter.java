package com.talvatia.pay.kds.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talvatia.pay.kds.base.BaseFragment;

import java.util.List;

/**
 * Pager over a fixed list of already-created fragments.
 */
public class MyFragmentAdapter extends FragmentStatePagerAdapter {
    private List<BaseFragment> fragmentInfos;

    public MyFragmentAdapter(FragmentManager fm, List<BaseFragment> fragmentInfos) {
        super(fm);
        this.fragmentInfos = fragmentInfos;
    }


    @Override
    public BaseFragment getItem(int i) {
        // Returns the list element itself, so the adapter does not make a new fragment for each
        // call.
        return fragmentInfos.get(i);
    }

    @Override
    public int getCount() {
        return (fragmentInfos == null) ? 0 : fragmentInfos.size();
    }


    @Override
    public int getItemPosition(Object object) {
        // Fragments still in the list keep their page; others return POSITION_NONE and rebuild on
        // notifyDataSetChanged, so a changed fragment list is shown.
        int index = fragmentInfos.indexOf(object);
        return (index >= 0) ? index : POSITION_NONE;
    }
}
