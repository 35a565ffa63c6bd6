/*
 * Inflates ButtonAdBinding in the app theme and checks that its fields point at the right views:
 * the root is rootLayout, and the ids and resource names match.
 */
package app.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import com.pelreno.lemuroid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {
    @Test
    fun inflatesLayoutAndBindsEveryView() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = ButtonAdBinding.inflate(LayoutInflater.from(context))

        assertSame(binding.rootLayout, binding.root)
        assertEquals(0x7f0b00b3, binding.actionButton.id)
        // The nativeAd field must be the same object that a lookup by its id finds under the root.
        assertSame(binding.nativeAd, binding.root.findViewById(0x7f0b0528))
        assertEquals("com.pelreno.lemuroid:id/tv_continue", context.resources.getResourceName(binding.titleText.id))
    }
}
