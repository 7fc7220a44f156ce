/*
 * Stand-in for the TakePhoto library's TResult: the picture a take produced.
 */
package com.jph.takephoto.model;

import android.net.Uri;

public class TResult {
    public final Uri uri;

    public TResult(Uri uri) {
        this.uri = uri;
    }
}
