/*
 * Builds and previews a report from a MultiSpanCellTable, using a JFreeReport template loaded from
 * a URL. The constructor opens a database connection and loads a school code to name map from the
 * sponsor table. It then copies every table row into a DefaultTableModel with two extra columns,
 * one for the school label and one for the district label. Each run of rowPerTable table rows
 * belongs to one entry of schoolList. The model becomes the report data and is shown in a preview
 * window, while the database helpers share the rs field, so each query replaces the previous
 * result set.
 */
package pams.sped;

import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.ReportProcessingException;
import org.jfree.report.modules.gui.base.PreviewFrame;
import org.jfree.report.modules.parser.base.ReportGenerator;
import org.jfree.util.Log;
import org.jfree.ui.RefineryUtilities;
import org.jfree.xml.ElementDefinitionException;

import pams.misc.DataLink;
import pams.misc.MultiSpanCellTable;

  public class sePrintOcrTable10 {
	private MultiSpanCellTable table;
	private String districtS = "" ;
	private HashMap schInit;
	private ResultSet rs;
	private Connection con;
	private DBConnection dbCon;
	DataLink dlink = null;

	static final float A4_WIDTH = 540;
	static final float A4_HEIGHT = 720;

  //Gap between paper edge and editable area

	static final float PAGE_MARGIN_TOP = A4_HEIGHT/20;
	/**
	 * With the 720 by 540 page, the top and bottom margins are 720/20 = 36, and the left and right
	 * margins are 540/15 = 36.
	 */
	static final float PAGE_MARGIN_BOTTOM = A4_HEIGHT/20;
	static final float PAGE_MARGIN_LEFT = A4_WIDTH/15;
	static final float PAGE_MARGIN_RIGHT = A4_WIDTH/15;

	//Width and Height of page content

	static final  float PRINT_WIDTH = A4_WIDTH - PAGE_MARGIN_LEFT - PAGE_MARGIN_RIGHT;
	/**
	 * PRINT_WIDTH is 540 - 72 = 468 and PRINT_HEIGHT is 720 - 72 = 648.
	 */
	static final float PRINT_HEIGHT = A4_HEIGHT - PAGE_MARGIN_TOP - PAGE_MARGIN_BOTTOM;

	static final float X0 = 0;
	static final float LEFT_GAP = 15;
	static final float RIGHT_GAP = 15;
	static final float X1 = LEFT_GAP;

	//Column widths

	static final float C1_WIDTH = 220;
	/**
	 * X2 = 15 + 220 = 235, where the second column begins.
	 */
	static final float X2 = X1 + C1_WIDTH ;
	public sePrintOcrTable10(MultiSpanCellTable tableM, String[] schoolList, String district,
	int rowPerTable,
	String fileName) {


	try{
	   table = tableM;
	   districtS = district;
	   dbCon = new DBConnection();
	   con = dbCon.openDB();
	   dlink = new DataLink(con);

	   // Must run before rows are built, because schoolName reads the map this fills. If loading
	   // fails the map stays null, and schoolName then falls back to the trimmed code.
	   getSchNames();

	   // fileName must be a full URL string. A malformed one lands in the outer catch, and no
	   // preview is shown.
	   URL in = new URL(fileName);

	   JFreeReport report = parseReport(in);

	   int rowCount = table.getRowCount();

	   int colCount = table.getColumnCount();

	   try {

		 table.getModel();

		 // The two slots after the table's own columns hold the School and District labels
		 // appended to every row.
		 String[] columnNames = new String[colCount+2];

		 for (int c = 0; c < colCount; c++) {
		   String columnName = table.getColumnName(c);
		   columnNames[c] = columnName;
		 }

		 columnNames[colCount] = "School";
		 columnNames[colCount+1] = "District";

		 DefaultTableModel result = new DefaultTableModel(columnNames, 0);

		 for(int rowI=0; rowI < rowCount; rowI++) {
			boolean addBlank = false;
			Vector dataV = new Vector(1, 1);

			for(int column=0; column < colCount; column++){
				Object value = table.getValueAt(rowI, column);
				if(value == null)
					value = "";

				dataV.addElement(value);

				String testSpaceRow = value.toString();
				int size = testSpaceRow.length();
				// Only the first 22 characters enter the spacer check below, which is the length
				// of the label they are compared with.
				if(size > 22) {
					testSpaceRow = testSpaceRow.substring(0,22);
				}

				Object tempValue = table.getValueAt(rowI,1);
				if(tempValue == null)
					tempValue = "";

				// insert a blank spacer row before this row in 13-row tables
				if((rowPerTable == 13) && (column == 0) &&
				  (tempValue.equals("M") && (testSpaceRow.equals("D. Developmental Delay")))) {
					// The spacer row has a single space in each table column plus the same school
					// and district labels. It comes before the current row, because that row is
					// added only after the column loop ends.
					Vector data2V = new Vector(1, 1);
					for(int column2=0; column2 < colCount; column2++){
						Object value2 = " ";
						data2V.addElement(value2);
					}

					Object value2 = schoolName(schoolList[rowI/rowPerTable]);
					data2V.addElement(value2);
					value2 = getDistrictName();
					data2V.addElement(value2);

					result.addRow(data2V);
				}

			}

			// rowI / rowPerTable picks the school: with 13 rows per table, row 27 gives 27/13 = 2,
			// so schoolList[2]. Spacer rows do not shift this, since the index comes from the
			// source row.
			Object value =  schoolName(schoolList[rowI/rowPerTable]);

			dataV.addElement(value);

			// getDistrictName runs the sysfile query again for each row, replacing rs.
			value =  getDistrictName();
			dataV.addElement(value);

			result.addRow(dataV);
		 }

	   // If building the model throws, the inner catch prints the error and the preview below
	   // still opens.
	   report.setData(result);

	} catch (Exception em) {
		System.out.println("em 222: " +em);
		em.printStackTrace();
	  }


	    try {

           // The preview frame appears at a random screen position, with large toolbar icons and a
           // toolbar that cannot float.
           PreviewFrame preview = new PreviewFrame(report);
                preview.getBase().setLargeIconsEnabled(true);
                preview.getBase().setToolbarFloatable(false);
                preview.pack();
                RefineryUtilities.positionFrameRandomly(preview);
                preview.setVisible(true);
                preview.requestFocus();
	   }
	   catch (ReportProcessingException rpe) {
		  Log.error("Failed to generate report ", rpe);
		  System.out.println(rpe.getMessage());
		  rpe.printStackTrace();

	   }
	   catch (Exception ep) {
		  System.out.println(ep.getMessage());
		  ep.printStackTrace();
	   }
	}
	catch (Exception e) {
	   System.out.println("exc 541: " + e);
	   e.printStackTrace();

	}

   }

	private JFreeReport parseReport(URL templateURL)
         throws IOException, ElementDefinitionException {
	   final ReportGenerator generator = ReportGenerator.getInstance();
	   return generator.parseReport(templateURL);
	}

	/**
	 * Turns null into an empty string and trims everything else, so map keys and names carry no
	 * padding.
	 */
	private String makeString(String temp) {
		if (temp == null)
			temp = "";
		else
			temp = temp.trim();
		return temp;
   }

   private void getSchNames() {

	  String schquery="SELECT distinct spschool, spname from sponsor ORDER BY spschool";

	  try {

		 rs = null;
		 execQuery(schquery);

		 // execQuery leaves rs null when the query yields nothing. The dialog is shown and schInit
		 // stays null.
		 if (rs == null) {
		   String message = "Could not find school names in 'sponsor' for " +
							"your district and year.\n" +
						  " Notify database administrator and continue with program.";

		   JOptionPane.showMessageDialog(null, message,
									  "Error",JOptionPane.ERROR_MESSAGE);
		   return;
		 }

		 rs.beforeFirst();

		 if (!rs.next()) {
		   String message = "The table 'sponsor' is empty. " +
							"It provides the school names.\n"+
						  "Notify database administrator and continue with program.";

		   JOptionPane.showMessageDialog(null, message,
									  "Error",JOptionPane.ERROR_MESSAGE);
		   return;
		 }

		 schInit = new HashMap();
		 // next() has already confirmed at least one row, and first() rewinds so that the do-while
		 // also reads that first row. A repeated spschool overwrites the earlier name.
		 rs.first();
		 do {
			String num = makeString(rs.getString("spschool"));
			String name = makeString(rs.getString("spname"));
			String inits = "";
			inits += name;
			schInit.put(num,inits);
		 }
		 while(rs.next());

	  }

	  catch (SQLException e) {
		 SQLException ex = e;
		 String message;

		 while (ex != null) {
			message= new String("SQL Exception: " + ex.getMessage());

			JOptionPane.showMessageDialog(null, message, "Error",

			JOptionPane.ERROR_MESSAGE);


			ex = ex.getNextException();
		 }

	  }

   }

   /**
    * Returns a 6-character code unchanged, even when it is in the map. A code that is not in the
    * map, or any code when the map was never loaded, is cut to its first 6 characters, so
    * "1234567" gives "123456". A known code returns the code, two spaces and the sponsor name.
    */
   public String schoolName(String schoolnum) {

	  String sch = "";
	  schoolnum= schoolnum.trim();

	  int len = schoolnum.length();
	  if (len == 6)
		 return schoolnum;

	  Object tkey = schoolnum;

	  if (schInit == null || !schInit.containsKey(tkey)) {
		 if (len > 6)
			 sch = schoolnum.substring(0,6);
		 else
			 sch = schoolnum;

		 return sch;
	  }

	  sch =  (String) schInit.get(tkey);

	  sch =  schoolnum + "  " + sch;

	  return sch;

   }

   private void execQuery(String query) {

	try {
        if (con == null) {
          String message = "The connection to the database has been lost, restart " +
              "application. Contact your system " +
              "administrator if problem persists.";
          JOptionPane.showMessageDialog(null, message);
        }

		// The lost-connection message is only shown, and the query is still passed to dlink.
		rs = dlink.executeQuery(query, false);
		if (rs == null)
		 System.out.println("Table not found.");
	 }

	 catch (SQLException e) {
		SQLException ex = e;
		String message;
		// Each exception in the SQLException chain gets a dialog of its own.
		while (ex != null) {
		  message = "SQL Exception: " + ex.getMessage();
		  JOptionPane.showMessageDialog(null, message, "Error",
			JOptionPane.ERROR_MESSAGE);
		  ex = ex.getNextException();
		}
	 }
  }

  private String getDistrictName() {
	// Single quotes in the district code are doubled before it goes into the SQL literal.
	String query = "Select sydistrictname from sysfile where sydistrict = '" + districtS.replace("'", "''") +"'";
	try {
	  rs = dlink.executeQuery(query, false);
	  if (rs == null) {
		String message = "Table not found.";
		System.out.println(message);
	  }

	  // The last row of the result supplies the label: the code, two spaces and the trimmed
	  // district name. Any exception, including a missing result set, shows a dialog and returns
	  // the bare district code.
	  rs.last();

	  String schoolNumber = districtS  + "  " +
			  makeString(rs.getString("sydistrictname"));
	  rs.close();
	  return schoolNumber;
	} catch (Exception e) {
	  String message =
		  "Could not open table 'sysfile' to get year.\n"+
		  "Quit application and notify database administrator.";
			System.out.println(message);
	  JOptionPane.showMessageDialog(null, message,
									"Error", JOptionPane.ERROR_MESSAGE);

	  return districtS;
	}
  }

}
