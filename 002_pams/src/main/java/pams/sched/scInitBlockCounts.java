/*
 * Resets the stored student load (`blload`) of schedule blocks for one year, district and school.
 * The full constructor builds a setup dialog and presses its start button itself, which launches a
 * `myUsefulThread` worker. The worker checks the combo-box values in `innerInitCounts` and then
 * runs `initializeCounts`. That method first sets the matching loads to zero. It then walks each
 * distinct block number and, for each one, rescans the student query to count students tied to it.
 * Finally it writes each count back. The worker and the UI share state through instance fields
 * such as `stopThread`, `CurrentYear`, `CurrentDistrict`, `CurrentSchoolS` and `userAsOfDateS`.
 */
package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscJPAMSUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSlider;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.showDialog;
import javax.swing.SwingConstants;

public class scInitBlockCounts{
   private boolean completedSched = false; 
   private PAMSComboBox schoolCB = null,
                         districtCB = null,
                         yearCB = null;
   /**
    * Replaced by an owned, modeless dialog in the full constructor; the two short constructors
    * keep this unowned instance, whose content pane the error dialogs still use.
    */
   private JDialog initWindow = new JDialog();
   
   private boolean pause = false,
                  doSchool = false,
                  doDistrict = false;
   private PCLDataLink dlink = null;
   private miscJPAMSUtils mutil = null;
   /**
    * `upblocknoS` optionally narrows the zeroing step to one block number; empty means every block
    * of the setup. `userAsOfDateS` holds the `MM/dd/yyyy` text bound into the active-student
    * filter. `CurrentSchoolS` ends up holding only the school number.
    */
   private String upblocknoS = "",
                  userAsOfDateS = "",
                  CurrentSchoolS = "";
   /**
    * Holds the worker. `startThread` and the end of `run` both replace it with a fresh, unstarted
    * instance, because a `Thread` object can be started only once.
    */
   private myUsefulThread updateThread = new myUsefulThread();
   private boolean dateCheck = false;
   /**
    * Checked by default; when checked, the student query only counts students with no `stldate`,
    * or with a `stldate` after the as-of date.
    */
   private JCheckBox activeCB = new JCheckBox("Active Only", true);
   private String CurrentDistrict = "";
   private JTextField asofsetupT = new JTextField();
   private PAMSLabel asOfDateL;
   /**
    * Set whenever validation or a query fails. It also ends the block loop in `initializeCounts`,
    * which tests it after each block.
    */
   private boolean stopThread = false;
   private ResultSet StudentQuery = null;
   private String CurrentYear = "";
   private JDialog selectDialog = null;
   private JSlider sl1 = new JSlider();
   private JSlider sl2 = new JSlider();
   /**
    * Disposed and then set to null in `innerInitCounts`, so the later `dispose` call in `run`
    * throws a `NullPointerException`, which is caught there.
    */
   public JFrame progressFrame = new JFrame();
   private Container parent = null;
	private JFrame parentFrame = null;
	private JDialog parentDial = null;
   /**
    * True when no frame owner was given, so the window is owned by the parent dialog instead.
    */
   private boolean Dialog = false;
   private Color panelbg = new Color(102,153,153), yellowColor = new Color(250, 251, 206);
   private Color lightBlueColor = new Color(204,255,255);
   private Color lightGreenColor = new Color(204,255,204);
   
   private showDialog myDialog = null;
   
   /**
    * Only stores the year and the data link and opens a utility object on its connection. It
    * builds no window and starts no work, so the combo boxes stay null.
    */
   public scInitBlockCounts(String year, PCLDataLink indlink) {
      try {
         CurrentYear = year;
         pause = true;
         dlink = indlink;
         mutil = new miscJPAMSUtils(dlink.getConnection());
        }
      catch (Exception e) {
         e.printStackTrace();
      }
   }
   
   /**
    * Like the year-only constructor, but also records the district and school. It still builds no
    * UI and starts no thread.
    */
   public scInitBlockCounts(String year, String district, String schoolS, PCLDataLink indlink) {
      try {
         CurrentYear = year;
         pause = true;
         CurrentSchoolS = schoolS;
         CurrentDistrict = district;
         dlink = indlink;
         mutil = new miscJPAMSUtils(dlink.getConnection());
      }
      catch (Exception e) {
         e.printStackTrace();
      }
   }
   
   /**
    * Builds the setup window, loads the combo lists from the database and then starts the reset at
    * once. Any exception during setup is printed, and no worker starts if it happens before the
    * final click.
    */
   public scInitBlockCounts(Master master, JFrame parentF, JDialog parentD, String year, String school, String district, 
                            String inblocknoS, PCLDataLink indlink) {
      try {
         dlink = indlink;
         mutil = new miscJPAMSUtils(indlink.getConnection());
         // A null block number becomes empty, which later means that all blocks of the school are
         // zeroed rather than just one.
         if (inblocknoS == null) { inblocknoS = ""; }
         inblocknoS = inblocknoS.trim();
         upblocknoS = inblocknoS;
         CurrentYear = year;
         CurrentSchoolS = school;
         CurrentDistrict = district;
         // The `parentF` argument decides the owner: if it is null, the dialog parent owns the
         // window and also becomes the owner of the message boxes.
         if (parentF == null) {
				Dialog = true;
				parent = parentD;
				parentDial = parentD;
			}
			else {
				Dialog = false;
				parent = parentF;
				parentFrame = parentF;
			}
         if (Dialog)
   			initWindow = new JDialog(parentDial, "RESET BLOCK COUNTS  "+getVersion(), false);
   		else
   			initWindow = new JDialog(parentFrame, "RESET BLOCK COUNTS  "+getVersion(), false);
         
         Container tempCon = initWindow.getContentPane();
         tempCon.setLayout(new BorderLayout());
         JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT)),
                centerPanel = new JPanel(new FlowLayout(FlowLayout.LEFT)),
                southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
                
         northPanel.setBackground(panelbg);
         centerPanel.setBackground(panelbg);
         southPanel.setBackground(panelbg);
         // `getYears` parses `CurrentYear`, so the year must be stored before this call. A
         // non-numeric year throws out of `getYears` and ends construction in the catch below.
         Vector schoolsV = getSchools();
         Vector districtsV = getDistricts();
         Vector yearsV = getYears();

         schoolCB = new PAMSComboBox(schoolsV);
         districtCB = new PAMSComboBox(districtsV);
         yearCB = new PAMSComboBox(yearsV);
         yearCB.setEditable(true);
         schoolCB.setEditable(true);
         districtCB.setEditable(true);
         schoolCB.setPreferredSize(new Dimension(215, 23));
         districtCB.setPreferredSize(new Dimension(75, 23));
         yearCB.setPreferredSize(new Dimension(75, 23));
         // Selects the values passed in, even if the combos list them in another form. For
         // example, the school list shows `"number name"`, and `innerInitCounts` later cuts a
         // selection back to the text before its first space.
         schoolCB.setSelectedItem(school);
         districtCB.setSelectedItem(district);
         yearCB.setSelectedItem(year);
         yearCB.setToolTipText("Schedule year to Initialize");
         PAMSLabel yearL = new PAMSLabel(" YEAR:   ", "Schedule Year to Initialize", true, false),
                   schoolsL = new PAMSLabel("SCHOOL:  ", "School Number", true, false),
                   districtsL = new PAMSLabel("DISTRICT:", "District Number", true, false);
         
         northPanel.add(yearL);
         northPanel.add(yearCB);
         northPanel.add(districtsL);
         northPanel.add(districtCB);
         
         centerPanel.add(schoolsL);
         centerPanel.add(schoolCB);

         asOfDateL = new PAMSLabel("As Of Date:");
                  
         asofsetupT.setPreferredSize(new Dimension(90, 19));
         
         String repdate = null;
         SimpleDateFormat dateform = new SimpleDateFormat();
         String dateformat = "MM/dd/yyyy"; 
         String currdate = null;
         GregorianCalendar realDate = new GregorianCalendar();

         // Prefills the as-of date with today's date in `MM/dd/yyyy`, the same pattern that the
         // `to_date` call in the student query expects.
         dateform.applyPattern(dateformat);
         currdate = dateform.format(realDate.getTime());
         
         asofsetupT.setText(currdate);
         
         activeCB.setBackground(panelbg);
         
         centerPanel.add(asOfDateL);
         centerPanel.add(asofsetupT);
         centerPanel.add(activeCB);
         
         yearCB.setBackground(lightGreenColor);
         schoolCB.setBackground(lightBlueColor);
         districtCB.setBackground(lightBlueColor);
         
         JLabel blankLabel = new JLabel("     ");
         blankLabel.setBackground(panelbg);
         blankLabel.setForeground(panelbg);
         PAMSButton okB = new PAMSButton("START INIT", "Start Initializing Class Counts"), 
                    cancelB = new PAMSButton("   CANCEL ", "Exit Without Initializing Class Counts");
         
         southPanel.add(okB);
         southPanel.add(blankLabel);
         southPanel.add(cancelB);
         
         tempCon.add(northPanel, "North");
         tempCon.add(centerPanel, "Center");
         tempCon.add(southPanel, "South");
         
         initWindow.setBounds(340,250, 300,200);

         // Pressing the mouse in the date field hands its text to `showDate`, which writes back
         // the date picked there.
         asofsetupT.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
               showDate(asofsetupT);
            }
         });
         
         cancelB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
               initWindow.dispose();
            }
         });
         
         // Captures the trimmed as-of date before hiding the window. The worker reads
         // `userAsOfDateS` and not the text field.
         okB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
               userAsOfDateS = asofsetupT.getText();
               if (userAsOfDateS == null) { userAsOfDateS = ""; }
               userAsOfDateS = userAsOfDateS.trim();
               initWindow.setVisible(false);
               startThread(); 
            }
         });
         
         // Fires the START INIT handler at once, so construction hides the window and launches the
         // reset with the passed values and today's date, without waiting for the user.
         okB.doClick();
      } //end try
      catch (Exception e) {
         e.printStackTrace();
      }
   }
   
   /**
    * If `start` throws, the failure is printed and a message dialog is shown; `stopThread` is
    * cleared first so a new run is not cut short by an old stop.
    */
   private void startThread() {
      updateThread = new myUsefulThread();
      stopThread = false;
      try {
         updateThread.start();
      }
      catch (Exception startthreadex) {
         System.out.println("Exception startthreadex is:  " + startthreadex);
         myDialog = new showDialog(initWindow.getContentPane(), "Unable to start thread to update", true);
      }
   }
   
   /**
    * Worker body: it runs the validation and the count pass, then reports any unexpected exception
    * in a dialog. Afterwards it always attempts to dispose the progress frame and always leaves a
    * fresh worker in `updateThread`.
    */
   public class myUsefulThread extends Thread {
      public void run() {
         try {
            innerInitCounts();
            if (completedSched) { initWindow.dispose(); }
         }
   		catch (Exception npe) {
            System.out.println("in myUsefulThread, exception npe is:  " + npe);
            myDialog = new showDialog(initWindow.getContentPane(), "Unable to run thread to update", true);
         } 

         // `progressFrame` is normally already null here after `innerInitCounts`, so the
         // `NullPointerException` is expected and ignored.
         try {
            progressFrame.dispose();
         }
         catch (NullPointerException npe) {}

         // Swaps in an unstarted worker, so after a run `getThread` returns this new object and
         // not the finished one.
         updateThread = new myUsefulThread();
      }
   }

   /**
    * Modeless dialog that shows a bold heading label above a progress bar running from 0 to
    * `size`, laid out in one grid column. It is shown as soon as it is constructed.
    */
   private class progress extends JDialog {
      public JProgressBar bar;
      public Label label;
      public progress(JDialog parent, String head, int size, String begining) {
         super(parent, head, false);
         setBackground(Color.lightGray);
      
         GridBagLayout gb_lay = new GridBagLayout();
      	GridBagConstraints gb_con = new GridBagConstraints();
      	gb_con.weightx = 1.0;
      	gb_con.weighty = 1.0;
      	gb_con.gridx=0;
      	gb_con.fill = gb_con.HORIZONTAL;
      	gb_con.anchor = gb_con.CENTER;
      	getContentPane().setLayout(gb_lay);
      
      	label = new Label(begining);
      	label.setFont(new Font("Helvetica", Font.BOLD,18));
      	bar = new JProgressBar();
      	bar.setMinimum(0);
      	bar.setMaximum(size);
      	bar.setValue(0);
      	bar.setOrientation(SwingConstants.HORIZONTAL);
      
      	gb_lay.setConstraints(label,gb_con);
      	getContentPane().add(label);
      	gb_con.gridy=1;
      	gb_lay.setConstraints(bar, gb_con);
      	getContentPane().add(bar);

      	pack();
      	// Pads the packed size by 100 pixels in width and 20 in height, then centres the dialog on
      	// its parent. For example, a parent at x=100 with width 600 and a dialog width of 300
      	// gives x = 100 + 300 − 150 = 250.
      	setSize(getPreferredSize().width+100, getPreferredSize().height+20);
      	int x = parent.getLocation().x + (parent.getSize().width/2)-(getSize().width/2);
      	int y = parent.getLocation().y + (parent.getSize().height/2)-(getSize().height/2);
      	setLocation(x,y);
      	setVisible(true);
      } // progress
   }
   
   /**
    * Runs a literal SQL statement through the data link. A `SQLException` is only printed along
    * with the statement, so callers never learn that it failed.
    */
   private void Update(String Exe) {
      try {
         dlink.executeUpdate(Exe, false);
      }
   	catch (SQLException ex) {
   		System.out.println("in 'Update' method, exception ex is:  " + ex);
   		System.out.println("update query 'Exe' was:  " + Exe);
   	}
   }
   
   /**
    * Binds each entry of `params` as a string, in order, to placeholders 1..n, so the array order
    * must match the `?` order in `Exe`. Errors are printed, and the statement is closed in every
    * case.
    */
   private void Update(String Exe, String[] params) {
      PreparedStatement ups = null;
      try {
         ups = dlink.prepareStatement(Exe, false);
         for (int i = 0; i < params.length; i++) {
            ups.setString(i + 1, params[i]);
         }
         ups.executeUpdate();
      }
   	catch (Exception ex) {
   		System.out.println("in 'Update' method, exception ex is:  " + ex);
   		System.out.println("update query 'Exe' was:  " + Exe);
   	}
      finally {
         try {
            if (ups != null) { ups.close(); }
         }
         catch (Exception closeupsex) {}
      }
   }
   
   /**
    * Reads the year, district and school from the combo boxes and stops, without touching the
    * database, if any of them is blank or missing. Otherwise it runs the count pass and then
    * closes the progress frame.
    */
   private void innerInitCounts() {
   
      stopThread = false;
   
   //Check if the user selected nothing...
      try {
  			// A null selection throws a `NullPointerException` at `toString`, which the catch
  			// below turns into a stop, so the null checks that follow only guard the trimmed text.
  			CurrentYear = yearCB.getSelectedItem().toString().trim();
  			if (CurrentYear == null) {
  				CurrentYear = "";
  			}
  			CurrentYear = CurrentYear.trim();
  
  			
  			CurrentDistrict = districtCB.getSelectedItem().toString().trim();
  			if (CurrentDistrict == null) {
  				CurrentDistrict = "";
  			}
  			CurrentDistrict = CurrentDistrict.trim();

  			
  			CurrentSchoolS = schoolCB.getSelectedItem().toString();
  			if (CurrentSchoolS == null) {
  				CurrentSchoolS = "";
  			}
  			CurrentSchoolS = CurrentSchoolS.trim();
  			// School entries look like `"123 SCHOOL NAME"`. Keeping the text before the first
  			// space turns that into `"123"`, while a bare `"123"` has no space and stays
  			// unchanged.
  			try {
  				if (CurrentSchoolS.indexOf(" ",0)>0) {
  					CurrentSchoolS = CurrentSchoolS.substring(0,CurrentSchoolS.indexOf(" ",0));
  					CurrentSchoolS = CurrentSchoolS.trim();
  				}
  			}
  			catch (Exception getSchEx) {
  				System.out.println("exception getSchEx in 'innerInitCounts' is:  " + getSchEx);
  				System.out.println("unable to extract the school number from the school combo");
  			}
  			// The message box is modal on this worker thread, and the early return below only
  			// happens after the user closes it.
  			if ((CurrentSchoolS.equals("")) || (CurrentDistrict.equals("")) || (CurrentYear.equals(""))) {
		         stopThread = true;
		         JOptionPane.showMessageDialog(parent, "You must select NON-BLANK values for all setup options",
                                             "INVALID INPUT", JOptionPane.OK_OPTION);
		      }
      } //end try
      catch (NullPointerException npe) {
         stopThread = true;
      }
      catch (Exception exc) {
         stopThread = true;
      }
     
      if (stopThread) { 
         return;
      }
   	// Reached only when all three setup values are non-blank.
   	initializeCounts();
         
      // Hides, disposes and drops the progress frame. The null left here is why the later
      // `dispose` in `run` ends in a caught `NullPointerException`.
      try
      {
         progressFrame.setVisible(false);
         progressFrame.dispose();
         progressFrame = null;
      }
      catch (Exception npe) {}
   }
  
   /**
    * Two-phase recount. First it sets `blload` to 0 for the setup, or for just `upblocknoS` when
    * one is given. Then, for every distinct block number of the year, district and school, it
    * counts matching student rows and writes that count back. Each failure shows a dialog, sets
    * `stopThread`, closes the statement and returns; the statement variable `ps` is reused, so
    * each step closes it before returning.
    */
   private void initializeCounts() {

      String UpdateS;

      stopThread = false;

		UpdateS = "UPDATE blocks SET blload=0 WHERE ";
		UpdateS = UpdateS + " blyear=? and blschool = ? and bldistrict = ? ";
		String[] zeroParams;
		// The parameter array is built alongside the SQL so that the fourth placeholder appears
		// only when a single block is requested. Its order follows the clause order: year, school,
		// district, then block.
		if (!upblocknoS.equals("")) {
			UpdateS = UpdateS + " and blno = ?";
			zeroParams = new String[] { CurrentYear, CurrentSchoolS, CurrentDistrict, upblocknoS };
		}
		else {
			zeroParams = new String[] { CurrentYear, CurrentSchoolS, CurrentDistrict };
		}
		System.out.println("zero out blocks query 'UpdateS' is:  " + UpdateS);
		Update(UpdateS, zeroParams);
      
		ResultSet blkstuRS = null;
      PreparedStatement ps = null;
 		ResultSet initblkRS = null;
      // Only the year, district and school select the blocks to recount. `upblocknoS` is not part
      // of this query, so every block of the school is counted and written again.
      String initblkS = "select distinct blno from blocks where blyear=? ";
      initblkS = initblkS + "and bldistrict = ? ";
      initblkS = initblkS + "and blschool = ? ";
      try {
         ps = dlink.prepareStatement(initblkS, false);
         ps.setString(1, CurrentYear);
         ps.setString(2, CurrentDistrict);
         ps.setString(3, CurrentSchoolS);
         initblkRS = ps.executeQuery();
      }
      catch (Exception ex) {
         ex.printStackTrace();
         System.out.println("in method 'initializeCounts()', exception ex is: " + ex);
   		System.out.println("query initblkS was: " + initblkS);
   		myDialog = new showDialog(initWindow.getContentPane(), "Problem getting block records.\n\nERROR:\n\n" + ex.getMessage(), true);
   		stopThread = true;
         try {
            ps.close();
            ps = null;
         }
         catch (Exception closepsex) {}
   		return;
      }
      try {
         // `first()` is used both to test for an empty result and to place the cursor on the first
         // block, which the outer `do` loop then reads without calling `next()` first.
         if ((initblkRS == null) || (!(initblkRS.first()))) {
   		   myDialog = new showDialog(initWindow.getContentPane(), "No blocks were found for your setup.", true);
   		   stopThread = true;
             try {
                 ps.close();
                 ps = null;
             }
             catch (Exception closepsex) {}
   		   return;
   	   }
      } //end try   
      catch (Exception ex) {
         ex.printStackTrace();
   		System.out.println("in method 'initializeCounts()', exception ex is: " + ex);
   		System.out.println("query initblkS was: " + initblkS);
   		myDialog = new showDialog(initWindow.getContentPane(), "No block records were found.\n\nERROR:\n\n" + ex.getMessage(), true);
   		stopThread = true;
         try {
   	    	ps.close();
   	    	ps = null;
         }
         catch (Exception closepsex) {}
   		return;
   	}
      //Get the info about the students you want or the students from the block.
      String stublkQueryS = "Select stfloat8 from stu0001 where ";
   	// `stfloat8` holds each student's block link as a number. The query reads only that column,
   	// since counting needs nothing else.
   	stublkQueryS = stublkQueryS + "stschool = ? ";
   	stublkQueryS = stublkQueryS + "AND stdistrict = ? ";
   	stublkQueryS = stublkQueryS + "AND styear = ? ";
   	
   	boolean activeOnly = activeCB.isSelected();
   	// The as-of date becomes the fourth parameter only in this branch, matching the placeholder
   	// added here. The parameter order is school, district, year, then date.
   	if (activeOnly) {
   		stublkQueryS = stublkQueryS + "AND (stldate is null or stldate > to_date(?,'MM/dd/yyyy')) ";
   	}

   	// Rows with a zero or negative `stfloat8` never reach the count loop.
   	stublkQueryS = stublkQueryS + "and stfloat8 > 0 ";

   	try {
         System.out.println("query to select student master records stublkQueryS is: " + stublkQueryS);
         ps = dlink.prepareStatement(stublkQueryS, false);
         ps.setString(1, CurrentSchoolS);
         ps.setString(2, CurrentDistrict);
         ps.setString(3, CurrentYear);
         if (activeOnly) {
            ps.setString(4, userAsOfDateS);
         }
         blkstuRS = ps.executeQuery();
      }
   	catch (Exception e) {
         e.printStackTrace();
      	System.out.println("in method 'initializeCounts()', exception getstusEx is: " + e.getMessage());
      	System.out.println("query stublkQueryS was: " + stublkQueryS);
   		myDialog = new showDialog(initWindow.getContentPane(), "Problem getting student records.\n\nERROR:\n\n" + e.getMessage(), true);
   		stopThread = true;
         try {
            ps.close();
            ps = null;
         }
         catch (Exception closepsex) {}
   		return;
   	}
      //Go through the block records and update the count		
      //Go through the students and update the counts

      try {
         // No students leaves every load at the zero written above. This path returns without a
         // dialog, unlike the other failures.
         if ((blkstuRS == null) || (!(blkstuRS.first()))) {
            stopThread = true;
            try {
               ps.close();
               ps = null;
            }
   	      catch (Exception closepsex) {}
   	      return;
         }
      } //end try
   	catch (Exception e) {
          e.printStackTrace();
          System.out.println("in method 'initializeCounts()', exception is: " + e);
          System.out.println("query stublkQueryS was: " + stublkQueryS);
          myDialog = new showDialog(initWindow.getContentPane(), "Unable to get student master records.\n\nERROR:\n\n" +
            e.getMessage(), true);
   		stopThread = true;
         try {
            ps.close();
            ps = null;
         }	
   		catch (Exception closepsex) {}
   		return;
   	}
   	
   	
      boolean starting = true;
   
      int numSectsCntI = 0;
      double tmpstublknoDbl;
      
   	String tmpblknoS, stublknoS;
   	int blkcntrI = 0,
   	    currblkcntI = 0;
      try {
         // Outer loop over blocks, starting on the row that `first()` selected. It repeats while
         // `next()` finds another block and no stop has been set, and the count is reset at the
         // start of each block.
         do {
   			currblkcntI = 0;
   			++blkcntrI;
   			
      		tmpblknoS = "";
      		try {
      			tmpblknoS = initblkRS.getString("blno");
      		}
      		catch (Exception getblknoex) {
   				System.out.println("exception getblknoex is:  " + getblknoex);
   				System.out.println("tried to get a new blno");
      		}
   			
   			if (tmpblknoS == null) { tmpblknoS = ""; }
   			tmpblknoS = tmpblknoS.trim();
   			// For a non-blank block number, the student cursor is rewound to its first row,
   			// because the previous block's scan left it past the last row.
   			if (!tmpblknoS.equals("")) {
      			try {
      				if (!(blkstuRS.first())) {
      					myDialog = new showDialog(initWindow.getContentPane(), 
      						"No student master records found.\n\nUnable to update block counts", true);
      					stopThread = true;
               
               		try {
               			ps.close();
               			ps = null;
               		}
         				catch (Exception closepsex) {}
      					return;
      				}
      			}
      			catch (Exception againcheckblkfirstex) {
      				System.out.println("in method 'initializeCounts()', exception againcheckblkfirstex is: " + againcheckblkfirstex);
      				myDialog = new showDialog(initWindow.getContentPane(), "Unable to get student master records.\n\nAborting the update.\n\nERROR:\n\n" + againcheckblkfirstex.getMessage(), true);
      				stopThread = true;
         		
            		try {
         				ps.close();
         				ps = null;
         			}
         			catch (Exception closepsex) {}
            
      				return;
      			}
   			} //end if !blno.equals("")
         
            
            try {
         		// Scans every student row for the current block, so the total work is the number
         		// of blocks times the number of students.
         		do {
      				//<-- This is where you start doing things for each student!
      				
      				tmpstublknoDbl = blkstuRS.getDouble("stfloat8");
   	
   		      //<-- convert the block number to a string...
               stublknoS = "";
               try {
               	// The double is turned into Java's text form, where 14.5 becomes `"14.5"` and
               	// 14.25 becomes `"14.25"`. The tail after the `"14."` prefix is then compared with
               	// the block number.
               	stublknoS = String.valueOf(tmpstublknoDbl);
               }
               catch (Exception convfltex) {
               	System.out.println("exception convfltex is:  " + convfltex);
               	System.out.println("tried to convert following float value to string:  " + tmpstublknoDbl);
               }
               if (stublknoS==null) { stublknoS = ""; }
   	         stublknoS = stublknoS.trim();
            
   			//if the block number you are checking for equals the last number then increment
               try
               {
                  // Only values whose text starts with `"14."` count. For `"14.25"` the tail
                  // `"25"` matches block `"25"`, while `"13.25"` is skipped. A string shorter than
                  // three characters throws here and is only printed.
                  if (stublknoS.substring(0,3).equalsIgnoreCase("14."))
                  {
                     stublknoS = stublknoS.substring(3,stublknoS.length());
   		
                     if (stublknoS.equals(tmpblknoS)) { currblkcntI++;
                     }
                  }
               } 
               catch (Exception getstublkex) {
              	   System.out.println("exception getstublkex is:  " + getstublkex);
           	   } 
   		   } while (blkstuRS.next());
         } 
   	   catch (Exception procstusforblkex) {
         	System.out.println("exception procstusforblkex is:  " + procstusforblkex);	
   	   } 
            
   		//<-- after you have cycled through the students, need to update the count in the database and increment the block counter
   			UpdateS = "UPDATE blocks SET blload=" + currblkcntI + " WHERE ";
   			UpdateS = UpdateS + "blno = ? and blyear=? and bldistrict = ? ";
   			UpdateS = UpdateS + "and blschool = ? ";
            // The count is concatenated into the SQL as an integer, and the keys are bound as
            // strings. The write is skipped for a blank block number, district or school, leaving
            // that load at the zero written earlier.
            if (!tmpblknoS.equals("") && !CurrentDistrict.equals("") && !CurrentSchoolS.equals("")) {
               System.out.println("query to update a block load is:  " + UpdateS);
        		   Update(UpdateS, new String[] { tmpblknoS, CurrentYear, CurrentDistrict, CurrentSchoolS });
            }
   		} while (initblkRS.next()&&(!stopThread));
      } //end try
      catch (Exception sqle1) {
         System.out.println("in init counts thread, exception sqle1 is:  " + sqle1);
         myDialog = new showDialog(initWindow.getContentPane(), 
                                   "Error found during the update\n\nERROR:\n\n" + sqle1.getMessage(), true);
      }
   				
   	// Both result sets and the last statement are closed separately, so a failure closing one does
   	// not stop the others.
   	try {
         initblkRS.close();
      }
   	catch (Exception sqle) {}

   	try {
         blkstuRS.close();
      }
   	catch (Exception sqle) {}
   	
   	try {
			ps.close();
			ps = null;
		}
		catch (Exception closepsex) {}
      
   	// Marks the pass as finished.
   	stopThread = true;
   }

   
   
   /**
    * Runs a query and keeps its result in the shared `CentralQuery` field for `getValue`. On
    * failure every chained `SQLException` message is printed, and `CentralQuery` keeps its
    * previous value.
    */
   private void Query2(String Query) {
   	try {
         CentralQuery = dlink.executeQuery(Query, false);
      }
   	catch (SQLException e) {
   		for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
   			String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
   			System.out.println(message3);
   		}
   	} // end catch
   }
   
   /**
    * Reads one column of the current `CentralQuery` row, trimmed. A missing result set, a null
    * column value or a cursor that is not on a row all yield `""`.
    */
   private String getValue(String Field) {
   	String temp = "";

   	try {
   		try {
   			temp = CentralQuery.getString(Field).trim();
   		}
   		catch (NullPointerException npe) {
         }
   	}
   	catch (SQLException sqle) {
      }
   	
   	return temp;
   }

   /**
    * Builds the district list: a blank first entry, then each distinct `spdistrict` from `sponsor`
    * in sorted order. If the query failed, the list holds only the blank entry.
    */
   private Vector getDistricts() {
      String value = "";
      Vector distVector = new Vector(1, 1);

      try {
   	   distVector.addElement("   ");
   	   String SelectGrades = "SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict";
   	   Query2(SelectGrades);
         try {
            CentralQuery.first();
         }
         catch (SQLException sqle) {
           
         }
         // Because the loop body runs before the first `next()`, an empty result still adds one
         // `""` after the leading blank.
         do {
   	      try {
               value = getValue("spdistrict");
            }
   	      catch (NullPointerException npe) {
               value = "";
            }
   	      catch (Exception exc) {
               value = "";  
            }
   	      distVector.addElement(value);
   	   } while (CentralQuery.next());
      }
      catch (Exception exc) {
         
      }
      return distVector;
   }


   public String getVersion() {
		return "v04.10.14.1 ABC";
	}
   
   /**
    * Builds the school list from `sponsor`, sorted by name and then by number. Each entry is the
    * school number, a space and the name, which is the form that `innerInitCounts` splits.
    */
   private Vector getSchools() {
   	Vector SchoolC = new Vector(1, 1);

      try {
         SchoolC.addElement(" ");
         String SelectGrades = "SELECT DISTINCT spname, spschool FROM sponsor ORDER BY spname, spschool";
         Query2(SelectGrades);
         try {
            CentralQuery.first();
   
            do {
   	            // When the query returns no rows, `getValue` yields two empty strings here, so the
   	            // list gains a single `" "` entry.
   	            SchoolC.addElement(getValue("spschool") + " " + getValue("spname"));
            } while (CentralQuery.next());
         }
         catch (SQLException sqle) {
            
         }
      }
      catch (Exception exc) {
      
      }
      
   	return SchoolC;
   }
   
   /**
    * Builds two-digit-pair school years around `CurrentYear`. The last two digits are taken as the
    * end year, and the list runs from five years before it to two years after it. A blank entry
    * comes first.
    */
   private Vector getYears() {
      Vector yearV = new Vector(1, 1);
      Integer YearInt = null;
      
      try {
         YearInt = new Integer(CurrentYear);
         // For example, `CurrentYear` `"1415"` gives `initialYear` `"2015"`, so `earlyYear` is
         // 2010 and `lateYear` is 2017.
         String initialYear = "20" + CurrentYear.substring(2, CurrentYear.length());
         int getRange = Integer.parseInt(initialYear),
             earlyYear = getRange - 5,
             lateYear = getRange + 2;
         int nextYear = getRange + 1;
         Integer nextYearInt = new Integer(nextYear);
         Integer newYear = new Integer(nextYear + 1);
         yearV.addElement("  ");
         Integer LastYearInt = new Integer(earlyYear - 1);
         String firstYear = LastYearInt.toString(),
                secondYear = "";
      
         // Each entry joins the last two digits of the previous year and of the current year, so
         // for 2015 the loop yields `"0910"` through `"1617"`: eight entries that include
         // `"1415"`.
         for (int i = earlyYear; i < lateYear + 1; i++) {
            YearInt = new Integer(i);
            secondYear = YearInt.toString();
            yearV.addElement(firstYear.substring(firstYear.length() - 2, firstYear.length()) 
                             + secondYear.substring(secondYear.length() - 2, secondYear.length()));
            firstYear = secondYear;
         }
      } //end try
      catch (NullPointerException npe) {
         yearV.addElement("");
      }
      
      return yearV;
   }

   /**
    * Normalises typed dates before they are handed to `GetADate`. Six digits such as `"031525"`
    * become `"03/15/25"`, and eight digits without slashes such as `"03152025"` become
    * `"03/15/2025"`. The result is reformatted through `FormatDate` and `MiscFunctions.makeDate`
    * and then written back into the field.
    */
   public void showDate(JTextField datetxt) {
      String curDateStr = datetxt.getText();
      if (curDateStr.length() == 6) {
         String month = curDateStr.substring(0, 2);
         String day = curDateStr.substring(2, 4);
         String year = curDateStr.substring(4, 6);
         curDateStr = month + "/" + day + "/" + year;
      } 
      else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
         String month = curDateStr.substring(0, 2);
         String day = curDateStr.substring(2, 4);
         String year = curDateStr.substring(4, 8);
         curDateStr = month + "/" + day + "/" + year;
      }

      if (curDateStr != null) curDateStr=curDateStr.trim();

      GetADate newDate = new GetADate(curDateStr);
      String newDateStr = newDate.UsersInputDate;
      if (newDateStr == null) {
         newDateStr = "";
      }

      FormatDate fd = new FormatDate(newDateStr);
      String formDateStr = fd.returnFormattedDate;
      String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);

      dateCheck = false;
      if (dateCheck) {
         int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
         int setDay = Integer.parseInt(finDateStr.substring(3, 5));
         int setYear = Integer.parseInt(finDateStr.substring(6, 10));
         java.util.Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
         int day = today.get(java.util.Calendar.DAY_OF_WEEK);
         if ((day == 7) || (day == 1)) {
            JOptionPane.showMessageDialog(initWindow,"The CHOSEN DAY FALLS ON A WEEKEND.", 
                                          "CHECKING CALENDAR DAY", 
                                          JOptionPane.INFORMATION_MESSAGE); 
            return;
         }
         datetxt.setText(finDateStr);
      }
      else {
         datetxt.setText(finDateStr);
      }
   }

   /**
    * Shared cursor written by `Query2` and read by `getValue`. It is replaced on each successful
    * query, so the lists must be read one after another.
    */
   private ResultSet CentralQuery = null;
   
   /**
    * Returns the time three seconds from now as `" hh:mm:ss"`, in a 12-hour clock with a leading
    * space.
    */
   private String getTime() {
   	
      String reptime = null;
      SimpleDateFormat timeform = new SimpleDateFormat();
      String timeformat = " hh:mm:ss";
      String currtime = null;
      GregorianCalendar realDate = new GregorianCalendar();
   
      realDate.add(GregorianCalendar.SECOND, 3);
      SimpleDateFormat dateform = new SimpleDateFormat();
      timeform.applyPattern(timeformat);
      currtime = timeform.format(realDate.getTime());
      return currtime;
   }

   /**
    * While a run is active this returns the running worker. Once `run` ends it returns the fresh
    * unstarted replacement, on which `join` returns at once.
    */
   public myUsefulThread getThread() {
      return updateThread;
   }
}
