/*
 * Mouse listener on the as-of text of the stTransferFromFastLoader setup. It opens GetADate seeded
 * with the field's trimmed text. When a non-blank date comes back, FormatDate reformats it and
 * MiscFunctions.makeDate rebuilds it with "/" and the constants 11, 8 and 9 before it is written
 * back to the field.
 */
package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;

/**
 * A press on the as-of field opens the date picker and puts the chosen date (MM/DD/YYYY) there;
 * a cancelled picker leaves the field as it was.
 */
class StTransferFromFastLoaderSetupAsOfMouseListener extends MouseAdapter {
    final stTransferFromFastLoader.Setup setup;

    StTransferFromFastLoaderSetupAsOfMouseListener(stTransferFromFastLoader.Setup setup) {
        this.setup = setup;
    }

    public void mousePressed(MouseEvent e) {
        GetADate picker = new GetADate(setup.asOfText.getText().trim());
        String picked = picker.UsersInputDate;
        if (picked == null || picked.trim().equals("")) {
            return;
        }
        FormatDate fd = new FormatDate(picked);
        setup.asOfText.setText(MiscFunctions.makeDate(fd.returnFormattedDate, "/", 11, 8, 9));
    }
}
