/*
 * On a year change, reloads the district combo for that year from RptLogic.getDists, then refills
 * both school combos for that year and the district now selected.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

class St911RptSetupYearListener implements ActionListener {
    final st911Rpt report;

    St911RptSetupYearListener(final st911Rpt st911Rpt) {
        this.report = st911Rpt;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        final Vector tmp = this.report.RptLogic.getDists(this.report.setupYearC.getSelectedItem().toString().trim(), this.report.schoolDistrictS);
        this.report.districtC.removeAllItems();
        for (int i = 0; i < tmp.size(); ++i) {
            this.report.districtC.addItem(tmp.elementAt(i));
        }
        // removeAllItems left districtC with no selection, so the first district added above
        // became selected and its schools are listed; an empty district list leaves none selected
        // and the toString call below throws.
        this.report.schToC.removeAllItems();
        this.report.schFromC.removeAllItems();
        final Vector temp = this.report.RptLogic.getSchools(this.report.setupYearC.getSelectedItem().toString().trim(), this.report.districtC.getSelectedItem().toString().trim(), this.report.schoolNumberS);
        for (int i = 0; i < temp.size(); ++i) {
            this.report.schFromC.addItem(temp.elementAt(i));
            this.report.schToC.addItem(temp.elementAt(i));
        }
    }
}
