/*
 * Holds a shared palette of fixed AWT Color constants, grouped by tone into panel, light, medium
 * and bright sets, plus black, white and one extra shade. Nothing is computed, so other code just
 * refers to the fields by name.
 */
package pams.disc;

import java.awt.Color;

public class diColor
{
    public static final Color cBlack = new Color(0, 0, 0);
    public static final Color cWhite = new Color(255, 255, 255);

    /**
     * Panel shades sit at mid intensity. cPanelTeal has the same RGB as the panelColor the
     * discipline dashboard builds for itself, and cPanelGrey equals cMedGrey.
     */
    public static final Color cPanelGrey = new Color(127, 127, 127);
    public static final Color cPanelTeal = new Color(102, 153, 153);
    public static final Color cPanelGrape = new Color(153, 102, 121);
    public static final Color cPanelBrown = new Color(153, 153, 102);
    public static final Color cPanelRed = new Color(153, 102, 102);
    public static final Color cPanelGreen = new Color(102, 153, 102);
    public static final Color cPanelBlue = new Color(102, 102, 153);

    /**
     * Light tints mix channel values of 250 and 209, giving pale background shades.
     */
    public static final Color cLightGrey = new Color(229, 229, 229);
    public static final Color cLightPink = new Color(250, 209, 250);
    public static final Color cLightYellow = new Color(250, 250, 209);
    public static final Color cLightCyan = new Color(209, 250, 250);
    public static final Color cLightBlue = new Color(209, 209, 250);
    public static final Color cLightRed = new Color(250, 209, 209);
    public static final Color cLightGreen = new Color(209, 250, 209);

    /**
     * Medium shades pair 204 with 51 in each channel, except cMedGrey, which is 127 throughout.
     */
    public static final Color cMedGrey = new Color(127, 127, 127);
    public static final Color cMedRed = new Color(204, 51, 51);
    public static final Color cMedGreen = new Color(51, 204, 51);
    public static final Color cMedBlue = new Color(51, 51, 204);
    public static final Color cMedTeal = new Color(51, 204, 204);
    public static final Color cMedGrape = new Color(204, 51, 204);
    public static final Color cMedKhaki = new Color(204, 204, 51);

    /**
     * Bright colours use only full (255) and zero channels.
     */
    public static final Color cBrightRed = new Color(255, 0, 0);
    public static final Color cBrightBlue = new Color(0, 0, 255);
    public static final Color cBrightGreen = new Color(0, 255, 0);
    public static final Color cBrightYellow = new Color(255, 255, 0);
    public static final Color cBrightAqua = new Color(0, 255, 255);
    public static final Color cBrightMagenta = new Color(255, 0, 255);

    public static final Color cNavajoWhite = new Color(244, 204, 164);
}
