/*
 * Builds a full-screen Swing window that counts students per homeroom and grade for a chosen year,
 * district, school and grade range, optionally limited to students active on an as-of date. The
 * constructor checks access, builds the frame through createscreen and then blocks in the modal
 * dialog from getSetup. The dialog's Ok button stores the choices in uYearS, uDistrictS,
 * uSchoolNumberS, uGradeS and uToGradeS, runs getStus, and passes the result to createstuvector,
 * which emits one row per homeroom plus school and grand total rows through accumSchTotals and
 * accumGrandTotals. showstutable puts those rows in a sortable JTable, and Print fills a
 * JasperReports report from that same table model. Quit calls closeall, which nulls the shared
 * fields, before the frame is disposed.
 */
package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.Functions;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scGetSponsorGrades;
import pams.sched.scUtility;

import resource.ResourceManager;

/**
 * Methods share state through package-visible fields rather than parameters, so call order
 * matters: getStus reads the u fields, activeCB and asofsetupT exactly as the latest setup dialog
 * left them, and showstutable replaces stusTbl and noschedTblSorter, which the Print button and
 * the header listeners then read.
 */
public class stHomeroomLoadCntByGrade extends JFrame
{

	/**
	 * Recreated at each getSetup call after the previous instance is closed; the setup dialog's
	 * Ok, Cancel and close handlers call closeAll on it, and getSetup also uses it to read and
	 * show the help text box beside the dialog.
	 */
	scUtility scu = null;
	/**
	 * Worked values: grade -1 gives column 3, under the "-1" header; grade 0 gives 4 ("00"); grade
	 * 12 gives 16 ("12"). Grades outside -1..12 are sent to the OTH column instead.
	 */
	int colskipCntI = 4; //offset from a grade number to its table column
	/**
	 * When true, getcalendarstartdate and getStus print their prepared statements; closeall sets
	 * it back to false.
	 */
	boolean debugBool = true;
	/**
	 * Set by readstuelem when a column cannot be read and cleared at the start of createstuvector,
	 * which returns the rows built so far as soon as it sees the flag.
	 */
	boolean stureaderrBool = false;
	
	Master						master;
	String						schoolDistrictS = "";
	String						schoolNumberS = "";
	String						schoolNameS = "";
	/**
	 * Access level: it comes from secadd when master.pk is "Y" and is otherwise "RW". The value
	 * "NA" stops the constructor before any screen is built.
	 */
	String						Permit = "NA";
	String						uYearS = "";
	String						uDistrictS = "";
	String						uSchoolNumberS = "";
	/**
	 * Grade range bound into getStus as integers. The defaults "-1" and "99" are non-blank, so
	 * getSetup selects them instead of the first or last entry in the grade list.
	 */
	String						uGradeS = "-1";
	String						uToGradeS = "99";
	/**
	 * As-of date kept between setup sessions; once it is set, getSetup puts it back into the date
	 * field instead of computing a new default.
	 */
	String						userasofdateS = "";

	/**
	 * Column headers for the table and the report. Positions are relied on: 0 homeroom, 1 school,
	 * 2 total, 3 to 16 grades -1 to 12, 17 other. createstuvector, accumSchTotals,
	 * accumGrandTotals and createblankstutable all size their rows from this vector.
	 */
	Vector                      mystustableheadersV = new Vector(1,1);
	
	//Stu = student table
	JPanel                      stuTablePanel = new JPanel();
	JScrollPane                 stuTableSP = new JScrollPane();
	JTable                      stusTbl = new JTable();
	/**
	 * Sorter wrapping the current table model; each showstutable call replaces it, and the header
	 * and check-box listeners change its editing flag.
	 */
	TableSorter					noschedTblSorter = null;
	JCheckBox					checkStuBlockChangeTo = new JCheckBox();

	JComboBox					yearC;
	JComboBox					schoolC;
	JComboBox					districtC;
	JComboBox					gradeC;
	JComboBox					gradeToC;

	String 						toplabelS = "HOMEROOM COUNTS BY STUDENT GRADE";
	JLabel						topinfoL = new JLabel(toplabelS);

	/**
	 * Both are replaced with new instances on every getSetup call; getStus and the Print button
	 * read whichever instances the latest setup dialog created.
	 */
	JCheckBox					activeCB = new JCheckBox("Active Only",true);
	JTextField					asofsetupT = new JTextField();
	boolean						hasKP = false;
	Color 						panelbg = new Color(102,153,153);
	Color						yellowColor = new Color(250,251,206);
	Color						greenColor = new Color(204,255,204);
	int 						screenWidth = 0, screenHeight = 0;
	JFrame 						thisFrame;
	Container					thisPane;
	DataLink					dl = null;
	PCLDataLink					dLink = null;
	/**
	 * Resolves the school and district, checks access, builds the frame, then blocks in the modal
	 * setup dialog. Any exception is reported in a dialog, and the frame is left as far as it was
	 * built.
	 */
	public stHomeroomLoadCntByGrade(Master m)
	{
		super();
		try
		{
			master = m;
			// dLink serves the SetupValue school lookup in getSetup, while dl prepares and runs
			// this class's own queries.
			dLink = new PCLDataLink(Master.getConnection());
			
			dl = new DataLink(master);
			thisFrame = this;
			thisPane = this.getContentPane();


			schoolNumberS = master.getSchool();
			schoolDistrictS = master.getDistrict();

			// With master.pk "Y", the secadd check supplies the access level and also the school
			// and district to use, overriding the values just read from master.
			if (master.pk.equalsIgnoreCase("Y"))
			{
			    hasKP = true;
				secadd thisAdd = new secadd(master,"Stu Master","Homeroom Counts By Student Grade");
				Permit = thisAdd.passType;
				schoolNumberS = thisAdd.schoolNumberS;
				schoolDistrictS = thisAdd.schoolDistrictS;
				// Denied access shows a small message window and returns before the window
				// listener, screen and setup dialog are created; the school fields are left null.
				if (Permit.equals("NA"))
				{
				    JDialog messWindow = new JDialog();
				    Container tempCon = messWindow.getContentPane();
				    tempCon.setLayout(new GridLayout(1,1));
				    tempCon.setBackground(panelbg);
				    JLabel WarningMessage = new JLabel("Permission Denied.");
				    tempCon.add(WarningMessage);
				    messWindow.setBounds(150,250,500,50);
				    messWindow.show();
					schoolNumberS = null;
					schoolDistrictS = null;
					return;
				}
			} //eif has KP
			else
			{
			    Permit = "RW";
			}//end else

			// Null school values become empty strings and all of them are trimmed, because later
			// code compares them with equals (for example against "700") and would throw on null.
			if (schoolDistrictS == null)
			{
				schoolDistrictS = "";
			}
			schoolDistrictS = schoolDistrictS.trim();
			if (schoolNumberS == null)
			{
				schoolNumberS = "";
			}
			schoolNumberS = schoolNumberS.trim();
			schoolNameS = master.getSchoolName();
			if (schoolNameS == null)
			{
				schoolNameS = "";
			}
			schoolNameS = schoolNameS.trim();

			
			// assign the working defaults here:
			uDistrictS = schoolDistrictS;
			// The resolved district and school become the starting setup choices; getSetup and the
			// Ok button overwrite them later.
			uSchoolNumberS = schoolNumberS;


			this.addWindowListener(new StHomeroomLoadCntByGradeWindowListener(this));

			// createscreen must run first so that the table panel and the date and check-box
			// fields exist. getSetup then opens the modal dialog, so the constructor does not
			// return until that dialog is closed.
			createscreen();

			getSetup();

		}
		catch (Exception constrstunoschederr)
		{
			System.out.println("in constructor of 'stHomeroomLoadCntByGrade.java', exception 'constrstunoschederr' is:  " + constrstunoschederr.toString());
			JOptionPane.showMessageDialog(this, "Problem constructing the program.\n\nERROR:\n\n" + constrstunoschederr.toString(), "PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE);

		}

	} //end constructor

	/**
	 * Builds the headers, the title label, the table area and the five-button bar. It sizes the
	 * frame to the full screen width and the screen height less 30 pixels, shows it, puts an empty
	 * one-row table in the panel and wires the buttons.
	 */
	void  createscreen()
	{
		try
		{
			// These 18 headers define the row layout. Changing their order or count moves every
			// grade to a different column, because createstuvector finds a grade's column by
			// adding colskipCntI to the grade number.
			mystustableheadersV.addElement("HOMEROOM");
			mystustableheadersV.addElement("SCH");
			mystustableheadersV.addElement("TOT");
			mystustableheadersV.addElement("-1");
			mystustableheadersV.addElement("00");
			mystustableheadersV.addElement("01");
			mystustableheadersV.addElement("02");
			mystustableheadersV.addElement("03");
			mystustableheadersV.addElement("04");
			mystustableheadersV.addElement("05");
			mystustableheadersV.addElement("06");
			mystustableheadersV.addElement("07");
			mystustableheadersV.addElement("08");
			mystustableheadersV.addElement("09");
			mystustableheadersV.addElement("10");
			mystustableheadersV.addElement("11");
			mystustableheadersV.addElement("12");
			mystustableheadersV.addElement("OTH");

			miscButton printB = new miscButton("PRINT", "Print the student table");
			miscButton setupB = new miscButton("SETUP", "Change your setup options");
			miscButton helpB = new miscButton("HELP", "Get help for this program");
			miscButton termsB = new miscButton("TERMS", "Show the terms of use screen");
			miscButton quitB = new miscButton("QUIT", "Quit this program");

			//combined names
			JPanel mainPanel = new JPanel();
			JPanel topPanel = new JPanel();
			JPanel botPanel = new JPanel();
			JPanel mainbuttonPanel = new JPanel(new GridLayout(1,5));

			mainPanel.setLayout(new BorderLayout());

			JPanel mainsetupPanel = new JPanel();
			mainsetupPanel.setBackground(panelbg);
			topPanel.add(mainsetupPanel, null);
			mainsetupPanel.add(topinfoL);

			mainbuttonPanel.add(printB, null);
			mainbuttonPanel.add(setupB, null);
			mainbuttonPanel.add(helpB, null);
			mainbuttonPanel.add(termsB, null);
			mainbuttonPanel.add(quitB, null);
			mainbuttonPanel.setBackground(panelbg);
			botPanel.add(mainbuttonPanel, null);

			mainPanel.add(topPanel, BorderLayout.NORTH);
			mainPanel.add(stuTablePanel, BorderLayout.CENTER);
			mainPanel.add(botPanel, BorderLayout.SOUTH);
			mainPanel.setBackground(panelbg);
			topPanel.setBackground(panelbg);
			stuTablePanel.setBackground(greenColor);
			botPanel.setBackground(yellowColor);
			topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			stuTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

			this.getContentPane().add(mainPanel);
			//end mycombined names
			this.getContentPane().setBackground(panelbg);

			//TOOLKIT
			screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
			screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
			
			// The frame is sized and shown before the table is created, so stuTablePanel already
			// has its laid-out size when showstutable reads its width and height to size the
			// viewport.
			this.setSize(screenWidth,(screenHeight - 30));
			this.setVisible(true);


			stuTablePanel.add(stuTableSP, null);
			stuTableSP.getViewport().add(stusTbl, null);
			createblankstutable(thisPane);

			this.setTitle("Homeroom Load Counts By Grade  Site:  " + schoolNumberS + " " + schoolNameS + "  stHomeroomLoadCntByGrade.java   " + this.getVersion());

			//action
			printB.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						System.out.println("");
						System.out.println("GOING TO READ .jasper FILE stHomeroomLoadCntByGrade.jasper");

						// Active-only is sent as YES with the typed as-of date; otherwise it is NO
						// and the date becomes N/A. This matches getStus, which drops the date
						// filter when the box is unchecked.
						String activeonlyS = "YES";
						String rptdateS = asofsetupT.getText();
						if (rptdateS == null)
						{
							rptdateS = "";
						}
						rptdateS = rptdateS.trim();

						if (!activeCB.isSelected())
						{
							activeonlyS = "NO";
							rptdateS = "N/A";
						}
						
						// The parameter keys must match the names the compiled report uses. The
						// values are the last stored setup choices, not the current text of the
						// combo boxes.
						Map parameters = new HashMap();
						parameters.put("gdfrom", uGradeS);
						parameters.put("gdto", uToGradeS);
						parameters.put("activeonly", activeonlyS);
						parameters.put("asofdate", rptdateS);
						
						parameters.put("year", uYearS);
						parameters.put("district", uDistrictS);
						parameters.put("schoolnumber", uSchoolNumberS);

						
						ResourceManager rm = new ResourceManager();
						// The data source reads rows through stusTbl.getModel(), which is the
						// TableSorter, so the report sees the same rows as the screen, including
						// the school and grand total rows.
						JasperPrint jasperPrint = JasperFillManager.fillReport(rm.getClass().getResourceAsStream("/jasper/" + "stHomeroomLoadCntByGrade.jasper"),
								parameters, new JRTableModelDataSource(stusTbl.getModel()));
						

						JasperViewer.viewReport(jasperPrint,false);
					}
					catch (JRException mainscrnprtactionerr)
					{
						System.out.println("in print button action, exception 'mainscrnprtactionerr' is:  " + mainscrnprtactionerr.toString());
						mainscrnprtactionerr.printStackTrace();
						new showDialog(thisPane, "Problem found while attempting to print.\n\nERROR:\n\n" + mainscrnprtactionerr.toString(), true);
					}
				}//end action performed
			});

			setupB.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Setup clears the table first, so a cancelled dialog leaves an empty table
					// instead of the previous counts.
					createblankstutable(thisPane);
					getSetup();
				}//end action performed
			});

			helpB.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						new ApplicationHelpScreen("helpstHomeroomLoadCntByGrade");
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					}
					catch (Exception helpEx)
					{
						System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx.toString());
						System.out.println("Unable to show the help program");
						new showDialog(thisPane, "Unable to process the help system", true);
					}

				}//end action performed
			});

			termsB.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{

						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						new miscDoTerms();
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

					}
					catch (Exception termsEx)
					{
						new showDialog(thisPane, "Unable to process the terms", true);
						System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
						System.out.println("Unable to run program 'miscDoTerms'");
					}
				}//end action perf
			});


			quitB.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// closeall nulls the shared fields; the frame is then hidden and disposed, and
					// thisFrame is nulled last.
					closeall();

					//MAINSCREEN
					thisFrame.setVisible(false);
					thisFrame.dispose();
					thisFrame = null;
				}//end action performed
			});

			thisFrame.repaint();

		} //end try catch
		catch (Exception createmainscr)
		{
			System.out.println("in method 'createscreen()' of 'stHomeroomLoadCntByGrade', exception createmainscr is:  " + createmainscr.toString());
			new showDialog(thisPane, "Problem found while building the main screen.\n\nERROR:\n\n" + createmainscr.toString(), true);

		}
		return;
	}




	/**
	 * Builds and shows the modal setup dialog. It reloads the year, district, school and grade
	 * lists, restores earlier choices where the u fields hold them, and wires listeners that keep
	 * the grade lists and the range consistent. Running the query and building the table are left
	 * to the Ok button, and the method returns only after the dialog is closed.
	 */
	void getSetup()
	{
		try
		{

			try
			{
				// Any utility from an earlier setup session is closed before a new one is made;
				// failures here are ignored so that setup can continue.
				if (scu != null)
				{
					scu.closeAll();
				} //end if in bounds
			} //end try to close open scu
			catch (Exception closescu){}

			//INIT SCU SCHEDULE UTILITY CLASS
			try
			{
				scu = new scUtility();
			}
			catch (Exception initscu)
			{
			    System.out.println("in getSetup of scLoadStuSchedules, exception 'initscu' is:  " + initscu.toString());
			}
			//end catch init scu

			topinfoL.setText(toplabelS);


			// setup
			JDialog setupDial = new JDialog(this, "Setup  " + getVersion(), true);
			setupDial.setSize(new Dimension(220, 250));

			JLabel yearLabel = new JLabel("Year:");
			// getYears also sets uYearS to the current school year. The check just below therefore
			// selects the current year, replacing any year chosen in an earlier session.
			yearC = new JComboBox(getYears(thisPane));
			yearC.setToolTipText("Select year to process");
			yearC.setEditable(true);
			yearC.setPreferredSize(new Dimension(100,25));

			try
			{
				if (!uYearS.equals(""))
				{
					yearC.setSelectedItem(uYearS);
				}
			}
			catch (Exception setyrerr)
			{
				System.out.println("exception setyrerr is:  " + setyrerr);
			}


			// getDists with a blank year reads the districts for the current year. The login
			// district is selected first, and any stored uDistrictS then takes its place.
			Vector districtsV = getDists("");
			JLabel distLabel = new JLabel("District:");
			districtC = new JComboBox(districtsV);
			districtC.setToolTipText("Select district to process");
			districtC.setEditable(true);
			districtC.setEnabled(true);
			districtsV = null;


			try
			{
				districtC.setSelectedItem(schoolDistrictS);

				if (!uDistrictS.equals(""))
				{
					districtC.setSelectedItem(uDistrictS);
				}

				// For any school number other than "700", the district box is locked once it has
				// items and a selection.
				if (!schoolNumberS.equals("700"))
				{
					if ((districtC.getItemCount() > 0) && (districtC.getSelectedIndex() > -1))
					{
						districtC.setEnabled(false);
					}
				}

			}
			catch (Exception setdist)
			{
				System.out.println("exception setdist is:  " + setdist.toString());
			}




			JLabel schoolLabel = new JLabel("School:");  //first check if the district has schools from the sponsor file for current year
			// For "700" the list starts with ALL and holds every sponsor school in the district;
			// otherwise the query limits it to the login school.
			Vector schoolsV = getmyschools("");
			schoolC = new JComboBox(schoolsV);
			schoolC.setPreferredSize(new Dimension(300,25));
			schoolC.setToolTipText("Select school to process (ALL for all schools)");
			schoolC.setEditable(true);
			schoolC.setEnabled(true);

			schoolsV = null;


			try
			{
				// School "700" also sets uSchoolNumberS to ALL, so the following step selects ALL
				// again. Other schools select their own number and then any stored choice.
				if (schoolNumberS.equals("700"))
				{
					schoolC.setSelectedItem("ALL");
					uSchoolNumberS = "ALL";
				}
				else
				{
					schoolC.setSelectedItem(schoolNumberS);
				}

				if (!uSchoolNumberS.equals(""))
				{
					schoolC.setSelectedItem(uSchoolNumberS);
				}

				// Outside "700" the school box is locked once it has a selection, the same rule as
				// for the district box.
				if (!schoolNumberS.equals("700"))
				{
					if ((schoolC.getItemCount() > 0) && (schoolC.getSelectedIndex() > -1))
					{
						schoolC.setEnabled(false);
					}
				}

			}
			catch (Exception setsch)
			{
				System.out.println("exception setsch is:  " + setsch.toString());
			}


			// Grades come from the sponsor grades for the stored year, district and school unless
			// the school is "700". When that gives nothing, the fixed list -1 through 12 is used.
			// This list has no 99, unlike the fallback list that refreshgdcombos builds.
			Vector gradesV = new Vector(1,1);
			if (!schoolNumberS.equals("700"))
			{
				scGetSponsorGrades sg = new scGetSponsorGrades(master);
				gradesV = sg.getsponsorgrades(uYearS, uDistrictS, uSchoolNumberS);
				sg = null;
			}

			if ((gradesV == null) || (gradesV.size() < 1))
			{
				gradesV.addElement("-1");
				gradesV.addElement("00");
				gradesV.addElement("01");
				gradesV.addElement("02");
				gradesV.addElement("03");
				gradesV.addElement("04");
				gradesV.addElement("05");
				gradesV.addElement("06");
				gradesV.addElement("07");
				gradesV.addElement("08");
				gradesV.addElement("09");
				gradesV.addElement("10");
				gradesV.addElement("11");
				gradesV.addElement("12");
			}
			
			// lowgdS and highgdS are the first and last list entries, falling back to -1 and 12
			// when blank. They are used only when uGradeS or uToGradeS is blank.
			String lowgdS = "";
			String highgdS = "";
			try
			{
				lowgdS = gradesV.elementAt(0).toString();
				highgdS = gradesV.elementAt(gradesV.size()-1).toString();
			}
			catch (Exception getgdrnges){}
			if (lowgdS == null)
			{
				lowgdS = "";
			}
			lowgdS = lowgdS.trim();
			if (highgdS == null)
			{
				highgdS = "";
			}
			highgdS = highgdS.trim();
			
			if (lowgdS.equals(""))
			{
				lowgdS = "-1";
			}
			if (highgdS.equals(""))
			{
				highgdS = "12";
			}
			
			JLabel gradeLabel = new JLabel("Stu Gd From:");
			gradeC = new JComboBox(gradesV);
			gradeC.setMaximumRowCount(gradesV.size());
			gradeC.setPreferredSize(new Dimension(50,22));
			gradeC.setEditable(true);
			gradeC.setToolTipText("select starting student grade");
			try
			{
				// uGradeS starts as "-1" and keeps the last choice made, so the blank case is
				// reached only if a blank value was stored. An editable box accepts a value that
				// is not in its list as its selection.
				if (gradesV.contains(lowgdS))
				{
					if (uGradeS.equals(""))
					{
						uGradeS = lowgdS;
					}
				}
				
				if (!uGradeS.equals(""))
				{
					gradeC.setSelectedItem(uGradeS);
				}
				else
				{
					gradeC.setSelectedIndex(0);  // the lowest grade
				}
			}
			catch (Exception setgd)
			{
				System.out.println("exception setgd is:  " + setgd.toString());
			}


			JLabel gradeToLabel = new JLabel("     Stu Gd To:");
			gradeToC = new JComboBox(gradesV);
			gradeToC.setMaximumRowCount(gradesV.size());
			gradeToC.setPreferredSize(new Dimension(50,22));
			gradeToC.setEditable(true);
			gradeToC.setToolTipText("select ending student grade");
			try
			{
				if (gradesV.contains(highgdS))
				{
					if (uToGradeS.equals(""))
					{
						uToGradeS = highgdS;
					}
				}
				
				// With the default uToGradeS of "99", which the fallback list lacks, the editable
				// box still shows 99 as selected, so the default query range is -1 to 99.
				if (!uToGradeS.equals(""))
				{
					gradeToC.setSelectedItem(uToGradeS);
				}
				else
				{
					gradeToC.setSelectedIndex(gradeToC.getItemCount() - 1);  // the highest grade
				}
			}
			catch (Exception setgd)
			{
				System.out.println("exception setgd is:  " + setgd.toString());
			}


			gradesV = null;


			// reset the district and school boxes to the user-secured values
			districtC.removeAllItems();
			districtC.addItem(master.getSA().getDistrict());
			// School 700 keeps ALL first, and the earlier selection is kept.
			Object keptSchoolO = schoolC.getSelectedItem();
			schoolC.removeAllItems();
			schoolC.removeAllItems();
			if (schoolNumberS.equals("700"))
			{
				schoolC.addItem("ALL");
			}
			System.out.println("MDist : "+master.getDistrict() +" saDist: "+master.getSA().getDistrict());
			PamsData SchoolPD = SetupValue.getSchools(dLink, master.getSA(), master.getSA().getCurrentYear(), master.getDistrict());
			for (int i=0; i< SchoolPD.getRowCount(); i++){
				schoolC.addItem(SchoolPD.getRow(i).elementAt(0));
			}
			schoolC.setSelectedItem(keptSchoolO);
			
			

			//action for the year
			yearC.addActionListener(
				new java.awt.event.ActionListener()
					{
						// A new year is stored in uYearS, and both grade boxes are rebuilt from
						// the sponsor grades for that year with the current district and school
						// text. A blank year shows a message and leaves the grade boxes unchanged.
						public void actionPerformed(ActionEvent e)
							{
							try
							{
								uYearS = yearC.getSelectedItem().toString();
								if (uYearS == null)
								{
									uYearS = "";
								}
								uYearS = uYearS.trim();
								if (uYearS.equals(""))
								{
									new showDialog(thisPane,"You MUST select a valid year",true);
									return;
								}

								String tdistS = districtC.getSelectedItem().toString();
								if (tdistS == null)
								{
									tdistS = "";
								}
								tdistS = tdistS.trim();

								String tschnumS = schoolC.getSelectedItem().toString();
								if (tschnumS == null)
								{
									tschnumS = "";
								}
								tschnumS = tschnumS.trim();

								//refresh the grade lists
								refreshgdcombos(uYearS,tdistS,tschnumS,gradeC,true);
								refreshgdcombos(uYearS,tdistS,tschnumS,gradeToC,false);

							}//end try
							catch (Exception getnewyrex)
							{
								System.out.println("exception getnewyrex is:  " + getnewyrex);

							}//end catch
						}//end

					}//end inner class
			);//end call addActionListeners to year combo

			//action for the district
			districtC.addActionListener(
			new java.awt.event.ActionListener()
			{
				// Works like the year listener, but stores uDistrictS and reads the year and
				// school from their boxes.
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						uDistrictS = districtC.getSelectedItem().toString();
						if (uDistrictS == null)
						{
							uDistrictS = "";
						}
						uDistrictS = uDistrictS.trim();
						if (uDistrictS.equals(""))
						{
							new showDialog(thisPane,"You MUST select a valid district number",true);
							return;
						}

						String tyrS = yearC.getSelectedItem().toString();
						if (tyrS == null)
						{
							tyrS = "";
						}
						tyrS = tyrS.trim();

						String tschnumS = schoolC.getSelectedItem().toString();
						if (tschnumS == null)
						{
							tschnumS = "";
						}
						tschnumS = tschnumS.trim();

						//refresh the grade lists
						refreshgdcombos(tyrS,uDistrictS,tschnumS,gradeC,true);
						refreshgdcombos(tyrS,uDistrictS,tschnumS,gradeToC,false);


					}//end try
					catch (Exception getnewdistex)
					{
						System.out.println("exception getnewdistex is:  " + getnewdistex.toString());

					}//end catch
				}//end

			}//end inner class
			);//end call addActionListeners to district combo


			//action for the SCHOOL NUMBER
			schoolC.addActionListener(
			new java.awt.event.ActionListener()
			{
				// A new school is stored in uSchoolNumberS up to its first space, so an entry such
				// as "123 NAME" becomes "123". The grade boxes are then rebuilt for that school.
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						uSchoolNumberS = schoolC.getSelectedItem().toString();
						if (uSchoolNumberS == null)
						{
							uSchoolNumberS = "";
						}
						uSchoolNumberS = uSchoolNumberS.trim();

						//check for a space after the first part:
						int spclocI = -1;
						spclocI = uSchoolNumberS.indexOf(" ",0);
						if (spclocI > -1)
						{
							uSchoolNumberS = uSchoolNumberS.substring(0,spclocI);
						}
						
						if (uSchoolNumberS.equals(""))
						{
							new showDialog(thisPane,"You MUST select a valid school number",true);
							return;
						}
						String tyrS = yearC.getSelectedItem().toString();
						if (tyrS == null)
						{
							tyrS = "";
						}
						tyrS = tyrS.trim();

						String tdistS = districtC.getSelectedItem().toString();
						if (tdistS == null)
						{
							tdistS = "";
						}
						tdistS = tdistS.trim();

						//refresh the grade lists
						refreshgdcombos(tyrS,tdistS,uSchoolNumberS,gradeC,true);
						refreshgdcombos(tyrS,tdistS,uSchoolNumberS,gradeToC,false);



					}//end try
					catch (Exception getnewschex)
					{
						System.out.println("exception getnewschex is:  " + getnewschex.toString());

					}//end catch
				}//end

			}//end inner class
			);//end call addActionListeners to school combo



			gradeC.addActionListener(
				new java.awt.event.ActionListener()
				{
					// Keeps the range ordered from the from side: if the numeric from grade
					// exceeds the to grade, the to box is set to the from value. Example: from 10
					// with to 08 sets to, and uToGradeS, to "10".
					public void actionPerformed(ActionEvent e)
					{
						try
						{
							String gdfS = gradeC.getSelectedItem().toString();
							if (gdfS == null)
							{
								gdfS = "";
							}
							gdfS = gdfS.trim();
							uGradeS = gdfS;
							//the to grade may not be below the from grade - if it is, it is set to the new from value
							String gdtS = gradeToC.getSelectedItem().toString();
							if (gdtS == null)
							{
								gdtS = "";
							}
							gdtS = gdtS.trim();
							try
							{
								if (Functions.atoi(gdfS) > Functions.atoi(gdtS))
								{
									try
									{
										gradeToC.setSelectedItem(gdfS);
										uToGradeS = gdfS;
									}
									catch (Exception resetgdtoex)
									{
										System.out.println("in grade to combobox action, exception resetgdtoex is:  " + resetgdtoex);
									}
								}
							}
							catch (Exception checkgdfromex)
							{
								System.out.println("exception checkgdfromex is:  " + checkgdfromex);
							}

						}catch (Exception gradecactionerr){}//end catch


					}//end action perform
				}//end inner
			);//end add action listener grade from combo



			gradeToC.addActionListener(
					new java.awt.event.ActionListener()
					{
						// The mirror rule: a to grade below the from grade pulls the from box down
						// to it, so to 03 with from 05 sets from to 03. Setting the other box
						// fires that box's listener, which then finds the pair in order and
						// changes nothing.
						public void actionPerformed(ActionEvent e)
						{
							try
							{
								String gradeTS = gradeToC.getSelectedItem().toString();
								if (gradeTS == null)
								{
									gradeTS = "";
								}
								gradeTS = gradeTS.trim();
								uToGradeS = gradeTS;
								
								//the from grade may not be above the to grade - if it is, it is set to the new to value
								String gradeFS = gradeC.getSelectedItem().toString();
								if (gradeFS == null)
								{
									gradeFS = "";
								}
								gradeFS = gradeFS.trim();
								try
								{
									if (Functions.atoi(gradeTS) < Functions.atoi(gradeFS))
									{
										try
										{
											gradeC.setSelectedItem(gradeTS);
											uGradeS = gradeTS;
										}
										catch (Exception resetgdfromex)
										{
											System.out.println("in grade to combobox action, exception resetgdfromex is:  " + resetgdfromex);
										}
									}
								}
								catch (Exception checkgdtoex)
								{
									System.out.println("exception checkgdtoex is:  " + checkgdtoex);
								}
								
							}catch (Exception gradeTOcactionerr){}//end catch


						}//end action perform
					}//end inner
			);//end add action listener grade to combo



			// The check box and the date field are recreated each time, so the box is checked
			// again as Active Only at the start of every setup.
			activeCB = new JCheckBox("Active Only",true);
			String activecbtipS = "<html><body>ACTIVE ONLY:<br><br> Select this option to process ONLY<br>active students.  The date in the<br>box to the right of this check box<br>will be used to determine the active<br>`as of date`.<br><br>Unselect this option to process<br>active and inactive students.<br></body></html>";
			activeCB.setToolTipText(activecbtipS);
			asofsetupT = new JTextField();
			asofsetupT.setToolTipText("Click to change the active `as of date`");
			activeCB.setBackground(panelbg);
			String currdate = "";
			SimpleDateFormat dateform = new SimpleDateFormat();
			String dateformat = "MM/dd/yyyy";
			GregorianCalendar realDate = new GregorianCalendar();
			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());


			// A stored as-of date is reused. Otherwise checkcurrvsstartdate picks the school start
			// date when today is before it, or else today; an empty result falls back to today in
			// MM/dd/yyyy. The chosen text is stored in userasofdateS so later setups keep it.
			if (!userasofdateS.equals(""))
			{
				asofsetupT.setText(userasofdateS);
			}
			else
			{
				String newdateS = checkcurrvsstartdate();
				if (newdateS == null)
				{
					newdateS = "";
				}
				newdateS = newdateS.trim();
				if (newdateS.equals(""))
				{
					asofsetupT.setText(currdate);
				}
				else
				{
					asofsetupT.setText(newdateS);
				}
				userasofdateS = asofsetupT.getText();
				if (userasofdateS == null)
				{
					userasofdateS = "";
				}
				userasofdateS = userasofdateS.trim();
			}//end else
			// Pressing the mouse in the date field opens the date picker through showDate, which
			// writes the picked date back into the field.
			asofsetupT.addMouseListener(
					new MouseAdapter()
					{
						public void mousePressed(MouseEvent e)
						{
							showDate(asofsetupT,thisPane);
						}//end
					}//end inner class
			);//end call addMouseListeners to asofsetupT




			JPanel setupPanel = new JPanel(new BorderLayout());
			setupDial.getContentPane().add(setupPanel);

			JPanel panel1 = new JPanel(new GridLayout(1,1));
			// Six rows of two cells: year, district, school, from grade, to grade, and the active
			// box with its date.
			JPanel setuptop1P = new JPanel(new GridLayout(6,2));

			setuptop1P.setBackground(panelbg);
			setuptop1P.setBorder(new BevelBorder(BevelBorder.LOWERED));


			//separate screen

			JPanel setbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
			setupPanel.add(panel1, BorderLayout.NORTH);

			setupPanel.add(setbuttonPanel, BorderLayout.SOUTH);
			setbuttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			panel1.setBackground(panelbg);
			setuptop1P.setBackground(panelbg);

			setuptop1P.add(yearLabel);
			setuptop1P.add(yearC);
			setuptop1P.add(distLabel);
			setuptop1P.add(districtC);
			setuptop1P.add(schoolLabel);
			setuptop1P.add(schoolC);

			setuptop1P.add(gradeLabel);
			setuptop1P.add(gradeC);
			setuptop1P.add(gradeToLabel);
			setuptop1P.add(gradeToC);

			setuptop1P.add(activeCB);
			setuptop1P.add(asofsetupT);
			panel1.add(setuptop1P);


			miscButton okButton = new miscButton("Ok", "Save settings and close");
			miscButton cancelButton = new miscButton("Cancel", "Cancel settings");
			setbuttonPanel.add(okButton);
			setbuttonPanel.add(cancelButton);


			//ACTION
			okButton.addActionListener(new java.awt.event.ActionListener()
			{
				// Stores the dialog choices, runs the query and fills the table. Year, district
				// and school keep only their text before the first space, and the grades are
				// trimmed. The query runs only when all five values are non-blank; otherwise a
				// message is shown and the dialog stays open for correction.
				public void actionPerformed(ActionEvent e)
				{


					try
					{
						try
						{
							scu.closeAll();
						}
						catch (Exception closescu){}

						uYearS = yearC.getSelectedItem().toString();
						int spaceLocI = -1;
						spaceLocI = uYearS.indexOf(" ",0);
						if (spaceLocI > -1)
						{
							uYearS = uYearS.substring(0,spaceLocI);
						}

						uDistrictS = districtC.getSelectedItem().toString();
						spaceLocI = -1;
						spaceLocI = uDistrictS.indexOf(" ",0);
						if (spaceLocI > -1)
						{
							uDistrictS = uDistrictS.substring(0,spaceLocI);
						}

						uSchoolNumberS = schoolC.getSelectedItem().toString();
						spaceLocI = -1;
						spaceLocI = uSchoolNumberS.indexOf(" ",0);
						if (spaceLocI > -1)
						{
							uSchoolNumberS = uSchoolNumberS.substring(0,spaceLocI);
						}

						uGradeS = gradeC.getSelectedItem().toString();
						if (uGradeS == null)
						{
							uGradeS = "";
						}
						uGradeS = uGradeS.trim();


						uToGradeS = gradeToC.getSelectedItem().toString();
						if (uToGradeS == null)
						{
							uToGradeS = "";
						}
						uToGradeS = uToGradeS.trim();

					}
					catch (Exception storeSetupEx)
					{
						System.out.println("exception storeSetupEx is:  " + storeSetupEx.toString());
					}
					
					if (uYearS == null)
					{
						uYearS = "";
					}
					uYearS = uYearS.trim();

					if (uDistrictS == null)
					{
						uDistrictS = "";
					}
					uDistrictS = uDistrictS.trim();

					if (uSchoolNumberS == null)
					{
						uSchoolNumberS = "";
					}
					uSchoolNumberS = uSchoolNumberS.trim();

					
					if ((!uYearS.equals("")) && (!uDistrictS.equals("")) && (!uSchoolNumberS.equals("")) && (!uGradeS.equals("")) && (!uToGradeS.equals("")))
					{
						userasofdateS = asofsetupT.getText();
						if (userasofdateS == null)
						{
							userasofdateS = "";
						}
						userasofdateS = userasofdateS.trim();


						// The label shows the year only once a query is attempted; getSetup resets
						// it to the plain title at the start of each session.
						topinfoL.setText(toplabelS + " FOR YEAR:  " + uYearS);

						// The wait message is hidden once createstuvector returns, before the
						// table is shown.
						DisplayMessage dm = new DisplayMessage("Selecting student records, please wait...");



						ResultSet stusRS = null;
						Vector stusV = new Vector(1,1);
						try
						{
							// getStus returns null on failure, and createstuvector returns an
							// empty Vector for a null or empty result, so both cases end in the
							// no-records branch below.
							stusRS = getStus(setupDial.getContentPane(),uSchoolNumberS);

							try
							{
								stusV = createstuvector(stusRS,setupDial.getContentPane());
							}
							catch (Exception firstEx)
							{
								System.out.println("in ok button action, exception firstEx is:  " + firstEx.toString());
							}//end catch error creating the first record in gui table
							stusRS = null;

							try
							{
								dm.setVisible(false);
								dm = null;
							}
							catch (Exception closedm){}




							try
							{
								// A non-empty Vector is displayed; an empty one leaves a blank
								// one-row table and a message saying nothing matched.
								if (stusV.size() > 0)
								{
									showstutable(stusV,setupDial.getContentPane());
								}
								else
								{

									createblankstutable(setupDial.getContentPane());
									new showDialog(setupDial.getContentPane(),"No homeroom teachers were found matching\nyour criteria.\n",true);

								}//end else no records found
							}
							catch (Exception firstEx)
							{
								System.out.println("in ok button action, exception firstEx is:  " + firstEx);
								createblankstutable(setupDial.getContentPane());
								new showDialog(setupDial.getContentPane(),"Unable to process the first teacher record found.\n",true);
							}//end catch error creating the first record in gui table


						} //end try
						catch (Exception getinfo)
						{
							System.out.println("exception getinfo is:  " + getinfo.toString());
							System.out.println("unable to populate the tables");
							new showDialog(setupDial.getContentPane(),"Problem processing your input.\n\nERROR:\n\n" + getinfo.toString(),true);

						} //end catch populate the tables
						// Reached whether the query succeeded, found nothing or failed, so once
						// the inputs were non-blank the dialog closes in every case.
						setupDial.setVisible(false);
						setupDial.dispose();
						
					}
					else
					{
						new showDialog(setupDial.getContentPane(),"You must select non-blank values for all setup",true);
					}

	

					return;
				}
			});//end ok button action listener



			cancelButton.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Cancel and the window close box both close the utility and dispose the
					// dialog without changing the stored choices; the table stays as the Setup
					// button left it.
					try{scu.closeAll();}catch(Exception closescu){}

					try
					{
						setupDial.setVisible(false);
						setupDial.dispose();
					}
					catch (Exception dispsetup){}
				} //end action perform
			});//end cancel button action listener


			setupDial.addWindowListener(new java.awt.event.WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					try {scu.closeAll();setupDial.setVisible(false);setupDial.dispose();
					}
					catch (Exception closesetupdia){}
					return;
				}
			});//end addWindowListener

			//END SEPARATE SCREEN


			setupPanel.setBackground(panelbg);
			panel1.setBackground(panelbg);
			setbuttonPanel.setBackground(panelbg);

			setupDial.setBackground(panelbg);


			//place the dialog in the lower right corner of the screen


			int xposI = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth() - setupDial.getWidth();
			int yposI = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight() - setupDial.getHeight() - 30;
			if (xposI < 2)
			{
				xposI = 2;
			}
			if (yposI < 2)
			{
				yposI = 2;
			}
			setupDial.setLocation(xposI,yposI);

			//display red box

			try
			{

				// Reads this program's help text through scu and shows it in a box to the left of
				// the dialog, matching the dialog's height.
				String msg = scu.readFile("[helpstHomeroomLoadCntByGrade]");

				scu.manualsetredBoxBool = true;
				// The box takes three quarters of the free width to the left of the dialog, cut to
				// an integer by dropping the decimals from the double's text. On a 1280-wide
				// screen: (1280 - 220) * 0.75 = 795.0, read as 795, so the box starts at x = 1060
				// - 795 = 265.
				double sizeDbl = ((int)Toolkit.getDefaultToolkit().getScreenSize().getWidth() - setupDial.getWidth()) * 0.75;
				String sizeS = Double.toString(sizeDbl);
				if (sizeS == null)
				{
					sizeS = "";
				}
				sizeS = sizeS.trim();
				if (sizeS.equals(""))
				{
					sizeS = "0";
				}
				if (sizeS.indexOf(".",0) > -1)
				{
					sizeS = sizeS.substring(0,sizeS.indexOf(".",0));
				}
				int redwidthI = Integer.parseInt(sizeS);


				scu.xposI = setupDial.getX() - redwidthI;
				scu.yposI = setupDial.getY();
				scu.showRedBox(setupDial,msg, "Homeroom Load Counts By Grade  07/23/2008", redwidthI, setupDial.getHeight(),false,true);

			}
			catch (Exception showsetupDial)
			{
				System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
				new showDialog(this.getContentPane(), "Unable to show the 'red box' help screen.", true);
			}

			// Showing the modal dialog blocks here until Ok, Cancel or the close box disposes it.
			setupDial.setModal(true);
			setupDial.setVisible(true);


	} //end try
	catch (Exception createscrnerr)
	{
		System.out.println("in method getSetup of stHomeroomLoadCntByGrade.java, exception 'createscrnerr' is:  " + createscrnerr.toString());
		JOptionPane.showMessageDialog(this, "Problem creating the screen.\n\nERROR:\n\n" + createscrnerr.toString(), "PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE);

	}//end
}




	/**
	 * Turns the grouped result into display rows by control break. Rows arrive ordered by school,
	 * homeroom and grade. Each homeroom becomes one 18-cell row with a count per grade and a TOT,
	 * a "TOTALS FOR SCHOOL:" row follows each school, and a "GRAND TOTAL:" row ends the list. The
	 * last record is recognised by comparing a running counter with the row count taken up front,
	 * and only the branch for that record appends the final homeroom, school total and grand total
	 * before returning.
	 */
	Vector createstuvector(ResultSet instusRS, Container inpane)
	{

		Vector returnV = new Vector(1,1);
		stureaderrBool = false;
		try
		{
			Vector colsV = new Vector(1,1);

			if (instusRS == null)
			{
				return returnV;
			}
			// An empty result gives an empty Vector, which the Ok button treats as no records.
			if (!instusRS.first())
			{
				return returnV;
			}

			int ttlrecsI = 0;
			int recprocedI = 0;
			int othercolI = mystustableheadersV.indexOf("OTH");
			int ttlcolI = mystustableheadersV.indexOf("TOT");

			try
			{
				// Detecting the last record needs the total row count, so the cursor moves to the
				// last row to read its number and then back to the first; this requires a
				// scrollable result.
				instusRS.last();
				ttlrecsI = instusRS.getRow();
			}
			catch (Exception getnumrecs)
			{
				System.out.println("in method 'createstuvector', exception 'getnumrecs' is:  " + getnumrecs.toString());
			}
			instusRS.first();



			// Start values that the first record is compared against. The school value "aaa" also
			// marks that no school has been seen yet, which keeps a totals row from being written
			// before the first school.
			String lastschnumS = "aaa";
			String lasthroomS = "aaaz";
			boolean addttlLineBool = false;

			int schtotttlI = 0;
			int schprekttlI = 0;
			int sch00ttlI = 0;
			int sch01ttlI = 0;
			int sch02ttlI = 0;
			int sch03ttlI = 0;
			int sch04ttlI = 0;
			int sch05ttlI = 0;
			int sch06ttlI = 0;
			int sch07ttlI = 0;
			int sch08ttlI = 0;
			int sch09ttlI = 0;
			int sch10ttlI = 0;
			int sch11ttlI = 0;
			int sch12ttlI = 0;
			int schOthttlI = 0;

			// totallineV is the running total for the current school and is replaced by a new
			// Vector after each school totals row is appended. grandttllineV sums the school
			// totals and is appended once, at the end.
			Vector totallineV = new Vector(1,1);
			Vector grandttllineV = new Vector(1,1);

			do   //read the record elements and format/store in vector and push it to 'returnV' 
			{
				recprocedI++;

				String gdS = "";
				String hroomS = "";
				String schS = "";
				String cntS = "";

				addttlLineBool = false;


				// Each record yields homeroom, school, grade and count in that order, already
				// trimmed and truncated by readstuelem.
				Vector valuesV = readstuelem(instusRS);
				if (stureaderrBool)
				{
					return returnV;
				}

				if ((valuesV == null) || (valuesV.size() < 1))
				{
					//do nothing, go to the next student
				}
				else
				{

					hroomS = valuesV.elementAt(0).toString();
					schS = valuesV.elementAt(1).toString();
					gdS = valuesV.elementAt(2).toString();
					cntS = valuesV.elementAt(3).toString();
					
					hroomS = (hroomS != null ? hroomS.trim() : "");
					schS = (schS != null ? schS.trim() : "");
					gdS = (gdS != null ? gdS.trim() : "");
					cntS = (cntS != null ? cntS.trim() : "");

					int gdI = Functions.atoi(gdS);
					
					// The grade picks the column. For example, grade "05" gives 5 + 4 = 9, the
					// "05" header; grade 99 is outside -1..12 and goes to OTH at index 17.
					int inscolI = gdI + colskipCntI;
					if ((gdI < -1) || (gdI > 12))
					{
						inscolI = othercolI;
					}
					
					int cntI = 0;
					try
					{
						cntI = Functions.atoi(cntS);
					}
					catch (Exception convcnt){}
					
					

					// Branches: the last record; otherwise a school change after the first school;
					// otherwise a homeroom change or the first record. The final else adds another
					// grade to the open row.
					if (!schS.equals(lastschnumS) || !hroomS.equals(lasthroomS) || (recprocedI == ttlrecsI))
					{

						// Because && binds tighter than ||, addttlLineBool is set for a school
						// change after the first school, or for any last record.
						if ( (!schS.equals(lastschnumS)) && (!lastschnumS.equals("aaa"))  || (recprocedI == ttlrecsI))
						{
							addttlLineBool = true;
						}

						if (recprocedI == ttlrecsI)
						{
							// On the last record, when its homeroom and school match the open row,
							// its count is merged into that row. The row, its school total and the
							// grand total are then appended before returning.
							if (hroomS.equals(lasthroomS) && ((schS.equals(lastschnumS)) || (lastschnumS.equals("aaa"))))
							{
								//add to last line
								try
								{
									
									// Only OTH accumulates, since several out-of-range grades can
									// share it; a regular grade column is simply set, because the
									// query groups each stgrade value once per school and
									// homeroom. Example: OTH holding 2 plus a count of 3 becomes
									// 5.
									if (inscolI == othercolI)
									{
										String currcntS = colsV.elementAt(inscolI).toString();
										if (currcntS == null)
										{
											currcntS = "";
										}
										currcntS = currcntS.trim();
										if (currcntS.equals(""))
										{
											currcntS = "0";
										}
										int currcntI = Functions.atoi(currcntS);
										currcntI = (currcntI + cntI);
										cntS = "";
										cntS = cntS + currcntI;
									}
									
									
									if (inscolI > -1)
									{
										colsV.setElementAt(cntS, inscolI);
									}



									// TOT grows by every count merged into the row; for example,
									// 12 plus 3 gives 15.
									String tcntS = colsV.elementAt(ttlcolI).toString();
									if (tcntS == null)
									{
										tcntS = "";
									}
									tcntS = tcntS.trim();
									int tcntI = Functions.atoi(tcntS);
									tcntI = (tcntI + cntI);
									tcntS = "";
									tcntS = tcntS + tcntI;

									
									if (ttlcolI > -1)
									{
										colsV.setElementAt(tcntS, ttlcolI);
									}


								}
								catch (Exception instea1){}

								//		DO THE LAST RECORD ADD HERE

								if ((colsV != null) && (colsV.size() > 0))
								{
									returnV.addElement(colsV);
								}

									// The finished row is added into the school total before the
									// labels are set. accumSchTotals skips columns 0 and 1, so the
									// labels are never summed.
									totallineV = accumSchTotals(totallineV, colsV);
									try
									{
										String tschS = colsV.elementAt(1).toString();
										if (tschS == null)
										{
											tschS = "";
										}
										tschS = tschS.trim();
										totallineV.setElementAt("TOTALS FOR SCHOOL:", 0);
										totallineV.setElementAt(tschS, 1);
									}
									catch (Exception setschttlline){}
									returnV.addElement(totallineV);

									// at school totals, add the totals to the Grand, too
									grandttllineV = accumGrandTotals(grandttllineV, totallineV);
									// The grand total row is appended only when the last record
									// has been handled, after the final school total has been
									// added into it.
									returnV.addElement(grandttllineV);

									totallineV = null;
									return returnV;

							}  //if new line only
							else //add the line
							{
								//first add last line, then recreate line
								if ((colsV != null) && (colsV.size() > 0))
								{
									// The last record starts a new row. The open row is appended
									// and added to the school total; if the school changed as
									// well, that school's totals row is written and a fresh total
									// is started.
									returnV.addElement(colsV);
								}

										totallineV = accumSchTotals(totallineV, colsV);

										// A new school on the last record closes the previous
										// school's total first.
										if ((!schS.equals(lastschnumS)) && (!lastschnumS.equals("aaa")))
										{
											try
											{
												String tschS = colsV.elementAt(1).toString();
												if (tschS == null)
												{
													tschS = "";
												}
												tschS = tschS.trim();
												totallineV.setElementAt("TOTALS FOR SCHOOL:", 0);
												totallineV.setElementAt(tschS, 1);
											}
											catch (Exception setschttlline){}
											returnV.addElement(totallineV);

											// at school totals, add the totals to the Grand, too
											grandttllineV = accumGrandTotals(grandttllineV, totallineV);

											totallineV = new Vector(1,1);
										}

										// Reads the current record again (the cursor has not
										// moved) to build its own row. That row, the school total
										// including it and the grand total are appended, and the
										// method returns.
										valuesV = readstuelem(instusRS);
										if (stureaderrBool)
										{
											return returnV;
										}

										if ((valuesV == null) || (valuesV.size() < 1))
										{
											//do nothing, go to the next student
										}
										else  //we have another record
										{

											hroomS = valuesV.elementAt(0).toString();
											schS = valuesV.elementAt(1).toString();
											gdS = valuesV.elementAt(2).toString();
											cntS = valuesV.elementAt(3).toString();
											
											
											hroomS = (hroomS != null ? hroomS.trim() : "");
											schS = (schS != null ? schS.trim() : "");
											gdS = (gdS != null ? gdS.trim() : "");
											cntS = (cntS != null ? cntS.trim() : "");

											gdI = Functions.atoi(gdS);
											
											inscolI = gdI + colskipCntI;
											if ((gdI < -1) || (gdI > 12))
											{
												inscolI = othercolI;
											}
											
											cntI = 0;
											try
											{
												cntI = Functions.atoi(cntS);
											}
											catch (Exception convcnt){}
											
														


											colsV = new Vector(1,1);
											colsV.addElement(hroomS);
											colsV.addElement(schS);
											for (int aI=2; aI < mystustableheadersV.size(); aI++)
											{
												colsV.addElement("");
											} //end assign blank columns

											try
											{
												if (inscolI > -1)
												{
													colsV.setElementAt(cntS, inscolI);
												}
												if (ttlcolI > -1)
												{
													colsV.setElementAt(cntS, ttlcolI);
												}
											}
											catch (Exception instea2){}



											returnV.addElement(colsV);

											totallineV = accumSchTotals(totallineV, colsV);
											try
											{
												String tschS = colsV.elementAt(1).toString();
												if (tschS == null)
												{
													tschS = "";
												}
												tschS = tschS.trim();
												totallineV.setElementAt("TOTALS FOR SCHOOL:", 0);
												totallineV.setElementAt(tschS, 1);
											}
											catch (Exception setschttlline){}
											returnV.addElement(totallineV);

											// at school totals, add the totals to the Grand, too
											grandttllineV = accumGrandTotals(grandttllineV, totallineV);
											returnV.addElement(grandttllineV);



											totallineV = null;
											return returnV;

										} //end first record only

							}//end else add the line

						}//end if last record





						else if ( (!schS.equals(lastschnumS)) && (!lastschnumS.equals("aaa"))  || (recprocedI == ttlrecsI))
						{
										//first add last line, then recreate line
										if ((colsV != null) && (colsV.size() > 0))
										{
											// New school, not the last record: the open row is
											// appended and summed into the school total. Because
											// addttlLineBool is true on this path, the finished
											// school's totals row is written and added into the
											// grand total, and the running total restarts.
											returnV.addElement(colsV);
										}


										totallineV = accumSchTotals(totallineV, colsV);

										if (addttlLineBool)
										{
											try
											{
												String tschS = colsV.elementAt(1).toString();
												if (tschS == null)
												{
													tschS = "";
												}
												tschS = tschS.trim();
												totallineV.setElementAt("TOTALS FOR SCHOOL:", 0);
												totallineV.setElementAt(tschS, 1);
											}
											catch (Exception setschttlline){}
											returnV.addElement(totallineV);


											// at school totals, add the totals to the Grand, too
											grandttllineV = accumGrandTotals(grandttllineV, totallineV);


											totallineV = new Vector(1,1);
										}

										// The unmoved cursor is read again, and the current record
										// starts a new open row with its count in both its grade
										// column and TOT.
										valuesV = readstuelem(instusRS);
										if (stureaderrBool)
										{
											return returnV;
										}

										if ((valuesV == null) || (valuesV.size() < 1))
										{
											//do nothing, go to the next student
										}
										else  //we have another record
										{

											hroomS = valuesV.elementAt(0).toString();
											schS = valuesV.elementAt(1).toString();
											gdS = valuesV.elementAt(2).toString();
											cntS = valuesV.elementAt(3).toString();

											
											hroomS = (hroomS != null ? hroomS.trim() : "");
											schS = (schS != null ? schS.trim() : "");
											gdS = (gdS != null ? gdS.trim() : "");
											cntS = (cntS != null ? cntS.trim() : "");
											
											cntI = 0;
											try
											{
												cntI = Functions.atoi(cntS);
											}
											catch (Exception convcnt){}

											gdI = Functions.atoi(gdS);
											
											inscolI = gdI + colskipCntI;
											if ((gdI < -1) || (gdI > 12))
											{
												inscolI = othercolI;
											}
											
											

											colsV = new Vector(1,1);
											colsV.addElement(hroomS);
											colsV.addElement(schS);
											for (int aI=2; aI < mystustableheadersV.size(); aI++)
											{
												colsV.addElement("");
											} //end assign blank columns


											//assign the first colum value
											try
											{
												if (inscolI > -1)
												{
													colsV.setElementAt(cntS, inscolI);
												}
												if (ttlcolI > -1)
												{
													colsV.setElementAt(cntS, ttlcolI);
												}
											}
											catch (Exception instea1){}

										} //end first record only

						}  //end new school
						else
						{
							//hroom and school are not the same

							//first add last line, then recreate line
							if ((colsV != null) && (colsV.size() > 0))
							{
								// A homeroom change within a school, or the first record. On the
								// first record colsV is still empty, so nothing is appended and
								// accumSchTotals yields a blank total. addttlLineBool is false on
								// this path, so no totals row is written.
								returnV.addElement(colsV);
							}


									totallineV = accumSchTotals(totallineV, colsV);

									if (addttlLineBool)
									{
										try
										{
											String tschS = colsV.elementAt(1).toString();
											if (tschS == null)
											{
												tschS = "";
											}
											tschS = tschS.trim();
											totallineV.setElementAt("TOTALS FOR SCHOOL:", 0);
											totallineV.setElementAt(tschS, 1);
										}
										catch (Exception setschttlline){}
										returnV.addElement(totallineV);


										// at school totals, add the totals to the Grand, too
										grandttllineV = accumGrandTotals(grandttllineV, totallineV);




										totallineV = new Vector(1,1);
									}

									valuesV = readstuelem(instusRS);
									if (stureaderrBool)
									{
										return returnV;
									}

									if ((valuesV == null) || (valuesV.size() < 1))
									{
										//do nothing, go to the next student
									}
									else  //we have another record
									{

										hroomS = valuesV.elementAt(0).toString();
										schS = valuesV.elementAt(1).toString();
										gdS = valuesV.elementAt(2).toString();
										cntS = valuesV.elementAt(3).toString();

										
										hroomS = (hroomS != null ? hroomS.trim() : "");
										schS = (schS != null ? schS.trim() : "");
										gdS = (gdS != null ? gdS.trim() : "");
										cntS = (cntS != null ? cntS.trim() : "");
										
										cntI = 0;
										try
										{
											cntI = Functions.atoi(cntS);
										}
										catch (Exception convcnt){}

										gdI = Functions.atoi(gdS);
										inscolI = gdI + colskipCntI;
										
										if ((gdI < -1) || (gdI > 12))
										{
											inscolI = othercolI;
										}
										
										
										colsV = new Vector(1,1);
										colsV.addElement(hroomS);
										colsV.addElement(schS);
										for (int aI=2; aI < mystustableheadersV.size(); aI++)
										{
											colsV.addElement("");
										} //end assign blank columns

										//assign the first colum value
										try
										{
											if (inscolI > -1)
											{
												colsV.setElementAt(cntS, inscolI);
											}
											if (ttlcolI > -1)
											{
												colsV.setElementAt(cntS, ttlcolI);
											}
										}
										catch (Exception instea1){}
									}//end first record

						}//end hroom only


					} //end new hroom


					else  //SAME school and room
					{
						//accumulate the counts in the 'grade' column
						try
						{
							
							// Same school and homeroom: another grade for the open row, merged the
							// same way as on the last record.
							if (inscolI == othercolI)
							{
								String currcntS = colsV.elementAt(inscolI).toString();
								if (currcntS == null)
								{
									currcntS = "";
								}
								currcntS = currcntS.trim();
								if (currcntS.equals(""))
								{
									currcntS = "0";
								}
								int currcntI = Functions.atoi(currcntS);
								currcntI = (currcntI + cntI);
								cntS = "";
								cntS = cntS + currcntI;
							}
							
							
							if (inscolI > -1)
							{
								colsV.setElementAt(cntS, inscolI);
							}




							String tcntS = colsV.elementAt(ttlcolI).toString();
							if (tcntS == null)
							{
								tcntS = "";
							}
							tcntS = tcntS.trim();
							int tcntI = Functions.atoi(tcntS);
							tcntI = (tcntI + cntI);
							tcntS = "";
							tcntS = tcntS + tcntI;

							if (ttlcolI > -1)
							{
								colsV.setElementAt(tcntS, ttlcolI);
							}
						}
						catch (Exception instea3){}

					}// end inner else



				}//end else data


				// The record just processed becomes the comparison point for the next one.
				lastschnumS = schS;

				lasthroomS = hroomS;




			} //end do stu student 
			while (instusRS.next());



		} //end try
		catch (Exception crstuverr)
		{
			System.out.println("in method 'createstuvector', exception crstuverr is:  " + crstuverr.toString());
			new showDialog(inpane, "Problem processing the students to create an array\nto store them.\n\nERROR:\n\n" + crstuverr.toString(), true);
		}//end catch


		return returnV;
	} //end method build vector of stu


	/**
	 * Returns a copy of the running school total with each count column, from index 2 on,
	 * increased by the matching cell of the homeroom row; blank cells count as 0. Example: "7" in
	 * TOT plus a row value of "5" gives "12". A sum of 0 is not written, so columns without
	 * students stay blank instead of showing 0. Because the old total is cloned, rows already
	 * appended keep their values.
	 */
	Vector accumSchTotals(Vector oldtotallineV, Vector hroomrowV)
	{
		Vector returnV = (Vector)oldtotallineV.clone();
		try
		{
			// An empty total, as at the start of each school, becomes a row of blank cells sized
			// from the headers.
			if ((returnV == null) || (returnV.size() < 1))
			{
				returnV = new Vector(1, 1);
				for (int aI = 0; aI < mystustableheadersV.size(); aI++)
				{
					returnV.addElement("");
				}
			}

			if (hroomrowV != null)
			{
				for (int ncI = 2; ncI < hroomrowV.size(); ncI++)
				{
					String colcntS = hroomrowV.elementAt(ncI).toString();
					if (colcntS == null)
					{
						colcntS = "";
					}
					colcntS = colcntS.trim();
					if (colcntS.equals(""))
					{
						colcntS = "0";
					}
					int currcoltotI = Functions.atoi(colcntS);


					String totcolcntS = returnV.elementAt(ncI).toString();
					if (totcolcntS == null)
					{
						totcolcntS = "";
					}
					totcolcntS = totcolcntS.trim();
					if (totcolcntS.equals(""))
					{
						totcolcntS = "0";
					}
					int totcolI = Functions.atoi(totcolcntS);
					totcolI = (totcolI + currcoltotI);

					String tS = String.valueOf(totcolI).toString();
					if (tS == null)
					{
						tS = "";
					}
					tS = tS.trim();
					if (tS.equals("0"))
					{
						tS = "";
					}
					if (!tS.equals(""))
					{
						returnV.setElementAt(tS, ncI);
					}

				}//end for all cols
			} //end row not null

		}//end try
		catch (Exception accumschtot)
		{
			System.out.println("in method 'accumSchTotals' of stHomeroomLoadCntbyGrade_JasterVers.java, exception accumschtot is:  " + accumschtot.toString());

		}//end catch
		if ((returnV == null) || (returnV.size() < 1))
		{
			returnV = new Vector(1, 1);
			for (int aI = 0; aI < mystustableheadersV.size(); aI++)
			{
				returnV.addElement("");
			}
		}
		return returnV;

	}//end method accum sch totals


	/**
	 * Sums a school totals row into the grand total the same way accumSchTotals does, creating on
	 * first use a row labelled "GRAND TOTAL:" in column 0. Summing starts at column 2, so the
	 * school number in column 1 of a totals row is not carried over and stays blank here.
	 */
	Vector accumGrandTotals(Vector oldgdtallineV, Vector schoolttllineV)
	{
		Vector gdreturnV = (Vector)oldgdtallineV.clone();

		try
		{
			if ((gdreturnV == null) || (gdreturnV.size() < 1))
			{
				//this the very first so create a blank vector
				for (int aI = 0; aI < mystustableheadersV.size(); aI++)
				{
					gdreturnV.addElement("");
				}
				gdreturnV.setElementAt("GRAND TOTAL:", 0);
				
			}


			if (schoolttllineV != null)
			{
				for (int ncI = 2; ncI < schoolttllineV.size(); ncI++)
				{
					String colcntS = schoolttllineV.elementAt(ncI).toString();
					if (colcntS == null)
					{
						colcntS = "";
					}
					colcntS = colcntS.trim();
					if (colcntS.equals(""))
					{
						colcntS = "0";
					}
					int currcoltotI = Functions.atoi(colcntS);

					String totcolcntS = gdreturnV.elementAt(ncI).toString();
					if (totcolcntS == null)
					{
						totcolcntS = "";
					}
					totcolcntS = totcolcntS.trim();
					if (totcolcntS.equals(""))
					{
						totcolcntS = "0";
					}
					int totcolI = Functions.atoi(totcolcntS);
					totcolI = (totcolI + currcoltotI);

					String tS = String.valueOf(totcolI).toString();
					if (tS == null)
					{
						tS = "";
					}
					tS = tS.trim();
					if (tS.equals("0"))
					{
						tS = "";
					}
					if (!tS.equals(""))
					{
						gdreturnV.setElementAt(tS, ncI);
					}
				}//end for all cols
			} //end row not null
		}//end try
		catch (Exception accumschtot)
		{
			System.out.println("in method 'accumGrandTotals' of stHomeroomLoadCntbyGrade_JasterVers.java, exception accumschtot is:  " + accumschtot.toString());

		}//end catch

		if ((gdreturnV == null) || (gdreturnV.size() < 1))
		{
			//this the very first so create a blank vector
			gdreturnV = new Vector(1,1);
			for (int aI = 0; aI < mystustableheadersV.size(); aI++)
			{
				gdreturnV.addElement("");
			}
			gdreturnV.setElementAt("GRAND TOTAL:", 0);
			
		}


		return gdreturnV;

	}//end method accum grand totals



	/**
	 * Reads one grouped record as homeroom, school, grade and count, the order createstuvector
	 * indexes. Nulls become blank, and a one-character grade is padded, so "5" becomes "05" and
	 * matches a header; "-1" is already two characters. The school is cut to 6 characters, the
	 * grade to 2 and the homeroom to 35. A read failure sets stureaderrBool, shows a message and
	 * returns whatever was added so far.
	 */
	Vector readstuelem(ResultSet mystusRS)
	{   
		Vector returnV = new Vector(1,1);
		try
		{ 
			String mcntS = mystusRS.getString("cnt");
			String gdS = mystusRS.getString("stgrade");
			String hroomS = mystusRS.getString("sthomeroom");
			String schS = mystusRS.getString("stschool");
			
			mcntS = (mcntS == null ? "" : mcntS.trim());
            gdS  = (gdS== null ? "": gdS.trim());
            
            //pad single digit grades to two digits
            if ((!gdS.equals("")) && gdS.length() < 2)
            {
            	gdS = "0"+gdS;
            }
            hroomS  = (hroomS== null ? "": hroomS.trim());
            schS  = (schS== null ? "": schS.trim());
            
            
            //truncate the schnum,and hroom if needed to force widths:
            schS = truncatestring(schS, 6);
            
            gdS = truncatestring(gdS, 2);
            hroomS = truncatestring(hroomS,35);
            
            
            returnV.addElement(hroomS);
			returnV.addElement(schS);
			returnV.addElement(gdS);
			
			returnV.addElement(mcntS);

		}//end try reading fields
		catch (Exception readstudbaseelem)
		{
			System.out.println("in method 'readstuelem', exception readstudbaseelem is:  " + readstudbaseelem.toString());
			stureaderrBool = true;

			new showDialog(this.getContentPane(), "Problem accessing the student information.\n\nStopping the program.\n\nERROR:\n\n" + readstudbaseelem.toString(), true);

		}//end catch read fields
		return returnV;
	}//end method readstuelem



	/**
	 * Treats null as empty, trims, and keeps at most maxlenI characters; for example, "ROOM 12"
	 * with 4 gives "ROOM".
	 */
	String truncatestring(String instrS, int maxlenI)
	{
		String rstrS = instrS;
		if (rstrS == null)
		{
			rstrS = "";
		}
		rstrS = rstrS.trim();


		try
		{
			if (rstrS.length() > maxlenI)
			{
				rstrS = rstrS.substring(0,maxlenI);

			}
		}
		catch (Exception truncstr)
		{
			System.out.println("in method 'truncatestring', exception 'truncstr' is:  " + truncstr.toString());
		}
		return rstrS;
	}



	/**
	 * Shows a table with one row of blank cells, one per header, so the headers stay visible when
	 * there is no data.
	 */
	void createblankstutable(Container inpane)
	{
		try
		{
			Vector colsV = new Vector(1,1);
			Vector blankTableV = new Vector(1,1);
			colsV = new Vector(1,1);
			for (int y=0; y < mystustableheadersV.size(); y++)
			{
				colsV.addElement("");
			}//end create blank row
			blankTableV.addElement(colsV);

			showstutable(blankTableV,inpane);
		}//end try
		catch (Exception clearScnEx)
		{
			System.out.println("in 'createblankstutable', Exception clearScnEx is:  " + clearScnEx.toString());
		}
	}//end clear screen





	/**
	 * Replaces the table. The old scroll pane is removed, and a new model is built from the row
	 * Vectors and headers and wrapped in a TableSorter. The result is shown in a new JTable and
	 * scroll pane whose viewport is the panel's current width less 20 and height less 50 pixels.
	 */
	void showstutable(Vector tablesInfoV, Container inpane)
	{

		try
		{
			try
			{
				stuTablePanel.remove(stuTableSP);
			}
			catch (Exception scrollRmEx){}
			stusTbl.removeAll();
			stuTablePanel.revalidate();
			stuTablePanel.repaint();

			DefaultTableModel dtm = new DefaultTableModel(tablesInfoV, mystustableheadersV);
			
			noschedTblSorter = new TableSorter(dtm);

			stusTbl = new JTable(noschedTblSorter);
			noschedTblSorter.sortLastRowBool = false;

			// Selecting checkStuBlockChangeTo sets the sorter's editing flag, and a press on the
			// table header clears it again below.
			checkStuBlockChangeTo.addChangeListener(new ChangeListener()
			{
				public void stateChanged(ChangeEvent e)
				{
					if (checkStuBlockChangeTo.isSelected())
					{
						noschedTblSorter.editing = true;
					}

				} //end press action
			}); //end checkStuBlockChangeTo changeListener


			noschedTblSorter.addMouseListenerToHeaderInTable(stusTbl, checkStuBlockChangeTo);

			stusTbl.getTableHeader().setReorderingAllowed(false);
			stusTbl.setSelectionBackground(new Color(204, 255, 255));
			stusTbl.setCellSelectionEnabled(false); //to allow copy row to a spreadsheet
			stusTbl.setRowSelectionAllowed(true);

			// Auto-resize is off so the fixed column widths set below are kept, and the scroll
			// pane scrolls sideways when the columns exceed the panel.
			stusTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			try
			{
				// Constructing the ExcelAdapter attaches it to the new table; the instance itself
				// is not used afterwards.
				ExcelAdapter myAd = new ExcelAdapter(stusTbl);
			}
			catch (Exception setexceladapter)
			{
				System.out.println("exception setexceladapter is:  " + setexceladapter);
				new showDialog(this.getContentPane(), "Unable to attach the Excel Adapter to the table.\n\nERROR:\n\n" + setexceladapter.toString(), true);
			}



			stuTableSP = new JScrollPane(stusTbl,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED ,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			int stupanelwidthI = stuTablePanel.getWidth();
			int stupanelheightI = stuTablePanel.getHeight();
			stusTbl.setPreferredScrollableViewportSize(new Dimension((stupanelwidthI - 20),(stupanelheightI - 50)));
			JTableHeader aHeader = stusTbl.getTableHeader();
			aHeader.setReorderingAllowed(false);
			aHeader.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					noschedTblSorter.editing = false;
				}
			});

			// Widths and tips are applied only after the new table exists, because they are looked
			// up through stusTbl.
			setstutblColumnSizesAndTipsAndTips();
			stuTablePanel.add(stuTableSP);


			stuTablePanel.revalidate();
			stuTablePanel.repaint();


			stuTablePanel.requestFocus();

		} //end try create scn
		catch (Exception allEx)
		{
			System.out.println("in 'createblankstutable', exception allEx is: " + allEx.toString());
			new showDialog(inpane, "Unable to show the student table on the screen.\n\nERROR:\n\n" + allEx.toString(), true);
		}
	}




	/**
	 * Sets the width and tooltip of each column, matching columns by the model index of their
	 * header name: homeroom 160, school 50, TOT 40, and OTH and each grade 35, each with a maximum
	 * of 300.
	 */
	void setstutblColumnSizesAndTipsAndTips()
	{
		try
		{
			TableColumn column = null;

			for (int ii = 0; ii < stusTbl.getModel().getColumnCount(); ii++)
			{
				column = stusTbl.getColumnModel().getColumn(ii);
				if (column != null)
				{
					DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

					if (column.getModelIndex() == this.getColNumByHeadName("HOMEROOM"))
					{
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(160);
						column.setWidth(160);
						renderer.setToolTipText("Homeroom teacher");
						column.setCellRenderer(renderer);
					}
					else if (column.getModelIndex() == this.getColNumByHeadName("SCH"))
					{
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(50);
						column.setWidth(50);
						renderer.setToolTipText("Student's school number");
						column.setCellRenderer(renderer);
					}
					else if (column.getModelIndex() == this.getColNumByHeadName("TOT"))
					{
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(40);
						column.setWidth(40);
						renderer.setToolTipText("Total count for this homeroom");
						column.setCellRenderer(renderer);
					}
					else if (column.getModelIndex() == this.getColNumByHeadName("OTH"))
					{
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(35);
						column.setWidth(35);
						renderer.setToolTipText("Count of students with invalid grade level");
						column.setCellRenderer(renderer);
					}

					else //all others
					{
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(35);
						column.setWidth(35);
						renderer.setToolTipText("Count of students with this grade level");
						column.setCellRenderer(renderer);
					}



				}  //end column not null
			}//end for all columns


			return;
		}
		catch (Exception e)
		{
			System.out.println("In 'setstutblColumnSizesAndTips' Exception e is:'" + e.toString());
			System.out.println("Table's columns will NOT be sized");
			return;
		}//end catch

	}//end method set table column sizes




	/**
	 * Searches the model's column names for an exact match after trimming. It returns the index,
	 * or -1 for blank input, no match or an error. Example: "TOT" gives 2 with the standard
	 * headers.
	 */
	int getColNumByHeadName(String headerS)
	{
		try
		{
			if (headerS == null)
			{
				headerS = "";
			}
			headerS = headerS.trim();
			if (!headerS.equals(""))
			{
				try
				{
					if (stusTbl.getModel().getColumnCount() > 0)
					{
						for (int nextCol = 0; nextCol < stusTbl.getModel().getColumnCount(); nextCol++)
						{
							String nextHeaderS = stusTbl.getModel().getColumnName(nextCol);
							if (nextHeaderS == null)
							{
								nextHeaderS = "";
							}
							nextHeaderS = nextHeaderS.trim();
							if (nextHeaderS.equals(headerS))
							{
								return nextCol;
							}
						} //end for all cols
						//no matching header column at all
						System.out.println("No matching column was found in method 'getColNumByHeadName' of 'stHomeroomLoadCntByGrade', returning -1:");
						return -1;
					} //end if more than zero columns
					else
					{
						return -1;
					} //end else zero columns
				}
				catch (Exception ee1)
				{
					System.out.println("Unable to process the HeaderTable in method 'getColNumByHeadName' of 'stHomeroomLoadCntByGrade', returning -1:\nexception is:\n\n" + ee1.toString());
					return -1;
				}
			} //end if headerS is not blank
			else
			{
				return -1;
			} //end else headerS is blank
		}
		catch (Exception ee)
		{
			System.out.println("Unable to get the column number in method 'getColNumByHeadName' of 'stHomeroomLoadCntByGrade', returning -1:\n exception is:\n\n" + ee.toString());
			return -1;
		}
	} //end method get column number by header name






	/**
	 * Chooses the default as-of date: the calendar start date if today is earlier, otherwise today
	 * as MM/dd/yyyy. Returns today when no start date exists or a date cannot be parsed, and an
	 * empty string on other failures; getSetup turns an empty result into today as well.
	 */
	String checkcurrvsstartdate()
	{
		String currdateS = "";
		try
		{

			String schstartdateS = getcalendarstartdate();
			if (schstartdateS == null)
			{
				schstartdateS = "";
			}
			schstartdateS = schstartdateS.trim();

			SimpleDateFormat dateform = new SimpleDateFormat();
			String dateformat = "MM/dd/yyyy";
			GregorianCalendar realDate = new GregorianCalendar();
			dateform.applyPattern(dateformat);
			currdateS = dateform.format(realDate.getTime());
			if (currdateS == null)
			{
				currdateS = "";
			}
			currdateS = currdateS.trim();
			if (schstartdateS.equals(""))
			{
				return currdateS;
			}
			
			GregorianCalendar  currDateGC = new GregorianCalendar();
			GregorianCalendar  schstartDateGC = new GregorianCalendar();

			FormatDate currfd = new FormatDate(currdateS);
			String currS = currfd.returnFormattedDate;
			FormatDate schdatefd = new FormatDate(schstartdateS);
			String schdateS = schdatefd.returnFormattedDate;
			
			if (currS == null)
			{
				currS = "";
			}
			currS = currS.trim();
			if (schdateS == null)
			{
				schdateS = "";
			}
			schdateS = schdateS.trim();

			
			if (currS.equals("") || schdateS.equals(""))
			{
				return "";
			}
			
			
			
			try
			{
			// Each date is parsed first as year, month, day from fixed positions 0-4, 5-7 and 8
			// onward, and on failure as month, day, year from positions 0-2, 3-5 and 6 onward.
			// GregorianCalendar months start at 0, hence the minus 1.
			currDateGC = new GregorianCalendar(Integer.parseInt(currS.trim().substring(0,4)),Integer.parseInt(currS.trim().substring(5,7)) - 1, Integer.parseInt(currS.trim().substring(8)));
			}
			catch (Exception createstartcalEx)
			{
				try
				{
				currDateGC = new GregorianCalendar(Integer.parseInt(currS.trim().substring(6)),Integer.parseInt(currS.trim().substring(0,2)) - 1, Integer.parseInt(currS.trim().substring(3,5)));
				}
				catch (Exception createcurrgddate)
				{
					System.out.println("in method 'checkcurrvsstartdate', exception createcurrgddate is:  " + createcurrgddate.toString());
					return currdateS;
				}
			}
			
			try
			{
				schstartDateGC = new GregorianCalendar(Integer.parseInt(schdateS.trim().substring(0,4)), Integer.parseInt(schdateS.trim().substring(5,7)) - 1, Integer.parseInt(schdateS.trim().substring(8)));
				}
				catch (Exception createstartcalEx)
				{
					try
					{
						schstartDateGC = new GregorianCalendar(Integer.parseInt(schdateS.trim().substring(6)), Integer.parseInt(schdateS.trim().substring(0,2)) - 1, Integer.parseInt(schdateS.trim().substring(3,5)));
					}
					catch (Exception createschstartgddate)
					{
						System.out.println("in method 'checkcurrvsstartdate', exception createschstartgddate is:  " + createschstartgddate.toString());
						return currdateS;
					}
				}
			
			
			try
			{
				if (currDateGC.before(schstartDateGC))
				{
					// The start date is returned as read from the calendar table, not reformatted.
					return schstartdateS;
				}
				else
				{
					return currdateS;
				}
			}
			catch (Exception compsdate)
			{
				System.out.println("in method 'checkcurrvsstartdate', exception compsdate is:  " + compsdate.toString());
				return "";
			}
			
			
			
		}
		catch (Exception checkcurrdateerr)
		{
			System.out.println("in method 'checkcurrvsstartdate', exception checkcurrdateerr is:  " + checkcurrdateerr.toString());
			return "";
		}


	}


	/**
	 * Reads clstart from the first calendar row for the stored year, district and school with
	 * cltype '10'. Returns an empty string when there is no such row or the query fails.
	 */
	String getcalendarstartdate()
	{

		try
		{
			ResultSet calendarRS = null;
			PreparedStatement genPS = null;
			try
			{
				String selS = "select clstart from calendar where clyear=? and cldistrict=? and clschool=?  and cltype = '10' ";

				genPS = dl.prepareStatement(selS,false);
				genPS.setString(1,uYearS);
				genPS.setString(2,uDistrictS);
				genPS.setString(3,uSchoolNumberS);

				if (debugBool)
				{
					System.out.println("query to get calendar records:  " + genPS.toString());
				}
				calendarRS = genPS.executeQuery();

			}
			catch (Exception readcalendareerr)
			{
				System.out.println("in method 'getcalendarstartdate', exception 'readcalendareerr' is:  " + readcalendareerr.toString());
				readcalendareerr.printStackTrace();
				return "";
			}
			if ((calendarRS == null) || (!calendarRS.first()))
			{
				return "";
			}
			String csdateS = calendarRS.getString("clstart");
			if (csdateS == null)
			{
				csdateS = "";
			}
			csdateS = csdateS.trim();
			return csdateS;
		}
		catch (Exception getcalstartdate)
		{
			System.out.println("in method 'getcalendarstartdate', exception getcalstartdate is:  " + getcalstartdate.toString());
			return "";
		}
	}




	/**
	 * Converts digits typed without slashes into slashed form: six digits become two, slash, two,
	 * slash, two, and eight digits without a slash become two, two and four. It then opens
	 * GetADate with the text and writes the picked date back in the 00/00/0000 layout through
	 * FormatDate and MiscFunctions.makeDate.
	 */
	void showDate(JTextField datetxt, Container inpane)
	{

		String curDateStr = datetxt.getText();

		try
		{
			if (curDateStr.length() == 6)
			{
				String month = curDateStr.substring(0,2);
				String day = curDateStr.substring(2, 4);
				String year = curDateStr.substring(4,6);
				curDateStr = month + "/" + day + "/" + year;
			}
			else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
			{
				String month = curDateStr.substring(0,2);
				String day = curDateStr.substring(2, 4);
				String year = curDateStr.substring(4,8);
				curDateStr = month + "/" + day + "/" + year;
			}
			if (curDateStr != null)
			{
				curDateStr = curDateStr.trim();
			}

			GetADate newDate = new GetADate(curDateStr);
			String newDateStr = newDate.UsersInputDate;
			if (newDateStr ==  null)
			{
				newDateStr = "";
			}
			FormatDate fd = new FormatDate(newDateStr);
			String formDateStr = fd.returnFormattedDate;

			String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);        // 00/00/0000  format
			datetxt.setText(finDateStr);
		}//end
		catch (Exception showgetasofdateerr)
		{
			System.out.println("exception showgetasofdateerr is:  " + showgetasofdateerr);
			if (inpane != null)
			{
				try
				{
					new showDialog(inpane, "Unable to show the date dialog", true);
				}
				catch (Exception showasofdateerrdia){}
			}

		}


	}





	/**
	 * Refills one grade box from the sponsor grades for the given year, district and school,
	 * skipping the lookup if any of them is blank, and otherwise falling back to -1 through 12
	 * plus 99. The from box then selects the first non-blank entry and the to box the last, with
	 * -1 and 99 as defaults.
	 */
	void refreshgdcombos(String myyrS,String mydistS, String myschnumS, JComboBox ingdboxCB, boolean fromgdBool)
	{
		try
		{
			Vector gdV = new Vector(1,1);
			if (myyrS == null)
			{
				myyrS = "";
			}
			myyrS = myyrS.trim();
			
			if (mydistS == null)
			{
				mydistS = "";
			}
			mydistS = mydistS.trim();
			
			if (myschnumS == null)
			{
				myschnumS = "";
			}
			myschnumS = myschnumS.trim();
			
			
			if (ingdboxCB == null)
			{
				System.out.println("in method 'refreshgdcombos', unable to refresh");
				System.out.println("the combobox b/c it is null");
				return;
			}
			
			//ok to continue:
			if ((!myyrS.equals("")) && (!mydistS.equals("")) && (!myschnumS.equals("")))
			{
				scGetSponsorGrades sg = new scGetSponsorGrades(master);
				gdV = sg.getsponsorgrades(myyrS, mydistS, myschnumS);
				sg = null;
			}
			
			String lowgdS = "-1";
			String highgdS = "99";
			
			if ((gdV == null) || (gdV.size() < 1))
			{
				gdV.addElement("-1");
				gdV.addElement("00");
				gdV.addElement("01");
				gdV.addElement("02");
				gdV.addElement("03");
				gdV.addElement("04");
				gdV.addElement("05");
				gdV.addElement("06");
				gdV.addElement("07");
				gdV.addElement("08");
				gdV.addElement("09");
				gdV.addElement("10");
				gdV.addElement("11");
				gdV.addElement("12");
				gdV.addElement("99");
			}
			
			try
			{
				// Changing the items or the selection can fire the box's action listener set in
				// getSetup, whose range check keeps from no higher than to.
				ingdboxCB.removeAllItems();
			}
			catch (Exception clearoldboxlist)
			{
				System.out.println("in method 'refreshgdcombos()', exception clearoldboxlist is:  " + clearoldboxlist);
				System.out.println("was trying to remove all combobox list items");
			}
			
			
			// Blank entries are skipped, so a blank first or last entry leaves the corresponding
			// default of -1 or 99 selected.
			for (int tI=0; tI < gdV.size(); tI++)
			{
				String gS = "";
				gS = gdV.elementAt(tI).toString();
				if (gS == null)
				{
					gS = "";
				}
				gS = gS.trim();
				if (!gS.equals(""))
				{
					if (tI == 0)
					{
						lowgdS = gS;
					}
					if (tI == gdV.size()-1)
					{
						highgdS = gS;
					}
					ingdboxCB.addItem(gS);
				}
					
				
			} //end for all 
			
			try
			{
			if (fromgdBool)
			{
				ingdboxCB.setSelectedItem(lowgdS);
			}
			else
			{
			ingdboxCB.setSelectedItem(highgdS);
			}
			ingdboxCB.setMaximumRowCount(gdV.size());
			}
			catch (Exception seldefnewgd)
			{
				System.out.println("in method 'refreshgdcombos(), exception seldefnewgd is:  " + seldefnewgd.toString());
			}
			
			ingdboxCB.repaint();
			ingdboxCB.revalidate();
			
			
		}//end try refresh boxes
		catch (Exception refreshgdboxes)
		{
			System.out.println("in method 'refreshgdcombos', exception refreshgdboxes is:  " + refreshgdboxes.toString());
			System.out.println("was trying to fresh the grade boxes since the user");
			System.out.println("changed the year, district, or school number");
		}
		
		
	}






	/**
	 * Lists the distinct districts in sysfile for the given year, or the current year when it is
	 * blank, in sorted order. When none are found it shows a message, and it then falls back to
	 * the login district, so the returned list always has at least one entry.
	 */
	Vector getDists(String inyearS)
	{ 
		Vector distV = new Vector(1,1);

		try
		{

			//check inyearS for blank
			if (inyearS == null)
			{
				inyearS = "";
			}
			inyearS = inyearS.trim();

			String tschoolYearS = inyearS;

			if (tschoolYearS.equals(""))
			{
				GetCurrYear gc = new GetCurrYear();
				tschoolYearS = gc.getDate();
				gc = null;
			}
			if (tschoolYearS == null)
			{
				tschoolYearS = "";
			}
			tschoolYearS = tschoolYearS.trim();


			java.lang.String queryS = "select distinct sydistrict from sysfile where syyear = '" + tschoolYearS + "' order by sydistrict";
			
			java.sql.ResultSet resSysfileRS = null;
			try
			{
				resSysfileRS = dl.executeQuery(queryS,false);
			}
			catch (Exception rsEx)
			{
				System.out.println("rsEx is: " + rsEx.toString() + " - in 'getDists'");
				System.out.println("queryS is: " + queryS);
				new showDialog(thisPane, "Unable to get districts from the sysfile.\nPossible problem with the query.\nContact your system administrator.", true);
			}

			try
			{
				if ((resSysfileRS != null) && (resSysfileRS.first()))
				{
					do
					{
						String mDistS = resSysfileRS.getString("sydistrict");

						if (mDistS == null)
						{
							mDistS = "";
						}
						mDistS = mDistS.trim();
						distV.addElement(mDistS);

					}
					while(resSysfileRS.next());
				}
				else
				{
					String msgS = "No district(s) found in the sysfile file for:\n\nYear:  " + tschoolYearS;
					new showDialog(this.getContentPane(), msgS, true);
					msgS = null;
				}
			}
			catch (Exception processRSEx)
			{
				System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
				new showDialog(thisPane, "Unable to get districts for selection.\nContact your system administrator.\n\nERROR:\n\n" + processRSEx.toString(), true);
			}
		} //end outer try
		catch (Exception e)
		{
			System.out.println("Exception e is: " + e.toString() + " in - getDists");
			new showDialog(thisPane, "Unable to get district numbers.\nContact your system administrator.\n\nERROR:\n\n" + e.toString());
		}
		if ((distV == null) || (distV.size() < 1))
		{
			distV.addElement(schoolDistrictS);
		} //end if no districts read
		
		return distV;
	}




	/**
	 * Builds the school list from sponsor rows for the year (the current year when blank) and the
	 * login district. For "700" it starts with ALL and lists every school in the district;
	 * otherwise the query is limited to the login school. When nothing is found it falls back to
	 * ALL or the login school.
	 */
	Vector getmyschools(String inyearS)
	{ 
		Vector schoolsV = new Vector(1,1);

		try
		{


			if (schoolNumberS.equals("700"))
			{
				schoolsV.addElement("ALL");
			} //end if


			//check inyearS for blank
			if (inyearS == null)
			{
				inyearS = "";
			}
			inyearS = inyearS.trim();

			String tschoolYearS = inyearS;

			if (tschoolYearS.equals(""))
			{
				GetCurrYear gc = new GetCurrYear();
				tschoolYearS = gc.getDate();
				gc = null;
			}

			if (tschoolYearS == null)
			{
				tschoolYearS = "";
			}
			tschoolYearS = tschoolYearS.trim();


			java.sql.PreparedStatement rPS = null;
			java.sql.ResultSet sponsorRS = null;

			try
			{
				String queryS = "select distinct spschool from sponsor where spyear=? and spdistrict=? ";
				// The school filter and its third parameter are added under the same condition, so
				// the number of placeholders matches the values bound.
				if (!schoolNumberS.equals("700"))
				{
					queryS += "and spschool=? ";
				}
				queryS += "order by spschool";
				
				rPS = dl.prepareStatement(queryS,false);
				rPS.setString(1,tschoolYearS);
				rPS.setString(2,schoolDistrictS);
				
				if (!schoolNumberS.equals("700"))
				{
					rPS.setString(3,schoolNumberS);
				}
				
				System.out.println("query to select schools from sponsor:  " + rPS.toString());
				
				sponsorRS = rPS.executeQuery();
			}
			catch (Exception rsEx)
			{
				System.out.println("exception rsEx in 'getmyschools' is:  " + rsEx.toString());
				JOptionPane.showMessageDialog(this, "Problem reading in the schools from the sponsor file.\n\nERROR:\n\n" + rsEx.toString(), "PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE);

			}
			if ((sponsorRS != null) && (sponsorRS.first()))
			{
				try
				{
					Vector distCodes = new Vector(1,1);
					do
					{
						String nextSchNumS = sponsorRS.getString("spschool");
						if (nextSchNumS == null)
						{
							nextSchNumS = "";
						}
						nextSchNumS = nextSchNumS.trim();
						if (!nextSchNumS.equals(""))
						{
							schoolsV.addElement(nextSchNumS);
						}

					}
					while(sponsorRS.next());
				}
				catch (Exception processRSEx)
				{
					System.out.println("processRSEx is: " + processRSEx.toString() + "\n - in 'getmyschools'");
					new showDialog(this.getContentPane(), "Unable to get schools for selection.\nContact your system administrator.\n\nERROR:\n\n" + processRSEx.toString(), true);
				}
			}
			else
			{
				String msgS = "No school(s) found in the sponsor file for:\n\nYear:  " + tschoolYearS + "\nDistrict:  " + schoolDistrictS;
				if (!schoolNumberS.equals("700"))
				{
					msgS += "\nSchool:  " + schoolNumberS;
				}

				new showDialog(this.getContentPane(), msgS, true);
				msgS = null;

			}
		}//end try
		catch (Exception e)
		{
			System.out.println("Exception e is: " + e.toString() + "\n - in getmyschools");
			new showDialog(this.getContentPane(), "Unable to get school numbers.\nContact your system administrator.\n\nERROR:\n\n" + e.toString(), true);
			schoolsV = new Vector(1,1);
		}
		if (schoolsV == null)
		{
			schoolsV = new Vector(1,1);
		}
		if ( schoolsV.size() < 1) 
		{
			if (schoolNumberS.equals("700"))
			{
				schoolsV.addElement("ALL");
			}
			else
			{
				schoolsV.addElement(schoolNumberS);
			}
		}

		return schoolsV;
	} //end GET MY SCHOOLS METHOD


	/**
	 * Lists four two-part year codes around the current one and, as a side effect, sets uYearS to
	 * the current year. Starting from the first two digits it goes two years back, adding 100
	 * below 12 so the value cannot go negative, and each code joins a two-digit year with the next
	 * one. Example: a current year starting "08" gives 0607, 0708, 0809, 0910; one starting "01"
	 * gives 9900, 0001, 0102, 0203.
	 */
	Vector getYears(Container inPane)
	{

		Vector yrsV = new Vector(1,1);
		try
		{


			GetCurrYear gc = new GetCurrYear();
			String tschoolYearS = gc.getDate();
			gc = null;

			if (tschoolYearS == null)
			{
				tschoolYearS = "";
			}
			tschoolYearS = tschoolYearS.trim();
			uYearS = tschoolYearS;


			boolean useNextYrBool = false;
			int lastyr = 0;

			lastyr = Integer.parseInt(tschoolYearS.substring(0,2));
			if (lastyr < 12)
			{
				lastyr = lastyr + 100;
			}
			lastyr = lastyr - 2;   // two years back

			for (int a = 0; a < 4; a++)
				{
				if (lastyr >= 100) {lastyr = lastyr - 100;  }
				String stuyear = Integer.toString(lastyr);
				int yearLen = stuyear.length();
				for (int b = yearLen; b < 2; b++)
					{
					stuyear = "0" + stuyear;
					}
				int nextyr = lastyr + 1;
				if (nextyr >= 100)
					{
					nextyr = nextyr - 100;
					}
				String stunyear = Integer.toString(nextyr);
				yearLen = stunyear.length();
				for (int b = yearLen; b < 2; b++)
					{
					stunyear = "0" + stunyear;
					}
				stuyear = stuyear + stunyear;
				if (stuyear == null)
				{
					stuyear = "";
				}
				stuyear = stuyear.trim();
				yrsV.addElement(stuyear);


				//finally increase
				lastyr++;

			} //end for 4 years

		}
		catch (Exception getyearserr)
		{
			System.out.println("in method 'getYears()', exception getyearserr is:  " + getyearserr.toString());
			new showDialog(inPane,"Problem generating list of years to use.\n\nERROR:\n\n" + getyearserr.toString(), true);

		}
		return yrsV;
	}//end method get years




	/**
	 * Runs the grouped count query: one row per school, trimmed homeroom and grade, with the
	 * number of students, for uYearS and uDistrictS, one school unless inschS is ALL or blank, and
	 * the grade range. With Active Only and a date, a student counts only when stedate is null or
	 * on or before that date and stldate is null or after it. Rows are ordered by school, homeroom
	 * and grade, the order createstuvector depends on. Returns null on failure.
	 */
	ResultSet getStus(Container inpane,String inschS)
	{

		ResultSet returnRS = null;


		if (inschS == null)
		{
			inschS = "";
		}
		inschS = inschS.trim();

		
		// A null homeroom is read as '' and the others are trimmed, and the grouping uses the same
		// value, so null, blank and padded homerooms group together.
		String selectS = "select count(stsidno) as cnt,stschool,CASE when sthomeroom is null then '' else btrim(sthomeroom) END as sthomeroom,stgrade from stu0001 where styear=? and stdistrict=? ";


		if (!inschS.equals("ALL"))
		{
			if (!inschS.equals(""))
			{
				selectS += "and stschool=? ";
			}
		}
		
		
		// Grades are compared as numbers after to_number, so a stored "05" is compared as 5
		// against the integer bounds bound below.
		selectS += "and (to_number(stgrade,'00')>=? and to_number(stgrade,'00')<=?) ";

		
		boolean useactiveBool = false;
		String tdateS = "";
		if ( activeCB.isSelected())
		{
		tdateS = asofsetupT.getText();
		
		if (tdateS == null)
		{
			tdateS = "";
		}
		tdateS = tdateS.trim();
		if (!tdateS.equals(""))
		{
			selectS += " and (stedate is null or stedate <= to_date(?,'MM/DD/YYYY')) " + " and (stldate is null or stldate  > to_date(?,'MM/DD/YYYY')) ";
			useactiveBool = true;
		}
		}

		selectS += "group by stschool,CASE when sthomeroom is null then '' else btrim(sthomeroom) END,stgrade order by stschool,sthomeroom,stgrade";


		PreparedStatement stuPS = null;
		try
		{		 
			stuPS = dl.prepareStatement(selectS,false);
			stuPS.setString(1,uYearS);
			stuPS.setString(2,uDistrictS);
			// Placeholders are numbered in the order the clauses were appended. Example: one
			// school with a date uses 1 year, 2 district, 3 school, 4 and 5 grades, 6 and 7 date;
			// with ALL, the grades move to 3 and 4 and the dates to 5 and 6.
			int ndxI = 3;
			if (!inschS.equals("ALL"))
			{
				if (!inschS.equals(""))
				{
					stuPS.setString(ndxI,inschS);
					ndxI++;
				}
			}
			
			// Integer.parseInt needs the grade text to be a plain integer such as -1 or 12; other
			// text throws and ends in the access failure message.
			stuPS.setInt(ndxI,Integer.parseInt(uGradeS));
			ndxI++;
			stuPS.setInt(ndxI,Integer.parseInt(uToGradeS));
			ndxI++;
			
            if (useactiveBool)
			{
            	stuPS.setString(ndxI,tdateS);
            	ndxI++;
            	stuPS.setString(ndxI,tdateS);
            	ndxI++;

			}
            if (debugBool)
    		{
            	System.out.println("in method 'getStus()', query to get homerooms is:  " + stuPS.toString());
    		}
            returnRS = stuPS.executeQuery(); 
            
		}
		catch (Exception getStusEx)
		{
			System.out.println("in 'getStus()', exception getStusEx is:  " + getStusEx);
			System.out.println("query in 'getStus()' was:  " + selectS);
			new showDialog(inpane, "Unable to access student records", true);
			returnRS = null;
		}

		return returnRS;
	}





	/**
	 * Drops references to the frame's fields and turns off debug output. After it runs, handlers
	 * that read these fields would find nulls, which is why Quit calls it just before disposing
	 * the frame.
	 */
	void closeall()
	{

		// NULL OUT ALL GLOBAL VARS
		try
		{
			debugBool = false;

			master = null;
			schoolDistrictS = null;
			schoolNumberS = null;
			schoolNameS = null;
			Permit = null;
			uYearS = null;
			uDistrictS = null;
			uSchoolNumberS = null;
			uGradeS = null;
			uToGradeS = null;
			
			userasofdateS = null;

			mystustableheadersV = null;


			stuTablePanel = null;
			stuTableSP = null;
			stusTbl = null;
			noschedTblSorter = null;

			checkStuBlockChangeTo = null;


			yearC = null;
			schoolC = null;
			districtC = null;
			gradeC = null;
			
			gradeToC = null;

			toplabelS = null;

			topinfoL = null;


			activeCB = null;
			asofsetupT = null;
			hasKP = false;

			panelbg = null;
			yellowColor = null;
			greenColor = null;
			screenWidth = 0;
			screenHeight = 0;



			thisPane = null;


		}
		catch (Exception closeallerr)
		{
			System.out.println("in method 'closeall', exception closeallerr is:  " + closeallerr.toString());
		}




	} //end closeall




	/**
	 * Returns the fixed text appended to the frame and setup dialog titles.
	 */
	String getVersion(){
		return "v08.30.10.1 MLM";
	}



}
