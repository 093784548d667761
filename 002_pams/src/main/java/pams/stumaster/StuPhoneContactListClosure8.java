package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * As-of-date Date Text Mouse Adapter class
 */
class StuPhoneContactListClosure8 extends MouseAdapter {
    final stuPhoneContactList contactList;

    StuPhoneContactListClosure8(stuPhoneContactList contactlist) {
        super();
        contactList = contactlist;
    }

    /**
     * Passes clicks on the as-of-date text straight to the owning list.
     */
    public void mouseClicked(MouseEvent evt) {
        contactList.asofDateTextMouseClicked(evt);
    }
}
