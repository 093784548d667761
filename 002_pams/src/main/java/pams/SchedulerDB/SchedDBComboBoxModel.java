package pams.SchedulerDB;

import java.util.Iterator;
import java.util.Map;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.text.JTextComponent;

/**
 * A DataModel for a JComboBox in the Scheduler package.
 * Its intended use is for all the JComboBox classes in
 * this package so that they can all connect to a 
 * database and their internal data can be dynamic.  This class
 * is also smart enough to translate to and from the database
 * field into the given map of values.  One may specify a special
 * translation map against which to map the values in the database.
 * <br>One stipulation, this model can handle only String type
 * names of the keys in the codeDef map.
 * <br><i><b>Caveat</b> this model has not been developed
 * enough to accommodate a codeDefs map that is other than Map
 * of Strings => String arrays that contain the number of elements
 * expected for the Map.
 * <br>A note about the codeDefs argument is of interest here.
 * This argument is the Map which is accessed with keys given
 * to it by the strings that come out of the assigned database
 * at the twin JTextComponent.</i>
 */
public class SchedDBComboBoxModel extends AbstractListModel implements ComboBoxModel, SchedulerDBListener {
	/**
	 * Create a new SchedDBComboBoxModel that can create a connection with a
	 * JTextComponent on the given SchedulerDB, and the codeDefs map
	 * on which to apply the remapping of the encoded values in the 
	 * database.
	 * @param link The JTextComponent to tie this combo box to.
	 * @param codeDefs A map of the relation Strings keyed to the
	 *                 descriptive text of the given relation code;
	 *                 must have Strings as keys and String[] for values
	 *                 which should have the descriptive text of the code
	 *                 at index 0.
	 * @param box The JComboBox in which this model is meant to manage.
	 */
	public SchedDBComboBoxModel (JTextComponent link, Map codeDefs, JComboBox box) {
		this.codeDefs = codeDefs;
		twin = link;
		this.box = box;
	}
	/**
	 * Called when the database is updated or cleared.  This
	 * model updates the selection
	 */
	public void DBChange (SchedulerDB db) {
		// Sets the selection to the description, index 0, for the code in the twin field; an
		// unknown or empty code gives "".
		String txt = null, cds[] = null;
		txt = twin.getText();
		if (txt == null) txt = "";
		cds = (String[]) codeDefs.get(txt);
		if (cds != null) {
			this.selection = cds[0];
		} else this.selection = "";
		if (this.selection == null) this.selection = "";
		this.fireContentsChanged(this, -1, -1);
		}
	/**
	 * Called when the database is cleared.
	 */
	public void DBClear (SchedulerDB db) {
	}
	/**
	 * Called when the database must be saved.
	 */
	public boolean DBSave (SchedulerDB db) {
		return true;
	}
	public boolean DBDelete (SchedulerDB db) {
		return true;
	}
	public Object getSelectedItem () {
		return this.selection;
	}
	public void setSelectedItem (Object anItem) {
		// anItem must be a String.
		this.selection = (String) anItem;
		Iterator it = this.codeDefs.keySet().iterator();
		while (it.hasNext()) {
			String key = (String) it.next();
			String val0 = ((String[]) this.codeDefs.get(key))[0];
			// This compares references, not contents, so the twin is updated only when the
			// selected item is the same object as a description in the map, as it is when the item
			// came from getElementAt.
			if (val0 == this.selection) {
				this.twin.setText(key);
				break;
			}
		}
		// Index -1 in both places signals that the selection changed, not the list contents.
		this.fireContentsChanged(this, -1, -1);
	}
	public String getCode() {
		String t = null;
		// Blank is returned as null so an empty field counts as no code.
		return ("".equals(t = twin.getText()) || t == null) ? null:t;
	}
	public int getSize() {
		if (codeDefs == null) return 0;
		if (codeDefs.isEmpty()) return 0;
		return codeDefs.keySet().size();
	}
	/**
	 * Goes through the keys in the map's iteration order, so the row order depends on the Map type
	 * passed in; an index out of range gives "".
	 */
	public Object getElementAt(int index) {
		int x = -1;
		Iterator it = null;
		Object val = null;
		it = codeDefs.keySet().iterator();
		while (it.hasNext()) {
			String crap = (String) it.next();
			x++;
			if (x == index) {
				val = ((String[]) codeDefs.get(crap))[0];
				break;
			}
		}
		if (val == null) val = "";
		return val;
	}
	public void setDB (SchedulerDB db) {
		this.dataBase = db;
	}
	public SchedulerDB getDB() {
		return this.dataBase;
	}
	/**
	 * Sets the Map whence this model references relation
	 * data from.
	 */
	public void setMap (Map map) {
		// A null map is ignored and the current map stays in place.
		if (map == null) return;
		this.codeDefs = map;
		// reset the tie-in fields
		this.selection = null;
		this.twin.setText(null);
	}
	private String selection = null;
	private Map codeDefs = null;
	private SchedulerDB dataBase = null;
	private JTextComponent twin = null;
	private JComboBox box = null;
}
