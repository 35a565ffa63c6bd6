package onboarding

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.language.ads.LanguageAdapter
import app.language.ads.LanguageOption
import app.timezone.TimeZoneAdapter
import app.timezone.TimeZoneModel
import android.graphics.drawable.ColorDrawable
import com.pelreno.lemuroid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class OnboardingListsTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.OnboardingTheme)
    private val parent = FrameLayout(context)

    private fun <VH : RecyclerView.ViewHolder> bound(adapter: RecyclerView.Adapter<VH>, position: Int): VH =
        adapter.createViewHolder(parent, 0).also { adapter.bindViewHolder(it, position) }

    @Test
    fun languageRowsMarkTheChosenLanguageAndReportTheTappedOne() {
        val languages = listOf(
            LanguageOption(R.string.english, "en", R.drawable.flag_in),
            LanguageOption(R.string.french, "fr", R.drawable.flag_french),
        )

        var picked: LanguageOption? = null
        val adapter = LanguageAdapter(context) { picked = it }
        adapter.submitList(languages.map { it.copy(isSelected = it.code == "fr") })
        ShadowLooper.idleMainLooper()
        val french = languages.indexOfFirst { it.code == "fr" }
        val row = bound(adapter, french)
        assertTrue(row.binding.rbSelected.isChecked)
        assertFalse(bound(adapter, 0).binding.rbSelected.isChecked)
        row.itemView.performClick()
        assertEquals("fr", picked?.code)
    }

    @Test
    fun timeZoneRowsHighlightTheFirstZoneThenTheClickedOne() {
        val zones = List(19) { TimeZoneModel("Zone $it", "GMT+$it") }
        val adapter = TimeZoneAdapter(context)
        adapter.submitList(zones)
        ShadowLooper.idleMainLooper()
        val selected = context.getColor(R.color.onboarding_row_selected)
        val normal = context.getColor(R.color.onboarding_row)

        fun colour(row: TimeZoneAdapter.TimeZoneViewHolder) =
            (row.binding.contentLayout.background as ColorDrawable).color
        val first = bound(adapter, 0)
        assertEquals(selected, colour(first))
        assertEquals("GMT+0", first.binding.titleText.text)
        val row13 = bound(adapter, 13)
        assertEquals(normal, colour(row13))
        assertEquals("Zone 13", row13.binding.subtitleText.text)

        row13.itemView.performClick()
        assertEquals(selected, colour(bound(adapter, 13)))
        assertEquals(normal, colour(bound(adapter, 0)))
    }
}
