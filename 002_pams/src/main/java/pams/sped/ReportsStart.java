/*
 * Puts the special-education reports window behind a permission check and an editor-code prompt.
 * When the master's pk flag is Y, the constructor asks secadd for the permit type and the school
 * number and district. A permit of NA shows a warning dialog and stops before any controls are
 * built. Otherwise the permit defaults to RW. Pressing OK runs getLogin, and only a matching code
 * opens reportsfSER2 with the stored permit and school fields, hiding this frame.
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import pams.Master;
import pams.misc.PAMSLabel;
import pams.misc.secadd;

public class ReportsStart extends javax.swing.JFrame {
    JPanel jPanel1 = new JPanel();
    JLabel jLabel1 = new JLabel();
    BorderLayout borderLayout1 = new BorderLayout();
    JButton jbtnOK = new JButton();
    JPanel jPanel2 = new JPanel();
    private boolean hasKP = false;
    private String schoolNumberS = "";
    private String schoolDistrictS = "";
    private String Permit = "";
    private Master master;

    public ReportsStart(Master m) {
        // A pk value of "Y", in any letter case, turns on the per-user permission lookup; any
        // other value skips it and grants RW with empty school number and district.
        if (m.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            secadd thisAdd = new secadd(m, "SpecialEd","SPED Reports");
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            // A permit of NA ends construction here, so jbInit never runs and master stays null;
            // closing the warning dialog disposes this frame, not the dialog.
            if (Permit.equals("NA")) {
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(Color.lightGray);
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
                tempCon.add(WarningMessage);
                messWindow.addWindowListener(
                    new WindowAdapter(){
                    public void windowClosing(WindowEvent we)  {
                        dispose();
                    }
                });
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.show();
                return;
            }
        }else {
            Permit = "RW";
	}
        try {
            jbInit();
            setSize(450, 100);
            // master is assigned only after jbInit returns without throwing, and the OK handler
            // later passes it to the report window.
            master = m;
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns true only when the entered text, trimmed, uppercased and cut to its first four
     * characters, equals either editor-code setting; for example " abcd99" becomes "ABCD", while
     * "ab" stays "ab". Null or empty input returns false without reading the settings.
     */
    public boolean getLogin() {
        boolean valid = false;
        pams.stumaster.StuDialog sd = new pams.stumaster.StuDialog (true);
        String userID = sd.password;
        if ((userID != null) && (!userID.equals(""))) {
            userID = userID.trim();
            userID = userID.toUpperCase();
            if (userID.length() >= 4) userID = userID.substring(0, 4);
            if (userID.equals(Master.getSetting("spededitorcode1", null)) || userID.equals(Master.getSetting("spededitorcode2", null))) valid = true;
        }
        return valid;
    }
    private void jbInit() throws Exception {
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                exitForm(evt);
            }
        });
        jbtnOK.setText("OK");
        jbtnOK.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnOKActionPerformed(evt);
            }
        });
        jLabel1.setText("This program is password protected. Press OK button for password dialog.");
        jPanel2.add(jbtnOK);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(jLabel1, BorderLayout.NORTH);
        getContentPane().add(jPanel2, BorderLayout.SOUTH);
    }
    private void exitForm(WindowEvent evt) {
    }
    private void jbtnOKActionPerformed(ActionEvent evt) {
        boolean validLogin = getLogin();
        // After a failed code nothing changes, so the frame stays open for another try.
        if (validLogin) {
            // The wait cursor is shown while the report window is constructed and is reset before
            // that window is displayed.
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            reportsfSER2 rpt = new reportsfSER2(master, Permit, schoolNumberS, schoolDistrictS);
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            rpt.setVisible(true);
            this.setVisible(false);
        }
    }
}
