/*
 * Reacts to the advisor loader's active-only check box. It copies the box state into activeOnlyB
 * and enables or disables the as-of date field to match. When the box is checked and the field is
 * blank, the field is filled with today's date. Date errors and outer errors are caught and
 * printed separately, so a failure while writing the date still leaves the flag and the enabled
 * state set.
 */
package pams.stumaster;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

class StAdvisorFastLoaderActiveListener
    implements ActionListener
{
    
   /**
    * Loader whose activeCB, activeOnlyB and asOfDateT are read and written.
    */
   final stAdvisorFastLoader loader;
   
    StAdvisorFastLoaderActiveListener(stAdvisorFastLoader parent)
    {
        loader = parent;
    }

    
    public void actionPerformed(ActionEvent e)
    {
        try
        {
            // The flag is stored before the field is touched, so it follows the box even if a
            // later step throws.
            loader.activeOnlyB = loader.activeCB.isSelected();
            // The field is first enabled and shown red, then set back to disabled and white when
            // active-only is off, so only the checked state keeps it live.
            loader.asOfDateT.setEnabled(true);
            loader.asOfDateT.setBackground(Color.red);
            if(!loader.activeOnlyB)
            {
                loader.asOfDateT.setEnabled(false);
                loader.asOfDateT.setBackground(Color.white);
            } else
            {
                try
                {
                    String adateS = loader.asOfDateT.getText();
                    // A null text is treated the same as a blank field.
                    if(adateS == null)
                    {
                        adateS = "";
                    }
                    adateS = adateS.trim();
                    // Only a blank field gets today's date, so a date the user already chose is
                    // kept.
                    if(adateS.equals(""))
                    {
                        Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
                        // Format MM/dd/yyyy in the default time zone; for example, the fifth of
                        // March 2024 becomes "03/05/2024".
                        SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy");
                        sdf2.setTimeZone(TimeZone.getDefault());
                        String currDate2S = sdf2.format(cal2.getTime());
                        // The formatted date has a fixed width, so the trim leaves it unchanged;
                        // the result is written straight into the field.
                        currDate2S = currDate2S.trim();
                        loader.asOfDateT.setText(currDate2S);
                    }
                }
                catch(Exception resetasdate)
                {
                    // The field stays enabled and red even when this step fails; only the date
                    // text is left unset.
                    System.out.println((new StringBuilder()).append("in activeCB action, exception resetasdate is:  ").append(resetasdate.toString()            ).toString());
                    resetasdate.printStackTrace();
                }
            }
        }
        catch(Exception endisableactive)
        {
            System.out.println((new StringBuilder()).append("exception endisableactive is:  ").append(endisableactive.toString()            ).toString());
            endisableactive.printStackTrace();
        }
    }
    
}
