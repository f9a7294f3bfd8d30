package com.ellalio.jarutil;

/**
 * String resource identifiers; app_name takes the first slot of the 0x7f06 block.
 */
public final class R$string {
    public static final int action_settings=0x7f060001;

    public static final int app_name=0x7f060000;

    public static final int hello_world=0x7f060002;
}
