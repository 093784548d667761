/*
 * Shows a non-modal chart dialog for the positive and negative conduct counts passed in, with an
 * Okay button that disposes of it. For each sign it adds a text line and a pie slice, and the
 * caller's summary string titles the panel.
 */
package pams.grades;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.ui.UIButton;

public class grConductSummaryPie extends JDialog implements ActionListener
{
		private static String title	= "Conduct Grade Summary Chart";
		private String doneButtonName = "Okay";

		private Container rootPane;

		private JComboBox typeChooser;

		private JTextField amountTextField;

		private Color yellowColor = new Color(250,251,206);


		public grConductSummaryPie(JDialog parent, int positive, int negative, String summaryString)
		{
				super(parent, title, false);

				rootPane = getContentPane();
				rootPane.setLayout(new BoxLayout(rootPane, BoxLayout.Y_AXIS));
				rootPane.setBackground(yellowColor);

				Box infoBox = new Box(BoxLayout.Y_AXIS);
				Box buttonBox = new Box(BoxLayout.X_AXIS);

				String infoString = makeInfoOnStudent(infoBox,positive,negative);

				UIButton doneButton = new UIButton(doneButtonName);
				doneButton.addActionListener(this);

				buttonBox.add(doneButton);

				JPanel studentPane = new JPanel();
				studentPane.setBorder(BorderFactory.createTitledBorder(summaryString));
				studentPane.add(infoBox);


				rootPane.add(studentPane);
				rootPane.add(buttonBox);

				pack();
				setVisible(true);
		}


		private String makeInfoOnStudent(Box infoBox,int positive, int negative)
		{

			String student = "STUDENT NAME";
			
				grPieChart pc = new grPieChart("Summary of Grades for ");

				// Percentages are truncated toward zero, so 2 positive and 1 negative give 66% and
				// 33%. If both counts are zero the double division yields NaN, which the int cast
				// turns into 0.
				int percent = (int)(100.0 * positive / (positive + negative));

				infoBox.add(new JLabel(positive + " Grades (" + percent + "%) are: +"));

				// The slice label shows the percentage, and the raw count is passed beside it.
				pc.addItem(percent + "% " + "+", positive, Color.green);

				percent = (int)(100.0 * negative / (positive + negative));
				infoBox.add(new JLabel(negative + " Grades (" + percent + "%) are: -"));
				pc.addItem(percent + "% " + "-", negative, Color.red);

			infoBox.add(pc);

			return student;
		}




		@Override
		public void actionPerformed(ActionEvent e)
		{
				String event = e.getActionCommand();
				if (event.equals(doneButtonName))
				{
						setVisible(false);
						dispose();
				}
		}
}
