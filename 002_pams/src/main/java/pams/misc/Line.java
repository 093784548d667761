/*
 * Holds one drawable entry: a type string, optional text and component, an arbitrary parameter, a
 * position, a justification, an underline style and a color. The first constructor defaults the
 * color to black. The third builds an entry with no component, empty text, "LEFT" justification
 * and underline style 0.
 */
package pams.misc;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

/**
 * Keeps track of a line and its connecting component
 */
class Line {
	String type;
	Component object;
	Dimension dim;
	java.lang.Object param;
	Color color;
	String text;
	/**
	 * No constructor sets this, so it starts false.
	 */
	boolean drawGreen = false;
	int underlineStyle;
	String justification;
	int x;
	int y;

	public Line(String type, String text, Component object, java.lang.Object param, int x, int y, String justification, int uS) {
		this.object = object;
		this.text = text;
		this.type = type;
		this.param = param;
		this.x = x;
		this.justification = justification;
		this.y = y;
		this.underlineStyle = uS;
		color = Color.black;
	}

	public Line(String type, String text, Component object, java.lang.Object param, int x, int y, String justification, int uS, Color color2) {
		this.object = object;
		this.text = text;
		this.type = type;
		this.param = param;
		this.x = x;
		this.justification = justification;
		this.y = y;
		this.underlineStyle = uS;
		this.color = color2;
	}

	public Line(String type, Color color, java.lang.Object param, int x, int y) {
		object = null;
		text = "";
		this.type = type;
		this.color = color;
		this.param = param;
		this.x = x;
		justification = "LEFT";
		this.y = y;
		underlineStyle = 0;
	}

}
