/*
 * Refills both school range combos when the district changes, asking RptLogic.getSchools for the
 * selected year, selected district and schoolNumberS.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

class St911RptDistrictListener implements ActionListener {
    final st911Rpt report;

    St911RptDistrictListener(final st911Rpt st911Rpt) {
        this.report = st911Rpt;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        // Both combos are emptied first so no school of the previous district remains; each school
        // is then added to both in the same order.
        this.report.schToC.removeAllItems();
        this.report.schFromC.removeAllItems();
        final Vector temp = this.report.RptLogic.getSchools(this.report.setupYearC.getSelectedItem().toString().trim(), this.report.districtC.getSelectedItem().toString().trim(), this.report.schoolNumberS);
        for (int i = 0; i < temp.size(); ++i) {
            this.report.schFromC.addItem(temp.elementAt(i));
            this.report.schToC.addItem(temp.elementAt(i));
        }
    }
}
