/*
 * Lets a user convert employee staff ids to the trailing digits of each employee's SSN, limited by
 * an optional school and district. The frame fills its school and district drop-downs from the
 * sponsor and sysfile tables when it is built. Pressing OK checks that a digit count was typed,
 * copies the two selections into shared fields and starts a worker thread. The worker reads
 * matching empsub rows and, for each 9-character SSN, writes the last N characters into esstaffid
 * with one update per row. Errors are logged to the console and reported in message dialogs.
 */
package pams.empsub;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import pams.misc.PAMSFrame;
import pams.misc.miscButton;
import pams.misc.showDialog;

public class esConvertEmpsIdsFromSsn6 extends JFrame implements Runnable
{
/**
 * Compared against each school number in getSchools; only the value "700" lets every school into
 * the list.
 */
String origSchoolS = "";
/**
 * Set by the OK handler before the worker starts and read by the worker to build its filter; a
 * blank value means no school filter.
 */
String userSchS = "";
String userDistS = "";
updateThread upThread;
/**
 * Progress dialog slot that the worker clears at start; the shown code never assigns it.
 */
progress pBar = null;
/**
 * System year from Master, trimmed and never null, used to limit the school query to that year.
 */
String curryrS = "";
/**
 * Holds the most recently shown message dialog; each new message replaces it.
 */
showDialog myDialog;
Master myMaster;

        JPanel mainP = new JPanel();
      BorderLayout borderLayout1 = new BorderLayout();
      JPanel topP = new JPanel();
      GridLayout gridLayout1 = new GridLayout(1,6);
      JPanel botP = new JPanel();
      GridLayout gridLayout2 = new GridLayout(1,2);
      JLabel schL = new JLabel();
      JComboBox schoolCB;
      JLabel distL = new JLabel();
      JComboBox districtCB;
      JLabel countL = new JLabel();
      JTextField digitsT = new JTextField();
      miscButton okB = new miscButton();
      miscButton cancelB = new miscButton();

			JFrame thisFrame;
			Container thisPane;

        /**
         * The combo boxes are filled by database queries inside createScreen, so a failure there
         * is only printed and leaves the frame partly built.
         */
        public esConvertEmpsIdsFromSsn6(Master m)
        {
					try  {

						myMaster = m;
						curryrS = myMaster.getSysYear();
						if (curryrS == null) curryrS = "";
						curryrS = curryrS.trim();
						// Kept so the listeners can dispose the frame and parent dialogs to its
						// content pane.
						thisFrame = this;
						thisPane = this.getContentPane();
						createScreen();

					}
					catch (Exception e)  {
						e.printStackTrace();
					}
        }

    String getVersion() {return "v0325031435 MLM";}

    public void run() { }

    /**
     * Both lists are queried first because the JComboBox constructors need their item vectors; the
     * boxes are editable, so a value not in either list can still be typed.
     */
    private void createScreen() throws Exception
    {
        // Bring up the form in order to make the selection
        // School and district drop down boxes
        schoolCB = new JComboBox(getSchools());
        schoolCB.setEditable(true);
        districtCB = new JComboBox(getDists());
        districtCB.setEditable(true);
        // Begin setting up the panels for input information.
        mainP.setLayout(borderLayout1);
        topP.setLayout(gridLayout1);
        botP.setLayout(gridLayout2);
        schL.setText("School");
        distL.setText("Dist");
        countL.setText("Number digits to use");
        // Six trailing SSN digits are the default; the worker reads this field again rather than
        // the value checked by OK.
        digitsT.setText("6");
	okB.setText("OK");
	cancelB.setText("Cancel");
        this.setTitle( "Convert Employee Staffids From SSN" );
        this.getContentPane().add(mainP, BorderLayout.CENTER);
	mainP.add(topP, BorderLayout.NORTH);
	topP.add(schL, null);
	topP.add(schoolCB, null);
	topP.add(distL, null);
	topP.add(districtCB, null);
	topP.add(countL, null);
	topP.add(digitsT, null);
	mainP.add(botP, BorderLayout.SOUTH);
	botP.add(okB, null);
	botP.add(cancelB, null);
	// Cancel hides and disposes the frame and drops the self-reference; a running worker thread is
	// not stopped.
	cancelB.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		thisFrame.setVisible(false);
		thisFrame.dispose();
		thisFrame = null;
	    }
	});
	okB.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		// Only an empty digit field is rejected here; a zero or non-numeric value is caught later
		// by the worker's count check.
		String tmpcntS=digitsT.getText();
		if(tmpcntS==null)tmpcntS="";
		tmpcntS=tmpcntS.trim();
		if(tmpcntS.equals(""))     {
		    myDialog = new showDialog(thisPane,"You must enter a valid number of digits to use",true);
		    digitsT.requestFocus();
		    return;
		}
                    // A null selection becomes "", which the worker treats as no filter for that
                    // field.
                    userSchS = (schoolCB.getSelectedItem() == null) ? "" : schoolCB.getSelectedItem().toString().trim();
                    userDistS = (districtCB.getSelectedItem() == null) ? "" : districtCB.getSelectedItem().toString().trim();
                    upThread = new updateThread();
                    upThread.start();
	    }
	});
    }

 /** Get a list of all of the districts */

    Vector getDists()
    {
        // Holds one trimmed district per distinct sysfile row, sorted by the query, with no blank
        // entry.
        Vector distV = new Vector(1,1);
        try
        {
            String nextSchNumS = "";
            String nextSchNameS = "";
            String mDistS = "";
            String queryS = "select distinct sydistrict from sysfile order by sydistrict";
            ResultSet resSysfileRS = null;
       // Set up a select for district from the sysfile
            try
            {
                  resSysfileRS = myMaster.getConnection().createStatement().executeQuery(queryS);
            }
            catch (Exception rsEx )
            {
                  myDialog = new showDialog(thisPane, "Unable to get districts from file sysfile.\nProblem with the query.\nContact your system administrator !!!");
                  System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
                  System.out.println("queryS is: " + queryS);
                  // Returns the empty list so the frame can still open with an empty district box.
                  return distV;
            }
            try
            {
                resSysfileRS.first();
                // The do/while reads the current row before advancing, so first() must succeed for
                // the first district to be included.
                if (resSysfileRS.first())
                {
                    do
                    {
                        mDistS = resSysfileRS.getString("sydistrict");
                        if(mDistS==null)mDistS="";
                        mDistS=mDistS.trim();
                        distV.addElement(mDistS);
                    }
	            while (resSysfileRS.next());
                }
            }
            catch ( Exception processRSEx )
            {
              myDialog = new showDialog(thisPane, "Unable to get districts for selection.\nContact your system administrator !!!");
              System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
            }
        }
        catch( Exception e )
        {
          myDialog = new showDialog(thisPane, "Unable to get district numbers.\nContact your system administrator !!!");
          System.out.println( "Exception e is: " + e + " in - getDists" );
        }
        return distV;
    }
 /** Get a list of all of the schools */
    Vector getSchools()
    {
        // The leading "" gives the user a blank choice that means all schools.
        Vector schoolsV = new Vector(1,1);
        schoolsV.addElement("");
        try
        {
            String queryS = "select spyear, spschool, spname from sponsor ";
            // Without a system year every sponsor row is read, so a school listed in several years
            // can appear more than once.
            if(!curryrS.equals("")) queryS += "where spyear = '" + curryrS + "'";
            queryS += " order by spschool";
            ResultSet resSponsorRdbRS = null;
            PreparedStatement ps = null;
       // Set up a select for school from the sponsor table
            try
            {
                  System.out.println("query to select schools " + " " + queryS);
                  ps = PAMSFrame.getConnection().prepareStatement(queryS);
                  resSponsorRdbRS = ps.executeQuery();
            }
            catch (Exception selectrecs)
            {
                  myDialog = new showDialog(this.getContentPane(), "Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
                  System.out.println("selectrecs is: " + selectrecs + " - in 'getSchools'");
                  System.out.println("queryS is: " + queryS);
                  return schoolsV;
            }
            String nextSchNumS = "";
            String nextSchNameS = "";
            try
            {
                resSponsorRdbRS.first();
                if (resSponsorRdbRS.first())
                {
                    do
                    {
                        nextSchNumS = resSponsorRdbRS.getString("spschool");
                        if(nextSchNumS==null)nextSchNumS="";
                        nextSchNumS = nextSchNumS.trim();
		        // Blank school numbers are dropped. With origSchoolS "700" every school is added;
		        // otherwise only the one equal to origSchoolS.
		        if(!nextSchNumS.equals(""))     {
			    if (!origSchoolS.equals("700")) {
				if (nextSchNumS.equals(origSchoolS)) schoolsV.addElement(nextSchNumS);
			    }
			    else {
			    schoolsV.addElement(nextSchNumS);
			    }
			}
                    }
	            while (resSponsorRdbRS.next());
                }
            }
            catch ( Exception processRSEx )
            {
              myDialog = new showDialog(this.getContentPane(), "Unable to get schools for selection.\nContact your system administrator !!!");
              System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
            }
        }
        catch( Exception e )
        {
          myDialog = new showDialog(this.getContentPane(), "Unable to get school numbers.\nContact your system administrator !!!");
          System.out.println( "Exception e is: " + e + " in - getSchools" );
        }
	return schoolsV;
    }
    /**
     * Modeless dialog showing a bold label on row 0 and a bar on row 1, ranging from 0 to size.
     */
    class progress extends JDialog
    {
        public JProgressBar bar;
        public Label label;
        Frame parentFr;
        public progress(Frame parent, String head, int size, String begining)
        {
            super(parent, head, false);
            parentFr = parent;
            this.setBackground(Color.lightGray);
            GridBagLayout gb_lay = new GridBagLayout();
            GridBagConstraints gb_con = new GridBagConstraints();
            gb_con.weightx = 1.0;
            gb_con.weighty = 1.0;
            gb_con.gridx = 0;
            gb_con.fill = GridBagConstraints.HORIZONTAL;
            gb_con.anchor = GridBagConstraints.CENTER;
          // Header title
            this.getContentPane().setLayout(gb_lay);
            label = new Label(begining);
            label.setFont(new Font( "Helvetica", Font.BOLD, 18));
          // The progress bar where the action is taking place
            bar = new JProgressBar();
            bar.setMinimum(0);
            bar.setMaximum(size);
            bar.setValue(0);
            bar.setOrientation(SwingConstants.HORIZONTAL);
            gb_lay.setConstraints(label, gb_con);
            this.getContentPane().add(label);
            gb_con.gridy = 1;
            gb_lay.setConstraints(bar, gb_con);
            this.getContentPane().add(bar);
            this.pack();
            // Centers the dialog on the parent: for a parent at x=100 with width 400 and a dialog
            // width of 200, x = 100 + 200 - 100 = 200.
            int x = parent.getLocation().x + parent.getSize().width/2 - this.getSize().width/2;
            int y = parent.getLocation().y + parent.getSize().height/2 - this.getSize().height/2;
            this.setLocation(x,y);
            this.setVisible(true);
        }
    }
    /** Sets each selected employee's staff id to the last digits of the SSN */
    class updateThread extends Thread
    {
        /**
         * Runs off the event thread so the frame stays responsive while rows are selected and
         * updated.
         */
        public void run()
        {
	    try {
		// Any failure while clearing the old progress dialog is only logged, and the conversion
		// carries on.
		if(pBar!=null)
		{
		    pBar.setVisible(false);
		    pBar=null;
		    pBar.dispose();
		}
	    }
	    catch ( Exception pbardisposeEx)
	    {
		System.out.println("inside of 'updateThread', exception pbardisposeEx is:  " + pbardisposeEx);
		System.out.println("unable to dispose of the progress bar");
	    }
            PreparedStatement ps = null;
	    ResultSet empsubRS=null;
            String tmpqS="Select recnum,esssn,esstaffid from empsub ";
	    // userSchS and userDistS are set from the combo boxes when OK is pressed; a blank value
	    // adds no filter for that field.
	    if(!userSchS.equals(""))tmpqS+="where esschool = '" + userSchS + "' ";
            // The district clause joins with "and" if a where is already present; school "12" and
            // district "3" give "... where esschool = '12' and esdistct = '3' ".
            if(!userDistS.equals("")){
                if(tmpqS.indexOf("where",0)>=0) tmpqS+="and esdistct = '" + userDistS + "' ";
                else tmpqS+="where esdistct = '" + userDistS + "' ";
            }
            // Shown only during the select; it is disposed on both the error path and the success
            // path.
            DisplayMessage dm = new DisplayMessage("Selecting the employee records, please wait...");
            dm.setVisible(true);
            try {
                System.out.println("query to select empsub records 'tmpqS' is:  " + tmpqS);
                ps = PAMSFrame.getConnection().prepareStatement(tmpqS);
                empsubRS = ps.executeQuery();
            }
            catch (Exception getempsEx) {
                System.out.println("getempsEx is: " + getempsEx);
                System.out.println("tmpqS was: " + tmpqS);
                myDialog = new showDialog(thisPane, "Problem selecting the employee records", true);
	        // Each cleanup step has its own empty catch so that one failed close cannot skip the
	        // ones after it.
	        try {
	            empsubRS.close();
	            empsubRS=null;
	        } catch (Exception closesturs) {
		}
                try {
                    dm.dispose();
                    dm=null;
                } catch (Exception closesdmex) {}
		try {
		    ps.close();
		    ps=null;
		} catch (Exception closeps) {
		}
                return;
            }
            try {
                dm.dispose();
                dm=null;
            } catch (Exception closesdmex) {}
            // Stops before the cursor is used if no result set was returned.
            if(empsubRS==null) {
                myDialog = new showDialog(thisPane, "No employee records were found", true);
                return;
            }
            try {
                // Moves to the first row, which the do/while below processes first; an empty
                // result ends the run with a message.
                if(!empsubRS.first()) {
                    myDialog = new showDialog(thisPane, "FIRST - No employee records were found", true);
                    return;
                }
            }
            catch (Exception chkfirstex) {
                myDialog = new showDialog(thisPane, "Problem found while verify records exist", true);
                return;
            }
            int recnumI=0;
            String ssnS="";
            String checksizeS=digitsT.getText();
            if(checksizeS==null)checksizeS="0";
            checksizeS=checksizeS.trim();
            // The count is checked once before the loop, so a value below 1 stops the run before
            // any row is changed.
            int checksizeI=Functions.atoi(checksizeS);
            if(checksizeI<1)     {
                myDialog = new showDialog(thisPane, "Checking size is less than 1\nNo changes will be performed", true);
                return;
            }
            try {
                // Rows are read and updated one at a time; each update is its own statement, with
                // nothing grouping the rows together.
                do {
                    recnumI=empsubRS.getInt("recnum");
                    ssnS=empsubRS.getString("esssn");

                    if(ssnS==null)ssnS="";
                    ssnS=ssnS.trim();
                    // In a do/while, continue goes to the next() test, so a row with a blank SSN
                    // is skipped, not retried.
                    if(ssnS.equals("")) continue;
                    String tmpssnS=ssnS;
                    String tmpsixS="";
                    try {
                        // Only SSNs of exactly 9 characters are converted; other lengths leave
                        // esstaffid as it was.
                        if(tmpssnS.length()==9)   {
                            // Keeps the last checksizeI characters: with 6 and "123456789" the
                            // start index is 3, giving "456789". A count above 9 gives a negative
                            // start, and the inner catch logs that row and moves on.
                            tmpsixS=tmpssnS.substring(9-checksizeI,ssnS.length());
                            // Binding the new id and recnum as parameters avoids building the
                            // update text from row data.
                            tmpqS="update empsub set esstaffid = ? ";
                            tmpqS+="where recnum = ?";
                            try {
                                System.out.println("query to update empsub record 'tmpqS' is:  " + tmpqS);
                                ps = PAMSFrame.getConnection().prepareStatement(tmpqS);
                                ps.setString(1, tmpsixS);
                                ps.setInt(2, recnumI);
                                ps.executeUpdate();
                                try {
		                    ps.close();
		                    ps=null;
                                } catch (Exception closeps) {
                                }
                            }
                            catch (Exception updateempsEx) {
                                System.out.println("updateempsEx is: " + updateempsEx);
                                System.out.println("tmpqS was: " + tmpqS);
                                // A failed update shows a dialog but does not stop the loop, so
                                // later rows are still updated.
                                myDialog = new showDialog(thisPane, "Problem updating the employee records", true);
                            }

                        }
                    }
                    catch (Exception setupssnidEx) {
                        System.out.println("in 'processTeacherLine', exception setupssnidEx is:  " + setupssnidEx);
                    }
                }
	        while (empsubRS.next());
            }
            catch (Exception processempsubRS) {
                // An error from the cursor itself ends the loop with a console message, leaving
                // rows already updated changed.
                System.out.println("exception processempsubRS is:  " + processempsubRS);
            }
        }
    }
}
