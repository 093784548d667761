package pams.sblc;

import com.belbetec.PamsDataTypes.Types.PamsBucket;
import java.awt.event.FocusListener;
import java.awt.event.MouseListener;
import java.util.Arrays;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.event.TableModelListener;

/**
 * Frame that shows a set of statistics tables; it also receives mouse events as its own
 * MouseListener.
 */
public class sbOCRStatistics2 extends JFrame implements MouseListener {


	/**
	 * One scrollable tab of tables. It listens for table-model and focus events, and all its
	 * counts are read from the bucket field.
	 */
	class tabData extends JScrollPane implements TableModelListener, FocusListener{
		/**
		 * Every count shown in the tables is looked up in this bucket by a string key. A key that
		 * this class spells differently from the way the bucket was filled will not match the
		 * intended count.
		 */
		private PamsBucket bucket = new PamsBucket();


		/**
		 * Builds the retention table: 13 grade labels (Kindergarten through Grade 12), each with
		 * an M row and an F row, giving 26 rows. Every row holds 13 cells, one per entry in
		 * columnNames.
		 */
		private void makeTableForSection30() {
			// Each element is one row Vector. The rows stay in the order they are added,
			// Kindergarten M first and Grade 12 F last.
			Vector rows = new Vector();
			Vector data = new Vector();
			// The cell order in every row must match this header list exactly. A row that adds a
			// cell more or less, or in another order, shifts every later value under the wrong
			// heading.
			Vector columnNames = new Vector(Arrays.asList(new String[]{"Category","Gender","Hispanic","NA/AK","Asian","HA/PI","Black","White","Multi","Total","SE","504","LEP"}));

			//Kindergarten
			data.add("Kindergarten");
			// Second cell is the gender letter. The same letter is also the last character of each
			// count key in this row.
			data.add("M");
			// Key pattern is "retained" + two-digit grade + "_" + group digit + gender letter.
			// Kindergarten uses "00" and Grade 1 uses "01". The group digits follow the header
			// order, not numeric order: Hispanic=2, NA/AK=4, Asian=3, HA/PI=5, Black=1, White=0,
			// Multi=6. For example, the Asian column for Grade 7 F reads "retained07_3F".
			data.add(fixZeros(bucket.getCount("retained00_2M")));
			data.add(fixZeros(bucket.getCount("retained00_4M")));
			data.add(fixZeros(bucket.getCount("retained00_3M")));
			data.add(fixZeros(bucket.getCount("retained00_5M")));
			data.add(fixZeros(bucket.getCount("retained00_1M")));
			data.add(fixZeros(bucket.getCount("retained00_0M")));
			data.add(fixZeros(bucket.getCount("retained00_6M")));
			// The Total column key has no group digit, for example "retained00_M". This value is
			// read as its own count and is not computed here from the seven group cells.
			data.add(fixZeros(bucket.getCount("retained00_M")));
			// The SE, 504 and LEP keys put the qualifier before the grade, for example
			// "retainedsped00_M", "retained504nonsped00_M" and "retainedlep00_M". They also have
			// no group digit.
			data.add(fixZeros(bucket.getCount("retainedsped00_M")));
			data.add(fixZeros(bucket.getCount("retained504nonsped00_M")));
			data.add(fixZeros(bucket.getCount("retainedlep00_M")));
			// The row Vector is stored by reference, not copied, so it must not be changed after
			// this add.
			rows.add(data);

			// A fresh Vector is needed for every row. Reusing the previous one would put more
			// cells into a row already in the table, and repeated adds would make several entries
			// in rows refer to the same Vector.
			data = new Vector();
			data.add("Kindergarten");
			data.add("F");
			data.add(fixZeros(bucket.getCount("retained00_2F")));
			data.add(fixZeros(bucket.getCount("retained00_4F")));
			data.add(fixZeros(bucket.getCount("retained00_3F")));
			data.add(fixZeros(bucket.getCount("retained00_5F")));
			data.add(fixZeros(bucket.getCount("retained00_1F")));
			data.add(fixZeros(bucket.getCount("retained00_0F")));
			data.add(fixZeros(bucket.getCount("retained00_6F")));
			data.add(fixZeros(bucket.getCount("retained00_F")));
			data.add(fixZeros(bucket.getCount("retainedsped00_F")));
			data.add(fixZeros(bucket.getCount("retained504nonsped00_F")));
			data.add(fixZeros(bucket.getCount("retainedlep00_F")));
			rows.add(data);

			//Grade 1
			data = new Vector();
			// The group digit order repeats for each grade (2,4,3,5,1,0,6). Only the grade code
			// and the gender letter change from block to block.
			data.add("Grade 1");
			data.add("M");
			// The grade code is always two digits, zero-padded below 10. The code for "Grade 1" is
			// therefore "01", not "1".
			data.add(fixZeros(bucket.getCount("retained01_2M")));
			data.add(fixZeros(bucket.getCount("retained01_4M")));
			data.add(fixZeros(bucket.getCount("retained01_3M")));
			data.add(fixZeros(bucket.getCount("retained01_5M")));
			data.add(fixZeros(bucket.getCount("retained01_1M")));
			data.add(fixZeros(bucket.getCount("retained01_0M")));
			data.add(fixZeros(bucket.getCount("retained01_6M")));
			data.add(fixZeros(bucket.getCount("retained01_M")));
			data.add(fixZeros(bucket.getCount("retainedsped01_M")));
			data.add(fixZeros(bucket.getCount("retained504nonsped01_M")));
			data.add(fixZeros(bucket.getCount("retainedlep01_M")));
			rows.add(data);

			data = new Vector();
			data.add("Grade 1");
			data.add("F");
			data.add(fixZeros(bucket.getCount("retained01_2F")));
			data.add(fixZeros(bucket.getCount("retained01_4F")));
			data.add(fixZeros(bucket.getCount("retained01_3F")));
			data.add(fixZeros(bucket.getCount("retained01_5F")));
			data.add(fixZeros(bucket.getCount("retained01_1F")));
			data.add(fixZeros(bucket.getCount("retained01_0F")));
			data.add(fixZeros(bucket.getCount("retained01_6F")));
			data.add(fixZeros(bucket.getCount("retained01_F")));
			data.add(fixZeros(bucket.getCount("retainedsped01_F")));
			data.add(fixZeros(bucket.getCount("retained504nonsped01_F")));
			data.add(fixZeros(bucket.getCount("retainedlep01_F")));
			rows.add(data);

			//Grade 2
			data = new Vector();
			data.add("Grade 2");
			data.add("M");
			data.add(fixZeros(bucket.getCount("retained02_2M")));
			data.add(fixZeros(bucket.getCount("retained02_4M")));
			data.add(fixZeros(bucket.getCount("retained02_3M")));
			data.add(fixZeros(bucket.getCount("retained02_5M")));
			data.add(fixZeros(bucket.getCount("retained02_1M")));
			data.add(fixZeros(bucket.getCount("retained02_0M")));
			data.add(fixZeros(bucket.getCount("retained02_6M")));
			data.add(fixZeros(bucket.getCount("retained02_M")));
			data.add(fixZeros(bucket.getCount("retainedsped02_M")));
			data.add(fixZeros(bucket.getCount("retained504nonsped02_M")));
			data.add(fixZeros(bucket.getCount("retainedlep02_M")));
			rows.add(data);

			data = new Vector();
			data.add("Grade 2");
			data.add("F");
			data.add(fixZeros(bucket.getCount("retained02_2F")));
			data.add(fixZeros(bucket.getCount("retained02_4F")));
			data.add(fixZeros(bucket.getCount("retained02_3F")));
			data.add(fixZeros(bucket.getCount("retained02_5F")));
			data.add(fixZeros(bucket.getCount("retained02_1F")));
			data.add(fixZeros(bucket.getCount("retained02_0F")));
			data.add(fixZeros(bucket.getCount("retained02_6F")));
			data.add(fixZeros(bucket.getCount("retained02_F")));
			data.add(fixZeros(bucket.getCount("retainedsped02_F")));
			data.add(fixZeros(bucket.getCount("retained504nonsped02_F")));
			data.add(fixZeros(bucket.getCount("retainedlep02_F")));
			rows.add(data);


			//Grade 3
			data = new Vector();
			data.add("Grade 3");
			data.add("M");
			data.add(fixZeros(bucket.getCount("retained03_2M")));
			data.add(fixZeros(bucket.getCount("retained03_4M")));
			data.add(fixZeros(bucket.getCount("retained03_3M")));
			data.add(fixZeros(bucket.getCount("retained03_5M")));
			data.add(fixZeros(bucket.getCount("retained03_1M")));
			data.add(fixZeros(bucket.getCount("retained03_0M")));
			data.add(fixZeros(bucket.getCount("retained03_6M")));
			data.add(fixZeros(bucket.getCount("retained03_M")));
			data.add(fixZeros(bucket.getCount("retainedsped03_M")));
			data.add(fixZeros(bucket.getCount("retained504nonsped03_M")));
			data.add(fixZeros(bucket.getCount("retainedlep03_M")));
			rows.add(data);

			data = new Vector();
			data.add("Grade 3");
			data.add("F");
			data.add(fixZeros(bucket.getCount("retained03_2F")));
			data.add(fixZeros(bucket.getCount("retained03_4F")));
			data.add(fixZeros(bucket.getCount("retained03_3F")));
			data.add(fixZeros(bucket.getCount("retained03_5F")));
			data.add(fixZeros(bucket.getCount("retained03_1F")));
			data.add(fixZeros(bucket.getCount("retained03_0F")));
			data.add(fixZeros(bucket.getCount("retained03_6F")));
			data.add(fixZeros(bucket.getCount("retained03_F")));
			data.add(fixZeros(bucket.getCount("retainedsped03_F")));
			data.add(fixZeros(bucket.getCount("retained504nonsped03_F")));
			data.add(fixZeros(bucket.getCount("retainedlep03_F")));
			rows.add(data);

			//Grade 4
			data = new Vector();
			data.add("Grade 4");
			data.add("M");
			data.add(fixZeros(bucket.getCount("retained04_2M")));
			data.add(fixZeros(bucket.getCount("retained04_4M")));
			data.add(fixZeros(bucket.getCount("retained04_3M")));
			data.add(fixZeros(bucket.getCount("retained04_5M")));
			data.add(fixZeros(bucket.getCount("retained04_1M")));
			data.add(fixZeros(bucket.getCount("retained04_0M")));
			data.add(fixZeros(bucket.getCount("retained04_6M")));
			data.add(fixZeros(bucket.getCount("retained04_M")));
			data.add(fixZeros(bucket.getCount("retainedsped04_M")));
			data.add(fixZeros(bucket.getCount("retained504nonsped04_M")));
			data.add(fixZeros(bucket.getCount("retainedlep04_M")));
			rows.add(data);

			data = new Vector();
			data.add("Grade 4");
			data.add("F");
			data.add(fixZeros(bucket.getCount("retained04_2F")));
			data.add(fixZeros(bucket.getCount("retained04_4F")));
			data.add(fixZeros(bucket.getCount("retained04_3F")));
			data.add(fixZeros(bucket.getCount("retained04_5F")));
			data.add(fixZeros(bucket.getCount("retained04_1F")));
			data.add(fixZeros(bucket.getCount("retained04_0F")));
			data.add(fixZeros(bucket.getCount("retained04_6F")));
			data.add(fixZeros(bucket.getCount("retained04_F")));
			data.add(fixZeros(bucket.getCount("retainedsped04_F")));
			data.add(fixZeros(bucket.getCount("retained504nonsped04_F")));
			data.add(fixZeros(bucket.getCount("retainedlep04_F")));
			rows.add(data);

			//Grade 5
			data = new Vector();
			data.add("Grade 5");
			data.add("M");
			data.add(fixZeros(bucket.getCount("retained05_2M")));
			data.add(fixZeros(bucket.getCount("retained05_4M")));
			data.add(fixZeros(bucket.getCount("retained05_3M")));
			data.add(fixZeros(bucket.getCount("retained05_5M")));
			data.add(fixZeros(bucket.getCount("retained05_1M")));
			data.add(fixZeros(bucket.getCount("retained05_0M")));
			data.add(fixZeros(bucket.getCount("retained05_6M")));
			data.add(fixZeros(bucket.getCount("retained05_M")));
			data.add(fixZeros(bucket.getCount("retainedsped05_M")));
			data.add(fixZeros(bucket.getCount("retained504nonsped05_M")));
			data.add(fixZeros(bucket.getCount("retainedlep05_M")));
			rows.add(data);

			data = new Vector();
			data.add("Grade 5");
			data.add("F");
			data.add(fixZeros(bucket.getCount("retained05_2F")));
			data.add(fixZeros(bucket.getCount("retained05_4F")));
			data.add(fixZeros(bucket.getCount("retained05_3F")));
			data.add(fixZeros(bucket.getCount("retained05_5F")));
			data.add(fixZeros(bucket.getCount("retained05_1F")));
			data.add(fixZeros(bucket.getCount("retained05_0F")));
			data.add(fixZeros(bucket.getCount("retained05_6F")));
			data.add(fixZeros(bucket.getCount("retained05_F")));
			data.add(fixZeros(bucket.getCount("retainedsped05_F")));
			data.add(fixZeros(bucket.getCount("retained504nonsped05_F")));
			data.add(fixZeros(bucket.getCount("retainedlep05_F")));
			rows.add(data);

			//Grade 6
			data = new Vector();
			data.add("Grade 6");
			data.add("M");
			data.add(fixZeros(bucket.getCount("retained06_2M")));
			data.add(fixZeros(bucket.getCount("retained06_4M")));
			data.add(fixZeros(bucket.getCount("retained06_3M")));
			data.add(fixZeros(bucket.getCount("retained06_5M")));
			data.add(fixZeros(bucket.getCount("retained06_1M")));
			data.add(fixZeros(bucket.getCount("retained06_0M")));
			data.add(fixZeros(bucket.getCount("retained06_6M")));
			data.add(fixZeros(bucket.getCount("retained06_M")));
			data.add(fixZeros(bucket.getCount("retainedsped06_M")));
			data.add(fixZeros(bucket.getCount("retained504nonsped06_M")));
			data.add(fixZeros(bucket.getCount("retainedlep06_M")));
			rows.add(data);

			data = new Vector();
			data.add("Grade 6");
			data.add("F");
			data.add(fixZeros(bucket.getCount("retained06_2F")));
			data.add(fixZeros(bucket.getCount("retained06_4F")));
			data.add(fixZeros(bucket.getCount("retained06_3F")));
			data.add(fixZeros(bucket.getCount("retained06_5F")));
			data.add(fixZeros(bucket.getCount("retained06_1F")));
			data.add(fixZeros(bucket.getCount("retained06_0F")));
			data.add(fixZeros(bucket.getCount("retained06_6F")));
			data.add(fixZeros(bucket.getCount("retained06_F")));
			data.add(fixZeros(bucket.getCount("retainedsped06_F")));
			data.add(fixZeros(bucket.getCount("retained504nonsped06_F")));
			data.add(fixZeros(bucket.getCount("retainedlep06_F")));
			rows.add(data);

			//Grade 7
			data = new Vector();
			data.add("Grade 7");
			data.add("M");
			data.add(fixZeros(bucket.getCount("retained07_2M")));
			data.add(fixZeros(bucket.getCount("retained07_4M")));
			data.add(fixZeros(bucket.getCount("retained07_3M")));
			data.add(fixZeros(bucket.getCount("retained07_5M")));
			data.add(fixZeros(bucket.getCount("retained07_1M")));
			data.add(fixZeros(bucket.getCount("retained07_0M")));
			data.add(fixZeros(bucket.getCount("retained07_6M")));
			data.add(fixZeros(bucket.getCount("retained07_M")));
			data.add(fixZeros(bucket.getCount("retainedsped07_M")));
			data.add(fixZeros(bucket.getCount("retained504nonsped07_M")));
			data.add(fixZeros(bucket.getCount("retainedlep07_M")));
			rows.add(data);

			data = new Vector();
			data.add("Grade 7");
			data.add("F");
			data.add(fixZeros(bucket.getCount("retained07_2F")));
			data.add(fixZeros(bucket.getCount("retained07_4F")));
			data.add(fixZeros(bucket.getCount("retained07_3F")));
			data.add(fixZeros(bucket.getCount("retained07_5F")));
			data.add(fixZeros(bucket.getCount("retained07_1F")));
			data.add(fixZeros(bucket.getCount("retained07_0F")));
			data.add(fixZeros(bucket.getCount("retained07_6F")));
			data.add(fixZeros(bucket.getCount("retained07_F")));
			data.add(fixZeros(bucket.getCount("retainedsped07_F")));
			data.add(fixZeros(bucket.getCount("retained504nonsped07_F")));
			data.add(fixZeros(bucket.getCount("retainedlep07_F")));
			rows.add(data);

			//Grade 8
			data = new Vector();
			data.add("Grade 8");
			data.add("M");
			data.add(fixZeros(bucket.getCount("retained08_2M")));
			data.add(fixZeros(bucket.getCount("retained08_4M")));
			data.add(fixZeros(bucket.getCount("retained08_3M")));
			data.add(fixZeros(bucket.getCount("retained08_5M")));
			data.add(fixZeros(bucket.getCount("retained08_1M")));
			data.add(fixZeros(bucket.getCount("retained08_0M")));
			data.add(fixZeros(bucket.getCount("retained08_6M")));
			data.add(fixZeros(bucket.getCount("retained08_M")));
			data.add(fixZeros(bucket.getCount("retainedsped08_M")));
			data.add(fixZeros(bucket.getCount("retained504nonsped08_M")));
			data.add(fixZeros(bucket.getCount("retainedlep08_M")));
			rows.add(data);

			data = new Vector();
			data.add("Grade 8");
			data.add("F");
			data.add(fixZeros(bucket.getCount("retained08_2F")));
			data.add(fixZeros(bucket.getCount("retained08_4F")));
			data.add(fixZeros(bucket.getCount("retained08_3F")));
			data.add(fixZeros(bucket.getCount("retained08_5F")));
			data.add(fixZeros(bucket.getCount("retained08_1F")));
			data.add(fixZeros(bucket.getCount("retained08_0F")));
			data.add(fixZeros(bucket.getCount("retained08_6F")));
			data.add(fixZeros(bucket.getCount("retained08_F")));
			data.add(fixZeros(bucket.getCount("retainedsped08_F")));
			data.add(fixZeros(bucket.getCount("retained504nonsped08_F")));
			data.add(fixZeros(bucket.getCount("retainedlep08_F")));
			rows.add(data);

			//Grade 9
			data = new Vector();
			data.add("Grade 9");
			data.add("M");
			data.add(fixZeros(bucket.getCount("retained09_2M")));
			data.add(fixZeros(bucket.getCount("retained09_4M")));
			data.add(fixZeros(bucket.getCount("retained09_3M")));
			data.add(fixZeros(bucket.getCount("retained09_5M")));
			data.add(fixZeros(bucket.getCount("retained09_1M")));
			data.add(fixZeros(bucket.getCount("retained09_0M")));
			data.add(fixZeros(bucket.getCount("retained09_6M")));
			data.add(fixZeros(bucket.getCount("retained09_M")));
			data.add(fixZeros(bucket.getCount("retainedsped09_M")));
			data.add(fixZeros(bucket.getCount("retained504nonsped09_M")));
			data.add(fixZeros(bucket.getCount("retainedlep09_M")));
			rows.add(data);

			data = new Vector();
			data.add("Grade 9");
			data.add("F");
			data.add(fixZeros(bucket.getCount("retained09_2F")));
			data.add(fixZeros(bucket.getCount("retained09_4F")));
			data.add(fixZeros(bucket.getCount("retained09_3F")));
			data.add(fixZeros(bucket.getCount("retained09_5F")));
			data.add(fixZeros(bucket.getCount("retained09_1F")));
			data.add(fixZeros(bucket.getCount("retained09_0F")));
			data.add(fixZeros(bucket.getCount("retained09_6F")));
			data.add(fixZeros(bucket.getCount("retained09_F")));
			data.add(fixZeros(bucket.getCount("retainedsped09_F")));
			data.add(fixZeros(bucket.getCount("retained504nonsped09_F")));
			data.add(fixZeros(bucket.getCount("retainedlep09_F")));
			rows.add(data);

			//Grade 10
			data = new Vector();
			// From here on the grade codes ("10", "11", "12") need no padding. The key pattern is
			// otherwise unchanged.
			data.add("Grade 10");
			data.add("M");
			data.add(fixZeros(bucket.getCount("retained10_2M")));
			data.add(fixZeros(bucket.getCount("retained10_4M")));
			data.add(fixZeros(bucket.getCount("retained10_3M")));
			data.add(fixZeros(bucket.getCount("retained10_5M")));
			data.add(fixZeros(bucket.getCount("retained10_1M")));
			data.add(fixZeros(bucket.getCount("retained10_0M")));
			data.add(fixZeros(bucket.getCount("retained10_6M")));
			data.add(fixZeros(bucket.getCount("retained10_M")));
			data.add(fixZeros(bucket.getCount("retainedsped10_M")));
			data.add(fixZeros(bucket.getCount("retained504nonsped10_M")));
			data.add(fixZeros(bucket.getCount("retainedlep10_M")));
			rows.add(data);

			data = new Vector();
			data.add("Grade 10");
			data.add("F");
			data.add(fixZeros(bucket.getCount("retained10_2F")));
			data.add(fixZeros(bucket.getCount("retained10_4F")));
			data.add(fixZeros(bucket.getCount("retained10_3F")));
			data.add(fixZeros(bucket.getCount("retained10_5F")));
			data.add(fixZeros(bucket.getCount("retained10_1F")));
			data.add(fixZeros(bucket.getCount("retained10_0F")));
			data.add(fixZeros(bucket.getCount("retained10_6F")));
			data.add(fixZeros(bucket.getCount("retained10_F")));
			data.add(fixZeros(bucket.getCount("retainedsped10_F")));
			data.add(fixZeros(bucket.getCount("retained504nonsped10_F")));
			data.add(fixZeros(bucket.getCount("retainedlep10_F")));
			rows.add(data);

			//Grade 11
			data = new Vector();
			data.add("Grade 11");
			data.add("M");
			data.add(fixZeros(bucket.getCount("retained11_2M")));
			data.add(fixZeros(bucket.getCount("retained11_4M")));
			data.add(fixZeros(bucket.getCount("retained11_3M")));
			data.add(fixZeros(bucket.getCount("retained11_5M")));
			data.add(fixZeros(bucket.getCount("retained11_1M")));
			data.add(fixZeros(bucket.getCount("retained11_0M")));
			data.add(fixZeros(bucket.getCount("retained11_6M")));
			data.add(fixZeros(bucket.getCount("retained11_M")));
			data.add(fixZeros(bucket.getCount("retainedsped11_M")));
			data.add(fixZeros(bucket.getCount("retained504nonsped11_M")));
			data.add(fixZeros(bucket.getCount("retainedlep11_M")));
			rows.add(data);

			data = new Vector();
			data.add("Grade 11");
			data.add("F");
			data.add(fixZeros(bucket.getCount("retained11_2F")));
			data.add(fixZeros(bucket.getCount("retained11_4F")));
			data.add(fixZeros(bucket.getCount("retained11_3F")));
			data.add(fixZeros(bucket.getCount("retained11_5F")));
			data.add(fixZeros(bucket.getCount("retained11_1F")));
			data.add(fixZeros(bucket.getCount("retained11_0F")));
			data.add(fixZeros(bucket.getCount("retained11_6F")));
			data.add(fixZeros(bucket.getCount("retained11_F")));
			data.add(fixZeros(bucket.getCount("retainedsped11_F")));
			data.add(fixZeros(bucket.getCount("retained504nonsped11_F")));
			data.add(fixZeros(bucket.getCount("retainedlep11_F")));
			rows.add(data);

			//Grade 12
			data = new Vector();
			data.add("Grade 12");
			data.add("M");
			data.add(fixZeros(bucket.getCount("retained12_2M")));
			data.add(fixZeros(bucket.getCount("retained12_4M")));
			data.add(fixZeros(bucket.getCount("retained12_3M")));
			data.add(fixZeros(bucket.getCount("retained12_5M")));
			data.add(fixZeros(bucket.getCount("retained12_1M")));
			data.add(fixZeros(bucket.getCount("retained12_0M")));
			data.add(fixZeros(bucket.getCount("retained12_6M")));
			data.add(fixZeros(bucket.getCount("retained12_M")));
			data.add(fixZeros(bucket.getCount("retainedsped12_M")));
			data.add(fixZeros(bucket.getCount("retained504nonsped12_M")));
			data.add(fixZeros(bucket.getCount("retainedlep12_M")));
			rows.add(data);

			data = new Vector();
			data.add("Grade 12");
			data.add("F");
			data.add(fixZeros(bucket.getCount("retained12_2F")));
			data.add(fixZeros(bucket.getCount("retained12_4F")));
			data.add(fixZeros(bucket.getCount("retained12_3F")));
			data.add(fixZeros(bucket.getCount("retained12_5F")));
			data.add(fixZeros(bucket.getCount("retained12_1F")));
			data.add(fixZeros(bucket.getCount("retained12_0F")));
			data.add(fixZeros(bucket.getCount("retained12_6F")));
			data.add(fixZeros(bucket.getCount("retained12_F")));
			data.add(fixZeros(bucket.getCount("retainedsped12_F")));
			data.add(fixZeros(bucket.getCount("retained504nonsped12_F")));
			data.add(fixZeros(bucket.getCount("retainedlep12_F")));
			// The last row added is Grade 12 F, which makes 26 rows in all: 13 grades times 2
			// genders.
			rows.add(data);

			// make the table
			makeTable(6, "Retention of Students", rows, columnNames);
		} //eof-makeTableForSection30


	} //eof-class tabData
} //eof-sbOCRStatistics2
