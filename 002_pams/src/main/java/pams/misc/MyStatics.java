/*
 * Colours, fonts and borders held as constants of an interface, so classes read them by name or
 * pick them up by implementing it.
 */
package pams.misc;

import java.awt.Color;
import java.awt.Font;

import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.MatteBorder;

/**
  * This interface contains the static variables that define
  * the global styling information
  */
public interface MyStatics
{
/**
 * RGB colours; newGreen and newVeryLtGreen are the two greens used in most of the borders below.
 */
public final static Color newYellow = new Color(253,253,240);
public final static Color newVeryLtGreen = new Color(229,255,232);
public final static Color newLtGreen = new Color(219,240,222);
public final static Color newGreen = new Color(137,178,62);
public final static Color newDarkGreen = new Color(17,48,6);

    //  layout elements
    public final static Border STATUS_BORDER =
        new CompoundBorder(new MatteBorder(0,0,1,1,Color.white),
        new MatteBorder(1,1,0,0,newGreen)
    );
    /**
     * Both fonts are 11-point plain; Java uses its default font if no font of this name is
     * installed.
     */
    public final static Font SETUP_FONT = new Font("Ariel", Font.PLAIN, 11);
    public final static Font BUTTON_FONT = new Font("Ariel", Font.PLAIN, 11);
    /**
     * Right edge only: 2 pixels of very light green outside and 1 pixel of green inside, 3 pixels
     * in all.
     */
    public final static Border subToolbarBorder =
        new CompoundBorder(new MatteBorder(0,0,0,2,newVeryLtGreen),
            new MatteBorder(0,0,0,1,newGreen));
    /**
     * Left edge only: green outside and very light green inside, 2 pixels in all.
     */
    public final static Border subToolbarBorderGrayWest =
        new CompoundBorder(new MatteBorder(0,1,0,0,newGreen),
            new MatteBorder(0,1,0,0,newVeryLtGreen));
    /**
     * Bottom edge only: very light green outside and black inside.
     */
    public final static Border toolbarBorder =
        new CompoundBorder(new MatteBorder(0,0,1,0,newVeryLtGreen),
            new MatteBorder(0,0,1,0,Color.black));
    /**
     * White on the top and left and green on the bottom and right, the reverse of BUTTON_BORDER2
     * and STATUS_BORDER.
     */
    public final static Border BUTTON_BORDER =
        new CompoundBorder(new MatteBorder(1,1,0,0,Color.white),
        new MatteBorder(0,0,1,1,newGreen)
    );
    public final static Border BUTTON_BORDER2 =
        new CompoundBorder(new MatteBorder(0,0,1,1,Color.white),
        new MatteBorder(1,1,0,0,newGreen)
    );
}
