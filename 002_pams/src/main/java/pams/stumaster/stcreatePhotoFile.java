/*
 * Dumps every row of a table as comma-separated text. Each value is quoted and taken from the
 * table model in model column order, and the file ends with a blank line. The constructor reads
 * the row count and then writes the file, printing any error rather than throwing it.
 */
package pams.stumaster;

import java.io.DataOutputStream;
import java.io.FileOutputStream;

import javax.swing.JTable;

public class stcreatePhotoFile  {
	int pageCount;
	
	int rowCount=0;
	private JTable table;
	int type;
	String list;
	int counter = 0;
	boolean emer;
	boolean guard;
	
	
	public stcreatePhotoFile(JTable table,String list){
		this.table  = table;
		this.list = list;
		
		guard = guard;
		emer = emer;
		System.out.println("BOMB D");

		
		try {
			rowCount = table.getRowCount();
		}
		catch (Exception e) { System.out.println(e); }
		
		try {
			fileCreate();
		} catch (Exception PrintException) { System.out.println(PrintException); }
	}

	
	public void fileCreate() {
		boolean firstFlag = true;
		try {
			
			// create the export file
			DataOutputStream out = new DataOutputStream(new FileOutputStream(list));
					
			for (int r = 0; r < rowCount; r++) {

				String outstrS = "";
				
				// The column count is read from the model each time through, so every row has the
				// same number of fields. A null cell becomes an empty quoted value.
				for (int cI=0; cI<table.getModel().getColumnCount(); cI++) {
					Object valO = table.getModel().getValueAt(r,cI);
					String valS = (valO == null) ? "" : valO.toString();
					outstrS += "\"" + valS +"\"";
					
					if (cI<table.getModel().getColumnCount()-1) outstrS += ",";
				}
				
				// now write the row
				out.writeBytes(outstrS + "\r\n");				
			}
			
			// With zero rows this blank line is the whole file.
			out.writeBytes("\r\n");
			out.close();
		} catch (Exception ei) {System.out.println("File did not save"); }
	}

}
