/*
 * Builds a Swing window that exports vocational-education records to a comma-separated text file
 * and shows the same rows in a sortable table. It covers students whose numeric grade is above 5
 * and below 9. The inner SetupDialog collects district, year, as-of date, output file and schools,
 * restoring them from user preferences or, when that fails, from a caret-and-asterisk setup file.
 * getData queries stu0001 for the chosen district and year and looks up each student's vocational
 * rows. It writes a header plus one line per student with a non-blank vocational record, through
 * the shared line field and writeRec. setTablePanel runs that query only when opening is false,
 * then wraps the collected rows in a sortable model whose column checkboxes and print button work
 * off the visible table.
 */
package pams.sis;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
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
import pams.sched.scUtility;

/**
 * Holds all window and export state; SetupDialog and every listener class it creates are handed
 * this instance, so outer fields such as district, year, filename and schoolS are the shared state
 * between the dialog and the export.
 */
public class siVEDExportToFile {


    /**
     * When true, getData prints the assembled student SQL to standard output before preparing it.
     */
    boolean debug=false;
    private boolean setupFound = false;
    /**
     * While true, setTablePanel skips getData and builds the grid from whatever dataV holds; the
     * query runs only on a call made with this set to false.
     */
    boolean opening = true;
    /**
     * The same path is given to the miscSetUpObject below and to getSetUpData when SetupDialog
     * falls back from preferences to the setup file.
     */
    private final String SET_UP_PATH = "jpams/siVEDExportToFile.txt";
    miscSetUpObject setup_obj = new miscSetUpObject(SET_UP_PATH);

    //program description
    private static final String PROGRAM   = "Student Vocational Education Export";
    private static final String JAVAPROGRAM   = "siVEDExportToFile.java";

    //needed for connections
    private Master master;
    /**
     * Built from the Master in the constructor; getData and getDistricts send all their queries
     * through it.
     */
    private DataLink dlink = null;
    private String Permit;



    //security data used by miscPreferences
    private secadd thisadd;
    private boolean hasKP;          //knowledge portal entry
    String login="";
    String userdistrict;
    String userschool;
    /**
     * Created by SetupDialog from the user's district, school and login; it supplies the stored
     * userDistrict, userYear and userAsOfDate values.
     */
    miscPreferences myPreferences;


   // create only one reference of setup dialog
   // so if anything changes in the dialog then the pointer will always be pointing
   // to the updated instance
   private SetupDialog setupDlg = null;

    // colors
    Color pink = new Color(254,82, 212);
    /**
     * green is the resting background of the Hide Columns button and pink its hover color; both
     * are also handed to the school panel in SetupDialog.
     */
    Color green = new Color(139,229,184);
    /**
     * Cell background for the shared renderer, also used for the viewport area below the last row.
     */
    private Color tableColor = new Color(250,251,206);
    private Color tableHdrColor = new Color(204,255,255);

    // variables for selected parameters
    String district = "";
    /**
     * When chosen from the year list it has the four-digit form getYears builds, such as 0910;
     * getData keeps only its first two digits, prefixed with 20.
     */
    String year = "";
    String schoolYearS="";
    /**
     * Output path; setupChooser splits it at its last backslash to seed the file chooser.
     */
    String filename = "";
    private String beginOrEnd = "";  // begin or end of year
        String asofdate = "";
    // variables for all schools
    String selectedSchoolS = "All";
    Vector selectedSchoolV = new Vector(1,1);
        /**
         * schoolS is what the info panel and the printout show; getData filters on selectedSchoolS
         * instead, where All or a blank value means no school filter and anything else is read as
         * a comma list of codes, optionally single-quoted.
         */
        String schoolS = "All";

    // main panels
    JPanel resultPanel=new JPanel(new BorderLayout());
    JPanel infoPanel=new JPanel();
    JPanel buttonPanel=new JPanel();

    /**
     * Built by createMenus: item 0 is a plain label and the checkbox for column c sits at menu
     * index c+1.
     */
    private JMenu columnsMenu;
    private ComboMenuBar hideColBTN;
    private  stButton termsBTN= new stButton("Terms");
    private  stButton helpBTN = new stButton("Help");
	private stButton printBTN = new stButton("Print");
    private stButton setupBTN = new stButton("Setup");
    private stButton closeBTN = new stButton("Quit");
    /**
     * Shared size for the Hide Columns button and the buttons of the school panel.
     */
    Dimension buttonDim = new Dimension(125,25);
       //  Terms
	private miscDoTerms showTerms;


    // table data
    private miscTableHide dataTableModel;
    /**
     * dataTableModel holds the rows and the visibility flags; dataTableSorter wraps it for
     * header-click sorting and is the model the JTable sees, so view row order can differ from
     * dataV order.
     */
    private TableSorter dataTableSorter=new TableSorter();
    private JTable dataTable = new JTable();
    JScrollPane dataTableSP = new JScrollPane();


    private JLabel districtLBL = new JLabel("District: ", JLabel.RIGHT);
    private JLabel yearLBL = new JLabel("Year: ", JLabel.RIGHT);
    private JLabel schoolsLBL = new JLabel("Schools: ", JLabel.RIGHT);
    private JLabel fileLBL = new JLabel("File: ", JLabel.RIGHT);
    private JLabel asofLBL = new JLabel("As Of Date: ", JLabel.RIGHT);
    private JLabel districtLBLS = new JLabel("District: ", JLabel.RIGHT);
    private JLabel yearLBLS = new JLabel("Year: ", JLabel.RIGHT);
    private JLabel fileLBLS = new JLabel("File: ", JLabel.RIGHT);
    private JLabel asofLBLS = new JLabel("As Of Date: ", JLabel.RIGHT);
    private JLabel districtJLbl = new JLabel();
    private JLabel yearJLbl = new JLabel();
    private JLabel schoolsJLbl = new JLabel();
    private JLabel asofJLbl = new JLabel();
    private JLabel fileJLbl = new JLabel();
        // threading data
    private Thread qt;

    // program data (table) fields
        private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
       /**
        * Display titles; each row from getData adds values in this same order, and
        * setColumnWidthColor chooses widths by these exact strings.
        */
       private String[] colsArray =  {"Year","District","School","SSN","Last Name",
										"First Name","Grade","Portfolio","Career Awareness", "5 Yr Plan Created"};

    /**
     * Mutable copy of the titles, used as table headers, as checkbox labels and as the length of
     * columnsVisible.
     */
    private Vector colNames = new Vector(new ArrayList (Arrays.asList(colsArray)));
    /**
     * One flag per column; a checkbox toggle flips its column's entry and hands the whole array to
     * dataTableModel.
     */
    private boolean [] columnsVisible;
	
    //frame
	JFrame jframe = new JFrame(getVersion());
    // columns
    private TableColumn column;
    // Cells below have color
    private DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

        // data vector
    private Vector dataV = new Vector();
        // data file
    FileWriter myFile;
    /**
     * Text buffer that writeRec writes exactly as it stands, so getData must fill it before every
     * writeRec call.
     */
    private String line = "";


	// constructor
	public siVEDExportToFile(Master m) {

		this.master = m;
		dlink = new DataLink(m);
		//set internal table column visibility
	  columnsVisible = new boolean[colNames.size()];
	  // Every column starts visible; createCheckboxMenuItem sets the same flag again as each
	  // checkbox is made, so the array must exist before setTablePanel runs.
	  for (int i = 0; i < colNames.size();i++){
		  columnsVisible[i] = true;
	  }
		
		// set up screen
		jframe.setSize(1006,565);

          // set up initial display
          setTablePanel();
		  // addActionListeners reads hideColBTN, which setTablePanel creates, so this call has to
		  // follow it; the setup dialog is made last and shows itself.
		  addActionListeners();
		  jframe.doLayout();

        // create the setup dialog
        setupDlg = new SetupDialog();
	}

    /**
     * Fills the info labels, builds the table from dataV, adds the column menu and button row to
     * resultPanel, then sizes, centres and shows the frame. When opening is false, dataV is
     * rebuilt by getData first.
     */
    final void setTablePanel()
          {
                jframe.setIconImage(Toolkit.getDefaultToolkit().getImage("gears_f09.gif")); // the gears graphic
                jframe.setBackground(PamsColors.panelbg);
                infoPanel.setBackground(PamsColors.panelbg);
                buttonPanel.setBackground(PamsColors.panelbg);
                resultPanel.setBackground(PamsColors.panelbg);

                // fill information data panel
                districtJLbl = new JLabel(district);
                // Each value label is made from the current field, so the info panel shows
                // district, year, schools, as-of date and file as they stand when this runs.
                infoPanel.add(districtLBL);
                infoPanel.add(districtJLbl);
                yearJLbl = new JLabel(year);
                infoPanel.add(yearLBL);
                infoPanel.add(yearJLbl);
                schoolsJLbl = new JLabel(schoolS);
                infoPanel.add(schoolsLBL);
                infoPanel.add(schoolsJLbl);
                asofJLbl = new JLabel(asofdate);
                infoPanel.add(asofLBL);
                infoPanel.add(asofJLbl);
                fileJLbl = new JLabel(filename);
                infoPanel.add(fileLBL);
                infoPanel.add(fileJLbl);
                // The query must come before the model is built so the table below is made from
                // the fresh dataV rows.
                if (!opening) getData();

                //Sets up the data table
				Object[][] obj = objArray.fixVector(dataV, dataV.size(),colNames.size());
				// fixVector turns dataV into an array with one slot per column name; the model
				// takes that array, the sorter wraps the model, and the JTable shows the sorter.
				dataTableModel = new miscTableHide(obj, colNames);
				dataTableSorter = new TableSorter(dataTableModel);
				dataTable = new JTable(dataTableSorter);
				// With auto-resize off, the preferred widths from setColumnWidthColor are kept and
				// wide tables scroll sideways.
				dataTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
				// Header clicks sort through the TableSorter, which changes only the view order,
				// not dataV.
				dataTableSorter.addMouseListenerToHeaderInTable(dataTable);

				dataTableSP = new JScrollPane(dataTable);

                new ExcelAdapter(dataTable);
               dataTable.getTableHeader().setBackground(tableHdrColor);
	     // Widths and the shared renderer can only be set once the table and its columns exist.
	     setColumnWidthColor();
		createMenus(dataTable);
		// The column menu is hosted in a ComboMenuBar that serves as the Hide Columns button in
		// the button row.
		hideColBTN = new ComboMenuBar(columnsMenu);
		hideColBTN.setPreferredSize(buttonDim);
		hideColBTN.setBackground(green);
				   // put button panel together
			   buttonPanel.add(helpBTN);
                buttonPanel.add(setupBTN);
                buttonPanel.add(printBTN);
                buttonPanel.add(hideColBTN);
                buttonPanel.add(termsBTN);
                buttonPanel.add(closeBTN);

            	// and now the main panel for everything
				resultPanel.add(infoPanel,BorderLayout.NORTH);
				resultPanel.add(dataTableSP,BorderLayout.CENTER);
				resultPanel.add(buttonPanel,BorderLayout.SOUTH);

                jframe.getContentPane().add(resultPanel);

                // set proper size to screen
                jframe.validate();
                // Center Frame on screen
               jframe.setSize(916,565);
			  // The frame is clamped to the screen and centred, then raised 15 pixels: on a 1280
			  // by 1024 screen a 916 by 565 frame lands at x 182 and y (1024-565)/2-15 = 214.
			  Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
				Dimension frameSize = jframe.getSize();
				if (frameSize.height > screenSize.height)
					frameSize.height = screenSize.height;
				if (frameSize.width > screenSize.width)
					frameSize.width = screenSize.width;
				jframe.setLocation((screenSize.width - frameSize.width) / 2,
				  ((screenSize.height - frameSize.height) / 2) - 15);

                jframe.setVisible(true);

          }

    	/**
    	 * Attaches the hover, help, print, setup, terms and quit handlers; it reads hideColBTN, so
    	 * setTablePanel must have run first.
    	 */
    	private void addActionListeners()
	    {
	    // Hover feedback: pink while the pointer is over the Hide Columns button, back to green
	    // when it leaves.
	    hideColBTN.addMouseListener (new MouseAdapter()
		{
			public void mouseEntered(MouseEvent e)
			{
				hideColBTN.setBackground(pink);
			}

			public void mouseExited(MouseEvent e)
			{
				hideColBTN.setBackground(green);
			}

		});

		// Opens the help screen for this program; the local reference is set to null at once, so
		// nothing here keeps hold of the screen.
		helpBTN.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent anEvent) {
							ApplicationHelpScreen appHelp =
							new ApplicationHelpScreen("helpsiVEDExportToFile.java");
							appHelp = null;
	 		}
		});


		//print the displayed data, only the selected rows if any are selected
                printBTN.addActionListener(new ActionListener() {
			// Cells are copied from the JTable view with getValueAt, so the printout follows the
			// current sort order and column set, taking only the selected rows when any are
			// selected.
			public void actionPerformed(ActionEvent anEvent) {
                    String	asOfDateTXT = "";
					// The date printed on the report is today's date in MM/dd/yyyy form, not the
					// export's as-of date.
					SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
					java.util.Date date = new java.util.Date();
					asOfDateTXT = displayf.format(date);
					String type = "District " + district;
					String opt1 = "Schools " + schoolS;
					String opt2 = "";
					int width = 0;

					// Only one print job at a time: a click while the previous print thread is
					// still alive does nothing.
					if (qt == null || !qt.isAlive())
					{
						Vector colsV = new Vector(1,1);
						// This local dataV shadows the export rows field; the print model is built
						// from the table view only.
						Vector dataV = new Vector(1,1);
						if (dataTable.getSelectedRows().length > 0) {
							int[] selectedRows = dataTable.getSelectedRows();
							colsV = new Vector();
							for (int i = 0; i < selectedRows.length; i++) {
				                for (int j = 0; j < dataTable.getColumnCount(); j++) {
					                colsV.add(dataTable.getValueAt(selectedRows[i], j));
				                }
				                // Each row is stored as a clone because colsV is emptied and
				                // reused for the next row; without the clone every row would share
				                // one empty vector.
				                dataV.add(colsV.clone());
								colsV.removeAllElements();
								}
						} else {
							colsV = new Vector();
							for (int i = 0; i < dataTable.getRowCount(); i++) {
				                for (int j = 0; j < dataTable.getColumnCount(); j++) {
					                colsV.add(dataTable.getValueAt(i, j));
				                }
				                dataV.add(colsV.clone());
								colsV.removeAllElements();
				            }
						}
			            colsV = new Vector(1,1);
			            for (int col = 0; col < dataTable.getColumnCount(); col++) {
				              colsV.add(dataTable.getColumnName(col));
			             }
			             Vector headingsV = new Vector(colsV);
                         // The DefaultTableModel hands miscPrintFromTable the copied rows and the
                         // current column headings.
                         DefaultTableModel dft = new DefaultTableModel(dataV, headingsV);
					    // Printing runs on its own thread in landscape; qt is kept so the next
					    // click can test whether it is still alive.
					    qt = new Thread(new miscPrintFromTable(dft, asOfDateTXT, year, type, PROGRAM, opt1, opt2, width, "LANDSCAPE"));
			            qt.start();
					}
	 		}
		});

        // set command gets Setup Dialog
        setupBTN.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent anEvent) {
                // Shows the one dialog made in the constructor, so its fields keep their last
                // entries.
                setupDlg.setVisible(true);
            }
        });

        // show Terms and Conditions
		termsBTN.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent anEvent) {
					// call miscDoTERMS
				  showTerms = new miscDoTerms();
	 		}
		});
		// quit command
		closeBTN.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent anEvent) {
                 			// closeAction clears the panels and drops references first, then the
                 			// frame itself is disposed.
                 			closeAction();
                     		jframe.dispose();
            }
		});
  }


        // method to display and change column widths
    private void setColumnWidthColor()
    {
        // The loop runs to colNames.size(), so it expects the column model to hold that many
        // columns; every column gets the same renderer instance, whose background is tableColor.
        for (int i = 0; i < colNames.size(); i++)
        {
           column = dataTable.getColumnModel().getColumn(i);
           column.setCellRenderer(renderer);
           renderer.setBackground(tableColor);
            // 40 is the fallback width; the checks below override it by exact header text, so a
            // column retitled in colsArray drops back to 40.
            column.setPreferredWidth(40);
			if (column.getHeaderValue().equals("Year"))
				column.setPreferredWidth(50);
            if (column.getHeaderValue().equals("District"))
                column.setPreferredWidth(50);
            if (column.getHeaderValue().equals("School"))
                column.setPreferredWidth(50);
            if (column.getHeaderValue().equals("SSN"))
                column.setPreferredWidth(80);
            if (column.getHeaderValue().equals("Last Name") ||
				column.getHeaderValue().equals("First Name"))
				column.setPreferredWidth(150);
			if (column.getHeaderValue().equals("Grade"))
				column.setPreferredWidth(45);
			if (column.getHeaderValue().equals("Portfolio"))
				column.setPreferredWidth(55);
			if (column.getHeaderValue().equals("Career Awareness"))
                column.setPreferredWidth(110);
			if (column.getHeaderValue().equals("5 Yr Plan Created"))
                column.setPreferredWidth(110);
        }
        // The viewport behind the rows gets the same color, so empty space below the last row
        // matches the cells.
        dataTableSP.getViewport().setBackground(tableColor);
    }

    /**
     * Rebuilds dataV and writes the export file in one pass: a header line first, then one line
     * per qualifying student. myFile must already be open, since writeRec writes to it and this
     * method closes it after the last row. On an SQL or IO error a dialog is shown and rows
     * gathered so far stay in dataV; if none were gathered, one blank row is added.
     */
    private void getData()
     {
                     //used for the data fields
                dataV.removeAllElements();
                Vector colsV = new Vector(1,1);
					// Reset for each student; becomes true only when one of that student's
					// vocational rows holds a checked value other than blank or N.
					boolean vocFound = false;
                try {
					// Prepared once and rebound for each student; ordering by voyear lets the
					// backward walk below meet the latest year first.
					PreparedStatement selectVocational = dlink.prepareStatement("select * from vocational where vosidno = ? order by voyear", false);

                          // do get records here
                            String sql = "select distinct " +
                                                         "on (stschool, stssn)" +
                                                         "        stlname, stfname, stssn, stschool, stgrade, stsidno from stu0001 where stdistrict = ? and styear = ? "  +
                                                         "  and to_number(stgrade,'99') > 5 " +
                                                         "  and to_number(stgrade,'99') < 9 " +
                                                         "  and (stldate is null or to_date(stldate :: date, 'YYYY-MM-DD') >= cast(? as date)) ";
                            // The base SQL keeps one row per school and SSN pair, numeric grades
                            // above 5 and below 9, and students with no leave date or one on or
                            // after the as-of date.
                            ArrayList schoolList = new ArrayList();
                            // All or blank means every school; any other value is split into codes
                            // with one placeholder each, so three codes add in (?,?,?).
                            if (!selectedSchoolS.equals("All") && !selectedSchoolS.trim().equals("")) {
                                schoolList = splitSchoolList(selectedSchoolS);
                                StringBuffer marks = new StringBuffer();
                                for (int s = 0; s < schoolList.size(); s++) {
                                    if (s > 0) marks.append(",");
                                    marks.append("?");
                                }
                                sql = sql + "and stschool in ("+marks.toString()+") ";
                            }
                            // PostgreSQL's DISTINCT ON needs its expressions to lead the ORDER BY,
                            // so stschool and stssn must stay first here; which row wins within a
                            // pair is not fixed by this ordering.
                            sql = sql + "order by stschool, stssn";
                            if (debug) System.out.println("selection of records is:  " + sql);
                            PreparedStatement selectStudents = dlink.prepareStatement(sql, false);
                            // Binding order must follow the SQL text: district, year and as-of
                            // date fill placeholders 1 to 3, then the school codes fill 4 onward
                            // in list order.
                            int paramIndex = 1;
                            selectStudents.setString(paramIndex++, this.district);
                            selectStudents.setString(paramIndex++, this.year);
                            selectStudents.setString(paramIndex++, this.asofdate);
                            for (int s = 0; s < schoolList.size(); s++) {
                                selectStudents.setString(paramIndex++, (String) schoolList.get(s));
                            }
                            ResultSet rsData=selectStudents.executeQuery();

								// The header line goes to the file before any student line, so the
								// file always starts with it, even when no student qualifies.
								line ="Beginning School Session Year, District ID, School ID, Student's SSN/State ID Number, Last Name, ";
								line = line +"First Name, Grade Level, Portfolio, CAA, Education Plan";
				                line = line + " \n ";
								 writeRec();

                                rsData.beforeFirst();

                                while (rsData.next())
                                {

										// Each student's vocational rows are fetched by stsidno
										// through the one reused statement.
										selectVocational.setString(1, rsData.getString("stsidno"));
										ResultSet vocRS = selectVocational.executeQuery();
										vocFound = false;
										try {
											// first() tells whether any row exists; the cursor is
											// then moved past the last row so previous() walks
											// from the latest voyear back to the earliest.
											if (vocRS.first()) {
												vocRS.afterLast();
												while (vocRS.previous()) {
													if (!checkBlank(vocRS, rsData.getString("stsidno"))){
														vocFound = true;
														// break leaves vocRS on the matching row, and the
														// Portfolio, CAA and plan values below are read from
														// that row.
														break;
													}
												}
											}
										} catch (Exception e) {
											// Any cursor or read error skips this student, so it
											// gets neither a file line nor a table row.
											continue;
										}
						                if (!vocFound) {
											// Students with no vocational row, or only rows whose
											// checked columns are all blank or N, are left out of
											// both file and table.
											continue;
										}
		                                colsV = new Vector(1,1);
		                                line = "";

				                          // year
                                        colsV.add(year);
										// The year field is 20 plus the first two digits of year,
										// so 0910 gives 2009.
										line = line + "20";
										line = line + year.substring(0,2);
										line = line + ",";
						                    // district ID

			                                 colsV.add(district);
											// District is padded on the right to 3 characters;
											// padWithSpaces never shortens, so a longer code
											// passes through whole.
											line = line + padWithSpaces(district,3);
											line = line + ",";
									 // district ID
			                                 line = line + padWithSpaces(district,3);
						                        //school ID
								                  if (rsData.getString("stschool")==null)
							                      {
								                        colsV.add("");
														// A missing school writes 6 spaces so the field
														// keeps its width; a present code is trimmed, then
														// padded to 6.
														line = line + padWithSpaces("",6);
							                      }
						                        else
							                      {   colsV.add(rsData.getString("stschool").trim());
							                          line = line + padWithSpaces(rsData.getString("stschool").trim(),6);
							                      }
											line = line + ",";
						                        //SSN
                                        if (rsData.getString("stssn")==null)
							                      { colsV.add("");
														// A missing SSN writes one space; a present SSN is
														// trimmed but not padded.
														line = line + " ";
							                      }
                                        else
							                      {   colsV.add(rsData.getString("stssn").trim());
												line = line + rsData.getString("stssn").trim();
							                      }
											line = line + ",";
						                        //Last Name
								                if (rsData.getString("stlname")==null)
							                      { colsV.add("");
														// A null last name writes 2 spaces, while a present
														// one is trimmed and padded to 20.
														line = line + padWithSpaces("",2);
							                      }
						                        else
							                      {   colsV.add(rsData.getString("stlname").trim());
																line = line + padWithSpaces(rsData.getString("stlname").trim(),20);
							                      }
											line = line + ",";
						                        //First Name
                               		            if (rsData.getString("stfname")==null)
							                      {   colsV.add("");
									                	// A null first name writes 2 spaces, while a present
									                	// one is trimmed and padded to 15.
									                	line = line + padWithSpaces("",2);
							                      }
						                        else
							                      {   colsV.add(rsData.getString("stfname").trim());
							                       line = line + padWithSpaces(rsData.getString("stfname").trim(),15);
							                      }
											line = line + ",";
				                            //Grade
										if (rsData.getString("stgrade")==null)
							                      {   colsV.add("");
														// Grade takes 2 characters either way: 2 spaces when
														// null, or the trimmed grade padded to 2.
														line = line + padWithSpaces("",2);
							                      }
						                        else
							                      {   colsV.add(rsData.getString("stgrade").trim());
														line = line + padWithSpaces(rsData.getString("stgrade").trim(),2);
							                      }
											line = line + ",";
					                        // Portfolio
											if (vocRS.getString("vovoportfolio")==null)
							                      {   colsV.add("");
													// A null vocational flag shows blank in the table
													// but N in the file; a non-null flag is trimmed and
													// written as stored. The two flags below follow the
													// same rule.
													line = line + "N";
							                      }
						                        else
							                      {   colsV.add(vocRS.getString("vovoportfolio").trim());
							                         line =  line + vocRS.getString("vovoportfolio").trim();
							                      }
											line = line + ",";
						                        //CAA
                                           if (vocRS.getString("vovocareeraware") == null)
							                      {   colsV.add("");
													line = line + "N";
							                      }
						                        else
							                      {   colsV.add(vocRS.getString("vovocareeraware").trim());
							                         line = line + vocRS.getString("vovocareeraware").trim();
							                      }
											line = line + ",";

					                        //E Plan
                                            if (vocRS.getString("vovocreatedfiveyear")==null)
							                      {   colsV.add("");
													line =  line + "N";
							                      }
						                        else
							                      {   colsV.add(vocRS.getString("vovocreatedfiveyear").trim());
							                          line =  line + vocRS.getString("vovocreatedfiveyear").trim();
							                      }
						                        // colsV is a new vector for each student, so adding
						                        // it directly is enough; the finished line gets its
						                        // newline and is written at once.
						                        dataV.add(colsV);
				                           line = line + "\n";
				                          writeRec();
                                } // closing off the while rsData.next

								if(dataV.size() > 0){
                                    System.out.println("data OK");
                                }
                                rsData.close();
                                // Closing here means the writer is finished after one export;
                                // another run needs a newly opened file.
                                myFile.close();

                } catch (SQLException ex) {  // exit gracefully
                        JOptionPane.showMessageDialog(jframe, "SQL Error in getData Method.\n"+ ex,
                                       "SQL ERROR",JOptionPane.ERROR_MESSAGE);
                }  // exit gracefully
				catch (IOException ioe) {  // exit gracefully
                        JOptionPane.showMessageDialog(jframe, "IO Error in getData Method.\n"+ ioe,
                                       "IO ERROR",JOptionPane.ERROR_MESSAGE);
                }


                     // for empty rows of data
                    if (dataV.size() == 0)
                    {
						// Placeholder row: one empty string per column, so the grid shows a single
						// blank row rather than none.
						colsV = new Vector(1,1);
                        for ( int i =0; i < colNames.size();i++){
                          colsV.add("");
                        }
                        dataV.add(colsV);
                    } // end of if dataV
          }

	/**
	 * Returns false as soon as one checked column, trimmed, holds something other than an empty
	 * string or N; otherwise true. JDBC columns start at 1 and the loop runs from 6 to columnCount
	 * minus 1, so the first five columns and the last are not checked. For example null, N and
	 * three spaces give true, while one Y gives false. A read error shows a dialog naming the
	 * sidno and returns true, so that row counts as blank.
	 */
	private boolean checkBlank(ResultSet rs, String sidno){
		try {
			int columnCount = rs.getMetaData().getColumnCount();
			for (int i = 6; i < columnCount; i++) {
				String data = rs.getString(i);
				// cut the trailing spaces
				if (data != null) {
					data = data.trim();
				}
				if (data != null && (!data.equals("N")) && (!data.equals(""))) {
					return false;
				}
			}
			return true;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(jframe,
							  "Error getting vocational data for sidno " + sidno + ":\n" + e, "ERROR",
							  JOptionPane.ERROR_MESSAGE);
			return true;
		}
	}
    final void setupStatements() {

   }

	/**
	 * Splits on commas, trims each piece, and strips one pair of enclosing single quotes while
	 * turning doubled quotes back into one. For example 'A1', 'B2' gives A1 and B2, and 'O''K'
	 * gives O'K. Adjacent commas yield no piece, because StringTokenizer skips empty tokens. A
	 * lone quote is kept as is, since stripping needs at least two characters.
	 */
	private ArrayList splitSchoolList(String list){
		ArrayList schools = new ArrayList();
		StringTokenizer tk = new StringTokenizer(list, ",");
		while (tk.hasMoreTokens()) {
			String s = tk.nextToken().trim();
			if (s.length() >= 2 && s.startsWith("'") && s.endsWith("'")) {
				s = s.substring(1, s.length() - 1).replace("''", "'");
			}
			schools.add(s);
		}
		return schools;
	}

	/**
	 * Appends spaces until str reaches length; text already that long or longer comes back
	 * unchanged, so padWithSpaces("12", 6) gives 12 and four spaces. Callers check for null first,
	 * since length() cannot be called on null.
	 */
	private String padWithSpaces(String str, int length){
		for (int i = str.length(); i < length; i++) {
			str += " ";
		}
		return str;

	}

	/**
	 * Writes the current line field to myFile. On an IO error it prints the error and shows a
	 * dialog quoting the line from character 23 on; the export then carries on with the next
	 * record.
	 */
	private void writeRec()
	{
		try {
			myFile.write(line);
		} // end try
		catch (IOException ioe) {
                System.out.println("error writing file: " + ioe);
                System.out.println("record: " + line);
                javax.swing.JOptionPane.showMessageDialog(null,"Error writing record for "+line.substring(23)+".\n Error: "+
                                                       ioe,"FILE ERROR", javax.swing.JOptionPane.ERROR_MESSAGE);
		}
	}

	 /**
	  * Builds the Hide Columns menu: a plain first item, then one checkbox per column in colNames
	  * order, so checkbox positions are one higher than column indexes.
	  */
	 private void createMenus(JTable myTable)
	{
		  columnsMenu = new JMenu("     Hide Columns     ");
		  columnsMenu.add("Hide Columns");

		  for (int i = 0; i < colNames.size();i++)
			  columnsMenu.add(createCheckboxMenuItem(colNames.get(i).toString(), i, myTable, columnsMenu));

	  }

	  /**
	   * Each checkbox starts checked. Its action command defaults to its text, the column name,
	   * which the listener matches against colNames to find the column. The new flag goes to
	   * dataTableModel, and the table is told its structure changed so its columns are recreated.
	   * Widths and the renderer are then applied again, since recreated columns lose those
	   * settings. Errors are printed to the console, not shown.
	   */
	  private JCheckBox createCheckboxMenuItem(String name, int col, JTable myTable, JMenu columnsMenu)
	  {
		  JCheckBox checkboxMenuItem = new JCheckBox(name);
		  checkboxMenuItem.setSelected(true);
		  columnsVisible[col]=true;
		  checkboxMenuItem.addActionListener(new ActionListener() {
			  public void actionPerformed(ActionEvent e) {
	              try{
					String event = e.getActionCommand();
					System.out.println("Hide/Unhide "+event+" column.");
					for (int c =0; c < colNames.size();c++){
						 String colName = colNames.get(c).toString();
						 if (event.equals(colName)){
							 // Index c+1 skips the plain Hide Columns item at menu position 0.
							 JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(c+1);

							 columnsVisible[c] = check.isSelected();
							 dataTableModel.updateColumnsVisible(columnsVisible);
							 ((AbstractTableModel)myTable.getModel()).fireTableStructureChanged();
							 setColumnWidthColor();
						 }
					}
				  }catch(Exception eio){
					  System.out.println("createCheckboxMenuItem:actionPerformed "+eio.getMessage());
					   eio.printStackTrace();
				  }
	          }
	      });

		   return checkboxMenuItem;
	  }

   /**
    * Empties the panels and the table, then drops references to the setup dialog, the selections,
    * panels, buttons, models and most labels. It does not hide or dispose anything; the Quit
    * handler disposes the frame right after calling it.
    */
   final void closeAction()
   {
      if (resultPanel != null) resultPanel.removeAll();
      if (infoPanel != null) infoPanel.removeAll();
      if (buttonPanel != null) buttonPanel.removeAll();
      if (dataTable != null) dataTable.removeAll();
      if (dataTableSP != null) dataTableSP.removeAll();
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
     * Supplies the title text for the main frame and the setup dialog.
     */
    private String getVersion() {
	    return new String(
           "JPAMS Student Vocational Education Export Program -- siVEDExportToFile.java       v.04.23.09 3:44 P.M. XX/ACME/EDU");
	}


    /**
     * Collects district, year, as-of date, output file and school choices, and shows itself from
     * its own constructor. Every listener it registers is given both this dialog and the outer
     * instance.
     */
    class SetupDialog extends JDialog
    {
        // the window this setup belongs to, as the setup closures reach it
        siVEDExportToFile owner = siVEDExportToFile.this;

        // gui vars
        PAMSComboBox districtCBX;
        PAMSComboBox yearCBX;
        JTextField fileTxt;

        // setup dialog gui items
        private String schoolsSelected="";
        private stButton beginBTN = new stButton("Begin");
        private stButton quitBTN = new stButton("Quit");

        // old gui items from other pams components
        schoolPanel multSchoolPanel = new schoolPanel();
        JPanel multSchoolJPanel = new JPanel();

        Master master = null;
        // data pieces
        private SysFile sysData = null;
        private String myYearS="";
        private GetCurrYear getCurrYear = new GetCurrYear();
        /**
         * As-of date field, filled from preferences or the setup file and watched by its own mouse
         * listener.
         */
        miscDateTextField asOfDateTXT = new miscDateTextField(10);

        // constructor
        public SetupDialog()
        {
            // Build order matters: the lists and school panel are filled first and saved choices
            // applied next. Listeners are attached only afterwards, so setSelectedItem calls made
            // while restoring do not reach them.
            setTitle(getVersion());

  // set up comboboxes
            districtCBX = new PAMSComboBox(getDistricts());


            yearCBX = new PAMSComboBox(getYears());

            //fill School table for current year and district
            multSchoolJPanel = multSchoolPanel.schoolPanel(district, year, PamsColors.panelbg, green, pink, buttonDim );

            fileTxt = new JTextField("");

              // String.valueOf turns a null field into the text null, which is mapped back to an
              // empty string; school and login get the same handling.
              String securityDistrict = String.valueOf(userdistrict ).trim();
                    if(securityDistrict.equals("null")){
						securityDistrict ="";
                    }

               String securitySchool = String.valueOf(userschool).trim();
				if(securitySchool.equals("null")){
						securitySchool ="";
                }

	    		String securityLogin = String.valueOf(login).trim();
					if(securityLogin.equals("null")){
											securityLogin ="";
					}



        	  // Preferences are looked up by district, school, login and this program's name.
        	  myPreferences =  new miscPreferences(securityDistrict,securitySchool,securityLogin,"siVEDExportToFile",master.getConnection());

			    // If any of the three preference reads throws, the catch block falls back to the
			    // setup file. When all three succeed, the setup file is not read and filename is
			    // not set from it.
			    try {
							districtCBX.setSelectedItem(myPreferences.getPreference("userDistrict"));
							yearCBX.setSelectedItem(myPreferences.getPreference("userYear"));
							asOfDateTXT.setText(myPreferences.getPreference("userAsOfDate"));
					} catch (Exception prefError){
							prefError.printStackTrace();


                        //obtain setup file data and decipher the string and populate information
                        String setUp_string = setup_obj.getSetUpData(SET_UP_PATH);
                        HashMap setUp_hmp = new HashMap();
                        StringTokenizer tk1 = new StringTokenizer(setUp_string,"^");
                        while( tk1.hasMoreTokens() ){
                                String values = tk1.nextToken().toString();
                                StringTokenizer tk2 = new StringTokenizer(values,"*");
                                if( tk2.hasMoreTokens() ){
                                        String key = tk2.nextToken().toString().trim();
                                        String data;
                                        if( tk2.hasMoreTokens() ){
                                                data = tk2.nextToken().toString().trim();
                                        }
                                        else{
                                                data = "";
                                        }
                                        setUp_hmp.put(key,data);
                                }
                        }

                        String tmp = "";
                        // With no district entry the first district in the list is selected.
                        if( setUp_hmp.containsKey("district") ){
                                tmp = setUp_hmp.get("district").toString();
                                if( tmp != null ){
                                        districtCBX.setSelectedItem(tmp);
                                }
                                else{
                                        districtCBX.setSelectedIndex(0);
                                }
                        }
                        else{
                                districtCBX.setSelectedIndex(0);
                        }

                        // In this fallback the year comes from GetCurrYear, not from the setup
                        // file.
                        year = getCurrYear.getDate();
                            	yearCBX.setSelectedItem(year);

                        if( setUp_hmp.containsKey("asofdate") ){
                                tmp = setUp_hmp.get("asofdate").toString();
                                if( tmp != null ){
                                        asOfDateTXT.setText(tmp);
                                }
                        }


                        // fileTxt can be replaced here only because it is not yet in a panel and
                        // has no listeners; both are added further down.
                        fileTxt = new JTextField("");
                        if( setUp_hmp.containsKey("filename") ){
                                tmp = setUp_hmp.get("filename").toString();
                                fileTxt = new JTextField(tmp);
                                // The outer filename gets the stored value, which setupChooser
                                // later splits into directory and file parts.
                                filename = tmp;
                        }
                        else{
                                filename = "";
                        }
                        if( setUp_hmp.containsKey("selectedschools") ){
                                tmp = setUp_hmp.get("selectedschools").toString();
                                if( tmp != null ) {
                                        // The stored school list becomes the displayed schoolS and
                                        // is also marked in the school panel.
                                        schoolS = tmp;
                                         multSchoolPanel.selectSetUpSchools(schoolS);
                                }
                        }
                    } //end catch

        // set dimensions for fields
        districtCBX.setPreferredSize(new Dimension(50, 27));
        yearCBX.setPreferredSize (new Dimension(65, 27));
        fileTxt.setPreferredSize(new Dimension(190,27));

        // set colors for fields
        districtCBX.setBackground(PamsColors.butter);
        yearCBX.setBackground(PamsColors.butter);
        asOfDateTXT.setBackground(PamsColors.butter);
        fileTxt.setBackground(PamsColors.butter);

            //add labels,text fields,panels

            // panels
            JPanel northPNL = new JPanel(new BorderLayout());
            JPanel north1PNL = new JPanel(new FlowLayout());
            JPanel north2PNL = new JPanel(new BorderLayout());

            JPanel north2aPNL = new JPanel(new FlowLayout());
            JPanel north2bPNL = new JPanel(new FlowLayout());

            JPanel north3PNL = new JPanel(new FlowLayout());
            JPanel southPNL = new JPanel(new FlowLayout());
            JPanel rightPNL = new JPanel(new BorderLayout());
            JPanel leftPNL = new JPanel(new FlowLayout());

            // The red box text comes from scUtility.readFile and is shown in a scroll pane beside
            // the inputs.
            JTextArea redboxTXT = new JTextArea(scUtility.readFile("[helpsiVEDExportToFile]"));
            JScrollPane redboxSP = new JScrollPane(redboxTXT);
            redboxSP.getViewport().setPreferredSize(new Dimension(375,300));

            //set up
        // colors and backgrounds
            northPNL.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.blue,Color.green));
            northPNL.setLayout(new BorderLayout());
            northPNL.setBackground(PamsColors.panelbg);
            north1PNL.setBackground(PamsColors.panelbg);
            north2PNL.setBackground(PamsColors.panelbg);
            north2aPNL.setBackground(PamsColors.panelbg);
            north2bPNL.setBackground(PamsColors.panelbg);
            north3PNL.setBackground(PamsColors.panelbg);
            southPNL.setBackground(PamsColors.panelbg);
            rightPNL.setBackground(PamsColors.panelbg);
            leftPNL.setBackground(PamsColors.panelbg);
            redboxTXT.setBackground(Color.red);
            redboxSP.setBackground(Color.red);
            multSchoolJPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));

          //    add listeners

            // district
                districtCBX.addActionListener(new SiVEDExportToFileSetupDialogDistrictListener(this, siVEDExportToFile.this));

            // year
                yearCBX.addActionListener(new SiVEDExportToFileSetupDialogYearListener(this, siVEDExportToFile.this));
            // as of date
               asOfDateTXT.addMouseListener(new SiVEDExportToFileSetupDialogAsOfDateMouseListener(this, siVEDExportToFile.this));
            //file
               fileTxt.addMouseListener(new SiVEDExportToFileSetupDialogFileChooserMouseListener(this, siVEDExportToFile.this));
            // filter the data by categories
				districtLBLS.setBackground(PamsColors.panelbg);
				yearLBLS.setBackground(PamsColors.panelbg);
				fileLBLS.setBackground(PamsColors.panelbg);
				asofLBLS.setBackground(PamsColors.panelbg);
				north1PNL.add(districtLBLS);
				north1PNL.add(districtCBX);
				// year of the school year
				north1PNL.add(yearLBLS);
				north1PNL.add(yearCBX);

				north2aPNL.add(asofLBL);
				north2aPNL.add(asOfDateTXT);
				north2bPNL.add(fileLBLS);
				north2bPNL.add(fileTxt);


				north3PNL.add(multSchoolJPanel);

	            //add components to panels
                north2PNL.add(north2aPNL, BorderLayout.NORTH);
                north2PNL.add(north2bPNL, BorderLayout.SOUTH);

                // add to main panels
                northPNL.add(north1PNL,BorderLayout.NORTH);
                northPNL.add(north2PNL,BorderLayout.CENTER);
				northPNL.add(north3PNL,BorderLayout.SOUTH);

                		// put button panel together
		     southPNL.add(beginBTN);
               southPNL.add(quitBTN);



                        // joins north and south panel
                rightPNL.add(northPNL,BorderLayout.NORTH);
                rightPNL.add(southPNL,BorderLayout.SOUTH);

                leftPNL.add(redboxSP);

              // for setups Listeners

            beginBTN.addActionListener(new SiVEDExportToFileSetupDialogBeginListener(this, siVEDExportToFile.this));


                quitBTN.addActionListener(new SiVEDExportToFileSetupDialogQuitListener(this, siVEDExportToFile.this));

        //FILE chooser then ADD listeners
     fileTxt.addMouseListener(new SiVEDExportToFileSetupDialogFileHelpMouseListener(this, siVEDExportToFile.this, redboxTXT));

    // fileTxt now carries two mouse listeners, the chooser one and the help one, and both receive
    // its events. The school table and the first two entries of rightbutton_array get help
    // listeners that are also handed redboxTXT.
    multSchoolPanel.schTable.addMouseListener(new SiVEDExportToFileSetupDialogSchoolTableHelpMouseListener(this, siVEDExportToFile.this, redboxTXT));


    multSchoolPanel.rightbutton_array[0].addMouseListener(new SiVEDExportToFileSetupDialogSelectAllHelpMouseListener(this, siVEDExportToFile.this, redboxTXT));

      multSchoolPanel.rightbutton_array[1].addMouseListener(new SiVEDExportToFileSetupDialogUnselectAllHelpMouseListener(this, siVEDExportToFile.this, redboxTXT));

 getContentPane().setLayout(new BorderLayout());
              // Inputs and buttons sit on the east side and the help box on the west.
              getContentPane().add(rightPNL,BorderLayout.EAST);
              getContentPane().add(leftPNL,BorderLayout.WEST);



  		// pack replaces the 700 by 385 size with the preferred size of the contents; the dialog is
  		// then centred on the screen.
  		setSize(700,385);
     	doLayout();
    	pack();
    	Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
    	Dimension f = getSize();
    	setLocation((s.width-f.width)/2,(s.height-f.height)/2);
		// Because it shows itself here, creating the dialog in the outer constructor opens it as
		// soon as the program starts.
		setVisible(true);


        } //end of contructor that creates the dialog

        // GET THE DISTRICT
        private Vector getDistricts()
        {
            // put in main table for dropdown
            Vector districtV=new Vector(1,1);
                // need to know what districts are available to the user
                // Do a get district data from the SPONSOR TABLE
               try {
                             // Distinct non-blank districts from the sponsor table, in order and
                             // trimmed. On an SQL error a dialog is shown and the districts read
                             // so far are returned, which may be none.
                             ResultSet rsData=dlink.executeQuery("select distinct ( spdistrict ) as district from sponsor where ( btrim(spdistrict) != '' and spdistrict is not null ) order by district", false);
                             rsData.beforeFirst();

                             while (rsData.next())
                                 {

                                     districtV.add(rsData.getString("district").trim());
                                  }
                             if(districtV.size()>0) System.out.println("district OK");
                             rsData.close();
                 } catch (SQLException ex) {  // exit gracefully
                     JOptionPane.showMessageDialog(this, "SQL Error in Setup Method.\n"+ ex,
                                       "SQL ERROR",JOptionPane.ERROR_MESSAGE);
                }

            return districtV;
        }


        private Vector getYears()
        {
                // set up vector and add the most current year first Setup user data
            Vector yearV=new Vector(1,1);
            // set up the current year
             sysData = new SysFile();
             // The code treats this value as two two-digit years run together, such as 0910; new
             // Integer throws if it is not numeric.
             myYearS = sysData.getSchoolYear();
             schoolYearS = myYearS;
             Integer YearInt = new Integer(schoolYearS);

                // get the most current year from that
             String initialYear = "20"+schoolYearS.substring(2, schoolYearS.length());
             Integer integer = YearInt;
             // initialYear is 20 plus the last two digits, so 0910 gives 2010; the list then
             // covers ending years from five back to two ahead.
             int getRange = Integer.parseInt(initialYear);
          // get 5 prior
             int earlyYear = getRange-5;
           // get 2 future
             int lateYear = getRange+2;
             int nextYear = getRange+1;

            Integer newYearInt = new Integer(nextYear);

            Integer NextYearInt = new Integer(nextYear+1);
            Object Space = " ";
            // A blank entry heads the list, so the year box can show no year.
            yearV.add(Space);

            // firstYear starts one year before the earliest ending year, and each pass pairs the
            // last two digits of the previous and current years. With 2010 this gives 0405, 0506
            // and so on up to 1112: eight entries after the blank.
            Integer LastYearInt = new Integer(earlyYear-1);
            String firstYear = LastYearInt.toString();
            // go through each year available
            for(int i=earlyYear; i < (lateYear+1);i++){
                    YearInt =  new Integer(i);
                    String secondYear = YearInt.toString();
                    // firstYear carries over to the next pass, so each entry starts where the
                    // previous one ended.
                    yearV.add(firstYear.substring(firstYear.length()-2, firstYear.length()) +
                                                  secondYear.substring(secondYear.length()-2, secondYear.length()));
                   // store this into previous year
                    firstYear = secondYear;
             }
            return yearV;
        }

        // autoFill the filename for the user
        final void setupChooser(){
                // Opens a chooser for the export file and copies an approved choice into fileTxt.
                JFileChooser chooser = new JFileChooser();
                //chooser default filename
                 chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
                 chooser.setDialogTitle("The file to be created...");
                 String fileSetUp = fileTxt.getText();
                 // With an empty field, or a stored filename with no backslash, the chooser offers
                 // VEDsExport under C:/. Otherwise the stored filename is split at its last
                 // backslash into a file part and a directory part.
                 if (fileSetUp.equals("") || filename.lastIndexOf("\\") < 0){
                      chooser.setSelectedFile(new File("VEDsExport"));
                      chooser.setCurrentDirectory(new File("C:/"));
                 } else  {
                      // For filename C:\data\ved.txt this selects \ved.txt, starting at the
                      // backslash, in directory C:\data.
                      chooser.setSelectedFile(new File(filename.substring(filename.lastIndexOf("\\"))));
                      chooser.setCurrentDirectory(new File(filename.substring(0,filename.lastIndexOf("\\"))));
                 }

                // Only an approved choice changes fileTxt; the outer filename field is not updated
                // here.
                int result = chooser.showOpenDialog(this);
                if (result == JFileChooser.APPROVE_OPTION) {
                   // set the label to the path of the selected file
                    fileTxt.setText(chooser.getSelectedFile().getPath());
                }
           }
         // the following is used for all the date fields on this dialog
        public void showDate(JTextField datetxt)
		{
			// Normalises typed digits: six characters become MM/DD/YY and eight characters with no
			// slash become MM/DD/YYYY, so 123456 becomes 12/34/56; any other text passes through
			// unchanged.
			String curDateStr = datetxt.getText();
			if (curDateStr.length() == 6)
			{
				 String month = curDateStr.substring(0,2);
				 String day = curDateStr.substring(2,4);
				 String year = curDateStr.substring(4,6);
				 curDateStr = month+"/"+day+"/"+year;
			}
			else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
			{
				 String month = curDateStr.substring(0,2);
				 String day = curDateStr.substring(2,4);
				 String year = curDateStr.substring(4,8);
				 curDateStr = month+"/"+day+"/"+year;
			}
			if (curDateStr != null) {curDateStr = curDateStr.trim();}
			// GetADate and FormatDate then reshape the text; a null result from GetADate is
			// treated as empty.
			GetADate newDate = new GetADate(curDateStr);
			String newDateStr = newDate.UsersInputDate;
				   if (newDateStr == null){newDateStr = "";}

					FormatDate fd = new FormatDate(newDateStr);
					String formDateStr = fd.returnFormattedDate;

					// The text from makeDate replaces whatever was in the field.
					String finDateStr = MiscFunctions.makeDate(formDateStr,"/", 11, 8, 9);
					datetxt.setText(finDateStr);

		 }

   } // end of SetupDialog
} // end of siVEDExportToFile
