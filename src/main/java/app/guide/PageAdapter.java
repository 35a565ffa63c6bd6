/*
 * Feeds GuideFragment's pager with step fragments, one item for each entry in PageType.getPages().
 */
package app.guide;

import androidx.annotation.NonNull;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import pages.PageType;

public final class PageAdapter extends FragmentStateAdapter {
    public PageAdapter(GuideFragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public GuideStepFragment createFragment(int position) {
        // Positions equal to the ordinals of PAGE_1, PAGE_2 and PAGE_3 get steps 0, 1 and 2, with
        // the first match winning. Every other position gets step 3.
        return position == PageType.PAGE_1.ordinal()
                ? GuideStepFragment.Companion.newInstance(0)
                : position == PageType.PAGE_2.ordinal()
                ? GuideStepFragment.Companion.newInstance(1)
                : position == PageType.PAGE_3.ordinal()
                ? GuideStepFragment.Companion.newInstance(2)
                : GuideStepFragment.Companion.newInstance(3);
    }

    @Override
    public int getItemCount() {
        return PageType.getPages().size();
    }
}
