/*
 * Adds a right-click Cut, Copy, Paste and Select All menu to text components by looking at each
 * event after its normal dispatch. Only a popup-trigger mouse event that lands on a
 * JTextComponent, while no other menu is open, builds a fresh menu. That menu's items are enabled
 * from the field's editability and its current selection.
 */
package pams.misc;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.JTextComponent;

/**
 * An event queue that gives every text field and text area a right-click menu with Cut, Copy,
 * Paste and Select All. It is put in place with
 * Toolkit.getDefaultToolkit().getSystemEventQueue().push(new miscCopyPasteMenu()).
 */
public class miscCopyPasteMenu extends EventQueue {

	protected void dispatchEvent(AWTEvent event) {
		// The event is dispatched normally first, so the component still gets the click; the menu
		// is shown in addition to that handling, not instead of it.
		super.dispatchEvent(event);
		if (!(event instanceof MouseEvent))
			return;
		MouseEvent me = (MouseEvent) event;
		if (!me.isPopupTrigger())
			return;
		// The event source may be a container such as the window, so the innermost component under
		// the point is looked up.
		Component comp = SwingUtilities.getDeepestComponentAt(me.getComponent(), me.getX(), me.getY());
		if (!(comp instanceof JTextComponent))
			return;
		// A non-empty selected path means a menu is already open; returning here keeps a second
		// popup from stacking over it.
		if (MenuSelectionManager.defaultManager().getSelectedPath().length > 0)
			return;
		final JTextComponent text = (JTextComponent) comp;
		boolean editable = text.isEditable() && text.isEnabled();
		// Equal start and end means no selection: a caret at 5 gives start = end = 5, so Cut and
		// Copy stay disabled.
		boolean hasSelection = text.getSelectionStart() != text.getSelectionEnd();

		JPopupMenu menu = new JPopupMenu();
		JMenuItem cut = menu.add(new DefaultEditorKit.CutAction());
		cut.setText("Cut");
		cut.setEnabled(editable && hasSelection);
		JMenuItem copy = menu.add(new DefaultEditorKit.CopyAction());
		copy.setText("Copy");
		copy.setEnabled(hasSelection);
		JMenuItem paste = menu.add(new DefaultEditorKit.PasteAction());
		paste.setText("Paste");
		paste.setEnabled(editable);
		menu.addSeparator();
		menu.add(new AbstractAction("Select All") {
			public void actionPerformed(ActionEvent e) {
				text.requestFocusInWindow();
				text.selectAll();
			}
		});
		// Event coordinates are relative to the event's source, so they are converted into the
		// text component's space before the menu is placed.
		Point p = SwingUtilities.convertPoint(me.getComponent(), me.getPoint(), text);
		// The DefaultEditorKit actions fall back to the focused text component when their source,
		// the menu item, is not a text component, so focus must reach this field before an item is
		// chosen.
		text.requestFocusInWindow();
		menu.show(text, p.x, p.y);
	}
}
