/*
 * Stand-in for the Banner library's settings (com.youth.banner): the values the app passes.
 */
package com.youth.banner;

public class BannerConfig {

    public static final int CIRCLE_INDICATOR = 1;

    public static final int RIGHT = 7;

    public static final int TIME = 2000;
}
