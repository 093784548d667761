/*
 * Reloads stBusLog's schools and bus choices from the selected year. It stores the trimmed year,
 * calls getSchools, asks BusLogic to load the buses for that year, and refills the from and to bus
 * combo boxes with the trimmed texts of the two returned vectors.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

// Updates schools and buses when a new
// school year is selected.
class StBusLogDistrictListener
    implements ActionListener
{
    final stBusLog log;

    StBusLogDistrictListener(stBusLog log)
    {
        this.log = log;
    }

    public void actionPerformed(ActionEvent ae)
    {
        // Same reload as StBusLogYearListener: the year drives schools, buses and both combo boxes.
        log.schoolYearS = log.yearComboBox.getSelectedItem().toString().trim();
        log.getSchools();
        log.busVector = log.BusLogic.LoadBus(log.schoolYearS);
        Vector temp1 = log.BusLogic.GetFromCBX();
        Vector temp2 = log.BusLogic.GetToCBX();
        log.fromBusC.removeAllItems();
        log.toBusC.removeAllItems();
        // Sizes are fixed first because remove(0) empties each vector as the items are copied.
        int size1 = temp1.size();
        int size2 = temp2.size();
        for(int i = 0; i < size1; i++)
            log.fromBusC.addItem(temp1.remove(0).toString().trim());

        for(int i = 0; i < size2; i++)
            log.toBusC.addItem(temp2.remove(0).toString().trim());

        // validate lays the window out again after the combo contents change.
        log.validate();
    }

}
