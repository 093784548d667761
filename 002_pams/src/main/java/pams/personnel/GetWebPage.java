/*
 * Opens a 600 by 400 window whose scrolling text area holds the text read line by line from a web
 * address. The constructor parses the address, calls getData, and shows the window only if the
 * address parsed. A malformed address is only logged to the console, and the frame is never shown.
 * A read failure shows an error dialog over the frame.
 */
package pams.personnel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class GetWebPage extends JFrame{
    JTextArea box;
    URL page;
    
    public GetWebPage(String address){
        box = new JTextArea();
        this.setSize (600,400);
        JScrollPane scroll = new JScrollPane (box);
        getContentPane().add (scroll);
        try {
            page = new URL (address);
            getData (page);
            this.setVisible (true);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            System.out.println ("Bad URL: " + address);
        }
    }

    /**
     * Reads from the page field rather than the url parameter; the constructor passes page itself,
     * so both name the same URL.
     */
    private void getData (URL url){
        URLConnection conn = null;
        InputStreamReader in;
        BufferedReader data;
        String line;
        StringBuffer buf = new StringBuffer();

        try {
            conn = page.openConnection();
            conn.connect();
            // These status texts are replaced within the same call before the window is shown, so
            // the final text is what the user sees.
            box.setText ("Connection Opened...");
            in = new InputStreamReader (conn.getInputStream());
            data = new BufferedReader (in);
            box.setText ("Reading data...");
            while ((line = data.readLine()) != null) {
                // readLine strips line endings, so a newline is added back after each line to keep
                // the page's line breaks.
                buf.append (line + "\n");
            }
            box.setText (buf.toString());
        } catch (IOException e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog (this, "Error: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }
}
