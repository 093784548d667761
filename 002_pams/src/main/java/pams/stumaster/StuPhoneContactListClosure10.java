package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the setup dialog
 */
class StuPhoneContactListClosure10 implements ActionListener {
    /**
     * Owning list whose setup dialog this listener closes.
     */
    final stuPhoneContactList contactList;
    
    StuPhoneContactListClosure10(stuPhoneContactList contactlist) {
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
