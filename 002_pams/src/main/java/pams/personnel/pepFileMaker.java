package pams.personnel;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * The progress window of a PEP file built from all its record types: the PEP 001, 100, 200 and
 * 300 editors, when appending their records to the one file, report each record written on its
 * label and progress bar (the bar counts the 100 and 200 records written before).
 */
public class pepFileMaker extends JFrame {
	JPanel processPanel = new JPanel(new BorderLayout());
	JPanel processPanel2 = new JPanel();
	/**
	 * A single space gives the label its height before any text is set.
	 */
	JLabel processLabel = new JLabel(" ");
	/**
	 * No range is set here, so the bar starts with JProgressBar's default of 0 to 100.
	 */
	JProgressBar pbar = new JProgressBar();
	PEP100 pep100;
	PEP200 pep200;

	public pepFileMaker() {
		super("PEP File");
		processPanel2.add(processLabel);
		processPanel.add(processPanel2, BorderLayout.CENTER);
		processPanel.add(pbar, BorderLayout.SOUTH);
		getContentPane().add(processPanel);
		setSize(400, 100);
	}
}
