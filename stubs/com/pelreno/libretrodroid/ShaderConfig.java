package com.pelreno.libretrodroid;

/**
 * Stand-in for the emulator renderer's shader choice: plain values the game screen hands to the
 * stand-in GLRetroView. The cut shaders keep their parameters; a set bit in the mask of the
 * constructors that take one means "use the default" for that parameter, as Kotlin's default
 * arguments do.
 */
public abstract class ShaderConfig {

    public static final class Default extends ShaderConfig {
        public static final Default INSTANCE = new Default();
    }

    public static final class CRT extends ShaderConfig {
        public static final CRT INSTANCE = new CRT();
    }

    public static final class LCD extends ShaderConfig {
        public static final LCD INSTANCE = new LCD();
    }

    public static final class Sharp extends ShaderConfig {
        public static final Sharp INSTANCE = new Sharp();
    }

    public static final class CUT extends ShaderConfig {
        public final boolean blendMinEnabled;
        public final float minDistance;
        public final float maxDistance;
        public final float searchOffset;
        public final float sharpness;
        public final float contrast;
        public final boolean edgesOnly;
        public final float lumaWeight;
        public final float gamma;

        public CUT(boolean blendMinEnabled, float minDistance, float maxDistance, float searchOffset,
                float sharpness, float contrast, boolean edgesOnly, float lumaWeight, float gamma) {
            this.blendMinEnabled = blendMinEnabled;
            this.minDistance = minDistance;
            this.maxDistance = maxDistance;
            this.searchOffset = searchOffset;
            this.sharpness = sharpness;
            this.contrast = contrast;
            this.edgesOnly = edgesOnly;
            this.lumaWeight = lumaWeight;
            this.gamma = gamma;
        }

        public CUT(boolean blendMinEnabled, float minDistance, float maxDistance, float searchOffset,
                float sharpness, float contrast, boolean edgesOnly, float lumaWeight, float gamma,
                int defaults, Object marker) {
            this((defaults & 1) != 0 ? false : blendMinEnabled,
                    (defaults & 2) != 0 ? 0.1f : minDistance,
                    (defaults & 4) != 0 ? 0.6f : maxDistance,
                    (defaults & 8) != 0 ? 0.5f : searchOffset,
                    (defaults & 16) != 0 ? 0.85f : sharpness,
                    (defaults & 32) != 0 ? 0.4f : contrast,
                    (defaults & 64) != 0 ? false : edgesOnly,
                    (defaults & 128) != 0 ? 0.3f : lumaWeight,
                    (defaults & 256) != 0 ? 1.0f : gamma);
        }
    }

    /** The cut shader with diagonal search added. */
    public static final class CUT2 extends ShaderConfig {
        public final CUT cut;
        public final boolean diagonals;

        public CUT2(boolean blendMinEnabled, float minDistance, float maxDistance, float searchOffset,
                float sharpness, float contrast, boolean edgesOnly, boolean diagonals, float lumaWeight,
                float gamma, int defaults, Object marker) {
            // CUT's mask has no diagonals bit: bits 8 and 9 here are its bits 7 and 8.
            this.cut = new CUT(blendMinEnabled, minDistance, maxDistance, searchOffset, sharpness,
                    contrast, edgesOnly, lumaWeight, gamma, (defaults & 127) | ((defaults >> 1) & 384), null);
            this.diagonals = (defaults & 128) != 0 ? true : diagonals;
        }
    }
}
