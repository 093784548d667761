/*
 * Builds a cross-tab of row counts from a master JTable. A setup dialog collects a Count Of column
 * and two or three By columns. A result frame then shows, for each combination of distinct By
 * values, how many master rows share them, with TOTAL rows and a TOTAL column. The two-way table
 * (makePivotTable2) is filled at once on the calling thread. The three-way table (makePivotTable3)
 * is filled by a worker thread that inserts rows into modelLegend through
 * SwingUtilities.invokeLater while a status bar shows progress. Both paths take headers from
 * getDataVector and getColumnList, count through getDataArray and getDataMatch, and share the
 * breakdown fields set by the combo boxes; the Count Of choice only appears in titles and does not
 * change the counts.
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.MatteBorder;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.PAMSComboBox;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.stButton;
import pams.misc.statusbar.StatusBar;

import resource.ResourceManager;

/* Display a pivot table using information from a table.  
 * 
 * Countof: a column to count
 * By: 2-3 columns to break the count on
 */

public class sePivotTable extends JDialog {

	private BevelBorder RAISEDBORDER = new BevelBorder(BevelBorder.RAISED);
	private Color green = new Color(102,153,153); // green background color
	private Color white = new Color(255,255,255); // white color 
	private Color lgtyellow = new Color(250,251,206); // light yellow color 
	private Color aqua = new Color(204,255,255); // aqua color 
	private Color lgtgreen = new Color(204,255,204); // light green color 
	/**
	 * Result frame that holds the pivot table. It is created by makePivotTable2/3, read by the
	 * mouse listeners for the wait cursor, and passed as owner to the detail and graph windows.
	 */
	private JFrame selectFrame;	
	private String rptTitleS; // standard title for sped reports
	private boolean serSystem = false;
	
	/**
	 * Source rows for every count and detail view. Columns are located by header name, and cell
	 * values are compared through toString.
	 */
	private JTable masterTable;
	/**
	 * Column names chosen in the setup combo boxes; an empty string means nothing was chosen. A
	 * non-empty breakdown3 is what selects the three-way table.
	 */
	private String countOf = "";
	private String breakdown1 = "";
	private String breakdown2 = "";
	private String breakdown3 = "";
	/**
	 * Tab 0 is the pivot table and tab 1 the graph once GRAPH is pressed; PRINT uses the selected
	 * index to decide what to print.
	 */
	private JTabbedPane jtp;
	private seMisc spedMisc;
	private seGraphButton graph;
	private Vector masterTipsV;
	private Vector masterHeaderV;
	/**
	 * Chart rows from the last graph built. PRINT reads it when the graph tab is selected, and
	 * that tab only exists after GRAPH has filled it.
	 */
	private Vector graphV;
	private String graphTitle;
	private String Xlable;
	private String Ylable;
	private String Zlable;
	/**
	 * Per-column colours and widths of the master table, copied into fresh arrays for each detail
	 * view.
	 */
	private Color[] masterColors;
	private int[] masterWidth;
	private boolean rmColumn = false;

	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	
	private StatusBar statusPanel;
	
	/**
	 * Row model of the three-way pivot table. It starts empty and receives one row per breakdown
	 * pair from the worker thread.
	 */
	private myTableHide modelLegend;
	/**
	 * Set true by the three-way worker when filling ends, whether normally or by exception.
	 */
	private boolean endTable;
	
	private ResourceManager rm = new ResourceManager();


	/**
	 * Keeps references to the master table and its display settings and opens the setup dialog at
	 * once. The dialog is non-modal, so the constructor returns while the user is still choosing.
	 */
	public sePivotTable(JFrame parent, String rptTitle, JTable masterTable, Vector masterTipsV, Vector masterHeaderV, Color[] masterColors, int[] masterWidth, boolean rmColumn){
		
		super(parent,rptTitle+"     version 06.22.05.2 JQD",false);
		
		serSystem = false;
		rptTitleS = rptTitle;
		this.masterTable = masterTable;
		this.masterTipsV = masterTipsV;
		this.masterHeaderV = masterHeaderV;
		this.masterColors = masterColors;
		this.masterWidth = masterWidth;
		this.rmColumn = rmColumn;
		
		spedMisc = new seMisc();
		
		setScreenDisplay();

	} // end sePivotTable constructor
	

	/**
	 * Builds the 525 x 250 setup dialog with one Count Of combo and three By combos; each combo's
	 * listener copies the current selection into its field. OK validates, hides the dialog and
	 * builds the three-way table when a third By column is set, otherwise the two-way table.
	 * CANCEL disposes the dialog.
	 */
	public void setScreenDisplay() {

System.out.println("do i get to setScreenDisplay?");
		
		Toolkit tk = Toolkit.getDefaultToolkit();
		Dimension screen = tk.getScreenSize();
 
		int xSize = 525;
		int ySize = 250;
		setSize(xSize,ySize);

		// Centres the dialog: a 1280 x 1024 screen gives x = (1280-525)/2 = 377 and y =
		// (1024-250)/2 = 387.
		int xLoc = (screen.width - this.getWidth()) / 2;
		int yLoc = (screen.height - this.getHeight()) / 2;
		setLocation (xLoc,yLoc);

		JLabel titleLabel = new JLabel("Pivot Table Setup");
		titleLabel.setHorizontalAlignment(SwingConstants.CENTER);	
		titleLabel.setBackground(green);
		titleLabel.setFont(new Font("Arial",Font.BOLD,14));
        titleLabel.setForeground(Color.black);	
        
        JPanel CountPanel = new JPanel();
        CountPanel.setBackground(green);
        JLabel CountLabel = new JLabel("Count Of: ");
        CountLabel.setBackground(green);
        CountLabel.setFont(new Font("Dialog",Font.PLAIN,12));
        CountLabel.setForeground(Color.black);
        PAMSComboBox CountCombo = getColumnCombo();
        CountCombo.setPreferredSize(new Dimension(130,25));
        // getSelectedItem is read when the event fires, so after the deselect/select pair the
        // field holds the new choice. Picking the blank first entry sets it back to empty.
        CountCombo.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				countOf = CountCombo.getSelectedItem().toString();
			}
		});
        CountPanel.add(CountLabel);
        CountPanel.add(CountCombo);
        
        JPanel BreakPanel = new JPanel();
        BreakPanel.setBackground(green);
        JLabel BreakLabel = new JLabel("By: ");
        BreakLabel.setBackground(green);
        BreakLabel.setFont(new Font("Dialog",Font.PLAIN,12));
        BreakLabel.setForeground(Color.black);
        PAMSComboBox BreakCombo1 = getColumnCombo();
        BreakCombo1.setPreferredSize(new Dimension(130,25));
		BreakCombo1.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				breakdown1 = BreakCombo1.getSelectedItem().toString();
			}
		});
        PAMSComboBox BreakCombo2 = getColumnCombo();
        BreakCombo2.setPreferredSize(new Dimension(130,25));
		BreakCombo2.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				breakdown2 = BreakCombo2.getSelectedItem().toString();
			}
		});
       PAMSComboBox BreakCombo3 = getColumnCombo();
       BreakCombo3.setPreferredSize(new Dimension(130,25));
		// The third By column is optional; leaving it blank keeps breakdown3 empty, and OK then
		// builds the two-way table.
		BreakCombo3.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				breakdown3 = BreakCombo3.getSelectedItem().toString();
			}
		});
		 
        BreakPanel.add(BreakLabel);
        BreakPanel.add(BreakCombo1);
        BreakPanel.add(BreakCombo2);
        BreakPanel.add(BreakCombo3);
        
		JPanel centerPanel = new JPanel(new GridLayout(3,1));
		centerPanel.setBackground(green);
		centerPanel.add(titleLabel);
		centerPanel.add(CountPanel);
		centerPanel.add(BreakPanel);
		
		stButton okButton = new stButton("OK","Press OK to create tables.");
		okButton.setPreferredSize(new Dimension(150,25));
		stButton cancelButton = new stButton("CANCEL","Press CANCEL to quit.");
		cancelButton.setPreferredSize(new Dimension(150,25));

		JPanel buttonPanel = new JPanel(new FlowLayout());
		buttonPanel.setBackground(lgtyellow);
		buttonPanel.setBorder(RAISEDBORDER);
		buttonPanel.add(okButton);
		buttonPanel.add(cancelButton);

		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				setModal(false);
				dispose();
			}
		});
		
		// Validation must pass first. The setup dialog is then hidden rather than disposed,
		// because CLOSE and the result frame's window close dispose it later.
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				if (checkValuesOK()){	
					setModal(false);
					setVisible(false);
					boolean array3d = false;
					if (!breakdown3.equals("")){
						array3d = true;
						makePivotTable3();
					} else {
						makePivotTable2();
					}
				}
			}
		});

		getContentPane().add(centerPanel, BorderLayout.CENTER);
		getContentPane().add(buttonPanel,BorderLayout.SOUTH);

		setVisible(true);

	}


	/**
	 * Lists a blank entry followed by every master column name in model order; checkValuesOK
	 * treats the blank entry as not selected. Any exception while reading the columns is printed,
	 * and the combo keeps whatever was added so far.
	 */
	private PAMSComboBox getColumnCombo() {
		PAMSComboBox tempBox = new PAMSComboBox();
		tempBox.addItem("");
		try {
			int columnCount = masterTable.getColumnCount();
			for (int i=0;i<columnCount;i++){
				String colName = masterTable.getColumnName(i);
				tempBox.addItem(colName);
			}
		} catch (Exception e) {
			System.out.println("Exception: "+e);
		}
		return tempBox;
	}
		
	/**
	 * Requires Count Of and the first two By columns; the third is optional. Messages accumulate,
	 * so with nothing chosen the user sees three lines in one error box and nothing is built.
	 */
	private boolean checkValuesOK() {
	
			boolean checkB = true;
			String msg = "";
			
			if (countOf.equals("")){
				checkB = false;
				msg = msg + "Please select a column to COUNT on.\n";
			}	
			if (breakdown1.equals("")){
				checkB = false;
				msg = msg + "Please select the 1st column to breakdown BY.\n";
			}	
			if (breakdown2.equals("")){
				checkB = false;
				msg = msg + "Please select the 2nd column to breakdown BY.\n";
			}	

			if (!checkB){
				JOptionPane.showMessageDialog(null, msg, "Error", JOptionPane.ERROR_MESSAGE);
			}
		
		return checkB;
	}
	
	
	/**
	 * Opens the detail view for a clicked two-way cell. The row value comes from the breakdown1
	 * column of the clicked row, and the column value is the clicked column's header. A click on
	 * row A under header X lists master rows with breakdown1 = A and breakdown2 = X.
	 */
	private void tableListen(JTable tempTable, Vector rowVector){
		JTable tTable = tempTable;
		tempTable.addMouseListener(new MouseAdapter(){
			public void mousePressed(MouseEvent me){  
				int col = tTable.getSelectedColumn();
				int row = tTable.getSelectedRow();
				int colPos1 = 0;
				int colCount = tTable.getColumnCount();
				// Finds breakdown1 by header name; if no header matches, column 0 is used.
				for (int i=0;i<colCount;i++){
					String colName = tTable.getColumnName(i).toString();
					if (colName.equals(breakdown1)){
						colPos1 = i;
						break;
					}
				}
				String cVal = tTable.getColumnName(col).toString();
				String rVal  = tTable.getValueAt(row,colPos1).toString();
				
				// Column 0 holds the breakdown1 labels, so only count columns, including TOTAL,
				// open a detail view. The wait cursor stays on while the detail frame is built on
				// the event thread.
				if (col > 0) { // have something to work with
					selectFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
					tableRepInfo(rVal,cVal);
					selectFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				}				
					
				} // end mousePressed
				
			});  // end addMouseListener
	
	}
	
	/**
	 * Works like the two-way listener, but the clicked row supplies both the breakdown1 and
	 * breakdown2 values. Only clicks right of the two label columns (col > 1) open the detail
	 * view.
	 */
	private void tableListen(JTable tempTable, Vector rowVector1, Vector rowVector2){
		JTable tTable = tempTable;
		tempTable.addMouseListener(new MouseAdapter(){
			public void mousePressed(MouseEvent me){  
				int col = tTable.getSelectedColumn();
				int row = tTable.getSelectedRow();
				int colPos1 = 0;
				int colPos2 = 0;
				int colCount = tTable.getColumnCount();
				// There is no break here because both positions must be found; headers that match
				// neither name leave the position at 0.
				for (int i=0;i<colCount;i++){
					String colName = tTable.getColumnName(i).toString();
					if (colName.equals(breakdown1)){
						colPos1 = i;
					} else if (colName.equals(breakdown2)){
						colPos2 = i;
					}
				}
				String cVal = tTable.getColumnName(col).toString();
				String rVal  = tTable.getValueAt(row,colPos1).toString();
				String rrVal = tTable.getValueAt(row,colPos2).toString();
				
				if (col > 1) { // have something to work with
					selectFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
					tableRepInfo(rVal,rrVal,cVal);
					selectFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				}				
				
			} // end mousePressed
		});  // end addMouseListener
	
	}
	
	/**
	 * Collects every master row whose breakdown1, breakdown2 and breakdown3 values equal rVal,
	 * rrVal and cVal, where TOTAL in any position matches everything. Each kept row is a vector of
	 * all master values as strings. The rows are shown in a new frame through buildSPEDTable,
	 * using the master headers and tooltips.
	 */
	private void tableRepInfo(String rVal, String rrVal, String cVal) {
		try {
			
			System.out.println(rVal+", "+rrVal+", "+cVal);
			Vector dataV = new Vector(1,1);
			Vector headerV = masterHeaderV;
			Vector tipsV = masterTipsV;
			// Widths and colours are copied into new arrays so the detail view gets its own
			// arrays; the header and tooltip vectors are passed as the same objects.
			int[] width = new int[masterWidth.length];
			Color[] colors = new Color[masterColors.length];
			int counter = 0;
			int rowCount = masterTable.getRowCount();
			int colCount = masterTable.getColumnCount();
			System.out.println("width length = "+masterWidth.length);
			for (int i=0;i<masterWidth.length;i++){
				width[i] = masterWidth[i];
				System.out.print("i = "+i);
			}
			System.out.println("");
			System.out.println("color length = "+masterColors.length);
			for (int i=0;i<masterColors.length;i++){
				colors[i] = masterColors[i];
				System.out.print("i = "+i);
			}
			System.out.println("");
			System.out.println("done");
			for (int r=0;r<rowCount;r++){
				String test1 = "";
				String test2 = "";
				String test3 = "";
				Vector rowV = new Vector(1,1);
				for (int c=0;c<colCount;c++){
					String value = masterTable.getValueAt(r,c).toString();
					rowV.add(value);
					String colName = masterTable.getColumnName(c).toString();
					// In this else-if chain, a column that matches breakdown1 is not also tested
					// against the later names.
					if (colName.equals(breakdown1)){
						test1 = value;
					} else if (colName.equals(breakdown2)){
						test2 = value;
					} else if (colName.equals(breakdown3)) {
						test3 = value;
					}
				}
				// TOTAL acts as a wildcard. Row (A, TOTAL) under column X keeps rows with
				// breakdown1 = A and breakdown3 = X, whatever their breakdown2.
				if ((test1.equals(rVal) || rVal.equals("TOTAL")) && (test2.equals(rrVal) || rrVal.equals("TOTAL")) && (test3.equals(cVal) || cVal.equals("TOTAL"))){
					dataV.add(rowV);
					counter++;
				}
			}
			System.out.println("dataV done");
			
			JFrame subFrame = new JFrame();
			// Closing the detail frame disposes only that frame; the pivot result stays open.
			subFrame.addWindowListener(new WindowAdapter(){public void windowClosing(WindowEvent we){subFrame.dispose();}});
			String nameS = "Count Of: "+countOf+"  By: "+breakdown1+", "+breakdown2+", AND "+breakdown3;
			spedMisc.buildSPEDTable(subFrame, rptTitleS, "sePivotTable", nameS, selectFrame, dataV, headerV, tipsV, width, colors, "STUDENT INFORMATION",  "",false,false);
	
		} catch (Exception e) {
			System.out.println("Error in tableRepInfo(1,2,3): " + e);	
			e.printStackTrace();
		}
	}

	/**
	 * Two-way version: keeps master rows where breakdown1 matches rVal and breakdown2 matches
	 * cVal, with TOTAL matching anything, so the TOTAL/TOTAL cell lists every master row.
	 */
	private void tableRepInfo(String rVal, String cVal) {
	
		Vector dataV = new Vector(1,1);
		Vector headerV = masterHeaderV;
		Vector tipsV = masterTipsV;
		int[] width = new int[masterWidth.length];
		Color[] colors = new Color[masterColors.length];
		System.out.println("width length = "+masterWidth.length);
		for (int i=0;i<masterWidth.length;i++){
			width[i] = masterWidth[i];
			System.out.print("i = "+i);
		}
		System.out.println("");
		System.out.println("color length = "+masterColors.length);
		for (int i=0;i<masterColors.length;i++){
			colors[i] = masterColors[i];
			System.out.print("i = "+i);
		}
		System.out.println("");
		System.out.println("done");
		int rowCount = masterTable.getRowCount();
		int colCount = masterTable.getColumnCount();
		for (int r=0;r<rowCount;r++){
			String test1 = "";
			String test2 = "";
			Vector rowV = new Vector(1,1);
			for (int c=0;c<colCount;c++){
				String value = masterTable.getValueAt(r,c).toString();
				rowV.add(value);
				String colName = masterTable.getColumnName(c).toString();
				if (colName.equals(breakdown1)){
					test1 = value;
				} else if (colName.equals(breakdown2)){
					test2 = value;
				}
			}
			if ((test1.equals(rVal) || rVal.equals("TOTAL")) && (test2.equals(cVal) || cVal.equals("TOTAL"))){
				dataV.add(rowV);
			}
		}
		
		JFrame subFrame = new JFrame();
		subFrame.addWindowListener(new WindowAdapter(){public void windowClosing(WindowEvent we){subFrame.dispose();}});
		String nameS = "Count Of: "+countOf+"  By: "+breakdown1+" AND "+breakdown2;
		spedMisc.buildSPEDTable(subFrame, rptTitleS, "sePivotTable", nameS, selectFrame, dataV, headerV, tipsV, width, colors, "STUDENT INFORMATION", "",false,false);

   	}


	/**
	 * Builds the three-way result. Headers are breakdown1, breakdown2, each distinct breakdown3
	 * value and TOTAL, and each table row is one (breakdown1, breakdown2) pair, including the
	 * TOTAL pairs. The empty table, buttons and result frame are built on the calling thread, then
	 * a worker thread counts and inserts the rows.
	 */
	private void makePivotTable3() {
		// 3 breakdowns specified

		System.out.println("Count Of: "+countOf);
		System.out.println("By: "+breakdown1+", "+breakdown2+", "+breakdown3);
		
		// Take breakdown columns Site, Sex and Grade, where Grade has values 9 and 10: stHeaders
		// becomes "Site, Sex, 9, 10, TOTAL", which is tokenized into five headers.
		Vector colVector = getDataVector(breakdown3);
		String columnList = getColumnList(colVector);
		String stHeaders = breakdown1+", "+breakdown2+", "+columnList+"TOTAL";
		String stTooltip = breakdown1+", "+breakdown2+", "+columnList+"TOTAL";
		Vector header1V = new Vector(1,1);
		header1V = createTableHeaders(stHeaders,header1V); 
		// matchV is copied before blank headers are relabelled, so counting still matches the real
		// empty value while the header shows 0.
		Vector matchV = new Vector(header1V);
		String temp = "";
		for (int i=0;i<header1V.size();i++){
			temp = (String)header1V.get(i);
			temp = temp.trim();
			System.out.println(" header: "+i+" says: "+temp);
			// A blank distinct value would give an empty header, so it is displayed as 0.
			if (temp.length() == 0) {
				temp = "0";
				header1V.set(i,temp);
			}
		}
		Vector headerV = header1V;
		Vector tips1V = new Vector(1,1);
		tips1V = createTableHeaders(stTooltip,tips1V); 
		Vector tipsV = tips1V;
		System.out.println("headerV = "+headerV);
		
		
		int[] widths = new int[headerV.size()];
    	Color[] colors = new Color[headerV.size()];
		// Columns 0 and 1 are grey, the last (TOTAL) is aqua, and the others alternate yellow on
		// even and white on odd indexes. Six headers give grey, grey, yellow, white, yellow, aqua.
		for (int i=0;i<headerV.size();i++){
			widths[i] = 35;
			if ((i==0) || (i==1)){
			colors[i] = Color.lightGray;
			} else if (i==headerV.size()-1){
			colors[i] = aqua;
			} else if (i%2 == 0){
			colors[i] = lgtyellow;
			} else {
			colors[i] = white;
			}
		} // end for i
		
		//Create data model for legend table
    	Vector dataV = new Vector(1,1);
    	VOV2MDObjectArray objArray = this.objArray;
    	// The model starts with no rows; the worker thread inserts them later.
    	Object obj[][] = objArray.fixVector(dataV,dataV.size(),headerV.size());
    	modelLegend = new myTableHide(obj,headerV);
		JTable pivotTable = spedMisc.makeTable(dataV,headerV,tipsV,widths,colors, modelLegend);
		endTable=false;
		
		JPanel tablePanel = new JPanel(new GridLayout(1,1));
		
		JScrollPane tScroll = new JScrollPane(pivotTable,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		tablePanel.add(tScroll);
		
		jtp = new JTabbedPane();
		jtp.add("Table",tablePanel);
		
		JPanel centerPanel = new JPanel(new BorderLayout());
		centerPanel.add(jtp,BorderLayout.CENTER);
	
		// Index 0 to 4 are PRINT, CLOSE, HELP, TERMS and GRAPH, and the listeners below are
		// attached by these indexes.
		stButton tableButton[] = new stButton[5];
		tableButton[0] = new stButton("PRINT","Print the table");
		tableButton[1] = new stButton("CLOSE","Close the table");
		tableButton[2] = new stButton("HELP","Review Help From Online Manual");
		tableButton[3] = new stButton("TERMS","Display terms of use");
		tableButton[4] = new stButton("GRAPH","Create GRAPH from data in table");
		for (int i=0;i<5;i++){
			tableButton[i].setPreferredSize(new Dimension(150,25));
		}
		
		final JTextField foot = new JTextField();

		final String reportSubNameS = "Count Of: "+countOf+"  BY: "+breakdown1+" AND "+breakdown2;
		
		tableButton[0].addActionListener(new ActionListener() {
		  public void actionPerformed(ActionEvent ae) {

		  	String footer = makeString(foot.getText().toString());
			String header = rptTitleS;
			String []optionsSelectedS = new String[5];
			for (int i=0;i<5;i++){
			 optionsSelectedS[i] = "";
			}
			String program = "sePivotTable";
			String yearDist = "";		

			// Tab 0 prints the pivot table as report type 2. Any other tab prints graphV as a
			// three-column chart table, report type 4.
			int count = jtp.getSelectedIndex();
			
		   if(count == 0) {
			
				int [] rowPrint = pivotTable.getSelectedRows();
				boolean row = true;
				int lastCount = pivotTable.getSelectedRowCount();
				String headerS = " ";
				String subheaderS = " ";
				String left1S = " ";
				String left2S = " "; 
				String left3S = " ";
				String right1S = " "; 
				String right2S = "sePivotTable";
				String footleft1S = " ";
				String footleft2S = " "; 
				String footright1S =" ";	
				if (rowPrint.length == 0) {
					for (int i=0;i<lastCount;i++) {
						rowPrint[i] = i;
					}		 	
					row=false;
				}
				headerS = header;
				subheaderS = reportSubNameS;
				right1S = " ";
				right2S = program;
				left1S = yearDist;
				footleft2S = footer;
				new miscPrintJasperReport(pivotTable,2, headerS, subheaderS, left1S, left2S , left3S, right1S , right2S, footleft1S, footleft2S, footright1S, 7, 7);
			
		} //end if(count == 0.....
		
		 else {
		 	
			Vector headerv = new Vector();		
			headerv.addElement("Chart_Value");
			headerv.addElement("Chart_Label");
			headerv.addElement("Chart_Tag");	

			int printType = 4;
			String myHeader = rptTitleS;
			String subheader = reportSubNameS;
			String topleft1 = "Pivot 1: "+breakdown1;
			String topleft2 = "Pivot 2: "+breakdown2;
			String topleft3 = "Pivot 3: "+breakdown3;
			String topright2 = "";
			String topright3 = "sePivotTable";
			String bottomleft1 = "";
			String bottomleft2 = "";
			String bottomright1 = footer;
			
			// This branch is reached only from the graph tab, which GRAPH creates at the same time
			// as it fills graphV.
			JTable chartTable = new JTable(graphV,headerv);				
			
			new miscPrintJasperReport(chartTable,printType,myHeader,subheader,topleft1,topleft2,topleft3,topright2,topright3,bottomleft1,bottomleft2,bottomright1,7,7); 
		  } //end else
		
		 }
		});
	
		
		
		// CLOSE disposes both the result frame and the hidden setup dialog.
		tableButton[1].addActionListener(new ActionListener() {
		  public void actionPerformed(ActionEvent ae) {
			selectFrame.dispose();
			dispose();
		   }
		});
		
		
		tableButton[2].addActionListener(new ActionListener() {
		  public void actionPerformed(ActionEvent ae) {
			
			new ApplicationHelpScreen("helpspedreports");			
		}
		});		
		
		tableButton[3].addActionListener(new ActionListener() {
			 public void actionPerformed(ActionEvent e) {
			  try {
					new miscDoTerms();
				} catch (Exception termsEx)  {System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
					System.out.println("Unable to run program 'miscDoTerms'");
				}
			 }
		});
	
 
		// Any existing graph tab at index 1 is removed first, so at most one graph tab exists. The
		// graph's data is kept in graphV for printing.
		tableButton[4].addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				int temp = jtp.getSelectedIndex();
				int num = jtp.getTabCount();
				System.out.println("num = "+num);
				
				graphV = new Vector();
								
				if (num == 2){
					jtp.remove(1);
				}
				
				// create graph 
				graph = new seGraphButton(selectFrame,pivotTable,reportSubNameS,breakdown1,breakdown2,false,true);
				
				graphV = graph.getData();			

				jtp.addTab("GRAPH",graph.panelP);
				jtp.setSelectedIndex(1);	
			 }
		});

		// A previous result frame, if any, is disposed together with this dialog before the new
		// frame is made.
		if (selectFrame != null) {
			selectFrame.dispose();
			dispose();
		}
		
		selectFrame = new JFrame();	
		selectFrame.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent we){
				selectFrame.dispose();
				dispose();
			}
		});
		
		// The status bar is created before buildSPEDTableStatus so the frame can include it; the
		// worker thread later drives its progress bar.
		Border STATUS_BORDER = new CompoundBorder(new MatteBorder(0, 0, 1, 1, Color.white),new MatteBorder(1, 1, 0, 0, Color.darkGray));
		statusPanel = new StatusBar(new Color(215,220,223), new Color(0,51,102), STATUS_BORDER);
		
		spedMisc.buildSPEDTableStatus(selectFrame,centerPanel,tableButton,foot,reportSubNameS,statusPanel);
		TableColumn tc;
		
		// Column 0 gets a preferred width of 50 and the rest 35, each kept within 10 to 170
		// pixels. A failure on one column is printed and the loop goes on.
		try
		{  	// first column 
		tc = pivotTable.getColumnModel().getColumn(0);
			tc.setMinWidth(10);
			tc.setMaxWidth(170);
			tc.setPreferredWidth(50);
			tc.setWidth(50);
		} 
		catch (Exception setcolsize) {
			setcolsize.printStackTrace();
			
		}
		
		// set widths of the remaining columns
		String name = "";
	
		
			for (int colIndex = 1; colIndex < pivotTable.getColumnCount(); colIndex++)
				{
					name = pivotTable.getColumnName(colIndex).trim();
		
					try
					{
						tc = pivotTable.getColumnModel().getColumn(colIndex);
				
						tc.setMinWidth(10);
						tc.setMaxWidth(170);
					
			tc.setPreferredWidth(35);
			tc.setWidth(35);
					 }
					catch (Exception setcolsize)
					{
						setcolsize.printStackTrace();
						
					}
				}				
				
			 // end set column sizes
				
	ImageIcon gears = new ImageIcon(Toolkit.getDefaultToolkit().getImage(rm.getClass().getResource("/images/gears.gif")).getScaledInstance(20,-1,Image.SCALE_REPLICATE)); 
	ImageIcon gearsDone = new ImageIcon(Toolkit.getDefaultToolkit().getImage(rm.getClass().getResource("/images/gears_f09.gif")).getScaledInstance(20,-1,Image.SCALE_REPLICATE)); 
	
	String statMessage = "<html><B><I><FONT SIZE='+1' COLOR='blue'>AC</FONT><FONT COLOR='red'>ME</FONT></I><FONT COLOR='black'> - Software that Empowers Educators.</FONT></B></html>";
	// paint is called directly with the panel's graphics so the wait text and gears icon appear
	// before the worker starts.
	statusPanel.setText(" Please wait . . .");
	statusPanel.setText(gears);
	statusPanel.paint(statusPanel.getGraphics());			
	statusPanel.revalidate();
	
		// fill the table rows in the background while the status bar shows progress
		Thread startTable = new Thread (){
		
		
		// Runs off the event thread. All counting happens here, and every change to Swing
		// components goes through SwingUtilities.invokeLater.
		public void run(){
			
	        try {
				
			Vector rowVector1 = getDataVector(breakdown1);
			// TOTAL is appended last to each row list, so the last index of each dimension in the
			// count array holds the totals.
			rowVector1.add("TOTAL");
			int rowSize1 = rowVector1.size();
			
			Vector rowVector2 = getDataVector(breakdown2);
			rowVector2.add("TOTAL");
			int rowSize2 = rowVector2.size();

			// The click listener is attached on the event thread.
			SwingUtilities.invokeLater(() -> tableListen(pivotTable,rowVector1,rowVector2));
			
			String [][][] dataArrayS = getDataArray(rowVector1,rowVector2,matchV);
		
			System.out.println(rowSize1 + ", "+rowSize2+", "+headerV.size());
				
			// The progress maximum counts every cell after the two label columns. Take 3
			// breakdown1 values plus TOTAL (4), 2 breakdown2 values plus TOTAL (3) and 5
			// breakdown3 values, giving 8 headers: 4 x 3 x 6 = 72, which processingI reaches
			// exactly after the last row.
			int size1 = headerV.size()-2;
			int pbarMax = rowSize1 * rowSize2 * size1;
			System.out.println(rowSize1 + ", "+rowSize2+", "+size1+", "+pbarMax);
				
			int counter = 0;
			int processingI = 0;
				
			SwingUtilities.invokeLater(() -> {
			statusPanel.setMaximum(pbarMax);
			statusPanel.setStringPainted(true);
			});
		
			String temp = "";		

				// Rows come out grouped by breakdown1 with TOTAL last. For values A, B and X, Y
				// the order is A/X, A/Y, A/TOTAL, B/X, B/Y, B/TOTAL, TOTAL/X, TOTAL/Y,
				// TOTAL/TOTAL.
				for (int j=0;j<rowSize1;j++) {
					for (int k=0;k<rowSize2;k++) {
						Vector rowV = new Vector (1,1);
						rowV.add(rowVector1.get(j));
						rowV.add(rowVector2.get(k));
						for (int n=2;n<headerV.size();n++) {						
							temp = dataArrayS[j][k][n].trim();
							// Zero counts show as blank cells.
							if (temp.equals("0")) {
								temp = " ";
							}
								rowV.add(temp);	
								processingI++;
						}	  	  
						
						// counter is copied into a final local because the lambda runs later,
						// after counter has moved on. rowV is a new vector on each pass, so each
						// lambda inserts its own row. Rows go in at increasing indexes and keep
						// the loop order.
						final int rowAt = counter;
						SwingUtilities.invokeLater(() -> modelLegend.insertRow(rowAt,rowV));
						counter++;
					}
					
					// Progress is posted once per breakdown1 value, not once per cell.
					final int done = processingI;
					SwingUtilities.invokeLater(() -> {
					statusPanel.setText(" Processing record "+done+" of "+pbarMax+" records.");
					statusPanel.setValue(done);
					statusPanel.setStringPainted(true);
					});
							
				}
			
				final int rows = counter;
				SwingUtilities.invokeLater(() -> {
				pivotTable.repaint();
				pivotTable.revalidate();

				statusPanel.setValue(0);
				statusPanel.getProgressBar().setString("");

			if (rows == 0) {
				statusPanel.setText("No records found");
			}	
			else {
				statusPanel.setText(statMessage);	
			}	
			
			statusPanel.setText(gearsDone);
			statusPanel.setStringPainted(true);
				});
			
			endTable=true;
 			 }
			
	    catch(Exception e)
		{ 
			String message = "Exception: "+e.getMessage();
			// On failure, the error is shown, the status bar is reset and endTable is set, all on
			// the event thread.
			SwingUtilities.invokeLater(() -> {
			JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
			e.printStackTrace();
			
			endTable=true;

			statusPanel.setValue(0);
			statusPanel.getProgressBar().setString("");

			statusPanel.setText("Exception occurred");
			statusPanel.setText(gearsDone);
			statusPanel.setStringPainted(true);
			});
			  
		}

		} //end run
		}; //end new Thread
		// start returns at once; the result frame already exists and fills as rows arrive.
		startTable.start();
	
		pack();
		
		// Dropping this local reference neither stops nor waits for the worker.
		if(endTable) {
			startTable = null;
		}
		
	} // end makePivotTable3
	

	/**
	 * Splits on commas, trims each token and appends it to the given vector, which is then
	 * returned. "Site, 9, 10, , TOTAL" yields Site, 9, 10, an empty string and TOTAL.
	 */
	public Vector createTableHeaders(String stHeaders, Vector headers) {
		// creates a vector of the headers to be displayed at top of table
		// converts a comma delimited string of table headers into a vector
		
		StringTokenizer tokenizer = new StringTokenizer(stHeaders,",");
		int len = tokenizer.countTokens();
		for (int ii=0; ii<len; ii++) {
			String s = makeString(tokenizer.nextToken());
			headers.addElement(s);								
					
		}		
		return headers;
	}
	
	
	/**
	 * Null becomes an empty string; otherwise leading and trailing blanks are removed.
	 */
	private String makeString(String temp) {
		
		if (temp == null ) {
			temp = "";
		} else {
			temp = temp.trim();
		}
		
		return temp;
	}


	/**
	 * Builds the two-way result synchronously. Rows are the distinct breakdown1 values plus TOTAL,
	 * columns are breakdown1, each distinct breakdown2 value and TOTAL, and each cell is the
	 * number of master rows with that pair.
	 */
	private void makePivotTable2() {
		// 2 breakdowns specified
		System.out.println("Count Of: "+countOf);
		System.out.println("By: "+breakdown1+", "+breakdown2);
		
		Vector colVector = getDataVector(breakdown2);
		String columnList = getColumnList(colVector);
		String stHeaders = breakdown1+", "+columnList+"TOTAL";
		String stTooltip = breakdown1+", "+columnList+"TOTAL";
		Vector headerV = new Vector(1,1);
		headerV = createTableHeaders(stHeaders,headerV); 
		// Copied before blank headers become 0, as in the three-way table, so counting uses the
		// real values.
		Vector matchV = new Vector(headerV);
		Vector tipsV = new Vector(1,1);
		tipsV = createTableHeaders(stTooltip,tipsV); 
		String temp = "";
		for (int i=0;i<headerV.size();i++){
			temp = (String)headerV.get(i);
			temp = temp.trim();
			if (temp.length() == 0) {
				temp = "0";
				headerV.set(i,temp);
			}
		}
		System.out.println("headerV = "+headerV);
		
		
		int[] widths = new int[headerV.size()];
    	Color[] colors = new Color[headerV.size()];
		// Column 0 is grey, TOTAL is aqua, and the rest alternate yellow on even and white on odd
		// indexes.
		for (int i=0;i<headerV.size();i++){
			widths[i] = 35;
			if (i == 0){
			colors[i] = Color.lightGray;
			} else if (i == headerV.size()-1){
			colors[i] = aqua;
			} else if (i%2 == 0){
			colors[i] = lgtyellow;
			} else {
			colors[i] = white;
			}
		} // end for i
		
		//Create data model for legend table
    	Vector dataV = new Vector(1,1);
    	VOV2MDObjectArray objArray = this.objArray;
    	Object obj[][] = objArray.fixVector(dataV,dataV.size(),headerV.size());
    	// The pivot table below is built from dataV by the five-argument makeTable; modelLegend is
    	// not passed to it.
    	modelLegend = new myTableHide(obj,headerV);
		
		
		Vector rowVector = getDataVector(breakdown1);
		rowVector.add("TOTAL");
		int rowSize = rowVector.size();
		// The count array is indexed like matchV, so table column k reads dataArrayS[j][k]; column
		// 0 holds the row label instead.
		String[][] dataArrayS = getDataArray(rowVector,matchV);
		for (int j=0;j<rowSize;j++){
			Vector rowV = new Vector(1,1);
			rowV.add(rowVector.get(j));
			for (int k=1;k<headerV.size();k++){
				
				temp = dataArrayS[j][k].trim();
				
				if (temp.equals("0")) {
					temp = " ";
				}
				rowV.add(temp);
			}	  	  
			dataV.add(rowV);
		}
		JTable pivotTable = spedMisc.makeTable(dataV,headerV,tipsV,widths,colors);
  		// The listener is added before selectFrame is assigned, which works because it only reads
  		// the field when a cell is clicked.
  		tableListen(pivotTable,rowVector);

		JPanel tablePanel = new JPanel(new GridLayout(1,1));
		
		JScrollPane tScroll = new JScrollPane(pivotTable,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		tablePanel.add(tScroll);
		
		TableColumn tc;
		
		try
		{  	// first column 
		tc = pivotTable.getColumnModel().getColumn(0);
			tc.setMinWidth(10);
			tc.setMaxWidth(170);
			tc.setPreferredWidth(50);
			tc.setWidth(50);
			
					
		} 
		catch (Exception setcolsize) {
			setcolsize.printStackTrace();
			
		}
		
		String name = "";
	
		
			for (int colIndex = 1; colIndex < pivotTable.getColumnCount(); colIndex++)
				{
					name = pivotTable.getColumnName(colIndex).trim();
		
					try
					{
						tc = pivotTable.getColumnModel().getColumn(colIndex);
				
						tc.setMinWidth(10);
						tc.setMaxWidth(170);
					
			tc.setPreferredWidth(35);
			tc.setWidth(35);
					 }
					catch (Exception setcolsize)
					{
						setcolsize.printStackTrace();
						
					}
				}				
				
			 // end set column sizes
		
		jtp = new JTabbedPane();
		jtp.add("Table",tablePanel);
		
		JPanel centerPanel = new JPanel(new BorderLayout());
		centerPanel.add(jtp,BorderLayout.CENTER);
	
		stButton tableButton[] = new stButton[5];
		tableButton[0] = new stButton("PRINT","Print the table");
		tableButton[1] = new stButton("CLOSE","Close the table");
		tableButton[2] = new stButton("HELP","Review Help From Online Manual");
		tableButton[3] = new stButton("TERMS","Display terms of use");
		tableButton[4] = new stButton("GRAPH","Create GRAPH from data in table");
		for (int i=0;i<5;i++){
			tableButton[i].setPreferredSize(new Dimension(150,25));
		}
		
		final JTextField foot = new JTextField();

		final String reportSubNameS = "Count Of: "+countOf+"  BY: "+breakdown1+" AND "+breakdown2;
		
		tableButton[0].addActionListener(new ActionListener() {
		  public void actionPerformed(ActionEvent ae) {

		  	String footer = makeString(foot.getText().toString());
			String header = rptTitleS;
			String []optionsSelectedS = new String[5];
			for (int i=0;i<5;i++){
			 optionsSelectedS[i] = "";
			}
			
			String headerS = " ";
			String subheaderS = " ";
			String left1S = " ";
			String left2S = " "; 
			String left3S = " ";
			String right1S = " "; 
			String right2S = "sePivotTable";
			String footleft1S = " ";
			String footleft2S = " "; 
			String footright1S =" ";	
			
		
			String program = "sePivotTable";
			String yearDist = "";	

		 // As in the three-way view, tab 0 prints the table (type 2) and the graph tab prints
		 // graphV (type 4).
		 int count = jtp.getSelectedIndex();		
			
		   if(count == 0) {
			
				int [] rowPrint = pivotTable.getSelectedRows();
				boolean row = true;
				int lastCount = pivotTable.getSelectedRowCount();
				if (rowPrint.length == 0) {
					for (int i=0;i<lastCount;i++) {
						rowPrint[i] = i;
					}		 	
					row=false;
				}
				headerS = header;
				subheaderS = reportSubNameS;
				right1S = " ";
				right2S = program;
				left1S = yearDist;
				footleft2S = footer;

				new miscPrintJasperReport(pivotTable,2, headerS, subheaderS, left1S, left2S , left3S, right1S , right2S, footleft1S, footleft2S, footright1S, 7, 7);
		
   } 
    
	else {
		 	
		Vector headerv = new Vector();		
		headerv.addElement("Chart_Value");
		headerv.addElement("Chart_Label");
		headerv.addElement("Chart_Tag");	

        int printType = 4;
		String myHeader = rptTitleS;
		String subheader = reportSubNameS;
		String topleft1 = "Pivot 1: "+breakdown1;
		String topleft2 = "Pivot 2: "+breakdown2;
		String topleft3 = "Pivot 3: "+breakdown3;
		String topright2 = "";
		String topright3 = "sePivotTable";
		String bottomleft1 = "";
		String bottomleft2 = "";
		String bottomright1 = footer;
			
		JTable chartTable = new JTable(graphV,headerv);				
		new miscPrintJasperReport(chartTable,printType,myHeader,subheader,topleft1,topleft2,topleft3,topright2,topright3,bottomleft1,bottomleft2,bottomright1,7,7); 
		
	} 
    
   }
	});
	
	
		tableButton[1].addActionListener(new ActionListener() {
		  public void actionPerformed(ActionEvent ae) {
			selectFrame.dispose();
			dispose();
		   }
		});
		
		
		tableButton[2].addActionListener(new ActionListener() {
		  public void actionPerformed(ActionEvent ae) {
			
			new ApplicationHelpScreen("helpspedreports");			
		}
		});		
		
		tableButton[3].addActionListener(new ActionListener() {
			 public void actionPerformed(ActionEvent e) {
			  try {
					new miscDoTerms();
				} catch (Exception termsEx)  {System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
					System.out.println("Unable to run program 'miscDoTerms'");
				}
			 }
		});
	
 
		tableButton[4].addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				int temp = jtp.getSelectedIndex();
				int num = jtp.getTabCount();
				System.out.println("num = "+num);
				
				graphV = new Vector();
								
				// Only one graph tab is kept. The two-way graph uses a different seGraphButton
				// constructor from the three-way one.
				if (num == 2){
					jtp.remove(1);
				}
				
				// create graph 
				graph = new seGraphButton(selectFrame,pivotTable,reportSubNameS,breakdown1,breakdown2,true);
				
				graphV = graph.getData();			

				jtp.addTab("GRAPH",graph.panelP);
				jtp.setSelectedIndex(1);	
			 }
		});

		if (selectFrame != null) {
			selectFrame.dispose();
			dispose();
		}
		
		selectFrame = new JFrame();	
		selectFrame.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent we){
				selectFrame.dispose();
				dispose();
			}
		});
		
		
		// Unlike the three-way view, this frame is built without a status bar, since the table is
		// already filled.
		spedMisc.buildSPEDTable(selectFrame,centerPanel,tableButton,foot,reportSubNameS);
		
	} // end makePivotTable2
	
	
	/**
	 * Counts each (row value, column value) pair with getDataMatch. Row totals accumulate in the
	 * last column, column totals in the last row and the grand total in the corner. The loops stop
	 * one short of each size, so TOTAL entries only receive sums. With A/X = 2, A/Y = 1, B/X = 0,
	 * B/Y = 3 and nothing under index 0, the TOTAL column holds 3 and 3, the TOTAL row holds 2 and
	 * 4, and the corner holds 6.
	 */
	private String[][] getDataArray(Vector rowVector, Vector colVector){
		String[][] dataArrayS = new String[rowVector.size()][colVector.size()];
		int[][] dataArrayI = new int[rowVector.size()][colVector.size()];
		for (int j=0;j<rowVector.size();j++){
			for (int k=0;k<colVector.size();k++){
				dataArrayI[j][k] = 0;
			}
		}
		for (int r=0;r<rowVector.size()-1;r++){
			String rowValue = rowVector.get(r).toString();
			for (int c=0;c<colVector.size()-1;c++){
				String colValue = colVector.get(c).toString();
				int oldValue = dataArrayI[r][c];
				// dataArrayI[r][c] is still 0 here, so the returned value is just the match count.
				int newValue = getDataMatch(rowValue,colValue,dataArrayI[r][c]);
				dataArrayI[r][c] = newValue;
				dataArrayS[r][c] = String.valueOf(dataArrayI[r][c]);
				dataArrayI[r][colVector.size()-1] = dataArrayI[r][colVector.size()-1] + newValue;
				dataArrayS[r][colVector.size()-1] = String.valueOf(dataArrayI[r][colVector.size()-1]);
				dataArrayI[rowVector.size()-1][c] = dataArrayI[rowVector.size()-1][c] + newValue;
				dataArrayS[rowVector.size()-1][c] = String.valueOf(dataArrayI[rowVector.size()-1][c]);
				dataArrayI[rowVector.size()-1][colVector.size()-1] = dataArrayI[rowVector.size()-1][colVector.size()-1] + newValue;
				dataArrayS[rowVector.size()-1][colVector.size()-1] = String.valueOf(dataArrayI[rowVector.size()-1][colVector.size()-1]);
			}
		}
		return dataArrayS;
	}
	
	
	/**
	 * Holds three-way counts indexed [breakdown1][breakdown2][column], with TOTAL at the last
	 * index of each dimension. Each count is also added to the seven cells formed by replacing
	 * one, two or all three of its indexes with the TOTAL index. Totals that are still zero are
	 * stored as a blank.
	 */
	private String[][][] getDataArray(Vector rowVector1, Vector rowVector2, Vector colVector){
		String[][][] dataArrayS = new String[rowVector1.size()][rowVector2.size()][colVector.size()];
		int[][][] dataArrayI = new int[rowVector1.size()][rowVector2.size()][colVector.size()];
		for (int j=0;j<rowVector1.size();j++){
			for (int k=0;k<rowVector2.size();k++){
				for (int n=0;n<colVector.size();n++){
					dataArrayI[j][k][n] = 0;
				}
			}	
		}
		
		String temp = " ";
		
		for (int r=0;r<rowVector1.size()-1;r++){
			String rowValue1 = rowVector1.get(r).toString();
			for (int rr=0;rr<rowVector2.size()-1;rr++){
				String rowValue2 = rowVector2.get(rr).toString();
				for (int c=0;c<colVector.size()-1;c++){
					String colValue = colVector.get(c).toString();
				int newValue = getDataMatch(rowValue1,rowValue2,colValue,dataArrayI[r][rr][c]);
				dataArrayI[r][rr][c] = newValue;
				dataArrayS[r][rr][c] = String.valueOf(dataArrayI[r][rr][c]);
				dataArrayI[r][rr][colVector.size()-1] = dataArrayI[r][rr][colVector.size()-1] + newValue;
					
				temp = String.valueOf(dataArrayI[r][rr][colVector.size()-1]).trim();	
									
				// Zero totals become a blank here; plain cells keep 0 and are blanked when the
				// rows are built.
				if (temp.equals("0")) {
					temp = " ";					
				}
				dataArrayS[r][rr][colVector.size()-1] = temp;

					dataArrayI[r][rowVector2.size()-1][c] = dataArrayI[r][rowVector2.size()-1][c] + newValue;

				temp = String.valueOf(dataArrayI[r][rowVector2.size()-1][c]).trim();	
									
				if (temp.equals("0")) {
					temp = " ";					
				}
				dataArrayS[r][rowVector2.size()-1][c] = temp;
			
					dataArrayI[r][rowVector2.size()-1][colVector.size()-1] = dataArrayI[r][rowVector2.size()-1][colVector.size()-1] + newValue;
					
				temp = String.valueOf(dataArrayI[r][rowVector2.size()-1][colVector.size()-1]).trim();	
									
				if (temp.equals("0")) {
					temp = " ";					
				}
				dataArrayS[r][rowVector2.size()-1][colVector.size()-1] = temp;
					
					dataArrayI[rowVector1.size()-1][rr][c] = dataArrayI[rowVector1.size()-1][rr][c] + newValue;

					temp = String.valueOf(dataArrayI[rowVector1.size()-1][rr][c]).trim();	
									
				if (temp.equals("0")) {
					temp = " ";					
				}
				dataArrayS[rowVector1.size()-1][rr][c] = temp;
			
					dataArrayI[rowVector1.size()-1][rr][colVector.size()-1] = dataArrayI[rowVector1.size()-1][rr][colVector.size()-1]+ newValue;

					temp = String.valueOf(dataArrayI[rowVector1.size()-1][rr][colVector.size()-1]).trim();	
									
				if (temp.equals("0")) {
					temp = " ";					
				}
				dataArrayS[rowVector1.size()-1][rr][colVector.size()-1] = temp;
	
					dataArrayI[rowVector1.size()-1][rowVector2.size()-1][c] = dataArrayI[rowVector1.size()-1][rowVector2.size()-1][c] + newValue;

					temp = String.valueOf(dataArrayI[rowVector1.size()-1][rowVector2.size()-1][c]).trim();	
									
				if (temp.equals("0")) {
					temp = " ";					
				}
				dataArrayS[rowVector1.size()-1][rowVector2.size()-1][c] = temp;

					dataArrayI[rowVector1.size()-1][rowVector2.size()-1][colVector.size()-1] = dataArrayI[rowVector1.size()-1][rowVector2.size()-1][colVector.size()-1] + newValue;

					temp = String.valueOf(dataArrayI[rowVector1.size()-1][rowVector2.size()-1][colVector.size()-1]).trim();	
									
				if (temp.equals("0")) {
					temp = " ";					
				}
				dataArrayS[rowVector1.size()-1][rowVector2.size()-1][colVector.size()-1] = temp;
				}
			}
		}
		return dataArrayS;
	}

	
	
	/**
	 * Returns dataI plus the number of master rows whose breakdown1 value equals rowValue and
	 * whose breakdown2 value equals colValue, compared as exact strings. Every master row is
	 * rescanned on each call, so a full fill reads master rows once per row-column pair.
	 */
	private int getDataMatch(String rowValue, String colValue, int dataI){
		int rowCount = masterTable.getRowCount();
		int colCount = masterTable.getColumnCount();
		int colPos1 = 0;
		int colPos2 = 0;
		// Headers are looked up by name. An unmatched name leaves its position at 0, and because
		// of the else-if, one column can match only one of the names.
		for (int i=0;i<colCount;i++){
			String colName = masterTable.getColumnName(i).toString();
			if (colName.equals(breakdown1)){
				colPos1 = i;
			} else if (colName.equals(breakdown2)){
				colPos2 = i;
			}
		}
		for (int j=0;j<rowCount;j++){
			String testData1 = masterTable.getValueAt(j,colPos1).toString();
			String testData2 = masterTable.getValueAt(j,colPos2).toString();
			if ((testData1.equals(rowValue)) && (testData2.equals(colValue))){
				dataI++;
			}
		}
		return dataI;
	}
	
	
	/**
	 * Three-column version, called once per (breakdown1, breakdown2, column) triple; each call
	 * scans all master rows.
	 */
	private int getDataMatch(String rowValue1, String rowValue2, String colValue, int dataI){
		int rowCount = masterTable.getRowCount();
		int colCount = masterTable.getColumnCount();
		int colPos1 = 0;
		int colPos2 = 0;
		int colPos3 = 0;
		for (int i=0;i<colCount;i++){
			String colName = masterTable.getColumnName(i).toString();
			if (colName.equals(breakdown1)){
				colPos1 = i;
			} else if (colName.equals(breakdown2)){
				colPos2 = i;
			} else if (colName.equals(breakdown3)){
				colPos3 = i;
			}
		}
		for (int j=0;j<rowCount;j++){
			String testData1 = masterTable.getValueAt(j,colPos1).toString();
			String testData2 = masterTable.getValueAt(j,colPos2).toString();
			String testData3 = masterTable.getValueAt(j,colPos3).toString();
			if ((testData1.equals(rowValue1)) && (testData2.equals(rowValue2)) && (testData3.equals(colValue))){
				dataI++;
			}
		}
		return dataI;
	}
	
	/**
	 * Returns the distinct string values of the named column in order of first appearance: values
	 * B, A, B, C give [B, A, C]. A name that matches no header falls back to column 0, and an
	 * empty master table gives an empty vector.
	 */
	private Vector getDataVector(String column) {
		Vector listV = new Vector(1,1);
		int col = 0;
		for (int i=0;i<masterTable.getColumnCount();i++){
			String colName = masterTable.getColumnName(i);
			if (colName.equals(column)){
				col = i;
				break;
			}
		}
		for (int row=0;row<masterTable.getRowCount();row++){
			String value = masterTable.getValueAt(row,col).toString();
			if (!listV.contains(value)){
				listV.add(value);
			}
		}
		return listV;
	}
	
	
	/**
	 * Follows each value with ", ", so [9, 10] gives "9, 10, " and callers can append TOTAL
	 * directly. An empty list gives an empty string.
	 */
	private String getColumnList(Vector listV) {
		StringBuffer listB = new StringBuffer("");
		for (int n=0;n<listV.size();n++){
			listB.append(listV.get(n).toString()+", ");
		}
		return listB.toString();
	}

}
