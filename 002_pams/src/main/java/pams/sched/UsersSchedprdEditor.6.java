package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowListener;
import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.SchedulerDB.SchedulerDBListener;
import pams.misc.MessageDialog;
import pams.misc.PAMSButton;
import pams.misc.PAMSFrame;

/**
 * Schedule-period editor window. Builds the bottom button panel, wires each
 * button to its action (save, clear, delete, navigation, find, print and
 * help), and provides a query helper.
 */
public class UsersSchedprdEditor extends JFrame
implements Runnable, ActionListener, Serializable, SchedulerDBListener, TableModelListener, TableColumnModelListener, MouseListener, ListSelectionListener, WindowListener
{
	private boolean ChartOff = false;

	// Buttons
	private PAMSButton DeleteB;
	private PAMSButton LastB;
	private PAMSButton helpB;
	private PAMSButton ClearB;
	private PAMSButton SaveB;
	private PAMSButton PreviousB;
	private PAMSButton NextB;
	private PAMSButton PrtScrB;
	private PAMSButton PrtRptB;
	private PAMSButton FindByClickB;
	private PAMSButton FindByTypingB;
	private PAMSButton termsB;

	// Confirmation dialog
	private MessageDialog dialog;

	private String SavedFinder = "";

	// Colors
	private Color greenColor = new Color(102, 153, 153);

	public static Color yellowColor = new Color(250, 251, 206);

	private String PrePreLastPrimaryLook = "";

	private String LastPrePrimaryLook = "";

	private String LastPrimaryLook = "";

	private JTextField RecnumT = new JTextField();

	private DialogHandler dh = new DialogHandler();

	private String schoolNumberS = "";

	private JPanel southPanel = new JPanel(new BorderLayout());

	private String LIMITER = "";

	private boolean clearBool = false;

	// ////////////////////////////////////////////////
	// SQL and Data base Stuff
	// //////////////////////////////////////////////
	private ResultSet myRSgen;

	private ResultSet myRS;

	private ResultSet myRS5;

	private int NextCount = 0;

	public static String PrimaryLook = "KEYNAME";

	private String PreLook = "KEYNAME";

	/**
	 * Used for helping to determine if the screen has been cleared yet.
	 */
	private boolean SavesNew = true;

	public String FinalClick = "";

	private boolean justStarted = true;

	private boolean FindOne = false;

	/**
	 * Builds the bottom button row and wires each button's listener. Most handlers first run the
	 * school-scoped recnum query via QueryTime5 when justStarted is still true, so myRS5 exists
	 * before any navigation touches it; only NextB leaves justStarted set until the end of its
	 * handler.
	 */
	public void setButtonPanel()
	{
		Color popupColor = greenColor;
		// A width of 0 lets BorderLayout stretch the panel across the window; only the heights of
		// 50 and 45 take effect.
		southPanel.setPreferredSize(new Dimension(0, 50));
		JPanel space1Panel = new JPanel();
		JPanel space2Panel = new JPanel();
		// The grid is declared with 1 row and 7 columns, but 11 buttons are added. With a nonzero
		// row count GridLayout ignores the column count and lays all 11 buttons out in one row.
		JPanel buttonPanel = new JPanel(new GridLayout(1, 7, 10, 10));
		buttonPanel.setPreferredSize(new Dimension(0, 45));
		southPanel.setBackground(yellowColor);
		space1Panel.setBackground(yellowColor);
		buttonPanel.setBackground(yellowColor);
		space2Panel.setBackground(yellowColor);
		southPanel.add(space1Panel, BorderLayout.NORTH);
		southPanel.add(space2Panel, BorderLayout.SOUTH);
		southPanel.add(buttonPanel, BorderLayout.CENTER);

		// DEFINE LABELS
		JLabel name = new JLabel();
		JLabel date = new JLabel();
		// Create PAMS Buttons
		DeleteB = new PAMSButton("Delete");
		LastB = new PAMSButton("Last >>");
		helpB = new PAMSButton("Help");
		ClearB = new PAMSButton("Clear");
		SaveB = new PAMSButton("Save");
		PreviousB = new PAMSButton("< Previous");
		NextB = new PAMSButton("Next >");
		PrtScrB = new PAMSButton("Prt Scr");
		PrtRptB = new PAMSButton("Prt Rpt");
		FindByClickB = new PAMSButton("Find 1");
		FindByTypingB = new PAMSButton("Find 2");
		// termsB is created but gets no border, tooltip or listener and is not added to the panel.
		termsB = new PAMSButton("Terms");

		// Border Bevel
		DeleteB.setBorder(new BevelBorder(BevelBorder.RAISED));
		LastB.setBorder(new BevelBorder(BevelBorder.RAISED));
		helpB.setBorder(new BevelBorder(BevelBorder.RAISED));
		ClearB.setBorder(new BevelBorder(BevelBorder.RAISED));
		SaveB.setBorder(new BevelBorder(BevelBorder.RAISED));
		PreviousB.setBorder(new BevelBorder(BevelBorder.RAISED));
		NextB.setBorder(new BevelBorder(BevelBorder.RAISED));
		PrtScrB.setBorder(new BevelBorder(BevelBorder.RAISED));
		PrtRptB.setBorder(new BevelBorder(BevelBorder.RAISED));
		FindByClickB.setBorder(new BevelBorder(BevelBorder.RAISED));
		FindByTypingB.setBorder(new BevelBorder(BevelBorder.RAISED));

		// Some ToolTipText
		DeleteB.setToolTipText("Delete current record");
		LastB.setToolTipText("Last record");
		helpB.setToolTipText("Help!!!");
		ClearB.setToolTipText("Clear fields");
		SaveB.setToolTipText("Save current record");
		PreviousB.setToolTipText("Previous record");
		NextB.setToolTipText("Next record");
		PrtScrB.setToolTipText("Print screen");
		PrtRptB.setToolTipText("Run report");
		FindByClickB.setToolTipText("Find by click");
		FindByTypingB.setToolTipText("Find by typing");

		SaveB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				ResetColors();
				try
				{
					// SavesNew picks between inserting a new record and updating the shown one;
					// Clear sets it to true.
					if (SavesNew)
					{
						NewData();
					}
					else
					{
						ChangedData();
					}
				}
				catch (Exception ex)
				{
					// Save errors are only printed to the console; the user sees no message.
					String message3 = "Saving Data (Action Listener Line: 2623): "
							+ ex.getMessage();
					System.out.println(message3);
				}
			}
		});

		ClearB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				ResetColors();
				try
				{
					// The first Clear also loads the recnum list, so later Next/Previous presses
					// find myRS5 filled even when Clear was the first button used.
					if (justStarted)
					{
						String SelectS = "SELECT recnum FROM schedprd WHERE scschool = '"
								+ schoolNumberS
								+ "' ORDER BY sclname, scfsname, scmidname, scsidno, scgrdprd, sccor";
						QueryTime5(SelectS);
						justStarted = false;
					}
					ClearsScreen();
					if (myRS != null)
					{
						myRS.first();
					}
					// Resetting NextCount and setting clearBool makes the next Next or Previous
					// jump to the first or last row rather than step from the old position;
					// SavesNew makes the following Save insert a new record.
					NextCount = 0;
					SavesNew = true;
					clearBool = true;
					LIMITER = "";
					SavedFinder = "";
				}
				catch (Exception ez)
				{
					String message3 = "Clearing Screen: " + ez.getMessage();
					System.out.println(message3);
				}
				getCurrentDataFields();
			}
		});

		DeleteB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// The warning does not stop the handler; the confirmation dialog is still shown
				// after it.
				if (justStarted || clearBool)
				{
					JOptionPane
							.showMessageDialog(
									UsersSchedprdEditor.this,
									"No record has been selected to delete. \n Please scroll to the record you wish to delete.");
				}
				ResetColors();
				String[] FinalWarning = { "Are you sure you want to delete this record from the database ?" };
				String[] buttons =
				{ "Yes", "No" };
				dialog = new MessageDialog(UsersSchedprdEditor.this,
						"Confirmation", false, FinalWarning, buttons, dh, dh);
				dialog.setLocation(75, 75);
				// FinalClick tells the shared dialog handler which action the Yes/No answer
				// belongs to, so it must be set before the dialog is shown.
				FinalClick = "DELETE";
				dialog.show();
				LIMITER = "";
				SavedFinder = "";
			}
		});

		LastB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if (justStarted)
				{
					String SelectS = "SELECT recnum FROM schedprd WHERE scschool = '"
							+ schoolNumberS
							+ "' ORDER BY sclname, scfsname, scmidname, scsidno, scgrdprd, sccor";
					QueryTime5(SelectS);
					justStarted = false;
				}
				// Clear findOne
				FindOne = false;
				ResetColors();
				PreLook = PrimaryLook;
				try
				{
					String Record = "";
					// DoWarn runs before the cursor moves, while the current record is still on
					// screen.
					DoWarn();
					LIMITER = "";
					SavedFinder = "";
					FinalClick = "Last";
					// Last always lands on the final row of the list ordered by name, student id,
					// grading period and course.
					myRS5.last();
					try
					{
						Record = myRS5.getString("recnum");
					}
					catch (SQLException sqle)
					{
						System.out.println("Failed going to first recnum");
					}
					// RecnumT carries the chosen recnum into FillQuery, so it must be set before
					// FillQuery and DisplayData run.
					RecnumT.setText(Record);
					FillQuery();
					DisplayData();
				}
				catch (SQLException sqle)
				{
					String message3 = "SQL Exception LastB.addActionListener: "
							+ sqle.getMessage();
					System.out.println(message3);
				}
				getCurrentDataFields();
			}
		});

		PreviousB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				ResetColors();
				PreLook = PrimaryLook;
				LIMITER = "";
				SavedFinder = "";
				FindOne = false;
				// Previous after opening or after Clear starts from the last row, mirroring Next
				// starting from the first.
				if (clearBool || NextCount == 0)
				{
					NextCount++;
					clearBool = false;
					if (justStarted)
					{
						String SelectS = "SELECT recnum FROM schedprd WHERE scschool = '"
								+ schoolNumberS
								+ "' ORDER BY sclname, scfsname, scmidname, scsidno, scgrdprd, sccor";
						QueryTime5(SelectS);
						justStarted = false;
					}
					String Record = "";
					try
					{
						myRS5.last();
						try
						{
							Record = myRS5.getString("recnum");
						}
						catch (SQLException sqle)
						{
							System.out.println("Failed going to first recnum");
						}
						RecnumT.setText(Record);
					}
					catch (SQLException sqle)
					{
					}
					FillQuery();
					DisplayData();
					getCurrentDataFields();
				}
				else
				{
					NextCount++;
					DoWarn();
					clearBool = false;
					String Record = "";
					try
					{
						// Stepping before the first row wraps around to the last row.
						if (myRS5.previous())
						{
							try
							{
								Record = myRS5.getString("recnum");
							}
							catch (SQLException sqle)
							{
								System.out.println("Failed going to first recnum");
							}
							RecnumT.setText(Record);
							FillQuery();
							DisplayData();
						}
						else
						{
							myRS5.last();
							try
							{
								Record = myRS5.getString("recnum");
							}
							catch (SQLException sqle)
							{
								System.out.println("Failed going to first recnum");
							}
							RecnumT.setText(Record);
							FillQuery();
							DisplayData();
						}
					}
					catch (SQLException sqle)
					{
						String message3 = "SQL Exception PreviousB.addActionListener 1 myRS: "
								+ sqle.getMessage();
						System.out.println(message3);
						try
						{
							myRS5.last();
							Record = myRS5.getString("recnum");
							RecnumT.setText(Record);
							FillQuery();
							DisplayData();
						}
						catch (SQLException sqle2)
						{
							message3 = "SQL Exception PreviousB.addActionListener 1 myRS: "
									+ sqle.getMessage();
							System.out.println(message3);
						}
					}
					getCurrentDataFields();
				}
			};
		}
				);

		NextB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				FindOne = false;
				ResetColors();
				SavedFinder = "";
				LIMITER = "";
				PreLook = PrimaryLook;
				// The first Next after opening or after Clear jumps to the first row instead of
				// advancing, because the cursor position of myRS5 is not yet meaningful for
				// stepping.
				if (clearBool || NextCount == 0)
				{
					if (justStarted)
					{
						String SelectS = "SELECT recnum FROM schedprd WHERE scschool = '"
								+ schoolNumberS
								+ "' ORDER BY sclname, scfsname, scmidname, scsidno, scgrdprd, sccor";
						QueryTime5(SelectS);
					}
					String Record = "";
					try
					{
						myRS5.first();
						Record = myRS5.getString("recnum");
					}
					catch (SQLException sqle)
					{
						System.out.println("Failed going to first recnum");
					}
					RecnumT.setText(Record);
					FillQuery();
					NextCount++;
					// DisplayData and getCurrentDataFields are only run when myRS exists;
					// otherwise the user is told the result set is null and clearBool stays true,
					// so the next Next repeats the jump to the first row.
					if (myRS != null)
					{
						DisplayData();
						clearBool = false;
						getCurrentDataFields();
					}
					else
					{
						JOptionPane.showMessageDialog(UsersSchedprdEditor.this,
								"Central Result Set was null");
					}
				}
				else
				{
					NextCount++;
					DoWarn();
					clearBool = false;
					try
					{
						String Record = "";
						// Stepping past the last row wraps around to the first row, so Next cycles
						// through the school's records.
						if (myRS5.next())
						{
							try
							{
								Record = myRS5.getString("recnum");
							}
							catch (SQLException sqle)
							{
								System.out.println("Failed going to first recnum");
							}
							RecnumT.setText(Record);
							FillQuery();
							DisplayData();
						}
						else
						{
							myRS5.first();
							try
							{
								Record = myRS5.getString("recnum");
							}
							catch (SQLException sqle)
							{
								System.out.println("Failed going to first recnum");
							}
							RecnumT.setText(Record);
							FillQuery();
							DisplayData();
						}
					}
					catch (SQLException sqle)
					{
						String message3 = "MYRS FIRST (within NextB Action): "
								+ sqle.getMessage();
						System.out.println(message3);
						try
						{
							myRS5.first();
							FillQuery();
							DisplayData();
						}
						catch (SQLException sqle2)
						{
							message3 = "MYRS FIRST (within NextB Action):"
									+ sqle.getMessage();
							System.out.println(message3);
						}
					}
					getCurrentDataFields();
				}
				// justStarted is cleared only here, after both branches, so the query above runs
				// on the first Next and never again.
				justStarted = false;
			}
		});

		helpB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if (justStarted)
				{
					String SelectS = "SELECT recnum FROM schedprd WHERE scschool = '"
							+ schoolNumberS
							+ "' ORDER BY sclname, scfsname, scmidname, scsidno, scgrdprd, sccor";
					QueryTime5(SelectS);
					justStarted = false;
				}
				doHelpDialog();
			}
		});

		FindByClickB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if (justStarted)
				{
					String SelectS = "SELECT recnum FROM schedprd WHERE scschool = '"
							+ schoolNumberS
							+ "' ORDER BY sclname, scfsname, scmidname, scsidno, scgrdprd, sccor";
					QueryTime5(SelectS);
					justStarted = false;
				}
				ResetColors();
				FindOne = true;
				doFind1();
				// Find by click clears the remembered lookup keys and the filter after the search,
				// so a later navigation does not reuse them.
				PrePreLastPrimaryLook = "";
				LastPrePrimaryLook = "";
				LastPrimaryLook = "";
				LIMITER = "";
				SavedFinder = "";
				PrimaryLook = "";
				getCurrentDataFields();
			};
		}
				);

		FindByTypingB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if (justStarted)
				{
					String SelectS = "SELECT recnum FROM schedprd WHERE scschool = '"
							+ schoolNumberS
							+ "' ORDER BY sclname, scfsname, scmidname, scsidno, scgrdprd, sccor";
					QueryTime5(SelectS);
					justStarted = false;
				}
				ResetColors();
				doFind();
				getCurrentDataFields();
				PrePreLastPrimaryLook = "";
				LIMITER = "";
				SavedFinder = "";
				LastPrePrimaryLook = "";
				LastPrimaryLook = "";
				PrimaryLook = "";
				// Only Find by typing sets ChartOff; no button here resets it.
				ChartOff = true;
			}
		});

		PrtScrB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if (justStarted)
				{
					String SelectS = "SELECT recnum FROM schedprd WHERE scschool = '"
							+ schoolNumberS
							+ "' ORDER BY sclname, scfsname, scmidname, scsidno, scgrdprd, sccor";
					QueryTime5(SelectS);
					justStarted = false;
				}
				doPrint();
			}
		});

		PrtRptB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if (justStarted)
				{
					String SelectS = "SELECT recnum FROM schedprd WHERE scschool = '"
							+ schoolNumberS
							+ "' ORDER BY sclname, scfsname, scmidname, scsidno, scgrdprd, sccor";
					QueryTime5(SelectS);
					justStarted = false;
				}
			}
		});

		// PrtScrB and PrtRptB already have their own listeners above; adding this window as a
		// second listener means a click on either also reaches this class's actionPerformed, after
		// the listener registered earlier.
		PrtScrB.addActionListener(this);

		PrtRptB.addActionListener(this);

		buttonPanel.add(DeleteB);
		buttonPanel.add(LastB);
		buttonPanel.add(helpB);
		buttonPanel.add(ClearB);
		buttonPanel.add(SaveB);
		buttonPanel.add(PreviousB);
		buttonPanel.add(NextB);
		buttonPanel.add(PrtScrB);
		buttonPanel.add(PrtRptB);
		buttonPanel.add(FindByClickB);
		buttonPanel.add(FindByTypingB);
	}

	// Runs the given query and keeps its result in myRSgen; SQL errors are printed.
	void Query(String Query)
	{
		Statement statmt = null;
		System.out.println(Query);
		try
		{
			statmt = PAMSFrame.getConnection().createStatement();
		}
		catch (SQLException e)
		{
			SQLException ex = e;
			while (ex != null)
			{
				String message3 = "SQL Exception Query Time: " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
			}
		}
		// When createStatement fails, statmt stays null and the call below throws a
		// NullPointerException, which no catch here handles.
		try
		{
			myRSgen = statmt.executeQuery(Query);
		}
		catch (SQLException e)
		{
			SQLException ex = e;
			while (ex != null)
			{
				String message3 = "SQL Exception Actual Query: " + Query + " "
						+ ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
			}
		}
	}

}
