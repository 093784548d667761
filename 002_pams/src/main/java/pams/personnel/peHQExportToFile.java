/*
 * Shows staff in a table with one Y or N flag per highly-qualified area, and writes the same rows
 * to a fixed-width text file. The constructor loads the HQ area codes and builds the columns in
 * this order: SSN, one column per area code, then the name columns. It then shows an empty table
 * and opens the setup dialog. Begin in the dialog copies the district, year, file, beginning or
 * end mode, as-of date and schools into shared fields, opens the output file and rebuilds the
 * window. On that rebuild getData runs; it fills the table and writes one record per person. The
 * opening flag and these shared fields link the dialog to the main window, and the file must be
 * open before the table is rebuilt.
 */
package pams.personnel;

import PamsCoreLib.misc.getCurrYear;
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
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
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

import pams.Master;
import pams.misc.ComboMenuBar;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PamsColors;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.miscDateTextField;
import pams.misc.miscPrintFromTable;
import pams.misc.miscSetUpObject;
import pams.misc.miscTableHide;
import pams.misc.schoolPanel;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.sched.scUtility;

/**
 * Owns the result frame and all query, table and file state; the inner SetupDialog writes its
 * choices straight into these fields, so the two share one set of variables instead of passing
 * parameters.
 */
public class peHQExportToFile
{

   /**
    * When true, getData and the Begin handler print extra trace output to the console.
    */
   private boolean debug = false;
   private boolean setupFound = false;
   /**
    * True until Begin runs once: while true setTablePanel skips getData and builds an empty table,
    * and Quit in the setup dialog closes the whole window instead of only hiding the dialog.
    */
   private boolean opening = true;

   /**
    * Fallback setup file; the dialog reads it only when loading a user preference throws, and
    * Begin writes it only when saving a preference throws.
    */
   private final String SET_UP_PATH = "jpams/peHQExportToFile.txt";
   private miscSetUpObject setup_obj = new miscSetUpObject(SET_UP_PATH);

   private static final String PROGRAM = "Employee Highly Qualified Export";
   private static final String JAVAPROGRAM = "peHQExportToFile.java";
   private static final String VERSION = "v07.17.10.1 AMAC";

   private Master master;
   private String Permit;
   private secadd thisadd;
   private boolean hasKP;
   private String login = "";
   private DataLink dlink = null;
   private String securityDistrictS;
   private String securitySchoolS;
   private String yearS;
   private miscPreferences myPreferences;

   /**
    * Created last in the constructor, after the frame and listeners exist; its own constructor
    * shows it at once.
    */
   private SetupDialog setupDlg = null;

   //Colors object
   private Color pink = new Color(254, 82, 212);
   private Color green = new Color(139, 229, 184);
   private Color tableColor = new Color(250, 251, 206);
   private Color tableHdrColor = new Color(204, 255, 255);

   //data variables
   private String district = "";
   /**
    * Selected year code, shown in the info panel and passed to the school panel; Begin takes it
    * from the year combo box.
    */
   private String year = "";
   private String origYearS = "";  //original year, used when no year is selected
   /**
    * Four-digit year matched against schoolyr; getYears sets it during dialog construction, but
    * Begin always sets it again before any query runs.
    */
   private String schoolYearS = "";
   private String filename = "";
   /**
    * B for beginning of year, E for end of year; getData adds the leave-date and position end-date
    * tests only for B.
    */
   private String beginOrEnd = "";
   /**
    * As-of date text from the dialog, put into the SQL with any single quote doubled.
    */
   private String asOfDate = "";
   /**
    * School selection text from the school panel; All or blank turns off the school filter in
    * getData, while an empty string makes Begin stop early.
    */
   private String selectedSchoolS = "All";
   /**
    * School codes compared with each site after the district prefix is removed; consulted only
    * when selectedSchoolS is neither All nor blank.
    */
   private Vector selectedSchoolV = new Vector(1, 1);
   /**
    * Schools text shown in the info panel and stored in the setup file; starts as the security
    * school and is replaced by the panel's saved selection on Begin.
    */
   private String schoolS = "All";
   //GUI variables
   private JPanel         resultPanel         = new JPanel( new BorderLayout() );
   private JPanel         infoPanel           = new JPanel();
   private JPanel         buttonPanel         = new JPanel();
   private JMenu          columnsMenu;
   private ComboMenuBar   hideColBTN;
   private stButton       printBTN            = new stButton( "Print"       );
   private stButton       legendBTN           = new stButton( "Legend"       );
   private stButton       setupBTN            = new stButton( "Setup");
   private stButton       closeBTN            = new stButton( "Quit" );
   private Dimension      buttonDim           = new Dimension(125, 25);
   private miscTableHide     dataTableModel;
   private TableSorter       dataTableSorter   = new TableSorter();
   private JTable            dataTable           = new JTable();
   private JScrollPane       dataTableSP         = new JScrollPane();
   private JLabel            districtLBL         = new JLabel("District: ", SwingConstants.RIGHT);
   private JLabel            yearLBL             = new JLabel("Year: ", SwingConstants.RIGHT);
   private JLabel            schoolsLBL          = new JLabel("Schools: ", SwingConstants.RIGHT);
   private JLabel            fileLBL             = new JLabel("File: ", SwingConstants.RIGHT);
   private JLabel            asofdateLBL         = new JLabel("As Of Date: ", SwingConstants.RIGHT);
   private JLabel            districtLBLS        = new JLabel("District: ", SwingConstants.RIGHT);
   private JLabel            yearLBLS            = new JLabel("Year: ", SwingConstants.RIGHT);
   private JLabel            fileLBLS            = new JLabel("File: ", SwingConstants.RIGHT);
   private JLabel            asofdateLBLS        = new JLabel("As Of Date: ", SwingConstants.RIGHT);
   private JLabel            districtJLbl        = new JLabel();
   private JLabel            yearJLbl            = new JLabel();
   private JLabel            schoolsJLbl         = new JLabel();
   private JLabel            fileJLbl            = new JLabel();
   private JLabel            asofdateJLbl        = new JLabel("As Of Date: ", SwingConstants.RIGHT);
   /**
    * Print thread; a new print starts only when this is null or has finished, so clicks during a
    * running print are ignored.
    */
   private Thread         qt;
   /**
    * Turns the row vector into the two-dimensional array the table model needs.
    */
   private VOV2MDObjectArray  objArray            = new VOV2MDObjectArray();
   /**
    * Only the first entry, SSN, comes before the HQ area columns; the constructor appends the
    * other four after them.
    */
   private String[]           colsArray        = {"Staff SSN", "Last Name", "Suffix", "First Name", "Middle Name"};
   /**
    * Header order is SSN, one column per HQ area code, then the four name columns; getData and the
    * legend both rely on the HQ columns being indices 1 through hqAreaV.size().
    */
   private Vector             colNames         = new Vector(1, 1);
   private boolean[]          columnsVisible;                            //used to hide columns from display
   private JFrame             jframe             = new JFrame(getVersion());
   private TableColumn        column;
   private DefaultTableCellRenderer renderer        = new DefaultTableCellRenderer();

   private Vector   dataV   = new Vector(); //data returned from query
   private Vector   ssnV   = new Vector(); //used to test for duplicates
   private Vector   HRHQFlagV   = new Vector();
   private String   staffnumS = "";
   private String   HQS   = "";
   private String   HQNeededS   = "";
   private String   cocorcodeS = "";
   private HashMap   courseHQFlagsHMP   = new HashMap();

   /**boxLoader is a manualReader; the vector it loads must be explicitly named,
   * i.e. boxLoader.getVector(String name).
   */
   private manualReader boxLoader = new manualReader();

   //misc variables
   private Vector    hqAreaV   = boxLoader.getVector("per_HQArea");
   /**
    * Reused for each row to hold that row's non-null pehqarea values before they are matched
    * against the HQ column headers.
    */
   private Vector    HQV   = new Vector();


   //file stuff
   private BufferedWriter   outPutFile;
   /**
    * Opened by Begin before the table is rebuilt, then flushed and closed at the end of getData;
    * writeRec writes each record to it.
    */
   private FileWriter   myFile;
   /**
    * Record built for the current row in getData; writeRec writes it and shows it in the error
    * report if writing fails.
    */
   private String   line = "";

   /**
    * The order matters. The year is fetched and security resolved before the HQ codes become
    * columns, and the columns must exist before setTablePanel builds the table and the hide menu.
    * addActionListeners must come after setTablePanel, because it attaches to hideColBTN, which is
    * created there.
    */
   public peHQExportToFile(Master m)
   {
      master = m;
      dlink = new DataLink(m);
      try
      {
         // Current year from the database; on any exception year keeps its empty initial value,
         // and the null check below covers a null result.
         getCurrYear gc = new getCurrYear(master.getConnection());
         year = gc.getDate();
         gc = null;
      }
      catch (Exception defyr)
      {
         defyr.printStackTrace();
      }
      if (year == null)
      {
         year = "";
      }
      year = year.trim();
      origYearS = year;
      // Sets district and schoolS from the security context or from the master, before any table
      // or dialog uses them.
      checkSecurity();

      //keep only the code (text before the first space) of each HQ area, drop blank entries
      for (int i = 0; i < hqAreaV.size(); i++)
      {
         // Removing an entry shifts the later ones left, so i is stepped back to examine the entry
         // that moved into this slot.
         if (hqAreaV.get(i).toString().trim().equals(""))
         {
            hqAreaV.remove(i);
            i--;
         }
         else
         {
            // Each entry is cut to its text before the first space, so an entry like A1
            // Description becomes A1; these codes become column headers and must equal the stored
            // pehqarea values to get a Y.
            hqAreaV.set(i, hqAreaV.get(i).toString().trim().substring(0, hqAreaV.get(i).toString().trim().indexOf(" ")));
         }
      }


//    Building and initialization of display array variables.
      colNames.add(colsArray[0]);
      int i = 0;
      // HQ area columns go straight after SSN, in the order the codes were loaded.
      for (i = 0; i< hqAreaV.size(); i++)
      {
         colNames.add(hqAreaV.get(i).toString());
      }
      // Starts at 1 because colsArray[0] was already added as the first column.
      for (i = 1; i< colsArray.length; i++)
      {
         colNames.add(colsArray[i]);
      }

      //all columns start visible
      columnsVisible = new boolean[colNames.size()];
      for (i = 0; i < colNames.size(); i++)
      {
         columnsVisible[i] = true;
      }

      // Provisional size; setTablePanel sets 916 by 565 before centering.
      jframe.setSize(1006, 565);
      setTablePanel();
      addActionListeners();
      jframe.doLayout();
      setupDlg = new SetupDialog();
   }

   /**
    * When master.pk equals Y in any case, secadd supplies district, school, login and permission,
    * and SysFile supplies the school year. Otherwise district and school come from the master and
    * permission is RW. Both paths end with null changed to empty, values trimmed and copied into
    * district and schoolS. Returns false only when the permission is NA.
    */
   private boolean checkSecurity()
   {
      securityDistrictS = master.getDistrict();
      securitySchoolS = master.getSchool();
      if (master.pk.equalsIgnoreCase("Y"))
      {  //CHECK Security
         System.out.println("Security Mode Activated");
         hasKP = true;

         // Looks up this user's rights for the personnel module under this program name.
         thisadd = new secadd(master, "personnel", "peHQExportToFile");
         Permit = thisadd.passType;

         securitySchoolS = thisadd.schoolNumberS;

         securityDistrictS = thisadd.schoolDistrictS;

         login = thisadd.login;

         SysFile sysdata = new SysFile();
         yearS = sysdata.getSchoolYear();
      }
      else
      {
         Permit = "RW"; //no security: read/write
      }


      // Null becomes empty and values are trimmed, so later string compares and SQL building never
      // see null.
      if (securityDistrictS == null)
      {
         securityDistrictS = "";
      }
      securityDistrictS = securityDistrictS.trim();
      if (securitySchoolS == null)
      {
         securitySchoolS = "";
      }
      securitySchoolS = securitySchoolS.trim();
      // The working district and schools start as the security values; the dialog can change the
      // district later.
      district = securityDistrictS;
      schoolS = securitySchoolS;
      if (district == null)
      {
         district = "";
      }
      district = district.trim();
      if (schoolS == null)
      {
         schoolS = "";
      }
      schoolS = schoolS.trim();

      if (Permit.equals("NA"))
      {
         return false;
      }
      else
      {
         return true;
      }
   }

   /**
    * Builds or rebuilds the whole result frame. The constructor calls it once with opening true,
    * which gives an empty table. Begin calls it again after emptying the old panels; then getData
    * runs first, filling dataV and writing the export file. Each call creates new labels, a new
    * table, sorter, scroll pane and hide-column menu from the current fields.
    */
   private void setTablePanel()
   {
      jframe.setIconImage(Toolkit.getDefaultToolkit().getImage("gears_f09.gif"));
      jframe.setBackground(PamsColors.panelbg);
      infoPanel.setBackground(PamsColors.panelbg);
      buttonPanel.setBackground(PamsColors.panelbg);
      resultPanel.setBackground(PamsColors.panelbg);
      // Labels are recreated from the fields on every rebuild, so they show the district, year,
      // schools and file chosen in the last Begin.
      districtJLbl = new JLabel(district);
      infoPanel.add(districtLBL);
      infoPanel.add(districtJLbl);

      yearJLbl = new JLabel(year);
      infoPanel.add(yearLBL);
      infoPanel.add(yearJLbl);

      schoolsJLbl = new JLabel(schoolS);
      infoPanel.add(schoolsLBL);
      infoPanel.add(schoolsJLbl);

      fileJLbl = new JLabel(filename);
      infoPanel.add(fileLBL);
      infoPanel.add(fileJLbl);

      /*if opening is true then below code is skiped and table is created as
       * empty table.  This is so the user can choose the default selection
       * if one was setup.*/
      if (!opening)
      {
         // Also writes and closes the export file, so myFile must already be open.
         getData();
      } //end if !opening


//    Build table
//    reshape vector into array to create table
      Object[][] obj = objArray.fixVector(dataV, dataV.size(), colNames.size());
      // The hiding model sits under the sorter, which sits under the JTable; every lookup through
      // dataTable therefore uses view row and column indices, not model ones.
      dataTableModel = new miscTableHide(obj, colNames);
      dataTableSorter = new TableSorter(dataTableModel);
      dataTable = new JTable(dataTableSorter);
      dataTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      // Header clicks re-sort the rows through the sorter without changing the model order.
      dataTableSorter.addMouseListenerToHeaderInTable(dataTable);
      dataTableSP = new JScrollPane(dataTable);
      new ExcelAdapter(dataTable);
      dataTable.getTableHeader().setBackground(tableHdrColor);
      setColumnWidthColor(); //needs column names from table

//    hide Column Button created
      createMenus(dataTable); //this is for the 'hide column' button menu

      // Menu bar holding the Hide Columns menu, styled like the buttons; a new one is made on each
      // rebuild.
      hideColBTN = new ComboMenuBar(columnsMenu);
      hideColBTN.setPreferredSize(buttonDim);
      hideColBTN.setBackground(green);


      buttonPanel.add(printBTN);
      buttonPanel.add(legendBTN);
      buttonPanel.add(hideColBTN);
      buttonPanel.add(closeBTN);

      resultPanel.add(infoPanel, BorderLayout.NORTH);
      resultPanel.add(dataTableSP, BorderLayout.CENTER);
      resultPanel.add(buttonPanel, BorderLayout.SOUTH);

      jframe.getContentPane().add(resultPanel);
      jframe.validate();

      // Final size; the next lines clamp it to the screen and center the frame.
      jframe.setSize(916, 565);

      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      Dimension frameSize = jframe.getSize();

      //Keep the centering within the screen.
      if (frameSize.height > screenSize.height)
      {
         frameSize.height = screenSize.height;
      }
      if (frameSize.width > screenSize.width)
      {
         frameSize.width = screenSize.width;
      }

      // Centers the frame, then lifts it 15 pixels; for a 1280 by 1024 screen and a 916 by 565
      // frame the location is (182, 214).
      jframe.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2 - 15);

      jframe.setVisible(true);
   } //end setTablePanel

   /**
    * Wires the hover colors and the print, legend, setup and quit actions once; it must run after
    * setTablePanel, because hideColBTN is created there.
    */
   private void addActionListeners()
   {
      //Add the listeners to the buttons


      hideColBTN.addMouseListener(new MouseAdapter()
         {
            // Hover highlight: pink while the pointer is over the hide-column button, green again
            // when it leaves.
            public void mouseEntered(MouseEvent e)
            {
               hideColBTN.setBackground(pink);
            }

            public void mouseExited(MouseEvent e)
            {
               hideColBTN.setBackground(green);
            }
         });

      // Prints either the selected rows or every row, taking values as shown in the view, so the
      // current sort order carries into the printout.
      printBTN.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent anEvent)
            {

               // Today's date in MM/dd/yyyy goes to the print job as its as-of text; it is
               // separate from the as-of date used in the query.
               SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
               Date date = new Date();
               String asOfDateTXT = displayf.format(date);
               String type = "District " + district;
               String opt1 = "Schools " + schoolS;
               String opt2 = "";

               // Starts a print only if no earlier print thread is still running.
               if ( qt == null || !qt.isAlive() )
               {

                  Vector colsV = new Vector(1, 1);
                  Vector dataV1 = new Vector(1, 1);
                  if (dataTable.getSelectedRows().length > 0)
                  {
                     int[] selectedRows = dataTable.getSelectedRows();
                     colsV = new Vector();
                     //while there are selected rows, add columns in those rows to the new vector
                     for (int i = 0; i< selectedRows.length; i++)
                     {
                        for (int j = 0; j< dataTable.getColumnCount(); j++)
                        {
                           colsV.add(dataTable.getValueAt(selectedRows[i], j));
                        }
                        // A clone is stored because colsV is cleared and reused for the next row;
                        // storing colsV itself would leave every row pointing at one empty vector.
                        dataV1.add(colsV.clone());
                        colsV.removeAllElements();
                     }
                  }
                  else
                  {
                     colsV = new Vector();
                     //no rows selected, add the columns of every row to the new vector
                     for (int i = 0; i< dataTable.getRowCount(); i++)
                     {
                        for (int j = 0; j< dataTable.getColumnCount(); j++)
                        {
                           colsV.add(dataTable.getValueAt(i, j));
                        }
                        dataV1.add(colsV.clone());
                        colsV.removeAllElements();
                     }
                  } //end else

                  // Headings are read from the view, so they line up with the copied cells even if
                  // the user reordered columns.
                  colsV = new Vector(1, 1);
                  for (int col = 0; col < dataTable.getColumnCount(); col++)
                  {
                     colsV.add(dataTable.getColumnName(col));
                  }
                  Vector headingsV = new Vector(colsV);
                  DefaultTableModel dft = new DefaultTableModel(dataV1, headingsV);

                  // Printing runs on its own thread in landscape, with the district and schools as
                  // header lines.
                  qt = new Thread(new miscPrintFromTable(dft, asOfDateTXT, year, type, PROGRAM, opt1, opt2, 0, "LANDSCAPE"));
                       qt.start();
               }
            }
         });  //end printBTN

      // With no row selected, shows the legend for every loaded HQ code. With exactly one row,
      // shows only the codes flagged Y in that row. With more rows, shows an error instead.
      legendBTN.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent anEvent)
            {
               String hqcodes = "";
               if (dataTable.getSelectedRows().length == 0)
               {
                  if (hqAreaV.size() > 0)
                  {
                     // Builds a comma-separated list; three loaded codes A1, B2 and C3 give
                     // A1,B2,C3.
                     hqcodes = hqAreaV.get(0).toString();
                  }
                  for (int i = 1; i< hqAreaV.size(); i++)
                  {
                     hqcodes += "," + hqAreaV.get(i).toString();
                  }
                  new peShowLegend("Highly Qualified Areas", hqcodes, "per_HQArea");
               }
               else if (dataTable.getSelectedRows().length == 1)
               {
                  hqcodes = "";
                  //HQ area columns follow the SSN column
                  for (int i = 1; i< hqAreaV.size() + 1; i++)
                  {
                     // Columns 1 to hqAreaV.size() hold the HQ flags; each cell equal to Y adds
                     // that column's header to the list.
                     if (dataTable.getValueAt(dataTable.getSelectedRow(), i).toString().equals("Y"))
                     {
                        if (hqcodes.equals(""))
                        {
                           hqcodes = dataTable.getColumnName(i);
                        }
                        else
                        {
                           hqcodes += "," + dataTable.getColumnName(i);
                        }
                     }
                  }
                  new peShowLegend("Highly Qualified Areas", hqcodes, "per_HQArea");
               }
               else
               {
                  JOptionPane.showMessageDialog(jframe, "Select the row for which you want to see the HQ legend.", "Too many" +
                     " rows selected", JOptionPane.ERROR_MESSAGE);
               }
            }
         });

      // Shows the existing dialog again; its fields keep their last values.
      setupBTN.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent anEvent)
            { //setup data is read on open only; this just shows the dialog again
               setupDlg.setVisible(true);
            }
         }); //end setupBTN


      // Clears components and references, then disposes the frame.
      closeBTN.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent anEvent)
            {
               closeAction(); //release objects for GC
               jframe.dispose();
            }
         }); //end closeBTN

   } // addActionListeners


   /**
    * Gives every column the shared cell renderer and a preferred width, matched by header text.
    * SSN gets 80, the three name columns 150, Suffix 40, and everything else 35, which covers the
    * one-letter HQ flag columns. Called after each table rebuild and after each column hide or
    * show.
    */
   private void setColumnWidthColor()
   {
      for (int i = 0; i < colNames.size(); i++)
      {
         column = dataTable.getColumnModel().getColumn(i);
         // One renderer is shared by all columns, so its single background color applies to every
         // cell.
         column.setCellRenderer(renderer);
         renderer.setBackground(tableColor);
         column.setPreferredWidth(35);
         if ( column.getHeaderValue().equals("Staff SSN") )
         {
            column.setPreferredWidth(80);
         }
         if ( column.getHeaderValue().equals("Last Name") || column.getHeaderValue().equals("First Name") || column.getHeaderValue().equals("Middle Name") )
         {
            column.setPreferredWidth(150);
         }
         if ( column.getHeaderValue().equals("Suffix") )
         {
            column.setPreferredWidth(40);
         }
      }
      dataTableSP.getViewport().setBackground(tableColor);
   }


   /**
    * Runs the staff query for the chosen district, school year and as-of date, filters by the
    * selected schools and drops repeat SSNs. For each row it keeps, it adds a table row and writes
    * a fixed-width record. Cells follow colNames: SSN, one Y or N per HQ area, last name, suffix,
    * first name, middle name. Closes the output file at the end; if nothing qualifies, it adds one
    * blank row.
    */
   private void getData()
   {
      // Both vectors are cleared so a second Begin keeps neither the rows nor the SSNs of the
      // previous run.
      dataV.removeAllElements();
      ssnV.removeAllElements();
      ResultSet rsData;
      Vector colsV = new Vector(1, 1);
      try
      {
         String asOfDateSql = asOfDate.replace("'", "''"); //quotes doubled for the SQL literal
         // Base filter: the chosen district, and a job class other than S or null; each staff and
         // site row brings fourteen HQ area columns and the name parts.
         String sql = "select distinct pessn, pehqarea1, pehqarea2, pehqarea3, pehqarea4,"
            + " pehqarea5, pehqarea6, pehqarea7, pehqarea8, pehqarea9, "
            + "pehqarea10, pehqarea11, pehqarea12, pehqarea13, pehqarea14, "
            + "pelastname, pegensuffix, pefirstname, pemiddlename, site "
            + "from personalinfo, pesitpos where pedistrict = '" + district + "' "
            + "  and (pejobclass is null or btrim(pejobclass) != 'S')";
         // Beginning-of-year mode: staff must be hired on or before the as-of date and not yet
         // have left by it. Their position must have begun by the as-of date and end after it.
         if (beginOrEnd.equals("B"))
         {
            sql += " and (peleavedate is null or to_date(peleavedate :: date, 'YYYY-MM-DD') > '" + asOfDateSql + "')"
               + " and (pehiredate is null or to_date(pehiredate :: date, 'YYYY-MM-DD') <= '" + asOfDateSql + "')"
               + " and pesitpos.ref = personalinfo.recnum "
               + "and (peleavedate is null or to_date(peleavedate :: date, 'YYYY-MM-DD') > begindate ) "
               + "and schoolyr = '" + schoolYearS + "' "
               + "and substr(site,1," + district.length() + ")='" + district + "' "
               + "and to_date(begindate :: date, 'YYYY-MM-DD') <= '" + asOfDateSql + "'"
               + " and to_date(enddate :: date, 'YYYY-MM-DD') > '" + asOfDateSql + "'";
         }
         else
         {
            // End-of-year mode drops the as-of leave test and the position end test. Staff who
            // have left and positions that have ended still count, as long as hire and position
            // start fall on or before the as-of date and any leave date is after the position
            // began.
            sql += " and (pehiredate is null or to_date(pehiredate :: date, 'YYYY-MM-DD') <= '" + asOfDateSql + "')"
               + " and pesitpos.ref = personalinfo.recnum "
               + "and (peleavedate is null or to_date(peleavedate :: date, 'YYYY-MM-DD') > begindate ) "
               + "and schoolyr = '" + schoolYearS + "' "
               + "and substr(site,1," + district.length() + ")='" + district + "' "
               + "and to_date(begindate :: date, 'YYYY-MM-DD') <= '" + asOfDateSql + "'";
         }
         // Ordering by SSN groups each person's rows together; with several sites per person, only
         // the first row that passes the school filter is kept.
         sql += " order by pessn";

         if (debug)
         {
            System.out.println("selection of master schedule records is:  " + sql);
         } //end if debug

         System.out.println("resourceRS sql = " + sql);
         rsData = dlink.executeQuery(sql, true);

         rsData.beforeFirst();
         while (rsData.next())
         {
            // School filter: with All or blank every row passes. Otherwise the site must start
            // with the district code and the rest must be a selected school; district 12 with site
            // 12045 passes only if 045 is selected.
            if (selectedSchoolS.equals("All") || selectedSchoolS.trim().equals("") ||
                  (selectedSchoolV.contains(rsData.getString("site").substring(district.length()))
                     && district.equals(rsData.getString("site").substring(0, district.length()))))
            {
               // An SSN already handled is skipped, so each person appears once in the table and
               // once in the file.
               if ( !ssnV.contains(rsData.getString("pessn").trim()) )
               {
                  colsV = new Vector(1, 1);
                  line = "";
                  // A null SSN gives an empty cell but nine spaces in the record, keeping the SSN
                  // field's width.
                  if ( rsData.getString("pessn") == null )
                  {
                     colsV.add("");
                     line = "         ";
                  }
                  else
                  {
                     colsV.add( rsData.getString("pessn").trim() );
                     line = rsData.getString("pessn").trim();
                  }
                  // Cleared for each row because HQV is a shared field.
                  HQV.removeAllElements();
                  // Reads pehqarea1 through pehqarea14 and skips nulls; the flags below do not
                  // depend on which of the fourteen slots holds a code.
                  for (int i = 1; i< 15; i++)
                  {
                     if ( rsData.getString("pehqarea" + i) != null )
                     {
                        HQV.add(rsData.getString("pehqarea" + i));
                     }
                  }
                  // Each HQ column gets Y if its header code is among the row's area values,
                  // otherwise N; the same letter goes into the record, one flag character per
                  // loaded code.
                  for (int col = 1; col< hqAreaV.size()+1; col++)
                  {
                     if ( HQV.contains(colNames.get(col)) )
                     {
                        colsV.add("Y");
                        line += "Y";
                     }
                     else
                     {
                        colsV.add("N");
                        line += "N";
                     }
                  }

                  // Name fields are padded to 20, 3, 15 and 15 characters for last, suffix, first
                  // and middle; a null name gives an empty cell and that many spaces in the
                  // record.
                  if ( rsData.getString("pelastname") == null )
                  {
                     colsV.add("");
                     line += padWithSpaces("", 20);
                  }
                  else
                  {
                     colsV.add( rsData.getString("pelastname").trim() );
                     line += padWithSpaces( rsData.getString("pelastname").trim(), 20 );
                  }
                  if ( rsData.getString("pegensuffix") == null )
                  {
                     colsV.add("");
                     line += padWithSpaces("", 3);
                  }
                  else
                  {
                     colsV.add( rsData.getString("pegensuffix").trim() );
                     line += padWithSpaces( rsData.getString("pegensuffix").trim(), 3);
                  }

                  if ( rsData.getString("pefirstname") == null )
                  {
                     colsV.add("");
                     line += padWithSpaces("", 15);
                  }
                  else
                  {
                     colsV.add(rsData.getString("pefirstname").trim());
                     line += padWithSpaces(rsData.getString("pefirstname").trim(), 15);
                  }
                  if ( rsData.getString("pemiddlename") == null )
                  {
                     colsV.add("");
                     line += padWithSpaces("", 15);
                  }
                  else
                  {
                     colsV.add(rsData.getString("pemiddlename").trim());
                     line += padWithSpaces(rsData.getString("pemiddlename").trim(), 15);
                  }
                  // colsV is a fresh vector for each row here, so it can be added without cloning.
                  dataV.add(colsV); //add vector to data Vector

                  // The SSN is remembered only after the row is built, and the record is written
                  // at once, so file order matches table insertion order.
                  ssnV.add(rsData.getString("pessn").trim());
                  writeRec();
               } //end if !ssnV.contains()
            } //end if (selectedSchools.contains())
         } //end while (rs.next())

         if (dataV.size() > 0)
         {
            System.out.println("data OK");
         } //end if
         rsData.close();
         // The file is flushed and closed here only after the query loop finishes; an SQLException
         // jumps to the catch below and skips this block.
         try
         {
            myFile.flush();
            myFile.close();
         }
         catch (IOException ioex)
         {
            JOptionPane.showMessageDialog(jframe, "Error closing file.\n" + ioex, "FILE ERROR", JOptionPane.ERROR_MESSAGE);
         }
      } //end try
      catch (SQLException ex)
      {
         JOptionPane.showMessageDialog(jframe, "SQL Error in getData Method.\n" + ex, "SQL ERROR", JOptionPane.ERROR_MESSAGE);
      } //end catch

      // Guarantees one row of empty strings, one per column, so the table always has a row even
      // when no staff qualify.
      if (dataV.size() == 0)
      {
         colsV = new Vector(1, 1);
         for (int i = 0; i< colNames.size(); i++)
         {
            colsV.add("");
         }
         dataV.add(colsV);
      }
   } //end getData

   private void setupStatements()
   {
   }

   /**
    * Appends spaces until str reaches length; a longer str comes back unchanged, not cut.
    * padWithSpaces("Ann", 5) returns Ann followed by two spaces, while a 25-character last name
    * makes the record 5 characters longer than usual.
    */
   private String padWithSpaces(String str, int length)
   {
      for (int i = str.length(); i< length; i++)
      {
         str += " ";
      }
      return str;
   }

   /**
    * Writes the current line as is, with no separator between records; an IO failure is reported
    * on the console and in a dialog, and getData goes on with the next row.
    */
   private void writeRec()
   {
      try
      {
         myFile.write(line);
      }
      catch (IOException ioe)
      {
         System.out.println("error writing file: " + ioe);
         System.out.println("record: " + line);
         JOptionPane.showMessageDialog(null, "Error writing record for " + line.substring(23) + ".\n Error: " + ioe, "FILE ERROR", JOptionPane.ERROR_MESSAGE);
      }
   }

   /**
    * Builds the hide-column menu: a title item at index 0, then one checkbox per column in
    * colNames order, so checkbox c sits at menu index c + 1.
    */
   private void createMenus(JTable myTable)
   {
      //Create hide column button

      columnsMenu = new JMenu("     Hide Columns     ");
      //Add the over-all banner to the jmenu
      columnsMenu.add("Hide Columns");
      for (int i = 0; i< colNames.size(); i++)
      {
         columnsMenu.add(createCheckboxMenuItem(colNames.get(i).toString(), i, myTable, columnsMenu));
      }
   } //end createMenus

   /**
    * Each checkbox starts checked and marks its column visible. On click it finds the column whose
    * header equals the checkbox text and copies the checkbox state into columnsVisible. It then
    * passes the array to the hiding model and fires a structure change. Widths and colors are
    * applied again afterwards, because Swing rebuilds the columns on a structure change.
    */
   private JCheckBox createCheckboxMenuItem(String name, int col, JTable myTable, JMenu columnsMenu)
   {
      JCheckBox checkboxMenuItem = new JCheckBox(name);
      checkboxMenuItem.setSelected(true);
      columnsVisible[col] = true;
      checkboxMenuItem.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               try
               {
                // The action command defaults to the checkbox text, which is the column name.
                String event = e.getActionCommand();

                System.out.println("Hide/Unhide " + event + " column.");
                for (int c = 0; c< colNames.size(); c++)
                {
                   String colName = colNames.get(c).toString();
                   if (event.equals(colName))
                   {
                      //Don't change name of menuItem...change selection state (hide/show)
                      JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(c + 1); //The index of checkBox is offset by 1 because Banner is index 0.
                      columnsVisible[c] = check.isSelected();
                      dataTableModel.updateColumnsVisible(columnsVisible);
                      ((AbstractTableModel) myTable.getModel()).fireTableStructureChanged();

                      setColumnWidthColor();
                   }
                }
             }
             catch (Exception eio)
             {
                System.out.println("createCheckboxMenuItem:actionPerformed " + eio.getMessage());
                eio.printStackTrace();
             }
          }
      }); // end addActionListener

      return checkboxMenuItem;
   } //end createCheckboxMenuItem


   /**closeAction removes the components and sets the references to null
    * so the objects can be garbage collected.
    */
   private void closeAction()
   {
      if ( resultPanel != null )
      {
         resultPanel.removeAll();
      }
      if ( infoPanel != null )
      {
         infoPanel.removeAll();
      }
      if ( buttonPanel != null )
      {
         buttonPanel.removeAll();
      }
      if ( dataTable != null )
      {
         dataTable.removeAll();
      }
      if ( dataTableSP != null )
      {
         dataTableSP.removeAll();
      }

      // Only references are dropped here; the caller disposes the frame itself.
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
      asofdateLBL = null;
      schoolsLBL = null;
      districtLBLS = null;
      yearLBLS = null;
      asofdateLBLS = null;
      districtJLbl = null;
      yearJLbl = null;
      schoolsJLbl = null;
      asofdateJLbl = null;
   }

   /**
    * Collects district, year, output file, beginning or end mode, as-of date and schools, writes
    * them into the outer fields and starts the export. Start values come from saved user
    * preferences or, if reading them throws, from the setup file.
    */
   private class SetupDialog extends JDialog
   {
      private PAMSComboBox districtCBX;
      private PAMSComboBox yearCBX;
      private JTextField fileTxt;
      private JRadioButton beginRBtn = new JRadioButton("Beginning of Year");
      private JRadioButton endRBtn = new JRadioButton("End of Year");
      private ButtonGroup beginOrEndGrp = new ButtonGroup();
      /**
       * Date field; a click opens the date picker through showDate.
       */
      private miscDateTextField asOfDateTXT = new miscDateTextField(10);
      private String schoolsSelected = "";
      private stButton beginBTN = new stButton("Begin");
      private stButton quitBTN = new stButton("Quit");
      /**
       * Provides the school selection table and its select and unselect buttons; on Begin its
       * selection becomes selectedSchoolS and selectedSchoolV.
       */
      private schoolPanel multSchoolPanel = new schoolPanel(); //empty constructor
      private JPanel multSchoolJPanel = new JPanel();
      private Master master = null;
      private SysFile sysData = null;
      /**
       * Year read from the database in getYears; the list of year choices is built around it.
       */
      private String myYearS = "";

      /**
       * Builds the controls, loads saved values, puts the help text on the left and the options on
       * the right, then shows itself. yearCBX is created before getDistricts runs, because that
       * query reads the selected year.
       */
      public SetupDialog()
      {
         //show the dialogbox
         setTitle(getVersion());
         // getYears also sets schoolYearS as a side effect.
         yearCBX = new PAMSComboBox(getYears());
         try
         {
            yearCBX.setSelectedItem(year);
         } //user year
         catch (Exception setyr)
         {
            setyr.printStackTrace();
         }
         districtCBX = new PAMSComboBox(getDistricts());
         try
         {
            districtCBX.setSelectedItem(district);
         } //for user
         catch (Exception seld)
         {
            seld.printStackTrace();
         }
         // School panel for the starting district and year.
         multSchoolJPanel = multSchoolPanel.schoolPanel(district, year, PamsColors.panelbg, green, pink, buttonDim);
         fileTxt = new JTextField("");
         // String.valueOf turns a null into the text null, which is then changed to empty, so the
         // preference keys never hold that word.
         String securityDistrict = String.valueOf(securityDistrictS).trim();
         if (securityDistrict.equals("null"))
         {
            securityDistrict = "";
         }
         String securitySchool = String.valueOf(securitySchoolS).trim();
         if (securitySchool.equals("null"))
         {
            securitySchool = "";
         }
         String securityLogin = String.valueOf(login).trim();
         if (securityLogin.equals("null"))
         {
            securityLogin = "";
         }
         // Preferences are keyed by district, school, login and this program name.
         myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "peHQExportToFile", master.getConnection());
         try
         {
            // If any of these three reads throws, the values are taken from the setup file in the
            // catch block instead.
            yearCBX.setSelectedItem(myPreferences.getPreference("userYear"));
            fileTxt.setText(myPreferences.getPreference("userFile"));
            asOfDateTXT.setText(myPreferences.getPreference("userAsOfDate"));
         }
         catch (Exception prefError)
         {
            // The setup file holds entries separated by ^, each key*value; ^year*1718^beginorend*B
            // gives year 1718 and beginorend B.
            String setUp_string = setup_obj.getSetUpData(SET_UP_PATH);
            HashMap setUp_hmp = new HashMap();
            StringTokenizer tk1 = new StringTokenizer(setUp_string, "^");
            String key;
            String data;
            while (tk1.hasMoreTokens())
            {
               String values = tk1.nextToken().toString();
               StringTokenizer tk2 = new StringTokenizer(values, "*");
               // A token with a key but no value maps the key to an empty string.
               if (tk2.hasMoreTokens())
               {
                  key = tk2.nextToken().toString().trim();
                  if (tk2.hasMoreTokens())
                  {
                     data = tk2.nextToken().toString().trim();
                  }
                  else
                  {
                     data = "";
                  }
                  setUp_hmp.put(key, data);
               }
            }
            String tmp = "";
            if (setUp_hmp.containsKey("year"))
            {
               tmp = setUp_hmp.get("year").toString();
               if (tmp != null)
               {
                  yearCBX.setSelectedItem(tmp);
               }
               else
               {
                  yearCBX.setSelectedItem(year);
               }

            }
            else
            {
               yearCBX.setSelectedItem(year);
            }
            // fileTxt is replaced by a new field holding the saved name; this happens before the
            // listeners below are attached, so they go on the new field.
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
            // End of year is the default unless the file holds B.
            endRBtn.setSelected(true);
            if (setUp_hmp.containsKey("beginorend"))
            {
               tmp = setUp_hmp.get("beginorend").toString();
               if (tmp != null)
               {
                  if (tmp.equals("B"))
                  {
                     beginRBtn.setSelected(true);
                  }
                  else
                  {
                     endRBtn.setSelected(true);
                  }
               }
            }
            if (setUp_hmp.containsKey("asofdate"))
            {
               tmp = setUp_hmp.get("asofdate").toString();
               if (tmp != null)
               {
                  asOfDateTXT.setText(tmp);
               }
            }

            // Restores the saved school choice into the school panel and into the shown schools
            // text.
            if (setUp_hmp.containsKey("selectedschools"))
            {
               tmp = setUp_hmp.get("selectedschools").toString();
               if (tmp != null)
               {
                  schoolS = tmp;
                  this.multSchoolPanel.selectSetUpSchools(schoolS);
               } //end if
            } //end if (stored schools)
         } //end catch

         districtCBX.setPreferredSize(new Dimension(50, 27));
         yearCBX.setPreferredSize(new Dimension(65, 27));
         fileTxt.setPreferredSize(new Dimension(190, 27));
         districtCBX.setBackground(PamsColors.butter);
         yearCBX.setBackground(PamsColors.butter);
         fileTxt.setBackground(PamsColors.butter);
         beginRBtn.setBackground(PamsColors.panelbg);
         endRBtn.setBackground(PamsColors.panelbg);
         asOfDateTXT.setBackground(PamsColors.butter);
         JPanel northPNL = new JPanel(new BorderLayout());
         JPanel north1PNL = new JPanel(new FlowLayout());
         JPanel north2PNL = new JPanel(new BorderLayout());
         JPanel north2aPNL = new JPanel(new FlowLayout());
         JPanel north2bPNL = new JPanel(new FlowLayout());
         JPanel north3PNL = new JPanel(new FlowLayout());
         JPanel southPNL = new JPanel(new FlowLayout());
         JPanel rightPNL = new JPanel(new BorderLayout());
         JPanel leftPNL = new JPanel(new FlowLayout());
         // Help box on the left; the hover listeners below swap its text for each control and put
         // the general help back on exit.
         JTextArea redboxTXT = new JTextArea(scUtility.readFile("[helppeHQExportToFile]"));
         JScrollPane redboxSP = new JScrollPane(redboxTXT);
         redboxSP.getViewport().setPreferredSize(new Dimension(375, 300));
         northPNL.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.blue, Color.green));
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

         // Changing district updates the shared district and asks for a school panel for the new
         // district and the current year.
         districtCBX.addActionListener(new ActionListener()
            {
               public void actionPerformed(ActionEvent ae)
               {
                  try
                  {
                     district = districtCBX.getSelectedItem().toString().trim();
                  }
                  catch (Exception getdist)
                  {
                     getdist.printStackTrace();
                  }
                  if (district == null)
                  {
                     district = "";
                  }
                  district = district.trim();
                  multSchoolJPanel = multSchoolPanel.schoolPanel(district, year, PamsColors.panelbg, green, pink, buttonDim);
               } //end actionPerformed
            });   //end districtCBX.addActionListener
         // A blank year choice, such as the leading space entry from getYears, falls back to the
         // year found at startup.
         yearCBX.addActionListener(new ActionListener()
            {
               public void actionPerformed(ActionEvent ae)
               {
                  try
                  {
                     year = yearCBX.getSelectedItem().toString();
                  }
                  catch (Exception getyr)
                  {
                     getyr.printStackTrace();
                  }
                  if (year == null)
                  {
                     year = "";
                  }
                  year = year.trim();
                  if (year.equals("")) //  use original year
                  {
                     year = origYearS;
                  }
                  multSchoolJPanel = multSchoolPanel.schoolPanel(district, year, PamsColors.panelbg, green, pink, buttonDim);
               } //end actionPerformed
            });      //end yearCBX.addActionListener

         // Pressing the mouse in the file field opens the file chooser, which writes the chosen
         // path back into the field.
         fileTxt.addMouseListener(new MouseAdapter()
            {
               public void mousePressed(MouseEvent ae)
               {
                  setupChooser();
               }
            });
         // Clicking the as-of field opens the date picker and writes the formatted result back.
         asOfDateTXT.addMouseListener(new MouseAdapter()
            {
               public void mouseClicked(MouseEvent e)
               {
                  showDate(asOfDateTXT);
               } //end mouseClicked()
            }); //end adding listener to asOfDateTXT

         /*the 'S' on the end of the variable name is for small.
          * these  variables are used in this dialog box only
          */
         districtLBLS.setBackground(PamsColors.panelbg);
         yearLBLS.setBackground(PamsColors.panelbg);
         fileLBLS.setBackground(PamsColors.panelbg);
         asofdateLBLS.setBackground(PamsColors.panelbg);

         // Grouping makes the two radio buttons exclusive.
         beginOrEndGrp.add(beginRBtn);
         beginOrEndGrp.add(endRBtn);

         north1PNL.add(districtLBLS);
         north1PNL.add(districtCBX);
         north1PNL.add(yearLBLS);
         north1PNL.add(yearCBX);

         north2aPNL.add(fileLBLS);
         north2aPNL.add(fileTxt);
         north2bPNL.add(beginRBtn);
         north2bPNL.add(endRBtn);
         north2bPNL.add(asofdateLBLS);
         north2bPNL.add(asOfDateTXT);

         north3PNL.add(multSchoolJPanel);
         north2PNL.add(north2aPNL, BorderLayout.NORTH);
         north2PNL.add(north2bPNL, BorderLayout.SOUTH);

         northPNL.add(north1PNL, BorderLayout.NORTH);
         northPNL.add(north2PNL, BorderLayout.CENTER);
         northPNL.add(north3PNL, BorderLayout.SOUTH);
         southPNL.add(beginBTN);
         southPNL.add(quitBTN);
         rightPNL.add(northPNL, BorderLayout.NORTH);
         rightPNL.add(southPNL, BorderLayout.SOUTH);
         leftPNL.add(redboxSP);

         // Copies every dialog value into the outer fields, saves them, opens the output file and
         // rebuilds the result window, which runs the query and writes the file. Nothing is saved
         // or run when no school is selected. The order must stay: the file has to be open before
         // setTablePanel, and opening must already be false so that getData runs.
         beginBTN.addActionListener(new ActionListener()
            {
               public void actionPerformed(ActionEvent e)
               {
                  district = districtCBX.getSelectedItem().toString().trim();
                  year = yearCBX.getSelectedItem().toString().trim();
                  // Turns the year code into a four-digit start year, for example 1718 into 2017;
                  // the selected year needs at least two characters.
                  schoolYearS = "20" + year.substring(0, 2);
                  filename = fileTxt.getText();
                  if (beginRBtn.isSelected())
                  {
                     beginOrEnd = "B";
                  }
                  else
                  {
                     beginOrEnd = "E";
                  }
                  asOfDate = asOfDateTXT.getText();
                  selectedSchoolS = multSchoolPanel.getSelectedSchools();
                  selectedSchoolV = multSchoolPanel.getSelectedSchoolsV();
                  // An empty school selection ends Begin before anything is saved, opened or
                  // queried.
                  if (selectedSchoolS.equals(""))
                  {
                     return;
                  }
                  // Saved form of the school selection, shown in the info panel and written to the
                  // setup file.
                  String setup_sch = multSchoolPanel.saveSetUpSchools();
                  schoolS = setup_sch;
                  String securityDistrict = String.valueOf(securityDistrictS).trim();
                  if (securityDistrict.equals("null"))
                  {
                     securityDistrict = "";
                  }
                  String securitySchool = String.valueOf(securitySchoolS).trim();
                  if (securitySchool.equals("null"))
                  {
                     securitySchool = "";
                  }
                  String securityLogin = String.valueOf(login).trim();
                  if (securityLogin.equals("null"))
                  {
                     securityLogin = "";
                  }
                  myPreferences = new miscPreferences(securityDistrict, securitySchool,
                     securityLogin, "peHQExportToFile", master.getConnection());
                  try
                  {
                     myPreferences.setPreference("userDistrict", districtCBX.getSelectedItem().toString());
                     myPreferences.setPreference("userYear", yearCBX.getSelectedItem().toString());
                     myPreferences.setPreference("userFile", fileTxt.getText().toString());
                     myPreferences.setPreference("userAsOfDate", asOfDateTXT.getText().toString());
                  }
                  catch (Exception prefError)
                  {
                     // Fallback when any preference write throws; it records all six values,
                     // including beginorend and selectedschools, which the preferences do not
                     // hold.
                     setup_obj.saveSetUpData(SET_UP_PATH,
                        "^district*" + district + "^year*" + year + "^filename*" + filename +
                        "^beginorend*" + beginOrEnd + "^asofdate*" + asOfDate + "^selectedschools*" + schoolS);
                  } //end try for user preferences
                  // The old info panel, table scroll pane and button panel are detached and
                  // emptied so setTablePanel can add new ones without doubling them.
                  if (resultPanel != null)
                  {
                     resultPanel.remove(infoPanel);
                     resultPanel.remove(dataTableSP);
                     resultPanel.remove(buttonPanel);
                     infoPanel.removeAll();
                     buttonPanel.removeAll();
                  }
                  if (opening)
                  {
                     setupStatements();
                  }
                  opening = false;


                  try
                  {
                     // FileWriter creates the file or empties an existing one; any failure reports
                     // the name and stops before the window is rebuilt.
                     myFile = new FileWriter(filename);
                     File outPut = new File(filename);
                     outPut.createNewFile();
                  }
                  catch (IOException ioe)
                  {
                     System.out.println("error opening file: " + ioe);
                     JOptionPane.showMessageDialog(null, "Error opening file " + filename + ".\n Error: " + ioe, "FILE ERROR", JOptionPane.ERROR_MESSAGE);
                     return;
                  }
                  // Runs getData, which writes every record and closes the file, then shows the
                  // new table.
                  setTablePanel();
                  JOptionPane.showMessageDialog(jframe, "File was created with the data shown here.", "File Created", JOptionPane.INFORMATION_MESSAGE);

                  if (debug)
                  {
                     System.out.println("setupOkB actionPerformed");
                  } //end debug
                  // Hides rather than disposes, so Setup can show the dialog again with its
                  // values.
                  setVisible(false);
               } //end actionPerformed
            });      //end beginBTN.addActionListener()
         // Before the first Begin there is nothing to show, so Quit also tears down the main
         // frame; afterwards it only hides the dialog.
         quitBTN.addActionListener(new ActionListener()
            {
               public void actionPerformed(ActionEvent anEvent)
               {
                  setVisible(false);
                  if (opening)
                  {
                     closeAction();
                     jframe.dispose();
                  }
               }
            }); //end quitBTN
         //begin listeners for textarea text change
         fileTxt.addMouseListener(new MouseAdapter()
            {
               // Hover help for the file field, read by its bracketed key; leaving the field
               // restores the general help.
               public void mouseEntered(MouseEvent e)
               {
                  redboxTXT.setText(scUtility.readFile("[helppeHQExportToFile_fileTxt]"));
                  redboxTXT.setCaretPosition(0);
               }

               public void mouseExited(MouseEvent e)
               {
                  redboxTXT.setText(scUtility.readFile("[helppeHQExportToFile]"));
                  redboxTXT.setCaretPosition(0);
               }
            });  //end fileTxt listener

         beginRBtn.addMouseListener(new MouseAdapter()
            {
               public void mouseEntered(MouseEvent e)
               {
                  redboxTXT.setText(scUtility.readFile("[helppeHQExportToFile_beginRBtn]"));
                  redboxTXT.setCaretPosition(0);
               }

               public void mouseExited(MouseEvent e)
               {
                  redboxTXT.setText(scUtility.readFile("[helppeHQExportToFile]"));
                  redboxTXT.setCaretPosition(0);
               }
            });  //end beginRBtn listener

         endRBtn.addMouseListener(new MouseAdapter()
            {
               public void mouseEntered(MouseEvent e)
               {
                  redboxTXT.setText(scUtility.readFile("[helppeHQExportToFile_endRBtn]"));
                  redboxTXT.setCaretPosition(0);
               }

               public void mouseExited(MouseEvent e)
               {
                  redboxTXT.setText(scUtility.readFile("[helppeHQExportToFile]"));
                  redboxTXT.setCaretPosition(0);
               }
            });  //end endRBtn listener

         asOfDateTXT.addMouseListener(new MouseAdapter()
            {
               public void mouseEntered(MouseEvent e)
               {
                  redboxTXT.setText(scUtility.readFile("[helppeHQExportToFile_asOfDateTXT]"));
                  redboxTXT.setCaretPosition(0);
               }

               public void mouseExited(MouseEvent e)
               {
                  redboxTXT.setText(scUtility.readFile("[helppeHQExportToFile]"));
                  redboxTXT.setCaretPosition(0);
               }
            });  //end asOfDateTXT listener

         // The same hover help pattern covers the school table and the panel's select-all and
         // unselect-all buttons, which are entries 0 and 1 of rightbutton_array.
         multSchoolPanel.schTable.addMouseListener(new MouseAdapter()
            {
               public void mouseEntered(MouseEvent e)
               {
                  redboxTXT.setText(scUtility.readFile("[helpschoolPanel_schoolPanel]"));
                  redboxTXT.setCaretPosition(0);
               }

               public void mouseExited(MouseEvent e)
               {
                  redboxTXT.setText(scUtility.readFile("[helppeHQExportToFile]"));
                  redboxTXT.setCaretPosition(0);
               }
            });  //end multSchoolPanel listener

         multSchoolPanel.rightbutton_array[0].addMouseListener(new MouseAdapter()
            {
               public void mouseEntered(MouseEvent e)
               {
                  redboxTXT.setText(scUtility.readFile("[helpschoolPanel_selectAll]"));
                  redboxTXT.setCaretPosition(0);
               }

               public void mouseExited(MouseEvent e)
               {
                  redboxTXT.setText(scUtility.readFile("[helppeHQExportToFile]"));
                  redboxTXT.setCaretPosition(0);
               }
            }); //end multSchoolPanel Select All listener

         multSchoolPanel.rightbutton_array[1].addMouseListener(new MouseAdapter()
            {
               public void mouseEntered(MouseEvent e)
               {
                  redboxTXT.setText(scUtility.readFile("[helpschoolPanel_unselectAll]"));
                  redboxTXT.setCaretPosition(0);
               }

               public void mouseExited(MouseEvent e)
               {
                  redboxTXT.setText(scUtility.readFile("[helppeHQExportToFile]"));
                  redboxTXT.setCaretPosition(0);
               }
            });   //end multSchoolPanel Un-Select All listener


         // Help text on the west side; options and buttons on the east.
         getContentPane().setLayout(new BorderLayout());
         getContentPane().add(rightPNL, BorderLayout.EAST);
         getContentPane().add(leftPNL, BorderLayout.WEST);

         setSize(700, 385);
         doLayout();
         // pack replaces the 700 by 385 size with the layout's preferred size before the dialog is
         // centered.
         pack();
         Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
         Dimension f = getSize();
         setLocation((s.width - f.width) / 2, (s.height - f.height) / 2);
         setVisible(true);
      } //end SetupDialog - constructor

      /**
       * Lists distinct non-blank districts from sponsor for the selected year, or for the startup
       * year if the combo box gives none. In security mode only the user's own district is kept.
       * An SQL error shows a message and returns whatever was collected.
       */
      private Vector getDistricts()
      {
         Vector districtV = new Vector(1, 1);
         try
         {
            String tyrS = origYearS;
            try
            {
               tyrS = yearCBX.getSelectedItem().toString();
            }
            catch (Exception gyr)
            {
               gyr.printStackTrace();
            }
            if (tyrS == null)
            {
               tyrS = "";
            }
            tyrS = tyrS.trim();

            ResultSet rsData = dlink.executeQuery("select distinct ( spdistrict ) as district from sponsor where " +
               " spyear='" + tyrS + "' " +
               "and ( btrim(spdistrict) != '' and spdistrict is not null ) " +
               "order by district", true);

            rsData.beforeFirst();
            while (rsData.next())
            {
               String tdistS = rsData.getString("district");
               if (tdistS == null)
               {
                  tdistS = "";
               }
               tdistS = tdistS.trim();
               // In security mode the list holds at most the security district, so no other
               // district can be picked.
               if (hasKP)
               {
                  if (tdistS.equals(securityDistrictS))
                  {
                     districtV.add(tdistS);
                  }
               }
               else
               {
                  districtV.add(tdistS);
               }
            } //end while(rs.next());

            if (districtV.size() > 0)
            {
               System.out.println("district OK");
            }
            rsData.close();
         } //end try
         catch (SQLException ex)
         {
            JOptionPane.showMessageDialog(this, "SQL Error in Setup Method.\n" + ex, "SQL ERROR", JOptionPane.ERROR_MESSAGE);
         } //end catch
         return districtV;
      }   //end getDistricts


      /**
       * Builds the year choices: a blank entry, then eight codes, each made of the last two digits
       * of two consecutive years. With a current year of 1718, initialYear is 2018 and the loop
       * runs from 2013 to 2020. The list is then blank, 1213, 1314, 1415, 1516, 1617, 1718, 1819,
       * 1920.
       */
      private Vector getYears()
      {
         Vector yearV = new Vector(1, 1);

         try
         {
            getCurrYear gc = new getCurrYear(master.getConnection());
            myYearS = gc.getDate();
            gc = null;
         }
         catch (Exception defyr)
         {
            defyr.printStackTrace();
         }
         if (myYearS == null)
         {
            myYearS = "";
         }
         myYearS = myYearS.trim();
         // Side effect: schoolYearS gets this raw year; Begin sets it again before any query.
         schoolYearS = myYearS;
         Integer YearInt = new Integer(schoolYearS);
         String initialYear = "";
         try
         {
            // Uses the last two digits as the later year of the pair, so 1718 gives 2018.
            initialYear = "20" + schoolYearS.substring(2, schoolYearS.length());
         }
         catch (Exception gyr)
         {
            gyr.printStackTrace();
         }
         Integer myYearInt = YearInt;
         int getRange = Integer.parseInt(initialYear);
         // The list runs from five years before initialYear to two years after it.
         int earlyYear = getRange - 5;
         int lateYear = getRange + 2;
         int nextYear = getRange + 1;
         Integer firstSelYearInt = new Integer(nextYear);
         Integer secondSelYearInt = new Integer(nextYear + 1);
         Object Space = " ";
         // The blank first entry lets the user pick no year, which the year listener maps back to
         // the startup year.
         yearV.add(Space);
         Integer LastYearInt = new Integer(earlyYear - 1);
         String firstYear = LastYearInt.toString();
         //each entry is the last two digits of two consecutive years
         for (int i = earlyYear; i< (lateYear + 1); i++)
         {
            YearInt = new Integer(i);
            String secondYear = YearInt.toString();
            yearV.add(
               firstYear.substring(firstYear.length() - 2, firstYear.length()) +
               secondYear.substring(secondYear.length() - 2, secondYear.length()));
            firstYear = secondYear;
         }
         return yearV;
      } //end getYears

      /**
       * Opens a file chooser seeded from the field. An empty field suggests HQExport in C:/PEP.
       * Otherwise the text is split at the last backslash into folder and name: C:\PEP\out.txt
       * gives folder C:\PEP and name out.txt. Text with no backslash becomes the name, with an
       * empty folder. Only an approved choice changes the field.
       */
      private void setupChooser()
      {
         JFileChooser chooser = new JFileChooser();
         chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
         chooser.setDialogTitle("The file to be created...");
         String fileSetUp = fileTxt.getText();
         if (fileSetUp.equals(""))
         {
            chooser.setSelectedFile(new File("HQExport"));
            chooser.setCurrentDirectory(new File("C:/PEP"));
         }
         else
         {
            chooser.setSelectedFile(new File(fileSetUp.substring(fileSetUp.lastIndexOf("\\") + 1)));
            chooser.setCurrentDirectory(new File(fileSetUp.substring(0, Math.max(fileSetUp.lastIndexOf("\\"), 0))));
         }
         int result = chooser.showOpenDialog(this);
         if (result == JFileChooser.APPROVE_OPTION)
         {
            fileTxt.setText(chooser.getSelectedFile().getPath());
         }
      } //end setupChooser

      /**
       * Turns bare digits into slashed form before opening the date picker: six digits split
       * 2-2-2, and eight digits without slashes split 2-2-4, into month, day and year. Other text
       * passes through unchanged. The picker's result, with null treated as empty, is reformatted
       * and written back to the field.
       */
      public void showDate(JTextField datetxt)
      {
         String curDateStr = datetxt.getText();
         if (curDateStr.length() == 6)
         {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 6);
            curDateStr = month + "/" + day + "/" + year;
         }
         else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
         {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 8);
            curDateStr = month + "/" + day + "/" + year;
         }
         if (curDateStr != null)
         {
            curDateStr = curDateStr.trim();
         }
         GetADate newDate = new GetADate(curDateStr);
         String newDateStr = newDate.UsersInputDate;
         if (newDateStr == null)
         {
            newDateStr = "";
         }
         FormatDate fd = new FormatDate(newDateStr);
         String formDateStr = fd.returnFormattedDate;
         String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
         datetxt.setText(finDateStr);
      }   //end showDate
   } //end SetupDialog Class


   /**
    * Title text for the frame and the dialog, built from the program name, source file name and
    * version constants.
    */
   private String getVersion()
   {
      String version;
      version = new String("JPAMS " + PROGRAM + " Program" + " -- " + JAVAPROGRAM +
         "       " + VERSION);
      return version;
   } //end getVersion
} //end pams.personnel.peHQExportToFile
