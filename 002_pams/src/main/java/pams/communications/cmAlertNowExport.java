/*
 * Builds a full-screen window that exports AlertNow CSV files of student or faculty data for a
 * chosen year and district. Construction opens a modal setup dialog whose year and district lists
 * are read from the database, and clicking its file field opens a directory chooser that builds
 * the output path into SET_UP_SAVE. OK starts a background thread that creates the student or
 * faculty exporter, polls its progress into a bar and builds a sortable table of its data for the
 * main panel. The Export button then writes the file through whichever exporter OK created last,
 * and Setup clears the choices and rebuilds the setup dialog.
 */
package pams.communications;

import PamsCoreLib.exports.alertNowFacultyFileExport;
import PamsCoreLib.exports.alertNowStudentFileExport;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.SetupValue;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.Master;
import pams.grades.grTableSorter;
import pams.misc.FindAccessory;
import pams.misc.SwingWorker;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.ui.UIButton;

/**
 * Listens to its own buttons and, through empty handlers, to mouse events on the result table.
 */
public class cmAlertNowExport extends JFrame implements ActionListener, MouseListener {
	Master _MASTER;
	String _YEAR;
	String _DISTRICT;

	/**
	 * Wraps the master's connection; init creates it before setOptions because the year and
	 * district panels read through it.
	 */
	private PCLDataLink _dlink;

	JTable mainTable = null;

	private Vector resultVector = new Vector();
	private String resultString = "";
	private String formatString = "";
	private int _WIDTH = 500;
	private int _HEIGHT = 500;
	private boolean _SINGLE = false;

	protected TableCellRenderer tableCellRenderer;
	private Toolkit tk = Toolkit.getDefaultToolkit();
	private PamsData pd = new PamsData();
	JComboBox yearBox;
	JComboBox distBox;

	private JFrame thisFrame;
	JDialog options;
	JComboBox typeBox;
	String _TYPE;
	JPanel mainPanel = new JPanel();
	JScrollPane scroll = new JScrollPane();
	/**
	 * Exporter made by the last OK with Student chosen; Export and createTable call into it, so it
	 * stays null until then.
	 */
	alertNowStudentFileExport sfe;
	/**
	 * Full output path: the chosen directory, the file separator and the generated file name. OK
	 * will not proceed while it is empty.
	 */
	String SET_UP_SAVE = "";
	private boolean debug = false;
	private JTextField pathT;
	/**
	 * Faculty counterpart of sfe, likewise null until OK runs with Faculty chosen.
	 */
	alertNowFacultyFileExport ffe;
	/**
	 * Non-modal wait box owned by this frame, shown while the export runs and disposed when the
	 * polling worker finishes.
	 */
	JDialog progressBox = new JDialog(this, "Computing results. Please wait...", false);
	private JLabel progresslbl = new JLabel();
	private BorderLayout borderLayout4 = new BorderLayout();

	JProgressBar jProgressBar1 = new JProgressBar();

	public cmAlertNowExport(Master m) {
		_MASTER = m;
		init();
	}
	 
	/**
	 * Called by the constructor and again by Setup, so each call makes a new setup dialog, data
	 * link and button panel and rereads the year and district lists.
	 */
	private void init() {
		thisFrame = this;
		setTitle("AlertNow Export");
		// Must run first: the dialog and wait box positions below are computed from _WIDTH and
		// _HEIGHT as set from the screen.
		setScreenSize();
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

		_dlink = new PCLDataLink(_MASTER.getConnection());

		JPanel buttonPanel = new JPanel();
		
	// setup wizard
		options = new JDialog(this);
		options.setTitle("Setup");
		JPanel optionsPanel = new JPanel();
		optionsPanel = setOptions();
		Container jdcon = options.getContentPane();
		int height = 200;
		int width = 400;
		options.setSize(width, height);
		// Puts the 400 by 200 dialog toward the bottom-right, with its bottom edge 50 pixels above
		// the frame's bottom.
		int locationx = _WIDTH - width;
		int locationy = _HEIGHT - height - 50;
		options.setLocation(locationx, locationy);

		mainPanel.setLayout(new BorderLayout());
		mainPanel.setBackground(PamsColor.LT_PANEL);
		jdcon.setLayout(new BorderLayout());
		jdcon.add(optionsPanel, BorderLayout.CENTER);

		buttonPanel.setBackground(PamsColor.YELLOW);
		UIButton setup = new UIButton("Setup", "Reset your Setup Options");
		setup.setActionCommand("Setup");
		setup.addActionListener(this);
		setup.setBackground(PamsColor.LT_PANEL);

		UIButton createFile = new UIButton("Export File", "Export your file");
		createFile.setActionCommand("Export");
		createFile.addActionListener(this);
		createFile.setBackground(PamsColor.LT_PANEL);

		UIButton help = new UIButton("Help", "Help");
		help.setActionCommand("Help");
		help.addActionListener(this);
		help.setBackground(PamsColor.LT_PANEL);

		UIButton quit = new UIButton("Quit", "Quit Program");
		quit.setActionCommand("Quit");
		quit.addActionListener(this);
		quit.setBackground(PamsColor.LT_PANEL);

		UIButton terms = new UIButton("Terms of Use", "Terms of Use");
		terms.setActionCommand("terms");
		terms.addActionListener(this);
		terms.setBackground(PamsColor.LT_PANEL);

		buttonPanel.add(setup);
		buttonPanel.add(createFile);
		buttonPanel.add(help);
		buttonPanel.add(terms);
		buttonPanel.add(quit);

		//Wait box
		progressBox.getContentPane().setBackground(new Color(102, 153, 153));
		progressBox.getContentPane().setLayout(new BorderLayout());
		progressBox.setSize(300, 75);
		// Centres the 300 by 75 box by subtracting half its width and about half its height from
		// the screen midpoint.
		progressBox.setLocation(_WIDTH / 2 - 150, _HEIGHT / 2 - 35);
		progressBox.getContentPane().add(jProgressBar1, BorderLayout.CENTER);

		mainPanel.add(buttonPanel, BorderLayout.SOUTH);
		this.add(mainPanel);
		this.setVisible(true);
		// Showing the modal dialog blocks here until OK hides or disposes it.
		options.setModal(true);
		options.setVisible(true);

	}

	/**
	 * Every action listener registered here is a UIButton, so the cast holds; any other source
	 * would throw ClassCastException.
	 */
	public void actionPerformed(ActionEvent e) {
		String cmd = e.getActionCommand();
		UIButton button = (UIButton) e.getSource();
		if (cmd.equals("Quit"))
			this.dispose();
		// Clears the chosen type and path, then reruns init, which builds fresh combo boxes and a
		// new path field.
		if (cmd.equals("Setup")) {
			_TYPE = "";
			SET_UP_SAVE = "";
			pathT.setText("");
			System.out.println("Setup Button:" + _TYPE);
			init();
		}
		if (cmd.equals("Export")) {
			// _TYPE is null until OK has run once, so Export pressed before setup does nothing; sfe
			// or ffe is whichever exporter the last OK created.
			if ("Student".equals(_TYPE)) {
				sfe.doExport();
				JOptionPane.showMessageDialog(null, "File Saved.");
			} else if ("Faculty".equals(_TYPE)) {
				ffe.doExport();
				JOptionPane.showMessageDialog(null, "File Saved.");
			}
		}
		if (cmd.equals("terms")) {
			new miscDoTerms();
		}
		if (cmd.equals("Help")) {
			new miscHelpBox(this, "AlertNowExport", "[alertnowexporthelp]",
					"cmAlertNowExport.txt", true);
		}

	}

	/**
	 * Besides returning the setup content, assigns yearBox, distBox, typeBox and pathT, which the
	 * OK handler, createTable and getFilePath read.
	 */
	public JPanel setOptions() {
		JPanel opts = new JPanel();
		opts.setBackground(PamsColor.YELLOW);
		opts.setLayout(new BorderLayout());
		JPanel optionsPanel = new JPanel(new GridLayout(0, 1));
		
		optionsPanel.add(getYearPanel());
		optionsPanel.add(getDistrictPanel());
		optionsPanel.add(getTypePanel());

		JPanel path = new JPanel();
		path.setBackground(PamsColor.LT_PANEL);
		JLabel pathtxt = new JLabel("File:");
		pathT = new JTextField();
		pathT.setColumns(30);
		// The path is set by clicking, not typing; getFilePath always returns true, so after a
		// cancel the field shows whatever SET_UP_SAVE already held.
		pathT.addMouseListener(new java.awt.event.MouseAdapter() {

			public void mouseClicked(MouseEvent evt) {
				boolean fileChosen = getFilePath();
				if (fileChosen) {
					pathT.setText(SET_UP_SAVE);
				}
			}
		});
		path.add(pathtxt);
		path.add(pathT);
		optionsPanel.add(path);

		JPanel buttonP = new JPanel();
		buttonP.setBackground(PamsColor.YELLOW);
		UIButton okB = new UIButton("OK");
		okB.setBackground(PamsColor.YELLOW);
		buttonP.add(okB);

		opts.add(optionsPanel, BorderLayout.CENTER);
		opts.add(buttonP, BorderLayout.SOUTH);

		okB.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// Runs on a separate thread so the exporter's database work does not freeze the
				// dialog; the Swing changes in here are handed to the event thread.
				new Thread(new Runnable() {

					public void run() {
						// An empty path means no directory has been chosen, so only a message is
						// shown and the dialog stays open.
						if (!SET_UP_SAVE.equals("")) {

							SwingUtilities.invokeLater(() -> {
							options.setVisible(false);
							progressBox.setVisible(true);
							});
							_DISTRICT = distBox.getSelectedItem().toString();
							_YEAR = yearBox.getSelectedItem().toString();
							_TYPE = typeBox.getSelectedItem().toString();
							if (_TYPE.equals("Faculty")) {
								// Faculty exports take a four-digit year made of "20" plus the
								// first two characters of the selection, so "0910" becomes "2009";
								// a selection shorter than two characters throws here.
								String facyear = "20" + _YEAR.substring(0, 2);
								_YEAR = facyear;
								ffe = new alertNowFacultyFileExport(
										_MASTER.getConnection(), _YEAR,
										_DISTRICT, SET_UP_SAVE);

								// The row count becomes the bar's maximum; it is copied to a final
								// local so the event-thread lambda can read it.
								final int facRows = ffe.getNumRows();
								SwingUtilities.invokeLater(() -> {
								jProgressBar1.setValue(0);
								System.out.println("Max rows = "
										+ facRows);
								jProgressBar1.setMaximum(facRows);
								jProgressBar1.setStringPainted(true);
								});

								SwingWorker worker = new SwingWorker() {
									public Object construct() {

										// Every 100 ms pushes the exporter's curRow to the bar,
										// stopping once its complete flag is true, after which
										// finished disposes the wait box.
										while (ffe.complete != true) {
											SwingUtilities.invokeLater(() -> jProgressBar1.setValue(ffe.curRow));
											try {
												Thread.sleep(100);
											} catch (Exception e) {
												System.out
														.println("Error at OK: "
																+ e);
												e.printStackTrace();
											}
										}
										return "Finished";
									}

									public void finished() {
										System.out.println("Finished createTable");
										progressBox.dispose();
									}
								};
								worker.start();

							} else if (_TYPE.equals("Student")) {
								// Student exports pass the selected year unchanged.
								sfe = new alertNowStudentFileExport(
										_MASTER.getConnection(), _YEAR,
										_DISTRICT, SET_UP_SAVE);
								final int stuRows = sfe.getNumRows();
								SwingUtilities.invokeLater(() -> {
								jProgressBar1.setValue(0);

								System.out.println("Max rows = "
										+ stuRows);
								jProgressBar1.setMaximum(stuRows);
								jProgressBar1.setStringPainted(true);
								progressBox.setVisible(true);
								options.setVisible(false);
								});
								SwingWorker worker = new SwingWorker() {
									public Object construct() {

										while (sfe.complete != true) {
											SwingUtilities.invokeLater(() -> jProgressBar1.setValue(sfe.curRow));
											try {
												Thread.sleep(100);
											} catch (Exception e) {
												System.out
														.println("Error at OK: "
																+ e);
												e.printStackTrace();
											}
										}
										return "Finished";
									}

									public void finished() {
										System.out.println("Finished createTable");
										progressBox.dispose();

									}
								};
								worker.start();

							}
							// Runs right after the worker starts, without waiting for it, so the
							// table is built at the same time as the progress polling; it is
							// shown from the event thread.
							mainTable = createTable();

							// Replaces the scroll pane with one holding the new table; validate
							// lays the panel out again so the table appears.
							SwingUtilities.invokeLater(() -> {
							options.dispose();
							scroll = new JScrollPane(mainTable,
									ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
									ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
							mainTable.setAutoResizeMode(mainTable.AUTO_RESIZE_OFF);
							mainPanel.add(scroll, BorderLayout.CENTER);
							mainPanel.validate();
							});
							System.out.println("OK BUTTON" + _TYPE);
						} else {
							JOptionPane.showMessageDialog(null,
									"Path is needed");
						}
					}
				}).start();
				
			}
		});

		return opts;
	}

	/**
	 * The two fixed entries are the only type values that OK, Export, createTable and getFilePath
	 * test for.
	 */
	public JPanel getTypePanel() {
		JPanel type = new JPanel();
		type.setBackground(PamsColor.LT_PANEL);
		JLabel txt = new JLabel("Type");
		Vector typeV = new Vector();
		typeV.add("Student");
		typeV.add("Faculty");
		typeBox = new JComboBox(typeV);
		type.add(txt);
		type.add(typeBox);

		return type;
	}

	/**
	 * Adds getCell(0, i) for each row index i; if reading fails, the box keeps the entries added
	 * before the error.
	 */
	public JPanel getYearPanel() {
		JPanel yr = new JPanel();
		yr.setBackground(PamsColor.LT_PANEL);
		JLabel txt = new JLabel("Year");
		Vector yearV = new Vector(1, 1);
		pd = SetupValue.getYears(_dlink); //get years from database
		try {
			for (int i = 0; i < pd.getRowCount(); i++) {
				yearV.add(pd.getCell(0, i));
			}
		} catch (Exception e) {
			System.out.println("ERROR at getYearPanel(): " + e);
			e.printStackTrace();
		}

		yearBox = new JComboBox(yearV);
		yr.add(txt);
		yr.add(yearBox);

		return yr;
	}

	public JPanel getDistrictPanel() {
		JPanel dist = new JPanel();
		dist.setBackground(PamsColor.LT_PANEL);
		JLabel txt = new JLabel("District");
		Vector districtV = new Vector();
		// Passes the user's userSec value with the link when loading districts; errors are handled
		// as in getYearPanel.
		pd = SetupValue.getDistricts(_dlink, _MASTER.userSec);
		try {
			for (int i = 0; i < pd.getRowCount(); i++) {
				districtV.add(pd.getCell(0, i));
			}
		} catch (Exception e) {
			System.out.print("ERROR at getDistrictPanel(): " + e);
			e.printStackTrace();
		}

		distBox = new JComboBox(districtV);
		dist.add(txt);
		dist.add(distBox);
		return dist;
	}

	/**
	 * Uses the full screen width and the height less one twenty-fifth by integer division: a
	 * 1080-pixel screen gives 1080 - 43 = 1037.
	 */
	public void setScreenSize() {
		_HEIGHT = (int) tk.getScreenSize().getHeight();
		_WIDTH = (int) tk.getScreenSize().getWidth();
		_HEIGHT = _HEIGHT - _HEIGHT / 25;
		this.setSize(_WIDTH, _HEIGHT);
	}

	/**
	 * Runs the write step of the exporter for the type still selected in typeBox, then shows its
	 * header and rows in a JTable whose model is wrapped in grTableSorter, which is handed the
	 * table header.
	 */
	final JTable createTable() {

		PamsData pamsD = null;
		int maxRows = 0;

			String FileName = SET_UP_SAVE;
			if (typeBox.getSelectedItem().toString().equals("Student")) {
				sfe.writeStuInfo();
				maxRows = sfe.getNumRows();
				pamsD = sfe.getPD();
			} else if (typeBox.getSelectedItem().toString().equals("Faculty")) {
				
				ffe.writeFacInfo();
				maxRows = ffe.getNumRows();
				pamsD = ffe.getPD();
			}

		Vector myHeader = pamsD.get_HEADER();
		Vector myRows = pamsD.get_ROWS();
		JTable myTable = new JTable(myRows, myHeader);

		grTableSorter sorter = new grTableSorter(myTable.getModel());
		myTable.setModel(sorter);
		JTableHeader tableHeader = myTable.getTableHeader();
		sorter.setTableHeader(tableHeader);

		TableColumnModel tcm = myTable.getColumnModel();
		TableColumn tc = null;
		// Each column gets the header's default renderer, taken after the sorter has been given
		// the header.
		tableCellRenderer = sorter.getTableHeader().getDefaultRenderer();
		int count = tcm.getColumnCount();
		for (int i = 0; i < count; i++) {
			tc = tcm.getColumn(i);
			tc.setHeaderRenderer(tableCellRenderer);
		}

		// Sizes the first three columns, so the exported data must have at least three or
		// getColumn throws.
		myTable.getColumnModel().getColumn(0).setWidth(40);

		myTable.getColumnModel().getColumn(0).setPreferredWidth(60);

		myTable.getColumnModel().getColumn(1).setWidth(40);

		myTable.getColumnModel().getColumn(1).setPreferredWidth(60);

		myTable.getColumnModel().getColumn(2).setWidth(405);
		myTable.getColumnModel().getColumn(2).setPreferredWidth(60);

		myTable.addMouseListener(this);

		return myTable;
	}

	/**
	 * Builds a file name from type, district and the current time, lets the user choose only a
	 * directory, and joins the two with the platform separator into SET_UP_SAVE.
	 */
	private boolean getFilePath() {
		JFileChooser chooser = new JFileChooser();
		SimpleDateFormat df1 = new SimpleDateFormat("yyyyMMdd");
		// "hh" is the 12-hour clock, so 2:07 in the afternoon and 2:07 at night both give "0207".
		SimpleDateFormat df2 = new SimpleDateFormat("hhmm");
		String filename = "";

		System.out.println("Within getFilePath(): "
				+ typeBox.getSelectedItem().toString());

		if (typeBox.getSelectedItem().toString().equals("Student"))
			filename = 	"ANStudent" + distBox.getSelectedItem().toString()
			+ df1.format(new java.util.Date()) + df2.format(new Date()) + ".csv";
		else if (typeBox.getSelectedItem().toString().equals("Faculty"))
			filename = 	"ANFaculty" + distBox.getSelectedItem().toString()
			+ df1.format(new java.util.Date()) + df2.format(new Date()) + ".csv";

		String createMSG = "You are about to choose a DIRECTORY to export your AlertNow file into.\n"
				+ "The filename will be generated for you in the form of:\n"
				+ "AN<type><district><YEAR><MONTH><DAY><HOUR><MINUTE>";
		JOptionPane.showMessageDialog(this, createMSG, "Notice",
				JOptionPane.INFORMATION_MESSAGE);

		chooser.setAccessory(new FindAccessory(chooser));
		chooser.setDialogTitle("Select Directory to save to...");
		// Suggests the generated name; in directories-only mode the selected file's path is used
		// below as the directory.
		chooser.setSelectedFile(new File(filename));
		chooser.setMultiSelectionEnabled(false);
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		int result = chooser.showSaveDialog(this);
		if (result == JFileChooser.APPROVE_OPTION) {
			SET_UP_SAVE = chooser.getSelectedFile().getPath()
					+ System.getProperty("file.separator") + filename;
		} else {
			JOptionPane.showMessageDialog(null, "File Path is needed");
		}

		return true;

	}

	/**
	 * Table clicks reach this and the other mouse handlers, none of which act.
	 */
	public void mouseClicked(MouseEvent e) {

	}

	public void mouseEntered(MouseEvent e) {

	}

	public void mouseExited(MouseEvent e) {

	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public Vector getVector() {
		return resultVector;
	}

	public String getString() {
		return resultString;
	}

	public String getFormatString() {
		return formatString;
	}
}
