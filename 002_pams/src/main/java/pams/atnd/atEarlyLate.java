/*
 * Builds and runs a Swing report of students whose check-in falls inside a late-arrival window or
 * whose check-out falls inside an early-departure window. The constructor checks access through
 * secadd, works out the school year from today's month and calls getEarlyLateSetup. That method
 * loads saved options with readOptions, builds the setup dialog under an empty report frame and
 * shows it. OK runs DoActThread.run on the event thread, which validates and saves the fields,
 * runs a prepared query, groups rows by SID, keeps students who reach a limit and opens a detail
 * or summary window. Nearly all state is static and shared across these steps.
 */
package pams.atnd;

import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.FocusListener;
import java.io.File;
import java.net.URL;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ProgressMonitor;
import javax.swing.table.DefaultTableCellRenderer;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetADate;
import pams.misc.KeyWatcher;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.secadd;
import pams.misc.stButton;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.table.TableColumn;
import java.sql.SQLException;
import javax.swing.border.LineBorder;
import pams.misc.MiscFunctions;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.miscPrintJasperReport;
import java.awt.event.FocusEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;
import pams.misc.GetCurrYear;
import pams.misc.FormatDate;
import pams.misc.PrintPrep;
import java.awt.BorderLayout;
import java.awt.Container;
import java.sql.PreparedStatement;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

public class atEarlyLate implements FocusListener {
       /**
        * At run time the trimmed text of this field becomes excludeCodes. A record is skipped when
        * its DRE, check-out extended or check-in extended code is found anywhere inside that text.
        * Pressing the mouse in the field opens the code picker, and the picker's OK replaces the
        * text with the one-character display codes. The field is still an ordinary editable text
        * field, so typed text is used the same way.
        */
       JTextField jtfSkipCodes = new JTextField("DPN");
           /**
            * Holds the last chosen index of picker boxes A to E. getSelectACode uses it to
            * reselect the same entry each time the picker is rebuilt. Index 0 is the "00 No
            * Selection" entry that the picker inserts at the top of its list, so the default of 0
            * opens every box empty.
            */
           int tempValA;
    int tempValB; 
    int tempValC;
    int tempValD;
    int tempValE;
    /**
     * The five picker boxes. getSelectACode creates all five again on every call, so each set
     * lasts only as long as one picker dialog. The item listeners and both OK handlers read them
     * through these fields.
     */
    PAMSComboBox absenceA;
    PAMSComboBox absenceB;
    PAMSComboBox absenceC;
    PAMSComboBox absenceD; 
    PAMSComboBox absenceE; 
    /**
     * Values for boxes E down to A. The item listeners first store the two-character code here
     * when a choice changes. The picker's OK handlers then overwrite each one with the single
     * display character at index 3 of the chosen entry, or "" for an empty box.
     */
    String comboValue5; 
    String comboValue4; 
    String comboValue3; 
    String comboValue2; 
    String comboValue; 
    /**
     * The five display values joined with single spaces, empty slots included. This is the text
     * the picker writes into jtfSkipCodes.
     */
    String comboTotalValue;
    /**
     * The trimmed jtfSkipCodes text, captured by run and searched with indexOf for each record's
     * codes. getEarlyLateSetup copies a non-empty value back into the field. This instance field
     * survives only while the same object is reused, as when setup is rebuilt through
     * elSumSetup_actionPerformed.
     */
    String excludeCodes = "";
    /**
     * The two-character codes of boxes E down to A, taken from the part of the entry before the
     * space. They drive the gap and duplicate checks and make up hiddenComboTotalValue. An empty
     * box stores "", so the duplicate checks can call trim on every one of them after the five box
     * checks have run.
     */
    String hiddenComboValue5; 
    String hiddenComboValue4; 
    String hiddenComboValue3; 
    String hiddenComboValue2; 
    String hiddenComboValue; 
    /**
     * The five hidden codes joined with spaces. It starts as "" and is rebuilt only after every
     * picker check passes; run works from the text field instead.
     */
    String hiddenComboTotalValue = ""; 
    /**
     * Panel, OK button and dialog of the code picker. The button is created once with the object
     * and placed into each new panel. The panel and dialog are rebuilt by every getSelectACode
     * call, and the previous dialog is disposed first.
     */
    JPanel selectACodePanel;
    JButton selectACodeButton = new JButton("OK");
    JDialog selectACodeDialog;
    
    /**
     * Shared by every instance and set by the constructor. getToolTipFromManual and the code
     * picker reach the code reader through it, and run gets its database connection from it. Those
     * calls therefore need an instance to have been constructed first.
     */
    private static Master master = null;
      private Color greenColor = new Color(102, 153, 153);
  private Color yellowColor = new Color(250, 251, 206);
    /**
     * The report's result set from the most recent run. It is scrollable because run jumps to
     * last() for a row count and back to first() to process the rows.
     */
    public static ResultSet rs;
    private static JPanel elYearPanel;
    private static JPanel elGradePanel;
    private static JLabel elGradeSpanLabel;
    private static JLabel elGradeSpanToLabel;
    private static JLabel elYearLabel;
    private static JTextField elGradeFromjtf;
    private static JTextField elGradeTojtf;
    private static JTextField elYearjtf;
    /**
     * Option strings shared by readOptions, build_default_preferences, run, the print headers and
     * the detail popups. They are filled from preferences or the setup file before the widgets are
     * built, and run overwrites them from the widgets before saving them back.
     */
    private static String elYearString;
    private static String elGradeFromString;
    private static String elGradeToString;
    private static JPanel elDatePanel;
    private static JPanel elSchoolStartPanel;
    private static JLabel elDateSpanLabel;
    private static JLabel elDateSpanToLabel;
    private static JTextField elDateFromjtf;
    private static JTextField elDateTojtf;
    private static String elDateFromString;
    private static String elDateToString;
     private static JCheckBox elSkipLeaveCodesckbx;
        private static JCheckBox elSchoolStartckbx;
    private static JPanel elSkipLeaveCodesPanel;
     private static JLabel elSkipLeaveCodesLabel;
     private static JLabel elSchoolStartLabel;
            private static JLabel elSchoolStartMinutesLabel;
    private static JTextField elSchoolStartjtf;
    private static String elSchoolStartMinsString;
    private static JPanel elSchoolEndPanel;
     private static JLabel elSchoolEndLabel;
    private static JLabel elSchoolEndMinutesLabel;
        private static JCheckBox elSchoolEndckbx;
    private static JTextField elSchoolEndjtf;
    private static String elSchoolEndMinsString;
    private static JPanel elStudentLatePanel;
     private static JLabel elStudentLateLabel;
    private static JLabel elStudentOrMoreLabel;
        private static JCheckBox elStudentLateckbx;
    private static JTextField elStudentLatejtf;
    private static String elStudentLateString;
    private static JPanel elStudentEarlyPanel;
     private static JLabel elStudentEarlyLabel;
    private static JLabel elStudentOrMoreEarlyLabel;
        private static JCheckBox elStudentEarlyckbx;
    private static JTextField elStudentEarlyjtf;
    private static String elStudentEarlyString;
    private static JPanel elDetailReportPanel;
    private static JLabel elDetailReportLabel;
    private static JCheckBox elDetailReportckbx;
    private static JPanel elSummaryReportPanel;
    private static JLabel elSummaryReportLabel;
    private static JCheckBox elSummaryReportckbx;
    private static JPanel elOrderAlphaPanel;
    private static JLabel elOrderLabel;
    private static JLabel elAlphaLabel;
    private static JCheckBox elAlphaOrderckbx;
    private static JPanel elGradeOrderPanel;
    private static JLabel elBogusLabel;
    private static JLabel elGradeOrderLabel;
    private static JCheckBox elGradeOrderckbx;
    private static JPanel elHROrderPanel;
    private static JLabel elBogusLabel2;
    private static JLabel elHROrderLabel;
    private static JCheckBox elHROrderckbx;
    
    private static JPanel elMainPanel;
    private static JPanel elButtonPanel;
    private static stButton elOKBtn; 
    private static stButton elCancelBtn;
    /**
     * Starts as a bare JDialog, so the constructor's setVisible(false) and the picker's owner
     * argument have an object to work with before the first build. getEarlyLateSetup replaces it
     * with a dialog owned by dumDial.
     */
    private static JDialog elDialog = new JDialog();
    private static JPanel elSchoolSubStartPanel;
    private static JPanel elSchoolSubEndPanel;
    private static JPanel elStudentSubLatePanel;
    private static JPanel elStudentSubEarlyPanel;
    private static JPanel subHRPanel;
    private static JPanel subGradePanel;
    private static JPanel subAlphaPanel;
    private static String dateString;
    private static String userDisplayDate;
    /**
     * The date pickers for the From and To fields and their flags. Each flag alternates between
     * opening a picker on one focus gain and reading that picker's result on the next.
     */
    private GetADate newDate;
    private boolean enteredGetADate = false;
    private GetADate newDate2;
    private boolean enteredGetADate2 = false;
    /**
     * Scratch state for getToolTipFromManual, overwritten on every tooltip lookup and returned as
     * the result.
     */
    private static TreeMap manualToolTipTree;
    private static Vector manualToolTipVector;
    private static String manualTokenString;
    /**
     * Report switches. At the start of run, only elSkipLeaveCodes, elDetailReport, elSummaryReport
     * and the three order flags are copied from their check boxes. The report blocks clear
     * elDetailReport and elSummaryReport once a window is shown.
     */
    private static boolean elSkipLeaveCodes = false; 
    private static boolean elSchoolStart = false; 
    private static boolean elSchoolEnd = false; 
    private static boolean elStudentEarly = false; 
    private static boolean elStudentLate = false; 
    private static boolean elDetailReport = false; 
    private static boolean elSummaryReport = false; 
    private static boolean elAlphaOrder = false; 
    private static boolean elGradeOrder = false; 
    private static boolean elHROrder = false; 
      /**
       * Limits what can be typed into the year field; getEarlyLateSetup registers the field with
       * it.
       */
      private KeyWatcher kw = new KeyWatcher();  
      /**
       * The SQL text of the current run. Each report branch replaces it completely. When both the
       * detail and summary flags are set, the summary branch runs second, so its query is the one
       * that executes.
       */
      private static String elSelect = "";
      /**
       * Extra WHERE text that run appends to every query: the leave-code clause when
       * elSkipLeaveCodes is set, otherwise empty.
       */
      private static String skipLeaveCode = "";
      /**
       * Values of the current result row. The run loop rebuilds them for each row and copies them
       * into elInstantVec when the row counts.
       */
      private static String elFirstName;
      private static String elMidName;
      private static String elLastName;
     private static String elSID;
     private static String elTeam;
     private static String elGrade;
      private static String elHomeRoom;
      private static String elFullName;
        private static String elCOHR;
        private static String elCOMIN;
      private static String elCIHR;
      private static String elCIMIN;
        private static String elDRE;
        private static String elCOE;
      private static String elCIE;
      private static String elCOReason;
      private static String elRecDate;
      private static String elCIReason;
        private static String elCOCD;
      private static String elCICD;
      private static String elCOTIME;
      private static String elCITIME;
      /**
       * Set by the run loop when a row has no check-in hour.
       */
      private static boolean noCheckIn = false;
      /**
       * Set only in the constructor, when m.pk is "Y", and never cleared. Because it is static, it
       * stays true for any later instance in the same process.
       */
      private static boolean hasKP = false;
      private static String elSchoolStartHour;
      private static String elSchoolStartMin;
      private static String elSchoolEndHour;
      private static String elSchoolEndMin;
      private static int elIntSchoolStartHour;
      private static int elIntSchoolStartMin;
      private static int elIntSchoolEndHour;
      private static int elIntSchoolEndMin;
      private static int elIntSchoolStartTime;
      private static int elIntSchoolEndTime;
      /**
       * One twelve-column report row: name, SID, grade, homeroom, record date, out time, out code,
       * out reason, in time, in code, in reason and team. The same order is used by the detail
       * headers, the dummy headers and the summary pass's column indexes.
       */
      private static Vector elInstantVec;
      /**
       * The rows of every student who reached a limit, kept in result-set order. The detail table
       * and the summary pass are both built on this vector.
       */
      private static Vector elStaticVec;
      /**
       * atMisc helper used for the empty report frame, its dummy table, the string-trimming
       * helpers and dates. The am field below is a second instance, used by the district and
       * school vector builders.
       */
      private static atMisc attendmisc = new atMisc();
      /**
       * The headers and five blank rows handed to the empty frame that getEarlyLateSetup opens
       * behind the setup dialog.
       */
      private static Vector dummyHeaders;
      private static Vector dummyRowData;
      private static Vector dummyRowDataV;
      /**
       * Subtitle for the empty frame. It holds only the span labels, with no values.
       */
      private static String subTitle;
      /**
       * The parsed hour and minute of the current row's check-out and check-in, and the
       * minute-of-day times derived from them. Text that is not a number becomes 0.
       */
      private static int tempIntStuCOHR;
      private static int tempIntStuCOMIN;
      private static int tempIntStuCIHR;
      private static int tempIntStuCIMIN;
      private static int tempStuCheckOutTime;
      private static int tempStuCheckInTime;
      private static int elIntPaddedStartTime;
      private static int elIntPaddedEndTime;
      private static boolean needToFillOutAllData = false;
      private static JPanel elLateArrivalPanel;
      private static JPanel elEarlyDepartPanel;
      private static JLabel elLateArrivalLabel;
      private static JLabel elEarlyDepartLabel;
      private static JPanel elLateArrivalBegTimePanel;
      private static JPanel elEarlyDepartBegTimePanel;
      private static JLabel elLateArrivalBegTimeLabel;
      private static JLabel elEarlyDepartBegTimeLabel;
      private static JLabel elLateArrivalBegTimeHRLabel;
      private static JLabel elEarlyDepartBegTimeHRLabel;
      private static JLabel elLateArrivalBegTimeTOLabel;
      private static JLabel elEarlyDepartBegTimeTOLabel;
      private static JLabel elLateArrivalBegTimeMINLabel;
      private static JLabel elEarlyDepartBegTimeMINLabel;
      private static JTextField elLateArrivalBegTimeHRjtf;
      private static JTextField elEarlyDepartBegTimeHRjtf;
      private static JTextField elLateArrivalBegTimeMINjtf;
      private static JTextField elEarlyDepartBegTimeMINjtf;
      private static String elLateArrivalBegTimeMINString;
      private static String elEarlyDepartBegTimeMINString;
      private static String elLateArrivalBegTimeHRString;
      private static String elEarlyDepartBegTimeHRString;
      private static JPanel elLateArrivalEndTimePanel;
      private static JPanel elEarlyDepartEndTimePanel;
      private static JLabel elLateArrivalEndTimeLabel;
      private static JLabel elEarlyDepartEndTimeLabel;
      private static JLabel elLateArrivalEndTimeHRLabel;
      private static JLabel elEarlyDepartEndTimeHRLabel;
      private static JLabel elLateArrivalEndTimeTOLabel;
      private static JLabel elEarlyDepartEndTimeTOLabel;
      private static JLabel elLateArrivalEndTimeMINLabel;
      private static JLabel elEarlyDepartEndTimeMINLabel;
      private static JTextField elLateArrivalEndTimeHRjtf;
      private static JTextField elEarlyDepartEndTimeHRjtf;
      private static JTextField elLateArrivalEndTimeMINjtf;
      private static JTextField elEarlyDepartEndTimeMINjtf;
      private static String elLateArrivalEndTimeHRString;
      private static String elEarlyDepartEndTimeHRString;
      private static String elLateArrivalEndTimeMINString;
      private static String elEarlyDepartEndTimeMINString;
      private static JPanel elNoLateArrivalsPanel;
      private static JPanel elNoEarlyDepartPanel;
      private static JLabel elNoLateArrivalsLabel;
      private static JLabel elNoEarlyDepartLabel;
      private static JLabel elNoLateArrivalsLabel2;
      private static JLabel elNoEarlyDepartLabel2;
      private static JTextField elNoLateArrivalsjtf;
      private static JTextField elNoEarlyDepartjtf;
      private static String elNoLateArrivalsString;
      private static String elNoEarlyDepartString;
    private static JPanel subNoEarlyDepartPanel;
    private static JPanel subNoLateArrivalsPanel;
    private static JPanel subsubLateArrivalBegTimePanel;
    private static JPanel subLateArrivalBegTimePanel;
    private static JPanel subsubEarlyDepartBegTimePanel;
    private static JPanel subEarlyDepartBegTimePanel;
    private static JPanel subsubLateArrivalEndTimePanel;
    private static JPanel subLateArrivalEndTimePanel;
    private static JPanel subsubEarlyDepartEndTimePanel;
    private static JPanel subEarlyDepartEndTimePanel;
        private static JPanel spacerPanel;
            private static JPanel spacerPanel2;
    public Color lightBlueColor = new Color (204, 255, 255);
    public Color lightGreenColor = new Color (204, 255, 204);
    public  DefaultTableCellRenderer tcr;
    /**
     * The empty report frame that owns elDialog. Cancel, the setup window-close handler, the
     * summary window-close handler, the constructor and a run that finds rows all dispose it.
     */
    private static JFrame dumDial;
	    /**
	     * The four time fields. Each opens GetATime when it gains focus, and run parses their text
	     * as hh:mm.
	     */
	    private static JTextField elLateArrivalBegTimejtf;
	    private static JTextField elLateArrivalEndTimejtf;
    private static JTextField elEarlyDepartBegTimejtf;
	    private static JTextField elEarlyDepartEndTimejtf;
                /**
                 * Time text loaded from options, shown in the time fields and copied back from
                 * them by run. The print headers and info labels also read these values.
                 */
                private static String elLateArrivalEndTimeString;
            private static String elLateArrivalBegTimeString;
                private static String elEarlyDepartEndTimeString;
            private static String elEarlyDepartBegTimeString;
private static JPanel spacerPanel3;
        private static JPanel spacerPanel4;
                private static URL aURL;
                /**
                 * The hour and minute parts of the four bounds and their minute-of-day values. run
                 * computes them before the query, and both the row loop and the summary pass
                 * compare against them.
                 */
                private static int elIntLateArrivalBegHr;
    private static int elIntLateArrivalBegMin;
    private static int elIntLateArrivalEndHr;
    private static int elIntLateArrivalEndMin;
    private static int elIntLateArrivalBegTime;
    private static int elIntLateArrivalEndTime;
    private static int elIntEarlyDepartBegHr;
                private static int elIntEarlyDepartBegMin;
                private static int elIntEarlyDepartEndHr;
                private static int elIntEarlyDepartEndMin;
                private static int elIntEarlyDepartBegTime;
    private static int elIntEarlyDepartEndTime;
        /**
         * Headers and tables of the detail and summary report windows built by run. The table
         * mouse handlers and the print handlers read the tables through these fields.
         */
        private static Vector elDetHeaders;
        private static Vector elSumHeaders;
        private static theTableModel detTableModel;
        private static theTableModel sumTableModel;
        private static JTable elDetTable;
        private static JTable elSumTable;
        private static TableSorter ts;
        /**
         * The report windows. Their Close buttons dispose only the window itself, but closing the
         * summary window from its frame also disposes dumDial.
         */
        private static JFrame elDetDialog;
        private static JFrame elSumDialog;
        private static JPanel detPrintPanel;
        private static JPanel elInfoPanel;
        private static JLabel subLabela;
        private static JLabel subLabelb;
        private static JLabel subLabel;
        private static JLabel elInfoLabel;
        private static JButton detPrintBtn;
        /**
         * Working strings for the detail print handlers, rewritten for each table row as the
         * printed text is built.
         */
        private static String printDetailReportString;
        private static String printDetNAME;
        private static String printDetSID;
        private static String printDetGRADE;
        private static String printDetHOMEROOM;
        private static String printDetITIME;
        private static String printDetICODE;
        private static String printDetIREASON;
        private static String printDetOTIME;
        private static String printDetOCODE;
        private static String printDetOREASON;
        private static String printDetText;
        /**
         * Print header and column-title text, set by the latest report build and read by the
         * detail print handlers.
         */
        private static String aheader;
        private static String subHeader;
        private static String printDetRECDATE;
        /**
         * A table over the collected rows, used only to read cells during the summary pass.
         */
        private static JTable elCompareSumTable;
        /**
         * State of the summary pass: the SID being counted, the current row's name, grade and
         * homeroom, and the parsed in and out times.
         */
        private static String compareSID;
        private static String compareNAME;
        private static String compareGRADE;
        private static String compareHOMEROOM;
        private static int studentCounter;
        private static String compareCIHR;
        private static String compareCOHR;
        private static String compareCIMIN;
        private static String compareCOMIN;
        private static String compareCOTIME;
        private static String compareCITIME;
        /**
         * Limits parsed from the No. of Late Arrivals and No. of Early Departures fields. A
         * student qualifies when either count reaches its own limit.
         */
        private static int elIntNoLateArrivals;
        private static int compareIntCOTIME;
        private static int compareIntCITIME;
        private static int elIntNoEarlyDepart;
        private static Vector studentSumVec;
        /**
         * Per-student counts of early departures and late arrivals, reset when the SID changes.
         * The row loop and then the summary pass both use them.
         */
        private static int edCount;
        private static int laCount;
        private static int totalRows;
        /**
         * One summary row: name, SID, grade, homeroom, late count, early count and team.
         */
        private static Vector sumVec;
        private static Vector sumHeadersV;
        /**
         * The summary rows, followed by one total row.
         */
        private static Vector sumStaticVec;
        private static String prevCompareNAME;
        private static String prevCompareGRADE;
        private static String prevCompareHOMEROOM;
        private static JPanel elPanela;
        private static JPanel elReportPanel2;
        private static JLabel elSubPrintLabel;
        private static JLabel elSubPrintLabela;
        private static JLabel elSubPrintLabelb;
        private static JButton elSumPrint;
        private static JButton elSumClose;
        private static JButton elDetClose;
        private static String printSumNAME;
        private static String printSumSID;
        private static String printSumGRADE;
        private static String printSumHOMEROOM;
        private static String printSumText;
        private static String printED;
        private static String printLA;
        private static String printSumEARLY;
        private static String printSumLATE;
        /**
         * The latest detail popup opened from either report table.
         */
        private static AtPopupGrayBox ap2;
                private static JButton elSumHelp;
                private static JButton elHelp;
    private static JButton elSumSetup;
        private static File file;
             /**
              * School, district and access type from secadd. When pk is not "Y", the school and
              * district stay "" and the access type is "RW".
              */
             private String schoolNumberS ="";
    private String schoolDistrictS ="";
    private String Permit = "";
    /**
     * The active district and school. The constructor seeds them from secadd, the default path of
     * readOptions sets them to "000", and run replaces them with the chosen or login values before
     * saving them.
     */
    private static String userDistrict;
    private static String userSchool;
    /**
     * AtndDash options that readATNDDASHOptions loads from preferences, from the setup file or
     * from built-in values.
     */
    private static String allVal;
        private static String userGP;
    private static String userFirstPdCode;
    private static String userSchoolStartHour;
    private static String userSchoolStartMin;
    private static String userLunchMin;
    private static String userYear;
    private static String userInstructionMin;
    private static String userSchoolEndHour;
    private static String userSchoolEndMin;
    private static String fullPercentString;
    private static String halfPercentString;
    private static String userAutoAdmit;
       private static String userInactiveDate;
       private static String userDrDefaultCode;
       private static String userTripDate;
    private static String userTripReason;
    private static String userTripOTimeHr;
    private static String userTripITimeHr;
    private static String userTripOTimeMin;
    private static String userTripITimeMin;
        /**
         * The district and school choosers. Changing the district refills the school list, and the
         * OK listeners and run read both choosers again.
         */
        private static PAMSComboBox districtCombo;
    private static PAMSComboBox schoolCombo;
    private static atMisc am = new atMisc();
    /**
     * Lists built by getDistrictVector and getSchoolVector from SchoolInfo rows.
     */
    private static Vector staticDistrictVector;
    private static Vector staticSchoolVector;
        /**
         * Default and wait cursors. run resets elDialog to the default cursor on several of its
         * early returns.
         */
        private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
    private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);    
    private static ProgressMonitor pm;
    /**
     * The sponsor name for the school, set by getSponsor and used to build the school combo's item
     * text.
     */
    private static String schoolNameS;
        private static Color panelbg = new Color(223, 255, 223);
    private static Color  black = new Color(0, 0, 0);
    /**
     * Query helper built in the constructor on master. getSponsor, the picker and the combo
     * builders query through it, while run prepares its statement directly on master's connection.
     */
    private DataLink dlink;
      /**
       * Login name from secadd. It is one part of the preferences key.
       */
      private String LoginS;
    /**
     * Preferences store keyed by district, school, login and the form name. readOptions,
     * build_default_preferences and run each open it again.
     */
    private miscPreferences myPreferences;
    /**
     * The first word of the selected district and school items. The OK listeners set them just
     * before run starts, and these are the values bound into the query.
     */
    private String userSelectedDistrict;
    private String userSelectedSchool;
    
    /**
     * Stores master, opens the data link, checks access, works out the school year and opens
     * setup. A user who is denied sees a message, and the method returns before any dialog is
     * built.
     */
    public  atEarlyLate(Master m){
    
        master = m;
        dlink = new DataLink(master);
	
    	    	// secadd is consulted only when pk is "Y". It supplies the access type, school,
    	    	// district and login used in the rest of the class.
    	    	if(m.pk.equalsIgnoreCase("Y")){
    	    	   		hasKP = true;
    	    	   	secadd thisAdd = new secadd(m, "Attendance", "Late Arrive/Early Depart");
		   Permit = thisAdd.passType;
                 schoolNumberS = thisAdd.schoolNumberS;
		 schoolDistrictS = thisAdd.schoolDistrictS;
		       LoginS =  thisAdd.login;
		  
		  if(Permit.equals("NA")){//if NO access return
			JOptionPane.showMessageDialog(master, "Permission Denied. Please Contact Your Administrator If You Believe This Is Incorrect.", "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);
			return; 
		  } // end if no access
    	    	}else{

		  // Without pk the user gets full access, and the school and district fields keep their ""
		  // defaults. readOptions and the combos then decide what is shown.
		  Permit = "RW";
    	    	}

    	    	// getDate returns MM/dd/yyyy, so the first two characters are the month. From
    	    	// month 08 onwards the year pair starts with this year, so 09/15/2023 gives
    	    	// "2324". Before 08 the pair ends with this year, so 03/15/2024 also gives "2324".
    	    	if(Integer.parseInt(getDate().substring(0, 2)) >= 8) userYear = getCurrentYear(getDate());
    	    	else if(Integer.parseInt(getDate().substring(0, 2)) < 8){
    	    	userYear = getPreviousYear(getDate());
    	    	} 

    		// These are only seed values. readOptions may replace them on its default path,
    		// getEarlyLateSetup sets them again for hasKP users, and run replaces them before
    		// saving.
    		userSchool = schoolNumberS; 
                userDistrict = schoolDistrictS;
                
                if(schoolNumberS.trim().equals("") || schoolNumberS == null || schoolDistrictS.trim().equals("") || schoolDistrictS == null){
			     userSchool = schoolNumberS;
                             userDistrict = schoolDistrictS;
                }
		try {
    	      	// elDialog is static, so this hides a dialog left open by an earlier instance. Any
    	      	// failure is ignored.
    	      	elDialog.setVisible(false);  
		}catch(Exception closeedial){ 
		}
		
	       	// Disposes the empty frame from an earlier setup. Disposing a window also disposes the
	       	// windows it owns, including that setup's dialog.
	       	if(dumDial != null) dumDial.dispose();
	       	
	// Builds and shows the setup dialog. This is the only route from the constructor to the
	// report.
	getEarlyLateSetup();

  } //end of constructor
     

     /*****************
      *     getSponsor( )
      *
      *  Gets sponsor information
      *
      *****************/
     private void getSponsor( String schnum, String dist ){
        // Reads the sponsor row for this school, district and userYear and keeps only spname, in
        // schoolNameS. With no matching row, schoolNameS keeps its previous value, which is null
        // before the first match. The combo item looked for would then end in "null".
        String que = " ";
        
        String temp1 = "";
        String temp2= "";
        String temp3 = "";
        String temp4 = "";
        String scharea = "";
        

        que =  "select spname,spprinclname,spprincfname,spprincmidname,spphone1,spphone2,spwwwurl from sponsor where spschool='"+ schnum+"'"+" and ";
        que += " spdistrict='" + dist + "' and spyear='" + userYear + "'";
        
       try {
       	
       	 System.out.println("query in getsponsor is " + que);
        ResultSet tmpRS = dlink.executeQuery(que, false);
         // first() both tests for a row and moves to it, so the second first() call stays where it
         // is.
         if ( tmpRS.first() )
              {		  
                tmpRS.first();

                  // A null spname throws here, and the catch below shows the error dialog.
                  schoolNameS = tmpRS.getString("spname").trim();
                }

        } //end try
        catch (Exception e) {
            	
            	// Any failure, including a missing connection, is shown in a dialog, and the
            	// method returns normally, so setup goes on.
            	String errormessage = "Error in 'getSponsor', exception is:  " + e;
                JOptionPane.showMessageDialog( null, errormessage, "Error", JOptionPane.ERROR_MESSAGE );
       
        } //end catch
    } //end getSponsor
  
  
    /**
     * Turns a MM/dd/yyyy date into a four-digit school-year label: the date's two-digit year
     * followed by the next year's two digits.
     */
    public static String getCurrentYear(String cyear){
  		NumberFormat nf = NumberFormat.getInstance();
  	 	nf.setMinimumIntegerDigits(2);
  	 	// substring(8) keeps the last two characters of the trimmed date. For 09/01/2008 that is
  	 	// "08", which gives 8 + 1 = 9, formatted as "09" because at least two integer digits are
  	 	// required.
  	 	String yearVal = String.valueOf(nf.format(Integer.parseInt(cyear.trim().substring(8)) + 1));
  		// A year of 99 gives 100, which is wrapped to "00", so 12/01/1999 yields "9900".
  		if(yearVal.trim().equals("100")) yearVal = "00";
  	 	String curYear = cyear.trim().substring(8) + "" + yearVal;
  	return curYear;
  	} //end getCurrentYear
  
  	/**
  	 * Builds the label for a school year that began in the previous calendar year: the previous
  	 * two-digit year, then this one. For example, 03/01/2024 gives "2324".
  	 */
  	public static String getPreviousYear(String cyear){
  		NumberFormat nf = NumberFormat.getInstance();
  	 	nf.setMinimumIntegerDigits(2);
  	 	String yearVal = String.valueOf(nf.format(Integer.parseInt(cyear.trim().substring(8)) - 1));
  		// Year 00 gives -1, which NumberFormat writes as "-01". This wraps to "99", so 01/10/2000
  		// yields "9900".
  		if(yearVal.trim().equals("-01")) yearVal = "99";
  	 	String preYear = yearVal + "" + cyear.trim().substring(8);
  	
  	return preYear;
  	} //end getPreviousYear
  
  	/**
  	 * Uses the default time zone, so the month test in the constructor follows local time.
  	 */
  	public static String getDate(){//today's date as MM/dd/yyyy
  	SimpleDateFormat formatter = new SimpleDateFormat ("MM/dd/yyyy");
  	Date currentDate = new Date();
  	String dateString = formatter.format(currentDate);
  	return dateString;
  	} //end getDate
  	  
      
    /**
     * Builds every panel, opens an empty report frame to own the dialog, sizes that frame's table
     * columns, and then shows the dialog. Option values must be loaded first, because the widgets
     * are filled from the static strings that readOptions sets.
     */
    public void getEarlyLateSetup()
    {
    	//get option variables
    	readOptions();
    	// for kp people
		   if (hasKP){
			   // This override runs after readOptions, so for hasKP users it takes priority over
			   // whatever school and district readOptions loaded.
			   userSchool = schoolNumberS;
			   userDistrict = schoolDistrictS;
		   }
			   // District JComboBox
			   JPanel districtPanel = new JPanel(new GridLayout(1,2));
			   districtPanel .setBackground(panelbg);
			   districtPanel .setForeground(black);
			   JLabel districtLabel = new JLabel(" DISTRICT:");
			   districtLabel.setBackground(panelbg);
			   districtLabel.setForeground(black);
			   Vector districtVector = new Vector(); 
			   // getDistrictVector2 returns only the login's own district, unless that district is
			   // empty or "900". In that case it lists every district in the sponsor table.
			   districtVector = getDistrictVector2();
			   districtCombo = new PAMSComboBox(districtVector);
			   districtCombo.setBackground(yellowColor);
			   districtCombo.setToolTipText("Select district number");
			   // The selection matches only if userDistrict equals an item in districtVector
			   // exactly. If it does not, the combo keeps its default selection.
			   districtCombo.setSelectedItem(userDistrict);
			   // Changing the district refills the school list through getSchoolVector2, so the
			   // school combo always tracks the district shown.
			   districtCombo.addActionListener(new ActionListener () {
				   public void actionPerformed(ActionEvent e) {
					   // The school list is rebuilt for the newly chosen district. Adding the
					   // first item to an empty combo selects it, so the first school becomes the
					   // current choice.
					   getSchoolVector2();
				   }
			   });
			   // Both combos are locked for hasKP users unless their school trims to "700". The
			   // same test guards the school combo below, so the two stay in step.
			   if (hasKP && !userSchool.trim().equals("700")) districtCombo.setEnabled(false);
			   districtPanel.add(districtLabel);
			   districtPanel.add(districtCombo);

			   // School JComboBox
			   JPanel schoolPanel = new JPanel(new GridLayout(1,2));
			   schoolPanel.setBackground(panelbg);
			   schoolPanel.setForeground(black);
			   JLabel schoolLabel = new JLabel(" SCHOOL:");
			   schoolLabel.setBackground(panelbg);
			   schoolLabel.setForeground(black);
			   Vector schoolVector = new Vector();
			   // This result is not used afterwards. The school combo is filled by the
			   // getSchoolVector2 call that follows.
			   schoolVector = getSchoolVector(); 
			   // The combo is created empty first, because getSchoolVector2 on the next line fills
			   // this static field, and the district listener refills it later.
			   schoolCombo = new PAMSComboBox();
			   getSchoolVector2(); 
			   schoolCombo.setBackground(yellowColor);
			   schoolCombo.setToolTipText("Select school number");
			   // getSponsor has to run before setSelectedItem, because the item text is built from
			   // schoolNameS. With a school of 123 and a name of Central, the item looked for is
			   // "123 Central".
			   getSponsor(userSchool, userDistrict);
			   schoolCombo.setSelectedItem(userSchool +" "+schoolNameS);
			   if (hasKP && !userSchool.trim().equals("700")) schoolCombo.setEnabled(false);
			   schoolPanel.add(schoolLabel);
			   schoolPanel.add(schoolCombo);
			   // Year Panel components
			   elYearPanel= new JPanel(new GridLayout(1,2));
			   elYearPanel.setBackground(panelbg);
			   elYearPanel.setForeground(black);
			   elYearLabel = new JLabel(" YEAR");
			   elYearLabel.setBackground(panelbg);
			   elYearLabel.setForeground(black);
			   // Every tooltip comes from getToolTipFromManual, which reads the code reader
			   // through the static master set in the constructor.
			   elYearLabel.setToolTipText(getToolTipFromManual("helpEarlyLateYear"));
			   // The year field starts at the userYear worked out in the constructor. readOptions
			   // does not load a saved Year value, so a year saved by an earlier run does not come
			   // back here.
			   elYearjtf = new JTextField(userYear);
			   elYearjtf.setBackground(yellowColor);
			   elYearjtf.setToolTipText(getToolTipFromManual("helpEarlyLateYear"));
			   // KeyWatcher limits what can be typed into the year field, using the arguments 2
			   // and 4.
			   kw.addKeyCheck(elYearjtf,2,4);
			   elYearPanel.add(elYearLabel);
			   elYearPanel.add(elYearjtf);

			   // Grade Panel components
			   elGradePanel= new JPanel(new GridLayout(1,4));
			   elGradePanel.setBackground(panelbg);
			   elGradePanel.setForeground(black);
			   elGradeSpanLabel = new JLabel(" GRADE SPAN");
			   elGradeSpanLabel.setToolTipText(getToolTipFromManual("helpEarlyLateGradeSpan"));
			   elGradeSpanLabel.setBackground(panelbg);
			   elGradeSpanLabel.setForeground(black);
			   elGradeSpanToLabel = new JLabel("        TO");
			   elGradeSpanToLabel.setBackground(panelbg);
			   elGradeSpanToLabel.setForeground(black);
			   // The grade and date fields are filled from the option strings that readOptions
			   // loaded. A null value gives an empty field.
			   elGradeFromjtf  = new JTextField(elGradeFromString);
			   elGradeFromjtf.setBackground(yellowColor);
			   elGradeFromjtf.setToolTipText(getToolTipFromManual("helpEarlyLateGradeFrom"));
			   elGradeTojtf  = new JTextField(elGradeToString);
			   elGradeTojtf.setBackground(yellowColor);
			   elGradeTojtf.setToolTipText(getToolTipFromManual("helpEarlyLateGradeTo"));
			   elGradePanel.add(elGradeSpanLabel);
			   elGradePanel.add(elGradeFromjtf);
			   elGradePanel.add(elGradeSpanToLabel);
			   elGradePanel.add(elGradeTojtf);

			   // Date Panel components
			   elDatePanel = new JPanel(new GridLayout(1,4));
			   elDatePanel.setBackground(panelbg);
			   elDatePanel.setForeground(black);
			   elDateSpanLabel = new JLabel(" DATE SPAN");
			   elDateSpanLabel.setToolTipText(getToolTipFromManual("helpEarlyLateDateSpan"));
			   elDateSpanLabel.setBackground(panelbg);
			   elDateSpanLabel.setForeground(black);
			   elDateSpanToLabel = new JLabel("        TO");
			   elDateSpanToLabel.setBackground(panelbg);
			   elDateSpanToLabel.setForeground(black);
			   elDateFromjtf  = new JTextField(elDateFromString);
			   elDateFromjtf.setBackground(yellowColor);
			   elDateFromjtf.setToolTipText(getToolTipFromManual("helpEarlyLateDateFrom"));
			   // The date and time fields share this object's focus handling, since the class is
			   // itself the FocusListener.
			   elDateFromjtf.addFocusListener(this);
			   elDateTojtf  = new JTextField(elDateToString);
			   elDateTojtf.setBackground(yellowColor);
			   elDateTojtf.setToolTipText(getToolTipFromManual("helpEarlyLateDateTo"));
			   elDateTojtf.addFocusListener(this);
			   // get current date
			   getTheDate();
			   elDatePanel.add(elDateSpanLabel);
			   elDatePanel.add(elDateFromjtf);
			   elDatePanel.add(elDateSpanToLabel);
			   elDatePanel.add(elDateTojtf);

			   // Late Arrivals Panel components
			   elLateArrivalPanel= new JPanel(new GridLayout(1,1));
			   elLateArrivalPanel.setBackground(panelbg);
			   elLateArrivalPanel.setForeground(black);
			   elLateArrivalLabel = new JLabel(" LATE ARRIVALS:");
			   elLateArrivalLabel.setToolTipText("The time period for checking late arrivals");
			   elLateArrivalLabel.setBackground(panelbg);
			   elLateArrivalLabel.setForeground(black);
			   elLateArrivalPanel.add(elLateArrivalLabel);
			   // Late Arrivals begin time panel
			   elLateArrivalBegTimePanel = new JPanel(new GridLayout(1,3));
			   elLateArrivalBegTimePanel.setBackground(panelbg);
			   elLateArrivalBegTimePanel.setForeground(black);
			   // spacer panel
			   spacerPanel = new JPanel();
			   spacerPanel.setBackground(panelbg);
			   spacerPanel.setForeground(black);
			   
			   elLateArrivalBegTimeLabel = new JLabel("      Begin Time:");
			   elLateArrivalBegTimeLabel.setToolTipText("The start time for checking late arrivals.");
			   elLateArrivalBegTimeLabel.setFont(new Font("Sans-Serif", Font.BOLD, 10));
			   elLateArrivalBegTimeLabel.setBackground(panelbg);
			   elLateArrivalBegTimeLabel.setForeground(black);
			   // The time fields have no key check. Their text comes from GetATime or from typing,
			   // and run parses it later as hh:mm.
			   elLateArrivalBegTimejtf = new JTextField(elLateArrivalBegTimeString);
			   elLateArrivalBegTimejtf.setBackground(yellowColor);
			   elLateArrivalBegTimejtf.setToolTipText("The start time for checking late arrivals.");
			   elLateArrivalBegTimejtf.addFocusListener(this);
			   elLateArrivalBegTimePanel.add(elLateArrivalBegTimeLabel);
			   elLateArrivalBegTimePanel.add(elLateArrivalBegTimejtf);
			   elLateArrivalBegTimePanel.add(spacerPanel);

			   // Late Arrivals end time panel
			   elLateArrivalEndTimePanel = new JPanel(new GridLayout(1,3));
			   elLateArrivalEndTimePanel.setBackground(panelbg);
			   elLateArrivalEndTimePanel.setForeground(black);
			   // spacer panel
			   spacerPanel2 = new JPanel();
			   spacerPanel2.setBackground(panelbg);
			   spacerPanel2.setForeground(black);
			   elLateArrivalEndTimeLabel = new JLabel("      End Time:");
			   elLateArrivalEndTimeLabel.setToolTipText("The end time for checking late arrivals.");
			   // focusGained and focusLost act only on the text fields, so this label's focus
			   // listener does nothing.
			   elLateArrivalEndTimeLabel.addFocusListener(this);
			   elLateArrivalEndTimeLabel.setFont(new Font("Sans-Serif", Font.BOLD, 10));
			   elLateArrivalEndTimeLabel.setBackground(panelbg);
			   elLateArrivalEndTimeLabel.setForeground(black);
			   elLateArrivalEndTimejtf = new JTextField(elLateArrivalEndTimeString);
			   elLateArrivalEndTimejtf.setBackground(yellowColor);
			   elLateArrivalEndTimejtf.addFocusListener(this);
			   elLateArrivalEndTimejtf.setToolTipText("The end time for checking late arrivals.");
			   elLateArrivalEndTimePanel.add(elLateArrivalEndTimeLabel);
			   elLateArrivalEndTimePanel.add(elLateArrivalEndTimejtf);
			   elLateArrivalEndTimePanel.add(spacerPanel2);

			   // Early Departures Panel components
			   elEarlyDepartPanel = new JPanel(new GridLayout(1,1));
			   elEarlyDepartPanel.setBackground(panelbg);
			   elEarlyDepartPanel.setForeground(black);
			   elEarlyDepartLabel = new JLabel(" EARLY DEPARTURES:");
			   elEarlyDepartLabel.setToolTipText("The time period for checking early departures.");
			   elEarlyDepartLabel.setBackground(panelbg);
			   elEarlyDepartLabel.setForeground(black);
			   elEarlyDepartPanel.add(elEarlyDepartLabel);
			   // Early Departure begin time panel
			   elEarlyDepartBegTimePanel = new JPanel(new GridLayout(1,3));
			   elEarlyDepartBegTimePanel.setBackground(panelbg);
			   elEarlyDepartBegTimePanel.setForeground(black);
			   // spacer panel
			   spacerPanel3 = new JPanel();
			   spacerPanel3.setBackground(panelbg);
			   spacerPanel3.setForeground(black);
			   elEarlyDepartBegTimeLabel = new JLabel("      Begin Time:");
			   elEarlyDepartBegTimeLabel.setToolTipText("The start time for checking early departures.");
			   elEarlyDepartBegTimeLabel.setFont(new Font("Sans-Serif", Font.BOLD, 10));
			   elEarlyDepartBegTimeLabel.setBackground(panelbg);
			   elEarlyDepartBegTimeLabel.setForeground(black);
			   elEarlyDepartBegTimejtf = new JTextField(elEarlyDepartBegTimeString);
			   elEarlyDepartBegTimejtf.setBackground(yellowColor);
			   elEarlyDepartBegTimejtf.setToolTipText("The start time for checking early departures.");
			   elEarlyDepartBegTimejtf.addFocusListener(this);
			   elEarlyDepartBegTimePanel.add(elEarlyDepartBegTimeLabel);
			   elEarlyDepartBegTimePanel.add(elEarlyDepartBegTimejtf);
			   elEarlyDepartBegTimePanel.add(spacerPanel3);

			   // Early Departure end time panel
			   elEarlyDepartEndTimePanel = new JPanel(new GridLayout(1,3));
			   elEarlyDepartEndTimePanel.setBackground(panelbg);
			   elEarlyDepartEndTimePanel.setForeground(black);
			   // spacer panel
			   spacerPanel4 = new JPanel();
			   spacerPanel4.setBackground(panelbg);
			   spacerPanel4.setForeground(black);
			   elEarlyDepartEndTimeLabel = new JLabel("      End Time:");
			   elEarlyDepartEndTimeLabel.setToolTipText("The end time for checking early departures.");
			   elEarlyDepartEndTimeLabel.setFont(new Font("Sans-Serif", Font.BOLD, 10));
			   elEarlyDepartEndTimeLabel.setBackground(panelbg);
			   elEarlyDepartEndTimeLabel.setForeground(black);
			   elEarlyDepartEndTimejtf = new JTextField(elEarlyDepartEndTimeString);
			   elEarlyDepartEndTimejtf.setBackground(yellowColor);
			   elEarlyDepartEndTimejtf.setToolTipText("The end time for checking early departures.");
			   elEarlyDepartEndTimejtf.addFocusListener(this);
			   elEarlyDepartEndTimePanel.add(elEarlyDepartEndTimeLabel);
			   elEarlyDepartEndTimePanel.add(elEarlyDepartEndTimejtf);
			   elEarlyDepartEndTimePanel.add(spacerPanel4);

			   // Detail Report Panel components
			   elDetailReportPanel = new JPanel(new GridLayout(1,2));
			   elDetailReportPanel.setBackground(panelbg);
			   elDetailReportPanel.setForeground(black);
			   elDetailReportLabel = new JLabel(" DETAIL REPORT");
			   elDetailReportLabel.setToolTipText(getToolTipFromManual("helpEarlyLateDetailReport"));
			   elDetailReportLabel.setBackground(panelbg);
			   elDetailReportLabel.setForeground(black);
			   // Detail starts unchecked and summary starts checked. The two check-box handlers
			   // keep at most one of them checked after that.
			   elDetailReportckbx = new JCheckBox();
			   elDetailReportckbx.setToolTipText(getToolTipFromManual("helpEarlyLateDetailReport"));
			   elDetailReportckbx.addItemListener(new ItemListener () {
				   public void itemStateChanged(ItemEvent ie) {
					   detailReportckbx_itemStateChanged(ie);
				   }
			   });
			   elDetailReportckbx.setBackground(panelbg);
			   elDetailReportckbx.setForeground(black);
			   elDetailReportPanel.add(elDetailReportLabel);
			   elDetailReportPanel.add(elDetailReportckbx);

			   //  Summary Report Panel components
			   elSummaryReportPanel = new JPanel(new GridLayout(1,2));
			   elSummaryReportPanel.setBackground(panelbg);
			   elSummaryReportPanel.setForeground(black);
			   elSummaryReportLabel = new JLabel(" SUMMARY REPORT");
			   elSummaryReportLabel.setToolTipText(getToolTipFromManual("helpEarlyLateSummaryReport"));
			   elSummaryReportLabel.setBackground(panelbg);
			   elSummaryReportLabel.setForeground(black);
			   // constructor version that sets value to true
			   elSummaryReportckbx = new JCheckBox("",true);
			   elSummaryReportckbx.setToolTipText(getToolTipFromManual("helpEarlyLateSummaryReport"));
			   elSummaryReportckbx.addItemListener(new ItemListener () {
				   public void itemStateChanged(ItemEvent ie) {
					   summaryReportckbx_itemStateChanged(ie);
				   }
			   });
			   elSummaryReportckbx.setBackground(panelbg);
			   elSummaryReportckbx.setForeground(black);
			   elSummaryReportPanel.add(elSummaryReportLabel);
			   elSummaryReportPanel.add(elSummaryReportckbx);

			   // late arrivals
			   elNoLateArrivalsPanel = new JPanel(new GridLayout(1,2));
			   elNoLateArrivalsPanel.setBackground(panelbg);
			   elNoLateArrivalsPanel.setForeground(black);
			   elNoLateArrivalsLabel = new JLabel("      No. of Late Arrivals:");
			   elNoLateArrivalsLabel.setToolTipText("Number of times a student has been late to be considered for report.");
			   elNoLateArrivalsLabel.setFont(new Font("Sans-Serif", Font.BOLD, 10));
			   elNoLateArrivalsLabel.setBackground(panelbg);
			   elNoLateArrivalsLabel.setForeground(black);
			   // sub panel for late arrivals
			   subNoLateArrivalsPanel = new JPanel(new GridLayout(1,3));
			   subNoLateArrivalsPanel.setBackground(panelbg);
			   subNoLateArrivalsPanel.setForeground(black);
			   // spacer panel
			   spacerPanel = new JPanel();
			   spacerPanel.setBackground(panelbg);
			   spacerPanel.setForeground(black);
			   elNoLateArrivalsLabel2 = new JLabel(" =>");
			   elNoLateArrivalsLabel2.setBackground(panelbg);
			   elNoLateArrivalsLabel2.setForeground(black);
			   // The limit fields take any text. run stops with a message when either one fails to
			   // parse as a whole number.
			   elNoLateArrivalsjtf = new JTextField(elNoLateArrivalsString);
			   elNoLateArrivalsjtf.setToolTipText("Number of times a student has been late to be considered for report.");
			   elNoLateArrivalsjtf.setBackground(yellowColor);
			   subNoLateArrivalsPanel.add(elNoLateArrivalsLabel2);
			   subNoLateArrivalsPanel.add(elNoLateArrivalsjtf);
			   subNoLateArrivalsPanel.add(spacerPanel);
			   
			   // add sub panel to foundation panel
			   elNoLateArrivalsPanel.add(elNoLateArrivalsLabel);
			   elNoLateArrivalsPanel.add(subNoLateArrivalsPanel);

			   // early departures
			   elNoEarlyDepartPanel = new JPanel(new GridLayout(1,2));
			   elNoEarlyDepartPanel.setBackground(panelbg);
			   elNoEarlyDepartPanel.setForeground(black);
			   elNoEarlyDepartLabel = new JLabel("      No. of Early Departures:");
			   elNoEarlyDepartLabel.setToolTipText("Number of times a student has left early to be considered for report.");
			   elNoEarlyDepartLabel.setFont(new Font("Sans-Serif", Font.BOLD, 10));
			   elNoEarlyDepartLabel.setBackground(panelbg);
			   elNoEarlyDepartLabel.setForeground(black);
			   elNoEarlyDepartLabel2 = new JLabel(" =>");
			   // sub panel for early departures
			   subNoEarlyDepartPanel = new JPanel(new GridLayout(1,3));
			   subNoEarlyDepartPanel.setBackground(panelbg);
			   subNoEarlyDepartPanel.setForeground(black);
			   // spacer panel
			   spacerPanel2 = new JPanel();
			   spacerPanel2.setBackground(panelbg);
			   spacerPanel2.setForeground(black);
			   elNoEarlyDepartLabel2.setBackground(panelbg);
			   elNoEarlyDepartLabel2.setForeground(black);
			   elNoEarlyDepartjtf = new JTextField(elNoEarlyDepartString);
			   elNoEarlyDepartjtf.setBackground(yellowColor);
			   elNoEarlyDepartjtf.setToolTipText("Number of times a student has left early to be considered for report.");
			   // A Swing component can have only one parent. Adding elNoEarlyDepartLabel2 and
			   // elNoEarlyDepartjtf to subNoEarlyDepartPanel below moves them out of
			   // elNoEarlyDepartPanel. The final row is therefore the label, followed by the sub
			   // panel.
			   elNoEarlyDepartPanel.add(elNoEarlyDepartLabel2);
			   elNoEarlyDepartPanel.add(elNoEarlyDepartjtf);
			   // add sub panel to foundation panel
			   subNoEarlyDepartPanel.add(elNoEarlyDepartLabel2);
			   subNoEarlyDepartPanel.add(elNoEarlyDepartjtf);
			   subNoEarlyDepartPanel.add(spacerPanel2);
			   elNoEarlyDepartPanel.add(elNoEarlyDepartLabel);
			   elNoEarlyDepartPanel.add(subNoEarlyDepartPanel);
			   
			   // Skip Leave Codes Panel components
			   elSkipLeaveCodesPanel = new JPanel(new GridLayout(1,2));
			   elSkipLeaveCodesPanel.setBackground(panelbg);
			   elSkipLeaveCodesPanel.setForeground(black);
			   elSkipLeaveCodesLabel = new JLabel (" ACTIVE STUDENTS ONLY:");
			   elSkipLeaveCodesLabel.setBackground(panelbg);
			   elSkipLeaveCodesLabel.setForeground(black);
			   elSkipLeaveCodesLabel.setToolTipText(getToolTipFromManual("helpEarlyLateSkipCodes"));
			   // constructor version that set to true
			   elSkipLeaveCodesckbx = new JCheckBox("",true);
			   elSkipLeaveCodesckbx.addItemListener(new ItemListener () {
				   public void itemStateChanged(ItemEvent ie) {
					   elSkipLeaveCodesckbx_itemStateChanged(ie);
				   }
			   });
			   elSkipLeaveCodesckbx.setBackground(panelbg);
			   elSkipLeaveCodesckbx.setForeground(black);
			   elSkipLeaveCodesckbx.setToolTipText(getToolTipFromManual("helpEarlyLateSkipCodes"));
			   elSkipLeaveCodesPanel.add(elSkipLeaveCodesLabel);
			   elSkipLeaveCodesPanel.add(elSkipLeaveCodesckbx);
			   
			   // excluded codes
			   jtfSkipCodes.setPreferredSize(new Dimension(80,19));
			   jtfSkipCodes.setToolTipText("Click to select absence codes to exclude");
			   // Pressing the mouse in the box, rather than typing, opens the code picker. The
			   // picker is passed the current static elDialog as its parent.
			   jtfSkipCodes.addMouseListener(new MouseAdapter(){
					public void mousePressed(MouseEvent me) {
						// get selected excluded codes
						getSelectACode(elDialog);
					}
				});
			   // put back codes after use
		    	if (!excludeCodes.equals("")) {
		    	    // excludeCodes is an instance field, so text is only restored when setup is
		    	    // rebuilt on the same object. That happens when getEarlyLateSetup is called
		    	    // again through elSumSetup_actionPerformed.
		    	    jtfSkipCodes.setText(excludeCodes);
				}
			   
			   // A GridLayout with no arguments uses one row, and adds a column for each child.
			   // Here that gives two equal cells: the label and the text field.
			   JPanel skipCodesPanel = new JPanel(new GridLayout());
			   skipCodesPanel.setBackground(panelbg);
			   JLabel skipL = new JLabel(" SKIP CODES");
			   skipL.setBackground(panelbg);
			   skipCodesPanel.add(skipL);
			  
			   skipCodesPanel.add(jtfSkipCodes);

			   // Ordering panels
			   // Alpha Order Panel components
			   elOrderAlphaPanel = new JPanel(new GridLayout(1,2));
			   elOrderAlphaPanel.setBackground(panelbg);
			   elOrderAlphaPanel.setForeground(black);
			   elOrderLabel = new JLabel(" ORDER:");
			   elOrderLabel.setToolTipText(getToolTipFromManual("helpEarlyLateOrder"));
			   elOrderLabel.setBackground(panelbg);
			   elOrderLabel.setForeground(black);
			   elAlphaLabel = new JLabel("");
			   elAlphaLabel.setBackground(panelbg);
			   elAlphaLabel.setForeground(black);
			   // constructor version that make it default to true
			   elAlphaOrderckbx = new JCheckBox(" Alpha",true);
			   elAlphaOrderckbx.setToolTipText(getToolTipFromManual("helpEarlyLateOrder"));
			   elAlphaOrderckbx.addItemListener(new ItemListener () {
				   public void itemStateChanged(ItemEvent ie) {
					   alphaOrderckbx_itemStateChanged(ie);
				   }
			   });
			   elAlphaOrderckbx.setBackground(panelbg);
			   elAlphaOrderckbx.setForeground(black);
			   // sub panel for Order ala combo
			   subAlphaPanel = new JPanel(new GridLayout(1,2));
			   subAlphaPanel.setBackground(panelbg);
			   subAlphaPanel.setForeground(black);
			   // add to sub
			   subAlphaPanel.add(elAlphaOrderckbx);
			   subAlphaPanel.add(elAlphaLabel);
			   // add sub panel to foundation panel
			   elOrderAlphaPanel.add(elOrderLabel);
			   elOrderAlphaPanel.add(subAlphaPanel);

			   // Grade Order Panel components
			   elGradeOrderPanel= new JPanel(new GridLayout(1,2));
			   elGradeOrderPanel.setBackground(panelbg);
			   elGradeOrderPanel.setForeground(black);
			   elBogusLabel = new JLabel("");
			   elBogusLabel.setBackground(panelbg);
			   elBogusLabel.setForeground(black);
			   elGradeOrderLabel = new JLabel("");
			   elGradeOrderLabel.setBackground(panelbg);
			   elGradeOrderLabel.setForeground(black);
			   elGradeOrderckbx  = new JCheckBox(" Grade");
			   elGradeOrderckbx.setToolTipText(getToolTipFromManual("helpEarlyLateOrder")+"");
			   elGradeOrderckbx.addItemListener(new ItemListener () {
				   public void itemStateChanged(ItemEvent ie) {
					   gradeOrderckbx_itemStateChanged(ie);
				   }});
			   elGradeOrderckbx.setBackground(panelbg);
			   elGradeOrderckbx.setForeground(black);
			   // sub panel for Order combo
			   subGradePanel = new JPanel(new GridLayout(1,2));
			   subGradePanel.setBackground(panelbg);
			   subGradePanel.setForeground(black);
			   // add to sub
			   subGradePanel.add(elGradeOrderckbx);
			   subGradePanel.add(elGradeOrderLabel);
			   // add sub panel to foundation panel
			   elGradeOrderPanel.add(elBogusLabel);
			   elGradeOrderPanel.add(subGradePanel);

			   // Home Room Order Panel components
			   elHROrderPanel= new JPanel(new GridLayout(1,2));
			   elHROrderPanel.setBackground(panelbg);
			   elHROrderPanel.setForeground(black);
			   elBogusLabel2 = new JLabel("");
			   elBogusLabel2.setBackground(panelbg);
			   elBogusLabel2.setForeground(black);
			   elHROrderLabel = new JLabel("");
			   elHROrderLabel.setBackground(panelbg);
			   elHROrderLabel.setForeground(black);
			   elHROrderckbx  = new JCheckBox(" Home Room");
			   elHROrderckbx.setToolTipText(getToolTipFromManual("helpEarlyLateOrder")+"");
			   elHROrderckbx.addItemListener(new ItemListener () {
				   public void itemStateChanged(ItemEvent ie) {
					   hrOrderckbx_itemStateChanged(ie);
				   }});
			   elHROrderckbx.setBackground(panelbg);
			   elHROrderckbx.setForeground(black);
			   // sub panel for Order combo
			   subHRPanel = new JPanel(new GridLayout(1,2));
			   subHRPanel.setBackground(panelbg);
			   subHRPanel.setForeground(black);
			   // add to sub
			   subHRPanel.add(elHROrderckbx);
			   subHRPanel.add(elHROrderLabel);
			   // add sub panel to foundation panel
			   elHROrderPanel.add(elBogusLabel2);
			   elHROrderPanel.add(subHRPanel);

			   // Buttons
			   elOKBtn = new stButton("OK");
			   elOKBtn.setToolTipText("Build this report.");
			   elOKBtn.setMnemonic('K');
			   elOKBtn.addKeyListener(new KeyAdapter(){
					public void keyTyped(KeyEvent ke){
						// Only the first space-separated word of each combo item is kept. For a
						// school item "123 Central", userSelectedSchool becomes "123". These
						// fields are set before the handler runs, on both the key path and the
						// action path, so the handler always sees the current choice. If either
						// combo has no selection, getSelectedItem returns null and this line
						// throws.
						userSelectedDistrict = districtCombo.getSelectedItem().toString().trim().split(" ")[0];
						userSelectedSchool = schoolCombo.getSelectedItem().toString().trim().split(" ")[0];
						elOKBtn_keyTyped(ke);
					}
			   });
			   // A click or button action sets the same two first-word fields as the key path,
			   // then runs the report.
			   elOKBtn.addActionListener(new ActionListener () {
				   public void actionPerformed(ActionEvent ae) {
						userSelectedDistrict = districtCombo.getSelectedItem().toString().trim().split(" ")[0];
						userSelectedSchool = schoolCombo.getSelectedItem().toString().trim().split(" ")[0];
					   elOKBtn_actionPerformed(ae);
				   }});
			   // Cancel closes both the setup dialog and its owner frame, through the handlers
			   // below.
			   elCancelBtn = new stButton("Cancel");
			   elCancelBtn.setToolTipText("Cancel this report and close this screen.");
			   elCancelBtn.setMnemonic('C');
			   elCancelBtn.addKeyListener(new KeyAdapter(){
					public void keyTyped(KeyEvent ke){
						elCancelBtn_keyTyped(ke);
					}
			   });
			   elCancelBtn.addActionListener(new ActionListener () {
				   public void actionPerformed(ActionEvent ae) {
					   elCancelBtn_actionPerformed(ae);
				   }});
			   // Button Panel
			   elButtonPanel = new JPanel(new GridLayout(1,2));
			   elButtonPanel.add(elCancelBtn);
			   elButtonPanel.add(elOKBtn);
			   // Main Panel
			   elMainPanel = new JPanel(new GridLayout(21,1));
			   elMainPanel.add(districtPanel);
			   elMainPanel.add(schoolPanel);
			   elMainPanel.add(elYearPanel);
			   elMainPanel.add(elGradePanel);
			   elMainPanel.add(elDatePanel);
			   elMainPanel.add(elLateArrivalPanel);	
			   elMainPanel.add(elLateArrivalBegTimePanel);
			   elMainPanel.add(elLateArrivalEndTimePanel);
			   elMainPanel.add(elEarlyDepartPanel);			   
			   elMainPanel.add(elEarlyDepartBegTimePanel);
			   elMainPanel.add(elEarlyDepartEndTimePanel);
			   elMainPanel.add(elDetailReportPanel);
			   elMainPanel.add(elSummaryReportPanel);
			   elMainPanel.add(elNoLateArrivalsPanel);
			   elMainPanel.add(elNoEarlyDepartPanel);
			   elMainPanel.add(elSkipLeaveCodesPanel);
			   elMainPanel.add(skipCodesPanel);
			   
			   elMainPanel.add(elOrderAlphaPanel);
			   elMainPanel.add(elGradeOrderPanel);
			   elMainPanel.add(elHROrderPanel);
			   elMainPanel.add(elButtonPanel);
			   // Main Dialog setup 
			   // set the title  for the dialog or window
			   String dummyTitle = "Late Arrivals/Early Departures Analysis"
			   				     + "  - atEarlyLate " + getVersion();
			   // set the subtitle for the table or report
			   subTitle = "  DATE SPAN: "
			   		    + "      GRADE SPAN: "
			   		    + "      TIME SPAN: "
			   		    + "   ||   ";
			   // empty table for resizing
			   dummyHeaders = new Vector(1,1);
			   dummyHeaders.addElement("NAME");
			   dummyHeaders.addElement("SID");
			   dummyHeaders.addElement("GR");
			   dummyHeaders.addElement("HOMEROOM");
			   dummyHeaders.addElement("RECDATE");
			   dummyHeaders.addElement("OTIME");
			   dummyHeaders.addElement("OCOD");
			   dummyHeaders.addElement("OREASON");
			   dummyHeaders.addElement("ITIME");
			   dummyHeaders.addElement("ICOD");
			   dummyHeaders.addElement("IREASON");
			   dummyHeaders.addElement("TEAM");
			   // One blank row of twelve cells, one for each dummy header.
			   dummyRowData = new Vector(1,1);
			   dummyRowData.addElement("");
			   dummyRowData.addElement("");
			   dummyRowData.addElement("");
			   dummyRowData.addElement("");
			   dummyRowData.addElement("");
			   dummyRowData.addElement("");
			   dummyRowData.addElement("");
			   dummyRowData.addElement("");
			   dummyRowData.addElement("");
			   dummyRowData.addElement("");
			   dummyRowData.addElement("");
			   dummyRowData.addElement("");
			   dummyRowDataV = new Vector(1,1);
			   // All five rows are the same Vector object, so any change to one cell shows in all
			   // five. The rows only give the empty table some height.
			   dummyRowDataV.addElement(dummyRowData);
			   dummyRowDataV.addElement(dummyRowData);
			   dummyRowDataV.addElement(dummyRowData);
			   dummyRowDataV.addElement(dummyRowData);
			   dummyRowDataV.addElement(dummyRowData);
			   // The empty frame must exist before the dialog is created, because it becomes the
			   // dialog's owner. It also creates attendmisc.dummyTable, which the column loop
			   // below reads.
			   dumDial = attendmisc.showEmptyReportFrame(dummyTitle,
										     		 subTitle,
										     		 userDisplayDate,
										     		 dummyHeaders,
								           		     dummyRowDataV,
								           		     "atEarlyLate");
			   // Passing an owner without a modal flag gives a modeless dialog, so the report
			   // frame stays usable while the form is open.
			   elDialog = new JDialog(dumDial);  // make it non-modal
			   elDialog.setTitle("Late Arrivals/Early Departures Analysis  - atEarlyLate " + getVersion());
			   // The 435 by 415 size must hold all 21 rows. The same numbers are used in the
			   // placement below.
			   int height = 435;
			   int width = 415;
			   elDialog.setSize(width,height);
			   elDialog.getContentPane().add(elMainPanel);
			   elDialog.addWindowListener(new WindowAdapter() {
				   public void windowClosing(WindowEvent we) {
					   elDialog_windowClosing(we);
				   }
			   });
			   // place the dialog at the bottom right of the screen
			   elDialog.setLocation((int) Toolkit.getDefaultToolkit().getScreenSize().getWidth() - width,
									(int)Toolkit.getDefaultToolkit().getScreenSize().getHeight()- (height + 60));
				TableColumn columnA = null;
				// Indexes 0 to 10 cover the first eleven of the twelve columns, and TEAM (index
				// 11) keeps its default width. Each index matches the header order above, so
				// reordering the headers means changing these branches too.
				for (int j=0; j<=10; j++) {
					columnA = attendmisc.dummyTable.getColumnModel().getColumn(j);
					if (j==0){
						columnA.setMinWidth(140);
						columnA.setMaxWidth(170);
					}
					// Setting the same minimum and maximum width stops the column from being
					// resized. Columns 0, 3, 7 and 10 get a range instead.
					if (j==1){
						columnA.setMinWidth(70);
						columnA.setMaxWidth(70);
					}
					if (j==2){
						columnA.setMinWidth(30);
						columnA.setMaxWidth(30);
					}
					if (j==3){
						columnA.setMinWidth(90);
						columnA.setMaxWidth(110);
					}
					if (j==4){
						columnA.setMinWidth(80);
						columnA.setMaxWidth(80);
					}
					if (j==5){
						columnA.setMinWidth(35);
						columnA.setMaxWidth(35);
						// Each coloured column gets its own renderer instance, so the colours do
						// not interfere with each other. The tcr field is left pointing at the
						// last renderer made.
						tcr = new DefaultTableCellRenderer();
						columnA.setCellRenderer(tcr);
						tcr.setBackground(yellowColor);
					}
					if (j==6){
						columnA.setMinWidth(30);
						columnA.setMaxWidth(30);
						tcr = new DefaultTableCellRenderer();
						columnA.setCellRenderer(tcr);
						tcr.setBackground(yellowColor);
					}
					if (j==7){
						columnA.setMinWidth(130);
						columnA.setMaxWidth(180);
						tcr = new DefaultTableCellRenderer();
						columnA.setCellRenderer(tcr);
						tcr.setBackground(yellowColor);
					}
					if (j==8){
						columnA.setMinWidth(35);
						columnA.setMaxWidth(35);
						tcr = new DefaultTableCellRenderer();
						columnA.setCellRenderer(tcr);
						tcr.setBackground(lightGreenColor);
					}
					if (j==9){
						columnA.setMinWidth(30);
						columnA.setMaxWidth(30);
						tcr = new DefaultTableCellRenderer();
						columnA.setCellRenderer(tcr);
						tcr.setBackground(lightGreenColor);
					}
					if (j==10){
						columnA.setMinWidth(130);
						columnA.setMaxWidth(180);
						tcr = new DefaultTableCellRenderer();
						columnA.setCellRenderer(tcr);
						tcr.setBackground(lightGreenColor);
					}
				}
			   // The dialog is shown last, after the table columns are sized, so the first thing
			   // the user sees is the finished layout.
			   elDialog.setVisible(true);
    }

    /**
     * Reads the code list named by the 'atcocd' row of DATATAB, fills five combo boxes from it and
     * opens a non-modal dialog. Any earlier dialog from this object is closed first, so only one
     * is open at a time.
     */
    private void getSelectACode(JDialog setupDialog) {
        

                // DATATAB maps the element name atcocd to a manualcode key, and that key is passed
                // to the code reader below to get the code list.
                String selectACodeQuery = "SELECT manualcode from DATATAB where element = 'atcocd'";
                ResultSet rs = null;
                String selectACodeString = "";
                TreeMap selectACodeTree = null;
                try {
                        rs = dlink.executeQuery(selectACodeQuery, false);
                        // A missing result set stops here with an error message and no dialog is
                        // shown.
                        if (rs == null) {
                                JOptionPane.showMessageDialog(null,
                                        "\"atcocd\" not found by Datatab!", "Error", JOptionPane.ERROR_MESSAGE);
                                return;
                        }

                        // Only the first row is used; if the query returns no rows the code string
                        // stays empty.
                        if (rs.next()) {
                                // next() already sits on the first row, so first() does not move
                                // the cursor.
                                rs.first();
                                selectACodeString = rs.getString("manualcode");

                                // A null manualcode stays null and is passed to getCodes
                                // unchanged.
                                if (selectACodeString != null) {
                                   selectACodeString = selectACodeString.trim();
                                } else {
                                   selectACodeString = null;
                                 }

                        }

                        rs.close();
                } catch (SQLException e1) {
                        // Only SQL errors are caught. Each chained message is printed, and the
                        // method goes on with whatever key was read, or "" if none was.
                        SQLException ex = e1;
                        
                        String message3;
                        while (ex != null) {
                                message3 = "SQL Exception: " + ex.getMessage();
                                ex = ex.getNextException();
                                
                                System.out.println(message3);
                        }
                }

                selectACodeTree = new TreeMap();
        Vector selectACodeVector = new Vector();

                // The code reader returns a tree for the key. codeReaderParser turns that tree
                // into the list that every box shows.
                selectACodeTree = master.getCodeReader().getCodes(selectACodeString);
                if (selectACodeTree == null || selectACodeTree.isEmpty()) {
              selectACodeVector = null;
          }
          // This call runs even when the tree is null or empty, so the null assigned just above is
          // always replaced.
          selectACodeVector = MiscFunctions.codeReaderParser(selectACodeTree);

          if (selectACodeVector.size() > 0) {
                        // Protect against possible blanks creeping in here.
            String tempCode = "";
                        // Removing an element shifts the rest down while v still advances, so of
                        // two blank entries in a row only the first is removed.
                        for (int v = 0; v < selectACodeVector.size(); v++) {
                                tempCode = selectACodeVector.elementAt(v).toString();
              if (tempCode == null) {
                 tempCode = "";
               }
              tempCode = tempCode.trim();

              if (tempCode.equals("")) {
                                selectACodeVector.removeElementAt(v);
              }
            }
      }

        // The "00 No Selection" entry always sits at index 0, which is why 0 is the reset value
        // for tempValA to tempValE.
        selectACodeVector.insertElementAt("00 No Selection",0);

        // All five boxes are built on the same vector, so the list of choices is identical in
        // each.
        absenceA = new PAMSComboBox(selectACodeVector);
        // Restores the index chosen last time; this needs the code list to be at least as long as
        // it was then.
        absenceA.setSelectedIndex(tempValA);
        // Green background with yellow text, the same scheme as the picker panel's border and
        // background.
        absenceA.setBackground(greenColor);
        absenceA.setForeground(yellowColor);
        absenceA.setToolTipText("Select Absence Codes To Be Skipped For Report");
        absenceA.setFont(new Font("Sans-Serif", Font.BOLD, 10));
        // The listener is added after setSelectedIndex, so restoring the earlier index raises no
        // item event and does not change comboValue.
        absenceA.addItemListener(new ItemListener () {
          public void itemStateChanged(ItemEvent ie) {
            absenceA_itemStateChanged(ie);
          }
        });

        // Box B is built the same way over the same list and restores tempValB. Boxes C to E
        // follow the same pattern.
        absenceB = new PAMSComboBox(selectACodeVector);
        absenceB.setSelectedIndex(tempValB);
        absenceB.setBackground(greenColor);
        absenceB.setForeground(yellowColor);
        absenceB.setFont(new Font("Sans-Serif", Font.BOLD, 10));
        absenceB.setToolTipText("Select Absence Codes To Be Skipped For Report");
        absenceB.addItemListener(new ItemListener () {
          public void itemStateChanged(ItemEvent ie) {
            absenceB_itemStateChanged(ie);
          }
        });

        absenceC = new PAMSComboBox(selectACodeVector);
        absenceC.setSelectedIndex(tempValC);
        absenceC.setBackground(greenColor);
        absenceC.setForeground(yellowColor);
        absenceC.setFont(new Font("Sans-Serif", Font.BOLD, 10));
        absenceC.setToolTipText("Select Absence Codes To Be Skipped For Report");
        absenceC.addItemListener(new ItemListener () {
          public void itemStateChanged(ItemEvent ie) {
            absenceC_itemStateChanged(ie);
          }
        });

        absenceD = new PAMSComboBox(selectACodeVector);
        absenceD.setSelectedIndex(tempValD);
        absenceD.setBackground(greenColor);
        absenceD.setForeground(yellowColor);
        absenceD.setFont(new Font("Sans-Serif", Font.BOLD, 10));
        absenceD.setToolTipText("Select Absence Codes To Be Skipped For Report");
        absenceD.addItemListener(new ItemListener () {
          public void itemStateChanged(ItemEvent ie) {
            absenceD_itemStateChanged(ie);
          }
        });

        absenceE = new PAMSComboBox(selectACodeVector);
        absenceE.setSelectedIndex(tempValE);
        absenceE.setBackground(greenColor);
        absenceE.setForeground(yellowColor);
        absenceE.setFont(new Font("Sans-Serif", Font.BOLD, 10));
        absenceE.setToolTipText("Select Absence Codes To Be Skipped For Report");
        absenceE.addItemListener(new ItemListener () {
          public void itemStateChanged(ItemEvent ie) {
            absenceE_itemStateChanged(ie);
          }
        });

        selectACodeButton.setMnemonic('K');
        selectACodeButton.addKeyListener(new KeyAdapter() {
                public void keyTyped(KeyEvent ke) {
                        selectACodeButton_keyTyped(ke);
                }
        });
        // Clicks and keys typed on OK both run the full checks. Their code is the same apart from
        // how the conditions are written.
        selectACodeButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                        selectACodeButton_actionPerformed(ae);
                }
        });

        // Six rows: the five code boxes followed by the OK button.
        selectACodePanel = new JPanel(new GridLayout(6, 1));
        selectACodePanel.setBorder(new LineBorder(greenColor));
        selectACodePanel.setBackground(greenColor);

        selectACodePanel.add(absenceA);
        selectACodePanel.add(absenceB);
        selectACodePanel.add(absenceC);
        selectACodePanel.add(absenceD);
        selectACodePanel.add(absenceE);

        // The OK button fills the sixth grid row, under the five boxes.
        selectACodePanel.add(selectACodeButton);

        // The first time through selectACodeDialog is null and the call throws; the catch swallows
        // that so the new dialog is still built.
        try {
            selectACodeDialog.setVisible(false);
            selectACodeDialog.dispose();
            selectACodeDialog = null;
        } catch (Exception closeanyoldskip) {
            // No window to dispose.
        }

       // Non-modal and owned by setupDialog, so the setup dialog stays usable while this one is
       // open.
       selectACodeDialog = new JDialog(setupDialog, "Select Skip Codes", false);
        // Closing the window discards it without checking or storing anything, so jtfSkipCodes
        // keeps its earlier text. The index fields keep whatever the item listeners last stored,
        // so the next picker reopens on those choices.
        selectACodeDialog.addWindowListener (new WindowAdapter()
          {
                public void windowClosing (WindowEvent we)
                        {
              if (selectACodeDialog != null) {
                 selectACodeDialog.dispose();
              }
            }
          });

        
        selectACodeDialog.setSize(310, 200);

        selectACodeDialog.getContentPane().add(selectACodePanel);
        // The dialog is not showing yet, so positioning it relative to itself centres it on the
        // screen.
        selectACodeDialog.setLocationRelativeTo(selectACodeDialog);
        // show makes the non-modal dialog visible and returns at once, so the picker stays open
        // alongside the setup dialog.
        selectACodeDialog.show();

    }

    /**
     * Remembers the chosen index for the next time the dialog opens and takes the first two
     * characters of the entry as its code. An entry shorter than two characters after trimming
     * throws here.
     */
    void absenceA_itemStateChanged(ItemEvent ie) {

        // Item events arrive for both the entry being deselected and the one being selected. Each
        // event reads the current selection, so after both events the new choice is stored.
        if (ie.getSource() == absenceA) {
         comboValue = "";
         // For "00 No Selection" the code is "00". The picker's OK handler later replaces
         // comboValue with the display character.
         comboValue = absenceA.getSelectedItem().toString().trim().substring(0, 2);
         tempValA = absenceA.getSelectedIndex();

          // equals(null) is always false, so this reset branch never runs.
          if (comboValue.trim().equals(null)) {
            comboValue = "";
                        tempValA = 0;
                }
        }
        }

    /**
     * Box B's listener. It stores the code and index so the picker can reopen on the same choice.
     */
    void absenceB_itemStateChanged(ItemEvent ie) {

        if (ie.getSource() == absenceB) {
         comboValue2 = "";
         comboValue2 = absenceB.getSelectedItem().toString().trim().substring(0, 2);
         tempValB = absenceB.getSelectedIndex();

          if (comboValue2.trim().equals(null)) {
            comboValue2 = "";
                        tempValB = 0;
                }
        }
        }

    /**
     * Box C's listener, with the same steps as box A.
     */
    void absenceC_itemStateChanged(ItemEvent ie) {

        if (ie.getSource() == absenceC) {
         comboValue3 = "";
         comboValue3 = absenceC.getSelectedItem().toString().trim().substring(0, 2);
         tempValC = absenceC.getSelectedIndex();

          if (comboValue3.trim().equals(null)) {
            comboValue3 = "";
                        tempValC = 0;
                }
        }
        }

    /**
     * Box D's listener, with the same steps as box A.
     */
    void absenceD_itemStateChanged(ItemEvent ie) {

        if (ie.getSource() == absenceD) {
         comboValue4 = "";
         comboValue4 = absenceD.getSelectedItem().toString().trim().substring(0, 2);
         tempValD = absenceD.getSelectedIndex();

          if (comboValue4.trim().equals(null)) {
            comboValue4 = "";
                        tempValD = 0;
                }
        }
        }

    /**
     * Box E's listener, with the same steps as box A.
     */
    void absenceE_itemStateChanged(ItemEvent ie) {

        if (ie.getSource() == absenceE) {
         comboValue5 = "";
         comboValue5 = absenceE.getSelectedItem().toString().trim().substring(0, 2);
         tempValE = absenceE.getSelectedIndex();

          if (comboValue5.trim().equals(null)) {
            comboValue5  = "";
                        tempValE  = 0;
                }
        }
        }

    /**
     * Checks the five boxes in order, rejects gaps and duplicate codes, then stores the results
     * and closes the dialog.
     */
    void selectACodeButton_actionPerformed(ActionEvent ae) {

        // Only clicks on the picker's OK act. The boxes are read from top to bottom, and each
        // empty box clears its pair of values before the next box is read.
        if (ae.getSource() == selectACodeButton) {
            // A box counts as empty when its first two characters are "00" or blank; the == null
            // test can never be true since substring never returns null. An empty box clears both
            // its shown and hidden values.
            if ( (absenceA    .getSelectedItem().toString().trim().substring(0, 2) == null) ||
               ( (absenceA    .getSelectedItem().toString().trim().substring(0, 2).equals("00")
                | absenceA    .getSelectedItem().toString().trim().substring(0, 2).equals(""))
                ) ) {
                        comboValue = "";
                        hiddenComboValue = "";
                } else {
                        // The shown value is the single character at index 3, right after the
                        // two-character code and a space; for "12 Sick" it would be "S" while the
                        // hidden value is "12". An entry shorter than four characters after
                        // trimming throws here.
                        comboValue = absenceA    .getSelectedItem().toString().trim().substring(3, 4);
                        hiddenComboValue = absenceA    .getSelectedItem().toString().trim().substring(0, 2);
                }

              // An empty box B is allowed, whatever box A holds.
              if ( (absenceB    .getSelectedItem().toString().trim().substring(0, 2) == null) ||
               ( (absenceB    .getSelectedItem().toString().trim().substring(0, 2).equals("00")
                | absenceB    .getSelectedItem().toString().trim().substring(0, 2).equals(""))
                ) ) {
                        comboValue2 = "";
                        hiddenComboValue2 = "";

                } else {
                // A later box may only be filled when every earlier box has a selection, so the
                // chosen codes always form an unbroken run from the first box; the dialog stays
                // open on failure so the user can correct it.
                if ( (absenceA    .getSelectedItem().toString().trim().substring(0, 2).equals("00")) ||
                     (absenceA    .getSelectedItem().toString().trim().substring(0, 2) == null) ||
                     (absenceA    .getSelectedItem().toString().trim().substring(0, 2).equals(""))
                   ) {

                        // For example, if A is left at "00 No Selection" and B holds a code, this
                        // message shows and the method returns. The dialog stays open and the text
                        // field is unchanged, although A's cleared values are already stored.
                        String message1 = "Please make sure the previous boxes have a selection.";
                        JOptionPane.showMessageDialog(null,
                                message1, "Error", JOptionPane.ERROR_MESSAGE);
                        return;

                   }

                        // B's display character and code are stored only after A has passed the
                        // check.
                        comboValue2 = absenceB.getSelectedItem().toString().trim().substring(3, 4);
                        hiddenComboValue2 = absenceB.getSelectedItem().toString().trim().substring(0, 2);
                }

            // Box C is either empty, or it needs both A and B to hold codes.
            if ( (absenceC    .getSelectedItem().toString().trim().substring(0, 2) == null) ||
               ( (absenceC    .getSelectedItem().toString().trim().substring(0, 2).equals("00") |
                  absenceC    .getSelectedItem().toString().trim().substring(0, 2).equals("")
                 )
                )
                ) {
                        comboValue3 = "";
                        hiddenComboValue3 = "";

                } else {

                if ((absenceA    .getSelectedItem().toString().trim().substring(0, 2).equals("00")) ||
                    (absenceA    .getSelectedItem().toString().trim().substring(0, 2) == null) ||
                    (absenceA    .getSelectedItem().toString().trim().substring(0, 2).equals("")) ||
                    (absenceB    .getSelectedItem().toString().trim().substring(0, 2).equals("00")) ||
                    (absenceB    .getSelectedItem().toString().trim().substring(0, 2) == null) ||
                    (absenceB    .getSelectedItem().toString().trim().substring(0, 2).equals(""))
                   ) {

                        // For example, with a code in A, "00" in B and a code in C, this message
                        // shows. A's and B's values are already stored, but nothing is written to
                        // the text field.
                        String message1 = "Please make sure the previous boxes have a selection.";
                        JOptionPane.showMessageDialog(null,
                                message1, "Error", JOptionPane.ERROR_MESSAGE);
                        return;
                }

                        comboValue3 = absenceC.getSelectedItem().toString().trim().substring(3, 4);
                        hiddenComboValue3 = absenceC.getSelectedItem().toString().trim().substring(0, 2);
                }


            // Box D follows the same rule, with A, B and C all required to hold codes.
            if ( (absenceD    .getSelectedItem().toString().trim().substring(0, 2) == null) ||
               ( (absenceD    .getSelectedItem().toString().trim().substring(0, 2).equals("00") |
                  absenceD    .getSelectedItem().toString().trim().substring(0, 2).equals(""))
                )
                ) {
                        comboValue4 = "";
                        hiddenComboValue4 = "";

                } else {

                // The single | between groups still yields the same true/false result as ||, only
                // without short-circuiting, so every box is read each time.
                if ((absenceA    .getSelectedItem().toString().trim().substring(0, 2).equals("00")) ||
                    (absenceA    .getSelectedItem().toString().trim().substring(0, 2) == null) ||
                    (absenceA    .getSelectedItem().toString().trim().substring(0, 2).equals("")) |
                    (absenceB    .getSelectedItem().toString().trim().substring(0, 2).equals("00")) ||
                    (absenceB    .getSelectedItem().toString().trim().substring(0, 2) == null) ||
                    (absenceB    .getSelectedItem().toString().trim().substring(0, 2).equals("")) |
                    (absenceC    .getSelectedItem().toString().trim().substring(0, 2).equals("00")) ||
                    (absenceC    .getSelectedItem().toString().trim().substring(0, 2) == null) ||
                    (absenceC    .getSelectedItem().toString().trim().substring(0, 2).equals(""))
                   ) {

                        String message1 = "Please make sure the previous boxes have a selection.";
                        JOptionPane.showMessageDialog(null,
                                message1, "Error", JOptionPane.ERROR_MESSAGE);
                        return;
              }

                        comboValue4 = absenceD.getSelectedItem().toString().trim().substring(3, 4);
                        hiddenComboValue4 = absenceD.getSelectedItem().toString().trim().substring(0, 2);
                }

            // Box E follows the same rule, with all four earlier boxes required to hold codes.
            if ( (absenceE    .getSelectedItem().toString().trim().substring(0, 2) == null) ||
               ( (absenceE    .getSelectedItem().toString().trim().substring(0, 2).equals("00") |
                  absenceE    .getSelectedItem().toString().trim().substring(0, 2).equals(""))
                )
                ) {
                        comboValue5 = "";
                        hiddenComboValue5 = "";
                } else {

                if ((absenceA    .getSelectedItem().toString().trim().substring(0, 2).equals("00")) ||
                    (absenceA    .getSelectedItem().toString().trim().substring(0, 2) == null) ||
                    (absenceA    .getSelectedItem().toString().trim().substring(0, 2).equals("")) |
                    (absenceB    .getSelectedItem().toString().trim().substring(0, 2).equals("00")) ||
                    (absenceB    .getSelectedItem().toString().trim().substring(0, 2) == null) ||
                    (absenceB    .getSelectedItem().toString().trim().substring(0, 2).equals("")) |
                    (absenceC    .getSelectedItem().toString().trim().substring(0, 2).equals("00")) ||
                    (absenceC    .getSelectedItem().toString().trim().substring(0, 2) == null) ||
                    (absenceC    .getSelectedItem().toString().trim().substring(0, 2).equals("")) |
                    (absenceD    .getSelectedItem().toString().trim().substring(0, 2).equals("00")) ||
                    (absenceD    .getSelectedItem().toString().trim().substring(0, 2) == null) ||
                    (absenceD    .getSelectedItem().toString().trim().substring(0, 2).equals(""))
                   ) {

                        String message1 = "Please make sure the previous boxes have a selection.";
                        JOptionPane.showMessageDialog(null,
                                message1, "Error", JOptionPane.ERROR_MESSAGE);
                        return;
              }

                        comboValue5 = absenceE.getSelectedItem().toString().trim().substring(3, 4);
                        hiddenComboValue5 = absenceE.getSelectedItem().toString().trim().substring(0, 2);
                }

            // Check some more for obvious dupes:
            if ((!hiddenComboValue5.trim().equals("")) & !(hiddenComboValue5.trim().equals(null)) &
                !(hiddenComboValue5.trim().equals("00")) &
                (hiddenComboValue5.trim().equals(hiddenComboValue4.trim()) |
                hiddenComboValue5.trim().equals(hiddenComboValue3.trim())  |
                hiddenComboValue5.trim().equals(hiddenComboValue2.trim())  |
                hiddenComboValue5.trim().equals(hiddenComboValue.trim()))) {
              // Box E is checked first. A blank or "00" code never counts as a duplicate, so any
              // number of empty boxes is allowed.
              String message1 = "Duplicate code selected!";
              JOptionPane.showMessageDialog(null,
              message1, "Error", JOptionPane.ERROR_MESSAGE);
              return;

            }

            if ((!hiddenComboValue4.trim().equals("")) & !(hiddenComboValue4.trim().equals(null)) &
                !(hiddenComboValue4.trim().equals("00")) &
                (hiddenComboValue4.trim().equals(hiddenComboValue5.trim()) |
                hiddenComboValue4.trim().equals(hiddenComboValue3.trim())  |
                hiddenComboValue4.trim().equals(hiddenComboValue2.trim())  |
                hiddenComboValue4.trim().equals(hiddenComboValue.trim()))) {
              String message1 = "Duplicate code selected!";
              JOptionPane.showMessageDialog(null,
              message1, "Error", JOptionPane.ERROR_MESSAGE);
              return;
            }

            if ((!hiddenComboValue3.trim().equals("")) & !(hiddenComboValue3.trim().equals(null)) &
                !(hiddenComboValue3.trim().equals("00")) &
                (hiddenComboValue3.trim().equals(hiddenComboValue5.trim()) |
                hiddenComboValue3.trim().equals(hiddenComboValue4.trim())  |
                hiddenComboValue3.trim().equals(hiddenComboValue2.trim())  |
                hiddenComboValue3.trim().equals(hiddenComboValue.trim()))) {
              // For example, if A and C both hold code 12 and the rest are empty, the checks for E
              // and D pass. This check then finds C equal to A and stops, so neither total is
              // built.
              String message1 = "Duplicate code selected!";
              JOptionPane.showMessageDialog(null,
              message1, "Error", JOptionPane.ERROR_MESSAGE);
              return;
            }

            if ((!hiddenComboValue2.trim().equals("")) & !(hiddenComboValue2.trim().equals(null)) &
                !(hiddenComboValue2.trim().equals("00")) &
                (hiddenComboValue2.trim().equals(hiddenComboValue5.trim()) |
                hiddenComboValue2.trim().equals(hiddenComboValue4.trim())  |
                hiddenComboValue2.trim().equals(hiddenComboValue3.trim())  |
                hiddenComboValue2.trim().equals(hiddenComboValue.trim()))) {
              String message1 = "Duplicate code selected!";
              JOptionPane.showMessageDialog(null,
              message1, "Error", JOptionPane.ERROR_MESSAGE);
              return;
            }

            if ((!hiddenComboValue.trim().equals("")) & !(hiddenComboValue.trim().equals(null)) &
                !(hiddenComboValue.trim().equals("00")) &
                (hiddenComboValue.trim().equals(hiddenComboValue5.trim()) |
                hiddenComboValue.trim().equals(hiddenComboValue4.trim())  |
                hiddenComboValue.trim().equals(hiddenComboValue3.trim())  |
                hiddenComboValue.trim().equals(hiddenComboValue2.trim()))) {
              String message1 = "Duplicate code selected!";
              JOptionPane.showMessageDialog(null,
              message1, "Error", JOptionPane.ERROR_MESSAGE);
              return;
            }

            hiddenComboTotalValue = "";
            // Joined with single spaces even when boxes are empty, so two selections give e.g. "12
            // 34   " with trailing spaces; readers of this value need to split or trim
            // accordingly.
            hiddenComboTotalValue = hiddenComboValue.trim()  +  " " +
                                    hiddenComboValue2.trim() +  " " +
                                    hiddenComboValue3.trim() +  " " +
                                    hiddenComboValue4.trim() +  " " +
                                    hiddenComboValue5.trim();

            // If boxes A and B hold "12 Sick" and "34 Tardy", this gives "S T" followed by three
            // separator spaces. run trims it to "S T" before matching record codes against it.
            comboTotalValue = "";
            comboTotalValue = comboValue.trim()  +  " " +
                              comboValue2.trim() +  " " +
                              comboValue3.trim() +  " " +
                              comboValue4.trim() +  " " +
                              comboValue5.trim();
            
            // Only the shown one-letter values reach the text field; the two-digit codes stay in
            // hiddenComboTotalValue.
            jtfSkipCodes.setText(comboTotalValue);

           // The dialog is disposed only after every check passes; each error path above returns
           // and leaves it open.
           selectACodeDialog.dispose();
                }
        }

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
	  // Clearing the other boxes fires their listeners. Those boxes are now unselected, so their
	  // listeners do nothing and the three handlers never call each other in a loop.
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
	   // Clearing the summary box fires its listener, which does nothing because the box is now
	   // unselected.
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
         // This blocks the event thread until the report is built. run therefore paints its
         // progress panel directly with paint(getGraphics()) instead of waiting for a repaint.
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
         // With the default windows this reads "Time Span: 08:00 to 09:00 || 14:00 to 15:00".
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
         // atDetDialog is a static field of AtPopupGrayBox, so this closes a popup opened from
         // either report table.
         AtPopupGrayBox.atDetDialog.dispose();
      }
      // The column index is not used. A click anywhere in the row opens the popup.
      elSumTable.getSelectedColumn();
      if ( me.getClickCount() == 1 ) {
         // The popup is built from columns 0 to 2 of the selected row. The table must have at
         // least three columns and a selected row.
         int row = elSumTable.getSelectedRow();
         // An empty combo box is built just to fill AtPopupGrayBox's first argument.
         Vector b = new Vector(1,1);
         PAMSComboBox PCB = new PAMSComboBox(b);
         // The false flag tells the popup that the click came from the summary table.
         ap2 = new AtPopupGrayBox(PCB, elSumTable.getValueAt( row, 0).toString(), elSumTable.getValueAt( row, 1).toString(), elSumTable.getValueAt( row, 2).toString(), elYearString, false, master, userDistrict, userSchool, null);
      }
   }

   /**
    * The detail table's version of the popup handler. Columns 0 to 2 are name, SID and grade in
    * both tables, so the popup gets the same kind of values from either report.
    */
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

   /**
    * The keyboard path for the detail window's Close button. It disposes only that window.
    */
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
         // getEarlyLateSetup calls readOptions first, so the new form is filled from the
         // preferences the last run saved.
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

   /**
    * The keyboard path for the summary window's Help button. Like the other help handlers, it does
    * not check the event source and opens a new help screen each time.
    */
   void elSumHelp_keyTyped(KeyEvent ke) {
      ApplicationHelpScreen applicationHelp = new ApplicationHelpScreen("atEarlyLate"); // send the name of the form
      applicationHelp.setVisible(true);
   }

   /**
    * Help from the detail window uses the same form name, so both reports open the same help page.
    */
   void elHelp_actionPerformed(ActionEvent ae) {
      ApplicationHelpScreen applicationHelp = new ApplicationHelpScreen("atEarlyLate"); // send the name of the form
      applicationHelp.setVisible(true);
   }

   /**
    * The keyboard path for the detail window's Help button.
    */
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

	 /**
	  * Builds a district list from SchoolInfo for the current school year, taking the value at
	  * index 2 of each row. A blank value, an empty result or a missing result adds "CHECK SPONSOR
	  * FILE" instead.
	  */
	 private Vector getDistrictVector(){
		
		// from August on the current year is used, before August the previous one
		String year = "";
		// The first two characters of am.getDate are compared with 8, the same school-year rule
		// the constructor applies to its own date.
		if (Integer.parseInt(am.getDate().substring(0,2)) >= 8){ 
	    	  year = am.getCurrentYear(am.getDate()); 
	  	  }
	  	  else if (Integer.parseInt(am.getDate().substring(0,2))<8)
	  	  {
	  	  	year = am.getPreviousYear(am.getDate());
	  	  } 
		
		SchoolInfo si = new SchoolInfo(year);
		Vector workingVector = new Vector();
		// Each element of the result is itself a Vector with at least three values, as the
		// elementAt(2) below requires.
		workingVector = si.getVectorOfSchoolAndDistrictNumbers();
		
		staticDistrictVector = new Vector();
		
		//load the districtvector with the data;  Make sure to test the size so bounds exception are not thrown.
		
		if (workingVector!=null)
		{
			if (workingVector.size()>0)
			{
				for (int i=0; i<workingVector.size(); i++)
				{
					Vector tempVec = new Vector();
					tempVec = (Vector)workingVector.elementAt(i);
					String tempDis = tempVec.elementAt(2).toString();
					if (tempDis != null && !(tempDis.equals("")))
					{
						staticDistrictVector.add(tempDis);
					}
					else 
					{
						staticDistrictVector.add("CHECK SPONSOR FILE");	
					}
					
				} // end of for i
			} // end of if workingVector.size >0
			else {staticDistrictVector.add("CHECK SPONSOR FILE"); }  /// end of if workingVector.size>0
		} // end of if workingVector!=null
		else {staticDistrictVector.add("CHECK SPONSOR FILE"); } // end of if workingVector != null
		
		if (staticDistrictVector.size()>0)
		{
			// Removes every element except the first and the last. For example, [A, B, C, D] first
			// loses C and then B, leaving [A, D]. A list of one or two entries is left unchanged.
			for (int q=staticDistrictVector.size()-2; q>0; q--)
			{
				staticDistrictVector.removeElementAt(q);	
			}
		}
		
		return staticDistrictVector;
		
	}

	 /**
	  * Builds the list for the district combo. Unlike getDistrictVector, it uses the login's
	  * district or the sponsor table rather than SchoolInfo.
	  */
	 private Vector getDistrictVector2()
	 {
		 Vector districtV = new Vector();
		 // A login with its own district other than "900" sees only that district. A login with no
		 // district, or with "900", sees every district in the sponsor table.
		 if (schoolDistrictS != null && !schoolDistrictS.equals("") && !(schoolDistrictS.equals("900"))) 
		 {
			districtV.addElement(schoolDistrictS);
		 } 
		 else 
		 {
	 			String sql = ("SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict");
	 			try
	 			{
	 				ResultSet rs = dlink.executeQuery(sql,false); 
	 				// first() tests for at least one row, and beforeFirst then lets the while loop
	 				// start from the first row.
	 				if (rs.first())
	 				{
	 					rs.beforeFirst();
	 				
	 					while(rs.next())
	 					{
	 						// String.valueOf turns a null column into "null", which the next test
	 						// drops.
	 						String value = String.valueOf(rs.getString("spdistrict")).trim();
	 					
	 						if (!value.equals("null"))
	 						{
	 							districtV.addElement(value);
	 						}
	 
	 					} //while
	 				} //if rs.first
	 			}//end try
	 			catch(SQLException sqle) 
	 			{ 
	 				// On failure the list may be partial or empty, and the district combo is built
	 				// from it anyway.
	 				sqle.printStackTrace();
	 			}
		 } //else 
	 	return districtV;
	 } //method

	/**
	 * Refills schoolCombo for the district selected in districtCombo. Both combos must exist
	 * before it runs, which is why getEarlyLateSetup builds the district combo first and creates
	 * schoolCombo empty.
	 */
	private void getSchoolVector2()
	{
		schoolCombo.removeAllItems();
		String sql;
		GetCurrYear getMyYear = new GetCurrYear();
  	  	String schoolNum = "";
  	  	// A login with its own school other than "700" gets only that school. Any other login gets
  	  	// every school in the selected district for the current year.
  	  	if (schoolNumberS != null && ((schoolNumberS != "") && !(schoolNumberS.equals("700")))) 
  	  	{
  	  	
  	  		sql = "select distinct spschool,spname from sponsor where spschool ='";
  	  		// spyear is compared with the text from GetCurrYear.getDate, not with userYear.
  	  		sql+=schoolNumberS+"' and spyear ='"+getMyYear.getDate().toString().trim();
  	  		sql+="' and spdistrict ='"+districtCombo.getSelectedItem().toString()+"'";
  	  		sql+=" ORDER BY spschool ";
	 		try 
  	  		{
  	  		
  	  			ResultSet rs = dlink.executeQuery(sql,false);
  	  			if (rs.first())
  	  				{
  	  					// The item text is the school number, a space and spname, for example "123
  	  					// Central". The OK listeners and run take the first word back out.
  	  					schoolNum = String.valueOf(rs.getString("spname")).trim();
  		  				schoolNum = schoolNumberS+" "+schoolNum;
  						schoolCombo.addItem(schoolNum);
  	  				} //end if
  	  			rs.close();
  	  		} //end try block
  	  		catch (SQLException sqle)
  	  		{
  	  			System.out.println("error at init_school "+sqle);
  	  		} // end catch block
  	  	}//end if
  	  	else
  	  	{
	 		// Schools with a null spschool are excluded in the SQL, and again by the "null" test
	 		// below.
	 		sql = ("SELECT DISTINCT spschool, spname FROM sponsor where spschool is not null and spyear ='"+getMyYear.getDate().toString().trim()+"'"+" and spdistrict ='"+districtCombo.getSelectedItem().toString()+"'"+" ORDER BY spschool ");
  	  		try 
  	  	    {	
  	  	       ResultSet rs2 = dlink.executeQuery(sql,false); 
  	  	         
  	  	       while (rs2.next())
  		       { 
  		       		schoolNum = String.valueOf(rs2.getString("spschool")).trim();
  		       	
  		       		if (!schoolNum.equals("null"))
  		       		{
  		       			// A null spname gives an item that ends in "null".
  		       			schoolNum = schoolNum+" "+String.valueOf(rs2.getString("spname"));
  		       			schoolCombo.addItem(schoolNum);
  		       		
  		       		}
  		     
  		        } //end while rs2.next()
  		     	rs2.close();
  	  	    }//end try block
  	  		catch (SQLException sqle)
  	  	    {
  	  		           System.err.println(sqle);
  	  		}
  	  	}// end else
   } //end of method getSchoolVector2()

	 /**
	  * Builds a list of "school name" items from SchoolInfo rows, with index 1 as the school and
	  * index 0 as the name. A blank school, an empty result or a missing result adds "CHECK
	  * SPONSOR FILE" instead.
	  */
	 private Vector getSchoolVector()
	 {
	 	
	 	String year = "";
		if (Integer.parseInt(am.getDate().substring(0,2)) >= 8){ 
	    	  year = am.getCurrentYear(am.getDate()); 
	  	  }
	  	  else if (Integer.parseInt(am.getDate().substring(0,2))<8)
	  	  {
	  	  	year = am.getPreviousYear(am.getDate());
	  	  } 
	  	  	 	
	 	SchoolInfo si = new SchoolInfo(year);
		Vector workingVector = new Vector();
		workingVector = si.getVectorOfSchoolAndDistrictNumbers();
		System.out.println(workingVector);
		staticSchoolVector = new Vector();
		
		//load the schoolvector with the data;  Make sure to test the size so bounds exception are not thrown.
		
		if (workingVector!=null)
		{
			if (workingVector.size()>0)
			{
				for (int i=0; i<workingVector.size(); i++)
				{
					Vector tempVec = new Vector();
					tempVec = (Vector)workingVector.elementAt(i);
					String tempDis = tempVec.elementAt(1).toString();
					String tempName = tempVec.elementAt(0).toString();
					if (tempDis != null && !(tempDis.equals("")))
					{
						staticSchoolVector.addElement(tempDis+" "+tempName);
					}
					else 
					{
						staticSchoolVector.add("CHECK SPONSOR FILE");	
					}
					
				} // end of for i
			} // end of if workingVector.size >0
			else {staticSchoolVector.add("CHECK SPONSOR FILE"); }  /// end of if workingVector.size>0
		} // end of if workingVector!=null
		else {staticSchoolVector.add("CHECK SPONSOR FILE"); } // end of if workingVector != null
		
		return staticSchoolVector;
	 } //end method

	/**
	 * Loads the AtndDash options for this district, school and login. If reading fails, the values
	 * come from the first line of txt/mainAttendSetup.txt, taken by position. If that file is
	 * missing, built-in values are used instead.
	 */
	public void readATNDDASHOptions()
  {
  		miscPreferences AtndDashPreferences = new miscPreferences(userDistrict,userSchool,LoginS,"AtndDash",master.getConnection());
  		
  		
  		try 
		{
  	  		// All twenty-two reads share one try, so an exception on any of them sends the whole
  	  		// load to the file. The file path then sets every field again.
  	  		userDistrict        = AtndDashPreferences.getPreference("District");
  	  		userSchool          = AtndDashPreferences.getPreference("School");
  	  		allVal              = AtndDashPreferences.getPreference("AllVal");
  			userYear            = AtndDashPreferences.getPreference("Year");
  			userGP              = AtndDashPreferences.getPreference("GradingPeriod");
  			userFirstPdCode     = AtndDashPreferences.getPreference("FirstPdCode");
  			userSchoolStartHour = AtndDashPreferences.getPreference("SchoolStartHour");
  			userSchoolStartMin  = AtndDashPreferences.getPreference("SchoolStartMin");
  			userLunchMin        = AtndDashPreferences.getPreference("LunchMin");
  			userInstructionMin  = AtndDashPreferences.getPreference("InstrMin");
  			userSchoolEndHour   = AtndDashPreferences.getPreference("SchoolEndHour");
  			userSchoolEndMin    = AtndDashPreferences.getPreference("SchoolEndMin");
  			fullPercentString   = AtndDashPreferences.getPreference("FullPercent");
  			halfPercentString   = AtndDashPreferences.getPreference("HalfPercent");
  			userAutoAdmit       = AtndDashPreferences.getPreference("AutoAdmit");
  			userInactiveDate    = AtndDashPreferences.getPreference("InactiveDate");
  			userDrDefaultCode   = AtndDashPreferences.getPreference("DrDefault");
  			userTripDate        = AtndDashPreferences.getPreference("TripDate");
  			userTripReason      = AtndDashPreferences.getPreference("TripReason");
  			userTripOTimeHr     = AtndDashPreferences.getPreference("TripOTimeHr");
  			userTripOTimeMin    = AtndDashPreferences.getPreference("TripOTimeMin");
  			userTripITimeHr     = AtndDashPreferences.getPreference("TripITimeHr");
  			userTripITimeMin    = AtndDashPreferences.getPreference("TripITimeMin");
			
		} //end try        	  
		catch (Exception pref )
		{
			System.out.println("preferences not found for user: "+LoginS);
			try
			{
				BufferedReader br = new BufferedReader(new FileReader("txt/mainAttendSetup.txt"));
				String line = br.readLine();
	  			StringTokenizer st = new StringTokenizer(line,",");
	  			
				// A field falls back to its default only when the text runs out. For the text
				// "001,123" the district is "001" and the school is "123", and every later field
				// takes its default, such as year "0000" and grading period "1".
				if (!st.hasMoreTokens())    userDistrict="000";
				else if (st.hasMoreTokens())
	    		{
					userDistrict = st.nextToken().trim();
	    		} //end if st has more tokens
	  			
	  			if (!st.hasMoreTokens()) userSchool="000";
				else if (st.hasMoreTokens()) 
				{
					userSchool = st.nextToken().trim();
				}//end if st has more tokens
	
	  			if (!st.hasMoreTokens())  allVal       ="N";
				else if (st.hasMoreTokens())
				{
					allVal = st.nextToken().trim();
				}//end if st has more tokens
				
				if (!st.hasMoreTokens())   userYear="0000";
	  			else if (st.hasMoreTokens()) 
				{
	    			userYear = st.nextToken().trim();
	    		}
	  			    
				if (!st.hasMoreTokens())   userGP ="1";
				else if (st.hasMoreTokens())
				{
		  			userGP =st.nextToken().trim();
		  		}//end if st has more tokens
		  		
  				if (!st.hasMoreTokens())   userFirstPdCode ="05";
				else if (st.hasMoreTokens())
				{
		  			userFirstPdCode =st.nextToken().trim();
		  		}//end if st has more tokens
		  		
  		 		if (!st.hasMoreTokens())   userSchoolStartHour ="08";
				else if (st.hasMoreTokens())
				{
		  			userSchoolStartHour =st.nextToken().trim();
		  		}//end if st has more tokens
		  		
  		 		if (!st.hasMoreTokens())   userSchoolStartMin ="50";
				else if (st.hasMoreTokens())
				{ 
		  			userSchoolStartMin =st.nextToken().trim(); 
		  		}//end if st has more tokens
		  		
  		 		if (!st.hasMoreTokens())   userLunchMin ="30";
				else if (st.hasMoreTokens())
				{
		  			userLunchMin =st.nextToken().trim();
		  		}//end if st has more tokens
		  		
  		 		if (!st.hasMoreTokens())   userInstructionMin ="20";
				else if (st.hasMoreTokens())
				{
			
		  			userInstructionMin =st.nextToken().trim();
		  		}//end if st has more tokens
		  		
  		 		if (!st.hasMoreTokens())   userSchoolEndHour ="15";
				else if (st.hasMoreTokens())
				{
		  			userSchoolEndHour =st.nextToken().trim();
		  		}//end if st has more tokens
		  		
  		 		if (!st.hasMoreTokens())   userSchoolEndMin ="30";
				else if (st.hasMoreTokens())
				{
		  			userSchoolEndMin =st.nextToken().trim();
		  		}//end if st has more tokens
		  		
  		 		// Missing percent fields become null here, while a missing file gives ".51" and
  		 		// ".26" further down.
  		 		if (!st.hasMoreTokens())   fullPercentString =null;
				else if (st.hasMoreTokens())
				{
		  			fullPercentString =st.nextToken().trim();
		  		}//end if st has more tokens
		  		
  		 		if (!st.hasMoreTokens())   halfPercentString =null;
				else if (st.hasMoreTokens())
				{		
		  			halfPercentString =st.nextToken().trim();
		  		}//end if st has more tokens
		  		
  		 		if (!st.hasMoreTokens())   userAutoAdmit ="N";
				else if (st.hasMoreTokens())
				{
		  			userAutoAdmit =st.nextToken().trim();
		  		}//end if st has more tokens
		  		
  		 		if (!st.hasMoreTokens())   userInactiveDate =attendmisc.getDate();
				else if (st.hasMoreTokens())
				{
		  			userInactiveDate =st.nextToken().trim();
		  		}//end if st has more tokens
		  		
  		 		// A missing field gives code "01" here, while a missing file gives "02" further
  		 		// down.
  		 		if (!st.hasMoreTokens())   userDrDefaultCode ="01";
				else if (st.hasMoreTokens())
				{
		  			userDrDefaultCode =st.nextToken().trim();
		  		}//end if st has more tokens
		  		
  		 		if (!st.hasMoreTokens())   userTripDate =attendmisc.getDate();
				else if (st.hasMoreTokens())
				{
		  			userTripDate =st.nextToken().trim();
		  		}//end if st has more tokens
		  		
  		 		if (!st.hasMoreTokens())   userTripReason ="";
				else if (st.hasMoreTokens())
				{
		  			userTripReason =st.nextToken().trim();
		  		}//end if st has more tokens
		  		
  		 		if (!st.hasMoreTokens())   userTripOTimeHr ="08";
				else if (st.hasMoreTokens())
				{
		  			userTripOTimeHr =st.nextToken().trim();
		  		}//end if st has more tokens
		  		
  		 		if (!st.hasMoreTokens())   userTripOTimeMin ="50";
				else if (st.hasMoreTokens())
				{
		  			userTripOTimeMin =st.nextToken().trim();
		  		}//end if st has more tokens
		  		
  		 		if (!st.hasMoreTokens())   userTripITimeHr ="12";
				else if (st.hasMoreTokens())
				{
		  			userTripITimeHr =st.nextToken().trim();
		  		}//end if st has more tokens
		  		
  		 		if (!st.hasMoreTokens())   userTripITimeMin ="30";
				else if (st.hasMoreTokens())
				{
		  			userTripITimeMin =st.nextToken().trim();
		  		}//end if st has more tokens
		  		
				br.close();
			}//end try  
   			catch (FileNotFoundException fnfe) 
			{
				// Without the file, every option takes its built-in value.
				System.out.println(fnfe);
				
				 userDistrict        = "000";
	  		     userSchool          = "000";
				 allVal              = "N";
	  			 userYear            = "0000";
	  			 userGP              = "1";
	  			 userFirstPdCode     = "05";
	  			 userSchoolStartHour = "08";
	  			 userSchoolStartMin  = "50";
	  			 userLunchMin        = "30";
	  			 userInstructionMin  = "20";
	  			 userSchoolEndHour   = "15";
	  			 userSchoolEndMin    = "30";
	  			 fullPercentString   = ".51";
	  			 halfPercentString   = ".26";
	  			 userAutoAdmit       = "N";
	  			 userInactiveDate    = attendmisc.getDate();
	  			 userDrDefaultCode   = "02";
	  			 userTripDate        = attendmisc.getDate();
	  			 userTripReason      = "";
	  			 userTripOTimeHr     = "08";
	  			 userTripITimeHr     = "12";
	  			 userTripOTimeMin    = "50";
	  			 userTripITimeMin    = "30";	
			} // end catch block catch (FileNotFoundException fnfe)
		
	  		catch (IOException ioe)
			{
				// Other read errors are only printed. The fields keep whatever values parsing had
				// reached.
				System.out.println(ioe);
			} // end catch block catch (IOException ioe)
			
		} //end catch block catch (Exception pref)
	
  		
  		
  }//end of readATNDDASHOptions()

	/**
	 * Sets dateString and userDisplayDate to today as MM/dd/yyyy. getEarlyLateSetup calls this
	 * after readOptions, so a default date span built by build_default_preferences uses the value
	 * left by an earlier setup, which is null the first time.
	 */
	void getTheDate()
	{
		SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
		Date currentDate = new Date();
		dateString = formatter.format(currentDate);
		userDisplayDate = "";
		userDisplayDate = dateString;
	} //end getTheDate()

	/**
	 * Only the two date fields are routed here, and their focusLost handlers are empty.
	 */
	public void focusLost (FocusEvent fe)
	{
	 Object ob = fe.getSource();
	 if (ob==elDateFromjtf) elDateFromjtf_focusLost();
	 if (ob==elDateTojtf) elDateTojtf_focusLost();
	}

	/**
	 * Routes focus on the four time fields and the two date fields to their handlers. Any other
	 * source, such as the end-time label, is ignored.
	 */
	public void focusGained (FocusEvent fe)
	{
	
	 Object ob = fe.getSource();
	 if (ob==elLateArrivalBegTimejtf) elLateArrivalBegTimejtf_focusGained();		
	 if (ob==elLateArrivalEndTimejtf) elLateArrivalEndTimejtf_focusGained(); 			   
	 if (ob==elEarlyDepartBegTimejtf) elEarlyDepartBegTimejtf_focusGained(); 			     
	 if (ob==elEarlyDepartEndTimejtf) elEarlyDepartEndTimejtf_focusGained(); 			    
	 if (ob==elDateFromjtf) elDateFromjtf_focusGained(); 			         
	 if (ob==elDateTojtf) elDateTojtf_focusGained(); 			           
	
	}

/**
 * Opens GetATime for the late-arrival start field. A blank field is seeded with "08:00", the same
 * default that build_default_preferences and run use.
 */
void elLateArrivalBegTimejtf_focusGained()
{
	if(    elLateArrivalBegTimejtf.getText().toString().trim().equals("") |
	      (elLateArrivalBegTimejtf.getText().toString().trim()==null)        )
	      {
	         new GetATime ("08:00",elLateArrivalBegTimejtf, elLateArrivalEndTimeLabel);
	      }
	 else
	   {	         
	   new GetATime (elLateArrivalBegTimejtf.getText().trim(),elLateArrivalBegTimejtf, elLateArrivalEndTimeLabel);
	   }	
}

/**
 * Late-arrival end field, seeded with "09:00" when blank. There is no toggle flag for the time
 * fields, so every focus gain opens a new GetATime.
 */
void elLateArrivalEndTimejtf_focusGained()
{	
	if(    elLateArrivalEndTimejtf.getText().toString().trim().equals("") |
	      (elLateArrivalEndTimejtf.getText().toString().trim()==null))
	     {
	   	  new GetATime ( "09:00",elLateArrivalEndTimejtf, elEarlyDepartLabel);
       }
 else
 	 {
	   new GetATime (elLateArrivalEndTimejtf.getText().trim(),elLateArrivalEndTimejtf, elEarlyDepartLabel);
	 }	
}

/**
 * Early-departure start field, seeded with "14:00" when blank.
 */
void elEarlyDepartBegTimejtf_focusGained()
{
	if(    elEarlyDepartBegTimejtf.getText().toString().trim().equals("") |
	      (elEarlyDepartBegTimejtf.getText().toString().trim()==null))
	     {
	          new GetATime ("14:00",elEarlyDepartBegTimejtf, elEarlyDepartEndTimeLabel);
	     }
	 else
	 	 {
	         new GetATime (elEarlyDepartBegTimejtf.getText().trim(),elEarlyDepartBegTimejtf, elEarlyDepartEndTimeLabel);
	     }	
}

/**
 * Early-departure end field, seeded with "15:00" when blank.
 */
void elEarlyDepartEndTimejtf_focusGained()
{
	if((    elEarlyDepartEndTimejtf.getText().toString().trim().equals("") |
	    (  elEarlyDepartEndTimejtf.getText().toString().trim()==null))
	     )
	   {
	    new GetATime ("15:00",elEarlyDepartEndTimejtf, elDetailReportLabel);
	    } 
  else
  {
	   new GetATime (elEarlyDepartEndTimejtf.getText().trim(),elEarlyDepartEndTimejtf, elDetailReportLabel);
  }  
	   
}

    /**
     * The first focus gain opens a date picker seeded with the field's current text and sets the
     * flag. The next gain reads the chosen date and clears the flag, so the flag alternates
     * between opening the picker and taking its result.
     */
    void elDateFromjtf_focusGained() {
        if (!enteredGetADate) {
            enteredGetADate = true;
            newDate = new GetADate(elDateFromjtf.getText().trim(), "Select Date");
        } else {
            enteredGetADate = false;
            String tempDateS = newDate.UsersInputDate;
            // A cancelled or empty pick arrives as null. It is turned into an empty string so
            // FormatDate always gets a non-null value.
            if (tempDateS == null) {
                tempDateS = "";
            }
            FormatDate formatDate = new FormatDate(tempDateS);
            String formattedDateS = formatDate.returnFormattedDate;
            tempDateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
            elDateFromjtf.setText(tempDateS);
            // Focus moves to another component after the field is filled. Without this the field
            // would keep focus, and the next gain would open the picker again.
            elDateSpanToLabel.requestFocus();
        }
        
    }

    /**
     * Empty; the From field's work happens when it gains focus.
     */
    void elDateFromjtf_focusLost() {
       }

    void elDateTojtf_focusLost() {
            
    }

    /**
     * This uses the same two-step toggle as the From field, with its own flag and picker so the
     * two fields don't disturb each other.
     */
    void elDateTojtf_focusGained() {
        if (!enteredGetADate2) {
            enteredGetADate2 = true;
            newDate2 = new GetADate(elDateTojtf.getText().trim(), "Select Date");
        } else {
            enteredGetADate2 = false;
            String tempDateS = newDate2.UsersInputDate;
            if (tempDateS == null) {
                tempDateS = "";
            }
            FormatDate formatDate = new FormatDate(tempDateS);
            String formattedDateS = formatDate.returnFormattedDate;
            tempDateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
            elDateTojtf.setText(tempDateS);
            // Focus moves on to the checkbox so the To field does not reopen its picker straight
            // away.
            elSkipLeaveCodesckbx.requestFocus();
        }
    }

    /**
     * Loads the report settings for this district, school and login from stored preferences. If
     * they can't be read, it falls back to the comma-separated setup file, and failing that to
     * built-in defaults.
     */
    private void readOptions() {
        // String.valueOf(null) yields the text "null", so that text is mapped back to an empty key
        // part. A field that really holds "null" is treated the same way.
        String securityDistrict = String.valueOf(schoolDistrictS).trim();
        if (securityDistrict.equals("null")) {
            securityDistrict = "";
        }
        String securitySchool = String.valueOf(schoolNumberS).trim();
        if (securitySchool.equals("null")) {
            securitySchool = "";
        }
        String securityLogin = String.valueOf(LoginS).trim();
        if (securityLogin.equals("null")) {
            securityLogin = "";
        }
        // All ten settings are read inside one try, so the first failing read sends the whole load
        // to the file fallback.
        myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "atEarlyLate", Master.getConnection()); //open the preferences for this user
        try {
            // The Year key saved by run and build_default_preferences is not read here. The year
            // field uses userYear instead.
            elGradeFromString = myPreferences.getPreference("GradeFrom");
            elGradeToString = myPreferences.getPreference("GradeTo");
            elDateFromString = myPreferences.getPreference("DateFrom");
            elDateToString = myPreferences.getPreference("DateTo");
            elLateArrivalBegTimeString = myPreferences.getPreference("LateBeginTime");
            elLateArrivalEndTimeString = myPreferences.getPreference("LateEndTime");
            elEarlyDepartBegTimeString = myPreferences.getPreference("EarlyBeginTime");
            elEarlyDepartEndTimeString = myPreferences.getPreference("EarlyEndTime");
            elNoLateArrivalsString = myPreferences.getPreference("NumOfLate");
            elNoEarlyDepartString = myPreferences.getPreference("NumOfEarly");
        }
        catch (Exception prefError) { //preferences could not be read, fall back to the setup file
            try {
                // The setup file is a single line of comma-separated values.
                BufferedReader br = new BufferedReader(new FileReader("txt\\earlyLateSetup.txt"));
                String line = br.readLine(); //reads a line from the file
                StringTokenizer st = new StringTokenizer(line, ",");

                if ((!st.hasMoreTokens()) || (!st.hasMoreTokens())) {
                } else {
                    // The first field of the line is not a setting and is skipped.
                    st.nextToken(); //skip the leading field
                }
                // From here on the fields are taken strictly by position: grade from, grade to,
                // date from, date to, late begin, late end, early begin, early end, number late,
                // number early. A field missing at the end of the line leaves that setting null.
                // Reordering these blocks changes which value lands in which setting.
                if (!st.hasMoreTokens()) {
                    // For the text "X,06,08,09/01/2023,..." the X is skipped, grade from becomes
                    // "06", grade to becomes "08" and date from becomes "09/01/2023".
                    elGradeFromString = null;
                } else if (st.hasMoreTokens()) {
                    elGradeFromString = st.nextToken().trim();
                }
                if (!st.hasMoreTokens()) {
                    elGradeToString = null;
                } else if (st.hasMoreTokens()) {
                    elGradeToString = st.nextToken().trim();
                }
                if (!st.hasMoreTokens()) {
                    elDateFromString = null;
                } else if (st.hasMoreTokens()) {
                    elDateFromString = st.nextToken().trim();
                }
                if (!st.hasMoreTokens()) {
                    elDateToString = null;
                } else if (st.hasMoreTokens()) {
                    elDateToString = st.nextToken().trim();
                }
                if (!st.hasMoreTokens()) {
                    elLateArrivalBegTimeString = null;
                } else if (st.hasMoreTokens()) {
                    elLateArrivalBegTimeString = st.nextToken().trim();
                }
                if (!st.hasMoreTokens()) {
                    elLateArrivalEndTimeString = null;
                } else if (st.hasMoreTokens()) {
                    elLateArrivalEndTimeString = st.nextToken().trim();
                }
                if (!st.hasMoreTokens()) {
                    elEarlyDepartBegTimeString = null;
                } else if (st.hasMoreTokens()) {
                    elEarlyDepartBegTimeString = st.nextToken().trim();
                }
                if (!st.hasMoreTokens()) {
                    elEarlyDepartEndTimeString = null;
                } else if (st.hasMoreTokens()) {
                    elEarlyDepartEndTimeString = st.nextToken().trim();
                }
                if (!st.hasMoreTokens()) {
                    elNoLateArrivalsString = null;
                } else if (st.hasMoreTokens()) {
                    elNoLateArrivalsString = st.nextToken().trim();
                }
                if (!st.hasMoreTokens()) {
                    elNoEarlyDepartString = null;
                } else if (st.hasMoreTokens()) {
                    elNoEarlyDepartString = st.nextToken().trim();
                }
                // The two fields after the ten settings are read and discarded.
                if ((!st.hasMoreTokens()) || (!st.hasMoreTokens())) {
                } else {
                    st.nextToken().trim();
                }
                if ((!st.hasMoreTokens()) || (!st.hasMoreTokens())) {
                } else {
                    st.nextToken().trim();
                }
                br.close();
                // The values from the file are written back into preferences so later loads find
                // them there. A failure to save is ignored, and the values already read stay in
                // use for this session.
                try { //set the preferences from what is in the file
                    myPreferences.setPreference("GradeFrom", elGradeFromString);
                    myPreferences.setPreference("GradeTo", elGradeToString);
                    myPreferences.setPreference("DateFrom", elDateFromString);
                    myPreferences.setPreference("DateTo", elDateToString);
                    myPreferences.setPreference("LateBeginTime", elLateArrivalBegTimeString);
                    myPreferences.setPreference("LateEndTime", elLateArrivalEndTimeString);
                    myPreferences.setPreference("EarlyBeginTime", elEarlyDepartBegTimeString);
                    myPreferences.setPreference("EarlyEndTime", elEarlyDepartEndTimeString);
                    myPreferences.setPreference("NumOfLate", elNoLateArrivalsString);
                    myPreferences.setPreference("NumOfEarly", elNoEarlyDepartString);
                } catch (Exception pref) {
                }
            } catch (FileNotFoundException fnfe) {
                // With no setup file, or an unreadable one, built-in defaults are used and stored.
                build_default_preferences();
            } catch (IOException ioe) {
                build_default_preferences();
            }
        }
    }

    /** 
     * built in the event that the file setup doesn't exist
     */
    private void build_default_preferences() {
        // Year, user district and user school are stored only on this default path. The file
        // fallback never sets them.
        elYearString = userYear;
        // A grade range of -1 to 99 leaves no grade filtered out.
        elGradeFromString = "-1";
        elGradeToString = "99";
        // Both ends of the date span start at the user's display date, so the default report
        // covers a single day.
        elDateFromString = userDisplayDate;
        elDateToString = userDisplayDate;
        // These four times match the values GetATime is seeded with for blank fields and the
        // defaults run applies.
        elLateArrivalBegTimeString = "08:00";
        elLateArrivalEndTimeString = "09:00";
        elEarlyDepartBegTimeString = "14:00";
        elEarlyDepartEndTimeString = "15:00";
        // The default threshold is 3 late arrivals and 3 early departures.
        elNoLateArrivalsString = "3";
        elNoEarlyDepartString = "3";
        // getEarlyLateSetup then sets district and school again for hasKP users. Other users'
        // combos try to select "000".
        userDistrict = "000";
        userSchool = "000";
        String securityDistrict = String.valueOf(schoolDistrictS).trim();
        if (securityDistrict.equals("null")) {
            securityDistrict = "";
        }
        String securitySchool = String.valueOf(schoolNumberS).trim();
        if (securitySchool.equals("null")) {
            securitySchool = "";
        }
        String securityLogin = String.valueOf(LoginS).trim();
        if (securityLogin.equals("null")) {
            securityLogin = "";
        }
        // A new preferences store is opened with the same district, school and login key parts as
        // in readOptions.
        myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "atEarlyLate", Master.getConnection()); //opens preferences
        try {
            // A failure to store is ignored, and the values set above are still used for this
            // setup.
            myPreferences.setPreference("Year", elYearString);
            myPreferences.setPreference("GradeFrom", elGradeFromString);
            myPreferences.setPreference("GradeTo", elGradeToString);
            myPreferences.setPreference("DateFrom", elDateFromString);
            myPreferences.setPreference("DateTo", elDateToString);
            myPreferences.setPreference("LateBeginTime", elLateArrivalBegTimeString);
            myPreferences.setPreference("LateEndTime", elLateArrivalEndTimeString);
            myPreferences.setPreference("EarlyBeginTime", elEarlyDepartBegTimeString);
            myPreferences.setPreference("EarlyEndTime", elEarlyDepartEndTimeString);
            myPreferences.setPreference("NumOfLate", elNoLateArrivalsString);
            myPreferences.setPreference("NumOfEarly", elNoEarlyDepartString);
            myPreferences.setPreference("UserDistrict", userDistrict);
            myPreferences.setPreference("UserSchool", userSchool);
        } catch (Exception prefError) {
        }
    }

    /**
     * Builds a tooltip from the code reader entries under the given key. The pieces are joined
     * with no separator. The result is also kept in shared static fields, so every caller
     * overwrites the last one.
     */
    public static String getToolTipFromManual(String key) {
        manualToolTipTree = new TreeMap();
        manualToolTipVector = new Vector();
        // master must already be set by a constructor, or this call throws.
        manualToolTipTree = master.getCodeReader().getCodes(key);
        // A null or empty result gives a fixed "not available" message that names the key.
        if ((manualToolTipTree == null) || (manualToolTipTree.isEmpty())) {
            manualToolTipVector = null;
            manualTokenString = "";
            manualTokenString = "Tool Tip not available for " + key + ".";
        } else { //we do have something to display!
            manualToolTipVector = MiscFunctions.codeReaderParser(manualToolTipTree);
            manualTokenString = "";
            for (int i = 0; i < manualToolTipVector.size(); i++) {
                // Each parsed entry is cast to String, so the parser must return Strings.
                manualTokenString += (String) manualToolTipVector.elementAt(i);
            }
        }
        return manualTokenString;
    }

    /**
     * This builds the same report text as detPrintBtn_actionPerformed, so a layout change must be
     * made in both.
     */
    void detPrintBtn_keyTyped(KeyEvent ke) {
        if (ke.getSource() == detPrintBtn) {
            // The text is rebuilt from the table on every print. getValueAt on the JTable reads
            // through the sorter, so the rows print in the order currently shown.
            printDetText = "";
            // Each table row becomes one fixed-width text line. Every cell is trimmed to a set
            // width so the columns line up in the printout.
            for (int i = 0; i < elDetTable.getRowCount(); i++) {
                printDetNAME = elDetTable.getValueAt(i, 0).toString().trim();
                printDetNAME = atMisc.trimStringToFifteen(printDetNAME);
                printDetSID = elDetTable.getValueAt(i, 1).toString().trim();
                printDetSID = atMisc.trimStringToSevenForNumbers(printDetSID);
                printDetGRADE = elDetTable.getValueAt(i, 2).toString().trim();
                // A blank grade is padded to two spaces to keep the column width.
                if(printDetGRADE.equals("")){
                    printDetGRADE = "  ";
                }                
                printDetHOMEROOM = elDetTable.getValueAt(i, 3).toString().trim();
                printDetHOMEROOM = atMisc.trimStringToFifteen(printDetHOMEROOM);
                printDetRECDATE = elDetTable.getValueAt(i, 4).toString().trim();
                printDetRECDATE = atMisc.trimStringToTen(printDetRECDATE);
                printDetOTIME = elDetTable.getValueAt(i, 5).toString().trim();
                printDetOTIME = atMisc.trimStringToFiveForNumbers(printDetOTIME);
                printDetOCODE = elDetTable.getValueAt(i, 6).toString().trim();
                printDetOCODE = atMisc.trimStringToFourForNumbers(printDetOCODE);
                printDetOREASON = elDetTable.getValueAt(i, 7).toString().trim();
                printDetOREASON = atMisc.trimStringToFifteen(printDetOREASON);
                printDetITIME = elDetTable.getValueAt(i, 8).toString().trim();
                printDetITIME = atMisc.trimStringToFiveForNumbers(printDetITIME);
                printDetICODE = elDetTable.getValueAt(i, 9).toString().trim();
                printDetICODE = atMisc.trimStringToFourForNumbers(printDetICODE);
                printDetIREASON = elDetTable.getValueAt(i, 10).toString().trim();
                printDetIREASON = atMisc.trimStringToFifteen(printDetIREASON);
                printDetText += printDetNAME + " " + printDetSID + " " +
                                printDetGRADE + " " + printDetHOMEROOM + " " +
                                printDetRECDATE + " " + printDetOTIME + " " +
                                printDetOCODE + " " + printDetOREASON + " " +
                                printDetITIME + " " + printDetICODE + " " + printDetIREASON +
                                "\n";
            }
            // The header and subheader come before the rows in the printed text, and are also
            // passed on their own.
            new PrintPrep(aheader + "" + subHeader + "" + printDetText, 1000, aheader + "" + subHeader, "l", 7);
        }

    }

    /**
     * This is the same text build as the key handler, fired when the button is activated.
     */
    void detPrintBtn_actionPerformed(ActionEvent e) {
        if (e.getSource() == detPrintBtn) {
            printDetText = "";
            // One line per table row, with each cell cut to a fixed width. Any change must be kept
            // in step with detPrintBtn_keyTyped.
            for (int i = 0; i < elDetTable.getRowCount(); i++) {
                printDetNAME = elDetTable.getValueAt(i, 0).toString().trim();
                printDetNAME = atMisc.trimStringToFifteen(printDetNAME);
                printDetSID = elDetTable.getValueAt(i, 1).toString().trim();
                printDetSID = atMisc.trimStringToSevenForNumbers(printDetSID);
                printDetGRADE = elDetTable.getValueAt(i, 2).toString().trim();
                // A blank grade becomes two spaces so the later columns stay aligned.
                if(printDetGRADE.equals("")){
                    printDetGRADE = "  ";
                }
                printDetHOMEROOM = elDetTable.getValueAt(i, 3).toString().trim();
                printDetHOMEROOM = atMisc.trimStringToFifteen(printDetHOMEROOM);
                printDetRECDATE = elDetTable.getValueAt(i, 4).toString().trim();
                printDetRECDATE = atMisc.trimStringToTen(printDetRECDATE);
                printDetOTIME = elDetTable.getValueAt(i, 5).toString().trim();
                printDetOTIME = atMisc.trimStringToFiveForNumbers(printDetOTIME);
                printDetOCODE = elDetTable.getValueAt(i, 6).toString().trim();
                printDetOCODE = atMisc.trimStringToFourForNumbers(printDetOCODE);
                printDetOREASON = elDetTable.getValueAt(i, 7).toString().trim();
                printDetOREASON = atMisc.trimStringToFifteen(printDetOREASON);
                printDetITIME = elDetTable.getValueAt(i, 8).toString().trim();
                printDetITIME = atMisc.trimStringToFiveForNumbers(printDetITIME);
                printDetICODE = elDetTable.getValueAt(i, 9).toString().trim();
                printDetICODE = atMisc.trimStringToFourForNumbers(printDetICODE);
                printDetIREASON = elDetTable.getValueAt(i, 10).toString().trim();
                printDetIREASON = atMisc.trimStringToFifteen(printDetIREASON);

                printDetText += printDetNAME + " " + printDetSID + " " +
                                printDetGRADE + " " + printDetHOMEROOM + " " +
                                printDetRECDATE + " " + printDetOTIME + " " +
                                printDetOCODE + " " + printDetOREASON + " " +
                                printDetITIME + " " + printDetICODE + " " + printDetIREASON +
                                "\n";
            }
            // aheader and subHeader are static and are rewritten by every run. This prints the
            // headers of the latest report built, whichever kind it was.
            new PrintPrep(aheader + "" + subHeader + "" + printDetText, 1000, aheader + "" + subHeader, "l", 7);
        }

    }

    /**
     * The fixed version text is added to every window title in this form.
     */
    String getVersion() {
        return ("10.14.11.11 JTR");
    }

	/**
	 * Holds the report run. It extends Thread, but both OK handlers call run directly, so
	 * everything below happens on the event thread.
	 */
	class DoActThread extends Thread {
		/**
		 * The report listeners below are given this DoActThread object. earlyLate is the enclosing
		 * form, reached through it.
		 */
		final atEarlyLate earlyLate = atEarlyLate.this;

		public void run() {
			// The summary limits are checked before anything else because they are parsed with
			// Integer.parseInt further down, and an empty field would throw there.
			if(elSummaryReportckbx.isSelected() & elNoLateArrivalsjtf.getText().toString().trim().equals("")) {
				JOptionPane.showMessageDialog(null, "If \"Summary Report\" is selected, there needs to be \nnumbers in the textfields for \"No. Late Arrivals\" and \"No. Early Departures!\"", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			if(elSummaryReportckbx.isSelected() & elNoEarlyDepartjtf.getText().toString().trim().equals("")) {
				JOptionPane.showMessageDialog(null, "If \"Summary Report\" is selected, there needs to be \nnumbers in the textfields for \"No. Late Arrivals\" and \"No. Early Departures!\"", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			// The check boxes are copied into static flags, and from here on the query and report
			// blocks read only the flags.
			if(elSkipLeaveCodesckbx.isSelected()) {
				elSkipLeaveCodes = true;
			} else if(!elSkipLeaveCodesckbx.isSelected()) {
				elSkipLeaveCodes = false;
			}
			if(elDetailReportckbx.isSelected()) {
				elDetailReport = true;
			} else if(!elDetailReportckbx.isSelected()) {
				elDetailReport = false;
			}
			if(elSummaryReportckbx.isSelected()) {
				elSummaryReport = true;
			} else if(!elSummaryReportckbx.isSelected()) {
				elSummaryReport = false;
			}
			if(elAlphaOrderckbx.isSelected()) {
				elAlphaOrder = true;
			} else if(!elAlphaOrderckbx.isSelected()) {
				elAlphaOrder = false;
			}
			if(elGradeOrderckbx.isSelected()) {
				elGradeOrder = true;
			} else if(!elGradeOrderckbx.isSelected()) {
				elGradeOrder = false;
			}
			if(elHROrderckbx.isSelected()) {
				elHROrder = true;
			} else if(!elHROrderckbx.isSelected()) {
				elHROrder = false;
			}
			// The year must be exactly four characters, for example "2324". The KeyWatcher on the
			// field limits what can be typed into it.
			if(elYearjtf.getText().toString().trim().equals("")) {
				JOptionPane.showMessageDialog(null, "Please enter 4 numbers into the \"Year\" field!", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			} else if((elYearjtf.getText().toString().trim().length()) != 4) {
				JOptionPane.showMessageDialog(null, "Please enter 4 numbers into the \"Year\" field!", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			// Grades must be exactly two characters, so "05" and "-1" pass but "5" fails.
			if(elGradeFromjtf.getText().toString().trim().equals("")) {
				JOptionPane.showMessageDialog(null, "Please enter 2 numbers into the \"Grade From\" field!", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			} else if((elGradeFromjtf.getText().toString().trim().length()) != 2) {
				JOptionPane.showMessageDialog(null, "Please enter 2 numbers into the \"Grade From\" field!", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			if(elGradeTojtf.getText().toString().trim().equals("")) {
				JOptionPane.showMessageDialog(null, "Please enter 2 numbers into the \"Grade To\" field!", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			} else if((elGradeTojtf.getText().toString().trim().length()) != 2) {
				JOptionPane.showMessageDialog(null, "Please enter 2 numbers into the \"Grade To\" field!", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			// Only emptiness is checked here. The hh:mm format is assumed by the parse below.
			if(elLateArrivalBegTimejtf.getText().toString().trim().equals("")) {
				JOptionPane.showMessageDialog(null, "Please enter a time in the \"Late Arrival - Beginning Time\" field!", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			if(elLateArrivalEndTimejtf.getText().toString().trim().equals("")) {
				JOptionPane.showMessageDialog(null, "Please enter a time in the \"Late Arrival - End Time\" field!", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			if(elEarlyDepartBegTimejtf.getText().toString().trim().equals("")) {
				JOptionPane.showMessageDialog(null, "Please enter a time in the \"Early Departures - Beginning Time\" field!", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			if(elEarlyDepartEndTimejtf.getText().toString().trim().equals("")) {
				JOptionPane.showMessageDialog(null, "Please enter a time in the \"Early Departures - End Time\" field!", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			// At least one sort box must be checked. The box handlers keep at most one checked, so
			// exactly one order flag is true after this.
			if(!elAlphaOrderckbx.isSelected() & !elGradeOrderckbx.isSelected() & !elHROrderckbx.isSelected()) {
				JOptionPane.showMessageDialog(null, "Please select either Alpha, Grade or Homeroom order!", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			// From here on the static option strings hold the form's values. The print headers,
			// the popups and the saved preferences all read them.
			elYearString = ""; elYearString = elYearjtf.getText().toString().trim();
			elGradeFromString = ""; elGradeFromString = elGradeFromjtf.getText().toString().trim();
			elGradeToString = ""; elGradeToString = elGradeTojtf.getText().toString().trim();
			elDateFromString = ""; elDateFromString = elDateFromjtf.getText().toString().trim();			
			elDateToString = ""; elDateToString = elDateTojtf.getText().toString().trim();
			elLateArrivalBegTimeString = ""; elLateArrivalBegTimeString = elLateArrivalBegTimejtf.getText().toString().trim();
			elLateArrivalEndTimeString = ""; elLateArrivalEndTimeString = elLateArrivalEndTimejtf.getText().toString().trim();
			elEarlyDepartBegTimeString = ""; elEarlyDepartBegTimeString = elEarlyDepartBegTimejtf.getText().toString().trim();
			elEarlyDepartEndTimeString = ""; elEarlyDepartEndTimeString = elEarlyDepartEndTimejtf.getText().toString().trim();
			elNoLateArrivalsString = ""; elNoLateArrivalsString = elNoLateArrivalsjtf.getText().toString().trim();
			elNoEarlyDepartString = ""; elNoEarlyDepartString = elNoEarlyDepartjtf.getText().toString().trim();
			// Times are expected as "hh:mm". The hour is the first two characters and the minute
			// is everything after the third. For example, "08:15" gives 8 and 15, while "8:15"
			// fails or misparses. The empty-value defaults below are set only after this parsing,
			// so they never feed these numbers.
			elIntLateArrivalBegHr = Integer.parseInt(elLateArrivalBegTimeString.trim().substring(0,2));
			elIntLateArrivalBegMin = Integer.parseInt(elLateArrivalBegTimeString.trim().substring(3));
			elIntLateArrivalEndHr = Integer.parseInt(elLateArrivalEndTimeString.trim().substring(0,2));
			elIntLateArrivalEndMin = Integer.parseInt(elLateArrivalEndTimeString.trim().substring(3));
			// Converts the late-arrival bounds to minutes since midnight. For example, 09:00
			// becomes 540, which matches how check-in times are converted in the row loop.
			elIntLateArrivalBegTime = (60 * elIntLateArrivalBegHr) + elIntLateArrivalBegMin;
			elIntLateArrivalEndTime = (60 * elIntLateArrivalEndHr) + elIntLateArrivalEndMin;
			// The early-departure bounds use the same conversion. "14:00" gives 840 and "15:00"
			// gives 900, so a check-out at 14:30 (870) falls inside the window.
			elIntEarlyDepartBegHr = Integer.parseInt(elEarlyDepartBegTimeString.trim().substring(0,2));
			elIntEarlyDepartBegMin = Integer.parseInt(elEarlyDepartBegTimeString.trim().substring(3));
			elIntEarlyDepartEndHr = Integer.parseInt(elEarlyDepartEndTimeString.trim().substring(0,2));
			elIntEarlyDepartEndMin = Integer.parseInt(elEarlyDepartEndTimeString.trim().substring(3));
			elIntEarlyDepartBegTime = (60 * elIntEarlyDepartBegHr) + elIntEarlyDepartBegMin;
			elIntEarlyDepartEndTime = (60 * elIntEarlyDepartEndHr) + elIntEarlyDepartEndMin;
			// The limits are parsed before the "3" defaults below are applied. Empty fields are
			// already rejected above only when the summary report is selected, so a detail-only
			// run with an empty or non-numeric field is stopped here with a message.
			try {
				elIntNoLateArrivals = Integer.parseInt(elNoLateArrivalsString.trim());
				elIntNoEarlyDepart = Integer.parseInt(elNoEarlyDepartString.trim());
			} catch(NumberFormatException nfe) {
				JOptionPane.showMessageDialog(null, "Please enter numbers in the textfields for \"No. Late Arrivals\" and \"No. Early Departures!\"", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			System.out.println("userSchool0:" + userSchool + " " + hasKP + " " + Permit);
			// Users with hasKP at school "700" pick the school from the combo; other hasKP users
			// are fixed to their login's own school and district.
			if(hasKP && userSchool.trim().equals("700")) {
				//the user chooses the school within the district
				userSchool = schoolCombo.getSelectedItem().toString().trim();
				StringTokenizer st = new StringTokenizer(userSchool);
				//check if sponsor file is correct
				if(!st.hasMoreTokens()) {
					JOptionPane.showMessageDialog(elDialog, "Please check the sponsor file!");
					elDialog.setCursor(defCur);
					return;
				}
				// The school is the first whitespace-separated token of the combo item.
				if(st.hasMoreTokens()) {
					userSchool = st.nextToken().trim();
				}
				// The district combo items are bare district values from getDistrictVector2, so
				// the whole item is used with no split.
				userDistrict = districtCombo.getSelectedItem().toString().trim();
				if(userSchool.equals("000")) {
					JOptionPane.showMessageDialog(elDialog, "School \"000\" not found!");
					elDialog.setCursor(defCur);
					return;
				}
			} else if(hasKP && !userSchool.trim().equals("700")) {
				//use the login's own school and district
				userSchool = schoolNumberS;
				userDistrict = schoolDistrictS;
			} else {
				//use the districtCombo and the schoolCombo
				userSchool = schoolCombo.getSelectedItem().toString().trim();
				StringTokenizer st = new StringTokenizer(userSchool);
				//check if sponsor file is correct
				if(!st.hasMoreTokens()) {
					JOptionPane.showMessageDialog(elDialog, "Please check the sponsor file!");
					elDialog.setCursor(defCur);
					return;
				}
				if(st.hasMoreTokens()) {
					userSchool = st.nextToken().trim();
				}
				userDistrict = districtCombo.getSelectedItem().toString().trim();
				if(userSchool.equals("000")) {
					JOptionPane.showMessageDialog(elDialog, "School \"000\" not found!");
					elDialog.setCursor(defCur);
					return;
				}
			}//end if else
			// equals(null) is always false for a non-null string, so only the empty test has any
			// effect in these default checks.
			if(elYearString.equals(null) | elYearString.equals("")) {
				elYearString = "0102";
			}
			if(elGradeFromString.equals(null) | elGradeFromString.equals("")) {
				elGradeFromString = "-1";
			}
			if(elGradeToString.equals(null) | elGradeToString.equals("")) {
				elGradeToString = "99";
			}
			// The year, grade, time and limit values cannot be empty at this point, because empty
			// ones were rejected above or failed to parse. The date defaults are therefore the
			// ones that can take effect: an empty date becomes today's display date from
			// getTheDate.
			if(elDateFromString.equals(null) | elDateFromString.equals("")) {
				elDateFromString = userDisplayDate;
			}
			if(elDateToString.equals(null) | elDateToString.equals("")) {
				elDateToString = userDisplayDate;
			}
			if(elLateArrivalBegTimeString.equals(null) | elLateArrivalBegTimeString.equals("")) {
				elLateArrivalBegTimeString = "08:00";
			}
			if(elLateArrivalEndTimeString.equals(null) | elLateArrivalEndTimeString.equals("")) {
				elLateArrivalEndTimeString = "09:00";
			}
			if(elEarlyDepartBegTimeString.equals(null) | elEarlyDepartBegTimeString.equals("")) {
				elEarlyDepartBegTimeString = "14:00";
			}
			if(elEarlyDepartEndTimeString.equals(null) | elEarlyDepartEndTimeString.equals("")) {
				elEarlyDepartEndTimeString = "15:00";
			}
			if(elNoLateArrivalsString.equals(null) | elNoLateArrivalsString.equals("")) {
				elNoLateArrivalsString = "3";
			}
			if(elNoEarlyDepartString.equals(null) | elNoEarlyDepartString.equals("")) {
				elNoEarlyDepartString = "3";
			}
			// An empty district or school is saved as "000".
			if(userDistrict.equals(null) || userDistrict.equals("")) {
				userDistrict = "000";
			}
			if(userSchool.equals(null) || userSchool.equals("")) {
				userSchool = "000";
			}
			//save the entered values as the user's preferences
			String securityDistrict = String.valueOf(schoolDistrictS).trim();
			if(securityDistrict.equals("null")) {
				securityDistrict = "";
			}
			String securitySchool = String.valueOf(schoolNumberS).trim();
			if(securitySchool.equals("null")) {
				securitySchool = "";
			}
			String securityLogin = String.valueOf(LoginS).trim();
			if(securityLogin.equals("null")) {
				securityLogin = "";
			}
			myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "atEarlyLate", master.getConnection());
			try{
				myPreferences.setPreference("Year", elYearString);
				myPreferences.setPreference("GradeFrom", elGradeFromString);
				myPreferences.setPreference("GradeTo", elGradeToString);
				myPreferences.setPreference("DateFrom", elDateFromString);
				myPreferences.setPreference("DateTo", elDateToString);
				myPreferences.setPreference("LateBeginTime", elLateArrivalBegTimeString);
				myPreferences.setPreference("LateEndTime", elLateArrivalEndTimeString);
				myPreferences.setPreference("EarlyBeginTime", elEarlyDepartBegTimeString);
				myPreferences.setPreference("EarlyEndTime", elEarlyDepartEndTimeString);
				myPreferences.setPreference("NumOfLate", elNoLateArrivalsString);
				myPreferences.setPreference("NumOfEarly", elNoEarlyDepartString);				
				myPreferences.setPreference("UserDistrict", userDistrict);
				myPreferences.setPreference("UserSchool", userSchool);				
			} catch(Exception prefError){ }
			if(elSkipLeaveCodes) {
				// Adds a leave-code filter to every query below. The queries already contain the
				// same condition, so this clause only repeats it.
				skipLeaveCode = " AND stu0001.stlcode is null ";
			} else {
				skipLeaveCode = "";
			}
			try {
				// Only the display text of the field is used. The two-character codes kept by the
				// picker are not read during the run.
				excludeCodes = jtfSkipCodes.getText();
				if(excludeCodes == null) {
					excludeCodes = "";
				}
				//trim it to ensure no blanks, just in case
				excludeCodes = excludeCodes.trim();
			} catch(Exception getExcludeCodesEx) {
				System.out.println("exception getExcludeCodesEx is:  " + getExcludeCodesEx.toString());
				System.out.println("unable to parse exclusion codes for atnd records checking");
			}
			System.out.println("userSchool2:" + userSchool + " " + hasKP);
			// The parameter order must match the ? placeholders of the query built below. Each
			// branch resets this vector and then adds the school (and district where used),
			// followed by addSpanParams.
			Vector elParams = new Vector(1,1);
			//IF DETAIL REPORT
			if(elDetailReport) {
				//kp page
				if(hasKP && userSchool.equals("700")) {
					// Alpha order sorts by surname, then first name, then middle name.
					if(elAlphaOrder && !elGradeOrder && !elHROrder) {
						//alpha order
						elSelect = "SELECT DISTINCT " +
						"stu0001.stlname, " +
						"stu0001.stfname, " +
						"stu0001.stmidname, " +
						"stu0001.stgrade, " +
						"stu0001.sthomeroom, " +
						"stu0001.stsidno, " +
						"stschool," +
						"stu0001.stteam, " +
						"attendance.atrecdate, " +
						"attendance.atcohr, " +
						"attendance.atcomin, " +
						"attendance.atcocd, " +
						"attendance.atcoe, " +
						"attendance.atcoreason, " +
						"attendance.atcihr, " +
						"attendance.atcimin, " +
						"attendance.atcie, " +
						"attendance.atcicd, " +
						"attendance.atcireason , " +
						"attendance.atdrexcuse "+
						"FROM attendance, stu0001 " +
						"WHERE stu0001.stlcode is null " +
						"AND stu0001.stold != 'Y' " +
						"AND stu0001.stschool = ? ";
						elParams.removeAllElements();
						elParams.addElement(userSelectedSchool);
						//leave out code 14
						elSelect = elSelect + " AND (atcocd not in ('14') and (atcicd is null or atcicd not in ('14'))) ";
						// In the "700" branches, the district placeholder is added only for
						// district "900", so the parameter list and the SQL grow together.
						if(userSelectedDistrict.equals("900")) {
							elSelect = elSelect + "AND stu0001.stdistrict = ? ";
							elParams.addElement(userSelectedDistrict);
						}
						elSelect = elSelect + "AND stdistrict = atdistrict " +
						"AND stu0001.stsidno = attendance.atsidno " +
						"AND to_number(stu0001.stgrade,'00') >= ? AND " +
						"to_number(stu0001.stgrade,'00') <= ? AND stu0001.styear = ? " +
						"AND attendance.atrecdate >= ? AND " +
						"attendance.atrecdate <= ?" + skipLeaveCode +
						" ORDER BY stu0001.stlname, stu0001.stfname, stu0001.stmidname";
						// With district "900" the list is school, district and the five span
						// values, seven in all. Otherwise it has six, which matches the six
						// placeholders.
						addSpanParams(elParams);
					} else if(!elAlphaOrder && elGradeOrder && !elHROrder) {
						//grade order
						elSelect = "SELECT DISTINCT " +
						"stu0001.stlname, " +
						"stu0001.stfname, " +
						"stu0001.stmidname, " +
						"stu0001.stgrade, " +
						"stu0001.sthomeroom, " +
						"stu0001.stsidno, " +
						"stschool," +
						"stu0001.stteam, " +
						"attendance.atrecdate, " +
						"attendance.atcohr, " +
						"attendance.atcomin, " +
						"attendance.atcocd, " +
						"attendance.atcoe, " +
						"attendance.atcoreason, " +
						"attendance.atcihr, " +
						"attendance.atcimin, " +
						"attendance.atcie, " +
						"attendance.atcicd, " +
						"attendance.atcireason , " +
						"attendance.atdrexcuse "+
						"FROM attendance, stu0001 " +
						"WHERE stu0001.stlcode is null " +
						"AND stu0001.stold != 'Y' " +
						"AND stu0001.stschool = ? ";
						// Grade order sorts by the stored stgrade value, while the range filter
						// compares it through to_number.
						elParams.removeAllElements();
						elParams.addElement(userSelectedSchool);
						//leave out code 14
						elSelect = elSelect + " AND (atcocd not in ('14') and (atcicd is null or atcicd not in ('14'))) ";
						if(userSelectedDistrict.equals("900")) {
							elSelect = elSelect + "AND stu0001.stdistrict = ? ";
							elParams.addElement(userSelectedDistrict);
						}
						elSelect = elSelect + "AND stdistrict = atdistrict " +
						"AND stu0001.stsidno = attendance.atsidno " +
						"AND to_number(stu0001.stgrade,'00') >= ? AND " +
						"to_number(stu0001.stgrade,'00') <= ? AND stu0001.styear = ? " +
						"AND attendance.atrecdate >= ? AND " +
						"attendance.atrecdate <= ?" + skipLeaveCode +
						" ORDER BY stu0001.stgrade, stu0001.stlname, stu0001.stfname, stu0001.stmidname";
						addSpanParams(elParams);
					} else if(!elAlphaOrder && !elGradeOrder && elHROrder) {
						//homeroom order
						elSelect = "SELECT DISTINCT " +
						"stu0001.stlname, " +
						"stu0001.stfname, " +
						"stu0001.stmidname, " +
						"stu0001.stgrade, " +
						"stu0001.sthomeroom, " +
						"stu0001.stsidno, " +
						"stschool," +
						"stu0001.stteam, " +
						"attendance.atrecdate, " +
						"attendance.atcohr, " +
						"attendance.atcomin, " +
						"attendance.atcocd, " +
						"attendance.atcoe, " +
						"attendance.atcoreason, " +
						"attendance.atcihr, " +
						"attendance.atcimin, " +
						"attendance.atcie, " +
						"attendance.atcicd, " +
						"attendance.atcireason , " +
						"attendance.atdrexcuse "+
						"FROM attendance, stu0001 " +
						"WHERE stu0001.stlcode is null " +
						"AND stu0001.stold != 'Y' " +
						"AND stu0001.stschool = ? ";
						// Homeroom order sorts by sthomeroom, then by name.
						elParams.removeAllElements();
						elParams.addElement(userSelectedSchool);
						//leave out code 14
						elSelect = elSelect + " AND (atcocd not in ('14') and (atcicd is null or atcicd not in ('14'))) ";
						if(userSelectedDistrict.equals("900")) {
							elSelect = elSelect + "AND stu0001.stdistrict = ? ";
							elParams.addElement(userSelectedDistrict);
						}
						elSelect = elSelect + "AND stdistrict = atdistrict " +
						"AND stu0001.stsidno = attendance.atsidno " +
						"AND to_number(stu0001.stgrade,'00') >= ? AND " +
						"to_number(stu0001.stgrade,'00') <= ? AND stu0001.styear = ? " +
						"AND attendance.atrecdate >= ? AND " +
						"attendance.atrecdate <= ?" + skipLeaveCode +
						" ORDER BY stu0001.sthomeroom, stu0001.stlname, stu0001.stfname, stu0001.stmidname";
						addSpanParams(elParams);
					}
				} else if(!hasKP && userSchool.equals("700")) {
					// Users without pk whose selected school is "700" get the same three queries
					// as the hasKP case.
					if(elAlphaOrder && !elGradeOrder && !elHROrder) {
						//alpha order
						elSelect = "SELECT DISTINCT " +
						"stu0001.stlname, " +
						"stu0001.stfname, " +
						"stu0001.stmidname, " +
						"stu0001.stgrade, " +
						"stu0001.sthomeroom, " +
						"stu0001.stsidno, " +
						"stschool," +
						"stu0001.stteam, " +
						"attendance.atrecdate, " +
						"attendance.atcohr, " +
						"attendance.atcomin, " +
						"attendance.atcocd, " +
						"attendance.atcoe, " +
						"attendance.atcoreason, " +
						"attendance.atcihr, " +
						"attendance.atcimin, " +
						"attendance.atcie, " +
						"attendance.atcicd, " +
						"attendance.atcireason , " +
						"attendance.atdrexcuse "+
						"FROM attendance, stu0001 " +
						"WHERE stu0001.stlcode is null " +
						"AND stu0001.stold != 'Y' " +
						"AND stu0001.stschool = ? ";
						elParams.removeAllElements();
						elParams.addElement(userSelectedSchool);
						//leave out code 14
						elSelect = elSelect + " AND (atcocd not in ('14') and (atcicd is null or atcicd not in ('14'))) ";
						if(userSelectedDistrict.equals("900")) {
							elSelect = elSelect + "AND stu0001.stdistrict = ? ";
							elParams.addElement(userSelectedDistrict);
						}
						elSelect = elSelect + "AND stdistrict = atdistrict " +
						"AND stu0001.stsidno = attendance.atsidno " +
						"AND to_number(stu0001.stgrade,'00') >= ? AND " +
						"to_number(stu0001.stgrade,'00') <= ? AND stu0001.styear = ? " +
						"AND attendance.atrecdate >= ? AND " +
						"attendance.atrecdate <= ?" + skipLeaveCode +
						" ORDER BY stu0001.stlname, stu0001.stfname, stu0001.stmidname";
						addSpanParams(elParams);
					} else if(!elAlphaOrder && elGradeOrder && !elHROrder) {
						//grade order
						elSelect = "SELECT DISTINCT " +
						"stu0001.stlname, " +
						"stu0001.stfname, " +
						"stu0001.stmidname, " +
						"stu0001.stgrade, " +
						"stu0001.sthomeroom, " +
						"stu0001.stsidno, " +
						"stschool," +
						"stu0001.stteam, " +
						"attendance.atrecdate, " +
						"attendance.atcohr, " +
						"attendance.atcomin, " +
						"attendance.atcocd, " +
						"attendance.atcoe, " +
						"attendance.atcoreason, " +
						"attendance.atcihr, " +
						"attendance.atcimin, " +
						"attendance.atcie, " +
						"attendance.atcicd, " +
						"attendance.atcireason , " +
						"attendance.atdrexcuse "+
						"FROM attendance, stu0001 " +
						"WHERE stu0001.stlcode is null " +
						"AND stu0001.stold != 'Y' " +
						"AND stu0001.stschool = ? ";
						elParams.removeAllElements();
						elParams.addElement(userSelectedSchool);
						//leave out code 14
						elSelect = elSelect + " AND (atcocd not in ('14') and (atcicd is null or atcicd not in ('14'))) ";
						if(userSelectedDistrict.equals("900")) {
							elSelect = elSelect + "AND stu0001.stdistrict = ? ";
							elParams.addElement(userSelectedDistrict);
						}
						elSelect = elSelect + "AND stdistrict = atdistrict " +
						"AND stu0001.stsidno = attendance.atsidno " +
						"AND to_number(stu0001.stgrade,'00') >= ? AND " +
						"to_number(stu0001.stgrade,'00') <= ? AND stu0001.styear = ? " +
						"AND attendance.atrecdate >= ? AND " +
						"attendance.atrecdate <= ?" + skipLeaveCode +
						" ORDER BY stu0001.stgrade, stu0001.stlname, stu0001.stfname, stu0001.stmidname";
						addSpanParams(elParams);
					} else if(!elAlphaOrder && !elGradeOrder && elHROrder) {
						//homeroom order
						elSelect = "SELECT DISTINCT " +
						"stu0001.stlname, " +
						"stu0001.stfname, " +
						"stu0001.stmidname, " +
						"stu0001.stgrade, " +
						"stu0001.sthomeroom, " +
						"stu0001.stsidno, " +
						"stschool," +
						"stu0001.stteam, " +
						"attendance.atrecdate, " +
						"attendance.atcohr, " +
						"attendance.atcomin, " +
						"attendance.atcocd, " +
						"attendance.atcoe, " +
						"attendance.atcoreason, " +
						"attendance.atcihr, " +
						"attendance.atcimin, " +
						"attendance.atcie, " +
						"attendance.atcicd, " +
						"attendance.atcireason , " +
						"attendance.atdrexcuse "+
						"FROM attendance, stu0001 " +
						"WHERE stu0001.stlcode is null " +
						"AND stu0001.stold != 'Y' " +
						"AND stu0001.stschool = ? ";
						elParams.removeAllElements();
						elParams.addElement(userSelectedSchool);
						//leave out code 14
						elSelect = elSelect + " AND (atcocd not in ('14') and (atcicd is null or atcicd not in ('14'))) ";
						if(userSelectedDistrict.equals("900")) {
							elSelect = elSelect + "AND stu0001.stdistrict = ? ";
							elParams.addElement(userSelectedDistrict);
						}
						elSelect = elSelect + "AND stdistrict = atdistrict " +
						"AND stu0001.stsidno = attendance.atsidno " +
						"AND to_number(stu0001.stgrade,'00') >= ? AND " +
						"to_number(stu0001.stgrade,'00') <= ? AND stu0001.styear = ? " +
						"AND attendance.atrecdate >= ? AND " +
						"attendance.atrecdate <= ?" + skipLeaveCode +
						" ORDER BY stu0001.sthomeroom, stu0001.stlname, stu0001.stfname, stu0001.stmidname";
						addSpanParams(elParams);
					}
				} else {
					// All other users: school and district are always bound, and the leave-code
					// and code-14 conditions are part of the fixed text.
					if(elAlphaOrder && !elGradeOrder && !elHROrder) {
						//alpha order
						elSelect = "SELECT DISTINCT " +
						"stu0001.stlname, " +
						"stu0001.stfname, " +
						"stu0001.stmidname, " +
						"stu0001.stgrade, " +
						"stu0001.sthomeroom, " +
						"stu0001.stsidno, " +
						"stschool," +
						"stu0001.stteam, " +
						"attendance.atrecdate, " +
						"attendance.atcohr, " +
						"attendance.atcomin, " +
						"attendance.atcocd, " +
						"attendance.atcoe, " +
						"attendance.atcoreason, " +
						"attendance.atcihr, " +
						"attendance.atcimin, " +
						"attendance.atcie, " +
						"attendance.atcicd, " +
						"attendance.atcireason , " +
						"attendance.atdrexcuse "+
						"FROM attendance, stu0001 " +
						"WHERE stu0001.stschool = ? " +
						"AND stu0001.stdistrict = ? " +
						"AND stdistrict = atdistrict " +
						"AND (atcocd not in ('14') and (atcicd is null or atcicd not in ('14'))) " +
						"AND stu0001.stlcode is null " +
						"AND stu0001.stold != 'Y' " +
						"AND stu0001.stsidno = attendance.atsidno " +
						"AND to_number(stu0001.stgrade,'00') >= ? AND " +
						"to_number(stu0001.stgrade,'00') <= ? AND stu0001.styear = ? " +
						"AND attendance.atrecdate >= ? AND " +
						"attendance.atrecdate <= ?" + skipLeaveCode +
						" ORDER BY stu0001.stlname, stu0001.stfname, stu0001.stmidname";
						// The list is school, district, then the five span values, seven
						// parameters in all.
						elParams.removeAllElements();
						elParams.addElement(userSelectedSchool);
						elParams.addElement(userSelectedDistrict);
						addSpanParams(elParams);
					} else if(!elAlphaOrder && elGradeOrder && !elHROrder) {
						//grade order
						elSelect = "SELECT DISTINCT " +
						"stu0001.stlname, " +
						"stu0001.stfname, " +
						"stu0001.stmidname, " +
						"stu0001.stgrade, " +
						"stu0001.sthomeroom, " +
						"stu0001.stsidno, " +
						"stschool," +
						"stu0001.stteam, " +
						"attendance.atrecdate, " +
						"attendance.atcohr, " +
						"attendance.atcomin, " +
						"attendance.atcocd, " +
						"attendance.atcoe, " +
						"attendance.atcoreason, " +
						"attendance.atcihr, " +
						"attendance.atcimin, " +
						"attendance.atcie, " +
						"attendance.atcicd, " +
						"attendance.atcireason , " +
						"attendance.atdrexcuse "+
						"FROM attendance, stu0001 " +
						"WHERE stu0001.stschool = ? " +
						"AND stu0001.stdistrict = ? " +
						"AND stdistrict = atdistrict " +
						"AND (atcocd not in ('14') and (atcicd is null or atcicd not in ('14'))) " +
						"AND stu0001.stlcode is null " +
						"AND stu0001.stold != 'Y' " +
						"AND stu0001.stsidno = attendance.atsidno " +
						"AND to_number(stu0001.stgrade,'00') >= ? AND " +
						"to_number(stu0001.stgrade,'00') <= ? AND stu0001.styear = ? " +
						"AND attendance.atrecdate >= ? AND " +
						"attendance.atrecdate <= ?" + skipLeaveCode +
						" ORDER BY stu0001.stgrade, stu0001.stlname, stu0001.stfname, stu0001.stmidname";
						elParams.removeAllElements();
						elParams.addElement(userSelectedSchool);
						elParams.addElement(userSelectedDistrict);
						addSpanParams(elParams);
					} else if(!elAlphaOrder && !elGradeOrder && elHROrder) {
						//homeroom order
						elSelect = "SELECT DISTINCT " +
						"stu0001.stlname, " +
						"stu0001.stfname, " +
						"stu0001.stmidname, " +
						"stu0001.stgrade, " +
						"stu0001.sthomeroom, " +
						"stu0001.stsidno, " +
						"stschool," +
						"stu0001.stteam, " +
						"attendance.atrecdate, " +
						"attendance.atcohr, " +
						"attendance.atcomin, " +
						"attendance.atcocd, " +
						"attendance.atcoe, " +
						"attendance.atcoreason, " +
						"attendance.atcihr, " +
						"attendance.atcimin, " +
						"attendance.atcie, " +
						"attendance.atcicd, " +
						"attendance.atcireason , " +
						"attendance.atdrexcuse "+
						"FROM attendance, stu0001 " +
						"WHERE stu0001.stschool = ? " +
						"AND stu0001.stdistrict = ? " +
						"AND stdistrict = atdistrict " +
						"AND (atcocd not in ('14') and (atcicd is null or atcicd not in ('14'))) " +
						"AND stu0001.stlcode is null " +
						"AND stu0001.stold != 'Y' " +
						"AND stu0001.stsidno = attendance.atsidno " +
						"AND to_number(stu0001.stgrade,'00') >= ? AND " +
						"to_number(stu0001.stgrade,'00') <= ? AND stu0001.styear = ? " +
						"AND attendance.atrecdate >= ? AND " +
						"attendance.atrecdate <= ?" + skipLeaveCode +
						" ORDER BY stu0001.sthomeroom, stu0001.stlname, stu0001.stfname, stu0001.stmidname";
						elParams.removeAllElements();
						elParams.addElement(userSelectedSchool);
						elParams.addElement(userSelectedDistrict);
						addSpanParams(elParams);
					}
				}//end else if kpOptions
			}//end if detail report
			// When both reports are selected, the summary query replaces the detail query built
			// above, and both report blocks then read the same rows.
			if(elSummaryReport) {
				// The summary branches test schoolNumberS, the login's school from secadd, whereas
				// the detail branches test userSchool.
				if(hasKP && schoolNumberS.equals("700")) {
					elSelect = "SELECT DISTINCT " +
					"stu0001.stlname, " +
					"stu0001.stfname, " +
					"stu0001.stmidname, " +
					"stu0001.stgrade, " +
					"stu0001.sthomeroom, " +
					"stu0001.stsidno, " +
					"stschool," +
					"stu0001.stteam, " +
					"attendance.atrecdate, " +
					"attendance.atcohr, " +
					"attendance.atcomin, " +
					"attendance.atcocd, " +
					"attendance.atcoe, " +
					"attendance.atcoreason, " +
					"attendance.atcihr, " +
					"attendance.atcimin, " +
					"attendance.atcie, " +
					"attendance.atcicd, " +
					"attendance.atcireason , " +
					"attendance.atdrexcuse "+
					"FROM attendance, stu0001 " +
					"WHERE stu0001.stlcode is null " +
					"AND stu0001.stold != 'Y' " +
					"AND stu0001.stschool = ? " +
					"AND stu0001.stdistrict = ? " +
					"AND stdistrict = atdistrict " +
					//leave out code 14
					"AND (atcocd not in ('14') and (atcicd is null or atcicd not in ('14'))) " +
					"AND stu0001.stsidno = attendance.atsidno " +
					"AND to_number(stu0001.stgrade,'00') >= ? AND " +
					"to_number(stu0001.stgrade,'00') <= ? AND stu0001.styear = ? " +
					"AND attendance.atrecdate >= ? AND " +
					"attendance.atrecdate <= ?" + skipLeaveCode +
					" ORDER BY stu0001.stlname, stu0001.stfname";
					// The order matches the placeholders: school, district, then the span values.
					elParams.removeAllElements();
					elParams.addElement(userSelectedSchool);
					elParams.addElement(userSelectedDistrict);
					addSpanParams(elParams);
				} else if(!hasKP && schoolNumberS.equals("700")){
					elSelect = "SELECT DISTINCT " +
					"stu0001.stlname, " +
					"stu0001.stfname, " +
					"stu0001.stmidname, " +
					"stu0001.stgrade, " +
					"stu0001.sthomeroom, " +
					"stu0001.stsidno, " +
					"stschool," +
					"stu0001.stteam, " +
					"attendance.atrecdate, " +
					"attendance.atcohr, " +
					"attendance.atcomin, " +
					"attendance.atcocd, " +
					"attendance.atcoe, " +
					"attendance.atcoreason, " +
					"attendance.atcihr, " +
					"attendance.atcimin, " +
					"attendance.atcie, " +
					"attendance.atcicd, " +
					"attendance.atcireason , " +
					"attendance.atdrexcuse "+
					"FROM attendance, stu0001 " +
					"WHERE stu0001.stlcode is null " +
					"AND stu0001.stold != 'Y' " +
					"AND stu0001.stsidno = attendance.atsidno " +
					"AND to_number(stu0001.stgrade,'00') >= ? AND " +
					"to_number(stu0001.stgrade,'00') <= ? AND stu0001.styear = ? " +
					"AND stu0001.stschool = ? " +
					"AND stu0001.stdistrict = ? " +
					"AND stdistrict = atdistrict " +
					//leave out code 14
					"AND (atcocd not in ('14') and (atcicd is null or atcicd not in ('14'))) " +
					"AND attendance.atrecdate >= ? AND " +
					"attendance.atrecdate <= ?" + skipLeaveCode +
					" ORDER BY stu0001.stlname, stu0001.stfname";
					// This query places grade and year before school and district, so the
					// parameters are added in that order instead of using addSpanParams.
					elParams.removeAllElements();
					elParams.addElement(elGradeFromString);
					elParams.addElement(elGradeToString);
					elParams.addElement(elYearString);
					elParams.addElement(userSelectedSchool);
					elParams.addElement(userSelectedDistrict);
					elParams.addElement(elDateFromString);
					elParams.addElement(elDateToString);
				} else {
					// The summary query sorts only by surname and first name. The run loop then
					// groups consecutive rows that share a SID.
					elSelect = "SELECT DISTINCT " +
					"stu0001.stlname, " +
					"stu0001.stfname, " +
					"stu0001.stmidname, " +
					"stu0001.stgrade, " +
					"stu0001.sthomeroom, " +
					"stu0001.stsidno, " +
					"stschool," +
					"stu0001.stteam, " +
					"attendance.atrecdate, " +
					"attendance.atcohr, " +
					"attendance.atcomin, " +
					"attendance.atcocd, " +
					"attendance.atcoe, " +
					"attendance.atcoreason, " +
					"attendance.atcihr, " +
					"attendance.atcimin, " +
					"attendance.atcie, " +
					"attendance.atcicd, " +
					"attendance.atcireason , " +
					"attendance.atdrexcuse "+
					"FROM attendance, stu0001 " +
					"WHERE stu0001.stschool = ? " +
					"AND stu0001.stdistrict = ? " +
					"AND stdistrict = atdistrict " +
					"AND (atcocd not in ('14') and (atcicd is null or atcicd not in ('14'))) " +
					"AND stu0001.stlcode is null " +
					"AND stu0001.stold != 'Y' " +
					"AND stu0001.stsidno = attendance.atsidno " +
					"AND to_number(stu0001.stgrade,'00') >= ? AND " +
					"to_number(stu0001.stgrade,'00') <= ? AND stu0001.styear = ? " +
					"AND attendance.atrecdate >= ? AND " +
					"attendance.atrecdate <= ?" + skipLeaveCode +
					" ORDER BY stu0001.stlname, stu0001.stfname";
					elParams.removeAllElements();
					elParams.addElement(userSelectedSchool);
					elParams.addElement(userSelectedDistrict);
					addSpanParams(elParams);
				}//end kpoptions
			}//end if summary report
			System.out.println(elSelect);
			try {
				// A scrollable result set is needed because the code jumps to last() for the row
				// count and back to first().
				PreparedStatement elStmt = master.getConnection().prepareStatement(elSelect, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
				// JDBC parameters are numbered from 1, so element p fills placeholder p + 1, and
				// every value is bound as text.
				for(int p = 0; p < elParams.size(); p++) {
					elStmt.setString(p + 1, String.valueOf(elParams.elementAt(p)));
				}
				rs = elStmt.executeQuery();
				rs.first();
				// This null test comes after first() has already been called on rs, so it cannot
				// stop that call.
				if(rs == null) {
					JOptionPane.showMessageDialog(null, "Cannot access the student master table.");
					return;
				}
				// With no rows, the message shows and the method returns with the setup dialog
				// still open, so the user can change the criteria.
				if(!rs.first()) {
					JOptionPane.showMessageDialog(null, "There are no students which meet the the specified criteria.");
					return;
				}
				if(rs.first()) {
					elStaticVec = new Vector(1,1);
					int counter = 0;
					// last() followed by getRow gives the row count that sets the progress bar's
					// maximum.
					rs.last();
					int rowCount = rs.getRow();
					// The progress dialog is non-modal and is owned by a new JFrame that is never
					// shown.
					JDialog processDialog = new JDialog(new JFrame(), "Records", false);
					Container tempCon = processDialog.getContentPane();
					tempCon.setLayout(new java.awt.BorderLayout());
					processDialog.setSize(300,100);
					Dimension frmSize = elDetailReportPanel.getSize();
					// This location is overwritten by setBounds a few lines below.
					processDialog.setLocation((frmSize.width - 300)/2,(frmSize.height - 100)/2);
					JPanel mainPanel = new JPanel(new java.awt.BorderLayout());
					tempCon.add(mainPanel, BorderLayout.CENTER);
					JPanel processPanel = new JPanel(new GridLayout(2,1));
					JPanel processPanel2 = new JPanel(new GridLayout(1,4));
					JProgressBar pbar = new JProgressBar();
					pbar.setMinimum(0);
					pbar.setMaximum(rowCount);
					JLabel processLabel = new JLabel();
					processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
					processLabel.setHorizontalAlignment(SwingConstants.CENTER);
					processPanel2.add(processLabel);
					processPanel.add(processPanel2);
					processPanel.add(pbar);
					mainPanel.add(processPanel, BorderLayout.CENTER);
					processDialog.setResizable(false);
					processDialog.setBounds(200, 300, 400, 100);
					processDialog.setVisible(true);
					processDialog.show();
					// Moves back to the first row after the count. The numrecsI block below
					// repeats the same count.
					rs.first();
					edCount = 0; laCount = 0;
					// reccntrI counts the rows read and numrecsI holds the total. When the two are
					// equal, the current row is the last one, and the final student is flushed.
					int reccntrI = 0, numrecsI = 0;
					// Empty at the start, so the first row always looks like a new student. That
					// flushes an empty sturecsV, which adds nothing.
					String lastsidnoS = "";
					Vector sturecsV = new Vector(1,1);
					try {
						if(rs != null) {
							if(rs.last()) {
								numrecsI = rs.getRow();
							}
						}
						rs.first();
					} catch(Exception getnumrecs) {
						System.out.println("exception getnumrecs is:  " + getnumrecs.toString());
						getnumrecs.printStackTrace();
					}
					// A do-while is used because first() already positioned the result set on a
					// row that has to be processed.
					do {
						reccntrI += 1;
						// counter is shown before it is incremented, so the first row reads
						// "Processing record 0 of N".
						processLabel.setText(" Processing record " + counter + " of "+ rowCount);
						processPanel2.repaint();
						pbar.setValue(counter);
						processPanel.paint(processPanel.getGraphics());
						pbar.setStringPainted(true);
						counter++;
						elInstantVec = new Vector(1,1);
						//first name
						if((rs.getString("stfname") == null)|(rs.getString("stfname") == "")) {
							elFirstName = "";
						} else {
							elFirstName = ""; elFirstName = rs.getString("stfname").trim();
						}
						//middle name
						if((rs.getString("stmidname") == null)|(rs.getString("stmidname") == "")) {
							elMidName = "";
						} else {
							elMidName = ""; elMidName = rs.getString("stmidname").trim();
						}
						//last name
						if((rs.getString("stlname") == null)|(rs.getString("stlname") == "")) {
							elLastName = "";
						} else {
							elLastName = ""; elLastName = rs.getString("stlname").trim();
						}
						// Surname, first name and middle name joined with single spaces, then
						// passed through trimStringToFifteen.
						elFullName = ""; elFullName = elLastName + " " + elFirstName + " " + elMidName;
						elFullName = attendmisc.trimStringToFifteen(elFullName);
						if((rs.getString("stsidno") == null)|(rs.getString("stsidno") == "")) {
							elSID = "";
						} else {
							elSID = ""; elSID = rs.getString("stsidno").trim();
							// The SID is compared with lastsidnoS after this processing, so
							// grouping uses the processed value.
							elSID = attendmisc.trimStringToSevenForNumbers(elSID);
						}
						//homeroom
						if((rs.getString("sthomeroom") == null)|(rs.getString("sthomeroom") == "")) {
							elHomeRoom = "";
						} else {
							elHomeRoom = ""; elHomeRoom = rs.getString("sthomeroom").trim();
							elHomeRoom = attendmisc.trimStringToFifteen(elHomeRoom);
						}
						//student grade level
						if((rs.getString("stgrade") == null)|(rs.getString("stgrade") == "")) {
							elGrade = "";
						} else {
							elGrade = ""; elGrade = rs.getString("stgrade").trim();
						}
						//student team
						elTeam = String.valueOf(rs.getString("stteam")).trim();
						if(elTeam.equals("null")) {
							elTeam = "";
						}
						//student hour check out
						if((rs.getString("atcohr") == null)|(rs.getString("atcohr") == "")) {
							elCOHR = "";
						} else {
							elCOHR = ""; elCOHR = rs.getString("atcohr").trim();
							tempIntStuCOHR = 0;
							try {
								// An hour that is not a number counts as 0.
								tempIntStuCOHR = Integer.parseInt(elCOHR);
							} catch (NumberFormatException nfe) {
								tempIntStuCOHR = 0;
							}
						}
						//student check out minutes
						if((rs.getString("atcomin") == null)|(rs.getString("atcomin") == "")) {
							elCOMIN = "";
						} else {
							elCOMIN = ""; elCOMIN = rs.getString("atcomin").trim();
							tempIntStuCOMIN = 0;
							try {
								tempIntStuCOMIN = Integer.parseInt(elCOMIN);
							} catch (NumberFormatException nfe) {
								tempIntStuCOMIN = 0;
							}
						}
						if(elCOHR != "") {
							// The out time is the stored hour and minute joined by a colon, so "9"
							// and "05" give "9:05". The summary pass later splits this text again.
							elCOTIME = elCOHR + ":" + elCOMIN;
						} else {
							elCOTIME = "";
						}//end if else
						//student hour check in
						if((rs.getString("atcihr") == null)|(rs.getString("atcihr") == "")) {
							elCIHR = "";
						} else {
							elCIHR = ""; elCIHR = rs.getString("atcihr").trim();
							tempIntStuCIHR = 0;
							try {
								tempIntStuCIHR = Integer.parseInt(elCIHR);
							} catch (NumberFormatException nfe) {
								tempIntStuCIHR = 0;
							}
						}
						//student check in minutes
						if((rs.getString("atcimin") == null)|(rs.getString("atcimin") == "")) {
							elCIMIN = "";
						} else {
							elCIMIN = ""; elCIMIN = rs.getString("atcimin").trim();
							tempIntStuCIMIN = 0;
							try {
								tempIntStuCIMIN = Integer.parseInt(elCIMIN);
							} catch (NumberFormatException nfe) {
								tempIntStuCIMIN = 0;
							}
						}
						// Strings are compared here by reference. This only works because elCIHR
						// is set to the "" literal when the value is empty; a trimmed value that
						// is empty is a different object.
						if(elCIHR != "") {
							elCITIME = elCIHR + ":" + elCIMIN;
						} else {
							elCITIME = "";
							// noCheckIn is set but never reset in this loop, so once it becomes
							// true it stays true for later rows.
							noCheckIn = true;
						}//end if else
						//student dre excuse
						if((rs.getString("atdrexcuse") == null)|(rs.getString("atdrexcuse") == "")) {
							elDRE = "";
						} else {
							elDRE = ""; elDRE = rs.getString("atdrexcuse").trim();
						}
						// A record is skipped when its DRE code appears anywhere in the exclusion
						// text. indexOf does a substring match, so a one-letter code matches any
						// exclusion code that contains that letter. For example, "D" matches
						// "DPN".
						if(!elDRE.equals("") && excludeCodes.indexOf(elDRE, 0) > -1) {
							//next record
						} else {
							//student check out extended code
							if((rs.getString("atcoe") == null)|(rs.getString("atcoe") == "")) {
								elCOE = "";
							} else {
								elCOE = ""; elCOE = rs.getString("atcoe").trim();
							}
							// The check-out extended code is matched against the same exclusion
							// text, with the same substring matching.
							if(!elCOE.equals("") && excludeCodes.indexOf(elCOE, 0) > -1) {
								//next record
							} else {
								//student check out reason
								if((rs.getString("atcoreason") == null)|(rs.getString("atcoreason") == "")) {
									elCOReason = "";
								} else {
									elCOReason = ""; elCOReason = rs.getString("atcoreason").trim();
									elCOReason = attendmisc.trimStringToFifteen(elCOReason);
								}
								//student check out code
								if((rs.getString("atcocd") == null)|(rs.getString("atcocd") == "")) {
									elCOCD = "";
								} else {
									elCOCD = ""; elCOCD = rs.getString("atcocd").trim();
								}
								//student check in extended code
								if((rs.getString("atcie") == null)|(rs.getString("atcie") == "")) {
									elCIE = "";
								} else {
									elCIE = ""; elCIE = rs.getString("atcie").trim();
								}
								// The check-in extended code is the third exclusion check. A
								// skipped record still counts as a read row, but it neither
								// updates lastsidnoS nor adds to either count.
								if(!elCIE.equals("") && excludeCodes.indexOf(elCIE, 0) > -1) {
									//next record
								} else {
									//student check in reason
									if((rs.getString("atcireason") == null)|(rs.getString("atcireason") == "")) {
										elCIReason = "";
									} else {
										elCIReason = ""; elCIReason = rs.getString("atcireason").trim();
										elCIReason = attendmisc.trimStringToFifteen(elCIReason);
									}
									//student check in code
									if((rs.getString("atcicd") == null)|(rs.getString("atcicd") == "")) {
										elCICD = "";
									} else {
										elCICD = ""; elCICD = rs.getString("atcicd").trim();
									}
									//attendance record date
									if((rs.getString("atrecdate") == null)|(rs.getString("atrecdate") == "")) {
										elRecDate = "";
									} else {
										elRecDate = ""; elRecDate = rs.getString("atrecdate").trim();
									}
									// tempIntStuCOHR and tempIntStuCOMIN are static and are only
									// reset when a value is present, so a row with a check-out
									// hour but no minutes reuses the previous row's minutes. The
									// elCOHR test keeps rows with no check-out from being timed at
									// all.
									if(elCOHR != "") {
										tempStuCheckOutTime = 0;
										// Converts the check-out time to minutes since midnight so
										// it can be compared with the span bounds. For example,
										// 14:30 becomes 60*14+30 = 870.
										tempStuCheckOutTime = (60 * tempIntStuCOHR) + tempIntStuCOMIN;
									}//end if COHR != ""
									if(elCIHR != "") {
										tempStuCheckInTime = 0;
										tempStuCheckInTime = (60 * tempIntStuCIHR) + tempIntStuCIMIN;
									}//end if CIHR != ""
									//on a new sidno, keep the previous student's rows if they reach the limits
									if(!elSID.equals(lastsidnoS)) {
										// A student's rows are kept when either count reaches its
										// limit, not both. For example, with limits of 3 and 3,
										// two late arrivals and three early departures qualify.
										if((laCount >= elIntNoLateArrivals) || (edCount >= elIntNoEarlyDepart)) {
											//add this entry to a vector that will be displayed in a table
											try {
												if(sturecsV != null) {
													if(sturecsV.size() > 0) {
														for(int rI=0; rI<sturecsV.size();rI++) {
															Vector tV = (Vector)sturecsV.elementAt(rI);
															elStaticVec.addElement(tV);
														}//end for
													}//end if
												}//end if
											} catch(Exception rptlaststu) {
												System.out.println("exception rptlaststu is:  " + rptlaststu.toString());
												rptlaststu.printStackTrace();
											}//end try catch
										}//end if
										// A fresh vector and zeroed counters start the new
										// student. The rows already copied into elStaticVec are
										// still referenced there, so replacing sturecsV does not
										// lose them.
										sturecsV = new Vector(1,1);
										edCount = 0; laCount = 0;
									}//end if sidNo not equal
									// lastsidnoS must be updated only after the new-student test
									// above; otherwise the first row of each student would never
									// trigger the flush of the previous student's collected rows.
									lastsidnoS = elSID;
									//check out within the early departure span
									if(!elCOHR.trim().equals("") & ((tempStuCheckOutTime >= elIntEarlyDepartBegTime) & (tempStuCheckOutTime <= elIntEarlyDepartEndTime))) {
										// Both bounds are inclusive, so with a 14:00 to 15:00
										// window a check-out at 15:00 (900) counts. This test and
										// the late-arrival test below are independent, so one
										// record can add a row for each.
										System.out.println("EARLY DEPARTURE");
										edCount += 1;
										//REPORT
										// full name, sid, grade, homeroom, record date, check out time, check out code/check out extended code, check out reason,
										// check in time, check in code/check in extended code, check in reason, team
										elInstantVec = new Vector(1,1);
										elInstantVec.addElement(elFullName);
										elInstantVec.addElement(elSID);
										elInstantVec.addElement(elGrade);
										elInstantVec.addElement(elHomeRoom);
										elInstantVec.addElement(elRecDate);
										elInstantVec.addElement(elCOTIME);
										elInstantVec.addElement(elCOCD + " " + elCOE);
										elInstantVec.addElement(elCOReason);
										elInstantVec.addElement(elCITIME);
										elInstantVec.addElement(elCICD + " " + elCIE);
										elInstantVec.addElement(elCIReason);
										elInstantVec.addElement(elTeam);
										sturecsV.addElement(elInstantVec);
									}
									//check in within the late arrival span
									if(!elCIHR.trim().equals("") & ((tempStuCheckInTime >= elIntLateArrivalBegTime) & (tempStuCheckInTime <= elIntLateArrivalEndTime))) {
										// With the default 08:00 to 09:00 window, a check-in at
										// 08:45 (525) counts and one at 09:01 (541) does not.
										System.out.println("LATE ARRIVAL");
										laCount += 1;
										//REPORT
										// full name, sid, grade, homeroom, record date, check out time, check out code/check out extended code, check out reason,
										// check in time, check in code/check in extended code, check in reason, team
										elInstantVec = new Vector(1,1);
										elInstantVec.addElement(elFullName);
										elInstantVec.addElement(elSID);
										elInstantVec.addElement(elGrade);
										elInstantVec.addElement(elHomeRoom);
										elInstantVec.addElement(elRecDate);
										elInstantVec.addElement(elCOTIME);
										elInstantVec.addElement(elCOCD + " " + elCOE);
										elInstantVec.addElement(elCOReason);
										elInstantVec.addElement(elCITIME);
										elInstantVec.addElement(elCICD + " " + elCIE);											
										elInstantVec.addElement(elCIReason);
										elInstantVec.addElement(elTeam);
										sturecsV.addElement(elInstantVec);
									}
								}//end if skip conditions
							}//end if skip conditions
						}//end if skip conditions
						// The last row of the result set has no following student to
						// trigger the flush above, so it is flushed here. reccntrI
						// counts every row, including those skipped by the exclusion
						// codes, so numrecsI and reccntrI stay in step.
						if(reccntrI == numrecsI) {
							// The same either-limit test as the flush for a new student, applied
							// to the final student.
							if((laCount >= elIntNoLateArrivals) || (edCount >= elIntNoEarlyDepart)) {
								//add this entry to a vector that will be displayed in a table
								try {
									if(sturecsV != null) {
										if(sturecsV.size() > 0) {
											for(int rI=0; rI<sturecsV.size();rI++) {
												Vector tV = (Vector)sturecsV.elementAt(rI);
												elStaticVec.addElement(tV);
											}//end for
										}//end if
									}//end if
								} catch(Exception rptlaststu) {
									System.out.println("exception rptlaststu is:  " + rptlaststu.toString());
									rptlaststu.printStackTrace();
								}//end try catch
							}//end if
						}//end if lastrec
					} while(rs.next());
					// At this point elStaticVec holds one row for each counted event of every
					// qualifying student. The summary pass counts those rows again, per SID.
					if(elSummaryReport) {
						if(elStaticVec != null) {
							if(elStaticVec.size() > 0) {
								elDetHeaders = new Vector(1,1);
								elDetHeaders.addElement("NAME");
								elDetHeaders.addElement("SID");
								elDetHeaders.addElement("GR");
								elDetHeaders.addElement("HOMEROOM");
								elDetHeaders.addElement("RECDATE");
								elDetHeaders.addElement("OTIME");
								elDetHeaders.addElement("OCODE");
								elDetHeaders.addElement("OREASON");
								elDetHeaders.addElement("ITIME");
								elDetHeaders.addElement("ICODE");
								elDetHeaders.addElement("IREASON");
								elDetHeaders.addElement("TEAM");
								System.out.println("about to make table");
								System.out.println(elStaticVec);
								// A plain JTable over the collected rows, used only to read cells
								// by row and column.
								elCompareSumTable = new JTable(new theTableModel(elStaticVec, elDetHeaders, elStaticVec.size(), elDetHeaders.size()));
								System.out.println("finished making table");
								// The summary is abandoned when the first collected row has no
								// SID, because SID changes are what separate the students below.
								if((elCompareSumTable.getValueAt(0,1)).toString().trim().equals("")) {
									String message1 = "Cannot run report because of missing SID \nvalue for " + (elCompareSumTable.getValueAt(0,0)).toString().trim() + ", in grade " + (elCompareSumTable.getValueAt(0,2)).toString().trim() + "!";
									JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
									compareSID = "0";
									return;
								} else {
									compareSID = (elCompareSumTable.getValueAt(0,1)).toString().trim();
									sumStaticVec = new Vector(1,1);
									// Counts left over from the row loop are cleared before the
									// summary pass uses the same fields.
									edCount = 0; laCount = 0; studentCounter = 0;
									for(int row = 0; row < elCompareSumTable.getRowCount(); row++) {
										compareCOTIME = ""; compareCITIME = "";
										if(row > 0) {
											prevCompareNAME = (elCompareSumTable.getValueAt((row - 1),0)).toString().trim();
											prevCompareGRADE = (elCompareSumTable.getValueAt((row - 1),2)).toString().trim();
											prevCompareHOMEROOM = (elCompareSumTable.getValueAt((row - 1),3)).toString().trim();
											compareNAME = (elCompareSumTable.getValueAt(row,0)).toString().trim();
											compareGRADE = (elCompareSumTable.getValueAt(row,2)).toString().trim();
											compareHOMEROOM = (elCompareSumTable.getValueAt(row,3)).toString().trim();
										} else {
											compareNAME = (elCompareSumTable.getValueAt(row,0)).toString().trim();
											compareGRADE = (elCompareSumTable.getValueAt(row,2)).toString().trim();
											compareHOMEROOM = (elCompareSumTable.getValueAt(row,3)).toString().trim();
										}
										if(!(elCompareSumTable.getValueAt(row,5)).toString().trim().equals("")) {
											//"hh:mm" has a two digit hour, anything else a one digit hour
											if(((elCompareSumTable.getValueAt(row,5)).toString().trim().length()) == 5) {
												compareCOHR = ((elCompareSumTable.getValueAt(row,5)).toString().trim()).substring(0,2);
												compareCOMIN = ((elCompareSumTable.getValueAt(row,5)).toString().trim()).substring(3);
											} else if(((elCompareSumTable.getValueAt(row,5)).toString().trim().length()) != 5) {
												compareCOHR = ((elCompareSumTable.getValueAt(row,5)).toString().trim()).substring(0,1);
												compareCOMIN = ((elCompareSumTable.getValueAt(row,5)).toString().trim()).substring(2);
											}
											// For example, "14:30" splits into "14" and "30" and
											// gives 870, while "9:05" splits into "9" and "05" and
											// gives 545.
											compareIntCOTIME = (60 * Integer.parseInt(compareCOHR)) + Integer.parseInt(compareCOMIN);
										} else {
											compareCOHR = "";
										}//end if else OTIME
										if(!(elCompareSumTable.getValueAt(row,8)).toString().trim().equals("")) {
											//"hh:mm" has a two digit hour, anything else a one digit hour
											if(((elCompareSumTable.getValueAt(row,8)).toString().trim().length()) == 5) {
												compareCIHR = ((elCompareSumTable.getValueAt(row,8)).toString().trim()).substring(0,2);
												compareCIMIN = ((elCompareSumTable.getValueAt(row,8)).toString().trim()).substring(3);
											} else if(((elCompareSumTable.getValueAt(row,8)).toString().trim().length()) != 5) {
												compareCIHR = ((elCompareSumTable.getValueAt(row,8)).toString().trim()).substring(0,1);
												compareCIMIN = ((elCompareSumTable.getValueAt(row,8)).toString().trim()).substring(2);
											}
											compareIntCITIME = (60 * Integer.parseInt(compareCIHR)) + Integer.parseInt(compareCIMIN);
										} else {
											compareCIHR = "";
										}//end if else ITIME
										// Rows with the same SID as the previous row add to the
										// running counts. The first row matches because compareSID
										// was seeded from row 0.
										if((elCompareSumTable.getValueAt(row,1)).toString().trim().equals(compareSID)) {
											if(!compareCOHR.trim().equals("") & ((compareIntCOTIME >= elIntEarlyDepartBegTime) & (compareIntCOTIME <= elIntEarlyDepartEndTime))) {
												edCount += 1;
											}
											if(!compareCIHR.trim().equals("") & ((compareIntCITIME >= elIntLateArrivalBegTime) & (compareIntCITIME <= elIntLateArrivalEndTime))) {
												laCount += 1;
											}
											//last row of this student: add the student's counts if they reach the limits
											if((row == (elCompareSumTable.getRowCount() -1) || !(elCompareSumTable.getValueAt(row+1,1)).toString().trim().equals(compareSID)) & ((laCount >= elIntNoLateArrivals) || (edCount >= elIntNoEarlyDepart))) {
												// The || inside the first group short-circuits, so
												// row + 1 is read only when this is not the last
												// row. For example, with limits of 3 and 3, a
												// student with three late-arrival rows reaches
												// laCount 3 on their last row and gets a summary row
												// with "3" and "0".
												sumVec = new Vector(1,1);
												sumVec.addElement(compareNAME);
												sumVec.addElement(compareSID);
												sumVec.addElement(compareGRADE);
												sumVec.addElement(compareHOMEROOM);
												sumVec.addElement(String.valueOf(laCount));
												sumVec.addElement(String.valueOf(edCount));
												// The team is taken from this student's own row.
												sumVec.addElement((elCompareSumTable.getValueAt(row,11)).toString().trim());
												sumStaticVec.addElement(sumVec);
												// Counts are cleared after each summary row, so the
												// next student starts from zero.
												edCount = 0; laCount = 0;
											}
										} else if(!(elCompareSumTable.getValueAt(row,1)).toString().trim().equals(compareSID)) {
											//new student: restart the counts with this row
											compareSID = (elCompareSumTable.getValueAt(row,1)).toString().trim();
											edCount = 0; laCount = 0;
											if(!compareCOHR.trim().equals("") & ((compareIntCOTIME >= elIntEarlyDepartBegTime) & (compareIntCOTIME <= elIntEarlyDepartEndTime))) {
												edCount += 1;
											}
											if(!compareCIHR.trim().equals("") & ((compareIntCITIME >= elIntLateArrivalBegTime) & (compareIntCITIME <= elIntLateArrivalEndTime))) {
												laCount += 1;
											}
											if((row == (elCompareSumTable.getRowCount() -1) || !(elCompareSumTable.getValueAt(row+1,1)).toString().trim().equals(compareSID)) & ((laCount >= elIntNoLateArrivals) || (edCount >= elIntNoEarlyDepart))) {
												sumVec = new Vector(1,1);
												sumVec.addElement(compareNAME);
												sumVec.addElement(compareSID);
												sumVec.addElement(compareGRADE);
												sumVec.addElement(compareHOMEROOM);
												sumVec.addElement(String.valueOf(laCount));
												sumVec.addElement(String.valueOf(edCount));
												sumVec.addElement((elCompareSumTable.getValueAt(row,11)).toString().trim());
												sumStaticVec.addElement(sumVec);
												edCount = 0; laCount = 0;
											}
										}
									}//end for stu loop
									sumHeadersV = new Vector(1,1);
									sumHeadersV.addElement("NAME");sumHeadersV.addElement("SID");sumHeadersV.addElement("GR");sumHeadersV.addElement("HOMEROOM");
									sumHeadersV.addElement("LATE ARRIVALS");sumHeadersV.addElement("EARLY DEPART");sumHeadersV.addElement("TEAM");
									
									//tally and display the totals
									int stuTotal = sumStaticVec.size();
									int laTotal = 0;
									int edTotal = 0;
									
									for(int row = 0; row < stuTotal; row++) {
										Vector stuData = (Vector)sumStaticVec.elementAt(row);
										// The columns are looked up by header name, so renaming a
										// header in sumHeadersV requires the same change here.
										laTotal += Integer.parseInt(stuData.elementAt(sumHeadersV.indexOf("LATE ARRIVALS")).toString());
										edTotal += Integer.parseInt(stuData.elementAt(sumHeadersV.indexOf("EARLY DEPART")).toString());
									}
									
									//total row: student count and the two totals
									Vector totalLine = new Vector();
									// The total row puts its text in the NAME column, for example
									// "*** Total : 4 Student(s)", with the two sums under the
									// count columns.
									totalLine.add("*** Total : "+stuTotal+" Student(s)");
									totalLine.add("");
									totalLine.add("");
									totalLine.add("");
									totalLine.add(String.valueOf(laTotal));
									totalLine.add(String.valueOf(edTotal));
									totalLine.add("");
									// The total row is part of the table data, so sorting by a
									// column header moves it along with the student rows.
									sumStaticVec.add(totalLine);
									
									// The row count passed here includes the total row.
									theTableModel ttm = new theTableModel(sumStaticVec, sumHeadersV, sumStaticVec.size(), sumHeadersV.size() );

									// connect up the table model with the sorter
									TableSorter ts = new TableSorter (ttm);

									// let sorter go to work on the table
									elSumTable = new JTable(ts);
									// Clicking a header re-sorts the table through the sorter.
									ts.addMouseListenerToHeaderInTable (elSumTable);

									elSumTable.addMouseListener(new AtEarlyLateDoActThreadSumTableMouseListener(this));
									TableColumn columnB = null;
									// Only the first six summary columns get fixed widths; TEAM
									// keeps the default width.
									for (int k = 0; k <=5 ; k++) {
										columnB = elSumTable.getColumnModel().getColumn(k);
										elSumTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
										if(k==0) {columnB.setMinWidth(160);columnB.setMaxWidth(170);}
										if(k==1) {columnB.setMinWidth(80);columnB.setMaxWidth(90);}
										if(k==2) {columnB.setMinWidth(20);columnB.setMaxWidth(20);}
										if(k==3) {columnB.setMinWidth(150);columnB.setMaxWidth(160);}
										if(k==4) {
											columnB.setMinWidth(100);columnB.setMaxWidth(100);
											tcr = new DefaultTableCellRenderer();
											columnB.setCellRenderer(tcr);
											tcr.setBackground(lightGreenColor);
										}
										if(k==5) {
											columnB.setMinWidth(100);columnB.setMaxWidth(100);
											tcr = new DefaultTableCellRenderer();
											columnB.setCellRenderer(tcr);
											tcr.setBackground(yellowColor);
										}								
									}
									// GridLayout(1,4) with five children still gives one row of
									// five equal cells, because a non-zero row count makes the
									// column count follow the number of children. The empty label
									// takes the first cell.
									elPanela = new JPanel(new GridLayout(1,4));
									elPanela.setBackground(Color.lightGray);
									
									elSubPrintLabel = new JLabel();
									elSubPrintLabel.setBackground(Color.lightGray);
									
									elSubPrintLabela = new JLabel();
									elSubPrintLabela.setBackground(Color.lightGray);
									elSubPrintLabelb = new JLabel();
									elSubPrintLabelb.setBackground(Color.lightGray);
									
									aheader = "";
									
									// aheader and subHeader are read only by the detail print
									// handlers. Summary printing builds its own header lines in
									// elSumPrint_actionPerformed.
									aheader = "\n\nLate Arrivals / Early Departures Analysis - Summary Analysis - Date: " + userDisplayDate + " \nDATE SPAN: " + elDateFromString + " to " + elDateToString + "    GRADE SPAN: " + elGradeFromString + " to " + elGradeToString + "    TIME SPAN: " + elLateArrivalBegTimeString + " to " + elLateArrivalEndTimeString + " || " + elEarlyDepartBegTimeString + " to " + elEarlyDepartEndTimeString + "\n"
									;//header
									subHeader = "";
									subHeader = "__________________________________________________________________________________________________________\n     NAME         SID   GR    HOMEROOM        LATE ARRIVALS  EARLY DEPARTS\n__________________________________________________________________________________________________________\n";
									// The four buttons are wired to listener classes built on this
									// DoActThread.
									elSumPrint = new JButton("Print");
									elSumPrint.setMnemonic('P');
									elSumPrint.setToolTipText("Print this report.");
									elSumPrint.addKeyListener(new AtEarlyLateDoActThreadSumPrintKeyListener(this));
									elSumPrint.addActionListener(new AtEarlyLateDoActThreadSumPrintListener(this));
									elSumPrint.setBackground(Color.lightGray);
									
									elSumClose = new JButton("Close");
									elSumClose.setMnemonic('C');
									elSumClose.setToolTipText("Close this screen.");
									elSumClose.addKeyListener(new AtEarlyLateDoActThreadSumCloseKeyListener(this));
									elSumClose.addActionListener(new AtEarlyLateDoActThreadSumCloseListener(this));
									elSumClose.setBackground(Color.lightGray);
									
									elSumHelp = new JButton("Help");
									elSumHelp.setMnemonic('H');
									elSumHelp.setToolTipText("Click for help.");
									elSumHelp.addKeyListener(new AtEarlyLateDoActThreadSumHelpKeyListener(this));
									elSumHelp.addActionListener(new AtEarlyLateDoActThreadSumHelpListener(this));
									elSumHelp.setBackground(Color.lightGray);
									
									elSumSetup = new JButton("Setup");
									elSumSetup.setMnemonic('S');
									elSumSetup.setToolTipText("Click for setup.");
									elSumSetup.addKeyListener(new AtEarlyLateDoActThreadSumSetupKeyListener(this));
									elSumSetup.addActionListener(new AtEarlyLateDoActThreadSumSetupListener(this));
									elSumSetup.setBackground(Color.lightGray);
									
									elPanela.add(elSubPrintLabel);
									
									elPanela.add(elSumSetup);
									elPanela.add(elSumHelp);
									elPanela.add(elSumClose);
									elPanela.add(elSumPrint);
									
									elReportPanel2 = new JPanel(new GridLayout(1,1));
									// The horizontal scroll bar is always shown, and the vertical
									// one appears when needed.
									elReportPanel2.add(new JScrollPane(elSumTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS));
									
									// A JFrame sized to the full screen width and to the screen
									// height less 40 pixels.
									elSumDialog = new JFrame();
									elSumDialog.setTitle("Late Arrivals / Early Departures - Summary Analysis   atEarlyLate " + getVersion());
									elSumDialog.setSize((int)Toolkit.getDefaultToolkit().getScreenSize().getWidth(), (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight()-40);
									elSumDialog.setBackground(Color.lightGray);
									elSumDialog.setForeground(black);
									elSumDialog.addWindowListener(new AtEarlyLateDoActThreadSumDialogWindowListener(this));
									elSumDialog.getContentPane().add(elReportPanel2,"Center");
									elSumDialog.getContentPane().add(elPanela,"South");
									// Both report flags are cleared once the window is shown, so a
									// later run reads them fresh from the check boxes.
									elSummaryReport = false;
									elDetailReport = false;
									elReportPanel2.setVisible(true);
									elSumDialog.setVisible(true);
								}//end if else compare sid
							} else {
								//no student reached the limits
								JOptionPane.showMessageDialog(elDialog, "No students found! (<0)");
								elDialog.setCursor(defCur);
							}
						} else {
							// The same message path, for a missing collection.
							JOptionPane.showMessageDialog(elDialog, "No students found! (null)");
							elDialog.setCursor(defCur);
						}//end if else
					}//end if summary report
					// The detail report shows the same collected rows, one event per row.
					if(elDetailReport) {
						if(elStaticVec != null) {
							if(elStaticVec.size() > 0) {
								elDetHeaders = new Vector(1,1);											
								// full name, sid, grade, homeroom, record date, check out time, check out code/check out extended code, check out reason,
								// check in time, check in code/check in extended code, check in reason, team
								elDetHeaders.addElement("NAME");
								elDetHeaders.addElement("SID");
								elDetHeaders.addElement("GR");
								elDetHeaders.addElement("HOMEROOM");
								elDetHeaders.addElement("RECDATE");
								elDetHeaders.addElement("OTIME");
								elDetHeaders.addElement("OCODE");
								elDetHeaders.addElement("OREASON");
								elDetHeaders.addElement("ITIME");
								elDetHeaders.addElement("ICODE");
								elDetHeaders.addElement("IREASON");
								elDetHeaders.addElement("TEAM");
								
								theTableModel detTableModel = new theTableModel(elStaticVec, elDetHeaders, elStaticVec.size(), elDetHeaders.size());
								
								// connect up the table model with the sorter
								TableSorter ts = new TableSorter (detTableModel);
								
								// let sorter go to work on the table
								elDetTable = new JTable(ts);
								ts.addMouseListenerToHeaderInTable (elDetTable);
								// Only one row can be selected, and the popup handler reads that
								// row.
								elDetTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
								// Auto-resize is off, so the fixed column widths hold and the
								// always-shown horizontal scroll bar handles any overflow.
								elDetTable.setAutoResizeMode (JTable.AUTO_RESIZE_OFF);
								elDetTable.addMouseListener(new AtEarlyLateDoActThreadDetTableMouseListener(this));
								TableColumn columnA = null;
								// Only columns 0–10 of the detail table are sized; TEAM keeps the
								// default width.
								for (int j = 0; j <=10 ; j++) {
									columnA = elDetTable.getColumnModel().getColumn(j);
									if(j==0) {columnA.setMinWidth(140);columnA.setMaxWidth(170);}
									if(j==1) {columnA.setMinWidth(70);columnA.setMaxWidth(70);}
									if(j==2) {columnA.setMinWidth(30);columnA.setMaxWidth(30);}
									if(j==3) {columnA.setMinWidth(90);columnA.setMaxWidth(110);}
									if(j==4) {columnA.setMinWidth(80);columnA.setMaxWidth(80);}
									if(j==5) {columnA.setMinWidth(35);columnA.setMaxWidth(35);
										tcr = new DefaultTableCellRenderer();
										columnA.setCellRenderer(tcr);
										tcr.setBackground(yellowColor);
									}
									if(j==6) {columnA.setMinWidth(30);columnA.setMaxWidth(30);
										tcr = new DefaultTableCellRenderer();
										columnA.setCellRenderer(tcr);
										tcr.setBackground(yellowColor);
									}
									if(j==7) {columnA.setMinWidth(130);columnA.setMaxWidth(180);
										tcr = new DefaultTableCellRenderer();
										columnA.setCellRenderer(tcr);
										tcr.setBackground(yellowColor);
									}
									if(j==8) {columnA.setMinWidth(35);columnA.setMaxWidth(35);
										tcr = new DefaultTableCellRenderer();
										columnA.setCellRenderer(tcr);
										tcr.setBackground(lightGreenColor);
									}
									if(j==9) {columnA.setMinWidth(30);columnA.setMaxWidth(30);
										tcr = new DefaultTableCellRenderer();
										columnA.setCellRenderer(tcr);
										tcr.setBackground(lightGreenColor);
									}
									if(j==10) {columnA.setMinWidth(130);columnA.setMaxWidth(180);
										tcr = new DefaultTableCellRenderer();
										columnA.setCellRenderer(tcr);
										tcr.setBackground(lightGreenColor);
									}
								}
								aheader = "";
								
								// The detail header carries the same spans as the summary header,
								// with Detailed Analysis in place of Summary Analysis.
								aheader = "\n\nLate Arrivals / Early Departures Analysis - Detailed Analysis - Date: " + userDisplayDate + " \nDATE SPAN: " + elDateFromString + " to " + elDateToString + "    GRADE SPAN: " + elGradeFromString + " to " + elGradeToString + "    TIME SPAN: " + elLateArrivalBegTimeString + " to " + elLateArrivalEndTimeString + " || " + elEarlyDepartBegTimeString + " to " + elEarlyDepartEndTimeString + "\n";
								
								subHeader = "";
								subHeader = "______________________________________________________________________________________________________________________________\n     NAME         SID   GR    HOMEROOM        DATE      OT   OC      OREASON       IT   IC      IREASON\n______________________________________________________________________________________________________________________________\n";
								// This panel has four children: an empty label, Help, Close and
								// Print.
								detPrintPanel = new JPanel(new GridLayout(1,4));
								detPrintPanel.setBackground(Color.lightGray);
								subLabel = new JLabel();
								subLabel.setBackground(Color.lightGray);
								subLabela = new JLabel();
								subLabela.setBackground(Color.lightGray);
								subLabelb = new JLabel();
								subLabelb.setBackground(Color.lightGray);
								detPrintBtn = new JButton("Print");
								detPrintBtn.setToolTipText("Print this report.");
								detPrintBtn.setMnemonic('P');
								detPrintBtn.addKeyListener(new AtEarlyLateDoActThreadDetPrintKeyListener(this));
								detPrintBtn.addActionListener(new AtEarlyLateDoActThreadDetPrintListener(this));
								detPrintPanel.setBackground(panelbg);
								elDetClose = new JButton("Close");
								elDetClose.setMnemonic('C');
								elDetClose.setToolTipText("Close this screen.");
								elDetClose.addKeyListener(new AtEarlyLateDoActThreadDetCloseKeyListener(this));
								elDetClose.addActionListener(new AtEarlyLateDoActThreadDetCloseListener(this));
								elDetClose.setBackground(Color.lightGray);
								
								elHelp = new JButton("Help");
								elHelp.setMnemonic('H');
								elHelp.setToolTipText("Click for help.");
								elHelp.addKeyListener(new AtEarlyLateDoActThreadHelpKeyListener(this));
								elHelp.addActionListener(new AtEarlyLateDoActThreadHelpListener(this));
								elHelp.setBackground(Color.lightGray);
								
								detPrintPanel.add(subLabel);
								
								detPrintPanel.add(elHelp);
								detPrintPanel.add(elDetClose);
								detPrintPanel.add(detPrintBtn);
								
								// The info line repeats the run's date and spans above the table.
								elInfoLabel = new JLabel("Date: " + userDisplayDate + " - Date Span: " + elDateFromString + " to " + elDateToString + " - Grade Span: " + elGradeFromString + " to " + elGradeToString + " Time Span: " + elLateArrivalBegTimeString + " to " + elLateArrivalEndTimeString + " || " + elEarlyDepartBegTimeString + " to " + elEarlyDepartEndTimeString);
								elInfoLabel.setBackground(panelbg);
								elInfoLabel.setForeground(black);
								
								elInfoPanel = new JPanel(new GridLayout(1,1));
								elInfoPanel.setBackground(panelbg);
								elInfoPanel.setForeground(black);
								elInfoPanel.add(elInfoLabel);
								
								elDetDialog = new JFrame();
								
								elDetDialog.setTitle("Late Arrivals/Early Departures - Detailed Analysis atEarlyLate " + getVersion());
								elDetDialog.setSize((int)Toolkit.getDefaultToolkit().getScreenSize().getWidth(), (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight()-40);
								elDetDialog.setBackground(Color.lightGray);
								elDetDialog.setForeground(black);
								
								elDetDialog.getContentPane().add(elInfoPanel,"North");
								elDetDialog.getContentPane().add(new JScrollPane(elDetTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS), "Center");
								elDetDialog.getContentPane().add(detPrintPanel,"South");
								// The frame is not showing yet, so this centres it on the screen.
								elDetDialog.setLocationRelativeTo(elDetDialog);
								elDetailReport = false;
								elSummaryReport = false;
								elDetDialog.setVisible(true);
							} else {
								JOptionPane.showMessageDialog(elDialog, "No students found! (<0)");
								elDialog.setCursor(defCur);
							}
						} else {
							JOptionPane.showMessageDialog(elDialog, "No students found! (null)");
							elDialog.setCursor(defCur);
						}//end if else
					}//end if detail report true
					// The progress dialog closes only after the report windows are built.
					processDialog.dispose();
				}//end if rs.first()
				// A query that returned rows always ends by closing the owner frame and the setup
				// dialog, even when no student qualified. Earlier returns leave both open.
				if(dumDial != null) {
					dumDial.dispose();
				}
				elDialog.dispose();
				// The result set is closed only on the normal path; returns inside the loop skip
				// this close.
				rs.close();
			} catch (SQLException e) {
				SQLException ex = new SQLException();
				ex = e;
				// Walks the chained SQL exceptions so that every message is printed.
				while (ex != null) {
					String message = "SQL Exception: " + ex.getMessage();
					ex = ex.getNextException();
					System.out.println(message);
				}
			}	
		}
	}

	/**
	 * Appends grade from, grade to, year, date from and date to, in that order. This matches the
	 * order of the placeholders that end every query except one.
	 */
	private static void addSpanParams(Vector params)
	{
		// For example, grades "06" and "08", year "2324" and dates 09/01/2023 to 09/30/2023 are
		// appended as those five values, in that order.
		params.addElement(elGradeFromString);
		params.addElement(elGradeToString);
		params.addElement(elYearString);
		params.addElement(elDateFromString);
		params.addElement(elDateToString);
	}

	/**
	 * Table model backed directly by the given vector of row vectors. The row and column counts
	 * are fixed at construction, so rows added to the vector later are not shown.
	 */
	class theTableModel extends AbstractTableModel
	{
		/**
		 * Fixed at construction from the sizes passed in.
		 */
		int rowCount, colCount;
		/**
		 * The row vectors and header names. The row vectors are kept by reference, not copied.
		 */
		Vector dataEntries, columnTitles;
		
		public theTableModel(Vector rowData1, Vector colHeaders1, int numRows1, int numTableCols1)
		{
			dataEntries = rowData1;
			columnTitles = colHeaders1;
			colCount = numTableCols1;
			rowCount = numRows1;
		}
		
		/**
		 * The header text is the column's element converted with toString.
		 */
		public String getColumnName(int column) { return columnTitles.elementAt(column).toString(); }
		
		public int getColumnCount() { return colCount; }
		
		public int getRowCount() { return rowCount; }
		
		/**
		 * Edits write through to the shared row vector. Because the summary and detail tables wrap
		 * elStaticVec, editing a cell changes the collected data.
		 */
		public void setValueAt(Object value, int row, int col)
		{
			// fireTableCellUpdated lets the model's listeners repaint the changed cell.
			Vector arow = (Vector)dataEntries.elementAt(row);
			arow.setElementAt(value, col);
			fireTableCellUpdated(row, col);
		}

		public Object getValueAt(int row, int col)
		{
			return ((Vector)dataEntries.elementAt(row)).elementAt(col);
		}
		
		/**
		 * Every cell can be edited in place, including the summary's total row.
		 */
		public boolean isCellEditable(int row, int col) { return true; }
	}
}
