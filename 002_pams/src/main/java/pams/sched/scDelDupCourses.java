/*
 * Deletes duplicate course-master rows for one district in two passes over a single scrollable
 * query result. The first pass collects building "700" courses into active and obsolete maps,
 * keyed by folded grade, course code and credit. The second pass walks the other rows in sort
 * order and deletes a row that repeats its predecessor or matches a 700 key, as the selected
 * delete type allows; duplicates among the 700 rows are then pruned from the maps. The constructor
 * checks permission and district, jbInit builds the options, the OK button calls start(), which
 * runs run() on a new thread, and run() ends by calling stop(). Every delete goes through
 * deleteByRecnum, and the running count is passed into and returned from each helper.
 */
package pams.sched;

import com.belbetec.PamsDataTypes.Types.PamsData;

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
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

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
import pams.misc.DataLink;
import pams.misc.PAMSLabel;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * The frame is its own Runnable so that run(), with its confirm dialog and database loop, executes
 * on the thread created by start() rather than inside the OK button's event handler.
 */
public class scDelDupCourses extends JFrame implements Runnable {

  /**
   * Created in the constructor; if creation throws it stays null, and each later query or delete
   * then fails inside its own catch block.
   */
  DataLink dl = null;

	ToolTipManager toolTipManager = ToolTipManager.sharedInstance();

  /**
   * When checked, the query excludes rows whose cocomm contains an uppercase O, both delete-type
   * boxes are disabled, and every duplicate found is deleted whatever the delete type says.
   */
  JCheckBox activeOnlyCB = new JCheckBox("Process Active Courses", false);

	showDialog myDialog;

  JPanel activeonlyPanel = new JPanel(new GridLayout(1,1));
  JPanel obspanelP = new JPanel(new GridLayout(2,1));
  JPanel topPanel = new JPanel(new GridLayout(1,1));
  JPanel midPanel = new JPanel(new GridLayout(2,1));

  /**
   * Kept mutually exclusive by objBG, with obsyesCB starting selected, so run() can treat "obsno
   * not selected" as obsolete-only mode.
   */
  JCheckBox obsyesCB = new JCheckBox("Del Obsolete Courses Only", true);
  JCheckBox obsnoCB = new JCheckBox("Del Any Duplicate Course", false);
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

  String schoolDistrictS = "";
  Master master;
  /**
   * Holds the result of the last LocalQuery1 call that succeeded; a failed query leaves the
   * previous value in place.
   */
  ResultSet CentralQuery;
  /**
   * myThread comes from start() and pBar from run(); stop() disposes pBar and clears myThread.
   */
  Thread myThread;
  progress pBar;

  /**
   * Both are static, so one value is shared by every instance of this frame: the constructor sets
   * Permit, and the OK handler reads it at click time to decide whether start() may run.
   */
  public static boolean hasKP = false;
  public static String Permit = "";

  /**
   * Stops early, before jbInit and before the frame is shown, in two cases: a restricted user
   * whose permission is not "RW" gets only a message window, and an empty district shows an error
   * and disposes the frame. When both checks pass it builds the controls, shows the help box and
   * makes the frame visible.
   */
  public scDelDupCourses(Master m) {

		try {

    master = m;
    schoolDistrictS = master.getDistrict();
    // A null district is treated as empty, so the later empty check catches both cases.
    if( schoolDistrictS == null )
      schoolDistrictS = "";
    schoolDistrictS = schoolDistrictS.trim();

    // When the master's pk flag is "Y", both the permission string and the district come from
    // secadd for this screen; otherwise the else branch grants "RW" with no check.
    if(master.pk.equalsIgnoreCase("Y")) {
				hasKP=true;

        secadd thisAdd = new secadd (master,
                                                         "Maintenance",
                                                         "Delete duplicate courses");

				Permit = thisAdd.passType;
				// The district from secadd replaces the one read from master, which is why it is
				// null-checked and trimmed again below.
				schoolDistrictS=thisAdd.schoolDistrictS;
				if(!Permit.equals("RW")) {

        	JDialog messWindow = new JDialog();
        	Container tempCon = messWindow.getContentPane();
        	tempCon.setLayout(new GridLayout(1,1));
        	tempCon.setBackground(panelbg);
        	PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true, false);
        	tempCon.add(WarningMessage);
        	// Closing the denial window also clears and disposes this frame, which was never
        	// shown, so nothing is left open.
        	messWindow.addWindowListener(new WindowAdapter() {public void windowClosing(WindowEvent we){
                    closeAll();
        						thisFrame = null;
        						setVisible(false);
        						dispose();}});
        	messWindow.setBounds(150,250,500,50);
        	messWindow.show();
        	// Returning here skips DataLink creation, jbInit and the help box, so the frame is
        	// never made visible.
        	return;
      	}
    }
    else {
			Permit="RW";
    }


    try {
     dl = new DataLink(master);
    } catch(Exception setdl) {
			setdl.printStackTrace();
		}

    if( schoolDistrictS == null )
      schoolDistrictS = "";
    schoolDistrictS = schoolDistrictS.trim();

  	// run() filters courses by this district, so without one the screen disposes itself before
  	// building any controls.
  	if(schoolDistrictS.equals("")) {
	    try {
        new showDialog(getContentPane(),
                       "No district number was found.  Unable to continue.",
                       true);
	    }
  	  catch (Exception disterr) {
   	   disterr.printStackTrace();
    	}
    	closeAll();
    	thisFrame = null;
    	setVisible(false);
    	dispose();
    	return;
  	}

    jbInit();

		}
		catch(Exception e) {e.printStackTrace();}



		// Reached even when jbInit threw, because that exception is caught above; only the two
		// early returns skip the help box and setVisible.
		scUtility scu = new scUtility();

		try {
			String msg = scu.readFile("[helpscDelDupCourses]");
			// A failure reading or showing the help text only logs and shows a dialog; the frame
			// still opens.
			scu.showRedBox(this,
                     msg,
                     "Delete Duplicate Course Records  01/12/2004",
                     430,
                     300,
                     true,
                     true);
		}catch(Exception showseplaceredboxex) {
			System.out.println("exception showseplaceredboxex is:  " + showseplaceredboxex);
      new showDialog(getContentPane(),
                      "Unable to show the 'red box' help screen.",
                      true);
		}
		try {
			scu = null;
		}catch(Exception closescu) {}


    setVisible(true);
    setSize(new Dimension(400, 250));
    setTitle("Delete Duplicate Course Records   Prog:  scDelDupCourses.java    " + getVersion());

    thisFrame=this;

    // closeAll does not clear thisFrame, so the listener can still hide and dispose the frame
    // through it before dropping the reference.
    addWindowListener(new WindowAdapter() {public void windowClosing(WindowEvent we){
                    closeAll();
                    thisFrame.setVisible(false);
                    thisFrame.dispose();
                    thisFrame = null;
      }});
  }


  //Component initialization
  private void jbInit() throws Exception {

		// The ToolTipManager is shared by the whole application, so these delays (1 s initial, 15
		// s dismiss, 3 s reshow) apply to every tooltip, not only this frame's.
		toolTipManager.setInitialDelay(1000);
		toolTipManager.setDismissDelay(15000);
		toolTipManager.setReshowDelay(3000);

		getContentPane().setBackground(panelbg);
    mainPanel.setBackground(panelbg);
    topPanel.setBackground(panelbg);
    midPanel.setBackground(panelbg);
    mainbuttonPanel.setBackground(panelbg);
    obspanelP.setBackground(panelbg);

    cancelB.addActionListener(new ActionListener () {
     public void actionPerformed(ActionEvent e){
        cancelB_actionPerformed(e);
      }
    });

		okB.setToolTipText("Click to fix courses file");
    okB.addActionListener(new java.awt.event.ActionListener() {
                             public void actionPerformed(ActionEvent e) {
												 // With "RW" the work starts on a new thread through
												 // start(); otherwise the frame is cleared and closed
												 // after the message.
												 if (Permit.equals("RW")) {
												   start();
												 }
												 else {
													myDialog = new showDialog(thisFrame.getContentPane(),"You are NOT authorized to delete courses\nContact your system administrator",true);
                          closeAll();
                          thisFrame = null;
                          setVisible(false);
                          dispose();
												 }
                             }
                           });


		helpB.setToolTipText("Click to show help for this program");
   helpB.addActionListener(new ActionListener () {
    public void actionPerformed(ActionEvent e) {
    try{
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      ApplicationHelpScreen helpProg = new ApplicationHelpScreen("helpscDelDupCourses");
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }catch(Exception helpEx) {
         myDialog = new showDialog(thisFrame.getContentPane(),
                                   "Unable to process the help system",
                                   true);
      System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
      System.out.println("Unable to show the help program");
    }
    }
   });

		termsB.setToolTipText("Click to show JPAMS terms of use");
   termsB.addActionListener(new ActionListener () {
    public void actionPerformed(ActionEvent e) {
    try{
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      miscDoTerms termsProg = new miscDoTerms();
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }catch(Exception termsEx) {
         myDialog = new showDialog(thisFrame.getContentPane(),
                                   "Unable to process the terms",
                                   true);
      System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
      System.out.println("Unable to run program 'miscDoTerms'");
    }
    }
   });

   getContentPane().add(mainPanel, BorderLayout.CENTER);
   okB.setBounds(59,150,100,20);
   mainbuttonPanel.add(okB);
   cancelB.setBounds(175,150,100,20);
   mainbuttonPanel.add(cancelB);
   helpB.setBounds(300,150,100,20);
   mainbuttonPanel.add(helpB);
   termsB.setBounds(420,150,100,20);
   mainbuttonPanel.add(termsB);


   topPanel.add(new JLabel(""));

  String activetipS = "<html><body>Process Active Courses ONLY - <br><br>"
                      + " Select to process active courses ONLY.<br><br>"
                      + "No obsolete courses will be processed.<br></body></html>";
  activeOnlyCB.setToolTipText(activetipS);
  activeOnlyCB.setBackground(panelbg);
  activeOnlyCB.setForeground(yellow);
  // Checking active-only greys out both delete-type boxes, because run() deletes every duplicate
  // in that mode; their selection is kept, so obsyesCB can still read as selected inside run().
  activeOnlyCB.addActionListener(new java.awt.event.ActionListener() {
                                 public void actionPerformed(ActionEvent e) {
                                 try {
                                   if( activeOnlyCB.isSelected()) {
                                    obsyesCB.setEnabled(false);
                                    obsnoCB.setEnabled(false);
                                   }
                                   else {
                                    obsyesCB.setEnabled(true);
                                    obsnoCB.setEnabled(true);
                                   }
                                 }catch(Exception resetactive) {
                                  System.out.println("exception resetactive is:  " + resetactive);
                                 }
                                 }
                                 });

  // Selecting obsolete-only clears active-only so that the two modes are never both checked after
  // this click.
  obsyesCB.addActionListener(new java.awt.event.ActionListener() {
                             public void actionPerformed(ActionEvent e) {
                             try {
                               if( obsyesCB.isSelected())
                                activeOnlyCB.setSelected(false);
                             }catch(Exception resetactive) {
                              System.out.println("exception resetactive is:  " + resetactive);
                             }
                             }
                             });


  activeonlyPanel.setBorder( new BevelBorder(BevelBorder.LOWERED) );
  activeonlyPanel.add(activeOnlyCB);
  activeonlyPanel.setBackground(panelbg);

  String obsyestipS = "<html><body>Delete Obsolete Courses ONLY - <br><br>"
                      + " Select to delete obsolete courses only.<br>"
                      + "No active courses will be deleted, only<br>"
                      + "courses where the duplicate is obsolete.<br><br>"
                      + "Select this option if you want to delete<br>"
                      + "duplicates, and one of them is obsolete.<br></body></html>";
  obsyesCB.setToolTipText(obsyestipS);

  String obsnotipS = "<html><body>Delete Any Duplicate Course - <br><br>"
                      + " Select to delete any duplicate course<br>"
                      + "found, whether it is obsolete or not.<br><br>"
                      + "Select this option if you do not care<br>"
                      + "whether duplicate obsolete or active<br>"
                      + "courses are deleted.<br></body></html>";
  obsnoCB.setToolTipText(obsnotipS);

  // The ButtonGroup allows only one of the two delete types to be selected at a time.
  objBG.add(obsyesCB);
  objBG.add(obsnoCB);
  obsyesCB.setBackground(panelbg);
  obsyesCB.setForeground(yellow);

  obsnoCB.setBackground(panelbg);
  obsnoCB.setForeground(yellow);

  obspanelP.setBorder( new TitledBorder(null,
						                   "Delete Type:",
						                   TitledBorder.DEFAULT_JUSTIFICATION,
						                   TitledBorder.DEFAULT_POSITION,
						                   new Font("Times", Font.BOLD, 12),
						                   ltBlueC));
  obspanelP.add(obsyesCB);
  obspanelP.add(obsnoCB);

  mainPanel.add( topPanel, BorderLayout.NORTH );
  midPanel.add( activeonlyPanel );
  midPanel.add( obspanelP );
  mainPanel.add( midPanel, BorderLayout.CENTER );
  mainPanel.add( mainbuttonPanel, BorderLayout.SOUTH );

  }



	/** This runs an SQL query **/
	void LocalQuery1(String Query) {
		try {
			// Errors are printed rather than thrown, so a caller must check CentralQuery itself.
			CentralQuery = dl.executeQuery(Query,false);
		}
		catch(Exception ex) {
    	System.out.println("in 'LocalQuery1', exception ex is:  " + ex);
    	System.out.println("problem processing query 'Query':  " + Query);
		}
	}



  void cancelB_actionPerformed(ActionEvent e) {
      closeAll();
      thisFrame = null;
      setVisible(false);
      dispose();
  }


  /**
   * Confirms with the user, selects the district's courses, makes the 700 pass and the delete
   * pass, prunes 700 duplicates, vacuums the courses table and reports the count; every exit path,
   * early or late, calls stop().
   */
  public void run() {
  try {
    int spaceLocI = -1;

		String confMsg = "";

		confMsg += "Are you sure you wish to delete the duplicate\n";
    confMsg += "course master records for your district " + schoolDistrictS + " ?";
		int confI = JOptionPane.showConfirmDialog(thisFrame,
    																			confMsg,
																				"Delete Confirmation",
																				JOptionPane.OK_CANCEL_OPTION);

    // With OK_CANCEL_OPTION, OK returns OK_OPTION, which has the same value as YES_OPTION, so only
    // OK continues; Cancel or closing the dialog deletes nothing.
    if( confI != JOptionPane.YES_OPTION ) {
      myDialog = new showDialog(thisFrame.getContentPane(), "No course records were deleted", true);
      stop();
      return;
    }

    // The CASE turns a null cocomm into an empty string, so nulls sort and compare as empty text.
    String seleQueryS = "select recnum, cocorlocal,cogdfrom, cocredit, case when cocomm is null then '' else cocomm end as cocomm,coschool from courses where codistrict='" + schoolDistrictS + "' ";
    // Active-only drops rows whose cocomm contains an uppercase O; rows with a NULL cocomm are
    // kept explicitly, because NOT LIKE on NULL is not true in SQL.
    if( activeOnlyCB.isSelected() )
      seleQueryS += "and (cocomm not like \'%O%\' or cocomm is null) ";
    // The condition reduces to obsolete-only mode with active-only clear, since the inner
    // active-only test cannot be true once the outer one is false; only then is cocomm in the
    // sort, so rows with equal course, grade and credit come out ordered by comment.
    if( !activeOnlyCB.isSelected() &&
        ( activeOnlyCB.isSelected() ||
          obsyesCB.isSelected() ))
      seleQueryS += "order by cocorlocal,cogdfrom,cocredit,cocomm,coschool";
    else
      seleQueryS += "order by cocorlocal,cogdfrom,cocredit,coschool";
    System.out.println("seleQueryS is:  " + seleQueryS);
    // The result is used with first(), last(), getRow() and a second pass that starts again from
    // first(), so it has to be scrollable.
    ResultSet courseRS = dl.executeQuery(seleQueryS,false);

		if(courseRS==null) {
			String msg = "No course records were found matching your criteria.\n";
			myDialog = new showDialog(getContentPane(), msg, true);
      stop();
      return;
		}

    try {
      // An empty result stops here with a message; first() also places the cursor for the 700
      // pass, whose do-while reads a row before calling next().
      if( !courseRS.first() ) {
        myDialog = new showDialog(getContentPane(),
                                 "No course records were selected for your input\n\nNo course records were deleted",
                                 true);
        stop();
        return;
      }
    }catch(Exception goFirstCrsEx) {
      System.out.println("in 'run()', exception goFirstCrsEx is:  " + goFirstCrsEx);
      System.out.println("unable to check for a single record in results of course fetch query");
      myDialog = new showDialog(getContentPane(),
                               "Unable to check for course records\n\nNo records were deleted.",
                               true);
      stop();
      return;
    }

    String lastcorlocalS = "";
    String lastgdfromS = "";
    String lastcreditS = "";
    String lastcommS = "";
	String lastrecnumS = "";
        String lastcoschoolS = "";

    String corlocalS = "";
    String gdfromS = "";
    String creditS = "";
    String commS = "";
	String currrecnumS = "";
        String coschoolS = "";

    int recnumI = 0;
    int delResultsI = 0;
    int numDeletedI = 0;
    int currRecI = 0;

    int totalCrsRecsI = 0;

	// Building 700 courses keyed by folded grade + course code + credit; obsolete ones go to the
	// INActive map and the rest to the Active map, each value being a Vector of entries in query
	// order.
	HashMap sevenActiveHMap=new HashMap();
	HashMap sevenINActiveHMap=new HashMap();

        try {
	do {
		corlocalS = "";
		gdfromS = "";
		creditS = "";
		commS = "";
		currrecnumS = "";
                coschoolS = "";

		// check for 700 courses, first, so that these can be treated different from other buildings
                coschoolS = courseRS.getString("coschool");
                if( coschoolS == null )
                  coschoolS = "";
                coschoolS = coschoolS.trim();
                // Short school codes are left-padded with zeros to three characters, e.g. "7"
                // becomes "007" and "70" becomes "070", so the comparison with "700" works on a
                // fixed width.
                if (coschoolS.length()<3) {
       	          do {
                    coschoolS = "0" + coschoolS;
                   } while (coschoolS.length()<3);
                }
		if (coschoolS.equals("700")) {
			currrecnumS = courseRS.getString("recnum");
			if( currrecnumS == null )
				currrecnumS = "";
			currrecnumS = currrecnumS.trim();


			corlocalS = courseRS.getString("cocorlocal");
			if( corlocalS == null )
				corlocalS = "";
			corlocalS = corlocalS.trim();


			gdfromS = courseRS.getString("cogdfrom");
			if( gdfromS == null )
				gdfromS = "";
			gdfromS = gdfromS.trim();

			creditS = courseRS.getString("cocredit");
			if( creditS == null )
				creditS = "";
			creditS = creditS.trim();
			// A blank credit becomes "0", the same as in the delete pass, so both passes build
			// identical keys.
			if( creditS.equals("") )
				creditS = "0";

			commS = courseRS.getString("cocomm");
			if( commS == null )
				commS = "";
			commS = commS.trim();

			// An upper- or lowercase O anywhere in cocomm marks the course obsolete.
			if( commS.indexOf("O",0) > -1 ||
				commS.indexOf("o",0) > -1 ) {
				sevenINActiveHMap = addTo700HMap( sevenINActiveHMap, commS, currrecnumS, corlocalS, gdfromS, creditS  );
			}
			else {
				sevenActiveHMap = addTo700HMap( sevenActiveHMap, commS, currrecnumS, corlocalS, gdfromS, creditS );
			}


		}
	} while( courseRS.next() );
	}
	catch(Exception b700) {b700.printStackTrace();}
    // last() and then getRow() give the row count for the progress bar; if that fails the bar is
    // sized 0, but the delete pass still runs.
    try {
      courseRS.last();
      totalCrsRecsI = courseRS.getRow();
    }catch(Exception ttlCntEx) {
      System.out.println("Exception ttlCntEx is:  " + ttlCntEx);
      System.out.println("Unable to get the total number of course records selected");
      totalCrsRecsI = 0;
    }

    // The maximum counts every selected row, 700 rows included, because currRecI is bumped for
    // each row the loop visits.
    pBar = new progress( thisFrame, "Processing  " + String.valueOf(totalCrsRecsI) + "  course records ", totalCrsRecsI, "0");
    pBar.setVisible( true );
    pBar.repaint();
    // Closing the progress window calls stop(), which disposes the dialog and clears myThread;
    // run() itself is not interrupted and goes on through the loop.
    pBar.addWindowListener( new WindowAdapter() {
        public void windowClosing( WindowEvent e ) {
            stop();
        }
    });

    try {
      courseRS.first();
    }catch(Exception goFirstEx) {
      System.out.println("Exception goFirstEx is:  " + goFirstEx);
      System.out.println("Unable to go to the first course record selected");
      stop();
      return;
    }
    // Each non-700 row is compared against the previous comparison row (the last* values) or
    // against the 700 maps; 700 rows are skipped here and do not change the last* values.
    do {
      currRecI += 1;
      try {
        pBar.bar.setValue(currRecI);
        pBar.label.setText("Current Record:  " + String.valueOf(currRecI));
        pBar.repaint();
      }catch(Exception pbarEx) {
        System.out.println("Exception pbarEx is:  " + pbarEx);
        System.out.println("Unable to continually update the progress bar");
      }

      try {

                 // check for 700 courses, first, so that these can be treated different from other buildings
                 coschoolS = courseRS.getString("coschool");
                 if( coschoolS == null )
                   coschoolS = "";
                 coschoolS = coschoolS.trim();
                 if (coschoolS.length()<3) {
        	   do {
                     coschoolS = "0" + coschoolS;
                    } while (coschoolS.length()<3);
                 }
	 	 if (!coschoolS.equals("700")) {

			currrecnumS = courseRS.getString("recnum");
			if( currrecnumS == null )
				currrecnumS = "";
			currrecnumS = currrecnumS.trim();

			corlocalS = courseRS.getString("cocorlocal");
			if( corlocalS == null )
				corlocalS = "";
			corlocalS = corlocalS.trim();

			gdfromS = courseRS.getString("cogdfrom");
			if( gdfromS == null )
				gdfromS = "";
			gdfromS = gdfromS.trim();

                        // tgdS folds every numeric grade above 8 into "9", e.g. "10" and "12" both
                        // become "9" while "8" stays "8"; a non-numeric grade stays as it is after
                        // its parse error is printed. This matches the key built by addTo700HMap.
                        String tgdS = gdfromS;
		        int tgdI=-10;
			try {
			  tgdI = Integer.parseInt(gdfromS);
                          if (tgdI > 8 ) {
                            tgdS = "9";
		  	  }
		        }catch (Exception cgd) {cgd.printStackTrace();}

			creditS = courseRS.getString("cocredit");
			if( creditS == null )
				creditS = "";
			creditS = creditS.trim();
			if( creditS.equals("") )
				creditS = "0";

			commS = courseRS.getString("cocomm");
			if( commS == null )
				commS = "";
			commS = commS.trim();

		  // The ordinary duplicate check runs when the row's key is in neither 700 map, or when
		  // the mode is obsolete-only and this row is not obsolete; otherwise the row counts as a
		  // copy of a 700 course. E.g. grade 11 course ENG1 with credit 1.0 has key "9ENG11.0": in
		  // any-duplicate mode it is deleted if any 700 row shares that key, but in obsolete-only
		  // mode only if its own cocomm contains O.
		  if( (( !obsnoCB.isSelected() && !activeOnlyCB.isSelected() ) &&
		       ( !obsyesCB.isSelected() || ( commS.indexOf("O",0) <= -1 && commS.indexOf("o",0) <= -1 )))
                     || (( !sevenActiveHMap.containsKey(tgdS + corlocalS + creditS) ) && ( !sevenINActiveHMap.containsKey(tgdS + corlocalS + creditS) ))) {
		    	// Rows with no course code or no grade are never deleted here, but they still
		    	// become the comparison row, so the row after them never matches them on grade.
		    	if( corlocalS.equals("") ||
					gdfromS.equals("") ) {
						lastcorlocalS = corlocalS;
						lastgdfromS = gdfromS;
						lastcreditS = creditS;
						lastcommS = commS;
						lastrecnumS = currrecnumS;
			}
		else {
				// Grades match when they are equal or when both are numbers above 8, so 10 and 12
				// match but 8 and 9 do not; a parse failure leaves them unmatched, and an empty
				// previous grade matches only an equal one.
				boolean gdMatchBool = false;
		        try {
		          if( gdfromS.equals(lastgdfromS) )
		          	gdMatchBool = true;
		          else if( !lastgdfromS.equals("") ) {
    	      			 int gdI = Integer.parseInt(gdfromS);
    	     				 int lastgdI = Integer.parseInt(lastgdfromS);
    	      			 if( gdI > 8 &&
          					 lastgdI > 8 )
          		   			gdMatchBool = true;
        	  		}
    	    		}
    	    		catch (Exception tgd) {tgd.printStackTrace();}

    	    	   	// if currcomm is an 'O', then skip processing of lastcomm
    	    	   	// otherwise, if lastcomm was the 'O', then delete the last record
    	    	    	if( corlocalS.equals(lastcorlocalS) &&
    	    	    	 	gdMatchBool &&
    	    	   		creditS.equals(lastcreditS) ) {
    	    	    	// The current row is deleted when it is obsolete in obsolete-only mode,
    	    	    	// and always in any-duplicate or active-only mode. In obsolete-only mode
    	    	    	// with an active current row, the previous row is deleted instead if it is
    	    	    	// obsolete; if neither row is obsolete, both are kept.
    	    	    	if(
							( 	obsyesCB.isSelected() &&
								( 	commS.indexOf("O",0) > -1 ||
									commS.indexOf("o",0) > -1 )) ||
							(	obsnoCB.isSelected() ) ||
							(	activeOnlyCB.isSelected() )
					) {
				numDeletedI += deleteByRecnum( courseRS, 0, corlocalS, gdfromS, creditS );
				}
				else if( !activeOnlyCB.isSelected() &&
						obsyesCB.isSelected() &&
						( 	lastcommS.indexOf("O",0) > -1 ||
							lastcommS.indexOf("o",0) > -1 )) {
				// A previous recnum that does not parse, or is not positive, skips the delete.
				int lastrecnumI = 0;
				try {
				lastrecnumI  = Integer.parseInt(lastrecnumS);
                                  }catch (Exception crec) {crec.printStackTrace();}
				if(lastrecnumI > 0)
					numDeletedI += deleteByRecnum( null, lastrecnumI, lastcorlocalS, lastgdfromS, lastcreditS );
				}
				}
				// The current row becomes the comparison row even when it was just deleted, so a
				// third copy is still compared against the same values.
				lastcorlocalS = corlocalS;
				lastgdfromS = gdfromS;
		    					lastcreditS = creditS;
				lastcommS = commS;
				lastrecnumS = currrecnumS;
			}
		    		}
	  		        else {
					// the course duplicates a building 700 course
					int predelI = numDeletedI;
		    		numDeletedI += deleteByRecnum( courseRS, 0, corlocalS, gdfromS, creditS );
					// The comparison values are cleared only after a successful delete, so the
					// next row starts a new group rather than matching the deleted row; if the
					// delete failed, the earlier comparison row stays.
					if( numDeletedI > predelI ) {
					lastcorlocalS = "";
					lastgdfromS = "";
					lastcreditS = "";
					lastcommS = "";
					lastrecnumS = "";
					lastcoschoolS = "";
            				corlocalS = "";
            				gdfromS = "";
            				creditS = "";
            				commS = "";
			    		currrecnumS = "";
					coschoolS = "";
						}
				}
	   		     }
      }catch (Exception getResultsValuesEx) {
         System.out.println("in 'run()', exception getResultsValuesEx is: " + getResultsValuesEx);
      }
    } while (courseRS.next());

    try {

	// Active-only mode dedupes only the Active map. Obsolete-only mode dedupes the INActive map
	// and then removes obsolete 700 rows whose key also has an active entry. Any-duplicate mode
	// dedupes both maps and then does the same cross removal.
	if(activeOnlyCB.isSelected()) {

		try{
			PamsData pd = deleteDup700Courses(sevenActiveHMap, numDeletedI);
			// Element 0 is taken as the running delete count and element 1 as the pruned map, the
			// order in which deleteDup700Courses adds them; an empty count is read as 0.
			String ndelS = pd.get_ROWS().elementAt(0).toString();
			if(ndelS==null) {
				ndelS="";
			}
			ndelS=ndelS.trim();
			if(ndelS.equals("")) {
				ndelS="0";
			}
			numDeletedI=Integer.parseInt(ndelS);
			sevenActiveHMap=(HashMap)pd.get_ROWS().elementAt(1);
		}catch(Exception ddups) {ddups.printStackTrace();}
		}

	else if(obsyesCB.isSelected()) {
		try{
			PamsData pd = deleteDup700Courses(sevenINActiveHMap, numDeletedI);
			String ndelS = pd.get_ROWS().elementAt(0).toString();
			if(ndelS==null) {
				ndelS="";
			}
			ndelS=ndelS.trim();
			if(ndelS.equals("")) {
				ndelS="0";
			}
			numDeletedI=Integer.parseInt(ndelS);
			sevenINActiveHMap=(HashMap)pd.get_ROWS().elementAt(1);
		}catch(Exception ddups) {ddups.printStackTrace();}

		// Runs after the INActive dedupe, so for each key it sees only the entries that the dedupe
		// left in the map.
		numDeletedI=deleteRest700Inactive(sevenINActiveHMap, sevenActiveHMap, numDeletedI);
	} else if(obsnoCB.isSelected()) {
		try{
			PamsData pd = deleteDup700Courses(sevenActiveHMap, numDeletedI);
			String ndelS = pd.get_ROWS().elementAt(0).toString();
			if(ndelS==null) {
				ndelS="";
			}
			ndelS=ndelS.trim();
			if(ndelS.equals("")) {
				ndelS="0";
			}
			numDeletedI=Integer.parseInt(ndelS);
			sevenActiveHMap=(HashMap)pd.get_ROWS().elementAt(1);
		}catch(Exception ddups) {ddups.printStackTrace();}
		try{
			PamsData pd = deleteDup700Courses(sevenINActiveHMap, numDeletedI);
			String ndelS = pd.get_ROWS().elementAt(0).toString();
			if(ndelS==null) {
				ndelS="";
			}
			ndelS=ndelS.trim();
			if(ndelS.equals("")) {
				ndelS="0";
			}
			numDeletedI=Integer.parseInt(ndelS);
			sevenINActiveHMap=(HashMap)pd.get_ROWS().elementAt(1);
		}catch(Exception ddups) {ddups.printStackTrace();}
		numDeletedI=deleteRest700Inactive(sevenINActiveHMap, sevenActiveHMap, numDeletedI);
		}
	}catch(Exception d700) {d700.printStackTrace();}

	  	// VACUUM VERBOSE ANALYZE reclaims space from the deleted rows and refreshes statistics for
	  	// courses; a failure is only logged.
	  	String vacuumstmtS = "vacuum verbose analyze courses";
  		try {
    			System.out.println("vacuum stmt is:  " + vacuumstmtS);
    			dl.executeUpdate(vacuumstmtS,false);
  		} catch(Exception vacstmterr) {
    			System.out.println("error attempting to vacuum analyze courses dbase");
			System.out.println("error vacstmterr is:  " + vacstmterr.toString());
    			System.out.println("vacuum statement was:  " + vacuumstmtS);
    			vacstmterr.printStackTrace();
  		}
	vacuumstmtS = null;
    try {
      pBar.setVisible(false);
      pBar.dispose();
    }catch(Exception pbarRemoveEx) {
      System.out.println("unable to dispose of pBar at end of delete routine");
    }

    try {
      courseRS.close();
    }catch(Exception closeRSEx) {
      System.out.println("in 'run()', exception closeRSEx is:  " + closeRSEx);
      System.out.println("unable to close courseRS");
    }
    // The reported count covers deletes from the delete pass and from the 700 cleanup.
    myDialog = new showDialog(getContentPane(), "Number of course records deleted:  " + numDeletedI, true);
  }catch(Exception deleAllEx) {System.out.println("in 'run()', exception deleAllEx is:  " + deleAllEx);
			       myDialog = new showDialog(getContentPane(), "Unable to complete deletion of all duplicates", true);
  }
  stop();
	}

	/**
	 * For each key with more than one entry, keeps the first entry (the earliest in query order)
	 * and deletes the rest by recnum, adding each delete count to the incoming total. An entry is
	 * kept back only when deleting it throws, which happens for a recnum that does not parse,
	 * since deleteByRecnum catches its own SQL errors and returns 0. E.g. a key holding recnums
	 * 10, 11 and 12 deletes 11 and 12, adds 2 and leaves [10].
	 */
	PamsData deleteDup700Courses( HashMap delHMap, int innumDeletedI ) {
	int numRecsDelI=innumDeletedI;

 		try{
			Iterator sIT = delHMap.keySet().iterator();
			while (sIT.hasNext()) {
				String keyS=sIT.next().toString();
				if(keyS==null) {
					keyS="";
				}
				keyS=keyS.trim();
				Vector allV=(Vector)delHMap.get(keyS);
				if(allV==null) {
					allV=new Vector(1,1);
				}
				if(allV.size()>1) {
					// The bound re-reads allV.size(), so when some deletes fail the shrunken list
					// may get another pass; when all succeed the list is down to one entry and the
					// loop ends.
					for(int dI=1;dI<allV.size();dI++) {
						Vector tmpV=new Vector(1,1);
						tmpV.addElement((Vector)allV.elementAt(0));
						for(int aI=1;aI<allV.size();aI++) {
							Vector infoV=(Vector)allV.elementAt(aI);
								if(infoV==null) {
									infoV=new Vector(1,1);
								}
							if(infoV.size()>0) {
								// Entry layout from addTo700HMap: 0 cocomm, 1 recnum, 2 course
								// code, 3 unfolded grade, 4 credit.
								String trecnumS=infoV.elementAt(1).toString();
								String tcorlocalS=infoV.elementAt(2).toString();
								String tgdfromS=infoV.elementAt(3).toString();
								String tcreditS=infoV.elementAt(4).toString();
								if(trecnumS==null) {
									trecnumS="";
								}
								trecnumS=trecnumS.trim();
								if(tcorlocalS==null) {
									tcorlocalS="";
								}
								tcorlocalS=tcorlocalS.trim();
								if(tgdfromS==null) {
									tgdfromS="";
								}
								tgdfromS=tgdfromS.trim();
								if(tcreditS==null) {
									tcreditS="";
								}
								tcreditS=tcreditS.trim();
	 							try{
									numRecsDelI += deleteByRecnum( null, Integer.parseInt(trecnumS), tcorlocalS, tgdfromS, tcreditS );
								}catch(Exception delrec) {delrec.printStackTrace();
								 tmpV.addElement((Vector)infoV.clone());
								}
							}
						}
						allV=(Vector)tmpV.clone();
						tmpV=null;
					}
					// Replacing the value of an existing key is not a structural change to the
					// HashMap, so the keySet iterator stays valid.
					delHMap.put(keyS,(Vector)allV.clone());
				}
			}
		}catch(Exception drec) {drec.printStackTrace();}
		// The total and the updated map travel back together under the headers recsdeleted and
		// updatedmap.
		Vector headV=new Vector(1,1);
		Vector dataV=new Vector(1,1);
		headV.addElement("recsdeleted");
		headV.addElement("updatedmap");
		dataV.addElement(numRecsDelI);
		dataV.addElement(delHMap);
	return new PamsData(headV,dataV);
	}

	/**
	 * Takes the recnum from delrecnumI when it is positive, otherwise from the current row of
	 * incourseRS, and returns the count executeUpdate reports; it returns 0 when no positive
	 * recnum is found or the delete fails, and catches both errors itself.
	 */
	int deleteByRecnum( ResultSet incourseRS, int delrecnumI, String nameS, String gdS, String credS ) {
	int numdelI = 0;
        int trecnumI = 0;

	try{
        if (delrecnumI > 0)
           trecnumI = delrecnumI;
	   else if( incourseRS != null )
            // get record number
           trecnumI = incourseRS.getInt("recnum");
      }catch(Exception getRecnumEx) {
        System.out.println("in 'run()', exception getRecnumEx is:  " + getRecnumEx.toString());
        trecnumI = 0;
      }
      if( trecnumI > 0 ) {
        try {
          String delS = "delete from courses where recnum=? ";
          PreparedStatement ps = dl.prepareStatement(delS,false);
          ps.setInt(1,trecnumI);
          numdelI = ps.executeUpdate();
        }catch(Exception deleSqlEx) {
          System.out.println("in 'run()', exception deleSqlEx is:  " + deleSqlEx.toString());
          System.out.println("could not delete courses record number:  " + trecnumI);
        }
      }

      return numdelI;
     }

	/**
	 * For every key present in both maps, deletes every obsolete 700 entry still listed for it, so
	 * an obsolete 700 course that has an active 700 twin is removed. The maps themselves are left
	 * unchanged; only the running count is returned.
	 */
	int deleteRest700Inactive(HashMap in700INActiveHMap, HashMap in700ActiveHMap, int innumDeletedI) {
	int deletedI=innumDeletedI;
	try{
		Iterator sIT = in700INActiveHMap.keySet().iterator();
		while (sIT.hasNext()) {
			String keyS=sIT.next().toString();
			if(keyS==null) {
				keyS="";
			}
			keyS=keyS.trim();
			if(in700ActiveHMap.containsKey(keyS)) {
				Vector allV=(Vector)in700INActiveHMap.get(keyS);
				if(allV==null) {
					allV=new Vector(1,1);
				}
				if(allV.size()>0) {
					for(int dI=0;dI<allV.size();dI++) {
						Vector infoV=(Vector)allV.elementAt(dI);
						if(infoV==null) {
							infoV=new Vector(1,1);
						}
						if(infoV.size()>0) {
							String trecnumS=infoV.elementAt(1).toString();
							String tcorlocalS=infoV.elementAt(2).toString();
							String tgdfromS=infoV.elementAt(3).toString();
							String tcreditS=infoV.elementAt(4).toString();
							if(trecnumS==null) {
								trecnumS="";
							}
							trecnumS=trecnumS.trim();
							if(tcorlocalS==null) {
								tcorlocalS="";
							}
							tcorlocalS=tcorlocalS.trim();
							if(tgdfromS==null) {
								tgdfromS="";
							}
							tgdfromS=tgdfromS.trim();
							if(tcreditS==null) {
								tcreditS="";
							}
							tcreditS=tcreditS.trim();
	 						try{
							deletedI += deleteByRecnum( null, Integer.parseInt(trecnumS), tcorlocalS, tgdfromS, tcreditS );
							}catch(Exception delrec) {delrec.printStackTrace();

								}
							}
						}
					}
				}
			}
		}catch(Exception drec) {drec.printStackTrace();}

	return deletedI;
		}

	/**
	 * Appends a five-field entry to the list under the key folded grade + course + credit,
	 * creating the list on the first hit; e.g. grade "10", course "ALG2", credit "1" gives the key
	 * "9ALG21". The map passed in is modified and returned.
	 */
	HashMap addTo700HMap( HashMap inHM, String commS, String currrecnumS, String courseS, String gdS, String credS ) {
		HashMap retHM = inHM;

			try{
		                 int gdI=-10;
				 String tgdS=gdS;
				try {
		                 gdI = Integer.parseInt(gdS);
		                 if(gdI  > 8 ) {
		                   tgdS="9";
		                 }
		                }catch (Exception cgd) {cgd.printStackTrace(); }

				String keyS=tgdS+courseS+credS;
				if(retHM.containsKey(keyS)) {
					try {
						Vector allV=(Vector)retHM.get(keyS);
						Vector iV=new Vector(1,1);
						iV.addElement(commS);
						iV.addElement(currrecnumS);
						iV.addElement(courseS);
						iV.addElement(gdS);
						iV.addElement(credS);
						allV.addElement((Vector)iV.clone());
						iV=null;
						retHM.put(keyS,(Vector)allV.clone());
						allV=null;
					}catch(Exception addi) {System.out.println(addi.toString());}
				}
				else {
					Vector iV=new Vector(1,1);
					Vector allV=new Vector(1,1);
					iV.addElement(commS);
					iV.addElement(currrecnumS);
					iV.addElement(courseS);
					iV.addElement(gdS);
					iV.addElement(credS);
					allV.addElement((Vector)iV.clone());
					iV=null;
					 retHM.put(keyS,(Vector)allV.clone());
					allV=null;
				}
			}catch(Exception amap) {amap.printStackTrace();}
		return retHM;
	}

	/**
	 * Builds the key in the same grade+course+credit order as addTo700HMap but folds no grade, so
	 * a caller must pass a grade already folded to "9" to find entries for grades above 8.
	 */
	boolean recordIn700HMap( String corlocalS, String gdfromS, String creditS, HashMap inMap ) {
		boolean inMapBool=false;
			try {
				if(inMap.containsKey(gdfromS+corlocalS+creditS)) {
					inMapBool=true;
				}
		} catch(Exception tmap) {tmap.printStackTrace();}
			return inMapBool;
	}

  /**
   * Each call creates and starts a new thread that runs run(); any earlier reference is replaced.
   */
  public void start() {
    try {
      myThread = null;
      myThread = new Thread(this);
      myThread.start();
    }catch(Exception threadStartEx) {
      System.out.println("in 'start()', exception threadStartEx is:  " + threadStartEx);
    }
  }

  /**
   * Disposes the progress dialog if one was made and clears myThread; a thread already running
   * goes on until run() returns.
   */
  public void stop() {
    try {
      if( pBar != null ) {
        try {
          pBar.setVisible(false);
          pBar.dispose();
        }catch(Exception pbardisposeEx) {
          System.out.println("inside of 'stop()', exception pbardisposeEx is:  " + pbardisposeEx);
          System.out.println("unable to dispose of the progress bar");
        }
      }
      if( myThread != null )
        myThread = null;
    }catch(Exception threadStopEx) {
      System.out.println("in 'stop()', exception threadStopEx is:  " + threadStopEx);
      System.out.println("possible that the thread is still active");
    }
  }

	/**
	 * Modeless dialog with the text label in the first row and the bar, ranging from 0 to size, in
	 * the second; it is centred over the parent and made visible by its own constructor.
	 */
	class progress extends JDialog {
  public JProgressBar bar;
  public Label label;
  Frame parentFr;

  public progress(Frame parent, String head, int size, String begining){
    super(parent, head, false); // modeless
    parentFr = parent;
    setBackground(Color.lightGray);
    GridBagLayout gb_lay = new GridBagLayout();
    GridBagConstraints gb_con = new GridBagConstraints();
    gb_con.weightx = 1.0;
    gb_con.weighty = 1.0;
    gb_con.gridx = 0;
    gb_con.fill = GridBagConstraints.HORIZONTAL;
    gb_con.anchor = GridBagConstraints.CENTER;

    getContentPane().setLayout(gb_lay);

    label = new Label(begining);
    label.setFont(new Font("Helvetica", Font.BOLD,  18));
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
    setSize(getPreferredSize().width+100,getPreferredSize().height+20);
    // Centres on the parent: a parent at x 100 and 400 wide, with a dialog 300 wide, gives x = 100
    // + 200 - 150 = 150.
    int x = parent.getLocation().x+(parent.getSize().width/2)-(getSize().width/2);
    int y = parent.getLocation().y+(parent.getSize().height/2)-(getSize().height/2);
    setLocation(x,y);
    setVisible(true);
  }

	}

String getVersion() {
return " 03.23.12.1 MLM";
}

/**
 * Called before each hide-and-dispose in this class; it leaves thisFrame, dl and activeOnlyCB set,
 * and the window-closing listener needs thisFrame still set afterwards.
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

    schoolDistrictS = null;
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
  }catch(Exception closeAllEx) {
    System.out.println("Unable to remove all controls up close");
  }
}

}
