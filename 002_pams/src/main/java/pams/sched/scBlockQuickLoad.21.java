package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.Color;
import java.awt.Container;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import pams.misc.DisplayMessage;
import pams.misc.PAMSCheckBox;
import pams.misc.TableSorter;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * Frame for quick-loading block assignments. Many defaults are public static, so every open
 * instance shares them, and closeall() nulls them for all instances.
 */
public class scBlockQuickLoad  extends JFrame implements Runnable {

    private boolean showcommentsBool;

	private PCLDataLink dlink;

	private UIButton initloadB;


	private scUtility scu; // generic scheduling utility class

	// color codes
	private Color panelbg;
	private Color yellowColor;
	private Color greenColor;


	// manual scheduling and comment options
	private PAMSCheckBox manSchedCB;
	private PAMSCheckBox showcommsCB;
	private boolean setmanschedBool;

	private JFrame resoF;
	private JFrame sturostF;
	private Vector reschedV;
	private JScrollPane reschedSP;

	private JTable reschedTbl;

	// worker threads
	private alignThread alignT;
	private reschedThread reschedT;
	private singlecourseThread singleT;

	public static ResultSet resoRS = null;

	String sblknoS;
	String sgdS;
	String shteaS;
	private String currDateS;

	private Thread myThread;

	public static JTextArea instructArea = new JTextArea(5, 1);

	private scBlockAreaQuickLoad scBlocks;

	// display process information
	private JDialog processDialog;
	private JPanel processPanel;
	private JPanel processPanel2;
	private JLabel processLabel;
	private JProgressBar pbar;

	// Defaults
	public static String Permit = "NA";
	public static String grade = "";

	public static String htea = "";
	public static String district = "";
	public static String school = "";
	public static String blockname = "";
	public static String hteaid = "";

	private String tblocknoS;
	private String tgdS;
	private String thteaS;
	private String tschS;
	private String tdistS;

	String thteaidS;
	private String hrroomnumS;

	// used in multiple procedures
	private static ResultSet coursesRS = null;
	private ResultSet stusRS;
	private ResultSet blocksRS;
	private ResultSet CentralQuery;

	private blkquickloadstuTblModel mblkstuquickloadM;
	private blkquickloadBlockHTblModel mblkblockhloadM;

	private TableSorter fastblkstutableSorter;
	private TableSorter fastblkblockHtableSorter;
	private TableSorter fastblkreschedtableSorter;
	private TableSorter fastblkrostertableSorter;

	private JTable stusTbl;
	private JTable blocksHTbl;

	private JCheckBox checkStuBlockChangeTo;
	private JCheckBox checkBlockHeadChangeTo;

	private Vector mystustableheadersV;
	private Vector myblockstableheadersV;

	private Vector coursesV;

	private String toplabelS;
	private JLabel topinfoL;
	private JLabel courseLabel;
	private JLabel gradeLabel;
	private JLabel gradeToLabel;

	private String schoolYearS;
	private String origSchoolS;
	private String origDistrictS;
	private String schoolNameS;
	private String userGradeS;
	private String userToGradeS;

	public static String schoolNumberS = "";
	public static String schoolDistrictS = "";
	public static String userYearS = "";
	public static String sdistS = ""; // chooser district
	public static String sschS = ""; // chooser school

	// used in dropdown lists
	private JComboBox yearC;
	private JComboBox schoolC;
	private JComboBox districtC;
	private JComboBox gradeC;
	private JComboBox gradeToC;

	private JPanel mainsetupPanel;

	private JScrollPane leftTableSP;
	private JScrollPane rightTableSP;

	private JPanel leftTablePanel;
	private JPanel rightTablePanel;

	private JSplitPane splitPane;

	Container thisPane;

    /**
     * Clears the block number (stfloat8) of each selected student who has one. The year, district
     * and school must be non-blank after trimming. Otherwise the user is told and nothing is
     * updated.
     */
    private void removeStuBlockNumbers(String inyrS, String inschS, String indistS)
    { // student
    	boolean stublockclearedBool = false;

    	try {

            DisplayMessage dm = new DisplayMessage("Clearing student block numbers, please wait...");
            dm.setVisible(true);

            // check fields
            if (inyrS == null) inyrS = "";
            inyrS = inyrS.trim();

            if (inschS == null) inschS = "";
            inschS = inschS.trim();

            if (indistS == null) indistS = "";
            indistS = indistS.trim();

    		// The wait message is closed here because this early return skips the close after the
    		// loop.
    		if (inyrS.equals("") || indistS.equals("") ||
    			inschS.equals("")) {
                        try {
	            			dm.setVisible(false);
    		            	dm.dispose();
        		    		dm = null;
                        }
                        catch (Exception closemessage) {}

    				new showDialog(thisPane,"Problem clearing the student block numbers.\n\n" +
									"The year, district, or school is empty", true);
    				return;
    		}

    		boolean stuselBool = false;
    		String selS;
    		String blknoS;
    		String sidnoS;

			// clear the block number in stu0001
			String upS = "update stu0001 set stfloat8=null where styear=? and stdistrict=? and stschool=? and stsidno=?";
			// One prepared statement is reused for every row. Only the parameters change per
			// student.
			PreparedStatement upstuPS = dlink.prepareStatement(upS,false);

            // go through the table rows
            for (int rI = 0; rI < stusTbl.getModel().getRowCount(); rI++)
            {
                     // String.valueOf turns a null cell into "null" and a Boolean into
                     // "true"/"false", so only a checked box passes the test below.
                     selS = String.valueOf(stusTbl.
                                                  getModel().getValueAt(rI,
                                                         mblkstuquickloadM.
                    	                                 findColumn("SEL")));

					 if (selS == null) selS = "";
					 selS = selS.trim();

					 if (selS.equals("true"))
                     {
                     	stuselBool = true;

                        blknoS = (String) stusTbl.
                                                  getModel().getValueAt(rI,
                                                         mblkstuquickloadM.
                    	                                 findColumn("BLK"));

						if (blknoS == null) blknoS = "";
						blknoS = blknoS.trim();

                        sidnoS = (String) stusTbl.
                                                  getModel().getValueAt(rI,
                                                         mblkstuquickloadM.
                    	                                 findColumn("SIDNO"));

						if (sidnoS == null) sidnoS = "";
						sidnoS = sidnoS.trim();

	    				// Rows with no block number or no student id are skipped. No update is
	    				// issued, so they do not count as changed.
	    				if (!blknoS.equals("") && !sidnoS.equals("")) // if has block no.
	    				{
	    					// clear the student's block number
	    					try {

								upstuPS.setString(1,inyrS);
								upstuPS.setString(2,indistS);
								upstuPS.setString(3,inschS);
								upstuPS.setString(4,sidnoS);

								upstuPS.execute();
								// This is set before the table cell is cleared, so a failed cell
								// update still counts as a change and triggers the reload.
								stublockclearedBool = true;

								// remove block no.
								try {
	                                stusTbl.
                    	                getModel().setValueAt("",rI,
                                            mblkstuquickloadM.
                                                findColumn("BLK"));
								}
								catch (Exception remoblkno) { remoblkno.printStackTrace(); }
							}
		        				catch (Exception exestuup) {
	    							exestuup.printStackTrace();
						        }

    					}
	        		} // end of if sel = true
				} // end of rI for loop
    			try {
	    			dm.setVisible(false);
    		    	dm.dispose();
        		    dm = null;
	            }
                catch (Exception closemessage) {}

				// This is shown only if no row had SEL checked. Selected rows without a block
				// number still count as selected.
				if (stuselBool == false) { new showDialog(thisPane,"No students are selected.  Please select at least one student.", true); }

    		} // end try
    		catch (Exception clearstublockno) {
	        	clearstublockno.printStackTrace();
                    new showDialog(thisPane,"Problem clearing the student block numbers.\n\n" +
										"ERROR:\n\n" + clearstublockno.toString(), true);
			}
            // This runs even after the outer catch. A failure partway through still reloads if at
            // least one row was cleared.
            if (stublockclearedBool) {
                    // redo student table
                    try {
						stusTbl.repaint();
                    	stusTbl.revalidate();
					}
					catch (Exception resettbl) { resettbl.printStackTrace(); }

					try {
						// Pressing the load button reruns the student query, so the table shows
						// the database state rather than the edited cells.
						initloadB.doClick(); // load students
                    }
                    catch (Exception initblocks) { initblocks.printStackTrace(); }
            }
            else { new showDialog(thisPane,"No student block numbers were changed.", true); }
	}

	private void showGradesMessage()
	{
		// Warns that rescheduling after grades are posted can detach a student's grades from the
		// teacher's gradebook view.
		String mmsgS = "You have selected to schedule students.\n\n" +
							"Running block scheduling on students after\n" +
							"grades have been posted in JGradebook may\n" +
							"result in the teacher not being able to pull\n" +
							"up their grades in JGradeBook if the course\n" +
							"name is changed in the student's schedule,\n" +
							"or they are rescheduled to a new section.\n\n" +
							"Please use the student schedule maintenance\n" +
							"program when moving a student (with grades\n" +
							"in JGradebook) to a new class.\n";

        // Message type 1 is JOptionPane.INFORMATION_MESSAGE.
        JOptionPane.showMessageDialog(this, mmsgS, "IMPORTANT", 1);
	}


    // loads the students and shows them in the student table
  	private void showStudentList(Container inPane)
	{
		try {
				// init
				stusRS  = getStus(inPane);

				if (stusRS != null) {
					// first() requires a scrollable result set. A forward-only one throws here and
					// lands in the outer catch, which leaves the table as it was.
					if (stusRS.first()) {
						try {
            		    	Vector stusV = new Vector(1,1);
							stusV = createstuvector(stusRS);

							if (stusV.size() > 0) {
                                showstutable(stusV);
							}
							else { createblankstutable(); }
						}
						catch (Exception firstEx) {
							System.out.println("in ok button action, exception firstEx is:  " + firstEx);
							createblankstutable();
                            new showDialog(inPane,"Unable to go to first student",true);
						}
					}
					else {
                        //table of blanks
						createblankstutable();
					}
				}
				else {
		               //table of blanks
		               createblankstutable();
                }
		}

		catch (Exception e) {
			 e.printStackTrace();
		}
	}

	// CLOSE SESSION
	final void closeall()
	{
		showcommsCB  = null;
		showcommentsBool = false;
		setmanschedBool = false;
		manSchedCB  = null;
		scu = null;

		resoF = null;
		sturostF = null;
		myThread  = null;

		alignT = null;
		reschedT  = null;
		singleT = null;
		reschedV  = null;

		sblknoS = null;
		sgdS = null;
		shteaS = null;
		sdistS = null;
		sschS = null;
		currDateS = null;

		instructArea  = null;
		scBlocks = null;
		processDialog  = null;
		processPanel = null;
		processPanel2 = null;
		processLabel = null;
		pbar = null;
		Permit  = null;
		grade = null;
		htea = null;
		hteaid = null;
		district = null;
		school = null;
		blockname = null;
		tblocknoS = null;
		tgdS = null;
		thteaS = null;
		thteaidS = null;
		hrroomnumS = null;
		tschS = null;
		tdistS = null;

		// Each close is in its own try so a null or already-closed result set does not stop the
		// remaining cleanup. The field is nulled only if close succeeds.
		try {
			resoRS .close();
			resoRS = null;
        }
        catch (Exception e) {}

		try {
			coursesRS .close();
			coursesRS = null;
        }
        catch (Exception e) {}

		try {
			stusRS .close();
			stusRS = null;
        }
        catch (Exception e) {}

		try {
			blocksRS .close();
			blocksRS = null;
        }
        catch (Exception e) {}

		try {
			CentralQuery .close();
			CentralQuery = null;
        }
        catch (Exception e) {}

		mblkstuquickloadM = null;
		mblkblockhloadM  = null;
		fastblkstutableSorter = null;
		fastblkblockHtableSorter = null;
		fastblkreschedtableSorter = null;
		fastblkrostertableSorter = null;
		stusTbl  = null;
		blocksHTbl  = null;
		checkStuBlockChangeTo = null;
		checkBlockHeadChangeTo  = null;
		mystustableheadersV = null;
		myblockstableheadersV = null;
		coursesV  = null;
		toplabelS  = null;
		topinfoL  = null;
		courseLabel  = null;
		gradeLabel  = null;
		gradeToLabel  = null;
		schoolNumberS = null;
		schoolDistrictS = null;
		schoolYearS = null;
		userYearS = null;
		origSchoolS = null;
		origDistrictS = null;
		schoolNameS = null;
		userGradeS = null;
		userToGradeS = null;
		yearC  = null;
		schoolC  = null;
		districtC  = null;
		gradeC  = null;
		gradeToC  = null;
		panelbg = null;
		yellowColor  = null;
		greenColor   = null;
		mainsetupPanel = null;
		reschedSP = null;
		reschedTbl = null;
		leftTableSP = null;
		rightTableSP = null;
		leftTablePanel = null;
		rightTablePanel = null;
		splitPane  = null;

		thisPane = null;

	}

}
