/*
 * Validates the fast loader's setup screen, confirms the choices and starts the load. Values come
 * from the combo boxes passed in and from controls on the shared stAdvisorFastLoader. They are
 * trimmed, checked together, shown in a YES/NO confirmation and then copied into the loader's
 * fields. Read flags are then cleared and readdatabases runs. Only when it returns true is the
 * setup written, the dialog closed, and the student and teacher tables built from stu0001RS and
 * resourceRS. Any unexpected exception ends in one outer catch that logs it and shows a message.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import pams.misc.showDialog;

/**
 * Action for the setup dialog's OK button. It checks every selection, asks for confirmation,
 * copies the values into the loader, reads the databases and then builds the student and teacher
 * tables.
 */
class StAdvisorFastLoaderOkListener implements ActionListener {
    
    /**
     * Setup-screen combos for year, district and school. Their selected items are turned into
     * strings with toString, so an empty selection throws instead of being reported as missing.
     */
    final JComboBox yrCombo;
    final JComboBox distCombo;
    final JComboBox schoolCombo;
    /**
     * The ethnic bounds may be empty, while the gender bounds must hold one of two exact texts.
     */
    final JComboBox ethnicFromCombo;
    final JComboBox ethnicToCombo;
    final JComboBox gendFromCombo;
    final JComboBox gendToCombo;
    /**
     * Parent for the error and confirmation dialogs. It is disposed only after a successful read.
     */
    final JDialog setupDial;
    /**
     * Loader that supplies the grade combos, radio buttons, checkbox and date field, and that
     * receives the confirmed values.
     */
    final stAdvisorFastLoader loader;
    
    
    /**
     * The combo boxes and dialog are passed in because they belong to the setup screen, not to the
     * loader. The grade combos and radio buttons are read from the loader itself.
     */
    StAdvisorFastLoaderOkListener(stAdvisorFastLoader loader, JComboBox yrCombo,
    				JComboBox distCombo, JComboBox schoolCombo, 
    				JComboBox ethnicFromCombo, JComboBox ethnicToCombo,
    				JComboBox gendFromCombo, JComboBox gendToCombo,
    				JDialog setupDial) {
         
        this.loader = loader;
        this.yrCombo = yrCombo;
        this.distCombo = distCombo;
        this.schoolCombo = schoolCombo;
        this.ethnicFromCombo = ethnicFromCombo;
        this.ethnicToCombo = ethnicToCombo;
        this.gendFromCombo = gendFromCombo;
        this.gendToCombo = gendToCombo;
        this.setupDial = setupDial;
    }

    /**
     * The method returns early on invalid input or a declined confirmation, and in both cases the
     * setup dialog stays open.
     */
    public void actionPerformed(ActionEvent e) {
        
    	try {
    	    
    	    String tyrS = "";
    	    String tdistS = "";
    	    String gdfS = "";
    	    String gdtS = "";
    	    String asdateS = "";
    	    String tschS = "";
    	    String gendfS = "";
    	    String gendtS = "";
    	    String ethfS = "";
    	    String ethtS = "";
    	    
    	    // If any combo has no selection, getSelectedItem returns null and toString throws.
    	    // Control then jumps to the outer catch, so no validation message is built for that
    	    // field.
    	    tyrS = (yrCombo.getSelectedItem()).toString();
    	    tdistS = (distCombo.getSelectedItem()).toString();
    	    tschS = (schoolCombo.getSelectedItem()).toString();
    	    gdfS = (loader.stugdFromCB.getSelectedItem()).toString();
    	    gdtS = (loader.stugdToCB.getSelectedItem()).toString();
    	    ethfS = (ethnicFromCombo.getSelectedItem()).toString();
    	    ethtS = (ethnicToCombo.getSelectedItem()).toString();
    	    gendfS = (gendFromCombo.getSelectedItem()).toString();
    	    gendtS = (gendToCombo.getSelectedItem()).toString();
    	    // The date text is read even when the active checkbox is unticked. It is needed only
    	    // by the validation test, and it is read again where it is used.
    	    asdateS = loader.asOfDateT.getText();
    	    String empS = "";
    	    String locS = "";
    	    
    	    // Each radio-button pair is read in its own try so that a failure leaves the value
    	    // empty. The empty value is then reported below as a validation message, and the rest
    	    // of the action still runs.
    	    try {
    	        
    	        // If neither button of the pair is selected, empS stays empty and validation
    	        // rejects the input.
    	        if (loader.useempRB.isSelected()) {
    	            empS = "Employee";
    	        } else if (loader.useperRB.isSelected()) {
    	            empS = "Human Resources";
    	        }
    	        
    	    } catch (Exception getselemp) {
    	        
    	        System.out.println("exception getselemp is:  " + getselemp.toString());
    	        getselemp.printStackTrace();
    	    }
    	    
    	    try {
    	        
    	        if (loader.coipRB.isSelected()) {
    	            locS = "Central Office";
    	        } else if (loader.localRB.isSelected()) {
    	            locS = "Local";
    	        }
    	        
    	    } catch (Exception getsellocation) {
    	        
    	        System.out.println("exception getsellocation is:  " + getsellocation.toString());
    	        getsellocation.printStackTrace();
    	    }
    	    
    	    // Because of the trim, a selection of only spaces counts as not selected, and the
    	    // gender texts must match without surrounding spaces.
    	    if (tyrS == null) { tyrS = ""; }
    	    tyrS = tyrS.trim();

    	    if (tdistS == null) { tdistS = ""; }
    	    tdistS = tdistS.trim();
    	    
    	    if (tschS == null) { tschS = ""; }
    	    tschS = tschS.trim(); 
    	    
    	    if (gdfS == null) { gdfS = ""; }
    	    gdfS = gdfS.trim(); 
    	    
    	    if (gdtS == null) { gdtS = ""; }
    	    gdtS = gdtS.trim(); 
    	    
    	    if (asdateS == null) { asdateS = ""; }
    	    asdateS = asdateS.trim(); 
    	    
    	    if (ethfS == null) { ethfS = ""; }
    	    ethfS = ethfS.trim(); 
    	    
    	    if (ethtS == null) { ethtS = ""; }
    	    ethtS = ethtS.trim(); 
    	    
    	    if (gendfS == null) { gendfS = ""; }
    	    gendfS = gendfS.trim(); 
    	    
    	    if (gendtS == null) { gendtS = ""; }
    	    gendtS = gendtS.trim(); 
    	    
    	    // All problems are collected into one message so the user sees every missing field at
    	    // once rather than one per click.
    	    String errmsgS = "";
    	    
    	    // Each failed test appends its own line. For example, a missing year and a missing
    	    // school give the text "\n- Year not selected\n- School not selected".
    	    if (tyrS.equals("")) { errmsgS += "\n- Year not selected"; }	
    	    if (tdistS.equals("")) { errmsgS += "\n- District not selected"; }	
    	    if (tschS.equals("")) { errmsgS += "\n- School not selected"; }	
    	    if (gdfS.equals("")) { errmsgS += "\n- Grade from not selected"; }	
    	    if (gdtS.equals("")) { errmsgS += "\n- Grade to not selected"; }	
    	    // The as-of date is required only when the active-only checkbox is ticked.
    	    if (loader.activeCB.isSelected() && asdateS.equals("")) { errmsgS += "\n- As of date not selected"; }	
    	    // The gender combos must hold exactly "M Male" or "F Female" after trimming. Any other
    	    // text, including an empty selection, is rejected.
    	    if ( !gendfS.equals("M Male") &&  !gendfS.equals("F Female")) { errmsgS += "\n- Invalid gender 'from' value"; }	
    	    if ( !gendtS.equals("M Male") &&  !gendtS.equals("F Female")) { errmsgS += "\n- Invalid gender 'to' value"; }	
    	    // The staff selection and location checks fail only when neither button of a pair was
    	    // selected, or when reading that pair threw.
    	    if (empS.equals("")) { errmsgS += "\n- Unable to get staff master selection"; }	
    	    if (locS.equals("")) { errmsgS += "\n- Unable to get staff master location"; }	
    	    
    	    // On any error the dialog stays open and nothing is copied into the loader, so the
    	    // previous setup remains in effect.
    	    if ( !errmsgS.equals("")) {
    	        
    	        // The header is put in front of the collected lines, and the dialog object is kept
    	        // in loader.myDialog.
    	        errmsgS = "INVALID INPUT ON SETUP SCREEN:\n" + errmsgS + "\n\n";
    	        loader.myDialog = new showDialog(setupDial.getContentPane(), errmsgS, true);
    	        return;
    	    }
    	    
    	    // Default text for the confirmation when the date filter is off.
    	    String actmsgS = "\n\nActive AND Inactive students";
    	    String adateS = "";
    	    
    	    // The date is used only when the checkbox is both ticked and enabled. A ticked but
    	    // disabled box falls through to "Active AND Inactive" with an empty as-of date.
    	    if (loader.activeCB.isSelected() && loader.activeCB.isEnabled()) {
    	        
    	        // The date is read again and trimmed the same way as asdateS, so the stored value
    	        // matches the one that was validated.
    	        adateS = loader.asOfDateT.getText();
    	        if (adateS == null) { adateS = ""; }
    	        adateS = adateS.trim();
    	        
    	        actmsgS = "\n\nActive only as of:  " + adateS;
    	        
    	    } else {
    	        
    	        loader.userAsOfDateS = "";
    	    }
    	    
    	    // The confirmation text shows "None" for an empty ethnic bound. The stored value stays
    	    // empty.
    	    String dispethFS = "None";
    	    String dispethTS = "None";
    	    
    	    // Example: an empty from bound with a chosen to bound shows as None TO followed by
    	    // that bound.
    	    if ( !ethfS.equals("")) { dispethFS = ethfS; }
    	    if ( !ethtS.equals("")) { dispethTS = ethtS; }
    	    
    	    String dispschnumS = tschS;
    	    
    	    
    	    // The confirmation shows the gender range exactly as picked, so M Male TO F Female is
    	    // shown even though it is stored the other way round after YES.
    	    String contmsgS = "Are you sure you want to create the data for:\n\n" +
    	    "\nYear:  " + tyrS + "\nDistrict:  " + tdistS + 
    	    "\nSchool:  " + dispschnumS + "\nGrade range:  " + gdfS + "  TO  " + gdtS + 
    	    "\n\nEthnic range:  " + dispethFS + "  TO  " + dispethTS + 
    	    "\nGender range:  " + gendfS + "  TO  " + gendtS + 
    	    actmsgS + "\n\nStaff system to use:  " + empS + 
    	    "\nLocation of staff records:  " + locS + "\n\nSelect 'YES' to continue:\n\n";
    	    
    	    
    	    int n = JOptionPane.showConfirmDialog(setupDial, contmsgS, "Continue Verification", JOptionPane.YES_NO_OPTION);
    	    
    	    // Declining or closing the confirmation returns before any loader state changes.
    	    if (n != JOptionPane.YES_OPTION) { return; }
    	    
    	    // The loader fields are assigned only after confirmation, so a cancelled run leaves
    	    // them as they were.
    	    loader.schoolYearS = tyrS;
    	    loader.schoolDistrictS = tdistS;
    	    // The school number is stored as picked here, without the three-character zero padding
    	    // that the school combo listener applies.
    	    loader.schoolNumberS = tschS;
    	    loader.stugdFromS = gdfS;
    	    loader.stugdToS = gdtS;
    	    loader.userAsOfDateS = adateS;
    	    loader.userethFromS = ethfS;
    	    loader.userethToS = ethtS;
    	    loader.userGenderFromS = gendfS;
    	    loader.userGenderToS = gendtS;
    	    
    	    // This puts the gender range in ascending order. "F Female" sorts before "M Male", so
    	    // a range picked as M..F is stored as F..M. Single-gender and F..M ranges are left
    	    // unchanged.
    	    if (loader.userGenderFromS.equals("M Male") &&
    	            loader.userGenderToS.equals("F Female")) {
    	        
    	        loader.userGenderFromS = "F Female";
    	        loader.userGenderToS = "M Male";
    	    }
    	    
    	    // The read flags are cleared so that readdatabases treats each source as not yet read
    	    // for this setup.
    	    loader.stu0001readBool = false;
    	    loader.resourcereadBool = false;
    	    loader.empsubreadBool = false;
    	    // The current school number is recorded in oldschS before the read.
    	    loader.oldschS = loader.schoolNumberS;
    	    
    	    boolean readokBool = loader.readdatabases(setupDial.getContentPane());
    	    
    	    // The setup is saved and the dialog closed only when the read succeeds. On failure the
    	    // dialog stays open for another attempt.
    	    if (readokBool) {
    	        
    	        // The setup is written before the tables are built, so it is saved even if
    	        // building a table fails later.
    	        loader.writeSetupToFile();
    	        setupDial.setVisible(false);
    	        setupDial.dispose();
    	        
    	        // first moves the cursor to the first row and returns false for an empty result
    	        // set. If it throws, the catch below only logs, and no student table is made, not
    	        // even a blank one.
    	        try {
    	            
    	            // The student table is built only when the result set exists and has a first
    	            // row. Otherwise a blank table is shown so the screen always gets a student
    	            // table.
    	            if (loader.stu0001RS != null && loader.stu0001RS.first()) { 
    		
    		            try {
    		                
    		                Vector stusV = new Vector(1,1);
    				
    		                // The empty vector made just above is replaced at once by the loader's
    		                // result.
    		                stusV = loader.createstuvector();
    		                
    		                // A null vector is treated the same as an empty one and leads to the
    		                // blank table.
    		                if (stusV == null) { stusV = new Vector(1,1); }
    				
    		                // Example: three students give a vector of size 3, which goes to
    		                // createscreensStuTable, while size 0 gives the blank table.
    		                if (stusV.size() > 0) {
    		                    loader.createscreensStuTable(stusV);
    		                } else {
    		                    loader.createblankstutable();		    
    		                }
    		                
    		            } catch (Exception firstEx) {
    		                
    		                // The blank table is created before the message, so the screen has a
    		                // student table whichever way the failure went.
    		                System.out.println("in ok button action, exception firstEx is:  " + firstEx);
    		                loader.createblankstutable();		    
    		                new showDialog(setupDial.getContentPane(), "Unable to go to first student", true);
    		            }     
    		            
    	            } else { loader.createblankstutable(); }
    	            
    	        } catch (Exception getstuinfo) {
    	            
    	            System.out.println("exception getstuinfo is:  " + getstuinfo);
    	            System.out.println("unable to populate the stu table");
    	        }
    	        
    	        // The teacher table is handled in its own try, so a failure with students does not
    	        // stop the teacher table from being built.
    	        try {
    	            
    	            // Same steps as for students, using resourceRS and createteavector.
    	            if (loader.resourceRS != null && loader.resourceRS.first()) {
    		
    		            try {
    		                
    				        Vector teasV = new Vector(1,1);
    		        
    				        teasV = loader.createteavector();   
    		        
    				        // As with students, a null vector from createteavector falls back to
    				        // the blank teacher table.
    				        if (teasV == null) { teasV = new Vector(1,1); }
    				        
    				        if (teasV.size() > 0) {
    				            // The true argument is passed through to createscreensTeaTable.
    				            loader.createscreensTeaTable(teasV, true);
    				        } else {
    				            loader.createblankteatable();		  
    				        }
    		                
    		            } catch (Exception firstresoEx) {
    		                
    		                System.out.println("in ok button action, exception firstresoEx is:  " + 
    		                        firstresoEx.toString());
    		                loader.createblankteatable();
    		                new showDialog(setupDial.getContentPane(), "Unable to go to first teacher", true);
    		            }     
    		            
    	            } else { loader.createblankteatable(); }
    	            
    	        } catch (Exception getteainfo) {
    	            
    	            System.out.println("exception getteainfo is:  " + getteainfo);
    	            System.out.println("unable to populate the tea table");
    	        }
    	    }
        } catch (Exception validinputforok) {
            
            System.out.println("setup ok button action, exception validinputforok is:  " + 
                    validinputforok.toString());
            validinputforok.printStackTrace();
            loader.myDialog = new showDialog(loader.thisPane, 
            	"Problem starting the process.\n\nERROR:\n\n" + validinputforok.toString(), true);            
        }
    }
}
