/*
 * Refreshes the setup screen's dependent combos after a year change. District(year) gives the
 * districts that loadDistrict puts into distCombo, and then Site(year, district) gives the schools
 * for schoolCombo.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * Runs when the year selection changes. It reloads the districts for the new year and then the
 * schools.
 */
class StAdvisorFastLoaderYearReloadListener implements ActionListener {
    
    final JComboBox distCombo;
    final JComboBox yrCombo;
    final JComboBox schoolCombo;
    final stAdvisorFastLoader loader;
    
    StAdvisorFastLoaderYearReloadListener(stAdvisorFastLoader loader, JComboBox distCombo, JComboBox yrCombo,
    		JComboBox schoolCombo) {
        
        this.loader = loader;
        this.distCombo = distCombo;
        this.yrCombo = yrCombo;
        this.schoolCombo = schoolCombo;
    }
    
    
    public void actionPerformed (ActionEvent event) {
        
        // Both selected items are cast to String. A non-String item throws ClassCastException, and
        // nothing in this listener catches it.
        loader.loadDistrict(distCombo,loader.District((String) yrCombo.getSelectedItem()));
        // The schools load after the districts, so they are looked up using the district selected
        // after the reload rather than the old one.
        loader.loadSchool(schoolCombo, loader.Site((String) yrCombo.getSelectedItem(), (String) distCombo.getSelectedItem()));
    }
}
