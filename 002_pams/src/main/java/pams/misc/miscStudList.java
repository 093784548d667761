/*
 * Shows the students enrolled in one class section for one grading period in a modeless, sortable
 * table dialog, and prints either a class roster or student schedules for the rows the user
 * highlights. A constructor lays out the dialog and wires the PRINT ROSTER, PRINT RANGE and PRINT
 * SCHEDULES buttons. A later call to fillStuds runs the section query, adds a GPA per student from
 * stugpa and hands the rows to SetTable, which builds the defTableModel, the TableSorter wrapping
 * it and the JTable that goes into TopPanel before the dialog is shown. The button handlers read
 * student IDs back through the sorter, so fillStuds must have run first. The roster path calls
 * PrintLine per ID, splits the returned text into a six-column table and passes it to
 * miscPrintJasperReport, while the schedule path hands each ID to miscPrintSchedules; the year,
 * district and school strings myyrS, mydistS and myschS are shared by every query, and an empty
 * value drops that filter.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.Master;

/* miscStudList
*************************************************** 
* Purpose: To display student IDs and names
*/

public class miscStudList {

    /**
     * Database link used by the Query helpers for every statement this object runs; the dialog
     * constructors build it from master, while the Section constructor builds it before master has
     * been assigned.
     */
    DataLink dl = null;
    /**
     * Today's date as MM/dd/yyyy in the default time zone; fillStuds and PrintLine recompute it
     * right before building their SQL and quote it into the stldate condition.
     */
    String currDateS = "";
    /**
     * Year filter shared by every query here and printed in roster headings; the code that assigns
     * myyrS, mydistS and myschS makes them non-null and trimmed, and an empty value leaves its
     * condition out of the SQL instead of matching blanks.
     */
    public String myyrS = "";
    /**
     * District filter, set by the year-district-school constructors or by the six-argument
     * fillStuds, which falls back to master.getDistrict() when its argument is blank.
     */
    public String mydistS = "";
    /**
     * School filter, set the same way as mydistS, with master.getSchool() as the fallback in the
     * six-argument fillStuds.
     */
    public String myschS = "";
    public static boolean Transferred = false;

    /**
     * Disposing a window also disposes the windows it owns, so the Preparing to Print dialog that
     * printB_actionPerformed creates with stuListDial as owner is released as well.
     */
    public void disposeDialogs() {
	stuListDial.dispose();
    }

    /**
     * Builds a titled, modeless, resizable dialog owned by parent, with the table area on top and
     * the three print buttons below; the table itself only appears once fillStuds runs. This form
     * sets no year, district or school, so the queries see whatever myyrS, mydistS and myschS
     * hold, empty at first and so unfiltered, until fillStuds assigns the year.
     */
    public miscStudList(JDialog parent, Master m, final String Title) {

	master = m;
	// Each instance gets its own DataLink; master has to be assigned first because it is the
	// argument.
	dl = new DataLink(master);
	studCallClosed = false;
	// stuListDial already holds the blank JDialog from its field initializer, so on a new object
	// this test passes and that placeholder is disposed before the real dialog takes its place.
	if (stuListDial != null) {
	    stuListDial.dispose();
	}
	// The false argument makes the dialog modeless, so the owner window stays usable while the
	// roster is open.
	stuListDial = new JDialog(parent, Title, false);
	stuListDial.setResizable(true);
	
        //declare new container from dialog
	studPane = stuListDial.getContentPane();
	studPane.setBackground(panelbg);
	// With a null layout the two panels stay at the fixed bounds set below; resizing the dialog
	// neither moves nor stretches them.
	studPane.setLayout(null);

        // A one-cell grid makes the single scroll pane that fillStuds adds fill the whole table
        // area.
        TopPanel = new JPanel(new GridLayout(1, 1));
        TopPanel.setBackground(panelbg);
	
        // Three equal cells hold the buttons in the order they are added: roster, range,
        // schedules.
        JPanel BottomPanel = new JPanel(new GridLayout(1, 3));  
	BottomPanel.setBackground(panelbg);      
        
        PAMSKeyButton rangeButton = new PAMSKeyButton("PRINT RANGE", 10, "Print a Range of Rosters");
	PAMSKeyButton PrintButton = new PAMSKeyButton("PRINT ROSTER", 10, "Print Class Roster");
        PAMSKeyButton PrintButton2 = new PAMSKeyButton("PRINT SCHEDULES", 10, "Print Highlighted Student Schedules");
        
        BottomPanel.add(PrintButton);
        BottomPanel.add(rangeButton);
        BottomPanel.add(PrintButton2);
      
        // The table area is 675 by 170 at the top; the button strip starts at y 172, two pixels
        // lower, and is 350 wide and 30 high. fillStuds later sizes the whole dialog to 700 by
        // 235.
        TopPanel.setBounds(2, 0, 675, 170);
        BottomPanel.setBounds(0, 172, 350, 30);

	studPane.add(TopPanel);
	studPane.add(BottomPanel);

	rangeButton.addActionListener(new ActionListener() {

	    public void actionPerformed(ActionEvent ae) {
		// This form passes only master, so the range print receives none of this object's year,
		// district or school.
		new miscPrintStudentRoll(master);
	    }
	});

	PrintButton.addActionListener(new ActionListener() {

	    // PRINT ROSTER gathers the SIDs of the highlighted rows, or of every row when nothing is
	    // highlighted, asks PrintLine for one text row per SID, splits that text into a six-column
	    // JTable and sends it with course, teacher and filter headings to miscPrintJasperReport.
	    public void actionPerformed(ActionEvent ae) {
            	miscPrintSchedules newPrint = new miscPrintSchedules(master);
                // getSelectedRows returns view rows of studTable in ascending order; the table's
                // model is the sorter, so reading them back through sorter.getValueAt gives the
                // student shown on screen even after a header-click sort.
                int[] selecteds = studTable.getSelectedRows();

                GetCurrYear gc = new GetCurrYear();
		SysFile sysData = new SysFile(master);
		newPrint.myYearS = gc.getDate();
                gc = null;
                // mainSchool and currentTitle are static fields of miscPrintSchedules, so the
                // values written here are seen by every miscPrintSchedules object, including those
                // PRINT SCHEDULES creates later.
                miscPrintSchedules.mainSchool = sysData.getSchoolName();
                
                // Example: with rows 3 and 8 highlighted max is 2 and the loop reads selecteds[0]
                // and selecteds[1]; with nothing highlighted in a 25-row table max becomes 25 and
                // nonRandom makes the loop use rows 0 to 24 directly.
                int max = selecteds.length;
                boolean nonRandom = false;
                if (max < 1){
                    max = studTable.getRowCount();
                    nonRandom = true;
                }
                
                int mark = 0;

                String Data = "";
                miscPrintSchedules.currentTitle = "";

                System.out.println(max);

                for (int j=0;j<max;j++) {
                    if (nonRandom)
                        mark = j;
                    else
                        mark = selecteds[j];

                    // Column 1 is the SID, the second name in studArrayS and the second cell
                    // fillStuds puts in each row.
                    String currentSidno = sorter.getValueAt(mark,1).toString().trim();

                    // PrintLine returns either an empty string, when no stu0001 row could be read,
                    // or " \n" followed by six '|'-separated fields, so the concatenation holds
                    // one student per text row in ascending view order.
                    Data += PrintLine(currentSidno);
                }

                //create new vector
            Vector infoV = new Vector(1, 1);
            //parse records
            try {
                // The first token is the lone space before the first newline and is dropped by the
                // trim and length test below; each later space ends up at the end of a row and is
                // trimmed away.
                StringTokenizer tok = new StringTokenizer(Data, "\n");
                int tcntI = tok.countTokens();
                // Every non-blank row is split on '|'. StringTokenizer skips empty tokens between
                // adjacent delimiters, but PrintLine pads each field to a fixed width with
                // CutLine, so a blank field still yields a token of spaces and the row keeps all
                // six cells in place; the trim then turns padding-only cells into empty strings.
                for (int tI = 0; tI < tcntI; tI++) {
                    //create new string
                    String rowS = tok.nextToken();
                    //empty string
                    if (rowS == null) {
                        rowS = "";
                    }
                    //trim
                    rowS = rowS.trim();
                    //length
                    if (rowS.length() > 0) {
                        //cols
                        StringTokenizer rowTok = new StringTokenizer(rowS, "|");
                        //clear
                        Vector colsV = new Vector(1, 1);
                        //count 
                        int rtokcntI = rowTok.countTokens();
                        //parse elements
                        for (int rI = 0; rI < rtokcntI; rI++) {
                            //create new stuff
                            String elemS = rowTok.nextToken();
                            //check null
                            if (elemS == null) {
                                elemS = "";
                            }
                            //trim
                            elemS = elemS.trim();
                            //add
                            colsV.addElement(elemS);
                        }
                        //check for blanks
                        if (colsV == null) {
                            colsV = new Vector(1, 1);
                        }
                        //add
                        if (colsV.size() > 0) {
                            // Each inner Vector becomes one row of the DefaultTableModel built
                            // below; rows that produced no cells are left out.
                            infoV.addElement(colsV);
                        }
                        //clear
                        colsV = null;
                    }
                }
            } catch (Exception parserecs) {
                //print error
                parserecs.printStackTrace();
            }

            // The heading order follows the field order PrintLine writes. DefaultTableModel sizes
            // every row vector to this heading count, padding short rows and dropping extra cells,
            // so the report always gets six columns.
            Vector headV = new Vector(1, 1);
            headV.addElement("STUDENT NAME");
            headV.addElement("GRAD");
            headV.addElement("GEND");
            headV.addElement("ETHN");
            headV.addElement("HOMEROOM");
            headV.addElement("HOME PHONE");
            DefaultTableModel dm = new DefaultTableModel(infoV, headV);
            //table
            JTable tmpTable = new JTable(dm);
            //reset columns
            try {
                //reset
                TableColumn column = null;
                //max
                int nocolsI = tmpTable.getColumnModel().getColumnCount();
                //parse cols
                for (int nI = 0; nI < nocolsI; nI++) {
                    //set col
                    column = tmpTable.getColumnModel().getColumn(nI);
                    // Widths are chosen by model index: 0 student name 250, 1 to 3 grade, gender
                    // and ethnic code 40 each, 4 homeroom 150, 5 phone 100; both the preferred and
                    // the current width are set for each.
                    if (column.getModelIndex() == 0) {
                        //set
                        column.setMinWidth(0);
                        column.setPreferredWidth(250);
                        column.setWidth(250);
                    } else if (column.getModelIndex() == 1 ||
			       column.getModelIndex() == 2 ||
			       column.getModelIndex() == 3) {
                        //set
                        column.setMinWidth(0);
                        column.setPreferredWidth(40);
                        column.setWidth(40);
                    } else if (column.getModelIndex() == 4) {
                        //set
                        column.setMinWidth(0);
                        column.setPreferredWidth(150);
                        column.setWidth(150);
                    } else if (column.getModelIndex() == 5) {
                        //set
                        column.setMinWidth(0);
                        column.setPreferredWidth(100);
                        column.setWidth(100);
                    }
                }
            } catch (Exception restoreteamhead) {
                // A failure while sizing columns is only printed, and the print still goes ahead
                // with whatever widths were already set.
                System.out.println("in print action, exception restoreteamhead is:  " + restoreteamhead.toString());
            }

            //set
            String headerS = "CLASS ROSTER FOR COURSE:  " + CutLine(CourseName, 16);
            // Heading values are padded or cut by CutLine to fixed widths, e.g. a 30-character
            // teacher name keeps its first 25 characters and a period of '3' becomes '3 '.
            // CourseName, ClassTeach, ClassRoom and ClassPeriod come from the first row of the
            // last fillStuds query, ResourceSection and GradingPeriod from its arguments.
            String subheaderS = "YEAR:  " + myyrS + "  DST:  " + mydistS + "  SCH:  " + myschS;
            String left1S = "TEACHER: " + CutLine(ClassTeach, 25);
            String left2S = "SECTION:  " + CutLine(ResourceSection, 12);
            String left3S = "SEM:  " + CutLine(GradingPeriod, 2) + "  CP:  " + CutLine(ClassPeriod, 2);

            // COUNT is the number of rows asked for, selected or all, so it can exceed the printed
            // rows when PrintLine returns nothing for a SID.
            String right1S = "COUNT:  " + max;
            String right2S = "ROOM:  " + CutLine(ClassRoom, 6);

            //vars
            String footleft1S = "";
            String footleft2S = "";
            // The right footer names this screen; the two left footer strings are blank.
            String footright1S = "miscStudList";

            //print report
            try {
                // Any exception from building or printing the report is printed with its stack
                // trace and shown to the user in a showDialog with its text.
                new miscPrintJasperReport(
                        tmpTable, 2, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S,
                        footleft1S, footleft2S, footright1S, 8, 8);
            } catch (Exception mainscrnprtactionerr) {
                //stack trace
                mainscrnprtactionerr.printStackTrace();
                //show
                new showDialog(null, "Problem found while attempting to print.\n\nERROR:\n\n" + mainscrnprtactionerr.toString(), true);
            }
	    }
	});

        PrintButton2.addActionListener(new ActionListener() {

	        @Override
	        public void actionPerformed (ActionEvent ae) {
                    // PRINT SCHEDULES works only on highlighted rows; for each one, in ascending
                    // view order, it writes the student's grade, SID and a title into
                    // miscPrintSchedules' static fields and then loads and builds the schedule
                    // with one shared miscPrintSchedules object.
                    int[] selecteds = studTable.getSelectedRows();
                    
                    if (selecteds.length < 1) { // No selected records
                        // The warning uses this dialog's content pane as its parent so it appears
                        // over the roster, and the handler stops without printing.
                        new showDialog(stuListDial.getContentPane(), "You must select at least one student to print", true);
                        return;
                    }
                    
                    miscPrintSchedules newPrint = new miscPrintSchedules(master);
                    GetCurrYear gc = new GetCurrYear();
                    SysFile sysData = new SysFile(master);
                    newPrint.myYearS = gc.getDate();
                    gc = null;
                    // Year and school name are set once before the loop; every student in this
                    // print uses the current year from GetCurrYear, not myyrS.
                    miscPrintSchedules.mainSchool = sysData.getSchoolName();
                                                
                    int max = selecteds.length;
                    boolean PrintAll = false;
                    if (max < 1){
                        max = studTable.getRowCount();
                        PrintAll = true;
                    }
                    
                    int mark = 0;
                    
                    // newPrint is reused for every student, so each pass overwrites the static
                    // title fields before calling the load for that student.
                    for (int j=0;j<selecteds.length;j++) {
                        if (PrintAll)
                            mark = j;
                        else
                            mark = selecteds[j];
                        
                        // Grade comes from sorter column 2 and the name from column 0, matching
                        // studArrayS; the title is the name, a run of spaces, 'ID:' and the SID,
                        // then '  GD:' and the grade, e.g. 'Last, First M', SID 12345 and grade 09
                        // give 'Last, First M', the spaces, then 'ID:12345  GD:09'.
                        miscPrintSchedules.mainGrade= sorter.getValueAt(mark, 2).toString().trim();
                        String currentSidno = sorter.getValueAt(mark, 1).toString().trim();
                        miscPrintSchedules.currentTitle = sorter.getValueAt(mark, 0).toString().trim() + "         ID:"
                                                            + currentSidno
                                                            + "  GD:" + miscPrintSchedules.mainGrade;
                        miscPrintSchedules.mainSID = currentSidno;
                        // This form loads by SID alone; BuildHeader is called right after the load
                        // for the same student.
                        newPrint.LoadStudentData (currentSidno);
			newPrint.BuildHeader();
		    }
		}
	});
    }

    /**
     * Same layout and button wiring as the titled constructor, but the dialog has no title until
     * fillStuds sets one. PRINT ROSTER and PRINT RANGE behave as there; PRINT SCHEDULES loads each
     * student through LoadStudentDataSchool with the current year instead of LoadStudentData.
     */
    public miscStudList(JDialog parentDial, Master m) {

	master = m;
	// DataLink takes master as its argument, so the assignment above has to come first.
	dl = new DataLink(master);
	studCallClosed = false;
	// As in the titled form, on a new object this disposes the placeholder dialog from the field
	// initializer.
	if (stuListDial != null) {
	    stuListDial.dispose();
	}
	// Modeless and untitled; fillStuds later titles it with the roster count, year and title.
	stuListDial = new JDialog(parentDial, false);
	stuListDial.setResizable(true);

        //declare new container from dialog
	studPane = stuListDial.getContentPane();
	studPane.setBackground(panelbg);
	// Null layout again: the panels below keep the fixed bounds set for them.
	studPane.setLayout(null);

        TopPanel = new JPanel(new GridLayout(1, 1));
        JPanel BottomPanel = new JPanel(new GridLayout(1, 3));

        BottomPanel.setBackground(panelbg);
        TopPanel.setBackground(panelbg);

        PAMSKeyButton rangeButton = new PAMSKeyButton("PRINT RANGE", 10, "Print a Range of Rosters");
	PAMSKeyButton PrintButton = new PAMSKeyButton("PRINT ROSTER", 10, "Print Class Roster");
        PAMSKeyButton PrintButton2 = new PAMSKeyButton("PRINT SCHEDULES", 10, "Print Highlighted Student Schedules");

        BottomPanel.add(PrintButton);
        BottomPanel.add(rangeButton);
        BottomPanel.add(PrintButton2);

        // Same geometry as the other constructors: a 675 by 170 table area at the top and a 350 by
        // 30 button strip just under it.
        TopPanel.setBounds(2, 0, 675, 170);
        BottomPanel.setBounds(0, 172, 350, 30);

	studPane.add(TopPanel);
	studPane.add(BottomPanel);

	rangeButton.addActionListener(new ActionListener() {

	    public void actionPerformed(ActionEvent ae) {
		// The range print again receives only master in this form.
		new miscPrintStudentRoll(master);
	    }
	});

	PrintButton.addActionListener(new ActionListener() {

	    // Same roster print as in the titled constructor: SIDs from the selection or the whole
	    // table, PrintLine per SID, a six-column table, then the report.
	    public void actionPerformed(ActionEvent ae) {
            	miscPrintSchedules newPrint = new miscPrintSchedules(master);
                // Selection indexes are view rows and are read back through the sorter, so a
                // sorted table still prints the students that were highlighted.
                int[] selecteds = studTable.getSelectedRows();

                GetCurrYear gc = new GetCurrYear();
		SysFile sysData = new SysFile(master);
		newPrint.myYearS = gc.getDate();
                gc = null;
                // Static on miscPrintSchedules, so the school name is shared with every instance
                // of that class.
                miscPrintSchedules.mainSchool = sysData.getSchoolName();

                // No selection means the whole table: max becomes the row count and nonRandom
                // makes the row index equal the loop counter.
                int max = selecteds.length;
                boolean nonRandom = false;
                if (max < 1){
                    max = studTable.getRowCount();
                    nonRandom = true;
                }

                int mark = 0;

                String Data = "";
                miscPrintSchedules.currentTitle = "";

                System.out.println(max);

                for (int j=0;j<max;j++) {
                    if (nonRandom)
                        mark = j;
                    else
                        mark = selecteds[j];

                    // Reads the SID from sorter column 1 for each chosen row.
                    String currentSidno = sorter.getValueAt(mark,1).toString().trim();

                    // Each call adds at most one student's text row, which starts with " \n".
                    Data += PrintLine(currentSidno);
                }

                //create new vector
            Vector infoV = new Vector(1, 1);
            //parse records
            try {
                // Newline splitting leaves a blank first token that the trim and length test
                // discard.
                StringTokenizer tok = new StringTokenizer(Data, "\n");
                int tcntI = tok.countTokens();
                // Each row is later split on '|'; the CutLine padding in PrintLine keeps every
                // field non-empty, so StringTokenizer returns all six.
                for (int tI = 0; tI < tcntI; tI++) {
                    //create new string
                    String rowS = tok.nextToken();
                    //empty string
                    if (rowS == null) {
                        rowS = "";
                    }
                    //trim
                    rowS = rowS.trim();
                    //length
                    if (rowS.length() > 0) {
                        //cols
                        StringTokenizer rowTok = new StringTokenizer(rowS, "|");
                        //clear
                        Vector colsV = new Vector(1, 1);
                        //count
                        int rtokcntI = rowTok.countTokens();
                        //parse elements
                        for (int rI = 0; rI < rtokcntI; rI++) {
                            //create new stuff
                            String elemS = rowTok.nextToken();
                            //check null
                            if (elemS == null) {
                                elemS = "";
                            }
                            //trim
                            elemS = elemS.trim();
                            //add
                            colsV.addElement(elemS);
                        }
                        //check for blanks
                        if (colsV == null) {
                            colsV = new Vector(1, 1);
                        }
                        //add
                        if (colsV.size() > 0) {
                            // Only rows that produced at least one cell reach the table model.
                            infoV.addElement(colsV);
                        }
                        //clear
                        colsV = null;
                    }
                }
            } catch (Exception parserecs) {
                //print error
                parserecs.printStackTrace();
            }

            // Six headings in PrintLine's field order; DefaultTableModel pads or cuts each row
            // vector to this count.
            Vector headV = new Vector(1, 1);
            headV.addElement("STUDENT NAME");
            headV.addElement("GRAD");
            headV.addElement("GEND");
            headV.addElement("ETHN");
            headV.addElement("HOMEROOM");
            headV.addElement("HOME PHONE");
            DefaultTableModel dm = new DefaultTableModel(infoV, headV);
            //table
            JTable tmpTable = new JTable(dm);
            //reset columns
            try {
                //reset
                TableColumn column = null;
                //max
                int nocolsI = tmpTable.getColumnModel().getColumnCount();
                //parse cols
                for (int nI = 0; nI < nocolsI; nI++) {
                    //set col
                    column = tmpTable.getColumnModel().getColumn(nI);
                    // Same widths as the titled constructor: 250 for the name, 40 for each short
                    // code, 150 for homeroom and 100 for phone.
                    if (column.getModelIndex() == 0) {
                        //set
                        column.setMinWidth(0);
                        column.setPreferredWidth(250);
                        column.setWidth(250);
                    } else if (column.getModelIndex() == 1 ||
			       column.getModelIndex() == 2 ||
			       column.getModelIndex() == 3) {
                        //set
                        column.setMinWidth(0);
                        column.setPreferredWidth(40);
                        column.setWidth(40);
                    } else if (column.getModelIndex() == 4) {
                        //set
                        column.setMinWidth(0);
                        column.setPreferredWidth(150);
                        column.setWidth(150);
                    } else if (column.getModelIndex() == 5) {
                        //set
                        column.setMinWidth(0);
                        column.setPreferredWidth(100);
                        column.setWidth(100);
                    }
                }
            } catch (Exception restoreteamhead) {
                // Width errors are printed and the report is still produced.
                System.out.println("in print action, exception restoreteamhead is:  " + restoreteamhead.toString());
            }

            //set
            String headerS = "CLASS ROSTER FOR COURSE:  " + CutLine(CourseName, 16);
            // Year, district and school go in the subheader, the teacher in the first left
            // heading, section and semester with period below it; CutLine fixes each value's
            // width.
            String subheaderS = "YEAR:  " + myyrS + "  DST:  " + mydistS + "  SCH:  " + myschS;
            String left1S = "TEACHER: " + CutLine(ClassTeach, 25);
            String left2S = "SECTION:  " + CutLine(ResourceSection, 12);
            String left3S = "SEM:  " + CutLine(GradingPeriod, 2) + "  CP:  " + CutLine(ClassPeriod, 2);

            // The count is of requested rows, not of the text rows PrintLine returned.
            String right1S = "COUNT:  " + max;
            String right2S = "ROOM:  " + CutLine(ClassRoom, 6);

            //vars
            String footleft1S = "";
            String footleft2S = "";
            String footright1S = "miscStudList";

            //print report
            try {
                // Any report failure is printed and shown to the user in a showDialog.
                new miscPrintJasperReport(
                        tmpTable, 2, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S,
                        footleft1S, footleft2S, footright1S, 8, 8);
            } catch (Exception mainscrnprtactionerr) {
                //stack trace
                mainscrnprtactionerr.printStackTrace();
                //show
                new showDialog(null, "Problem found while attempting to print.\n\nERROR:\n\n" + mainscrnprtactionerr.toString(), true);
            }
	    }
	});

        PrintButton2.addActionListener(new ActionListener() {

	        @Override
	        public void actionPerformed (ActionEvent ae) {
                    // A highlight is required; otherwise a warning is shown over this dialog and
                    // nothing is printed.
                    int[] selecteds = studTable.getSelectedRows();

                    if (selecteds.length < 1) {
                        new showDialog(stuListDial.getContentPane(), "You must select at least one student to print", true);
                        return;
                    }

                    miscPrintSchedules newPrint = new miscPrintSchedules(master);
                    GetCurrYear gc = new GetCurrYear();
                    SysFile sysData = new SysFile(master);
                    newPrint.myYearS = gc.getDate();
                    gc = null;
                    // Static school name shared with all miscPrintSchedules objects; the year goes
                    // into this object only.
                    miscPrintSchedules.mainSchool = sysData.getSchoolName();

                    int max = selecteds.length;
                    boolean PrintAll = false;
                    if (max < 1) {
                        max = studTable.getRowCount();
                        PrintAll = true;
                    }

                    int mark = 0;

                    // One pass per highlighted row, in the ascending view order getSelectedRows
                    // returns.
                    for (int j = 0;j < selecteds.length; j++) {
                        if (PrintAll)
                            mark = j;
                        else
                            mark = selecteds[j];

                        // Grade, SID and title are written to the static fields before the load so
                        // they describe the student being loaded.
                        miscPrintSchedules.mainGrade = sorter.getValueAt(mark, 2).toString().trim();
                        String currentSidno = sorter.getValueAt(mark, 1).toString().trim();
                        miscPrintSchedules.currentTitle = sorter.getValueAt(mark, 0).toString().trim() + "         ID:"
                                                            + currentSidno
                                                            + "  GD:" + miscPrintSchedules.mainGrade;
                        miscPrintSchedules.mainSID = currentSidno;
                        // LoadStudentDataSchool receives the SID, the GetCurrYear year and true;
                        // district and school are not passed in this form.
                        newPrint.LoadStudentDataSchool (currentSidno, newPrint.myYearS, true);
			newPrint.BuildHeader();
		    }
		}
	});
    }

    
    /**
     * Dialog owned by a JFrame and bound to a given year, district and school, which become the
     * shared filters. Compared with the first two constructors, PRINT RANGE passes these filters
     * on, the roster print moves the teacher into the subheader, and PRINT SCHEDULES runs a full
     * schedule print per highlighted student through miscPrintSchedules, with a semester code
     * derived from the school's schedule type for that student's grade.
     */
    public miscStudList(JFrame parentDial, Master m, String currYrS, String currDistS, String currSchS) {

	master = m;
	dl = new DataLink(master);
	studCallClosed = false;
        
        // Null arguments become empty strings and all three are trimmed, so later string tests
        // never see null; an empty value leaves that filter out of every query.
        if (currYrS == null)
            currYrS = "";
        currYrS = currYrS.trim();
        
        if (currDistS == null)
            currDistS = "";
        currDistS = currDistS.trim();
        
        if (currSchS == null)
            currSchS = "";
        currSchS = currSchS.trim();
        
        myyrS = currYrS;
        mydistS = currDistS;
        myschS = currSchS;
        
	// Disposes the placeholder dialog from the field initializer before the JFrame-owned one is
	// created.
	if (stuListDial != null) {
	    stuListDial.dispose();
	}
	// Modeless, so the frame stays usable; untitled until fillStuds runs.
	stuListDial = new JDialog(parentDial, false);
	stuListDial.setResizable(true);

        //declare new container from dialog
	studPane = stuListDial.getContentPane();
	studPane.setBackground(panelbg);
	studPane.setLayout(null);

        TopPanel = new JPanel(new GridLayout(1, 1));
        JPanel BottomPanel = new JPanel(new GridLayout(1, 3));

        BottomPanel.setBackground(panelbg);
        TopPanel.setBackground(panelbg);

        PAMSKeyButton rangeButton = new PAMSKeyButton("PRINT RANGE", 10, "Print a Range of Rosters");
	PAMSKeyButton PrintButton = new PAMSKeyButton("PRINT ROSTER", 10, "Print Class Roster");
        PAMSKeyButton PrintButton2 = new PAMSKeyButton("PRINT SCHEDULES", 10, "Print Highlighted Student Schedules");

        BottomPanel.add(PrintButton);
        BottomPanel.add(rangeButton);
        BottomPanel.add(PrintButton2);

        TopPanel.setBounds(2, 0, 675, 170);
        // The button strip sits directly below the 170-pixel table area, as in the other
        // constructors.
        BottomPanel.setBounds(0, 172, 350, 30);

	studPane.add(TopPanel);
	studPane.add(BottomPanel);

	rangeButton.addActionListener(new ActionListener() {

	    public void actionPerformed(ActionEvent ae) {
		// The anonymous listener reads myyrS, mydistS and myschS when the button is pressed, so a
		// later fillStuds that changes them is reflected in the range print.
		new miscPrintStudentRoll(master, myyrS, mydistS, myschS);
	    }
	});

	PrintButton.addActionListener(new ActionListener() {

	    // Roster print identical to the other constructors except for the heading layout further
	    // down.
	    public void actionPerformed(ActionEvent ae) {
            	miscPrintSchedules newPrint = new miscPrintSchedules(master);
                // View-row indexes, valid for sorter.getValueAt because the table's model is the
                // sorter.
                int[] selecteds = studTable.getSelectedRows();

                GetCurrYear gc = new GetCurrYear();
		SysFile sysData = new SysFile(master);
		// The year stored on newPrint comes from GetCurrYear, not from myyrS.
		newPrint.myYearS = gc.getDate();
                gc = null;
                miscPrintSchedules.mainSchool = sysData.getSchoolName();

                int max = selecteds.length;
                boolean nonRandom = false;
                // With no highlight every table row is printed.
                if (max < 1){
                    max = studTable.getRowCount();
                    nonRandom = true;
                }

                int mark = 0;

                String Data = "";
                miscPrintSchedules.currentTitle = "";

                System.out.println(max);

                for (int j=0;j<max;j++) {
                    if (nonRandom)
                        mark = j;
                    else
                        mark = selecteds[j];

                    // Column 1 of the sorter holds the SID.
                    String currentSidno = sorter.getValueAt(mark,1).toString().trim();

                    // Appends one " \n"-prefixed text row per student, or nothing when stu0001 has
                    // no readable row for that SID.
                    Data += PrintLine(currentSidno);
                }

                //create new vector
            Vector infoV = new Vector(1, 1);
            //parse records
            try {
                // Newline splitting; the blank first token is discarded by the length test.
                StringTokenizer tok = new StringTokenizer(Data, "\n");
                int tcntI = tok.countTokens();
                // Rows are split on '|' into cells that the CutLine padding keeps non-empty, then
                // trimmed.
                for (int tI = 0; tI < tcntI; tI++) {
                    //create new string
                    String rowS = tok.nextToken();
                    //empty string
                    if (rowS == null) {
                        rowS = "";
                    }
                    //trim
                    rowS = rowS.trim();
                    //length
                    if (rowS.length() > 0) {
                        //cols
                        StringTokenizer rowTok = new StringTokenizer(rowS, "|");
                        //clear
                        Vector colsV = new Vector(1, 1);
                        //count
                        int rtokcntI = rowTok.countTokens();
                        //parse elements
                        for (int rI = 0; rI < rtokcntI; rI++) {
                            //create new stuff
                            String elemS = rowTok.nextToken();
                            //check null
                            if (elemS == null) {
                                elemS = "";
                            }
                            //trim
                            elemS = elemS.trim();
                            //add
                            colsV.addElement(elemS);
                        }
                        //check for blanks
                        if (colsV == null) {
                            colsV = new Vector(1, 1);
                        }
                        //add
                        if (colsV.size() > 0) {
                            // Each parsed row becomes one table row.
                            infoV.addElement(colsV);
                        }
                        //clear
                        colsV = null;
                    }
                }
            } catch (Exception parserecs) {
                //print error
                parserecs.printStackTrace();
            }

            // The headings must stay in PrintLine's field order, because cells are matched to
            // headings by position only.
            Vector headV = new Vector(1, 1);
            headV.addElement("STUDENT NAME");
            headV.addElement("GRAD");
            headV.addElement("GEND");
            headV.addElement("ETHN");
            headV.addElement("HOMEROOM");
            headV.addElement("HOME PHONE");
            DefaultTableModel dm = new DefaultTableModel(infoV, headV);
            //table
            JTable tmpTable = new JTable(dm);
            //reset columns
            try {
                //reset
                TableColumn column = null;
                //max
                int nocolsI = tmpTable.getColumnModel().getColumnCount();
                //parse cols
                for (int nI = 0; nI < nocolsI; nI++) {
                    //set col
                    column = tmpTable.getColumnModel().getColumn(nI);
                    // Name 250; grade, gender and ethnic code 40 each; homeroom 150; phone 100;
                    // chosen by model index.
                    if (column.getModelIndex() == 0) {
                        //set
                        column.setMinWidth(0);
                        column.setPreferredWidth(250);
                        column.setWidth(250);
                    } else if (column.getModelIndex() == 1 ||
			       column.getModelIndex() == 2 ||
			       column.getModelIndex() == 3) {
                        //set
                        column.setMinWidth(0);
                        column.setPreferredWidth(40);
                        column.setWidth(40);
                    } else if (column.getModelIndex() == 4) {
                        //set
                        column.setMinWidth(0);
                        column.setPreferredWidth(150);
                        column.setWidth(150);
                    } else if (column.getModelIndex() == 5) {
                        //set
                        column.setMinWidth(0);
                        column.setPreferredWidth(100);
                        column.setWidth(100);
                    }
                }
            } catch (Exception restoreteamhead) {
                // Column sizing errors do not stop the print.
                System.out.println("in print action, exception restoreteamhead is:  " + restoreteamhead.toString());
            }

            //set
            String headerS = "CLASS ROSTER FOR COURSE:  " + CutLine(CourseName, 16);
            // In this layout the teacher goes in the subheader and the year, district and school
            // in the first left heading; the JDialog-owned constructors place them the other way
            // round.
            String subheaderS = "TEA: " + CutLine(ClassTeach, 25);
            String left1S = "YR: " + myyrS + " DST: " + mydistS + " SCH: " + myschS;
            String left2S = "SECTION:  " + CutLine(ResourceSection, 12);
            String left3S = "SEM:  " + CutLine(GradingPeriod, 2) + "  CP:  " + CutLine(ClassPeriod, 2);

            // Count of rows requested, which includes SIDs for which PrintLine returned nothing.
            String right1S = "COUNT:  " + max;
            String right2S = "ROOM:  " + CutLine(ClassRoom, 6);

            //vars
            String footleft1S = "";
            String footleft2S = "";
            String footright1S = "miscStudList";

            //print report
            try {
                // Report failures are printed and shown in a showDialog.
                new miscPrintJasperReport(
                        tmpTable, 2, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S,
                        footleft1S, footleft2S, footright1S, 8, 8);
            } catch (Exception mainscrnprtactionerr) {
                //stack trace
                mainscrnprtactionerr.printStackTrace();
                //show
                new showDialog(null, "Problem found while attempting to print.\n\nERROR:\n\n" + mainscrnprtactionerr.toString(), true);
            }
	    }
	});

        PrintButton2.addActionListener(new ActionListener() {

	        @Override
	        public void actionPerformed (ActionEvent ae) {
                    // Same guard as the other PRINT SCHEDULES handlers: at least one highlighted
                    // row is required.
                    int[] selecteds = studTable.getSelectedRows();

                    if (selecteds.length < 1) { // No selected records
                        // The warning is parented to this dialog's content pane.
                        new showDialog(stuListDial.getContentPane(), "You must select at least one student to print", true);
                        return;
                    }

                    miscPrintSchedules newPrint = new miscPrintSchedules(master);
                    SysFile sysData = new SysFile(master);
                    // The year is myyrS, the one this dialog was built with or last loaded by
                    // fillStuds, rather than the GetCurrYear value the JDialog constructors
                    // without filters use.
                    newPrint.myYearS = myyrS;
                    miscPrintSchedules.mainSchool = sysData.getSchoolName();

                    int max = selecteds.length;
                    boolean PrintAll = false;
                    if (max < 1){
                        max = studTable.getRowCount();
                        PrintAll = true;
                    }

                    int mark = 0;

                    // For each highlighted row in ascending view order this sets the static title
                    // fields, works out the semester code, prepares newPrint for the student and
                    // triggers its print action.
                    for (int j=0;j<selecteds.length;j++) {
                        if (PrintAll)
                            mark = j;
                        else
                            mark = selecteds[j];

                        // Grade from sorter column 2, SID from column 1 and the title built with
                        // column 0, as in the other handlers.
                        miscPrintSchedules.mainGrade= sorter.getValueAt(mark, 2).toString().trim();
                        String currentSidno = sorter.getValueAt(mark, 1).toString().trim();
                        miscPrintSchedules.currentTitle = sorter.getValueAt(mark, 0).toString().trim() + "         ID:"
                                                            + currentSidno
                                                            + "  GD:" + miscPrintSchedules.mainGrade;
                        miscPrintSchedules.mainSID = currentSidno;
                        
                        String tsemesterS = "";
                        try {
                            // The schedule type is looked up for the year, district, school and
                            // this student's grade, so students in different grades can get
                            // different semester codes.
                            miscGetSchoolScheduleType gst = new miscGetSchoolScheduleType(master, myyrS, mydistS, myschS, miscPrintSchedules.mainGrade, true);
                            tsemesterS = gst.miscGetSchoolScheduleTypeReadtype();
                            gst = null;
                            if (tsemesterS == null)
                                tsemesterS = "";
                            tsemesterS = tsemesterS.trim();
                            // The type is mapped exactly as listed: '6' or '9' become '02', '4'
                            // becomes '04', and any other value passes on trimmed as read; a null
                            // becomes empty, and if the lookup throws useSemeS stays at its empty
                            // start value.
                            if (tsemesterS.equals("6") || tsemesterS.equals("9"))
                                tsemesterS = "02";
                            else if (tsemesterS.equals("4"))
                                tsemesterS = "04";
                        } catch (Exception readschschedtype) {
                            System.out.println("in 'miscStudList.java', exception 'readschschedtype' is:  " + readschschedtype.toString());
                        }
                        // useSemeS is set before initControls and the load so both run with this
                        // student's semester code.
                        newPrint.useSemeS = tsemesterS;
                        
                        // initControls gets the year, district, school, four false flags and the
                        // SID, and runs before the data load for the same student.
                        newPrint.initControls(myyrS, mydistS, myschS, false, false, false, false, currentSidno);
                        
                        // Unlike the untitled JDialog form, district and school are passed along
                        // with the year.
                        newPrint.LoadStudentDataSchool (currentSidno, myyrS, mydistS, myschS, true);
                        // The event's source is this listener; printB_actionPerformed on newPrint
                        // is called once per highlighted student.
                        ActionEvent ae2 = new ActionEvent(this, 0, "" );
                        String stunameS = sorter.getValueAt(mark, 0).toString();
                        if (stunameS == null)
                            stunameS = "";
                        // The name from column 0 is null-guarded and trimmed before it becomes
                        // mainName for this student's print.
                        stunameS = stunameS.trim();
                        newPrint.mainName = stunameS;
                        
                        newPrint.printB_actionPerformed(ae2);
                        
		    }
		}
	});
    }   

    /**
     * Same behaviour as the JFrame constructor, including the filtered range print and the
     * per-student schedule print with semester code, but owned by a dialog and with the roster
     * headings laid out as in the first two constructors.
     */
    public miscStudList(JDialog parentDial, Master m, String currYrS, String currDistS, String currSchS) {

	master = m;
	dl = new DataLink(master);
	studCallClosed = false;
        
        // Nulls become empty and values are trimmed before they become the shared filters.
        if (currYrS == null)
            currYrS = "";
        currYrS = currYrS.trim();
        
        if (currDistS == null)
            currDistS = "";
        currDistS = currDistS.trim();
        
        if (currSchS == null)
            currSchS = "";
        currSchS = currSchS.trim();
        
        myyrS = currYrS;
        mydistS = currDistS;
        myschS = currSchS;
        
	// The field-initializer placeholder is disposed before the dialog-owned roster is built.
	if (stuListDial != null) {
	    stuListDial.dispose();
	}
	// Modeless child of parentDial, untitled until fillStuds runs.
	stuListDial = new JDialog(parentDial, false);
	stuListDial.setResizable(true);

        //declare new container from dialog
	studPane = stuListDial.getContentPane();
	studPane.setBackground(panelbg);
	studPane.setLayout(null);

        TopPanel = new JPanel(new GridLayout(1, 1));
        JPanel BottomPanel = new JPanel(new GridLayout(1, 3));

        BottomPanel.setBackground(panelbg);
        TopPanel.setBackground(panelbg);

        PAMSKeyButton rangeButton = new PAMSKeyButton("PRINT RANGE", 10, "Print a Range of Rosters");
	PAMSKeyButton PrintButton = new PAMSKeyButton("PRINT ROSTER", 10, "Print Class Roster");
        PAMSKeyButton PrintButton2 = new PAMSKeyButton("PRINT SCHEDULES", 10, "Print Highlighted Student Schedules");

        BottomPanel.add(PrintButton);
        BottomPanel.add(rangeButton);
        BottomPanel.add(PrintButton2);

        TopPanel.setBounds(2, 0, 675, 170);
        // Fixed bounds under the null layout: a 675 by 170 table area and 350 by 30 buttons at y
        // 172.
        BottomPanel.setBounds(0, 172, 350, 30);

	studPane.add(TopPanel);
	studPane.add(BottomPanel);

	rangeButton.addActionListener(new ActionListener() {

	    public void actionPerformed(ActionEvent ae) {
		// The filters are read when the button is pressed, so the range print follows any later
		// fillStuds.
		new miscPrintStudentRoll(master, myyrS, mydistS, myschS);
	    }
	});

	PrintButton.addActionListener(new ActionListener() {

	    // Roster print: selection or whole table, PrintLine per SID, parsed into six columns, sent
	    // to the report.
	    public void actionPerformed(ActionEvent ae) {
            	miscPrintSchedules newPrint = new miscPrintSchedules(master);
                // View rows, resolved through the sorter below.
                int[] selecteds = studTable.getSelectedRows();

                GetCurrYear gc = new GetCurrYear();
		SysFile sysData = new SysFile(master);
		newPrint.myYearS = gc.getDate();
                gc = null;
                miscPrintSchedules.mainSchool = sysData.getSchoolName();

                // An empty selection switches to every row, with the loop counter used as the row
                // index.
                int max = selecteds.length;
                boolean nonRandom = false;
                if (max < 1){
                    max = studTable.getRowCount();
                    nonRandom = true;
                }

                int mark = 0;

                String Data = "";
                miscPrintSchedules.currentTitle = "";

                System.out.println(max);

                for (int j=0;j<max;j++) {
                    if (nonRandom)
                        mark = j;
                    else
                        mark = selecteds[j];

                    // SID from sorter column 1.
                    String currentSidno = sorter.getValueAt(mark,1).toString().trim();

                    Data += PrintLine(currentSidno);
                }

                //create new vector
            Vector infoV = new Vector(1, 1);
            //parse records
            try {
                // Split on newlines; blank entries are skipped by the length test.
                StringTokenizer tok = new StringTokenizer(Data, "\n");
                int tcntI = tok.countTokens();
                // Each text row is then split on '|' into six padded cells and trimmed.
                for (int tI = 0; tI < tcntI; tI++) {
                    //create new string
                    String rowS = tok.nextToken();
                    //empty string
                    if (rowS == null) {
                        rowS = "";
                    }
                    //trim
                    rowS = rowS.trim();
                    //length
                    if (rowS.length() > 0) {
                        //cols
                        StringTokenizer rowTok = new StringTokenizer(rowS, "|");
                        //clear
                        Vector colsV = new Vector(1, 1);
                        //count
                        int rtokcntI = rowTok.countTokens();
                        //parse elements
                        for (int rI = 0; rI < rtokcntI; rI++) {
                            //create new stuff
                            String elemS = rowTok.nextToken();
                            //check null
                            if (elemS == null) {
                                elemS = "";
                            }
                            //trim
                            elemS = elemS.trim();
                            //add
                            colsV.addElement(elemS);
                        }
                        //check for blanks
                        if (colsV == null) {
                            colsV = new Vector(1, 1);
                        }
                        //add
                        if (colsV.size() > 0) {
                            // Rows that produced cells go into infoV.
                            infoV.addElement(colsV);
                        }
                        //clear
                        colsV = null;
                    }
                }
            } catch (Exception parserecs) {
                //print error
                parserecs.printStackTrace();
            }

            // Six headings in PrintLine's field order.
            Vector headV = new Vector(1, 1);
            headV.addElement("STUDENT NAME");
            headV.addElement("GRAD");
            headV.addElement("GEND");
            headV.addElement("ETHN");
            headV.addElement("HOMEROOM");
            headV.addElement("HOME PHONE");
            DefaultTableModel dm = new DefaultTableModel(infoV, headV);
            //table
            JTable tmpTable = new JTable(dm);
            //reset columns
            try {
                //reset
                TableColumn column = null;
                //max
                int nocolsI = tmpTable.getColumnModel().getColumnCount();
                //parse cols
                for (int nI = 0; nI < nocolsI; nI++) {
                    //set col
                    column = tmpTable.getColumnModel().getColumn(nI);
                    // Widths by model index, as in the other roster handlers.
                    if (column.getModelIndex() == 0) {
                        //set
                        column.setMinWidth(0);
                        column.setPreferredWidth(250);
                        column.setWidth(250);
                    } else if (column.getModelIndex() == 1 ||
			       column.getModelIndex() == 2 ||
			       column.getModelIndex() == 3) {
                        //set
                        column.setMinWidth(0);
                        column.setPreferredWidth(40);
                        column.setWidth(40);
                    } else if (column.getModelIndex() == 4) {
                        //set
                        column.setMinWidth(0);
                        column.setPreferredWidth(150);
                        column.setWidth(150);
                    } else if (column.getModelIndex() == 5) {
                        //set
                        column.setMinWidth(0);
                        column.setPreferredWidth(100);
                        column.setWidth(100);
                    }
                }
            } catch (Exception restoreteamhead) {
                // Sizing errors are only printed.
                System.out.println("in print action, exception restoreteamhead is:  " + restoreteamhead.toString());
            }

            //set
            String headerS = "CLASS ROSTER FOR COURSE:  " + CutLine(CourseName, 16);
            // Filters in the subheader and the teacher in the first left heading, as in the other
            // JDialog constructors.
            String subheaderS = "YEAR:  " + myyrS + "  DST:  " + mydistS + "  SCH:  " + myschS;
            String left1S = "TEACHER: " + CutLine(ClassTeach, 25);
            String left2S = "SECTION:  " + CutLine(ResourceSection, 12);
            String left3S = "SEM:  " + CutLine(GradingPeriod, 2) + "  CP:  " + CutLine(ClassPeriod, 2);

            // Count of requested rows.
            String right1S = "COUNT:  " + max;
            String right2S = "ROOM:  " + CutLine(ClassRoom, 6);

            //vars
            String footleft1S = "";
            String footleft2S = "";
            String footright1S = "miscStudList";

            //print report
            try {
                // Failures are printed and shown to the user.
                new miscPrintJasperReport(
                        tmpTable, 2, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S,
                        footleft1S, footleft2S, footright1S, 8, 8);
            } catch (Exception mainscrnprtactionerr) {
                //stack trace
                mainscrnprtactionerr.printStackTrace();
                //show
                new showDialog(null, "Problem found while attempting to print.\n\nERROR:\n\n" + mainscrnprtactionerr.toString(), true);
            }
	    }
	});

        PrintButton2.addActionListener(new ActionListener() {

	        @Override
	        public void actionPerformed (ActionEvent ae) {
                    // At least one highlighted row is needed.
                    int[] selecteds = studTable.getSelectedRows();

                    if (selecteds.length < 1) { // No selected records
                        new showDialog(stuListDial.getContentPane(), "You must select at least one student to print", true);
                        return;
                    }

                    miscPrintSchedules newPrint = new miscPrintSchedules(master);
                    SysFile sysData = new SysFile(master);
                    // Year taken from myyrS, as in the JFrame constructor.
                    newPrint.myYearS = myyrS;
                    miscPrintSchedules.mainSchool = sysData.getSchoolName();

                    int max = selecteds.length;
                    boolean PrintAll = false;
                    if (max < 1){
                        max = studTable.getRowCount();
                        PrintAll = true;
                    }

                    int mark = 0;

                    // Per highlighted row: static title fields, semester code, initControls, load
                    // with district and school, then the print action.
                    for (int j=0;j<selecteds.length;j++) {
                        if (PrintAll)
                            mark = j;
                        else
                            mark = selecteds[j];

                        miscPrintSchedules.mainGrade= sorter.getValueAt(mark, 2).toString().trim();
                        String currentSidno = sorter.getValueAt(mark, 1).toString().trim();
                        miscPrintSchedules.currentTitle = sorter.getValueAt(mark, 0).toString().trim() + "         ID:"
                                                            + currentSidno
                                                            + "  GD:" + miscPrintSchedules.mainGrade;
                        miscPrintSchedules.mainSID = currentSidno;
                        
                        String tsemesterS = "";
                        try {
                            // Looks up the schedule type for this student's grade with the current
                            // filters.
                            miscGetSchoolScheduleType gst = new miscGetSchoolScheduleType(master, myyrS, mydistS, myschS, miscPrintSchedules.mainGrade, true);
                            tsemesterS = gst.miscGetSchoolScheduleTypeReadtype();
                            gst = null;
                            if (tsemesterS == null)
                                tsemesterS = "";
                            tsemesterS = tsemesterS.trim();
                            // '6' or '9' map to '02' and '4' to '04'; other values pass through
                            // trimmed, and a failed lookup leaves an empty code.
                            if (tsemesterS.equals("6") || tsemesterS.equals("9"))
                                tsemesterS = "02";
                            else if (tsemesterS.equals("4"))
                                tsemesterS = "04";
                        } catch (Exception readschschedtype) {
                            System.out.println("in 'miscStudList.java', exception 'readschschedtype' is:  " + readschschedtype.toString());
                        }
                        newPrint.useSemeS = tsemesterS;
                        
                        // Prepared with the same four false flags as in the JFrame form, before
                        // the student's data is loaded.
                        newPrint.initControls(myyrS, mydistS, myschS, false, false, false, false, currentSidno);
                        
                        // Loads with year, district and school.
                        newPrint.LoadStudentDataSchool (currentSidno, myyrS, mydistS, myschS, true);
                        ActionEvent ae2 = new ActionEvent(this, 0, "" );
                        String stunameS = sorter.getValueAt(mark, 0).toString();
                        if (stunameS == null)
                            stunameS = "";
                        stunameS = stunameS.trim();
                        newPrint.mainName = stunameS;
                        
                        // Triggers newPrint's print action for this student, once per pass.
                        newPrint.printB_actionPerformed(ae2);
                        
		    }
		}
	});
    }   
    
    
    /**
     * Builds a roster table for a section without a button strip: it reuses the blank dialog from
     * the field initializer, titles it with getVersion, switches the content pane to a one-cell
     * grid and fills it with SetTable's scroll pane. It creates neither TopPanel nor the buttons,
     * so fillStuds cannot add its table to this form.
     */
    public miscStudList(String Section) {

        try {
	    // master is never assigned in this constructor, so DataLink receives the field's initial
	    // null; a failure is printed and dl stays null.
	    dl = new DataLink(master);
        } catch (Exception setdl) {
            setdl.printStackTrace();
            System.out.println("in program miscStudList, exception setdl is:  " + setdl.toString());
        }

	ResourceSection = Section;
	studCallClosed = false;

	String Title = "Student Roster " + getVersion();
	// Titles the placeholder dialog created by the field initializer, which this constructor uses
	// instead of building a new one.
	stuListDial.setTitle(Title);
	stuListDial.setResizable(true);

        //declare new container from dialog
	studPane = stuListDial.getContentPane();
	studPane.setBackground(panelbg);
	// Unlike the other constructors the content pane uses a one-cell grid, so the scroll pane
	// fills the dialog.
	studPane.setLayout(new GridLayout(1, 1));

        // dataV is still the empty vector from its initializer, so the table starts with headings
        // only; TableScroll is null, so SetTable also builds those headings.
        SetTable(dataV);
	studPane.add(TableScroll);
    }
    
    /**
     * Splits studArrayS on commas into a new headers vector, seven names for its current value;
     * blank names are kept as empty strings so positions stay aligned with the row cells fillStuds
     * builds.
     */
    public void createTableHeaders () {
        headers = new Vector(1, 1);
        StringTokenizer str = new StringTokenizer(studArrayS, ",");
        int len = str.countTokens();
        for (int ii = 0; ii < len; ii++) {
            String s = str.nextToken();
            if (MiscFunctions.isEmptyOrNull(s)) {
                s = "";
            } else {
                s = s.trim();
            }
            headers.addElement(s);
        }
    }

    /**
     * Rebuilds the table from listVector: the rows become an Object array, which is wrapped in a
     * new defTableModel and TableSorter and shown by a new JTable in a new JScrollPane, replacing
     * studTable, sorter and TableScroll. The old scroll pane is not removed here; fillStuds
     * removes it before calling and adds the new one after.
     */
    void SetTable(Vector listVector) {

        try {
	    int TableStartLeft = 0;
	    int TableStartTop = 0;
            // The preferred viewport of 675 by 300 is taller than TopPanel's 170 pixels, where
            // fillStuds places the pane; the grid layout sizes the pane to that area and the
            // scroll bars reach the rest.
            int TableWidth = 675;
	    int TableHeight = 300;

            // Headings are built only for the first table of this object; later rebuilds reuse
            // them, so the column count stays at the studArrayS length.
            if (TableScroll == null) {
                createTableHeaders();
            }

            // fixVector receives the row count and the heading count as the array dimensions.
            Object obj[][] = VOV2MDObjectArray.fixVector(listVector, listVector.size(), headers.size());
            model = new defTableModel(obj, headers);
            // Sorting happens in the sorter, which wraps the model; the table and the print
            // actions index rows through the sorter, so view row n is sorter row n.
            sorter = new TableSorter(model);

            // Table needs to be sortable
            studTable = new JTable(sorter);
            // Header clicks are handed to the sorter; the extra listener below on the same header
            // handles double clicks.
            sorter.addMouseListenerToHeaderInTable(studTable);
            studTable.setSelectionBackground(lightBlueColor);
            // Any set of rows can be highlighted; the print actions read them with
            // getSelectedRows.
            studTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);


            // Scroll Pane for the table
            TableScroll = new JScrollPane(studTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

            studTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
            // AUTO_RESIZE_OFF keeps setStudColumns' widths, so wide content scrolls sideways
            // instead of being squeezed into the viewport.
            studTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            studTable.setFont(new Font("Times", Font.PLAIN, 10));

            // Needs the new studTable, since it works on that table's column model.
            setStudColumns();

            studTable.getTableHeader().addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent me) {
                    // A double click on a column header brings row 0 back into view.
                    if (me.getClickCount() > 1) {
                        scrollRowToTop(studTable, 0);
                    }
                }
            });

        } catch (ArrayIndexOutOfBoundsException aioobe) {
        }
        // Runs even when the ArrayIndexOutOfBoundsException above was swallowed, so each new table
        // starts scrolled to its first row.
        scrollRowToTop(studTable, 0);
    }

    /**
     * Puts row at the top of the viewport by first scrolling 17 rows further down, or to the last
     * row when fewer remain, and then back to row; scrollRectToVisible scrolls only as far as
     * needed, so coming from below leaves row at the top edge.
     */
    private void scrollRowToTop(JTable finalAtTable, int row) {
        int r = row;
        int maxRow = finalAtTable.getRowCount();

        // Example: 40 rows and row 0 give r = 17, then the view returns to row 0; with 10 rows r
        // becomes 9, the last row.
        if (row + 17 > maxRow) {
            r = maxRow - 1;
        } else {
            r = row + 17;
        }

        try {
            // Each scroll is in its own try, so a failure on the first still lets the second run.
            makeRowVisible(finalAtTable, r);
        } catch (Exception exc) {
            System.out.println("Scroll Row To Top: make row visible 1");
        }

        try {
            makeRowVisible(finalAtTable, row);
        } catch (Exception exc) {
            System.out.println("Scroll Row To Top: make row visible 2");
        }
    }

    /**
     * Scrolls to the cell in the given row and in the column sorter.getSortColNum() reports, so
     * the view also moves sideways to that column; true includes the intercell spacing in the
     * rectangle.
     */
    private void makeRowVisible(JTable table, int row) {
        int elementSort = sorter.getSortColNum();
        Rectangle cellRect = table.getCellRect(row, elementSort, true);

        if (cellRect != null) {
            table.scrollRectToVisible(cellRect);
        }
    }

    /**
     * Applies display settings to the existing studTable: 20-pixel rows, 10-point Times font,
     * whole-row multiple selection, light blue selection, lowered bevel border, no auto resize,
     * the sorter's header listener, then column widths. It works on the studTable and sorter
     * fields, so SetTable must have run first.
     */
    void SetStudTable(JScrollPane TableScroll) {

        // Table will be sortable with Mouse Clicks
        sorter.addMouseListenerToHeaderInTable(studTable);

        // Table colors
        studTable.setRowHeight(20);
        studTable.setFont(new java.awt.Font("Times", Font.PLAIN, 10));
        studTable.setRowSelectionAllowed(true);
        studTable.setSelectionBackground(lightBlueColor);
	studTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        studTable.setAutoscrolls(true);
        studTable.setBorder(BorderFactory.createLoweredBevelBorder());

        // setCellSelectionEnabled(false) clears both row and column selection, so row selection is
        // turned back on right after, leaving whole-row selection.
        studTable.setCellSelectionEnabled(false);
        studTable.setRowSelectionAllowed(true);
        studTable.setBorder(BorderFactory.createLoweredBevelBorder());
        studTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        // Set up the column sizes for the table
        setStudColumns();
    }

    /**
     * Gives every column of studTable a preferred width, a fresh renderer with a fixed tool tip
     * and light green background, and an editor built on one shared read-only text field. The
     * switch follows studArrayS order: 0 name 220, 1 SID 80, 2 grade, 3 gender and 4 ethnic code
     * 20 each, 5 homeroom 220, 6 GPA 80; a column past 6 would get only the editor and a plain
     * renderer.
     */
    void setStudColumns() {
        TableColumn column = null;
        // One read-only text field serves as the editor for every column.
        JTextField UneditableT = new JTextField();
        UneditableT.setEditable(false);
        int max = studTable.getColumnCount();

        for (int i = 0; i < max; i++) {
            column = studTable.getColumnModel().getColumn(i);
            // A new renderer per column lets each carry its own tool tip, which JTable shows for
            // every cell drawn with that renderer.
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            switch (i) {
            case 0:
                column.setPreferredWidth(220);
                try {
                    renderer.setToolTipText("Student Name: stlname, stfname, stmidname");
                } catch (Exception exc) {
                    System.out.println("Failed tool tip look up for cocorlocal");
                }
                break;

            case 1:
                column.setPreferredWidth(80);
                try {
                    renderer.setToolTipText("Student ID: stsidno");
                } catch (Exception exc) {
                    System.out.println("Failed tool tip look up for cocorlocal");
                }
                break;

            case 2:
                column.setPreferredWidth(20);
                try {
                    renderer.setToolTipText("Student Grade: stgrade");
                } catch (Exception exc) {
                    System.out.println("Failed tool tip look up for cocorlocal");
                }
                break;

	    case 3:
                column.setPreferredWidth(20);
                try {
                    renderer.setToolTipText("Student Gender: stgender");
                } catch (Exception exc) {
                    System.out.println("Failed tool tip look up for cocorlocal");
                }
                break;

            case 4:
                column.setPreferredWidth(20);
                try {
                    renderer.setToolTipText("Student Ethnic: stethnic");
                } catch (Exception exc) {
                    System.out.println("Failed tool tip look up for cocorlocal");
                }
                break;

	    case 5:
                column.setPreferredWidth(220);
                try {
                    renderer.setToolTipText("Homeroom: sthomeroom");
                } catch (Exception exc) {
                    System.out.println("Failed tool tip look up for cocorlocal");
                }
                break;

            case 6:
                column.setPreferredWidth(80);
                try {
                    renderer.setToolTipText("Student GPA: from stugpa");
                } catch (Exception exc) {
                    System.out.println("Failed tool tip look up for cocorlocal");
                }
                break;

            }

            // defTableModel.isCellEditable returns false for every cell, so editing does not start
            // through the table.
            column.setCellEditor(new DefaultCellEditor(UneditableT));
            // On DefaultTableCellRenderer setBackground sets the unselected background, so
            // highlighted rows still use lightBlueColor.
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
        }
    }

    /**
     * Uses the current year from GetCurrYear and grading period '1' for the four-argument load,
     * and stores the SysFile school number in CurrentSchool; the district and school filters stay
     * as mydistS and myschS already hold them.
     */
    public void fillStuds(String Section, String Title) {

	SysFile sysData = new SysFile(master);
        GetCurrYear gc = new GetCurrYear();
        CurrentYear = gc.getDate();
        gc = null;

        CurrentSchool = sysData.getSchoolNumber();

	// Grading period is fixed at '1' in this form.
	fillStuds(Section, Title, CurrentYear, "1");
    }

    /**
     * Loads the section roster and shows it: one query on schedprd joined to stu0001 gives the
     * students in the section for the grading period who have not left as of today, one stugpa
     * query per result row supplies a GPA, and each new student name becomes a seven-cell row in
     * dataV. The first row also supplies the course, room, period and teacher used by the roster
     * headings. The table is then rebuilt, placed in TopPanel, and the dialog is titled, sized and
     * shown.
     */
    public void fillStuds(String Section, String Title, String CurrentYear, String GP) {

        String StudentID = "";

	// ResourceSection and GradingPeriod stay set after the load and are printed on the roster
	// headings.
	ResourceSection = Section;
        
	GradingPeriod = GP;
        
        // The year parameter becomes the shared myyrS, so later roster prints, GPA lookups and, in
        // the filtered constructors, the range and schedule prints use it too.
        myyrS = CurrentYear;
        if (myyrS == null)
            myyrS = "";
        myyrS = myyrS.trim();

        // Today's date in the local time zone, formatted as MM/dd/yyyy for the leave-date test.
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        sdf.setTimeZone(TimeZone.getDefault());
        currDateS = sdf.format(cal.getTime());
        if (currDateS.equals(""))
            currDateS = "";
        currDateS = currDateS.trim();

	// DISTINCT over all twelve selected columns collapses identical joined rows, but a student
	// with schedprd rows that differ in course, room, period or teacher still comes back more than
	// once; ORDER BY stlname, stfname makes those repeats adjacent so the row builder below can
	// skip them.
	String SelectS = "SELECT DISTINCT stsidno, stlname, stfname, stmidname, "
                            + " stgrade, sthomeroom, stgender, stethnic, sccor, scclsrm, scclsprd, "
                            + " sctea "
                            + " FROM schedprd, stu0001 "
                            + " WHERE stsidno = scsidno and stsidno IS NOT NULL ";

        // Each filter is added only when non-empty and goes through escapeSql; e.g. with myyrS
        // 'Y', mydistS empty and myschS 'S' the clause gets scyear and scschool conditions but
        // none for scdistrict.
        if (!myyrS.equals(""))
            SelectS += "and scyear = '" + escapeSql(myyrS) + "' ";

        if (!mydistS.equals(""))
            SelectS += "and scdistrict = '" + escapeSql(mydistS) + "' ";

        if (!myschS.equals(""))
            SelectS += "and scschool = '" + escapeSql(myschS) + "' ";

        // Section and grading period are always added, so an empty ResourceSection matches only
        // rows whose scsec is the empty string.
        SelectS += " and scsec = '" + escapeSql(ResourceSection) + "' " +
                   "and scgrdprd = '" + escapeSql(GradingPeriod) + "' ";

        // The same filters on stu0001 tie the student record to the same year, district and school
        // as the schedule row.
        if (!myyrS.equals(""))
            SelectS += "and styear = '" + escapeSql(myyrS) + "' ";

        if (!mydistS.equals(""))
            SelectS += "and stdistrict = '" + escapeSql(mydistS) + "' ";

        if (!myschS.equals(""))
            SelectS += "and stschool = '" + escapeSql(myschS) + "' ";

        // Keeps students with no leave date or one after today, comparing stldate with today's
        // text as a quoted literal.
        if (!currDateS.equals(""))
            SelectS += "and (stldate is null or stldate > '" + currDateS + "') ";
        else
            SelectS += "and stldate is null ";

	SelectS += " ORDER BY stlname, stfname";

        // The full SQL is written to standard output.
        System.out.println("in miscStudList.java, method 'fillStuds', query SelectS is:  " + SelectS);

	// If the query fails the helper only prints the error, so myRS6 keeps its previous result set
	// or null.
	QueryTime6(SelectS);
	try {
	    // An SQLException here prints 'None found' and returns before the table is rebuilt or the
	    // dialog shown; an empty result does not throw at this point.
	    myRS6.first();
	} catch (SQLException sqle) {
	    System.out.println("None found");
	    return;
	}
	String LastSidno = "";
	String LastStudentName = "";
	String midName = "";
	String Grade = "";
	String GPA = "";
	String Gender = "";
	String Ethnic = "";

	String defArea = "";
	String tempPhone = "";

	String StudentName = "";
	String StudentSidno = "";
	String HomeRoom = "";
	String Leave = "";
	String Phone = "";
        String extend = "";

	// rowV collects one student's seven cells and is replaced with a new Vector after each add, so
	// rows never share a Vector.
	Vector rowV = new Vector(1, 1);
	// A new dataV for this load; its size becomes the count in the dialog title.
	dataV = new Vector(1, 1);

	try {
	    boolean pass = true;
            boolean setTitle = false;

	    // A do-while because first() has already placed the cursor on the first row; next() at the
	    // bottom ends the loop after the last row.
	    do {
                // Course, room, period and teacher come from the first row only; a
                // NullPointerException resets setTitle so the next row tries again.
                if (!setTitle) {
                    setTitle = true;
                    try {
                        try {
                            CourseName = myRS6.getString("sccor");
                            if (CourseName == null)
                                CourseName = "";
                        } catch (SQLException sqle) {
                        }

                        try {
                            ClassRoom = myRS6.getString("scclsrm");
                            if (ClassRoom == null)
                                ClassRoom = "";
                        } catch (SQLException sqle) {
                        }

                        try {
                            ClassPeriod = myRS6.getString("scclsprd");
                            if (ClassPeriod == null)
                                ClassPeriod = "";
                        } catch (SQLException sqle) {
                        }

                        try {
                            ClassTeach = myRS6.getString("sctea");
                            if (ClassTeach == null)
                                ClassTeach = "";
                        } catch (SQLException sqle) {
                        }
                    } catch (NullPointerException npe) {
                        setTitle = false;
                    }
                }

                try {
		    // A failed SID read leaves StudentSidno at the previous row's value, or empty on the
		    // first row, and that value drives the GPA query below.
		    StudentSidno = myRS6.getString("stsidno");
		    if (StudentSidno == null)
			StudentSidno = "";
		} catch (SQLException sqle) {
                } catch (java.lang.NullPointerException npe) {
                } catch (Exception exc) {
                }

                // One stugpa query per result row, keyed on the trimmed SID plus the same
                // non-empty filters; each run replaces myRS7.
                SelectS = "SELECT gpgpaalpcf, gpgpaalpcs, gpgpaalpcd, gpgpanumcf, gpgpanumcs, gpgpanumcd FROM stugpa WHERE gpsidno = '" + escapeSql(StudentSidno.trim()) + "' ";
        
                if (!myyrS.equals(""))
                    SelectS += "and gpyear = '" + escapeSql(myyrS) + "' ";

                if (!mydistS.equals(""))
                    SelectS += "and gpdistrict = '" + escapeSql(mydistS) + "' ";

                if (!myschS.equals(""))
                    SelectS += "and gpschool = '" + escapeSql(myschS) + "' ";
            
                System.out.println("in miscStudList.java, stugpa query (SelectS) is:  " + SelectS);
            
                QueryTime7(SelectS);
                try {
                    try {
                        // A null myRS7 is ignored here and handled by the null test before the GPA
                        // loop; an SQLException ends fillStuds without rebuilding or showing the
                        // table.
                        myRS7.first();
                    } catch (java.lang.NullPointerException npe) {
                    }
                } catch (SQLException sqle) {
                    System.out.println("None found2");
                    return;
                }

                try {
                    try {
                        StudentName = myRS6.getString("stlname");
                        if (StudentName == null) {
                            StudentName = "";
                        }
                    } catch (java.lang.NullPointerException npe) {
                    }

                } catch (SQLException sqle) {
                }
                String First = "";

                try {
                    try {
                        First = myRS6.getString("stfname");
                        if (First == null) {
                            First = "";
                        }
                    } catch (SQLException sqle) {
                    }

                    try {
                        midName = myRS6.getString("stmidname");
                        if (midName == null) {
                            midName = "";
                        }
                    } catch (SQLException sqle) {
                        midName = null;
                    }

                    // The name is 'Last, First Middle', e.g. 'Last', 'First' and 'M' give 'Last,
                    // First M'; a blank middle name leaves a trailing space, and only a failed
                    // stmidname read gives the shorter 'Last, First'.
                    if (midName != null) {
                        StudentName = StudentName.trim() + ", " +
			    First.trim() + " " + midName.trim();
                    } else {
                        StudentName = StudentName.trim() + ", " +
			    First.trim();
                    }

                    try {
                        Grade = myRS6.getString("stgrade");
                        if (Grade == null) {
                            Grade = "";
                        }
                    } catch (SQLException sqle) {
                    }

                    try {
                        Gender = myRS6.getString("stgender");
                        if (Gender == null) {
                            Gender = "";
                        }
                    } catch (SQLException sqle) {
                    }

                    try {
                        Ethnic = myRS6.getString("stethnic");
                        if (Ethnic == null) {
                            Ethnic = "";
                        }
                    } catch (SQLException sqle) {
                    }

                    try {
                        HomeRoom = myRS6.getString("sthomeroom");
                        if (HomeRoom == null) {
                            HomeRoom = "";
                        }
                    } catch (SQLException sqle) {
                    }

                    //takes the first stugpa column with a positive value,
                    //blank if none is found
                    GPA = "";
                    try {
                        if (myRS7 != null) {
                            if (myRS7.first()) {
                                // Example for one stugpa row: alpcf '0', alpcs blank, alpcd 'x'
                                // and numcf '3.25' give GPA '3.25', since 0 is not positive, the
                                // blank and unparsable values leave gpaF at 0, and 3.25 breaks
                                // out. The sixth column, gpgpanumcd, is kept without a numeric
                                // test, and the loop moves to the next stugpa row only while GPA
                                // is blank.
                                do {
                                    float gpaF = 0f;
                                    GPA = myRS7.getString("gpgpaalpcf");
                                    if (GPA == null) {
                                        GPA = "";
                                    }
                                    GPA = GPA.trim();
                                    try {
                                        if (!GPA.equals(""))
                                            gpaF = Float.valueOf(GPA);
                                    } catch (Exception convgpaerr1) {
                                        System.out.println("exception convgpaerr1 is:  " + convgpaerr1.toString());
                                    }
                                    if (!(gpaF <= 0f))
                                        break;
                                    
                                    GPA = myRS7.getString("gpgpaalpcs");
                                    if (GPA == null) {
                                        GPA = "";
                                    }
                                    GPA = GPA.trim();
                                    try {
                                        if (!GPA.equals(""))
                                            gpaF = Float.valueOf(GPA);
                                    } catch (Exception convgpaerr2) {
                                        System.out.println("exception convgpaerr2 is:  " + convgpaerr2.toString());
                                    }
                                    if (!(gpaF <= 0f))
                                        break;
                                    
                                    GPA = myRS7.getString("gpgpaalpcd");
                                    if (GPA == null) {
                                        GPA = "";
                                    }
                                    GPA = GPA.trim();
                                    try {
                                        if (!GPA.equals(""))
                                            gpaF = Float.valueOf(GPA);
                                    } catch (Exception convgpaerr3) {
                                        System.out.println("exception convgpaerr3 is:  " + convgpaerr3.toString());
                                    }
                                    if (!(gpaF <= 0f))
                                        break;
                                    
                                    GPA = myRS7.getString("gpgpanumcf");
                                    if (GPA == null) {
                                        GPA = "";
                                    }
                                    GPA = GPA.trim();
                                    try {
                                        if (!GPA.equals(""))
                                            gpaF = Float.valueOf(GPA);
                                    } catch (Exception convgpaerr4) {
                                        System.out.println("exception convgpaerr4 is:  " + convgpaerr4.toString());
                                    }
                                    if (!(gpaF <= 0f))
                                        break;
                                    
                                    GPA = myRS7.getString("gpgpanumcs");
                                    if (GPA == null) {
                                        GPA = "";
                                    }
                                    GPA = GPA.trim();
                                    try {
                                        if (!GPA.equals(""))
                                            gpaF = Float.valueOf(GPA);
                                    } catch (Exception convgpaerr5) {
                                        System.out.println("exception convgpaerr5 is:  " + convgpaerr5.toString());
                                    }
                                    if (!(gpaF <= 0f))
                                        break;
                                    
                                    GPA = myRS7.getString("gpgpanumcd");
                                    if (GPA == null) {
                                        GPA = "";
                                    }
                                    GPA = GPA.trim();
                                } while (myRS7.next() && (GPA == null || GPA.trim().equals("")));
                            }
                        }
                    } catch (Exception getstugpaerr1) {
                        System.out.println("exception getstugpaerr1 is:  " + getstugpaerr1.toString());
                    }
                    // A blank GPA is stored as a single space.
                    if (GPA == null || GPA.trim().equals(""))
                        GPA = " ";
                        
                } catch (java.lang.NullPointerException npe) {
                }

                // A row is added only when the built name differs from the previous one, which
                // drops the adjacent repeats of one student; the test compares names, not SIDs.
                if (!StudentName.equals(LastStudentName)) {
                    // Cell order must match studArrayS and the setStudColumns switch: name, SID,
                    // grade, gender, ethnic code, homeroom, GPA.
                    rowV.addElement(StudentName);
                    rowV.addElement(StudentSidno);
                    rowV.addElement(Grade);
                    rowV.addElement(Gender);
                    rowV.addElement(Ethnic);
                    rowV.addElement(HomeRoom);
                    rowV.addElement(GPA);
                    dataV.addElement(rowV);
                    rowV = new Vector(1, 1);

                    LastStudentName = StudentName;
                }

            } while (myRS6.next());
        } catch (SQLException sqle) {
        }

        // Creates the table of students
        try {
            // On the first load TableScroll is null, so remove throws a NullPointerException,
            // which is ignored.
            TopPanel.remove(TableScroll);
        } catch (java.lang.NullPointerException npe) {
        }

        // TopPanel was created by one of the dialog constructors; the Section constructor does not
        // create it.
        SetTable(dataV);
	TopPanel.add(TableScroll);
	// E.g. 23 rows, year Y and title T give 'Roster Count:23 Y T  ' followed by the getVersion
	// tag.
	stuListDial.setTitle("Roster Count:" + dataV.size() + " " + CurrentYear + " " + Title + "  " + getVersion());
	// Placed at x 1, y 320, 700 wide and 235 high, holding the 675-wide table area and the
	// 30-pixel button strip under it.
	stuListDial.setBounds(1, 320, 700, 235);
	stuListDial.setVisible(true);
    }
    
    /**
     * Same load as the four-argument fillStuds, but district and school come from the arguments
     * and, when those are blank, from master; the dialog is shown with show(), which has the same
     * effect as setVisible(true).
     */
    public void fillStuds(String Section, String Title, String CurrentYear, String GP, String indistS, String inschnumS) {

        String StudentID = "";

	ResourceSection = Section;

	GradingPeriod = GP;

        myyrS = CurrentYear;
        if (myyrS == null)
            myyrS = "";
        myyrS = myyrS.trim();

        // The district argument becomes the shared filter after null-guarding and trimming.
        mydistS = indistS;
        if (mydistS == null)
            mydistS = "";
        mydistS = mydistS.trim();
        // A blank district is taken from master; if that call throws, the error is printed and
        // mydistS stays empty, which drops the district filter.
        if (mydistS.equals("")) {
            try {
                mydistS = master.getDistrict();
            } catch (Exception getmastdistnum) {
                System.out.println("in method 'fillStuds' of miscStudList.java, exception getmastdistnum is:  " + getmastdistnum.toString());
                System.out.println("was trying to get district number from master");
                getmastdistnum.printStackTrace();
            }
        }
        if (mydistS == null)
            mydistS = "";
        mydistS = mydistS.trim();

        myschS = inschnumS;
        if (myschS == null)
            myschS = "";
        myschS = myschS.trim();
        // Same fallback for the school through master.getSchool().
        if (myschS.equals("")) {
            try {
                myschS = master.getSchool();
            } catch (Exception getmastschnum) {
                System.out.println("in method 'fillStuds' of miscStudList.java, exception getmastschnum is:  " + getmastschnum.toString());
                System.out.println("was trying to get school number from master");
                getmastschnum.printStackTrace();
            }
        }
        // Normalized again because the value from master may be null or padded.
        if (myschS == null)
            myschS = "";
        myschS = myschS.trim();

        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        sdf.setTimeZone(TimeZone.getDefault());
        // Today's date for the leave-date test.
        currDateS = sdf.format(cal.getTime());
        if (currDateS.equals(""))
            currDateS = "";
        currDateS = currDateS.trim();

	// Same twelve-column DISTINCT query as the four-argument form; repeats for one student sort
	// next to each other.
	String SelectS = "SELECT DISTINCT stsidno, stlname, stfname, stmidname, "
                            + " stgrade, sthomeroom, stgender, stethnic, sccor, scclsrm, scclsprd, "
                            + " sctea "
                            + " FROM schedprd, stu0001 "
                            + " WHERE stsidno = scsidno and stsidno IS NOT NULL ";

        // Conditions only for non-empty year, district and school, each escaped with escapeSql.
        if (!myyrS.equals(""))
            SelectS += "and scyear = '" + escapeSql(myyrS) + "' ";

        if (!mydistS.equals(""))
            SelectS += "and scdistrict = '" + escapeSql(mydistS) + "' ";

        if (!myschS.equals(""))
            SelectS += "and scschool = '" + escapeSql(myschS) + "' ";

        // Section and grading period are always required.
        SelectS += " and scsec = '" + escapeSql(ResourceSection) + "' " +
                   "and scgrdprd = '" + escapeSql(GradingPeriod) + "' ";

        if (!myyrS.equals(""))
            SelectS += "and styear = '" + escapeSql(myyrS) + "' ";

        if (!mydistS.equals(""))
            SelectS += "and stdistrict = '" + escapeSql(mydistS) + "' ";

        if (!myschS.equals(""))
            SelectS += "and stschool = '" + escapeSql(myschS) + "' ";

        // Students with no leave date or a later one are kept.
        if (!currDateS.equals(""))
            SelectS += "and (stldate is null or stldate > '" + currDateS + "') ";
        else
            SelectS += "and stldate is null ";

	SelectS += " ORDER BY stlname, stfname";

        System.out.println("in miscStudList.java, method 'fillStuds', query SelectS is:  " + SelectS);

	// A failed query leaves myRS6 as it was.
	QueryTime6(SelectS);
	try {
	    // Only an SQLException from first() ends the method early.
	    myRS6.first();
	} catch (SQLException sqle) {
	    System.out.println("None found");
	    return;
	}
	String LastSidno = "";
	String LastStudentName = "";
	String midName = "";
	String Grade = "";
	String GPA = "";
	String Gender = "";
	String Ethnic = "";

	String defArea = "";
	String tempPhone = "";

	String StudentName = "";
	String StudentSidno = "";
	String HomeRoom = "";
	String Leave = "";
	String Phone = "";
        String extend = "";

	// One fresh Vector per student row.
	Vector rowV = new Vector(1, 1);
	dataV = new Vector(1, 1);

	try {
	    boolean pass = true;
            boolean setTitle = false;

	    // The cursor is already on row one; next() at the bottom drives the loop.
	    do {
                // Heading values are read once, from the first row.
                if (!setTitle) {
                    setTitle = true;
                    try {
                        try {
                            CourseName = myRS6.getString("sccor");
                            if (CourseName == null)
                                CourseName = "";
                        } catch (SQLException sqle) {
                        }

                        try {
                            ClassRoom = myRS6.getString("scclsrm");
                            if (ClassRoom == null)
                                ClassRoom = "";
                        } catch (SQLException sqle) {
                        }

                        try {
                            ClassPeriod = myRS6.getString("scclsprd");
                            if (ClassPeriod == null)
                                ClassPeriod = "";
                        } catch (SQLException sqle) {
                        }

                        try {
                            ClassTeach = myRS6.getString("sctea");
                            if (ClassTeach == null)
                                ClassTeach = "";
                        } catch (SQLException sqle) {
                        }
                    } catch (NullPointerException npe) {
                        setTitle = false;
                    }
                }

                try {
		    StudentSidno = myRS6.getString("stsidno");
		    if (StudentSidno == null)
			StudentSidno = "";
		} catch (SQLException sqle) {
                } catch (java.lang.NullPointerException npe) {
                } catch (Exception exc) {
                }

                // GPA query per result row, replacing myRS7.
                SelectS = "SELECT gpgpaalpcf, gpgpaalpcs, gpgpaalpcd, gpgpanumcf, gpgpanumcs, gpgpanumcd FROM stugpa WHERE gpsidno = '" + escapeSql(StudentSidno.trim()) + "' ";
        
                if (!myyrS.equals(""))
                    SelectS += "and gpyear = '" + escapeSql(myyrS) + "' ";

                if (!mydistS.equals(""))
                    SelectS += "and gpdistrict = '" + escapeSql(mydistS) + "' ";

                if (!myschS.equals(""))
                    SelectS += "and gpschool = '" + escapeSql(myschS) + "' ";
            
                System.out.println("in miscStudList.java, stugpa query (SelectS) is:  " + SelectS);
            
                QueryTime7(SelectS);
                try {
                    try {
                        // A null result set is ignored here; an SQLException returns without
                        // showing the table.
                        myRS7.first();
                    } catch (java.lang.NullPointerException npe) {
                    }
                } catch (SQLException sqle) {
                    System.out.println("None found2");
                    return;
                }

                try {
                    try {
                        StudentName = myRS6.getString("stlname");
                        if (StudentName == null) {
                            StudentName = "";
                        }
                    } catch (java.lang.NullPointerException npe) {
                    }

                } catch (SQLException sqle) {
                }
                String First = "";

                try {
                    try {
                        First = myRS6.getString("stfname");
                        if (First == null) {
                            First = "";
                        }
                    } catch (SQLException sqle) {
                    }

                    try {
                        midName = myRS6.getString("stmidname");
                        if (midName == null) {
                            midName = "";
                        }
                    } catch (SQLException sqle) {
                        midName = null;
                    }

                    // 'Last, First Middle', or 'Last, First' when stmidname cannot be read.
                    if (midName != null) {
                        StudentName = StudentName.trim() + ", " +
			    First.trim() + " " + midName.trim();
                    } else {
                        StudentName = StudentName.trim() + ", " +
			    First.trim();
                    }

                    try {
                        Grade = myRS6.getString("stgrade");
                        if (Grade == null) {
                            Grade = "";
                        }
                    } catch (SQLException sqle) {
                    }

                    try {
                        Gender = myRS6.getString("stgender");
                        if (Gender == null) {
                            Gender = "";
                        }
                    } catch (SQLException sqle) {
                    }

                    try {
                        Ethnic = myRS6.getString("stethnic");
                        if (Ethnic == null) {
                            Ethnic = "";
                        }
                    } catch (SQLException sqle) {
                    }

                    try {
                        HomeRoom = myRS6.getString("sthomeroom");
                        if (HomeRoom == null) {
                            HomeRoom = "";
                        }
                    } catch (SQLException sqle) {
                    }

                    //takes the first stugpa column with a positive value,
                    //blank if none is found
                    GPA = "";
                    try {
                        if (myRS7 != null) {
                            if (myRS7.first()) {
                                // Per stugpa row, the first of the first five columns with a
                                // positive value wins; otherwise the sixth column's text is taken
                                // as is, and further rows are tried only while GPA is blank.
                                do {
                                    float gpaF = 0f;
                                    GPA = myRS7.getString("gpgpaalpcf");
                                    if (GPA == null) {
                                        GPA = "";
                                    }
                                    GPA = GPA.trim();
                                    try {
                                        if (!GPA.equals(""))
                                            gpaF = Float.valueOf(GPA);
                                    } catch (Exception convgpaerr1) {
                                        System.out.println("exception convgpaerr1 is:  " + convgpaerr1.toString());
                                    }
                                    if (!(gpaF <= 0f))
                                        break;
                                    
                                    GPA = myRS7.getString("gpgpaalpcs");
                                    if (GPA == null) {
                                        GPA = "";
                                    }
                                    GPA = GPA.trim();
                                    try {
                                        if (!GPA.equals(""))
                                            gpaF = Float.valueOf(GPA);
                                    } catch (Exception convgpaerr2) {
                                        System.out.println("exception convgpaerr2 is:  " + convgpaerr2.toString());
                                    }
                                    if (!(gpaF <= 0f))
                                        break;
                                    
                                    GPA = myRS7.getString("gpgpaalpcd");
                                    if (GPA == null) {
                                        GPA = "";
                                    }
                                    GPA = GPA.trim();
                                    try {
                                        if (!GPA.equals(""))
                                            gpaF = Float.valueOf(GPA);
                                    } catch (Exception convgpaerr3) {
                                        System.out.println("exception convgpaerr3 is:  " + convgpaerr3.toString());
                                    }
                                    if (!(gpaF <= 0f))
                                        break;
                                    
                                    GPA = myRS7.getString("gpgpanumcf");
                                    if (GPA == null) {
                                        GPA = "";
                                    }
                                    GPA = GPA.trim();
                                    try {
                                        if (!GPA.equals(""))
                                            gpaF = Float.valueOf(GPA);
                                    } catch (Exception convgpaerr4) {
                                        System.out.println("exception convgpaerr4 is:  " + convgpaerr4.toString());
                                    }
                                    if (!(gpaF <= 0f))
                                        break;
                                    
                                    GPA = myRS7.getString("gpgpanumcs");
                                    if (GPA == null) {
                                        GPA = "";
                                    }
                                    GPA = GPA.trim();
                                    try {
                                        if (!GPA.equals(""))
                                            gpaF = Float.valueOf(GPA);
                                    } catch (Exception convgpaerr5) {
                                        System.out.println("exception convgpaerr5 is:  " + convgpaerr5.toString());
                                    }
                                    if (!(gpaF <= 0f))
                                        break;
                                    
                                    GPA = myRS7.getString("gpgpanumcd");
                                    if (GPA == null) {
                                        GPA = "";
                                    }
                                    GPA = GPA.trim();
                                } while (myRS7.next() && (GPA == null || GPA.trim().equals("")));
                            }
                        }
                    } catch (Exception getstugpaerr2) {
                        System.out.println("exception getstugpaerr2 is:  " + getstugpaerr2.toString());
                    }
                    // A blank GPA becomes a single space.
                    if (GPA == null || GPA.trim().equals(""))
                        GPA = " ";
                        
                } catch (java.lang.NullPointerException npe) {
                }

                // Adjacent rows with the same built name are collapsed to one.
                if (!StudentName.equals(LastStudentName)) {
                    rowV.addElement(StudentName);
                    rowV.addElement(StudentSidno);
                    rowV.addElement(Grade);
                    rowV.addElement(Gender);
                    rowV.addElement(Ethnic);
                    rowV.addElement(HomeRoom);
                    rowV.addElement(GPA);
                    dataV.addElement(rowV);
                    rowV = new Vector(1, 1);

                    LastStudentName = StudentName;
                }

            } while (myRS6.next());
        } catch (SQLException sqle) {
        }

        // Creates the table of students
        try {
            // The old scroll pane is removed; the NullPointerException on the first load is
            // ignored.
            TopPanel.remove(TableScroll);
        } catch (java.lang.NullPointerException npe) {
        }

        SetTable(dataV);
	TopPanel.add(TableScroll);
	// The title shows the row count, year, Title and the getVersion tag.
	stuListDial.setTitle("Roster Count:" + dataV.size() + " " + CurrentYear + " " + Title + "  " + getVersion());
	stuListDial.setBounds(1, 320, 700, 235);
	// show() displays the dialog just as setVisible(true) does in the four-argument form.
	stuListDial.show();
    }

    /**
     * Returns 'No tip available-' plus the field, or the looked-up tip with '-' and the field
     * appended, e.g. a tip 'Student ID' for 'stsidno' gives 'Student ID-stsidno'. A null field or
     * master gives an empty string, and a failing lookup gives 'No tip currently available.'. The
     * datatabDB from master's code reader is fetched once and kept in datatab; a failed fetch is
     * reported through Master.addError and Master.SpitErrors.
     */
    public String assignToolTip(String dbField) {
        String tip = "";

        if (dbField == null || master == null) {
            return tip;
        } else {
            if (master.getCodeReader() == null) {
                tip = "No tip available-" + dbField;
                return tip;
            }

            // Fetched only while datatab is still null, so later calls reuse the first result.
            if (datatab == null) {
                try {
                    datatab = master.getCodeReader().getDataTabDB();
                } catch (Exception e) {
                    Master.addError("Course Editor assignToolTip:" + e);
                    Master.SpitErrors();
                    tip = "No tip available-" + dbField;
                    return tip;
                }
            }

            try {
                tip = datatab.getToolTip(dbField);
                if (tip != null) {
                    tip = tip + "-" + dbField;
                } else {
                    tip = "No tip available-" + dbField;
                }
            } catch (Exception exc) {
                tip = "No tip currently available.";
            }

            return tip;
        }
    }

    //    ************************
    //
    //    Query the Database
    //    
    //    ***********************
    void Query(String Query) {

        // Runs Query through dl and stores the result in StudentQuery for PrintLine; on
        // SQLException each chained exception's message is printed and StudentQuery keeps its
        // previous value.
        try {
	    StudentQuery = dl.executeQuery(Query,false);

        } catch (SQLException e) {
            SQLException ex = e;
            while (ex != null) {
                // The prefix is fixed text; getNextException walks the chain until it returns
                // null.
                String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
                ex = ex.getNextException();
                System.out.println(message3);
            }
        }
    }

    void QueryTime6(String Query) {

        // Stores into myRS6, the section result fillStuds walks; failures are printed and leave
        // myRS6 unchanged.
        try {
	    myRS6 = dl.executeQuery(Query,false);

        } catch (SQLException e) {
            SQLException ex = e;
            while (ex != null) {
                String message3 = "SQL Exception Actual Query Time 6: " + ex.getMessage();
                ex = ex.getNextException();
                System.out.println(message3);
            }
        }
    }

    void QueryTime7(String Query) {

        // Stores into myRS7, the stugpa result read per student by fillStuds and PrintLine;
        // failures leave myRS7 unchanged.
        try {
	    myRS7 = dl.executeQuery(Query,false);

        } catch (SQLException e) {
            SQLException ex = e;
            while (ex != null) {
                String message3 = "SQL Exception Actual Query Time 7: " + ex.getMessage();
                ex = ex.getNextException();
                System.out.println(message3);
            }
        }
    }

    void StudentQuery(String Query) {

        // Does what Query does, filling StudentQuery.
        try {
	    StudentQuery = dl.executeQuery(Query,false);

        } catch (SQLException e) {
            SQLException ex = e;
            while (ex != null) {
                String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
                ex = ex.getNextException();
                System.out.println(message3);
            }
        }
    }

    /**
     * If no print is in progress, marks one as busy, opens a small modeless Preparing to Print
     * dialog owned by stuListDial with a Cancel button, and calls start. printerBusy stays true
     * until Cancel calls stop, so further calls do nothing until then.
     */
    void printB_actionPerformed(ActionEvent e) {
	if (!printerBusy) {
	    printerBusy = true;
	    PrintingDialog = new JDialog(stuListDial, "Preparing to Print", false);
	    PrintingPanel = new JPanel(new BorderLayout());
	    PrintingLabel = new JLabel("Preparing to print, please wait...");
	    // A GridLayout with no arguments puts all components in one row, so the two empty labels
	    // either side center the Cancel button.
	    JPanel cancelPanel = new JPanel(new GridLayout());    
	    JLabel space1L = new JLabel();
	    JLabel space2L = new JLabel();
	
	
	    cancelB = new PAMSButton(" Cancel ");
	    cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
	    cancelB.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    cancelB_actionPerformed(e);
		}
	    });
	
	    cancelPanel.add(space1L);
	    cancelPanel.add(cancelB);
	    cancelPanel.add(space2L);
	

	    PrintingDialog.getContentPane().add(PrintingPanel);
	    PrintingPanel.add(PrintingLabel, BorderLayout.CENTER);

	    PrintingPanel.add(cancelPanel, BorderLayout.SOUTH);
	

	    PrintingDialog.setResizable(false);
	    // Fixed size of 300 by 75 at screen position 150, 150.
	    PrintingDialog.setBounds(150, 150, 300, 75);
	    PrintingDialog.setVisible(true);
	    start();
	}
    }

    /**
     * Cancel clears t and printerBusy through stop.
     */
    void cancelB_actionPerformed(ActionEvent e) {
	stop();
    }



    /**
     * Writes a message to standard output.
     */
    public void run() {
	System.out.println("printing is running.");

    }

    /**
     * A thread is created and started only when none is recorded in t, so repeated calls start at
     * most one until stop clears it.
     */
    public void start() {
	if (t == null){
	    t = new Thread();
	    t.start();
 	}
    }

    /**
     * Clears t and printerBusy only when a thread is recorded; the thread itself is not
     * interrupted.
     */
    public void stop() {
	if (t != null) {
	    t = null;
	    printerBusy = false;
	}
    }

    /**
     * Builds one roster text row for a SID: queries stu0001 with the shared filters and a leave
     * date after today, and stugpa for the same student, then returns " \n" followed by name (25),
     * grade (2), gender (2), ethnic code (2), homeroom (10) and phone (15), each fitted by CutLine
     * and separated by '|'. Returns an empty string when no stu0001 row can be read; both result
     * sets are shared fields, so each call replaces the previous one's results.
     */
    private String PrintLine(String StudentSidno) {
        String Line = "";
        String SelectS = "";
	String StudentName = "";
	String midName = "";
	String Grade = "";
	String Gender = "";
	String Ethnic = "";
	String HomeRoom = "";
	String Birthdate = "";
	String tempPhone = "";
	String defArea = "";
	String Phone = "";
	String GPA = "";

	String LastStudentName = "";
	boolean Passed = false;
	try {
	    // Student lookup by trimmed SID, limited by the same non-empty year, district and school
	    // filters fillStuds uses.
	    SelectS = "SELECT stlname, stmidname, stfname, stgrade, sthomeroom, stgender, stethnic, stlcode, stbirthdate, sthphone, sthphone1, sthphoneext FROM stu0001 WHERE stsidno = '" + escapeSql(StudentSidno.trim()) + "' ";

            if (!myyrS.equals(""))
                SelectS += "and styear = '" + escapeSql(myyrS) + "' ";

            if (!mydistS.equals(""))
                SelectS += "and stdistrict = '" + escapeSql(mydistS) + "' ";

            if (!myschS.equals(""))
                SelectS += "and stschool = '" + escapeSql(myschS) + "' ";

            // Today's date is recomputed here, so the leave-date condition matches the one
            // fillStuds applies.
            Calendar cal = Calendar.getInstance(TimeZone.getDefault());
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            sdf.setTimeZone(TimeZone.getDefault());
            currDateS = sdf.format(cal.getTime());
            if (currDateS.equals(""))
                currDateS = "";
            currDateS = currDateS.trim();

            // A student whose leave date is today or earlier gets no stu0001 row, and PrintLine
            // then returns an empty string.
            if (!currDateS.equals(""))
                SelectS += "and (stldate is null or stldate > '" + currDateS + "') ";
            else
                SelectS += "and stldate is null ";


            System.out.println("in miscStudList.java, method 'PrintLine', query 'SelectS' is:  " + SelectS);
	    // The result goes to StudentQuery; the stugpa query below then replaces myRS7.
	    Query(SelectS);
            
            SelectS = "SELECT gpgpaalpcf, gpgpaalpcs, gpgpaalpcd, gpgpanumcf, gpgpanumcs, gpgpanumcd FROM stugpa WHERE gpsidno = '" + escapeSql(StudentSidno.trim()) + "' ";
        
            if (!myyrS.equals(""))
                SelectS += "and gpyear = '" + escapeSql(myyrS) + "' ";

            if (!mydistS.equals(""))
                SelectS += "and gpdistrict = '" + escapeSql(mydistS) + "' ";

            if (!myschS.equals(""))
                SelectS += "and gpschool = '" + escapeSql(myschS) + "' ";
            
            System.out.println("in miscStudList.java, method 'PrintLine', query stugpa 'SelectS' is:  " + SelectS);
            QueryTime7(SelectS);
            
	    System.out.println(SelectS);

	    try {
		// Positions both result sets on their first rows; an SQLException is ignored and the reads
		// below go ahead.
		StudentQuery.first();
                myRS7.first();
	    } catch (SQLException sqle) {
	    }
	    try {
		// After first(), previous() moves before the first row and returns false, so the body
		// normally runs once and reads only the first stu0001 row.
		do {

		    try {
			try {
			    StudentName = StudentQuery.getString("stlname");
			    if (StudentName == null) {
				StudentName = "";
			    }
			} catch (java.lang.NullPointerException npe) {
                        }
			System.out.println(StudentName);
			// The newline comes before the fields, so the roster handler gets one student per text
			// row; the leading space is trimmed off there.
			Line += " \n";
			if (StudentName != null) {
			    // stfname is appended as read after ', '.
			    StudentName = StudentName.trim() + ", " +
				StudentQuery.getString("stfname");
			    midName = StudentQuery.getString("stmidname");
                            if (midName == null)
                                midName = "";
			    // A non-blank middle name is appended after a space, e.g. 'Last, First' and 'M'
			    // give 'Last, First M', and Passed is set.
			    if (!midName.equals("")) {
				Passed = true;
				StudentName = StudentName.trim() + " " + midName.trim();
			    }
                            
                            // '|' is removed from each text field because the roster handler
                            // splits rows on '|'; a stray bar would shift every later column.
                            StudentName = StudentName.replace("|", "");
                            
			    // CutLine makes the name exactly 25 characters, e.g. the 13-character 'Last, First
			    // M' gets 12 trailing spaces; longer names are cut.
			    Line += CutLine(StudentName, 25) + "| ";
			
			    Grade = StudentQuery.getString("stgrade");
			    if (Grade == null) {
				Grade = "";
			    }
                            Grade = Grade.replace("|", "");
                            // Short codes are two characters wide, e.g. grade '9' becomes '9 '.
                            Line += CutLine(Grade, 2) + " | ";
			
			    Gender = StudentQuery.getString("stgender");
			    if (Gender == null) {
				Gender = "";
			    }
                            Gender = Gender.replace("|", "");
                            Line += CutLine(Gender, 2) + " | ";

			    Ethnic = StudentQuery.getString("stethnic");
			    if (Ethnic == null) {
				Ethnic = "";
			    }
                            Ethnic = Ethnic.replace("|", "");
                            Line += CutLine(Ethnic, 2) + " | ";
			
			    HomeRoom = StudentQuery.getString("sthomeroom");
			    if (HomeRoom == null) {
				HomeRoom = "";
			    }
                            HomeRoom = HomeRoom.replace("|", "");
			    // Homeroom is trimmed and fitted to 10 characters.
			    Line += CutLine(HomeRoom.trim(), 10) + " | ";
			
			    Birthdate = StudentQuery.getString("stbirthdate");
			    if (Birthdate == null) {
				Birthdate = "";
			    }
                            
                            //Phone

			    try {
				// Example: sthphone '123', sthphone1 '4567890' and sthphoneext '12' give
				// '(123)456-7890 EXT:12', which CutLine at 15 cuts to '(123)456-7890 E'.
				tempPhone = StudentQuery.getString("sthphone");
			    } catch(java.lang.NullPointerException npe) {
                            }
			
			    if (tempPhone == null) {
				tempPhone = "";
			    }
                            
			    if (!tempPhone.equals("")) {
				Phone = "(" + tempPhone.trim() + ")";
				defArea = tempPhone;
			    }
			    tempPhone = StudentQuery.getString("sthphone1");

			    if (tempPhone == null) {
				tempPhone = "";
			    }

			    if (!tempPhone.equals("")) {
				tempPhone = tempPhone.trim();
				try {
				    // A sthphone1 shorter than three characters makes substring throw; the
				    // exception is ignored and that part is left out.
				    Phone += tempPhone.substring(0, 3) + "-"
					+ tempPhone.substring(3, tempPhone.length());
				} catch (Exception parsepherr) {
				}
			    }
			    tempPhone = StudentQuery.getString("sthphoneext");

			    if (tempPhone == null) {
				tempPhone = "";
			    }

			    if (!tempPhone.equals("")) {
				Phone += " EXT:" + tempPhone.trim();
			    }
			
			    // Phone is the last field, so no separator follows it.
			    Line += CutLine(Phone, 15);
                            Object Leave = StudentQuery.getString("stlcode");
                            if (Leave == null) {
                                Leave = "";
                            }
                            
                            //GPA
                            //takes the first stugpa column with a positive value,
                            //blank if none is found
                            GPA = "";
                            try {
                                if (myRS7 != null) {
                                    if (myRS7.first()) {
                                        do {
                                            float gpaF = 0f;
                                            GPA = myRS7.getString("gpgpaalpcf");
                                            if (GPA == null) {
                                                GPA = "";
                                            }
                                            GPA = GPA.trim();
                                            try {
                                                if (!GPA.equals(""))
                                                    gpaF = Float.valueOf(GPA);
                                            } catch (Exception convgpaprterr1) {
                                                System.out.println("exception convgpaprterr1 is:  " + convgpaprterr1.toString());
                                            }
                                            if (!(gpaF <= 0f))
                                                break;

                                            GPA = myRS7.getString("gpgpaalpcs");
                                            if (GPA == null) {
                                                GPA = "";
                                            }
                                            GPA = GPA.trim();
                                            try {
                                                if (!GPA.equals(""))
                                                    gpaF = Float.valueOf(GPA);
                                            } catch (Exception convgpaprterr2) {
                                                System.out.println("exception convgpaprterr2 is:  " + convgpaprterr2.toString());
                                            }
                                            if (!(gpaF <= 0f))
                                                break;

                                            GPA = myRS7.getString("gpgpaalpcd");
                                            if (GPA == null) {
                                                GPA = "";
                                            }
                                            GPA = GPA.trim();
                                            try {
                                                if (!GPA.equals(""))
                                                    gpaF = Float.valueOf(GPA);
                                            } catch (Exception convgpaprterr3) {
                                                System.out.println("exception convgpaprterr3 is:  " + convgpaprterr3.toString());
                                            }
                                            if (!(gpaF <= 0f))
                                                break;

                                            GPA = myRS7.getString("gpgpanumcf");
                                            if (GPA == null) {
                                                GPA = "";
                                            }
                                            GPA = GPA.trim();
                                            try {
                                                if (!GPA.equals(""))
                                                    gpaF = Float.valueOf(GPA);
                                            } catch (Exception convgpaprterr4) {
                                                System.out.println("exception convgpaprterr4 is:  " + convgpaprterr4.toString());
                                            }
                                            if (!(gpaF <= 0f))
                                                break;

                                            GPA = myRS7.getString("gpgpanumcs");
                                            if (GPA == null) {
                                                GPA = "";
                                            }
                                            GPA = GPA.trim();
                                            try {
                                                if (!GPA.equals(""))
                                                    gpaF = Float.valueOf(GPA);
                                            } catch (Exception convgpaprterr5) {
                                                System.out.println("exception convgpaprterr5 is:  " + convgpaprterr5.toString());
                                            }
                                            if (!(gpaF <= 0f))
                                                break;

                                            GPA = myRS7.getString("gpgpanumcd");
                                            if (GPA == null) {
                                                GPA = "";
                                            }
                                            GPA = GPA.trim();
                                        } while (myRS7.next() && (GPA == null || GPA.trim().equals("")));
                                    }
                                }
                            } catch (Exception getstugpaprinterr) {
                                System.out.println("exception getstugpaprinterr is:  " + getstugpaprinterr.toString());
                            }
                            if (GPA == null || GPA.trim().equals(""))
                                GPA = " ";
                        System.out.println(Line);
		    }
		} catch (java.lang.NullPointerException npe) {
                }
	    } while (StudentQuery.previous() && !Passed);
            // Returns the text built from the first stu0001 row.
            return Line;
	} catch (SQLException sqle) {
	}
	} catch (java.lang.NullPointerException npe) {
        }
        // Reached when a read throws before the return above; Line then holds whatever was added,
        // or the empty string when the last name could not be read.
        return Line;
    }

    //    **********************
    //
    //    Table Model
    //    Table model backed by an Object array,
    //    with the column headers held in a vector.
    //    
    //    ***********************

    class defTableModel extends AbstractTableModel {

        /**
         * Keeps references to the array and heading vector it is given; SetTable builds a new
         * model for each load instead of changing this one.
         */
        public defTableModel(Object[][] obj, Vector head) {
            data = obj;
            headers = head;
	}

        /**
         * Returns 0 rows when no array was supplied rather than failing.
         */
        public int getRowCount() {
            int rowlength = 0;
	    try {
		rowlength = data.length;
	    } catch (NullPointerException npe) {
                System.out.println("Ran into a null pointer exception in getRowCount()");
            }
	
	    return rowlength; //Number of rows in table
	}

        /**
         * The column count comes from the headings, so every array row needs at least that many
         * slots for getValueAt to succeed.
         */
        public int getColumnCount() {
	    return headers.size(); //Number of columns in table, from vector
	}

        public Object getValueAt(int row, int col) {
	    return data[row][col];
        }

        /**
         * Null or blank heading names are returned as empty strings.
         */
        public String getColumnName(int col) {
            String s = (String)headers.get(col);
            if (MiscFunctions.isEmptyOrNull(s)) {
                s = "";
            }
            return s;
        }

        /**
         * The class of the row-0 cell is reported for the whole column, so this needs at least one
         * row and a non-null cell there.
         */
        public Class getColumnClass(int c) {
	    return getValueAt(0,c).getClass();
        }

        /**
         * No cell can be edited from the table.
         */
        public boolean isCellEditable(int row, int col) {
	    return false;
        }

        /**
         * Programmatic writes still update the array and notify listeners such as the sorter.
         */
        public void setValueAt(Object value, int row, int col) {
	    data[row][col] = value;
	    fireTableCellUpdated(row,col);
        }
        private Object[][] data = null;
        private Vector headers = null;
    }

    /**
     * Returns valueS trimmed and then padded with spaces or cut to exactly cut characters, or the
     * empty string for null. Examples: (' 7 ', 2) gives '7 ', ('Room 1234567', 6) gives 'Room 1',
     * and a cut of 0 gives an empty string.
     */
    private String CutLine(String valueS, int cut) {
        try {
            if (valueS == null) {
                return "";
            }
            valueS = valueS.trim();
            int length = valueS.length();
            for (int i=0; i<cut-length; i++) {
                valueS += " ";
            }
            if (valueS.length()>cut) {
                valueS = valueS.substring(0,cut);
            }
        } catch (Exception cutlineerr) {
            // A negative cut makes substring throw; the error is printed and the trimmed, uncut
            // value is returned.
            System.out.println("in method 'CutLine', exception 'cutlineerr' is:  " + cutlineerr.toString());
        }
    	return valueS;
    }

    // doubles single quotes so a value can't end its SQL string literal
    private String escapeSql(String valueS) {
        // A null value is returned as null, and concatenating it into SQL gives the text null
        // inside the quotes.
        if (valueS == null) {
            return valueS;
        }
        // E.g. O'Neil becomes O''Neil.
        return valueS.replace("'", "''");
    }
    
    /**
     * Fixed tag appended to the titles set by the Section constructor and fillStuds.
     */
    String getVersion() {
        return "v11.13.14.1 XQZ";
    }    

    //Variables
    private boolean studCallClosed = true;
    private boolean courseCallClosed = true;

    /**
     * Section code from the last fillStuds or the Section constructor; it filters scsec and is
     * printed in the roster headings.
     */
    private String ResourceSection = "";
    /**
     * Year set by the two-argument fillStuds from GetCurrYear and passed on as its year.
     */
    private String CurrentYear = "";
    /**
     * School number from SysFile, stored by the two-argument fillStuds.
     */
    private String CurrentSchool = "";
    /**
     * Grading period from fillStuds, '1' in the two-argument form; it filters scgrdprd and prints
     * as SEM.
     */
    private String GradingPeriod = "";
    /**
     * Comma-separated column headings; their count and order must match the seven cells each
     * fillStuds row holds and the cases in setStudColumns.
     */
    private String studArrayS = "Student Name,SID,GD,S,E,HomeRoom,GPA";
    /**
     * Headings built from studArrayS by createTableHeaders on the first SetTable call.
     */
    private Vector headers = new Vector(1, 1);
    /**
     * Current rows, each a Vector of seven Strings; replaced by every fillStuds call.
     */
    private Vector dataV = new Vector(1, 1);

    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    /**
     * Model, sorter, table and scroll pane are all replaced together by SetTable.
     */
    private defTableModel model = null;
    private JTable studTable = null;

    /**
     * Every row read in the print actions goes through the sorter so it matches the on-screen
     * order.
     */
    private TableSorter sorter = null;
    private JScrollPane TableScroll = null;
    /**
     * Kept by assignToolTip after the first successful fetch.
     */
    private datatabDB datatab = null;

    private Master master;
    /**
     * Content pane of stuListDial, set by the constructors.
     */
    private Container studPane = null;

    //color
    private Color panelbg = new Color(102, 153, 153);
    /**
     * Selection background for highlighted rows.
     */
    private Color lightBlueColor = new Color(204, 255, 255);
    /**
     * Unselected cell background set on every column renderer.
     */
    public Color lightGreenColor = new Color(204, 255, 204);

    //database stuff
    private ResultSet StudentQuery = null;
    /**
     * Result sets shared between methods: myRS6 holds the section query, myRS7 the latest stugpa
     * query and StudentQuery the latest stu0001 lookup; each Query helper overwrites only its own
     * field.
     */
    private ResultSet myRS6 = null;
    private ResultSet myRS7 = null;
    /**
     * Set by start and cleared by stop; while it is non-null start creates no new thread.
     */
    private Thread t;

    /**
     * True from printB_actionPerformed until stop, which keeps a second Preparing to Print dialog
     * from opening.
     */
    private boolean printerBusy = false;
    private JDialog PrintingDialog = null;
    private JPanel PrintingPanel = new JPanel();
    private JLabel PrintingLabel = new JLabel();
    private PAMSButton cancelB;

    /**
     * Heading values from the first row of the last section query; empty until fillStuds runs.
     */
    private String CourseName = "";
    private String ClassPeriod = "";
    private String ClassRoom = "";
    private String ClassTeach = "";

    private miscInformationBox infoBox;

    //dialogs
    private JDialog stuListDial = new JDialog(); 
    private JDialog parentDial = new JDialog();
    /**
     * Holds the table's scroll pane; only the four dialog constructors create it, so fillStuds
     * needs one of them to have run.
     */
    private JPanel TopPanel = null;
}
