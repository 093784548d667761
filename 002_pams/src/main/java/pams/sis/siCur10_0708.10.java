package pams.sis;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sched.scStateCourseProgRecords;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableCellRenderer;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.atnd.atMisc;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.ui.UIButton;

public class siCur10_0708  extends JFrame 
							implements Runnable, Observer, ActionListener, MouseListener {

	private boolean debug;
	
	// Course records keyed by type flag + school + local course name + grade level
	HashMap coursesHM;
	
	miscPreferences mp;
	PCLDataLink dl;
	private Master master;
	private static String savePath = "";
	private String setUpSchools;
	private JTable table;
	private Color yellowColor;
	private Color lightGreenColor;
	private Color greenColor;
	private String district; 
	private String year;
	private String asOfDate;
	private Cursor dCURSOR;
	private Cursor wCURSOR;
	private miscDoTerms showTerms;
	private setupDialog setupDLG;
	private String schoolNumber;
	private String districtNumber;
	private BufferedWriter outPutFile;
	private JFileChooser chooser;
	private countedDaysOfWeek daysOfWeek;
	private manualReader mr;
	
	// State course codes mapped to their course category
	private HashMap stateCodes_hmp;
	
	private siListModel model;
	private boolean someRecsSelected;
	private String noStuCourseCodes;
	
/*****************************
 * WINDOW METHODS
 *****************************/
	protected void processWindowEvent(WindowEvent e) {
		super.processWindowEvent(e);
		if(e.getID() == WindowEvent.WINDOW_CLOSING) {
			setupDLG.dispose();
			dispose();
		} else if(e.getID() == WindowEvent.WINDOW_OPENED) {
			new myProgressBar("continue",this);
		}
	}

/****************************************
 * ACTION METHODS
 ****************************************/

	protected void exitBTN_actionPerformed(ActionEvent e) {
		setupDLG.dispose();
		setVisible(false);
		dispose();
	}

	/**
	 * The dialog is expected to block until closed. If it asks to run again, cached day-of-week
	 * counts are cleared so the next run recomputes them.
	 */
	protected void setupBTN_actionPerformed(ActionEvent e) {
		setupDLG.setVisible(true);
		if(setupDLG.runAgain()) {
			daysOfWeek.clear();
		}
	}
	
	/**
	 * For a type-one (PAR) export at least one row must have Select checked. Otherwise the "write"
	 * progress bar is shown at once and no file is chosen. For REP every row counts.
	 */
	protected void makeFileBTN_actionPerformed(ActionEvent e) {

		someRecsSelected = false;

		//run proceedure to see if some of the PAR records are selected
		if(setupDLG.isTypeOneSelected()) {
			for (int p = 0; p < model.getRowCount(); p++) {
				if(model.getValueAt(p,"Select").toString().trim().equals("true")) {
					someRecsSelected = true;
					break;
				}
			}
		} else {
			someRecsSelected = true;
		}

		if(!someRecsSelected) {
			new myProgressBar("write", this);
			return;
		}

////**Preparing to Write File**////

		//FIRST, GET THE CURRENT DATE AND TIME TO BUILD DEFAULT FILE NAME
		String dateSS = "";
		try {
			Calendar cal = Calendar.getInstance( TimeZone.getDefault() );
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
			sdf.setTimeZone( TimeZone.getDefault() );
			dateSS = sdf.format( cal.getTime() );
			if(dateSS == null) {dateSS = "";}
			dateSS = dateSS.trim();
			// Keeps month and day only: "03/14/2024" -> "0314".
			dateSS = dateSS.substring(0, 2) + dateSS.substring(3, 5);
		} catch(Exception getcdate) {
			getcdate.printStackTrace();
			dateSS = "";
		}
		
		String currtimeSS = "";
		try {
			atMisc am = new atMisc();
			try {
				currtimeSS = am.getTime();
			} catch(Exception getctime) {
				System.out.println("exception getctime is:  "+getctime);
			}
			if(currtimeSS == null) {currtimeSS = "";}
			currtimeSS = currtimeSS.trim();
			currtimeSS = currtimeSS.replace(":", "");
			//kind of testy cleaning up of things if possible
			try {am = null;}catch(Exception closeam) {}
		} catch(Exception getctime) {
			getctime.printStackTrace();
			currtimeSS = "";
		}
		
		// Default name is cur + district + school - MMDD - time without colons - PAR or REP .txt.
		// If the date or time lookup fails, that part is left empty.
		String jfilenameSS = "cur"+districtNumber+schoolNumber+"-"+dateSS+"-"+currtimeSS+"-";
		
		try {
			if(setupDLG.isTypeOneSelected()) {
				jfilenameSS += "PAR";
			} else {
				jfilenameSS += "REP";
			}
		} catch(Exception appjfile) {
			appjfile.printStackTrace();
		}
		
		jfilenameSS += ".txt";
		
		// The first save in this session starts the chooser from the working directory. Later
		// saves reopen the last saved path, which is kept in the static savePath.
		if(savePath.equals("")) {
			chooser.setDialogTitle("Choose where to save CUR10 file...");
			chooser.setCurrentDirectory(new File("defaultFile.exp"));
			chooser.setSelectedFile(new File(jfilenameSS));
		} else {
			chooser.setDialogTitle("This is your last save location...");
			chooser.setCurrentDirectory(new File(savePath));
			chooser.setSelectedFile(new File(jfilenameSS));
		}
		chooser.setDialogTitle("Select File Export Location");
		chooser.setDialogType(JFileChooser.SAVE_DIALOG);
		int result = chooser.showSaveDialog(this);
		if(result == JFileChooser.APPROVE_OPTION) {
			String fileName = "";
			try {
				fileName = chooser.getSelectedFile().getPath();
				if(fileName == null) {fileName = "";}
				fileName = fileName.trim();
				if(!fileName.equals("")) {
					String osystemS = "";
					try {
						osystemS = System.getProperty("os.name");
					} catch(Exception getosys) {
						getosys.printStackTrace();
					}
					if(osystemS == null) {osystemS = "";}
					osystemS = osystemS.trim();
					if(debug) {System.out.println();}
					if(debug) {System.out.println("****** osystemS is:  "+osystemS);}
					try {
						chooser.setCurrentDirectory(new File(fileName));
					} catch(Exception setcdir) {
						setcdir.printStackTrace();
						System.out.println("was trying to set file chooser new directory");
					}
					osystemS = null;
				} 
				
			////* SET UP TO WRITE FILE HERE *////

				//FIRST, GET THE CURRENT DATE AND TIME TO BUILD DEFAULT FILE NAME
				String dateS = "";
				try {
					Calendar cal = Calendar.getInstance( TimeZone.getDefault() );
					SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
					sdf.setTimeZone( TimeZone.getDefault() );
					dateS = sdf.format( cal.getTime() );
					if(dateS == null) {dateS = "";}
					dateS = dateS.trim();
					dateS = dateS.substring(0, 2) + dateS.substring(3, 5);
				} catch(Exception getcdate) {
					getcdate.printStackTrace();
					dateS = "";
				}
				
				String currtimeS = "";
				try {
					atMisc am = new atMisc();
					try {
						currtimeS = am.getTime();
					} catch(Exception getctime) {
						System.out.println("exception getctime is:  "+getctime);
					}
					if(currtimeS == null) {currtimeS = "";}
					currtimeS = currtimeS.trim();
					currtimeS = currtimeS.replace(":", "");
					//kind of testy cleaning up of things if possible
					try {am = null;}catch(Exception closeam) {}
				} catch(Exception getctime) {
					getctime.printStackTrace();
					currtimeS = "";
				}
				
				String jfilenameS = "cur"+districtNumber+schoolNumber+"-"+dateS+"-"+currtimeS+"-";
				
				try {
					if(setupDLG.isTypeOneSelected()) {
						jfilenameS += "PAR";
					} else {
						jfilenameS += "REP";
					}
				} catch(Exception appjfile) {
					appjfile.printStackTrace();
				}
				
				jfilenameS += ".txt";
				
				try {
					chooser.setSelectedFile(new File(fileName));
				} catch(Exception setselfile) {
					setselfile.printStackTrace();
					System.out.println("was trying to set file chooser new filename");
				}
				// FileWriter creates or truncates the file before the isFile check. outPutFile is
				// only replaced when that check passes, so on failure a writer from an earlier
				// export may remain.
				FileWriter myFile = new FileWriter(fileName);
				File outPut = new File(fileName);
				outPut.createNewFile();
				if(!outPut.isFile()) {
					System.out.println("Alert...FILE EXPORT FAILED");
				} else {	
					outPutFile = new BufferedWriter(myFile);
				}
			} catch (IOException ex) {  // If error occurs
				System.out.println("IOException: " + ex);
			} 
			// Runs even after an IOException, so the saved path and preferences are stored
			// whatever the outcome.
			savePath = fileName;
			try {
				mp.setPreference("siCur10_0708", "district", district);
			} catch(Exception getdis) {}
			try {
				mp.setPreference("siCur10_0708", "year", year);
			} catch(Exception getyr) {}
			try {
				mp.setPreference("siCur10_0708", "asof", asOfDate);
			} catch(Exception getas) {}
			try {
				mp.setPreference("siCur10_0708", "path", savePath);
			} catch(Exception getsavepath) {}
			try {
				mp.setPreference("siCur10_0708", "schools", setUpSchools);
			} catch(Exception getschools) {}
			try {
				// Stored as "y"/"n" from the type-one checkbox.
				mp.setPreference("siCur10_0708", "type", (setupDLG.type1_cbx.isSelected() ? "y" : "n"));
			} catch(Exception gettype) {}
			
			// Reached only when the user approved the save dialog. Cancelling exits without
			// writing or saving preferences.
			new myProgressBar("write",this);
		}
	}

	protected void helpBTN_actionPerformed() {
		setCursor(wCURSOR);
		ApplicationHelpScreen hs = new ApplicationHelpScreen("helpsiCur10");
		setCursor(dCURSOR);
	}
	
	protected void termsBTN_actionPerformed() {
		setCursor(wCURSOR);
		showTerms = new miscDoTerms();
		setCursor(dCURSOR);
	}
	
	protected void errorsBTN_actionPerformed(ActionEvent e) {
		new myProgressBar("errors",this);
	}
	
/*****************************
 * RENDERER METHOD
 *****************************/
	private class MultiRenderer extends DefaultTableCellRenderer {

		JCheckBox checkBox = new JCheckBox();

		public Component getTableCellRendererComponent(JTable table,
			Object value, boolean isSelected, boolean hasFocus, int row,
			int column) {

			if (value instanceof Boolean) {

				checkBox.setSelected((Boolean) value);
				checkBox.setHorizontalAlignment(SwingConstants.CENTER);
				// Checkbox cells alternate background by column: even columns yellow, odd columns
				// light green. Non-Boolean cells use the default renderer, with null shown as "".
				if( column%2 == 0) {
					checkBox.setBackground(yellowColor);
				} else {
					checkBox.setBackground(lightGreenColor);
				}
				return checkBox;

			}

			String str = (value == null) ? "" : value.toString();
			return super.getTableCellRendererComponent(table, str, isSelected,
					hasFocus, row, column);

		}

	}

	/**
	 * With padding on, the title is left-padded with spaces to 110 characters. A longer title is
	 * returned unchanged.
	 */
	private String getVersion(boolean addspacesBool) {
		
		String title = "CUR 10 v12.2.16"; 
		
		if(addspacesBool) {
			while(title.length() < 110) {
				//pad with leading spaces
				title = " "+title;
			}
		}

		return title;
	}
	
	/**
	 * Builds a quoted, comma-separated list such as 'ABC123', 'DEF456' from the
	 * "no_students_reqd_course_codes" entries. Entries shorter than six characters are skipped.
	 * Longer ones are cut to six. With no usable entries the list stays "".
	 */
	private void getNoStudentsCourseCodes() {
		Vector courseCodesVTR = new Vector(1,1);
		courseCodesVTR = mr.getVector("no_students_reqd_course_codes");
		int len = courseCodesVTR.size();
		noStuCourseCodes = "";
		
		for(int i=0; i<len; i++) {
			String tmp = courseCodesVTR.get(i).toString();
			//only entries of at least six characters count; their first six are quoted into the list
			if(tmp.length() > 5) {
				if(noStuCourseCodes.equals("")) {
					noStuCourseCodes = "'"+tmp.substring(0, 6)+"'";
				} else {
					noStuCourseCodes += ", '"+tmp.substring(0, 6)+"'";
				}
			}
		}
		if(debug) {System.out.println("<NO_LOAD>"+noStuCourseCodes);} 
	}

	/**
	 * Fills stateCodes_hmp from the state course records, code -> category, both trimmed.
	 * Duplicate codes keep the last category. Returns true only if the map holds at least one
	 * entry, including entries left from an earlier call.
	 */
	boolean getStateCodesAndCategory() {
		try {
			//look up all state codes and course categories used
			scStateCourseProgRecords scp = new scStateCourseProgRecords(Master.getConnection());
			Vector codescatsV = scp.getStateCourseCodeCat("",new PCLDataLink(Master.getConnection()));
			if(codescatsV == null) {
				codescatsV = new Vector(1,1);
			}
			if(codescatsV.size() > 0) {
				for(int cI=0; cI<codescatsV.size(); cI++) {
					Vector tV = (Vector)codescatsV.elementAt(cI);
					String codeS = tV.elementAt(0).toString();
					String catS = tV.elementAt(1).toString();
					if(codeS == null) {codeS = "";}
					codeS = codeS.trim();
					if(catS == null) {catS = "";}
					catS = catS.trim();
					stateCodes_hmp.put(codeS,catS);
				}
			}
			scp = null;
		} catch(Exception getstatecodes) {
			getstatecodes.printStackTrace();
		}
		return (stateCodes_hmp.size() > 0);
	}

	/**
	 * Builds the lookup table for getCourseInfoVec, keyed by flag + school + local course name +
	 * two-digit grade. Rows for the given district and rows with a null or blank district are all
	 * loaded. A later row with the same key replaces an earlier one. On any SQL error the map
	 * built so far is returned, which may be empty.
	 */
	HashMap getCoursesHMap(String indistS) {
		HashMap retHM = new HashMap();
		try {
			String selS = "select cocomm,cocorlocal,cogdfrom,cocorcode,cocorstate,cocredit,"+
						"cosemesters,covoed,coschool,cocorlocalnum "+
						"from courses "+
						"where (codistrict=? or codistrict is null or codistrict='') ";

			PreparedStatement cPS = dl.prepareStatement(selS,false);
			cPS.setString(1,indistS);
			ResultSet cRS = cPS.executeQuery();
			
			if(cRS != null && cRS.first()) {
				Vector tmpV = new Vector(1,1);
				do {
//					#  Housekeeping:
					String cschS = cRS.getString("coschool");
//					#  Course Information:
					String commS = cRS.getString("cocomm");
					String cnameS = cRS.getString("cocorlocal");
					String cgdS = cRS.getString("cogdfrom");
					String stcodeS = cRS.getString("cocorcode");
					String stnameS = cRS.getString("cocorstate");
					String cocreditS = cRS.getString("cocredit");
					String semesS = cRS.getString("cosemesters");
					String voedS = cRS.getString("covoed");
					String clocalnumS = cRS.getString("cocorlocalnum");
					
					if(cschS == null) {cschS = "";}
					cschS = cschS.trim();
					if(commS == null) {commS = "";}
					commS = commS.trim();
					if(cnameS == null) {cnameS = "";}
					cnameS = cnameS.trim();
					if(cgdS == null) {cgdS = "";}
					cgdS = cgdS.trim();
					if(stcodeS == null) {stcodeS = "";}
					stcodeS = stcodeS.trim();
					if(stnameS == null) {stnameS = "";}
					stnameS = stnameS.trim();
					if(cocreditS == null) {cocreditS = "";}
					cocreditS = cocreditS.trim();
					if(semesS == null) {semesS = "";}
					semesS = semesS.trim();
					if(voedS == null) {voedS = "";}
					voedS = voedS.trim();
					if(clocalnumS == null) {clocalnumS = "";}
					clocalnumS = clocalnumS.trim();
					
					tmpV = new Vector(1,1);
					tmpV.addElement(commS);
					tmpV.addElement(stcodeS);
					tmpV.addElement(stnameS);
					tmpV.addElement(cocreditS);
					tmpV.addElement(semesS);
					tmpV.addElement(voedS);
					tmpV.addElement(cgdS);
					tmpV.addElement(clocalnumS);
					
					// Flag is "O" when the cocomm text contains a capital O anywhere, otherwise
					// "A". getCourseInfoVec tries the "A" entries before the "O" entries.
					String aflagS = "A";
					if(commS.contains("O")) {
						aflagS = "O";
					}
					
					// Grades of 9 and above, and blank grades, collapse to "09". A lower grade
					// keeps its own value padded to two digits, e.g. "7" -> "07". A grade that
					// fails to parse also stays "09". This must match the grade rule in
					// getCourseInfoVec or lookups miss.
					String gdlvlS = "09";
					if(!cgdS.equals("")) {
						try {
							int cgdI = Integer.parseInt(cgdS);
							if(cgdI < 9) {
								gdlvlS = cgdS;
							}
						} catch(Exception gint) {
							gint.printStackTrace();
						}
					}
					if(!gdlvlS.equals("")) {
						if(gdlvlS.length() < 2) {
							//format to have leading zero
							gdlvlS = "0"+gdlvlS;
						}
					}
					// Vector order is comm, state code, state name, credit, semesters, voed, grade
					// from, local number. Callers read it by position.
					retHM.put(aflagS+cschS+cnameS+gdlvlS,(Vector)tmpV.clone());
					tmpV = null;
				} while(cRS.next());
				tmpV = null;
			}
		} catch(Exception gethm) {
			gethm.printStackTrace();
		}
		return retHM;
	}
	
	/**
	 * Tries four keys in order and stops at the first non-empty hit: A + school, A + 700, O +
	 * school, O + 700. All four use the same course name and grade. A non-numeric grade throws
	 * before any lookup, so an empty Vector is returned. Never returns null.
	 */
	Vector getCourseInfoVec(String recoursegdS, String reschoolS, String recoursenameS) {
		Vector retV = new Vector(1,1);
		try {
			// Same collapse as getCoursesHMap: e.g. grade "11" -> "09", grade "05" -> "05". A
			// one-digit grade such as "5" is not padded here, so it would miss a key stored as
			// "05".
			String gdtestS = "09";
			int regdI = Integer.parseInt(recoursegdS);
			if(regdI < 9) {
				gdtestS = recoursegdS;
			}
			if(coursesHM.containsKey("A"+reschoolS+recoursenameS+gdtestS)) {
				retV = (Vector)coursesHM.get("A"+reschoolS+recoursenameS+gdtestS);
			} 
			if(retV == null) {
				retV = new Vector(1,1);
			}
			if(retV.isEmpty() && coursesHM.containsKey("A700"+recoursenameS+gdtestS)) {
				//fall back to the course filed under school 700
				retV = (Vector)coursesHM.get("A700"+recoursenameS+gdtestS);
			} 
			if(retV == null) {
				retV = new Vector(1,1);
			}
			if(retV.isEmpty() && coursesHM.containsKey("O"+reschoolS+recoursenameS+gdtestS)) {
				retV = (Vector)coursesHM.get("O"+reschoolS+recoursenameS+gdtestS);
			}
			if(retV == null) {
				retV = new Vector(1,1);
			}
			if(retV.isEmpty() && coursesHM.containsKey("O700"+recoursenameS+gdtestS)) {
				//fall back to the course filed under school 700
				retV = (Vector)coursesHM.get("O700"+recoursenameS+gdtestS);
			} 
		} catch(Exception getcrsvals) {
			//might have to see when this is happening
			System.out.println("<Course> "+recoursenameS+" : "+reschoolS+" : "+recoursegdS);
			getcrsvals.printStackTrace();
		}
		if(retV == null) {
			retV = new Vector(1,1);
		}
		return retV;
	}
/*****************************
 * ABOUT CLASS
 *****************************/	
	private class About extends Observable implements ActionListener, MouseListener {

		private JDialog me;
		private JFrame owner;
		private String[] buttons = {"Help","Terms of Use","Return"};
		private UIButton[] buttons_array = new UIButton[buttons.length];
		public About(JFrame frame) {
			me = new JDialog(frame,"Help Sub-Menu");
			owner = frame;

			JPanel main_pnl = (JPanel)me.getContentPane();
			main_pnl.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
			main_pnl.setLayout(new GridLayout(buttons.length,1,10,10));
			main_pnl.setBackground(greenColor);
			for(int i=0;i < buttons.length;i++) {
				buttons_array[i] = new UIButton(buttons[i]);
				buttons_array[i].setActionCommand(buttons[i]);
				buttons_array[i].setFocusPainted(false);
				buttons_array[i].setBackground(lightGreenColor);
				buttons_array[i].setPreferredSize(new Dimension(115,25));
				buttons_array[i].addActionListener(this);
				buttons_array[i].addMouseListener(this);
				main_pnl.add(buttons_array[i]);
			}
			me.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
			me.setResizable(false);
			me.pack();
			me.setModal(false);
			me.setLocationRelativeTo(owner);
		}

		public void actionPerformed(ActionEvent e) {
			String command = e.getActionCommand();
			if(command.equals("Help")) {
				setChanged();
				notifyObservers("help");
			} else if(command.equals("Terms of Use")) {
				setChanged();
				notifyObservers("terms");
			} else if(command.equals("Return")) {
				me.setVisible(false);
			}
		}


		public void mouseClicked(MouseEvent e) {
		}

		public void mousePressed(MouseEvent e) {
		}

		public void mouseReleased(MouseEvent e) {
		}

		public void mouseEntered(MouseEvent e) {
			if(e.getComponent() instanceof UIButton) {
				e.getComponent().setBackground(yellowColor);
			}
		}

		public void mouseExited(MouseEvent e) {
			if(e.getComponent() instanceof UIButton) {
				e.getComponent().setBackground(lightGreenColor);
			}
		}

		public void setVisible(boolean value) {
			me.setVisible(value);
		}

		/**
		 * After dispose, me is null, so any later setVisible call would throw.
		 */
		public void dispose() {
			me.dispose();
			me = null;
		}
	}

}
