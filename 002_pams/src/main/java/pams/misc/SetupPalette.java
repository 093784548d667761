/*
 * Holds shared Color constants and, when run through main, prints the components and packed RGB
 * value of the brick color followed by its "#RRGGBB" text from getHEXforRGB.
 */
package pams.misc;

import java.awt.Color;

public class SetupPalette
{
	
	public static void main(String[] args)
	{
		new SetupPalette();
	}
	
	public static final Color button_has_focus	= new Color(204, 255, 204);
	public static final Color button_not_focus	= new Color(149, 181, 234);
	
	public static final Color avocado 	= new Color(196, 206, 154);
	public static final Color sand	 	= new Color(247, 245, 233);
	public static final Color brick 	= new Color(243, 185, 161);
	public static final Color mint 		= new Color(229, 243, 208);
	public static final Color greenColor = new Color(59,204,206);
	public static final Color lightGreenColor = new Color(204,255,204);
	public static final Color yellowColor = new Color(250,251,206);
	public static final Color darkBlue = new Color(149,181,234);
	
	
	
	public SetupPalette()
	{
		System.out.println("blue:" + brick.getBlue() + " Red:" + brick.getRed() + " Green:" + brick.getGreen() + " RGB:" + brick.getRGB());
		System.out.println("answer: " + getHEXforRGB(brick));
	}

	/**
	 * Splits each 0 to 255 component into a high and a low base-16 digit and looks both up in the
	 * digit table. Brick (243, 185, 161) gives 243 = 15*16+3, 185 = 11*16+9 and 161 = 10*16+1, so
	 * "#F3B9A1".
	 */
	private String getHEXforRGB(Color color)
	{
		String[] hex = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E","F"};
		int red = color.getRed();
		int green = color.getGreen();
		int blue = color.getBlue();
		
		int redHex2 = red % 16;
		int redHex1 = (red - redHex2) / 16;
		int greenHex2 = green % 16;
		int greenHex1 = (green - greenHex2) / 16;
		int blueHex2 = blue % 16;
		int blueHex1 = (blue - blueHex2) / 16;
		String answer = "#" + hex[redHex1] + hex[redHex2] + hex[greenHex1] + hex[greenHex2] + hex[blueHex1] + hex[blueHex2];
		return answer;
	}
}
