package pams.grades;

import PamsCoreLib.misc.PamsColor;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
Uses a vector of Strings to generate a list of check boxes
for the user to select. A vector of selected entries is then provided
once the user finishes the selection process.

*/
public class lpVecPicker
extends JDialog
implements ActionListener
{
	private Vector _incoming = null;
	private String _title = "";
	private Vector _outgoing = null;
	private JPanel center = new JPanel(new GridLayout(0,1));

	/**
	 * Builds nothing and never shows, so getChoices() returns null.
	 */
	public lpVecPicker()
	{

	}

	/**
	Initializes the dialog box with Vector of Strings and a title
	@param receive Vector	Contains the list of Strings
	@param Title String  	The title for the dialog box
	*/
	public lpVecPicker(Vector receive, String Title)
	{
		_incoming = receive;
		_title = Title;
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		init();
	}

	private void init()
	{
		setTitle(_title);
		setModal(true);
		JPanel root = new JPanel();
		root.setLayout(new BoxLayout(root,BoxLayout.PAGE_AXIS));
		JPanel button = new JPanel();
		center.setBackground(PamsColor.YELLOW);
		button.setBackground(PamsColor.PANEL);
		JScrollPane jsp = new JScrollPane(center);
		jsp.setBackground(PamsColor.YELLOW);
		//user is going to see a list of check boxes
		for (int i = 0; i < _incoming.size(); ++i)
		{
			JCheckBox cb = new JCheckBox();
			cb.setBackground(PamsColor.YELLOW);
			new JLabel(_incoming.get(i).toString());
			cb.setText(_incoming.get(i).toString());
			center.add(cb);
		}
		JButton all = new JButton("Select All");
		JButton none = new JButton("Deselect All");
		JButton ok = new JButton("Ok");
		JButton cancel = new JButton("Cancel");
		all.setActionCommand("SELECT");
		none.setActionCommand("DESELECT");
		ok.setActionCommand("OK");
		cancel.setActionCommand("CANCEL");
		all.addActionListener(this);
		none.addActionListener(this);
		ok.addActionListener(this);
		cancel.addActionListener(this);
		// The panel uses FlowLayout, so the BorderLayout constraints are ignored and buttons
		// appear in the order they are added.
		button.add(ok,BorderLayout.CENTER);
		button.add(all,BorderLayout.CENTER);
		button.add(none,BorderLayout.CENTER);
		button.add(cancel,BorderLayout.CENTER);
		root.add(jsp,BorderLayout.CENTER);
		root.add(button,BorderLayout.SOUTH);
		getContentPane().add(root);
		pack();
		// A long list scrolls within the screen's height, so the buttons below it stay reachable.
		if (getHeight() > getToolkit().getScreenSize().height)
			setSize(getWidth() + jsp.getVerticalScrollBar().getPreferredSize().width, getToolkit().getScreenSize().height);
		setVisible(true);
	}

	/**
	 * Returns null unless OK was pressed; Cancel and closing the window both leave it null.
	 */
	public Vector getChoices()
	{
		return _outgoing;
	}

	public void actionPerformed(ActionEvent e)
	{
		String action = e.getActionCommand();
		if (action.equals("OK"))
		{
			ok_cmd();
			setVisible(false);
		}
		else if (action.equals("CANCEL"))
			setVisible(false);
		else if (action.equals("SELECT"))
			select_cmd();
		else if (action.equals("DESELECT"))
			deselect_cmd();
	}

	private void ok_cmd()
	{
		_outgoing = new Vector();
		int count = center.getComponentCount();
		for (int i = 0; i < count; i++)
		{
			// Only check boxes are ever added to center, which makes this cast hold.
			JCheckBox cb = (JCheckBox)center.getComponent(i);
			if (cb.isSelected())
				_outgoing.addElement(cb.getText());
		}
	}

	private void select_cmd()
	{
		int count = center.getComponentCount();
		for (int i = 0; i < count; i++)
		{
			JCheckBox cb = (JCheckBox)center.getComponent(i);
			cb.setSelected(true);
		}
	}

	private void deselect_cmd()
	{
		int count = center.getComponentCount();
		for (int i = 0; i < count; i++)
		{
			JCheckBox cb = (JCheckBox)center.getComponent(i);
			cb.setSelected(false);
		}
	}
}
