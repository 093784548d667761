package pams.health;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import org.jfree.chart.ChartPanel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.stButton;

public class heHealthStatistics extends JFrame
{
	private Vector studentData = new Vector();
	private Vector
		STUDENTHEADERVECTOR = new Vector(),
		STUDENTTIPS = new Vector(),
		STUDENTWIDTHS = new Vector();

	private Color
		panelbg = new Color(102, 153, 153),
		butter = new Color(250, 251, 206),
		white = new Color(255, 255, 255),
		lgtgreen = new Color(204, 255, 204);

	private boolean
		SCHDIS = true,
		CODEB = false,
		SCHOOLB = false,
		RACEB = false,
		GENDERB = false,
		THREEYEAR = false,
		ONEMONTH = false;

	private JTable
		codeTable = null,
		studentTable = null;
	private JScrollPane studentTableScroll = null;

	private Toolkit tk = Toolkit.getDefaultToolkit();

	private TableSorter listSorter;

	private int
		STUDENTCURRENTCOLUMN,
		STUDENTCURRENTROW;

	private Color[]
		STUDENTCOLORS;

	private JDialog studentDialog = null;

	private miscButton
		stateButton,
		genderButton,
		raceButton,
		codeButton,
		schoolButton,
		monthButton,
		threeYearButton,
		studentCloseButton;

	private stButton
		setupButton,
		printButton,
		helpButton,
		termsButton,
		quitButton;

	private static JPanel
		graphPanel,
		supportPanel,
		theStudentPanel;

	private miscDoTerms
		showterms;

	private ApplicationHelpScreen ahs;

	private static ChartPanel
		chartP;

	/** This method builds the main button panel. */
	private JPanel buildMainButtonPanel()
	{
		// The grid has ten columns, but only five buttons are added, so the remaining cells stay
		// empty.
		JPanel returnPanel = new JPanel();
		returnPanel.setBackground(panelbg);
		returnPanel.setLayout (new GridLayout (1, 10));

		setupButton = new stButton("Setup");
		setupButton.setToolTipText ("Setup");
		setupButton.setMnemonic('S');
		setupButton.addActionListener
		(
			new ActionListener()
			{
				@Override
                public void actionPerformed(ActionEvent ae)
				{
					setupButton_actionPerformed(ae);
				}
			}
		);
		// Each main button also responds to keyTyped, so any typed key while the button has focus
		// triggers the same action as a click.
		setupButton.addKeyListener
		(
			new KeyAdapter()
			{
				@Override
				public void keyTyped(KeyEvent ke)
				{
					setupButton_keyTyped(ke);
				}
			}
		);

		printButton = new stButton("Print");
		printButton.setToolTipText ("Print");
		printButton.setMnemonic('P');
		printButton.addActionListener
		(
			new ActionListener()
			{
				@Override
                public void actionPerformed(ActionEvent ae)
				{
					printButton_actionPerformed(ae);
				}
			}
		);
		printButton.addKeyListener
		(
			new KeyAdapter()
			{
				@Override
				public void keyTyped(KeyEvent ke)
				{
					printButton_keyTyped(ke);
				}
			}
		);

		helpButton = new stButton("Help");
		helpButton.setToolTipText ("Help");
		helpButton.setMnemonic('H');
		helpButton.addActionListener
		(
			new ActionListener()
			{
				@Override
                public void actionPerformed(ActionEvent ae)
				{
					helpButton_actionPerformed(ae);
				}
			}
		);
		helpButton.addKeyListener
		(
			new KeyAdapter()
			{
				@Override
				public void keyTyped(KeyEvent ke)
				{
					helpButton_keyTyped(ke);
				}
			}
		);

		termsButton = new stButton("Terms");
		termsButton.setToolTipText ("Terms");
		termsButton.setMnemonic('T');
		termsButton.addActionListener
		(
			new ActionListener()
			{
				@Override
                public void actionPerformed(ActionEvent ae)
				{
					termsButton_actionPerformed(ae);
				}
			}
		);
		termsButton.addKeyListener
		(
			new KeyAdapter()
			{
				@Override
				public void keyTyped(KeyEvent ke)
				{
					termsButton_keyTyped(ke);
				}
			}
		);

		quitButton = new stButton("Quit");
		quitButton.setToolTipText ("Quit");
		quitButton.setMnemonic('Q');
		quitButton.addActionListener
		(
			new ActionListener()
			{
				@Override
                public void actionPerformed(ActionEvent ae)
				{
					quitButton_actionPerformed(ae);
				}
			}
		);
		quitButton.addKeyListener
		(
			new KeyAdapter()
			{
				@Override
				public void keyTyped(KeyEvent ke)
				{
					quitButton_keyTyped(ke);
				}
			}
		);

		returnPanel.add(setupButton);
		returnPanel.add(printButton);
		returnPanel.add(helpButton);
		returnPanel.add(termsButton);
		returnPanel.add(quitButton);

		return returnPanel;
	}

	/**
	* !! START OF STATE Button Listeners
	*
	* State button.
	*/
	void stateButton_actionPerformed(ActionEvent ae)
	{
		stateAction();
	}

	void stateButton_keyTyped(KeyEvent ke) { stateAction(); }

	/**
	 * Unlike the other view actions, this one only changes the enabled state of the buttons and
	 * leaves all the view flags as they were.
	 */
	private void stateAction()
	{
		// Do the functions for the state button
		codeButton.setEnabled(true);
		stateButton.setEnabled(false);
		schoolButton.setEnabled(true);
		genderButton.setEnabled(true);
		raceButton.setEnabled(true);
		monthButton.setEnabled(true);
		threeYearButton.setEnabled(true);
	}

	/**
	* Code button.
	*/
	void codeButton_actionPerformed(ActionEvent ae)
	{
		codeAction();
	}

	void codeButton_keyTyped(KeyEvent ke) { codeAction(); }

	/**
	 * Each view button disables itself and enables the others, so exactly one view button is
	 * inactive at a time and one flag is set.
	 */
	private void codeAction()
	{
		// Do the functions for the code button
		codeButton.setEnabled(false);
		stateButton.setEnabled(true);
		schoolButton.setEnabled(true);
		genderButton.setEnabled(true);
		raceButton.setEnabled(true);
		monthButton.setEnabled(true);
		threeYearButton.setEnabled(true);

		SCHDIS = false;
		CODEB = true;
		SCHOOLB = false;
		RACEB = false;
		GENDERB = false;
		THREEYEAR = false;
		ONEMONTH = false;
	}

	/**
	* School button.
	*/
	void schoolButton_actionPerformed(ActionEvent ae)
	{
		schoolAction();
	}

	void schoolButton_keyTyped(KeyEvent ke) { schoolAction(); }

	/**
	 * SCHDIS is the flag for this view; SCHOOLB is cleared here along with the other flags.
	 */
	private void schoolAction()
	{
		SCHDIS = true;
		CODEB = false;
		SCHOOLB = false;
		RACEB = false;
		GENDERB = false;
		THREEYEAR = false;
		ONEMONTH = false;

		// Do the functions for the school button
		codeButton.setEnabled(true);
		stateButton.setEnabled(true);
		schoolButton.setEnabled(false);
		genderButton.setEnabled(true);
		raceButton.setEnabled(true);
		monthButton.setEnabled(true);
		threeYearButton.setEnabled(true);
	}

	/**
	* Gender button.
	*/
	void genderButton_actionPerformed(ActionEvent ae)
	{
		genderAction();
	}

	void genderButton_keyTyped(KeyEvent ke) { genderAction(); }

	private void genderAction()
	{
		SCHDIS = false;
		CODEB = false;
		SCHOOLB = false;
		RACEB = false;
		GENDERB = true;
		THREEYEAR = false;
		ONEMONTH = false;

		// Do the functions for the gender button
		codeButton.setEnabled(true);
		stateButton.setEnabled(true);
		schoolButton.setEnabled(true);
		genderButton.setEnabled(false);
		raceButton.setEnabled(true);
		monthButton.setEnabled(true);
		threeYearButton.setEnabled(true);
	}

	/**
	* Race button.
	*/
	void raceButton_actionPerformed(ActionEvent ae)
	{
		raceAction();
	}

	void raceButton_keyTyped(KeyEvent ke) { raceAction(); }

	private void raceAction()
	{
		SCHDIS = false;
		CODEB = false;
		SCHOOLB = false;
		RACEB = true;
		GENDERB = false;
		THREEYEAR = false;
		ONEMONTH = false;

		// Do the functions for the race button
		codeButton.setEnabled(true);
		stateButton.setEnabled(true);
		schoolButton.setEnabled(true);
		genderButton.setEnabled(true);
		raceButton.setEnabled(false);
		monthButton.setEnabled(true);
		threeYearButton.setEnabled(true);
	}

	/**
	* Month button.
	*/
	void monthButton_actionPerformed(ActionEvent ae)
	{
		monthAction();
	}

	void monthButton_keyTyped(KeyEvent ke) { monthAction(); }

	private void monthAction()
	{
		SCHDIS = false;
		CODEB = false;
		SCHOOLB = false;
		RACEB = false;
		GENDERB = false;
		THREEYEAR = false;
		ONEMONTH = true;

		// Do the functions for the month button
		codeButton.setEnabled(true);
		stateButton.setEnabled(true);
		schoolButton.setEnabled(true);
		genderButton.setEnabled(true);
		raceButton.setEnabled(true);
		monthButton.setEnabled(false);
		threeYearButton.setEnabled(true);
	}

	/**
	* Three Year button.
	*/
	void threeYearButton_actionPerformed(ActionEvent ae)
	{
		threeYearAction();
	}

	void threeYearButton_keyTyped(KeyEvent ke) { threeYearAction(); }

	private void threeYearAction()
	{
		SCHDIS = false;
		CODEB = false;
		SCHOOLB = false;
		RACEB = false;
		GENDERB = false;
		THREEYEAR = true;
		ONEMONTH = false;

		// Do the functions for the three year button
		codeButton.setEnabled(true);
		stateButton.setEnabled(true);
		schoolButton.setEnabled(true);
		genderButton.setEnabled(true);
		raceButton.setEnabled(true);
		monthButton.setEnabled(true);
		threeYearButton.setEnabled(false);
	}

	/**
	 * !! END OF STATE Button Listeners
	 */

	/**
	* !! START OF MAIN Button Listeners
	*
	* Setup button.
	*/
	void setupButton_actionPerformed(ActionEvent ae) {	setupAction(); }

	void setupButton_keyTyped(KeyEvent ke)	{	setupAction();	}

	private void setupAction()
	{
		buildSetup();
	}

	void printButton_actionPerformed(ActionEvent ae) {	printAction();	}

	void printButton_keyTyped(KeyEvent ke)	{ printAction(); }

	/**
	 * Print currently does nothing when pressed.
	 */
	private void printAction() { }

	void helpButton_actionPerformed(ActionEvent ae) { helpAction(); }

	void helpButton_keyTyped(KeyEvent ke) { helpAction(); }

	private void helpAction()
	{
		// A new help screen is created on every press; the previous reference is simply replaced.
		ahs = new ApplicationHelpScreen("");
	}

	void termsButton_actionPerformed(ActionEvent ae) { termsAction(); }

	void termsButton_keyTyped(KeyEvent ke) { termsAction(); }

	private void termsAction()
	{
		showterms = new miscDoTerms();
	}

	void quitButton_actionPerformed(ActionEvent ae)
	{
		quitAction();
	}

	void quitButton_keyTyped(KeyEvent ke) { quitAction(); }

	private void quitAction()
	{
		closeAll();
	}

	/**
	* !! END OF MAIN Button Listeners
	*/


	/**
	* code for student view dialog build
	*/
	public void buildThisStudent(String code)
	{
		// Only one student dialog is kept; any earlier one is disposed before its reference is
		// replaced, so repeated calls do not leave stray windows open.
		if (studentDialog != null)
		{
			studentDialog.dispose();
		}

		studentDialog = new JDialog();

		Vector<Color> tempVec = new Vector<Color>();

		// These vectors are fields reused on every call, so they are cleared first; otherwise a
		// second call would double every column.
		STUDENTHEADERVECTOR.clear();
		STUDENTWIDTHS.clear();
		STUDENTTIPS.clear();

		STUDENTHEADERVECTOR.addElement("STUDENT");
		STUDENTWIDTHS.addElement("95");
		STUDENTTIPS.addElement("Student Name");
		tempVec.addElement(Color.white);

		STUDENTHEADERVECTOR.addElement("GR");
		STUDENTWIDTHS.addElement("30");
		STUDENTTIPS.addElement("Grade");
		tempVec.addElement(Color.white);

		STUDENTHEADERVECTOR.addElement("SID");
		STUDENTWIDTHS.addElement("70");
		STUDENTTIPS.addElement("Student Identification Number");
		tempVec.addElement(Color.white);

		STUDENTHEADERVECTOR.addElement("HOMEROOM");
		STUDENTWIDTHS.addElement("75");
		STUDENTTIPS.addElement("Homeroom");
		tempVec.addElement(Color.white);

		STUDENTHEADERVECTOR.addElement("HMI");
		STUDENTWIDTHS.addElement("50");
		STUDENTTIPS.addElement("Mild Conditions");
		tempVec.addElement(butter);

		STUDENTHEADERVECTOR.addElement("HMO");
		STUDENTWIDTHS.addElement("50");
		STUDENTTIPS.addElement("Moderate Conditions");
		tempVec.addElement(butter);

		STUDENTHEADERVECTOR.addElement("HSEV");
		STUDENTWIDTHS.addElement("50");
		STUDENTTIPS.addElement("Severe Conditions");
		tempVec.addElement(butter);

		STUDENTHEADERVECTOR.addElement("HOTH");
		STUDENTWIDTHS.addElement("45");
		STUDENTTIPS.addElement("Other Conditions");
		tempVec.addElement(butter);

		STUDENTHEADERVECTOR.addElement("HTOT");
		STUDENTWIDTHS.addElement("50");
		STUDENTTIPS.addElement("Health Conditions Total");
		tempVec.addElement(butter);

		STUDENTHEADERVECTOR.addElement("AMI");
		STUDENTWIDTHS.addElement("50");
		STUDENTTIPS.addElement("Mild Absences");
		tempVec.addElement(lgtgreen);

		STUDENTHEADERVECTOR.addElement("AMO");
		STUDENTWIDTHS.addElement("50");
		STUDENTTIPS.addElement("Moderate Absences");
		tempVec.addElement(lgtgreen);

		STUDENTHEADERVECTOR.addElement("ASEV");
		STUDENTWIDTHS.addElement("50");
		STUDENTTIPS.addElement("Severe Absences");
		tempVec.addElement(lgtgreen);

		STUDENTHEADERVECTOR.addElement("AOTH");
		STUDENTWIDTHS.addElement("50");
		STUDENTTIPS.addElement("Other Absences");
		tempVec.addElement(lgtgreen);

		STUDENTHEADERVECTOR.addElement("ATOT");
		STUDENTWIDTHS.addElement("50");
		STUDENTTIPS.addElement("Total Absences");
		tempVec.addElement(lgtgreen);

		// The header, width, tip and colour vectors are filled in step, so index i in each
		// describes the same column; adding a column means adding one entry to all four, or this
		// copy and setColumnsStudent go out of step.
		STUDENTCOLORS = new Color[STUDENTHEADERVECTOR.size()];
		for (int i = 0; i < STUDENTHEADERVECTOR.size(); i++)
		{
			STUDENTCOLORS[i] = tempVec.elementAt(i);
		}

		// now, before we add the dialog, let's set up the graph
		supportPanel.remove(graphPanel);
		graphPanel.remove(chartP);
		graphPanel.add(chartP, BorderLayout.CENTER);

		supportPanel.add (graphPanel, BorderLayout.CENTER);

		// Repaint and revalidate both panels so the re-added chart is laid out and drawn at once
		// instead of waiting for the next layout pass.
		graphPanel.repaint();
		graphPanel.revalidate();
		supportPanel.repaint();
		supportPanel.revalidate();

		studentDialog.addWindowListener
		(
			new WindowAdapter()
			{
				@Override
				public void windowClosing (WindowEvent we)
				{
					// Guard against a null field, since the window can close after the reference
					// has been replaced or cleared.
					if (studentDialog != null)
					{
						studentDialog.dispose();
					}
				}
			}
		);

		defTableModel thisModel = null;
		thisModel = new defTableModel(studentData, STUDENTHEADERVECTOR);
		// The sorter wraps the model and the table shows the sorter, so header clicks reorder the
		// rows without changing studentData.
		listSorter = new TableSorter (thisModel);
		studentTable = new JTable(listSorter);
		listSorter.addMouseListenerToHeaderInTable(studentTable);
		studentTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		studentTable.setCellSelectionEnabled(true);
		studentTable.setColumnSelectionAllowed(true);
		ListSelectionModel rowSM = studentTable.getSelectionModel();
		rowSM.addListSelectionListener
		(
			new ListSelectionListener()
			{
				public void valueChanged(ListSelectionEvent e)
				{
					//Ignore extra messages.
					if (e.getValueIsAdjusting()) return;

					ListSelectionModel lsm = (ListSelectionModel)e.getSource();
					// An empty selection leaves the previous row or column value in place rather
					// than resetting it.
					if (!lsm.isSelectionEmpty())
					{
						// Only the lowest selected index is stored; with single selection that is
						// the one selected row. This is a view index from the sorted table, not a
						// model index.
						STUDENTCURRENTROW = lsm.getMinSelectionIndex();
					}
				}
			}
		);
		ListSelectionModel colSM = studentTable.getColumnModel().getSelectionModel();
		colSM.addListSelectionListener
		(
			new ListSelectionListener()
			{
				public void valueChanged(ListSelectionEvent e)
				{
					//Ignore extra messages.
					if (e.getValueIsAdjusting()) return;

					ListSelectionModel lsm = (ListSelectionModel)e.getSource();
					if (!lsm.isSelectionEmpty())
					{
						// Column selection is tracked separately through the column model, since
						// cell selection lets the user pick a single cell.
						STUDENTCURRENTCOLUMN = lsm.getMinSelectionIndex();
					}
				}
			}
		);

		setColumnsStudent(studentTable, STUDENTHEADERVECTOR, STUDENTTIPS, STUDENTWIDTHS, STUDENTCOLORS);
		setNameInTable(studentTable);
		// With auto-resize off, the fixed widths set above are kept and the scroll pane scrolls
		// horizontally when columns exceed the dialog width.
		studentTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		studentTable.addMouseListener
		(
			new MouseAdapter()
			{
				@Override
				public void mousePressed(MouseEvent me)
				{
					studentTable_mousePressed(me);
				}
			}
		);

		// Configure the dialog's title and size.
		studentDialog.setTitle("STUDENT LIST FOR CODE, " + code);

		// Dialog height is half the screen plus 100, less 40 at setSize; on a 1080-pixel-high
		// screen that gives 540 + 100 - 40 = 600 pixels, and width is half the screen width.
		int ScreenHeight = (int) (tk.getScreenSize().getHeight() / 2 + 100);
		int ScreenWidth = (int) (tk.getScreenSize().getWidth() / 2);

		studentDialog.setSize(ScreenWidth, ScreenHeight-40);

		theStudentPanel = new JPanel();
		theStudentPanel.setBackground(panelbg);
		theStudentPanel.setLayout(new BorderLayout());

		JPanel close = new JPanel();
		close.setBackground(panelbg);

		studentCloseButton = new miscButton("Close");
		studentCloseButton.addActionListener
		(
			new ActionListener()
			{
				@Override
                public void actionPerformed(ActionEvent ae)
				{
					studentDialog.dispose();
				}
			}
		);
		studentCloseButton.addKeyListener
		(
			new KeyAdapter()
			{
				@Override
				public void keyTyped(KeyEvent ke)
				{
					studentDialog.dispose();
				}
			}
		);
		close.add(studentCloseButton);

		// Put the JTable in a JScrollPane.
		studentTableScroll = new JScrollPane(studentTable);
		theStudentPanel.add(studentTableScroll, BorderLayout.CENTER);
		theStudentPanel.add(close, BorderLayout.SOUTH);
		studentDialog.getContentPane().add(theStudentPanel, BorderLayout.CENTER);
		// The close panel was already added to theStudentPanel; a Swing component has one parent,
		// so adding it here moves it out of theStudentPanel and into the dialog's south region.
		studentDialog.getContentPane().add(close, BorderLayout.SOUTH);

		studentDialog.setVisible(true);
	}
}
