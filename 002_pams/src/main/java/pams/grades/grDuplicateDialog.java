/*
 * Shows a modal dialog that lists every column of the given table as a checkbox, takes one grade
 * value, and writes it into every editable cell of the checked columns across all rows. The
 * constructor builds the layout and blocks while the dialog is shown. Button presses come back
 * through actionPerformed, which confirms two risky cases (all columns chosen through Select All,
 * or a blank grade) before calling applyDuplication. applyDuplication turns the checkbox states
 * into a per-column flag array and hands it to duplicateGrades, which does the writes.
 */
package pams.grades;

import java.awt.Color;
import java.awt.Container;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

public class grDuplicateDialog
    extends JDialog
    implements ActionListener
{
	private static String title = "Duplicating Grade for Assignments...";

    private static final String selectButtonName =
        "Select All";
    private static final String applyButtonName = "Apply Duplicate";
    private static final String cancelButtonName = "Cancel";

    /**
     * Shared palette: YELLOW fills the checkbox list, GREEN the content pane, LTGREEN the buttons
     * and BLACK the label text.
     */
    private static final Color YELLOW = new Color(250, 251, 206);
    private static final Color GREEN = new Color(102, 153, 153);
    private static final Color LTGREEN = new Color(139, 229, 184);
    private static final Color BLACK = new Color(0, 0, 0);
    
	/**
	 * True only after a Select All press that checked every box. Apply clears it if it finds any
	 * unchecked box, so the all-assignments warning appears only when Select All was used and
	 * every box is still checked.
	 */
	private boolean isSelect = false;
	private Container rootPane;
    private JTable table;
    private grContext context;
	/**
	 * Holds the checkboxes in creation order, one per table column, so the i-th element stands for
	 * column i.
	 */
	private Vector buttonVector = new Vector();
    private JTextField gradeValue;
    
	/**
	 * The column count is read once in the constructor, so columns added to the table later get no
	 * checkbox and no flag.
	 */
	private int assigCount;

	public grDuplicateDialog(JFrame parent, JTable table, grContext c)
	{
		// Passing true makes the dialog modal, so setVisible(true) at the end blocks the
		// constructor until the dialog is hidden and disposed.
		super(parent, title, true);
        this.table = table;
        context = c;
        rootPane = getContentPane();
        rootPane.setLayout(new BoxLayout(rootPane, BoxLayout.Y_AXIS));
        rootPane.setBackground(GREEN);

        Box selBox = new Box(BoxLayout.Y_AXIS);
        Box topBox = new Box(BoxLayout.X_AXIS);
        ScrollPane selPane = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
        selPane.setBackground(YELLOW);
        assigCount = table.getColumnCount();
        for(int i=0;i<assigCount;i++)
        {
          selBox.add(createJCheckBox(table.getColumnName(i), i));
        }
        selPane.add(selBox);
        selPane.setSize(225,300);
        topBox.add(Box.createHorizontalStrut(10));
        topBox.add(selPane);
        topBox.add(Box.createHorizontalGlue());
        rootPane.add(topBox);
        // The content pane stacks its children vertically in the order they are added, so adding
        // the grade field here places it between the checkbox list and the button row.
        gradeValue = createLabeledTextField("   Enter Grade Value:  ","",rootPane);

        // Buttons at the bottom
        Box buttonBox = new Box(javax.swing.BoxLayout.X_AXIS);

        JButton selectButton = new JButton(selectButtonName);
        selectButton.setBackground(LTGREEN);
        selectButton.addActionListener(this);
        buttonBox.add(selectButton);

        JButton applyButton = new JButton(applyButtonName);
        applyButton.setBackground(LTGREEN);
        applyButton.addActionListener(this);
        buttonBox.add(applyButton);

        JButton cancelButton = new JButton(cancelButtonName);
        cancelButton.setBackground(LTGREEN);
        cancelButton.addActionListener(this);
        buttonBox.add(cancelButton);

        rootPane.add(buttonBox);

        pack();
        setVisible(true);
	}

	/**
	 * Labels the box with the trimmed column name, records the column index as its action command,
	 * and appends the box to buttonVector. Calling this in column order keeps the vector aligned
	 * with the columns.
	 */
	private JCheckBox createJCheckBox(String assig, int num) 
	{
		JCheckBox button = new JCheckBox(assig.trim());
		button.setBackground(YELLOW);
		button.setActionCommand(String.valueOf(num));
		buttonVector.add(button);
		return button;
	}

	private JTextField createLabeledTextField(String labelName,
											   String defaultFieldValue,
		                                       Container parent)
    {
        Box box = new Box(BoxLayout.X_AXIS);
        JLabel tmp = new JLabel(labelName);
        tmp.setForeground(BLACK);
        box.add(tmp);

        JTextField textField = new JTextField(defaultFieldValue);

        box.add(textField);
        parent.add(box);
        return textField;
    }
    // collects the checked assignments and posts the entered grade to them
    private void applyDuplication()
	{
        // Copies each box's state into a flag array indexed by column. If buttonVector holds fewer
        // boxes than assigCount, the method returns before anything is written.
        boolean[] assigsSelected = new boolean[assigCount];

		Enumeration enumE = buttonVector.elements();
		for(int i= 0;i<assigCount;i++)
		{
			if (!enumE.hasMoreElements())
				return;
			JCheckBox cb = (JCheckBox) enumE.nextElement();
			assigsSelected[i] = cb.isSelected();
		}
        duplicateGrades(assigsSelected, gradeValue.getText());
	}

    /**
     * Flag i is treated as column i, so the array must not be longer than the table's column
     * count. Cells the table reports as not editable are skipped. Example: 3 rows and flags
     * {false, true} write the value into column 1 of rows 0, 1 and 2.
     */
    public void duplicateGrades(boolean[] assigsSelected, String value)
    {
        int rows = table.getRowCount();
        for(int studentIndex = 0; studentIndex<rows; studentIndex++)
        {
            for(int assigIndex = 0; assigIndex < assigsSelected.length; assigIndex++)
            {
                if (assigsSelected[assigIndex] &&
                    table.isCellEditable(studentIndex, assigIndex))
                {
                    table.setValueAt(value, studentIndex, assigIndex);
                }
            }
        }
    }

	public void actionPerformed(ActionEvent e)
	{
        // A JButton's action command defaults to its label text, so the button name constants
        // double as the command keys.
        String event = e.getActionCommand();
        if (event.equals(applyButtonName))
        {
			// The boxes are checked again here because the user may have unticked some of them
			// after pressing Select All.
			Enumeration enumE = buttonVector.elements();
			while(enumE.hasMoreElements())
			{
				JCheckBox cb = (JCheckBox) enumE.nextElement();
				if (!cb.isSelected())
					isSelect = false;
			}
			if (isSelect)
			{
				int response = JOptionPane.showConfirmDialog(
					this,
					"All Assignments Are Selected! This will post the same grade to the all selected assignment(s).\n" +
					"Do You Really Want To Post The Same Grade To All The Selected Assignment(s)?",
					"Posting To All Assignments?",
					JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
				// Anything but Yes, including closing the confirm box, cancels the post.
				if (response != JOptionPane.YES_OPTION)
					return;
			}
			// The blank test uses the trimmed text, but applyDuplication reads the field again and
			// passes its raw text.
			String tmp = gradeValue.getText() != null ? gradeValue.getText().trim() : "";
			if (tmp.equals(""))
			{
				int response = JOptionPane.showConfirmDialog(
					this,
					"The Grade Value is blank! This will remove grades posted to the selected assignment(s).\n" +
					"Do You Really Want To Remove Grades From The Selected Assignment(s)?",
					"Removing Assignment Grades?",
					JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
				if (response != JOptionPane.YES_OPTION)
					return;
				// Once the user confirms, a blank value is still written, which replaces the
				// selected cells with the field text.
				applyDuplication();
			}
			else
				applyDuplication();
			// This is reached only after a write. A No on either confirmation returns above and
			// leaves the dialog open.
			setVisible(false);
			dispose();
        }
        else if (event.equals(cancelButtonName))
		{
			setVisible(false);
			dispose();
		}
		else if (event.equals(selectButtonName))
		{
			Enumeration enumE = buttonVector.elements();
			// Flips the flag and then sets every box to it, so presses alternate between checking
			// all boxes and clearing all boxes, whatever their individual states were.
			isSelect = !isSelect;
			while(enumE.hasMoreElements())
			{
				JCheckBox cb = (JCheckBox) enumE.nextElement();
				cb.setSelected(isSelect);
			}
		}
	}
}
