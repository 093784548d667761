package pams.grades;

import java.awt.Color;

/**
 * A grGraphItem object holds the information needed to
 * graph one item: its title, an optional legend, its value
 * and the color to draw it in.
 */
public class grGraphItem {
    //The title of this particular item. (i.e. 'A' for an 'A' object)
    String title;
    //A more descriptive legend of the title.
    String legend;
    //The value of this item. (i.e. number of grades of this type)
    int value;
    /**
     * The color this item is drawn in.
     */
    Color color;

    /**
     * Leaves legend null.
     */
    public grGraphItem(String title, int value, Color color){
	this.title = title;
	this.value = value;
	this.color = color;
    }

    public grGraphItem(String title, int value, Color color, String legend) {
	this.title = title;
	this.value = value;
	this.color = color;
	this.legend = legend;
    }
}
