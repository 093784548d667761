/*
 * Builds a Swing report that counts a district's personnel by ethnic group and gender for each
 * site, as of a chosen date, and opens a detail list when a count cell is clicked. The constructor
 * starts a thread that checks permissions and then runs init(), which loads the sponsor districts,
 * builds the table with grouped headers and opens the Setup dialog. Setup fills the shared
 * district, asOf and objFuncPanel fields that process2() reads. process2() looks up each person's
 * flagged site record for the school year, passes it through filter(), and adds the person to
 * per-site Counts in all and to Demo lists in allDemo. It then writes the site rows in name order,
 * followed by the hired-after-As-Of row, the All row and a percentage row. dispose() clears
 * continueProcessing, which stops the record loop at the next row.
 */
package pams.personnel;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.Master;
import pams.misc.CentreLayout;
import pams.misc.ExcelAdapter;
import pams.misc.GetCurrYear;
import pams.misc.HideColumnTable;
import pams.misc.ObjectFunctionPanel;
import pams.misc.PAMSLabel;
import pams.misc.ParagraphLayout;
import pams.misc.RedBoxWindow;
import pams.misc.TableSorter;
import pams.misc.miscPrintFromTable2;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.sched.scSetupFileReader;
import pams.sched.scUtility;
import pams.sis.utilities.JPamsCalendar;

// This program tabulates counts by ethnic and gender for each site.It does this by locating the
// staff member's *home site* contract record. Only Sub Location 1 is considered for subs when deciding location.
// Sub Location 5 will be used to store extra obj/func codes for subs
public class HREthnicGenderSchoolBreakDown extends JFrame {

/**
 * Sponsor districts for the current year, filled by init(). process2() skips a site record whose
 * district differs from the selected one but appears in this list.
 */
Vector sponsDistsV = new Vector(1,1);
  /**
   * Object codes treated as substitute positions. filter() tests membership here alongside a
   * salary code of "5".
   */
  Vector subcodesV = new Vector(1,1);
  /**
   * Lazy cache of the district's schools for the current school year. getSchoolName() loads it on
   * its first call and reuses it after that.
   */
  Vector schools;
  Master master;
  /**
   * The pass type returned by secadd, or "RW" when security mode is off.
   */
  private String Permit;

  /**
   * dlink is created on the calling thread, before the worker thread starts, so init() and
   * process2() can use it.
   */
  public HREthnicGenderSchoolBreakDown( Master master ) {
    this.master = master;
    dlink = new PCLDataLink( master.getConnection() );
    // Security checks and setup run off the constructing thread. A denied permission (other than
    // RW or RO) leaves the frame unbuilt.
    Runnable r = new Runnable() {
      public void run() {
        boolean b = checkSecurity();
        if( !b ) {
          return;
        }
        try {
          HREthnicGenderSchoolBreakDown.this.init();
        } catch ( Exception e ) {
          error( e );
        }
      }
    };
    new Thread( r ).start();
  }

  /**
   * Shows the full stack trace of any failure during setup or processing in a 600-pixel text pane
   * titled "Error", instead of only printing it.
   */
  private void error( Exception e ) {
    StringWriter sw = new StringWriter();
    PrintWriter p = new PrintWriter( sw );
    e.printStackTrace( p );
    scUtility.textPane( this, sw.getBuffer().toString(), 600, "Error", true );
  }

  /**
   * Runs once on the security thread, in this order: load sponsor districts, build race
   * normalisation, build the placeholder table, lay out the frame, then show the notice and the
   * Setup dialog.
   */
  private void init() {
    this.sponsDistsV = new Vector(1,1);
    try {
      // THIS PULLS A LIST OF ALL THE SPONSOR DISTRICTS
      GetCurrYear gc = new GetCurrYear();
      // The current-year value from GetCurrYear is used as spyear. A null result is turned into an
      // empty string so setString never gets null.
      String tmpyrS = gc.getDate();
      if( tmpyrS == null ) {
        tmpyrS = "";
      }
      tmpyrS = tmpyrS.trim();
      String spS = "select distinct spdistrict from sponsor where spyear=? ";
      PreparedStatement spPS = dlink.prepareStatement(spS, true );
      spPS.setString(1, tmpyrS );
      ResultSet spRS = spPS.executeQuery();
      spPS = null;
      // first() returns false on an empty result, so no districts are added. Blank district values
      // are dropped, which means the list never holds "".
      if( spRS != null && spRS.first() ) {
        String tdistS;
        do {
          tdistS = spRS.getString("spdistrict");
          if( tdistS == null ) {
            tdistS = "";
          }
          tdistS = tdistS.trim();
          if( !tdistS.equals("") ) {
            this.sponsDistsV.addElement(tdistS );
          }
        } while( spRS.next() );
      } // END if (spRS != null && spRS.first())
      spRS = null;
    } catch( Exception readdists ) {
      System.out.println( "in method init(), exception readdists is:  " + readdists.toString() );
      readdists.printStackTrace();
    } 

    // Maps raw perace1 values to padded codes. A single digit maps to its padded form and each
    // padded form maps to itself. null maps to "" and "" maps to "?". For example "4" becomes
    // "4-xx". A value missing from the map makes fixRace() return null, which process2() later
    // turns into "?".
    raceHash = new HashMap();
    raceHash.put( null, "");
    raceHash.put( "", "?");
    raceHash.put( "?", "?");
    raceHash.put( "1", "1-01");
    raceHash.put( "2", "2-02");
    raceHash.put( "3", "3-03");
    raceHash.put( "4", "4-xx");
    raceHash.put( "5", "5-05");
    raceHash.put( "1-01", "1-01");
    raceHash.put( "2-02", "2-02");
    raceHash.put( "3-03", "3-03");
    raceHash.put( "4-xx", "4-xx");
    raceHash.put( "5-05", "5-05");

    // One row of 30 blank cells, so the model has a row under the 29 headings before process2()
    // has run.
    Vector data = new Vector();
    Vector row = new Vector();

    for( int i = 0; i < 30; i++ ) {
      row.add("");
    }
    data.add( row );
    HEAD = new Vector();
    // "School" followed by seven groups of M, F, ? and SUM, for 29 columns. The group order must
    // match reset()'s mainHeadings and the column constants, where column 1 is WM and column 28 is
    // TT.
    String[] s = { "School","M","F","?","SUM","M","F","?","SUM", "M","F","?","SUM", "M","F","?","SUM", "M","F","?","SUM", "M","F","?","SUM", "M","F","?","SUM"};
    HEAD.addAll( Arrays.asList( s ));
    DefaultTableModel mod =  new DefaultTableModel( data, HEAD );

    // Uses a GroupableTableHeader so the columns can be grouped under one heading per ethnic group.
    table = new HideColumnTable( this, mod ) {
      protected JTableHeader createDefaultTableHeader() {
        return new GroupableTableHeader( columnModel );
      }
    };

    new ExcelAdapter(table);
    table.setSelectionBackground( scUtility.lightGreen );
    table.setFont( new Font("Dialog", Font.PLAIN,10));


    // Each mouse release on the summary table may open a detail dialog for the clicked cell.
    table.addMouseListener( new MouseAdapter() {
      public void mouseReleased( MouseEvent e ) {
        table_mouseReleased();
      }
    });
    // Applies the column groups, widths and colours to the placeholder model, so the grouped
    // header shows before any data is loaded.
    reset( mod );

    Container c = getContentPane();
    // The frame fills the screen width and the screen height minus 30 pixels.
    int screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
    int screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
    setSize( screenWidth, screenHeight - 30 );
    c.setLayout( new BorderLayout() );
    setTitle("HUMAN RESOURCES ETHNIC/GENDER by SITE     HREthnicGenderSchoolBreakDown     v" +  VERSION );

    Font f = new Font("Dialog", Font.PLAIN, 10 );
    JScrollPane scroll = new JScrollPane( table);
    JPanel buttonPanel = new JPanel( new FlowLayout());
    buttonPanel.setBackground( scUtility.lightGreen2 );
    scroll.getViewport().setBackground( Color.white );
    setupButton = new stButton( "SETUP","Click to access setup.");
    printButton = new stButton( "PRINT", "Click to print this report.");
    exitButton = new stButton( "EXIT","Click to close this program.");
    hideButton = new stButton( "HIDE","Click to hide/show columns.");
    table.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
    exitButton.setFont( f );
    printButton.setFont( f );
    setupButton.setFont( f );
    hideButton.setFont( f );
    // continueProcessing is set back to true before Setup reopens, because dispose() or a failed
    // function-code check in filter() may have cleared it.
    setupButton.addActionListener( new ActionListener() {
      public void actionPerformed( ActionEvent e ) {
        continueProcessing = true;
        showSetup();
      }
    });

    printButton.addActionListener( new ActionListener() {
      public void actionPerformed( ActionEvent e ) {
        printButton_actionPerformed();
      }
    });
    
    // dispose() is overridden below to clear continueProcessing, so exiting during a run also ends
    // the record loop.
    exitButton.addActionListener( new ActionListener() {
      public void actionPerformed( ActionEvent e ) {
        dispose();
      }
    });

    addWindowListener( new WindowAdapter() {
      public void windowClosing( WindowEvent e ) {
        dispose();
      }
    });

    buttonPanel.add( setupButton );
    buttonPanel.add( printButton );
    buttonPanel.add( exitButton );
    c.add( scroll, "Center" );
    c.add( buttonPanel, "South");

    // The notice window and the Setup dialog are both opened after the frame is shown, and both
    // are parented to it.
    show();

    showRedBox();
    showSetup();
  }

  /**
   * Builds the print footer from the first three characters of each selected function code,
   * listing each distinct code once with its description. For example, codes "1121234", "1125678"
   * and "1139999" give "Object codes: 112 Teacher ,113 Therapist ,". Each entry must be at least
   * three characters long, and objFuncPanel must already exist, which Setup ensures.
   */
  private void printButton_actionPerformed() {
    String foot = "Object codes: ";
    Vector v = new Vector();
    List l = objFuncPanel.getFunctionList();
    int size = l.size();
    for( int i = 0; i < size; i++ ) {
      String obj = ((String)l.get(i)).substring(0,3);
      obj += " "+getDesc(obj);
      if( !v.contains(obj) ) {
        v.add(obj);
        foot += obj+" ,";
      }
    }
    // footLength is the index of the last character. When that character is the trailing comma,
    // cutting at footLength-1 removes both the comma and the space before it.
    int footLength = foot.length() - 1;
    if( foot.charAt(footLength) == ',') {
      foot = foot.substring(0,footLength-1);
    }
    // Prints the summary table in landscape on its own thread, with the As Of date and the
    // district's name in the title.
    new Thread( new miscPrintFromTable2( table, asOf, "", "ETHNIC/GENDER by SITE for LEA " + district + " " + scUtility.getDistrictName(district), "HUMAN RESOURCES ETHNIC/GENDER BY SCHOOL", "","",0,"LANDSCAPE","JPAMS HUMAN RESOURCES INFORMATION SYSTEM",false, foot )).start();

  }

  /**
   * Returns a short label for a three-character object code. Both 118 and 119 map to "Other", and
   * any code not listed maps to "Unknown".
   */
  private String getDesc( String obj ) {
    if( obj.equals("111") )
      return "Supervisor";
    else if( obj.equals("112"))
      return "Teacher";
    else if( obj.equals("113"))
      return "Therapist";
    else if( obj.equals("114"))
      return "Clerical";
    else if( obj.equals("115"))
      return "Teacher's";
    else if( obj.equals("116"))
      return "Service";
    else if( obj.equals("117"))
      return "Skilled";
    else if( obj.equals("118"))
      return "Other";
    else if( obj.equals("119"))
      return "Other";
    else
      return "Unknown";
  }

  /**
   * Converts the clicked cell into a school key and a race and gender pair, then opens the
   * matching detail list. Selections of more than one row are ignored.
   */
  public void  table_mouseReleased() {
    if( table.getSelectedRowCount() > 1 )
      return;
    int row = table.getSelectedRow();
    int column = table.getSelectedColumn();

    String schoolName = table.getModel().getValueAt(row,0).toString();

    // Row names are the district followed by the school name, so the school number is recovered
    // from the first token minus the district prefix. Names with no space are either
    // unknown ("???") or other-district site codes, which were keyed by the whole code.
    String school ="";
    // Site rows are named with the district prefix plus the school entry. With district "0108",
    // the row "0108001 Central" gives the token "0108001" and then the school "001". The
    // hired-after row also takes this branch, but its school is replaced below.
    if( schoolName.indexOf(" ",0) > -1 ) {
      school = scUtility.getToken( schoolName, " ",0 ).substring( district.length() );
    } else {
      // A row with no space and fewer than four characters, such as "All", first becomes "???" and
      // is then replaced below. A row like "Percentage" stays as its own name, matches no allDemo
      // key, and so opens nothing.
      if(( schoolName.endsWith("???")) || (schoolName.length() < 4 )) {
        school = "???";
      } else {
        school = schoolName;
      }
    }
    // The school-name column falls to convert()'s default of {"",""}, so the key matches nothing
    // and no dialog appears.
    String[] parts = convert( column );
    String sex = parts[0];
    String race = parts[1];
    if( table.getModel().getValueAt(row,0).equals( "All" ))
      school = "ALL";
    else if( schoolName.equals("Active but hired after As Of") ) // See class variable ACTIVE_BUT
      school = "OUT";
    // sub total columns cover both genders
    if( column == WT || column == BT || column == IT || column == AT || column == HT ) {
      sex = "MF";
    }

    // convert() gives race "0" for the TOTALS group. Replacing it with "ALL" matches the keys that
    // process2() builds for the totals.
    if( column == TM || column == TF || column == TU || column == TT ) {
      race = "ALL";
    }

    showDetailDialog( sex, race, school );
  }
  /**
   * Looks up the Demo list that process2() stored under "school:race:sex", for example
   * "001:3-03:F". If there is no such list it returns without showing anything, which happens for
   * empty cells and non-count columns.
   */
  private void showDetailDialog( String sex, String race, String school ) {
    school = t(school);
    String key = school+":"+race+":"+sex;
    Vector vec  = (Vector)allDemo.get( key );
    if( vec == null ) {
      return;
    }

    int size = vec.size();
    Vector data = new Vector();
    // Sorts the list held in allDemo in place, by site, last, first and middle name, then ID,
    // using Demo.compareTo.
    Collections.sort( vec );
    for( int i = 0; i < size; i++ ) {
      Demo d =  (Demo)vec.get(i);
      System.out.println("--"+d.lname+", "+d.fname+":  "+d.sid + " : " + d.site);
      Vector row = new Vector();
      row.add(t(d.site));
      row.add(t(d.lname));
      row.add(t(d.fname));
      row.add(t(d.mname));
      row.add(t(d.sex));
      row.add(t(convertRace(d.race)));
      row.add(t(d.sid));
      row.add(t(d.hiredate));
      row.add(t(d.jobclass));
      row.add(t(d.recnum));
      // sitepos is set only when a flagged site record was found, so people placed by sub location
      // alone show an empty Obj/Func cell.
      if(d.sitepos != null){
        row.add(t(d.sitepos.obj+d.sitepos.func));
      }else{
        row.add("");
      }
      data.add(row);
    }
    Vector head = new Vector();
    head.add("Site");
    head.add("Last");
    head.add("First");
    head.add("Middle");
    head.add("Gender");
    head.add("Ethnic");
    head.add("ID");
    head.add("Hire Date");
    head.add("Job Class");
    head.add("Ref#");
    head.add("Obj/Func");
    // The detail rows are read-only, so copying from the grid can't change the stored Demo values.
    DefaultTableModel t =  new DefaultTableModel( data, head ) {
      public boolean isCellEditable(int r,int c) {
        return false;
      }
    };

    // The dialog is non-modal, so several detail lists can stay open next to the summary.
    JDialog dlg = new JDialog( this, "Detail Listing - "+key, false );
    // TableSorter wraps the model so that clicking a column header sorts the rows, once the header
    // listener below is attached.
    TableSorter sort = new TableSorter( t );
    HideColumnTable table = new HideColumnTable( dlg, sort );
    new ExcelAdapter(table);
    table.setSelectionBackground( scUtility.lightGreen );
    table.addKeyListener(new KeyAdapter(){

      public void keyPressed( KeyEvent e ){
        int k = e.getKeyCode();
        int k2 = e.getModifiers();
        // The modifiers must equal CTRL_MASK exactly, so Ctrl+Shift+A does not select all rows.
        if( (k == e.VK_A ) && ( k2 == InputEvent.CTRL_MASK ) ){
          table.selectAll();
        }
      }

    });
    sort.addMouseListenerToHeaderInTable(table);
    table.getTableHeader().setBackground(scUtility.lightGreen);

    Container c = dlg.getContentPane();
    c.setLayout( new BorderLayout() );
    JScrollPane scr = new JScrollPane( table);
    scr.getViewport().setBackground( Color.white );
    c.add( scr, "Center" );
    JPanel panel = new JPanel( new FlowLayout( FlowLayout.RIGHT ));
    panel.setBackground( scUtility.lightGreen2 );
    JButton okButton = new stButton( "OK", "Click to close dialog." );
    JButton printButton = new stButton( "PRINT", "Click to print dialog." );
    JButton hideButton = new stButton( "HIDE COLUMNS","Click to show/hide columns.");
    panel.setBackground( scUtility.lightGreen2 );

    Font f = new Font("Dialog", Font.PLAIN, 10);
    okButton.setFont( f );
    printButton.setFont( f );
    hideButton.setFont(f);
    okButton.setPreferredSize( new Dimension( 50, 25 ));
    printButton.setPreferredSize( new Dimension( 50, 25 ));
    hideButton.setPreferredSize(new Dimension(100,25));
    panel.add( okButton );
    panel.add( hideButton);
    panel.add( printButton );
    c.add( panel, "South" );
    int screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
    dlg.setSize( screenWidth - 10 , 400 );
    dlg.setLocation( 0, 100 );

    int[] widths = new int[]{ 100,120,120,70,50,60,60,100,100,60,80, 50,60, 80};
    Color[] colors = new Color[]{ scUtility.lightGreen2,Color.white,scUtility.lightGreen2,Color.white,scUtility.lightGreen2,Color.white,scUtility.lightGreen2,Color.white,scUtility.lightGreen2,Color.white,scUtility.lightGreen2,Color.white,scUtility.lightGreen2,Color.white,scUtility.lightGreen2,Color.white,scUtility.lightGreen2};
    String[] s = new String[] {  "Site of employee","Last name","First name","Middle name", "Gender", "Ethnic", "Staff number", "Hire Date", "Employee Job Class Code", "Referal Number", "Obj/Func" };
    // The format is applied again each time a hide-column checkbox changes, so the columns that
    // stay visible keep their widths, colours and descriptions.
    table.addActionListenerToCheckBoxes(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        scUtility.applyFormat( widths, colors, s, table );
      }
    });
    scUtility.applyFormat( widths, colors, s, table );
    table.addActionListenerToButton(hideButton);
    okButton.addActionListener( new ActionListener() {
      public void actionPerformed( ActionEvent e ) { dlg.dispose(); }
    });

    // Subtitle for the printed detail list, for example "001, ethnic:3-03, gender: F".
    String dem = school + ", ethnic:" + race +", gender: "+sex;
    printButton.addActionListener( new ActionListener() {
      public void actionPerformed( ActionEvent e ) {
        new Thread( new miscPrintFromTable2( table, asOf, "", "ETHNIC/GENDER by SITE for LEA " + district, "DETAIL LISTING", dem, "",0,"LANDSCAPE","JPAMS HUMAN RESOURCES INFORMATION SYSTEM",false )).start();
      }
    });

    dlg.show();

  }

  /**
   * Null-safe trim, used so that null database values show as empty cells.
   */
  private String t( String value ) {
    if( value == null ) return "";
    else return value.trim();
  }

  /**
   * Maps a summary column index to {gender, race}. Gender is "MF" for the SUM columns and race is
   * "0" for the TOTALS group. For example, column 6 (BF) gives {"F","3-03"}. Any index outside 1
   * to 28 gives {"",""}.
   */
  private String[] convert( int persuasion ) {
    switch( persuasion ) {
      case WM: return new String[] { "M","5-05"};
      case WF: return new String[] { "F","5-05"};
      case WU: return new String[] { "?","5-05"};
      case WT: return new String[] { "MF","5-05"};
      case BM: return new String[] { "M","3-03"};
      case BF: return new String[] { "F","3-03"};
      case BU: return new String[] { "?","3-03"};
      case BT: return new String[] { "MF","3-03"};
      case HM: return new String[] { "M","4-xx"};
      case HF: return new String[] { "F","4-xx"};
      case HU: return new String[] { "?","4-xx"};
      case HT: return new String[] { "MF","4-xx"};
      case AM: return new String[] { "M","2-02"};
      case AF: return new String[] { "F","2-02"};
      case AU: return new String[] { "?","2-02"};
      case AT: return new String[] { "MF","2-02"};
      case IM: return new String[] { "M","1-01"};
      case IF: return new String[] { "F","1-01"};
      case IU: return new String[] { "?","1-01"};
      case IT: return new String[] { "MF","1-01"};
      case UM: return new String[] { "M","?"};
      case UF: return new String[] { "F","?"};
      case UU: return new String[] { "?","?"};
      case UT: return new String[] { "MF","?"};
      case TM: return new String[] { "M","0"};
      case TF: return new String[] { "F","0"};
      case TU: return new String[] { "?","0"};
      case TT: return new String[] { "MF","0"};
    }
    return new String[]{"",""};
  }

  /**
   * Clearing continueProcessing first makes process2()'s while loop stop at its next record check
   * when the window closes.
   */
  public void dispose() {
    continueProcessing = false;
    super.dispose();
  }

  private void printAction_actionPerformed() {
    System.out.println("Printing...");
  }

  /**
   * Setup is built once and then reused, so it keeps the last district, As Of date and
   * object/function choices between runs.
   */
  private void showSetup(){
    if(setup == null )
      setup = new Setup();
    setup.show();
  }

  /**
   * Returns true only for permission RW or RO. With security off, access is full read-write. With
   * security on, any other permission shows a block window whose close disposes this frame, and
   * the method returns false.
   */
  private boolean checkSecurity(){
    // district is cleared, then filled from secadd only in security mode. When it stays empty,
    // Setup offers every district for the current school year.
    district="";
    // Security mode is on when master.pk is "Y", ignoring case.
    if( master.pk.equalsIgnoreCase("Y")){
      System.out.println("Security Mode Activated");
      hasKP=true;

      thisadd = new secadd(master, "Human Resources","Human Resources Ethnic/Gender by Site");
      Permit=thisadd.passType;
      login = thisadd.login;
      // school is the user's school number, which process2() later uses to limit the sites
      // counted.
      school = thisadd.schoolNumberS;
      district = thisadd.schoolDistrictS;

      if( !Permit.equals("RW") && !Permit.equals("RO")){
        JDialog messWindow=new JDialog();
        messWindow.setTitle("PERMISSIONS BLOCK");
        Container tempCon=messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1,1));
        tempCon.setBackground(new Color(102,153,153));

        PAMSLabel WarningMessage= new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
        WarningMessage.setForeground(new Color(250,251, 206));
        tempCon.add(WarningMessage);


        // Closing the block window also disposes this frame, which was never built because init()
        // is not run.
        messWindow.addWindowListener( new WindowAdapter(){
          public void windowClosing(WindowEvent we){
            dispose();
          }
        });
        messWindow.setBounds(150,250, 500, 50);
        messWindow.show();
        return false;
      }
    }
    else
      Permit="RW";
    if( Permit.equals("NA") )
      return false;
    return true;
  }

  /**
   * Turns a normalised race code into a display name by its first character, so "3-03" and "3"
   * both give "Black". An empty code, or any other first character, gives "?".
   */
  public String convertRace( String rc ) {
    if( rc.length() > 0 ) {
      if( rc.charAt(0) == '1' ) return "Amer. Indian";
      if( rc.charAt(0) == '2' ) return "Asian";
      if( rc.charAt(0) == '3' ) return "Black";
      if( rc.charAt(0) == '4' ) return "Hispanic";
      if( rc.charAt(0) == '5' ) return "White";
      return "?";
    }
    return "?";
  }
  /**
   * Holds a person's flagged site record. The defaults are object 999, function 9999 and a blank
   * site, and they stay in place when no record is found. salaryCodes has seven slots, but only
   * indexes 1 to 5 are filled, and the " " defaults never equal "5".
   */
  class Sitepos {
    String obj = "999";
    String func = "9999";
    String site = "      ";
    String siteDistrictS = "";
    String[] salaryCodes = new String[]{" "," "," "," "," "," "," "};
  }

  /**
   * One personnel row, stored in every allDemo list its counts go to. compareTo orders by site,
   * last name, first name, middle name and then ID.
   */
  class Demo implements Comparable {
    String lname;
    String fname;
    String mname;
    String sid;
    String site;
    String race;
    String sex;
    String hiredate;
    String jobclass;
    String recnum;
    String[] subareas;
    String[] sublocs;
    Sitepos sitepos;
    Demo() { }
    Demo( String ln, String fn, String mn, String id, String sch, String race, String eth, String jc ) {
      this.lname = ln;
      this.jobclass = jc;
      this.fname = fn;
      this.mname = mn;
      this.sid = id;
      this.site = sch;
    }
    /**
     * Trims the name, ID, job class and site fields in place, then truncates them for a one-line
     * display.
     */
    public String toString() {
      try {
        lname = t( lname );
        fname = t( fname );
        sid = t( sid );
        jobclass = t( jobclass ); 
        site = t ( site );

        return scUtility.truncate(lname,20 )+", "+scUtility.truncate(fname,20 ) +" - sid : " + sid+ " - site "+ scUtility.truncate(site, 7) + " - jobclass: "+ scUtility.truncate(jobclass, 5);
      } catch( NullPointerException e ) {
        return e.toString();
      }
    }
    /**
     * site, lname and fname must be non-null. A null middle name or ID is caught, and the method
     * returns the last comparison result, which is 0, so the two people are treated as equal.
     */
    public int compareTo( Object o ) {
      Demo d = (Demo) o;
      int i = site.compareTo(d.site);
      if(i !=0){
        return i;
      }
      i = lname.compareTo( d.lname );
      if( i != 0 ) return i;
      i = fname.compareTo( d.fname );
      if( i != 0 ) return i;
      try {
        i = mname.compareTo( d.mname );
        if( i != 0) return i;
        return sid.compareTo( d.sid );
      } catch( NullPointerException e ) {
        return i;
      }
    }
  }

  /**
   * Returns the first cached school entry whose first token equals the given code, as the whole
   * entry (number plus name), or "" if none matches. process2() adds the district prefix to this
   * entry to form the row name.
   */
  private String getSchoolName( String school ) {
    if( schools == null ) {
      schools = scUtility.getAllSchools( district, getSchoolYear());
    }
    int size = schools.size();
    for( int i = 0; i < size; i++ )  {
      String s = (String)schools.get(i);

      if( scUtility.getToken( s, " ", 0).equals( school )) {

        String s2 = "";
        int cnt = scUtility.countTokens( s, " " );
        for( int j = 1; j < cnt; j++ ) {
          s2 += scUtility.getToken( s, " ", j );
        }
        return s;
      }
    }
    return "";
  }

  /**
   * Runs one full report pass: query personnel, place and filter each person, tally counts and
   * lists, then rebuild the table model. asOf must already be set in MM-dd-yyyy form, since its
   * substrings are read before any other check.
   */
  public void process2( ) {
    this.contradictingSubSite =  new Vector();

    // Contract records are searched in the school year the As Of date falls in
    String year = asOf.substring(6,10);
    // For example, "07-15-2013" searches contract year 2012 and "08-01-2013" searches 2013. If the
    // date is not numeric, the raw year text is used.
    String month = asOf.substring(0,2);
    try {
      int mon = Integer.parseInt( month );
      int yr = Integer.parseInt( year );
      if( mon < 8 ) {
        yr--;
      }
      year = Integer.toString(yr);
    } catch( NumberFormatException nfe ) {
    }

    try {

      // Selects every personnel row in the district. The extra date clauses depend on the panel's
      // status. Status 0 keeps people who had not left by the As Of date and were hired by it.
      // Status 1 keeps those who left on or before it. Any other status keeps those hired by it.
      String sql = "select pehiredate, pejobclass, perace1, pesex, pelastname, pefirstname, pemiddlename, pesid,  pesubarea1, pesubarea2, pesubarea3, pesubarea4, pesubarea5,  pesubloc1, pesubloc2, pesubloc3, pesubloc4, pesubloc5, recnum from personalinfo where pedistrict = ? ";
      int asOfParams = 0;

      if(asOf!=null && !asOf.equals("")){
        if(this.objFuncPanel.getStatus() == 0){
          sql += " and ( peleavedate >= to_date( ?, 'MM-dd-yyyy') or peleavedate is null ) ";
          sql += " and ( pehiredate <= to_date( ?, 'MM-dd-yyyy') or pehiredate is null ) ";
          // asOfParams counts the date placeholders just added, so the loop below binds asOf to
          // parameters 2 up to asOfParams+1.
          asOfParams = 2;
        }else if(this.objFuncPanel.getStatus() == 1){
          sql += " and peleavedate <= to_date( ?, 'MM-dd-yyyy' ) ";
          asOfParams = 1;
        }else{
          sql += " and ( pehiredate <= to_date( ?, 'MM-dd-yyyy') or pehiredate is null ) ";
          asOfParams = 1;
        }
      }

      System.out.println(sql);
      // A second data link on the same connection runs this outer query, while dlink runs the
      // per-person site queries inside the loop.
      PCLDataLink dlink2 = new PCLDataLink( master.getConnection() );
      PreparedStatement stmt = dlink2.prepareStatement( sql, true );
      stmt.setString( 1, district );
      for( int p = 0; p < asOfParams; p++ ) {
        stmt.setString( p + 2, asOf );
      }

      // The wait cursor and the "Please wait..." dialog cover only the main query's execution.
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      JDialog d1 = new JDialog(this,"Information");
      d1.getContentPane().setLayout(new CentreLayout());
      d1.getContentPane().add(new JLabel("Please wait..."));
      d1.show();
      d1.setSize(200,100);
      d1.setLocation(300,250);
      d1.validate();
      ResultSet rs = stmt.executeQuery();
      d1.dispose();
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

      // The row count from last() sizes the progress dialog. beforeFirst() then rewinds, so the
      // while loop starts at the first row.
      rs.last();
      int count = rs.getRow();
      rs.beforeFirst();

      // all maps a school key to its Counts. allDemo maps "school:race:gender" to the people
      // behind each cell. Both are replaced on every run, and being TreeMaps they iterate in key
      // order.
      this.all = new TreeMap();
      this.allDemo = new TreeMap();

      scUtility.ProgressDialog dlg = new scUtility.ProgressDialog( this, count, "Processing..." );
      dlg.addWindowListener( new HREthnicGenderSchoolBreakDownProgressWindowListener( this ) );
      int counter = 0;
      // Reset here so that a dispose() or filter stop from an earlier run does not end this run at
      // once.
      this.continueProcessing = true;
      dlg.show();

      SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy");
      Date asOfDate = null;
      try {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
        // If asOf does not parse, asOfDate stays null and the hire-date comparison in the loop
        // throws.
        asOfDate = sdf.parse(asOf);
      } catch( Exception e ) {
        e.printStackTrace();
      }

      // Trying to find the first day of school...


      String firstDay ="";
      // Tries the values "00" to "11" until JPamsCalendar returns a non-blank start date, always
      // making at least one call. Each pass also resets the shared district field to the first
      // token of the selected combo item, and later code depends on this field for the row-name
      // prefix, the sub-site padding and the site-district check.
      for( int o = 0; o < 12 &&
                      ( firstDay == null || firstDay.trim().length() == 0 );
                      o++ ){
        String gd = ( o < 10 ) ? "0"+o : o + "";
        district = districtCombo.getSelectedItem().toString();
        int spclocI = district.indexOf( " ", 0 );
        if (spclocI > -1){
          try {
            district = district.substring( 0, spclocI );
          } catch (Exception parsedist) {
            parsedist.printStackTrace();
          }
        }
        firstDay = ( new JPamsCalendar( master, getSchoolYear( asOf ),
            district )).getStartDate( district,
            "700", gd, true );
      }
      System.out.println(firstDay+"@#######");

      // Collects everyone hired after the As Of date, shown as a separate row rather than under a
      // site.
      Counts outAsOfCounts = new Counts();

      // The loop ends at the last row, or early when dispose() or filter() clears
      // continueProcessing.
      while( rs.next() && continueProcessing) {
        String race = rs.getString("perace1");
        String sex = rs.getString("pesex");
        race = t(race);
        race = fixRace( race ); // maps codes such as 1 to 1-01

        Date hiredate = rs.getDate("pehiredate"); // may be null

        // A missing hire date is treated as 01/01/1980, so the person counts as hired before any
        // later As Of date. If that parse ever fails, today's date is used instead.
        if( hiredate == null ){
          try{
            hiredate = sdf2.parse("01/01/1980");
          }catch(ParseException parseEx){
            hiredate = new Date();
          }
        }

        Demo d = new Demo();
        d.sid = rs.getString("pesid");
        d.lname = rs.getString("pelastname");
        d.fname = rs.getString("pefirstname");
        d.mname = rs.getString("pemiddlename");
        d.hiredate = rs.getString("pehiredate");
        d.jobclass = rs.getString("pejobclass");
        d.recnum = rs.getString("recnum");
        d.jobclass = t(d.jobclass);

        // The arrays have six slots so that indexes 1 to 5 match the column suffixes. Slot 0 is
        // unused.
        d.subareas = new String[6];
        d.sublocs = new String[6];
        d.subareas[1] = rs.getString("pesubarea1");
        d.subareas[2] = rs.getString("pesubarea2");
        d.subareas[3] = rs.getString("pesubarea3");
        d.subareas[4] = rs.getString("pesubarea4");
        d.subareas[5] = rs.getString("pesubarea5");
        d.sublocs[1] = rs.getString("pesubloc1");
        d.sublocs[2] = rs.getString("pesubloc2");
        d.sublocs[3] = rs.getString("pesubloc3");
        d.sublocs[4] = rs.getString("pesubloc4");
        d.sublocs[5] = rs.getString("pesubloc5");
        for( int k = 1; k <= 5; k++ ) {
          // Only the first comma-separated token is kept, so a sub location of "001,002" becomes
          // "001".
          d.subareas[k] = scUtility.getToken( t(d.subareas[k]), ",", 0 );
          d.sublocs[k] = scUtility.getToken( t(d.sublocs[k]), ",", 0 );
        }

        // The personnel record number links to the site record through pesitpos.ref.
        recnum = rs.getInt("recnum");
        System.out.println("recnum = "+recnum);

        race = (race == null ) ? "" : race.trim();
        sex = (sex == null ) ? "" : sex.trim();
        dlg.setValue( counter );
        dlg.setText( "Records Processed: "+ (counter++) );

        // Fetches the person's flagged site record for the contract year. If several rows match,
        // only the first is used.
        String sql2 = "select site, obj, func, salarycode1, salarycode2,salarycode3,salarycode4,salaryCode5 from pesitpos where siteflag = 'Y' and ref = ? and schoolyr = ? ";

        PreparedStatement sitePS = dlink.prepareStatement( sql2, true );
        sitePS.setString( 1, String.valueOf( recnum ) );
        sitePS.setString( 2, year );
        ResultSet rs2 = sitePS.executeQuery();
        System.out.println("QUERY ==="+sql2);
        String school = null;
        String siteDistrictS = "";
        Sitepos sitepos = new Sitepos();
        boolean otherRecBool = false;
        // When there is no site record, school stays null and the sub location fallback below
        // decides the site.
        if( rs2.first() ) {
          String site = rs2.getString("site");
          System.out.println("SITE === "+site);
          if( site == null ) site = "";
          site = site.trim();

          // site code e.g. 0108001: the leading digits are the district
          try{
            // A 7-character site splits into a 4-character district and 3-character school, for
            // example "0108001" into "0108" and "001". Other lengths split after 3 characters. A
            // site shorter than 3 characters throws, and the error is printed with siteDistrictS
            // left empty.
            if(!site.equals("")){
              try {
                if( site.length() == 7 ) {
                  siteDistrictS = site.substring( 0, 4 ); // first block has the district
                } else {
                  siteDistrictS = site.substring( 0, 3 ); // first block has the district
                }
              } catch (Exception gsite) {
                gsite.printStackTrace();
              }
            }

            // A site in another district is counted under its full site code when that district is
            // not a sponsor, and the person is skipped when it is. An empty site also comes here,
            // since siteDistrictS stays empty and init() never stores blank districts.
            if( !siteDistrictS.equals( district ) ){
              if( sponsDistsV == null || !sponsDistsV.contains( siteDistrictS ) ) {
                otherRecBool = true;
              } else {
                // This continue applies to the record while loop, so the person is not counted
                // anywhere.
                continue;  // will never displayed in report
              }
            }
            sitepos.siteDistrictS = siteDistrictS;

          }catch(Exception getsitedist){
            getsitedist.printStackTrace();
            System.out.println("exception getsitedist is:  " + getsitedist.toString());
          }

          site = site.trim();

          if(!site.equals("")) {
            try {
              if( site.length() == 7 ) {
                school = site.substring( 4 ); // the rest is the school
              } else {
                school = site.substring( 3 ); // the rest is the school
              }
            } catch (Exception gsite) {
              gsite.printStackTrace();
            }
          }

          sitepos.site = site;
          sitepos.obj = rs2.getString("obj");
          sitepos.func = rs2.getString("func");

          // Only salary codes 1 to 5 are read, each trimmed, with null turned into "".
          for( int i = 1; i <= 5; i++ ) {
            sitepos.salaryCodes[i] = rs2.getString("salarycode"+i );
            sitepos.salaryCodes[i] = ( sitepos.salaryCodes[i] == null ) ? "" : sitepos.salaryCodes[i].trim();
          }
          d.sitepos = sitepos;
        }

        // With no school from a site record, the first sub location is used instead. "ALL" becomes
        // "???" so it doesn't collide with the ALL totals key.
        if( school == null && d.sublocs[1] != null && d.sublocs[1].trim().length() != 0) {
          school = d.sublocs[1];
          if( school.equals("ALL") ) {
            school = "???";
          }
        }

        String schoolName;
        // A person with no site at all is grouped under "???".
        if( school == null || school.trim().length() == 0 ) {
          school ="???";
          schoolName = "???";
        } else{
          schoolName = getSchoolName( school );
        }

        sex = ( sex != null ) ? sex.trim() : "";
        race = ( race != null ) ? race.trim() : "";
        // After fixRace(), race is a padded code, "?" or "", so anything outside the accepted
        // codes, including "", becomes "?" here.
        if( race.equals("1-01") || race.equals("2-02") || race.equals("3-03") || race.equals("4-xx") || race.equals("5-05") || race.equals("1") || race.equals("2") || race.equals("3") || race.equals("4") || race.equals("5") ) {
          // Just okay
        } else {
          race = "?";
        }
        if( sex.trim().length() == 0 ) {
          sex = "?";
        }

        d.race = race;
        d.sex = sex;
        // filter() decides whether the person is counted. It can also clear continueProcessing and
        // reopen Setup when no function codes are selected.
        if( !filter( d, sitepos ) ){
          continue;
        }
        // thisadd exists only in security mode. The user then sees only their own school, unless
        // their school number is "700".
        if( thisadd != null ) {
          if( !school.equals( thisadd.schoolNumberS ) ) {
            if( !thisadd.schoolNumberS.equals( "700") ){
              continue;
            }
          }
        }

        if( !otherRecBool ) {
          // An in-district school with no name in the school list is labelled "<school> NOT IN
          // SPONSOR", except for "???".
          if( schoolName.trim().length() == 0 && !school.equals("???") ) {
            schoolName = school + " NOT IN SPONSOR";
          }
          d.site = school;
        } else {
          // Other-district people are keyed, named and listed by their full site code, which
          // filter() may have padded.
          schoolName = sitepos.site;
          d.site = schoolName;
          school = schoolName; // that's all I have to go on here...
        }

        Counts counts = null;
        String[] keys;
        // Someone hired on or before the As Of date is added to their site's Counts under 8 keys.
        // For school "001", race "3-03" and gender "F" these are "001:3-03:F", "001:3-03:MF",
        // "001:ALL:F", "001:ALL:MF" and the same four with "ALL" in place of "001". These match
        // every cell a click can map to.
        if( hiredate.compareTo( asOfDate ) <= 0 ) {
          if( !otherRecBool ) {
            counts = (Counts)all.get(school);
          } else{
            counts = (Counts)all.get(school);
          }

          if( counts == null ) {
            counts = new Counts();
            all.put( school, counts );
            System.out.println(school);
            if( otherRecBool ){
              System.out.println("THIS IS AN OTHER RECORD...siteDistrictS IS:  " + siteDistrictS);
            }
          }
          keys = new String[]{school+":"+race+":"+sex,school+":"+race+":"+"MF",school+":"+"ALL"+":"+sex,school+":"+"ALL"+":"+"MF","ALL:"+race+":"+sex,"ALL:"+race+":"+"MF","ALL:"+"ALL"+":"+sex,"ALL:"+"ALL"+":"+"MF"};

        } else {
          counts = outAsOfCounts;
          // A later hire goes under the same key shapes with "OUT" in place of the school, and
          // still under the ALL keys, so the All row's detail lists include them.
          keys = new String[]{ "OUT:"+race+":"+sex,"OUT:"+race+":"+"MF","OUT:"+"ALL"+":"+sex, "OUT:"+"ALL"+":"+"MF", "ALL:"+race+":"+sex,"ALL:"+race+":"+"MF","ALL:"+"ALL"+":"+sex, "ALL:"+"ALL"+":"+"MF"};

        }
        // The district prefix lets table_mouseReleased() strip it back off to recover the school
        // number.
        if( !otherRecBool ){
          counts.schoolName = this.district+schoolName;
        }else{
          counts.schoolName = school;
        }


        for( int m = 0; m < keys.length; m++ ) {
          String key = keys[m];
          Vector v2 = (Vector)allDemo.get( key );
          if( v2 == null ) {
            v2 = new Vector();
            allDemo.put( key, v2 );
          }
          v2.add( d );
        }

    // Gender totals: M and F have their own counts, and any other value goes to unknownCount.
    if( sex.equals("M") ) {
      counts.maleTotal++;
    } else if( sex.equals("F")) {
      counts.femaleTotal++;
    } else {
      counts.unknownCount++;
    }

    // Each padded race code sends M and F to its own cells and any other gender to its Unknown
    // cell. For example, race "4-xx" with gender "?" adds to hispanicUnknownCount as well as
    // unknownCount.
    if( race.equals("1-01") || race.equals("1")) {
      if( sex.equals("M")) {
        counts.indianMaleCount++;
      } else if( sex.equals("F")) {
        counts.indianFemaleCount++;
      } else if( race.equals("1-01") ) {
        counts.indianUnknownCount++;
      }
    } else if( race.equals("2-02") || race.equals("2")) {
      if( sex.equals("M")) {
        counts.asianMaleCount++;
      } else if( sex.equals("F")) {
        counts.asianFemaleCount++;
      } else if( race.equals("2-02") ) {
        counts.asianUnknownCount++;
      }
    } else if( race.equals("3-03") || race.equals("3") ) {
      if( sex.equals("M")) {
        counts.blackMaleCount++;
      } else if( sex.equals("F")) {
        counts.blackFemaleCount++;
      } else if( race.equals("3-03") ) {
        counts.blackUnknownCount++;
      }
    } else if( race.equals("4-xx") || race.equals("4")) {
      if( sex.equals("M")) {
        counts.hispanicMaleCount++;
      } else if( sex.equals("F")) {
        counts.hispanicFemaleCount++;
      } else if( race.equals("4-xx") ) {
        counts.hispanicUnknownCount++;
      }
    } else if( race.equals("5-05") || race.equals("5")) {
      if( sex.equals("M")) {
        counts.whiteMaleCount++;
      } else if( sex.equals("F")) {
        counts.whiteFemaleCount++;
      } else if( race.equals("5-05") ) {
        counts.whiteUnknownCount++;
      }

    } else {
      // The unknown-race group splits the same way: F, M, then any other gender.
      if( race.equals("?") && sex.equals("F") ) {
        counts.unknownFemaleCount++;
      } else if( race.equals("?") && sex.equals("M") ) {
        counts.unknownMaleCount++;
      } else if( race.equals("?") ) {
        counts.unknownUnknownCount++;
      } else {
        if( sex.equals("") ) {
          counts.unknownCount++;
        }
      }
    }
      }

      Set e = all.keySet();
      Iterator i = e.iterator();

      Vector data = new Vector();

      Counts totalCounts = new Counts();
      // Each site row has 29 cells: the name, then M, F, ? and SUM for white, black, hispanic,
      // asian, indian and unknown, then the gender totals and the grand total.
      while( i.hasNext() ) {
        Vector row = new Vector();
        Counts counts = (Counts)all.get((String)i.next() );
  row.add( counts.schoolName ); // school name here in first column...

  row.add( new Integer(counts.whiteMaleCount));
        row.add( new Integer(counts.whiteFemaleCount));
  row.add( new Integer(counts.whiteUnknownCount));
        row.add( new Integer(counts.whiteFemaleCount+counts.whiteMaleCount+counts.whiteUnknownCount));
  row.add( new Integer(counts.blackMaleCount));
  row.add( new Integer(counts.blackFemaleCount));
  row.add( new Integer(counts.blackUnknownCount));
        row.add( new Integer(counts.blackMaleCount+counts.blackFemaleCount+counts.blackUnknownCount));
  row.add( new Integer(counts.hispanicMaleCount));
  row.add( new Integer(counts.hispanicFemaleCount));
  row.add( new Integer(counts.hispanicUnknownCount));
        row.add( new Integer(counts.hispanicMaleCount+counts.hispanicFemaleCount+counts.hispanicUnknownCount));
  row.add( new Integer(counts.asianMaleCount));
  row.add( new Integer(counts.asianFemaleCount));
  row.add( new Integer(counts.asianUnknownCount));
        row.add( new Integer(counts.asianMaleCount+counts.asianFemaleCount+counts.asianUnknownCount));
  row.add( new Integer(counts.indianMaleCount));
  row.add( new Integer(counts.indianFemaleCount));
  row.add( new Integer(counts.indianUnknownCount));
        row.add( new Integer(counts.indianMaleCount+counts.indianFemaleCount+counts.indianUnknownCount));
  row.add( new Integer(counts.unknownMaleCount));
        row.add( new Integer(counts.unknownFemaleCount));
  row.add( new Integer(counts.unknownUnknownCount));
        row.add( new Integer(counts.unknownMaleCount + counts.unknownFemaleCount+counts.unknownUnknownCount));
  row.add( new Integer ( counts.maleTotal ));
        row.add( new Integer(counts.femaleTotal));
  row.add( new Integer(counts.unknownCount));
        row.add( new Integer(counts.maleTotal + counts.femaleTotal + counts.unknownCount));
        // The rows are kept in case-insensitive order of the displayed name, not in key order.
        int insertatI = getinsertpt(data, counts.schoolName);

        if(insertatI >= data.size()){
          data.add( row );
        }else if(insertatI < 0){
          data.insertElementAt(row, 0);
        }else{
          data.insertElementAt(row, insertatI);
        }
        // add() also recomputes the per-group totals that the All row reads.
        totalCounts.add( counts );
      }
      dlg.dispose();
      model = new HREthnicGenderSchoolBreakDownTableModel( this, data, HEAD );
      Vector row = new Vector();
      row = new Vector();
      int grandTotal;
      String[] pct;

      // The hired-after row works out its group totals here, because its Counts never goes through
      // add() as the receiver. It is then added into totalCounts so the All row includes it.
      row.add( ACTIVE_BUT );
      row.add(new Integer( outAsOfCounts.whiteMaleCount ) );
      row.add( new Integer( outAsOfCounts.whiteFemaleCount ));
      row.add( new Integer( outAsOfCounts.whiteUnknownCount ));
    outAsOfCounts.totalWhiteCounts = outAsOfCounts.whiteMaleCount + outAsOfCounts.whiteFemaleCount + outAsOfCounts.whiteUnknownCount;
      row.add( new Integer( outAsOfCounts.totalWhiteCounts ));
      row.add(new Integer( outAsOfCounts.blackMaleCount ) );
      row.add(new Integer( outAsOfCounts.blackFemaleCount ));
      row.add(new Integer( outAsOfCounts.blackUnknownCount ));
    outAsOfCounts.totalBlackCounts =  outAsOfCounts.blackMaleCount + outAsOfCounts.blackFemaleCount + outAsOfCounts.blackUnknownCount;
      row.add( new Integer( outAsOfCounts.totalBlackCounts ));
      row.add(new Integer( outAsOfCounts.hispanicMaleCount ) );
      row.add(new Integer( outAsOfCounts.hispanicFemaleCount ));
      row.add(new Integer( outAsOfCounts.hispanicUnknownCount ));
    outAsOfCounts.totalHispanicCounts = outAsOfCounts.hispanicMaleCount + outAsOfCounts.hispanicFemaleCount +  outAsOfCounts.hispanicUnknownCount;
      row.add( new Integer(outAsOfCounts.totalHispanicCounts ));
      row.add(new Integer( outAsOfCounts.asianMaleCount ));
      row.add(new Integer( outAsOfCounts.asianFemaleCount ));
      row.add(new Integer( outAsOfCounts.asianUnknownCount ));
    outAsOfCounts.totalAsianCounts = outAsOfCounts.asianMaleCount + outAsOfCounts.asianFemaleCount + outAsOfCounts.asianUnknownCount;
    row.add( new Integer(outAsOfCounts.totalAsianCounts ) );
      row.add(new Integer( outAsOfCounts.indianMaleCount ) );
      row.add(new Integer( outAsOfCounts.indianFemaleCount ));
      row.add(new Integer( outAsOfCounts.indianUnknownCount ));
    outAsOfCounts.totalIndianCounts =  outAsOfCounts.indianMaleCount + outAsOfCounts.indianFemaleCount + outAsOfCounts.indianUnknownCount;
    row.add( new Integer(outAsOfCounts.totalIndianCounts ) );
      row.add(new Integer( outAsOfCounts.unknownMaleCount ));
      row.add(new Integer( outAsOfCounts.unknownFemaleCount ));
      row.add(new Integer( outAsOfCounts.unknownUnknownCount ));
    outAsOfCounts.totalUnknownCounts = outAsOfCounts.unknownMaleCount + outAsOfCounts.unknownFemaleCount +  outAsOfCounts.unknownUnknownCount;
      row.add( new Integer(outAsOfCounts.totalUnknownCounts ));
    row.add( new Integer ( outAsOfCounts.maleTotal ));
      row.add(new Integer( outAsOfCounts.femaleTotal));
    row.add( new Integer(outAsOfCounts.unknownCount));
      row.add( new Integer(outAsOfCounts.femaleTotal + outAsOfCounts.maleTotal + outAsOfCounts.unknownCount ));
      data.add( row );
      totalCounts.add( outAsOfCounts );

      row = new Vector();
      // The label "All" makes table_mouseReleased() use the ALL key prefix.
      row.add( "All" );  // first column in row (school column) is title "ALL"
  row.add(new Integer( totalCounts.whiteMaleCount ));
      row.add(new Integer( totalCounts.whiteFemaleCount ));
  row.add(new Integer( totalCounts.whiteUnknownCount ));
      row.add(new Integer( totalCounts.totalWhiteCounts ));
  row.add(new Integer( totalCounts.blackMaleCount ));
  row.add(new Integer( totalCounts.blackFemaleCount ));
  row.add(new Integer( totalCounts.blackUnknownCount ));
      row.add(new Integer( totalCounts.totalBlackCounts));
  row.add(new Integer( totalCounts.hispanicMaleCount ));
  row.add(new Integer( totalCounts.hispanicFemaleCount ));
  row.add(new Integer( totalCounts.hispanicUnknownCount ));
      row.add( new Integer ( totalCounts.totalHispanicCounts ));
  row.add(new Integer( totalCounts.asianMaleCount ));
  row.add(new Integer( totalCounts.asianFemaleCount ));
  row.add(new Integer( totalCounts.asianUnknownCount ));
      row.add( new Integer( totalCounts.totalAsianCounts ));
  row.add(new Integer( totalCounts.indianMaleCount ));
  row.add(new Integer( totalCounts.indianFemaleCount ));
  row.add(new Integer( totalCounts.indianUnknownCount ));
      row.add( new Integer( totalCounts.totalIndianCounts ));
  row.add(new Integer( totalCounts.unknownMaleCount ));
  row.add(new Integer( totalCounts.unknownFemaleCount ));
  row.add(new Integer( totalCounts.unknownUnknownCount ));
      row.add( new Integer ( totalCounts.totalUnknownCounts ));
  row.add ( new Integer ( totalCounts.maleTotal ));
  row.add ( new Integer ( totalCounts.femaleTotal ));
      row.add(new Integer(totalCounts.unknownCount));
      grandTotal = totalCounts.femaleTotal + totalCounts.maleTotal + totalCounts.unknownCount;
      row.add( new Integer(grandTotal ));

      data.add( row );
      /////////ADDED FOR PERCENTAGES TO BE APPEARED./////////////
      pct = normalizePercent( totalCounts.totalWhiteCounts , totalCounts.totalBlackCounts ,totalCounts.totalHispanicCounts , totalCounts.totalAsianCounts , totalCounts.totalIndianCounts, totalCounts.totalUnknownCounts, grandTotal );
      // Each group's share goes under its SUM column, at cells 4, 8, 12, 16, 20 and 24. The TOTALS
      // group gets no percentage.
      row = new Vector();
      row.add( "Percentage" );
      row.add( "");
      row.add( "");
      row.add( "");
      row.add( pct[0]);
      row.add( "");
      row.add( "");
      row.add( "");
      row.add( pct[1]);
      row.add( "");
      row.add( "");
      row.add( "");
      row.add( pct[2] );
      row.add( "");
      row.add( "");
      row.add( "");
      row.add( pct[3] + "");
      row.add( "");
      row.add( "");
      row.add( "");
      row.add( pct[4] + "");
      row.add( "");
      row.add( "");
      row.add( "");
      row.add( pct[5] + "");
      row.add( "");
      row.add( "");
      row.add( "");
      row.add( "" );
      row.add( "" );
      row.add( "" );
      row.add( "" );
      row.add( "" );
      row.add( "" );
      row.add( "" );
      row.add( "" );
      row.add( "" );
      row.add( "" );
      row.add( "" );
      row.add( "" );
      row.add( "" );
      row.add( "" );
      row.add( "" );

      data.add( row );
      // Installs the new model and rebuilds the column groups, widths and colours, since changing
      // the model resets the table's columns.
      reset( model );
      rs.close();
      stmt.close();
    } catch( SQLException e ) {
      error( e );
    }
  }

  // Returns the index at which a row for the given school name keeps the rows sorted by name
  int getinsertpt(Vector data,String inschnameS){
    // Scans from the top and returns the first index whose name compares greater, ignoring case,
    // or data.size() when none does. With rows "0108001 Adams" and "0108003 Lincoln", the name
    // "0108002 Grant" gets index 1. An empty name always gets 0.
    int rinsertptI = -1;
    boolean foundBool = false;

    try {
      if(inschnameS == null){
        inschnameS = "";
      }
      inschnameS = inschnameS.trim();
      if(inschnameS.equals("")){
        return 0;
      }
      if(data.size() < 1){
        return 0;
      }

      String existSchNameS;
      Vector dV;
      int dI;
      int compI;
      dataLoop:
      for(dI = 0; dI < data.size() ; dI++){
        dV = (Vector)data.elementAt(dI);
        existSchNameS = dV.elementAt(0).toString();
        if(existSchNameS == null){
          existSchNameS = "";
        }
        existSchNameS = existSchNameS.trim();
        compI = existSchNameS.compareToIgnoreCase(inschnameS);
        //logic for data list size  = 1 record
        System.out.println("");
        System.out.println("existSchNameS is:  " + existSchNameS + ", inschnameS is:  " + inschnameS + ", compI is:  " + compI);

        // With a single row, the new row goes before it when the existing name sorts later, and
        // after it otherwise.
        if(data.size() == 1){
          if(compI > 0){
            rinsertptI = 0;
          }else{
            rinsertptI = dI  +  1;
          }
          foundBool = true;
          break dataLoop;
        }
        if(compI > 0 || dI == data.size()){
          rinsertptI = dI;
          foundBool = true;
          break dataLoop;
        }
      }// endfor
    } catch(Exception sortdata){
      System.out.println("inside of getinsertpt, exception sortdata is:  " + sortdata.toString());
      sortdata.printStackTrace();
    }
    if(!foundBool || rinsertptI < 0){
      rinsertptI = data.size();
    }
    return rinsertptI;
  }

  /**
   * Works out the school year for today's date.
   */
  private String getSchoolYear() {
    Date d = new Date();
    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
    return getSchoolYear(sdf.format(d));
  }
  /**
   * Returns two-digit start and end years. "06-30-2013" gives "1213" and "07-01-2013" gives
   * "1314". The July cutoff here differs from process2()'s August cutoff for contract years.
   */
  private String getSchoolYear(String asOf) {
    int mm = scUtility.parseInt( asOf.substring(0,2) );
    int dd = scUtility.parseInt( asOf.substring(3,5) );
    int yyyy = scUtility.parseInt( asOf.substring(6) );
    String year ="";

    // two-digit start year followed by two-digit end year
    if( mm < 7 ) {
      year = (( "" + (yyyy-1) ).substring(2) ) + (( "" + yyyy ).substring(2) );
    } else {
      year = ( "" + yyyy ).substring(2) + ( "" + (yyyy+1) ).substring(2);
    }

    return year;
  }

  /**
   * Rounds each share to one decimal by formatting and parsing it, then shrinks or grows each
   * share in proportion to how far the sum is from 100. For example, three groups of 1 out of 3
   * give 33.3 each, a sum of 99.9 and a diff of -0.1, so each becomes about 33.333, which formats
   * back to "33.3". The "00.0" pattern pads 5% to "05.0".
   */
  public String[] normalizePercent( int whiteCountI, int blackCountI, int hispanicCountI, int asianCountI, int indianCountI, int unknownCountI, int totalI ) {

     DecimalFormat df = new DecimalFormat("00.0");
  float whitePctf = scUtility.parseFloat( df.format( whiteCountI*100.0f/totalI ));
     float blackPctf = scUtility.parseFloat( df.format( blackCountI*100.0f/totalI ));
     float hispanicPctf = scUtility.parseFloat( df.format( hispanicCountI*100.0f/totalI ));
  float asianPctf = scUtility.parseFloat( df.format( asianCountI*100.0f/totalI ));
  float indianPctf = scUtility.parseFloat( df.format( indianCountI*100.0f/totalI ));
  float unknownPctf = scUtility.parseFloat( df.format( unknownCountI*100.0f/totalI ));

  // scale each share so the rounded percentages sum to 100
  float sumpctf =  whitePctf + blackPctf + hispanicPctf + asianPctf + indianPctf + unknownPctf;
  float diff = sumpctf - 100.0f;
  whitePctf = whitePctf - diff * whitePctf / 100;
  blackPctf = blackPctf - diff * blackPctf / 100;
  hispanicPctf = hispanicPctf - diff * hispanicPctf / 100;
  asianPctf = asianPctf - diff * asianPctf / 100;
  indianPctf = indianPctf - diff * indianPctf / 100;
  unknownPctf = unknownPctf - diff * unknownPctf / 100;
  return new String[] { df.format(whitePctf), df.format(blackPctf), df.format(hispanicPctf), df.format(asianPctf), df.format(indianPctf), df.format(unknownPctf) };
  }

  /**
   * Hides the table while swapping in the model, then groups columns 1 to 28 in fours under the
   * seven headings. The header cast relies on the GroupableTableHeader override set up in init().
   */
  final void reset( TableModel model ) {
    table.setVisible( false );
    table.setModel( model );
    String[] mainHeadings = { "WHITE","BLACK","HISPANIC","ASIAN","AMERICAN INDIAN","UNKNOWN","TOTALS"};

    Color[] colors = new Color[]{Color.white,scUtility.lightGreen2,scUtility.lightGreen2,scUtility.lightGreen2,scUtility.lightGreen2,Color.white,Color.white,Color.white,Color.white,scUtility.lightGreen2,scUtility.lightGreen2,scUtility.lightGreen2,scUtility.lightGreen2,Color.white,Color.white,Color.white,Color.white,scUtility.lightGreen2,scUtility.lightGreen2,scUtility.lightGreen2,scUtility.lightGreen2,Color.white,Color.white,Color.white,Color.white,scUtility.lightGreen2,scUtility.lightGreen2,scUtility.lightGreen2,scUtility.lightGreen2,Color.white,Color.white,Color.white,Color.white,Color.white };
    int[] widths = new int[]{ 100,33,33,33,37,30,30,30,36,30,30,30,36,30,30,30,36,30,30,30,36,30,30,30,36,33,33,33,37 };
    TableColumnModel cm = table.getColumnModel();
    tableHeader = (GroupableTableHeader)table.getTableHeader();
    tableHeader.setBackground(scUtility.lightGreen);
    TableColumn  tc = cm.getColumn(0 );
    tc.setPreferredWidth( 300 );
    int colCount = cm.getColumnCount();
    for( int i = 0; i < mainHeadings.length; i++ ) {
      ColumnGroup tmpColGrp = new ColumnGroup( mainHeadings[ i ] );
      switch ( i ) {
        case 0: tmpColGrp.add(cm.getColumn(1));tmpColGrp.add(cm.getColumn(2)); tmpColGrp.add(cm.getColumn(3));tmpColGrp.add(cm.getColumn(4));break;
        case 1: tmpColGrp.add(cm.getColumn(5));tmpColGrp.add(cm.getColumn(6)); tmpColGrp.add(cm.getColumn(7));tmpColGrp.add(cm.getColumn(8));break;
        case 2: tmpColGrp.add(cm.getColumn(9));tmpColGrp.add(cm.getColumn(10)); tmpColGrp.add(cm.getColumn(11));tmpColGrp.add(cm.getColumn(12));break;
        case 3: tmpColGrp.add(cm.getColumn(13));tmpColGrp.add(cm.getColumn(14)); tmpColGrp.add(cm.getColumn(15));tmpColGrp.add(cm.getColumn(16));break;
        case 4: tmpColGrp.add(cm.getColumn(17));tmpColGrp.add(cm.getColumn(18)); tmpColGrp.add(cm.getColumn(19));tmpColGrp.add(cm.getColumn(20));break;
        case 5: tmpColGrp.add(cm.getColumn(21));tmpColGrp.add(cm.getColumn(22)); tmpColGrp.add(cm.getColumn(23));tmpColGrp.add(cm.getColumn(24));break;
        case 6: tmpColGrp.add(cm.getColumn(25));tmpColGrp.add(cm.getColumn(26)); tmpColGrp.add(cm.getColumn(27));tmpColGrp.add(cm.getColumn(28));break;
        default: break;
      }

      tableHeader.addColumnGroup( tmpColGrp );
    }
    // The loop is bounded by colCount, while widths has 29 entries, one per HEAD column. The
    // 300-pixel width set for column 0 above is replaced here by widths[0].
    for( int i = 0; i < colors.length && i < colCount; i++ ) {
      tc = cm.getColumn(i);
      DefaultTableCellRenderer cr = new DefaultTableCellRenderer();
      cr.setBackground(colors[i]);
      tc.setPreferredWidth(widths[i] );
      tc.setCellRenderer( cr );
    }
    table.setVisible( true );
    table.revalidate();
  }

  /**
   * A position counts as a substitute position when its object code is in subcodesV or any salary
   * code from 1 to 5 is "5". In subs-only mode, only substitute positions pass. In staff-only
   * mode, they are rejected. Otherwise they follow the substitute rules and everyone else must
   * match a selected obj+func code.
   */
  private boolean filter( Demo demo, Sitepos sitepos ) {
    if( objFuncPanel.getSubsOnly() ) {
      if(subcodesV.contains(sitepos.obj) || sitepos.salaryCodes[1].equals("5") || sitepos.salaryCodes[2].equals("5") || sitepos.salaryCodes[3].equals("5") || sitepos.salaryCodes[4].equals("5") || sitepos.salaryCodes[5].equals("5") ) {

        // A blank site is filled with the district plus the first sub location. Because the
        // Sitepos is shared, process2() sees the filled site afterwards.
        if( sitepos.site.trim().length() == 0 ) {
          // pad with district name
          sitepos.site = district + demo.sublocs[1]; // first sub location
        }
        // A substitute whose site's school part equals their first sub location is recorded in
        // contradictingSubSite.
        try {
          //sub loc site is sub district plus sub school
          if( sitepos.site != null && !sitepos.site.equals("") ){
            if( sitepos.site.length() == 7 ){
              if( sitepos.site.substring( 4 ).equals( demo.sublocs[1] ) ) {
                contradictingSubSite.add( demo );
              }
            } else {
              if( sitepos.site.substring( 3 ).equals( demo.sublocs [1] ) ) { //last three digits matches pesubloc1
                contradictingSubSite.add( demo );
              }
            }
          }
        } catch( Exception tsite ) {
          tsite.printStackTrace();
        }
        for( int i = 1; i <= 5; i++ ) {
          try {
            // A person passes if any sub area from 1 to 5 equals the panel's sub area, or if the
            // panel's sub area is blank. A null entry is skipped through the caught
            // NullPointerException.
            if( demo.subareas[i].equals( objFuncPanel.getSubArea().trim() ) || objFuncPanel.getSubArea().trim().length() == 0 ) { //matches
              return true;
            }
          } catch ( NullPointerException e ) {}
        }
      }
      return false;
    } else if( objFuncPanel.getStaffOnly() ) {
      try {
        if( subcodesV.contains( sitepos.obj ) || sitepos.salaryCodes[1].equals("5") || sitepos.salaryCodes[2].equals("5") || sitepos.salaryCodes[3].equals("5") || sitepos.salaryCodes[4].equals("5") || sitepos.salaryCodes[5].equals("5") ) {

          return false;
        }
      } catch ( NullPointerException e ) {
        int x = 0;
        x++;
      }
      List l = objFuncPanel.getFunctionList();
      int size = 0;
      // A null or empty function list shows an error, stops the run and reopens Setup. Because of
      // this, the first non-substitute person ends the loop.
      if( l == null ) {
        String s = "No function codes were selected.";
        scUtility.error( this, s );
        continueProcessing = false;
        showSetup();
        return false;
      } else {
        size = l.size();
        if( size == 0 ) {
          String s = "No function codes were selected.";
          scUtility.error( this, s );
          continueProcessing = false;
          showSetup();
          return false;
        }
      }
      for( int i = 0; i < size; i++ ) {
        String code = (String) l.get(i);
        // The code is compared with object plus function. A person without a site record uses the
        // defaults, "999" followed by "9999".
        if( code.equals( sitepos.obj + sitepos.func ) ) {
          return true;
        }
      }
      return false;
    }
    if( subcodesV.contains(sitepos.obj) ||sitepos.salaryCodes[1].equals("5")||sitepos.salaryCodes[2].equals("5")||sitepos.salaryCodes[3].equals("5")||sitepos.salaryCodes[4].equals("5")||sitepos.salaryCodes[5].equals("5") ) {
      if( sitepos.site.trim().length() == 0 ) {
        sitepos.site = district + demo.sublocs[1]; // first sub location
      }
      try {
        //sub loc site is sub district plus sub school
        if( sitepos.site != null && !sitepos.site.equals("") ){
          if( sitepos.site.length() == 7 ){
            if( sitepos.site.substring( 4 ).equals( demo.sublocs[1] ) ) {
              contradictingSubSite.add( demo );
            }
          } else {
            if( sitepos.site.substring( 3 ).equals( demo.sublocs [1] ) ) { //last three digits matches pesubloc1
              contradictingSubSite.add( demo );
            }
          }
        }
      } catch( Exception tsite ) {
        tsite.printStackTrace();
      }
      for( int i = 1; i <= 5; i++ ) {
        try {
          if( demo.subareas[i].equals( objFuncPanel.getSubArea().trim() ) || objFuncPanel.getSubArea().trim().length() == 0 ) { //matches
            return true;
          }
        } catch ( NullPointerException e ) {}
      }
    } else {
      List l = objFuncPanel.getFunctionList();
      int size = 0;
      if( l == null ) {
        String s = "No function codes were selected.";
        scUtility.error( this, s );
        continueProcessing = false;
        showSetup();
        return false;
      } else {
        size = l.size();
        if( size == 0 ) {
          String s = "No function codes were selected.";
          scUtility.error( this, s );
          continueProcessing = false;
          showSetup();
          return false;
        }
      }
      for( int i = 0; i < size; i++ ) {
        String code = (String) l.get(i);
        if( code.equals( sitepos.obj + sitepos.func ) ) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Per-site tallies of six ethnic groups by M, F and unknown gender, plus gender totals. The
   * total fields are only kept up to date on an instance that add() is called on.
   */
  class Counts {
    int blackMaleCount;
    int blackFemaleCount;
    int blackUnknownCount;
    int whiteMaleCount;
    int whiteFemaleCount;
    int whiteUnknownCount;
    int hispanicMaleCount;
    int hispanicFemaleCount;
    int hispanicUnknownCount;
    int asianMaleCount;
    int asianFemaleCount;
    int asianUnknownCount;
    int indianMaleCount;
    int indianFemaleCount;
    int indianUnknownCount;
    int unknownMaleCount;
    int unknownFemaleCount;
    int unknownUnknownCount;

    int unknownCount;
  int maleTotal;
  int femaleTotal;
  int totalTotal;
        int totalWhiteCounts;
        int totalBlackCounts;
        int totalAsianCounts;
        int totalHispanicCounts;
        int totalIndianCounts;
        int totalUnknownCounts;
    int maleCount;
    int femaleCount;
    String schoolName;
    /**
     * Adds each cell and gender total from counts, then recomputes this object's group totals and
     * grand total from its own cells, so the totals stay consistent after each call.
     */
    public void add( Counts counts ) {

      this.whiteMaleCount += counts.whiteMaleCount;
      this.whiteFemaleCount += counts.whiteFemaleCount;
      this.whiteUnknownCount += counts.whiteUnknownCount;
      this.blackMaleCount += counts.blackMaleCount;
      this.blackFemaleCount += counts.blackFemaleCount;
      this.blackUnknownCount += counts.blackUnknownCount;
      this.hispanicMaleCount += counts.hispanicMaleCount;
      this.hispanicFemaleCount += counts.hispanicFemaleCount;
      this.hispanicUnknownCount += counts.hispanicUnknownCount;
      this.asianMaleCount += counts.asianMaleCount;
      this.asianFemaleCount += counts.asianFemaleCount;
      this.asianUnknownCount += counts.asianUnknownCount;
      this.indianMaleCount += counts.indianMaleCount;
      this.indianFemaleCount += counts.indianFemaleCount;
      this.indianUnknownCount += counts.indianUnknownCount;
      this.unknownMaleCount += counts.unknownMaleCount;
      this.unknownFemaleCount += counts.unknownFemaleCount;
      this.unknownUnknownCount += counts.unknownUnknownCount;
      this.totalWhiteCounts = this.whiteMaleCount+this.whiteFemaleCount+this.whiteUnknownCount;
      this.totalBlackCounts = this.blackMaleCount+this.blackFemaleCount+this.blackUnknownCount;
      this.totalAsianCounts = this.asianMaleCount+this.asianFemaleCount+this.asianUnknownCount;
      this.totalHispanicCounts = this.hispanicMaleCount+this.hispanicFemaleCount+this.hispanicUnknownCount;
      this.totalIndianCounts = this.indianMaleCount+this.indianFemaleCount+this.indianUnknownCount;
      this.totalUnknownCounts = this.unknownMaleCount + this.unknownFemaleCount+ this.unknownUnknownCount;
      this.maleTotal += counts.maleTotal;
      this.femaleTotal += counts.femaleTotal;
      this.unknownCount += counts.unknownCount;
      this.totalTotal =  this.maleTotal + this.femaleTotal + this.unknownCount;

      }
  }
  /**
   * Dialog for choosing the district, the As Of date and the employee object/function options that
   * process2() reads.
   */
  class Setup extends JDialog {
    JTextField asOfText;
  private JButton okButton, cancelButton;
  private ObjectFunctionPanel objFuncPanel;


    Setup(){
      super( HREthnicGenderSchoolBreakDown.this ,"Setup", false );
      // When security supplied a district, only that district is offered. Otherwise every district
      // for the current school year is listed.
      Vector v = new Vector();
      if( !district.equals("") )
        v.add(district);
      else
        v = scUtility.getAllDistricts(getSchoolYear());
      districtCombo = new JComboBox( v );
    districtCombo.setBackground(scUtility.lightGreen2);
    v = scUtility.getYears();
      asOfText = new JTextField();
      okButton = new stButton( "OK", "Click to accept setup options." );
      cancelButton = new stButton( "CANCEL", "Click to disregard setup dialog." );
      Font f = new Font("Dialog", Font.PLAIN, 10 );
      Font f1 = new Font("Dialog", Font.PLAIN, 12 );
      okButton.setFont( f );
      cancelButton.setFont( f );

    Container c0 = getContentPane();
    c0.setLayout( new BorderLayout());
    JPanel c = new JPanel( new ParagraphLayout() );
    c.setBackground(scUtility.lightGreen2);
      // The panel is created here and also stored in the outer frame's field, where filter() and
      // printing read it.
      if( objFuncPanel == null )
        this.objFuncPanel = new ObjectFunctionPanel(scUtility.lightGreen2);
      HREthnicGenderSchoolBreakDown.this.objFuncPanel = this.objFuncPanel;
    objFuncPanel.setBackground(scUtility.lightGreen2);
      Border b = new TitledBorder(BorderFactory.createLineBorder(Color.black),"Employee Setup",TitledBorder.LEFT, TitledBorder.TOP, f1);
      objFuncPanel.setBorder( b );
    asOfText.setPreferredSize( new Dimension( 100, 20 ));
      districtCombo.setFont( f1 );
      asOfText.setFont( f1 );
    JLabel l = new JLabel("District");
    l.setFont(f1);
    c.add(l,ParagraphLayout.NEW_PARAGRAPH );
      c.add( districtCombo );
    l = new JLabel("As Of");
    l.setFont(f1);
    c.add(l,ParagraphLayout.NEW_PARAGRAPH );
    c.add( asOfText );
    c0.add(c, "North" );
    c0.add(objFuncPanel, "Center" );


    JPanel buttonPanel = new JPanel( new FlowLayout( FlowLayout.RIGHT ));
      buttonPanel.setBackground(scUtility.lightGreen2);
      buttonPanel.add( okButton );
      buttonPanel.add( cancelButton );
      c0.add( buttonPanel, "South" );

// String.valueOf turns a null field into "null", which is mapped back to "" before the preferences
// are keyed.
String securityDistrict = String.valueOf(district).trim();
if(securityDistrict.equals("null")){
  securityDistrict = "";
}
String securitySchool = String.valueOf(school).trim();
if(securitySchool.equals("null")){
  securitySchool = "";
}
String securityLogin = String.valueOf(login).trim();
if(securityLogin.equals("null")){
  securityLogin = "";
}
// Preferences are stored per district, school, login and program name.
myPreferences = new miscPreferences(securityDistrict,  securitySchool,securityLogin, "HREthnicGenderSchoolBreakDown", master.getConnection());

try {
  districtCombo.setSelectedItem(myPreferences.getPreference("userDistrict"));
  // The saved As Of date is read but then replaced by today's date, so the field always opens at
  // today.
  asOf = myPreferences.getPreference("userAsOf");
  asOf = (new SimpleDateFormat("MM-dd-yyyy")).format(new Date());
  asOfText.setText(asOf);
} catch (Exception prefError) {
      // If preferences fail, the district is read from txt/hrethnic.txt instead, and the As Of
      // date is still today.
      scSetupFileReader sc = new scSetupFileReader("txt/hrethnic.txt");
      sc.addAttribute("district");
      sc.addAttribute("asOf");

    district = sc.getAttributeValue("district");
    districtCombo.setSelectedItem(district);
        // Only the district code before the first space is kept.
        district = scUtility.getToken( district, " ", 0 );

        // Need current date
        asOf = (new SimpleDateFormat("MM-dd-yyyy")).format(new Date());

        asOfText.setText( asOf );
}

      asOfText.addMouseListener( new HREthnicGenderSchoolBreakDownSetupAsOfMouseListener( this, HREthnicGenderSchoolBreakDown.this ) );

      setSize( 600, 500 );
    this.setLocation( 200, 220 );
    okButton.addActionListener( new HREthnicGenderSchoolBreakDownSetupOkListener( this, HREthnicGenderSchoolBreakDown.this ) );
    cancelButton.addActionListener( new HREthnicGenderSchoolBreakDownSetupCancelListener( this, HREthnicGenderSchoolBreakDown.this ) );
    }
  }

  /**
   * Shows the notice that explains how sites and school years are chosen, placed at the top of the
   * screen above the report.
   */
  private void showRedBox(){
    String s = "<html><body><h1><i>Important: Please Read</h1></i>This program tabulates counts by ethnic and gender for each site."+
               "It does this by locating the staff member's <b>home site</b> contract."+
               "This program makes use of the <b>Human Resources Sub-System</b>."+
               "<br><br><i>Notes: <ul type=\"disc\">"+
               "    <li>Each contract record contains a school year."+
               "If the As Of date is July 31st or less, than the previous year will be searched, "+
               "otherwise the current year will be searched.</li>"+
               "    <li>Only Sub Location 1 is considered for subs when deciding location.</li>"+
               "  <li>Sub Location 5 will be used to store extra obj/func codes for subs.</li>"+
               "</ul><li>For subs, only first school in Sub Location 1 is considered</li>"+
               "<li>Total column includes 'Unknown' ethnicities.</li>"+
               "<br></body></html>";

    redBox = new RedBoxWindow( this, s, RedBoxWindow.CLOSE_STYLE);
    redBox.setLocation( 200, 0 );
    redBox.show();
  }

  /**
   * Returns null for any code not in raceHash. process2() handles that null by treating the race
   * as "?".
   */
  private String fixRace( String race ) {
    return ( String ) this.raceHash.get( race );
  }

String login="";
/**
 * Set only in security mode. When non-null, process2() limits the sites counted to the user's
 * school.
 */
private secadd thisadd;
private boolean hasKP;
/**
 * The current person's record number, bound as pesitpos.ref.
 */
private int recnum;
PCLDataLink dlink = null;
/**
 * The district code, without its name. It is written by checkSecurity(), Setup and process2()'s
 * start-date loop.
 */
String  district;
String school;
/**
 * The As Of date in MM-dd-yyyy form, set by Setup.
 */
String asOf;
miscPreferences myPreferences;
public static final String VERSION = "09.02.13";
public static final int HEIGHT = 570;
public static final int WIDTH = 800;
private DefaultTableModel model;
private HideColumnTable table;
private JButton setupButton;
private JButton printButton;
private JButton exitButton;
private JButton hideButton;
  Vector HEAD;
private GroupableTableHeader tableHeader;
/**
 * While true, the record loop keeps running. dispose() and a failed function-code check in
 * filter() set it to false.
 */
boolean continueProcessing;
private TreeMap all;
private TreeMap allDemo;
RedBoxWindow redBox;
  /**
   * Label of the hired-after row. table_mouseReleased() compares against the same text to use the
   * OUT key.
   */
  public static final String ACTIVE_BUT = "Active but hired after As Of";
  /**
   * Column indexes: group g, from 0 for white through 6 for totals, has M at 4g+1, F at 4g+2, ? at
   * 4g+3 and SUM at 4g+4. For example, BF is 6.
   */
  public static final int WM = 1;
  public static final int WF = 2;
  public static final int WT = 4;
  public static final int WU = 3;
  public static final int BM = 5;
  public static final int BF = 6;
  public static final int BU = 7;
  public static final int BT = 8;
  public static final int HM = 9;
  public static final int HF = 10;
  public static final int HT = 12;
  public static final int HU = 11;
  public static final int AM = 13;
  public static final int AF = 14;
  public static final int AT = 16;
  public static final int AU = 15;
  public static final int IM = 17;
  public static final int IF = 18;
  public static final int IT = 20;
  public static final int IU = 19;
  public static final int UM = 21;
  public static final int UF = 22;
  public static final int UU = 23;
  public static final int UT = 24; // Unknowns have their own sub total as well...
  public static final int TM = 25;
  public static final int TF = 26;
  public static final int TU = 27;
  public static final int TT = 28;
  String schoolyr;
  private HashMap dateMap;
  private ObjectFunctionPanel objFuncPanel;
  private Setup setup;
  /**
   * Substitute people whose site's school matches their first sub location. It is reset at the
   * start of each process2() run and filled by filter().
   */
  private Vector contradictingSubSite;
  private HashMap raceHash;
  /**
   * Created by Setup. process2() takes the district code from its selected item.
   */
  JComboBox  districtCombo;
}
