/*
 * Supplies grTheme's cell attributes from the user preference manager's records for the context's
 * teacher ID; they are fetched once in the constructor and the same Vector is returned on every
 * call.
 */
package pams.grades;

import java.util.Vector;

public class grCustomTheme implements grTheme {
	
	private Vector attrVector;
	
	public grCustomTheme(grContext context) {
		
		grUserPrefManager userPrefManager = context.getUserPrefManager();
		
		attrVector = userPrefManager.findByUser(context.getTeacherID());
		
	}
	
	public Vector getCellAttributes() {
		
		return attrVector;
		
	}
	
}
