/*
 * Formats the date given at construction as MM/dd/yyyy and writes it into the listener's outer
 * dateExp2T text field when executed, ignoring the Boolean argument.
 */
package pams.disc;

import java.text.SimpleDateFormat;
import java.util.Date;

class discReportsExpulsionDateCallback
		implements
			discReports.BooleanCallback {
	final Date hearDate;
	final DiscReportsDateExp2MouseListener listener;
	discReportsExpulsionDateCallback(DiscReportsDateExp2MouseListener l, Date date) {
		listener = l;
		hearDate = date;
	}
	public void execute(Boolean value) {
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		listener.outer.dateExp2T.setText(sdf.format(hearDate.getTime()));
	}
}
