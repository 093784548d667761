package rsync;

import java.awt.Color;

/**
 * This class keeps track of all colors used in PAMS
 * This class can be expanded to include any color used in JPAMS.
 **/
public class PamsColors {
    //defines mid colorblue
    public static Color panelbg=new Color(102,153,153);
    //defines light colorblue
    public static Color panelbg2=new Color(116,171,171);
    //defines lightest colorblue
    public static Color panelbg3=new Color(118, 184, 184);
    //defines butter
    public static Color butter = new Color(250,251,206);
    //defines red
    public static Color red = new Color(255,100,100);
    //defines blue
    public static Color blue = new Color(102,102,153);
    //defines required color
    public static Color required = new Color(172, 196, 232);
    //defines gold color
    public static Color gold = new Color(250,251,206);
}
