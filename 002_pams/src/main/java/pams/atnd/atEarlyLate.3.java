package pams.atnd;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;

/**
 * Builds and handles a dialog of five combo boxes used to choose absence codes that a report
 * should skip, writing the result into jtfSkipCodes.
 */
public class atEarlyLate implements FocusListener {
   
    // These members relate to the Skip selection button
    JTextField jtfSkipCodes = new JTextField("DPN");
    
    // These integers are used to save the selection choices so that the
    // next time the select-a-code box is opened, the user's prior choices
    // are loaded from memory and automatically shown, rather than "00 No 
    // Selection"
    int tempValA;
    int tempValB;
    int tempValC;
    int tempValD;
    int tempValE;

    // Each of these holds the selection for the absence skips,
    // plain and simple
    PAMSComboBox absenceA;
    PAMSComboBox absenceB;
    PAMSComboBox absenceC;
    PAMSComboBox absenceD;
    PAMSComboBox absenceE;


    String comboValue5;
    String comboValue4;
    String comboValue3;
    String comboValue2;
    String comboValue;
    String comboTotalValue;

    String hiddenComboValue5;
    String hiddenComboValue4;
    String hiddenComboValue3;
    String hiddenComboValue2;
    String hiddenComboValue;
    String hiddenComboTotalValue = "";

    JPanel selectACodePanel;
    JButton selectACodeButton = new JButton("OK");
    JDialog selectACodeDialog;

    private static Master master = null;

    private Color greenColor = new Color(102, 153, 153);
    private Color yellowColor = new Color(250, 251, 206);

    // Our link to the database.
  private DataLink dlink;
    
  
    /**
     * Reads the code list named by the 'atcocd' row of DATATAB, fills five combo boxes from it and
     * opens a non-modal dialog. Any earlier dialog from this object is closed first, so only one
     * is open at a time.
     */
    private void getSelectACode(JDialog setupDialog) {
        

                String selectACodeQuery = "SELECT manualcode from DATATAB where element = 'atcocd'";
                ResultSet rs = null;
                String selectACodeString = "";
                TreeMap selectACodeTree = null;
                try {
                        rs = dlink.executeQuery(selectACodeQuery, false);
                        // A missing result set stops here with an error message and no dialog is
                        // shown.
                        if (rs == null) {
                                JOptionPane.showMessageDialog(null,
                                        "\"atcocd\" not found by Datatab!", "Error", JOptionPane.ERROR_MESSAGE);
                                return;
                        }

                        // Only the first row is used; if the query returns no rows the code string
                        // stays empty.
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
                        SQLException ex = e1;
                        
                        String message3;
                        while (ex != null) {
                                message3 = "SQL Exception: " + ex.getMessage();
                                ex = ex.getNextException();
                                
                                System.out.println(message3);
                        }
                }

                selectACodeTree = new TreeMap();
        Vector selectACodeVector = new Vector();

                selectACodeTree = master.getCodeReader().getCodes(selectACodeString);
                if (selectACodeTree == null || selectACodeTree.isEmpty()) {
              selectACodeVector = null;
          }
          // This call runs even when the tree is null or empty, so the null assigned just above is
          // always replaced.
          selectACodeVector = MiscFunctions.codeReaderParser(selectACodeTree);

          if (selectACodeVector.size() > 0) {
                        // Protect against possible blanks creeping in here.
            String tempCode = "";
                        // Removing an element shifts the rest down while v still advances, so of
                        // two blank entries in a row only the first is removed.
                        for (int v = 0; v < selectACodeVector.size(); v++) {
                                tempCode = selectACodeVector.elementAt(v).toString();
              if (tempCode == null) {
                 tempCode = "";
               }
              tempCode = tempCode.trim();

              if (tempCode.equals("")) {
                                selectACodeVector.removeElementAt(v);
              }
            }
      }

        // The "00 No Selection" entry always sits at index 0, which is why 0 is the reset value
        // for tempValA to tempValE.
        selectACodeVector.insertElementAt("00 No Selection",0);

        // All five boxes are built on the same vector, so the list of choices is identical in
        // each.
        absenceA = new PAMSComboBox(selectACodeVector);
        // Restores the index chosen last time; this needs the code list to be at least as long as
        // it was then.
        absenceA.setSelectedIndex(tempValA);
        absenceA.setBackground(greenColor);
        absenceA.setForeground(yellowColor);
        absenceA.setToolTipText("Select Absence Codes To Be Skipped For Report");
        absenceA.setFont(new Font("Sans-Serif", Font.BOLD, 10));
        absenceA.addItemListener(new ItemListener () {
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
        absenceB.addItemListener(new ItemListener () {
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
        absenceC.addItemListener(new ItemListener () {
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
        absenceD.addItemListener(new ItemListener () {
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
        absenceE.addItemListener(new ItemListener () {
          public void itemStateChanged(ItemEvent ie) {
            absenceE_itemStateChanged(ie);
          }
        });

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

        // Six rows: the five code boxes followed by the OK button.
        selectACodePanel = new JPanel(new GridLayout(6, 1));
        selectACodePanel.setBorder(new LineBorder(greenColor));
        selectACodePanel.setBackground(greenColor);

        selectACodePanel.add(absenceA);
        selectACodePanel.add(absenceB);
        selectACodePanel.add(absenceC);
        selectACodePanel.add(absenceD);
        selectACodePanel.add(absenceE);

        selectACodePanel.add(selectACodeButton);

        // The first time through selectACodeDialog is null and the call throws; the catch swallows
        // that so the new dialog is still built.
        try {
            selectACodeDialog.setVisible(false);
            selectACodeDialog.dispose();
            selectACodeDialog = null;
        } catch (Exception closeanyoldskip) {
            // No window to dispose.
        }

       // Non-modal and owned by setupDialog, so the setup dialog stays usable while this one is
       // open.
       selectACodeDialog = new JDialog(setupDialog, "Select Skip Codes", false);
        selectACodeDialog.addWindowListener (new WindowAdapter()
          {
                public void windowClosing (WindowEvent we)
                        {
              if (selectACodeDialog != null) {
                 selectACodeDialog.dispose();
              }
            }
          });

        
        selectACodeDialog.setSize(310, 200);

        selectACodeDialog.getContentPane().add(selectACodePanel);
        selectACodeDialog.setLocationRelativeTo(selectACodeDialog);
        selectACodeDialog.show();

    }


    /**
     * Remembers the chosen index for the next time the dialog opens and takes the first two
     * characters of the entry as its code. An entry shorter than two characters after trimming
     * throws here.
     */
    void absenceA_itemStateChanged(ItemEvent ie) {

        if (ie.getSource() == absenceA) {
         comboValue = "";
         comboValue = absenceA.getSelectedItem().toString().trim().substring(0, 2);
         tempValA = absenceA.getSelectedIndex();

          // equals(null) is always false, so this reset branch never runs.
          if (comboValue.trim().equals(null)) {
            comboValue = "";
                        tempValA = 0;
                }
        }
        }

    void absenceB_itemStateChanged(ItemEvent ie) {

        if (ie.getSource() == absenceB) {
         comboValue2 = "";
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
         comboValue4 = absenceD.getSelectedItem().toString().trim().substring(0, 2);
         tempValD = absenceD.getSelectedIndex();

          if (comboValue4.trim().equals(null)) {
            comboValue4 = "";
                        tempValD = 0;
                }
        }
        }

    void absenceE_itemStateChanged(ItemEvent ie) {

        if (ie.getSource() == absenceE) {
         comboValue5 = "";
         comboValue5 = absenceE.getSelectedItem().toString().trim().substring(0, 2);
         tempValE = absenceE.getSelectedIndex();

          if (comboValue5.trim().equals(null)) {
            comboValue5  = "";
                        tempValE  = 0;
                }
        }
        }

    /**
     * Checks the five boxes in order, rejects gaps and duplicate codes, then stores the results
     * and closes the dialog.
     */
    void selectACodeButton_actionPerformed(ActionEvent ae) {

        if (ae.getSource() == selectACodeButton) {
            // A box counts as empty when its first two characters are "00" or blank; the == null
            // test can never be true since substring never returns null. An empty box clears both
            // its shown and hidden values.
            if ( (absenceA    .getSelectedItem().toString().trim().substring(0, 2) == null) ||
               ( (absenceA    .getSelectedItem().toString().trim().substring(0, 2).equals("00")
                | absenceA    .getSelectedItem().toString().trim().substring(0, 2).equals(""))
                ) ) {
                        comboValue = "";
                        hiddenComboValue = "";
                } else {
                        // The shown value is the single character at index 3, right after the
                        // two-character code and a space; for "12 Sick" it would be "S" while the
                        // hidden value is "12". An entry shorter than four characters after
                        // trimming throws here.
                        comboValue = absenceA    .getSelectedItem().toString().trim().substring(3, 4);
                        hiddenComboValue = absenceA    .getSelectedItem().toString().trim().substring(0, 2);
                }

              if ( (absenceB    .getSelectedItem().toString().trim().substring(0, 2) == null) ||
               ( (absenceB    .getSelectedItem().toString().trim().substring(0, 2).equals("00")
                | absenceB    .getSelectedItem().toString().trim().substring(0, 2).equals(""))
                ) ) {
                        comboValue2 = "";
                        hiddenComboValue2 = "";

                } else {
                // A later box may only be filled when every earlier box has a selection, so the
                // chosen codes always form an unbroken run from the first box; the dialog stays
                // open on failure so the user can correct it.
                if ( (absenceA    .getSelectedItem().toString().trim().substring(0, 2).equals("00")) ||
                     (absenceA    .getSelectedItem().toString().trim().substring(0, 2) == null) ||
                     (absenceA    .getSelectedItem().toString().trim().substring(0, 2).equals(""))
                   ) {

                        String message1 = "Please make sure the previous boxes have a selection.";
                        JOptionPane.showMessageDialog(null,
                                message1, "Error", JOptionPane.ERROR_MESSAGE);
                        return;

                   }

                        comboValue2 = absenceB.getSelectedItem().toString().trim().substring(3, 4);
                        hiddenComboValue2 = absenceB.getSelectedItem().toString().trim().substring(0, 2);
                }

            if ( (absenceC    .getSelectedItem().toString().trim().substring(0, 2) == null) ||
               ( (absenceC    .getSelectedItem().toString().trim().substring(0, 2).equals("00") |
                  absenceC    .getSelectedItem().toString().trim().substring(0, 2).equals("")
                 )
                )
                ) {
                        comboValue3 = "";
                        hiddenComboValue3 = "";

                } else {

                if ((absenceA    .getSelectedItem().toString().trim().substring(0, 2).equals("00")) ||
                    (absenceA    .getSelectedItem().toString().trim().substring(0, 2) == null) ||
                    (absenceA    .getSelectedItem().toString().trim().substring(0, 2).equals("")) ||
                    (absenceB    .getSelectedItem().toString().trim().substring(0, 2).equals("00")) ||
                    (absenceB    .getSelectedItem().toString().trim().substring(0, 2) == null) ||
                    (absenceB    .getSelectedItem().toString().trim().substring(0, 2).equals(""))
                   ) {

                        String message1 = "Please make sure the previous boxes have a selection.";
                        JOptionPane.showMessageDialog(null,
                                message1, "Error", JOptionPane.ERROR_MESSAGE);
                        return;
                }

                        comboValue3 = absenceC.getSelectedItem().toString().trim().substring(3, 4);
                        hiddenComboValue3 = absenceC.getSelectedItem().toString().trim().substring(0, 2);
                }


            if ( (absenceD    .getSelectedItem().toString().trim().substring(0, 2) == null) ||
               ( (absenceD    .getSelectedItem().toString().trim().substring(0, 2).equals("00") |
                  absenceD    .getSelectedItem().toString().trim().substring(0, 2).equals(""))
                )
                ) {
                        comboValue4 = "";
                        hiddenComboValue4 = "";

                } else {

                // The single | between groups still yields the same true/false result as ||, only
                // without short-circuiting, so every box is read each time.
                if ((absenceA    .getSelectedItem().toString().trim().substring(0, 2).equals("00")) ||
                    (absenceA    .getSelectedItem().toString().trim().substring(0, 2) == null) ||
                    (absenceA    .getSelectedItem().toString().trim().substring(0, 2).equals("")) |
                    (absenceB    .getSelectedItem().toString().trim().substring(0, 2).equals("00")) ||
                    (absenceB    .getSelectedItem().toString().trim().substring(0, 2) == null) ||
                    (absenceB    .getSelectedItem().toString().trim().substring(0, 2).equals("")) |
                    (absenceC    .getSelectedItem().toString().trim().substring(0, 2).equals("00")) ||
                    (absenceC    .getSelectedItem().toString().trim().substring(0, 2) == null) ||
                    (absenceC    .getSelectedItem().toString().trim().substring(0, 2).equals(""))
                   ) {

                        String message1 = "Please make sure the previous boxes have a selection.";
                        JOptionPane.showMessageDialog(null,
                                message1, "Error", JOptionPane.ERROR_MESSAGE);
                        return;
              }

                        comboValue4 = absenceD.getSelectedItem().toString().trim().substring(3, 4);
                        hiddenComboValue4 = absenceD.getSelectedItem().toString().trim().substring(0, 2);
                }

            if ( (absenceE    .getSelectedItem().toString().trim().substring(0, 2) == null) ||
               ( (absenceE    .getSelectedItem().toString().trim().substring(0, 2).equals("00") |
                  absenceE    .getSelectedItem().toString().trim().substring(0, 2).equals(""))
                )
                ) {
                        comboValue5 = "";
                        hiddenComboValue5 = "";
                } else {

                if ((absenceA    .getSelectedItem().toString().trim().substring(0, 2).equals("00")) ||
                    (absenceA    .getSelectedItem().toString().trim().substring(0, 2) == null) ||
                    (absenceA    .getSelectedItem().toString().trim().substring(0, 2).equals("")) |
                    (absenceB    .getSelectedItem().toString().trim().substring(0, 2).equals("00")) ||
                    (absenceB    .getSelectedItem().toString().trim().substring(0, 2) == null) ||
                    (absenceB    .getSelectedItem().toString().trim().substring(0, 2).equals("")) |
                    (absenceC    .getSelectedItem().toString().trim().substring(0, 2).equals("00")) ||
                    (absenceC    .getSelectedItem().toString().trim().substring(0, 2) == null) ||
                    (absenceC    .getSelectedItem().toString().trim().substring(0, 2).equals("")) |
                    (absenceD    .getSelectedItem().toString().trim().substring(0, 2).equals("00")) ||
                    (absenceD    .getSelectedItem().toString().trim().substring(0, 2) == null) ||
                    (absenceD    .getSelectedItem().toString().trim().substring(0, 2).equals(""))
                   ) {

                        String message1 = "Please make sure the previous boxes have a selection.";
                        JOptionPane.showMessageDialog(null,
                                message1, "Error", JOptionPane.ERROR_MESSAGE);
                        return;
              }

                        comboValue5 = absenceE.getSelectedItem().toString().trim().substring(3, 4);
                        hiddenComboValue5 = absenceE.getSelectedItem().toString().trim().substring(0, 2);
                }

            // Check some more for obvious dupes:
            if ((!hiddenComboValue5.trim().equals("")) & !(hiddenComboValue5.trim().equals(null)) &
                !(hiddenComboValue5.trim().equals("00")) &
                (hiddenComboValue5.trim().equals(hiddenComboValue4.trim()) |
                hiddenComboValue5.trim().equals(hiddenComboValue3.trim())  |
                hiddenComboValue5.trim().equals(hiddenComboValue2.trim())  |
                hiddenComboValue5.trim().equals(hiddenComboValue.trim()))) {
              String message1 = "Duplicate code selected!";
              JOptionPane.showMessageDialog(null,
              message1, "Error", JOptionPane.ERROR_MESSAGE);
              return;

            }

            if ((!hiddenComboValue4.trim().equals("")) & !(hiddenComboValue4.trim().equals(null)) &
                !(hiddenComboValue4.trim().equals("00")) &
                (hiddenComboValue4.trim().equals(hiddenComboValue5.trim()) |
                hiddenComboValue4.trim().equals(hiddenComboValue3.trim())  |
                hiddenComboValue4.trim().equals(hiddenComboValue2.trim())  |
                hiddenComboValue4.trim().equals(hiddenComboValue.trim()))) {
              String message1 = "Duplicate code selected!";
              JOptionPane.showMessageDialog(null,
              message1, "Error", JOptionPane.ERROR_MESSAGE);
              return;
            }

            if ((!hiddenComboValue3.trim().equals("")) & !(hiddenComboValue3.trim().equals(null)) &
                !(hiddenComboValue3.trim().equals("00")) &
                (hiddenComboValue3.trim().equals(hiddenComboValue5.trim()) |
                hiddenComboValue3.trim().equals(hiddenComboValue4.trim())  |
                hiddenComboValue3.trim().equals(hiddenComboValue2.trim())  |
                hiddenComboValue3.trim().equals(hiddenComboValue.trim()))) {
              String message1 = "Duplicate code selected!";
              JOptionPane.showMessageDialog(null,
              message1, "Error", JOptionPane.ERROR_MESSAGE);
              return;
            }

            if ((!hiddenComboValue2.trim().equals("")) & !(hiddenComboValue2.trim().equals(null)) &
                !(hiddenComboValue2.trim().equals("00")) &
                (hiddenComboValue2.trim().equals(hiddenComboValue5.trim()) |
                hiddenComboValue2.trim().equals(hiddenComboValue4.trim())  |
                hiddenComboValue2.trim().equals(hiddenComboValue3.trim())  |
                hiddenComboValue2.trim().equals(hiddenComboValue.trim()))) {
              String message1 = "Duplicate code selected!";
              JOptionPane.showMessageDialog(null,
              message1, "Error", JOptionPane.ERROR_MESSAGE);
              return;
            }

            if ((!hiddenComboValue.trim().equals("")) & !(hiddenComboValue.trim().equals(null)) &
                !(hiddenComboValue.trim().equals("00")) &
                (hiddenComboValue.trim().equals(hiddenComboValue5.trim()) |
                hiddenComboValue.trim().equals(hiddenComboValue4.trim())  |
                hiddenComboValue.trim().equals(hiddenComboValue3.trim())  |
                hiddenComboValue.trim().equals(hiddenComboValue2.trim()))) {
              String message1 = "Duplicate code selected!";
              JOptionPane.showMessageDialog(null,
              message1, "Error", JOptionPane.ERROR_MESSAGE);
              return;
            }

            hiddenComboTotalValue = "";
            // Joined with single spaces even when boxes are empty, so two selections give e.g. "12
            // 34   " with trailing spaces; readers of this value need to split or trim
            // accordingly.
            hiddenComboTotalValue = hiddenComboValue.trim()  +  " " +
                                    hiddenComboValue2.trim() +  " " +
                                    hiddenComboValue3.trim() +  " " +
                                    hiddenComboValue4.trim() +  " " +
                                    hiddenComboValue5.trim();

            comboTotalValue = "";
            comboTotalValue = comboValue.trim()  +  " " +
                              comboValue2.trim() +  " " +
                              comboValue3.trim() +  " " +
                              comboValue4.trim() +  " " +
                              comboValue5.trim();
            
            // Only the shown one-letter values reach the text field; the two-digit codes stay in
            // hiddenComboTotalValue.
            jtfSkipCodes.setText(comboTotalValue);

           // The dialog is disposed only after every check passes; each error path above returns
           // and leaves it open.
           selectACodeDialog.dispose();
                }
        }

}
