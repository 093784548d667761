package pams.personnel;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import pams.misc.DisplayMessage;

public class pepToPamEOY
{

	/*
	 * variables declarations								
	 */
	private String schoolYr = "";				// school year of report
	private JFrame jframe = new JFrame(getVersion());
	private Vector dataV = new Vector(); 		// report data
	private Vector errorV = new Vector(); 		// report error data
	private Vector colsV = new Vector(1,1);		// vector for building report entries
	private String ssnS = "";				 	// social security number
	private String recnum;						// pams recnum id
	private String firstname;					// first name
	private String middlename;					// middle name
	private String lastname;					// last name
	private String gensuffix;					// generation
	private	String site = "";
	private	String obj = "";
	private	String func = "";
	
	private PreparedStatement countPesitposForObjfunc = null;
	private PreparedStatement countPesitposAll = null;
	private PreparedStatement insertIntoPesitpos = null;
	private PreparedStatement updatePesitpos = null;
	private PreparedStatement getPeptopameoyForSsnSiteObjFunc = null;
	private PreparedStatement removeContractsForSsnSiteObjFunc = null;
	private ResultSet countRS = null;
	private ResultSet peptopameoyRS = null;
	private ResultSet peptopameoyForSsnObjFuncRS = null;
	private ResultSet pesitposForSsnSiteObjFuncRS = null;
	private ResultSet peptopameoyForSsnSiteObjFuncRS = null;
	
	
	private DisplayMessage dm;			// message displayed while processing
	
	
	
	

	
	/*
	 * remove old HR contracts matching on recnum, school year, site, objfunc   	 					
	 */
	private void removeContractsSsnSiteObjFunc()
	{
		// clear obj/func variables
		obj = "";
		func = "";
		site = "";
		
		
	  	try{
			// Reads the current row of peptopameoyRS; the caller must have moved that cursor onto
			// a valid row.
			obj = peptopameoyRS.getString("pepobj");
	   		func = peptopameoyRS.getString("pepfunc");
	   		site = peptopameoyRS.getString("pepsite");
	   		
	   		// fill in parameters and remove old contracts
	   		removeContractsForSsnSiteObjFunc.setString(1,recnum);	// recnum
	   		removeContractsForSsnSiteObjFunc.setString(2,schoolYr);	// program year
	   		removeContractsForSsnSiteObjFunc.setString(3,site);		// site		   		
	   		removeContractsForSsnSiteObjFunc.setString(4,obj);		// obj code
	   		removeContractsForSsnSiteObjFunc.setString(5,func);		// func code
	   		
	   		// The row count is ignored, so the report says contracts were removed even when no row
	   		// matched.
	   		removeContractsForSsnSiteObjFunc.executeUpdate();
	   						
	   		// add message to report data
	   		colsV = new Vector(1,1);
			// Trim drops the trailing space when gensuffix is empty, e.g. "Smith " becomes
			// "Smith". A null gensuffix gives "Smith null".
			colsV.add((lastname + " " + gensuffix).trim());
			colsV.add(firstname);							// first name
			colsV.add(middlename);							// middle name
			colsV.add(ssnS);								// ssn
			// These values are read again from the result set instead of the site, obj and func
			// fields.
			colsV.add(peptopameoyRS.getString("pepsite")); 	// site 
			colsV.add(peptopameoyRS.getString("pepobj") +	// obj/func
				      peptopameoyRS.getString("pepfunc"));
			colsV.add("Employee contracts removed from HR");
			dataV.add(colsV);
   	}
   	catch (SQLException sqlExc) {
   		JOptionPane.showMessageDialog(jframe,"Unable to remove old contracts from the pesitpos " +
			"table for staff SSN " + ssnS + ", site " + site + 
			", obj/func " + obj + func + ".  Error: " + sqlExc,
			"ERROR", JOptionPane.ERROR_MESSAGE);
		// Brings the progress message back in front of the dialog. dm must be set before any error
		// can occur.
		dm.toFront();
		System.out.println("sql error deleting pesitpos records for ssn: " + ssnS +
			", site " + site +
		    ", obj/func " + obj + func + ".  Error:" + sqlExc);
   	} // end catch
		
	}
	
	
	/*
	 * add PEP pesitpos records to HR   	 					
	 */
	private void addPesitposRec()
	{
		// clear obj/func variables
		obj = "";
		func = "";
		site = "";
		
		
	  	try{
	  		obj = peptopameoyRS.getString("pepobj");
	   		func = peptopameoyRS.getString("pepfunc");
	   		site = peptopameoyRS.getString("pepsite");
	   		
	   		// fill in parameters and get peptopameoy records matching by social security, site, obj/func
	   		getPeptopameoyForSsnSiteObjFunc.setString(1,peptopameoyRS.getString("pepssn"));	// ssn
	   		getPeptopameoyForSsnSiteObjFunc.setString(2,site);								// site
	   		getPeptopameoyForSsnSiteObjFunc.setString(3,obj);								// obj code
	   		getPeptopameoyForSsnSiteObjFunc.setString(4,func);								// func code
	   		
	   		peptopameoyForSsnObjFuncRS = getPeptopameoyForSsnSiteObjFunc.executeQuery();
	   						   		
	  	}
	  	catch (SQLException sqlExc) {
	   		JOptionPane.showMessageDialog(jframe,"Unable to get records from the peptopameoy " +
		   		"table for staff SSN " + ssnS + ", site " + site + 
				", obj/func " + obj + func + ".  Error: " + sqlExc,
				"ERROR", JOptionPane.ERROR_MESSAGE);
			dm.toFront();
			System.out.println("sql error reading PEP records for ssn: " + ssnS +
				", site " + site +
				", obj/func " + obj + func + ".  Error:" + sqlExc);
	  	} // end catch
  		
	   	
	   	try 	
	   	{	
	   		// If the query above failed, this result set is null or left from the previous
	   		// employee, and the outer catch does not handle a NullPointerException.
	   		while (peptopameoyForSsnObjFuncRS.next()) {
	   			
	   			// The inner catch keeps one failed insert from stopping the remaining rows for
	   			// this employee.
	   			try 
				{		
		   			// fill in parameters and insert the new contracts
	   				insertIntoPesitpos.setString(1,recnum);								// recnum
	   				insertIntoPesitpos.setString(2,schoolYr);							// program year
	   				insertIntoPesitpos.setString(3,peptopameoyForSsnObjFuncRS.getString("pepsite"));	// site
					insertIntoPesitpos.setString(4,peptopameoyForSsnObjFuncRS.getString("pepbegin"));	// begin date
			   		insertIntoPesitpos.setString(5,peptopameoyForSsnObjFuncRS.getString("pepobj"));	// obj code
			   		insertIntoPesitpos.setString(6,peptopameoyForSsnObjFuncRS.getString("pepfunc"));	// func code
			   		insertIntoPesitpos.setString(7,peptopameoyForSsnObjFuncRS.getString("pepend"));	// end date
			   		insertIntoPesitpos.setString(8,peptopameoyForSsnObjFuncRS.getString("pepminutes"));	// minutes
			   		insertIntoPesitpos.setString(9,peptopameoyForSsnObjFuncRS.getString("pepsal1"));	// salary 1
			   		insertIntoPesitpos.setString(10,peptopameoyForSsnObjFuncRS.getString("pepfund1"));// fund 1		   		
			   		insertIntoPesitpos.setString(11,peptopameoyForSsnObjFuncRS.getString("pepsaltype1"));// salary type 1
					insertIntoPesitpos.setString(12,peptopameoyForSsnObjFuncRS.getString("pepsal2"));	// salary 2
			   		insertIntoPesitpos.setString(13,peptopameoyForSsnObjFuncRS.getString("pepfund2"));// fund 2
			   		insertIntoPesitpos.setString(14,peptopameoyForSsnObjFuncRS.getString("pepsaltype2"));// salary type 2
			   		insertIntoPesitpos.setString(15,peptopameoyForSsnObjFuncRS.getString("pepsiteflag"));// site flag
			   		insertIntoPesitpos.setString(16,peptopameoyForSsnObjFuncRS.getString("pepsal3"));	// salary 3
			   		insertIntoPesitpos.setString(17,peptopameoyForSsnObjFuncRS.getString("pepsal4"));	// salary 4
			   		insertIntoPesitpos.setString(18,peptopameoyForSsnObjFuncRS.getString("pepsal5"));	// salary 5

			   		insertIntoPesitpos.setString(19,peptopameoyForSsnObjFuncRS.getString("pepfund3"));// fund 3		   		
			   		insertIntoPesitpos.setString(20,peptopameoyForSsnObjFuncRS.getString("pepfund4"));// fund 4
			   		insertIntoPesitpos.setString(21,peptopameoyForSsnObjFuncRS.getString("pepfund5"));// fund 5

			   		insertIntoPesitpos.setString(22,peptopameoyForSsnObjFuncRS.getString("pepsaltype3"));// salary type 3		   		
			   		insertIntoPesitpos.setString(23,peptopameoyForSsnObjFuncRS.getString("pepsaltype4"));// salary type 4
			   		insertIntoPesitpos.setString(24,peptopameoyForSsnObjFuncRS.getString("pepsaltype5"));// salary type 5

			   		insertIntoPesitpos.executeUpdate();
	   							
				}
				catch (SQLException sqlExc) {
	   				JOptionPane.showMessageDialog(jframe,"Unable to add record to pesitpos " +
						"table for staff SSN " + ssnS + ".  Error: " + sqlExc,
						"ERROR", JOptionPane.ERROR_MESSAGE);
					dm.toFront();
					System.out.println("sql error inserting pesitpos record for ssn:" + ssnS + ". " +
						"Error:" + sqlExc);
				} // end catch				
   				
   	
   				// save report data for this record
   				colsV = new Vector(1,1);
				colsV.add((lastname + " " + gensuffix).trim());
				colsV.add(firstname);							// first name
				colsV.add(middlename);							// middle name
				colsV.add(ssnS);								// ssn
				colsV.add(peptopameoyForSsnObjFuncRS.getString("pepsite")); 	// site 
				colsV.add(peptopameoyForSsnObjFuncRS.getString("pepobj") +	// obj/func
					     peptopameoyForSsnObjFuncRS.getString("pepfunc"));
				colsV.add("Employee contract added to HR");
				dataV.add(colsV);
	   		} //end while		   		
	  	}
	  	catch (SQLException sqlExc) {
	   		JOptionPane.showMessageDialog(jframe,"Error while adding records from the peptopameoy " +
		   		"table for staff SSN " + ssnS + ", site " + site + 
				", obj/func " + obj + func + ".  Error: " + sqlExc,
				"ERROR", JOptionPane.ERROR_MESSAGE);
			dm.toFront();
			System.out.println("sql error adding PEP pesitpos records for ssn: " + ssnS + ". " +
				"Error:" + sqlExc);
  		} // end catch		
	}
	
		

	/*
	 * update begin/end dates and site flags in HR based on PEP info 	 					
	 */
	private void updatePesitposRec()
	{
	  	try {
		   	
	   		// reset recordsets at beginning so they can be read again 
  			peptopameoyForSsnSiteObjFuncRS.beforeFirst();	
  			pesitposForSsnSiteObjFuncRS.beforeFirst();
  			
		   	// Pairs the two result sets row by row in cursor order and stops at the shorter one,
		   	// so the Nth PEP row updates the Nth HR contract. Both result sets must be scrollable
		   	// or beforeFirst throws and nothing is updated.
		   	while (peptopameoyForSsnSiteObjFuncRS.next() && pesitposForSsnSiteObjFuncRS.next()) {
		   		updatePesitpos.setString(1,peptopameoyForSsnSiteObjFuncRS.getString("pepbegin"));		// begin date
		   		updatePesitpos.setString(2,peptopameoyForSsnSiteObjFuncRS.getString("pepend"));		// end date
		   		updatePesitpos.setString(3,peptopameoyForSsnSiteObjFuncRS.getString("pepsiteflag"));	// site flag
		   		updatePesitpos.setString(4,pesitposForSsnSiteObjFuncRS.getString("recnum"));			// recnum		   		
	   			updatePesitpos.executeUpdate();
		   	} // end while 	
		   	
		   	
		   	// if there are more records in the pesitpos contracts table then mark
		   	// for review
  		   	if (pesitposForSsnSiteObjFuncRS.next()) {
			   	// Goes to errorV, not dataV, so the extra contracts are flagged for review and are
			   	// not changed or removed.
			   	colsV = new Vector(1,1);
				colsV.add((lastname + " " + gensuffix).trim());
				colsV.add(firstname);							// first name
				colsV.add(middlename);							// middle name
				colsV.add(ssnS);								// ssn
				colsV.add(site); 								// site 
				colsV.add(obj + func);							// obj/func
				colsV.add("Extra employee contract(s) found in HR system with no matching " +
					"record in the PEP file");
				errorV.add(colsV);
		   	}
		   	

			

	  	}// end try 
	  	catch (Exception exc) {
	   		JOptionPane.showMessageDialog(jframe,"Error while updating begin/end dates, site " +
	   			"flags on contracts for staff SSN " + ssnS + ", site " + site + 
				", obj/func " + obj + func + ".  Error: " + exc,
				"ERROR", JOptionPane.ERROR_MESSAGE);
			dm.toFront();
			System.out.println("error updating pesitpos records for ssn: " + ssnS +
				", site " + site +
				", obj/func " + obj + func + ". " +
				"Error: " + exc);
	  	}// end catch
	   	
		
	}
	
	
	/*
	 * get total records for recnum, program year, obj, and function in HR
	 * contracts (pesitpos) table   	 					
	 */
	private int countPesitposRecObjFunc()
	{
		int count = 0;
		// Locals hide the obj and func fields, so this count leaves the fields holding the values
		// from the last remove, add or update.
		String obj = "";
		String func = "";
		
		try {
			obj = peptopameoyRS.getString("pepobj");
	   		func = peptopameoyRS.getString("pepfunc");
	   				   		
	   		// fill in parameters and count the records
	   		countPesitposForObjfunc.setString(1,recnum);	// recnum
	   		countPesitposForObjfunc.setString(2,schoolYr);	// program year
	   		countPesitposForObjfunc.setString(3,obj);		// obj code
	   		countPesitposForObjfunc.setString(4,func);		// func code
	   		// countRS is a shared field, so each count replaces the previous result set.
	   		countRS = countPesitposForObjfunc.executeQuery();
	   		countRS.next();
	   		
	   		// get the count
	   		count = Integer.parseInt(countRS.getString("count"));
   		}
	  	catch (SQLException sqlExc) {
	   		JOptionPane.showMessageDialog(jframe,"Unable to count contract records in HR " +
		   		"for staff SSN " + ssnS + ", obj/func " + obj + func + 
				".  Error: " + sqlExc,
				"ERROR", JOptionPane.ERROR_MESSAGE);
			dm.toFront();
			System.out.println("sql error counting pesitpos records for ssn: " + ssnS +
				", obj/func " + obj + func + ". " +
				"Error: " + sqlExc);
	  	}
  		
   		// return count
		return count;
	}
	

	/*
	 * get total records for recnum and program year in the 
	 * pesitpos table   	 					
	 */
	private int countPesitposRecAll()
	{
		int count = 0;
		
		try {
			
	   		// fill in parameters and count the records
	   		countPesitposAll.setString(1,recnum);	// recnum
	   		countPesitposAll.setString(2,schoolYr);	// program year
	   		countRS = countPesitposAll.executeQuery();
	   		countRS.next();
	   		
	   		// get the count
	   		count = Integer.parseInt(countRS.getString("count"));
   		}
	  	catch (SQLException sqlExc) {
	   		JOptionPane.showMessageDialog(jframe,"Unable to count contract records in HR " +
		   		"for staff SSN " + ssnS + ".  Error: " + sqlExc,
				"ERROR", JOptionPane.ERROR_MESSAGE);
			dm.toFront();
			System.out.println("sql error counting pesitpos records for ssn: " + ssnS +
				". " +
				"Error: " + sqlExc);
	  	}
  		
   		// return count
		return count;
	}


	

}    // end pepToPamEOY
