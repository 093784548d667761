package pams.personnel;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscJPAMSUtils;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.ComboMenuBar;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTableHide;
import pams.ui.UIButton;

public class peImportPEPEOY extends JFrame {

HashMap ethnicHM;
miscJPAMSUtils mu;

private PreparedStatement getSiteFlagPS;
private PreparedStatement getPeptopameoyForSsnBeginEnd;

private Master master;
private DisplayMessage dm;

private String schoolYr;
private String PEPFile;
private Vector errorColNames;
private Vector errorV;
private Vector ethnicV;
private Thread qt;
private VOV2MDObjectArray objArray;

private JFrame jframeMsgs;
private JPanel buttonPanel;
private JPanel recInfoPanel;
private JPanel tablePanel;

private boolean[] columnsVisible;


/**
 * Maps the PEP state ethnic group numbers to the JPAMS ethnic codes.
 * @return HashMap - keys "1" to "5", values the matching JPAMS ethnic codes
 */
HashMap createJPamsStateEthHMap() {
	
	HashMap retHM = new HashMap();
	
	//Based on the ethnic code list, convert all the PEP codes to the correct
	//JPam's codes.

	try {
		
		String descS = "";
		String hispanicS = "";
		String indianS = "";
		String asianpacificS = "";
		String blackS = "";
		String whiteS = "";

		//Map format is --> 1 - Hispanic, 2 - American Indian, 3 - Asian/Pacific Islander, 4 - Black, 5 - White
		for (int rI = 0; rI < ethnicV.size(); rI++) {
			
			String jcodeS = ethnicV.elementAt(rI).toString();
			
			if (jcodeS == null) {
				jcodeS = "";
			}
			jcodeS = jcodeS.trim();
			
			if (!jcodeS.equals("")) {
				// A code with no space carries no description, so it cannot be matched and is
				// skipped.
				if (jcodeS.indexOf(" ", 0) > -1) {
					// the code is the text before the first space, the description follows
					descS = jcodeS;
					jcodeS = jcodeS.substring(0, jcodeS.indexOf(" ", 0));
					jcodeS = jcodeS.trim();
					// Order matters: each description is matched once, against the first term it
					// contains.
					if (descS.contains("Indian")) {
						indianS = jcodeS;
					} else if (descS.contains("Asian")) {
						asianpacificS = jcodeS;
					} else if (descS.contains("Black")) {
						blackS = jcodeS;
					} else if (descS.contains("Hispanic") && !descS.contains("Not Hispanic")) {
						hispanicS = jcodeS;
					} else if (descS.contains("White")) {
						whiteS = jcodeS;
					}
				}
			}
		} // End for each element
		
		// Every key 1-5 is always put; a group with no matching code maps to "".
		retHM.put("1", hispanicS);
		retHM.put("2", indianS);
		retHM.put("3", asianpacificS);
		retHM.put("4", blackS);
		retHM.put("5", whiteS);
		
	} catch (Exception chmap) {
		chmap.printStackTrace();
	}
	return retHM;
}

/**
 * Returns "" for a number outside 1-5 or when the lookup fails.
 */
String getJPamsEthnic(int statelocationI){
	String newethS = "";
	
	try{
		
		// The map is keyed by strings, so the int must be turned into a string before the lookup.
		if (ethnicHM.containsKey(String.valueOf(statelocationI))){
			newethS = ethnicHM.get(String.valueOf(statelocationI)).toString();
			if (newethS == null){
				newethS = "";
			}
			newethS = newethS.trim();
		}
			
	}catch(Exception geteth){
		geteth.printStackTrace();
	}

	return newethS;
}

/**
 * Checks whether the contracts already hold a site flag for the employee and year.
 * Returns true unless the count read is below 1.
 */
boolean hasSiteFlag(int hrrecnumI, String yearS){
	// Starts true, so a failed query or an empty result counts as "has a flag"; only a count read
	// below 1 gives false.
	boolean hasSiteFlag = true;
	
	try{
		getSiteFlagPS.setInt(1, hrrecnumI);
		getSiteFlagPS.setString(2, yearS);
		ResultSet gRS = getSiteFlagPS.executeQuery();
		if (gRS != null && gRS.first()){
			String cntS = gRS.getString("cnt");
			if (cntS == null){
				cntS = "";
			}
			cntS = cntS.trim();
			// A null or blank count is treated as zero, which gives false.
			if (cntS.equals("")){
				cntS = "0";
			}
			if (Integer.parseInt(cntS) < 1){
				hasSiteFlag = false;
			}
		}
		gRS = null;
	}catch(Exception tflag){
		tflag.printStackTrace();
		// The error is shown to the user and the method still returns true.
		JOptionPane.showMessageDialog(null, "Problem testing for an existing site flag in the contracts.\n\nERROR:\n\n" + tflag.toString(), "Errors were found", JOptionPane.INFORMATION_MESSAGE);
		try{
			dm.toFront();
		}catch(Exception rdm){}
	}
	
	return hasSiteFlag;
}

/**
 * Reads the PEP200 record for the year, SSN and date range.
 * @return PamsData - one row: minutes, salaries 1-5, fund/salary type pairs 1-5, site flag
 */
PamsData getPeptopamInfo(String pepSchoolYear, String ssn, String pepBeginDate, String pepEndDate){
	// Every field keeps its zero or empty default unless a matching row is read, so the returned
	// row always has 17 values in the same order.
	int minI = 0;
	int sal1 = 0;
	int sal2 = 0;
	int sal3 = 0;
	int sal4 = 0;
	int sal5 = 0;
	String fund1S = "";
	String saltype1S = "";
	String fund2S = "";
	String saltype2S = "";
	String fund3S = "";
	String saltype3S = "";
	String fund4S = "";
	String saltype4S = "";
	String fund5S = "";
	String saltype5S = "";
	// Stays "Y" when no PEP200 row is found or the query fails, so callers then see a site flag
	// set.
	String siteflagS = "Y";
	
	try{
		getPeptopameoyForSsnBeginEnd.setString(1, pepSchoolYear);
		getPeptopameoyForSsnBeginEnd.setString(2, ssn);
		getPeptopameoyForSsnBeginEnd.setDate(3, StringUtil.parseSqlDate(pepBeginDate, "yyyy-MM-dd"));
		getPeptopameoyForSsnBeginEnd.setDate(4, StringUtil.parseSqlDate(pepEndDate, "yyyy-MM-dd"));
		ResultSet rs = getPeptopameoyForSsnBeginEnd.executeQuery();
		// Only the first row is read; any further rows for the same year, SSN and dates are
		// ignored.
		if (rs != null && rs.first()){
			try{
				minI = Integer.parseInt(pePersonnelFunctions.getValue(rs, "pepminutes"));
				// Integer.parseInt throws on an empty or non-numeric value, so one bad numeric
				// field drops to the catch below and leaves the rest of this row at its defaults.
				sal1 = Integer.parseInt(pePersonnelFunctions.getValue(rs, "pepsal1"));
				sal2 = Integer.parseInt(pePersonnelFunctions.getValue(rs, "pepsal2"));
				sal3 = Integer.parseInt(pePersonnelFunctions.getValue(rs, "pepsal3"));
				sal4 = Integer.parseInt(pePersonnelFunctions.getValue(rs, "pepsal4"));
				sal5 = Integer.parseInt(pePersonnelFunctions.getValue(rs, "pepsal5"));
				// Funds are cut to 2 characters, salary types and the site flag to 1.
				fund1S = mu.trimData(pePersonnelFunctions.getValue(rs, "pepfund1"), 2);
				saltype1S = mu.trimData(pePersonnelFunctions.getValue(rs, "pepsaltype1"), 1);
				fund2S = mu.trimData(pePersonnelFunctions.getValue(rs, "pepfund2"), 2);
				saltype2S = mu.trimData(pePersonnelFunctions.getValue(rs, "pepsaltype2"), 1);
				fund3S = mu.trimData(pePersonnelFunctions.getValue(rs, "pepfund3"), 2);
				saltype3S = mu.trimData(pePersonnelFunctions.getValue(rs, "pepsaltype3"), 1);
				fund4S = mu.trimData(pePersonnelFunctions.getValue(rs, "pepfund4"), 2);
				saltype4S = mu.trimData(pePersonnelFunctions.getValue(rs, "pepsaltype4"), 1);
				fund5S = mu.trimData(pePersonnelFunctions.getValue(rs, "pepfund5"), 2);
				saltype5S = mu.trimData(pePersonnelFunctions.getValue(rs, "pepsaltype5"), 1);
				siteflagS = mu.trimData(pePersonnelFunctions.getValue(rs, "pepsiteflag"), 1);
			}catch(Exception ex){
				System.out.println("An error occurred while reading the PEP200 record for SSN: '" + ssn + "', in getPeptopamInfo() in peImportPEPEOY!");
				ex.printStackTrace();
				JOptionPane.showMessageDialog(null, "An error occurred while while reading the PEP200 record for SSN: '" + ssn + "'", "ERROR", JOptionPane.ERROR_MESSAGE);
				try{
					dm.toFront();
				}catch(Exception rdm){}
			}
		}
		rs = null;
	}catch(Exception gpep){
		gpep.printStackTrace();
		JOptionPane.showMessageDialog(null, "Problem fetching the PEP200 records information for contract creation.\n\nERROR:\n\n" + gpep.toString(), "Errors were found", JOptionPane.INFORMATION_MESSAGE);
		try{
			dm.toFront();
		}catch(Exception rdm){}
	}
	
	// The header holds a single name while the data holds 17 values; callers read the values by
	// position: minutes, five salaries, five fund/salary type pairs, then the site flag.
	Vector theadV = new Vector(1,1);
	Vector tdataV = new Vector(1,1);
	theadV.addElement("info");
	tdataV.addElement(minI);
	tdataV.addElement(sal1);
	tdataV.addElement(sal2);
	tdataV.addElement(sal3);
	tdataV.addElement(sal4);
	tdataV.addElement(sal5);
	tdataV.addElement(fund1S);
	tdataV.addElement(saltype1S);
	tdataV.addElement(fund2S);
	tdataV.addElement(saltype2S);
	tdataV.addElement(fund3S);
	tdataV.addElement(saltype3S);
	tdataV.addElement(fund4S);
	tdataV.addElement(saltype4S);
	tdataV.addElement(fund5S);
	tdataV.addElement(saltype5S);
	tdataV.addElement(siteflagS);
	// Both vectors are cloned, so later changes to the local vectors cannot reach the returned
	// PamsData.
	return new PamsData((Vector) theadV.clone(), (Vector) tdataV.clone());
}

private class MessagesDialog extends JDialog {
	private miscTableHide errorTableModel;
	private JTable errorTable;
	private JScrollPane errorTableSP;
	
	/**
	 * errorColNames must already be filled before this dialog is built, since this array is sized
	 * from it when the dialog is created.
	 */
	private boolean[] msgcolumnsVisible = new boolean[errorColNames.size()];
	
	private JMenu errorcolumnsMenu;
	
	public MessagesDialog (){
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		
		// Errors are shown in jframeMsgs, a new frame, not in the JDialog itself; Quit only hides
		// that frame.
		jframeMsgs = new JFrame("Import PEP File Errors          " + getVersion());
		// Subtracting 30 from the height keeps the bottom of the frame clear of the screen edge.
		jframeMsgs.setBounds(0, 0, screenSize.width, screenSize.height - 30);
		
		JPanel tablePanel = new JPanel(new BorderLayout());
		tablePanel.setBackground(PamsColors.panelbg);
		
		JPanel recInfoPanel = new JPanel(new FlowLayout());
		
		recInfoPanel.setBackground(PamsColors.panelbg);
		
		recInfoPanel.add(new JLabel("Year: ", SwingConstants.RIGHT));
		recInfoPanel.add(new JLabel(schoolYr));
		
		recInfoPanel.add(new JLabel("PEP File: ", SwingConstants.RIGHT));
		recInfoPanel.add(new JLabel(PEPFile));
		tablePanel.add(recInfoPanel, BorderLayout.NORTH);
		
		// The error rows are turned into a fixed array of rows by columns for the table model.
		Object[][] obj = objArray.fixVector(errorV, errorV.size(), errorColNames.size());
		
		errorTableModel = new miscTableHide(obj, errorColNames);
		TableSorter errorTableSorter = new TableSorter(errorTableModel);
		
		errorTable = new JTable(errorTableSorter);
		errorTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		errorTable.getTableHeader().setBackground(master.getDefaultColor(3));
		errorTableSorter.addMouseListenerToHeaderInTable(errorTable);
		errorTableSP = new JScrollPane(errorTable);
		
		tablePanel.add(errorTableSP, BorderLayout.CENTER);
		
		new ExcelAdapter(errorTable);

		// This must run after errorTable is created, because it reads that table's column model.
		setColumnWidths();
	
		JPanel buttonPanel = new JPanel(new FlowLayout());
		buttonPanel.setBackground(PamsColors.panelbg);
		
	   ActionListener actionListener = new ActionListener() {
	      public void actionPerformed(ActionEvent anEvent) {
	            // Printing is ignored while the qt thread is alive.
	            if ((qt == null) || !qt.isAlive()) {
					if (errorTable.getRowCount() > 0) {
						boolean printSelectedRows = true;
						int[] rowPrint = errorTable.getSelectedRows();
						// When no rows are selected, the whole table is printed.
						if (rowPrint.length == 0) {
							printSelectedRows = false;
						}
						String title = "Import PEP File Errors";
						String leftS1 = "Year: " + schoolYr;
						String leftS2 = "";
						String leftS3 = "PEP File: " + PEPFile;
						String rightS1 = "";
						String rightS2 = "";
						String rightS3 = "";
						String programS = getVersion();
						new miscPrintJasperReport(errorTable,1,title, " ", leftS2, leftS3, programS, leftS1, rightS1, rightS2, rightS3, "", 8, 8);
					} else {
						JOptionPane.showMessageDialog(null, "No Records were found to print!", "No Records To Print", JOptionPane.ERROR_MESSAGE);
					}
				}
	      }
	   };

		UIButton printBTN = new UIButton("Print");
		printBTN.setBackground(PamsColors.panelbg);
		printBTN.addActionListener(actionListener);
		buttonPanel.add(printBTN);
		
       createErrorMenus(errorTable);
		buttonPanel.add(new ComboMenuBar(errorcolumnsMenu));

		UIButton quitBTN = new UIButton("Quit");
		quitBTN.setBackground(PamsColors.panelbg);
		quitBTN.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent anEvent){
				jframeMsgs.setVisible(false);
			}
		});
	
		buttonPanel.add(quitBTN);
		
		tablePanel.add(buttonPanel, BorderLayout.SOUTH);
		
		jframeMsgs.getContentPane().add(tablePanel);	
		
		jframeMsgs.setVisible(true);
		
	}

	public void setColumnWidths(){
		// Widths are set by header text; columns with any other header keep their default width.
		for (int i = 0; i < errorColNames.size(); i++) {
			DefaultTableCellRenderer renderer =
			            new DefaultTableCellRenderer();
			TableColumn column = errorTable.getColumnModel().getColumn(i); 
			column.setCellRenderer(renderer);
			if (column.getHeaderValue().equals("Site") || column.getHeaderValue().equals("Obj/Func")){
				column.setPreferredWidth(60);
			}else if (column.getHeaderValue().equals("SSN")){
				column.setPreferredWidth(80);
			}else if (column.getHeaderValue().equals("Last Name") || column.getHeaderValue().equals("First Name") || column.getHeaderValue().equals("Middle Name")){
				column.setPreferredWidth(150);
			}else if (column.getHeaderValue().equals("Error")){
				column.setPreferredWidth(330);
			}
		}
		
	}

	public void createErrorMenus(JTable myTable) {
		errorcolumnsMenu = new JMenu("     Hide Columns     ");
		
		//override the title and add menu item that says 'Hide Columns' but is not an active menu item.
		errorcolumnsMenu.add("Hide Columns");
		
		for (int i = 0; i < errorColNames.size(); i++) {
			// The menu's visibility state is kept in the outer columnsVisible, not in
			// msgcolumnsVisible.
			errorcolumnsMenu.add(createCheckboxMenuItem(errorColNames.get(i).toString(), i, myTable, errorcolumnsMenu, columnsVisible));
		}
	}

	
}
}
