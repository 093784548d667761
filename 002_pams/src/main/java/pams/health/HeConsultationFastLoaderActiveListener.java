/*
 * Reacts to the active-only radio on the fast loader's setup screen by copying its selection into
 * activeOnlyB and enabling or disabling asOfDateT to match. When active-only is on, an empty as-of
 * field is filled with today's date, so the OK listener's missing-date check passes without user
 * input; a date the user already typed is kept.
 */
package pams.health;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import pams.misc.PamsColors;

/**
 * Active-only radio listener: enables the as-of date field and fills in a default date when the
 * option is chosen.
 */
class HeConsultationFastLoaderActiveListener
    implements ActionListener
{

    final heConsultationFastLoader loader;

    HeConsultationFastLoaderActiveListener(heConsultationFastLoader loader) {
        this.loader = loader;
    }

    public void actionPerformed(ActionEvent e) {
        try
        {
            // Read from the radio on every click, so the loader flag always follows the button's
            // current state.
            loader.activeOnlyB = loader.activeRB.isSelected();
            // The field is first enabled and shown in red, then switched back to disabled and
            // white when all students are wanted.
            loader.asOfDateT.setEnabled(true);
            loader.asOfDateT.setBackground(PamsColors.red);
            loader.asOfDateT.setForeground(Color.white);
            if(loader.activeOnlyB == false)
            {
                loader.asOfDateT.setEnabled(false);
                loader.asOfDateT.setBackground(Color.white);
            }
            else
            {
                
                // A failure while defaulting the date is only printed; the field stays enabled and
                // red.
                try
                {
                    String adateS = loader.asOfDateT.getText();
                    if(adateS == null) adateS = "";
                    adateS = adateS.trim();
                    // An empty as-of date defaults to today, formatted MM/dd/yyyy in the default
                    // time zone, so active-only always has a date.
                    if(adateS.equals(""))
                    {
                        Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
                        SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy");
                    	sdf2.setTimeZone(TimeZone.getDefault());
                    	String currDate2S = sdf2.format(cal2.getTime());
                    	currDate2S = currDate2S.trim();
                    	loader.asOfDateT.setText(currDate2S);
                    }
                }
                catch(Exception resetasdate)
                {
                    resetasdate.printStackTrace();
                }
                
            }
        }
        catch(Exception endisableactive)
        {
            endisableactive.printStackTrace();
        }
            
    }
}
