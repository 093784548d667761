/*
 * Runs a Swing window that deletes duplicate grade-99 rows from the courses table, choosing which
 * copy to drop by whether a course comment marks it obsolete. The constructor checks the user's
 * permission (through secadd when master.pk is "Y"), opens a JDBC Statement, builds the form in
 * jbInit and shows a help box. The OK button then calls start(), which runs run() on a new thread.
 * run() asks for confirmation, blanks null comments, reads every course row sorted so that copies
 * of one local course and grade sit next to each other, and walks them once, comparing each row
 * with the previous one and issuing one delete per chosen row. The inner progress dialog tracks
 * the walk, and stop() and closeAll() take down the dialog and drop the references.
 */
package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.ToolTipManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.Functions;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * The frame is also the Runnable: start() hands this same object to a Thread, so run() reads the
 * checkbox states the user set on the form.
 */
public class scDelDup99GDCourses extends JFrame implements Runnable {
    /**
     * This is the application-wide shared ToolTipManager, so the delays set in jbInit change
     * tooltip timing in every window, not just this one.
     */
    ToolTipManager toolTipManager = ToolTipManager.sharedInstance();
    /**
     * When checked, rows whose comment holds an O are skipped entirely and the delete-type boxes
     * are disabled. It is not in objBG, so it is independent of the two delete-type boxes.
     */
    JCheckBox activeOnlyCB = new JCheckBox("Process Active Courses", false);
    showDialog myDialog;   //displays various messages on the screen
    JPanel activeonlyPanel = new JPanel(new GridLayout(1,1) );
    JPanel obspanelP = new JPanel(new GridLayout(2, 1) );
    JPanel topPanel = new JPanel(new GridLayout(1,1) );
    JPanel midPanel = new JPanel( new GridLayout(2,1 ) );
    JCheckBox obsyesCB = new JCheckBox("Del Obsolete Courses Only", true);
    JCheckBox obsnoCB = new JCheckBox("Del Any Duplicate Course", false);
    /**
     * Groups obsyesCB and obsnoCB so that selecting one clears the other. obsyesCB starts
     * selected, so one of the two is always set unless activeOnlyCB overrides them in run().
     */
    ButtonGroup objBG = new ButtonGroup();
    JPanel mainPanel = new JPanel( new BorderLayout() );

    JPanel mainbuttonPanel = new JPanel( new GridLayout(1,4) );
    Color yellow = new Color(250, 251, 206); //super light yellow
    Color ltBlueC = new Color(200, 250, 250);

    miscButton okB = new miscButton("OK");
    miscButton cancelB = new miscButton("CANCEL");
    miscButton helpB = new miscButton("HELP");
    miscButton termsB = new miscButton("TERMS");

    JFrame thisFrame;
    Color panelbg = new Color(102, 153, 153);

    Master master;
    /**
     * Filled only by LocalQuery1; run() keeps its own result set instead.
     */
    ResultSet CentralQuery;
    
    /**
     * Created in the constructor and used by run() for the course select. Each delete in run()
     * builds a fresh Statement from the connection instead.
     */
    Statement stmt;
    Thread myThread;
    /**
     * Created by run() after the row count is known. stop() hides and disposes it.
     */
    progress pBar;
    /**
     * Static, so it is shared by every instance. It is set to true once any window is built while
     * master.pk is "Y".
     */
    public static boolean hasKP = false;
    /**
     * Static access level, read by the OK button. It holds secadd's passType, or "RW" when no
     * check is needed. Because it is static, the most recently constructed window sets it for all
     * open windows.
     */
    public static String Permit = "";
        
    //constructor for master being passed in
    public scDelDup99GDCourses(Master m)
    {
        // Exceptions from the permission check, the statement setup or jbInit are only printed.
        // Construction then falls through to the help box below.
        try {
            master = m;

            // A pk of "Y" (any case) means permissions come from secadd for this maintenance item.
            // Otherwise the user gets full access.
            if (master.pk.equalsIgnoreCase("Y")) {
                hasKP = true;
                secadd thisAdd = new secadd(master, "Maintenance",
                                            "Delete duplicate courses for grade 99");
                Permit = thisAdd.passType;
                // Any passType other than exactly "RW" is treated as denied, including read-only
                // values and an empty string.
                if (!Permit.equals("RW")) {
                    //no read/write permission: show a warning and stop here
                    JDialog messWindow = new JDialog();
                    Container tempCon = messWindow.getContentPane();
                    tempCon.setLayout(new GridLayout(1, 1));

                    tempCon.setBackground(panelbg);
                    PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
                    tempCon.add(WarningMessage);

                    messWindow.addWindowListener(new WindowAdapter()
                    {
                        public void windowClosing(WindowEvent we)
                        {
                            closeAll();
                            thisFrame = null;
                            setVisible(false);
                            dispose();
                        }
                    }
                    );

                    messWindow.setBounds(150, 250, 500, 50);
                    messWindow.show();
                    // Returning here skips the help box, setVisible and the frame's close
                    // listener, so the frame is never shown. Closing the warning dialog disposes
                    // the frame.
                    return;
                }
            }
            else {
                Permit = "RW"; //has no kp license so can bypass all
            }
            
            try
            {
                // This statement later runs the course select in run(). On failure the frame is
                // disposed, but construction still goes on to jbInit and the help box.
                stmt = PAMSFrame.getConnection().createStatement();
            }
            catch(Exception stmtEx)
            {
                System.out.println("Exception stmtEx is:  " + stmtEx);
                System.out.println("unable to get a connection to create a 'statement'");
                
                myDialog = new showDialog(getContentPane(),
                        "Unable to create a connection 'statement' stmt" +
                        "\nUnable to continue", true);
                
                closeAll();
                thisFrame = null;
                setVisible(false);
                dispose();
            }
            
            jbInit();

        } catch (Exception e) {
            e.printStackTrace();
        }
        //show help instructions
        scUtility scu = new scUtility();
        try
        {
            // Help text is looked up under this bracketed key and shown in a 430 by 300 box before
            // the main frame appears. A failure here only shows a message.
            String msg = scu.readFile("[helpscDelDupCourses]");
            scu.showRedBox(this, msg, "Delete Duplicate Course Records  01/12/2004", 430, 300, true, true);
        } catch(Exception showseplaceredboxex)
        {
            System.out.println("exception showseplaceredboxex is:  " +
                               showseplaceredboxex);
            new showDialog(getContentPane(),
                           "Unable to show the 'red box' help screen."  , true);
        }
        
        try {
            scu = null;
        } catch (Exception closescu) {}
        setVisible( true );
        setSize( new Dimension( 400, 250 ) );
        setTitle( "Delete Duplicate 99 GD LVL Courses   Prog:  scDelDup99GDCourses.java    " + getVersion() );
        // thisFrame is assigned only at this point. The OK listener and run() use it as the parent
        // for dialogs, and the close paths set it back to null.
        thisFrame = this;
        // Closing the frame clears the field references through closeAll before it hides and
        // disposes the window.
        addWindowListener( new WindowAdapter() {
            public void windowClosing( WindowEvent we ) {
                closeAll();
                thisFrame.setVisible( false );
                thisFrame.dispose();
                thisFrame = null;
            }
        } );
    }
    
    /**
     * Builds the form: tooltip timing, the four button listeners, the active-only and delete-type
     * checkboxes, and a BorderLayout with a spacer at the top, the options in the middle and the
     * buttons at the bottom.
     */
    private void jbInit() throws Exception {
        toolTipManager.setInitialDelay( 1000 );  //delay for 1 second
        toolTipManager.setDismissDelay( 15000 );   //show for 15 seconds
        toolTipManager.setReshowDelay( 3000 );     //show for 3 seconds
        getContentPane().setBackground( panelbg );
        mainPanel.setBackground( panelbg );
        topPanel.setBackground( panelbg );
        midPanel.setBackground( panelbg );
        mainbuttonPanel.setBackground( panelbg );
        obspanelP.setBackground( panelbg );
        cancelB.addActionListener( new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancelB_actionPerformed(e);
            }
        } );
        okB.setToolTipText("Click to fix courses file");
        okB.addActionListener( new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
               //see if has permission to use
                
               if (Permit.equals("RW")) {
                   // Runs the deletion on a worker thread through start(), so the frame stays
                   // responsive while the progress bar updates.
                   start();
               } else {
                   // Without "RW" the click shows a refusal and closes this window.
                   myDialog = new showDialog(thisFrame.getContentPane(), "You are NOT authorized to delete courses\nContact your system administrator", true);
                   closeAll();
                   thisFrame = null;
                   setVisible(false);
                   dispose();
               }
            }

        } );
        helpB.setToolTipText( "Click to show help for this program" );
        helpB.addActionListener( new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    // A wait cursor is shown while the help screen is built, then reset. If
                    // construction throws, the wait cursor stays set.
                    setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    new ApplicationHelpScreen("helpscDelDupCourses");
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                } catch (Exception helpEx) {
                    myDialog = new showDialog(
                            thisFrame.getContentPane(),
                            "Unable to process the help system",
                            true);
                    System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  "
                                       +
                                       helpEx);
                    System.out.println("Unable to show the help program");
                } //end of try

            }
        } );
        termsB.setToolTipText( "Click to show JPAMS terms of use" );
        termsB.addActionListener( new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    new miscDoTerms();
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                } catch (Exception termsEx) {
                    myDialog = new showDialog(
                            thisFrame.getContentPane(),
                            "Unable to process the terms",
                            true);
                    System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "
                                       +
                                       termsEx);
                    System.out.println("Unable to run program 'miscDoTerms'");
                } //end of try

            }
        } );
        
        getContentPane().add( mainPanel, BorderLayout.CENTER );
        
        //main Buttons
        okB.setBounds( 59, 150, 100, 20 );
        mainbuttonPanel.add( okB );
        cancelB.setBounds( 175, 150, 100, 20 );
        mainbuttonPanel.add( cancelB );
        helpB.setBounds( 300, 150, 100, 20 );
        mainbuttonPanel.add( helpB );
        termsB.setBounds( 420, 150, 100, 20 );
        mainbuttonPanel.add( termsB );
        
        topPanel.add( new JLabel( "" ) );
        
        String activetipS =
      "<html><body>Process Active Courses ONLY - <br><br> Select to process active courses ONLY.<br><br>No obsolete courses will be processed.<br></body></html>";
        activeOnlyCB.setToolTipText( activetipS );
        activeOnlyCB.setBackground( panelbg );
        activeOnlyCB.setForeground( yellow );
        // The delete-type boxes are enabled only while active-only is off. In run(), active-only
        // mode takes the delete branch whatever either box says.
        activeOnlyCB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    if (activeOnlyCB.isSelected()) {
                        //delete type does not apply to active-only processing
                        obsyesCB.setEnabled(false);
                        obsnoCB.setEnabled(false);
                    } else {
                        obsyesCB.setEnabled(true);
                        obsnoCB.setEnabled(true);
                    }
                } catch (Exception resetactive) {
                    System.out.println("exception resetactive is:  " +
                                       resetactive);
                }
            }
        });
        
        obsyesCB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    // Choosing obsolete-only switches active-only off. Choosing "any duplicate"
                    // leaves activeOnlyCB as it is.
                    if (obsyesCB.isSelected()) {
                        activeOnlyCB.setSelected(false);
                    }
                } catch (Exception resetactive) {
                    System.out.println("exception resetactive is:  " +
                                       resetactive);
                }
            }
        });
        
        
        
        activeonlyPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
        activeonlyPanel.add(activeOnlyCB);
        activeonlyPanel.setBackground(panelbg);
        
        
        String obsyestipS = "<html><body>Delete Obsolete Courses ONLY - <br><br> Select to delete obsolete courses only." +
                            "<br>No active courses will be deleted, only" +
                            "<br>courses where the duplicate is obsolete." +
                            "<br><br>Select this option if you want to delete" +
                            "<br>duplicates, and one of them is obsolete." +
                            "<br></body></html>";
        obsyesCB.setToolTipText( obsyestipS );
        
        String obsnotipS =
      "<html><body>Delete Any Duplicate Course - <br><br> Select to delete any duplicate course" +
      "<br>found, whether it is obsolete or not." +
      "<br><br>Select this option if you do not care" +
      "<br>whether duplicate obsolete or active" +
      "<br>courses are deleted." +
      "<br></body></html>";
        obsnoCB.setToolTipText( obsnotipS );
        
        objBG.add( obsyesCB );
        objBG.add( obsnoCB );
        obsyesCB.setBackground( panelbg );
        obsyesCB.setForeground( yellow );
        obsnoCB.setBackground( panelbg );
        obsnoCB.setForeground( yellow );
        // The titled border labels the two mutually exclusive delete-type boxes, drawn in bold
        // 12-point Times.
        obspanelP.setBorder( new TitledBorder( null, "Delete Type:",
                                               TitledBorder.DEFAULT_JUSTIFICATION,
                                               TitledBorder.DEFAULT_POSITION,
                                               new Font( "Times", Font.BOLD, 12 ),
                                               ltBlueC ) );
        obspanelP.add( obsyesCB );

        obspanelP.add( obsnoCB );
        
        // topPanel holds only an empty label and acts as spacing above the options.
        mainPanel.add( topPanel, BorderLayout.NORTH );

        midPanel.add( activeonlyPanel );
        midPanel.add(obspanelP);
        
        mainPanel.add( midPanel, BorderLayout.CENTER );

        mainPanel.add( mainbuttonPanel, BorderLayout.SOUTH );

}
    
    /**
     * Runs the query on the shared stmt and stores the result in CentralQuery. On failure the
     * error and query are printed, and CentralQuery keeps whatever it held before.
     */
    void LocalQuery1( String Query ) {
        try {
            CentralQuery = stmt.executeQuery( Query ); //execute query
        } catch ( Exception ex ) {
            System.out.println("in 'LocalQuery1', exception ex is:  " + ex);
            System.out.println ("problem processing query 'Query':  " +
                                Query);
        }
    } //end if LocalQuery1
    
    /**
     * Cancel follows the same teardown as closing the window: clear the references, then hide and
     * dispose the frame.
     */
    void cancelB_actionPerformed( ActionEvent e ) {
        closeAll();
        thisFrame = null;
        setVisible(false);
        dispose();
    }
    
    //deletes duplicate grade 99 course records after confirmation
    public void run() {
        // Any exception not caught by an inner try ends up in the outer catch and shows a failure
        // dialog. Both the normal path and that catch reach stop() at the end.
        try {
            
           int spaceLocI = -1;
            String confMsg = "";
            //display a message to make sure that this person wants to delete the duplicates
            confMsg += "Are you sure you wish to delete the duplicate" +
                    "\ncourse master records ?";
            
            // The dialog offers OK and Cancel. JOptionPane.YES_OPTION and OK_OPTION share the
            // value 0, so only OK passes the test below; Cancel or closing the dialog returns
            // without deleting.
            int confI = JOptionPane.showConfirmDialog(thisFrame, confMsg,
                    "Delete Confirmation",
                    JOptionPane.OK_CANCEL_OPTION
                    );
            
            if(confI != JOptionPane.YES_OPTION) {
                //if not, send a closeDialog message and stop
                myDialog = new showDialog(thisFrame.getContentPane(),
                        "No course records were deleted",
                        true);
                stop();
                return;
            }
            
            //convert the null comment values in 'courses' from null to blank
            PreparedStatement nullPS = null;
            // Null comments are turned into empty strings before the select, so they sort together
            // with blank comments when ordering by cocomm. If this update fails, run() stops
            // before any delete.
            String nullupS =
            "update courses set cocomm = '' where cocomm is null";
            try
            {
                nullPS = PAMSFrame.getConnection().
                        prepareStatement(nullupS);
                System.out.println("query to convert honors from null to blanks is:  "
                        + nullPS.toString());
                nullPS.executeUpdate();
            }
            catch(Exception convnullblank)
            {
                System.out.println("exception convnullblank is:  " +
                        convnullblank);
                myDialog = new showDialog(
                        thisFrame.getContentPane(),
                        "Unable to perform preliminary work on honors field.\n\nNo course records were deleted.\n"
                        , true);
                stop();
                return;
            }
            nullPS = null;
            nullupS = null;
            // There is no WHERE clause, so every course row of every grade is read. The grade-99
            // filter is applied row by row in the loop.
            String seleQueryS = "select recnum, cocorlocal,cocorlocalnum," +
                    "cocorstate,cogdfrom, cocredit, cocomm" +
                    ",cogroup,cocorcode" +
                    " from courses ";

            // The condition reduces to "active-only off and obsolete-only on". Only then are
            // copies that share the same local number, grade and credit also ordered by comment.
            if (!activeOnlyCB.isSelected() && 
                    (activeOnlyCB.isSelected() || 
                    obsyesCB.isSelected()) ) 
            {
                //obsolete-only deletion also sorts by the comment
                seleQueryS += "order by cocorlocal,cogdfrom,cocredit,cocomm";
            }
            else
            {
                
                seleQueryS += "order by cocorlocal,cogdfrom,cocredit";
            }

            System.out.println("seleQueryS is:  " + seleQueryS);
            //get the course records
            ResultSet  courseRS = stmt.executeQuery(seleQueryS);
            // If no result set came back, the user is told no records matched and the run stops.
            if(courseRS == null)
            {
                String msg = "No course records were found matching your criteria.\n";
                myDialog = new showDialog(getContentPane(), msg, true);
                stop();
                return;
            }
            //see if there is at least one record
            try
            {
                // first() returns false on an empty result, which ends the run with a "nothing
                // deleted" message.
                if(!courseRS.first())
                {
                    myDialog = new showDialog(getContentPane(),
                            "No course records were selected for your input\n\nNo course records were deleted",
                            true);
                    stop();
                    return;
                }
            }
            catch(Exception goFirstCrsEx)
            {
                System.out.println("in 'run()', exception goFirstCrsEx is:  "
                        + goFirstCrsEx);
                System.out.println("unable to check for a single record in results of course fetch query");
                myDialog = new showDialog(getContentPane(), 
                        "Unable to check for course records\n\nNo records were deleted.", 
                        true);
                stop();
                return;
            }
            
            //a course is 'obsolete' when its comment contains 'O' or 'o'
            
            String lastcorlocalS = "";
            // The last* values hold the previous row for comparison. The tests below read
            // lastcorlocalS, lastgdfromS, lastcommS and lastrecnumS.
            String lastcorlocalnumS = "";
            String lastcorstateS = "";
            String lastgdfromS = "";
            String lastcreditS = "";
            String lastcommS = "";
            String lastgroupS = "";
            String lastcorcodeS = "";
            String lastrecnumS = "";
            
            String corlocalS = "";
            String corlocalnumS = "";
            String corstateS = "";
            String gdfromS = "";
            String creditS = "";
            String commS = "";
            String groupS = "";
            String corcodeS = "";
            String currrecnumS = "";
            
            // numDeletedI counts the delete statements that ran without an exception. currRecI
            // drives the progress bar, and totalCrsRecsI sets its maximum.
            int recnumI = 0;
            int delResultsI = 0;  //for any delete statements
            int numDeletedI = 0; //number records deleted
            int currRecI = 0;
            int totalCrsRecsI = 0;
            
            //see how many course records, the entire file
            try
            {
                // Walks the whole result once just to count rows for the bar's maximum. On error
                // the count becomes 0, and the main loop still runs.
                courseRS.first();
                do {
                    totalCrsRecsI++;
                }while(courseRS.next());
            }catch(Exception ttlCntEx)
            {
                System.out.println("Exception ttlCntEx is:  " + ttlCntEx);
                System.out.println("Unable to get the total number of course records selected");
                totalCrsRecsI = 0;
            }
            //display a progress bar
            pBar = new progress(thisFrame,
                    "Processing  " + String.valueOf(totalCrsRecsI) +
                    "  course records ", 
                    totalCrsRecsI, "0");
            // The progress constructor has already made the dialog visible; these calls just make
            // sure it is drawn before the loop starts.
            pBar.setVisible(true);
            pBar.repaint();
            // Closing the progress window calls stop(), which hides and disposes it. The loop
            // below keeps running and keeps setting the bar's value.
            pBar.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    stop();
                }
            });
            try
            {
                // Moves back to the first row, since the counting pass left the cursor at the end.
                courseRS.first();
            }catch(Exception goFirstEx)
            {
                System.out.println("Exception goFirstEx is:  " + goFirstEx);
                System.out.println("Unable to go to the first course record selected");
                stop();
                return;
            }

            //iterate through all course records
            do {
                //increment the current record being processed
                currRecI++;
                // A failure to update the bar is only logged; row processing goes on.
                try {
                    pBar.bar.setValue(currRecI);
                    pBar.label.setText("Current Record:  " +
                            String.valueOf(currRecI));
                    pBar.repaint();
                } catch (Exception pbarEx) {
                    System.out.println("Exception pbarEx is:  " +
                            pbarEx);
                    System.out.println(
                            "Unable to continually update the progress bar");
                }

                // An exception anywhere in this row's handling is logged and skips the rest of the
                // block, including the last* updates. The next row is then compared with the row
                // before the failed one.
                try {
                    //get the current record number
                    currrecnumS = courseRS.getString("recnum");
                    // Each column is turned from null into an empty string and trimmed, so
                    // trailing spaces never make two equal values differ.
                    if (currrecnumS == null) {
                        currrecnumS = "";
                    }
                    currrecnumS = currrecnumS.trim();

                    //get the local course number
                    corlocalS = courseRS.getString("cocorlocal");
                    if (corlocalS == null) {
                        corlocalS = "";
                    }
                    corlocalS = corlocalS.trim();
                    
                    corlocalnumS = courseRS.getString("cocorlocalnum");
                    if (corlocalnumS == null) {
                        corlocalnumS = "";
                    }
                    corlocalnumS = corlocalnumS.trim();

                    //get the state code for the course
                    corstateS = courseRS.getString("cocorstate");
                    if (corstateS == null) {
                        corstateS = "";
                    }
                    corstateS = corstateS.trim();

                    //get the from grade level
                    gdfromS = courseRS.getString("cogdfrom");
                    if (gdfromS == null) {
                        gdfromS = "";
                    }
                    gdfromS = gdfromS.trim();

                    //get the credit amount
                    creditS = courseRS.getString("cocredit");
                    if (creditS == null) {
                        creditS = "";
                    }
                    creditS = creditS.trim();
                    // A blank credit becomes "0" before it is copied into lastcreditS.
                    if(creditS.equals("")) creditS = "0";

                    //get the comment for the course
                    commS = courseRS.getString("cocomm");
                    if (commS == null) {
                        commS = "";
                    }
                    commS = commS.trim();
                    groupS = courseRS.getString("cogroup");
                    if (groupS == null) {
                        groupS = "";
                    }
                    groupS = groupS.trim();
                    corcodeS = courseRS.getString("cocorcode");
                    if (corcodeS == null) {
                        corcodeS = "";
                    }
                    corcodeS = corcodeS.trim();
                    
                    // In active-only mode, a row whose comment contains O or o anywhere is never
                    // considered for deletion, though it still becomes the previous row for the
                    // next comparison.
                    boolean procOkBool = true;
                    if(activeOnlyCB.isSelected())
                    {
                        if(commS.indexOf("O",0) > -1 || commS.indexOf("o",
                        0) > -1)
                        {
                            procOkBool = false;
                        }
                }

                    //see if might be a duplicate record
                    if (!corlocalS.equals("") && !gdfromS.equals("") &&
                            procOkBool &&
                        corlocalS.equals(lastcorlocalS) &&
                        gdfromS.equals("99") && gdfromS.equals(lastgdfromS)) {
                        // This block is reached only for a non-empty local number at grade "99"
                        // that matches the previous row's local number and grade. For example,
                        // rows 1234/99 and 1234/99 reach it on the second one, while 1234/98 twice
                        // does not. Obsolete means the comment contains O or o at any position.
                        int isobsI = commS.indexOf("O",0);
                        int isobs2I = commS.indexOf("o",0);

                        //see if the current one may be deleted
                        if((obsyesCB.isSelected() && (isobsI > -1 ||
                            isobs2I > -1)) || obsnoCB.isSelected() ||
                            activeOnlyCB.isSelected() )
                        {
                            // The current row can qualify in three ways: obsolete-only with the
                            // current row obsolete, "any duplicate" mode, or active-only mode,
                            // where a copy was already known to be active.
                            boolean delokBool = true;
                            // In active-only mode, a previous row that is obsolete blocks the
                            // delete, so a duplicate is removed only when both copies are active.
                            if(activeOnlyCB.isSelected())
                            {
                                if(lastcommS.indexOf("O",0) > -1 ||
                                   lastcommS.indexOf("o",0) > -1)
                                {
                                    delokBool = false;
                                }
                            }
                            if (delokBool) {

                                try {
                                    // recnum is read again as an int for the delete. If that
                                    // fails, 0 is used, and the guard below skips the row.
                                    recnumI = courseRS.getInt("recnum");
                                } catch (Exception getRecnumEx) {
                                    System.out.println(
                                            "in 'run()', exception getRecnumEx is:  " +
                                            getRecnumEx);
                                    recnumI = 0;
                                }

                                if (recnumI > 0) {

                                    try {
                                        // Each delete uses a new Statement on the shared
                                        // connection. numDeletedI goes up once per statement that
                                        // did not throw; the affected-row count in delResultsI is
                                        // not checked.
                                        delResultsI =
                                                PAMSFrame.getConnection().createStatement().executeUpdate(
                                                "delete from courses where recnum = " +
                                                recnumI);
                                                numDeletedI++;
                                    } catch (Exception deleSqlEx) {
                                        System.out.println(
                                                "in 'run()', exception deleSqlEx is:  " +
                                                deleSqlEx);
                                        System.out.println(
                                                "could not delete courses record number:  " +
                                                recnumI);
                                    }

                                }

                            }
                        }
                         else if(!activeOnlyCB.isSelected() && 
                         obsyesCB.isSelected() && 
                         (lastcommS.indexOf("O",0) > -1 || 
                         lastcommS.indexOf("o",0) > -1))
                        {
                            //we had obsolete only but the current one is not obsolete
                            //so delete the last one instead
                            int lastrecnumI = Functions.atoi(lastrecnumS);

                            // This is the obsolete-only case where the current copy is active but
                            // the previous one is obsolete, so the previous record is deleted
                            // instead. For example, credit 0.5 with "O" followed by credit 1.0
                            // with "" deletes the 0.5 row.
                            if (lastrecnumI > 0) {

                                try {
                                    delResultsI =
                                            PAMSFrame.getConnection().createStatement().executeUpdate(
                                            "delete from courses where recnum = " +
                                            lastrecnumI);
                                    numDeletedI++;
                                } catch (Exception deleSqlEx) {
                                    System.out.println(
                                            "in 'run()', exception deleSqlEx2 is:  " +
                                            deleSqlEx);
                                    System.out.println(
                                            "could not delete courses record number:  " +
                                            lastrecnumI);
                                }

                            }
                        }

                        }

                    // The previous-row values move forward even when the current row was just
                    // deleted. In "any duplicate" mode, three copies A, B and C lose B and C and
                    // keep A. In active-only mode, active A, obsolete B and active C keep C,
                    // because C is compared with obsolete B.
                    lastcorlocalS = corlocalS;
                    lastcorlocalnumS = corlocalnumS;
                    lastcorstateS = corstateS;
                    lastgdfromS = gdfromS;
                    lastcreditS = creditS;
                    lastcommS = commS;
                    lastgroupS = groupS;
                    lastcorcodeS = corcodeS;

                    lastrecnumS = currrecnumS;
                }
                catch(Exception getResultsValuesEx)
                {
                    System.out.println(
                      "in 'run()', exception getResultsValuesEx is: " +
                      getResultsValuesEx);
                }
            } while (courseRS.next()); //end of courseRS loop

            //vacuum and analyze the courses table
            String vacuumstmtS = "vacuum verbose analyze courses";
            // PostgreSQL VACUUM ANALYZE on courses reclaims space left by the deleted rows and
            // refreshes the planner statistics. A failure is only logged, and the result is still
            // reported.
            try {
                System.out.println("vacuum stmt is:  " + vacuumstmtS);
                PAMSFrame.getConnection().createStatement().
                        executeUpdate(vacuumstmtS);
            } catch (Exception vacstmterr) {
                System.out.println(
                        "error attempting to vacuum analyze courses dbase");
                System.out.println("error vacstmterr is:  " + vacstmterr.toString());
                System.out.println("vacuum statement was:  " + vacuumstmtS);
                vacstmterr.printStackTrace();
            }
            vacuumstmtS = null;

            try
            {
                // The bar is hidden here so the count dialog below is not covered. stop() at the
                // end disposes it again.
                pBar.setVisible(false);
                pBar.dispose();
            } catch(Exception pbarRemoveEx)
            {
                System.out.println("unable to dispose of pBar at end of delete routine");
            }
            try
            {
                // Closing the result set also ends the scroll cursor opened on the shared stmt.
                courseRS.close();
            }catch(Exception closeRSEx)
            {
                System.out.println("in 'run()', exception closeRSEx is:  " +
                                   closeRSEx);
                System.out.println("unable to close courseRS");
            }
            // Reports how many delete statements ran, which may be fewer than the duplicates found
            // if some deletes threw.
            myDialog = new showDialog(getContentPane(), "Number of course records deleted:  " + 
                    numDeletedI, true);
        } catch (Exception deleAllEx) {
            System.out.println("in 'run()', exception deleAllEx is:  " +
                               deleAllEx);
            myDialog = new showDialog(getContentPane(), 
                    "Unable to complete deletion of all duplicates", true);
        }
        // Runs on both the normal path and the failure path to remove the progress dialog and drop
        // the thread reference.
        stop();
    }  //end run

    
    
    /**
     * Each call builds a new Thread over this object and starts it. Any earlier reference in
     * myThread is just replaced.
     */
    public void start() {
        try {
            myThread = null;
            myThread = new Thread(this);
            myThread.start();
        } catch (Exception threadStartEx) {
            System.out.println("in 'start()', exception threadStartEx is:  " +
                               threadStartEx);
        }
    }
    
    /**
     * Called from every early exit in run(), at its end, and when the progress window closes.
     * Setting myThread to null only drops the reference; it does not interrupt a running thread.
     */
    public void stop() {
        try {
            //stop the update progress bar

            if (pBar != null) {
                try {
                    pBar.setVisible(false);
                    pBar.dispose();

                } catch (Exception pbardisposeEx) {
System.out.println("inside of 'stop()', exception pbardisposeEx is:  " +
                                   pbardisposeEx);
                System.out.println("unable to dispose of the progress bar");
                }
            }

            if (myThread != null) {
                myThread = null;
            }

        }
        
        
        catch(Exception threadStopEx)
        {
            System.out.println("in 'stop()', exception threadStopEx is:  " +
                               threadStopEx);
            System.out.println("possible that the thread is still active");
        }
    }
    
    
    //Create a Progress Bar to indicate status of process
    class progress extends JDialog {
        /**
         * Public so run() can set its value directly. Its range runs from 0 to the row count
         * passed in as size.
         */
        public JProgressBar bar;
        public Label label;
        Frame parentFr;
        
        /**
         * The dialog is non-modal, so the worker thread keeps running while it shows. It stacks
         * the label over the bar in one column, sizes itself from pack() plus 100 by 20 pixels,
         * and centres itself on the parent frame.
         */
        public progress( Frame parent, String head, int size, String begining ) {
            super( parent, head , false);
            parentFr = parent;
            this.setBackground( Color.lightGray );

            //set the layout
            GridBagLayout gb_lay = new GridBagLayout();
            GridBagConstraints gb_con = new GridBagConstraints();

            gb_con.weightx = 1.0;
            gb_con.weighty = 1.0;
            gb_con.gridx = 0;
            gb_con.fill = GridBagConstraints.HORIZONTAL;
            gb_con.anchor = GridBagConstraints.CENTER;
            
            getContentPane().setLayout( gb_lay );
            
            // set the label
            label = new Label( begining );
            label.setFont( new Font( "Helvetica", Font.BOLD, 18 ) );
            // set the bar
            bar = new JProgressBar();
            bar.setMinimum( 0 );
            bar.setMaximum( size );
            bar.setValue( 0 );
            bar.setOrientation( JProgressBar.HORIZONTAL);

            gb_lay.setConstraints( label, gb_con );
            getContentPane().add( label );

            // setConstraints stores a copy of the constraints, so changing gridy here moves only
            // the bar to the second row and leaves the label in the first.
            gb_con.gridy = 1;
            gb_lay.setConstraints( bar, gb_con );
            getContentPane().add( bar );

            pack();
            setSize( getPreferredSize().width + 100, getPreferredSize().height + 20 );
            // The dialog is centred on the parent. For a parent at (100,100) sized 400 by 250 and
            // a dialog 300 by 80, x = 100 + 200 - 150 = 150 and y = 100 + 125 - 40 = 185.
            int x = parent.getLocation().x + ( parent.getSize().width / 2 ) - ( getSize().width / 2 );
            int y = parent.getLocation().y + parent.getSize().height / 2 - getSize().height / 2;
            
            setLocation( x, y );
            setVisible( true );
        }   // end progress constructor
    }   // end progress class
    
    
    /**
     * Returns a fixed version tag that the constructor appends to the window title.
     */
    String getVersion() {
        String temp;
        temp = "v0130070800 QRS";
        return temp;
    } //end of getVersion
    
    
    /**
     * Clears the field references before the frame is disposed. The components stay attached to
     * the frame; only these fields become null, so nothing should use them afterwards.
     */
    void closeAll() {
        
        //close all things up and set to null
        try {
            toolTipManager = null;
            panelbg = null;
            myDialog = null;
            mainPanel = null;
            okB = null;
            cancelB = null;
            helpB = null;
            termsB = null;
            master = null;
            CentralQuery = null; 
            stmt = null;

            myThread = null;
            pBar = null;    
            activeonlyPanel = null;
            obspanelP = null;    
            topPanel = null;    
            midPanel = null;    
            obsyesCB = null;
            obsnoCB = null;
            objBG = null;
            mainPanel = null;
            mainbuttonPanel = null;
            yellow = null;
        } 
        catch (Exception closeAllEx) 
        {
            System.out.println("Unable to remove all controls up close");
        } //end of try

        
    }
   
}
