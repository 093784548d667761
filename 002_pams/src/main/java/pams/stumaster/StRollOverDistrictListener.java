/*
 * Action listener for stRollOver's district combo. It checks the district first, then reads the
 * year and school, replaces a blank school with rollOver.schoolNumberS, and passes year, district
 * and school to refreshschcombo. Any exception goes to the single catch, which prints the stack
 * trace and a message. A failure before the refresh call means refreshschcombo is skipped.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.showDialog;

/**
 * Handles a district selection by reloading the school list for the current year and that
 * district.
 */
class StRollOverDistrictListener implements ActionListener {
    final private stRollOver rollOver;

    public void actionPerformed(ActionEvent e) {
      try {
        String tmpdistS = rollOver.districtB.getSelectedItem().toString();
        if (tmpdistS == null) {
          tmpdistS = "";
        }
        tmpdistS = tmpdistS.trim();
        // A blank district stops here with a modal warning before the year or school is read.
        if (tmpdistS.equals("")) {
          new showDialog(rollOver.thisFrame.getContentPane(), "You MUST select a valid district number", true);
          return ;
        }

        // Unlike the district, a blank year is not rejected here; only a null selection stops the
        // handler, by throwing.
        String tyrS = rollOver.currB.getSelectedItem().toString();
        if (tyrS == null) {
          tyrS = "";
        }
        tyrS = tyrS.trim();

// As in the year handler, a null school selection is read as blank, so the default school is
// used.
String tschnumS = (rollOver.schoolB.getSelectedItem() == null) ? "" : rollOver.schoolB.getSelectedItem().toString();
        if (tschnumS == null) {
          tschnumS = "";
        }
        tschnumS = tschnumS.trim();

        String defschS = tschnumS;
        if (defschS == null) {
          defschS = "";
        }
        defschS = defschS.trim();
        // With no school selected, the default school number from rollOver is passed instead.
        if (defschS.equals("")) {
          defschS = rollOver.schoolNumberS;
        }

        // The arguments go in the order year, district, school, the same order the year listener
        // uses.
        rollOver.refreshschcombo(tyrS, tmpdistS, defschS);

      } catch (Exception getnewdistex) {
        getnewdistex.printStackTrace();
        System.out.println("exception getnewdistex is:  " + getnewdistex);
      }
    }

    StRollOverDistrictListener(stRollOver rollOver) {
        this.rollOver = rollOver;
    }
}
