package pams.stumaster;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

@SuppressWarnings({"unchecked"})
public class stOptionsReport extends JFrame {
    private JTextField acaPageCompAreaRegEdBlackTF;
    private JTextField acaPageCompAreaRegEdOthTF;
    private JTextField acaPageCompAreaRegEdWhTF;
    private JTextField acaPageCompAreaSpecEdBlackTF;
    private JTextField acaPageCompAreaSpecEdOthTF;
    private JTextField acaPageCompAreaSpecEdWhTF;
    private JTextField acaPageDualRegEdBlackTF;
    private JTextField acaPageDualRegEdOthTF;
    private JTextField acaPageDualRegEdWhTF;
    private JTextField acaPageDualSpecEdBlackTF;
    private JTextField acaPageDualSpecEdOthTF;
    private JTextField acaPageDualSpecEdWhTF;
    private JTextField acaPageIndRegEdBlackTF;
    private JTextField acaPageIndRegEdOthTF;
    private JTextField acaPageIndRegEdWhTF;
    private JTextField acaPageIndSpecEdBlackTF;
    private JTextField acaPageIndSpecEdOthTF;
    private JTextField acaPageIndSpecEdWhTF;
    private JTextField acaPageStuExitedCompIndBlackTF;
    private JTextField acaPageStuExitedCompIndOthTF;
    private JTextField acaPageStuExitedCompIndWhTF;
    private JTextField acaPageStuExitedGedPassedBlackTF;
    private JTextField acaPageStuExitedGedPassedOthTF;
    private JTextField acaPageStuExitedGedPassedWhTF;
    private JTextField acaPageStuExitedGedTakenBlackTF;
    private JTextField acaPageStuExitedGedTakenOthTF;
    private JTextField acaPageStuExitedGedTakenWhTF;
    private JTextField acaPageStuExitedSpecIbcBlackTF;
    private JTextField acaPageStuExitedSpecIbcOthTF;
    private JTextField acaPageStuExitedSpecIbcWhTF;
    private JTextField acaPageTotalBlackTF;
    private JTextField acaPageTotalEnrollTF;
    private JTextField acaPageTotalOthTF;
    private JTextField acaPageTotalWhTF;
    private JTextField acaPageWkBasedRegEdBlackTF;
    private JTextField acaPageWkBasedRegEdOthTF;
    private JTextField acaPageWkBasedRegEdWhTF;
    private JTextField acaPageWkBasedSpecEdBlackTF;
    private JTextField acaPageWkBasedSpecEdOthTF;
    private JTextField acaPageWkBasedSpecEdWhTF;
    private JTextField acadPageAvgGdcomplBlackTF;
    private JTextField acadPageAvgGdcomplOtherTF;
    private JTextField acadPageAvgGdcomplWhTF;
    private JTextField acadPageNumGd14BlackTF;
    private JTextField acadPageNumGd14OtherTF;
    private JTextField acadPageNumGd14WhTF;
    private JTextField acadPageNumGd58BlackTF;
    private JTextField acadPageNumGd58OtherTF;
    private JTextField acadPageNumGd58WhTF;
    private JTextField acadPageNumGd912BlackTF;
    private JTextField acadPageNumGd912OtherTF;
    private JTextField acadPageNumGd912WhTF;
    private JTextField earnedSkPanelApibcTF;
    private JTextField earnedSkPanelDeAcTF;
    private JTextField earnedSkPanelIbcTF;
    private JTextField earnedSkPanelL1TF;
    private JTextField earnedSkPanelL2TF;
    private JTable levelsPageLvl8FemaleTable;
    private JTable levelsPageLvl8MaleTable;
    private JTable levelsPageLvl9FemaleTable;
    private JTable levelsPageLvl9MaleTable;
    private JTextField numOptPersPanelAdminTF;
    private JTextField numOptPersPanelCertTeasTF;
    private JTextField numOptPersPanelCounselorsTF;
    private JTextField numOptPersPanelNonCertTeasTF;
    private JTextField numOptPersPanelOthPersTF;
    private JTextField partnerPanelPaidAcaTF;
    private JTextField partnerPanelPaidCounselTF;
    private JTextField partnerPanelPaidSkillTF;
    private JTextField partnerPanelPaidWkAssessTF;
    private JTextField partnerPanelUnPaidAcaTF;
    private JTextField partnerPanelUnPaidCounselTF;
    private JTextField partnerPanelUnPaidSkillTF;
    private JTextField partnerPanelUnPaidWkAssessTF;
    private JTextField popPageLvlYrLvl1TF;
    private JTextField popPageLvlYrLvl2TF;
    private JTextField popPageLvlYrLvl3TF;
    private JTextField popPageLvlYrLvl4TF;
    private JTextField popPageLvlYrLvl5TF;
    private JTextField popPageLvlYrLvl6TF;
    private JCheckBox popPageSkillPlaceIEPDecAvailCBox;
    private JCheckBox popPageSkillPlaceIEPDecCapacityCBox;
    private JCheckBox popPageSkillPlaceIEPDecMeetsMinCBox;
    private JTextField progEnrollPanelDropOptTF;
/*****************************************************************************
 Loads the information based on pages for the report and returns as a vector
 ****************************************************************************/
    Vector loadPagesInfoIntoVector() {
        Vector retV = new Vector(1, 1);
        try {
            // The order of this array fixes the order of the entries in the returned vector.
            // Whatever reads that vector matches entries by index, so inserting, removing or
            // reordering a field here shifts every later entry.
            Object[] Objects = {
                titlePageSchoolNameTF,
                titlePageAddr1TF,
                titlePageAddr2TF,
                titlePageCityTF,
                titlePageStateTF,
                titlePageZipTF,
                titlePageZip4TF,
                titlePagePrincipalNameTF,
                titlePageContactNameTF,
                titlePageContactPhoneAreaCodeTF,
                titlePageContactPhoneLocalNumberTF,
                progEnrollPanelStuEnrTF,
                progEnrollPanelDropOptTF,
                progEnrollPanelExitGedOnlyTF,
                progEnrollPanelNumWaitingTF,
                progEnrollPanelSpecialPopTF,
                stuProfEnrPanelImpTabeScoreTF,
                stuProfEnrPanelTookGedTF,
                stuProfEnrPanelJagCertTF,
                stuProfEnrPanelEarnedReadyTF,
                stuProfEnrPanelImpIowaScoreTF,
                stuProfEnrPanelPassedGedTF,
                stuProfEnrPanelStusTakingWkKeysTF,
                earnedSkPanelIbcTF,
                earnedSkPanelApibcTF,
                earnedSkPanelDeAcTF,
                earnedSkPanelL1TF,
                earnedSkPanelL2TF,
                partnerPanelPaidAcaTF,
                partnerPanelPaidSkillTF,
                partnerPanelPaidCounselTF,
                partnerPanelPaidWkAssessTF,
                partnerPanelUnPaidAcaTF,
                partnerPanelUnPaidSkillTF,
                partnerPanelUnPaidCounselTF,
                partnerPanelUnPaidWkAssessTF,
                programCompPanel741gcacaTF,
                programCompPanelWkPlaceReadTF,
                numOptPersPanelCertTeasTF,
                numOptPersPanelAdminTF,
                numOptPersPanelOthPersTF,
                numOptPersPanelNonCertTeasTF,
                numOptPersPanelCounselorsTF,
                programTtlPanelOverallTF,
                programTtlPanelReadingTF,
                programTtlPanelMathTF,
                programTtlPanelLangTF,
                acadPageAvgGdcomplWhTF,
                acadPageAvgGdcomplBlackTF,
                acadPageAvgGdcomplOtherTF,
                acadPageNumGd14WhTF,
                acadPageNumGd14BlackTF,
                acadPageNumGd14OtherTF,
                acadPageNumGd58WhTF,
                acadPageNumGd58BlackTF,
                acadPageNumGd58OtherTF,
                acadPageNumGd912WhTF,
                acadPageNumGd912BlackTF,
                acadPageNumGd912OtherTF,
                acaPageIndRegEdWhTF,
                acaPageIndRegEdBlackTF,
                acaPageIndRegEdOthTF,
                acaPageIndSpecEdWhTF,
                acaPageIndSpecEdBlackTF,
                acaPageIndSpecEdOthTF,
                acaPageDualRegEdWhTF,
                acaPageDualRegEdBlackTF,
                acaPageDualRegEdOthTF,
                acaPageDualSpecEdWhTF,
                acaPageDualSpecEdBlackTF,
                acaPageDualSpecEdOthTF,
                acaPageWkBasedRegEdWhTF,
                acaPageWkBasedRegEdBlackTF,
                acaPageWkBasedRegEdOthTF,
                acaPageWkBasedSpecEdWhTF,
                acaPageWkBasedSpecEdBlackTF,
                acaPageWkBasedSpecEdOthTF,
                acaPageCompAreaRegEdWhTF,
                acaPageCompAreaRegEdBlackTF,
                acaPageCompAreaRegEdOthTF,
                acaPageCompAreaSpecEdWhTF,
                acaPageCompAreaSpecEdBlackTF,
                acaPageCompAreaSpecEdOthTF,
                acaPageTotalWhTF,
                acaPageTotalBlackTF,
                acaPageTotalOthTF,
                acaPageTotalEnrollTF,
                acaPageStuExitedGedTakenWhTF,
                acaPageStuExitedGedTakenBlackTF,
                acaPageStuExitedGedTakenOthTF,
                acaPageStuExitedGedPassedWhTF,
                acaPageStuExitedGedPassedBlackTF,
                acaPageStuExitedGedPassedOthTF,
                acaPageStuExitedCompIndWhTF,
                acaPageStuExitedCompIndBlackTF,
                acaPageStuExitedCompIndOthTF,
                acaPageStuExitedSpecIbcWhTF,
                acaPageStuExitedSpecIbcBlackTF,
                acaPageStuExitedSpecIbcOthTF,
                popPageSkillPlaceStuParDecTF,
                popPageSkillPlaceIEPDecTF,
                popPageSkillPlaceStuParDecChosenCBox,
                popPageSkillPlaceStuParDecCapacityCBox,
                popPageSkillPlaceStuParDecMeetsMinCBox,
                popPageSkillPlaceStuParDecDeemedCBox,
                popPageSkillPlaceStuParDecMeets741CBox,
                popPageSkillPlaceIEPDecAvailCBox,
                popPageSkillPlaceIEPDecCapacityCBox,
                popPageSkillPlaceIEPDecMeetsMinCBox,
                popPageLvlYrLvl1TF,
                popPageLvlYrLvl2TF,
                popPageLvlYrLvl3TF,
                popPageLvlYrLvl4TF,
                popPageLvlYrLvl5TF,
                popPageLvlYrLvl6TF
            };
            Object[] strtfObjs = getStringTextFieldObjects();
            for (int bI = 0; bI < Objects.length; bI++) {
                String valueS = "";
                String typeS = "int";
                // The class is compared exactly rather than with instanceof, so a subclass of
                // JTextField or JCheckBox matches neither branch. Such a field gets an empty value
                // with type "int".
                if (Objects[bI].getClass() == JTextField.class) {
                    // Text fields default to "int" and are tagged "str" only when the very same
                    // object appears in getStringTextFieldObjects(). A new text field that should
                    // carry text must be added to that list as well.
                    for (int toI = 0; toI < strtfObjs.length; toI++) {
                        if (Objects[bI] == strtfObjs[toI]) {
                            typeS = "str";
                            break;
                        }
                    }
                    valueS = ((JTextField)Objects[bI]).getText();
                    // The local phone number may be typed with a dash, so dashes are dropped
                    // before the value is cut to at most 7 characters. For example, "555-1234"
                    // becomes "5551234", and "555-12345" becomes "55512345" and then "5551234".
                    if (Objects[bI] == titlePageContactPhoneLocalNumberTF) {
                        valueS = valueS.replace("-", "");
                        if (valueS.length() > 7) {
                            valueS = valueS.substring(0, 7);
                        }
                    }
                }
                else if (Objects[bI].getClass() == JCheckBox.class) {
                    valueS = String.valueOf(((JCheckBox)Objects[bI]).isSelected());
                    typeS = "boolean";
                }
                if (valueS == null) {
                    valueS = "";
                }
                // Trimming happens after the null check, so every entry holds a non-null string. A
                // field of only spaces becomes the empty string.
                valueS = valueS.trim();
                Vector tmpV = new Vector(1, 1);
                tmpV.addElement(valueS);
                tmpV.addElement(typeS);
                // Each entry is a two-element vector of value then type tag. The tag is "str",
                // "int" or "boolean", and consumers read the pair by position, so the order of
                // these two addElement calls must not change.
                retV.addElement((Vector)tmpV.clone());
                tmpV = null;
            }
            // The four level tables are appended after all single fields, always in this order:
            // level 8 female, level 8 male, level 9 female, level 9 male.
            for (int tI = 0; tI < 4; tI++) {
                JTable table = levelsPageLvl8FemaleTable;
                if (tI == 1) {
                    table = levelsPageLvl8MaleTable;
                }
                else if (tI == 2) {
                    table = levelsPageLvl9FemaleTable;
                }
                else if (tI == 3) {
                    table = levelsPageLvl9MaleTable;

                }
                for (int rI = 0; rI < table.getRowCount(); rI++) {
                    // Column 0 is skipped, so only columns 1 and up produce entries. Values are
                    // emitted row by row, left to right.
                    for (int hI = 1; hI < table.getColumnCount(); hI++) {
                        // This reads the model, not the view, so rows and columns are taken in
                        // model order even if the table is sorted or its columns are moved. A null
                        // cell throws here from toString() before the null check, and the catch
                        // below then ends the whole load early.
                        String valueS = table.getModel().getValueAt(rI, hI).toString();
                        if (valueS == null) {
                            valueS = "";
                        }
                        valueS = valueS.trim();
                        // A zero count is written as empty, so "0" and a blank cell give the same
                        // entry. Values such as "00" or "0.0" are not changed.
                        if (valueS.equals("0")) {
                            valueS = "";
                        }
                        Vector tmpV = new Vector(1, 1);
                        tmpV.addElement(valueS);
                        tmpV.addElement("int");
                        retV.addElement((Vector)tmpV.clone());
                        tmpV = null;
                    }
                }
            }
        }
        catch (Exception loadpages) {
            loadpages.printStackTrace();
        }
        if (retV == null) {
            retV = new Vector();
        }
        return retV;
    }
/*****************************************************************************
 Gets the list of text field parameters based on the text field objects
 ****************************************************************************/
    Vector getTextFieldParams(JTextField rptTF) {
        // Returns three elements in fixed positions: whether spaces are allowed, whether only
        // digits are allowed, and the maximum length. textFieldKListener reads them by index.
        Vector retV = new Vector(1, 1);
        if (rptTF == titlePageSchoolNameTF) {
            retV.addElement(true);//spacesallowed
            retV.addElement(false); //number boxes only
            retV.addElement(46);//  maxlettersallowed
        }
        else if (rptTF == titlePageAddr1TF) {
            retV.addElement(true);//spacesallowed
            retV.addElement(false); //number boxes only
            retV.addElement(35);//  maxlettersallowed
        }
        else if (rptTF == titlePageAddr2TF) {
            retV.addElement(true);//spacesallowed
            retV.addElement(false); //number boxes only
            retV.addElement(35);//  maxlettersallowed
        }
        else if (rptTF == titlePageCityTF) {
            retV.addElement(true);//spacesallowed
            retV.addElement(false); //number boxes only
            retV.addElement(30);//  maxlettersallowed
        }
        else if (rptTF == titlePageStateTF) {
            retV.addElement(false);//spacesallowed
            retV.addElement(false); //number boxes only
            retV.addElement(2);//  maxlettersallowed
        }
        else if (rptTF == titlePageZipTF) {
            retV.addElement(false);//spacesallowed
            retV.addElement(true); //number boxes only
            retV.addElement(5);//  maxlettersallowed
        }
        else if (rptTF == titlePageZip4TF) {
            retV.addElement(false);//spacesallowed
            retV.addElement(true); //number boxes only
            retV.addElement(4);//  maxlettersallowed
        }
        else if (rptTF == titlePagePrincipalNameTF) {
            retV.addElement(true);//spacesallowed
            retV.addElement(false); //number boxes only
            retV.addElement(60);//  maxlettersallowed
        }
        else if (rptTF == titlePageContactNameTF) {
            retV.addElement(true);//spacesallowed
            retV.addElement(false); //number boxes only
            retV.addElement(60);//  maxlettersallowed
        }
        else if (rptTF == titlePageContactPhoneAreaCodeTF) {
            retV.addElement(false);//spacesallowed
            retV.addElement(true); //number boxes only
            retV.addElement(3);//  maxlettersallowed
        }
        else if (rptTF == titlePageContactPhoneLocalNumberTF) {
            retV.addElement(false);//spacesallowed
            retV.addElement(false); //number boxes only
            // The limit is 8 so the user can type the 7 digits plus one dash.
            // loadPagesInfoIntoVector later strips the dash and keeps 7 characters.
            retV.addElement(8);//  maxlettersallowed
        }
        else if (rptTF == titlePageSchoolNumberTF) {
            retV.addElement(false);//spacesallowed
            retV.addElement(true); //number boxes only
            retV.addElement(9);//  maxlettersallowed
        }
        else {
            retV.addElement(false);//spacesallowed
            retV.addElement(true); //number boxes only
            retV.addElement(50);//  maxlettersallowed
        }
        return retV;
    }
/*****************************************************************************
 Registers the key listeners of all the text fields
 ****************************************************************************/
    void registerTextFieldsKeyListener() {
        try {
            // Every element is cast to JTextField, so only text fields belong here. A null entry,
            // from a field not yet created, throws on addKeyListener. The catch then stops the
            // loop and leaves all later fields without a listener.
            Object[] textFields = {
                acaPageCompAreaRegEdBlackTF,
                acaPageCompAreaRegEdOthTF,
                acaPageCompAreaRegEdWhTF,
                acaPageCompAreaSpecEdBlackTF,
                acaPageCompAreaSpecEdOthTF,
                acaPageCompAreaSpecEdWhTF,
                acaPageDualRegEdBlackTF,
                acaPageDualRegEdOthTF,
                acaPageDualRegEdWhTF,
                acaPageDualSpecEdBlackTF,
                acaPageDualSpecEdOthTF,
                acaPageDualSpecEdWhTF,
                acaPageIndRegEdBlackTF,
                acaPageIndRegEdOthTF,
                acaPageIndRegEdWhTF,
                acaPageIndSpecEdBlackTF,
                acaPageIndSpecEdOthTF,
                acaPageIndSpecEdWhTF,
                acaPageStuExitedCompIndBlackTF,
                acaPageStuExitedCompIndOthTF,
                acaPageStuExitedCompIndWhTF,
                acaPageStuExitedGedPassedBlackTF,
                acaPageStuExitedGedPassedOthTF,
                acaPageStuExitedGedPassedWhTF,
                acaPageStuExitedGedTakenBlackTF,
                acaPageStuExitedGedTakenOthTF,
                acaPageStuExitedGedTakenWhTF,
                acaPageStuExitedSpecIbcBlackTF,
                acaPageStuExitedSpecIbcOthTF,
                acaPageStuExitedSpecIbcWhTF,
                acaPageTotalBlackTF,
                acaPageTotalEnrollTF,
                acaPageTotalOthTF,
                acaPageTotalWhTF,
                acaPageWkBasedRegEdBlackTF,
                acaPageWkBasedRegEdOthTF,
                acaPageWkBasedRegEdWhTF,
                acaPageWkBasedSpecEdBlackTF,
                acaPageWkBasedSpecEdOthTF,
                acaPageWkBasedSpecEdWhTF,
                acadPageAvgGdcomplBlackTF,
                acadPageAvgGdcomplOtherTF,
                acadPageAvgGdcomplWhTF,
                acadPageNumGd14BlackTF,
                acadPageNumGd14OtherTF,
                acadPageNumGd14WhTF,
                acadPageNumGd58BlackTF,
                acadPageNumGd58OtherTF,
                acadPageNumGd58WhTF,
                acadPageNumGd912BlackTF,
                acadPageNumGd912OtherTF,
                acadPageNumGd912WhTF,
                earnedSkPanelApibcTF,
                earnedSkPanelDeAcTF,
                earnedSkPanelIbcTF,
                earnedSkPanelL1TF,
                earnedSkPanelL2TF,
                numOptPersPanelAdminTF,
                numOptPersPanelCertTeasTF,
                numOptPersPanelCounselorsTF,
                numOptPersPanelNonCertTeasTF,
                numOptPersPanelOthPersTF,
                partnerPanelPaidAcaTF,
                partnerPanelPaidCounselTF,
                partnerPanelPaidSkillTF,
                partnerPanelPaidWkAssessTF,
                partnerPanelUnPaidAcaTF,
                partnerPanelUnPaidCounselTF,
                partnerPanelUnPaidSkillTF,
                partnerPanelUnPaidWkAssessTF,
                popPageLvlYrLvl1TF,
                popPageLvlYrLvl2TF,
                popPageLvlYrLvl3TF,
                popPageLvlYrLvl4TF,
                popPageLvlYrLvl5TF,
                popPageLvlYrLvl6TF,
                popPageSkillPlaceIEPDecTF,
                popPageSkillPlaceStuParDecTF,
                progEnrollPanelDropOptTF,
                progEnrollPanelExitGedOnlyTF,
                progEnrollPanelNumWaitingTF,
                progEnrollPanelSpecialPopTF,
                progEnrollPanelStuEnrTF,
                programCompPanel741gcacaTF,
                programCompPanelWkPlaceReadTF,
                programTtlPanelLangTF,
                programTtlPanelMathTF,
                programTtlPanelOverallTF,
                programTtlPanelReadingTF,
                stuProfEnrPanelEarnedReadyTF,
                stuProfEnrPanelImpIowaScoreTF,
                stuProfEnrPanelImpTabeScoreTF,
                stuProfEnrPanelJagCertTF,
                stuProfEnrPanelPassedGedTF,
                stuProfEnrPanelStusTakingWkKeysTF,
                stuProfEnrPanelTookGedTF,
                titlePageAddr1TF,
                titlePageAddr2TF,
                titlePageCityTF,
                titlePageContactNameTF,
                titlePageContactPhoneAreaCodeTF,
                titlePageContactPhoneLocalNumberTF,
                titlePagePrincipalNameTF,
                titlePageSchoolNameTF,
                titlePageSchoolNumberTF,
                titlePageStateTF,
                titlePageZip4TF,
                titlePageZipTF
            };
            for (int bI = 0; bI < textFields.length; bI++) {
                JTextField textField = (JTextField)textFields[bI];
                // The check runs on key release, so it works on text that has already been typed,
                // pasted or deleted, and corrects it afterwards.
                textField.addKeyListener(new java.awt.event.KeyAdapter() {
                    public void keyReleased(java.awt.event.KeyEvent evt) {
                        textFieldKListener(evt);
                    }
                });
            }
        }
        catch (Exception regtfkeyl) {
            regtfkeyl.printStackTrace();
        }
    }
/*****************************************************************************
 Key listener control on any of the text fields
 ****************************************************************************/
    private void textFieldKListener(java.awt.event.KeyEvent evt) {
        try {
            // The flag is set on every key release in any listed field, including arrow or shift
            // keys that change nothing.
            schDataChangedBool = true;
            JTextField valueTF = (JTextField)evt.getSource();
            String value = valueTF.getText();
            if (value == null) {
                value = "";
            }
            boolean allowspacesBool = true;
            boolean numbersOnlyBool = false;
            // These defaults apply only if getTextFieldParams returns nothing. If parsing fails
            // partway, the values already parsed are kept and the rest stay at these defaults.
            int valueboxMaxLimitI = 60;
            Vector tinfoV = getTextFieldParams(valueTF);
            if (tinfoV == null) {
                tinfoV = new Vector(1, 1);
            }
            if (tinfoV.size() > 0) {
                try {
                    allowspacesBool = Boolean.parseBoolean(tinfoV.elementAt(0).toString());
                    numbersOnlyBool = Boolean.parseBoolean(tinfoV.elementAt(1).toString());
                    valueboxMaxLimitI = Integer.parseInt(tinfoV.elementAt(2).toString());
                }
                catch (Exception gettfinfo) {
                    gettfinfo.printStackTrace();
                }
            }
            // Spaces are removed before the digit check. For a digits-only field this means a
            // space is removed here, not by the loop below.
            if (!allowspacesBool && (value.indexOf(" ", 0) > -1)) {
                value = value.replaceAll(" ", "");
                try {
                    valueTF.setText(value);
                }
                catch (Exception resetboxspc) {
                    resetboxspc.printStackTrace();
                }
            }
            boolean mschednumscheckedBool = false;
            if (numbersOnlyBool) {
                mschednumscheckedBool = true;
                if (!value.equals("")) {
                    boolean hasnonnumericBool = true;
                    // Each pass removes only the first occurrence of the first non-digit it finds,
                    // then rescans from the start. The loop ends when a full scan finds none. For
                    // example, "1a2b" becomes "12b" and then "12".
                    do {
                        boolean foundnonnumBool = false;
                        for (int cI = 0; cI < value.length(); cI++) {
                            char tchar = value.charAt(cI);
                            if (!Character.isDigit(tchar)) {
                                // A backspace character in the text is not treated as a non-digit
                                // and is left in place.
                                if (tchar != KeyEvent.VK_BACK_SPACE) {
                                    foundnonnumBool = true;
                                    String repstrS = String.valueOf(tchar).toString();
                                    if (repstrS == null) {
                                        repstrS = "";
                                    }
                                    repstrS = repstrS.trim();
                                    // The character is trimmed before it is searched for. For
                                    // whitespace other than a plain space, repstrS becomes empty,
                                    // indexOf returns 0, and the first character is removed
                                    // instead.
                                    String p1S = value.substring(0, value.indexOf(repstrS, 0));
                                    String p2S = "";
                                    try {
                                        p2S = value.substring(value.indexOf(repstrS, 0) + 1);
                                    }
                                    catch (Exception getspart) {
                                    }
                                    value = p1S + p2S;
                                    // Each removal also trims the result, so leading or trailing
                                    // whitespace goes without counting as a pass.
                                    value = value.trim();
                                    try {
                                        valueTF.setText(value);
                                    }
                                    catch (Exception resetboxspc2) {
                                        resetboxspc2.printStackTrace();
                                    }
                                    break;
                                }
                            }

                        }
                        if (!foundnonnumBool) {
                            hasnonnumericBool = false;
                        }
                    }
                    while (hasnonnumericBool);
                }
            }
            // The length is cut only after spaces and non-digits are removed, so the limit applies
            // to what remains. For example, with a limit of 5, "12a3456" becomes "123456" and then
            // "12345".
            if ((valueboxMaxLimitI > -1) && (value.length() > valueboxMaxLimitI)) {
                try {
                    value = value.substring(0, valueboxMaxLimitI);
                    // Calling setText moves the caret, so typing in the middle of a field that
                    // gets corrected can leave the caret at a different place.
                    valueTF.setText(value);
                }
                catch (Exception resetboxmax) {
                    resetboxmax.printStackTrace();
                }

            }
        }
        catch (Exception klist) {
            klist.printStackTrace();
        }
    }
}
