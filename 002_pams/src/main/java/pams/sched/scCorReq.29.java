package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import pams.misc.TableSorter;
import pams.misc.showDialog;

public class scCorReq extends JFrame implements Runnable
{
	private DataLink dlink;
	private JFrame teasellistF;

  	Color panelbg;

	JTable reqTable;
	JTextField nameT;
	JTextField sidnoT;

	showDialog myDialog;

	ResultSet schedulesRS;  //allows access to the students schedule of classes

	/**
	 * method which displays a scrollable list of teacher names using
	 * records from the master schedule, which match the arguments
	 * passed into the method.  If the user clicks on a teacher name in the list,
	 * then the selected request's schedule record is updated with that teacher.
	 *
	 */
	void showResourceTeaList(String inyrS, String indistS, String inschoolS, String insectS, String incrsnameS, String incrsgdS, int inrowI)
	{
		try
		{
			// Every input is turned from null into "" and trimmed. The checks below can then
			// compare against "" alone.
			if(inyrS == null){inyrS = "";}
				inyrS = inyrS.trim();

			if(indistS == null){indistS = "";}
				indistS = indistS.trim();

			if(inschoolS == null){inschoolS = "";}
				inschoolS = inschoolS.trim();

			if(insectS == null){insectS = "";}
				insectS = insectS.trim();

			if(incrsnameS == null){incrsnameS = "";}
				incrsnameS = incrsnameS.trim();

			if(incrsgdS == null){incrsgdS = "";}
				incrsgdS = incrsgdS.trim();

			// A non-blank section means the request is already scheduled. A teacher can be
			// requested only for unscheduled requests.
			if(!insectS.equals(""))
			{
				/**
				 * A section number was found, the request is already scheduled
				 */
				new showDialog(getContentPane(), "You can not request a teacher for a\nscheduled request.  The record you\nselected has section number:  " + insectS + "\n", true);
				return;  //bail
			}

				// Course and grade are both query keys, so a blank in either would match no
				// resource rows.
				if(incrsnameS.equals(""))
				{
					new showDialog(getContentPane(), "You can not request a teacher for a\nblank course.\n", true);
					return;  //bail
				}
				if(incrsgdS.equals(""))
				{
					new showDialog(getContentPane(), "You can not request a teacher for a\nblank grade.\n", true);
					return;  //bail
				}

				// Year, district and school narrow the resource records. All three must be present
				// before any query runs.
				if(inyrS.equals(""))
				{
					new showDialog(getContentPane(), "No year was found to use to select the\nmaster schedule records.  No teachers\ncan be listed.\n", true);
					return; //bail
				}
				if(indistS.equals(""))
				{
					new showDialog(getContentPane(), "No district was found to use to select the\nmaster schedule records.  No teachers\ncan be listed.\n", true);
					return; //bail
				}
				if(inschoolS.equals(""))
				{
					new showDialog(getContentPane(), "No school number was found to use to\nselect the master schedule records.  No\nteachers can be listed.\n", true);
					return; //bail
				}
					/**
					 * So far, the year, district, and school for the criteria to use for the query
					 * are not blank.
					 */
					DisplayMessage dm = new DisplayMessage("Selecting master schedule records, please wait...");
					dm.setVisible(true);

					PreparedStatement resoselPS = null;
					ResultSet mteaRS = null;
					try
					{
						/**
						 * Select the distinct teacher names and staff ids
						 * from the resource records
						 */
						String teaselS = "select distinct reteacher,restaffnum from resource where reyear = ? and redistrict = ? and reschool = ? and recourse = ? and regrade = ? order by reteacher,restaffnum";

						resoselPS = dlink.prepareStatement(teaselS, false);

						resoselPS.setString(1, inyrS);
						resoselPS.setString(2, indistS);
						resoselPS.setString(3, inschoolS);
						resoselPS.setString(4, incrsnameS);
						resoselPS.setString(5, incrsgdS);
						System.out.println("in method 'showResourceTeaList', query to fetch msched records");
						System.out.println("for requesting a teacher is (resoselPS):  " + resoselPS.toString());

						mteaRS = resoselPS.executeQuery();
					}
					catch(Exception readresoreqerr)
					{
						// The wait dialog is closed before any error message, so it is not left
						// behind the modal dialog.
						try{dm.setVisible(false);dm.dispose();dm = null;}
							catch(Exception closedm){}

						try{mteaRS.close();mteaRS = null;}
							catch(Exception closemteaRS){}

						System.out.println("in method 'showResourceTeaList' ,exception readresoreqerr is:  "+readresoreqerr.toString());
						new showDialog(getContentPane(), "Problem creating the teacher listing.\n\nERROR:\n\n" + readresoreqerr.toString(), true);
						return;	//bail
					}

					/**
					 * If we got resource records, then those records hold the teacher
					 * names and staff ids which match the year, district, school,
					 * course and grade.
					 */
					try
					{
						// first() moves the cursor onto row one. The do/while below reads that row
						// before calling next(), so no record is skipped. An empty result shows
						// the not-found message and builds no list.
						if(mteaRS != null && mteaRS.first() == true)
						{
							//allow loop of the mteaRS to be performed later on
						}
						else
						{
							// No rows for these keys is reported with the exact values used, so
							// the user can see which key missed.
							try{dm.setVisible(false);dm.dispose();dm = null;}
								catch(Exception closedm){}

							String fndmsgS = "No master schedule records were found for:\n\n"
											  + "Year:  " + inyrS + "\n"
											  + "District:  " + indistS + "\n"
											  + "School:  " + inschoolS + "\n"
											  + "Course:  " + incrsnameS + "\n"
											  + "Grade:  " + incrsgdS + "\n";
											  new showDialog(getContentPane(), fndmsgS, true);
											  return;  //bail
						}
					}
					catch(Exception checkresorecs)
					{
						try{dm.setVisible(false);dm.dispose();dm = null;}
							catch(Exception closedm){}

						System.out.println("in method 'showResourceTeaList' ,exception checkresorecs is:  "+checkresorecs.toString());
						new showDialog(getContentPane(), "Problem checking for master schedule records.\n\nERROR:\n\n" + checkresorecs.toString(), true);
						return;  //bail
					}

					//////////////////////////////////////////////////////////////
					//If we get here, then we've found resource records and
					//now we build and display the teacher's name pick list
					//////////////////////////////////////////////////////////////
					Vector teasV = new Vector(1, 1);
						Vector tV = new Vector(1, 1);
						// This blank first row is what the on-screen text means by "CLICK ON THE
						// BLANK ROW". Picking it sends an empty name and staff id, which clears
						// the requested teacher.
						tV.addElement("");
						tV.addElement("");
						teasV.addElement(tV);
						tV = null;

					try
					{
						do
						{
							String tnameS = "";
							String tidS = "";
							tnameS = mteaRS.getString("reteacher");
							tidS = mteaRS.getString("restaffnum");

							//validate the data
							if(tnameS == null){tnameS = "";}
								tnameS = tnameS.trim();

							if(tidS == null){tidS = "";}
								tidS = tidS.trim();

							// Resource rows with a blank teacher name are left out. A blank staff
							// id is kept as long as the name is present.
							if(!tnameS.equals(""))
							{
								Vector t2V = new Vector(1, 1);
								t2V.addElement(tnameS);
								t2V.addElement(tidS);
								teasV.addElement(t2V);
							}
						}while(mteaRS.next());
					}
					catch(Exception buildteaserr)
					{
						System.out.println("in method 'showResourceTeaList', exception buildteaserr is:  "+buildteaserr.toString());
						new showDialog(getContentPane(), "Problem building the teacher list.\n\nERROR:\n\n" + buildteaserr.toString(), true);
						return;  //bail
					}

					/**
					 * Close the hourglass dialog
					 */
					try{dm.setVisible(false);dm.dispose();dm = null;}
						catch(Exception closedm){}

					/**
					 * We have the table data, lets display the teacher names
					 * using the teasV vector.
					 */
					try
					{
						/**
						 * Let's first destroy the old form if it exists
						 */
						try
						{
							// Only one teacher pick list exists at a time. Opening a new one
							// disposes of the previous window first.
							if(teasellistF != null)
							{
								teasellistF.setVisible(false);
								teasellistF.dispose();
								teasellistF = null;
							}
						}
						catch(Exception closeoldfrm){System.out.println("exception closeoldfrm is:  "+closeoldfrm);}

						teasellistF = new JFrame("TEACHER REQUEST");
						teasellistF.setSize(new Dimension(365, 500));
						teasellistF.setLocation(10, 10);

						Vector reqteaV = new Vector(1, 1);
						reqteaV.addElement("TEA NAME");
						reqteaV.addElement("STAFF ID");
						// The row count passed here is teasV.size(), so it includes the blank row.
						// For example, three teachers give four rows.
						scCorReqTeaPickModel reqtealoadM = new scCorReqTeaPickModel(teasV, reqteaV,(teasV.size()), reqteaV.size());
							teasV = null;
						TableSorter reqselteaSorter = new TableSorter(reqtealoadM);
						JTable reqteaTable = new JTable(reqselteaSorter);
						/**
						 * allow the rows of the table to be sorted
						 * by clicking on the column header
						 */
						final JCheckBox reqteaChangeBox = new JCheckBox();
						// The sorter's editing flag is set true only when this checkbox becomes
						// selected. A press on the header resets it to false, below.
						reqteaChangeBox.addChangeListener(new ChangeListener(){public void stateChanged(ChangeEvent e){if(reqteaChangeBox.isSelected()){reqselteaSorter.editing = true;}}});
						reqselteaSorter.addMouseListenerToHeaderInTable(reqteaTable, reqteaChangeBox);
						reqteaTable.getTableHeader().setReorderingAllowed(false);
						reqteaTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
						JScrollPane reqteatblScrollPane = new JScrollPane(reqteaTable,
					  									JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					  									JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
						// The preferred viewport size is small. The GridLayout centre panel
						// stretches the table to fill the frame.
						reqteaTable.setPreferredScrollableViewportSize(new Dimension(100, 100));

						JTableHeader aHeader = reqteaTable.getTableHeader();
							aHeader.setReorderingAllowed(false);

							aHeader.addMouseListener(new MouseAdapter()
													{
														public void mousePressed(MouseEvent me)
														{
															reqselteaSorter.editing = false;
														}
							});


						//capture a click on a row
						reqteaTable.addMouseListener(new MouseAdapter()
													{
														public void mousePressed(MouseEvent e)
														{
															try
															{
																int selectedRowI = reqteaTable.getSelectedRow();
																int colClickedI = reqteaTable.getSelectedColumn();

																if(selectedRowI > -1 && colClickedI > -1)
																{
																	/**
																	 * Get the teacher's name and staffid of the selected row,
																	 * the recnum from reqTable by header name
																	 * and the sidno from sidnoT text component directly.
																	 * Use the information to perform an update of schedprd
																	 * to include the teacher's name and staffid.
																	 */
																	String selteaS = reqteaTable.getModel().getValueAt(selectedRowI, 0).toString();
																	if(selteaS == null){selteaS = "";}
																		selteaS = selteaS.trim();
																	String selstaffidS = reqteaTable.getModel().getValueAt(selectedRowI, 1).toString();
																	if(selstaffidS == null){selstaffidS = "";}
																		selstaffidS = selstaffidS.trim();
																	System.out.println("");
																	System.out.println("user selected tea name of:  " + selteaS);
																	System.out.println("with a staffid of:  " + selstaffidS);
																	System.out.println("");
																	/**
																	 * If the selected teacher name is not blank,
																	 * then add a "T" for "teacher" into the SCCHAR3
																	 * field of the schedprd record.  The recnum and
																	 * section are read from the "RECNUM" and
																	 * "SECT" columns by name.  SCSIDNO from schedprd
																	 * must also match sidnoT.
																	 */
																	try
																	{
																		String recnumS = "";
																		// The record number is read only for a real row
																		// index. A negative inrowI leaves recnumS blank,
																		// which later fails the recI < 1 check.
																		if(inrowI > -1)
																		{
																			recnumS = (String)reqTable.getModel().getValueAt(inrowI, getRequestColNumByHeadName("RECNUM"));
																		}
																		if(recnumS == null){recnumS = "";}
																			recnumS = recnumS.trim();

																		// The section is read from the request row at inrowI
																		// through the "SECT" header. A column missing from
																		// reqTable gives -1 here.
																		String sectS = (String)reqTable.getModel().getValueAt(inrowI, getRequestColNumByHeadName("SECT"));
																		if(sectS == null){sectS = "";}
																			sectS = sectS.trim();

																		String sidS = sidnoT.getText();
																		if(sidS == null){sidS = "";}
																			sidS = sidS.trim();

																		boolean upreqteaBool = false;
																		// A blank name means removal. It is allowed only
																		// when the request has no section, because a
																		// scheduled request keeps its teacher.
																		if(selteaS.equals(""))
																		{
																			if(!sectS.equals(""))
																			{
																				/**
																				 * If the user is trying to remove a teacher's
																				 * name from a scheduled class, then display message
																				 * and bail.
																				 */
																				new showDialog(teasellistF.getContentPane(), "You can not remove a teacher from a\nscheduled request.\n", true);
																			}
																			else
																			{
																				/**
																				 * Removing a teacher's name from an
																				 * unscheduled request is allowed.
																				 */
																				upreqteaBool = true;
																			}
																		}
																		else
																		{
																			upreqteaBool = true;
																		}

																		// -10 stays in place if atoi throws. That keeps the
																		// value below 1 and blocks the update.
																		int recI = -10;
																		try
																		{
																			//convert string to integer
																			recI = Functions.atoi(recnumS);
																		}
																		catch(Exception convrecserr){System.out.println("exception convrecserr is:  "+convrecserr.toString());}

																		// Any record number below 1, including 0 from a
																		// blank recnum, cancels the update even when the
																		// teacher choice was accepted.
																		if(recI < 1)
																		{
																			new showDialog(teasellistF.getContentPane(), "No record number was found to perform\nthe teacher name update.\n", true);
																			upreqteaBool = false;
																		}

																		if(upreqteaBool)
																		{
																			/**
																			 * Update the schedprd record matching recnum and sidno with
																			 * the new requested teacher.
																			 */
																			PreparedStatement reqteaPS = null;
																			DisplayMessage dm = new DisplayMessage("Updating student schedule, please wait...");
																			dm.setVisible(true);
																			try
																			{
																				// "T" in scchar3 marks the request as having a
																				// requested teacher. Clearing the teacher also
																				// clears the mark.
																				String rtcodeS = "T";
																				if(selteaS.equals("")){rtcodeS = "";}
																				/**
																				 * truncate values if necessary
																				 */
																				selteaS = truncstring(selteaS, 25);
																				selstaffidS = truncstring(selstaffidS, 9);
																				rtcodeS = truncstring(rtcodeS, 10);

																				String reqteaupS = "update schedprd set sctea = ?, scstaffnum = ?, scchar3 = ? where recnum = ? and scsidno = ? ";
																				reqteaPS = dlink.prepareStatement(reqteaupS, false);

																				reqteaPS.setString(1, selteaS);
																				reqteaPS.setString(2, selstaffidS);
																				reqteaPS.setString(3, rtcodeS);
																				// recnumS already parsed through atoi above;
																				// parseInt here throws on a value atoi accepted
																				// differently, and that lands in the catch below.
																				reqteaPS.setInt(4, (Integer.parseInt(recnumS)));
																				reqteaPS.setString(5, sidS);
																				System.out.println("query to update schedprd requested teacher, in 'reqTable mouse pressed event':  "+reqteaPS.toString());
																				// Exactly one schedprd row must match the recnum and
																				// the sidno. Zero rows, or more than one, is
																				// reported rather than treated as success.
																				if(reqteaPS.executeUpdate() != 1)
																				{
																					try{dm.setVisible(false);dm.dispose();dm = null;}
																						catch(Exception closedm){}
																					myDialog = new showDialog(teasellistF.getContentPane(), "Unable to update schedule with\nteacher name and id for sidno:  " + sidS + ",\nusing recnum:  " + recnumS, true);
																				}
																				else
																				{
																					/**
																					 * Update the reqTable to show the new requested teacher
																					 */
																					try
																					{
																						/**
																						 * Try and get the student's schedule info from schedprd
																						 * including any scheduled classes, into the 'schedulesRS'
																						 * ResultSet Object.
																						 */
																						schedulesRS = getSchedules(sidS, false);

																						/**
																						 * Show updated schedule request in reqTable
																						 */
																						updateRequestTable(sidS);
																					}
																					catch(Exception dispTableEx2)
																					{
																						try{dm.setVisible(false);dm.dispose();dm = null;}
																							catch(Exception closedm){}

																						System.out.println("in 'addListSelectionListener' for reqTable, dispTableEx2 is:  "+dispTableEx2.toString());
																						System.out.println("unable to update schedprd and reqTable");
																						myDialog = new showDialog(teasellistF.getContentPane(), "Unable to update screen with student's new schedule\nto show requested teacher\nfor sidno:  " + sidS, true);
																					}
																				}//end-else

																				// The wait dialog is closed again on every path.
																				// Each close is wrapped in its own try, so repeating
																				// it has no effect beyond the first.
																				try{dm.setVisible(false);dm.dispose();dm = null;}
																					catch(Exception closedm){}
																			}
																			catch(Exception upreqteaerr1)
																			{
																				try{dm.setVisible(false);dm.dispose();dm = null;}
																					catch(Exception closedm){}

																				System.out.println("upreqteaerr1 is: "+upreqteaerr1.toString()+" - in 'addListSelectionListener' for reqTable,");
																				myDialog = new showDialog(teasellistF.getContentPane(), "Possible problem updating schedprd with\nrequested teacher name\nfor sidno:  " + sidS + ",\nusing recnum:  " + recnumS, true);
																			}

																			try{dm.setVisible(false);dm.dispose();dm = null;}
																				catch(Exception closedm){}
																		}
																	}
																	catch(Exception updatereqteaerr)
																	{
																		System.out.println("exception updatereqteaerr is:  "+updatereqteaerr.toString());
																		System.out.println("was trying to process selected, requested teacher");
																		myDialog = new showDialog(teasellistF.getContentPane(), "Problem found while attempting to\nupdate the schedule for a requested\nteacher.\n\nERROR:\n\n" + updatereqteaerr.toString(), true);
																	}
																}

																/**
																 * Close the teacher pick list
																 */

																teasellistF.setVisible(false);
																teasellistF.dispose();
																teasellistF = null;
															}
															catch(Exception valChEx)
															{
																System.out.println("in 'mouseListener' for reqteaTable, Exception valChEx is:  " + valChEx);
															}
														}
						});

						/** 
						 * Set column properties and renderers for the JTable component
						 */
						TableColumn selteaCol = reqteaTable.getColumnModel().getColumn(0);
						TableColumn selteaidCol = reqteaTable.getColumnModel().getColumn(1);

						DefaultTableCellRenderer teareqrend1 = new DefaultTableCellRenderer();  //reteacher
						teareqrend1.setToolTipText("master schedule teacher's name - reteacher");
						selteaCol.setCellRenderer(teareqrend1);
						// Widths are in pixels. The name column starts at 250 and the staff id at
						// 100, which together fit the 365-wide frame.
						selteaCol.setMinWidth(0);
						selteaCol.setMaxWidth(300);
						selteaCol.setPreferredWidth(250);
						selteaCol.setWidth(250);

						DefaultTableCellRenderer teareqrend2 = new DefaultTableCellRenderer();  //restaffnum
						teareqrend2.setToolTipText("master schedule teacher's staffid - restaffnum");
						selteaidCol.setCellRenderer(teareqrend2);
						selteaidCol.setMinWidth(0);
						selteaidCol.setMaxWidth(300);
						selteaidCol.setPreferredWidth(100);
						selteaidCol.setWidth(100);

						JPanel reqteamainP = new JPanel(new BorderLayout());
						reqteamainP.setBackground(panelbg);

						JPanel reqteatopP = new JPanel();
						reqteatopP.setBackground(panelbg);

						JPanel reqteamidP = new JPanel(new GridLayout(1,1));
						reqteamidP.setBackground(panelbg);

							JTextArea messageTA = new JTextArea();
							messageTA.setEditable(false);
   							messageTA.setBorder(null);
							messageTA.setBackground(new Color(210, 255, 210));

							messageTA.setEditable(false);
							messageTA.setFont(new Font("Courier New", Font.BOLD, 12));
							String tstunameS = "";
							String tstusidS = "";
							try
							{
								tstunameS = nameT.getText();
								tstusidS = sidnoT.getText();
							}
							catch(Exception getstuinfoerr)
							{
								System.out.println("exception getstuinfoerr is:  "+getstuinfoerr.toString());
							}
							if(tstunameS == null){tstunameS = "";}
								tstunameS = tstunameS.trim();
							if(tstusidS == null){tstusidS = "";}
								tstusidS = tstusidS.trim();
							// The header text repeats the student and the query keys, so the user
							// can confirm which request is being changed.
							String tmpmsgS = "ADD/CHANGE TEACHER:  CLICK ON A TEACHER`S NAME\n\n"
											  + "REMOVE EXISTING TEACHER:  CLICK ON THE BLANK ROW\n\n"
											  + "STUDENT:  " + tstunameS + "\n"
											  + "SIDNO:  " + tstusidS + "\n\n"
											  + "YEAR:  " + inyrS + "   DIST:  " + indistS + "   SCHOOL:  " + inschoolS + "\n\n"
											  + "COURSE:  " + incrsnameS + "\n"
											  + "GRADE:   " + incrsgdS + "\n" ;
							messageTA.setText(tmpmsgS);

							JScrollPane messScrollPane = new JScrollPane(messageTA,
						  													JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
						  													JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
							messScrollPane.setPreferredSize(new Dimension(355, 180));
							messScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());

							reqteatopP.add(messScrollPane);

						teasellistF.getContentPane().add(reqteamainP);
								reqteamainP.add(reqteatopP, "North");

								reqteamainP.add(reqteamidP, "Center");
									reqteamidP.add(reqteatblScrollPane, "Center");
										reqteatblScrollPane.getViewport().add(reqteaTable, null);
						reqteamainP.revalidate();
						reqteamainP.repaint();
						teasellistF.setVisible(true);
					}
					catch(Exception buildteapicktbl)
					{
						System.out.println("in method 'showResourceTeaList', exception buildteapicktbl is:  "+buildteapicktbl.toString());
						new showDialog(getContentPane(), "Problem creating the teacher list.\n\nERROR:\n\n" + buildteapicktbl.toString(), true);
						return;  //bail
					}
		}
		catch(Exception showresotealisterr)
		{
			System.out.println("in method 'showResourceTeaList', exception showresotealisterr is:  "+showresotealisterr.toString());
			new showDialog(getContentPane(), "Problem showing the teacher selection list.\n\nERROR:\n\n" + showresotealisterr.toString(), true);
		}
	}


/**
 * method which returns the value of a matching column header
 * which is found in the reqTable (JTABLE).  Returns -1 if no matching
 * column header is found or if any error occurs.
 * @parameters  headerS, String Object
 * @returns column number of matching column header or -1 if no match.
 */
int getRequestColNumByHeadName(String headerS)
{
	try
	{
		// A null or blank header returns -1 without scanning the columns.
		if(headerS == null){headerS = "";}
			headerS = headerS.trim();

		if(!headerS.equals(""))
		{
			try
			{
				if(reqTable.getModel().getColumnCount() > 0)
				{
					// The first column whose trimmed name equals headerS exactly wins. The match
					// is case-sensitive.
					for(int nextCol = 0; nextCol < reqTable.getModel().getColumnCount(); ++nextCol)
					{
						String nextHeaderS = reqTable.getModel().getColumnName(nextCol);
						if(nextHeaderS == null){nextHeaderS = "";}
							nextHeaderS = nextHeaderS.trim();

						if(nextHeaderS.equals(headerS))
						{
							return nextCol;
						}
					}//end for each
					// -1 means no match. A caller that passes it straight to getValueAt needs its
					// own exception handling.
					System.out.println("No matching column was found in method 'getRequestColNumByHeadName' of 'scBlockQuickLoad', returning -1:");
					return -1;  //bail
				}
				else
				{
					return -1;  //bail
				}
			}
			catch(Exception ee1)
			{
				System.out.println("Unable to process the HeaderTable in method 'getRequestColNumByHeadName' of 'scBlockQuickLoad', returning -1:\n exception is: \n"+ee1);
				return -1;  //bail
			}
		}
		else
		{
			return -1;  //bail
		}
	}
	catch(Exception ee)
	{
		System.out.println("Unable to get the column number in method 'getRequestColNumByHeadName' of 'scBlockQuickLoad', returning -1:\n exception is: \n"+ee);
		return -1;  //bail
	}
}//end method getRequestColNumByHeadName

/*
 * method which trims the string and, if it is longer than
 * maxlenI, truncates it to maxlenI characters.
 */
String truncstring(String invalS, int maxlenI)
{
	// Null becomes "" and the value is trimmed before its length is measured. For example, "
	// Smith  " with maxlenI 3 becomes "Smi".
	String stringS = invalS;
		if(stringS == null){stringS = "";}
			stringS = stringS.trim();

	if(!stringS.equals(""))
	{
		try
		{
			// Strings already within maxlenI come back trimmed but not cut.
			if(stringS.length() > maxlenI)
			{
				stringS = stringS.substring(0, maxlenI);
			}
		}
		catch(Exception trunstringerr)
		{
			// A negative maxlenI makes substring throw. The exception is logged, and the trimmed
			// string is returned uncut.
			trunstringerr.printStackTrace();
			System.out.println("in method truncstrings, exception 'trunstringerr' is:  " + trunstringerr.toString());
		}
	}
	return stringS;
}//end method truncstring

}
