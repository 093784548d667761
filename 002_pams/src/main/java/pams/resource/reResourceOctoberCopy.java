/*
 * Copies every resource (master schedule) row of one year and district into the resourceoct table,
 * after a permission check and a district choice. Both constructors lead to startprocess, which
 * settles the school, district, year and permit, and then getDistrict builds the setup window from
 * getDists. When the user confirms in that window, the event thread creates or extends
 * resourceoct. A worker thread then updates the load counts through reMastEditorLogic, creates the
 * resourceoct indexes and runs copyAllResourceToOctober, which deletes the October rows for that
 * year and district and inserts them again one by one. Year, district, the source result set and
 * the insert text live in fields that these methods share, and closeall stops the count timer and
 * clears them.
 */
package pams.resource;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.sched.reMastEditorLogic;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.InetAddress;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.swing.Timer;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.GetCurrYear;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * This code never makes the dialog itself visible. Its content pane is the parent of the message
 * windows, and it is disposed when the copy finishes or the user cancels, while the window the
 * user sees is setupDialog.
 */
public class reResourceOctoberCopy extends JDialog {


	// class instance data
  
    reMastEditorLogic rlogic = null;
    /**
     * Delay in milliseconds between ticks of mytimer.
     */
    int ONE_SECOND = 1000;
    Timer mytimer = null;		// refreshes the count progress window
    boolean stoptimerBool = false;			// when true - stops mytimer
    /**
     * Set in startprocess when master.pk is Y. getDists then lists only origDistrictS instead of
     * every district.
     */
    boolean hasKP = false;
    /**
     * Count window shown by intializeResourceLoadCounts and relabelled on each timer tick.
     * closeall disposes it if it is still set.
     */
    progress countpBar = null;
    /**
     * Filled only by the one-argument constructor, with null turned into blank and the value
     * trimmed.
     */
    String jdbcversionS = "";
    String pgresversionS = "";
    
    /**
     * getDistrict replaces this with a new dialog. The OK, cancel and close handlers act on
     * whichever instance the field holds when they run.
     */
    JDialog setupDialog = new JDialog();
    DataLink dl = null;
    /**
     * Background shared by the setup window, its panels and its text area.
     */
    Color panelbg = new Color(102,153,153);
    Master master = null;
    String schoolS = "";
    String districtS = "";
    String yearS = "";
    String userProfile = "";                // user profile if k12profiles
	String Permit = "";                     // security info for the selected school/district
	String lognameS = "";                   // login name
	String logipS = "";                     // loged in computer address
	String progversionS = "";
	/**
	 * Placeholder part of the insert for the current row, such as ?,cast(? as date),?). It is
	 * rebuilt for every row in copyAllResourceToOctober.
	 */
	String restS = "";
	/**
	 * Source recnum of the row being copied. It is used only in log lines and error messages, and
	 * is 0 when it is missing or unreadable.
	 */
	String recnumS = "";
	/**
	 * Text of the current character, date or time column, bound as a VARCHAR parameter.
	 */
	String testNullS = "";
	/**
	 * insertS followed by restS. It is logged before every insert and again when a row fails.
	 */
	String wholeQueryS = "";
	/**
	 * Column-list prefix of the insert. It is built once per copy from the source metadata and
	 * reused for every row.
	 */
	String insertS = "";
	/**
	 * Hold the school and district as startprocess left them. getDists compares each district with
	 * origDistrictS under key prep.
	 */
	String origSchoolS = "";
	String origDistrictS = "";
	/**
	 * Row count found by moving to the last row. It sets the progress maximum and the window
	 * title.
	 */
	int ttlNumOldRecsI = 0;
	/**
	 * 1-based number of the row being copied, shown on the progress bar.
	 */
	int numRecsI = 0;
	/**
	 * Column count of the source result set. It is set by both createNewResourceOctDbase and
	 * copyAllResourceToOctober.
	 */
	int numFieldsI = 0;
	/**
	 * java.sql.Types code of the column being copied. createNewResourceOctDbase uses a local
	 * variable of the same name instead.
	 */
	int colTypeI = 0;
	/**
	 * Source rows of the copy. castParamS reads this field's metadata, so it must hold the open
	 * result set of copyAllResourceToOctober whenever castParamS is called.
	 */
	ResultSet oldRecsRS = null;


	// end class instance data
	
	
	
	
    public reResourceOctoberCopy(Master m) {
        // If creating dl throws, control jumps to the catch below and skips startprocess entirely,
        // so no window appears and only a stack trace is printed.
        try {

            master = m;

            // dl is created by both constructors. Every query here goes through it.
            dl = new DataLink(Master.getConnection());

            // get jdbc version info
            try {
	        	// A failure here or in getPostVersion is only printed and leaves the field blank.
	        	// The copy does not depend on these values.
	        	jdbcversionS = master.getJDBCVersion();
            } catch(Exception getjdbc) {
            	getjdbc.printStackTrace();
            }


            // get postgres version info
            try {
            	pgresversionS = master.getPostVersion();
            } catch(Exception getpgres) {
            	getpgres.printStackTrace();
            }


	    	// housekeeping - put all version info data into a standard format
			if(jdbcversionS == null) {
                jdbcversionS = "";
            }
            // The null check above plus trim leave a non-null string without padding, whatever
            // master returned.
            jdbcversionS = jdbcversionS.trim();
			if(pgresversionS == null) {
                pgresversionS = "";
            }
            pgresversionS = pgresversionS.trim();

            // Called last, so dl and the version fields are ready before the permission check, the
            // district query and the setup window.
            startprocess();

        } catch(Exception constprog) {
            constprog.printStackTrace();
        }
    }


    /**
     * This constructor creates dl before startprocess, which later reaches getDists, which
     * prepares statements on dl.
     */
    public reResourceOctoberCopy(Master m, String inyearS, String indistrictS) {
        master = m;
        try {
            dl = new DataLink(Master.getConnection());
        } catch(Exception newdl) {
            newdl.printStackTrace();
        }
        // A year given here stays in force, because startprocess looks up the current year only
        // when yearS is blank.
        yearS = inyearS;
        districtS = indistrictS;
        startprocess();

    }

    /**
     * Builds and shows the modeless setup window: an explanation, a district combo filled by
     * getDists, and OK and CANCEL buttons. The OK handler drives the whole copy, while CANCEL and
     * the window close button tear everything down. The method returns as soon as the window is
     * shown.
     */
    void getDistrict() {

        try {

  		    setupDialog = new JDialog();
  		    // getVersion supplies the tail of the title.
  		    setupDialog.setTitle("Create October Master Schedule    reResourceOctoberCopy  " + getVersion());
  		    setupDialog.setBackground(panelbg);
  		    int screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
            int screenWidth  = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
  		    setupDialog.setSize(530, 200);

  			JPanel mainP = new JPanel(new BorderLayout());
            JPanel topP = new JPanel(new GridLayout(1,1));
  			JPanel midP = new JPanel(new FlowLayout(FlowLayout.CENTER));
  			JPanel distP = new JPanel(new FlowLayout(FlowLayout.CENTER));
  			JPanel botP = new JPanel(new FlowLayout(FlowLayout.CENTER));
  			JPanel buttonP = new JPanel(new GridLayout(1,2));
  			mainP.setBackground(panelbg);
            topP.setBackground(panelbg);
  			midP.setBackground(panelbg);
  			buttonP.setBackground(panelbg);
  			botP.setBackground(panelbg);
  			distP.setBackground(panelbg);


  			setupDialog.getContentPane().add(mainP);
  			setupDialog.getContentPane().setBackground(panelbg);
  			mainP.add(topP, BorderLayout.NORTH);
  			mainP.add(midP, BorderLayout.CENTER);
  			mainP.add(botP, BorderLayout.SOUTH);
  			botP.add(buttonP);
  			midP.add(distP);

            // The explanation sits in a JTextArea that fills the single cell at the top of the
            // window.
            JTextArea ta = new JTextArea();
            String tainfoS = "          This program is used to copy ALL current years schools' master schedule\n" +
                             "          records into your October master schedule submission file.  This will\n" +
                             "          OVERWRITE any previous copies which may have already been copied.";
            ta.setText(tainfoS);
            ta.setBackground(panelbg);
            topP.add(ta);

            // Must run after startprocess, since the query uses yearS and the filter uses hasKP
            // and origDistrictS.
            Vector distV = getDists();	
	    	JComboBox distCBox = new JComboBox(distV);
            
			try {
	            // Preselects the district that startprocess settled. If that value is not in the
	            // list, JComboBox keeps its current selection, which is the first district of a
	            // non-empty list.
	            distCBox.setSelectedItem(districtS);
            } catch(Exception setdist) {
            	setdist.printStackTrace();
            }
			

			JLabel distLabel = new JLabel("SELECT DISTRICT TO COPY:");
			distLabel.setBackground(panelbg);
			distP.add(distLabel);
			distP.add(distCBox);

			JButton okB = new JButton("OK");
  			JButton cancelB = new JButton("CANCEL");
  			okB.setToolTipText("Click to continue");
  			cancelB.setToolTipText("Click to abort this program");
  			buttonP.add(okB);
  			buttonP.add(cancelB);


		    okB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
                    try {
                    	// With an empty list getSelectedItem gives null and toString throws. The
                    	// catch only logs it, so districtS keeps the value it had before.
                    	districtS = distCBox.getSelectedItem().toString();
                    	if(districtS == null) {
                    		districtS = "";
                    	}
						districtS = districtS.trim();
		            } catch(Exception storeSetupEx) {
        	        	System.out.println("exception storeSetupEx is:  " + storeSetupEx.toString());
        	    	}


		            // A blank district shows the message and returns before the confirmation, so
		            // nothing is copied.
		            if(districtS.equals("")) {
		            	new showDialog(setupDialog.getContentPane(),
                            "You must select non-blank values for all setup", true);
		                return;
		            }


                    int n = JOptionPane.showConfirmDialog(null,
                                    "You are about to copy ALL current years schools' master schedule\n"+
                                    "records into your October master schedule submission file.  This\n"+
                                    "will OVERWRITE any previous copies which may have already been\n"+
                                    "copied.\n\n"+
                                    "NOTE: all school's master schedule load counts will be updated for\n"+
                                    "the current year prior to the copy process.\n\n"+
                                    "This program will remove all existing records for the current year\n"+
                                    "from the October SIS submission master schedule file prior to copying\n"+
                                    "the records.\n\n"+
                                    "Are you sure you want to copy all schools' current year master\n"+
                                    "schedules to the 'October SIS master schedule' database for:\n\n"+
                                    "Year:  "  + yearS + "\n" +
                                    "District:  " + districtS  + "\n" +
                                    "School:  " + "ALL SCHOOLS" + "\n\n",
                                    "OCTOBER SIS MASTER SCHEDULE COPY CONFIRMATION", JOptionPane.YES_NO_OPTION,
                                    JOptionPane.INFORMATION_MESSAGE);

                    // 0 is JOptionPane.YES_OPTION. Choosing No, or closing the confirmation,
                    // leaves everything unchanged and the setup window open.
                    if (n == 0) {
                        
                        // rlogic is created lazily here and in two other methods, each time from
                        // PAMSFrame's connection, and then reused across the steps.
                        if(rlogic == null) {
                            try {
                                rlogic = new reMastEditorLogic(PAMSFrame.getConnection());
                            } catch(Exception ilog) {
                                ilog.printStackTrace();
                            }
                        }
                        
                            
                        try {
                            // Runs on resource before createNewResourceOctDbase reads resource's
                            // columns. A failure is printed and the copy goes on.
                            rlogic.addNewElements(true, "resource", new PCLDataLink(PAMSFrame.getConnection()));	
                        } catch(Exception createnewelem) {
                            createnewelem.printStackTrace();
                        }


                        // createNewResourceOctDbase runs on the event thread, before the worker
                        // starts, so resourceoct has been checked, extended or created before any
                        // index or insert touches it.
                        DisplayMessage dm = new DisplayMessage("Testing for an existing October master schedule, please wait...");
                        dm.setVisible(true);
                		createNewResourceOctDbase();
                		try {
                    		dm.setVisible(false);
                    		dm.dispose();
                    		dm = null;
                    	} catch(Exception cdm) {
                    	}
                        

                        // process all records on a separate thread so the
                        // GUI components can remain active
                        Runnable r = new Runnable() {
                            public void run() {

                                try {

                                    DisplayMessage dm = new DisplayMessage("Processing the master schedule records, please wait...");
                                    dm.setVisible(true);

									// Load counts are updated before the copy reads resource, as
									// the confirmation text says, and the indexes are created
									// before the inserts.
									intializeResourceLoadCounts();
				                	createNewResourceOctIndexes();
                					copyAllResourceToOctober();
                                    
                                    try {
                                        dm.setVisible(false);
                                        dm.dispose();
                                        dm = null;
                                    } catch(Exception cdm) {
                                    }

                        			// Disposes this dialog once the copy returns. setupDialog is
                        			// left open and closeall is not called on this path.
                        			try {
                            			setVisible(false);
                            			dispose();
                            		} catch(Exception closescrn) {
                            		}
                                } catch(Exception e) {
                                }
                            }
                        };

                        // Starts the worker and lets the handler return at once. The worker
                        // reports only through its own message and progress windows.
                        new Thread(r).start();
					}
				}

			});

            // CANCEL closes the setup window, stops the timer and clears the fields through
            // closeall, then disposes this dialog.
            cancelB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
        		    try {
   	            		setupDialog.setVisible(false);
                        setupDialog.dispose();
                        closeall();
                        setVisible(false);
                        dispose();
                    } catch(Exception closesetdial) {
                    	closesetdial.printStackTrace();
                    }
				}


			});



            // Closing the setup window from its frame has the same effect as CANCEL, but prints
            // nothing if a step fails.
            setupDialog.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
                    try {
    	    	        setupDialog.setVisible(false);
    		            setupDialog.dispose();
    		            closeall();
    		            setVisible(false);
                        dispose();
        	        } catch(Exception closeredbox) {
            	    }
				}
			});

        	setupDialog.setVisible(true);

        } catch(Exception getdist) {
            getdist.printStackTrace();
        }

    }

// **************************************************************************************************
    Vector getDists() {
        // Purpose:  To get the list of non-blank districts in the sponsor file for the current year.
        //           With key prep only the user's own district is listed.
        // Setup required to call this method:  None
        
        Vector distV = new Vector(1,1);
        
        try {
			String mDistS = "";
			// Distinct and ordered by the database. For example, rows with districts blank, 01 and
			// 02 give [01, 02], or only [02] under key prep when origDistrictS is 02.
			String queryS = "select distinct spdistrict from sponsor where spyear=? order by spdistrict";
			ResultSet distRS = null;
			try {
  	  			// The first() call below needs a result set that can be positioned, and the code
  	  			// expects dl's statements to give one.
  	  			PreparedStatement distPS = dl.prepareStatement(queryS, false);
  	  			distPS.setString(1, yearS);
  	  			distRS = distPS.executeQuery();
  	  		} catch(Exception rsEx) {
  	  			new showDialog(null, "Unable to get districts from the sponsor file.\n"+
                					 "Problem with the query.\n"+
                					 "Contact your system administrator !!!");
  	  			System.out.println("rsEx is: "+rsEx+" - in 'getDists'");
  	  			System.out.println("queryS is: "+queryS);
  	  			// A failed query returns the empty vector, so the setup window opens with an empty
  	  			// combo.
  	  			return distV;
  	  		}
  	  		try {
  	  			// Paired with the do-while, this visits each row once starting at row one, and
  	  			// skips the loop when there are no rows.
  	  			if(distRS != null && distRS.first()) {
  	  				do {
                            mDistS = distRS.getString("spdistrict");
  	  					if(mDistS == null) {
  	  						mDistS = "";
  	  					}
  	  					mDistS = mDistS.trim();
  	  					if(!mDistS.equals("")) {	// skip blank districts
  	  						// Under key prep only the user's own district may be chosen, even if
  	  						// the sponsor table lists others.
  	  						if(hasKP) {
  	  							if(mDistS.equals(origDistrictS)) {
                                    distV.addElement(mDistS);
                                }
  	  						} else {
  	  							distV.addElement(mDistS);
  	  						}
  	  					}
  	  				} while(distRS.next());
  	  			}
  	  		} catch(Exception processRSEx) {
                new showDialog(null, "Unable to get districts for selection.\n"+
                					 "Contact your system administrator !!!");
  	  			System.out.println("processRSEx is: "+processRSEx+" - in 'getDists'");
  	  		}

        } catch(Exception e) {
        	new showDialog(null, "Unable to get district numbers.\n"+
                				 "Contact your system administrator !!!");
        	System.out.println("Exception e is: "+e+" in - getDists");
        }
        
        return distV;
        
    }
// **************************************************************************************************








	void startprocess() {
    	// gets  - school, district, year
	    // then shows the setup dialog for the copy to the october files
    	try {
            
            // Defaults taken from master. Under key prep the secadd values below replace them.
            schoolS = master.getSchool();
            districtS = master.getDistrict();
            
			// see if key prep is set
            if((master.pk).equalsIgnoreCase("Y")) {
				hasKP = true;
				
                // secadd supplies the permit, profile, school, district and login of the key-prep
                // user.
                secadd thisAdd  = new secadd(master, "SIS", "Save Master Schedule For October 1st");    //instanciates secadd & all if k12 needs
			    
                Permit          = thisAdd.passType;                     // used to test password
				userProfile     = thisAdd.useProfile;
				schoolS         = thisAdd.schoolNumberS;
				districtS       = thisAdd.schoolDistrictS;
                
				if(schoolS == null) {
               		schoolS = "";
           		}
				schoolS = schoolS.trim();

				if(districtS == null) {
               		districtS = "";
           		}
				districtS = districtS.trim();

				lognameS        = thisAdd.login;

				if(lognameS == null) {
               		lognameS = "";
           		}
				lognameS = lognameS.trim();

			} else {
				
				// Without key prep the permit is always RW, so only the school test below decides
				// whether the copy may run.
				Permit = "RW";  	// security info for secadd purposes
				
			}

			// Trimmed again on both paths, so later string comparisons never meet a null or padded
			// value.
			if(schoolS == null) {
                schoolS = "";
        	}
			schoolS = schoolS.trim();


			if(districtS == null) {
                districtS = "";
            }
			districtS = districtS.trim();



			origSchoolS = schoolS;		// hold these values for testing against screen values during GUI selection
            origDistrictS = districtS;

			// always check permissions first - not just if user has keyprep or not
			if (schoolS.equals("700") && Permit.equals("RW")) { // has permission can run
				;
			} else {      // user does not have permission
				// Any other school or permit shows this warning and returns before the year lookup
				// and the setup window. For example, school 700 with permit RW continues, while
				// school 700 with permit R, or school 101 with RW, stops here.
				JDialog messWindow = new JDialog();
				messWindow.setTitle("PERMISSIONS BLOCK");
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
			 	tempCon.setBackground(new Color(102,153,153));
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
            	WarningMessage.setForeground(new Color(250,251,206));
            	tempCon.add(WarningMessage);
				// Closing the warning window clears the fields and disposes this dialog, which
				// ends the program.
				messWindow.addWindowListener(new WindowAdapter() {
	    			public void windowClosing(WindowEvent we) { //closeall
						try {
							closeall();
                			setVisible(false);
                			dispose();
        	    		} catch(Exception closewindowerr) {
                			System.out.println("in windowClosing for security check, exception closewindowerr is:  " + closewindowerr.toString());
	    				}
					}
				});
				messWindow.setBounds(150,250,500,50);
				messWindow.setVisible(true);
				return;
            }
            
            
            // yearS may already hold the second constructor's year. Only a blank value is replaced
            // by GetCurrYear's value.
            if(yearS == null) {
                yearS = "";
            }
            yearS = yearS.trim();
            if(yearS.equals("")) {
                // get the current year
	    		try {
                    GetCurrYear gc = new GetCurrYear();
                    yearS = gc.getDate();
                    gc = null;
	    		} catch(Exception getcurryr) {
	    			System.out.println("exception getcurryr is:  " + getcurryr.toString());
	    			getcurryr.printStackTrace();
	    			// After this error, yearS stays blank and the method still goes on to open the
	    			// setup window.
	    			JOptionPane.showMessageDialog(null,"Unable to get the current year:\n\n"+
                                              "ERROR:\n\n"+
                                              getcurryr.toString(),
                                              "UPDATE MASTER SCHEDULE DATABASE",
                                              JOptionPane.ERROR_MESSAGE);
	    		}
            }
            if(yearS == null) {
                yearS = "";
            }
            yearS = yearS.trim();


            // get the local machine address
            try {
            	// InetAddress.toString gives the host name and the address joined by a slash.
            	logipS = InetAddress.getLocalHost().toString();
            } catch(Exception getlocip) {
                System.out.println("exception getlocip is:  " + getlocip.toString());
	    		getlocip.printStackTrace();
	    	}
            if(logipS == null) {
            	logipS = "";
            }
            logipS = logipS.trim();

// **************************************************************************************************
            getDistrict();

        } catch(Exception startcopy) {
        	System.out.println("in method 'startcopy', exception startcopy is:  " + startcopy.toString());
        	startcopy.printStackTrace();
        	// Exceptions not caught above, such as a null master or master.pk, end here with an
        	// error window, and no setup window opens.
        	JOptionPane.showMessageDialog(null,"Problem starting the copy process.\n\n"+
    		                              "ERROR:\n\n"+
                                          startcopy.toString(),
                                          "Start Process Error",
                                          JOptionPane.ERROR_MESSAGE);
		}
	}



	/**
	 * Runs on the worker thread. If resource has any row for yearS and districtS, it shows the
	 * count window, starts the timer, asks rlogic.initializeCounts to update the counts, and then
	 * stops the timer. With no such rows it does nothing.
	 */
	void intializeResourceLoadCounts() {

    	try {

            // get ALL possible building grades
            Vector gradesV = new Vector(1,1);
            String gdS = "";
            for (int gI = -1; gI < 13; gI++) {
        		gdS = String.valueOf(gI);
                if(gdS == null) {
                	gdS = "";
                }
        	    gdS = gdS.trim();
        	    if(gdS.length() < 2) {
        	    	gdS = "0"+gdS;
        	    }

            	gradesV.addElement(gdS);
            }


            // check whether any school has master schedule records
	    	// for the year and district
            ResultSet rRS = null;
            // Serves only as an existence test: whether a first row exists decides whether the
            // counts are updated at all.
            String selS = "select distinct reschool from resource where reyear=? and redistrict=?";

		    PreparedStatement rPS = dl.prepareStatement(selS, false);
		    selS = null;
		    rPS.setString(1, yearS);
		    rPS.setString(2, districtS);


		    rRS = rPS.executeQuery();


	    	// With no rows there is nothing to count. The copy step later reports that no records
	    	// were found.
	    	if(rRS == null || !(rRS.first())) {
                ;
	    	} else {


		    	// initialize the load counts for all schools of the district

				if(rlogic == null) {
                    rlogic = new reMastEditorLogic(PAMSFrame.getConnection());
 				}


		    	// create information showing that a timer will operate
			    countpBar = new progress("UPDATING THE MASTER SCHEDULE COUNTS...", 0, "0", 350);
			    countpBar.setVisible(true);
	            countpBar.repaint();
	            countpBar.bar.setVisible(false);
	            countpBar.toFront();
			    // While initializeCounts blocks this thread, the timer relabels countpBar on the
			    // event thread once a second.
			    starttaskperformertimer();


			    String repdate = null;
                SimpleDateFormat dateform = new SimpleDateFormat();
                String dateformat = "MM/dd/yyyy";
                String currdate = null;
                GregorianCalendar realDate = new GregorianCalendar();
                dateform.applyPattern(dateformat);
                // Today's date in MM/dd/yyyy form, passed to rlogic as activeDate.
                currdate = dateform.format(realDate.getTime());

			    // Keys read by rlogic.initializeCounts. School and section are left blank and
			    // initAllSchoolsBool is set true.
			    HashMap initHM = new HashMap();
                initHM.put("year", yearS);
                initHM.put("district", districtS);
                initHM.put("resourceDatabase", "resource");
                initHM.put("section", "");
                initHM.put("activeDate", currdate);
                initHM.put("initAllSchoolsBool", true);
                initHM.put("activeOnlyBool", true);
                initHM.put("testRemoteBool", true);
                initHM.put("school", "");


                try {
	                PamsData iPD = rlogic.initializeCounts(initHM, (new PCLDataLink(PAMSFrame.getConnection())));
	                if (iPD != null && iPD.getRowCount() > 0) {
	                    // evaluate return value for errors
	                    try {
	                        // Row 0 is read as the error flag and row 1 as the message. A dialog
	                        // appears only when the flag is true and the message is not blank:
	                        // flag true with a message shows it, while flag true with a blank
	                        // message, or flag false, shows nothing.
	                        String haserrS = StringUtil.scrub(iPD.get_ROWS().elementAt(0).toString());
                    		String errmsgS = StringUtil.scrub(iPD.get_ROWS().elementAt(1).toString());


	                        if(haserrS.equals("true") && (!errmsgS.equals(""))) {
	                        	showDialog sd = new showDialog(getContentPane(), "Problem creating the 'resourceoct' database.\n\n"+
                                                               "ERROR:\n\n"+
                                                               errmsgS, true);
                                sd = null;
	                        }
	                    } catch(Exception e) {
	                        e.printStackTrace();
	                    }
	                }
	                iPD = null;
	            } catch(Exception e) {
	                e.printStackTrace();
	            }



		    	// StopTimer
			    try {
                    // Set before countpBar is nulled, so a tick that runs after this returns at
                    // the flag check and never touches the window.
                    stoptimerBool = true;		// close the timer task performer
                } catch(Exception killtimer) {
                	System.out.println("in method intializeResourceLoadCounts(), exception killtimer is:  " + killtimer.toString());
		    	}
			    try {
	            	if(countpBar != null) {
                        countpBar.setVisible(false);
                        // Hidden and nulled here but not disposed. closeall then finds null and
                        // skips it.
                        countpBar = null;
		    		}
		    	} catch(Exception closep) {
		    	}

            }
            rPS = null;
            rRS = null;

	    } catch(Exception initloadcnts) {
	    	System.out.println("error updating the master schedule load counts.  Exception initloadcnts is:  " + initloadcnts.toString());
	    	initloadcnts.printStackTrace();
	    	JOptionPane.showMessageDialog(null,"Problem updating the master schedule load counts.\n\n"+
    		                              "ERROR:\n\n"+
                                          initloadcnts.toString(),
                                          "INITIALIZE LOAD COUNTS ERROR",
                                          JOptionPane.ERROR_MESSAGE);
 	    }

	}







	/**
	 * Runs on the event thread from the OK handler. It reads one resource row only for its column
	 * layout. If resourceoct answers a query, rlogic.addNewElements is run on it. If the error
	 * text says the table does not exist, it builds and runs a CREATE TABLE from resource's
	 * columns, followed by the recnum sequence. Any other error is shown and nothing is created.
	 */
	void createNewResourceOctDbase() {

		// creates the resourceoct table from the column layout of resource
		// if it does not exist yet


		try {


			ResultSet mschedRS = null;
            boolean resoErrBool = true;


            // read the existing file to determine its column names and types for recreating
            try {
	            // One row is enough, because only the column names, types and display sizes are
	            // used.
	            String cS = "select * from resource limit 1";
				mschedRS = dl.executeQuery(cS, false);
                resoErrBool = false;
			} catch(Exception readexistingsched) {
	    		System.out.println("in method 'createNewResourceOctDbase' of reResourceOctoberCopy.java");
	    		System.out.println("exception readexistingsched is:  " + readexistingsched.getMessage());
                new showDialog(getContentPane(), "Problem creating the 'resourceoct' database.\n\n"+
                               "Contact ExampleSoft and report the following error:\n\n"+
                               "ERROR:\n\n"+
                               readexistingsched.getMessage(), true);

            }


            // Without resource's layout nothing can be built, so the method stops after the
            // message.
            if(resoErrBool) {
            	return;
            }


            boolean oktocreateBool = true;
            String cS = "select * from resourceoct limit 1";
            ResultSet chgRS = null;
            try {
				// Success only shows that the table exists. The returned row is never read.
				chgRS = dl.executeQuery(cS, false);
                // the file exists - only add any new elements
                if(rlogic == null) {
                    rlogic = new reMastEditorLogic(PAMSFrame.getConnection());
                }
                
                    
                try {
                    rlogic.addNewElements(true, "resourceoct", new PCLDataLink(PAMSFrame.getConnection()));	
                } catch(Exception createnewelem) {
                    createnewelem.printStackTrace();
                }
                
                
            } catch(Exception checkforfile) {
            	String saveerrmsgS = checkforfile.toString();
            	if(saveerrmsgS == null) {
                    saveerrmsgS = "";
                }
                saveerrmsgS = saveerrmsgS.trim();
            	// The table is built only when the error text contains "does not exist". Any other
            	// failure falls through to the verify message below.
            	if(saveerrmsgS.toString().indexOf("does not exist",0) > -1) {		// file does not exist - create it
				    try {

				    	numFieldsI = mschedRS.getMetaData().getColumnCount();
				    	int nextColI = 0;
				      	int colTypeI = -1;
                        char quoteC = '"';
                        // recnum is declared first, with a default taken from
                        // resourceoct_recnum_seq. resource's own recnum column is skipped inside
                        // the loop.
                        String csqlS = "create table resourceoct ("+quoteC+"recnum"+quoteC+" integer DEFAULT nextval('resourceoct_recnum_seq'::text) NOT NULL, ";
				    	for(int nextFieldI=1; nextFieldI<=numFieldsI; nextFieldI++) {
					    	String colnameS = mschedRS.getMetaData().getColumnName(nextFieldI);
                            if(colnameS == null) {
                    			colnameS = "";
                			}
                			colnameS = colnameS.trim();
                			colTypeI = mschedRS.getMetaData().getColumnType(nextFieldI);
                        	String coltypeS = "";
                			coltypeS = mschedRS.getMetaData().getColumnTypeName(nextFieldI);
                			if(coltypeS == null) {
                    			coltypeS = "";
                			}
		                	coltypeS = coltypeS.trim();

                			// The display size gives the length for char columns, so a bpchar
                			// column of display size 4 becomes character (4).
                			int lenI = mschedRS.getMetaData().getColumnDisplaySize(nextFieldI);
							String typeS = coltypeS;

					    	// special type override - bpchar is created as character with its length
				    	    if (coltypeS.equals("bpchar") || colTypeI == 1) {
			            		coltypeS = "character";
			            		typeS = coltypeS + " " + "(" + lenI + ")";
                    		}


					    	if(colnameS.equals("recnum") || colnameS.equals("")) {
						    	; // skip it
					    	} else {
						    	// create a new blank field for the dbase
                                csqlS += mschedRS.getMetaData().getColumnName(nextFieldI);
	                			csqlS += " " + typeS ;
						    	// The last column closes the list with the primary key. For
						    	// example, resource columns recnum, reyear (bpchar, size 4) and
						    	// recourse (varchar) produce: reyear character (4),recourse
						    	// varchar, Constraint "resourceoct_pkey" Primary Key ("recnum")).
						    	if(nextFieldI < numFieldsI) {		// not last one
						        	csqlS += ",";
						    	} else { 		// add the constraint
					                String pkeyS = ", Constraint "+quoteC+"resourceoct_pkey"+quoteC+" Primary Key ("+quoteC+"recnum"+quoteC+")";
									csqlS += pkeyS + ")";
								}
                    		}	// end complete field processing
                    	} // end all column processing in the creation of new file

                    	if(csqlS == null) {
                            csqlS = "";
                        }
                        csqlS = csqlS.trim();

  
                	    // The complete statement is printed before it runs.
                	    System.out.println("*** In method 'createNewResourceOctDbase' query 'csqlS' to create new resourceoct dbase is:  " + csqlS);
					    
                	    // create the new file with new recnum field
                	    try {
                	    	// A failure is shown, and the sequence creation below is still
                	    	// attempted.
                	    	dl.executeUpdate(csqlS, false);
              		    } catch(Exception createnewfileerr) {
              	    		System.out.println("in method 'createNewResourceOctDbase' of reResourceOctoberCopy.java, exception createnewfileerr is:  " + createnewfileerr.getMessage());
                            new showDialog(getContentPane(), "** Problem creating the 'resourceoct' database.\n\n"+
            	    		                   "Contact ExampleSoft and report the following error:\n\n"+
			    					           "ERROR:\n\n"+
        			    	                   createnewfileerr.getMessage(), true);
                        }


                	    // create the new file recnum seq
                	    csqlS = "create sequence resourceoct_recnum_seq start 1";
                        // The sequence is created after the table statement, whether or not that
                        // statement succeeded.
                        try {
                	    	dl.executeUpdate(csqlS, false);

                            try {
                	    		chgRS.close();
                	    		chgRS = null;
                	    	}  catch(Exception closechgRS) {
                	    	}

                	    } catch(Exception createnewseq) {
              	    		System.out.println("in method 'createNewResourceOctDbase' of reResourceOctoberCopy.java, exception createnewseq is:  " + createnewseq.getMessage());
                            new showDialog(getContentPane(), "** Problem creating the recnum seq for the 'resourceoct' database.\n\n"+
            	    		                   "Contact ExampleSoft and report the following error:\n\n"+
			    					           "ERROR:\n\n"+
        			    	                   createnewseq.getMessage(), true);
                        }
                        // end of file creation (resourceoct)

                    } catch(Exception buildschchg) {
                        System.out.println("in method 'createNewResourceOctDbase' of reResourceOctoberCopy.java, exception buildschchg is:  " + buildschchg);
                        new showDialog(getContentPane(), "* Problem creating the 'resourceoct' database.\n\n"+
            	    		                   "Contact ExampleSoft and report the following error:\n\n"+
			    					           "ERROR:\n\n"+
        			    	                   buildschchg.getMessage(), true);

                    }
            	} else {
                    // Errors other than a missing table, such as a lost connection, only show this
                    // message and leave resourceoct unchanged.
                    new showDialog(getContentPane(), "Problem verifying the 'resourceoct' database.\n\n"+
            	    		                   "Contact ExampleSoft and report the following error:\n\n"+
			    					           "ERROR:\n\n"+
        			    	                   checkforfile.getMessage(), true);
                }


	    	}
            // chgRS is null on the paths where the table was missing or already closed. This close
            // then throws, and the empty catch absorbs it.
            try {
	    		chgRS.close();
        		chgRS = null;
        	} catch(Exception closechgRS) {
        	}

			try {
	    		mschedRS.close();
        		mschedRS = null;
        	} catch(Exception closemschedRS) {
        	}


		} catch(Exception createresourceoct) {
            createresourceoct.printStackTrace();
	    	System.out.println("in method 'createNewResourceOctDbase' of reResourceOctoberCopy.java");
	    	System.out.println("was trying to create dbase 'resourceoct' from resource");
	    	System.out.println("exception createNewResourceOctDbase is:  " + createresourceoct.getMessage());

            new showDialog(getContentPane(), "Unable to create the 'resourceoct' database.\n\n"+
                               "Contact ExampleSoft and report the following error:\n\n"+
                               "ERROR:\n\n"+
                               createresourceoct.getMessage(), true);

		}
	}


	/**
	 * Runs on the worker thread before the copy. It creates six indexes on resourceoct, each in
	 * its own try so that one failure does not stop the others. An error whose text contains
	 * "already exists" is ignored without a message, and any other error is printed and shown.
	 */
	void createNewResourceOctIndexes() {

    	String createS = "";


		try {
			createS = "create index reoctjg_resource_index on resourceoct (reyear,resection,reperiod,recourse);";
            dl.executeUpdate(createS, false);
	    	System.out.println();
	    	System.out.println("CREATED NEW resourceoct INDEX:  reoctjg_resource_index");
		} catch(Exception createreyrdisschgdpdindex) {
	    	if(createreyrdisschgdpdindex.toString().indexOf("already exists",0) < 0) {
	        	System.out.println("exception createreyrdisschgdpdindex is:  " + createreyrdisschgdpdindex.toString());
	        	new showDialog(getContentPane(), "Problem found while creating index 'reoctjg_resource_index' on the resourceoct (master schedule) database file.\n\n"+
                                                 "ERROR:\n\n"+
                                                 createreyrdisschgdpdindex.toString(), true);
            }
		}

		try {
			createS = "create index reoctcls_index on resourceoct (redistrict,reschool,reyear,recourse,reperiod,reroom);";
            dl.executeUpdate(createS, false);
	    	System.out.println();
	    	System.out.println("CREATED NEW resourceoct INDEX:  reoctcls_index");
		} catch(Exception createreyrdisschgdpdindex) {
	    	if(createreyrdisschgdpdindex.toString().indexOf("already exists",0) < 0) {
	        	System.out.println("exception createreyrdisschgdpdindex is:  " + createreyrdisschgdpdindex.toString());
	        	new showDialog(getContentPane(), "Problem found while creating index 'reoctcls_index' on the resourceoct (master schedule) database file.\n\n"+
                                                 "ERROR:\n\n"+
                                                 createreyrdisschgdpdindex.toString(), true);
            }
		}

        try {
			createS = "create index reoctdis_index on resourceoct (redistrict,reschool,reyear,resection);";
            dl.executeUpdate(createS, false);
	    	System.out.println();
	    	System.out.println("CREATED NEW resourceoct INDEX:  reoctdis_index");
		} catch(Exception createreyrdisschgdpdindex) {
	    	if(createreyrdisschgdpdindex.toString().indexOf("already exists",0) < 0) {
	        	System.out.println("exception createreyrdisschgdpdindex is:  " + createreyrdisschgdpdindex.toString());
	        	new showDialog(getContentPane(), "Problem found while creating index 'reoctdis_index' on the resourceoct (master schedule) database file.\n\n"+
                                                 "ERROR:\n\n"+
                                                 createreyrdisschgdpdindex.toString(), true);
            }
		}

		try {
			createS = "create index reoctgrade_index on resourceoct (redistrict,reschool,reyear,regrade);";
            dl.executeUpdate(createS, false);
	    	System.out.println();
	    	System.out.println("CREATED NEW resourceoct INDEX:  reoctgrade_index");
		} catch(Exception createreyrdisschgdpdindex) {
	    	if(createreyrdisschgdpdindex.toString().indexOf("already exists",0) < 0) {
	        	System.out.println("exception createreyrdisschgdpdindex is:  " + createreyrdisschgdpdindex.toString());
	        	new showDialog(getContentPane(), "Problem found while creating index 'reoctgrade_index' on the resourceoct (master schedule) database file.\n\n"+
                                                 "ERROR:\n\n"+
                                                 createreyrdisschgdpdindex.toString(), true);
            }
		}

		try {
			createS = "create index reocttcopd_index on resourceoct (redistrict,reschool,reyear,reteacher,recourse,reperiod);";
            dl.executeUpdate(createS, false);
	    	System.out.println();
	    	System.out.println("CREATED NEW resourceoct INDEX:  reocttcopd_index");
		} catch(Exception createreyrdisschgdpdindex) {
	    	if(createreyrdisschgdpdindex.toString().indexOf("already exists",0) < 0) {
	        	System.out.println("exception createreyrdisschgdpdindex is:  " + createreyrdisschgdpdindex.toString());
	        	new showDialog(getContentPane(), "Problem found while creating index 'reocttcopd_index' on the resourceoct (master schedule) database file.\n\n"+
                                                 "ERROR:\n\n"+
                                                 createreyrdisschgdpdindex.toString(), true);
            }
		}

		try {
			// The reindex below runs only after this last create succeeds, so on a rerun where
			// reoctyrdisgdpd already exists the table is not reindexed.
			createS = "create index reoctyrdisgdpd on resourceoct (reyear,redistrict,regrade,reperiod);";
            dl.executeUpdate(createS, false);
            createS = "reindex table resourceoct;";
            try {
            	dl.executeUpdate(createS, false);
            } catch(Exception reindexresotblerr) {
               	System.out.println("exception reindexresotblerr is:  " + reindexresotblerr.toString());
            }

	    	System.out.println();
	    	System.out.println("CREATED NEW resourceoct INDEX:  reoctyrdisgdpd and reindexed the table resourceoct");
		} catch(Exception createreyrdisgdpdindex) {
	    	if(createreyrdisgdpdindex.toString().indexOf("already exists",0) < 0) {
	        	System.out.println("exception createreyrdisgdpdindex is:  " + createreyrdisgdpdindex.toString());
	        	new showDialog(getContentPane(), "Problem found while creating index 'reoctyrdisgdpd' on the resourceoct (master schedule) database file.\n\n"+
                                                 "ERROR:\n\n"+
                                                 createreyrdisgdpdindex.toString(), true);
            }
		}



	}



	/**
	 * Runs last on the worker thread. It selects every resource row for yearS and districtS, and
	 * with none it reports and returns before touching resourceoct. Otherwise it deletes that year
	 * and district's October rows, builds a column list without recnum, and inserts each source
	 * row with its own prepared statement while a progress window counts up. A failed row is
	 * reported and the loop moves on.
	 */
	void copyAllResourceToOctober() {

		// query resource, process records and copy to new october submission file

		try {

		   	// There is no school filter, so all schools of the district are copied together.
		   	String currSqlS = "select * from resource where reyear=? and redistrict=? ";

	  		oldRecsRS = null;
	  		try {
                PreparedStatement cPS = dl.prepareStatement(currSqlS, false);
			    cPS.setString(1, yearS);
			    cPS.setString(2, districtS);
			    oldRecsRS = cPS.executeQuery();

	  		} catch(Exception rsEx2) {
	  			String msg = "Unable to retrieve existing master schedule records for:\n\n";
				msg += "YEAR: "+yearS+"\n";
	            msg += "DIST:    "+districtS+"\n";
				msg += "SCHOOL:  ANY SCHOOL\n";
				msg += "No new records can be copied to the\n"+
                       "October SIS master schedule database.\n";
				new showDialog(getContentPane(), msg, true);
	  			System.out.println("rsEx2 is: "+rsEx2+" - in 'copyAllResourceToOctober'");
                System.out.println("currSqlS is: "+currSqlS);
                try {
                    // oldRecsRS is still null on this path, so this close throws, and the empty
                    // catch absorbs it.
                    oldRecsRS.close();
                } catch(Exception closeRSEx) {
                }
	  			return;
	  		}
	  		try {
	  			// Returning here comes before the delete, so an empty source leaves the existing
	  			// October rows untouched.
	  			if(oldRecsRS == null || (!oldRecsRS.first())) {
	  				String msg = "No master schedule records were found to\n"+
                                 "copy for:\n\n";
					msg += "YEAR: "+yearS+"\n";
	            	msg += "DIST:    "+districtS+"\n";
					msg += "SCHOOL:  ANY SCHOOL\n";
					msg += "No new records can be copied.\n";
					new showDialog(getContentPane(), msg, true);
                    try {
                        oldRecsRS.close();
                    } catch(Exception closeRSEx) {
                    }
  	  				return;
  	  			}
  	  		} catch(Exception fromFirstEx) {
				String msg = "Unable to go to first record in master schedule:\n\n" +
				             "YEAR: "+yearS+"\n" +
	                		 "DIST:    "+districtS+"\n" +
					         "SCHOOL:  ANY SCHOOL\n" +
				             "No new records can be created.\n";
				new showDialog(getContentPane(), msg, true);
	  			System.out.println("fromFirstEx is: "+fromFirstEx+" - in 'copyAllResourceToOctober'");
                System.out.println("currSqlS is: "+currSqlS);
                try {
                    oldRecsRS.close();
                } catch(Exception closeRSEx) {
                }
                return;
  	  		}



			ttlNumOldRecsI = 0;
			try {
				// last() followed by getRow() gives the row count: 250 rows leave the cursor on
				// row 250. A failure leaves 0, which affects only the progress maximum and the
				// title.
				oldRecsRS.last();
  				ttlNumOldRecsI = oldRecsRS.getRow();	// size
  			} catch(Exception ttlResoEx) {
  			}

  			// return it to the first row for processing
  			try {
  		    	// The do-while below processes the current row before calling next(), so the
  		    	// cursor has to be back on row one.
  		    	oldRecsRS.first();
  			} catch(Exception firEx) {
  			}


			numFieldsI = 0;

			try {


                // delete the existing oct resource records so they can be replaced
                try {

                	// The delete comes before any insert. If it fails, the method returns with the
                	// old October rows intact. Rows of other years or districts are never touched.
                	String delS = "delete from resourceoct where reyear=? and redistrict=?";
                    PreparedStatement dPS = dl.prepareStatement(delS, false);
                    dPS.setString(1, yearS);
                    dPS.setString(2, districtS);
                    dPS.executeUpdate();
                    dPS = null;

                } catch(Exception delold) {
                	delold.printStackTrace();
                    System.out.println("in 'copyAllResourceToOctober', eception delold is:  " + delold.toString());
                	new showDialog(getContentPane(), "Problem deleting the existing October SIS Master Schedule records.\n\n"+
                                          "The new records will not be copied !\n\n"+
                                          "ERROR:\n\n"+
                                          delold.toString(), true);
                    return;
                }


   				numFieldsI = oldRecsRS.getMetaData().getColumnCount();
    			int nextColI = 0;
      			colTypeI = 0;
                insertS = "insert into resourceoct (";


      			// The column list skips recnum, so resourceoct fills it from its sequence. For
      			// example, source columns recnum, reyear and redistrict give: insert into
      			// resourceoct (reyear,redistrict) values (
      			for(int nextFieldI=1; nextFieldI<=numFieldsI; nextFieldI++) {
                    if(!oldRecsRS.getMetaData().getColumnName(nextFieldI).equals("recnum")) {
            			// up to next to last column
                        if(nextFieldI < numFieldsI) {
                            insertS = insertS + oldRecsRS.getMetaData().getColumnName(nextFieldI) + ",";
                        } else {
                            // last one
                            insertS = insertS + oldRecsRS.getMetaData().getColumnName(nextFieldI);
                        }
                    }
                }
                
                insertS = insertS + ") values (";
                wholeQueryS = "";
				testNullS = "";

	        	numRecsI = 0;



	  			progress pBar = new progress("Creating  "+String.valueOf(ttlNumOldRecsI)+"  resourceoct records", ttlNumOldRecsI, "0", 0);
	  			pBar.setVisible(true);
				pBar.repaint();
				recnumS = "";



  	  			do {
  			    	numRecsI++;
                    restS = "";
                    // One value and one Types code per ? placeholder, in placeholder order. reundo
                    // adds a literal and no entry, which keeps the two lists matched to the
                    // placeholders.
                    Vector paramValsV = new Vector();
                    Vector paramTypesV = new Vector();

                    try {
                    	// Read only for the progress and error messages. Insert values come from
                    	// the column loop below.
                    	recnumS = oldRecsRS.getString("recnum");
                    	if(recnumS == null) {
                            recnumS = "0";
                        }
                        recnumS = recnumS.trim();
                	} catch(Exception recEx) {
                    	recnumS = "0";
                	}


			    	try {

  			    		// The bar moves to this row's 1-based number. A failure here is logged,
  			    		// and the row is still copied.
  			    		pBar.bar.setValue(numRecsI);
		            	pBar.label.setText("Copying record:  "+String.valueOf(numRecsI));
		            	pBar.repaint();

			    	} catch(Exception pbarEx) {
  			    		System.out.println("Exception pbarEx is:  " + pbarEx);
  			    		System.out.println("Unable to continually update the progress bar");
  			    	}

			    	try {
                        for(int nextFldI=1; nextFldI<=numFieldsI; nextFldI++) {
                            if(!oldRecsRS.getMetaData().getColumnName(nextFldI).equals("recnum")) {

                                // reundo is always copied as blank
                                if(oldRecsRS.getMetaData().getColumnName(nextFldI).equals("reundo")) {
                                    if(nextFldI < numFieldsI) {
                                        restS = restS + "'',";     // up to next to last column
                                    } else {
                                        restS = restS + "'')";
                                    }
                                // end reundo hack
                                } else {
                                    // The Types code decides the branch. 1 CHAR, 12 VARCHAR, 91
                                    // DATE, 92 TIME and 93 TIMESTAMP take the text path below, and
                                    // every other code takes the value path.
                                    colTypeI = oldRecsRS.getMetaData().getColumnType(nextFldI);
			                        // Type 1111 is java.sql.Types.OTHER. It is handled as 93
			                        // (TIMESTAMP), so it falls into the character branch and is
			                        // bound through a cast to the column's own type.
			                        if(colTypeI == 1111) {
                                        colTypeI = 93;      // date
			                        }

                                    // first see if it is a char type or not
                        	        if(colTypeI != 1 && colTypeI != 91 && colTypeI != 92 && colTypeI != 93 && colTypeI != 12) {
                                        // numeric
                                        // a bool returned as t or f is saved as true or false
                                        if (oldRecsRS.getMetaData().getColumnTypeName(nextFldI).equals("bool")) {
                                            // A bool column read as t (in any case) becomes TRUE.
                                            // An f, any other text, or a null becomes FALSE, so
                                            // bool columns never receive a null.
                                            String boolvalS = oldRecsRS.getString(oldRecsRS.getMetaData().getColumnName(nextFldI));
                                            if(boolvalS == null) {
                                                boolvalS = "";
                                            }
                                            if (boolvalS.equalsIgnoreCase("t")) {
                                                boolvalS = "true";
			                                } else {
                    			                boolvalS = "false";
			                                }
                                            paramValsV.addElement(Boolean.valueOf(boolvalS.equals("true")));
                                            paramTypesV.addElement(Integer.valueOf(Types.BOOLEAN));
                                            if(nextFldI < numFieldsI) {		// not last
                                                restS = restS + "?,";
                                            } else { 		// add the closing after the last field added
                                                restS = restS + "?)";
                                            }
									    } else {

			                                // regular numerics
                                            paramValsV.addElement(oldRecsRS.getObject(oldRecsRS.getMetaData().getColumnName(nextFldI)));
                                            // Other values keep their own object and Types code.
                                            // setNull uses that code when the value is null.
                                            paramTypesV.addElement(Integer.valueOf(colTypeI));
                                            if(nextFldI < numFieldsI) {		// not last
                                                restS = restS + "?,";
                                            } else { 		// add the closing after the last field added
                                                restS = restS + "?)";
									    	}
                                        }

                    		        // character type
                        	        } else {
                    			        // Character and date values are read as strings and bound
                    			        // as VARCHAR. Date and time columns are wrapped in a cast
                    			        // to the column's own type, so the full value is kept in
                    			        // the copy.
                    			        testNullS = (oldRecsRS.getString(oldRecsRS.getMetaData().getColumnName(nextFldI)));
                    			        paramValsV.addElement(testNullS);
                    			        paramTypesV.addElement(Integer.valueOf(Types.VARCHAR));
                                        // date/time values are cast to the column's own type; a null is bound the same way
                                        String placeS = (colTypeI == 91 || colTypeI == 92 || colTypeI == 93) ? castParamS(nextFldI) : "?";
                                        // A DATE column whose type name is date adds cast(? as
                                        // date), while a VARCHAR column adds a plain ?. The last
                                        // column is followed by ) instead of a comma.
                                        restS = restS + placeS + (nextFldI < numFieldsI ? "," : ")");
                                }
                                }
                            }
                        }

                    	// For example, with columns reyear, reundo and redate this gives: insert
                    	// into resourceoct (reyear,reundo,redate) values (?,'',cast(? as date))
                    	wholeQueryS = insertS + restS;

				 	try {
                  		System.out.println("query is:  " + wholeQueryS);
				 		// A new statement is prepared for every row, after its full text has been
				 		// printed.
				 		PreparedStatement iPS = dl.prepareStatement(wholeQueryS, false);
				 		for(int paramI = 0; paramI < paramValsV.size(); paramI++) {
				 			Object paramO = paramValsV.elementAt(paramI);
				 			int paramTypeI = ((Integer) paramTypesV.elementAt(paramI)).intValue();
				 			// Parameters are 1-based, hence paramI + 1. A null is bound with the
				 			// recorded code: VARCHAR on the text path, the column's own code on
				 			// the value path.
				 			if(paramO == null) {
				 				iPS.setNull(paramI + 1, paramTypeI);
				 			} else {
				 				iPS.setObject(paramI + 1, paramO);
				 			}
				 		}
				 		// An update count other than one reports the row, reading recnum again
				 		// from oldRecsRS, and the loop continues.
				 		if(iPS.executeUpdate() != 1) {
                			new showDialog(getContentPane(), "Unable to insert record:  " + oldRecsRS.getString("recnum"), true);
                	    }
           			} catch(Exception insertEx) {
		        		System.out.println("in 'copyAllResourceToOctober', Exception insertEx is:  "+insertEx);
        			    System.out.println("record with recnum: "+recnumS+" will not be created");
        			    System.out.println("wholeQueryS was:  "+wholeQueryS);
        			    // A row that fails is skipped after the message, and the rows after it are
        			    // still copied.
        			    new showDialog(getContentPane(), "Unable to insert record:  " + recnumS, true);
           			}
          		} catch(Exception createEx1) {
		    		System.out.println("in 'copyAllResourceToOctober', Exception createEx1 is:  "+createEx1);
        			System.out.println("record with recnum: "+recnumS+" will not be created");
        			System.out.println("wholeQueryS was:  "+wholeQueryS);
        			new showDialog(getContentPane(), "Unable to insert record:  " + recnumS, true);
		   		}

 	    		} while(oldRecsRS.next());


            	// Shown once the loop ends, whether or not any rows failed. Those failures were
            	// already reported one at a time.
            	new showDialog(getContentPane(), "All schools master schedule's have been copied to the\n" +
                                                 "October submission master schedule.", true);
    	    	pBar.setVisible(false);
    	    	pBar.dispose();

                try {
                    oldRecsRS.close();
                } catch(Exception closeRSEX) {
                }


       		} catch(Exception procRSEx) {
		    	System.out.println("in 'copyAllResourceToOctober', Exception procRSEx is:  "+procRSEx);
		    	// A failure outside the per-row catches, such as reading the metadata or stepping
		    	// to the next row, ends the copy here. Rows inserted before it stay in
		    	// resourceoct.
		    	new showDialog(getContentPane(), "There was a problem creating new records,\n" +
						                         "run UNDO and try again", true);
                try {
                    oldRecsRS.close();
                } catch(Exception closeRSEx) {
                }
                return;
		    }


        } catch(Exception createRecsEx) {
		    System.out.println("in 'copyAllResourceToOctober', Exception createRecsEx is:  "+createRecsEx);
	    	new showDialog(getContentPane(), "Unable to create the new year's schedule.\n"+
					                         "No records were created.", true);
        }
	}



// **************************************************************************************


	// Progress bar window
	class progress extends Frame {  //class for the progress bar
		public JProgressBar bar;   //progress bar itself
		public Label label;  // label

	    /**
	     * Lays out the label above the bar in one GridBag column. The window is sized to its
	     * packed width plus 70 plus widthVarI, and its packed height plus 20, then placed at
	     * 200,200 and shown, so a caller's later setVisible(true) only repeats that. For example,
	     * a packed width of 300 with widthVarI 0 gives 370.
	     */
	    public progress(String head, int size, String begining, int widthVarI) {
	        super(head);
	        setBackground(Color.lightGray);
	        GridBagLayout gb_lay = new GridBagLayout();
	        GridBagConstraints gb_con = new GridBagConstraints();
	        gb_con.weightx = 1.0;
	        gb_con.weighty = 1.0;
	        gb_con.gridx = 0;
	        gb_con.fill = GridBagConstraints.HORIZONTAL;
	        gb_con.anchor = GridBagConstraints.CENTER;
	        setLayout(gb_lay);
	        label = new Label(begining);
	        label.setFont(new Font("Helvetica", Font.BOLD , 18 ));
	        bar = new JProgressBar();
	        bar.setMinimum(0);
	        // A size of 0 gives a bar whose range is 0 to 0, as the count window uses.
	        bar.setMaximum(size);
	        bar.setValue(0);
	        bar.setOrientation(JProgressBar.HORIZONTAL);
	        gb_lay.setConstraints(label,gb_con);
	        add(label);
	        gb_con.gridy = 1;
	        gb_lay.setConstraints(bar,gb_con);
	        add(bar);
	        pack();
	        setSize(getPreferredSize().width + 70 + widthVarI ,getPreferredSize().height+20);
	        setLocation(200,200);
	        setVisible(true);
	    }
	}
	

	
	
	

// **************************************************************************************
    void starttaskperformertimer() {  //starts or restarts the timer that refreshes the count progress window
    	// A later call restarts the existing mytimer, so only one timer and one listener exist.
    	// The flag is cleared on every path, so the first tick does not stop the timer at once.
    	try {
            if (mytimer != null) {
                try {
	   				stoptimerBool = false;
                    mytimer.restart();
                } catch(Exception restarttasktimer) {
                		System.out.println("in method 'starttaskperformertimer', exception restarttasktimer is:  " + restarttasktimer.toString());
                restarttasktimer.printStackTrace();
	    	    }
	    	} else {
               	stoptimerBool = false;
                // Swing Timer repeats by default, so the listener fires every ONE_SECOND until it
                // is stopped.
                mytimer =  new Timer(ONE_SECOND, new resocopyTaskPerformer());
                mytimer.start();
            }

		} catch(Exception starttaskperformertimer) {
                System.out.println("in method 'starttaskperformertimer', exception starttaskperformertimer is:  " + starttaskperformertimer.toString());
                starttaskperformertimer.printStackTrace();
        }

		stoptimerBool = false;

	}
// **************************************************************************************


// **************************************************************************************



    class resocopyTaskPerformer implements ActionListener {     //class for the timer - refreshes the count progress window
        /**
         * Runs on the event thread at every tick and reads the flag first, so setting
         * stoptimerBool is how other code stops the timer: the next tick stops mytimer and
         * returns. Otherwise, when rlogic exists, it sets and repaints the count window's label.
         * Exceptions are printed per tick, and the timer keeps running.
         */
        public void actionPerformed(ActionEvent evt) {
            //this method runs the below code every time the timer runs out
            try {                              //the stopping and starting of the timer controls how often its ran
                if(stoptimerBool) {
                    // if the timer is null it gives an error
                    try {
                        mytimer.stop();
                    } catch(Exception stopnulltimererr) {
                    	System.out.println("exception stopnulltimererr is:  " + stopnulltimererr.toString());
                        System.out.println("mytimer was probably null - tried to stop it anyway");
                    }
                    return;
                }



                // update the progress window which shows the user
	    	    // that the counts are being updated
                try {
                    if(rlogic != null) {
                        try {
                            countpBar.label.setText("UPDATING COUNTS...PLEASE WAIT");
                            countpBar.repaint();
                        } catch(Exception pbarEx) {
                    	    ;
	    		        }
	    		        countpBar.repaint();
	    	        }
	    	    } catch(Exception checkqshowex) {
	    		    System.out.println("exception checkqshowex is:  " + checkqshowex);
	    	    }

            } catch(OutOfMemoryError memerr) {
                // OutOfMemoryError is an Error and not an Exception, so it needs its own catch to
                // be logged here.
                memerr.printStackTrace();
                System.err.println("*** MEMORY PROBLEM IN TIMER:  in taskPerformer, exception OutOfMemoryError - memerr is:  " + memerr.toString());
            } catch(Exception performtimeraction) {
            	System.out.println("in taskPerformer, exception performtimeraction is:  " + performtimeraction.toString());
            	performtimeraction.printStackTrace();
            }
        }
    }

// **************************************************************************************








    String getVersion() {
        // Appended to the setup window's title.
        return "v10.23.13.1 QRT";
    }


    // placeholder that casts a bound text value to the source column's own type
    private String castParamS(int fldI) throws Exception {
        // For example, a column reported as timestamp yields cast(? as timestamp). It reads
        // oldRecsRS's metadata, so it only works while copyAllResourceToOctober's result set is
        // open.
        return "cast(? as " + oldRecsRS.getMetaData().getColumnTypeName(fldI) + ")";
    }


	
	// **************************************************************************************
	void closeall() {
		// purpose : cleanup and close this form
		// safely close the timer if it exists
		try {
			
            // The flag is set first, so a tick that is still queued returns without touching
            // countpBar.
            stoptimerBool = true;		// close the timer task performer
    		
            try {  // timer
                if(mytimer != null) {
			        mytimer.stop();
                    mytimer = null;
                }
		    } catch(Exception closepbar) {
		    }
		
            try {
                // Disposed only if intializeResourceLoadCounts has not already nulled it.
                if(countpBar != null) {
                    countpBar.setVisible(false);
                    countpBar.dispose();
                    countpBar = null;
                }
            } catch(Exception closepbar) {
            }
	    	
            // Clears the shared state. startprocess reads master and the copy reads yearS and
            // districtS, so none of them works on this instance once this method has run.
            master = null;	
	    	schoolS = null;
	    	districtS = null;
	    	yearS = null;
	    	userProfile = null;
	    	Permit = null;
	    	lognameS = null;
	    	logipS = null;
	    	progversionS = null;
	        restS = null;
	        recnumS = null;
	        testNullS = null;
	        wholeQueryS = null;
		    insertS = null;
            ttlNumOldRecsI = 0;
			numRecsI = 0;
			numFieldsI = 0;
			colTypeI = 0;
		    oldRecsRS = null;
            
		} catch(Exception closeallerr) {
	    	System.out.println("in method closeall, exception closeall is:  " + closeallerr.toString());
	    	closeallerr.printStackTrace();
		}

	}
	// ********************************************************************************************

	
}
