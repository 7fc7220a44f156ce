/*
 * Stand-in for the TakePhoto library's CompressConfig: the longest side (pixels) and the largest
 * file size (bytes) a taken picture is compressed to.
 */
package com.jph.takephoto.compress;

import java.io.Serializable;

public class CompressConfig implements Serializable {
    /**
     * Both limits start at 0 here, not at the library's 1200 pixels and 100 KB.
     */
    private int maxPixel;
    private int maxSize;

    public int getMaxPixel() {
        return maxPixel;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
