/*
 * Reacts to a school year change on the bus log window: it stores the trimmed year, reloads
 * schools and the bus list for that year, and refills the from and to bus combo boxes from
 * BusLogic's two vectors, emptying those vectors as it goes.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

// Reloads schools and buses for the selected school year.
class StBusLogYearListener
    implements ActionListener
{
    final stBusLog log;

    StBusLogYearListener(stBusLog log)
    {
        this.log = log;
    }

    public void actionPerformed(ActionEvent ae)
    {
        // Throws if no year is selected.
        log.schoolYearS = log.yearComboBox.getSelectedItem().toString().trim();
        log.getSchools();
        log.busVector = log.BusLogic.LoadBus(log.schoolYearS);
        Vector temp1 = log.BusLogic.GetFromCBX();
        Vector temp2 = log.BusLogic.GetToCBX();
        // Both combos are cleared first, so the new entries replace the old list rather than being
        // added to it.
        log.fromBusC.removeAllItems();
        log.toBusC.removeAllItems();
        // Sizes are taken before the loops because remove(0) shrinks each vector. The vectors are
        // empty afterwards.
        int size1 = temp1.size();
        int size2 = temp2.size();
        for(int i = 0; i < size1; i++)
            log.fromBusC.addItem(temp1.remove(0).toString().trim());

        for(int i = 0; i < size2; i++)
            log.toBusC.addItem(temp2.remove(0).toString().trim());

        // Lays the window out again after the combo boxes are refilled.
        log.validate();
    }

}
