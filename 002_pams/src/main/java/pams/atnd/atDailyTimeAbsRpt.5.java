package pams.atnd;
import java.awt.event.ActionEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import pams.misc.PAMSComboBox;

/**
 * Holds the skip-code selection for the daily time and absence report. All state is static, so
 * every instance shares the same five combo boxes, dialog and results. The last accepted selection
 * stays in the fields between runs.
 */
public class atDailyTimeAbsRpt implements FocusListener {
  private static JLabel jlPrintOver;
  private static JTextField jtfSkipCodes;
  private static PAMSComboBox absenceA;
  private static PAMSComboBox absenceB;
  private static PAMSComboBox absenceC;
  private static PAMSComboBox absenceD;
  private static PAMSComboBox absenceE;
  private static JDialog selectACodeDialog;
  static private String comboValue5;
  static private String comboValue4;
  static private String comboValue3;
  static private String comboValue2;
  static private String comboValue;
  static private String comboTotalValue;
  static private String hiddenComboValue5;
  static private String hiddenComboValue4;
  static private String hiddenComboValue3;
  static private String hiddenComboValue2;
  static private String hiddenComboValue;
  static private String hiddenComboTotalValue = "";


  //**********************************************************************************
  //Presses button
  void selectACodeButton_actionPerformed(ActionEvent e) {
      // Each item's text must be at least four characters after trimming, or substring(3,4) below
      // throws. The first two characters are the code, and the character at index 3 is the letter
      // shown to the user. For example, an item "12 X" gives hidden "12" and visible "X".
      if (absenceA.getSelectedItem().toString().trim().substring(0,2) == null | (absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00")) | ( absenceA.getSelectedItem().toString().trim().substring(0,2).equals(""))){
       // A code of "00" or an empty code means the box has no selection, and the slot is stored as
       // empty strings.
       comboValue ="";
       hiddenComboValue = "";
      }else{
       comboValue = absenceA.getSelectedItem().toString().trim().substring(3,4);
       hiddenComboValue = absenceA.getSelectedItem().toString().trim().substring(0, 2);

      }

      if (absenceB.getSelectedItem().toString().trim().substring(0,2) == null | (absenceB.getSelectedItem().toString().trim().substring(0,2).equals("00")) | ( absenceB.getSelectedItem().toString().trim().substring(0,2).equals(""))){
         comboValue2 ="";
         hiddenComboValue2 = "";
       }else{
         // Boxes must be filled from left to right. A selection in a later box is refused while
         // any earlier box is empty or "00". Because of this early return, the fields for box A
         // (and those of later boxes set earlier) keep their new values, while the remaining
         // fields keep whatever they held from the previous run.
         if(absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0,2) == null | (absenceA.getSelectedItem().toString().trim().substring(0,2).equals("")) ){
          String message1 = "Please make sure the previous boxes have a selection.";
          JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
          return;
         } else{
           comboValue2 = absenceB.getSelectedItem().toString().trim().substring(3,4);
           hiddenComboValue2 = absenceB.getSelectedItem().toString().trim().substring(0, 2); }

       }


       // Box C is allowed only when both A and B hold real codes.
       if (absenceC.getSelectedItem().toString().trim().substring(0,2) == null | (absenceC.getSelectedItem().toString().trim().substring(0,2).equals("00")) | (absenceC.getSelectedItem().toString().trim().substring(0,2).equals(""))){
         comboValue3 ="";
         hiddenComboValue3 = "";
       }else{
         if(absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0,2) == null | (absenceA.getSelectedItem().toString().trim().substring(0,2).equals("")) | absenceB.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceB.getSelectedItem().toString().trim().substring(0,2) == null | (absenceB.getSelectedItem().toString().trim().substring(0,2).equals("")) ){
          String message1 = "Please make sure the previous boxes have a selection.";
          JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
          return;
         } else{
           comboValue3 = absenceC.getSelectedItem().toString().trim().substring(3,4);
           hiddenComboValue3 = absenceC.getSelectedItem().toString().trim().substring(0, 2); }
       }

       // Box D is allowed only when A, B and C hold real codes.
       if (absenceD.getSelectedItem().toString().trim().substring(0,2) == null | (absenceD.getSelectedItem().toString().trim().substring(0,2).equals("00")) | (absenceD.getSelectedItem().toString().trim().substring(0,2).equals(""))){
         comboValue4 ="";
         hiddenComboValue4 = "";
       }else{
         if(absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0,2) == null | (absenceA.getSelectedItem().toString().trim().substring(0,2).equals("")) | absenceB.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceB.getSelectedItem().toString().trim().substring(0,2) == null | (absenceB.getSelectedItem().toString().trim().substring(0,2).equals("")) | absenceC.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceC.getSelectedItem().toString().trim().substring(0,2) == null | (absenceC.getSelectedItem().toString().trim().substring(0,2).equals(""))){
          String message1 = "Please make sure the previous boxes have a selection.";
          JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
          return;
         } else{
           comboValue4 = absenceD.getSelectedItem().toString().trim().substring(3,4);
           hiddenComboValue4 = absenceD.getSelectedItem().toString().trim().substring(0, 2); }
       }

       // Box E is allowed only when A through D hold real codes.
       if (absenceE.getSelectedItem().toString().trim().substring(0,2) == null | (absenceE.getSelectedItem().toString().trim().substring(0,2).equals("00")) | (absenceE.getSelectedItem().toString().trim().substring(0,2).equals(""))){
         comboValue5 ="";
         hiddenComboValue5 = "";
       }else{
         if(absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0,2) == null | (absenceA.getSelectedItem().toString().trim().substring(0,2).equals("")) | absenceB.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceB.getSelectedItem().toString().trim().substring(0,2) == null | (absenceB.getSelectedItem().toString().trim().substring(0,2).equals("")) | absenceC.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceC.getSelectedItem().toString().trim().substring(0,2) == null | (absenceC.getSelectedItem().toString().trim().substring(0,2).equals("")) | absenceD.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceD.getSelectedItem().toString().trim().substring(0,2) == null | (absenceD.getSelectedItem().toString().trim().substring(0,2).equals(""))){
          String message1 = "Please make sure the previous boxes have a selection.";
          JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
          return;
         } else{
           comboValue5 = absenceE.getSelectedItem().toString().trim().substring(3,4);
           hiddenComboValue5 = absenceE.getSelectedItem().toString().trim().substring(0, 2); }
       }


       //Start checks for duplicate codes.
       if(!(hiddenComboValue5.trim().equals("")) && !(hiddenComboValue5.trim().equals(null)) && !(hiddenComboValue5.trim().equals("00")) && (hiddenComboValue5.trim().equals(hiddenComboValue4.trim()) | hiddenComboValue5.trim().equals(hiddenComboValue3.trim()) | hiddenComboValue5.trim().equals(hiddenComboValue2.trim()) | hiddenComboValue5.trim().equals(hiddenComboValue.trim()))){
          String message1 = "Duplicate code selected!";
          JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
          return;}

      if(!(hiddenComboValue4.trim().equals("")) && !(hiddenComboValue4.trim().equals(null)) && !(hiddenComboValue4.trim().equals("00")) && (hiddenComboValue4.trim().equals(hiddenComboValue5.trim()) | hiddenComboValue4.trim().equals(hiddenComboValue3.trim()) | hiddenComboValue4.trim().equals(hiddenComboValue2.trim()) | hiddenComboValue4.trim().equals(hiddenComboValue.trim()))){
          String message1 = "Duplicate code selected!";
          JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
          return;}

      if(!(hiddenComboValue3.trim().equals("")) && !(hiddenComboValue3.trim().equals(null)) && !(hiddenComboValue3.trim().equals("00")) && (hiddenComboValue3.trim().equals(hiddenComboValue5.trim()) | hiddenComboValue3.trim().equals(hiddenComboValue4.trim()) | hiddenComboValue3.trim().equals(hiddenComboValue2.trim()) | hiddenComboValue3.trim().equals(hiddenComboValue.trim()))){
          String message1 = "Duplicate code selected!";
          JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
          return;}

      if(!(hiddenComboValue2.trim().equals("")) && !(hiddenComboValue2.trim().equals(null)) && !(hiddenComboValue2.trim().equals("00")) && (hiddenComboValue2.trim().equals(hiddenComboValue5.trim()) | hiddenComboValue2.trim().equals(hiddenComboValue4.trim()) | hiddenComboValue2.trim().equals(hiddenComboValue3.trim()) | hiddenComboValue2.trim().equals(hiddenComboValue.trim()))){
          String message1 = "Duplicate code selected!";
          JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
          return;}

      if(!(hiddenComboValue.trim().equals("")) && !(hiddenComboValue.trim().equals(null)) && !(hiddenComboValue.trim().equals("00")) && (hiddenComboValue.trim().equals(hiddenComboValue5.trim()) | hiddenComboValue.trim().equals(hiddenComboValue4.trim()) | hiddenComboValue.trim().equals(hiddenComboValue3.trim()) | hiddenComboValue.trim().equals(hiddenComboValue2.trim()))){
          String message1 = "Duplicate code selected!";
          JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
          return;}

        //End check for duplicate codes




      hiddenComboTotalValue = "";
      // This string is only stored in the static field; this method does not show it or save it.
      hiddenComboTotalValue = hiddenComboValue.trim() + " " + hiddenComboValue2.trim() + " " + hiddenComboValue3.trim() + " " + hiddenComboValue4.trim() + " " + hiddenComboValue5.trim();
      comboTotalValue = "";
      // Empty slots still add their separator, so the result always has four spaces. For example,
      // with A "12 X", B "34 Y" and the rest "00", the result is "X Y" followed by three trailing
      // spaces, and the hidden string is "12 34" followed by three trailing spaces.
      comboTotalValue = comboValue.trim() + " " + comboValue2.trim() + " " + comboValue3.trim() + " " + comboValue4.trim() + " " + comboValue5.trim();
      // The text field and the saved setting are written only after every check has passed, so a
      // rejected selection changes neither of them.
      jtfSkipCodes.setText(comboTotalValue);
      //** Focus change
      jlPrintOver.requestFocus();
      // The saved value is the letter string, not the two-character codes, so the codes are not
      // kept in this setting.
      setFileText("AtSkipCodes", comboTotalValue);
      // Closing the dialog is the last step, and it is reached only on success.
      selectACodeDialog.dispose();
  }
  //**************************************************
  void selectACodeButton_keyTyped(KeyEvent e) {
      // The same layout rule applies here: the code is in characters 0 to 1, the letter is at
      // index 3, and the text is at least four characters long.
      if (absenceA.getSelectedItem().toString().trim().substring(0,2) == null | (absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00")) | ( absenceA.getSelectedItem().toString().trim().substring(0,2).equals(""))){
       comboValue ="";
       hiddenComboValue = "";
      }else{
       comboValue = absenceA.getSelectedItem().toString().trim().substring(3,4);
       hiddenComboValue = absenceA.getSelectedItem().toString().trim().substring(0, 2);

      }

      if (absenceB.getSelectedItem().toString().trim().substring(0,2) == null | (absenceB.getSelectedItem().toString().trim().substring(0,2).equals("00")) | ( absenceB.getSelectedItem().toString().trim().substring(0,2).equals(""))){
         comboValue2 ="";
         hiddenComboValue2 = "";
       }else{
         // The same left-to-right rule applies: box B is refused unless A holds a real code.
         if(absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0,2) == null | (absenceA.getSelectedItem().toString().trim().substring(0,2).equals("")) ){
          String message1 = "Please make sure the previous boxes have a selection.";
          JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
          return;
         } else{
           comboValue2 = absenceB.getSelectedItem().toString().trim().substring(3,4);
           hiddenComboValue2 = absenceB.getSelectedItem().toString().trim().substring(0, 2); }

       }


       if (absenceC.getSelectedItem().toString().trim().substring(0,2) == null | (absenceC.getSelectedItem().toString().trim().substring(0,2).equals("00")) | (absenceC.getSelectedItem().toString().trim().substring(0,2).equals(""))){
         comboValue3 ="";
         hiddenComboValue3 = "";
       }else{
         if(absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0,2) == null | (absenceA.getSelectedItem().toString().trim().substring(0,2).equals("")) | absenceB.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceB.getSelectedItem().toString().trim().substring(0,2) == null | (absenceB.getSelectedItem().toString().trim().substring(0,2).equals("")) ){
          String message1 = "Please make sure the previous boxes have a selection.";
          JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
          return;
         } else{
           comboValue3 = absenceC.getSelectedItem().toString().trim().substring(3,4);
           hiddenComboValue3 = absenceC.getSelectedItem().toString().trim().substring(0, 2); }
       }

       if (absenceD.getSelectedItem().toString().trim().substring(0,2) == null | (absenceD.getSelectedItem().toString().trim().substring(0,2).equals("00")) | (absenceD.getSelectedItem().toString().trim().substring(0,2).equals(""))){
         comboValue4 ="";
         hiddenComboValue4 = "";
       }else{
         if(absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0,2) == null | (absenceA.getSelectedItem().toString().trim().substring(0,2).equals("")) | absenceB.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceB.getSelectedItem().toString().trim().substring(0,2) == null | (absenceB.getSelectedItem().toString().trim().substring(0,2).equals("")) | absenceC.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceC.getSelectedItem().toString().trim().substring(0,2) == null | (absenceC.getSelectedItem().toString().trim().substring(0,2).equals(""))){
          String message1 = "Please make sure the previous boxes have a selection.";
          JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
          return;
         } else{
           comboValue4 = absenceD.getSelectedItem().toString().trim().substring(3,4);
           hiddenComboValue4 = absenceD.getSelectedItem().toString().trim().substring(0, 2); }
       }

       if (absenceE.getSelectedItem().toString().trim().substring(0,2) == null | (absenceE.getSelectedItem().toString().trim().substring(0,2).equals("00")) | (absenceE.getSelectedItem().toString().trim().substring(0,2).equals(""))){
         comboValue5 ="";
         hiddenComboValue5 = "";
       }else{
         if(absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0,2) == null | (absenceA.getSelectedItem().toString().trim().substring(0,2).equals("")) | absenceB.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceB.getSelectedItem().toString().trim().substring(0,2) == null | (absenceB.getSelectedItem().toString().trim().substring(0,2).equals("")) | absenceC.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceC.getSelectedItem().toString().trim().substring(0,2) == null | (absenceC.getSelectedItem().toString().trim().substring(0,2).equals("")) | absenceD.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceD.getSelectedItem().toString().trim().substring(0,2) == null | (absenceD.getSelectedItem().toString().trim().substring(0,2).equals(""))){
          String message1 = "Please make sure the previous boxes have a selection.";
          JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
          return;
         } else{
           comboValue5 = absenceE.getSelectedItem().toString().trim().substring(3,4);
           hiddenComboValue5 = absenceE.getSelectedItem().toString().trim().substring(0, 2); }
       }


       //Start checks for duplicate codes.
       if(!(hiddenComboValue5.trim().equals("")) && !(hiddenComboValue5.trim().equals(null)) && !(hiddenComboValue5.trim().equals("00")) && (hiddenComboValue5.trim().equals(hiddenComboValue4.trim()) | hiddenComboValue5.trim().equals(hiddenComboValue3.trim()) | hiddenComboValue5.trim().equals(hiddenComboValue2.trim()) | hiddenComboValue5.trim().equals(hiddenComboValue.trim()))){
          String message1 = "Duplicate code selected!";
          JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
          return;}

      if(!(hiddenComboValue4.trim().equals("")) && !(hiddenComboValue4.trim().equals(null)) && !(hiddenComboValue4.trim().equals("00")) && (hiddenComboValue4.trim().equals(hiddenComboValue5.trim()) | hiddenComboValue4.trim().equals(hiddenComboValue3.trim()) | hiddenComboValue4.trim().equals(hiddenComboValue2.trim()) | hiddenComboValue4.trim().equals(hiddenComboValue.trim()))){
          String message1 = "Duplicate code selected!";
          JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
          return;}

      if(!(hiddenComboValue3.trim().equals("")) && !(hiddenComboValue3.trim().equals(null)) && !(hiddenComboValue3.trim().equals("00")) && (hiddenComboValue3.trim().equals(hiddenComboValue5.trim()) | hiddenComboValue3.trim().equals(hiddenComboValue4.trim()) | hiddenComboValue3.trim().equals(hiddenComboValue2.trim()) | hiddenComboValue3.trim().equals(hiddenComboValue.trim()))){
          String message1 = "Duplicate code selected!";
          JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
          return;}

      if(!(hiddenComboValue2.trim().equals("")) && !(hiddenComboValue2.trim().equals(null)) && !(hiddenComboValue2.trim().equals("00")) && (hiddenComboValue2.trim().equals(hiddenComboValue5.trim()) | hiddenComboValue2.trim().equals(hiddenComboValue4.trim()) | hiddenComboValue2.trim().equals(hiddenComboValue3.trim()) | hiddenComboValue2.trim().equals(hiddenComboValue.trim()))){
          String message1 = "Duplicate code selected!";
          JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
          return;}

      if(!(hiddenComboValue.trim().equals("")) && !(hiddenComboValue.trim().equals(null)) && !(hiddenComboValue.trim().equals("00")) && (hiddenComboValue.trim().equals(hiddenComboValue5.trim()) | hiddenComboValue.trim().equals(hiddenComboValue4.trim()) | hiddenComboValue.trim().equals(hiddenComboValue3.trim()) | hiddenComboValue.trim().equals(hiddenComboValue2.trim()))){
          String message1 = "Duplicate code selected!";
          JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
          return;}

        //End check for duplicate codes


      hiddenComboTotalValue = "";
      hiddenComboTotalValue = hiddenComboValue.trim() + " " + hiddenComboValue2.trim() + " " + hiddenComboValue3.trim() + " " + hiddenComboValue4.trim() + " " + hiddenComboValue5.trim();
      comboTotalValue = "";
      // This gives the same spacing as in the button handler, with four separators whatever the
      // number of slots filled.
      comboTotalValue = comboValue.trim() + " " + comboValue2.trim() + " " + comboValue3.trim() + " " + comboValue4.trim() + " " + comboValue5.trim();
      jtfSkipCodes.setText(comboTotalValue);
      //** Focus change
      jlPrintOver.requestFocus();
      // This saves the letter string under "AtSkipCodes", as the button path does.
      setFileText("AtSkipCodes", comboTotalValue);
      selectACodeDialog.dispose();
  }
}
