/* Stand-in for Stetho (a debugging bridge): does nothing. */
package com.facebook.stetho;

import android.content.Context;

public class Stetho {
    public static void initializeWithDefaults(Context context) {
    }
}
