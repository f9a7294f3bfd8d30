/*
 * Gates ImageLoader by package: isAllow accepts a context only when its package name appears in a
 * fixed list, and remembers a match in a static flag so later calls skip the check.
 */
package com.ellalio.library.handler;

import android.content.Context;

public class Restriction {
    private static final String[] packages = {"com.milevex.weizhang"};

    private static boolean isPackage = false;

    public static boolean isAllow(Context context) {
        if (isPackage) {
            return true;
        } else {
            if (context == null) {
                return false;
            } else {
                for (String s : packages) {
                    if (s.equals(context.getPackageName())) {
                        // Once set, the flag stays true, so even a null context is accepted
                        // afterwards.
                        isPackage = true;
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
