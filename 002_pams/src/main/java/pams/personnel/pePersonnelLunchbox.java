/*
 * Builds a Swing window that lists district staff who are active on a chosen date and exports them
 * to a delimited file. The constructor resolves security and the current year, builds an empty
 * table, then opens SetupDialog. Separate listener objects attached in the dialog receive both the
 * dialog and this report. Through them the dialog fills the shared fields district, year,
 * asofdate, file and selectedSchoolV, which getData reads. When opening is false, setTablePanel
 * runs getData, shows the rows and hands the table model to CSVFileMaker to write the file. The
 * Hide Columns menu toggles columnsVisible and pushes it to the table model.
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
import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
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
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.CSVFileMaker;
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
import pams.misc.miscPrintFreeReport;
import pams.misc.miscSetUpObject;
import pams.misc.miscTableHide;
import pams.misc.schoolPanel;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.sched.scUtility;

/**
 * Holds the state shared between the setup dialog, the query and the window: the selection values
 * read by getData, and the Swing components that closeAction later releases.
 */
public class pePersonnelLunchbox
{
   boolean debug = false;
   private boolean setupFound = false;
   /**
    * While true, setTablePanel only builds an empty one-row table. When false, it runs getData and
    * writes the export file after the window is shown.
    */
   boolean opening = true;
   private final String SET_UP_PATH  = "jpams/pePersonnelLunchbox.txt";
   /**
    * Reads SET_UP_PATH; the dialog parses its text only when the stored preferences cannot be
    * loaded.
    */
   miscSetUpObject  setup_obj   = new miscSetUpObject(SET_UP_PATH);
   private final static String PROGRAM    = "Download of Employee Data for Lunchbox";
   private final static String VERSION    = "v12.13.13.1 AMAC";

   private Master master;
   private DataLink dlink =  null;
   private String  Permit;
   private secadd thisadd;
   private boolean hasKP;
   String login      = "";
   miscPreferences myPreferences;
   private SetupDialog setupDlg  = null;
   private Color butter = new Color( 250, 251, 203 );
   Color green  = new Color( 139, 229, 184 );
   Color pink  = new Color( 254, 82, 212 );
   private Color tableColor = new Color( 250, 251, 206 );
   private Color tableHdrColor = new Color( 204, 255, 255 );

   String district   = "";
   String securityDistrictS = "";
   String securitySchoolS = "";
   String year       = "";
   String origYearS  = "";
   String asofdate  = "";
   String file  = "";
   String schoolS    = "All";

   JPanel resultPanel  = new JPanel( new BorderLayout() );
   JPanel infoPanel    = new JPanel();
   JPanel buttonPanel  = new JPanel();
   private JMenu columnsMenu;
   private ComboMenuBar hideColBTN;
   private stButton helpBTN    = new stButton( "Help" );
   private stButton printBTN   = new stButton( "Print" );
   private stButton setupBTN   = new stButton( "Setup" );
   private stButton termsBTN   = new stButton( "Terms" );

   private stButton closeBTN   = new stButton( "Quit" );
   Dimension buttonDim  = new Dimension( 125, 25 );
   private miscDoTerms showTerms;
   /**
    * Rebuilt in every setTablePanel call; the sorter wraps it and the JTable views the sorter, so
    * visibility changes go to this model directly.
    */
   private miscTableHide dataTableModel;
   private TableSorter dataTableSorter = new TableSorter();
   private JTable dataTable = new JTable();
   JScrollPane dataTableSP = new JScrollPane();

   private JLabel districtLBL = new JLabel( "District: ", SwingConstants.RIGHT );
   private JLabel yearLBL     = new JLabel( "Year: ",  SwingConstants.RIGHT );
   private JLabel asofLBL     = new JLabel( "As Of Date");
   private JLabel fileLBL     = new JLabel( "File: ",     SwingConstants.RIGHT );
   private JLabel schoolsLBL  = new JLabel( "Schools: ", SwingConstants.RIGHT );
   private JLabel districtLBLS= new JLabel( "District: ", SwingConstants.RIGHT );
   private JLabel yearLBLS    = new JLabel( "Year: ",  SwingConstants.RIGHT );
   private JLabel asofLBLS    = new JLabel( "As Of Date");
   private JLabel fileLBLS    = new JLabel( "File: ",     SwingConstants.RIGHT );
   private JLabel districtJLbl= new JLabel( );
   private JLabel yearJLbl    = new JLabel( );
   private JLabel asofJLbl    = new JLabel( );
   private JLabel fileJLbl    = new JLabel( );
   private JLabel schoolsJLbl = new JLabel( );

   private Thread qt;
   private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
   /**
    * Row vectors built in getData must follow this order and count of eight. Both "Staff ID"
    * columns receive pesid, and the column headed "4" receives the literal "4".
    */
   private String[] colsArray  = { "Last Name", "First Name", "Middle Name", "Sch Cd", "Staff ID", "Staff ID", "Emp SSN", "4" };
   private Vector colNames     = new Vector( new ArrayList( Arrays.asList( colsArray ) ) );
   /**
    * One flag per column index, all true at start. The menu checkboxes update it, and the whole
    * array is passed to the table model on each change.
    */
   private boolean[] columnsVisible = new boolean[ colNames.size() ];
   /**
    * Created during field initialisation, so the frame already has its title when the constructor
    * runs.
    */
   JFrame jframe  = new JFrame( getVersion() );
   private TableColumn column;
   private DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

   /**
    * colsV is a scratch row vector reused while rows are built; dataV holds the rows that
    * fixVector turns into the table's array.
    */
   private Vector colsV  = new Vector();
   private Vector dataV  = new Vector();

   /**
    * Holds full, trimmed site codes. getData keeps only rows whose site is in this vector, so an
    * empty vector yields no data rows.
    */
   Vector selectedSchoolV  = new Vector();
   private String lastname = "";
   private String site     = "";


	/**
	 * The order matters. Security values come first because the dialog and getDistricts read
	 * district, schoolS and hasKP. The table is built while opening is still true, so no query
	 * runs yet.
	 */
	public pePersonnelLunchbox( Master m )
	{
		master         = m;
      dlink          = new DataLink( m );
		checkSecurity();
      try
      {
         // A failure here is only printed, and year stays "", which later code treats as no year.
         getCurrYear gc = new getCurrYear( master.getConnection() );
         year        = gc.getDate();
         gc          = null;
      }
      catch( Exception defyr )
      {
         defyr.printStackTrace();
      }
      if ( year == null )
         year = "";
      else
         year = year.trim();

      // Kept as the fallback year for getDistricts when the year combo box has no selection.
      origYearS   = year;

    // selected cols
      for ( int i = 0; i < colNames.size(); ++i )
         columnsVisible[ i ] = true;

      jframe.setSize( 900 + 16, 540 + 25 );
		setTablePanel();

		jframe.doLayout();

		// The dialog makes itself visible at the end of its own constructor.
		setupDlg = new SetupDialog();

      // Must follow setTablePanel, because hideColBTN is first created there; registering earlier
      // would dereference null.
      addActionListeners();

	}

   /**
    * Without key protection (pk not "Y"), the user gets "RW" and the district and school from
    * Master. With it, secadd supplies the permission and replaces both values. Nulls become "" and
    * all values are trimmed.
    */
   private boolean checkSecurity()
   {
      securityDistrictS = master.getDistrict();
      securitySchoolS   = master.getSchool();

   if ( master.pk.equalsIgnoreCase("Y") )
   {
      System.out.println( "Security Mode Activated" );
      hasKP    = true;
      thisadd  = new secadd( master, "personnel", "pePersonnelLunchbox" );
      Permit   = thisadd.passType;
      securitySchoolS = thisadd.schoolNumberS;
      securityDistrictS = thisadd.schoolDistrictS;
   }
   else
   {
      Permit = "RW";
   }
      if ( securityDistrictS == null )
         securityDistrictS = "";
      securityDistrictS = securityDistrictS.trim();
      if ( securitySchoolS == null )
         securitySchoolS = "";
      securitySchoolS   = securitySchoolS.trim();
      // The report starts on the user's own district and school; schoolS is later shown in the
      // window and on printouts.
      district = securityDistrictS;
      schoolS  = securitySchoolS;
      if ( district == null )
         district = "";
      district = district.trim();
      if ( schoolS == null )
         schoolS = "";
      schoolS = schoolS.trim();
      // Returns false only when the permission is exactly "NA".
      return ( !Permit.equals("NA") );

   }

/**
* addActionListeners()
*  contains action listeners
*
*/
	private void addActionListeners()
   {
      // Hover feedback: pink with butter text while the pointer is over the button, green with
      // black text when it leaves.
      hideColBTN.addMouseListener( new MouseAdapter()
      {
         public void mouseEntered( MouseEvent e )
         {
            hideColBTN.setBackground( pink );
            hideColBTN.setForeground( butter );
         }

         public void mouseExited( MouseEvent e )
         {
            hideColBTN.setBackground( green );
            hideColBTN.setForeground( Color.black );

         }
      });
      helpBTN.addActionListener( new ActionListener()
      {
         public void actionPerformed( ActionEvent anEvent )
         {
            // The help screen opens as a side effect of construction, so the reference is not
            // kept.
            ApplicationHelpScreen appHelp = new ApplicationHelpScreen( "helppePersonnelLunchbox" );
            appHelp = null;
         }
      });

      printBTN.addActionListener( new ActionListener()
      {
         public void actionPerformed( ActionEvent anEvent )
         {
            // With a selection, row stays true and only those view rows are printed. The header
            // labels carry the current district, year, as-of date, file and schools.
            int[] rowPrint = dataTable.getSelectedRows();
            boolean row = true;
            int lastCount = dataTable.getSelectedRowCount();
            if ( rowPrint.length == 0 )
            {
               for ( int i = 0; i < lastCount; ++i )
                  rowPrint[ i ] = i;
               row = false;
            }
            String header  = PROGRAM;
            String subheader  = "";
            String program = "pePersonnelLunchbox";
            String right1  = "Date " + getTodaysDate();
            String right2  = "Year " + year;
            String right3  = "Schools " + schoolS;
            String left1   = "District " + district;
            String left2   = "As Of Date " + asofdate;
            String left3   = "File " + file;
            new miscPrintFreeReport ( dataTable, rowPrint, row,
                                            header, subheader, left2, left3,
                                            program, left1, right1, right2, right3 );
         }
      });
   //the setup button
   setupBTN.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent anEvent)
      {
         // Shows the same dialog instance built in the constructor, so earlier choices are still
         // in its fields.
         setupDlg.setVisible( true );

      }
   });
   termsBTN.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent anEvent)
         {
            showTerms = new miscDoTerms();
         }
      });
   //the close button
   closeBTN.addActionListener( new ActionListener() {
      public void actionPerformed(ActionEvent anEvent)
         {
            // closeAction runs before dispose and nulls setupDlg, the buttons and the selection
            // fields, so this instance cannot be reused afterwards.
            closeAction();
            jframe.dispose();
         }
      });
	}

/**
 *
 * setTablePanel()
 * builds the main window with the data table; once setup is done it also loads the data
 * and writes the file.
 */
   final void setTablePanel()
   {
      jframe.setIconImage( Toolkit.getDefaultToolkit().getImage( "gears_f09.gif" ) );
      jframe.setBackground( PamsColors.panelbg );
      infoPanel.setBackground( PamsColors.panelbg );
      buttonPanel.setBackground( PamsColors.panelbg );
      resultPanel.setBackground( PamsColors.panelbg );
      // Labels take the field values at call time and are not updated later. A new report run
      // therefore needs another setTablePanel call to show new values.
      districtJLbl = new JLabel( district );
      infoPanel.add( districtLBL );
      infoPanel.add( districtJLbl );
      yearJLbl = new JLabel( year );
      infoPanel.add( yearLBL );
      infoPanel.add( yearJLbl );
      asofJLbl = new JLabel( asofdate );
      infoPanel.add( asofLBL );
      infoPanel.add( asofJLbl );
      fileJLbl = new JLabel( file );
      infoPanel.add( fileLBL );
      infoPanel.add( fileJLbl );
      schoolsJLbl = new JLabel( schoolS );
      infoPanel.add( schoolsLBL );
      infoPanel.add( schoolsJLbl );

      // The query runs only after setup has been done; on first opening the window shows an empty
      // table.
      if ( !opening )
         getData();

      // With no rows, one row of blanks, one per column, is added so the table still shows its
      // headers and widths.
      if ( dataV.size() == 0 )
      {
         colsV = new Vector( 1, 1 );
         for ( int i = 0; i < colNames.size(); ++i )
         {
            colsV.add( "" );
         }
         dataV.add( colsV );
      }

      // Converts dataV into a rows-by-columns Object array sized from colNames, the shape
      // miscTableHide expects.
      Object[][] obj = objArray.fixVector( dataV, dataV.size(), colNames.size() );
         dataTableModel = new miscTableHide( obj, colNames );
         dataTableSorter = new TableSorter( dataTableModel );
		   dataTable = new JTable( dataTableSorter );
         dataTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
         // Clicking a column header sorts through the sorter; the underlying model keeps its row
         // order.
         dataTableSorter.addMouseListenerToHeaderInTable( dataTable );
         dataTableSP = new JScrollPane(  dataTable  );
         ExcelAdapter myAd = new ExcelAdapter( dataTable );
         dataTable.getTableHeader().setBackground( tableHdrColor );
         // Needs dataTable and dataTableSP to exist, since it walks the new column model and
         // colours the new viewport.
         setColumnWidthColor();

         // The menu must be built before ComboMenuBar wraps it, since hideColBTN is created from
         // columnsMenu.
         createMenus( dataTable );
         hideColBTN = new ComboMenuBar( columnsMenu );
         hideColBTN.setPreferredSize( buttonDim );
         hideColBTN.setBackground( green );
 // add it all to the panel
      buttonPanel.add( helpBTN );
      buttonPanel.add( printBTN );
      buttonPanel.add( hideColBTN );
      buttonPanel.add( setupBTN );
      buttonPanel.add( termsBTN );
      buttonPanel.add( closeBTN );
      resultPanel.add( infoPanel, BorderLayout.NORTH );
      resultPanel.add( dataTableSP, BorderLayout.CENTER );
      resultPanel.add( buttonPanel, BorderLayout.SOUTH );
      jframe.getContentPane().add( resultPanel );
      jframe.validate();

      // Clamps the frame size to the screen, then centres it; for example, a 916x565 frame on a
      // 1280x1024 screen lands at (182, 214).
      Dimension screenSize  = Toolkit.getDefaultToolkit().getScreenSize();
      Dimension frameSize   = jframe.getSize();
      if ( frameSize.height > screenSize.height )
         frameSize.height = screenSize.height;
      if ( frameSize.width > screenSize.width )
         frameSize.width= screenSize.width;
      jframe.setLocation( (screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2 - 15 );
      jframe.setVisible( true );

      // Runs only after a real query. It writes the model just loaded to the path in file, then
      // tells the user the file matches what is on screen.
      if ( !opening )
      {
         CSVFileMaker exportFile = new CSVFileMaker( jframe, dataTableModel, file, false, true );
         JOptionPane.showMessageDialog( jframe, "File has been created with the data shown here.", "File created", JOptionPane.INFORMATION_MESSAGE );
      }
   }


/**
 *
 * setColumnWidthColor()
 *
 */

   private void setColumnWidthColor()
   {
      // One shared renderer is set on every column, so its background applies to all cells. Widths
      // are chosen by header text, so both "Staff ID" columns get 60.
      for ( int i = 0; i < colNames.size(); ++i )
      {
         column   = dataTable.getColumnModel().getColumn( i );
         column.setCellRenderer( renderer );
         renderer.setBackground( tableColor );
         if ( column.getHeaderValue().equals( "Last Name" ) )
            column.setPreferredWidth( 150 );
         if ( column.getHeaderValue().equals( "First Name" ) )
            column.setPreferredWidth( 150 );
         if ( column.getHeaderValue().equals( "Middle Name" ) )
            column.setPreferredWidth( 150 );
         if ( column.getHeaderValue().equals( "Sch Cd" ) )
            column.setPreferredWidth( 60 );
         if ( column.getHeaderValue().equals( "Staff ID" ) )
            column.setPreferredWidth( 60 );
         if ( column.getHeaderValue().equals( "Emp SSN" ) )
            column.setPreferredWidth( 80 );
         if ( column.getHeaderValue().equals( "4" ) )
            column.setPreferredWidth( 10 );
      }
      // The viewport colour fills the area below the last row so the table looks uniform when rows
      // are few.
      dataTableSP.getViewport().setBackground( tableColor );
   }

/**
 *
 * getData()
 * this has a where clause that insists the district passed be the prefix to the site.
 * example: "additional sites" do no carry the parent district
 */
   private void getData()
   {
      // Clears earlier results so repeated runs do not pile rows on top of each other.
      dataV.removeAllElements();
      try
      {
         // DISTINCT ON is PostgreSQL syntax and gives one row per SSN; with no ORDER BY, the
         // database decides which site row is kept. The filters drop job class S, people hired
         // after the as-of date, and people on leave on or before it. They keep only flagged
         // assignments active on that date, with begindate on or before it and enddate after it.
         String sql = "select distinct on (pessn) pessn, pelastname, pegensuffix, pefirstname,  pemiddlename, pesid, site " +
                      "from personalinfo, pesitpos where  pedistrict=? " +
                      "  and (pejobclass is null or btrim(pejobclass) != 'S') " +
                      "  and (pehiredate is null or " +
                      "  pehiredate <= to_date(?,'MM/dd/yyyy')) " +
                      "  and (peleave = 'N' or peleavedate is null or " +
                      "  peleavedate > to_date(?,'MM/dd/yyyy')) " +
                      "  and pesitpos.ref = personalinfo.recnum " +
                      "  and substr(site,1," + district.length() + ")=? " +
                      "  and schoolyr = ? and siteflag = 'Y' " +
                      "  and begindate <= to_date(?,'MM/dd/yyyy') " +
                      "  and enddate > to_date(?,'MM/dd/yyyy') ";

         // A scrollable result set is requested because beforeFirst is called on it before the
         // loop.
         PreparedStatement psData = master.getConnection().prepareStatement( sql,
                                       ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
         psData.setString( 1, district );
         // The as-of text is bound four times and must match the MM/dd/yyyy pattern used by
         // to_date.
         psData.setString( 2, asofdate );
         psData.setString( 3, asofdate );
         psData.setString( 4, district );
         // The school year is "20" plus the first two characters of year, so "1314" binds "2013".
         // A year shorter than two characters throws StringIndexOutOfBoundsException, which the
         // SQLException handler does not catch.
         psData.setString( 5, "20" + year.substring( 0, 2 ) );
         psData.setString( 6, asofdate );
         psData.setString( 7, asofdate );
         ResultSet rsData       = psData.executeQuery();
         rsData.beforeFirst();



         while( rsData.next() )
         {
            String tsiteS = rsData.getString( "site" );
            if ( tsiteS == null )
               tsiteS = "";
            tsiteS = tsiteS.trim();
            // Sites not chosen in the dialog are skipped here rather than in SQL, so the query
            // still returns them.
            if ( selectedSchoolV.contains( tsiteS ) )
            {
               colsV = new Vector( 1, 1 );
               lastname = rsData.getString( "pelastname" );
               if ( lastname == null )
                  lastname = "";
               lastname = lastname.trim();
               // A non-blank generation suffix is joined to the last name with one space, for
               // example "Smith" and "Jr" give "Smith Jr".
               if ( rsData.getString( "pegensuffix" ) != null && !rsData.getString( "pegensuffix" ).trim().equals( "" ) )
                  colsV.add( lastname + " " + rsData.getString( "pegensuffix" ).trim() );
               else
                  colsV.add( lastname );
               if ( rsData.getString( "pefirstname" ) == null )
                  colsV.add( "" );
               else
                  colsV.add( rsData.getString( "pefirstname" ).trim() );
               if ( rsData.getString( "pemiddlename" ) == null )
                  colsV.add( "" );
               else
                  colsV.add( rsData.getString( "pemiddlename" ).trim() );
               if ( rsData.getString( "site" ) == null )
                  site = "";
               else
                  site = rsData.getString( "site" ).trim().substring( district.length() );
               site = Integer.toString( Integer.parseInt( site ) );
               colsV.add( site );
               if ( rsData.getString( "pesid" ) == null )
               {
                  colsV.add( "" );
                  colsV.add( "" );
               }
               else
               {
                  // The same staff ID fills both "Staff ID" columns so the row keeps its eight
                  // positions.
                  colsV.add( rsData.getString( "pesid" ).trim() );
                  colsV.add( rsData.getString( "pesid" ).trim() );
               }
               if ( rsData.getString( "pessn" ) == null )
                  colsV.add( "" );
               else
                  colsV.add( rsData.getString( "pessn" ).trim() );
               // Every exported row ends with the constant 4 under the column of that name.
               colsV.add( "4" );

         //add to dataV

               dataV.add( colsV );
            }
         }
         if ( dataV.size() > 0 )
            System.out.println( "data OK" );
         // Closed only on the success path; an SQLException skips these calls.
         rsData.close();
         psData.close();
      }
      catch(SQLException ex)
      {
         // Rows added before the error stay in dataV and are still shown and exported by
         // setTablePanel.
         JOptionPane.showMessageDialog( jframe,"SQL Error in getData Method.\n" + ex,"SQL ERROR", JOptionPane.ERROR_MESSAGE );
      }
   }

/**
* createMenus(JTable myTable)
*  Builds the Hide Columns menu with a checkbox for each column.
* @param JTable myTable
*/
   private void createMenus( JTable myTable )
   {
      columnsMenu  = new JMenu( "Hide Columns" );
      // This plain first item shifts every column checkbox down one place, which is why the
      // listener reads getMenuComponent(c + 1) for column c.
      columnsMenu.add( "Hide Columns" );
      for ( int i = 0; i < colNames.size(); ++i )
      {
         columnsMenu.add(createCheckboxMenuItem( colNames.get(i ).toString(), i, myTable, columnsMenu ) );
      }
   }

/**
* createCheckboxMenuItem( String name, int col, JTable myTable, JMenu columnsMenu)
* This creates the menu item for the JMenu.
* @param name name of column
* @param col number of the column;
* @param JTable myTable
* @param columnsMenu the menu to be added to.
* @returns JCheckBox
*
*/
   private JCheckBox createCheckboxMenuItem( String name, final int col, final JTable myTable, final JMenu columnsMenu)
   {
      // Each checkbox starts ticked and marks its column visible, keeping the menu and
      // columnsVisible in step when the menu is rebuilt.
      JCheckBox checkboxMenuItem  = new JCheckBox( name );
      checkboxMenuItem.setSelected( true );
      columnsVisible[ col ]       = true;
      checkboxMenuItem.addActionListener(
      new ActionListener()
      {
         public void actionPerformed( ActionEvent e )
         {
            try
            {
               // No action command is set, so the command is the checkbox text, which is the
               // column name.
               String event = e.getActionCommand();

               System.out.println( "Hide/Unhide " + event + " column." );

               // Columns are matched by name. For a duplicated name such as "Staff ID", both
               // columns match and each takes the state of its own checkbox.
               for ( int c = 0; c <colNames.size(); ++c )
               {
                  String colName = colNames.get( c ).toString();
                  if ( event.equals( colName ) )
                  {
                     JCheckBox check   = (JCheckBox)columnsMenu.getMenuComponent( c + 1 );
                     columnsVisible[ c ] = check.isSelected();
                     dataTableModel.updateColumnsVisible( columnsVisible );
                     ((AbstractTableModel)myTable.getModel()).fireTableStructureChanged();
                     setColumnWidthColor();
                  }
               }
            }
            catch(Exception eio)
            {
               System.out.println( "createCheckboxMenuItem:actionPerformed " + eio.getMessage() );
               eio.printStackTrace();
            }
         }
      });
      return checkboxMenuItem;
   }

/**
 *
 * closeAction()
 *
 */

   final void closeAction()
   {
    //remove all panels from display
      if ( resultPanel != null )
         resultPanel.removeAll();
      // Each container is emptied, then the report's references and selection values are set to
      // null. After this, getData, setTablePanel and the dialog can no longer run against this
      // instance.
      if ( infoPanel != null )
         infoPanel.removeAll();
      if ( buttonPanel != null )
         buttonPanel.removeAll();
      if ( dataTable != null )
         dataTable.removeAll();
      if ( dataTableSP != null )
         dataTableSP.removeAll();

    // clear objects
      setup_obj      = null;
      setupDlg       = null;
      district       = null;
      year           = null;
      schoolS        = null;

    // clear swing components
      resultPanel    = null;
      infoPanel      = null;
      dataTableSP	= null;
      buttonPanel    = null;
      printBTN       = null;
      hideColBTN     = null;
      setupBTN       = null;
      closeBTN       = null;
      buttonDim      = null;
      dataTableSorter = null;
      dataTableModel = null;

    // clear swing labels components
      districtLBL    = null;
      yearLBL        = null;
      asofLBL        = null;
      fileLBL        = null;
      schoolsLBL     = null;
      districtLBLS   = null;
      yearLBLS       = null;
      asofLBLS       = null;
      fileLBLS       = null;
      districtJLbl   = null;
      yearJLbl       = null;
      asofJLbl       = null;
      fileJLbl       = null;
      schoolsJLbl    = null;

      // Emptied before being dropped, so any other holder of the same vector also sees no schools.
      selectedSchoolV.removeAllElements();
      selectedSchoolV = null;
   }


  /**
   * Title text for both the frame and the setup dialog.
   */
  private String getVersion()
   {
      return new String( "JPAMS " + PROGRAM + " Program -- pePersonnelLunchbox.java       " + VERSION );
   }

   /**
    * Formats the current date as MM/dd/yyyy, the same pattern the SQL to_date calls expect; the
    * dialog uses it as the default as-of date.
    */
   private String getTodaysDate()
   {
      String  repdate  = null;
      SimpleDateFormat dateform = new SimpleDateFormat();
      String dateformat = "MM/dd/yyyy";
      String currdate   = null;
      GregorianCalendar realDate = new GregorianCalendar();
      dateform.applyPattern( dateformat );
      currdate = dateform.format( realDate.getTime() );
      return currdate;
   }


    /**
     * Collects district, year, as-of date, output file and schools. It passes itself and the
     * enclosing report to separate listener objects that react to its buttons and fields.
     */
    class SetupDialog extends JDialog
    {

        //general components
		  PAMSComboBox districtCBX, yearCBX;
		  miscDateTextField asOfDateTXT = new miscDateTextField( 10 );
        JTextField fileTxt;
        private String schoolsSelected   = "";
        private stButton beginBTN        = new stButton( "Begin" );
        private stButton quitBTN         = new stButton( "Quit" );
        schoolPanel multSchoolPanel      = new schoolPanel();
        JPanel multSchoolJPanel          = new JPanel();
        Master master = null;
        /**
         * Reference to the enclosing report, whose fields this dialog and its listeners fill.
         */
        pePersonnelLunchbox lunchbox = pePersonnelLunchbox.this; // the report this setup box belongs to
        private SysFile sysData = null;
        String schoolYearS  = "";
        /**
         * One chooser is kept for the dialog's lifetime, so it keeps its last directory between
         * uses.
         */
        private JFileChooser chooser  = new JFileChooser();
        private GetCurrYear getCurrYear;

        /**
         * getYears runs before the year combo box exists and also resets year. getDistricts then
         * reads that combo box, so their order here cannot be swapped.
         */
        public SetupDialog()
        {
            super( );
            getCurrYear = new GetCurrYear();
            setTitle( getVersion() );
            yearCBX = new PAMSComboBox( getYears() );
            try
            {
               yearCBX.setSelectedItem( year );
            }
            catch( Exception setyr )
            {
               setyr.printStackTrace();
            }
            districtCBX = new PAMSComboBox( getDistricts() );
            try
            {
               districtCBX.setSelectedItem( district );
            }
            catch( Exception seld )
            {
               seld.printStackTrace();
            }
            fileTxt  = new JTextField( "" );
            // The school panel is built from the district and year at construction time.
            multSchoolJPanel = multSchoolPanel.schoolPanel( district, year, PamsColors.panelbg, green, pink, buttonDim );
            // String.valueOf turns a null reference into the text "null", so that text is mapped
            // back to "".
            String securityDistrict = String.valueOf( securityDistrictS ).trim();
            if ( securityDistrict.equals( "null" ) )
               securityDistrict = "";
            String securitySchool = String.valueOf( securitySchoolS ).trim();
            if ( securitySchool.equals( "null" ) )
               securitySchool = "";
            String securityLogin = String.valueOf( login ).trim();
            if ( securityLogin.equals( "null" ) )
               securityLogin = "";
            // Preferences are keyed by district, school, login and this program name.
            myPreferences  = new miscPreferences( securityDistrict, securitySchool, securityLogin, "pePersonnelLunchbox", master.getConnection() );
            try
            {
               yearCBX.setSelectedItem( myPreferences.getPreference( "userYear" ) );
               asOfDateTXT.setText( myPreferences.getPreference( "userAsOfDate" ) );
            }
            catch ( Exception prefError )
            {
               // Fallback when preferences fail. The setup text is split on "^" into entries and
               // each entry on "*" into key and value; for example "a*1^b" gives a→"1" and b→"".
               // Only the "file" entry is used.
               String setUp_string = setup_obj.getSetUpData( SET_UP_PATH );
               HashMap setUp_hmp = new HashMap();
               StringTokenizer tk1  = new StringTokenizer( setUp_string, "^" );
               while ( tk1.hasMoreTokens() )
               {
                  String values = tk1.nextToken().toString();
                  StringTokenizer tk2 = new StringTokenizer( values, "*" );
                  if ( tk2.hasMoreTokens() )
                  {
                     String key  = tk2.nextToken().toString().trim();
                     String data = "";
                     if ( tk2.hasMoreTokens() )
                        data = tk2.nextToken().toString().trim();
                     setUp_hmp.put( key, data );
                  }
               }
               String tmp = "";
               if ( setUp_hmp.containsKey( "file" ) )
               {
                  tmp = setUp_hmp.get( "file" ).toString();
                  fileTxt.setText( tmp );
               }
            }
            // Runs after the preference lookup, so the combo box always ends on the current year,
            // the as-of date on today, and the schools on "All".
            year = getCurrYear.getDate();
            yearCBX.setSelectedItem( year );
            asOfDateTXT.setText( getTodaysDate() );
            multSchoolPanel.selectSetUpSchools( "All" );
            districtCBX.setPreferredSize( new Dimension( 50, 27 ) );
            yearCBX.setPreferredSize( new Dimension( 65, 27 ) );
            fileTxt.setPreferredSize( new Dimension( 190, 27 ) );
            districtCBX.setBackground( PamsColors.butter );
            yearCBX.setBackground( PamsColors.butter );
            asOfDateTXT.setBackground( PamsColors.butter );
            fileTxt.setBackground( PamsColors.butter );

            //define the JPanels
            JPanel northPNL  = new JPanel( new BorderLayout() );
            JPanel north1PNL = new JPanel( new FlowLayout() );
            JPanel north2aPNL = new JPanel( new FlowLayout() );
            JPanel north2bPNL = new JPanel( new FlowLayout() );
            JPanel north2PNL = new JPanel( new BorderLayout() );
            JPanel north3PNL = new JPanel( new FlowLayout() );
            JPanel southPNL  = new JPanel( new FlowLayout() );
            JPanel rightPNL  = new JPanel( new BorderLayout() );
            JPanel leftPNL   = new JPanel( new FlowLayout() );

            //define the instruction JTextArea for the left panel of the Setup dialog.
            JTextArea redboxTXT = new JTextArea( scUtility.readFile( "[helppePersonnelLunchbox]" ) );
            JScrollPane redboxSP = new JScrollPane( redboxTXT );
            redboxSP.getViewport().setPreferredSize( new Dimension( 375, 300 ) );

            //define the look of each panel
            northPNL.setBorder(  BorderFactory.createBevelBorder( BevelBorder.LOWERED, Color.blue, Color.green) );
            northPNL.setLayout( new BorderLayout() );
            northPNL.setBackground( PamsColors.panelbg );
            north1PNL.setBackground( PamsColors.panelbg );
            north2aPNL.setBackground( PamsColors.panelbg );
            north2bPNL.setBackground( PamsColors.panelbg );
            north2PNL.setBackground( PamsColors.panelbg );
            north3PNL.setBackground( PamsColors.panelbg );
            southPNL.setBackground( PamsColors.butter );
            rightPNL.setBackground( PamsColors.panelbg );
            leftPNL.setBackground( PamsColors.panelbg );
            redboxTXT.setBackground( Color.red );
            redboxSP.setBackground( Color.red );
            multSchoolJPanel.setBorder( BorderFactory.createBevelBorder( BevelBorder.LOWERED ) );

            //add the actions
            districtCBX.addActionListener( new PePersonnelLunchboxSetupDialogDistrictListener( this, pePersonnelLunchbox.this ) );
            yearCBX.addActionListener( new PePersonnelLunchboxSetupDialogYearListener( this, pePersonnelLunchbox.this ) );

            //add the action to the file text field
            fileTxt.addMouseListener( new PePersonnelLunchboxSetupDialogFileChooserMouseListener( this, pePersonnelLunchbox.this ) );

             //background colors
            districtLBLS.setBackground( PamsColors.panelbg );
            yearLBLS.setBackground( PamsColors.panelbg );
            asofLBLS.setBackground( PamsColors.panelbg );
            fileLBLS.setBackground( PamsColors.panelbg );

        //add all the stuff to all the panels
            north1PNL.add(districtLBLS);  //add the district label
            north1PNL.add(districtCBX);   //add the district combo box
            north1PNL.add(yearLBLS);      //add the year label
            north1PNL.add(yearCBX);       //add the year combo box
            north2aPNL.add(asofLBLS);     //add the asof label
            north2aPNL.add(asOfDateTXT);  //add the asof JTextField
            north2bPNL.add(fileLBLS);     //add the file label
            north2bPNL.add(fileTxt);      //add the file JTextField

            north2PNL.add( north2aPNL, BorderLayout.NORTH );
            north2PNL.add( north2bPNL, BorderLayout.SOUTH );

            north3PNL.add( multSchoolJPanel );  //add multschool panel

            northPNL.add( north1PNL, BorderLayout.NORTH );
            northPNL.add( north2PNL, BorderLayout.CENTER );
            northPNL.add( north3PNL, BorderLayout.SOUTH );

            //add the buttons to the south panel
            southPNL.add( beginBTN );
            southPNL.add( quitBTN );

            rightPNL.add( northPNL, BorderLayout.NORTH );
            rightPNL.add( southPNL, BorderLayout.SOUTH );

            leftPNL.add( redboxSP );

            //add all the action

           //START button
            beginBTN.addActionListener( new PePersonnelLunchboxSetupDialogBeginListener( this, pePersonnelLunchbox.this ) );
            quitBTN.addActionListener( new PePersonnelLunchboxSetupDialogQuitListener( this, pePersonnelLunchbox.this ) );

            //add mouse test action to text panes
            fileTxt.addMouseListener( new PePersonnelLunchboxSetupDialogFileHelpMouseListener( this, pePersonnelLunchbox.this, redboxTXT ) );
            //school tools
            multSchoolPanel.schTable.addMouseListener( new PePersonnelLunchboxSetupDialogSchoolTableMouseListener( this, pePersonnelLunchbox.this, redboxTXT ) );

            multSchoolPanel.rightbutton_array[ 0 ].addMouseListener( new PePersonnelLunchboxSetupDialogSelectAllMouseListener( this, pePersonnelLunchbox.this, redboxTXT ) );

            multSchoolPanel.rightbutton_array[ 1 ].addMouseListener( new PePersonnelLunchboxSetupDialogUnselectAllMouseListener( this, pePersonnelLunchbox.this, redboxTXT ) );
            asOfDateTXT.addMouseListener( new PePersonnelLunchboxSetupDialogAsOfDateMouseListener( this, pePersonnelLunchbox.this, redboxTXT ) );

            getContentPane().setLayout( new BorderLayout() );
            getContentPane().add( rightPNL, BorderLayout.EAST );
            getContentPane().add( leftPNL, BorderLayout.WEST );
            // pack runs after setSize, so the final size comes from the components' preferred
            // sizes.
            setSize( 700, 385 );
            doLayout();
            pack();

            Dimension s1  = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension f    = getSize();
            setLocation( (s1.width - f.width) / 2, (s1.height - f.height) / 2 );
            // The no-argument JDialog constructor makes a modeless dialog, so the report's
            // constructor continues once the dialog is shown.
            setVisible( true );
		   }

      /**
       * Lists distinct non-blank districts from sponsor for the selected year, falling back to
       * origYearS. Under key protection only the user's own district is kept, so the list may be
       * empty.
       */
      private Vector getDistricts()
      {
         Vector districtV  = new Vector( 1, 1 );
         try
         {
            String tyrS    = origYearS;
            try
            {
               tyrS = yearCBX.getSelectedItem().toString();
            }
            catch( Exception gyr)
            {
               gyr.printStackTrace();
            }
            if ( tyrS == null )
               tyrS = "";
            tyrS = tyrS.trim();
            String sql = "select distinct ( spdistrict ) as district from sponsor where spyear=? " +
                         "and ( btrim(spdistrict) != '' and spdistrict is not null ) " +
                         "order by district";
            // Uses the enclosing report's master explicitly, because this dialog declares its own
            // master field with the same name.
            PreparedStatement psData = pePersonnelLunchbox.this.master.getConnection().prepareStatement( sql,
                                          ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
            psData.setString( 1, tyrS );
            ResultSet rsData = psData.executeQuery();
            rsData.beforeFirst();

            while( rsData.next() )
            {
               String tdistS   = rsData.getString( "district" );
               if ( tdistS == null )
                  tdistS = "";
               tdistS = tdistS.trim();
               if ( hasKP )
               {
                  if ( tdistS.equals( securityDistrictS ) )
                     districtV.add( tdistS );
               }
               else
                  districtV.add( tdistS );
            }
            if ( districtV.size() > 0 )
               System.out.println( "district OK" );
            rsData.close();
            psData.close();
         }
         catch(SQLException ex)
         {
            // On an SQL error the districts gathered so far are still returned.
            JOptionPane.showMessageDialog( this,"SQL Error in Setup Method.\n" + ex,"SQL ERROR", JOptionPane.ERROR_MESSAGE );
         }
         return  districtV;
      }

   /**
    * Builds a blank entry followed by eight two-year codes, from five years back to two years
    * ahead. For a year of "1314", the base becomes 2014, so the range is 2009 to 2016, giving
    * "0809", "0910" and so on up to "1516".
    */
   private Vector getYears()
   {
      Vector yearV = new Vector(1,1); // allocate a Vector to hold the list of values;
      String Space;
      try
      {
         getCurrYear gc = new getCurrYear( master.getConnection() );
         year          = gc.getDate();                      // grab the current year value
         gc = null;
      }
      catch(Exception defyr)
      {
         defyr.printStackTrace();
      }


      if ( year == null )
         year = "";
      year = year.trim();
      schoolYearS  = year;

   // Now, let's build the year dialog box
   //first, reset the year values for the new range
      Integer YearInt   = new Integer(schoolYearS);   //create an Integer object for the year string
      // Takes the characters after the first two and prefixes "20", so "1314" gives "2014", the
      // second year of the pair.
      String initYearS  = "20" + schoolYearS.substring(2,schoolYearS.length()); //start with yearS and add 20 in front
      int    tyear      = Integer.parseInt( initYearS ); //convert the string to an int for processing
      int    frstYr     = tyear - 5;                 //first year
      int    lastYr     = tyear + 2;                 //last year
      int    curYr      = tyear + 1;                 //the year after
      Integer curYrInt  = new Integer( curYr );      //an Integer for the year after
      Integer nexYrInt  = new Integer( curYr + 1 );  //an Integer for the year after that

      //put a blank spot first on the pull down menu
      Space  = " ";  //set a blank
      yearV.add( Space );  //add it to yearV

      //build two-year entries from five years back through two years ahead
      Integer LastYearInt  = new Integer( frstYr - 1 );
      String laststYr      = LastYearInt.toString();
      for ( int i = frstYr; i < (lastYr + 1); ++i )
      {
         YearInt  = new Integer(i);
         String thisYrS = YearInt.toString();
         // Each code joins the last two digits of the previous year with those of the current one;
         // laststYr starts one year before frstYr.
         yearV.add(laststYr.substring( laststYr.length() - 2, laststYr.length()) + thisYrS.substring( thisYrS.length() - 2, thisYrS.length()));
         laststYr = thisYrS;
      }
      return yearV;
    }

      /**
       * Accepts bare digits: six become MM/DD/YY and eight without a slash become MM/DD/YYYY.
       * Other lengths pass through as typed. The result is parsed and reformatted before being
       * written back to the field.
       */
      public void showDate( JTextField datetxt )
      {
         String curDateStr    = datetxt.getText();
         if ( curDateStr.length() == 6 )
         {
            String month   = curDateStr.substring( 0, 2 );
            String day     = curDateStr.substring( 2, 4 );
            String year    = curDateStr.substring( 4, 6 );
            curDateStr     = month + "/" + day + "/" + year;
         }
         else if ( curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
         {
            String month   = curDateStr.substring( 0, 2 );
            String day     = curDateStr.substring( 2, 4 );
            String year    = curDateStr.substring( 4, 8 );
            curDateStr     = month + "/" + day + "/" + year;
         }
         if ( curDateStr != null )
            curDateStr = curDateStr.trim();
         GetADate newDate = new GetADate( curDateStr );
         String newDateStr = newDate.UsersInputDate;    // get the date entered by the user
         if ( newDateStr == null)
            newDateStr = "";
         // reformat the entered date and write it back to the field
         FormatDate fd = new FormatDate( newDateStr );
         String formDateStr = fd.returnFormattedDate;
         String finDateStr = MiscFunctions.makeDate( formDateStr, "/", 11, 8, 9 );
         datetxt.setText( finDateStr );
      }

      // setupChooser
      // this fires up a JFileChooser
      final void setupChooser()
      {
         // A non-empty path must contain a backslash. The chooser opens in the folder before the
         // last one, with the name from that backslash on pre-selected.
         chooser.setFileSelectionMode( JFileChooser.FILES_ONLY );
         chooser.setDialogTitle( "Choose the file to be created..." );
         String fileSetUp     = fileTxt.getText();
         // With no path yet, the chooser is pointed at a default file name in the working
         // directory.
         if ( fileSetUp.equals( "" ) )
         {
            chooser.setCurrentDirectory( new File( "defaultFile.exp" ) );
         }
         else
         {
            chooser.setSelectedFile( new File( fileSetUp.substring( fileSetUp.lastIndexOf( "\\" ) ) ) );
            chooser.setCurrentDirectory( new File( fileSetUp.substring( 0, fileSetUp.lastIndexOf( "\\" ) ) ) );
         }

         // Only an approved choice replaces the field text; cancelling keeps the previous path.
         int result        = chooser.showOpenDialog( this );
         if ( result== JFileChooser.APPROVE_OPTION )
         {
            fileTxt.setText(chooser.getSelectedFile().getPath());
         }
      }
   }
}
