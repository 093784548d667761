package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import pams.misc.DataLink;
import pams.misc.Functions;
import pams.misc.PAMSComboBox;
import pams.misc.manualReader;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class scCorReq extends JFrame implements Runnable {
	private DataLink dlink;
	Color ltBlueC;
	Color panelbg;
	Color yellowColor;
	JTextField sidnoT;
	showDialog myDialog;
	boolean
		firstSetBool,
		delPressed;
	Container thisPane;
	Frame thisFrame;
	String 
		saveDistS,
		saveSchoolS,
		saveStuGdFromS,
		saveStuGdToS;
	
	ResultSet schedulesRS;
	
	final JList yrList;
	private String 
		delGdFromS,
		delGdToS;

	/**
	 * Shows a modal dialog for choosing years and a student grade range, then deletes the matching
	 * auto-loaded request rows from schedprd for the saved district and school.
	 */
	void deleteLoadedStdPriority () {
		try {
			Vector delYrsV = new Vector(1,1);
			String tmpYrS = "";
			// An empty delete range falls back to the saved student grade range, so the combos
			// start from the student's grades the first time.
			if (delGdFromS.equals("")) {delGdFromS = saveStuGdFromS;}
			if (delGdToS.equals("")) {delGdToS = saveStuGdToS;}
			// Only non-blank entries of the main year list are offered, so an empty or all-blank
			// list ends in the "No years" message instead of the dialog.
			for (int x=0;x<yrList.getModel().getSize();x++) {
				tmpYrS = (String)yrList.getModel().getElementAt(x);
				if (tmpYrS == null) {tmpYrS = "";}
				tmpYrS = tmpYrS.trim();
				if (!tmpYrS.equals("")) {delYrsV.addElement(tmpYrS);}
			}
			if (delYrsV.size() > 0) {
				final JDialog delStdPriD = new JDialog(thisFrame,"Delete auto-loaded STD/PRI requests",true);
				delStdPriD.setLocation(380,200);
				delStdPriD.setSize(new Dimension(365,300));
				delStdPriD.setBackground(panelbg);
				
				JPanel listPanel = new JPanel();
				listPanel.setLayout(new GridLayout(1,1));
				listPanel.setBackground(panelbg);
				listPanel.setBorder(new TitledBorder(null,"Select Year(s) To Delete (use CTRL for multi selection)",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times", Font.BOLD,12),ltBlueC));
				
				JPanel buttonPanel = new JPanel();
				buttonPanel.setLayout(new GridLayout(2,4));
				buttonPanel.setBackground(panelbg);
				
				JPanel gdPanel = new JPanel();
				
				final JList delYrsList = new JList(delYrsV);
				JScrollPane delYrScroll = new JScrollPane(delYrsList,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				
				gdPanel.setLayout(new GridLayout(2,2));
				gdPanel.setBackground(panelbg);
				gdPanel.setBorder(new TitledBorder(null,"Select Student Grade Range",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times", Font.BOLD,12),ltBlueC));
				manualReader mread = new manualReader();
				Vector crsgradesV = new Vector(1,1);
				try {
					crsgradesV = mread.getVector("coursegrades");
					if (crsgradesV != null) {
						if (crsgradesV.size() > 0) {
							for (int tI=0;tI<crsgradesV.size();tI++) {
								String cgdS = crsgradesV.elementAt(tI).toString();
								if (cgdS == null) {cgdS = "";}
								cgdS = cgdS.trim();
								// Stepping tI back after a removal keeps the next element from
								// being skipped when blank grades sit next to each other.
								if (cgdS.equals("")) {crsgradesV.removeElementAt(tI); tI--;}
							}
						}
					}
				}
				catch (Exception getcrsgrades) {System.out.println("exception getcrsgrades is:  " + getcrsgrades.toString());}
				mread = null;
				

				// Both combos are built on the same vector, so the "from" and "to" choices are
				// always the same set of grades.
				final PAMSComboBox delstugdFromC = new PAMSComboBox(crsgradesV);
				final PAMSComboBox delstugdToC = new PAMSComboBox(crsgradesV);
				
				// firstSetBool is raised while the initial values are set, so the listeners ignore
				// those events and neither verify nor rewrite delGdFromS/delGdToS.
				firstSetBool = true;
				setComboValueFromFile(delstugdFromC,delGdFromS);
				setComboValueFromFile(delstugdToC,delGdToS);
				firstSetBool = false;
				
				delstugdFromC.setBorder(new BevelBorder(BevelBorder.RAISED));
				delstugdFromC.setToolTipText("Select starting student grade to delete");
				delstugdFromC.addActionListener(new ActionListener () {
					public void actionPerformed (ActionEvent e) {
						if (!firstSetBool) {
							verifyGrades(delstugdFromC,delstugdFromC,delstugdToC);
							String mygdS = "";
							mygdS = (String)delstugdFromC.getSelectedItem();
							if (mygdS == null) {mygdS = "";}
							mygdS = mygdS.trim();
							delGdFromS = mygdS;
							if (delGdFromS == null) {delGdFromS = "";}
							delGdFromS = delGdFromS.trim();
							if (!mygdS.equals("")) {
								// The grade code is the first two characters of the item; a
								// one-character item falls back to that single character, which is
								// then zero-padded, for example "7" gives "07".
								try {delGdFromS = mygdS.substring(0,2);}
								catch (Exception getgdfEx) {
									try {delGdFromS = mygdS.substring(0,1);}
									catch (Exception getgdf2Ex) {delGdFromS = "";}
								}
							}
							// Pads to two digits to match the '00' mask that to_number applies to
							// scgrade in the delete query.
							if (delGdFromS.length() < 2) {do {delGdFromS = "0" + delGdFromS;} while (delGdFromS.length() < 2);}
						}
					}
				});
				
				delstugdToC.setBorder(new BevelBorder(BevelBorder.RAISED));
				delstugdToC.setToolTipText("Select ending student grade to delete");
				delstugdToC.addActionListener(new ActionListener () {
					public void actionPerformed (ActionEvent e) {
						if (!firstSetBool) {
							verifyGrades(delstugdToC,delstugdFromC,delstugdToC);
							String mygdS = "";
							mygdS = (String)delstugdToC.getSelectedItem();
							if (mygdS == null) {mygdS = "";}
							mygdS = mygdS.trim();
							delGdToS = mygdS;
							if (delGdToS == null) {delGdToS = "";}
							delGdToS = delGdToS.trim();
							if (!mygdS.equals("")) {
								try {delGdToS = mygdS.substring(0,2);}
								catch (Exception getgdtEx) {
									try {delGdToS = mygdS.substring(0,1);}
									catch (Exception getgdt2Ex) {delGdToS = "";}
								}
							}
							if (delGdToS.length() < 2) {do {delGdToS = "0" + delGdToS;} while (delGdToS.length() < 2);}
						}
					}
				});
				
				UIButton delOkB = new UIButton("OK");
				delOkB.setBackground(panelbg);
				delOkB.setBorder(new BevelBorder(BevelBorder.RAISED));
				delOkB.addActionListener(new ActionListener () {
					public void actionPerformed(ActionEvent e) {
						// Nothing is deleted and the dialog stays open until at least one year is
						// selected.
						if (delYrsList.getSelectionModel().isSelectionEmpty()) {
							myDialog = new showDialog(thisPane,"You must select at least one year",true);
						}
						else {
							try {
								// Selected years are joined with a trailing space each, for
								// example "2021 2022 ", which the loop below splits up again.
								delPressed = false;
								ListModel dlm = delYrsList.getModel();
								String yearsS = "";
								String tmpYrS = "";
								for (int ndxI = 0; ndxI < dlm.getSize(); ndxI++) {
									if (delYrsList.isSelectedIndex(ndxI)) {
										tmpYrS = (String)dlm.getElementAt(ndxI);
										if (tmpYrS == null) {tmpYrS = "";}
										tmpYrS = tmpYrS.trim();
										if (!tmpYrS.equals("")) {
											yearsS += tmpYrS + " ";
										}
									}
								}
								String msg = "Are you sure you want to delete all\n";
								msg += "AUTO-LOADED requests for years:\n\n";
								msg += yearsS + "\n";
								msg += "and grade range: " + delGdFromS + " to " + delGdToS;
								int selectedValue = JOptionPane.showConfirmDialog(thisPane,msg,"Delete Prompt",JOptionPane.OK_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE);
								if (selectedValue == JOptionPane.OK_OPTION) {
									int spaceLocI = -1;
									boolean yrsFoundBool = true;
									String inyrlistS = "";
									// turn the space-separated years into a quoted list for the SQL "in" clause
									do {
										spaceLocI = -1;
										spaceLocI = yearsS.indexOf(" ",0);
										if (spaceLocI > -1) {
											try {
												tmpYrS = yearsS.substring(0,spaceLocI);
												if (tmpYrS == null) {tmpYrS = "";}
												tmpYrS = tmpYrS.trim();
											}
											catch (Exception getYrEx) {
												System.out.println("in 'deleteLoadedStdPriority', exception getYrEx is:  " + getYrEx);
												System.out.println("unable to properly extract year from yearsS to delete");
												tmpYrS = "";
											}
											// A blank piece does not shorten yearsS. This cannot
											// happen here, because yearsS is trimmed after every
											// cut, so its first space always follows a non-blank
											// year.
											if (!tmpYrS.equals("")) {
												if (inyrlistS.equals("")) {inyrlistS += "'" + tmpYrS + "'";}
												else {inyrlistS += ",'" + tmpYrS + "'";}
	 											yearsS = yearsS.substring(spaceLocI,yearsS.length());
												if (yearsS == null) {yearsS = "";}
												yearsS = yearsS.trim();
											}
										}
										else {
											yrsFoundBool = false;
											if (yearsS == null) {yearsS = "";}
											yearsS = yearsS.trim();
											if (!yearsS.equals("")) {if (inyrlistS.equals("")) {inyrlistS += "'" + yearsS + "'";} else {inyrlistS += ",'" + yearsS + "'";}}
										}
									} while (yrsFoundBool);
						 			// The return leaves the dialog open, because the hide and
						 			// dispose calls at the end of this handler are skipped.
						 			if (inyrlistS.equals("")) {myDialog = new showDialog(thisPane,"No schedule `years` were found to delete.\n",true); return;}
		 							inyrlistS = " (" + inyrlistS + ") ";
		 							String delS = "delete from schedprd where ";
		 							// The years are concatenated into the SQL text, not bound,
		 							// because the number of values in the "in" list varies.
		 							// District, school and grade bounds are bound parameters.
		 							delS += "scyear in " + inyrlistS;
		 							delS += " and scdistrict = ? and scschool = ? ";
		 							// Only rows with no section and school type 'R' are deleted.
		 							// These are taken to be the auto-loaded requests.
		 							delS += "and (scsec is null or scsec = '') ";
		 							// Grades are compared as numbers, not strings, so the range is
		 							// inclusive at both ends. Since ps.setInt binds the bounds,
		 							// "09" to "12" covers 9 through 12.
		 							delS += "and (to_number(scgrade,'00') >= ? "; 
		 							delS += " and to_number(scgrade,'00') <= ?) ";
		 							delS += "and scschtype = 'R' ";
		 							try {
		 								PreparedStatement ps = null;
		 								try {
			 								ps = dlink.prepareStatement(delS,false);
											ps.setString(1,saveDistS);
											ps.setString(2,saveSchoolS);
											ps.setInt(3,Functions.atoi(delGdFromS));
											ps.setInt(4,Functions.atoi(delGdToS));
											System.out.println("query to delete AUTO-LOADED REQUESTS:  " + ps.toString());
											int tmpokI = ps.executeUpdate();
											// The schedules and request table are reloaded for the
											// student in sidnoT only when at least one row was
											// deleted.
											if (tmpokI > 0) {
		 										String sidS = sidnoT.getText();
												if (sidS == null) {sidS = "";}
												sidS = sidS.trim();
		 										schedulesRS = getSchedules(sidS,false);
		 										updateRequestTable(sidS);
		 										myDialog = new showDialog(thisPane,"AUTO-LOADED requests for your year(s) are deleted!",true);
		 									}
		 									else {myDialog = new showDialog(thisPane,"No AUTO-LOADED requests were deleted.",true);}
		 								}
		 								catch (Exception delloadEx) {System.out.println("in 'deleteLoadedStdPriority()', exception delloadEx is:  " + delloadEx);
		 									myDialog = new showDialog(thisPane,"Problem deleting the records:\n\nERROR:\n\n" + delloadEx.toString(),true);
		 									// On a failed delete, return skips the dispose below,
		 									// so the dialog stays open for another try.
		 									return;
		 								}
		 							}
		 							catch (Exception deleteEx) {
		 								System.out.println("in 'delOkB' action, Exception deleteEx is:  " + deleteEx);
										System.out.println("query delS was:  " + delS);
									myDialog = new showDialog(thisPane,"Unable to delete the AUTO-LOADED requests.\nPossible problem with the 'delete' query.\n\nERROR:\n\n" + deleteEx.toString(),true);	
		 							}
		 						}
		 					}
		 					catch (Exception clrEx) {
		 						System.out.println("Exception clrEx is:  " + clrEx.toString());
		 						System.out.println("Unable to DELETE the AUTO-LOADED requests from 'schedprd'");
		 						myDialog = new showDialog(thisPane,"Unable to DELETE the AUTO-LOADED requests.\n\nERROR:\n\n" + clrEx.toString(),true);
		 					}
		 					// Reached after a successful delete, a cancelled confirmation, or an
		 					// outer exception, and closes the dialog in each case.
		 					delStdPriD.setVisible(false);
		 					delStdPriD.dispose();
		 				}
		 			}
				});
				
				UIButton delCancelB = new UIButton("CANCEL");
				delCancelB.setBackground(panelbg);
				delCancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
				delCancelB.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						
						delStdPriD.setVisible (false);
						delStdPriD.dispose();
					}
				});

	 			delStdPriD.getContentPane().setLayout(new BorderLayout());
	 			delStdPriD.getContentPane().add(gdPanel, BorderLayout.NORTH);
				delStdPriD.getContentPane().add(listPanel,BorderLayout.CENTER);
				delStdPriD.getContentPane().add(buttonPanel,BorderLayout.SOUTH);
	 				
	 			
	 			JLabel studelgdfromL = new JLabel("Stu Grade From");
				studelgdfromL.setForeground(yellowColor);
				JLabel studelgdtoL = new JLabel("Stu Grade To");
				studelgdtoL.setForeground(yellowColor);
	 			
	 			gdPanel.add(studelgdfromL);
	 			gdPanel.add(delstugdFromC);
	 			gdPanel.add(studelgdtoL);
	 			gdPanel.add(delstugdToC);
	 			
	 			listPanel.add(delYrScroll);
				// The buttonPanel grid is 2 rows by 4 columns. These five blank labels fill the
				// first row and the first cell of the second row, so OK and CANCEL land in the
				// middle two cells of the bottom row.
				buttonPanel.add(new JLabel(""));
				buttonPanel.add(new JLabel(""));
				buttonPanel.add(new JLabel(""));
				buttonPanel.add(new JLabel(""));
				buttonPanel.add(new JLabel(""));
			
				
	 			buttonPanel.add (delOkB);
				buttonPanel.add (delCancelB);
				buttonPanel.add(new JLabel(""));
	 			
				// The dialog is modal, so this call blocks until OK or CANCEL disposes it.
				delStdPriD.setVisible(true);
			}
			else { 
				myDialog = new showDialog(thisPane,"No years were found to select for deletion\nof AUTO-LOADED requests",true);
			}
		}
		catch (Exception delLoadedEx) {
			System.out.println("in 'deleteLoadedStPriority', exception delLoadedEx is:  " + delLoadedEx);
			myDialog = new showDialog(thisPane,"Problem deleting all of the auto-loaded requests.\n\nERROR:\n\n" + delLoadedEx.toString(),true);
		}
	}
}
