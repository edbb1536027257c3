/*
 * Holds four static final int constants; being compile-time literals, they are copied into every
 * class that reads them, which must be recompiled after any change.
 */
package app.res.style;

public final class DrawableIds {

    public static final int firstDrawable = 2131165316;

    public static final int secondDrawable = 2131165334;

    public static final int thirdDrawable = 2131165337;

    public static final int fourthDrawable = 2131165448;
}
