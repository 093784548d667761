/*
 * Works the same way as seEditorStart. A pk flag of "Y" runs the secadd lookup for the permission
 * code, school scope and login, and an "NA" code shows a denial dialog and stops. Any other path
 * opens studentf with the resolved permit and school values, printing any exception raised while
 * building it.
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
*  seEditorStartSER03_01_04 is the main basic entry point for student edit
*/
public class seEditorStartSER03_01_04 {
	private boolean hasKP = false;		//key permissions
	private String schoolNumberS = "";
	private String schoolDistrictS = "";
	private String Permit = "";		//edit permission
	private Master master;
	private String userloginS;
	
	/**
	 * This works like seEditorStart, and keeps the secadd login (the editor, studentf, takes none).
	 */
	public seEditorStartSER03_01_04(Master m) {
	    if ( m.pk.equalsIgnoreCase( "Y" ) ) {
		hasKP = true;
		secadd thisAdd = new secadd( m, "SpecialEd", "SPED Master" );
		Permit = thisAdd.passType;
		schoolNumberS = thisAdd.schoolNumberS;
		schoolDistrictS = thisAdd.schoolDistrictS;
		System.out.println( "schoolNumberS, schoolDistrictS, Permit = " + schoolNumberS + ", " + schoolDistrictS + ", " + Permit );
		// The login is read before the "NA" check, so it is kept even when access is denied;
		// userloginS stays null when pk is not "Y".
		userloginS = thisAdd.login;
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
		// Any pk value other than "Y", in any letter case, grants full "RW" editing with empty
		// school values.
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
