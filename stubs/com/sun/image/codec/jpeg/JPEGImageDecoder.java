/*
 * Stand-in for the JDK's removed JPEG codec (com.sun.image.codec.jpeg), which no current JDK
 * or registry serves. Decodes through javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public class JPEGImageDecoder {
    private final InputStream in;

    JPEGImageDecoder(InputStream in) {
        this.in = in;
    }

    public BufferedImage decodeAsBufferedImage() throws IOException, ImageFormatException {
        // Reads any ImageIO format, not only JPEG.
        BufferedImage image = ImageIO.read(in);
        if (image == null) {
            throw new ImageFormatException("Not a JPEG image");
        }
        return image;
    }
}
