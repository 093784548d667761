package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.miscDoTerms;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class scMoveScheduledStus extends JFrame implements Runnable
{
	private JSplitPane splitPane;

	private boolean mymoveSchedsB;
	private boolean gpF1RB;
	private boolean gpF2RB;
	private boolean gpF3RB;
	private boolean gpF4RB;

	private boolean gpT1RB;
	private boolean gpT2RB;
	private boolean gpT3RB;
	private boolean gpT4RB;

	private boolean mymoveStusB;

	private ResultSet forHolderSaveRS;
	private ResultSet scheduledRS;

	private String fromSecS;
	private String toSecS;
	private String fromTeaS;
	private String toTeaS;
	private String fromCrsS;
	
	private JLabel fromLabel;
	private JLabel toLabel;
	private JScrollPane fromTblScroll;
	private JScrollPane toTblScroll;

	private Master myMaster;

	private Container thisPane;
	JFrame thisFrame;
	private String schoolDistrictS;
	private String schoolNumberS;
	private String schoolYearS;

	private String SchoolS;

	private showDialog myDialog;

	private Toolkit tk;
	private int screenWidth;
	private int screenHeight;
 
	private Color panelbg;
	private Color yellowColor;
	private Color greenColor;
	private Color ltGreen;

	private Vector fromHeadersV;
	private Vector toHeadersV;
	private Vector fromStusV;
	private Vector selFromStusV;

	private JPanel mainPanel;
		private JPanel topPanel;
		private JPanel midPanel;
		private JPanel botPanel;

		private JPanel myTablePanel;
			private JPanel fromTablePanel;
			private JPanel toTablePanel;
 
		private JPanel printButtonPanel;
		private JPanel fromLabelPanel;
		private JPanel toLabelPanel;

	private JTable fromTable;
	private JTable toTable;
	private JTable stuSelectionTable;

	private UIButton setupB;
	private UIButton moveB;
	private UIButton initB;
	private UIButton helpB;
	private UIButton termsB;
	private UIButton quitB;

	private void createScreen()
	{
		try
		{
			screenHeight = (int)tk.getScreenSize().getHeight();
			screenWidth = (int)tk.getScreenSize().getWidth();
			// Height is reduced by 30 pixels, presumably to leave room for a taskbar.
			setSize(screenWidth, screenHeight - 30);
			setTitle("Move Scheduled Students    Site:  "+SchoolS+ "    scMoveScheduledStus.java  "+getVersion());

			mainPanel = new JPanel(new BorderLayout());

			topPanel = new JPanel(new GridLayout(1, 2));
			midPanel = new JPanel(new BorderLayout());
			botPanel = new JPanel();

			myTablePanel = new JPanel(new BorderLayout());
			fromTablePanel = new JPanel(new GridLayout(1, 1));
			toTablePanel = new JPanel(new GridLayout(1, 1));

			printButtonPanel = new JPanel();
			fromLabelPanel = new JPanel();
			toLabelPanel = new JPanel();

			fromLabel = new JLabel("FROM");
			toLabel = new JLabel("TO");

			fromLabel.setForeground(Color.red);
			toLabel.setForeground(Color.red);

			fromLabelPanel.add(fromLabel);
			toLabelPanel.add(toLabel);

			topPanel.add(fromLabelPanel, null);
			topPanel.add(toLabelPanel, null);

			topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			midPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			fromTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			toTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			printButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

			setupB.setBackground(panelbg);
			moveB.setBackground(panelbg);
			initB.setBackground(panelbg);
			helpB.setBackground(panelbg);
			termsB.setBackground(panelbg);
			quitB.setBackground(panelbg);

			printButtonPanel.add(setupB, null);
			printButtonPanel.add(moveB, null);
			printButtonPanel.add(initB, null);
			printButtonPanel.add(helpB, null);
			printButtonPanel.add(termsB, null);
			printButtonPanel.add(quitB, null);
			printButtonPanel.setBackground(panelbg);

			botPanel.add(printButtonPanel, null);
			fromTblScroll.getViewport().add(fromTable, null);
			toTblScroll.getViewport().add(toTable, null);

			// The FROM table sits left of the divider and TO right; the divider starts 400 pixels
			// from the left.
			splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, fromTablePanel, toTablePanel);
			splitPane.setDividerLocation(400);
			splitPane.setOneTouchExpandable(true);

			fromTablePanel.add(fromTblScroll, null);
			toTablePanel.add(toTblScroll, null);

			midPanel.add(splitPane, BorderLayout.CENTER);

			mainPanel.add(topPanel, BorderLayout.NORTH);
			mainPanel.add(midPanel, BorderLayout.CENTER);
			mainPanel.add(botPanel, BorderLayout.SOUTH);

			mainPanel.setBackground(ltGreen);
			topPanel.setBackground(ltGreen);
			myTablePanel.setBackground(greenColor);
			botPanel.setBackground(yellowColor);

			fromLabelPanel.setBackground(ltGreen);
			toLabelPanel.setBackground(ltGreen);
			getContentPane().add(mainPanel);
			getContentPane().setBackground(ltGreen);

			// Both header lists have 19 columns in the same order, so a column index means the
			// same field in either table.
			fromHeadersV = new Vector(1, 1);
			fromHeadersV.addElement("Sel");
			fromHeadersV.addElement("Staff Name");
			fromHeadersV.addElement("Id");
			fromHeadersV.addElement("Course");
			fromHeadersV.addElement("Section");
			fromHeadersV.addElement("S1");
			fromHeadersV.addElement("S2");
			fromHeadersV.addElement("S3");
			fromHeadersV.addElement("S4");
			fromHeadersV.addElement("Pd");
			fromHeadersV.addElement("Room");
			fromHeadersV.addElement("Gd");
			fromHeadersV.addElement("Max");
			fromHeadersV.addElement("C1");
			fromHeadersV.addElement("C2");
			fromHeadersV.addElement("C3");
			fromHeadersV.addElement("C4");
			fromHeadersV.addElement("Sch");
			fromHeadersV.addElement("Dist");

			toHeadersV = new Vector(1, 1);
			toHeadersV.addElement("Sel");
			toHeadersV.addElement("Staff Name");
			toHeadersV.addElement("Id");
			toHeadersV.addElement("Course");
			toHeadersV.addElement("Section");
			toHeadersV.addElement("S1");
			toHeadersV.addElement("S2");
			toHeadersV.addElement("S3");
			toHeadersV.addElement("S4");
			toHeadersV.addElement("Pd");
			toHeadersV.addElement("Room");
			toHeadersV.addElement("Gd");
			toHeadersV.addElement("Max");
			toHeadersV.addElement("C1");
			toHeadersV.addElement("C2");
			toHeadersV.addElement("C3");
			toHeadersV.addElement("C4");
			toHeadersV.addElement("Sch");
			toHeadersV.addElement("Dist");

			createBlankLeftTable();
			createBlankRightTable();

			setupB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Starting setup again clears the saved result set, the radio flags and both
					// section, teacher and course picks before the tables are blanked and getSetup
					// runs.
					forHolderSaveRS = null;

					mymoveSchedsB = false;
					gpF1RB = false ;
					gpF2RB = false ;
					gpF3RB = false ;
					gpF4RB = false ;

					gpT1RB = false ;
					gpT2RB = false ;
					gpT3RB = false ;
					gpT4RB = false ;

					mymoveStusB = false;
					fromSecS = "";
					toSecS = "";

					fromTeaS = "";
					toTeaS = "";
					fromCrsS = "";

					createBlankLeftTable();
					createBlankRightTable();
					getSetup();
				}
			});

			moveB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Moving needs a section picked in both tables; either string still empty
					// shows the warning instead.
					if(!toSecS.equals("") && !fromSecS.equals(""))
					{
						showMoveDialog();
						return;
					}

					myDialog = new showDialog(thisPane, "You must select a record in both tables", true);
				}
			});

			initB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					scInitCounts myInitCounts2 = new scInitCounts(myMaster, thisFrame, null, schoolYearS, schoolNumberS, schoolDistrictS);
				}
			});

			helpB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						// The wait cursor is reset only when no exception is thrown; on failure it
						// stays until another call resets it.
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						ApplicationHelpScreen myAppHelp = new ApplicationHelpScreen("helpscMoveScheduledStus");
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					}
					catch(Exception helpEx)
					{
						myDialog = new showDialog(thisPane, "Unable to process the help system", true);
						System.out.println("in actionPerformed for helpB button, Exception helpEx is:  "+helpEx);
						System.out.println("Unable to show the help program");
					}
				}
			});

			termsB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						miscDoTerms myTerms = new miscDoTerms();
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					}
					catch(Exception termsEx)
					{
						myDialog = new showDialog(thisPane, "Unable to process the terms", true);
						System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
						System.out.println("Unable to run program 'miscDoTerms'");
					}
				}
			});

			quitB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						// closeall runs before the frames are disposed; thisFrame is then set to
						// null, so a second click would throw and reach the catch.
						closeall();
						thisFrame.setVisible(false);
						thisFrame.dispose();
						thisFrame = null;

						setVisible(false);
						dispose();
					}
					catch(Exception quitBerr)
					{
						System.out.println("in windowClosing, exception quitBerr is:  "+quitBerr.toString());
					}
				}
			});
		}
		catch(Exception createScrnEx)
		{
			System.out.println("exception createScrnEx is:  "+createScrnEx);
			myDialog = new showDialog(getContentPane(), "Problem creating the screen", true);
		}
	}

	/**
	 * Builds the FROM student list from scheduledRS and shows a modal pick list. On return
	 * selFromStusV holds the ticked ids; a single "CLOSED" entry in fromStusV means the pick was
	 * abandoned.
	 */
	private void showStudentSelectDialog()
	{
		fromStusV = new Vector(1, 1);
		selFromStusV = new Vector(1, 1);
		Vector ustusV;
		try
		{
			// A null or empty result set returns before the dialog with fromStusV and selFromStusV
			// left as new empty vectors.
			if(scheduledRS == null) { return; }
			if(!scheduledRS.first()) { return; }
			ustusV = new Vector(1, 1);

			String slnameS;
			String sfnameS;
			String tsidnoS;

			Vector cV;
			// Assumes rows for one student arrive consecutively or not; ustusV keeps every id seen
			// so each student gets exactly one row, while later rows for the same id are skipped
			// but still recorded.
			while(true)
			{
				slnameS = "";
				sfnameS = "";
				tsidnoS = scheduledRS.getString("scsidno");
					if(tsidnoS==null) { tsidnoS = ""; }
					tsidnoS = tsidnoS.trim();

				// Rows with a blank or null student id are never offered for selection.
				if(!tsidnoS.equals(""))
				{
					if(!ustusV.contains(tsidnoS))
					{
						slnameS = scheduledRS.getString("sclname");
						sfnameS = scheduledRS.getString("scfsname");

						if(slnameS==null) { slnameS = ""; }
						slnameS = slnameS.trim();
						if(sfnameS==null) { sfnameS = ""; }
						sfnameS = sfnameS.trim();

						cV = new Vector(1, 1);
						// Every student starts ticked, so pressing OK without changes moves the
						// whole section.
						cV.addElement(new Boolean(true));
						cV.addElement(tsidnoS);
						cV.addElement(slnameS);
						cV.addElement(sfnameS);
						fromStusV.addElement(cV);
						cV = null;
					}
					ustusV.addElement(tsidnoS);
				}
				if(!scheduledRS.next()) { break; }
			}

			// Rewinds the cursor so later readers of scheduledRS start at the first row again.
			scheduledRS.first();
		}
		catch(Exception readstus)
		{
			// On a read failure the user is told every student in the FROM section will be moved.
			readstus.printStackTrace();
			myDialog = new showDialog(getContentPane(), "Problem fetching students for the 'FROM' section.\n\n"
				+"All students in the 'FROM' section will be moved.\n\n"
				+"ERROR:  "+readstus.toString(), true);

			return;
		}

		// Both empty checks tell the user the whole FROM section moves, since there is no list to
		// pick from.
		if(fromStusV == null)
		{
			myDialog = new showDialog(getContentPane(), "All students in the 'FROM' section will be moved.\n", true);
			return;
		}

		if(fromStusV.size() < 1)
		{
			myDialog = new showDialog(getContentPane(), "All students in the 'FROM' section will be moved.\n", true);
			return;
		}

		try
		{
			final JDialog stuselD = new JDialog(this);
			stuselD.setTitle("STUDENTS IN 'FROM' SECTION "+fromSecS+" TO MOVE TO NEW SECTION "+toSecS);
			stuselD.getContentPane().setLayout(new GridLayout(1, 1));
			// 575 pixels wide, the full screen height less 30, pinned to the top left corner.
			stuselD.setSize(new Dimension(575, screenHeight - 30));
			stuselD.setLocation(0, 0);

			JPanel stumainP = new JPanel(new BorderLayout());
			JPanel stutopP = new JPanel(new FlowLayout(FlowLayout.CENTER));
			JPanel stumidP = new JPanel(new GridLayout(1, 1));
			JPanel stufromTablePanel = new JPanel(new GridLayout(1, 1));

			JPanel stubotP = new JPanel(new GridLayout(1, 1));
			JPanel stubuttonP = new JPanel(new FlowLayout(FlowLayout.CENTER));

			stumainP.setBackground(panelbg);
			stutopP.setBackground(panelbg);
			stumidP.setBackground(panelbg);
			stufromTablePanel.setBackground(panelbg);
			stubotP.setBackground(panelbg);
			stubuttonP.setBackground(panelbg);

			stuselD.getContentPane().add(stumainP);
			stumainP.add(stutopP, BorderLayout.NORTH);
			stumainP.add(stumidP, BorderLayout.CENTER);
			stumainP.add(stubotP, BorderLayout.SOUTH);

			stumidP.add(stufromTablePanel);
			stumidP.setPreferredSize(new Dimension(stuselD.getWidth(), 400));
			stubotP.add(stubuttonP);

			JLabel infoLabel = new JLabel("SELECT STUDENTS TO MOVE THEN CLICK OK");
			infoLabel.setBackground(panelbg);
			stutopP.add(infoLabel);

			final UIButton stufromOkB = new UIButton("OK");
			final UIButton stufromCancelB = new UIButton("CANCEL");
			final UIButton stufromselallB = new UIButton("SEL ALL");
			final UIButton stufromunselallB = new UIButton("DE-SEL ALL");

			stufromOkB.setBackground(panelbg);
			stufromCancelB.setBackground(panelbg);
			stufromselallB.setBackground(panelbg);
			stufromunselallB.setBackground(panelbg);

			stubuttonP.add(stufromOkB);
			stubuttonP.add(stufromCancelB);
			stubuttonP.add(stufromselallB);
			stubuttonP.add(stufromunselallB);

			stufromOkB.setToolTipText("Click to move selected students to new section "+toSecS);
			stufromCancelB.setToolTipText("Click to cancel the move");

			stufromOkB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						String isselS;
						String sidnoS;

						boolean stuselBool = false;
						if(stuSelectionTable != null)
						{
							for(int tI = 0; tI < stuSelectionTable.getModel().getRowCount(); tI++)
							{
								// Column 0 holds the Boolean tick; comparing its text to "true"
								// accepts only a ticked cell.
								isselS = (stuSelectionTable.getModel().getValueAt(tI, 0)).toString();
								if(isselS==null) { isselS = ""; }
								isselS = isselS.trim();

								if(isselS.equals("true"))
								{
									sidnoS = (stuSelectionTable.getModel().getValueAt(tI, 1)).toString();
									if(sidnoS==null) { sidnoS = ""; }
									sidnoS = sidnoS.trim();

									if(!sidnoS.equals(""))
									{
										stuselBool = true;
										// selFromStusV only grows here; it starts empty each time
										// the dialog is built, so ids from an earlier dialog are
										// not carried over.
										selFromStusV.addElement(sidnoS);
									}
								}
							}
						}
						// A "CLOSED" marker alone in fromStusV, with selFromStusV emptied, is how
						// an empty OK pick is recorded; OK, CANCEL and closing the window all
						// leave this same state.
						if(!stuselBool)
						{
							// "CLOSED" marks the selection as abandoned
							fromStusV = new Vector(1, 1);
							selFromStusV = new Vector(1, 1);
							fromStusV.addElement("CLOSED");
							myDialog = new showDialog(stuselD.getContentPane(), "No students were selected to move.\n\n"
								+"You need to select at least one\n"
								+"student.\n", true);

						}
						stuselD.setVisible(false);
						stuselD.dispose();
					}
					catch(Exception closedial)
					{
						closedial.printStackTrace();
					}
				}
			});

			stufromselallB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						if(stuSelectionTable != null)
						{
							for(int tI = 0; tI < stuSelectionTable.getModel().getRowCount(); tI++)
							{
								stuSelectionTable.getModel().setValueAt(new Boolean(true), tI, 0);
							}
						}
						// repaint and revalidate run outside the null check, so a null table ends
						// in the catch, which only prints the trace.
						stuSelectionTable.repaint();
						stuSelectionTable.revalidate();
					}
					catch(Exception selall)
					{
						selall.printStackTrace();
					}
				}
			});

			stufromunselallB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						if(stuSelectionTable != null)
						{
							for(int tI = 0; tI < stuSelectionTable.getModel().getRowCount(); tI++)
							{
								stuSelectionTable.getModel().setValueAt(new Boolean(false), tI, 0);
							}
						}
						stuSelectionTable.repaint();
						stuSelectionTable.revalidate();
					}
					catch(Exception deselall)
					{
						deselall.printStackTrace();
					}
				}
			});

			stufromCancelB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						fromStusV = new Vector(1, 1);
						selFromStusV = new Vector(1, 1);
						fromStusV.addElement("CLOSED");
						stuselD.setVisible(false);
						stuselD.dispose();
					}
					catch(Exception closedial)
					{
						closedial.printStackTrace();
					}
				}
			});

			stuselD.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent we)
				{
					try
					{
						fromStusV = new Vector(1, 1);
						selFromStusV = new Vector(1, 1);
						fromStusV.addElement("CLOSED");
						stuselD.setVisible(false);
						stuselD.dispose();
					}
					catch(Exception closedial)
					{
						closedial.printStackTrace();
					}
				}
			});

			JScrollPane stufromTblScroll = new JScrollPane();
			// stuSelectionTable may still be the table from an earlier run here;
			// createStuSelectionTable builds it from fromStusV, whose rows are Sel, id, last name,
			// first name.
			stufromTblScroll.getViewport().add(stuSelectionTable, null);
			createStuSelectionTable(fromStusV, stufromTblScroll, stufromTablePanel);
			// Modal, so setVisible blocks until OK, CANCEL or close has set fromStusV and
			// selFromStusV; the caller can read them right after this returns.
			stuselD.setModal(true);
			stuselD.setVisible(true);
		}
		catch(Exception selstuerr)
		{
			selstuerr.printStackTrace();
			myDialog = new showDialog(getContentPane(), "Problem displaying the student selection screen.\n\nall students in the "
				+"'FROM' section will be moved.", true);
		}
	}
}
