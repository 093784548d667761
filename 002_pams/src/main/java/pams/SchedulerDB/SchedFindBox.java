/*
 * Pick-list dialog for finding a record in a SchedulerDB. The constructor reads every row of the
 * table's default-order fields into a sorted map from a display string to that row's values. It
 * then queues FindBoxer to build and show the list. A double-click copies the chosen row into the
 * database's relation text fields, runs Find and hides the dialog.
 */
package pams.SchedulerDB;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowListener;
import java.util.TreeMap;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

import pams.misc.Functions;
import pams.misc.KeyBoard;
import pams.misc.RDB;

public class SchedFindBox extends JDialog {

	/**
	 * Uses the master frame as owner; the second constructor takes an explicit parent and
	 * otherwise repeats these steps.
	 */
	public SchedFindBox (SchedulerDB db, String title, boolean modal) {
		super(db.getMaster().getMasterFrame(), title, modal);
		this.db = db;
		this.rdb = new RDB(this.db.getMaster());
		this.map = new TreeMap();
		String sord[] = null, ord[] = null;
		this.rdb.setConnection(db.getConnection());
		this.rdb.setTable(db.getTable());
		ord = this.db.getDefaultOrder();
		for (int x = 0; x < ord.length; x++) {
			rdb.addField(ord[x]);
		}
		// Ordered by the default-order fields joined with commas.
		rdb.query(null, Functions.implode(ord, ","));
		while (rdb.Next()) {
			// Each key starts with a space: fields LAST and FIRST with values 'Smith ' and 'Ann'
			// give ' Smith Ann'. Rows that give the same key collapse into one entry, and the last
			// one read wins.
			String str = "";
			sord = new String[ord.length];
			for (int x = 0; x < ord.length; x++) {
				// RDB.getString gives "" for a null column, so trim is safe here.
				str += " " + rdb.getString(ord[x]).trim();
				// The stored values are not trimmed; only the key is built from trimmed values.
				sord[x] = rdb.getString(ord[x].trim());
			}
			this.map.put(str, sord);
		}
		// FindBoxer.run executes later on the event dispatch thread as a plain Runnable, after the
		// map is full.
		SwingUtilities.invokeLater(FindBoxThread);
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		setRootPane(createRootPane());
		setRootPaneCheckingEnabled(true);
	}
	public SchedFindBox (
		SchedulerDB db,
		Frame parent,
		String title,
		boolean modal,
		WindowListener wh,
		ActionListener bh) {
		super(parent, title, modal);
		this.db = db;
		this.rdb = new RDB(this.db.getMaster());
		this.map = new TreeMap();
		String sord[] = null, ord[] = null;
		this.rdb.setConnection(db.getConnection());
		this.rdb.setTable(db.getTable());
		ord = this.db.getDefaultOrder();
		for (int x = 0; x < ord.length; x++) {
			this.rdb.addField(ord[x]);
		}
		this.rdb.query(null, Functions.implode(ord, ","));
		while (this.rdb.Next()) {
			String str = "";
			sord = new String[ord.length];
			for (int x = 0; x < ord.length; x++) {
				str += " " + this.rdb.getString(ord[x]).trim();
				sord[x] = this.rdb.getString(ord[x].trim());
			}
			this.map.put(str, sord);
		}
		SwingUtilities.invokeLater(FindBoxThread);
			
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		setRootPane(createRootPane());
		setRootPaneCheckingEnabled(true);
	}
	private void list_mouseClicked(MouseEvent e) {
		// Only double-clicks are processed as the return of a values...
      if (e.getClickCount() != 2) {
    	  return;
      }
		Object sel = null;
		JTextField tf = null;
		setCursor(waitc);
		sel = this.list.getSelectedValue();
		if (sel == null) {
			setCursor(defc);
			return;
		}
		String def[] = this.db.getDefaultOrder();
		this.db.setOrder(def);
		// The selected list entry is a map key, so this returns that row's values in default-order
		// position.
		String vals[] = (String[]) this.map.get(sel);
		for (int a = 0; a < vals.length; a++) {
			tf = (JTextField) this.db.getRelation(def[a]);
			if (tf != null) {
				// Blank values become null in the stored array itself, so later picks of the same
				// row give the text field the same empty result.
				if ((vals[a] == null) ||
					("".equals(vals[a].trim())))
					vals[a] = null;
				tf.setText(vals[a]);
			}
		}
		// Find runs with the fields just filled and the order reset to the default.
		this.db.Find();
		super.setVisible(false);
		setCursor(defc);
	}
	public void reset() {
		// kb is null until FindBoxer has run, so this does nothing before the list exists.
		if (kb != null)
			kb.reset();
	}
	/**
	 * Builds and shows the list on the event dispatch thread after the constructor, so the map has
	 * to be filled first.
	 */
	public class FindBoxer extends Thread {
		public void run() {
			list = new JList(map.keySet().toArray());
			kb	=	new KeyBoard(list);
			list.setSelectionMode(
				ListSelectionModel.SINGLE_SELECTION);
			list.setFont(new Font("", Font.PLAIN, 10));
			list.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					list_mouseClicked(e);
				}
			});
			JScrollPane sp = new JScrollPane(list);
			Container c = getContentPane();
			c.setLayout(new BorderLayout());
			c.add(kb,BorderLayout.NORTH);
			c.add(sp, BorderLayout.CENTER);

			// Fixed size of 217x204 at a fixed screen position.
			setSize(FRAMESIZE);
			setLocation(566, 364);

			setVisible(true);
			try {
				// The unused thread object is stopped after the dialog is shown.
				FindBoxThread.stop();
			} catch (Exception ThreadDeath) {
				FindBoxThread.stop();
			}
		}
	}
	private final Dimension FRAMESIZE = new Dimension(217,204);
	private KeyBoard kb = null;
	private SchedulerDB db = null;
	private RDB rdb = null;
	private JList list = null;
	private TreeMap map = null;
	private Cursor defc = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor waitc = new Cursor(Cursor.WAIT_CURSOR);
	private FindBoxer FindBoxThread = new FindBoxer();
}
