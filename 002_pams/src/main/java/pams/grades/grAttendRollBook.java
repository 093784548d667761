/*
 * Shows one teacher's class section in an attendance roll book for a chosen date range. The
 * constructor first opens a modal date-range dialog whose fields default to the current marking
 * period's dates. Pressing Ok hides that dialog and calls init, which loads the roster through
 * AttendanceRollBook into a nine-column table. The Codes button lists absence codes from a manual
 * named in DATATAB, Print fills a Jasper report from a separate print roster, and Close disposes
 * both dialogs. Releasing the mouse on a table cell opens either a demographics dialog or an
 * attendance popup for the student who owns that row.
 */
package pams.grades;

import PamsCoreLib.atnd.AttendanceRollBook;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.stumaster.stStudentRecord;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

import pams.Master;
import pams.atnd.AtPopupGrayBox;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.stButton;
import pams.ui.UIJasperViewer;

import resource.ResourceManager;

public class grAttendRollBook extends JDialog implements ActionListener, MouseListener  {

	private final static String title          = "Attendance Roll Book";
	private final static String SOURCE         = "grAttendRollBook";
	/**
	 * Shown in the button bar and passed to the printed report as its VERSION parameter.
	 */
	private       static final String VERSION  = "09.30.11JM";

	private static final boolean DEBUG = false;

	/**
	 * The three button labels are also the action commands that actionPerformed compares against,
	 * so renaming a label changes which branch it triggers.
	 */
	private String printButtonName      = "Print";
	private String doneButtonName       = "Close";
	private String listButtonName       = "Codes";

	/**
	 * Built on the first Codes click and reshown on later clicks, so the DATATAB query and manual
	 * read run only once.
	 */
	private JDialog coListDialog;
	private JScrollPane           jsp;
	/**
	 * Its fixVector turns the roster Vector into the Object[][] the table model holds, nine
	 * columns wide.
	 */
	private pams.misc.VOV2MDObjectArray  objArray = new pams.misc.VOV2MDObjectArray();
	private JTable rollbookTable;
	private grAttendRollBookModel rollbookModel;
	private       Object[][]      obj;
	/**
	 * Scratch reference reused by setColumnWidth for each column in turn.
	 */
	private       TableColumn     column;
	private       pams.Master master;
	private       grJGradebook    gradebook;
	private       grGradeAssistant gradeAssistant;
	private       grContext       context;
	private       grAttributeManager attributeManager;

	public  static final int      maxRowCount = 35;
	/**
	 * Legend text shown in a label under the table.
	 */
	public  static final String   codes = "LEGEND = U: Unexcused | E: Excused | D: Dr. Note-Verified | P: Present Under School Control | N: Extenuating Circumstances";

	/**
	 * Set once the date dialog's components are built; later calls to showDateRange only recenter
	 * the dialog and show it again.
	 */
	private boolean               dateRangeOpen = false;
	private JDialog               dateRangeD;
	private stButton              dateRangeOkB = new stButton("Ok");
	/**
	 * Both date fields are read-only; a click opens the date picker through showDate, and init and
	 * printDocument read their text.
	 */
	private JTextField            dateFromField;
	private JTextField            dateThruField;

	private ResourceManager rm;


	// constructor
	public grAttendRollBook(JFrame parent, Master master, grJGradebook gradebook, grContext context, grGradeAssistant gradeAssistant, grAttributeManager attributeManager) throws Exception {
		super(parent, title, false);

		this.master            = master;
		this.gradebook         = gradebook;
		this.gradeAssistant    = gradeAssistant;
		this.context           = context;
		this.attributeManager  = attributeManager;

		// Modal and owned by the gradebook, so showDateRange blocks in its setVisible call until
		// Ok hides it. Ok is also what triggers init.
		this.dateRangeD = new JDialog(this.gradebook, true);
		showDateRange();
		// Assigned only after the date dialog closes. printDocument uses it to locate the report
		// resource.
		rm = new ResourceManager();
	}

	public String getVersion() {
		return VERSION;
	}

	//////////////////////////////////////////////////////////////////////////////
	private void init() {

		// The attendance roll book.
		rollbookModel = new grAttendRollBookModel(getStudents());
		// Built only after the date fields hold text, because getStudents reads the range from
		// them.
		rollbookTable = new JTable(rollbookModel);
		// Turning off auto-resize keeps the fixed widths from setColumnWidth and lets the
		// horizontal scroll bar appear.
		rollbookTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		rollbookTable.addMouseListener(this);
		rollbookTable.setDefaultRenderer(Object.class, new grAttributiveCellRenderer());
		jsp = new JScrollPane(rollbookTable);
		jsp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		jsp.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		Box codeBox = new Box(BoxLayout.X_AXIS);
			JLabel codesL = new JLabel(codes);
			codesL.setForeground(Color.darkGray);
		codeBox.add(codesL);

		// The buttons.
		Box buttonBox = new Box(BoxLayout.X_AXIS);
		JButton listButton = new JButton(listButtonName);
		listButton.setBackground(PamsColor.LT_GREEN);
		listButton.addActionListener(this);
		buttonBox.add(listButton);
		buttonBox.add(Box.createHorizontalStrut(2));
		JButton printButton = new JButton(printButtonName);
		printButton.setBackground(PamsColor.LT_GREEN);
		printButton.addActionListener(this);
		buttonBox.add(printButton);
		buttonBox.add(Box.createHorizontalStrut(2));
		JButton doneButton = new JButton(doneButtonName);
		doneButton.setBackground(PamsColor.LT_GREEN);
		doneButton.addActionListener(this);
		buttonBox.add(doneButton);
		buttonBox.add(Box.createHorizontalStrut(2));
		JLabel versionLabel = new JLabel(getVersion());
		buttonBox.add(versionLabel);

		// Fill the container.
		Container rootPane = getContentPane();
		rootPane.setLayout(new BoxLayout(rootPane, BoxLayout.Y_AXIS));
		rootPane.setBackground(PamsColor.YELLOW);
		rootPane.add(jsp);
		rootPane.add(codeBox);
		rootPane.add(buttonBox);

		// Calls the overridden pack below, which sets column widths before laying out.
		pack();
		this.setVisible(true);

	}



	//////////////////////////////////////////////////////////////////////////////
	public void pack() {
		// Needs rollbookTable and jsp, so pack must not run before init has built them.
		setColumnWidth();
		// The preferred column widths add up to 750 (40+135+65+6×85), which fits inside this
		// 790-pixel viewport.
		jsp.setPreferredSize(new Dimension(790, 445));
		super.pack();
	}


	//////////////////////////////////////////////////////////////////////////////
	private void showDateRange() {

		int height = 100;
		int width  = 220;

		if (dateRangeOpen) {

			// Centers the dialog using the gradebook's size rather than its screen position. For
			// example, a 1000×700 gradebook gives (500-110, 350-50) = (390, 300).
			dateRangeD.setLocation((gradebook.getSize().width/2 - width/2), (gradebook.getSize().height/2 - height/2));
			dateRangeD.setVisible(true);
			return;

		}

		// The window's close control does nothing, so the dialog can only be left through Ok,
		// which always leads to init.
		dateRangeD.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		dateRangeOpen = true;

		Container sd = dateRangeD.getContentPane();
		// Three rows: the caption buttons, the two date fields, and the Ok button.
		sd.setLayout(new GridLayout(3,1,5,5));
		sd.setBackground(PamsColor.DK_PANEL);

		JPanel jPanelA = new JPanel(new GridLayout(1,2,5,5));
		JPanel jPanelB = new JPanel(new GridLayout(1,2,5,5));

		// These buttons have no listener and serve as captions above the two fields.
		JButton jButtonA = new JButton("From Date");
		JButton jButtonB = new JButton("Thru Date");

		jPanelA.add(jButtonA);
		jPanelA.add(jButtonB);

		dateFromField = new JTextField();
		dateThruField = new JTextField();

		dateFromField.setHorizontalAlignment(JTextField.CENTER);
		dateThruField.setHorizontalAlignment(JTextField.CENTER);
		// Defaults come from the marking period's from and thru dates, or the current date when
		// the period name is not recognized.
		dateFromField.setText(getBeginDate());
		dateThruField.setText(getEndDate());

		dateFromField.setEditable(false);
		dateThruField.setEditable(false);

		dateFromField.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent me) {
				showDate(dateFromField);
			}
		});

		dateThruField.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent me) {
				showDate(dateThruField);
			}
		});

		jPanelB.add(dateFromField);
		jPanelB.add(dateThruField);

		dateRangeD.setBackground(PamsColor.DK_PANEL);
		jPanelA.setBackground(PamsColor.DK_PANEL);
		jPanelB.setBackground(PamsColor.DK_PANEL);
		dateRangeD.setSize(new Dimension(width, height));
		dateRangeD.setBackground(PamsColor.DK_PANEL);
		dateRangeD.setTitle("Rollbook Date Range");

		dateRangeD.setLocation((gradebook.getSize().width/2 - width/2), (gradebook.getSize().height/2 - height/2));

		sd.add(jPanelA);
		sd.add(jPanelB);
		sd.add(dateRangeOkB);

		dateRangeOkB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
				// The dialog is hidden before init runs, so the roll book window appears once the
				// modal date dialog is gone.
				dateRangeD.setVisible(false);
				init();
			}
		});

		dateRangeD.setVisible(true);

	}


	//////////////////////////////////////////////////////////////////////////////
	public void showDate(JTextField datetxt) {

		// Passes the field's current text to the date picker as its start value.
		String curDateStr = datetxt.getText();
		if (curDateStr != null) {
			curDateStr = curDateStr.trim();
		}

		String newDateStr = "";
		try {
			GetADate newDate = new GetADate(curDateStr);
			newDateStr = newDate.UsersInputDate;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, e, "Error",
				 JOptionPane.ERROR_MESSAGE);
		 }

		 // Keeps FormatDate from receiving null when the picker returns no date.
		 if (newDateStr == null) newDateStr = "";

		 String formDateStr = "";
		 try {
			FormatDate fd = new FormatDate(newDateStr);
			formDateStr = fd.returnFormattedDate;
		 } catch (Exception e) {
			JOptionPane.showMessageDialog(null, e, "Error",
				 JOptionPane.ERROR_MESSAGE);
		 }

		 // The formatted date is reshaped with "/" separators before replacing the field text.
		 String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
		 datetxt.setText(finDateStr);

	}


	//////////////////////////////////////////////////////////////////////////////
	private void showErrorDialog(String title, String message) {
		JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);
	}


	//////////////////////////////////////////////////////////////////////////////
	public void actionPerformed(ActionEvent e) {

		String event = e.getActionCommand();

		// print the report.
		if ((event.equals(listButtonName))) {

			doListPopUp();

		} else if ((event.equals(printButtonName))) {

			printDocument();

		} else if ((event.equals(doneButtonName))) {

			// The date dialog is a separate window, so it is disposed here explicitly along with
			// this one.
			if (dateRangeD != null) dateRangeD.dispose();
			setVisible(false);
			this.dispose();

		}

	}


	//////////////////////////////////////////////////////////////////////////////
	public void setColumnWidth() {

		// Each array has nine entries in model column order: Sidno, Students, Week Of, then MON
		// through SAT. The minimum and preferred widths are equal, while the Students column and
		// the day columns can widen to their maximums.
		int[]  minArray = { 40, 135,  65,  85,  85,  85,  85,  85,  85 };
		int[]  maxArray = { 60, 150,  65, 155, 155, 155, 155, 155, 155 };
		int[] prefArray = { 40, 135,  65,  85,  85,  85,  85,  85,  85 };

		for (int i = 0; i < prefArray.length; i++) {

			column = rollbookTable.getColumnModel().getColumn(i);
			// Runs once per loop pass, before each column's limits are set.
			rollbookTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
			column.setMinWidth(minArray[i]);
			column.setMaxWidth(maxArray[i]);
			column.setPreferredWidth(prefArray[i]);

		}
	}


	//////////////////////////////////////////////////////////////////////////////
	private Object[][] getStudents() {

		String fDate = dateFromField.getText();
		String tDate = dateThruField.getText();

		// The title combines teacher, period, course, bracketed section and the chosen range, so
		// the window shows which roster and dates are loaded.
		setTitle(title + " - " + context.getTeacherName() + "   " + context.getClassPeriod() + " " + context.getCourseName() + " [" + context.getSection() + "]   " + fDate + " - " + tDate);

		// Stores the range text in the shared context, prefixed with ": ".
		context.setTmpString(": " + fDate + " - " + tDate);

		AttendanceRollBook           arb = new AttendanceRollBook();
		Vector                       sections = new Vector();
		// Describes a section in the order teacher, grade level, period, course, section;
		// printDocument builds the same shape. getRoster takes a list of such sections, and here
		// the list has one.
		Vector                       section = new Vector();


		section.addElement(context.getTeacherName());
		section.addElement(context.getGradeLevel());
		section.addElement(context.getClassPeriod());
		section.addElement(context.getCourseName());
		section.addElement(context.getSection());

		sections.add(section);


		Vector data = arb.getRoster(master.getConnection(), context.getDistrict(), context.getSchool(), context.getYear(), fDate, tDate, sections );
		// Shapes the rows into a data.size()×9 array to match the model's nine headers.
		obj = objArray.fixVector(data, data.size(), 9);
		return obj;

	}


	//////////////////////////////////////////////////////////////////////////////
	private String getBeginDate() {

		String[] fDates = gradeAssistant.getMPFromDates(context.getGradeLevel());
		// Assumes at least eight marking-period dates and changes dashes to slashes in the first
		// eight.
		for (int i=0; i<8; i++) { fDates[i] = fDates[i].replace('-', '/'); }

			   String term = context.getMarkingPeriodName().trim();
		// Maps the ordinal in the marking period name to an array index. For example, "3rd Nine
		// Weeks" returns fDates[2] and "8th 4.5 Term" returns fDates[7]; any other name falls back
		// to the context's current date.
		if      (term.equals("1st Six Weeks"))  { return(fDates[0]);
		} else if (term.equals("2nd Six Weeks")) { return(fDates[1]);
		} else if (term.equals("3rd Six Weeks")) { return(fDates[2]);
		} else if (term.equals("4th Six Weeks")) { return(fDates[3]);
		} else if (term.equals("5th Six Weeks")) { return(fDates[4]);
		} else if (term.equals("6th Six Weeks")) { return(fDates[5]);
		} else if (term.equals("1st Nine Weeks")) { return(fDates[0]);
		} else if (term.equals("2nd Nine Weeks")) { return(fDates[1]);
		} else if (term.equals("3rd Nine Weeks")) { return(fDates[2]);
		} else if (term.equals("4th Nine Weeks")) { return(fDates[3]);
		} else if (term.equals("1st 4x4 Term")) { return(fDates[0]);
		} else if (term.equals("2nd 4x4 Term")) { return(fDates[1]);
		} else if (term.equals("3rd 4x4 Term")) { return(fDates[2]);
		} else if (term.equals("4th 4x4 Term")) { return(fDates[3]);
		} else if (term.equals("1st 4.5 Term")) { return(fDates[0]);
		} else if (term.equals("2nd 4.5 Term")) { return(fDates[1]);
		} else if (term.equals("3rd 4.5 Term")) { return(fDates[2]);
		} else if (term.equals("4th 4.5 Term")) { return(fDates[3]);
		} else if (term.equals("5th 4.5 Term")) { return(fDates[4]);
		} else if (term.equals("6th 4.5 Term")) { return(fDates[5]);
		} else if (term.equals("7th 4.5 Term")) { return(fDates[6]);
		} else if (term.equals("8th 4.5 Term")) { return(fDates[7]);
		} else                                  { return(context.getCurrentDate());
		}

	}


	//////////////////////////////////////////////////////////////////////////////
	private String getEndDate() {

		String[] tDates = gradeAssistant.getMPThruDates(context.getGradeLevel());
		// Mirrors getBeginDate with the thru dates. An unrecognized period sets both fields to the
		// current date.
		for (int i=0; i<8; i++) { tDates[i] = tDates[i].replace('-', '/'); }

			   String term = context.getMarkingPeriodName().trim();
		if      (term.equals("1st Six Weeks"))  { return(tDates[0]);
		} else if (term.equals("2nd Six Weeks")) { return(tDates[1]);
		} else if (term.equals("3rd Six Weeks")) { return(tDates[2]);
		} else if (term.equals("4th Six Weeks")) { return(tDates[3]);
		} else if (term.equals("5th Six Weeks")) { return(tDates[4]);
		} else if (term.equals("6th Six Weeks")) { return(tDates[5]);
		} else if (term.equals("1st Nine Weeks")) { return(tDates[0]);
		} else if (term.equals("2nd Nine Weeks")) { return(tDates[1]);
		} else if (term.equals("3rd Nine Weeks")) { return(tDates[2]);
		} else if (term.equals("4th Nine Weeks")) { return(tDates[3]);
		} else if (term.equals("1st 4x4 Term")) { return(tDates[0]);
		} else if (term.equals("2nd 4x4 Term")) { return(tDates[1]);
		} else if (term.equals("3rd 4x4 Term")) { return(tDates[2]);
		} else if (term.equals("4th 4x4 Term")) { return(tDates[3]);
		} else if (term.equals("1st 4.5 Term")) { return(tDates[0]);
		} else if (term.equals("2nd 4.5 Term")) { return(tDates[1]);
		} else if (term.equals("3rd 4.5 Term")) { return(tDates[2]);
		} else if (term.equals("4th 4.5 Term")) { return(tDates[3]);
		} else if (term.equals("5th 4.5 Term")) { return(tDates[4]);
		} else if (term.equals("6th 4.5 Term")) { return(tDates[5]);
		} else if (term.equals("7th 4.5 Term")) { return(tDates[6]);
		} else if (term.equals("8th 4.5 Term")) { return(tDates[7]);
		} else                                  { return(context.getCurrentDate());
		}

	}


	//////////////////////////////////////////////////////////////////////////////
	public void doListPopUp() {

		// Default manual code, used when the Datatab gives none.
		String codeString = "stuabsensecodes";

		// A dialog left from an earlier call is reshown without querying again.
		if (coListDialog != null) {
			coListDialog.setVisible(true);
			return;
		}

		try {

			// Reads the name of the manual that holds the attendance code list.
			String selectSQL = "SELECT manualcode from DATATAB where element = 'atcocd'";

				PreparedStatement pstmt = context.getDataLink().prepareStatement(selectSQL, false);
			ResultSet rs = pstmt.executeQuery();

			if (rs == null) {
				JOptionPane.showMessageDialog(null, "Cannot access the \"Datatab\"!", "Error",  JOptionPane.ERROR_MESSAGE);
				return;
			}

			// When DATATAB has no row for the element, the method returns before building the
			// dialog, so no code list is shown.
			if (!rs.first()) {
				JOptionPane.showMessageDialog(null, "\"atcocd\"  not found in the \"Datatab\"!", "Error",  JOptionPane.ERROR_MESSAGE);
				return;
			}

			if (rs.first()) {
				rs.first();
				codeString = rs.getString("manualcode");

				// A null manualcode keeps the default manual name.
				if (codeString != null) {
					codeString = codeString.trim();
				} else {
					codeString = "stuabsensecodes";
				}
			}

			rs.close();
			rs = null;

			pstmt.close();
			pstmt = null;

		 } catch (SQLException e1) {

			SQLException ex = e1;

			// Walks the chained SQL exceptions, logging and showing each. The method then
			// continues with the default manual name.
			while (ex != null) {

				String message = "SQL Exception: " + ex.getMessage();

				ex = ex.getNextException();

				System.out.println(message);
				JOptionPane.showMessageDialog(null,  message, "Error",  JOptionPane.ERROR_MESSAGE);

			}

		}

		Vector codeVector = new Vector();

		manualReader loader = new manualReader();

		codeVector = loader.getVector(codeString);

		if (codeVector.size() > 0) {

			String tempCode = "";

			// Removes blank entries. Stepping v back re-checks the element that shifted into slot
			// v. For example, with A, "", B, the blank at index 1 is removed, v returns to 0, and
			// the next pass checks B at index 1.
			for (int v=0; v<codeVector.size(); v++) {

				tempCode = (codeVector.elementAt(v).toString());

				if (tempCode == null) { tempCode = ""; }
				tempCode = tempCode.trim();
				if (tempCode.equals("")) { codeVector.removeElementAt(v); v--; }

			}

		}

		JList coList = new JList(codeVector);

		// Modal, so setVisible below blocks until the list is hidden, and the window listener is
		// attached after that.
		coListDialog = new JDialog(this, "Attendance Codes", true);
		coListDialog.setSize(260, 450);
		coList.setBackground(PamsColor.DK_PANEL);
		coList.setForeground(PamsColor.YELLOW);
		coListDialog.getContentPane().add(new JScrollPane(coList));
		coListDialog.setLocationRelativeTo(this);
		coListDialog.setVisible(true);

		coListDialog.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				coListDialog.dispose();
			}
		});

	}


	//////////////////////////////////////////////////////////////////////////////
	private void printDocument() {

		// Twelve column names for the print rows. JRTableModelDataSource matches report fields to
		// these names, so they must agree with the report's field names.
		Vector printHeaders = new Vector(
			Arrays.asList( new String[] { "TEACHER", "SECTION", "PERIOD", "SIDNO", "STUDENTS", "WEEK", "MON", "TUE", "WED", "THU", "FRI", "SAT" } ));

		String fDate = dateFromField.getText();
		String tDate = dateThruField.getText();

		AttendanceRollBook           arb = new AttendanceRollBook();
		Vector                       sections = new Vector();
		Vector                       section = new Vector();

		section.addElement(context.getTeacherName());
		section.addElement(context.getGradeLevel());
		section.addElement(context.getClassPeriod());
		section.addElement(context.getCourseName());
		section.addElement(context.getSection());

		sections.add(section);

		// Uses the same section vector shape as getStudents but asks for the print-oriented
		// roster.
		Vector printData = arb.getPrintRoster(master.getConnection(), context.getDistrict(), context.getSchool(), context.getYear(), fDate, tDate, sections );
		JTable jasperTable = new JTable(printData, printHeaders);

		//////

		try {

			// Load the compiled report from the classpath.
			InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/attendRollbook.jasper");

			JasperReport jasperReport = (JasperReport) JRLoader.loadObject(reportFile);

			// These keys must match parameter names declared in the report.
			Map parameters = new HashMap();
			parameters.put("DistrictName", context.getDistrict() + " " + context.getDistrictName());
			parameters.put("SchoolName", context.getSchool() + " " + context.getSchoolName());
			parameters.put("DATE_RANGE", fDate + " - " + tDate);
			parameters.put("VERSION", "grAttendRollBook v" + getVersion());


			// Fill the report from the print roster table and view it.
			JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, parameters, new JRTableModelDataSource(jasperTable.getModel()));
			UIJasperViewer.viewReport(jasperPrint, false);

		} catch (JRException jre) {

			// Only JRException is caught here.
			showErrorDialog("Print Error", "Something Unusual Caused An Exception While Printing:" + jre.getMessage() );
			jre.printStackTrace();

		}

	}


	//////////////////////////////////////////////////////////////////////////////
	public void mouseClicked(MouseEvent e) {}
	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e)  {}
	public void mousePressed(MouseEvent e) {}

	public void mouseReleased(MouseEvent e) {

		Object obj = e.getSource();

		if (obj ==  rollbookTable) {

			// Looks up the model indexes by header name, so columns dragged into a new order are
			// still recognized.
			int sidnoColumn    = rollbookTable.convertColumnIndexToModel(rollbookTable.getColumnModel().getColumnIndex("Sidno"));
			int studentColumn  = rollbookTable.convertColumnIndexToModel(rollbookTable.getColumnModel().getColumnIndex("Students"));
			int weekBeginning  = rollbookTable.convertColumnIndexToModel(rollbookTable.getColumnModel().getColumnIndex("Week Of"));

 			int selectedColumn = rollbookTable.convertColumnIndexToModel(rollbookTable.getSelectedColumn());
 			int selectedRow    = rollbookTable.getSelectedRow();

			stStudentRecord stu;

			// Don't allow multirow selections.
			if (rollbookTable.getSelectedRowCount() > 1) return;

			// Clicks on the Sidno and Week Of columns are ignored.
			if (   (selectedColumn == sidnoColumn)
				 | (selectedColumn == weekBeginning) ) return;

			if (selectedColumn == studentColumn) {

				// getObjectValueAt walks upward from the clicked row to the row holding the
				// student record. That way a click on any row of a student's block finds the same
				// student.
				stu = ((stStudentRecord) rollbookModel.getObjectValueAt(selectedRow, studentColumn));
				try { new grStudentDemoDialog(this, context, stu); } catch (Exception e2) { e2.printStackTrace(); }

			} else {

				stu = ((stStudentRecord) rollbookModel.getObjectValueAt(selectedRow, studentColumn));
				// A click on any day column opens the attendance popup for the student whose block
				// contains that row.
				new AtPopupGrayBox(stu.getLegalName(), stu.getSidno(), stu.getGrade(), false, master);

			}

		}

	}


	////////////////////////////////////////////////////////////////////////////
	private class grAttendRollBookModel extends AbstractTableModel implements grCellAttributeModel {

		public grAttendRollBookModel(Object[][] obj) {

			// These names are looked up by text in mouseReleased. Their count of nine matches
			// fixVector's width and the setColumnWidth arrays.
			String[] header = {"Sidno", "Students", "Week Of", "MON", "TUE", "WED", "THU", "FRI", "SAT" };

			data = obj;

			for(int i=0; i < header.length; i++) { headers.addElement(header[i]); }

		}


		public int getRowCount() {
			return data.length;
		}

		public int getColumnCount() {
			return headers.size();
		}

		public Object getValueAt(int row, int col) {

			// When a row's Sidno cell is empty, its Students cell also displays empty. That row
			// then only continues the student block above it.
			if (data[row][0].equals("") & col == 1 ) {
				return data[row][0];
			}

			return data[row][col];

		}


		public Object getObjectValueAt(int row, int col) {

			if (col == 1) {

				// Walk up to the row that holds the student record.
				while ( ! (data[row][col] instanceof stStudentRecord) ) { row--; }
				return (stStudentRecord) data[row][col];

			} else {
				return data[row][col];
			}

		}


		public String getColumnName(int col) {
			return headers.elementAt(col).toString();
		}


		public Class getColumnClass(int c) {
			// Takes each column's class from row 0, so the model needs at least one row.
			return getValueAt(0, c).getClass();
		}

		public boolean isCellEditable(int row, int col) {
			return false;
		}


		public void setValueAt(Object value, int row, int col) {

			data[row][col] = value;

			fireTableCellUpdated(row, col);

		}


		public grCellAttribute getAttributes(int row, int column) {

			grCellAttribute ca = attributeManager.getNormal();

			// Columns 0 and 1 use the student style and column 2 the week style. A day cell gets
			// the absence style unless it is "N/A" or its text contains "Present".
			if (column < 2) {
				ca = attributeManager.getAT_Student();
			} else {

				if (column == 2) {
					ca = attributeManager.getAT_WeekOf();
				} else {

					if (   !(data[row][column].equals("N/A"))
						 & (data[row][column].toString().indexOf("Present") < 0 ) ) {
						 ca = attributeManager.getAT_DayAbsence();
					}

				 }

			}

			return ca;

		}


		/**
		 * Replaces the whole data array rather than appending, then tells the table everything
		 * changed.
		 */
		public void addRow(Object[][] obj) {

			data = obj;

			fireTableDataChanged();

		}


		public void removeRow(Object[][] obj) {

			// Also replaces the whole array; it differs from addRow in name only.
			data = obj;

			fireTableDataChanged();

		}


		/**
		 * Holds the array passed to the constructor or to addRow and removeRow. Row and column
		 * counts follow it.
		 */
		private Object[][] data    = null;
		private Vector     headers = new Vector();

	}

}
