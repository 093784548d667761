/*
 * Draws a button with a raised bevel and green background that switches to a lowered bevel while
 * pressed and to a pink background with pale text while the pointer is over it. It listens to its
 * own mouse events, and release or exit restores the normal look.
 */
package pams.misc;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;

public class  stButton extends JButton implements MouseListener
{

public stButton() {
    super();
    setup();
}
public stButton(String text) {
    super();
    this.setText(text);
    setup();
}
public stButton(String text, String tip) {
    super();
    this.setText(text);
    this.setToolTipText(tip);
    setup();
}
/**
 * Shared by every constructor: sets the colours, a zero margin and a 62 by 27 preferred size, and
 * registers the button as its own mouse listener.
 */
private void setup() {
    setBorder(BorderFactory.createRaisedBevelBorder());
    setBackground(green);
    setForeground(Color.black);
    setMargin(new Insets(0,0,0,0));
    setPreferredSize(new Dimension(62,27));
	addMouseListener(this);
}
    public void mouseClicked(MouseEvent e) {
    }

public  void  mousePressed (MouseEvent e)
{
    setBorder(BorderFactory.createLoweredBevelBorder());
}
public  void  mouseReleased (MouseEvent e)
{
    setBorder(BorderFactory.createRaisedBevelBorder());
    setBorderPainted(true);
}
public  void  mouseEntered (MouseEvent e)
{
    setBackground(pink);
    setForeground(butter);
}
public  void  mouseExited (MouseEvent e)
{
    setBackground(green);
    setForeground(Color.black);
}

    public void mouseDragged(MouseEvent e) {
    }
    public void mouseMoved(MouseEvent e) {
    }
public  Color panelbg = new Color(102,153,153);
public  Color butter = new Color(250,251,203);
private Color green = new Color(139,229,184);
private Color pink = new Color(254,82,212);
}
