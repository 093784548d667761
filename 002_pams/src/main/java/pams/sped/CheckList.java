/*
 * Builds, lays out and shows a modal list dialog entirely in its constructor, so the constructor
 * call blocks until OK or Cancel closes it and the caller reads indices afterwards.
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * A modal pick list of several items (the rows or columns of a graph): it opens with the given
 * indices chosen and, once closed, indices holds the chosen ones in list order (OK) or the ones it
 * opened with (Cancel).
 */
public class CheckList extends JDialog {

	public int[] indices;
	private JList list;

	public CheckList(String[] items, String title, Window owner, int[] selected) {
		super(owner, title, ModalityType.APPLICATION_MODAL);
		// Cloning means indices never refers to the caller's array; null becomes an empty array,
		// so a cancelled dialog then yields no indices.
		indices = selected == null ? new int[0] : selected.clone();
		list = new JList(items);
		list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		list.setSelectedIndices(indices);
		JButton ok = new JButton("OK");
		JButton cancel = new JButton("Cancel");
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// getSelectedIndices returns them in ascending order, for example picking rows 5
				// then 1 gives [1, 5].
				indices = list.getSelectedIndices();
				dispose();
			}
		});
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Cancel leaves indices exactly as the constructor set it.
				dispose();
			}
		});
		JPanel buttons = new JPanel(new FlowLayout());
		buttons.add(ok);
		buttons.add(cancel);
		getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		setSize(300, 350);
		setLocationRelativeTo(owner);
		setVisible(true);
	}
}
