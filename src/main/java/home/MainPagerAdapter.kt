/*
 * Supplies ViewPager2 with the main screen's four pages, each built fresh from its position. The
 * first three fragments are constructed directly. The fourth is built by class name through the
 * activity's fragment factory.
 */
package home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pelreno.lemuroid.app.mobile.feature.favorites.FavoritesFragment
import com.pelreno.lemuroid.app.mobile.feature.gamu.RecentGamesFragment
import com.pelreno.lemuroid.app.mobile.feature.systems.MetaSystemsFragment

/** The main screen's pages, in the order of the bottom bar: recent games, favourites, systems, settings. */
class MainPagerAdapter(private val activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = PAGE_COUNT

    /**
     * Positions outside 0..3 throw IllegalArgumentException, so PAGE_COUNT must match the branches
     * here.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> RecentGamesFragment()
        1 -> FavoritesFragment()
        2 -> MetaSystemsFragment()
        // The class named by SETTINGS_FRAGMENT must exist at runtime, or the fragment factory
        // fails when this page is created.
        3 -> activity.supportFragmentManager.fragmentFactory.instantiate(activity.classLoader, SETTINGS_FRAGMENT)
        else -> throw IllegalArgumentException("No page $position")
    }

    companion object {
        /**
         * Raising this count without adding a branch makes createFragment throw for the new
         * position.
         */
        const val PAGE_COUNT = 4

        /** The settings page, made by name so the pager does not wait for the settings screens. */
        const val SETTINGS_FRAGMENT = "app.settings.SettingsFragment2"
    }
}
