package pams.sched;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JWindow;
import javax.swing.Timer;
import pams.misc.DavTimer;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.MyFileReader;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.miscButton;
import pams.misc.showDialog;
import pams.misc.uGabProgress;

public class scFeederLeaveEntryCodes extends JFrame implements WindowListener, KeyListener
{
  Vector mystuseltblHeadersV = new Vector( 1, 1 );

  JTable selTable = new JTable();

  boolean trueStop = false;

  uGabProgress pBar;

  JWindow progressFrame = null;

  PAMSLabel runLabel1 =
      new PAMSLabel( "SCH:   DST:  YR:  GD.S:       ",
          9,
          "Current Scheduling: School, District, Year and Grade",
          true,
          false );

  PAMSLabel runLabel =
      new PAMSLabel( "ML:  SL:  ADJ:  SPED:  OVR:  STOP:  CORE:",
          9,
          "Current Settings: Master Loop Max, Student Loop Max, Grade Span, Core Only and Special Ed.",
          true,
          false );

  boolean stopThread = false;

  boolean pauseThread = false;

  DavTimer Timer;

  MyFileReader FileReader = new MyFileReader();

  showDialog myDialog;

  PAMSLabel titleLabelL = new PAMSLabel();

  JTextField ProcessT = new JTextField();

  int ProcessCount = 0;

  PAMSComboBox ExportYearC = new PAMSComboBox();

  PAMSComboBox ExportToYearC = new PAMSComboBox();

  PAMSComboBox ExportFromSchoolC = new PAMSComboBox();

  PAMSComboBox ExportGradeFromC = new PAMSComboBox();

  PAMSComboBox ExportGradeToC = new PAMSComboBox();

  JCheckBox MatchSIDCNo = new JCheckBox( "NO" );

  JCheckBox ClearBusNo = new JCheckBox( "NO" );

  public Color panelbg = new Color( 102, 153, 153 );

  String Command = "";

  boolean TableFound = false;

  Connection con;

  Connection con1;

  FileOutputStream initFile = null;

  DataOutputStream initStream = null;

  boolean iffirst = false;

  Timer timer;

  TrueThread OpThread = new TrueThread();

  int TrueErrorCount = 0;

  String titleStrS = "Inserting Student Records...Please Wait";

  boolean moving = false;

  String getdbase()
  {
    PreparedStatement ps = null;

    String dbasenameS = "pams";

    ResultSet CentralQuery = null;

    try
    {

      FileReader fr = null;

      BufferedReader br = null;

      String line = null;

      String tok1 = null;

      String tok2 = null;

      boolean comment = false;

      boolean readerrB = false; // true if there is an error reading the
                                // file

      try
      {
        // A missing file only sets readerrB, so the name stays "pams" and the dialog is shown
        // once.
        fr = new FileReader( "driver.info" );
      }
      catch ( FileNotFoundException e )
      {
        readerrB = true;

        dbasenameS = "pams";

        System.out.println( "File not found Exception " + e );

        System.out
            .println( "in scFeederLeaveEntryCodes.java, method 'getdbase()', unable to get dbase name, defaulting to 'pams'" );

        myDialog =
            new showDialog( getContentPane(),
                "Unable to get dbase name from driver,\ndefaulting to 'pams'",
                true );
      }

      if ( !readerrB )
      { // if no error reading driver.info

        br = new BufferedReader( fr );

        try
        {

          while ( ( line = br.readLine() ) != null )
          {
            line = line.trim();

            if ( line.equals( "" ) )
            {
              continue;
            }
            else if ( line.startsWith( "#" ) )
            {
              continue;
            }
            else if ( line.startsWith( "//" ) )
            {
              continue;
            }
            else if ( line.startsWith( "/*" ) )
            {
              comment = true;
              continue;
            }
            else if ( line.endsWith( "*/" ) )
            {
              comment = false;
              continue;
            }
            else if ( comment )
            {
              continue;
            }

            // Only the text between the first and second "=" is kept. For example, "dbname=a=b"
            // gives "a". "dbname=" yields just one token, so the value becomes null and falls back
            // to "pams" below.
            StringTokenizer st = new StringTokenizer( line, "=" );

            if ( !st.hasMoreTokens() )
            {
              continue;
            }

            // Keys are matched without regard to case; values keep their case. If dbname appears
            // more than once, the last one wins.
            tok1 = st.nextToken().trim().toLowerCase();

            if ( !st.hasMoreTokens() )
            {
              tok2 = null;
            }
            else
            {
              tok2 = st.nextToken().trim();
            }

            if ( tok1.equals( "dbname" ) )
            {
              dbasenameS = tok2;
            }
          } // end while ((line = br.readLine()) != null)
        }
        catch ( IOException e )
        {
          dbasenameS = "pams";

          System.out.println( "IO Exception: " + e );

          System.out
              .println( "in scFeederLeaveEntryCodes.java, method 'getdbase()', unable to get dbase name, defaulting to 'pams'" );

          myDialog =
              new showDialog( getContentPane(),
                  "Unable to get dbase name from driver,\ndefaulting to 'pams'",
                  true );
        }
      } // end "if" no error reading driver.info
    }
    catch ( Exception getdbasenameex )
    {
      dbasenameS = "pams";

      System.out.println( "exception getdbasenameex is:  " + getdbasenameex );

      myDialog =
          new showDialog( getContentPane(),
              "Unable to get dbase name from driver,\ndefaulting to 'pams'",
              true );
    }

    // A null value comes from a dbname line with no value. The result is always non-null and
    // trimmed.
    if ( dbasenameS == null )
    {
      dbasenameS = "pams";
    }

    dbasenameS = dbasenameS.trim();

    return dbasenameS;
  }

  public void windowDeactivated( WindowEvent we )
  {

  }

  public void windowActivated( WindowEvent we )
  {

  }

  public void windowClosing( WindowEvent we )
  {
    // Both timers are stopped before trueStop is set and the connections are closed. Each step has
    // its own catch, so a missing timer or connection does not skip the later steps.
    try
    {
      Timer.stoprun();
    }
    catch ( Exception exc )
    {}

    try
    {
      timer.stop();
    }
    catch ( Exception stoptimer )
    {}

    timer = null;

    trueStop = true;

    try
    {
      // save the current selections
      initFile = new FileOutputStream( "txt/scFeederLeaveEntryCodes" );

      initStream = new DataOutputStream( initFile );

      // The selections are saved as UTF-16 characters (writeChars), joined by "*", in a fixed
      // order: year, to-year, school, 777, grade from, grade to, "PSC", "true", match flag, clear
      // flag. Whatever reads this file splits on "*" by position, so any change to the order or
      // count of fields changes the meaning of every later field.
      initStream.writeChars( ExportYearC.getSelectedItem().toString() );

      initStream.writeChars( "*" +
          ExportToYearC.getSelectedItem().toString() );

      initStream.writeChars( "*" +
          ExportFromSchoolC.getSelectedItem().toString() );

      initStream.writeChars( "*" + 777 );

      initStream.writeChars( "*" +
          ExportGradeFromC.getSelectedItem().toString() );

      initStream.writeChars( "*" +
          ExportGradeToC.getSelectedItem().toString() );

      initStream.writeChars( "*" + "PSC" );

      initStream.writeChars( "*" + new Boolean( true ).toString() );

      initStream.writeChars( "*" + MatchSIDCNo.isSelected() );

      initStream.writeChars( "*" + ClearBusNo.isSelected() );

      initStream.close();

    }
    catch ( Exception exc )
    {

    }

    try
    {
      con.close();

      con1.close();
    }
    catch ( Exception exc )
    {}
  }

  public void windowDeiconified( WindowEvent we )
  {

  }

  public void windowIconified( WindowEvent we )
  {

  }

  public void windowClosed( WindowEvent we )
  {

  }

  public void windowOpened( WindowEvent we )
  {

  }

  private void doDeleter()
  {

  }

  private void doNexter()
  {

  }

  private void doSaver()
  {

  }

  private void doPrinter()
  {

  }

  private void doPreviouser()
  {

  }

  private void doClearer()
  {

  }

  public void keyReleased( KeyEvent ke )
  {

    int key = ke.getKeyCode();

    // Ctrl shortcuts work in two stages. Releasing Control arms Command, and the next key release
    // inside this block acts on it. Command is not cleared after an action, so later keys still
    // act until Control alone is released again.
    if ( Command.equals( "Control Command" ) )
    {
      if ( key == KeyEvent.VK_CONTROL )
      {
        Command = "";
      }

      if ( key == KeyEvent.VK_Q )
      {
        dispose();
      }

      else if ( key == KeyEvent.VK_6 )
      {
        UndoCopy();
      }

      if ( key == KeyEvent.VK_H )
      {
        doHelpDialog();
      }

      else if ( key == KeyEvent.VK_P )
      {
        BuildHeader();
      }

      else if ( key == KeyEvent.VK_Z )
      {

      }

      else if ( key == KeyEvent.VK_G )
      {
        Integer ProcInt = null;

        iffirst = true;

        // The label refreshes every 700 ms while the copy thread runs. A fresh TrueThread is
        // needed each time, because a Thread can only be started once.
        timer = new Timer( 700, new TimerListener() );

        timer.start();

        try
        {
          OpThread = new TrueThread();

          OpThread.start();
        }
        catch ( Exception exc )
        {}

      }
    } // end if command is "control command"

    // This runs after the block above. Releasing Control therefore always leaves Command armed,
    // even when the block has just cleared it.
    if ( key == ke.VK_CONTROL )
    {
      Command = "Control Command";
    }
  }

  public void keyPressed( KeyEvent ke )
  {

  }

  public void keyTyped( KeyEvent ke )
  {

  }

  class DialogHandler extends WindowAdapter implements ActionListener
  {

    public void windowClosing( WindowEvent e )
    {
      show();
    }

    public void actionPerformed( ActionEvent e )
    {
      show();
    }
  }

  class TimerListener implements ActionListener
  {

    public void actionPerformed( ActionEvent evt )
    {

      // Label text priority: moving, then iffirst, then TableFound, then blank.
      if ( !moving )
      {
        if ( iffirst )
        {
          titleLabelL.setText( "Now Picking Up Feeder Students " +
              ProcessCount );
        }
        else if ( TableFound )
        {
          titleLabelL.setText( "Generating Student List..Please wait" );
        }
        else
        {
          titleLabelL.setText( "" );
        }
      }
      else
      {
        titleLabelL.setText( titleStrS );
      }

      titleLabelL.repaint();

      titleLabelL.revalidate();

      Integer ProcInt = null;

      int ToDeliverCount = ProcessCount;

      ProcInt = new Integer( ToDeliverCount );

      ProcessT.setText( ProcInt.toString().trim() );

      // This message replaces the one above only when TrueErrorCount is greater than ProcessCount.
      // For example, 5 processed with 6 errors shows the completion text.
      if ( ( ProcessCount - TrueErrorCount ) < 0 )
      {
        titleLabelL.setText( "Completed Delivering Feeder Students: " +
            TrueErrorCount );

        titleLabelL.repaint();

        titleLabelL.revalidate();
      }
    }
  }

  public class TrueThread extends Thread
  {

    public void run()
    {
      CopyTable();
      if ( TableFound )
      {
        titleLabelL.setText( "Completed Delivering Feeder Students: "
            + TrueErrorCount );
      }
      else
      {
        titleLabelL.setText( "" );
      }

      titleLabelL.repaint();

      titleLabelL.revalidate();

      // The finished thread replaces itself with a new, unstarted instance. This lets the next
      // Ctrl+G find an OpThread that can be started.
      OpThread = new TrueThread();
    }
  }

  /**
   * show Progress bar
   */
  private void showProgress()
  {
    pBar = new uGabProgress( 3 );

    // The window is owned by this frame and placed at fixed screen coordinates.
    progressFrame = new JWindow( this );

    progressFrame.setBounds( 5, 485, 790, 25 );

    JPanel southPanel = new JPanel( new FlowLayout( FlowLayout.CENTER ) );

    JLabel blankLabel2 = new JLabel( "     " );
    JLabel blankLabel3 = new JLabel( "     " );

    blankLabel2.setBackground( panelbg );
    blankLabel3.setBackground( panelbg );

    blankLabel2.setForeground( panelbg );
    blankLabel3.setForeground( panelbg );

    miscButton cancelPassB =
        new miscButton( " CANCEL PASS ",
            "Terminate This AutoScheduling Pass: Change Parameters" );

    miscButton pauseB =
        new miscButton( "PAUSE AUTO PASS",
            "This will Stop Scheduling Passes but if continued, will continue scheduling" );

    southPanel.setBackground( panelbg );

    southPanel.add( runLabel1 );

    southPanel.add( pauseB );

    southPanel.add( blankLabel2 );

    southPanel.add( cancelPassB );

    southPanel.add( blankLabel3 );

    southPanel.add( runLabel );

    cancelPassB.addActionListener( new ActionListener()
    {

      public void actionPerformed( ActionEvent ae )
      {
        // Cancel sets both flags and removes the progress window. Pause sets only pauseThread and
        // keeps the window.
        stopThread = true;
        pauseThread = true;
        progressFrame.dispose();

      }
    } );

    Container pBarCon = progressFrame.getContentPane();

    pBarCon.setLayout( new GridLayout( 1, 1 ) );

    pBarCon.setBackground( panelbg );

    pBarCon.add( pBar );

    pBarCon.setVisible( true );

    pauseB.addActionListener( new ActionListener()
    {

      public void actionPerformed( ActionEvent ae )
      {

        pauseThread = true;

      } // end method actionPerformed
    } );

    pBar.setTypeColor( 2 );

    progressFrame.show();
  }

  // end showProgress

  void showDate( JTextField datetxt, Container inPane )
  {
    try
    {
      String curDateStr = datetxt.getText();

      // Bare digit input is split as MMDDYY or MMDDYYYY. For example, "010524" becomes "01/05/24"
      // and "01052024" becomes "01/05/2024". Other lengths are passed to GetADate unchanged.
      if ( curDateStr.length() == 6 )
      {

        String month = curDateStr.substring( 0, 2 );

        String day = curDateStr.substring( 2, 4 );

        String year = curDateStr.substring( 4, 6 );

        curDateStr = month +
            "/" + day + "/" + year;
      }

      if ( curDateStr.length() == 8 )
      {

        String month = curDateStr.substring( 0, 2 );

        String day = curDateStr.substring( 2, 4 );

        String year = curDateStr.substring( 4, 8 );

        curDateStr = month +
            "/" + day + "/" + year;
      }

      if ( curDateStr != null )
      {
        curDateStr = curDateStr.trim();
      }

      GetADate newDate = new GetADate( curDateStr );

      String newDateStr = newDate.UsersInputDate;

      // A null from GetADate becomes "", so FormatDate always receives a string.
      if ( newDateStr == null )
      {
        newDateStr = "";
      }

      FormatDate fd = new FormatDate( newDateStr );

      String formDateStr = fd.returnFormattedDate;

      // finDateStr is properly formatted .. not 1/2 a date
      String finDateStr = MiscFunctions.makeDate( formDateStr,
          "/",
          11,
          8,
          9 );

      boolean dateCheck = false;

      if ( dateCheck )
      {

        int setMonth = Integer.parseInt( finDateStr.substring( 0, 2 ) );

        int setDay = Integer.parseInt( finDateStr.substring( 3, 5 ) );

        int setYear = Integer.parseInt( finDateStr.substring( 6, 10 ) );

        Calendar today = new GregorianCalendar( setYear, setMonth, setDay );

        int day = today.get( Calendar.DAY_OF_WEEK );

        if ( ( day == 7 ) ||
            ( day == 1 ) )
        {

          JOptionPane.showMessageDialog( inPane, "The CHOSEN DAY FALLS ON A WEEKEND.", "CHECKING CALENDAR DAY", JOptionPane.INFORMATION_MESSAGE );

          return;
        }

        datetxt.setText( finDateStr );

      }
      else
      {
        // The formatted date always replaces the field's text. On an exception the field keeps its
        // old text and a dialog is shown.
        datetxt.setText( finDateStr );
      }

    }
    catch ( Exception showdateselscrnerr )
    {
      System.out
          .println( "in method 'showDate', exception showdateselscrnerr is:  " +
              showdateselscrnerr.toString() );

      showdateselscrnerr.printStackTrace();

      myDialog =
          new showDialog( inPane,
              "Problem showing the date selection screen.\n\nERROR:\n\n" +
                  showdateselscrnerr.toString(),
              true );
    }
  } // end showDate

  /**
   * Get the column's 0-based number from the header name in
   * 'selTable' (or 'mystuseltblHeadersV' if 'usetblmodelBool' is
   * false), returning -1 if 'headerS' is not in 'selTable' (or
   * 'mystuseltblHeadersV'), or the header is blank
   */
  int getStuSelColNumByHeadName( String headerS, boolean usetblmodelBool )
  {
    try
    {
      // Null and all-blank names both return -1, as does a name that is not found. Callers cannot
      // tell these cases apart.
      if ( headerS == null )
      {
        headerS = "";
      }

      headerS = headerS.trim();

      if ( headerS.equals( "" ) )
      {
        return -1;
      }

      try
      {

        if ( usetblmodelBool )
        { // if use table's header model

          if ( selTable.getModel().getColumnCount() > 0 )
          { // if table's header model has elements

            for ( int nextCol = 0; nextCol < selTable.getModel().getColumnCount(); nextCol++ )
            {
              String nextHeaderS =
                  selTable.getModel().getColumnName( nextCol );

              if ( nextHeaderS == null )
              {
                nextHeaderS = "";
              }

              nextHeaderS = nextHeaderS.trim();

              // Comparison is exact and case-sensitive after trimming both sides. The first
              // matching column wins.
              if ( nextHeaderS.equals( headerS ) )
              {
                return nextCol;
              }
            } // end for each column

            System.out
                .println( "No matching column was found in method 'getStuSelColNumByHeadName' of 'scFeederLeaveEntryCodes', returning -1:" );

            return -1;
          }
          else
          { // table's header model has no elements

            return -1;
          }
        } // end if use table's header model
        else
        { // use 'mystuseltblHeadersV'

          if ( mystuseltblHeadersV != null )
          {
            if ( mystuseltblHeadersV.size() > 0 )
            {

              for ( int nhI = 0; nhI < mystuseltblHeadersV.size(); nhI++ )
              {
                // A null element makes toString throw. The inner catch then logs it and returns
                // -1.
                String hS = mystuseltblHeadersV.elementAt( nhI ).toString();

                if ( hS == null )
                {
                  hS = "";
                }

                hS = hS.trim();

                if ( hS.equals( headerS ) )
                {
                  return nhI;
                }
              } // end for ( int nhI = 0; nhI < mystuseltblHeadersV.size();

            }
            else
            { // no elements in mystuseltblHeadersV

              return -1;
            }
          }
          else
          { // mystuseltblHeadersV is null

            return -1;
          }
        } // end use 'mystuseltblHeadersV'
      }
      catch ( Exception ee1 )
      {
        System.out
            .println( "Unable to process the HeaderTable in method 'getStuSelColNumByHeadName' of 'scFeederLeaveEntryCodes', returning -1:\n exception is: \n" +
                ee1 );

        return -1;
      }

      // This is reached when the vector has elements but none of them match.
      return -1;
    }
    catch ( Exception ee )
    {
      System.out
          .println( "Unable to get the column number in method 'getStuSelColNumByHeadName' of 'scFeederLeaveEntryCodes', returning -1:\n exception is: \n" +
              ee );

      return -1;
    }
  }
}
