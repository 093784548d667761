/*
 * A compact button that acts as its own mouse listener: it lowers its bevel border while pressed
 * and restores it on release. It turns pink with butter text on hover and returns to green and
 * black when the mouse leaves.
 */
package pams.misc;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;

public class spButton extends JButton
	implements MouseListener
{
	public spButton () { setup (); }

	public spButton (String text)
	{
		setText (text);
		setup ();
	}

	private void setup ()
	{
		setBorder (BorderFactory.createRaisedBevelBorder ());
		setBackground (green);
		setForeground (Color.black);
		setMargin ( new Insets (0, 0, 0, 0));
		setPreferredSize ( new Dimension(50,25));
		// The button registers itself, so the visual feedback needs no outside listener.
		addMouseListener (this);
	}

	public void mouseClicked (MouseEvent e) {}
	public void mousePressed (MouseEvent e)
	{
		setBorder (BorderFactory.createLoweredBevelBorder ());
	}
	public void mouseReleased (MouseEvent e)
	{
		setBorder (BorderFactory.createRaisedBevelBorder ());
		setBorderPainted (true);
	}
	public void mouseEntered (MouseEvent e)
	{
		setBackground (pink);
		setForeground (butter);
	}
	/**
	 * Restores exactly the colours set in setup, so hovering does not change the button's resting
	 * look.
	 */
	public void mouseExited (MouseEvent e)
	{
		setBackground (green);
		setForeground (Color.black);
	}
	public void mouseDragged (MouseEvent e) {}
	public void mouseMoved (MouseEvent e) {}

	public Color panelbg = new Color(102,153,153);
	public Color butter = new Color(250,251,203);
	private Color green = new Color(139,229,184);
	private Color pink = new Color(254,82,212);
}
