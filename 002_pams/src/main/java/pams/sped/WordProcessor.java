package pams.sped;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.text.rtf.RTFEditorKit;

/**
 * The letter window of rtfLetters: it reads a letter (an RTF file), fills its merge fields
 * (&lt;&lt;NAME OF STUDENT&gt;&gt;, &lt;&lt;ADDRESS 1&gt;&gt;, ... in the order of rtfLetters' rows,
 * then &lt;&lt;LETTERHEAD 1&gt;&gt; to &lt;&lt;LETTERHEAD 6&gt;&gt;) with each student's row and shows
 * the letters one at a time. Save writes them as files in the temporary folder, Print prints the
 * one shown.
 */
public class WordProcessor extends JFrame {

	/** the merge fields, in the order of the values of a row */
	public static final String[] FIELDS = { "NAME OF STUDENT", "ADDRESS 1", "ADDRESS 2", "CITY", "STATE", "ZIPCODE",
			"DATE", "SCHOOL NAME", "SCHOOL ADDRESS", "SCHOOL CITY STATE ZIP", "GRADE", "SIDNO", "SEX", "SCHOOL", "ETHNIC",
			"TEACHER", "LNAME", "FNAME", "MNAME", "SUFFIX", "SSN", "DOB", "GUARDIAN", "RELATION", "TELEPHONE",
			"WORK PHONE", "LANGUAGE", "LETTERHEAD 1", "LETTERHEAD 2", "LETTERHEAD 3", "LETTERHEAD 4", "LETTERHEAD 5",
			"LETTERHEAD 6" };

	private Vector letters = new Vector();
	private String fileName;
	private String tempLocation;
	private int current = 0;
	private JEditorPane editor = new JEditorPane();
	private JLabel countLabel = new JLabel();

	public WordProcessor(String location, String fileName, Vector dataV, String tempLocation) {
		super("Letter: " + fileName);
		this.fileName = fileName;
		this.tempLocation = tempLocation;
		String template = "";
		try {
			template = new String(Files.readAllBytes(new File(location + fileName).toPath()), StandardCharsets.ISO_8859_1);
		} catch (IOException e) {
			JOptionPane.showMessageDialog(null, "Could not read the letter " + location + fileName + ": " + e, "Error",
					JOptionPane.ERROR_MESSAGE);
		}
		for (int i = 0; dataV != null && i < dataV.size(); i++) {
			letters.add(merge(template, (Vector) dataV.get(i)));
		}
		editor.setEditorKit(new RTFEditorKit());
		JButton prev = new JButton("Previous");
		JButton next = new JButton("Next");
		JButton save = new JButton("Save");
		JButton print = new JButton("Print");
		JButton close = new JButton("Close");
		prev.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showLetter(current - 1);
			}
		});
		next.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showLetter(current + 1);
			}
		});
		save.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				save();
			}
		});
		print.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					editor.print();
				} catch (Exception pe) {
					JOptionPane.showMessageDialog(WordProcessor.this, "Print failed: " + pe, "Error", JOptionPane.ERROR_MESSAGE);
				}
			}
		});
		close.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		JPanel buttons = new JPanel(new FlowLayout());
		buttons.add(prev);
		buttons.add(countLabel);
		buttons.add(next);
		buttons.add(save);
		buttons.add(print);
		buttons.add(close);
		getContentPane().add(new JScrollPane(editor), BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setSize(700, 800);
		showLetter(0);
	}

	/** the letter with its merge fields replaced by the row's values */
	public static String merge(String template, Vector row) {
		String letter = template;
		for (int i = 0; i < FIELDS.length && i < row.size(); i++) {
			Object value = row.get(i);
			letter = letter.replace("<<" + FIELDS[i] + ">>", value == null ? "" : value.toString().trim());
		}
		return letter;
	}

	/** The number of merged letters. */
	public int getLetterCount() {
		return letters.size();
	}

	/** The text (RTF) of a merged letter. */
	public String getLetter(int i) {
		return (String) letters.get(i);
	}

	private void showLetter(int i) {
		if (letters.isEmpty() || i < 0 || i >= letters.size()) return;
		current = i;
		try {
			editor.setText("");
			editor.getEditorKit().read(new StringReader((String) letters.get(i)), editor.getDocument(), 0);
		} catch (Exception e) {
			editor.setText((String) letters.get(i));
		}
		editor.setCaretPosition(0);
		countLabel.setText((i + 1) + " of " + letters.size());
	}

	private void save() {
		String base = fileName.toLowerCase().endsWith(".rtf") ? fileName.substring(0, fileName.length() - 4) : fileName;
		File dir = new File(tempLocation == null || tempLocation.trim().equals("") ? "." : tempLocation.trim());
		dir.mkdirs();
		try {
			for (int i = 0; i < letters.size(); i++) {
				FileOutputStream out = new FileOutputStream(new File(dir, base + "_" + (i + 1) + ".rtf"));
				out.write(((String) letters.get(i)).getBytes(StandardCharsets.ISO_8859_1));
				out.close();
			}
			JOptionPane.showMessageDialog(this, letters.size() + " letters saved in " + dir.getAbsolutePath());
		} catch (IOException e) {
			JOptionPane.showMessageDialog(this, "Could not save the letters: " + e, "Error", JOptionPane.ERROR_MESSAGE);
		}
	}
}
