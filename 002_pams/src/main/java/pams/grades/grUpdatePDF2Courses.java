/*
 * Brings the database up to date for curriculum manual links. It adds missing columns to the
 * courses, ccmanual and assign tables, then stamps course rows with manual codes and a version
 * date taken from three lookup tables. If the ccmanual checks call for it, it reloads ccmanual
 * from a bundled SQL script while a Swing timer drives a progress bar. The constructor does all of
 * the work in a fixed order: column checks, the three course updates, the manual check, then
 * either the reload or an information dialog. checkManualTable leaves its decision in
 * doManualUpdate for the constructor to act on, and the reload task shares current and
 * lengthOfTask with the timer callback through Upload. Missing columns are found by running a
 * probe query and searching the SQLException text for the column name.
 */
package pams.grades;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.Timer;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;

import resource.ResourceManager;

/**
 * <b>grUpdatePDF2Courses</b><br><br>
 *
 * RELEASE VERSION: 08.01.14JM<br>
 */

public class grUpdatePDF2Courses {
    private static final String CATEGORY = "Grades";
    private static final String PROGRAM = "Update Curriculum Manual Names";
    private static final String SOURCE = "grUpdatePDF2Courses";
    private static final String VERSION = "08.01.14JM";
    /**
     * Written into COPDFDATE for every course row that is updated; it must stay in MM/DD/YYYY form
     * because each update parses it with to_date using that pattern.
     */
    private static final String VERDATE = "08/26/2009";
    /**
     * Cut-off for the ccverdate probe in checkManualTable: a PUBLISH_YEAR row dated on or after it
     * means the manual is current. It uses the same MM/DD/YYYY pattern.
     */
    private static final String MANUAL_VERDATE = "07/25/2009";
    /**
     * Also picks the script resource name, the ccmanual rows deleted before a reload, and the year
     * compared in both checkManualTable queries.
     */
    private static final int PUBLISH_YEAR = 2009;  //Year Of Publication Change this to default to the newest/youngest year of data entered
    private static final boolean DEBUG = false;
    private Master master = null;  // Master Object
    /**
     * ActualTask uses its class as the anchor for getResourceAsStream, so the script must sit on
     * the same class path as ResourceManager.
     */
    private ResourceManager rm;   // Resource Manager, for text of update
    /**
     * Each row is {COPDF value, COGDFROM grade, COGROUP, label}; updateK_8 parses the second and
     * third entries with Integer.parseInt, so they must stay numeric. For example,
     * {"6890","0","1",...} sets COPDF to '6890' on courses with COGDFROM 0 and COGROUP 1. There
     * are four blocks of ten rows, one block for each group value 1, 3, 4 and 5, and the -1 rows
     * share one code across groups.
     */
    private String[][] ArrayPreK_8 = {
    		{ "6888","-1","1","Prekindergarten"}, //PreK
    		{ "6890","0","1","Kindergarten"}, //Kinder
    		{ "6892","1","1","Grade 1"}, //Grade 1
    		{ "6894","2","1","Grade 2"}, //Grade 2
    		{ "6896","3","1","Grade 3"}, //Grade 3
    		{ "6898","4","1","Grade 4"}, //Grade 4
    		{ "6900","5","1","Grade 5"}, //Grade 5
    		{ "6901","6","1","Grade 6"}, //Grade 6
    		{ "6902","7","1","Grade 7"}, //Grade 7
    		{ "6903","8","1","Grade 8"}, //Grade 8

    		{ "6888","-1","3","Prekindergarten"}, //PreK
    		{ "6911","0","3","Kindergarten"}, //Kinder
    		{ "6912","1","3","Grade 1"}, //Grade 1
    		{ "6913","2","3","Grade 2"}, //Grade 2
    		{ "6914","3","3","Grade 3"}, //Grade 3
    		{ "6915","4","3","Grade 4"}, //Grade 4
    		{ "6916","5","3","Grade 5"}, //Grade 5
    		{ "6917","6","3","Grade 6"}, //Grade 6
    		{ "6918","7","3","Grade 7"}, //Grade 7
    		{ "6919","8","3","Grade 8"}, //Grade 8

    		{ "6888","-1","4","Prekindergarten"}, //PreK
    		{ "6947","0","4","Kindergarten"}, //Kinder
    		{ "6948","1","4","Grade 1"}, //Grade 1
    		{ "6949","2","4","Grade 2"}, //Grade 2
    		{ "6950","3","4","Grade 3"}, //Grade 3
    		{ "6951","4","4","Grade 4"}, //Grade 4
    		{ "6952","5","4","Grade 5"}, //Grade 5
    		{ "6953","6","4","Grade 6"}, //Grade 6
    		{ "6954","7","4","Grade 7"}, //Grade 7
    		{ "6955","8","4","Grade 8"}, //Grade 8

    		{ "6888","-1","5","Prekindergarten"}, //PreK
    		{ "6930","0","5","Kindergarten"}, //Kinder
    		{ "6931","1","5","Grade 1"}, //Grade 1
    		{ "6932","2","5","Grade 2"}, //Grade 2
    		{ "6933","3","5","Grade 3"}, //Grade 3
    		{ "6934","4","5","Grade 4"}, //Grade 4
    		{ "6935","5","5","Grade 5"}, //Grade 5
    		{ "6936","6","5","Grade 6"}, //Grade 6
    		{ "6937","7","5","Grade 7"}, //Grade 7
    		{ "6938","8","5","Grade 8"} //Grade 8

    };

    /**
     * Same layout as ArrayPreK_8, but updateK_4 also requires COCORCODE '120310'. Because it runs
     * after updateK_8, these codes replace the group 1 values already set for that course code.
     */
    private String[][] ArrayPreK_4 = {
    		{ "6888","-1","1","Prek Reading"}, //PreK
    		{ "6891","0","1","Kindergarten Reading"}, //Kinder
    		{ "6893","1","1","Grade 1 Reading"}, //Grade 1
    		{ "6895","2","1","Grade 2 Reading"}, //Grade 2
    		{ "6897","3","1","Grade 3 Reading"}, //Grade 3
    		{ "6899","4","1","Grade 4 Reading"} //Grade 4
    };

    private String[][] Array9_12 = {
    		{ "6904","120331","English I"},
    		{ "6905","120332","English II"},
    		{ "6906","120333","English III"},
    		{ "6907","120334","English IV"},
    		{ "6908","120336","Business English"},

    		{ "6920","160321","Algebra I"},
    		{ "6921","160337","Algebra I, Part 1"},
    		{ "6922","160338","Algebra I, Part 2"},
    		{ "6923","160323","Geometry"},
    		{ "6924","160322","Algebra II"},
    		{ "6925","160346","Advanced Math I"},
    		{ "6926","160347","Advanced Math II"},
    		{ "6927","160345","Financial Math"},
    		{ "6939","150802","Physical Science"},
    		{ "6940","150301","Biology"},
    		{ "6941","150401","Chemistry"},
    		{ "6942","150901","Earth Science"},
    		{ "6943","150310","Environmental Science"},
    		{ "6944","150700","Physics"},

    		{ "6956","220300","World Geography"},
    		{ "6957","220501","Civics"},
    		{ "6958","220200","Free Enterprise"},
    		{ "6959","220403","U.S. History"},
    		{ "6960","220401","World History"},
    		{ "6961","220512","African American Studies"},

    		{ "6909","120337","Senior Applications"}, //Senior Apps
    		{ "6928","160351","Math Essentials"}, //Math Essentials
    		{ "9640","030612","Grade 7 Advanced"}, //Grade 7 Adv Math
    		{ "6920","160380","Algebra I"}
    };

    /**
     * Set only by checkManualTable. Each of its probes overwrites the flag, so the constructor
     * sees the outcome of the last probe.
     */
    private boolean doManualUpdate = false;
    /**
     * Background colours for the status messages and the progress dialog.
     */
    private Color GREEN = new Color(116,171,171);
    private Color YELLOW = new Color(250,251,206);
    private JDialog messWindow;
    private grStatusBar statusBar;
    /**
     * Count of script lines read so far. ActualTask advances it and the timer reads it through
     * Upload.getCurrent.
     */
    private int current = 0;
    /**
     * Progress bar maximum. runUpload sets a placeholder, ActualTask replaces it with the real
     * line count, and Upload.done compares current against it.
     */
    private int lengthOfTask = 0;
    private Timer timer;
    private Upload upload;
    private DataLink dLink;
    /**
     * Constructor Method
     *
     */
    public grUpdatePDF2Courses(Master master,boolean fromCourseFile) {
        this.master = master;
        // All SQL in this class goes through this link.
        dLink = new DataLink(master);
        rm = new ResourceManager();

        // This message stays up during the column checks and is replaced by a second message for
        // the course updates.
        DisplayMessage dspMsg = new DisplayMessage("Status","Please Wait, checking table structure...",GREEN,YELLOW);
        System.out.println(PROGRAM);
        System.out.println(SOURCE + " " + getVersion());

        System.out.print("Checking table...");


		// Must run before the three update methods, because they write COPDF and COPDFDATE, which
		// this adds when absent.
		checkTableColumns(fromCourseFile); //Check Courses Table Columns
		dspMsg.dispose();
		dspMsg = new DisplayMessage("Status","Please Wait, updating course file data...",GREEN,YELLOW);
		System.out.println("[Update Needed]");
		System.out.println("Updating PreK thru 8...");
		// Order matters: updateK_4 overwrites some rows set here, and update9_12 runs last, so its
		// course-code match wins on any row that both touch.
		updateK_8(); //Update PreK-8...
		System.out.println("Updating PreK thru 4 Reading...");
		updateK_4(); //Update PreK-4...
		System.out.println("Updating 9 thru 12...");
		update9_12(); //Update 9-12...
		System.out.print("Checking CCMANUAL table...");

		// Creates ccmanual or its missing columns if needed, and sets doManualUpdate.
		checkManualTable(); //Check CCManual Table

		// runUpload returns once the task and timer are started, and the completion dialog comes
		// later from the timer callback.
		if(doManualUpdate) //Update Curriculum Manual
		{
			dspMsg.dispose();
			System.out.println("[Update Needed]");
		    System.out.println("Updating CCMANUAL table...");
		    runUpload();
		}
		else
		{
			System.out.println("[No Update Needed]");
		    showInformationDialog("Update Status","CURRICULUM MANUAL IS UP TO DATE.");
		}
		// Printed as soon as runUpload returns, so in the reload branch it can appear before the
		// reload ends.
		System.out.println("Checking table...[Done]");
		dspMsg.dispose();
    }

    /**
     * Gets Class Version String
     *
     * @return the Version number of this program
     */
    public String getVersion() {
        return VERSION;
    } // getVersion

    /**
     * Checks To Make Sure The Tables Are Structured Correctly For The Update
     */
    public void checkTableColumns(boolean fromCourseFile) {
        PreparedStatement pstmt; // SQL Statement
        ResultSet resultSet; // SQL result set

        try {
        	// Probe query: if copdf is missing the select throws, and the catch adds the column
        	// only when the error text names it.
        	String SQL = "select copdf from courses limit 1";
            pstmt = dLink.prepareStatement(SQL,false);
            resultSet = pstmt.executeQuery();
            resultSet.close();
            resultSet = null;
            pstmt.close();
            pstmt = null;
        } catch (SQLException e) {
        	// Any other error is printed and the table is left unchanged.
        	if(e.toString().indexOf("copdf") >= 0)
        	{
                try {
                    // CHAR(6) holds the COPDF codes in the arrays, all of which are four
                    // characters.
                    pstmt = dLink.prepareStatement("alter table courses add column copdf CHAR(6)",false);
                    pstmt.execute();
                    pstmt.close();
                    pstmt = null;
                }
                catch(SQLException sqle) {
                	sqle.printStackTrace();
                }

        	}
        	else
        	{
                System.out.println(e.getMessage());
        	}
        }

        try {
        	// This probe is independent of the first, so copdfdate is added even when copdf
        	// already existed.
        	String SQL = "select copdfdate from courses limit 1";
            pstmt = dLink.prepareStatement(SQL,false);
            resultSet = pstmt.executeQuery();
            resultSet.close();
            resultSet = null;
            pstmt.close();
            pstmt = null;
        } catch (SQLException e) {
        	if(e.toString().indexOf("copdfdate") >= 0)
        	{
                try {
                    pstmt = dLink.prepareStatement("alter table courses add column copdfdate DATE",false);
                    pstmt.execute();
                    pstmt.close();
                    pstmt = null;
                }
                catch(SQLException sqle) {
                	sqle.printStackTrace();
                }

        	}
        	else
        	{
                System.out.println(e.getMessage());
        	}
        }
     }

    /**
     * Checks To Make Sure The Tables Are Structured Correctly, and restructures them if needed
     * in order to load data from the ccmanual2009.sql file
     */
    public void checkManualTable() {
    	ResultSet testRS = null;
    	String testSQL = "";
	    try {
	      // Probe for the table itself. The catch matches the lowercase name, so it depends on the
	      // error text reporting the identifier in lower case.
	      testSQL = "SELECT RECNUM FROM CCMANUAL LIMIT 1";
	      testRS = dLink.executeQuery(testSQL,false);
	    }
	    catch(Exception e) {
	    	if(e.getMessage().indexOf("ccmanual") >= 0)
	    	{
	    		try {
	    			// A new table gets ccpubyear, ccyear and ccverdate from the start, so the
	    			// ALTER branches below don't run for it. Being empty, it makes both year
	    			// probes find no row and request a reload.
	    			String sql = "CREATE TABLE CCMANUAL (  "
	    				    + "RECNUM SERIAL PRIMARY KEY,  CCFILE TEXT,  CCNAME TEXT, "
	    					+ " CCGRADE CHAR(2), "
	    					+ " CCAREA CHAR(2),  CCSTATECODE CHAR(12),  CCUNIT CHAR(4), "
	    					+ " CCUNITDESC TEXT, "
	    					+ " CCACTIVITY CHAR(4),  CCACTIVITYDESC TEXT, "
	    					+ " CCGLE CHAR(4),  CCGLEDESC TEXT, "
	    					+ " CCVERDATE DATE,  CCYEAR CHAR(4),  CCPUBYEAR INT4);";
	    		    dLink.execute(sql,false);
				}
				catch (Exception e2) {
				    System.out.println(e2);
				    e2.printStackTrace();
				}
	    	}
	    	else
	    	{
	        System.out.println(e);
	        e.printStackTrace();
	    	}
	    }

      try {
      	// resultSet.last() is true only when a row came back. For example, a table holding only
      	// earlier years returns nothing, which sets doManualUpdate to true.
      	String SQL = "select ccpubyear from ccmanual where ccpubyear >= ? limit 1";
          PreparedStatement pstmt = dLink.prepareStatement(SQL,false);
          pstmt.setInt(1, PUBLISH_YEAR);
          ResultSet resultSet = pstmt.executeQuery();
          if(resultSet.last()) //if manual has any entries for the current year, don't run update
          {
          	doManualUpdate = false;
          }
          else
          {
          	doManualUpdate = true;
          }
          resultSet.close();
          resultSet = null;
          pstmt.close();
          pstmt = null;
      } catch (SQLException e) {
      	// A missing ccpubyear means ccyear is missing too, so both are added. The flag is set
      	// before each execute, so a failing ALTER lands in the catch that clears it.
      	if(e.toString().indexOf("ccpubyear") >= 0)
      	{
              try {
                  PreparedStatement pstmt = dLink.prepareStatement("alter table ccmanual add column ccpubyear INT4",false);
                  doManualUpdate = true;
                  pstmt.execute();
                  pstmt.close();
                  pstmt = null;
              }
              catch(SQLException sqle) {
              	doManualUpdate = false;
              	sqle.printStackTrace();
              }

              try {
                  PreparedStatement pstmt = dLink.prepareStatement("alter table ccmanual add column ccyear CHAR(4)",false);
                  doManualUpdate = true;
                  pstmt.execute();
                  pstmt.close();
                  pstmt = null;
              }
              catch(SQLException sqle) {
              	doManualUpdate = false;
              	sqle.printStackTrace();
              }

      	}
      	else
      	{
            System.out.println(e.getMessage());
            doManualUpdate = false;
      	}
      }


      // This block reassigns doManualUpdate on every path, so its result is the one the
      // constructor acts on. If PUBLISH_YEAR rows exist but all are dated before MANUAL_VERDATE,
      // the result is true and the reload replaces them.
      try {
	      	String SQL = "select ccverdate from ccmanual where ccpubyear = ? and ccverdate >= to_date(?,'MM/DD/YYYY') limit 1";
	          PreparedStatement pstmt = dLink.prepareStatement(SQL,false);
	          pstmt.setInt(1, PUBLISH_YEAR);
	          pstmt.setString(2, MANUAL_VERDATE);
	          ResultSet resultSet = pstmt.executeQuery();
	          if(resultSet.last()) //if manual has any entries for the latest version of the current year, don't run update
	          {
	          	doManualUpdate = false;
	          }
	          else
	          {
	          	doManualUpdate = true;
	          }
	          resultSet.close();
	          resultSet = null;
	          pstmt.close();
	          pstmt = null;
	    } catch (SQLException e) {
	    	if(e.toString().indexOf("ccverdate") >= 0)
	    	{
	              try {
	                  PreparedStatement pstmt = dLink.prepareStatement("alter table ccmanual add column ccverdate DATE",false);
	                  doManualUpdate = true;
	                  pstmt.execute();
	                  pstmt.close();
	                  pstmt = null;
	              }
	              catch(SQLException sqle) {
	              	doManualUpdate = false;
	              	sqle.printStackTrace();
	              }

	    	}
	    	else
	    	{
                System.out.println(e.getMessage());
                doManualUpdate = false;
	    	}

	    }

	    try {
	    	// Presence of cunit is taken to mean that all four assign columns exist; when it is
	    	// absent, all four are added together.
	    	String SQL = "select cunit from assign limit 1";
	        PreparedStatement pstmt = dLink.prepareStatement(SQL,false);
	        ResultSet resultSet = pstmt.executeQuery();
	        resultSet.close();
	        resultSet = null;
	        pstmt.close();
	        pstmt = null;
	    } catch (SQLException e) {
	    	if(e.toString().indexOf("cunit") >= 0)
	    	{
	            try {
	                PreparedStatement pstmt	= dLink.prepareStatement("alter table assign add column cunit CHAR(4)",false);
	                pstmt.execute();
	                pstmt = dLink.prepareStatement("alter table assign add column ctopics TEXT",false);
	                pstmt.execute();
	                pstmt = dLink.prepareStatement("alter table assign add column cgles TEXT",false);
	                pstmt.execute();
	                pstmt = dLink.prepareStatement("alter table assign add column ctest CHAR(1)",false);
	                pstmt.execute();
	                pstmt.close();
	                pstmt = null;
	            }
	            catch(SQLException sqle) {
	              	sqle.printStackTrace();
	            }

	    	}
	    	else
	    	{
                System.out.println(e.getMessage());
	    	}
	    }
      //Remove bad data from ccmanual file:
      try {
          // Runs on every start. The delete and the insert match the same file, unit, activity and
          // year, so repeated runs keep a single copy of the corrected row. Any SQL error is
          // ignored, and a failed delete skips the insert.
          PreparedStatement pstmt = dLink.prepareStatement("DELETE FROM CCMANUAL WHERE ccfile = '6917' and ccunit = '2' and ccactivity = '10' and ccpubyear = '2008'",false);
          pstmt.executeUpdate();
          //Insert correct data into ccmanual file:
          pstmt = dLink.prepareStatement("INSERT INTO CCMANUAL (ccfile,ccname,ccgrade,ccarea,ccstatecode,ccunit,ccunitdesc,ccactivity,ccactivitydesc,ccgle,ccgledesc,ccverdate,ccpubyear,ccyear) VALUES ('6917','Grade 6','6','3',' ','2','Unit 2:  Whole Numbers, Factors, and Primes','10','Activity 10: Sequences and Expressions (GLE: 38)','38','38.  Describe patterns in sequences of arithmetic and geometric growth and now-next relationships (i.e., growth patterns where the next term is dependent on the present term) with numbers and figures (P-3-M) (A-4-M)','9/3/2008','2008','0809')",false);
          pstmt.executeUpdate();
          pstmt.close();
          pstmt = null;
      } catch (SQLException e) {
      }

    }


    /**
     * Updates the courses in the database for K-8
     */
    public void updateK_8() {
        PreparedStatement pstmt; // SQL Statement

        try {
        		// One statement is reused for every row. An SQLException ends the loop, keeping
        		// rows already updated and skipping the rest. A row that matches no course updates
        		// nothing and raises no error.
        		String SQL = "UPDATE COURSES SET COPDF = ?, COPDFDATE = to_date(?,'MM/DD/YYYY') WHERE COGDFROM = ? AND COGROUP = ? ";
        		pstmt = dLink.prepareStatement(SQL,false);
        		int max = ArrayPreK_8.length;
        		for(int index = 0; index <max; index++)
        		{

        			pstmt.setString(1,ArrayPreK_8[index][0]);
        			pstmt.setString(2,VERDATE);
        			// "-1" parses to -1, so that row matches COGDFROM -1.
        			pstmt.setInt(3,Integer.parseInt(ArrayPreK_8[index][1]));
        			pstmt.setInt(4,Integer.parseInt(ArrayPreK_8[index][2]));
            		pstmt.executeUpdate();
        		}



                pstmt.close();
                pstmt = null;
        }catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the courses in the database for PreK-4
     */
    public void updateK_4() {
        PreparedStatement pstmt; // SQL Statement

        try {
        		// Same loop as updateK_8, but narrowed to a single course code.
        		String SQL = "UPDATE COURSES SET COPDF = ?, COPDFDATE = to_date(?,'MM/DD/YYYY') WHERE COGDFROM = ? AND COGROUP = ? AND COCORCODE = '120310'";
        		pstmt = dLink.prepareStatement(SQL,false);
        		int max = ArrayPreK_4.length;
        		for(int index = 0; index <max; index++)
        		{

        			pstmt.setString(1,ArrayPreK_4[index][0]);
        			pstmt.setString(2,VERDATE);
        			pstmt.setInt(3,Integer.parseInt(ArrayPreK_4[index][1]));
        			pstmt.setInt(4,Integer.parseInt(ArrayPreK_4[index][2]));
            		pstmt.executeUpdate();
        		}
                pstmt.close();
                pstmt = null;
        }catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the courses in the database for 9-12
     */
    public void update9_12() {
        PreparedStatement pstmt; // SQL Statement

        try {
        		// Matches on COCORCODE only, so every course with that code gets the value,
        		// whatever its grade or group.
        		String SQL = "UPDATE COURSES SET COPDF = ?, COPDFDATE = to_date(?,'MM/DD/YYYY') WHERE COCORCODE = ? ";
        		pstmt = dLink.prepareStatement(SQL,false);
        		int max = Array9_12.length;
        		for(int index = 0; index <max; index++)
        		{

        			pstmt.setString(1,Array9_12[index][0]);
        			pstmt.setString(2,VERDATE);
        			pstmt.setString(3,Array9_12[index][1]);
            		pstmt.executeUpdate();
        		}

                pstmt.close();
                pstmt = null;
        }catch (SQLException e) {
            e.printStackTrace();
        }
    }


    private void runUpload()
    {
		// The dialog is not modal; DO_NOTHING_ON_CLOSE keeps it open until the timer disposes it.
		messWindow = new JDialog();
		messWindow.setTitle("Updating CCMANUAL");
		messWindow.setBounds(150, 250, 550,60); //left,top,width,height
	    messWindow.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		Container tempCon = messWindow.getContentPane();
	    tempCon.setLayout(new GridLayout(1,1));   //rows,columns
	    tempCon.setBackground(GREEN);
        statusBar = new grStatusBar();
		tempCon.add(statusBar);
	    messWindow.setVisible(true);
	    statusBar.setText("Please Wait, this update may take awhile to complete...");
	    lengthOfTask = 99999; //assume a large number until I can read the text to count lines
		// lengthOfTask is already set to the placeholder here, so done() is false until the task
		// sets the real count and reaches it.
		upload = new Upload();
		statusBar.setMinimum(0);
		statusBar.setMaximum(lengthOfTask); //assign the lengthOfTask
		statusBar.setVisible(true);
		// Every 1000 ms the timer shows the count and, once Upload.done is true, stops itself,
		// closes the dialog and reports completion.
		timer = new Timer(1000, new ActionListener() { //update status bar every second
				public void actionPerformed(ActionEvent evt) {
				statusBar.setText("Processing " + upload.getCurrent() + " of " + lengthOfTask);
				statusBar.setValue(upload.getCurrent());
				if(upload.done())
				{
						timer.stop();
						upload.stop();
						statusBar.setText(null);
						statusBar.setVisible(false);
						messWindow.dispose();
						showInformationDialog("Update Status","CURRICULUM MANUAL IS NOW UPDATED.");
				}
			}
		});

		// go resets current to 0 before the task starts, and the timer starts after it.
		upload.go();
		timer.start();
    }

	/**
	 * Gives the timer callback access to the progress fields shared with ActualTask.
	 */
	class Upload
	{
		void go()
		{
			current = 0;
			// The reload runs inside the ActualTask constructor, which grSwingWorker's construct
			// calls.
			grSwingWorker worker = new grSwingWorker() {
				public Object construct() {
					return new ActualTask();
				}
			};
			worker.start();
		}

		int getLengthOfTask()
		{
			return lengthOfTask;
		}

		int getCurrent()
		{
			return current;
		}

		void stop()
		{
			 current = lengthOfTask;
		}

		/**
		 * True once current reaches lengthOfTask. For example, after the placeholder is replaced
		 * by 1200, it becomes true when current hits 1200.
		 */
		boolean done() {
		if (current >= lengthOfTask)
		    return true;
		else
		    return false;
		}
	}

	class ActualTask
	{
		public ActualTask()
		{
            //Now run the update process
            PreparedStatement pstmt; // SQL Statement
            // Deleting the PUBLISH_YEAR rows first keeps the reload from adding duplicates of
            // them.
            try {
                pstmt = dLink.prepareStatement("DELETE FROM CCMANUAL WHERE CCPUBYEAR = ?",false);
                pstmt.setInt(1,PUBLISH_YEAR);
                pstmt.executeUpdate();
                pstmt.close();
                pstmt = null;
            } catch (SQLException e) {
                e.printStackTrace();
            }

            try {
                // Rows with no ccpubyear are tagged with a fixed earlier year, so the delete above
                // and the year probes leave them out.
                pstmt = dLink.prepareStatement("UPDATE CCMANUAL SET CCPUBYEAR = '2005', CCYEAR = '0506' WHERE CCPUBYEAR IS NULL",false);
                pstmt.executeUpdate();
                pstmt.close();
                pstmt = null;
            } catch (SQLException e) {
                e.printStackTrace();
            }

			BufferedReader br = null;

			InputStream path = null;
		    // The resource name is built from PUBLISH_YEAR, so changing that constant changes
		    // which script is loaded.
		    String textFile = "/text/ccmanual" + PUBLISH_YEAR + ".sql";
		    try {
		        String record;
		        ////open manual update file
		        int totalCount = 0;
		        path = rm.getClass().getResourceAsStream(textFile);
		        br = new BufferedReader(new InputStreamReader(path));
		        // The first pass only counts lines so the progress bar gets its true length. The
		        // stream is then opened again because the reader cannot rewind.
		        while((br.readLine()) != null)
		        { //count number of lines for progress bar length
		        	totalCount++;
		        }
				lengthOfTask = totalCount; //assign progress bar length
				statusBar.setMaximum(lengthOfTask);
				br.close();
				////open manual update file again
				path = rm.getClass().getResourceAsStream(textFile);
				br = new BufferedReader(new InputStreamReader(path));
		        // current is incremented before each read. For a 500-line script, the 500th pass
		        // reads the last line, processes it, and the loop then stops because 500 is not
		        // below 500.
		        do {
		        	current++;
			        record = br.readLine(); //get manual update record

			        if(record!=null) //make sure we didn't just reach the end of the file
			        {
			        	// Every line is expected to end with exactly one ';', which is cut off
			        	// before the statement is sent.
			        	record = record.substring(0, record.length()-1); //get rid of ";" at end of record

			        	// BEGIN and END lines are skipped, so each statement runs on its own.
			        	if ((!record.equals("BEGIN")) & (!record.equals("END"))) //skip begin & end lines
			        	{
			        		processManualRecord(record);
			        	}

		        	}

		        } while (current < lengthOfTask & record != null);
			    // Forces Upload.done to true even if the file ended early, so the timer can close
			    // the dialog.
			    current = lengthOfTask;
		    } //try
		    catch(FileNotFoundException fnfe) {
		        System.out.println("entered catch: File Not Found Exception");
		    } //catch
		    catch(IOException ioe) {
		        System.out.println("entered catch: IOException");
		    } //catch
		    finally {
		        // Each close has its own catch, so a failure closing the reader still lets the
		        // stream be closed.
		        try {if (br != null) br.close(); br=null;} catch (IOException ioe) {}
		        try {if (path != null) path.close(); path=null;} catch (IOException ioe) {}
		        textFile = null;
		    } //finally
		}
	}





	private void showInformationDialog(String title,String message) {
	        // With a null parent the message is not tied to any window, and it blocks until
	        // dismissed.
	        JOptionPane.showMessageDialog(null,message,title,JOptionPane.INFORMATION_MESSAGE);
	}

	private void processManualRecord(String sql)
	 {
      PreparedStatement pstmt; // SQL Statement

      try {
          // Each script line is prepared and run on its own. A failure prints the message and the
          // statement and returns, so the reload moves on to the next line.
          pstmt = dLink.prepareStatement(sql,false);
          pstmt.executeUpdate();
          pstmt.close();
          pstmt = null;
      } catch (SQLException e) {
          System.out.println(e.getMessage());
          System.out.println(sql);
      }

	 }
}
