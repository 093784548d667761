/*
 * Holds the display settings of one grade cell type, along with the grUserPref they came from. The
 * settings are the text and background colours, their selected variants, the font and the
 * horizontal alignment. Values loaded from a stored preference start unmodified, while explicit
 * values or any setter mark the object modified. commit then writes the values through
 * grUserPrefManager, creating the preference if there is none and stamping it with the context's
 * district and school.
 */
package pams.grades;

import java.awt.Color;
import java.awt.Font;

public class grCellAttribute implements Cloneable {
	private grContext context;
	private grUserPref userPref;
	private grPrefType prefType;
	private Color foreground;
	private Color background;
	private Color selectionForeground;
	private Color selectionBackground;
	private Font font;
	private int horizontalAlignment;
	private boolean modified = false;
	
	/**
	 * The other constructor clears userPref and sets modified, so both are restored after it runs;
	 * the values equal the stored preference, so nothing needs saving yet.
	 */
	public grCellAttribute(grContext context, grUserPref userPref) {
		this(context, userPref.getPrefType(), userPref.getTextColor(), userPref.getBackgroundColor(), userPref.getSelectedTextColor(), userPref.getSelectedBackgroundColor(), userPref.getFont(), userPref.getAlignment());
		this.userPref = userPref;
		modified = false;
	}
	
	/**
	 * No preference is linked, so the first commit creates one of this prefType.
	 */
	public grCellAttribute(grContext context, grPrefType prefType, Color foreground, Color background,  Color selectionForeground, Color selectionBackground, Font font, int horizontalAlignment) {
		this.context = context;
		userPref = null;
		this.prefType = prefType;
		this.foreground = foreground;
		this.background = background;
		this.selectionForeground = selectionForeground;
		this.selectionBackground = selectionBackground;
		this.font = font;
		this.horizontalAlignment = horizontalAlignment;
		modified = true;
	}
	
	public grUserPref getUserPref() {
		return userPref;
	}
	public String getName() {
		return prefType.getText();
	}
	public grPrefType getPrefType() {
		return prefType;
	}
	public Color getSelectionForeground() {
		return selectionForeground;
	}
	public void setSelectionForeground(Color foreground) {
		modified = true;
		this.selectionForeground = foreground;
	}
	public Color getSelectionBackground() {
		return selectionBackground;
	}
	public void setSelectionBackground(Color background) {
		modified = true;
		this.selectionBackground = background;
	}
	public Color getForeground() {
		return foreground;
	}
	public void setForeground(Color foreground) {
		modified = true;
		this.foreground = foreground;
	}
	public Color getBackground() {
		return background;
	}
	public void setBackground(Color background) {
		modified = true;
		this.background = background;
	}
	public Font getFont() {
		return font;
	}
	public void setFont(Font font) {
		modified = true;
		this.font = font;
	}
	public int getHorizontalAlignment() {
		return horizontalAlignment;
	}
	public void setHorizontalAlignment(int alignment) {
		modified = true;
		this.horizontalAlignment = alignment;
	}
	public boolean isModified() {
		return modified;
	} 

	/**
	 * Object.clone makes a shallow copy that shares context, userPref, the colours and the font,
	 * and keeps the modified flag; the null return is reached only if clone throws.
	 */
	public grCellAttribute cloneCA() {
		try {
			return(grCellAttribute)clone();
		}
		catch(CloneNotSupportedException cnse) {
			cnse.printStackTrace();
		}
		return null;
	} 
	
	/**
	 * Does nothing unless modified. The flag is not reset afterwards, so each later call writes
	 * again.
	 */
	public void commit() {
		if(isModified()) {
			grUserPrefManager userPrefManager = new grUserPrefManager(context);
			if(userPref == null) {
				userPref = userPrefManager.create();
				userPref.setPrefType(prefType);
			}
			userPref.setTextColor(foreground);
			userPref.setBackgroundColor(background);
			userPref.setSelectedTextColor(selectionForeground);
			userPref.setSelectedBackgroundColor(selectionBackground);
			userPref.setFont(font);
			userPref.setAlignment(horizontalAlignment);
			// District and school are read from context at commit time.
			userPref.setDistrict(context.getDistrict());
			userPref.setSchool(context.getSchool());
			userPrefManager.commit(userPref);
		}
	}
}
