package pams.sched;

import PamsCoreLib.sched.reMastEditorLogic;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sped.seRedExport;

/**
 * This program allows a user to create a comma delimited file from a roster
 * displayed in a spreadsheet style screen.  The screen
 * will contain student first and last name.
 */
public class scCommDelRoster extends JFrame implements Runnable {
    static PamsData cpPD = null;// PamsData used to get class period numbers
    DataLink dl = null;         // DataLink link to use for database queries
    progress pBar;                      // progress bar to show what percent is complete
    JDialog setupDial;                  // dialog for program's setup
    Thread myThread;                    // thread running for possible interruption
    boolean schedreadBool = false;      // schedule read flag, reset when a new selection starts
    boolean pbarclosedBool = false;     // progress bar closed by the user -- true if stopping creating the table
    JRadioButton savecpRB = new JRadioButton("Show CP",true);            // save class period number
    JRadioButton savessnRB = new JRadioButton("Show Stu SSN",true);      // save student SSN
    JRadioButton savegdRB = new JRadioButton("Show Stu Grade",true);     // save student grade level
    JRadioButton saveteanameRB = new JRadioButton("Show Teacher",true);  // save teacher name
    JRadioButton savesidnoRB = new JRadioButton("Show Stu Sidno",true);  // save student sidno
    scUtility scu = new scUtility();    // utility class for this package
    JFileChooser chooser = new JFileChooser();  // class used to get file name to save to
    JFrame stuframe = null;             // frame used for student schedules window
    Color ltBlueC = new Color(200,250,250);   // special color to display a box's text
    JCheckBox activeCB = new JCheckBox("Active Only:",true);   // check box to do active students only
    String teaprocS = "";               // teacher to process
    String semesterprocS = "";          // semester to process
    String classpdprocS = "";
    boolean defteasB = false;           // true if getting default select teachers -- all teachers for district & school
    scTableSorter tableSorter;          // custom table created to sort the columns
    boolean dateCheck=false;
    ResultSet teasRS = null;            // resultset of teachers
    java.util.Vector tmpV = new Vector(1, 1); // vector used for multiple purposes
    boolean activeOnlyB = true;          // only active students ?
    String currDateS = "";              // current date use for default date
    String asOfDateS = "";              // as of date for active students
    JTextField asOfDateT = new JTextField();   // the as of date text field
    boolean enteredGetADate=false;
    scCommDelRosterModel resoM;                         //custom table model for this table
    boolean hasKP=false;

    java.util.Vector myTblHeadersV;                   //the headers of the custom table
    Color panelbg = new Color(102,153,153);         // color for panels
    Color yellowColor = new Color(250,251,206);		// color used for yellow panel
    Color greenColor = new Color(204,255,204);			// color used for green panel
    int screenWidth, screenHeight;                  // screen size
    miscButton setupB = new miscButton("SETUP",
    "Change your setup options");           // setup button
    miscButton helpB = new miscButton("HELP",
    "Get help for this program");                                // help button
    miscButton termsB = new miscButton("TERMS",
    "Show the terms of use screen");             // terms button
    miscButton quitB = new miscButton("QUIT",
    "Quit the roster program");                                 // quit button
    miscButton exportB = new miscButton("EXPORT",
    "Create export file");                 // export button

	showDialog myDialog;// dialog used to show information to the user
    JFrame thisFrame;                   // this frame
    Container thisPane;			        // container this pane
    Master master;

    JScrollPane myTblScroll = new JScrollPane(); // holds the table
    JTable myTable = new JTable();               //this table which will be generated
    String schoolNumberS="";                             // school number for this run
    String schoolYearS="";                               // year for this run
    String schoolDistrictS="";                           // district for this run
    String schoolNameS="";
    String saveYrS="";                                   // year to show selected combo
    String origSchoolS="";                               // school to run report -- this is the school where the login is from
    String origDistrictS="";                             // district to run report -- this is the district the school is in
    String Permit="";
    JLabel rosterLabel = new JLabel("ROSTER FILE");      // roster's title label
    JPanel mainPanel = new JPanel();                     // program's main panel
    JPanel topPanel = new JPanel();                      // top panel on main panel
    JPanel myTablePanel = new JPanel(new GridLayout(1,1));
    JPanel botPanel = new JPanel();                      // bottom panel on main panel
    JPanel mainButtonPanel = new JPanel();               // panel to hold main buttons on screen
    JPanel mainsetupPanel = new JPanel();
    PAMSComboBox yrCombo;                                // combo used to select school year
    PAMSComboBox distCombo;                              // combo used to select district
    PAMSComboBox schoolCombo;                            // combo used to select school
	PAMSComboBox teaCombo;                               // combo used to select teacher
	PAMSComboBox classpdCombo;                           // combo used to select class period
    PAMSComboBox semeCombo;                              // combo used to select semester

    JLabel yearLabel;                                    // label on combo
    JLabel distLabel;                                    // label on district
    JLabel schoolLabel;                                  // label on combo
    JLabel teaLabel;                                     // label on combo


    /**
     * constructor
     *
     * default constructor for this class
     *
     */
    public scCommDelRoster(Master m) {

        // start security
        master = m;
        schoolNumberS = master.getSchool();
	    schoolDistrictS = master.getDistrict();
	    // Only when pk is "Y" does the permission lookup run and replace the school and district.
	    // A denied user gets a message and the constructor returns before the frame or any data
	    // link is built.
	    if(master.pk.equalsIgnoreCase("Y")) {
			hasKP = true;
            secadd thisAdd = new secadd(m,"Schedule","Create Comma Del Roster");
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            if(Permit.equals("NA")) {
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1,1));
                tempCon.setBackground(panelbg);
                JLabel WarningMessage = new JLabel("Permission Denied.");
                tempCon.add(WarningMessage);
                messWindow.setBounds(150,250,500,50);
                messWindow.setVisible(true);
                return;
            }
	    }
	    else {
            // Without the security check, full access is granted.
            Permit="RW";
        }
        // end security

        // extract connection
        try {
            dl = new DataLink(master);
        }catch (Exception setdl){
            setdl.printStackTrace();
        }

        // Both values are trimmed and copied into origDistrictS and origSchoolS. These copies
        // decide which districts and schools the combos may offer, and "700" unlocks all of them.
        if (schoolDistrictS == null) {schoolDistrictS = "";}
        schoolDistrictS = schoolDistrictS.trim();
        origDistrictS = schoolDistrictS;

        if (schoolNumberS == null) {schoolNumberS = "";}
        schoolNumberS = schoolNumberS.trim();
        origSchoolS = schoolNumberS;

        // set this frame
        addWindowListener(new WindowAdapter() {
		  public void windowClosing(WindowEvent e) {
            closeAll();
		    thisFrame.setVisible(false);
		    thisFrame.dispose();
		    thisFrame = null;
		  }
		});


        // create the initial screen
        try {

            thisFrame = this;

            //set the private variable 'thisPane' to the content pane
            thisPane = this.getContentPane();

            // create the screen
            createScreen();

            //  get the valid user data and initialize the screen
            getSetup();

        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * createScreen method
     *
     * create the initial screen
     *
     */
    void createScreen() {
        try {
            //create the screen
            GetCurrYear gcy = new GetCurrYear();
            schoolYearS = gcy.getDate();
            gcy=null;

            if (schoolYearS == null) {schoolYearS = "";}
            schoolYearS = schoolYearS.trim();
            saveYrS = schoolYearS;

            if (schoolDistrictS == null) {schoolDistrictS = "";}
            schoolDistrictS = schoolDistrictS.trim();

            // here is where we set the short school name from the master dataset
            schoolNameS = master.getSchoolName();
            if (schoolNameS == null) {schoolNameS = "";}
            schoolNameS = schoolNameS.trim();

            // keep only the part before the first space
            int spaceLocI = -1;
            // Only the number before the first space is kept, so "123 - Name" becomes "123".
            spaceLocI = schoolNumberS.indexOf(" ",0);
            if (spaceLocI > -1) {
                schoolNumberS = schoolNumberS.substring(0,spaceLocI);
            }

		    //set the header table
		    myTblHeadersV = new Vector(1, 1);
            myTblHeadersV.addElement("First Name");
            myTblHeadersV.addElement("Last Name");
            myTblHeadersV.addElement("Middle Name");
            myTblHeadersV.addElement("Student SSN");
            myTblHeadersV.addElement("GD");
            myTblHeadersV.addElement("CP");
            myTblHeadersV.addElement("Tea");
            myTblHeadersV.addElement("Sidno");
            myTblHeadersV.addElement("Sch");

            // add to the main panel
            mainPanel.setLayout(new BorderLayout());

            //add to the top panel
            mainsetupPanel = new JPanel();
			mainsetupPanel.setBackground(panelbg);
            topPanel.add(mainsetupPanel,null);

            mainsetupPanel.add(rosterLabel);
            mainsetupPanel.add(new JLabel("     "));

		    //add panels
            myTablePanel.add(myTblScroll,null);

            //set scrollpanes
            myTblScroll.getViewport().add(myTable, null);

            createBlankTable();

            // add the user defined buttons to the bottom panel
            mainButtonPanel.add(exportB,null);
            mainButtonPanel.add(setupB,null);
            mainButtonPanel.add(helpB,null);
            mainButtonPanel.add(termsB,null);
            mainButtonPanel.add(quitB,null);
            mainButtonPanel.setBackground(panelbg);
            botPanel.add(mainButtonPanel,null);

            //add panels to content pane at the north, center, and south positions
            mainPanel.add(topPanel,"North");
            mainPanel.add(myTablePanel,"Center");
            mainPanel.add(botPanel,"South");
			mainPanel.setBackground(panelbg);
            topPanel.setBackground(panelbg);
            myTablePanel.setBackground(greenColor);
            botPanel.setBackground(yellowColor);
            topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
            myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
            botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
            getContentPane().add(mainPanel);
            getContentPane().setBackground(panelbg);

            // default screen to maximum size of screen
            screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
            screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
            setSize(screenWidth, screenHeight-30);
		    setVisible(true);
		    this.setTitle("Create Comma Del Roster   Site:  "
		                  +schoolNumberS+" "+schoolNameS+"  scCommDelRoster.java    "
		                  +getVersion());

		    //show the export screen
		    exportB.addActionListener(new java.awt.event.ActionListener() {
                  public void actionPerformed(ActionEvent e) {
                      try {
			              seRedExport rb = new seRedExport(thisFrame);
			              // If the export notice is declined, no file chooser is shown.
			              if(!rb.proceedB)return;
			              rb = null;
		              }
		              catch(Exception showexportredbox) {

				          System.out.println("in program 'scCommDelRoster.java, exception showexportredbox is:  "+showexportredbox.toString()+"");
				          showexportredbox.printStackTrace();
		              }

                      // default to the roster export file name
                      chooser.setDialogTitle("Export File");
                      chooser.setSelectedFile(new File("roster.csv"));

                      // allow the user to select files only
                      chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
                      if (chooser.showSaveDialog(scCommDelRoster.this) == JFileChooser.APPROVE_OPTION) {
                          // export the table's contents
                          exportTable();
                      }
                  }
            });

            // action listener to get setup data
            setupB.addActionListener(new java.awt.event.ActionListener() {
                  public void actionPerformed(ActionEvent e) {

                      //create the blank table
                      createBlankTable();

                      //show the setup screen
                      getSetup();
                  }
            });

            // action listener to show a specific portion of the help system
            helpB.addActionListener(new java.awt.event.ActionListener() {
                  public void actionPerformed(ActionEvent e) {
                      try {
                          //set the cursor to the 'wait' cursor
                          setCursor(new Cursor(Cursor.WAIT_CURSOR));

                          // show the help screen
                          ApplicationHelpScreen help = new ApplicationHelpScreen("helpscCommDelRoster");

                          //set the cursor to the default cursor
                          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

                      }
                      catch(Exception helpEx) {
                          myDialog = new showDialog(thisPane,"Unable to process the help system",true);
                          System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  "+helpEx+"");
                          System.out.println("Unable to show the help program");
                      }
                  }
            });

            // action listener for miscDoTerms
            termsB.addActionListener(new java.awt.event.ActionListener() {
                  public void actionPerformed(ActionEvent e) {
                      try {
                          //set the cursor to the 'wait' cursor
                          setCursor(new Cursor(Cursor.WAIT_CURSOR));

                          //show the terms
                          miscDoTerms termspage = new miscDoTerms();

                          termspage = null;

                          //set the cursor to the default cursor
                          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                      }
                      catch(Exception termsEx) {
                          myDialog = new showDialog(thisPane,"Unable to process the terms",true);
                          System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx+"");
                          System.out.println("Unable to run program 'miscDoTerms'");
                      }
                  }
            });

            //action listener to quit the program
            quitB.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    closeAll();
                    thisFrame.setVisible(false);
                    thisFrame.dispose();
                    thisFrame = null;
                }
            });
        }
        catch(Exception initEx) {
            System.out.println("in createScreen(), exception 'initEx' is:  "+initEx+"");
            myDialog = new showDialog(this.getContentPane(), "Unable to display the initialize the screen",true);
        }
    }
    //END createScreen


    /**
     * exportTable method
     *
     * writes table to disk file specified by the user.
     *
     */
    void exportTable() {
        try {
            //exit this method if no records exists in the table
            if (myTable.getRowCount() < 1) {
                showDialog myDialog = new showDialog(this.getContentPane(),"No records exists to export !!!",true);
                return;
            }


            //create the output file
            String fileName = chooser.getSelectedFile().getPath();
            // The FileWriter opens, and truncates, the file before the existence check, so
            // createNewFile normally finds it already present and isFile() confirms the path is a
            // regular file.
            FileWriter myFile = new FileWriter(fileName);
            File outPut = new File(fileName);
            outPut.createNewFile();

            if (!outPut.isFile()) {
                JOptionPane.showMessageDialog(this, "FILE EXPORT FAILED\n"+
                    "Unable to create export out file.","Alert", JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // set a printwriter to write data
            PrintWriter pw;
            try {
                // direct output to the chosen file
                pw = new PrintWriter(myFile);
            }
            catch(Exception printWREx) {
               JOptionPane.showMessageDialog(this, "FILE EXPORT FAILED\n"+
                    "Unable to write to file created.","Alert", JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            //export records
            String fnameS = "";
            String lnameS = "";
            String mnameS = "";
            String ssnS = "";
            String cpS = "";
            String gradeS = "";
            String teanameS = "";
            String sidnoS = "";
            String schS = "";
            // Rows are read by model index in model order, so the export ignores any sort applied
            // through the header.
            for(int i=0;i<myTable.getRowCount();i++) {
                fnameS = myTable.getModel().getValueAt(i,0).toString();
                lnameS = myTable.getModel().getValueAt(i,1).toString();
                mnameS = myTable.getModel().getValueAt(i,2).toString();
                ssnS = myTable.getModel().getValueAt(i,3).toString();
                gradeS = myTable.getModel().getValueAt(i,4).toString();
                cpS = myTable.getModel().getValueAt(i,5).toString();
                teanameS = myTable.getModel().getValueAt(i,6).toString();
                sidnoS = myTable.getModel().getValueAt(i,7).toString();
                schS = myTable.getModel().getValueAt(i,8).toString();

                if (fnameS == null) {fnameS = "";}
                fnameS = fnameS.trim();
                if (lnameS == null) {lnameS = "";}
                lnameS = lnameS.trim();
                if (mnameS == null) {mnameS = "";}
                mnameS = mnameS.trim();
                if (ssnS == null) {ssnS = "";}
                ssnS = ssnS.trim();
                if (cpS == null) {cpS = "";}
                cpS = cpS.trim();
                if (gradeS == null) {gradeS = "";}
                gradeS = gradeS.trim();
                if (teanameS == null) {teanameS = "";}
                teanameS = teanameS.trim();
                if (sidnoS == null) {sidnoS = "";}
                sidnoS = sidnoS.trim();
                if (schS == null) {schS = "";}
                schS = schS.trim();

                // First, last and middle names and the school are always written. The other fields
                // appear only when their option is selected, so the number of columns per line
                // changes with the setup options. Values are not quoted, so an embedded comma
                // shifts the columns that follow it.
                String outS = fnameS+","+lnameS+","+mnameS;
                if (savessnRB.isSelected()) {
                    outS = outS+","+ssnS;
                }
                if (savegdRB.isSelected()) {
                    outS = outS+","+gradeS;
                }
                if (savecpRB.isSelected()) {
                    outS = outS+","+cpS;
                }
                if (saveteanameRB.isSelected()) {
                    outS = outS+","+teanameS;
                }
                if (savesidnoRB.isSelected()) {
                    outS = outS+","+sidnoS;
                }
                outS = outS+","+schS;
                // Each record ends with "\n\r", in that order, not "\r\n".
                outS = outS+"\n\r";
                pw.print(outS);

            }
            // The success message appears before the writer is flushed and closed.
            JOptionPane.showMessageDialog(this, fileName+" Created Successfully",
                "File successfully created", JOptionPane.INFORMATION_MESSAGE);
            pw.flush();
            pw.close();
        }
        catch(Exception allEx) {
            System.out.println("in 'exportTable()', exception allEx is:  "+allEx+"");
            System.out.println("unable to create the export file");

            new showDialog(this.getContentPane(),"No export file was created",true);
        }
    }


    /**
     * getSetup method
     *
     * get the valid setup options
     *
     * Setup must have a non-blank year, district, school,
     * and teacher in order to
     * procede to the next screen.
     *
     */
    void getSetup() {

        try{

			try {
				scu = new scUtility();
			}
			catch(Exception initscu) {}


            // close any open red box
		    try {
	    	    scu.closeAll();
		    }
		    catch(Exception closeredbox){}

            //create the panel and the label
            JPanel setupPanel = new JPanel(new BorderLayout());
            rosterLabel.setText("ROSTER FILE");

            //create the dialog
            setupDial = null;
            setupDial = new JDialog(this,"Create Comma Del Roster Setup",true);

            //add the panel to the dialog's pane
            setupDial.getContentPane().add(setupPanel);

            // create the year label and the combo with years
            yearLabel = new JLabel("Year:");
            yearLabel.setForeground(Color.white);
            yrCombo = new PAMSComboBox(getYears());
            yrCombo.setToolTipText("Select master schedule year to process");
            yrCombo.setEditable(true);
            yrCombo.setPreferredSize(new Dimension(100, 25));
            setComboValue(yrCombo, schoolYearS);

            // create the district label and combo
            distLabel = new JLabel("Dist:");
            distLabel.setForeground(Color.white);
            distCombo = new PAMSComboBox(getDists());   // get the districts
            distCombo.setToolTipText("Select district to process");
            distCombo.setEditable(origSchoolS.equals("700"));
            distCombo.setPreferredSize(new Dimension(100, 25));
            setComboValue(distCombo, schoolDistrictS);

            // check the selected district
            if (!origSchoolS.equals("700")) {
                String testselS = distCombo.getSelectedItem().toString();
                if (testselS == null) {testselS = "";}
                testselS = testselS.trim();
                if (!testselS.equals("")) {
                }
            }

            // add the school label and combo
            schoolLabel = new JLabel("School:");
            schoolLabel.setForeground(Color.white);
            schoolCombo = new PAMSComboBox(getSchools());
            schoolCombo.setToolTipText("Select school number to process");
            // The plain number will not match a "number - name" item; the setComboValue call below
            // does the prefix match.
            try {
                // try to set the school selected
                schoolCombo.setSelectedItem(schoolNumberS);
            }
            catch(Exception setsch) {
                System.out.println("exception setsch is:  "+setsch+"");
            }
            schoolCombo.setEditable(origSchoolS.equals("700"));
            schoolCombo.setPreferredSize(new Dimension(200, 25));
            setComboValue(schoolCombo, schoolNumberS);

            // check the selected school
            if (!origSchoolS.equals("700")) {
                String testselS = schoolCombo.getSelectedItem().toString();
                if (testselS == null) {testselS = "";}
                testselS = testselS.trim();
                if(!testselS.equals("")) {
                }
            }

            // create action listener to process when the user selects a school year
            yrCombo.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        try {
                            schoolYearS= yrCombo.getSelectedItem().toString();
                            if (schoolYearS == null) {schoolYearS = "";}
                            schoolYearS = schoolYearS.trim();
                            if (schoolYearS.equals("")) {
                                new showDialog(thisFrame.getContentPane(),
                                    "You MUST select a valid year",true);
                                return;
                            }
                            //refresh the district combos
                            refreshdistcombos();
                            //refresh the school combos
                            refreshschcombos();

                            // update the teacher combo
                            updateteacombo();

                        } catch (Exception getnewyrex) {
                            System.out.println("exception getnewyrex is:  "+getnewyrex+"");
                        }
                    }
                }
            );

            // create action listener to process when the user selects a school district
            distCombo.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        try {
                            schoolDistrictS= distCombo.getSelectedItem().toString();
                            if (schoolDistrictS == null) {schoolDistrictS = "";}
                            schoolDistrictS = schoolDistrictS.trim();
                            if (schoolDistrictS.equals("")) {
                                new showDialog(thisFrame.getContentPane(),
                                    "You MUST select a valid district number",true);
                                return;
                            }

                            //refresh the school combos
                            refreshschcombos();

                            // update the teacher combo
                            updateteacombo();

                        } catch (Exception getnewyrex) {
                           System.out.println("exception getnewyrex is:  "+getnewyrex+"");
                        }
                    }
                }
            );

            // create action listener to process when the user selects a school
            schoolCombo.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        try {
                            schoolNumberS= schoolCombo.getSelectedItem().toString();
                            if (schoolNumberS == null) {schoolNumberS = "";}
                            schoolNumberS = schoolNumberS.trim();
                            int spclocI = -1;
                            spclocI = schoolNumberS.indexOf(" ",0);
                            if (spclocI > -1) {
                                schoolNumberS = schoolNumberS.substring(0,spclocI);
                            }
                            if (schoolNumberS.equals("")) {
                                new showDialog(thisFrame.getContentPane(),
                                    "You MUST select a valid school number",true);
                                return;
                            }

                            // update the teacher combo
                            updateteacombo();

                        } catch (Exception getnewyrex) {
                            System.out.println("exception getnewyrex is:  "+getnewyrex+"");
                        }
                    }
                }
            );

    		JLabel cpL = new JLabel("   Class Period:");
		    cpL.setForeground(Color.white);
		    // Class periods come from the master editor logic, and their rows are converted with
		    // toString.
		    Vector cpV = buildClassPeriods();
		    classpdCombo = new PAMSComboBox(cpV);
		    classpdCombo.setMaximumRowCount(9);
		    try {
    		    classpdCombo.setSelectedItem("ALL");
		    }
		    catch(Exception setcpallerr) {
        		System.out.println("exception setcpallerr is:  "+setcpallerr+"");
		    }
		    classpdCombo.setToolTipText("Select ALL or a single class period to process");
					    //get the teachers
            Vector myteaV = new Vector(1,1);
            myteaV = createteasV();

            if(myteaV != null) {
                teaCombo = new PAMSComboBox(myteaV);
            }
            else {
		        Vector tV = new Vector(1,1);
		        teaCombo = new PAMSComboBox(tV);
		        tV = null;
            }

            try {
  			    int teacntI = 0;
			    teacntI = teaCombo.getItemCount();
			    if(teacntI > 0) {
                    teaCombo.setSelectedIndex(0);
			    }
		    }
		    catch(Exception selteacombo) {
        		System.out.println("exception selteacombo is:  "+selteacombo+"");
		    }

	        myteaV = null;

		    teaLabel = new JLabel("Tea:");
		    teaLabel.setForeground(Color.white);
            teaCombo.setToolTipText("Select a teacher to process");
            teaCombo.setEditable(true);


		    // create the 'pie' subpanels and add the components
            JPanel setuptopPanel = new JPanel(new BorderLayout());
            JPanel setupmidPanel = new JPanel(new BorderLayout());
            JPanel setbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));


            JPanel yeardistschPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	        JPanel resoPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel savePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel stucritPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

            resoPanel.setBorder( new TitledBorder(null, "Select Master Schedule Criteria",
                TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Times", Font.BOLD, 12), ltBlueC));

            stucritPanel.setBorder( new TitledBorder(null, "Select Student Criteria",
                TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Times", Font.BOLD, 12), ltBlueC));

            savePanel.setBorder( new TitledBorder(null, "Optional Fields To Process - Select Fields To Process",
                TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Times", Font.BOLD, 12), ltBlueC));

            // add panels to the main 'setup' panel
            setupPanel.add(setuptopPanel, BorderLayout.NORTH);
            setupPanel.add(setupmidPanel, BorderLayout.CENTER);
            setupPanel.add(setbuttonPanel, BorderLayout.SOUTH);
            setbuttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

            // set the checkboxes to select the optional fields
            savecpRB.setBackground(panelbg);
            savecpRB.setForeground(Color.white);
            savecpRB.setToolTipText("Select to use/display/store the class period");
            classpdCombo.setToolTipText("Select 'ALL' or a single class period");

            savessnRB.setBackground(panelbg);
            savessnRB.setForeground(Color.white);
            savessnRB.setToolTipText("Select to use/display/store the student ssn");

            savegdRB.setBackground(panelbg);
            savegdRB.setForeground(Color.white);
            savegdRB.setToolTipText("Select to use/display/store the student grade");

            saveteanameRB.setBackground(panelbg);
            saveteanameRB.setForeground(Color.white);
            saveteanameRB.setToolTipText("Select to use/display/store the teacher name");

            savesidnoRB.setBackground(panelbg);
            savesidnoRB.setForeground(Color.white);
            savesidnoRB.setToolTipText("Select to use/display/store the student sidno");

            //set the active student check box
            try {
                activeCB.setSelected(activeOnlyB);
            }
            catch(Exception setactivecberr) {
                System.out.println("exception setactivecberr is:  "+setactivecberr);
            }


		    //create an action listener to change the system variable
		    activeCB.addActionListener(new java.awt.event.ActionListener() {
                  public void actionPerformed(ActionEvent e) {
			          activeOnlyB = activeCB.isSelected();
                  }
            });
		    activeCB.setBackground(panelbg);
		    activeCB.setForeground(Color.white);
            activeCB.setToolTipText("Click to place checkmark in box to process active students only");

		    JLabel asOfLabelL = new JLabel("   As Of Date:");
		    asOfLabelL.setForeground(Color.white);
		    asOfDateT.setPreferredSize(new Dimension(100,22));
            asOfDateT.setToolTipText("Select an active 'as of' date for active students");

            //assign current date to the date text field
            Calendar cal = Calendar.getInstance(TimeZone.getDefault());
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            sdf.setTimeZone(TimeZone.getDefault());
            currDateS = sdf.format(cal.getTime());

            currDateS = currDateS.trim();

            try {
			    asOfDateT.setText(currDateS);
                asOfDateS = currDateS;
		    }
		    catch(Exception setAsOfDateEx) {
                System.out.println("exception setAsOfDateEx is:  "+setAsOfDateEx+"");
			    System.out.println("unable to set as of date text field with today's date");
		    }

		    //create a mouse listener to get a date
		    asOfDateT.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mousePressed(MouseEvent me) {
                    //call the method to show a date chooser and set the user's date
                    //into the 'as of date'
                    showDate(asOfDateT,setupDial);
                }
            });

		    stucritPanel.add(activeCB,null);
		    stucritPanel.add(new JLabel(""),null);
		    stucritPanel.add(asOfLabelL,null);
		    stucritPanel.add(asOfDateT,null);

		    Vector semestersV = new Vector(1, 1);
		    semestersV.addElement("1");
		    semestersV.addElement("2");
		    semestersV.addElement("3");
		    semestersV.addElement("4");
			semeCombo = new PAMSComboBox(semestersV);
			semeCombo.setToolTipText("Select a semester for the roster");
			semestersV = null;
			semeCombo.setMaximumRowCount(4);
		    try {
    		    semeCombo.setSelectedItem("1");
		    }
		    catch(Exception setsemeerr) {
        		System.out.println("exception setsemeerr is:  "+setsemeerr+"");
		    }

		    JLabel semeL = new JLabel("   Semester:");
		    semeL.setForeground(Color.white);
		    semeL.setBackground(panelbg);

		    // add the components to the panel
		    yeardistschPanel.add(yearLabel);
            yeardistschPanel.add(yrCombo);
            yeardistschPanel.add(distLabel);
            yeardistschPanel.add(distCombo);
            yeardistschPanel.add(schoolLabel);
            yeardistschPanel.add(schoolCombo);

            setuptopPanel.add(yeardistschPanel, BorderLayout.NORTH);
            setuptopPanel.add(resoPanel, BorderLayout.SOUTH);

			setupmidPanel.add(stucritPanel, BorderLayout.NORTH);
            setupmidPanel.add(savePanel, BorderLayout.SOUTH);
            resoPanel.add(teaLabel);
			resoPanel.add(teaCombo);

			resoPanel.add(cpL);
			resoPanel.add(classpdCombo);
			resoPanel.add(semeL);
			resoPanel.add(semeCombo);

			savePanel.add(savessnRB);
			savePanel.add(savesidnoRB);
			savePanel.add(savegdRB);
			savePanel.add(savecpRB);
			savePanel.add(saveteanameRB);

            //create and add the ok and cancel button to the panel
            miscButton okButton = new miscButton("Ok","Save settings and continue");
            miscButton cancelButton = new miscButton("Cancel","Cancel settings");
            setbuttonPanel.add(okButton);
            setbuttonPanel.add(cancelButton);

            //create the action listener for the OK button
            okButton.addActionListener(
                new java.awt.event.ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        try {
							// close the dialogs
							try {
								scu.closeAll();
                                setupDial.dispose();
							}
							catch(Exception closeredbox) {}

                            // reset the schedule read flag and drop the old thread
                            schedreadBool = false;
                            if (myThread != null) {
                                myThread = null;
                            }

							try {
        						asOfDateS = asOfDateT.getText();
	    						if(asOfDateS == null) {asOfDateS = "";}
		    					asOfDateS = asOfDateS.trim();
							}
							catch(Exception getAsOfDateEx) {
								System.out.println("exception getAsOfDateEx is:  "+getAsOfDateEx+"");
								System.out.println("unable to get as of date from textfield asOfDateT");
							}


                            // store the data from the setup
                            schoolYearS= "";
                            try {
                                schoolYearS= yrCombo.getSelectedItem().toString();
	                        }
	                        catch(Exception getschyrerr) {
		                        System.out.println("exception getschyrerr is:  "+getschyrerr+"");
	                        }
                            int spaceLocI = -1;
                            spaceLocI = schoolYearS.indexOf(" ",0);
                            if (spaceLocI > -1) {
                                schoolYearS = schoolYearS.substring(0,spaceLocI);
                            }

                            schoolDistrictS= "";
                            try {
                                schoolDistrictS= distCombo.getSelectedItem().toString();
                            }
                            catch(Exception getdisterr) {
                            System.out.println("exception getdisterr is:  "+getdisterr+"");
                            }

                            spaceLocI = -1;
                            spaceLocI = schoolDistrictS.indexOf(" ",0);
                            if (spaceLocI > -1) {
                                schoolDistrictS = schoolDistrictS.substring(0,spaceLocI);
                            }

                            schoolNumberS= "";
                            try {
                                schoolNumberS= schoolCombo.getSelectedItem().toString();
                            }
                            catch(Exception getschnumerr) {
                            System.out.println("exception getschnumerr is:  "+getschnumerr+"");
                            }

                            spaceLocI = -1;
                            spaceLocI = schoolNumberS.indexOf(" ",0);
                            if (spaceLocI > -1) {
                                schoolNumberS = schoolNumberS.substring(0,spaceLocI);
                            }

						}
						catch(Exception storeSetupEx) {
							System.out.println("exception storeSetupEx is:  "+storeSetupEx+"");
						}

						if (schoolYearS == null) {schoolYearS = "";}
                        schoolYearS = schoolYearS.trim();

                        if (schoolDistrictS == null) {schoolDistrictS = "";}
                        schoolDistrictS = schoolDistrictS.trim();

                        if (schoolNumberS == null) {schoolNumberS = "";}
                        schoolNumberS = schoolNumberS.trim();

						teaprocS = "";
						try {
					        teaprocS = teaCombo.getSelectedItem().toString();
						}
						catch(Exception selteaerr) {
        					System.out.println("exception selteaerr is:  "+selteaerr+"");
						}
				        if(teaprocS == null) {teaprocS = "";}
				        teaprocS = teaprocS.trim();

						semesterprocS = "";
						try {
					        semesterprocS = semeCombo.getSelectedItem().toString();
						}
                        catch(Exception selsemeerr) {
			    	        System.out.println("exception selsemeerr is:  "+selsemeerr+"");
						}

					    if(semesterprocS == null) {semesterprocS = "";}
					    semesterprocS = semesterprocS.trim();

					    String tcpS = "";
						try {
					        tcpS = classpdCombo.getSelectedItem().toString();
						}
                        catch(Exception selcperr5) {
			    	        System.out.println("exception selcperr5 is:  "+selcperr5+"");
						}

					    if(tcpS == null) {tcpS = "";}
					    tcpS = tcpS.trim();

                        // Year, district, school and teacher must all be non-blank. The dialog
                        // stays open so the user can correct them.
                        if (schoolYearS.equals("") ||
                            schoolDistrictS.equals("") ||
                            schoolNumberS.equals("") ||
                            teaprocS.equals("")) {

                            // show a message to the user saying that
                            // the setup was not complete
                            myDialog = new showDialog(setupDial.getContentPane(),
							                          "You must select non-blank values for all setup",true);
                            return;
                        }
                        else {
						    // store the logo label's text
		                    String lmsgS = "ROSTER FILE FOR YEAR:  "+schoolYearS
		                                     +"     SCHOOL: "+schoolNumberS
				                             +"      TEA:  "+teaprocS;
		                    if(savecpRB.isSelected()) {
		                        lmsgS = lmsgS+"  CP = "+tcpS;
		                    }
		                    lmsgS = lmsgS+"     SEME:  "+semesterprocS;
		                    rosterLabel.setText(lmsgS);

                            // get the master schedule records
                            teasRS = null;
		                    tmpV = new Vector(1,1);
							try {
	        					// show a message
				        		DisplayMessage dm = new DisplayMessage("Selecting master schedule records, please wait...");
		        				dm.setVisible(true);

                                defteasB = false;
                                // This query only confirms that at least one teacher exists for
                                // the selection; the rows are read later in getStusForTeacher.
                                teasRS = getTeas(true);
		                        try {
		        					// close the message
									dm.setVisible(false);
									dm = null;
								}
								catch(Exception closedm) {}

                                if (teasRS == null) {
                                    myDialog = new showDialog(setupDial.getContentPane(),
		                                "No teachers were selected",true);
                                }
                                else {
                                    try {
                                        // first() needs a scrollable result set. Selection starts
                                        // only when at least one teacher was found.
                                        if(!teasRS.first()) {
                                            myDialog = new showDialog(setupDial.getContentPane(),
		                                "No teachers were selected for your setup",true);
                                        }
                                        else {
							                // close the frame
							                setupDial.setVisible(false);
                                			setupDial.dispose();

								            startselection();
                                        }
                                    }
				                    catch(Exception firstEx){
                                        System.out.println("in ok button action, exception firstEx is:  "+firstEx+"");
                                        myDialog = new showDialog(setupDial.getContentPane(),
		                                    "Unable to go to first teacher",true);
                                    }
                                }
                            }
                            catch(Exception getTeaRs) {
			                    System.out.println("exception getTeaRs is:  "+getTeaRs+"");
								System.out.println("unable to populate the table");
	                        }
		                    tmpV = null;
                        }
                    }
            });

            //set the cancel button listener - this will close this dialog
            cancelButton.addActionListener(
                new java.awt.event.ActionListener() {
                    public void actionPerformed(ActionEvent e) {
						try {
							scu.closeAll();
					    	setupDial.setVisible(false);
							setupDial.dispose();
						}
						catch(Exception closeredbox) {}
                    }
                }
            );

            //set a window listener -- closes the red box and the
            //setup dialog if the user closes the window
            setupDial.addWindowListener(
                new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
						try {
							scu.closeAll();
							setupDial.setVisible(false);
							setupDial.dispose();
						}
						catch(Exception closewin) {}
                    }
                }
            );

            setupPanel.setBackground(panelbg);
            setuptopPanel.setBackground(panelbg);
            yeardistschPanel.setBackground(panelbg);
			resoPanel.setBackground(panelbg);
            savePanel.setBackground(panelbg);
            stucritPanel.setBackground(panelbg);
			setupmidPanel.setBackground(panelbg);
            setbuttonPanel.setBackground(panelbg);

            //set the size of the panel
            setupDial.setSize(new Dimension(565,300));

            //this sets the dialog in the lower right corner of the screen
            int xposI = screenWidth - setupDial.getWidth();
            int yposI = screenHeight - setupDial.getHeight()-30;
            if (xposI < 2) {xposI = 2;}
            if (yposI < 2) {yposI = 2;}
            setupDial.setLocation(xposI, yposI);

    		try {
                	//set the text in the red box help message
                	String msg = scUtility.readFile("[helpscCommDelRoster]");

				//place the red box to the left of the setup dialog
    			    scu.manualsetredBoxBool = true;
    			    // The help box takes 90% of the space to the left of the setup dialog. For
    			    // example, a screen 1280 wide minus a dialog 565 wide leaves 715, times 0.9
    			    // gives 643.5, which is truncated to 643 by cutting the text at the decimal
    			    // point.
    			    double sizeDbl = (screenWidth - setupDial.getWidth())*.9;
				    String sizeS = Double.toString(sizeDbl);
				    if (sizeS == null) {sizeS = "";}
				    sizeS = sizeS.trim();
				    if(sizeS.equals("")) {sizeS = "0";}
				    if(sizeS.indexOf(".",0) > -1) {
				    sizeS = sizeS.substring(0,sizeS.indexOf(".",0));
				    }
				    int redwidthI = Integer.parseInt(sizeS);

				    // Placing the box its own width to the left of the dialog's x position makes
				    // it end just short of the dialog's left edge.
				    scu.xposI = setupDial.getX()-redwidthI;
				    scu.yposI = setupDial.getY();

				    //open the red box
				    scu.showRedBox(setupDial,msg,"CREATE ROSTER FILE  09/22/2008",
				    redwidthI,setupDial.getHeight(),false,true);

            } catch(Exception showsetupDial) {
				    System.out.println("exception showsetupDial is:  "+showsetupDial.toString()+"");
				    new showDialog(this.getContentPane(),
				    "Unable to show the 'red box' help screen.", true);
           }

            // show the modal dialog
            setupDial.setModal(true);

            setupDial.setBackground(panelbg);
            setupDial.setVisible(true);
        }
        catch(Exception getSetupAllEx) {
            System.out.println("in 'getSetup()', exception getSetupAllEx is:  "+getSetupAllEx+"");
            System.out.println("unable to show the setup screen");
            myDialog = new showDialog(this.getContentPane(),
            "Unable to show the setup dialog",true);
        }
    }
    // END getSetup


	/**
     *
     * create a vector of teacher numbers
     */
     Vector createteasV() {
         Vector myteaV = new Vector(1, 1);
         try {
	         // defteasB is cleared again inside getTeas, so it is false by the time the query
	         // runs.
	         defteasB = true;
	         ResultSet tmpteaRS = null;
	         tmpteaRS = getTeas(false);
	         defteasB = false;
			try {

				// "ALL" is offered only when the login school is blank or "700". Other logins see
				// only their own teachers.
				if(origSchoolS.equals("")||origSchoolS.equals("700")) {
					myteaV.addElement("ALL");
				}

    		    if(tmpteaRS != null) {
        		    if ((tmpteaRS.first())) {
						// The query orders by teacher, so comparing with the previous value is
						// enough to drop repeats. The "x" start value only means the first name is
						// always compared against something.
						String lastteaS = "x";
		                do {
							String tteaS = tmpteaRS.getString("reteacher");
		                    if(tteaS == null) {tteaS = "";}
		                    tteaS = tteaS.trim();

							if(!tteaS.equals(lastteaS)) {
			                    myteaV.addElement(tteaS);
			                }
							lastteaS = tteaS;
        		        }while(tmpteaRS.next());
            		}
				}
	    	}
	    	catch(Exception createteavex) {
			    System.out.println("exception createteavex is:  "+createteavex+"");
		    }

	    }
	    catch(Exception createteavALL) {
    		System.out.println("exception createteavALL is:  "+createteavALL+"");
    	}
        return myteaV;
    }


    /**
     * let the user pick a date and store it as mm/dd/yyyy
     * in the text field
     *
     * @param datetxt JTextField holding the date
     * @param ownerDial JDialog owning any message shown
     */
    public void showDate(JTextField datetxt, JDialog ownerDial) {
        //get the current date text
        String curDateStr = datetxt.getText();
        // A six- or eight-digit entry with no separators is read as MMDDYY or MMDDYYYY and slashes
        // are inserted. For example, "09222008" becomes "09/22/2008". Any other length is passed
        // on as typed.
        if(curDateStr.length()==6){
            String month=curDateStr.substring(0,2);
            String day=curDateStr.substring(2,4);
            String year=curDateStr.substring(4,6);
            curDateStr=month+"/"+day+"/"+year;
        }
        else if(curDateStr.length()==8 && curDateStr.indexOf("/") < 0){
            String month=curDateStr.substring(0,2);
            String day=curDateStr.substring(2,4);
            String year=curDateStr.substring(4,8);
            curDateStr=month+"/"+day+"/"+year;
        }
        // The null check comes after length() has already been called, so it never applies to a
        // null value.
        if(curDateStr!=null){curDateStr=curDateStr.trim();}

        GetADate newDate = new GetADate(curDateStr);

        String newDateStr = newDate.UsersInputDate;

        if (newDateStr == null) {
            newDateStr = "";
        }
        // format the input to mm/dd/yyyy
        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;

        // build the final date string
		String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);

		// dateCheck is set to false just before it is tested, so the weekend check below never
		// runs.
		dateCheck=false;
		if(dateCheck) {   //check the calendar
	        int setMonth = Integer.parseInt(finDateStr.substring(0,2));
    	    int setDay = Integer.parseInt(finDateStr.substring(3,5));
        	int setYear = Integer.parseInt(finDateStr.substring(6,10));

	        // GregorianCalendar months count from 0, so passing the month number as typed shifts
	        // the date one month later.
	        Calendar today = new GregorianCalendar(setYear,setMonth,setDay);
    	    int day = today.get(Calendar.DAY_OF_WEEK);

        	if(day==7 || day==1) {
            	JOptionPane.showMessageDialog(ownerDial,"The CHOSEN DAY FALLS ON A WEEKEND.",
				"CHECKING CALENDAR DAY", JOptionPane.INFORMATION_MESSAGE);
            	return;
		    }
		}
		// set the date in the text field
		datetxt.setText(finDateStr);
    }  //end showDate


    /**
     * refresh the teacher combo
     *
     */
    void updateteacombo() {
        try {

            // get a new vector of teachers
            Vector myteaV = new Vector(1,1);
            myteaV = createteasV();

            teaCombo.removeAllItems();

            if(myteaV != null && myteaV.size() > 0) {
                for(int nxtI=0;nxtI<myteaV.size();nxtI++) {
                    String curteaS = myteaV.elementAt(nxtI).toString();
                    if (curteaS == null) {curteaS = "";}
                    curteaS = curteaS.trim();
                    // Blank teacher names are skipped, but the insert position still uses the
                    // vector index. After a skip, that index can be larger than the combo's
                    // current item count.
                    if(!curteaS.equals("")) {
                        teaCombo.insertItemAt(curteaS,nxtI);
                    }
                }
            }
            try {
                teaCombo.setSelectedIndex(0);
            }
            catch(Exception reseldeftea) {}

            teaCombo.repaint();
            teaCombo.revalidate();
            myteaV = null;
        }
        catch(Exception upteacomboex) {
            System.out.println("exception upteacomboex is:  "+upteacomboex+"");
        }
    }



	/**
     * getTeas method
     *
     * get unique teachers for a specific
     * school year, district number, and school number
	 *
	 * @param procclassperiodsBool boolean true if an actual process (not called just
	 * to update records)
	 *
     */
    ResultSet getTeas(boolean procclassperiodsBool) {
        ResultSet returnRS = null;

        try {
            String selschnumS = schoolCombo.getSelectedItem().toString();
            if (selschnumS == null) {selschnumS = "";}
            selschnumS = selschnumS.trim();

            // keep only the part before the first space
            int spclocI = -1;
            spclocI = selschnumS.indexOf(" ",0);
            if (spclocI > -1) {
                selschnumS = selschnumS.substring(0,spclocI);
            }

            // construct the criteria
            PreparedStatement ps = null;
            String selectS = "select distinct reteacher ";
            selectS = selectS + "from resource where reyear = ? ";
            selectS = selectS + "and redistrict = ? ";
            // With "ALL" schools, the school clause and its parameter are left out together, so
            // parameter 3 is bound only when the clause exists.
            if (!selschnumS.equals("ALL")) {
                selectS = selectS + "and reschool = ? ";
            }
            selectS = selectS + "order by reteacher ";

            //the criteria the user selected
            String selyrS = yrCombo.getSelectedItem().toString();
            if(selyrS == null) {selyrS = "";}
            selyrS = selyrS.trim();

            String seldistS = distCombo.getSelectedItem().toString();
            if(seldistS == null) {seldistS = "";}
            seldistS = seldistS.trim();

            // get the records
            try {
                ps = dl.prepareStatement(selectS,false);
                ps.setString(1, selyrS);
                ps.setString(2, seldistS);
                if (!selschnumS.equals("ALL")) {
                    ps.setString(3, selschnumS);
                }

                defteasB = false;
                System.out.println("selectS for selecting teachers is:  "+ps.toString()+"");
                returnRS = ps.executeQuery();
            }
            catch (Exception getTeasEx) {
                System.out.println("in 'getTeas()', exception getTeasEx is:  "+getTeasEx+"");
                myDialog = new showDialog(this.getContentPane(),"Unable to access teachers",true);
                defteasB = false;
                returnRS = null;
            }
        }
        catch(Exception teaserr) {
            teaserr.printStackTrace();

        }
        return returnRS;
    }


	/**
     * getStusForTeacher method
     *
     * build a Vector containing the student info for
     * a teacher
	 *
     */
    Vector getStusForTeacher() {
        //local result set and statement
        ResultSet schedRS = null;
        PreparedStatement ps=null;

        // local variables
        Vector cntV = new Vector(1,1);
        String selyrS = "";
        String seldistS = "";
        String selschnumS = "";
        String selcpS = "";


        // get the school number selected and keep only the part before the first space
    	try{
	        selschnumS = schoolCombo.getSelectedItem().toString();
    	    if (selschnumS == null) {selschnumS = "";}
        	selschnumS = selschnumS.trim();

	        int spclocI = -1;
	        spclocI = selschnumS.indexOf(" ",0);
	        if (spclocI > -1) {
    	        selschnumS = selschnumS.substring(0,spclocI);
	        }


			if(teaprocS == null) {teaprocS = "";}
			teaprocS = teaprocS.trim();

			try {
				selcpS = classpdCombo.getSelectedItem().toString();
        	}
			catch(Exception getcpsel) {
            	System.out.println("exception getcpsel is:  "+getcpsel+"");
			}
        	// A null class period is treated as "ALL", so no period filter is applied.
        	if (selcpS == null) {selcpS = "ALL";}
        	selcpS = selcpS.trim();

			// A null semester falls back to "1", the same default the semester combo selects.
			if (semesterprocS == null) {semesterprocS = "1";}
			semesterprocS = semesterprocS.trim();

    	    // set the criteria
	        boolean usecpBool = false;
    	    String selectS = "select distinct sctea,scclsprd,stlname,stfname,stmidname,";
        	selectS = selectS + "stssn,stgrade,stsidno,scschool ";
        	selectS = selectS + "from schedprd, stu0001 where scyear = ? ";
        	selectS = selectS + "and scdistrict = ? ";
        	if (!selschnumS.equals("ALL")) {
            	selectS = selectS + "and scschool = ? ";
        	}

			if(!teaprocS.equals("ALL")) {
            	selectS = selectS + "and sctea = ? ";
			}

    	    selectS = selectS + "and scgrdprd = ? ";

			// Both "ALL" and an empty class period mean no period filter; usecpBool records
			// whether a period parameter has to be bound later.
			if(!selcpS.equals("ALL")&&
			   !selcpS.equals("")) {
            	selectS = selectS + "and scclsprd = ? ";
                usecpBool = true;
			}
	        selectS = selectS + "and stsidno = scsidno ";
    	    selectS = selectS + "and styear = ? ";
        	selectS = selectS + "and stdistrict = ? ";

	        // With ALL schools, the student row is tied to the schedule row's school instead of a
	        // bound value, so no extra parameter is consumed.
	        if(selschnumS.equals("ALL")) {
		        selectS = selectS + "and stschool=scschool ";
	        }
	        else {
            	selectS = selectS + "and stschool=? ";
	        }

	        // check if the 'use active' date should be used and conditionally add it to the query
	        boolean usedateBool = false;
	        // Active-only filtering needs a non-blank as-of date; when the field is empty, no date
	        // clauses are added and usedateBool stays false, so no date parameters are bound.
	        if (activeOnlyB&&!asOfDateS.equals("")) {
	            selectS = selectS + "and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";
	            selectS = selectS + "and (stedate is null or stedate <= to_date(?,'MM/DD/YYYY')) ";
                usedateBool = true;
	        }

			// The order puts teacher first only when every teacher is listed and the teacher
			// column is shown. Otherwise rows group by period (when all periods are listed) and
			// then by first and last name.
			if(selcpS.equals("ALL")) {
                if(teaprocS.equals("ALL") && saveteanameRB.isSelected()) {
					selectS = selectS+" order by sctea, scclsprd, stfname, stlname";
				}
				else {
					selectS = selectS+" order by scclsprd, stfname, stlname";
				}
	        }
            else {
				if(teaprocS.equals("ALL") && saveteanameRB.isSelected()) {
					selectS = selectS+" order by sctea, stfname, stlname";
				}
				else {
					selectS = selectS+" order by stfname, stlname";
				}
			}

	        //final check on size of parts
	    	selectS = selectS.trim();

	        //the criteria the user selected
	        selyrS = yrCombo.getSelectedItem().toString();
    	    if(selyrS == null) {selyrS = "";}
        	selyrS = selyrS.trim();

	        seldistS = distCombo.getSelectedItem().toString();
    	    if(seldistS == null) {seldistS = "";}
        	seldistS = seldistS.trim();

	        //show a display message letting the user wait for the sql to execute
        	DisplayMessage dm = new DisplayMessage("Selecting student information, please wait...");
        	dm.setVisible(true);

	        //run the sql in the statement.
        	try{
				ps = dl.prepareStatement(selectS,false);
    	        // Parameters are bound in the order their placeholders were appended to selectS:
    	        // year, district, optional school, optional teacher, semester, optional class
    	        // period, then the student year, district, optional school and the two as-of
    	        // dates. Changing the query text without changing this sequence shifts every later
    	        // index.
    	        ps.setString(1, selyrS);
        	    ps.setString(2, seldistS);

	            int nxtdxI = 3;
				if (!selschnumS.equals("ALL")) {
    	            ps.setString(nxtdxI, selschnumS);
					nxtdxI++;
                }

				if(!teaprocS.equals("ALL")) {
                    ps.setString(nxtdxI, teaprocS);
					nxtdxI++;
				}

				// The semester is always bound, because the "scgrdprd = ?" clause is added
				// unconditionally.
				ps.setString(nxtdxI, semesterprocS);
				nxtdxI++;

			    // The two branches differ only in whether the class period is bound first;
			    // everything after it is the same student-table sequence.
			    if(usecpBool) {
                    ps.setString(nxtdxI, selcpS);
					nxtdxI++;
					ps.setString(nxtdxI, selyrS);
					nxtdxI++;
                	ps.setString(nxtdxI, seldistS);
					nxtdxI++;

                	if (!selschnumS.equals("ALL")) {
    	                ps.setString(nxtdxI, selschnumS);
						nxtdxI++;
                	}

					if(usedateBool) {
						// The same as-of date fills both placeholders: the leave-date test
						// (stldate later than the date) and the entry-date test (stedate on or
						// before the date).
						ps.setString(nxtdxI, asOfDateS);
						nxtdxI++;
						ps.setString(nxtdxI, asOfDateS);
						nxtdxI++;
					}
        		}
        		else {
				    ps.setString(nxtdxI, selyrS);
					nxtdxI++;
                	ps.setString(nxtdxI, seldistS);
					nxtdxI++;

                	if (!selschnumS.equals("ALL")) {
    	                ps.setString(nxtdxI, selschnumS);
						nxtdxI++;
                	}

					if(usedateBool) {
						ps.setString(nxtdxI, asOfDateS);
						nxtdxI++;
						ps.setString(nxtdxI, asOfDateS);
						nxtdxI++;
					}
        		}
        		System.out.println("selectS for selecting stu scheds is:  "+ps.toString()+"");
        		schedRS = ps.executeQuery();

		    }
        	catch (Exception getschedEx) {
				System.out.println("in 'getStusForTeacher', exception getschedEx is:  "+getschedEx+"");
				System.out.println("query in 'getStusForTeacher' was:  "+selectS+"");
		        String tmsgS = "Unable to fetch student schedules for:\n\n"+
		            "Year:  "+selyrS+"\n"+
		            "District:  "+seldistS+"\n";
		        if(!selschnumS.equals("ALL")) {
		            tmsgS = tmsgS+"School:  "+selschnumS+"\n";
		        }
		        else {
		            tmsgS = tmsgS+"School:  "+"ALL SCHOOLS\n";
		        }
		        tmsgS = tmsgS+"Teacher:  "+teaprocS+"\n";
	            tmsgS = tmsgS+"Semester:  "+semesterprocS+"\n";
		        if (savecpRB.isSelected()&&
		            !selcpS.equals("ALL")&&
		            !selcpS.equals("")) {
		            tmsgS = tmsgS+"Class Period:  "+selcpS+"\n";
		        }

				myDialog = new showDialog(this.getContentPane(),tmsgS,true);
				try {
					//close the message
					dm.setVisible(false);
					dm = null;
				}catch(Exception closedmex) {}

				try {
					ps.close();
					ps=null;
					return null;
				}
				catch(Exception closeps2){}

            	return null;
        	}

	        try {
				//close the message
				dm.setVisible(false);
				dm = null;
			}catch(Exception closedmex) {}

	        if (schedRS == null) {
	            String tmsgS = "No results were found for:\n\n"+
		            "Year:  "+selyrS+"\n"+
		            "District:  "+seldistS+"\n";
		        if(!selschnumS.equals("ALL")) {
		            tmsgS = tmsgS+"School:  "+selschnumS+"\n";
		        }
		        else {
		            tmsgS = tmsgS+"School:  "+"ALL SCHOOLS\n";
		        }
		        tmsgS = tmsgS+"Teacher:  "+teaprocS+"\n";
	            tmsgS = tmsgS+"Semester:  "+semesterprocS+"\n";
		        if (savecpRB.isSelected()&&
		            !selcpS.equals("ALL")&&
		            !selcpS.equals("")) {
		            tmsgS = tmsgS+"Class Period:  "+selcpS+"\n";
		        }

				// show the message
				myDialog = new showDialog(this.getContentPane(),tmsgS,true);

				// exit this method
	            return cntV;
	        }

			// The result set has to be scrollable, because last() and getRow() are used to count
			// rows for the progress bar before rewinding with first().
			if (schedRS.first()){
                //get the total number of records so that the progress bar can be set correctly
                schedRS.last();
                int ttlrecsI = schedRS.getRow();
                schedRS.first();
                //stop and destroy the progress bar
				try {
					if(pBar != null) {
						pBar.setVisible(false);
						pBar.dispose();
					}
				}
				catch(Exception pbardisposeEx) {
					System.out.println("inside of 'run()', exception pbardisposeEx is:  "+pbardisposeEx+"");
					System.out.println("unable to dispose of the progress bar");
				}

				//set up the progress bar
                pBar = new progress(thisFrame,"Processing, please wait",0,"0");
                pBar.setSize(400,80);
                pBar.setLocation(50,250);
                pBar.label.setText("Wait...");
                pBar.bar.setVisible(true);
                pBar.setVisible(true);
                pBar.repaint();
                pBar.bar.setMinimum(0);
                pBar.bar.setMaximum(ttlrecsI);
                pbarclosedBool = false;
                // add a window listener to the progress bar
                pBar.addWindowListener( new  WindowAdapter() {
                    public void windowClosing( WindowEvent e ) {
                        pbarclosedBool = true;
                    }
                 } );


 	    		int cntrI = 0;
	            do {
                    //check for manually closing of the progress bar by the user
                    if(pbarclosedBool) {
		                new showDialog(this.getContentPane(),
		                "Program was prematurely stopped by the user...");
		                cntV = new Vector(1,1);
                        myThread = null;
		                return cntV;
                    }
                    cntrI++;
                    try {
                        pBar.bar.setValue(cntrI);
                        pBar.label.setText(cntrI + " of " + ttlrecsI);
                        pBar.repaint();
                    } catch(Exception refbar) {}


		            String fnameS = "";
            		String lnameS = "";
            		String mnameS = "";
            		String ssnS = "";
            		String cpdS = "";
		            String gdS = "";
            		String teaS = "";
            		String sidnoS = "";
            		String schnumS = "";

		            try {
        		         cpdS = schedRS.getString("scclsprd");
                         fnameS = schedRS.getString("stfname");
                         lnameS = schedRS.getString("stlname");
                         mnameS = schedRS.getString("stmidname");
                         ssnS = schedRS.getString("stssn");
                         gdS = schedRS.getString("stgrade");
		                 sidnoS = schedRS.getString("stsidno");
        		         teaS = schedRS.getString("sctea");
        		         schnumS = schedRS.getString("scschool");
        	        }
       	            catch(Exception getstuinfoex) {
						try {
							pBar.dispose();
							pBar = null;
						}
						catch(Exception closepbar) {}

       		            System.out.println("in method 'getStusForTeacher', exception getstuinfoex is:  "+getstuinfoex+"");
		                myDialog = new showDialog(this.getContentPane()
						,"Unable to get process the records.\n\nERROR:\n\n"+getstuinfoex
						,true);
		                schedRS = null;
        	            cntV = new Vector(1,1);
        	            return cntV;
    	            }

		            if(cpdS == null) {cpdS = "";}
		            cpdS = cpdS.trim();
                    if(fnameS == null) {fnameS = "";}
                    fnameS = fnameS.trim();
                    if(lnameS == null) {lnameS = "";}
                    lnameS = lnameS.trim();
    			    if(mnameS == null) {mnameS = "";}
        			mnameS = mnameS.trim();
                    if(ssnS == null) {ssnS = "";}
                    ssnS = ssnS.trim();
				    if(gdS == null) {gdS = "";}
                    gdS = gdS.trim();
        			if(teaS == null) {teaS = "";}
        			teaS = teaS.trim();
                    if(sidnoS == null) {sidnoS = "";}
                    sidnoS = sidnoS.trim();
		            if(schnumS == null) {schnumS = "";}
		            schnumS = schnumS.trim();

            		//store the data to the vector
					boolean addstuBool = true;
					// A student is skipped when first, last, middle names and sidno match a row already
					// stored. This check runs only when the class period option is off, so
					// students with several periods collapse to one row. The scan is linear per
					// row, so the cost grows quadratically with the number of rows.
					if(cntV.size() > 0) {
			            try {
                            String cfnameS = "";
			                String clnameS = "";
			                String cmnameS = "";
			                String csidnoS = "";
			                for(int nxtI=0;nxtI<cntV.size();nxtI++) {
			                    Vector tcolsV = new Vector(1,1);
			                    tcolsV = (Vector)cntV.elementAt(nxtI);
			                    if(tcolsV != null) {
			                        cfnameS = tcolsV.elementAt(0).toString();
			                        clnameS = tcolsV.elementAt(1).toString();
                                    cmnameS = tcolsV.elementAt(2).toString();
                                    csidnoS = tcolsV.elementAt(7).toString();
                                }
			                    tcolsV = null;
			                    if(cfnameS == null) {cfnameS = "";}
				                cfnameS = cfnameS.trim();
			                    if(clnameS == null) {clnameS = "";}
				                clnameS = clnameS.trim();
				                if(cmnameS == null) {cmnameS = "";}
                                cmnameS = cmnameS.trim();

								// Matching is by name and sidno, so only rows of the same student
								// are merged when the class period option is
								// off.
								if(!savecpRB.isSelected()&&
				                   cfnameS.equals(fnameS) &&
				                   clnameS.equals(lnameS) &&
				                   cmnameS.equals(mnameS) &&
				                   csidnoS.trim().equals(sidnoS)) {
				                    addstuBool = false;
				                    break;
				                }
			                }
			            }
			            catch(Exception checkexisting) {
				            System.out.println("exception checkexisting is:  "+checkexisting+"");
			            }
			        }

				    try {
						if(addstuBool) {
	    	        		// The element order must match myTblHeadersV: first, last, middle,
	    	        		// SSN, grade, period, teacher, sidno, school. exportTable and the
	    	        		// table model read the fields by these positions.
	    	        		Vector colsV = new Vector(1,1);
		    		        colsV.addElement(fnameS);
	            		    colsV.addElement(lnameS);
               				colsV.addElement(mnameS);
               				colsV.addElement(ssnS);
               				colsV.addElement(gdS);
               				colsV.addElement(cpdS);
               				colsV.addElement(teaS);
               				colsV.addElement(sidnoS);
	                		colsV.addElement(schnumS);
	                		cntV.addElement(colsV);
	                		colsV = null;
						}
            		}
            		catch(Exception getStuSchedEx){
                		System.out.println("exception getStuSchedEx is:  "+getStuSchedEx+"");
          			}

   	            } while (schedRS.next());
			    try {
	    	        pBar.dispose();
    		        pBar = null;
        		}
		        catch(Exception closepbar) {}
			}
			else {
		        String tmsgS = "No results were found for:\n\n"+
			        "Year:  "+selyrS+"\n"+
			        "District:  "+seldistS+"\n";
		        if(!selschnumS.equals("ALL")) {
			        tmsgS = tmsgS+"School:  "+selschnumS+"\n";
		        }
		        else {
		            tmsgS = tmsgS+"School:  "+"ALL SCHOOLS\n";
		        }
		        tmsgS = tmsgS+"Teacher:  "+teaprocS+"\n";
	            tmsgS = tmsgS+"Semester:  "+semesterprocS+"\n";
		        if (savecpRB.isSelected()&&
			        !selcpS.equals("ALL")&&
			        !selcpS.equals("")) {
			        tmsgS = tmsgS+"Class Period:  "+selcpS+"\n";
		        }

				// show the message
				myDialog = new showDialog(this.getContentPane(),tmsgS,true);
            }
        } catch(Exception getStusInfoEx) {
            System.out.println("in 'getStusForTeacher', exception getStusInfoEx is:  "+getStusInfoEx+"");
            System.out.println("unable to get data for section:  "+teaprocS+", district:  "+seldistS+", school:  "+selschnumS+"");
            String procerrS = "Problem found during processing:\n\n"+
		        "Year:  "+selyrS+"\n"+
		        "District:  "+seldistS+"\n";
		    if(!selschnumS.equals("ALL")) {
		        procerrS = procerrS+"School:  "+selschnumS+"\n";
	        }
	        else {
	            procerrS = procerrS+"School:  "+"ALL SCHOOLS\n";
		    }
            if (savecpRB.isSelected()&&
			    !selcpS.equals("ALL")&&
			    !selcpS.equals("")) {
			        procerrS = procerrS+"Class Period:  "+selcpS+"\n";
	        }
			procerrS=procerrS+"\nERROR:\n\n"+getStusInfoEx.toString();
			myDialog = new showDialog(this.getContentPane(),procerrS,true);


        }
        schedRS = null;
        return cntV;
    }


    /**
     * createTeasVector method
     *
     * create a Vector containing all students for the
     * selected teacher(s).
     *
     * @param teasRS ResultSet containing the teachers
     * @param cont Container for this screen
     * @param setSelBool boolean not used
     * @return Vector a vector containing all the students
     */
    Vector createTeasVector(ResultSet teasRS, Container cont, boolean setSelBool) {
        // The teacher result set and flag are not used here; all students come from a single query
        // using the current setup fields.
        Vector countsV = new Vector(1,1);
        try {
        	String teaS = "";
            int currRecI = 0;

            countsV = getStusForTeacher();

        }
        catch(Exception createVectEx) {
            System.out.println("in 'createTeasVector', exception createVectEx is:  "+createVectEx+"");
            System.out.println("unable to create a vector from teasRS");
            myDialog = new showDialog(cont,"Unable to store teachers to place on the screen",true);
            countsV = null;
        }
        return countsV;
    }   //end createTeasVector


    /**
     * createBlankTable method
     *
     * create a blank table with the current headers and
     * display it on the screen
     *
     * No parameters
     */
    void createBlankTable() {
        try {

            //create the table
            Vector colsV = new Vector(1,1);
            Vector blankTableV = new Vector(1,1);

            //add blank rows
            colsV = new Vector(1, 1);
            for (int y = 0; y < myTblHeadersV.size(); y++) {
                colsV.addElement("");
            }
            blankTableV.addElement(colsV);

            //set the data vector to the tables
            createScreensTable(blankTableV);

        }
        catch(Exception clearScnEx) {
            System.out.println("in 'createBlankTable', Exception clearScnEx is:  "+clearScnEx+"");
        }
    } //END createBlankTable


    /**
     * createScreensTable method
     *
     * create the screen's table
     *
     * Remove the current tables (if any) and create
     * a table to be displayed on the screen.
     *
     * tablesInfoV contains the rows&columns to be put into the
     * table.  The headers for the table are located in
     * 'myTblHeadersV'
     *
     * @param tablesInfoV Vector contains the rows&columns of the table
     */
    void createScreensTable(Vector tablesInfoV) {
        try {
            //remove the current table
            try {
                myTablePanel.remove(myTblScroll);
             }
            catch(Exception scrollRmEx){}

            //clear the table of rows and columns
            myTable.removeAll();

            //revalidate and repaint the panel so that when a new table is created
            //the user will not see the old table
            myTablePanel.revalidate();
            myTablePanel.repaint();

            //create the table
            resoM = new scCommDelRosterModel(tablesInfoV,myTblHeadersV,tablesInfoV.size(), myTblHeadersV.size());

            tableSorter = new scTableSorter(resoM);
            myTable = new JTable(tableSorter);
            tableSorter.setTableHeader(myTable.getTableHeader());

            JTableHeader rostertblHeader = tableSorter.getTableHeader();
            rostertblHeader.addMouseListener(new MouseAdapter() {
                public void mouseReleased(MouseEvent me) {
                    try {
                        //get the column number that the user selected
                        Point curpoint = me.getPoint();
                        int rosterselcolselI = tableSorter.getTableHeader().columnAtPoint(curpoint);

                        // reset the sorting of the first column when it is clicked
                        if (rosterselcolselI == 0) {
                            tableSorter.editing = true;
                            tableSorter.setSortingStatus(0, 0);
                            tableSorter.editing = false;
                        }
                    }
                    catch(Exception rostselheadclickerr) {
                        System.out.println("exception rostselheadclickerr is:  "+rostselheadclickerr.toString()+"");
                        rostselheadclickerr.printStackTrace();
                    }
                }
            });


            try {
                ExcelAdapter myAd = new ExcelAdapter(myTable);
            }
            catch(Exception setexceladapter) {
                System.out.println("exception setexceladapter is:  "+setexceladapter+"");
                new showDialog(this.getContentPane(),
                "Unable to attach the Excel Adapter to the\n"+
                "screen's table.\n\nERROR:\n\n"+
                setexceladapter.toString(),true);
            }

            // prevent moving columns around
			myTable.getTableHeader().setReorderingAllowed(false);

			// set single interval selection for the table
			myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

			// These calls have no effect on the table.
			myTable.getColumnModel();
			myTable.getSelectionModel();
			myTable.getSelectionModel();

			// resize mode of the table
			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			//set the scrollpane for the table
			myTblScroll = new JScrollPane(myTable,JScrollPane.
			VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		    setColumnSizesTips();

			// set the preffered viewport size
			int colwidthsI = 0;
			try {
			    for (int ncolI=0;ncolI<myTable.getModel().getColumnCount();ncolI++) {
			        int wI = myTable.getColumnModel().getColumn(ncolI).getWidth();
			        colwidthsI = colwidthsI + wI;
			    }
			}
			catch(Exception getcolwidths) {
			    System.out.println("in method 'createScreensTable', exception 'getcolwidths' is:  "+getcolwidths.toString()+"");
			}

			// The viewport is at least 375 pixels wide and always 375 pixels high.
			if(colwidthsI < 375) {
				colwidthsI = 375;
			}
            myTable.setPreferredScrollableViewportSize(new Dimension(colwidthsI,375));

            //add the scrollpane
            myTablePanel.add(myTblScroll);

            //revalidte and repaint the screen
            myTablePanel.revalidate();
            myTablePanel.repaint();

        }
        catch(Exception allEx) {
            System.out.println("in 'createScreensTable', exception allEx is: "+allEx+"");
            myDialog = new showDialog(this.getContentPane(),"Unable to show the class roster table",true);
        }
    }
	//END createScreensTable



   /**
     *
     * set the column sizes including an informative popup which will tell the user
     * information about the column
     */
    public void setColumnSizesTips() {

        try {

           /* in this method, this table's view columns are being used, so the numbers are in UI format and must be
             converted to MODEL format for underlying purposes */

            TableColumn column = null;

            // create renderer for tooltip
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

            // create a component for determining preferred column widths
            Component comp = null;

            // create temp spots for header and cell widths
            int headerWidth = 0;
            int cellWidth = 0;

            int numCols = myTable.getModel().getColumnCount();

            //fit the columns starting at the first column
            myTable.sizeColumnsToFit(0);

            //loop through all the columns setting the following
            for (int ii=0; ii < numCols; ii++) {

               //get a specific column
               column = myTable.getColumnModel().getColumn(ii);
               if (column != null) {

                  renderer = new DefaultTableCellRenderer();

                  // Matching is by header name against model indexes. getColNumByHeadName returns
                  // view positions, which match model indexes only because column reordering is
                  // turned off.
                  if (column.getModelIndex() == getColNumByHeadName("First Name")) {
                      column.setMinWidth(0);
                      column.setMaxWidth(300);
                      column.setPreferredWidth(125);
                      column.setWidth(125);
                      renderer.setToolTipText("Student`s first name");
                      column.setCellRenderer(renderer);
                  }
                  else if (column.getModelIndex() == getColNumByHeadName("Last Name")) {
                      column.setMinWidth(0);
                      column.setMaxWidth(300);
                      column.setPreferredWidth(125);
                      column.setWidth(125);
                      renderer.setToolTipText("Student`s last name");
                      column.setCellRenderer(renderer);
                  }
                  else if (column.getModelIndex() == getColNumByHeadName("Middle Name")) {
                      column.setMinWidth(0);
                      column.setMaxWidth(300);
                      column.setPreferredWidth(125);
                      column.setWidth(125);
                      renderer.setToolTipText("Student`s middle name");
                      column.setCellRenderer(renderer);
                  }
                  else if (column.getModelIndex() == getColNumByHeadName("Student SSN")) {
                      column.setMinWidth(0);
                      column.setMaxWidth(300);
		      			// needed to erase the selected columns
		      			if(savessnRB.isSelected()) {
							column.setPreferredWidth(90);
	                  		column.setWidth(90);
						}
						else {
							column.setPreferredWidth(0);
	                  		column.setWidth(0);
						}
                      renderer.setToolTipText("Student`s social security number");
                      column.setCellRenderer(renderer);
                  }
                  // needed to erase the selected columns
                  else if (column.getModelIndex() == getColNumByHeadName("CP")) {
                      column.setMinWidth(0);
                      column.setMaxWidth(300);
		      			// needed to erase the selected columns
		      			if(savecpRB.isSelected()) {
							column.setPreferredWidth(30);
	                  		column.setWidth(30);
						}
						else {
							column.setPreferredWidth(0);
	                  		column.setWidth(0);
						}
                      renderer.setToolTipText("Class period");
                      column.setCellRenderer(renderer);
                  }
                  // needed to erase the selected columns
                  else if (column.getModelIndex() == getColNumByHeadName("GD")) {
                      column.setMinWidth(0);
                      column.setMaxWidth(300);
		      			// needed to erase the selected columns
		      			if(savegdRB.isSelected()) {
							column.setPreferredWidth(30);
	                  		column.setWidth(30);
						}
						else {
							column.setPreferredWidth(0);
	                  		column.setWidth(0);
						}
                      renderer.setToolTipText("Student`s grade level for year "+schoolYearS);
                      column.setCellRenderer(renderer);
                  }
                  // needed to erase the selected columns
                  else if (column.getModelIndex() == getColNumByHeadName("Tea")) {
                      column.setMinWidth(0);
                      column.setMaxWidth(300);
		      			// needed to erase the selected columns
		      			if(saveteanameRB.isSelected()) {
	                  		column.setPreferredWidth(125);
              		    	column.setWidth(125);
					    }
						else {
							column.setPreferredWidth(0);
	                  		column.setWidth(0);
					    }
                      renderer.setToolTipText("Teacher name student scheduled to");
                      column.setCellRenderer(renderer);
                  }
                  // needed to erase the selected columns
                  else if (column.getModelIndex() == getColNumByHeadName("Sidno")) {
                      column.setMinWidth(0);
                      column.setMaxWidth(300);
		      			// needed to erase the selected columns
		      			if(savesidnoRB.isSelected()){
	                  		column.setPreferredWidth(60);
                  		    column.setWidth(60);
						}
						else {
							column.setPreferredWidth(0);
	                  		column.setWidth(0);
						}
                      renderer.setToolTipText("Student`s student identification number");
                      column.setCellRenderer(renderer);
                  }

				  else if (column.getModelIndex() == getColNumByHeadName("Sch")) {
                      column.setMinWidth(0);
                      column.setMaxWidth(300);
	                  column.setPreferredWidth(60);
                  	  column.setWidth(60);
                      renderer.setToolTipText("Student's school number");
                      column.setCellRenderer(renderer);
                  }

               } //end if column is not null
            } //end for each column
        } //end of try
        catch (Exception e) {
           System.out.println("In 'setColumnSizes' Exception e is:'" + e);
           System.out.println("Table's columns will NOT be sized");
        } //end of 'try else' catch
    } //end of setColumnSizes method

	/**
     * getColNumByHeadName method
     * <p>
     * Get the column number from the column name
     * @param headerS String column heading to get in the table
     * @return int column number (-1 if no match found)
     */
    int getColNumByHeadName(String headerS) {
        try {
	        if (headerS == null) {
	            headerS = "";
	        }
	        headerS = headerS.trim();
     	    if(!headerS.equals("")) {
        	    try {
            	    //get the column names in the table
                	int nextCol = 0;
	                if (myTable.getColumnCount()>0) {
    	                for (nextCol=0;nextCol<myTable.getColumnCount();nextCol++) {
        	                String nextHeaderS = myTable.getColumnName(nextCol);
            	            if (nextHeaderS == null) {
                	            nextHeaderS = "";
                    	    }
	                        nextHeaderS = nextHeaderS.trim();
                    	    if (nextHeaderS.equals(headerS)) {
                        	    return nextCol;
                    	    }
                	    }
	                    //no match found
    	                System.out.println("No matching column was found in " +
   					 		"method 'getColNumByHeadName' of 'stMilitaryInfoReport', returning -1:");
                        return -1;
                	}
                	//no columns in the table
                	return -1;
				} catch (Exception ee1) {
					System.out.println("Unable to process the HeaderTable " +
					       "in method 'getColNumByHeadName' of 'stMilitaryInfoReport', " +
					       "returning -1:\n exception is: \n" + ee1);
					return -1;
				}
			}
			//String is all blank chars, return -1
			else {
				return -1;
			}

		} catch (Exception ee) {
			System.out.println("Unable to get the column number in " +
			    "method 'getColNumByHeadName' of 'stMilitaryInfoReport', " +
			    "returning -1:\n exception is: \n" + ee);
			return -1;
		}
    }

    /**
     *
     * return a populated vector containing the school years for
     * this program's use
     *
     * @return Vector vector containing school years
     */
    Vector getYears() {
        Vector yrsV = new Vector(1, 1);

        boolean useNextYrBool = false;

        // The year text is expected to start with two digits. For example, "0809" gives 8, which
        // is below 12, so it becomes 108 (treated as the next century) and then 106 after
        // subtracting 2. A shorter or non-numeric year throws here.
        int lastyr = Integer.parseInt(saveYrS.substring(0,2));

        // move years below 12 into the next century
        if (lastyr < 12) {
            lastyr = lastyr+100;
        }

        // The list starts two years back and covers four years, so for "0809" it holds 0607, 0708,
        // 0809 and 0910.
        lastyr=lastyr-2;

        // create the vector of school years
        for (int yearIdxI=0;yearIdxI<4;yearIdxI++){

          //get this year
          if (lastyr>=100){
              lastyr=lastyr-100;
          }

          String stuyear = Integer.toString(lastyr);

          int yearLen = stuyear.length();
          // Each half is left-padded to two digits, so 6 becomes "06".
          for(int padI=yearLen;padI<2;padI++) {
             stuyear = "0"+stuyear;
          }

          //get the next year
          int nextyr=lastyr+1;

          if (nextyr>=100){
              nextyr=nextyr-100;
          }

          String stunyear = Integer.toString(nextyr);

          yearLen = stunyear.length();
          for(int padI=yearLen;padI<2;padI++) {
             stunyear = "0"+stunyear;
          }

          // combine this year into a class year
          stuyear = stuyear+stunyear;
          if (stuyear == null) {stuyear = "";}
          stuyear = stuyear.trim();
          yrsV.addElement(stuyear);

          // advance to the next year
          lastyr++;
        }

        // return the vector
        return yrsV;
    }


    /**
     *
     * set the value into the combo if it matches a vlue in the combo's list
     * otherwise set it to the first value of the combo
     *
     * @param myCombo JComboBox set the value into this box
     * @param setValueS String to set this String into the box
     */
    void setComboValue(PAMSComboBox myCombo, String setValueS) {

        try {

            int nxtNdexI = -1;
            String tmpValS = "";
            boolean matchFoundBool = false;


            // Items are compared using only the text before the first space, so "123 - Name"
            // matches "123". When nothing matches, the index runs one past the last item and is
            // then reset to 0, selecting the first item.
            do {
                // advance each pass
                nxtNdexI++;

                // if still in the box
                if (nxtNdexI<myCombo.getItemCount()) {

                    // get string
                    tmpValS = (String)myCombo.getItemAt(nxtNdexI);

                    if (tmpValS == null) {tmpValS = "";}
                    tmpValS = tmpValS.trim();

                    // check for extra information after a space
                    int spaceLocI = -1;
                    spaceLocI = tmpValS.indexOf(" ",0);
                    if (spaceLocI > -1) {
                        tmpValS = tmpValS.substring(0,spaceLocI);
                    }

                    if (tmpValS.equals(setValueS)) {
                        matchFoundBool = true;
                    }

                }
                // no match was found
                else {
                    matchFoundBool = true;
                }

            // if no match was found, keep trying until they are exhausted
            } while(!matchFoundBool);

            if (nxtNdexI<0) {
                nxtNdexI = 0;
            }

            // set this 'last' valid value
            if (nxtNdexI>myCombo.getItemCount()-1) {
                nxtNdexI = 0;
            }

            // set the index --- if a problem arrrises, just set the 1st item into combo
            try {
                myCombo.setSelectedIndex(nxtNdexI);
            }
            catch(Exception setComboEx) {

                System.out.println("setting combo error nxtNdexI is:  "+nxtNdexI);
                myCombo.setSelectedIndex(0);
            }

        }
        catch(Exception setComboEx) {

            try {
                myCombo.setSelectedIndex(0);
            }
            catch(Exception vendsetEx) {
                System.out.println("unable to correctly set the combo in the setup's combo box");
            }
        }
    } // end  idx setComboValue



    /**
     * getVersion method
     *
     * get the class' version.
     *
     * @return String with the class's version
     */
    String getVersion() {
        // The version text is shown in the frame title.
        return "v06.09.10.1 MLM";
    }


	/**
     *
     * This method will be called when the user selects to run
	 * based upon the information in the setup screen.
     *
     */
    public void startselection( ) {
        try {
			// close the old thread
			if (myThread != null) {
				try {
	    	    	// Clearing the reference does not stop a running thread; an earlier selection
	    	    	// can still finish and replace the table.
	    	    	myThread = null;
				}
				catch(Exception stopoldthreadex) {}
			}

			// start the new thread
            myThread = new Thread(this);
            myThread.start();

        }
        catch(Exception threadStartEx) {
            System.out.println("in 'start()', exception threadStartEx is:  "+threadStartEx+"");
        }
    }


	/**
     *
     * stop this thread
     *
     * No parameters -- only called by this class
     */
    public void stopselection() {
        try {
            //stop the thread here
            myThread = null;
        } catch(Exception threadStopEx) {
                System.out.println("in 'stopselection()', exception threadStopEx is:  "+threadStopEx+"");
                System.out.println("possible that the thread is still active");
        }
    }



    /**
     * run method
     *
     * This method is the "acutal" thread that executes
     * when the thread is started.  It is also the method
     * that is run when the thread is refreshing the data
     *
     * No parameters
     */
    public void run() {

    	try {

            // This runs off the Swing event thread, yet it builds dialogs and replaces the table.
            tmpV = createTeasVector(teasRS, this.getContentPane(),false);
            if(tmpV != null) {
                if(tmpV.size() > 0) {
	                createScreensTable(tmpV);
                }
                else {
	                createBlankTable();
                }
            }
            else {
                createBlankTable();
            }

    	}
    	catch(Exception selandprocex) {
        	System.out.println("exception selandprocex is:  "+selandprocex+"");
        	new showDialog(thisFrame.getContentPane(),
		                   "Problem processing.\n\nERROR:\n\n"+selandprocex,true);
    	}

		// stopselection only clears myThread once the work is done.
		stopselection();

    }		//end of 'run()'


	   Vector getDists() {
      Vector distV = new Vector(1, 1);
      try {
      		String myyrS = "";
			try {
	    		myyrS = yrCombo.getSelectedItem().toString();
			}
	    	catch(Exception getselyr) {
        		getselyr.printStackTrace();
        	}

           if (myyrS == null){myyrS = "";}
           myyrS = myyrS.trim();

           String nextSchNumS = "";
           String nextSchNameS = "";
           String mDistS = "";
           String queryS = "select distinct spdistrict from sponsor";
           if (!myyrS.equals("")){
               queryS = queryS+" where spyear=? ";
           }
           ResultSet resSysfileRS = null;
                try{
                    PreparedStatement ps = dl.prepareStatement(queryS,false);
                    if (!myyrS.equals("")){
                        ps.setString(1, myyrS);
                    }
                    resSysfileRS = ps.executeQuery();
                }
           catch(Exception rsEx){
               myDialog = new showDialog(thisPane,
               "Unable to get districts from the sponsor file.\n"+
               "Problem with the query.\n"+
               "Contact your system administrator !!!");
               System.out.println("rsEx is: "+rsEx+ " - in 'getDists'");
               System.out.println("queryS is: "+queryS);
               return distV;
           }
           try{
               if(resSysfileRS != null && resSysfileRS.first()) {
                  do {
                      mDistS = resSysfileRS.getString("spdistrict");
                      if (mDistS == null) {mDistS = "";}
                      mDistS = mDistS.trim();
                      // Unless the login school is "700", only the login's own district is
                      // offered.
                      if(!origSchoolS.equals("700")) {
                          if (mDistS.equals(origDistrictS)) {
			                  distV.addElement(mDistS);
                          }
                      }
                      else {
                          distV.addElement(mDistS);
                      }
                   } while(resSysfileRS.next());
               }
           }
           catch (Exception processRSEx){
               myDialog = new showDialog(thisPane,
                "Unable to get districts for selection.\n"+
		       "Contact your system administrator !!!");
		       System.out.println("processRSEx is: "+processRSEx+" - in 'getDists'");
            }
       }
       catch(Exception e){
           myDialog = new showDialog(thisPane,
           "Unable to get district numbers.\n"+
           "Contact your system administrator !!!");
           System.out.println("Exception e is: "+e+" in - getDists");
     }
     return distV;
   }//end of 'getDists()' method

   Vector getSchools(){
       Vector schoolsV = new Vector(1, 1);
       try {
       		// "ALL" is the first school entry only when the login school is blank or "700".
       		if(origSchoolS.equals("")||origSchoolS.equals("700")) {
       			schoolsV.addElement("ALL");
       		}
       		String yrS = "";
       		String distfS = "";
			try {
	    		yrS = yrCombo.getSelectedItem().toString();
			}
	    	catch(Exception getselyr) {
        		getselyr.printStackTrace();
        	}
			try {
	    		distfS = distCombo.getSelectedItem().toString();
			}
	    	catch(Exception getselfdist) {
        		getselfdist.printStackTrace();
        	}
       		if (yrS==null){yrS = "";}
       		yrS = yrS.trim();
       		if (distfS==null){distfS = "";}
       		distfS = distfS.trim();

           String nextSchNumS = "";
           String nextSchNameS = "";
           String ndistS;

           String queryS = "select distinct spdistrict,spschool,spname from sponsor ";
           if(!yrS.equals("")) {
				queryS=queryS+"where spyear = ? ";
		   }
		   if(!distfS.equals("")) {
				// The district condition joins with "and" only when the year clause already added
				// "where"; the parameter index moves forward the same way.
				if(queryS.contains("where")) {
					queryS=queryS+"and ";
				}
				else {
					queryS=queryS+"where ";
				}
				queryS=queryS+"spdistrict = ? ";
		   }

		   queryS = queryS+" order by spschool";

           ResultSet resSponsorRdbRS = null;
           try{
               PreparedStatement ps = dl.prepareStatement(queryS, false);
               int nxtdxI = 1;
               if(!yrS.equals("")) {
                   ps.setString(nxtdxI, yrS);
                   nxtdxI++;
               }
               if(!distfS.equals("")) {
                   ps.setString(nxtdxI, distfS);
               }
               resSponsorRdbRS = ps.executeQuery();
           }
	       catch(Exception rsEx){
	           myDialog = new showDialog(setupDial.getContentPane(),
	    	   "Unable to get school from sponsor file.\n"+
		       "Problem with the query.\n"+
		       "Contact your system administrator !!!");
		       System.out.println("rsEx is: "+rsEx+ " - in 'getSchools'");
		       System.out.println("queryS is: "+queryS);
	           return schoolsV;
    	   }
           try{
               if(resSponsorRdbRS != null && resSponsorRdbRS.first()) {
                  do {
	              	  ndistS = resSponsorRdbRS.getString("spdistrict");
	              	  if (ndistS == null) {ndistS = "";}
	              	  ndistS = ndistS.trim();

	                  nextSchNumS = resSponsorRdbRS.getString("spschool");
	                  if (nextSchNumS == null) {nextSchNumS = "";}
                      nextSchNumS = nextSchNumS.trim();

                      nextSchNameS = resSponsorRdbRS.getString("spname");
                      if (nextSchNameS == null) {nextSchNameS = "";}
                      nextSchNameS = nextSchNameS.trim();

					  // Schools without a number or a name are dropped; each entry reads "number -
					  // name", and later code keeps only the text before the first space.
					  if(!nextSchNumS.equals("") &&
						 !nextSchNameS.equals("")) {
			              // Logins other than "700" see only their own school, and only within
			              // their own district.
			              if(!origSchoolS.equals("700")) {
				              if(nextSchNumS.equals(origSchoolS)&&
				                 ndistS.equals(origDistrictS)) {
			                  	  schoolsV.addElement(nextSchNumS+" - "+nextSchNameS);
				              }
			              }
			              else {
		                  	  schoolsV.addElement(nextSchNumS+" - "+nextSchNameS);
			              }
					  }
                   } while(resSponsorRdbRS.next());
               }
           }
           catch (Exception processRSEx){
               myDialog = new showDialog(setupDial.getContentPane(),
               "Unable to get schools for selection.\n"+
		       "Contact your system administrator !!!");
		       System.out.println("processRSEx is: "+processRSEx+" - in 'getSchools'");
           }
       }
       catch(Exception e){
           myDialog = new showDialog(setupDial.getContentPane(),
           "Unable to get school numbers.\n"+
           "Contact your system administrator !!!");
           System.out.println("Exception e is: "+e+" in - getSchools");
      }

      if(schoolsV == null) schoolsV = new Vector(1, 1);
      return schoolsV;
   }//end of 'getSchools()' method


   /**
	 * refreshdistcombos method
	 *
	 * refresh the district combo box
	 *
     */
    void refreshdistcombos() {

        try {
            Vector distsV = getDists();
            if(distsV == null) {distsV = new Vector(1,1);}
            if(distCombo != null) {
                try {
                    distCombo.removeAllItems();
                }
                catch(Exception clearoldboxlist) {
                    System.out.println("in method 'refreshdistcombos()', exception clearoldboxlist is:  "+clearoldboxlist.toString()+"");
                }
            }
            String distnoS = "";
            for(int tI=0;tI<distsV.size();tI++) {
                distnoS = distsV.elementAt(tI).toString();
                if(distnoS == null) {distnoS = "";}
                distnoS = distnoS.trim();
                if(!distnoS.equals("")) {
	                // Districts are filtered again here by the same rule getDists applies.
	                if(origSchoolS.equals("700")||distnoS.equals(origDistrictS)) {
                        distCombo.addItem(distnoS);
	                }
	            }

            }

            // select the default
			try {
				if(!origDistrictS.equals("")) {
                    distCombo.setSelectedItem(origDistrictS);
				}
				else {
                    distCombo.setSelectedIndex(0);
				}
			}
			catch(Exception seldefnew) {
       		  System.out.println("in method 'refreshdistcombos(), exception seldefnew is:  "+seldefnew.toString()+"");
			}

			distCombo.repaint();
        }
        catch(Exception refredstbox) {
       		System.out.println("in method 'refreshdistcombos', exception refredstbox is:  "+refredstbox.toString()+"");
        }
    }

    /**
	 * refreshschcombos method
	 *
	 * refresh the school combo box
	 *
     */
    void refreshschcombos() {

        try {
            Vector tschsV = new Vector(1,1);
            tschsV = getSchools();
            if(tschsV == null) {tschsV = new Vector(1,1);}
            // An empty list gets one blank entry, so the combo is never empty; the blank is then
            // filtered out below.
            if(tschsV.size() <1) {tschsV.addElement("");}
            if(schoolCombo != null) {
                try {
                    schoolCombo.removeAllItems();
                }
                catch(Exception clearoldboxlist) {
                    System.out.println("in method 'refreshschcombos', exception clearoldboxlist is:  "+clearoldboxlist.toString()+"");
                }
            }

     		String schnonameS = "";
     		String selschnonameS = "";
     		String schnoS = "";
            for(int tI=0;tI<tschsV.size();tI++) {
                schnonameS = tschsV.elementAt(tI).toString();
                if(schnonameS == null) {schnonameS = "";}
                schnonameS = schnonameS.trim();

                schnoS = schnonameS;
                int spaceLocI = schnonameS.indexOf(" ",0);
                if (spaceLocI > -1) {
                    schnoS = schnoS.substring(0,spaceLocI);
                }

                if(!schnoS.equals("")) {
	                if(origSchoolS.equals("700")||schnoS.equals(origSchoolS)) {
						schoolCombo.addItem(schnonameS);

						// A "700" login defaults to school 700 when it is listed; any other login
						// defaults to its only school.
						if(origSchoolS.equals("700") &&  schnoS.equals("700")) {
							selschnonameS = schnonameS;
						}
						else {
							if(!origSchoolS.equals("700")) {
								selschnonameS = schnonameS;
							}
						}
	                }
	            }
            }

    		try {
		        if(!selschnonameS.equals("")) {
					setComboValue(schoolCombo,selschnonameS);
    		    }
    		    else {
			        schoolCombo.setSelectedIndex(0);
                }
			}
			catch(Exception seldefnew) {
     		  System.out.println("in method 'refreshschcombos, exception seldefnew is:  "+seldefnew.toString()+"");
			}

            schoolCombo.repaint();
        }
        catch(Exception refreschbox) {
       		System.out.println("in method 'refreshschcombos', exception refreschbox is:  "+refreschbox.toString()+"");
       		System.out.println("was trying to fresh the school box since the user");
       		System.out.println("changed the year or district");
       }
    }


	/**
     * closeAll method
     *
     * do cleanup processing on the class level objects
     * used in this class
     */
    void closeAll() {
        try {
            //close the resultset
            try {
                // teasRS may be null here; the exception is caught and the rest of the cleanup
                // still runs.
                teasRS.close();
                teasRS = null;
            }
            catch(Exception closeteasRS){
                System.out.println("unable to close resultset 'teasRS'");
            }

			try {
		  		System.out.println("killing the thread myThread");
				myThread = null;
			}
			catch(Exception killmythreadex) {}

            // After this, the frame's fields are null, so any listener that fires later will
            // throw. Callers hide and dispose the frame right after calling it.
            savessnRB = null;
			savegdRB = null;
			saveteanameRB = null;
			savesidnoRB = null;
			savecpRB = null;
            chooser = null;
            stuframe = null;
            activeCB = null;
            teaprocS = null;
            semesterprocS = null;
            classpdprocS = null;
            tableSorter = null;
            currDateS = null;
            asOfDateS = null;
            asOfDateT = null;
            resoM = null;
            myTblHeadersV = null;
            panelbg = null;
            yellowColor = null;
            greenColor = null;
            setupB = null;
            helpB = null;
            termsB = null;
            quitB = null;
            exportB = null;
            myDialog = null;
            myTblScroll = null;
            myTable = null;
            schoolNumberS = null;
            schoolYearS = null;
            schoolDistrictS = null;
            schoolNameS = null;
            saveYrS = null;
            Permit = null;
            origSchoolS = null;
            origDistrictS = null;
            rosterLabel = null;
            mainPanel = null;
            topPanel = null;
            myTablePanel = null;
            botPanel = null;
            mainButtonPanel = null;
            mainsetupPanel = null;
            yrCombo = null;
            distCombo = null;
            schoolCombo = null;
            classpdCombo = null;
            semeCombo = null;
            teaCombo = null;
            yearLabel = null;
            distLabel = null;
            schoolLabel = null;
            teaLabel = null;
            tmpV = null;
        }
        catch(Exception closeallobjectserr) {
            System.out.println("exception closeallobjectserr is:  "+closeallobjectserr+"");
        }
    }


    class progress extends JDialog {
        // Progress bar class
        // This shows graphically how much of the process has been completed
        public JProgressBar bar;
        /**
         * The parent frame's position and size are read, so parent cannot be null.
         */
        public Label label;
        Frame parentFr;

        public progress (java.awt.Frame parent, String head, int size, String begining) {
            super(parent, head, false);
        try {
          parentFr = parent;
          setBackground (Color.lightGray);

          GridBagLayout gb_lay = new GridBagLayout();
          GridBagConstraints gb_con = new GridBagConstraints();
          gb_con.weightx = 1.;
          gb_con.weighty = 1.;
          gb_con.gridx = 0;
          gb_con.fill = GridBagConstraints.HORIZONTAL ;
          gb_con.anchor = GridBagConstraints.CENTER;

          getContentPane().setLayout(gb_lay);
          label = new Label(begining);
          label.setFont (new Font ("Helvetica", Font.BOLD, 18));
          bar = new JProgressBar();
          bar.setMinimum( 0 );
          bar.setMaximum(size);
          bar.setValue(0);
          bar.setOrientation(JProgressBar.HORIZONTAL);

          gb_lay.setConstraints(label, gb_con);
          getContentPane().add(label);

          gb_con.gridy = 1;
          gb_lay.setConstraints(bar,    gb_con);
          getContentPane().add(bar);

          pack();
          setSize(getPreferredSize().width+100,getPreferredSize().height+20);

          // The dialog is centred on the parent frame. Its caller then moves it to a fixed
          // position.
          int x = parent.getLocation().x + parent.getSize().width/2 - getSize().width/2;
          int y = parent.getLocation().y + parent.getSize().height/2 - getSize().height/2;
          setLocation(x,y);

          setVisible( true );
        }
        catch(Exception genprogressex) {
	        System.out.println("in progress class, exception genprogressex is:  "+genprogressex+"");
        }
      }
    } //end progress


    class scCommDelRosterModel extends AbstractTableModel {

        public scCommDelRosterModel(Vector dataSource, Vector headers,int numTableRows, int numTableCols) {
            //set this data
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }

        public boolean isCellEditable(int row, int col) {
            return false;
        }


        public int getRowCount() {
            return numRowsI;
        }


        public int getColumnCount() {
            return numColsI;
        }


        public Object getValueAt(int row, int col) {
            // Each row is a Vector in the header order; a short row throws here.
            return ((Vector) obj.elementAt(row)).elementAt(col);
        }

        /*  setValueAt
        *
        * @param myRowVectorV Object the new row vector
        * @param myRowI int
        * @param myColI int
        *
        */
        public void setValueAt(Object myRowVectorV, int myRowI, int myColI){
            try {
                Vector myRowV = new Vector(1,1);
                myRowV = (Vector)myRowVectorV;

                //place the current rows data to the vector
                obj.setElementAt(myRowV, myRowI);

                // notify listeners that the data has changed
                try{
                   fireTableRowsUpdated(myRowI, myRowI);
                }catch(Exception e){System.out.println(e);
                    System.out.println("Exception in 'setValueAt' of 'scCommDelRoster'. Unable to change table");

                }
            }
            catch(Exception setValueEx) {
                System.out.println("in method 'setValueAt' of model for tea table, exception setValueEx is:  "+setValueEx+"");
            }
        }   //setValueAt

        public Class getColumnClass(int col) {
            Class returnClass = String.class;
            return returnClass;
        }


        public String getColumnName(int col) {
            String s = (String)h.get(col);
            if(MiscFunctions.isEmptyOrNull(s)) s = "";
            return s;
        }


        Vector obj = new Vector(1, 1);
        Vector h = new Vector(1, 1);
        int numRowsI;
        int numColsI;
    }

	Vector buildClassPeriods() {
		Vector cpV = new Vector(1,1);
		try {
	        reMastEditorLogic relMast = new reMastEditorLogic(master.getConnection());
    		cpPD = relMast.getClass99Periods();
	        java.util.Vector cV  = cpPD.get_ROWS();
            if(cV == null) cV = new java.util.Vector(1,1);
            for(int cI=0;cI<cV.size();cI++) {
				// The row is read again through get_ROWS() on each pass, not taken from cV.
				cpV.addElement(cpPD.get_ROWS().elementAt(cI).toString());
	        }
		}
		catch( Exception buildcps ) {
       		buildcps.printStackTrace();
   		}
		return cpV;
	}

}
