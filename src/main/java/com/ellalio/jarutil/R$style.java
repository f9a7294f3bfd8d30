package com.ellalio.jarutil;

/**
 * Style resource identifiers in the 0x7f07 type block.
 */
public final class R$style {
    public static final int AppBaseTheme=0x7f070000;

    public static final int AppTheme=0x7f070001;
}
