/*
 * Opens an 800 by 600 frame that shows a fixed web page in a JEditorPane inside a scroll pane; the
 * constructor builds it through jbInit. If loading the page throws, the exception is printed and
 * the frame is never shown, since setVisible comes last.
 */
package pams.personnel;

import java.awt.Container;
import java.awt.Dimension;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class WebFrame extends JFrame {
    public WebFrame() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {

        Container contentPane = getContentPane();
        contentPane.setLayout(new java.awt.BorderLayout());
        JEditorPane jtf = new JEditorPane("http://ets.org/textonly/praxis/prxla.html");
        JScrollPane scroll =
                new JScrollPane(jtf,
                JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        contentPane.add(scroll, java.awt.BorderLayout.CENTER);
        setSize(new Dimension(800, 600));
        setTitle("Praxis Series: http://ets.org/textonly/praxis/prxla.html");
        setVisible(true);
    }
}
