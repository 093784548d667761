package pams.misc;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JTextField;

public class miscDateTextField extends JTextField implements MouseListener
{
	private miscDateTextField myself;

	/**Creates a new instance of the DateTextField class with a blank string, a 
	 * length of zero, and a center justification.*/
	public miscDateTextField()
	{
		this("", 0);
	}

	/**Creates a new instance of the DateTextField class with text specified, a 
	 * length of zero, and a center justification.
	 * @param text String that initializes the text in text field.*/
	public miscDateTextField(String text)
	{
		this(text, 0);
	}

	/**Creates a new instance of the DateTextField class with a blank string, a 
	 * length, and a center justification.
	 * @param columns Initial length of the text field.*/
	public miscDateTextField(int columns)
	{
		this("", columns);
	}

	/**Creates a new instance of the DateTextField class with text specified, a 
	 * length, and a center justification.
	 * @param text String that initializes the text in text field.
	 * @param columns Initial length of the text field.*/
	public miscDateTextField(String text, int columns)
	{
		super(text, columns);
		this.setHorizontalAlignment(JTextField.CENTER);
		// The field is read-only, so a date can only be entered through the dialog opened by a
		// mouse press.
		this.setEditable(false);
		this.setBackground(Color.white);
		this.addMouseListener(this);
		this.myself = this;
	}

	/**Overrides the MouseListner class method.
	 * @param e MouseEvent to analyze.*/
	public void mousePressed(MouseEvent e)
	{
		// Every press opens the date dialog, including presses that are part of a double click.
		if (e.getSource() instanceof miscDateTextField)
		{
			showDate(this.myself);
		}
	}

	/**Overrides the MouseListner class method.
	 * @param e MouseEvent to analyze.*/
	public void mouseExited(MouseEvent e)
	{
	}

	/**Overrides the MouseListner class method.
	 * @param e MouseEvent to analyze.*/
	public void mouseEntered(MouseEvent e)
	{
	}

	/**Overrides the MouseListner class method.
	 * @param e MouseEvent to analyze.*/
	public void mouseReleased(MouseEvent e)
	{
	}

	/**Overrides the MouseListner class method.
	 * @param e MouseEvent to analyze.*/
	public void mouseClicked(MouseEvent e)
	{
	}

	/**Asks the user for a date and puts the formatted result in the field.
	 * @param datetxt Text field with the date displayed on it.*/
	private void showDate(JTextField datetxt)
	{
		String curDateStr = datetxt.getText();
		if (curDateStr != null)
		{
			curDateStr = curDateStr.trim();
		}
		String newDateStr = "";
		try
		{
			GetADate newDate = new GetADate(curDateStr);
			newDateStr = newDate.UsersInputDate;
		}
		catch (Exception e)
		{
			System.out.println("Couldn't get misc.GetADate class.\n" + e);
		}
		// A failed or cancelled dialog gives an empty string, which is still formatted and written
		// back to the field, replacing what was there.
		if (newDateStr == null)
		{
			newDateStr = "";
		}
		String formDateStr = "";
		try
		{
			FormatDate fd = new FormatDate(newDateStr);
			formDateStr = fd.returnFormattedDate;
		}
		catch (Exception e)
		{
			System.out.println("Could not find class FormatDate.\n" + e);
		}
		// The formatted date is passed through makeDate with "/" and the numbers 11, 8 and 9
		// before it is shown.
		String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
		datetxt.setText(finDateStr);
	}
}
