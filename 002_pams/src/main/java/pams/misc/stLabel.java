/*
 * A Swing label that highlights itself on hover: it listens to its own mouse events, switching to
 * the two colours below on entry and back to grey and black on exit.
 */
package pams.misc;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLabel;

public class stLabel extends JLabel implements MouseListener{

  /**
   * Hover colours, public so callers can replace them before the pointer next enters.
   */
  public Color panelbg = new Color(102,153,153);
  public Color butter = new Color(250,251,203);


  public stLabel() {
    setup();
  }

  public stLabel(String s) {
    setText(s);
    setup();
  }

  private void setup() {
    setBackground(Color.lightGray);
    setForeground(Color.black);
    setPreferredSize(new Dimension(62,27));
    // Without this self-registration the enter and exit handlers never fire.
    this.addMouseListener(this);
  }

  public void mouseClicked(MouseEvent e){

  }

  public void mousePressed(MouseEvent e){

  }

  public void mouseReleased(MouseEvent e){

  }

  public void mouseEntered(MouseEvent e){
    setBackground(panelbg);
                setForeground(butter);
  }

  /**
   * Restores the same colours setup applies.
   */
  public void mouseExited(MouseEvent e){
    setBackground(Color.lightGray);
                setForeground(Color.black);
  }

  public void mouseDragged(MouseEvent e){

  }

  public void mouseMoved(MouseEvent e){

  }



}
