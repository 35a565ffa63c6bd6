/*
 * Holds one layout resource identifier as a compile-time integer constant.
 */
package app.resources;

public abstract class LayoutIds {

    public static final int layoutId = 2131624064;
}
