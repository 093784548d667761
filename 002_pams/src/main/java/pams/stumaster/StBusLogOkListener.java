/*
 * Handles OK on the bus log setup dialog of stBusLog. A wait message is shown while the typed
 * as-of date is parsed and a miscIsJsped is built from that date and the connection from
 * Master.getCOConnection; then the bus-loading options are checked. Only when every step passes
 * are the year and permit handed to BusLogic, the settings saved, the table refreshed and the
 * setup dialog closed.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JOptionPane;

import pams.Master;
import pams.misc.DisplayMessage;
import pams.sped.miscIsJsped;

// Starts on runtime of bus log settings.
class StBusLogOkListener
    implements ActionListener
{
    final stBusLog log;

    StBusLogOkListener(stBusLog log)
    {
        this.log = log;
    }

    /**
     * Applies the setup dialog: builds the JSPED data for the "as of" date, checks the bus
     * options, saves the settings and refreshes the table.
     */
    public void actionPerformed(ActionEvent e)
    {
        DisplayMessage swsMessage = null;
        swsMessage = new DisplayMessage("JSPED", "Generating data from JSPED.  Please wait...");
        swsMessage.setVisible(true);
        // SimpleDateFormat is lenient by default, so an out-of-range month or day rolls into a
        // later date; only text that does not fit the pattern reaches the catch.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        Date newdate = null;
        try
        {
            // If the date does not parse, the dialog stays open and nothing is built or saved.
            newdate = sdf.parse(log.asofsetupT.getText());
            System.out.println("newdate >" + newdate + "<");
        }
        catch(Exception ef)
        {
            // The wait message is disposed before the error box opens, so it is not left on screen
            // behind it.
            ef.printStackTrace();
            swsMessage.dispose();
            JOptionPane.showMessageDialog(log, "THE AS OF DATE MUST BE TYPED AS MM/DD/YYYY.", "INVALID AS OF DATE", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Assigned only after a good parse, so a rejected date leaves the earlier miscIsJsped in
        // place.
        log.myJsped = new miscIsJsped(newdate, Master.getCOConnection());
        swsMessage.dispose();
        boolean Pass = true;
        // Cleared on every OK, so it ends up true only when both the load and auto load boxes are
        // ticked.
        log.autobus = false;
        if(log.loadbusCheck.isSelected())
        {
            if(log.autoLoadCheck.isSelected())
            {
                log.autobus = true;
                // busnumber is set here and again below whenever loading is on. The empty-field
                // check still applies when auto load is selected.
                log.busnumber = log.addZeros(log.loadbusT.getText().trim(), log.busLength);
            }
            // Loading buses needs a default bus number. Returning here leaves the dialog open and
            // nothing saved.
            if(log.loadbusT.getText().trim().length() <= 0)
            {
                JOptionPane.showMessageDialog(log, "TO LOAD BUSES, A DEFAULT BUS NUMBER MUST BE TYPED IN ABOVE.", "MISSING DATA WHILE LOADING BUSES", JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            log.busnumber = log.addZeros(log.loadbusT.getText().trim(), log.busLength);
            // Shows the zero-padded number back in the field.
            log.loadbusT.setText(log.busnumber);
        }
        try
        {
            log.schoolYearS = log.yearComboBox.getSelectedItem().toString().trim();
        }
        catch(NullPointerException mp) { }
        // The year is read again here without the null guard, so a missing selection still throws.
        log.BusLogic.SetData(log.yearComboBox.getSelectedItem().toString().trim(), log.Permit);
        log.saveSetupInfo();
        log.UpdateBusTable();
        log.setupDial.dispose();
        log.toFront();
    }

}
