package pams.health;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.labels.CategoryItemLabelGenerator;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.data.category.DefaultCategoryDataset;
import pams.Master;
import pams.misc.ComboMenuBar;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.Translate;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscTable;
import pams.misc.miscTableHide;
import pams.ui.UIButton;

public class heReports extends JFrame {

	private String _VERSION;

private JLabel jlblHeader;
public boolean reportStartedB;
PCLDataLink dlink2;
protected String YEAR;
private String reportNameS;

private UIButton printYESButton;
private UIButton SelectButton;
boolean allNone;	
private JPanel tableCenterPanel, buttonPanel;
private VOV2MDObjectArray objArray;
private Master master;
private DataLink dLink;
private Vector headerV, tipsV;
private int[] widths;
private Color[] colors;
private Vector dataV, itemsV;
private JTable masterTable;
private JComboBox  jcmbxSchool, jcmbxYear;
private String GLOBALCONDITION, GRAPHS;
private Statement stmt;

private JPanel hideP;

private boolean[] columnsVisible;

private ChartPanel chartP;
JCheckBox tableASelCBox;

private boolean DEBUG;
private String prog;

//basic table routine
private void buildTable(int tableNum) {

	reportNameS = "";

	switch(tableNum) {

	case 1:
		reportNameS = "Student List";
		break;
	case 2:
		reportNameS = "Immunization List";
		break;
	case 3:
		reportNameS = "Hearing List";
		break;
	case 4:
		reportNameS = "Vision List";
		break;
	case 5:
		reportNameS = "Allergies List";
		break;
	case 6:
		reportNameS = "Asthma List";
		break;
	case 7:
		reportNameS = "Diet List";
		break;
	// shows the IHP version number
	case 8:
		// The title carries the IHP version held in _VERSION.
		reportNameS = "IHP List - v" + this._VERSION;
		break;
	case 9:
		reportNameS = "Medication List";
		break;
	case 10:
		reportNameS = "Scoliosis List";
		break;
	case 11:
		reportNameS = "Height / Weight List";
		break;
	case 12:
		reportNameS = "Delinquent MMR List";
		break;
	case 13:
		reportNameS = "Delinquent HIB List";
		break;
	case 14:
		reportNameS = "Delinquent HBV List";
		break;
	case 15:
		reportNameS = "Delinquent POLIO List";
		break;
	case 16:
		reportNameS = "Delinquent DTP List";
		break;	
	case 17:
		reportNameS = "Delinquent Td List";
		break;
	case 18:
		reportNameS = "Delinquent VAR List";
		break;
	case 20: 
		reportNameS = GLOBALCONDITION  + " List";
		break;
	case 21:
		reportNameS = "Year End Summary";
		break;
	case 22: 
		reportNameS = "No Immunizations on File";
		break;
	// Unknown numbers, including 19 (the graph number), leave the title empty but the table is
	// still built.
	default:
		System.out.println(prog + " no report selected");
		break;
	}

	//this vector will hold row #'s
	int rowTotal = dataV.size();
	Vector rowHeadV = new Vector(1,1);
	String head = "";

	for(int k = 0; k < rowTotal; k++) {
		int rowNumber = k + 1;
		head = "" + rowNumber;
		rowHeadV.addElement(head);
	}

	final Vector rowFinalV = rowHeadV;

	//add row header
	ListModel lm = new AbstractListModel() {

		// The row header shows 1 to rowTotal; with 3 data rows it lists "1", "2", "3". It is fixed
		// at build time and does not follow later sorting.
		public int getSize() { return rowTotal;}
		public Object getElementAt(int index) {return rowFinalV.get(index);}
	};

		//make new table
		miscTable table = new miscTable();

		//make heading
		jlblHeader.setText(reportNameS);


		JScrollPane tScroll = null;

		//build the 2D array of objects from the data vector
		Object obj[][] = VOV2MDObjectArray.fixVector(dataV, rowTotal, headerV.size());

		//build a table model
		miscTableHide model1 = new miscTableHide(obj, headerV);

		TableSorter sorter1 = new TableSorter(model1);

		//read the table model into the JTable
		if(tableNum == 21) {
		// Only the Year End Summary lets the first column be edited; it holds the per-row
		// selection checkboxes.
		this.masterTable = new JTable(sorter1) 
		{
			@Override
			public boolean isCellEditable(int row, int col)
			{
				if(col < 1) return true;
				else return false;
			}	
		};
		} else {
			this.masterTable = new JTable(sorter1);
		}

		tableASelCBox.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e){

				if(tableASelCBox.isSelected()) {
					sorter1.editing = true;
				}
			}
		});

		sorter1.addMouseListenerToHeaderInTable(masterTable, tableASelCBox);

		// Excel functionality.
		new ExcelAdapter(masterTable);

		sorter1.addMouseListenerToHeaderInTable( masterTable ); 

		JTableHeader aHeader = this.masterTable.getTableHeader();

		aHeader.setReorderingAllowed(false);

		aHeader.addMouseListener(new MouseAdapter() {

			public void mousePressed(MouseEvent me){

				// Runs on every header press, so clicking a header to sort always leaves editing
				// mode first.
				sorter1.editing = false;
			}

		});

		tScroll = new JScrollPane(this.masterTable,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS); 

		masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF); 

		//set column widths, etc for table
		if(tableNum == 21) {
		setColumns(this.masterTable, tipsV, widths, colors);
		} else {
		table.setColumns(this.masterTable, tipsV, widths, colors);
		}

		if(tableNum == 21) {
		//add the listener
		this.masterTable.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me){
				masterTable_mousePressed(me);
			}
		});
		}

		JList rowHeader = new JList(lm);

		rowHeader.setFixedCellWidth(50);

		rowHeader.setFixedCellHeight(masterTable.getRowHeight());

		rowHeader.setCellRenderer(new seRowHeader(masterTable));

		tScroll.setRowHeaderView(rowHeader);

		rowHeader.setBackground(new Color(204,204,204));

		//READY TO ADD
		if(DEBUG) System.out.println(prog + "/buildTable/02  buildTable()");
		tableCenterPanel.add(tScroll);

		// One visibility flag per header; createCheckboxMenuItem sets each to true as its menu
		// item is made.
		this.columnsVisible = new boolean[headerV.size()];

		// Old hide menus are removed so a rebuilt report shows only its own column menu.
		if(hideP.getComponentCount() >= 1) {
			hideP.removeAll();
		}

		JMenu columnsMenu = createMenus(masterTable, model1, table, headerV,
				tipsV, widths, colors);

		ComboMenuBar hideB = new ComboMenuBar(columnsMenu, new Color(139,229,184));
		hideB.setBorder( new BevelBorder(BevelBorder.RAISED));
		hideP.add( hideB );

		// Cleared once the table is in place; buildGraph does the same after adding its chart.
		reportStartedB = false;

		// The print and select buttons are added only for the Year End Summary, the one report
		// with a selection column.
		if(tableNum == 21) {
			buttonPanel.add(printYESButton);
			buttonPanel.add(SelectButton);
			buttonPanel.repaint();
			buttonPanel.revalidate();
		}

}

void masterTable_mousePressed(MouseEvent me) {
	if(masterTable != null) {
		int col = masterTable.getSelectedColumn();
		int row = masterTable.getSelectedRow();
		if(col == 0) {
		int MRow = masterTable.getSelectedRow();
		String columnName = masterTable.getColumnName(col);
		String cha = "";
		boolean test = true;

		try {
			cha = (masterTable.getValueAt(MRow,0)).toString().trim();

			// Toggles by comparing the cell's text, so any value other than "true" (case ignored)
			// becomes true on the next press.
			if(cha.equalsIgnoreCase("true")) {
				
			masterTable.setValueAt(new Boolean(false),MRow,0);

			} else {
			masterTable.setValueAt(new Boolean(true),MRow,0);
			}
		}
		catch(Exception A) {
		A.printStackTrace();
		}
		// The clicked row is reselected after the value change so it stays highlighted.
		masterTable.setRowSelectionInterval(MRow,MRow);
		}
	}
}

private void Selection() {
	System.out.println("Selection is pressed.");
	try {
		// allNone true means the next press selects every row; the button text is set to the
		// action the following press will do.
		if(allNone) {
			SelectButton.setText(" UNSELECT ALL ");
			for(int i = 0; i < masterTable.getRowCount(); i++) {
				try {
						// Writes go to the model directly, so row i is a model row, not the row as
						// currently sorted on screen.
						masterTable.getModel().setValueAt(new Boolean(true),i,0);
				} catch (Exception A) {
				   A.printStackTrace();
				 }
			}
			allNone = false;
		} else {
			SelectButton.setText("   SELECT ALL   ");
			for(int i = 0; i < masterTable.getRowCount(); i++) {
				try {
						 masterTable.getModel().setValueAt(new Boolean(false),i,0);
				} catch (Exception A) {
				   A.printStackTrace();
				 }
			}
			allNone = true;
		}
		//Refreshes the table and the button panel
	   masterTable.revalidate();
	   buttonPanel.revalidate();
	   masterTable.repaint();
	   buttonPanel.repaint();
	} catch(Exception A) {
	   A.printStackTrace();
	}
}

private void checkBoxSelectAll(Vector tableData, boolean trueORfalse){

	if(DEBUG) System.out.println(prog + " checkBoxSelectAll");

	try{

		for(int i = 0; i < tableData.size(); i++){
			Vector tempVec = new Vector();
			tempVec = (Vector)tableData.elementAt(i);
			for(int j = 0; j < tempVec.size(); j++) {
				// Only element 0 of each row vector is written, which is the checkbox column.
				tempVec.setElementAt( new Boolean(trueORfalse) , 0 );
			}
		}

	}
	catch (Exception e){

		if(DEBUG) System.out.println(prog + "/ checkBoxSelectAll, EXCEPTION: " + e);
	}

	// dataV then refers to the vector passed in rather than a copy.
	dataV = new Vector();
	dataV = tableData;

	masterTable.repaint();

}

private JMenu createMenus(JTable myTable, miscTableHide model1, miscTable table, Vector headerV, Vector tipsV,
		int[] widths,Color[] colors) {

	// The first entry is a label, not a checkbox; the checkbox listener depends on that offset of
	// one.
	JMenu columnsMenu = new JMenu("     Hide  ");
	columnsMenu.add("     Hide  ");

	int place = headerV.size();
	for (int c = 0; c < place; c++) {
		columnsMenu.add(createCheckboxMenuItem((headerV.get(c)).toString(), c, myTable,
				columnsMenu, model1, table, headerV, tipsV, widths,colors));
	}

	return columnsMenu;
}

//takes the widths[] array and gives back the appropriate responses for the JTable columns
//sets other paramaters as well
public void setColumns(JTable tempTable, Vector tipsV,int[] widths2,Color[] colors) {

	try {
	TableColumn column = null;
	DefaultTableCellRenderer renderer;
	tempTable.setRowHeight(17);

	JTextField UneditableTextField = new JTextField();
	UneditableTextField.setEditable(false);

	tempTable.setCellSelectionEnabled(false);
	tempTable.setRowSelectionAllowed(true);

	int lastSize = tempTable.getColumnCount();
	int thin = 30;
	int small = 43;
	int normal = 60;
	int	wide = 65;
	int extrawide = 120;
	Vector widths = new Vector(1,1);
	for(int i = 0; i < lastSize; i++) {

		// Column 0 keeps its default editor and renderer so the checkbox column of report 21 stays
		// editable.
		if(i == 0) {
			//This is for the checkbox column, leave empty

		} else {
			try {

				column = tempTable.getColumnModel().getColumn(i);
				 renderer = new DefaultTableCellRenderer();

				// Arrays or vectors shorter than the column count are allowed; a missing width,
				// tip or colour just leaves that setting at its default.
				try {
					Integer myI = new Integer(widths2[i]);
					widths.addElement(myI);
				} catch(ArrayIndexOutOfBoundsException aioobe) {}

				try{
					column.setPreferredWidth(widths2[i]);
				} catch(ArrayIndexOutOfBoundsException aioobe) {}

				// Every column except the first gets an editor built on a read-only text field, so
				// only column 0 accepts edits.
				column.setCellEditor(new DefaultCellEditor(UneditableTextField));

				try{
					renderer.setToolTipText(tipsV.elementAt(i).toString().trim());
				} catch(ArrayIndexOutOfBoundsException aioobe) {}

				try{
					renderer.setBackground(colors[i]);
				} catch(ArrayIndexOutOfBoundsException aioobe) {}

				column.setCellRenderer(renderer);

			} catch(ArrayIndexOutOfBoundsException aioobe) {
			}
		}
	}

	} catch (NullPointerException npe) {
	}

}

private JCheckBox createCheckboxMenuItem(String name, int col,
		final JTable myTable, final JMenu columnsMenu,
		final miscTableHide model1, final miscTable table,
		final Vector headerV, final Vector tipsV, final int[] widths,
		final Color[] colors) {
	JCheckBox checkboxMenuItem = new JCheckBox(name);
	checkboxMenuItem.setSelected(true);
	columnsVisible[col] = true;

	checkboxMenuItem.addActionListener(new ActionListener() {

		public void actionPerformed(ActionEvent e) {
			try {
				String event = e.getActionCommand();

				if (DEBUG)
					System.out.println(prog + "Hide/Unhide " + event
							+ " column.");

				int num = headerV.size();
				for (int c = 0; c < num; c++) {
					String colName = (headerV.get(c)).toString();
					// Matches on the column's header text, so if two headers share a name only the
					// first column is ever toggled.
					if (event.equals(colName)) {
						// Index c + 1 because the first menu entry is the plain "Hide" label added
						// in createMenus, so the checkbox for column c sits one place later.
						JCheckBox check = (JCheckBox) columnsMenu
								.getMenuComponent(c + 1);

						columnsVisible[c] = check.isSelected();
						// The model is told the new visibility before the structure-changed event,
						// so the rebuilt columns read the updated flags.
						model1.updateColumnsVisible(columnsVisible);

						((AbstractTableModel) myTable.getModel()).fireTableStructureChanged();

						// Column widths, tips and colours are applied again because a structure
						// change recreates the table's columns.
						table.setColumns(myTable, tipsV, widths,colors,columnsVisible);
						break;
					}
				}

			} catch (Exception eio) {
				System.out
						.println(prog + "hide/unhide: " + eio.getMessage());
				eio.printStackTrace();
			}
		}
	});

	return checkboxMenuItem;
}

//given an item list, creates a graph
private void buildGraph(int graphNum) {

	String reportNameS = new String("");

	switch(graphNum) {

	case 19:
		reportNameS = GRAPHS  + " Graph";
		break;

	default:
		if(DEBUG) System.out.println(prog + " no report selected");
		break;
	}

	jlblHeader.setText(reportNameS);
	if(DEBUG) System.out.println(prog + "buildGraph()");

	// Create a 3D bar chart
	DefaultCategoryDataset dataset = new DefaultCategoryDataset();

	int i = 0;
	// Height and Weight rows carry two name fields and the count in the third field; all other
	// graph rows carry a name and the count in the second field.
	if(GRAPHS.equals("Height and Weight")) {

		for(i = 0; i < itemsV.size(); i++) {
			Vector tempV = (Vector)itemsV.get(i);
			String nameS = tempV.get(0).toString() + " " + tempV.get(1).toString();
			String num = makeString(tempV.get(2).toString());
			// An empty count is charted as 0; any other non-numeric text makes parseInt throw.
			if(num.equals("")) {
				num = "0";
			}
			// Each row becomes its own series in the single category GRAPHS, so every bar gets its
			// own colour and legend entry.
			int valueI = Integer.parseInt(num);
			dataset.addValue(valueI,nameS,GRAPHS);
		}

	} else {
	for(i = 0; i < itemsV.size(); i++) {
		Vector tempV = (Vector)itemsV.get(i);
		String nameS = tempV.get(0).toString();
		String num = makeString(tempV.get(1).toString());
		if(num.equals("")) {
			num = "0";
		}
		int valueI = Integer.parseInt(num);
		dataset.addValue(valueI,nameS,GRAPHS);
	}
	}


	JFreeChart chart = ChartFactory.createBarChart3D(GRAPHS + " Graph",GRAPHS + " of Students","Number of Students",dataset,PlotOrientation.VERTICAL,true,true,false);
	final CategoryPlot plot = chart.getCategoryPlot();

	final CategoryItemRenderer renderer = plot.getRenderer();
	// Labels each bar with its value, "{2}", formatted with no decimals, for example 12.
	CategoryItemLabelGenerator generator =
	new StandardCategoryItemLabelGenerator(
	"{2}", new DecimalFormat("0"));
	renderer.setItemLabelGenerator(generator);
	renderer.setItemLabelsVisible(true);

	chartP = new ChartPanel(chart);

	tableCenterPanel.add(chartP);

	reportStartedB = false;
}

//creates the data link and the statement used for queries
public void getStatement() {

	try {
		// Other queries, such as getDistricts, use the statement made here, so this must run
		// before them.
		dLink = new DataLink(master);
		stmt = dLink.createStatement();
	}
	catch (SQLException e) {
		if(DEBUG) System.out.println(prog + "Error Creating Statement!\n" + e);
	}
}

//adds all the schools in the chosen district to the school list
private void getSchools(String district) {

	// The year combo must be populated first; its selected item picks the year the schools are
	// looked up for.
	String year = StringUtil.scrub(jcmbxYear.getSelectedItem().toString());
	PamsData pd = SetupValue.getSchools(dlink2,master.getSA(),year,district);
	Vector data = pd.get_ROWS();
	Vector t2;
	String scht;
	int i;
	t2 = new Vector();
	for(i=0;i<data.size();i++){
		t2 = (Vector)data.elementAt(i);
		// Each entry is the first two columns joined by a space.
		scht = StringUtil.scrub(t2.elementAt(0).toString()) + " " + StringUtil.scrub(t2.elementAt(1).toString());
		// Items are added to what the combo already holds, so calling this again without clearing
		// it repeats schools.
		jcmbxSchool.addItem(scht); 
	}

}
        // Reads the DHH filename from the first line of commtxt/dhhFile.txt.
        public String readDHHFileName() {
            
            String returnString = "";
  
            try {
                File inputFile = new File("commtxt/dhhFile.txt");
            } catch (Exception e) {
                System.out.println("no file present");
                returnString = "";
                return returnString;
            }
            try {
                
                // Only the first line matters; its first comma-separated token, trimmed, is the
                // file name. For "dhh.txt,extra" this gives "dhh.txt".
                BufferedReader br = new BufferedReader(new FileReader("commtxt/dhhFile.txt"));
                
                StringTokenizer st;
                
                // Read in the first line of the file.
                String line = br.readLine();
                
                // Tokens are separated by commas.
                st = new StringTokenizer(line,",");

                if (!st.hasMoreTokens()) {
                    returnString = "";
                }
                else {
                    if (st.hasMoreTokens()) {
                        returnString = st.nextToken().trim();
                    }
                }

           
            br.close();
            return returnString;
            }
            catch (Exception fileEx) {
                return returnString;
            }
        }

	// Returns the number from the DHH file line whose SSN matches the given one.
	public String readDHHFile(String ssnToMatch, String dhhFile) {

            String returnString = "";
  
            if (!dhhFile.equals("")) {
                try {
                    File inputFile = new File(dhhFile);
                } catch (Exception e) {
                    System.out.println("NO DHH FILE PRESENT");
                    return returnString;
                }
                try {
                    
                    BufferedReader br = new BufferedReader(new FileReader(dhhFile));

                    boolean eof = false;
                    Vector approvedSSNs = new Vector(1,1);
                    String approvedSSN = "";

                    String line = "";
                    String mNum = "";
                    String temp1 = "";
                    String temp2 = "";
                    String temp3 = "";
                    String temp4 = "";
                    String temp5 = "";
                    int count = 0;

                    while (eof == false) {

                        line = br.readLine();

                        if ( line == null ) {
                            eof = true;
                            returnString = "";
                        }
                        else {

                            // Fields are separated by "|".
                            StringTokenizer strT = new StringTokenizer(line, "|");

                            temp1 = strT.nextToken();
                            mNum = strT.nextToken();
                            temp2 = strT.nextToken();
                            temp3 = strT.nextToken();
                            temp4 = strT.nextToken();
                            temp5 = strT.nextToken();
                            approvedSSN = strT.nextToken();
                            
                            // The first matching line wins; later lines are not read.
                            if (approvedSSN.equals(ssnToMatch)) {
                                returnString = mNum;
                                break;
                            }
                        }
                        count++;
                    }

                    br.close();
                    return returnString;
                }
                catch (Exception fileEx) {
                    return returnString;
                }
            }
            else {
                returnString = "";
                return returnString;
            }
	}
        // Populate Year List.
	private JComboBox getYears() {
		PamsData pd = SetupValue.getYears(dlink2);
		PAMSComboBox tempBox2 = new PAMSComboBox();
		Vector yearV = new Vector();
		Vector t, temp;
		temp = pd.get_ROWS();
		int i;
		String yr;
		for(i=0;i<temp.size();i++){
			t = (Vector)temp.elementAt(i);
			yr = StringUtil.scrub(t.elementAt(0).toString());
			yearV.addElement(yr);
		}
		tempBox2 = new PAMSComboBox(yearV);
		// Selects the current YEAR; the box is editable so a year not in the list can be typed in.
		tempBox2.setSelectedItem(YEAR);
		tempBox2.setEditable(true);
		return tempBox2;
	}
        // Populate Grade List.
	private JComboBox getGrades() {

		Vector gradeVector = new Vector(14,1);
		String grade = "";

		try{
			// "-1" comes first, then "00" to "12", giving the 14 entries the vector is sized for.
			gradeVector.addElement("-1");

			//builds the grade numbers 00 to 09 with a preceding 0
			int i = 0;
			for (i=0;i<10;i++) {
				grade = "0" + i;
				gradeVector.addElement(grade);
			}

			//10, 11 and 12
			gradeVector.addElement("10");
			gradeVector.addElement("11");
			gradeVector.addElement("12");

		} catch (NullPointerException e) {
		}

		JComboBox gradeComboBox = new JComboBox(gradeVector);

		return gradeComboBox;
	}
        // Populate Race List.
	private PAMSComboBox getRace() {

		Vector raceVector = new Vector(1,1);

		try{

		raceVector.addElement("ALL");

		String filename = "Manual.txt";
		Translate transLoad = new Translate(filename);
		// Each ethnic entry is shown as its two parts joined by a space, after the leading "ALL".
		String [][] ethnicCode = new String [transLoad.getTableSize("ethnic")][2];
		ethnicCode  = transLoad.getArray("ethnic");
		String code = "";
		int k=0;
		for (k=0, code=""; k < ethnicCode.length; k++) {
			code = ethnicCode[k][0] + " " + ethnicCode[k][1];
			raceVector.addElement(code);
		}
		} catch (NullPointerException e) {
		}
		PAMSComboBox raceComboBox = new PAMSComboBox(raceVector);

		return raceComboBox;
	}
        // Populate Sex List.
	private PAMSComboBox getSex() {

		Vector sexVector = new Vector(1,1);

		try{
		sexVector.addElement("BOTH");
		sexVector.addElement("Male");
		sexVector.addElement("Female");

		} catch (NullPointerException e) {
		}

		PAMSComboBox sexComboBox = new PAMSComboBox(sexVector);

		return sexComboBox;
	}
        // Populate District List.
	private JComboBox getDistricts() {

                // Create a new vector.
		Vector districtVector = new Vector(1,1);

		String selectDistricts = "SELECT DISTINCT spdistrict FROM sponsor order by spdistrict";

		try{
			ResultSet districtsRS = stmt.executeQuery(selectDistricts);

			String dist = "";
			// Reads the first row before calling next, so an empty result throws on getString; it
			// is caught and the list stays empty.
			districtsRS.first();
			do
			{
				dist = ((districtsRS.getString("spdistrict")).trim());
				districtVector.addElement(dist);

			} while(districtsRS.next());

			districtsRS.close();
		} catch (SQLException sqle) {
			System.out.println(prog + "SQLException: " + sqle.getMessage());
		}

		JComboBox districtComboBox = new JComboBox(districtVector);

		return districtComboBox;
	}
	// Returns the first line of the given file.
	private String readTextFile(String fullPathFilename) throws IOException {

		BufferedReader reader = new BufferedReader(new FileReader (fullPathFilename));
		String returnString = "";

		// Returns null, not an empty string, when the file has no lines.
		returnString = reader.readLine();

		reader.close ();

		return returnString;

	}
}
