package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.Printable;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.PAMSLabel;
import pams.misc.miscDoTerms;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class scLoadStuSchedules extends JFrame implements Runnable, Printable
{

	private HashMap unschedUndoHM;

	//Display items
	private JPanel topP;
	private JPanel midP;
	private JPanel botP;

	private int pageCount;
	private JTable prtTable;

	private UIButton stumastselallB;
	private UIButton stumastresetB;
	private UIButton resoresetB;
	private UIButton stuselprintB;
	private UIButton createB;
	private UIButton undoB;
	private UIButton stuschedresetB;

	private String SchoolS;

	private JTable stumastTbl;
	private JTable resoTbl;
	private JTable stuselTbl;

	private Vector stumastheadersV;
	private Vector resoheadersV;
	private Vector stuselheadersV;

	private Vector undoV;

	private showDialog myDialog;

	private Container thisPane;
	private JFrame thisFrame;

	private JPanel studentmastermainP;
	private JPanel stumastP;
	private JPanel stumastbuttonP;

	private JPanel resomastermainP;
	private JPanel resomastP;
	private JPanel resomastbuttonP;

	private JPanel stuselmainP;
	private JPanel stuselP;
	private JPanel stuselbuttonP;

	private boolean setupclickedBool;

	private Color panelbg;
	private Color ltGreen;

	private PAMSLabel infoLabel;

	private JScrollPane stumastscroll;
	private JScrollPane resoscroll;
	private JScrollPane stuselscroll;

	private void createScreen()
	{
		try
		{
			setTitle("Load Student Schedules   Site:  " + SchoolS + "   scLoadStuSchedules.java  " + getVersion());

			stumastscroll.setBackground(panelbg);
			resoscroll.setBackground(panelbg);
			stuselscroll.setBackground(panelbg);

			JPanel mainP = new JPanel(new BorderLayout());
			getContentPane().add(mainP);

			mainP.add(topP, BorderLayout.NORTH);
			mainP.add(midP, BorderLayout.CENTER);
			mainP.add(botP, BorderLayout.SOUTH);

			stumastselallB.setBackground(panelbg);
			stumastresetB.setBackground(panelbg);
			resoresetB.setBackground(panelbg);
			stuschedresetB.setBackground(panelbg);
			stuselprintB.setBackground(panelbg);
			createB.setBackground(panelbg);
			undoB.setBackground(panelbg);

			studentmastermainP.setBackground(panelbg);
			studentmastermainP.setBorder(new TitledBorder("Student Master Selection"));
			studentmastermainP.add(stumastP, BorderLayout.NORTH);
			stumastbuttonP = new JPanel();
			stumastbuttonP.setBackground(panelbg);
			stumastbuttonP.add(stumastselallB);
			stumastbuttonP.add(stumastresetB);
			studentmastermainP.add(stumastbuttonP, BorderLayout.SOUTH);

			resomastermainP = new JPanel(new BorderLayout());
			resomastermainP.setBackground(panelbg);
			resomastermainP.setBorder(new TitledBorder("Master Schedule Selection"));
			resomastermainP.add(resomastP, BorderLayout.NORTH);
			resomastbuttonP = new JPanel();
			resomastbuttonP.setBackground(panelbg);
			resomastbuttonP.add(resoresetB);
			resomastermainP.add(resomastbuttonP, BorderLayout.SOUTH);

			stuselmainP = new JPanel(new BorderLayout());
			stuselmainP.setBackground(panelbg);
			stuselmainP.setBorder(new TitledBorder("New Schedules Added To Schedule File"));
			stuselmainP.add(stuselP, BorderLayout.NORTH);
			// A 2 by 2 grid places the four schedule buttons in two rows in the order added: reset
			// and print, then create and undo.
			stuselbuttonP = new JPanel(new GridLayout(2, 2));
			stuselbuttonP.setBackground(panelbg);
			stuselbuttonP.add(stuschedresetB);
			stuselbuttonP.add(stuselprintB);
			stuselbuttonP.add(createB);
			stuselbuttonP.add(undoB);
			stuselmainP.add(stuselbuttonP, BorderLayout.SOUTH);

			// topP and botP must already hold their preferred sizes here, since those sizes feed
			// the panel heights computed just below.
			int tscreenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
			int tscreenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();

			//size the three selection panels to share the screen width
			studentmastermainP.setPreferredSize(new Dimension((int)(tscreenWidth * .25), tscreenHeight - 25 - (int)topP.getPreferredSize().getHeight() - (int)botP.getPreferredSize().getHeight()));
			resomastermainP.setPreferredSize(new Dimension((int)(tscreenWidth * .45), tscreenHeight - 25 - (int)topP.getPreferredSize().getHeight() - (int)botP.getPreferredSize().getHeight()));
			stuselmainP.setPreferredSize(new Dimension((int)(tscreenWidth * .30), tscreenHeight - 25 - (int)topP.getPreferredSize().getHeight() - (int)botP.getPreferredSize().getHeight()));

			midP.setBackground(panelbg);

			midP.add(studentmastermainP, BorderLayout.WEST);
			midP.add(resomastermainP, BorderLayout.CENTER);
			midP.add(stuselmainP, BorderLayout.EAST);

			mainP.setBackground(ltGreen);
			mainP.setBorder(new BevelBorder(1));
			topP.setBackground(ltGreen);
			topP.setBorder(new BevelBorder(1));
			midP.setBackground(ltGreen);
			midP.setBorder(new BevelBorder(1));
			botP.setBackground(ltGreen);
			botP.setBorder(new BevelBorder(1));

			topP.add(infoLabel);

			final UIButton setupB = new UIButton("Setup");
			final UIButton quitB = new UIButton("Quit");
			final UIButton termsB = new UIButton("Terms");
			final UIButton helpB = new UIButton("Help");

			setupB.setBackground(ltGreen);
			quitB.setBackground(ltGreen);
			termsB.setBackground(ltGreen);
			helpB.setBackground(ltGreen);

			botP.add(setupB);
			botP.add(quitB);
			botP.add(termsB);
			botP.add(helpB);

			//Listeners
			setupB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// The flag is true only while getSetup runs, letting code reached from it tell
					// a Setup click apart from other calls.
					setupclickedBool = true;
					getSetup();
					setupclickedBool = false;
				}
			}
			);

			helpB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						ApplicationHelpScreen helppage = new ApplicationHelpScreen("helpscLoadStuSchedules");
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					}
					catch (Exception helpEx)
					{
						// The help and terms failures are reported in a dialog and logged, leaving
						// the wait cursor in place since the reset line is skipped.
						myDialog = new showDialog(thisPane, "Unable to process the help system", true);
						System.out.println("in 'helpB_actionPerformed'" + ", Exception helpEx is:  " + helpEx);
						System.out.println("Unable to show the help program");
					}
				}
			}
			);

			termsB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						miscDoTerms dp = new miscDoTerms();
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					}
					catch (Exception termsEx)
					{
						myDialog = new showDialog(thisPane, "Unable to process the terms", true);
						System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
						System.out.println("Unable to run program 'miscDoTerms'");
					}
				}
			}
			);

			quitB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Disposing the frame and nulling the reference releases this window; the quit
					// button should not be used again after this.
					thisFrame.setVisible(false);
					thisFrame.dispose();
					thisFrame = null;
				}
			}
			);


			stumastselallB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						// Each row is marked in column 0, the "S" selection column, then passed to
						// updateselectedtable with -1 as its second argument, so the new schedules
						// table is built up one student at a time.
						for (int nxtI = 0; nxtI < stumastTbl.getRowCount(); nxtI++)
						{
							stumastTbl.getModel().setValueAt("X", nxtI, 0);
							updateselectedtable(nxtI, -1);

						}
						stumastTbl.repaint();
						stumastTbl.revalidate();
					}
					catch (Exception tstumastex)
					{
						tstumastex.printStackTrace();
						System.out.println("exception tstumastex is:  " + tstumastex.toString());
						myDialog = new showDialog(thisPane, "Problem found while selecting the\nstudents", true);
					}

				}
			}
			);

			stumastresetB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						String selmsgS = "Are you sure you want to clear all of the student selections?\n\nClearing them will remove them from\nthe 'New Schedules' table as well\n\nClick 'Yes' to delect";
						int selectedValue = JOptionPane.showConfirmDialog(thisPane, selmsgS, "Clear Selections Prompt", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
						// showConfirmDialog returns 0 (YES_OPTION) only for Yes; No, Cancel and
						// closing the prompt all leave the selections untouched.
						if (selectedValue!= 0) return;

						// Clearing the selections also drops the undo list and map, so nothing
						// loaded before this reset can be undone from this screen.
						undoV = new Vector(1,1);
						unschedUndoHM = new HashMap();

						for (int nxtI = 0; nxtI < stumastTbl.getRowCount(); nxtI++) stumastTbl.getModel().setValueAt("", nxtI, 0);
						stumastTbl.repaint();
						stumastTbl.revalidate();
					}
					catch (Exception resetstumastex)
					{
						System.out.println("exception resetstumastex is:  " + resetstumastex);
						myDialog = new showDialog(thisPane, "Problem found while resetting the\nstudent master selections", true);
					}

					// This runs in its own try so the new schedules table is blanked even when
					// clearing the master marks failed, but it is skipped by the early return when
					// the user does not answer Yes.
					try
					{
						createblankstuseltable();
					}
					catch (Exception resetstumastselex)
					{
						System.out.println("exception resetstumastselex is:  " + resetstumastselex);
						myDialog = new showDialog(thisPane, "Problem found while resetting the\nstudent schedule selection table", true);
					}

				}
			}
			);

			undoB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					showundodialog();
				}
			}
			);

			stuselprintB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// The print routine reads prtTable and pageCount from fields, so both are set
					// before the job starts and the page count begins at zero for each print.
					prtTable = stuselTbl;
					pageCount = 0;
					FullPrintJob1();
				}
			}
			);

			resoresetB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						String selmsgS = "Are you sure you want to clear\nall of the master schedule selections?\n\nClick 'Yes' to delect";
						int selectedValue = JOptionPane.showConfirmDialog(thisPane, selmsgS, "Clear Selections Prompt", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
						// Any answer but Yes leaves the master schedule marks as they are.
						if (selectedValue!= 0) return;

						undoV = new Vector(1,1);
						unschedUndoHM = new HashMap();

						for (int nxtI = 0; nxtI < resoTbl.getRowCount(); nxtI++) resoTbl.getModel().setValueAt("", nxtI, 0);
						resoTbl.repaint();
						resoTbl.revalidate();
					}
					catch (Exception resetresomastex)
					{
						System.out.println("exception resetresomastex is:  " + resetresomastex);
						myDialog = new showDialog(thisPane, "Problem found while resetting the\nmaster schedule selections", true);
					}

				}
			}
			);

			stuschedresetB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						undoV = new Vector(1,1);
						unschedUndoHM = new HashMap();
						createblankstuseltable();
						// doClick runs the student master reset handler, which shows its own
						// Yes/No/Cancel prompt; on anything but Yes the master selections stay
						// while the new schedules table has already been blanked.
						stumastresetB.doClick();
					}
					catch (Exception resetstuschedex)
					{
						System.out.println("exception resetstuschedex is:  " + resetstuschedex);
						myDialog = new showDialog(thisPane, "Problem found while removing the\nschedules from the list.", true);
					}
				}
			}
			);

			createB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Clearing the undo state here makes any earlier undo unavailable once a new
					// load is requested, even when the load is then refused below.
					undoV = new Vector(1,1);
					unschedUndoHM = new HashMap();

					//check that there are some students to load
					if (stuselTbl.getRowCount() > 0)
					{
						try
						{
							// Only row 0 is checked: a table holding one row with blank Student
							// and Sidno is treated as having nothing to create.
							String nameS = stuselTbl.getModel().getValueAt(0, 0).toString();
							if (nameS == null) nameS = "";
							nameS = nameS.trim();
							String sidnoS = stuselTbl.getModel().getValueAt(0, 1).toString();
							if (sidnoS == null) sidnoS = "";
							sidnoS = sidnoS.trim();
							if ((nameS.equals("") == true ) && (sidnoS.equals("") == true))
							{
								myDialog = new showDialog(thisPane, "It appears you have no schedules to create.\n\nPlease verify you have a student(s) and\na master schedule section(s) selected.", true);
								return;
							}
						}
						catch (Exception createnoneex)
						{
							// An error while reading row 0 is only logged, so the load still
							// starts.
							System.out.println("exception createnoneex is:  " + createnoneex);
						}

						// The undo state is cleared again just before the insert thread starts, so
						// it begins from an empty undo list and map.
						undoV = new Vector(1,1);
						unschedUndoHM = new HashMap();
						// The insert runs on its own thread, so this handler returns at once and
						// the screen stays responsive while records are written.
						insertSchedRecs isr = new insertSchedRecs();
						isr.start();
					}
					else myDialog = new showDialog(thisPane, "It appears you have no schedules to create.\n\nPlease verify you have a student(s) and\na master schedule section(s) selected.", true);
				}
			}
			);

			//set-up the screen
			int screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
			int screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();

			// The frame fills the screen width and leaves 25 pixels of height, the same margin
			// taken off the panel heights above.
			setSize(screenWidth, screenHeight - 25);

			//student master headers
			stumastheadersV = new Vector(1,1);
			stumastheadersV.addElement("S");
			stumastheadersV.addElement("Name");
			stumastheadersV.addElement("Sidno");
			stumastheadersV.addElement("Gd");
			stumastheadersV.addElement("E");
			stumastheadersV.addElement("G");
			stumastheadersV.addElement("LDate");

			//master schedule headers
			resoheadersV = new Vector(1,1);
			resoheadersV.addElement("S");
			resoheadersV.addElement("Teacher");
			resoheadersV.addElement("Course");
			resoheadersV.addElement("Comments");
			resoheadersV.addElement("Section");
			resoheadersV.addElement("Gd");
			resoheadersV.addElement("Pd");
			resoheadersV.addElement("Room");

			resoheadersV.addElement("C1");
			resoheadersV.addElement("C2");
			resoheadersV.addElement("C3");
			resoheadersV.addElement("C4");
			resoheadersV.addElement("1");
			resoheadersV.addElement("2");
			resoheadersV.addElement("3");
			resoheadersV.addElement("4");

			//new student schedules headers
			stuselheadersV = new Vector(1,1);
			stuselheadersV.addElement("Student");
			stuselheadersV.addElement("Sidno");
			stuselheadersV.addElement("Gd");
			stuselheadersV.addElement("E");
			stuselheadersV.addElement("G");
			stuselheadersV.addElement("Teacher");
			stuselheadersV.addElement("Course");
			stuselheadersV.addElement("Section");
			stuselheadersV.addElement("Gd");
			stuselheadersV.addElement("S");
			stuselheadersV.addElement("Cp");
			stuselheadersV.addElement("Room");

			// The frame is made visible only after all panels, listeners and header vectors are
			// set up.
			setVisible(true);
		}
		catch (Exception createscreenex)
		{
			System.out.println("in 'createScreen'" + ", exception createscreenex is:  " + createscreenex);
			myDialog = new showDialog(thisPane, "Unable to create the main screen\n\nContact PAMS", true);
		}
	}	
}
