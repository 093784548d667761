/*
 * Sign-in dialog that compares the upper-cased entered password with a code taken from the
 * authcode setting or from the constructor's pw argument. A match hides the dialog. A wrong entry
 * clears the field and retitles the dialog, and the third wrong entry, or closing the window,
 * disposes both the dialog and the parent frame. The constructor sizes, positions and builds the
 * panel before showing the dialog.
 */
package pams.misc;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

public class AuthScreen
    extends JDialog {

    java.awt.Toolkit tk = java.awt.Toolkit.getDefaultToolkit();
    /**
     * Counts attempts from 1: wrong entries move it from 1 to 2 and from 2 to 3, and a wrong entry
     * made at 3 ends the session, so three tries are allowed.
     */
    int times = 1;
    JFrame MainApp;
    JPanel jp;
    String PCode = pams.Master.getSetting("authcode", null);
    JTextField tfname;
    JPasswordField tfpass;

    Color panelColor = new Color(102, 153, 153);
    Color popupColor = new Color(250, 251, 206);

    public AuthScreen(JFrame parent, String title, boolean modal, String pw) {
        super(parent, title, modal);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
                AuthScreen_windowClosing(we);
            }
        });

        MainApp = parent;

        // pw must not be null, since equals is called on it. An empty pw keeps the setting's value
        // without upper-casing it, so that value matches only if it is stored in upper case.
        if (!pw.equals("")) {
            this.PCode = pw.toUpperCase();
        }

        setSize(280, 120);
        setPosition();
        getPanel();
        getContentPane().add(jp);
        // This is the last step, so the panel is in place before the dialog shows; for a modal
        // dialog this call blocks until the dialog is hidden or disposed.
        setVisible(true);
    }

    public void setPosition() {

        // Anchors near the bottom-right corner: on a 1920x1080 screen the 280x120 dialog sits at
        // (1615, 880), leaving 25 pixels to its right and 80 below it.
        int screenHeight = (int) tk.getScreenSize().getHeight();
        int screenWidth = (int) tk.getScreenSize().getWidth();
        setLocation(screenWidth - 305, screenHeight - 200);
    }

    public void getPanel() {
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints constraints = new GridBagConstraints();

        jp = new JPanel(gridbag);
        jp.setBackground(popupColor);

        // Construct the user name label at row 0
        buildConstraints(constraints, 0, 0, 1, 1, 10, 40);
        // buildConstraints sets only position, span and weights on the shared constraints object,
        // so fill and anchor are set again after every call.
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.EAST;
        PAMSLabel label1 = new PAMSLabel("User Name: ", SwingConstants.LEFT);
        gridbag.setConstraints(label1, constraints);
        jp.add(label1);
        // Column weights come from row 0 (10 against 90), so extra width goes mostly to the text
        // fields; rows weigh 40, 40 and 20.
        buildConstraints(constraints, 1, 0, 1, 1, 90, 0);
        constraints.fill = GridBagConstraints.HORIZONTAL;
        tfname = new JTextField(System.getProperty("user.name"));
        tfname.setBorder(new BevelBorder(BevelBorder.LOWERED));
        gridbag.setConstraints(tfname, constraints);
        jp.add(tfname);

        buildConstraints(constraints, 0, 1, 1, 1, 0, 40);
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.EAST;
        PAMSLabel label2 = new PAMSLabel("Password : ", SwingConstants.LEFT);
        gridbag.setConstraints(label2, constraints);
        jp.add(label2);
        buildConstraints(constraints, 1, 1, 1, 1, 0, 0);
        constraints.fill = GridBagConstraints.HORIZONTAL;
        tfpass = new JPasswordField();
        tfpass.setBorder(new BevelBorder(BevelBorder.LOWERED));
        tfpass.setEchoChar('#');
        gridbag.setConstraints(tfpass, constraints);
        jp.add(tfpass);
        // Spans both columns so the centered button sits under the two fields.
        buildConstraints(constraints, 0, 2, 2, 1, 0, 20);
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.CENTER;
        JButton sib = new JButton("  Sign In  ");

        sib.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                sib_actionPerformed(e);
            }
        });

        sib.setBorder(new BevelBorder(BevelBorder.RAISED));
        sib.setBackground(panelColor);
        sib.setForeground(popupColor);
        sib.setFont(new java.awt.Font("Helvetica", java.awt.Font.BOLD, 12));
        gridbag.setConstraints(sib, constraints);
        jp.add(sib);
    }

    void sib_actionPerformed(ActionEvent e) {
        char[] pw = (tfpass.getPassword());
        int x = pw.length;
        String ck = "";
        for (int i = 0; i < x; i++) {
            ck += pw[i];
        }
        if (ck.toUpperCase().equals(this.PCode)) {
            this.hide();
        }
        else if (times < 3) {
            times++;
            tfpass.setText("");
            setTitle("Invalid Name or Password - Try Again");
        }
        else if (times >= 3) {
            MainApp.dispose();
            this.dispose();
        }
    }

    void AuthScreen_windowClosing(WindowEvent we) {
        // Closing the dialog through its window control also disposes the parent frame.
        MainApp.dispose();
        this.dispose();
    }

    void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw, int
                          gh, int wx, int wy) {
        gbc.gridx = gx;
        gbc.gridy = gy;
        gbc.gridwidth = gw;
        gbc.gridheight = gh;
        gbc.weightx = wx;
        gbc.weighty = wy;
    }
}
