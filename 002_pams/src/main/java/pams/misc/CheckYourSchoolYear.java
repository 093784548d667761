/*
 * Asks the user to confirm a selected school year that looks wrong for today's date.
 * performCheck() formats today as MM/dd/yyyy. From June onward, if the year's first two digits
 * differ from the current year's last two, it shows a yes/no RedBoxDialog and returns the dialog's
 * doProceed flag. Otherwise it returns true without asking.
 */
package pams.misc;

import java.awt.Font;
import java.awt.Window;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CheckYourSchoolYear {
    private String year;
    private String msg;
    private Window owner;
    private static final Font font = new Font("Dialog", Font.BOLD, 13);
    
    public CheckYourSchoolYear(Window owner, String year) {
        this(owner, null, year);
    }

    public CheckYourSchoolYear(Window owner, String msg, String year) {
        this.owner = owner;
        this.year = year;
        this.msg = msg;
    }
    
    public boolean performCheck() {
        SimpleDateFormat sdf=new SimpleDateFormat("MM/dd/yyyy");
        String date = sdf.format(new Date());
        if(isAfterAndYearIsNot(year, date)) {
            // The default HTML text is stored in msg, so later calls reuse it.
            if (msg == null)  {
                msg = "<html><body><b>You have selected school year " + year +
                ", are you" + " certain this is the school year you wish to make changes to?";
            }
            RedBoxDialog w = new RedBoxDialog(owner, msg, RedBoxWindow.YESNO_STYLE);
            w.setTitle("Important");
            w.setSize(350,230);
            w.show();
            w.ta.setFont(font);
            return w.doProceed;
        }
        return true;
    }

    private boolean isAfterAndYearIsNot(String year, String date) {
        int iMt = Integer.parseInt(date.substring(0, 2));
        String yr = date.substring(6);
        
        // Example: on 07/10/2009, year "0809" gives "08" against "09", so the dialog appears. From
        // January to May the check is always false.
        return iMt >= 6 && !year.substring(0, 2).equals(yr.substring(2));
    }
    
}
