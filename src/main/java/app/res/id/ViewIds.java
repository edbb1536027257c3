/*
 * Holds four static final int constants; they are compile-time literals, so any class reading them
 * must be recompiled when a value changes.
 */
package app.res.id;

public final class ViewIds {

    public static final int firstView = 2131231142;

    public static final int secondView = 2131231143;

    public static final int thirdView = 2131231251;

    public static final int fourthView = 2131231252;
}
