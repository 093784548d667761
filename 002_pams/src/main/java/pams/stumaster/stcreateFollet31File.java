/*
 * Exports the rows of a Swing table as a comma-separated text file: a header line describing the
 * export, then one record per row from the first 31 columns, then a blank line. The constructor
 * does all the work. It first turns the row count into the four-digit count field, then calls
 * fileCreate, which reads the fields set here, so the table, path and school name must be assigned
 * before that call. Write failures reach the caller as a RuntimeException.
 */
package pams.stumaster;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTable;

public class stcreateFollet31File  {
	int pageCount;
	
	int rowCount=0;
	private JTable table;
	int type;
	String list;
	String schoolname;
	int counter = 0;
	String programname = "Patron Maintenance";
	String fileversion = "4.00";
	/**
	 * Set once when the object is created, as an eight-digit year-month-day string from getDate.
	 */
	String datecreated = getDate();
	String diskno = "01";
	String finaldisk = "Y";
	/**
	 * Default header count, kept whenever none of the padding branches below replaces it.
	 */
	String count = "0000";
	
	
	public stcreateFollet31File(JTable table,String list, String schoolname){
		this.table  = table;
		this.list = list;
		this.schoolname = schoolname;	
	
		try {
			rowCount = table.getRowCount();
			String tempcount = String.valueOf(rowCount);
			// Left-pads the row count to four digits: 7 rows gives "0007" and 250 gives "0250". A
			// count above 9999 matches no branch, so the header keeps "0000".
			if ((rowCount >= 0) & (rowCount <= 9)) count = "000" + tempcount;
			else if ((rowCount >= 10) & (rowCount <= 99)) count = "00" + tempcount;
			else if ((rowCount >= 100) & (rowCount <= 999)) count = "0" + tempcount;
			else if ((rowCount >= 1000) & (rowCount <= 9999)) count = tempcount;
		}
		catch (Exception e) { System.out.println(e); }
		
		// Any failure is printed and then passed on to the caller.
		try {
			fileCreate();
		} catch (RuntimeException PrintException) { System.out.println(PrintException); throw PrintException; }
	}
	
	
	
	
    public static String getDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date currentDate = new Date();
        String dateString = formatter.format(currentDate);
        return dateString;
    }  
	
	public void fileCreate() {
		boolean firstFlag = true;
		// Any exception here, including I/O errors and null cells, is printed and rethrown as a
		// RuntimeException with the cause attached.
		try {
			
			// create the export file
			DataOutputStream out = new DataOutputStream(new FileOutputStream(list));
					
			// With zero rows the body never runs, so no header is written and the file holds only
			// the final line break.
			for (int r = 0; r < rowCount; r++) {
				
				// header line goes before the first record
				if (firstFlag) {
					// Text fields are wrapped in double quotes while the date and count are
					// written bare. writeBytes keeps only the low byte of each char.
					out.writeBytes( "\"" + schoolname + "\",\"" + programname + "\",\"" + fileversion + "\"," + datecreated + "," + count + ",\"" + diskno + "\",\"" + finaldisk + "\"" );
					out.writeBytes("\r\n");
				}						
				firstFlag = false;
				
				// Each of columns 0 to 30 must hold a non-null value, since a null cell makes
				// toString throw and ends the export through the catch.
				String barcode = table.getValueAt(r,0).toString().trim();
				String alternateid = table.getValueAt(r,1).toString().trim();
				String last = table.getValueAt(r,2).toString().trim();
				String first = table.getValueAt(r,3).toString().trim();
				String mid = table.getValueAt(r,4).toString().trim();
				String lastschooldate = table.getValueAt(r,5).toString().trim();
				String schoolyear = table.getValueAt(r,6).toString().trim();
				String birthdate = table.getValueAt(r,7).toString().trim();
				String gender = table.getValueAt(r,8).toString().trim();
				String patrontype = table.getValueAt(r,9).toString().trim();	
				String patronstatus = table.getValueAt(r,10).toString().trim();
				String firstprdteacher = table.getValueAt(r,11).toString().trim();
				String firstprdroom = table.getValueAt(r,12).toString().trim();
				String hmrmteacher = table.getValueAt(r,13).toString().trim();
				String hmrm = table.getValueAt(r,14).toString().trim();
				String add1 = table.getValueAt(r,15).toString().trim();
				String add2 = table.getValueAt(r,16).toString().trim();
				String city = table.getValueAt(r,17).toString().trim();
				String state = table.getValueAt(r,18).toString().trim();
				String zip = table.getValueAt(r,19).toString().trim();
				String email = table.getValueAt(r,20).toString().trim();
				String phone1 = table.getValueAt(r,21).toString().trim();
				String phone2 = table.getValueAt(r,22).toString().trim();
				String add1911 = table.getValueAt(r,23).toString().trim();
				String add2911 = table.getValueAt(r,24).toString().trim();
				String city911 = table.getValueAt(r,25).toString().trim();
				String state911 = table.getValueAt(r,26).toString().trim();
				String zip911 = table.getValueAt(r,27).toString().trim();
				String email911 = table.getValueAt(r,28).toString().trim();
				String phone1911 = table.getValueAt(r,29).toString().trim();
				String phone2911 = table.getValueAt(r,30).toString().trim();
				
				
			// Fields keep table column order. Columns 5, 6 and 7 are written unquoted, like the
			// header's date, and all other columns are quoted.
			out.writeBytes( "\"" + barcode + "\",\"" + alternateid + "\",\"" + last + "\",\"" + first + "\",\"" 
						+ mid + "\"," + lastschooldate + "," + schoolyear + "," + birthdate + ",\"" 
						+ gender + "\",\"" + patrontype + "\",\"" + patronstatus + "\",\"" 
						+ firstprdteacher + "\",\"" + firstprdroom + "\",\"" 
						+ hmrmteacher + "\",\"" + hmrm + "\",\"" 
						+ add1 + "\",\"" + add2 + "\",\"" + city + "\",\"" + state + "\",\"" 
						+ zip + "\",\"" + email + "\",\"" + phone1 + "\",\"" + phone2 
						+ "\",\"" + add1911 + "\",\"" + add2911 + "\",\"" + city911 
						+ "\",\"" + state911 + "\",\"" + zip911 + "\",\"" + email911 
						+ "\",\"" + phone1911 + "\",\"" + phone2911 + "\"");		
				
				out.writeBytes("\r\n");
			}
			out.writeBytes("\r\n");
			out.close();
		} catch (Exception ei) {System.out.println("File did not save"); throw new RuntimeException("File did not save", ei); }
	}

}
