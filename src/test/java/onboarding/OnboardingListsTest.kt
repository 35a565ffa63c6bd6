package onboarding

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.language.ads.LanguageAdapter
import app.language.ads.LanguageOption
import app.timezone.TimeZoneAdapter
import app.timezone.TimeZoneList
import app.emulators.RomEmulatorCatalog
import app.emulators.SelectionAdapter
import app.language.ads.LanguageAdViewModel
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
    fun languagePickerOffersSeventeenLanguagesAndReportsThePickedOne() {
        val languages = LanguageAdViewModel().languages
        assertEquals(17, languages.map { it.code }.toSet().size)
        languages.forEach {
            assertTrue(context.getString(it.labelRes).isNotEmpty())
            context.getDrawable(it.flagRes)!!
        }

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
        val zones = TimeZoneList().timeZones
        assertEquals(19, zones.size)
        val adapter = TimeZoneAdapter(context)
        adapter.submitList(zones)
        ShadowLooper.idleMainLooper()
        val selected = context.getColor(R.color.onboarding_row_selected)
        val normal = context.getColor(R.color.onboarding_row)

        fun colour(row: TimeZoneAdapter.TimeZoneViewHolder) =
            (row.binding.contentLayout.background as ColorDrawable).color
        val first = bound(adapter, 0)
        assertEquals(selected, colour(first))
        assertEquals("GMT+2", first.binding.titleText.text)
        val row13 = bound(adapter, 13)
        assertEquals(normal, colour(row13))
        assertEquals("Indian Standard Time", row13.binding.subtitleText.text)

        row13.itemView.performClick()
        assertEquals(selected, colour(bound(adapter, 13)))
        assertEquals(normal, colour(bound(adapter, 0)))
    }

    @Test
    fun selectionListsTheRomsThenTheMatchingEmulators() {
        val catalog = RomEmulatorCatalog()
        assertEquals(catalog.roms.size, catalog.emulators.size)
        val adapter = SelectionAdapter(context)
        adapter.setItems(catalog.roms)
        assertEquals("N64 ROMs", bound(adapter, 0).binding.titleText.text)
        adapter.setItems(catalog.emulators)
        assertEquals("Wii Emulators", bound(adapter, 11).binding.titleText.text)
    }
}
