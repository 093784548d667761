/*
 * Builds Swing buttons that show an image with centered text over it in place of the standard
 * look. Each constructor calls one setup overload and then sets the text, the tooltip and a
 * centered horizontal text position. Setup picks the normal and pressed icons and the preferred
 * size. It turns off the border, focus ring, content fill and opacity so only the image and text
 * are drawn. Overloads without a size use 90 by 27 and leave the images unscaled. Those given a
 * width and height scale both icons to it and add 8 pixels of width and 4 of height to the
 * preferred size.
 */
package rsync;

import java.awt.Dimension;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

/*
 * Generic button with graphic backing.  Constructor takes a String for the text on the button
 *
 */

public class miscButton extends JButton {
   /**
    * Gives an image button with no text, using the default images and size.
    */
   public miscButton() {
      setup();
   }
   /**
    * With the default centered vertical position, centering the text horizontally places it on top
    * of the icon rather than beside it.
    */
   public miscButton(String text) {
      setup();
      setText(text);
      setHorizontalTextPosition(SwingConstants.CENTER);
   }
   public miscButton(String text,String tooltip) {
      setup();
      setText(text);
      this.setToolTipText(tooltip);
      setHorizontalTextPosition(SwingConstants.CENTER);
   }
   //allow for special size buttons,  constructor takes the text and the tooltip followed by w,h
   public miscButton(String text,String tooltip,int width,int height) {
      // Width and height size the images; the button's preferred size is slightly larger, as set
      // in setup(int,int).
      setup(width,height);
      setText(text);
      this.setToolTipText(tooltip);
      setHorizontalTextPosition(SwingConstants.CENTER);
   }
   /**
    * creates miscbuttons with differing images from constructor
    * the same image is used for the normal and pressed state.
    *
    */
   public miscButton(String text,String tooltip,String image) {
      setup(image);
      setText(text);
      this.setToolTipText(tooltip);
      setHorizontalTextPosition(SwingConstants.CENTER);
   }
 /**
   * creates miscbuttons with differing images from constructor
   * and allows differing button sizes.
   */
   public miscButton(String text,String tooltip, int width,int height,String image) {
      setup(width,height,image);
      setText(text);
      this.setToolTipText(tooltip);
      setHorizontalTextPosition(SwingConstants.CENTER);
   }
 /**
   * creates miscbuttons with differing images from constructor
   * and allows differing button sizes.
   * separate images are used for the normal and pressed state.
   */
   public miscButton(String text,String tooltip, int width,int height,String upimage,String downimage) {
      setup(width,height,upimage,downimage);
      setText(text);
      this.setToolTipText(tooltip);
      setHorizontalTextPosition(SwingConstants.CENTER);
   }
   /**
    * Default images are loaded by relative file path, so they resolve against the working
    * directory, not the classpath.
    */
   private void setup() {
      setPreferredSize(new Dimension(90,27));
      // Turning off opacity, border and content fill leaves the parent's background visible around
      // the image.
      setOpaque(false);
      setBorderPainted(false);
      ImageIcon image=new ImageIcon("images/generic.gif");
      ImageIcon pressedImage=new ImageIcon("images/genericdown.gif");
      setIcon(image);
      setPressedIcon(pressedImage);
      setFocusPainted(false);
      setContentAreaFilled(false);
   }

   private void setup(int width,int height) {
      // For width 100 and height 30 the preferred size is 108 by 34, while both icons are scaled
      // to exactly 100 by 30.
      setPreferredSize(new Dimension(width+8,height+4));
      setOpaque(false);
      setBorderPainted(false);
      ImageIcon image=new ImageIcon("images/generic.gif");
      ImageIcon pressedImage=new ImageIcon("images/genericdown.gif");
      //rescale the images
      Image img=image.getImage();
      Image newImage = null;
      // Scaling ignores the image's aspect ratio, so the picture is stretched to the exact width
      // and height; SCALE_SMOOTH favors quality over speed.
      newImage = img.getScaledInstance(width,height,Image.SCALE_SMOOTH);
      ImageIcon imgIcon = new ImageIcon(newImage);
      Image pimg=pressedImage.getImage();
      Image newPImage = null;
      newPImage = pimg.getScaledInstance(width,height,Image.SCALE_SMOOTH);
      ImageIcon pimgIcon = new ImageIcon(newPImage);
      setIcon(imgIcon);
      setPressedIcon(pimgIcon);
      setFocusPainted(false);
      setContentAreaFilled(false);
   }
   /**
    * The same file serves as the normal and pressed icon, so pressing does not change the picture;
    * the image is not scaled to the 90 by 27 size.
    */
   private void setup(String newimage) {
      setPreferredSize(new Dimension(90,27));
      setOpaque(false);
      setBorderPainted(false);
      ImageIcon image = new ImageIcon(newimage);
      ImageIcon pressedImage = new ImageIcon(newimage);
      setIcon(image);
      setPressedIcon(pressedImage);
      setFocusPainted(false);
      setContentAreaFilled(false);
   }

   /**
    * Like setup(int,int) but with a caller-supplied image used for both states, scaled to width by
    * height.
    */
   private void setup(int width,int height,String newimage) {
      setPreferredSize(new Dimension(width+8,height+4));
      setOpaque(false);
      setBorderPainted(false);
      ImageIcon image=new ImageIcon(newimage);
      ImageIcon pressedImage=new ImageIcon(newimage);
      //rescale the images
      Image img=image.getImage();
      Image newImage = null;
      newImage = img.getScaledInstance(width,height,Image.SCALE_SMOOTH);
      ImageIcon imgIcon = new ImageIcon(newImage);
      Image pimg=pressedImage.getImage();
      Image newPImage = null;
      newPImage = pimg.getScaledInstance(width,height,Image.SCALE_SMOOTH);
      ImageIcon pimgIcon = new ImageIcon(newPImage);
      setIcon(imgIcon);
      setPressedIcon(pimgIcon);
      setFocusPainted(false);
      setContentAreaFilled(false);
   }

   /**
    * Separate files are scaled to the same width and height, so the pressed look can differ from
    * the normal one.
    */
   private void setup(int width,int height, String upimage,String downimage) {
      setPreferredSize(new Dimension(width+8,height+4));
      setOpaque(false);
      setBorderPainted(false);
      ImageIcon image=new ImageIcon(upimage);
      ImageIcon pressedImage=new ImageIcon(downimage);
      //rescale the images
      Image img=image.getImage();
      Image newImage = null;
      newImage = img.getScaledInstance(width,height,Image.SCALE_SMOOTH);
      ImageIcon imgIcon = new ImageIcon(newImage);
      Image pimg=pressedImage.getImage();
      Image newPImage = null;
      newPImage = pimg.getScaledInstance(width,height,Image.SCALE_SMOOTH);
      ImageIcon pimgIcon = new ImageIcon(newPImage);
      setIcon(imgIcon);
      setPressedIcon(pimgIcon);
      setFocusPainted(false);
      setContentAreaFilled(false);
   }
}
