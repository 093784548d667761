/*
 * Mouse listener attached to the as-of-date text of a stuPhoneContactList; only mouseClicked is
 * overridden, so presses, releases and moves are ignored by it.
 */
package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * As-of-date Date Text Mouse Adapter class
 */
class StuPhoneContactListAsOfDateMouseListener extends MouseAdapter {
    final stuPhoneContactList contactList;

    StuPhoneContactListAsOfDateMouseListener(stuPhoneContactList contactlist) {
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
