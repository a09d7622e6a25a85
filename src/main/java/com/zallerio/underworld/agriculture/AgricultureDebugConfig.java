/*
 * Static, mutable switches for the agriculture debug printout: ENABLE_DEBUG, off by default, gates
 * all output, and the other flags choose which sections appear.
 */
package com.zallerio.underworld.agriculture;

public class AgricultureDebugConfig {

    public static boolean ENABLE_DEBUG = false;

    public static boolean SHOW_GROWTH_STAGE = true;

    public static boolean SHOW_CALCULATION = true;

    public static boolean SHOW_ENVIRONMENT = true;

    public static boolean SHOW_DISEASE = true;

    public static boolean SHOW_POSITION = true;
}
