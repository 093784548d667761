/*
 * Lists, in a Swing window, one student's attendance rows whose atcocd or atcicd is '14', dated
 * from the school's start date to a given end date, and prints them in chunks of up to 45 rows.
 * The constructor stores the student and school values in static fields and checks permissions
 * when required. It then starts a selectStudents thread, which runs the query, builds six-string
 * rows and passes them to makeTable and makeDisplay. The Print button splits the shown rows into
 * chunks, and PrintSheets sends each chunk as a one-page Document print job. Because most state is
 * static, a new instance disposes the previous window and overwrites the values that the thread
 * and the printing code read.
 */
package pams.atnd;

import PamsCoreLib.sis.SchoolCalendar;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.TableSorter;
import pams.misc.secadd;

public class atGBTardy {

    /**
     * Static, like most fields below, so the inner thread, the button listeners and the printing
     * classes all read the values set by the latest constructor call.
     */
    private static Master master;

    private String schoolNumberS = "";
    private String schoolDistrictS = "";

    private String Permit = "";
    private boolean hasKP = false;

    public Color lightGreenColor = new Color (204, 255, 204);
    public Color lightBlueColor = new Color (204, 255, 255);
	public Color lightPeach = new Color (255, 222, 190);

    private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
    private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
    private static Statement stmt;
    private static ResultSet rs;

    /**
     * Set by the constructor before the query thread starts; the thread binds them as SQL
     * parameters and the window title and print header show them.
     */
    private static String theName;
    private static String theSID;
    private static String theYear;
    private static String userSchool;
    private static String userDistrict;
    private static String theGrade;
    private static String theEndDate;
    private static String schoolStartDate;

    private static Color greenColor = new Color(102, 153, 153);
    private static Color yellowColor = new Color(250,251,206);

    private static atMisc am = new atMisc();

    /**
     * The single window and table; a later instance reuses these statics, and its constructor
     * disposes the older frame first.
     */
    private static JTable mainTable;
    private static Vector workingVec;
    private static Vector realVec;
    private static JFrame mainFrame;
    private static JButton mainPanelClose, mainPanelPrint;

    /**
     * Paging counters written by the Print handlers and read by Document.print. For example, 100
     * rows give howManyTimes 2 and whatsLeft 10.
     */
    private static int whatsLeft;
    private static int placeCounter;
    private static int howManyTimes;

    private Font Font8=new Font("helvetica", Font.BOLD,8);
    private Font Font10=new Font("helvetica", Font.BOLD,10);

    private DataLink dlink;

    /**
     * Nothing is queried or shown unless the permission check passes; the window itself is built
     * later on the selectStudents thread.
     */
    public atGBTardy(Master m, String name, String SID, String Year, String Grade, String endDate, String School, String District){

        // Only one tardy window stays open: a frame left by an earlier instance is closed before
        // the statics are overwritten.
        if (mainFrame != null) mainFrame.dispose();
        master = m;
        dlink = new DataLink(master);

        theName = name;
        theSID = StringUtil.scrub(SID);
        theYear = Year;
        userSchool = School;
        userDistrict = District;
        theGrade = Grade;
	theEndDate = endDate;

        // In this branch the secadd lookup supplies both the permission string and the school and
        // district to query, replacing the values passed in.
        if (m.pk.equalsIgnoreCase("Y")){
            hasKP = true;
            secadd thisAdd = new secadd (m, "Attendance", "Tardy List");
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            // A pass type of "NA" stops here with a message, so no thread is started and no window
            // opens.
            if (Permit.equals("NA")){
				JOptionPane.showMessageDialog (m,
										   "Permission Denied. Please Contact Your Administrator If You Believe This Is Incorrect.",
										   "PERMISSIONS BLOCK",
										   JOptionPane.INFORMATION_MESSAGE);
                return;
            }
        }
        else {
            // Outside that branch the user gets read-write access, and the school and district
            // arguments are used as given.
            Permit = "RW";
        }

        // This runs after the permission check so that the secadd school and district take effect
        // only when that lookup ran.
        if(hasKP){
             userSchool = schoolNumberS;
             userDistrict = schoolDistrictS;
        }

        // The query and window building run off the calling thread; the constructor returns before
        // any data is loaded.
        selectStudents ss = new selectStudents();
        ss.start();
    }


    /**
     * Shared by both Close listeners; it closes the static result set if the thread left one open,
     * and prints any close error instead of throwing it.
     */
    private void closeAll(){
        if (mainFrame != null) mainFrame.dispose();

        if(rs != null){
            try{
                rs.close();
            }catch(Exception rsEx){System.out.print("Closing rs exception: " + rsEx);}
        }
    }

    /**
     * Requires mainFrame to exist already, since it adds the panels to that frame's content pane;
     * selectStudents creates the frame just before calling this. It also reads schoolStartDate,
     * which the thread sets first.
     */
    private JFrame makeDisplay(JTable table){
        JPanel mp = new JPanel(new GridLayout(1,1));
        mp.setBorder(new BevelBorder(BevelBorder.RAISED));
        mp.setBackground(greenColor); mp.setForeground(yellowColor);

        JPanel mp2 = new JPanel(new GridLayout(1,3));
        mp2.setBorder(new BevelBorder(BevelBorder.RAISED));
        mp2.setBackground(greenColor); mp2.setForeground(yellowColor);

        JPanel mp3 = new JPanel(new GridLayout(1,2));
        mp3.setBorder(new BevelBorder(BevelBorder.RAISED));
        mp3.setBackground(greenColor); mp3.setForeground(yellowColor);

        JPanel buttonPanel = new JPanel(new GridLayout(1,4));
        buttonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
        buttonPanel.setBackground(greenColor); buttonPanel.setForeground(yellowColor);

        JLabel bogLab = new JLabel(""); bogLab.setBackground(greenColor); bogLab.setForeground(yellowColor);
        JLabel bogLab2 = new JLabel(""); bogLab2.setBackground(greenColor); bogLab2.setForeground(yellowColor);

        // Close reacts both to a click and to any key typed while the button has focus; both paths
        // go through closeAll.
        mainPanelClose = new JButton("Close"); mainPanelClose.setToolTipText("Close"); mainPanelClose.setMnemonic('C');
			mainPanelClose.addKeyListener(new KeyAdapter(){
				public void keyTyped(KeyEvent ke){
					closeAll();
					mainFrame.dispose();
				}
			});
			mainPanelClose.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent ae){
					closeAll();
					mainFrame.dispose();
				}
			});

		// The key listener and the action listener below run the same printing steps, so a change
		// to one must be copied to the other.
		mainPanelPrint = new JButton("Print"); mainPanelPrint.setToolTipText("Print"); mainPanelPrint.setMnemonic('P');
			mainPanelPrint.addKeyListener(new KeyAdapter(){
				public void keyTyped(KeyEvent ke){
					mainFrame.setCursor(waitCur);
					// Rows are read through the JTable, whose model is the TableSorter, so every
					// cell is turned into a string before paging.
					Vector zVec = new Vector();
					for(int i = 0; i < mainTable.getRowCount(); i++){
						Vector xVec = new Vector();
						xVec.addElement(mainTable.getValueAt(i,0).toString());
						xVec.addElement(mainTable.getValueAt(i,1).toString());
						xVec.addElement(mainTable.getValueAt(i,2).toString());
						xVec.addElement(mainTable.getValueAt(i,3).toString());
						xVec.addElement(mainTable.getValueAt(i,4).toString());
						xVec.addElement(mainTable.getValueAt(i,5).toString());
						zVec.addElement(xVec);
					}
					// whatsLeft is reset on each print because Document.print reads it for the
					// last chunk.
					whatsLeft = 0;
					if((zVec == null) && (zVec.size() <= 0)){
						mainFrame.setCursor(defCur);
						return;
					}else{
						placeCounter = 0;
						// With fewer than 45 rows, everything goes into one job numbered 1. For
						// example, 30 rows make a single 30-row sheet.
						if(zVec.size() < 45){
							Vector newVec = new Vector();
							for(int a = 0; a < zVec.size(); a++){
								newVec.addElement(zVec.elementAt(a));
							}
							placeCounter ++;
							PrintSheets ps = new PrintSheets(newVec, 1);
						}else{
							// Integer division gives the number of full 45-row chunks. With 100
							// rows that is 2, and whatsLeft becomes 100 - 90 = 10. With exactly 45
							// or 90 rows, whatsLeft stays 0 and no remainder job is made.
							howManyTimes = zVec.size() / 45;
							if(zVec.size() >= 46){
								whatsLeft = (zVec.size() - (45 * howManyTimes));
								System.out.println("whatsleft = " + whatsLeft);
							}
							// locale is the index of the next row to copy; each chunk advances it
							// by 45, so chunk b starts at row 45*b.
							int locale = 0;
							for(int b = locale; b < howManyTimes; b++){
								Vector newVec2 = new Vector();
								if((zVec.size() - locale) < 45){
									for(int j = 0; j < (zVec.size() - locale); j++){
										newVec2.addElement(zVec.elementAt(locale));
										locale = locale + 1;
									}
								}else{
									for(int c = 0; c < 45; c++){
										newVec2.addElement(zVec.elementAt(locale));
										locale = locale + 1;
									}
								}
								placeCounter ++;
								PrintSheets ps = new PrintSheets(newVec2, (b + 1));
							}
							// Rows past the last full chunk go into one more job numbered
							// howManyTimes + 1. For example, rows 90 to 99 of 100 become job 3.
							if(whatsLeft != 0){
								Vector newVec3 = new Vector();
								for(int d = locale; d < zVec.size(); d++){
									newVec3.addElement(zVec.elementAt(d));
									locale = locale + 1;
								}
								placeCounter ++;
								PrintSheets ps = new PrintSheets(newVec3, (howManyTimes + 1));
							}
						}
					}
				   mainFrame.setCursor(defCur);
				}
			});
			// Same paging as the key handler: full 45-row chunks first, then one job for any
			// remainder, with the wait cursor shown until every PrintSheets call returns.
			mainPanelPrint.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent ae){
					mainFrame.setCursor(waitCur);
					Vector zVec = new Vector();
					for(int i = 0; i < mainTable.getRowCount(); i++){
						Vector xVec = new Vector();
						xVec.addElement(mainTable.getValueAt(i,0).toString());
						xVec.addElement(mainTable.getValueAt(i,1).toString());
						xVec.addElement(mainTable.getValueAt(i,2).toString());
						xVec.addElement(mainTable.getValueAt(i,3).toString());
						xVec.addElement(mainTable.getValueAt(i,4).toString());
						xVec.addElement(mainTable.getValueAt(i,5).toString());
						zVec.addElement(xVec);
					}
					whatsLeft = 0;
					if((zVec == null) && (zVec.size() <= 0)){
						mainFrame.setCursor(defCur);
						return;
					}else{
						placeCounter = 0;
						if(zVec.size() < 45){
							Vector newVec = new Vector();
							for(int a = 0; a < zVec.size(); a++){
								newVec.addElement(zVec.elementAt(a));
							}
							placeCounter ++;
							PrintSheets ps = new PrintSheets(newVec, 1);
						}else{
							howManyTimes = zVec.size() / 45;
							if(zVec.size() >= 46){
								whatsLeft = (zVec.size() - (45 * howManyTimes));
								System.out.println("whatsleft = " + whatsLeft);
							}
							int locale = 0;
							for(int b = locale; b < howManyTimes; b++){
								Vector newVec2 = new Vector();
								if((zVec.size() - locale) < 45){
									for(int j = 0; j < (zVec.size() - locale); j++){
										newVec2.addElement(zVec.elementAt(locale));
										locale = locale + 1;
									}
								}else{
									for(int c = 0; c < 45; c++){
										newVec2.addElement(zVec.elementAt(locale));
										locale = locale + 1;
									}
								}
								placeCounter ++;
								PrintSheets ps = new PrintSheets(newVec2, (b + 1));
							}
							if(whatsLeft != 0){
								Vector newVec3 = new Vector();
								for(int d = locale; d < zVec.size(); d++){
									newVec3.addElement(zVec.elementAt(d));
									locale = locale + 1;
								}
								placeCounter ++;
								PrintSheets ps = new PrintSheets(newVec3, (howManyTimes + 1));
							}
						}
					}
				   mainFrame.setCursor(defCur);
				}
			});



        buttonPanel.add(bogLab); buttonPanel.add(bogLab2); buttonPanel.add(mainPanelClose); buttonPanel.add(mainPanelPrint);

	JLabel jlab4 = new JLabel("TARDY LIST FOR:  " + theName + ", SID:  " + theSID + "  GR: " + theGrade, JLabel.LEFT); jlab4.setBackground(greenColor); jlab4.setForeground(yellowColor);
	// schoolStartDate comes from the query thread, which sets it before this method is called.
	JLabel jlab5 = new JLabel("FROM: " + schoolStartDate + " TO: " + theEndDate, JLabel.RIGHT); jlab5.setBackground(greenColor); jlab5.setForeground(yellowColor);
	JLabel jlab6 = new JLabel(""); jlab6.setBackground(greenColor); jlab6.setForeground(yellowColor);

	mp3.add(jlab4); mp3.add(jlab5);

        mp.add(mp3);

        // Title panel at the top, scrolling table in the centre, buttons at the bottom.
        mainFrame.getContentPane().add(mp, BorderLayout.NORTH);
        mainFrame.getContentPane().add(new JScrollPane(table, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED), BorderLayout.CENTER);
        mainFrame.getContentPane().add(buttonPanel, BorderLayout.SOUTH);

        // The window takes the full screen width and half the screen height.
        mainFrame.setSize((int) Toolkit.getDefaultToolkit().getScreenSize().getWidth(),(int) Toolkit.getDefaultToolkit().getScreenSize().getHeight()/2);
        mainFrame.setVisible(true);

        return mainFrame;
    }


	/**
	 * Builds a sortable six-column table from rows of strings; "pre" adds four blank rows so that
	 * an empty result still shows a table.
	 */
	private JTable makeTable(Vector vec, String whichOne){
		JTable aTable = new JTable();

                // The blank rows hold only four elements, so reportsTableModel.getValueAt returns
                // "" for columns 4 and 5 through its catch.
                if(whichOne.trim().equalsIgnoreCase("pre")){
                    Vector vec2 = new Vector();
                    vec2.addElement("");
                    vec2.addElement("");
                    vec2.addElement("");
                    vec2.addElement("");

                    vec.addElement(vec2);
                    vec.addElement(vec2);
                    vec.addElement(vec2);
                    vec.addElement(vec2);
                }

		Vector headers = new Vector();
		headers.addElement("DATE");
		headers.addElement("TIME");
		headers.addElement("EX");
		headers.addElement("TARDY OUT");
		headers.addElement("EX");
		headers.addElement("TARDY IN");

		// The row count is taken now; the model returns this fixed number even if vec grows later.
		reportsTableModel tableModel = new reportsTableModel(vec, headers, vec.size(), headers.size());
		TableSorter ts = new TableSorter(tableModel);

		// The JTable's model is the TableSorter, and clicks on a column header go to the listener
		// that TableSorter adds.
		aTable = new JTable(ts);
		ts.addMouseListenerToHeaderInTable(aTable);
		aTable.setFont(new Font("Times", Font.BOLD, 10));

		TableColumn columnB = null;
		// Date and time columns are fixed at 80 pixels and right-aligned, the two EX columns at 20
		// pixels, and the OUT and IN columns stay left-aligned at the width the layout gives them.
		for (int k = 0; k < headers.size(); k++) {
			columnB = aTable.getColumnModel().getColumn(k);
			if (k == 0) {
				columnB.setMinWidth(80); columnB.setMaxWidth(80);
				DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
				columnB.setCellRenderer(tcr);
				tcr.setHorizontalAlignment(SwingConstants.RIGHT);
			}
			if (k == 1) {
				columnB.setMinWidth(80); columnB.setMaxWidth(80);
				DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
				columnB.setCellRenderer(tcr);
				tcr.setHorizontalAlignment(SwingConstants.RIGHT);
			}
			if (k == 2) {
				columnB.setMinWidth(20); columnB.setMaxWidth(20);
                                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
				columnB.setCellRenderer(tcr);
				tcr.setHorizontalAlignment(SwingConstants.LEFT);
			}
			if (k == 3) {
                                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
				columnB.setCellRenderer(tcr);
				tcr.setHorizontalAlignment(SwingConstants.LEFT);
			}
                        if (k == 4) {
				columnB.setMinWidth(20); columnB.setMaxWidth(20);
                                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
				columnB.setCellRenderer(tcr);
				tcr.setHorizontalAlignment(SwingConstants.LEFT);
			}
                        if (k == 5) {
                                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
				columnB.setCellRenderer(tcr);
				tcr.setHorizontalAlignment(SwingConstants.LEFT);
			}
		}
		return aTable;
	}



    /**
     * Holds the row vectors passed in by makeTable directly, so edits made through setValueAt
     * change those same vectors.
     */
    class reportsTableModel extends AbstractTableModel{
        int rowCount;
        int colCount;
        Vector dataEntries;
        Vector columnTitles;
		Object data;

        /**
         * numRows1 and numTableCols1 are stored as given rather than read from the vectors, so
         * they must match the data.
         */
        public reportsTableModel(Vector rowData1, Vector colHeaders1, int numRows1, int numTableCols1){
            dataEntries = rowData1;
            columnTitles = colHeaders1;
            colCount = numTableCols1;
            rowCount = numRows1;
        }

        public String getColumnName(int column){
            return columnTitles.elementAt(column).toString();
        }

        public int getColumnCount(){
            return colCount;
        }

        public void setValueAt(Object value, int row, int col){
            Vector arow = (Vector) dataEntries.elementAt(row);
            arow.setElementAt(value, col);
            fireTableCellUpdated(row, col);
            return;
        }

        /**
         * Returns the count fixed in the constructor, not dataEntries.size().
         */
        public int getRowCount(){
			return rowCount;
		}

		/**
		 * A missing row or column, such as index 4 of a four-element blank row, yields an empty
		 * string instead of an exception.
		 */
		public Object getValueAt(int row, int col){
			try{
				return ((Vector) dataEntries.elementAt(row)).elementAt(col);
			}catch(Exception e){
				return "";
			}
		}

		/**
		 * Every column reports String, so the JTable uses its default text rendering and editing
		 * for all cells.
		 */
		public Class getColumnClass(int c){
			return String.class;
		}
				
        /**
         * All cells are editable; edits change only the table data, never the database.
         */
        public boolean isCellEditable(int row, int col){
                return true;
        }
    }



    /**
     * Loads the student's rows, then builds and shows the window, all on this background thread.
     */
    class selectStudents extends Thread {

        public void run(){

            String fname, lname, stschool, stuSID, midname, name, homeroom, grade, coReason, date, coHour, ciReason, coMinute, coCD, ciCD, time;
            String reportQuery = "";
            String[] params = new String[0];
	    Vector vec2 = null;

            workingVec = new Vector();
	    Vector xVec = new Vector(1,1);
                // The start date comes from SchoolCalendar as MM/dd/yyyy; if that throws, the am
                // fallback is used so the query still has a lower date bound.
                try{
                    SchoolCalendar sc = new SchoolCalendar(Master.getConnection(), userDistrict, userSchool, theYear);
                    schoolStartDate = sc.getSchoolStartDate("MM/dd/yyyy");
                }catch(Exception e){
                    schoolStartDate = am.getSchoolStartDate();
                }

	    // Schools other than "700" filter on district, school, year and SID. The two other
	    // branches drop the school filter and differ only in which parameters are trimmed.
	    if (!userSchool.equals("700")) {
		reportQuery = "SELECT DISTINCT stu0001.stlname, stu0001.stfname, stu0001.stmidname, " +
		"stu0001.stgrade, stu0001.sthomeroom, stu0001.stsidno, stu0001.stschool, " +
		"stu0001.stedate, stu0001.stecode, stu0001.stldate, stu0001.stlcode, " +
		"stu0001.staddress1, stu0001.staddress2, stu0001.stcity, stu0001.ststate, " +
		"stfemail, stmemail, stgemail, atcocd, atcoe, atcoreason, atcicd, atcie, " +
		"atcireason, atrecdate, atcohr, atcomin, stu0001.stzip, stu0001.stzip4 " +
		"FROM attendance, stu0001 WHERE stu0001.stdistrict = ? AND stu0001.stschool = ? AND stu0001.styear = ? " +
		"AND stu0001.stold != 'Y' AND stu0001.stsidno = ? and stu0001.stsidno = atsidno AND stu0001.stdistrict = attendance.atdistrict AND " +
		"(stu0001.stldate > ? or stu0001.stldate is null) AND to_number(stu0001.stgrade,'00') = ? AND " +
		"(stu0001.stedate <= ? OR stu0001.stedate is null) " +
		"AND attendance.atrecdate >= ? AND " +
		"attendance.atrecdate <= ? AND (atcocd = '14' or atcicd = '14') ORDER BY atrecdate";
		// Nine values, in placeholder order. theEndDate is bound three times: to the student's
		// stldate lower bound, the stedate upper bound, and the atrecdate upper bound.
		params = new String[] {userDistrict, userSchool.trim(), theYear, theSID, theEndDate, theGrade, theEndDate, schoolStartDate, theEndDate};

	    } else if(!hasKP) {
		    reportQuery = "SELECT DISTINCT stu0001.stlname, stu0001.stfname, stu0001.stmidname, " +
            "stu0001.stgrade, stu0001.sthomeroom, stu0001.stsidno, stu0001.stschool, " +
            "stu0001.stedate, stu0001.stecode, stu0001.stldate, stu0001.stlcode, " +
            "stu0001.staddress1, stu0001.staddress2, stu0001.stcity, stu0001.ststate, " +
	    "stfemail, stmemail, stgemail, atcocd, atcoe, atcoreason, atcicd, atcie, " +
	    "atcireason, atrecdate, atcohr, atcomin, stu0001.stzip, stu0001.stzip4 " +
	    "FROM attendance, stu0001 WHERE stu0001.styear = ? " +
	    "AND stu0001.stold != 'Y' AND stu0001.stdistrict = ? " +
	    "AND stu0001.stdistrict = attendance.atdistrict AND stu0001.stsidno = ? and stu0001.stsidno = atsidno AND " +
	    "(stu0001.stldate > ? or stu0001.stldate is null) AND to_number(stu0001.stgrade,'00') = ? AND " +
	    "(stu0001.stedate <= ? OR stu0001.stedate is null) " +
	    "AND attendance.atrecdate >= ? AND " +
	    "attendance.atrecdate <= ? AND (atcocd = '14' or atcicd = '14') ORDER BY atrecdate";
	    params = new String[] {theYear, userDistrict, theSID, theEndDate.trim(), theGrade, theEndDate.trim(), schoolStartDate.trim(), theEndDate.trim()};
	    } else{
			// Same SQL text as the branch above; only theEndDate in the sixth and eighth positions
			// is left untrimmed.
			reportQuery = "SELECT DISTINCT stu0001.stlname, stu0001.stfname, stu0001.stmidname, " +
			"stu0001.stgrade, stu0001.sthomeroom, stu0001.stsidno, stu0001.stschool, " +
			"stu0001.stedate, stu0001.stecode, stu0001.stldate, stu0001.stlcode, " +
			"stu0001.staddress1, stu0001.staddress2, stu0001.stcity, stu0001.ststate, " +
			"stfemail, stmemail, stgemail, atcocd, atcoe, atcoreason, atcicd, atcie, " +
			"atcireason, atrecdate, atcohr, atcomin, stu0001.stzip, stu0001.stzip4 " +
			"FROM attendance, stu0001 WHERE stu0001.styear = ? " +
			"AND stu0001.stold != 'Y' AND stu0001.stdistrict = ? " +
			"AND stu0001.stdistrict = attendance.atdistrict AND stu0001.stsidno = ? and stu0001.stsidno = atsidno AND " +
			"(stu0001.stldate > ? or stu0001.stldate is null) AND " +
			"to_number(stu0001.stgrade,'00') = ? AND (stu0001.stedate <= ? OR " +
			"stu0001.stedate is null) AND attendance.atrecdate >= ? AND " +
                        "attendance.atrecdate <= ? AND (atcocd = '14' or atcicd = '14') ORDER BY atrecdate";
			params = new String[] {theYear, userDistrict, theSID, theEndDate.trim(), theGrade, theEndDate, schoolStartDate.trim(), theEndDate};
	    }

                // The SQL is printed without the bound values, since those are set below.
                System.out.println("ss2 query = "+reportQuery);
                try {
                    // The scroll-insensitive type is needed because the code below calls
                    // rs.first() and rs.last(), which a forward-only result set does not allow.
                    PreparedStatement ps = Master.getConnection().prepareStatement(reportQuery, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                    stmt = ps;
                    // JDBC parameters are numbered from 1, so params[p] binds to placeholder p +
                    // 1.
                    for (int p = 0; p < params.length; p++) {
                        ps.setString(p + 1, params[p]);
                    }
                    rs = ps.executeQuery();

		    // Both a null result and an empty one set workingVec to null, which later leads to the
		    // blank "pre" table and the "No tardies" message.
		    if (rs == null){
                        System.out.println("Could not access the table, \"stu0001!\"");
                        workingVec = null;
                    }else if ( !rs.first() ){
                        System.out.println("There are no tardies for " + theName + ".");
                        workingVec = null;
                    }
                    else {
			if (rs.first()) {
				rs.last();
				int rowcount = rs.getRow();
				rs.first();

				// The cursor is already on the first row, so a do-while handles it before
				// rs.next() moves on.
				do{
					vec2 = new Vector(1,1);

					stuSID = rs.getString("stsidno");
					if(stuSID != null){
						stuSID = stuSID.trim();
					}else{
						stuSID = "";
					}
					fname = rs.getString("stfname");
					if(fname != null){
						fname = fname.trim();
					}else{
						fname = "";
					}
					midname = rs.getString("stmidname");
					if(midname != null){
						midname = midname.trim();
					}else{
						midname = "";
					}
					lname = rs.getString("stlname");
					if(lname != null){
						lname = lname.trim();
					}else{
						lname = "";
					}
					name = lname + ", " + fname + " " + midname;
					homeroom = rs.getString("sthomeroom");
					if(homeroom != null){
						homeroom = homeroom.trim();
					}else{
						homeroom = "";
					}
					grade = rs.getString("stgrade");
					if(grade != null){
						grade = grade.trim();
					}else {
						grade = "";
					}

					stschool = rs.getString("stschool");
					if(stschool != null){
						stschool = stschool.trim();
					}else{
						stschool = "";
					}
					coReason = rs.getString("atcoreason");
					if(coReason != null){
						coReason = coReason.trim();
					}else{
						coReason = "";
					}
					ciReason = rs.getString("atcireason");
					if(ciReason != null){
						ciReason = ciReason.trim();
					}else{
						ciReason = "";
					}
					date = rs.getString("atrecdate");
					if(date != null){
						date = date.trim();
					}else{
						date = "";
					}
					coHour = rs.getString("atcohr");
					if(coHour != null){
						coHour = coHour.trim();
					}else{
						coHour = "";
					}
					coMinute = rs.getString("atcomin");
					if(coMinute != null){
						coMinute = coMinute.trim();
					}else{
						coMinute = "";
					}
					coCD = rs.getString("atcoe");
					if(coCD != null){
						coCD = coCD.trim();
					}else{
						coCD = "";
					}
					ciCD = rs.getString("atcie");
					if(ciCD != null){
						ciCD = ciCD.trim();
					}else{
						ciCD = "";
					}
					// time stays empty only when both parts are empty. For example, hour "9" and
					// minute "05" give "9:05", and an empty hour with minute "30" gives ":30".
					time = "";
					if(!coHour.equals("") || !coMinute.equals("")){
						time = coHour + ":" + coMinute;
					}
					// The six values are added in the order of the table headers: DATE, TIME, EX,
					// TARDY OUT, EX, TARDY IN. The print layout reads them by the same indexes 0
					// to 5.
					vec2.addElement(date);
                    vec2.addElement(time);
					vec2.addElement(coCD);
                    vec2.addElement(coReason);
					vec2.addElement(ciCD);
                    vec2.addElement(ciReason);

                    workingVec.addElement(vec2);

				}while (rs.next());
                            }
                        }
                    }catch(SQLException ex) {
                        // A SQL failure is only printed; workingVec then keeps any rows added
                        // before the error, and the window is still built.
                        ex.printStackTrace();
                    }

		    mainTable = new JTable();
		    // Both the null case and the empty case show four blank rows and a message, so the
		    // window always appears.
		    if(workingVec != null){
			if(workingVec.size() > 0){
		        	mainTable = makeTable(workingVec, "main");
		        }else{
                             realVec = new Vector();
		    	     mainTable = makeTable(realVec, "pre");
		    	     JOptionPane.showMessageDialog(null, "No tardies found for " + theName);
			}
		    }else{
                        realVec = new Vector();
                        mainTable = makeTable(realVec, "pre");
                	JOptionPane.showMessageDialog(null, "No tardies found for " + theName);
		    }
		    // The frame must exist before makeDisplay, which fills and sizes this same static
		    // frame and returns it.
		    mainFrame = new JFrame("Tardy List    03.04.09 atGBTardy XYZ");
                    mainFrame = makeDisplay(mainTable);
		    mainTable.setCursor(defCur);

		    // The statement and result set are closed only after the table is built, because the
		    // table holds the copied strings, not the result set.
		    if(rs != null){
                        try{
                            rs.close();
                        }catch(Exception rsEx){System.out.print("Closing rs exception: " + rsEx);}
                    }

                    if(stmt != null){
                        try{
                            stmt.close();
                        }catch(Exception stmtEx){System.out.print("Closing stmt exception: " + stmtEx);}
                    }
            }
    }

    /**
     * Each instance prints as soon as it is constructed; the Print handlers create one per chunk,
     * so 100 rows produce three separate print jobs.
     */
    class PrintSheets{

    	public PrintSheets(Vector vec, int pageNo){
    		PrinterJob printJob = PrinterJob.getPrinterJob();
            PageFormat pgFormat = printJob.defaultPage();
            pgFormat.setOrientation(PageFormat.PORTRAIT);
            Paper paper = pgFormat.getPaper();
            // 72 points per inch, so the margin is 0.3 inch, or 21.6 points.
            final double DEFAULT_MARGIN = 72.0 * 0.3;
            paper.setImageableArea(DEFAULT_MARGIN, DEFAULT_MARGIN, paper.getWidth(), paper.getHeight());
            pgFormat.setPaper(paper);
            Book book = new Book();
            int location = 0;
            // The book holds one Document page, whose print method draws the whole chunk.
            book.append(new Document(vec, pageNo), pgFormat);
            printJob.setPageable(book);

	        try{
	            // Printing starts without a print dialog; a failure is printed and the next chunk
	            // is still attempted.
	            printJob.print();
	        }catch(Exception PrintException){
	 		    PrintException.printStackTrace();
	        }
    	}
    }



	/**
	 * Draws one chunk of up to 45 rows on a single page, using the paging statics of the outer
	 * class and the shared student fields in the header.
	 */
	private class Document implements Printable{
		Vector printVec = new Vector();
		int pg = 0;

		Document(Vector vec, int pageNo){
			printVec = vec;
			pg = pageNo;
		}

		/**
		 * Row i is drawn at y = imageableWidth - 525 + 10*i. If the imageable width were 612
		 * points, the title would sit at y 47, the rule at 57, the column heads at 67, row 0 at 87
		 * and row 44 at 527.
		 */
		public int print(Graphics g, PageFormat pageFormat, int page) {
			int lineNo = 9;
			int pix = 3;

			// The book holds only this one page, so any index past 0 ends the job.
			if(page > 0) { return NO_SUCH_PAGE; }

			Graphics2D g2d = (Graphics2D)g;
			g2d.setPaint(Color.black);
			int whereAt = 0;

			g2d.setFont(Font8);
			FontMetrics fontMetrics = g2d.getFontMetrics();
            int counter = 0;

			String title = "TARDY LIST FOR " + theName + " " + " " + " " + "SID: " + theSID + " " + " " + " " + " GR: " + theGrade + " " + " " + " " + " " + " " + " " + " "  + "DATE: " + am.getDate() + "   YEAR: " + theYear;
			// Centres the title: half the imageable width minus half the text width. Text wider
			// than the page gives a negative x.
			double titleTitle = pageFormat.getImageableWidth() / 2 - fontMetrics.stringWidth(title) / 2;
			g2d.drawString(title, (int)titleTitle, (int)pageFormat.getImageableWidth() - 565);
			String subTitle = "    DATE          TIME   EX                                  OUT                                         EX                                     IN";
			String headerLine = "___________________________________________________________________________________________________________________";

			// The underline and column heads use fixed x 50 and the same width-based y scheme as
			// the rows.
			g2d.drawString(headerLine, 50, (int)pageFormat.getImageableWidth() - 555);
			g2d.drawString(subTitle, 50, (int)pageFormat.getImageableWidth() - 545);


			// Each of the six cells passes through an am helper before drawing, at x 50, 100, 130,
			// 150, 320 and 350.
			for(int i = 0; i < printVec.size(); i++){
				Vector insideVec = (Vector)printVec.elementAt(i);

				String line = am.trimStringToTen(insideVec.elementAt(0).toString());
				String lineb = am.trimStringToFiveForNumbers(insideVec.elementAt(1).toString());
				String linec = am.trimStringToTwo(insideVec.elementAt(2).toString());
				String lined = am.trimStringToForty(insideVec.elementAt(3).toString());
				String linee = am.trimStringToTwo(insideVec.elementAt(4).toString());
				String linef = am.trimStringToForty(insideVec.elementAt(5).toString());

				// All three branches compute the same y, since 525 - (0 * 10) is 525 for the first
				// row.
				if(i == 0){
					g2d.drawString(line, 50, (int)pageFormat.getImageableWidth() - 525);
					g2d.drawString(lineb, 100, (int)pageFormat.getImageableWidth() - 525);
					g2d.drawString(linec, 130, (int)pageFormat.getImageableWidth() - 525);
					g2d.drawString(lined, 150, (int)pageFormat.getImageableWidth() - 525);
					g2d.drawString(linee, 320, (int)pageFormat.getImageableWidth() - 525);
					g2d.drawString(linef, 350, (int)pageFormat.getImageableWidth() - 525);
				}else if(i == (printVec.size() - 1)){
					g2d.drawString(line, 50, (int)pageFormat.getImageableWidth() - (525 - (i * 10)));
					g2d.drawString(lineb, 100, (int)pageFormat.getImageableWidth() - (525 - (i * 10)));
					g2d.drawString(linec, 130, (int)pageFormat.getImageableWidth() - (525 - (i * 10)));
					g2d.drawString(lined, 150, (int)pageFormat.getImageableWidth() - (525 - (i * 10)));
					g2d.drawString(linee, 320, (int)pageFormat.getImageableWidth() - (525 - (i * 10)));
					g2d.drawString(linef, 350, (int)pageFormat.getImageableWidth() - (525 - (i * 10)));
				}else{
					g2d.drawString(line, 50, (int)pageFormat.getImageableWidth() - (525 - (i * 10)));
					g2d.drawString(lineb, 100, (int)pageFormat.getImageableWidth() - (525 - (i * 10)));
					g2d.drawString(linec, 130, (int)pageFormat.getImageableWidth() - (525 - (i * 10)));
					g2d.drawString(lined, 150, (int)pageFormat.getImageableWidth() - (525 - (i * 10)));
					g2d.drawString(linee, 320, (int)pageFormat.getImageableWidth() - (525 - (i * 10)));
					g2d.drawString(linef, 350, (int)pageFormat.getImageableWidth() - (525 - (i * 10)));
				}
				if(i == (printVec.size() - 1)){
					String foot = "";
					double footer = pageFormat.getImageableWidth() / 2 - fontMetrics.stringWidth(foot) / 2;
					if(placeCounter == howManyTimes){
						if(whatsLeft == 0){
						}
					}else if(placeCounter == (howManyTimes + 1)){
					}
				}

				counter++;
			}

			return Printable.PAGE_EXISTS;}
		}
}
