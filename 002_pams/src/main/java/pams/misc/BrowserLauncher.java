package pams.misc;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Opens a web address in the system's default browser.
 */
public class BrowserLauncher {

    private BrowserLauncher() {
    }

    /**
     * Opens the address in the default browser; where the desktop cannot do that, the system's
     * own opener is run instead.
     *
     * @throws IOException when no browser could be started
     */
    public static void openURL(String url) throws IOException {
        if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
            try {
                // Only the browser path trims the address. The fallback commands get it as given.
                Desktop.getDesktop().browse(new URI(url.trim()));
                return;
            } catch (URISyntaxException e) {
                // A malformed address is reported as an IOException, so callers handle only one
                // exception type.
                throw new IOException("Bad address " + url + ": " + e.getMessage());
            }
        }
        String os = System.getProperty("os.name", "").toLowerCase();
        String[] command;
        if (os.startsWith("windows"))
            command = new String[] {"rundll32", "url.dll,FileProtocolHandler", url};
        else if (os.startsWith("mac"))
            command = new String[] {"open", url};
        else
            command = new String[] {"xdg-open", url};
        // This returns once the opener has started. Its exit status is not checked, so a failure
        // inside the opener raises nothing here.
        Runtime.getRuntime().exec(command);
    }
}
