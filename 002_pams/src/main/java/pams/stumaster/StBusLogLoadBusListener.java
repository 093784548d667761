/*
 * Keeps stBusLog's default-bus controls in step with loadbusCheck. It switches loadbusT between
 * editable and read-only, and selects the matching yes or no bus-student option on every change.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StBusLogLoadBusListener
    implements ActionListener
{
    final stBusLog log;

    StBusLogLoadBusListener(stBusLog log)
    {
        this.log = log;
    }

    /**
     * Ticking loadbusCheck makes the default bus field editable and selects Yes. Unticking locks
     * the field and selects No.
     */
    public void actionPerformed(ActionEvent e)
    {
          if(log.loadbusCheck.isSelected())
          {
              log.loadbusT.setEditable(true);
              log.busStuCheckYes.setSelected(true);
          } else
          {
              log.loadbusT.setEditable(false);
              log.busStuCheckNo.setSelected(true);
          }
    }

}
