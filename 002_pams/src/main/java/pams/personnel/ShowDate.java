/*
 * Rewrites a date text field in place. The trimmed text goes through GetADate to get the user's
 * date, then through FormatDate, and MiscFunctions.makeDate builds the final string that replaces
 * the field's text. If either helper throws, an error dialog appears and the next step carries on
 * with an empty string, so the field is overwritten with whatever makeDate builds from empty
 * input.
 */
package pams.personnel;

import javax.swing.JTextField;

import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;

public class ShowDate {

    // Constructor
    public ShowDate(JTextField datetxt) {
        String curDateStr = datetxt.getText();
        if (curDateStr != null) {
            curDateStr = curDateStr.trim();
        }
        String newDateStr = "";
        try {
            GetADate newDate = new GetADate(curDateStr);
            newDateStr = newDate.UsersInputDate;
        } catch (Exception e) {
            String msg = "Could not find class GetADate";
            javax.swing.JOptionPane.showMessageDialog(null, msg, "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
        }

        if (newDateStr == null) {
            newDateStr = "";
        }
        // reformat the date
        String formDateStr = "";
        try {
            FormatDate fd = new FormatDate(newDateStr);
            formDateStr = fd.returnFormattedDate;
        } catch (Exception e) {
            String msg = "Could not find class FormatDate";
            javax.swing.JOptionPane.showMessageDialog(null, msg, "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
        }
        // build the final date string
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
        datetxt.setText(finDateStr);
    }
}
