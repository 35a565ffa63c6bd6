/*
 * Checks how the shader configuration is picked from the device's OpenGL ES version, the auto-cut
 * and cut2-disabled switches, the filter name and the system. The GL version is set on the shadow
 * activity manager before each group of picks, and the picks show a fixed precedence, traced
 * below.
 */
package gameplay

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ConfigurationInfo
import com.pelreno.libretrodroid.ShaderConfig
import launcher.ShaderConfigProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import systems.GameSystem

@RunWith(RobolectricTestRunner::class)
class GamePlayShaderTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val gba = GameSystem.findById("gba")
    private val psx = GameSystem.findById("psx")

    private fun glVersion(major: Int) {
        // The major GL ES version sits in the upper 16 bits of reqGlEsVersion, so 3 becomes
        // 0x30000.
        val info = ConfigurationInfo().apply { reqGlEsVersion = major shl 16 }
        shadowOf(context.getSystemService(ActivityManager::class.java)).setDeviceConfigurationInfo(info)
    }

    private fun shader(autoCut: Boolean, cut2Disabled: Boolean, filter: String?, system: GameSystem) =
        ShaderConfigProvider.INSTANCE.getShaderConfig(context, autoCut, cut2Disabled, filter, system)

    @Test
    fun cut2NeedsGl3AndAutoCutThenCutThenNamedFilterThenPlatformDefault() {
        glVersion(3)
        // With GL ES 3, auto-cut on and cut2 allowed give CUT2; disabling cut2 falls back to CUT.
        val cut2 = shader(true, false, "crt", gba) as ShaderConfig.CUT2
        // GBA takes the tall cut: its distances are 0.1 and 0.6, the rest defaults.
        assertEquals(0.1f, cut2.cut.minDistance, 0f)
        assertEquals(0.6f, cut2.cut.maxDistance, 0f)
        assertEquals(ShaderConfig.CUT::class.java, shader(true, true, "crt", gba).javaClass)
        // Without auto-cut the filter name decides: sharp gives Sharp and smooth gives Default.
        // With auto the system decides: LCD for GBA and CRT for PSX.
        assertSame(ShaderConfig.Sharp.INSTANCE, shader(false, false, "sharp", gba))
        assertSame(ShaderConfig.Default.INSTANCE, shader(false, false, "smooth", psx))
        assertSame(ShaderConfig.LCD.INSTANCE, shader(false, false, "auto", gba))
        assertSame(ShaderConfig.CRT.INSTANCE, shader(false, false, "auto", psx))

        glVersion(2)
        // Under GL ES 2, auto-cut gives CUT even with cut2 allowed; for PSX its minimum distance
        // is 0.25.
        val cut = shader(true, false, "crt", psx) as ShaderConfig.CUT
        assertEquals(0.25f, cut.minDistance, 0f)
    }
}
