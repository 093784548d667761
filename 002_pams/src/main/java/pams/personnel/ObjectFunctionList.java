/*
 * Builds a human-resources staff window that checks permissions, shows an empty staff table, then
 * gathers a district and an "as of" date through a non-modal setup dialog. The constructor runs
 * the security check and UI construction on a background thread. Pressing OK in the dialog saves
 * the choices to a setup file, blanks the table and starts process on another thread. The dialog
 * writes the outer fields district, asOf, schoolyr and objFuncPanel, and process reads them, so
 * process works only after a Setup dialog has been built and confirmed.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.Master;
import pams.misc.ObjectFunctionPanel;
import pams.misc.PAMSLabel;
import pams.misc.ParagraphLayout;
import pams.misc.RedBoxWindow;
import pams.misc.SysFile;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.sched.scSetupFileReader;
import pams.sched.scUtility;

/**
 * Human resources contracts by object/function, shown as a staff table
 * after choosing a district and an "as of" date in the setup dialog.
 */
public class ObjectFunctionList extends JFrame
{
	private Master master;
	private String Permit;
	private secadd thisadd;
	private boolean hasKP;
	private String district;
	private String school;
	private String asOf;
	public static final String VERSION = "10.19.04.0400 AC";

	public static final int HEIGHT = 570;
	public static final int WIDTH = 800;
	private DefaultTableModel model;
	private JTable table;

	private JButton setupButton;
	private JButton printButton;
	private JButton exitButton;

	private GroupableTableHeader tableHeader;

	private boolean continueProcessing;
	private TreeMap all;
	private TreeMap allDemo;
	private RedBoxWindow redBox;

	public static final String ACTIVE_BUT = "Active but hired after As Of";
	public static final int WM = 1;
	public static final int WF = 2;
	public static final int WT = 3;
	public static final int BM = 4;
	public static final int BF = 5;
	public static final int BT = 6;
	public static final int HM = 7;
	public static final int HF = 8;
	public static final int HT = 9;
	public static final int AM = 10;
	public static final int AF = 11;
	public static final int AT = 12;
	public static final int IM = 13;
	public static final int IF = 14;
	public static final int IT = 15;
	public static final int TM = 16;
	public static final int TF = 17;
	public static final int TU = 19;
	public static final int TT = 20;
	private String schoolyr;
	private HashMap dateMap;
	private ObjectFunctionPanel objFuncPanel;
	private Setup setup;
	private Vector contradictingSubSite;
	private HashMap raceHash;
	/**
	 * Column titles shared by all instances; each constructor replaces the vector, and both the
	 * first table and each blank model built on OK take their columns from it.
	 */
	private static Vector HEAD;

	public ObjectFunctionList(Master master)
	{
		this.master = master;
		HEAD = new Vector();
		String[] headers = {"STAFF NAME", "HOME PHONE", "CELL PHONE",
							"ADDRESS", "CITY", "STATE", "ZIP", "HIRE DATE", "DIS", "SCH", "ID", "SEX", "RACE"};
		HEAD.addAll(Arrays.asList(headers));

		// The task exits before building any window when checkSecurity returns false; any
		// exception thrown by init is shown through error rather than escaping the thread.
		Runnable task = new Runnable()
		{
			public void run()
			{
		   if(!checkSecurity())
				return;

				try
				{
					init();
				}
				catch (Exception ex)
				{
					error(ex);
				}
			}
		};
		new Thread(task).start();

	}

	/**
	 * Returns whether the report may open, and records the permission in Permit and hasKP as side
	 * effects.
	 */
	private boolean checkSecurity()
	{
		if (master.pk.equalsIgnoreCase("Y"))
		{
			System.out.println("Security Mode Activated");
			hasKP = true;
			// With security mode on, secadd supplies the pass type for this report, which decides
			// whether the frame continues.
			secadd thisAdd = new secadd(master,
			"Human Resources", "HR Object/Function Report");

			Permit = thisAdd.passType;
			school = thisAdd.schoolNumberS;
			school = thisAdd.schoolDistrictS;
			if (!Permit.equals("RW") && !Permit.equals("RO"))
			{
				JDialog messWindow = new JDialog();
				messWindow.setTitle("PERMISSIONS BLOCK");
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1, 1));
				tempCon.setBackground(new Color(102, 153, 153));
				PAMSLabel WarningMessage = new PAMSLabel(
					"Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
				WarningMessage.setForeground(new Color(250, 251, 206));
				tempCon.add(WarningMessage);
				// dispose here resolves to the enclosing frame, because WindowAdapter has no such
				// method, so closing the message window disposes this frame.
				messWindow.addWindowListener(new WindowAdapter()
				{
					public void windowClosing(WindowEvent we)
					{
						dispose();
					}
				});
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.show();
				return false;
			}
		}
		else
		{
			Permit = "RW";
		}

		// Without the security mode, Permit is forced to "RW". With it, only "RW" and "RO" let
		// the frame continue.
		return !Permit.equals("NA");
	}

	/**
	 * Prints the full stack trace into a string and shows it in a text pane owned by this frame,
	 * so background-thread failures reach the user.
	 */
	private void error(Exception e)
	{
		StringWriter sw = new StringWriter();
		PrintWriter printWriter = new PrintWriter(sw);
		e.printStackTrace(printWriter);
		scUtility.textPane(this, sw.getBuffer().toString(), 600, "Error", true);
	}


	/**
	 * Builds the frame once per instance and ends by opening the setup dialog; the table stays
	 * blank until setup is confirmed.
	 */
	private void init()
	{
		Vector data = new Vector();
		Vector row = new Vector();
		// The row holds 30 blanks, but DefaultTableModel sizes each row to its column count, so it
		// ends up with the 13 cells named in HEAD.
		for (int i = 0; i < 30; i++)
		{
			row.add("");
		}
		data.add(row);

		DefaultTableModel mod = new DefaultTableModel(data, HEAD);

		// Overriding createDefaultTableHeader makes getTableHeader return a GroupableTableHeader,
		// which the cast in reset depends on.
		table = new JTable(data, HEAD)
		{
			protected JTableHeader createDefaultTableHeader()
			{
				return new GroupableTableHeader(columnModel);
			}
		};
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		// Replaces the model the JTable constructor made with mod and applies column widths and
		// colours.
		reset(mod);

		Container c = getContentPane();
		this.setSize(WIDTH, HEIGHT);
		c.setLayout(new BorderLayout());

		setTitle("HUMAN RESOURCES CONTRACTS BY OBJECT/FUNCTION          v" + VERSION);

		Font f = new Font("Dialog", Font.PLAIN, 10);

		// add components to the center
		JScrollPane scroll = new JScrollPane(table);
		JPanel buttonPanel = new JPanel(new FlowLayout());
		buttonPanel.setBackground(scUtility.lightGreen2);
		scroll.getViewport().setBackground(Color.white);

		setupButton = new stButton("SETUP", "Click to access setup.");
		printButton = new stButton("PRINT", "Click to print this report.");
		exitButton = new stButton("EXIT", "Click to close this program.");

		exitButton.setFont(f);
		printButton.setFont(f);
		setupButton.setFont(f);

		setupButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				continueProcessing = true;
				showSetup();
			}
		});

		printButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				printButton_actionPerformed();
			}
		});

		exitButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				ObjectFunctionList.this.dispose();
			}
		});


		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				ObjectFunctionList.this.dispose();
			}
		});

		buttonPanel.add(setupButton);
		buttonPanel.add(printButton);
		buttonPanel.add(exitButton);

		c.add(scroll, BorderLayout.CENTER);
		c.add(buttonPanel, BorderLayout.SOUTH);

		// The frame is shown before the dialog so the dialog's owner is already on screen.
		show();
		showSetup();
	}


	/**
	 * Creates the dialog only on first use and reuses it afterwards, so its fields keep what was
	 * last entered.
	 */
	private void showSetup()
	{
		if (setup == null)
			setup = new Setup();

		setup.show();
	}

	/**
	 * Hides the table while swapping the model so it is not painted half-configured, then styles
	 * the columns by index.
	 */
	private void reset(DefaultTableModel model)
	{
		table.setVisible(false);
		table.setModel(model);

		// alternating column backgrounds for the first columns
		Color[] colors = {Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2, Color.white,
						  scUtility.lightGreen2, Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2,
						  Color.white, scUtility.lightGreen2};
		int[] widths = {200, 80, 80, 100, 90, 50, 65, 70, 60, 50, 70, 50, 50, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
		String[] tips = {"Name of staff member", "Home Phone", "Cell Phone", "Living address", "City of residence",
						 "State of residence", "Zip code", "Date of hire", "District Number", "School Number",
						 " Staff ID number", "Sex", "Race"};

		TableColumnModel cm = table.getColumnModel();
		tableHeader = (GroupableTableHeader) table.getTableHeader();
		tableHeader.setBackground(scUtility.lightGreen);

		int colCount = cm.getColumnCount();
		// colors has 12 entries, so with the 13 HEAD columns the loop stops at index 11 and the
		// RACE column keeps the default width and renderer.
		for (int i = 0; i < colors.length && i < colCount; i++)
		{
			TableColumn tc = cm.getColumn(i);
			tc.setPreferredWidth(widths[i]);
			DefaultTableCellRenderer cr = new DefaultTableCellRenderer();
			cr.setBackground(colors[i]);
			tc.setCellRenderer(cr);
		}

		table.setVisible(true);
		table.revalidate();
	}

	/**
	 * Non-modal dialog that collects the district and date and, on OK, stores them in the outer
	 * frame's fields and starts the report.
	 */
	class Setup extends JDialog
	{
		private JTextField asOfText;
		private JComboBox districtCombo;
		private JButton okButton, cancelButton;
		private ObjectFunctionPanel objFuncPanel;

		Setup()
		{
			super(ObjectFunctionList.this, "Setup", false);

			// The district list is loaded for the school year SysFile reports now, not for the
			// year of the chosen date.
			Vector v = scUtility.getAllDistricts(new SysFile().getSchoolYear());
			districtCombo = new JComboBox(v);
			districtCombo.setEditable(true);
			districtCombo.setBackground(scUtility.lightGreen2);

			v = scUtility.getYears();
			asOfText = new JTextField();

			okButton = new stButton("OK",
							"Click to accept setup options.");
			cancelButton = new stButton("CANCEL",
							"Click to disregard setup dialog.");
			Font f = new Font("Dialog", Font.PLAIN, 10);
			Font f1 = new Font("Dialog", Font.PLAIN, 12);
			okButton.setFont(f);
			cancelButton.setFont(f);

			Container c0 = getContentPane();
			c0.setLayout(new BorderLayout());

			JPanel c = new JPanel(new ParagraphLayout());
			c.setBackground(scUtility.lightGreen2);

			// This is the dialog's own field, still null during construction, so a new panel is
			// made here and also copied to the outer field that process reads.
			if(objFuncPanel == null)
				objFuncPanel = new ObjectFunctionPanel(scUtility.lightGreen2);

			ObjectFunctionList.this.objFuncPanel = objFuncPanel;
			objFuncPanel.setBackground(scUtility.lightGreen2);
			Border b = new TitledBorder(BorderFactory.createLineBorder(Color.black),
				"Employee Setup", TitledBorder.LEFT, TitledBorder.TOP, f1);
			objFuncPanel.setBorder(b);

			asOfText.setPreferredSize(new Dimension(100,20));
			districtCombo.setFont(f1);
			asOfText.setFont(f1);

			JLabel l = new JLabel("District");
			l.setFont(f1);
			c.add(l, ParagraphLayout.NEW_PARAGRAPH);
			c.add(districtCombo);

			JLabel l1 = new JLabel("As Of");
			l1.setFont(f1);
			c.add(l1, ParagraphLayout.NEW_PARAGRAPH);
			c.add(asOfText);

			c0.add(c, BorderLayout.NORTH);
			c0.add(objFuncPanel, BorderLayout.CENTER);

			JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
			buttonPanel.setBackground(scUtility.lightGreen2);
			buttonPanel.add(okButton);
			buttonPanel.add(cancelButton);

			c0.add(buttonPanel, BorderLayout.SOUTH);

			scSetupFileReader sc = new scSetupFileReader("txt/hrethnic.txt");
			sc.addAttribute("district");
			sc.addAttribute("asOf");

			// The combo shows the whole saved district string, while the district field keeps only
			// its first space-separated token.
			district = sc.getAttributeValue("district");
			districtCombo.setSelectedItem(district);
			district = scUtility.getToken(district, " ", 0);

			// The date always starts as today's date formatted MM-dd-yyyy; only the district is
			// reloaded from the setup file.
			asOf = new SimpleDateFormat("MM-dd-yyyy").format(new Date());
			asOfText.setText(asOf);
		// Releasing the mouse on the field opens a date picker that writes into the field, and the
		// chosen text is then copied into asOf.
		asOfText.addMouseListener(new MouseAdapter(){
 public void mouseReleased(MouseEvent e)
 {
	 scUtility.showDate(ObjectFunctionList.this, asOfText, "MM-dd-yyyy");
	 asOf = asOfText.getText();
	 System.out.println("asof: " + asOf);
 }
			});

			this.setSize(600, 350);
			this.setLocation(200, 220);

			okButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Closes any earlier red box window before a new run begins.
					if(redBox != null)
						redBox.dispose() ;

					Vector data = new Vector();
					Vector row = new Vector();
					for (int i = 0; i < 30; i++)
					{
						row.add("");
					}
					data.add(row);
					DefaultTableModel mod = new DefaultTableModel(data, HEAD);

					reset(mod);
					scSetupFileReader sc = new scSetupFileReader("txt/hrethnic.txt");
					// The raw combo text is saved first and then cut to its first token below, so
					// the file keeps the full entry shown next time.
					district = (String) districtCombo.getSelectedItem();
					asOf = asOfText.getText();
					sc.addAttribute("district");
					sc.addAttribute("asOf");
					sc.editAttribute("district", district);
					sc.editAttribute("asOf", asOf);
					System.out.println("asof: " + asOf);

					district = scUtility.getToken(district, " ", 0);
					// The date is split on dashes and the third token is taken as the year.
					int iYear = scUtility.parseInt(scUtility.getToken(asOf, "-", 2));
					int iMt = scUtility.parseInt(scUtility.getToken(asOf, "-", 1));
					// Example: asOf "09-15-2004" gives a second token of 15, which is above 7, so
					// schoolyr is "2004"; a second token of 7 or less would give "2003".
					schoolyr = iMt > 7? "" + iYear : "" + (iYear - 1);
System.out.println(schoolyr);
					// Saved before processing starts, so the district choice is kept even if the
					// report later fails.
					sc.writeAttributes();
					dispose();

					// Processing runs off the event thread so the dialog can close and the window
					// stays responsive while the list is built.
					Runnable task = new Runnable()
					{
						public void run()
						{
							process();
						}
					};
					new Thread(task).start();
				}
			});

			cancelButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					dispose();
				}
			});
		}

		private void reset(DefaultTableModel model)
		{
		}
	}//end setup class

	/**
	 * Parses asOf with the same MM-dd-yyyy pattern the dialog writes; an unparseable date is shown
	 * through error and nothing is requested.
	 */
	private void process()
	{
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");

		try
		{
			Date date = sdf.parse(asOf);

			// Passes the first token of the district, the parsed date and the panel's own function
			// list to the panel, which does the listing.
			objFuncPanel.getList(district, date, objFuncPanel.getFunctionList(), null, null, null, null, 2);
		}
		catch (ParseException e)
		{
			error(e);
		}
	}


	private void printButton_actionPerformed()
	{
	}
}
