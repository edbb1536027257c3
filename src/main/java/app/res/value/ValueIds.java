/*
 * Holds three static final int constants, inlined into callers at compile time, so callers must be
 * recompiled after edits.
 */
package app.res.value;

public final class ValueIds {

    public static final int firstValue = 2131100179;

    public static final int secondValue = 2131100180;

    public static final int thirdValue = 2131100181;
}
