/*
 * Two fixed int keys that ViewUtils passes to View.setTag for the holder and flag tags.
 */
package viewtags;

public abstract class ViewTagIds {
    public static final int flagTagId = 2131427813;
    public static final int holderTagId = 2131428309;
}
