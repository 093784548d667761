/*
 * Deletes duplicate course master records from the courses table after the user confirms, walking
 * the rows in sorted order and comparing each row with the one before it on local course name and
 * starting grade. The constructor checks the permission level, creates the Statement for the
 * select, builds the window in jbInit and shows a help box. The OK button calls start(), which
 * runs run() on a new thread. run() blanks null honors fields, selects and counts the rows,
 * deletes duplicates while updating a progress dialog, vacuums the table and reports the count.
 * stop() and closeAll() release the dialog, thread and widget references.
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
import java.awt.event.ActionListener;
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
import javax.swing.SwingConstants;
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
 * Implements Runnable so that run() can do the select and delete loop on a thread of its own,
 * which start() creates each time OK is pressed.
 */
public class scDelDupCoursesByNameGd extends JFrame implements Runnable{


  /**
   * The shared ToolTipManager is global to the Swing application, so the delays set in jbInit
   * apply to every tooltip and not just this window's.
   */
  ToolTipManager toolTipManager = ToolTipManager.sharedInstance();
  /**
   * When selected, only rows whose cocomm has no letter O in either case are compared, and the two
   * delete-type boxes are disabled.
   */
  JCheckBox activeOnlyCB = new JCheckBox("Process Active Courses", false);

  showDialog myDialog;


  // create the panel where all modes will reside
  JPanel activeonlyPanel = new JPanel(new GridLayout(1,1));

  // create the panel where the selection options will lie
  JPanel obspanelP = new JPanel(new GridLayout(2,1));

  JPanel topPanel = new JPanel(new GridLayout(1,1));
  JPanel midPanel = new JPanel(new GridLayout(2,1));
  /**
   * Starts selected; objBG makes it and obsnoCB mutually exclusive, so one delete type is always
   * chosen at the start.
   */
  JCheckBox obsyesCB = new JCheckBox("Del Obsolete Courses Only",true);
  JCheckBox obsnoCB = new JCheckBox("Del Any Duplicate Course",false);
  ButtonGroup objBG = new ButtonGroup();

  JPanel mainPanel = new JPanel(new BorderLayout());
  JPanel mainbuttonPanel = new JPanel(new GridLayout(1,4));
  Color yellow = new Color(250,251,206);
  Color ltBlueC = new Color(200,250,250);
  miscButton okB = new miscButton("OK");
  miscButton cancelB = new miscButton("CANCEL");
  miscButton helpB = new miscButton("HELP");
  miscButton termsB = new miscButton("TERMS");

  JFrame thisFrame;

  Color panelbg = new Color(102,153,153);

  Master master;
  /**
   * Holds the result of LocalQuery1; run() keeps its own local ResultSet for the course select.
   */
  ResultSet CentralQuery;
  /**
   * Opened in the constructor and used only for the course select; deletes go through a separate
   * Statement in run().
   */
  Statement stmt;

  Thread myThread;

  /**
   * Progress dialog created by run() once the row count is known; stop() hides and disposes it.
   */
  progress pBar;


  // static variables ****************************************************
  public static boolean hasKP = false;
  /**
   * Static, so the last value set by any instance is shared; OK only starts the deletion when this
   * is "RW".
   */
  public static String Permit = "";
  // static variables ****************************************************



  public scDelDupCoursesByNameGd(Master m){

    try{


      master = m;   //Master class

      // With KP enabled, access comes from the secadd lookup for this maintenance item; otherwise
      // Permit is set to "RW" below.
      if(master.pk.equalsIgnoreCase("Y")) // Is KP enabled?
      {
       hasKP = true;

        secadd thisAdd = new secadd(master,"Maintenance","Delete duplicate courses by name and grade");
        Permit = thisAdd.passType;


        // A level other than "RW" shows a denial message and returns from the constructor, so
        // jbInit, the help box and setVisible(true) are all skipped and the frame is never shown.
        if(!Permit.equals("RW")){

           JDialog messWindow = new JDialog();
           Container tempCon = messWindow.getContentPane();
           tempCon.setLayout(new GridLayout(1,1));
           tempCon.setBackground(panelbg);
           PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect,"
                                                  + " Please Contact Administrator.","",true,false);

           tempCon.add(WarningMessage);

           // Closing the denial message releases and disposes this frame as well.
           messWindow.addWindowListener(new WindowAdapter()
           {
              public void windowClosing(WindowEvent we)
              {
                closeAll();
                thisFrame = null;
                setVisible(false);
                dispose();
              }
           });

           messWindow.setBounds(150,250,500,50);
           messWindow.show();
           return;
       }
       }
      else
      {
       Permit = "RW";
      }


      // =====================================================================================
      // create the 'Statement' object for calling queries
      // =====================================================================================
      try{
         // This Statement runs the course select; run() deletes rows through its own Statement.
         stmt = PAMSFrame.getConnection().createStatement();
      }catch(Exception stmtEx){
         System.out.println("Exception stmtEx is:  " + stmtEx);
         System.out.println("unable to get a connection to create a 'statement'");
         // Reports that the select Statement could not be created, then clears references and
         // disposes the frame.
         myDialog = new showDialog(
             getContentPane(),
             "Unable to create a connection 'statement' stmt\n" +
             "Unable to continue",
             true
         );
         closeAll();
         thisFrame = null;
         setVisible(false);
         dispose();
      }
      // =====================================================================================
      // create the 'Statement' object for calling queries
      // =====================================================================================



      jbInit();


    }catch(Exception e){
      e.printStackTrace();
    }


    // =====================================================================================
    // see if the "red box" help screen should be shown
    // =====================================================================================
    scUtility scu = new scUtility();
    try{

      // The help text is loaded under the "[helpscDelDupCourses]" key and shown through scUtility;
      // any failure only produces a message, and the window still opens.
      String msg = scUtility.readFile("[helpscDelDupCourses]");
      scu.showRedBox(
          this,
          msg,
          "Delete Duplicate Course Records  01/12/2004",
          430,300,
          true,true
      );

    }catch(Exception showseplaceredboxex){
      System.out.println("exception showseplaceredboxex is:  " + showseplaceredboxex);
      new showDialog(
          getContentPane(),
          "Unable to show the 'red box' help screen.",
          true
      );
    }

    try{
      scu = null;
    }catch(Exception closescu){

    }
    // =====================================================================================
    // see if the "red box" help screen should be shown
    // =====================================================================================



    setVisible(true);
    setSize(new Dimension(400,250));
    // The version string from getVersion() is appended to the title.
    setTitle("Delete Duplicate Course Records BY NAME/GRADE   Prog:  scDelDupCoursesByNameGd.java    " + getVersion());


    thisFrame = this;


    // Closing the window clears all references through closeAll() before disposing the frame.
    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent we)
      {
        closeAll();
        thisFrame.setVisible(false);
        thisFrame.dispose();
        thisFrame = null;
      }
    });


  }


  private void jbInit() throws Exception {


    // Delays are in milliseconds: tooltips appear after 1 s, stay for 15 s and reappear within 3
    // s.
    toolTipManager.setInitialDelay(1000);
    toolTipManager.setDismissDelay(15000);
    toolTipManager.setReshowDelay(3000);

    getContentPane().setBackground(panelbg);
    mainPanel.setBackground(panelbg);
    topPanel.setBackground(panelbg);
    midPanel.setBackground(panelbg);
    mainbuttonPanel.setBackground(panelbg);
    obspanelP.setBackground(panelbg);

    cancelB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cancelB_actionPerformed(e);
      }
    });



    // confirm the changes
    okB.setToolTipText("Click to fix courses file");
    okB.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {

         // Permit is checked again at click time, so only a user with "RW" starts the worker
         // thread; anyone else is shown a message and the frame closes.
         if(Permit.equals("RW"))
         {


          // start() returns at once; confirmation, deletion and the progress dialog all happen in
          // run() on the new thread.
          start();


        }else
        {


          myDialog = new showDialog(
              thisFrame.getContentPane(),
              "You are NOT authorized to delete courses\n" +
              "Contact your system administrator",
              true
          );


          closeAll();
          thisFrame = null;
          setVisible(false);
          dispose();
         }

      }
    });




    // add a 'help' system to the program ==============================================
    helpB.setToolTipText("Click to show help for this program");
    helpB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {

        try{

          // The wait cursor is shown only while the help screen is being constructed and is reset
          // afterward; on an exception the reset is skipped.
          setCursor(new Cursor(Cursor.WAIT_CURSOR));

          new ApplicationHelpScreen("helpscDelDupCourses");

          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }catch(Exception helpEx){

          myDialog = new showDialog(
              thisFrame.getContentPane(),
              "Unable to process the help system",
              true
          );

          System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
          System.out.println("Unable to show the help program");
        }

      }
    });
    // add a 'help' system to the program ==============================================



    // add the 'terms'
    termsB.setToolTipText("Click to show JPAMS terms of use");
    termsB.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {

        try{

          setCursor(new Cursor(Cursor.WAIT_CURSOR));

          // Builds the terms dialog, with the wait cursor around its construction.
          new miscDoTerms();

          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }catch(Exception termsEx){

          myDialog = new showDialog(
              thisFrame.getContentPane(),
              "Unable to process the terms",
              true
          );

          System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
          System.out.println("Unable to run program 'miscDoTerms'");
        }

      }
    });




    // add the main panel to the content pane
    getContentPane().add(mainPanel,BorderLayout.CENTER);

    // add the 'OK' button to the 'mainButton' panel
    okB.setBounds(59,150,100,20);
    // mainbuttonPanel has a 1x4 GridLayout, which sets the button bounds at layout time, so the
    // four buttons share the row equally in the order they are added.
    mainbuttonPanel.add(okB);

    // add the 'cancel' (exit) button to 'mainButton' panel
    cancelB.setBounds(175,150,100,20);
    mainbuttonPanel.add(cancelB);

    // add the 'help' button to the 'mainButton' panel
    helpB.setBounds(300,150,100,20);
    mainbuttonPanel.add(helpB);

    // add the 'terms' button to the 'mainButton' panel
    termsB.setBounds(420,150,100,20);
    mainbuttonPanel.add(termsB);

    // create a blank label for the header panel
    topPanel.add(new JLabel(""));



                  // process active courses only ****************************************************
                  String activetipS = "<html><body>" +
                                      "Process Active Courses ONLY - <br><br>" +
                                      " Select to process active courses ONLY.<br><br>" +
                                      "No obsolete courses will be processed.<br>" +
                                      "</body></html>";
                  activeOnlyCB.setToolTipText(activetipS);
                  activeOnlyCB.setBackground(panelbg);
                  activeOnlyCB.setForeground(yellow);
                  activeOnlyCB.addActionListener(new ActionListener(){

                    public void actionPerformed(ActionEvent e){


                      try{


                        // Active-only mode turns off the delete-type choice; unticking it brings
                        // both boxes back.
                        if(activeOnlyCB.isSelected()){


                          // disable obsolete only CB
                          obsyesCB.setEnabled(false);

                          // disable obsolete ignore CB
                          obsnoCB.setEnabled(false);


                        }else{


                          // enable obsolete only CB
                          obsyesCB.setEnabled(true);

                          // enable obsolete ignore CB
                          obsnoCB.setEnabled(true);

                        }



                      }catch(Exception resetactive){

                        System.out.println("exception resetactive is:  " + resetactive);

                      }


                    }

                  });
                  activeonlyPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
                  activeonlyPanel.add(activeOnlyCB);
                  activeonlyPanel.setBackground(panelbg);
                  // process active courses only ****************************************************




                  // obsolete only checkboxes =======================================================
                  // delete obsolete only
                  String obsyestipS = "<html><body>" +
                                      "Delete Obsolete Courses ONLY - <br><br>" +
                                      " Select to delete obsolete courses only.<br>" +
                                      "No active courses will be deleted, only<br>" +
                                      "courses where the duplicate is obsolete.<br><br>" +
                                      "Select this option if you want to delete<br>" +
                                      "duplicates, and one of them is obsolete.<br>" +
                                      "</body></html>";


                  obsyesCB.setToolTipText(obsyestipS);
                  obsyesCB.addActionListener(new ActionListener(){

                    public void actionPerformed(ActionEvent e){

                      try{


                        // Picking obsolete-only clears the active-only box, so the mode test in
                        // run() falls back to the delete-type boxes.
                        if(obsyesCB.isSelected()){
                          activeOnlyCB.setSelected(false);
                        }


                      }catch(Exception resetactive){
                        System.out.println("exception resetactive is:  " + resetactive);
                      }


                    }

                  });
                  // obsolete only checkboxes =======================================================



                  // delete any duplicate (obsolete or not) =========================================
                  String obsnotipS = "<html><body>" +
                                     "Delete Any Duplicate Course - <br><br>" +
                                     " Select to delete any duplicate course<br>" +
                                     "found, whether it is obsolete or not.<br><br>" +
                                     "Select this option if you do not care<br>" +
                                     "whether duplicate obsolete or active<br>" +
                                     "courses are deleted.<br>" +
                                     "</body></html>";
                  obsnoCB.setToolTipText(obsnotipS);
                  // delete any duplicate (obsolete or not) =========================================


                  // add the checkboxes to the 'button group'
                  objBG.add(obsyesCB);
                  objBG.add(obsnoCB);


                  obsyesCB.setBackground(panelbg);
                  obsyesCB.setForeground(yellow);

                  obsnoCB.setBackground(panelbg);
                  obsnoCB.setForeground(yellow);

                  // The titled border groups the two delete-type boxes under "Delete Type:" in
                  // light blue bold text.
                  obspanelP.setBorder(
                      new TitledBorder(
                          null,
                          "Delete Type:",
                          TitledBorder.DEFAULT_JUSTIFICATION,
                          TitledBorder.DEFAULT_POSITION,
                          new Font("Times", Font.BOLD, 12),
                          ltBlueC
                      )
                  );

                  // add the checkboxes to the panel
                  obspanelP.add(obsyesCB);
                  obspanelP.add(obsnoCB);



    // add the header panel to the border layout
    mainPanel.add(topPanel,BorderLayout.NORTH);


    // add the mid panel to the border layout

    midPanel.add(activeonlyPanel);
    // midPanel stacks the active-only row above the delete-type group in its two grid rows.
    midPanel.add(obspanelP);
    mainPanel.add(midPanel,BorderLayout.CENTER);


    // add the button panel to the border layout
    mainPanel.add(mainbuttonPanel,BorderLayout.SOUTH);


  }



  /**
   * Runs the given SQL on the shared stmt and stores the result in CentralQuery; on an error it
   * prints the query, and CentralQuery keeps its previous value.
   */
  void LocalQuery1( String Query)
  {
   try{

    CentralQuery = stmt.executeQuery(Query);

   }catch(Exception ex){
     System.out.println("in 'LocalQuery1', exception ex is:  " + ex);
     System.out.println("problem processing query 'Query':  " + Query);
   }

  }


  /**
   * Cancel releases references and disposes the window without touching any records.
   */
  void cancelB_actionPerformed(ActionEvent e) {
      closeAll();
      thisFrame = null;
      this.setVisible(false);
      this.dispose();
  }





  /**
   * Worker body started by start(); every exit path, early or normal, ends in stop() so the
   * progress dialog is taken down.
   */
  public void run(){

    try{


      int spaceLocI = -1;


      // ask the user for confirmation
      String confMsg = "";
      confMsg += "Are you sure you wish to delete the duplicate\n" +
                 "course master records ?";

      int confI = JOptionPane.showConfirmDialog(
          thisFrame,
          confMsg,
          "Delete Confirmation",
          JOptionPane.OK_CANCEL_OPTION
      );

      // YES_OPTION and OK_OPTION share the value 0, so only OK goes on; Cancel or closing the box
      // reports that nothing was deleted.
      if(!(confI == JOptionPane.YES_OPTION)){
        myDialog = new showDialog(
            thisFrame.getContentPane(),
            "No course records were deleted",
            true
        );
        stop();
        return;
      }


      // ====================================================================================
      // make all null courses.cocomm fields empty ''
      // ====================================================================================
      PreparedStatement nullPS = null;
      // Every row gets a non-null cocomm before the select, which can sort on it; a failure here
      // ends the run before any deletion.
      String nullupS = "update courses set cocomm = '' where cocomm is null";
      try{

        nullPS = PAMSFrame.getConnection().prepareStatement(nullupS);
        System.out.println("query to convert honors from null to blanks is:  " + nullPS.toString());
        nullPS.executeUpdate();

      }catch(Exception convnullblank){
        System.out.println("exception convnullblank is:  " + convnullblank);
        myDialog = new showDialog(
            thisFrame.getContentPane(),
            "Unable to perform preliminary work on honors field.\n\n" +
            "No course records were deleted.\n",
            true
        );
        stop();
        return;
      }
      nullPS = null;
      nullupS = null;
      // ====================================================================================
      // make all null courses.cocomm fields empty ''
      // ====================================================================================





      String seleQueryS = "select recnum, cocorlocal,cocorlocalnum,cocorstate,cogdfrom, cocredit, cocomm,cogroup,cocorcode from courses ";

      // build our select query
          if(!activeOnlyCB.isSelected()){
            // Only in obsolete-only mode (active-only off, obsyesCB on) is cocomm added as a
            // fourth sort key; any-duplicate and active-only modes both sort on cocorlocal,
            // cogdfrom and cocredit.
            if(activeOnlyCB.isSelected() || obsyesCB.isSelected()){
              seleQueryS += "order by cocorlocal,cogdfrom,cocredit,cocomm";
            }else{
              seleQueryS += "order by cocorlocal,cogdfrom,cocredit";
            }
          }else{
            seleQueryS += "order by cocorlocal,cogdfrom,cocredit";
          }




      System.out.println("seleQueryS is:  " + seleQueryS);



      // fill the course record result set
      ResultSet courseRS = stmt.executeQuery(seleQueryS);
      if(courseRS == null){
        String msg = "No course records were found matching your criteria.\n";
        myDialog = new showDialog(
            getContentPane(),
            msg,
            true
        );
        stop();
        return;
      }
      try{
        // first() returns false on an empty result, which ends the run with nothing deleted.
        if(!(courseRS.first())){
          myDialog =  new showDialog(
            getContentPane(),
            "No course records were selected for your input\n\n" +
            "No course records were deleted",
            true
          );
          stop();
          return;
        }
      }catch(Exception goFirstCrsEx){
         System.out.println("in 'run()', exception goFirstCrsEx is:  " + goFirstCrsEx);
         System.out.println("unable to check for a single record in results of course fetch query");
         myDialog = new showDialog(
            getContentPane(),
            "Unable to check for course records\n\n" +
            "No records were deleted.",
            true
         );
         stop();
         return;
      }


      // Values from the previous row; the comparisons below read lastcorlocalS, lastgdfromS,
      // lastcommS and lastrecnumS. They start empty, so the first row never matches, because a row
      // with a blank name or grade is skipped before the comparison.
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


      int delResultsI = 0;
      // Deletes run on their own Statement because executing a new statement on stmt would close
      // courseRS while it is still being walked.
      Statement delStmt = PAMSFrame.getConnection().createStatement();
      int numDeletedI = 0;
      int currRecI = 0;
      int totalCrsRecsI = 0;
      // get the number of course records
      try{
         // A first pass over the result set counts the rows for the progress bar maximum; on
         // failure the count is 0 and processing still goes on.
         courseRS.first();
         do{
           totalCrsRecsI++;
         }while(courseRS.next());
      }catch(Exception ttlCntEx){
        System.out.println("Exception ttlCntEx is:  " + ttlCntEx);
        System.out.println("Unable to get the total number of course records selected");
        totalCrsRecsI = 0;
      }
      // The dialog is non-modal, so the worker thread keeps running while it is shown; the bar
      // runs from 0 to the row count.
      pBar = new progress(
          thisFrame,
          "Processing  " + String.valueOf(totalCrsRecsI) + "  course records ",
          totalCrsRecsI,
          "0"
      );
      pBar.setVisible(true);
      pBar.repaint();

      // Closing the progress dialog calls stop(), which hides it and clears the thread reference.
      pBar.addWindowListener(new WindowAdapter(){
        public void windowClosing(WindowEvent e){
          stop();
        }
      });
      // get the number of course records

      // go back to the first course record selected
      try{
         // The cursor is moved back to the first row after the counting pass has left it past the
         // last row.
         courseRS.first();
      }catch(Exception goFirstEx){
         System.out.println("Exception goFirstEx is:  " + goFirstEx);
         System.out.println("Unable to go to the first course record selected");
         stop();
         return;
      }




       do{


             // update the number of records processed on the progress bar
             currRecI++;
             try{
               pBar.bar.setValue(currRecI);
               pBar.label.setText("Current Record:  " + String.valueOf(currRecI));
               pBar.repaint();
             }catch(Exception pbarEx){
               System.out.println("Exception pbarEx is:  " + pbarEx);
               System.out.println("Unable to continually update the progress bar");
             }
             // update the number of records processed on the progress bar

            try{





              // Each column is read as a string, with null turned into "" and whitespace trimmed,
              // so the comparisons below never see null.
              currrecnumS = courseRS.getString("recnum");
              if(currrecnumS == null){
                currrecnumS = "";
              }
              currrecnumS = currrecnumS.trim();




              corlocalS = courseRS.getString("cocorlocal");
              if(corlocalS == null){
                corlocalS = "";
              }
              corlocalS = corlocalS.trim();




              corlocalnumS = courseRS.getString("cocorlocalnum");
              if(corlocalnumS == null){
                corlocalnumS = "";
              }
              corlocalnumS = corlocalnumS.trim();




              corstateS = courseRS.getString("cocorstate");
              if(corstateS == null){
                corstateS = "";
              }
              corstateS = corstateS.trim();



              gdfromS = courseRS.getString("cogdfrom");
              if(gdfromS == null){
                gdfromS = "";
              }
              gdfromS = gdfromS.trim();



              creditS = courseRS.getString("cocredit");
              if(creditS == null){
                creditS = "";
              }
              creditS = creditS.trim();
              // A blank credit is stored as "0".
              if(creditS.equals("")){
                creditS = "0";
              }





              commS = courseRS.getString("cocomm");
              if(commS == null){
                commS = "";
              }
              commS = commS.trim();




              groupS = courseRS.getString("cogroup");
              if(groupS == null){
                groupS = "";
              }
              groupS = groupS.trim();




              corcodeS = courseRS.getString("cocorcode");
              if(corcodeS == null){

                corcodeS = "";

              }
              corcodeS = corcodeS.trim();




              boolean procOkBool = true;
              if(activeOnlyCB.isSelected()){
                // In active-only mode, any O or o in the honors field marks the row as obsolete
                // and keeps it out of the duplicate test.
                if((commS.indexOf("O",0) > -1) || (commS.indexOf("o",0) > -1)){
                  procOkBool = false;
                }
              }

              // Rows with a blank local name or starting grade are never deleted, but they still
              // become the previous row for the next comparison.
              if(!(corlocalS.equals("")) && !(gdfromS.equals("")) && procOkBool){

                  // the fundamentals are the same (local number and grade from)
                  // may or may not be an exact duplicate
                  if(corlocalS.equals(lastcorlocalS) && gdfromS.equals(lastgdfromS)){


                    // indexOf returns -1 when the letter is absent, so a value above -1 in either
                    // variable marks the current row as obsolete.
                    int isobsI = commS.indexOf("O",0);
                    int isobs2I = commS.indexOf("o",0);


                    // delete this one if deleting obsolete only and this one is obsolete,
                    // if deleting any duplicate, or if processing active courses only
                    if((obsyesCB.isSelected() && ((isobsI > -1) || (isobs2I > -1))) || obsnoCB.isSelected() || activeOnlyCB.isSelected()){

                      boolean delokBool = true;
                      // In active-only mode the previous row may be an obsolete one that was
                      // skipped, since last values are updated for every row. With rows ALG/9 "O"
                      // then ALG/9 "", the second row matches but is kept.
                      if(activeOnlyCB.isSelected()){
                         if(lastcommS.indexOf("O",0) > -1 || lastcommS.indexOf("o",0) > -1){
                           delokBool = false;
                         }
                      }
                      if(delokBool){

                          // delete current record
                          try{
                             // The key is re-read as an int; if it is unreadable or not positive,
                             // nothing is deleted for this row.
                             recnumI = courseRS.getInt("recnum");
                          }catch(Exception getRecnumEx){
                             System.out.println("in 'run()', exception getRecnumEx is:  " + getRecnumEx);
                             recnumI = 0;
                          }
                          if(recnumI > 0){
                            try{
                              delResultsI = delStmt.executeUpdate("delete from courses where recnum = " + recnumI);
                              // numDeletedI counts only statements that did not throw, whatever
                              // row count executeUpdate returns.
                              numDeletedI++;
                            }catch(Exception deleSqlEx){
                              System.out.println("in 'run()', exception deleSqlEx is:  " + deleSqlEx);
                              System.out.println("could not delete courses record number:  " + recnumI);
                            }
                          }

                      }


                    }else{


                      // delete the last record if obsolete and
                      // this one is not
                      if(!activeOnlyCB.isSelected()){
                        // Obsolete-only with an active current row: the previous row is deleted if
                        // its honors field has an O. With ENG/10 "O" followed by ENG/10 "", the
                        // first row goes and the active one stays.
                        if(obsyesCB.isSelected() && ((lastcommS.indexOf("O",0) > -1) || (lastcommS.indexOf("o",0) > -1))){


                          // The previous key was kept as a string and is converted here; a result
                          // of 0 or less means no delete.
                          int lastrecnumI = Functions.atoi(lastrecnumS);
                          if(lastrecnumI > 0){
                            try{
                              delResultsI = delStmt.executeUpdate("delete from courses where recnum = " + lastrecnumI);
                              numDeletedI++;
                            }catch(Exception deleSqlEx2){
                              System.out.println("in 'run()', exception deleSqlEx2 is:  " + deleSqlEx2);
                              System.out.println("could not delete courses record number:  " + lastrecnumI);
                            }
                          }
                        }
                      }





                    }



                  }


              }



              // The previous values move to this row even when it was deleted or skipped. In
              // any-duplicate mode, three HIST/11 rows compare each one with the row before it, so
              // the second and third are deleted and only the first remains.
              lastcorlocalS = corlocalS;
              lastcorlocalnumS = corlocalnumS;
              lastcorstateS = corstateS;
              lastgdfromS = gdfromS;
              lastcreditS = creditS;
              lastcommS = commS;
              lastgroupS = groupS;
              lastcorcodeS = corcodeS;
              lastrecnumS = currrecnumS;

            }catch(Exception getResultsValuesEx){
              System.out.println("in 'run()', exception getResultsValuesEx is: " + getResultsValuesEx);
            }

        }while(courseRS.next());




      // vacuum the dbase courses in dbase
      String vacuumstmtS = "vacuum verbose analyze courses";
      try{
         System.out.println("vacuum stmt is:  " + vacuumstmtS);
         PAMSFrame.getConnection().createStatement().executeUpdate(vacuumstmtS);
      }catch(Exception vacstmterr){
         System.out.println("error attempting to vacuum analyze courses dbase");
         System.out.println("error vacstmterr is:  " + vacstmterr.toString());
         System.out.println("vacuum statement was:  " + vacuumstmtS);
         vacstmterr.printStackTrace();
      }
      // vacuum the dbase courses in dbase
      vacuumstmtS = null;






      try{
        // The progress dialog is disposed here; stop() then finds it already hidden and disposes
        // it again.
        pBar.setVisible(false);
        pBar.dispose();
      }catch(Exception pbarRemoveEx){
        System.out.println("unable to dispose of pBar at end of delete routine");
      }

      // close the result set
      try{
        // courseRS is closed before delStmt; if the first close throws, the second is skipped.
        courseRS.close();
        delStmt.close();
      }catch(Exception closeRSEx){
         System.out.println("in 'run()', exception closeRSEx is:  " + closeRSEx);
         System.out.println("unable to close courseRS");
      }



      // The count reports deletes attempted without error in this run.
      myDialog = new showDialog(
          getContentPane(),
          "Number of course records deleted:  " + numDeletedI,
          true
      );

    }catch(Exception deleAllEx){
       // Any unexpected error inside the loop setup ends the run with this message; deletes
       // already made are not undone.
       System.out.println("in 'run()', exception deleAllEx is:  " + deleAllEx);
       myDialog = new showDialog(
           getContentPane(),
           "Unable to complete deletion of all duplicates",
           true
       );

    }

    stop();

  }


  /**
   * A new Thread is created each time; the previous reference is replaced and not joined.
   */
  public void start(){

    try{
      myThread = null;
      myThread = new Thread(this);
      myThread.start();
    }catch(Exception threadStartEx){
      System.out.println("in 'start()', exception threadStartEx is:  " + threadStartEx);
    }

  }


  /**
   * Hides and disposes the progress dialog if it exists and clears the thread reference; this does
   * not interrupt a running loop.
   */
  public void stop(){

    try{
      if(pBar != null){
        try{
          pBar.setVisible(false);
          pBar.dispose();
        }catch(Exception pbardisposeEx){
          System.out.println("inside of 'stop()', exception pbardisposeEx is:  " + pbardisposeEx);
          System.out.println("unable to dispose of the progress bar");
        }
      }

      if(myThread != null){
        myThread = null;
      }

    }catch(Exception threadStopEx){
      System.out.println("in 'stop()', exception threadStopEx is:  " + threadStopEx);
      System.out.println("possible that the thread is still active");
    }

  }


  /**
   * Small non-modal dialog with a text label above a horizontal progress bar, which run() updates
   * directly through the public bar and label fields.
   */
  class progress extends JDialog{


    public JProgressBar bar;
    public Label label;
    Frame parentFr;


    /**
     * size becomes the bar maximum, and begining is the label's starting text.
     */
    public progress(Frame parent,String head ,int size ,String begining){

      super(parent,head,false);
      parentFr = parent;



      setBackground(Color.lightGray);



      GridBagLayout gb_lay = new GridBagLayout();
      GridBagConstraints gb_con = new  GridBagConstraints();

      //set up the constraints for label and the bar: filled horizontally, both grow equally.
      gb_con.weightx = 1.0d;
      gb_con.weighty = 1.0d;
      // Both components sit in column 0 and share extra space equally; the bar goes into row 1
      // below the label.
      gb_con.gridx   = 0;

      gb_con.fill    = GridBagConstraints.HORIZONTAL;
      gb_con.anchor  = GridBagConstraints.CENTER;

      getContentPane().setLayout(gb_lay);

      label = new Label(begining);
      label.setFont(new Font("Helvetica",Font.BOLD,18));

      bar = new JProgressBar();
      bar.setMinimum(0);
      bar.setMaximum(size);
      bar.setValue(0);
      bar.setOrientation(SwingConstants.HORIZONTAL);

      gb_lay.setConstraints(label,gb_con);
      getContentPane().add(label);

      gb_con.gridy  = 1;
      gb_lay.setConstraints(bar,gb_con);
      getContentPane().add(bar);


      pack();


      // pack() computes the natural size, and the dialog is then widened by 100 and heightened by
      // 20 pixels.
      setSize(getPreferredSize().width+100,getPreferredSize().height+20);

      // center the dialog over the parent frame
      int x = parent.getLocation().x + (parent.getSize().width/2) -
      (getSize().width /2);
      int y = parent.getLocation().y + (parent.getSize().height/2) -
      (getSize().height /2);

      // Centers on the parent: a parent at (100,100) sized 400x250 with a 300x80 dialog gives x =
      // 100 + 200 - 150 = 150 and y = 100 + 125 - 40 = 185.
      setLocation(x,y);

      // The constructor shows the dialog itself, so the later setVisible(true) in run() has no
      // further effect.
      setVisible(true);

    }

  }


  String getVersion(){

    // Version tag shown in the window title.
    return "v0623051000 MLM";

  }



  /**
   * Nulls the widget, connection and thread references so the frame can be collected; any field
   * used after this call is null.
   */
  void closeAll(){

    try{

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


    }catch(Exception closeAllEx){
      System.out.println("Unable to remove all controls up close");
    }

  }



}
