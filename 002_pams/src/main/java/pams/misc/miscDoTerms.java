/*
 * Shows the Terms of Use text in a read-only, word-wrapped frame. The constructor loads the text
 * through readTerms, adds a scroll pane and a Close button, and makes the frame visible itself, so
 * callers only need to construct it.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import pams.ui.UIButton;

import resource.ResourceManager;

/**
 * The Terms of Use window every program's Terms button opens: it reads the text shipped at
 * /text/terms and shows it in its own frame as soon as it is built.
 */
public class miscDoTerms extends JFrame {

	private JTextArea text = new JTextArea();

	public miscDoTerms() {
		super("Terms of Use");
		text.setEditable(false);
		text.setLineWrap(true);
		text.setWrapStyleWord(true);
		text.setFont(new Font("Dialog", Font.PLAIN, 12));
		text.setBackground(PamsColors.butter);
		text.setText(readTerms());
		// After setText the caret sits at the end; moving it to 0 makes the scroll pane open at
		// the top.
		text.setCaretPosition(0);

		UIButton closeB = new UIButton("Close", "Close the terms of use");
		closeB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		JPanel buttonPanel = new JPanel();
		buttonPanel.setBackground(PamsColors.panelbg);
		buttonPanel.add(closeB);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(new JScrollPane(text), BorderLayout.CENTER);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		// Closing the window disposes the frame, the same as the Close button does, instead of
		// only hiding it.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setSize(640, 480);
		setLocation(70, 70);
		setVisible(true);
	}

	/** Reads the terms of use, one line after another. */
	private String readTerms() {
		StringBuffer info = new StringBuffer();
		// The absolute path is resolved through ResourceManager's class loader. A null stream
		// means the resource is absent: an error is shown and the frame opens blank.
		InputStream in = ResourceManager.class.getResourceAsStream("/text/terms");
		if (in == null) {
			JOptionPane.showMessageDialog(null, "Terms of Use File NOT Found!", "File Not Found", JOptionPane.ERROR_MESSAGE);
			return "";
		}
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			String line;
			// readLine strips each line ending and "\n" is appended in its place, so CRLF text
			// becomes plain newlines and the text ends with a newline.
			while ((line = br.readLine()) != null)
				info.append(line).append("\n");
			br.close();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "An error occurred while reading Terms of Use File!", "Read Error", JOptionPane.ERROR_MESSAGE);
		}
		return info.toString();
	}
}
