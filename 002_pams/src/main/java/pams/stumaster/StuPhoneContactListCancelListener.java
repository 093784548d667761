/*
 * Cancel-button listener for the phone contact list setup dialog; it reads setupDial from the list
 * at click time, so that dialog must already exist when the button is pressed.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the setup dialog
 */
class StuPhoneContactListCancelListener implements ActionListener {
    /**
     * Owning list whose setup dialog this listener closes.
     */
    final stuPhoneContactList contactList;
    
    StuPhoneContactListCancelListener(stuPhoneContactList contactlist) {
        super();
        contactList = contactlist;
    }
    
    /**
     * Only disposes the dialog; no entered values are read or applied.
     */
    public void actionPerformed(ActionEvent evt) {
      contactList.setupDial.dispose();
    }
}
