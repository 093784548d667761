package pams.grades;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import pams.atnd.SchoolInfo;
import pams.atnd.atMisc;
import pams.misc.DataLink;
import pams.misc.TableSorter;
import pams.misc.miscPrintJasperReport;

public class grPossFail {
    private int[][] schedType;

    //generic variables
    private DataLink dLink = null;
    //variables to show
    private static ResultSet rs;
    private static String userYear;
    private static String userSchool;
    private static String userDistrict;
    private static boolean hasKP = false;
    private static atMisc am = new atMisc();
    private static String userGradeStart;
    private static String userGradeEnd;
    private static String userDateStart;
    private static String userDateEnd;
    private static JComboBox districtCombo;
    private static JComboBox schoolCombo;
    private static JTextField yearjtf;
    private static JTextField dateFromjtf;
    private static JTextField dateTojtf;
    private static String staticSchoolName;
    private Font Font10;
    private static JComboBox gradeFromcb;
    private static JComboBox gradeTocb;
    private static JTextField alphaFactorjtf;
    private static JTextField minimumCoursejtf;
    private static JTextField minimumTotaljtf;
    private static String minimumForTotal;
    private static String minimumForCourse;
    private static String userAlphaFactor;
    private static String returnValue = System.getProperties().getProperty("line.separator");
    private static String staticPrintGradesName;
    private static String staticPrintGradesSID;
    private static String staticPrintGradesSchool;
    private static String staticPrintName;
    private static String staticGradeLevel;
    private static String staticPrintSidno;
    private static JCheckBox transcriptGroupCB;
    private static JCheckBox courseCB;
    private static Vector transcriptGroupVector;
    private static Vector courseVector;
    private static boolean isS3;
    private static boolean isS4;
    private static boolean isF2;
    private static String tgString;
    private static String tgString2;
    private static String tgString3;
    private static String tgString4;
    private static String tgString5;
    private static String courseString;
    private static String courseString2;
    private static String courseString3;
    private static String courseString4;
    private static String courseString5;
    private static JComboBox code;
    private static JComboBox code2;
    private static JComboBox code3;
    private static JComboBox code4;
    private static JComboBox code5;
    private static JComboBox group;
    private static JComboBox group2;
    private static JComboBox group3;
    private static JComboBox group4;
    private static JComboBox group5;
    private static boolean totalLetters = false;

    private int getScheduleType(int grade) {
        // Grade ranges are checked in order and a later matching row wins, since the loop does not
        // stop at the first match.
        int value = 6;  //default schedule type when no grade range matches
        for (int idx = 0; idx < schedType.length; idx++) {
            // Slots not filled from the database keep -2 in both bounds, so they only match grade
            // -2 and then yield type -2.
            if ((grade >= schedType[idx][0]) & (grade <= schedType[idx][1])) {
                value = schedType[idx][2];
            }
        }
        return value;
    } //getScheduleType

    private void grabSwitches() {
        // Six slots at most; a seventh SWITCHES row would overflow the array and throw
        // ArrayIndexOutOfBoundsException, which is not caught here.
        schedType = new int[6][3];
        // Every bound starts at -2 so unused slots never cover a normal grade.
        for (int idx = 0; idx < schedType.length; idx++) {
            schedType[idx][0] = -2;
            schedType[idx][1] = -2;
            schedType[idx][2] = -2;
        } //for
        try {
            // Only rectype '03' rows carry the grade-range to schedule-type mapping read below.
            PreparedStatement pstmt = dLink.prepareStatement("SELECT swgpgdfrom,swgpgdthru," +
                    "swgpschedtype FROM SWITCHES " +
                    "WHERE swdistrict = ? AND swschool = ? " +
                    "AND swyear = ? AND swrectype = '03'", false);
            pstmt.setString(1, districtCombo.getSelectedItem().toString().trim());
            pstmt.setString(2, schoolCombo.getSelectedItem().toString().trim());
            pstmt.setString(3, yearjtf.getText().trim());
            ResultSet rs = pstmt.executeQuery();
            int x = 0;
            while (rs.next()) {
                schedType[x][0] = rs.getInt("swgpgdfrom");
                schedType[x][1] = rs.getInt("swgpgdthru");
                schedType[x][2] = rs.getInt("swgpschedtype");
                x++;
            } //while more switches to scan
            rs.close();
            rs = null;
            pstmt.close();
            pstmt = null;
        } catch (SQLException e) {
            e.printStackTrace();
        }
    } //grabSwitches

    private void grabVars() {
        // With KP set and a school other than 700 the user is held to the district and school
        // already stored, so the combo boxes are ignored.
        if (hasKP & !userSchool.trim().equals("700")) {
            //keep the current userDistrict and userSchool
        } else {
            userSchool = schoolCombo.getSelectedItem().toString().trim();
            userDistrict = districtCombo.getSelectedItem().toString().trim();
        }
        userYear = yearjtf.getText().trim();
        userGradeStart = gradeFromcb.getSelectedItem().toString().trim();
        userGradeEnd = gradeTocb.getSelectedItem().toString().trim();
        userAlphaFactor = alphaFactorjtf.getText().trim();
        // Alpha factor is upper-cased so later comparisons do not depend on how it was typed.
        userAlphaFactor = userAlphaFactor.toUpperCase();
        minimumForCourse = minimumCoursejtf.getText().trim();
        minimumForTotal = minimumTotaljtf.getText().trim();
        userDateStart = dateFromjtf.getText().trim();
        userDateEnd = dateTojtf.getText().trim();
        // Must run after userSchool, userYear and userDistrict are settled above.
        getOtherInfoForSchool(userSchool, userYear, userDistrict);
        String temp = "";
        // Each picker left at SELECT adds nothing; if all five are left, the vector is empty
        // rather than null. Null means the transcript-group filter is off.
        transcriptGroupVector = new Vector();
        if (transcriptGroupCB.isSelected()) {
            temp = group.getSelectedItem().toString();
            if (temp.equalsIgnoreCase("SELECT")) tgString = "";
            else transcriptGroupVector.addElement(temp);
            temp = group2.getSelectedItem().toString();
            if (temp.equalsIgnoreCase("SELECT")) tgString2 = "";
            else transcriptGroupVector.addElement(temp);
            temp = group3.getSelectedItem().toString();
            if (temp.equalsIgnoreCase("SELECT")) tgString3 = "";
            else transcriptGroupVector.addElement(temp);
            temp = group4.getSelectedItem().toString();
            if (temp.equalsIgnoreCase("SELECT")) tgString4 = "";
            else transcriptGroupVector.addElement(temp);
            temp = group5.getSelectedItem().toString();
            if (temp.equalsIgnoreCase("SELECT")) tgString5 = "";
            else transcriptGroupVector.addElement(temp);
        } else transcriptGroupVector = null;
        //get all the courses
        courseVector = new Vector();
        String temp2 = "";
        // The S3, S4 and F2 flags are reset only when the course filter is on; with it off they
        // keep their values from the previous run.
        if (courseCB.isSelected()) {
            isF2 = false;
            isS4 = false;
            isS3 = false;
            // Any of the five pickers naming S3, S4 or F2 raises that flag; the code is still
            // added to courseVector like any other course.
            temp2 = code.getSelectedItem().toString();
            if (temp2.equalsIgnoreCase("SELECT")) courseString = "";
            else {
                if (temp2.equalsIgnoreCase("S3")) isS3 = true;
                else if (temp2.equalsIgnoreCase("S4")) isS4 = true;
                else if (temp2.equalsIgnoreCase("F2")) isF2 = true;
                courseVector.addElement(temp2);
            }
            temp2 = code2.getSelectedItem().toString();
            if (temp2.equalsIgnoreCase("SELECT")) courseString2 = "";
            else {
                if (temp2.equalsIgnoreCase("S3")) isS3 = true;
                else if (temp2.equalsIgnoreCase("S4")) isS4 = true;
                else if (temp2.equalsIgnoreCase("F2")) isF2 = true;
                courseVector.addElement(temp2);
            }
            temp2 = code3.getSelectedItem().toString();
            if (temp2.equalsIgnoreCase("SELECT")) courseString3 = "";
            else {
                if (temp2.equalsIgnoreCase("S3")) isS3 = true;
                else if (temp2.equalsIgnoreCase("S4")) isS4 = true;
                else if (temp2.equalsIgnoreCase("F2")) isF2 = true;
                courseVector.addElement(temp2);
            }
            temp2 = code4.getSelectedItem().toString();
            if (temp2.equalsIgnoreCase("SELECT")) courseString4 = "";
            else {
                if (temp2.equalsIgnoreCase("S3")) isS3 = true;
                else if (temp2.equalsIgnoreCase("S4")) isS4 = true;
                else if (temp2.equalsIgnoreCase("F2")) isF2 = true;
                courseVector.addElement(temp2);
            }
            temp2 = code5.getSelectedItem().toString();
            if (temp2.equalsIgnoreCase("SELECT")) courseString5 = "";
            else {
                if (temp2.equalsIgnoreCase("S3")) isS3 = true;
                else if (temp2.equalsIgnoreCase("S4")) isS4 = true;
                else if (temp2.equalsIgnoreCase("F2")) isF2 = true;
                courseVector.addElement(temp2);
            }
        } else courseVector = null;
    } //grabVars

    /**
     * Table model over a Vector of row Vectors; the row and column counts are fixed at
     * construction, so they must match the data passed in or lookups run past the end.
     */
    class reportsTableModel extends AbstractTableModel {
        int rowCount;
        int colCount;
        Vector dataEntries;
        Vector columnTitles;
        Object data;

        public reportsTableModel(Vector rowData1, Vector colHeaders1,
                                 int numRows1, int numTableCols1) {
            dataEntries = rowData1;
            columnTitles = colHeaders1;
            colCount = numTableCols1;
            rowCount = numRows1;
        }

        public String getColumnName(int column) {
            return columnTitles.elementAt(column).toString();
        }

        public int getColumnCount() {
            return colCount;
        }

        public void setValueAt(Object value, int row, int col) {
            Vector arow = (Vector) dataEntries.elementAt(row);

            arow.setElementAt(value, col);
            fireTableCellUpdated(row, col);
        }

        public int getRowCount() {
            return rowCount;
        }

        public Object getValueAt(int row, int col) {
            return ((Vector) dataEntries.elementAt(row)).elementAt(col);
        }

        /**
         * Column 0 is a Boolean so the table draws it as a check box; every other column is a
         * String.
         */
        public Class getColumnClass(int col) {
            if (col == 0)
                return (Boolean.class);
            else
                return (String.class);
        }

        public boolean isCellEditable(int row, int col) {
            return true;
        }
    }

    /**
     * Same backing layout as reportsTableModel, but every column is a String.
     */
    class gradesTableModel extends AbstractTableModel {
        int rowCount;
        int colCount;
        Vector dataEntries;
        Vector columnTitles;
        Object data;

        public gradesTableModel(Vector rowData1, Vector colHeaders1,
                                int numRows1, int numTableCols1) {
            dataEntries = rowData1;
            columnTitles = colHeaders1;
            colCount = numTableCols1;
            rowCount = numRows1;
        } //contructor

        public String getColumnName(int column) {
            return columnTitles.elementAt(column).toString();
        } //getColumnName

        public int getColumnCount() {
            return colCount;
        } //getColumnCount

        public void setValueAt(Object value, int row, int col) {
            Vector arow = (Vector) dataEntries.elementAt(row);

            arow.setElementAt(value, col);
            fireTableCellUpdated(row, col);
        } //setValueAt

        public int getRowCount() {
            return rowCount;
        } //getRowCount

        public Object getValueAt(int row, int col) {
            return ((Vector) dataEntries.elementAt(row)).elementAt(col);
        } //getValueAt

        public Class getColumnClass(int col) {

            return (String.class);

        } //getColumnClass

        public boolean isCellEditable(int row, int col) {
            return true;
        } //isCellEditable
    } //gradesTableModel

    private void PrintFirstTable(JTable Table, Vector Headers, int TableIndex, boolean PrintBreak, String BreakCol, int BreakIndex) {
        // Header list comes in with one more entry at each end than the printed report keeps; both
        // outer entries are dropped so the header count matches the copied cells below.
        try {
            // Widths1 sets nine columns for the per-course report and Widths2 five for the
            // all-courses report; the copied table must have at least that many columns or
            // getColumn throws.
            int[] Widths1 = new int[]{200, 60, 25, 150, 50, 150, 30, 150, 150};
            int[] Widths2 = new int[]{200, 60, 25, 150, 50};

            Headers.removeElementAt(0);
            Headers.removeElementAt(Headers.size() - 1);
            Vector data = new Vector();
            Vector row = new Vector();
            for (int rowIndex = 0; rowIndex < Table.getRowCount(); rowIndex++) {
                row = new Vector();
                // Copies only the inner columns, skipping the first and last table columns, to
                // line up with the trimmed headers. Every cell must be non-null or toString throws
                // and the whole print is abandoned in the catch.
                for (int i = 1; i < Table.getColumnCount() - 1; i++) {
                    row.addElement(Table.getValueAt(rowIndex, i).toString().trim());
                }//for
                data.addElement(row);
            }//for
            DefaultTableModel model = new DefaultTableModel(data, Headers);
            TableSorter myTableSort = new TableSorter(model);
            JTable table = new JTable(myTableSort);
            if (TableIndex == 1) {
                for (int i = 0; i < Widths1.length; i++) {
                    TableColumn columnB = table.getColumnModel().getColumn(i);
                    columnB.setWidth(Widths1[i]);
                }
            } else {
                for (int i = 0; i < Widths2.length; i++) {
                    TableColumn columnB = table.getColumnModel().getColumn(i);
                    columnB.setWidth(Widths2[i]);
                }
            }//if
            // Sorting on the break column groups rows so the break report prints each group
            // together; BreakIndex counts columns of the trimmed table, not the source table.
            if (PrintBreak) myTableSort.sortByColumn(BreakIndex);
            String headerS, subheaderS;
            if (TableIndex == 1) {
                headerS = "POSSIBLE FAILURES PER COURSE";
                subheaderS = "STUDENTS WHO HAVE EXCEEDED MINIMUM PER COURSE";
            } else {
                headerS = "POSSIBLE FAILURES";
                subheaderS = "STUDENTS WHO HAVE EXCEEDED MINIMUM FOR ALL COURSES";
            }//if
            String left1S = "Year: " + userYear;
            String left2S = "District: " + userDistrict;
            String left3S = staticSchoolName;
            String right1S = "grPossFail";
            String right2S = "08.01.2014 JQD";
            String footleft1S = "Date from: " + userDateStart;
            String footleft2S = "To: " + userDateEnd;
            String footright1S = "";
            System.out.print("pirnt Table before");
            // The two report calls differ only in the trailing BreakIndex, which selects the
            // grouped layout.
            if (!PrintBreak) new miscPrintJasperReport(table, 1, headerS, subheaderS,
                    left1S, left2S, left3S, right1S, right2S,
                    footleft1S, footleft2S, footright1S,
                    7, 7);
            else new miscPrintJasperReport(table, 1, headerS, subheaderS,
                    left1S, left2S, left3S, right1S, right2S,
                    footleft1S, footleft2S, footright1S,
                    7, 7, BreakIndex);

        } catch (Exception e) {
            e.printStackTrace();
        }//catch
    }

    class PrintLetters {
        /**
         * Prints one page built from a single student row vector.
         */
        public PrintLetters(Vector vec, int pageNo) {
            PrinterJob printJob = PrinterJob.getPrinterJob();
            PageFormat pgFormat = printJob.defaultPage();
            pgFormat.setOrientation(PageFormat.PORTRAIT);
            Paper paper = pgFormat.getPaper();
            // 21.6 points is 0.3 inch at 72 points per inch.
            double DEFAULT_MARGIN = 21.599999999999998;
            // Width and height are the full paper size, so with the margin offset the imageable
            // area runs past the right and bottom edges of the paper.
            paper.setImageableArea(DEFAULT_MARGIN, DEFAULT_MARGIN,
                    paper.getWidth(),
                    paper.getHeight());
            pgFormat.setPaper(paper);

            Book book = new Book();
            int location = 0;
            book.append(new theLetter(vec, pageNo), pgFormat);
            printJob.setPageable(book);

            try {
                printJob.print();
            } catch (Exception PrintException) {
                PrintException.printStackTrace();
            }
        }
    }//PrintLetters

    private class theLetter implements Printable {
        Vector printVec = new Vector();
        int pg = 0;

        theLetter(Vector vec, int pageNo) {
            printVec = vec;
            pg = pageNo;
        }

        /**
         * Only page index 0 exists; any later index returns NO_SUCH_PAGE, which ends the job.
         */
        public int print(Graphics g, PageFormat pageFormat, int page) {
            int lineNo = 9;
            int pix = 3;
            //only a single page is printed
            if (page > 0) {
                return NO_SUCH_PAGE;
            }//if
            Graphics2D g2d = (Graphics2D) g;

            // Row layout used here: 1 name, 2 SID, 5 school, and address at 6 for total letters or
            // 10 for per-course letters. Element 6 is also read as the city in both cases.
            String stuName = printVec.elementAt(1).toString();
            String stuSID = printVec.elementAt(2).toString();
            // The student shown is also stored in static fields, which are shared by every
            // instance and overwritten on each print call.
            staticPrintGradesSID = stuSID;
            staticPrintGradesName = stuName;
            String stuAddress = "";
            if (totalLetters) stuAddress = printVec.elementAt(6).toString();
            else stuAddress = printVec.elementAt(10).toString();
            String stuCity = printVec.elementAt(6).toString();
            String stuSchool = printVec.elementAt(5).toString();
            staticPrintGradesSchool = stuSchool;
            SchoolInfo si = new SchoolInfo(userYear, userDistrict, stuSchool);
            String stuSchoolName = si.getSchoolName();
            String stuSchoolPhone = si.getSchoolPhoneNumber();
            String stuPrinceName = si.getPrincipalName();
            String principalHelp = "";
            // With no principal name the centred line is empty.
            if (stuPrinceName != null && !stuPrinceName.equals("")) {
                principalHelp = stuPrinceName.trim() + ", Principal";
            } else principalHelp = "";
            int amount2 = 0;
            //set the color to black
            g2d.setPaint(Color.black);
            //where we start drawing the string from in the y-dimension
            int whereAt = 0;
            //set the font type
            g2d.setFont(Font10);
            //bring in the current FontMetrics from the graphics object
            FontMetrics fontMetrics = g2d.getFontMetrics();
            int counter = 0;
            //I write the school name at this center location
            if (stuSchoolName == null) stuSchoolName = "NO SCHOOL NAME IN SPONSOR FILE";
            // Centering: half the imageable width minus half the text width. For example, a
            // 568-point width and 100-point text start the text at 234.
            double titleSchoolName = pageFormat.getImageableWidth() / 2 -
                    fontMetrics.stringWidth(stuSchoolName.toUpperCase()) / 2;
            //I write the principal name at this center location
            double titleSchoolPrince = pageFormat.getImageableWidth() / 2 -
                    fontMetrics.stringWidth(principalHelp) / 2;
            //I write the school phone number at this center location
            double titleSchoolPhone = pageFormat.getImageableWidth() / 2 -
                    fontMetrics.stringWidth(stuSchoolPhone) / 2;
            //get the date
            double titleDate = pageFormat.getImageableWidth() / 2 -
                    fontMetrics.stringWidth(am.getDate()) / 2;
            //I draw the school name over at the calculated strings location
            g2d.drawString(stuSchoolName.toUpperCase(), (int) titleSchoolName,
                    (int) pageFormat.getImageableWidth() - 565);
            //I draw the principal at the calculated strings location
            g2d.drawString(principalHelp, (int) titleSchoolPrince,
                    (int) pageFormat.getImageableWidth() - 555);
            //I draw the school phone at the calculated strings location
            g2d.drawString(stuSchoolPhone, (int) titleSchoolPhone,
                    (int) pageFormat.getImageableWidth() - 545);
            //I draw the date at the calculated strings location
            g2d.drawString(am.getDate(), (int) titleDate,
                    (int) pageFormat.getImageableWidth() - 535);
            //how many lines are at the stuAddress?
            StringTokenizer st = new StringTokenizer(stuAddress, returnValue);
            amount2 = st.countTokens();
            //print the student information
            for (int j = 0; j < amount2; j++) {
                g2d.drawString(st.nextToken(), 81,
                        (int) pageFormat.getImageableWidth() - (445 - (j * 10)));
            }//for
            //letter salutation: Dear Parent/Guardian
            g2d.drawString("DEAR PARENT/GUARDIAN:", 81,
                    (int) pageFormat.getImageableWidth() - 375);
            Vector zeeVec = new Vector();
            // Body text lines print 10 points apart from the same base; a long text can run off
            // the page, since nothing here stops it.
            zeeVec = getFileText();
            for (int i = 0; i < zeeVec.size(); i++) {
                String aString = zeeVec.elementAt(i).toString();
                g2d.drawString(aString, 81, (int) pageFormat.getImageableWidth() - (355 - (i * 10)));
            }//for
            return PAGE_EXISTS;
        }//print
    }//innerclass

    class PrintGrades {
        /**
         * Name, grade level and SID go into static fields that are read when the page is printed,
         * not passed to the page itself.
         */
        public PrintGrades(Vector vec, int pageNo, String name, String gradeLevel, String sidno) {
            //this grabs the name used for printing
            staticPrintName = name;
            //this grabs the sid number used for printing
            staticPrintSidno = sidno;
            //this grabs the grade level used for printing
            staticGradeLevel = gradeLevel;
            PrinterJob printJob = PrinterJob.getPrinterJob();
            PageFormat pgFormat = printJob.defaultPage();
            pgFormat.setOrientation(PageFormat.PORTRAIT);
            Paper paper = pgFormat.getPaper();
            double DEFAULT_MARGIN = 21.599999999999998;
            paper.setImageableArea(DEFAULT_MARGIN, DEFAULT_MARGIN,
                    paper.getWidth(),
                    paper.getHeight());
            pgFormat.setPaper(paper);

            Book book = new Book();
            int location = 0;
            book.append(new theGrade(vec, pageNo), pgFormat);
            printJob.setPageable(book);

            try {
                printJob.print();
            } catch (Exception PrintException) {
                PrintException.printStackTrace();
            }
        }
    }//PrintGrades

    /**
     * A Printable is expected to implement print(), and none is given here, so this class does not
     * compile unless a print method is defined for it.
     */
    private class theGrade implements Printable {
        Vector printVec = new Vector();
        int pg = 0;
        int passCnt;

        theGrade(Vector vec, int pageNo) {
            printVec = vec;
            pg = pageNo;
        }

    }//innerclass
} //grPossFail
