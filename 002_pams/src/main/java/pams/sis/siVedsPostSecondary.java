/*
 * Builds a window that lists students in grades 8 to 12 of a chosen district and year who have a
 * vocational record with at least one non-blank flag and a post-secondary ID, and writes the same
 * rows as comma-separated, space-padded lines to an output file. The constructor checks
 * permissions, builds an empty table panel, wires the buttons and then opens SetupDialog. The
 * dialog collects district, year, as-of date, schools and file name, either from stored
 * preferences or from a setup text file. getData runs the student and vocational queries and fills
 * dataV for the table. It also builds each file record in the shared line field, which writeRec
 * writes to myFile.
 */
package pams.sis;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.ComboMenuBar;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDateTextField;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintFromTable;
import pams.misc.miscSetUpObject;
import pams.misc.miscTableHide;
import pams.misc.schoolPanel;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.personnel.pePersonnelFunctions;
import pams.sched.scUtility;

/**
 * Its fields hold the chosen parameters and Swing parts shared by the main window, SetupDialog and
 * the listener objects that SetupDialog passes this instance to.
 */
public class siVedsPostSecondary
{
	
	/**
	 * When true, getData echoes every finished file record to the console before it is written.
	 */
	boolean debug = false;

    private boolean setupFound = false;
    /**
     * While true, setTablePanel skips getData, so the first window shows an empty table before any
     * parameters are chosen.
     */
    boolean opening = true;
    private String Permit;
    
    private secadd thisadd;
    private boolean hasKP;
	String login			= "";
	String userdistrict;
	String userschool;
	
	miscPreferences myPreferences;

	private DataLink dlink = null;
	
    // Set Global Program Variables
    private final String SET_UP_PATH = "jpams/siVedsPostSecondary.txt";
    /**
     * Reads the setup text file at SET_UP_PATH. SetupDialog parses it only when loading the stored
     * preferences throws.
     */
    miscSetUpObject setup_obj = new miscSetUpObject(SET_UP_PATH);
    private static final String PROGRAM = "Vocational Student Survey Export";
    private static final String JAVAPROGRAM = "siVedsPostSecondary.java";
    
    private Master master;

    // Set Dialog Variables
    SetupDialog setupDlg = null;
    
    Color pink = new Color(254, 82, 212);
	Color green = new Color(139, 229, 184);
    
    private Color tableColor = new Color(250, 251, 206);
    private Color tableHdrColor = new Color(204, 255, 255);
	
    /**
     * district, year and asofdate are bound, in that order, to the three placeholders of the
     * student query in getData.
     */
    String district = "";
    String year = "";
    String schoolYearS = "";
    String filename = "";
    private String beginOrEnd = "";
    String asofdate = "";
    /**
     * "All" or blank means no school filter. Any other value is pasted unchanged inside an SQL IN
     * (...) list, so it must already be in that list form.
     */
    String selectedSchoolS = "All";
    Vector selectedSchoolV = new Vector(1,1);
    String schoolS = "All";

    // Main JPanels
    JPanel resultPanel = new JPanel(new BorderLayout());
    JPanel infoPanel = new JPanel();
    JPanel buttonPanel = new JPanel();

    // Show Menu Items
    private JMenu columnsMenu;
    private ComboMenuBar hideColBTN;
    private stButton termsBTN = new stButton("Terms");
    private stButton helpBTN = new stButton("Help");
    private stButton printBTN = new stButton("Print");
    private stButton setupBTN = new stButton("Setup");
    private stButton closeBTN = new stButton("Quit");

    // Button dimension
    Dimension buttonDim = new Dimension(125, 25);
    
    //Terms Dialog
    private miscDoTerms showTerms;
    
    private  miscTableHide dataTableModel;
    
    private TableSorter dataTableSorter = new TableSorter();

    private  JTable dataTable = new JTable();
    JScrollPane dataTableSP = new JScrollPane();

    // JLabels
    private JLabel districtLBL = new JLabel( "District: ", SwingConstants.RIGHT );
    private JLabel yearLBL = new JLabel( "Year: ", SwingConstants.RIGHT );
    private JLabel schoolsLBL = new JLabel( "Schools: ", SwingConstants.RIGHT );
    private JLabel fileLBL = new JLabel( "File: ", SwingConstants.RIGHT );
    private JLabel asofLBL = new JLabel( "As Of Date: ", SwingConstants.RIGHT );

    private JLabel districtLBLS = new JLabel( "District: ", SwingConstants.RIGHT );
    private JLabel yearLBLS = new JLabel( "Year: ", SwingConstants.RIGHT );
    private JLabel fileLBLS = new JLabel( "File: ", SwingConstants.RIGHT);
    private JLabel asofLBLS = new JLabel( "As Of Date: ", SwingConstants.RIGHT );

    // Chosen Parameters JLabels
    private JLabel districtJLbl = new JLabel();
    private JLabel yearJLbl = new JLabel();
    private JLabel schoolsJLbl = new JLabel();
    private JLabel asofJLbl = new JLabel();
    private JLabel fileJLbl = new JLabel();
    
    /**
     * Print thread; a new print starts only when this is null or the previous thread has finished.
     */
    private Thread qt;
    
    /**
     * Turns the dataV vector of row vectors into the two-dimensional array the table model is
     * built from.
     */
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

    // Table/Column Data
    private String[] colsArray =
    {
        "Year",
        "District",
        "School",
        "SSN",
        "Last Name",
        "First Name",
        "Grade",
        "Post Secondary ID"
    };

	/**
	 * Header order fixes the position of each value that getData adds to a row vector. The same
	 * strings are matched by setColumnWidthColor and by the hide-column menu.
	 */
	private Vector colNames = new Vector( new ArrayList( Arrays.asList( colsArray ) ) );

    /**
     * One visibility flag per column, indexed like colNames and handed whole to the table model on
     * every hide or unhide.
     */
    private boolean[] columnsVisible;

	/**
	 * getVersion can be called during field initialisation because PROGRAM and JAVAPROGRAM are
	 * compile-time constants.
	 */
	JFrame jframe = new JFrame( getVersion() );
    private TableColumn column;
    /**
     * One renderer instance is set on every column, so they all share its background colour.
     */
    private DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

	/**
	 * Rows shown in the table, one Vector per student. getData refills it on each run.
	 */
	private Vector dataV = new Vector();

    /**
     * Destination of writeRec. getData closes it after the last record is written.
     */
    FileWriter myFile;

    /**
     * Current file record. getData builds it and writeRec writes whatever it holds at the time of
     * the call.
     */
    private String line = "";
    
	Thread newThread;

    public siVedsPostSecondary( Master m )
    {
        master = m;
        dlink = new DataLink(m);
        // When checkSecurity fails, construction stops here: no frame content, listeners or setup
        // dialog are created.
        if (!checkSecurity())
            return;

        columnsVisible = new boolean[ colNames.size() ];

        // initialize boolean array
        for ( int i = 0; i < colNames.size(); i++ )
        {
            columnsVisible[i] = true;
        }
        jframe.setSize( 1006, 565 );
        // setTablePanel must run before addActionListeners because hideColBTN is only created
        // inside setTablePanel; adding its mouse listener first would throw a
        // NullPointerException.
        setTablePanel();
        addActionListeners();
        jframe.doLayout();
        // The SetupDialog constructor ends by making itself visible, so the dialog appears as soon
        // as the main window is built.
        setupDlg = new SetupDialog();
        
        
    }
    
    /**
     * Returns false only when the permit is "NA". Without the security mode ("pk" not "Y"), the
     * permit is always "RW" and login, district and school stay at their defaults.
     */
    private boolean checkSecurity()
    {
        if(master.pk.equalsIgnoreCase("Y"))
        {
        	System.out.println("Security Mode Activated");
        	hasKP = true;
        	thisadd = new secadd(master, "sis", "siVedsPostSecondary");

            Permit = thisadd.passType;

			login = thisadd.login;
			userschool = thisadd.schoolNumberS;
			userdistrict = thisadd.schoolDistrictS;
			
            // Only "RW" and "RO" pass without the denial window. The returned value is still
            // decided by the "NA" test below.
            if ((!Permit.equals("RW")) && (!Permit.equals("RO")))
            {
                JDialog messWindow = new JDialog();
                messWindow.setTitle("PERMISSIONS BLOCK");
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1,1));
                tempCon.setBackground(new Color(102, 153, 153));

                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied."+
                                                         "   Please See Your Administrator If You "+
                                                         "Feel this is Incorrect.");

                WarningMessage.setForeground(new Color(250, 251, 206));
                tempCon.add(WarningMessage);
                messWindow.setBounds(150,250,500,50);
                messWindow.show();
            }
        }
        //if it is not hasKP(key pad) then permiss always is RW
        else
        	Permit="RW";
        if(!Permit.equals("NA"))
        	return true;
        else
        	return false;
    }
    
    /**
     * Lays out the parameter labels, the sortable table and the button row in the frame, then
     * centres and shows it.
     */
    final void setTablePanel()
    {
        jframe.setIconImage(Toolkit.getDefaultToolkit().getImage("gears_f09.gif"));

        jframe.setBackground( PamsColors.panelbg );
        infoPanel.setBackground( PamsColors.panelbg );
        buttonPanel.setBackground( PamsColors.panelbg );
        resultPanel.setBackground( PamsColors.panelbg );

        districtJLbl = new JLabel( district );
        infoPanel.add( districtLBL );
        infoPanel.add( districtJLbl );

        yearJLbl = new JLabel( year );
        infoPanel.add( yearLBL );
        infoPanel.add( yearJLbl );

        schoolsJLbl = new JLabel( schoolS );
        infoPanel.add( schoolsLBL );
        infoPanel.add( schoolsJLbl );

        asofJLbl = new JLabel( asofdate );
        infoPanel.add( asofLBL );
        infoPanel.add( asofJLbl );

        fileJLbl = new JLabel( filename );
        infoPanel.add( fileLBL );
        infoPanel.add( fileJLbl );

		if (!opening)
        	getData();

     	// With an empty dataV, for example while opening, this yields a zero-row array sized to
     	// the eight columns.
     	Object[][] obj = objArray.fixVector( dataV, dataV.size(), colNames.size() );

        dataTableModel = new miscTableHide( obj, colNames );
        dataTableSorter = new TableSorter( dataTableModel );
        dataTable = new JTable( dataTableSorter );
        dataTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
        dataTableSorter.addMouseListenerToHeaderInTable( dataTable );
        dataTableSP = new JScrollPane( dataTable );
        ExcelAdapter myExcelAdapter = new ExcelAdapter( dataTable );
        dataTable.getTableHeader().setBackground( tableHdrColor );
        setColumnWidthColor();
        // createMenus assigns columnsMenu, which the ComboMenuBar on the next line needs, so this
        // order must be kept.
        createMenus( dataTable );

		hideColBTN = new ComboMenuBar( columnsMenu );

        hideColBTN.setPreferredSize( buttonDim );
		hideColBTN.setBackground( green );

        buttonPanel.add( helpBTN );
        buttonPanel.add( setupBTN );
        buttonPanel.add( printBTN );
        buttonPanel.add( hideColBTN );
        buttonPanel.add( termsBTN );
        buttonPanel.add( closeBTN );
        
        resultPanel.add( infoPanel, BorderLayout.NORTH );
        resultPanel.add( dataTableSP, BorderLayout.CENTER );
        resultPanel.add( buttonPanel, BorderLayout.SOUTH );

        jframe.getContentPane().add( resultPanel );

        jframe.validate();
        jframe.setSize(916, 565);
        // Center the window
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = jframe.getSize();
        if ( frameSize.height > screenSize.height )
        { frameSize.height = screenSize.height; }
        if ( frameSize.width > screenSize.width )
        { frameSize.width = screenSize.width; }
        // Example: on a 1280x1024 screen with the 916x565 frame, the location is
        // x=(1280-916)/2=182 and y=(1024-565)/2-15=229-15=214, lifting the window 15 pixels above
        // centre.
        jframe.setLocation( ( screenSize.width - frameSize.width ) / 2, ( screenSize.height - frameSize.height ) / 2 -15);

        jframe.setVisible( true );
    }

    /**
     * Hover colours for the hide-columns bar, plus handlers for help, print, setup, terms and
     * quit.
     */
    private void addActionListeners()
    {
        hideColBTN.addMouseListener( new MouseAdapter()
        {
            public void mouseEntered( MouseEvent e )
            {
                hideColBTN.setBackground( pink );
            }

            public void mouseExited( MouseEvent e )
            {
                hideColBTN.setBackground( green );
            }
        } );

        helpBTN.addActionListener( new java.awt.event.ActionListener()
        {
            public void actionPerformed( java.awt.event.ActionEvent anEvent )
            {
                ApplicationHelpScreen appHelp =
                    new ApplicationHelpScreen( "helpsiVedsPostSecondary.java" );
                appHelp = null;
            }
        } );

        printBTN.addActionListener( new java.awt.event.ActionListener()
        {
            public void actionPerformed( java.awt.event.ActionEvent anEvent )
            {

                SimpleDateFormat displayf =
                    new java.text.SimpleDateFormat( "MM/dd/yyyy" );
                Date date = new Date();
                String asOfDateTXT = displayf.format( date );
                String type = "District " + district;
                String opt1 = "Schools " + schoolS;
                String opt2 = "";

                // Skips the request while a print thread is still running, so repeated clicks do
                // not start parallel print jobs.
                if ( qt == null || qt.isAlive() == false )
                {
                	Vector colsV = new Vector (1,1);
    				Vector dataV2 = new Vector(1,1);
                	
        			// Rows and columns are read through the JTable, so the copy follows the
        			// current sort order and only the visible columns. Selected rows are printed
        			// when there are any; otherwise all rows are printed.
        			if(dataTable.getSelectedRows().length > 0)
					{
						int[] selectedRows = dataTable.getSelectedRows();
						colsV = new Vector();

						for (int i = 0; i < selectedRows.length; i++)
						{
							for (int j = 0; j < dataTable.getColumnCount(); j++)
							{
								colsV.add(dataTable.getValueAt(selectedRows[i],j));
							}
							// The clone keeps this row's values, because colsV is cleared and
							// reused for the next row.
							dataV2.add(colsV.clone());
							colsV.removeAllElements();
						}
					}
					else
					{
						colsV = new Vector();

						for (int i = 0; i < dataTable.getRowCount(); i++)
        				{
        					for (int j = 0; j<dataTable.getColumnCount(); j++)
        					{
        						colsV.add(dataTable.getValueAt(i,j));
        					}
        					dataV2.add(colsV.clone());
        					colsV.removeAllElements();
    					}
					}

					colsV = new Vector(1,1);
					
					for (int col = 0; col<dataTable.getColumnCount(); col++)
					{
						colsV.add(dataTable.getColumnName(col));
					}
								
					Vector headingsV = new Vector(colsV);
					DefaultTableModel dft = new DefaultTableModel(dataV2, headingsV);

					// The printer works on a DefaultTableModel copy, so later changes to the
					// on-screen table do not affect a print in progress.
					qt = new Thread(new miscPrintFromTable(dft, asOfDateTXT, year, type, PROGRAM, opt1, opt2, 0, "LANDSCAPE" ));
					qt.start();
                }
            }
        } );

        setupBTN.addActionListener( new java.awt.event.ActionListener()
        {
            public void actionPerformed( java.awt.event.ActionEvent anEvent )
            {
                setupDlg.setVisible( true );
            }
        } );

        termsBTN.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent anEvent)
            {
                showTerms = new miscDoTerms();
            }
        });

        closeBTN.addActionListener( new java.awt.event.ActionListener()
        {
            public void actionPerformed( java.awt.event.ActionEvent anEvent )
            {
                closeAction();
                // closeAction nulls most fields, so this object cannot be used again after the
                // frame is disposed.
                jframe.dispose();
            }
        } );
    }

    /**
     * Must be rerun whenever the table structure changes, because the JTable then rebuilds its
     * columns and loses the renderer and widths set here.
     */
    private void setColumnWidthColor()
    {
        // Align column text and set back ground color
        for (int i=0; i < dataTable.getColumnCount(); i++)
        {
            column = dataTable.getColumnModel().getColumn( i );
            column.setCellRenderer( renderer );
            // 40 is the width kept by any header not matched below.
            column.setPreferredWidth( 40 );
            renderer.setBackground( tableColor );

            if ( column.getHeaderValue().equals( "Year" )
                || column.getHeaderValue().equals( "District" )
                || column.getHeaderValue().equals( "School" ) )
            {
                column.setPreferredWidth( 50 );
            }
            else if ( column.getHeaderValue().equals( "SSN" ) )
            {
                column.setPreferredWidth( 80 );
            }
            else if ( column.getHeaderValue().equals( "Last Name" )
                || column.getHeaderValue().equals( "First Name" ) )
            {
                column.setPreferredWidth( 150 );
            }
            else if ( column.getHeaderValue().equals( "Grade" ) )
            {
                column.setPreferredWidth( 45 );
            }
            else if ( column.getHeaderValue().equals( "Post Secondary ID" ) )
            {
                column.setPreferredWidth( 150 );
            }
        }

        dataTableSP.getViewport().setBackground( tableColor );
    }

    /**
     * Clears dataV and runs the student query. For each student it looks up vocational rows and
     * keeps only those with a non-blank vocational year and a post-secondary ID, adding a table
     * row and writing a file record for each one kept.
     */
    private void getData()
    {
        dataV.removeAllElements();
        boolean vocFound = false;
        String [] ProgramTypes = {"Post Secondary ID"};

        Vector colsV = new Vector(1,1);

        try
        {
        	// Prepared once and re-executed for every student with a new ID, rather than being
        	// prepared inside the loop.
        	PreparedStatement selectVocational = dlink.prepareStatement("select * from vocational where vosidno = ? order by voyear", true);
        	PAMSFrame.getConnection().createStatement();

            // PostgreSQL DISTINCT ON keeps one row per school and SSN pair. Grades are converted
            // to numbers, so only 8 through 12 pass.
            String sql = "select distinct on (stschool, stssn) stlname, stfname, stssn, stschool, stgrade, stsidno from stu0001 where stdistrict = ? and styear = ? ";
            sql += "and to_number(stgrade,'99') > 7 and to_number(stgrade,'99') < 13 ";
            // Keeps students with no leave date, or one on or after the as-of date. For example, a
            // student who left the day before the as-of date is excluded.
            sql += "and (stldate is null or to_date(stldate :: date, 'YYYY-MM-DD') >= cast(? as date)) ";

            // The IN list is concatenated into the SQL text rather than bound, because its length
            // varies with the schools chosen.
            if (!selectedSchoolS.equals("All") && !selectedSchoolS.trim().equals("")) { sql += "and stschool in (" + selectedSchoolS + ") "; }
            sql += "order by stschool, stssn";

            System.out.println("selection of records is:  "+sql);

			PreparedStatement selectStudents = dlink.prepareStatement(sql, true);
			selectStudents.setString(1, district);
			selectStudents.setString(2, year);
			selectStudents.setString(3, asofdate);
			ResultSet rsData = selectStudents.executeQuery();
			//Write the Header line
			line = "Beginning School Session Year, District ID, School ID, Student's SSN/State ID Number, Last Name, ";
			line += "First Name, Grade Level, Post Secondary ID";
			line += "\n";
			writeRec();

            // first() only tests that the result set is not empty; beforeFirst() then rewinds so
            // the while loop starts at the first student.
            if(rsData.first() )
            {   
                rsData.beforeFirst();

                while ( rsData.next() )
                {
                	// The vocational rows are fetched by the student's stsidno and ordered by
                	// voyear.
                	selectVocational.setString(1, rsData.getString("stsidno"));
					ResultSet vocRS = selectVocational.executeQuery();				
					//get vocational records for just this student
                	vocFound = false;
                	try
                	{
                		if (vocRS.first())
						{
							vocRS.afterLast();
							// Walking backwards from afterLast visits the latest voyear first. The
							// loop stops on the first non-blank row, leaving vocRS positioned
							// there for the vopostsec read further down.
							while (vocRS.previous())
							{
								if (!checkBlank(vocRS, rsData.getString("stsidno")))
								{
									vocFound = true; //if at least one year is not blank, continue on
									break;
								}
							}
						}
					}
					catch (Exception e){}
                	if (!vocFound) continue; //to next student

                   	//create vector for this row of data
					colsV = new Vector(1,1);
					// colsV feeds the table and line feeds the file. Both are built field by field
					// in the same order.
					line = "";

					//write year
					colsV.add(pePersonnelFunctions.formatYear(year));
					line = pePersonnelFunctions.formatYear(year);
					line += ",";

					//write district
					colsV.add(district);
					line += padWithSpaces(district,3);
					line += ",";
					
					//write school
					line += padWithSpaces(district,3);
					if (rsData.getString("stschool") == null)
					{
						colsV.add("");
						line += padWithSpaces("",3);
					}
                    else
                    {
                        colsV.add(rsData.getString("stschool").trim());
                        line += padWithSpaces(rsData.getString("stschool").trim(),3);
                    }
                    line += ",";

    				//write student SSN
    				if (rsData.getString("stssn") == null)
    				{
    					colsV.add("");
    					line += padWithSpaces("", 9);
    				}
                    else
                    {
                        colsV.add(rsData.getString("stssn").trim());
                        line += padWithSpaces(rsData.getString("stssn").trim(),9);
                    }
                    line += ",";

    				//write last name padded to 30 characters
    				if (rsData.getString("stlname") == null)
    				{
    					colsV.add("");
    					line += padWithSpaces("",30);
    				}
                    else
                    {
                        colsV.add(rsData.getString("stlname").trim());
                        line += padWithSpaces(rsData.getString("stlname").trim(),30);
                    }
                    line += ",";

    				//write first name padded to 20 characters
    				if (rsData.getString("stfname") == null)
    				{
    					colsV.add("");
    					line += padWithSpaces("",20);
    				}
                    else
                    {
                        colsV.add(rsData.getString("stfname").trim());
                        line += padWithSpaces(rsData.getString("stfname").trim(),20);
                    }
                    line += ",";

    				//write grade
    				if (rsData.getString("stgrade") == null)
    				{
    					colsV.add("");
    					line += padWithSpaces("",2);
    				}
                    else
                    {
                        colsV.add(rsData.getString("stgrade").trim());
                        line += padWithSpaces(rsData.getString("stgrade").trim(),2);
                    }
                    line += ",";
                    
                    // Reads from the vocational row the backward scan stopped on, which is the
                    // latest year with a non-blank flag.
                    String postsec = (vocRS.getString("vopostsec") == null ? "" : vocRS.getString("vopostsec").trim());
                    if (postsec.equals(""))
                    {
                        colsV.add("");
                        line += " ";
                    }
                    else
                    {
                        colsV.add(postsec);
                        line += postsec;
                    }
                    
                    // A student with a blank post-secondary ID is dropped here, after the row is
                    // built: nothing is added to dataV and no record is written.
                    if(postsec.equals(""))
                    {
                    	continue;
                    }
                    else
                    {
						dataV.add(colsV);
						line += "\n";
						if(debug)
							System.out.println("Line Data is :  "+line);
						writeRec();   
					}
                }			
			}

            if (dataV.size() > 0)
			{
				System.out.println("data OK");
			}

            rsData.close();
            myFile.close();
        }
        catch( SQLException ex )
        {
            JOptionPane.showMessageDialog( jframe,
                "SQL Error in getData Method.\n"+ex,
                "SQL ERROR",
                JOptionPane.ERROR_MESSAGE );
        }
        catch( IOException ioe )
        {
            JOptionPane.showMessageDialog( jframe,
                "IO Error in getData Method.\n"+ioe,
                "IO ERROR",
                JOptionPane.ERROR_MESSAGE );

        }

		// With no qualifying students, one row of empty strings is added so the rebuilt table
		// still has a row.
		if (dataV.size() == 0)
		{
			colsV = new Vector(1,1);
			for (int i = 0; i<colNames.size(); i++)
			{
				colsV.add("");
			}
			dataV.add(colsV);
		}
    }
    
    /**
     * Returns false as soon as any column from the sixth up to, but not including, the last holds
     * something other than "N" or blank; otherwise returns true. JDBC columns are 1-based, so i=6
     * is the sixth column.
     */
    private boolean checkBlank(ResultSet rs, String sidno)
    {
    	try
    	{
    		int columnCount = rs.getMetaData().getColumnCount();
    		for (int i = 6; i < columnCount; i++)
    		{
    			String data = (rs.getString(i) == null ? "" : rs.getString(i).trim());
    			if (!data.equals("N") && !data.equals("")) return false;
    		}
    	}
    	catch (Exception e)
    	{
    		// On error the row counts as blank, so by itself it cannot make the student qualify.
    		JOptionPane.showMessageDialog(jframe, "Error getting vocational data for sidno " + sidno + ":\n" + e, "ERROR", JOptionPane.ERROR_MESSAGE);
    		return true;
    	}
    	return true;
    }

    final void setupStatements()
    {
    }

    /** Utility methods */
    private String padWithSpaces(String text, int length)
    {
    	// Appends spaces until the text reaches the given length. For example, ("12", 3) gives "12
    	// ". Text already at or beyond the length comes back unchanged.
    	for (int i=text.length(); i < length; i++) text = text + " ";
    	return text;
    }

    /**
     * Errors are reported on the console and in a dialog, then the export continues with the next
     * record.
     */
    private void writeRec()
    {
    	try
        {
        	myFile.write(line);
        }
        catch(Exception e)
        {
        	System.out.println("An error occurred while writing file, in writeRec() in siVedsPostSecondary!");
        	System.out.println("record: "+line);
        	e.printStackTrace();
        	JOptionPane.showMessageDialog(null,
        		"An error occurred while writing record for "+line.substring(23)+", in writeRec() in siVedsPostSecondary!",
        		"FILE ERROR", JOptionPane.ERROR_MESSAGE);
        }
    }

    private void createMenus( JTable myTable )
    {
        columnsMenu = new JMenu( "     Hide Columns     " );
        // This plain first entry shifts every column checkbox down by one, so column i sits at
        // menu component i+1.
        columnsMenu.add( "Hide Columns" );

        System.out.println( "columnNames: " + colNames.size() );
        for ( int i=0; i<colNames.size(); i++ )
        {
            columnsMenu.add( createCheckboxMenuItem( colNames.get( i ).toString(), i, myTable, columnsMenu ) );
        }
    }

    /**
     * Builds one checkbox per column. Toggling it updates that column's flag, pushes the whole
     * flag array to the model and reapplies widths and colours.
     */
    private JCheckBox createCheckboxMenuItem( String name, final int col, final JTable myTable, final JMenu columnsMenu )
    {
        final JCheckBox checkboxMenuItem = new JCheckBox( name );
        checkboxMenuItem.setSelected( true );
        // initialize column visibility array
        columnsVisible[ col ] = true;

        checkboxMenuItem.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                try
                {
                    String event = e.getActionCommand();
                    System.out.println("Hide/Unhide " + event + " column." );
                    System.out.println("colNames.size(): " + colNames.size());
                    for ( int c=0; c<colNames.size(); c++ )
                    {
                        String colName = colNames.get(c).toString();

                        // A JCheckBox's action command defaults to its text, which is the column
                        // name, so this match finds the column index of the clicked box.
                        if ( event.equals( colName ) )
                        {
                            // The +1 skips the plain "Hide Columns" entry added first in
                            // createMenus.
                            JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(c+1);
                            columnsVisible[c] = check.isSelected();
                            // If column(s) shown are different than column(s) in table,
                            // call updateColumnsVisible with the boolean
                            // array (columnsVisible) reflecting which columns should be visible
                            dataTableModel.updateColumnsVisible( columnsVisible );
                            // retrieve current data model and cast to AbstractTableModel, then call
                            // fireTableStructureChanged to update table columns and column headers
                            ( (AbstractTableModel)myTable.getModel() ).fireTableStructureChanged();
                            // fireTableStructureChanged recreates the JTable columns, so the
                            // custom widths and renderer must be applied again.
                            setColumnWidthColor();
                        }
                    }
                }
                catch( Exception eio )
                {
                    System.out.println( "createCheckboxMenuItem:actionPerformed " + eio.getMessage() );
                    eio.printStackTrace();
                }
            }
        } );
        return checkboxMenuItem;
    }

    /**
     * Empties the panels and drops references to components and parameters. It runs before the
     * frame is disposed, and any later use of these fields would find them null.
     */
    final void closeAction()
    {
        if (resultPanel != null)
        {
            resultPanel.removeAll();
        }
        if (infoPanel != null)
        {
            infoPanel.removeAll();
        }
        if (buttonPanel != null)
        {
            buttonPanel.removeAll();
        }
        if (dataTable != null)
        {
            dataTable.removeAll();
        }
        if (dataTableSP != null)
        {
            dataTableSP.removeAll();
        }

        if (newThread != null)
        {
            newThread = null;
        }

        setup_obj = null;
        setupDlg = null;
        district = null;
        year = null;
        selectedSchoolV = null;
        schoolS = null;

        resultPanel = null;
        infoPanel = null;
        dataTableSP = null;
        buttonPanel = null;

        printBTN = null;
        hideColBTN = null;
        setupBTN = null;
        closeBTN = null;

        buttonDim = null;

        dataTableSorter = null;
        dataTableModel = null;

        districtLBL = null;
        yearLBL = null;
        asofLBL = null;
        schoolsLBL = null;

        districtLBLS = null;
        yearLBLS = null;
        asofLBLS = null;

        districtJLbl = null;
        yearJLbl = null;
        schoolsJLbl = null;
    }

    /**
     * Window title used both by the main frame and by SetupDialog.
     */
    private String getVersion()
    {
        return new String(
            "JPAMS " + PROGRAM + " Program -- "
            + JAVAPROGRAM + "       "+"v. 03.25.09 "
        );
    }
    
    // Inner Class Definitions
    class SetupDialog extends JDialog
    {
        // the window this setup belongs to, as the setup closures reach it
        siVedsPostSecondary secondary = siVedsPostSecondary.this;
        PAMSComboBox districtCBX;
        PAMSComboBox yearCBX;
        JTextField fileTxt;
        private String schoolsSelected = "";
        private stButton beginBTN = new stButton("Begin");
        private stButton quitBTN = new stButton("Quit");
        /**
         * Provides the school selection table and its select-all and unselect-all buttons, which
         * the help listeners below attach to.
         */
        schoolPanel multSchoolPanel = new schoolPanel();
        JPanel multSchoolJPanel = new JPanel();

        Master master = null;
        private SysFile sysData = null;
        private String myYearS = "";
        private GetCurrYear getCurrYear = new GetCurrYear();
        /**
         * As-of date field. Clicking it hands control to the as-of-date mouse listener attached
         * later in the constructor.
         */
        miscDateTextField asOfDateTXT = new miscDateTextField(10);

        /**
         * Builds the parameter form, fills it from preferences or the setup file, attaches the
         * listeners for the controls and help area, then centres and shows the dialog.
         */
        public SetupDialog()
        {
        	super();
        	setTitle( getVersion() );

			districtCBX =  new PAMSComboBox( getDistricts() );
			yearCBX = new PAMSComboBox( getYears() );

            // The school panel is built with the district and year in effect when the dialog is
            // created, which are still empty at first start.
            multSchoolJPanel = multSchoolPanel.schoolPanel(district, year,
                               PamsColors.panelbg, green, pink, buttonDim);

            fileTxt = new JTextField("");
            
        	// String.valueOf turns a null field into the text "null". Without the security mode
        	// these fields are never set, so "null" is mapped back to an empty string.
        	String securityDistrict = String.valueOf(userdistrict);
			securityDistrict = securityDistrict.trim();
			if (securityDistrict.equals("null"))
				securityDistrict = "";
            
			String securitySchool = String.valueOf(userschool);
			securitySchool = securitySchool.trim();
			if (securitySchool.equals("null"))
				securitySchool = "";
			
			String securityLogin = String.valueOf(login);
			securityLogin = securityLogin.trim();
			if (securityLogin.equals("null"))
				securityLogin = "";
			
            myPreferences = new miscPreferences(securityDistrict,
                                                securitySchool,
                                                securityLogin,
                                                "siVedsPostSecondary",
                                                Master.getConnection());

            // Any exception from the preference lookups, such as a missing preference, switches to
            // the setup-file defaults below.
            try
            {
                districtCBX.setSelectedItem(myPreferences.getPreference("userDistrict"));
                yearCBX.setSelectedItem(myPreferences.getPreference("userYear"));
                asOfDateTXT.setText(myPreferences.getPreference("userAsOfDate"));
            }
            catch (Exception prefError)
            {

                // The setup text is a "^"-separated list of "key*value" entries. For example,
                // "district*12^asofdate*01/02/2009" yields district=12 and asofdate=01/02/2009. An
                // entry without "*" maps its key to an empty string.
                String setUp_string = setup_obj.getSetUpData(SET_UP_PATH);
                HashMap setUp_hmp = new HashMap();

                StringTokenizer tk1 = new StringTokenizer(setUp_string, "^");
                while (tk1.hasMoreTokens())
                {
                    String values = tk1.nextToken().toString();
                    StringTokenizer tk2 = new StringTokenizer(values, "*");
                    if (tk2.hasMoreTokens())
                    {
                        String key = tk2.nextToken().toString().trim();
                        String data;
                        if (tk2.hasMoreTokens())
                        {
                            data = tk2.nextToken().toString().trim();
                        }
                        else
                        {
                            data = "";
                        }
                        setUp_hmp.put(key,data);
                    }
                }
                String tmp = "";

                if (setUp_hmp.containsKey("district"))
                {
                    tmp = setUp_hmp.get("district").toString();
                    if (tmp != null)
                    {
                        districtCBX.setSelectedItem(tmp);
                    }
                    else
                    {
                        districtCBX.setSelectedIndex(0);
                    }
                }
                else
                {
                    districtCBX.setSelectedIndex(0);
                }

                // On this path the year always comes from GetCurrYear and never from the setup
                // file.
                year = getCurrYear.getDate();
                yearCBX.setSelectedItem(year);

                if (setUp_hmp.containsKey("asofdate"))
                {
                    tmp = setUp_hmp.get("asofdate").toString();
                    if (tmp != null)
                    {
                        asOfDateTXT.setText(tmp);
                    }
                }
                else
                {
                    // Without a stored as-of date, today's date in MM/dd/yyyy is used.
                    SimpleDateFormat display =
                        new java.text.SimpleDateFormat("MM/dd/yyyy");
                    Date date1 = new Date();
                    asOfDateTXT.setText(display.format(date1));
                }

                // A new text field is only created on this fallback path. When preferences load,
                // fileTxt keeps the empty field made earlier and filename keeps its current value.
                fileTxt = new JTextField("");
                if (setUp_hmp.containsKey("filename"))
                {
                    tmp = setUp_hmp.get("filename").toString();
                    fileTxt = new JTextField(tmp);
                    filename = tmp;
                }
                else
                {
                    filename = "";
                }

                if (setUp_hmp.containsKey("selectedschools"))
                {
                    tmp = setUp_hmp.get("selectedschools").toString();
                    if (tmp != null)
                    {
                        schoolS = tmp;
                        multSchoolPanel.selectSetUpSchools(schoolS);
                    }
                }
            }

            districtCBX.setPreferredSize( new Dimension( 50, 27 ) );
            yearCBX.setPreferredSize( new Dimension( 65, 27 ) );
            fileTxt.setPreferredSize( new Dimension( 190, 27 ) );
            districtCBX.setBackground( PamsColors.butter );
            yearCBX.setBackground( PamsColors.butter );
            asOfDateTXT.setBackground(PamsColors.butter);
            fileTxt.setBackground( PamsColors.butter );

            JPanel northPNL = new JPanel( new BorderLayout() );
            JPanel north1PNL = new JPanel( new FlowLayout() );
            JPanel north2PNL = new JPanel( new BorderLayout() );
            JPanel north2aPNL = new JPanel( new FlowLayout() );
            JPanel north2bPNL = new JPanel( new FlowLayout() );
            JPanel north3PNL = new JPanel( new FlowLayout() );
            JPanel southPNL = new JPanel( new FlowLayout() );
            JPanel rightPNL = new JPanel( new BorderLayout() );
            JPanel leftPNL = new JPanel(new FlowLayout());


            // JAVAPROGRAM minus its 5-character ".java" suffix gives the section key
            // "[helpsiVedsPostSecondary]" for the help text shown in the red box.
            JTextArea redboxTXT = new JTextArea( scUtility.readFile(
                             "[help" + JAVAPROGRAM.substring(0, JAVAPROGRAM.length() - 5) + "]" ) );

            JScrollPane redboxSP = new JScrollPane(redboxTXT);
            redboxSP.getViewport().setPreferredSize( new Dimension(375, 300) );

            northPNL.setBorder( BorderFactory.createBevelBorder( BevelBorder.LOWERED, Color.blue, Color.green ) );
            northPNL.setLayout(new BorderLayout());

            northPNL.setBackground( PamsColors.panelbg );
            north1PNL.setBackground( PamsColors.panelbg );
            north2PNL.setBackground( PamsColors.panelbg );
            north2aPNL.setBackground( PamsColors.panelbg );
            north2bPNL.setBackground(PamsColors.panelbg);
            north3PNL.setBackground( PamsColors.panelbg );
            southPNL.setBackground( PamsColors.panelbg );
            rightPNL.setBackground( PamsColors.panelbg );
            leftPNL.setBackground(PamsColors.panelbg);
            

            redboxTXT.setBackground( Color.red );
            redboxSP.setBackground( Color.red );

            multSchoolJPanel.setBorder( BorderFactory.createBevelBorder( BevelBorder.LOWERED ) );

            // Every listener receives both this dialog and the outer instance, so it can read the
            // form fields and set the shared export parameters.
            districtCBX.addActionListener( new SiVedsPostSecondarySetupDialogDistrictListener( this, siVedsPostSecondary.this ) );

            yearCBX.addActionListener( new SiVedsPostSecondarySetupDialogYearListener( this, siVedsPostSecondary.this ) );

            asOfDateTXT.addMouseListener( new SiVedsPostSecondarySetupDialogAsOfDateMouseListener( this, siVedsPostSecondary.this ) );

            // fileTxt gets two mouse listeners: this one for the file chooser, and a help-text one
            // added further down.
            fileTxt.addMouseListener( new SiVedsPostSecondarySetupDialogFileChooserMouseListener( this, siVedsPostSecondary.this ) );

            districtLBLS.setBackground( PamsColors.panelbg );
            yearLBLS.setBackground( PamsColors.panelbg );
            fileLBLS.setBackground( PamsColors.panelbg );
            asofLBLS.setBackground( PamsColors.panelbg );

            north1PNL.add( districtLBLS );
            north1PNL.add( districtCBX );
            north1PNL.add( yearLBLS );
            north1PNL.add( yearCBX );

            north2aPNL.add( asofLBL );
            north2aPNL.add( asOfDateTXT );
            
            north2bPNL.add(fileLBLS);
            north2bPNL.add(fileTxt);
            

            north3PNL.add( multSchoolJPanel );

            north2PNL.add(north2aPNL, BorderLayout.NORTH);
            north2PNL.add(north2bPNL, BorderLayout.SOUTH);

            northPNL.add( north1PNL, BorderLayout.NORTH );
            northPNL.add( north2PNL, BorderLayout.CENTER );

            northPNL.add( north3PNL, BorderLayout.SOUTH );

            southPNL.add( beginBTN );
            southPNL.add( quitBTN );

            rightPNL.add( northPNL, BorderLayout.NORTH );
            rightPNL.add( southPNL, BorderLayout.SOUTH );
            
            leftPNL.add(redboxSP);
            
            beginBTN.addActionListener( new SiVedsPostSecondarySetupDialogBeginListener( this, siVedsPostSecondary.this ) );

            quitBTN.addActionListener( new SiVedsPostSecondarySetupDialogQuitListener( this, siVedsPostSecondary.this ) );
            
            fileTxt.addMouseListener( new SiVedsPostSecondarySetupDialogFileHelpMouseListener( this, siVedsPostSecondary.this, redboxTXT ) );
			
			multSchoolPanel.schTable.addMouseListener( new SiVedsPostSecondarySetupDialogSchoolTableHelpMouseListener( this, siVedsPostSecondary.this, redboxTXT ) );
			
			// Index 0 and index 1 of the school panel's button array get the select-all and
			// unselect-all help listeners.
			multSchoolPanel.rightbutton_array[0].addMouseListener( new SiVedsPostSecondarySetupDialogSelectAllHelpMouseListener( this, siVedsPostSecondary.this, redboxTXT ) );
			
			multSchoolPanel.rightbutton_array[1].addMouseListener( new SiVedsPostSecondarySetupDialogUnselectAllHelpMouseListener( this, siVedsPostSecondary.this, redboxTXT ) );

            getContentPane().setLayout(new BorderLayout());
            getContentPane().add( rightPNL, BorderLayout.EAST);
            getContentPane().add( leftPNL, BorderLayout.WEST);
            
            setSize( 700, 385 );
            doLayout();
            // pack() resizes the dialog to its preferred layout size, replacing the 700x385 set
            // just before; the centring below uses the packed size.
            pack();
            Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension f = getSize();
            setLocation( ( s.width - f.width ) / 2, ( s.height - f.height ) / 2 );
            setVisible( true );
        }

        /**
         * Returns the distinct, non-blank sponsor districts in sorted order for the district combo
         * box. After an SQL error it returns whatever was collected, possibly nothing.
         */
        private Vector getDistricts()
        {
            Vector districtV = new Vector(1, 1);

            try
            {
                PAMSFrame.getConnection().createStatement();
                ResultSet rsData = dlink.executeQuery(
                "select distinct ( spdistrict ) as district from sponsor where ( btrim(spdistrict) != '' and spdistrict is not null ) order by district",true );

                rsData.beforeFirst();

                while ( rsData.next() )
                {
                    districtV.add( rsData.getString( "district" ).trim() );
                }

                if ( districtV.size() > 0 )
                {
                    System.out.println( "district OK" );
                }

                rsData.close();
            }
            catch( SQLException ex )
            {
                JOptionPane.showMessageDialog( this,
                    "SQL Error in Setup Method.\n"+ex,
                    "SQL ERROR",
                    JOptionPane.ERROR_MESSAGE );
            }

            return districtV;
        }

        /**
         * Builds the year list: a blank first entry followed by two-digit-pair school years around
         * the system school year. It also stores that school year in schoolYearS.
         */
        private Vector getYears()
        {
			Vector yearV = new Vector(1,1);
			

			
			sysData = new SysFile();
			myYearS = sysData.getSchoolYear();
			schoolYearS = myYearS;

			// A school year that is not numeric makes new Integer throw NumberFormatException
			// here, before any list is built.
			Integer YearInt = new Integer(schoolYearS);

			
			// Keeps the text after the first two characters and prefixes "20". For example, "2009"
			// becomes "2009", which gives EarlyYear 2004 and LateYear 2011.
			String InitialYear = ("20"+schoolYearS.substring(2,schoolYearS.length()) );
			
			int GetRange = Integer.parseInt(InitialYear);
			int EarlyYear = GetRange - 5;
			int LateYear = GetRange + 2;
	    int DefaultYear = GetRange + 1;
	    
	    
			Integer intDefaultYear = new Integer(DefaultYear);
			Integer intLateYear = new Integer(DefaultYear + 1);
	
			
			// The blank first entry lets the year combo box start with no year chosen.
			yearV.add(" "); //set blank as first
			 						 						
			// start from the year before EarlyYear, kept as a string
			Integer LastYearInt = new Integer(EarlyYear - 1);
			String FirstYear = LastYearInt.toString();
			
			// Continuing the example: FirstYear starts at "2003", and the loop adds "0304", "0405"
			// and so on up to "1011", giving eight year entries after the blank.
			for (int i=EarlyYear;i<LateYear+1;i++)
			{
			    YearInt = new Integer(i);
			    String SecondYear = YearInt.toString();
			    yearV.add(FirstYear.substring(FirstYear.length()-2,FirstYear.length()) + SecondYear.substring(SecondYear.length()-2,SecondYear.length()));
			    FirstYear = SecondYear;
			}

			return yearV;
        }

        /**
         * Opens a file chooser seeded from the saved filename and copies the chosen path into
         * fileTxt; it does not update filename itself.
         */
        final void setupChooser()
        {
            JFileChooser chooser = new JFileChooser();

            chooser.setFileSelectionMode( JFileChooser.FILES_ONLY );
            chooser.setDialogTitle( "The file to be created..." );

            String fileSetUp = fileTxt.getText();

            // With an empty field, or a saved filename without a backslash, the chooser falls back
            // to "VEDsSecondaryExport" in C:/.
            if ( fileSetUp.equals( "" ) || filename.lastIndexOf( "\\" ) < 0 )
            {
                chooser.setSelectedFile( new File( "VEDsSecondaryExport" ) );
                chooser.setCurrentDirectory( new File( "C:/" ) );
            }
            else
            {
                // This splits the saved filename on its last backslash. The selected file keeps
                // the leading backslash.
                chooser.setSelectedFile( new File( filename.substring(
                    filename.lastIndexOf( "\\" ) ) ) );
                chooser.setCurrentDirectory( new File( filename.substring( 0,
                    filename.lastIndexOf( "\\" ) ) ) );
            }

            int result = chooser.showOpenDialog( this );
            // Cancelling the chooser leaves fileTxt as it was.
            if ( result == JFileChooser.APPROVE_OPTION )
            {
                fileTxt.setText( chooser.getSelectedFile().getPath() );
            }
        }

        /**
         * Normalises the typed date and writes it back into the same field. It inserts slashes
         * into bare digit strings, then passes the text through GetADate, FormatDate and
         * MiscFunctions.makeDate.
         */
        public void showDate( JTextField datetxt )
        {
            String curDateStr = datetxt.getText();

            // Six digits are read as MMDDYY: "010209" becomes "01/02/09". Eight digits with no
            // slash are read as MMDDYYYY: "01022009" becomes "01/02/2009". Other input is passed
            // on unchanged.
            if ( curDateStr.length() == 6 )
            {
                String month = curDateStr.substring( 0, 2 );
                String day = curDateStr.substring( 2, 4 );
                String year = curDateStr.substring( 4, 6 );
                curDateStr = month + "/" + day + "/" + year;
            }
            else if ( curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
            {
                String month = curDateStr.substring( 0, 2 );
                String day = curDateStr.substring( 2, 4 );
                String year = curDateStr.substring( 4, 8 );
                curDateStr = month + "/" + day + "/" + year;
            }

            if ( curDateStr != null ) { curDateStr = curDateStr.trim(); }

            GetADate newDate = new GetADate( curDateStr );

            String newDateStr = newDate.UsersInputDate;
            // A null result from GetADate becomes an empty string, so FormatDate never receives
            // null.
            if ( newDateStr == null )
            {
                newDateStr = "";
            }
            FormatDate fd = new FormatDate( newDateStr );
            String formDateStr = fd.returnFormattedDate;
            String finDateStr =
                MiscFunctions.makeDate( formDateStr, "/", 11, 8, 9 );
            datetxt.setText( finDateStr );
        }
    }
}
