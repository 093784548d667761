package pams.finance;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.misc.showDialog;

public class fiFinance extends JFrame implements TableColumnModelListener, ListSelectionListener, MouseListener, TableModelListener, KeyListener, Printable {
	
	String postdate = getLDate ();
	JLabel processLabel;
	JProgressBar pbar = new JProgressBar();;
	JDialog processDialog;
	JPanel processPanel, processPanel2;
	
	showDialog myDialog;
	
	String[] month = {"01","02","03","04","05","06","07","08",
	                  "09","10","11","12"};
	
	/**
	 * Builds the Beginning Balance report rows from stusRS, with 19 cells per row: a blank row,
	 * one row per record, a blank row, then a Total row. An empty result set returns an empty list
	 * with no blank or total rows. On an exception, the rows built so far are returned and an
	 * error dialog is shown.
	 */
	Vector createBBList (ResultSet stusRS, boolean prog) {
		Vector returnV = new Vector (1, 1);
		double total = 0.0;
		
		try {
			if (stusRS != null) {
				// A result set that cannot move to its first row makes the method return an empty
				// list.
				try {stusRS.first ();
				}
				catch (Exception convertFirstEx) {
					System.out.println ("Error 57: in 'createBBList', exception convertFirstEx is:  " + convertFirstEx);
					return  returnV;
				} //ends the convert first query catch
				
				if (!stusRS.first ()) {
					return  returnV;
				} //ends if statement
				String trans = "";
				String account = "";
				// This local shadows the month array field.
				String month = "";
				String dept = "";
				String budget = "";
				// This local shadows the postdate field.
				String postdate = "";
				String m = "";
				String d = "";
				String y = "";
				
				Vector trialV = new Vector (1, 1);
				Vector colsV = new Vector (1, 1);
				
				// blank leading row of the report
				trialV = new Vector (1, 1);
				trialV.addElement ("");
				trialV.addElement ("");
				trialV.addElement ("");
				trialV.addElement ("");
				trialV.addElement ("");
				trialV.addElement ("");
				trialV.addElement ("");
				trialV.addElement ("");
				trialV.addElement ("");
				trialV.addElement ("");
				trialV.addElement ("");
				trialV.addElement ("");
				trialV.addElement ("");
				trialV.addElement ("");
				trialV.addElement ("");
				trialV.addElement ("");
				trialV.addElement ("");
				trialV.addElement ("");
				trialV.addElement ("");
				returnV.addElement (trialV);
				
				if (prog) showProcessingMsg ();
				
				// last() followed by getRow() gives the record count for the progress bar, so the
				// result set must be scrollable.
				stusRS.last ();
				int rows = stusRS.getRow ();
				pbar.setMaximum (rows);
				int procCounter = 1;
				
				// The cursor goes back to the first row, and do/while is used because first() has
				// already shown that a row exists.
				stusRS.first ();
				do {
					if (prog) {
						processLabel.setText (" Processing record " + procCounter + " of " + rows);
						processPanel2.repaint ();
						pbar.setValue (procCounter);
						// This paints at once rather than queueing like repaint(), so the bar
						// moves while the loop runs.
						processPanel.paint (processPanel.getGraphics ());
						pbar.setStringPainted (true);
						procCounter++;
					} //ends if statement
					
					trans = stusRS.getString ("glttype");
					trans  = trans != null ? trans.trim () : "";
					
					account = stusRS.getString ("glaccount");
					account = account != null ? account.trim () : "";
					//Pad the account number with two spaces for each character short of 10
					int hund = account.length ();
					// Right-aligns the account by adding two spaces per missing character. For
					// example, "4010" gets 12 leading spaces.
					for (int i = hund; i < 10; i++) {
						account = "  " + account;
					} //Ends for statement
					
					String dist = stusRS.getString ("gldistrict");
					dist = dist != null ? dist.trim () : "";
					String cat = stusRS.getString ("glcat");
					cat = cat != null ? cat.trim () : "";
					dept = stusRS.getString ("gldept");
					dept = dept != null ? dept.trim () : "";
					budget = stusRS.getString ("glbudget");
					budget = budget != null ? budget.trim () : "";
					String age = stusRS.getString ("glchar0");
					age = age != null ? age.trim () : "";
					postdate = stusRS.getString ("glpaydate");
					if (postdate == null) {
						postdate = ""; 	} //ends if statement
					
					else {
						// the post date is in a y/m/d format yyyy-mm-dd 00:00:00 with the 00:00:00 being garbage that
						// needs to be removed so the m-d-yyyy can be shown
						StringTokenizer str = new StringTokenizer (postdate, "-"); //Postdate for example might be "2004-09-21 00:00:00"
						y = str.nextToken ();
						y = y.trim ();//y=2004
						m = str.nextToken ();
						m = m.trim (); //m=09
						d = str.nextToken ();
						d = d.trim (); //d=21 00:00:00
						StringTokenizer str2 = new StringTokenizer (d, " "); //Since d = 21 00:00:00, take off 00:00:00 and have d=21
						d = str2.nextToken ();
						d = d.trim ();
					} //ends else statement
					
					month = stusRS.getString ("glmonth");
					month = month != null ? month.trim () : "";
					
					String entamt = stusRS.getString ("glentamt");
					entamt = entamt != null ? entamt.trim () : "";
					try {
						
						StringTokenizer st = new StringTokenizer (entamt, ".");
						int len = st.countTokens (); //Get the number of tokens in the string
						//for example, 5000 would be 1 whereas 4000.00 is 2
						
						String k = st.nextToken (); //Return the part before the decimal point
						//for example, if the string is 4000.00, return 4000
						
						int hund2 = k.length ();
						// Padding counts only the digits before the decimal point. "4000.5" gets 8
						// spaces and then "0", giving "4000.50". "5000" becomes 8 spaces plus
						// "5000.00". An empty amount throws on nextToken and becomes an unpadded
						// "0.00".
						for (int i = hund2; i < 8; i++) {
							entamt = "  " + entamt;
						} 						//Ends for statement, pads with two spaces for each digit short of 8
						
						if (len == 2) { //If the budget has decimal places
							String p = st.nextToken ();
							int zeros = p.length ();
							for (int n = zeros; n < 2; n++) {
								entamt = entamt + "0";
							} //Ends for statement since there are 2 items which could be after the decimal place
							//don't add a decimal since it is already there
							
						} 						//Ends if statement
						else {
							entamt = entamt + ".00";
						} //Ends else statement
						
					} //Ends try statement
					catch (Exception eir) {
						System.out.println ("Beginning Balance did not convert");
						entamt = "0.00";
					} //Ends the catch statement
					
					// Double.parseDouble ignores the leading pad spaces, so a padded amount still
					// parses.
					total += (Double.parseDouble (entamt));
					// After each record, the running total is replaced by its value passed through
					// getChop and parsed back.
					String val = getChop (total);
					total = Double.parseDouble (val);
					
					String school = stusRS.getString ("glschool");
					school  = school != null ? school.trim () : "";
					
					String subNo = stusRS.getString ("glsubno");
					subNo = subNo != null ? subNo.trim () : "";
					
					String subName = stusRS.getString ("glsubname");
					subName = subName != null ? subName.trim () : "";
					
					String subNo2 = stusRS.getString ("glsubno2");
					subNo2 = subNo2 != null ? subNo2.trim () : "";
					
					String subName2 = stusRS.getString ("glsubname2");
					subName2 = subName2 != null ? subName2.trim () : "";
					
					String subNo3 = stusRS.getString ("glsubno3");
					subNo3 = subNo3 != null ? subNo3.trim () : "";
					
					String subName3 = stusRS.getString ("glsubname3");
					subName3 = subName3 != null ? subName3.trim () : "";
					
					colsV = new Vector (1, 1);
					// The leading and trailing "" keep data rows at 19 cells, so they match the
					// blank and total rows.
					colsV.addElement ("");
					colsV.addElement (dist);
					colsV.addElement (school);
					colsV.addElement (trans);
					colsV.addElement (account);
					colsV.addElement (month);
					colsV.addElement (cat);
					colsV.addElement (dept);
					colsV.addElement (entamt);
					colsV.addElement (budget); //budget
					colsV.addElement (m + "-" + d + "-" + y);
					colsV.addElement (age);
					colsV.addElement (subNo);
					colsV.addElement (subName);
					colsV.addElement (subNo2);
					colsV.addElement (subName2);
					colsV.addElement (subNo3);
					colsV.addElement (subName3);
					
					colsV.addElement ("");
					returnV.addElement (colsV);
				}
				while (stusRS.next ());
			} //ends if statement
			
			processDialog.dispose ();
			
			// blank row before the total
			Vector trialV = new Vector (1, 1);
			trialV.addElement ("");
			trialV.addElement ("");
			trialV.addElement ("");
			trialV.addElement ("");
			trialV.addElement ("");
			trialV.addElement ("");
			trialV.addElement ("");
			trialV.addElement ("");
			trialV.addElement ("");
			trialV.addElement ("");
			trialV.addElement ("");
			trialV.addElement ("");
			trialV.addElement ("");
			trialV.addElement ("");
			trialV.addElement ("");
			trialV.addElement ("");
			trialV.addElement ("");
			trialV.addElement ("");
			trialV.addElement ("");
			returnV.addElement (trialV);
			
			// total row
			trialV = new Vector (1, 1);
			trialV.addElement ("");
			trialV.addElement ("");
			trialV.addElement ("");
			trialV.addElement ("");
			// "Total:" sits in the account column, which is index 4.
			trialV.addElement ("Total:");
			trialV.addElement ("");
			trialV.addElement ("");
			trialV.addElement ("");
			// The total sits at index 8, the entamt column. It is written with String.valueOf, so
			// it is not padded or fixed to two decimals: 1234.5 shows as "1234.5".
			trialV.addElement (String.valueOf (total));
			trialV.addElement ("");
			trialV.addElement ("");
			trialV.addElement ("");
			trialV.addElement ("");
			trialV.addElement ("");
			trialV.addElement ("");
			trialV.addElement ("");
			trialV.addElement ("");
			trialV.addElement ("");
			trialV.addElement ("");
			returnV.addElement (trialV);
			
		} 		//ends the convert to recordset try statement
		catch (Exception convertRSEx) {
			System.out.println ("Error 38: in 'createBBList', exception convertRSEx is:  " + convertRSEx);
			myDialog =
			        new showDialog (getContentPane (),
			        "Unable to convert the Beginning Balance Records. \n 19Error: " +
			        convertRSEx, true);
		} //ends the convert to recordset new exception
		
		return  returnV;
	}
}
