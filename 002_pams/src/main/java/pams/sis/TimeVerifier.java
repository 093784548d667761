package pams.sis;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Checks a text field holding a 24-hour time. A blank field or the placeholder "HH:MM" is
 * accepted. Anything else needs exactly two digits, a colon and two more digits, with hours 0-23
 * and minutes 0-59. On failure it shows an error dialog and returns false, which makes Swing keep
 * focus on the field.
 */
class TimeVerifier extends InputVerifier
{
	public boolean verify(JComponent input)
	{
		JTextField tf		= (JTextField) input;
		String pass				= tf.getText();
		try
		{
			String hours			= "";
			String minutes			= "";
			if(	pass.equals("HH:MM") ||
				pass == null ||
				pass.trim().equals(""))
			{
				return true;
			}
//----the colon is required between hours and minutes
			if(pass.indexOf(":") > -1)
			{
				// Splits at the first colon: "09:30" gives "09" and "30", while "9:30" gives "9"
				// and fails the length check below.
				hours	= pass.substring(0, pass.indexOf(":"));
				minutes	= pass.substring(pass.indexOf(":") + 1, pass.length());
			}
			else
			{
				javax.swing.JOptionPane.showMessageDialog(	input, 
															"Time must be entered in \"HH:MM\" 24-Hour format\nWITH A COLON BETWEEN HOURS AND MINUTES.",
															"Error - Left out the Colon",
															javax.swing.JOptionPane.ERROR_MESSAGE);
				return false;
			}//--------end if - else

			if(hours.length() != 2 || minutes.length() != 2)
			{
				javax.swing.JOptionPane.showMessageDialog(	input, 
															"Must enter time in \"HH:MM\" 24-Hour format.",
															"Error entering Time",
															javax.swing.JOptionPane.ERROR_MESSAGE);
				return false;
			}//--------end if
			// "23:59" passes; "24:00" and "12:60" fall to the error branch.
			if( (Integer.parseInt(hours) > -1 && Integer.parseInt(hours) < 24 ) &&
				(Integer.parseInt(minutes) > -1 && Integer.parseInt(minutes) < 60 ) )
			{
				// valid time
			}
			else
			{
				javax.swing.JOptionPane.showMessageDialog(	input, 
															"Must enter time in \"HH:MM\" 24-Hour format.",
															"Error entering Time",
															javax.swing.JOptionPane.ERROR_MESSAGE);
				return false;
			}//--------end if - else
		}
		catch(NumberFormatException pe)
		{
			// Reached when a part is not numeric, for example "ab:cd".
			javax.swing.JOptionPane.showMessageDialog(	input, 
														"Must enter time in digital \"HH:MM\" 24-Hour format.\n"+pe,
														"Error - non-digit in Time",
														javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}
	return true;
	}//-----------end verify method
}
