package pams.sis;
import PamsCoreLib.misc.PamsColor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSLabel;
import pams.misc.manualReader;
import pams.misc.secadd;
import pams.sped.miscIsJsped;
import pams.ui.UIButton;

/**
 * This is the main frame of the conversion utility. It gathers setup through setupDialog, then
 * writes the SIS file in a LongTask, with a Swing Timer updating the progress bar. Security mode
 * can block construction entirely.
 */
public class siSISState extends JFrame implements Runnable
{
    private boolean debug = false;
    private boolean exit = false;
    private myProgressBar sisprogressBar;
    private Master m = null;
    private Container contentPane = null;
    private ResultSet rs010 = null;
    private ResultSet rs040 = null;
    private ResultSet rs090 = null;
    private ResultSet rs110 = null;
    private Vector diexpdateV = new Vector(1,1);
    private manualReader mr = new manualReader();
    private setupDialog setupDLG;
    private java.io.BufferedWriter outPutFile;
    private static SimpleDateFormat yyyymmdd = new SimpleDateFormat ("yyyy-MM-dd");
    private JPanel headerPNL = new JPanel(new GridLayout(2,1));
    private JPanel headerTopPNL = new JPanel(new FlowLayout(FlowLayout.CENTER));
    private JPanel headerBtmPNL = new JPanel(new GridLayout(1,3,30,15));
    private JPanel centerPNL = new JPanel(new GridLayout(1,2,20,20));
    private JPanel setupPNL = new JPanel(new BorderLayout(15,25));
    private JPanel transTypePNL = new JPanel(new FlowLayout());
    private JPanel reportsPNL = new JPanel(new GridLayout(4,1));
    private JPanel startProgPNL = new JPanel(new FlowLayout());
    private JPanel outputPNL = new JPanel(new BorderLayout());
    private JPanel recordsRunPNL = new JPanel(new FlowLayout());
    private JPanel instructionPNL = new JPanel(new BorderLayout());
    private JPanel buttonPNL = new JPanel(new FlowLayout());
    private UIButton quitBTN = new UIButton("  Quit  ", PamsColor.REQUIRED);
    private UIButton setupBTN = new UIButton(" Setup ", PamsColor.REQUIRED);
    private UIButton helpBTN = new UIButton(" Help ", PamsColor.REQUIRED);
    private UIButton summary1BTN = new UIButton("Enrollment Reports", PamsColor.CORAL);
    private UIButton summaryBTN = new UIButton("Discipline Reports", PamsColor.CORAL);
    private UIButton termsBTN = new UIButton(" Terms ", PamsColor.REQUIRED);
    private JLabel districtLBL = new JLabel("District Code: Setup");
    private JLabel yearLBL = new JLabel("Session: Setup");
    private JLabel asOfLBL = new JLabel("As-Of-Date: Setup");
    private JLabel titleLBL = new JLabel("JPAMS-to-SIS Conversion Utility");
    private JLabel recordsRunLBL = new JLabel("Enter Setup Information.");
    private Color darkRedColor = new Color(204, 0, 51);
    private Color greenColor = new Color(215, 227, 227);
    private Color newGreen = new Color(112, 160, 160);
    private Color mediumGreen = new Color(108, 255, 146);
    private Color peach = new Color(172, 200, 200);
    private String beginningDate = "";
    private String todayDate = "";
    private String SET_UP_SAVE = "";
    /**
     * Indices 0 to 2 are the transaction types and 3 to 6 are the reports. Sizes and listeners
     * assume exactly 7 entries, matching checkBoxLBLS.
     */
    private JCheckBox checkBoxArray[] = new JCheckBox[7];
    private ButtonGroup group = new ButtonGroup();
    private int runningCount = 0;
    private int errorCount = 0;
    private int warningCount = 0;
    /**
     * These counters are reset to zero on every confirmed setup.
     */
    private int count010 = 0; //for tracking file write 010
    private int count040 = 0; //for tracking file write 040
    private int count090 = 0; //for tracking file write 090
    private int count110 = 0; //for tracking file write 110
    private JProgressBar progressBar;
    private Timer atimer;
    private UIButton startButton = new UIButton(" Start ", PamsColor.REQUIRED);
    private LongTask task;
    private JTextArea taskOutput;
    private JTextArea instrucTxt = new JTextArea();
    private boolean hasKP = false;
    private String Permit = "RW";
    private String schoolNumber = "";
    private String districtNumber = "";
    //for instruction texts
    private String typeFiles[] = {"type1file","type2file","type3file",
				  "students_omitted",
                                  "mfp_report",
                                  "student_membership",
                                  "reassign_id",
				  "start_button",
				  "sis_intro"};
    /**
     * Must have the same length as typeFiles. It is filled in the constructor by appending to
     * these "" starting values.
     */
    private String typeText[] = {"","","","","","","","",""};
    private String checkBoxLBLS[] = {"Partial (1)","Entire (2)","Delete/Replace (3)",
			"Students Omitted From Current Transmission",
                        "Student Membership as of October 1",
                        "Student Enrollment on As-of-Date",
                        "Students with Successfully re-assigned ID Numbers"};
    private int lengthTask = 0;
    private int studentsNotCounted = 0;
    private Hashtable sidnoErrorsHashTable;
    private JScrollPane jsp;
    private JButton jb;
    private Vector errorV = new Vector(1,1);
    private Vector warningV = new Vector(1,1);
    /**
     * Error and warning rows are collected per site in these maps. They are cleared on each
     * confirmed setup.
     */
    private HashMap errorSiteRows = new HashMap(250, (float)0.7); // has initial capacity of 250 and a load factor of 0.7
    private HashMap warningSiteRows = new HashMap(250, (float)0.7); // has initial capacity of 250 and a load factor of 0.7
    private int offsetRec = 0;
    private boolean runFirstTime = true;
    private String action = "";
    private spsisflagPrompt sisflag;
    private Connection _Connection = null;
    private miscIsJsped myJSped;
    private Vector replacedSSNV = new Vector(1,1);
    private Vector lunch_homelessV = new Vector();
    private DataLink dlink = null;

    /**
     * Constructor
     * @param con Master
     */
    public siSISState(Master con)
    {
	this.m = con;
        dlink = new DataLink(this.m);
	try
	{
	    // This runs only when today's formatted date equals this exact string, so on any other day
	    // nothing happens. Any failure, such as the index already existing, is swallowed by the
	    // empty catch below.
	    if(yyyymmdd.format(new Date()).equals("2016-05-26"))
	    {
		String sql = "CREATE INDEX stugrade_idx ON stu0001 (stdistrict, styear, stgrade)";
		dlink.execute(sql, false);
	    }
        }catch(Exception e3){}
        m = con;
        _Connection = Master.getConnection();
        SimpleDateFormat sdf = new SimpleDateFormat ("dd-MMM-yyyy hh:mm");
        System.out.println("--------------------\nStarting "+getVersion()+" "+sdf.format(new Date())+"\n--------------------");
	// With security mode on, permission and the school and district numbers come from secadd. A
	// Permit of "NA" shows a blocking message and returns before any UI is built. In that case
	// this frame is never laid out or shown.
	if(m.pk.equalsIgnoreCase("Y"))
	{
	    System.out.println("Security Mode Activated");
	    hasKP = true;
	    secadd thisAdd = new secadd(this.m, "SIS", "SIS DOE");
	    Permit = thisAdd.passType;
	    schoolNumber = thisAdd.schoolNumberS;
	    districtNumber = thisAdd.schoolDistrictS;

	    if(Permit.equals("NA"))
	    {
		JDialog messWindow = new JDialog();
		messWindow.setTitle("PERMISSIONS BLOCK");
		Container tempCon = messWindow.getContentPane();
		tempCon.setLayout(new GridLayout(1,1));
		tempCon.setBackground(new Color(102,153,153));
		PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. Please See Your Administrator If You Feel this is Incorrect.");
		WarningMessage.setForeground(new Color(250,251,206));
		tempCon.add(WarningMessage);
		// Closing the denial dialog closes any open result sets and the output file and then
		// disposes the frame. At this point they are normally still null, so the null checks
		// matter.
		messWindow.addWindowListener(new WindowAdapter()
		{
		    public void windowClosing(WindowEvent we)
		    {
			try
			{
			    if(rs040!= null)
				rs040.close();
			    if(rs090!= null)
				rs090.close();
			    if(rs010!= null)
				rs010.close();
			    if(rs110!= null)
				rs110.close();
			    try
			    {
				if(outPutFile != null)
				    outPutFile.close();
			    }
			    catch(IOException io)
			    {io.printStackTrace();}
			}
			catch(SQLException sq)
			{sq.printStackTrace();}
			dispose();
		    }
		});
		messWindow.setBounds(150,250,500,50);
		messWindow.setVisible(true);
		// The early return skips the code-table loading, layout and every listener below.
		return;
	    }

	}else{
	    // Without security mode the user always gets read/write permission.
	    Permit = "RW";
	}
    if(debug)
	System.out.println("schoolNumber: "+schoolNumber+", districtNumber: "+districtNumber);

    // The three code-table loads only report their results when debug is on. A false result does
    // not stop construction.
    if(getLeaveCodes())
    {
	if(debug)
	    System.out.println("Leave Codes Good");
    }else
    {
	if(debug) {
        System.out.println("Leave Codes Failed");
        }
    }
    if(getEntryCodes())
    {
	if(debug) {
        System.out.println("Entry Codes Good");
        }
    } else {
	if(debug) {
        System.out.println("Entry Codes Failed");
        }
    }
    if(getFailCodes()) {
	if(debug) {
        System.out.println("Fail Codes Good");
        }
    } else {
	if(debug) {
        System.out.println("Fail Codes Failed");
        }
    }

	// The bar's maximum is 100000 rather than 100. The timer sets task.getCurrent() directly as
	// the value, so the task's progress is expected in that range.
	progressBar = new JProgressBar(0, 100000);
	progressBar.setValue(0);
	progressBar.setStringPainted(true);

	taskOutput = new JTextArea(5,20);
	taskOutput.setBackground(peach);
	taskOutput.setMargin(new Insets(5,5,5,5));
	taskOutput.setEditable(false);

        setIconImage(Toolkit.getDefaultToolkit().getImage("gears_f09.gif"));
        setTitle(getVersion());
        contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout());

	transTypePNL.setBorder(new TitledBorder(new EtchedBorder()," Select SIS Transaction Type "));
	reportsPNL.setBorder(new TitledBorder(new EtchedBorder()," Select reports to receive from State "));
	instructionPNL.setBorder(new TitledBorder(new EtchedBorder()," Information Panel "));
	outputPNL.setBorder(new TitledBorder(new EtchedBorder()," Process Monitor "));
	centerPNL.setBorder(new EmptyBorder(5,20,5,20));   //top,left,bottom,right

	headerPNL.setBackground(newGreen);
	headerTopPNL.setBackground(newGreen);
	headerBtmPNL.setBackground(newGreen);
	centerPNL.setBackground(newGreen);
	setupPNL.setBackground(newGreen);
	transTypePNL.setBackground(newGreen);
	reportsPNL.setBackground(newGreen);
	startProgPNL.setBackground(newGreen);
	outputPNL.setBackground(newGreen);
	recordsRunPNL.setBackground(newGreen);
	instructionPNL.setBackground(newGreen);
	buttonPNL.setBackground(newGreen);

        districtLBL.setForeground(darkRedColor);
        yearLBL.setForeground(darkRedColor);
        asOfLBL.setForeground(darkRedColor);

        titleLBL.setForeground(Color.yellow);
        districtLBL.setFont(new Font("Dialog", Font.BOLD, 15));
        yearLBL.setFont(new Font("Dialog", Font.BOLD, 15));
        asOfLBL.setFont(new Font("Dialog", Font.BOLD, 15));
        titleLBL.setFont(new Font("Dialog", Font.BOLD, 19));

        recordsRunLBL.setFont(new Font("Dialog", Font.BOLD, 14));
        recordsRunLBL.setForeground(Color.yellow);

        headerTopPNL.add(titleLBL);
        headerBtmPNL.setBorder(new EmptyBorder(5,30,5,30));
        headerBtmPNL.add(districtLBL);
        yearLBL.setHorizontalAlignment(SwingConstants.CENTER);
        headerBtmPNL.add(yearLBL);
        asOfLBL.setHorizontalAlignment(SwingConstants.RIGHT);
        headerBtmPNL.add(asOfLBL);
        headerPNL.add(headerTopPNL);
        headerPNL.add(headerBtmPNL);

        // Boxes 0 to 2 join one ButtonGroup, so only one transaction type can be selected at a
        // time. Boxes 3 to 6 are independent report choices. When the loop reaches index 3, box 2
        // is preselected, so a transaction type is always chosen on first display. The transaction
        // panel is placed only after all three of its boxes have been added.
        for(int i=0; i<7; i++)
        {
            checkBoxArray[i] = new JCheckBox(checkBoxLBLS[i]);
            checkBoxArray[i].setBackground(newGreen);
            checkBoxArray[i].setFocusPainted(false);
            if(i < 3)
            {
                group.add(checkBoxArray[i]);
                transTypePNL.add(checkBoxArray[i]);
            }else if(i==3)
            {
                checkBoxArray[i-1].setSelected(true);
                setupPNL.add(transTypePNL,BorderLayout.NORTH);
                reportsPNL.add(checkBoxArray[i]);
            }else if(i > 3){
                reportsPNL.add(checkBoxArray[i]);
            }
        }

        instrucTxt.setBackground(peach);
        instrucTxt.setBorder(new EmptyBorder(5,5,5,5));
        instrucTxt.setFont(new Font("Dialog", Font.PLAIN, 11));
        instrucTxt.setLineWrap(true);
        instrucTxt.setWrapStyleWord(true);
        instrucTxt.setEditable(false);
        jsp = new JScrollPane(instrucTxt);
	instructionPNL.add(jsp,BorderLayout.CENTER);

        // Start stays disabled until a run is possible. The timer re-enables it when a task
        // reports done.
        startButton.setBackground(startProgPNL.getBackground());
        startButton.setEnabled(false);
        startButton.setActionCommand("start");
        startButton.setFocusPainted(false);
        progressBar.setBackground(greenColor);
        progressBar.setForeground(PamsColor.BLACK);

        startProgPNL.add(startButton);
        startProgPNL.add(progressBar);

	outputPNL.add(startProgPNL,BorderLayout.NORTH);
	outputPNL.add(new JScrollPane(taskOutput),BorderLayout.CENTER);
        outputPNL.add(recordsRunLBL,BorderLayout.SOUTH);
	setupPNL.add(outputPNL,BorderLayout.CENTER);

	quitBTN.setBackground(buttonPNL.getBackground());
	quitBTN.setFocusPainted(false);
	summary1BTN.setBackground(buttonPNL.getBackground());
	summary1BTN.setFocusPainted(false);
	summary1BTN.setEnabled(false);
	summaryBTN.setBackground(buttonPNL.getBackground());
	summaryBTN.setFocusPainted(false);
	summaryBTN.setEnabled(false);
	setupBTN.setBackground(buttonPNL.getBackground());
	setupBTN.setFocusPainted(false);
	helpBTN.setBackground(buttonPNL.getBackground());
	helpBTN.setFocusPainted(false);
	termsBTN.setBackground(buttonPNL.getBackground());
	termsBTN.setFocusPainted(false);
	// Each button is inserted at index 0, so they appear in reverse order of these calls: Terms
	// first, Quit last.
	buttonPNL.add(quitBTN,0);
	buttonPNL.add(setupBTN,0);
	buttonPNL.add(summary1BTN,0);
	buttonPNL.add(summaryBTN,0);
	buttonPNL.add(helpBTN,0);
	buttonPNL.add(termsBTN,0);

	centerPNL.add(setupPNL);
	centerPNL.add(instructionPNL);

       /*****  read the instruction texts with the manualReader class into temp Vector tempVec  *****/
        Vector tempVec = new Vector(1,1);
        int files = typeFiles.length;
        int size = 0;
        // Each instruction file is read as a Vector of lines. Line 0 is skipped. Line 1 is treated
        // as a heading and gets a blank line after it. Every later line is joined with single
        // spaces. An empty or one-line file leaves its typeText entry as "".
        for(int j=0; j<files; j++)
        {
           tempVec = mr.getVector(typeFiles[j]);
           size = tempVec.size();
           for(int i=0; i<size; i++)
           {
               if(i != 0)
               {
                   if(i == 1){
                       typeText[j] += tempVec.get(i).toString()+"\n\n";
                   }else{
                       typeText[j] += tempVec.get(i).toString()+' ';
                   }
               }
           }
        }
	// typeText indices follow typeFiles. Index 8 is the intro text, shown whenever the pointer
	// leaves a checkbox. Index 7 is the start-button text. Adding or reordering typeFiles means
	// updating these indices and the listener indices below.
	instrucTxt.setText(typeText[8]);  //sis_intro
        // ----- add items to container pane --------------------------
        contentPane.add(headerPNL,BorderLayout.NORTH);
        contentPane.add(centerPNL,BorderLayout.CENTER);
        contentPane.add(buttonPNL,BorderLayout.SOUTH);
        // ---------------------------end------------------------------

        //------------- mouse listeners -----------------------------------
        startButton.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e){
                startButton.setColor(mediumGreen);
                startButton.setBackground(newGreen);
                instrucTxt.setText(typeText[7]);  //start_button:
            }
            public void mouseExited(MouseEvent e){
                startButton.setColor(PamsColor.REQUIRED);
                startButton.setBackground(newGreen);
            }
        });
        quitBTN.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e){
                quitBTN.setColor(mediumGreen);
            }
            public void mouseExited(MouseEvent e){
                quitBTN.setColor(PamsColor.REQUIRED);
            }
        });
        summary1BTN.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e){
                summary1BTN.setColor(mediumGreen);
            }
            public void mouseExited(MouseEvent e){
                summary1BTN.setColor(PamsColor.CORAL);
            }
        });
        summaryBTN.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e){
                summaryBTN.setColor(mediumGreen);
            }
            public void mouseExited(MouseEvent e){
                summaryBTN.setColor(PamsColor.CORAL);
            }
        });
        helpBTN.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e){
                helpBTN.setColor(mediumGreen);
            }
            public void mouseExited(MouseEvent e){
                helpBTN.setColor(PamsColor.REQUIRED);
            }
        });
        setupBTN.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e){
                setupBTN.setColor(mediumGreen);
            }
            public void mouseExited(MouseEvent e){
                setupBTN.setColor(PamsColor.REQUIRED);
            }
        });
        termsBTN.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e){
                termsBTN.setColor(mediumGreen);
            }
            public void mouseExited(MouseEvent e){
                termsBTN.setColor(PamsColor.REQUIRED);
            }
        });
        checkBoxArray[0].addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e){
                instrucTxt.setText(typeText[0]);    //type1file
            }
            public void mouseExited(MouseEvent e){
                instrucTxt.setText(typeText[8]);  //sis_intro
            }
        });
        checkBoxArray[1].addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e){
                instrucTxt.setText(typeText[1]);  //type2file
            }
            public void mouseExited(MouseEvent e){
                instrucTxt.setText(typeText[8]);  //sis_intro
            }
        });
        checkBoxArray[2].addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e){
                instrucTxt.setText(typeText[2]);  //type3file
            }
            public void mouseExited(MouseEvent e){
                instrucTxt.setText(typeText[8]);  //sis_intro
            }
        });
        checkBoxArray[3].addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e){
                instrucTxt.setText(typeText[3]);    //students_omitted
            }
            public void mouseExited(MouseEvent e){
                instrucTxt.setText(typeText[8]);  //sis_intro
            }
        });
        checkBoxArray[4].addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e){
                instrucTxt.setText(typeText[4]);    //mfp_report
            }
            public void mouseExited(MouseEvent e){
                instrucTxt.setText(typeText[8]);  //sis_intro
            }
        });
        checkBoxArray[5].addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e){
                instrucTxt.setText(typeText[5]);    //student_membership
            }
            public void mouseExited(MouseEvent e){
                instrucTxt.setText(typeText[8]);  //sis_intro
            }
        });
        checkBoxArray[6].addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e){
                instrucTxt.setText(typeText[6]);    //reassign_id
            }
            public void mouseExited(MouseEvent e){
                instrucTxt.setText(typeText[8]);  //sis_intro
            }
        });
        //-------------- end of mouse listeners ----------------------------------
        //-------------- action listeners ------------------------------------------
        atimer =
            new Timer(1000, new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    progressBar.setValue(task.getCurrent());
                    if (task.done())
                    {
                        Toolkit.getDefaultToolkit().beep();
                        atimer.stop();
                        startButton.setEnabled(true);
                        startButton.setText(" Start ");
                        progressBar.setValue(0);
                    }
                }
            });
	summaryBTN.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		new siSISDisciplineUtility(m, SET_UP_SAVE);
	    }
	});
	summary1BTN.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		new siSISControlUtility(m, SET_UP_SAVE, true);
	    }
	});
        // Each run starts with empty error, warning, replaced-SSN and lunch/homeless vectors, so
        // results from an earlier run never carry over. A new LongTask is created with the current
        // lengthTask.
        startButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
		if(jb != null)
		{
			jb.setEnabled(true);
		}
		errorV = new Vector(1,1);
		warningV = new Vector(1,1);
		replacedSSNV = new Vector(1,1);
		lunch_homelessV = new Vector();
                task = new LongTask("WRITE", myJSped);
		task.setLengthOfTask(lengthTask);
		runSISFile();
            }
        });

        /* Add ActionListener to quit button.
        */
        quitBTN.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try
                {
                    if(rs040!= null)
                            rs040.close();
                    if(rs090!= null)
                            rs090.close();
                    if(rs010!= null)
                            rs010.close();
                    if(rs110!= null)
                            rs110.close();
                }
                catch(SQLException sq)
                {sq.printStackTrace();
                }
                try
                {
                    if(outPutFile != null)
                            outPutFile.close();
                }
                catch(IOException io)
                {io.printStackTrace();}
                if(atimer.isRunning())
                        atimer.stop();
                startButton.setEnabled(false);

                try
                {
                    task.stop();
                }catch(Exception e1){task = null;}
                try
                {
                    atimer.stop();
                }catch(Exception e2){atimer = null;}
                setVisible(false);
                // setupDLG is dereferenced without a check here. It is created when the window
                // opens, so quitting assumes the frame was opened first.
                setupDLG.dispose();
		if(sisflag != null)
		{
		    try
		    {
			sisflag.dispose();
		    }catch(Exception ec){ec.printStackTrace();}
		}
                dispose();
            }
        });
        /* Add ActionListener to terms button. */
        termsBTN.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                termsBTN_actionPerformed(e);
            }
        });

        /* Add ActionListener to Help button. */
        helpBTN.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                helpBTN_actionPerformed(e);
            }
        });

        /* Add ActionListener to Setup button.
        */
        setupBTN.addActionListener(new ActionListener() {
            // The label text and color are saved before the setup dialog opens. If setup is
            // cancelled (exit is true), they are restored so the monitor still shows the previous
            // run's status.
            public void actionPerformed(ActionEvent e) {
                recordsRunLBL.setForeground(Color.yellow);
                String savedText = recordsRunLBL.getText();
                Color savedColor = recordsRunLBL.getForeground();
                recordsRunLBL.setText("Enter Setup Information.");
                if(setupDLG == null)
                {
                    setupDLG = new setupDialog(siSISState.this, m);
                }
                // setVisible(true) is expected to block until the dialog closes, because exit is
                // read right afterwards.
                setupDLG.setVisible(true);
                // A confirmed setup discards all state from any earlier run: it closes result sets
                // and the output file, clears the error and warning collections, and zeroes every
                // counter. The next run then starts in GATHER mode as a first run.
                if(!exit)
                {
                    try
                    {
                        if(rs040!= null)
                                rs040.close();
                        if(rs090!= null)
                                rs090.close();
                        if(rs010!= null)
                                rs010.close();
                        if(rs110!= null)
                                rs110.close();
                        try
                        {
                            if(outPutFile != null)
                            {
				outPutFile.close();
                            }
                        }
                        catch(IOException io)
                        {
			    io.printStackTrace();
                            System.out.println("outPutFile.close() error: "+io);
                        }
                    }
                    catch(SQLException sq){sq.printStackTrace();}
                    diexpdateV = new Vector(1,1);
                    replacedSSNV = new Vector(1,1);
                    errorV = new Vector(1,1);
                    errorV.clear();
                    warningV = new Vector(1,1);
                    warningV.clear();
                    errorSiteRows.clear();
                    warningSiteRows.clear();
                    errorCount = 0;
                    warningCount = 0;
                    runningCount = 0;
                    count010 = 0; //for tracking file write 010
                    count040 = 0; //for tracking file write 040
                    count090 = 0; //for tracking file write 090
                    count110 = 0; //for tracking file write 110
                    studentsNotCounted = 0;
                    offsetRec = 0;
                    action = "GATHER";
                    runFirstTime = true;
                    // sidnoErrorsHashTable and task are used here without null checks. This path
                    // therefore depends on both having been created earlier.
                    if(!sidnoErrorsHashTable.isEmpty())
                    {
                            sidnoErrorsHashTable.clear();
                    }
                    taskOutput.setText("");  //clear messages from the process monitor
                    task.setMessage("");
                    // The 040, 090 and 110 buffers are rebuilt for every new setup, as they are on
                    // window open, because setup may change district, session or as-of date.
                    prepare040Buffer();
                    prepare090Buffer();
                    prepare110Buffer();
                    sisprogressBar = new myProgressBar(siSISState.this);
                }else{
                    recordsRunLBL.setText(savedText);
                    recordsRunLBL.setForeground(savedColor);
                }
            }
        });
        // -------end of action listeners --------------------------------------
        //-----  add window listener --------------------------------------------
        addWindowListener(new WindowAdapter(){
            // The setup dialog is shown as soon as the main window opens. If the user exits it,
            // both the dialog and this frame are disposed. Otherwise the buffers and dates are
            // prepared once.
            public void windowOpened(WindowEvent ex){
                if(setupDLG == null)
                {
                    setupDLG = new setupDialog(siSISState.this, m);
                }
                setupDLG.setVisible(true);
                if(exit)
                {
                    setupDLG.dispose();
                    dispose();
                }else{
                    prepare040Buffer();
                    prepare090Buffer();
                    prepare110Buffer();
                    // beginningDate and todayDate are set only here, on first open, and not again
                    // after a later setup.
                    beginningDate = getOnDate();
                    todayDate = getTodayDate();
                    sisprogressBar = new myProgressBar(siSISState.this);
                }
            }
        });

        //--------------- end of window listener -------------------------------

        setSize(785,550);
        //set position of the main GUI
        doLayout();
        validate();
        Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension t = this.getSize();

        // If the screen is narrower than the window, the width is cut to 90% of the screen width.
        // Example: on an 800-pixel-wide screen, 785 is not larger, so it stays 785.
        if (t.width > s.width)
            t.width = (int) (s.width * 0.90);

        // When the window is taller than the screen, the height is scaled using screen width over
        // window width, then by 90%. Example: on a 640-pixel-wide screen with t.width 576, the
        // height is 350*640/576*0.90, which is about 350.
        if (t.height > s.height)
            t.height = (int) (350*s.width/t.width*0.90);

        // The window is centered, with 35 pixels taken off the vertical span so it sits slightly
        // higher.
        setBounds((s.width - t.width) / 2, (s.height - t.height-35) / 2, t.width, t.height);
        setVisible(true);

    }

}
