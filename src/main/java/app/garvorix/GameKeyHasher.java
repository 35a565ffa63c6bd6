/*
 * Produces a key for a game. A key supplied by the caller wins; otherwise the key is the SHA-256
 * hash of the game's identifier, written as lowercase hex. The class also exposes a fixed
 * fifteen-minute cache duration. hashGameKey$default is the bridge used for a call that leaves out
 * the preferred key; it passes null in its place.
 */
package app.garvorix;

import app.scan.Game;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;

public final class GameKeyHasher {
    public static final GameKeyHasher INSTANCE = new GameKeyHasher();
    public static final long CACHE_MILLIS = TimeUnit.MINUTES.toMillis(15);

    public final long getCacheMillis() {
        return CACHE_MILLIS;
    }

    public static /* synthetic */ String hashGameKey$default(GameKeyHasher gameKeyHasher, Game game, String str, int i, Object obj) {
        // Mask bit value 2 marks the second argument as omitted, which turns it into null.
        if ((i & 2) != 0) {
            str = null;
        }
        return gameKeyHasher.hashGameKey(game, str);
    }

    public final String hashGameKey(Game game, String preferredKey) {
        Intrinsics.checkNotNullParameter(game, "game");
        // Any non-null preferred key is returned as is, without hashing.
        if (preferredKey != null) {
            return preferredKey;
        }
        try {
            byte[] bytes = game.getIdentifier().getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(bytes);
            Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
            // Joins the 32 digest bytes with no separator, prefix or postfix, and with no limit
            // (-1), giving 64 hex characters.
            return ArraysKt.joinToString(digest, "", "", "", -1, "...", value -> formatByte(value));
        } catch (NoSuchAlgorithmException e) {
            // SHA-256 is required on every Java platform. If it is missing anyway, the checked
            // exception is rethrown unchanged.
            throw GameKeyHasher.<RuntimeException>sneakyThrow(e);
        }
    }

    public static final CharSequence formatByte(byte b) {
        // %02x prints a Byte as its unsigned two-digit value, so -1 becomes "ff" and 10 becomes
        // "0a".
        String str = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
        Intrinsics.checkNotNullExpressionValue(str, "format(...)");
        return str;
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
