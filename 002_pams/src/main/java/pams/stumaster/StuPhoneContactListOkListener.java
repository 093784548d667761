/*
 * Listener for the OK button of the phone contact list setup: it captures the dialog entries,
 * closes the dialog, runs the contact query and shows its result as a table.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for OK push button
*/
class StuPhoneContactListOkListener implements ActionListener { 
    final stuPhoneContactList contactList;
    StuPhoneContactListOkListener(stuPhoneContactList contactlist) {
        super();
        contactList = contactlist;
    }

    /**
     * The order matters. The dialog values are read before the dialog is disposed, and the query
     * then runs with those parameters before the table is redrawn.
     */
    public void actionPerformed(ActionEvent e) {
        // DEBUG is read from the list at each press, so tracing follows the list's current flag.
        if(contactList.DEBUG) System.out.println("-- ok button pressed.");
        contactList.getOKdata();
        contactList.setupDial.dispose();
        contactList.Data = contactList.PCLcontact.Work(); // start the query with parameters
        contactList.DrawTable();
    }
}
