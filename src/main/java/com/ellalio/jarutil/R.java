package com.ellalio.jarutil;

public final class R {

}
