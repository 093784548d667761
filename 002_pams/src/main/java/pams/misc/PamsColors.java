/*
 * A shared palette of public static AWT colors that screens read for backgrounds and highlights.
 * PamsUtilities uses panelbg and red for its notices.
 */
package pams.misc;

import java.awt.Color;

public class PamsColors 
{

	public static Color panelbg  	= new Color(102,153,153);
	public static Color panelbg2 	= new Color(116,171,171);
	public static Color panelbg3 	= new Color(118,184,184);
	public static Color butter		= new Color(250,251,206);
	public static Color red			= new Color(255,100,100);
	public static Color blue		= new Color(102,102,153);
	
	public static Color required = new Color(172,196,232);

	/**
	 * Has the same RGB value as butter, so the two fields are equal colors unless one is
	 * reassigned.
	 */
	public static Color gold	 = new Color(250,251,206);
	public static Color lightGreen    = new Color(139,229,184);
	public static Color pink     = new Color(254,82,212);
	
	public static Color pumpkin  = new Color(255,204,153);
	public static Color coral    = new Color(255, 111, 0); 

	
}
