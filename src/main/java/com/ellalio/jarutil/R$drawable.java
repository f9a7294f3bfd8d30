package com.ellalio.jarutil;

/**
 * Drawable resource identifiers, numbered consecutively from 0x7f020000.
 */
public final class R$drawable {
    public static final int ic_launcher=0x7f020000;
    public static final int wheel_bg=0x7f020001;
    public static final int wheel_val=0x7f020002;
}
