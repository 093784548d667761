package pams.misc;

import java.awt.Component;

import javax.swing.RepaintManager;

/**
 * Double buffering switch used around printing, so Swing components paint straight to the
 * printer's graphics instead of an off-screen image.
 */
public class MyPrintUtilities {

    /**
     * Only static methods; no instances.
     */
    private MyPrintUtilities() {
    }

    /** Turns double buffering off for the repaint manager of the component (and so its tree). */
    public static void disableDoubleBuffering(Component c) {
        RepaintManager.currentManager(c).setDoubleBufferingEnabled(false);
    }

    /**
     * The repaint manager is shared, so this switch affects every component painted through it,
     * not just c.
     */
    public static void enableDoubleBuffering(Component c) {
        RepaintManager.currentManager(c).setDoubleBufferingEnabled(true);
    }
}
