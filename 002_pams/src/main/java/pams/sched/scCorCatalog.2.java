package pams.sched;

import PamsCoreLib.locale.Passport;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscReadSponsorRecord;
import PamsCoreLib.sched.scCourseUtility;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.InetAddress;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.ToolTipManager;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;

@SuppressWarnings({"deprecation"})
public class scCorCatalog extends JFrame {

	PCLDataLink plink;

	scCourseUtility cutil;

	String lognameS = "";

	String logipS = "";

	String schoolNumberS = "";

	String schoolYearS = "";

	String schoolNameS = "";

	String schoolDistrictS = "";

	String schoolView = "";

	String dateformat = "";

	String timeformat = "";

	String origschoolS = "";

	String origdistrictS = "";

	String copymsgS = "";

	Passport passport = null;

	DataLink dlink;

	boolean debugBool = false;

	private boolean windowMinimized = false;

	private boolean hasKP = false;

	private String Permit = "NA";

	boolean wasstatescreenactiveBool = false;

	boolean washelpscreenactiveBool = false;

	boolean stateBox = false;

	boolean stateScreenActive = false;

	int maincenterP_Height = 0;

	int screenWidthI = 0;

	int screenHeightI = 0;

	int stcodecolWidthI = 75;

	int recnocolWidthI = 27;

	ToolTipManager toolTipManager = ToolTipManager.sharedInstance();

	Vector credV = new Vector(1, 1);

	Vector groupsV = new Vector(1, 1);

	Vector gdtypesV = new Vector(1, 1);

	ApplicationHelpScreen appHelp;

	scStateCourse scstateCourseInst = null;

	JCheckBox stateChangeBox = null;

	UIButton refreshB;

	JPanel northPanel = new JPanel(new GridLayout(1, 1));

	JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

	JPanel centerPanel = new JPanel(new GridLayout(1, 1));

	Container pane = null;

	JPanel mainCenterPanel = new JPanel(new BorderLayout());

	JPanel mainsouthPanel = new JPanel(new GridLayout(1, 1));

	Color ltGreen = new Color(204, 255, 204);

	Vector tipsV = new Vector(1, 1);

	Vector tipsVector = new Vector(1, 1);

	int[] widthsINTS;

	Vector crsheadV = new Vector(1, 1);

	boolean saveSchAsDefBool = true;

	boolean allowDistInputBool = false;

	Container thisPane;

	Vector vocationalV = new Vector(1, 1);

	Vector vocclusterV = new Vector(1, 1);

	private Vector CoursesV = new Vector(1, 1);

	private void initProg(Master master, String distnumberS, String schnumberS) {
		if (distnumberS == null) {
			distnumberS = "";
		}
		distnumberS = distnumberS.trim();

		if (schnumberS == null) {
			schnumberS = "";
		}
		schnumberS = schnumberS.trim();

		dlink = new DataLink(master);

		plink = new PCLDataLink(PAMSFrame.getConnection());

		cutil = new scCourseUtility();

		passport = new Passport();

		pane = this.getContentPane();
		pane.setLayout(new BorderLayout());
		this.setTitle("COURSE CATALOG");

		thisPane = this.getContentPane();

		if (schnumberS.equals("")) {
			schoolNumberS = master.getSchool();
		} else {
			schoolNumberS = schnumberS;
		}

		if (distnumberS.equals("")) {
			schoolDistrictS = master.getDistrict();
		} else {
			schoolDistrictS = distnumberS;
		}

		// Get the permission from master
		Permit = passport.getString("permission_NA");

		if (master.pk.equalsIgnoreCase(passport.getString("permission_Y"))) {
			hasKP = true;
			secadd thisAdd = new secadd(master, passport
					.getString("ScheduleDBoard"), passport
					.getString("scCorCatalog_security_desc"));
			Permit = thisAdd.passType;
			if (schnumberS.equals("")) {
				schoolNumberS = thisAdd.schoolNumberS;
			}
			if (distnumberS.equals("")) {
				schoolDistrictS = thisAdd.schoolDistrictS;
			}
			lognameS = thisAdd.login;

			if (Permit.equals(passport.getString("permission_NA"))) {

				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1, 1));
				tempCon.setBackground(Color.lightGray);
				PAMSLabel WarningMessage = new PAMSLabel(passport
						.getString("permsDenied"), "", true, false);
				tempCon.add(WarningMessage);

				messWindow.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent we) {
						closeall();
						dispose();
					}
				});
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.setVisible(true);

				return;
			}

		} else {
			Permit = passport.getString("permission_RW");
		}
		// Permit code End

		try {
			logipS = InetAddress.getLocalHost().toString();
		} catch (Exception getlocip) {
			System.out.println("exception getlocip is:  " + getlocip.toString());
			getlocip.printStackTrace();
		}
		if (logipS == null) {
			logipS = "";
		}
		logipS = logipS.trim();

		if (lognameS == null) {
			lognameS = "";
		}
		lognameS = lognameS.trim();
		if (lognameS.equals("")) {
			if (schoolNumberS.equals("700")) {
				lognameS = "CENTRAL OFFICE";
				allowDistInputBool = true;
			} else {
				lognameS = "LOCAL SCHOOL LOGIN";
			}
		}

		schoolView = passport.getString("scCorCatalog_schoolview_ALL");
		dateformat = passport.getString("scCorCatalog_date_format");
		timeformat = passport.getString("scCorCatalog_time_format");

		copymsgS = passport.getString("scCorCatalog_copymsg");

		Toolkit tk = Toolkit.getDefaultToolkit();
		screenHeightI = (int) tk.getScreenSize().getHeight();
		screenWidthI = (int) tk.getScreenSize().getWidth();
		tk = null;
		
		int stcolwI = stcodecolWidthI;
		int recnowI = recnocolWidthI;
		
		if (screenWidthI > 800) {  // higher resolution than 800X600, so widen these two columns to 125 and 40
			stcolwI = 125;
			recnowI = 40;
		}

		widthsINTS = new int[] { 15, 21, 124, 28, 42, 21, 18, 18, 56, 
				 stcolwI, 40, 20,
				 30, 73, 27, recnowI,
				 27,
				 54,
				 45, 45, 45,
				 80, 80 };
	
		if (schoolNumberS == null) {
			schoolNumberS = "";
		}
		schoolNumberS = schoolNumberS.trim();
		if (schoolDistrictS == null) {
			schoolDistrictS = "";
		}
		schoolDistrictS = schoolDistrictS.trim();

		origschoolS = schoolNumberS;
		origdistrictS = schoolDistrictS;

		PreparedStatement ps = null;
		ResultSet covocRS = null;
		String tmpS = "";

		try {
			cutil.addNewElements(false, plink, Master.getConnection());
		} catch (Exception altercourses) {
			altercourses.printStackTrace();
		}

		try {
			covocRS = cutil.datatabselByElement("coobjfunct", Master
					.getConnection());
			if (covocRS == null || covocRS.first() == false) {
				// add the data type to 'datatab' table
				cutil.datatabins("element,desc1",
						"'coobjfunct', 'Object Function Code'", Master
								.getConnection());
			}
		} catch (Exception insdtab) {
			insdtab.printStackTrace();
		}
		try {
			covocRS.close();
		} catch (Exception closevoc) {
		}
		covocRS = null;
		tmpS = null;


		try {
			covocRS = cutil.datatabselByElement("copdf", Master
					.getConnection());
			if (covocRS == null || covocRS.first() == false) {
				// add the data type to 'datatab' table
				cutil.datatabins("element,desc1", "'copdf', 'PDF File Name (Location)'", Master
								.getConnection());
			}
		} catch (Exception crsdatains) {
			crsdatains.printStackTrace();
			System.out.println("was trying to add new datatab element for 'copdf'");
		}
		
		try {
			covocRS = cutil.datatabselByElement("cofinalweight", Master
					.getConnection());
			if (covocRS == null || covocRS.first() == false) {
				// add the data type to 'datatab' table
				cutil.datatabins("element,desc1", "'cofinalweight', 'Final Weight'", Master
								.getConnection());
			}
		} catch (Exception crsdatains) {
			crsdatains.printStackTrace();
			System.out.println("was trying to add new datatab element for 'cofinalweight'");
		}
		
		try {
			covocRS.close();
		} catch (Exception closevoc) {
		}
		covocRS = null;
		tmpS = null;

		try {
			cutil.createCoursesindexes(Master.getConnection());
		} catch (Exception createindx) {
			createindx.printStackTrace();
		}
		// done

		// activate the tool tips on the course display screen
		toolTipManager.setInitialDelay(1000);
		toolTipManager.setDismissDelay(15000);
		toolTipManager.setReshowDelay(3000);

		try {
			PamsData mPD = cutil.getManVector("gradetype", false);
			gdtypesV = mPD.get_ROWS();
			mPD = null;
		} catch (Exception readcrfrommanual) {
			readcrfrommanual.printStackTrace();
		}

		try {
			if (gdtypesV != null && gdtypesV.size() > 0) {
				// remove blank entries
				for (int nI = 0; nI < gdtypesV.size(); nI++) {
					String tcrS = gdtypesV.elementAt(nI).toString();
					if (tcrS == null) {
						tcrS = "";
					}
					tcrS = tcrS.trim();
					if (tcrS.equals("")) {
						gdtypesV.removeElementAt(nI);
						nI--;
					}
				}
			}// done removing blank entries
		} catch (Exception fixcreditvec) {
			fixcreditvec.printStackTrace();
		}

		if (gdtypesV != null && gdtypesV.size() >= 1) {
			try {
				gdtypesV.insertElementAt("", 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			JOptionPane.showMessageDialog(null,
					"The grade type was not read in from the 'manual'",
					"Grade Type Error", JOptionPane.ERROR_MESSAGE);
			gdtypesV = new Vector(1, 1);
			gdtypesV.addElement("");
			gdtypesV.addElement("A Letter Grade");
			gdtypesV.addElement("N Numerical Grade");
			gdtypesV.addElement("S SNU Letter Grade");
			gdtypesV.addElement("U SNU Numeric Grade");
			gdtypesV.addElement("T SNU Letter Plus");
			gdtypesV.addElement("V SNU Numeric Plus");
			gdtypesV.addElement("O OSN Letter Grade");
			gdtypesV.addElement("Z OSN Numeric Grade");
			gdtypesV.addElement("X OSNU Letter Grade");
			gdtypesV.addElement("Y OSNU Numeric Grade");
		}// done with grade type

		try {
			PamsData mPD = cutil.getManVector("credits", false);
			credV = mPD.get_ROWS();
			mPD = null;
		} catch (Exception readcrfrommanual) {
			readcrfrommanual.printStackTrace();
		}

		try {
			if (credV != null && credV.size() > 0) {
				// remove blank entries
				for (int nI = 0; nI < credV.size(); nI++) {
					String tcrS = credV.elementAt(nI).toString();
					if (tcrS == null) {
						tcrS = "";
					}
					tcrS = tcrS.trim();
					if (tcrS.equals("")) {
						credV.removeElementAt(nI);
						nI--;
					}
				}
			}// done removing blank entries
		} catch (Exception fixcreditvec) {
			fixcreditvec.printStackTrace();
		}

		if (credV == null || credV.size() < 1) {
			JOptionPane.showMessageDialog(null, passport
					.getString("scCorCatalog_credits_read_errmsg"), passport
					.getString("System_Error_msg"),
					JOptionPane.ERROR_MESSAGE);
			credV = new Vector(1, 1);
			credV.addElement(passport.getString("scCorCatalog_credits_desc0"));
			credV
					.addElement(passport
							.getString("scCorCatalog_credits_descpt25"));
			credV
					.addElement(passport
							.getString("scCorCatalog_credits_descpt50"));
			credV
					.addElement(passport
							.getString("scCorCatalog_credits_desc1"));
			credV
					.addElement(passport
							.getString("scCorCatalog_credits_desc1pt5"));
			credV
					.addElement(passport
							.getString("scCorCatalog_credits_desc2"));
			credV
					.addElement(passport
							.getString("scCorCatalog_credits_desc2pt5"));
			credV
					.addElement(passport
							.getString("scCorCatalog_credits_desc3"));
			credV
					.addElement(passport
							.getString("scCorCatalog_credits_desc3pt5"));
			credV
					.addElement(passport
							.getString("scCorCatalog_credits_desc4"));
			credV
					.addElement(passport
							.getString("scCorCatalog_credits_desc4pt5"));
			credV
					.addElement(passport
							.getString("scCorCatalog_credits_desc5"));
		}

		try {
			PamsData mPD = cutil.getManVector(passport
					.getString("manindex_groupcode"), false);
			groupsV = mPD.get_ROWS();
			mPD = null;
		} catch (Exception readtgroupsfrommanual) {
			readtgroupsfrommanual.printStackTrace();
		}

		try {
			if (groupsV != null && groupsV.size() > 0) {
				// remove blank entries
				for (int nI = 0; nI < groupsV.size(); nI++) {
					String tcrS = groupsV.elementAt(nI).toString();
					if (tcrS == null) {
						tcrS = "";
					}
					tcrS = tcrS.trim();
					if (tcrS.equals("")) {
						groupsV.removeElementAt(nI);
						nI--;
					}
				}
			}// done removing blank entries
		} catch (Exception fixgroupvec) {
			fixgroupvec.printStackTrace();
		}

		if (groupsV == null || groupsV.size() < 1) {
			JOptionPane.showMessageDialog(null, passport
					.getString("scCorCatalog_tscrptgrp_msg1"),
					passport.getString("System_Error_msg"),
					JOptionPane.ERROR_MESSAGE);
			groupsV = new Vector(1, 1);
			groupsV.addElement(passport
					.getString("scCorCatalog_tscrpt_desc_grp1"));
			groupsV.addElement(passport
					.getString("scCorCatalog_tscrpt_desc_grp2"));
			groupsV.addElement(passport
					.getString("scCorCatalog_tscrpt_desc_grp3"));
			groupsV.addElement(passport
					.getString("scCorCatalog_tscrpt_desc_grp4"));
			groupsV.addElement(passport
					.getString("scCorCatalog_tscrpt_desc_grp5"));
			groupsV.addElement(passport
					.getString("scCorCatalog_tscrpt_desc_grp6"));
			groupsV.addElement(passport
					.getString("scCorCatalog_tscrpt_desc_grp7"));
			groupsV.addElement(passport
					.getString("scCorCatalog_tscrpt_desc_grp8"));
			groupsV.addElement(passport
					.getString("scCorCatalog_tscrpt_desc_grp9"));
		} // done

		tips_stuff: {
			tipsV = new Vector(1, 1);
			tipsV.addElement(passport
					.getString("scCorCatalog_table_tip_delete"));
			tipsV.addElement(passport.getString("scCorCatalog_table_tip_grade"));
			tipsV.addElement(passport
					.getString("scCorCatalog_table_tip_localcoursename"));
			tipsV
					.addElement(passport
							.getString("scCorCatalog_table_tip_credit"));
			tipsV.addElement(passport.getString("scCorCatalog_table_tip_honor"));
			tipsV.addElement(passport.getString("scCorCatalog_table_tip_std"));
			tipsV.addElement(passport.getString("scCorCatalog_table_tip_sem"));
			tipsV.addElement(passport.getString("scCorCatalog_table_tip_pds"));
			tipsV.addElement(passport.getString("scCorCatalog_table_tip_stcd"));
			tipsV.addElement(passport
					.getString("scCorCatalog_table_tip_stname"));
			tipsV.addElement(passport
					.getString("scCorCatalog_table_tip_localnum"));
			tipsV.addElement(passport.getString("scCorCatalog_table_tip_req1"));
			tipsV.addElement(passport.getString("scCorCatalog_table_tip_seq"));
			tipsV.addElement(passport.getString("scCorCatalog_table_tip_voc"));
			tipsV.addElement(passport.getString("scCorCatalog_table_tip_grp"));
			tipsV
					.addElement(passport
							.getString("scCorCatalog_table_tip_recnum"));
			tipsV
					.addElement(passport
							.getString("scCorCatalog_table_tip_school"));

			tipsV
					.addElement(passport
							.getString("scCorCatalog_table_tip_objfunct"));

			tipsV.addElement(passport.getString("scCorCatalog_table_tip_pdf"));
			
			tipsV.addElement(passport.getString("scCorCatalog_table_tip_finalweight"));
			
			tipsV.addElement("Course part number - first or second half - copart");
			tipsV.addElement("Grade Type - grade posting type - cogradetype");
			tipsV.addElement("Five Point Scale Usage - uses the 5 point grading scale - cofivepoint (coursestate)");
			
			tipsVector = tipsV;
		}

		heading_stuff: {
			crsheadV = new Vector(1, 1);
			crsheadV.addElement(passport.getString("scCorCatalog_col_delete"));
			crsheadV.addElement(passport.getString("scCorCatalog_col_GD"));
			crsheadV
					.addElement(passport.getString("scCorCatalog_col_COURSE NAME"));
			crsheadV.addElement(passport.getString("scCorCatalog_col_CRE"));
			crsheadV.addElement(passport.getString("scCorCatalog_col_HONR"));

			crsheadV.addElement(passport.getString("scCorCatalog_col_ST"));
			crsheadV.addElement(passport.getString("scCorCatalog_col_SE"));
			crsheadV.addElement(passport.getString("scCorCatalog_col_PD"));
			crsheadV.addElement(passport.getString("scCorCatalog_col_ST CODE"));
			crsheadV
					.addElement(passport.getString("scCorCatalog_col_ST COURSE"));
			crsheadV.addElement(passport.getString("scCorCatalog_col_LNUM"));
			crsheadV.addElement(passport.getString("scCorCatalog_col_PT"));
			crsheadV.addElement(passport.getString("scCorCatalog_col_SEQ"));
			crsheadV.addElement(passport.getString("scCorCatalog_col_VOC PRI"));
			crsheadV.addElement(passport.getString("scCorCatalog_col_GRP"));
			crsheadV.addElement(passport.getString("scCorCatalog_col_REC"));
			crsheadV.addElement(passport.getString("scCorCatalog_col_SCH"));
			crsheadV.addElement(passport.getString("scCorCatalog_col_OBJFUN"));
			crsheadV.addElement(passport.getString("scCorCatalog_col_PDF"));
			crsheadV.addElement(passport.getString("scCorCatalog_col_FINALWEIGHT"));
			crsheadV.addElement("PART");
			crsheadV.addElement("GD TYPE");
			crsheadV.addElement("FIVE PT");
			
		}

		vocclusterV = new Vector(1, 1);
		Vector tmpV = new Vector(1, 1);
		try {
			PamsData mPD = cutil.getManVector(passport
					.getString("manindex_vocational_codes"), false);
			tmpV = mPD.get_ROWS();
			mPD = null;
		} catch (Exception getvoccds) {
			getvoccds.printStackTrace();
			new showDialog(this.getContentPane(),
					"Problem reading in the vocational codes from\nthe manual.\n\nERROR:\n\n"
							+ getvoccds.toString(), true);
		}
		if (tmpV.size() > 0) {
			try {
				Vector newV = new Vector(1, 1);
				for (int ndxI = 0; ndxI < tmpV.size(); ndxI++) {
					String lineS = tmpV.elementAt(ndxI).toString();
					if (lineS == null) {
						lineS = "";
					}
					lineS = lineS.trim();
					Vector colsV = new Vector(1, 1);
					colsV.addElement(lineS);
					colsV.addElement("");
					newV.addElement(colsV);
				}// end loop

				vocclusterV = newV;
			} catch (Exception addcluscolex) {
				System.out.println("exception addcluscolex is:  "
						+ addcluscolex);
			}
		}

		vocationalV = new Vector(1, 1);
		try {
			PamsData mPD = cutil.getManVector(passport
					.getString("manindex_vocational_area"), true);
			tmpV = mPD.get_ROWS();
			mPD = null;
		} catch (Exception getvoccds) {
			getvoccds.printStackTrace();
			new showDialog(this.getContentPane(),
					"Problem reading in the vocational areas from\nthe manual.\n\nERROR:\n\n"
							+ getvoccds.toString(), true);
		}
		if (tmpV.size() > 0) {
			try {
				Vector newV = new Vector(1, 1);
				for (int ndxI = 0; ndxI < tmpV.size(); ndxI++) {
					String lineS = tmpV.elementAt(ndxI).toString();
					if (lineS == null) {
						lineS = "";
					}
					lineS = lineS.trim();
					Vector colsV = new Vector(1, 1);
					colsV.addElement(lineS);
					colsV.addElement("");
					newV.addElement(colsV);
				}// end loop

				vocationalV = newV;
			} catch (Exception addareacolex) {
				System.out.println("exception addareacolex is:  " + addareacolex);
			}
		}

		try {
			GetCurrYear gcy = new GetCurrYear();
			schoolYearS = gcy.getDate();
			gcy = null;
		} catch (Exception getcurryrforcourse) {
			System.out.println("exception getcurryrforcourse is:  "
					+ getcurryrforcourse);
		}
		if (schoolYearS == null) {
			schoolYearS = "";
		}
		schoolYearS = schoolYearS.trim();

		reloadCheck.setSelected(false);

		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				closeall();
				dispose();
			}

			public void windowIconified(WindowEvent we) {
				if (debugBool) {
					System.out
							.println("***********************************");
					System.out.println("*****  in windowIconified *******");
					System.out
							.println("***********************************");
				}

				if (scstateCourseInst != null) {
					wasstatescreenactiveBool = true;
				} else {
					wasstatescreenactiveBool = false;
				}

				if (appHelp != null) {
					washelpscreenactiveBool = true;
				} else {
					washelpscreenactiveBool = false;
				}

				windowMinimized = true;

			}

			public void windowDeiconified(WindowEvent we) {
				windowMinimized = false;

				if (debugBool) {
					System.out
							.println("***********************************");
					System.out.println("*****  in windowDeiconified *******");
					System.out
							.println("***********************************");
				}

				if (scstateCourseInst != null) { // remove the old screen and
													// reset all variables to
													// false
					try {
						stateBox = false;
						stateScreenActive = false;

						try {
							stateChangeBox.setSelected(false);
						} catch (Exception resetstchgbox) {
						}

						scstateCourseInst.setVisible(false);
						scstateCourseInst.dispose();
						scstateCourseInst = null;
					} catch (Exception removeoldstatescreen) {
						System.out
								.println("exception 'removeoldstatescreen' is:  "
										+ removeoldstatescreen.toString());
						removeoldstatescreen.printStackTrace();
					}
				}

				restoreinputscreens();
			}

			public void windowDeactivated(WindowEvent we) {
				windowMinimized = true;

				if (debugBool) {
					System.out
							.println("***********************************");
					System.out.println("*****  in windowDeactivated *******");
					System.out
							.println("***********************************");
				}

				if (scstateCourseInst != null) {
					wasstatescreenactiveBool = true;
				} else {
					wasstatescreenactiveBool = false;
				}

				if (appHelp != null) {
					washelpscreenactiveBool = true;
				} else {
					washelpscreenactiveBool = false;
				}

			}

			public void windowActivated(WindowEvent we) {
				windowMinimized = false;

				if (debugBool) {
					System.out
							.println("***********************************");
					System.out.println("*****  in windowActivated *******");
					System.out
							.println("***********************************");
				}

				if (scstateCourseInst != null) { // remove the old screen and
													// reset all variables to
													// false
					try {
						stateBox = false;
						stateScreenActive = false;

						try {
							stateChangeBox.setSelected(false);
						} catch (Exception resetstchgbox) {
						}

						scstateCourseInst.setVisible(false);
						scstateCourseInst.dispose();
						scstateCourseInst = null;
					} catch (Exception removeoldstatescreen) {
						System.out
								.println("exception 'removeoldstatescreen' is:  "
										+ removeoldstatescreen.toString());
						removeoldstatescreen.printStackTrace();
					}
				}

				restoreinputscreens();
			}

			public void windowIconicized(WindowEvent we) {
				if (debugBool) {
					System.out
							.println("***********************************");
					System.out.println("*****  in windowIconicized *******");
					System.out
							.println("***********************************");
				}

				if (scstateCourseInst != null) {
					wasstatescreenactiveBool = true;
				} else {
					wasstatescreenactiveBool = false;
				}

				if (appHelp != null) {
					washelpscreenactiveBool = true;
				} else {
					washelpscreenactiveBool = false;
				}

				windowMinimized = true;
			}

			public void windowDeIconicized(WindowEvent we) {
				if (debugBool) {
					System.out
							.println("***********************************");
					System.out.println("*****  in windowDeIconicized *******");
					System.out
							.println("***********************************");
				}

				windowMinimized = false;

				if (scstateCourseInst != null) { // remove the old screen and
													// reset all variables to
													// false
					try {
						stateBox = false;
						stateScreenActive = false;

						try {
							stateChangeBox.setSelected(false);
						} catch (Exception resetstchgbox) {
						}

						scstateCourseInst.setVisible(false);
						scstateCourseInst.dispose();
						scstateCourseInst = null;
					} catch (Exception removeoldstatescreen) {
						System.out
								.println("exception 'removeoldstatescreen' is:  "
										+ removeoldstatescreen.toString());
						removeoldstatescreen.printStackTrace();
					}
				}

				restoreinputscreens();
			}

		});

		northPanel.setBackground(ltGreen);
		centerPanel.setBackground(ltGreen);
		southPanel.setBackground(ltGreen);
		mainCenterPanel.add(northPanel, BorderLayout.NORTH);
		mainCenterPanel.add(centerPanel, BorderLayout.CENTER);
		mainCenterPanel.add(southPanel, BorderLayout.SOUTH);

		this.setVisible(true);
		this.setVisible(true);
		this.toFront();

		try {
			miscReadSponsorRecord mrsr = new miscReadSponsorRecord();
			ResultSet sRS = mrsr.fetchSponsorRecord(schoolYearS,
					origdistrictS, origschoolS, Master.getConnection(), "spname",
					"");
			if (sRS != null && sRS.first()) {
				schoolNameS = sRS.getString("spname");
			}
			if (schoolNameS == null) {
				schoolNameS = "";
			}
			schoolNameS = schoolNameS.trim();
			sRS = null;
			mrsr = null;
		} catch (Exception npe) {
			System.out.println("in 'doBack()', exception npe is:  "
					+ npe.toString());
		}
		// done

		if (schoolNumberS.equals("700") || schoolDistrictS.equals("060") || schoolDistrictS.equals("002") ) {
			saveSchAsDefBool = true;
			getSetup();
		}

		DoBack();

		// fit the center panel into the screen height left over by the title and south panels
		maincenterP_Height = (int)(screenHeightI - titlePanel.getPreferredSize().getHeight() - mainsouthPanel.getPreferredSize().getHeight());
		System.out.println("");
		System.out.println("screenHeightI is:  "+screenHeightI);
		System.out.println("titlePanel.getPreferredSize().getHeight() is:  "+titlePanel.getPreferredSize().getHeight());
		System.out.println("mainsouthPanel.getPreferredSize().getHeight() is:  "+mainsouthPanel.getPreferredSize().getHeight());
		System.out.println("maincenterP_Height is:  "+maincenterP_Height);
		System.out.println("");
		mainCenterPanel.setPreferredSize(new Dimension(screenWidthI, maincenterP_Height));
		
		showCourseTable(passport.getString("scCorCatalog_msg_COURSE CATALOG")
				+ "         ", crsheadV, CoursesV, tipsV, widthsINTS, colors);
		refreshB.doClick();
		
		this.setVisible(true);
		this.repaint();
	}

	private JCheckBox reloadCheck = new JCheckBox();

	private JPanel titlePanel;
	

}// end program
