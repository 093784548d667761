/*
 * Action listener for the current-year combo of stRollOver. It reads the year, district and school
 * selections, replaces a blank school with rollOver.schoolNumberS, and hands the three values to
 * refreshschcombo. Only the school read has its own catch. A missing year or district selection
 * throws into the outer catch, which prints the stack trace and a message.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.showDialog;

/**
 * Handles a year selection by reloading the school list for that year and the chosen district.
 */
class StRollOverCurrYearListener implements ActionListener {
    final private stRollOver rollOver;

    public void actionPerformed(ActionEvent e) {
      try {
        // A null selection makes toString throw, which the outer catch only logs, so nothing is
        // refreshed.
        String userYearS = rollOver.currB.getSelectedItem().toString();
        if (userYearS == null) {
          userYearS = "";
        }
        userYearS = userYearS.trim();
        // A blank year stops here with a modal warning and the school list is left unchanged.
        if (userYearS.equals("")) {
          new showDialog(rollOver.thisFrame.getContentPane(),
                         "You MUST select a valid year", true);
          return ;
        }

        // A null district selection throws here and is only logged, so refreshschcombo is not
        // called.
        String tdistS = rollOver.districtB.getSelectedItem().toString();
        if (tdistS == null) {
          tdistS = "";
        }
        tdistS = tdistS.trim();

        String tschnumS = "";
        // An empty school box is tolerated: any failure reading it leaves the school number blank.
        try {
          tschnumS = rollOver.schoolB.getSelectedItem().toString();
        }  catch (Exception getschforyr)  {
        }

        if (tschnumS == null) {
          tschnumS = "";
        }
        tschnumS = tschnumS.trim();

        // defschS starts as the already trimmed school text, so " 12 " arrives as "12"; an empty
        // string falls back to the default below.
        String defschS = tschnumS;
        if (defschS == null) {
          defschS = "";
        }
        defschS = defschS.trim();
        // With no school selected, the default school number from rollOver is passed instead.
        if (defschS.equals("")) {
          defschS = rollOver.schoolNumberS;
        }

        // This is reached only when the year is non-blank and the district read succeeded.
        rollOver.refreshschcombo(userYearS, tdistS, defschS);

      } catch (Exception getnewyrex) {
        getnewyrex.printStackTrace();
        System.out.println("exception getnewyrex is:  " + getnewyrex);
      }
    }

    StRollOverCurrYearListener(stRollOver rollOver) {
        this.rollOver = rollOver;
    }
}
