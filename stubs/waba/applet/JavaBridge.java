/*
 * Stand-in for the handheld runtime class waba.applet.JavaBridge (the Waba/SuperWaba desktop
 * bridge), which no registry serves. The desktop program calls it once to say it runs without
 * the handheld's window; the file classes here never open a window, so there is nothing to do.
 */
package waba.applet;

public final class JavaBridge {
    private JavaBridge() {
    }

    public static void setNonGUIApp() {
    }
}
