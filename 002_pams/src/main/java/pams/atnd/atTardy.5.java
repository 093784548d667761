package pams.atnd;
import java.awt.event.ActionEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import pams.misc.PrintPrep;
import pams.misc.PrintPrep2;

public class atTardy
implements FocusListener
{
    private static JDialog mainDialog;
    private static atMisc am = new atMisc();

    private static String userTardy;
    private static String userTardy2;
    private static String userTardy3;
    private static String userTardy4;
    private static String userTardy5;
    private static String userTardy6;
    private static String userDateStart = "";
    private static String userDateEnd = "";
    private static String userGradeStart = "";
    private static String userGradeEnd = "";

    private static String topHeader;

    private static AtPopupGrayBox ap2;

    private static JTable reportTable;
    private static JDialog reportDialog;
    private static JTable studentTable;
    private static JDialog studentDialog;
    private static JButton printStudentList;
    private static JButton printSpecLetters;
    private static JButton printAllLetters;
    private int slowLevel = 6;
    private static String staticLetter13;
    private static String staticLetter912;
    private static String staticLetter48;
    private JCheckBox chkHeader;


    private void printSchoolList()
    {
        String schoolTableText = "";
        String no = "";
        String site = "";
        String ut = "";
        String ut2 = "";
        String ut3 = "";
        String ut4 = "";
        String ut5 = "";
        String ut6 = "";
        String ut7 = "";
        String ut8 = "";
        String ut9 = "";
        String ut10 = "";
        String ut11 = "";
        String ut12 = "";
        String tot = "";
        String dis = "";
        // The six userTardy labels are cut to seven characters to match the width of the numeric
        // cells below them. If the header widths change, the trim calls in the loop must change
        // with them, or the columns drift apart.
        String schoolListHeader = "\nDATE/TIME OF REPORT:  " + am.getDate() +
                      " "
                      + am.getTime() + "            TARDY ANALYSIS BY SCHOOL\n" +
                      "PTD:  " + userDateStart + " TO: " + userDateEnd +
                      "     GRADES: " +
                      userGradeStart + " TO: " + userGradeEnd + "\n" +

"___________________________________________________________________________________________________________________________________\n"
                      +
                      "  NO.        SITE              TDY  PTD     YTD " +
                      am.trimStringToSevenForNumbers(userTardy) + " " +
                      am.trimStringToSevenForNumbers (userTardy2) + " " +
                      am.trimStringToSevenForNumbers(userTardy3) + " " +
                      am.trimStringToSevenForNumbers (userTardy4) + " " +
                      am.trimStringToSevenForNumbers(userTardy5) + " " +
                      am.trimStringToSevenForNumbers(userTardy6) + "      TOTAL\n" +

"___________________________________________________________________________________________________________________________________\n"


                    ;


        // One fixed-width line per report row. Columns 0 to 11 are read in order, so the table
        // must have at least twelve columns. Each cell is padded or cut to its width so the values
        // line up under schoolListHeader.
        for (int z = 0; z < reportTable.getRowCount(); z++)
        {
            no = am.trimStringToFiveForNumbers(reportTable.getValueAt(z, 0).toString());
            site = am.trimStringToTwenty(reportTable.getValueAt(z, 1).toString());
            ut = am.trimStringToSevenForNumbers(reportTable.getValueAt(z, 2).
                                         toString());
            ut2 = am.trimStringToSevenForNumbers(reportTable.getValueAt(z, 3).
                                          toString());
            ut3 = am.trimStringToSevenForNumbers(reportTable.getValueAt(z, 4).
                                          toString());
            ut4 = am.trimStringToSevenForNumbers(reportTable.getValueAt(z, 5).
                                          toString());
            ut5 = am.trimStringToSevenForNumbers(reportTable.getValueAt(z, 6).
                                          toString());
            ut6 = am.trimStringToSevenForNumbers(reportTable.getValueAt(z, 7).
                                          toString());
            ut7 = am.trimStringToSevenForNumbers(reportTable.getValueAt(z, 8).
                                          toString());
            ut8 = am.trimStringToSevenForNumbers(reportTable.getValueAt(z, 9).
                                          toString());
            ut9 = am.trimStringToSevenForNumbers(reportTable.getValueAt(z, 10).
                                          toString());
            tot = am.trimStringToSevenForNumbers(reportTable.getValueAt(z, 11).
                                          toString());


            schoolTableText += no + " " + site + " " + ut + " " + ut2 + " " + ut3 +
                " " + ut4 + " " +
                ut5 + " " + ut6 + " " + ut7 + " " + ut8 + " " + ut9 + " " +
                tot +
                "\n";


        }

        // The header is passed twice: at the front of the text and again as PrintPrep's header
        // argument. Landscape ("l") is used here because the school report is wider than the
        // student list.
        PrintPrep pp = new PrintPrep(schoolListHeader+"" + schoolTableText, 2000,
                                  schoolListHeader, "l",7);
        pp.dispose();

    }

    private void printStudentList()
    {

        String studentTableText = "";
        String student = "";
        String studentSID = "";
        String studentHR = "";
        String studentEDATE = "";
        String studentEMAIL = "";
        String studentLDATE = "";
        String noTardy = "";
        String noptdTardy = "";
        String studentGR = "";
        String studentECODE = "";
        String printHeader = "";

              printHeader = "___________________________________________________________________________________________________________\n"
                      +
                      "           NAME             SID   GR       HOMEROOM          EDATE   ECODE        EMAIL         YTD  PTD\n"
                      + "___________________________________________________________________________________________________________\n"



                    ;


        // Column 0 holds the check flag used by the letter printers and is left out of the printed
        // list; columns 1 to 9 make up each line.
        for (int z = 0; z < studentTable.getRowCount(); z++)
        {

            student = am.trimStringToTwentyFive(studentTable.getValueAt(z, 1).toString());
            studentSID = am.trimStringToSevenForNumbers(studentTable.getValueAt(z, 2).toString());
            studentGR = am.trimStringToTwoForNumbers(studentTable.getValueAt(z, 3).toString());
            studentHR = am.trimStringToTwenty(studentTable.getValueAt(z, 4).toString());
            studentEDATE = am.trimStringToTen(studentTable.getValueAt(z, 5).toString());
            studentECODE = am.trimStringToFiveForNumbers(studentTable.getValueAt(z, 6).toString());
            studentEMAIL = am.trimStringToTwenty(studentTable.getValueAt(z, 7).toString());
            noTardy = am.trimStringToThreeForNumbers(studentTable.getValueAt(z, 8).toString());
            noptdTardy =am.trimStringToThreeForNumbers(studentTable.getValueAt(z, 9).toString());
            // Fields are joined with single spaces after each is trimmed to a fixed width, so the
            // column headings in printHeader only line up while those widths stay the same.
            studentTableText += student + " " + studentSID + " " + studentGR + " " + studentHR +
                " " + studentEDATE + " " +studentECODE + " " + studentEMAIL + " " + noTardy + " " + noptdTardy +
                "\n";


        }

        // The list is printed portrait ("p") with topHeader and then printHeader at the top, and
        // the same pair is passed as the header argument.
        PrintPrep pp = new PrintPrep(topHeader+"" + printHeader+""+studentTableText, 2000,
                                  topHeader+""+printHeader, "p",7);
        pp.dispose();

    }//printStudentList

    private void printStudentList_actionPerformed(ActionEvent ae)
    {
        printStudentList();
    }
    private void printStudentList_keyTyped(KeyEvent ke)
    {
        printStudentList();
    }



    private void printSpecLetters_actionPerformed(ActionEvent ae)
    {
        printSpecLetters();
    }
    private void printSpecLetters_keyTyped(KeyEvent ke)
    {
        printSpecLetters();
    }

    private void printAllLetters_actionPerformed(ActionEvent ae)
    {
        printAllLetters();
    }
    private void printAllLetters_keyTyped(KeyEvent ke)
    {
        printAllLetters();
    }

        // prints a letter for each checked student
        private void printSpecLetters()
        {

            String specLettHeader = "";
            String testBoo = "";
            int testGrade = 0;
            // Walks every row of the student table; only rows whose first column reads "true"
            // after trimming get a letter, so any other value in that column, including "TRUE" or
            // "false", is skipped.
            for (int y = 0; y< studentTable.getRowCount();y++)
              {
                testBoo = (studentTable.getValueAt(y,0)).toString().trim();
                if (testBoo.equals("true"))
              {
                      // With chkHeader selected, five blank lines are put ahead of the date. The
                      // header string is rebuilt for each student, so one row's setting never
                      // carries into the next.
                      if (chkHeader.isSelected())
                        specLettHeader = "\n\n\n\n\n";
                      else
                        specLettHeader = "";
                        // The same text is passed both as the start of the document and as the
                        // header argument of PrintPrep2, so the address block and tardy counts
                        // come before the letter body. Columns used: 1 name, 10 the line under the
                        // name, 2 ID, 8 YTD, 9 PTD.
                        specLettHeader = specLettHeader +  "\n"+am.getDate()+
                              "\n\nTO THE PARENTS/GUARDIAN OF: \n"+
                              studentTable.getValueAt(y, 1).toString().trim()+
                              "\n"+
                              studentTable.getValueAt(y, 10).toString().trim()+
                              "\n\nRE:  " + studentTable.getValueAt(y, 1).toString().trim()+
                              ", "+
                              studentTable.getValueAt(y, 2).toString().trim()+
                              "\n\nNUMBER OF TARDIES:  YTD:  "+
                              studentTable.getValueAt(y,8).toString().trim()+
                              "  PTD:  "+
                              studentTable.getValueAt(y,9).toString().trim()+
                              "\n\nDEAR PARENT/GUARDIAN:\n\n";
                        // Reset for each student so that a grade that fails to parse reads as 0
                        // and falls into the last branch, instead of keeping the previous
                        // student's grade.
                        testGrade = 0;
                        try
                        {
                        testGrade = Integer.
                               parseInt((studentTable.getValueAt(y,
                               3).toString()).trim());
                              }

                        catch(NumberFormatException nfe)
                        {
                        System.out.println(nfe);
                        }

                        String letterBody="";
                        // The grade picks the letter file: 1 to 3 uses staticLetter13, 4 to 8 uses
                        // staticLetter48, 9 to 12 uses staticLetter912. Any grade outside 1 to 12,
                        // including the 0 left by an unparseable grade, also falls back to
                        // staticLetter912.
                        if ((testGrade >=1) & (testGrade <= 3))
                        {
                        letterBody = am.getFileText(staticLetter13.trim());
                        }
                        else if ((testGrade >=4) & (testGrade <= 8))
                        {
                        letterBody = am.getFileText(staticLetter48.trim());
                        }
                        else if ((testGrade >=9) & (testGrade <= 12))
                        {
                        letterBody = am.getFileText(staticLetter912.trim());
                        }
                        else
                        {
                        letterBody = am.getFileText(staticLetter912.trim());
                        }


                        PrintPrep2 pp = new PrintPrep2(specLettHeader+"\n\n"+letterBody,
                                  1000, specLettHeader, "p",10);
                        pp.dispose();

                   // pause between letters
                   try
                  {
                    // Waits 1500 ms times slowLevel between letters; with slowLevel at 6 that is
                    // 9000 ms per letter, so 20 checked students add about three minutes. An
                    // interrupted sleep is swallowed and the loop goes on to the next student.
                    Thread.sleep(1500*slowLevel);
                  }
                   catch(Exception exc)
                  {
                 }//try/catch

              }
            }//for
        }//printSpecLetters


        /**
         * Prints a letter for every row in the student table, whatever its check column says.
         * Apart from the missing check test, each letter is built exactly as in printSpecLetters.
         */
        private void printAllLetters()
        {
            String specLettHeader = "";
            int testGrade = 0;
            for (int y = 0; y< studentTable.getRowCount();y++)
              {
                      if (chkHeader.isSelected())
                        specLettHeader = "\n\n\n\n\n";
                      else
                        specLettHeader = "";

                        specLettHeader = specLettHeader +  "\n"+am.getDate()+
                              "\n\nTO THE PARENTS/GUARDIAN OF: \n"+
                              studentTable.getValueAt(y, 1).toString().trim()+
                              "\n"+
                              studentTable.getValueAt(y, 10).toString().trim()+
                              "\n\nRE:  " + studentTable.getValueAt(y, 1).toString().trim()+
                              ", "+
                              studentTable.getValueAt(y, 2).toString().trim()+
                              "\n\nNUMBER OF TARDIES:  YTD:  "+
                              studentTable.getValueAt(y,8).toString().trim()+
                              "  PTD:  "+
                              studentTable.getValueAt(y,9).toString().trim()+
                              "\n\nDEAR PARENT/GUARDIAN:\n\n";
                        // Reset for each student so a grade that fails to parse falls back to the
                        // staticLetter912 letter instead of reusing the last row's grade.
                        testGrade = 0;
                        try
                        {
                        testGrade = Integer.
                               parseInt((studentTable.getValueAt(y,
                               3).toString()).trim());
                              }

                        catch(NumberFormatException nfe)
                        {
                        System.out.println(nfe);
                        }

                        String letterBody="";
                        if ((testGrade >=1) & (testGrade <= 3))
                        {
                        letterBody = am.getFileText(staticLetter13.trim());
                        }
                        else if ((testGrade >=4) & (testGrade <= 8))
                        {
                        letterBody = am.getFileText(staticLetter48.trim());
                        }
                        else if ((testGrade >=9) & (testGrade <= 12))
                        {
                        letterBody = am.getFileText(staticLetter912.trim());
                        }
                        else
                        {
                        letterBody = am.getFileText(staticLetter912.trim());
                        }


                            PrintPrep2 pp = new PrintPrep2(specLettHeader+"\n\n"+letterBody,
                              1000, specLettHeader, "p",10);
                            pp.dispose();


                try
              {

                // The same pause as printSpecLetters, 1500 ms times slowLevel for every row. A
                // long table makes this loop run for many minutes on the calling thread.
                Thread.sleep(1500*slowLevel);
              }//try
              catch (Exception exc)
              {}
            }//for

        }//printAllLetters


    private void closeButton_actionPerformed(ActionEvent ae)
    {
        // Closes only the main dialog; the report, student and detail dialogs stay open. closeAll
        // disposes all of them.
        if (mainDialog != null)
            mainDialog.dispose();

    }
    private void closeButton_keyTyped(KeyEvent ke)
    {
        if (mainDialog != null)
            mainDialog.dispose();

    }
    /**
     * Each dialog is disposed only if it exists, so this can run before any report has been
     * opened.
     */
    private void closeAll()
    {

           if (mainDialog != null)
              mainDialog.dispose();
           if (reportDialog != null)
              reportDialog.dispose();
           if (studentDialog != null)
              studentDialog.dispose();
            if (AtPopupGrayBox.atDetDialog != null)
              AtPopupGrayBox.atDetDialog.dispose();

    }



}//end main class
