/*
 * Draws a solid red 40x30 RGB image, encodes it to JPEG in memory at quality 0.85 through the
 * codec's encoder, checks the first two bytes, then decodes the bytes back and checks the size and
 * the colour at the centre; a second test expects ImageFormatException when the decoder gets three
 * bytes that are no JPEG.
 */
package com.sun.image.codec.jpeg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.Test;

/** An image written through the codec the way pams.JImage does, then read back. */
public class JPEGCodecTest {
    @Test
    public void writesAndReadsBackAJpeg() throws Exception {
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.RED);
        g.fillRect(0, 0, 40, 30);
        g.dispose();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
        JPEGEncodeParam param = encoder.getDefaultJPEGEncodeParam(image);
        param.setQuality(0.85f, false);
        encoder.setJPEGEncodeParam(param);
        encoder.encode(image);

        byte[] jpeg = out.toByteArray();
        assertEquals(0xFF, jpeg[0] & 0xFF);   // JPEG start-of-image marker
        assertEquals(0xD8, jpeg[1] & 0xFF);

        BufferedImage back = JPEGCodec.createJPEGDecoder(new ByteArrayInputStream(jpeg)).decodeAsBufferedImage();
        assertEquals(40, back.getWidth());
        assertEquals(30, back.getHeight());
        Color c = new Color(back.getRGB(20, 15));
        // JPEG is lossy, so the centre pixel is checked against a margin (red above 200, green and
        // blue below 60) rather than exactly 255, 0, 0.
        assertTrue("still red: " + c, c.getRed() > 200 && c.getGreen() < 60 && c.getBlue() < 60);
    }

    @Test(expected = ImageFormatException.class)
    public void rejectsDataThatIsNoImage() throws Exception {
        JPEGCodec.createJPEGDecoder(new ByteArrayInputStream(new byte[] {1, 2, 3})).decodeAsBufferedImage();
    }
}
