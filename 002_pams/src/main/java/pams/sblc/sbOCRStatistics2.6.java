package pams.sblc;
import PamsCoreLib.misc.miscPreferences;
import java.awt.event.FocusListener;
import java.awt.event.MouseListener;
import java.util.Arrays;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelListener;

@SuppressWarnings("serial")
public class sbOCRStatistics2 extends JFrame implements MouseListener {

	private   miscPreferences Preference;
	
	class tabData extends JScrollPane
	implements TableModelListener, FocusListener {
		
		private String _school="";  //school code
		private JTable[] table=new JTable[22];
		
		/**
		 * Builds a two-row table (male, female) whose editable cells are read from preferences
		 * keyed by school code + row label + column index. Unlike sections 28 and 29, no model
		 * listener is added here, so edits to this table raise no tableChanged on this panel.
		 */
		private void makeTableForSection27b() {
			Vector rows = new Vector();
			Vector data = new Vector();
			Vector columnNames = new Vector(Arrays.asList(new String[] { "Category","Gender","Hispanic","NA/AK","Asian","HA/PI","Black","White","Multi","Total","SE","LEP" }));
			String value="";
			
			//male total
			data.add("Students who took the SAT or ACT any time during the school year Male");data.add("M");
			// Columns 2..11 match the ten headers after Category and Gender; the index is appended
			// to the key, e.g. school "X" and column 3 give "X...Male3".
			for (int i=2;i<12;i++) {
				// Any lookup failure is swallowed and leaves the cell as an empty string, so a
				// missing preference shows as a blank cell rather than stopping the table build.
				value=""; try {value=Preference.getPreference(_school+"Students who took the SAT or ACT any time during the school year Male"+i);} catch (Exception ex) {}
				data.add(value);
			} 
			rows.add(data);	
			//female totals
			data=new Vector();
			// Row text must stay identical to the text used in the preference key, since the key
			// is built from the same literal.
			data.add("Students who took the SAT or ACT any time during the school year Female");data.add("F");
			for (int i=2;i<12;i++) {value="";
				try {value=Preference.getPreference(_school+"Students who took the SAT or ACT any time during the school year Female"+i);} catch (Exception ex) {}
				data.add(value);
			} 
			rows.add(data);		
			// Each section's table goes into a fixed slot of the 22-element array (here slot 3),
			// so other code using that index gets this table.
			table[3] = new JTable(rows, columnNames) {
				public boolean isCellEditable(int row, int col) {
					// The label and gender columns (0 and 1) are read-only; only the value columns
					// can be edited.
					if (col<=1) return false;
					return true;
				}
			};
			// Commits an in-progress cell edit when the table loses focus, so the typed value
			// reaches the model instead of being dropped.
			table[3].putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
			setEditColumnBackground(3,table[3]);
		}
		
		/**
		 * Six rows, a male/female pair for each of sections A, B and C, stored in table slot 4
		 * with the same key scheme as section 27b.
		 */
		private void makeTableForSection28() {
			Vector rows = new Vector();
			Vector data = new Vector();
			Vector columnNames = new Vector(Arrays.asList(new String[] { "Category","Gender","Hispanic","NA/AK","Asian","HA/PI","Black","White","Multi","Total","SE","LEP" }));
			String values="";
			//section A
			//male total
			data.add("Students who took AP exams for some AP courses taken Male");data.add("M");
			for (int i=2;i<12;i++) {values="";try {values=Preference.getPreference(_school+"Students who took AP exams for some AP courses taken Male"+i);} catch (Exception ex) {}data.add(values);} rows.add(data);
			//female totals
			data=new Vector();data.add("Students who took AP exams for some AP courses taken Female");data.add("F");
			for (int i=2;i<12;i++) {values="";try {values=Preference.getPreference(_school+"Students who took AP exams for some AP courses taken Female"+i);} catch (Exception ex) {}data.add(values);} rows.add(data);		
			 
			//section B
			//Male totals
			data=new Vector();data.add("Students who took AP exams for all AP courses taken Male");data.add("M");
			for (int i=2;i<12;i++) {values="";try {values=Preference.getPreference(_school+"Students who took AP exams for all AP courses taken Male"+i);} catch (Exception ex) {}data.add(values);} rows.add(data);
			//female totals
			data=new Vector();data.add("Students who took AP exams for all AP courses taken Female");data.add("F");
			for (int i=2;i<12;i++) {values="";try {values=Preference.getPreference(_school+"Students who took AP exams for all AP courses taken Female"+i);} catch (Exception ex) {}data.add(values);} rows.add(data);		
			 
			//section C 
			//Male totals
			data=new Vector();data.add("Students who took AP courses but did not take any AP exams Male");data.add("M"); 
			for (int i=2;i<12;i++) {values="";try {values=Preference.getPreference(_school+"Students who took AP courses but did not take any AP exams Male"+i);} catch (Exception ex) {}data.add(values);} rows.add(data);
			//female totals
			data=new Vector(); data.add("Students who took AP courses but did not take any AP exams Female");data.add("F");
			for (int i=2;i<12;i++) {values="";try {values=Preference.getPreference(_school+"Students who took AP courses but did not take any AP exams Female"+i);} catch (Exception ex) {}data.add(values);} rows.add(data);		
			table[4] = new JTable(rows, columnNames) {
				public boolean isCellEditable(int row, int col) {
					if (col<=1) return false;
					return true;
				}
			};
			table[4].putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
			// Registers this panel for model changes, so cell edits on this table reach its
			// tableChanged handler.
			table[4].getModel().addTableModelListener(this);
		 
			setEditColumnBackground(4, table[4]);
			  
		}
		
		/**
		 * Same layout as section 28 (three male/female pairs) for the AP pass counts, stored in
		 * table slot 5.
		 */
		private void makeTableForSection29() {
			Vector rows = new Vector();
			Vector data = new Vector();
			Vector columnNames = new Vector(Arrays.asList(new String[] { "Category","Gender","Hispanic","NA/AK","Asian","HA/PI","Black","White","Multi","Total","SE","LEP" }));
			//section A
			//Male totals
			String values="";
			data.add("Students who passed all AP exams taken Male");data.add("M");
			for (int i=2;i<12;i++) {values="";try {values=Preference.getPreference(_school+"Students who passed all AP exams taken Male"+i);} catch (Exception ex) {}data.add(values);} rows.add(data);
			//Female totals
			data=new Vector();data.add("Students who passed all AP exams taken Female");data.add("F");
			for (int i=2;i<12;i++) {values="";try {values=Preference.getPreference(_school+"Students who passed all AP exams taken Female"+i);} catch (Exception ex) {}data.add(values);} rows.add(data);		
			 
			//section B
			//Male totals
			data=new Vector();data.add("Students who passed some AP exams taken Male");data.add("M");
			for (int i=2;i<12;i++) {values="";try {values=Preference.getPreference(_school+"Students who passed some AP exams taken Male"+i);} catch (Exception ex) {}data.add(values);} rows.add(data);
			//Female totals
			data=new Vector();data.add("Students who passed some AP exams taken Female");data.add("F");
			for (int i=2;i<12;i++) {values="";try {values=Preference.getPreference(_school+"Students who passed some AP exams taken Female"+i);} catch (Exception ex) {}data.add(values);} rows.add(data);		
			 
			//section C 
			//Male totals
			data=new Vector();data.add("Students who passed no AP exams taken Male");data.add("M"); 
			for (int i=2;i<12;i++) {values="";try {values=Preference.getPreference(_school+"Students who passed no AP exams taken Male"+i);} catch (Exception ex) {}data.add(values);} rows.add(data);
			//female totals
			data=new Vector(); data.add("Students who passed no AP exams taken Female");data.add("F");
			for (int i=2;i<12;i++) {values="";try {values=Preference.getPreference(_school+"Students who passed no AP exams taken Female"+i);} catch (Exception ex) {}data.add(values);} rows.add(data);		
			// Row order here (A male, A female, B male, ...) fixes the row index for each key;
			// keep it unchanged if code reads cells by row.
			table[5] = new JTable(rows, columnNames) {
				public boolean isCellEditable(int row, int col) {
					if (col<=1) return false;
					return true;
				}
			};
			table[5].putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
			table[5].getModel().addTableModelListener(this);
		 
			setEditColumnBackground(5, table[5]);
			  
		}
		
	}

}
