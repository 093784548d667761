package pams.atnd;
import java.awt.event.FocusListener;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterJob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import pams.Master;
import pams.misc.PrintPrep2;

public class atDailyTimeAbsRpt implements FocusListener {

    private static Master master = null;
    private static String userDateStart, userDateEnd;
    private static String studentGrade;

    private static JTable atRptTable;
    private static JTable atDetTable;

    private AtPopupGrayBox apgbb;

    private static JCheckBox jckPrintOver;
    private static JCheckBox jckPrintEqual;

    private static String comboTotalValue;
    private static String printLetterText;
    private static String equalVar1, equalVar2, equalVar3, equalVar4, equalVar5;
    private static String todaysDate;

    private ResultSet CentralQuery = null;

    private static String userYear = "";
    private boolean SumPolicy = false;
    private boolean SumDetail = false;
    private int slowLevel = 6;
    private static String userSchool;
    private static String userDistrict;


    private static String staticStudentSchool;
    private static String staticStudentPrincipal;
    private static String staticSchoolPhone;

    private String staticCityStateZip;
    private String staticSchoolAddress;

    class PrintLetters {
        public PrintLetters(Vector vec, int pageNo) {
            PrinterJob printJob = PrinterJob.getPrinterJob();
            PageFormat pgFormat = printJob.defaultPage();
            pgFormat.setOrientation(PageFormat.PORTRAIT);
            Paper paper = pgFormat.getPaper();
            // 0.3 inch margin, in points
            double DEFAULT_MARGIN=0.3 * 72;
            paper.setImageableArea(DEFAULT_MARGIN, DEFAULT_MARGIN,
                (paper.getWidth()), (paper.getHeight()));
            pgFormat.setPaper(paper);
            Book book = new Book();
            int location=0;
            book.append(new theLetter(vec, pageNo), pgFormat);
            printJob.setPageable(book);
            try { printJob.print(); }
            catch(Exception PrintException) {
                PrintException.printStackTrace();
                }
        }
    }

    private void PrintSet(int k)
    {

        String portrait = "p";
        String mailingHeader = "";
        String date = getSLDate();
        String SelectS = "";
        String Sidno = "";
        String stuName = "";
        String parentName="";
        String address="";
        String printText = "";
        String StateID = "";
        String aheader = "";

        String subHeader = "";
        int FormType = 912;

        if(userDistrict.trim().equals("2421")) {
            StateID = atRptTable.getValueAt(k,10).toString().trim();
            Sidno = atRptTable.getValueAt(k,10).toString().trim();
        } else {
            Sidno = atRptTable.getValueAt(k,10).toString().trim();
        }

        stuName = atRptTable.getValueAt(k,0).toString().trim();
        if (userDistrict.trim().equals("2421") && StateID.length() == 9) { //look up by state id, without the school
            SelectS="SELECT * FROM stu0001 WHERE ststateid = '" + StateID+"' AND styear = '" + userYear+"' and stdistrict = '"+userDistrict+"' order by stldate desc";
        } else {
            SelectS="SELECT * FROM stu0001 WHERE stsidno = '" + Sidno+"' AND styear = '" + userYear+"' and stdistrict = '"+userDistrict+"' and stschool ='" + userSchool+"' order by stldate desc";
        }
        Query(SelectS);
        try {
            CentralQuery.last();
        } catch (SQLException sqle) {
            JOptionPane.showMessageDialog(null,"SQL Exception: "+sqle,"Error",JOptionPane.ERROR_MESSAGE);
        }

        if(userDistrict.trim().equals("2421")) {
            Sidno = getValue("stsidno");
        }

        String grade = getValue("stgrade");

        staticStudentSchool = "";
        //-- adding the student school for the sending copy of letters
        staticStudentSchool = getValue("stschool");
        if(staticStudentSchool != null) {
            //-- the school in the report table wins over the student's school
            String reportTableSchool = String.valueOf(atRptTable.getValueAt(k,13)).trim();
            if(reportTableSchool.equals("")) {
                reportTableSchool = staticStudentSchool;
            }
            SchoolInfo si = new SchoolInfo(userYear, userDistrict, reportTableSchool);
            staticStudentSchool="";
            staticStudentSchool = si.getSchoolName();
            staticStudentPrincipal="";
            staticStudentPrincipal = si.getPrincipalName();
            staticSchoolPhone = "";
            staticSchoolPhone = si.getSchoolPhoneNumber();

            staticSchoolAddress = si.getAddressLine();
            staticCityStateZip = si.getCityStateAndZip();
        } else {
            staticStudentSchool = "";
            staticStudentPrincipal="";
            staticSchoolPhone = "";

            staticSchoolAddress = "";
            staticCityStateZip = "";

        }

        if (staticStudentPrincipal != null && !staticStudentPrincipal.equals("")){
            staticStudentPrincipal = staticStudentPrincipal.trim();
        }

        FormType = getFormType(grade);

        if(FormType == 0) FormType = 912;

        mailingHeader =
        "\nTO THE PARENT/GUARDIAN OF\n" + stuName + "\n" + address +
        "\n\nDear Parent/Guardian:\n";
        aheader = "";

        subHeader = "";

        Vector theVec = new Vector();
            theVec.add(stuName);
            theVec.add(Sidno);
            theVec.add(staticStudentSchool);
            theVec.add(staticStudentPrincipal+", Principal");
            theVec.add(staticSchoolPhone);
            theVec.add(address);
            theVec.add(String.valueOf(FormType));
            theVec.add(staticSchoolAddress);
            theVec.add(staticCityStateZip);
            new PrintLetters(theVec, 1);


        //* HOW MANY SECONDS YOU WANT TO SLEEP BETWEEN PRINTING
        try {
            Thread.sleep(1500*slowLevel);
        } catch(Exception exc)  {
            JOptionPane.showMessageDialog(null,"Exception: "+exc,"Error",JOptionPane.ERROR_MESSAGE);
        }
        //* POLICY TO PRINT */
        if (SumPolicy) {
            if(userDistrict.trim().equals("2421") && StateID.length() == 9) {
             mailingHeader =
                "Absence Policy For: " + stuName +
                ", " + StateID +
                "  -  " + date +"\n\n";
            } else {
             mailingHeader =
                "Absence Policy For: " + stuName +
                ", " + Sidno +
                "  -  " + date +"\n\n";
            }
            printLetterText = mailingHeader + printText;
            aheader = "";
            subHeader = "";
            new PrintPrep2(printLetterText,1000,"",portrait,8,false);
        }
        //* HOW MANY SECONDS YOU WANT TO SLEEP BETWEEN PRINTING
        try {
            Thread.sleep(1500*slowLevel);
        } catch(Exception exc)  {
            JOptionPane.showMessageDialog(null,"Exception: "+exc,"Error",JOptionPane.ERROR_MESSAGE);
        }
        //* DETAIL TO PRINT */
        if (SumDetail) {

            apgbb = new AtPopupGrayBox(stuName, Sidno, grade,
            userYear, userDateStart, userDateEnd,determineIgnoreCodes(comboTotalValue),
            false,true,master,userDistrict,userSchool);
            //* HOW MANY SECONDS YOU WANT TO SLEEP BETWEEN PRINTING
            try {
                Thread.sleep(1500*slowLevel);
            } catch(Exception exc)  {
                JOptionPane.showMessageDialog(null,"Exception: "+exc,"Error",JOptionPane.ERROR_MESSAGE);
            }
            if(jckPrintOver.isSelected()) {
				int tempInt = checkInteger(apgbb.atRptRowV,grade);
				if(tempInt==13) {
					MultiStudentPrintDetail(todaysDate,stuName,Sidno,apgbb.atDetTable,apgbb.atRptTable, StateID);
				} else if (tempInt==48 ){
					MultiStudentPrintDetail(todaysDate,stuName,Sidno,apgbb.atDetTable,apgbb.atRptTable,StateID);
				} else if (tempInt==912 ){
					MultiStudentPrintDetail(todaysDate,stuName,Sidno,apgbb.atDetTable,apgbb.atRptTable,StateID);
				} else {
					MultiStudentPrintDetail(todaysDate,stuName,Sidno,apgbb.atDetTable,apgbb.atRptTable,StateID);
				}
				tempInt = 0;
			}
            if(jckPrintEqual.isSelected()) {
				int tempInt = checkEqualInteger(apgbb.atRptRowV,studentGrade,equalVar1,equalVar2,equalVar3,equalVar4,equalVar5);
				if(tempInt==13) {
					MultiStudentPrintDetail(todaysDate,stuName,Sidno,apgbb.atDetTable,apgbb.atRptTable, StateID);
				} else if (tempInt==48 ){
					MultiStudentPrintDetail(todaysDate,stuName,Sidno,apgbb.atDetTable,apgbb.atRptTable,StateID);
				} else if (tempInt==912 ){
					MultiStudentPrintDetail(todaysDate,stuName,Sidno,apgbb.atDetTable,apgbb.atRptTable,StateID);
				} else {
					MultiStudentPrintDetail(todaysDate,stuName,Sidno,apgbb.atDetTable,apgbb.atRptTable,StateID);
				}
				tempInt = 0;
			}
        }

        try {
            Thread.sleep(1500*slowLevel);
        } catch(Exception exc)  {
            JOptionPane.showMessageDialog(null,"Exception: "+exc,"Error",JOptionPane.ERROR_MESSAGE);
        }

    }



    private String getAddress() {
        String address1 = getValue("staddress1");
        String address2 = getValue("staddress2");
        String city = getValue("stcity");
        String state = getValue("ststate");
        String zip = getValue("stzip");
        String address1911 = getValue("staddress1911");
        String address2911 = getValue("staddress2911");
        String city911 = getValue("stcity911");
        String state911 = getValue("ststate911");
        String zip911 = getValue("stzip911");
        String gaddress1 = getValue("stgaddress1");
        String gaddress2 = getValue("stgaddress2");
        String gcity = getValue("stgcity");
        String gstate = getValue("stgstate");
        String gzip = getValue("stgzip");
        String faddress1 = getValue("stfaddress1");
        String faddress2 = getValue("stfaddress2");
        String fcity = getValue("stfcity");
        String fstate = getValue("stfstate");
        String fzip = getValue("stfzip");
        String maddress1 = getValue("stmaddress1");
        String maddress2 = getValue("stmaddress2");
        String mcity = getValue("stmcity");
        String mstate = getValue("stmstate");
        String mzip = getValue("stmzip");

        String FinalAddress = "";

        if (!address1.equals("")) {
            if (!address2.equals("")) {
                FinalAddress = address1 + "\n" + address2 + "\n" + city+", "+state + " "+zip;
                return FinalAddress;
            } else {
                FinalAddress = address1 + "\n" + city+", "+state + " "+ zip;
                return FinalAddress;
            }
        } else if (!address1911.equals("")){
            if (!address2911.equals("")) {
                FinalAddress = address1911 + "\n" + address2911 + "\n" + city911+", "+state911 + " "+zip911;
                return FinalAddress;
            } else {
                FinalAddress = address1911 + "\n" + city911+", "+state911 + " "+ zip911;
                return FinalAddress;
            }
        } else if(!gaddress1.equals("")){
            if (!gaddress2.equals("")) {
                FinalAddress = gaddress1 + "\n" + gaddress2 + "\n" + gcity+", "+gstate + " "+ gzip;
                return FinalAddress;
            } else {
                FinalAddress = gaddress1 + "\n" + gcity+", "+gstate + " "+ gzip;
                return FinalAddress;
            }
        } else if(!faddress1.equals("")){
            if (!faddress2.equals("")) {
                FinalAddress = faddress1 + "\n" + faddress2 + "\n" + fcity+", "+fstate + " "+fzip;
                return FinalAddress;
            } else {
                FinalAddress = faddress1 + "\n" + fcity+", "+fstate + " "+ fzip;
                return FinalAddress;
            }
        } else if(!maddress1.equals("")){
            if (!maddress2.equals("")) {
                FinalAddress = maddress1 + "\n" + maddress2 + "\n" + mcity+", "+mstate + " "+mzip;
                return FinalAddress;
            } else {
                FinalAddress = maddress1 + "\n" + mcity+", "+mstate + " "+ mzip;
                return FinalAddress;
            }
        } else {
            if(FinalAddress.length() < 1) {
                FinalAddress = "UNKNOWN ADDRESSES FOR GUARDIAN/PARENTS/STUDENT";
            }
            return FinalAddress;
        }
    }

}
