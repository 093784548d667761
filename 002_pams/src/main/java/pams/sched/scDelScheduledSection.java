/*
 * Shows a full-screen window listing master schedule rows from the resource table for one year,
 * district and school, and deletes the student schedule rows in schedprd that belong to the rows
 * the user ticks. The constructor works out the school, year and permission. createScreen then
 * builds the frame, and getSetup opens a setup dialog whose OK handler pads the inputs, runs
 * getResoRecs, expands each record into one row per flagged semester in createResoVector, and
 * shows them through createScreensTable. DELETE asks for confirmation and calls performdeletions.
 * For each ticked row it first copies the affected records through copyToScheduleChangeBySection,
 * then deletes them and zeroes the matching count in resource. The useYearS, useDistS and useSchS
 * fields, set only by the setup OK handler, supply the keys for every later query.
 */
package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.miscCreateYearVector;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.sched.reMastEditorLogic;
import PamsCoreLib.sched.scGetSchedulingYear;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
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
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.miscSchoolList;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * Frame that holds the table and buttons; the setup dialog, the table model and all database work
 * hang off the fields below, which the anonymous listeners share.
 */
public class scDelScheduledSection extends JFrame
{
	/**
	 * Database link that prepares every query and delete in this class; it stays null if its
	 * constructor throws, and later calls on it then fail inside their own try blocks.
	 */
	DataLink 									dlink=null;
	miscJPAMSUtils						mutil=null;
	scUtility									scu=null;

	String										deflabelinfoS="DELETE SCHEDULE RECORDS YEAR:  ";
	JLabel										infoL=new JLabel();
	JFrame 										thisFrame;
	Container 									thisPane;
	/**
	 * The school, district and year fields hold the login values; the use* fields hold the values
	 * confirmed in the setup dialog; origdistS and origschS keep the login school and district
	 * after trimming, for the field-locking rules in createScreen.
	 */
	String	 									schoolNumberS="",schoolDistrictS="",schoolYearS="",useSchS="",useDistS="",useYearS="",
														origdistS="",origschS="";
	JTable 										toTable=new JTable();
	/**
	 * Passed to the sorter's header mouse listener; whenever it becomes selected, the listener
	 * added in createScreensTable sets the sorter's editing flag to true.
	 */
	private JCheckBox 					checkChangeTo=new JCheckBox();

	/**
	 * True only when the master's pk flag is "Y"; in that case secadd decides the permission and
	 * createScreen may lock the district and school fields.
	 */
	boolean 										hasKP=false;
	String 											Permit="NA";
	Master 											mymaster=null;
	showDialog 									myD;
	Color 											butter=new Color(250,251,206),green=new Color(139,229,184);
	PAMSComboBox								setupYearB=new PAMSComboBox();
	JTextField									setupschT=new JTextField(),setupdisT=new JTextField();
	JScrollPane 								toTblScroll=new JScrollPane();
	TableSorter             		totableSorter;
	moveSchedModelTo 						moveTM;
	/**
	 * Column headers, 19 in all (indices 0 to 18); their order must match the row vectors built in
	 * createResoVector and the column indices read in performdeletions.
	 */
	Vector 											toHeadersV;
	/**
	 * Set from the screen size in createScreen and read by getSetup to place the setup dialog and
	 * the red help box.
	 */
	int 												screenWidth,screenHeight;
	JPanel											mainP,topP,midP,bottomP,buttonP;
	JDialog											setupDialog;
	
	/**
	 * Resolves school, district and year, checks permission, opens the data link, then builds the
	 * main screen and the setup dialog.
	 */
	public scDelScheduledSection(Master m)
	{
		mymaster=m;
		thisFrame=this;
		thisPane=getContentPane();
	
		try
		{
			// Initial school and district from the master; these may be replaced below by the
			// values secadd returns.
			schoolDistrictS=mymaster.getDistrict();
			schoolNumberS=mymaster.getSchool();
		}
		catch (Exception getSchInfoEx)
		{
			getSchInfoEx.printStackTrace();
			myD=new showDialog(this.getContentPane(),
										"Unable to extract your school's information\n\n" +
										"from the master.",true);
		}
		
		// The year from getCurrYear is kept in saveyrS as a fallback for the scheduling-year
		// lookup that follows.
		try
		{
			getCurrYear gc=new getCurrYear(mymaster.getConnection());
			schoolYearS=gc.getDate();
			gc=null;
		}
		catch (Exception getyr)
		{
			getyr.printStackTrace();
		}
		if (schoolYearS==null) schoolYearS="";
		schoolYearS=schoolYearS.trim();
		String saveyrS=schoolYearS;
		
		// The scheduling year replaces the current year when it can be read; if its lookup throws,
		// the saved current year is restored.
		try
		{
			scGetSchedulingYear sy=new scGetSchedulingYear(mymaster.getConnection());
			schoolYearS=sy.getSchoolYear();
			sy=null;
		}
		catch (Exception getyr)
		{
			schoolYearS=saveyrS;
			getyr.printStackTrace();
		}
	
		// When pk is "Y", secadd supplies the permission and the school and district. Any
		// permission other than "RW" shows a message window and returns before the data link, the
		// screen and the setup dialog are created, so the frame gets no content.
		if (mymaster.pk.equalsIgnoreCase("Y"))
		{
			hasKP=true;
			secadd thisAdd=new secadd(mymaster,"Schedule","Delete Schedule Records By Section");
			Permit=thisAdd.passType;
			schoolNumberS=thisAdd.schoolNumberS;
			schoolDistrictS=thisAdd.schoolDistrictS;
			
			if (!Permit.equals("RW"))
			{
				JDialog messWindow=new JDialog();
				messWindow.setTitle("PERMISSIONS BLOCK");
				Container tempCon=messWindow.getContentPane();
				tempCon.setLayout (new GridLayout(1, 1));
				tempCon.setBackground(new Color(102, 153, 153));
				PAMSLabel WarningMessage=new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
				WarningMessage.setForeground(new Color(250,251,206));
				tempCon.add(WarningMessage);
				// The message window's listener takes this frame as its argument.
				messWindow.addWindowListener(new ScDelScheduledSectionMessWindowListener(this));
				messWindow.setBounds(150,250,500,50);
				messWindow.setVisible(true);
				return;
			}
		}
		else Permit="RW";
		
		try
		{
			dlink=new DataLink(mymaster);
		}
		catch (Exception setdl)
		{
			setdl.printStackTrace();
		}
		
		try
		{
			mutil=new miscJPAMSUtils(PAMSFrame.getConnection());
		}
		catch (Exception setmu)
		{
			setmu.printStackTrace();
		}
		
		// Null and whitespace are cleared again here because secadd may have replaced the values
		// read earlier.
		if (schoolDistrictS==null) schoolDistrictS="";
		schoolDistrictS=schoolDistrictS.trim();
		
		if (schoolNumberS==null) schoolNumberS="";
		schoolNumberS=schoolNumberS.trim();
		
		if (schoolYearS==null) schoolYearS="";
		schoolYearS=schoolYearS.trim();
		
		// Snapshot of the trimmed login values; createScreen compares these, not the editable
		// setup fields, when deciding which fields to lock.
		origdistS=schoolDistrictS;
		origschS=schoolNumberS;
	
		// The frame's own window listener is added before the screen is built.
		this.addWindowListener(new ScDelScheduledSectionWindowListener(this));

		// createScreen must run before getSetup: it sets screenWidth and screenHeight, which
		// getSetup uses for placement, and it replaces setupYearB with the year list that getSetup
		// adds to the dialog.
		createScreen();
		getSetup();
	}
	
	/**
	 * Builds a new setup dialog on every call (the constructor and the SETUP button both call it).
	 * Its OK handler is the only place that sets the use* fields and loads the table.
	 */
	void getSetup()
	{
		try
		{
			try
			{
				// A fresh scUtility drives the red help box beside the dialog; every exit path
				// from the dialog calls its closeAll.
				scu=new scUtility();
			}
			catch (Exception initscu)
			{
				initscu.printStackTrace();
			}
			
			setupDialog=new JDialog(this);
			setupDialog.setTitle("Deleted Scheduled Section Setup");
			setupDialog.setLocation(175,150);
			PAMSLabel topL1=new PAMSLabel("This program DELETES ALL schedules for a section");
			JPanel setmainP=new JPanel(new BorderLayout());
			JPanel settopP=new JPanel(new GridLayout(1,1));
			JPanel setmidP=new JPanel(new GridLayout(3,2));
			setmidP.setBorder(new BevelBorder(1));
			// With a fixed row count, GridLayout adds columns as needed, so the five components
			// here sit in a single row of five cells and the spacer labels separate the two
			// buttons.
			JPanel setbuttonP=new JPanel(new GridLayout(1,2));
			settopP.add(topL1);
			setupDialog.getContentPane().add(setmainP);
			setupYearB.setToolTipText("Select or enter a year for processing");
			setupdisT.setToolTipText("Enter the district number to use - can be changed ONLY if you are school 700");
			setupschT.setToolTipText("Select the school number to use - can be changed ONLY if you are school 700");
			setmidP.add(new JLabel("Year To Process:"));
			setmidP.add(setupYearB);
			setmidP.add(new JLabel("District:"));
			setmidP.add(setupdisT);
			setmidP.add(new JLabel("School:"));
			setmidP.add(setupschT);
			UIButton drOkB=new UIButton("OK");
			UIButton drCancelB=new UIButton("CANCEL");
			setbuttonP.add(new PAMSLabel(""));
			setbuttonP.add(drOkB);
			setbuttonP.add(new PAMSLabel(""));
			setbuttonP.add(drCancelB);
			setbuttonP.add(new PAMSLabel(""));
			setmainP.add(settopP,BorderLayout.NORTH);
			setmainP.add(setmidP,BorderLayout.CENTER);
			setmainP.add(setbuttonP,BorderLayout.SOUTH);
		
			// CANCEL closes the red box and the dialog without touching the use* fields, so the
			// table on screen stays as it was.
			drCancelB.addActionListener(new ActionListener()
									{
										public void actionPerformed(ActionEvent e)
										{
											try {	scu.closeAll();	}	catch (Exception closeredbox) {}
											try
											{
												setupDialog.setVisible(false);
											  setupDialog.dispose();
											}
											catch (Exception closedial)
											{
											}
										}
									}
							);
		
			drOkB.addActionListener(new ActionListener()
									{
										public void actionPerformed(ActionEvent e)
										{
											// School and district are left-padded with zeros to
											// three characters, and the padded text is written
											// back into the field. For example "7" becomes "007"
											// and "45" becomes "045"; "1234" stays unchanged
											// because the padding only adds characters.
											useSchS=setupschT.getText();
											if (useSchS==null) useSchS="";
											useSchS=useSchS.trim();
											if (!useSchS.equals(""))
											{
												if (useSchS.length()<3)
												{
													do
													{
														useSchS="0"+useSchS;
													}
													while (useSchS.length()<3);
													
													setupschT.setText(useSchS);
												}
											}
			
											useDistS=setupdisT.getText();
											if (useDistS==null) useDistS="";
											useDistS=useDistS.trim();
											if (!useDistS.equals(""))
											{
												if (useDistS.length()<3)
												{
													do
													{
														useDistS="0"+useDistS;
													}
													while (useDistS.length()<3);
									
													setupdisT.setText(useDistS);
												}
											}
			
											// The combo box is editable, so the selected item may
											// be typed text rather than one of the listed years.
											useYearS=setupYearB.getSelectedItem().toString();
											if (useYearS==null) useYearS="";
											useYearS=useYearS.trim();
										
											// Each failed check shows a message and returns with
											// the dialog still open, so the user can correct the
											// input and press OK again.
											if (useSchS.equals(""))
											{
												myD=new showDialog(thisPane,"You must enter a school number",true);
												return;
											}
		
											if (useDistS.equals(""))
											{
												myD=new showDialog(thisPane,"You must enter a school district number",true);
												return;
											}
				
											if (useYearS.equals(""))
											{
												myD=new showDialog(thisPane,"You must enter a school year to insert into",true);
												return;
											}
											
											// The top label shows the confirmed year, district and
											// school that all later queries use.
											infoL.setText(deflabelinfoS+" "+useYearS+"  DST:  "+useDistS+"  SCH:  "+useSchS);

											// The red box and the dialog are closed before the
											// query runs, so any message from getResoRecs appears
											// with the setup dialog already gone.
											try {	scu.closeAll();	}	catch (Exception closeredbox) {}
											setupDialog.setVisible(false);
										  setupDialog.dispose();
												
											// getResoRecs returns null after showing its own
											// message when the query fails or finds nothing; in
											// that case the earlier table is left on screen.
											ResultSet resoRS=getResoRecs();
											
											if (resoRS!=null)
											{
												Vector resoV=new Vector(1,1);
												resoV=createResoVector(resoRS);
												
												try
												{	if (resoV!=null)
													{
														// The table is replaced only when at least one row
														// was produced; records with no semester flagged "Y"
														// produce no rows, and if none qualify the earlier
														// table remains.
														if (resoV.size()>0)
														{
															createScreensTable(resoV);
														}
													}
												}
												catch (Exception setupOkBEx)
												{
													setupOkBEx.printStackTrace();
													System.out.println("exception 'setupOkBEx' is:  "+setupOkBEx);
													System.out.println("was trying to place new resource records on screen, checking size may have failed");
												}
											}
											
											// The result set is closed and dropped once its rows
											// have been copied into the vector.
											try	{	resoRS.close();}	catch (Exception closeMReperiodRSEx) {}
											resoRS=null;
										}
									}
							);
	
			// Closing the dialog from its window frame does the same as CANCEL.
			setupDialog.addWindowListener(new WindowAdapter()
															{
																public void windowClosing(WindowEvent e)
																{
																	try {	scu.closeAll();	}	catch (Exception closeredbox) {}
																	try
																	{
																		setupDialog.setVisible(false);
																	  setupDialog.dispose();
																	}
																	catch (Exception closedial)
																	{
																	}
																}
															}
										 );
			setupDialog.setSize(450,150);
		
			// Places the dialog at the bottom-right corner of the screen. For example, on a 1280
			// by 1024 screen the 450 by 150 dialog goes to x = 1280 - 450 = 830 and y = 1024 - 150
			// - 30 = 844. Either value is held to at least 2 on very small screens.
			int xposI=screenWidth-setupDialog.getWidth();
			int yposI=screenHeight-setupDialog.getHeight()-30;
		
			if (xposI<2) xposI=2;
			if (yposI<2) yposI=2;
		  setupDialog.setLocation(xposI,yposI);
		
			try
			{
				// The red help box fills the space to the left of the dialog. With the numbers
				// above it is 830 wide and 994 tall, and its x is the dialog's 830 minus 830,
				// which is 0.
				String msg=scUtility.readFile("[del_scheds_by_section]");
				scu.manualsetredBoxBool=true;
				int redwidthI=screenWidth-setupDialog.getWidth();
				scu.xposI=setupDialog.getX()-redwidthI;
				scu.yposI=2;
				scu.showRedBox(setupDialog,msg,"Delete Schedule Records By Section  11/18/2008",redwidthI,screenHeight-30,false,true);
			}
			catch (Exception showredbox)
			{
				showredbox.printStackTrace();
				System.out.println("exception showseplaceredboxex is:  "+showredbox.toString());
				new showDialog(this.getContentPane(),"Unable to show the 'red box' help screen.",true);
			}
			
			// The dialog is made visible only after the red box, so both are on screen together.
			setupDialog.setVisible(true);
		}
		catch (Exception showsetupex)
		{
			showsetupex.printStackTrace();
			System.out.println("exception showsetupex is:  "+showsetupex);
			myD=new showDialog(this.getContentPane(),"Unable to show setup screen\n\nERROR:\n\n"+showsetupex,true);
		}
	}

	/**
	 * Builds the frame once: the panels, the headers, the setup inputs with their locking rules,
	 * the six buttons and a blank table. The frame is sized to the screen height minus 30.
	 */
	void createScreen()
	{
		try
		{
			setTitle("Delete Schedule Records By Section  Site:  "+schoolNumberS+"  scDelScheduledSection.java  "+getVersion());
			screenHeight=(int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
			screenWidth=(int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
			this.setSize(screenWidth,screenHeight-30);
	
			mainP=new JPanel(new BorderLayout());
			topP=new JPanel(new FlowLayout(FlowLayout.CENTER));
			midP=new JPanel(new BorderLayout());
			bottomP=new JPanel(new GridLayout(1,1));
			buttonP=new JPanel(new FlowLayout(FlowLayout.CENTER));
		
			topP.setBorder(new BevelBorder(1));
			midP.setBorder(new BevelBorder(1));
			bottomP.setBorder(new BevelBorder(1));
			buttonP.setBorder(new BevelBorder(1));
			
			mainP.setBackground(butter);
			topP.setOpaque(false);
			midP.setOpaque(false);
			bottomP.setOpaque(false);
			buttonP.setOpaque(false);

			toTblScroll.getViewport().add(toTable, null);
			midP.add(toTblScroll,BorderLayout.CENTER);

			// Header order defines model column indices 0 to 18: Sel, Staff Name, Id, Course,
			// Section, S1 to S4, Pd, Room, Gd, Max, C1 to C4, Sch and Dist.
			toHeadersV=new Vector(1,1);
			
			toHeadersV.addElement("Sel");
			toHeadersV.addElement("Staff Name");
			toHeadersV.addElement("Id");
			toHeadersV.addElement("Course");
			
			toHeadersV.addElement("Section");
			
			toHeadersV.addElement("S1");
			toHeadersV.addElement("S2");
			toHeadersV.addElement("S3");
			toHeadersV.addElement("S4");
			
			toHeadersV.addElement("Pd");
			toHeadersV.addElement("Room");
			toHeadersV.addElement("Gd");
			toHeadersV.addElement("Max");
			
			toHeadersV.addElement("C1");
			toHeadersV.addElement("C2");
			toHeadersV.addElement("C3");
			toHeadersV.addElement("C4");
			
			toHeadersV.addElement("Sch");
			toHeadersV.addElement("Dist");
			
			// getYears returns a new combo box, which replaces the field's initial one; getSetup
			// later adds this new box to its dialog.
			setupYearB=getYears();
			setupYearB.setEditable(true);
			// useYearS is still empty on the constructor's call, so the scheduling year is
			// preselected; the else branch applies only if the setup fields already hold a
			// confirmed year.
			try { if (useYearS.equals("")) setupYearB.setSelectedItem(schoolYearS); else setupYearB.setSelectedItem(useYearS);}	catch (Exception setyrcomboex) {setyrcomboex.printStackTrace();}
			setupdisT.setText(schoolDistrictS);
			setupschT.setText(schoolNumberS);
			
			// For users with the pk flag, both the school and district fields are locked unless
			// the login school is "700", and the district field is locked anyway unless the login
			// district is "900". For example, school "700" in district "050" can change the school
			// but not the district.
			if (hasKP)	if (!origschS.equals("700"))
			{
				try 	
				{
					setupschT.setEnabled(false);
					setupdisT.setEnabled(false);
				} 	
				catch (Exception ssch) 	
				{
					ssch.printStackTrace();
				}
			}
			
			if (hasKP) if (!origdistS.equals("900"))				{try 	{setupdisT.setEnabled(false);} catch (Exception ssch) 	{ssch.printStackTrace();}}
	
			// Pressing the mouse in the school field opens a school list for the year and district
			// currently entered, and puts the chosen school into the field.
			setupschT.addMouseListener(new MouseAdapter()
							{
								public void mousePressed(MouseEvent me)
								{
									String tyrS=setupYearB.getSelectedItem().toString();
									if (tyrS==null) tyrS="";
									tyrS=tyrS.trim();
									String tdistS=setupdisT.getText();
									if (tdistS==null) tdistS="";
									tdistS=tdistS.trim();
									miscSchoolList msl=new miscSchoolList(mymaster,setupDialog,tyrS,tdistS,true,false);
									setupschT.setText(msl.getString());
									try
									{
										msl.dispose();
										msl=null;
									}
									catch (Exception closemsl)
									{
										closemsl.printStackTrace();
									}
								}
							});
							
			UIButton deleteB=new UIButton("DELETE");
				deleteB.setToolTipText("Deletes ALL schedule records for selected section(s)");
			UIButton unselectB=new UIButton("UNSELECT");
				unselectB.setToolTipText("Unselect ALL master schedule records on the screen");
			UIButton setupB=new UIButton("SETUP");
				setupB.setToolTipText("Show the setup screen");
			UIButton helpB=new UIButton("HELP");
				helpB.setToolTipText("Show help for this program");
			UIButton termsB=new UIButton("TERMS");
				termsB.setToolTipText("Show JPAMS terms of use file");
			UIButton quitB=new UIButton("QUIT");
				quitB.setToolTipText("Quit this program");
			
			deleteB.setBackground(butter);
			unselectB.setBackground(butter);
			setupB.setBackground(butter);
			helpB.setBackground(butter);
			termsB.setBackground(butter);
			quitB.setBackground(butter);
	
			infoL.setText(deflabelinfoS);
			topP.add(infoL);
			
			buttonP.add(deleteB);
			buttonP.add(unselectB);
			buttonP.add(setupB);
			buttonP.add(helpB);
			buttonP.add(termsB);
			buttonP.add(quitB);
			bottomP.add(buttonP);
			deleteB.addActionListener(new ActionListener()
										{
											public void actionPerformed(ActionEvent e)
											{
												// n starts at -1, so any failure to show the
												// confirmation is treated as a refusal.
												int n=-1;
												
												try
												{
													String[] options = { "YES", "NO" };
													JDialog msg = null;
													String str="ARE YOU SURE YOU WANT TO DELETE\n"+
																			"ALL STUDENT SCHEDULE RECORDS FOR\n"+
																			"THE SELECTED SECTIONS?";
																			
											    // showOptionDialog returns the index of the chosen
											    // option: 0 for YES and 1 for NO; closing the dialog
											    // returns -1. NO is the default button.
											    n = JOptionPane.showOptionDialog(scDelScheduledSection.this, str, "Delete Records",
											    																							 JOptionPane.OK_CANCEL_OPTION,
											    																							 JOptionPane.ERROR_MESSAGE,
											    																							 null, options, options[1]);
										  	}
										  	catch (Exception getverifyex)
										  	{
										  			getverifyex.printStackTrace();
										    		System.out.println("exception getverifyex is:  "+getverifyex);
										    		myD=new showDialog(thisPane,"Unable to show verification dialog\n\nNo records were deleted",true);
										    		n=-1;
										  	}	
											
											// Only YES (index 0) goes on to the deletion; every
											// other result reports that nothing was deleted.
											if (n!=0)
											{
												myD=new showDialog(thisPane,"No records were deleted",true);
												return;
											}
										  
											performdeletions();
										}
									}
							);
			
			unselectB.addActionListener(new ActionListener()
										{
											public void actionPerformed(ActionEvent e)
											{
												try
												{
													// Each tick goes through the sorter to the model's
													// setValueAt, which stores Boolean false in column
													// 0.
													for (int myndxI=0;myndxI<toTable.getRowCount();myndxI++)
													{
														toTable.setValueAt(new Boolean(false),myndxI,0);
													}
													
													toTable.repaint();
													toTable.revalidate();
												}
												catch (Exception clearselsex)
												{
													clearselsex.printStackTrace();
													System.out.println("exception clearselsex is:  "+clearselsex);
													myD=new showDialog(thisPane,"Problem clearing selections\n\n" +
																										 "ERROR:\n\n"+clearselsex,true);
												}
											}
										}
							); 
			
			setupB.addActionListener(new ActionListener()
										{
											public void actionPerformed(ActionEvent e)
											{
												// Reopens a fresh setup dialog; the use* fields and
												// the table stay unchanged unless OK is pressed
												// again.
												getSetup();
											}
										}
							);
			
			helpB.addActionListener(new ActionListener()
										{
											public void actionPerformed(ActionEvent e)
											{
												try
												{
													setCursor(new Cursor(Cursor.WAIT_CURSOR));
											  	new ApplicationHelpScreen("helpscDelScheduledSection");
													setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
												}
												catch (Exception helpex)
												{
											  	helpex.printStackTrace();
											  	myD=new showDialog(thisPane,"Unable to process the help system",true);
												}
											}
										}
							);
			
			termsB.addActionListener(new ActionListener()
										{
											public void actionPerformed(ActionEvent e)
											{
												try
												{
													setCursor(new Cursor(Cursor.WAIT_CURSOR));
													new miscDoTerms();
													setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
												}
												catch (Exception termsex)
												{
													termsex.printStackTrace();
													myD=new showDialog(thisPane,"Unable to process the terms",true);
												}
											}
										}
							);
		
			quitB.addActionListener
			(
		  		new ActionListener()
					{
			    	public void actionPerformed(ActionEvent e)
						{
							// Hides and disposes the frame; thisFrame is cleared afterwards.
							thisFrame.setVisible(false);
							thisFrame.dispose();
							thisFrame=null;
				  	}
					}
			);
	
			getContentPane().add(mainP, null);
			mainP.add(topP,BorderLayout.NORTH);
			mainP.add(midP,BorderLayout.CENTER);
			mainP.add(bottomP,BorderLayout.SOUTH);
	
			// The blank table shows the headers before any query has run.
			createBlankTable();
	
			setVisible(true);
		}
		catch (Exception createscreenex)
		{
			createscreenex.printStackTrace();
  		System.out.println("exception createscreenex is:  "+createscreenex);
  		myD=new showDialog(this.getContentPane(),"Unable to create the main screen\n\nERROR:\n\n"+createscreenex,true);
		}
	}
	
	/**
	 * Builds the year choices from schoolYearS; when the helper fails or returns nothing, the list
	 * holds just schoolYearS, so the combo box always has at least one entry.
	 */
	private PAMSComboBox getYears()
	{
		Vector yrsV=new Vector(1,1);

//	create a vector of values to use for the combo box for year
		try
		{
			miscCreateYearVector yv=new miscCreateYearVector();
			yrsV=yv.getYears(schoolYearS, 1, 3);
		}
		catch (Exception getyrs) { getyrs.printStackTrace(); }
		if (yrsV==null) yrsV=new Vector(1,1);
		if (yrsV.size()<1) yrsV.addElement(schoolYearS);

	PAMSComboBox tempBox2=new PAMSComboBox(yrsV);
	return tempBox2;
	}
	
	/**
	 * Shows a single placeholder row: column 0 holds Boolean false and every other cell holds "".
	 * Even if it is ticked, its empty section and semester cells make performdeletions skip it.
	 */
	void createBlankTable()
	{
		try
		{
			Vector colsV=new Vector(1,1);
			Vector blankTableV=new Vector(1,1);
			
			// Removing the scroll pane here is repeated in createScreensTable, which also removes
			// whatever pane is current before adding the new one.
			if (toTblScroll!=null) midP.remove(toTblScroll);
			
			colsV=new Vector(1,1);
			for (int y=0;y<toHeadersV.size();y++) if (y != 0) colsV.addElement(""); else colsV.addElement(new Boolean(false));
			blankTableV.addElement(colsV);
			
			createScreensTable(blankTableV);
		}
	  catch (Exception clearscnex)
	  {
			clearscnex.printStackTrace();
	 		System.out.println("in 'createBlankTable', Exception clearScnEx is:  "+clearscnex);
		}
	}
	
//	show the vector of row vectors passed in as the table on the screen
	void createScreensTable(Vector tablesInfoV)
	{
		try
		{
			// The previous scroll pane is taken out so that only the new table is shown in the
			// middle panel.
			if (toTblScroll != null)
			{
				try { 	midP.remove(toTblScroll);  }
				catch (Exception scrollrmex)
				{
					scrollrmex.printStackTrace();
			 		System.out.println("in 'createScreensTable', exception scrollRmEx is:  "+scrollrmex);
				}
			}
	
			toTable.removeAll();
			midP.revalidate();
			midP.repaint();

			//  create the "tolist" table here
			moveTM=new moveSchedModelTo(tablesInfoV,toHeadersV,tablesInfoV.size(),toHeadersV.size());
			// The table views the data through the sorter, so toTable.getValueAt and setValueAt go
			// through the sorter to the model.
			totableSorter = new TableSorter(moveTM);
			toTable=new JTable(totableSorter);
	
			// A new listener is added to the same checkbox every time a table is built; each one
			// sets the editing flag of whatever sorter the field holds at that moment.
			checkChangeTo.addChangeListener(new ChangeListener()
												{
													public void stateChanged(ChangeEvent e)
													{
														if (checkChangeTo.isSelected()) totableSorter.editing=true;
													}
												}
												);

			toTable.getTableHeader().setReorderingAllowed(false);
			toTable.setCellSelectionEnabled(true);			
			// Only one contiguous block of rows can be selected, and the click handler below
			// narrows it to the clicked row.
			toTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			totableSorter.addMouseListenerToHeaderInTable(toTable,checkChangeTo);

			toTable.getColumnModel();
			toTable.getSelectionModel();
	
			toTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			toTblScroll = new JScrollPane(toTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			toTable.setPreferredScrollableViewportSize(new Dimension(363, 400));
			JTableHeader aHeader = toTable.getTableHeader();
			aHeader.setReorderingAllowed(false);

			// A press on the header clears the sorter's editing flag; it is set back to true at
			// the end of this method.
			aHeader.addMouseListener(new MouseAdapter()
														{
															public void mousePressed(MouseEvent me)
															{
																totableSorter.editing=false;
															}
														}
												);

			// Any click on a row toggles its Sel checkbox. Cells are not editable, so this handler
			// and the UNSELECT button are the only ways to change a tick.
			toTable.addMouseListener(new MouseAdapter()
					{
							public void mousePressed(MouseEvent e)
							{
								try
								{
									int selectedRowI=toTable.getSelectedRow();//returns -1 if no selection
									toTable.getSelectedColumn();
									if (selectedRowI>-1)
									{
										try { toTable.setRowSelectionInterval(selectedRowI,selectedRowI);  }	catch (Exception selrowEx)	{}
										Object tmpObj=null;
										tmpObj=toTable.getValueAt(selectedRowI,0);
										String tmpS="";
										
										if (tmpObj!=null)
										{
											tmpS=tmpObj.toString();
											// Column 0 holds Boolean values, whose toString gives
											// "true" or "false"; a value of "false" becomes true,
											// and anything else becomes false.
											if (tmpS.trim().equals("false"))
											{
												toTable.setValueAt(new Boolean(true),selectedRowI,0);
											}
											else toTable.setValueAt(new Boolean(false),selectedRowI,0);
											
											// The row highlight is cleared after toggling, so only
											// the checkbox shows which rows are chosen.
											toTable.getSelectionModel().clearSelection();
										}
										else System.out.println("tmpObj was null when selected in toTable mouse listener");
									}
								}
								catch (Exception valChEx)
								{
									valChEx.printStackTrace();
							 		System.out.println("in 'valueChanged' for toTable, Exception valChEx is:  "+valChEx);
							 		System.out.println("unable to toggle the tea sel column");
								}
							}
					});

			// Tips and widths are set on the new JTable's column model, so they must be applied
			// after the table is created, and again for every new table.
			setColumnTips(toTable,toHeadersV);
	
			setColumnSizes(toTable);
	
		try
		{	midP.add(toTblScroll,BorderLayout.CENTER);	}
			catch (Exception addscrollRmEx)
			{
				addscrollRmEx.printStackTrace();
		 		System.out.println("in 'createScreensTable', exception addscrollRmEx is:  "+addscrollRmEx);
			}
	
			totableSorter.editing=true;

		midP.revalidate();
		midP.repaint();
		midP.setVisible(true);
		toTblScroll.setVisible(true);
		toTable.setVisible(true);
	
		}
		catch (Exception allEx)
		{
			allEx.printStackTrace();
	 		System.out.println("in 'createScreensTable', exception allEx is: "+allEx);
	 		myD=new showDialog(this.getContentPane(),"Unable to show the 'TO' table",true);
		}
	}
	
	/**
	 * Gives columns 1 to 18 a text renderer with its own tooltip; column 0 falls to the default
	 * case and keeps the table's Boolean checkbox renderer. The loop expects the table to have at
	 * least as many columns as there are headers.
	 */
	public void setColumnTips(JTable myJTable,Vector myTblHeadersV)
	{
	  TableColumn column = null;
	
		for (int i=0;i<myTblHeadersV.size();i++)
	  {
			column = myJTable.getColumnModel().getColumn(i);
	  	DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

			switch (i)
			{
				case 1:
							renderer.setToolTipText("staff's name for section");
	        		column.setCellRenderer(renderer);
							break;
				case 2:
							renderer.setToolTipText("staff's id number");
	        		column.setCellRenderer(renderer);
							break;
				case 3:
							renderer.setToolTipText("course for this section");
	        		column.setCellRenderer(renderer);
							break;
				case 4:
							renderer.setToolTipText("section number for this record");
	        		column.setCellRenderer(renderer);
							break;
				case 5:
							renderer.setToolTipText("available for semester one - 'Y' means yes");
	        		column.setCellRenderer(renderer);
							break;
				case 6:
							renderer.setToolTipText("available for semester two - 'Y' means yes");
	        		column.setCellRenderer(renderer);
							break;
				case 7:
							renderer.setToolTipText("available for semester three - 'Y' means yes");
	        		column.setCellRenderer(renderer);
							break;
				case 8:
							renderer.setToolTipText("available for semester four - 'Y' means yes");
	        		column.setCellRenderer(renderer);
							break;
				case 9:
							renderer.setToolTipText("class period this section is taught");
	        		column.setCellRenderer(renderer);
							break;
				case 10:
							renderer.setToolTipText("room this section is taught in");
	        		column.setCellRenderer(renderer);
							break;
				case 11:
							renderer.setToolTipText("grade of the course for this section");
	        		column.setCellRenderer(renderer);
							break;
				case 12:
							renderer.setToolTipText("maximum number of students allowed for this section's room");
	        		column.setCellRenderer(renderer);
							break;
				case 13:
							renderer.setToolTipText("number of students scheduled in semester 1");
	        		column.setCellRenderer(renderer);
							break;
				case 14:
							renderer.setToolTipText("number of students scheduled in semester 2");
	        		column.setCellRenderer(renderer);
							break;
				case 15:
							renderer.setToolTipText("number of students scheduled in semester 3");
	        		column.setCellRenderer(renderer);
							break;
				case 16:
							renderer.setToolTipText("number of students scheduled in semester 4");
	        		column.setCellRenderer(renderer);
							break;
				case 17:
							renderer.setToolTipText("school number of this section");
	        		column.setCellRenderer(renderer);
							break;
				case 18:
							renderer.setToolTipText("district number of this section");
	        		column.setCellRenderer(renderer);
							break;
				default:
							break;
			}
	  }
	}

	/**
	 * Sets fixed preferred widths by model column index. Column 2 (Id) gets width 0, so it is
	 * hidden although its values stay in the model; every column can be dragged from 0 up to 300
	 * pixels.
	 */
	void setColumnSizes(JTable myJTable)
	{
		try
		{
			TableColumn column = null;
		 	Component comp = null;
			int headerWidth = 0;
			int cellWidth = 0;
			int numCols = myJTable.getModel().getColumnCount();
			myJTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
			
			for (int ii = 0; ii < numCols; ii++)
			{
				column = myJTable.getColumnModel().getColumn(ii);

				// Returns as soon as a column is missing; the remaining columns keep their default
				// widths.
				if (column==null) return;

				new DefaultTableCellRenderer();

				// Column 0 is checked by its own if, outside the else-if chain, which has no
				// effect because a column matches only one index.
				if (column.getModelIndex() == 0)
				{
					column.setMinWidth(0);
					column.setMaxWidth(300);
					
					column.setPreferredWidth(20);
					column.setWidth(20);
				}
			
				if (column.getModelIndex() == 1)
				{
					column.setMinWidth(0);
					column.setMaxWidth(300);
					
					column.setPreferredWidth(120);
					column.setWidth(120);
				}
				else if (column.getModelIndex() == 2)
				{
					column.setMinWidth(0);
					column.setMaxWidth(300);
					
					column.setPreferredWidth(0);
					column.setWidth(0);
				}
				else if (column.getModelIndex() == 3)
				{
					column.setMinWidth(0);
					column.setMaxWidth(300);
					
					column.setPreferredWidth(125);
					column.setWidth(125);
				}
				else if (column.getModelIndex() == 4)
				{
					column.setMinWidth(0);
					column.setMaxWidth(300);
					
					column.setPreferredWidth(70);
					column.setWidth(70);
				}
				else if (column.getModelIndex() == 5)
				{
					column.setMinWidth(0);
					column.setMaxWidth(300);
					
					column.setPreferredWidth(25);
					column.setWidth(25);
				}
				else if (column.getModelIndex() == 6)
				{
					column.setMinWidth(0);
					column.setMaxWidth(300);
					
					column.setPreferredWidth(25);
					column.setWidth(25);
				}
				else if (column.getModelIndex() == 7)
				{
					column.setMinWidth(0);
					column.setMaxWidth(300);
					
					column.setPreferredWidth(25);
					column.setWidth(25);
				}
				else if (column.getModelIndex() == 8)
				{
					column.setMinWidth(0);
					column.setMaxWidth(300);
					
					column.setPreferredWidth(25);
					column.setWidth(25);
				}
				else if (column.getModelIndex() == 9)
				{
					column.setMinWidth(0);
					column.setMaxWidth(300);
					
					column.setPreferredWidth(25);
					column.setWidth(25);
				}
				else if (column.getModelIndex() == 10)
				{
					column.setMinWidth(0);
					column.setMaxWidth(300);
					
					column.setPreferredWidth(75);
					column.setWidth(75);
				}
				else if (column.getModelIndex() == 11)
				{
					column.setMinWidth(0);
					column.setMaxWidth(300);
					
					column.setPreferredWidth(25);
					column.setWidth(25);
				}
				else if (column.getModelIndex() == 12)
				{
					column.setMinWidth(0);
					column.setMaxWidth(300);
					
					column.setPreferredWidth(30);
					column.setWidth(30);
				}
				else if (column.getModelIndex() == 13)
				{
					column.setMinWidth(0);
					column.setMaxWidth(300);
					
					column.setPreferredWidth(25);
					column.setWidth(25);
				}
				else if (column.getModelIndex() == 14)
				{
					column.setMinWidth(0);
					column.setMaxWidth(300);
					
					column.setPreferredWidth(25);
					column.setWidth(25);
				}
				else if (column.getModelIndex() == 15)
				{
					column.setMinWidth(0);
					column.setMaxWidth(300);
					
					column.setPreferredWidth(25);
					column.setWidth(25);
				}
				else if (column.getModelIndex() == 16)
				{
					column.setMinWidth(0);
					column.setMaxWidth(300);
					
					column.setPreferredWidth(25);
					column.setWidth(25);
				}
				else if (column.getModelIndex() == 17)
				{
					column.setMinWidth(0);
					column.setMaxWidth(300);
					
					column.setPreferredWidth(45);
					column.setWidth(45);
				}
				else if (column.getModelIndex() == 18)
				{
					column.setMinWidth(0);
					column.setMaxWidth(300);
					
					column.setPreferredWidth(45);
					column.setWidth(45);
				}
			}
	  }
		catch (Exception e)
		{
			e.printStackTrace();
	 		System.out.println("in 'setColumnSizes' for myTable, Exception e is: "+e);
		}
	}

	/**
	 * Table model backed by a vector of row vectors, each holding 19 cells in header order. Writes
	 * change those row vectors in place, and the row and column counts never change after
	 * construction.
	 */
	class moveSchedModelTo extends AbstractTableModel
	{
		public moveSchedModelTo(Vector dataSource,Vector headers,int numTableRows,int numTableCols)
		{
			obj=dataSource;
			h=headers;
			numRowsI=numTableRows;
			numColsI=numTableCols;
		}
		
		/**
		 * No cell can be edited in the table itself; values change only through the setValueAt
		 * calls made by the click handler and UNSELECT.
		 */
		public boolean isCellEditable(int row,int col)
		{
			return false;
		}
		
	  public int getRowCount()
		{
		  return numRowsI;
	 	}

		public int getColumnCount()
		{
	    return numColsI;
		}

		/**
		 * Expects each row vector to have at least col + 1 elements; shorter rows throw an index
		 * exception.
		 */
		public Object getValueAt(int row, int col)
		{
			return ((Vector)obj.elementAt(row)).elementAt(col);
		}

		/**
		 * Normalizes what is stored. In column 0, the trimmed text "true" becomes Boolean true and
		 * anything else, including null, becomes Boolean false; in other columns the value is
		 * stored as its trimmed string, so null becomes "".
		 */
		public void setValueAt(Object tblObj,int myRowI,int myColI)
		{
			try
			{
				Object tmpObj=null;
				tmpObj=tblObj;
				String tmpS="";

				if (tmpObj!=null) tmpS=tmpObj.toString(); else tmpS="";
        if (tmpS==null) tmpS="";
				tmpS=tmpS.trim();
				
				if (myColI==0)
				{
					if (!tmpS.equals("true")) tmpS="false";
					if (tmpS.equals("false")) tmpObj=new Boolean(false); else tmpObj=new Boolean(true);
				}
				else tmpObj=tmpS;
					
				Vector tmpV=new Vector(1,1);
				tmpV=(Vector)obj.elementAt(myRowI);
				tmpV.setElementAt(tmpObj,myColI);
				// Setting the row back into obj stores the same vector object that was just
				// changed.
				obj.setElementAt(tmpV,myRowI);
				
				try
				{
					// Tells listeners, including the sorter and the table, to redraw the changed
					// cell.
					fireTableCellUpdated(myRowI, myColI);
				}
				catch (Exception e)
				{
					e.printStackTrace();
					System.out.println("TO TABLE:  Exception in 'setValueAt' of 'scDelScheduledSection'. Unable to change table, exception e is:  "+e.toString());
				}

				tmpV=null;
				tmpObj=null;
			}
			catch (Exception setValueEx)
			{
				setValueEx.printStackTrace();
			}
		}

		/**
		 * Reporting Boolean for column 0 makes the table draw it as a checkbox; all other columns
		 * are text.
		 */
		public Class getColumnClass(int col)
		{
			Class returnClass=String.class;
			
			if (col == 0) returnClass=Boolean.class;
			
			return returnClass;
		}

		public String getColumnName(int col)
		{
	    return h.elementAt(col).toString();
		}

		Vector obj=new Vector(1,1);
		Vector h=new Vector(1,1);
		int numRowsI,numColsI;
	}

	/**
	 * Runs the resource query for the confirmed year, district and school, sorted by teacher,
	 * period and course. It returns a result set already positioned on its first row, or null
	 * after showing a message when the query fails or no rows match. The caller closes the result
	 * set.
	 */
	ResultSet getResoRecs()
	{
		String queryS="";
		ResultSet retRS=null;
		
		try
		{
			queryS="select reteacher,restaffnum,recourse,resection," +
							"resemester, resemester2, resemester3, resemester4, " +
							"reperiod, reroom, regrade, remax, " +
							"regp1, regp2, regp3, regp4, " +
							"reschool, redistrict " +
							"from resource " +
							"where reyear = ? " +
							"and redistrict = ? " +
							"and reschool = ? " +
							"order by reteacher,reperiod,recourse";
			try
			{
				System.out.println("in 'getResoRecs' of scDelScheduledSection.java, query to select reso recs is:  "+queryS);

				PreparedStatement rePS=dlink.prepareStatement(queryS,false);
				rePS.setString(1,useYearS);
				rePS.setString(2,useDistS);
				rePS.setString(3,useSchS);
				retRS=rePS.executeQuery();
			}
			catch (Exception getResultEx)
			{
				getResultEx.printStackTrace();
				System.out.println("in 'getResoRecs', exception getResultEx is:  "+getResultEx);
				System.out.println("problem creating result set of resource file, queryS was:  "+queryS);
				myD=new showDialog(this.getContentPane(),"Problem retrieving master schedule records",true);
				return null;
			}
	
			if (retRS==null)
			{
				myD=new showDialog(this.getContentPane(),"No master schedule records were found\nmatching your input values",true);
				return null;
			}
			else
			{
				try
				{
					// The empty if body is intentional: first() returning true means at least one
					// row exists. JDBC first() needs a result set that can be repositioned, and
					// createResoVector calls first() again.
					if (retRS.first());
					else
					{
						myD=new showDialog(this.getContentPane(),"No master schedule records were found\nmatching your input values",true);
						return null;
					}	
				}
				catch (Exception firstResultEx)
				{
					firstResultEx.printStackTrace();
					System.out.println("in 'getResoRecs', exception firstResultEx is:  "+firstResultEx);
					System.out.println("problem checking for first record in resultset, queryS was:  "+queryS);
					return null;
				}
			}
		}
		catch (Exception getResoRecsEx)
		{
			getResoRecsEx.printStackTrace();
			System.out.println("exception getResoRecsEx in 'getResoRecs' is:  "+getResoRecsEx);
			System.out.println("problem accessing resource records, query was:  "+queryS);
		}

	
	queryS=null;
	return retRS;
	}
	
	/**
	 * Turns each resource record into one table row per semester flagged "Y", with only that
	 * semester's S cell set to "Y". For example, a record with resemester "Y", resemester2 "N" and
	 * resemester3 "Y" yields two rows, one with S1 "Y" and one with S3 "Y"; a record with no "Y"
	 * yields none. The vector returned so far is kept if a read fails.
	 */
	Vector createResoVector(ResultSet myresoRS)
	{
		Vector returnV=new Vector(1,1);
	
		try
		{
			String mynameS,myidS,mycourseS,mysectionS,
						 mys1S,mys2S,mys3S,mys4S,mypdS,myrmS,mygdS,mymaxS,
						 myload1S,myload2S,myload3S,myload4S,myschS,mydistS;
						 
			String tmps1S,tmps2S,tmps3S,tmps4S;
			int nxtsemI;
		
			try
			{
				// Moves back to the first row because getResoRecs already stood there; the
				// do-while then handles that row before calling next().
				myresoRS.first();

				mynameS="";myidS="";mycourseS="";mysectionS="";
				mys1S="";mys2S="";mys3S="";mys4S="";mypdS="";myrmS="";mygdS="";mymaxS="";
				myload1S="";myload2S="";myload3S="";myload4S="";myschS="";mydistS="";

			}	
			catch (Exception getFirstResVecEx)
			{
				getFirstResVecEx.printStackTrace();
		 		System.out.println("in 'createResoVector', exception getFirstResVecEx is:  "+getFirstResVecEx);
		 		myD=new showDialog(this.getContentPane(),"Unable to get first mast sched record\nto place on screen",true);
				return returnV;
			}
	
			// Every column is read as a string, nulls become "", and values are trimmed, so all
			// cells hold non-null strings.
			do //  process one record from resource file
			{
				mynameS=myresoRS.getString("reteacher");
				if (mynameS==null) mynameS="";
				mynameS=mynameS.trim();
	
				myidS=myresoRS.getString("restaffnum");
				if (myidS==null) myidS="";
				myidS=myidS.trim();
	
				mycourseS=myresoRS.getString("recourse");
				if (mycourseS==null) mycourseS="";
				mycourseS=mycourseS.trim();
	
				mysectionS=myresoRS.getString("resection");
				if (mysectionS==null) mysectionS="";
				mysectionS=mysectionS.trim();
	
				mys1S=myresoRS.getString("resemester");
				if (mys1S==null) mys1S="";
				mys1S=mys1S.trim();
		
				mys2S=myresoRS.getString("resemester2");
				if (mys2S==null) mys2S="";
				mys2S=mys2S.trim();
		
				mys3S=myresoRS.getString("resemester3");
				if (mys3S==null) mys3S="";
				mys3S=mys3S.trim();
		
				mys4S=myresoRS.getString("resemester4");
				if (mys4S==null) mys4S="";
				mys4S=mys4S.trim();
				
				mypdS=myresoRS.getString("reperiod");
				if (mypdS==null) mypdS="";
				mypdS=mypdS.trim();
	
				myrmS=myresoRS.getString("reroom");
				if (myrmS==null) myrmS="";
				myrmS=myrmS.trim();
	
				mygdS=myresoRS.getString("regrade");
				if (mygdS==null) mygdS="";
				mygdS=mygdS.trim();
	
				mymaxS=myresoRS.getString("remax");
				if (mymaxS==null) mymaxS="";
				mymaxS=mymaxS.trim();
		
				myload1S=myresoRS.getString("regp1");
				if (myload1S==null) myload1S="";
				myload1S=myload1S.trim();
		
				myload2S=myresoRS.getString("regp2");
				if (myload2S==null) myload2S="";
				myload2S=myload2S.trim();
		
				myload3S=myresoRS.getString("regp3");
				if (myload3S==null) myload3S="";
				myload3S=myload3S.trim();
		
				myload4S=myresoRS.getString("regp4");
				if (myload4S==null) myload4S="";
				myload4S=myload4S.trim();
		
				myschS=myresoRS.getString("reschool");
				if (myschS==null) myschS="";
				myschS=myschS.trim();
		
				mydistS=myresoRS.getString("redistrict");
				if (mydistS==null) mydistS="";
				mydistS=mydistS.trim();
	
				tmps1S="";tmps2S="";tmps3S="";tmps4S="";
				// Each pass resets the four semester flags, so a row carries "Y" only in the
				// column of the semester it was made for. That single flag is what
				// performdeletions relies on to choose scgrdprd and the count column.
				for (nxtsemI=1;nxtsemI < 5;nxtsemI++)
				{
					tmps1S="";tmps2S="";tmps3S="";tmps4S="";
					boolean addsemB=false;
					
					switch (nxtsemI)
					{
						case 1:
										if (mys1S.equals("Y"))
										{
											addsemB=true;
											tmps1S="Y";
										}
										break;
										
						case 2:
										if (mys2S.equals("Y"))
										{
											addsemB=true;
											tmps2S="Y";
										}
										break;
										
						case 3:
										if (mys3S.equals("Y"))
										{
											addsemB=true;
											tmps3S="Y";
										}
										break;
										
						case 4:
										if (mys4S.equals("Y"))
										{
											addsemB=true;
											tmps4S="Y";
										}
										break;
										
						default:
										break;
					}

					if (addsemB) //  add a row for this semester to 'returnV'
					{
						// Cell order here must match toHeadersV: Sel false, then name, id, course,
						// section, S1 to S4, period, room, grade, max, the four counts, school and
						// district.
						Vector colsV=new Vector(1,1);
						
						colsV.addElement(new Boolean(false));

						colsV.addElement(mynameS);
			
						colsV.addElement(myidS);
						
						colsV.addElement(mycourseS);
						
						colsV.addElement(mysectionS);
			
						colsV.addElement(tmps1S);
						colsV.addElement(tmps2S);
						colsV.addElement(tmps3S);
						colsV.addElement(tmps4S);
		
						colsV.addElement(mypdS);
						colsV.addElement(myrmS);
						colsV.addElement(mygdS);
						colsV.addElement(mymaxS);
				
						colsV.addElement(myload1S);
						colsV.addElement(myload2S);
						colsV.addElement(myload3S);
						colsV.addElement(myload4S);
		
						colsV.addElement(myschS);
						colsV.addElement(mydistS);

						returnV.addElement(colsV);
					}
				}
	
			}
			while (myresoRS.next()); //  get the next record from resource file
		}
		catch (Exception createVEx)
		{
			createVEx.printStackTrace();
			System.out.println("in 'createResoVector', exception 'createVEx' is:  "+createVEx);
			System.out.println("unable to convert resource recs to vector");
			myD=new showDialog(this.getContentPane(),"Unable to show the master schedule records\n" +
																							 "Invalid conversion",true);
		}
		
	return returnV;
	}
	
	/**
	 * Walks every table row. For each ticked row with complete keys, it copies the affected
	 * schedule records, deletes the schedprd rows for that section and semester, and sets the
	 * semester's count in resource to 0. At the end it reports how many rows were processed.
	 */
	void performdeletions()
	{
		try
		{
			int ttlsectsdelI=0;
			
			Object obj=null;

			// A progress message stays up during the loop and is closed once the loop ends.
			DisplayMessage mydm=new DisplayMessage("Deleting schedule records, please wait...");
			
			for (int myndxI=0;myndxI<toTable.getRowCount();myndxI++)
			{
				obj=toTable.getValueAt(myndxI, 0);
				
				if (obj!=null)
				{
					String selS="";
					selS=obj.toString();
					if (selS==null) selS="";
					selS=selS.trim();
					
					// Only rows whose Sel cell reads "true" are handled; unticked rows are
					// skipped.
					if (selS.equals("true"))
					{
						String sectS="",teaS="",crsS="",semes1S="",semes2S="",semes3S="",semes4S="",
									 cpS="",roomS="",gdS="";
		
						// Reads the keys by model column index: 4 section, 1 teacher, 3 course, 5
						// to 8 semesters, 9 period, 10 room, 11 grade. The Id and count columns
						// are not used.
						obj=toTable.getValueAt(myndxI, 4);
						if (obj!=null) sectS=obj.toString();
						if (sectS==null) sectS="";
						sectS=sectS.trim();
						
						obj=toTable.getValueAt(myndxI, 1);
						if (obj!=null) teaS=obj.toString();
						if (teaS==null) teaS="";
						teaS=teaS.trim();
						
						obj=toTable.getValueAt(myndxI, 3);
						if (obj!=null) crsS=obj.toString();
						if (crsS==null) crsS="";
						crsS=crsS.trim();
		
						obj=toTable.getValueAt(myndxI, 5);
						if (obj!=null) semes1S=obj.toString();
						if (semes1S==null) semes1S="";
						semes1S=semes1S.trim();
		
						obj=toTable.getValueAt(myndxI, 6);
						if (obj!=null) semes2S=obj.toString();
						if (semes2S==null) semes2S="";
						semes2S=semes2S.trim();
		
						obj=toTable.getValueAt(myndxI, 7);
						if (obj!=null) semes3S=obj.toString();
						if (semes3S==null) semes3S="";
						semes3S=semes3S.trim();
		
						obj=toTable.getValueAt(myndxI, 8);
						if (obj!=null) semes4S=obj.toString();
						if (semes4S==null) semes4S="";
						semes4S=semes4S.trim();
		
						obj=toTable.getValueAt(myndxI, 9);
						if (obj!=null) cpS=obj.toString();
						if (cpS==null) cpS="";
						cpS=cpS.trim();
						
						obj=toTable.getValueAt(myndxI, 10);
						if (obj!=null) roomS=obj.toString();
						if (roomS==null) roomS="";
						roomS=roomS.trim();
		
						obj=toTable.getValueAt(myndxI, 11);
						if (obj!=null) gdS=obj.toString();
						if (gdS==null) gdS="";
						gdS=gdS.trim();
		
						// The copy runs before the delete, while the schedprd records it selects
						// still exist. For a row built by createResoVector, changeGpsV holds
						// exactly one semester number.
						try {
							Vector changeGpsV = new Vector(1,1);
							if (!semes1S.equals("")) changeGpsV.addElement("1");
							if (!semes2S.equals("")) changeGpsV.addElement("2");
							if (!semes3S.equals("")) changeGpsV.addElement("3");
							if (!semes4S.equals("")) changeGpsV.addElement("4");
								copyToScheduleChangeBySection(useYearS, useDistS, useSchS, sectS, changeGpsV);
						} catch (Exception writesched) {writesched.printStackTrace();}

						// The delete runs only when section, teacher, course, period, grade, at
						// least one semester cell and the three setup values are non-empty; room
						// is not checked and may be bound as "".
						if (!sectS.equals("")) if (!teaS.equals("")) if (!crsS.equals(""))
						if (!cpS.equals("")) if (!gdS.equals("")) if ((!semes1S.equals("")) || (!semes2S.equals("")) || (!semes3S.equals("")) || (!semes4S.equals("")))
						if (!useYearS.equals("")) if (!useDistS.equals("")) if (!useSchS.equals(""))
						{
//							 start out with this so we can add to it
							String delqueryS="delete from schedprd " +
															 "where scyear = ? " +
															 "and scdistrict = ? " +
															 "and scschool = ? " +
															 "and scsec = ? " +
															 "and sctea = ? " +
															 "and sccor = ? " +
															 "and scclsprd = ? " +
															 "and scgrade = ? " +
															 "and scclsrm = ? ";
		
//							 add/modify the query string depending on certain things being set appropriately
							if (semes1S.equals("Y")) delqueryS=delqueryS+"and scgrdprd = '1' ";
							else  
							if (semes2S.equals("Y")) delqueryS=delqueryS+"and scgrdprd = '2' ";
							else 
							if (semes3S.equals("Y")) delqueryS=delqueryS+"and scgrdprd = '3' ";
							else 
							if (semes4S.equals("Y")) delqueryS=delqueryS+"and scgrdprd = '4' ";
		
							// The if-chain above appends the scgrdprd filter for the first
							// semester flagged "Y", which for loaded rows is the only one. For
							// example, a row with S3 "Y" deletes only schedprd rows with scgrdprd
							// '3'.
							PreparedStatement ps=null;
							int delI=0;
							try
							{
								ps=dlink.prepareStatement(delqueryS,false);						
		
								// Parameters 1 to 9 follow the placeholder order; room is bound
								// last as parameter 9 although it comes from column 10.
								ps.setString(1,useYearS);
								ps.setString(2,useDistS);
								ps.setString(3,useSchS);
								ps.setString(4,sectS);
								ps.setString(5,teaS);
								ps.setString(6,crsS);
								ps.setString(7,cpS);
								ps.setString(8,gdS);
								ps.setString(9,roomS);
								
								System.out.println("delete sql 'delqueryS' is:  "+ps.toString());

								// The number of deleted rows is not checked; the counter below
								// goes up whenever the statement runs without an exception, even
								// if it removed nothing.
								delI=ps.executeUpdate();

								ttlsectsdelI=ttlsectsdelI+1;
		
// 	update the counts in resource
								try
								{
									// Sets the count column for the same semester to 0 on the
									// matching resource record; for example, a row with S2 "Y"
									// sets regp2 = 0. It uses the same nine keys and order as the
									// delete.
									String uploadcntS="update resource set ";
									
									if (semes1S.equals("Y")) uploadcntS=uploadcntS+"regp1 = 0 ";
									else  
									if (semes2S.equals("Y")) uploadcntS=uploadcntS+"regp2 = 0 ";
									else 
									if (semes3S.equals("Y")) uploadcntS=uploadcntS+"regp3 = 0 ";
									else 
									if (semes4S.equals("Y")) uploadcntS=uploadcntS+"regp4 = 0 ";
									
									uploadcntS=uploadcntS+"where reyear = ? " +
																				"and redistrict = ? and reschool = ? " +
																				"and resection = ? and reteacher = ? " +
																				"and recourse = ? and reperiod = ? " +
																				"and regrade = ? and reroom = ? ";
					
									// The delete statement's variable is reused for the update,
									// and delI now holds the update's row count.
									ps=dlink.prepareStatement(uploadcntS,false);
				
									ps.setString(1,useYearS);
									ps.setString(2,useDistS);
									ps.setString(3,useSchS);
									ps.setString(4,sectS);
									ps.setString(5,teaS);
									ps.setString(6,crsS);
									ps.setString(7,cpS);
									ps.setString(8,gdS);
									ps.setString(9,roomS);
			
									delI=ps.executeUpdate();
								}
								catch (Exception delschedrecsex)
								{
									delschedrecsex.printStackTrace();
								}
							}
							catch (Exception delschedrecsex)
							{
								// A failing delete only prints its stack trace; the loop goes on
								// to the next row and that row is not counted.
								delschedrecsex.printStackTrace();
							}
						}
					}
				}
			}
		
			// Closes the progress message before the summary is shown.
			try
			{
				mydm.setVisible(false);
				mydm.dispose();
			}
			catch (Exception closedmex)
			{
			}
			
			// Reports how many ticked rows had their delete statement run; this is not the number
			// of schedprd rows removed.
			myD=new showDialog(this.getContentPane(),"Number sections found and processed:  "+ttlsectsdelI,true);
		}
		catch (Exception perdelex)
		{
			perdelex.printStackTrace();
			myD=new showDialog(this.getContentPane(),"Problem during deletion process\n\n" +
																"ERROR:\n\n" +
																perdelex,
																true);
		}
	}
	
	/**
	 * Before a section's schedule rows are deleted, copies each matching schedprd record through
	 * ScheduleChangeUtility.copyRecord2. It returns without copying when any key is empty or when
	 * isAfterFirstDay reports false. It matches on year, district, school, section and the given
	 * semesters only, not on teacher, course or period.
	 */
	void copyToScheduleChangeBySection(String inyrS, String indistS, String inschS, String insectionS, Vector gpsV)
	{
		try
		{
			if (inyrS==null) inyrS=""; inyrS=inyrS.trim();
			if (indistS==null) indistS=""; indistS=indistS.trim();
			if (inschS==null) inschS=""; inschS=inschS.trim();
			if (insectionS==null) insectionS=""; insectionS=insectionS.trim();
			
			if (inyrS.equals("")) return;
			if (indistS.equals("")) return;
			if (inschS.equals("")) return;
			if (insectionS.equals("")) return;

			if (!isAfterFirstDay(inyrS, indistS,  inschS)) return;

			String semestersS = "";
			// Builds a quoted list for the IN clause. For example, ["1", "3"] becomes '1','3', and
			// an empty or null vector adds no scgrdprd filter at all.
			if (gpsV!=null && gpsV.size()>0)
			{
				for (int gI=0;gI<gpsV.size();gI++)
				{
					String tsemS = gpsV.elementAt(gI).toString();
					if (tsemS==null) tsemS="";
					tsemS = tsemS.trim();
					if (!tsemS.equals(""))
					{
						if (!semestersS.equals("")) semestersS = semestersS+",'"+tsemS+"'";
						else
							semestersS = semestersS+"'"+tsemS+"'";
					}
				}
			}
			
			String selS = "select recnum from schedprd where scyear=? and scdistrict=? and scschool=? and scsec=? ";
			if (!semestersS.equals("")) selS = selS + "and scgrdprd in ("+semestersS+") ";
			// Records are copied in student id order, scsidno.
			selS = selS + "order by scsidno";

			PreparedStatement sPS = dlink.prepareStatement(selS, false);
			sPS.setString(1, inyrS);
			sPS.setString(2, indistS);
			sPS.setString(3, inschS);
			sPS.setString(4, insectionS);

			ResultSet sRS = sPS.executeQuery();

			if (sRS!=null)
				if (sRS.first())
					do
					{
						String recnumS = sRS.getString("recnum");
						if (recnumS==null) recnumS="";
						recnumS=recnumS.trim();
						// Each non-empty recnum is copied through the frame's shared connection;
						// an exception stops the remaining copies, and the delete still runs
						// afterwards.
						if (!recnumS.equals("")) ScheduleChangeUtility.copyRecord2(PAMSFrame.getConnection(), recnumS, mymaster);
					}
					while (sRS.next());
		}
		catch (Exception copytochange) { copytochange.printStackTrace(); }
	}
	
	/**
	 * Asks reMastEditorLogic whether the first school day of the year has passed, reading the text
	 * in the first cell of the first returned row. Only the text "true" keeps the result true; any
	 * other text gives false. An exception leaves the default true, so the copy still goes ahead.
	 */
	boolean isAfterFirstDay(String inyrS, String indistS,  String inschS)
	{
		boolean isAfterBool=true;
		
		try
		{
			if (inyrS==null) inyrS=""; inyrS=inyrS.trim();
			if (indistS==null) indistS=""; indistS=indistS.trim();
			if (inschS==null) inschS=""; inschS=inschS.trim();
		
			reMastEditorLogic rlogic = new reMastEditorLogic(mymaster.getConnection());
			PamsData spd = rlogic.isAfterFirstSchoolDayPD(inyrS, indistS,  inschS, new PCLDataLink(mymaster.getConnection()));

			Vector dayV = spd.get_ROWS();
			Vector valueV = (Vector)dayV.elementAt(0);
			
			spd=null;
			rlogic=null;
			String afterS = valueV.elementAt(0).toString();
			if (afterS==null) afterS="";
			afterS=afterS.trim();
			if (!afterS.equals("true")) {isAfterBool=false;}
			rlogic=null;
		}
		catch (Exception afterfirst) { afterfirst.printStackTrace(); }
		
		return isAfterBool;
	}				

	/**
	 * The version text shown in the window title.
	 */
	String getVersion()
	{
		return ("v07.29.11.1 MLM");
	}
	
	/**
	 * Drops the references held by this frame's fields; schoolYearS is set to "" rather than null,
	 * and the flag and screen sizes go back to false and 0.
	 */
	void closeall()
	{
		try
		{
			dlink=null;
			mutil=null;
			scu=null;
			deflabelinfoS=null;
		  infoL=null;
		  thisPane=null;
			schoolNumberS=null;
			schoolDistrictS=null;
			schoolYearS="";
			useSchS=null;
			useDistS=null;
			useYearS=null;
			toTable=null;
			checkChangeTo=null;
			
			hasKP=false;
			Permit=null;
			mymaster=null;
			myD=null;
			butter=null;
			green=null;
			setupYearB=null;
			setupschT=null;
			setupdisT=null;
			toTblScroll=null;
			totableSorter=null;
			moveTM=null;
			toHeadersV=null;
			
			screenWidth=0;
			screenHeight=0;
			mainP=null;
			topP=null;
			midP=null;
			bottomP=null;
			buttonP=null;
		}
		catch (Exception closeall)
		{
			closeall.printStackTrace();
		}
	}
}
