package pams.atnd;
import java.awt.event.ActionEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.PAMSComboBox;
import pams.misc.miscPrintJasperReport;
import pams.misc.stButton;

// This class allows the user to check what student's who have
// early departure or late arrivals days
// while going thru the attendance year's worth of records.
public class atEarlyLate implements FocusListener {

   //----------------------------
   // Check Box declarations
   //----------------------------
   private static JCheckBox elDetailReportckbx;
   private static JCheckBox elSummaryReportckbx;
   private static JCheckBox elAlphaOrderckbx;
   private static JCheckBox elGradeOrderckbx;
   private static JCheckBox elHROrderckbx;
   JTextField jtfSkipCodes = new JTextField("DPN");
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
   JButton selectACodeButton = new JButton("OK");
   JDialog selectACodeDialog;

   // Declare a variable as parent frame.
   private static Master master = null;

   // Save the last year referenced.
   private static String elYearString;
   private static String elGradeFromString;
   private static String elGradeToString;
   private static String elDateFromString;
   private static String elDateToString;
   private static stButton elOKBtn;
   private static JDialog elDialog = new JDialog();
   private static JFrame dumDial;
   private static String elLateArrivalEndTimeString;
   private static String elLateArrivalBegTimeString;
   private static String elEarlyDepartEndTimeString;
   private static String elEarlyDepartBegTimeString;
   private static JTable elDetTable;
   private static JTable elSumTable;
   private static JFrame elDetDialog;
   private static JFrame elSumDialog;
   private static JButton elSumPrint;
   private static JButton elSumClose;
   private static JButton elDetClose;
   private static AtPopupGrayBox ap2;
   private static JButton elSumSetup;
   private static String userDistrict;
   private static String userSchool;

// This handles the 'selectACodeButton' object action.
   void selectACodeButton_keyTyped(KeyEvent ke) {
      // Runs only for the OK button. Each of the five boxes A to E is read in order, and any error
      // dialog returns before the skip-code field is touched. This leaves the earlier picks in
      // their fields but leaves jtfSkipCodes and the dialog as they were.
      if( ke.getSource() == selectACodeButton ) {
         // store the value of the abseencecodebox locally
         if( absenceA.getSelectedItem().toString().trim().substring(0,2) == null | absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0,2).equals("") ) {
                    // A "00" or empty first box clears both of its values, so a later box can fill
                    // the blank slots without this one counting as a code.
                    comboValue = ("");
                    hiddenComboValue = ("");
          } else {
               // Every item in the box must be at least four characters once trimmed, or these
               // substrings throw. The part before the separator is kept as the hidden code, and
               // the character at index 3 becomes the code shown to the user. For the item "01
               // X...", the hidden value is "01" and the shown value is "X".
               comboValue = absenceA.getSelectedItem().toString().trim().substring(3,4);
               // The two-character hidden code is the key used by the duplicate checks below.
               hiddenComboValue = absenceA.getSelectedItem().toString().trim().substring(0,2);
         }

         // store the value of the abseencecodebox locally
         if( absenceB.getSelectedItem().toString().trim().substring(0,2) == null | absenceB.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceB.getSelectedItem().toString().trim().substring(0,2).equals("")) {
                    // An unused box is allowed, whatever the boxes before it hold.
                    comboValue2 = ("");
                    hiddenComboValue2 = ("");
         } else if( absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") |  absenceA.getSelectedItem().toString().trim().substring(0,2) == null | absenceA.getSelectedItem().toString().trim().substring(0,2).equals("") ) {
                    // A box may only be used when every box before it has a real selection. This
                    // keeps the chosen codes packed from box A forward.
                    String s1 = ("Please make sure the previous boxes have a selection.");
                    JOptionPane.showMessageDialog(null, s1, "Error", JOptionPane.ERROR_MESSAGE);
                    return;
         } else {
              // Box B takes its value only after box A was checked as used.
              comboValue2 = absenceB.getSelectedItem().toString().trim().substring(3,4);
              hiddenComboValue2 = absenceB.getSelectedItem().toString().trim().substring(0,2);
         }

         // store the value of the abseencecodebox locally
         if( absenceC.getSelectedItem().toString().trim().substring(0,2) == null | absenceC.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceC.getSelectedItem().toString().trim().substring(0,2).equals("")) {
                    // An unused box C resets its slot, so a value from an earlier run does not
                    // carry over.
                    comboValue3 = ("");
                    hiddenComboValue3 = ("");
         } else if( absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") |  absenceA.getSelectedItem().toString().trim().substring(0,2) == null | absenceA.getSelectedItem().toString().trim().substring(0,2).equals("") | absenceB.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceB.getSelectedItem().toString().trim().substring(0,2) == null | absenceB.getSelectedItem().toString().trim().substring(0,2).equals("") ) {
                    // Box C needs both A and B to be used.
                    String s1 = ("Please make sure the previous boxes have a selection.");
                    JOptionPane.showMessageDialog(null, s1, "Error", JOptionPane.ERROR_MESSAGE);
                    return;
         } else {
                    // The same four-character item format as box A applies here.
                    comboValue3 = absenceC.getSelectedItem().toString().trim().substring(3,4);
                    hiddenComboValue3 = absenceC.getSelectedItem().toString().trim().substring(0,2);
         }

         // store the value of the abseencecodebox locally
         if( absenceD.getSelectedItem().toString().trim().substring(0,2) == null | absenceD.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceD.getSelectedItem().toString().trim().substring(0,2).equals("")) {
                // Box D may always be left empty.
                comboValue4 = ("");
                hiddenComboValue4 = ("");
         } else if( absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") |  absenceA.getSelectedItem().toString().trim().substring(0,2) == null | absenceA.getSelectedItem().toString().trim().substring(0,2).equals("") | absenceB.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceB.getSelectedItem().toString().trim().substring(0,2) == null | absenceB.getSelectedItem().toString().trim().substring(0,2).equals("") | absenceC.getSelectedItem().toString().trim().substring(0,2).equals("00") |  absenceC.getSelectedItem().toString().trim().substring(0,2) == null | absenceC.getSelectedItem().toString().trim().substring(0,2).equals("") ) {
                    // Box D needs A, B and C to be used.
                    String s1 = ("Please make sure the previous boxes have a selection.");
                    JOptionPane.showMessageDialog(null, s1, "Error", JOptionPane.ERROR_MESSAGE);
                    return;
         } else {
                    comboValue4 = absenceD.getSelectedItem().toString().trim().substring(3,4);
                    hiddenComboValue4 = absenceD.getSelectedItem().toString().trim().substring(0,2);
         }

         // store the value of the abseencecodebox locally
         if( absenceE.getSelectedItem().toString().trim().substring(0,2) == null | absenceE.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceE.getSelectedItem().toString().trim().substring(0,2).equals("")) {
                // Box E may always be left empty.
                comboValue5 = ("");
                hiddenComboValue5 = ("");
         } else if( absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") |  absenceA.getSelectedItem().toString().trim().substring(0,2) == null | absenceA.getSelectedItem().toString().trim().substring(0,2).equals("") | absenceB.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceB.getSelectedItem().toString().trim().substring(0,2) == null | absenceB.getSelectedItem().toString().trim().substring(0,2).equals("") | absenceC.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceC.getSelectedItem().toString().trim().substring(0,2) == null | absenceC.getSelectedItem().toString().trim().substring(0,2).equals("") | absenceD.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceD.getSelectedItem().toString().trim().substring(0,2) == null | absenceD.getSelectedItem().toString().trim().substring(0,2).equals("")) {
                    // Box E needs all four boxes before it to be used.
                    String s1 = ("Please make sure the previous boxes have a selection.");
                    JOptionPane.showMessageDialog(null, s1, "Error", JOptionPane.ERROR_MESSAGE);
                    return;
         } else {
                   comboValue5 = absenceE.getSelectedItem().toString().trim().substring(3,4);
                   hiddenComboValue5 = absenceE.getSelectedItem().toString().trim().substring(0,2);
         }

         // Check to make sure duplication of codes did not occur
         if( !hiddenComboValue5.trim().equals("") & !hiddenComboValue5.trim().equals(null) & !hiddenComboValue5.trim().equals("00") ) {
           // Only a real code (not empty and not "00") is compared, so two blank boxes never count
           // as a duplicate. Each code is compared against the other four.
           if( hiddenComboValue5.trim().equals(hiddenComboValue4.trim()) | hiddenComboValue5.trim().equals(hiddenComboValue3.trim()) | hiddenComboValue5.trim().equals(hiddenComboValue2.trim()) | hiddenComboValue5.trim().equals(hiddenComboValue.trim()) ) {
               String s1 = "Duplicate code selected!";
               JOptionPane.showMessageDialog(null, s1, "Error", JOptionPane.ERROR_MESSAGE);
               return;
            }
         }

         // Check to make sure duplication of codes did not occur
         if( !hiddenComboValue4.trim().equals("") & !hiddenComboValue4.trim().equals(null) & !hiddenComboValue4.trim().equals("00")) {
            // This check is the same as the one for box E, so the first duplicate found stops the
            // method with one message.
            if( hiddenComboValue4.trim().equals(hiddenComboValue5.trim()) | hiddenComboValue4.trim().equals(hiddenComboValue3.trim()) | hiddenComboValue4.trim().equals(hiddenComboValue2.trim()) | hiddenComboValue4.trim().equals(hiddenComboValue.trim()) ) {
               String s1 = "Duplicate code selected!";
               JOptionPane.showMessageDialog(null, s1, "Error", JOptionPane.ERROR_MESSAGE);
               return;
            }
         }

         // Check to make sure duplication of codes did not occur
         if( !hiddenComboValue3.trim().equals("") & !hiddenComboValue3.trim().equals(null) & !hiddenComboValue3.trim().equals("00") ) {
            if( hiddenComboValue3.trim().equals(hiddenComboValue5.trim()) | hiddenComboValue3.trim().equals(hiddenComboValue4.trim()) | hiddenComboValue3.trim().equals(hiddenComboValue2.trim()) | hiddenComboValue3.trim().equals(hiddenComboValue.trim()) ) {
               String s1 = "Duplicate code selected!";
               JOptionPane.showMessageDialog(null, s1, "Error", JOptionPane.ERROR_MESSAGE);
               return;
            }
         }

         // Check to make sure duplication of codes did not occur
         if( !hiddenComboValue2.trim().equals("") & !hiddenComboValue2.trim().equals(null) & !hiddenComboValue2.trim().equals("00") ) {
            if( hiddenComboValue2.trim().equals(hiddenComboValue5.trim()) | hiddenComboValue2.trim().equals(hiddenComboValue4.trim()) | hiddenComboValue2.trim().equals(hiddenComboValue3.trim()) | hiddenComboValue2.trim().equals(hiddenComboValue.trim())) {
               String s1 = "Duplicate code selected!";
               JOptionPane.showMessageDialog(null, s1, "Error", JOptionPane.ERROR_MESSAGE);
               return;
            }
         }

         // Check to make sure duplication of codes did not occur
         if( !hiddenComboValue.trim().equals("") & !hiddenComboValue.trim().equals(null) & !hiddenComboValue.trim().equals("00") ) {
            if( hiddenComboValue.trim().equals(hiddenComboValue5.trim()) | hiddenComboValue.trim().equals(hiddenComboValue4.trim()) | hiddenComboValue.trim().equals(hiddenComboValue3.trim()) | hiddenComboValue.trim().equals(hiddenComboValue2.trim()) ) {
               String s1 = "Duplicate code selected!";
               JOptionPane.showMessageDialog(null, s1, "Error", JOptionPane.ERROR_MESSAGE);
               return;
            }
         }

         // The reset happens before the concatenation, so a failed check earlier in the method
         // never leaves a half-built total.
         hiddenComboTotalValue = "";
         // Slots are joined by single spaces, including the empty ones. A through C filled with
         // "01", "02" and "03" gives "01 02 03  " with two trailing separators. Any reader of this
         // string must allow for blank slots.
         hiddenComboTotalValue = hiddenComboValue.trim() + " "  + hiddenComboValue2.trim() + " " + hiddenComboValue3.trim() + " " + hiddenComboValue4.trim() + " " + hiddenComboValue5.trim();

         comboTotalValue = "";
         // The displayed string uses the same five-slot layout as the hidden one, so positions
         // line up between the two.
         comboTotalValue = comboValue.trim() + " "  + comboValue2.trim() + " " + comboValue3.trim() + " " + comboValue4.trim() + " " + comboValue5.trim();

         // The skip field shows the one-character codes, not the two-character hidden ones. It
         // replaces the initial "DPN" text.
         jtfSkipCodes.setText(comboTotalValue);
         // The dialog closes only after every check has passed.
         selectACodeDialog.dispose();
      }
   }

   /**
    * A change to the skip-codes check box has no effect here.
    */
   void elSkipLeaveCodesckbx_itemStateChanged(ItemEvent ie) {
   }

   /**
    * Sort choices act like radio buttons. Picking one clears the other two, while clearing one
    * leaves none selected.
    */
   void alphaOrderckbx_itemStateChanged(ItemEvent ie) {
      if ( elAlphaOrderckbx.isSelected() ) {
	  elGradeOrderckbx.setSelected(false);
	  elHROrderckbx.setSelected(false);
      }
   }

   /**
    * Grade order excludes alphabetical order and homeroom order.
    */
   void gradeOrderckbx_itemStateChanged(ItemEvent ie) {
      if ( elGradeOrderckbx.isSelected() ) {
          elAlphaOrderckbx.setSelected(false);
	  elHROrderckbx.setSelected(false);
      }
   }

   /**
    * Homeroom order excludes the other two sort choices.
    */
   void hrOrderckbx_itemStateChanged(ItemEvent ie) {
      if ( elHROrderckbx.isSelected() ) {
	   elGradeOrderckbx.setSelected(false);
	   elAlphaOrderckbx.setSelected(false);
      }
   }

   /**
    * Detail and summary reports are mutually exclusive. Unchecking one does not check the other.
    */
   void detailReportckbx_itemStateChanged(ItemEvent ie) {
      if ( elDetailReportckbx.isSelected() ) {
	   elSummaryReportckbx.setSelected(false);
      }
   }

   /**
    * Checking the summary report clears the detail report.
    */
   void summaryReportckbx_itemStateChanged(ItemEvent ie) {
      if ( elSummaryReportckbx.isSelected() ) {
	   elDetailReportckbx.setSelected(false);
      }
   }

   /**
    * Closes the setup dialog together with its hidden owner frame, so neither window is left
    * behind. The null checks allow this to run before either one exists.
    */
   static void elDialog_windowClosing(WindowEvent me) {
      if( elDialog != null ) {
         elDialog.dispose();
      }
      if( dumDial != null ) {
         dumDial.dispose();
      }
   }

   /**
    * The report work runs on the calling event thread, because run() is called rather than
    * start().
    */
   void elOKBtn_actionPerformed(ActionEvent ae) {
      if( ae.getSource() == elOKBtn ) {
         DoActThread dat = new DoActThread();
         dat.run();
      }
   }

   /**
    * Closing the summary window also disposes of the shared owner frame.
    */
   static void elSumDialog_windowClosing(WindowEvent me) {
      if( elSumDialog != null ) {
         elSumDialog.dispose();
      }
      if( dumDial != null ) {
         dumDial.dispose();
      }
   }

   /**
    * The header and footer text comes from the static setup values saved by the last run, so
    * printing before a run shows "null" in these fields.
    */
   void elSumPrint_actionPerformed(ActionEvent ae) {
      if( ae.getSource() == elSumPrint ) {
         String title = "Late Arrival / Early Departure Report";
         String subheader = "Summary Analysis";
         String topleft1 = "Dist: " + userDistrict;
         String topleft2 = "School: " + userSchool;
         String topleft3 = "Year: " + elYearString;
         String topright2 = "Grade Span: " + elGradeFromString + " to " + elGradeToString;
         String topright3 = "";
         String bottomleft1 = "Time Span: " + elLateArrivalBegTimeString + " to " + elLateArrivalEndTimeString + " || " + elEarlyDepartBegTimeString + " to " + elEarlyDepartEndTimeString;
         String bottomleft2 = "Date Span: " + elDateFromString + " to " + elDateToString;
         String bottomright1 = "";

         // The summary table is printed with the header and footer lines built above.
         new miscPrintJasperReport( elSumTable, 1, title, subheader, topleft1, topleft2, topleft3, topright2, topright3, bottomleft1, bottomleft2, bottomright1, 7, 7 );
      }
   }

   /**
    * Only one detail popup is kept open at a time, so the previous one is disposed of before a new
    * one is built.
    */
   void elSumTable_mousePressed( MouseEvent me ) {
      // Close any popup that is still open.
      if( AtPopupGrayBox.atDetDialog != null ) {
         AtPopupGrayBox.atDetDialog.dispose();
      }
      // The column index is not used. A click anywhere in the row opens the popup.
      elSumTable.getSelectedColumn();
      if ( me.getClickCount() == 1 ) {
         // The popup is built from columns 0 to 2 of the selected row. The table must have at
         // least three columns and a selected row.
         int row = elSumTable.getSelectedRow();
         Vector b = new Vector(1,1);
         PAMSComboBox PCB = new PAMSComboBox(b);
         // The false flag tells the popup that the click came from the summary table.
         ap2 = new AtPopupGrayBox(PCB, elSumTable.getValueAt( row, 0).toString(), elSumTable.getValueAt( row, 1).toString(), elSumTable.getValueAt( row, 2).toString(), elYearString, false, master, userDistrict, userSchool, null);
      }
   }

   void elDetTable_mousePressed( MouseEvent me ) {
      // Close any popup that is still open.
      if( AtPopupGrayBox.atDetDialog != null ) {
         AtPopupGrayBox.atDetDialog.dispose();
      }
      elDetTable.getSelectedColumn();
      if ( me.getClickCount() == 1 ) {
         int row = elDetTable.getSelectedRow();
         Vector b = new Vector(1,1);
         PAMSComboBox PCB = new PAMSComboBox(b);
         // The true flag marks a click from the detail table. The popup reuses the year from the
         // last run.
         ap2 = new AtPopupGrayBox(PCB, elDetTable.getValueAt( row, 0).toString(), elDetTable.getValueAt( row, 1).toString(), elDetTable.getValueAt( row, 2).toString(), elYearString, true, master, userDistrict, userSchool, null);
      }
   }

   /**
    * Pressing a key on the print button prints the same report as clicking it.
    */
   void elSumPrint_keyTyped(KeyEvent ke) {
      if( ke.getSource() == elSumPrint ) {
         String title = "Late Arrival / Early Departure Report";
         String subheader = "Summary Analysis";
         String topleft1 = "Dist: " + userDistrict;
         String topleft2 = "School: " + userSchool;
         String topleft3 = "Year: " + elYearString;
         String topright2 = "Grade Span: " + elGradeFromString + " to " + elGradeToString;
         String topright3 = "";
         String bottomleft1 = "Time Span: " + elLateArrivalBegTimeString + " to " + elLateArrivalEndTimeString + " || " + elEarlyDepartBegTimeString + " to " + elEarlyDepartEndTimeString;
         String bottomleft2 = "Date Span: " + elDateFromString + " to " + elDateToString;
         String bottomright1 = "";

         new miscPrintJasperReport( elSumTable, 1, title, subheader, topleft1, topleft2, topleft3, topright2, topright3, bottomleft1, bottomleft2, bottomright1, 7, 7 );
      }
   }

   /**
    * Unlike the mouse handler, this does not check the event source. Any key typed here starts the
    * run.
    */
   void elOKBtn_keyTyped(KeyEvent ke) {
         DoActThread dat = new DoActThread();
         dat.run();
   }

   /**
    * Closing the summary leaves the owner frame open, unlike the window-close handler.
    */
   void elSumClose_actionPerformed(ActionEvent ae) {
      if( ae.getSource() == elSumClose ) {
         if( elSumDialog != null) {
            elSumDialog.dispose();
         }
      }
   }

   /**
    * Closing the summary from the keyboard works the same way as clicking the close button.
    */
   void elSumClose_keyTyped(KeyEvent ke) {
      if( ke.getSource() == elSumClose ) {
         if( elSumDialog != null) {
            elSumDialog.dispose();
         }
      }
   }

   /**
    * Only the detail window is closed.
    */
   void elDetClose_actionPerformed(ActionEvent ae) {
      if( ae.getSource() == elDetClose ) {
         if(  elDetDialog != null) {
            elDetDialog.dispose();
         }
      }
   }

   void elDetClose_keyTyped(KeyEvent ke) {
      if( ke.getSource() == elDetClose ) {
         if(  elDetDialog != null) {
            elDetDialog.dispose();
         }
      }
   }

   /**
    * Returns to setup. The summary window is disposed of first, so the two are never open
    * together.
    */
   void elSumSetup_actionPerformed(ActionEvent ae) {
      if( ae.getSource() == elSumSetup ) {
         if( elSumDialog != null) {
            elSumDialog.dispose();
         }
         // The saved static values from the last run are still in place when setup opens again.
         getEarlyLateSetup();
      }
   }

   /**
    * The keyboard path back to setup matches the button path above.
    */
   void elSumSetup_keyTyped(KeyEvent ke) {
      if( ke.getSource() == elSumSetup ) {
         if( elSumDialog != null) {
            elSumDialog.dispose();
         }
         getEarlyLateSetup();
      }
   }

   /**
    * The form name passed here picks the help page, so it must match the class name.
    */
   void elSumHelp_actionPerformed(ActionEvent ae) {
      ApplicationHelpScreen applicationHelp = new ApplicationHelpScreen("atEarlyLate"); // send the name of the form
      applicationHelp.setVisible(true);
   }

   void elSumHelp_keyTyped(KeyEvent ke) {
      ApplicationHelpScreen applicationHelp = new ApplicationHelpScreen("atEarlyLate"); // send the name of the form
      applicationHelp.setVisible(true);
   }

   void elHelp_actionPerformed(ActionEvent ae) {
      ApplicationHelpScreen applicationHelp = new ApplicationHelpScreen("atEarlyLate"); // send the name of the form
      applicationHelp.setVisible(true);
   }

   void elHelp_keyTyped(KeyEvent ke) {
      ApplicationHelpScreen applicationHelp = new ApplicationHelpScreen("atEarlyLate"); // send the name of the form
      applicationHelp.setVisible(true);
   }

   /**
    * Cancel disposes of the owner frame first and then the dialog. Either one may be null.
    */
   void elCancelBtn_keyTyped(KeyEvent ke) {
      if ( dumDial != null ) {
         dumDial.dispose();
      }
      if ( elDialog != null ) {
         elDialog.dispose();
      }
   }

   /**
    * Clicking cancel gives the same result as pressing a key on the cancel button.
    */
   void elCancelBtn_actionPerformed(ActionEvent ae) {
      if ( dumDial != null ) {
         dumDial.dispose();
      }
      if ( elDialog != null ) {
         elDialog.dispose();
      }
   }

} // end of atEarlyLate
