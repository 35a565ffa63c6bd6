/*
 * Maps an icon id to one of two ids: 2132082747 when the id is in premiumIconIds, else 2132082733.
 */
package ads.nativead;

import kotlin.collections.SetsKt;

import java.util.Set;

public final class TierLabelMapper {
    public static final TierLabelMapper INSTANCE;
    public static final Set premiumIconIds;
    static {
        INSTANCE = new TierLabelMapper();
        premiumIconIds = SetsKt.setOf(new Integer[]{2131624086, 2131624088, 2131624089, 2131624100});
    }

    public static int getLabelResId(int amIconRes) {
        // The int argument is autoboxed, so lookup uses Integer equality.
        return premiumIconIds.contains(amIconRes) ? 2132082747 : 2132082733;
    }
}
