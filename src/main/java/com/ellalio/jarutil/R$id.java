package com.ellalio.jarutil;


/**
 * View identifiers for layouts in this package. The numbers are not in name order, so look them up
 * by name, never by position or arithmetic.
 */
public final class R$id {
    public static final int action_settings=0x7f09000a;

    public static final int day=0x7f090006;

    public static final int ll=0x7f090002;

    public static final int min=0x7f090008;

    public static final int month=0x7f090005;

    public static final int sec=0x7f090009;

    public static final int time=0x7f090007;

    public static final int title=0x7f090003;

    public static final int tv1=0x7f090000;

    public static final int tv2=0x7f090001;

    public static final int year=0x7f090004;
}
