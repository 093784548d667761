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
import java.util.StringTokenizer;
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
import org.jfree.data.category.DefaultCategoryDataset;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscButton;

public class heHealthStatistics extends JFrame {

	private String returnValue = System.getProperties().getProperty("line.separator");

	private String VERSION = "09.23.11";

	private String TITLE = "Health Statistics Work Center";

	private Vector HEADERVECTOR = new Vector();
	private Vector TIPS = new Vector();
	private Vector WIDTHS = new Vector();

	private Vector vecData = new Vector();

	private Vector codeData = new Vector();
	private Vector CODEHEADERVECTOR = new Vector();
	private Vector CODETIPS = new Vector();
	private Vector CODEWIDTHS = new Vector();

	private Vector raceData = new Vector();

	private Vector oneMonthData = new Vector();

	private Vector threeYearData = new Vector();

	private Vector genderData = new Vector();

	private Color panelbg = new Color(102, 153, 153);
	private Color butter = new Color(250, 251, 206);
	private Color white = new Color(255,255,255);
	private Color lgtgreen = new Color(204,255,204);

	private boolean CODEB = false;
	private boolean RACEB = false;
	private boolean GENDERB = false;
	private boolean THREEYEAR = false;
	private boolean ONEMONTH = false;

	private JTable masterTable = null;
	private JTable codeTable = null;
	private JScrollPane tableScroll = null;
	private JScrollPane codeTableScroll = null;

	private Toolkit tk = Toolkit.getDefaultToolkit();

	private TableSorter listSorter;
	private int CURRENTROW;
	private int CURRENTCOLUMN;
	private int CODECURRENTROW;
	private int CODECURRENTCOLUMN;
	private Color[] COLORS;
	private Color[] CODECOLORS;

	private JDialog codeDialog = null;
	private miscButton codeCloseButton;

	private static JPanel graphPanel;

	private static JPanel thePanel;

	private static JPanel aPanel;
	private static JPanel bPanel;
	private static JPanel supportPanel;
	private static JPanel theCodePanel;

	private DefaultCategoryDataset bardataset = null;

	private static ChartPanel chartP;

	/**
	 * Rebuilds the breakdown dialog for whichever mode flag is set. The precedence is CODEB,
	 * ONEMONTH, THREEYEAR, RACEB, then GENDERB. With none set there is no lead column, no title,
	 * and the model is null.
	 */
	public void buildThisCode() {

		// Any earlier dialog is disposed first, so at most one breakdown dialog stays open.
		if (codeDialog != null) {
			codeDialog.dispose();
		}

		codeDialog = new JDialog();

		Vector tempVec = new Vector();

		CODEHEADERVECTOR.clear();
		CODEWIDTHS.clear();
		CODETIPS.clear();

		// The same flag order must be kept here, in the model choice and in the title. Otherwise
		// the headers, data rows and title come from different modes.
		if (CODEB == true) {
			CODEHEADERVECTOR.addElement("COD");
			CODEWIDTHS.addElement("45");
			CODETIPS.addElement("Code");
			tempVec.addElement(Color.white);
		}
		else {
			if (ONEMONTH == true){
			CODEHEADERVECTOR.addElement("MONTH");
			CODEWIDTHS.addElement("80");
			CODETIPS.addElement("Month");
			tempVec.addElement(Color.white);
			}
			else {
				if (THREEYEAR == true) {
					CODEHEADERVECTOR.addElement("YEAR");
					CODEWIDTHS.addElement("80");
					CODETIPS.addElement("Year");
					tempVec.addElement(Color.white);
				}
				else {
					if (RACEB == true){
						CODEHEADERVECTOR.addElement("RACE");
						CODEWIDTHS.addElement("80");
						CODETIPS.addElement("Race");
						tempVec.addElement(Color.white);
					}
					else {
						if (GENDERB == true){
							CODEHEADERVECTOR.addElement("GENDER");
							CODEWIDTHS.addElement("80");
							CODETIPS.addElement("Gender");
							tempVec.addElement(Color.white);
						}
					}
				}
			}
		}
		// These eleven columns line up by index with CODECOLORS, CODEWIDTHS and CODETIPS, so every
		// header needs one entry in each.
		CODEHEADERVECTOR.addElement("HMI");
		CODEWIDTHS.addElement("50");
		CODETIPS.addElement("Mild Conditions");
		tempVec.addElement(butter);

		CODEHEADERVECTOR.addElement("HMO");
		CODEWIDTHS.addElement("50");
		CODETIPS.addElement("Moderate Conditions");
		tempVec.addElement(butter);

		CODEHEADERVECTOR.addElement("HSEV");
		CODEWIDTHS.addElement("50");
		CODETIPS.addElement("Severe Conditions");
		tempVec.addElement(butter);

		CODEHEADERVECTOR.addElement("HOTH");
		CODEWIDTHS.addElement("45");
		CODETIPS.addElement("Other Conditions");
		tempVec.addElement(butter);

		CODEHEADERVECTOR.addElement("HTOT");
		CODEWIDTHS.addElement("50");
		CODETIPS.addElement("Health Conditions Total");
		tempVec.addElement(butter);

		CODEHEADERVECTOR.addElement("AMI");
		CODEWIDTHS.addElement("50");
		CODETIPS.addElement("Mild Absences");
		tempVec.addElement(lgtgreen);

		CODEHEADERVECTOR.addElement("AMO");
		CODEWIDTHS.addElement("50");
		CODETIPS.addElement("Moderate Absences");
		tempVec.addElement(lgtgreen);

		CODEHEADERVECTOR.addElement("ASEV");
		CODEWIDTHS.addElement("50");
		CODETIPS.addElement("Severe Absences");
		tempVec.addElement(lgtgreen);

		CODEHEADERVECTOR.addElement("AOTH");
		CODEWIDTHS.addElement("50");
		CODETIPS.addElement("Other Absences");
		tempVec.addElement(lgtgreen);

		CODEHEADERVECTOR.addElement("ATOT");
		CODEWIDTHS.addElement("50");
		CODETIPS.addElement("Total Absences");
		tempVec.addElement(lgtgreen);

		CODEHEADERVECTOR.addElement("ENR");
		CODEWIDTHS.addElement("50");
		CODETIPS.addElement("Total Enrolled");
		tempVec.addElement(white);

		// Colours are copied by index from tempVec, so tempVec must get exactly one colour per
		// header added above.
		CODECOLORS = new Color[CODEHEADERVECTOR.size()];
		for (int i=0;i<CODEHEADERVECTOR.size();i++){
			CODECOLORS[i]=(Color)tempVec.elementAt(i);
		}

		// The chart is detached and re-added to make the layout pick up chartP. This relies on
		// buildThis having already created supportPanel, graphPanel and chartP.
		supportPanel.remove(graphPanel);
		graphPanel.remove(chartP);
		graphPanel.add(chartP,BorderLayout.CENTER);
		supportPanel.add(graphPanel,BorderLayout.CENTER);

		graphPanel.repaint();
		graphPanel.revalidate();
		supportPanel.repaint();
		supportPanel.revalidate();

		codeDialog.addWindowListener(new WindowAdapter() {
			public void windowClosing (WindowEvent we) {
				if (codeDialog != null) {
				codeDialog.dispose();
				}
			}
		});

		defTableModel thisModel = null;
		if (CODEB == true) {
			thisModel = new defTableModel(codeData,CODEHEADERVECTOR);
		}
		else {
			if (ONEMONTH == true){
				thisModel = new defTableModel(oneMonthData,CODEHEADERVECTOR);
			}
			else {
				if (THREEYEAR == true){
					thisModel = new defTableModel(threeYearData,CODEHEADERVECTOR);
				}
				else {
					if (RACEB == true){
						thisModel = new defTableModel(raceData,CODEHEADERVECTOR);
					}
					else {
						if (GENDERB == true){
							thisModel = new defTableModel(genderData,CODEHEADERVECTOR);
						}
					}
				}
			}
		}
		// A new TableSorter replaces the master table's sorter in listSorter. Later code that uses
		// listSorter acts on this dialog's table.
		listSorter = new TableSorter(thisModel);

		codeTable = new JTable(listSorter);
		listSorter.addMouseListenerToHeaderInTable(codeTable);

		codeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		codeTable.setCellSelectionEnabled(true);
		codeTable.setColumnSelectionAllowed(true);
		ListSelectionModel rowSM = codeTable.getSelectionModel();
		rowSM.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				//Ignore extra messages.
				if (e.getValueIsAdjusting()) return;
					 // Only the first selected row is kept. The stored index is in the sorter's
					 // view order.
					 ListSelectionModel lsm =
						 (ListSelectionModel)e.getSource();
					 if (!lsm.isSelectionEmpty()) {
						 CODECURRENTROW = lsm.getMinSelectionIndex();
					 }

			} // end of valueChanged
		});
		ListSelectionModel colSM = codeTable.getColumnModel().getSelectionModel();
		colSM.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				//Ignore extra messages.
				if (e.getValueIsAdjusting()) return;
				ListSelectionModel lsm =
					(ListSelectionModel)e.getSource();
				if (!lsm.isSelectionEmpty()) {
					CODECURRENTCOLUMN = lsm.getMinSelectionIndex();
				}

			} // end of valueChanged
		});
		setColumns(codeTable,CODEHEADERVECTOR,CODETIPS,CODEWIDTHS,CODECOLORS);
		setNameInTable(codeTable);
		codeTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF);
		codeTable.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
			codeTable_mousePressed(me);
			}
			});

		if (CODEB == true) {
			codeDialog.setTitle("CODE LIST");
		}
		else {
			if (ONEMONTH == true) {
				codeDialog.setTitle("ABSENCES BY MONTH");
			}
			else {
				if (THREEYEAR == true) {
					codeDialog.setTitle("THREE YEAR ANALYSIS");
				}
				else {
					if (RACEB == true){
						codeDialog.setTitle("ABSENCES BY RACE");
					}
					else {
						if (GENDERB == true){
							codeDialog.setTitle("ABSENCES BY GENDER");
						}
					}
				}
		}
		}

		// For a 1080-pixel screen the height is 1080/2+100 = 640, and the dialog is set to 600
		// tall and half the screen width.
		int ScreenHeight = (int) (tk.getScreenSize().getHeight()/2 + 100);
		int ScreenWidth  = (int) (tk.getScreenSize().getWidth()/2);
		codeDialog.setSize(ScreenWidth, ScreenHeight -40);

		theCodePanel = new JPanel();
		theCodePanel.setBackground(panelbg);
		theCodePanel.setLayout(new BorderLayout());


		JPanel closePanel = new JPanel();
		closePanel.setBackground(panelbg);

		codeCloseButton = new miscButton("Close");
		codeCloseButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				codeDialog.dispose();
				}
			});
		codeCloseButton.addKeyListener(new KeyAdapter() {
			public void keyTyped (KeyEvent ke) {
				codeDialog.dispose();
				}
			});
		closePanel.add(codeCloseButton);


		codeTableScroll = new JScrollPane(codeTable);
		theCodePanel.add(codeTableScroll,BorderLayout.CENTER);
		theCodePanel.add(closePanel,BorderLayout.SOUTH);

		// closePanel is added to theCodePanel and then to the content pane. A Swing component has
		// one parent, so the second add moves it there.
		codeDialog.getContentPane().add(theCodePanel,BorderLayout.CENTER);
		codeDialog.getContentPane().add(closePanel,BorderLayout.SOUTH);

		codeDialog.setVisible(true);


	}


	/**
	 * Clears and disposes this frame, then rebuilds it. When dummy is true it starts with a
	 * placeholder chart and 11 blank rows.
	 */
	private void buildThis(boolean dummy) {
		if ((this)!=null)
		{
			(this).getContentPane().removeAll();
			(this).dispose();
		}

		Vector tempVec = new Vector();

		HEADERVECTOR.clear();
		WIDTHS.clear();
		TIPS.clear();

		HEADERVECTOR.addElement("SCH");
		WIDTHS.addElement("45");
		TIPS.addElement("School Number");
		tempVec.addElement(white);

		HEADERVECTOR.addElement("HMI");
		WIDTHS.addElement("50");
		TIPS.addElement("Mild Conditions");
		tempVec.addElement(butter);

		HEADERVECTOR.addElement("HMO");
		WIDTHS.addElement("50");
		TIPS.addElement("Moderate Conditions");
		tempVec.addElement(butter);

		HEADERVECTOR.addElement("HSEV");
		WIDTHS.addElement("50");
		TIPS.addElement("Severe Conditions");
		tempVec.addElement(butter);

		HEADERVECTOR.addElement("HOTH");
		WIDTHS.addElement("45");
		TIPS.addElement("Other Conditions");
		tempVec.addElement(butter);

		HEADERVECTOR.addElement("HTOT");
		WIDTHS.addElement("50");
		TIPS.addElement("Health Conditions Total");
		tempVec.addElement(butter);

		HEADERVECTOR.addElement("AMI");
		WIDTHS.addElement("50");
		TIPS.addElement("Mild Absences");
		tempVec.addElement(lgtgreen);

		HEADERVECTOR.addElement("AMO");
		WIDTHS.addElement("50");
		TIPS.addElement("Moderate Absences");
		tempVec.addElement(lgtgreen);

		HEADERVECTOR.addElement("ASEV");
		WIDTHS.addElement("50");
		TIPS.addElement("Severe Absences");
		tempVec.addElement(lgtgreen);

		HEADERVECTOR.addElement("AOTH");
		WIDTHS.addElement("50");
		TIPS.addElement("Other Absences");
		tempVec.addElement(lgtgreen);

		HEADERVECTOR.addElement("ATOT");
		WIDTHS.addElement("50");
		TIPS.addElement("Total Absences");
		tempVec.addElement(lgtgreen);

		HEADERVECTOR.addElement("ENR");
		WIDTHS.addElement("50");
		TIPS.addElement("Total Enrolled");
		tempVec.addElement(white);

		// COLORS is filled by index from tempVec, the same as CODECOLORS. Headers and colours must
		// be added in pairs.
		COLORS = new Color[HEADERVECTOR.size()];
		for (int i=0;i<HEADERVECTOR.size();i++){
			COLORS[i]=(Color)tempVec.elementAt(i);
		}


		supportPanel = new JPanel();
		supportPanel.setBackground(panelbg);
		supportPanel.setLayout(new BorderLayout());

		// The new JPanel is replaced straight away by the panel from buildGraph.
		graphPanel = new JPanel();
		graphPanel = buildGraph();
		graphPanel.setLayout(new BorderLayout());
		if (dummy) {
		bardataset = new DefaultCategoryDataset();
		// One zero value under empty keys gives the chart something to draw before real data
		// loads.
		bardataset.addValue(0, "", "");
		buildChart("BARCHART", "Health Statistics Work Center", "Absences", "School");
		}

		JPanel graphButtonPanel = new JPanel();
		graphButtonPanel = buildGraphButtonPanel();

		// chartP has to exist here. When dummy is false it comes from an earlier buildChart call,
		// since chartP is static.
		graphPanel.add(chartP,BorderLayout.CENTER);
		graphPanel.add(graphButtonPanel,BorderLayout.SOUTH);

		aPanel = new JPanel();
		aPanel = buildButtonPanel();

		supportPanel.add(graphPanel,BorderLayout.CENTER);
		supportPanel.add(aPanel,BorderLayout.SOUTH);

		bPanel = new JPanel();
		bPanel = buildMainButtonPanel();


		this.addWindowListener(new WindowAdapter() {
			public void windowClosing (WindowEvent we) {

				closeAll();
			}
		});

		// The placeholder grid has 11 rows of empty strings, one per header, so the table shows a
		// blank frame.
		if (dummy) {
			vecData = new Vector();
			for (int i=0;i<11;i++){
			Vector tempVec2 = new Vector();
				for (int j=0;j<HEADERVECTOR.size();j++){
				if (j==0) {
					tempVec2.add(0,"");
				}
				else {
					tempVec2.add(j,"");
				}
				}
			vecData.add(tempVec2);
			}
		}

		setTitle(TITLE + " " + VERSION);

		thePanel = new JPanel(new GridLayout(1,2));
		thePanel.setBackground(panelbg);

		int ScreenHeight = (int) tk.getScreenSize().getHeight();
		int ScreenWidth  = (int) tk.getScreenSize().getWidth();
		// thePanel uses GridLayout(1,2), so the table and the chart each take half the width. The
		// frame height is set 40 pixels short of the screen.
		thePanel.setSize(ScreenWidth/2, ScreenHeight/2);
		this.setSize(ScreenWidth, ScreenHeight -40);
		defTableModel thisModel = new defTableModel(vecData,HEADERVECTOR);

		listSorter = new TableSorter(thisModel);


		masterTable = new JTable(listSorter);
		listSorter.addMouseListenerToHeaderInTable(masterTable);



		masterTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		masterTable.setCellSelectionEnabled(true);
		masterTable.setColumnSelectionAllowed(true);
		ListSelectionModel rowSM = masterTable.getSelectionModel();
		rowSM.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				//Ignore extra messages.
				if (e.getValueIsAdjusting()) return;
					 ListSelectionModel lsm =
						 (ListSelectionModel)e.getSource();
					 if (!lsm.isSelectionEmpty()) {
						 CURRENTROW = lsm.getMinSelectionIndex();
					 }

			} // end of valueChanged
		});
		ListSelectionModel colSM = masterTable.getColumnModel().getSelectionModel();
		colSM.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				//Ignore extra messages.
				if (e.getValueIsAdjusting()) return;
				ListSelectionModel lsm =
					(ListSelectionModel)e.getSource();
				if (!lsm.isSelectionEmpty()) {
					CURRENTCOLUMN = lsm.getMinSelectionIndex();
				}

			} // end of valueChanged
		});
		// Column styling relies on HEADERVECTOR, TIPS, WIDTHS and COLORS having the same length
		// and order.
		setColumns(masterTable,HEADERVECTOR,TIPS,WIDTHS,COLORS);
		setNameInTable(masterTable);

		masterTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF);

		masterTable.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
			masterTable_mousePressed(me);
			}
			});

		tableScroll = new JScrollPane(masterTable);

		thePanel.add(tableScroll);
		thePanel.add(supportPanel);

		(this).getContentPane().add(thePanel,BorderLayout.CENTER);
		(this).getContentPane().add(bPanel,BorderLayout.SOUTH);
		thePanel.repaint();
		(this).repaint();
		(this).setVisible(true);

	}

	/**
	 * Returns the column text that health_condition_columns pairs with an exact code, or "" when
	 * nothing matches.
	 */
	private String matchToHealthColumn(String code)
	{
		String returnString = "";
		manualReader mr = new manualReader();
		Vector vec = new Vector();

		// A null or empty list gives "" after the trim below. A blank entry also resets the
		// result, so a blank line after a match clears it.
		vec = mr.getVector("health_condition_columns");

			String tempCode = "";
		if (vec == null)
		{
			returnString = "";
		}
		else
			if (vec.size() > 0)
			{
				for (int v=0;v<vec.size();v++)
				{
					tempCode = vec.elementAt(v).toString();

					if (tempCode == null)
					{
						tempCode = "";
					}
					tempCode = tempCode.trim();
					if (tempCode.equals(""))
					{
						returnString = "";
					}
					else
						if ( tempCode != null )
						{
							// each entry: code, description, column up to the line end
							StringTokenizer st = new StringTokenizer(tempCode, ",");
							Vector returnVector = new Vector();
							String test = "";
							String test3 = "";
							String test4 = "";
							while (true)
							{
								// Each entry is read as "code,description,column". The third token
								// is taken with the line separator as its only delimiter, so
								// commas in the column text stay in it. An entry with fewer than
								// three tokens throws NoSuchElementException.
								test = st.nextToken();
									test4=st.nextToken();
								test3 = st.nextToken(returnValue);
								// The match is exact, with no trimming. A code with stray spaces
								// around it in the entry will not match, unlike the startsWith
								// test in matchToDescription.
								if (test.equals(code)){
									returnString=test3;
									break;
								}
								test = "";
								// The loop goes on only while tokens are left. Because the third
								// read runs to the line end, a single-line entry is normally used
								// up after one pass.
								if (st.hasMoreTokens()){}else { break;}
							}
						}
				}
			}
	// drop the leading delimiter characters kept by the last token
	if (returnString.length()>2){returnString=returnString.substring(2);}
	else {returnString="";}

	return returnString;
	}

	/**
	 * Returns the description of the first entry whose code starts with the given code, or "" when
	 * there is none.
	 */
	private String matchToDescription(String code){
		String returnString = "";
		manualReader mr = new manualReader();
		Vector vec = new Vector();

		vec = mr.getVector("health_condition_columns");

			String tempCode = "";
		if (vec == null)
		{
			returnString = "";
		}
		else
			if (vec.size() > 0)
			{
				for (int v=0;v<vec.size();v++)
				{
					// The entries of health_condition_columns are searched in order. A later match
					// replaces an earlier one, because returnString is only cleared by blank
					// entries.
					tempCode = vec.elementAt(v).toString();

					if (tempCode == null)
					{
						tempCode = "";
					}
					tempCode = tempCode.trim();
					if (tempCode.equals(""))
					{
						returnString = "";
					}
					else
						if ( tempCode != null )
						{
							StringTokenizer st = new StringTokenizer(tempCode, ",");
							Vector returnVector = new Vector();
							String test = "";
							String test3 = "";
							String test2 = "";
							while (true)
							{
								test = st.nextToken();
								test2 = st.nextToken();
								// The column text is read only to move past it. The description is
								// the second token, taken before the delimiters switch.
								test3 = st.nextToken(returnValue);
								// The code is trimmed and matched as a prefix, so "H1" also
								// matches an entry coded "H10". The first match in file order
								// wins.
								if (test.trim().startsWith(code)){
									returnString=test2;
									break;
								}
								test = "";
								if (st.hasMoreTokens()){}else { break;}
							}
						}
				}
			}
		return returnString;
	}

}
