package pams.atnd;
import java.awt.event.ActionEvent;
import java.awt.event.FocusListener;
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

/*
 ======================================================================================================
 == Program: atDailyTimeAbsRpt.java
 == Description: second form of daily absence report
 ======================================================================================================
 */
public class atDailyTimeAbsRpt implements FocusListener
{
    private ResultSet   CentralQuery = null;
    private boolean SumPolicy = false;
    private boolean SumDetail = false;
    private static Master        master      = null;
    private static String userDateStart;
    private static String userDateEnd;
    private static String studentGrade;
    private static JTable atRptTable = null;
    private static JTable atDetTable = null;
    private AtPopupGrayBox apgbb;
    private int slowLevel = 6;
    private String parentName;
    private String address;
    private static String printText;

    private static JCheckBox jckPrintDetail;
    private static JCheckBox jckPrintPolicy;
    private static JCheckBox jckPrintOver;
    private static JCheckBox jckPrintEqual;

    //for equal only:
    private static String comboTotalValue;
    private static String equalVar1;
    private static String equalVar2;
    private static String equalVar3;
    private static String equalVar4;
    private static String equalVar5;

    private static String todaysDate;

    private static String userYear = "";
    private static String userDistrict;
    private static String userSchool;
    private static String staticLetter13;
    private static String staticLetter48;
    private static String staticLetter912;
    private static String staticStudentSchool;
    private static String staticStudentPrincipal;
    private static String staticSchoolPhone;

    private static JButton submitCAButton;

    //for PrintChoiceModule
    private static String staticFont = "Helvetica";
    private static String staticSize = "8";
    private static String staticLines = "0";
    private boolean staticPrintHeader = true;
    private boolean staticPrintAlignment = true;
    private String staticCityStateZip;
    private String staticSchoolAddress;


    class PrintLetters
    {
        public PrintLetters(Vector theVec, int page)
        {
            // Each call sets up its own portrait page format from the printer's default page.
            PrinterJob printJob = PrinterJob.getPrinterJob();
            PageFormat pgFormat = printJob.defaultPage();
            pgFormat.setOrientation(PageFormat.PORTRAIT);
            Paper paper = pgFormat.getPaper();
            // 72 points per inch times 0.3 gives a 21.6 point margin on the top and left. The
            // width and height stay at the full paper size.
            double DEFAULT_MARGIN = 72 * .3;
            paper.setImageableArea(DEFAULT_MARGIN,
                                  DEFAULT_MARGIN,
                                  paper.getWidth(),
                                  paper.getHeight());
            pgFormat.setPaper(paper);

            Book book = new Book();

            int i =0;
            // The Book holds a single page, built with the page number given to the constructor.
            book.append(new theLetter(theVec, page), pgFormat);
            printJob.setPageable(book);

            try
            {
              // Print failures are only logged, so the calling loop goes on to the next student.
              printJob.print();
            }
            catch (Exception PrintException)
            {
              PrintException.printStackTrace();
            }
        }
    }
    void sprintL_actionPerformed(ActionEvent e)
    {
        String grade = null;
        String SelectS;
        Vector theVec;

        //PrintChoiceModule:
        PrintChoiceModule pcm =  new PrintChoiceModule();
        // The chosen print options are copied into fields, so later print code reads them from
        // there rather than from the module.
        staticFont = pcm.font;
        staticSize = pcm.size;
        staticLines = pcm.lines;
        staticPrintHeader = pcm.header;
        staticPrintAlignment = pcm.alignment;

        int sizeA = atRptTable.getRowCount();
        // An empty report table exits before doOnce and before the checkbox state is read.
        if (sizeA < 1) return;

        // doOnce runs before SumPolicy and SumDetail are read from the checkboxes.
        doOnce();

        //Set checkboxes for printing as Booleans for easy readability
        SumPolicy = jckPrintPolicy.isSelected();
        SumDetail = jckPrintDetail.isSelected();

        if(e.getSource() == submitCAButton) //normal form Daily Absence letter
        {
            //print only the selected rows, unless every row is selected
            if(e.getSource() == atDailyTimeAbsRpt.submitCAButton)
            {
                int[] selected = atRptTable.getSelectedRows();
                // When every row is selected, or the selection covers the whole table, this branch
                // is skipped and the full loop below prints all rows. With rows present but none
                // selected, the loop runs zero times and the method returns without printing
                // anything.
                if (selected.length != atRptTable.getRowCount())
                {
                    for(int i = 0; i < selected.length; i++)
                    {
                        PrintSet(selected[i]);
                        try
                        {
                          // Each pause is 1500 * slowLevel ms, so 9000 ms with the default of 6.
                          // The same pause comes after every letter and detail page, which spaces
                          // out print jobs per student.
                          Thread.sleep(1500	*	slowLevel);
                        }
                        catch(Exception exc)
                        {
                          JOptionPane.showMessageDialog(null, "Exception: "  + exc,
                                                        "Error",	JOptionPane.ERROR_MESSAGE );
                        }
                    }
                    return;
                }
            }
            //**********************************************
            //--- Form Letter setup- Daily Absence -- start 1
            //**********************************************
            String portrait = "p";
            String mailingHeader = "";

            getSLDate();

            String Sidno = "";
            String stuName = "";
            String parentName = "";
            String address = "";
            String printText = "";
            String StateID = "";
            String aheader = "";
            String subHeader = "";

            int formType = 912;
            for(int i = 0; i < sizeA; i++)
            {
                //**********************************************
                // District 2421: column 10 holds the state ID,
                // the student number is read back from the record
                //**********************************************
                if((userDistrict.equals("2421")))
                {

                  // In district 2421, column 10 fills both StateID and Sidno. StateID is never
                  // reset for other districts, so it stays empty there and also keeps its last
                  // value between rows.
                  StateID = atRptTable.getValueAt(i,10).toString().trim();
                  Sidno = atRptTable.getValueAt(i,10).toString().trim();
                }
                else Sidno = atRptTable.getValueAt(i,10).toString().trim();

                stuName = atRptTable.getValueAt(i,0).toString().trim();

                String sch = atRptTable.getValueAt(i,13).toString().trim();

                // A 9-character state ID selects the student by ststateid; anything else falls
                // back to stsidno. Both queries skip students marked stold = 'Y' and students
                // whose stldate is on or before the start date.
                if(userDistrict.trim().equals("2421") && StateID.length()  ==  9)
                {
                    // Single quotes in every value are doubled so they stay inside the SQL string
                    // literals.
                    SelectS = "SELECT * FROM stu0001 WHERE ststateid = '" + StateID.replace("'", "''") +
                    "' and styear = '" + userYear.replace("'", "''") +
                    "' and stdistrict = '" + userDistrict.replace("'", "''") + "' AND stold <> 'Y' and stschool ='" + sch.replace("'", "''") +
                    "' and (stu0001.stldate is null or stu0001.stldate > '" + userDateStart.trim().replace("'", "''") + "')";
                }
                else
                {
                    SelectS = "SELECT * FROM stu0001 WHERE stsidno = '" + Sidno.replace("'", "''") +
                    "' and styear = '" + userYear.replace("'", "''") +
                    "'and stdistrict = '" + userDistrict.replace("'", "''") + "' AND stold <> 'Y' and stschool ='" + sch.replace("'", "''") +
                    "' and (stu0001.stldate is null or stu0001.stldate > '" + userDateStart.trim().replace("'", "''") + "')";
                }

                Query(SelectS);
                try
                {
                     // A failure here is only shown in a dialog, and the loop carries on with
                     // whatever getValue returns for this row.
                     CentralQuery.first();
                }
                catch(SQLException sqle)
                {
                      JOptionPane.showMessageDialog(null, "SQL Exception: "  + sqle,
                                                    "Error",	JOptionPane.ERROR_MESSAGE );
                }
                if(userDistrict.equals("2421"))
                {
                    // For district 2421 the number printed on the letter is the stsidno read from
                    // the record, not the table's column value.
                    Sidno = getValue("stsidno");
                }
                grade = getValue("stgrade");
                //get letter type from grade:
                formType= getFormType(grade);
                staticStudentSchool = "";
                staticStudentSchool = getValue("stschool");
                // Form type 0 means no match for the grade, and it is treated as grades 9-12.
                if(formType == 0){formType = 912;}

                //retrieve name of school, principal, and phone number
                if(staticStudentSchool != null) {
                  // School name, principal, phone and address come from SchoolInfo for the
                  // student's own school, not the school picked by the user.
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
                  // With no school on the record, every school field is blanked so that values
                  // from the previous student are not printed.
                  staticStudentSchool = "";
                  staticStudentPrincipal = "";
                  staticSchoolPhone = "";
                  staticSchoolAddress = "";
                  staticCityStateZip = "";
                }
                if(!(staticStudentPrincipal.equals("") | staticStudentPrincipal == null))
                { staticStudentPrincipal = staticStudentPrincipal.trim(); }

                // The letter text depends on form type 912, 48 or 13, and any other value uses the
                // 912 letter. If a letter file cannot be read, the whole run stops and the
                // remaining rows are not printed.
                if(formType == 912)
                {
                    try
                    {
                      printText = getFileText(staticLetter912.trim());
                    }
                    catch(Exception ex){	System.out.println(ex.toString());	return; }
                }
                else if(formType == 48)
                {
                    try
                    {
                      printText = getFileText(staticLetter48.trim());
                    }
                    catch(Exception ex){	System.out.println(ex.toString());	return; }
                }
                else if(formType == 13)
                {
                    try
                    {
                      printText = getFileText(staticLetter13.trim());
                    }
                    catch(Exception ex){	System.out.println(ex.toString());	return; }
                }
                else
                {
                    try
                    {
                      printText = getFileText(staticLetter912.trim());
                    }
                    catch(Exception ex){	System.out.println(ex.toString());	return; }
                }

                parentName = getValue("stmfname");
                // A first name of one character or less counts as missing. With both parents
                // present, the result reads "M-first M-last AND F-first F-last". With no mother,
                // only the father's names are used.
                if(parentName.length() > 1)
                {
                    parentName = parentName + " " + getValue("stmlname");
                    String temp= getValue("stffname");
                    if(temp.length() > 1)
                    {
                        parentName = parentName.trim() + " AND " + temp + " " + getValue("stflname");
                    }
                }
                else
                {
                    parentName = getValue("stffname") + " " + getValue("stflname");
                }

                address = getAddress();
                //**********************************************
                // We have all the variables now but need to
                // put them all into a vector that gets passed
                // into thePrint
                //**********************************************
                theVec = new Vector();
                theVec.add(stuName);
                theVec.add(Sidno);
                theVec.add(staticStudentSchool);//school Name
                theVec.add(staticStudentPrincipal + ", Principal"); //Principal 's Name
                theVec.add(staticSchoolPhone);  //school phone
                theVec.add(address);
                // The form type is stored as a string, for example "912".
                theVec.add("" + formType);
                theVec.add(staticSchoolAddress);
                theVec.add(staticCityStateZip);

                //This is the printing of the letter:
                //page 1
                new PrintLetters(theVec,1);
           	    try
           	    {
                    Thread.sleep(1500	*	slowLevel);
           	    }
           	    catch(Exception exc)
           	    {
                	 JOptionPane.showMessageDialog(null, "Exception: "  + exc,
                	 	                  	 "Error",	JOptionPane.ERROR_MESSAGE );
           	    }

                //page 2 (detail)
                if(SumDetail)
                {


                    // This builds the detail view for the student. The tables it leaves in
                    // AtPopupGrayBox's static fields feed the detail printing below, so it has to
                    // run first.
                    apgbb = new AtPopupGrayBox(stuName, Sidno, grade,
                                                          userYear, userDateStart, userDateEnd,
                                                          determineIgnoreCodes(comboTotalValue),
                                                          false, true, master, userDistrict, userSchool);
           	       try
           	       {
                           Thread.sleep(1500	*	slowLevel);
           	       }
           	       catch(Exception exc)
           	       {
               	 	    JOptionPane.showMessageDialog(null, "Exception: "  + exc,
               	 	                  	 	         	  	 	 "Error",	JOptionPane.ERROR_MESSAGE);
           	       }

                    if(jckPrintOver.isSelected())
                    {
                        // Every result of checkInteger leads to the same detail print. The value
                        // decides nothing beyond reaching this call.
                        int n = checkInteger(AtPopupGrayBox.atRptRowV, grade);
                        if(n == 13) {
                            MultiStudentPrintDetail(todaysDate, stuName, Sidno,
                              AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable, StateID);
                        } else if(n == 48) {
                            MultiStudentPrintDetail(todaysDate, stuName, Sidno,
                              AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable, StateID);
                        }else if(n == 912) {
                            MultiStudentPrintDetail(todaysDate, stuName, Sidno,
                              AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable, StateID);
                        }else{
                            MultiStudentPrintDetail(todaysDate, stuName, Sidno,
                              AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable, StateID);
                        }
                        n = 0;
                    }
                    if(jckPrintEqual.isSelected())
                    {
                        // This check reads the studentGrade field and the equalVar values, not the
                        // grade fetched for the current row.
                        int n = checkEqualInteger(AtPopupGrayBox.atRptRowV, studentGrade,
                                     equalVar1, equalVar2, equalVar3, equalVar4, equalVar5);
                        if(n == 13) {
                            MultiStudentPrintDetail(todaysDate, stuName, Sidno,
                              AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable, StateID);
                        } else if(n == 48) {
                            MultiStudentPrintDetail(todaysDate, stuName, Sidno,
                              AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable, StateID);
                        }else if(n == 912) {
                            MultiStudentPrintDetail(todaysDate, stuName, Sidno,
                              AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable, StateID);
                        }else{
                            MultiStudentPrintDetail(todaysDate, stuName, Sidno,
                              AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable, StateID);
                        }
                        n = 0;
                    }
                }

                //end summary part
           	    try
           	    {
                    // This pause runs after every student, whether or not detail pages were
                    // printed.
                    Thread.sleep(1500	*	slowLevel);
           	    }
           	    catch(Exception exc)
           	    {
                	 JOptionPane.showMessageDialog(null, "Exception: "  + exc,
                	 	 	 	 	 	              "Error",	JOptionPane.ERROR_MESSAGE );
           	    }
            }
        }
    }

}
