/*
 * Holds the data for one printable item, whether text, a component or a graphic, with its
 * position, colour, justification and underline style, in package-level fields and with no
 * methods.
 */
package pams.misc.printing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

/**
* A single printable item: text, a component or graphics, with its position and style.
*/
class Line
{
    String type;
    Component object;
    Object param;
    Color color;
    String text;
    int underlineStyle;
    String justification;
    int x;
    int y;

    public Line(String type,
                String text,
                Component object,
                Object param,
                int x,
                int y,
				String justification,
                int underlineStyle)
    {
        this.object = object;
        this.text = text;
        this.type = type;
        this.param = param;
        this.x = x;
        this.justification = justification;
        this.y = y;
        this.underlineStyle = underlineStyle;
        // Without a colour argument the item defaults to black.
        color = Color.black;
    }

   public Line(String type,
               String text,
               Component object,
               Object param,
               int x,
               int y,
			   String justification,
               int underlineStyle,
               Color c)
   {
       this.object = object;
       this.text = text;
       this.type = type;
       this.param = param;
	   this.x = x;
	   this.justification = justification;
       this.y = y;
       this.underlineStyle = underlineStyle;
       color = c;
   }

    //this is for graphics:
    public Line(String type,
                Color c,
                Object param,
                int x,
                int y)
    {
       // No component or text, left justification and no underline; only the colour and param come
       // from the caller.
       this.object = null;
       this.text = "";
       this.type = type;
       this.color = c;
       this.param = param;
       this.x = x;
       this.justification = "LEFT";
       this.y = y;
       this.underlineStyle = 0;
    }

    /**
     * dim and drawGreen are set by no constructor, so each Line starts with null and false.
     */
    Dimension dim = null;
    boolean drawGreen = false;
}
