package app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages through a fixed list of fragments, one page per fragment in list order.
 */
public class FragmentListPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments;

    /**
     * Pages get setUserVisibleHint calls, which BaseLazyFragment uses to load a page on first show.
     */
    public FragmentListPagerAdapter(List<Fragment> fragments, FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
