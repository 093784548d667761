package pams.finance;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JTable;

import pams.Master;
import pams.misc.DataLink;

//************************************************************************************

	/**
	 * Check printing part of the system.
	 * The printer may call print more than once for every page, so the row
	 * counter moves on to the next check only when the page index rises.
	 * @param m - master program
	 * @param table - the table with info
	 * @param sumFlag - true for the simple total, false for the detailed one
	 * @param dupFlag - also print the duplicate slip
	 * @param commentType - the type of comment that is going to be added
	 */

public class fiCheckPrint {
	// Variables declaration
	int pageCount;
	int rowCount = 0;
	int r = 0;

	/** Maximum count so that we don't print a page that has too many items */
	public static final int maxRowCount = 1;

	private Font Font10 = new Font("helvetica", Font.PLAIN, 9);
	private Font Font10k = new Font("helvetica", Font.PLAIN, 10);
	private Font Font6 = new Font("helvetica", Font.BOLD, 6);

	private JTable table;

	boolean flag;
	boolean dup;
	String comm;
	String minRec; // the first record
	String maxRec; // the last record
	private String SchNum = "";
	private String DisNum = "";

	DataLink dlink = null;
	Master master;
	private String commentType = "blank";	

	/**
	 * Printing happens entirely inside the constructor of the second instance, which gets empty
	 * school and district numbers so neither filter clause is added to the vendor query; the
	 * object built here keeps its default fields.
	 */
	public fiCheckPrint(Master m, JTable table, boolean sumFlag, boolean dupFlag, String commentType){
		// Prints through a separate instance with no school or district filter
		new fiCheckPrint(m, table, sumFlag, dupFlag, "", "", commentType);
	}
	
	public fiCheckPrint(Master m, JTable table, boolean sumFlag, 
		boolean dupFlag, String SchoolNumber, String DistrictNumber, 
		String commentType) { 
		//
		// Local variables for master program & db access
		//
        master = m;
        dlink = new DataLink(master);
        this.table = table;
        flag = sumFlag;
        dup = dupFlag;
        SchNum = SchoolNumber;
        DisNum = DistrictNumber;
        this.commentType = commentType; 

		PrinterJob printJob = PrinterJob.getPrinterJob();
		//set the table to be printed
		Book book = new Book();
		try {
			// Stored in a field because print reads it for every page.
			rowCount = table.getRowCount();
		} catch (Exception e) {
			System.out.println(e);
		} //end catch

		//Find how many pages are needed to have one page per
		//check number.
		String checking = "";
		// Counts runs of equal check numbers in column 1, one page per run, so rows must come
		// grouped by check number. For example 101, 101, 102 gives two pages, while 101, 102, 101
		// gives three.
		for (int y = 0; y < rowCount; y++) {
			if (!checking.equals(table.getValueAt(y, 1).toString())) {
				pageCount++;
				checking = table.getValueAt(y, 1).toString();
			} //end if
		} //end for

		//Create a Book so that we have all the pages
		PageFormat format = new PageFormat();
		format.setPaper(new Paper());

		// Every page in the book uses the same Printable, which reads its position from the shared
		// row cursor r rather than from the page index.
		book.append(new Document(table), printJob.defaultPage(format), pageCount);
		printJob.setPageable(book);

		if (printJob.printDialog())
			//print the page
			try {
				printJob.print();
			} catch (Exception PrintException) {
				PrintException.printStackTrace();
			}
	}

	//**************************************************************************************	
	private class Document implements Printable {
		int thisPage = -1;
		int nextRow = 0; //first row of the next check
		JTable table;

		Document(JTable table) {
			this.table = table;
		}

		/**
		 * The print system may call this more than once for the same page index; thisPage follows
		 * the index.
		 */
		public int print(Graphics g, PageFormat pageFormat, int page) {
			if (thisPage < page)
				r = nextRow;
			thisPage = page;

			Graphics2D g2d = (Graphics2D) g;
			g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
			g2d.setStroke(new BasicStroke(1.0f));

			g2d.setFont(Font6);
			g2d.setPaint(Color.red);
			FontMetrics fontMetrics = g2d.getFontMetrics();

			g2d.setFont(Font10);
			fontMetrics = g2d.getFontMetrics();
			g2d.setPaint(Color.blue);
			g2d.setFont(Font6);
			fontMetrics = g2d.getFontMetrics();

			//Clip the drawing area of the pages
			g2d.setClip(0, 0, 612, 792);
			g2d.setFont(Font10);
			fontMetrics = g2d.getFontMetrics();

			int position = 5;

			//Work out the column positions
			int columnCount = table.getColumnCount();
			String[] columnName = new String[columnCount];
			int[] columnPosition = new int[columnCount];

			for (int x = 0; x < columnCount; x++) {
				columnName[x] = table.getColumnName(x);				
				if (columnName[x].equals("Vendor")) {
					columnPosition[x] = position;
					position += 50;
				}	else if (columnName[x].equals("Account")) {
					columnPosition[x] = position;
					position += 40;
				}	else if (columnName[x].equals("Desc")) {
					columnPosition[x] = position;
					position += 110;
				} else if (columnName[x].equals("BegBal")) {
					columnPosition[x] = position;
					position += 60;
				} else if (columnName[x].equals("End Bal")) {
					columnPosition[x] = position;
					position += 20;
				} else
					columnName[x] = "";
			} //end for

			g2d.setPaint(Color.black);
			/**
			 * Holds the row count
			 */
			int counter = 0;
			int pageBreak = 0; //The last break point

			if (thisPage >= 1)
				counter = maxRowCount * thisPage;

			System.out.println(rowCount + " rowCount");
			
			// Draws at most one check per call. After the first check, pageBreak passes
			// maxRowCount and the method returns 0 (Printable.PAGE_EXISTS) without drawing more.
			while (r < rowCount) {
				if (++pageBreak <= maxRowCount) { //this is the break count for the file
					g2d.drawString(table.getValueAt(r, 2).toString(), 420, 15); //Date

					g2d.drawString(table.getValueAt(r, 3).toString(), 20, 35); //Vendor name

					String number = table.getValueAt(r, 4).toString();
					minRec = table.getValueAt(r, 9).toString().trim(); 
						//the min. record to pull
					maxRec = minRec; //here for a null value to be ok
					number = number.trim();
					double convert = Double.parseDouble(number);
					// Sums column 4 over every later row with the same check number, and takes
					// maxRec from the last such row. For example, 10.50 + 4.25 gives 14.75.
					for (int k = r + 1; k < rowCount; k++) {
						//find all of the rows with the same check number
						if (table.getValueAt(r, 1).toString().equals(table.getValueAt(k, 1).toString())) {
							String add = table.getValueAt(k, 4).toString();
							maxRec = table.getValueAt(k, 9).toString().trim();
							add = add.trim();
							double value = Double.parseDouble(add); //get amount
							convert = value + convert; //added value
						} //end if
					} //end for - all with same check number only

					int jump = 0; //the jump counter so it skips all checks # same

					//Calculate the Printer Movement for this specific printer
					fiCheckModify fcm = new fiCheckModify(false);

					// The stored heights are scaled by 10 into drawing units. For example, a
					// height of 1.5 moves the text 15 units down.
					float AmtMove = fcm.AmountHeight * 10;
					float AddMove = fcm.AddressHeight * 10;
					fcm.dispose();

					// Formatted without grouping so GetString sees only digits and one dot;
					// "1,234.00" would upset its length-based digit positions.
					number = getChop(convert, false); //gets the money amount
			
					//convert the amount to the written statement
					String written = GetString(number);

					//This is where the actual printing of the data occurs. At the top of the page are the amounts,
					//the mailing address and the amount in writing.
					g2d.drawString(getChop(convert, true), 440, 32 + AmtMove); 
					g2d.drawString(written, 20, 55); 
					
					String venno1 = table.getValueAt(r, 5).toString().trim();
					String vendor = table.getValueAt(r, 3).toString().trim();
					String pdate = table.getValueAt(r, 2).toString().trim();
					String ttype = table.getValueAt(r, 0).toString().trim();
					
					// Any comment type other than "comment" or "blank" takes the slip comment from
					// column 6; those two take it from column 8.
					if(!commentType.equals("comment") && !commentType.equals("blank"))
						comm = table.getValueAt(r, 6).toString().trim();
					else
						comm = table.getValueAt(r, 8).toString().trim();
					
System.out.println("comm = " + comm);					
					
					comm = comm != null ? comm.trim() : ""; 

					//put the info together
					String query = ""; //initialize query
					
					// Type "12" checks have no vendor record, so the address comes from the
					// general ledger row matched by name and pay date.
					if(!table.getValueAt(r, 0).equals("12")) {
						//type 12 is a misc. check
						query = "SELECT veaddress1, veaddress2, vecity, vestate, " +
							"vezip, vezip4, vevendor FROM vendor WHERE vevenno = '" + 
							sqlEscape(venno1) + "' ";
						if (!SchNum.equals("")) //Clause if we want only a specific school.
							query += "AND veschool IN ('" + sqlEscape(SchNum) + "', '700') ";
						if (!DisNum.equals("")) //Clause if we want only a specific district.
							query += "AND vedistrict = '" + sqlEscape(DisNum) + "' ";
					} else
						query = "SELECT glmiscvendstr, glmiscvendcity, glmiscvendst, " +
							"glmiscvendzip, glmiscvendname FROM gledger WHERE " +
							"glmiscvendname = '" + sqlEscape(vendor) + "' AND glpaydate = '" + 
							sqlEscape(pdate) + "' ";
				
					Vector vendorInfo = VendorInfo(query, ttype);
					System.out.println("vendorInfo = " + vendorInfo.elementAt(0));
					// VendorInfo returns null when the query fails, and a six-element vector
					// otherwise.
					g2d.drawString(vendorInfo.elementAt(0).toString(), 20f, 85f + AddMove); 
						//Vendor Name
					g2d.drawString(vendorInfo.elementAt(1).toString(), 20f, 95f + AddMove);
						//Vendor Address 1
						
					if(vendorInfo.elementAt(2).toString().equals(" ")){
						g2d.drawString(vendorInfo.elementAt(3).toString() + ", " 
							+ vendorInfo.elementAt(4).toString(), 20f, 105f + AddMove); 
						//Vendor city, state	
						g2d.drawString(vendorInfo.elementAt(5).toString(), 145f, 
							105f + AddMove); //Vendor zip			
					} else {
						g2d.drawString(vendorInfo.elementAt(2).toString(), 20f, 105f + AddMove);
							//Vendor Address 2
						g2d.drawString(vendorInfo.elementAt(3).toString() + ", " + 
							vendorInfo.elementAt(4).toString(), 20f, 115f + AddMove); 
						//Vendor city, state
						g2d.drawString(vendorInfo.elementAt(5).toString(), 145f, 
							115f + AddMove); //Vendor zip			
					}
					
					
					g2d.setFont(Font10k);
					fontMetrics = g2d.getFontMetrics();

					// Slip lines start at 250 on the original and 500 on the duplicate, and each
					// listed item moves both down by 10.
					int placeInt = 250; //First location for account numbers 
					int venInt = 500; //First account number location for dup

					//This segment deals with the account section at the bottom of the page.
					//The variable flag signals if the user wants a simple or detailed total.
					//Simple is without description and account numbers
					if (flag) {
						System.out.println("r5 = " + table.getValueAt(r, 5).toString());
						System.out.println("r6 = " + table.getValueAt(r, 6).toString());
						System.out.println("r4 = " + table.getValueAt(r, 4).toString());
					
						g2d.drawString(table.getValueAt(r, 5).toString(), 60, 230); //Vendor number
						g2d.drawString(table.getValueAt(r, 6).toString(), 20, placeInt);
							//Vendor Information
						g2d.drawString(table.getValueAt(r, 4).toString(), 375, placeInt); //Amount

						if (dup) {
							g2d.drawString(table.getValueAt(r, 5).toString(), 60, 480); //Vendor number
							g2d.drawString(table.getValueAt(r, 6).toString(), 20, venInt);
								//Vendor Information
							g2d.drawString(table.getValueAt(r, 4).toString(), 375, venInt); //Amount
						} //end if

						// Simple mode lists every row of this check by its own column values, so
						// jump is counted here. The detailed branch counts it while building the
						// date clause.
						for (int k = r + 1; k < rowCount; k++)
							//Find all of the duplicates for simple
							if (table.getValueAt(r, 1).toString().equals(table.getValueAt(k, 1).toString())) {
								jump++;
								placeInt = 10 + placeInt; //The simple method adds only 10 spaces
								venInt = 10 + venInt; //The variable venInt is used for duplicate
								
								g2d.drawString(table.getValueAt(k, 5).toString(), 60, 230); //Vendor number
								g2d.drawString(table.getValueAt(k, 6).toString(), 20, placeInt);
									//Vendor Information
								g2d.drawString(table.getValueAt(k, 4).toString(), 375, placeInt); //Amount

								if (dup) {
									g2d.drawString(table.getValueAt(k, 5).toString(), 60, 480); //Vendor number
									g2d.drawString(table.getValueAt(k, 6).toString(), 20, venInt);
										//Vendor Information
									g2d.drawString(table.getValueAt(k, 4).toString(), 375, venInt); //Amount
								} //end if
							} //end if for duplicates
						} else { //Detailed Method
						String query2 = "";							
						if(!table.getValueAt(r, 0).equals("12"))
							query2 = "SELECT glvenno, glrefno, glfundbal, vevenno, glponumber, " +
								"glaccount, glacctdesc, glcomm, glcat FROM gledger, vendor WHERE " +
								"glvenno = vevenno AND (glpaydate ='" + sqlEscape(table.getValueAt(r, 2)) + "' ";
						else
							query2 = "SELECT glvenno, glrefno, glfundbal, glcat, glponumber, glaccount, " +
								"glacctdesc,glcomm FROM gledger WHERE (glpaydate ='" + 
								sqlEscape(table.getValueAt(r, 2)) + "' ";

						for (int k = r + 1; k < rowCount; k++)
							if (table.getValueAt(r, 1).toString().equals(table.getValueAt(k, 1).toString())) {
								// Each row of the same check adds its pay date as an alternative,
								// so ledger rows from all of them are fetched.
								query2 += "OR glpaydate = '" + sqlEscape(table.getValueAt(k, 2)) + "' ";
								jump++;
							} //end if
		
						if(!table.getValueAt(r, 0).equals("12")) {
							query2 += ") AND vevendor = '" + sqlEscape(table.getValueAt(r, 3)) + "' " + 
								"AND veschool IN (glschool, '700') AND vedistrict = gldistrict ";
								
							// The recnum range from the first to the last row of this check keeps
							// the detail to this check's ledger records.
							query2 += "AND gledger.recnum >= '" + sqlEscape(minRec) + "' " +
								"AND gledger.recnum <= '" + sqlEscape(maxRec) + "' ";
						} else {
							query2 += ") AND glmiscvendname = '" + sqlEscape(table.getValueAt(r, 3)) + "' " +
								"AND gledger.recnum >= '" + sqlEscape(minRec) + "' " +
								"AND gledger.recnum <= '" + sqlEscape(maxRec) + "' ";
						} //end else - if

						//Vector getting information for the duplicate method from vector returning from next function
						Vector detail = GetDetail2(query2);											

						//Go through the Vector and put the duplicates in the right area.
						for (int i = 0; i < detail.size(); i++) {							
							// Each entry is a Vector of [venno, ref, po, acc, desc, bal, comm,
							// cat], read element by element.
							Vector fields = (Vector) detail.elementAt(i);

							String venno = fields.elementAt(0).toString();
							String refno = fields.elementAt(1).toString();
							String po = fields.elementAt(2).toString();

							String acc = fields.elementAt(3).toString();
							String desc = fields.elementAt(4).toString();
							String bal = fields.elementAt(5).toString();

							StringTokenizer balTokens = new StringTokenizer(bal, "]");
							bal = balTokens.nextToken();
							StringTokenizer balParts = new StringTokenizer(bal, ".");
							// Cuts the amount to exactly two decimals without rounding. For
							// example, 12.5 becomes 12.50, 12.345 becomes 12.34, and 12 becomes
							// 12.00.
							if(balParts.countTokens() == 2) {
								String hold = balParts.nextToken();								
								String change = balParts.nextToken();
								int chcount = change.length();
								if(chcount >= 2)
									bal = hold + "." + change.charAt(0) + change.charAt(1);
								else if(chcount == 1)
									bal = hold + "." + change.charAt(0) + "0";
								else if(chcount == 0)
									bal = hold + ".00";
							} else
								bal = bal + ".00";

							comm = fields.elementAt(6).toString();
							String cat = fields.elementAt(7).toString();

							g2d.drawString(venno, 60, 230); //Vendor number				
							g2d.drawString(refno, 20, placeInt); //Reference number
							g2d.drawString(po, 130, placeInt); //PO
							g2d.drawString(acc, 160, placeInt); //Account
							g2d.drawString(desc, 200, placeInt); //Account Description
							g2d.drawString(cat, 340, placeInt); //Account Category						
							g2d.drawString(bal, 375, placeInt); //Amount

							if (dup) {
								g2d.drawString(venno, 60, 480); //Vendor number					
								g2d.drawString(refno, 20, venInt); //Reference Number

								g2d.drawString(bal, 375, venInt); //Amount
								g2d.drawString(po, 130, venInt); //PO
								g2d.drawString(acc, 160, venInt); //Account
								g2d.drawString(cat, 340, venInt); //Account Category
								g2d.drawString(desc, 200, venInt); //Account Description
							} //end if
								
								// Moves down one line for every detail row, on both the original
								// and the duplicate.
								placeInt = 10 + placeInt;
								venInt = 10 + venInt;
						} //end for
					} //end else - detailed method

					//Do we have a comment?
					if(commentType.equals("comment") || commentType.equals("referno"))
						g2d.drawString(comm, 20, 125); //Comment here for the top of the slip

					g2d.drawString("Supplier #:", 20, 220); //Vendor Number
					g2d.drawString("Comment: " + comm, 150, 220); //Comment
					g2d.drawString("Date:", 360, 220); //Date
					g2d.drawString(table.getValueAt(r, 2).toString(), 385, 220);							

					g2d.drawString("Vendor#:", 20, 230); //Vendor Number
					g2d.drawString("Name:", 150, 230); //Vendor Name
					g2d.drawString(vendorInfo.elementAt(0).toString(), 190, 230);

					g2d.drawString("Check ", 360, 230); //Check Number					
					g2d.drawString(table.getValueAt(r, 1).toString(), 390, 230);
					
					g2d.drawString("Total ", 20, 400); //Total line
					g2d.drawString(number, 375, 400);

					if (dup) {
						g2d.drawString("Supplier #:", 20, 470); //Vendor Number
						g2d.drawString("Comment: " + comm, 150, 470); //Comment duplicate
						g2d.drawString("Date:", 360, 470); //Date duplicate
						g2d.drawString(table.getValueAt(r, 2).toString(), 380, 470);

						g2d.drawString("Vendor#:", 20, 480); //Vendor Number duplicate
						g2d.drawString("Name:", 150, 480); //Vendor Name
						g2d.drawString(vendorInfo.elementAt(0).toString(), 190, 480);

						g2d.drawString("Check ", 360, 480); //Check Number
						g2d.drawString(table.getValueAt(r, 1).toString(), 390, 480);

						g2d.drawString("Total ", 20, 645); //Total line
						g2d.drawString(number, 375, 645);
					} //end if

					// The row cursor moves on when the next page index arrives, so repeated
					// calls for one page draw the same check.
					// Skips the current row plus every later row with the same check number.
					// For example, r = 0 with two matching later rows gives nextRow = 3.
					nextRow = r + 1 + jump;
				} else //If this is not the first doc on the page
					return 0;
			}
			return 0; //if all goes well the return value is 0 and everything printed
		}
	}

//**************************************************************************************

	/**
	 * This function returns the information for the vendor address.
	 */
	private Vector VendorInfo(String query, String ttype) {
		// Fields come back in the order name, address 1, address 2, city, state, zip, and missing
		// values become a single space.
		Vector vendor = new Vector(1, 1);
		ResultSet myRS;

		try {
			// Returns null if the query fails or the result set cannot be positioned.
			myRS = dlink.executeQuery(query, false);
			myRS.first();
		} catch (Exception rsEx) {
			rsEx.printStackTrace();
			return null;
		} //end catch

		try {
			if(!ttype.equals("12")) {
				String vend = myRS.getString("vevendor");
				
				vend = vend != null ? vend.trim() : " ";
				
				String add = myRS.getString("veaddress1");
				
				add = add != null ? add.trim() : " ";
				
				String add2 = myRS.getString("veaddress2");
				
				add2 = add2 != null ? add2.trim() : " ";
				
				String city = myRS.getString("vecity");
				
				city = city != null ? city.trim() : " ";
				
				String state = myRS.getString("vestate");
						
				state = state != null ? state.trim() : " "; 
				
				String zip = myRS.getString("vezip");
				
				zip = zip != null ? zip.trim() : " "; 
				
				String zip4 = myRS.getString("vezip4");
				
				zip4 = zip4 != null ? zip4.trim() : " ";
				
				vendor = new Vector(1, 1);
				vendor.addElement(vend);
				vendor.addElement(add);
				vendor.addElement(add2);
				vendor.addElement(city);
				vendor.addElement(state);
				// Joins zip and zip4 with a dash. For example, 12345 and 6789 give "12345-6789".
				vendor.addElement(zip + "-" + zip4);
			} else {
				String vend = myRS.getString("glmiscvendname");
				
				vend = vend != null ? vend.trim() : " ";

				String add = myRS.getString("glmiscvendstr");
				
				add = add != null ? add.trim() : " ";
				
				// Ledger vendors have no second address line, so the space placeholder makes the
				// caller use the shorter address layout.
				String add2 = " ";
				
				String city = myRS.getString("glmiscvendcity");
				
				city = city != null ? city.trim() : " ";
				String state = myRS.getString("glmiscvendst");
				
				state = state != null ? state.trim() : " ";
				String zip = myRS.getString("glmiscvendzip");
				
				zip = zip != null ? zip.trim() : " ";
				vendor = new Vector(1, 1);
				vendor.addElement(vend);
				vendor.addElement(add);
				vendor.addElement(add2);
				vendor.addElement(city);
				vendor.addElement(state);
				vendor.addElement(zip);
			}
		} catch (Exception Ex) {
			Ex.printStackTrace();
		} //end catch
		// If reading a column fails, an empty vector is returned, and the caller's elementAt(0)
		// will throw.
		return vendor;
	}


	/*
	 * Returns a vector with the Detail data 
	 * This function returns a vector containing the account information
	 * including the account number, the category number, the description,
	 * and the amount.
	 */
	private Vector GetDetail2(String query) {
		Vector vendor = new Vector(1, 1);
		Vector returnv = new Vector(1, 1);

		ResultSet myRS;

		try {
			myRS = dlink.executeQuery(query, false);
			myRS.first();
		} catch (Exception rsEx) {
			System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
			System.out.println("queryS is: " + query);
			return null;
		} //end catch

		try {
			if (myRS.first()) {
				do {
					String vend = myRS.getString("glvenno");
					// A missing balance becomes a single space, so charAt(0) below always has a
					// character.
					vend = vend != null ? vend.trim() : " ";
					String bal = myRS.getString("glfundbal");
					bal = bal != null ? bal.trim() : " ";
					// Ledger balances are stored with the opposite sign to the amount on the
					// check, so the sign is flipped. For example, "-12.50" becomes "12.50" and
					// "12.50" becomes "-12.50".
					if (bal.charAt(0) == '-')
						bal = bal.substring(1);
					else
						bal = "-" + bal;
					String ref = myRS.getString("glrefno");
					
					ref = ref != null ? ref.trim() : " ";
					// Uses the same comment-type rule as the table columns, and the result
					// overwrites the shared comm field that is printed on the slip.
					if(!commentType.equals("comment") && !commentType.equals("blank"))
						comm = myRS.getString("glrefno");
					else
						comm = myRS.getString("glcomm");
					
					comm = comm != null ? comm.trim() : " ";
					String po = myRS.getString("glponumber");
					po = po != null ? po.trim() : " ";
					String acc = myRS.getString("glaccount");
					acc = acc != null ? acc.trim() : " ";
					String cat = myRS.getString("glcat");
					cat = cat != null ? cat.trim() : " ";
					String desc = myRS.getString("glacctdesc");
					desc = desc != null ? desc.trim() : " ";

					// Element order must match the order read in print.
					vendor = new Vector(1, 1);
					vendor.addElement(vend);
					vendor.addElement(ref);
					vendor.addElement(po);
					vendor.addElement(acc);
					vendor.addElement(desc);
					vendor.addElement(bal);
					vendor.addElement(comm);
					vendor.addElement(cat);
					returnv.add(vendor); //building the return vector
				} while (myRS.next());
			}
		} catch (Exception Ex) {
			Ex.printStackTrace();
		} //end try catch

		return returnv; //return the Vector
	}

	//Returns the vendor number, reference and amount for each row of the query
	private Vector GetDetail(String query) {
		Vector vendor = new Vector(1, 1);
		Vector returnv = new Vector(1, 1);

		System.out.println("queryS is: " + query);

		ResultSet myRS;

		try {
			myRS = dlink.executeQuery(query, false);
			myRS.first();
		} catch (Exception rsEx) {
			System.out.println("Error 93: in 'getStusRS', rsEx is: " + rsEx);
			return null;
		} //end catch

		try {
			if (myRS.first()) {
				do {
					String vend = myRS.getString("glvenno");
					vend = vend != null ? vend.trim() : "";
					String bal = myRS.getString("glfundbal");
					bal = bal != null ? bal.trim() : "";
					if (bal.charAt(0) == '-')
						bal = bal.substring(1);
					else
						bal = "-" + bal;
					String ref = myRS.getString("glrefno");
					if (ref == null || ref == "")
						ref = " ";
					ref = ref.trim();
					vendor = new Vector(1, 1);
					vendor.addElement(vend);
					vendor.addElement(ref);
					vendor.addElement(bal);
					returnv.add(vendor);
				} while (myRS.next());
			}
		} catch (Exception Ex) {
			System.out.println("Error 3223b: " + Ex);
		} //end catch

		return returnv;
	}

// ***********************************************************************
	/**
	 * Doubles single quotes so a value can sit inside a SQL string literal.
	 */
	private static String sqlEscape(Object value) {
		// Doubles single quotes so a value can sit inside a quoted SQL literal. For example,
		// O'Neil becomes O''Neil.
		return String.valueOf(value).replace("'", "''");
	}

// ***********************************************************************
	/**
	 * Change the double string into a string of format dollar.cent
	 *
	 */
	private String getChop(double number, boolean useCommas) {
		// Uses the default locale's format and always gives two decimals.
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(2);
		nf.setMaximumFractionDigits(2);
		nf.setGroupingUsed(useCommas);
		return nf.format(number);
	}

// ***********************************************************************
	/**
	 * Change string of amount into the written amount string
	 *
	 */
	private String GetString(String number) {
		// Writes out the dollar part by digit position, for up to six dollar digits, followed by
		// the cents as a fraction.
		String six = "";
		String five = "";
		String four = "";
		String three = "";
		String two = "";
		String one = "";
		String tenth = "";

		// Expects a digits-dot-digits string with no grouping, as produced by getChop(convert,
		// false).
		StringTokenizer amount = new StringTokenizer(number, ".");
		boolean skip = false;

		String dollar = amount.nextToken();
		System.out.println("$ " + dollar);
		int value = dollar.length();

		if (value == 6) {
			char sixC = dollar.charAt(0);
			if (sixC == '1')
				six = "ONE HUNDRED ";
			else if (sixC == '2')
				six = "TWO HUNDRED ";
			else if (sixC == '3')
				six = "THREE HUNDRED ";
			else if (sixC == '4')
				six = "FOUR HUNDRED ";
			else if (sixC == '5')
				six = "FIVE HUNDRED ";
			else if (sixC == '6')
				six = "SIX HUNDRED ";
			else if (sixC == '7')
				six = "SEVEN HUNDRED ";
			else if (sixC == '8')
				six = "EIGHT HUNDRED ";
			else if (sixC == '9')
				six = "NINE HUNDRED ";
		}

		if (value == 5 || value == 6) {
			char fiveC;
			if (value == 5)
				fiveC = dollar.charAt(0);
			else
				fiveC = dollar.charAt(1);

			// A leading 1 in the ten-thousands place makes a teen thousand. It sets skip so the
			// plain thousands digit is not written a second time.
			if (fiveC == '1') {
				skip = true;
				five = "";
				char fourC;
				if (value == 5)
					fourC = dollar.charAt(1);
				else
					fourC = dollar.charAt(2);

				if (fourC == '0')
					four = "TEN THOUSAND ";
				else if (fourC == '1')
					four = "ELEVEN THOUSAND ";
				else if (fourC == '2')
					four = "TWELVE THOUSAND ";
				else if (fourC == '3')
					four = "THIRTEEN THOUSAND ";
				else if (fourC == '4')
					four = "FOURTEEN THOUSAND ";
				else if (fourC == '5')
					four = "FIFTEEN THOUSAND ";
				else if (fourC == '6')
					four = "SIXTEEN THOUSAND ";
				else if (fourC == '7')
					four = "SEVENTEEN THOUSAND ";
				else if (fourC == '8')
					four = "EIGHTEEN THOUSAND ";
				else if (fourC == '9')
					four = "NINETEEN THOUSAND ";
			} else if (fiveC == '0')
				five = "";
			else if (fiveC == '2')
				five = "TWENTY ";
			else if (fiveC == '3')
				five = "THIRTY ";
			else if (fiveC == '4')
				five = "FORTY ";
			else if (fiveC == '5')
				five = "FIFTY ";
			else if (fiveC == '6')
				five = "SIXTY ";
			else if (fiveC == '7')
				five = "SEVENTY ";
			else if (fiveC == '8')
				five = "EIGHTY ";
			else if (fiveC == '9')
				five = "NINETY ";
		}

		if (value >= 4 && value <= 6 && !skip) {
			char fourC;
			if (value == 4)
				fourC = dollar.charAt(0);
			else if (value == 5)
				fourC = dollar.charAt(1);
			else
				fourC = dollar.charAt(2);

			if (fourC == '1')
				four = "ONE THOUSAND ";
			else if (fourC == '0')
				four = "THOUSAND ";
			else if (fourC == '2')
				four = "TWO THOUSAND ";
			else if (fourC == '3')
				four = "THREE THOUSAND ";
			else if (fourC == '4')
				four = "FOUR THOUSAND ";
			else if (fourC == '5')
				four = "FIVE THOUSAND ";
			else if (fourC == '6')
				four = "SIX THOUSAND ";
			else if (fourC == '7')
				four = "SEVEN THOUSAND ";
			else if (fourC == '8')
				four = "EIGHT THOUSAND ";
			else if (fourC == '9')
				four = "NINE THOUSAND ";
		}

		if (value >= 3 && value <= 6) {
			char threeC;
			if (value == 3)
				threeC = dollar.charAt(0);
			else if (value == 4)
				threeC = dollar.charAt(1);
			else if (value == 5)
				threeC = dollar.charAt(2);
			else
				threeC = dollar.charAt(3);

			if (threeC == '1')
				three = "ONE HUNDRED ";
			else if (threeC == '0')
				three = " ";
			else if (threeC == '2')
				three = "TWO HUNDRED ";
			else if (threeC == '3')
				three = "THREE HUNDRED ";
			else if (threeC == '4')
				three = "FOUR HUNDRED ";
			else if (threeC == '5')
				three = "FIVE HUNDRED ";
			else if (threeC == '6')
				three = "SIX HUNDRED ";
			else if (threeC == '7')
				three = "SEVEN HUNDRED ";
			else if (threeC == '8')
				three = "EIGHT HUNDRED ";
			else if (threeC == '9')
				three = "NINE HUNDRED ";
		}

		// The same teen rule applies to tens and ones. For example, 1215 gives "ONE THOUSAND TWO
		// HUNDRED FIFTEEN DOLLARS".
		if (value >= 2 && value <= 6) {
			skip = false;
			char twoC;

			if (value == 2)
				twoC = dollar.charAt(0);
			else if (value == 3)
				twoC = dollar.charAt(1);
			else if (value == 4)
				twoC = dollar.charAt(2);
			else if (value == 5)
				twoC = dollar.charAt(3);
			else
				twoC = dollar.charAt(4);

			if (twoC == '1') {
				skip = true;
				two = "";
				char oneC;
				if (value == 2)
					oneC = dollar.charAt(1);
				else if (value == 3)
					oneC = dollar.charAt(2);
				else if (value == 4)
					oneC = dollar.charAt(3);
				else if (value == 5)
					oneC = dollar.charAt(4);
				else
					oneC = dollar.charAt(5);

				if (oneC == '0')
					one = "TEN DOLLARS ";
				else if (oneC == '1')
					one = "ELEVEN DOLLARS ";
				else if (oneC == '2')
					one = "TWELVE DOLLARS ";
				else if (oneC == '3')
					one = "THIRTEEN DOLLARS ";
				else if (oneC == '4')
					one = "FOURTEEN DOLLARS ";
				else if (oneC == '5')
					one = "FIFTEEN DOLLARS ";
				else if (oneC == '6')
					one = "SIXTEEN DOLLARS ";
				else if (oneC == '7')
					one = "SEVENTEEN DOLLARS ";
				else if (oneC == '8')
					one = "EIGHTEEN DOLLARS ";
				else if (oneC == '9')
					one = "NINETEEN DOLLARS ";
			} else if (twoC == '0')
				two = " ";
			else if (twoC == '2')
				two = "TWENTY ";
			else if (twoC == '3')
				two = "THIRTY ";
			else if (twoC == '4')
				two = "FORTY ";
			else if (twoC == '5')
				two = "FIFTY ";
			else if (twoC == '6')
				two = "SIXTY ";
			else if (twoC == '7')
				two = "SEVENTY ";
			else if (twoC == '8')
				two = "EIGHTY ";
			else if (twoC == '9')
				two = "NINETY ";
		}

		if (value >= 1 && value <= 6 && !skip) {
			char oneC;

			if (value == 1)
				oneC = dollar.charAt(0);
			else if (value == 2)
				oneC = dollar.charAt(1);
			else if (value == 3)
				oneC = dollar.charAt(2);
			else if (value == 4)
				oneC = dollar.charAt(3);
			else if (value == 5)
				oneC = dollar.charAt(4);
			else
				oneC = dollar.charAt(5);

			if (oneC == '1')
				one = "ONE DOLLARS ";
			else if (oneC == '0')
				one = " DOLLARS ";
			else if (oneC == '2')
				one = "TWO DOLLARS ";
			else if (oneC == '3')
				one = "THREE DOLLARS ";
			else if (oneC == '4')
				one = "FOUR DOLLARS ";
			else if (oneC == '5')
				one = "FIVE DOLLARS ";
			else if (oneC == '6')
				one = "SIX DOLLARS ";
			else if (oneC == '7')
				one = "SEVEN DOLLARS ";
			else if (oneC == '8')
				one = "EIGHT DOLLARS ";
			else if (oneC == '9')
				one = "NINE DOLLARS ";
		}

		// getChop always supplies two cent digits, so this first branch is the one that runs.
		String cent = amount.nextToken();
		value = cent.length();
		if (value <= 2)
			tenth = "and " + cent.charAt(0) + cent.charAt(1) + "/100";
		else if (value == 1)
			tenth = "and " + cent.charAt(0) + "0/100";
		else if (value == 0)
			tenth = "and 00/100";

		// Leading asterisks fill the space before the words. For example, 1234.56 gives "*****ONE
		// THOUSAND TWO HUNDRED THIRTY FOUR DOLLARS and 56/100".
		String total = "*****" + six + five + four + three + two + one + tenth;
		return total;
	}
}
