/*
 * Shows a modal dialog listing the curriculum units for the context's year and PDF, where a single
 * click on a unit both chooses it and closes the dialog. Each checkbox gets this dialog as its
 * listener. A box whose text matches the context's unit description, ignoring case, starts out
 * checked. Any action that is not the Cancel button clears the context's unit and then sets it
 * from the clicked box, if that box is now checked.
 */
package pams.grades;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.ScrollPane;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;

public class grCurriculumUnitDialog extends JDialog implements ActionListener {

	private static String title = "Curriculum Units for Section";

	private static final String cancelButtonName = "Cancel";

	private final static Color YELLOW = new Color(250, 251, 206);
	private final static Color GREEN = new Color(102, 153, 153);
	private final static Color LTGREEN = new Color(139, 229, 184);
	private final static Color BLACK = new Color(000, 000, 000);

	private boolean isSelect = false;

	private Container rootPane;

	private grContext context;
	private grAssignment assignment;
	
	private grCurriculumReader cReader;

	private Vector buttonVector = new Vector();

	private ButtonGroup bg = new ButtonGroup();

	private Toolkit tk = Toolkit.getDefaultToolkit();

	private int screenHeight;
	private int screenWidth = 0;
	
	public grCurriculumUnitDialog(JDialog parent, grContext context, grAssignment assignment) {
		
		super(parent, title, true);
		this.context = context;
		cReader = new grCurriculumReader(context.getMaster());
		
		this.assignment = assignment;

		Dimension size = parent.getSize();

		rootPane = getContentPane();
		rootPane.setLayout(new BoxLayout(rootPane, BoxLayout.Y_AXIS));
		rootPane.setBackground(GREEN);

		Box selBox = new Box(BoxLayout.Y_AXIS);
		Box topBox = new Box(BoxLayout.X_AXIS);

		ScrollPane selPane = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
		selPane.setBackground(YELLOW);

		// The units are read once, here; the list is not refreshed while the dialog is open.
		Vector vec = cReader.getUnits(context.getYear(), context.getPDF());
		
		int unitCount = vec.size();

		for (int i = 0; i < unitCount; i++)
			selBox.add(createJCheckBox(vec.elementAt(i).toString(), i));

		selPane.add(selBox);

		screenHeight = (int) tk.getScreenSize().getHeight();
		screenWidth = (int) tk.getScreenSize().getWidth();
		screenHeight = screenHeight - (screenHeight / 25);

		selPane.setSize(screenWidth - (size.width + 50), screenHeight - 75);

		setSize(screenWidth - size.width, screenHeight - 25);

		topBox.add(Box.createHorizontalStrut(10));
		topBox.add(selPane);

		topBox.add(Box.createHorizontalGlue());

		rootPane.add(topBox);
		Box buttonBox = new Box(BoxLayout.X_AXIS);

		JButton cancelButton = new JButton(cancelButtonName);
		cancelButton.setBackground(LTGREEN);
		cancelButton.addActionListener(this);
		buttonBox.add(cancelButton);

		rootPane.add(buttonBox);

		setLocation(size.width, 0);

		setVisible(true);

	}

	private JCheckBox createJCheckBox(String assig, int num) {

		JCheckBox button = new JCheckBox(assig.trim());
		button.setBackground(YELLOW);
		button.setActionCommand("" + num);
		buttonVector.add(button);
		
		// Calling setSelected does not fire an ActionEvent, and the listener is added only
		// afterwards, so this pre-check does not close the dialog.
		if(assig.trim().equalsIgnoreCase(context.getUnitDescription()))
			button.setSelected(true);

		// Because every box reports to actionPerformed, one click makes the choice.
		button.addActionListener(this);
		
		return button;
	}

	public void actionPerformed(ActionEvent e) {

		String event = e.getActionCommand();
		// A checkbox's action command is its index, such as "0" or "1", so it never equals
		// "Cancel" and always takes the else branch.
		if (event.equals(cancelButtonName)) {
			setVisible(false);
			dispose();

		} else {
			String unitName = "";
			int c = buttonVector.size();

			Enumeration enumE = buttonVector.elements();
			
			// The unit is cleared first. Clicking the already checked box unchecks it, fails the
			// isSelected test and leaves the unit empty.
			context.setUnit("");
			
			for (int i = 0; i < c; i++) {
				if (!enumE.hasMoreElements())
					return;

				JCheckBox cb = (JCheckBox) enumE.nextElement();
				if (cb == e.getSource() && cb.isSelected()) {
					// The unit name is the text between the first "t" and the first ":"; only
					// the box that was clicked is used.
					unitName = cb.getText().substring(cb.getText().indexOf("t") + 1,
							cb.getText().indexOf(":"));
					// For example, "Unit 4: Measurement" has its first "t" at 3 and its ":" at 6,
					// giving " 4", which is stored untrimmed.
					context.setUnit(unitName);
				}

			}

			// The dialog closes after any box click, whether or not a unit was set.
			setVisible(false);
			dispose();
			

		} 

	}

}
