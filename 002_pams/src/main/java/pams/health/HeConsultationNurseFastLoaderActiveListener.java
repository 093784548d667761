/*
 * Reacts to the active-only radio button by copying its state into the loader's activeOnlyB flag.
 * It also switches the as-of date field between an enabled, red-highlighted state and a disabled,
 * white one. When active-only is turned on and the field is blank, the field is filled with
 * today's date, so the OK check for an as-of date passes without the picker being opened. All
 * state lives on the shared loader, which the other setup listeners also read and write.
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
 * Active-only radio listener; enables the as-of date field and fills it with today if blank, or
 * disables it when active-only is off.
 */
class HeConsultationNurseFastLoaderActiveListener implements ActionListener {
    /**
     * Shared loader whose fields and widgets this listener reads and changes; it is set once in
     * the constructor.
     */
    final heConsultationNurseFastLoader loader;

    HeConsultationNurseFastLoaderActiveListener(heConsultationNurseFastLoader loader) {
        this.loader = loader;
    }

    public void actionPerformed(ActionEvent e) {
        try {
            // activeOnlyB is refreshed on every click, so after this line it always matches the
            // button.
            this.loader.activeOnlyB = this.loader.activeRB.isSelected();
            // The field is first set to the enabled, highlighted look, and the not-selected branch
            // undoes it.
            this.loader.asOfDateT.setEnabled(true);
            this.loader.asOfDateT.setBackground(PamsColors.red);
            this.loader.asOfDateT.setForeground(Color.white);
            if (!this.loader.activeOnlyB) {
                this.loader.asOfDateT.setEnabled(false);
                this.loader.asOfDateT.setBackground(Color.white);
                return;
            }
            try {
                // Only a blank or whitespace-only field is overwritten; a date that was already
                // typed or picked is kept.
                String adateS = this.loader.asOfDateT.getText();
                if (adateS == null) {
                    adateS = "";
                }
                adateS = adateS.trim();
                // default the as-of date to today
                if (adateS.equals("")) {
                    // The default uses the local time zone and MM/dd/yyyy, for example
                    // "03/05/2024".
                    Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
                    SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy");
                    sdf2.setTimeZone(TimeZone.getDefault());
                    String currDate2S = sdf2.format(cal2.getTime());
                    currDate2S = currDate2S.trim();
                    this.loader.asOfDateT.setText(currDate2S);
                }
            } catch (Exception resetasdate) {
                resetasdate.printStackTrace();
            }
        } catch (Exception endisableactive) {
            endisableactive.printStackTrace();
        }
    }
}
