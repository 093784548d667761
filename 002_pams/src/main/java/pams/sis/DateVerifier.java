/*
 * Input verifier that accepts an empty field or a strict mm/dd/yyyy date, with dashes allowed in
 * place of slashes. Anything else shows an error box and fails.
 */
package pams.sis;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

class DateVerifier extends InputVerifier {
    public boolean verify(JComponent input) {
	JTextField tf = (JTextField) input;
	String pass = tf.getText().trim();
	// Dashes become slashes so that both separators match the single pattern.
	pass = pass.replace('-', '/');
	if (pass == null || pass.trim().equals(""))
	    return true;
	try {
	    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
	    // With lenient parsing off, a month of 13 fails instead of rolling over into the next
	    // year.
	    dateFormat.setLenient(false);
	    dateFormat.parse(pass);
	    return true;

	} catch (ParseException pe) {
	    JOptionPane.showMessageDialog(null,
		"Must enter date in the \"mm/dd/yyyy\" format.\n" + pe,
		"Date Format Entry Error",
		JOptionPane.ERROR_MESSAGE);
	    // Returning false keeps the focus in the field.
	    return false;
	}
    }
}
