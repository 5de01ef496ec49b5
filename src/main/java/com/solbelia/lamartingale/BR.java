/*
 * Fixed integer identifiers, one for each activity name numbered 1 to 6, plus _all at 0, for code
 * that refers to them by constant.
 */
package com.solbelia.lamartingale;

public class BR {
    public static final int AboutActivity = 1;
    public static final int CodeActivity = 2;
    public static final int HomeActivity = 3;
    public static final int SplashActivity = 4;
    public static final int TipsActivity = 5;
    public static final int ToolsActivity = 6;
    public static final int _all = 0;
}
