package pams.atnd;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;

/**
 * Holds the district and school lists, the paired check boxes and the absence-code dialog for this
 * screen. Almost every field is static, so all instances share one set of widgets and selections.
 */
public class atSchAbsGrid {
    private static Master master;
    private String schoolNumberS = "";
    private String schoolDistrictS = "";
    private static Cursor defCur = new Cursor( Cursor.DEFAULT_CURSOR );
    private static Color greenColor = new Color(102,153,153);
    private static Color yellowColor = new Color( 250, 251, 206);
    private static JFrame mainFrame;
    private static PAMSComboBox districtCombo;
    private static PAMSComboBox schoolCombo;
    private static PAMSComboBox absenceA;
    private static PAMSComboBox absenceB;
    private static PAMSComboBox absenceC;
    private static PAMSComboBox absenceD;
    private static PAMSComboBox absenceE;
    private static PAMSComboBox ethnicCombo;
    private static ResultSet rs;
    private static JTextField skipcodesTF;
    private static Vector selectACodeVector;
    private static JCheckBox instancesCB;
    private static JCheckBox studentsCB;
    private static JCheckBox teacherHRCB;
    private static JCheckBox schoolCB;
    private static JCheckBox genderAllChkB;
    private static JCheckBox genderMaleChkB;
    private static JCheckBox genderFemaleChkB;
    private static JCheckBox spedChkB;
    private static JCheckBox nospedChkB;
    private static JCheckBox bothspedChkB;
    private static JCheckBox jspedChkB;
    private static JCheckBox activeChkB;
    private static JDialog selectACodeDialog;
    private static JButton selectACodeButton;
    private static TreeMap selectACodeTree;
    private static String selectACodeString;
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
    private DataLink dlink;

    private Vector getDistrictVector2() {
        Vector districtV = new Vector();
        // a fixed district is used unless it is unset or "900"
        if (schoolDistrictS != null && schoolDistrictS != "" && !schoolDistrictS.equals("900")) {
            districtV.addElement( schoolDistrictS );
        } else {
            String sql = "SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict";
            try {
                ResultSet rs = dlink.executeQuery(sql, false);
                // first() returns false on an empty result, which leaves the vector empty.
                // beforeFirst() then rewinds so the loop below also reads the first row. This
                // needs a scrollable result set.
                if (rs.first()) {
                    rs.beforeFirst();
                    while (rs.next()) {
                        // String.valueOf turns a SQL NULL into the text "null", which is filtered
                        // out on the next line.
                        String value = String.valueOf(rs.getString("spdistrict")).trim();
                        if (!value.equals("null"))
                            districtV.addElement( value );
                    }
                }
            } catch(SQLException sqle) {
                sqle.printStackTrace();
            }
        }
        return districtV;
    }

    private void getSchoolVector2() {
        // The list is cleared first so that calling this again, for example after another district
        // is chosen, does not stack entries on top of the old ones.
        schoolCombo.removeAllItems();
        GetCurrYear getMyYear = new GetCurrYear();
        String schoolNum = "";
        // a fixed school is used unless it is unset or "700"
        if (schoolNumberS != null && schoolNumberS != "" && !schoolNumberS.equals("700")) {
            String sql = "select distinct spschool,spname from sponsor where spschool ='";
            sql = sql + schoolNumberS + "' and spyear ='" + getMyYear.getDate().toString().trim();
            // Reads the current district selection, so districtCombo must already hold a selected
            // item when this runs.
            sql = sql + "' and spdistrict ='" + districtCombo.getSelectedItem().toString() + "'";
            sql = sql + " ORDER BY spschool ";
            try {
                ResultSet rs = dlink.executeQuery(sql, false);
                // Only the first matching row is used. The item text is "number name", the same
                // shape the other branch builds from spschool and spname.
                if (rs.first()) {
                    schoolNum = String.valueOf(rs.getString("spname")).trim();
                    schoolNum = schoolNumberS + " " + schoolNum;
                    schoolCombo.addItem( schoolNum );
                }
                rs.close();
            } catch(SQLException sqle) {
                System.out.println("error at init_school " + sqle);
            }
        } else {
            String sql = "SELECT DISTINCT spschool, spname FROM sponsor where spschool is not null and spyear ='"
                    + getMyYear.getDate().toString().trim() + "'"
                    + " and spdistrict ='" + districtCombo.getSelectedItem().toString() + "'"
                    + " ORDER BY spschool ";
            try {
                ResultSet results = dlink.executeQuery(sql, false);
                while (results.next()) {
                    schoolNum = String.valueOf(results.getString("spschool")).trim();
                    // Rows whose spschool is NULL become "null" through valueOf and are skipped. A
                    // NULL spname is not filtered and shows as "null" in the item.
                    if (!schoolNum.equals("null")) {
                        schoolNum = schoolNum + " " + String.valueOf(results.getString("spname"));
                        schoolCombo.addItem( schoolNum );
                    }
                }
                results.close();
            } catch(SQLException sqle) {
                System.err.println(sqle);
            }
        }
    }

    /**
     * The four handlers below make each pair exclusive only on selection. Checking one box clears
     * the other, but unchecking it changes nothing, so both boxes may end up unchecked. Clearing
     * the partner fires its handler with a deselect, which does nothing, so there is no loop.
     */
    void teacherHRCB_itemStateChanged(ItemEvent ie) {
        if ((ie.getSource() == teacherHRCB)&&(teacherHRCB.isSelected()))
            schoolCB.setSelected( false );
    }

    void schoolCB_itemStateChanged(ItemEvent ie) {
        if ((ie.getSource() == schoolCB)&&(schoolCB.isSelected()))
            teacherHRCB.setSelected( false );
    }

    void instancesCB_itemStateChanged(ItemEvent ie) {
        if ((ie.getSource() == instancesCB)&&(instancesCB.isSelected()))
            studentsCB.setSelected( false );
    }

    void studentsCB_itemStateChanged(ItemEvent ie) {
        if ((ie.getSource() == studentsCB )&& (studentsCB.isSelected()))
            instancesCB.setSelected( false );
    }

    /**
     * The three gender boxes behave like a radio group: selecting any one clears the other two.
     */
    void genderAllChkB_itemStateChanged(ItemEvent ie) {
        if ((ie.getSource() == genderAllChkB )&& (genderAllChkB.isSelected())) {
            genderMaleChkB.setSelected( false );
            genderFemaleChkB.setSelected( false );
            System.out.println("item state changed for ALL");
        }
    }

    void genderMaleChkB_itemStateChanged(ItemEvent ie) {
        if ((ie.getSource() == genderMaleChkB )&& (genderMaleChkB.isSelected())) {
            genderAllChkB.setSelected( false );
            genderFemaleChkB.setSelected( false );
            System.out.println("item state changed for MALE");
        }
    }
    void checkActiveChkB_itemStateChanged(ItemEvent ie) {
        if (( ie.getSource() == activeChkB )&& ( activeChkB.isSelected())) {

            System.out.println("item state changed for Active Check Box");
        }
    }

    void genderFemaleChkB_itemStateChanged(ItemEvent ie) {
        if ((ie.getSource() == genderFemaleChkB )&& (genderFemaleChkB.isSelected())) {
            genderAllChkB.setSelected( false );
            genderMaleChkB.setSelected( false );
            System.out.println("item state changed for FEMALE");
        }
    }

    void spedChkB_itemStateChanged(ItemEvent ie) {
        if ((ie.getSource() == spedChkB )&& (spedChkB.isSelected())) {
            nospedChkB.setSelected( false );
            bothspedChkB.setSelected( false );
        }
    }

    void bothspedChkB_itemStateChanged(ItemEvent ie) {
        if ((ie.getSource() == bothspedChkB )&& (bothspedChkB.isSelected())) {
            nospedChkB.setSelected( false );
            spedChkB.setSelected( false );
        }
    }

    void nospedChkB_itemStateChanged(ItemEvent ie) {
        if ((ie.getSource() == nospedChkB ) && (nospedChkB.isSelected())) {
            spedChkB.setSelected( false );
            bothspedChkB.setSelected( false );
        }
    }

    /**
     * With jspedChkB off, the sped and nosped boxes are disabled and "both" is forced on, so the
     * sped filter always has a value.
     */
    void jspedChkB_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == jspedChkB ) {
            if (jspedChkB.isSelected()) {
                spedChkB.setEnabled( true );
                nospedChkB.setEnabled( true );
            }
            if (jspedChkB.isSelected() == false) {
                spedChkB.setEnabled( false );
                nospedChkB.setEnabled( false );
                bothspedChkB.setSelected( true );
            }
        }
    }

    /**
     * getSelectACode opens a modal dialog, so this line blocks until the dialog closes, and the
     * text is cleared afterwards.
     */
    void skipcodesTF_FocusGained(FocusEvent fe) {
        if (fe.getSource() == skipcodesTF ) {
            getSelectACode();
            skipcodesTF.setText( "" );
        }
    }

    void skipcodesTF_mouseClicked(MouseEvent me) {
        if (me.getSource() == skipcodesTF ) {
            skipcodesTF.setText( "");
            getSelectACode();
        }
    }
    /**
     * Builds and shows the modal skip-code dialog with five combos drawn from the code list named
     * by the 'atcocd' row of DATATAB. All five selections are reset to index 0 on each call, so
     * earlier choices are not restored.
     */
    private void getSelectACode() {
        tempValA = 0;
        tempValB = 0;
        tempValC = 0;
        tempValD = 0;
        tempValE = 0;
        String selectACodeQuery = "SELECT manualcode from DATATAB where element = 'atcocd'";
        try {
            rs = dlink.executeQuery(selectACodeQuery, false);
            // With no result set, the dialog is never built and the method returns after the
            // message.
            if (rs == null) {
                JOptionPane.showMessageDialog(null,
                        "\"atcocd\" not found by Datatab!",
                        "Error",JOptionPane.ERROR_MESSAGE);
                return;
            }
            // Only the first row's manualcode is used. If the query fails or returns no row,
            // selectACodeString keeps whatever value it held from an earlier call.
            if (rs.next()) {
                rs.first();
                selectACodeString = rs.getString("manualcode");
                System.out.println( " selected Code from manual: " + selectACodeString);
                if (selectACodeString != null) {
                    selectACodeString = selectACodeString.trim();
                } else {
                    selectACodeString = null;
                }
            }
            rs.close();
        } catch(SQLException e1) {
            SQLException ex = e1;
            // Walks the chained SQLExceptions, printing each one and showing one message box per
            // link.
            while (ex != null) {
                String message3 = "SQL Exception: " +
                        ex.getMessage();
                ex = ex.getNextException ();
                System.out.println (message3);
                JOptionPane.showMessageDialog(null,
                        message3,
                        "Error",JOptionPane.ERROR_MESSAGE);
            }
        }
        selectACodeTree = new TreeMap();
        selectACodeVector = new Vector();
        selectACodeTree = master.getCodeReader().getCodes( selectACodeString);
        if ((selectACodeTree == null) || (selectACodeTree.isEmpty())) {
            selectACodeVector = null;
        }
        selectACodeVector = MiscFunctions.codeReaderParser( selectACodeTree );
        if ( selectACodeVector.size() > 0 ){
            String tempCode = "";
            for (int v = 0; v < selectACodeVector.size(); v++) {
                tempCode = selectACodeVector.elementAt(v).toString();
                if(tempCode == null)
                    tempCode = "";
                tempCode = tempCode.trim();
                if (tempCode.equals("") ){
                    selectACodeVector.removeElementAt(v);
                }
            }
        }
        // Index 0 is the "no selection" entry, so the reset indexes above always point at it. Its
        // first two characters give the code "00".
        selectACodeVector.insertElementAt("00 No Selection", 0);
        System.out.println( "SelectAcode Vector is " + selectACodeVector);
        absenceA = new PAMSComboBox( selectACodeVector );
        absenceA.setSelectedIndex( tempValA );
        absenceA.setBackground( greenColor );
        absenceA.setForeground( yellowColor );
        absenceA.setToolTipText( "Select Absence Codes To Be Skipped For Report" );
        absenceA.setFont( new Font("Sans-Serif", Font.BOLD, 10  ) );
        absenceA.addItemListener( new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                absenceA_itemStateChanged( ie );
            }
        });
        absenceB = new PAMSComboBox( selectACodeVector );
        absenceB.setSelectedIndex( tempValB );
        absenceB.setBackground( greenColor );
        absenceB.setForeground( yellowColor );
        absenceB.setFont( new Font("Sans-Serif", Font.BOLD, 10  ) );
        absenceB.setToolTipText( "Select Absence Codes To Be Skipped For Report" );
        absenceB.addItemListener( new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                absenceB_itemStateChanged( ie );
            }
        });
        absenceC = new PAMSComboBox( selectACodeVector );
        absenceC.setSelectedIndex( tempValC );
        absenceC.setBackground( greenColor );
        absenceC.setForeground( yellowColor );
        absenceC.setFont( new Font("Sans-Serif", Font.BOLD, 10  ) );
        absenceC.setToolTipText( "Select Absence Codes To Be Skipped For Report" );
        absenceC.addItemListener( new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                absenceC_itemStateChanged( ie );
            }
        });
        absenceD = new PAMSComboBox( selectACodeVector );
        absenceD.setSelectedIndex( tempValD );
        absenceD.setBackground( greenColor );
        absenceD.setForeground( yellowColor );
        absenceD.setFont( new Font("Sans-Serif", Font.BOLD, 10  ) );
        absenceD.setToolTipText( "Select Absence Codes To Be Skipped For Report" );
        absenceD.addItemListener( new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                absenceD_itemStateChanged( ie );
            }
        });
        absenceE = new PAMSComboBox( selectACodeVector );
        absenceE.setSelectedIndex( tempValE );
        absenceE.setBackground( greenColor );
        absenceE.setForeground( yellowColor );
        absenceE.setFont( new Font("Sans-Serif", Font.BOLD, 10  ) );
        absenceE.setToolTipText( "Select Absence Codes To Be Skipped For Report" );
        absenceE.addItemListener( new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                absenceE_itemStateChanged( ie );
            }
        });
        selectACodeButton = new JButton("OK");
        selectACodeButton.setMnemonic('K');
        selectACodeButton.addKeyListener( new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
                selectACodeButton_keyTyped( ke );
            }
        });
        selectACodeButton.addActionListener( new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                selectACodeButton_actionPerformed( ae );
            }
        });
        // Six rows: the five absence combos, then the OK button.
        JPanel selectACodePanel = new JPanel( new GridLayout( 6, 1) );
        selectACodePanel.setBorder( new LineBorder( greenColor ) );
        selectACodePanel.setBackground( greenColor );
        selectACodePanel.add( absenceA );
        selectACodePanel.add( absenceB );
        selectACodePanel.add( absenceC );
        selectACodePanel.add( absenceD );
        selectACodePanel.add( absenceE );
        selectACodePanel.add( selectACodeButton );
        selectACodeDialog = new JDialog( mainFrame, true );
        selectACodeDialog.addWindowListener( new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
                selectACodeDialog_windowClosing( we );
            }
        });
        selectACodeDialog.setTitle( "Absence Codes" );
        selectACodeDialog.setSize( 310, 200 );
        selectACodeDialog.getContentPane().add( selectACodePanel );
        selectACodeDialog.setLocationRelativeTo(selectACodeDialog);
        // The dialog is modal, so execution stops here until it is disposed. The cursor is
        // restored only after the dialog closes.
        selectACodeDialog.show();
        mainFrame.setCursor( defCur );
    }

    /**
     * The five handlers below store the first two characters of the chosen item as the code, e.g.
     * "00 No Selection" gives "00". They also store the item's index. Every item must be at least
     * two characters long after trimming, or substring throws. An ItemEvent fires on both deselect
     * and select, and each time the handler reads the current selection, so the final stored
     * values match what is shown.
     */
    void absenceA_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == absenceA) {
            System.out.println("inside selecta code absence A ");
            comboValue = "";
            comboValue = absenceA.getSelectedItem().toString().trim().substring(0,2);
            tempValA = absenceA.getSelectedIndex();
            if (comboValue.trim().equals(null)) {
                comboValue = "";
                tempValA = 0;
            }
        }
    }

    void absenceB_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == absenceB) {
            System.out.println("inside selecta code absence B ");
            comboValue2 = "";
            comboValue2 = absenceB.getSelectedItem().toString().trim().substring(0,2);
            tempValB = absenceB.getSelectedIndex();
            if (comboValue2.trim().equals(null)) {
                comboValue2 = "";
                tempValB = 0;
            }
        }
    }

    void absenceC_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == absenceC) {
            System.out.println("inside selecta code absence C ");
            comboValue3 = "";
            comboValue3 = absenceC.getSelectedItem().toString().trim().substring(0,2);
            tempValC = absenceC.getSelectedIndex();
            if (comboValue3.trim().equals(null)) {
                comboValue3 = "";
                tempValC = 0;
            }
        }
    }
    void absenceD_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == absenceD) {
            System.out.println("inside selecta code absence D ");
            comboValue4 = "";
            comboValue4 = absenceD.getSelectedItem().toString().trim().substring(0,2);
            tempValD = absenceD.getSelectedIndex();
            if (comboValue4.trim().equals(null)) {
                comboValue4 = "";
                tempValD = 0;
            }
        }
    }
    void absenceE_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == absenceE) {
            System.out.println("inside selecta code absence E ");
            comboValue5 = "";
            comboValue5 = absenceE.getSelectedItem().toString().trim().substring(0,2);
            tempValE = absenceE.getSelectedIndex();
            if (comboValue5.trim().equals(null)) {
                comboValue5 = "";
                tempValE = 0;
            }
        }
    }
    /**
     * Focus is moved to the ethnic combo rather than left to return to skipcodesTF, whose focus
     * handler opens this dialog.
     */
    void selectACodeDialog_windowClosing(WindowEvent we) {
        if (selectACodeDialog != null) {
            System.out.println("inside selecta code window closing");
            selectACodeDialog.dispose();
            ethnicCombo.requestFocus();
        }
    }

}
