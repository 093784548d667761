package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.JTableHeader;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.showDialog;

public class scFeederLeaveEntryCodes extends JFrame implements WindowListener, KeyListener
{
	int DeliverCount = 0;
	Vector newselschoolsV = new Vector(1,1);
	JTextField asofsetupT = new JTextField();
	Vector mystuseltblHeadersV = new Vector(1,1);
	JTable selTable = new JTable();
	String userLeaveDateS = "";
	String userlcodeS = "";
	String usernewedateS = "";
	JTextField ldateT = new JTextField();
	JComboBox leaveCB = new JComboBox();
	Vector schoolV = new Vector(1,1);
	showDialog myDialog;
	PAMSLabel titleLabelL = new PAMSLabel();
	TrueThread OpThread = new TrueThread();
	Container thisPane;
	Vector stuInfoV = new Vector();
	Vector insertV = new Vector();
	
	/**
	 * Builds and shows the student selection window for the students already loaded into stuInfoV.
	 * Users first stamp a new school, entry date and entry code onto rows flagged in 'AP SEL',
	 * then flag rows in 'SEL' and click Ok, which starts the move on a background thread.
	 */
	void selectStusAndProcess()
	{
		try
		{
			titleLabelL.setText("");
			titleLabelL.repaint();
			titleLabelL.revalidate();
			repaint();

			// Both the student rows and insertV must be non-empty. Otherwise no window is built
			// and the user only sees "No students found to move".
			if (stuInfoV.size() > 0 && insertV.size() > 0)
			{
				Vector tInfoV = new Vector();

				// DeliverCount is shown in the title as the number found. It is set elsewhere, not
				// from stuInfoV.size().
				final JFrame selFrame = new JFrame("Select students to move:       FOUND  " + String.valueOf(DeliverCount) + "  STUDENTS");

				selFrame.addWindowListener(new WindowAdapter()
				{
					public void windowClosing(WindowEvent we)
					{
    						try
						{
							// Closing the window with the frame's close box also stops OpThread if
							// it is still running, the same as Cancel does.
							if (OpThread.isAlive())
							{
								OpThread.destroy();
								OpThread = null;

								}
						}
						catch (Exception stopthreadex) { System.out.println("exception stopthreadex is:  " + stopthreadex);}

						selFrame.dispose();						
					}
				});


				// MAIN PANEL
				JPanel selmainP = new JPanel(new BorderLayout());
				JPanel topP = new JPanel();
				JPanel midP = new JPanel(new BorderLayout());

				JPanel appanelPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));


				JPanel bottomP = new JPanel(new FlowLayout(FlowLayout.CENTER));


				Color yellowColor = new Color(250,251,206);
				Color ltGreen = new Color(204,255,204);

				selmainP.setBackground(ltGreen);
				topP.setBorder(new BevelBorder(BevelBorder.LOWERED));
				topP.setBackground(yellowColor);

				midP.setBorder(new BevelBorder(BevelBorder.LOWERED));
				midP.setBackground(yellowColor);

				appanelPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
				appanelPanel.setBackground(yellowColor);

				bottomP.setBorder(new BevelBorder(BevelBorder.LOWERED));	bottomP.setBackground(ltGreen);


				miscButton selokB = new miscButton("Ok");
				selokB.setToolTipText("Click to MOVE selected students to receiving school (TO SCH)");
				selokB.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{

						boolean foundstuBool = false;
						try
						{
							// Ok requires at least one row with TO SCH, E DATE and ECD all filled
							// in, which only APPLY does. That row does not have to be one of the
							// rows flagged in SEL.
							for (int sI=0;sI < selTable.getRowCount();sI++)
							{
								String testschS = selTable.getModel().getValueAt(sI, getStuSelColNumByHeadName("TO SCH",true)).toString();
								if (testschS == null) testschS = "";
								testschS = testschS.trim();
								String testedateS = selTable.getModel().getValueAt(sI, getStuSelColNumByHeadName("E DATE",true)).toString();
								if (testedateS == null) testedateS = "";
								testedateS = testedateS.trim();
								String testecdS = selTable.getModel().getValueAt(sI, getStuSelColNumByHeadName("ECD",true)).toString();
								if (testecdS == null) testecdS = "";
								testecdS = testecdS.trim();
								if ((!testschS.equals("")) && (!testedateS.equals("")) && (!testecdS.equals("")))
								{
									foundstuBool = true;
									break;
								}
							}
						}
						catch (Exception testforschools) { System.out.println("exception testforschools in selokB click is:  " + testforschools.toString());
							myDialog = new showDialog(selFrame.getContentPane(), "Problem testing for students with applied information.\n\nERROR:\n\n" + testforschools.toString(), true);
						}

						if (!foundstuBool)
						{
							myDialog = new showDialog(selFrame.getContentPane(), "No students were found with the applied data.\n\nPlease select students by clicking under the\n" +
							"column labeled 'AP SEL'.  Then select a new\n" + 
							"school, entry date, and entry code below.\n\n" + 
							"Then click the button button labeled 'APPLY'.\n", true);
							return;

						}

						boolean foundselstuBool = false;
						try
						{

							for (int sI=0;sI < selTable.getRowCount();sI++)
							{
								// The SEL cell holds a Boolean, so it is compared through its text
								// form "true".
								String testselS = selTable.getModel().getValueAt(sI, getStuSelColNumByHeadName("SEL",true)).toString();
								if (testselS == null) testselS = "";
								testselS = testselS.trim();
								if (testselS.equals("true"))
								{
									foundselstuBool = true;
									break;									
								}
							
							}
						}
						catch (Exception testforselstus) { System.out.println("exception testforselstus in selokB click is:  " + testforselstus.toString());
							myDialog = new showDialog(selFrame.getContentPane(), "Problem testing for selected students.\n\nERROR:\n\n" + testforselstus.toString(), true);
						}
						if (!foundselstuBool)
						{
							myDialog = new showDialog(selFrame.getContentPane(), "No students were selected to move.\n\nPlease select students by clicking under the\n" +
							"column labeled 'SEL'.\n", true);
							return;
						}


						// The leave date and leave code come from fields on the main frame, not
						// from this window. That is why their prompts are shown on thisPane.
						userLeaveDateS = ldateT.getText();
						if (userLeaveDateS == null) userLeaveDateS = "";
						userLeaveDateS = userLeaveDateS.trim();
						if (userLeaveDateS.equals(""))
						{
						 	myDialog = new showDialog(thisPane, "You must select a leave date", true);
							return;
						}


						try
						{
							userlcodeS =  leaveCB.getSelectedItem().toString();
						}
						catch (Exception getlcodeerr) { System.out.println("exception getlcodeerr is:  " + getlcodeerr.toString()); }

						if (userlcodeS == null) userlcodeS = "";
						userlcodeS = userlcodeS.trim();
						if (userlcodeS.equals(""))
						{
						 	myDialog = new showDialog(thisPane, "You must select a leave code", true);
							return;
						}



						


						// The selection window is closed before the move thread starts, so no
						// further edits can reach the table while the move runs.
						selFrame.dispose();

						try
						{
							// The move runs on its own thread so the Swing event thread is not
							// held while students are moved.
							moveThread = new myMoveThread();
							moveThread.start();
						}
						catch (Exception movethreadex) { System.out.println("exception movethreadex in selokB click is:  " + movethreadex);
							myDialog = new showDialog(selFrame.getContentPane(), "Unable to move the students\nUnable to start the move\nContact PAMS", true);
						}

					}
				});
				miscButton selcancelB = new miscButton("Cancel");
				selcancelB.setToolTipText("Click to ABORT moving the students to the receiving school");
				selcancelB.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						myDialog = new showDialog(selFrame.getContentPane(), "No students were moved",true);

						selFrame.dispose();

						try
						{
							if (OpThread.isAlive())
							{
								OpThread.destroy();
								OpThread = null;

								}
						}
						catch (Exception stopthreadex) { System.out.println("exception stopthreadex is:  " + stopthreadex);}
					}
				});
				// The table model is built over stuInfoV itself, using the shared header vector
				// for its column names.
				stuDatesFeedSelModel myseltblmodel = new stuDatesFeedSelModel(stuInfoV,
								mystuseltblHeadersV, stuInfoV.size(),
								mystuseltblHeadersV.size());


				// All reads and writes below go through selTable.getModel(), which is this sorter.
				// Column positions are always looked up by header name, never by fixed index.
				final TableSorter selFeedTblSorter = new TableSorter(myseltblmodel);
				selTable = new JTable(selFeedTblSorter);


				selTable.addMouseListener(new MouseAdapter()
				{
					public void mousePressed(MouseEvent e)
					{

						try {
							final int selectedRowI = selTable.getSelectedRow();
							final int selcolI = selTable.getSelectedColumn();

							if (selectedRowI > -1)
							{
								try
								{
									selTable.setRowSelectionInterval(selectedRowI, selectedRowI);
								}
								catch (Exception selrowEx) {}

								// A press in the 'AP SEL' column toggles that cell. A press
								// anywhere else in the row toggles the row's 'SEL' cell, so the
								// whole row acts as the move checkbox.
								if (selcolI == getStuSelColNumByHeadName("AP SEL",true))
								{
									Object tmpObj = selTable.getModel().getValueAt(selectedRowI,selcolI);
									if (tmpObj != null)
									{
										String tmpS = tmpObj.toString();
										if (tmpS.trim().equals("true"))
										{
											// The value written back is a Boolean so that the
											// column keeps rendering as a check mark.
											selTable.getModel().setValueAt(new Boolean(false), selectedRowI, selcolI);
										}
										else
										{
											selTable.getModel().setValueAt(new Boolean(true), selectedRowI, selcolI);
										}
									}
									else { System.out.println("ap sel - tmpObj was null when selected in selTable mouse listener"); }
								}
								else
								{
									Object tmpObj = selTable.getModel().getValueAt(selectedRowI,getStuSelColNumByHeadName("SEL",true));
									if (tmpObj != null)
									{
										String tmpS = tmpObj.toString();
										if (tmpS.trim().equals("true"))
										{
											selTable.getModel().setValueAt(new Boolean(false), selectedRowI, getStuSelColNumByHeadName("SEL",true));
										}
										else
										{
											selTable.getModel().setValueAt(new Boolean(true), selectedRowI, getStuSelColNumByHeadName("SEL",true));
										}
									}
									else { System.out.println("tmpObj was null when selected in selTable mouse listener"); }
								}
								try
								{
									// The selection is cleared after each toggle, so the row does
									// not stay highlighted and the next press reads a fresh
									// selected row.
									selTable.getSelectionModel().clearSelection();
								}
								catch (Exception clrrowEx) {}
							}
						}
						catch (Exception togglecheckex) { System.out.println("exception togglecheckex is:  " + togglecheckex);
							myDialog = new showDialog(selFrame.getContentPane(), "Unable to toggle your check mark",true);
						}
					}
				});
				final JCheckBox checkChangeSel = new JCheckBox();
				checkChangeSel.addChangeListener(new ChangeListener()
				{
					public void stateChanged(ChangeEvent e)
					{
						// The sorter's editing flag is turned off whenever the header is pressed
						// (see below). It is switched back on only when this checkbox, handed to
						// the sorter, becomes selected.
						if (checkChangeSel.isSelected())
						{
							selFeedTblSorter.editing = true;
						}
					}
				});
				// Column reordering is off because columns are found by header name through
				// getStuSelColNumByHeadName.
				selTable.getTableHeader().setReorderingAllowed(false);
				selTable.setCellSelectionEnabled(true);
				selTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
				selFeedTblSorter.addMouseListenerToHeaderInTable(selTable, checkChangeSel);

				selTable.getColumnModel();
				selTable.getSelectionModel();
				// Auto-resize is off so the widths set by setColumnSizesTips hold, with the
				// horizontal scrollbar appearing when they exceed the 730 pixel viewport.
				selTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
				JScrollPane jscrollp = new JScrollPane(selTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				selTable.setPreferredScrollableViewportSize(new Dimension(730, 380)); /*length,height*/
				// The rows open sorted on view column 2.
				selFeedTblSorter.sortByColumn(2);

				JTableHeader aHeader = selTable.getTableHeader();
				aHeader.setReorderingAllowed(false);

				aHeader.addMouseListener(new MouseAdapter()
				{
					public void mousePressed(MouseEvent me)
					{
						selFeedTblSorter.editing = false;
					}
				});

				JLabel newschL = new JLabel("NEW SCH:");
				// The school list is loaded only the first time it is needed and is then kept in
				// schoolV for later openings of this window.
				if (schoolV == null) schoolV = new Vector(1,1);
				if (schoolV.size() < 1) schoolV = getSchools();

				final JComboBox schoolC = new JComboBox(schoolV);
				schoolC.setEditable(true);
				schoolC.setToolTipText("Select the NEW school number");
				schoolC.setFont(new Font("Times", 0, 10));
				schoolC.setPreferredSize(new Dimension(175, 25));
				// No school is preselected, so the user must choose one. APPLY rejects an empty
				// school.
				schoolC.setSelectedIndex(-1);


				JLabel newedateLabel = new JLabel("EDATE:");
				final JTextField newedateT = new JTextField();
				newedateT.setToolTipText("Click to select new entry date");
				newedateT.setBackground(Color.RED);
				newedateT.setPreferredSize(new Dimension(70, 25));

				try
				{
					// The entry date defaults to today's date in MM/dd/yyyy in the local time
					// zone, e.g. 10/08/2005. After that, the last value in usernewedateS is
					// carried into later openings.
					if (usernewedateS.equals(""))
					{
						Calendar cal = Calendar.getInstance(TimeZone.getDefault());
						SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
						sdf.setTimeZone(TimeZone.getDefault());
						String cdateS = sdf.format(cal.getTime());
						cdateS = cdateS.trim();
						newedateT.setText(cdateS);
						usernewedateS = cdateS;
					}
					else
					{
						newedateT.setText(usernewedateS);
					}
				}
				catch (Exception setAsOfDateEx) { System.out.println("exception setAsOfDateEx is:  " + setAsOfDateEx); 
					System.out.println("unable to set leave date text field with today's date");
				}

				newedateT.addMouseListener(new MouseAdapter()
				{
					public void mousePressed(MouseEvent me)
					{
						try
						{
							showDate(newedateT,thisPane);
							usernewedateS = asofsetupT.getText();
							if (usernewedateS == null) usernewedateS = "";
							usernewedateS = usernewedateS.trim();
						}
						catch (Exception newedateboxaction)
						{ System.out.println("exception newedateboxaction is:  " + newedateboxaction.toString());
							newedateboxaction.printStackTrace();
						}
					}
				});

				Vector ecodesV = new Vector(1,1);

				try
				{
					manualReader mr = new manualReader();
					ecodesV = mr.getVector("entry_codes");
					mr = null;
				}
				catch (Exception getdefecodes) { System.out.println("exception getdefecodes is:  " + getdefecodes.toString()); }


				// If the manual file gives no "entry_codes" list, or reading it fails, this
				// built-in list is used so the combo box is never empty.
				if (ecodesV == null || ecodesV.size() < 1)
				{
					ecodesV = new Vector(1,1);
					ecodesV.addElement("H2 D3 Outside state disaster enrollment- KAT");
					ecodesV.addElement("H4 D1 Gain within District-disaster- KAT");
					ecodesV.addElement("H5 D1 Gain within State-disaster -KAT");
					ecodesV.addElement("H7 D2 Entry from Non Public-disaster KAT");
					ecodesV.addElement("D7 D4 Gain within district-disaster RITA");
					ecodesV.addElement("D4 D4 Gain within State-disaster RITA");
					ecodesV.addElement("D5 D5 Entry from Non Public-disaster RITA");
					ecodesV.addElement("D6 D6 Gain outside state-disaster RITA");
			
				}

				JLabel newecodeL = new JLabel("ECD:");

				// Each entry is a code, a space, then a description. Only the text before the
				// first space is written into the ECD column.
				final JComboBox newentrycodesCB = new JComboBox(ecodesV);
				newentrycodesCB.setToolTipText("Select the NEW entry code");
				newentrycodesCB.setFont(new Font("Times", 0, 10));
				newentrycodesCB.setPreferredSize(new Dimension(275, 25));


				miscButton apBtn = new miscButton("APPLY");
				apBtn.setToolTipText("Click to apply selections to selected students");
				apBtn.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent ae)
					{
						try
						{
							try
							{
								String tnschS = "";
								try
								{
									tnschS = schoolC.getSelectedItem().toString();
								}
								catch (Exception testseltoscherr) { System.out.println("exception testseltoscherr is:  " + testseltoscherr.toString());}
							
								if (tnschS == null) tnschS = "";
								tnschS = tnschS.trim();
								String schS = tnschS;

								if (!tnschS.equals(""))
								{
									try
									{
										// Only the last three characters of the chosen school are
										// kept as the school number. For example, "Central High
										// 012" becomes "012", while "12" is kept as it is.
										if (tnschS.length() > 3) tnschS = tnschS.substring(tnschS.length()-3,tnschS.length());
									}
									catch (Exception parsenewscherr) { System.out.println("exception parsenewscherr is:  " + parsenewscherr.toString()); }

									String newedateS = newedateT.getText();
									if (newedateS == null) newedateS = "";
									newedateS = newedateS.trim();
									if (newedateS.equals(""))
									{
										myDialog = new showDialog(selFrame.getContentPane(),
										"You MUST select a new entry date for the students.\n",true);
										return;
									}

									String newecodeS = "";
									try
									{
										newecodeS = newentrycodesCB.getSelectedItem().toString();
									}
									catch (Exception testnewecode) { System.out.println("exception testnewecode is:  " + testnewecode.toString());}
									if (newecodeS == null) newecodeS = "";
									newecodeS = newecodeS.trim();

									if (newecodeS.equals(""))
									{
										myDialog = new showDialog(selFrame.getContentPane(),
										"You MUST select a new entry code for the students.\n",true);
										return;
									}

									// APPLY changes only the rows whose 'AP SEL' is checked. At
									// least one such row is required.
									boolean stuselBool = false;
									for (int sI=0;sI < selTable.getRowCount();sI++)
									{
										String apselS = selTable.getModel().getValueAt(sI,
										getStuSelColNumByHeadName("AP SEL",true)).toString();
										if (apselS == null) apselS = "";
										apselS = apselS.trim();

										if (apselS.equals("true"))
										{
											stuselBool = true;
											break;
										}
									}

									if (!stuselBool)
									{
										myDialog = new showDialog(selFrame.getContentPane(), "You MUST select at least one student to apply the new\n" +
										"school, entry date and code to.\n\n" + "Please select at least one student by clicking in the\n" +
										"column 'AP SEL' for a student to place a 'check' mark\n" +
										"in the column.\n",true);
										return;
									}

									Object[] selectionValues = {"YES", "NO"};
									Object initialSelectionValue = "YES";
									String contmsgS = "Are you sure you wish to apply the following to the\nselected students?\n\n" +
									"NEW SCHOOL:      " + schS + "\n" + "NEW ENTRY DATE:  " + newedateS + "\n" +
									"NEW ENTRY CODE:  " + newecodeS + "\n";

									// Option index 0 is "YES". Choosing NO or closing the dialog
									// (which returns -1) leaves every row unchanged.
									int contI = javax.swing.JOptionPane.showOptionDialog(selFrame, contmsgS, "APPLY SELECTIONS", javax.swing.JOptionPane.DEFAULT_OPTION,javax.swing.JOptionPane.WARNING_MESSAGE, null,selectionValues,selectionValues[0]);

									if (contI != 0) return;

									try
									{
										for (int rI=0;rI < selTable.getRowCount();rI++)
										{
											String selS = selTable.getModel().getValueAt(rI,
											getStuSelColNumByHeadName("AP SEL",true)).toString();
											if (selS == null) selS = "";
											selS = selS.trim();

											if (selS.equals("true"))
											{
												// The TO SCH column receives the three-character
												// school number, while the confirmation message
												// shows the full combo text (schS).
												selTable.getModel().setValueAt(tnschS, rI,
												getStuSelColNumByHeadName("TO SCH",true));	
												selTable.getModel().setValueAt(newedateS, rI,
												getStuSelColNumByHeadName("E DATE",true));

												try
												{
													if (newselschoolsV == null) newselschoolsV = new Vector(1,1);
													// newselschoolsV collects each receiving school
													// number once, however many rows are given that
													// school.
													if (!newselschoolsV.contains(tnschS)) newselschoolsV.addElement(tnschS);
												}
												catch (Exception addtoschvector) { System.out.println("exception 'addtoschvector' is:  " + addtoschvector.toString());
													addtoschvector.printStackTrace();
												}

												// The code is the text before the first space. For
												// example, "H4 D1 Gain within District-disaster-
												// KAT" gives "H4". If the entry has no space, ECD is
												// set to "", and Ok will not count that row as
												// filled in.
												int spclocI = newecodeS.indexOf(" ",0);
												String tcdS = "";
												if (spclocI > -1)
												{
													tcdS = newecodeS.substring(0,spclocI);
												}	
												selTable.getModel().setValueAt(tcdS, rI,
												getStuSelColNumByHeadName("ECD",true));
												// 'AP SEL' is cleared on each row after it is
												// stamped, so a later APPLY with different values
												// touches only rows checked again.
												selTable.getModel().setValueAt(new Boolean(false), rI,
												getStuSelColNumByHeadName("AP SEL",true));
											}
										}
									}
									catch (Exception applyinfo)
									{ System.out.println("exception applyinfo is:  " + applyinfo.toString());
										myDialog = new showDialog(selFrame.getContentPane(), "** Problem applying your selections to the selected\n" +
										"students.\n\n" +
										"ERROR:\n\n" +
										applyinfo.toString(), true);
									}
									selTable.repaint();
									selTable.revalidate();
								}
								else
								{
									myDialog = new showDialog(selFrame.getContentPane(), "You MUST select a new school to move\nthe students into.\n", true);
									return;
								}
							}
							catch (Exception testforappdata)
							{
								System.out.println("exception testforappdata is:  " + testforappdata.toString());
								myDialog = new showDialog(selFrame.getContentPane(),
								"Problem validating your NEW selections.\n\nERROR:\n\n" + testforappdata.toString(), true);
							}	
						}
						catch (Exception applybuttonactionerr)
						{ System.out.println("exception applybuttonactionerr is:  " + applybuttonactionerr.toString());
							myDialog = new showDialog(selFrame.getContentPane(), "Problem applying your selections to the selected\n" +
							"students.\n\n" + "ERROR:\n\n" + applybuttonactionerr.toString(), true);

						} 
					}
				});


				miscButton apflagallB = new miscButton("AP Flag");
				apflagallB.setSize(100,25);
				// Sets 'AP SEL' on every row. Like the other bulk buttons, it loops over
				// getRowCount() and writes Boolean values.
				apflagallB.setToolTipText("Click to select ALL AP students in AP column");
				apflagallB.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						try
						{
							for (int nxtI=0;nxtI < selTable.getRowCount();nxtI++)
							{
								selTable.getModel().setValueAt(new Boolean(true), nxtI, getStuSelColNumByHeadName("AP SEL",true));
							}
							selTable.repaint();
							selTable.revalidate();
						}
						catch (Exception flagallexap)
						{
							System.out.println("exception flagallexap is:  " + flagallexap);
							myDialog = new showDialog(selFrame.getContentPane(), "Problem selecting the students in the AP column", true);
						}
					}
				});

				miscButton apdelselB = new miscButton("AP Des");
				apdelselB.setSize(100,25);
				apdelselB.setToolTipText("Click to de-select ALL students in AP column");
				apdelselB.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						try
						{
							for (int nxtI=0;nxtI < selTable.getRowCount();nxtI++)
							{
								selTable.getModel().setValueAt(new Boolean(false), nxtI, getStuSelColNumByHeadName("AP SEL",true));
							}
							selTable.repaint();
							selTable.revalidate();
						}
						catch (Exception unflagallexap)
						{
							System.out.println("exception unflagallexap is:  " + unflagallexap);
							myDialog = new showDialog(selFrame.getContentPane(), "Problem de-selecting the students in the AP column", true);
						}
					}
				});


				miscButton flagallB = new miscButton("Flag All");
				flagallB.setToolTipText("Click to select ALL students for move");
				flagallB.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						try
						{
							for (int nxtI=0;nxtI < selTable.getRowCount();nxtI++)
							{
								selTable.getModel().setValueAt(new Boolean(true), nxtI, getStuSelColNumByHeadName("SEL",true));
							}
							selTable.repaint();
							selTable.revalidate();
						}
						catch (Exception flagallex)
						{
							System.out.println("exception flagallex is:  " + flagallex);
							myDialog = new showDialog(selFrame.getContentPane(), "Problem selecting the students", true);
						}
					}
				});


				miscButton delselB = new miscButton("Deselect");
				delselB.setToolTipText("Click to de-select ALL students for move");
				delselB.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						try
						{
							for (int nxtI=0;nxtI < selTable.getRowCount();nxtI++)
							{
								selTable.getModel().setValueAt(new Boolean(false), nxtI, getStuSelColNumByHeadName("SEL",true));
							}
							selTable.repaint();
							selTable.revalidate();
						}
						catch (Exception unflagallex)
						{
							System.out.println("exception unflagallex is:  " + unflagallex);
							myDialog = new showDialog(selFrame.getContentPane(), "Problem de-selecting the students", true);
						}
					}
				});

				// Flips 'SEL' on each row. A row whose cell is null is skipped and reported once
				// after the loop, instead of stopping the loop.
				miscButton toggleB = new miscButton("Toggle All");
				toggleB.setToolTipText("Click to reverse all student selections");
				toggleB.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						boolean errB = false;
						for (int nxtI=0;nxtI < selTable.getRowCount();nxtI++)
						{
							Object tmpObj = selTable.getModel().getValueAt(nxtI,getStuSelColNumByHeadName("SEL",true));
							if (tmpObj != null)
							{
								String tmpS = tmpObj.toString();
								if (tmpS.trim().equals("true"))
								{
									selTable.getModel().setValueAt(new Boolean(false), nxtI, getStuSelColNumByHeadName("SEL",true));
								}
								else
								{
									selTable.getModel().setValueAt(new Boolean(true), nxtI, getStuSelColNumByHeadName("SEL",true));
								}
							}
							else { System.out.println("tmpObj was null when toggling selections for nxtI:  " + nxtI); errB = true; }
						}

						selTable.repaint();
						selTable.revalidate();

						if (errB)
						{
							myDialog = new showDialog(selFrame.getContentPane(), "Unable to toggle all rows",true);
						}
					}
				});





				midP.add(appanelPanel,BorderLayout.NORTH);
				appanelPanel.add(newschL);
				appanelPanel.add(schoolC);
				appanelPanel.add(newedateLabel);
				appanelPanel.add(newedateT);
				appanelPanel.add(newecodeL);
				appanelPanel.add(newentrycodesCB);
				appanelPanel.add(apBtn);






				selFrame.getContentPane().add(selmainP);
				selmainP.add(topP, BorderLayout.NORTH);
				selmainP.add(midP, BorderLayout.CENTER);
				selmainP.add(bottomP, BorderLayout.SOUTH);

				topP.add(jscrollp, null);

				bottomP.add(apflagallB);
				bottomP.add(apdelselB);
				bottomP.add(flagallB);
				bottomP.add(delselB);
				bottomP.add(toggleB);
				bottomP.add(selokB); 
				bottomP.add(selcancelB); 
				// Editing is enabled once the table is fully set up, before the frame is shown.
				selFeedTblSorter.editing = true;

				setColumnSizesTips(selTable);

				selFrame.setSize(790, 550);
				selFrame.setLocation(10,10);
				topP.revalidate();
				topP.repaint();
				topP.setVisible(true);

				jscrollp.setVisible(true);
				jscrollp.repaint();
				jscrollp.revalidate();
				selmainP.repaint();
				selmainP.revalidate();
				selTable.setVisible(true);
				selFrame.setVisible(true);

				// The help text is shown only after the selection frame is visible, with the
				// frame's content pane as its parent.
				scUtility scu = new scUtility();
				try
				{
					String msg = scu.readFile("[helpscFeederLeaveEntryCodesSelectScreen]");
					scu.showRedBox(selFrame.getContentPane(), msg, "Help For Student Selection Screen  10/08/2005", 425, 400, true, true);
				}
				catch (Exception showseplaceredboxex2) { System.out.println("exception showseplaceredboxex2 is:  " + showseplaceredboxex2); }
	
				try
				{
					scu = null;
				}
				catch (Exception closescu) {}
			}
			else
			{
				myDialog = new showDialog(thisPane, "No students found to move",true);
			} 
		}
		catch (Exception selprocstusex)
		{
		       	System.out.println("exception selprocstusex is:  " + selprocstusex);
			myDialog = new showDialog(thisPane, "Unable to show/process students found to move",true);
		}
	}


	Color yellowColor = new Color(250,251,206);
	/**
	 * Asks the table to repaint the band of pixels covering the given row. The row's top edge is
	 * row * rowHeight, e.g. row 3 at height 16 starts at y = 48.
	 */
	void setRowToColor(int row, Color inc, JTable inTable)
	{
		Color color = Color.white;	
		color = inc;
		
		int y = row * inTable.getRowHeight();
		int y1 = y + inTable.getRowHeight();
		int x = 0;
		int x1 = inTable.getWidth();

		Rectangle rect = new Rectangle(x,y,x1,y1);
		inTable.repaint(rect);
	}

	/**
	 * Returns the ColorRowPair for row r, creating one with a white color when no match is found.
	 */
	ColorRowPair findPair(int r)
	{
		Vector vec = new Vector(1,1);
		for (int i=0;i < vec.size();i++)
		{
			if (((ColorRowPair)vec.elementAt(i)).row == r)
			{
				return (ColorRowPair) vec.elementAt(i);
			}
		}

		ColorRowPair newcp = new ColorRowPair();
		newcp.row = r;
		newcp.color = new Color(255,255,255);
		vec.add(newcp);

		return newcp;

	}

	/**
	 * Pairs a table row number with the color to paint it. Both fields default to row 0 and white.
	 */
	public class ColorRowPair
	{
		public int row = 0;
		public Color color = new Color(255,255,255);
	}
	boolean moving = false;


	myMoveThread moveThread;


	/**
	 * Runs performMove off the event thread. The moving flag is true only while performMove is
	 * running. After that, moveThread is cleared so a new move can create a fresh thread.
	 */
	public class myMoveThread extends Thread
	{
		public void run()
		{
			moving = true;

			performMove();

			moving = false;
			try
			{
				moveThread = null;
			}
			catch (Exception stopthreadex6) { System.out.println("in myMoveThread 'class', exception stopthreadex6 is:  " + stopthreadex6);
				System.out.println("was trying to destroy thread moveThread");}

		}
	}

}
