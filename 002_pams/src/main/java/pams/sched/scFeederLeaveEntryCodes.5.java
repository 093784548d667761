package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.PAMSComboBox;
import pams.misc.miscButton;
import pams.misc.showDialog;

public class scFeederLeaveEntryCodes extends JFrame implements WindowListener, KeyListener {
	
	boolean undoerrmsgBool = false;
	JTextField ldateT = new JTextField();
	JComboBox leaveCB = new JComboBox();
	
	String trschS = "";
	Master master;
	showDialog myDialog;
	
	PAMSComboBox ExportYearC = new PAMSComboBox();
	PAMSComboBox ExportToYearC = new PAMSComboBox();
	PAMSComboBox ExportFromSchoolC = new PAMSComboBox();
	
	Color yellowColor = new Color(250, 251, 206);
	public Color panelbg = new Color(102, 153, 153);
	Color lightGreenColor = new Color(204, 255, 204);
	Color lightBlueColor = new Color(204, 255, 255);
	
	String CurrentYear = "";
	String Table = "stu0001";
	
	Container thisPane;
	String schoolDistrictS = "";

	/*  undo grade
	 * FUNCTION:  CLEARS THE LEAVE INFORMATION AT THE SENDING SCHOOL AND DELETES
	 * 			  THE RECORDS WITH A STCHAR6 OF DMERG<YEAR> AT THE RECEIVING SCHOOL,
	 * 			  INCLUDING ONLY RECORDS IN THE SPECIFIED GRADE RANGE.
	 */
	private void UndoGrade() {
	
		String FromSchoolS = "";
		undoerrmsgBool = false;
		
		try {
		  FromSchoolS = ExportFromSchoolC.getSelectedItem().toString();
		}
		catch (Exception getfromschoolerr3) {
			System.out.println("exception 'getfromschoolerr3' is:  " + getfromschoolerr3.toString());
		}
		if (FromSchoolS == null) {FromSchoolS = "";}
		FromSchoolS = FromSchoolS.trim();
		if (FromSchoolS.equals("")) {
			myDialog = new showDialog(thisPane,"You MUST select the origination school in the\n'Sending School:' box before proceeding.\n", true);
			return;
		}
		// Only the last three characters are kept as the school number, e.g. "Central 012" becomes
		// "012"; the other lookups and stchar8 expect that three-character form.
		if (FromSchoolS.length() > 3) {
			try {
				FromSchoolS = FromSchoolS.substring( (FromSchoolS.length() - 3),FromSchoolS.length());
			}
			catch (Exception extscfromerr) {
				System.out.println("exception extscfromerr is:  " + extscfromerr.toString());
			}
		} //end from school number

		// from year
		CurrentYear = ExportYearC.getSelectedItem().toString();
		// this is "to" school number
		selectToSchoolNum(thisPane,"SELECT SCHOOL FOR UNDO BY GRADE",300,125,400,400);
		if (trschS == null) {trschS = "";}
		trschS = trschS.trim();
		String CurrSchool = FromSchoolS;
		String Grade = getGrade(); // from grade
		String GradeTo = getGradeTo(); // from gradeto
		// The undo stops only when both grade bounds are blank; if just one is blank, the delete
		// compares against an empty bound.
		if ((Grade.equals("")) && (GradeTo.equals(""))) {
			return;
		}
		
		String mynewyrS = ExportToYearC.getSelectedItem().toString();
		if (mynewyrS == null) {
			mynewyrS = "";
		}
		mynewyrS = mynewyrS.trim();
		
		// pick up user-selected leave code
		String undocopylcodeS = "";
		try {
			undocopylcodeS = leaveCB.getSelectedItem().toString();
		}
		catch (Exception getlcodeerr2) {
			System.out.println("exception getlcodeerr2 is:  " + getlcodeerr2.toString());
		}
		if (undocopylcodeS == null) {
			undocopylcodeS = "";
		}
		undocopylcodeS = undocopylcodeS.trim();
		
		// keep only the leave code, dropping the text after the first space
		int lcdspclocI = -1;
		try {
			// find first occurrence of " "
			lcdspclocI = undocopylcodeS.indexOf(" ",0);
			if (lcdspclocI > -1) {
				undocopylcodeS = undocopylcodeS.substring(0,lcdspclocI);
			}
		}
		catch (Exception parseuserleavecd2) {
			System.out.println("in method 'undoCopy', exception 'parseuserleavecd2' is:  " + parseuserleavecd2.toString());
		}
		if (undocopylcodeS == null) {
			undocopylcodeS = "";
		}
		undocopylcodeS = undocopylcodeS.trim();
		
		// pick up undo grade leave date
		String undoldateS = "";
		try {
			undoldateS = ldateT.getText();
		}
		catch (Exception getldateundoerr) {
			System.out.println("UNDO BY GRADE: exception 'getldateundoerr' is:  " + getldateundoerr.toString());
		}
		if (undoldateS == null) {undoldateS = "";}
		undoldateS = undoldateS.trim();
		if (undoldateS.equals("")) {
			myDialog = new showDialog(thisPane,"You MUST select the original leavedate in the\n'Leave Date:' box before proceeding.\n", true);
			return;
		}
		
		// clear out old leave date and leave code info before deleting
		
		String Merge = "DMERG" + CurrentYear;
		
		// The clear step runs before the delete because it finds students by their merged rows at
		// the receiving school; once those rows are deleted, nothing is left to match and the
		// sending school's leave fields could no longer be reset.
		clearoutoldlinfo(Merge, 
						 (CurrSchool + trschS + undocopylcodeS), 
						 CurrentYear,
						 undocopylcodeS, 
						 Grade, 
						 GradeTo, 
						 CurrSchool, 
						 mynewyrS,
						 trschS, 
						 undoldateS);
		
		boolean successBool = false; // see if successful
		// undoerrmsgBool is set by clearoutoldlinfo when no matching students were found or reset;
		// in that case nothing is deleted, so both schools are left unchanged.
		if (!undoerrmsgBool) // continue, no error in clearing old leave info from old school master file
		{
		   Connection tnewschconn = getASchoolConnection(trschS,false);
		   if (tnewschconn != null) {
			   String Delete = "DELETE FROM " + Table + " WHERE " +
			    			"styear = ? and stdistrict = ? and stchar6 = ? and stchar8 = ? " + 
							"and (to_number(stgrade,'00') >= ? " +
							"and to_number(stgrade,'00') <= ?)";
			   PreparedStatement delPS = null;
			   try {
				   delPS = tnewschconn.prepareStatement(Delete);
				   delPS.setString(1, CurrentYear); //styear = ?
				   delPS.setString(2, schoolDistrictS);//stdistrict = ?
				   delPS.setString(3, Merge);          //stchar6 = ?	
				   // stchar8 holds the sending school, the receiving school and the leave code
				   // joined with no separator, e.g. "012" + "045" + "WD" gives "012045WD"; it must
				   // be built exactly as clearoutoldlinfo builds it, or the delete matches
				   // different rows than were cleared.
				   delPS.setString(4, (CurrSchool + trschS + undocopylcodeS));//stchar8 = ? 
				   delPS.setString(5, Grade); // stgrade >= ?
				   delPS.setString(6, GradeTo); // stgrade <= ?
				   System.out.println("UndoGrade: delete query is:  " + delPS.toString());
				   delPS.executeUpdate();
				   JOptionPane.showMessageDialog(this,"The records merged records were deleted from school:  " + 
						   trschS + "\nfor grade range:  " + 
						   Grade + "  to  " + GradeTo + "\n", 
						   		 "Undo Complete", JOptionPane.INFORMATION_MESSAGE);
				   successBool = true;
			   } catch (Exception deleteoldgdmerged) {
				   System.out.println("in method UndoGrade, exception 'deleteoldgdmerged' is:  " + deleteoldgdmerged.toString());
				   myDialog = new showDialog(thisPane,"Problem deleting the old merged student records\nfor school:  " + trschS + 
						   ", grade range " + Grade + "  to  " + GradeTo + 
						   "\n\nERROR:\n\n" + deleteoldgdmerged.toString(),true);
			   }
			   // delPS is null when no statement was prepared; the empty catch absorbs that case.
			   try {
				   delPS.close();
				   delPS = null;
			   } catch (Exception closedelPS) {}
		   }
		} //end if !undoerrmsgBool
		
		// Reset here so a failed clear does not carry over to the next undo run.
		undoerrmsgBool = false;
		
		if (!successBool) {
			JOptionPane.showMessageDialog(this,"The records were not deleted from school:  " + 
					   trschS + "\nfor grade range:  " + 
					   Grade + "  to  " + GradeTo + "\n", 
					   		 "Undo Complete", JOptionPane.INFORMATION_MESSAGE);
			
		}
	} // end UndoGrade
	

	/*  clear out old leave and leave code info in 'stlcode', stchar5, stldate for records
	 *   merged to new school
	 */
	void clearoutoldlinfo(String stchar6valS, 
						  String stchar8valS, 
						  String upyrS,
						  String inlcodeS,
						  String ingdfromS,
						  String ingdtoS,
						  String oldschS,
						  String checkyrS,
						  String newschS, // new school
						  String inldateS) {
		
		try {
			if (newschS == null) {newschS = "";} newschS = newschS.trim();
			if (oldschS == null) {oldschS = "";} oldschS = oldschS.trim();
			if (ingdfromS == null) {ingdfromS = "";} ingdfromS = ingdfromS.trim();
			if (ingdtoS == null) {ingdtoS = "";} ingdtoS = ingdtoS.trim();
			if (upyrS == null) {upyrS = "";} upyrS = upyrS.trim();
			if (inlcodeS == null) {inlcodeS = "";} inlcodeS = inlcodeS.trim();
			if (checkyrS == null) {checkyrS = "";} checkyrS = checkyrS.trim();
			if (inldateS == null) {inldateS = "";} inldateS = inldateS.trim();
			
			PreparedStatement cPS = null;
			ResultSet cRS = null;
			
			// first get student IDs (sidnos) of students matching the input criteria
			Connection tconn = getASchoolConnection(newschS,false); // receiving school
			try {
				if (tconn != null) {
					String vS = "select distinct stsidno from stu0001 " +
								"where styear = ? " + 
								"and stdistrict = ? " + 
								"and stschool = ? " + 
								"and stchar6 = ? " + 
								"and stchar8 = ? "; 
					// The grade filter is added only when both bounds are given, and parameters 6
					// and 7 are bound under the same test so the placeholder count always matches.
					if ((!ingdfromS.equals("")) && (!ingdtoS.equals(""))) {
						vS = vS + "and (to_number(stgrade,'00') >= ? and " + 
								"to_number(stgrade,'00') <= ?) ";  
							}
					cPS = tconn.prepareStatement(vS);
					cPS.setString(1,checkyrS);
					cPS.setString(2,schoolDistrictS);
					cPS.setString(3,newschS);
					cPS.setString(4,stchar6valS);
					cPS.setString(5,stchar8valS);
					if ((!ingdfromS.equals("")) && (!ingdtoS.equals(""))) {
						cPS.setString(6,ingdfromS);
						cPS.setString(7,ingdtoS);
					}
					System.out.println("query to read sidnos to clearout OLD LEAVE INFORMATION IS:  " + cPS.toString());
					cRS = cPS.executeQuery();
				}
			}// end try 'getsidserr'
			catch (Exception getsidserr) {
				System.out.println("in method 'clearoutoldlinfo', exception 'getsidserr' is:  " + getsidserr.toString());
			}
			
			cPS = null;
			tconn = null;
			
			String sidnoInListS = "";
			// first() moves back to the first row before the loop; with no rows the list stays
			// empty and nothing is updated.
			if ((cRS != null) && (cRS.first())) {
				// got sidnos, get an in ('x','y',...) stringed list
				do {
					String sS = cRS.getString("stsidno");
					if (sS == null) {sS = "";} sS = sS.trim();
					if (!sS.equals("")) {
						// quotes in the value are doubled for the SQL literal
						if (!sidnoInListS.equals("")) {
							sidnoInListS = sidnoInListS + ",'" + sS.replace("'", "''") + "'";
						}
						else {
							sidnoInListS = "'" + sS.replace("'", "''") + "'";
						}
					}	//end if sS not blank
				}	// end do
				while (cRS.next());
			}
			cRS = null;
			boolean delmsgBool = false; // set once the leave info has been reset
			// reset leave info in 'from' school master file for records matching list of sidnos
			if (!sidnoInListS.equals("")) {
				try {
					// The update runs against the sending school's connection, while the ID list
					// came from the receiving school; only students whose merged copy still exists
					// there get their leave fields cleared, so this step must run before the
					// delete in UndoGrade.
					tconn = getASchoolConnection(oldschS,true);
					// The sending-school record must still carry the original leave date and code,
					// so records changed since the copy are left untouched.
					String clS = "update stu0001 set stldate=null,stlcode='',stchar5='' " + 
								 "where styear=? and stdistrict=? and stschool=? " + 
								 "and stldate = ? " + 
								 "and stlcode=? " + 
								 "and stsidno in (" + sidnoInListS + ")";;
					cPS = tconn.prepareStatement(clS);
					cPS.setString(1,upyrS);
					cPS.setString(2,schoolDistrictS);
					cPS.setString(3,oldschS);
					cPS.setString(4,inldateS); // original leave date
					cPS.setString(5,inlcodeS);
					System.out.println("query to clearout OLD LEAVE INFORMATION IS:  " + cPS.toString());
					int upokI = cPS.executeUpdate();	
					String msgS = upokI + " student master records had their leave date and\n" + 
								  "leave code reset for school:  " + oldschS + "\n";
					myDialog = new showDialog(thisPane,msgS,true);
					
					delmsgBool = true;
					undoerrmsgBool = false;
				}	// end try 'clearoutoldleaveinfo'
				catch (Exception clearoldstuleaveinfo) {
					System.out.println("in method 'clearoutoldlinfo', exception 'clearoldstuleaveinfo' is:  " + clearoldstuleaveinfo.toString());
					myDialog = new showDialog(thisPane,
						"Problem clearing out old leave information.\n\nERROR:\n\n" + clearoldstuleaveinfo.toString(),
						true);
					
				}
			} // end if got list of sidnos to update a.k.a in(....)
			tconn = null;
			// cPS is null here when no update was prepared; the empty catch absorbs the resulting
			// exception.
			try {
				cPS.close();
				cPS = null;
			}
			catch (Exception closecPS) {}
			// If nothing was reset, the flag tells UndoGrade to skip the delete.
			if (!delmsgBool) {
				String msgS = "No student master records were found to 'UNDO' matching\n" +
				  "your criteria.\n\n" +
				  "Please be sure you use the same export year, sending\n" +
				  "school, grade range, leave date/code, and receiving\n" + 
				  "school you used during the original copy process.\n";
				myDialog = new showDialog(thisPane,msgS,true);
				undoerrmsgBool = true;
			}
		} // end try 'clearlinfoerrall' 
		catch (Exception clearlinfoerrall) {
			System.out.println("in method 'clearoutoldlinfo', exception 'clearlinfoerrall' is:  " + clearlinfoerrall.toString());
		}
		
	} // end clearoutoldlinfo

	
	/* FUNCTION LISTS THE STUDENTS MERGED FROM THE SENDING SCHOOL INTO THE
	 * 			SELECTED RECEIVING SCHOOL (STCHAR6 OF DMERG<YEAR>) FOR THE
	 * 			CHOSEN GRADE RANGE.
	 * 			VIEW ONLY.
	 */
	void ListCurrentTransfer() {
		try {
			String FromSchoolS = "";
			try {
				FromSchoolS = ExportFromSchoolC.getSelectedItem().toString();
			}
			catch (Exception getfromschoolerr1) {
				System.out.println("exception 'getfromschoolerr1' is:  " + getfromschoolerr1.toString());
			}// end try from school
			if (FromSchoolS == null) {FromSchoolS = "";}
			FromSchoolS = FromSchoolS.trim();
			if (FromSchoolS.equals("")) {
				myDialog = new showDialog(thisPane,"You MUST select the origination school in the\n'Sending School:' box before proceeding.\n", true);
				return;
			}
			if (FromSchoolS.length() > 3) {
				try {
					FromSchoolS = FromSchoolS.substring( (FromSchoolS.length() - 3),FromSchoolS.length());
				}
				catch (Exception extscfromerr) {
					System.out.println("exception extscfromerr is:  " + extscfromerr.toString());
				}
			}
			
			// from year
			try {
				CurrentYear = ExportYearC.getSelectedItem().toString();
			}
			catch (Exception getcurrselyrerr) {
				
			}
			// get 'to' school number
			selectToSchoolNum(thisPane,"SELECT SCHOOL FOR VIEWING",300,125,400,400);
			if (trschS == null) {trschS = "";}
			trschS = trschS.trim();
			String SchoolNum = trschS;
			
			getConnection(SchoolNum);
			String CurrSchool = SchoolNum;
			String Grade = getGrade(); // from grade
			String GradeTo = getGradeTo(); // from gradeto
			  if (Grade == null) {Grade = "";}  Grade = Grade.trim();
			  if (GradeTo == null) {GradeTo = "";}  GradeTo = GradeTo.trim();
			  
			  if ((Grade.equals("")) && (GradeTo.equals(""))) {
				  myDialog = new showDialog(thisPane, "You MUST select a grade range before proceeding.\n",true);
				  return;
			  }

			String Merge = "DMERG" + CurrentYear;	
			
			String Title = "STUDENTS TRANFERRED";

			  // quotes in the values are doubled for the SQL literals
			  String SelectTransferred = "SELECT stlname, stfname, stmidname, stsidno, " +
		 		"stgrade, stschool, stdistrict FROM stu0001" +
				" WHERE stdistrict = '" + schoolDistrictS.replace("'", "''") + "' " +
				"and stchar6 = '" + Merge.trim().replace("'", "''") + "' ";
			  
			  // The sending-school filter is applied only for names longer than one character;
			  // stchar8 here is school plus school with no leave code, so it matches only rows
			  // copied without a code.
			  if (FromSchoolS.length() > 1) {
				  SelectTransferred = SelectTransferred + " and stchar8 = '" + 
				  							(FromSchoolS + trschS).replace("'", "''") + "' ";
				  Title = Title + " FROM " + CurrSchool;
			  }
			  if (Grade.length() > 0) {
				  SelectTransferred = SelectTransferred + " and to_number(stgrade,'00') >= '" + Grade.replace("'", "''") + "' ";	  
				  Title = Title + " BETWEEN GRADES: " + Grade;
			  }
			  if (GradeTo.length() > 0) {
				  SelectTransferred = SelectTransferred + " and to_number(stgrade,'00') <= '" + GradeTo.replace("'", "''") +  "' ";
				  Title = Title + " AND " + GradeTo;
			  }
			  System.out.println ("query to view transferred students is:  " + SelectTransferred);

				Title = Title + "   " + Merge + "  " + getLDate();
				// The column headings follow the selected column order only as far as the
				// scShowQuery display maps them.
				scShowQuery thisQuery = new scShowQuery(master, Title, SelectTransferred,
								"FIRST NAME,LAST NAME,MIDDLE,GRADE,SIDNO,SCHOOL,DIST");		
				thisQuery.left = 295;
			    thisQuery.width = 500;
			    thisQuery.reccol = 0;
				thisQuery.uniqueField = "stsidno";
				
				// Seven widths and seven colors, one for each selected column.
				thisQuery.columnwidths = new int[] { 75,75,75,55,65,35,35};
				thisQuery.colors = new Color[] {yellowColor,yellowColor,yellowColor,
						lightBlueColor,lightBlueColor,lightGreenColor,
						lightGreenColor};
				thisQuery.getList();
			
			
		} // try
		catch (NullPointerException npe) {
		}
	} // ListCurrentTransfer()

	/* show dialog to select receiving school number
	 * 
	 */
	void selectToSchoolNum(Container inpane,String titleS, int inwI, int inhI, int inxptI, int inxptyI) {
		// Cleared first, so a cancel or closing the window leaves it empty; callers read trschS
		// once the modal dialog returns.
		trschS = "";
		try {
			JDialog tjd = new JDialog(this);
			if (titleS == null) {titleS = "";}
			titleS = titleS.trim();
			if (titleS.equals("")) {titleS = "SELECT A SCHOOL";}
			tjd.setTitle(titleS);

			Vector schsV = new Vector(1,1);
			schsV = getSchools(); // get schools

			// An empty combo still gets one blank entry; a null result from getSchools would raise
			// an exception in addElement, which the catch below turns into an error dialog.
			if ((schsV == null) || (schsV.size() < 1)) {
				schsV.addElement("");
			}
			JComboBox tschJCB = new JComboBox(schsV);
			tschJCB.setEditable(true);
			tschJCB.setToolTipText("select a school to use");

			miscButton schselokB = new miscButton("OK");
			schselokB.setToolTipText("click to use selected school");
			miscButton schselcancelB = new miscButton("CANCEL");
			schselcancelB.setToolTipText("click to abort this screen");

			// listeners (anonymous inner classes)
			tjd.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent we) {
					try {
						tjd.setVisible(false);
						tjd.dispose();
					}
					catch (Exception closeschseldialerr) {
						System.out.println("exception 'closeschseldialerr' is:  " + closeschseldialerr.toString());
					}
				}
			});
			schselokB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					try {
						trschS = tschJCB.getSelectedItem().toString();
						if (trschS == null) {trschS = "";}
						trschS = trschS.trim();
						// keep last three digits 
						if ((!trschS.equals("")) && (trschS.length() > 2)) {
							trschS = trschS.substring(trschS.length() -3,trschS.length());
						}
						tjd.setVisible(false);
						tjd.dispose();
					}
					catch (Exception selschokerr) {
						System.out.println("exception selschokerr is:  " + selschokerr.toString());
						myDialog = new showDialog(inpane,"Problem processing the 'ok' action.\n\nERROR:\n\n" + selschokerr.toString(),true);
					}
				}
			});
			schselcancelB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					tjd.setVisible(false);
					tjd.dispose();
				}
			});

			// panels
			JPanel schselmainP = new JPanel(new BorderLayout());
			JPanel schseltopP = new JPanel();
			JPanel schselbuttonP = new JPanel(new FlowLayout(FlowLayout.CENTER));
			tjd.getContentPane().setBackground(panelbg);
			schselmainP.setBackground(panelbg);
			schseltopP.setBackground(panelbg);
			schselbuttonP.setBackground(panelbg);

			tjd.getContentPane().add(schselmainP);
			schselmainP.add(schseltopP,BorderLayout.NORTH);
			schselmainP.add(schselbuttonP,BorderLayout.SOUTH);

			schseltopP.add(tschJCB);
			schselbuttonP.add(schselokB);
			schselbuttonP.add(schselcancelB);

			tjd.setSize(inwI,inhI); // width, height
			tjd.setLocation(inxptI,inxptyI);
			// Modal, so setVisible blocks until OK, CANCEL or close, and trschS is set by the time
			// this method returns.
			tjd.setModal(true);
			tjd.setVisible(true);
		}
		catch (Exception showselschnumscreen) {
			System.out.println("in method 'selecttoSchoolNum()', exception 'showselschnumscreen' is:  " + showselschnumscreen.toString());
			myDialog = new showDialog(inpane,"Problem displaying the school number selection screen.\n\nERROR:\n\n" + showselschnumscreen.toString(),true);
			trschS = "";
		}
	} // selectToSchoolNum

}
