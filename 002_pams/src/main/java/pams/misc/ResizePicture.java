/*
 * Scales an image file down to 120 pixels wide, keeping its aspect ratio, and writes it as a
 * low-quality JPEG to tmpjpg.jpg in the working directory. All the work runs inside the
 * constructor; any exception is printed and swallowed, so the caller gets no sign that it failed.
 */
package pams.misc;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class ResizePicture {
  public ResizePicture(String filename) {
    resizePicture(filename);
  }

  private void resizePicture(String filename) {
    try {
      File sourceFile = new File(filename);
      Image image = Toolkit.getDefaultToolkit().createImage(filename);
      Image newImage = null;
      // A height of -1 keeps the aspect ratio: a 600x400 source becomes 120x80.
      newImage = image.getScaledInstance( 120, -1, Image.SCALE_SMOOTH);

      // Toolkit images load asynchronously, so the tracker blocks until the scaled image is ready;
      // before that, getWidth and getHeight could return -1.
      MediaTracker newMediaTracker = new MediaTracker(new Container());
      newMediaTracker.addImage( newImage, 0 );
      newMediaTracker.waitForID( 0 );

      int width = newImage.getWidth( null );
      int height = newImage.getHeight( null );

      // TYPE_INT_RGB has no alpha channel, so transparent areas come out opaque.
      BufferedImage newbi = new BufferedImage(width, height,
					      BufferedImage.TYPE_INT_RGB);
      Graphics2D biContext = newbi.createGraphics();
      biContext.drawImage(newImage, 0, 0, null);

      
      // A fixed relative name, so each call overwrites the previous output.
      BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream("tmpjpg.jpg"));
      JPEGImageEncoder encoder 
		  = JPEGCodec.createJPEGEncoder(out);
      JPEGEncodeParam param 
		  = encoder.getDefaultJPEGEncodeParam(newbi);
      int quality = 25;
      // The value is clamped to 0..100, then divided by 100, giving an encoder quality of 0.25.
      quality = Math.max(0, Math.min(quality,100));
      param.setQuality((float)quality/100.0f,false);
      encoder.setJPEGEncodeParam(param);
      encoder.encode(newbi);
      out.close();
      newbi = null;
      newMediaTracker = null;

    } catch(Exception e) {
      e.printStackTrace();
    }
  }
}
