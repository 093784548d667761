/*
 * Shows a modal dialog listing the curriculum topics for the context's year, PDF and unit as
 * checkboxes, and writes the checked ones back to the context as a comma-separated topic string.
 * The constructor asks grCurriculumReader for the topics and builds one checkbox per topic through
 * createJCheckBox, which also records each box in buttonVector. It then calls populateCheckBoxes
 * to pre-check topics already named in the context, and only then shows the dialog, because the
 * modal setVisible call blocks until the dialog is disposed. Both populateCheckBoxes and the Next
 * handler take a topic's label from the text between the first "y" and the first ":", so what Next
 * saves is what a later open can match.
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
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;

import pams.misc.MiscFunctions;

public class grCurriculumTopicDialog extends JDialog implements ActionListener {

	private static String title = "Curriculum Topics for Unit";

	private static final String nextButtonName = "Next";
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

	private Toolkit tk = Toolkit.getDefaultToolkit();

	private int screenHeight;
	private int screenWidth = 0;
	
	public grCurriculumTopicDialog(JDialog parent, grContext context, grAssignment assignment) {
		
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

		// The reader's order sets the checkbox order; each box's action command is its index in
		// this list.
		Vector vec = cReader.getTopics(context.getYear(), context.getPDF(), context.getUnit());
		
		int unitCount = vec.size();

		for (int i = 0; i < unitCount; i++)
			selBox.add(createJCheckBox(vec.elementAt(i).toString(), i));

		selPane.add(selBox);

		screenHeight = (int) tk.getScreenSize().getHeight();
		screenWidth = (int) tk.getScreenSize().getWidth();
		// The height is reduced by a twenty-fifth, then the dialog and pane take fixed margins off
		// it. For example, a 1280x1000 screen and a 400-wide parent give a height of 960, a dialog
		// of 880x935 and a scroll pane of 830x885.
		screenHeight = screenHeight - (screenHeight / 25);

		selPane.setSize(screenWidth - (size.width + 50), screenHeight - 75);

		setSize(screenWidth - size.width, screenHeight - 25);

		topBox.add(Box.createHorizontalStrut(10));
		topBox.add(selPane);

		topBox.add(Box.createHorizontalGlue());

		rootPane.add(topBox);
		Box buttonBox = new Box(BoxLayout.X_AXIS);
		JButton nextButton = new JButton(nextButtonName);
		nextButton.setBackground(LTGREEN);
		nextButton.addActionListener(this);
		buttonBox.add(nextButton);

		JButton cancelButton = new JButton(cancelButtonName);
		cancelButton.setBackground(LTGREEN);
		cancelButton.addActionListener(this);
		buttonBox.add(cancelButton);

		rootPane.add(buttonBox);

		// This must run after the loop above has filled buttonVector and before setVisible, since
		// the modal call does not return until the dialog closes.
		populateCheckBoxes();

		setLocation(size.width, 0);

		setVisible(true);

	}

	private JCheckBox createJCheckBox(String assig, int num) {

		JCheckBox button = new JCheckBox(assig.trim());
		button.setBackground(YELLOW);
		button.setActionCommand("" + num);
		buttonVector.add(button);

		return button;
	}
	
	private void populateCheckBoxes() {
		
		String topic = context.getTopic();
		
		// An empty topic string leaves every box unchecked.
		if(topic.equals(""))
			return;
		
		String label = "";
		
		int buttonCount = buttonVector.size();
		
		// Every token is compared with every box, so one token checks all boxes that share its
		// label; StringTokenizer skips empty fields, so "3,,5" gives two tokens.
		StringTokenizer tokenizer = new StringTokenizer(topic, ",");
		
		int len = tokenizer.countTokens();
		
		for(int tokenIndex = 0; tokenIndex < len; tokenIndex++) {
			
			String token = tokenizer.nextToken();
			
			if(MiscFunctions.isEmptyOrNull(token))
				token = "";
			else
				token = token.trim();
		
			Enumeration enumE = buttonVector.elements();

			for (int i = 0; i < buttonCount; i++) {
				if (!enumE.hasMoreElements())
					return;
	
				JCheckBox cb = (JCheckBox) enumE.nextElement();
				
				// For example, "Key 3: Fractions" has its first "y" at 2 and its ":" at 5, giving
				// " 3", which is trimmed to "3". Text without a ":" makes indexOf return -1, and
				// substring then throws StringIndexOutOfBoundsException.
				label = cb.getText().substring(cb.getText().indexOf("y") + 1,
						cb.getText().indexOf(":"));
	
				if (token.equals(label.trim())) {
					cb.setSelected(true);
				}
				
			}
		}

	}

	public void actionPerformed(ActionEvent e) {

		String event = e.getActionCommand();
		// A JButton's action command defaults to its text, so the button names select the branch.
		// Cancel leaves the context's topic unchanged.
		if (event.equals(cancelButtonName)) {
			setVisible(false);
			dispose();

		} else if (event.equals(nextButtonName)) {
			String selected = "";
			String label = "";
			int c = buttonVector.size();

			Enumeration enumE = buttonVector.elements();

			for (int i = 0; i < c; i++) {
				if (!enumE.hasMoreElements())
					return;

				JCheckBox cb = (JCheckBox) enumE.nextElement();
				
				
				if (cb.isSelected()) {
					label = cb.getText().substring(cb.getText().indexOf("y") + 1,
							cb.getText().indexOf(":"));
					// A comma goes only between labels, so labels "3" and "5" give "3,5". Labels
					// are saved untrimmed; populateCheckBoxes trims both sides before comparing.
					selected = (selected.length() > 0) ? selected + "," : selected;
					selected += label;  
				}
				
			}
			
			
			// With nothing checked, the topic becomes the empty string.
			context.setTopic(selected);

			setVisible(false);
			dispose();
			

		} 

	}
	

}
