/*
 * Stand-in for the handheld runtime class waba.sys.Settings (the Waba/SuperWaba handheld Java
 * runtime), which no registry serves. Used by part 006_pdbx.
 */
package waba.sys;

public final class Settings {
    /** True only when running on the handheld itself; this program runs on the desktop. */
    public static boolean onDevice = false;

    private Settings() {
    }
}
