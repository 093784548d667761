/*
 * Carries out the OK action of the FTE determination setup form as a Runnable. It reads the as-of
 * date, district, year, selected schools and checked detail rows from the form into the shared
 * determination object. It records some of them as user preferences and writes them back onto the
 * form. It then calls determination.begin for each selected school and prints reports. All state
 * passes through action.setup and action.setup.determination, so the setup form must be filled in
 * before run is called.
 */
package pams.personnel;

import PamsCoreLib.misc.miscPreferences;

import java.awt.Cursor;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import pams.Master;
import pams.misc.ObjectFunctionPanel;
import pams.misc.secadd;
import pams.sched.scUtility;

class OkRunnable implements Runnable{
	/**
	 * The listener whose setup form and determination object hold everything this runnable reads
	 * and writes.
	 */
	final FTEDeterminationSetupOkListener action;
	OkRunnable (FTEDeterminationSetupOkListener o){
		action = o;
	}
    public void run(){
        action.setup.setCursor (new Cursor (Cursor.WAIT_CURSOR));
        // The panel is created only on the first run and reused afterwards.
        if (action.setup.determination.objFuncPanel == null) {
            action.setup.determination.objFuncPanel = new ObjectFunctionPanel(action.setup.determination.master,
            scUtility.lightGreen2, action.setup.determination);
        }
        action.setup.determination.asOf = action.setup.asOfTextField.getText();
        // A bad date is reported and the run is abandoned, so no stale asOfD is used.
        try{
            // SimpleDateFormat is lenient by default, so out-of-range month or day numbers roll
            // over instead of failing; only text that does not fit the pattern reaches the catch.
            action.setup.determination.asOfD = new SimpleDateFormat("MM-dd-yyyy").parse(action.setup.determination.asOf);
        }catch (ParseException e4){
        	e4.printStackTrace();
        	// The cursor and OK button are restored before returning so the user can correct the
        	// date and try again.
        	action.setup.setCursor (new Cursor (Cursor.DEFAULT_CURSOR));
        	action.setup.determination.setup.okButton.setEnabled (true);
        	JOptionPane.showMessageDialog (action.setup.determination, "The As Of date must be in MM-dd-yyyy form.", "Error", JOptionPane.ERROR_MESSAGE);
        	return;
        }
        action.setup.determination.district = (String) action.setup.districtCombo.getSelectedItem();
        System.out.println ("Staff == null : " + (action.setup.determination.staff == null));
        System.out.println ("this.date = " + action.setup.determination.asOfD);
        System.out.println ("panel.date = " + action.setup.determination.objFuncPanel.getAsOfD());
        System.out.println ("this.district = " + scUtility.getToken (action.setup.determination.district, " ", 0));
        System.out.println ("panel.district = " + action.setup.determination.objFuncPanel.getDistrict());
        
        action.setup.determination.checkList();

        System.gc();
        action.setup.setCursor (new Cursor (Cursor.DEFAULT_CURSOR));

        // Printed after checkList, which runs before the record count is read.
        System.out.println ("Staff record: " + action.setup.determination.staff.size());
        action.setup.determination.setup.okButton.setEnabled (true);
        action.setup.determination.schoolVector = new Vector();
        action.setup.determination.detailsVector = new Vector();

        secadd Info = new secadd (action.setup.determination.master, "Title1", "FTEDetermination");

       	// String.valueOf turns a null field into the text "null", so this check maps a missing
       	// value to an empty string.
       	String securityDistrict = String.valueOf (Info.schoolDistrictS).trim();
        if (securityDistrict.equals ("null")) securityDistrict = "";
        
        String securitySchool = String.valueOf (Info.schoolNumberS).trim();
        if (securitySchool.equals ("null")) securitySchool = "";
        
        String securityLogin = String.valueOf (Info.login).trim();
        if (securityLogin.equals ("null")) securityLogin = "";
        
        // Preferences are keyed by district, school, login and the "FTEDetermination" program name
        // taken from the security record.
        action.setup.determination.myPreferences = new miscPreferences (securityDistrict, securitySchool, securityLogin, "FTEDetermination", Master.getConnection());
		try{
        	action.setup.determination.district = (String) action.setup.districtCombo.getSelectedItem();
        	action.setup.determination.year = (String) action.setup.yearCombo.getSelectedItem();
        	action.setup.determination.asOf = action.setup.asOfTextField.getText();
        	action.setup.determination.schools = action.setup.schoolTable.getSelectedRows();

        	// Two passes over the checkbox column: the first counts checked rows to size the
        	// array, and the second stores their row indexes; with rows 0 and 2 of 4 checked,
        	// details becomes {0, 2}.
        	int size_ = action.setup.detailsTable.getRowCount();
        	int counter = 0;
        	for (int i=0; i < size_; i++){
        		// A null cell throws NullPointerException on unboxing, which skips to the catch at
        		// the end of this block.
        		Boolean val = (Boolean) action.setup.detailsTable.getValueAt (i, 0);
        		if (val) counter++;
        	}

        	action.setup.determination.details = new int[counter];
        	counter = 0;
        	for (int i=0; i < size_; i++){
        		Boolean val = (Boolean) action.setup.detailsTable.getValueAt (i, 0);
        		if (val) action.setup.determination.details[counter++] = i;
        	}
        	
        	// Indexes are joined with a trailing separator, so {0, 2} becomes "0, 2, ".
        	StringBuffer g = new StringBuffer();
        	for (int i=0; i < action.setup.determination.details.length; i++){
        		g.append (action.setup.determination.details[i] + ", ");
        	}
			
			// Each preference call has its own empty catch, so one failing key does not stop the
			// others.
			try{
				action.setup.determination.myPreferences.setPreference ("details", g.toString());
			}catch (Exception e33){
			}

        	try{
				action.setup.determination.myPreferences.setPreference ("district", action.setup.determination.district);
			}catch (Exception e33){
			}
			
			g = new StringBuffer();
        	for (int i=0; i < action.setup.determination.schools.length; i++){
        		g.append (action.setup.determination.schools[i] + ", ");
        	}
			
			try{
				action.setup.determination.myPreferences.getPreference ("schools", g.toString());
			}catch (Exception e33){
			}
			
			try{
				action.setup.determination.myPreferences.getPreference ("year", action.setup.determination.year);
			}catch (Exception e33){
			}
			
			try{
				action.setup.determination.myPreferences.getPreference ("asOf", action.setup.determination.asOf);
			}catch (Exception e33){
			}

        	action.setup.districtCombo.setSelectedItem (action.setup.determination.district);
        	
        	// addRowSelectionInterval adds to the current selection, so each chosen school row is
        	// selected again alongside any existing selection.
        	for (int i=0; i < action.setup.determination.schools.length; i++){
        		action.setup.schoolTable.addRowSelectionInterval (action.setup.determination.schools[i], action.setup.determination.schools[i]);
        	}

        	for (int i=0; i < action.setup.determination.details.length; i++){
        		System.out.println("set detail: " + action.setup.determination.details[i]);
        		// Rows are re-checked in column 0 as well as selected, so the checkboxes match the
        		// details array.
        		action.setup.detailsTable.setValueAt (Boolean.TRUE, action.setup.determination.details[i], 0);
        		action.setup.detailsTable.addRowSelectionInterval (action.setup.determination.details[i], action.setup.determination.details[i]);
        	}
        	action.setup.detailsTable.repaint ();
        	
        	action.setup.yearCombo.setSelectedItem (action.setup.determination.year);
        	// Keeps only the first space-separated token, so "12 North" becomes "12".
        	action.setup.determination.district = scUtility.getToken (action.setup.determination.district, " ", 0);

			for (int i=0; i < action.setup.determination.schools.length; i++){
				// Each school code is the first token of column 0 of the selected school row.
				action.setup.determination.schoolVector.add (scUtility.getToken ((String) action.setup.schoolTable.getValueAt (action.setup.determination.schools[i], 0), " ", 0));
			}
			for (int i=0; i < action.setup.determination.details.length; i++){
				// Detail row indexes are looked up in schoolTable's column 0, so detailsVector
				// holds the codes that the print loop below compares with each school.
				action.setup.determination.detailsVector.add (scUtility.getToken ((String) action.setup.schoolTable.getValueAt (action.setup.determination.details[i], 0), " ", 0));
				System.out.println ("details vector: " + scUtility.getToken ((String) action.setup.schoolTable.getValueAt (action.setup.determination.details[i], 0), " ", 0));
			}
		
			action.setup.asOfTextField.setText (action.setup.determination.asOf);
			
			// determination.school here still holds the value from an earlier run, because it is
			// assigned again only below.
			action.setup.setTitle ("FTE Determination      " +  action.setup.determination.district + " " + action.setup.determination.school + "        " + FTEDetermination.VERSION);

		}catch (Exception prefError){
			prefError.printStackTrace();
		}

		// With exactly one school, begin runs once and no report is printed here; with zero
		// schools the loop below has nothing to process.
		if (action.setup.determination.schools.length == 1){
			//put it through here just once
			action.setup.determination.school = (String) action.setup.determination.schoolVector.get (0);
			System.out.println ("----------------------------");
			System.out.println (action.setup.determination.school);
			System.out.println ("----------------------------");
			action.setup.determination.begin (action.setup.determination.school);
		}else{
			//put it through here once for each entry in schoolVector array
			int size = action.setup.determination.schoolVector.size();
			// The loop stops early once determination.cont becomes false.
			for (int i=0; i < size && action.setup.determination.cont; i++){
				String sch0 = (String) action.setup.determination.schoolVector.get(i);

				action.setup.determination.begin (sch0);
				// Prints determination.table for the school just processed, with three columns of
				// width 200.
				scUtility.print (scUtility.getNameOfSchool (action.setup.determination.district, sch0, action.setup.determination.year), action.setup.determination.district, sch0, "Title 1", "FTE Determination", FTEDetermination.VERSION, action.setup.determination.table.getModel(), new int[] {200,200,200}, "", "", 1);
				// The detail report is printed only when the school was also checked in the
				// details table and a "total" model exists in determination.hash.
				if (action.setup.determination.detailsVector.contains (sch0)){
					DefaultTableModel mod = (DefaultTableModel) action.setup.determination.hash.get ("total");
					int [] widths = new int[] {50,60,80,80,50,90,60,90,100,50,50,50,50,50,50};
					if (mod != null) scUtility.print (scUtility.getNameOfSchool( action.setup.determination.district, action.setup.determination.school, action.setup.determination.year), action.setup.determination.district, action.setup.determination.school, "Title 1", "FTE Determination Report: Detail", FTEDetermination.VERSION, mod, widths, null, "", 0);
				}
        		action.setup.setTitle ("FTE Determination      " +  action.setup.determination.district + " " + action.setup.determination.school + "    " + FTEDetermination.VERSION);
			}
		}
    }
}
