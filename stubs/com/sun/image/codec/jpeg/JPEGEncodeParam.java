/*
 * Stand-in for the JDK's removed JPEG codec (com.sun.image.codec.jpeg), which no current JDK
 * or registry serves. Holds the compression quality that the encoder hands on to javax.imageio.
 */
package com.sun.image.codec.jpeg;

public class JPEGEncodeParam {
    private float quality = 0.75f;

    /** quality runs from 0.0 (smallest file) to 1.0 (best image); forceBaseline is ignored. */
    public void setQuality(float quality, boolean forceBaseline) {
        this.quality = Math.max(0f, Math.min(1f, quality));
    }

    public float getQuality() {
        return quality;
    }
}
