/*
 * Ordered page identifiers. getPages returns them in declaration order.
 */
package pages;

import java.util.Arrays;
import java.util.List;

/** Pages of the intro and guide pagers. */
public enum PageType {
    PAGE_1,
    PAGE_2,
    PAGE_3,
    EXTRA_PAGE;

    /** Every page, in order: the four steps of the guide. */
    public static List<PageType> getPages() {
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove pages from it.
        return Arrays.asList(values());
    }
}
