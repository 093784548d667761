package pams.atnd;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;
import pams.misc.PAMSComboBox;

/**
 * Swing controller for the performance-attendance report dialog. Nearly all state is static, so
 * every instance shares one dialog, one set of field values and one set of flags; a second open
 * dialog overwrites the first one's state.
 */
public class atPerfAtndRpt implements FocusListener {
    private static javax.swing.JCheckBox paByGradeCheckBox;
    private static javax.swing.JTextField paByGradeFromjtf;
    private static javax.swing.JTextField paByGradeTojtf;
    private static javax.swing.JCheckBox paByHRCheckBox;
    private static javax.swing.JTextField paYearjtf;
    private static javax.swing.JTextField paBeginDatejtf;
    private static javax.swing.JCheckBox paMaxMinCheckBox;
    private static javax.swing.JTextField paMaxMinjtf;
    private static javax.swing.JCheckBox paMaxDayCheckBox;
    private static javax.swing.JTextField paMaxDayjtf;
    private static javax.swing.JCheckBox paIgnoreCodesCheckBox;
    private static javax.swing.JTextField paIgnoreCodesjtf;
    private static javax.swing.JTextField paEndDatejtf;
    private static javax.swing.JPanel paMainPanel;
    private static javax.swing.JDialog paDialog;
    private static String userEndDate = "";
    private static String userStartDate = "";
    private static String paUserYear = "";
    private static String userBeginGrade = "";
    private static String userEndGrade = "";	
	private static String userBeginHR = "";
	private static String userEndHR = "";
    private static PAMSComboBox absenceA;
    private static PAMSComboBox absenceB;
    private static PAMSComboBox absenceC;
    private static PAMSComboBox absenceD;
    private static PAMSComboBox absenceE;
    private static String comboValue;
    private static String comboValue2;
    private static String comboValue3;
    private static String comboValue4;
    private static String comboValue5;
    private static String hiddenComboValue;
    private static String hiddenComboValue2;
    private static String hiddenComboValue3;
    private static String hiddenComboValue4;
    private static String hiddenComboValue5;
    private static String comboTotalValue;
    private static String hiddenComboTotalValue = "";
    private static javax.swing.JDialog selectACodeDialog;
    private static javax.swing.JButton selectACodeButton;
	private static boolean byGrade = false;	
	private static boolean byHR = false;
    private static boolean maxMin = false;
    private static boolean maxDay = false;
    private static boolean ignoreCodes = false;
    private static boolean hasKP = false;
    private String schoolNumberS = "";
    private String schoolDistrictS = "";
    private static java.util.Vector mainVec;
    private static java.util.Vector vect;
    private static String userMaxMin;
    private static String userMaxDay;
    private static StringTokenizer st;
    private static float schoolMins;
    private static javax.swing.JDialog displayDialog;
    private static javax.swing.JDialog dumDial;
    private static Vector totalSelectAddOn;
    private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
    private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
    private static String userDistrict;
    private static String userSchool;   
    private static PAMSComboBox districtCombo;    
    private static PAMSComboBox schoolCombo;   
    private javax.swing.JComboBox hrBox;
    private javax.swing.JComboBox hrBox2;    
    private static javax.swing.JTextField edatejtf;
    private static String userEdate;
    
    /**
     * Closing the dialog disposes all three dialogs that exist. The null checks allow for dialogs
     * that were never created.
     */
    void paCancelBtn_keyTyped(KeyEvent ke){
        if(dumDial != null){
            dumDial.dispose();
        }
        if(paDialog != null){
        paDialog.dispose();
        }
        
        if(displayDialog != null){
            displayDialog.dispose();
        }        
    }
    
    void paCancelBtn_actionPerformed(ActionEvent ae){
        if(dumDial != null){
            dumDial.dispose();
        }
        if(paDialog != null){
        paDialog.dispose();
        }
        
        if(displayDialog != null){
            displayDialog.dispose();
        }
    }    

    /**
     * Clicking the codes field clears earlier selections and opens a new code picker. Any picker
     * still open is disposed first so only one exists at a time.
     */
    void paIgnoreCodesjtf_mouseClicked(MouseEvent me){
        if(me.getSource() == paIgnoreCodesjtf){
            if(selectACodeDialog != null){
                selectACodeDialog.dispose();
            }            
            paIgnoreCodesjtf.setText("");
            getSelectACode();
        }
    }

    void paOKBtn_keyTyped(KeyEvent ke) {
        doAction();
    }

    void doAction(){
// The wait cursor stays set until a validation failure resets it. A run that reaches DoAct does
// not reset it here.
paDialog.setCursor(waitCur);
        if(paByGradeCheckBox.isSelected() && paByGradeFromjtf.getText().toString().trim().equals("")){
            JOptionPane.showMessageDialog(null, "If \"By Grade\" is selected, there needs to be \ngrades in both of the textfields for the begin grade and end grade!","Error",JOptionPane.ERROR_MESSAGE);
            paDialog.setCursor(defCur);
            return;
        }        
        if(paByGradeCheckBox.isSelected() && paByGradeTojtf.getText().toString().trim().equals("")){
            JOptionPane.showMessageDialog(null, "If \"By Grade\" is selected, there needs to be \ngrades in both of the textfields for the begin grade and end grade!","Error",JOptionPane.ERROR_MESSAGE);
            paDialog.setCursor(defCur);
            return;
        }
        // These two length checks run even when "By Grade" is unchecked, so both grade fields must
        // always hold exactly two characters, such as "05" or "-1".
        if(paByGradeTojtf.getText().toString().trim().length() != 2){
            JOptionPane.showMessageDialog(null, "Incorrect grade format!\n  The following is an example of grades to be put into the grade textfields:\n -1, 00, 01, 02, 03, 04, 05, 06, 07, 08, 09, 10, 11, or 12.","Error",JOptionPane.ERROR_MESSAGE);
            paDialog.setCursor(defCur);
            return;
        }
        if(paByGradeFromjtf.getText().toString().trim().length() != 2){
            JOptionPane.showMessageDialog(null, "Incorrect grade format!\n  The following is an example of grades to be put into the grade textfields:\n -1, 00, 01, 02, 03, 04, 05, 06, 07, 08, 09, 10, 11, or 12.","Error",JOptionPane.ERROR_MESSAGE);
            paDialog.setCursor(defCur);
            return;
        }        
        if(paYearjtf.getText().toString().trim().equals("")){
            JOptionPane.showMessageDialog(null, "Please enter a year in the year textfield!","Error",JOptionPane.ERROR_MESSAGE);
            paDialog.setCursor(defCur);
            return;
        }
        
        if((paYearjtf.getText().toString().trim().length()) != 4){
            JOptionPane.showMessageDialog(null,"Please enter a 4 digit year in the year textfield!","Error",JOptionPane.ERROR_MESSAGE);
            paDialog.setCursor(defCur);
            return;
        }
        // The non-short-circuit | evaluates both sides. The result matches || here because neither
        // side has a side effect.
        if( (paBeginDatejtf.getText().toString().trim()).equals("") | (paEndDatejtf.getText().toString().trim()).equals("") ){
            JOptionPane.showMessageDialog(null, "Please make sure both textfields for the date span are filled out!","Error",JOptionPane.ERROR_MESSAGE);
            paDialog.setCursor(defCur);
            return;
        }
        
        if(!(isInSchoolYear(paBeginDatejtf.getText().toString().trim(),paYearjtf.getText().toString().trim())) ){
            JOptionPane.showMessageDialog(null, "Please make sure the begin date field is within the school year! (" + getSchoolStart() + ")","Error", JOptionPane.ERROR_MESSAGE);
            paDialog.setCursor(defCur);
            return;
        }        
        if(!(isInSchoolYear(paEndDatejtf.getText().toString().trim(),paYearjtf.getText().toString().trim())) ){
            JOptionPane.showMessageDialog(null, "Please make sure the end date field is within the school year! (" + getSchoolEnd() + ")","Error", JOptionPane.ERROR_MESSAGE);
            paDialog.setCursor(defCur);
            return;
        }
        // The error is raised only when both fields are empty, so one filled field is enough.
        // maxMin and maxDay are passed on below, but they are never set from the checkboxes in
        // this method.
        if(paMaxDayjtf.getText().toString().trim().equals("") && paMaxMinjtf.getText().toString().trim().equals("")){
            JOptionPane.showMessageDialog(null,"Please make sure the \"Maximum Minutes\" and \"Maximum Days\" \nfields have a value entered!","Error",JOptionPane.ERROR_MESSAGE);
            paDialog.setCursor(defCur);
            return;
        }
        if(paIgnoreCodesCheckBox.isSelected() && (paIgnoreCodesjtf.getText().toString().trim()).equals("")){
            JOptionPane.showMessageDialog(null, "If \"Ignore Codes\" is selected, the textfield \nfor the codes needs to have a value entered!","Error",JOptionPane.ERROR_MESSAGE);
            paDialog.setCursor(defCur);
            return;
        }
        // Both sides of this test are the same, so it only checks that edate is non-empty.
        if(edatejtf.getText().toString().trim().equals("") | edatejtf.getText().toString().trim().equals("")){
            JOptionPane.showMessageDialog(null,"Please make sure there is an edate entered!","Error",JOptionPane.ERROR_MESSAGE);
            paDialog.setCursor(defCur);
            return;
        }        
        
		// The two checkbox listeners keep these options mutually exclusive. Only set flags are
		// changed here, so byGrade, byHR and ignoreCodes stay true from an earlier run when the
		// boxes are later cleared.
		if(paByGradeCheckBox.isSelected()) {
			byGrade = true;
			byHR = false;
		}
		if(paByHRCheckBox.isSelected()) {
			byGrade = false;
			byHR = true;
		}        
        if(paIgnoreCodesCheckBox.isSelected()){
            ignoreCodes = true;
        }
        paUserYear = (paYearjtf.getText().toString()).trim();
        userStartDate = (paBeginDatejtf.getText().toString()).trim();
        userEndDate = (paEndDatejtf.getText().toString()).trim();
        userMaxMin = (paMaxMinjtf.getText().toString()).trim();
        userMaxDay = (paMaxDayjtf.getText().toString()).trim();
        userBeginGrade = (paByGradeFromjtf.getText().toString()).trim();
        userEndGrade = (paByGradeTojtf.getText().toString()).trim();
		if(paByHRCheckBox.isSelected()) {
        	// The homeroom range is read only when by-homeroom is checked. Otherwise userBeginHR
        	// and userEndHR keep their earlier values.
        	userBeginHR = hrBox.getSelectedItem().toString();
        	userEndHR = hrBox2.getSelectedItem().toString();
       	}  
        userEdate = (edatejtf.getText().toString().trim());
        
        // School "700" with hasKP takes the school and district from the combos. hasKP with any
        // other school uses the stored schoolNumberS and schoolDistrictS. Without hasKP, the
        // combos are always read.
        if(hasKP == true && userSchool.trim().equals("700")){
            userSchool = (schoolCombo.getSelectedItem().toString()).trim();
            // The school number is the first whitespace-separated token of the combo text. A blank
            // selection has no token and is reported as a sponsor file problem.
            StringTokenizer st = new StringTokenizer(userSchool);
            if(!st.hasMoreTokens()){
                JOptionPane.showMessageDialog(paDialog,"Please check the sponsor file!");
                paDialog.setCursor(defCur);
                return;
            }
            if(st.hasMoreTokens()){
                userSchool = (st.nextToken()).trim();
            }
            userDistrict = (districtCombo.getSelectedItem().toString()).trim();
            // "000" is treated as a placeholder rather than a real school and stops the run.
            if(userSchool.equals("000")){
                JOptionPane.showMessageDialog(paDialog,"School \"000\" not found!");
                paDialog.setCursor(defCur);
                return;
            }            
        }else if(hasKP == true && !userSchool.trim().equals("700")){
            userSchool = schoolNumberS;
            userDistrict = schoolDistrictS;
            
        }else{
            userSchool = (schoolCombo.getSelectedItem().toString()).trim();
            StringTokenizer st = new StringTokenizer(userSchool);
            if(!st.hasMoreTokens() ){
                JOptionPane.showMessageDialog(paDialog,"Please check the sponsor file!");
                paDialog.setCursor(defCur);
                return;
            }
            if(st.hasMoreTokens()){
                userSchool = (st.nextToken()).trim();
            }
            userDistrict = (districtCombo.getSelectedItem().toString()).trim();
            if(userSchool.equals("000")){
                JOptionPane.showMessageDialog(paDialog,"School \"000\" not found!");
                paDialog.setCursor(defCur);
                return;
            }            
        }
        
        // determineIgnoreCodes gets the visible letters from the text field, not the hidden codes.
        // It runs only after a code selection has filled hiddenComboTotalValue. Otherwise
        // totalSelectAddOn keeps its previous value, which may be null.
        comboTotalValue = (paIgnoreCodesjtf.getText()).toString();
        if(!hiddenComboTotalValue.trim().equals("")){
            totalSelectAddOn = determineIgnoreCodes(comboTotalValue);
        }
        // The setup is written before the student list is fetched. A run that then finds no
        // students has still written its setup.
        writePASetup();
        vect = new Vector(1,1);
         vect =  getListOfStus(byGrade, byHR);
        mainVec = new Vector(1,1);
        // The two branches differ only in whether the ignore-code vector is passed to DoAct. The
        // report itself runs on a separate thread, so this method returns while it is still
        // working.
        if(ignoreCodes){
            // On every early return the wait cursor set at the start is reset. Any new validation
            // step must also restore defCur before returning.
            if(vect.size() <= 0) {            
                String message1 = "No students found!";
                JOptionPane.showMessageDialog(null, message1,"Error",JOptionPane.ERROR_MESSAGE);
                paDialog.setCursor(defCur);
                return;
            }            
            DoAct da = new DoAct(vect, schoolMins, maxMin, maxDay, totalSelectAddOn);
            da.start();            
        }else{
        	  if(vect.size() <= 0) {            
                String message1 = "No students found!";
                JOptionPane.showMessageDialog(null, message1,"Error",JOptionPane.ERROR_MESSAGE);
                paDialog.setCursor(defCur);
                return;
            }
            DoAct da = new DoAct(vect, schoolMins, maxMin, maxDay, null);
            da.start();
        }
    }
        
    void paOKBtn_actionPerformed(ActionEvent ae) {
       doAction();
    }

    /**
     * Maximum minutes and maximum days are mutually exclusive. Selecting one clears the other, and
     * clearing a box changes nothing.
     */
    void paMaxMinCheckBox_itemStateChanged(ItemEvent ie) {
        if(paMaxMinCheckBox.isSelected()){
            paMaxDayCheckBox.setSelected(false);
        }
    }

    void paMaxDayCheckBox_itemStateChanged(ItemEvent ie) {
        if(paMaxDayCheckBox.isSelected()){
            paMaxMinCheckBox.setSelected(false);
        }
    }

    /**
     * By-grade and by-homeroom are mutually exclusive in the same way.
     */
    void paByGradeCheckBox_itemStateChanged(ItemEvent ie) {
        if(paByGradeCheckBox.isSelected()){
            paByHRCheckBox.setSelected(false);
        }
    }
    
    void paByHRCheckBox_itemStateChanged(ItemEvent ie) {
        if(paByHRCheckBox.isSelected()){
            paByGradeCheckBox.setSelected(  false);
        }
    }
    
    void selectACodeButton_keyTyped(KeyEvent ke){
        if(ke.getSource() == selectACodeButton){                        
            // Each absence combo item is read by fixed position: characters 0-2 are the
            // two-character code stored in the hidden values, and character 3 is the single letter
            // shown in the text field. An item shorter than 4 characters after trimming throws
            // StringIndexOutOfBoundsException. The "== null" test never fires, because substring
            // never returns null.
            if(absenceA.getSelectedItem().toString().trim().substring(0,2) == null | absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0,2).equals("") ){
                comboValue = "";
                hiddenComboValue = "";               
            }else{
                    comboValue = absenceA.getSelectedItem().toString().trim().substring(3,4);
                    hiddenComboValue = absenceA.getSelectedItem().toString().trim().substring(0,2);
            }
            
            if(absenceB.getSelectedItem().toString().trim().substring(0,2) == null | absenceB.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceB.getSelectedItem().toString().trim().substring(0,2).equals("") ){
                comboValue2 = "";
                hiddenComboValue2 = "";                    
            }else{
                // Boxes must be filled in order. B is accepted only if A holds a code, C only if A
                // and B do, and so on. A box counts as empty when its code is "00" or blank. Such
                // a box gives empty comboValue and hiddenComboValue strings.
                if(absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0,2) == null | absenceA.getSelectedItem().toString().trim().substring(0,2).equals("")){
					String message1 = "Please make sure the previous boxes have a selection.";
	   				JOptionPane.showMessageDialog(null, message1,"Error",JOptionPane.ERROR_MESSAGE);					
					return;                        
                }
                comboValue2 = absenceB.getSelectedItem().toString().trim().substring(3,4);
                hiddenComboValue2 = absenceB.getSelectedItem().toString().trim().substring(0,2);
            }
                                               
            if(absenceC.getSelectedItem().toString().trim().substring(0,2) == null | absenceC.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceC.getSelectedItem().toString().trim().substring(0,2).equals("") ){
                comboValue3 = "";
                hiddenComboValue3 = "";                    
            }else{
                if(absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0,2) == null | absenceA.getSelectedItem().toString().trim().substring(0,2).equals("") | absenceB.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceB.getSelectedItem().toString().trim().substring(0,2) == null | absenceB.getSelectedItem().toString().trim().substring(0,2).equals("") ){
					String message1 = "Please make sure the previous boxes have a selection.";
	   				JOptionPane.showMessageDialog(null, message1,"Error",JOptionPane.ERROR_MESSAGE);					
					return;                        
                }
                comboValue3 = absenceC.getSelectedItem().toString().trim().substring(3,4);
                hiddenComboValue3 = absenceC.getSelectedItem().toString().trim().substring(0,2);
            }
                                                                    
            if(absenceD.getSelectedItem().toString().trim().substring(0,2) == null | absenceD.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceD.getSelectedItem().toString().trim().substring(0,2).equals("") ){
                comboValue4 = "";
                hiddenComboValue4 = "";
            }else{
                if(absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0,2) == null | absenceA.getSelectedItem().toString().trim().substring(0,2).equals("") | absenceB.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceB.getSelectedItem().toString().trim().substring(0,2) == null | absenceB.getSelectedItem().toString().trim().substring(0,2).equals("") | absenceC.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceC.getSelectedItem().toString().trim().substring(0,2) == null | absenceC.getSelectedItem().toString().trim().substring(0,2).equals("") ){
					String message1 = "Please make sure the previous boxes have a selection.";
	   				JOptionPane.showMessageDialog(null, message1,"Error",JOptionPane.ERROR_MESSAGE);					
					return;     
                }
                comboValue4 = absenceD.getSelectedItem().toString().trim().substring(3,4);
                hiddenComboValue4 = absenceD.getSelectedItem().toString().trim().substring(0,2);
            }
                                                                
            if(absenceE.getSelectedItem().toString().trim().substring(0,2) == null | absenceE.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceE.getSelectedItem().toString().trim().substring(0,2).equals("") ){
                comboValue5 = "";
                hiddenComboValue5 = "";                    
            }else{
                if(absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0,2) == null | absenceA.getSelectedItem().toString().trim().substring(0,2).equals("") | absenceB.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceB.getSelectedItem().toString().trim().substring(0,2) == null | absenceB.getSelectedItem().toString().trim().substring(0,2).equals("") | absenceC.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceC.getSelectedItem().toString().trim().substring(0,2) == null | absenceC.getSelectedItem().toString().trim().substring(0,2).equals("") | absenceD.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceD.getSelectedItem().toString().trim().substring(0,2) == null | absenceD.getSelectedItem().toString().trim().substring(0,2).equals("") ){
					String message1 = "Please make sure the previous boxes have a selection.";
	   				JOptionPane.showMessageDialog(null, message1,"Error",JOptionPane.ERROR_MESSAGE);					
					return;                        
                }
                comboValue5 = absenceE.getSelectedItem().toString().trim().substring(3,4);
                hiddenComboValue5 = absenceE.getSelectedItem().toString().trim().substring(0,2);
            }                                    
            // Each non-empty hidden code is compared with the other four, so any pair of equal
            // codes stops the dialog. Empty slots are skipped as the left side of a comparison.
            // They can still match each other on the right side, but only when the left code is
            // itself non-empty, so two empty slots never count as a duplicate. equals(null) is
            // always false.
            if( !(hiddenComboValue5.trim().equals("") | hiddenComboValue5.trim().equals(null) | hiddenComboValue5.trim().equals("00")) ){
            if( (hiddenComboValue5.trim()).equals(hiddenComboValue4.trim()) | (hiddenComboValue5.trim()).equals(hiddenComboValue3.trim()) | (hiddenComboValue5.trim()).equals(hiddenComboValue2.trim()) | (hiddenComboValue5.trim()).equals(hiddenComboValue.trim()) ){
	   			String message1 = "Duplicate code selected!";
   				JOptionPane.showMessageDialog(null, message1,"Error",JOptionPane.ERROR_MESSAGE);					
				return;
            }
            }
                        
            if( !(hiddenComboValue4.trim().equals("") | hiddenComboValue4.trim().equals(null) | hiddenComboValue4.trim().equals("00")) ){
            if( (hiddenComboValue4.trim()).equals(hiddenComboValue5.trim()) | (hiddenComboValue4.trim()).equals(hiddenComboValue3.trim()) | (hiddenComboValue4.trim()).equals(hiddenComboValue2.trim()) | (hiddenComboValue4.trim()).equals(hiddenComboValue.trim()) ){
	   			String message1 = "Duplicate code selected!";
   				JOptionPane.showMessageDialog(null, message1,"Error",JOptionPane.ERROR_MESSAGE);					
				return;
            }
            }
                        
            if( !(hiddenComboValue3.trim().equals("") | hiddenComboValue3.trim().equals(null) | hiddenComboValue3.trim().equals("00")) ){
            if( (hiddenComboValue3.trim()).equals(hiddenComboValue5.trim()) | (hiddenComboValue3.trim()).equals(hiddenComboValue4.trim()) | (hiddenComboValue3.trim()).equals(hiddenComboValue2.trim()) | (hiddenComboValue3.trim()).equals(hiddenComboValue.trim()) ){
	   			String message1 = "Duplicate code selected!";
   				JOptionPane.showMessageDialog(null, message1,"Error",JOptionPane.ERROR_MESSAGE);					
				return;
            }
            }
            
            if( !(hiddenComboValue2.trim().equals("") | hiddenComboValue2.trim().equals(null) | hiddenComboValue2.trim().equals("00")) ){
            if( (hiddenComboValue2.trim()).equals(hiddenComboValue5.trim()) | (hiddenComboValue2.trim()).equals(hiddenComboValue4.trim()) | (hiddenComboValue2.trim()).equals(hiddenComboValue3.trim()) | (hiddenComboValue2.trim()).equals(hiddenComboValue.trim()) ){
	   			String message1 = "Duplicate code selected!";
   				JOptionPane.showMessageDialog(null, message1,"Error",JOptionPane.ERROR_MESSAGE);					
				return;
            }
            }
                        
            if( !(hiddenComboValue.trim().equals("") | hiddenComboValue.trim().equals(null) | hiddenComboValue.trim().equals("00")) ){
            if( (hiddenComboValue.trim()).equals(hiddenComboValue5.trim()) | (hiddenComboValue.trim()).equals(hiddenComboValue4.trim()) | (hiddenComboValue.trim()).equals(hiddenComboValue3.trim()) | (hiddenComboValue.trim()).equals(hiddenComboValue2.trim()) ){
	   			String message1 = "Duplicate code selected!";
   				JOptionPane.showMessageDialog(null, message1,"Error",JOptionPane.ERROR_MESSAGE);					
				return;
            }
            }
            
            // Both totals always hold five slots joined by single spaces, empty slots included.
            // For example, codes 12 and 34 with letters A and B give "12 34   " and "A B   ". Code
            // that splits these strings has to allow for the trailing blanks.
            hiddenComboTotalValue = "";
            hiddenComboTotalValue = ( (hiddenComboValue.trim()) + " " + (hiddenComboValue2.trim()) + " " + (hiddenComboValue3.trim()) + " " + (hiddenComboValue4.trim()) + " " + (hiddenComboValue5.trim()) ) ;
            comboTotalValue = "";
            comboTotalValue = ( (comboValue.trim()) + " " + (comboValue2.trim()) + " " + (comboValue3.trim()) + " " + (comboValue4.trim()) + " " + (comboValue5.trim()) ) ;            
            // The text field shows only the letters. The hidden codes are kept in
            // hiddenComboTotalValue, and doAction later checks that value to decide whether ignore
            // codes are built.
            paIgnoreCodesjtf.setText(comboTotalValue);
            paMainPanel.requestFocus();
            selectACodeDialog.dispose();
        }
    }

}
