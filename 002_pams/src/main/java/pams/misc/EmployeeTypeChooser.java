/*
 * Builds a titled panel with two rows of radio buttons: one picks the employee master (JStaff or
 * Human Resources), the other picks the data location (Local or Central). Both constructors run
 * init(), which creates the buttons, groups them and attaches listeners that fire a boolean
 * property change named after the clicked button. Callers preset the choice with setType and
 * setLocation, read it back through getProcessType and getDataLocation, and may add their own
 * action listeners. Every accessor relies on init() having built the buttons.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class EmployeeTypeChooser extends JPanel {
	/**
	 * Return codes of getProcessType and the values setType accepts; setType treats any other
	 * value as JSTAFF.
	 */
	public final static int JSTAFF = 1;
	public final static int PERSONNEL = 2;

	/**
	 * Return codes of getDataLocation, also taken by the two-argument constructor and by
	 * setLocation.
	 */
	public final static int LOCAL = 1;
	public final static int CENTRAL = 2;

	private ButtonGroup buttonGroup;
	private ButtonGroup buttonGroup2;

	private JRadioButton jstaffRadioButton;
	private JRadioButton personnelRadioButton;
	private JRadioButton localRadioButton;
	private JRadioButton centralRadioButton;
	/**
	 * When false, init() leaves the location buttons out of their ButtonGroup, so they toggle
	 * independently rather than excluding each other.
	 */
	private boolean includeLocation = true;

	public EmployeeTypeChooser() {
		init();
	}

	public EmployeeTypeChooser(boolean includeLocation, int defaultLocation) {
		// must be set before init(), which decides on the location button group
		this.includeLocation = includeLocation;
		init();
		// A value other than LOCAL or CENTRAL keeps the default from init(), where Local starts
		// selected.
		switch (defaultLocation) {
			case LOCAL:
				localRadioButton.setSelected(true);
				break;
			case CENTRAL:
				centralRadioButton.setSelected(true);
				break;
		}
	}

	public void setType(int type) {
		switch (type) {
			case JSTAFF:
				jstaffRadioButton.setSelected(true);
				break;
			case PERSONNEL:
				personnelRadioButton.setSelected(true);
				break;
			default:
				jstaffRadioButton.setSelected(true);
				break;
		}
	}

	public void setLocation(int type) {
		switch (type) {
			case LOCAL:
				localRadioButton.setSelected(true);
				break;
			case CENTRAL:
				centralRadioButton.setSelected(true);
				break;
			default:
				localRadioButton.setSelected(true);
				break;
		}
	}

	public int getProcessType() {
		// JStaff starts selected and shares a group with the personnel button, so "not JStaff" can
		// only mean the personnel button is selected.
		if (jstaffRadioButton.isSelected()) {
			return JSTAFF;
		} else {
			return PERSONNEL;
		}
	}

	public int getDataLocation() {
		// Local is checked first, so it decides the result whenever it is selected, even if the
		// ungrouped Central button is also on.
		if (localRadioButton.isSelected()) {
			return LOCAL;
		} else {
			return CENTRAL;
		}
	}

	private void init() {
		Border b = BorderFactory.createTitledBorder("Employee Options");
		Border b2 = BorderFactory.createTitledBorder("Select Employee Master to Use");
		Border b3 = BorderFactory.createTitledBorder("Select Employee Data Location");

		setBorder(b);
		// The outer grid stacks the two titled sub-panels, with the master choice on top and the
		// location choice below; each sub-panel lays its pair side by side.
		setLayout(new GridLayout(2, 1));
		JPanel temp = new JPanel(new GridLayout(1, 2));
		temp.setOpaque(false);
		temp.setBorder(b2);
		JPanel temp2 = new JPanel(new GridLayout(1, 2));
		temp2.setOpaque(false);
		temp2.setBorder(b3);
		add(temp);
		add(temp2);

		buttonGroup = new ButtonGroup();
		buttonGroup2 = new ButtonGroup();
		jstaffRadioButton = new JRadioButton("Use JStaff", true);
		personnelRadioButton = new JRadioButton("Use Human Resources");
		localRadioButton = new JRadioButton("Local", true);
		centralRadioButton = new JRadioButton("Central");
		buttonGroup.add(jstaffRadioButton);
		buttonGroup.add(personnelRadioButton);
		if (includeLocation) {
			buttonGroup2.add(localRadioButton);
			buttonGroup2.add(centralRadioButton);
		}
		temp.add(jstaffRadioButton);
		temp.add(personnelRadioButton);
		temp2.add(localRadioButton);
		temp2.add(centralRadioButton);

		//Action Listeners
		jstaffRadioButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The old value is the negation of the new one, so the two always differ and a
				// change is always fired; clicking an already selected button reports false to
				// true again.
				firePropertyChange("jstaff",
						!jstaffRadioButton.isSelected(),
						jstaffRadioButton.isSelected());
			}
		});
		personnelRadioButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				firePropertyChange("personnel",
						!personnelRadioButton.isSelected(),
						personnelRadioButton.isSelected());
			}
		});
		localRadioButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				firePropertyChange("local",
						!localRadioButton.isSelected(),
						localRadioButton.isSelected());
			}
		});
		centralRadioButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				firePropertyChange("central",
						!centralRadioButton.isSelected(),
						centralRadioButton.isSelected());
			}
		});
	}

	/**
	 * Shows the panel on its own in a 400 by 400 frame with the default options.
	 */
	public static void main(String[] args) {
		JFrame f = new JFrame();
		f.setSize(400, 400);
		Container c = f.getContentPane();
		EmployeeTypeChooser s = new EmployeeTypeChooser();
		c.setLayout(new BorderLayout());
		c.add(s);
		f.show();
	}

	public void setOptionForeground(Color c) {
		jstaffRadioButton.setForeground(c);
		personnelRadioButton.setForeground(c);
		centralRadioButton.setForeground(c);
		localRadioButton.setForeground(c);
	}

	public void setOptionFont(Font f) {
		jstaffRadioButton.setFont(f);
		personnelRadioButton.setFont(f);
		centralRadioButton.setFont(f);
		localRadioButton.setFont(f);
	}

	/**
	 * Casts the panel border that init() set to a titled border; only the outer "Employee Options"
	 * title changes colour, not the two inner titles.
	 */
	public void setTitleForeground(Color c) {
		((TitledBorder)getBorder()).setTitleColor(c);
	}

	/**
	 * Listeners added here run alongside the property-change listener attached in init().
	 */
	public void addActionListenerToJStaff(ActionListener listener) {
		jstaffRadioButton.addActionListener(listener);
	}

	public void addActionListenerToPersonnel(ActionListener listener) {
		personnelRadioButton.addActionListener(listener);
	}

	public void addActionListenerToCentral(ActionListener listener) {
		centralRadioButton.addActionListener(listener);
	}

	public void addActionListenerToLocal(ActionListener listener) {
		localRadioButton.addActionListener(listener);
	}

	/**
	 * Only the location pair is affected; the master buttons stay enabled.
	 */
	public void setLocationOptionsEnabled(boolean e) {
		centralRadioButton.setEnabled(e);
		localRadioButton.setEnabled(e);
	}
}
