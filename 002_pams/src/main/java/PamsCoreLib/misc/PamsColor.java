/*
 * Gathers the program's colours as static constants, some taken from the shared PamsColors palette
 * and some built here from fixed RGB values. Each constant is read once, when this class is first
 * used, so it keeps the Color that PamsColors held at that moment.
 */
package PamsCoreLib.misc;

import java.awt.Color;

import pams.misc.PamsColors;

/**
 * The program's standard colours, by use: panel greens, the butter yellow of labels and button
 * bars, column and field colours.
 */
public class PamsColor {

	public static final Color DK_PANEL     = PamsColors.panelbg;
	public static final Color PANEL        = PamsColors.panelbg2;
	public static final Color LT_PANEL     = PamsColors.panelbg3;
	/**
	 * MAIN_PANEL and MAIN_PANEL2 hold the same palette colours as DK_PANEL and PANEL, but they are
	 * separate fields, so one pair can be changed without the other.
	 */
	public static final Color MAIN_PANEL   = PamsColors.panelbg;
	public static final Color MAIN_PANEL2  = PamsColors.panelbg2;
	public static final Color DK_GREEN     = new Color(102, 153, 153);
	public static final Color GREEN        = new Color(139, 229, 184);
	/**
	 * COL_GREEN has the same RGB as GREEN but is a separate Color object, so either can be changed
	 * alone.
	 */
	public static final Color COL_GREEN    = new Color(139, 229, 184);
	public static final Color LT_GREEN     = new Color(204, 255, 204);
	public static final Color BRIGHT_GREEN = new Color(0, 204, 51);
	public static final Color YELLOW       = PamsColors.butter;
	public static final Color MENU_YELLOW  = PamsColors.gold;
	public static final Color PINK         = PamsColors.pink;
	public static final Color PEACH        = new Color(255, 204, 153);
	public static final Color PUMPKIN      = PamsColors.pumpkin;
	public static final Color CORAL        = PamsColors.coral;
	public static final Color REQUIRED     = PamsColors.required;
	public static final Color RED          = PamsColors.red;
	public static final Color LT_RED       = new Color(255, 185, 185);
	public static final Color BLUE         = PamsColors.blue;
	public static final Color LT_BLUE      = new Color(204, 255, 255);
	public static final Color BUTTON_GRAY  = new Color(204, 204, 204);
	public static final Color GRAY         = Color.gray;
	public static final Color CYAN         = Color.cyan;
	public static final Color WHITE        = Color.white;
	public static final Color BLACK        = Color.black;

	/**
	 * Every member is static, so an instance holds nothing.
	 */
	public PamsColor() {
	}
}
