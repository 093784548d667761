package pams.atnd;

import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterJob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import pams.Master;

public class atDailyTimeAbsRpt implements FocusListener
{
    
    private static Master master = null;
    private static String userDateStart, userDateEnd, studentGrade;
    private static JTable atRptTable, atDetTable;
    private AtPopupGrayBox apgbb;
    private static String printText;
    private static JCheckBox jckPrintOver, jckPrintEqual;
    private static String comboTotalValue, equalVar1, equalVar2, equalVar3, equalVar4, equalVar5;
    private static String todaysDate;
    
    private ResultSet CentralQuery = null;
    private static String userYear = "";
    private boolean SumDetail = false;
    private int slowLevel = 6;
    private String parentName;
    private String address;
    
    private static String userSchool, userDistrict;
    
    private static String staticLetter13, staticLetter48, staticLetter912, staticStudentSchool,
                            staticStudentPrincipal, staticSchoolPhone;
    
    private static JButton submitLetterOptionButton;
    private static String staticFont = "Helvetica";
    private static String staticSize = "8";
    private static String staticLines = "0";
    private boolean staticPrintHeader = true, staticPrintAlignment = true;
    private String staticCityStateZip, staticSchoolAddress;
    
    class PrintLetters{
        public PrintLetters(Vector vec, int pageNo){
            
            PrinterJob printJob = PrinterJob.getPrinterJob();
            PageFormat pgFormat = printJob.defaultPage();
            
            // Changeing orientation
            pgFormat.setOrientation(PageFormat.PORTRAIT);
            
            // Setting margins is optional
            Paper paper = pgFormat.getPaper();
            double DEFAULT_MARGIN = 72 * 0.3;
            paper.setImageableArea(DEFAULT_MARGIN, DEFAULT_MARGIN, paper.getWidth(), paper.getHeight());
            pgFormat.setPaper(paper);
            
            Book book = new Book();
            int location = 0;
            book.append(new theLetter(vec,pageNo), pgFormat);
            
            printJob.setPageable(book);
            
            try {
                
                //Lets print the Book that has been formed
                printJob.print();
            }catch(Exception PrintException) {
                PrintException.printStackTrace();
            }
        }
    }
    
    /**
     * Prints a letter for each student of the report (or only the selected rows),
     * followed by the detail report when requested.
     */
    void sprintLReg_keyTyped(KeyEvent ke){
        PrintChoiceModule pcm = new PrintChoiceModule();
        staticFont = pcm.font;
        staticSize = pcm.size;
        staticLines = pcm.lines;
        staticPrintHeader = pcm.header;
        staticPrintAlignment = pcm.alignment;
        
        int size = atRptTable.getRowCount();
        if(size < 1){
            return;
        }
        doOnce();
        
        if(ke.getSource() == submitLetterOptionButton){
            if(ke.getSource() == submitLetterOptionButton){
                int[] rows = atRptTable.getSelectedRows();
                // Only part of the table is selected: print just those rows
                if(rows.length != atRptTable.getRowCount()){
                    for(int k = 0; k < rows.length; k++){
                        PrintSet(rows[k]);
                        try {
                            Thread.sleep(1500 * slowLevel);
                        }catch(Exception exc){
                            JOptionPane.showMessageDialog(null, "Exception: " + exc, "Error", 0);
                        }
                    }
                    return;
                }
            }
            
            String portrait = "p";
            String mailingHeader = "";
            getSLDate();
            String SelectS = "";
            String Sidno = "";
            String stuName = "";
            String parentName = "";
            String address = "";
            String printText = "";
            String StateID = "";
            String aheader = "";
            String subHeader = "";
            int FormType = 912;
            
            for(int k = 0; k < size; k++){
                if(userDistrict.equals("2421")){
                    StateID = atRptTable.getValueAt(k, 10).toString().trim();
                    Sidno = atRptTable.getValueAt(k, 10).toString().trim();
                } else {
                    Sidno = atRptTable.getValueAt(k, 10).toString().trim();
                }
                stuName = atRptTable.getValueAt(k, 0).toString().trim();
                
                if(userDistrict.trim().equals("2421") && StateID.length() == 9){
                    SelectS = "SELECT * FROM stu0001 WHERE ststateid = '" + StateID + "' and styear = '" + userYear
                            + "' and stdistrict = '" + userDistrict + "' AND stold <> 'Y'";
                } else {
                    SelectS = "SELECT * FROM stu0001 WHERE stsidno = '" + Sidno + "' and styear = '" + userYear
                            + "' and stdistrict = '" + userDistrict + "' and stschool ='" + userSchool
                            + "' AND stold <> 'Y'";
                }
                Query(SelectS);
                try {
                    CentralQuery.first();
                }catch(SQLException sqle){
                    JOptionPane.showMessageDialog(null, "SQL Exception: " + sqle, "Error", 0);
                }
                
                if(userDistrict.equals("2421")){
                    Sidno = getValue("stsidno");
                }
                String grade = getValue("stgrade");
                FormType = getFormType(grade);
                staticStudentSchool = "";
                staticStudentSchool = getValue("stschool");
                if(FormType == 0){
                    FormType = 912;
                }
                
                if(staticStudentSchool != null){
                    SchoolInfo si = new SchoolInfo(userYear, userDistrict, staticStudentSchool);
                    staticStudentSchool = "";
                    staticStudentSchool = si.getSchoolName();
                    staticStudentPrincipal = "";
                    staticStudentPrincipal = si.getPrincipalName();
                    staticSchoolPhone = "";
                    staticSchoolPhone = si.getSchoolPhoneNumber();
                    staticSchoolAddress = si.getAddressLine();
                    staticCityStateZip = si.getCityStateAndZip();
                } else {
                    staticStudentSchool = "";
                    staticStudentPrincipal = "";
                    staticSchoolPhone = "";
                    staticSchoolAddress = "";
                    staticCityStateZip = "";
                }
                if(!(staticStudentPrincipal.equals("") | staticStudentPrincipal == null)){
                    staticStudentPrincipal = staticStudentPrincipal.trim();
                }
                
                if(FormType == 912){
                    try {
                        printText = getFileText(staticLetter912.trim());
                    }catch(Exception ex){
                        System.out.println(ex);
                        return;
                    }
                } else if(FormType == 48){
                    try {
                        printText = getFileText(staticLetter48.trim());
                    }catch(Exception ex){
                        System.out.println(ex);
                        return;
                    }
                } else if(FormType == 13){
                    try {
                        printText = getFileText(staticLetter13.trim());
                    }catch(Exception ex){
                        System.out.println(ex);
                        return;
                    }
                } else {
                    try {
                        printText = getFileText(staticLetter912.trim());
                    }catch(Exception ex){
                        System.out.println(ex);
                        return;
                    }
                }
                
                parentName = getValue("stmfname");
                if(parentName.length() > 1){
                    parentName = parentName + " " + getValue("stmlname");
                    String temp = getValue("stffname");
                    if(temp.length() > 1){
                        parentName = parentName.trim() + " AND " + temp + " " + getValue("stflname");
                    }
                } else {
                    parentName = getValue("stffname") + " " + getValue("stflname");
                }
                address = getAddress();
                
                Vector theVec = new Vector<>();
                theVec.add(stuName);
                theVec.add(Sidno);
                theVec.add(staticStudentSchool);
                theVec.add(staticStudentPrincipal + ", Principal");
                theVec.add(staticSchoolPhone);
                theVec.add(address);
                theVec.add(String.valueOf(FormType));
                theVec.add(staticSchoolAddress);
                theVec.add(staticCityStateZip);
                new PrintLetters(theVec, 1);
                try {
                    Thread.sleep(1500 * slowLevel);
                }catch(Exception exc){
                    JOptionPane.showMessageDialog(null, "Exception: " + exc, "Error", 0);
                }
                
                if(SumDetail){
                    this.apgbb = new AtPopupGrayBox(stuName, Sidno, grade, userYear, userDateStart, userDateEnd,
                            determineIgnoreCodes(comboTotalValue), false, true, master, userDistrict, userSchool);
                    try {
                        Thread.sleep(1500 * slowLevel);
                    }catch(Exception exc){
                        JOptionPane.showMessageDialog(null, "Exception: " + exc, "Error", 0);
                    }
                    
                    if(jckPrintOver.isSelected()){
                        int tempInt = checkInteger(AtPopupGrayBox.atRptRowV, grade);
                        if(tempInt == 13){
                            MultiStudentPrintDetail(todaysDate, stuName, Sidno, AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable,
                                    StateID);
                        } else if(tempInt == 48){
                            MultiStudentPrintDetail(todaysDate, stuName, Sidno, AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable,
                                    StateID);
                        } else if(tempInt == 912){
                            MultiStudentPrintDetail(todaysDate, stuName, Sidno, AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable,
                                    StateID);
                        } else {
                            MultiStudentPrintDetail(todaysDate, stuName, Sidno, AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable,
                                    StateID);
                        }
                        tempInt = 0;
                    }
                    
                    if(jckPrintEqual.isSelected()){
                        int tempInt = checkEqualInteger(AtPopupGrayBox.atRptRowV, studentGrade, equalVar1, equalVar2,
                                equalVar3, equalVar4, equalVar5);
                        if(tempInt == 13){
                            MultiStudentPrintDetail(todaysDate, stuName, Sidno, AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable,
                                    StateID);
                        } else if(tempInt == 48){
                            MultiStudentPrintDetail(todaysDate, stuName, Sidno, AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable,
                                    StateID);
                        } else if(tempInt == 912){
                            MultiStudentPrintDetail(todaysDate, stuName, Sidno, AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable,
                                    StateID);
                        } else {
                            MultiStudentPrintDetail(todaysDate, stuName, Sidno, AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable,
                                    StateID);
                        }
                        tempInt = 0;
                    }
                }
                try {
                    Thread.sleep(1500 * slowLevel);
                }catch(Exception exc){
                    JOptionPane.showMessageDialog(null, "Exception: " + exc, "Error", 0);
                }
            }
        }
    }
}
