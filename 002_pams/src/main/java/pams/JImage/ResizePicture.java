/*
 * Makes a 120-pixel-wide JPEG thumbnail of the given image file and writes it to tmpjpg.jpg in the
 * working directory, all from the constructor. The image is scaled, loaded through a MediaTracker,
 * drawn into an RGB buffer and encoded at quality 25. Any exception is printed and swallowed.
 */
package pams.JImage;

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

  public ResizePicture(String filename)
  {
     resizePicture(filename);
  }
  private void resizePicture(String filename)
  {
    try
    {
      File picture = new File(filename);
      Image image = Toolkit.getDefaultToolkit().createImage(filename);
      Image newImage = null;
      // A height of -1 keeps the aspect ratio: a 480x360 picture becomes 120x90.
      newImage = image.getScaledInstance(120, -1, Image.SCALE_SMOOTH);
      MediaTracker newMediaTracker = new MediaTracker(new Container());
      newMediaTracker.addImage(newImage,0);
      // Scaled images are produced lazily, so this wait is needed before the width and height are
      // valid.
      newMediaTracker.waitForID(0);
      int width = newImage.getWidth(null);
      int height = newImage.getHeight(null);
      BufferedImage newbi = new BufferedImage(width,height,BufferedImage.TYPE_INT_RGB);
      Graphics2D biContext = newbi.createGraphics();
      biContext.drawImage(newImage,0,0,null);
      BufferedOutputStream out =
                   new BufferedOutputStream(new FileOutputStream("tmpjpg.jpg"));
      JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
      JPEGEncodeParam param
      = encoder.getDefaultJPEGEncodeParam(newbi);
      int quality = 25;
      // Clamps to the range 0..100; 25 stays 25 and becomes 0.25f below.
      quality = Math.max(0, Math.min(quality, 100));
      param.setQuality((float)quality/100.0f, false);
      encoder.setJPEGEncodeParam(param);
      encoder.encode(newbi);
      out.close();
      newbi = null;
      newMediaTracker = null;
    }
    catch(Exception exception)
    {
      exception.printStackTrace();
    }
  }
}
