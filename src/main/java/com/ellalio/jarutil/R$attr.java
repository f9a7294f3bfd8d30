package com.ellalio.jarutil;

/**
 * Holds no attribute identifiers; the class only exists so the resource namespace is complete.
 */
public final class R$attr {

}
