package pams.grades;

import PamsCoreLib.grades.ArrangeType;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JRadioButton;

public class grArrangeAssignmentsDialog extends JDialog implements ActionListener
{
    // window title
    private static String title = "Select Arrange Mode";
    
    // buttons
    private String saveButtonName = "Save";
    private String applyButtonName = "Apply";
    private String cancelButtonName = "Close";
    
    // static colors
	private final static Color YELLOW = new Color(250, 251, 206);		// pale yellow
	private final static Color LTGREEN = new Color(139, 229, 184);		// light green

	// root pane
	private Container rootPane;
	
	// button group
	private ButtonGroup group;
	
	// storage for arrange type
	private ArrangeType arrangeType;
	
	// gradebook parent
	private grJGradebook gradebook;
	
	/**
	 * Constructor
	 * 
	 * @param parent - parent gradebook
	 */
	public grArrangeAssignmentsDialog(grJGradebook parent)
	{
		// This dialog is not modal, so the gradebook stays usable while it is open.
		super(parent, title, false);
		gradebook = parent;
		
		// set layout
		rootPane = getContentPane();
	    rootPane.setLayout(new BoxLayout(rootPane, BoxLayout.Y_AXIS));
		rootPane.setBackground(YELLOW);
		
		// build radiobox
		Box box = new Box(BoxLayout.Y_AXIS);
		group = new ButtonGroup();
		// Each button's text is the ArrangeType's toString, and that text is parsed back in
		// actionPerformed. The two must stay in step. No button starts selected.
		group.add(createJRadioButton(ArrangeType.USER_SELECTION.toString(), box));
		group.add(createJRadioButton(ArrangeType.ALPHA.toString(), box));
		group.add(createJRadioButton(ArrangeType.DATE_DUE.toString(), box));
		group.add(createJRadioButton(ArrangeType.DATE_ASSIGNED.toString(), box));
        group.add(createJRadioButton(ArrangeType.TYPE.toString(), box));
		
		// make and add buttons to box
		Box buttonBox = new Box(BoxLayout.X_AXIS);
		
		// set buttons
		JButton saveButton = new JButton(saveButtonName);
		saveButton.setBackground(LTGREEN);
		saveButton.addActionListener(this);
		buttonBox.add(saveButton);
		
		JButton applyButton = new JButton(applyButtonName);
		applyButton.setBackground(LTGREEN);
		applyButton.addActionListener(this);
		buttonBox.add(applyButton);
		
		JButton cancelButton = new JButton(cancelButtonName);
		cancelButton.setBackground(LTGREEN);
		cancelButton.addActionListener(this);
		buttonBox.add(cancelButton);
				
		// create radio selection box
		Box topBox = new Box(BoxLayout.X_AXIS);
		topBox.add(Box.createHorizontalStrut(10));
		topBox.add(box);
		topBox.add(Box.createHorizontalGlue());
		
		// add boxes to root pane
		rootPane.add(topBox);
		
		// add box
		rootPane.add(buttonBox);
		
		// pack dialog & show
		pack();
		setVisible(true);
	}
	
	/**
	 * Creates radio button
	 * 
	 * @param text - button text
	 * @param parent - button parent
	 * @return - button, formated
	 */
	private JRadioButton createJRadioButton(String text, Container parent)
	{
		JRadioButton button = new JRadioButton(text);
		button.setBackground(YELLOW);
		// The action command carries the ArrangeType text that actionPerformed parses back.
		button.setActionCommand(text);
		button.setAlignmentX(JRadioButton.LEFT_ALIGNMENT);
		parent.add(button);
		return button;
	}
	
	/**
	 * Action performer
	 * 
	 * @param e - action event spawned by user press
	 */
	public void actionPerformed(ActionEvent e)
	{
		// get event name
		String event = e.getActionCommand();
		
		// did they press an apply button?
		if(event.equals(applyButtonName))
		{
			// get selected type, none if nothing is selected
			ArrangeType arrangeType = group.getSelection() == null ? null
			        : ArrangeType.parseValue(group.getSelection().getActionCommand());
			// Apply does nothing until a mode is chosen, or if the text does not parse to a type.
			if(arrangeType != null)
				gradebook.orderAssignments(arrangeType);
		}
		else if (event.equals(saveButtonName))
		{
		    // The order is saved before the table is reloaded, so the reload shows the saved
		    // order.
		    gradebook.saveAssignmentOrder();
		    gradebook.loadTable();
		}
		else if(event.equals(cancelButtonName))
		{
			setVisible(false);
			dispose();
		}
	}
}
