/*
 * Listener on the year combo of the phone contact list setup: each new year is saved in saveYrS,
 * which the district listener later reads, and the district and school combos are refilled for
 * that year.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Auto-year combo listener class
 */
class StuPhoneContactListYearListener implements ActionListener{
    final stuPhoneContactList contactList;
    StuPhoneContactListYearListener(stuPhoneContactList contactlist){
        super();
        contactList = contactlist;
    }
    
    /**
     * The year drives the other choices. It reloads the district list, then the schools for the
     * new year with whatever district is currently stored in DistrictS.
     */
    public void actionPerformed(ActionEvent event) {
        // saveYrS is set first because both lookups below use it.
        contactList.saveYrS = (String)contactList.yearCombo.getSelectedItem();
        // Districts come from the list itself, while schools come from PCLcontact.
        contactList.distV = contactList.getDistrict(contactList.saveYrS);
        contactList.loadDistrict(contactList.DistCom, contactList.distV);
        // Uses DistrictS as last set by the district listener. Loading districts above does not
        // update it here.
        contactList.schoolsV = contactList.PCLcontact.getSchools(contactList.saveYrS, contactList.DistrictS);
        contactList.loadSchool(contactList.schCombo, contactList.schoolsV);
    }
}
