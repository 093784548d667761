/*
 * Shows one student's discipline records that carry an in-school suspension, out-of-school
 * suspension or expulsion date, limited to a referral date range, in a sortable nine-column table
 * with Print and Close buttons. The constructor stores its arguments and, when the master's pk
 * flag is "Y", asks secadd for a permission type before building anything. jbInit lays out the
 * frame, fills the header vector, shows the window and then calls codeList. codeList runs the
 * query through getStus, turns the rows into string vectors with getSuspension, and hands them to
 * createEditableTable, which rebuilds the table and sizes its columns with setColumnSizes.
 */
package pams.disc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sped.sePrintSPED;

/**
 * Frame for one student's suspension history; it registers itself as mouse listener on both
 * buttons, but all five handlers are empty.
 */
public class diSuspend extends JFrame implements MouseListener {
	/**
	 * Database access built from the Master in the constructor; getSite and getStus run their
	 * queries through it.
	 */
	private DataLink dlink = null;

	JPanel contentPane;
	JPanel detailsP;
	Master master;
	Frame thisFrame;
	Container thisPane;

	boolean addINC = false;
	TableModel model;

	int screenHeight, screenWidth;
	String schoolNumberS="", schoolDistrictS="";

	PAMSButton quitB, printB;

	Color greenColor = new Color(204,255,204);
	Color yellowColor = new Color(250, 251, 206);
	Color panelbg = new Color(102,153,153);

	Color pinkColor = new Color(254, 82, 212);
	Color blueColor = new Color(204, 255, 255);
	Color white = new Color(255, 255, 255);
        Color black = new Color(0,0,0);
	Color brightGreen = new Color(0, 204, 51);
	Font fontb = new Font("Fixedsys", Font.PLAIN, 12);
	String grade;

	JTable myTable = new JTable();
	JScrollPane myTblScroll = new JScrollPane();
	/**
	 * Column names for the table model, filled in jbInit and read by createEditableTable, so it
	 * must be filled before codeList runs.
	 */
	Vector myTblHeadersV = new Vector(1, 1);

	JPanel myTablePanel = new JPanel();
	JPanel mySummaryPanel = new JPanel();
	JPanel myPanel = new JPanel();
	JPanel myButtonPanel = new JPanel();
	String schoolYear;
	TableSorter tableSorter;
	boolean addAction = false;
	miscTableHide myTblModel;
	String scFROM = "";
	String scTO = "";
	String dateTO, dateFROM, dateOut;
	JPanel studentPanel2 = new JPanel();
        JScrollPane codeScroll = new JScrollPane();
        JTable codeTable = new JTable();
	String Permit ="";

	int xpos, ypos;
	showDialog myDialog;
	JDialog setupDial1 = new JDialog();

	String  district, school, name = "", sidno, year;
	/**
	 * Set only when the permission check through secadd ran.
	 */
	private boolean hasKP = false;

	/**
	 * Date, school and district arguments go straight into the SQL in codeList, so they must be in
	 * the form the discipline table stores; xpoint and ypoint place the frame's top-left corner.
	 */
	public diSuspend(Master m, String sidnop, String yearp, String schoolp, String districtp, String dateFROMp, String dateTOp, String gradep, int xpoint, int ypoint, String nameS) {
		System.out.println("SI: " + sidnop + " y " + yearp + " n " + districtp + " d " + schoolp + " n " + name);
		dateTO = dateTOp;
		dateFROM = dateFROMp;
		district = districtp;
		school = schoolp;
		grade = gradep;
		year = yearp;
		name = nameS;
		sidno = sidnop;
		xpos = xpoint;
		ypos = ypoint;

		System.out.println("SI: " + sidno + " y " + year + " n " + district + " d " + school);

		thisFrame = this;
		thisPane = getContentPane();
		master = m;
		dlink = new DataLink(m);

		// Only a pk of "Y" (any case) triggers the permission lookup; any other value grants "RW"
		// without asking secadd.
		if (m.pk.equalsIgnoreCase("Y")) {
			hasKP = true;
			secadd thisAdd = new secadd(m,"Discipline","Student Statistic Reviews");
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;

			// A pass type of "NA" shows a warning dialog and stops the constructor.
			if (Permit.equals("NA")) {
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(panelbg);
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
				tempCon.add(WarningMessage);
				// WindowAdapter has no dispose method, so this call resolves to the enclosing
				// frame's dispose, not the dialog's.
				messWindow.addWindowListener(new WindowAdapter() {
					@Override
					public void windowClosing(WindowEvent we) {dispose();}});
				messWindow.setBounds(150, 250, 500, 70);
				messWindow.show();
				// Returning here skips jbInit, so the frame is never sized, filled or shown.
				return;
			}
		} else
			Permit = "RW";

		// Any setup exception is printed, and the frame stays in whatever state it reached.
		try {
		  jbInit();
		}
		catch(Exception e) {
		  e.printStackTrace();
		}
	}

	/**
	 * Fixed 500 by 320 size at the caller's position; the frame is made visible before codeList so
	 * the table is added to a shown panel and then revalidated.
	 */
	private void jbInit() throws Exception{
		screenHeight = 320;
		screenWidth = 500;
		setSize(screenWidth, screenHeight);
                setLocation(xpos, ypos);
		getContentPane().setBackground(panelbg);
		myPanel.setBackground(panelbg);
		myPanel.add(myTablePanel, BorderLayout.WEST);
		getContentPane().add(myPanel, BorderLayout.CENTER);
		getContentPane().add(myButtonPanel, BorderLayout.SOUTH);

		setButtons();

		myTablePanel.setBackground(panelbg);

		// Nine headers; getSuspension builds nine-cell rows and setColumnSizes configures exactly
		// nine columns, so all three must change together.
		String [] headers = {"Ref", "RDate", "Inc", "ISS Start", "ISS End", "OSS Start", "OSS End", "Exp Start", "Exp End"};
		for (int i=0; i < headers.length; i++) {
			myTblHeadersV.addElement(headers[i]);
		}

		setTitle("Suspend Report for " + name + "  Ver:" + Version());
		myTablePanel.setBackground(panelbg);

		setVisible(true);
		codeList();

		addWindowListener(new WindowAdapter() {public void windowClosing(WindowEvent e) { dispose();}});

	}

	/**
	 * Gives a sponsor name from the sponsor table when scFROM equals scTO, falls back to scFROM if
	 * no row matches or the lookup fails, and otherwise returns the two codes joined as "A - B".
	 */
	public String getSite() {
		ResultSet tmpRS = null;
		String siteName;
		if (scFROM.equals(scTO)) {
			// Values pass through sqlText so embedded quotes are doubled instead of ending the SQL
			// literal.
			String query = "Select spname from sponsor where spschool = '" + sqlText(scFROM) + "' and spdistrict = '" + sqlText(district) + "'";
			try{
				tmpRS = dlink.executeQuery(query,false);
			}
			catch (Exception io){
				System.out.println(query);
				System.out.println("Error at : " + io);
			}
			// If executeQuery threw, tmpRS is still null; the resulting exception lands in the
			// catch below and yields scFROM.
			try {
				if(tmpRS.first()) {
					siteName = tmpRS.getString("spname");
					siteName.trim();
				}
				else
					siteName = scFROM;
			}
			catch (Exception ei) {
				System.out.println("site name");
				siteName = scFROM;
			}

		}
		else
			siteName = scFROM + " - " + scTO ;

		return siteName;
	}

	//get grade level info

	Vector createGradeList(ResultSet stusRS) {
		// Turns each row into a two-cell vector of trimmed GPA type and final GPA, with null
		// columns becoming empty strings; a null or unreadable result set yields an empty vector.
		String type, gpa;
		Vector returnV = new Vector(1,1);
		try {
			if (stusRS == null)
				return returnV;

			// This first call only probes whether the result set can be repositioned; if it
			// cannot, an empty list is returned rather than failing inside the loop.
			try {
				stusRS.first();
			}
			catch(Exception convertFirstEx) {
				System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  " +convertFirstEx);
				return returnV;
			}

			if  (stusRS.first()) {
				do {
					Vector colsV = new Vector(1, 1);
					type = stusRS.getString("swrcgpatype");
					if (type == null)
						type = "";
					type = type.trim();

					gpa = stusRS.getString("swrcfinalgpa");
					if (gpa == null)
						gpa = "";
					gpa = gpa.trim();

					colsV = new Vector(1, 1);
					colsV.addElement(type);
					colsV.addElement(gpa);
					returnV.addElement(colsV);

				} while (stusRS.next());
				return returnV;
			}
			else
				return returnV;
		}
		catch (Exception convertRSEx) {
			System.out.println("Error 87: in 'createGradeList', exception convertRSEx is:  " + convertRSEx);
			return returnV;
		}
	}

	/**
	 * Builds the two buttons; their labels are padded with spaces, which widens them.
	 */
	public void setButtons() {
		printB = new PAMSButton("      Print        ", "Print Table");
		quitB = new PAMSButton("      Close        ", "Close this box");

		myButtonPanel.add(printB);
		myButtonPanel.add(quitB);

		printB.addMouseListener(this);
		printB.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// myTable is read when the button is clicked, so this is the table most recently
				// built by createEditableTable; with single selection the array holds zero or one
				// row index.
				int [] rowPrint = myTable.getSelectedRows();
				new sePrintSPED(myTable, rowPrint, false, "Suspension Record", name+" ("+sidno+")", master.getSchoolName(), "diSuspend", "District #" + district + ", School #" + school, "");
			}
			});

		quitB.addMouseListener(this);
		quitB.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Hiding before disposing takes the window off screen straight away and then
				// releases its native resources.
				thisFrame.setVisible(false);
				thisFrame.dispose();

			}
			});

		myButtonPanel.setBackground(panelbg);
		// Fixes the button strip at 35 pixels high across the frame's width.
		myButtonPanel.setPreferredSize(new Dimension(screenWidth, 35));

	}

    /**
     * Selects rows whose dirdate lies between dateFROM and dateTO inclusive, for this district,
     * school and student, where at least one of ditodate, diotodate or diexprdate is set.
     */
    void codeList() {

        String query = "Select ditodate, diotodate, difromdate, diofromdate, diadact1, ";
        query += "diexprdate, diexphdate, dirdate, direfno, diicode1 ";
        query += " from discipline where dirdate <='" + sqlText(dateTO) + "' and dirdate >='" + sqlText(dateFROM) + "' ";
        query +=" and didistrict = '" + sqlText(district) + "' and dischool = '" + sqlText(school) + "' and ";
        query += "  disidno = '" + sqlText(sidno) + "' and (ditodate is not null or diotodate is";
        query += " not null or diexprdate is not null)" ;

        // getStus returns null both on error and when no rows match; getSuspension then returns an
        // empty vector, so an empty range shows an empty table.
        ResultSet suspend = getStus(query);

        Vector sus = getSuspension(suspend);

	createEditableTable(sus);
    }


	/**
	 * Rebuilds the table from scratch on each call: the old scroll pane is removed, and a new
	 * model, sorter and JTable replace the old ones, so any reference to the previous myTable goes
	 * stale.
	 */
	void createEditableTable(Vector tablesInfoV) {
		try {
			try {
				// On the first call the default scroll pane was never added; any exception from
				// removing it is ignored.
				myTablePanel.remove(myTblScroll);
			}catch (Exception scrollRmEx) {}
			myTable.removeAll();
			myTablePanel.revalidate();
			myTablePanel.repaint();
			myTblModel = new miscTableHide(tablesInfoV, myTblHeadersV);

			// The sorter wraps the model and sorts on header clicks, so view row indexes can
			// differ from model row indexes.
			tableSorter = new TableSorter(myTblModel);
			myTable = new JTable(tableSorter);

			myTable.getTableHeader().setReorderingAllowed(true);
			myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			tableSorter.addMouseListenerToHeaderInTable(myTable);
			// The argument is not used by setColumnSizes.
			setColumnSizes(0);
			String currentName = getSite();
		    System.out.println(currentName);
		    JLabel nameL = new JLabel("Suspension List", SwingConstants.LEADING);
			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			nameL.setForeground(Color.red);
			myTblScroll = new JScrollPane(myTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			myTable.setPreferredScrollableViewportSize(new Dimension(400, 200));
			// This replaces the single-interval mode set above, so only one row can be selected at
			// a time.
			myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			myTablePanel.add(myTblScroll);

			myTablePanel.revalidate();
			myTablePanel.repaint();
		}
		catch (Exception allEx) {System.out.println("in 'createScreensTable354', exception allEx is: " + allEx);}
	}

	/**
	 * Maps each result row to nine trimmed strings in header order, with null columns becoming
	 * empty strings; a null result set gives an empty vector.
	 */
	Vector getSuspension(ResultSet stusRS) {
		String  end3 , end2, end, start3 , start2, start;
		String code, act, ref, date;
		    Vector returnV = new Vector(1, 1);
		try {
			if (stusRS == null)
				return returnV;

			// If the result set cannot be repositioned, a single placeholder row reading " Total
			// :" and " 0" is returned so the table still has nine columns.
			try {
				stusRS.first();
			}
			catch(Exception convertFirstEx) {
				System.out.println("Error 33: in 'getSuspension', exception convertFirstEx is:  " +convertFirstEx);
				Vector colsV = new Vector(1, 1);
				colsV.addElement("");
				colsV.addElement(" Total :");
				colsV.addElement(" 0");
				colsV.addElement("");
				colsV.addElement("");
				colsV.addElement("");
				colsV.addElement("");
				colsV.addElement("");
				colsV.addElement("");
				returnV.addElement(colsV);
				return returnV;
			}


			if  (stusRS.first()) {
				stusRS.first();
				do {
					Vector colsV = new Vector(1, 1);

					ref = stusRS.getString("direfno");
					if (ref == null || ref == "")
						ref = "";
					ref = ref.trim();

					date = stusRS.getString("dirdate");
					if (date == null || date == "")
						date = "";
					date = date.trim();

					code = stusRS.getString("diicode1");
					if (code == null || code == "")
						code = "";
					code = code.trim();

					act = stusRS.getString("diadact1");
					if (act == null || act == "")
						act = "";
					act = act.trim();

					start3 = stusRS.getString("difromdate");
					if (start3 == null || start3 == "")
						start3 = "";
					start3 = start3.trim();

					end3 = stusRS.getString("ditodate");
					if (end3 == null || end3 == "")
						end3 = "";
					end3 = end3.trim();


					start2 = stusRS.getString("diofromdate");
					if (start2 == null || start2 == "")
						start2 = "";
					start2 = start2.trim();

					end2 = stusRS.getString("diotodate");
					if (end2 == null || end2 == "")
						end2 = "";
					end2 = end2.trim();

					start = stusRS.getString("diexphdate");
					if (start == null || start == "")
						start = "";
					start = start.trim();

					end = stusRS.getString("diexprdate");
					if (end == null || end == "")
						end = "";
					end = end.trim();

					// Column order is referral number, referral date, incident code, then
					// difromdate/ditodate as ISS, diofromdate/diotodate as OSS and
					// diexphdate/diexprdate as expulsion start and end; for example a direfno of "
					// 12 " becomes "12" in the Ref column.
					colsV = new Vector(1, 1);
					colsV.addElement(ref);
					colsV.addElement(date);
					colsV.addElement(code);
					colsV.addElement(start3);
					colsV.addElement(end3);
					colsV.addElement(start2);
					colsV.addElement(end2);
					colsV.addElement(start);
					colsV.addElement(end);
					returnV.addElement(colsV);
				} while (stusRS.next());
				return returnV;
			}
			else {
				// A positioned but empty result set gives the same nine-cell " Total : 0"
				// placeholder row.
				Vector colsV = new Vector(1, 1);
				colsV.addElement("");
				colsV.addElement(" Total :");
				colsV.addElement(" 0");
				colsV.addElement("");
				colsV.addElement("");
				colsV.addElement("");
				colsV.addElement("");
				colsV.addElement("");
				colsV.addElement("");
				returnV.addElement(colsV);
				return returnV;
			}
		}
		catch (Exception convertRSEx) {
			System.out.println("Error 39: in 'specialList', exception convertRSEx is:  " + convertRSEx);
			return returnV;
		}
	}

		/**
		 * Gives each of the nine columns its own colored renderer with a tooltip and fixed
		 * minimum, maximum and preferred widths; ISS columns are green, OSS yellow, and the rest
		 * light blue.
		 */
		public void setColumnSizes(int i) {
			try {
			TableColumn column = null;
			int numCols = myTable.getModel().getColumnCount();
			myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

			// Each pass of this outer loop reapplies all nine column settings, so the outcome
			// equals a single pass; a model with fewer than nine columns makes getColumn throw,
			// which the catch below prints.
			for (int ii = 0; ii < numCols; ii++) {
				column = myTable.getColumnModel().getColumn(ii);
				if (column != null) {
					DefaultTableCellRenderer render[] = new DefaultTableCellRenderer[9];
					Color color[] = { blueColor, blueColor, blueColor, greenColor, greenColor, yellowColor, yellowColor, blueColor, blueColor};
                                        String toolTip[] = { "Referral Number", "Referral Date", "Incident Code", "ISS Start Date", "ISS End Date", "OSS Start Date", "OSS End date", "Expulsion Start Date", "Expulsion End Date" };


					for (int x=0; x <9 ; x++) {
						render[x] = new DefaultTableCellRenderer();
						render[x].setBackground(color[x]);
                                                render[x].setToolTipText(toolTip[x]);
					}
					// Widths are indexed by column; column 0, for example, gets minimum 10,
					// maximum 100 and preferred 40 pixels.
					int[] minArray = {10, 10, 10, 20, 20, 20, 25, 20, 50};
					int[] maxArray = {100, 200, 200, 200, 200, 200, 200, 200, 300};
					int[] preArray = {40, 80, 40, 80, 80, 80, 80, 80, 80};

					for (int j=0; j<9; j++) {
						column = myTable.getColumnModel().getColumn(j);
						column.setCellRenderer(render[j]);
						column.setMinWidth(minArray[j]);
						column.setMaxWidth(maxArray[j]);
						column.setPreferredWidth(preArray[j]);
						column.setWidth(preArray[j]);
					}
				}
				else
					return;
			}
			}
			catch (Exception e) {System.out.println("in setColumnSizes for myTable, Exception e is: " + e);}
		}

	/**
	 * Shown in the frame title after "Ver:".
	 */
	private String Version() {return("04.19.08 KPS");}

	/**
	 * Doubles each single quote for use inside a SQL string literal, so O'Neil becomes O''Neil;
	 * null stays null and would be concatenated as the text "null".
	 */
	private static String sqlText(String s) {
		return s == null ? null : s.replace("'", "''");
	}

	/**
	 * Returns a result set already positioned on its first row, or null when the query throws,
	 * returns no rows, or cannot be positioned.
	 */
	ResultSet getStus(String query) {
		ResultSet myRS = null;

		try {
			String newQuery = query;

			try {
				myRS = dlink.executeQuery( newQuery, false );
				System.out.println("queryS is: " + newQuery);
			}
			catch (Exception rsEx) {
				System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
				System.out.println("queryS is: " + newQuery);
				return null;
			}

			try {
				// first() both checks for at least one row and leaves the cursor there for the
				// caller.
				if (myRS.first())
					return(myRS);
				else
					return null;
			}
			catch(Exception processRSEx) {
				System.out.println(" Error 17: in 'getStus', exception processRSEx is:  " +processRSEx);
				return null;
			}
		}
		catch (Exception RSEx) {
			System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
			return(myRS);
		}
	}

	/**
	 * The five mouse handlers are empty; they only satisfy MouseListener for the buttons'
	 * registrations.
	 */
	@Override
	public void mouseClicked(java.awt.event.MouseEvent e){}

	@Override
	public void mouseReleased(java.awt.event.MouseEvent e){}

	@Override
	public void mousePressed(java.awt.event.MouseEvent e){}

	@Override
	public void mouseExited(java.awt.event.MouseEvent e){}

	@Override
	public void mouseEntered(java.awt.event.MouseEvent e){}
}
