package pams.sblc;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsBucket;
import java.awt.event.FocusListener;
import java.awt.event.MouseListener;
import java.util.Arrays;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelListener;

/**
 * School building report so that school staff can enter information from
 * what is needed to be displayed on the OCR report of information for schools.
 */
public class sbOCRStatistics2 extends JFrame implements
		MouseListener {

	/**
	 * Holder for local application preferences.
	 */
	private miscPreferences Preference;

	/**
	 * Organize tabs
	 */
	class tabData extends JScrollPane implements javax.swing.event.TableModelListener,
			FocusListener {

		/**
		 * Store the building code.
		 */
		private String _school = "";

		/**
		 * Current PamsBucket
		 */
		private PamsBucket bucket = new PamsBucket();


		/**
		 * All of the tables for this panel.
		 */
		private javax.swing.JTable[] table = new JTable[22];


		/**
		 * Create a JTable with the needed properties.
		 */
		private void makeTableForSection32() {
			// Builds table 21 from bucket counts only. Each row is label, gender, then ten counts,
			// which matches the 12 column names.
			Vector rows = new Vector();
			Vector data = new Vector();
			Vector columnNames = new Vector(Arrays.asList(
					new String[] { "Category", "Gender", "Hispanic", "NA/AK", "Asian", "HA/PI", "Black", "White", "Multi", "Total", "SE", "LEP"}));

			// - "A. Prekindergarten students receiving only one out-of-school suspension"
			// -- Male
			
			data.add("A. Prekindergarten students receiving only one out-of-school suspension");
			data.add("M");
			// The key suffixes are read in the order 2, 4, 3, 5, 1, 0, 6. Each position lines up
			// with a header from "Hispanic" to "Multi", so moving a line here moves a count under
			// a different heading. Every row in this file uses the same order.
			data.add(fixZeros(bucket.getCount("DISCosspk2M")));
			data.add(fixZeros(bucket.getCount("DISCosspk4M")));			
			data.add(fixZeros(bucket.getCount("DISCosspk3M")));			
			data.add(fixZeros(bucket.getCount("DISCosspk5M")));			
			data.add(fixZeros(bucket.getCount("DISCosspk1M")));			
			data.add(fixZeros(bucket.getCount("DISCosspk0M")));			
			data.add(fixZeros(bucket.getCount("DISCosspk6M")));			
			// A key without a digit fills the "Total" column. The next two keys fill "SE" and
			// "LEP".
			data.add(fixZeros(bucket.getCount("DISCosspkM")));
			data.add(fixZeros(bucket.getCount("DISCspedosspkM")));
			data.add(fixZeros(bucket.getCount("DISCleposspkM")));
			rows.add(data);
			
			// -- Female
			data = new Vector();			
			data.add("A. Prekindergarten students receiving only one out-of-school suspension");
			data.add("F");
			data.add(fixZeros(bucket.getCount("DISCosspk2F")));
			data.add(fixZeros(bucket.getCount("DISCosspk4F")));			
			data.add(fixZeros(bucket.getCount("DISCosspk3F")));			
			data.add(fixZeros(bucket.getCount("DISCosspk5F")));			
			data.add(fixZeros(bucket.getCount("DISCosspk1F")));			
			data.add(fixZeros(bucket.getCount("DISCosspk0F")));			
			data.add(fixZeros(bucket.getCount("DISCosspk6F")));	
			data.add(fixZeros(bucket.getCount("DISCosspkF")));
			data.add(fixZeros(bucket.getCount("DISCspedosspkF")));
			data.add(fixZeros(bucket.getCount("DISCleposspkF")));
			rows.add(data);
			
			// - "B. Prekindergarten students receiving more than one out-of-school suspension"
			// -- Male
			data = new Vector();
			data.add("B. Prekindergarten students receiving more than one out-of-school suspension");
			data.add("M");
			// The "x" in these keys separates the more-than-one-suspension counts from the
			// single-suspension keys above.
			data.add(fixZeros(bucket.getCount("DISCosspkx2M")));
			data.add(fixZeros(bucket.getCount("DISCosspkx4M")));			
			data.add(fixZeros(bucket.getCount("DISCosspkx3M")));			
			data.add(fixZeros(bucket.getCount("DISCosspkx5M")));			
			data.add(fixZeros(bucket.getCount("DISCosspkx1M")));			
			data.add(fixZeros(bucket.getCount("DISCosspkx0M")));		
			data.add(fixZeros(bucket.getCount("DISCosspkx6M")));	
			data.add(fixZeros(bucket.getCount("DISCosspkxM")));
			data.add(fixZeros(bucket.getCount("DISCspedosspkxM")));
			data.add(fixZeros(bucket.getCount("DISCleposspkxM")));
			
			rows.add(data);
	
			// -- Female
			data = new Vector();
			data.add("B. Prekindergarten students receiving more than one out-of-school suspension");
			data.add("F");
			data.add(fixZeros(bucket.getCount("DISCosspkx2F")));
			data.add(fixZeros(bucket.getCount("DISCosspkx4F")));			
			data.add(fixZeros(bucket.getCount("DISCosspkx3F")));			
			data.add(fixZeros(bucket.getCount("DISCosspkx5F")));			
			data.add(fixZeros(bucket.getCount("DISCosspkx1F")));			
			data.add(fixZeros(bucket.getCount("DISCosspkx0F")));	
			data.add(fixZeros(bucket.getCount("DISCosspkx6F")));
			data.add(fixZeros(bucket.getCount("DISCosspkxF")));
			data.add(fixZeros(bucket.getCount("DISCspedosspkxF")));
			data.add(fixZeros(bucket.getCount("DISCleposspkxF")));	
			rows.add(data);
	
			// - "C. Prekindergarten students expelled"
			// -- Male
			data = new Vector();
			data.add("C. Prekindergarten students expelled");
			data.add("M");
			data.add(fixZeros(bucket.getCount("DISCexppk2M")));
			data.add(fixZeros(bucket.getCount("DISCexppk4M")));			
			data.add(fixZeros(bucket.getCount("DISCexppk3M")));			
			data.add(fixZeros(bucket.getCount("DISCexppk5M")));			
			data.add(fixZeros(bucket.getCount("DISCexppk1M")));			
			data.add(fixZeros(bucket.getCount("DISCexppk0M")));	
			data.add(fixZeros(bucket.getCount("DISCexppk6M")));	
			data.add(fixZeros(bucket.getCount("DISCexppkM")));
			data.add(fixZeros(bucket.getCount("DISCspedexppkM")));
			data.add(fixZeros(bucket.getCount("DISClepexppkM")));	
			rows.add(data);
	
			// -- Female			
			data = new Vector();
			data.add("C. Prekindergarten students expelled");
			data.add("F");
			data.add(fixZeros(bucket.getCount("DISCexppk2F")));
			data.add(fixZeros(bucket.getCount("DISCexppk4F")));			
			data.add(fixZeros(bucket.getCount("DISCexppk3F")));			
			data.add(fixZeros(bucket.getCount("DISCexppk5F")));			
			data.add(fixZeros(bucket.getCount("DISCexppk1F")));			
			data.add(fixZeros(bucket.getCount("DISCexppk0F")));		
			data.add(fixZeros(bucket.getCount("DISCexppk6F")));			
			data.add(fixZeros(bucket.getCount("DISCexppkF")));
			data.add(fixZeros(bucket.getCount("DISCspedexppkF")));
			data.add(fixZeros(bucket.getCount("DISClepexppkF")));
			rows.add(data);
						
			// This table is stored at index 21, the last slot of the 22-element array.
			makeTable(21, "Preschool Suspension and Expulsion", rows, columnNames);
		}

		/**
		 * Create a JTable with the needed properties.
		 */
		private void makeTableForSection31() {
			// Builds table 7, where staff type the athletics figures. Cell values come from saved
			// preferences rather than the bucket, so entries persist per building.
			Vector rows = new Vector();
			Vector data = new Vector();
			Vector columnNames = new Vector(Arrays.asList(
				new String[] { "Category", "Male Only", "Female Only", "Total"}));
			
			String preference = "";
			data.add("Sports");
			// The loop runs for i = 1, 2 and 3, giving one cell for each of "Male Only", "Female
			// Only" and "Total". The row's label plus 3 cells matches the 4 column names.
			for (int i = 1; i < 4; i++) {
				 // Key is the school code, the row label and the column index
				 preference="";
				 try {
					 // The preference key joins the building code, the row label and the column
					 // index. For example, building "123" in column 2 gives "123Sports2". The same
					 // key has to be used when an edit is saved, or typed values will not come
					 // back.
					 preference=Preference.getPreference(_school + "Sports" + i);
				 }
				 catch (Exception ex) {
				 }
				 // If the lookup throws, the cell gets an empty string, so a missing preference
				 // never breaks the table.
				 data.add(preference);
			}
			rows.add(data);
			
			data= new Vector();
			data.add("Teams");
			for (int i = 1; i < 4; i++) {				
				 preference="";
				 try {
					 // Same key scheme as the Sports row, with the label "Teams".
					 preference=Preference.getPreference(_school + "Teams" + i);
				 }
				 catch (Exception ex) {
				 }
				 data.add(preference);
			}
			rows.add(data);

			data= new Vector();
			data.add("Participants on teams");
			for (int i = 1; i < 4; i++) {				
				 preference="";
				 try {
					 // The label is used in the key exactly as written, spaces included. Changing
					 // the row text would orphan values saved under the old key.
					 preference=Preference.getPreference(_school + "Participants on teams" + i);
				 }
				 catch (Exception ex) {
				 }
				 data.add(preference);
			}
			rows.add(data);		
			
			// Table 7 is built here directly rather than through makeTable, so its editing rules
			// and listener are set up below.
			table[7] = new JTable(rows, columnNames) {
				public boolean isCellEditable(int row, int col) {
					// Column 0 holds the row label and stays read-only. The three count columns
					// accept typing.
					if (col > 0) {
						return true;
					} else {
						return false;
					}
				}
			};
			// With this JTable client property, an edit in progress ends when focus leaves the
			// table. The typed value then reaches the model, and the listener sees it.
			table[7].putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
			// This tabData listens for model changes on this table, so typed values can be handled
			// per cell.
			table[7].getModel().addTableModelListener(this);
			// Marks the editable columns visually. It must run after the table exists, because it
			// receives table[7].
			setEditColumnBackground(7, table[7]);
		}


		/**
		 * Create a JTable with the needed properties.
		 */
		private void makeTableForSection33() {
			// Builds table 8. These rows have no "SE" column, so each holds label, gender and nine
			// counts, which matches the 11 column names.
			Vector rows = new Vector();
			Vector data = new Vector();
			Vector columnNames = new Vector(Arrays.asList(
					new String[] { "Category", "Gender", "Hispanic", "NA/AK", "Asian", "HA/PI", "Black", "White", "Multi", "Total", "LEP"}));
			
			data.add("A. Students without disabilities receiving corporal punishment");
			data.add("M");
			// The key digits follow the same 2, 4, 3, 5, 1, 0, 6 order as the preschool table, so
			// the cells line up with the race headers.
			data.add(fixZeros(bucket.getCount("DISCcorp2M")));
			data.add(fixZeros(bucket.getCount("DISCcorp4M")));			
			data.add(fixZeros(bucket.getCount("DISCcorp3M")));			
			data.add(fixZeros(bucket.getCount("DISCcorp5M")));			
			data.add(fixZeros(bucket.getCount("DISCcorp1M")));			
			data.add(fixZeros(bucket.getCount("DISCcorp0M")));	
			data.add(fixZeros(bucket.getCount("DISCcorp6M")));	
			data.add(fixZeros(bucket.getCount("DISCcorpM")));
			// The LEP count comes straight after Total, because this table has no SE column
			// between them.
			data.add(fixZeros(bucket.getCount("DISClepcorpM")));
			rows.add(data);
			data = new Vector();			
			data.add("A. Students without disabilities receiving corporal punishment");
			data.add("F");
			data.add(fixZeros(bucket.getCount("DISCcorp2F")));
			data.add(fixZeros(bucket.getCount("DISCcorp4F")));			
			data.add(fixZeros(bucket.getCount("DISCcorp3F")));			
			data.add(fixZeros(bucket.getCount("DISCcorp5F")));			
			data.add(fixZeros(bucket.getCount("DISCcorp1F")));			
			data.add(fixZeros(bucket.getCount("DISCcorp0F")));	
			data.add(fixZeros(bucket.getCount("DISCcorp6F")));		
			data.add(fixZeros(bucket.getCount("DISCcorpF")));
			data.add(fixZeros(bucket.getCount("DISClepcorpF")));
			rows.add(data);
			
			data = new Vector();
			data.add("B. Students without disabilities receiving one or more in-school suspensions");
			data.add("M");
			data.add(fixZeros(bucket.getCount("DISCiss2M")));
			data.add(fixZeros(bucket.getCount("DISCiss4M")));			
			data.add(fixZeros(bucket.getCount("DISCiss3M")));			
			data.add(fixZeros(bucket.getCount("DISCiss5M")));			
			data.add(fixZeros(bucket.getCount("DISCiss1M")));			
			data.add(fixZeros(bucket.getCount("DISCiss0M")));	
			data.add(fixZeros(bucket.getCount("DISCiss6M")));		
			data.add(fixZeros(bucket.getCount("DISCissM")));
			data.add(fixZeros(bucket.getCount("DISClepissM")));
			rows.add(data);		
			data = new Vector();
			data.add("B. Students without disabilities receiving one or more in-school suspensions");
			data.add("F");
			data.add(fixZeros(bucket.getCount("DISCiss2F")));
			data.add(fixZeros(bucket.getCount("DISCiss4F")));			
			data.add(fixZeros(bucket.getCount("DISCiss3F")));			
			data.add(fixZeros(bucket.getCount("DISCiss5F")));			
			data.add(fixZeros(bucket.getCount("DISCiss1F")));			
			data.add(fixZeros(bucket.getCount("DISCiss0F")));	
			data.add(fixZeros(bucket.getCount("DISCiss6F")));		
			data.add(fixZeros(bucket.getCount("DISCissF")));
			data.add(fixZeros(bucket.getCount("DISClepissF")));
			rows.add(data);	
			
			data = new Vector();
			data.add("C. Students without disabilities receiving only one out-of-school suspension");
			data.add("M");
			data.add(fixZeros(bucket.getCount("DISCoss2M")));
			data.add(fixZeros(bucket.getCount("DISCoss4M")));			
			data.add(fixZeros(bucket.getCount("DISCoss3M")));			
			data.add(fixZeros(bucket.getCount("DISCoss5M")));			
			data.add(fixZeros(bucket.getCount("DISCoss1M")));			
			data.add(fixZeros(bucket.getCount("DISCoss0M")));
			data.add(fixZeros(bucket.getCount("DISCoss6M")));
			data.add(fixZeros(bucket.getCount("DISCossM")));
			data.add(fixZeros(bucket.getCount("DISClepossM")));
			rows.add(data);		
			data = new Vector();
			data.add("C. Students without disabilities receiving only one out-of-school suspension");
			data.add("F");
			data.add(fixZeros(bucket.getCount("DISCoss2F")));
			data.add(fixZeros(bucket.getCount("DISCoss4F")));			
			data.add(fixZeros(bucket.getCount("DISCoss3F")));			
			data.add(fixZeros(bucket.getCount("DISCoss5F")));			
			data.add(fixZeros(bucket.getCount("DISCoss1F")));			
			data.add(fixZeros(bucket.getCount("DISCoss0F")));
			data.add(fixZeros(bucket.getCount("DISCoss6F")));
			data.add(fixZeros(bucket.getCount("DISCossF")));
			data.add(fixZeros(bucket.getCount("DISClepossF")));
			rows.add(data);
			
			data = new Vector();
			data.add("D. Students without disabilities receiving more than one out-of-school suspension");
			data.add("M");
			data.add(fixZeros(bucket.getCount("DISCossx2M")));
			data.add(fixZeros(bucket.getCount("DISCossx4M")));			
			data.add(fixZeros(bucket.getCount("DISCossx3M")));			
			data.add(fixZeros(bucket.getCount("DISCossx5M")));			
			data.add(fixZeros(bucket.getCount("DISCossx1M")));
			data.add(fixZeros(bucket.getCount("DISCossx0M")));	
			data.add(fixZeros(bucket.getCount("DISCossx6M")));	
			data.add(fixZeros(bucket.getCount("DISCossxM")));
			data.add(fixZeros(bucket.getCount("DISClepossxM")));
			rows.add(data);
			data = new Vector();			
			data.add("D. Students without disabilities receiving more than one out-of-school suspension");
			data.add("F");
			data.add(fixZeros(bucket.getCount("DISCossx2F")));
			data.add(fixZeros(bucket.getCount("DISCossx4F")));			
			data.add(fixZeros(bucket.getCount("DISCossx3F")));			
			data.add(fixZeros(bucket.getCount("DISCossx5F")));			
			data.add(fixZeros(bucket.getCount("DISCossx1F")));
			data.add(fixZeros(bucket.getCount("DISCossx0F")));	
			data.add(fixZeros(bucket.getCount("DISCossx6F")));	
			data.add(fixZeros(bucket.getCount("DISCossxF")));
			data.add(fixZeros(bucket.getCount("DISClepossxF")));
			rows.add(data);
		
			data = new Vector();
			data.add("E. Students without disabilities receiving expulsions with educational services Male");
			data.add("M");
			data.add(fixZeros(bucket.getCount("DISCexpw2M")));
			data.add(fixZeros(bucket.getCount("DISCexpw4M")));			
			data.add(fixZeros(bucket.getCount("DISCexpw3M")));			
			data.add(fixZeros(bucket.getCount("DISCexpw5M")));			
			data.add(fixZeros(bucket.getCount("DISCexpw1M")));			
			data.add(fixZeros(bucket.getCount("DISCexpw0M")));
			data.add(fixZeros(bucket.getCount("DISCexpw6M")));
			data.add(fixZeros(bucket.getCount("DISCexpwM")));
			data.add(fixZeros(bucket.getCount("DISClepexpwM")));
			rows.add(data);

			data = new Vector();
			data.add("E. Students without disabilities receiving expulsions with educational services Female");
			data.add("F");
			data.add(fixZeros(bucket.getCount("DISCexpw2F")));
			data.add(fixZeros(bucket.getCount("DISCexpw4F")));			
			data.add(fixZeros(bucket.getCount("DISCexpw3F")));			
			data.add(fixZeros(bucket.getCount("DISCexpw5F")));			
			data.add(fixZeros(bucket.getCount("DISCexpw1F")));			
			data.add(fixZeros(bucket.getCount("DISCexpw0F")));
			data.add(fixZeros(bucket.getCount("DISCexpw6F")));
			data.add(fixZeros(bucket.getCount("DISCexpwF")));
			data.add(fixZeros(bucket.getCount("DISClepexpwF")));
			rows.add(data);
			
			data = new Vector();
			data.add("F. Students without disabilities receiving expulsions without educational services Male");
			data.add("M");
			data.add(fixZeros(bucket.getCount("DISCexpwo2M")));
			data.add(fixZeros(bucket.getCount("DISCexpwo4M")));			
			data.add(fixZeros(bucket.getCount("DISCexpwo3M")));			
			data.add(fixZeros(bucket.getCount("DISCexpwo5M")));			
			data.add(fixZeros(bucket.getCount("DISCexpwo1M")));			
			data.add(fixZeros(bucket.getCount("DISCexpwo0M")));
			data.add(fixZeros(bucket.getCount("DISCexpwo6M")));
			data.add(fixZeros(bucket.getCount("DISCexpwoM")));
			data.add(fixZeros(bucket.getCount("DISClepexpwoM")));
			rows.add(data);

			data = new Vector();
			data.add("F. Students without disabilities receiving expulsions without educational services Female");
			data.add("F");
			data.add(fixZeros(bucket.getCount("DISCexpwo2F")));
			data.add(fixZeros(bucket.getCount("DISCexpwo4F")));			
			data.add(fixZeros(bucket.getCount("DISCexpwo3F")));			
			data.add(fixZeros(bucket.getCount("DISCexpwo5F")));			
			data.add(fixZeros(bucket.getCount("DISCexpwo1F")));			
			data.add(fixZeros(bucket.getCount("DISCexpwo0F")));
			data.add(fixZeros(bucket.getCount("DISCexpwo6F")));
			data.add(fixZeros(bucket.getCount("DISCexpwoF")));
			data.add(fixZeros(bucket.getCount("DISClepexpwoF")));
			rows.add(data);
			
			// The two G rows are typed in by staff instead of read from the bucket. Their values
			// come from preferences like the athletics table.
			String preference = "";
			data = new Vector();
			data.add("G. Students without disabilities receiving expulsions under zero-tolerance policies Male");
			data.add("M");
			// The loop runs for i = 2 through 10, which is 9 cells. These fill the "Hispanic"
			// through "LEP" columns at indices 2 to 10. The key index therefore equals the table
			// column number.
			for (int i = 2; i < 11; i++) {
				// Key is the school code, the row label and the column index
				preference="";
				try {
					// The key includes the building code and the full row label. For example,
					// building "123" in column 2 gives the label text followed by "2". Editing the
					// label text would lose values already saved.
					preference=Preference.getPreference(_school + "G. Students without disabilities receiving expulsions under zero-tolerance policies Male" + i);
				}
				catch (Exception ex) {
				}
				// If the lookup fails, the cell is left empty rather than holding a count.
				data.add(preference);
			}
			rows.add(data);

			data = new Vector();
			data.add("G. Students without disabilities receiving expulsions under zero-tolerance policies Female");
			data.add("F");
			for (int i = 2; i < 11; i++) {
				preference="";
				try {
					// The Female row uses its own label in the key, so male and female entries
					// never overlap.
					preference=Preference.getPreference(_school + "G. Students without disabilities receiving expulsions under zero-tolerance policies Female" + i);
				}
				catch (Exception ex) {
				}
				data.add(preference);
			}
			rows.add(data);
				
			data = new Vector();
			data.add("H. Students without disabilities referred to law enforcement Male");
			data.add("M");
			// The bucket keys are spelled "refferal" as written. Lookups have to match that exact
			// spelling.
			data.add(fixZeros(bucket.getCount("DISCrefferal2M")));
			data.add(fixZeros(bucket.getCount("DISCrefferal4M")));			
			data.add(fixZeros(bucket.getCount("DISCrefferal3M")));			
			data.add(fixZeros(bucket.getCount("DISCrefferal5M")));			
			data.add(fixZeros(bucket.getCount("DISCrefferal1M")));			
			data.add(fixZeros(bucket.getCount("DISCrefferal0M")));	
			data.add(fixZeros(bucket.getCount("DISCrefferal6M")));	
			data.add(fixZeros(bucket.getCount("DISCrefferalM")));
			data.add(fixZeros(bucket.getCount("DISCleprefferalM")));
			rows.add(data);
			
			data = new Vector();
			data.add("H. Students without disabilities referred to law enforcement Female");
			data.add("F");
			data.add(fixZeros(bucket.getCount("DISCrefferal2F")));
			data.add(fixZeros(bucket.getCount("DISCrefferal4F")));			
			data.add(fixZeros(bucket.getCount("DISCrefferal3F")));			
			data.add(fixZeros(bucket.getCount("DISCrefferal5F")));			
			data.add(fixZeros(bucket.getCount("DISCrefferal1F")));			
			data.add(fixZeros(bucket.getCount("DISCrefferal0F")));	
			data.add(fixZeros(bucket.getCount("DISCrefferal6F")));	
			data.add(fixZeros(bucket.getCount("DISCrefferalF")));
			data.add(fixZeros(bucket.getCount("DISCleprefferalF")));
			rows.add(data);
			
			data = new Vector();
			data.add("I. Students without disabilities with a school-related arrest Male");
			data.add("M");
			data.add(fixZeros(bucket.getCount("DISCarrest2M")));
			data.add(fixZeros(bucket.getCount("DISCarrest4M")));			
			data.add(fixZeros(bucket.getCount("DISCarrest3M")));			
			data.add(fixZeros(bucket.getCount("DISCarrest5M")));			
			data.add(fixZeros(bucket.getCount("DISCarrest1M")));			
			data.add(fixZeros(bucket.getCount("DISCarrest0M")));	
			data.add(fixZeros(bucket.getCount("DISCarrest6M")));	
			data.add(fixZeros(bucket.getCount("DISCarrestM")));
			data.add(fixZeros(bucket.getCount("DISCleparrestM")));
			rows.add(data);
			
			data = new Vector();
			data.add("I. Students without disabilities with a school-related arrest Female");
			data.add("F");
			data.add(fixZeros(bucket.getCount("DISCarrest2F")));
			data.add(fixZeros(bucket.getCount("DISCarrest4F")));			
			data.add(fixZeros(bucket.getCount("DISCarrest3F")));			
			data.add(fixZeros(bucket.getCount("DISCarrest5F")));			
			data.add(fixZeros(bucket.getCount("DISCarrest1F")));			
			data.add(fixZeros(bucket.getCount("DISCarrest0F")));	
			data.add(fixZeros(bucket.getCount("DISCarrest6F")));	
			data.add(fixZeros(bucket.getCount("DISCarrestF")));
			data.add(fixZeros(bucket.getCount("DISCleparrestF")));
			rows.add(data);
			
			// The title string is passed on to makeTable as written. This table goes into index 8.
			makeTable(8, "Discipline of Students Without Diasabilities", rows, columnNames);
			// Set after makeTable so that it applies to the table stored at table[8]. An edit in
			// progress then ends when focus leaves the table.
			table[8].putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
			// Registers this tabData for edits in table 8, including the preference-backed G rows.
			table[8].getModel().addTableModelListener(this);
		}

}
}
