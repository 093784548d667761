/*
 * Collects report-card print options in a Swing frame, selects matching students from stu0001 and
 * transcpt, and prints reports for the students left checked. The constructor resolves site
 * numbers and permission, reads sysfile and sponsor rows, builds the option and selection grids,
 * restores settings from four .dat files under the user's jpams folder, then shows three modal
 * notices. runQuery, getClassRoster or find1B_actionPerformed leave SQL in querystrSQL for
 * loadTable, which builds a checkable student table. processTable then runs ActualTask on a worker
 * thread while a Timer watches the shared current and lengthOfTask counters. saveSetup must write
 * lines in the order loadLastRan reads them.
 */
package pams.transcript;

import PamsCoreLib.misc.isInCodeStore;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.Book;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.grades.grCurrentGPA;
import pams.grades.grGradeAssistant;
import pams.grades.grSwingWorker;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.miscCDate;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.misc.stFindBox;
import pams.sped.miscIsJsped;

/**
 * The frame is its own MouseListener so one mousePressed handler can serve the course table and
 * both attendance date fields. The buttons register it too, but mousePressed takes no action for
 * them, and the other four mouse callbacks are empty.
 */
@SuppressWarnings("unchecked")
public class trReportCard extends JFrame implements MouseListener
{
	/**
	 * Shown in the window title through getVersion and in the Help button tooltip set by
	 * setToolTips.
	 */
	private static final String VERSION = "08.29.2014 XYZ";
	private static final String PROGRAM = "Report Cards";
	private static final String CATEGORY = "Grades";

	/**
	 * Created in the constructor only after the permission check passes, and reused by the query
	 * methods below; the permission-denied path returns before it exists.
	 */
	private DataLink dLink;	// Database Link
	
	/**
	 * Rebuilt by loadTable on each run from the as-of date. It is consulted by the selection
	 * filter there and again by ActualTask when JSped lookups are not in use.
	 */
	isInCodeStore inSpec = null;
	/**
	 * Created by loadTable only when runQuery left a non-empty club or sport code. Otherwise an
	 * older object may remain, but the filter skips it because the matching code string is empty.
	 */
	isInCodeStore inClubs = null;
	isInCodeStore inSports = null;
	/**
	 * Reset to empty by runQuery and set to the first three characters of the Club/Sport choices.
	 * loadTable wraps a non-empty value in single quotes before passing it on as a code list.
	 */
	String club = "";
	String sport = "";

	/**
	 * Construction order matters. getSysfile sets schoolYear and the sysfile site numbers before
	 * getSponsorFile queries with them. The two message dialogs must create jta and jtaBottom
	 * before loadLastRan writes into them. setToolTips needs the buttons and boxes made by the
	 * panel builders. Because the three notices are modal, the constructor returns only after the
	 * user has dismissed each one.
	 */
	public trReportCard(Master m)
	{	
		this.master = m;

		// With the master's pk flag equal to Y, the permission level and site numbers come from
		// secadd. Any other value uses the fixed values in the else branch with read-write
		// permission.
		if(m.pk.equalsIgnoreCase("Y"))
		{
			hasKP = true;

			secadd thisAdd = new secadd(m,"Grades","Report Cards");
			this.Permit = thisAdd.passType;
			this.schoolNumberS = thisAdd.schoolNumberS;
			this.schoolDistrictS = thisAdd.schoolDistrictS;
			thisAdd = null;

			// A permission of NA shows a notice and returns before the DataLink, the listeners or
			// the panels exist, so the frame is never made visible. WindowAdapter has no dispose
			// method of its own, so the dispose call in windowClosing resolves to this frame's
			// dispose.
			if(this.Permit.equals("NA"))
			{
				JDialog messWindow = new JDialog();
				messWindow.setTitle("PERMISSIONS BLOCK");
				Container tempCon = messWindow.getContentPane();				
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(new Color(102,153,153));
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
				WarningMessage.setForeground(new Color(250,251,206));
				tempCon.add(WarningMessage);
				
				messWindow.addWindowListener(
					new WindowAdapter()
					{
						public void windowClosing(WindowEvent we)
						{
							dispose();
						}
					}
				);
	
				messWindow.setBounds(150,250,500,50);
				messWindow.setVisible(true);
	
				return;
					
			}

		}
		else
		{
			// A schoolDistrictS of 900 drops the district clause from the prepared queries below.
			// In setTablePanel it also sends the school boxes down the branch that lists the
			// schools found in sponsor.
			this.schoolNumberS = "700";
			this.schoolDistrictS = "900";
			this.Permit = "RW";
		}

		this.dLink = new DataLink(this.master);

		// Iconifying disposes the error dialog and closing runs cleanup. The first opening builds
		// the error dialog from the err_ messages gathered during construction and shows it if
		// gotError is set.
		addWindowListener(
			new WindowAdapter()
			{
				public void windowIconified(WindowEvent we)
				{
					mainProgram_windowIconified(we);
				}
				public void windowClosing(WindowEvent we)
				{
					mainProgram_windowClosing(we);
				}
				public void windowOpened(WindowEvent we)
				{
					mainProgram_windowOpened(we);
				}
			}
		);
		
		// Sets schoolYear from GetCurrYear, and schoolNumber and districtNumber from the last
		// sysfile row. When hasKP is set, the next step replaces the site numbers with the secadd
		// values.
		this.getSysfile();

		if(this.hasKP)
		{
			this.schoolNumber = this.schoolNumberS;
			this.districtNumber = this.schoolDistrictS;
		}

		// Queries sponsor with schoolYear, schoolNumber and schoolDistrictS, so it must follow the
		// two steps above. A missing row records err_3 and sets gotError.
		this.getSponsorFile();

		// Runs before setProgramTitle, whose null checks give schoolName and schoolNumber fallback
		// values that setTablePanel then compares.
		this.setScreenSize();
		this.setProgramTitle();

		// setTablePanel fills the grade boxes from the sponsor flags and ends by calling
		// loadStudentBoxes, so it needs the sponsor data and the school list it builds itself.
		this.setTablePanel();
		this.setButtonPanel();
		this.setConPane();

		// The frame is shown before the message dialogs get their content; those dialogs stay
		// hidden until their buttons are pressed.
		this.setVisible(true);

		this.principalMessageDialog();
		this.bottomMessageDialog();
		
		// Runs after all boxes and text areas exist and overrides the defaults chosen while
		// building them.
		this.loadLastRan();

		this.setToolTips();
		
		// Each notice is modal and closes only through its OK button, so the three appear one
		// after another.
		this.showRedBox();
		this.showRedBox2();
		this.showRedBox3();
	}


	public String getVersion()
	{
		return VERSION;
	}


	/**
	 * Uses the full screen width and the height minus one twenty-fifth. A 1920 by 1080 screen
	 * gives 1080 - 43 = 1037 pixels of height, since 1080/25 truncates to 43.
	 */
	public void setScreenSize()
	{
		this.screenHeight = (int)this.tk.getScreenSize().getHeight();
		this.screenWidth =  (int)this.tk.getScreenSize().getWidth();

		this.screenHeight -= this.screenHeight/25;
		this.setSize(this.screenWidth,this.screenHeight);
		
		return;

	}
	
	
	/**
	 * Missing sponsor data shows up here. A null name or number gets a placeholder, records err_5
	 * or err_6 and sets gotError, which later makes setTablePanel offer the full grade list.
	 */
	public void setProgramTitle()
	{
		this.setIconImage(this.tk.getImage("quads.gif"));

		if(this.schoolName==null)
		{
			this.schoolName ="No School Name";
			this.err_5 = "ERROR: Site Name Not In Sponsor Database";
			this.gotError = true;
		}

		if(this.schoolNumber==null)
		{
			this.schoolNumber ="000";
			this.err_6 = "ERROR: Site Number Not In Sponsor Database";
			this.gotError = true;
		}

		this.setTitle("Report Card                                  Site:"+this.schoolNumber+" "+this.schoolName+"trReportCard v"+getVersion());

		return;

	}


	/**
	 * Fills the content pane captured at field initialisation with a 7-row, 64-column text area
	 * and a Close button. The dialog sits 25 pixels from the right and 55 from the bottom: with a
	 * 1920 by 1037 frame size it opens at x 1145, y 782. Close only hides the dialog, so the text
	 * survives for saveSetup and ActualTask.
	 */
	public void principalMessageDialog()
	{
		this.principalMessage.setTitle("Principal Message");
		this.principalMessage.setBounds(this.screenWidth-750-25,this.screenHeight-200-55, 750,200);

		JPanel pPanel = new JPanel();
		pPanel.setBackground(this.YELLOW);

		this.jta = new JTextArea(7,64);
		this.jta.setPreferredSize(new Dimension(700,125));
		this.jta.setLineWrap(true);
		this.jta.setBorder(new BevelBorder(BevelBorder.LOWERED));
		miscButton closeB = new miscButton("Close");

		closeB.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					closeB_actionPerformed(e);
				}
			}
		);

		pPanel.add(jta);
		pPanel.add(closeB);

		this.pConPane.add(pPanel,null);

		return;

	}

	/**
	 * Same layout as principalMessageDialog for the bottom message. Its text area jtaBottom is
	 * saved to the third settings file and handed to each report as the second message.
	 */
	public void bottomMessageDialog()
	{
		this.bottomMessage.setTitle("Bottom Message");
		this.bottomMessage.setBounds(this.screenWidth-750-25,this.screenHeight-200-55, 750,200);

		JPanel bPanel = new JPanel();
		bPanel.setBackground(this.YELLOW);

		this.jtaBottom = new JTextArea(7,64);
		this.jtaBottom.setPreferredSize(new Dimension(700,125));
		this.jtaBottom.setLineWrap(true);
		this.jtaBottom.setBorder(new BevelBorder(BevelBorder.LOWERED));
		miscButton closeBottomB = new miscButton("Close");

		closeBottomB.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					closeBottomB_actionPerformed(e);
				}
			}
		);

		bPanel.add(jtaBottom);
		bPanel.add(closeBottomB);

		this.bConPane.add(bPanel,null);

		return;

	}


	/**
	 * Builds two 16-row grids: eastPanel holds print-format options and westPanel holds student
	 * selection criteria, added in that order to a one-row, two-column grid. Each loop index
	 * places one row, so the branch order is the top-to-bottom order on screen. After the loops it
	 * fills the school and grade boxes from sysfile and sponsor data and loads the starting and
	 * ending student names.
	 */
	public void setTablePanel()
	{
		this.tablePanel = new JPanel();
		this.tablePanel.setLayout(new GridLayout(1,2));
		this.tablePanel.setBackground(this.DK_GREEN);


		//EAST

		JPanel eastPanel = new JPanel(new GridLayout(16,0));
		eastPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		eastPanel.setBackground(this.GREEN);

		this.reportTypeL = new JLabel("Report Type To Print:");
		this.reportTypeL.setForeground(this.YELLOW);
		// Changing the report type runs reportTypeC_actionPerformed. The selected text itself is
		// passed unchanged to trReportCardDoc for each printed student.
		this.reportTypeC = new JComboBox(new Object[] {"Report Card","Final Report Card",
								"Progress Report","Report Card (PS Mail)",
								"Final Report Card (PS Mail)","Progress Report (PS Mail)"});

		this.reportTypeC.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					reportTypeC_actionPerformed(e);
				}
			}
		);

		this.reportTypeL.setToolTipText("<html><FONT COLOR='#000000'>PS Mailers are a self-mailer designed to be printed, z-folded, sealed, and<p>"+
										"mailed in much less time than conventional printing and mailing processes<p>"+
										"using envelopes.  It's a one-page document that <i>becomes the envelope.</i><p><p>"+
										
										"Pressure Sealed Mailers are used in combination with special folding and<p>"+
										"sealing equipment which activates the adhesive and causes the document to<p>"+
										"seal.<p><p>"+
										
										"Since PS Mailers are <i><u>single-page documents</u></i>, the reports are formatted to print<p>"+
										"only the top portion of the report card including the 7-line 'Principal Message'<p>"+
										"and the Absentee Summary (if selected).  The student & school's mailing address<p>"+
										"will be printed on the bottom third of the z-folded document.</FONT><p><p>"+
										
										"<FONT COLOR='#FF0000'>Information on <i>Pressure Sealed Mailers</i> can be found by searching the internet.</FONT></html>");
		
		this.reportTypeC.setToolTipText("<html><FONT COLOR='#000000'>PS Mailers are a self-mailer designed to be printed, z-folded, sealed, and<p>"+
										"mailed in much less time than conventional printing and mailing processes<p>"+
										"using envelopes.  It's a one-page document that <i>becomes the envelope.</i><p><p>"+
										
										"Pressure Sealed Mailers are used in combination with special folding and<p>"+
										"sealing equipment which activates the adhesive and causes the document to<p>"+
										"seal.<p><p>"+
										
										"Since PS Mailers are <i><u>single-page documents</u></i>, the reports are formatted to print<p>"+
										"only the top portion of the report card including the 7-line 'Principal Message'<p>"+
										"and the Absentee Summary (if selected).  The student & school's mailing address<p>"+
										"will be printed on the bottom third of the z-folded document.</FONT><p><p>"+
										
										"<FONT COLOR='#FF0000'>Information on <i>Pressure Sealed Mailers</i> can be found by searching the internet.</FONT></html>");


		JLabel courseOrderL = new JLabel("    Print Courses By:");
		courseOrderL.setForeground(this.YELLOW);
		// Its selected text is read for each student in ActualTask and passed to trReportCardDoc
		// as the course order.
		this.courseOrderC = new JComboBox(new Object[] {"Course Name Order","Class Period Order"});

		this.nameCheck = new JCheckBox("Show School Name");
		this.nameCheck.setBackground(GREEN);
		this.nameCheck.setForeground(this.YELLOW);
		
		this.scaleCheck = new JCheckBox("Show Grading Scale");
		this.scaleCheck.setBackground(GREEN);
		this.scaleCheck.setForeground(this.YELLOW);

		this.addressCheck = new JCheckBox("Show Address Line");
		this.addressCheck.setBackground(GREEN);
		this.addressCheck.setForeground(this.YELLOW);
	
		this.guardianCheck = new JCheckBox("Show Guardian Signature Line");
		this.guardianCheck.setBackground(GREEN);
		this.guardianCheck.setForeground(this.YELLOW);
	
		this.principalCheck = new JCheckBox("Show Principal Signature Line");
		this.principalCheck.setBackground(GREEN);
		this.principalCheck.setForeground(this.YELLOW);
		
		this.homeroomCheck = new JCheckBox("Show Homeroom Teacher");
		this.homeroomCheck.setBackground(GREEN);
		this.homeroomCheck.setForeground(this.YELLOW);
	
		this.counselorCheck = new JCheckBox("Show Counselor");
		this.counselorCheck.setBackground(GREEN);
		this.counselorCheck.setForeground(this.YELLOW);

		this.highlightCheck = new JCheckBox("Highlight Course Lines");
		this.highlightCheck.setBackground(GREEN);
		this.highlightCheck.setForeground(this.YELLOW);
		
		// format1 and format2 share a ButtonGroup, so selecting one clears the other. ActualTask
		// passes only format1's state, as show[15], while both states go to the fourth settings
		// file.
		this.format1 = new JRadioButton("Format 1");
		this.format1.setBackground(GREEN);
		this.format1.setForeground(this.YELLOW);

		this.format2 = new JRadioButton("Format 2");
		this.format2.setBackground(GREEN);
		this.format2.setForeground(this.YELLOW);

		ButtonGroup formatGroup = new ButtonGroup();
		formatGroup.add(this.format1);
		formatGroup.add(this.format2);
		this.format1.setSelected(true);

		this.format1.setToolTipText("<html><em><b>Columns Grouped By Types (default)</b></em><P>P1 P2 E1 E2 S1 S2 F1 P3 P4 E3 E4 S3 S4 F2</html>");
		this.format2.setToolTipText("<html><em><b>Columns Grouped By Terms</b></em><P>P1 E1 S1 P2 E2 S2 F1 P3 E3 S3 P4 E4 S4 F2</html>");
		
		JLabel attendFromL = new JLabel("Display The Below Items From");
		JLabel attendThruL = new JLabel("Thru");
		attendFromL.setForeground(this.YELLOW);
		attendThruL.setForeground(this.YELLOW);

		this.attendCheck = new JCheckBox("Absentee Detail");
		this.attendCheck.setBackground(GREEN);
		this.attendCheck.setForeground(this.YELLOW);
		
		this.attendSumCheck = new JCheckBox("Absentee Summary");
		this.attendSumCheck.setToolTipText("<html><FONT COLOR='#000000'><em><b>Absentee Summary</b></em><p>"+
										"Print summary line absentees based on date range above.<p>"+
										"The Post Attendance Program on <u>this</u> machine must have<p>"+
										"the correct settings for START & END times as well as<p>"+
										"ATTENDANCE PERCENTAGES for Full and Half day.<p><p>"+
										
										"These are located on the <i>Post Attendance Setup</i> on the<p>"+
										"Attendance Dashboard Item #02 Post Attendance.</FONT></html>");
		// The notice appears only when the box becomes checked, not when it is cleared.
		this.attendSumCheck.addActionListener(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						if(trReportCard.this.attendSumCheck.isSelected())
							JOptionPane.showMessageDialog(null,"<html><FONT COLOR='#000000'><em><b>Absentee Summary</b></em><p>"+
									"Print summary line absentees based on date range above.<p>"+
									"The Post Attendance Program on <u>this</u> machine must have<p>"+
									"the correct settings for START & END times as well as<p>"+
									"ATTENDANCE PERCENTAGES for Full and Half day.<p><p>"+
									
									"These are located on the <i>Post Attendance Setup</i> on the<p>"+
									"Attendance Dashboard Item #02 Post Attendance.</FONT></html>",
									"Absentee Summary",JOptionPane.INFORMATION_MESSAGE);
					}
				}
		);
		this.attendSumCheck.setBackground(GREEN);
		this.attendSumCheck.setForeground(this.YELLOW);
		
		this.discCheck = new JCheckBox("Discipline");
		this.discCheck.setBackground(GREEN);
		this.discCheck.setForeground(this.YELLOW);

		this.conductCheck = new JCheckBox("Show Comments");
		this.conductCheck.setBackground(GREEN);
		this.conductCheck.setForeground(this.YELLOW);
		
		// These two fields register the frame as their mouse listener, so a single press opens the
		// date picker through mousePressed. The as-of and report date fields need a double click
		// instead.
		this.attendFromT = new JTextField();
		this.attendFromT.setPreferredSize(new Dimension(70,20));
		this.attendFromT.addMouseListener(this);

		this.attendThruT = new JTextField();
		this.attendThruT.setPreferredSize(new Dimension(70,20));
		this.attendThruT.addMouseListener(this);

		// Both transcript options reach trReportCardDoc as show[16] and show[17].
		this.includeTransferred = new JCheckBox("Show Grades Received From Other Sources");
		this.includeTransferred.setBackground(GREEN);
		this.includeTransferred.setForeground(this.YELLOW);
		
		this.includeReplaced = new JCheckBox("Show Grades Marked As Replaced On Transcript");
		this.includeReplaced.setBackground(GREEN);
		this.includeReplaced.setForeground(this.YELLOW);
		

		// Index 10 adds two empty labels as a spacer row; the other indices each place one group
		// of options.
		for ( int i = 0;i<16; i++ )
		{
			JPanel tmpPanel = new JPanel();
			tmpPanel.setBackground(this.GREEN);

			if(i==0)
			{
				tmpPanel.add(this.reportTypeL);
				tmpPanel.add(this.reportTypeC);
				eastPanel.add(tmpPanel);
			}
			else if(i==1)
			{
				tmpPanel.add(courseOrderL);
				tmpPanel.add(this.courseOrderC);
				eastPanel.add(tmpPanel);
			}
			else if(i==2)
			{
				tmpPanel.setLayout(new GridLayout(1,2));
				tmpPanel.add(this.nameCheck);
				tmpPanel.add(this.scaleCheck);

				eastPanel.add(tmpPanel);
			}
			else if(i==3)
			{
				tmpPanel.setLayout(new GridLayout(1,2));
				tmpPanel.add(this.addressCheck);
				tmpPanel.add(this.conductCheck);
				eastPanel.add(tmpPanel);
			}
			else if(i==4)
			{
				tmpPanel.setLayout(new GridLayout(1,2));
				tmpPanel.add(this.guardianCheck);
				tmpPanel.add(this.principalCheck);

				eastPanel.add(tmpPanel);
			}
			else if(i==5)
			{
				tmpPanel.setLayout(new GridLayout(1,2));
				tmpPanel.add(this.homeroomCheck);
				tmpPanel.add(this.counselorCheck);

				eastPanel.add(tmpPanel);
			}
			else if(i==6)
			{
				tmpPanel.setLayout(new GridLayout(1,2));
				tmpPanel.add(this.highlightCheck);
				tmpPanel.add(new JLabel());

				eastPanel.add(tmpPanel);
			}
			else if(i==7)
			{
				tmpPanel.setBorder(BorderFactory.createLineBorder(this.YELLOW));
				tmpPanel.setLayout(new GridLayout(1,3));
				JLabel label = new JLabel("4x4 Option:");
				label.setForeground(this.YELLOW);
				tmpPanel.add(label);
				tmpPanel.add(this.format1);
				tmpPanel.add(this.format2);

				eastPanel.add(tmpPanel);
			}
			else if(i==8)
			{
				tmpPanel.add(attendFromL);
				tmpPanel.add(this.attendFromT);
				tmpPanel.add(attendThruL);
				tmpPanel.add(this.attendThruT);

				eastPanel.add(tmpPanel);
			}
			else if(i==9)
			{
				tmpPanel.setLayout(new GridLayout(1,3));
				tmpPanel.add(this.attendCheck);
				tmpPanel.add(this.attendSumCheck);
				tmpPanel.add(this.discCheck);
				eastPanel.add(tmpPanel);
			}
			else if(i==10)
			{
				tmpPanel.setLayout(new GridLayout(1,2));
				tmpPanel.add(new JLabel());
				tmpPanel.add(new JLabel());
				eastPanel.add(tmpPanel);
			}
			else if(i==11)
			{
				// highComboBox and lowComboBox are created with the items 1 through 6 at field
				// initialisation. Their selections are saved to and restored from the fourth
				// settings file.
				this.highComboBox.setBackground(Color.red);
				JLabel L1 = new JLabel("Grading Period being Printed for High School   ");
				L1.setForeground(this.YELLOW);
				tmpPanel.add(L1);
				tmpPanel.add(this.highComboBox);
				eastPanel.add(tmpPanel);
			}
			else if(i==12)
			{
				this.lowComboBox.setBackground(Color.red);
				JLabel L2 = new JLabel("Grading Period being Printed for Grade School");
				L2.setForeground(this.YELLOW);
				tmpPanel.add(L2);
				tmpPanel.add(this.lowComboBox);
				eastPanel.add(tmpPanel);
			}
			else if(i==13)
			{
				tmpPanel.add(includeTransferred);
				eastPanel.add(tmpPanel);
			}
			else if(i==14)
			{
				tmpPanel.add(includeReplaced);
				eastPanel.add(tmpPanel);
			}
			else if(i==15)
			{
				// Both message buttons only show their dialogs; the text is edited in place and
				// read when printing starts.
				JButton princB = new JButton("Principal`s Message");
				princB.setToolTipText("Click Here to View/Edit Principal Message");
				princB.setBackground(Color.white);
				princB.addActionListener(
					new ActionListener()
					{
						public void actionPerformed(ActionEvent e)
						{
							princB_actionPerformed(e);
						}
					}
				);
				tmpPanel.add(princB);

				JButton bottomB = new JButton("  Bottom  Message  ");
				bottomB.setToolTipText("Click Here to View/Edit Bottom Message");
				bottomB.setBackground(Color.white);
				bottomB.addActionListener(
					new ActionListener()
					{
						public void actionPerformed(ActionEvent e)
						{
							bottomB_actionPerformed(e);
						}
					}
				);
				
				tmpPanel.add(bottomB);

				eastPanel.add(tmpPanel);
			}
		}
		

		//WEST
		
		JPanel westPanel = new JPanel(new GridLayout(16,1,0,5));
		// The grid uses 5-pixel vertical gaps. Rows 1 to 3 use six-column grids padded with empty
		// labels so the From and Through headings line up over the school and grade boxes.
		westPanel.setBackground(this.DK_GREEN);
		westPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

		int VGAP = 0;
		int HGAP = 5;

		for ( int i = 0;i<16; i++ )
  		{
  			JPanel tmpPanel = new JPanel();
			tmpPanel.setBackground(this.DK_GREEN);

			if(i==0)
			{
				JLabel grYearL = new JLabel("School Year");
				grYearL.setForeground(this.YELLOW);
				grYearL.setHorizontalAlignment(SwingConstants.LEFT);
				// Editable so a year missing from getYears can be typed. The student, teacher,
				// course and report queries read its selected item as the school year.
				this.setupYearC = this.getYears();
				this.setupYearC.setEditable(true);
				this.setupYearC.setPreferredSize(new Dimension(60,20));
				tmpPanel.add(grYearL,null);
				tmpPanel.add(this.setupYearC,null);

				westPanel.add(tmpPanel);
			}
			else if(i==1)
			{
				tmpPanel.setLayout(new GridLayout(1,6,HGAP,VGAP));
				JLabel GrdFromL = new JLabel("From");
				JLabel GrdToL = new JLabel("Through");
				GrdFromL.setForeground(this.YELLOW);
				GrdFromL.setHorizontalAlignment(SwingConstants.CENTER);
				GrdToL.setForeground(this.YELLOW);
				GrdToL.setHorizontalAlignment(SwingConstants.CENTER);
				tmpPanel.add(new JLabel());
				tmpPanel.add(new JLabel());
				tmpPanel.add(GrdFromL,null);
				tmpPanel.add(GrdToL,null);
				tmpPanel.add(new JLabel());
				tmpPanel.add(new JLabel());

				westPanel.add(tmpPanel);
			}
			else if(i==2)
			{
				tmpPanel.setLayout(new GridLayout(1,6,HGAP,VGAP));
				JLabel SchoolL = new JLabel("School:");
				SchoolL.setForeground(this.YELLOW);
				SchoolL.setHorizontalAlignment(SwingConstants.RIGHT);
				this.schFromC = new JComboBox();
				this.schToC = new JComboBox();
				tmpPanel.add(new JLabel());
				tmpPanel.add(SchoolL,null);
				tmpPanel.add(this.schFromC,null);
				tmpPanel.add(this.schToC,null);
				tmpPanel.add(new JLabel());
				tmpPanel.add(new JLabel());

				westPanel.add(tmpPanel);
			}
			else if(i==3)
			{
				tmpPanel.setLayout(new GridLayout(1,6,HGAP,VGAP));
				JLabel GradeL = new JLabel("Grade:");			
				GradeL.setForeground(this.YELLOW);
				GradeL.setHorizontalAlignment(SwingConstants.RIGHT);
				this.gradeFromC = new JComboBox();
				this.gradeToC = new JComboBox();
				tmpPanel.add(new JLabel());
				tmpPanel.add(GradeL,null);
				tmpPanel.add(this.gradeFromC,null);
				tmpPanel.add(this.gradeToC,null);
				tmpPanel.add(new JLabel());
				tmpPanel.add(new JLabel());

				westPanel.add(tmpPanel);
			}
			else if(i==4)
			{
				tmpPanel.setLayout(new GridLayout(1,3,HGAP,VGAP));
				JLabel GenderL = new JLabel("Gender:");		
				GenderL.setForeground(this.YELLOW);
				GenderL.setHorizontalAlignment(SwingConstants.RIGHT);
				// runQuery compares against the exact texts Female Only and Male Only; the first
				// item adds no gender filter.
				this.genderC = new JComboBox(new Object[] { "Male and Female","Female Only", "Male Only"});
				tmpPanel.add(GenderL,null);
				tmpPanel.add(this.genderC,null);
				tmpPanel.add(new JLabel());

				westPanel.add(tmpPanel);
			}
			else if(i==5)
			{
				tmpPanel.setLayout(new GridLayout(1,3,HGAP,VGAP));
				JLabel EthnicL = new JLabel("Ethnic:");		
				EthnicL.setForeground(this.YELLOW);
				EthnicL.setHorizontalAlignment(SwingConstants.RIGHT);
				// Items come from manualReader with the code ethnic. "Include All" is put first
				// and selected, and an empty item is removed. runQuery keeps only the first two
				// characters of the choice, and "Include All" gives In, which it treats as no
				// ethnic filter.
				this.ethnicC = this.ComboLoader("ethnic");
				this.ethnicC.insertItemAt("Include All",0);
				this.ethnicC.setSelectedItem("Include All");
				this.ethnicC.removeItem("");
				tmpPanel.add(EthnicL,null);
				tmpPanel.add(this.ethnicC,null);
				tmpPanel.add(new JLabel());

				westPanel.add(tmpPanel);
			}
			else if(i==6)
			{
				tmpPanel.setLayout(new GridLayout(1,3,HGAP,VGAP));
				JLabel OrderL = new JLabel("Order To List:");	
				OrderL.setForeground(this.YELLOW);		
				OrderL.setHorizontalAlignment(SwingConstants.RIGHT);
				// Changing the order reloads the starting and ending boxes through
				// orderC_actionPerformed; choosing Classroom opens the course list at once.
				this.orderC = new JComboBox(new Object[] {"Alpha Order","Grade Order","Classroom","Homeroom Order","Counselor Order","Club/Sport"});
				
				this.orderC.addActionListener(
					new ActionListener()
					{
						public void actionPerformed(ActionEvent e)
						{
							orderC_actionPerformed(e);
						}
					}
				);
				
				tmpPanel.add(OrderL,null);
				tmpPanel.add(this.orderC,null);
				tmpPanel.add(new JLabel());

				westPanel.add(tmpPanel);
			}
			else if(i==7)
			{
				tmpPanel.setLayout(new GridLayout(1,2,HGAP,VGAP));
				this.startingL = new JLabel("Starting Teacher/Counselor");
				this.startingL.setForeground(this.YELLOW);
				this.startingL.setHorizontalAlignment(SwingConstants.CENTER);
				this.endingL = new JLabel("Ending Teacher/Counselor");
				this.endingL.setForeground(this.YELLOW);
				this.endingL.setHorizontalAlignment(SwingConstants.CENTER);
				tmpPanel.add(this.startingL,null);
				tmpPanel.add(this.endingL,null);

				westPanel.add(tmpPanel);
			}
			else if(i==8)
			{
				tmpPanel.setLayout(new GridLayout(1,2,HGAP,VGAP));
				// The empty first entry and the ZZZ seed give a name range covering everything
				// that sorts between them. Loaders append their names after these seeds.
				this.startingC = new JComboBox();
				this.endingC = new JComboBox();
				this.startingC.addItem("");
				this.endingC.addItem("ZZZ");
				tmpPanel.add(this.startingC,null);
				tmpPanel.add(this.endingC,null);

				westPanel.add(tmpPanel);
			}
  			else if(i==9)
			{
				JLabel asofdateL = new JLabel(" Omit Inactive Students As Of :");
				asofdateL.setForeground(this.YELLOW);
	  			asofdateL.setHorizontalAlignment(SwingConstants.RIGHT);
				// Defaults to today. runQuery uses it as the STLDATE cutoff, and loadTable parses
				// it as the as-of date for the code stores.
				this.asofdateT = new JTextField(this.getCurrentDate());

				// A double click replaces the text with the date chosen through showDate.
				this.asofdateT.addMouseListener(
					new MouseAdapter()
					{
						public void mouseClicked(MouseEvent me)
						{
							int clickCount = me.getClickCount();
							if (clickCount > 1)
							{
								showDate(asofdateT);
							}
						}
					}
				);

				tmpPanel.add(asofdateL,null);
  				tmpPanel.add(this.asofdateT,null);

				westPanel.add(tmpPanel);
			}
			else if(i==10)
			{
				JLabel reportdateL = new JLabel("Date Displayed On The Report:");
				reportdateL.setForeground(this.YELLOW);
	  			reportdateL.setHorizontalAlignment(SwingConstants.RIGHT);
				this.reportdateT = new JTextField(this.getCurrentDate());

				this.reportdateT.addMouseListener(
					new MouseAdapter()
					{
						public void mouseClicked(MouseEvent me)
						{
							int clickCount = me.getClickCount();
							if (clickCount > 1)
							{
								showDate(reportdateT);
							}
						}
					}
				);

				tmpPanel.add(reportdateL,null);
				tmpPanel.add(this.reportdateT,null);

				westPanel.add(tmpPanel);
			}
  			else if(i==11)
			{
  				// When checked and Include is not chosen, loadTable and ActualTask build a
  				// miscIsJsped lookup on the master's CO connection and use it instead of inSpec.
  				// If building it fails, the box is cleared.
  				this.jspedCheck = new JCheckBox("Is JSped Installed?");
				this.jspedCheck.setBackground(this.DK_GREEN);
				this.jspedCheck.setForeground(this.BLACK);
				tmpPanel.add(this.jspedCheck);
				westPanel.add(tmpPanel);
			}
  			else if(i==12)
			{
  				JLabel jspedLabel = new JLabel("Special Education Students:");
  				jspedLabel.setForeground(this.BLACK);
  				this.includeJspedCheck = new JCheckBox("Include");
  				this.excludeJspedCheck = new JCheckBox("Exclude");
  				this.onlyJspedCheck = new JCheckBox("Only");
  				this.includeJspedCheck.setBackground(this.DK_GREEN);
				this.excludeJspedCheck.setBackground(this.DK_GREEN);
				this.onlyJspedCheck.setBackground(this.DK_GREEN);
				this.includeJspedCheck.setForeground(this.BLACK);
  				this.excludeJspedCheck.setForeground(this.BLACK);
  				this.onlyJspedCheck.setForeground(this.BLACK);
  				
  				// Exactly one of Include, Exclude or Only stays selected. Include, the default,
  				// applies no special-education filter.
  				ButtonGroup buttonGroup = new ButtonGroup();
  				buttonGroup.add(this.includeJspedCheck);
  				buttonGroup.add(this.excludeJspedCheck);
  				buttonGroup.add(this.onlyJspedCheck);
  				
  				this.includeJspedCheck.setSelected(true);
  				
  				tmpPanel.add(jspedLabel);
				tmpPanel.add(this.includeJspedCheck);
				tmpPanel.add(this.excludeJspedCheck);
				tmpPanel.add(this.onlyJspedCheck);
				
				westPanel.add(tmpPanel);
			}
  			else if(i==13)
  			{
  				// Passed to each report as show[9]; showCumGPA goes as show[10].
  				this.gpaCheck = new JCheckBox("Display GPA Line On Report Card       ");
				this.gpaCheck.setBackground(this.DK_GREEN);
				this.gpaCheck.setForeground(this.YELLOW);
				tmpPanel.add(gpaCheck);

				westPanel.add(tmpPanel);
  			}
  			else if(i==14)
  			{
  				this.showCumGPA = new JCheckBox("Display Current Year Cumulative GPA");
				this.showCumGPA.setBackground(this.DK_GREEN);
				this.showCumGPA.setForeground(this.YELLOW);
				tmpPanel.add(showCumGPA);

				westPanel.add(tmpPanel);
  			}
  			else if(i==15)
  			{
  				tmpPanel.setLayout(new GridLayout(1,0,0,0));
  				tmpPanel.setBackground(RED);

				// Opens grCurrentGPA for the master; the notice in showRedBox points users to this
				// button.
				this.updateB = new JButton("Update Current Year GPA By Clicking Here");
				this.updateB.setBorder(new BevelBorder(BevelBorder.RAISED));
  				this.updateB.setBackground(Color.red);
  				this.updateB.setForeground(Color.black);
				this.updateB.addActionListener(
					new ActionListener()
					{
						public void actionPerformed(ActionEvent e)
						{
							updateB_actionPerformed(e);
						}
					}
				);

				tmpPanel.add(updateB,null);

				westPanel.add(tmpPanel);
  			}

  		}


		// A site other than 700 in a district other than 900 limits both school boxes to that one
		// school. Otherwise distinct spschool values are loaded from sponsor, across all districts
		// when the district is 900.
		if(!this.schoolNumber.equals("700") && !this.schoolDistrictS.equals("900"))
		{
  			this.schFromC.addItem(this.schoolNumber);
			this.schToC.addItem(this.schoolNumber);
		}
  		else
  		{
			String highSchNumber = null;
			String schoolNumber2 = "";

			try
			{
  				// The placeholder exists only when districtExp is not empty, and the parameter is
  				// bound under the same test, so placeholders and bound values always agree in
  				// count.
  				String districtExp = this.schoolDistrictS.equals("900") ? "" : " where spdistrict = ? ";
				PreparedStatement pstmt =  this.dLink.prepareStatement("select distinct spschool from sponsor "+districtExp+" order by spschool", false);
				if(!this.schoolDistrictS.equals("900"))
					pstmt.setString(1,this.schoolDistrictS);

				System.out.println("Load Schools: "+pstmt.toString());
				
				this.rs = pstmt.executeQuery();

				while (this.rs.next())
				{
					schoolNumber2 = this.rs.getString("spschool");
					System.out.println("Schools: "+schoolNumber2);
					schoolNumber2 = schoolNumber2.trim();
					this.schFromC.addItem(schoolNumber2);
					this.schToC.addItem(schoolNumber2);
					highSchNumber = schoolNumber2;
				}

				// The last row read is the highest school in sort order. The From box keeps its
				// first added item, so the default range runs from the first school to the last.
				this.schToC.setSelectedItem(highSchNumber);

				this.rs.close();
				this.rs = null;
				pstmt.close();
				pstmt = null;

			}
			catch (SQLException e)
			{
				System.out.println( "SQL Exception: " + e );
			}

		}
  			

  		// Site 700 offers the full list with -1 first, and the From and To selections land on -1
  		// and 12.
  		if(this.schoolNumber.equals("700"))
  		{
  			String[] array1 = {"-1","00","01","02","03","04","05","06","07","08","09","10","11","12"};
			for(int i=0;i<array1.length;i++)
  			{	
  				this.gradeFromC.addItem(array1[i]);
  				this.gradeToC.addItem(array1[i]);
				this.gradeFromC.setSelectedItem("-1");
				this.gradeToC.setSelectedItem("12");
			}
		}
  		else
  		{
  			// Otherwise only grades whose sponsor flag is Y are added, in ascending order;
  			// lowGrade keeps the first one added and highGrade the last. With gr6, gr7 and gr8 set
  			// to Y and the rest not, the boxes hold 06, 07 and 08 and default to 06 through 08.
  			if(!this.gotError)
  			{
  				String lowGrade = null;
  				String highGrade = null;

				boolean pk = false;
				if (this.preK.equals("Y"))
					pk = true;
				
				if (this.preKse.equals("Y"))
					pk = true;
				
				if (this.preKinf.equals("Y"))
					pk = true;
					
				// Any of the preK, preKse or preKinf flags set to Y adds the single -1 entry.
				if(pk==true)
				{
	  				this.gradeFromC.addItem("-1");
	  				this.gradeToC.addItem("-1");
	  				lowGrade="-1";
					highGrade="-1";
				}
				if(this.gr0.equals("Y"))
  				{
					this.gradeFromC.addItem("00");
					this.gradeToC.addItem("00");
					if(lowGrade==null) lowGrade="00";
					highGrade="00";
				}
				if(this.gr1.equals("Y"))
  				{
					this.gradeFromC.addItem("01");
					this.gradeToC.addItem("01");
					if(lowGrade==null) lowGrade="01";
					highGrade="01";
				}
  				if(this.gr2.equals("Y"))
  				{
					this.gradeFromC.addItem("02");
					this.gradeToC.addItem("02");
					if(lowGrade==null) lowGrade="02";
					highGrade="02";
				}
  				if(this.gr3.equals("Y"))
  				{
					this.gradeFromC.addItem("03");
					this.gradeToC.addItem("03");
					if(lowGrade==null) lowGrade="03";
					highGrade="03";
				}
  				if(this.gr4.equals("Y"))
  				{
					this.gradeFromC.addItem("04");
					this.gradeToC.addItem("04");
					if(lowGrade==null) lowGrade="04";
					highGrade="04";
				}
  				if(this.gr5.equals("Y"))
  				{
					this.gradeFromC.addItem("05");
					this.gradeToC.addItem("05");
					if(lowGrade==null) lowGrade="05";
					highGrade="05";
				}
  				if(this.gr6.equals("Y"))
  				{
					this.gradeFromC.addItem("06");
					this.gradeToC.addItem("06");
					if(lowGrade==null) lowGrade="06";
					highGrade="06";
				}
  				if(this.gr7.equals("Y"))
  				{
					this.gradeFromC.addItem("07");
					this.gradeToC.addItem("07");
					if(lowGrade==null) lowGrade="07";
					highGrade="07";
				}
  				if(this.gr8.equals("Y"))
  				{
					this.gradeFromC.addItem("08");
					this.gradeToC.addItem("08");
					if(lowGrade==null) lowGrade="08";
					highGrade="08";
				}
  				if(this.gr9.equals("Y"))
  				{
					this.gradeFromC.addItem("09");
					this.gradeToC.addItem("09");
					if(lowGrade==null) lowGrade="09";
					highGrade="09";
				}
  				if(this.gr10.equals("Y"))
  				{
					this.gradeFromC.addItem("10");
					this.gradeToC.addItem("10");
					if(lowGrade==null) lowGrade="10";
					highGrade="10";
				}
  				if(this.gr11.equals("Y"))
  				{
					this.gradeFromC.addItem("11");
					this.gradeToC.addItem("11");
					if(lowGrade==null) lowGrade="11";
					highGrade="11";
				}
  				if(this.gr12.equals("Y"))
  				{
					this.gradeFromC.addItem("12");
					this.gradeToC.addItem("12");
					if(lowGrade==null) lowGrade="12";
					highGrade="12";
				}

				this.gradeFromC.setSelectedItem(lowGrade);
				this.gradeToC.setSelectedItem(highGrade);
			}
		}

  		// When an initialisation error skipped the sponsor-driven list above, the full -1 through
  		// 12 list is used instead, unless site 700 already received it.
  		if(this.gotError && !this.schoolNumber.equals("700"))
		{
  			String[] array1 = {"-1","00","01","02","03","04","05","06","07","08","09","10","11","12"};
			for(int i=0;i<array1.length;i++)
  			{	
  				this.gradeFromC.addItem(array1[i]);
  				this.gradeToC.addItem(array1[i]);
				this.gradeFromC.setSelectedItem("-1");
				this.gradeToC.setSelectedItem("12");
			}
		}

  		// Alpha Order is the first order item, so the starting and ending boxes start out with
  		// student last names.
  		this.loadStudentBoxes();

		this.tablePanel.add(eastPanel);
		this.tablePanel.add(westPanel);

		return;

	}


	/**
	 * Splits listTableHeaders2 on commas into trimmed column names. Clearing headers2 first keeps
	 * repeated course-list openings from doubling the headers. getTeacherData reads as many result
	 * columns as there are names, so TEACHER, COURSE, CP and ROOM take reteacher through reroom
	 * and leave resection out.
	 */
	public void createTableHeaders2()
	{						
		StringTokenizer tokenizer = new StringTokenizer(listTableHeaders2,",");
		int len = tokenizer.countTokens();
		
		this.headers2.removeAllElements();

		for (int i=0;i<len;i++)
  		{
  			String s = tokenizer.nextToken();
  			
  			if(MiscFunctions.isEmptyOrNull(s))
  				s = "";
  			else
  				s = s.trim();

  			this.headers2.addElement(s);
		}
		tokenizer = null;

		return;

	}


	/**
	 * Five equal buttons in a one-row grid with yellow padding panels above and below. Print
	 * Selected Range and Print Single Student start the two print paths.
	 */
	public void setButtonPanel()
	{
		this.southPanel = new JPanel(new BorderLayout());
		this.southPanel.setPreferredSize(new Dimension(0,50));
		this.southPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

		JPanel space1Panel = new JPanel();
		JPanel space2Panel = new JPanel();
		JPanel buttonPanel = new JPanel(new GridLayout(1,5,20,10));
		buttonPanel.setPreferredSize(new Dimension(0,45));

		space1Panel.setBackground(this.YELLOW);
		buttonPanel.setBackground(this.YELLOW);
		space2Panel.setBackground(this.YELLOW);

		this.southPanel.add(space1Panel,BorderLayout.NORTH);
		this.southPanel.add(space2Panel,BorderLayout.SOUTH);
		this.southPanel.add(buttonPanel,BorderLayout.CENTER);

		this.printSetB = new stButton("Print Selected Range");
		this.printSetB.setMnemonic('p');
		
		this.find1B = new stButton("Print Single Student");
		this.find1B.setMnemonic('s');
		
		this.quitB = new stButton("Quit");
		this.quitB.setMnemonic('q');

		this.helpB = new stButton("Help");
		this.helpB.setMnemonic('h');

		this.termsB = new stButton("Terms of Use");
		this.termsB.setMnemonic('t');

		this.printSetB.setBorder(new BevelBorder(BevelBorder.RAISED));
		this.quitB.setBorder(new BevelBorder(BevelBorder.RAISED));
		this.helpB.setBorder(new BevelBorder(BevelBorder.RAISED));
		this.termsB.setBorder(new BevelBorder(BevelBorder.RAISED));
		this.find1B.setBorder(new BevelBorder(BevelBorder.RAISED));

		// The frame registers as each button's mouse listener, but mousePressed acts only on the
		// course table and the attendance date fields.
		this.printSetB.addMouseListener(this);
		this.quitB.addMouseListener(this);
		this.helpB.addMouseListener(this);
		this.termsB.addMouseListener(this);
		this.find1B.addMouseListener(this);

  		this.printSetB.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					printSetB_actionPerformed(e);
				}
			}
		);

		this.helpB.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					helpB_actionPerformed(e);
				}
			}
		);

		this.termsB.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					termsB_actionPerformed(e);
				}
			}
		);

		this.quitB.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					quitB_actionPerformed(e);
				}
			}
		);

		this.find1B.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					find1B_actionPerformed(e);
				}
			}
		);

		buttonPanel.add(this.quitB,null);
		buttonPanel.add(this.helpB,null);
		buttonPanel.add(this.termsB,null);
		buttonPanel.add(this.printSetB,null);
		buttonPanel.add(this.find1B,null);
		
		return;

	}


	/**
	 * Places the selection grids in the centre and the button strip at the bottom of the frame.
	 */
	public void setConPane()
	{
		Container conPane = null;

		conPane = getContentPane();
		
		conPane.setLayout(new BorderLayout());
		conPane.setBackground(DK_GREEN);

		conPane.add(this.tablePanel,BorderLayout.CENTER);
		conPane.add(this.southPanel,BorderLayout.SOUTH);

		return;

	}

	
	/**
	 * Called from windowOpened. All six error labels are added, but the dialog is shown only when
	 * an earlier step set gotError.
	 */
	public void getErrorFrame()
	{
		this.errorFrame.setTitle("Initialization Errors!");
		this.errorFrame.setBounds(this.screenWidth-400-25,this.screenHeight-150-55,400,150);



		JPanel ePanel = new JPanel();
		JLabel eLabel1 = new JLabel(this.err_1);
		JLabel eLabel2 = new JLabel(this.err_2);
		JLabel eLabel3 = new JLabel(this.err_3);
		JLabel eLabel4 = new JLabel(this.err_4);
		JLabel eLabel5 = new JLabel(this.err_5);
		JLabel eLabel6 = new JLabel(this.err_6);
	
		ePanel.add(eLabel1);
		ePanel.add(eLabel2);
		ePanel.add(eLabel3);
		ePanel.add(eLabel4);
		ePanel.add(eLabel5);
		ePanel.add(eLabel6);
	
		this.eConPane.add(ePanel,null);

		if(this.gotError)
		{
			this.errorFrame.setVisible(true);
		}

		return;

	}


	/**
	 * Restores the last setup from four files read in sequence; a missing file ends the restore at
	 * that point, so later files keep their built-in defaults. Combo lines go through
	 * setSelectedItem, which ignores a value not found in a non-editable box and clears the
	 * selection for a null value. A missing boolean line falls back to the default written beside
	 * it.
	 */
	public void loadLastRan()
	{

		DisplayMessage dspMsg = new DisplayMessage("Status","Please Wait, loading up data",GREEN,YELLOW);

		FileReader fr = null;
		BufferedReader br = null;
		String path = System.getProperty("user.home");
		path = path.replace('\\','/');

		try
		{
			String filename = path+"/jpams/trReportCard.dat";
			fr = new FileReader(filename);
		}
		catch(FileNotFoundException fnfe)
		{
			dspMsg.dispose();
			return;
		}

		br = new BufferedReader(fr);

		String line;
		try
		{
			// The order box is restored before the starting and ending boxes because a changed
			// selection fires orderC_actionPerformed, which clears and reloads those two boxes.
			// The saved names can then be found in the reloaded lists.
			this.schFromC.setSelectedItem(br.readLine());
			this.schToC.setSelectedItem(br.readLine());
			this.gradeFromC.setSelectedItem(br.readLine());
			this.gradeToC.setSelectedItem(br.readLine());
			this.genderC.setSelectedItem(br.readLine());
			this.ethnicC.setSelectedItem(br.readLine());
			this.orderC.setSelectedItem(br.readLine());
			this.startingC.setSelectedItem(br.readLine());
			this.endingC.setSelectedItem(br.readLine());

			// Each flag line is trimmed and compared with true, so any other text, including False
			// with a capital letter, clears the box.
			line = br.readLine();
			line = (line!=null) ? line.trim() : "true";
			this.attendCheck.setSelected(line.equals("true"));

			line = br.readLine();
			line = (line!=null) ? line.trim() : "true";
			this.attendSumCheck.setSelected(line.equals("true"));
			
			line = br.readLine();
			line = (line!=null) ? line.trim() : "true";
			this.discCheck.setSelected(line.equals("true"));

			line = br.readLine();
			line = (line!=null) ? line.trim() : "true";
			this.conductCheck.setSelected(line.equals("true"));

			line = br.readLine();
			line = (line!=null) ? line.trim() : "true";
			this.scaleCheck.setSelected(line.equals("true"));

			line = br.readLine();
			line = (line!=null) ? line.trim() : "true";
			this.nameCheck.setSelected(line.equals("true"));

			line = br.readLine();
			line = (line!=null) ? line.trim() : "true";
			this.addressCheck.setSelected(line.equals("true"));

			line = br.readLine();
			line = (line!=null) ? line.trim() : "true";
			this.guardianCheck.setSelected(line.equals("true"));

			line = br.readLine();
			line = (line!=null) ? line.trim() : "true";
			this.principalCheck.setSelected(line.equals("true"));

			line = br.readLine();
			line = (line!=null) ? line.trim() : "true";
			this.gpaCheck.setSelected(line.equals("true"));

			this.attendFromT.setText(br.readLine());
			this.attendThruT.setText(br.readLine());
		}
		catch(IOException e)
		{
			System.out.println("IO Exception");
		}

		try
		{
			String filename = path+"/jpams/trReportCard2.dat";
			fr = new FileReader(filename);
		}
		catch(FileNotFoundException fnfe)
		{
			dspMsg.dispose();
			return;
		}

		br = new BufferedReader(fr);
		try
		{
			String newLn;
			String msg="";
			// At most seven lines are read. Each present line gets a leading newline and the final
			// trim removes the first one, so lines A and B become "A\nB". Lines past the seventh
			// are dropped.
			for(int i=0;i<7;i++)
  			{
				newLn = br.readLine();
				if(newLn!=null)
				{
					newLn = "\n" + newLn;
				}
				else
				{
					newLn = "";
				}
				
				msg += newLn;
			}
			this.jta.setText(msg.trim());
		}
		catch(IOException ioe)
		{
			System.out.println("IO Exception");
		}

		try
		{
			String filename = path+"/jpams/trReportCard3.dat";
			fr = new FileReader(filename);
		}
		catch(FileNotFoundException fnfe)
		{
			dspMsg.dispose();
			return;
		}

		br = new BufferedReader(fr);
		try
		{
			String newLn;
			String msg="";
			for(int i=0;i<7;i++)
  			{
				newLn = br.readLine();
				if(newLn!=null)
				{
					newLn = "\n" + newLn;
				}
				else
				{
					newLn = "";
				}
				
				msg += newLn;
			}
			this.jtaBottom.setText(msg.trim());
		}
		catch(IOException ioe)
		{
			System.out.println("IO Exception");
		}

		// The fourth file holds, in order: showCumGPA, jspedCheck, the Include, Exclude and Only
		// choices, lowComboBox, highComboBox, homeroomCheck, counselorCheck, highlightCheck,
		// format1, format2, includeTransferred and includeReplaced, matching saveSetup.
		try
		{
			String filename = path+"/jpams/trReportCard4.dat";
			fr = new FileReader(filename);
		}
		catch(FileNotFoundException fnfe)
		{
			dspMsg.dispose();
			return;
		}

		br = new BufferedReader(fr);
		try
		{
			line = br.readLine();
			line = (line!=null) ? line.trim() : "true";
			this.showCumGPA.setSelected(line.equals("true"));
		
			line = br.readLine();
			line = (line!=null) ? line.trim() : "false";
			this.jspedCheck.setSelected(line.equals("true"));
			
			// Include, Exclude and Only share a ButtonGroup, where setSelected(false) cannot clear
			// the selected button. The last line that reads true decides the choice, and if none
			// does, Include stays selected.
			line = br.readLine();
			line = (line!=null) ? line.trim() : "true";
			this.includeJspedCheck.setSelected(line.equals("true"));
			line = br.readLine();
			line = (line!=null) ? line.trim() : "false";
			this.excludeJspedCheck.setSelected(line.equals("true"));
			line = br.readLine();
			line = (line!=null) ? line.trim() : "false";
			this.onlyJspedCheck.setSelected(line.equals("true"));
			
			line = br.readLine();
			line = (line!=null) ? line.trim() : "1";
			this.lowComboBox.setSelectedItem(line);

			line = br.readLine();
			line = (line!=null) ? line.trim() : "1";
			this.highComboBox.setSelectedItem(line);
			
			line = br.readLine();
  			line = (line!=null) ? line.trim() : "true";
			this.homeroomCheck.setSelected(line.equals("true"));
			
			line = br.readLine();
  			line = (line!=null) ? line.trim() : "true";
			this.counselorCheck.setSelected(line.equals("true"));
			
			line = br.readLine();
  			line = (line!=null) ? line.trim() : "true";
			this.highlightCheck.setSelected(line.equals("true"));

			// format1 and format2 are grouped the same way, so a true line selects that format and
			// a false line leaves the current choice.
			line = br.readLine();
  			line = (line!=null) ? line.trim() : "true";
			this.format1.setSelected(line.equals("true"));
			
			line = br.readLine();
  			line = (line!=null) ? line.trim() : "false";
			this.format2.setSelected(line.equals("true"));
			
			line = br.readLine();
  			line = (line!=null) ? line.trim() : "false";
			this.includeTransferred.setSelected(line.equals("true"));

			line = br.readLine();
  			line = (line!=null) ? line.trim() : "false";
			this.includeReplaced.setSelected(line.equals("true"));

		}
		catch(IOException ioe)
		{
			System.out.println("IO Exception");
		}


		// The status message is disposed here and before each early return.
		dspMsg.dispose();

		return;

	}
		

	/**
	 * Writes the current setup to the four files in the exact line order loadLastRan reads them. A
	 * file that cannot be opened stops the save and leaves the remaining files as they were. Each
	 * writer is flushed after its last line.
	 */
	public void saveSetup()
	{
		FileWriter fw = null;
		BufferedWriter bw = null;
		String path = System.getProperty("user.home");
		path = path.replace('\\','/');

		try
		{
			String filename = path+"/jpams/trReportCard.dat";
			fw = new FileWriter(filename);
		}
		catch (IOException e)
		{
			System.out.println("Cannot create file");
			return;
		}

		bw = new BufferedWriter(fw);
		try
		{
			bw.write((String)this.schFromC.getSelectedItem());
			bw.newLine();
			bw.write((String)this.schToC.getSelectedItem());
			bw.newLine();
			bw.write((String)this.gradeFromC.getSelectedItem());
			bw.newLine();
			bw.write((String)this.gradeToC.getSelectedItem());
			bw.newLine();
			bw.write((String)this.genderC.getSelectedItem());
			bw.newLine();
			bw.write((String)this.ethnicC.getSelectedItem());
			bw.newLine();

  			// Classroom is saved as Alpha Order because restoring Classroom would fire
  			// orderC_actionPerformed and open the course list dialog during construction.
  			if(this.orderC.getSelectedItem().equals("Classroom"))
  				bw.write("Alpha Order");
  			else
				bw.write((String)this.orderC.getSelectedItem());

			bw.newLine();
			bw.write((String)this.startingC.getSelectedItem());
			bw.newLine();
			bw.write((String)this.endingC.getSelectedItem());
			bw.newLine();

			if(this.attendCheck.isSelected())
  				bw.write("true");
  			else
  				bw.write("false");

			bw.newLine();

			if(this.attendSumCheck.isSelected())
  				bw.write("true");
  			else
  				bw.write("false");

			bw.newLine();

			if(this.discCheck.isSelected())
  				bw.write("true");
  			else
  				bw.write("false");

			bw.newLine();

			if(this.conductCheck.isSelected())
  				bw.write("true");
  			else
  				bw.write("false");

			bw.newLine();

			if(this.scaleCheck.isSelected())
  				bw.write("true");
  			else
  				bw.write("false");

			bw.newLine();

			if(this.nameCheck.isSelected())
  				bw.write("true");
  			else
  				bw.write("false");

			bw.newLine();

			if(this.addressCheck.isSelected())
  				bw.write("true");
  			else
  				bw.write("false");

			bw.newLine();

			if(this.guardianCheck.isSelected())
  				bw.write("true");
  			else
  				bw.write("false");

			bw.newLine();

			if(this.principalCheck.isSelected())
  				bw.write("true");
  			else
  				bw.write("false");

			bw.newLine();

			if(this.gpaCheck.isSelected())
  				bw.write("true");
  			else
  				bw.write("false");

			bw.newLine();
			
			// The last line of this file is written without a newline; readLine still returns it.
			bw.write(this.attendFromT.getText());
			bw.newLine();
			bw.write(this.attendThruT.getText());

			bw.flush();

		}
		catch(IOException e)
		{
			System.out.println("IO Exception");
		}

		try
		{
			String filename = path+"/jpams/trReportCard2.dat";
			fw = new FileWriter(filename);
		}
		catch (IOException e)
		{
			System.out.println("Cannot create file");
			return;
		}

		bw = new BufferedWriter(fw);
		try
		{
			// The text area content keeps its own line breaks, so a seven-line message becomes
			// seven file lines that loadLastRan reads back.
			bw.write(this.jta.getText());
			bw.newLine();
			bw.flush();
		}
		catch(IOException ioe)
		{
			System.out.println("IO Exception");
		}

		try
		{
			String filename = path+"/jpams/trReportCard3.dat";
			fw = new FileWriter(filename);
		}
		catch (IOException e)
		{
			System.out.println("Cannot create file");
			return;
		}

		bw = new BufferedWriter(fw);
		try
		{
			bw.write(this.jtaBottom.getText());
			bw.newLine();
			bw.flush();
		}
		catch(IOException ioe)
		{
			System.out.println("IO Exception");
		}

		try
		{
			String filename = path+"/jpams/trReportCard4.dat";
			fw = new FileWriter(filename);
		}
		catch (IOException e)
		{
			System.out.println("Cannot create file");
			return;
		}

		// Starts with showCumGPA, then jspedCheck and the three JSped choices, matching the read
		// order.
		bw = new BufferedWriter(fw);
		try
		{
			if(this.showCumGPA.isSelected())
  				bw.write("true");
  			else
  				bw.write("false");

			bw.newLine();
			
			if(this.jspedCheck.isSelected())
  				bw.write("true");
  			else
  				bw.write("false");

			bw.newLine();

			if(this.includeJspedCheck.isSelected())
  				bw.write("true");
  			else
  				bw.write("false");
			
			bw.newLine();

			if(this.excludeJspedCheck.isSelected())
  				bw.write("true");
  			else
  				bw.write("false");
			
			bw.newLine();

			if(this.onlyJspedCheck.isSelected())
  				bw.write("true");
  			else
  				bw.write("false");

			bw.newLine();
			bw.write(this.lowComboBox.getSelectedItem().toString());

			bw.newLine();
			bw.write(this.highComboBox.getSelectedItem().toString());
			
			bw.newLine();

			if(this.homeroomCheck.isSelected())
  				bw.write("true");
  			else
  				bw.write("false");

			bw.newLine();

			if(this.counselorCheck.isSelected())
  				bw.write("true");
  			else
  				bw.write("false");
			
			bw.newLine();

			if(this.highlightCheck.isSelected())
  				bw.write("true");
  			else
  				bw.write("false");

			bw.newLine();

			if(this.format1.isSelected())
  				bw.write("true");
  			else
  				bw.write("false");
			
			bw.newLine();

			if(this.format2.isSelected())
  				bw.write("true");
  			else
  				bw.write("false");

			bw.newLine();

			if(this.includeTransferred.isSelected())
  				bw.write("true");
  			else
  				bw.write("false");

			bw.newLine();

			if(this.includeReplaced.isSelected())
  				bw.write("true");
  			else
  				bw.write("false");
			
			bw.flush();

		}
		catch(IOException ioe)
		{
			System.out.println("IO Exception");
		}

			return;

	}


	/**
	 * Renames the range labels and appends the distinct last names of current-year students in the
	 * chosen school range, skipping rows whose stold is Y. Callers clear and reseed the boxes
	 * first. The district parameter is bound only when the district is not 900, matching the
	 * optional placeholder.
	 */
	public void loadStudentBoxes()
	{
		DisplayMessage dspMsg = new DisplayMessage("Status","Please Wait, loading up data",GREEN,YELLOW);

		this.startingL.setText("Starting Student");
		this.endingL.setText("Ending Student");

  		String schFrom = (String)this.schFromC.getSelectedItem();
  		String schThru = (String)this.schToC.getSelectedItem();
  		String student = "";
  		
  		String stuYear = (String)this.setupYearC.getSelectedItem();

		try
		{
  			String districtExp = this.schoolDistrictS.equals("900") ? "" : " and stdistrict = ? ";
			PreparedStatement pstmt =  this.dLink.prepareStatement("select distinct stlname from stu0001 where stschool >= ? AND stschool <= ? AND stold <> 'Y' AND styear = ? "+districtExp+" order by stlname", false);
			pstmt.setString(1,schFrom);
			pstmt.setString(2,schThru);
			pstmt.setString(3,stuYear);
			if(!this.schoolDistrictS.equals("900"))
				pstmt.setString(4,this.schoolDistrictS);
			
			System.out.println("Students: "+pstmt.toString());

			this.rs =  pstmt.executeQuery();

			// Null names are skipped. The ending box keeps ZZZ as its first item and default
			// choice, with the names following it.
			while (this.rs.next())
			{
				student = this.rs.getString("stlname");
				if(student!=null)
				{
					student = student.trim();
					this.startingC.addItem(student);
					this.endingC.addItem(student);
				}
			}

			this.rs.close();
			this.rs = null;
			pstmt.close();
			pstmt = null;

		}
		catch (SQLException e)
		{
			System.out.println( "SQL Exception: " + e );
		}

		dspMsg.dispose();

		return;

	}


	/**
	 * Same query shape as loadStudentBoxes over sthomeroom. The range labels keep the
	 * Teacher/Counselor text set by orderC_actionPerformed.
	 */
	public void loadHomeTeaBoxes()
	{
		DisplayMessage dspMsg = new DisplayMessage("Status","Please Wait, loading up data",GREEN,YELLOW);

		String teacher = "";
		
		String stuYear = (String)this.setupYearC.getSelectedItem();

  		String schFrom = (String)this.schFromC.getSelectedItem();
  		String schThru = (String)this.schToC.getSelectedItem();
  		
		
  		try
  		{
			String districtExp = this.schoolDistrictS.equals("900") ? "" : " and stdistrict = ? ";
			PreparedStatement pstmt =  this.dLink.prepareStatement("select distinct sthomeroom from stu0001 where stschool >= ? AND stschool <= ? AND stold <> 'Y' AND styear = ? "+districtExp+" order by sthomeroom", false);
			pstmt.setString(1,schFrom);
			pstmt.setString(2,schThru);
			pstmt.setString(3,stuYear);
			if(!this.schoolDistrictS.equals("900"))
				pstmt.setString(4,this.schoolDistrictS);
			
			this.rs =  pstmt.executeQuery();

			while (this.rs.next())
			{
				teacher = this.rs.getString("sthomeroom");
				if(teacher!=null)
				{
					teacher = teacher.trim();
					this.startingC.addItem(teacher);
					this.endingC.addItem(teacher);
				}
			}

			this.rs.close();
			this.rs = null;
			pstmt.close();
			pstmt = null;

  		}
		catch (SQLException e)
		{
			System.out.println( "SQL Exception: " + e );
		}

		dspMsg.dispose();

		return;

	}


	/**
	 * Same again over stcounselor, used for Counselor Order.
	 */
	public void loadCounselorBoxes()
	{
		DisplayMessage dspMsg = new DisplayMessage("Status","Please Wait, loading up data",GREEN,YELLOW);

  		String schFrom = (String)this.schFromC.getSelectedItem();
  		String schThru = (String)this.schToC.getSelectedItem();
  		String stuYear = (String)this.setupYearC.getSelectedItem();
  		String teacher = "";

		try
		{
			String districtExp = this.schoolDistrictS.equals("900") ? "" : " and stdistrict = ? ";
			PreparedStatement pstmt =  this.dLink.prepareStatement("select distinct stcounselor from stu0001 where stschool >= ? AND stschool <= ? AND stold <> 'Y' AND styear = ? "+districtExp+" order by stcounselor", false);
			pstmt.setString(1,schFrom);
			pstmt.setString(2,schThru);
			pstmt.setString(3,stuYear);
			if(!this.schoolDistrictS.equals("900"))
				pstmt.setString(4,this.schoolDistrictS);

			this.rs =  pstmt.executeQuery();

			while (this.rs.next())
			{
				teacher = this.rs.getString("stcounselor");
				if(teacher!=null)
				{
					teacher = teacher.trim();
					this.startingC.addItem(teacher);
					this.endingC.addItem(teacher);
				}
			}

			this.rs.close();
			this.rs = null;
			pstmt.close();
			pstmt = null;

		}
		catch (SQLException e)
		{
			System.out.println( "SQL Exception: " + e );
		}

		dspMsg.dispose();

		return;

	}


	/**
	 * Repurposes the two range boxes: the starting box lists club codes and the ending box lists
	 * sport codes. Each list is loaded through manualReader with the manual code that
	 * getDatatabBook finds for stclub0 or stsport0. runQuery later keeps the first three
	 * characters of each choice, and an empty choice means no club or sport filter.
	 */
	public void loadClubs_Sports()
	{
		DisplayMessage dspMsg = new DisplayMessage("Status","Please Wait, loading up data",GREEN,YELLOW);

		this.startingL.setText("School Clubs");
		this.endingL.setText("School Sports");
		this.startingC.removeAllItems();
		this.endingC.removeAllItems();
		this.tmpCombo = this.ComboLoader(this.getDatatabBook("stclub0"));
		int count = this.tmpCombo.getItemCount();

		for(int i=0;i<count;i++)
		{
			this.startingC.addItem(tmpCombo.getItemAt(i));
		}
		// Selecting the empty item works only if the loaded list contains one; otherwise the first
		// loaded item stays selected.
		this.startingC.setSelectedItem("");
		
		
		this.tmpCombo = this.ComboLoader(this.getDatatabBook("stsport0"));
		count = this.tmpCombo.getItemCount();

		for(int i=0;i<count;i++)
		{
			this.endingC.addItem(tmpCombo.getItemAt(i));
		}
		this.endingC.setSelectedItem("");

		dspMsg.dispose();

		return;

	}


	/**
	 * Returns the trimmed manualcode of the first datatab row whose element equals dtVarName. It
	 * returns an empty string when there is no row, or when the query fails after the error is
	 * shown.
	 */
	private String getDatatabBook(String dtVarName)
	{
		String tt = "";
		String dtQuery = null;

		String queryString = "select element, manualcode from datatab where element = '"+dtVarName+"' limit 1";

		try
		{

			this.rs = this.dLink.executeQuery(queryString,false);

			// first returns false on an empty result and getRow then reports 0, which triggers the
			// empty-string return.
			this.rs.first();
			int rows = this.rs.getRow();
			if(rows == 0)
			{
				return tt;
			}

			if(this.rs.getString("manualcode")!=null)
				tt = this.rs.getString("manualcode").trim();

			this.rs.close();
			this.rs = null;

			queryString = null;

		}
		catch (SQLException e)
		{
			String message = "SQL Error: "+e;
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);

		}

		return tt;

	}


	/**
	 * Shows a non-modal course dialog with a grading-period field defaulting to 1 above the course
	 * table from getTeacherData. Selecting a row stores its values, and a press on the table then
	 * calls getClassRoster, which closes this dialog and runs the report query.
	 */
	public void loadClassList()
	{
		this.jd = new JDialog(this,"Course List");
		this.jd.setSize(400,200);
		JPanel classPanel = new JPanel(new BorderLayout());
		JPanel gpPanel = new JPanel(new GridLayout(1,1));
		JLabel gpLabelA = new JLabel("Grading ");
		gpLabelA.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel gpLabelB = new JLabel("Period");
		gpLabelB.setHorizontalAlignment(SwingConstants.LEFT);

		JLabel fillA = new JLabel();
		JLabel fillB = new JLabel();
		JLabel fillC = new JLabel();
		JLabel fillD = new JLabel();
		JLabel fillE = new JLabel();

  		this.gpText = new JTextField();
		this.gpText.setText("1");
		
		gpPanel.add(fillA);
		gpPanel.add(fillB);
		gpPanel.add(gpLabelA);
		gpPanel.add(gpLabelB);
		gpPanel.add(gpText);
		gpPanel.add(fillC);
		gpPanel.add(fillD);
		gpPanel.add(fillE);

  		classPanel.add(gpPanel, BorderLayout.NORTH);
		classPanel.add(this.getTeacherData(), BorderLayout.CENTER);
		
		this.jd.getContentPane().add(classPanel);
		this.jd.setLocationRelativeTo(this);
		this.jd.setVisible(true);

		return;

	}


	/**
	 * Lists the resource rows for the chosen school range and year, ordered by teacher, period and
	 * course, as a sortable single-selection table. Each cell is read as a string and trimmed, and
	 * null becomes an empty string.
	 */
	public JScrollPane getTeacherData()
	{
  		DisplayMessage dspMsg = new DisplayMessage("Status","Please Wait, loading up data",GREEN,YELLOW);

  		int numCols = 0;
		Vector trows = null;
		Vector tdata = null;
		TableSorter sorter2 = null;
		Object[][] obj = null;

  		String stuYear = (String)this.setupYearC.getSelectedItem();
  		String schFrom = (String)this.schFromC.getSelectedItem();
  		String schThru = (String)this.schToC.getSelectedItem();

		try
		{
			// Same optional district clause as the other loaders, with the parameter bound under
			// the same test.
			String districtExp = this.schoolDistrictS.equals("900") ? "" : " and redistrict = ? ";
			PreparedStatement pstmt =  this.dLink.prepareStatement("SELECT reteacher, recourse, reperiod, reroom, resection FROM resource WHERE reschool >= ? AND reschool <= ? AND reyear = ? "+districtExp+" ORDER BY reteacher, reperiod, recourse", false);
			pstmt.setString(1,schFrom);
			pstmt.setString(2,schThru);
			pstmt.setString(3,stuYear);
			if(!this.schoolDistrictS.equals("900"))
				pstmt.setString(4,this.schoolDistrictS);

			this.rs = pstmt.executeQuery();
		}
		catch (SQLException e)
		{
			System.out.println( "SQL Exception: " + e );
		}

		try
		{
			trows = new Vector(1,1);

			this.createTableHeaders2();

			numCols = this.headers2.size();

			int times = 0;
			this.rs.beforeFirst();

			while(this.rs.next())
			{
				tdata = new Vector(1,1);

				// Reads result columns 1 to numCols, so the column order of the SELECT must match
				// headers2.
				for(int i=1; i<=numCols; i++)
				{
					String line = "";

					if(this.rs.getObject(i)!=null)
					{
						line = (String)this.rs.getObject(i);
						line = line.trim();
					}
					
					tdata.addElement(line);
				}
		
				trows.addElement(tdata);
			}

			// fixVector turns the row vectors into a rows-by-headers array for trReportCardModel.
			obj = this.objArray.fixVector(trows,trows.size(),this.headers2.size());
			

			trReportCardModel teaModel = new trReportCardModel(obj,this.headers2);

			sorter2 = new TableSorter(teaModel);
			this.teaTable = new JTable(sorter2);
			this.teaTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			ListSelectionModel rowSM = this.teaTable.getSelectionModel();
			this.teaTable.addMouseListener(this);

			// The listener copies the selected view row's teacher, course, CP and room columns
			// into fields, and takes GP from the grading-period field at that moment. mousePressed
			// later passes these fields to getClassRoster.
			rowSM.addListSelectionListener(
				new ListSelectionListener()
				{
					public void valueChanged(ListSelectionEvent e)
					{
						ListSelectionModel lsm = (ListSelectionModel)e.getSource();
						if (!lsm.isSelectionEmpty())
						{
							int selectedRow = lsm.getMinSelectionIndex();

							Teacher = teaTable.getValueAt(selectedRow, 0).toString();
							Course = teaTable.getValueAt(selectedRow, 1).toString();
							CP = teaTable.getValueAt(selectedRow, 2).toString();
							Room = teaTable.getValueAt(selectedRow, 3).toString();

							Teacher = Teacher.trim();
							Course = Course.trim();
							GP = gpText.getText().trim();
							CP = CP.trim();
							Room = Room.trim();

						}
					}
				}
			);

			sorter2.addMouseListenerToHeaderInTable(this.teaTable);
			this.teaScroll = new JScrollPane(this.teaTable);
			
			for(int i=0;i<=3;i++)
				this.column = this.teaTable.getColumnModel().getColumn(i);

			// Locks the widths of the four columns through setColumnWidth.
			this.setColumnWidth();

			this.teaScroll.setBackground(DK_GREEN);

			this.rs.close();
			this.rs = null;
		}
		catch(SQLException ex)
		{
			System.out.println("Error processing teacher result set "+ex);
		}

		dspMsg.dispose();

		return this.teaScroll;

	}


	public void mouseClicked(MouseEvent me) {}

	public void mouseReleased(MouseEvent me) {}

	/**
	 * A press on the course table starts the class-roster print with the fields set by the table's
	 * selection listener. A press in either attendance date field opens the date picker.
	 */
	public void mousePressed(MouseEvent me)
	{
		Object obj = me.getSource();

		if (obj == teaTable)
		{
			this.getClassRoster(this.Teacher, this.Course, this.GP, this.CP, this.Room);
		}

		if (obj == this.attendFromT )
		{
			this.showDate(this.attendFromT);	
		}

		if (obj == this.attendThruT)
		{
			this.showDate(this.attendThruT);	
		}
	
		return;

	}

	public void mouseExited(MouseEvent ev) {}
	public void mouseEntered(MouseEvent me) {}


	/**
	 * Builds the start of querystrSQL for one class, ending in AND so runQuery can append its
	 * shared filters. It closes the course dialog and sets classRoster so runQuery keeps this
	 * prefix instead of starting a new SELECT. The GP and CP filters read the fields, which hold
	 * the same values mousePressed passes in.
	 */
	public void getClassRoster(String tea, String course, String sem, String clp, String rm)
	{
		String stuYear = (String)this.setupYearC.getSelectedItem();

		this.querystrSQL = "SELECT distinct stfname, stmidname, stlname, stsuffix, trsidno,stdistrict,stschool,to_number(stgrade,'00') as grade,sthomeroom "+
							"FROM stu0001, transcpt "+
							"WHERE styear = '"+sqlEscape(stuYear)+"' AND trschyear = styear AND "+
							"trrecperiod = '"+sqlEscape(this.GP)+"' AND trperiod = '"+sqlEscape(this.CP)+"' AND "+
							"trteacher = '"+sqlEscape(tea)+"' AND trcorlocal = '"+sqlEscape(course)+"' AND ";

  		this.jd.dispose();
  		
  		// classRoster stays true until printSetB_actionPerformed resets it for a non-Classroom
  		// order.
  		this.classRoster = true;

  		this.runQuery();

		return;

	}


	/**
	 * Reads the sysfile rows and keeps the last row's syschool and sydistrict, trimmed. On an SQL
	 * error it records err_2 and sets gotError, leaving the sysfile values unset.
	 */
	public void getSysfile()
	{
		GetCurrYear getCurYear = new GetCurrYear();
		this.schoolYear = getCurYear.getDate();
		getCurYear = null;

		this.querystrSQL = "select syyear, syschool, sydistrict from sysfile";

		try
		{
			this.rs = this.dLink.executeQuery(this.querystrSQL,false);

			// use the last row
			this.rs.last();
			// last returns false on an empty result, so an empty sysfile leaves both numbers null
			// for setProgramTitle to catch.
			if(this.rs.last())
			{
				this.schoolNumber = this.rs.getString("syschool");
				if(this.schoolNumber!=null)
					this.schoolNumber = this.schoolNumber.trim();

				this.districtNumber = this.rs.getString("sydistrict");
				if(this.districtNumber!=null)
					this.districtNumber = this.districtNumber.trim();

			}
			this.rs.close();
			this.rs = null;
			this.querystrSQL = null;
		}
		catch (SQLException e)
		{
			System.out.println( "SQL Exception: " + e );
			this.err_2 = "SQL Exception from sysfile";
			this.gotError = true;
		}

	}


	/**
	 * Loads the site name and the grade flags used by setTablePanel from the sponsor row matching
	 * year, site and district. No row records err_3 and sets gotError, which keeps setTablePanel
	 * from comparing the null flags.
	 */
	public void getSponsorFile()
	{

		try
		{
			PreparedStatement pstmt =  this.dLink.prepareStatement("select spname, spgrpk, spgrpkse, spgrpkinf, spgr0, spgr1, spgr2, spgr3, spgr4, spgr5, spgr6, spgr7, spgr8, spgr9, spgr10, spgr11, spgr12 from sponsor where spyear = ? and spschool = ? and spdistrict = ?", false);
			pstmt.setString(1,this.schoolYear);
			pstmt.setString(2,this.schoolNumber);
			pstmt.setString(3,this.schoolDistrictS);

			this.rs = pstmt.executeQuery();

			this.rs.last();
			if(!this.rs.last())   //no rows returned for sponsor
			{
				this.err_3 = "ERROR: School Year = "+this.schoolYear+" School Number = "+this.schoolNumber+" Not In Sponsor Database";
				this.gotError = true;
			}

			if(this.rs.last())
			{
				this.schoolName = this.rs.getString("spname");
				this.preK = this.rs.getString("spgrpk");
				this.preKse = this.rs.getString("spgrpkse");
				this.preKinf = this.rs.getString("spgrpkinf");
				this.gr0 = this.rs.getString("spgr0");
				this.gr1 = this.rs.getString("spgr1");
				this.gr2 = this.rs.getString("spgr2");
				this.gr3 = this.rs.getString("spgr3");
				this.gr4 = this.rs.getString("spgr4");
				this.gr5 = this.rs.getString("spgr5");
				this.gr6 = this.rs.getString("spgr6");
				this.gr7 = this.rs.getString("spgr7");
				this.gr8 = this.rs.getString("spgr8");
				this.gr9 = this.rs.getString("spgr9");
				this.gr10 = this.rs.getString("spgr10");
				this.gr11 = this.rs.getString("spgr11");
				this.gr12 = this.rs.getString("spgr12");
			}
			
			this.rs.close();
			this.rs = null;

			pstmt.close();
			pstmt = null;

		}
		catch (SQLException e)
		{
			System.out.println( "SQL Exception: " + e );
			this.err_4 = "SQL Exception: " + e;
			this.gotError = true;
		}

		return;

	}


	/**
	 * Most tips come from the code-reader table through assignToolTip; four are fixed texts.
	 */
	public void setToolTips()
	{
		this.assignToolTip(this.setupYearC, "genyear");
		this.updateB.setToolTipText("Update Current Year GPA");
		this.assignToolTip(this.quitB, "genquit");
		this.helpB.setToolTipText("Application Help  "+VERSION);
		this.highComboBox.setToolTipText("Grading Period for grades 9 thru 12");
  		this.lowComboBox.setToolTipText("Grading Period for grades -1 thru 8");
		this.assignToolTip(this.termsB, "genterms");
		this.assignToolTip(this.find1B, "genfind1");
		this.assignToolTip(this.schFromC, "genschfrom");
		this.assignToolTip(this.schToC, "genschto");
		this.assignToolTip(this.gradeFromC, "gengradefrom");
		this.assignToolTip(this.gradeToC, "gengradeto");
		this.assignToolTip(this.genderC, "gengender");
		this.assignToolTip(this.ethnicC, "genethnic");
		this.assignToolTip(this.orderC, "genorder");
		this.assignToolTip(this.startingC, "grteafrom");
		this.assignToolTip(this.endingC, "grteato");
  		this.assignToolTip(this.printSetB, "genokaybutton");
  		this.assignToolTip(this.printB, "genokaybutton");

		return;

	}


	/**
	 * Looks up dbField in the datatab tool-tip table, fetching that table from the master's code
	 * reader on first use and caching it. The key is appended to the shown text, so a tip Exit for
	 * genquit shows as Exit-genquit. A missing tip or reader shows No tip available- plus the key.
	 * A null component, key or master returns without changes.
	 */
	public void assignToolTip(JComponent ob, String dbField)
	{
		if(ob==null||dbField==null||this.master==null)
			return;
		
		if(this.master.getCodeReader()==null)
		{
			ob.setToolTipText("No tip available-"+dbField);
			return;
		}
			
		if(this.datatab == null)
		{
			try
			{
				this.datatab = this.master.getCodeReader().getDataTabDB();
			}
			catch(Exception e)
			{
				JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
				ob.setToolTipText("No tip available-"+dbField);
				return;
			}
		}

		String tip = this.datatab.getToolTip(dbField);
		if(tip!=null)
			ob.setToolTipText(tip+"-"+dbField);
		else
			ob.setToolTipText("No tip available-"+dbField);

		return;

	}

	private void showRedBox()
	{
		
		this.redBoxD = new JDialog(this, "Important Notice", true);
		// The modal notice closes only through its OK button, and setVisible blocks until then. It
		// is centred on the screen: x is screenWidth/2 - 200 for a 400-pixel width.
		this.redBoxD.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		Container rbd = this.redBoxD.getContentPane();
		rbd.setBackground(Color.red);
		rbd.setLayout(new BorderLayout());
		JPanel msgPanel = new JPanel(new GridLayout(5,1));
		msgPanel.setBackground(Color.red);

		miscButton okRedBox = new miscButton("OK");
		PAMSLabel msgAL = new PAMSLabel(" You must select the correct grading period to print report cards or ");
  		PAMSLabel msgBL = new PAMSLabel(" progress report for.  High school is grades 9 thru 12 and the grade ");
  		PAMSLabel msgCL = new PAMSLabel(" school is -1 thru 8.  ALWAYS VERIFY ALL other options including the ");
  		PAMSLabel msgDL = new PAMSLabel(" DATE RANGES as well as both the principal & bottom messages.        ");
  		PAMSLabel msgEL = new PAMSLabel(" You may update your current year gpa`s by clicking the button below.");
		
		msgPanel.add(msgAL);
  		msgPanel.add(msgBL);
  		msgPanel.add(msgCL);
  		msgPanel.add(msgDL);
  		msgPanel.add(msgEL);
  		
		rbd.add(msgPanel,BorderLayout.CENTER);
		rbd.add(okRedBox, BorderLayout.SOUTH);
		this.redBoxD.setSize(new Dimension(400,200));
		this.redBoxD.setLocation((this.screenWidth/2-200),(this.screenHeight/2-100));
		okRedBox.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					redBoxD.dispose();
				}
			}		
		);
		this.redBoxD.setVisible(true);
		
		return;
		
	}
	
	/**
	 * Colours the options it describes red while the notice is up; OK restores yellow and closes
	 * it. It sits in the top-right corner.
	 */
	private void showRedBox2()
	{
		
		this.redBoxD = new JDialog(this, "Important Notice", true);
		this.redBoxD.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		Container rbd = this.redBoxD.getContentPane();
		rbd.setBackground(Color.red);
		rbd.setLayout(new BorderLayout());
		JPanel msgPanel = new JPanel(new GridLayout(5,1));
		msgPanel.setBackground(Color.red);

		miscButton okRedBox = new miscButton("OK");
		PAMSLabel msgAL = new PAMSLabel(" Check the Show Address item to include the students` address at     ");
		PAMSLabel msgBL = new PAMSLabel(" the bottom of the report. If you desire a guardian signature, check ");
  		PAMSLabel msgCL = new PAMSLabel(" the Show Guardian Signature item.                                   ");
  		PAMSLabel msgDL = new PAMSLabel(" If you desire a principal signature line, check the Show Principal  ");
  		PAMSLabel msgEL = new PAMSLabel(" Signature Line item.                                                ");
		
		msgPanel.add(msgAL);
  		msgPanel.add(msgBL);
  		msgPanel.add(msgCL);
  		msgPanel.add(msgDL);
  		msgPanel.add(msgEL);
  		
		rbd.add(msgPanel,BorderLayout.CENTER);
		rbd.add(okRedBox, BorderLayout.SOUTH);
		this.redBoxD.setSize(new Dimension(400,200));
		this.redBoxD.setLocation((this.screenWidth-400),(0));
		okRedBox.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					 addressCheck.setForeground(trReportCard.this.YELLOW);
					 guardianCheck.setForeground(trReportCard.this.YELLOW);
					 principalCheck.setForeground(trReportCard.this.YELLOW);
					 homeroomCheck.setForeground(trReportCard.this.YELLOW);
					 counselorCheck.setForeground(trReportCard.this.YELLOW);
					 highlightCheck.setForeground(trReportCard.this.YELLOW);
					 format1.setForeground(trReportCard.this.YELLOW);
					 format2.setForeground(trReportCard.this.YELLOW);
					redBoxD.dispose();
				}
			}		
		);
		
		this.addressCheck.setForeground(Color.red);
		this.guardianCheck.setForeground(Color.red);
		this.principalCheck.setForeground(Color.red);
		this.homeroomCheck.setForeground(Color.red);
		this.counselorCheck.setForeground(Color.red);
		this.highlightCheck.setForeground(Color.red);
		this.format1.setForeground(Color.red);
		this.format2.setForeground(Color.red);
		
		this.redBoxD.setVisible(true);
		
		return;
		
	}

	/**
	 * Same pattern for the two GPA options, placed near the bottom-right corner.
	 */
	private void showRedBox3()
	{
		
		this.redBoxD = new JDialog(this, "Important Notice", true);
		this.redBoxD.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		Container rbd = this.redBoxD.getContentPane();
		rbd.setBackground(Color.red);
		rbd.setLayout(new BorderLayout());
		JPanel msgPanel = new JPanel(new GridLayout(5,1));
		msgPanel.setBackground(Color.red);

		miscButton okRedBox = new miscButton("OK");
		PAMSLabel msgAL = new PAMSLabel(" Check the Show GPA Line On Report Card to display the students` ");
  		PAMSLabel msgBL = new PAMSLabel(" gpa line below the subjects.                                    ");
  		PAMSLabel msgCL = new PAMSLabel(" The GPA Line displays the GPA for each grading period as of the ");
  		PAMSLabel msgDL = new PAMSLabel(" last time a GPA was updated by Update Current Year GPA Program. ");
  		PAMSLabel msgEL = new PAMSLabel(" You have the option to not display Current Year Cumulative GPA. ");
		
		msgPanel.add(msgAL);
  		msgPanel.add(msgBL);
  		msgPanel.add(msgCL);
  		msgPanel.add(msgDL);
  		msgPanel.add(msgEL);
  		
		rbd.add(msgPanel,BorderLayout.CENTER);
		rbd.add(okRedBox, BorderLayout.SOUTH);
		this.redBoxD.setSize(new Dimension(400,200));
		this.redBoxD.setLocation((this.screenWidth-400),(this.screenHeight-330));
		okRedBox.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					gpaCheck.setForeground(trReportCard.this.YELLOW);
					showCumGPA.setForeground(trReportCard.this.YELLOW);
					redBoxD.dispose();
				}
			}		
		);
		
		this.gpaCheck.setForeground(Color.red);
		this.showCumGPA.setForeground(Color.red);
		
		this.redBoxD.setVisible(true);
		
		return;
		
	}
	

	/**
	 * Shown when a PS Mail report type is chosen; the report-type label stays red until OK is
	 * pressed.
	 */
	private void showPressureSealed()
	{
		
		this.redBoxD = new JDialog(this, "Pressure Seal Mailers", true);
		this.redBoxD.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		Container rbd = this.redBoxD.getContentPane();
		rbd.setBackground(Color.red);
		rbd.setLayout(new BorderLayout());
		JPanel msgPanel = new JPanel();
		msgPanel.setBackground(Color.red);

		miscButton okRedBox = new miscButton("OK");
		PAMSLabel messageL = new PAMSLabel("<html><FONT COLOR='#000000'>PS Mailers are a self-mailer designed to be printed, z-folded, sealed, and<p>"+
										"mailed in much less time than conventional printing and mailing processes<p>"+
										"using envelopes.  It's a one-page document that <i>becomes the envelope.</i><p><p>"+
										
										"Pressure Sealed Mailers are used in combination with special folding and<p>"+
										"sealing equipment which activates the adhesive and causes the document to<p>"+
										"seal.<p><p>"+
										
										"Since PS Mailers are <i><u>single-page documents</u></i>, the reports are formatted to print<p>"+
										"only the top portion of the report card including the 7-line 'Principal Message'<p>"+
										"and the Absentee Summary (if selected).  The student & school's mailing address<p>"+
										"will be printed on the bottom third of the z-folded document.</FONT><p><p>"+
										
										"<FONT COLOR='#FFFFFF'>Information on <i>Pressure Sealed Mailers</i> can be found by searching the internet.</FONT></html>");
		
		
  		
		msgPanel.add(messageL);
  		
		rbd.add(msgPanel,BorderLayout.CENTER);
		rbd.add(okRedBox, BorderLayout.SOUTH);
		this.redBoxD.setSize(new Dimension(500,350));
		this.redBoxD.setLocation(((this.screenWidth-500)/2),((this.screenHeight-300)/2));
		okRedBox.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					reportTypeL.setForeground(trReportCard.this.YELLOW);
					redBoxD.dispose();
				}
			}		
			);
		
		this.reportTypeL.setForeground(Color.red);
		
		this.redBoxD.setVisible(true);
		
		return;
		
	}
	


	/**
	 * Completes querystrSQL from the selection boxes and hands it to loadTable. A normal run
	 * starts a new SELECT of student and transcript rows for the school year; a class-roster run
	 * keeps the prefix from getClassRoster. Shared filters follow, then optional gender, ethnic
	 * and name, homeroom or counselor range filters, then an ORDER BY chosen from orderC. Each
	 * quoted value passes through sqlEscape first.
	 */
	public void runQuery()
  	{
  		String sub;		
  		String stuYear = null;			
  		String gradeTo = null;

		stuYear = (String)this.setupYearC.getSelectedItem();

		String schoolFrom = (String)this.schFromC.getSelectedItem();
  		String schoolTo = (String)this.schToC.getSelectedItem();
  		String gradeFrom = (String)this.gradeFromC.getSelectedItem();
  		gradeTo = (String)this.gradeToC.getSelectedItem();

		String teacherFrom = (String)this.startingC.getSelectedItem();
  		String teacherTo = (String)this.endingC.getSelectedItem();

		this.lDate = this.asofdateT.getText().trim();
		this.schoolYear = stuYear;
		
		// Counselor Order selects stcounselor as the last column so the DISTINCT query can order
		// by it; other orders select sthomeroom there.
		if(!this.classRoster)
		{
			this.querystrSQL = "SELECT distinct stfname, stmidname, stlname, stsuffix, trsidno,stdistrict,stschool,to_number(stgrade,'00')as grade,sthomeroom,";
			if(this.orderC.getSelectedItem().equals("Counselor Order"))
				this.querystrSQL += "stcounselor ";
			else
				this.querystrSQL += "sthomeroom ";
				
			this.querystrSQL += "from stu0001, transcpt "+
								"WHERE trschyear = '"+sqlEscape(stuYear)+"' AND styear = '"+sqlEscape(stuYear)+"' AND ";
		}

		// Shared filters: matching student and transcript ids and districts, stold not Y, STLDATE
		// after the as-of date or null, stecode not PP, NR or EV, and numeric school and grade
		// ranges.
		this.querystrSQL = this.querystrSQL+"stsidno = trsidno AND stold <> 'Y' "+
							"AND (STLDATE > '"+sqlEscape(this.lDate)+"' OR STLDATE IS NULL) "+
							"AND stdistrict = trdistrict "+
							"AND (stecode != 'PP' AND stecode != 'NR' AND stecode != 'EV' or stecode is null)"+
							"AND to_number(stschool,'000000') >= '"+sqlEscape(schoolFrom)+"' "+
							"AND to_number(stschool,'000000') <= '"+sqlEscape(schoolTo)+"' "+
							"AND to_number(stgrade,'00') >= '"+sqlEscape(gradeFrom)+"' "+
							"AND to_number(stgrade,'00') <= '"+sqlEscape(gradeTo)+"' ";


  		if(this.genderC.getSelectedItem().equals("Female Only"))
  			this.querystrSQL += "AND stgender = 'F' ";
  		
  		else if(this.genderC.getSelectedItem().equals("Male Only"))
  			this.querystrSQL += "AND stgender = 'M' ";
  		

		// Only the first two characters of the ethnic choice are used; Include All gives In and
		// adds no filter.
		String s = (String)this.ethnicC.getSelectedItem();
		s = s.trim();
		sub = s.substring(0,2);
		sub = sub.trim();

  		if(!sub.equals("In"))
  		{
  			this.querystrSQL += "AND stethnic = '"+sqlEscape(sub)+"' ";
			
		}

  		if(this.orderC.getSelectedItem().equals("Alpha Order"))
  		{
  			// With an empty starting value the range also admits empty values, so the default
  			// range from an empty string to ZZZ also takes rows where that column is blank.
  			if(teacherFrom.equals(""))
	  		{
  				this.querystrSQL += "AND ((stlname >= '"+sqlEscape(teacherFrom)+"' "+
						"AND stlname <= '"+sqlEscape(teacherTo)+"' ) or stlname = null or stlname = '') ";
			}
			else
			{
				this.querystrSQL += "AND stlname >= '"+sqlEscape(teacherFrom)+"' "+
						"AND stlname <= '"+sqlEscape(teacherTo)+"' ";
			}
		}

  		if(this.orderC.getSelectedItem().equals("Homeroom Order"))
  		{
  			if(teacherFrom.equals(""))
  			{
  				this.querystrSQL += "AND ((sthomeroom >= '"+sqlEscape(teacherFrom)+"' "+
						"AND sthomeroom <= '"+sqlEscape(teacherTo)+"' ) or sthomeroom is null or sthomeroom = '') ";
  			}
  			else
  			{
  				this.querystrSQL += "AND sthomeroom >= '"+sqlEscape(teacherFrom)+"' "+
						"AND sthomeroom <= '"+sqlEscape(teacherTo)+"' ";
  			}
		}

  		if(this.orderC.getSelectedItem().equals("Counselor Order"))
  		{
  			if(teacherFrom.equals(""))
  			{
  				this.querystrSQL += "AND ((stcounselor >= '"+sqlEscape(teacherFrom)+"' "+
						"AND stcounselor <= '"+sqlEscape(teacherTo)+"' ) or stcounselor is null or stcounselor = '') ";
  			}
  			else
  			{
  				this.querystrSQL += "AND stcounselor >= '"+sqlEscape(teacherFrom)+"' "+
						"AND stcounselor <= '"+sqlEscape(teacherTo)+"' ";
  			}
		}

  		// club and sport are cleared on each run so an earlier Club/Sport selection does not carry
  		// into another order.
  		this.club = "";
  		this.sport = "";

  		if(this.orderC.getSelectedItem().equals("Club/Sport"))
  		{
  			
  			teacherFrom = teacherFrom.trim();
  			teacherTo = teacherTo.trim();
  			
  			// The club and sport codes are the first three characters of the chosen items, so a
  			// non-blank item needs at least three characters for substring.
  			if(!teacherFrom.equals(""))
  			{
  				this.club =  teacherFrom.substring(0,3);
  				this.club = this.club.trim();
  			}
  			
  			if(!teacherTo.equals(""))
  			{
  				this.sport =  teacherTo.substring(0,3);
  				this.sport = this.sport.trim();
  			}
  			
  		}
  		
  		// Alpha, Classroom and Club/Sport sort by name; Grade, Homeroom and Counselor sort by that
  		// value first, then by name.
  		if(this.orderC.getSelectedItem().equals("Alpha Order"))
  		{
  			this.querystrSQL += "ORDER BY stlname, stfname, stmidname";
  		}

  		if(this.orderC.getSelectedItem().equals("Grade Order"))
		{
			this.querystrSQL += "ORDER BY to_number(stgrade,'00'), stlname, "+
								"stfname, stmidname";
		}

  		if(this.orderC.getSelectedItem().equals("Classroom"))
  		{
  			this.querystrSQL += "ORDER BY stlname, stfname, stmidname";
  		}

  		if(this.orderC.getSelectedItem().equals("Homeroom Order"))
		{
			this.querystrSQL += "ORDER BY sthomeroom, stlname, stfname, "+
								"stmidname";
		}

  		if(this.orderC.getSelectedItem().equals("Counselor Order"))
		{
			this.querystrSQL += "ORDER BY stcounselor, stlname, stfname, "+
								"stmidname";
		}

  		if(this.orderC.getSelectedItem().equals("Club/Sport"))
	  	{
	  		this.querystrSQL += "ORDER BY stlname, stfname, stmidname";
  		}

  		// classRoster is not reset here; printSetB_actionPerformed resets it before the next
  		// normal run.
  		this.loadTable();

	}


	/**
	 * Runs querystrSQL and filters each student row through the special-education and club or
	 * sport stores, then shows the rows that remain in a checkable table. One remaining row prints
	 * at once and none shows an error. Rows are read on the calling thread, so the progress dialog
	 * is repainted by hand for each row.
	 */
	public void loadTable()
	{
		DisplayMessage dspMsg = new DisplayMessage("Status","Please Wait, collecting selection data",GREEN,YELLOW);

		// Only one selection dialog exists at a time: the previous one is disposed before a new
		// one is built.
		if(this.stuDialog!=null)
			this.stuDialog.dispose();
		
		// isInCodeStore takes the SPEC codes as a ready quoted SQL list.
		String specList = "'SE','SE1','SE2','HB','RA','RC','RE','RI','RS'";
		Date asofD = null;
		try
		{
			// The as-of text must be MM/dd/yyyy; an unparseable value falls back to the current
			// time.
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
			asofD = sdf.parse(this.lDate);
		}
		catch(Exception e)
		{
			asofD = new Date();
		}
		this.inSpec =  new isInCodeStore(asofD,Master.getConnection(),this.districtNumber,"SPEC",specList);
		
		// The JSped lookup is built only when it will be consulted, that is, when Exclude or Only
		// is chosen with jspedCheck on.
		if(this.jspedCheck.isSelected() && !this.includeJspedCheck.isSelected())
		{
			try
			{
				this.mij = new miscIsJsped(asofD,Master.getCOConnection());
			}
			catch (Exception e)
			{
				e.printStackTrace();
				this.jspedCheck.setSelected(false);
			}
		}
		
  		// The code is wrapped in quotes here because isInCodeStore takes a quoted list, as with
  		// specList.
  		if(!this.club.equals(""))
		{
  			this.club = "'"+this.club+"'";
			this.inClubs =  new isInCodeStore(asofD,Master.getConnection(),this.districtNumber,"CLUBS",this.club);
		}
		
		if(!this.sport.equals(""))
		{
  			this.sport = "'"+this.sport+"'";
  			this.inSports =  new isInCodeStore(asofD,Master.getConnection(),this.districtNumber,"SPORTS",this.sport);
		}
		
		this.stuDialog = new JDialog(this,"Selection");
		Container pane = this.stuDialog.getContentPane();
		pane.setLayout(new BorderLayout());

		this.progressD = new JDialog(this,"Processing...");
		Container pcon = this.progressD.getContentPane();
		pcon.setLayout(new BorderLayout());
		this.progressD.setSize(300,70);

		Dimension frmSize = this.getSize();
		this.progressD.setLocation((frmSize.width-300)/2,(frmSize.height-70)/2);

		JPanel mainP = new JPanel(new BorderLayout());
		pcon.add(mainP,BorderLayout.CENTER);

		JPanel countP = new JPanel(new GridLayout(2,1));
		JPanel count1P = new JPanel(new GridLayout(1,4));

		this.rs2 = null;

		try
		{
			System.out.println(this.querystrSQL);
			this.rs2 = this.dLink.executeQuery(this.querystrSQL,false);
			// last moves to the final row so getRow gives the row count for the progress bar, and
			// beforeFirst rewinds before the loop; an empty result gives 0. A failed query shows
			// an error and stops here.
			this.rs2.last();
			this.lengthOfTask = this.rs2.getRow();	
		}
		catch(SQLException ex)
		{
			ex.printStackTrace();
			dspMsg.dispose();
			showErrorDialog("Selection Error", "Unable To Collect Selection Data.\nException: " + ex.getMessage());
			return;
		}

		dspMsg.dispose();

		this.pbar = new JProgressBar(0, this.lengthOfTask);
		this.pbar.setValue(0);
		this.countL = new JLabel();
		JLabel totalL = new JLabel(""+this.lengthOfTask);
		count1P.add(new JLabel("Processed:"));
		count1P.add(this.countL);
		count1P.add(new JLabel("Total:"));
		count1P.add(totalL);

		countP.add(count1P);
		countP.add(this.pbar);

  		mainP.add(countP,BorderLayout.CENTER);

		this.progressD.setVisible(true);
		
		this.rows = new Vector();

  		try
		{
				this.rs2.beforeFirst();
				this.current = 0;
				while(this.rs2.next())
				{
					this.current += 1;	
					this.countL.setText(Integer.toString(this.current));  
					this.pbar.setValue(this.current);
			
					// Painting directly forces the progress dialog to update while this loop holds
					// the event thread.
					this.progressD.paint(this.progressD.getGraphics());
					this.pbar.setStringPainted(true);
			
					Vector data = new Vector();

					// These fields are overwritten with each row's values, so after a run
					// districtNumber and schoolNumber hold the last row's site.
					this.districtNumber = this.rs2.getString("STDISTRICT");
					this.schoolNumber = this.rs2.getString("STSCHOOL");
					String HOMEROOM = this.rs2.getString("STHOMEROOM");
					String GRADE = this.rs2.getString("GRADE");
					String sidno = this.rs2.getString("TRSIDNO");
					String firstName = this.rs2.getString("STFNAME");
					String middleName = this.rs2.getString("STMIDNAME");
					String lastName = this.rs2.getString("STLNAME");
					String suffixName = this.rs2.getString("STSUFFIX");
					
				// A row is dropped when Exclude is chosen and the student is in special education,
				// when Only is chosen and the student is not, or when a club or sport is set and
				// the student is not in it. Membership comes from miscIsJsped when jspedCheck is
				// on, otherwise from inSpec.
				if(
						((this.excludeJspedCheck.isSelected()) ? ( this.jspedCheck.isSelected() ? this.mij.isSpedStudent(sidno) : this.inSpec.isInCodeStore(sidno) ) :
						(this.onlyJspedCheck.isSelected() ? ( this.jspedCheck.isSelected() ? !this.mij.isSpedStudent(sidno) : !this.inSpec.isInCodeStore(sidno) ) : false  ))
					||
						(!this.club.equals("") && !this.inClubs.isInCodeStore(sidno)) 
					||
						(!this.sport.equals("") && !this.inSports.isInCodeStore(sidno))
				  )
						
					{
						// student is filtered out
					}
					else
					{
						this.districtNumber = (this.districtNumber!=null) ? this.districtNumber.trim() : "";
						this.schoolNumber = (this.schoolNumber!=null) ? this.schoolNumber.trim() : "";
						HOMEROOM = (HOMEROOM !=null) ? HOMEROOM.trim() : "";
						GRADE = (GRADE!=null) ? GRADE.trim() : "";
						sidno = (sidno!=null) ? sidno.trim() : "";
						firstName = (firstName!=null) ? firstName.trim() : "";
						middleName = (middleName!=null) ? middleName.trim() : "";
						lastName = (lastName!=null) ? lastName.trim() : "";
						// The suffix keeps a leading space. First A, empty middle, last B and
						// suffix C give the full name "A  B C" and the display name "B C, A ".
						suffixName = (suffixName!=null) ? " "+suffixName.trim() : "";
		
						String fullName = firstName+" "+middleName+" "+lastName+suffixName;
						String displayName = lastName+suffixName+", "+firstName+" "+middleName;
						
						// Column layout relied on later: 0 the print flag, 1 display name, 2 id, 3
						// grade, 4 homeroom, 5 district, 6 school, 7 full name. ActualTask reads
						// columns 2, 5, 6 and 7 by these positions.
						data.addElement("true");
						data.addElement(displayName);
						data.addElement(sidno);
						data.addElement(GRADE);
						data.addElement(HOMEROOM);
						data.addElement(this.districtNumber);
						data.addElement(this.schoolNumber);
						data.addElement(fullName);

						this.rows.add(data);
						
					}
				}

				this.rs2.close();
				this.rs2 = null;

		}
		catch(SQLException e)
		{
			e.printStackTrace();
		}

		this.progressD.dispose();

		// Eight columns, matching the vector built for each row.
		Object[][] obj = this.objArray.fixVector(rows, rows.size(), 8);
		this.model = new trRCModel(obj);

		// The sorter lets header clicks reorder rows. rowPrint stores view indices, so later reads
		// go through the sorted table.
		TableSorter sorter = new TableSorter(model);
		this.table = new JTable(sorter);
		sorter.addMouseListenerToHeaderInTable(this.table,1);
       
		this.setPrintListColumnWidth();

		JScrollPane jsp = new JScrollPane(this.table);
		jsp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		pane.add(jsp,BorderLayout.CENTER);

      //create select and done buttons
		JPanel buttonPanel = new JPanel();
		buttonPanel.setBackground(this.YELLOW);
		// Add select Button
		this.selectButton = new miscButton("Clear All");

		this.selectButton.setBackground(this.LT_GREEN);
		// Toggles every row's print flag. The label starts as Clear All because each row begins
		// checked.
		this.selectButton.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
					{
					int rowCount = table.getRowCount();
					int row = 0;

					if (selectButton.getText().equals("Select All"))
					{
						for (row = 0;row < rowCount;row++)
							table.setValueAt(Boolean.TRUE,row,0);
						selectButton.setText("Clear All");
					}
					else if (selectButton.getText().equals("Clear All"))
					{
						for (row = 0;row < rowCount;row++)
							table.setValueAt(Boolean.FALSE,row,0);
						selectButton.setText("Select All");
					}

					table.repaint();

				}
			}
		);

		buttonPanel.add(this.selectButton);
		// Add print Button
		this.printButton = new miscButton("Print");
		this.printButton.setBackground(this.LT_GREEN);
		// Collects the view indices of checked rows into rowPrint, asks for confirmation and
		// starts processTable on Yes. The toString comparison counts both the initial "true"
		// strings and the Boolean.TRUE set by the toggle as checked. An error from the
		// confirmation dialog is logged and printing goes ahead.
		this.printButton.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					int counter = 0;
					int selectedRows = 0;
					int totalRows = table.getRowCount();

					for ( int currentRow = 0; currentRow < totalRows; currentRow++ )
					{
						if (table.getValueAt(currentRow, 0).toString().equals("true"))
						selectedRows++;
					}
					
					rowPrint = new int [selectedRows];

					for ( int currentRow = 0; currentRow < totalRows; currentRow++ )
					{
						if (table.getValueAt(currentRow, 0).toString().equals("true"))
						{
							rowPrint[counter] = currentRow;
							counter++;
						}
					}

					try
					{
						int response = JOptionPane.showConfirmDialog(stuDialog,"Do You Want To Print The Selected Range?","Print Confirmation!", JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
						// Only YES goes on to print; NO or closing the dialog stops.
						if(response!=JOptionPane.YES_OPTION) return;
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}

  					processTable();

					return;

				}
			}
		);

		buttonPanel.add(this.printButton);
		this.doneButton = new miscButton("Cancel");
		this.doneButton.setBackground(this.LT_GREEN);
		this.doneButton.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					stuDialog.dispose();
					return;
				}
			}
		);

		buttonPanel.add(this.doneButton);
		pane.add(buttonPanel,BorderLayout.SOUTH);

		// Only Cancel or a later loadTable closes the selection dialog.
		this.stuDialog.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		this.stuDialog.setResizable(false);

		this.stuDialog.setBounds((this.screenWidth-545)/2,(this.screenHeight-500)/2,545,500);

		// More than one student opens the selection dialog, exactly one prints directly as view
		// row 0, and none reports an error.
		if(this.table.getRowCount() > 1)
			this.stuDialog.setVisible(true);
		else
		if(this.table.getRowCount() == 1)
		{
			this.rowPrint = new int [1];
			this.rowPrint[0] = 0;
			this.processTable();
		}
		else
		{
			this.showErrorDialog("No Students Located", "No Students Having Grades Were Located Matching Search Criteria.\nPlease Check Your Setup Criteria And Try Again.");
    		return;
    	}
    	
    	return;

	}


	/**
	 * Shows a progress dialog with a Cancel button, then starts Upload, whose worker thread does
	 * the printing, and a one-second Timer that copies current into the progress bar. When done()
	 * reports that current has reached lengthOfTask, the timer stops and the dialog closes.
	 * lengthOfTask is the number of checked rows, so two checked students give a bar from 0 to 2.
	 */
	public void processTable()
	{
		this.progressD = new JDialog(this,"Processing...");
		Container pcon = this.progressD.getContentPane();
		pcon.setLayout(new BorderLayout());
		this.progressD.setSize(300,100);

		Dimension frmSize = this.getSize();
		this.progressD.setLocation((frmSize.width-300)/2,(frmSize.height-100)/2);

		JPanel mainP = new JPanel(new BorderLayout());
		pcon.add(mainP,BorderLayout.CENTER);

		JPanel countP = new JPanel(new GridLayout(3,1));
		JPanel count1P = new JPanel(new GridLayout(1,4));
		JPanel count2P = new JPanel(new GridLayout(1,3));

		int count = 0;

		this.lengthOfTask = this.rowPrint.length;
		this.upload = new Upload();
		this.pbar = new JProgressBar(0, this.lengthOfTask);
		this.pbar.setValue(0);
		this.countL = new JLabel();
		JLabel totalL = new JLabel(""+this.lengthOfTask);
		count1P.add(new JLabel("Processed:"));
		count1P.add(this.countL);
		count1P.add(new JLabel("Total:"));
		count1P.add(totalL);

		countP.add(count1P);
		countP.add(this.pbar);

		count2P.add(new JLabel());

		// Cancel sets current to lengthOfTask. ActualTask sees this after the student it is
		// printing and stops, and the timer then closes the dialog.
		this.cancelButton = new JButton("Cancel");
		this.cancelButton.setActionCommand("cancel");
		this.cancelButton.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					cancelButton_actionPerformed(e);
				}
			}
		);

		count2P.add(this.cancelButton);
		count2P.add(new JLabel());

		countP.add(count2P);

		mainP.add(countP,BorderLayout.CENTER);

		this.progressD.setVisible(true);

		this.timer = new Timer(1000, new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
					pbar.setValue(upload.getCurrent());
					pbar.setStringPainted(true);

					if (upload.done())
					{
						timer.stop();
						upload.stop();
						progressD.dispose();
					}
			}
		});

 		// go resets current to 0 before the timer's first tick reads it.
 		this.upload.go();
		this.timer.start();

		return;

	}


	/**
	 * Locks the four course-table columns by giving min, max and preferred width the same values.
	 */
	public void setColumnWidth()
	{
		int[] minArray = {145,165,20,50};
		int[] maxArray = {145,165,20,50};
		int[] prefArray = {145,165,20,50};

		for(int j=0;j<=3;j++)
  		{
    		this.column = this.teaTable.getColumnModel().getColumn(j);
    		this.teaTable.sizeColumnsToFit(0);
    		this.column.setMinWidth(minArray[j]);
    		this.column.setMaxWidth(maxArray[j]);
    		this.column.setPreferredWidth(prefArray[j]);
		}

		return;

	}


	/**
	 * Gives each selection-table column a locked width and, except column 0, a renderer whose
	 * background comes from BACKGROUND. The index returned by model.getNumber picks the width and
	 * renderer for each view column.
	 */
	public void setPrintListColumnWidth()
	{

		int[] minArray = {40,185,60,25,150,30,30,185};
		int[] maxArray = {40,185,60,25,150,30,30,185};
		int[] prefArray = {40,185,60,25,150,30,30,185};

  		int times = 7;

		DefaultTableCellRenderer[] defaultRenderer = new DefaultTableCellRenderer[8];

  		for(int x=1;x<7;x++)
		{
			defaultRenderer[x] = new DefaultTableCellRenderer();
			defaultRenderer[x].setBackground(BACKGROUND[x]);

			// Columns 1 and 4 keep the default left alignment; the others in this loop are
			// centred.
			if(x!=1&x!=4&x!=7)
				defaultRenderer[x].setHorizontalAlignment(SwingConstants.CENTER);
		}

  		times = this.model.getColumnCount();

  		for (int j=0;j<times;j++)
		{
			int col = this.model.getNumber(j);
			TableColumn column = this.table.getColumnModel().getColumn(j);
			this.table.sizeColumnsToFit(0);
			column.setMinWidth(minArray[col]);
			column.setMaxWidth(maxArray[col]);
			column.setPreferredWidth(prefArray[col]);

			if(j!=0)
			{
				column.setCellRenderer(defaultRenderer[col]);
			}
		}

		return;

	}


	////--------------------------------ACTION LISTENERS--------------------------------////


	void reportTypeC_actionPerformed(ActionEvent e)
	{	
		// A PS Mail choice shows the pressure-seal notice. Any Final Report Card choice, with or
		// without PS Mail, asks whether to print the multi-line SBLC text. The match is
		// case-sensitive, so the plain Report Card items do not trigger it. Only No, response 1,
		// turns sblcFullMessage off; Yes or closing the dialog (-1) turns it on.
		if(this.reportTypeC.getSelectedItem().toString().indexOf("(PS Mail)")>-1)
			this.showPressureSealed();
		
		if(this.reportTypeC.getSelectedItem().toString().indexOf("inal Report Card")>-1)
		{
			try
			{
				String msg1 = "By Default The SBLC Promoted/Retained Description Is A Single Line Description.";
				String msg2 = "You May Opt To Print The Multi-Line SBLC Promoted/Retained Description On The";
				String msg3 = "Final Report Card.";
				String msg5 = "The SBLC Code Must Be Posted In The Student's Master Record!";
				String msg6 = "If The SBLC Code Is Blank, The Standard Promoted Message Is Used.";
				String msg7 = "The Option To Print SBLC Promoted/Retained Is Set In Pupil Progression Setup";
				String msg8 = "By Your District Coordinator.";
				String msg9 = "Choose 'YES' For Multi-Line SBLC Description.";
				String msg10 = "Choose 'NO' For Default Single Line SBLC Description.";
								
				int response = JOptionPane.showConfirmDialog(this,msg1+"\n"+msg2+"\n"+msg3+"\n\n"+msg5+"\n"+msg6+"\n\n"+msg7+"\n"+msg8+"\n\n"+msg9+"\n"+msg10,
											"SBLC Promoted/Retained Description",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
				
				this.sblcFullMessage = (response==1) ? false : true;
				
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
			
		}
		
	}


	/**
	 * Saves the setup before cleanup and dispose so the next start restores it.
	 */
	void quitB_actionPerformed(ActionEvent e)
	{
  		this.saveSetup();
		this.cleanup();
		this.dispose();
		
		return;

	}


	void princB_actionPerformed(ActionEvent e)
	{
		this.principalMessage.setVisible(true);

		return;

	}


	/**
	 * Ends printing through the shared counter; see processTable.
	 */
	void cancelButton_actionPerformed(ActionEvent e)
	{
		this.upload.stop();

		return;

	}


	/**
	 * Hides rather than disposes so the text stays for printing and saving.
	 */
	void closeB_actionPerformed(ActionEvent e)
	{
		this.principalMessage.setVisible(false);

		return;

	}


	void bottomB_actionPerformed(ActionEvent e)
	{
		this.bottomMessage.setVisible(true);

		return;

	}


	void closeBottomB_actionPerformed(ActionEvent e)
	{
		this.bottomMessage.setVisible(false);

		return;

	}


	/**
	 * grCurrentGPA is created and left to run on its own.
	 */
	void updateB_actionPerformed(ActionEvent e)
	{
		new grCurrentGPA(this.master);

		return;

	}


	/**
	 * Shows the wait cursor while the help box is being opened.
	 */
	void helpB_actionPerformed(ActionEvent e)
  	{
		this.setCursor(this.wCURSOR);
		new miscHelpBox(this,"Report Card","[helptrReportCard]","trReportCard.txt",true);
		this.setCursor(this.dCURSOR);

		return;

  	}


	void termsB_actionPerformed(ActionEvent e)
	{
		this.setCursor(this.wCURSOR);
		this.showTerms = new miscDoTerms();
		this.setCursor(this.dCURSOR);

		return;

	}
	
	
	/**
	 * Prints one student chosen through stFindBox. The setup is saved first, and if any attendance
	 * or discipline option is checked the date range must be valid. The query selects that student
	 * by recnum with the columns loadTable expects, bypassing runQuery's filters.
	 */
	void find1B_actionPerformed(ActionEvent e)
	{
		this.saveSetup();
		this.schoolYear = (String)this.setupYearC.getSelectedItem();
		this.schoolNumber = (String)this.schFromC.getSelectedItem();
		
		if(this.attendCheck.isSelected() | this.attendSumCheck.isSelected() | this.discCheck.isSelected())
		{
			boolean isNotValidDate = this.dateCompare(this.attendFromT.getText(),this.attendThruT.getText());
			if(isNotValidDate)
			{
				this.showErrorDialog("Invalid Date Range","Please Check The Date Range Selected For Absentee-Discipline.");
				return;
			}
		}
		
		
		stFindBox findBox = new stFindBox(this.master,"Student List",this.schoolYear,this.schoolNumber,this.districtNumber);
		
		int currec = findBox.getList();

		this.querystrSQL = "SELECT distinct stfname, stmidname, stlname, stsuffix, trsidno,stdistrict,stschool,stgrade as grade,sthomeroom from stu0001,transcpt WHERE stu0001.recnum = "+currec+
							" AND stdistrict = trdistrict AND styear = trschyear AND stsidno = trsidno AND stold <> 'Y' "+
						"ORDER BY stlname, stfname, stmidname";
  		
		this.loadTable();

  		return;
  	}


	/**
	 * Validates the attendance range when needed and saves the setup. It then either runs the
	 * report query or, for Classroom order, opens the course list so a class is picked first.
	 */
	void printSetB_actionPerformed(ActionEvent e)
	{
		if(this.attendCheck.isSelected() | this.attendSumCheck.isSelected() | this.discCheck.isSelected())
		{
			boolean isNotValidDate = this.dateCompare(this.attendFromT.getText(),this.attendThruT.getText());
			if(isNotValidDate)
			{
				this.showErrorDialog("Invalid Date Range","Please Check The Date Range Selected For Absentee-Discipline.");
				return;
			}
		}

 		this.saveSetup();

		if(!this.orderC.getSelectedItem().equals("Classroom"))
		{
			this.classRoster = false;
			this.runQuery();
		}
		else
		if(this.orderC.getSelectedItem().equals("Classroom"))
		{
			this.loadClassList();
		}

  		return;

	}


	/**
	 * Resets the range labels and seeds the empty entry and ZZZ, then loads names, homerooms or
	 * counselors to match the new order. Club/Sport replaces even the seeds with club and sport
	 * codes, and Classroom saves the setup and opens the course list.
	 */
	void orderC_actionPerformed(ActionEvent e)
	{
		this.startingL.setText("Starting Teacher/Counselor");
		this.endingL.setText("Ending Teacher/Counselor");
			
		this.startingC.removeAllItems();
		this.endingC.removeAllItems();
		this.startingC.addItem("");
		this.endingC.addItem("ZZZ");

		if(this.orderC.getSelectedItem().equals("Counselor Order"))
  			this.loadCounselorBoxes();
  		else
		if(this.orderC.getSelectedItem().equals("Homeroom Order"))
  			this.loadHomeTeaBoxes();
  		else
  		if(this.orderC.getSelectedItem().equals("Alpha Order"))
  			this.loadStudentBoxes();
  		else
  		if(this.orderC.getSelectedItem().equals("Classroom"))
		{
   			this.saveSetup();
   			this.loadClassList();
		}
  		else
  		if(this.orderC.getSelectedItem().equals("Club/Sport"))
  			this.loadClubs_Sports();

		return;

	}
	

	////--------------------------------WINDOW LISTENERS--------------------------------////

	void mainProgram_windowClosing(WindowEvent we)
	{
 		// Closing runs cleanup, which also stops a printing run through the shared counter.
 		this.cleanup();

		return;

	}


	/**
	 * Iconifying disposes the error dialog.
	 */
	void mainProgram_windowIconified(WindowEvent we)
	{
 		if(this.errorFrame!=null)
			this.errorFrame.dispose();

		return;

	}


	void mainProgram_windowOpened(WindowEvent we)
	{
  		this.getErrorFrame();

		return;

	}

	////--------------------------------UTILITY FUNCTION BELOW--------------------------------////

	private JComboBox ComboLoader(String code)
	{
		// The new box is replaced by the one manualReader builds for the code.
		JComboBox tempBox = new JComboBox();
		manualReader boxLoader = new manualReader();
		tempBox = boxLoader.getBox(code);

		return tempBox;

	}


	// Doubles single quotes so a value can be placed inside a quoted SQL literal.
	private static String sqlEscape(String value)
	{
		// For example it's becomes it''s; a null value stays null.
		return (value==null) ? null : value.replace("'","''");
	}


	/**
	 * Builds school-year strings as two two-digit years joined, newest first, with the current
	 * year selected. For a current year 1415 the start value is 14 - 12 = 2, the loop makes 0203
	 * through 1617, and copying indices 14 down to 1 puts 1617 first and 0304 last.
	 */
	private JComboBox getYears()
	{
		JComboBox tempBox = new JComboBox();
		GetCurrYear getCurrYear = new GetCurrYear();
		this.schoolYear = getCurrYear.getDate();

		int lastyr = Integer.parseInt(this.schoolYear.substring(0,2));

		// Adding 100 below 12 keeps the subtraction positive. 0506 gives 105 - 12 = 93, so the
		// list runs 9394, 9495 and on, wrapping through 9900 to 0001.
		if(lastyr < 12)
			lastyr += 100;

		lastyr -= 12;
		
		// build 15 two-digit year pairs, e.g. "0708"
		for(int yearIndex = 0; yearIndex<15; yearIndex++)
		{
			if(lastyr >= 100)
				lastyr -= 100;

			String stuyear = Integer.toString(lastyr);
			int yearLen = stuyear.length();

			// Left-pads with zeros to two digits, so 3 becomes 03.
			for(int pad=yearLen;pad<2;pad++)
				stuyear = "0" + stuyear;

			int nextyr = lastyr+1;

			if(nextyr >= 100)
				nextyr -= 100;

			String stunyear = Integer.toString(nextyr);
			yearLen = stunyear.length();

			for(int pad=yearLen;pad<2;pad++)
			stunyear = "0" + stunyear;


			stuyear = stuyear + stunyear;

			tempBox.addItem(stuyear);
			lastyr++;
		}

		JComboBox tempBox2 = new JComboBox();
  		int num = tempBox.getItemCount();
  		num--;

  		// Index 0, the oldest pair, is not copied, so the returned box holds 14 entries.
  		for(int index=num; index>0; index--)
  		{
  			tempBox.setSelectedIndex(index);
		
			tempBox2.addItem(tempBox.getSelectedItem());
		}

		// Selects the current year; a value not in the list leaves the first entry selected.
		tempBox2.setSelectedItem(this.schoolYear);

		return tempBox2;

  	}


  	public static void showPermissionDialog()
	{
		JOptionPane.showMessageDialog(null,"Permission Denied. Please See Your Administrator If You Feel this is Incorrect.","PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);

		return;

  	}


	/**
	 * Moves the shared calendar three seconds forward on each call before formatting it as
	 * MM/dd/yyyy.
	 */
	public String getCurrentDate()
	{
		this.realDate.add(Calendar.SECOND, 3);
		this.dateform.applyPattern(this.dateformat);
		this.currdate = this.dateform.format(this.realDate.getTime());
		return this.currdate;

	}


	/**
	 * Returns true for an invalid range: an unparseable date or a start after the end. Equal start
	 * and end dates count as valid.
	 */
	public boolean dateCompare(String beginDate, String endDate)
	{
		boolean notValid = true;

  		try
		{
			miscCDate aDate = new miscCDate(beginDate);
			miscCDate bDate = new miscCDate(endDate);

			if(aDate.before(bDate) || aDate.equals(bDate))
  			{
  				notValid = false;
			}
		}
		catch(ParseException pe)
		{
		}

		return notValid;

	}


	/**
	 * Opens GetADate seeded with the field's text, formats the chosen date through FormatDate and
	 * MiscFunctions.makeDate, and writes the result back. Errors are shown in a dialog and
	 * processing continues with an empty string.
	 */
	public void showDate(JTextField datetxt)
	{
		String curDateStr = datetxt.getText();

		if(curDateStr!=null) curDateStr = curDateStr.trim();

		String newDateStr = "";

		try
		{
			GetADate newDate = new GetADate(curDateStr);

			//returns a formatted string date
			newDateStr = newDate.UsersInputDate;
		}
		catch(Exception e)
		{
  			JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
		}

		if(newDateStr==null) newDateStr = "";

		String formDateStr ="";
		try
		{
			FormatDate fd = new FormatDate(newDateStr);
			formDateStr = fd.returnFormattedDate;
		}
		catch(Exception e)
		{
			JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
		}

		String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);

		datetxt.setText(finDateStr);

		return;

	}


	/**
	 * Shows a modal error over this frame.
	 */
	public void showErrorDialog(String title, String message)
	{
		JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);

		return;

	}


	/**
	 * Disposes the auxiliary windows and sets current to lengthOfTask, so done() turns true and a
	 * running ActualTask stops after its current student.
	 */
	public void cleanup()
	{
		if(this.showTerms!=null)
			this.showTerms.dispose();

		if(this.errorFrame!=null)
			this.errorFrame.dispose();

		if(this.principalMessage!=null)
			this.principalMessage.dispose();

		if(this.bottomMessage!=null)
			this.bottomMessage.dispose();

		this.current = this.lengthOfTask;

		return;

	}


	/**
	 * Links the Timer and the worker: go starts the job, getCurrent and done read the shared
	 * counters, and stop forces done.
	 */
	class Upload
	{
		void go()
		{
			current = 0;
			// The whole print run happens inside the ActualTask constructor, called from construct
			// on the worker thread.
			grSwingWorker worker = new grSwingWorker()
			{
				public Object construct()
				{
					return new ActualTask();
				}
			};

			worker.start();

		}


		int getLengthOfTask() { return lengthOfTask; }
		int getCurrent() { return current; }
		/**
		 * Used by the Cancel button and the timer; ActualTask checks the counter after each
		 * printed student.
		 */
		void stop() { current = lengthOfTask; }

		boolean done()
		{
			if (current >= lengthOfTask)
			return true;
			else
			return false;

		}
	}



	//----------------------------------ACTUAL TASK-----------------------------------
	
	class ActualTask
	{
		/**
		 * Prints the rows in rowPrint in order. For each student that passes the special-education
		 * choice, it builds a trReportCardDoc from the current options and sends it as its own
		 * print job. current goes up once per row, printed or not, which drives the progress bar.
		 */
		public ActualTask()
		{
			System.gc();
			
			// Rebuilds the JSped lookup with the as-of date; an unparseable date leaves that date
			// null. A failure clears jspedCheck so the later tests use inSpec.
			if (jspedCheck.isSelected() & !includeJspedCheck.isSelected())
  			{
  				try
  				{
  					Master master = trReportCard.this.master;
  					Connection remoteCon = Master.getCOConnection();
  					SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
  					Date aod = null;
					try
  					{
						aod = sdf.parse(asofdateT.getText());
					}
  					catch(Exception ex)
  					{
					}
  					mij = new miscIsJsped(aod,remoteCon);
				}
				catch (Exception e)
				{
					e.printStackTrace();
					jspedCheck.setSelected(false);
				}
			}

			try
			{	
				int numCols = 2;	
				int totalRows = rowPrint.length;
				

				// totalRows comes from rowPrint, so the loop follows the order in which the
				// checked rows appeared in the sorted view.
				for ( int currentRow = 0; currentRow < totalRows; currentRow++ )
				{
					System.gc();
					
					current += 1;	
					countL.setText(Integer.toString(current));  

					// Both values are passed together as arraySemNum.
					final String SEM_NUM = "6";
					final String REC_SEM = "6";

					String message = jta.getText().trim();
  					String messageB = jtaBottom.getText().trim();
  					String report = reportTypeC.getSelectedItem().toString();
  					String order = courseOrderC.getSelectedItem().toString();
  					String[] arraySemNum = {SEM_NUM,REC_SEM};

  					// trReportCardDoc reads these flags by position, so their indices must stay in
  					// step with it.
  					boolean[] show = new boolean[18];
  					show[0] = attendCheck.isSelected();
  					show[1] = attendSumCheck.isSelected();
  					show[2] = discCheck.isSelected();
  					show[3] = conductCheck.isSelected();
  					show[4] = scaleCheck.isSelected();
  					show[5] = nameCheck.isSelected();
  					show[6] = addressCheck.isSelected();
  					show[7] = guardianCheck.isSelected();
  					show[8] = principalCheck.isSelected();
					show[9] = gpaCheck.isSelected();
					show[10] = showCumGPA.isSelected();
					show[11] = sblcFullMessage;
					show[12] = homeroomCheck.isSelected();
					show[13] = counselorCheck.isSelected();
					show[14] = highlightCheck.isSelected();
					show[15] = format1.isSelected();
					show[16] = includeTransferred.isSelected();
					show[17] = includeReplaced.isSelected();

  					
  		
					// Without a start or end date text, the first three flags, the attendance and
					// discipline options, are turned off.
					String ADF = attendFromT.getText();
  					if(ADF!=null) ADF=ADF.trim();
					else
					{
						ADF = "";
						for(int i=0;i<3;i++)
  							show[i] = false;
					}

  					String ADT = attendThruT.getText();
  					if(ADT!=null) ADT=ADT.trim();
					else
					{
						ADT = "";
						for(int i=0;i<3;i++)
  							show[i] = false;
					}
		
					String sidno = "";
					String fullName = "";

					// Reads columns 2, 5, 6 and 7 through the view row saved in rowPrint. The
					// district and school fields take this student's values for the grade
					// assistant.
					sidno = table.getValueAt(rowPrint[currentRow], 2).toString();

  					districtNumber = table.getValueAt(rowPrint[currentRow], 5).toString();
					schoolNumber = table.getValueAt(rowPrint[currentRow], 6).toString();

					fullName = table.getValueAt(rowPrint[currentRow], 7).toString();

					// The assistant gets the school year and this student's district and school.
					grGradeAssistant ga = new grGradeAssistant(master);
					ga.setEnvironment(schoolYear,districtNumber,schoolNumber);
					
					// Same rule as the filter in loadTable, stated as a pass test: Exclude passes
					// students outside special education, Only passes those inside it, and Include
					// passes everyone.
					boolean ijs = ( excludeJspedCheck.isSelected()) ? ( jspedCheck.isSelected() ? !mij.isSpedStudent(sidno) : !inSpec.isInCodeStore(sidno) ) :
						(onlyJspedCheck.isSelected() ? ( jspedCheck.isSelected() ? mij.isSpedStudent(sidno) : inSpec.isInCodeStore(sidno) ) : true  );
					
					if(ijs)
  					{
  						// The document receives the report type, course order, names, both
  						// messages, the flag array, the date range, the grade assistant,
  						// arraySemNum, and the as-of and report dates.
  						trReportCardDoc doc = new trReportCardDoc(dLink, report,order,fullName,sidno,message,messageB,show,ADF,ADT,ga,arraySemNum,asofdateT.getText().trim(),reportdateT.getText().trim());
		
						// one print job per student
						PrinterJob printJob = PrinterJob.getPrinterJob();
	
						// Create a Book to use with PrinterJob.setPageable()
						// because our app prints multiple pages
  						Book book = new Book();
						// The Book holds totalPages pages of the document in the printer's default
						// page format.
						book.append( doc, printJob.defaultPage(),totalPages );
 						printJob.setPageable(book);
	
						// print runs without a dialog; a printer error is logged and the loop
						// moves on to the next student.
						try
						{ printJob.print(); }
						catch (PrinterException PrintException)
						{ PrintException.printStackTrace(); }

						ga.cleanup();
						ga = null;
		
						book = null;
						printJob = null;
						sidno = null;
						fullName = null;
		
						doc.cleanUp();
						doc = null;	
		
						// Ends the loop early after a cancel or window close has pushed current up
						// to lengthOfTask.
						if(current >= lengthOfTask)
							break;
					
					}
				}

				// Marks the task complete so the timer stops and closes the progress dialog.
				current = lengthOfTask;
			}
			catch(Exception failure)
			{
				// Any other failure is logged and shown, and ends the run.
				System.out.println("Error Processing Result Set");
				failure.printStackTrace();

				showErrorDialog("Processing Error!", failure.getMessage());

				return;
			}

		}
	}


	////--------------------------------VARIABLE DECLARATION--------------------------------////
	
	//misc
	private Color DK_GREEN = new Color(102,153,153);  //main
	/**
	 * Colour constants used across the panels and dialogs.
	 */
	private Color GREEN = new Color(116,171,171);  //labels
	private Color LT_GREEN = new Color(118,184,184); //buttons
	private Color BLACK = new Color(0,0,0);
	private Color YELLOW = new Color(250,251,206); //labels Too
	private Color RED = new Color(255,0,0);
	private Color WHITE = new Color(255,255,255);
	private Color GRAY = new Color(204,204,204);
	private Color BLUE = new Color(198,239,247);
	/**
	 * setPrintListColumnWidth reads indices 1 to 6 as the selection-table column backgrounds.
	 */
	private Color[] BACKGROUND = {this.WHITE,this.YELLOW,this.YELLOW,this.LT_GREEN,this.BLUE,this.GRAY,this.GRAY};
	/**
	 * Swapped in around opening the help and terms windows.
	 */
	private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
	private static Container pane = null;

	/**
	 * Cached on first use by assignToolTip.
	 */
	private datatabDB datatab = null;

	private Font f = new Font("Courier", Font.BOLD,14);
	
	private stButton quitB;
	private stButton helpB;
	private stButton termsB;
	private stButton printSetB;
  	private stButton printB;
	private JButton butt1 = new JButton("OK");
	private JButton find1B;
	private JButton updateB;
	private JButton cancelButton;

	private JComboBox gradeTypeC;
	private JComboBox promotedC;
	private JComboBox schFromC;
	private JComboBox schToC;
	private JComboBox gradeFromC;
	private JComboBox gradeToC;
	private JComboBox genderC;
	private JComboBox tmpCombo;
	private JComboBox ethnicC;
	private JComboBox startingC;
	private JComboBox endingC;
	private JComboBox raceC;
	private JComboBox setupYearC;
	private JComboBox orderC;
	private JComboBox reportTypeC;
	private JComboBox courseOrderC;
	/**
	 * Both hold items 1 to 6. setToolTips labels the first for grades 9 through 12 and the second
	 * for -1 through 8.
	 */
	private JComboBox highComboBox = new JComboBox(new Object[] {"1","2","3","4","5","6"});
  	private JComboBox lowComboBox = new JComboBox(new Object[] {"1","2","3","4","5","6"});

	//frames & dialogs
	private JDialog errorFrame = new JDialog(this);
	/**
	 * Field initialisers run before the constructor body, so these dialogs and their content panes
	 * exist when principalMessageDialog, bottomMessageDialog and getErrorFrame fill them.
	 */
	private JDialog principalMessage = new JDialog(this);
	private JDialog bottomMessage = new JDialog(this);
  	/**
  	 * Replaced by each of the three showRedBox methods and by showPressureSealed.
  	 */
  	private JDialog redBoxD = new JDialog(this, "Important Notice", true);
	private Container pConPane = this.principalMessage.getContentPane();
	private Container bConPane = this.bottomMessage.getContentPane();
	private Container eConPane = this.errorFrame.getContentPane();

	private JCheckBox attendCheck;
	private JCheckBox attendSumCheck;
	private JCheckBox discCheck;
	private JCheckBox conductCheck;
	private JCheckBox scaleCheck;
	private JCheckBox nameCheck;
	private JCheckBox addressCheck;
	private JCheckBox guardianCheck;
	private JCheckBox principalCheck;
	private JCheckBox homeroomCheck;
	private JCheckBox jspedCheck;
	private JCheckBox includeJspedCheck;
	private JCheckBox excludeJspedCheck;
	private JCheckBox onlyJspedCheck;
	private JCheckBox gpaCheck;
	private JCheckBox showCumGPA;
	private JCheckBox counselorCheck;
	private JCheckBox highlightCheck;
	private JCheckBox includeTransferred;
	private JCheckBox includeReplaced;
	
	private JRadioButton format1;
	private JRadioButton format2;
	
	/**
	 * The course-list dialog from loadClassList, disposed by getClassRoster.
	 */
	private JDialog jd;

	private miscDoTerms showTerms;

	private static JFrame fm = null;
	private static JOptionPane opt  = null;
	private JLabel startingL;
	private JLabel endingL;
	private JPanel southPanel;
	private JPanel PrintingPanel;
	private JPanel tablePanel = null;
	private JScrollPane teaScroll = null;
	private JTable teaTable;
	
	private JTextField gpText;
	private JTextField attendFromT;
	private JTextField attendThruT;
	private JTextField asofdateT;
	private JTextField reportdateT;

	/**
	 * Shared by getCurrentDate, which advances it on every call.
	 */
	private GregorianCalendar realDate = new GregorianCalendar();
	private SimpleDateFormat dateform = new SimpleDateFormat();
	private String dateformat = "MM/dd/yyyy";
	private String currdate = null;
	
	/**
	 * Set from asofdateT in runQuery and read by loadTable.
	 */
	private String lDate = "";

	private JTextArea jta;
	private JTextArea jtaBottom;

	/**
	 * Set first in the constructor and passed to secadd, DataLink, grGradeAssistant and the GPA,
	 * help and tooltip helpers.
	 */
	private Master master = null;
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	/**
	 * Shared result set: each query method assigns it, reads it and sets it back to null in turn.
	 */
	private ResultSet rs;
	private TableColumn column;
	private Toolkit tk = Toolkit.getDefaultToolkit();

	/**
	 * headers2 holds the course-table column names; rows holds the selection table's row vectors.
	 */
	private Vector headers2 = new Vector(1,1);
	private Vector rows = new Vector(1,1);
	private Vector columns = new Vector(1,1);

	private boolean setupOpen = false;
	private boolean printerBusy = false;
	private boolean gotError = false;
	/**
	 * True between getClassRoster and the next non-Classroom print; while it is set, runQuery
	 * keeps the prefix already in querystrSQL.
	 */
	private boolean classRoster = false;

	private int screenHeight, screenWidth = 0;

	/**
	 * Carries SQL from getSysfile, getClassRoster, runQuery and find1B_actionPerformed to the
	 * method that executes it.
	 */
	private String querystrSQL;
	private String querystrSQL2;
	/**
	 * Sponsor flags compared with Y in setTablePanel; they stay null when no sponsor row was
	 * found.
	 */
	private String preK;
	private String preKse;
	private String preKinf;
	private String gr0, gr1, gr2, gr3, gr4, gr5 = "", gr6, gr7, gr8, gr9, gr10, gr11, gr12 = "";
	private String schoolName, schoolNumber, districtNumber;
	private String schoolYear = "";

	/**
	 * Column names and count for the course table; the SELECT in getTeacherData must list its
	 * columns in the same order.
	 */
	public String listTableHeaders2 = "TEACHER,COURSE,CP,ROOM";
	private String err_1 = "";
	private String err_2 = "";
	private String err_3 = "";
	private String err_4 = "";
	private String err_5 = "";
	private String err_6 = "";
	/**
	 * Set by the course table's selection listener and passed to getClassRoster by mousePressed.
	 */
	private String Teacher = "";
  	private String Course = "";
  	private String GP = "";
  	private String CP = "";
  	private String Room = "";
	private int recno = 0;
	
	/**
	 * True only when the master's pk flag is Y; then secadd's site numbers replace the sysfile
	 * ones.
	 */
	private boolean hasKP = false;
	/**
	 * Set by the Final Report Card prompt and passed to each report as show[11].
	 */
	private boolean sblcFullMessage = false;
	
	private String schoolNumberS = "";
	private String schoolDistrictS = "";
	/**
	 * Only the value NA stops construction.
	 */
	private String Permit = "RW"; 

	/**
	 * Number of pages appended to the Book for each printed student.
	 */
	int totalPages = 4;
	/**
	 * current and lengthOfTask are shared by loadTable's row loop, Upload, the progress Timer,
	 * ActualTask and cleanup; done() tests current >= lengthOfTask.
	 */
	private int current = 0;
	private int lengthOfTask;
	private ResultSet rs2 = null;
	private Timer timer;
	private Upload upload;
	private JLabel countL;
	private JLabel reportTypeL;
	private JProgressBar pbar;
	private JDialog progressD;
	/**
	 * Built only for Exclude or Only runs with jspedCheck on.
	 */
	private miscIsJsped mij = null;

	private JTable table;
	private trRCModel model;
	/**
	 * Starts as an empty dialog so loadTable has one to dispose on its first call.
	 */
	private JDialog stuDialog = new JDialog();
	/**
	 * View row indices of the checked rows in the selection table, filled by the Print button or
	 * set to row 0 when only one student matched.
	 */
	private int[] rowPrint;
  	private miscButton printButton;
  	private miscButton doneButton;
  	private miscButton selectButton;


}
