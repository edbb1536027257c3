/*
 * Holds two static final int constants, inlined into callers at compile time, so callers need
 * recompiling after changes.
 */
package app.res.style;

public final class LayoutIds {

    public static final int firstLayout = 2131427450;

    public static final int secondLayout = 2131427451;
}
