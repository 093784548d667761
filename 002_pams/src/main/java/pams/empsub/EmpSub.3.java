package pams.empsub;

import PamsCoreLib.misc.miscJPAMSUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.EmpsubDB.EmpsubDBListener;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.SchedEmpsRDB;
import pams.misc.empsDB;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * @Class:  EmpSub
 * @Description:  This program is used to edit Employee specific information.
 *
 *
 */

public class EmpSub extends JFrame implements FocusListener, EmpsubDBListener,
								TableModelListener, TableColumnModelListener,
								ListSelectionListener {

	boolean atcoBool = true;

	DataLink dl = null;
	miscJPAMSUtils mutil = null;

	boolean ssdistrictB = false;
	String distnameS = "";

	static PAMSLabel iplocL = new PAMSLabel();

	private Container conPane = null;

	private JTabbedPane tabPane = new JTabbedPane(JTabbedPane.BOTTOM);

	public JPanel contractPanel;
	public JPanel educationPanel;
	public JPanel certPanel;
	public JPanel evaluationPanel;
	public JPanel addressPanel;
	public JPanel mainPanel;
	public JPanel commentPanel;
	public JPanel IDPanel;
	public JPanel titlePanel;
	private PAMSLabel titleLabelL;

	private static empsDB empsdb = null;

	public Color PanelColor = Color.lightGray;
	public Color PopupColorBlue = new Color(216,249,252);
	private java.awt.Color DialogColor = null;

	private static showDialog myDialog;

	private ResultSet resEmpsubRdbRS = null;
	private SchedEmpsRDB empsubrdb = null;

	private static Master myMaster = null;

	String myTableNameS = "";
	String mySchYrS = "";

	Color moss = new Color(102,153,153);
	JPanel DateTimePanel = new JPanel(new GridLayout(1,2));
	JPanel ProgramPanel = new JPanel(new BorderLayout());

	DavTimer davTimer;
	JLabel TimeLabel = new JLabel();
	JLabel DateLabel = new JLabel();
	JLabel nameTimeSpacerL = new JLabel("     ");

	static String schoolNumS = "000";
	static String schoolDistS = "000";

	String Permit = "";
	String schoolNameS = "Unknown School";

	public Frame thisFrame;

	static Container thisPane = null;

	private boolean hasKP = false;

	private Color panelbg = new Color(102,153,153);

	String origSchoolS = "";

	public EmpSub(Master m) {
		try {
			myMaster = m;

			//get all the setup set up...
			try {
				dl = new DataLink(m);
			} catch (Exception setdl) {
				setdl.printStackTrace();
			} //end of try-catch block to set DataLink
			try {
				mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
			} catch (Exception setmu) {
				setmu.printStackTrace();
			} //end of try-catch block to set Utility file

			thisFrame = this;

			thisPane = getContentPane();

			addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent we) {
					try {
						resEmpsubRdbRS = null;
					} catch (Exception closeRDBRS) {

					}
					try {
						// Because empsdb is static, this clears the relations and the shared
						// instance for any other open EmpSub as well, and the next EmpSub builds a
						// new one.
						empsdb.removeAllRelations();
					} catch (Exception closesallrelations) {
						System.out.println("in 'EmpSub.java', exception closesallrelations is:  " + closesallrelations);
					}
					try {
						empsdb = null;
					} catch (Exception closesempsdbex) {
						System.out.println("in 'EmpSub.java', exception closesempsdbex is:  " + closesempsdbex);
					}
					thisFrame.setVisible(false);
					thisFrame.dispose();
				}
			});

			// On failure the defaults stay ("000" and "Unknown School"), or whatever values were
			// read before the exception.
			try {
				schoolDistS = myMaster.getDistrict();
				schoolNumS = myMaster.getSchool();
				schoolNameS = myMaster.getSchoolName();
				distnameS = myMaster.getCurState();
			} catch (Exception getSchInfoEx) {
				myDialog = new showDialog(getContentPane(), "Unable to extract your school's information\n\nfrom the master.", true);
			} //end of try-catch block to get and set School, District and School Name

			// Each master value is null-guarded and trimmed so the plain equals tests on district
			// codes and the title text never see null or padding.
			if (distnameS == null)
				distnameS = "";
			distnameS = distnameS.trim();
			distnameS = distnameS.toUpperCase();

			if (schoolNumS == null)
				schoolNumS = "";
			schoolNumS = schoolNumS.trim();
			// origSchoolS keeps the school number the session started with, and is reset below if
			// secadd supplies a different one.
			origSchoolS = schoolNumS;
			if (schoolDistS == null)
				schoolDistS = "";
			schoolDistS = schoolDistS.trim();

			// Districts 101, 102, A01 and SSD skip setOptions here; their school filter is applied
			// after the permission check, because secadd may replace the school and district
			// first.
			if (schoolDistS.equals("101") ||
				schoolDistS.equals("102") ||
				schoolDistS.equals("A01") ||
				schoolDistS.equals("SSD")) {
					//these districts get their school filter further below
			} else {
				setOptions(schoolNumS, schoolDistS);
			}

			if (schoolNameS == null)
				schoolNameS = "";
			schoolNameS = schoolNameS.trim();
			mySchYrS = myMaster.getSysYear();
			if (mySchYrS == null)
				mySchYrS = "";
			mySchYrS = mySchYrS.trim();

			// When the master's pk flag is "Y", secadd supplies the permission and may override
			// the school and district taken from the master. Without the flag, the user gets full
			// read-write ("RW") access.
			if (m.pk.equalsIgnoreCase("Y")) {
				hasKP = true;
				secadd thisAdd = new secadd(m, "Staff", "Employee Editor");
				Permit = thisAdd.passType;
				schoolNumS = thisAdd.schoolNumberS;
				schoolDistS = thisAdd.schoolDistrictS;
				if (schoolNumS == null)
					schoolNumS = "";
				schoolNumS = schoolNumS.trim();
				if (schoolDistS == null)
					schoolDistS = "";
				schoolDistS = schoolDistS.trim();
				origSchoolS = schoolNumS;
				// A permission of "NA" shows a denial window and returns before any database
				// object, panel or timer is created, so the frame never becomes usable.
				if (Permit.toUpperCase().equals("NA")) {

					JDialog messWindow = new JDialog();
					Container tempCon = messWindow.getContentPane();
					tempCon.setLayout(new GridLayout(1,1));
					tempCon.setBackground(panelbg);
					PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect,"
											+" Please Contact Administrator.","",true,false);
					tempCon.add(WarningMessage);
					messWindow.addWindowListener(new WindowAdapter() {
						public void windowClosing(WindowEvent we)
						{

							// This calls dispose() on the enclosing EmpSub frame, not on the
							// message window, so closing the message leaves that dialog alive.
							dispose();

						}
					});
					messWindow.setBounds(150,250,500,50);
					messWindow.setVisible(true);
					try {
						thisFrame.dispose();
						setVisible(false);
						dispose();
					} catch (Exception permitclose) {
						System.out.println("exception permitclose is:  " + permitclose);
					}
					return;
				}
			} else {
				Permit = "RW";
			}

			if (schoolDistS == null)
				schoolDistS = "";
			schoolDistS = schoolDistS.trim();

			reademptypeCodes();

			try {
				// empsdb is static, so a second EmpSub in the same run reuses the first one's
				// connection and school settings and ignores this frame's school and district.
				if (empsdb == null) {
					System.out.println();
					System.out.println("in EmpSub, constructor EmpSub(Master m), calling creating empsdb");
					empsdb = new empsDB(myMaster, schoolNumS, schoolDistS);

				} else {
					System.out.println();
					System.out.println("in EmpSub, constructor EmpSub(Master m), empsdb was already constructed");
				}
				String locationS = empsdb.readiploc();
				if (locationS == null)
					locationS = "";
				locationS = locationS.trim();
				// Any location other than exactly "Central Office", including an empty or null
				// result, sets atcoBool to false. Every later prepareStatement call and the record
				// source for empsubrdb take this flag.
				if (!locationS.equals("Central Office")) {
					atcoBool = false;
				}
				resetiplabel();
			} catch (Exception connEx) {
				System.out.println("Exception connEx is: " + connEx);
				myDialog = new showDialog(getContentPane(), "Unable to connect to server - main constructor\n\nNo connection was established", true);
				setVisible(false);
				dispose();
			} //end of try-catch block to setup database

			PreparedStatement ps = null;
			ResultSet testofRS = null;
			String tmpS = "";

			// This probes for the estwelvehr column. The column is added only when the database
			// error text contains "Attribute 'estwelvehr' not found", so any other failure is only
			// logged.
			try {
				tmpS = "select estwelvehr from empsub limit 1";
				System.out.println("query to check for field 'estwelvehr' is: " + tmpS);
				ps = dl.prepareStatement(tmpS, atcoBool);
				testofRS = ps.executeQuery();
			} catch (Exception check12ex) {
				System.out.println("exception check12ex is:  " + check12ex);
				if (check12ex.toString().indexOf("Attribute 'estwelvehr' not found",0) > -1) {
					try {
						// This changes the shared empsub table for every user, not just for this
						// session, and it runs at most once per database because the probe
						// succeeds afterwards.
						tmpS = "alter table empsub add column estwelvehr char(1)";
						System.out.println("query to create new field 'estwelvehr' is:  " + tmpS);
						ps = null;
						ps = dl.prepareStatement(tmpS, atcoBool);
						ps.executeUpdate();
					} catch (Exception create12hrex) {
						System.out.println("exception create12hrex is:  " + create12hrex);
						myDialog = new showDialog(getContentPane(), "Unable to create the field 'estwelvehr':\n\nERROR:\n\n" +
												create12hrex, true);


					}
				}
			}
			try {
				testofRS = null;
			} catch (Exception closers1ex) {
			}
			try {
				tmpS = null;
			} catch (Exception closps1ex) {
			}

			// Tested again here because the key-permission branch may have changed schoolDistS.
			// For these districts ssdistrictB is set and the empsdb school filter is applied
			// before the table name is read and the tabs are built.
			if (schoolDistS.equals("101") ||
				schoolDistS.equals("102") ||
				schoolDistS.equals("A01") ||
				schoolDistS.equals("SSD")) {
					//these districts are filtered by school
					ssdistrictB = true;

					getschdist();

					try {
						empsdb.setDBSchoolFilter(schoolNumS, schoolDistS);
					} catch (Exception setssdfilterex) {
						System.out.println("exception setssdfilterex is:  " + setssdfilterex);
						System.out.println("was trying to filter empsub file on schoolNumS and schoolDistS");
					}
			}

			// empsubrdb must read from the same table as empsdb, and from the same location given
			// by atcoBool, for the name fields to match the current record.
			myTableNameS = empsdb.TableName();
			empsubrdb = new SchedEmpsRDB(m);

			empsubrdb.setRecordsLocation(atcoBool);
			empsubrdb.setTable(myTableNameS);
			empsubrdb.addField("eslname");
			empsubrdb.addField("esfname");
			empsubrdb.addField("esmidname");
			empsubrdb.addField("esstaffid");

			setSize(new Dimension(800, 600));

			ProgramPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			ProgramPanel.setBackground(moss);
			ProgramPanel.add(DateTimePanel,"East");
			getContentPane().add(ProgramPanel,"North");

			setTitle("Employee Master Editor        Site : " + schoolNumS + " " + schoolNameS + "     EmpSub " + getVersion());

			PopupColorBlue = m.getDefaultColor(1);
			DialogColor = m.getDefaultColor(4);

			conPane = getContentPane();
			conPane.setLayout(new BorderLayout());
			PanelColor = m.getDefaultColor(3);
			conPane.setBackground(PanelColor);

			getInstitutionCodes();

			titlePanel = new JPanel();
			titleLabelL = new PAMSLabel();
			titleLabelL.setFont(new Font("Sans-Serif", Font.BOLD, 20));

			titlePanel.setBackground(PanelColor);

			davTimer = new DavTimer(DateLabel,TimeLabel);

			DateTimePanel.add(nameTimeSpacerL);
			DateTimePanel.add(DateLabel);
			DateTimePanel.add(TimeLabel);
			DateTimePanel.setBackground(moss);

			DateLabel.setForeground(Color.black);
			TimeLabel.setForeground(Color.black);

			davTimer.start();

			titlePanel.add(titleLabelL);
			titlePanel.add(DateTimePanel);

			// The panels must be built before addTabs, which adds these fields and would otherwise
			// register null components.
			doDemographicsPanel();
			doCertPanel();
			doEvaluationPanel();
			doAddressPanel();
			doCommentPanel();
			doEducationPanel();
			doIDPanel();

			// The listener is registered only after all panels exist, so record events never reach
			// unbuilt fields.
			empsdb.addDBListener(this);
			initializeDistrictAndSchool();

			titleLabelL.setText(" ");
			addTabs();
			tabPane.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					tabPane_stateChanged(e);
				} // end of stateChanged method

			}); //end of tabPane ChangeListener instantiation

			conPane.add(titlePanel, BorderLayout.NORTH);
			conPane.add(tabPane, BorderLayout.CENTER);
			conPane.add(empsdb.getControlPanel(), BorderLayout.SOUTH);
			// This runs last, once the control panel and tabs are in place.
			checkForRecords();
		} catch (Exception constEx) {
			System.out.println("in constructor of Empsub.java, exception 'constEx' is:  " + constEx);
			System.out.println("unable to complete construction of controls");

			myDialog = new showDialog(getContentPane(), "Unable to construct the screen", true);

			setTitle("PROBLEM GENERATING SCREEN");
			setSize(300, 150);
			setVisible(false);
			dispose();
		} //end of try-catch block for all non-DB initialization

	} //end of constructor

	public String getVersion() {
		return "v08.06.11.1 MLM";
	} //end of getVersion()

	/**
	 * This is static because it reads the static empsdb and iplocL. A null location shows as
	 * "Uknown" rather than failing.
	 */
	static void resetiplabel() {
		try {
			String tmplocS = "Current Location:    ";
			String ipS = empsdb.iplocS;
			if (ipS == null)
				ipS = "Uknown";
			tmplocS += ipS;
			if (iplocL != null) {
				iplocL.setText(tmplocS);
				iplocL.repaint();
				iplocL.revalidate();
			}
		} catch (Exception resetiplabelex2) {
			System.out.println("in 'Empsub.java', method 'resetiplabel()', exception resetiplabelex2 is:  " + resetiplabelex2);
		}
	} //end of resetiplabel() method

	/**
	 * The tab order decides the tab indices that tabPane_stateChanged receives. Titles are padded
	 * with spaces so the tabs have similar widths.
	 */
	private void addTabs() {
		tabPane.addTab("Personal ", null, mainPanel, null);
		tabPane.addTab("Contract ", null, contractPanel, null);
		tabPane.addTab("Education", null, educationPanel, null);
		tabPane.addTab("Cert.    ", null, certPanel, null);
		tabPane.addTab("Eval.    ", null, evaluationPanel, null);
		tabPane.addTab("Addresses", null, addressPanel, null);
		tabPane.addTab("Comments ", null, commentPanel, null);
		tabPane.addTab("Assign ID       ", null, IDPanel, null);
	} //end of addTabs()

} //end of class EmpSub
