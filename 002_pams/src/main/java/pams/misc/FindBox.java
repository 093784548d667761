/*
 * Shows a list of every row in the database's table, each drawn from its default-order field
 * values. On a double-click, it copies the chosen row into the database's related text fields and
 * runs its find. The constructor loads the rows and shows the dialog itself. The TreeMap ties each
 * displayed line to the raw values that are pushed back later.
 */
package pams.misc;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.TreeMap;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

public class FindBox extends JDialog {
	private final Dimension FRAMESIZE = new Dimension(217, 204);
	private KeyBoard kb = null;
	private DB db = null;
	private RDB rdb = null;
	private JList list = null;
	private TreeMap map = null;
	private Cursor defc = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor waitc = new Cursor(Cursor.WAIT_CURSOR);

	public FindBox(DB dataBase, String title, boolean modal) {
		db = dataBase;
		rdb = new RDB(db.getMaster());
		map = new TreeMap();
		rdb.setConnection(db.getConnection());
		rdb.setTable(db.getTable());
		String[] ord = db.getDefaultOrder();
		for (int x = 0; x < ord.length; x++) rdb.addField(ord[x]);
		rdb.query(null, Functions.implode(ord, ","));
		while (rdb.Next()) {
			String str = "";
			String[] sord = new String[ord.length];
			for (int x = 0; x < ord.length; x++) {
				// Each value is trimmed and prefixed with a space, so the values "Smith " and
				// "Ann" give the key " Smith Ann"; sord keeps the untrimmed values.
				str += (" " + rdb.getString(ord[x]).trim() );
				sord[x] = rdb.getString(ord[x].trim());
			}

			// The TreeMap keeps the keys sorted for the list, and rows with identical display text
			// collapse to the last one read.
			map.put(str, sord);
		}
		list = new JList(map.keySet().toArray());
		kb = new KeyBoard(list);
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setFont(new Font("", Font.PLAIN, 10));
		list.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				list_mouseClicked(e);
			}
		});
		JScrollPane sp = new JScrollPane(list);
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		setRootPane(createRootPane());
		setRootPaneCheckingEnabled(true);
		Container c = getContentPane();
		c.setLayout(new BorderLayout());
		c.add(kb, BorderLayout.NORTH);
		c.add(sp, BorderLayout.CENTER);
		setSize(FRAMESIZE);
		setLocation(566, 364);
		setVisible(true);
	}

	private void list_mouseClicked(MouseEvent e) {

		// Single clicks only move the selection; a double-click triggers the lookup.
		if (e.getClickCount() != 2) return;
		setCursor(waitc);
		Object sel = list.getSelectedValue();
		if (sel == null) {
			setCursor(defc);
			return;
		}
		// Resetting the order to the defaults keeps def[i] aligned with vals[i], which were read
		// in that same order.
		String[] def = db.getDefaultOrder();
		db.setOrder(def);
		String[] vals = (String[]) map.get(sel);
		JTextField tf = null;
		for (int i = 0; i < vals.length; i++) {
			tf = (JTextField) db.getRelation(def[i]);
			if (tf != null) {
				// Blank values are passed to the field as null.
				if ((vals[i] == null) || ("".equals(vals[i].trim()))) vals[i] = null;
				tf.setText(vals[i]);
			}
		}
		// Runs only after every related field has been filled, then hides the dialog for reuse.
		db.Find();
		setVisible(false);
		setCursor(defc);
	}

	public void reset() {
		if (kb != null) kb.reset();
	}
}
