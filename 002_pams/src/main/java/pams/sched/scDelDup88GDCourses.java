package pams.sched;

import PamsCoreLib.misc.PCLDataLink;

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
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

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

//********************************************************************************************************************
// scDelDup88GDCourses
//********************************************************************************************************************

public class scDelDup88GDCourses extends JFrame implements Runnable {
    
    PCLDataLink dlink = null;
    ToolTipManager toolTipManager = ToolTipManager.sharedInstance();

    JCheckBox activeOnlyCB = new JCheckBox("Process Active Courses", false);

    showDialog myDialog;

    JPanel activeonlyPanel = new JPanel(new GridLayout(1, 1));

    JPanel obspanelP = new JPanel(new GridLayout(2, 1));
    JPanel topPanel  = new JPanel(new GridLayout(1, 1));
    JPanel midPanel  = new JPanel(new GridLayout(2, 1));

    JCheckBox obsyesCB = new JCheckBox("Del Obsolete Courses Only", true);
    JCheckBox obsnoCB = new JCheckBox("Del Any Duplicate Course", false);

    ButtonGroup objBG = new ButtonGroup();

    JPanel mainPanel = new JPanel(new BorderLayout());
    JPanel mainbuttonPanel = new JPanel(new GridLayout(1, 4));

    Color yellow = new Color(250, 251, 206);
    Color ltBlueC = new Color(200, 250, 250);

    miscButton okB = new miscButton("OK");
    miscButton cancelB = new miscButton("CANCEL");
    miscButton helpB = new miscButton("HELP");
    miscButton termsB = new miscButton("TERMS");

    JFrame thisFrame;
    Color panelbg = new Color(102, 153, 153);

    Master master;
    ResultSet CentralQuery;
    Thread myThread;
    progress pBar;
    public static boolean hasKP = false;
    /**
     * Permit and hasKP are static, so the last opened instance sets them for every instance, and
     * the OK button reads them at click time.
     */
    public static String  Permit = "";

    public scDelDup88GDCourses(Master m) {
        super();

        try {
            master = m;
            // Permission is checked only when master.pk is "Y". Otherwise Permit is set to "RW"
            // and every user can run the deletes.
            if (master.pk.equalsIgnoreCase("Y")) {
                hasKP = true;
                // check the user's permission for this program
                secadd thisAdd = new secadd(master, "Schedule", "Delete duplicate courses for grade 88");
                Permit = thisAdd.passType;
                
                // Without "RW", a message window is shown and the constructor returns before
                // jbInit, the help box and setVisible. The frame is disposed when that window is
                // closed.
                if (!Permit.equals("RW")) {
                    // show message
                    JDialog messWindow = new JDialog();
                    Container tempCon = messWindow.getContentPane();
                    tempCon.setLayout(new GridLayout(1, 1));
                    tempCon.setBackground(panelbg);
                    PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
                    tempCon.add(WarningMessage);
                    messWindow.addWindowListener(new WindowAdapter() {
                        public void windowClosing(WindowEvent we) {
                            closeAll();
                            thisFrame = null;
                            setVisible(false);
                            dispose();
                        }   //  end of windowClosing(WindowEvent we)
                    });     //  end of anonymous WindowAdapter inner class definition for messWindow.addWindowListener()

                    messWindow.setBounds(150, 250, 500, 50);
                    messWindow.show();
                    return;
                }   //  end of if (! thisAdd.passType.equals("RW"))
            }
            else {
                // no permission check needed
                Permit = "RW";
            }   //  end of if (master.pk.equalsIgnoreCase("Y")) .. else ..

            try {
                dlink = new PCLDataLink(PAMSFrame.getConnection());
            }
            catch(Exception stmtEx) {
                System.out.println("Exception stmtEx is:  " + stmtEx);
                System.out.println("unable to get a connection to create a 'statement'");
                String errorMsg = "Unable to create a connection 'statement' stmt" + "\n" + "Unable to continue";
                myDialog = new showDialog(getContentPane(), errorMsg, true);
                closeAll();
                thisFrame = null;
                setVisible(false);
                dispose();
            }   //  end of (try, catch) for connection statement
            
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }

        //  ------------------------------------------------------------
        //  this part of code shows a text file to the user
        //  to introduce them to the program
        //  ------------------------------------------------------------

        scUtility scu = new scUtility();

        try {
            String msg = scu.readFile("[helpscDelDupCourses]");
            scu.showRedBox(this, msg, "Delete Duplicate Course Records  01/12/2004", 430, 300, true, true);
        }
        catch(Exception showseplaceredboxex) {

            System.out.println("exception showseplaceredboxex is:  " + showseplaceredboxex);
            new showDialog(getContentPane(), "Unable to show the 'red box' help screen.", true);
        }   //  end of (try, catch) to show file as red help screen

        try {
            scu = null;
        }
        catch(Exception closescu) {
        }   //  end of (try, catch)
        
        setVisible(true);
        setSize(new Dimension(400, 250));
        setTitle("Delete Duplicate 88 GD LVL Courses   Prog:  scDelDup88GDCourses.java    " + getVersion());
        
        thisFrame = this;
        addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent we) {
                closeAll();
                thisFrame.setVisible(false);
                thisFrame.dispose();
                thisFrame = null;
            }   //  end of windowClosing(WindowEvent)
        });     //  end of anonymous WindowAdapter inner class definition
    }   //  end of constructor scDelDup88GDCourses()

    // Component initialization
    private void jbInit() throws Exception {
        
        toolTipManager.setInitialDelay(1000);
        toolTipManager.setDismissDelay(15000);
        toolTipManager.setReshowDelay(3000);
        
        //********************************************************************************************************
        // color stuff
        //********************************************************************************************************
        getContentPane().setBackground(panelbg);
        mainPanel.setBackground(panelbg);
        topPanel.setBackground(panelbg);
        midPanel.setBackground(panelbg);
        mainbuttonPanel.setBackground(panelbg);
        obspanelP.setBackground(panelbg);

        //********************************************************************************************************
        // buttons
        //********************************************************************************************************
        cancelB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                cancelB_actionPerformed(e);
            }   //  end of actionPerformed(ActionEvent)
        });     //  end of anonymous ActionListener inner class definition

        okB.setToolTipText("Click to fix courses file");
        okB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Permit is checked again when OK is pressed. Any value other than "RW" closes the
                // frame instead of starting the thread.
                if (Permit.equals("RW")) {
                    start();
                }   //  end of if (Permit.equals("RW")) ... else ..
                else {
                    myDialog = new showDialog(thisFrame.getContentPane(), "You are NOT authorized to delete courses" + "\n" + "Contact your system administrator", true);
                    closeAll();
                    thisFrame = null;
                    setVisible(false);
                    dispose();
                }
            }   //  end of actionPerformed(ActionEvent)
        });     //  end of anonymous ActionListener inner class definition

        helpB.setToolTipText("Click to show help for this program");
        helpB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                try {
                    setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    new pams.AppHelp.ApplicationHelpScreen("helpscDelDupCourses");
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }   //  end of try
                catch(Exception helpEx) {

                    myDialog = new showDialog(thisFrame.getContentPane(), "Unable to process the help system", true);
                    System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
                    System.out.println("Unable to show the help program");
                }   //  end of catch
            }   //  end of actionPerformed(ActionEvent)
        });     //  end of anonymous ActionListener inner class definition

        termsB.setToolTipText("Click to show JPAMS terms of use");
        termsB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                try {
                    setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    miscDoTerms termsObj = new miscDoTerms();
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }   //  end of try
                catch(Exception termsEx) {

                    myDialog = new showDialog(thisFrame.getContentPane(), "Unable to process the terms", true);
                    System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
                    System.out.println("Unable to run program 'miscDoTerms'");
                }   //  end of catch(Exception termsEx)
            }   //  end of actionPerformed(ActionEvent)
        });     //  end of anonymous ActionListener inner class definition

        //********************************************************************************************************
        // adding the panels
        //********************************************************************************************************
        getContentPane().add(mainPanel, BorderLayout.CENTER);

        okB.setBounds(59, 150, 100, 20);
        mainbuttonPanel.add(okB);

        cancelB.setBounds(175, 150, 100, 20);
        mainbuttonPanel.add(cancelB);

        helpB.setBounds(300, 150, 100, 20);
        mainbuttonPanel.add(helpB);

        termsB.setBounds(420, 150, 100, 20);
        mainbuttonPanel.add(termsB);

        topPanel.add(new JLabel(""));

        String activetipS = "<html><body>" + "Process Active Courses ONLY - " + "<br><br>" + " Select to process active courses ONLY." + "<br><br>" + "No obsolete courses will be processed." + "<br>" + "</body></html>";
        activeOnlyCB.setToolTipText(activetipS);
        activeOnlyCB.setBackground(panelbg);
        activeOnlyCB.setForeground(yellow);
        activeOnlyCB.addActionListener(new ActionListener() {

            // Selecting active-only disables both delete-type boxes, but it does not change which
            // one is selected. That hidden selection still feeds into the checks in run().
            public void actionPerformed(ActionEvent e) {

                try {
                    if (activeOnlyCB.isSelected()) {
                        // disable obsolete boxes
                        obsyesCB.setEnabled(false);
                        obsnoCB.setEnabled(false);
                    }   //  end of if (activeOnlyCB.isSelected())
                    else {
                        // enable obsolete boxes
                        obsyesCB.setEnabled(true);
                        obsnoCB.setEnabled(true);
                    }   //  end of if (activeOnlyCB.isSelected()) .. else ..
                }   //  end of try
                catch(Exception resetactive) {
                    System.out.println("exception resetactive is:  " + resetactive);
                }   //  end of catch(Exception resetactive)
            }   //  end of actionPerformed(ActionEvent)
        });     //  end of anonymous ActionListner inner class definition

        obsyesCB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                try {
                    // Choosing "obsolete only" clears active-only. Choosing "any duplicate" does
                    // not, because it has no listener.
                    if (obsyesCB.isSelected()) {
                        // turn off activecb
                        activeOnlyCB.setSelected(false);
                    }   //  end of if (obsyesCB.isSelected())
                }   //  end of try
                catch(Exception resetactive) {
                    System.out.println("exception resetactive is:  " + resetactive);
                }   //  end of catch(Exception resetactive)
            }   //  end of actionPerformed(ActionEvent)
        });     //  end of anonymous ActionListener inner class definition

        activeonlyPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));    //  LOWERED, RAISED
        activeonlyPanel.add(activeOnlyCB);
        activeonlyPanel.setBackground(panelbg);


        String obsyestipS = "<html><body>" + "Delete Obsolete Courses ONLY - " + "<br><br>" + " Select to delete obsolete courses only." + "<br>" + "No active courses will be deleted, only" + "<br>" + "courses where the duplicate is obsolete." + "<br><br>" + "Select this option if you want to delete" + "<br>" + "duplicates, and one of them is obsolete." + "<br>" + "</body></html>";
        obsyesCB.setToolTipText(obsyestipS);

        String obsnotipS = "<html><body>" + "Delete Any Duplicate Course - " + "<br><br>" + " Select to delete any duplicate course" + "<br>" + "found, whether it is obsolete or not." + "<br><br>" + "Select this option if you do not care" + "<br>" + "whether duplicate obsolete or active" + "<br>" + "courses are deleted." + "<br>" + "</body></html>";
        obsnoCB.setToolTipText(obsnotipS);

        // Placing both boxes in one ButtonGroup makes "obsolete only" and "any duplicate" mutually
        // exclusive.
        objBG.add(obsyesCB);
        objBG.add(obsnoCB);

        obsyesCB.setBackground(panelbg);
        obsyesCB.setForeground(yellow);

        obsnoCB.setBackground(panelbg);
        obsnoCB.setForeground(yellow);

        obspanelP.setBorder(new TitledBorder(null, "Delete Type:", TitledBorder.DEFAULT_JUSTIFICATION,
                                             TitledBorder.DEFAULT_POSITION,
                                             new Font("Times", Font.BOLD, 12), ltBlueC));

        obspanelP.add(obsyesCB);
        obspanelP.add(obsnoCB);
        
        mainPanel.add(topPanel, BorderLayout.NORTH);
        midPanel.add(activeonlyPanel);
        midPanel.add(obspanelP);
        mainPanel.add(midPanel, BorderLayout.CENTER);
        mainPanel.add(mainbuttonPanel, BorderLayout.SOUTH);
    }   //  end of jbInit()
    
//********************************************************************************************************************
//  LocalQuery1
//********************************************************************************************************************

    void LocalQuery1(String Query) {

        // If the query fails, CentralQuery keeps its earlier value. The error is only logged.
        try {
            CentralQuery = dlink.executeQuery(Query);
        }
        catch(Exception ex) {
            System.out.println("in 'LocalQuery1', exception ex is:  " + ex);
            System.out.println("problem processing query 'Query':  " + Query);
        }   //  end of (try, catch)
    }   //  end of LocalQuery1(String Query)

    /* Cancel Button - close program */
    void cancelB_actionPerformed(ActionEvent e) {
        closeAll();
        thisFrame = null;
        setVisible(false);
        dispose();
    }   //  end of cancelB_actionPerformed(ActionEvent)

    /* thread */
    public void run(){
        try {
            int spaceLocI = -1;

            String confMsg = "";
            confMsg = confMsg + "Are you sure you wish to delete the duplicate" + "\n" + "course master records ?";
            // Option type 2 is OK/Cancel. Any answer other than 0 (OK), including closing the
            // dialog, stops with nothing changed.
            int confI = JOptionPane.showConfirmDialog(thisFrame, confMsg, "Delete Confirmation", JOptionPane.OK_CANCEL_OPTION);

            if (confI != 0) {

                myDialog = new showDialog(thisFrame.getContentPane(), "No course records were deleted", true);
                stop();
                return;
            }   //  end of if (confI != 0)

            //  --------------------------------------------------------------------------------------------------------
            //  first, make sure there are no null values in the 'cocomm' field
            //  --------------------------------------------------------------------------------------------------------
            PreparedStatement nullPS = null;
            // Null cocomm values are blanked first, so the obsolete checks later always test a
            // string. The update runs against the whole courses table before the user's options
            // are applied.
            String nullupS = "update courses set cocomm = '' where cocomm is null";

            try {
                nullPS = PAMSFrame.getConnection().prepareStatement(nullupS);
                System.out.println("query to convert honors from null to blanks is:  " + nullPS.toString());
                nullPS.executeUpdate();
            }   //  end of try for converting null to blank
            catch(Exception convnullblank) {

                System.out.println("exception convnullblank is:  " + convnullblank);
                String errorMsg = "Unable to perform preliminary work on honors field." + "\n\n" + "No course records were deleted." + "\n";
                myDialog = new showDialog(thisFrame.getContentPane(), errorMsg, true);
                stop();
                return;
            }   //  end of catch(Exception convnullblank)

            nullupS = null;

            //  --------------------------------------------------------------------------------------------------------
            //  select the course records to be processed
            //  --------------------------------------------------------------------------------------------------------
            
            String seleQueryS = "select recnum, cocorlocal,cocorlocalnum,cocorstate,cogdfrom, cocredit, cocomm,cogroup,cocorcode from courses ";
            
            // Both branches append the same ordering, so the selected options never change which
            // rows come back or in what order. Rows are sorted by cocorlocal, then cogdfrom, then
            // cocorlocalnum, which puts records that compare equal on these keys next to each
            // other for the single-pass comparison below.
            if ((! activeOnlyCB.isSelected()) && (activeOnlyCB.isSelected() || obsyesCB.isSelected())) {
                seleQueryS = seleQueryS + "order by cocorlocal,cogdfrom,cocorlocalnum";
            }
            else {
                seleQueryS = seleQueryS + "order by cocorlocal,cogdfrom,cocorlocalnum";
            }
            System.out.println("seleQueryS is:  " + seleQueryS);
            ResultSet courseRS = dlink.executeQuery(seleQueryS);

            if (courseRS == null) {

                String msg = "No course records were found matching your criteria." + "\n";
                myDialog = new showDialog(getContentPane(), msg, true);
                stop();
                return;
            }   //  end of if (courseRS == null)

            //  move the result set cursor to the 'current record'
            try {

                // first() returning false means the result set is empty. The run stops before the
                // progress bar is created or anything is deleted.
                if (! courseRS.first()) {

                    myDialog = new showDialog(getContentPane(), "No course records were selected for your input" + "\n\n" + "No course records were deleted", true);
                    stop();
                    return;
                }   //  end of if (! courseRS.first())
            }   //  end of try
            catch(Exception goFirstCrsEx) {

                System.out.println("in 'run()', exception goFirstCrsEx is:  " + goFirstCrsEx);
                System.out.println("unable to check for a single record in results of course fetch query");
                String errorMsg = "Unable to check for course records" + "\n\nNo records were deleted.";
                myDialog = new showDialog(getContentPane(), errorMsg, true);
                stop();
                return;
            }   //  end of catch(Exception goFirstCrsEx)

            //  since we have at least one record to process, initialize these fields
            String lastcorlocalS = "";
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
            int recnumI = 0;

            int delResultsI = 0;    //  results for sqlUpdate delete
            int numDeletedI = 0;    //  counter to store number deleted
            int currRecI = 0;

            //********************************************************************************************
            //  first, we need to get the total record count
            //********************************************************************************************
            int totalCrsRecsI = 0;
            
            
            // The loop counts rows by walking the result set from first to last. This needs a
            // scrollable result set, because the cursor is moved back with first() afterward. If
            // counting fails, the progress bar gets a maximum of 0.
            try {
                
                courseRS.first();   //  'redundant', but what the heck...
                do {
                    totalCrsRecsI++;
                }
                while(courseRS.next());
            }   //  end of try to count the records
            catch(Exception ttlCntEx) {

                System.out.println("Exception ttlCntEx is:  " + ttlCntEx);
                System.out.println("Unable to get the total number of course records selected");
                totalCrsRecsI = 0;
            }   //  end of catch(Exception ttlCntEx)

            //  create the Progress Bar
            pBar = new progress(thisFrame, "Processing  " + String.valueOf(totalCrsRecsI) + "  course records ", totalCrsRecsI, "0");
            pBar.setVisible(true);
            pBar.repaint();

            // listen if bar is closed
            pBar.addWindowListener(new WindowAdapter() {

                public void windowClosing(WindowEvent e) {
                    // Closing the progress window calls stop(), which disposes the bar and
                    // clears myThread. The loop ends after the current row.
                    stop();
                }   //  end of windowClosing(WindowEvent)
            });     //  end of anonymous WindowAdapter inner class deifnition for pBar.addWindowListener()
            //  go to first course record to be processed

            try {
                // The cursor must be moved back to the first row, since the counting loop left it
                // past the last row.
                courseRS.first();
            }   //  end of try
            catch(Exception goFirstEx) {

                System.out.println("Exception goFirstEx is:  " + goFirstEx);
                System.out.println("Unable to go to the first course record selected");
                stop();
                return;
            }   //  end of catch(Exception goFirstEx)

            do {
                currRecI++;     //  increment the progress bar

                try {
                    pBar.bar.setValue(currRecI);
                    pBar.label.setText("Current Record:  " + String.valueOf(currRecI));
                    pBar.repaint();
                }   //  end of try to update the progression of the progress bar
                catch(Exception pbarEx) {

                    System.out.println("Exception pbarEx is:  " + pbarEx);
                    System.out.println("Unable to continually update the progress bar");
                }   //  end of catch(Exception pbarEx)

                //  ------------------------------------------------------------------------------------
                //  get the current record's field values
                //  ------------------------------------------------------------------------------------
                
                try {
                    currrecnumS = courseRS.getString("recnum");
                    if (currrecnumS == null) {
                        currrecnumS = "";
                    }   //  end of if (currrecnumS == null)
                    currrecnumS = currrecnumS.trim();
                    
                    corlocalS = courseRS.getString("cocorlocal");
                    if (corlocalS == null) {
                        corlocalS = "";
                    }   //  end of if (corlocalS == null)
                    corlocalS = corlocalS.trim();
                    
                    corlocalnumS = courseRS.getString("cocorlocalnum");
                    if (corlocalnumS == null) {
                        corlocalnumS = "";
                    }   //  end of if (corlocalnumS == null)
                    corlocalnumS = corlocalnumS.trim();
                    
                    corstateS = courseRS.getString("cocorstate");
                    if (corstateS == null) {
                        corstateS = "";
                    }   //  end of if (corstateS == null)
                    corstateS = corstateS.trim();
                    
                    gdfromS = courseRS.getString("cogdfrom");
                    if (gdfromS == null) {
                        gdfromS = "";
                    }   //  end of if (gdfromS == null)
                    gdfromS = gdfromS.trim();
                    
                    creditS = courseRS.getString("cocredit");
                    if (creditS == null) {
                        creditS = "";
                    }   //  end of if (creditS == null)
                    creditS = creditS.trim();
                    // A blank credit is stored as "0", but the credit is not used by the duplicate
                    // check.
                    if (creditS.equals("")) {
                        creditS = "0";
                    }   //  end of if (creditS.equals(""))
                    
                    commS = courseRS.getString("cocomm");
                    if (commS == null) {
                        commS = "";
                    }   //  end of if (commS == null)
                    commS = commS.trim();
                    
                    groupS = courseRS.getString("cogroup");
                    if (groupS == null) {
                        groupS = "";
                    }   //  end of if (groupS == null)
                    groupS = groupS.trim();
                    
                    corcodeS = courseRS.getString("cocorcode");
                    if (corcodeS == null) {
                        corcodeS = "";
                    }   //  end of if (corcodeS == null)
                    corcodeS = corcodeS.trim();

                    //  ------------------------------------------------------------------------------------
                    //  determine if we should process this record -- active, obsolete, ..
                    //  ------------------------------------------------------------------------------------
                    boolean procOkBool = true;
                    // In active-only mode, any row whose cocomm contains 'O' or 'o' anywhere is
                    // skipped. It can still become the "last" record for the next comparison.
                    if (activeOnlyCB.isSelected() && ((commS.indexOf("O", 0) > -1) || (commS.indexOf("o", 0) > -1))) {
                        procOkBool = false;
                    }   //  end of if (activeOnlyCB.isSelected() && (commS.indexOf("O", 0) > -1)

                    //  ------------------------------------------------------------------------------------
                    //  a duplicate is a grade 88 record with the same local course and local number
                    //  as the previous record
                    //  ------------------------------------------------------------------------------------
                    if ((! corlocalS.equals("")) && (! gdfromS.equals("")) && (! corlocalnumS.equals("")) && (procOkBool == true)
                            && (corlocalS.equals(lastcorlocalS)) && (gdfromS.equals("88")) && (gdfromS.equals(lastgdfromS)) && (corlocalnumS.equals(lastcorlocalnumS))) {

                        //  check for obsolete code
                        int isobsI = commS.indexOf("O", 0);     //  upcase letter
                        int isobs2I = commS.indexOf("o", 0);    //  lowcase letter
                        // With "obsolete only" chosen, the current record is deleted only when its
                        // own cocomm holds an 'O' or 'o'. With "any duplicate" or "active only"
                        // chosen, it is deleted regardless of its flag.
                        if (((obsyesCB.isSelected()) && ((isobsI > (-1)) || (isobs2I > (-1)))) || (obsnoCB.isSelected()) || (activeOnlyCB.isSelected())) {

                            //  delete the current record, unless only active courses are processed
                            //  and the previous record is obsolete
                            boolean delokBool = true;
                            // In active-only mode, an obsolete previous record blocks deletion of
                            // the current one. The current record is already known to be active,
                            // because obsolete rows are filtered out by procOkBool.
                            if (activeOnlyCB.isSelected() && ((lastcommS.indexOf("O", 0) > (-1)) || (lastcommS.indexOf("o", 0) > (-1)))) {
                                delokBool = false;
                            }   //  end of if ((obs) && ((last is obs)

                            if (delokBool) {
                                
                                try {
                                    // The delete uses recnum read as an int. A zero or unreadable
                                    // value skips the delete, so a row with a bad key is never
                                    // removed.
                                    recnumI = courseRS.getInt("recnum");
                                }   //  end of try
                                catch(Exception getRecnumEx) {

                                    System.out.println("in 'run()', exception getRecnumEx is:  " + getRecnumEx);
                                    recnumI = 0;
                                }   //  end of catch(Exception getRecnumEx)

                                if (recnumI > 0) {

                                    try {
                                        // numDeletedI counts delete statements that ran without an
                                        // exception, not rows actually removed. The value returned
                                        // in delResultsI is not checked.
                                        delResultsI = dlink.executeUpdate("delete from courses where recnum = " + recnumI);
                                        numDeletedI++;
                                    }   //  end of try for deleting record
                                    catch(Exception deleSqlEx) {

                                        System.out.println("in 'run()', exception deleSqlEx is:  " + deleSqlEx);
                                        System.out.println("could not delete courses record number:  " + recnumI);
                                    }   //  end of catch(Exception deleSqlEx)
                                }   //  end of if (recnumI > 0)
                            }   //  end of if (delokBool == true)
                        }
                        else if ((! activeOnlyCB.isSelected()) && (obsyesCB.isSelected()) && ((lastcommS.indexOf("O", 0) > (-1)) || (lastcommS.indexOf("o", 0) > (-1)))) {

                            //  the previous record is the obsolete duplicate, so delete that one
                            int lastrecnumI = Functions.atoi(lastrecnumS);

                            if (lastrecnumI > 0) {

                                try {
                                    delResultsI = dlink.executeUpdate("delete from courses where recnum = " + lastrecnumI);
                                    numDeletedI++;
                                }   //  end of try for deleting record
                                catch(Exception deleSqlEx2) {

                                    System.out.println("in 'run()', exception deleSqlEx2 is:  " + deleSqlEx2);
                                    System.out.println("could not delete courses record number:  " + lastrecnumI);
                                }   //  end of catch(Exception deleSqlEx2)
                            }   //  end of if (lastrecnumI > 0)
                        }
                    }

                    //  ------------------------------------------------------------------------------------
                    //  load current parts for next loop and go to next record
                    //  ------------------------------------------------------------------------------------
                    lastcorlocalS = corlocalS;
                    lastcorlocalnumS = corlocalnumS;
                    lastcorstateS = corstateS;
                    lastgdfromS = gdfromS;
                    lastcreditS = creditS;
                    lastcommS = commS;
                    lastgroupS = groupS;
                    lastcorcodeS = corcodeS;
                    lastrecnumS = currrecnumS;
                }   //  end of try
                catch(Exception getResultsValuesEx) {

                    System.out.println("in 'run()', exception getResultsValuesEx is: " + getResultsValuesEx);
                }   //  end of catch(Exception getResultsValuesEx)
            }   //  end of do-while() loop for switching to the next record
            while((myThread == Thread.currentThread()) && courseRS.next());
            
            // After the deletes, the courses table is vacuumed and analyzed. A failure here is
            // only logged, and the final count is still shown.
            String vacuumstmtS = "vacuum verbose analyze courses";
            
            try {
                System.out.println("vacuum stmt is:  " + vacuumstmtS);
                PAMSFrame.getConnection().createStatement().executeUpdate(vacuumstmtS);
            }   //  end of try
            catch(Exception vacstmterr) {

                System.out.println("error attempting to vacuum analyze courses dbase");
                System.out.println("error vacstmterr is:  " + vacstmterr.toString());
                System.out.println("vacuum statement was:  " + vacuumstmtS);
                vacstmterr.printStackTrace();
            }   //  end of catch(Exception vacstmterr)
            
            vacuumstmtS = null;
            
            //  remove the progress bar
            try {
                pBar.setVisible(false);
                pBar.dispose();
            }   //  end of try
            catch(Exception pbarRemoveEx) {
                System.out.println("unable to dispose of pBar at end of delete routine");
            }   //  end of catch
            
            try {
                courseRS.close();
            }   //  end of try
            catch(Exception closeRSEx) {
                System.out.println("in 'run()', exception closeRSEx is:  " + closeRSEx);
                System.out.println("unable to close courseRS");
            }   //  end of catch(Exception closeRSEx)
            
            myDialog = new showDialog(getContentPane(), "Number of course records deleted:  " + numDeletedI, true);
        }   //  end of try
        catch(Exception deleAllEx) {
            System.out.println("in 'run()', exception deleAllEx is:  " + deleAllEx);
            myDialog = new showDialog(getContentPane(), "Unable to complete deletion of all duplicates", true);
        }   //  end of catch(Exception deleAllEx)
        
        // a pass that a later OK press replaced leaves that press's pass running
        if(myThread == Thread.currentThread()) stop();
    }   //  end of run()

    /* starts the thread */
    public void start() {
        // Each OK press starts a new thread. A pass still running from an earlier press ends after
        // its current row, because myThread no longer names it.
        try {
            myThread = null;
            myThread = new Thread(this);
            myThread.start();
        }   //  end of try
        catch(Exception threadStartEx) {
            
            System.out.println("in 'start()', exception threadStartEx is:  " + threadStartEx);
        }   //  end of catch(Exception threadStartEx)
    }   //  end of start()

    /* stops the thread */
    public void stop() {
        // stop() never interrupts the worker. It hides and disposes pBar and drops the myThread
        // reference. It is also called at the end of run(), after pBar was already disposed.
        try {
            if(pBar != null) {
                try{
                    pBar.setVisible(false);
                    pBar.dispose();
                }catch(Exception pbardisposeEx){
                    System.out.println("inside of 'stop()', exception pbardisposeEx is:  " + pbardisposeEx);
                    System.out.println("unable to dispose of the progress bar");
                }   //  end of catch
            }   //  end of if (pBar != null)
            
            if(myThread != null) {
                myThread = null;
            }   //   end if
        }   //  end of try
        catch(Exception threadStopEx) {
            System.out.println("in 'stop()', exception threadStopEx is:  " + threadStopEx);
            System.out.println("possible that the thread is still active");
        }   //  end of catch(Exception threadStopEx)
    }   //  end of stop()

    // the progress bar for use with the processing thread
    class progress extends JDialog {

        public JProgressBar bar;
        public Label label;
        Frame parentFr;

        // constructor
        public progress(Frame parent, String head, int size, String begining) {

            super(parent, head, false);

            // set up the frame
            parentFr = parent;
            setBackground(Color.lightGray);
            GridBagLayout gb_lay = new GridBagLayout();
            GridBagConstraints gb_con = new GridBagConstraints();
            gb_con.weightx = 1.0;
            gb_con.weighty = 1.0;
            gb_con.gridx = 0;
            gb_con.fill = gb_con.HORIZONTAL;
            gb_con.anchor = gb_con.CENTER;

            getContentPane().setLayout(gb_lay);
            label = new Label(begining);
            label.setFont(new Font("Helvetica", Font.BOLD, 18));

            bar = new JProgressBar();
            bar.setMinimum(0);
            bar.setMaximum(size);
            bar.setValue(0);
            bar.setOrientation(JProgressBar.HORIZONTAL);

            gb_lay.setConstraints(label, gb_con);
            getContentPane().add(label);
            gb_con.gridy = 1;
            gb_lay.setConstraints(bar, gb_con);
            getContentPane().add(bar);
            pack();
            setSize(getPreferredSize().width + 100, getPreferredSize().height + 20);

            // position the bar
            int x = parent.getLocation().x + parent.getSize().width / 2 - getSize().width / 2;
            int y = parent.getLocation().y + parent.getSize().height / 2 - getSize().height / 2;
            setLocation(x, y);
            setVisible(true);
        }   //  end of progress(Frame parent, String head, int size, String begining)
    }   //  end of class progress extends JDialog

    String getVersion() {
        String version = "v02.07.13.1 MLM";
        return version;
    }   //  end of getVersion()

    /**
     * closeAll() nulls fields that listeners and run() still use. After it runs, a pending event
     * or the worker thread may hit a null.
     */
    void closeAll() {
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
        }   //  end of try
        catch(Exception closeAllEx) {
            System.out.println("Unable to remove all controls up close");
        }   //  end of catch(Exception closeAllEx)
    }   //  end of closeAll()
}   //  end of class scDelDup88GDCourses extends JFrame implements Runnable
