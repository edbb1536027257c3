/*
 * Holds three static final int constants; as compile-time literals they are inlined into callers,
 * so callers must be recompiled after a change.
 */
package app.res.icon;

public final class IconIds {

    public static final int firstIcon = 2131230931;

    public static final int secondIcon = 2131231182;

    public static final int thirdIcon = 2131231300;
}
