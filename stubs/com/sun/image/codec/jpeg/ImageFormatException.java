/*
 * Stand-in for the JDK's removed JPEG codec (com.sun.image.codec.jpeg), which no current JDK
 * or registry serves. Thrown when an image cannot be encoded or decoded as JPEG.
 */
package com.sun.image.codec.jpeg;

public class ImageFormatException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public ImageFormatException(String message) {
        super(message);
    }
}
