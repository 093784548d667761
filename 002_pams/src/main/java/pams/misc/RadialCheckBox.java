/*
 * Check box that replaces the standard box with ball images loaded from the classpath: gray when
 * unselected, blue on rollover, and red when selected, whether hovered or not. The one-argument
 * form draws bold black Dialog text on a transparent background. The three-argument form applies
 * the given colors and leaves opacity at its default.
 */
package pams.misc;

import java.awt.Color;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;

import resource.ResourceManager;

public class RadialCheckBox extends JCheckBox
{
  /**
   * Used only as the class whose getResource resolves the /images paths.
   */
  private ResourceManager resourceManager = new ResourceManager();

  public RadialCheckBox(String str)
  {
    super(str);
    setIcon(new ImageIcon(resourceManager.getClass().getResource("/images/grayBall.jpg")));
    setRolloverIcon(new ImageIcon(resourceManager.getClass().getResource("/images/blueBall.jpg")));
    setRolloverSelectedIcon(new ImageIcon(resourceManager.getClass().getResource("/images/redBall.jpg")));
    setSelectedIcon(new ImageIcon(resourceManager.getClass().getResource("/images/redBall.jpg")));
      setFont(new Font("Dialog", Font.BOLD, 12));
      setForeground(Color.black);
    setOpaque(false);
  }

  public RadialCheckBox(String str, Color bgColor, Color fgColor)
  {
    super(str);
    setIcon(new ImageIcon(resourceManager.getClass().getResource("/images/grayBall.jpg")));
    setRolloverIcon(new ImageIcon(resourceManager.getClass().getResource("/images/blueBall.jpg")));
    setRolloverSelectedIcon(new ImageIcon(resourceManager.getClass().getResource("/images/redBall.jpg")));
    setSelectedIcon(new ImageIcon(resourceManager.getClass().getResource("/images/redBall.jpg")));
      setFont(new Font("Dialog", Font.BOLD, 12));
    setBackground(bgColor);
    setForeground(fgColor);
  }
}
