/*
 * Builds a full-screen window for choosing students and sending their rows to a label printer. A
 * setup dialog collects a district, school, year, an active-as-of date and one of three selection
 * modes: grade span, homeroom range or a single student ID. Pressing OK copies those choices into
 * fields and starts a thread that runs create_sidVector, then create_table_vector, then
 * create_blank_table, which shows the matching rows of stu0001 in an eight-column table. Print
 * hands that table to grPrintCumeLabelOpt16874 in steps of six rows. A separate finder dialog
 * lists active students, lets letter buttons scroll that list, and writes the chosen ID into the
 * single-student field.
 */
package pams.grades;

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
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.getSchool;
import pams.misc.miscDoTerms;
import pams.misc.secadd;

/**
 * Holds every widget and all selection state as fields, so the setup dialog, the worker thread,
 * the finder dialog and the print action share the same District, School, Year, post and chkFinals
 * values.
 */
public class grCumeLabelOpt16874 extends JFrame {
    private GregorianCalendar dateToday;
    private String dateYear;
    private String dateMonth;
    private String dateDay;	
    /**
     * Today's date as MM/DD/YYYY, built in jbInit. It is shown in the title and is the default
     * text of the as-of date field.
     */
    private String dateCur;
    private JPanel jPanel1 = new JPanel();
    private JButton cmdSetup = new JButton();
    private JButton cmdPrint = new JButton();
    private JButton cmdHelp = new JButton();
    private JButton cmdTerms = new JButton();
    private JButton cmdQuit = new JButton();
    /**
     * The setup dialog is non-modal, so the constructor returns while it is still open. OK, Cancel
     * and Setup only change its visibility; the dialog is never rebuilt.
     */
    private JDialog setupBox = new JDialog(this, "EOY Labels Setup", false);
    private JPanel jPanel2 = new JPanel();
    private GridLayout gridLayout1 = new GridLayout();
    private JButton cmdOk = new JButton();
    private JButton cmdCancel = new JButton();
    private JPanel jPanel3 = new JPanel();
    private GridLayout gridLayout2 = new GridLayout();
    private JLabel jLabel1 = new JLabel();    
    private JComboBox jComboDistrict = new JComboBox();
    private JLabel jLabel2 = new JLabel();
    private JLabel jLabel3 = new JLabel();
    private JLabel jLabel4 = new JLabel();
    private JLabel jLabel5 = new JLabel();
    private JComboBox jComboSchool = new JComboBox();
    private JLabel jLabel6 = new JLabel();
    private JLabel jLabel7 = new JLabel();
    private JLabel jLabel8 = new JLabel();
    private JLabel jLabel9 = new JLabel();
    private JComboBox jComboYear = new JComboBox();
    private JLabel jLabel10 = new JLabel();
    private JLabel jLabel11 = new JLabel();
    private JLabel jLabel12 = new JLabel();
    private JLabel jLabel13 = new JLabel();
    private JCheckBox chkYes = new JCheckBox();
    private JCheckBox chkNo = new JCheckBox();
    private JLabel jLabel14 = new JLabel();
    private JLabel jLabel15 = new JLabel();
    private JLabel jLabel16 = new JLabel();
    private JLabel jLabel17 = new JLabel();
    private JLabel jLabel18 = new JLabel();
    private JLabel jLabel19 = new JLabel();
    private JLabel jLabel20 = new JLabel();
    private JCheckBox chkGrade = new JCheckBox();
    private JLabel jLabel21 = new JLabel();
    private JComboBox jComboGradeFrom = new JComboBox();
    private JLabel jLabel22 = new JLabel();
    private JComboBox jComboGradeTo = new JComboBox();
    private JCheckBox chkHomeroom = new JCheckBox();
    private JLabel jLabel23 = new JLabel();
    private JComboBox jComboHomeroom = new JComboBox();
    private JLabel jLabel24 = new JLabel();
    private JLabel jLabel25 = new JLabel();
    private JCheckBox chkSingle = new JCheckBox();
    private JLabel jLabel26 = new JLabel();
    private JTextField txtStudent = new JTextField();
    private JLabel jLabel28 = new JLabel();	
    private ButtonGroup buttonGroup1 = new ButtonGroup();
    private ButtonGroup buttonGroup2 = new ButtonGroup();
    /**
     * Stays null when the no-argument constructor is used. Otherwise it is passed on to DataLink
     * and to every grPrintCumeLabelOpt16874 created by Print.
     */
    private Master master;
    private boolean hasKP;
    /**
     * Holds "RW" when hasKP is false; otherwise it holds secadd's passType. A value of "NA" stops
     * construction before any widgets are built.
     */
    private String Permit;
    /**
     * These two values, set by the constructor, decide whether the district and school combos hold
     * one fixed entry or a list read from stu0001.
     */
    private String schoolNumberS;    
    private String schoolDistrictS;    
    /**
     * Snapshots of the combo choices taken on OK or on a click in the student field. Every student
     * query builds its filter from these fields, not from the live combos.
     */
    private String District;
    private String School;
    private String Year;    
    private String GradeFrom;
    private String GradeTo;
    private String Homeroom;
    private String Homeroom2;    
    private String Student;
    private Statement stmt;
    /**
     * Student IDs in the order the selection query returned them. create_table_vector makes one
     * row per entry.
     */
    private Vector sidVector;
    private Thread sidThread = null;
    private Vector headers;
    private Vector blankValues;
    /**
     * Rows of eight strings in header order. It must be non-null before create_blank_table runs,
     * because that method calls isEmpty on it; the constructor creates it for that reason.
     */
    private Vector completeTableV;
    private JTable jTable1;
    private Vector rowV;
    private grPrintCumeLabelOpt16874 printLabels;
    /**
     * Starting row for the next print call. cmdPrint_actionPerformed resets it and then advances
     * it.
     */
    private int sidIndex = 0;
    /**
     * Non-modal "Processing" dialog. It is shown on OK, its label is updated per student, and
     * create_table_vector disposes it when done.
     */
    private JDialog progressDialog = new JDialog(this, "Record Progress", false);
    private JLabel jLabel29 = new JLabel();    
    private JDialog stuFinder = new JDialog(this, "Student Finder", false);
    private JPanel jPanel4 = new JPanel();
    private GridLayout gridLayout3 = new GridLayout();
    private JButton cmdA = new JButton();
    private JButton cmdBlank = new JButton();
    private JButton cmdZ = new JButton();
    private JButton cmdY = new JButton();
    private JButton cmdX = new JButton();
    private JButton cmdW = new JButton();
    private JButton cmdV = new JButton();
    private JButton cmdU = new JButton();
    private JButton cmdT = new JButton();
    private JButton cmdS = new JButton();
    private JButton cmdR = new JButton();
    private JButton cmdQ = new JButton();
    private JButton cmdP = new JButton();
    private JButton cmdO = new JButton();
    private JButton cmdN = new JButton();
    private JButton cmdM = new JButton();
    private JButton cmdL = new JButton();
    private JButton cmdK = new JButton();
    private JButton cmdJ = new JButton();
    private JButton cmdI = new JButton();
    private JButton cmdH = new JButton();
    private JButton cmdG = new JButton();
    private JButton cmdF = new JButton();
    private JButton cmdE = new JButton();
    private JButton cmdD = new JButton();
    private JButton cmdC = new JButton();
    private JButton cmdB = new JButton();
    private JPanel jPanel6 = new JPanel();
    private BorderLayout borderLayout1 = new BorderLayout();
    private JScrollPane jScrollPane2 = new JScrollPane();
    private Vector headers2;
    private Vector blankValues2;
    private Vector completeTableV2;
    private JTable jTable2;
    /**
     * Row index of the first finder name that matches a letter button. create_table2 reads it to
     * offset the table and then sets it back to 0.
     */
    private int pointY;
    private String selectedStudent;
    private Vector row2V;
    private String letter;
    private String value;
    private JLabel jLabel30 = new JLabel();
    private JCheckBox chkFinalsYes = new JCheckBox();
    private JCheckBox chkFinalsNo = new JCheckBox();
    private ButtonGroup buttonGroup3 = new ButtonGroup();
    /**
     * Copied from chkFinalsYes on each OK. Neither finals box starts out selected, so it stays
     * false until Yes is chosen.
     */
    private boolean chkFinals = false;
    private JLabel jLabel31 = new JLabel();
    private JLabel jLabel32 = new JLabel();
    private JComboBox jComboHomeroom2 = new JComboBox();
    private JLabel jLabel27 = new JLabel();
    private JCheckBox chkAlphas = new JCheckBox();
    private JCheckBox chkNumeric = new JCheckBox();
    private JCheckBox chkBoth = new JCheckBox();
    private JLabel jLabel33 = new JLabel();
    private ButtonGroup buttonGroup4 = new ButtonGroup();
    /**
     * "Alphas", "Numeric" or "Both", matching the selected Post box. It is null until the first
     * OK.
     */
    private String post;
    private JPanel jPanel5 = new JPanel();
    private JScrollPane jScrollPane1 = new JScrollPane();
    private BorderLayout borderLayout2 = new BorderLayout();
    private GetCurrYear getMyYear;
    /**
     * Created in jbInit with today's date. Its text goes into every student query as the lower
     * bound for stldate.
     */
    private JTextField txtAsOfDate;	
    private DataLink dLink;
    
    /**
     * Sets up only the DataLink from PAMSFrame's connection. It does not run jbInit or
     * create_blank_table, so no widgets are added and completeTableV stays null.
     */
    public grCumeLabelOpt16874() {		
		dLink = new DataLink(PAMSFrame.getConnection());
	}
    
    /**
     * Decides access and scope before any widget is built. If m.pk equals "Y" ignoring case, hasKP
     * is set and secadd supplies the permission and the district and school numbers. Otherwise
     * Permit is "RW" and getSchool supplies the numbers.
     */
    public grCumeLabelOpt16874(Master m) {
    	
    	this.master = m;
    	
    	if (m.pk.equalsIgnoreCase("Y"))
    	{
			this.hasKP = true;
	    }
		else		
		{	
			Permit = "RW";			
			//get the current school and district
			getSchool gs = new getSchool();
			// These numbers control what initialize_jComboDistrict and initialize_jComboSchool
			// load, so they must be set before jbInit runs.
			schoolDistrictS = gs.getDistNum();
			schoolNumberS = gs.getSchoolNum();
			
		}
    	
    	//if has KP then lets determine if user has permission
		if(hasKP) {
		
			secadd thisAdd = new secadd(m,"Grades","EOY Grades Label Opt2-6874");					
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			
			//if permission equals N.A. then show warning window and return.
			if (Permit.equals("NA")) {
				final JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();				
				tempCon.setLayout(new GridLayout(1, 1));								
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.", "", true, false);												  
  				tempCon.add(WarningMessage);							
				messWindow.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent we) { 											 
						// WindowAdapter has no dispose method, so this call disposes the enclosing
						// frame, not messWindow.
						dispose();					
					}					
				});									
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.setVisible(true);				
				return;
			} 			
			
		}			
		
		// The order matters. dLink must exist before jbInit, because jbInit fills the combos
		// through it. completeTableV must exist before create_blank_table, which calls isEmpty on
		// it. If any step throws, the stack trace is printed and the remaining steps are skipped.
		try {
			dLink = new DataLink(m);
            jbInit();
			completeTableV = new Vector();
            create_blank_table();
            // The setup dialog opens at once, so the first thing the user sees is the choice of
            // filters, over an empty placeholder table.
            setupBox.setVisible(true);			
        } catch(Exception e) {
            e.printStackTrace();
        }			
	}     

	/**
	 * Uses the no-argument constructor, which builds only the DataLink and never runs jbInit.
	 */
	public static void main(String[] args) {
        new grCumeLabelOpt16874().setVisible(true);
    }

    /**
     * Builds today's date, lays out the main frame, the setup dialog, the progress dialog and the
     * student finder, wires all listeners, and fills the grade, district, school and year combos.
     * It ends by making the frame visible.
     */
    private void jbInit() throws Exception  {
        //Set Today's Date
        dateToday = new GregorianCalendar();
		dateYear = String.valueOf(dateToday.get(Calendar.YEAR));
		// Calendar.MONTH counts from 0, hence the +1. Months and days below 10 are padded, so
		// month 3 and day 5 become 03 and 05, which keeps dateCur in the two-digit MM/DD form.
		dateMonth = String.valueOf((dateToday.get(Calendar.MONTH)+1));
		// Add a "0" to the month so I can use the date
		if (dateMonth.length() < 2) {
			dateMonth = "0" + dateMonth;
		}
		dateDay = String.valueOf(dateToday.get(Calendar.DATE));
		if (dateDay.length() < 2) {
			dateDay = "0" + dateDay;
		}
		dateCur = dateMonth + "/" + dateDay + "/"+dateYear;
		

        this.setTitle("EOY Labels5264          " + dateCur + "          " + get_version());        
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // The frame takes the full screen width and the screen height minus 35 pixels.
        this.setSize(screenSize.width, screenSize.height - 35);                        
        this.getContentPane().setBackground(new Color(102,153,153));
        jPanel1.setBackground(new Color(250,251,206));
        
        cmdSetup.setText("Setup");
        cmdSetup.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdSetup_actionPerformed(e);
            }
        });
        
        cmdPrint.setText("Print");
        cmdPrint.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdPrint_actionPerformed(e);
            }
        });
        
        cmdHelp.setText("Help");
        cmdHelp.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){                
                new ApplicationHelpScreen("helpgrCumeLabelOpt16874");
            }
		});
		
		cmdTerms.setText("Terms");
		// The wait cursor is shown while miscDoTerms is constructed. On any exception the error is
		// printed and the default cursor is restored, so the cursor never stays busy.
		cmdTerms.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){					
				try{
				setCursor(new Cursor(Cursor.WAIT_CURSOR));					
				new miscDoTerms();				
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));				 		    
				} catch(Exception termsEx) {	    		    	
				System.out.println("Error 7: in 'cmdTerms_actionPerformed', Exception termsEx is:  "+termsEx);				    	
				System.out.println("Unable to run program 'miscDoTerms'");				    	
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));				    
				}				
			}
		});

        cmdQuit.setText("Quit");
        cmdQuit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdQuit_actionPerformed(e);
            }
        });       
        
        setupBox.getContentPane().setBackground(new Color(102,153,153));
        setupBox.setSize(new Dimension(470, 290));
        // Anchors the 470 by 290 dialog near the bottom-right corner: x is screen width minus 470,
        // y is screen height minus 325.
        setupBox.setLocation(screenSize.width - 470, screenSize.height - 325);
        jPanel2.setBackground(new Color(102,153,153));
        jPanel2.setLayout(gridLayout1);
        gridLayout1.setColumns(2);

        cmdOk.setText("OK");
        cmdOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdOk_actionPerformed(e);
            }
        });
        
        cmdCancel.setText("Cancel");
        cmdCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdCancel_actionPerformed(e);
            }
        });
                
        jPanel3.setBackground(new Color(102,153,153));
        jPanel3.setLayout(gridLayout2);
        // Because a row count is set, GridLayout works out the columns from the number of
        // components. The 50 components added below give 10 rows of 5, so each run of five adds
        // forms one visual row.
        gridLayout2.setRows(10);
        gridLayout2.setColumns(4);
        
        jLabel1.setForeground(new Color(250,251,206));
        jLabel1.setText("District");
        
        jLabel5.setForeground(new Color(250,251,206));
        jLabel5.setText("School");
        
        jLabel9.setForeground(new Color(250,251,206));
        jLabel9.setText("Year");								
        
        jLabel13.setForeground(new Color(250,251,206));
        jLabel13.setText("Active As Of:");
        
        // A mouse press in the date field calls showDate, which reads and rewrites the field's
        // current text.
        txtAsOfDate = new JTextField(dateCur);
        txtAsOfDate.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                showDate(txtAsOfDate);
            }
        });
		
		JLabel lblspacer = new JLabel();
		lblspacer.setBackground(new Color(102,153,153));
        
        chkYes.setSelected(true);
        chkYes.setText("Yes");
        chkYes.setForeground(new Color(250,251,206));
        chkYes.setBackground(new Color(102,153,153));
        
        chkNo.setText("No");
        chkNo.setForeground(new Color(250,251,206));
        chkNo.setBackground(new Color(102,153,153));
        
        jLabel16.setForeground(new Color(250,251,206));
        jLabel16.setText("Print By:");
        
        chkGrade.setBackground(new Color(102,153,153));
        chkGrade.setHorizontalAlignment(SwingConstants.RIGHT);
        
        jLabel21.setForeground(new Color(250,251,206));
        jLabel21.setText("Grade Span");
        
        jLabel22.setForeground(new Color(250,251,206));
        jLabel22.setText("             To");
        
        chkHomeroom.setBackground(new Color(102,153,153));
        chkHomeroom.setHorizontalAlignment(SwingConstants.RIGHT);
        // Only a mouse click on this box reloads both homeroom combos, using whatever district,
        // school and year are selected at that moment.
        chkHomeroom.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                chkHomeroom_mouseClicked(e);
            }  
        });
                
        jLabel23.setForeground(new Color(250,251,206));
        jLabel23.setText("HMRM Teacher");
        
        chkSingle.setBackground(new Color(102,153,153));
        chkSingle.setHorizontalAlignment(SwingConstants.RIGHT);
        
        jLabel26.setForeground(new Color(250,251,206));
        jLabel26.setText("Student");
        
        progressDialog.getContentPane().setBackground(new Color(102,153,153));
        progressDialog.setSize(new Dimension(300, 95));
        // Centers the 300 by 95 dialog by offsetting half its width and height from the screen
        // center.
        progressDialog.setLocation(screenSize.width/2 - 150, screenSize.height/2 - 45);
        jLabel29.setFont(new Font("Dialog", Font.BOLD, 14));
        jLabel29.setText("Processing records...");
        
        stuFinder.getContentPane().setBackground(new Color(102,153,153));
        jPanel4.setBackground(new Color(102,153,153));
        jPanel4.setLayout(gridLayout3);
        // Three rows of nine give 27 cells: 26 letter buttons plus cmdBlank.
        gridLayout3.setRows(3);
        gridLayout3.setColumns(9);
        
        cmdA.setBorder(BorderFactory.createRaisedBevelBorder());
        cmdA.setText("A");
        cmdA.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdA_actionPerformed(e);
            }
        });
        
        // Gets no text and no listener. It only fills the 27th cell of the letter grid.
        cmdBlank.setBorder(BorderFactory.createRaisedBevelBorder());
                
        cmdZ.setBorder(BorderFactory.createRaisedBevelBorder());
        cmdZ.setText("Z");
        cmdZ.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdZ_actionPerformed(e);
            }
        });
        
        cmdY.setBorder(BorderFactory.createRaisedBevelBorder());
        cmdY.setText("Y");
        cmdY.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdY_actionPerformed(e);
            }
        });
        
        cmdX.setBorder(BorderFactory.createRaisedBevelBorder());
        cmdX.setText("X");
        cmdX.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdX_actionPerformed(e);
            }
        });
        
        cmdW.setBorder(BorderFactory.createRaisedBevelBorder());
        cmdW.setText("W");
        cmdW.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdW_actionPerformed(e);
            }
        });
        
        cmdV.setBorder(BorderFactory.createRaisedBevelBorder());
        cmdV.setText("V");
        cmdV.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdV_actionPerformed(e);
            }
        });
        
        cmdU.setBorder(BorderFactory.createRaisedBevelBorder());
        cmdU.setText("U");
        cmdU.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdU_actionPerformed(e);
            }
        });
        
        cmdT.setBorder(BorderFactory.createRaisedBevelBorder());
        cmdT.setText("T");
        cmdT.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdT_actionPerformed(e);
            }
        });
        
        cmdS.setBorder(BorderFactory.createRaisedBevelBorder());
        cmdS.setText("S");
        cmdS.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdS_actionPerformed(e);
            }
        });
        
        cmdR.setBorder(BorderFactory.createRaisedBevelBorder());
        cmdR.setText("R");
        cmdR.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdR_actionPerformed(e);
            }
        });
        
        cmdQ.setBorder(BorderFactory.createRaisedBevelBorder());
        cmdQ.setText("Q");
        cmdQ.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdQ_actionPerformed(e);
            }
        });
        
        cmdP.setBorder(BorderFactory.createRaisedBevelBorder());
        cmdP.setText("P");
        cmdP.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdP_actionPerformed(e);
            }
        });
        
        cmdO.setBorder(BorderFactory.createRaisedBevelBorder());
        cmdO.setText("O");
        cmdO.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdO_actionPerformed(e);
            }
        });
        
        cmdN.setBorder(BorderFactory.createRaisedBevelBorder());
        cmdN.setText("N");
        cmdN.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdN_actionPerformed(e);
            }
        });
        
        cmdM.setBorder(BorderFactory.createRaisedBevelBorder());
        cmdM.setText("M");
        cmdM.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdM_actionPerformed(e);
            }
        });
        
        cmdL.setBorder(BorderFactory.createRaisedBevelBorder());
        cmdL.setText("L");
        cmdL.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdL_actionPerformed(e);
            }
        });
        
        cmdK.setBorder(BorderFactory.createRaisedBevelBorder());
        cmdK.setText("K");
        cmdK.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdK_actionPerformed(e);
            }
        });
        
        cmdJ.setBorder(BorderFactory.createRaisedBevelBorder());
        cmdJ.setText("J");
        cmdJ.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdJ_actionPerformed(e);
            }
        });
        
        cmdI.setBorder(BorderFactory.createRaisedBevelBorder());
        cmdI.setText("I");
        cmdI.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdI_actionPerformed(e);
            }
        });
        
        cmdH.setBorder(BorderFactory.createRaisedBevelBorder());
        cmdH.setText("H");
        cmdH.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdH_actionPerformed(e);
            }
        });
        
        cmdG.setBorder(BorderFactory.createRaisedBevelBorder());
        cmdG.setText("G");
        cmdG.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdG_actionPerformed(e);
            }
        });
        
        cmdF.setBorder(BorderFactory.createRaisedBevelBorder());
        cmdF.setText("F");
        cmdF.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdF_actionPerformed(e);
            }
        });
        
        cmdE.setBorder(BorderFactory.createRaisedBevelBorder());
        cmdE.setText("E");
        cmdE.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdE_actionPerformed(e);
            }
        });
        
        cmdD.setBorder(BorderFactory.createRaisedBevelBorder());
        cmdD.setText("D");
        cmdD.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdD_actionPerformed(e);
            }
        });
        
        cmdC.setBorder(BorderFactory.createRaisedBevelBorder());
        cmdC.setText("C");
        cmdC.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdC_actionPerformed(e);
            }
        });
        
        cmdB.setBorder(BorderFactory.createRaisedBevelBorder());
        cmdB.setText("B");
        cmdB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdB_actionPerformed(e);
            }
        });
		
        jPanel6.setBackground(new Color(102,153,153));
		jPanel6.setLayout(borderLayout1);
		// Clicking the student field opens the finder, which loads students for the current combo
		// choices.
		txtStudent.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                txtStudent_mouseClicked(e);
            }
        });

		jLabel30.setForeground(new Color(250,251,206));
		jLabel30.setToolTipText("Use finals only for determining CE.  If no, switch settings will be used.");
		jLabel30.setText("Use Fnls for CE");
		
		chkFinalsYes.setText("Yes");
		chkFinalsYes.setForeground(new Color(250,251,206));
		chkFinalsYes.setBackground(new Color(102,153,153));
		
		chkFinalsNo.setText("No");
		chkFinalsNo.setForeground(new Color(250,251,206));
		chkFinalsNo.setBackground(new Color(102,153,153));
		
        jLabel24.setForeground(new Color(250,251,206));
		jLabel24.setText("             To");
		
		jLabel27.setForeground(new Color(250,251,206));
		jLabel27.setText("Post");
		
		chkAlphas.setText("Alphas");
		chkAlphas.setForeground(new Color(250,251,206));
		chkAlphas.setBackground(new Color(102,153,153));
		
        // Numeric is selected by default, so post is "Numeric" unless the user picks another Post
        // box before OK.
        chkNumeric.setSelected(true);		
        chkNumeric.setText("Numeric");
        chkNumeric.setForeground(new Color(250,251,206));
        chkNumeric.setBackground(new Color(102,153,153));
        
        chkBoth.setText("Both");
        chkBoth.setForeground(new Color(250,251,206));
        chkBoth.setBackground(new Color(102,153,153));
		
		jPanel5.setBackground(new Color(102,153,153));
        jPanel5.setLayout(borderLayout2);
        
        this.getContentPane().add(jPanel1, BorderLayout.SOUTH);
        jPanel1.add(cmdSetup, null);
        jPanel1.add(cmdPrint, null);
        jPanel1.add(cmdHelp, null);
        jPanel1.add(cmdTerms, null);
        jPanel1.add(cmdQuit, null);
        
        setupBox.getContentPane().add(jPanel2, BorderLayout.SOUTH);

        jPanel2.add(cmdOk, null);
        jPanel2.add(cmdCancel, null);
        
        setupBox.getContentPane().add(jPanel3, BorderLayout.CENTER);
        // Each run of five adds below forms one visual row: District, School, Year, Active As Of,
        // Print By, finals, grade span, homeroom range, single student and Post. Unused cells are
        // filled with empty labels.
        jPanel3.add(jLabel1, null);
        jPanel3.add(jComboDistrict, null);
        jPanel3.add(jLabel2, null);
        jPanel3.add(jLabel3, null);
        jPanel3.add(jLabel4, null);
        jPanel3.add(jLabel5, null);
        jPanel3.add(jComboSchool, null);
        jPanel3.add(jLabel6, null);
        jPanel3.add(jLabel7, null);
        jPanel3.add(jLabel8, null);
        jPanel3.add(jLabel9, null);
        jPanel3.add(jComboYear, null);
        jPanel3.add(jLabel10, null);
        jPanel3.add(jLabel11, null);
        jPanel3.add(jLabel12, null);
        jPanel3.add(jLabel13, null);
		jPanel3.add(txtAsOfDate, null);
		jPanel3.add(lblspacer, null);
        jPanel3.add(jLabel14, null);
        jPanel3.add(jLabel15, null);
        jPanel3.add(jLabel16, null);
        jPanel3.add(jLabel17, null);
        jPanel3.add(jLabel18, null);
        jPanel3.add(jLabel19, null);
        jPanel3.add(jLabel20, null);
		jPanel3.add(jLabel30, null);
		jPanel3.add(chkFinalsYes, null);
		jPanel3.add(chkFinalsNo, null);
		jPanel3.add(jLabel25, null);
		jPanel3.add(jLabel28, null);
        jPanel3.add(chkGrade, null);
        jPanel3.add(jLabel21, null);
        jPanel3.add(jComboGradeFrom, null);
        jPanel3.add(jLabel22, null);
        jPanel3.add(jComboGradeTo, null);
        jPanel3.add(chkHomeroom, null);
        jPanel3.add(jLabel23, null);
        jPanel3.add(jComboHomeroom, null);
        jPanel3.add(jLabel24, null);
        jPanel3.add(jComboHomeroom2, null);
        jPanel3.add(chkSingle, null);
        jPanel3.add(jLabel26, null);
        jPanel3.add(txtStudent, null);
		jPanel3.add(jLabel31, null);
		jPanel3.add(jLabel32, null);
		jPanel3.add(jLabel27, null);
		jPanel3.add(chkAlphas, null);
		jPanel3.add(chkNumeric, null);
		jPanel3.add(chkBoth, null);
		jPanel3.add(jLabel33, null);

		// Each ButtonGroup makes its boxes behave like radio buttons. No box in buttonGroup2
		// starts out selected, so no selection mode is active until the user picks one.
		buttonGroup1.add(chkYes);		
		buttonGroup1.add(chkNo);
		buttonGroup2.add(chkGrade);
		buttonGroup2.add(chkHomeroom);
		buttonGroup2.add(chkSingle);        		

        stuFinder.setSize(new Dimension(300, 300));
        
        // Grade choices run from -1 through 12 as two-digit strings. create_sidVector compares
        // them against to_number(stgrade).
        jComboGradeFrom.addItem("-1");
        jComboGradeFrom.addItem("00");
        jComboGradeFrom.addItem("01");
        jComboGradeFrom.addItem("02");
        jComboGradeFrom.addItem("03");
        jComboGradeFrom.addItem("04");
        jComboGradeFrom.addItem("05");
        jComboGradeFrom.addItem("06");
        jComboGradeFrom.addItem("07");
        jComboGradeFrom.addItem("08");
        jComboGradeFrom.addItem("09");
        jComboGradeFrom.addItem("10");
        jComboGradeFrom.addItem("11");
        jComboGradeFrom.addItem("12");
        
        // "12" is added first so it is the default upper grade; it therefore appears twice in the
        // list.
        jComboGradeTo.addItem("12");
        jComboGradeTo.addItem("-1");
        jComboGradeTo.addItem("00");
        jComboGradeTo.addItem("01");
        jComboGradeTo.addItem("02");
        jComboGradeTo.addItem("03");
        jComboGradeTo.addItem("04");
        jComboGradeTo.addItem("05");
        jComboGradeTo.addItem("06");
        jComboGradeTo.addItem("07");
        jComboGradeTo.addItem("08");
        jComboGradeTo.addItem("09");
        jComboGradeTo.addItem("10");
        jComboGradeTo.addItem("11");
        jComboGradeTo.addItem("12");
        
        // Both calls depend on schoolDistrictS and schoolNumberS being set by the constructor.
        initialize_jComboDistrict();    
		initialize_jComboSchool();
		
		initialize_jComboYear();
		getMyYear = new GetCurrYear();
		// A non-editable JComboBox only changes its selection if the string is already one of its
		// items. If the current year was not loaded from stu0001, the first loaded year stays
		// selected.
		jComboYear.setSelectedItem(getMyYear.getDate().toString());     
						
		progressDialog.getContentPane().add(jLabel29, BorderLayout.CENTER);        
		stuFinder.getContentPane().add(jPanel4, BorderLayout.NORTH);
        jPanel4.add(cmdA, null);
        jPanel4.add(cmdB, null);
        jPanel4.add(cmdC, null);
        jPanel4.add(cmdD, null);
        jPanel4.add(cmdE, null);
        jPanel4.add(cmdF, null);
        jPanel4.add(cmdG, null);
        jPanel4.add(cmdH, null);
        jPanel4.add(cmdI, null);
        jPanel4.add(cmdJ, null);
        jPanel4.add(cmdK, null);
        jPanel4.add(cmdL, null);
        jPanel4.add(cmdM, null);
        jPanel4.add(cmdN, null);
        jPanel4.add(cmdO, null);
        jPanel4.add(cmdP, null);
        jPanel4.add(cmdQ, null);
        jPanel4.add(cmdR, null);
        jPanel4.add(cmdS, null);
        jPanel4.add(cmdT, null);
        jPanel4.add(cmdU, null);
        jPanel4.add(cmdV, null);
        jPanel4.add(cmdW, null);
        jPanel4.add(cmdX, null);
        jPanel4.add(cmdY, null);
        jPanel4.add(cmdZ, null);
        jPanel4.add(cmdBlank, null);
        		
		stuFinder.getContentPane().add(jPanel6, BorderLayout.CENTER);
		jPanel6.add(jScrollPane2, BorderLayout.WEST);

		buttonGroup3.add(chkFinalsYes);		
		buttonGroup3.add(chkFinalsNo);		
		buttonGroup4.add(chkAlphas);       
        buttonGroup4.add(chkNumeric);        
        buttonGroup4.add(chkBoth);

		jPanel5.add(jScrollPane1, BorderLayout.WEST);
		
        this.setVisible(true);
		              
    }
      
   
  private String get_version() {
	    final String version = "v.grCumeLabelOpt16874 07.27.11SWS";
	    return version;
	  }
					    
  /**
   * Disposes only this frame; the rest of the application is untouched.
   */
  void cmdQuit_actionPerformed(ActionEvent e) {
    this.dispose();
  }
  
  /**
   * Snapshots the three combos into District, School and Year. Because buttonGroup4 allows only
   * one Post box, exactly one of the three checks below sets post. The query work then runs on a
   * new thread, so the progress dialog can stay on screen.
   */
  void cmdOk_actionPerformed(ActionEvent e) {
	District = String.valueOf(jComboDistrict.getSelectedItem().toString().trim());
  	School = String.valueOf(jComboSchool.getSelectedItem().toString().trim());
  	Year = String.valueOf(jComboYear.getSelectedItem().toString().trim());	
	// chkFinals is set again on every OK click, so it follows the current finals choice.
	chkFinals = chkFinalsYes.isSelected();
	if(chkAlphas.isSelected()) {
		post = "Alphas";
	}
	if(chkNumeric.isSelected()) {
		post = "Numeric";
	}
	if(chkBoth.isSelected()) {
		post = "Both";
	}	
	setupBox.setVisible(false);
	
	progressDialog.setVisible(true);
	// The thread runs create_sidVector, which calls create_table_vector, which rebuilds the table.
	// The whole chain runs on this thread.
	sidThread = new Thread() {
  		public void run() {
  			create_sidVector();
  		}
  	};
  	sidThread.start();		
  }

  /**
   * A district number other than null, empty or "900" becomes the only choice. Otherwise every
   * distinct stdistrict in stu0001 is listed in sorted order. A SQL error is printed and leaves
   * the combo with whatever was added so far.
   */
  public void initialize_jComboDistrict() {
	//if != null and != "" and != 900, then we know that we only need to put the one district into the comboBox
	if((schoolDistrictS != null) && !schoolDistrictS.equals("") && !schoolDistrictS.equals("900")) {
			jComboDistrict.addItem(schoolDistrictS);
	}
	else {
	
		String sql = "SELECT DISTINCT stdistrict FROM stu0001 ORDER BY stdistrict";
	  	try {
              ResultSet results=dLink.executeQuery(sql,false);
              while(results.next()) {
                  jComboDistrict.addItem(results.getString("stdistrict"));
              }
              results.close(); 
        }	  		
	  	catch(SQLException sqle) {
	  		System.err.println(sqle);
	  	}
	}
		
		
  }
  
  /**
   * Handles three cases. With a fixed district and a school other than null, empty or "700", only
   * that school is listed. With a fixed district and no fixed school, that district's schools are
   * listed. With no fixed district, all schools are listed. For example, district 12 with school
   * 700 lists every stschool where stdistrict is 12.
   */
  public void initialize_jComboSchool() {
	//if != null and != "" and != 900, then the district is fixed
	if((schoolDistrictS != null) && !schoolDistrictS.equals("") && !schoolDistrictS.equals("900")) {
			//if != null and != "" and != 700, then we know that we only need to put the one school into the comboBox
		if((schoolNumberS != null) && !schoolNumberS.equals("") && !schoolNumberS.equals("700")) {
			jComboSchool.addItem(schoolNumberS);
		}
		//put only the schools for the designated district into the school comboBox
		else {
			String sql = "SELECT DISTINCT stschool FROM stu0001 WHERE stdistrict = '"+escapeSql(schoolDistrictS)+"' ORDER BY stschool";
		  	try {
              ResultSet results=dLink.executeQuery(sql,false);
              while(results.next()) {
                  jComboSchool.addItem(results.getString("stschool").trim());
              }
              results.close(); 
		  	}
		  	catch(SQLException sqle) {
		  		System.err.println(sqle);
		  	}
		}
	}
	else {
		String sql = "SELECT DISTINCT stschool FROM stu0001 ORDER BY stschool";
		try {
            ResultSet results=dLink.executeQuery(sql,false);
            while(results.next()) {
                jComboSchool.addItem(results.getString("stschool").trim());
            }
            results.close(); 
		}
		catch(SQLException sqle) {
			System.err.println(sqle);
		}
	}
  } 

  /**
   * Lists every distinct styear. It also puts jPanel5, which holds the main table's scroll pane,
   * in the center of the frame, so the table only appears because this method runs.
   */
  public void initialize_jComboYear() {

  	String sql = "SELECT DISTINCT styear FROM stu0001 ORDER BY styear";
  	try {
          ResultSet results=dLink.executeQuery(sql,false);
          while(results.next()) {
              jComboYear.addItem(results.getString("styear"));              
          }
		  results.close();
    }
	catch(SQLException sqle) {
		System.err.println(sqle);
	}
	//add the scrollpane to the main panel 
    this.getContentPane().add(jPanel5, BorderLayout.CENTER);
  }
  
  /**
   * Clears both combos, then fills them with the same homerooms for the current district, school
   * and year. The "from" and "to" ends of the range therefore always offer identical choices. The
   * query has no ORDER BY, so the list order depends on the database.
   */
  public void initialize_jComboHomeroom() {        				
    jComboHomeroom.removeAllItems();
    jComboHomeroom2.removeAllItems();    
    
	String sql = "select distinct sthomeroom from stu0001 where stdistrict ='"+
	escapeSql(jComboDistrict.getSelectedItem().toString().trim()) +"' and stschool ='"+
	escapeSql(jComboSchool.getSelectedItem().toString().trim()) +"' and styear ='"+
	escapeSql(jComboYear.getSelectedItem().toString().trim()) +"'";
		
	try {
		ResultSet rs = dLink.executeQuery(sql,false);	
		while(rs.next()) {
			jComboHomeroom.addItem(rs.getString("sthomeroom"));			
			jComboHomeroom2.addItem(rs.getString("sthomeroom"));
		}
		rs.close();			
	} catch(SQLException sqle) {
		System.out.println("initialize_jComboHomeroom "+sqle);
	}    
  }
  
  void chkHomeroom_mouseClicked(MouseEvent e) {
  	initialize_jComboHomeroom();
  }

  // doubles single quotes so a value can sit inside a quoted SQL literal
  private static String escapeSql(String s) {
	return s == null ? null : s.replace("'", "''");
  }
    
  /**
   * Builds sidVector from the one selection mode that is checked. All three queries keep only
   * students whose stldate is null or on or after the as-of text. With no mode checked, sql stays
   * empty. Results are skipped if the set is empty, and an ID that reads as null is dropped. It
   * always finishes by calling create_table_vector.
   */
  public void create_sidVector() {
  	sidVector = new Vector();
  	String sql = "";  	
  	if(chkGrade.isSelected()) {
		GradeFrom = String.valueOf(jComboGradeFrom.getSelectedItem().toString().trim());
  		GradeTo = String.valueOf(jComboGradeTo.getSelectedItem().toString().trim());  		
  		// Grades are compared numerically through to_number(stgrade,'00'). For example, From 03
  		// and To 05 keeps grades 3, 4 and 5, sorted by last then first name.
  		sql = "select distinct stsidno, stlname, stfname from stu0001 where stdistrict ='"+ 
	  	escapeSql(District) +"'"+ " and stschool ='"+ escapeSql(School) +"'"+ " and styear ='"+ escapeSql(Year) +"'"+
	  	" and"+ " to_number(stgrade,'00') >='"+ escapeSql(GradeFrom) +"'"+ " and to_number(stgrade,'00') <='"+
		escapeSql(GradeTo) +"' and (stldate is null or stldate >='"+ escapeSql(txtAsOfDate.getText()) +"') order by stlname, stfname";
  	} 
  	if(chkHomeroom.isSelected()) {
  		Homeroom = String.valueOf(jComboHomeroom.getSelectedItem().toString().trim());
		Homeroom2 = String.valueOf(jComboHomeroom2.getSelectedItem().toString().trim());		
		// The homeroom range is a string comparison and includes both ends, for example every
		// sthomeroom from the first selected value up to the second. Rows are sorted by homeroom,
		// then name.
		sql= "select distinct stsidno, stlname, stfname, sthomeroom from stu0001 where stdistrict ='"+
  		escapeSql(District) +"'"+" and stschool ='"+ escapeSql(School) +"'"+" and styear ='"+ escapeSql(Year) +"'"+
  		" and"+" sthomeroom >='"+ escapeSql(Homeroom) +"'"+ " and sthomeroom <='"+ escapeSql(Homeroom2) +"'"+
		" and (stldate is null or stldate >='"+ escapeSql(txtAsOfDate.getText()) +"') order by sthomeroom, stlname, stfname";  		
  	}
  	if(chkSingle.isSelected()) {
  		Student = String.valueOf(txtStudent.getText().toString().trim());
  		// Matches one exact stsidno taken from the trimmed student field, which the finder or the
  		// user fills in.
  		sql = "select distinct stsidno, stlname, stfname from stu0001 where stdistrict ='"+
  		escapeSql(District) +"'"+ " and stschool ='"+ escapeSql(School) +"'"+ " and styear ='"+ escapeSql(Year) +"'"+
  		" and"+ " stsidno ='"+ escapeSql(Student) +"'"+	" and (stldate is null or stldate >='"+ escapeSql(txtAsOfDate.getText()) +"') order by stlname, stfname";
  	}
  	try {
  		ResultSet rs = dLink.executeQuery(sql,false);
  		//Check for records  		
  		if(rs.first()) {  			
  			rs.beforeFirst();
  			while(rs.next()) {
  				String sidno = String.valueOf(rs.getString("stsidno")).trim();  				
  				// String.valueOf turns a null column into the text "null", which is why that
  				// string is the check here.
  				if(!sidno.equals("null")) {
  					sidVector.addElement(sidno);
  				}
  			}  			
  		}
  		rs.close();
  	} catch(SQLException sqle) {
		System.out.println("create_sidVector "+sqle);
	}
	create_table_vector();
	
  }
    
  /**
   * Creates a fresh sorted JTable over completeTableV each time it is called: once from the
   * constructor, and again after each OK through create_table_vector. An empty result gets one row
   * of eight empty strings, so the table always has a row for the column setup below.
   */
  public void create_blank_table() {
  	headers = new Vector();
  	headers.addElement("Grade");
  	headers.addElement("Student Name");   	
  	headers.addElement("Stu ID");  	
  	headers.addElement("Hm Teacher");
  	headers.addElement("Entry Date");  	
  	headers.addElement("District");
  	headers.addElement("School");	  	
  	headers.addElement("Year");
  	blankValues = new Vector();
    for(int i = 0;i < 8; i++)	{
    	try	{
    		blankValues.addElement("");
    	} catch(Exception io) {
    		System.out.println("blankValues "+io);
    		System.err.println(io);
    	}
    }
    if(completeTableV.isEmpty()) {
    	completeTableV.addElement(blankValues);
    }
	TableModel model = new DefaultTableModel(completeTableV, headers);
    TableSorter sorter = new TableSorter(model);
    jTable1  = new JTable(sorter);        
    sorter.addMouseListenerToHeaderInTable(jTable1);
    jTable1.setAutoResizeMode(jTable1.AUTO_RESIZE_OFF);
    jTable1.setPreferredScrollableViewportSize(new Dimension(550, 400));        
    // Adding to the viewport makes the new table its view in place of the previous one, so the
    // older table and its listener are no longer shown.
    jScrollPane1.getViewport().add(jTable1, BorderLayout.CENTER);
        
    //set color scheme for each column header
    Color blueColor = new Color(204, 255, 255);
    Color yellowColor = new Color(250, 251, 206);
    Color white = new Color(255,255,255);
    //Next, a TableColumn object is initialized. A TableColumn  
    //is the item where you can render your cells with your 
    //requested color scheme.  
    TableColumn column = null;
    DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[8];
    Color[] color= {
    	yellowColor,
    	yellowColor,
    	blueColor,
    	blueColor,
    	white,
    	white,
    	yellowColor,
    	yellowColor
    };    
    //set tool tips for column headers    
    String[] toolTip= {
    	"Grade",
    	"Student Name",
    	"Student ID",
    	"Homeroom Teacher",
    	"Entry Date",
    	"District",
    	"School",
    	"Year"
    };
    
    //This next for loop gives each column its background color 
    //and tool tip.
    for(int y = 0; y < 8; y++)	{
    	column = jTable1.getColumnModel().getColumn(y);
      
      	render[y] = new DefaultTableCellRenderer();
      	render[y].setBackground(color[y]);
      	render[y].setToolTipText(toolTip[y]);
      	column.setCellRenderer(render[y]);
    }
       	
    // The fixed widths add up to 540 pixels (40+120+70+120+70+40+40+40), which fits inside the
    // 550-pixel preferred viewport width.
    for(int i = 0; i < 8; i++) {
    	column = jTable1.getColumnModel().getColumn(i);        
        if(i == 0) {
        	column.setMinWidth(40);
        	column.setMaxWidth(40);
        	render[0].setHorizontalAlignment(SwingConstants.LEFT);
        }
        if(i == 1) {
        	column.setMinWidth(120);
        	column.setMaxWidth(120);
        }
        if(i == 2) {
        	column.setMinWidth(70);
        	column.setMaxWidth(70);
        }
        if(i == 3) {
        	column.setMinWidth(120);
        	column.setMaxWidth(120);
        }
        if(i == 4) {
        	column.setMinWidth(70);
        	column.setMaxWidth(70);
        }
        if(i == 5) {
        	column.setMinWidth(40);
        	column.setMaxWidth(40);
        }
        if(i == 6) {
        	column.setMinWidth(40);
        	column.setMaxWidth(40);
        }
        if(i == 7) {
        	column.setMinWidth(40);
        	column.setMaxWidth(40);
        }                    
    }    
		
	jTable1.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
	jTable1.setCellSelectionEnabled(true);        
	
	ListSelectionModel rowSM = jTable1.getSelectionModel();
	
	// create a listener specify exactly what happens when a user selects a row
	rowSM.addListSelectionListener(new ListSelectionListener() {
		// Skips events while the selection is still changing and only reads the selected position.
		// Selecting a row in the main table changes no state.
		public void valueChanged(ListSelectionEvent e) {
		
			if (e.getValueIsAdjusting()) { return; }
						
			ListSelectionModel lsm = (ListSelectionModel)e.getSource();
			if (lsm.isSelectionEmpty()) {
				System.out.println("No rows are selected");
            }
			else {
				int selectedRow = lsm.getMinSelectionIndex();
				int col = jTable1.getSelectedColumn();
				int row = jTable1.getSelectedRow(); 				
			}

		} // end: valueChanged
	}); // end: rowSM.addListSelectionListener
  } // end: create_blank_table
  
  //These should all be the same, Vector method are what we need to create a table for a scrollpane
  public void create_table_vector() {
  	// Runs one query per ID in sidVector and builds one eight-string row from it. If an ID has
  	// several rows, rs.last() keeps only the last one. An ID with no row for the chosen district,
  	// school and year adds nothing. So 3 IDs give at most 3 rows.
  	completeTableV = new Vector();
  	System.out.println("create_Blank_Table");
  	for(int i = 0; i < sidVector.size(); i++) {  		  		
  		rowV = new Vector();
  		String sql = "select stgrade, stlname, stfname, stsidno, sthomeroom, stedate, stdistrict, stschool, styear from stu0001 where stdistrict ='"+
  		escapeSql(District) +"'"+ " and stschool ='"+ escapeSql(School) +"'"+ " and styear ='"+ escapeSql(Year) +"'"+ " and stsidno ='"+
  		escapeSql(sidVector.elementAt(i).toString().trim()) +"'";  		  		  		
  		try {
  			ResultSet rs = dLink.executeQuery(sql,false);
  			if(rs.last()) {
  				String grade = String.valueOf(rs.getString("stgrade")).trim();				
  				if(grade.equals("null")) {
  					grade = "";
  				}
  				String lname = String.valueOf(rs.getString("stlname")).trim();				
  				if(lname.equals("null")) {
  					lname = "";
  				}
				String fname = String.valueOf(rs.getString("stfname")).trim();				
  				if(fname.equals("null")) {
  					fname = "";
  				}
  				// Unlike the other columns, stsidno and styear are not cleared when null, so a
  				// null there shows as the text "null".
  				String sidno = String.valueOf(rs.getString("stsidno")).trim();  				
  				String homeroom = String.valueOf(rs.getString("sthomeroom")).trim();				
  				if(homeroom.equals("null")) {
  					homeroom = "";
  				} 				
				String edate = String.valueOf(rs.getString("stedate")).trim();  				
  				if(edate.equals("null")) {
  					edate = "";
  				}
				String district = String.valueOf(rs.getString("stdistrict")).trim();				
  				if(district.equals("null")) {
  					district = "";
  				}				
				String school = String.valueOf(rs.getString("stschool")).trim(); 
  				if(school.equals("null")) {
  					school = "";
  				}
				String year = String.valueOf(rs.getString("styear")).trim();
				// Shows each student's name in the progress dialog as that student's row is built.
				jLabel29.setText("Processing.... "+lname+" "+fname);								
				rowV.addElement(grade);
				// The name column is "last first" separated by a space, unlike the finder's "last,
				// first".
				rowV.addElement(lname +" "+ fname);
				rowV.addElement(sidno);				
				rowV.addElement(homeroom);	
				rowV.addElement(edate);			
  				rowV.addElement(district);
  				rowV.addElement(school);				
  				rowV.addElement(year);  				
  				completeTableV.addElement(rowV);  			
  			}
  		} catch(SQLException sqle) {
  			System.out.println("create_table_vector "+sqle);
  		}  		
  	}
  	// The progress dialog is closed before the table is rebuilt, and the rebuilt table replaces
  	// the previous one in the scroll pane.
  	progressDialog.dispose();
	create_blank_table();	
  }
  
  /**
   * Each grPrintCumeLabelOpt16874 gets the table and a starting row, and sidIndex steps by 6 rows
   * per call. For example, 14 rows give starts of 0, 6 and 12. sidIndex is a field and is
   * reset to 0 here.
   */
  void cmdPrint_actionPerformed(ActionEvent e) {
     sidIndex = 0;
     // Uses the row count of the table on screen. The placeholder row counts as one, so printing
     // before any OK still makes one call with start 0.
     while(sidIndex < jTable1.getRowCount()) { 	
     	// Each call receives the options from the last OK: master, chkFinals and post. Only the
     	// most recent instance is kept in printLabels.
     	printLabels = new grPrintCumeLabelOpt16874(jTable1, sidIndex, master, chkFinals, post);
 	 	sidIndex+=6;
  	}
  }  
  
  /**
   * Reopens the same dialog, so all earlier choices are still in place.
   */
  void cmdSetup_actionPerformed(ActionEvent e) {
	 setupBox.setVisible(true);
  }
  
  /**
   * Builds the finder's six-column table the same way create_blank_table builds the main one, over
   * completeTableV2. It shifts the new table by pointY rows so a letter search shows its match
   * near the top.
   */
  public void create_table2() {
  	headers2 = new Vector();	
	headers2.addElement("Name");	
  	headers2.addElement("Sidno");	  	
  	headers2.addElement("Grd");  	
  	headers2.addElement("Homeroom");
  	headers2.addElement("Gender");
	headers2.addElement("Ethnic");     	
  	blankValues2 = new Vector();
    for(int i = 0;i < 6; i++)	{
    	try	{
    		blankValues2.addElement("");
    	} catch(Exception io) {
    		System.out.println("blankValues "+io);    		
    		System.err.println(io);
    	}
    }
    if(completeTableV2.isEmpty()) {    	
    	completeTableV2.addElement(blankValues2);
    }
	TableModel model2 = new DefaultTableModel(completeTableV2, headers2);
    TableSorter sorter2 = new TableSorter(model2);    
    jTable2  = new JTable(sorter2);        
    sorter2.addMouseListenerToHeaderInTable(jTable2);
    jTable2.setAutoResizeMode(jTable2.AUTO_RESIZE_OFF);
    jTable2.setPreferredScrollableViewportSize(new Dimension(270, 400));        
    jScrollPane2.getViewport().add(jTable2, BorderLayout.CENTER);
    // set the location on the table and reset the pointY variable.
    jTable2.setLocation(0, -16 * pointY);
    pointY = 0;
        
    //set color scheme for each column header
    Color blueColor = new Color(204, 255, 255);
    Color yellowColor = new Color(250, 251, 206);
    Color white = new Color(255,255,255);
    //Next, a TableColumn object is initialized. A TableColumn  
    //is the item where you can render your cells with your 
    //requested color scheme.  
    TableColumn column = null;
    DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[6];
    Color[] color= {
    	yellowColor,
    	yellowColor,
    	blueColor,
    	blueColor,
    	white,
    	white
    };    
    //set tool tips for column headers    
    String[] toolTip= {    	
    	"Student Name",
    	"Student ID",
    	"Grade",
    	"Homeroom",
    	"Gender",
    	"Ethnic"
    };
    
    //This next for loop gives each column its background color 
    //and tool tip.
    for(int y = 0; y < 6; y++)	{
    	column = jTable2.getColumnModel().getColumn(y);
      
      	render[y] = new DefaultTableCellRenderer();
      	render[y].setBackground(color[y]);
      	render[y].setToolTipText(toolTip[y]);
      	column.setCellRenderer(render[y]);
    }
       	
    // The widths add up to 410 pixels (120+80+30+120+30+30), which is wider than the 270-pixel
    // preferred viewport.
    for(int i = 0; i < 6; i++) {
    	column = jTable2.getColumnModel().getColumn(i);        
        if(i == 0) {
        	column.setMinWidth(120);
        	column.setMaxWidth(120);
        	render[0].setHorizontalAlignment(SwingConstants.LEFT);
        }
        if(i == 1) {
        	column.setMinWidth(80);
        	column.setMaxWidth(80);
        }
        if(i == 2) {
        	column.setMinWidth(30);
        	column.setMaxWidth(30);
        }
        if(i == 3) {
        	column.setMinWidth(120);
        	column.setMaxWidth(120);
        }
        if(i == 4) {
        	column.setMinWidth(30);
        	column.setMaxWidth(30);
        }
		if(i == 5) {
        	column.setMinWidth(30);
        	column.setMaxWidth(30);
		}		
    }                
		
	jTable2.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
	jTable2.setCellSelectionEnabled(true);        
	
	ListSelectionModel rowSM = jTable2.getSelectionModel();
	
	// create a listener specify exactly what happens when a user selects a row
	rowSM.addListSelectionListener(new ListSelectionListener() {
		// On a completed selection, the Sidno column (index 1) of the selected row is copied into
		// the student field and the finder is hidden. The chosen ID is then used when the
		// single-student mode is active on the next OK.
		public void valueChanged(ListSelectionEvent e) {
		
			if (e.getValueIsAdjusting()) { return; }
						
			ListSelectionModel lsm = (ListSelectionModel)e.getSource();
			if (lsm.isSelectionEmpty()) {
				System.out.println("No rows are selected");
            }
			else {
				int selectedRow = lsm.getMinSelectionIndex();
				int col = jTable2.getSelectedColumn();
				int row = jTable2.getSelectedRow(); 
				selectedStudent = jTable2.getValueAt(row, 1).toString().trim();
				row = jTable1.getRowCount();				
				txtStudent.setText(selectedStudent);
				stuFinder.setVisible(false);
				
			}

		} // end: valueChanged
	}); // end: rowSM.addListSelectionListener
  } // end: create_table2
 
  /**
   * Hides the dialog without copying any choice, so the fields keep the values from the last OK.
   */
  void cmdCancel_actionPerformed(ActionEvent e) {
	setupBox.setVisible(false);
  }
  
  /**
   * Takes the same District, School and Year snapshot that OK takes, so opening the finder also
   * changes the values a later print run would use if OK were skipped.
   */
  void txtStudent_mouseClicked(MouseEvent e) {
  	District = String.valueOf(jComboDistrict.getSelectedItem().toString().trim());
  	School = String.valueOf(jComboSchool.getSelectedItem().toString().trim());
  	Year = String.valueOf(jComboYear.getSelectedItem().toString().trim());  	
  	create_stuFinderVector();  	  	
	stuFinder.setVisible(true);  	
  }
  
  /**
   * Loads every student in the snapshot district, school and year who is active as of the date
   * field into completeTableV2. The query runs on the event thread and has no ORDER BY. Names are
   * "last, first", and null columns appear as the text "null". An empty result leaves
   * completeTableV2 empty, and create_table2 then adds a blank row.
   */
  public void create_stuFinderVector() {  	
  	String name = "";
  	String sidno = "";
  	String grade = "";
  	String homeroom = "";
	String gender = "";
	String ethnic = "";
  	completeTableV2 = new Vector();
  	String sql = "select stlname, stfname, stsidno, stgrade, sthomeroom, stgender, stethnic from stu0001 where stdistrict ='"
  	+escapeSql(District)+"' and stschool ='"+escapeSql(School)+"' and styear ='"+escapeSql(Year)+"' and (stldate is null or stldate >='"+escapeSql(txtAsOfDate.getText()) +"')";  	
  	System.out.println("sql "+sql); 
  	try {
  		ResultSet rs = dLink.executeQuery(sql,false);
  		//Check for records
  		if(rs.first()) {
  			rs.beforeFirst();
  			while(rs.next()) {
  				name = String.valueOf(rs.getString("stlname")).trim();				
				name = name+", "+String.valueOf(rs.getString("stfname")).trim();
				sidno = String.valueOf(rs.getString("stsidno")).trim();				
				grade = String.valueOf(rs.getString("stgrade")).trim();				
				homeroom = String.valueOf(rs.getString("sthomeroom")).trim();    			
				gender = String.valueOf(rs.getString("stgender")).trim();					
				ethnic = String.valueOf(rs.getString("stethnic")).trim();					
	
				row2V = new Vector();
				row2V.addElement(name);
				row2V.addElement(sidno);				
				row2V.addElement(grade);
				row2V.addElement(homeroom);    			
				row2V.addElement(gender);
				row2V.addElement(ethnic);			
  				completeTableV2.addElement(row2V);  				
            	System.out.println("row2V "+row2V);            	
  			}
  		}
  	} catch(SQLException sqle) {
  		System.out.println("stuFinderVector "+sqle);
  	}
  	create_table2();
  }

  /**
   * Looks for a name starting with the letter and records its row in pointY, which create_table2
   * uses to scroll. The loop ends once pointY is 1 or more, or when i reaches the row count. A
   * match on row 0 leaves pointY at 0. Every letter button below calls it.
   */
  private void findLetter(String l) {	  	
  	letter = l; 
  	int i = 0;
  	// create_table2 resets pointY to 0, so each search starts fresh. For names Adams, Baker and
  	// Brown, "B" matches row 1, sets pointY to 1 and stops. "A" matches row 0, leaves pointY at 0
  	// and scans to the end.
  	while(pointY < 1 && i < jTable2.getRowCount()) {		
		value = jTable2.getValueAt(i, 0).toString().trim();		
		// startsWith is case-sensitive. Names begin with the last name, so a button matches on the
		// first letter of the last name.
		if(value.startsWith(l)) {			
			pointY = i;			
		}		
		i++;		
	} 	
    create_table2();	  
  }

  /**
   * Each letter button passes its letter to findLetter, which searches and then rebuilds the
   * finder table.
   */
  void cmdA_actionPerformed(ActionEvent e) { findLetter("A"); }  
  
  void cmdB_actionPerformed(ActionEvent e) { findLetter("B"); }
  
  void cmdC_actionPerformed(ActionEvent e) { findLetter("C"); }
  
  void cmdD_actionPerformed(ActionEvent e) { findLetter("D"); }
  
  void cmdE_actionPerformed(ActionEvent e) { findLetter("E"); }
  
  void cmdF_actionPerformed(ActionEvent e) { findLetter("F"); }
  
  void cmdG_actionPerformed(ActionEvent e) { findLetter("G"); }
  
  void cmdH_actionPerformed(ActionEvent e) { findLetter("H"); }
  
  void cmdI_actionPerformed(ActionEvent e) { findLetter("I"); }
  
  void cmdJ_actionPerformed(ActionEvent e) { findLetter("J"); }
  
  void cmdK_actionPerformed(ActionEvent e) { findLetter("K"); }
  
  void cmdL_actionPerformed(ActionEvent e) { findLetter("L"); }
  
  void cmdM_actionPerformed(ActionEvent e) { findLetter("M"); }
  
  void cmdN_actionPerformed(ActionEvent e) { findLetter("N"); }
  
  void cmdO_actionPerformed(ActionEvent e) { findLetter("O"); }
  
  void cmdP_actionPerformed(ActionEvent e) { findLetter("P"); }
  
  void cmdQ_actionPerformed(ActionEvent e) { findLetter("Q"); }
  
  void cmdR_actionPerformed(ActionEvent e) { findLetter("R"); }
  
  void cmdS_actionPerformed(ActionEvent e) { findLetter("S"); }
  
  void cmdT_actionPerformed(ActionEvent e) { findLetter("T"); }
  
  void cmdU_actionPerformed(ActionEvent e) { findLetter("U"); }
  
  void cmdV_actionPerformed(ActionEvent e) { findLetter("V"); }
  
  void cmdW_actionPerformed(ActionEvent e) { findLetter("W"); }
  
  void cmdX_actionPerformed(ActionEvent e) { findLetter("X"); }
  
  void cmdY_actionPerformed(ActionEvent e) { findLetter("Y"); }
  
  void cmdZ_actionPerformed(ActionEvent e) { findLetter("Z"); }
  
  /**
   * Rewrites the field's date as MM/DD/YYYY. Six digits such as MMDDYY become YY-MM-DD, and eight
   * characters with no slash become YYYY-MM-DD. Any other text, such as the default MM/DD/YYYY, is
   * only trimmed. The result passes through GetADate, FormatDate and MiscFunctions.makeDate before
   * being tokenized.
   */
  public void showDate(JTextField datetxt) {	
	String curDateStr = datetxt.getText();
	if(curDateStr.length()==6) {
		String month = curDateStr.substring(0,2);
		String day = curDateStr.substring(2,4);
		String year = curDateStr.substring (4,6);
		curDateStr=year+"-"+month+"-"+day;
	}
	else if(curDateStr.length()==8 && curDateStr.indexOf("/") < 0) {
		String month = curDateStr.substring(0,2);
		String day = curDateStr.substring(2,4);
		String year = curDateStr.substring (4, 8);
		curDateStr=year+"-"+month+"-"+day;
	}
	if(curDateStr != null )	{		
		curDateStr = curDateStr.trim();		
    }
	GetADate newDate = new GetADate(curDateStr);
	String newDateStr = newDate.UsersInputDate;
	// GetADate can leave UsersInputDate null. An empty string is passed on instead, so FormatDate
	// never receives null.
	if(newDateStr == null)	{
		newDateStr = "";
	}
	FormatDate fd = new FormatDate(newDateStr);
	String formDateStr = fd.returnFormattedDate;
	String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
	// The makeDate result is split on "/" and read as year, month and day, then rejoined as
	// month/day/year. So tokens Y, M and D become M/D/Y. A result with fewer than three tokens
	// makes nextToken throw NoSuchElementException.
	StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
	String year = datefix.nextToken();
	String month = datefix.nextToken();
	String day = datefix.nextToken();
	String dates = month+"/"+day+"/"+year;
	finDateStr = dates;
	boolean dateCheck = false;
	// dateCheck is false, so the else branch runs. Both branches write the same finDateStr into
	// the field.
	if(dateCheck)	{
		int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
		int setDay = Integer.parseInt(finDateStr.substring(3, 5));
		int setYear = Integer.parseInt(finDateStr.substring(6, 10));
		Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
		int dayOfWeek = today.get(Calendar.DAY_OF_WEEK);
		datetxt.setText(finDateStr);
	}
	else {
		datetxt.setText(finDateStr);
	}
  } 
}
