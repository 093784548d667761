package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.Printable;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import pams.misc.Functions;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.TimeCounter;
import pams.misc.showDialog;

public class scIowaTestBlockScheduler implements Runnable, Printable {

	PAMSButton faqButton = new PAMSButton("FAQ", "Fequently Asked Questions");

	autoIowaTestThread capThread = new autoIowaTestThread();

	int totalstucntI = 0;

	PAMSLabel blockcntL = new PAMSLabel("0", "Total number of selected blocks.", true, false);
	PAMSLabel stuperblkcntL = new PAMSLabel("0", "Total number of students per block.", true, false);

	String trange = "";

	JTable stuTbl;
	JTable blocksTbl;

	Thread myThread = null;

	JSplitPane splitPane;

	PAMSLabel messageLabel = new PAMSLabel("");

	JScrollPane MainCapScroll;
	JScrollPane AutoScroll;

	boolean stopautoschedBool = false;

	Vector afV = new Vector(1,1);
	Vector amV = new Vector(1,1);
	Vector bfV = new Vector(1,1);
	Vector bmV = new Vector(1,1);
	Vector hfV = new Vector(1,1);
	Vector hmV = new Vector(1,1);
	Vector nfV = new Vector(1,1);
	Vector nmV = new Vector(1,1);
	Vector wfV = new Vector(1,1);
	Vector wmV = new Vector(1,1);
	Vector ofV = new Vector(1,1);
	Vector omV = new Vector(1,1);
	Vector caprowV = new Vector(1,1);

	TimeCounter iowatestRange = new TimeCounter(0, 100, false);

	JDialog schedStatsDial = null;
	JDialog schedStatsDial2 = null;

	Color panelbg = new Color(102, 153, 153);
	Color peachColor = new Color(255, 222, 190);

	JFrame parentF = null;
	JDialog parentD = null;

	int AutoTeacherCount = 0;
	int StuPerBlock = 0;
	Vector teaVector = new Vector(1,1);	

	public class autoIowaTestThread extends Thread
	{
		public void run()
		{
			try
			{
				scheduleStudentsByTestScore();
			}
			catch (Exception aioobe)
			{
				System.out.println("in autoIowaTestThread, exception aioobe is:  " + aioobe);
			}
		}
	}

	private void showCaps(String AutoYear, String FullAutoSchool, String AutoDistrict, String AutoGrade)
	{
		try
		{
			stopautoschedBool = false;

			int AutoStuAlphaCount = 0;

			int wcntI = 0;
			int bcntI = 0;
			int acntI = 0;
			int hcntI = 0;
			int ncntI = 0;
			int ocntI = 0;
			
			int femcntI = 0;
			int malecntI = 0;

			// Each of the twelve group vectors is added to three totals: the overall student
			// count, its letter total and its F or M total. A null or empty vector adds nothing.
			if (afV != null && afV.size() > 0)
			{
				AutoStuAlphaCount = afV.size();
				acntI += afV.size();
				femcntI += afV.size();
			}
			if (amV != null && amV.size() > 0)
			{
				AutoStuAlphaCount += amV.size();
				acntI += amV.size();
				malecntI += amV.size();
			}
			if (bfV != null && bfV.size() > 0)
			{
				AutoStuAlphaCount += bfV.size();
				bcntI += bfV.size();
				femcntI += bfV.size();
			}
			if (bmV != null && bmV.size() > 0)
			{
				AutoStuAlphaCount += bmV.size();
				bcntI += bmV.size();
				malecntI += bmV.size();
			}
			if (hfV != null && hfV.size() > 0)
			{
				AutoStuAlphaCount += hfV.size();
				hcntI += hfV.size();
				femcntI += hfV.size();
			}
			if (hmV != null && hmV.size() > 0)
			{
				AutoStuAlphaCount += hmV.size();
				hcntI += hmV.size();
				malecntI += hmV.size();
			}
			if (nfV != null && nfV.size() > 0)
			{
				AutoStuAlphaCount += nfV.size();
				ncntI += nfV.size();
				femcntI += nfV.size();
			}
			if (nmV != null && nmV.size() > 0)
			{
				AutoStuAlphaCount += nmV.size();
				ncntI += nmV.size();
				malecntI += nmV.size();
			}
			if (wfV != null && wfV.size() > 0)
			{
				AutoStuAlphaCount += wfV.size();
				wcntI += wfV.size();
				femcntI += wfV.size();
			}
			if (wmV != null && wmV.size() > 0)
			{
				AutoStuAlphaCount += wmV.size();
				wcntI += wmV.size();
				malecntI += wmV.size();
			}
			if (ofV != null && ofV.size() > 0)
			{
				AutoStuAlphaCount += ofV.size();
				ocntI += ofV.size();
				femcntI += ofV.size();
			}
			if (omV != null && omV.size() > 0)
			{
				AutoStuAlphaCount += omV.size();
				ocntI += omV.size();
				malecntI += omV.size();
			}

			// Kept in a field because the SEL ALL handler recomputes students per block from it
			// after the dialog is built.
			totalstucntI = AutoStuAlphaCount;

			try
			{
				// The per-block figure is computed only when both counts are positive, so the
				// division never sees a zero teacher count. Otherwise a dialog explains which side
				// is empty and the screen is not built.
				if (AutoTeacherCount > 0 && AutoStuAlphaCount > 0)
				{
					// Rounds to the nearest whole student by adding 0.5 before truncation.
					// Example: 47 students over 4 blocks gives 11.75 + 0.5 = 12.25, so 12; 46 over
					// 4 gives 11.5 + 0.5 = 12.0, so 12.
					StuPerBlock = (int) (((float) AutoStuAlphaCount / AutoTeacherCount) + 0.5f);
				}
				else
				{
					if (AutoTeacherCount < 1)
					{
						// This dialog is parented on schedStatsDial, so that dialog must already
						// exist when showCaps runs; if it is null the call throws and the catch
						// below only prints and returns.
						new showDialog(schedStatsDial.getContentPane(), "No blocks in the table for the specified parameters.\n\nPlease enter a block or OK to continue.", true);
						return;
					}
					else
					{
						new showDialog(schedStatsDial.getContentPane(), "No Students Found for the specified parameters.\n\n", true);
					}
					return;
				}
			}
			catch (Exception testsched)
			{
				System.out.println("exception testsched is:  " + testsched);	
				System.out.println("was verifying have data to process in method 'schedCaps'");	
				return;
			}

			// The statistics dialog is non-modal and attaches to whichever parent is set, checking
			// the frame first and then the dialog.
			if (parentF != null)
			{
				schedStatsDial2 = new JDialog(parentF, false);
			}
			else
			if (parentD != null)
			{
				schedStatsDial2 = new JDialog(parentD, false);
			}
			else
			{
				parentF = new JFrame();
				parentF.setSize(100,100);
				schedStatsDial2 = new JDialog(parentD, false);
			}

			// Closing the window by its frame raises the stop flag so a running schedule thread
			// can see it. The dialog is not disposed here, unlike the cancel button.
			schedStatsDial2.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent we)
				{
					stopautoschedBool = true;
				}
			});

			schedStatsDial2.setTitle("Schedule By IOWA TESTING    " + AutoYear + "    " + getVersion());	

			Container tempCon = schedStatsDial2.getContentPane();
			tempCon.setLayout(new BorderLayout());

			JPanel northPanel = new JPanel(new GridLayout(4, 1));
			JPanel southPanel = new JPanel(new GridLayout(2, 1));

			northPanel.setBackground(panelbg);

			JPanel tablePanel1 = new JPanel();

			try
			{
				tablePanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
				tablePanel1.setBackground(panelbg);
				// showstuTable must fill MainCapScroll before it is added. A failure here is
				// reported and the dialog still opens with an empty left panel.
				showstuTable(caprowV);

				tablePanel1.add(MainCapScroll);
			}
			catch (Exception showstutbl)
			{
				System.out.println("exception showstutbl is:  " + showstutbl);
				new showDialog(schedStatsDial2.getContentPane(), "Problem found while showing the student table.\n\nERROR:\n\n" + showstutbl, true);
			}

			JPanel tablePanel2 = new JPanel();

			try
			{
				tablePanel2 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
				tablePanel2.setBackground(panelbg);
			
				// showblockTable must fill AutoScroll before it is added. A failure is reported
				// but does not stop the rest of the screen from being built.
				showblockTable(teaVector); 

				tablePanel2.add(AutoScroll);
			}
			catch (Exception showblktblerr)
			{
				System.out.println("exception showblktblerr is:  " + showblktblerr);	
				new showDialog(schedStatsDial2.getContentPane(), "Problem found while showing the block table.\n\nERROR:\n\n" + showblktblerr, true);
			}
			splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, tablePanel1, tablePanel2);
			// The 375-pixel divider sits near the middle of the 700-pixel-wide dialog set below.
			splitPane.setDividerLocation(375);
			splitPane.setOneTouchExpandable(true);				

			JPanel divPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel divPanel2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel divPanel3 = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel divPanel4 = new JPanel(new FlowLayout(FlowLayout.LEFT));

			// Reads the range text shown in the header. A null value becomes "0" so the header
			// string and the trim never fail.
			trange = iowatestRange.currentTextField.getText();

			if (trange == null)
			{
				trange = "0";
			}
			trange = trange.trim();

			PAMSLabel headLabel = new PAMSLabel("School:  " + FullAutoSchool + "  District: " + AutoDistrict + "   Grade: " + AutoGrade + "     Year: " + AutoYear + "   Range: " + trange + "  " + getLDate(), 
				"These Are the Factors upon Which The Data Gathered Below was Based", true, false);

			String tblkcntS = "";
			String stublkcntS = "";
			
			// Appending an int to an empty string turns it into text for the labels. These labels
			// are fields so the select and unselect buttons can update them later.
			tblkcntS += AutoTeacherCount;
			stublkcntS += StuPerBlock;

			blockcntL.setText(tblkcntS);
			stuperblkcntL.setText(stublkcntS);

			PAMSLabel totalsLabel = new PAMSLabel("Total Student Count: " + AutoStuAlphaCount, "Total Number of students to be scheduled.", true, false);
			PAMSLabel ttlBlockL = new PAMSLabel("     Total Block Count: ", "Total selected blocks to schedule.", true, false);
			PAMSLabel stuperblockL = new PAMSLabel("     Students Per Block: ", "Students to be scheduled each block.", true, false);

			PAMSLabel genderLabel = new PAMSLabel("GENDERS:", "", true, false);
			PAMSLabel femaleLabel = new PAMSLabel("  F:" + femcntI, "", true, false);
			PAMSLabel maleLabel = new PAMSLabel(" M:" + malecntI, "", true, false);

			PAMSLabel ethnicLabel = new PAMSLabel(" ETHNIC  ", "", true, false);
			PAMSLabel whiteLabel = new PAMSLabel("W:" + wcntI, "Number Of White Students", true, false);
			PAMSLabel blackLabel = new PAMSLabel("B:" + bcntI, "Number Of Black Students", true, false);
			PAMSLabel asianLabel = new PAMSLabel("A:" + acntI, "Number Of Asian Students", true, false);			
			PAMSLabel hispanicLabel = new PAMSLabel("H:" + hcntI, "Number Of Hispanic Students", true, false);
			PAMSLabel nativeLabel = new PAMSLabel("N:" + ncntI, "Number Of Native American Students", true, false);
			PAMSLabel otherLabel = new PAMSLabel("O:" + ocntI, "Number Of Other Ethnic Students", true, false);

			PAMSLabel clickLabel = new PAMSLabel("CLICK STUDENT CAPABILITY TABLE CELL TO OBTAIN LIST", 14, "Cell Click Contains Detailed Students Information", true, false, peachColor, panelbg);

			divPanel.setBackground(panelbg);
			divPanel2.setBackground(panelbg);
			divPanel3.setBackground(panelbg);
			divPanel4.setBackground(panelbg);

			divPanel.add(headLabel);

			divPanel2.add(totalsLabel);
			divPanel2.add(ttlBlockL);
			divPanel2.add(blockcntL);
			divPanel2.add(stuperblockL);
			divPanel2.add(stuperblkcntL);

			divPanel3.add(genderLabel);
			divPanel3.add(femaleLabel);
			divPanel3.add(maleLabel);
			divPanel3.add(ethnicLabel);
			divPanel3.add(asianLabel);
			divPanel3.add(blackLabel);
			divPanel3.add(hispanicLabel);
			divPanel3.add(nativeLabel);
			divPanel3.add(whiteLabel);
			divPanel3.add(otherLabel);

			divPanel4.add(messageLabel);

			northPanel.add(divPanel);
			northPanel.add(divPanel2);
			northPanel.add(divPanel3);
			northPanel.add(divPanel4);

			JLabel blankLabel = new JLabel("     ");
			blankLabel.setBackground(panelbg);
			blankLabel.setForeground(panelbg);

			JLabel blankLabel2 = new JLabel("     ");
			blankLabel2.setBackground(panelbg);
			blankLabel2.setForeground(panelbg);

			JLabel blankLabel3 = new JLabel("     ");
			blankLabel3.setBackground(panelbg);
			blankLabel3.setForeground(panelbg);

			PAMSButton scheduleB = new PAMSButton("AUTO SCHEDULE", "Automatically Schedule Listed Students By Grade");			
			PAMSButton changeStatsB = new PAMSButton("CHANGE SETUP", "Return to Previous Dialog to Change Data These Statistics Are Based On");
			PAMSButton cancelB = new PAMSButton("CANCEL/CLOSE AUTO SCHED", "Cancel Automatic Scheduling and Close This Dialog");

			PAMSButton homeroomPrintB = new PAMSButton("HOMEROOM", "View Homeroom Teacher Lists");
		
			PAMSButton selallB = new PAMSButton("SEL ALL", "Selects all blocks");
			PAMSButton unselallB = new PAMSButton("UNSEL ALL", "De-Selects all blocks");			

			cancelB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					stopautoschedBool = true;
					schedStatsDial2.dispose();					
				}
			});
			changeStatsB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					schedStatsDial2.dispose();					
					getSetup();
				}
			});			

			scheduleB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					// Only the field is cleared here; no running thread is stopped by this step.
					if (myThread != null)
					{
						myThread = null;
					}
					closeprogobjects();

					boolean hascntBool = false;

					try
					{
						// Searches the student table for any positive count, skipping the TOT row
						// and the RANGE and TOT columns, so that only real cells count. The search
						// stops at the first hit.
						for (int rI = 0; rI < stuTbl.getModel().getRowCount(); rI++)
						{
							for (int cI = 0; cI < stuTbl.getModel().getColumnCount(); cI++)
							{
								String rngS = stuTbl.getModel().getValueAt(rI, 0).toString();
								if (rngS == null)
								{
									rngS = "";
								}
								rngS = rngS.trim();

								String cheadS = stuTbl.getModel().getColumnName(cI).toString();
								if (cheadS == null)
								{
									cheadS = "";
								}
								cheadS = cheadS.trim();

								if (!rngS.equals("TOT") && !cheadS.equals("RANGE") && !cheadS.equals("TOT"))
								{
									String cntS = stuTbl.getModel().getValueAt(rI, cI).toString();
									if (cntS == null)
									{
										cntS = "";
									}
									cntS = cntS.trim();
									// Cell text is parsed with Functions.atoi, and only a value
									// above zero marks the table as having students to schedule.
									int chkI = Functions.atoi(cntS);
									if (chkI > 0)
									{
										hascntBool = true;
										break;
									}
								}
							}
							if (hascntBool)
							{
								break;
							}
						}
					}
					catch (Exception checkstus)
					{
						System.out.println("exception checkstus is:  " + checkstus);
					}

					// Scheduling does not start when every countable cell is zero or the search
					// failed.
					if (!hascntBool)
					{
						new showDialog(schedStatsDial2.getContentPane(), "No counts found in the student table.", true);
						return;
					}

					try
					{
						boolean oneselectedBool = false;						
						
						// Column 0 of the block table holds the selection flag; a row counts as
						// selected only when its value prints as "true".
						if (blocksTbl.getModel().getRowCount() > 0)
						{
							for (int mrowI = 0; mrowI < blocksTbl.getModel().getRowCount(); mrowI++)
							{
								String selS = blocksTbl.getModel().getValueAt(mrowI, 0).toString();
								if (selS == null)
								{
									selS = "";
								}
								if (selS.equals("true"))
								{
									oneselectedBool = true;
								}
							}
						}

						if (!oneselectedBool)
						{
							new showDialog(schedStatsDial2.getContentPane(), "You must select at least one\nblock to use.", true);
							return;
						}
					}
					catch (Exception selallerr)
					{
						System.out.println("exception selallerr is:  " + selallerr);	
						new showDialog(schedStatsDial2.getContentPane(), "Unable to verify that at least\none block was selected for use.\n\nNo scheduling will be performed.\n\nERROR:\n\n" + selallerr.toString(), true);	
						return;
					}

					messageLabel.setText("Starting IOWA TEST Scheduling");						
					
					try
					{
						// Dropping the reference does not end a thread already started; a previous
						// run keeps going unless it checks stopautoschedBool.
						capThread = null;
					}
					catch (Exception closethreadex)
					{
					}
					// The stop flag is reset before the new thread starts, so a stop raised
					// earlier does not end this run at once.
					stopautoschedBool = false;
					capThread = new autoIowaTestThread();							

					try
					{	
						// The scheduling work runs off the event thread so the dialog stays
						// responsive. Errors inside it are only printed by the thread's run
						// method.
						capThread.start();
					}
					catch (Exception exc)
					{
						System.out.println("in scheduleB action, exception exc is:  " + exc); 
					}
				}
			});
			selallB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					try
					{
						if (blocksTbl.getModel().getRowCount() > 0)
						{
							int selcntI = 0;

							// Marks every block row as selected and counts them, so the block
							// count always equals the row count.
							for (int mrowI = 0; mrowI < blocksTbl.getModel().getRowCount(); mrowI++)
							{
								blocksTbl.getModel().setValueAt(new Boolean(true), mrowI, 0);
								selcntI += 1;
							}

							blocksTbl.repaint();
							blocksTbl.revalidate();											

							int stuperblkI = 0;

							try
							{
								if (selcntI > 0)
								{
									// Uses the same rounding as the initial per-block figure, but
									// divides by the number of selected rows instead of
									// AutoTeacherCount.
									stuperblkI = (int) (((float) totalstucntI / selcntI) + 0.5f);
								}
							}
							catch (Exception getstublkcnt)
							{
								System.out.println("exception getstublkcnt is:  " + getstublkcnt);
							}

							String bcntS = "";
							String scntS = "";

							bcntS += selcntI;
							scntS += stuperblkI;
			
							if (bcntS == null)
							{
								bcntS = "";
							}
							bcntS = bcntS.trim();

							blockcntL.setText(bcntS);
							stuperblkcntL.setText(scntS);

							blockcntL.repaint();
							blockcntL.revalidate();
							stuperblkcntL.repaint();
							stuperblkcntL.revalidate();
						}
					}
					catch (Exception selallerr)
					{
						System.out.println("exception selallerr is:  " + selallerr);	
					}
				}
			});
			unselallB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					try
					{
						if (blocksTbl.getModel().getRowCount() > 0)
						{
							// Clears every selection and resets both labels to 0. No division
							// happens, so there is no zero-block case to guard.
							for (int mrowI = 0; mrowI < blocksTbl.getModel().getRowCount(); mrowI++)
							{
								blocksTbl.getModel().setValueAt(new Boolean(false), mrowI, 0);								
							}
							blocksTbl.repaint();
							blocksTbl.revalidate();

							blockcntL.setText("0");
							stuperblkcntL.setText("0");

							blockcntL.repaint();
							blockcntL.revalidate();
							stuperblkcntL.repaint();
							stuperblkcntL.revalidate();
						}
					}
					catch (Exception selallerr)
					{
						System.out.println("exception selallerr is:  " + selallerr);	
					}
				}
			});

			JPanel southPanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel southPanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
			
			southPanel2.add(scheduleB);
			southPanel2.add(blankLabel);
			southPanel2.add(changeStatsB);
			southPanel2.add(blankLabel2);
			southPanel2.add(cancelB);
			southPanel2.add(blankLabel3);
			southPanel2.add(homeroomPrintB);
			southPanel2.add(selallB);
			southPanel2.add(unselallB);
			southPanel2.add(faqButton);
		
			southPanel2.setBackground(panelbg);

			southPanel1.add(clickLabel);
			southPanel1.setBackground(panelbg);

			southPanel.add(southPanel1);	
			southPanel.add(southPanel2);

			tempCon.add(northPanel, BorderLayout.NORTH);
			tempCon.add(splitPane, BorderLayout.CENTER);
			tempCon.add(southPanel, BorderLayout.SOUTH);

			// Fixed position and size. The dialog is shown only after all panels and listeners are
			// attached.
			schedStatsDial2.setBounds(90, 50, 700, 490);
			schedStatsDial2.setVisible(true);
		}
		catch (Exception showtestAll)
		{
			System.out.println("in method 'showCaps' of scIowaTestBlockScheduler.java, exception showtestAll is:  " + showtestAll);
			// This dialog also relies on schedStatsDial being non-null; otherwise the failure is
			// only printed.
			new showDialog(schedStatsDial.getContentPane(), "Problem found while showing the main screen.\n\nERROR:\n\n" + showtestAll, true);
		}
	}
}
