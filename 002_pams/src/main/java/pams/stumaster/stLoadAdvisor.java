/*
 * Updates the stadvisor column of stu0001 rows for a chosen year, district, school and grade
 * range, in one of three ways. Method 1 copies each student's teacher from schedprd for a chosen
 * class period and grading period. Method 2 spreads the students over teachers the user ticks,
 * either in equal sequential blocks or round robin. jbInit builds the screen while firstSetBool
 * keeps the listeners idle, and from then on the listeners keep the save* fields in step with the
 * selections. Each OK button calls createStuRS, which returns the students and sets stuCountI.
 * After confirmation it sets one run flag and calls start, so run performs the update on a new
 * thread.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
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
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.Functions;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.getSchool;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * <p>Title: stLoadAdvisor.java - Load Advisor by Teachers for Student Master</p>
 * <p>Description: Load Advisor by Teachers for Student Master</p>
 */
public class stLoadAdvisor extends JFrame implements Runnable {
	/**
	 * Checks access before any window is built. When master.pk is "Y", secadd supplies this user's
	 * permission, school and district. Any permission other than "RW" shows a message and returns,
	 * so jbInit never runs and the frame is never filled or shown. Users without that flag get
	 * "RW" with no lookup. The school and district taken from secadd wait in securitySchool and
	 * schoolDistrictS, and jbInit later uses them in place of the master selections.
	 */
	public stLoadAdvisor(Master m) {
		
		
		master = m;
		
		if (master.pk.equalsIgnoreCase("Y")) {
			hasKP = true;
			
	    	secadd thisAdd = new secadd(m, "Stu Master", "Load Advisor By Teachers");
		   	Permit = thisAdd.passType;
		   	
	    	schoolNumberS = thisAdd.schoolNumberS;
	    	
	    	
	    	securitySchool = thisAdd.schoolNumberS;

	    	schoolDistrictS = thisAdd.schoolDistrictS;
	    	
	    	if (!Permit.equals("RW")) {        
	    		JDialog messWindow = new JDialog();
		    	messWindow.setTitle("PERMISSIONS BLOCK");
		    	Container tempCon = messWindow.getContentPane();
		    	tempCon.setLayout(new GridLayout(1,1));
		    	tempCon.setBackground(new Color(102,153,153));
		    	PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
		    	WarningMessage.setForeground(new Color(250, 251, 206)); 

		    	tempCon.add(WarningMessage);
		    	// WindowAdapter has no dispose method, so the dispose() call inside this listener
		    	// resolves to the enclosing stLoadAdvisor frame, not to messWindow.
		    	messWindow.addWindowListener( new WindowAdapter() {
	                            public void windowClosing(WindowEvent we) {
	                                dispose();
	                            }});
		    	
		    	// Sets a fixed position and size in screen pixels, 500 by 50, which is wide enough
		    	// for the one-line warning label.
		    	messWindow.setBounds(150, 250, 500, 50);
		    	messWindow.show();
		    	
	    		return;
	    		
	    	}
	    	
		} else {
		    Permit = "RW";
		}

		
		try {
			// Keeps references to the frame and its content pane. Anonymous listeners, dialogs and
			// the progress frame use them as parents, where a bare this would point at the
			// listener object.
			thisFrame = this;
			thisPane = this.getContentPane();
    	    
    	    master = m;
            // Any exception thrown while building the screen ends up in the catch below and is
            // only printed. A failure in jbInit can therefore leave a partly built frame that is
            // never made visible.
            jbInit();
        } catch(Exception e) {
            e.printStackTrace ();
        }

	}
	
	/**
	 * Builds the whole screen in one pass, and the order of steps matters. The DataLink must exist
	 * before getYears, getDists and getSchools query through it. saveYrS and schoolYear must be
	 * set before getYears parses them. resoHeadersV must exist before the first clearResoTable.
	 * firstSetBool stays true until near the end, so the combos can be given default selections
	 * without their listeners saving values or reloading tables.
	 */
	private void jbInit() throws Exception {
		getConnection();

		// Reads the screen size so the frame can fill the screen width, with a height 30 pixels
		// less than the screen's.
		screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
	    screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
	    
		this.setSize(screenWidth ,screenHeight - 30);
				
		// default the data to the users selections in 'master'
		getSchool gs = new getSchool();
		GetCurrYear gcy = new GetCurrYear();
		
		// GetCurrYear supplies the school year code. A null result becomes an empty string here so
		// the trim and later comparisons do not throw. getYears still needs at least two leading
		// digits to parse.
		schoolYear = gcy.getDate();
		
		if(schoolYear == null) {
			schoolYear = "";
		}
		schoolYear = schoolYear.trim();
		
		// saveYrS starts as the current school year. getYears changes it only when it is still
		// empty, and after that only the year combo's listener changes it.
		saveYrS = schoolYear;
						
		schoolNumberS = master.getSchool();
		 
		if(schoolNumberS == null) {
			schoolNumberS = "";	
		}
		schoolNumberS = schoolNumberS.trim();
	 
		
		saveDistS = master.getDistrict();
	
		if(saveDistS == null) {
			saveDistS = "";
		}
		saveDistS = saveDistS.trim();
		
		// The school from getSchool may carry a description after its number. It is shown in full
		// in the title, then cut to its first token before it is used in queries.
		saveSchoolS = gs.getSchoolInfo();
		
		if(saveSchoolS == null) {
			saveSchoolS = "";
		}
		saveSchoolS = saveSchoolS.trim();
		
		// For key-person users, the district and school from secadd replace the values read from
		// master, so all later queries run against the security school.
		if (hasKP) {
			System.out.println("schoolNumberS = "+schoolNumberS);
			
			saveDistS = schoolDistrictS;
			
			if(schoolNumberS == null) {
				schoolNumberS = "";	
			}
			schoolNumberS = schoolNumberS.trim();
			
			schoolNumberS = securitySchool;
			
			saveSchoolS = securitySchool;
			
			System.out.println("saveSchoolS = "+saveSchoolS);
			
		}
		
		
		// set the title of the frame
		String version = "stLoadAdvisor  " + this.getVersion();
		// The title is built while saveSchoolS still holds the full text with its description; the
		// first-token trim comes after this line.
		String title = "Load Advisor By Teachers     " + saveSchoolS
		               + "              " + version;
		this.setTitle(title);
		
		// get the date/time for the title
		datePanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
		datePanel.add(dateLabel);
		datePanel.add(timeLabel);
		datePanel.setBackground(greenColor);		
		dateLabel.setBackground(greenColor);		
		timeLabel.setBackground(greenColor);		
		dateLabel.setForeground(Color.black);		
		timeLabel.setForeground(Color.black);
		
		// trim school to use
		int spaceLocI = -1;
		
		// Keeps only the text before the first space. For example, "123 - Name" becomes "123".
		// Every combo value saved by the listeners below is cut down by this same first-token
		// rule.
		spaceLocI = saveSchoolS.indexOf(" ", 0);
		
		if(spaceLocI > -1) {
			saveSchoolS = saveSchoolS.substring(0, spaceLocI);	
		}
		
		// getYears returns the current year and the next one. The combo selects index 0 at first,
		// which matches the saveYrS set above.
		pdYrCombo = new JComboBox(getYears());
		pdYrCombo.setBackground(yellowColor);
		
		// getDists returns either every sponsor district or only the user's own district,
		// depending on whether the district is "900".
		distCombo = new JComboBox(getDists());
		distCombo.setBackground(yellowColor);
		
		// Items in schoolCombo take the form "number - name". The default-school loop further down
		// compares only the number part.
		schoolCombo = new JComboBox(getSchools());
		schoolCombo.setBackground(yellowColor);
		 
		// disable the district selection combo box & school selection combo
		// box for security school users that are not for school 700
		if (hasKP & !saveSchoolS.equals("700")) {
			// The single & evaluates both operands. saveSchoolS has already been cut to its first
			// token here, so the test compares the bare school number with "700".
			this.distCombo.setEnabled(false);
			this.schoolCombo.setEnabled(false);
		}
		schoolCombo.setPreferredSize(new Dimension(280, 30));
		
		
		// Both grade combos are built from the same "coursegrades" list. That is what lets
		// verifyGrades copy a selected index from one box to the other and land on the same grade.
		manualReader createCombo = new manualReader();
		
		pdGdFromCombo = createCombo.getBox("coursegrades");
		pdGdFromCombo.setBackground(greenColor);
		pdGdFromCombo.setToolTipText("Select starting grade to select");
		pdGdFromCombo.addActionListener(new ActionListener() {
		   public void actionPerformed(ActionEvent e) {
			   // firstSetBool is true during jbInit. Selections made while setting defaults are
			   // therefore not saved here, and the save* fields keep their initial values.
			   if (firstSetBool == false) {
				   // verifyGrades may move the grade-to box when the new from-grade is higher.
				   // That change fires the grade-to listener, which saves its own value, so
				   // saveGdToS follows along.
				   verifyGrades(pdGdFromCombo, pdGdFromCombo, pdGdToCombo);

				   String mygdS = (String)pdGdFromCombo.getSelectedItem();
				   
				   if(mygdS == null) {
				   	mygdS = "";	 
				   }
				   mygdS = mygdS.trim();
				   
				   // save the selected grade from
				   saveGdFromS = mygdS;
				   
				   // trim the description portion
				   int spaceLocI = -1;
				   
				   // A grade item such as "09 Ninth" is saved as "09". createStuRS applies the
				   // same trim again to whatever it receives.
				   spaceLocI = saveGdFromS.indexOf(" ", 0);
				   
				   if(spaceLocI > -1) {
				   	saveGdFromS = saveGdFromS.substring(0, spaceLocI);	
				   }
				   
			   }
	       }
	    });
		
		pdGdToCombo = createCombo.getBox("coursegrades");
		pdGdToCombo.setBackground(greenColor);
		pdGdToCombo.setToolTipText("Select ending grade to select");
		pdGdToCombo.addActionListener(new ActionListener() {
		   public void actionPerformed(ActionEvent e) {
			   if (firstSetBool == false) {
				   // Mirrors the grade-from listener. When the new to-grade is below the
				   // from-grade, verifyGrades moves the grade-from box instead.
				   verifyGrades(pdGdToCombo, pdGdFromCombo, pdGdToCombo);
				   
				   String mygdS = (String)pdGdToCombo.getSelectedItem();
				   
				   if(mygdS == null) {
				   	mygdS = "";	 
				   }
				   mygdS = mygdS.trim();
				   
				   // save the selected grade to
				   saveGdToS = mygdS;
				   
				   // trim the description portion
				   int spaceLocI = -1;
				   
				   spaceLocI = saveGdToS.indexOf(" ", 0);
				   
				   if(spaceLocI > -1) {
				   	saveGdToS = saveGdToS.substring(0, spaceLocI);	
				   }
			   }
		   }
	    });
		
		// default 12th grade in grade to, which ever one is found first
		String gdLineS = "";
		// Scans the grade-to items for the first one whose leading token is "12" and selects it.
		// Setting nxtNdexI to the item count ends the loop after the increment. Items with no
		// space are never matched. firstSetBool is still true, so the listener stays idle and
		// saveGdToS keeps its initial "12".
		int nxtNdexI = 0;
		int spcNdexI = 0;
		
		try {
			do {
				gdLineS = pdGdToCombo.getItemAt(nxtNdexI).toString();
				if(gdLineS == null) {
					gdLineS = "";	
				}
				gdLineS = gdLineS.trim();
				
				spcNdexI = gdLineS.indexOf(" ", 0);
				
				if(spcNdexI > -1) {
					gdLineS = gdLineS.substring(0, spcNdexI);
					gdLineS = gdLineS.trim();
					
					if(gdLineS.equals("12")) {
						pdGdToCombo.setSelectedIndex(nxtNdexI);
						// Pushing the index to the item count is how the do-while exits early.
						// After nxtNdexI++ the condition fails.
						nxtNdexI = pdGdToCombo.getItemCount();
					}					
				}
				
				nxtNdexI++;
			}while(nxtNdexI < pdGdToCombo.getItemCount());
		}catch(Exception setgdEx) {
			System.out.println("Exception setgdEx is:  " + setgdEx);
			System.out.println("Unable to default 12th grade in grade to combo");
		}
		
		// The class period combo feeds Method 1 only. Its saved first token goes into the scclsprd
		// test of each schedule query.
		pdClassCombo = createCombo.getBox("classperiods");
		pdClassCombo.setBackground(greenColor);
		pdClassCombo.setToolTipText("Select class period to autoload advisor by teachers from");
		pdClassCombo.addActionListener(new ActionListener() {
		   public void actionPerformed(ActionEvent e) {
			   if (firstSetBool == false) {
				   String myclassS = (String)pdClassCombo.getSelectedItem();
				   
				   if(myclassS == null) {
				   	myclassS = "";	 
				   }
				   myclassS = myclassS.trim();
				   
				   // An empty selection is pushed back to the first item. The value saved below is
				   // still the text that was read before the reset.
				   if(myclassS.equals("")) {
					   try {
						   pdClassCombo.setSelectedIndex(0);	 
					   }catch(Exception setclassEx) {
						   System.out.println("in pdClassCombo actionlistener, exception setclassEx is:  " + setclassEx);
					   }	
				   }
				   
				   // save the class
				   saveClassS = myclassS;
				   
				   // trim the period portion
				   int spaceLocI = -1;
				   
				   spaceLocI = saveClassS.indexOf(" ", 0);
				   
				   if(spaceLocI > -1) {
				   	saveClassS = saveClassS.substring(0, spaceLocI);	
				   }
			   } 
		   }
	    });
		
		// Semester items start with a single digit, for example "2 Semester 2" saves "2". The
		// Method 1 messages and query show saveGpS through Functions.atoi. Its initial value is
		// "01".
		Vector semeV = new Vector(1,1);
		
		semeV.addElement("1 Semester 1");
		semeV.addElement("2 Semester 2");
		semeV.addElement("3 Semester 3");
		semeV.addElement("4 Semester 4");
		
		// The semester list is built in code, not by manualReader, so it always holds these four
		// entries.
		pdGpCombo = new PAMSComboBox(semeV);
		pdGpCombo.setBackground(greenColor);
		pdGpCombo.setToolTipText("Select grading period to autoload advisor by teachers from");
		pdGpCombo.addActionListener(new ActionListener() {
		   public void actionPerformed(ActionEvent e) {
			   if (firstSetBool == false) {
			   	String mygpS = (String)pdGpCombo.getSelectedItem();
				   
			   	if(mygpS == null) {
			   		mygpS = "";	 
			   	}
			   	mygpS = mygpS.trim();
				   
			   	if(mygpS.equals("")) {
					try {
						pdGpCombo.setSelectedIndex(0);	 
					}catch(Exception setgpEx) {
						System.out.println("in pdGpCombo actionlistener, exception setgpEx is:  " + setgpEx);
					}	
			   	}
				   
			   	// save the grading period
			   	saveGpS = mygpS;
				   
			   	// trim the description portion
			   	int spaceLocI = -1;
				   
			   	spaceLocI = saveGpS.indexOf(" ", 0);
				   
			   	if(spaceLocI > -1) {
			   		saveGpS = saveGpS.substring(0, spaceLocI);	
			   	}
			   } 
		   }
	    });
		
		// The grade list for Method 2 has no descriptions, so each item is already its own first
		// token, "-1" through "99". Method 2 uses the chosen grade as both ends of the range.
		Vector gradesV = new Vector(1, 1);
		
		gradesV.addElement("-1");
		gradesV.addElement("00");
		gradesV.addElement("01");
		gradesV.addElement("02");
		gradesV.addElement("03");
		gradesV.addElement("04");
		gradesV.addElement("05");
		gradesV.addElement("06");
		gradesV.addElement("07");
		gradesV.addElement("08");
		gradesV.addElement("09");
		gradesV.addElement("10");
		gradesV.addElement("11");
		gradesV.addElement("12");
		gradesV.addElement("99");
		
		teaGdCombo = new PAMSComboBox(gradesV);
		teaGdCombo.setBackground(yellowColor);
		teaGdCombo.setToolTipText("Select student grade to autoload advisor by teachers for");
		teaGdCombo.addActionListener(new ActionListener() {
		   public void actionPerformed(ActionEvent e) {
			   if (firstSetBool == false) {
				   String mygdS = (String)teaGdCombo.getSelectedItem();
				   
				   	if(mygdS == null) {
				   		mygdS = "";	 
				   	}
				   	mygdS = mygdS.trim();
				   
				   	// An empty selection is reset to the first item and read again, so saveTeaGdS
				   	// takes that item's value rather than an empty string. If the second read
				   	// fails, it falls back to an empty string after a dialog.
				   	if(mygdS.equals("")) {
						try {
							teaGdCombo.setSelectedIndex(0);
							
							try {
								
								mygdS = (String)teaGdCombo.getSelectedItem();
				   
								if(mygdS == null) {
									mygdS = "";	 
								}
								mygdS = mygdS.trim();
							
							}catch(Exception getnewGdEx) {
				   			
								System.out.println("in 'teaGdCombo' actionPerformed, exception getnewGdEx is:  " + getnewGdEx);
					   			
								myDialog = new showDialog(thisPane,
						   		"Unable to reset the grade in the box,\n" +
			   			 		"contact PAMS",
			   			 		true);
			   			 		
			   			 		mygdS = "";
				   			}
						}catch(Exception setGdEx) {
							System.out.println("in teaGdCombo actionlistener, exception setGdEx is:  " + setGdEx);
						}	
				   	}
				   	
				   	// save the new grade
			   		saveTeaGdS = mygdS;
			   		
			   		if(saveTeaGdS == null) {
			   			saveTeaGdS = "";	
			   		}
			   		saveTeaGdS = saveTeaGdS.trim();
				   			   	
					// trim the grade portion
					int spaceLocI = -1;
				   
					spaceLocI = saveTeaGdS.indexOf(" ", 0);
				   
					if(spaceLocI > -1) {
						saveTeaGdS = saveTeaGdS.substring(0, spaceLocI);	
					}
			   }
		   }
	    });
		// Selects the item whose leading token equals saveTeaGdS. With the initial "-1" that is
		// index 0.
		setComboValue(teaGdCombo, saveTeaGdS);
		
		pdYrLabel.setText("Year:");
		pdYrLabel.setForeground(Color.black);
		pdClassLabel.setText("Class Pd:");
		pdGpLabel.setText("Semester:");
		pdGdFromLabel.setText("Grade From:");
		pdGdToLabel.setText("Grade To:");
		
		// Method 1's OK button. The prompt shows the filters and the number of students before any
		// update runs.
		pdOkB.setBackground(greenColor);
		pdOkB.setToolTipText("Click to autoload clounselor by teachers by CLASS and GRADING PERIOD");
		pdOkB.setBorder(new BevelBorder(BevelBorder.RAISED));
		// Method 1's flow: choose the students in the saved grade range, confirm with a count,
		// then run updateHomeRoomTea on a worker thread.
		pdOkB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// A click while an update thread is still alive is ignored, so two loads cannot
				// run against the same result set at once.
				if(myThread != null && myThread.isAlive()) {
					return;
				}
				
				// These are reset first so that any early null return from createStuRS leaves
				// stuCountI at 0, and the confirmation below is skipped.
				stuCountI = 0;
				stusRS = null;
				
				// confirm update
				stusRS = createStuRS(saveGdFromS, saveGdToS);
				
				// stuCountI is set inside createStuRS as a side effect of counting rows. It is 0
				// when no students were found or the query failed.
				if(stuCountI > 0) {
				
					String msg = "Are you sure you want to update\n";
					msg = msg + "student advisor by teachers for:\n\n";
					msg = msg + "Year =        " + saveYrS + "\n";
					msg = msg + "District =    " + saveDistS + "\n";
					msg = msg + "School =      " + saveSchoolS + "\n";					
					msg = msg + "Grade range:  " + saveGdFromS + " to " + saveGdToS + "\n\n";
					msg = msg + "With teacher in student's schedule for:\n";
					msg = msg + "Class Period:  " + saveClassS + "\n";
					// The grading period appears here as the number Functions.atoi gives for
					// saveGpS, the same form used in the schedule query.
					msg = msg + "Grading Period: " + Functions.atoi(saveGpS) + "\n\n";
					msg = msg + "Number of students found to update:  " + stuCountI;
						
		    		int selectedValue = JOptionPane.showConfirmDialog(thisPane,
		    			msg,
			    		"UPDATE Prompt", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
			    		
		    		if(selectedValue == JOptionPane.OK_OPTION) {
		    			// run it
		    			if(stusRS != null) {
			    			// Exactly one run flag is set before start, and run tests them in the
			    			// order period, sequential, alternating.
			    			runpdBool = true;
			    			runseqBool = false;
							runaltBool = false;
							    			
							// run
							start();
			    	    }
		    		}
				}				
			}
		});
		
		teaGdLabel.setText("Grade:");
		teaGdLabel.setForeground(Color.black);
		
		teaSeqChk.setText("Sequential");
		teaSeqChk.setBackground(yellowColor);
		teaSeqChk.setToolTipText("Check to autoload sequentially");
		// Sequential and Alternating act as a pair. Ticking one unticks the other, and unticking
		// one ticks the other, so seqB and altB always hold opposite values after a click.
		// setSelected does not fire action events, so the two listeners do not call each other.
		teaSeqChk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				if (firstSetBool == false) {
					try {
						seqB = teaSeqChk.isSelected();
							
						if(seqB) {
							teaAltChk.setSelected(false);
							altB = false;	
						}else {
							teaAltChk.setSelected(true);
							altB = true;
						}
					}catch(Exception e1) {
						System.out.println("Unable to process 'teaSeqChk.actionPerformed' in 'stLoadAdvisor.java'" );
					}
				}
			}
		});
		// This programmatic tick fires no action event, so seqB keeps its field default of true.
		// That matches the ticked box.
		teaSeqChk.setSelected(true);
		
		teaAltChk.setText("Alternating");
		teaAltChk.setBackground(yellowColor);
		teaAltChk.setToolTipText("Check to autoload using an alternating scheme");
		teaAltChk.setSelected(false);
		teaAltChk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				if (firstSetBool == false) {
					try {
						altB = teaAltChk.isSelected();
							
						if(altB) {
							teaSeqChk.setSelected(false);
							seqB = false;	
						}else {
							teaSeqChk.setSelected(true);
							seqB = true;
						}
					}catch(Exception e1) {
						System.out.println("Unable to process 'teaSeqChk.actionPerformed' in 'stLoadAdvisor.java'" );
					}
				}
			}
		});
		
		clearSelB.setBackground(yellowColor);
		clearSelB.setToolTipText("Click to clear all teacher selections");
		clearSelB.setBorder(new BevelBorder(BevelBorder.RAISED));
		// The Reset button reloads the teacher list for the school currently chosen in the combo.
		// It also empties the processed teachers table, which drops every teacher picked for
		// Method 2.
		clearSelB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				// Reading the school again here makes the reload follow the combo even if
				// saveSchoolS was changed elsewhere.
				if (firstSetBool == false) {
				
					// get the selected school
					String myschoolS = (String)schoolCombo.getSelectedItem();
				   	
					if(myschoolS == null) {
						myschoolS = "";	 
					}
					myschoolS = myschoolS.trim();
						
					// save the school to lookup with
					saveSchoolS = myschoolS;
					
					// trim the school portion off
					int spaceLocI = -1;
					   
					spaceLocI = saveSchoolS.indexOf(" ", 0);
					   
					if(spaceLocI > -1) {
						saveSchoolS = saveSchoolS.substring(0, spaceLocI);	
					}

		    		
					
					// clear out the resource table
					clearResoTable();
					
					// repopulate the resource result set
					resourceRS = createResourceRS();
					
					// create the resource vector
					Vector resoV = new Vector(1, 1);
					
					// convert the resource resultset
					resoV = createResoVector(resourceRS);
					
					// populate the resource table 
					if(resoV.size() > 0) {
						// When no resource rows come back, the table keeps the single blank row
						// that clearResoTable put there.
						createResoTable(resoV);
					}
					
					// clear the processed teachers vector
					clearTeaProcTable();	
				}
			}
		});
		// Method 2's OK button. It uses one grade only, saveTeaGdS, as both the lower and the
		// upper bound.
		teaOkB.setBackground(yellowColor);
		teaOkB.setToolTipText("Click to autoload Advisor by TEACHER and GRADE");
		teaOkB.setBorder(new BevelBorder(BevelBorder.RAISED));
		// Method 2's flow: choose the students of one grade, count the ticked teachers, confirm,
		// then run the sequential or alternating loader on a worker thread.
		teaOkB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(myThread != null && myThread.isAlive()) {
					return;
				}
				
				// This is reset for the same reason as in Method 1: a failed selection must leave
				// the count at 0 so no prompt appears.
				stuCountI = 0;
				stusRS = null;
				
				// confirm update
				stusRS = createStuRS(saveTeaGdS, saveTeaGdS);
				
				if(stuCountI > 0) {
					int numTeasI = 0;
					
					// get how many teachers are selected
					try {
						// Counts rows whose column 0 reads "true" in teaTable. The loaders
						// themselves take their teachers from teaProcTable, which the teaTable
						// mouse listener keeps in step with these ticks.
						for (int ndexI = 0; ndexI < teaTable.getRowCount(); ndexI++) {
							Object selObj = teaTable.getValueAt(ndexI, 0);
							
							try {
								// A null cell makes toString throw. That row is logged and not
								// counted, but the loop goes on.
								if(selObj.toString().equals("true")) {
									numTeasI++;
								}
							}catch(Exception checkTeaSelEx) {
								System.out.println("in 'teaOkB.addActionListener', exception checkTeaSelEx is:  " + checkTeaSelEx);
								System.out.println("unable to test the selected column for row number:  " + ndexI);
								System.out.println("can not convert the select column object to a string to add to selected teachers vector");
							}							
						}
					}catch(Exception parseTeaTblEx) {
						System.out.println("in 'teaOkB.addActionListener', exception parseTeaTblEx is:  " + parseTeaTblEx);
						System.out.println("unable to determine which teachers were selected");
					}
					
					// With no teacher ticked, only a dialog is shown and no thread is started.
					if(numTeasI > 0) {		
						String msg = "Are you sure you want to update\n";
						msg = msg + "student advisor by teachers for:\n\n";
						msg = msg + "Year =        " + saveYrS + "\n";
						msg = msg + "District =    " + saveDistS + "\n";
						msg = msg + "School =      " + saveSchoolS + "\n";						
						msg = msg + "Grade range:  " + saveTeaGdS + " to " + saveTeaGdS + "\n\n";
						
						// The scheme named in the prompt comes from altB, while the one run comes
						// from seqB. The check-box listeners keep the two opposite.
						if(altB) {
							msg = msg + "Using an ALTERNATING scheme\n\n";
						}else {
							msg = msg + "Using a SEQUENTIAL scheme\n\n";	
						}
						
						msg = msg + "Number of students found to update:  " + stuCountI + "\n";
						msg = msg + "Number of teachers selected:  " + numTeasI + "\n";
						
			    		int selectedValue = JOptionPane.showConfirmDialog(thisPane,
			    			msg,
				    		"UPDATE Prompt", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
				    		
			    		if(selectedValue == JOptionPane.OK_OPTION) {
			    			// run it
			    			if(stusRS != null) {
				    			// Clears every flag before setting one of them, so a flag left
				    			// from an earlier Method 1 run cannot win in run.
				    			runpdBool = false;
				    			
				    			runseqBool = false;
								runaltBool = false;
								
								if(seqB) {
									runseqBool = true;	
								}else {
									runaltBool = true;	
								}
								
				    			// run
								start();
				    	    }
			    		}
					}else {
						// Students were already selected into stusRS at this point. They stay
						// unused until the next click replaces the result set.
						myDialog = new showDialog(thisPane,
						   		"You must select at least one teacher" +
			   			 		" in the list",
			   			 		true);
					}
				}				
			}
		});
		
		distLabel.setText("District:");
		distLabel.setForeground(Color.black);
		schoolLabel.setText("School:");
		schoolLabel.setForeground(Color.black);
		

		termsB.setBorder(new BevelBorder(BevelBorder.RAISED));
		termsB.setBackground(greenColor);
		termsB.setToolTipText("Click to show JPAMS terms");
		// Opens the terms program through TermsB_actionPerformed. showTerms in this class is a
		// separate builder that this button does not call.
		termsB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				TermsB_actionPerformed();
			}
		});

		helpB.setToolTipText("Click for help on this program");
		helpB.setBackground(greenColor);
		helpB.setBorder(new BevelBorder(BevelBorder.RAISED));
		helpB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {		
		  			setCursor(new Cursor(Cursor.WAIT_CURSOR));
				   
					// The help screen is looked up by the key "helpstLoadAdvisor". The wait cursor
					// is reset only on success, because the catch shows a dialog but leaves the
					// cursor as it is.
					new ApplicationHelpScreen("helpstLoadAdvisor");
					  
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

				}catch(Exception helpEx) {
					myDialog = new showDialog(thisPane,
			   		"Unable to process the help system",
			   		 true);

					System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
					System.out.println("Unable to show the help program");	
				}
			}
		});
				
		
		quitB.setToolTipText("Click to exit this program");
		quitB.setBackground(greenColor);
		quitB.setBorder(new BevelBorder(BevelBorder.RAISED));
		quitB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Hides and disposes only this frame. A loader thread that is still running is not
				// stopped here.
				setVisible(false);
                dispose();
			}
		});

		topPanel.add(pdYrLabel, null);
		pdYrCombo.setBorder(new BevelBorder(BevelBorder.LOWERED));
		pdYrCombo.setToolTipText("Select year to use");
		// A new year changes which teachers the resource table holds. So the teacher list is
		// rebuilt and the processed teachers are cleared, because earlier picks may not exist in
		// that year.
		pdYrCombo.addActionListener(new ActionListener() {
		   public void actionPerformed(ActionEvent e) {
			   if (firstSetBool == false) {
			   		String yrS = (String)pdYrCombo.getSelectedItem();
				   
				   	if(yrS == null) {
				   		yrS = "";	 
				   	}
				   	yrS = yrS.trim();
					
				   	// save the year to lookup with
				   	saveYrS = yrS;
				   	
				   	// clear out the resource table
				   	clearResoTable();
				   	
				   	// repopulate the resource result set
					resourceRS = createResourceRS();
					
					// create the resource vector
					Vector resoV = new Vector(1, 1);
					
					// convert the resource resultset
					resoV = createResoVector(resourceRS);
					
					// populate the resource table 
					if(resoV.size() > 0) {
						createResoTable(resoV);
					}
					
					// clear the processed teachers vector
					clearTeaProcTable();
			   }
		   }
	    });
		topPanel.setBackground(greenColor);
		topPanel.add(pdYrCombo, null);
		topPanel.add(new JLabel("   "));
		topPanel.add(distLabel, null);
		distCombo.setBorder(new BevelBorder(BevelBorder.LOWERED));
		distCombo.setToolTipText("Select your district");
		// The district is saved untrimmed of any description, since getDists yields bare district
		// values. The teacher tables are rebuilt for it in the same way as for a new year.
		distCombo.addActionListener(new ActionListener() {
		   public void actionPerformed(ActionEvent e) {
			   if (firstSetBool == false) {
			   		String mydistS = (String)distCombo.getSelectedItem();
				   
				   	if(mydistS == null) {
				   		mydistS = "";	 
				   	}
					mydistS = mydistS.trim();
					
					// save the district
					saveDistS = mydistS;
				   	
				   	// clear out the resource table
				   	clearResoTable();
				   	
				   	// repopulate the resource result set
					resourceRS = createResourceRS();
					
					// create the resource vector
					Vector resoV = new Vector(1, 1);
					
					// convert the resource resultset
					resoV = createResoVector(resourceRS);
					
					// populate the resource table 
					if(resoV.size() > 0) {
						createResoTable(resoV);
					}
					
					// clear the processed teachers vector
					clearTeaProcTable();
			   }
		   }
	    });
		topPanel.add(distCombo, null);
		topPanel.add(new JLabel("   "));
		topPanel.add(schoolLabel, null);
		schoolCombo.setBorder(new BevelBorder(BevelBorder.LOWERED));
		schoolCombo.setToolTipText("Select your school");
		// A new school is cut to its number, then both teacher tables are rebuilt. Earlier teacher
		// picks belong to the old school and must not carry over.
		schoolCombo.addActionListener(new ActionListener() {
		   public void actionPerformed(ActionEvent e) {
			   if (firstSetBool == false) {
			   		String myschoolS = (String)schoolCombo.getSelectedItem();
				   	
				   	if(myschoolS == null) {
				   		myschoolS = "";	 
				   	}
				   	myschoolS = myschoolS.trim();
						
				   	// save the school to lookup with
				   	saveSchoolS = myschoolS;
					
				   	// trim the school portion off
				   	int spaceLocI = -1;
					   
				   	spaceLocI = saveSchoolS.indexOf(" ", 0);
					   
				   	if(spaceLocI > -1) {
				   		saveSchoolS = saveSchoolS.substring(0, spaceLocI);	
				   	}

				   	
					
					// clear out the resource table
					clearResoTable();
					
					// repopulate the resource result set
					resourceRS = createResourceRS();
					
					// create the resource vector
					Vector resoV = new Vector(1, 1);
					
					// convert the resource resultset
					resoV = createResoVector(resourceRS);
					
					// populate the resource table 
					if(resoV.size() > 0) {
						createResoTable(resoV);
					}
					
					// clear the processed teachers vector
					clearTeaProcTable();	
			   }
		   }
	    });
		
		// default the school to the user's current school
		String schLineS = "";
		// Selects the school item whose number matches saveSchoolS. Setting nxtNdexI to the item
		// count ends the loop. firstSetBool is still true, so the school listener does not reload
		// the teacher tables at this point.
		nxtNdexI = 0;
		spcNdexI = 0;
		try {
			do {
				// An item with no space is never matched, because the comparison happens only
				// after a space has been found.
				schLineS = schoolCombo.getItemAt(nxtNdexI).toString();
				if(schLineS == null) {
					schLineS = "";	
				}
				schLineS = schLineS.trim();
				
				spcNdexI = schLineS.indexOf(" ", 0);
				
				if(spcNdexI > -1) {
					schLineS = schLineS.substring(0, spcNdexI);
					schLineS = schLineS.trim();
					
					if(schLineS.equals(saveSchoolS)) {
						schoolCombo.setSelectedIndex(nxtNdexI);
						nxtNdexI = schoolCombo.getItemCount();
					}					
				}
				
				nxtNdexI++;
			}while(nxtNdexI < schoolCombo.getItemCount());
		}catch(Exception schEx) {
			System.out.println("Exception schEx is:  " + schEx);
			System.out.println("Unable to defalut current school in setup's school combo");
		}
		
		topPanel.add(schoolCombo, null);
				
		asOfDateL = new PAMSLabel("As Of Date:");
		asofsetupT.setPreferredSize(new Dimension(115,19));
		
		String repdate = null;
		// The as-of field starts at today's date in MM/dd/yyyy form. createStuRS places it as text
		// in the stldate test.
		SimpleDateFormat dateform=new SimpleDateFormat();
		String dateformat="MM/dd/yyyy";
		String currdate=null;
		GregorianCalendar realDate = new GregorianCalendar();
		dateform.applyPattern(dateformat);
		
		currdate=dateform.format(realDate.getTime());
		asofsetupT.setText(currdate);
		
		// A mouse press on the field opens the date picker through showDate, which also checks for
		// weekend dates.
		asofsetupT.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				showDate(asofsetupT);
			
			}
		});
			
		topPanel.add(asOfDateL);
		topPanel.add(asofsetupT);
		
		
		topPanel.add(new JLabel(""));		
		
		// blank popup panels
		pdSetupPanel.setBackground(yellowColor);
		pdHeadPanel.setBackground(yellowColor);
		
		pdMethod1Label.setFont(new Font("Helvetica", Font.BOLD, 18));
		pdMethod1Label.setForeground(Color.red);
		pdHeadPanel.add(pdMethod1Label);
		pdHeadPanel.add(new JLabel("ADVISOR BY CLASS/GRADING PERIOD"));
		pdHeadPanel.add(new JLabel(""));
				
		// set up 
		pdSetupPanel.add(new JLabel(""));
		
		pdSetupPanel.add(pdClassLabel, null);
		pdClassCombo.setBorder(new BevelBorder(BevelBorder.LOWERED));
		pdSetupPanel.add(pdClassCombo, null);
		pdSetupPanel.add(new JLabel(""));

		pdSetupPanel.add(pdGpLabel, null);
		pdGpCombo.setBorder(new BevelBorder(BevelBorder.LOWERED));
		pdSetupPanel.add(pdGpCombo, null);
		
		pdSetupPanel.add(new JLabel(""));
		pdSetupPanel.add(new JLabel(""));

		pdSetupPanel.add(pdGdFromLabel, null);
		pdGdFromCombo.setBorder(new BevelBorder(BevelBorder.LOWERED));
		pdSetupPanel.add(pdGdFromCombo, null);
		pdSetupPanel.add(new JLabel(""));

		pdSetupPanel.add(pdGdToLabel, null);
		pdGdToCombo.setBorder(new BevelBorder(BevelBorder.LOWERED));
		pdSetupPanel.add(pdGdToCombo, null);
		pdSetupPanel.add(new JLabel(""));
		pdSetupPanel.add(new JLabel(""));
		pdSetupPanel.add(new JLabel(""));
		pdSetupPanel.add(new JLabel(""));
		pdSetupPanel.add(new JLabel(""));
		pdSetupPanel.add(new JLabel(""));
		pdSetupPanel.add(new JLabel(""));
		pdSetupPanel.add(new JLabel(""));
		pdSetupPanel.add(new JLabel(""));
		pdSetupPanel.add(new JLabel(""));
		pdSetupPanel.add(new JLabel(""));
		pdSetupPanel.add(pdOkB, null);
		pdSetupPanel.add(new JLabel(""));
		pdSetupPanel.add(new JLabel(""));
		pdSetupPanel.add(new JLabel(""));
		
		// by teacher panel
		pdMethod2Label.setFont(new Font("Helvetica", Font.BOLD, 18));
		pdMethod2Label.setForeground(Color.red);
		teaHeadPanel.add(pdMethod2Label);
		pdHeaderLabel.setForeground(Color.black);
		teaHeadPanel.add(pdHeaderLabel);
		teaHeadPanel.add(new JLabel(""));
		teaSetupPanel.setBackground(greenColor);
		teaSetupPanel.add(new JLabel(""));
		teaSetupPanel.add(teaGdLabel, null);
		teaGdCombo.setBorder(new BevelBorder(BevelBorder.LOWERED));
		teaSetupPanel.add(teaGdCombo, null);
		teaSetupPanel.add(new JLabel(""));
		teaSeqChk.setBackground(greenColor);
		teaSetupPanel.add(teaSeqChk, null);
		teaAltChk.setBackground(greenColor);
		teaSetupPanel.add(teaAltChk, null);
		teaSetupPanel.add(new JLabel(""));
		teaSetupPanel.add(clearSelB, null);
		teaSetupPanel.add(new JLabel(""));
		
		teaHeadPanel.setBackground(greenColor);
		teaSetupPanel.setBackground(greenColor);
		
		tablePanel1.add(teaHeadPanel, BorderLayout.NORTH);
		tablePanel1.add(teaSetupPanel, BorderLayout.SOUTH);
		
		tablePanel2.setBackground(greenColor);
		tablePanel2.add(teaResoPanel);
		teaResoPanel.add(teaScrollPane);
		teaResoPanel.setBackground(greenColor);
		teaScrollPane.setBackground(yellowColor);
		teaScrollPane.setBorder(new BevelBorder(BevelBorder.LOWERED));
		
		tablePanel2.add(teaProcPanel);
		teaProcPanel.add(teaProcScrollPane);
		teaProcPanel.setBackground(greenColor);
		
		tablePanel3.setBackground(greenColor);
		tablePanel3.add(new JLabel(""));
		tablePanel3.add(new JLabel(""));
		tablePanel3.add(teaOkB, null);
		tablePanel3.add(new JLabel(""));
		tablePanel3.add(new JLabel(""));
		
		byTeaPanel1.setBackground(greenColor);
		byTeaPanel1.add(tablePanel1, BorderLayout.NORTH);
		byTeaPanel1.add(tablePanel2, BorderLayout.CENTER);
		byTeaPanel1.add(tablePanel3, BorderLayout.SOUTH);

		botPanel.setBackground(yellowColor);
		botPanel.add(quitB);
		botPanel.add(helpB);
		botPanel.add(termsB);

		// The content pane takes mainPanel in its centre. Inside it, the filters and Method 1 sit
		// at the top, Method 2 in the centre and the Quit, Help and Terms buttons at the bottom.
		this.getContentPane().setLayout(new BorderLayout());
		this.getContentPane().add(mainPanel, BorderLayout.CENTER);
		byPdPanel.add(pdHeadPanel, BorderLayout.NORTH);
		byPdPanel.add(pdSetupPanel, BorderLayout.SOUTH);
		mainTopPanel.add(topPanel, BorderLayout.NORTH);
		mainTopPanel.add(byPdPanel, BorderLayout.SOUTH);
		mainTopPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		byTeaPanel1.setBorder(new BevelBorder(BevelBorder.LOWERED));
		botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		mainPanel.add(mainTopPanel, BorderLayout.NORTH);
		mainPanel.add(byTeaPanel1, BorderLayout.CENTER);
		mainPanel.add(botPanel, BorderLayout.SOUTH);
		
		// resource headers
		resoHeadersV = new Vector(1, 1);
		// Column 0 holds Boolean tick values, column 1 a grade and column 2 the teacher.
		// setResoColumnSizes hides the grade column by giving it width 0.
		resoHeadersV.addElement("SEL");
		resoHeadersV.addElement("GD");
		resoHeadersV.addElement("TEACHER");
		
		// set 'firstSetBool' to false so actionlisteners can be effective
		firstSetBool = false;
		
		// clear out the resource table
		clearResoTable();
		
		// get the result set of resources
		resourceRS = createResourceRS();
				
		// get the resource info to an vector
		Vector resoV = new Vector(1,1);
				
		// createResoVector returns an empty vector when createResourceRS returned null. In that
		// case the blank row from clearResoTable stays in the table.
		resoV = createResoVector(resourceRS);
				
		if(resoV.size() > 0) {
			// populate the resource table
			createResoTable(resoV);					
		}
		
		// processed teachers columns
		procHeadersV = new Vector(1, 1);
		// The processed table has three columns: grade (hidden), teacher, and the number of
		// students loaded for that teacher, which the loaders increment.
		procHeadersV.addElement("GD");
		procHeadersV.addElement("TEACHER");
		procHeadersV.addElement("NO");
		
		// clear out the processed teachers table
		clearTeaProcTable();
		
		// The frame is shown only after both tables exist, so no listener can fire against a
		// half-built table.
		setVisible(true);
	}
		
	/**
	 * Normalises the field text, lets the user choose a date through GetADate and writes the
	 * result back in MM/dd/yyyy form. Undivided entries are given slashes first. For example, six
	 * digits MMDDYY become MM/DD/YY, and eight digits with no slash become MM/DD/YYYY.
	 */
	public void showDate(JTextField datetxt) {
		
		String curDateStr = datetxt.getText();
		
		// Any length other than 6, or 8 without a slash, is passed on unchanged. Text that already
		// has slashes therefore goes straight to GetADate.
		if (curDateStr.length() == 6) {
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2,4);
			String year = curDateStr.substring(4,6);
			
			curDateStr = month + "/" + day + "/" + year;
			}
		
		else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2,4);
			String year = curDateStr.substring(4,8);
			
			curDateStr = month + "/" + day + "/" + year;
			}
		
		if (curDateStr != null) {
			curDateStr = curDateStr.trim();
			}
		
		// GetADate returns the user's pick in UsersInputDate. A null pick becomes an empty string
		// before formatting.
		GetADate newDate = new GetADate(curDateStr);
		
		String newDateStr = newDate.UsersInputDate;
		
		if(newDateStr == null) {
			newDateStr = "";
			}
			
			FormatDate fd = new FormatDate(newDateStr);
			
			String formDateStr = fd.returnFormattedDate;
			
			// The parsing below relies on makeDate returning text in which the month is at
			// positions 0-1, the day at 3-4 and the year at 6-9. A shorter result makes substring
			// throw, and this method has no catch.
			String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
			
			int setMonth = Integer.parseInt(finDateStr.substring(0,2));
			int setDay = Integer.parseInt(finDateStr.substring(3,5));
			int setYear = Integer.parseInt(finDateStr.substring(6,10));
			
			// GregorianCalendar counts months from 0, so month 1 of the text becomes 0 here.
			Calendar today = new GregorianCalendar(setYear,setMonth-1,setDay);
			
			// test the date to make sure it is not a weekend
			int day = today.get(Calendar.DAY_OF_WEEK);

			// check to see if we've hit Saturday or Sunday
			if(day == Calendar.SATURDAY || day == Calendar.SUNDAY) {
				// A Saturday or Sunday is refused with a message, and the field keeps its previous
				// text.
				new showDialog(getContentPane(), "The CHOSEN DAY FALLS ON A WEEKEND.", true);
				}else {
					datetxt.setText(finDateStr);
					}
		}	
	
	/**
	 * The version text is appended to the frame title in jbInit.
	 */
	public String getVersion() {
	  	return "v08.16.11 MLM";
	}

	/**
	 * <p>start - start/run the process</p>
	 */
	public void start() {
		try {
			// Each call makes a fresh Thread, since a Thread cannot be started twice. myThread is
			// also the marker that run and each loader test before they begin.
			myThread = null;
			myThread = new Thread(this);
			myThread.start();		
		}catch(Exception threadStartEx) {
			System.out.println("in 'start()', exception threadStartEx is:  "
			                 + threadStartEx);	
		}
	}
	
	/**
	 * <p>stop - stop and cleanup</p>
	 */
	public void stop() {
		try {
			// Closing the progress frame calls this method. It disposes that frame and clears
			// myThread. The loaders test myThread only once, at entry, so clearing it later does
			// not end a loop that is already running.
			if(pBar != null) {
				try {
					pBar.setVisible(false);
					pBar.dispose();
				}catch(Exception pbardisposeEx) {
					System.out.println("inside of 'stop()', exception pbardisposeEx is:  "
					                 + pbardisposeEx);
					System.out.println("unable to dispose of the progress bar");
				}
			}
			
			if(myThread != null) {
				myThread = null;
			}
		
		}catch(Exception threadStopEx) {
			System.out.println("in 'stop()', exception threadStopEx is:  "
			                 + threadStopEx);
			System.out.println("possible that the thread is still active");	
		}
	}
		
	/**
	 * <p>The run method</p>
	 */
	public void run() {
		try {
			// When stop cleared myThread before this thread got going, nothing is loaded.
			if (myThread == null) {
				return;	
			}
			
			// Dispatches on the flag set by the OK button. The flags are tested in a fixed order,
			// so if several were true, Method 1 would run.
			if(runpdBool) {
				updateHomeRoomTea();
			}else if(runseqBool) {
				updateHomeRoomTeaSeq();
			}else if(runaltBool) {
				updateHomeRoomTeaAlt();
			}else {
				// None of the three flags is set, so this dialog is shown and no student is
				// updated.
				myDialog = new showDialog(thisPane,
		   		"Unable to determine which method to use\n" +
	   			 "to load the advisor teachers,\n" +
	   			 "no advisor by teachers were loaded",
	   			 true);
			}
		}catch(Exception runEx) {
			System.out.println("in 'run()', exception runEx is:  "
			                 + runEx);
			System.out.println("unable to load the advisor by teachers");
			
			myDialog = new showDialog(thisPane,
		   		"Unable to load the advisor by teachers.\n" +
	   			 "Problem with the 'run' program.",
	   			 true);
		}
	}
	
	/**
	 * updateHomeRoomTeaSeq
	 */
	void updateHomeRoomTeaSeq() {
		
		try {
			
		// Collects the teachers to load from column 1 of the processed teachers table rather than
		// from the ticks in teaTable. Blank placeholder rows are skipped.
		Vector selectedTeasV = new Vector(1, 1);
			
		if (myThread == null) {
			return;	
		}
		
		// get which teachers are selected 
		try {
			try {
				String teaS = "";
				
				try {
					// Walks every processed row in table order. A failure partway through empties
					// the vector, and the size test below then stops the load.
					for (int ndexI = 0; ndexI < teaProcTable.getRowCount(); ndexI++) {
						teaS = (String)teaProcTable.getValueAt(ndexI, 1);
						
						if(teaS == null) {
							teaS = "";	
						}
						teaS = teaS.trim();		
						
						if(!teaS.equals("")) {
							// add the teacher to the selected teachers vector
							selectedTeasV.addElement(teaS);		
						}
					}
				}catch(Exception getselteaserr) {
					System.out.println("exception getselteaserr is:  " + getselteaserr);
					
					selectedTeasV = new Vector(1,1);
				}
			}catch(Exception getSelTeaAllEx) {
				System.out.println("in 'updateHomeRoomTeaSeq', exception getSelTeaAllEx is:  " + getSelTeaAllEx);
				System.out.println("unable to determine which teachers were selected in the list");
			}
		}catch(Exception parseTeaTblEx) {
			System.out.println("in 'updateHomeRoomTeaSeq', exception parseTeaTblEx is:  " + parseTeaTblEx);
			System.out.println("unable to determine which teachers were selected for the sequential load");
			
			
			myDialog = new showDialog(thisPane,
		   		"Unable to determine which teachers are selected in the list\n\n" +
	   			 "No homeroom teachers were loaded",
	   			 true);
			return;
		}
		
		try {
			// With no non-blank teacher rows, a dialog is shown and the load ends before any
			// student is touched.
			if(selectedTeasV.size() < 1) {
				myDialog = new showDialog(thisPane,
			   		"You must select at least one teacher in the list\n" +
		   			 "No homeroom teachers were loaded",
		   			 true);
				return;	
			}
		}catch(Exception getSelTeaCntEx) {
			System.out.println("in 'updateHomeRoomTeaSeq', exception getSelTeaCntEx is:  " + getSelTeaCntEx);
			System.out.println("unable to determine the number of teachers selected by the user");
			
			myDialog = new showDialog(thisPane,
		   		"Unable to determine how many teachers you selected\n" +
	   			 "No homeroom teachers will be loaded",
	   			 true);
			return;	
		}
		
		// in this routine, the students get the teacher in order by student
		// and an equal number of students per teacher is loaded
		
		// zero out the teachers total column in the processed teachers table
		zeroOutProcTable();
		
		// get an equal number of students per teacher
		int numPerTeaI = 0;
		
		// Integer division gives each teacher a block of numPerTeaI students. The remainder goes
		// to the last teacher through the clamp further down. For example, 23 students and 4
		// teachers give blocks of 5, and the last teacher ends up with 8.
		try {
			numPerTeaI = stuCountI / selectedTeasV.size();
		}catch(Exception divTeaEx) {
			System.out.println("in 'updateHomeRoomTeaSeq', exception divTeaEx is:  " + divTeaEx);
			System.out.println("unable to determine how many students to load for each teacher");
			
			myDialog = new showDialog(thisPane,
		   		"Unable to determine how many students\n" +
	   			 "to load for each homeroom teacher\n\n" +
	   			 "No homeroom teachers were loaded",
	   			 true);
			return;	
		}
		
		// The quotient is 0 when there are fewer students than teachers, for example 3 students
		// and 4 teachers. The sequential load then refuses to run.
		if(numPerTeaI < 1) {
			myDialog = new showDialog(thisPane,
		   		"The number of students to load per\n" +
		   		"teacher is invalid: less than one",
	   			 true);
			return;	
		}
		
		// get each student to update and get the next teacher for
		// each student
				
		// go to the first record
		try {
			// createStuRS counted its rows by moving the cursor past the last one, so the cursor
			// must be moved back to the first row here.
			stusRS.first();
		}catch(Exception upFirstRSEx) {
			System.out.println("in 'updateHomeRoomTeaSeq', exception upFirstRSEx is:  " + upFirstRSEx);
			System.out.println("unable to go to the first record in student result set" +
			                 "students my not have been assigned a homeroom teacher");
		
			myDialog = new showDialog(thisPane,
		   		"Unable to update the students.\n" +
		   		"No students were found to load",
	   			 true);
			return;	
		}
				
		try {
			boolean altrestBool = false;
			String sidnoS = "";
			String stuGdS = "";
			String hTeaS = "";
			String teaGdS = "";
			int stuCntrI = 0;
			int ttlStuCntrI = 0;
			// teaNdexI picks the current teacher in selectedTeasV, and stuCntrI counts students
			// inside the current block.
			int teaNdexI = 0;
			String updateS = "";
			
			// show the progress bar
			if(pBar != null) {
				// Any progress frame left from an earlier run is disposed before a new one is
				// made.
				pBar.setVisible(false);
				pBar.dispose();				
			}
			      	
			// The progress bar runs from 0 to stuCountI, the row count from createStuRS, with one
			// step per student.
			pBar = new progress(thisFrame, "Loading  " + String.valueOf(stuCountI) + "  students", stuCountI, "0");
		
			pBar.setVisible(true);
			pBar.repaint();
			
		   	// Closing the progress window calls stop. That disposes the frame and clears myThread.
		   	pBar.addWindowListener(new WindowAdapter()
		    {
		       	public void windowClosing(WindowEvent e)
		       	{
		       		stop();
		       	}

		    });
			
			do {						
				// get the student's sid, grade
				sidnoS = stusRS.getString("stsidno");
						    
				if(sidnoS == null) {
					sidnoS = "";	
				}
				sidnoS = sidnoS.trim();
				
				stuGdS = stusRS.getString("stgrade");
						    
				if(stuGdS == null) {
					stuGdS = "";	
				}
				stuGdS = stuGdS.trim();
				
				// increment student counter for checking one teacher loaded
				stuCntrI++;
				ttlStuCntrI++;
				
				// update the progress bar
				try {
					// Progress updates are wrapped in their own try, so a disposed or broken
					// progress frame does not stop the loading loop.
					pBar.bar.setValue(ttlStuCntrI);					
					pBar.label.setText("Current Record:  " + String.valueOf(ttlStuCntrI));
					pBar.repaint();
				}catch(Exception pbarEx) {
					System.out.println("Exception pbarEx is:  " + pbarEx);
					System.out.println("Unable to continually update the progress bar");
				}
					
			   	pBar.addWindowListener(new WindowAdapter()
			    {
			       	public void windowClosing(WindowEvent e)
			       	{
			       		stop();
			       	}

			    });
				
				hTeaS = "";
				teaGdS = "";
				
				// Moves to the next teacher when the block overflows. With blocks of 5, student 6
				// resets stuCntrI to 1 and teaNdexI to 1. A move past the last teacher is clamped
				// back to that teacher, so every extra student stays with the last teacher.
				if(stuCntrI > numPerTeaI) {
					stuCntrI = 1;
					teaNdexI++;
					
					if(teaNdexI >= selectedTeasV.size()) {
						teaNdexI = selectedTeasV.size() - 1;	
					}
				}
				
				try {
					// If elementAt throws, the student is skipped: hTeaS stays empty and no update
					// is issued.
					hTeaS = (String)selectedTeasV.elementAt(teaNdexI);
				}catch(Exception teaNdexEx) {
					System.out.println("in 'updateHomeRoomTeaSeq', exception teaNdexEx is:  " + teaNdexEx);
					System.out.println("unable to get the teacher from selectedTeasV using index:  " + teaNdexI);
					System.out.println("programming error - skipping current student's update");
					
					// we had a problem figuring out who to use as the
					// loaded teacher, so skip this student
					stuCntrI--;
					
					if(stuCntrI < 0) {
						stuCntrI = 0;	
					}
					hTeaS = "";
				}
				
				if(hTeaS == null) {
					hTeaS = "";	
				}
				hTeaS = hTeaS.trim();
						
						
				// The update matches year, district, school, student number and grade. A student
				// whose stgrade no longer equals the value read from stusRS matches no row, so
				// executeUpdate returns 0 and the failure is logged.
				if(!hTeaS.equals("")) {		
					// update the homeroom teacher for the student
					updateS = "update stu0001 set stadvisor = '" + sqlText(hTeaS) + "' ";
					updateS = updateS + "where styear = '" + sqlText(saveYrS) + "' ";
					updateS = updateS + "and stdistrict = '" + sqlText(saveDistS) + "' ";
					updateS = updateS + "and stschool = '" + sqlText(saveSchoolS) + "' ";
					updateS = updateS + "and stsidno = '" + sqlText(sidnoS) + "' ";
					updateS = updateS + "and stgrade = '" + sqlText(stuGdS) + "' ";
					
                    // execute the update statement
					try {
	                    // Exactly one updated row counts as success. Any other return is logged
	                    // and the teacher's count is not increased.
	                    if(dlink.executeUpdate(updateS, false) != 1) {
					   		// return code was not what was expected
							// problem
					   		System.out.println("unable to update homeroom teacher for student sidno:  " + sidnoS);
					   		System.out.println("updateS was:  " + updateS);
						}else {
							// increment the number of students for the teacher
							// loaded in the processed teachers table
							String tmpTeaS = "";
							String tmpGdS = "";
							int teandexI = 0;
							boolean teaNotFoundBool = true;
							Vector tmpRowV = new Vector(1, 1);
							String stuCntS = "";
							int newStuCntI = 0;
									
							// Searches the processed table for the row of this teacher and raises
							// its count by one. For example, a count of "4" becomes "5". The
							// search stops at the first match or after the last row.
							do {
								tmpTeaS = "";
								tmpGdS = "";
				  
							  	// get the current teacher from the table
								try {
									tmpGdS = (String)teaProcTable.getValueAt(teandexI, 0);
									tmpTeaS = (String)teaProcTable.getValueAt(teandexI, 1);
								}catch(Exception getTeaEx) {
									System.out.println("exception getTeaEx is:  " + getTeaEx);
									System.out.println("unable to get teacher for stu count update at row:  " + teandexI);
										
								}
									
								if(tmpTeaS == null) {
									tmpTeaS = "";
								}
								tmpTeaS = tmpTeaS.trim();
									
								if(tmpGdS == null) {
									tmpGdS = "";
								}
								tmpGdS = tmpGdS.trim();
									
								if(!tmpTeaS.equals("")) {
									if(tmpTeaS.equals(hTeaS)) {
										// got a hit - update the number of students
										stuCntS = (String)teaProcTable.getValueAt(teandexI, 2);
											
										if(stuCntS == null) {
											stuCntS = "0";	
										}
										
										// A null count cell is read as "0", so the first student
										// loaded for that teacher shows 1.
										newStuCntI = Functions.atoi(stuCntS) + 1;
										
										stuCntS = "";
										stuCntS = stuCntS + newStuCntI;
										
										stuCntS = stuCntS.trim();
											
										tmpRowV = new Vector(1, 1);
											
										tmpRowV.addElement(tmpGdS);	
										tmpRowV.addElement(tmpTeaS);	
										tmpRowV.addElement(stuCntS);
										
										// Passes a three-element row (grade, teacher, new count)
										// to setValueAt at column 0. teaProcModel decides how that
										// row is stored.
										teaProcTable.setValueAt(tmpRowV, teandexI, 0);
										teaProcTable.revalidate();
										teaProcTable.repaint();
											
										teaNotFoundBool = false;
									}	
								}
									
								teandexI++;
									
								// The search also ends after the last row, so a teacher missing
								// from the table leaves every count unchanged.
								if(teandexI >= teaProcTable.getRowCount()) {
									teaNotFoundBool = false;	
								}
							}while(teaNotFoundBool);
						}	 
					}catch(Exception updateEx) {
					   	System.out.println("in 'updateHomeRoomTeaSeq', exception updateEx is:  " + updateEx);
					   	System.out.println("no homeroom teacher will be updated for student with sidno:  " +
					                       sidnoS);	
					    System.out.println("updateS was:  " + updateS);
					}
				}
			}while(stusRS.next());
			
			// close the progress bar
			try {
				// The progress frame is closed only on the normal path. If the loop fails, the
				// catch below returns and leaves the frame to be closed through its window.
				pBar.setVisible(false);
				pBar.dispose();
			}catch(Exception closeBarEx) {
				System.out.println("in 'updateHomeRoomTeaSeq', Exception closeBarEx is:  " + closeBarEx);
				System.out.println("Unable to programatically close the progress bar");
			}		
		}catch(Exception stuProcessEx) {
			// Students processed before the failure keep their new advisor, because each update is
			// executed on its own.
			System.out.println("in 'updateHomeRoomTeaSeq', exception stuProcessEx is:  " + stuProcessEx);
			System.out.println("all students may not have been assigned a homeroom teacher");
			
			myDialog = new showDialog(thisPane,
		   		"Unable to get homeroom teachers for sequential load.\n" +
	   			"All students may not have been assigned a\n" +
	   			"homeroom teacher",
	   			 true);
			return;	
		}
		}catch(Exception upHTeaEx) {
			// Catches anything the inner handlers let through and reports it in one dialog.
			System.out.println("in 'updateHomeRoomTeaSeq', exception upHTeaEx is:  " + upHTeaEx);
			System.out.println("some or all students my not have been assigned a homeroom teacher");
			
			myDialog = new showDialog(thisPane,
		   		"Unable to update the students with\n" +
	   			"teacher using a sequential scheme.",
	   			 true);
			return;	
	}
	}
	
	/**
	 * updateHomeRoomTeaAlt
	 */
	void updateHomeRoomTeaAlt() {
		
		try {
			
		// When stop cleared myThread before this method began, nothing is loaded.
		if (myThread == null) {
			return;	
		}
		
		// The teachers are read from the processed table in the same way as in the sequential
		// loader. Blank placeholder rows are skipped.
		Vector selectedTeasV = new Vector(1, 1);
		
		// get which teachers are selected 
		try {
			try {
				String teaS = "";
				
				try {
					for (int ndexI = 0; ndexI < teaProcTable.getRowCount(); ndexI++) {
						teaS = (String)teaProcTable.getValueAt(ndexI, 1);
						
						if(teaS == null) {
							teaS = "";	
						}
						teaS = teaS.trim();		
						
						if(!teaS.equals("")) {
							// add the teacher to the selected teachers vector
							selectedTeasV.addElement(teaS);		
						}
					}
				}catch(Exception getselteaserr) {
					System.out.println("exception getselteaserr is:  " + getselteaserr);
					
					selectedTeasV = new Vector(1,1);
				}
				
			}catch(Exception getSelTeaAllEx) {
				System.out.println("in 'updateHomeRoomTeaAlt', exception getSelTeaAllEx is:  " + getSelTeaAllEx);
				System.out.println("unable to determine which teachers were selected in the list");
			}
		}catch(Exception parseTeaTblEx) {
			System.out.println("in 'updateHomeRoomTeaAlt', exception parseTeaTblEx is:  " + parseTeaTblEx);
			System.out.println("unable to determine which teachers were selected for the alternating load");
			
			
			myDialog = new showDialog(thisPane,
		   		"Unable to determine which teachers are selected in the list\n\n" +
	   			 "No homeroom teachers were loaded",
	   			 true);
			return;
		}
		
		try {
			// An empty teacher list ends the load before any student is touched. The alternating
			// scheme has no lower limit on the number of students.
			if(selectedTeasV.size() < 1) {
				myDialog = new showDialog(thisPane,
			   		"You must select at least one teacher in the list\n" +
		   			 "No homeroom teachers were loaded",
		   			 true);
				return;	
			}
		}catch(Exception getSelTeaCntEx) {
			System.out.println("in 'updateHomeRoomTeaAlt', exception getSelTeaCntEx is:  " + getSelTeaCntEx);
			System.out.println("unable to determine the number of teachers selected by the user");
			
			myDialog = new showDialog(thisPane,
		   		"Unable to determine how many teachers you selected\n" +
	   			 "No homeroom teachers will be loaded",
	   			 true);
			return;	
		}
		
		// in this routine, the students are given the selected teachers
		// in turn, one student per teacher
				
		// show the progress bar
		if(pBar != null) {
			pBar.setVisible(false);
			pBar.dispose();				
		}
		      	
		// The progress frame is made before the table counts are zeroed here, the reverse of the
		// sequential loader. Neither step depends on the other.
		pBar = new progress(thisFrame, "Loading  " + String.valueOf(stuCountI) + "  students", stuCountI, "0");
					
		pBar.setVisible(true);
		pBar.repaint();
					
		pBar.addWindowListener(new WindowAdapter()
		{
		    public void windowClosing(WindowEvent e)
		       	{
		       		stop();
		       	}

		    });
		
		
		// zero out the teachers total column in the processed teachers table
		zeroOutProcTable();		

		// assign the students by cycling through the selected teachers
		String sidnoS = "";
		String stuGdS = "";
		String hTeaS = "";
		String teaGdS = "";
		int stuCntrI = 0;
		// Starts at -1 so the first increment selects teacher 0.
		int teaCntrI = -1;
		String updateS = "";
			
		// go to the first record
		try {
			// Moves the cursor back from the position past the last row where createStuRS's
			// counting loop left it.
			stusRS.first();
		}catch(Exception upFirstRSEx) {
			System.out.println("in 'updateHomeRoomTeaAlt', exception upFirstRSEx is:  " + upFirstRSEx);
			System.out.println("unable to go to the first record in student result set" +
			                 "students my not have been assigned a homeroom teacher");
		
			myDialog = new showDialog(thisPane,
		   		"Unable to update the students.\n" +
		   		"No students were found to load",
	   			 true);
			return;	
		}
		
		try {				
			do {						
				// get the student's sid, grade
				sidnoS = stusRS.getString("stsidno");
						    
				if(sidnoS == null) {
					sidnoS = "";	
				}
				sidnoS = sidnoS.trim();
				
				stuGdS = stusRS.getString("stgrade");
						    
				if(stuGdS == null) {
					stuGdS = "";	
				}
				stuGdS = stuGdS.trim();
				
				// increment student and teacher counters for checking one teacher loaded
				stuCntrI++;
				// Both counters step once for every student. stuCntrI drives the progress bar and
				// teaCntrI picks the teacher.
				teaCntrI++;
				
				// update the progress bar
				try {
					pBar.bar.setValue(stuCntrI);					
					pBar.label.setText("Current Record:  " + String.valueOf(stuCntrI));
					pBar.repaint();
				}catch(Exception pbarEx) {
					System.out.println("Exception pbarEx is:  " + pbarEx);
					System.out.println("Unable to continually update the progress bar");
				}
					
			   	pBar.addWindowListener(new WindowAdapter()
			    {
			       	public void windowClosing(WindowEvent e)
			       	{
			       		stop();
			       	}

			    });
					
				// check the teacher, if exceeding the number of
				// selected, reset to the first teacher
				if(teaCntrI >= selectedTeasV.size()) {
					// Wraps to the first teacher after the last. With 3 teachers and 7 students
					// the order is 0,1,2,0,1,2,0, so teacher 0 gets 3 students and the others 2
					// each.
					teaCntrI = 0;	
				}
				
				
				// get the next teacher from selectedTeasV
				hTeaS = "";
				teaGdS = "";
				try {
					// If elementAt throws, this student is skipped, and teaCntrI keeps its value,
					// so the next student goes to the following teacher.
					hTeaS = (String)selectedTeasV.elementAt(teaCntrI);
					
					if(hTeaS == null) {
						hTeaS = "";
					}
					hTeaS = hTeaS.trim();
				}catch(Exception nxtTeaEx) {
					System.out.println("in 'updateHomeRoomTeaAlt', exception nxtTeaEx is:  " + nxtTeaEx);
					System.out.println("unable to get selected teacher from selectedTeasV at ndex:  " + teaCntrI);
					System.out.println("student with sidno:  " + sidnoS + ", will not be assigned a new homeroom teacher");
					
					// we had a problem figuring out who to use as the
					// loaded teacher, so skip this student
					stuCntrI--;
					
					if(stuCntrI < 0) {
						stuCntrI = 0;	
					}
					hTeaS = "";
				}
						
							
				// The update and count steps match the sequential loader: the same WHERE columns,
				// the same success test of exactly one row, and the same count increment in the
				// processed table.
				if(!hTeaS.equals("")) {		
					// update the homeroom teacher for the student
					updateS = "update stu0001 set stadvisor = '" + sqlText(hTeaS) + "' ";
					updateS = updateS + "where styear = '" + sqlText(saveYrS) + "' ";
					updateS = updateS + "and stdistrict = '" + sqlText(saveDistS) + "' ";
					updateS = updateS + "and stschool = '" + sqlText(saveSchoolS) + "' ";
					updateS = updateS + "and stsidno = '" + sqlText(sidnoS) + "' ";
					updateS = updateS + "and stgrade = '" + sqlText(stuGdS) + "' ";
					
					// execute the update statement
                    try {
	                    // Any return value other than 1 is logged, and that student's teacher
	                    // count is left unchanged.
	                    if(dlink.executeUpdate(updateS, false) != 1) {
					   		// return code was not what was expected
							// problem
					   		System.out.println("unable to update homeroom teacher for student sidno:  " + sidnoS);
					   		System.out.println("updateS was:  " + updateS);
						}else {
							// increment the number of students for the teacher
							// loaded in the processed teachers table
							String tmpTeaS = "";
							String tmpGdS = "";
							int teandexI = 0;
							boolean teaNotFoundBool = true;
							Vector tmpRowV = new Vector(1, 1);
							String stuCntS = "";
							int newStuCntI = 0;
									
							do {
								tmpTeaS = "";
								tmpGdS = "";
				  
							  	// get the current teacher from the table
								try {
									tmpGdS = (String)teaProcTable.getValueAt(teandexI, 0);
									tmpTeaS = (String)teaProcTable.getValueAt(teandexI, 1);
								}catch(Exception getTeaEx2) {
									System.out.println("exception getTeaEx2 is:  " + getTeaEx2);
									System.out.println("unable to get teacher for stu count update at row:  " + teandexI);
										
								}
									
								if(tmpTeaS == null) {
									tmpTeaS = "";
								}
								tmpTeaS = tmpTeaS.trim();
									
								if(tmpGdS == null) {
									tmpGdS = "";
								}
								tmpGdS = tmpGdS.trim();
									
								if(!tmpTeaS.equals("")) {
									if(tmpTeaS.equals(hTeaS)) {
										// got a hit - update the number of students
										stuCntS = (String)teaProcTable.getValueAt(teandexI, 2);
											
										if(stuCntS == null) {
											stuCntS = "0";	
										}
										
										newStuCntI = Functions.atoi(stuCntS) + 1;
										
										stuCntS = "";
										stuCntS = stuCntS + newStuCntI;
										
										stuCntS = stuCntS.trim();
											
										tmpRowV = new Vector(1, 1);
											
										tmpRowV.addElement(tmpGdS);	
										tmpRowV.addElement(tmpTeaS);	
										tmpRowV.addElement(stuCntS);
										
										teaProcTable.setValueAt(tmpRowV, teandexI, 0);
										teaProcTable.revalidate();
										teaProcTable.repaint();
											
										teaNotFoundBool = false;
									}	
								}
									
								teandexI++;
									
								if(teandexI >= teaProcTable.getRowCount()) {
									teaNotFoundBool = false;	
								}
							}while(teaNotFoundBool);
						}
					}catch(Exception updateEx) {
					   	System.out.println("in 'updateHomeRoomTeaAlt', exception updateEx is:  " + updateEx);
					   	System.out.println("no homeroom teacher will be updated for student with sidno:  " + sidnoS);	
					    System.out.println("updateS was:  " + updateS);
					}	 
				}
			}while(stusRS.next());
		}catch(Exception stuProcessEx) {
			// Unlike the sequential loader, this handler does not return. The progress frame below
			// is still closed after a failure.
			System.out.println("in 'updateHomeRoomTeaAlt', exception stuProcessEx is:  " + stuProcessEx);
			System.out.println("all students may not have been assigned a homeroom teacher");
			
			myDialog = new showDialog(thisPane,
		   		"Unable to get homeroom teachers using alternating scheme.\n" +
	   			"All students may not have been assigned a\n" +
	   			"homeroom teacher",
	   			 true);
			
		}
		
		// close the progress bar
		try {
			// The progress frame is closed on both the normal path and the failure path of the
			// loop above.
			pBar.setVisible(false);
			pBar.dispose();
		}catch(Exception closeBarEx) {
			System.out.println("in 'updateHomeRoomTeaAlt', Exception closeBarEx is:  " + closeBarEx);
			System.out.println("Unable to programatically close the progress bar");
		}		
		}catch(Exception upHTeaEx) {
			// Catches anything the inner handlers let through and reports it in one dialog.
			System.out.println("in 'updateHomeRoomTeaAlt', exception upHTeaEx is:  " + upHTeaEx);
			System.out.println("some or all students my not have been assigned a homeroom teacher");
			
			myDialog = new showDialog(thisPane,
		   		"Unable to update the students with\n" +
	   			"teacher using an alternating scheme.",
	   			 true);
			return;	
	}
	}
	
	/**
	 * <p>zeroOutProcTable - zero out the total students for processed</p>
	 * <p>              teachers table</p>
	 */
	void zeroOutProcTable() {
		// get which teachers are currently in the table
		Vector newV = new Vector(1, 1);
		
		// Rebuilds the processed table with every count set to "0" and with grade and teacher
		// kept. The counts shown after a run are therefore only the students loaded in that run.
		try {
			
			String gdS = "";
			String teaS = "";
			
			// A blank placeholder row comes through as an empty grade and teacher with a count of
			// "0". The loaders skip it because its teacher is blank.
			for (int ndexI = 0; ndexI < teaProcTable.getRowCount(); ndexI++) {
				gdS = (String)teaProcTable.getValueAt(ndexI, 0);
								
				if(gdS == null) {
					gdS = "";	
				}
				gdS = gdS.trim();
							
				teaS = (String)teaProcTable.getValueAt(ndexI, 1);
								
				if(teaS == null) {
					teaS = "";	
				}
				teaS = teaS.trim();
									
				Vector colsV = new Vector(1, 1);
				
				colsV.addElement(gdS);	
				colsV.addElement(teaS);
				colsV.addElement("0");
						
				newV.addElement(colsV);				
			}
			
			// With no rows the table is left as it is, since createTeaProcTable is not called.
			if(newV.size() > 0) {
		 		//  populate the table 
				createTeaProcTable(newV);
			}
		}catch(Exception getSelTeaAllEx) {
			System.out.println("in 'zeroOutProcTable', exception getSelTeaAllEx is:  " + getSelTeaAllEx);
			System.out.println("unable to determine which teachers were selected in the list");
		}
	}
	
	/**
	 * <p>updateHomeRoomTea - update homeroom teachers with the teacher in the</p>
	 * <p>                  student's schedule for the selected class and grading period</p>
	 */
	void updateHomeRoomTea() {
		try {
			
		// If stop cleared myThread before this method began, nothing is loaded.
		if (myThread == null) {
			return;	
		}
		
		// go to the first student within the selection range
		try {
			// Moves the cursor back from the position past the last row left by createStuRS's
			// count.
			stusRS.first();
		}catch(Exception upFirstRSEx) {
			System.out.println("in 'updateHomeRoomTea', exception upFirstRSEx is:  " + upFirstRSEx);
			System.out.println("unable to go to the first record in student result set" +
			                 "students my not have been assigned a homeroom teacher");
		
			myDialog = new showDialog(thisPane,
		   		"Unable to update the students with\n" +
	   			 "teacher from student's schedule.",
	   			 true);
			return;
		}
		
		try {
			String sidnoS = "";
			String stuGdS = "";
			String hTeaS = "";
			String schedClsPdS = "";
			String schedGpS = "";
			String schedQueryS = "";
			ResultSet schedRS = null;
     	
			int stuCntrI = 0;
			int numStusUpdatedI = 0;
           
			// show the progress bar
			if(pBar != null) {
				pBar.setVisible(false);
				pBar.dispose();				
			}
      	
			// The progress bar's maximum is the student count, with one step per student, whether
			// or not a teacher is found.
			pBar = new progress(thisFrame, "Loading  " + String.valueOf(stuCountI) + "  students", stuCountI, "0");
		
			pBar.setVisible(true);
			pBar.repaint();
			
		   	pBar.addWindowListener(new WindowAdapter()
		    {
		       	public void windowClosing(WindowEvent e)
		       	{
		       		stop();
		       	}

		    });
		   	
		   	// numStusUpdatedI counts only updates that touched exactly one row. It is shown next
		   	// to stuCountI in the final message.
		   	numStusUpdatedI = 0;
		   	
			// For each student, looks up a schedule teacher and copies it to stadvisor. A student
			// with no matching schedule row, or with a blank teacher, is passed over and not
			// counted.
			do {						
				// get the student's sid, grade
				sidnoS = stusRS.getString("stsidno");
						    
				if(sidnoS == null) {
					sidnoS = "";	
				}
				sidnoS = sidnoS.trim();
				
				stuGdS = stusRS.getString("stgrade");
						    
				if(stuGdS == null) {
					stuGdS = "";	
				}
				stuGdS = stuGdS.trim();
										
				// increment student counter for the progress bar
				stuCntrI++;
				
				// update the progress bar
				try {
					pBar.bar.setValue(stuCntrI);					
					pBar.label.setText("Current Record:  " + String.valueOf(stuCntrI));
					pBar.repaint();
				}catch(Exception pbarEx) {
					System.out.println("Exception pbarEx is:  " + pbarEx);
					System.out.println("Unable to continually update the progress bar");
				}
					
			   	
				// get the student's schedule in the selected
				// class and grading period
				schedQueryS = "select sctea from schedprd where ";
				// Matches the schedule by district, school, year and student, then by the chosen
				// grading period (the number Functions.atoi gives) and by the saved class period.
				schedQueryS = schedQueryS + "scdistrict = '" + sqlText(saveDistS) + "' ";
				schedQueryS = schedQueryS + "and scschool = '" + sqlText(saveSchoolS) + "' ";
				schedQueryS = schedQueryS + "and scyear = '" + sqlText(saveYrS) + "' ";
				schedQueryS = schedQueryS + "and scsidno = '" + sqlText(sidnoS) + "' ";
				
				// grading period as an integer
				schedQueryS = schedQueryS + "and scgrdprd = '" + 
				              Functions.atoi(saveGpS) + "' ";
				
				// class
				schedQueryS = schedQueryS + "and scclsprd = '" + sqlText(saveClassS)  + "' ";
			
				// Only one row is read. If a student has several rows for the same class and
				// grading period, the database decides which teacher is used.
				schedQueryS = schedQueryS + "limit 1";
								
				// Cleared for each student so that a failed query cannot reuse the previous
				// student's result.
				schedRS = null;
				
				try {
                    // execute the query
					schedRS = dlink.executeQuery(schedQueryS, false);
					
					// go to the first record in the result
                    try {
                    	// A null result or an empty one (first() false) leaves the student
                    	// unchanged. Exceptions at this stage are swallowed by the empty catch
                    	// below.
                    	if(schedRS != null) {
                        	if(schedRS.first()) {
	                        	// get the teacher from the student's schedule to 
								// use as the student's homeroom teacher
								
								// get the teacher for the student
					         	try {
	    	                       	// A failed read of sctea counts as a blank teacher, so the
	    	                       	// update for that student is skipped.
	    	                       	hTeaS = schedRS.getString("sctea");
	        	                 
	            	               	if(hTeaS == null) {
	                	          		hTeaS = "";
	                    	       	}
	                        		hTeaS = hTeaS.trim();
                        		}catch(Exception getteaEx) {
	                         		hTeaS = "";
    	                      	}
								
								// The update statement has the same WHERE shape as the Method 2
								// loaders. The value written is the schedule's teacher.
								if(!hTeaS.equals("")) {
									
									
									// update the student's advisor
									String updateS = "update stu0001 set stadvisor = '" + sqlText(hTeaS) + "' ";
									updateS = updateS + "where styear = '" + sqlText(saveYrS) + "' ";
									updateS = updateS + "and stdistrict = '" + sqlText(saveDistS) + "' ";
									updateS = updateS + "and stschool = '" + sqlText(saveSchoolS) + "' ";
									updateS = updateS + "and stsidno = '" + sqlText(sidnoS) + "' ";
									updateS = updateS + "and stgrade = '" + sqlText(stuGdS) + "' ";
									
	                    			// execute the update statement
									try {
                    					// Only a return of exactly one row counts towards
                    					// numStusUpdatedI.
                    					if(dlink.executeUpdate(updateS, false) != 1) {
								   			// return code was not what was expected
											// problem
								   			System.out.println("unable to update homeroom teacher for student sidno:  " + sidnoS);
								   			System.out.println("updateS was:  " + updateS);
									   	}else {
											// count the updated student
												numStusUpdatedI++;
										}
									}catch(Exception updateEx) {
										System.out.println("in 'updateHomeRoomTea', exception updateEx is:  " + updateEx);
								   		System.out.println("no homeroom teacher will be updated for student with sidno:  " +
					                   sidnoS);	
							    		System.out.println("updateS was:  " + updateS);
									}
								}
							}
						}	
					}catch(Exception schedFirstEx) {
						
					}
				}catch(Exception rsEx) {
		            System.out.println("rsEx is: " + rsEx + " - in 'updateHomeRoomTea'");
			        System.out.println("schedQueryS is: " + schedQueryS);    
               		System.out.println("no homeroom teacher will be loaded for student sidno:  " + sidnoS);
		       	}
			}while(stusRS.next());
			
			// print out what was loaded and for which criteria
			String msg = "Number of students updated\n";
			// The summary repeats the criteria and shows the found and updated counts side by
			// side. The gap between them is students with no usable schedule teacher or a failed
			// update.
			msg = msg + "with homeroom teachers for:\n\n";
			msg = msg + "Year =        " + saveYrS + "\n";
			msg = msg + "District =    " + saveDistS + "\n";
			msg = msg + "School =      " + saveSchoolS + "\n";					
			msg = msg + "Grade range:  " + saveGdFromS + " to " + saveGdToS + "\n\n";
			msg = msg + "With teacher in student's schedule for:\n";
			msg = msg + "Class Period:  " + saveClassS + "\n";
			msg = msg + "Grading Period: " + Functions.atoi(saveGpS) + "\n\n";
			msg = msg + "Number of students found to update:  " + stuCountI + "\n";
			msg = msg + "Number of students UPDATED:          " + numStusUpdatedI + "\n";
			
			// Shown from the worker thread, the message dialog blocks that thread until the user
			// closes it. Only then is the progress frame below closed.
			JOptionPane.showMessageDialog(thisPane, msg);
				   			
		} catch (Exception stuProcessEx) {
			System.out.println("in '" + "updateHomeRoomTea" + 
			                   "', exception stuProcessEx is:  " + stuProcessEx);
			System.out.println(
					"all students may not have been assigned a homeroom teacher");

			// After a failure the dialog is shown and the code falls through, so the progress
			// frame is still closed below.
			myDialog = new showDialog(thisPane,
					"Unable to get homeroom teachers from student schedules.\n"
							+ "All students may not have been assigned a\n"

							+ "homeroom teacher",

					true);

		}

		// close the progress bar
		try {
			// Runs after both the normal path and the failure path above.
			pBar.setVisible(false);
			pBar.dispose();
		} catch (Exception closeBarEx) {
			System.out.println("in 'updateHomeRoomTea', Exception closeBarEx is:  "
							+ closeBarEx);
			System.out
					.println("Unable to programatically close the progress bar");
		}
		} catch (Exception upHTeaEx) {
			// Catches anything the inner handlers let through and reports it in one dialog.
			System.out.println("in 'updateHomeRoomTea', exception upHTeaEx is:  "
							+ upHTeaEx);
			System.out
					.println("some or all students my not have been assigned a homeroom teacher");

			myDialog = new showDialog(thisPane,
					"Unable to update the students with\n"
							+ "teacher from student's schedule.",

					true);

		}
	}
	
	/**
	 * <p>createStuRS - create the student result set in grade and name order</p>
	 * @param gdFromS
	 * @param gdToS
	 */
	ResultSet createStuRS(String gdFromS, String gdToS) {
		// create the student result set to use to test
		// for student's homeroom teacher
		ResultSet returnRS = null;
		    			
		// Selects the students of the saved year, district and school whose grade lies between the
		// two bounds, in grade and name order. It returns the result set and sets stuCountI as a
		// side effect. Every null return leaves stuCountI as the caller set it. The callers reset
		// it to 0 first, so they see no students.
		try {
        			
            // student result set
		   	// get the 'as of' date
			userAsOfDateS = asofsetupT.getText();
				
			// Reads the as-of date text from the setup field at the moment the user clicks OK, not
			// when the date was picked.
			if(userAsOfDateS == null) {
				userAsOfDateS = "";	
			}
				
			userAsOfDateS = userAsOfDateS.trim();
				
       		// form the query String to use for selecting records
        	String queryS = "select recnum, stsidno, stgrade from stu0001 ";
        	// sqlText doubles any single quote inside a value, so a quote cannot end the SQL
        	// literal early.
        	queryS = queryS + "where stdistrict = '" + sqlText(saveDistS) + "' ";
            queryS = queryS + "and stschool = '" + sqlText(saveSchoolS) + "' ";
            queryS = queryS + "and styear = '" + sqlText(saveYrS) + "' ";
            
            // only students not left before the 'as of' date
            if(!userAsOfDateS.equals("")) {
            	// Students whose stldate is empty or after the as-of date stay in the selection.
            	// The comparison uses the MM/dd/yyyy text as typed. An empty field drops this
            	// filter altogether.
            	queryS = queryS + "AND (stldate is null or stldate > '" + userAsOfDateS.replace("'", "''") + "') ";
            }
            
  		    // fix grade from and to
            try {
            	// The bounds can come straight from combo text. A null becomes empty, and any
            	// description after the first space is cut off, so "12 Twelfth" becomes "12".
            	if(gdFromS == null) {
            		gdFromS = "";	
            	}
            	gdFromS = gdFromS.trim();
            	
            	// trim the from grade
            	int spaceLocI = -1;
            	
            	spaceLocI = gdFromS.indexOf(" ", 0);
    			
            	if(spaceLocI > -1) {
            		gdFromS = gdFromS.substring(0, spaceLocI);	
            	}
            	
            }catch(Exception stufrgdEx) {
            	System.out.println("in 'createStuRS', Exception stufrgdEx is:  " + stufrgdEx);
            	System.out.println("Unable to get extract just the FROM grade from gdFromS:  " + gdFromS);
            }
            
            try {   		 
            	if(gdToS == null) {
            		gdToS = "";	
            	}
            	gdToS = gdToS.trim();
            	
            	// trim the to grade
            	int spaceLocI = -1;
            	
            	spaceLocI = gdToS.indexOf(" ", 0);
    			
            	if(spaceLocI > -1) {
            		gdToS = gdToS.substring(0, spaceLocI);	
            	}
            	
            }catch(Exception stutogdEx) {
            	System.out.println("in 'createStuRS', Exception stutogdEx is:  " + stutogdEx);
            	System.out.println("Unable to get extract just the TO grade from gdToS:  " + gdToS);
            }
            
            // to_number with the mask '00' turns stgrade into a number, so grades compare by
            // value, not as text. For example, with bounds -1 and 12, a grade "09" lies inside the
            // range.
            queryS = queryS + "and (to_number(stgrade,'00') >= '" + sqlText(gdFromS) + "' ";
            queryS = queryS + "AND to_number(stgrade,'00') <= '" + sqlText(gdToS) + "' ) ";
            // The order fixes which students fall into which teacher's block in the sequential
            // scheme: all of one grade in last-name, first-name order.
            queryS = queryS + "order by stgrade, stlname, stfname";
                                    	
       		try {
       			// The full query text is printed to standard output before it is executed.
       			System.out.println("student selection for homeroom program queryS is:  " + queryS);
       			
       			// Query failures show a dialog and return null here, before any counting.
       			returnRS = dlink.executeQuery(queryS, false);
           	 } catch(Exception rsEx) {
           	   System.out.println("rsEx is: " + rsEx + " - in 'createStuRS'");
           	   System.out.println("queryS is: " + queryS);
           	            
				myDialog = new showDialog(thisPane,
		   		"Unable to get student records.\n" +
			   	 "Problem with the query.\n" +
			   	 "Contact your system administrator !!!",
			   	 true);
				       	            
			   	return null;
			}
       		   
       		try {
        	   // A null result is reported to the user as "no students found".
        	   if(returnRS == null) {
        		   
        		   // no students returned
        		   String msg = "No student records were found for:\n\n";
				   msg = msg + "Year =        " + saveYrS + "\n";
				   msg = msg + "District =    " + saveDistS + "\n";
				   msg = msg + "School =      " + saveSchoolS + "\n";					
				   msg = msg + "Grade range:  " + gdFromS + " to " + gdToS + "\n";
				   
				   myDialog = new showDialog(thisPane,
				   		msg,
				   		true);
		         	            
				   return null;
        	   }
       		}catch(Exception stuNullEx) {
        		   System.out.println("in 'createStuRS', exception stuNullEx is:  " + stuNullEx);
    			   System.out.println("the student result set created is null, no records were selected, or there is a problem with the system");
            	   return null;
       		}
        			     
			// there should be some students, go to the first one
        	try {
        		// first() also serves as the empty check. When there is no first row, a dialog
        		// names the criteria and the method returns null.
        		if(!returnRS.first()) {
        		   // no students found, report this to the user
        		   // and return to form
				   
        		   // no students returned
        		   String msg = "No student records were found for:\n\n";
        		   msg = msg + "Year =        " + saveYrS + "\n";
        		   msg = msg + "District =    " + saveDistS + "\n";
        		   msg = msg + "School =      " + saveSchoolS + "\n";					
        		   msg = msg + "Grade range:  " + gdFromS + " to " + gdToS + "\n";
						   
        		   myDialog = new showDialog(thisPane,
				   		msg,
				   		true);
		         	            
        		   return null;
        		}
        	}catch(Exception stuFirstEx) {
        		System.out.println("in 'createStuRS', exception stuFirstEx is:  " + stuFirstEx);
        		System.out.println("unable to go to the first record in the student result set created");
        		
        		return null;
        	}
        			            	
        	// get the number of selected students by counting them
        	stuCountI = 0;
             
        	// Counts the rows by stepping through all of them. For example, 3 rows give stuCountI
        	// 3 and leave the cursor after the last row. This is why every loader calls first()
        	// again before reading.
        	do {
        		stuCountI++;
        	}while(returnRS.next());
             	            
        	return returnRS;
         }catch(Exception createStuRSEx) {
        	 	System.out.println("in 'createStuRS', exception createStuRSEx is:  " + createStuRSEx);
        	 	System.out.println("unable to select any students to load homeroom teachers for");
         
        	 	// On an unexpected failure the result set is returned as far as it got. stuCountI
        	 	// may then hold a partial count.
        	 	return returnRS;
         }
	}
	
	/**
	 * <p>clearResoTable - clear the teachers table</p>
	 * <p>               by putting a blank row into the table</p>
	 */
	void clearResoTable() {
		try {			
			// remove the scroll pane from the panel
			if(teaScrollPane != null) {
				// The old scroll pane is removed first, so that createResoTable can add a new one
				// in its place.
				teaResoPanel.remove(teaScrollPane);	
			}
			
			// create a dummy vector
			Vector dummyV = new Vector(1, 1);
			
			// Builds one placeholder row: a Boolean false in column 0, since that column holds
			// ticks, and a single space in each other column.
			for(int ii = 0; ii < resoHeadersV.size(); ii++) {
				if(ii != 0) {
					dummyV.addElement(" ");	
				}else {
					dummyV.addElement(new Boolean(false));	
				}
			}
			
			Vector resoBlankTableV = new Vector(1, 1);
			
			resoBlankTableV.addElement(dummyV);
			
			// The table is rebuilt around the single blank row, so the panel still shows headers
			// while there is no data.
			createResoTable(resoBlankTableV);
		
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}catch(Exception clearScnEx) {
			System.out.println("in 'clearResoTable', Exception clearScnEx is:  " + clearScnEx);	
		}
	}
	
	/**
	 * <p>createResoTable - create the teacher selection table</p>
	 * <p>                using the passed data</p>
	 * @param tablesInfoV vector holding info to use to fill the table
	 */
	void createResoTable(Vector tablesInfoV) {
		try {
			try {
				// A fresh model, sorter, table and scroll pane are built on every call. This
				// method replaces the table rather than updating it.
				teaResoPanel.remove(teaScrollPane);
			}catch(Exception scrollRmEx) {
				
			}

			// The old teaTable is replaced just below. References to it held elsewhere, such as in
			// listeners, keep pointing at the old one.
			teaTable.removeAll();
			teaResoPanel.revalidate();
			teaResoPanel.repaint();
			
		    // resoModel receives the row vectors with the header vector and their sizes. The
		    // TableSorter wraps it so that header clicks can reorder the rows.
		    resoM = new resoModel(tablesInfoV, resoHeadersV, tablesInfoV.size(), resoHeadersV.size());
			
			resoSorter = new TableSorter(resoM);
			
			// teaTable reads through the sorter. The row and column indices used in the mouse
			// listener are view positions.
			teaTable = new JTable(resoSorter);
			
			// set the table so columns cannot be reordered
			teaTable.getTableHeader().setReorderingAllowed(false);
						      
			teaTable.getTableHeader().setReorderingAllowed(false);
			
			resoSorter.addMouseListenerToHeaderInTable(teaTable);
		  		
			teaTable.getColumnModel();
			teaTable.getSelectionModel();
			teaTable.getSelectionModel();
			
			// A click toggles the row's selection and appends that teacher with count "0" to the
			// processed table. Clicking the same row again toggles it back and removes the teacher
			// from the processed table.
			teaTable.addMouseListener(new MouseAdapter() {
		        // Each press flips the tick of the selected row and adjusts the processed teachers
		        // table to match. A tick adds the teacher with a count of "0", and an untick
		        // removes every row for that teacher. The processed table is what the Method 2
		        // loaders read.
		        public void mousePressed(MouseEvent e) {
		        	try {
		        		Vector newValsV = new Vector(1,1);
		        		// Only the row index is used to read values. The column index is passed
		        		// through to setValueAt.
		        		int selectedRowI = teaTable.getSelectedRow();
			    		int colClickedI = teaTable.getSelectedColumn();
			    			
						// A press that leaves no row selected changes nothing.
						if(selectedRowI > -1) {
							// Column 0 is read as text and is expected to be "true" or "false".
							// Any other text counts as ticked, so a press on it unticks.
							Object tmpObj = teaTable.getValueAt(selectedRowI, 0);
							String tmpS = tmpObj.toString();
				    			    				
			    			if(tmpS == null) {
								tmpS = "";	 
			    			}
			    			
			    			String gdS = (String)teaTable.getValueAt(selectedRowI, 1);
							
							if(gdS == null) {
								gdS = "";	
							}
							gdS = gdS.trim();							

			    			String teaS = (String)teaTable.getValueAt(selectedRowI, 2);
							
							if(teaS == null) {
								teaS = "";	
							}
							teaS = teaS.trim();					
							
							// The new row holds the flipped tick with the same grade and teacher,
							// and is passed to setValueAt at the clicked column. How resoModel
							// applies a whole row lies in that class.
							newValsV = new Vector(1,1);
			    							
			    			// toggle the selection column
			    			if(tmpS.trim().equals("false")) {
			    				newValsV.addElement(new Boolean(true));   				
			    			}else {
			    				newValsV.addElement(new Boolean(false));    				
			    			}
			    			
			    			
							newValsV.addElement(gdS);
							
							newValsV.addElement(teaS);
									    			
			    			teaTable.setValueAt(newValsV, selectedRowI, colClickedI);
			    			teaTable.revalidate();
			    			teaTable.repaint();
							
							// add to processed teachers 
							Vector tV = new Vector(1, 1);
							
							// The row was ticked before this press. The processed table is rebuilt
							// from every non-blank row whose teacher differs from this one, so
							// every row for the teacher goes. If none are left, the blank
							// placeholder is restored.
							if(!tmpS.trim().equals("false")) {
								// unchecked - take the teacher out of the processed teachers
								for(int nxI = 0; nxI < teaProcTable.getModel().getRowCount(); nxI++) {
									String pTeaS = teaProcTable.getModel().getValueAt(nxI, 1).toString().trim();
									
									if(!pTeaS.equals("") && !pTeaS.equals(teaS)) {
										Vector rowV = new Vector(1, 1);
										
										for(int ncI = 0; ncI < teaProcTable.getModel().getColumnCount(); ncI++) {
											rowV.addElement(teaProcTable.getModel().getValueAt(nxI, ncI).toString().trim());
										}
										
										tV.addElement(rowV);
									}
								}
								
								if(tV.size() > 0) {
									createTeaProcTable(tV);
								}else {
									clearTeaProcTable();
								}
								// Returns so that the add steps below do not run for an untick.
								return;
							}
							
		        			try {
		        				// An empty processed table gets the teacher as its only row.
		        				if(teaProcTable.getModel().getRowCount() < 1) {
		        					// add the gd, teacher to processed vector
		        					newValsV = new Vector(1, 1);
		        					
		        					newValsV.addElement(gdS);
		        					newValsV.addElement(teaS);
		        					newValsV.addElement("0");
		        					
		        					tV.addElement(newValsV);
		        					
		        					createTeaProcTable(tV);
		        				}else {
		        					boolean firstrowBool = false;
		        					
		        					// A single row that is blank in all three columns is the
		        					// placeholder from clearTeaProcTable. It is replaced, not
		        					// kept, when the first teacher is added.
		        					if(teaProcTable.getModel().getRowCount() < 2) {
		        						String tmp0S = "";
		        						String tmp1S = "";
		        						String tmp2S = "";
		        						
		        						tmp0S = teaProcTable.getModel().getValueAt(0, 0).toString();
		        						tmp1S = teaProcTable.getModel().getValueAt(0, 1).toString();
		        						tmp2S = teaProcTable.getModel().getValueAt(0, 2).toString();
		        						
		        						if(tmp0S == null) {
		        							tmp0S = "";	
		        						}
		        						tmp0S = tmp0S.trim();
		        						
		        						if(tmp1S == null) {
		        							tmp1S = "";	
		        						}
		        						tmp1S = tmp1S.trim();
		        						
		        						if(tmp2S == null) {
		        							tmp2S = "";	
		        						}
		        						tmp2S = tmp2S.trim();
		        						
		        						if(tmp0S.equals("") && tmp1S.equals("") && tmp2S.equals("")) {
		        							firstrowBool = true;	
		        						}
		        					}
		        					
		        					// With real rows already present, every row is copied as
		        					// trimmed text and the new teacher is added at the end. The
		        					// order of the rows is the order the sequential loader uses
		        					// when it assigns blocks.
		        					if(!firstrowBool) {
			        					// fill in the table again
			        					for(int nxI = 0; nxI < teaProcTable.getModel().getRowCount(); nxI++) {
			        						newValsV = new Vector(1, 1);
			        						
			        						for(int ncI = 0; ncI < teaProcTable.getModel().getColumnCount(); ncI++) {
			        							String cvalS = "";
			        							
			        							cvalS = teaProcTable.getModel().getValueAt(nxI, ncI).toString();
			        							
			        							if(cvalS == null) {
			        								cvalS = "";
			        							}
			        							cvalS = cvalS.trim();	
			        							
			        							newValsV.addElement(cvalS);
			        						}
			        						
			        						tV.addElement(newValsV);
			        					}
			        					
			        					// This test guards the copy. tV is empty only if the table
			        					// had no rows, and that case was handled further up.
			        					if(tV != null && tV.size() > 0) {
			        						
			        						// add latest named teacher to table
				        					newValsV = new Vector(1, 1);
				        					
				        					newValsV.addElement(gdS);
				        					newValsV.addElement(teaS);
				        					newValsV.addElement("0");
				        					
				        					tV.addElement(newValsV);
				        					
				        					createTeaProcTable(tV);
				        					
			        					}else {
			        						// no rows - clear table
					        				clearTeaProcTable();
			        					}
		        					}else {
			        					// add latest named teacher to table
	        							newValsV = new Vector(1, 1);
	        						
									
	        							// Replaces the placeholder with the newly ticked teacher
	        							// as the only row.
	        							newValsV.addElement(gdS);
	        							newValsV.addElement(teaS);
	        							newValsV.addElement("0");
        							
	        							tV.addElement(newValsV);
									
	        							createTeaProcTable(tV);        						
	        						}
		        				}
		        			}catch(Exception insproctbl) {
		        				System.out.println("exception insproctbl is:  " + insproctbl);	
		        				
		        			}
							
		        			// clear the temp vector and let it
		        			// be garbage collected
		        			tV = null;
		        		}	
		        	}catch(Exception valChEx) {
		        		System.out.println("in 'valueChanged' for teaTable, Exception valChEx is:  " + valChEx);
		        		System.out.println("unable to toggle the tea sel column");
		        	}
		        	   
		        } 
			});   
			
			
			// push the table onto the panel
			teaTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	        // Both scroll bars appear only when needed. The 300 by 220 preferred size sets the
	        // table's visible area within the FlowLayout panel.
	        teaScrollPane = new JScrollPane(teaTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			teaScrollPane.setPreferredSize(new Dimension(300, 220));
			
			// set the table so columns cannot be reordered
			teaTable.getTableHeader().setReorderingAllowed(false);
					    
			// set the column widths
			setResoColumnSizes();
			
			// Adding the scroll pane and then revalidating makes the panel lay out and paint the
			// new table.
			teaResoPanel.add(teaScrollPane);
			    
			teaResoPanel.revalidate();
			teaResoPanel.repaint();
		
		}catch(Exception allEx) {
			System.out.println("in 'createConflictTable', exception allEx is: " + allEx);
		    myDialog = new showDialog(this.getContentPane(),
		   		"Unable to create the conflicts table\n" +
			   	 "in 'createConflictTable' of 'scConflictsTest'");
		}
	}
	
	/**
	 * setResoColumnSizes
	 */
	void setResoColumnSizes() {
		// Sets fixed widths for the three teacher-list columns. Auto-resize is off, so these
		// widths hold even when the viewport is wider or narrower.
		try {
			TableColumn column = null;
			
			Component comp = null;
			
			int headerWidth = 0;
			int cellWidth = 0;
			
			int numCols = teaTable.getModel().getColumnCount();
			
			teaTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
			
			for (int ii = 0; ii < numCols; ii++) {
				column = teaTable.getColumnModel().getColumn(ii);
				
				if(column == null) {
					return;	
				}
				
				new DefaultTableCellRenderer();
				
				// Uses model indices, so the widths follow the right columns even after the sorter
				// reorders rows. Tick column: 30 pixels, at most 100.
				if (column.getModelIndex() == 0) {
					column.setMinWidth(0);
					column.setMaxWidth(100);
					column.setPreferredWidth(30);
					column.setWidth(30);
				}else if (column.getModelIndex() == 1) {
					// The grade column is given width 0 and a maximum of 0, which hides it while
					// its values stay readable through getValueAt.
					column.setMinWidth(0);
					column.setMaxWidth(0);
					column.setPreferredWidth(0);
					column.setWidth(0);
				}else if (column.getModelIndex() == 2) {
					column.setMinWidth(0);
					column.setMaxWidth(400);
					column.setPreferredWidth(230);
					column.setWidth(230);
				}else {
					column.setMinWidth(0);
					column.setMaxWidth(400);
					column.setPreferredWidth(0);
					column.setWidth(0);
				}
			}
		}catch(Exception e) {
			System.out.println("in 'setResoColumnSizes' for teaTable, Exception e is: " + e);
		}
	}
	
	/**
	 * <p>clearTeaProcTable - clear the processed teachers and grades</p>
	 * <p>               by putting a blank row into the table</p>
	 */
	void clearTeaProcTable() {
		try {			
			// remove the scroll pane from the panel
			if(teaProcScrollPane != null) {
				// Removing the old scroll pane before the rebuild stops two tables from appearing
				// side by side.
				teaProcPanel.remove(teaProcScrollPane);	
			}
			
			// create a dummy vector
			Vector dummyV = new Vector(1, 1);
			
			for(int ii = 0; ii < procHeadersV.size(); ii++) {
				// Each cell of the placeholder is a single space. The loaders and the mouse
				// listener trim it to an empty string and treat it as no teacher.
				dummyV.addElement(" ");
			}
			
			Vector procBlankTableV = new Vector(1, 1);
			
			procBlankTableV.addElement(dummyV);
			
			// Rebuilds the table around the placeholder row, so the headers stay visible while it
			// is empty.
			createTeaProcTable(procBlankTableV);
		
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}catch(Exception clearScnEx) {
			System.out.println("in 'clearTeaProcTable', Exception clearScnEx is:  " + clearScnEx);	
		}
	}
	
	/**
	 * <p>createTeaProcTable - create the table showing the loaded teachers</p>
	 * <p>               by grade and teacher</p>
	 * @param tablesInfoV
	 */
	void createTeaProcTable(Vector tablesInfoV) {
		try {
			try {
				// A fresh model, sorter, table and scroll pane replace the old ones. The loaders
				// and the teaTable listener read teaProcTable each time, so they always see the
				// current table.
				teaProcPanel.remove(teaProcScrollPane);
			}catch(Exception scrollRmEx) {
				
			}

			teaProcTable.removeAll();
			teaProcPanel.revalidate();
			teaProcPanel.repaint();
			
		    // teaProcModel receives the row vectors with the GD, TEACHER and NO headers. Each row
		    // is expected to be grade, teacher, count.
		    tpm = new teaProcModel(tablesInfoV, procHeadersV, tablesInfoV.size(), procHeadersV.size());
			
			procSorter = new TableSorter(tpm);
			
			// teaProcTable is replaced here, and the loaders pick up the new table the next time
			// they read it.
			teaProcTable = new JTable(procSorter);
			
			// set the table so columns cannot be reordered
			teaProcTable.getTableHeader().setReorderingAllowed(false);
						      
			procSorter.addMouseListenerToHeaderInTable(teaProcTable);
		  		
			teaProcTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	        teaProcScrollPane = new JScrollPane(teaProcTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			teaProcScrollPane.setPreferredSize(new Dimension(300, 220));
			
			// set the table so columns cannot be reordered
			teaProcTable.getTableHeader().setReorderingAllowed(false);
					    
			// set the column widths
			setTeaProcColumnSizes();
			
			teaProcPanel.add(teaProcScrollPane);
			    
			teaProcPanel.revalidate();
			teaProcPanel.repaint();
		
		}catch(Exception allEx) {
			System.out.println("in 'createTeaProcTable', exception allEx is: " + allEx);
		    myDialog = new showDialog(this.getContentPane(),
		   		"Unable to create the results table\n" +
			   	 "in 'createTeaProcTable' of 'stLoadAdvisor'");
		}
	}
	
	/**
	 * setTeaProcColumnSizes
	 */
	void setTeaProcColumnSizes() {
		// Gives the processed table its widths: grade hidden, teacher 230 pixels, count 25 pixels.
		// Auto-resize is off, so these values stay fixed.
		try {
			TableColumn column = null;
			
			Component comp = null;
			
			int headerWidth = 0;
			int cellWidth = 0;
			
			int numCols = teaProcTable.getModel().getColumnCount();
			
			teaProcTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
			
			for (int ii = 0; ii < numCols; ii++) {
				column = teaProcTable.getColumnModel().getColumn(ii);
				
				if(column == null) {
					return;	
				}
				
				new DefaultTableCellRenderer();
				
				// The grade column gets width and maximum 0, so it is hidden while its values stay
				// readable.
				if (column.getModelIndex() == 0) {
					column.setMinWidth(0);
					column.setMaxWidth(0);
					column.setPreferredWidth(0);
					column.setWidth(0);
				}else if (column.getModelIndex() == 1) {
					// The teacher column has a preferred width of 230, capped at 400.
					column.setMinWidth(0);
					column.setMaxWidth(400);
					column.setPreferredWidth(230);
					column.setWidth(230);
				}else if (column.getModelIndex() == 2) {
					// The student count column is narrow, 25 by default, since it holds short
					// counts.
					column.setMinWidth(0);
					column.setMaxWidth(100);
					column.setPreferredWidth(25);
					column.setWidth(25);
				}else {
					column.setMinWidth(0);
					column.setMaxWidth(400);
					column.setPreferredWidth(0);
					column.setWidth(0);
				}
			}
		}catch(Exception e) {
			System.out.println("in 'setTeaProcColumnSizes' for teaProcTable, Exception e is: " + e);
		}
	}
	
	/**
	 * <p>createResourceRS - resultset of teachers from the resource table</p>
	 */
	ResultSet createResourceRS() {
		// Returns the distinct teachers in the resource table for the saved district, year and
		// school, ordered by name. It returns null when there are none or when the query fails.
		ResultSet myResoRS = null;
		 
		try {
             // form the query String to use for selecting records
            String queryS = "select distinct reteacher ";
        	queryS = queryS + "from resource where ";
            // The three filters use the saved district, year and school, so this must run after
            // those fields have been updated by the combo listeners.
            queryS = queryS + "redistrict = '" + sqlText(saveDistS) + "' ";
            queryS = queryS + "and reyear = '" + sqlText(saveYrS) + "' ";
            queryS = queryS + "and reschool = '" + sqlText(saveSchoolS) + "' ";
            queryS = queryS + " order by reteacher";
                                    	
       		try {
            	// A query failure shows a dialog and returns null. createResoVector then yields an
            	// empty vector.
            	myResoRS = dlink.executeQuery(queryS, false);
           	} catch(Exception rsEx) {
            	System.out.println("rsEx is: " + rsEx + " - in 'createResourceRS'");
            	System.out.println("queryS is: " + queryS);
            	            
				myDialog = new showDialog(thisPane,
    	   		"Unable to get resource records.\n" +
	   			"Problem with the query.\n" +
	   			"Contact your system administrator !!!",
	   			true);
    			           
     	   		return null;
            	} 
       		 
       		try {        	 
        	   // The result set comes back already on its first row. createResoVector still calls
        	   // first() again before reading.
        	   if(myResoRS.first()) {
				   return myResoRS;
			   }
        		   
			   // no resource records returned
			   String msg = "No resource records were found for:\n\n";
			   // The no-records message names the year, district and school so the user can see
			   // which filters gave no teachers.
			   msg = msg + "Year =        " + saveYrS + "\n";
			   msg = msg + "District =    " + saveDistS + "\n";
			   msg = msg + "School =      " + saveSchoolS + "\n";					
						   
			   myDialog = new showDialog(thisPane,
						   		msg,
						   		true);
     	   
			   return null;
        	}catch(Exception processRSEx) {
        	   myDialog = new showDialog(thisPane,
    	   		"Unable to find student's record selected\n" +
	   			"to test the student's grade.",
	   			true);
    
        	   return null;
        	}
		}catch(Exception resoRSEx) {
			System.out.println("in 'createResourceRS', exception resoRSEx is:  " + resoRSEx);

			myDialog = new showDialog(thisPane,
		   		"Unable to retrieve the master schedule records!",
	   			true);
	   			
			
			return myResoRS;
		}
	}
	
	/**
	 * <p>createResoVector - create vector from resource table</p>
	 * @param myResoRecsRS
	 * @return vector of resources for use in the 
	 * resource selection display area
	 */
	Vector createResoVector(ResultSet myResoRecsRS) {
		
		// Turns each teacher into a row of tick, grade, teacher, with the tick false. A null
		// result set gives an empty vector.
		Vector returnV = new Vector(1, 1);
		
		try {
			if(myResoRecsRS != null) {
				// get the teachers into a vector that will
				// hold the table data
				String teaS = "";
				// gradeS is never given another value, so every row's GD cell is empty text.
				String gradeS = "";
				Vector colsV = null;
				ResultSet coursesRS = null;
				
				
				// go to the first resource record
				try {
					// Makes sure the reading starts at the first row, whatever position the caller
					// left the cursor in.
					myResoRecsRS.first();					
				}catch(Exception resoConvertFirstEx) {
					System.out.println("in 'createResoVector', exception resoConvertFirstEx is:  " 
					                 + resoConvertFirstEx);						
					
					return returnV;
				}								
									
				// The do-while reads before it tests, so it needs a current row. createResourceRS
				// returns a non-null result set only after first() has succeeded.
				do {
					// get the teacher
					teaS = myResoRecsRS.getString("reteacher");
					
					if(teaS == null) {
						teaS = "";	
					}
					teaS = teaS.trim();	
				
					// add the row into the 
					// display vector, colsV
					colsV = new Vector(1, 1);
					
					// not selected
					colsV.addElement(new Boolean(false));	
					
					// grade
					colsV.addElement(gradeS);
					
					// teacher
					colsV.addElement(teaS);					
					// add columns to return vector
					returnV.addElement(colsV);		
				}while(myResoRecsRS.next());
			}
			
			// Returns the rows in resource query order. The TableSorter can reorder them for
			// display later.
			return returnV;
		}catch(Exception convertRSEx) {
			System.out.println("in 'createResoVector', exception convertRSEx is:  " + convertRSEx);
			
			myDialog = new showDialog(thisPane,
			   		"Unable to convert the resource records,\n" +
				   	 "the table will NOT be populated!",
				   	 true);
				   	
			return returnV;
		}
	}
	
	/**
	 * <p>progress - progress bar display class</p>
	 */
	class progress extends Frame {
		/**
		 * bar and label are public so the loaders can set the progress value and the "Current
		 * Record" text on each step.
		 */
		public JProgressBar bar;
		public Label label;
		Frame parentFr;
	
		/**
		 * An AWT frame with a label above a progress bar whose range is 0 to size. It is centred
		 * over parent and shown from the constructor, so callers do not need to call setVisible.
		 */
		public progress(Frame parent, String head, int size, String begining) {
			// The head text becomes the frame title, for example "Loading  23  students".
			super(head);
				
			parentFr = parent;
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
			label.setFont(new Font("Helvetica", Font.BOLD, 18)); 
			bar = new JProgressBar();
			bar.setMinimum(0);
			// The maximum is the student count. Each loader sets the value to the number of
			// students processed so far.
			bar.setMaximum(size);
			bar.setValue(0);
			bar.setOrientation(JProgressBar.HORIZONTAL);
			gb_lay.setConstraints(label, gb_con);
			add(label);
			// gridy 1 puts the bar in the row under the label. Both share gridx 0 and stretch
			// across horizontally.
			gb_con.gridy = 1;
			gb_lay.setConstraints(bar, gb_con);
			add(bar);
	
			pack();
			// Adds 70 pixels of width and 20 of height to the packed size, so the title and label
			// have room.
			setSize(getPreferredSize().width + 70, getPreferredSize().height + 20);
			// Centres the frame on the parent. For example, a parent at x 0 with width 1280 and a
			// frame 300 wide gives x = 0 + 640 - 150 = 490.
			int x = parent.getLocation().x + parent.getSize().width/2 - getSize().width/2;
		    	int y = parent.getLocation().y + parent.getSize().height/2 - getSize().height/2;
			setLocation(x,y);
			setVisible(true);
		}
	}
	
	
	/**
	 * Returns two year codes of four digits each: the current school year and the next one. They
	 * are built from the first two digits of schoolYear. For example, first digits 98 give "9899"
	 * and then "9900", since 99 + 1 wraps to 00.
	 */
	Vector getYears() {
		Vector yrsV = new Vector(1,1);

		String stuyear;
	
		String stunyear = "";

		boolean useNextYrBool = false;
				
		// get the first 2 numbers of the current school year
		int lastyr = Integer.parseInt(schoolYear.substring(0,2));
		
		// Values under 12 get 100 added, and the loop takes the 100 off again at once. The first
		// item is therefore the same either way.
		if (lastyr < 12) {
			lastyr = lastyr + 100;
		}

		// wrap the year back below 100 when it is over 99
		for(int yearI = 0; yearI < 2; yearI++) {
			// Keeps the two-digit part between 0 and 99 when a year passes 99.
			if (lastyr >= 100) {
				lastyr = lastyr - 100;	
			} 
		
			// Single-digit years get a leading zero, so 5 becomes "05".
			stuyear = Integer.toString(lastyr);
			int yearLen = stuyear.length();

			//if string. length is less than 2, add a leading zero	
			for (int padI = yearLen; padI < 2; padI++)
				stuyear = "0" + stuyear;
		
			// initialize next year
			int nextyr = lastyr + 1;
		    // The next year wraps in the same way, so 99 is followed by 00.
		    if (nextyr >= 100) {
		    	nextyr = nextyr - 100;
		    }
		    stunyear = Integer.toString(nextyr);
		    yearLen = stunyear.length();

		    //if string. length is less than 2, add a leading zero
		    for (int padI = yearLen; padI < 2; padI++) {
		    	stunyear = "0" + stunyear;	
		    }
		    
		    // make next year string
		    stuyear = stuyear + stunyear;
		
			if(stuyear == null) {
				stuyear = "";	
			}
		
			// check in string
			stuyear = stuyear.trim();
		    
			// add year to returning vector
			yrsV.addElement(stuyear);
			
			// saveYrS is set here only when it is still empty and the previous item matched
			// schoolYear. jbInit sets saveYrS before calling this method.
			if(useNextYrBool && saveYrS.equals("")) {
				saveYrS = stuyear;
			}
			
			// Marks the item that matches schoolYear, so the following item can become the default
			// year.
			if(stuyear.equals(schoolYear)) {
				useNextYrBool = true;
			}else {
				useNextYrBool = false;	
			}			
						    
		    // Moves on to the next school year for the second item.
		    lastyr++;
		}
		
		return yrsV;				
	}
	
	/**
	 * Returns the district list for distCombo. For district "900" it holds every district in
	 * sponsor, otherwise only the user's own district.
	 */
	Vector getDists() {
		Vector distV = new Vector(1,1);
		
		String mDistS = "";
		
		// The district comes from master.getSA(). The value "900" unlocks the list of every
		// district.
		if(master.getSA().getDistrict().equals("900")) {
			try {
				
				String nextSchNumS = "";
				String nextSchNameS = "";
	
				// The result is distinct but carries no ORDER BY, so the combo shows districts in
				// the order the database returns them.
				String queryS = "select distinct spdistrict from sponsor";
											
				ResultSet resSysfileRS = null;
	 
	  			try {
					resSysfileRS = dlink.executeQuery(queryS, false);
    			}catch(Exception rsEx) {
		   			myDialog = new showDialog(thisPane,
				   		"Unable to get districts from file sponsor.\n" +
					   	 "Problem with the query.\n" +
					   	 "Contact your system administrator !!!");
					   	 
					System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
					System.out.println("queryS is: " + queryS); 
					 
					return distV;
	  			}
 
			   	try {
					// The first call to first() only moves the cursor. The second one supplies the
					// empty check for the loop.
					resSysfileRS.first();
					
					if(resSysfileRS.first()) {
					
						do {
							// get the current campus, AKA district
							mDistS = resSysfileRS.getString("spdistrict");
		
							if(mDistS == null) {
								mDistS = "";	
							}
							mDistS = mDistS.trim();
						
							// add to the districts vector
							distV.addElement(mDistS);
						}while(resSysfileRS.next());
			   		}
		  
					return distV;
				}catch(Exception processRSEx) {
		   			// exception getting the districts
		   			myDialog = new showDialog(thisPane,
					   		"Unable to get districts for selection.\n" +
					   		"Contact your system administrator !!!");
						   			
					System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'"); 
		
					return distV;
				}	
			}catch(Exception e) {
				myDialog = new showDialog(thisPane,
			   		"Unable to get district numbers.\n" +
				   	 "Contact your system administrator !!!");
				   		
				System.out.println("Exception e is: " + e + " in - getDists");
				
				return distV;
			}		
		}
		
		// For other districts the list has just the user's own district, so distCombo has a single
		// entry.
		distV.addElement(master.getSA().getDistrict());
		
		return distV;
	}
	
	  /**
	   * Keeps the grade-from box at or below the grade-to box. When from is higher, the box the
	   * user did not change is moved to the same index as the one they did change. This relies on
	   * both boxes holding the same list.
	   */
	  void verifyGrades(PAMSComboBox gdComboCB, PAMSComboBox gdFromCB, PAMSComboBox gdToCB) {
	       
		  try {
	              String selFromGradeS = (String)gdFromCB.getSelectedItem();
	              
	              if(selFromGradeS == null) {
	            	  selFromGradeS = "";	  
	              }
	              selFromGradeS = selFromGradeS.trim();
	              
	              // An empty selection is set to the first item and checked again through
	              // recursion. The method then returns, leaving focus on that box.
	              if(selFromGradeS.equals("")) {
	            	  try {
	            		  gdFromCB.setSelectedIndex(0);
	            		  
	            		  // The recursive call repeats the check with the reset selection. This
	            		  // returns as soon as both boxes hold values.
	            		  verifyGrades(gdComboCB, gdFromCB, gdToCB);
	            	  }catch(Exception setNdexEx) {            		  
	            		  
	            	  }
	            	  gdFromCB.requestFocus();
	            	  
	            	  return;
	              }
	              
	              // trim
	              selFromGradeS = selFromGradeS.substring(0,2);
	              
	              String selToGradeS = (String)gdToCB.getSelectedItem();
	              
	              if(selToGradeS == null) {
	            	  selToGradeS = "";	  
	              }
	              selToGradeS = selToGradeS.trim();
	              
	              if(selToGradeS.equals("")) {
	            	  try {
	            		  gdToCB.setSelectedIndex(0);
	            		  
	            		  verifyGrades(gdComboCB, gdFromCB, gdToCB);
	            	  }catch(Exception setNdexEx) {            		  
	            		  
	            	  }
	            	  gdToCB.requestFocus();
	            	  
	            	  return;
	              }
	              
	              // trim
	              selToGradeS = selToGradeS.substring(0,2);
	              
	              // Only the first two characters of each selection are compared, for example "-1"
	              // or "09". An item shorter than two characters makes substring throw, and the
	              // catch logs it.
	              int fgdI = Functions.atoi(selFromGradeS);
	              int tgdI = Functions.atoi(selToGradeS);
	              
	              // A from-grade of 10 and a to-grade of 08 count as out of order. Equal grades
	              // are allowed.
	              if(fgdI > tgdI) {
	            	  // Identity comparison tells which box the user changed. That box's index is
	            	  // copied to the other one, which fires that box's listener.
	            	  if(gdComboCB == gdFromCB) {
	            		  gdToCB.setSelectedIndex(gdFromCB.getSelectedIndex());  
	            	  }else {
	            		  gdFromCB.setSelectedIndex(gdToCB.getSelectedIndex());
	            	  }
	              }
	              
	          }catch(Exception grdEx) {
	        	  	System.out.println("Exception grdEx is:  " + grdEx);
	        	  	System.out.println("Unable to validate the grades from and to combo boxes");
	          }
	  }
	
	/**
	 * Returns "number - name" items for schoolCombo from sponsor. It filters by the user's
	 * district, or by no district for "900", and by the current year when one is known.
	 */
	Vector getSchools() {
		Vector schoolsV = new Vector(1,1);
		
		try {
			String nextSchNumS = "";
			String nextSchNameS = "";

			// Builds the district-filtered query first. For district "900" it is replaced entirely
			// below.
			String queryS = "select spyear, spschool, spname from sponsor where " +
		                    "spdistrict = '" + sqlText(master.getSA().getDistrict()) + "' ";
		                    
		    // An empty schoolYear drops the year filter, which lists schools from every year.
		    if(!schoolYear.equals("")) {
		    	queryS = queryS + "and spyear = '" + sqlText(schoolYear) + "' ";	
		    }
		                    
			// For "900" the query covers all districts, with the year filter still applied when
			// schoolYear is set.
			if(master.getSA().getDistrict().equals("900")) {
				queryS = "select spyear, spschool, spname from sponsor ";
				
				if(!schoolYear.equals("")) {
					queryS = queryS + "where spyear = '" + sqlText(schoolYear) + "' ";		
				}
			}
			
			// Sorted by school number, and then by name.
			queryS = queryS + "order by spschool, spname";
										
			ResultSet resSponsorRdbRS = null;
 
		  	try {
				resSponsorRdbRS = dlink.executeQuery(queryS, false);
    		}catch(Exception rsEx) {
		   myDialog = new showDialog(thisPane,
				   		"Unable to get school from sponsor file.\n" +
					   	 "Problem with the query.\n" +
					   	 "Contact your system administrator !!!");
					   	 
				System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
				System.out.println("queryS is: " + queryS); 
					 
				return schoolsV;
		  	}
 
		   	try {
				// The first call moves the cursor, and the second supplies the empty check for the
				// loop.
				resSponsorRdbRS.first();
					
				if(resSponsorRdbRS.first()) {
					
					do {
						// get the current school number and name						
						nextSchNumS = resSponsorRdbRS.getString("spschool");
		
						if(nextSchNumS == null) {
							nextSchNumS = "";	
						}
						nextSchNumS = nextSchNumS.trim();
						
						nextSchNameS = resSponsorRdbRS.getString("spname");
		
						if(nextSchNameS == null) {
							nextSchNameS = "";	
						}
						nextSchNameS = nextSchNameS.trim();
						
						// Rows without a number or without a name are left out, so every item has
						// the "number - name" form the default-school loop expects.
						if(!nextSchNumS.equals("") && !nextSchNameS.equals("")) {
							// add to the schools vector
							schoolsV.addElement(nextSchNumS + " - " + nextSchNameS);	
						}
					}while(resSponsorRdbRS.next());
			   	}
			}catch(Exception processRSEx) {
		   		// exception getting the schools
		   		myDialog = new showDialog(thisPane,
					   		"Unable to get schools for selection.\n" +
				   	 		"Contact your system administrator !!!");
						   			
				System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'"); 

				return schoolsV;
			}
		}catch(Exception e) {
			myDialog = new showDialog(thisPane,
			   		"Unable to get school numbers.\n" +
				   	 "Contact your system administrator !!!");
				   		
			System.out.println("Exception e is: " + e + " in - getSchools");

			return schoolsV;
		}		
				
		return schoolsV;
	}
	
	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal. For example,
	 * it's becomes it''s.
	 */
	private static String sqlText(String valueS) {
		// A null input returns null. When that is concatenated into a query, Java writes the text
		// null between the quotes.
		if(valueS == null) {
			return null;
		}
		return valueS.replace("'", "''");
	}
	
	/**
	 * Creates the DataLink that every query and update in this class goes through.
	 */
	private void getConnection() {
		try {
			// On failure an error dialog is shown and dlink stays null. Every later query then
			// throws, and each caller's own handler reports it.
			dlink = new DataLink(master);	
		}catch(Exception e) {
			System.out.println("Exception e in 'getConnection' is:  " + e);
			JOptionPane.showMessageDialog(this, "Error connecting to database" , "Error", 
		    						JOptionPane.ERROR_MESSAGE);
		}
	}
	
/*
	TERMS System
*/
void TermsB_actionPerformed() {
    
	// The wait cursor covers the construction of miscDoTerms. On failure the catch puts the normal
	// cursor back.
	try {
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		   
		// Terms are shown by a separate miscDoTerms object, not by showTerms in this class.
		new miscDoTerms();
		
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}catch(Exception termsEx) {
    	System.out.println("Error 7: in 'cmdTerms_actionPerformed', Exception termsEx is:  " + termsEx);
    	System.out.println("Unable to run program 'miscDoTerms'");
    	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
}

/**
 * Hides termsD when it exists and gives focus back to this frame.
 */
void termsOKB_actionPerformed(ActionEvent e) {
	if (termsD != null) {
		termsD.setVisible(false);
		requestFocus();
    }

}

/**
 * Builds a non-modal "Terms of Use" dialog holding the text of a file named "terms", with an OK
 * button. It returns the dialog without showing it, so the caller must make it visible. It returns
 * null if the file is absent or cannot be read.
 */
public JDialog showTerms() {
	JDialog jd = null;
	
	try {
		FileReader fr =null;
		
		BufferedReader br=null;
		
		SimpleAttributeSet style = new SimpleAttributeSet();
		 
		// fm is a static field that starts as null, so the dialog has no owner frame unless fm is
		// set elsewhere.
		jd = new JDialog(fm, "Terms of Use", false);	
		
		Container jp = jd.getContentPane();
		
		jp.setLayout(new BorderLayout(5,5));
		
		JTextPane jtp = new JTextPane();
		
		Document doc = jtp.getDocument();
		
		jp.add(jtp);
		
		jtp.setEditable(false);
		
		jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));
		 
		// read the terms from the local 'terms' file
		try {
			// The file name is relative, so it is looked up in the process's current working
			// directory.
			fr = new FileReader("terms");
		}catch(FileNotFoundException e) {
			JOptionPane opt = new JOptionPane("Terms of Use File NOT Found!", 
			                               JOptionPane.ERROR_MESSAGE);
										   
			JDialog msg = opt.createDialog(this.getContentPane(), "Error");
			msg.show();		
		
			return null;
		}
		
		// The text is added line by line at the document's end, each line with a newline, in
		// 12-point black.
		br = new BufferedReader(fr);
		
		String line;
		
		StyleConstants.setFontSize(style, 12);
		
		StyleConstants.setForeground(style, Color.black);
		 
		try {
		    // A BadLocationException stops the reading quietly with the text read so far. An
		    // IOException shows an error and returns null.
		    while ((line = br.readLine()) != null) {
		       // add line
		       
		  	   doc.insertString(doc.getLength(), line + "\n", style);
		    }
		}catch (BadLocationException be) {
        	// ignore
        }catch (IOException e) {
			JOptionPane opt = new JOptionPane("Error reading Terms of Use File!",
			                               JOptionPane.ERROR_MESSAGE);
										   
			JDialog msg = opt.createDialog(this.getContentPane(), "Error");
			msg.show();		
			
			return null;
		}
		  
		// Both scroll bars are always shown. The scroll pane is added to the content centre and
		// takes the place of the bare text pane added earlier.
		JScrollPane jsp = new JScrollPane(jtp, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
		                         ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
			
		jp.add(jsp, BorderLayout.CENTER );
		
		JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER,0,0));
		
		miscButton termsOKB = new miscButton("OK");
		
		termsOKB.setBorder(new BevelBorder(BevelBorder.RAISED));
		
		bp.add(termsOKB);
		
		termsOKB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {				
				termsOKB_actionPerformed(e);
			}
		});
		
		jp.add(bp, BorderLayout.SOUTH );
		jd.setLocation(70,70);
		
		// The dialog is positioned and sized here, at 640 by 480, but not made visible.
		jd.setSize(640,480);
	}catch(Exception termdEx) {
		myDialog = new showDialog(thisPane,
	   		"Unable to show the terms dialog",
	   		true);

		System.out.println("in 'showTerms', Exception termdEx is:  " + termdEx);
		System.out.println("Unable to show the terms dialog");
	}
	
    // Returns the built dialog, or null when the catch above ran before jd was assigned.
    return jd;
}

/**
 * Selects the first item whose leading token equals setValueS. If nothing matches, the first item
 * is selected. For example, "12" selects the item "12 Twelfth" if one exists.
 */
void setComboValue(PAMSComboBox myCombo, String setValueS) {
   try {
      int nxtNdexI = -1;
      String tmpValS = "";

      // boolean variable to tell if found
      boolean matchFoundBool = false;

      // The loop ends on a match or when the index reaches the item count. In the no-match case it
      // leaves nxtNdexI equal to that count.
      do {
         nxtNdexI++;

         if(nxtNdexI < myCombo.getItemCount()) {
            tmpValS = (String)myCombo.getItemAt(nxtNdexI);

            if(tmpValS == null) {
               tmpValS = "";
            }
            tmpValS = tmpValS.trim();

            int spaceLocI = -1;

            spaceLocI = tmpValS.indexOf(" ", 0);

            if(spaceLocI > -1) {
               tmpValS = tmpValS.substring(0, spaceLocI);
            }

            if(tmpValS.equals(setValueS)) {
               matchFoundBool = true;
            }
         }else {
            // Running past the last item counts as finished, so the loop ends even when nothing
            // matched.
            matchFoundBool = true;
         }
      }while(matchFoundBool == false);

      if(nxtNdexI < 0) {
         nxtNdexI = 0;
      }

      // An index past the end means no match, and it falls back to the first item.
      if(nxtNdexI > myCombo.getItemCount() - 1) {
         nxtNdexI = 0;
      }

      myCombo.setSelectedIndex(nxtNdexI);
   } catch(Exception setComboEx) {
      // If selecting throws, for example because the box is empty, the first item is tried once
      // more and any second failure is only logged.
      try {
         myCombo.setSelectedIndex(0);
      }catch(Exception vendsetEx) {
         System.out.println("unable to correctly set the combo in the setup's combo box");
      }
   }
}

	// Global member variables


	JDialog termsD = null;
	/**
	 * A shared, static owner for the terms dialog. It is null unless it is set outside this class.
	 */
	static JFrame fm = null;

	// sequential loading is the default
	boolean seqB = true;
	/**
	 * altB always holds the opposite of seqB, through the check-box listeners. It decides which
	 * scheme the Method 2 prompt names.
	 */
	boolean altB = false;
	
	/**
	 * True from construction until near the end of jbInit. While it is true, every combo, check
	 * box and Reset listener returns without doing anything.
	 */
	boolean firstSetBool = true;

	// true when the user has a keyperson security entry
	boolean hasKP = false;

	/**
	 * The school returned by secadd for key-person users. It replaces the school from master in
	 * jbInit.
	 */
	String securitySchool;

	/**
	 * Both are filled from secadd. schoolNumberS is later overwritten from master and then from
	 * securitySchool.
	 */
	String schoolNumberS, schoolDistrictS;
	/**
	 * The permission from secadd, or "RW" for users without the key-person flag. The constructor
	 * lets only "RW" continue.
	 */
	String Permit;

	/**
	 * The sorters wrap the two table models and are rebuilt whenever their tables are rebuilt.
	 */
	TableSorter resoSorter;
	TableSorter procSorter;
	/**
	 * The model behind the teacher selection table, replaced on each createResoTable call.
	 */
	resoModel resoM;

	/**
	 * The current school year code from GetCurrYear, trimmed. getYears and getSchools read it.
	 */
	String schoolYear = "";
	/**
	 * The year used in every query and update, first the current year and then whatever the year
	 * combo selects.
	 */
	String saveYrS;
	/**
	 * The district used in every query and update. It comes from master or secadd, then from the
	 * district combo.
	 */
	String saveDistS;
	/**
	 * The school number used in queries and updates. It is trimmed to the part before the first
	 * space wherever it is set from a combo.
	 */
	String saveSchoolS;
	/**
	 * Class period for Method 1. "01" is used until the user picks one in the class combo.
	 */
	String saveClassS = "01";
	/**
	 * Grading period for Method 1. "01" is used until the user picks a semester.
	 */
	String saveGpS = "01";
	/**
	 * Lower grade bound for Method 1. "-1" stands until the grade-from combo is changed by the
	 * user.
	 */
	String saveGdFromS = "-1";
	/**
	 * Upper grade bound for Method 1. It matches the "12" that jbInit selects in the grade-to
	 * combo.
	 */
	String saveGdToS = "12";
	/**
	 * The single grade used by Method 2. It matches the first item of teaGdCombo.
	 */
	String saveTeaGdS = "-1";

	// instantiate the main panel
	JPanel mainPanel = new JPanel(new BorderLayout());

	// instantiate the main top panel
	JPanel mainTopPanel = new JPanel(new BorderLayout());
	                  
	// instantiate the main top northern panel
	JPanel topPanel = new JPanel( new FlowLayout() );      
	
	// instantiate the main by class/grading period panel
	JPanel byPdPanel = new JPanel(new BorderLayout());          
	/**
	 * One row of three cells: the red method label, a caption and a blank.
	 */
	JPanel pdHeadPanel = new JPanel(new GridLayout(1, 3));
	/**
	 * A 4 by 7 grid. The blank labels added in jbInit fill the cells, so that pdOkB lands in its
	 * place in the last row.
	 */
	JPanel pdSetupPanel = new JPanel(new GridLayout(4, 7));              
	
	// instantiate the by teacher panel
	JPanel byTeaPanel1 = new JPanel(new BorderLayout());          
	JPanel teaHeadPanel = new JPanel(new GridLayout(1, 3));
	/**
	 * One row of nine cells for the grade, the two scheme boxes and Reset, with blank spacers.
	 */
	JPanel teaSetupPanel = new JPanel(new GridLayout(1, 9));              
	
	// instantiate the table panels
	JPanel tablePanel1 = new JPanel(new BorderLayout());
	JPanel tablePanel2 = new JPanel(new FlowLayout());
	/**
	 * One row of five cells with teaOkB in the middle.
	 */
	JPanel tablePanel3 = new JPanel(new GridLayout(1, 5));
	
	// instantiate the bottom panel
	JPanel botPanel = new JPanel();

	// instantiate the teacher table panels
	JPanel teaResoPanel = new JPanel();
	JPanel teaProcPanel = new JPanel();
	
	// instantiate the labels 
	JLabel pdMethod1Label = new JLabel("METHOD 1");
	JLabel pdMethod2Label = new JLabel("METHOD 2");
	/**
	 * The caption for Method 2, shown in teaHeadPanel.
	 */
	JLabel pdHeaderLabel = new JLabel("ADVISOR BY TEACHER AND GRADE");
	
	JLabel pdYrLabel = new JLabel();
	JComboBox pdYrCombo;
	
	JLabel pdClassLabel = new JLabel();
	PAMSComboBox pdClassCombo;
	
	JLabel pdGpLabel = new JLabel();
	PAMSComboBox pdGpCombo;
	
	JLabel pdGdFromLabel = new JLabel();
	PAMSComboBox pdGdFromCombo;
	
	JLabel pdGdToLabel = new JLabel();
	PAMSComboBox pdGdToCombo;
	/**
	 * The OK button for Method 1, which selects students by the grade range and runs
	 * updateHomeRoomTea.
	 */
	miscButton pdOkB = new miscButton("OK");
	
	JLabel teaGdLabel = new JLabel();
	
	/**
	 * The as-of date text read from asofsetupT each time createStuRS runs.
	 */
	String userAsOfDateS = "";
	/**
	 * Holds the as-of date in MM/dd/yyyy. A mouse press opens the date picker.
	 */
	JTextField asofsetupT = new JTextField();
	PAMSLabel asOfDateL;

	/**
	 * The grade list for Method 2, built from a fixed vector in jbInit.
	 */
	PAMSComboBox teaGdCombo;
	/**
	 * The two scheme boxes act as a pair, and exactly one is ticked at a time.
	 */
	JCheckBox teaSeqChk = new JCheckBox();
	JCheckBox teaAltChk = new JCheckBox();
	
	/**
	 * Replaced each time the table is rebuilt. The remove calls in the create methods depend on it
	 * holding the pane currently in the panel.
	 */
	JScrollPane teaScrollPane = new JScrollPane();
	JScrollPane teaProcScrollPane = new JScrollPane();
	
	/**
	 * The teacher selection table. It is replaced on each rebuild, and its mouse listener feeds
	 * teaProcTable.
	 */
	JTable teaTable = new JTable();
	/**
	 * The table of teachers chosen for Method 2 and their loaded counts. The loaders read their
	 * teacher list from it and write the counts into it.
	 */
	JTable teaProcTable = new JTable();
	/**
	 * The model of the processed teachers table, replaced on each createTeaProcTable call.
	 */
	teaProcModel tpm;
	
	/**
	 * Labelled "Reset". It reloads the teacher list and empties the processed teachers.
	 */
	PAMSButton clearSelB = new PAMSButton("Reset", "Click to reset selections");
	miscButton teaOkB = new miscButton("OK");
      	
	/**
	 * The caller's Master, which supplies the school, district and key-person flag.
	 */
	Master master;
	/**
	 * The database link used for every query and update. It stays null if getConnection fails.
	 */
	DataLink dlink = null;
	
	/**
	 * The screen size read in jbInit and used to size the frame.
	 */
	int screenHeight, screenWidth;
	
	JLabel distLabel = new JLabel();
	/**
	 * Disabled for key-person users outside school 700, so they keep their security district.
	 */
	JComboBox distCombo;
	
	JLabel schoolLabel = new JLabel();
	/**
	 * Its items have the form "number - name". Only the number is saved, in saveSchoolS.
	 */
	JComboBox schoolCombo;
	
	miscButton termsB = new miscButton("Terms");
	miscButton helpB = new miscButton("Help");
	miscButton quitB = new miscButton("Quit");
	
	/**
	 * The last dialog created. It is kept only as a reference; nothing reads it back.
	 */
	showDialog myDialog;
	
	// resource table headers
	Vector resoHeadersV;
	
	// processed teachers stuff
	Vector procHeadersV;
	
	// This gets the content pane for the frame
	Container thisPane;
	/**
	 * This frame, used as the parent of the progress window.
	 */
	Frame thisFrame;

	// number of selected students to update
	int stuCountI = 0;
	
	// color stuff
	static Color yellowColor = new Color(250, 251, 206);
	/**
	 * The two fixed background colours shared by every panel, combo and button on the screen.
	 */
	static Color greenColor = new Color(102, 160, 153);
	
	// booleans for process
	boolean runpdBool = false;
	/**
	 * Set by the OK buttons just before start. run tests runpdBool first, then these two.
	 */
	boolean runseqBool = false;
	/**
	 * Chooses updateHomeRoomTeaAlt when neither of the other two flags is set.
	 */
	boolean runaltBool = false;
	
	// result sets
	ResultSet resourceRS = null;
    /**
     * The students selected by the last OK click. Its cursor is left past the last row by the
     * count, and each loader rewinds it.
     */
    ResultSet stusRS = null;
	
	// loading thread and its progress bar
	Thread myThread;
	/**
	 * The progress window of the current or most recent load. Each loader disposes any earlier one
	 * before creating its own.
	 */
	progress pBar;

	// show the time
	JLabel dateLabel = new JLabel();
	
	// and date in the panel
	JLabel timeLabel = new JLabel();
	/**
	 * Holds the date and time labels. jbInit sets it up but never adds it to the visible layout.
	 */
	JPanel datePanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
}
