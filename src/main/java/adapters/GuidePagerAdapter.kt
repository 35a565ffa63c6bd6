/*
 * Feeds a ViewPager2 two fixed pages. Position 0 builds a new GuideFragment, and every other
 * position builds a GuidePageFragment. The pager asks for each fragment when it needs one.
 */
package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.guide.GuideFragment
import app.guides.GuidePageFragment

/** The guide's two tabs: importing (the step pager) and downloading. */
class GuidePagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) GuideFragment() else GuidePageFragment()
}
