package pams.sblc;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsBucket;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseListener;
import java.util.Arrays;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * Statistics window built from tabbed tables; each section method below fills one slot of the
 * inner class's table array with counts read from a PamsBucket, or with hand-entered values kept
 * in preferences.
 */
public class sbOCRStatistics2 extends JFrame implements MouseListener {
	private miscPreferences Preference;

	/**
	 * One scrollable tab; it listens to its own table models so edited cells are written back to
	 * preferences, keyed by the current school.
	 */
	class tabData extends JScrollPane implements TableModelListener, FocusListener {
		private String _school = "";
		private PamsBucket bucket = new PamsBucket();
		/**
		 * Sized 22; sections 40 to 45 use slots 15 to 20, so a new section needs a free index
		 * below 22 or the array must grow.
		 */
		private JTable[] table = new JTable[22];

		/**
		 * Builds slot 15: six rows (three categories, each split male then female) of twelve
		 * columns matching the header order.
		 */
		private void makeTableForSection40() {
			// Header order must match the order of the d.add calls in every row; the row vector is
			// positional, so a new column needs one add per row in the same place.
			String[] header = { "Category", "Gender", "Hispanic", "NA/AK", "Asian", "HA/PI", "Black", "White", "Multi",
					"Total", "504", "LEP" };
			Vector rows = new Vector();
			Vector d = new Vector();
			Vector v = new Vector(Arrays.asList(header));
			d.add("A. Non-IDEA students subjected to mechanical restraint Male");
			d.add("M");
			// Each race column sums the plain count and the 504 count for the same key suffix, so
			// this table counts both groups together; e.g. 3 plain plus 2 from 504 shows 5.
			d.add(fixZeros(bucket.getCount("DISCmech_restraint2M") + bucket.getCount("DISC504mech_restraint2M")));
			d.add(fixZeros(bucket.getCount("DISCmech_restraint4M") + bucket.getCount("DISC504mech_restraint4M")));
			d.add(fixZeros(bucket.getCount("DISCmech_restraint3M") + bucket.getCount("DISC504mech_restraint3M")));
			d.add(fixZeros(bucket.getCount("DISCmech_restraint5M") + bucket.getCount("DISC504mech_restraint5M")));
			d.add(fixZeros(bucket.getCount("DISCmech_restraint1M") + bucket.getCount("DISC504mech_restraint1M")));
			d.add(fixZeros(bucket.getCount("DISCmech_restraint0M") + bucket.getCount("DISC504mech_restraint0M")));
			d.add(fixZeros(bucket.getCount("DISCmech_restraint6M") + bucket.getCount("DISC504mech_restraint6M")));
			d.add(fixZeros(bucket.getCount("DISCmech_restraintM") + bucket.getCount("DISC504mech_restraintM")));
			// The 504 column reads only the 504 count, unlike the other columns, which add the
			// plain and 504 counts.
			d.add(fixZeros(bucket.getCount("DISC504mech_restraintM")));
			d.add(fixZeros(bucket.getCount("DISClepmech_restraintM") + bucket.getCount("DISC504lepmech_restraintM")));
			rows.add(d);
			d = new Vector();
			d.add("A. Non-IDEA students subjected to mechanical restraint Female");
			d.add("F");
			d.add(fixZeros(bucket.getCount("DISCmech_restraint2F") + bucket.getCount("DISC504mech_restraint2F")));
			d.add(fixZeros(bucket.getCount("DISCmech_restraint4F") + bucket.getCount("DISC504mech_restraint4F")));
			d.add(fixZeros(bucket.getCount("DISCmech_restraint3F") + bucket.getCount("DISC504mech_restraint3F")));
			d.add(fixZeros(bucket.getCount("DISCmech_restraint5F") + bucket.getCount("DISC504mech_restraint5F")));
			d.add(fixZeros(bucket.getCount("DISCmech_restraint1F") + bucket.getCount("DISC504mech_restraint1F")));
			d.add(fixZeros(bucket.getCount("DISCmech_restraint0F") + bucket.getCount("DISC504mech_restraint0F")));
			d.add(fixZeros(bucket.getCount("DISCmech_restraint6F") + bucket.getCount("DISC504mech_restraint6F")));
			d.add(fixZeros(bucket.getCount("DISCmech_restraintF") + bucket.getCount("DISC504mech_restraintF")));
			d.add(fixZeros(bucket.getCount("DISC504mech_restraintF")));
			d.add(fixZeros(bucket.getCount("DISClepmech_restraintF") + bucket.getCount("DISC504lepmech_restraintF")));
			rows.add(d);
			d = new Vector();
			d.add("B. Non-IDEA students subjected to physical restraint Male");
			d.add("M");
			d.add(fixZeros(bucket.getCount("DISCphys_restraint2M") + bucket.getCount("DISC504phys_restraint2M")));
			d.add(fixZeros(bucket.getCount("DISCphys_restraint4M") + bucket.getCount("DISC504phys_restraint4M")));
			d.add(fixZeros(bucket.getCount("DISCphys_restraint3M") + bucket.getCount("DISC504phys_restraint3M")));
			d.add(fixZeros(bucket.getCount("DISCphys_restraint5M") + bucket.getCount("DISC504phys_restraint5M")));
			d.add(fixZeros(bucket.getCount("DISCphys_restraint1M") + bucket.getCount("DISC504phys_restraint1M")));
			d.add(fixZeros(bucket.getCount("DISCphys_restraint0M") + bucket.getCount("DISC504phys_restraint0M")));
			d.add(fixZeros(bucket.getCount("DISCphys_restraint6M") + bucket.getCount("DISC504phys_restraint6M")));
			d.add(fixZeros(bucket.getCount("DISCphys_restraintM") + bucket.getCount("DISC504phys_restraintM")));
			d.add(fixZeros(bucket.getCount("DISC504phys_restraintM")));
			d.add(fixZeros(bucket.getCount("DISClepphys_restraintM") + bucket.getCount("DISC504lepphys_restraintM")));
			rows.add(d);
			d = new Vector();
			d.add("B. Non-IDEA students subjected to physical restraint Female");
			d.add("F");
			d.add(fixZeros(bucket.getCount("DISCphys_restraint2F") + bucket.getCount("DISC504phys_restraint2F")));
			d.add(fixZeros(bucket.getCount("DISCphys_restraint4F") + bucket.getCount("DISC504phys_restraint4F")));
			d.add(fixZeros(bucket.getCount("DISCphys_restraint3F") + bucket.getCount("DISC504phys_restraint3F")));
			d.add(fixZeros(bucket.getCount("DISCphys_restraint5F") + bucket.getCount("DISC504phys_restraint5F")));
			d.add(fixZeros(bucket.getCount("DISCphys_restraint1F") + bucket.getCount("DISC504phys_restraint1F")));
			d.add(fixZeros(bucket.getCount("DISCphys_restraint0F") + bucket.getCount("DISC504phys_restraint0F")));
			d.add(fixZeros(bucket.getCount("DISCphys_restraint6F") + bucket.getCount("DISC504phys_restraint6F")));
			d.add(fixZeros(bucket.getCount("DISCphys_restraintF") + bucket.getCount("DISC504phys_restraintF")));
			d.add(fixZeros(bucket.getCount("DISC504phys_restraintF")));
			d.add(fixZeros(bucket.getCount("DISClepphys_restraintF") + bucket.getCount("DISC504lepphys_restraintF")));
			rows.add(d);
			d = new Vector();
			d.add("C. Non-IDEA students subjected to seclusion Male");
			d.add("M");
			d.add(fixZeros(bucket.getCount("DISCseclusion2M") + bucket.getCount("DISC504seclusion2M")));
			d.add(fixZeros(bucket.getCount("DISCseclusion4M") + bucket.getCount("DISC504seclusion4M")));
			d.add(fixZeros(bucket.getCount("DISCseclusion3M") + bucket.getCount("DISC504seclusion3M")));
			d.add(fixZeros(bucket.getCount("DISCseclusion5M") + bucket.getCount("DISC504seclusion5M")));
			d.add(fixZeros(bucket.getCount("DISCseclusion1M") + bucket.getCount("DISC504seclusion1M")));
			d.add(fixZeros(bucket.getCount("DISCseclusion0M") + bucket.getCount("DISC504seclusion0M")));
			d.add(fixZeros(bucket.getCount("DISCseclusion6M") + bucket.getCount("DISC504seclusion6M")));
			d.add(fixZeros(bucket.getCount("DISCseclusionM") + bucket.getCount("DISC504seclusionM")));
			d.add(fixZeros(bucket.getCount("DISC504seclusionM")));
			d.add(fixZeros(bucket.getCount("DISClepseclusionM") + bucket.getCount("DISC504lepseclusionM")));
			rows.add(d);
			d = new Vector();
			d.add("C. Non-IDEA students subjected to seclusion Female");
			d.add("F");
			d.add(fixZeros(bucket.getCount("DISCseclusion2F") + bucket.getCount("DISC504seclusion2F")));
			d.add(fixZeros(bucket.getCount("DISCseclusion4F") + bucket.getCount("DISC504seclusion4F")));
			d.add(fixZeros(bucket.getCount("DISCseclusion3F") + bucket.getCount("DISC504seclusion3F")));
			d.add(fixZeros(bucket.getCount("DISCseclusion5F") + bucket.getCount("DISC504seclusion5F")));
			d.add(fixZeros(bucket.getCount("DISCseclusion1F") + bucket.getCount("DISC504seclusion1F")));
			d.add(fixZeros(bucket.getCount("DISCseclusion0F") + bucket.getCount("DISC504seclusion0F")));
			d.add(fixZeros(bucket.getCount("DISCseclusion6F") + bucket.getCount("DISC504seclusion6F")));
			d.add(fixZeros(bucket.getCount("DISCseclusionF") + bucket.getCount("DISC504seclusionF")));
			d.add(fixZeros(bucket.getCount("DISC504seclusionF")));
			d.add(fixZeros(bucket.getCount("DISClepseclusionF") + bucket.getCount("DISC504lepseclusionF")));
			rows.add(d);
			// Table index and title go together; the listener and client property below assume
			// makeTable has already stored the table at table[15].
			makeTable(15, "Non-IDEA Students Subjected to Restraint or Seclusion", rows, v);
			// Commits an open cell edit when focus leaves the table, so a typed value still
			// reaches tableChanged and is saved.
			table[15].putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
			// The listener is added after the rows are loaded, so filling the table does not write
			// the counts back to preferences.
			table[15].getModel().addTableModelListener(this);
		}

		/**
		 * Builds slot 16 the same way as section 40, but from the sped keys only with no 504 sum,
		 * and with no 504 column, so each row has eleven cells.
		 */
		private void makeTableForSection41() {
			String[] header = { "Category", "Gender", "Hispanic", "NA/AK", "Asian", "HA/PI", "Black", "White", "Multi",
					"Total", "LEP" };
			Vector rows = new Vector();
			Vector d = new Vector();
			Vector v = new Vector(Arrays.asList(header));
			d.add("A. Students with Disabilities (IDEA) subjected to mechanical restraint Male");
			d.add("M");
			d.add(fixZeros(bucket.getCount("DISCspedmech_restraint2M")));
			d.add(fixZeros(bucket.getCount("DISCspedmech_restraint4M")));
			d.add(fixZeros(bucket.getCount("DISCspedmech_restraint3M")));
			d.add(fixZeros(bucket.getCount("DISCspedmech_restraint5M")));
			d.add(fixZeros(bucket.getCount("DISCspedmech_restraint1M")));
			d.add(fixZeros(bucket.getCount("DISCspedmech_restraint0M")));
			d.add(fixZeros(bucket.getCount("DISCspedmech_restraint6M")));
			d.add(fixZeros(bucket.getCount("DISCspedmech_restraintM")));
			d.add(fixZeros(bucket.getCount("DISCspedlepmech_restraintM")));
			rows.add(d);
			d = new Vector();
			d.add("A. Students with Disabilities (IDEA) subjected to mechanical restraint Female");
			d.add("F");
			d.add(fixZeros(bucket.getCount("DISCspedmech_restraint2F")));
			d.add(fixZeros(bucket.getCount("DISCspedmech_restraint4F")));
			d.add(fixZeros(bucket.getCount("DISCspedmech_restraint3F")));
			d.add(fixZeros(bucket.getCount("DISCspedmech_restraint5F")));
			d.add(fixZeros(bucket.getCount("DISCspedmech_restraint1F")));
			d.add(fixZeros(bucket.getCount("DISCspedmech_restraint0F")));
			d.add(fixZeros(bucket.getCount("DISCspedmech_restraint6F")));
			d.add(fixZeros(bucket.getCount("DISCspedmech_restraintF")));
			d.add(fixZeros(bucket.getCount("DISCspedlepmech_restraintF")));
			rows.add(d);
			d = new Vector();
			d.add("B. Students with Disabilities (IDEA) subjected to physical restraint Male");
			d.add("M");
			d.add(fixZeros(bucket.getCount("DISCspedphys_restraint2M")));
			d.add(fixZeros(bucket.getCount("DISCspedphys_restraint4M")));
			d.add(fixZeros(bucket.getCount("DISCspedphys_restraint3M")));
			d.add(fixZeros(bucket.getCount("DISCspedphys_restraint5M")));
			d.add(fixZeros(bucket.getCount("DISCspedphys_restraint1M")));
			d.add(fixZeros(bucket.getCount("DISCspedphys_restraint0M")));
			d.add(fixZeros(bucket.getCount("DISCspedphys_restraint6M")));
			d.add(fixZeros(bucket.getCount("DISCspedphys_restraintM")));
			d.add(fixZeros(bucket.getCount("DISCspedlepphys_restraintM")));
			rows.add(d);
			d = new Vector();
			d.add("B. Students with Disabilities (IDEA) subjected to physical restraint Female");
			d.add("F");
			d.add(fixZeros(bucket.getCount("DISCspedphys_restraint2F")));
			d.add(fixZeros(bucket.getCount("DISCspedphys_restraint4F")));
			d.add(fixZeros(bucket.getCount("DISCspedphys_restraint3F")));
			d.add(fixZeros(bucket.getCount("DISCspedphys_restraint5F")));
			d.add(fixZeros(bucket.getCount("DISCspedphys_restraint1F")));
			d.add(fixZeros(bucket.getCount("DISCspedphys_restraint0F")));
			d.add(fixZeros(bucket.getCount("DISCspedphys_restraint6F")));
			d.add(fixZeros(bucket.getCount("DISCspedphys_restraintF")));
			d.add(fixZeros(bucket.getCount("DISCspedlepphys_restraintF")));
			rows.add(d);
			d = new Vector();
			d.add("C. Students with Disabilities (IDEA) subjected to seclusion Male");
			d.add("M");
			d.add(fixZeros(bucket.getCount("DISCspedseclusion2M")));
			d.add(fixZeros(bucket.getCount("DISCspedseclusion4M")));
			d.add(fixZeros(bucket.getCount("DISCspedseclusion3M")));
			d.add(fixZeros(bucket.getCount("DISCspedseclusion5M")));
			d.add(fixZeros(bucket.getCount("DISCspedseclusion1M")));
			d.add(fixZeros(bucket.getCount("DISCspedseclusion0M")));
			d.add(fixZeros(bucket.getCount("DISCspedseclusion6M")));
			d.add(fixZeros(bucket.getCount("DISCspedseclusionM")));
			d.add(fixZeros(bucket.getCount("DISCspedlepseclusionM")));
			rows.add(d);
			d = new Vector();
			d.add("C. Students with Disabilities (IDEA) subjected to seclusion Female");
			d.add("F");
			d.add(fixZeros(bucket.getCount("DISCspedseclusion2F")));
			d.add(fixZeros(bucket.getCount("DISCspedseclusion4F")));
			d.add(fixZeros(bucket.getCount("DISCspedseclusion3F")));
			d.add(fixZeros(bucket.getCount("DISCspedseclusion5F")));
			d.add(fixZeros(bucket.getCount("DISCspedseclusion1F")));
			d.add(fixZeros(bucket.getCount("DISCspedseclusion0F")));
			d.add(fixZeros(bucket.getCount("DISCspedseclusion6F")));
			d.add(fixZeros(bucket.getCount("DISCspedseclusionF")));
			d.add(fixZeros(bucket.getCount("DISCspedlepseclusionF")));
			rows.add(d);
			makeTable(16, "Students with Disabilities (IDEA) Subjected to Restraint or Seclusion", rows, v);
			table[16].putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
			table[16].getModel().addTableModelListener(this);
		}

		/**
		 * Builds slot 17: one row per kind of restraint or seclusion, with the three columns read
		 * from the sped, 504 and plain Total keys in header order.
		 */
		private void makeTableForSection42() {
			String[] header = { "Category", "Students with Disabilities (IDEA)", "Section 504 Only Students",
					"Students Without Disabilities" };
			Vector rows = new Vector();
			Vector d = new Vector();
			Vector v = new Vector(Arrays.asList(header));
			d.add("A. Instances - Mechanical restraint");
			d.add(fixZeros(bucket.getCount("DISCspedmech_restraintTotal")));
			d.add(fixZeros(bucket.getCount("DISC504mech_restraintTotal")));
			d.add(fixZeros(bucket.getCount("DISCmech_restraintTotal")));
			rows.add(d);
			d = new Vector();
			d.add("B. Instances - Physical restraint");
			d.add(fixZeros(bucket.getCount("DISCspedphys_restraintTotal")));
			d.add(fixZeros(bucket.getCount("DISC504phys_restraintTotal")));
			d.add(fixZeros(bucket.getCount("DISCphys_restraintTotal")));
			rows.add(d);
			d = new Vector();
			d.add("C. Instances - Seclusion");
			d.add(fixZeros(bucket.getCount("DISCspedseclusionTotal")));
			d.add(fixZeros(bucket.getCount("DISC504seclusionTotal")));
			d.add(fixZeros(bucket.getCount("DISCseclusionTotal")));
			rows.add(d);
			makeTable(17, "Instances of Restraint or Seclusion", rows, v);
			table[17].putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
			table[17].getModel().addTableModelListener(this);
		}

		/**
		 * Builds slot 18, a single hand-entered FTE value; it is built directly rather than
		 * through makeTable so the value column can be edited.
		 */
		private void makeTableForSection43() {
			String[] header = { "Category", "FTE" };
			Vector rows = new Vector();
			Vector d = new Vector();
			Vector v = new Vector(Arrays.asList(header));
			d.add("FTE of teachers who were absent more than 10 days of the school year");

			// stored value for the editable column, keyed by school, row label and column
			String value = "";
			// A failed read is ignored and the cell stays empty, so the table still builds when
			// nothing has been saved.
			try {
				value = Preference.getPreference(
						_school + "FTE of teachers who were absent more than 10 days of the school year" + 1);
			} catch (Exception e) {
			}
			d.add(value);
			rows.add(d);
			// Only column 0, the label, is read-only; the label is also part of the preference
			// key, so editing it would move the stored value.
			table[18] = new JTable(rows, v) {
				public boolean isCellEditable(int row, int col) {
					if (col >= 1) {
						return true;
					} else {
						return false;
					}
				}
			};
			table[18].putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
			table[18].getModel().addTableModelListener(this);
			// Marks the editable column's look for this table; it runs after the table exists,
			// since it is handed the instance.
			setEditColumnBackground(18, table[18]);
		}

		/**
		 * Builds slot 19: three expenditure rows, each with one editable amount stored under its
		 * own label plus column 1.
		 */
		private void makeTableForSection44() {
			String[] header = { "Expenditures", "Amount" };
			Vector rows = new Vector();
			Vector d = new Vector();
			Vector v = new Vector(Arrays.asList(header));
			d.add("Personnel salaries at school level - total");

			// Reset before each read so a failed lookup leaves this row blank instead of reusing
			// the previous row's value.
			String value = "";
			try {
				value = Preference.getPreference(
						_school + "Personnel salaries at school level - total" + 1);
			} catch (Exception e) {
			}
			d.add(value);
			rows.add(d);
			d = new Vector();
			d.add("Personnel salaries at school level - instructional staff only");

			value = "";
			try {
				value = Preference.getPreference(
						_school + "Personnel salaries at school level - instructional staff only" + 1);
			} catch (Exception e) {
			}
			d.add(value);
			rows.add(d);
			d = new Vector();
			d.add("Non-personnel expenditures at school level");

			value = "";
			try {
				value = Preference.getPreference(
						_school + "Non-personnel expenditures at school level" + 1);
			} catch (Exception e) {
			}
			d.add(value);
			rows.add(d);
			table[19] = new JTable(rows, v) {
				public boolean isCellEditable(int row, int col) {
					if (col >= 1) {
						return true;
					} else {
						return false;
					}
				}
			};
			table[19].putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
			table[19].getModel().addTableModelListener(this);
			setEditColumnBackground(19, table[19]);
		}

		/**
		 * Builds slot 20: one row with two editable cells, Amount under column 1 and Teacher FTE
		 * under column 2, both keyed from the same label.
		 */
		private void makeTableForSection45() {
			String[] header = { "Category", "Amount", "Teacher FTE" };
			Vector rows = new Vector();
			Vector d = new Vector();
			Vector v = new Vector(Arrays.asList(header));
			d.add("Personnel salaries at school level - teachers only");

			String value = "";
			try {
				value = Preference.getPreference(
						_school + "Personnel salaries at school level - teachers only" + 1);
			} catch (Exception e) {
			}
			d.add(value);
			// Reset so a failed read of column 2 does not copy the column 1 value into the FTE
			// cell.
			value = "";
			try {
				value = Preference.getPreference(
						_school + "Personnel salaries at school level - teachers only" + 2);
			} catch (Exception e) {
			}
			d.add(value);
			rows.add(d);
			table[20] = new JTable(rows, v) {
				public boolean isCellEditable(int row, int col) {
					if (col >= 1) {
						return true;
					} else {
						return false;
					}
				}
			};
			table[20].putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
			table[20].getModel().addTableModelListener(this);
			setEditColumnBackground(20, table[20]);
		}

		/**
		 * Saves one edited cell under school + row label + column index, the same key the section
		 * builders read when loading.
		 */
		public void tableChanged(TableModelEvent e) {
			// Only the first row and the single column of the event are saved; an event covering
			// several rows or all columns (column -1) is not saved cell by cell.
			final int row = e.getFirstRow();
			final int col = e.getColumn();
			final TableModel model = (TableModel) e.getSource();
			// Column 0 must hold a non-null label; a null there throws here before the save is
			// attempted.
			final String data = model.getValueAt(row, 0).toString();
			// A cell set to null throws here, before the save runs, so that edit is not stored.
			final String value = model.getValueAt(row, col).toString();
			try {
				// Column is appended as a number with no separator, so a label ending in a digit
				// could give the same key as another label and column pair.
				Preference.setPreference(_school + data + col, value);
			} catch (Exception ex) {
				// A failed save is only printed; the cell keeps its new value on screen even
				// though it was not stored.
				ex.printStackTrace();
			}
		}

		public void focusGained(FocusEvent e) {
		}

	}

}
