package pams.atnd;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;

public class atDailyTimeAbsRpt implements FocusListener {

    private static Master master = null;
    private static ResultSet rs;
    private static JDialog absSetupDialog;
    private Color greenColor = new Color(102, 153, 153);
    private Color yellowColor = new Color(250, 251, 206);
    private static JLabel jlPrintOver;
    private static TreeMap selectACodeTree;
    private static Vector selectACodeVector;
    private static String selectACodeString;
    private static PAMSComboBox absenceA;
    private static PAMSComboBox absenceB;
    private static PAMSComboBox absenceC;
    private static PAMSComboBox absenceD;
    private static PAMSComboBox absenceE;
    private static JButton selectACodeButton;
    private static JPanel selectACodePanel;
    private static JDialog selectACodeDialog;
    private static int tempValA;
    private static int tempValB;
    private static int tempValC;
    private static int tempValD;
    private static int tempValE;
    private static String comboValue5;
    private static String comboValue4;
    private static String comboValue3;
    private static String comboValue2;
    private static String comboValue;
    private static String skipCode;
    private static String skipCode2;
    private static String skipCode3;
    private static String skipCode4;
    private static String skipCode5;
    private static String skipCodeSelect;
    private static String skipCodeSelect2;
    private static String skipCodeSelect3;
    private static String skipCodeSelect4;
    private static String skipCodeSelect5;
    private String schoolNumberS = "";
    private String schoolDistrictS = "";
    private static JCheckBox tardyCB;
    private static JCheckBox skipCB;
    private static JCheckBox centralOfficeCB;
    private static PAMSComboBox districtCombo;
    private static PAMSComboBox schoolCombo;
    private JDialog setupDial2;
    private static boolean useCentralOfficeAddress = false;
    private JComboBox jComboYear;
    private DataLink dlink;

    /**
     * Adds one combo entry for each year returned by SetupValue.getYears, skipping null years. Any
     * failure is only printed, which leaves the combo partly filled.
     */
    private void initialize_jComboYear() {
        try {
            Master master = atDailyTimeAbsRpt.master;
            PamsData pd = SetupValue.getYears(new PCLDataLink(Master.getConnection()));

            while (pd.next()) {

                // String.valueOf turns a null column into the text "null", which is why that text
                // is filtered out here.
                String year = String.valueOf(pd.getString("spyear")).trim();
                if (!year.equals("null")) {
                    jComboYear.addItem(year);
                }

            }
        } catch (Exception e) {
            System.out.println("initialize_jComboYear " + e);
        }
    }

    /**
     * Returns the district choices for the district combo.
     */
    private Vector getDistrictVector2() {
        Vector districtV = new Vector();


        // A preset district other than "900" limits the list to that one district. Otherwise every
        // distinct district in sponsor is listed.
        if (schoolDistrictS != null && schoolDistrictS != "" && !schoolDistrictS.equals("900")) {
            districtV.addElement(schoolDistrictS);
        } else {
            String sql = "SELECT DISTINCT spdistrict FROM sponsor " + "ORDER BY spdistrict";
            try {
                ResultSet rs = dlink.executeQuery(sql, false);
                // first() returns false on an empty result, so nothing is added. beforeFirst()
                // rewinds the cursor so that the while loop also reads the first row.
                if (rs.first()) {
                    rs.beforeFirst();
                    while (rs.next()) {

                        // A null column becomes "null" through String.valueOf and is skipped.
                        String value = String.valueOf(rs.getString("spdistrict")).trim();
                        if (!value.equals("null")) {
                            districtV.addElement(value);


                        }
                    }
                }

            } catch (SQLException sqle) {
                sqle.printStackTrace();
            }
        }
        return districtV;
    }

    /**
     * Refills the school combo for the selected district and the current year.
     */
    private void getSchoolVector2() {
        // The list is cleared first, so repeated calls after a district change do not pile up
        // entries.
        schoolCombo.removeAllItems();

        GetCurrYear getMyYear = new GetCurrYear();
        String schoolNum = "";

        ResultSet results;
        String sql = "";
        // single quotes are doubled so the values cannot break out of the SQL literals
        String districtSql = districtCombo.getSelectedItem().toString().replace("'", "''");
        // A preset school other than "700" loads only that school for the current year and the
        // selected district. Otherwise every school of that district and year is listed.
        if (schoolNumberS != null && schoolNumberS != "" && !schoolNumberS.equals("700")) {
            sql = "select distinct spschool,spname from sponsor where spschool ='";
            sql = sql + schoolNumberS.replace("'", "''") + "' and spyear ='" + getMyYear.getDate().toString().trim();
            sql = sql + "' and spdistrict ='" + districtSql + "'";
            sql = sql + " ORDER BY spschool ";
            try {
                ResultSet rs = dlink.executeQuery(sql, false);
                if (rs.first()) {
                    schoolNum = String.valueOf(rs.getString("spname")).trim();
                    // Entries have the form "number name", for example "0123 Central", so the
                    // school number is the first token of each item.
                    schoolNum = schoolNumberS + " " + schoolNum;
                    schoolCombo.addItem(schoolNum);
                }
                rs.close();
            } catch (SQLException sqle) {
                System.out.println("error at init_school " + sqle);
            }
        } else {
            sql = "SELECT DISTINCT spschool, spname FROM sponsor " + "where spschool is not null " + "and spyear ='" + getMyYear.getDate().toString().trim() + "'" + " and spdistrict ='" + districtSql + "'" + " ORDER BY spschool ";
            try {
                results = dlink.executeQuery(sql, false);
                while (results.next()) {
                    schoolNum = String.valueOf(results.getString("spschool")).trim();
                    // A null spschool arrives as "null" and is skipped, so only real school
                    // numbers are listed.
                    if (!schoolNum.equals("null")) {
                        // The same "number name" format as the single-school branch.
                        schoolNum = schoolNum + " " + String.valueOf(results.getString("spname"));
                        schoolCombo.addItem(schoolNum);
                    }
                }
                results.close();
            } catch (SQLException sqle) {
                System.err.println(sqle);
            }
        }
    }

    /**
     * Reads the code list named by the atcocd entry in DATATAB and builds five identical combos
     * for choosing skipped absence codes. It then shows them in a modal dialog.
     */
    private void getSelectACode() {


        String selectACodeQuery = "SELECT manualcode from DATATAB where element = 'atcocd'";
        try {
            rs = dlink.executeQuery(selectACodeQuery, false);
            if (rs == null) {
                JOptionPane.showMessageDialog(null, "\"atcocd\" not found by Datatab!", "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }

            // Only the first row is used. If no row matches, selectACodeString keeps whatever
            // value it held before.
            if (rs.next()) {
                rs.first();
                selectACodeString = rs.getString("manualcode");
                if (selectACodeString != null) {
                    selectACodeString = selectACodeString.trim();
                } else {
                    selectACodeString = null;
                }
            }
            rs.close();
        } catch (SQLException e1) {
            // SQLExceptions can be chained. Each linked exception is printed and shown in its own
            // dialog until the chain ends.
            SQLException ex = e1;
            while (ex != null) {
                String message3 = "SQL Exception: " + ex.getMessage();
                ex = ex.getNextException();
                System.out.println(message3);
                JOptionPane.showMessageDialog(null, message3, "Error", JOptionPane.ERROR_MESSAGE);

            }
        }

        selectACodeTree = new TreeMap();
        selectACodeVector = new Vector();
        // The code list is looked up from the manualcode value read above, so it depends on that
        // query having found a row.
        selectACodeTree = master.getCodeReader().getCodes(selectACodeString);

        if (selectACodeTree == null || selectACodeTree.isEmpty()) {
            selectACodeVector = null;
        }
        selectACodeVector = MiscFunctions.codeReaderParser(selectACodeTree);



        if (selectACodeVector.size() > 0) {

            String tempCode = "";
            // Stepping v back after a removal makes the loop re-check the element that shifted
            // into the freed slot, so two blank entries in a row are both removed.
            for (int v = 0; v < selectACodeVector.size(); v++) {
                tempCode = selectACodeVector.elementAt(v).toString();
                if (tempCode == null) {
                    tempCode = "";
                }
                tempCode = tempCode.trim();
                if (tempCode.equals("")) {
                    selectACodeVector.removeElementAt(v);
                    v--;
                }
            }
        }
        // Index 0 holds this entry so that a selection index of 0 always means no code is skipped;
        // the change handlers read its first two characters as "00".
        selectACodeVector.insertElementAt("00 No Selection", 0);

        absenceA = new PAMSComboBox(selectACodeVector);

        // The tempVal fields are static, so each combo reopens on the index chosen last time, even
        // across instances. The index must stay below the list size, or setSelectedIndex throws
        // IllegalArgumentException when the code list has shrunk.
        absenceA.setSelectedIndex(tempValA);
        absenceA.setBackground(greenColor);
        absenceA.setForeground(yellowColor);
        absenceA.setToolTipText("Select Absence Codes To Be Skipped For Report");
        absenceA.setFont(new Font("Sans-Serif", Font.BOLD, 10));
        absenceA.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent ie) {
                absenceA_itemStateChanged(ie);
            }
        });

        absenceB = new PAMSComboBox(selectACodeVector);
        absenceB.setSelectedIndex(tempValB);
        absenceB.setBackground(greenColor);
        absenceB.setForeground(yellowColor);
        absenceB.setFont(new Font("Sans-Serif", Font.BOLD, 10));
        absenceB.setToolTipText("Select Absence Codes To Be Skipped For Report");
        absenceB.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent ie) {
                absenceB_itemStateChanged(ie);
            }
        });

        absenceC = new PAMSComboBox(selectACodeVector);
        absenceC.setSelectedIndex(tempValC);
        absenceC.setBackground(greenColor);
        absenceC.setForeground(yellowColor);
        absenceC.setFont(new Font("Sans-Serif", Font.BOLD, 10));
        absenceC.setToolTipText("Select Absence Codes To Be Skipped For Report");
        absenceC.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent ie) {
                absenceC_itemStateChanged(ie);
            }
        });

        absenceD = new PAMSComboBox(selectACodeVector);
        absenceD.setSelectedIndex(tempValD);
        absenceD.setBackground(greenColor);
        absenceD.setForeground(yellowColor);
        absenceD.setFont(new Font("Sans-Serif", Font.BOLD, 10));
        absenceD.setToolTipText("Select Absence Codes To Be Skipped For Report");
        absenceD.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent ie) {
                absenceD_itemStateChanged(ie);
            }
        });

        absenceE = new PAMSComboBox(selectACodeVector);
        absenceE.setSelectedIndex(tempValE);
        absenceE.setBackground(greenColor);
        absenceE.setForeground(yellowColor);
        absenceE.setFont(new Font("Sans-Serif", Font.BOLD, 10));
        absenceE.setToolTipText("Select Absence Codes To Be Skipped For Report");
        absenceE.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent ie) {
                absenceE_itemStateChanged(ie);
            }
        });


        selectACodeButton = new JButton("OK");
        selectACodeButton.setMnemonic('K');
        selectACodeButton.addKeyListener(new KeyAdapter() {

            public void keyTyped(KeyEvent ke) {
                selectACodeButton_keyTyped(ke);
            }
        });

        selectACodeButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                selectACodeButton_actionPerformed(ae);
            }
        });


        // Six rows: the five code combos followed by the OK button.
        selectACodePanel = new JPanel(new GridLayout(6, 1));
        selectACodePanel.setBorder(new LineBorder(greenColor));
        selectACodePanel.setBackground(greenColor);
        selectACodePanel.add(absenceA);
        selectACodePanel.add(absenceB);
        selectACodePanel.add(absenceC);
        selectACodePanel.add(absenceD);
        selectACodePanel.add(absenceE);
        selectACodePanel.add(selectACodeButton);

        selectACodeDialog = new JDialog();
        selectACodeDialog.addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent we) {
                selectACodeDialog_windowClosing(we);
            }
        });
        selectACodeDialog.setTitle("Absence Codes");
        selectACodeDialog.setSize(310, 200);
        // Because the dialog is modal, show() blocks the caller until the dialog is closed.
        selectACodeDialog.setModal(true);
        selectACodeDialog.getContentPane().add(selectACodePanel);
        // The dialog is positioned relative to itself rather than to another window.
        selectACodeDialog.setLocationRelativeTo(selectACodeDialog);
        selectACodeDialog.show();
    }

    /**
     * Tardy and skip are mutually exclusive. Checking one clears the other, and unchecking either
     * leaves the other as it is.
     */
    void tardyCB_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == tardyCB && tardyCB.isSelected()) {
            skipCB.setSelected(false);
        }
    }

    /**
     * Mirror of the tardy handler, keeping the two boxes from being checked together.
     */
    void skipCB_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == skipCB && skipCB.isSelected()) {
            tardyCB.setSelected(false);
        }
    }

    void instruction() throws IOException {

        try {


            // A non-modal child of the setup dialog, so the setup dialog stays usable while the
            // instructions are open.
            setupDial2 = new JDialog(absSetupDialog, "Email Instructions Box", false);
            setupDial2.addWindowListener(new WindowAdapter() {

                public void windowClosing(WindowEvent we) {
                    setupDial2_windowClosing(we);
                }
            });
            setupDial2.setBackground(Color.red);
            Container tempCon = setupDial2.getContentPane();
            tempCon.setBackground(Color.red);
            setupDial2.setBackground(Color.red);

            JPanel panel9 = new JPanel();
            panel9.setBackground(Color.red);
            panel9.setLayout(new GridLayout(9, 1));

            JLabel rules = new JLabel("THE FOLLOWING DATA MUST BE AVAILABLE TO EMAIL:");
            JLabel rulesa = new JLabel(" ");
            JLabel rules1 = new JLabel("A---The sponsor file must contain the (SMTP) address of your outgoing");
            JLabel rules2 = new JLabel("    email server. This can be the IP or MAIL address.");
            JLabel rules3 = new JLabel(" ");
            JLabel rules4 = new JLabel("B---The setup box must contain the TO email address.");
            JLabel rules5 = new JLabel("");
            JLabel rules6 = new JLabel("C---The setup box must contain the FROM email address if your SMTP");
            JLabel rules7 = new JLabel("    server demands one otherwise leave it blank.");


            rules.setForeground(yellowColor);
            rulesa.setForeground(yellowColor);
            rules1.setForeground(yellowColor);
            rules2.setForeground(yellowColor);
            rules3.setForeground(yellowColor);
            rules4.setForeground(yellowColor);
            rules5.setForeground(yellowColor);
            rules6.setForeground(yellowColor);
            rules7.setForeground(yellowColor);



            panel9.add(rules);
            panel9.add(rulesa);
            panel9.add(rules1);
            panel9.add(rules2);
            panel9.add(rules3);
            panel9.add(rules4);
            panel9.add(rules5);
            panel9.add(rules6);
            panel9.add(rules7);


            tempCon.add(panel9, BorderLayout.CENTER);
            tempCon.setBackground(greenColor);

            // The window is placed 200 pixels left of and above the screen centre, at a size of
            // 450 by 360. On a 1920x1080 screen its corner is at 760,340.
            setupDial2.setBounds(((int) Toolkit.getDefaultToolkit().getScreenSize().getWidth() / 2) - 200, ((int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() / 2) - 200, 450, 360);
            setupDial2.setVisible(true);


        } catch (Exception setupEx) {
            System.out.println(setupEx);
        }
    }

    /**
     * dispose releases the window; the null check covers a close event that arrives before the
     * dialog has been built.
     */
    private void setupDial2_windowClosing(WindowEvent wee) {
        if (setupDial2 != null) {
            setupDial2.dispose();
        }
    }

    void selectACodeDialog_windowClosing(WindowEvent we) {
        if (selectACodeDialog != null) {
            selectACodeDialog.dispose();
            // Focus moves back to the print label once the code dialog is gone.
            jlPrintOver.requestFocus();

        }
    }

    /**
     * Splits the combined selection on spaces and keeps at most five codes; any later tokens are
     * ignored. For example, "01 05 12" gives [01, 05, 12], and the fourth and fifth skip fields
     * are set to "". A null or empty input returns null, not an empty vector, so callers must
     * check for null. Input made only of spaces yields an empty vector. Every call overwrites the
     * static skip fields shared by all instances.
     */
    public static Vector determineIgnoreCodes(String comboTotal) {
        Vector ignoreVec = new Vector(1, 1);
        String addOn = "";

        comboTotal = (comboTotal == null ? "" : comboTotal);

        if (!comboTotal.equals("")) {
            StringTokenizer st = new StringTokenizer(comboTotal, " ");
            if (!st.hasMoreTokens()) {
                skipCode = "";
                skipCodeSelect = "";
            } else if (st.hasMoreTokens()) {
                skipCode = st.nextToken().trim();
                skipCodeSelect = skipCode.trim();
                ignoreVec.addElement(skipCodeSelect);
            }

            if (!st.hasMoreTokens()) {
                skipCode2 = "";
                skipCodeSelect2 = "";
            } else if (st.hasMoreTokens()) {
                skipCode2 = st.nextToken().trim();
                skipCodeSelect2 = skipCode2.trim();
                ignoreVec.addElement(skipCodeSelect2);
            }

            if (!st.hasMoreTokens()) {
                skipCode3 = "";
                skipCodeSelect3 = "";
            } else if (st.hasMoreTokens()) {
                skipCode3 = st.nextToken().trim();
                skipCodeSelect3 = skipCode3.trim();
                ignoreVec.addElement(skipCodeSelect3);
            }

            if (!st.hasMoreTokens()) {
                skipCode4 = "";
                skipCodeSelect4 = "";
            } else if (st.hasMoreTokens()) {
                skipCode4 = st.nextToken().trim();
                skipCodeSelect4 = skipCode4.trim();
                ignoreVec.addElement(skipCodeSelect4);
            }

            if (!st.hasMoreTokens()) {
                skipCode5 = "";
                skipCodeSelect5 = "";
            } else if (st.hasMoreTokens()) {
                skipCode5 = st.nextToken().trim();
                skipCodeSelect5 = skipCode5.trim();
                ignoreVec.addElement(skipCodeSelect5);
            }

        } else if (comboTotal.equals("")) {
            skipCodeSelect = "";
            skipCodeSelect2 = "";
            skipCodeSelect3 = "";
            skipCodeSelect4 = "";
            skipCodeSelect5 = "";
            ignoreVec = null;
        } else {
            skipCodeSelect = "";
            skipCodeSelect2 = "";
            skipCodeSelect3 = "";
            skipCodeSelect4 = "";
            skipCodeSelect5 = "";
            ignoreVec = null;
        }

        return ignoreVec;
    }

    void absenceA_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == absenceA) {
            comboValue = "";
            // The first two characters of the item are taken as the code, for example "05" from
            // "05 Illness". An item shorter than two characters after trimming would throw
            // StringIndexOutOfBoundsException.
            comboValue = absenceA.getSelectedItem().toString().trim().substring(0, 2);
            tempValA = absenceA.getSelectedIndex();
            if (comboValue.trim().equals(null)) {
                comboValue = "";
                tempValA = 0;
            }
        }
    }

    void absenceB_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == absenceB) {
            comboValue2 = "";
            // Same two-character code rule as the first combo; the chosen index is kept so the
            // dialog can restore it.
            comboValue2 = absenceB.getSelectedItem().toString().trim().substring(0, 2);
            tempValB = absenceB.getSelectedIndex();
            if (comboValue2.trim().equals(null)) {
                comboValue2 = "";
                tempValB = 0;
            }
        }
    }

    void absenceC_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == absenceC) {
            comboValue3 = "";
            // Same two-character code rule as the first combo.
            comboValue3 = absenceC.getSelectedItem().toString().trim().substring(0, 2);
            tempValC = absenceC.getSelectedIndex();
            if (comboValue3.trim().equals(null)) {
                comboValue3 = "";
                tempValC = 0;
            }
        }
    }

    void absenceD_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == absenceD) {
            comboValue4 = "";
            // Same two-character code rule as the first combo.
            comboValue4 = absenceD.getSelectedItem().toString().trim().substring(0, 2);
            tempValD = absenceD.getSelectedIndex();
            if (comboValue4.trim().equals(null)) {
                comboValue4 = "";
                tempValD = 0;
            }
        }
    }

    void centralOfficeCB_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == centralOfficeCB) {
            // The flag is set on every state change of this box, including when it is unchecked.
            // This handler never clears it.
            useCentralOfficeAddress = true;
        }
    }

    void absenceE_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == absenceE) {
            comboValue5 = "";
            // Same two-character code rule as the first combo.
            comboValue5 = absenceE.getSelectedItem().toString().trim().substring(0, 2);
            tempValE = absenceE.getSelectedIndex();
            if (comboValue5.trim().equals(null)) {
                comboValue5 = "";
                tempValE = 0;
            }
        }
    }
}
