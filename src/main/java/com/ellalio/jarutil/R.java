package com.ellalio.jarutil;

public final class R {

    /**
     * Holds no attribute identifiers; the class only exists so the resource namespace is complete.
     */
    public static final class attr {

    }

    /**
     * Color resource identifiers; values sit in the 0x7f04 type block.
     */
    public static final class color {
        public static final int province_line_border=0x7f040000;
    }

    /**
     * Dimension resource identifiers; each constant is unique within the 0x7f05 block.
     */
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;

        public static final int activity_vertical_margin=0x7f050001;

    }

    /**
     * Drawable resource identifiers, numbered consecutively from 0x7f020000.
     */
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int wheel_bg=0x7f020001;
        public static final int wheel_val=0x7f020002;
    }

    /**
     * View identifiers for layouts in this package. The numbers are not in name order, so look them up
     * by name, never by position or arithmetic.
     */
    public static final class id {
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

    /**
     * Layout resource identifiers, numbered consecutively from 0x7f030000.
     */
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int wheel_date_picker=0x7f030001;
    }

    /**
     * Menu resource identifiers in the 0x7f08 type block.
     */
    public static final class menu {
        public static final int main=0x7f080000;
    }

    /**
     * String resource identifiers; app_name takes the first slot of the 0x7f06 block.
     */
    public static final class string {
        public static final int action_settings=0x7f060001;

        public static final int app_name=0x7f060000;

        public static final int hello_world=0x7f060002;
    }

    /**
     * Style resource identifiers in the 0x7f07 type block.
     */
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;

        public static final int AppTheme=0x7f070001;
    }
}
