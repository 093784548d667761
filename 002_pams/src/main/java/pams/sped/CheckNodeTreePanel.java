package pams.sped;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import pams.misc.seFrameLoader;

/**
 * A check tree of the codes of one section of a manual file (e.g. the exceptionalities of
 * spedManual.txt): a click checks or unchecks a code (the root checks or unchecks all), and
 * textArea shows the checked codes separated by ";" (e.g. "01 Autism;11 Specific Learning
 * Disability;"). The first value checks its codes at the start; fieldS[0] follows the text.
 */
public class CheckNodeTreePanel extends JPanel {

	public JTextArea textArea = new JTextArea();
	private JTree tree;
	private CheckNode root;
	private String[] fieldS;

	public CheckNodeTreePanel(String firstValue, String section, String manualFile, String title, String[] fieldS) {
		super(new BorderLayout());
		this.fieldS = fieldS;
		root = new CheckNode(title);
		// Each line of the section becomes one trimmed node, in file order.
		Vector items = new seFrameLoader(manualFile).loadVector(new Vector(), section);
		for (int i = 0; i < items.size(); i++) {
			root.add(new CheckNode(items.get(i).toString().trim()));
		}
		tree = new JTree(new DefaultTreeModel(root));
		tree.setCellRenderer(new CheckRenderer());
		tree.setRowHeight(18);
		tree.setRootVisible(true);
		tree.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				TreePath path = tree.getPathForLocation(e.getX(), e.getY());
				if (path == null) return;
				CheckNode node = (CheckNode) path.getLastPathComponent();
				node.setSelected(!node.isSelected());
				// Clicking the root copies its new state to every code. Checking codes one by one
				// never changes the root's own mark.
				if (node == root) {
					for (Enumeration en = root.children(); en.hasMoreElements();) {
						((CheckNode) en.nextElement()).setSelected(node.isSelected());
					}
				}
				showChecked();
				tree.repaint();
			}
		});
		// firstValue is split on ";", and null counts as empty. A token matches a node by code, so
		// "01 Autism" and "01" both check a node "01 Autism".
		StringTokenizer st = new StringTokenizer(firstValue == null ? "" : firstValue, ";");
		while (st.hasMoreTokens()) {
			String code = code(st.nextToken());
			for (Enumeration en = root.children(); en.hasMoreElements();) {
				CheckNode node = (CheckNode) en.nextElement();
				// A blank token has an empty code and checks nothing.
				if (!code.equals("") && code(node.toString()).equals(code)) node.setSelected(true);
			}
		}
		textArea.setEditable(false);
		textArea.setLineWrap(true);
		textArea.setRows(3);
		// The text starts out showing the codes checked from firstValue.
		showChecked();
		JScrollPane treeScroll = new JScrollPane(tree);
		treeScroll.setPreferredSize(new Dimension(220, 120));
		add(new JLabel(title), BorderLayout.NORTH);
		add(treeScroll, BorderLayout.CENTER);
		add(new JScrollPane(textArea), BorderLayout.SOUTH);
	}

	/** writes the checked codes into textArea (and fieldS[0]) */
	private void showChecked() {
		StringBuffer sb = new StringBuffer();
		for (Enumeration en = root.children(); en.hasMoreElements();) {
			CheckNode node = (CheckNode) en.nextElement();
			if (node.isSelected()) sb.append(node.toString()).append(";");
		}
		textArea.setText(sb.toString());
		// fieldS[0] lets the caller read the current text. A null or empty array is ignored.
		if (fieldS != null && fieldS.length > 0) fieldS[0] = sb.toString();
	}

	/** the code of an entry: its text before the first space */
	private static String code(String entry) {
		String s = entry.trim();
		int sp = s.indexOf(' ');
		// The entry is trimmed, so a space is never at index 0. Without a space the whole entry is
		// the code, e.g. "01 Autism" gives "01" and "01" gives "01".
		return sp > 0 ? s.substring(0, sp) : s;
	}

	/** A tree node with a check mark. */
	public static class CheckNode extends DefaultMutableTreeNode {
		private boolean selected;

		public CheckNode(Object userObject) {
			super(userObject);
		}

		public void setSelected(boolean selected) {
			this.selected = selected;
		}

		public boolean isSelected() {
			return selected;
		}
	}
}
