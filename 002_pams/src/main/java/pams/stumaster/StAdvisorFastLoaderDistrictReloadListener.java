/*
 * Refills the school combo whenever the district changes. It passes the selected year and district
 * to the loader's Site method, and hands that result and the school combo to loadSchool.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * Runs when the district selection changes. It reloads the schools for the selected year and
 * district.
 */
class StAdvisorFastLoaderDistrictReloadListener implements ActionListener{

    	/**
    	 * The combos are held by reference, so each event reads their current selections rather
    	 * than the values at construction.
    	 */
    	final JComboBox schoolCombo;
    	final JComboBox yrCombo;
    	final JComboBox distCombo;
    	final stAdvisorFastLoader loader;
        
        StAdvisorFastLoaderDistrictReloadListener (stAdvisorFastLoader loader, JComboBox schoolCombo, JComboBox yrCombo,
                JComboBox distCombo) {
            this.loader = loader;        
            this.schoolCombo = schoolCombo;
            this.yrCombo = yrCombo;
            this.distCombo = distCombo;
        }
        
        public void actionPerformed (ActionEvent event) {        
            
            // Both selections are cast to String, so each combo must hold String items.
            loader.loadSchool( schoolCombo, loader.Site((String) yrCombo.getSelectedItem(), (String) distCombo.getSelectedItem()));
        }
}
