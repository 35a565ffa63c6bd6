/*
 * Holds one string resource identifier as a compile-time integer constant.
 */
package app.resources;

public abstract class StringIds {

    public static final int textId = 2131168225;
}
