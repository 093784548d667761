package pams.stumaster;
import PamsCoreLib.stumaster.stBusLogLogic;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import pams.Master;
import pams.misc.DavTimer;
import pams.misc.GetInstructionalDay;
import pams.misc.KeyWatcher;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.miscSetUpObject;
import pams.sped.miscIsJsped;

public class stBusLog extends JFrame {
	private JRadioButton morningBtn, eveningBtn, allBusesBtn;
	stBusLogLogic BusLogic;
	Master master;
	private SysFile sysData;
	private String myYearS;
	String schoolYearS;
	private String schoolDistrictS;
/** ********************************************************************** */
	private class MassChangeDialog extends JDialog {
		private Vector changebusVector = new Vector(1, 1);
		private JComboBox changeyearComboBox = new JComboBox();
		private JComboBox changetoBusC = new JComboBox();
		private JComboBox changefromBusC = new JComboBox();
		private ButtonGroup group = new ButtonGroup();
		private JRadioButton morningBtn = new JRadioButton("Morning Buses");
		private JRadioButton eveningBtn = new JRadioButton("Evening Buses");
		private JRadioButton allBusesBtn = new JRadioButton("All Buses");

		/**
		 * Builds and shows the mass-change dialog. The from and to lists are filled first from the
		 * main window's selected year, then refilled whenever the dialog's own year changes.
		 */
		private void massChangeBusEntries() {

			// reload the from & to bus comboBoxes for the selected year
			String selectedYear = yearComboBox.getSelectedItem().toString().trim();
			changebusVector = BusLogic.LoadBus(selectedYear);
			Vector temp1 = BusLogic.GetFromCBX();
			Vector temp2 = BusLogic.GetToCBX();

			changefromBusC.removeAllItems();
			changetoBusC.removeAllItems();
			int size1 = temp1.size();
			int size2 = temp2.size();
			// temp1.remove(0) empties the vector as it goes; the size is captured beforehand
			// because size() shrinks on every pass.
			for (int i = 0; i < size1; i++) {
				changefromBusC.addItem(temp1.remove(0).toString().trim());
			}
			for (int i = 0; i < size2; i++) {
				changetoBusC.addItem(temp2.remove(0).toString().trim());
			}

			// A new combo box replaces the field each time this runs, so the listener and layout
			// below always attach to the fresh instance rather than any earlier one.
			changeyearComboBox = new JComboBox();
			Integer YearInt = new Integer(schoolYearS);
			// Takes everything after the first two characters of schoolYearS and prefixes "20", so
			// a four-character value like "2425" becomes 2025; a shorter string throws here and a
			// non-numeric one throws at the Integer constructor above.
			String initialYear = "20" + schoolYearS.substring(2, schoolYearS.length());
			int getRange = Integer.parseInt(initialYear);
			int earlyYear = getRange - 5;
			int lateYear = getRange + 2;
			int nextYear = getRange + 1;
			Integer nextInt = new Integer(nextYear);
			Integer len = new Integer(nextYear + 1);
			String Space = " ";
			changeyearComboBox.addItem(Space);
			Integer LastYearInt = new Integer(earlyYear - 1);
			String firstYear = LastYearInt.toString();
			// fill the year list with pairs of two-digit years
			for (int i = earlyYear; i < lateYear + 1; i++) {
				YearInt = new Integer(i);
				String secondYear = YearInt.toString();
				changeyearComboBox.addItem(firstYear.substring(firstYear.length() - 2, firstYear.length())
						+ secondYear.substring(secondYear.length() - 2, secondYear.length()));
				firstYear = secondYear;
			}
			// Selection only succeeds if schoolYearS matches one of the generated labels;
			// otherwise the leading blank entry stays selected.
			changeyearComboBox.setSelectedItem(schoolYearS);

			changeyearComboBox.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					// Changing the dialog year also rewrites the outer schoolYearS, so the main
					// window's later loads see the year chosen here.
					schoolYearS = changeyearComboBox.getSelectedItem().toString().trim();
					changebusVector = BusLogic.LoadBus(schoolYearS);
					Vector temp1 = BusLogic.GetFromCBX();
					Vector temp2 = BusLogic.GetToCBX();
					changefromBusC.removeAllItems();
					changetoBusC.removeAllItems();
					int size1 = temp1.size();
					int size2 = temp2.size();
					for (int i = 0; i < size1; i++) {
						changefromBusC.addItem(temp1.remove(0).toString().trim());
					}
					for (int i = 0; i < size2; i++) {
						changetoBusC.addItem(temp2.remove(0).toString().trim());
					}

					MassChangeDialog.this.validate();
				}
			});
			changeyearComboBox.setPreferredSize(new Dimension(90, 19));
			changefromBusC.setPreferredSize(new Dimension(90, 19));
			changetoBusC.setPreferredSize(new Dimension(90, 19));

			changefromBusC.setEditable(false);
			// The target bus is editable so a bus number not yet in the list can be typed in; the
			// source must be picked from existing buses.
			changetoBusC.setEditable(true);

			// setting up the GUI with the labels, comboBoxes, radio buttons and buttons
			Container tempCon = new Container();
			tempCon = getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new BorderLayout());
			setBackground(panelbg);

			JPanel aPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel bPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel radioPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			aPanel.setBackground(panelbg);
			bPanel.setBackground(panelbg);
			radioPanel.setBackground(panelbg);
			changeyearComboBox.setBackground(yellowColor);
			changetoBusC.setBackground(yellowColor);
			changefromBusC.setBackground(yellowColor);
			morningBtn.setBackground(panelbg);
			eveningBtn.setBackground(panelbg);
			allBusesBtn.setBackground(panelbg);

			PAMSLabel frombusLabel = new PAMSLabel("FROM:", "From this Bus", true, false);
			PAMSLabel tobusLabel = new PAMSLabel("TO:", "To this Bus", true, false);
			PAMSLabel yearLabel = new PAMSLabel("YEAR:", "School Year", true, false);
			PAMSLabel busLabel = new PAMSLabel("Change bus: ", "Change all Bus entries", true, false);

			aPanel.add(yearLabel);
			aPanel.add(changeyearComboBox);
			bPanel.add(busLabel);
			bPanel.add(frombusLabel);
			bPanel.add(changefromBusC);
			bPanel.add(tobusLabel);
			bPanel.add(changetoBusC);
			JPanel midPanel = new JPanel(new GridLayout(3, 1));
			midPanel.add(aPanel);
			midPanel.add(bPanel);

			// set up a group of radio buttons
			group.add(morningBtn);
			group.add(eveningBtn);
			group.add(allBusesBtn);

			radioPanel.add(morningBtn);
			radioPanel.add(eveningBtn);
			radioPanel.add(allBusesBtn);
			morningBtn.setSelected(true);
			midPanel.add(radioPanel);
			tempCon.add(midPanel, BorderLayout.CENTER);

			JLabel blankLabel = new JLabel("     ");
			blankLabel.setBackground(panelbg);
			blankLabel.setForeground(panelbg);
			PAMSButton okButton = new PAMSButton("    OK    ", "Process the change");
			PAMSButton cancelButton = new PAMSButton("  CANCEL  ", " Close without changing");
			JPanel buttonPanel = new JPanel(new FlowLayout());
			buttonPanel.setBackground(panelbg);
			buttonPanel.add(okButton);
			buttonPanel.add(blankLabel);
			buttonPanel.add(cancelButton);
			tempCon.add(buttonPanel, BorderLayout.SOUTH);

			tempCon.setBackground(panelbg);
			setBounds(400, 190, 400, 250);
			// The dialog is shown before the OK and Cancel listeners are attached; both are added
			// right after, on the same call.
			show();

			okButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					String sql = "";
					// Only the source bus is checked for a selection; the target, year and shift
					// choices are passed through as they stand.
					if (changefromBusC.getSelectedIndex() == -1) {
						JOptionPane.showMessageDialog(stBusLog.this, "You must select a bus to be changed.",
								"No bus to be changed selected", JOptionPane.INFORMATION_MESSAGE);
						return;
					}

					// Argument order is target bus, source bus, year, then the three shift flags;
					// exactly one flag is true because the buttons share a ButtonGroup.
					BusLogic.MassUpdate(changetoBusC.getSelectedItem().toString().trim(), changefromBusC
							.getSelectedItem().toString().trim(), changeyearComboBox.getSelectedItem().toString()
							.trim(), morningBtn.isSelected(), eveningBtn.isSelected(), allBusesBtn.isSelected());
					// The dialog is disposed before the table is refreshed, so the refreshed table
					// is what remains on screen.
					MassChangeDialog.this.dispose();
					UpdateBusTable();
				}
			});
			cancelButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					MassChangeDialog.this.dispose();
				}
			});
		}
	} // ends private class MassChangeDialog

	private static JFrame fm = null;
	private PAMSLabel titleLabelL;
	private PAMSLabel DateLabelL;
	private PAMSLabel TimeLabelL;
	private JPanel titlePanel;
	private JPanel jPanel1;
	private JPanel southPanel;
	private JDialog TermDialog;
	private KeyWatcher kw;
	private DavTimer Timer;
	private DavTimer davTimer;
	private manualReader createCombo;
	private GetInstructionalDay getInst1;
	private ResultSet CentralQuery;
	private ResultSet CentralQuery2;
	private ResultSet resCoursesRdbRS;
	private ResultSet resEmpsubRS;
	private ResultSet SRSet;
	private Color yellowColor;
	private Color panelbg;
	private Color lightBlueColor;
	private Color lightGreenColor;
	private String HeadersArrayS;
	private Vector headers, rows;
	private String[] HeadersArray;
	private defTableModel model;
	private TableSorter sorter;
	private JTable busTable;
	private JTable printTab;
	private String Directory;
	private final String PATH;
	private miscSetUpObject setup_obj;
	private String fromBusS;
	private String toBusS;
	private String fromGradeS;
	private String toGradeS;
	private String fromSchoolS;
	private String toSchoolS;
	private String SetupDistrictS;
	private String CurrentText;
	private String AsofS;
	private String columnName;
	private String studentName;
	private String studentId;
	private boolean dayCountVisited;
	private boolean dateCheck;
	private JComboBox districtC;
	private JComboBox schoolFromC;
	private JComboBox schoolToC;
	JComboBox toBusC;
	JComboBox fromBusC;
	private JComboBox gradefromC;
	private JComboBox gradetoC;
	private JComboBox busstopC;
	private int StartLine;
	private int elementSort;
	private int maxRow;
	private int rowCount;
	private char TrueLetter;
	private JDialog mbusalterDial, ebusalterDial;
	JDialog setupDial;
	JComboBox yearComboBox;
	private Vector busMStopV, busEStopV;

	private JPanel AlphaClick1;
	private JTextField asofT;
	private JTextField busnumT;
	private JTextField busstopT;
	JTextField asofsetupT;
	JTextField loadbusT;

	JCheckBox busStuCheckYes;
	JCheckBox busStuCheckNo;
	JCheckBox loadbusCheck;
	JCheckBox autoLoadCheck;
	private JCheckBox chkJspedYes;
	private JCheckBox chkJspedNo;
	private JRadioButton chkSped, chkNonSped, chkBothSN;

	private int mornRow;
	private int mornCol;
	private int evenRow;
	private int evenCol;
	private int schoolYearIndex;
	private int fromMBusIndex;
	private int toMBusIndex;
	private int fromEBusIndex;
	private int toEBusIndex;
	private int fromGradeIndex;
	private int toGradeIndex;
	private String nowState;
	private String DistrictInitials;
	private String schoolPrincipal;
	String busnumber;
	private stuPrintBusLogs printBus;
	private FillThread FT;
	private boolean FilledThread;
	Vector busVector;
	private int MorningTotal, EveningTotal, TotalStudents;
	private JTextField MorningTotalT, EveningTotalT;

	private boolean justStarted;
	boolean autobus;
	private boolean hasKP;
	private VOV2MDObjectArray objArray;
	private JScrollPane TableScroll;
	String Permit;
	private MassChangeDialog massChgDlg;
	private String morningBus;
	private String eveningBus;
	miscIsJsped myJsped;

	/**
	 * Background loader: reads the school year, fills the year and bus lists, restores the stored
	 * year from the setup text, and runs BusLogic.ThreadUpdate at most once per marker file.
	 */
	public class FillThread extends Thread {
		public void run() {
			sysData = new SysFile(master);
			myYearS = sysData.getSchoolYear();
			// schoolYearS starts as the system year and may be overridden below by the year saved
			// in the setup data.
			schoolYearS = myYearS;

			Integer YearInt = new Integer(schoolYearS);
			String initialYear = "20" + schoolYearS.substring(2, schoolYearS.length());
			int getRange = Integer.parseInt(initialYear);
			int earlyYear = getRange - 5;
			int lateYear = getRange + 2;
			int nextYear = getRange + 1;
			Integer nextInt = new Integer(nextYear);
			Integer len = new Integer(nextYear + 1);
			String Space = " ";
			yearComboBox.addItem(Space);
			Integer LastYearInt = new Integer(earlyYear - 1);
			String firstYear = LastYearInt.toString();
			// fill the year list with pairs of two-digit years
			for (int i = earlyYear; i < lateYear + 1; i++) {
				YearInt = new Integer(i);
				String secondYear = YearInt.toString();
				yearComboBox.addItem(firstYear.substring(firstYear.length() - 2, firstYear.length())
						+ secondYear.substring(secondYear.length() - 2, secondYear.length()));
				firstYear = secondYear;
			}

			yearComboBox.setSelectedItem(schoolYearS);

			// Check the setup for stored year
			String setUp_string = setup_obj.getSetUpData("jpams/stBusLogSetup.txt");
			HashMap setUp_hmp = new HashMap();
			StringTokenizer tk1 = new StringTokenizer(setUp_string, "*");
			String key;
			String values = tk1.nextToken().toString();
			StringTokenizer tk2 = new StringTokenizer(values, ",");
			if (tk2.hasMoreTokens()) {
				key = ((String) tk2.nextToken()).toString().trim();
				Vector data = new Vector();
				while (tk2.hasMoreTokens()) {
					data.add(((String) tk2.nextToken()).toString().trim());
				}
				setUp_hmp.put(key, data);
			}
			Vector tmp = new Vector();
			tmp = (Vector) setUp_hmp.get("year");
			// A stored "year" entry wins over the system year; with none, the system year is
			// reselected.
			if (!(tmp == null) && tmp.size() > 0)
				yearComboBox.setSelectedItem(tmp.get(0));
			else
				yearComboBox.setSelectedItem(schoolYearS);
			// A NullPointerException while loading leaves FilledThread false, which marks the bus
			// lists as not loaded.
			try {
				schoolYearS = yearComboBox.getSelectedItem().toString().trim();
				BusLogic.setDistrict(schoolDistrictS);
				// setDistrict is called before LoadBus, and GetFromCBX/GetToCBX are read after it,
				// since they return lists produced by that load.
				busVector = BusLogic.LoadBus(schoolYearS);
				Vector temp1 = BusLogic.GetFromCBX();
				Vector temp2 = BusLogic.GetToCBX();
				fromBusC.removeAllItems();
				toBusC.removeAllItems();
				int size1 = temp1.size();
				int size2 = temp2.size();
				for (int i = 0; i < size1; i++) {
					fromBusC.addItem(temp1.remove(0).toString().trim());
				}
				for (int i = 0; i < size2; i++) {
					toBusC.addItem(temp2.remove(0).toString().trim());
				}
				loadMStops();
				loadEStops();
				FilledThread = true;
			} catch (NullPointerException npe) {
				System.out.println("NullPointerException while loading bus comboBoxes: " + npe);
			}

			// The marker file gates the one-time update: blank text becomes " " so startsWith has
			// something to test, and once "YES|" plus the date is written, later runs skip
			// ThreadUpdate. A failed update writes nothing, so it is tried again next time.
			String text = getFileText("txt\\stbusset");
			if (text.trim().equals(""))
				text = " ";
			try {
				if (!text.startsWith("Y")) {
					boolean success = BusLogic.ThreadUpdate();
					if (success)
						setFileText("txt\\stbusset", "YES|" + getLDate());
				} // ends if not the text has just started with letter Y

			} catch (Exception e) {
				e.printStackTrace();
			}
			// Creates a fresh, unstarted thread object for FT, because a Thread cannot be started
			// twice.
			FT = new FillThread();
		} // ends run
	} // ends class FillThread

	// version string of this window
	public String getVersion() {
		return "v01.13.12";
	}

	private String getVersDate() {
		return getVersion();
	}

	/**
	 * Read-only table model over a fixed 2-D array; column names come from the header vector, with
	 * null or empty names shown as "".
	 */
	class defTableModel extends AbstractTableModel {

		public defTableModel(Object[][] obj, Vector head) {
			data = obj;
			headers = head;
		}

		public int getRowCount() {
			return data.length;
		}

		public int getColumnCount() {
			return headers.size();
		}

		public Object getValueAt(int row, int col) {
			return data[row][col];
		}

		public String getColumnName(int col) {
			String s = (String) headers.get(col);
			if (MiscFunctions.isEmptyOrNull(s))
				s = "";
			return s;
		}

		public Class getColumnClass(int c) {
			// The column class is taken from row 0, so this throws on an empty table or when row 0
			// holds null in that column.
			return getValueAt(0, c).getClass();
		}

		/**
		 * No cell is editable through the table UI; setValueAt still changes data and fires an
		 * update event for programmatic changes.
		 */
		public boolean isCellEditable(int row, int col) {
			return false;
		}

		public void setValueAt(Object value, int row, int col) {
			data[row][col] = value;
			fireTableCellUpdated(row, col);
		}

		private Object[][] data = null;
		private Vector headers = null;
	} // ends defTableModel
} // ends class
