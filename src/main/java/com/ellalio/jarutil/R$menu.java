package com.ellalio.jarutil;

/**
 * Menu resource identifiers in the 0x7f08 type block.
 */
public final class R$menu {
    public static final int main=0x7f080000;
}
