/*
 * Lets a user pick substitute employee rows from the empsub table and copy them into the
 * personalinfo and peemp personnel tables. The constructor checks permission, loads the site
 * values, builds the screen and opens a modal setup dialog. Choosing OK in that dialog runs
 * getEmpsFillTable, which keeps the query result in myRSLoad and shows one checkbox row per
 * record. CONVERT walks the checked rows. For each one, convertemp moves myRSLoad onto the
 * matching record and createperrec reads from that cursor position, either adding the school as a
 * sublocation on an existing person or inserting new personalinfo and peemp rows. Radio buttons
 * choose the central-office or local side of DataLink for the source and destination statements,
 * and the shared flags criticalErrBool and stopinsBool end the run early.
 */
package pams.empsub;

import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.personnel.PersonnelLogic;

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
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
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
import pams.misc.Functions;
import pams.misc.GetCurrYear;
import pams.misc.ModelPrinter;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.miGetSponsorIps;
import pams.misc.miscButton;
import pams.misc.miscCoConnection;
import pams.misc.miscDoTerms;
import pams.misc.miscSidnoGenerator;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.resource.reTablePrinter;
import pams.sched.scUtility;

public class esConvSubsToPersonnel extends JFrame
{
	/**
	 * Source of every prepared statement in this class. The boolean second argument passed to
	 * prepareStatement always comes from one of the two central-office radio buttons.
	 */
	DataLink dl=null;
	miscJPAMSUtils mutil=null;
	int screenWidth=0;
	int screenHeight=0;

	/**
	 * Set by checkforexistingid to the personalinfo rows that already use the last tested id.
	 * createperrec falls back to these rows when id generation finds no free id.
	 */
	ResultSet validRS=null;  // used when generating a new personnel ID

// variables for progress bar
	JDialog processDialog=null;
	JPanel processPanel=null;
	JPanel processPanel2=null;
	JLabel processLabel=null;
	JProgressBar pbar=null;
	/**
	 * Set to true when the progress dialog is closed. The CONVERT loop tests it before each row,
	 * so closing the dialog stops the run after the current row.
	 */
	boolean stopinsBool=false;
	/**
	 * Set by convertemp and createperrec when a step fails. Each CONVERT press and each getSetup
	 * call resets it. While it is true, later checked rows are skipped, but the loop still
	 * advances the progress bar over them.
	 */
	boolean criticalErrBool=false;  // stops processing of table if this is used

	/**
	 * Only the personalinfo duplicate-check query in createperrec is gated by this flag. The other
	 * queries are printed whether it is set or not.
	 */
	boolean debugBool=false;

	/**
	 * Opened together by setconnections and closed by closeall. For site number 700 both fields
	 * refer to the same Connection object.
	 */
	Connection mycoconn=null;
	Connection mylocalconn=null;
	/**
	 * Result of the empsub query in getEmpsFillTable. The code calls first, next and last on it
	 * repeatedly, so it depends on a scrollable result. createperrec reads the row at the cursor
	 * position that convertemp leaves behind.
	 */
	ResultSet myRSLoad=null;

	/**
	 * Chooses which side of DataLink the empsub records are read from in getEmpsFillTable, and
	 * which connection setconnections must have ready.
	 */
	JRadioButton empsubcoipRB=new JRadioButton("Central Office",true);
		JRadioButton empsublocalRB=new JRadioButton("Local",false);
		ButtonGroup empsubipbuttonG=new ButtonGroup();
	/**
	 * Chooses which side of DataLink every personalinfo and peemp query and update in createperrec
	 * and checkforexistingid goes through.
	 */
	JRadioButton personcoipRB=new JRadioButton("Central Office",true);
		JRadioButton personlocalRB=new JRadioButton("Local",false);
		ButtonGroup personipbuttonG=new ButtonGroup();

	Master master;
	/**
	 * True only when master.pk is "Y", which is the same case in which the secadd permission check
	 * runs.
	 */
	boolean hasKP=false;
	/**
	 * Must equal "RW" for the constructor to go on and build the screen when the permission check
	 * runs. Without that check it is forced to "RW".
	 */
	String Permit="RW";
	String schoolNumberS="";
	String schoolDistrictS="";
	String schoolYearS="";

	String topinfoS="CONVERT SUBSTITUES INTO PERSONNEL SYSTEM";
	JLabel topinfoL=new JLabel(topinfoS);

	/**
	 * Modal dialog that getSetup rebuilds on each call. The old instance is disposed first, so
	 * only one setup dialog exists at a time.
	 */
	JDialog setupDial;

    /**
     * Replaced by a new JTable each time createScreensTable runs. The button listeners read this
     * field when they fire, so they always act on the current table.
     */
    JTable myTable=new JTable();
    JScrollPane myTblScroll=new JScrollPane();
    /**
     * Model holding the row vectors. It sits under seltableSorter, and the JTable talks to the
     * sorter.
     */
    convsubstableModel convsubsTM;
    TableSorter seltableSorter;
	/**
	 * Handed to the sorter's header mouse listener. A change listener sets seltableSorter.editing
	 * to true whenever the box is selected.
	 */
	JCheckBox checkChangeTo=new JCheckBox();
   /**
    * Eleven header names. Their order fixes the column indexes that the row vectors, convertemp,
    * the print widths and setColumnSizesTips all use, so a new column must be added in the same
    * position everywhere.
    */
   Vector myTblHeadersV;

	showDialog myDialog;

	Color panelbg=new Color(102,153,153);
	JPanel mainP=new JPanel(new BorderLayout());
	JPanel topP=new JPanel();
	JPanel midP=new JPanel(new GridLayout(1,1));
	JPanel botP=new JPanel(new GridLayout(1,1));
	JPanel buttonP=new JPanel(new GridLayout(1,7));
	
	/**
	 * Runs the setup steps in a fixed order: district length change, site values, permission
	 * check, window listener, DataLink, utilities, screen, warnings, help box, and finally the
	 * modal setup dialog. Because that dialog is modal, the constructor returns only after the
	 * user closes it.
	 */
	public esConvSubsToPersonnel(Master m)
	{
		this.master=m;
		
		try
		{
			// Uses the central-office connection, and runs before anything else is built. A
			// failure is only printed, and construction continues.
			PersonnelLogic plogic=new PersonnelLogic(Master.getCOConnection());
			plogic.changeDistrictLength();
		}
		catch(Exception setdistlen)
		{
			setdistlen.printStackTrace();
		}

		schoolNumberS=this.master.getSchool();
		schoolDistrictS=this.master.getDistrict();
		
		GetCurrYear gcy=new GetCurrYear();
		// A null year from GetCurrYear becomes an empty string. The empty value is reported by the
		// check after createScreen and is later passed to the connection helpers in
		// setconnections.
		schoolYearS=gcy.getDate();
		gcy=null;

		if(schoolYearS==null)
		{
			schoolYearS="";
		}
		schoolYearS=schoolYearS.trim();

		// When pk is "Y", secadd supplies the permission and also overrides the school and
		// district values read from Master just above.
		if(this.master.pk.equalsIgnoreCase("Y"))
		{
			hasKP=true;
			secadd thisAdd=new secadd(m,"Staff","Convert Subs To Personnel System");
			Permit=thisAdd.passType;
			schoolNumberS=thisAdd.schoolNumberS;
			schoolDistrictS=thisAdd.schoolDistrictS;
			// Returns before createScreen, so the frame never becomes visible. Only the
			// "Permission Denied." window is shown.
			if(!(Permit.equals("RW")))
			{
				JDialog messWindow= new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(panelbg);
				JLabel WarningMessage=new JLabel("Permission Denied.");
				tempCon.add(WarningMessage);
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.setVisible(true);
				return;
			}
		}else
		{
			Permit="RW";
		}

		// The district and school values are normalized after the secadd block because secadd can
		// replace the values that were checked earlier.
		if(schoolDistrictS==null)
		{
			schoolDistrictS="";
		}
		schoolDistrictS=schoolDistrictS.trim();
		
		if(schoolNumberS==null)
		{
			schoolNumberS="";
		}
		schoolNumberS=schoolNumberS.trim();

		addWindowListener(new EsConvSubsToPersonnelWindowListener(this));

		try
		{
			// Each helper is created inside its own try block. A failure leaves the field null,
			// and later calls through it throw inside their callers' catch blocks.
			dl=new DataLink(this.master);
		}
		catch(Exception setdl)
		{
			setdl.printStackTrace();
		}

		try
		{
			mutil=new miscJPAMSUtils(PAMSFrame.getConnection());
		}
		catch(Exception setmu)
		{
			setmu.printStackTrace();
		}

		try
		{
// create the screen, etc
			createScreen();
			screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
			screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
// check variables for any problems
			if(schoolYearS.equals(""))
			{
				myDialog = new showDialog(getContentPane(),"Unable to get current school year",true);
			}
			if(schoolDistrictS.equals(""))
			{
				myDialog = new showDialog(getContentPane(),"Unable to get your school's district number",true);
			}
			if(schoolNumberS.equals(""))
			{
				myDialog = new showDialog(getContentPane(),"Unable to get your school's number",true);
			}

			scUtility scu=new scUtility();
			try
			{
				// Reads the help text by key and shows it in a modal box before the setup dialog.
				// A read or display failure only shows a message.
				String msg=scUtility.readFile("[helpesConvSubsToPersonnel]");
				scUtility.showRedBox(this,msg,"Convert Substitutes To Personnel  01/12/2004",500,400,true,true);
			}
			catch(Exception showseplaceredboxex)
			{
				System.out.println("exception showseplaceredboxex is:  "+showseplaceredboxex);
				new showDialog(getContentPane(),"Unable to show the 'red box' help screen.",true);
			}
			try
			{
				scu=null;
			}
			catch(Exception closescu)
			{
			}

			// Opens the setup dialog right away, so the employee list is loaded as soon as the
			// user presses OK.
			getSetup();

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	} // public esConvSubsToPersonnel(Master m)

   /**
    * Builds the layout and makes the frame visible, and only then attaches the button listeners.
    * It finishes by showing an empty one-row table.
    */
   void createScreen()
   {
      try
      {
// create buttons etc;
			miscButton convertButton= new miscButton("CONVERT");
				convertButton.setToolTipText("Convert the selected substitutes");
			miscButton printButton= new miscButton("PRINT");
				printButton.setToolTipText("Click to print the table");
         miscButton quitButton= new miscButton("QUIT");
				quitButton.setToolTipText("Quit this program");
			miscButton termsB= new miscButton("TERMS");
				termsB.setToolTipText("Show the terms of use screen");
         miscButton helpB= new miscButton("HELP");
				helpB.setToolTipText("Show help for this program");
			miscButton setupB= new miscButton("SETUP");
				setupB.setToolTipText("Show the setup screen");
			miscButton allButton= new miscButton("SEL ALL");
				allButton.setToolTipText("Automatically select all employees to convert");
			miscButton unselButton= new miscButton("UNSELECT");
				unselButton.setToolTipText("Click to remove ALL selections (check marks) from the table");
//------------------------------------

		  getContentPane().add(mainP);
		  getContentPane().setBackground(panelbg);
		  mainP.add(topP,BorderLayout.NORTH);
		  mainP.add(midP,BorderLayout.CENTER);
		  mainP.add(botP,BorderLayout.SOUTH);

			mainP.setBackground(panelbg);
			topP.setBackground(panelbg);
			midP.setBackground(panelbg);
			botP.setBackground(panelbg);
			buttonP.setBackground(panelbg);
			topinfoL.setForeground(Color.black);
			topP.add(topinfoL);

			// Capacity 5 with increment 1. The Vector grows as the eleven headers are added.
			myTblHeadersV=new Vector(5,1);
			myTblHeadersV.add("SEL");
			myTblHeadersV.add("LAST NAME");
			myTblHeadersV.add("FIRST NAME");
			myTblHeadersV.add("MIDDLE NAME");
			myTblHeadersV.add("SSN");
			myTblHeadersV.add("STAFFID");
			myTblHeadersV.add("OBJFUNCT");
			myTblHeadersV.add("ETH");
			myTblHeadersV.add("G");
			myTblHeadersV.add("S DATE");
			myTblHeadersV.add("DIST");

		   // This scroll pane is only a placeholder. createBlankTable below removes it from midP
		   // and adds a fresh one that wraps a new table.
		   myTblScroll.getViewport().add(myTable,null);
			midP.add(myTblScroll,null);
			buttonP.add(convertButton,null);
			buttonP.add(allButton,null);
			buttonP.add(unselButton,null);
			buttonP.add(printButton,null);
			buttonP.add(setupB,null);
			buttonP.add(quitButton,null);
			buttonP.add(termsB,null);
			buttonP.add(helpB,null);
			botP.setBorder( new BevelBorder(BevelBorder.LOWERED));
			botP.add(buttonP);

			createBlankTable();
			mainP.repaint();
			mainP.revalidate();
			repaint();

			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			// Fills the screen width and leaves 35 pixels of height free.
			setSize(new Dimension(screenSize.width, screenSize.height - 35));
			setTitle("Convert Substitutes    Site: "+schoolNumberS+"  esConvSubsToPersonnel.java "+getVersion());
			setVisible(true);
			
// allButton
			allButton.addActionListener
			(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						// Each setValueAt goes through the table to its model, where the
						// convsubstableModel turns column 0 into a Boolean. An empty table is left
						// unchanged.
						if(myTable.getRowCount()>0)
						{
							for(int ndxI=0;ndxI<myTable.getRowCount();ndxI++)
							{
								myTable.setValueAt(new Boolean(true),ndxI,0);
							}
							myTable.repaint();
							myTable.revalidate();
						}
					}
					catch(Exception allEx)
					{
						System.out.println("in 'allButton actionPerformed', Exception allEx is:  "+allEx);
						System.out.println("Unable to select all rows in the table");
						myDialog= new showDialog(getContentPane(),"Unable to select the records.\n\nERROR:\n\n"+allEx,true);
					}
				}
			});// allButton

// unselButton
			unselButton.addActionListener
			(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						if(myTable.getRowCount()>0)
						{
							for(int ndxI=0;ndxI<myTable.getRowCount();ndxI++)
							{
								// Same path as SEL ALL, with false, so every checkbox is cleared
								// and CONVERT then converts no rows.
								myTable.setValueAt(new Boolean(false),ndxI,0);
							}
							myTable.repaint();
							myTable.revalidate();
						}
					}
					catch(Exception deallEx)
					{
						System.out.println("in 'unselButton actionPerformed', Exception deallEx is:  "+deallEx);
						System.out.println("Unable to un-select all rows in the table");
						myDialog= new showDialog(getContentPane(),"Unable to de-select the records.\n\nERROR:\n\n"+deallEx,true);
					}
				}
			});// unselButton

// printButton
			printButton.addActionListener
			(new ActionListener()
			{
			    public void actionPerformed(ActionEvent e)
				{
					try
					{
						if(myTable.getRowCount()>0)
						{
       				// Print widths for each column passed to reTablePrinter. The SEL column gets
       				// width 0 in the landscape page layout.
       				int [] widths = {0,28,28,28,10,10,9,4,2,10};
							reTablePrinter m= new reTablePrinter(myTable,widths,"SUBTITUTES TO CONVERT", "", "DST: "+schoolDistrictS+" SCH: "+schoolNumberS,ModelPrinter.LANDSCAPE);
							m.drawGreen = true;
							m.MIN_COL = 0;
							m.MAX_COL = 10;
							m.lineSpacing = 10;
							m.print();
						}
					}
					catch(Exception prtEx)
					{
						System.out.println("in 'allButton actionPerformed', Exception prtEx is:  "+prtEx);
						System.out.println("Unable to select all rows in the table");
						myDialog= new showDialog(getContentPane(),"Unable to print the table.\n\nERROR:\n\n"+prtEx,true);
					}
				}
			});// printButton

// helpB
			helpB.addActionListener
			(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						// The wait cursor covers only the creation of the help screen. If that
						// creation throws, the cursor stays as the wait cursor.
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						ApplicationHelpScreen h= new ApplicationHelpScreen("helpesConvSubsToPersonnel");
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					}
					catch(Exception helpEx)
					{
						System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  "+helpEx);
						System.out.println("Unable to show the help program");
						myDialog= new showDialog(getContentPane(),"Unable to process the help system",true);
					}
				}
			});// end help actionlistener

// termsB
			termsB.addActionListener
			(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						miscDoTerms dot= new miscDoTerms();
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					}
					catch(Exception termsEx)
					{
						System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
						System.out.println("Unable to run program 'miscDoTerms'");
						myDialog= new showDialog(getContentPane(),"Unable to process the terms",true);
					}
				}
			});// end termsB actionlistener

// quitButton
			quitButton.addActionListener
			(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					// closeall releases the result set and connections first, and then the frame
					// is hidden and disposed.
					closeall();
					setVisible(false);
					dispose();
				}//End actionPerformed(ActionEvent ae) {
			});// end of quitButton action listener

// setupB
				setupB.addActionListener
				(new ActionListener()
				{
					public void actionPerformed(ActionEvent ae)
					{
						// Opens the setup dialog again, which lets the user change the source or
						// destination and reload the list.
						getSetup();
					}
				});// end of setupB actionlistener

         convertButton.addActionListener
			(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						// Cleared at the start of every run so that a failure from an earlier run
						// does not skip every row this time.
						criticalErrBool=false;
						if(myTable.getRowCount()>0)
						{
							// The progress dialog is created before the loop and sized to the row
							// count. Example: 40 rows give a bar from 0 to 40, and row 7 reads "On
							// table record 7 of 40".
							showProcessingMsg();
							pbar.setMaximum(myTable.getRowCount());
							
							int numconvertedI=0;
							for(int ndxI=0;ndxI<myTable.getRowCount()&&!stopinsBool;ndxI++)
							{
// increment the progress bar
								try
								{
									processLabel.setText(" On table record "+(ndxI+1)+" of "+myTable.getRowCount());
									processPanel2.repaint();
									pbar.setValue(ndxI+1);
									// The loop runs inside an action listener on the event thread,
									// so queued repaints would not show until the loop ends.
									// Painting directly with the panel's Graphics updates the bar
									// during the run.
									processPanel.paint(processPanel.getGraphics());
									pbar.setStringPainted(true);
								}
								catch (Exception upproginfoex)
								{
									System.out.println("exception upproginfoex is:  "+upproginfoex);
									System.out.println("was trying to update the progress bar");
								}

								// Reads the view row, so rows are taken in the current sort order.
								// convertemp uses the same view index, so each row's values stay
								// consistent with its checkbox.
								String selS=myTable.getValueAt(ndxI,0).toString();
								if(selS==null){selS="";}
								selS=selS.trim();
								if(selS.equals("true")&&!criticalErrBool)
								{
									convertemp(ndxI);
									// A row is counted when convertemp leaves criticalErrBool
									// false. Example: three checked rows where the second fails
									// give a count of 1, because the third is skipped once the
									// flag is set.
									if(!criticalErrBool){numconvertedI++;}
								}
							}
							// Closes the progress dialog before the modal summary opens, so the
							// summary is not hidden behind it.
							closepbarobjects();
							myDialog= new showDialog(getContentPane(),"Process complete.\n\n"+numconvertedI+" employees were processed\n",true);
						} // if(myTable.getRowCount()>0)
					}
					catch(Exception convertempsstartex)
					{
						System.out.println("exception convertempsstartex is:  "+convertempsstartex);
						myDialog= new showDialog(getContentPane(),"Unable to start the conversion.\n\nERROR:\n\n"+convertempsstartex,true);
					}
				}
			});// convertButton

      }
      catch(Exception createscrnex)
      {
			System.out.println("in 'createScreen()', exception createscrnex is:  "+createscrnex);
			myDialog= new showDialog(getContentPane(),"Unable to show the screen\n\nERROR:\n\n"+createscrnex,true);
      }
   }// void createScreen()

	public void getSetup()
	{
		try
		{
			// On the first call setupDial is null and this throws; the empty catch ignores it.
			// Later calls hide and dispose the previous dialog.
			if(setupDial.isVisible()){setupDial.setVisible(false);}
			setupDial.dispose();
			setupDial=null;
		}
		catch(Exception closeoldsetup)
		{
		}
		// Both flags are reset here, so a new setup starts a clean conversion run.
		criticalErrBool=false;
		stopinsBool=false;
		setupDial = new JDialog(this,"Convert Substitutes Setup",true);
		JPanel setupmainP=new JPanel(new FlowLayout());
		setupDial.getContentPane().add(setupmainP);
		JPanel top1P=new JPanel(new GridLayout(1,2));
		JPanel top2P=new JPanel(new GridLayout(1,2));

			top1P.setPreferredSize(new Dimension(500,50));
			top2P.setPreferredSize(new Dimension(500,50));

			top1P.setBackground(panelbg);
			top2P.setBackground(panelbg);
			setupmainP.add(top1P);
			setupmainP.add(top2P);

			top1P.setBorder(new TitledBorder("Location Of Conversion Records - Origination Records"));
			top2P.setBorder(new TitledBorder("Location Of Personnel Records - Destination Records"));
			top1P.setForeground(Color.black);
			top2P.setForeground(Color.black);
			// The radio buttons are fields, so the choices made in a previous setup are shown
			// again preselected.
			empsubcoipRB.setToolTipText("select if records located at central office");
			empsublocalRB.setToolTipText("select if records located on your local server");
			empsubcoipRB.setBackground(panelbg);
			empsublocalRB.setBackground(panelbg);
				top1P.add(empsubcoipRB);
				top1P.add(empsublocalRB);
			empsubipbuttonG.add(empsubcoipRB);
			empsubipbuttonG.add(empsublocalRB);
			personcoipRB.setToolTipText("select if personnel records located at central office");
			personlocalRB.setToolTipText("select if personnel records located on your local server");
			personcoipRB.setBackground(panelbg);
			personlocalRB.setBackground(panelbg);
				top2P.add(personcoipRB);
				top2P.add(personlocalRB);
			personipbuttonG.add(personcoipRB);
			personipbuttonG.add(personlocalRB);

			miscButton okButton= new miscButton("OK");
				okButton.setToolTipText("Click to continue to the conversion screen");
			miscButton cancelButton= new miscButton("Cancel");
				cancelButton.setToolTipText("Cancel this setup screen");

			cancelButton.addActionListener
			(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					// Cancel closes the dialog without reloading, so the table and myRSLoad stay
					// as they were.
					setupDial.dispose();
					repaint();
					getContentPane().repaint();
					mainP.repaint();
					mainP.revalidate();
					topP.repaint();
					topP.revalidate();
					midP.repaint();
					midP.revalidate();
					botP.repaint();
					botP.revalidate();
					buttonP.repaint();
					buttonP.revalidate();
				}
			});// cancelButton

			okButton.addActionListener
			(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					// The modal dialog is disposed before the query runs, so its loading messages
					// are not covered by it.
					setupDial.dispose();
					getEmpsFillTable();
					
					repaint();
					getContentPane().repaint();
					mainP.repaint();
					mainP.revalidate();
					topP.repaint();
					topP.revalidate();
					midP.repaint();
					midP.revalidate();
					botP.repaint();
					botP.revalidate();
					buttonP.repaint();
					buttonP.revalidate();
				}
			});// okButton

			JPanel selbuttonP=new JPanel(new GridLayout(1,2));
				selbuttonP.setBorder(new BevelBorder(BevelBorder.LOWERED));
				selbuttonP.setBackground(panelbg);
					selbuttonP.add(okButton);
					selbuttonP.add(cancelButton);
			setupmainP.add(selbuttonP);
	
		setupmainP.setBackground(panelbg);
		setupDial.getContentPane().setBackground(panelbg);
		
		setupDial.setLocation(225,200);
		setupDial.setSize(new Dimension(550,200));
		// Modal, so getSetup returns only after OK or Cancel has closed the dialog.
		setupDial.setVisible(true);
	}// public void getSetup()


	/**
	 * Finds the myRSLoad record that matches the table row on four keys: ssn, staff id, object
	 * function and district (columns 4, 5, 6 and 10). It hands that record to createperrec with
	 * the cursor left on it. If no record matches, nothing is written and the error flag is left
	 * unchanged.
	 */
	void convertemp(int tablendxI)
	{
		try
		{
			if(tablendxI<0){return;}
			// first() both checks that records are still loaded and rewinds the cursor, so the
			// scan always starts at the top.
			if(myRSLoad==null||!myRSLoad.first()){myDialog= new showDialog(getContentPane(),"The employee records are no longer in memory.\nPlease rerun the setup.",true); criticalErrBool=true; return;}
			
			String lnameS="";
			String fnameS="";
			String midnameS="";
			String ssnS="";
			String idS="";
			String objfunctS="";
			String ethS="";
			String genderS="";
			String sdateS="";
			String tbldistS="";

			// Every cell is trimmed the same way as the myRSLoad values, so a value with padding
			// in the database still matches the text shown in the table.
			lnameS=myTable.getValueAt(tablendxI,1).toString();
				if(lnameS==null){lnameS="";}
				lnameS=lnameS.trim();
			fnameS=myTable.getValueAt(tablendxI,2).toString();
				if(fnameS==null){fnameS="";}
				fnameS=fnameS.trim();
			midnameS=myTable.getValueAt(tablendxI,3).toString();
				if(midnameS==null){midnameS="";}
				midnameS=midnameS.trim();
			ssnS=myTable.getValueAt(tablendxI,4).toString();
				if(ssnS==null){ssnS="";}
				ssnS=ssnS.trim();
			idS=myTable.getValueAt(tablendxI,5).toString();
				if(idS==null){idS="";}
				idS=idS.trim();
			objfunctS=myTable.getValueAt(tablendxI,6).toString();
				if(objfunctS==null){objfunctS="";}
				objfunctS=objfunctS.trim();
			ethS=myTable.getValueAt(tablendxI,7).toString();
				if(ethS==null){ethS="";}
				ethS=ethS.trim();
			genderS=myTable.getValueAt(tablendxI,8).toString();
				if(genderS==null){genderS="";}
				genderS=genderS.trim();
			sdateS=myTable.getValueAt(tablendxI,9).toString();
				if(sdateS==null){sdateS="";}
				sdateS=sdateS.trim();
			tbldistS=myTable.getValueAt(tablendxI,10).toString();
				if(tbldistS==null){tbldistS="";}
				tbldistS=tbldistS.trim();

			do
			{
				try
				{
					String rslnameS=myRSLoad.getString("eslname");
					if(rslnameS==null){rslnameS="";}
					rslnameS=rslnameS.trim();
					
					String rsfnameS=myRSLoad.getString("esfname");
					if(rsfnameS==null){rsfnameS="";}
					rsfnameS=rsfnameS.trim();

					String rsmidnameS=myRSLoad.getString("esmidname");
					if(rsmidnameS==null){rsmidnameS="";}
					rsmidnameS=rsmidnameS.trim();
					
					String rsssnS=myRSLoad.getString("esssn");
					if(rsssnS==null){rsssnS="";}
					rsssnS=rsssnS.trim();
					
					String rsidS=myRSLoad.getString("esstaffid");
					if(rsidS==null){rsidS="";}
					rsidS=rsidS.trim();
					
					String rsobjfunctS=myRSLoad.getString("eschar8");
					if(rsobjfunctS==null){rsobjfunctS="";}
					rsobjfunctS=rsobjfunctS.trim();

					String rsethS=myRSLoad.getString("esethnic");
					if(rsethS==null){rsethS="";}
					rsethS=rsethS.trim();
					
					String rsgenderS=myRSLoad.getString("essex");
					if(rsgenderS==null){rsgenderS="";}
					rsgenderS=rsgenderS.trim();
					
					String rssdateS=myRSLoad.getString("esempstartdate1");
					if(rssdateS==null){rssdateS="";}
					rssdateS=rssdateS.trim();
					
					String rsdistS=myRSLoad.getString("esdistct");
					if(rsdistS==null){rsdistS="";}
					rsdistS=rsdistS.trim();

					// Only the four key fields are compared. Example: two empsub rows with the
					// same ssn and staff id but different object function codes each match only
					// their own table row.
					if(ssnS.equals(rsssnS)&&idS.equals(rsidS)&&objfunctS.equals(rsobjfunctS)&&tbldistS.equals(rsdistS))
					{
						// Returns right after the first match. createperrec depends on the cursor
						// still being on this record.
						createperrec(ssnS,idS,objfunctS,tbldistS,tablendxI);
						return;
					}
				}
				catch(Exception getconvrecs)
				{
					System.out.println("exception getconvrecs is:  "+getconvrecs);
					System.out.println("tried to get matching emp records from resultset 'myRSLoad'");
					// A failure on one record marks a critical error, but the scan still moves on
					// to the next record.
					criticalErrBool=true;
				}
			}
			while(myRSLoad.next());
		}
		catch(Exception convtanempex)
		{
			System.out.println("exception convtanempex is:  "+convtanempex);
			myDialog= new showDialog(getContentPane(),"Problem converting employee at row:  "+tablendxI+"\n\nERROR:\n\n"+convtanempex,true);
			criticalErrBool=true;
		}
	}// void convertemp(int tablendxI)

	/**
	 * Precondition: myRSLoad is on the record that convertemp matched. The method either adds the
	 * school to an existing personalinfo row, or inserts a new personalinfo row and then a peemp
	 * row that points to it.
	 */
	void createperrec(String inssnS,String inidS,String inobjfunctS,String indistS,int rowcntrI)
	{
		try
		{
// get table fields
			if(myRSLoad!=null)
			{
				String chssnS="";
				String chidS="";
				String chobjfunctS="";
				String chdistS="";

				String schS="";
				String sdateS="";
				String ridS="";

				String startdateS="";
				String assignment1S="";
				String assignment2S="";
				String assignment3S="";
				String gdlvlfromS="";
				String gdlvlthruS="";
				String empstatusS="";

				String lnameS="";
				String fnameS="";
				String midnameS="";
				
				try
				{
// get current date
					Calendar cal=Calendar.getInstance(TimeZone.getDefault());
					SimpleDateFormat sdf=new SimpleDateFormat("MM/dd/yyyy");
					sdf.setTimeZone(TimeZone.getDefault());

					// The date is formatted as MM/dd/yyyy, so the substring from index 6 is the
					// four-digit year.
					String currDateS=sdf.format(cal.getTime());
					currDateS=currDateS.trim();

					String newyrS="";
					try
					{
// get the year
						newyrS=currDateS.substring(6,currDateS.length());
					}
					catch(Exception createyrex)
					{
						System.out.println("exception createyrex is:  "+createyrex);
					}

					chssnS=myRSLoad.getString("esssn");
					chidS=myRSLoad.getString("esstaffid");
					chobjfunctS=myRSLoad.getString("eschar8");
					chdistS=myRSLoad.getString("esdistct");
					
					if(chssnS==null){chssnS="";}
					chssnS=chssnS.trim();
					if(chidS==null){chidS="";}
					chidS=chidS.trim();
					if(chobjfunctS==null){chobjfunctS="";}
					chobjfunctS=chobjfunctS.trim();
					if(chdistS==null){chdistS="";}
					chdistS=chdistS.trim();

					// The four keys are checked again against the current cursor row. If they
					// differ, nothing is written.
					if(chssnS.equals(inssnS)&&chidS.equals(inidS)&&chobjfunctS.equals(inobjfunctS)&&chdistS.equals(indistS))
					{
// without a 9 digit ssn, keep the current staffid
						String newidS="";
						// Example: ssn "123456789" gives id "456789". An ssn that is empty or not
						// exactly nine characters keeps the staff id from empsub.
						if(inssnS.equals("")||!(inssnS.length()==9))
						{
							newidS=chidS;
						}
						else
						{
// use last six digits of ssn
							try
							{
								newidS=inssnS.substring(3,9);
							}
							catch(Exception createidex)
							{
								System.out.println("exception createidex is:  "+createidex);
							}
						}
						newidS=newidS.trim();

						PreparedStatement ps=null;
						ResultSet checkpsRS=null;
						try
						{
	         		// Returns rows that have the same district and ssn, or that already use the
	         		// candidate id. These are the two ways a person could already be in
	         		// personalinfo.
	         		String pqueryS="select * from personalinfo where (pedistrict = ? and pessn = ?) or pesid = ? order by pessn";
         			if(personcoipRB.isSelected())
         			{
					   	ps=dl.prepareStatement(pqueryS,true);
						}
						else
						{
						   ps=dl.prepareStatement(pqueryS,false);
						}
						ps.setString(1,indistS);
						ps.setString(2,inssnS);
						ps.setString(3,newidS);
						if(debugBool)
						{
							System.out.println("query to check for an existing personalinfo record is:  "+ps.toString());
						}

						checkpsRS=ps.executeQuery();
					}
					catch(Exception readpinfoex)
					{
						System.out.println("in method 'createperrec', exception readpinfoex is:  "+readpinfoex);
						myDialog=new showDialog(getContentPane(),"Problem checking for an existing record in your personnel file:\n\nERROR:\n\n"+readpinfoex,true);
						criticalErrBool=true;
					}

					   int mreccntI=0;
					   boolean newrecBool=false;
					   boolean gennewidBool=false;
					   
// check resultset for records
					   if(checkpsRS==null||!checkpsRS.first())
					   {
// none of them match, so create a new record
						   newrecBool=true;
					   }
					   else
					   {
// move resultset to the beginning
							if(checkpsRS.first())
							{
// if you get here, there is an id, or a social security number with this record - check for distct,ssn,id
									boolean foundrecBool=false;
// scroll through and compare rs value with staffid
									do
									{
			   	     			// Example: row A has the candidate id but a different ssn, and row
			   	     			// B has the same district and ssn. Read in either order, the
			   	     			// result is found, with no insert and no new id, because once
			   	     			// foundrecBool is set a later mismatch cannot change it.
			   	     			mreccntI++;
// there may be multiple records from which to choose with this search criteria, so check all for the one with the correct district, ssn
										String tssnS=checkpsRS.getString("pessn");
										String tidS=checkpsRS.getString("pesid");
										String tdistS=checkpsRS.getString("pedistrict");
										if(tssnS==null){tssnS="";}
										tssnS=tssnS.trim();
										if(tidS==null){tidS="";}
										tidS=tidS.trim();
										if(tdistS==null){tdistS="";}
										tdistS=tdistS.trim();
					      		// Each row can set newrecBool and gennewidBool again, and the last
					      		// row read wins, except that once foundrecBool is set a later row
					      		// cannot set newrecBool back to true.
					      		if(tidS.equals(newidS))
					      		{
											if(tdistS.equals(indistS)&&tssnS.equals(inssnS))
											{
												newrecBool=false;
												foundrecBool=true;
												gennewidBool=false;
											}
											else if(!foundrecBool)
											{
												newrecBool=true;  // duplicate id, generate a new id
												foundrecBool=false; // still could find a matching record
												gennewidBool=true;
											}
										}
										else
										{
// id's don't match, so check for a matching ssn/distct
									   	if(tdistS.equals(indistS))
											{
												if(tssnS.equals(inssnS))
												{
													newrecBool=false;
													foundrecBool=true;
													gennewidBool=false;
												}
												else
												{
													// id in table doesn't match newid, distct matches, but ssn's are different
													gennewidBool=false;
													if(!foundrecBool)
													{
														newrecBool=true;
													}
												}
											}
											else
											{
												newrecBool=true;  // duplicate id, generate a new id
												foundrecBool=false; // still could find a matching record
												gennewidBool=true;
											}
										}
// move to the next record
								}// do
								while(checkpsRS.next());
							}// if(checkpsRS.first())
					   }// else

// if new id needs to be generated, generate one here, and then use it in the insert
						if(gennewidBool)
						{
							String newid2S="";
// try ids built from successive ssn values until an unused one is found
							boolean valididBool=false;
							boolean rangeProcessedBool=false;
							int lcntrI=0;
							int ssnorigI=Integer.parseInt(inssnS);
							String tssnS=inssnS;
							do
							{
	                   lcntrI++;
								// From the second pass on, the number goes up by one. Example:
								// "123456789" is followed by "123456790". A leading zero is lost,
								// so "012345678" is followed by the eight-digit "12345679".
								if(lcntrI>1)
								{
									int ssnI=Integer.parseInt(tssnS);
									ssnI=ssnI+1;
// create a new starting point, and go through the range again
									if(ssnI>999999999)
									{
										ssnI=1010001;
									}
									if(ssnI==ssnorigI)
									{
										rangeProcessedBool=true;
									}
									tssnS=String.valueOf(ssnI);
								}
								if(!rangeProcessedBool)
								{
									miscSidnoGenerator sidgen=new miscSidnoGenerator();
									newid2S=sidgen.calculateSidno(tssnS ,  6);
									if(newid2S==null){newid2S="";}
									newid2S=newid2S.trim();
									// True means no personalinfo row uses this id yet, or the
									// check itself failed.
									valididBool=checkforexistingid(newid2S,indistS);
								}
							}
							while(!valididBool&&!rangeProcessedBool);

							if(valididBool)
							{
// if the new generated id does not exist, use that
								newidS=newid2S;
							}
							else
							{
// no unused id was found: use the existing record, or notify user
								newidS=newid2S;
								newrecBool=false;
								gennewidBool=false;
								try
								{
									if(validRS!=null&&validRS.first())
									{
										checkpsRS=validRS;
									}
									else
									{
										new showDialog(getContentPane(),"Problem processing information for new staffid.\n\nCurrent ssn will not be processed:  "+inssnS+"\n"+
											"New staffid generated was:  "+newidS+"\n",true);
										return;
									}
								}
								catch(Exception reloc)
								{
									System.out.println("exception reloc is:  "+reloc);
								}// catch(Exception reloc)
							}
						}

// existing record: add the school as a sublocation
						if(checkpsRS!=null&&checkpsRS.first()&&!newrecBool)
						{
						try
						{
							String uschS=myRSLoad.getString("esschool");
							if(uschS==null){uschS="";}
							uschS=uschS.trim();
// get the pinfo recnum to use in the update query
							if(checkpsRS!=null&&movetomatchingrec(checkpsRS,indistS,inssnS))
							{
								if(!uschS.equals(""))
								{
									String uprecnoS=checkpsRS.getString("recnum");
									String loc1S=checkpsRS.getString("pesubloc1");
									String loc2S=checkpsRS.getString("pesubloc2");
									String loc3S=checkpsRS.getString("pesubloc3");
									String loc4S=checkpsRS.getString("pesubloc4");
									String loc5S=checkpsRS.getString("pesubloc5");
									
									if(uprecnoS==null){uprecnoS="";}
									uprecnoS=uprecnoS.trim();
									if(!uprecnoS.equals(""))
									{
										if(loc1S==null){loc1S="";}
										loc1S=loc1S.trim();
										if(loc2S==null){loc2S="";}
										loc2S=loc2S.trim();
										if(loc3S==null){loc3S="";}
										loc3S=loc3S.trim();
										if(loc4S==null){loc4S="";}
										loc4S=loc4S.trim();
										if(loc5S==null){loc5S="";}
										loc5S=loc5S.trim();

										// A school already stored in any of the five slots means
										// there is nothing to write. An empty school is never
										// written.
										if(loc1S.equals(uschS)||loc2S.equals(uschS)||loc3S.equals(uschS)||loc4S.equals(uschS)||loc5S.equals(uschS))
										{
// school already on record
											return;
										}

										String uplocS="";
										if(loc1S.equals("")){uplocS="pesubloc1";}
										else if(loc2S.equals("")){uplocS="pesubloc2";}
										else if(loc3S.equals("")){uplocS="pesubloc3";}
										else if(loc4S.equals("")){uplocS="pesubloc4";}
										else if(loc5S.equals("")){uplocS="pesubloc5";}
										
										// When all five slots are filled, no column is chosen and
										// the record is left unchanged.
										if(!uplocS.equals(""))
										{
											String locupS="update personalinfo set "+uplocS+" = ? "+
												"where recnum = ?";
	         					
											PreparedStatement upPS=null;
	         					if(personcoipRB.isSelected())
   	      					{
          	     					upPS=dl.prepareStatement(locupS,true);
            					}
									else
									{
     	        					upPS=dl.prepareStatement(locupS,false);
									}

											uschS=mutil.trimData(uschS,60);
											upPS.setString(1,uschS);
											upPS.setInt(2,Integer.parseInt(uprecnoS));

	         				 	System.out.println("sublocation update sql is:  "+upPS.toString());
      			    			upPS.executeUpdate();
										}
										return;
									}
								}
							}
							}
							catch(Exception upsublocerr)
							{
								System.out.println("in createperrec, exception upsublocerr is:  "+upsublocerr.toString());
							}
							return;
						}// if(checkpsRS!=null&&checkpsRS.first()&&!newrecBool)

// create a new record
						try
						{
							// The column list starts with 17 fixed columns. Each address group and
							// the extra ethnicity column are appended only when needed, and the
							// placeholders below must be appended in the same order.
							String insqueryS="insert into personalinfo (pedistrict, pessn, peidsys, pesid, pefirstname, pelastname, pemiddlename, " +
								"pegensuffix, petitle, pesex, perace1, pebirthdate, pemaritalstatus, pejobclass, peleave, pesubloc1, pesubdate1, ";
							
// get fields that will be used to check if the insert statement should include the address fields
// esm* address fields
							String maddr1S="";
							String mcityS="";
							String mstateS="";
							String mzipS="";
							String mzip4S="";
							String mareacodeS="";
							String mphoneS="";
							String memailS="";
							String maptS="";

							maddr1S=myRSLoad.getString("esmaddress1");
								if(maddr1S==null){maddr1S="";}
								maddr1S=maddr1S.trim();
								maddr1S=mutil.trimData(maddr1S,35);
							mcityS=myRSLoad.getString("esmcity");
								if(mcityS==null){mcityS="";}
								mcityS=mcityS.trim();
								mcityS=mutil.trimData(mcityS,30);
							mstateS=myRSLoad.getString("esmstate");
								if(mstateS==null){mstateS="";}
								mstateS=mstateS.trim();
								mstateS=mutil.trimData(mstateS,2);
							mzipS=myRSLoad.getString("esmzip");
								if(mzipS==null){mzipS="";}
								mzipS=mzipS.trim();
								mzipS=mutil.trimData(mzipS,5);
							mzip4S=myRSLoad.getString("esmzip4");
								if(mzip4S==null){mzip4S="";}
								mzip4S=mzip4S.trim();
								mzip4S=mutil.trimData(mzip4S,4);
							mareacodeS=myRSLoad.getString("esmareacode");
								if(mareacodeS==null){mareacodeS="";}
								mareacodeS=mareacodeS.trim();
								mareacodeS=mutil.trimData(mareacodeS,3);
							mphoneS=myRSLoad.getString("esmphone");
								if(mphoneS==null){mphoneS="";}
								mphoneS=mphoneS.trim();
								mphoneS=mutil.trimData(mphoneS,22);
							memailS=myRSLoad.getString("esmemail");
								if(memailS==null){memailS="";}
								memailS=memailS.trim();
								memailS=mutil.trimData(memailS,80);
							maptS=myRSLoad.getString("esmaddress2");
								if(maptS==null){maptS="";}
								maptS=maptS.trim();
								maptS=mutil.trimData(maptS,10);

							boolean usemaddrBool=false;
							// A group is included only when the street, city, state, zip, zip4 or
							// apartment value is present. Phone, area code or email alone do not
							// add the group.
							if(!maddr1S.equals("")||!mcityS.equals("")||!mstateS.equals("")||!mzipS.equals("")||
								!mzip4S.equals("")||!maptS.equals(""))
							{
								insqueryS=insqueryS+"peaddresstype1, pestreet1, pecity1, pestatecode1, pezipcode1, " +
									"pecommunicationnotype1, pecommunicationno1, peemailtype1, peemail1, peaptrmno1, ";
								usemaddrBool=true;
							}

// esp* address fields
							String paddr1S="";
							String pcityS="";
							String pstateS="";
							String pzipS="";
							String pzip4S="";
							String pareacodeS="";
							String pphoneS="";
							String pemailS="";
							String paptS="";

							paddr1S=myRSLoad.getString("espaddress1");
								if(paddr1S==null){paddr1S="";}
								paddr1S=paddr1S.trim();
								paddr1S=mutil.trimData(paddr1S,35);
							pcityS=myRSLoad.getString("espcity");
								if(pcityS==null){pcityS="";}
								pcityS=pcityS.trim();
								pcityS=mutil.trimData(pcityS,30);
							pstateS=myRSLoad.getString("espstate");
								if(pstateS==null){pstateS="";}
								pstateS=pstateS.trim();
								pstateS=mutil.trimData(pstateS,2);
							pzipS=myRSLoad.getString("espzip");
								if(pzipS==null){pzipS="";}
								pzipS=pzipS.trim();
								pzipS=mutil.trimData(pzipS,5);
							pzip4S=myRSLoad.getString("espzip4");
								if(pzip4S==null){pzip4S="";}
								pzip4S=pzip4S.trim();
								pzip4S=mutil.trimData(pzip4S,4);
							pareacodeS=myRSLoad.getString("espareacode");
								if(pareacodeS==null){pareacodeS="";}
								pareacodeS=pareacodeS.trim();
								pareacodeS=mutil.trimData(pareacodeS,3);
							pphoneS=myRSLoad.getString("espphone");
								if(pphoneS==null){pphoneS="";}
								pphoneS=pphoneS.trim();
								pphoneS=mutil.trimData(pphoneS,22);
							pemailS=myRSLoad.getString("espemail");
								if(pemailS==null){pemailS="";}
								pemailS=pemailS.trim();
								pemailS=mutil.trimData(pemailS,80);
							paptS=myRSLoad.getString("espaddress2");
								if(paptS==null){paptS="";}
								paptS=paptS.trim();
								paptS=mutil.trimData(paptS,10);

							boolean usepaddrBool=false;
							if(!paddr1S.equals("")||!pcityS.equals("")||!pstateS.equals("")||!pzipS.equals("")||
								!pzip4S.equals("")||!paptS.equals(""))
							{
								// The groups built from the m, p and c fields each add ten columns
								// including email. The s and o groups further down add eight
								// columns with no email.
								insqueryS=insqueryS+"peaddresstype2, pestreet2, pecity2, pestatecode2, pezipcode2, " +
									"pecommunicationnotype2, pecommunicationno2, peemailtype2, peemail2, peaptrmno2, ";
								usepaddrBool=true;
							}

// esc* address fields
							String caddr1S="";
							String ccityS="";
							String cstateS="";
							String czipS="";
							String czip4S="";
							String careacodeS="";
							String cphoneS="";
							String cemailS="";
							String captS="";

							caddr1S=myRSLoad.getString("escaddress1");
								if(caddr1S==null){caddr1S="";}
								caddr1S=caddr1S.trim();
								caddr1S=mutil.trimData(caddr1S,35);
							ccityS=myRSLoad.getString("esccity");
								if(ccityS==null){ccityS="";}
								ccityS=ccityS.trim();
								ccityS=mutil.trimData(ccityS,30);
							cstateS=myRSLoad.getString("escstate");
								if(cstateS==null){cstateS="";}
								cstateS=cstateS.trim();
								cstateS=mutil.trimData(cstateS,2);
							czipS=myRSLoad.getString("esczip");
								if(czipS==null){czipS="";}
								czipS=czipS.trim();
								czipS=mutil.trimData(czipS,5);
							czip4S=myRSLoad.getString("esczip4");
								if(czip4S==null){czip4S="";}
								czip4S=czip4S.trim();
								czip4S=mutil.trimData(czip4S,4);
							careacodeS=myRSLoad.getString("escareacode");
								if(careacodeS==null){careacodeS="";}
								careacodeS=careacodeS.trim();
								careacodeS=mutil.trimData(careacodeS,3);
							cphoneS=myRSLoad.getString("escphone");
								if(cphoneS==null){cphoneS="";}
								cphoneS=cphoneS.trim();
								cphoneS=mutil.trimData(cphoneS,22);
							cemailS=myRSLoad.getString("escemail");
								if(cemailS==null){cemailS="";}
								cemailS=cemailS.trim();
								cemailS=mutil.trimData(cemailS,80);
							captS=myRSLoad.getString("escaddress2");
								if(captS==null){captS="";}
								captS=captS.trim();
								captS=mutil.trimData(captS,10);

							boolean usecaddrBool=false;
							if(!caddr1S.equals("")||!ccityS.equals("")||!cstateS.equals("")||!czipS.equals("")||
								!czip4S.equals("")||!captS.equals(""))
							{
								insqueryS=insqueryS+"peaddresstype3, pestreet3, pecity3, pestatecode3, pezipcode3, " +
									"pecommunicationnotype3, pecommunicationno3, peemailtype3, peemail3, peaptrmno3, ";
								usecaddrBool=true;
							}

// ess* address fields
							String saddr1S="";
							String scityS="";
							String sstateS="";
							String szipS="";
							String szip4S="";
							String sareacodeS="";
							String sphoneS="";
							String semailS="";
							String saptS="";

							saddr1S=myRSLoad.getString("essaddress1");
								if(saddr1S==null){saddr1S="";}
								saddr1S=saddr1S.trim();
								saddr1S=mutil.trimData(saddr1S,35);
							scityS=myRSLoad.getString("esscity");
								if(scityS==null){scityS="";}
								scityS=scityS.trim();
								scityS=mutil.trimData(scityS,30);
							sstateS=myRSLoad.getString("essstate");
								if(sstateS==null){sstateS="";}
								sstateS=sstateS.trim();
								sstateS=mutil.trimData(sstateS,2);
							szipS=myRSLoad.getString("esszip");
								if(szipS==null){szipS="";}
								szipS=szipS.trim();
								szipS=mutil.trimData(szipS,5);
							szip4S=myRSLoad.getString("esszip4");
								if(szip4S==null){szip4S="";}
								szip4S=szip4S.trim();
								szip4S=mutil.trimData(szip4S,4);
							sareacodeS=myRSLoad.getString("essareacode");
								if(sareacodeS==null){sareacodeS="";}
								sareacodeS=sareacodeS.trim();
								sareacodeS=mutil.trimData(sareacodeS,3);
							sphoneS=myRSLoad.getString("essphone");
								if(sphoneS==null){sphoneS="";}
								sphoneS=sphoneS.trim();
								sphoneS=mutil.trimData(sphoneS,22);
							semailS=myRSLoad.getString("essemail");
								if(semailS==null){semailS="";}
								semailS=semailS.trim();
								semailS=mutil.trimData(semailS,80);
							saptS=myRSLoad.getString("essaddress2");
								if(saptS==null){saptS="";}
								saptS=saptS.trim();
								saptS=mutil.trimData(saptS,10);

							boolean usesaddrBool=false;
							if(!saddr1S.equals("")||!scityS.equals("")||!sstateS.equals("")||!szipS.equals("")||
								!szip4S.equals("")||!saptS.equals(""))
							{
								insqueryS=insqueryS+"peaddresstype4, pestreet4, pecity4, pestatecode4, pezipcode4, " +
									"pecommunicationnotype4, pecommunicationno4, peaptrmno4, ";
								usesaddrBool=true;
							}

// eso* address fields
							String oaddr1S="";
							String ocityS="";
							String ostateS="";
							String ozipS="";
							String ozip4S="";
							String oareacodeS="";
							String ophoneS="";
							String oemailS="";
							String oaptS="";

							oaddr1S=myRSLoad.getString("esoaddress1");
								if(oaddr1S==null){oaddr1S="";}
								oaddr1S=oaddr1S.trim();
								oaddr1S=mutil.trimData(oaddr1S,35);
							ocityS=myRSLoad.getString("esocity");
								if(ocityS==null){ocityS="";}
								ocityS=ocityS.trim();
								ocityS=mutil.trimData(ocityS,30);
							ostateS=myRSLoad.getString("esostate");
								if(ostateS==null){ostateS="";}
								ostateS=ostateS.trim();
								ostateS=mutil.trimData(ostateS,2);
							ozipS=myRSLoad.getString("esozip");
								if(ozipS==null){ozipS="";}
								ozipS=ozipS.trim();
								ozipS=mutil.trimData(ozipS,5);
							ozip4S=myRSLoad.getString("esozip4");
								if(ozip4S==null){ozip4S="";}
								ozip4S=ozip4S.trim();
								ozip4S=mutil.trimData(ozip4S,4);
							oareacodeS=myRSLoad.getString("esoareacode");
								if(oareacodeS==null){oareacodeS="";}
								oareacodeS=oareacodeS.trim();
								oareacodeS=mutil.trimData(oareacodeS,3);
							ophoneS=myRSLoad.getString("esophone");
								if(ophoneS==null){ophoneS="";}
								ophoneS=ophoneS.trim();
								ophoneS=mutil.trimData(ophoneS,22);
							oemailS=myRSLoad.getString("esoemail");
								if(oemailS==null){oemailS="";}
								oemailS=oemailS.trim();
								oemailS=mutil.trimData(oemailS,80);
							oaptS=myRSLoad.getString("esoaddress2");
								if(oaptS==null){oaptS="";}
								oaptS=oaptS.trim();
								oaptS=mutil.trimData(oaptS,10);

							String ethnicS=myRSLoad.getString("esethnic");
							if(ethnicS==null){ethnicS="";}
							ethnicS=ethnicS.trim();
							boolean updatepethicBool=false;
							// Source codes 1 to 5 are rewritten to the forms used in the personnel
							// table, and any other value becomes empty. Only code 4 also sets the
							// flag that adds the peethnicity column and its value.
							if(ethnicS.equals("1")){ethnicS="1-01";}
							else if(ethnicS.equals("2")){ethnicS="2-02";}
							else if(ethnicS.equals("3")){ethnicS="3-03";}
							else if(ethnicS.equals("4"))
							{
								ethnicS="4-xx";
								updatepethicBool=true;
							}
							else if(ethnicS.equals("5")){ethnicS="5-05";}
							else{ethnicS="";}
							ethnicS=mutil.trimData(ethnicS,2);

							boolean useoaddrBool=false;
							if(!oaddr1S.equals("")||!ocityS.equals("")||!ostateS.equals("")||!ozipS.equals("")||
								!ozip4S.equals("")||!oaptS.equals(""))
							{
								insqueryS=insqueryS+"peaddresstype5, pestreet5, pecity5, pestatecode5, pezipcode5, " +
									"pecommunicationnotype5, pecommunicationno5, peaptrmno5, ";
								useoaddrBool=true;
							}

							// The last column is always pecomment. peethnicity follows it only for
							// code 4, and that matches the ",?,?)" ending built below.
							if(!updatepethicBool)
							{
								insqueryS=insqueryS+"pecomment) values (";
							}
							else
							{
								insqueryS=insqueryS+"pecomment, peethnicity) values (";
							}

// main query fields
							insqueryS=insqueryS+"?,?,?,?,?,?,?,?,?,?,?,  to_date(?,'MM/DD/YYYY'), ?,?,?,?, to_date(?,'MM/DD/YYYY') ";

// address fields
							if(usemaddrBool)
							{
								insqueryS=insqueryS+",?,?,?,?,?,?,?,?,?,? ";
							}
							if(usepaddrBool)
							{
								insqueryS=insqueryS+",?,?,?,?,?,?,?,?,?,? ";
							}
							if(usecaddrBool)
							{
								insqueryS=insqueryS+",?,?,?,?,?,?,?,?,?,? ";
							}
							if(usesaddrBool)
							{
								insqueryS=insqueryS+",?,?,?,?,?,?,?,? ";
							}
							if(useoaddrBool)
							{
								insqueryS=insqueryS+",?,?,?,?,?,?,?,? ";
							}

							if(!updatepethicBool)
							{
								insqueryS=insqueryS+",?)";
							}
							else
							{
								insqueryS=insqueryS+",?,?)";
							}

// create the insert statement
         				if(personcoipRB.isSelected())
         				{
					   		ps=dl.prepareStatement(insqueryS,true);
         				}
         				else
         				{
					   		ps=dl.prepareStatement(insqueryS,false);
         				}

// get resultset fields, store into variables for insQuery
							try
							{
								// The source row is read again here. These values fill the fixed
								// columns of the new personalinfo row.
								String idsysS=myRSLoad.getString("esstaffvaldoc");
								if(idsysS==null){idsysS="";}
								idsysS=idsysS.trim();
								lnameS=myRSLoad.getString("eslname");
								if(lnameS==null){lnameS="";}
								lnameS=lnameS.trim();

								fnameS=myRSLoad.getString("esfname");
									if(fnameS==null){fnameS="";}
									fnameS=fnameS.trim();
								midnameS=myRSLoad.getString("esmidname");
									if(midnameS==null){midnameS="";}
									midnameS=midnameS.trim();
								String suffixS=myRSLoad.getString("essuffix");
									if(suffixS==null){suffixS="";}
									suffixS=suffixS.trim();
								String titleS=myRSLoad.getString("estitle");
									if(titleS==null){titleS="";}
									titleS=titleS.trim();
								String sexS=myRSLoad.getString("essex");
									if(sexS==null){sexS="";}
									sexS=sexS.trim();
								String dobS=myRSLoad.getString("esdob");
									if(dobS==null){dobS="";}
									dobS=dobS.trim();
									// An empty birth date or start date becomes null, so to_date
									// receives null instead of an empty string.
									if(dobS.equals("")){dobS=null;}
								String marstatS=myRSLoad.getString("esmarstat");
									if(marstatS==null){marstatS="";}
									marstatS=marstatS.trim();
									marstatS=mutil.trimData(marstatS,2);
									// Marital status letters D, M, S and W are rewritten to the
									// personnel forms, and any other value becomes empty.
									if(marstatS.equals("D")){marstatS="D-03";}
									else if(marstatS.equals("M")){marstatS="M-02";}
									else if(marstatS.equals("S")){marstatS="S-03";}
									else if(marstatS.equals("W")){marstatS="W-03";}
									else {marstatS="";}

								String schoolS=myRSLoad.getString("esschool");
									if(schoolS==null){schoolS="";}
									schoolS=schoolS.trim();
								startdateS=myRSLoad.getString("esempstartdate1");
									if(startdateS==null){startdateS="";}
									startdateS=startdateS.trim();
									if(startdateS.equals("")){startdateS=null;}
								sdateS=startdateS;
								String commS=myRSLoad.getString("escomm");
									if(commS==null){commS="";}
									commS=commS.trim();

// get fields for the peemp record
								empstatusS=myRSLoad.getString("esempstatus");
									if(empstatusS==null){empstatusS="";}
									empstatusS=empstatusS.trim();
								assignment1S=myRSLoad.getString("esteachingass1");
									if(assignment1S==null){assignment1S="";}
									assignment1S=assignment1S.trim();
								assignment2S=myRSLoad.getString("esteachingass2");
									if(assignment2S==null){assignment2S="";}
									assignment2S=assignment2S.trim();
								assignment3S=myRSLoad.getString("esteachingass3");
									if(assignment3S==null){assignment3S="";}
									assignment3S=assignment3S.trim();
								gdlvlfromS=myRSLoad.getString("esinslvfrom");
									if(gdlvlfromS==null){gdlvlfromS="";}
									gdlvlfromS=gdlvlfromS.trim();
								gdlvlthruS=myRSLoad.getString("esinslvthru");
									if(gdlvlthruS==null){gdlvlthruS="";}
									gdlvlthruS=gdlvlthruS.trim();

// pejobclass from 'esempclass'
								String eclassS=myRSLoad.getString("esempclass");
									if(eclassS==null){eclassS="";}
									eclassS=eclassS.trim();
								String codeclassS="";
									// Job class is "S", followed by padding spaces and the empsub
									// class when one is present, or just "S" when there is none.
									if(!eclassS.equals("")){codeclassS="S        "+eclassS;}
									else{codeclassS="S";}

// trim all string fields before inserting
								chdistS=mutil.trimData(chdistS,4);
								chssnS=mutil.trimData(chssnS,9);
								idsysS=mutil.trimData(idsysS,2);
									newidS=mutil.trimData(newidS,9);
									fnameS=mutil.trimData(fnameS,25);
									lnameS=mutil.trimData(lnameS,25);
									midnameS=mutil.trimData(midnameS,25);
									suffixS=mutil.trimData(suffixS,5);
									titleS=mutil.trimData(titleS,5);
									sexS=mutil.trimData(sexS,1);
									ethnicS=mutil.trimData(ethnicS,2);
									marstatS=mutil.trimData(marstatS,2);
									
								ps.setString(1,chdistS);
								ps.setString(2,chssnS);
								ps.setString(3,idsysS);
								ps.setString(4,newidS);
								ps.setString(5,fnameS);
								ps.setString(6,lnameS);
								ps.setString(7,midnameS);
								ps.setString(8,suffixS);
								ps.setString(9,titleS);
								ps.setString(10,sexS);
								ps.setString(11,ethnicS);
								ps.setString(12,dobS);
								ps.setString(13,marstatS);
								ps.setString(14,codeclassS);  // jobclass
								ps.setString(15,"N");  // leave
								// An empty school becomes "700". Shorter values are padded with
								// zeros on the left, so "5" becomes "005".
								if(schoolS.equals("")){schoolS="700";}
								if(schoolS.length()<3)
								{
									do{schoolS="0"+schoolS;} while(schoolS.length()<3);
								}
								schS=schoolS;
								ps.setString(16,schoolS);  // sublocation
								ps.setString(17,startdateS);  // assignment date

// address fields
								int indxI=18;
								if(usemaddrBool)
								{
									ps.setString(indxI,"03"); indxI++;
									ps.setString(indxI,maddr1S); indxI++;
									ps.setString(indxI,mcityS); indxI++;
									ps.setString(indxI,mstateS); indxI++;
									// Zip and zip4 are joined into one value, and so are area code
									// and phone. Each group writes fixed address-type and
									// communication-type codes.
									ps.setString(indxI,mzipS+mzip4S); indxI++;
									ps.setString(indxI,"06"); indxI++;
									ps.setString(indxI,mareacodeS+mphoneS); indxI++;
									ps.setString(indxI,"01"); indxI++;
									ps.setString(indxI,memailS); indxI++;
									ps.setString(indxI,maptS); indxI++;
								}
								if(usepaddrBool)
								{
									ps.setString(indxI,"01"); indxI++;
									ps.setString(indxI,paddr1S); indxI++;
									ps.setString(indxI,pcityS); indxI++;
									ps.setString(indxI,pstateS); indxI++;
									ps.setString(indxI,pzipS+pzip4S); indxI++;
									ps.setString(indxI,"06"); indxI++;
									ps.setString(indxI,pareacodeS+pphoneS); indxI++;
									ps.setString(indxI,"01"); indxI++;
									ps.setString(indxI,pemailS); indxI++;
									ps.setString(indxI,paptS); indxI++;
								}
								if(usecaddrBool)
								{
									ps.setString(indxI,"04"); indxI++;
									ps.setString(indxI,caddr1S); indxI++;
									ps.setString(indxI,ccityS); indxI++;
									ps.setString(indxI,cstateS); indxI++;
									ps.setString(indxI,czipS+czip4S); indxI++;
									ps.setString(indxI,"06"); indxI++;
									ps.setString(indxI,careacodeS+cphoneS); indxI++;
									ps.setString(indxI,"01"); indxI++;
									ps.setString(indxI,cemailS); indxI++;
									ps.setString(indxI,captS); indxI++;
								}
								if(usesaddrBool)
								{
									ps.setString(indxI,"99"); indxI++;
									ps.setString(indxI,saddr1S); indxI++;
									ps.setString(indxI,scityS); indxI++;
									ps.setString(indxI,sstateS); indxI++;
									ps.setString(indxI,szipS+szip4S); indxI++;
									ps.setString(indxI,"06"); indxI++;
									ps.setString(indxI,sareacodeS+sphoneS); indxI++;
									ps.setString(indxI,saptS); indxI++;
								}
								if(useoaddrBool)
								{
									ps.setString(indxI,"99"); indxI++;
									ps.setString(indxI,oaddr1S); indxI++;
									ps.setString(indxI,ocityS); indxI++;
									ps.setString(indxI,ostateS); indxI++;
									ps.setString(indxI,ozipS+ozip4S); indxI++;
									ps.setString(indxI,"06"); indxI++;
									ps.setString(indxI,oareacodeS+ophoneS); indxI++;
									ps.setString(indxI,oaptS); indxI++;
								}

								// pecomment is always bound after the last address group, and the
								// ethnicity value comes right after it when that column was added.
								ps.setString(indxI,commS); indxI++;
								if(updatepethicBool)
								{
									ps.setString(indxI,"xx-01");
								}
// execute the insert statement for personalinfo
								if(newrecBool)
								{
         					System.out.println("******* query to insert a new personalinfo record is:");
           				System.out.println(ps.toString());
           				ps.executeUpdate();
									// Told to the user because the new id was not taken from the
									// last six ssn digits.
									if(gennewidBool)
									{
										new showDialog(getContentPane(),"A duplicate id was found for the following employee\nand a new id was generated NOT using the last 6 digits\nof the ssn:\n\n"+
											"Name:  "+lnameS+", "+fnameS+" "+midnameS+"\n"+
											"SSN:  "+chssnS+"\n"+
											"ID Generated:  "+newidS+"\n",true);
									}
								}

// get the personalinfo recnum to reference from the peemp record
								ResultSet tRS=null;
								try
								{
									// Looks up the personalinfo row by district and ssn to get the
									// recnum that the peemp row will reference.
									String chkinsS="select recnum from personalinfo where pedistrict = ? and pessn = ?";
        							if(personcoipRB.isSelected())
        							{
            							ps=dl.prepareStatement(chkinsS,true);
        							}
									else
									{
            							ps=dl.prepareStatement(chkinsS,false);
									}
        							ps.setString(1,indistS);
        							ps.setString(2,inssnS);
									 System.out.println("query to find new pinfo rec is:  "+ps.toString());

									tRS=ps.executeQuery();
								}
								catch(Exception createjobsex)
								{
									System.out.println("exception createjobsex is:  "+createjobsex);
									System.out.println("just tried to run query to see if an employee");
									System.out.println("was successfully created, to get the recnum");
									System.out.println("for ref to create 'pesitpos' multijob file record");
								}

// create the peemp file record, if resultset 'tRS' has records
								String recnumS="nn";
								if(tRS!=null&&tRS.first())
								{
									int recnumI=tRS.getInt("recnum");
									if(recnumI>0)
									{
										recnumS="";
										recnumS=recnumS+recnumI;

// create the actual peemp file record now
										try
										{
											if(!recnumS.equals(""))
											{
												String inspesS="insert into peemp (rid, ref, inst, startdate, empstatus ";
												String gdlvlS="";
												// Both ends are needed. Example: from 3 to 5 gives
												// "3,4,5", and the same list is bound to the grade
												// level of every assignment present.
												if(!gdlvlfromS.equals("")&&!gdlvlthruS.equals(""))
												{
// create comma delimited list of all of the from/thru values
													try
													{
														int fI=Functions.atoi(gdlvlfromS);
														int tI=Functions.atoi(gdlvlthruS);
														for(int levI=fI;levI<=tI;levI++)
														{
															if(!gdlvlS.equals(""))
															{
																gdlvlS=gdlvlS+","+String.valueOf(levI);
															}
															else
															{
																gdlvlS=gdlvlS+String.valueOf(levI);
															}
														}
													}
													catch(Exception creategdlvl)
													{
														System.out.println("exception creategdlvl is:  "+creategdlvl);
													}
												}

												// Each non-empty assignment adds its assignment
												// column, plus its grade level column when a grade
												// list exists. The placeholder and binding blocks
												// below repeat these same tests.
												if(!assignment1S.equals(""))
												{
													inspesS=inspesS+", assignment1";
													if(!gdlvlS.equals(""))
													{
														inspesS=inspesS+", gradelevel1";
													}
												}
												if(!assignment2S.equals(""))
												{
													inspesS=inspesS+", assignment2";
													if(!gdlvlS.equals(""))
													{
														inspesS=inspesS+", gradelevel2";
													}
												}
												if(!assignment3S.equals(""))
												{
													inspesS=inspesS+", assignment3";
													if(!gdlvlS.equals(""))
													{
														inspesS=inspesS+", gradelevel3";
													}
												}
												inspesS=inspesS+")";

												String nsdateS=sdateS;
												if(nsdateS==null){nsdateS="";}
												nsdateS=nsdateS.trim();

												ResultSet ridRS=null;
												int newridI=1;
												try
												{
													// The new rid is one more than the last rid in
													// ascending order. Example: a highest rid of 41
													// gives 42. An empty peemp table keeps 1, and a
													// failed query gives 0, which skips the insert.
													String ridselS="select rid from peemp order by rid";
	      											if(personcoipRB.isSelected())
         											{
         				   							ps=dl.prepareStatement(ridselS,true);
            										}
													else
            										{
													    ps=dl.prepareStatement(ridselS,false);
           	     									}
													System.out.println("query 'ridselS' to get last peemp rid is:  "+ridselS);
													ridRS=ps.executeQuery();
													ridselS=null;
												}
												catch(Exception getnewRidex)
												{
													System.out.println("exception getnewRidex is:  "+getnewRidex);
													newridI=0;
												}
// get the last rid in the peemp file
												try
												{
													if(ridRS!=null&&ridRS.last())
													{
														newridI=ridRS.getInt("rid");
														newridI=newridI+1;
													}
												}
												catch(Exception createnewrid)
												{
													System.out.println("exception createnewrid is:  "+createnewrid);
// set newrid to 0, so the insert won't take place
													newridI=0;
												}
												try
												{
													ridRS.close();
													ridRS=null;
												}
												catch(Exception closeridRS){}

												// Only a positive rid leads to the peemp insert. The
												// trimmed assignment values are then used both for
												// the placeholders and for the bindings.
												if(newridI>0)
												{
													indistS=mutil.trimData(indistS,60);
													nsdateS=mutil.trimData(nsdateS,20);
													empstatusS=mutil.trimData(empstatusS,2);
													assignment1S=mutil.trimData(assignment1S,2);
													gdlvlS=mutil.trimData(gdlvlS,30);
													assignment2S=mutil.trimData(assignment2S,2);
													assignment3S=mutil.trimData(assignment3S,2);
													inspesS=inspesS+" values (?,?,?,?,?";

													if(!assignment1S.equals(""))
													{
														inspesS=inspesS+",?";
// add gradelevel1 here
														if(!gdlvlS.equals(""))
														{
															inspesS=inspesS+",?";
														}
													}
													if(!assignment2S.equals(""))
													{
														inspesS=inspesS+",?";
														if(!gdlvlS.equals(""))
														{
															inspesS=inspesS+",?";
														}
													}
													if(!assignment3S.equals(""))
													{
														inspesS=inspesS+",?";
// add gradelevel3 here
														if(!gdlvlS.equals(""))
														{
															inspesS=inspesS+",?";
														}
													}
													inspesS=inspesS+")";
													
													if(personcoipRB.isSelected())
													{
														ps=dl.prepareStatement(inspesS,true);
													}
													else
													{
														ps=dl.prepareStatement(inspesS,false);
													}

													// The five fixed values go first, then each
													// assignment with its grade list, in the same order
													// as the column list.
													int pI=1;
													ps.setInt(pI++,newridI);
													ps.setInt(pI++,recnumI);
													ps.setString(pI++,indistS);
													ps.setString(pI++,nsdateS);
													ps.setString(pI++,empstatusS);
													if(!assignment1S.equals(""))
													{
														ps.setString(pI++,assignment1S);
														if(!gdlvlS.equals("")){ps.setString(pI++,gdlvlS);}
													}
													if(!assignment2S.equals(""))
													{
														ps.setString(pI++,assignment2S);
														if(!gdlvlS.equals("")){ps.setString(pI++,gdlvlS);}
													}
													if(!assignment3S.equals(""))
													{
														ps.setString(pI++,assignment3S);
														if(!gdlvlS.equals("")){ps.setString(pI++,gdlvlS);}
													}

													System.out.println("*** query to create a new peemp record is:");
													System.out.println(ps.toString());
													ps.executeUpdate();
// done creating the peemp file record
												}
											}
										}
										catch(Exception createpesitposrec)
										{
											System.out.println("exception createpesitposrec is:  "+createpesitposrec);
										}
									}
								}

								try
								{
									tRS.close();
									tRS=null;
								}
								catch(Exception closetRS){}
							} // try
							catch(Exception inspersinforec)
							{
								System.out.println("exception inspersinforec is:  "+inspersinforec.toString());
								criticalErrBool=true;
							}
						} // try
						catch(Exception insallex)
						{
							System.out.println("exception insallex is:  "+insallex);
						}// catch(Exception insallex)
					} // if(chssnS.equals(inssnS)&&chidS.equals(inidS)&&chobjfunctS.equals(inobjfunctS)&&chdistS.equals(indistS))
				} // try
				catch(Exception checkpos)
				{
						System.out.println("in method 'createperrec', exception checkpos is:  "+checkpos);
						criticalErrBool=true;
				}
			} // if(myRSLoad!=null)
		} // try
		catch(Exception createpersonalrecex)
		{
		  System.out.println("in method 'createperrec', exception createpersonalrecex is:  "+createpersonalrecex);
		  myDialog= new showDialog(getContentPane(),"Problem creating personnel record for\nemployee at row:  "+rowcntrI+"\n\nERROR:\n\n"+createpersonalrecex,true);
		  criticalErrBool=true;
		}
	}// void createperrec(String inssnS,String inidS,String inobjfunctS,String indistS,int rowcntrI)

	// moves rs to the row with this district and ssn, or to the first row when none matches
	private boolean movetomatchingrec(ResultSet rs,String distS,String ssnS) throws Exception
	{
		// Returns false only when the result is empty. A row with a null district or ssn never
		// counts as a match.
		if(!rs.first()){return false;}
		do
		{
			String rdistS=rs.getString("pedistrict");
			String rssnS=rs.getString("pessn");
			if(rdistS!=null&&rssnS!=null&&rdistS.trim().equals(distS)&&rssnS.trim().equals(ssnS)){return true;}
		}
		while(rs.next());
		return rs.first();
	}

	/**
	 * Returns false only when some personalinfo row already has this pesid in any district, and
	 * then stores those rows in validRS. A blank id, a query failure or any other error returns
	 * true, which ends the id search.
	 */
	boolean checkforexistingid(String testidS,String indistS)
	{
		try
		{
			// Cleared first, so validRS only ever holds rows for the id tested last.
			validRS=null;

			if(testidS==null){testidS="";}
			testidS=testidS.trim();

			// A blank id counts as free, so the generation loop stops on it instead of running on.
			if(testidS.equals("")){return true;}
			if(indistS==null){indistS="";}
			indistS=indistS.trim();

			PreparedStatement mps=null;
			ResultSet mcheckpsRS=null;
			try
			{
				String pqueryS="select * from personalinfo where pesid = ?";
	    		if(personcoipRB.isSelected())
	    		{
							mps=dl.prepareStatement(pqueryS,true);
				}
				else
				{
						mps=dl.prepareStatement(pqueryS,false);
				}
				mps.setString(1,testidS);

				System.out.println("query to check for an existing personalinfo ID is:  "+mps.toString());
				mcheckpsRS=mps.executeQuery();
			}
			catch(Exception readpinfoex)
			{
				System.out.println("in method 'checkforexistingid', exception readpinfoex is:  "+readpinfoex);
				myDialog=new showDialog(getContentPane(),"Problem checking for an existing ID in your personnel file:\n\nERROR:\n\n"+readpinfoex,true);
				try
				{
					mps.close();
					mps=null;
					return true;
				}
				catch(Exception closes)
				{
					return true;
				}
			}

// check resultset for records
			if(!(mcheckpsRS==null)&&mcheckpsRS.first())
			{
				validRS=mcheckpsRS;
				return false;
			}
		}
		catch(Exception testid)
		{
			System.out.println("in method 'checkforexistingid', exception testid is:  "+testid);
			new showDialog(getContentPane(),"Problem checking for an existing staffid.\n\nWas trying to create a new id b/c duplicate\n"+
				"was found.  Test id is:  "+testidS+"\n\nERROR:\n\n"+testid,true);
			return true;
		}
		return true;
	}// boolean checkforexistingid(String testidS,String indistS)

	/**
	 * Opens a non-modal dialog, so the CONVERT loop keeps running while it is shown. Closing the
	 * dialog sets stopinsBool.
	 */
	void showProcessingMsg()
	{
		try
		{
			// Any dialog left from an earlier run is removed first, so only one progress dialog
			// exists at a time.
			closepbarobjects();
			processDialog = new JDialog(this, "Computing results...please wait", false);
				stopinsBool=false;
				processDialog.addWindowListener(new WindowAdapter()
				{
					public void windowClosing(WindowEvent e)
					{
						System.out.println("INSIDE OF WINDOW CLOSING FOR PROGRESS DIALOG");
						try
						{
							closepbarobjects();
							stopinsBool=true;
						}
						catch(Exception threadStopEx)
						{
							System.out.println("in 'stopselection()', exception threadStopEx is:  "+threadStopEx);
							System.out.println("possible that the thread is still active");
						}
					}
				});// processDialog.addWindowListener(new WindowAdapter()

			Container tempCon = processDialog.getContentPane();
			tempCon.setLayout(new BorderLayout());
			JPanel mainPanel = new JPanel(new BorderLayout());
			tempCon.add(mainPanel, BorderLayout.CENTER);

			processPanel = new JPanel(new GridLayout(2, 1));
			processPanel2 = new JPanel(new GridLayout(1, 4));

			pbar = new JProgressBar();
			pbar.setMinimum(0);
			// Placeholder maximum. The CONVERT listener replaces it with the row count right after
			// this method returns.
			pbar.setMaximum(500);

			processLabel = new JLabel();
			processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
			processLabel.setHorizontalAlignment(SwingConstants.CENTER);
			
			processPanel2.add(processLabel);
			processPanel.add(processPanel2);
			processPanel.add(pbar);
			mainPanel.add(processPanel, BorderLayout.CENTER);
			processDialog.setResizable(false);
			// Placed from the screen size stored by the constructor, 600 pixels in from the right
			// edge and 400 pixels up from the bottom.
			processDialog.setBounds(screenWidth - 600, screenHeight - 400, 400, 75);
			// Window closing on the main frame no longer disposes it by default. From here on the
			// frame's own window listener decides what happens.
			this.setDefaultCloseOperation(this.DO_NOTHING_ON_CLOSE);
			processDialog.setVisible(true);
			processDialog.setVisible(true);
		}
		catch(Exception showprogress)
		{
			System.out.println("in method showProcessingMsg, exception showprogressex is:  "+showprogress);
// do nothing if progress won't show
		}
	}//showProcessingMsg()

	/**
	 * Can be called any number of times. Each part is hidden and set to null only if it still
	 * exists.
	 */
	void closepbarobjects()
	{
		try
		{
			if(processDialog != null)
			{
            processDialog.setVisible(false);
            processDialog.dispose();
            processDialog = null;
			}
			if(processPanel != null)
			{
            processPanel.setVisible(false);
            processPanel = null;
			}
			if(processPanel2 != null)
			{
				 processPanel2.setVisible(false);
				 processPanel2 = null;
			}
			if(pbar != null)
			{
            pbar.setVisible(false);
            pbar = null;
			}
			if(processLabel != null)
			{
            processLabel.setVisible(false);
            processLabel = null;
			}
		}
		catch(Exception closeprog){System.out.println("exception closeprog is:  "+closeprog);}
	}// closepbarobjects()

   /**
    * Builds one row with an unchecked box and ten empty strings, so the headers and column sizes
    * show before any records are loaded.
    */
   void createBlankTable()
   {
      try
      {
	  		Vector colsV=new Vector(1,1);
	  		Vector blankTableV=new Vector(1,1);
			colsV=new Vector(1,1);
			for(int y=0;y<myTblHeadersV.size();y++)
			{
				if(y!=0)
				{
					colsV.addElement("");
				}
				else
				{
// for the checkboxes
					colsV.addElement(new Boolean(false));
				}
			}
        	blankTableV.addElement(colsV);
	  		createScreensTable(blankTableV);
      }
      catch(Exception clearScnEx)
      {
         System.out.println("in 'createBlankTable', Exception clearScnEx is:  "+clearScnEx);
      }
   }// void createBlankTable()

  	/**
  	 * Throws away the old table, model, sorter and scroll pane and builds new ones around
  	 * tablesInfoV. Listeners attached to the old table are lost with it.
  	 */
  	void createScreensTable(Vector tablesInfoV)
  	{
  		try
  		{
  			try
  			{
  				midP.remove(myTblScroll);
  			}
  			catch(Exception scrollRmEx){}
  	      
		   myTable.removeAll();
         midP.revalidate();
         midP.repaint();
			// The row and column counts are fixed here from the vector sizes. A change in row
			// count needs a new model.
			convsubsTM = new convsubstableModel(tablesInfoV,myTblHeadersV,tablesInfoV.size(),myTblHeadersV.size());
         seltableSorter = new TableSorter(convsubsTM);
         myTable=new JTable(seltableSorter);
			
			checkChangeTo.addChangeListener(new ChangeListener()
			{
				public void stateChanged(ChangeEvent e)
				{
					if(checkChangeTo.isSelected())
					{
							seltableSorter.editing=true;
					}
				}
			});// addChangeListener

         seltableSorter.addMouseListenerToHeaderInTable(myTable,checkChangeTo);
         myTable.getTableHeader().setReorderingAllowed(false);
         // Dragging over several rows would select them, but the mouse listener below works on the
         // single row that was pressed.
         myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
         myTable.getColumnModel();
         myTable.getSelectionModel();
         myTable.getSelectionModel();
         myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
         myTblScroll = new JScrollPane(myTable,
			JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
         myTable.setPreferredScrollableViewportSize(new Dimension(363,300));
         JTableHeader aHeader=myTable.getTableHeader();
		   aHeader.setReorderingAllowed(false);
		   aHeader.addMouseListener(new MouseAdapter()
		   {
			   public void mousePressed(MouseEvent me)
			   {
				   seltableSorter.editing = false;
			   }
		   });
         // The model makes no cell editable, so this listener is the only way a click changes a
         // checkbox. A press anywhere on the row flips its value in column 0.
         myTable.addMouseListener(new MouseAdapter()
		   {
			   public void mousePressed(MouseEvent e)
			   {
               try
               {
                  int selectedRowI = myTable.getSelectedRow();
                  int selectedColI = myTable.getSelectedColumn();
                  if(selectedRowI > -1)
                  {
                     try
                     {
                        myTable.setRowSelectionInterval(selectedRowI, selectedRowI);
                     }
                     catch(Exception selrowEx){}
                     Object tmpObj = null;
						tmpObj=myTable.getValueAt(selectedRowI,0);
                     String tmpS = "";
                     if(tmpObj!=null)
                     {
// toggle the selection checkbox of the clicked row
                        tmpS = tmpObj.toString();
								if(tmpS.trim().equals("false"))
								{
									myTable.setValueAt(new Boolean(true),selectedRowI,0);
								}
								else
								{
									myTable.setValueAt(new Boolean(false),selectedRowI,0);
								}
								// The selection is cleared after the flip, so pressing the same
								// row again flips it back.
								myTable.getSelectionModel().clearSelection();
						  }
                     else
                     {
                        System.out.println("tmpObj was null when selected in myTable mouse listener");
                     }
                  }
               }
               catch(Exception valChEx)
               {
                  System.out.println("in 'valueChanged' for myTable, Exception valChEx is:  "+valChEx);
                  System.out.println("unable to toggle the tea sel column");
               }
			   }// end mousePressed(MouseEvent e)
			});// end MouseAdapter mouse listener

			setColumnSizesTips();
		   // midP uses a GridLayout, which ignores the CENTER constraint, so the scroll pane
		   // simply fills the single cell.
		   midP.add(myTblScroll,BorderLayout.CENTER);
			seltableSorter.editing = true;
         midP.revalidate();
         midP.repaint();
         midP.setVisible(true);
		   myTblScroll.setVisible(true);
		   myTable.setVisible(true);
      }
      catch(Exception allEx)
      {
			System.out.println("in 'createScreensTable', exception allEx is: "+allEx);
			myDialog = new showDialog(getContentPane(), "Unable to show the class roster table", true);
      }// end occured during creation of this table
   }// end createScreensTable(Vector tablesInfoV)

  	/**
  	 * Sizes each column by finding the view index for its header name. Column reordering is turned
  	 * off, so view and model indexes stay the same. AUTO_RESIZE_OFF keeps these widths as set.
  	 */
  	public void setColumnSizesTips()
  	{
  		 try
  		 {
         TableColumn column = null;
         Component comp = null;
         int headerWidth = 0;
         int cellWidth = 0;
         int numCols = myTable.getModel().getColumnCount();
         myTable.sizeColumnsToFit(0);
         for(int ii = 0; ii < numCols; ii++)
  			{
            column = myTable.getColumnModel().getColumn(ii);
            // Every column gets its own renderer, so each column can show a different tooltip.
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            if (column == null)
  			   {
     	         return;
 		   	}
				if(column.getModelIndex()==getColNumByHeadName("SEL"))
				{
   	        	column.setMinWidth(0);
      	     	column.setMaxWidth(300);
         	  	column.setPreferredWidth(30);
	         	column.setWidth(30);
				}
				else if(column.getModelIndex()==getColNumByHeadName("LAST NAME"))
				{
   	        	column.setMinWidth(0);
      	     	column.setMaxWidth(500);
         	  	column.setPreferredWidth(125);
	         	column.setWidth(125);
		      	renderer.setToolTipText("Employee's Last Name");
         		column.setCellRenderer(renderer);
				}
				else if(column.getModelIndex()==getColNumByHeadName("FIRST NAME"))
				{
   	        	column.setMinWidth(0);
      	     	column.setMaxWidth(500);
         	  	column.setPreferredWidth(115);
	         	column.setWidth(115);
		      	renderer.setToolTipText("Employee's First Name");
         		column.setCellRenderer(renderer);
				}
				else if(column.getModelIndex()==getColNumByHeadName("MIDDLE NAME"))
				{
   	        	column.setMinWidth(0);
      	     column.setMaxWidth(500);
         	  column.setPreferredWidth(110);
	         column.setWidth(110);
		      renderer.setToolTipText("Employee's Middle Name");
         	column.setCellRenderer(renderer);
				}
				else if(column.getModelIndex()==getColNumByHeadName("SSN"))
				{
   	        	column.setMinWidth(0);
      	     	column.setMaxWidth(300);
         	  	column.setPreferredWidth(100);
	         	column.setWidth(100);
		      	renderer.setToolTipText("Employee's Social Security Number");
         		column.setCellRenderer(renderer);
				}
				else if(column.getModelIndex()==getColNumByHeadName("STAFFID"))
				{
   	        	column.setMinWidth(0);
      	     	column.setMaxWidth(300);
         	  	column.setPreferredWidth(80);
	         	column.setWidth(80);
		      	renderer.setToolTipText("Employee's Staffid");
         		column.setCellRenderer(renderer);
				}
				else if(column.getModelIndex()==getColNumByHeadName("OBJFUNCT"))
				{
   	        	column.setMinWidth(0);
      	     	column.setMaxWidth(500);
         	  	column.setPreferredWidth(80);
	         	column.setWidth(80);
		      	renderer.setToolTipText("Employee's Object Function Code");
         		column.setCellRenderer(renderer);
				}
				else if(column.getModelIndex()==getColNumByHeadName("ETH"))
				{
   	        	column.setMinWidth(0);
      	     	column.setMaxWidth(300);
         	  	column.setPreferredWidth(30);
	         	column.setWidth(30);
		      	renderer.setToolTipText("Employee's Ethnic");
         		column.setCellRenderer(renderer);
				}
				else if(column.getModelIndex()==getColNumByHeadName("G"))
				{
   	        	column.setMinWidth(0);
      	     	column.setMaxWidth(300);
         	  	column.setPreferredWidth(20);
	         	column.setWidth(20);
		      	renderer.setToolTipText("Employee's Gender");
         		column.setCellRenderer(renderer);
				}
				else if(column.getModelIndex()==getColNumByHeadName("S DATE"))
				{
   	        	column.setMinWidth(0);
      	     	column.setMaxWidth(300);
         	  	column.setPreferredWidth(80);
	         	column.setWidth(80);
		      	renderer.setToolTipText("Employee's Start Date");
         		column.setCellRenderer(renderer);
				}
				else if(column.getModelIndex()==getColNumByHeadName("DIST"))
				{
   	        	column.setMinWidth(0);
      	     	column.setMaxWidth(0);
         	  	column.setPreferredWidth(0);
	         	column.setWidth(0);
				}
				else
			  	{
   	        	column.setMinWidth(0);
      	     	column.setMaxWidth(300);
         	  	column.setPreferredWidth(30);
	         	column.setWidth(30);
		   	}
      	}
      }
      catch(Exception e)
      {
         System.out.println("In 'setColumnSizes' Exception e is:'"+e);
         System.out.println("Table's columns will NOT be sized");
      }
  	}// setColumnSizesTips()

  	/**
  	 * Searches the view headers by exact match after trimming. An empty name or no match returns
  	 * -1, and -1 never equals a model index.
  	 */
  	int getColNumByHeadName(String headerS)
  	{
  		try
	  	{
  			if(headerS==null){headerS="";}
	  		headerS=headerS.trim();
	  		if(!headerS.equals(""))
	  		{
	  			try
	  			{
	  				if(myTable.getColumnCount()>0)
	  				{
					   	for(int nextCol=0;nextCol<myTable.getColumnCount();nextCol++)
	  					{
					   		String nextHeaderS=myTable.getColumnName(nextCol);
					  			if(nextHeaderS==null){nextHeaderS="";}
					  			nextHeaderS=nextHeaderS.trim();
					  			if(nextHeaderS.equals(headerS))
					  			{
					  				return nextCol;
					  			}
					  		}
					  		System.out.println("No matching column was found in method 'getColNumByHeadName' of 'stMilitaryInfoReport', returning -1:");
					  		return -1;
	  				}
	  			}
	  			catch(Exception ee1)
	  			{
	  	  			System.out.println("Unable to process the HeaderTable in method 'getColNumByHeadName' of 'stMilitaryInfoReport', returning -1:\n exception is: \n"+ee1);
	  				return -1;
	  			}
	  		}
	  		else
	  		{
	  			return -1;
	  		}
	  	}
	  	catch(Exception ee)
	  	{
	  		System.out.println("Unable to get the column number in method 'getColNumByHeadName' of 'stMilitaryInfoReport', returning -1:\n exception is: \n"+ee);
	  		return -1;
	  	}
  		return -1;
  	}// getColNumByHeadName

   /**
    * Loads the empsub rows whose esempcode is null, empty, "S" or "s", ordered by last and first
    * name, and shows each one as a preselected table row. myRSLoad is kept open because convertemp
    * and createperrec read it later.
    */
   void getEmpsFillTable()
   {
 	try
 	{
 		String SelectS="SELECT * from empsub WHERE esempcode is null or esempcode = '' or esempcode = 'S' or esempcode = 's' order by eslname, esfname";
 		
			myRSLoad=null;

// need to check to see if a valid query or not before runnning this code
			if(SelectS.equals(""))
			{
				myRSLoad=null;
				myDialog= new showDialog(getContentPane(),"Problem creating the employee query !!!",true);
				createBlankTable();
				return;
			}
			
// connections for reading
			if(empsubcoipRB.isSelected())
			{
				if(mycoconn==null){setconnections();}
			}
			else
			{
				if(mylocalconn==null){setconnections();}
			}

			SelectS=SelectS.trim();

			PreparedStatement ps=null;

			DisplayMessage dm=new DisplayMessage("Selecting employees, please wait...");
			dm.setVisible(true);

            try
            {
               if(empsubcoipRB.isSelected())
               {
				   	ps=dl.prepareStatement(SelectS,true);
               }
				   else
				   {
					   ps=dl.prepareStatement(SelectS,false);
				   }
				   System.out.println("query to get employee records in method 'getEmpsFillTable()' is:  "+ps.toString());
				   myRSLoad=ps.executeQuery();
            }
				catch(Exception getempsex)
				{
					System.out.println("in method 'getEmpsFillTable()', exception getempsex is:  "+getempsex);
					myDialog= new showDialog(getContentPane(),"Problem fetching employee records.\n\nERROR:\n\n"+getempsex,true);
				    createBlankTable();
					try
					{
						// The wait message is closed on both the failure path and the success
						// path.
						dm.setVisible(false);
						dm=null;
					}
					catch(Exception closedmex){}
					myRSLoad=null;
					return;
				}
				try
				{
					dm.setVisible(false);
					dm=null;
				}
				catch(Exception closedmex){}

				try
				{
            		// With no records, myRSLoad is set to null, so a later CONVERT stops at
            		// convertemp's records-no-longer-in-memory message.
            		if(!(myRSLoad==null)&&myRSLoad.first())
            		{
						String lnameS="";
						String fnameS="";
						String midnameS="";
						String ssnS="";
						String idS="";
						String objfunctS="";
						String ethS="";
						String genderS="";
						String sdateS="";
						String currdistS="";

		   		 	int nextRow=0;
		   		 	if(myRSLoad.first())
		   		 	{
							Vector newV=new Vector(1,1);
							DisplayMessage dm1=new DisplayMessage("Creating selection list, please wait...");
							dm1.setVisible(true);
		   			 	do
		   			 	{
								fnameS=myRSLoad.getString("esfname");
									if(fnameS==null){fnameS="";}
									fnameS=fnameS.trim();
								lnameS=myRSLoad.getString("eslname");
									if(lnameS==null){lnameS="";}
									lnameS=lnameS.trim();
								midnameS=myRSLoad.getString("esmidname");
									if(midnameS==null){midnameS="";}
									midnameS=midnameS.trim();
								ssnS=myRSLoad.getString("esssn");
									if(ssnS==null){ssnS="";}
									ssnS=ssnS.trim();
								idS=myRSLoad.getString("esstaffid");
									if(idS==null){idS="";}
									idS=idS.trim();
								objfunctS=myRSLoad.getString("eschar8");
									if(objfunctS==null){objfunctS="";}
									objfunctS=objfunctS.trim();
								ethS=myRSLoad.getString("esethnic");
									if(ethS==null){ethS="";}
									ethS=ethS.trim();
								genderS=myRSLoad.getString("essex");
									if(genderS==null){genderS="";}
									genderS=genderS.trim();
								sdateS=myRSLoad.getString("esempstartdate1");
									if(sdateS==null){sdateS="";}
									sdateS=sdateS.trim();
								currdistS=myRSLoad.getString("esdistct");
									if(currdistS==null){currdistS="";}
									currdistS=currdistS.trim();
							   	// Every row starts with a true checkbox, so CONVERT converts
							   	// everything unless the user unchecks rows. The order of the cells
							   	// follows myTblHeadersV.
							   	Vector colsV=new Vector(1,1);
							   	colsV.addElement(new Boolean(true));
								colsV.addElement(lnameS);
								colsV.addElement(fnameS);
								colsV.addElement(midnameS);
								colsV.addElement(ssnS);
								colsV.addElement(idS);
								colsV.addElement(objfunctS);
								colsV.addElement(ethS);
								colsV.addElement(genderS);
								colsV.addElement(sdateS);
								colsV.addElement(currdistS);
								newV.addElement(colsV);
		   			 	}
		   			 	while(myRSLoad.next());
						try
						{
							dm1.setVisible(false);
							dm1=null;
						}
						catch(Exception closedmex){}
		   			 	if(newV.size()>0)
		   				{
		   			 		createScreensTable(newV);
		   			 	}
		   			 	else
		   			 	{
		   		 			createBlankTable();
		   			 	}
		   		 	}
            	}
            	else
            	{
            		myRSLoad=null;
              	  	myDialog= new showDialog(getContentPane(),"No employee records were found\nmatching your criteria.",true);
              	  	createBlankTable();
            	}
	   	  }
	   	  catch(Exception e)
	   	  {
	      	System.out.println("in method 'getEmpsFillTable', exception e is:  "+e);
	      	myDialog=new showDialog(getContentPane(),"Problem getting student records.\n\nERROR:\n\n"+e,true);
	      	return;
	   	  }
 	}
 	catch(Exception getempcreatetblall)
 	{
 		System.out.println("in method 'getEmpsFillTable', exception getempcreatetblall is:  "+getempcreatetblall);
 		myDialog=new showDialog(getContentPane(),"Unable to select/display the employee records.\n\nERROR:\n\n"+getempcreatetblall,true);
	   return;
 	}
   }// void getEmpsFillTable()

	/**
	 * Each close has its own try block, so one failure does not stop the rest. The fields are set
	 * to null afterwards, and after this only dispose is expected.
	 */
	void closeall()
	{
		try
		{
			try
			{
				myRSLoad.close();
				myRSLoad=null;
			}
			catch(Exception closeemprs){}

			if(!(mycoconn==null))
			{
				try
				{
					mycoconn.close();
					mycoconn=null;
				}
				catch(Exception closeconnex1){}
			}
			if(!(mylocalconn==null))
			{
				try
				{
					mylocalconn.close();
					mylocalconn=null;
				}
				catch(Exception closeconnex2){}
			}

			Permit=null;
			schoolNumberS=null;
			schoolDistrictS=null;
	
			topinfoS=null;
			setupDial=null;
			myTable=null;
			myTblScroll=null;
			convsubsTM=null;
			seltableSorter=null;
			checkChangeTo=null;
			myTblHeadersV=null;
			myDialog=null;
			validRS=null;
		}
		catch(Exception closeallex)
		{
			System.out.println("exception closeallex is:  "+closeallex);
		}
	}// void closeall()

	/**
	 * Closes any existing connections, then opens the central-office connection for the school
	 * year. For site 700 the local connection is that same object; any other site gets its local
	 * connection from miGetSponsorIps.
	 */
	void setconnections()
	{
		try
		{
			if(schoolDistrictS==null){schoolDistrictS="";}
			schoolDistrictS=schoolDistrictS.trim();
			if(schoolNumberS==null){schoolNumberS="";}
			schoolNumberS=schoolNumberS.trim();
			if(schoolYearS==null){schoolYearS="";}
			schoolYearS=schoolYearS.trim();

			try
			{
				mycoconn.close();
				mycoconn=null;
			}
			catch(Exception closecoconnex){}
			try
			{
				mylocalconn.close();
				mylocalconn=null;
			}
			catch(Exception closelocalconnex){}

			miscCoConnection getconn=new miscCoConnection(schoolYearS);
				mycoconn=getconn.getConnection();
			getconn=null;

			if(schoolNumberS.equals("700"))
			{
				mylocalconn=mycoconn;
			}
			else
			{
				miGetSponsorIps getips=new miGetSponsorIps(master,schoolNumberS,schoolYearS,schoolDistrictS);
				getips.getIPConnection(false,true);
				System.out.println("using local connection for current school number:  "+schoolNumberS);

				mylocalconn=getips.iplocalconn;
				getips=null;

			}
		}
		catch(Exception getempconnsex)
		{
			System.out.println("in setconnections(), exception getempconnsex is:  "+getempconnsex);
			myDialog=new showDialog(getContentPane(),"Problem connecting for employee information\n\nERROR:\n\n"+getempconnsex,true);
		}
	}// void setconnections()

	// model for the substitutes table
  	class convsubstableModel extends AbstractTableModel
  	{
  		/**
  		 * Keeps the row vectors as given. Each row vector must have one cell for every header,
  		 * because getValueAt indexes into it directly.
  		 */
  		public convsubstableModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols)
  		{
  			obj=dataSource;
  			h=headers;
  			numRowsI = numTableRows;
  			numColsI = numTableCols;
  		}
  		public boolean isCellEditable(int row, int col)
  		{
			// Always false, so the JTable never opens a cell editor. Values change only through
			// setValueAt, which the buttons and the mouse listener call.
			return false;
  		}
  		public int getRowCount() {return numRowsI;}
  		public int getColumnCount(){return numColsI;}
  		public Object getValueAt(int row, int col)
  		{
  			return ((Vector)obj.elementAt(row)).elementAt(col);
  		}
		/**
		 * Column 0 always stores a Boolean: true only for the text "true", and anything else, null
		 * included, becomes false. Other columns store the trimmed text, with null becoming an
		 * empty string. Example: setValueAt(null,2,0) stores false.
		 */
		public void setValueAt(Object tblObj, int myRowI, int myColI)
      {
		   try
		   {
			   Object tmpObj=null;
	
				tmpObj=tblObj;
			   String tmpS="";
	
			   if(tmpObj!=null)
			   {
	         	tmpS=tmpObj.toString();
			   }
			   else
			   {
					tmpS="";
			   }
				if(tmpS==null){tmpS="";}
				tmpS=tmpS.trim();
				if(myColI==0)
				{
// for table checkbox
					if(!tmpS.equals("true")){tmpS="false";}
					if(tmpS.equals("false"))
					{
						tmpObj=new Boolean(false);
					}
					else
					{
						tmpObj=new Boolean(true);
					}
				}
				else
				{
					tmpObj=tmpS;
				}
	
				Vector tmpV=new Vector(1,1);
				tmpV=(Vector)obj.elementAt(myRowI);
				tmpV.setElementAt(tmpObj,myColI);
				obj.setElementAt(tmpV,myRowI);
	
				try
				{
					// Tells the table to redraw only the cell that was changed.
					fireTableCellUpdated(myRowI,myColI);
				}
				catch(Exception e)
				{
					System.out.println(e);
					System.out.println("TO TABLE:  Exception in 'setValueAt' of 'esConvSubsToPersonnel'. Unable to change table");
				}
		   }
	   	catch(Exception setValueEx)
	   	{
				System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  "+setValueEx);
	   	}
		}// setvalueAt
	   public Class getColumnClass(int col)
		{
	   	Class returnClass = String.class;
			// Reporting Boolean for column 0 makes the JTable draw that column as checkboxes.
			if(col==0)
			{
				returnClass=Boolean.class;
			}
    	  	return returnClass;
		}// method getColumnClass
		public String getColumnName(int col)
  		{
  			return h.elementAt(col).toString();
  		}
		Vector obj=new Vector(1,1);
		Vector h=new Vector(1,1);
		int numRowsI,numColsI;
	}// class convsubstableModel

	String getVersion()
	{
		// Shown at the end of the frame title that createScreen sets.
		return "v10.18.13.1 MLM";
	}// getVersion()

}// class
