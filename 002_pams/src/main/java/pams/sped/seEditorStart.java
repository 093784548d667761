/*
 * Opens the special-education student editor, studentf, from the Master session. When the
 * session's pk flag is "Y", a secadd lookup supplies the permission code and school scope, and a
 * code of "NA" shows a denial dialog instead. Otherwise the editor opens with "RW" and empty
 * school values.
 */
package pams.sped;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;

import javax.swing.JDialog;

import pams.Master;
import pams.misc.PAMSLabel;
import pams.misc.secadd;

/**
*  seEditorStart is the main basic entry point for student edit
*/
public class seEditorStart {
	private boolean hasKP = false;		//key permissions
	private String schoolNumberS = "";
	private String schoolDistrictS = "";
	private String Permit = "";		//edit permission
	private Master master;
	
	public seEditorStart(Master m) {
	    if ( m.pk.equalsIgnoreCase( "Y" ) ) {
		hasKP = true;
		secadd thisAdd = new secadd( m, "SpecialEd", "SPED Master" );
		Permit = thisAdd.passType;
		schoolNumberS = thisAdd.schoolNumberS;
		schoolDistrictS = thisAdd.schoolDistrictS;
		System.out.println( "schoolNumberS, schoolDistrictS, Permit = " + schoolNumberS + ", " + schoolDistrictS + ", " + Permit );
		// Returning here ends the constructor before the editor is built, so a denied user sees
		// only the warning.
		if ( Permit.equals( "NA" ) ) {
		    JDialog messWindow = new JDialog();
		    Container tempCon = messWindow.getContentPane();
		    tempCon.setLayout(new GridLayout(1,1));
		    tempCon.setBackground(Color.lightGray);
		    PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. " + 
			    "If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false );
		    tempCon.add( WarningMessage );
		    messWindow.setBounds(150, 250, 500, 50);
                messWindow.show();
		    return;
		}
	    }
	    else {
		// Without the pk flag no lookup runs, so schoolNumberS and schoolDistrictS stay empty.
		Permit = "RW";
	    }
	    try {
		master = m;
		studentf ed = new studentf( master, Permit, schoolNumberS, schoolDistrictS );  
		ed.setVisible( true );
	    }
	    catch( Exception e ) {
		e.printStackTrace();
	    }
	    return;
	}
}
