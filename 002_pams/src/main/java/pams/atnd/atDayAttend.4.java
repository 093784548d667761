package pams.atnd;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.util.TreeMap;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

import pams.Master;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.stButton;

/**
 * Swing dialog that lets the user pick up to five absence codes to skip for a report and writes
 * the picked codes, space separated, into SkipCodesTF or SkipCodesDTF depending on skipcodesD.
 */
public class atDayAttend {

    private Master master;
	private Color greenColor = new Color(102, 153, 153);
    private Color yellowColor = new Color(250, 251, 206);
    JFrame mainFrame;
    JDialog selectACodeDialog;
    private stButton selectACodeButton;
    JTextField SkipCheckOutAfterHrTF;
    JTextField SkipCodesTF;
    JTextField SkipCodesDTF;
    private Vector selectACodeVector;
	private PAMSComboBox absenceA;
    private PAMSComboBox absenceB;
    private PAMSComboBox absenceC;
    private PAMSComboBox absenceD;
    private PAMSComboBox absenceE;
    private String comboValue5;
    private String comboValue4;
    private String comboValue3;
    private String comboValue2;
    private String comboValue;
    private String comboTotalValue;
    private String hiddenComboValue5;
    private String hiddenComboValue4;
    private String hiddenComboValue3;
    private String hiddenComboValue2;
    private String hiddenComboValue;
    private String hiddenComboTotalValue = "";

	private TreeMap selectACodeTree;
    private String selectACodeString;
    private int tempValA;
    private int tempValB;
    private int tempValC;
    private int tempValD;
    private int tempValE;
	private boolean skipcodesD = false;
    
	/*builds the selectACode panel*/
    private void getSelectACode() {
        // Selected indexes are reset to 0 each time the dialog is built, so earlier choices are
        // not kept between openings.
        tempValA = 0;
        tempValB = 0;
        tempValC = 0;
        tempValD = 0;
        tempValE = 0;
        // The first row's manualcode gives the key passed to the code reader; on an exception the
        // method shows the message and returns before any box is built.
        String selectACodeQuery = "SELECT manualcode from DATATAB where element = 'atcocd'";
        try {
        	ResultSet rs = getqueryresultRS(selectACodeQuery);
            if (rs.next()) {
            	// rs.first() needs a scrollable result set; it moves back to the row that next()
            	// already reached.
            	rs.first();
            	selectACodeString = rs.getString("manualcode");
            	if (selectACodeString != null)
            		selectACodeString = selectACodeString.trim();
            	else
                	selectACodeString = null;             	
            }
            	rs.close();
		} catch(Exception ex) {
		    if (ex != null) {
		        String message3 = "SQL Exception: " + ex.getMessage();
		        System.out.println(message3); 
		        JOptionPane.showMessageDialog(null, message3, "Error", JOptionPane.ERROR_MESSAGE);
		        return;    
	        }
        }
        /*get code values into a codeReader
        which is transferred to a vector*/
        selectACodeTree = new TreeMap();
        selectACodeVector = new Vector();
        selectACodeTree = master.getCodeReader().getCodes(selectACodeString);
        // A null or empty code map sets the vector to null, but the next line replaces it with the
        // parser result anyway.
        if (null == selectACodeTree
                || (true == selectACodeTree.isEmpty()))
            selectACodeVector = null;

        selectACodeVector = MiscFunctions.codeReaderParser(selectACodeTree);
        if(selectACodeVector.size() > 0) {
            String tempCode = "";
            // Removing an element while moving forward shifts the next element into the current
            // index, so two blank codes in a row leave the second one in the list.
            for(int v=0; v < selectACodeVector.size(); v++) {
            	tempCode = selectACodeVector.elementAt(v).toString();
                if (null == tempCode)
                    tempCode = "";
                tempCode = tempCode.trim();
               if(tempCode.equals(""))
                selectACodeVector.removeElementAt(v);
            }
        }
        // "00 No Selection" is inserted at index 0 so every box starts with no code chosen; the
        // later checks treat "00" as empty.
        selectACodeVector.insertElementAt((Object)"00 No Selection",0);
        System.out.println("SelectAcode Vector is "  + selectACodeVector);
        // All five boxes share the same vector as their list data, so changing the vector would
        // affect every box.
        absenceA = new PAMSComboBox(selectACodeVector);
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
        selectACodeButton = new stButton("OK","Skip these codes");
        selectACodeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                selectACodeButton_actionPerformed(ae);
            }
        });
        JPanel selectACodePanel = new JPanel(new GridLayout(6,1));
        selectACodePanel.setBorder(new LineBorder(greenColor));
        selectACodePanel.setBackground(greenColor);
        selectACodePanel.add(absenceA);
        selectACodePanel.add(absenceB);
        selectACodePanel.add(absenceC);
        selectACodePanel.add(absenceD);
        selectACodePanel.add(absenceE);
        selectACodePanel.add(selectACodeButton);
        // The dialog is modal, so setVisible(true) at the end blocks until the dialog is disposed
        // by OK or by closing the window.
        selectACodeDialog = new JDialog(mainFrame,true);
        selectACodeDialog.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
                selectACodeDialog_windowClosing(we);
            }
        });
        selectACodeDialog.setTitle("Absence Codes");
        selectACodeDialog.setSize(310,200);
        selectACodeDialog.getContentPane().add(selectACodePanel);
        selectACodeDialog.setLocationRelativeTo(selectACodeDialog);
        selectACodeDialog.setVisible(true);
    }

    void absenceA_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == absenceA) {
    		System.out.println("inside selecta code absence A ");
    	    comboValue = "";
    		// substring(0,2) throws on any entry shorter than two characters after trimming; "00
    		// No Selection" always passes.
    		comboValue = absenceA.getSelectedItem().toString().trim().substring(0,2);
    		tempValA = absenceA.getSelectedIndex();
    		// equals(null) on a String is always false, so this reset branch never runs; a blank
    		// entry is never reached here because blank codes are removed from the list.
    		if(comboValue.trim().equals(null)) {
    		    comboValue = "";
    		    tempValA = 0;
    		}
    	}
    }

    void absenceB_itemStateChanged(ItemEvent ie) {
        if(ie.getSource() == absenceB) {
            System.out.println("inside selecta code absence B ");
            comboValue2 = "";
            comboValue2 = absenceB.getSelectedItem().toString().trim().substring(0,2);
            tempValB = absenceB.getSelectedIndex();
            if(comboValue2.trim().equals(null)) {
                comboValue2 = "";
                tempValB = 0;
            }
        }
    }

    void absenceC_itemStateChanged(ItemEvent ie) {
        if(ie.getSource() == absenceC) {
            System.out.println("inside selecta code absence C ");
            comboValue3 = "";
            comboValue3 = absenceC.getSelectedItem().toString().trim().substring(0,2);
            tempValC = absenceC.getSelectedIndex();
            if(comboValue3.trim().equals(null)) {
                comboValue3 = "";
                tempValC = 0;
            }
        }
    }

    void absenceD_itemStateChanged(ItemEvent ie) {
        if(ie.getSource() == absenceD) {
            System.out.println("inside selecta code absence D ");
            comboValue4 = "";
            comboValue4 = absenceD.getSelectedItem().toString().trim().substring(0,2);
            tempValD = absenceD.getSelectedIndex();
            if(comboValue4.trim().equals(null)) {
                comboValue4 = "";
                tempValD = 0;
            }
        }
    }

    void absenceE_itemStateChanged(ItemEvent ie) {
        if(ie.getSource() == absenceE) {
            System.out.println("inside selecta code absence E ");
            comboValue5 = "";
            comboValue5 = absenceE.getSelectedItem().toString().trim().substring(0,2);
            tempValE = absenceE.getSelectedIndex();
            if(comboValue5.trim().equals(null)) {
                comboValue5 = "";
                tempValE = 0;
            }
        }
    }

    /**
     * Closing the window disposes the dialog without writing anything, so the skip code fields
     * keep their old values.
     */
    void selectACodeDialog_windowClosing(WindowEvent we) {
    	if (null != selectACodeDialog)
    		selectACodeDialog.dispose();
    }

    /**
     * Handles OK: checks the order of choices, rejects duplicates, fills the target text field,
     * moves focus to SkipCheckOutAfterHrTF and closes the dialog.
     */
    void selectACodeButton_actionPerformed(ActionEvent ae) {
        if (ae.getSource() == selectACodeButton) {
            System.out.println("Inside selecta code button action performed ");
            // substring never returns null, so the null test is always true; an entry counts as
            // chosen only when its first two characters are neither "00" nor empty.
            if((absenceA.getSelectedItem().toString().trim().substring(0,2) != null) &&
            !(absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") |
            absenceA.getSelectedItem().toString().trim().substring(0,2).equals(""))) {                             
                // Each entry is read as a two character code at positions 0-1 and a one character
                // value at position 3, so an entry like "AB X..." gives hidden code "AB" and
                // visible value "X"; an entry shorter than four characters after trimming throws
                // here.
                comboValue = absenceA.getSelectedItem().toString().trim().substring(3,4);
                hiddenComboValue = absenceA.getSelectedItem().toString().trim().substring(0,2);
            }
            else {
                comboValue = "";
                hiddenComboValue = "";
            }
            if((absenceB.getSelectedItem().toString().trim().substring(0,2) != null
            ) && !(absenceB.getSelectedItem().toString().trim().substring(0,2).equals("00") |
            absenceB.getSelectedItem().toString().trim().substring(0,2).equals(""))) {
                // Boxes must be filled in order: a choice in B is refused while A is "00", and
                // each later box checks every box before it, returning with the dialog still open.
                if(absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") ||
                absenceA.getSelectedItem().toString().trim().substring(0,2) == null ||
                absenceA.getSelectedItem().toString().trim().substring(0,2).equals("")) {
                 	   String message1 = "Please make sure the previous boxes have a selection.";
                     JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                     return;
                }
                else {
                    comboValue2 = absenceB.getSelectedItem().toString().trim().substring(3,4);
                    hiddenComboValue2 = absenceB.getSelectedItem().toString().trim().substring(0,2);
                }
            }
            else {
                comboValue2 = "";
                hiddenComboValue2 = "";
            }
            if((absenceC.getSelectedItem().toString().trim().substring(0,2) != null
            ) && !(absenceC.getSelectedItem().toString().trim().substring(0,2).equals("00")) &&
            !(absenceC.getSelectedItem().toString().trim().substring(0,2).equals(""))) {
                if(absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") ||
                absenceA.getSelectedItem().toString().trim().substring(0,2) == null ||
                absenceA.getSelectedItem().toString().trim().substring(0,2).equals("")
                ||
                absenceB.getSelectedItem().toString().trim().substring(0,2).equals("00") ||
                absenceB.getSelectedItem().toString().trim().substring(0,2) == null ||
                absenceB.getSelectedItem().toString().trim().substring(0,2).equals("")) {
                   String message1 = "Please make sure the previous boxes have a selection.";
                   JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                   return;
                }
                else {
                    comboValue3 = absenceC.getSelectedItem().toString().trim().substring(3,4);
                    hiddenComboValue3 = absenceC.getSelectedItem().toString().trim().substring(0,2);
                }
            }
            else {
                comboValue3 = "";
                hiddenComboValue3 = "";
            }
            if((absenceD.getSelectedItem().toString().trim().substring(0,2) != null
            ) && !(absenceD.getSelectedItem().toString().trim().substring(0,2).equals("00")) &&
            !(absenceD.getSelectedItem().toString().trim().substring(0,2).equals(""))) {
                if(absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") ||
                absenceA.getSelectedItem().toString().trim().substring(0,2) == null |
                absenceA.getSelectedItem().toString().trim().substring(0,2).equals("") |
                absenceB.getSelectedItem().toString().trim().substring(0,2).equals("00") ||
                absenceB.getSelectedItem().toString().trim().substring(0,2) == null ||
                absenceB.getSelectedItem().toString().trim().substring(0,2).equals("") |
                absenceC.getSelectedItem().toString().trim().substring(0,2).equals("00") ||
                absenceC.getSelectedItem().toString().trim().substring(0,2) == null ||
                absenceC.getSelectedItem().toString().trim().substring(0,2).equals("")) {
                   String message1 = "Please make sure the previous boxes have a selection.";
                   JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                   return;
                }
                else {
                    comboValue4 = absenceD.getSelectedItem().toString().trim().substring(3,4);
                    hiddenComboValue4 = absenceD.getSelectedItem().toString().trim().substring(0,2);
                }
            }
            else {
                comboValue4 = "";
                hiddenComboValue4 = "";
            }
            if((absenceE.getSelectedItem().toString().trim().substring(0,2) != null ) &&
            !(absenceE.getSelectedItem().toString().trim().substring(0,2).equals("00")) &&
            !(absenceE.getSelectedItem().toString().trim().substring(0,2).equals(""))) {
                if(absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") ||
                absenceA.getSelectedItem().toString().trim().substring(0,2) == null ||
                absenceA.getSelectedItem().toString().trim().substring(0,2).equals("") |
                absenceB.getSelectedItem().toString().trim().substring(0,2).equals("00") ||
                absenceB.getSelectedItem().toString().trim().substring(0,2) == null ||
                absenceB.getSelectedItem().toString().trim().substring(0,2).equals("") |
                absenceC.getSelectedItem().toString().trim().substring(0,2).equals("00") ||
                absenceC.getSelectedItem().toString().trim().substring(0,2) == null ||
                absenceC.getSelectedItem().toString().trim().substring(0,2).equals("") |
                absenceD.getSelectedItem().toString().trim().substring(0,2).equals("00") ||
                absenceD.getSelectedItem().toString().trim().substring(0,2) == null ||
                absenceD.getSelectedItem().toString().trim().substring(0,2).equals("")) {
                   String message1 = "Please make sure the previous boxes have a selection.";
                   JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                   return;
                }
                else {
                    comboValue5 = absenceE.getSelectedItem().toString().trim().substring(3,4);
                    hiddenComboValue5 = absenceE.getSelectedItem().toString().trim().substring(0,2);
                }
            }
            else {
                comboValue5 = "";
                hiddenComboValue5 = "";
            }
            // Duplicate check: every chosen code other than "00" is compared with the other four
            // hidden codes, and any match cancels the whole action, so no field is updated.
            if(!(hiddenComboValue5.trim().equals("")) && !(hiddenComboValue5.trim().equals(null))) {
                if(!hiddenComboValue5.trim().equals("00")) {
                   // Empty hidden codes never match a chosen code because the chosen code is never
                   // empty here, so unselected boxes cannot cause a false duplicate.
                   if(hiddenComboValue5.trim().equals(hiddenComboValue4.trim()) |
                   hiddenComboValue5.trim().equals(hiddenComboValue3.trim()) |
                   hiddenComboValue5.trim().equals(hiddenComboValue2.trim()) |
                   hiddenComboValue5.trim().equals(hiddenComboValue.trim())) {
                       String message1 = "Duplicate code selected!";
                       JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                       return;
                  }
                }
            }
            if(!(hiddenComboValue4.trim().equals("")) && !(hiddenComboValue4.trim().equals(null))) {
                if(!hiddenComboValue4.trim().equals("00")) {
                    if(hiddenComboValue4.trim().equals(hiddenComboValue5.trim()) |
                    hiddenComboValue4.trim().equals(hiddenComboValue3.trim()) |
                    hiddenComboValue4.trim().equals(hiddenComboValue2.trim()) |
                    hiddenComboValue4.trim().equals(hiddenComboValue.trim())) {
                        String message1 = "Duplicate code selected!";
                        JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                }
            }
            if(!(hiddenComboValue3.trim().equals("")) && !(hiddenComboValue3.trim().equals(null))) {
                if(!hiddenComboValue3.trim().equals("00")) {
                    if(hiddenComboValue3.trim().equals(hiddenComboValue5.trim()) |
                    hiddenComboValue3.trim().equals(hiddenComboValue4.trim()) |
                    hiddenComboValue3.trim().equals(hiddenComboValue2.trim()) |
                    hiddenComboValue3.trim().equals(hiddenComboValue.trim())) {
                        String message1 = "Duplicate code selected!";
                        JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                }
            }
            if(!(hiddenComboValue2.trim().equals("")) && !(hiddenComboValue2.trim().equals(null))) {
                if(!hiddenComboValue2.trim().equals("00")) {
                    if(hiddenComboValue2.trim().equals(hiddenComboValue5.trim()) |
                    hiddenComboValue2.trim().equals(hiddenComboValue4.trim()) |
                    hiddenComboValue2.trim().equals(hiddenComboValue3.trim()) |
                    hiddenComboValue2.trim().equals(hiddenComboValue.trim())) {
                        String message1 = "Duplicate code selected!";
                        JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                }
            }
            if(!(hiddenComboValue.trim().equals("")) && !(hiddenComboValue.trim().equals(null))) {
                if(!hiddenComboValue.trim().equals("00")) {
                    if(hiddenComboValue.trim().equals(hiddenComboValue5.trim()) |
                    hiddenComboValue.trim().equals(hiddenComboValue4.trim()) |
                    hiddenComboValue.trim().equals(hiddenComboValue3.trim()) |
                    hiddenComboValue.trim().equals(hiddenComboValue2.trim())) {
                        String message1 = "Duplicate code selected!";
                        JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                }
            }
            // The hidden total keeps the two character codes and the shown total keeps the one
            // character values, both joined by single spaces in box order A to E; unselected boxes
            // leave empty slots, so picking only A and B gives "X Y   " with trailing spaces.
            hiddenComboTotalValue = "";
            hiddenComboTotalValue = hiddenComboValue.trim() + " " +
            hiddenComboValue2.trim() + " " + hiddenComboValue3.trim() + " " +
            hiddenComboValue4.trim() + " " + hiddenComboValue5.trim();
            comboTotalValue = "";
            comboTotalValue = comboValue.trim() + " " +
            comboValue2.trim() + " " + comboValue3.trim() + " " +
            comboValue4.trim() + " " + comboValue5.trim();
            // skipcodesD chooses the target field; when true the result goes to SkipCodesDTF,
            // otherwise to SkipCodesTF, and the other field is left unchanged.
            if(skipcodesD)
            		SkipCodesDTF.setText(comboTotalValue);
            else
            		SkipCodesTF.setText(comboTotalValue);
            System.out.println("hiddenCombototalvalue " +  hiddenComboTotalValue);
            System.out.println("Combototalvalue " + comboTotalValue);
            // Focus moves to the check out hour field before dispose so typing continues there
            // once the modal dialog closes.
            SkipCheckOutAfterHrTF.requestFocus();
            selectACodeDialog.dispose();
        }
    }
}
