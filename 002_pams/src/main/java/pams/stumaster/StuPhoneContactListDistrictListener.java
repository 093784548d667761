/*
 * Listener on the district combo of the phone contact list setup: a new district refetches the
 * schools for the saved year and that district and refills the school combo.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Auto-district Combo listener class
 */
class StuPhoneContactListDistrictListener implements ActionListener {
    final stuPhoneContactList contactList;
    
    StuPhoneContactListDistrictListener(stuPhoneContactList contactlist) {
        super();
        contactList = contactlist;
    }
    
    /**
     * Uses the saved year from the year listener, so the year must be chosen before the district
     * for schools to match.
     */
    public void actionPerformed(ActionEvent event) {
        // DistrictS is stored on the list, so the year listener reuses this choice later.
        contactList.DistrictS = (String)contactList.DistCom.getSelectedItem();
        contactList.schoolsV = contactList.PCLcontact.getSchools(contactList.saveYrS, contactList.DistrictS);
        contactList.loadSchool(contactList.schCombo, contactList.schoolsV);
    }
}
