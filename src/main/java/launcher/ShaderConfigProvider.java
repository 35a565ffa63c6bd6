/*
 * Chooses a libretrodroid shader configuration for a game system. With auto-cut on, it picks a
 * CUT2 or CUT preset by platform group; otherwise it uses the filter named by screenFilter, or a
 * platform default of LCD or CRT. getShaderConfig is the entry point and delegates to three
 * per-platform switches, which must cover the same platforms. The class is stateless and used
 * through INSTANCE.
 */
package launcher;

import kotlin.NoWhenBranchMatchedException;

import android.content.Context;

import com.pelreno.libretrodroid.ShaderConfig;

import systems.GameSystem;

import system.process.ProcessUtils;

public final class ShaderConfigProvider {
    /**
     * Shared instance; the class keeps no fields, so calls through it are independent.
     */
    public static final ShaderConfigProvider INSTANCE = new ShaderConfigProvider();

    /**
     * Every listed platform gets either the LCD or the CRT shader. An unlisted platform throws
     * NoWhenBranchMatchedException, so a new platform needs a case here and in both cut switches.
     */
    public final ShaderConfig getShaderForSystem(GameSystem system) {
        ShaderConfig config;
        // For example, a PSP game gets LCD and an N64 game gets CRT.
        switch(system.getPlatform()) {
            case GB:
            case GG:
            case GBA:
            case LYNX:
            case NDS:
            case NGP:
            case PSP:
            case WSC:
            case NGC:
            case WS:
            case GBC:
            case NINTENDO_3DS:
                config = ShaderConfig.LCD.INSTANCE;
                break;

            case PSX:
            case FBNEO:
            case GENESIS:
            case SMS:
            case SEGACD:
            case NES:
            case ATARI2600:
            case N64:
            case MAME2003PLUS:
            case DOS:
            case ATARI7800:
            case PC_ENGINE:
            case SNES:
                config = ShaderConfig.CRT.INSTANCE;
                break;

            default:
            throw new NoWhenBranchMatchedException();
        }

        return  config;
    }

    public final ShaderConfig.CUT2 getCut2ForSystem(GameSystem system) {
        // The presets built below differ only in their second, third and fifth arguments; the
        // first, fourth and trailing arguments are the same for all six.
        float topY = (float)0.5;
        float bottomY = (float)0.0;
        float width = (float)0.85;
        // A new set of presets is allocated on each call, so every returned CUT2 is a fresh
        // object.
        ShaderConfig.CUT2 cutDefault = new ShaderConfig.CUT2(false, 0.0f, topY, bottomY, width, 0.0f, false, false, 0.0f, 0.0f, 1001, null);
        ShaderConfig.CUT2 cutFlat = new ShaderConfig.CUT2(false, 0.0f, topY, bottomY, (float)0.75, 0.0f, false, false, 0.0f, 0.0f, 1001, null);
        ShaderConfig.CUT2 cutTall = new ShaderConfig.CUT2(false, (float)0.1, (float)0.6, bottomY, width, 0.0f, false, false, 0.0f, 0.0f, 1001, null);
        ShaderConfig.CUT2 cutMid = new ShaderConfig.CUT2(false, (float)0.1, (float)0.6, bottomY, (float)0.75, 0.0f, false, false, 0.0f, 0.0f, 1001, null);
        ShaderConfig.CUT2 cutWide = new ShaderConfig.CUT2(false, (float)0.25, (float)0.75, bottomY, (float)0.75, 0.0f, false, false, 0.0f, 0.0f, 1001, null);
        ShaderConfig.CUT2 cutWideFlat = new ShaderConfig.CUT2(false, (float)0.25, (float)0.75, bottomY, (float)0.5, 0.0f, false, false, 0.0f, 0.0f, 1001, null);
        // Worked case: GBA returns cutTall, built with 0.1, 0.6 and width 0.85, while PSP returns
        // cutWideFlat, built with 0.25, 0.75 and 0.5.
        switch (system.getPlatform()) {
            case GB:
            case GG:
            case GBC:
            case LYNX:
            case NGP:
            case NGC:
                return cutDefault;
            case GBA:
            case WS:
            case WSC:
                return cutTall;
            case NES:
            case SMS:
            case ATARI2600:
            case ATARI7800:
                return cutFlat;
            case GENESIS:
            case SEGACD:
            case SNES:
            case PC_ENGINE:
                return cutMid;
            case N64:
            case FBNEO:
            case NDS:
            case PSX:
            case MAME2003PLUS:
            case DOS:
                return cutWide;
            case PSP:
            case NINTENDO_3DS:
                return cutWideFlat;
            default:
                // Reached only for a platform missing from every group above.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Uses the same values and platform groups as getCut2ForSystem but builds the CUT type, which
     * takes one fewer boolean argument and a different trailing constant.
     */
    public final ShaderConfig.CUT getCutForSystem(GameSystem system) {
        float topY = (float)0.5;
        float bottomY = (float)0.0;
        float width = (float)0.85;
        ShaderConfig.CUT cutDefault = new ShaderConfig.CUT(false, 0.0f, topY, bottomY, width, 0.0f, false, 0.0f, 0.0f, 489, null);
        ShaderConfig.CUT cutFlat = new ShaderConfig.CUT(false, 0.0f, topY, bottomY, (float)0.75, 0.0f, false, 0.0f, 0.0f, 489, null);
        ShaderConfig.CUT cutTall = new ShaderConfig.CUT(false, (float)0.1, (float)0.6, bottomY, width, 0.0f, false, 0.0f, 0.0f, 489, null);
        ShaderConfig.CUT cutMid = new ShaderConfig.CUT(false, (float)0.1, (float)0.6, bottomY, (float)0.75, 0.0f, false, 0.0f, 0.0f, 489, null);
        ShaderConfig.CUT cutWide = new ShaderConfig.CUT(false, (float)0.25, (float)0.75, bottomY, (float)0.75, 0.0f, false, 0.0f, 0.0f, 489, null);
        ShaderConfig.CUT cutWideFlat = new ShaderConfig.CUT(false, (float)0.25, (float)0.75, bottomY, (float)0.5, 0.0f, false, 0.0f, 0.0f, 489, null);
        switch (system.getPlatform()) {
            case GB:
            case GG:
            case GBC:
            case LYNX:
            case NGP:
            case NGC:
                return cutDefault;
            case GBA:
            case WS:
            case WSC:
                return cutTall;
            case NES:
            case SMS:
            case ATARI2600:
            case ATARI7800:
                return cutFlat;
            case GENESIS:
            case SEGACD:
            case SNES:
            case PC_ENGINE:
                return cutMid;
            case N64:
            case FBNEO:
            case NDS:
            case PSX:
            case MAME2003PLUS:
            case DOS:
                return cutWide;
            case PSP:
            case NINTENDO_3DS:
                return cutWideFlat;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Picks in priority order: CUT2 when the GL version is at least 3, auto-cut is on and CUT2 is
     * not disabled; CUT when auto-cut is on; otherwise the named screen filter, falling back to
     * the platform default.
     */
    public final ShaderConfig getShaderConfig(Context context, boolean autoCutEnabled, boolean cut2Disabled, String screenFilter, GameSystem system) {
        ShaderConfig config;
        // CUT2 is only used on GL version 3 and above.
        if (ProcessUtils.getOpenGlVersion(context) >= 3 && autoCutEnabled && !cut2Disabled) {
            config = this.getCut2ForSystem(system);
        } else if (autoCutEnabled) {
            config = this.getCutForSystem(system);
        } else {
            // screenFilter is read only when auto-cut is off; a null value would throw
            // NullPointerException, as a string switch does.
            switch(screenFilter) {
                case "sharp":
                    return  ShaderConfig.Sharp.INSTANCE;
                case "crt":
                    return  ShaderConfig.CRT.INSTANCE;
                case "lcd":
                    return  ShaderConfig.LCD.INSTANCE;
                case "smooth":
                    return  ShaderConfig.Default.INSTANCE;
                default:
                   // Any other name falls through to the platform's LCD or CRT choice, which
                   // throws for an unlisted platform.
                   config = this.getShaderForSystem(system);
            }

        }

        return config;
    }
}
