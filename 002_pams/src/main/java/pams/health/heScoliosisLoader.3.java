package pams.health;

import PamsCoreLib.misc.PCLDataLink;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.InputStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.disc.discUtil;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.stButton;

import resource.ResourceManager;

public class heScoliosisLoader extends JFrame {

	// Misc Vars

	  private ResourceManager rm;
	  private Color panelbg;
	  private JDialog USERDIALOG;

	// Header Vars

	private String YEAR;
	private String SCHOOL;
	private String DISTRICT;
	private String ORDERBY;
	private String TYPEORDER;
	private String sPeriod;


	private int CURRENTROW;
	private int CURRENTCOLUMN;
	private Vector vTypes;

	// the big boys

	private JTable masterTable;
	private TableSorter listSorter;

	  Toolkit tk;

	// buttons, combo boxes, etc...

	  JTextField userJTF;
	  PAMSComboBox orderByPCB;
	  PAMSComboBox typeOrderPCB;
	  JLabel processLabel;
	  stButton okayButton;
	  stButton printButton;
	  stButton setupButton;
	  stButton quitButton;
	  stButton postButton;
	  stButton helpButton;
	  stButton termsButton;
	  stButton userOkayButton;
	  stButton deleteButton;

	// Miscellaneous Vars

	private String valueString;
	private Master master;
	private PCLDataLink dLink;
	private ResultSet rs;
	private JDialog processDialog;
	private JPanel processPanel;
	private JPanel processPanel2;
	private JProgressBar pbar;

	public discUtil du;

	/*
	 * getNurses() - This method sets up the nurses combo box for the PAMSComboBox
	 * field.
	 */
	private PAMSComboBox getNurses() {
		PAMSComboBox pcbTemp = new PAMSComboBox();
		String sYear = "";

		// Need to do some calculation to determine school year
		try {
			// Two-digit year prefixes of 90 or less read as 20xx and the rest as 19xx, so "07"
			// gives "2007" and "95" gives "1995".
			if (Integer.parseInt(discUtil.getSubstring(YEAR,0,2)) <= 90) {
				// ie. the 21st century
				sYear = "20" + discUtil.getSubstring(YEAR,0,2);
			} else {
				// ie. the  20th century
				sYear = "19" + discUtil.getSubstring(YEAR,0,2);
			}
		} catch (NumberFormatException nfe) {
			discUtil.printException("getNurses","NumberFormatException",nfe);
			// An unparseable year prefix falls back to the fixed school year "2007" rather than
			// aborting the lookup.
			sYear = "2007";
		}
		// A null district is treated as empty, which also drops the district filter below.
		if (DISTRICT == null) DISTRICT = "";
		DISTRICT = DISTRICT.trim();
		String sNurseQuery = "SELECT DISTINCT personalinfo.pefirstname,personalinfo.pelastname,personalinfo.pemiddlename FROM personalinfo,pesitpos "+
				"WHERE pesitpos.ref = personalinfo.recnum AND " +
				"(pesitpos.func = '2130' OR pesitpos.func = '2131' OR pesitpos.func = '2132' OR pesitpos.func = '2133' OR pesitpos.func = '2134') "+
				"AND pesitpos.schoolyr = '"+sYear+"' ";

		// restrict to the district when one is set (quotes escaped)
		if (!DISTRICT.equals("")) {
			// Single quotes are doubled so the name stays inside the SQL literal, e.g. O'Hare
			// becomes O''Hare.
			sNurseQuery += " and pedistrict='"+DISTRICT.replace("'", "''")+"' ";
		}

		// ORDER BY must stay last, after the optional district clause has been appended.
		sNurseQuery += "ORDER BY personalinfo.pelastname,personalinfo.pefirstname";

		ResultSet rsNurse = null;
		try {
			if (dLink == null) dLink = new PCLDataLink(master.getConnection());
			rsNurse = dLink.executeQuery(sNurseQuery,true);
			rsNurse.beforeFirst();

			String sNameFirst;
			String sNameLast;
			String sNameMid;
			// The list shows "Last, First", so two people with the same first and last name appear
			// as identical entries.
			while (rsNurse.next()) {
				sNameFirst = du.noNull(rsNurse.getString("pefirstname"));
				sNameLast = du.noNull(rsNurse.getString("pelastname"));
				sNameMid = du.noNull(rsNurse.getString("pemiddlename"));
				if (sNameMid.length() > 1) sNameMid = du.getSubstring(sNameMid,0,1).toUpperCase()+".";
				String sName = sNameLast + ", "+ sNameFirst;
				pcbTemp.addItem(sName);
			}
		} catch (SQLException sqe) {
			System.out.println("IN getNurses()... SQLException: "+sqe);
		}

		// The combo box is never left empty, so later calls to getSelectedItem always have an item
		// to return.
		if (pcbTemp.getItemCount() == 0) {
			pcbTemp.addItem("*NO NURSES FOUND*");
		}

		return pcbTemp;
	}

	private void showProcessingMsg(int recs) {
		// With false the dialog is not modal, so the caller keeps running while it is shown.
		processDialog = new JDialog(this,"Processing",false);
		Container tempCon = processDialog.getContentPane();
		tempCon.setLayout(new BorderLayout());
		processDialog.setSize(300,100);
		// The returned size is not used.
		getSize();
		int ScreenHeight=(int)tk.getScreenSize().getHeight();
		int ScreenWidth=(int)tk.getScreenSize().getWidth();
		// The dialog is centred for a 300x100 size.
		processDialog.setLocation((ScreenWidth-300)/2, (ScreenHeight-100)/2);
		JPanel mainPanel = new JPanel(new BorderLayout());
		tempCon.add(mainPanel,BorderLayout.CENTER);
		processPanel = new JPanel(new GridLayout(2,1));
		processPanel2 = new JPanel(new GridLayout(1,4));
		pbar = new JProgressBar();
		pbar.setMinimum(0);
		// The bar runs from 0 to recs, and the label starts at record 0.
		pbar.setMaximum(recs);
		processLabel = new JLabel();
		processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		processLabel.setHorizontalAlignment(SwingConstants.CENTER);
		processLabel.setText(" Processing record "+0+" of "+recs+" records.");
		processPanel2.add(processLabel);
		processPanel.add(processPanel2);
		processPanel.add(pbar);
		mainPanel.add(processPanel,BorderLayout.CENTER);

		processDialog.setResizable(false);
		// center the dialog on the screen
		processDialog.setBounds((ScreenWidth-300)/2, (ScreenHeight-100)/2, 400, 100);
		// This sets the close behaviour of the frame, not of the processing dialog.
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		processDialog.setVisible(true);
		processDialog.show();
	}
	/**
	 * getDistricts() - Vector setup for PAMSComboBox.
	 * @return PAMSComboBox
	 */
	private PAMSComboBox getDistricts() {
		//add district box
		Vector districtVector = discUtil.getDistricts(DISTRICT);
		return new PAMSComboBox(districtVector);
	}

	/*
	 * makeCombo() - This method sets up the OrderByPCB combo box item for the
	 * PAMSComboBox field.
	 */
	private PAMSComboBox makeCombo() {
		Vector temp = new Vector();
		temp.add("HOMEROOM");
		temp.add("PERIOD 1");
		temp.add("PERIOD 2");
		temp.add("PERIOD 3");
		temp.add("PERIOD 4");
		temp.add("PERIOD 5");
		temp.add("PERIOD 6");
		temp.add("PERIOD 7");
		temp.add("PERIOD 8");
		return new PAMSComboBox(temp);
	}

	/**
	 * makeScreenTypeBox() sets up combo box for screening type selection.
	 *
	 * @return PAMSComboBox - the PAMSComboBox containing vision, hearing and scoliosis
	 *         results.
	 */
	private PAMSComboBox makeScreenTypeBox() {
		Vector temp = new Vector();
		temp.add("VISION");
		temp.add("HEARING");
		temp.add("SCOLIOSIS");
		return new PAMSComboBox(temp);
	}
	/*
	 * setTypeOrderBox() - This method sets up the type of order box which is
	 * used for order by.
	 */
	private PAMSComboBox setTypeOrderBox(String type) {

		// vTypes is rebuilt on every call, and orderByPCB_actionPerformed reads it directly after
		// this method returns.
		vTypes = new Vector(1, 1);
		String sQuery = "";
		String sElement = "";

		// Build list of teachers (or homerooms)
		if (type.equals("HOMEROOM")) {
			// String.valueOf turns a null year, school or district into the text "null", so a
			// missing value matches no rows instead of throwing.
			sQuery = "SELECT DISTINCT sthomeroom FROM stu0001 WHERE "+
					"styear = '"+String.valueOf(YEAR).replace("'", "''")+"' AND stschool = '"+String.valueOf(SCHOOL).replace("'", "''")+"' AND "+
					"sthomeroom IS NOT NULL and stdistrict = '"+String.valueOf(DISTRICT).replace("'", "''")+"' "+
					"ORDER BY sthomeroom";

			// "ALL TEACHERS" is always the first choice, ahead of the homerooms returned by the
			// query.
			vTypes.addElement("ALL TEACHERS");

			try {
				if (dLink == null) dLink = new PCLDataLink(master.getConnection());
				rs = dLink.executeQuery(sQuery, true);
				rs.beforeFirst();
				sElement = "";
				while (rs.next()) {
					sElement = du.noNull(rs.getString("sthomeroom"));
					// Blank homerooms are skipped, so only the ALL TEACHERS entry may remain.
					if (!du.isBlank(sElement)) vTypes.addElement(sElement);
				}
				rs.close();
			} catch (SQLException sqle) {
				System.out.println("In heScoliosisLoader - setTypeOrderBox- SQLException: "+sqle.getMessage());
				System.out.println("QUERY: "+sQuery);
			}

		// Class list (Order by Period)
		} else {
			if (du.isStringEq(du.getSubstring(type,0,6),"PERIOD",true)) {
				// The period number is read from the selected Order By item, not from the type
				// argument. Characters 7 to 8 of "PERIOD 3" give "3", which is padded to "03".
				String sPeriod = "0"+du.getSubstring(orderByPCB.getSelectedItem().toString(),7,8);
				vTypes = discUtil.getClasses(sPeriod,SCHOOL,DISTRICT,YEAR);
			}
		}

		return new PAMSComboBox(vTypes);
	}

	/*
	 * okayButon_Action - This method is the action for the okay button,
	 * whether a key was hit or button was clicked to see if okay was hit
	 */
	void okayButton_Action() {
		grabVars();
		writeSetup();
		buildSIDNO();
		buildResults();
	}

	void okayButton_actionPerformed(ActionEvent ae) {
		// Each handler acts only when the event comes from its own button, so a shared listener
		// cannot trigger the wrong action.
		if (ae.getSource() == okayButton) {
			okayButton_Action();
			return;
		}
	}

	void okayButton_keyTyped(KeyEvent ke) {
		if (ke.getSource() == okayButton) {
			okayButton_Action();
			return;
		}
	}


	/*
	 * This method cuts the first 8 values of each row to the char number
	 * given for that column
	 */
	void trimVectorData(Vector vec, Vector howLongVec) {
		// Each row must hold at least 8 elements. The limit for column k is element k of row k of
		// howLongVec.
		if (vec == null)
			return;

		for (int j = 0; j < vec.size(); j++) {
			Vector tempVec = new Vector();
			tempVec = (Vector) vec.elementAt(j);
			for (int k = 0; k < 8; k++) {
				String temp = tempVec.elementAt(k).toString();
				Vector trimToVec2 = (Vector) howLongVec.elementAt(k);
				String trimToString = trimToVec2.elementAt(k).toString();
				// An empty limit ends the whole method, so the remaining columns and rows stay
				// untrimmed.
				if (trimToString.equals(""))
					return;
				int trimTo = Integer.parseInt(trimToString);
				if (!temp.equals("")) {
					if (k >=8) break;
					// A limit of 5 turns "ABCDEFG" into "ABCDE". Values already within the limit,
					// and empty values, are left as they are.
					if (temp.length() > trimTo)
						temp = temp.substring(0, trimTo);
					tempVec.setElementAt(temp, k);
				}
			}
			vec.setElementAt(tempVec, j);
		}
	}

	public Vector manipulatePrintData(Vector vec) {
		Vector returnVec = new Vector();
		for (int i = 0; i < vec.size(); i++) {
			Vector tempVec = new Vector();
			tempVec = (Vector) vec.elementAt(i);
			for (int k = tempVec.size() - 1; k > 0; k--) {
				if (k > 7) {
					tempVec.removeElementAt(k);
				}
			}
			for (int k = 0; k < tempVec.size(); k++) {
				if (k == 0) {
					tempVec.removeElementAt(k);
				}
			}
		}

		return returnVec;
	}

	/**
	 * The element order here must match headerVector in printButton_Action: #, name, grade,
	 * teacher, pass, comments, nurse, school, date. Table column 4 is deliberately not printed.
	 */
	Vector populateForPrint() {
		Vector returnVec = new Vector();
		Vector tempVector = new Vector();
		tempVector = setHeaderInfo();
		// An empty table produces an empty data vector, which gives a report with no detail rows.
		if (masterTable.getRowCount() > 0) {
			for (int i = 0; i < masterTable.getRowCount(); i++) {
				Vector tempVec = new Vector();
				int number = i + 1;
				// The row number is 1-based and follows the current displayed order of the table.
				tempVec.add(String.valueOf(number));
				tempVec.add(makeString(masterTable.getValueAt(i, 1).toString()));
				tempVec.add(makeString(masterTable.getValueAt(i, 2).toString()));
				tempVec.add(makeString(masterTable.getValueAt(i, 3).toString()));
				tempVec.add(makeString(masterTable.getValueAt(i, 5).toString()));
				tempVec.add(makeString(masterTable.getValueAt(i, 6).toString()));
				tempVec.add(makeString(masterTable.getValueAt(i, 7).toString()));
				// The school name is element 2 of the header info and is repeated on every row.
				tempVec.add(makeString(tempVector.elementAt(2).toString()));
				tempVec.add(makeString(getToday()));
				returnVec.add(tempVec);
			}
		}
		return returnVec;

	}

	void printButton_Action() {
		JasperPrint jasperPrint;
		try {
			 // The report is loaded as a classpath resource through the class of rm.
			 InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/ScoliLoaderReport.jasper");

			Map parameters = new HashMap();
			Vector dataVector = new Vector();
			Vector headerVector = new Vector();
			// JRTableModelDataSource maps report fields by column name, so these names must equal
			// the field names in the compiled report.
			headerVector.add("#");
			headerVector.add("stName");
			headerVector.add("stGrade");
			headerVector.add("stTeacher");
			headerVector.add("stPass");
			headerVector.add("stComments");
			headerVector.add("stNurse");
			headerVector.add("schoolName");
			headerVector.add("dateOfReport");
			dataVector = populateForPrint();

			JTable jasperTable = new JTable(dataVector, headerVector);
			// Report parameters are passed empty, so all printed data, including school and date,
			// comes from the table columns.
			jasperPrint = JasperFillManager.fillReport(reportFile, parameters, new JRTableModelDataSource(jasperTable.getModel()));
			// With false, closing the viewer does not exit the application.
			JasperViewer.viewReport(jasperPrint, false);
		} catch (JRException jre) {
			jre.printStackTrace();
		}
	}

	void printButton_actionPerformed(ActionEvent ae) {
		printButton_Action();
	}
	void printButton_keyTyped(KeyEvent ke) {
		printButton_Action();
	}

	/*
	 * _setupButton_Action_ - This method is the action for the setup button,
	 * whether a key was hit or button was clicked to see if setup was hit
	 */
	void setupButton_Action() {
		buildSetup();
	}

	void setupButton_actionPerformed(ActionEvent ae) {
		if (ae.getSource() == setupButton) {
			setupButton_Action();
			return;
		}
	}

	void setupButton_keyTyped(KeyEvent ke) {
		if (ke.getSource() == setupButton) {
			setupButton_Action();
			return;
		}
	}

	void deleteButton_actionPerformed(ActionEvent ae) {
		if (ae.getSource() == deleteButton) {
			deleteButtonAction();
			return;
		}
	}

	void deleteButton_keyTyped(KeyEvent ke) {
		if (ke.getSource() == deleteButton) {
			deleteButtonAction();
			return;
		}
	}

	/*
	 * quitButton_Action - This method is the action for the quit button,
	 * whether a key was hit or button was clicked to see if quit was hit
	 */
	void quitButton_Action() {
		// Quit does no more than call closeAll. Anything that must run on exit belongs there.
		closeAll();
	}

	void quitButton_actionPerformed(ActionEvent ae) {
		if (ae.getSource() == quitButton) {
			quitButton_Action();
			return;
		}
	}

	void quitButton_keyTyped(KeyEvent ke) {
		if (ke.getSource() == quitButton) {
			quitButton_Action();
			return;
		}
	}

	/*
	 * helpButton_Action - This method is the action for the help button,
	 * whether a key was hit or button was clicked to see if help was hit
	 */
	void helpButton_Action() {
		// the "help ID" for this screen is 'helpheScoliosisLoader'
		ApplicationHelpScreen hs = new ApplicationHelpScreen("helpheScoliosisLoader");
	}

	void helpButton_actionPerformed(ActionEvent ae) {
		if (ae.getSource() == helpButton) {
			helpButton_Action();
			return;
		}
	}

	void helpButton_keyTyped(KeyEvent ke) {
		if (ke.getSource() == helpButton) {
			helpButton_Action();
			return;
		}
	}

	/*
	 * termButton_Action - This method is the action for the terms button
	 * (Terms), whether a key was hit or button was clicked to see if (Terms)
	 * was hit
	 */
	void termsButton_Action() {
		try {
			// put up the hourglass
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			miscDoTerms stf = new miscDoTerms();
			// return the pointer to the default cursor
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		} catch (NullPointerException ee) {
			System.out
					.println("NullPointerException in termsButton_Action: " + ee);
			ee.printStackTrace();
		} catch (Exception ee) {
			ee.printStackTrace();
			// Any other failure is shown to the user in a dialog as well as printed.
			String message = "Terms Error: " + ee + " while trying to open stFindBox";
			JOptionPane.showMessageDialog(null, message, "Error",
					JOptionPane.ERROR_MESSAGE);
			System.out.println("in 'termsB_actionPerformed', Exception is:  " + ee);
			System.out.println("Unable to run program 'miscDoTerms'");
		}
	}

	void termsButton_actionPerformed(ActionEvent ae) {
		if (ae.getSource() == termsButton) {
			termsButton_Action();
			return;
		}
	}

	public void setValueString(String valueString) {
		this.valueString = valueString;
	}

	void termsButton_keyTyped(KeyEvent ke) {
		if (ke.getSource() == termsButton) {
			termsButton_Action();
			return;
		}
	}

	/*
	 * _postButton_Action_ - This method is the action for the post button,
	 * whether a key was hit or button was clicked to see if post was hit
	 */
	void postButton_Action() {
		updateDatabase();
	}

	void postButton_actionPerformed(ActionEvent ae) {
		if (ae.getSource() == postButton) {
			postButton_Action();
			return;
		}
	}

	void postButton_keyTyped(KeyEvent ke) {
		if (ke.getSource() == postButton) {
			postButton_Action();
			return;
		}
	}

	void orderByPCB_actionPerformed(ActionEvent ae) {
		if (ae.getSource() == orderByPCB) {
			ORDERBY = orderByPCB.getSelectedItem().toString().trim();

			// The returned box is not used. Only its side effect matters: it refills vTypes, which
			// is copied into the existing typeOrderPCB.
			PAMSComboBox pcbTemp = setTypeOrderBox(ORDERBY);
			pcbTemp = null;
			// Items are replaced in the existing combo box so that its listeners and its place in
			// the layout are kept.
			typeOrderPCB.removeAllItems();
			for (int i = 0; i < vTypes.size(); i++) {
				typeOrderPCB.addItem(du.noNull(vTypes.elementAt(i).toString()));
			}
			typeOrderPCB.validate();
		}
	}

	void typeOrderPCB_actionPerformed(ActionEvent ae) {
		if (ae.getSource() == typeOrderPCB) {
			// TYPEORDER follows the selection only through this handler, not through changes made
			// in code before it fires.
			TYPEORDER = typeOrderPCB.getSelectedItem().toString();
		}
	}

	void userOkayButtonComments_actionPerformed(ActionEvent ae) {
		if (ae.getSource() == userOkayButton) {
			String tempString = du.noNull(userJTF.getText().toString());
			// An empty comment keeps the dialog open, and nothing is written to the table.
			if (tempString.equals("")) {
				showErrorDlg("Please enter a comment or hit \"cancel\".");
					return; // go no further if the user doesn't type anything
			}
			// The value is written through the model at the remembered row and column, so
			// CURRENTROW and CURRENTCOLUMN must be model coordinates set before this dialog
			// opened.
			masterTable.getModel().setValueAt(tempString, CURRENTROW, CURRENTCOLUMN);
			int i = listSorter.getSortColNum();
			masterTable.validate();
			// After the edit the table is re-sorted by the column it was already sorted on, so the
			// edited row moves to its sorted place.
			listSorter.sortByColumn(i);
			if (USERDIALOG != null) USERDIALOG.dispose();
			return;
		}
	}

	void userOkayButtonComments_keyTyped(KeyEvent ke) {
		if (ke.getSource() == userOkayButton) {
			// The key path uses makeString where the click path uses noNull. Both must give "" for
			// empty input for the check below to hold.
			String tempString = makeString(userJTF.getText().toString());
			if (tempString.equals("")) {
				showErrorDlg("Please enter a comment or hit \"cancel\".");
					return; // go no further if the user doesn't type anything
			}
			masterTable.getModel().setValueAt(tempString, CURRENTROW, CURRENTCOLUMN); 
			int i = listSorter.getSortColNum();
			masterTable.validate();
			listSorter.sortByColumn(i);
			if (USERDIALOG != null) USERDIALOG.dispose();
			return;
		}
	}

	// turn "Not Tested" into N, leave anything else as it is
	private String nThis(String theString) {
		String returnString = makeString(theString);
		// The comparison ignores case, so "not tested" also becomes "N".
		if (returnString.equalsIgnoreCase("Not Tested")) returnString = "N";
		return returnString;
	}

	/*
	 * _buildButtonBar_ - This method builds the button bar found on the main
	 * form for the program.
	 */
	private JPanel buildButtonBar() {

		// print button
		printButton = new stButton("Print");
		printButton.setToolTipText("Print above table");
		printButton.setMnemonic('P');
		printButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				printButton_actionPerformed(ae);
			}
		});
		printButton.addKeyListener(new KeyAdapter() {
			@Override
			public void keyTyped(KeyEvent ke) {
				printButton_keyTyped(ke);
			}
		});

		// setup button
		setupButton = new stButton("Setup");
		setupButton.setToolTipText("Click for setup box");
		setupButton.setMnemonic('S');
		setupButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				setupButton_actionPerformed(ae);
			}
		});
		setupButton.addKeyListener(new KeyAdapter() {
			@Override
			public void keyTyped(KeyEvent ke) {
				setupButton_keyTyped(ke);
			}
		});

		// post button
		postButton = new stButton("Post");
		postButton.setToolTipText("Click to post results.");
		// 'O' is used because 'P' is already taken by Print.
		postButton.setMnemonic('O');
		postButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				postButton_actionPerformed(ae);
			}
		});
		postButton.addKeyListener(new KeyAdapter() {
			@Override
			public void keyTyped(KeyEvent ke) {
				postButton_keyTyped(ke);
			}
		});

		// quit button
		quitButton = new stButton("Quit");
		quitButton.setToolTipText("Click to quit this program");
		quitButton.setMnemonic('Q');
		quitButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				quitButton_actionPerformed(ae);
			}
		});
		quitButton.addKeyListener(new KeyAdapter() {
			@Override
			public void keyTyped(KeyEvent ke) {
				quitButton_keyTyped(ke);
			}
		});

		// help button
		helpButton = new stButton("Help");
		helpButton.setToolTipText("Click for help");
		helpButton.setMnemonic('H');
		helpButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				helpButton_actionPerformed(ae);
			}
		});
		helpButton.addKeyListener(new KeyAdapter() {
			@Override
			public void keyTyped(KeyEvent ke) {
				helpButton_keyTyped(ke);
			}
		});

		// terms button
		termsButton = new stButton("Terms");
		termsButton.setToolTipText("Click for the Terms");
		termsButton.setMnemonic('T');
		termsButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				termsButton_actionPerformed(ae);
			}
		});
		termsButton.addKeyListener(new KeyAdapter() {
			@Override
			public void keyTyped(KeyEvent ke) {
				termsButton_keyTyped(ke);
			}
		});

		// delete button
		deleteButton = new stButton("Delete");
		deleteButton.setToolTipText("Click to delete above records.");
		// 'L' is used because 'D' is not assigned here; mnemonics must stay unique on this bar.
		deleteButton.setMnemonic('L');
		deleteButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				deleteButton_actionPerformed(ae);
			}
		});
		deleteButton.addKeyListener(new KeyAdapter() {
			@Override
			public void keyTyped(KeyEvent ke) {
				deleteButton_keyTyped(ke);
			}
		});

		// now lets make the panel that holds the buttons
		JPanel buttonPanel = new JPanel(new GridLayout(1, 7));
		buttonPanel.setBackground(panelbg);
		buttonPanel.add(printButton);
		buttonPanel.add(setupButton);
		buttonPanel.add(deleteButton);
		buttonPanel.add(postButton);
		buttonPanel.add(quitButton);
		buttonPanel.add(helpButton);
		buttonPanel.add(termsButton);

		return buttonPanel;
	}

}
