/*
 * Builds image-backed buttons: each constructor calls one setup overload to size the button and
 * set a normal and a pressed icon, then sets the text and tooltip. The button paints no border,
 * focus ring or filled content area, so only the icon and its text show. Icons come from the
 * bundled generic image pair on the classpath, from file paths, or from given ImageIcons. They are
 * scaled to the requested width and height whenever those are passed.
 */
package pams.misc;

import java.awt.Dimension;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import resource.ResourceManager;

public class miscButton extends JButton {
  /**
   * The no-argument form sets no text and keeps the default text position.
   */
  public miscButton() {
    setup();
  }
  public miscButton(String str) {
    setup();
    
    setText(str);
    // Centers the text over the icon instead of placing it beside the icon.
    setHorizontalTextPosition(JButton.CENTER);
  }
  public miscButton(String str, String tooltip) {
    setup();
    setText(str);
    setToolTipText(tooltip);
    setHorizontalTextPosition(JButton.CENTER);
  }
  public miscButton(String str, String tooltip, int width, int height) {
    setup(width, height);
    setText(str);
    setToolTipText(tooltip);
    setHorizontalTextPosition(JButton.CENTER);
  }
  public miscButton(String str, String tooltip, String image) {
    setup(image);
    setText(str);
    setToolTipText(tooltip);
    setHorizontalTextPosition(JButton.CENTER);
  }
  public miscButton(String str, String tooltip, int width, int height, String image) {
    setup(width, height, image);
    setText(str);
    setToolTipText(tooltip);
    setHorizontalTextPosition(JButton.CENTER);
  }
  public miscButton(String str, String tooltip, int width, int height, String upimage, String downimage) {
    setup(width, height, upimage, downimage);
    setText(str);
    setToolTipText(tooltip);
    setHorizontalTextPosition(JButton.CENTER);
  }
  public miscButton(String str, String tooltip, int width, int height, ImageIcon upimage, ImageIcon downimage) {
    setup(width, height, upimage, downimage);
    setText(str);
    setToolTipText(tooltip);
    setHorizontalTextPosition(JButton.CENTER);
  }

  /**
   * Default look: a fixed 90 by 27 size with the unscaled generic images, looked up through
   * ResourceManager's class so the paths resolve from the classpath root.
   */
  private void setup() {
    ResourceManager rm=new ResourceManager();
    setPreferredSize(new Dimension(90,27));
    setOpaque(false);
    setBorderPainted(false);

    ImageIcon image=new ImageIcon(rm.getClass().getResource("/images/generic.gif"));
    ImageIcon pressedImage=new ImageIcon(rm.getClass().getResource("/images/genericdown.gif"));
    setIcon(image);
    setPressedIcon(pressedImage);
    setFocusPainted(false);
    setContentAreaFilled(false);
  }
  /**
   * The preferred size is 8 pixels wider and 4 taller than the scaled image; for example, 100 by
   * 30 gives 108 by 34.
   */
  private void setup(int width, int height) {
    ResourceManager rm=new ResourceManager();
    setPreferredSize(new Dimension(width+8,height+4));
    setOpaque(false);
    setBorderPainted(false);

    ImageIcon image=new ImageIcon(rm.getClass().getResource("/images/generic.gif"));
    ImageIcon pressedImage=new ImageIcon(rm.getClass().getResource("/images/genericdown.gif"));
    Image img=image.getImage();
    Image newImage=null;
    Image previousImage=newImage;
    // getScaledInstance builds a new image of exactly width by height, stretching it if the aspect
    // ratio differs.
    newImage=img.getScaledInstance(width, height, Image.SCALE_SMOOTH);
    ImageIcon imgIcon=new ImageIcon(newImage);
    Image pimg = pressedImage.getImage();
    Image newPImage=null;
    Image previousPImage=newPImage;
    newPImage=pimg.getScaledInstance(width, height, Image.SCALE_SMOOTH);
    ImageIcon pimgIcon=new ImageIcon(newPImage);
    setIcon(imgIcon);
    setPressedIcon(pimgIcon);
    setFocusPainted(false);
    setContentAreaFilled(false);
  }
  /**
   * Loads one file for both states, so the button looks the same when pressed; the size stays 90
   * by 27 and the image is not scaled.
   */
  private void setup(String newimage) {
    setPreferredSize(new Dimension(90,27));
    setOpaque(false);
    setBorderPainted(false);

    // ImageIcon reads this string as a file name, not as a classpath resource as in the generic
    // setups.
    ImageIcon image=new ImageIcon(newimage);
    ImageIcon pressedImage=new ImageIcon(newimage);
    setIcon(image);
    setPressedIcon(pressedImage);
    setFocusPainted(false);
    setContentAreaFilled(false);
  }
  /**
   * Like the single-path form, but scales that one image to width by height and pads the preferred
   * size as setup(int, int) does.
   */
  private void setup(int width, int height, String newimage) {
    setPreferredSize(new Dimension(width+8,height+4));
    setOpaque(false);
    setBorderPainted(false);

    ImageIcon image=new ImageIcon(newimage);
    ImageIcon pressedImage=new ImageIcon(newimage);
    Image img=image.getImage();
    Image newImage=null;
    Image previousImage=newImage;
    newImage=img.getScaledInstance(width, height, Image.SCALE_SMOOTH);
    ImageIcon imgIcon=new ImageIcon(newImage);
    Image pimg = pressedImage.getImage();
    Image newPImage=null;
    Image previousPImage=newPImage;
    newPImage=pimg.getScaledInstance(width, height, Image.SCALE_SMOOTH);
    ImageIcon pimgIcon=new ImageIcon(newPImage);
    setIcon(imgIcon);
    setPressedIcon(pimgIcon);
    setFocusPainted(false);
    setContentAreaFilled(false);
  }
  /**
   * Takes separate up and down image files and scales each one to width by height.
   */
  private void setup(int width, int height, String upimage, String downimage) {
    setPreferredSize(new Dimension(width+8,height+4));
    setOpaque(false);
    setBorderPainted(false);

    ImageIcon image=new ImageIcon(upimage);
    ImageIcon pressedImage=new ImageIcon(downimage);
    Image img=image.getImage();
    Image newImage=null;
    Image previousImage=newImage;
    newImage=img.getScaledInstance(width, height, Image.SCALE_SMOOTH);
    ImageIcon imgIcon=new ImageIcon(newImage);
    Image pimg = pressedImage.getImage();
    Image newPImage=null;
    Image previousPImage=newPImage;
    newPImage=pimg.getScaledInstance(width, height, Image.SCALE_SMOOTH);
    ImageIcon pimgIcon=new ImageIcon(newPImage);
    setIcon(imgIcon);
    setPressedIcon(pimgIcon);
    setFocusPainted(false);
    setContentAreaFilled(false);
  }
  /**
   * Scales the images of the given icons to width by height and sets new icons built from those
   * copies, leaving the passed icons themselves unset on the button.
   */
  private void setup(int width, int height, ImageIcon upimage, ImageIcon downimage) {
    setPreferredSize(new Dimension(width+8,height+4));
    setOpaque(false);
    setBorderPainted(false);

    ImageIcon image=upimage;
    ImageIcon pressedImage=downimage;
    Image img=image.getImage();
    Image newImage=null;
    Image previousImage=newImage;
    newImage=img.getScaledInstance(width, height, Image.SCALE_SMOOTH);
    ImageIcon imgIcon=new ImageIcon(newImage);
    Image pimg = pressedImage.getImage();
    Image newPImage=null;
    Image previousPImage=newPImage;
    newPImage=pimg.getScaledInstance(width, height, Image.SCALE_SMOOTH);
    ImageIcon pimgIcon=new ImageIcon(newPImage);
    setIcon(imgIcon);
    setPressedIcon(pimgIcon);
    setFocusPainted(false);
    setContentAreaFilled(false);
  }

}
