package pams.sis.lunchSnapshot;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import pams.Master;

/**
 * What the lunch snapshot windows share: the year and district chosen at the top, the buttons
 * at the bottom (each calls action with its label), and the connection. The snapshot is the
 * table lunchsnapshot: one row a student (year, district, school, sidno, names, grade, lunch
 * code, the as-of date and the kind of snapshot, "begin" for the beginning-of-year one).
 */
abstract class siLunchSnapshotFrame extends JFrame implements ActionListener {

	protected Master master;
	protected PCLDataLink dlink;
	protected JComboBox yearCBX = new JComboBox();
	protected JComboBox distCBX = new JComboBox();
	protected JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));

	protected siLunchSnapshotFrame(Master m, String title, String[] buttons) {
		super(title);
		master = m;
		// All subclass statements go through this link on the shared connection.
		dlink = new PCLDataLink(Master.getConnection());
		fill(yearCBX, SetupValue.getYears(dlink));
		// If the current year is not in the list, the selection stays on the first item.
		yearCBX.setSelectedItem(m.getSA().getCurrentYear());
		fill(distCBX, SetupValue.getDistricts(dlink, m.getSA()));
		top.add(new JLabel("Year"));
		top.add(yearCBX);
		top.add(new JLabel("District"));
		top.add(distCBX);
		JPanel bottom = new JPanel(new FlowLayout());
		for (int i = 0; i < buttons.length; i++) {
			JButton b = new JButton(buttons[i]);
			b.addActionListener(this);
			bottom.add(b);
		}
		// Subclasses add their fields to top after this constructor and must call open last, so
		// that pack sizes the window with them.
		getContentPane().setLayout(new BorderLayout(5, 5));
		getContentPane().add(top, BorderLayout.NORTH);
		getContentPane().add(bottom, BorderLayout.SOUTH);
	}

	/**
	 * Each row's first column is added, scrubbed. On failure the items added so far stay and the
	 * error is only printed.
	 */
	private static void fill(JComboBox box, PamsData pd) {
		try {
			pd.beforeFirst();
			while (pd.next()) {
				box.addItem(StringUtil.scrub(pd.getString(0)));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected String year() {
		// Gives "" when nothing is selected, for example when the list is empty.
		return yearCBX.getSelectedItem() == null ? "" : yearCBX.getSelectedItem().toString().trim();
	}

	protected String district() {
		return distCBX.getSelectedItem() == null ? "" : distCBX.getSelectedItem().toString().trim();
	}

	/** Shows the window centred. */
	protected void open() {
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
	}

	protected void message(String title, String text, boolean error) {
		JOptionPane.showMessageDialog(this, text, title, error ? JOptionPane.ERROR_MESSAGE : JOptionPane.INFORMATION_MESSAGE);
	}

	public void actionPerformed(ActionEvent e) {
		// "Quit" is handled here, so action never receives it. Other commands are button labels,
		// so action must compare the exact same strings.
		if (e.getActionCommand().equals("Quit")) {
			dispose();
		} else {
			action(e.getActionCommand());
		}
	}

	/** Does what the button labelled command does. */
	protected abstract void action(String command);
}
