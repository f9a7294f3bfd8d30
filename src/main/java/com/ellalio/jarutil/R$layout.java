package com.ellalio.jarutil;

/**
 * Layout resource identifiers, numbered consecutively from 0x7f030000.
 */
public final class R$layout {
    public static final int activity_main=0x7f030000;
    public static final int wheel_date_picker=0x7f030001;
}
