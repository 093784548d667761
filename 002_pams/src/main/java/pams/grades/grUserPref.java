/*
 * Holds one user's display preference for one preference type: colors, font, alignment, district
 * and school. Colors and font parts are kept as strings in the row's format, and getters and
 * setters convert to and from Color and Font. RECNUM stays null until a row is loaded by
 * grUserPrefManager, which decides from it whether to insert or update.
 */
package pams.grades;

import java.awt.Color;
import java.awt.Font;

public class grUserPref
{
    /**
     * Prepended to stored color strings so Long.decode reads them as hexadecimal.
     */
    private static String HEX_PREFIX = "#";
	protected String 		FONT_NAME;
	protected String 		FONT_SIZE;
	protected String 		FONT_STYLE;
	/**
	 * Set only from a loaded row; null means the preference has no row yet.
	 */
	protected String 		RECNUM;
	protected String 		USER;
	protected grPrefType	PREF_TYPE;
	protected String 		TEXT_COLOR;
	protected String 		BACKGROUND_COLOR;
	protected String 		SEL_TEXT_COLOR;
	protected String 		SEL_BACKGROUND_COLOR;
	protected int    		ALIGNMENT;
	protected String		DISTRICT;
	protected String		SCHOOL;
	
	public String getRecnum() { return RECNUM; }

	public void setUser(String user) { USER = user; }
	
	public void setDistrict(String district) { DISTRICT = district; }
	public void setSchool(String school) { SCHOOL = school; }
	public String getDistrict() { return DISTRICT; }
	public String getSchool() { return SCHOOL; }
	
	public grPrefType getPrefType() { return PREF_TYPE; }
	public void setPrefType(grPrefType prefType) { PREF_TYPE = prefType; }
	
	/**
	 * Long is needed because a stored opaque color has eight hex digits, beyond int range:
	 * "ffff0000" decodes to 4294901760, and intValue gives -65536, which is red; new Color(int)
	 * drops the alpha byte.
	 */
	private Color getColor(String s) { return new Color(Long.decode(HEX_PREFIX + s).intValue()); }
	/**
	 * getRGB includes alpha, so an opaque color gives eight digits, e.g. "ffff0000".
	 */
	private String getColorString(Color c) { return Integer.toHexString(c.getRGB()); }
	
	public Color getTextColor() { return getColor(TEXT_COLOR); }
	public void setTextColor(Color textColor) { TEXT_COLOR = getColorString(textColor); }
	
	public Color getBackgroundColor() { return getColor(BACKGROUND_COLOR); }
	public void setBackgroundColor(Color backgroundColor) { BACKGROUND_COLOR = getColorString(backgroundColor); }
	
	public Color getSelectedTextColor() { return getColor(SEL_TEXT_COLOR); }
	public void setSelectedTextColor(Color selectedTextColor) { SEL_TEXT_COLOR = getColorString(selectedTextColor); }
	
	public Color getSelectedBackgroundColor() { return getColor(SEL_BACKGROUND_COLOR); }
	public void setSelectedBackgroundColor(Color selectedBackgroundColor) { SEL_BACKGROUND_COLOR = getColorString(selectedBackgroundColor); }
	
	public String getFontName() { return FONT_NAME; }
	public void setFontName(String fontName) { FONT_NAME = fontName; }
	public String getFontSize() { return FONT_SIZE; }
	public void setFontSize(String fontSize) { FONT_SIZE = fontSize; }
	public String getFontStyle() { return FONT_STYLE; }
	public void setFontStyle(String fontStyle) { FONT_STYLE = fontStyle; }
	/**
	 * Unparsable or null size or style strings fall back to 12 and Font.PLAIN, since
	 * Integer.parseInt throws NumberFormatException for both.
	 */
	public Font getFont() {
		int	size;
		try {
			size = Integer.parseInt(getFontSize());
		} catch (NumberFormatException nfe) {
			size = 12;
		}
		int	style;
		try {
			style = Integer.parseInt(getFontStyle());
		} catch (NumberFormatException nfe) {
			style = Font.PLAIN;
		}
		return new Font(getFontName(), style, size);
	}
	/**
	 * The style is stored as its int value, e.g. bold italic becomes "3".
	 */
	public void setFont(Font font) {
		setFontName(font.getName());
		setFontSize(String.valueOf(font.getSize()));
		setFontStyle(String.valueOf(font.getStyle()));
	}

	public int getAlignment() { return ALIGNMENT; }
	public void setAlignment(int alignment) { ALIGNMENT = alignment; }
	
}
