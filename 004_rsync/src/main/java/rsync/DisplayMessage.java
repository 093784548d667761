/*
 * Shows a one-line message in a dialog, with an optional title and colors, sized to the text
 * length. Every constructor funnels into setup, which sizes and centers the window, fills the
 * label, shows the dialog and paints it at once. setText later swaps the label text and repaints.
 */
package rsync;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class DisplayMessage extends JDialog {
    /**
     * Constructors without a background color fall back to butter; it is already set here because
     * field initializers run before any constructor body.
     */
    public DisplayMessage(String title, String message) {
        setTitle(title);
        setup(message,butter,Color.black);
    }
    public DisplayMessage(String title, String message, Color backgroundcolor) {
        setTitle(title);
        setup(message,backgroundcolor,Color.black);
    }
    public DisplayMessage(String title, String message, Color backgroundcolor,Color foregroundcolor) {
        setTitle(title);
        setup(message,backgroundcolor,foregroundcolor);
    }
    public DisplayMessage(String message) {
        setup(message,butter,Color.black);
    }
    public DisplayMessage(String message, Color backgroundcolor) {
        setup(message,backgroundcolor,Color.black);
    }
    public DisplayMessage(String message, Color backgroundcolor,Color foregroundcolor) {
        setup(message,backgroundcolor,foregroundcolor);
    }
    void setup(String message,Color backcolor,Color forecolor) {
        defColor = backcolor;
        int length = message.length();
        // Width grows by 10 pixels per character while height stays 50. A 40-character message
        // gives 400 by 50, placed at (200, 275) to center it in an 800 by 600 area. A null message
        // throws at length().
        int width = length*10;
        int height = 50;
        int count = 0;
        setSize(width, height);
        setLocation(((800-width)/2), ((600-height)/2));
        JPanel mainP = new JPanel(new BorderLayout());
        mainL.setText(message);
        mainL.setHorizontalTextPosition(SwingConstants.CENTER);
        mainL.setHorizontalAlignment(SwingConstants.CENTER);
        // A transparent panel lets the content pane's background color show behind the label.
        mainP.setOpaque(false);
        mainL.setForeground(forecolor);
        Container con = getContentPane();
        con.setBackground(defColor);
        con.setLayout(new BorderLayout());
        mainP.add(mainL, BorderLayout.CENTER);
        con.add(mainP,BorderLayout.CENTER);
        // The window's close button does nothing, so the dialog stays until the calling code hides
        // or disposes it.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        setVisible(true);
        // Paints right after showing rather than waiting for a queued repaint.
        paint(getGraphics());
    }
    public void setText(String message) {
      mainL.setText(message);
      // Repaints at once so the new text appears without waiting for the event queue.
      paint(getGraphics());
    }
    JLabel mainL = new JLabel();
    private Color butter = new Color(250,251,206);
    private Color defColor = null;
}
