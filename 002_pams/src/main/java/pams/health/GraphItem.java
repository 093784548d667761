package pams.health;

import java.awt.Color;

/**
 * One slice of a PieChart: its title, its value and the colour it is drawn in.
 */
class GraphItem {
	String title;
	int value;
	Color color;

	/**
	 * Values are kept as given, with no check on a null title, a null colour or a negative value.
	 */
	GraphItem(String title, int value, Color color) {
		this.title = title;
		this.value = value;
		this.color = color;
	}
}
