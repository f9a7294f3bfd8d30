package com.ellalio.jarutil;

/**
 * Color resource identifiers; values sit in the 0x7f04 type block.
 */
public final class R$color {
    public static final int province_line_border=0x7f040000;
}
