package pams.disc;
import PamsCoreLib.misc.isInCodeStore;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import pams.misc.PAMSButton;
import pams.misc.manualReader;
import pams.misc.showDialog;
import pams.sped.miscIsJsped;
import pams.stumaster.stPrintDetailB;
import pams.ui.UIButton;

/**
 * Frequency report frame that shows discipline referral counts in a table, with drill-down dialogs
 * for clicked cells and a breakdown of referrals by race.
 */
public class difreq extends JFrame {

  isInCodeStore inSpec;

  /**
   * Last cell opened in a detail dialog. Clicking the same cell again resets these to 0 instead of
   * reopening it, so every other click on one cell does nothing.
   */
  private int pastRow = 0;
  private int pastColu = 0;

  /**
   * Student filters used by detailList2. With neither noneB nor spedB set, every row is counted.
   * jspedB decides whether the mijTest lookup or the inSpec code store sets the sped status.
   */
  private boolean jspedB = false;
  private boolean spedB = false;
  private boolean noneB = false;

  /**
   * Set from the mijTest lookup for the current row only. It is overwritten on each record that
   * takes a jsped branch.
   */
  private boolean jspedCode = false;

  private JPanel myButtonPanel, myProgNamePanel, myTablePanel, myDetailPanel;

  private Vector myDetHeadersV, myTblHeadersV;

  private JScrollPane myTblScroll;
  private JTable myTable, myDetail;

  private discUtil du;
  private Color panelbg, greenColor, yellowColor, pinkColor;

  private int screenHeight, screenWidth;

  // dialogs
  private JDialog setupDial1, setupDial2, processDialog;

  // display to keep user apprised of process status
  private JLabel processLabel;
  private JPanel processPanel, processPanel2;
  private JProgressBar pbar;

  // catch-all dialog for errors
  private showDialog myDialog;

  // determines if the incidents or the actions are selected as the row headers
  private boolean inFlag, acFlag, tiFlag, loFlag, moFlag, dayFlag, dowFlag;
  private boolean stFlag, busFlag, bPopup;

  private miscIsJsped mijTest;

  private manualReader manualLoader;

  // this counts the referrals per row broken down by race
  private Vector detailList2(ResultSet stusRS) {
    // Referral numbers already counted. A referral can appear on more than one result row, and
    // only its first row adds to the counts.
    HashMap <Object, Object>recnums = new HashMap<>();

    Vector <Object>  returnV = new Vector<>( 1, 1 );
    // Both lists are cleaned the same way before use. Their sizes set the number of count slots
    // and the number of rows output.
    Vector <String> deptsV = du.cleanVector( getIncidentCodes(), true, true );
    Vector actV = du.cleanVector( manualLoader.getVector( busFlag ? "bus_admin_actions" : "admin_actions" ), true, true );
    try {
      // A null result set gives an empty vector, not an exception.
      if ( stusRS == null )
        return returnV;
      try {
        // first() throws on a forward-only or closed result set. That case is logged and returns
        // an empty vector before any dialog is shown.
        stusRS.first();
      } catch ( Exception convertFirstEx ) {
        System.out.println( "Error 38: in 'listList2', exception convertFirstEx is:  " + convertFirstEx );
        return returnV;
      }

      if ( stusRS.first() ) {
 
        // There is one count slot per incident code, or one per admin action when acFlag is set.
        // Slot 0 doubles as the bucket for codes that fit no slot.
        int key = deptsV.size();
        if ( acFlag )
            key = actV.size();

        int[] whiteCounts = new int[key];
        int[] blackCounts = new int[key];
        int[] otherCounts = new int[key];

        // show the processing message dialog
        showProcessingMsg();
 
        // set the progress bar max and min values
        stusRS.last();
        int rows = stusRS.getRow();
        pbar.setMaximum( rows );

        int procCounter = 1;

        stusRS.first();

	    do {

            // set the current count in the progress bar
            processLabel.setText( " Processing record " + procCounter + " of " + rows );
            processPanel2.repaint();
            pbar.setValue( procCounter );
            // The panel is painted at once rather than through a queued repaint, so the count
            // updates while the loop keeps running.
            processPanel.paint( processPanel.getGraphics() );
            pbar.setStringPainted( true );

            procCounter++;

            String ethnic, icode, act, sidno;
            ethnic =  du.noNull( stusRS.getString( "stethnic" ) );
            icode  =  du.noNull( stusRS.getString( "diicode1" ) );
            // A blank code becomes "0" so parseInt below does not throw. Code 0 then falls into
            // the slot-0 bucket.
            if ( icode.equals( "" ) )
                icode = "0";
            act    =  du.noNull( stusRS.getString( "diadact1" ) );
            if ( act.equals( "" ) )
                act = "0";
            sidno =  du.noNull( stusRS.getString( "stsidno" ) );

            boolean ADD = false;
            boolean spedF = false;
           
            // Sped filtering. With no filter the row is added. With jspedB set, noneB keeps
            // non-sped students and spedB keeps sped ones, as judged by mijTest. Otherwise the
            // inSpec code store sets spedF, and the two checks after this block apply it.
            if ( !noneB && !spedB )
                ADD = true;
            else if ( jspedB && noneB ) {
                jspedCode = mijTest.isSpedStudent( sidno );
                if ( !jspedCode )
                    ADD = true;
            } else if ( jspedB && spedB ) {
                jspedCode = mijTest.isSpedStudent( sidno );
                if ( jspedCode )
                    ADD = true;
            } else if ( inSpec.isInCodeStore( sidno ) )
                    spedF = true;
    
            if ( noneB && !jspedB && !spedF )
                ADD = true;
            if ( spedB && !jspedB && spedF )
                ADD = true;

            // A non-numeric code throws here. The outer catch then shows the error dialog, and the
            // vector returned is still empty because rows are only appended after the loop.
            int inc = Integer.parseInt( icode );
            int actNum = Integer.parseInt( act );
            if ( ADD ) {
                String recnum = du.noNull( stusRS.getString( "direcnum" ) );
                // count each referral only once
                if ( !recnums.containsValue( recnum ) ) {
                    recnums.put( recnum, recnum );
                    if ( acFlag ) {
                        // Codes from 1 to size-1 of the action list get their own slot. 0,
                        // negatives and larger codes are counted in slot 0.
                        if ( inc > 0 && inc < actV.size() ) {
                            // Ethnic code "0" counts as white and "1" as black. Any other value,
                            // including blank, counts as other.
                            if ( ethnic.equals( "0" ) )
                                whiteCounts[inc]++;
                            else if ( ethnic.equals( "1" ) )
                                blackCounts[inc]++;
                            else
                                otherCounts[inc]++;
                        } else {
                            if ( ethnic.equals( "0" ) )
                                whiteCounts[0]++;
                            else if ( ethnic.equals( "1" ) )
                                blackCounts[0]++;
                            else
                                otherCounts[0]++;
                        }
                    } else if ( stFlag ) {
                        // Code 99 is moved to the last slot. With 12 incident codes, 99 becomes 12
                        // and is stored at index 11 by the inc - 1 below.
                        if ( inc == 99 )
                            inc = deptsV.size();
                        if ( actNum >= 0 && actNum < deptsV.size() ) {
                            if ( ethnic.equals( "0" ) )
                                whiteCounts[inc - 1]++;
                            else if ( ethnic.equals( "1" ) )
                                blackCounts[inc - 1]++;
                            else
                                otherCounts[inc - 1]++;
                        } else {
                            if ( ethnic.equals( "0" ) )
                                whiteCounts[0]++;
                            else if ( ethnic.equals( "1" ) )
                                blackCounts[0]++;
                            else
                                otherCounts[0]++;
                        }
                    } else {
                        System.out.println( "BOMB 6b " + inc + " , " + ethnic + " , " + actNum );
                        // The action number picks the slot in this branch. Values outside 1 to
                        // size-1 of the incident list go to slot 0.
                        if ( actNum > 0 && actNum < deptsV.size() ) {
                            if ( ethnic.equals( "0" ) )
                                whiteCounts[actNum]++;
                            else if ( ethnic.equals( "1" ) )
                                blackCounts[actNum]++;
                            else
                                otherCounts[actNum]++;
                        } else {
                            if ( ethnic.equals( "0" ) )
                                whiteCounts[0]++;
                            else if ( ethnic.equals( "1" ) )
                                blackCounts[0]++;
                            else
                                otherCounts[0]++;
                        }
                    }
                }
            }

        } while ( stusRS.next() );

        // close the processing msg dialog
        processDialog.dispose();
 
        Vector colsV = new Vector<>( 1, 1 );

        // The breakdown table built for the popup (bPopup true) and for the action view takes the
        // else branch, which labels rows from the incident list.
        if ( !acFlag && !bPopup ) {
            for ( int i = 0; i < deptsV.size(); i++ ) {
                colsV = new Vector<>( 1, 1 );
                colsV.addElement( actV.elementAt( i ) );
                // A zero count is shown as an empty cell rather than "0".
                if ( whiteCounts[i] == 0 )
                    colsV.addElement( "" );
                else
                    colsV.addElement( String.valueOf( whiteCounts[i] ) );
                if ( blackCounts[i] == 0 )
                    colsV.addElement( "" );
                else
                    colsV.addElement( String.valueOf( blackCounts[i] ) );
                if ( otherCounts[i] == 0 )
                    colsV.addElement( "" );
                else
                    colsV.addElement( String.valueOf( otherCounts[i] ) );
                returnV.addElement( colsV );
            }
        } else {
            // The number of output rows follows the staff view or the action list size, matching
            // how the count arrays were indexed.
            int size = 0;
            if ( stFlag )
                size = deptsV.size();
            else
                size = actV.size();
            for ( int i = 0; i < size; i++ ) {
                colsV = new Vector<>( 1, 1 );
                colsV.addElement( deptsV.elementAt( i ) );
                if ( whiteCounts[i] == 0 )
                    colsV.addElement( "" );
                else
                    colsV.addElement( String.valueOf( whiteCounts[i] ) );
                if ( blackCounts[i] == 0 )
                    colsV.addElement( "" );
                else
                    colsV.addElement( String.valueOf( blackCounts[i] ) );
                if ( otherCounts[i] == 0 )
                    colsV.addElement( "" );
                else
                    colsV.addElement( String.valueOf( otherCounts[i] ) );
                returnV.addElement( colsV );
            }
        }
 
        // A final "Other" row repeats the slot-0 totals, so slot 0 also appears once as a normal
        // row above.
        colsV = new Vector<>( 1, 1 );
        colsV.addElement( "Other" );
        if ( whiteCounts[0] == 0 )
            colsV.addElement( "" );
        else
            colsV.addElement( String.valueOf( whiteCounts[0] ) );
        if ( blackCounts[0] == 0 )
            colsV.addElement( "" );
        else
            colsV.addElement( String.valueOf( blackCounts[0] ) );
        if ( otherCounts[0] == 0 )
            colsV.addElement( "" );
        else
            colsV.addElement( String.valueOf( otherCounts[0] ) );
        returnV.addElement( colsV );
      }

        return returnV;
    } catch ( Exception convertRSEx ) {
        System.out.println( "Error 39: in 'specialList', exception convertRSEx is:  " + convertRSEx );
        convertRSEx.printStackTrace();
        myDialog = new showDialog( this.getContentPane(), "Unable to convert list information. 3Error: " + convertRSEx, true );
    }
    return returnV;
  }

  // this will show the detailed dialog tab
  private void detailTab( ResultSet temp, int row, int colu ) throws IOException {

    // open detail dialog
    try {

        // A second click on the same cell only clears the stored position, and the next click on
        // it opens the dialog again.
        if ( row == pastRow && colu == pastColu ) {
            pastRow = 0;
            pastColu = 0;
        } else {

            // The detail list is built before the position is stored. If it throws, the catch runs
            // and the old position is kept.
            Vector codes = detailList( temp, colu );

            pastRow = row;
            pastColu = colu;

            // The subtitle comes from column 1, the description column of the clicked row.
            String subtitle = myTable.getValueAt( row, 1 ).toString();
         
            // The dialog is modal, so setVisible at the end blocks until it is closed.
            setupDial1 = new JDialog ((JFrame)this, "Detail Report", true);
            setupDial1.setBackground ( panelbg  );
            Container tempCon = setupDial1.getContentPane();
            tempCon.setBackground(panelbg);
            tempCon.setLayout (new BorderLayout ());
            setupDial1.setBackground( panelbg  );

            // The same detail panel is reused by every detail dialog, so its old table is removed
            // before the new one is built.
            myDetailPanel.removeAll();
            createDetailTable( codes, colu );
            myDetailPanel.setBackground( panelbg );

            JPanel southPanel   = new JPanel();
            tempCon.add ( myDetailPanel, BorderLayout.CENTER);
            UIButton okay       = new UIButton ("Close", "Close window", greenColor, pinkColor);
            okay.addActionListener (new ActionListener() {
                public void actionPerformed (ActionEvent event) {
                    setupDial1.dispose();
                }
            });

            UIButton print = new UIButton( "Print", "Print window", greenColor, pinkColor );
            print.addActionListener( new ActionListener() {
                 public void actionPerformed( ActionEvent event ) {
                     String ref = "Referral";
                     // Column 3 is "# Stu" in the main headers, so that column prints as a student
                     // count and every other column as a referral count.
                     if ( colu == 3 )
                         ref = "Student";
                     String nameL = "Discipline " + ref + " Count by Primary Action Taken";
                     // The title follows the first view flag that is set, in this order. With no
                     // flag set, the action-taken title above is kept.
                     if ( acFlag )
                         nameL = "Discipline " + ref + " Count by Primary Action Taken";
                     else if ( inFlag )
                         nameL = "Discipline " + ref + " Count by Primary Incident Code";
                     else if ( tiFlag )
                         nameL = "Discipline " + ref + " Count by Hour";
                     else if ( loFlag )
                         nameL = "Discipline " + ref + " Count by Location";
                     else if ( moFlag )
                         nameL = "Discipline " + ref + " Count by Month";
                     else if ( dayFlag )
                         nameL = "Discipline " + ref + " Count by Day per Month";
                     else if ( dowFlag )
                         nameL = "Discipline " + ref + " Count by Day of Week Per Month";
                     else if ( stFlag )
                         nameL = "Discipline " + ref + " Count by Staff";
                     new stPrintDetailB( myDetail, myDetHeadersV, getSite(), nameL, subtitle );
                 }
            });

            okay.setBackground(panelbg);
            print.setBackground(panelbg);
            southPanel.add     (okay);
            southPanel.add     (print);
            tempCon.add        (southPanel, BorderLayout.SOUTH);
            JLabel blankLabel  = new JLabel("     ");
            blankLabel.setBackground(panelbg);
            tempCon.setBackground(panelbg);
            southPanel.setBackground(panelbg);
            setupDial1.setBounds (170,20,630,300);
            setupDial1.setVisible   (true);
        }
    } catch ( Exception setupEx ) {
        System.out.println( "in 'detailCode', exception setupEx is:  " + setupEx  );
        System.out.println( "Unable to show the skip code dialog screen"  );
        myDialog = new showDialog( this.getContentPane(), "Unable to show the detail code screen. \n 23Error: " + setupEx, true  );
    }
  }

  // this will show the detailed dialog tab
  private void detailTab2( ResultSet temp, int row, int colu ) throws IOException {

    // open detail dialog
    try {

        if ( row == pastRow && colu == pastColu ) {
            pastRow = 0;
            pastColu = 0;
        } else {


            // bPopup is set only while the race breakdown is built, so detailList2 labels rows
            // from the incident list. It is cleared right after so other callers get the normal
            // layout.
            bPopup = true;
            Vector codes = detailList2( temp );
            bPopup = false;

            pastRow = row;
            pastColu = colu;

            setupDial1 = new JDialog ((JFrame)this, "Detail Report", true);
            setupDial1.setBackground ( panelbg  );
            Container tempCon = setupDial1.getContentPane();
            tempCon.setBackground(panelbg);
            tempCon.setLayout (new BorderLayout ());
            setupDial1.setBackground( panelbg  );

            myDetailPanel.removeAll();
            createDetailTable2( codes );
            myDetailPanel.setBackground( panelbg );

            JPanel southPanel   = new JPanel();
            tempCon.add ( myDetailPanel, BorderLayout.CENTER);
            PAMSButton       okay       = new PAMSButton ("  Close  ", "Close window", greenColor, pinkColor);
            okay.addActionListener (new ActionListener() {
                public void actionPerformed (ActionEvent event) {
                    setupDial1.dispose();
                }
            });

            PAMSButton print = new PAMSButton( "  Print  ", "Print window", greenColor, pinkColor );
            print.addActionListener( new ActionListener() {
                 public void actionPerformed( ActionEvent event ) {
                     String ref = "Referral";
                     if ( colu == 3 )
                         ref = "Student";
                     // The subtitle is read when Print is pressed, so it reflects the table
                     // contents at that moment.
                     String subtitle = myTable.getValueAt( row, 1 ).toString();
                     String nameL = "Discipline " + ref + " Count by Primary Action Taken";
                     if ( acFlag )
                         nameL = "Discipline " + ref + " Count by Primary Action Taken";
                     else if ( inFlag )
                         nameL = "Discipline " + ref + " Count by Primary Incident Code";
                     else if ( tiFlag )
                         nameL = "Discipline " + ref + " Count by Hour";
                     else if ( loFlag )
                         nameL = "Discipline " + ref + " Count by Location";
                     else if ( moFlag )
                         nameL = "Discipline " + ref + " Count by Month";
                     else if ( dayFlag )
                         nameL = "Discipline " + ref + " Count by Day Per Month";
                     else if ( dowFlag )
                         nameL = "Discipline " + ref + " Count by Day of Week Per Month";
                     else if ( stFlag )
                         nameL = "Discipline " + ref + " Count by Staff";
                     new stPrintDetailB( myDetail, myDetHeadersV, getSite(), nameL, subtitle );
                 }
            });

            southPanel.add     (okay);
            southPanel.add     (print);
            tempCon.add        (southPanel, BorderLayout.SOUTH);
            JLabel blankLabel  = new JLabel("     ");
            blankLabel.setBackground(panelbg);
            tempCon.setBackground(panelbg);
            southPanel.setBackground(panelbg);
            // The dialog takes a third of du's width and height, with a floor of 266 by 200. For
            // example, 1920 wide gives 640, while 600 wide gives 200 and is raised to 266.
            int nWidth = du.getWidth() / 3;
            int nWidthMin = 266;
            nWidth = ( nWidth < nWidthMin ? nWidthMin : nWidth );

            int nHeight = du.getHeight() / 3;
            int nHeightMin = 200;
            nHeight = ( nHeight < nHeightMin ? nHeightMin : nHeight );
            setupDial1.setBounds (120,20,
                    nWidth,
                    nHeight);
            setupDial1.setVisible   (true);
        }
    } catch ( Exception setupEx ) {
        System.out.println( "in 'detailCode', exception setupEx is:  " + setupEx  );
        System.out.println( "Unable to show the skip code dialog screen"  );
        myDialog = new showDialog( this.getContentPane(), "Unable to show the detail code screen. \n 23Error: " + setupEx, true  );
    }
  }

  // this will open the instructions dialog
  private void instruction () throws IOException {
    try {
        // This dialog is not modal, so setup() below runs while the instructions stay on screen.
        setupDial2 = new JDialog ((JFrame)this, "FAQ Box", false);
        setupDial2.setBackground ( Color.red  );
        Container tempCon = setupDial2.getContentPane();
        tempCon.setBackground(Color.red);
        setupDial2.setBackground( panelbg  );

        JPanel panel9 = new JPanel();
        panel9.setBackground( Color.red );
        // Eight rows, one for each instruction label added below.
        panel9.setLayout(new GridLayout( 8, 1  ));

        JLabel rules = new JLabel(" THIS PROGRAM ALLOWS YOU TO VIEW REFERRAL COUNTS, ");
        JLabel rules1 = new JLabel(" STUDENT COUNTS, FREQUENCY Percentage, STUDENT ");
        JLabel rules2 = new JLabel(" BODY Percentage BROKEN DOWN BY INCIDENT, ACTION, ");
        JLabel rules3 = new JLabel(" LOCATION, TIME OR MONTH.");
        JLabel rules4 = new JLabel(" IF YOU CLICK ON THE DESCRIPTION COLUMN IT WILL BREAK");
        JLabel rules5 = new JLabel(" DOWN THE INDIVIDUAL DESCRIPTION BY RACE.");
        JLabel rules6 = new JLabel(" IF YOU CLICK ON REFERRAL OR ON THE STUDENT COLUMN");
        JLabel rules7 = new JLabel(" IT WILL GIVE YOU A LIST OF STUDENTS");

        rules.setForeground( yellowColor );
        rules1.setForeground( yellowColor );
        rules2.setForeground( yellowColor );
        rules3.setForeground( yellowColor );
        rules4.setForeground( yellowColor );
        rules5.setForeground( yellowColor );
        rules6.setForeground( yellowColor );
        rules7.setForeground( yellowColor );

        panel9.add( rules );
        panel9.add( rules1 );
        panel9.add( rules2 );
        panel9.add( rules3 );
        panel9.add( rules4 );
        panel9.add( rules5 );
        panel9.add( rules6 );
        panel9.add( rules7 );

        tempCon.add( panel9, BorderLayout.CENTER );

        tempCon.setBackground( Color.red );
        setupDial2.setBounds( 15,150,350,260 );
        setupDial2.setVisible( true );

	    // Setup runs after the instructions are visible. If it throws, the catch reports the error
	    // as an instructions-screen failure.
	    setup();
    } catch ( Exception setupEx ) {
    	System.out.println( "in 'instructionDialog', exception setupEx is:  " + setupEx  );
        System.out.println( "Unable to show the setup dialog screen" );
        myDialog = new showDialog( this.getContentPane(), "Unable to show the instructions screen. \n 23Error: " + setupEx, true  );
    }
  }

  // set up the frame
  private void jbInit() throws Exception {
    // The frame is sized to the full screen before panels are added.
    screenHeight = (int)(java.awt.Toolkit.getDefaultToolkit().getScreenSize().getHeight());
    screenWidth  = (int)(java.awt.Toolkit.getDefaultToolkit().getScreenSize().getWidth());
    this.setSize( screenWidth,screenHeight);
    this.getContentPane().setBackground(panelbg);
    this.getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
    this.getContentPane().add(myTablePanel, BorderLayout.WEST);
    this.getContentPane().add(myButtonPanel, BorderLayout.SOUTH);

	// The column order matters. Detail dialogs read the description from index 1 and treat index 3
	// as the student column.
	String [] headers = {"Code", "Incident Description", "# Ref", "# Stu", "Avg", "% Stu"};
	for ( int i = 0; i < headers.length; i++ )
		myTblHeadersV.addElement ( headers[i] );
	
    setButtons();

    myTablePanel.setBackground        (panelbg);
    myTablePanel.setBorder            (new BevelBorder( 1  ));

    JLabel nameL = new JLabel( "Frequency Report", 10 );
    nameL.setForeground( Color.red );
    myProgNamePanel.add( nameL );
    myProgNamePanel.setBackground( yellowColor );
    myButtonPanel.setBorder( new BevelBorder( 0  ));
    String dateOut = getLDate ();
    String currentName = "TESTING";
    // The date is read a second time here, and this value is the one used in the title.
    dateOut = getLDate ();
    this.setTitle( "Frequency Report                   Site: " + currentName + "           Date: " + dateOut + "           Version:" + Version());
    myTablePanel.add   (myTblScroll, null);
    myTablePanel.setBackground(panelbg);
    myTblScroll.getViewport().add         (myTable, null);

    myDetailPanel.setLayout( new GridLayout( 1, 1 ) );

    // The frame is shown before the blank table is created and the instructions dialog opens on
    // top of it.
    this.setVisible(true);
    createBlankTable(0);
    instruction();

    this.addWindowListener (new java.awt.event.WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                 // Closing the window disposes only this frame. It does not exit the application.
                 dispose();
            }
    });
  }
}
