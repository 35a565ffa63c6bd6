/*
 * Checks the time-zone list's row highlighting: of its 19 rows the first starts in the selected
 * colour, and tapping row 3 moves that colour to row 3 and returns row 0 to the normal colour.
 */
package onboarding

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import app.timezone.TimeZoneAdapter
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.mobile.feature.time_zone.TimeZoneActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppFixture

@RunWith(RobolectricTestRunner::class)
class OnboardingListsTest {
    @Test
    fun timeZoneRowsHighlightTheFirstZoneThenTheTappedOne() {
        val screen = AppFixture.start<TimeZoneActivity>(Intent(AppFixture.app, TimeZoneActivity::class.java))
        val list = screen.binding.recyclerView
        assertEquals(19, list.adapter!!.itemCount)
        // Reads a row's colour from its background, which must be a ColorDrawable. A view holder
        // exists only for a row that has been laid out, so the helper scrolls to the row and idles
        // before looking it up.
        fun colour(position: Int): Int {
            list.scrollToPosition(position) // the rows a user scrolls to, as the list fills only the screen
            AppFixture.idle()
            return ((list.findViewHolderForAdapterPosition(position) as TimeZoneAdapter.TimeZoneViewHolder).binding.contentLayout.background as ColorDrawable).color
        }
        val selected = screen.getColor(R.color.onboarding_row_selected)
        val normal = screen.getColor(R.color.onboarding_row)
        assertEquals(listOf(selected, normal), listOf(colour(0), colour(3)))

        AppFixture.tapRow(list, 3)
        assertEquals(listOf(normal, selected), listOf(colour(0), colour(3)))
    }
}
