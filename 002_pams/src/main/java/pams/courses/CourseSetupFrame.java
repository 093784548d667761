/*
 * Builds a dialog for choosing how the course catalog is displayed. It stacks a heading, a
 * form-type choice, a help on/off choice and a blank row in a four-row grid, with the caller's OK
 * and Quit buttons below. The caller supplies the buttons, the action listener and two of the
 * check boxes, so it keeps hold of them and reads the user's choices from them afterwards. Each of
 * the three labels acts like a link: it turns bright blue on hover and opens the help screen for
 * its topic on mouse release.
 */
package pams.courses;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import pams.AppHelp.ApplicationHelpScreen;

public class CourseSetupFrame extends JDialog
{

	/**
	 * DemoForm and the internal NoHelp box are set selected on every construction, so any earlier
	 * choice in the caller's check boxes is overwritten.
	 */
	public CourseSetupFrame(Frame frame, String title, boolean modal, WindowListener wh, ActionListener bh, JButton SetupOKButton, JButton SetupQuitButton, JCheckBox DemoForm, JCheckBox HelpForm)
	{

		// The title argument is not passed on; the dialog always gets this fixed title.
		super(frame, "The Course Catalog is Loading ...Thanks", modal);

		setBackground(panelbg);

		SetupDescLabel.setForeground(yellowColor);
		SetupDescLabel.setFont(new Font("Dialog", Font.BOLD, 14 ));

		FormType.setForeground(yellowColor);
		HelpPanelLabel.setForeground(yellowColor);

		// ********************************************************** MOUSE ACTIONS

		SetupDescLabel.addMouseListener(new MouseListener()
			{
			public void mousePressed(MouseEvent me){}
			// Help opens on release rather than on click, with a topic key made of "schelp" plus
			// the subject, handed to mouseAction.
			public void mouseReleased(MouseEvent me)
			{
				String HelperString = "schelpOptions";
				mouseAction(HelperString);
			}
			public void mouseClicked(MouseEvent me){}
			// Hover feedback: bright blue while the pointer is over the label, back to yellowColor
			// when it leaves.
			public void mouseEntered(MouseEvent me){SetupDescLabel.setForeground(brightBlueColor); }
			public void mouseExited(MouseEvent me){SetupDescLabel.setForeground(yellowColor); }
			}
			);

		FormType.addMouseListener(new MouseListener()
			{
			public void mousePressed(MouseEvent me){}
			public void mouseReleased(MouseEvent me)
			{
				String HelperString = "schelpCourse Form Type";
				mouseAction(HelperString);
			}
			public void mouseClicked(MouseEvent me){}
			public void mouseEntered(MouseEvent me){FormType.setForeground(brightBlueColor); }
			public void mouseExited(MouseEvent me){FormType.setForeground(yellowColor); }
			}
			);

		HelpPanelLabel.addMouseListener(new MouseListener()
			{
			public void mousePressed(MouseEvent me){}
			public void mouseReleased(MouseEvent me)
			{
				String HelperString = "schelpHelp Option";
				mouseAction(HelperString);
			}
			public void mouseClicked(MouseEvent me){}
			public void mouseEntered(MouseEvent me){HelpPanelLabel.setForeground(brightBlueColor); }
			public void mouseExited(MouseEvent me){HelpPanelLabel.setForeground(yellowColor); }
			}
			);

		// *********************************************	PANEL TOP

		SetupPanel.add(SetupBlankPanelBottom, BorderLayout.SOUTH);
		SetupPanel.add(SetupCenterPanel, BorderLayout.CENTER);

		// pack at the end resizes the dialog, so these bounds only set its position and first size.
		setBounds(480, 350, 500, 450);

		int FrameHeight = 0;
		int FrameWidth = 0;

		FrameHeight = getHeight();
		FrameWidth = getWidth();

		DemoForm.setSelected(true);

		NoHelp.setSelected(true);

		SetupCenterPanel.setBackground(panelbg);
		SetupDescPanel.setBackground(panelbg);
		SetupDescPanel.add(SetupDescLabel);

		SetupCenterPanel.add(SetupDescPanel);

		ChoiceNorm.setBackground(panelbg);
		DemoForm.setBackground(panelbg);
		HelpForm.setBackground(panelbg);
		NoHelp.setBackground(panelbg);

		// ButtonGroup makes the two check boxes exclusive, like radio buttons. DemoForm is already
		// selected when it is added, so it stays the group's selection, and choosing Vertical
		// clears it.
		ButtonGroup FormGroup = new ButtonGroup();
		FormGroup.add(DemoForm);
		FormGroup.add(ChoiceNorm);


		FormTypePanel.add(FormType);
		FormTypePanel.add(ChoiceNorm);
		FormTypePanel.add(DemoForm);

		FormTypePanel.setBackground(panelbg);

		SetupCenterPanel.add(FormTypePanel);

		// The help boxes follow the same rule: HelpForm and NoHelp exclude each other, with NoHelp
		// (Off) selected at the start.
		ButtonGroup HelpGroup = new ButtonGroup();
		HelpGroup.add(HelpForm);
		HelpGroup.add(NoHelp);

		// bh receives both button events and must tell them apart by source. Each construction
		// adds it again, so buttons reused for another dialog notify it once per registration.
		SetupOKButton.addActionListener(bh);
		SetupQuitButton.addActionListener(bh);

		SetupHelpPanel.setBackground(panelbg);
		SetupHelpPanel.add(HelpPanelLabel);
		SetupHelpPanel.add(HelpForm);

		SetupHelpPanel.add(NoHelp);

		SetupOutputPanel.setBackground(panelbg);

		SetupCenterPanel.add(SetupHelpPanel);

		// add blank

		SetupCenterPanel.add(SetupOutputPanel);

		SetupButtonPanel.setBackground(panelbg);
		
		// With a fixed row count, GridLayout ignores its column count and gives one column per
		// component. That makes five columns here (blank, OK, blank, Quit, blank), so the empty
		// labels act as spacers.
		SetupButtonPanel.add(SetupMidOptionL1);
		SetupButtonPanel.add(SetupOKButton);
		SetupButtonPanel.add(SetupBlankLabel14);		
		SetupButtonPanel.add(SetupQuitButton);
		
		SetupButtonPanel.add(SetupMidOptionL2);

		// ****************************************** PANEL BOTTOM

		SetupBlankPanelBottom.add(SetupButtonPanel);

		SetupBlankPanelBottom.setBackground(panelbg);

		try
		{
			// jbInit must put SetupPanel into the content pane before pack, or pack would size an
			// empty dialog. An exception is only printed, and the dialog is still shown.
			jbInit();
			pack();
		}

		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		// Shown once it is built; if modal, this call blocks until the dialog is closed.
		setVisible(true);
	}

	public CourseSetupFrame()
	{

	}

	/**
	 * Attaches the fully assembled panel tree; the constructor calls it just before pack.
	 */
	void jbInit() throws Exception
	{

		getContentPane().add(SetupPanel);

	}

	// shows the help screen for the given topic with a wait cursor
	void mouseAction(String HelperString)
	{

		// The wait cursor covers the time the help screen takes to construct. If that constructor
		// throws, the default cursor is not restored.
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		new ApplicationHelpScreen(HelperString);
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

	}

	BorderLayout borderLayout1 = new BorderLayout();
	private Color panelbg = new Color(102, 153, 153);

	private JPanel SetupPanel = new JPanel(new BorderLayout());
	/**
	 * Rows from top to bottom: heading, form-type row, help row, empty output row.
	 */
	private JPanel SetupCenterPanel = new JPanel(new GridLayout(4, 1));
	private JPanel SetupDescPanel = new JPanel();
	private JPanel SetupBlankPanelBottom = new JPanel();

	private JLabel SetupDescLabel = new JLabel("OPTIONS FOR COURSES DISPLAY");
	private JPanel SetupOutputPanel = new JPanel(new GridLayout(1, 3));

	private JLabel FormType = new JLabel("   Choice Form:");
	private JPanel FormTypePanel = new JPanel(new GridLayout(1, 3));
	private JCheckBox ChoiceNorm = new JCheckBox("Vertical");
	private JCheckBox NoHelp = new JCheckBox("Off");

	private JPanel SetupButtonPanel = new JPanel(new GridLayout(1, 6));
	private JLabel SetupMidOptionL1 = new JLabel();
	private JLabel HelpPanelLabel = new JLabel("Item Specific Help");

	private JPanel SetupHelpPanel = new JPanel(new GridLayout(1, 3));
	private JPanel GradePanel = new JPanel();

	private JLabel SetupBlankLabel14 = new JLabel();
	private JLabel SetupMidOptionL2 = new JLabel();
	private JLabel SetupBlankLabel16 = new JLabel();
	private JLabel SetupBlankLabel17 = new JLabel();

	public static Color yellowColor = new Color(250, 251, 206);
	public Color brightBlueColor = new Color(104, 255, 255);

}
