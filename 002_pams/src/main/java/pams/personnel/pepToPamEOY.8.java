package pams.personnel;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import pams.misc.DisplayMessage;

/**
The program pepToPamEOY updates the contract (pesitpos) table
salary, fund, salary type and minutes fields with the totals read
from the peptopameoy table.
The staff member is identified by recnum and the school year.
*/
public class pepToPamEOY {
    private String schoolYr = "";
    private JFrame jframe = new JFrame(getVersion());
    private Vector dataV = new Vector();
    private Vector colsV = new Vector(1,1);
    private String ssnS = ""; //for error messages
    private String recnum;
    private String firstname, middlename, lastname, gensuffix;
    private String obj = "", func = "";
    private HashMap pepSalFundTypeHMP = new HashMap();
    private HashMap pepSalFundTypeSalType3HMP = new HashMap();
    private String hmpKey = "";
    private int hmpSal = 0;
    private PreparedStatement getPesitposForSsn = null;
    private PreparedStatement countPesitpos1300 = null;
    private PreparedStatement updateOnePesitposSalary = null;
    private PreparedStatement updateAllPesitposSalary = null;
    private PreparedStatement getPeptopameoyForSsn = null;
    private ResultSet getPesitposRS = null;
    private ResultSet countRS = null;
    private ResultSet peptopameoyForSsnObjFuncRS = null;
    private int sal1 = 0, sal2 = 0, sal3 = 0, sal4 = 0, sal5 = 0, sal1PlusRem = 0,
    		sal2PlusRem = 0, sal3PlusRem = 0, sal4PlusRem = 0, sal5PlusRem = 0;
    private int mins = 0, minsPlusRem = 0;
    private String fund1 = "", fund2 = "", fund3 = "", fund4 = "", fund5 = "";
    private String saltype1 = "", saltype2 = "", saltype3 = "", saltype4 = "", saltype5 = "";
    private DisplayMessage dm;
    
    /**
     * Spreads one employee's end-of-year totals from peptopameoy over that employee's contract
     * rows in pesitpos. It expects ssnS, recnum and schoolYr to be set for the current employee
     * and the prepared statements to be ready. countPesitpos is the number of contracts to split
     * across and must be above zero, or the integer division below throws ArithmeticException.
     * Results go into five fixed fund slots, and a row is added to dataV for the report.
     */
    private void updatePesitposRecSalaryAll(int countPesitpos) {
    	//totals the employee's salary and mins by fund and salary type.
    	//Distributes salary evenly among the contracts. 
    	int i = 0;
    	
    	// Both maps are fields, so they are cleared for each employee. Otherwise totals from the
    	// previous staff member would be added in.
    	pepSalFundTypeHMP.clear();
    	pepSalFundTypeSalType3HMP.clear();
		try {
			getPeptopameoyForSsn.setString(1, ssnS);
			peptopameoyForSsnObjFuncRS = getPeptopameoyForSsn.executeQuery();
			peptopameoyForSsnObjFuncRS.beforeFirst();
			// Minutes are summed over all peptopameoy rows for this SSN, whatever the fund. They
			// are later split like salary.
			mins = 0;
			while(peptopameoyForSsnObjFuncRS.next()) {
				//add pep info to HashMaps by pepfund and pep saltype. Track salary
				for(i = 1; i < 6; i++) {
					if(!peptopameoyForSsnObjFuncRS.getString("pepfund" + i).trim().equals("")) {
						// The key is fund followed by salary type. Later substring(0,2) reads the
						// fund back as the first two characters, so funds must be exactly two
						// characters for the split to come out right.
						hmpKey = peptopameoyForSsnObjFuncRS.getString("pepfund" + i) +
								peptopameoyForSsnObjFuncRS.getString("pepsaltype" + i);
						// Salary type "3" totals are kept apart because they may go only to 1300
						// contracts. All other types are spread over every contract.
						if(peptopameoyForSsnObjFuncRS.getString("pepsaltype" + i).equals("3")) {
							if(pepSalFundTypeSalType3HMP.containsKey(hmpKey)) {
								hmpSal = ((int[]) (int[])pepSalFundTypeSalType3HMP.get(hmpKey))[0];
							}
							else {
								hmpSal = 0;
							}
							// Each total is kept in a one-element int array. pepsal must parse as
							// an integer. A NumberFormatException is not caught by the
							// SQLException handler and leaves this method.
							pepSalFundTypeSalType3HMP.put(hmpKey, new int[] {hmpSal + Integer.parseInt(peptopameoyForSsnObjFuncRS.getString("pepsal" + i))});
						}
						else {
							if(pepSalFundTypeHMP.containsKey(hmpKey)) {
								hmpSal = ((int[]) (int[])pepSalFundTypeHMP.get(hmpKey))[0];
							}
							else {
								hmpSal = 0;
							}
							pepSalFundTypeHMP.put(hmpKey, new int[] {hmpSal + Integer.parseInt(peptopameoyForSsnObjFuncRS.getString("pepsal" + i))});
						}
					}
				}	
				// pepminutes must parse as an integer, with the same uncaught
				// NumberFormatException as pepsal.
				mins += Integer.parseInt(peptopameoyForSsnObjFuncRS.getString("pepminutes"));
			}
		}
		catch(SQLException sqlExc) {
			JOptionPane.showMessageDialog(jframe, "Unable to count records in the " +
					"peptopameoy table for staff SSN " + ssnS + ", obj/func " +
					obj + func + ".  Error: "  + sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
		   	// After each error dialog the DisplayMessage window is brought back to the front, so
		   	// progress output stays visible.
		   	dm.toFront();
		   	System.out.println("sql error reading summary of PEP info for ssn " +
		   		ssnS + ", obj/func " + obj + func + " for update. " +
		   		"Error: "+ sqlExc);		
		}
    	//get salary components. Non type 3 totals first
    	
		Set keys0 = pepSalFundTypeHMP.keySet();
		Iterator it0 = keys0.iterator();
		Set keys3 = pepSalFundTypeSalType3HMP.keySet();
		Iterator it3 = keys3.iterator();
		hmpKey = "";
		// This only warns and then carries on. Just five slots exist, so only the first five keys
		// from the two maps (non-type-3 first) reach the contract. Which keys come first follows
		// HashMap iteration order.
		if(keys0.size() + keys3.size() > 5) {
			JOptionPane.showMessageDialog(jframe, "There are too many fund account/salary type"
					+ " combinations for automatic update of contracts for staff SSN " +	ssnS +
					", obj/func " + obj + func, "ERROR", JOptionPane.ERROR_MESSAGE);
			dm.toFront();
		   	System.out.println("too many fund acct/sal types for ssn " +
			   		ssnS + ", obj/func " + obj + func + " for pgm to update. "); 	
		}
		// Slots are filled in order from the non-type-3 map. A slot with no key is blanked so that
		// values from the previous employee are not written again.
		if(it0.hasNext()) {
			hmpKey = it0.next().toString();
			sal1 = ((int[]) (int[])pepSalFundTypeHMP.get(hmpKey))[0];
			fund1 = hmpKey.substring(0,2);
			saltype1 = hmpKey.substring(2);
			// The even share goes to every contract and the remainder goes to one contract only.
			// For example, 1000 over 3 contracts gives sal1 = 333 and sal1PlusRem = 333 + 1 = 334,
			// so 333 + 333 + 334 = 1000. The plus-remainder value can exceed the share by up to
			// countPesitpos - 1.
			sal1PlusRem = sal1/countPesitpos + sal1%countPesitpos;
			sal1 = sal1/countPesitpos;
		}
		else {
			sal1PlusRem = 0;
			sal1 = 0;
			// An unused slot is written as two spaces for the fund and one space for the type,
			// matching the fund/type widths read from the key.
			fund1 = "  ";
			saltype1 = " ";
		}
		if(it0.hasNext()) {
			hmpKey = it0.next().toString();
			sal2 = ((int[]) (int[])pepSalFundTypeHMP.get(hmpKey))[0];
			fund2 = hmpKey.substring(0,2);
			saltype2 = hmpKey.substring(2);
			sal2PlusRem = sal2/countPesitpos + sal2%countPesitpos;
			sal2 = sal2/countPesitpos;
		}
		else {
			sal2PlusRem = 0;
			sal2 = 0;
			fund2 = "  ";
			saltype2 = " ";
		}
		if(it0.hasNext()) {
			hmpKey = it0.next().toString();
			sal3 = ((int[]) (int[])pepSalFundTypeHMP.get(hmpKey))[0];
			fund3 = hmpKey.substring(0,2);
			saltype3 = hmpKey.substring(2);
			sal3PlusRem = sal3/countPesitpos + sal3%countPesitpos;
			sal3 = sal3/countPesitpos;
		}
		else {
			sal3PlusRem = 0;
			sal3 = 0;
			fund3 = "  ";
			saltype3 = " ";
		}
		if(it0.hasNext()) {
			hmpKey = it0.next().toString();
			sal4 = ((int[]) (int[])pepSalFundTypeHMP.get(hmpKey))[0];
			fund4 = hmpKey.substring(0,2);
			saltype4 = hmpKey.substring(2);
			sal4PlusRem = sal4/countPesitpos + sal4%countPesitpos;
			sal4 = sal4/countPesitpos;
		}
		else {
			sal4PlusRem = 0;
			sal4 = 0;
			fund4 = "  ";
			saltype4 = " ";
		}
		if(it0.hasNext()) {
			hmpKey = it0.next().toString();
			sal5 = ((int[]) (int[])pepSalFundTypeHMP.get(hmpKey))[0];
			fund5 = hmpKey.substring(0,2);
			saltype5 = hmpKey.substring(2);
			sal5PlusRem = sal5/countPesitpos + sal5%countPesitpos;
			sal5 = sal5/countPesitpos;
		}
		else {
			sal5PlusRem = 0;
			sal5 = 0;
			fund5 = "  ";
			saltype5 = " ";
		}
		// Minutes use the same even-share plus remainder rule as salary, with the count of all
		// contracts.
		minsPlusRem = mins/countPesitpos + mins%countPesitpos;
		mins = mins/countPesitpos;
		//check for salary type 3 (1300 contracts), update accordingly.
		if(keys3.size() != 0) {
			//1300 contracts.
			//distribute salary evenly among the 1300 contracts
			try {
				countPesitpos1300.setString(1, recnum);
				countPesitpos1300.setString(2, schoolYr);
				// The count query must return exactly one row with a numeric "count" column.
				countRS = countPesitpos1300.executeQuery();
				countRS.next();
				countPesitpos = Integer.parseInt(countRS.getString("count"));
			} 
			catch (SQLException sqlExc) {
			   	JOptionPane.showMessageDialog(jframe, "Unable to count 1300 " +
		   			"records on contract table for staff SSN " + ssnS + ".  Error: "  + 
		   			sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
		   		dm.toFront();			
			   	System.out.println("sql error counting 1300 pesitpos for ssn " +
				   		ssnS + ". Error: " + sqlExc); 	
			   	// When the 1300 count cannot be read, nothing is written for this employee and no
			   	// report row is added.
			   	return;
			}
			// Only a slot whose share is still 0 after the non-type-3 fill takes a type 3 fund.
			// The type 3 keys are placed in the remaining slots in order.
			if(sal1 == 0) {
				//slot not used yet. Fill it with a type 3 fund
				if(it3.hasNext()) {
					hmpKey = it3.next().toString();
					sal1 = ((int[]) (int[])pepSalFundTypeSalType3HMP.get(hmpKey))[0];
					fund1 = hmpKey.substring(0,2);
					saltype1 = hmpKey.substring(2);
					sal1PlusRem = sal1/countPesitpos + sal1%countPesitpos;
					sal1 = sal1/countPesitpos;
				}	
			}
			if(sal2 == 0) {
				//slot not used yet. Fill it with a type 3 fund
				if(it3.hasNext()) {
					hmpKey = it3.next().toString();
					sal2 = ((int[]) (int[])pepSalFundTypeSalType3HMP.get(hmpKey))[0];
					fund2 = hmpKey.substring(0,2);
					saltype2 = hmpKey.substring(2);
					sal2PlusRem = sal2/countPesitpos + sal2%countPesitpos;
					sal2 = sal2/countPesitpos;
				}	
			}
			if(sal3 == 0) {
				//slot not used yet. Fill it with a type 3 fund
				if(it3.hasNext()) {
					hmpKey = it3.next().toString();
					sal3 = ((int[]) (int[])pepSalFundTypeSalType3HMP.get(hmpKey))[0];
					fund3 = hmpKey.substring(0,2);
					saltype3 = hmpKey.substring(2);
					sal3PlusRem = sal3/countPesitpos + sal3%countPesitpos;
					sal3 = sal3/countPesitpos;
				}	
			}
			if(sal4 == 0) {
				//slot not used yet. Fill it with a type 3 fund
				if(it3.hasNext()) {
					hmpKey = it3.next().toString();
					sal4 = ((int[]) (int[])pepSalFundTypeSalType3HMP.get(hmpKey))[0];
					fund4 = hmpKey.substring(0,2);
					saltype4 = hmpKey.substring(2);
					sal4PlusRem = sal4/countPesitpos + sal4%countPesitpos;
					sal4 = sal4/countPesitpos;
				}	
			}
			if(sal5 == 0) {
				//slot not used yet. Fill it with a type 3 fund
				if(it3.hasNext()) {
					hmpKey = it3.next().toString();
					sal5 = ((int[]) (int[])pepSalFundTypeSalType3HMP.get(hmpKey))[0];
					fund5 = hmpKey.substring(0,2);
					saltype5 = hmpKey.substring(2);
					sal5PlusRem = sal5/countPesitpos + sal5%countPesitpos;
					sal5 = sal5/countPesitpos;
				}	
			}
		}
	    //if remainder took from salary (funds), must update first contract 
		//with the extra money. Since integer division, can be 
		//up to # contracts-1 dollars given to first contract
    	if(keys3.size() == 0) {
    		try {
				try {
					updateAllPesitposSalary.setString(1, Integer.toString(sal1));
					updateAllPesitposSalary.setString(2, Integer.toString(sal2));
					updateAllPesitposSalary.setString(3, Integer.toString(sal3));
					updateAllPesitposSalary.setString(4, Integer.toString(sal4));
					updateAllPesitposSalary.setString(5, Integer.toString(sal5));
					updateAllPesitposSalary.setString(6, fund1);
					updateAllPesitposSalary.setString(7, fund2);
					updateAllPesitposSalary.setString(8, fund3);
					updateAllPesitposSalary.setString(9, fund4);
					updateAllPesitposSalary.setString(10, fund5);
					updateAllPesitposSalary.setString(11, saltype1);
					updateAllPesitposSalary.setString(12, saltype2);
					updateAllPesitposSalary.setString(13, saltype3);
					updateAllPesitposSalary.setString(14, saltype4);
					updateAllPesitposSalary.setString(15, saltype5);
					updateAllPesitposSalary.setString(16, Integer.toString(mins));
					updateAllPesitposSalary.setString(17, recnum);
					updateAllPesitposSalary.setString(18, schoolYr);
					updateAllPesitposSalary.executeUpdate();
				}
				catch (SQLException sqlExc) {
				   	JOptionPane.showMessageDialog(jframe, "Unable to update " +
			   			"all records on personalinfo table for staff SSN " + ssnS + ".  Error: "  + 
			   			sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
			   		dm.toFront();			
				   	System.out.println("sql error updating all pesitpos for ssn " +
					   		ssnS + ". " + "Error: " + sqlExc); 	
				}
				// A plus-remainder value differs from its share only when a division left a
				// remainder. If every amount divided evenly, the second update is skipped.
				if(sal1 != sal1PlusRem || sal2 != sal2PlusRem || sal3 != sal3PlusRem || 
						sal4 != sal4PlusRem || sal5 != sal5PlusRem || mins != minsPlusRem) { 
					//need to update one pesitpos rec with the remainder of the salary and minutes
				   	try {
						getPesitposForSsn.setString(1, recnum);
						getPesitposForSsn.setString(2, schoolYr);
						getPesitposRS = getPesitposForSsn.executeQuery();
					    // The record that gets the remainder is whichever row the query returns
					    // first.
					    getPesitposRS.first();  //gets first record
					}
					catch (SQLException sqlExc) {
					   	JOptionPane.showMessageDialog(jframe, "Unable to get " +
				   			"first record on pesitpos table for staff SSN " + ssnS + ".  Error: "  + 
				   			sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
				   		dm.toFront();			
					   	System.out.println("sql error reading first pesitpos for ssn " +
						   		ssnS + ", obj/func " + obj + func + ". " +
						   		"Error: " + sqlExc); 	
					}
					try {
						updateOnePesitposSalary.setString(1, Integer.toString(sal1PlusRem));
						updateOnePesitposSalary.setString(2, Integer.toString(sal2PlusRem));
						updateOnePesitposSalary.setString(3, Integer.toString(sal3PlusRem));
						updateOnePesitposSalary.setString(4, Integer.toString(sal4PlusRem));
						updateOnePesitposSalary.setString(5, Integer.toString(sal5PlusRem));
						updateOnePesitposSalary.setString(6, fund1);
						updateOnePesitposSalary.setString(7, fund2);
						updateOnePesitposSalary.setString(8, fund3);
						updateOnePesitposSalary.setString(9, fund4);
						updateOnePesitposSalary.setString(10, fund5);
						updateOnePesitposSalary.setString(11, saltype1);
						updateOnePesitposSalary.setString(12, saltype2);
						updateOnePesitposSalary.setString(13, saltype3);
						updateOnePesitposSalary.setString(14, saltype4);
						updateOnePesitposSalary.setString(15, saltype5);
						updateOnePesitposSalary.setString(16, Integer.toString(minsPlusRem));
						// Uses the recnum column of the pesitpos row picked above, not the
						// employee recnum field.
						updateOnePesitposSalary.setString(17, getPesitposRS.getString("recnum"));
						updateOnePesitposSalary.executeUpdate();
					}
					catch (SQLException sqlExc) {
					   	JOptionPane.showMessageDialog(jframe, "Unable to update " +
				   			"record on pesitpos table for staff SSN " + ssnS + ".  Error: "  + 
				   			sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
				   		dm.toFront();			
					   	System.out.println("sql error updating one pesitpos for ssn " +
						   		ssnS + ". " + "Error: " + sqlExc); 	
					}
				}
				// A fresh Vector is needed for each report row, because dataV keeps a reference to
				// each row added. Columns are name with suffix, first, middle, SSN, two blank
				// columns, then the status text.
				colsV = new Vector(1,1);
			    colsV.add((lastname + " " + gensuffix).trim());
			    colsV.add(firstname);
			    colsV.add(middlename);
			    colsV.add(ssnS);
			    colsV.add("");
			    colsV.add("");
			    colsV.add("All employee contracts updated in HR");
			    dataV.add(colsV);
    		}
    		catch (Exception exc) {
    			JOptionPane.showMessageDialog(jframe, "Unable to update salary " +
    				"information for staff SSN " + ssnS + ".  Error: " + exc,
    				"ERROR", JOptionPane.ERROR_MESSAGE);
    			dm.toFront();
    			System.out.println("sql error while updating salary for all pesitpos records for ssn " +
    				ssnS + ".  Error: " + exc);
    		}
    	}
    	else {
    		//salary type 3 funds go to the 1300 contracts only,
    		//other salary is distributed evenly among all contracts.
    		try {
				try {
					//get all pesitpos recs for the staff member
					getPesitposForSsn.setString(1, recnum);
					getPesitposForSsn.setString(2, schoolYr);
					getPesitposRS = getPesitposForSsn.executeQuery();
			    	// The cursor is set before the first row so that the while loop's next() lands
			    	// on row one.
			    	getPesitposRS.beforeFirst();
				}
				catch (SQLException sqlExc) {
				   	JOptionPane.showMessageDialog(jframe, "Unable to get " +
			   			"first record on pesitpos table for staff SSN " + ssnS + ".  Error: "  + 
			   			sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
			   		dm.toFront();			
				   	System.out.println("sql error reading first pesitpos for ssn " +
					   		ssnS + ", obj/func " + obj + func + ". " +
					   		"Error: " + sqlExc); 	
				}
	    		
				boolean first1300 = true;
				// The loop stops before handling the last row and leaves the cursor on it. The
				// last row is updated after the loop with the remainder amounts.
				while(getPesitposRS.next() && !getPesitposRS.isLast()) {
					// A contract counts as a 1300 contract when its func is strictly between 1300
					// and 1400. func must be numeric, or parseInt throws and the outer catch ends
					// the update.
					if(Integer.parseInt(getPesitposRS.getString("func")) > 1300 &&
							Integer.parseInt(getPesitposRS.getString("func")) < 1400) {
		    			try {
		    				// On this path the type 3 slots get their remainder amount and the
		    				// other slots get the even share.
		    				if(first1300) {
		    					if(saltype1.equals("3")) {
		    						updateOnePesitposSalary.setString(1, Integer.toString(sal1PlusRem));
		    					}
		    					else {
		    						updateOnePesitposSalary.setString(1, Integer.toString(sal1));
		    					}
		    					if(saltype2.equals("3")) {
		    						updateOnePesitposSalary.setString(2, Integer.toString(sal2PlusRem));
		    					}
		    					else {
		    						updateOnePesitposSalary.setString(2, Integer.toString(sal2));
		    					}
		    					if(saltype3.equals("3")) {
		    						updateOnePesitposSalary.setString(3, Integer.toString(sal3PlusRem));
		    					}
		    					else {
		    						updateOnePesitposSalary.setString(3, Integer.toString(sal3));
		    					}
								if(saltype4.equals("3")) {
									updateOnePesitposSalary.setString(4, Integer.toString(sal4PlusRem));
								}
								else {
									updateOnePesitposSalary.setString(4, Integer.toString(sal4));
								}
								if(saltype5.equals("3")) {
									updateOnePesitposSalary.setString(5, Integer.toString(sal5PlusRem));
								}
								else {
									updateOnePesitposSalary.setString(5, Integer.toString(sal5));
								}
		    				}
		    				else {
		    					// Each update sets all 17 parameters. Parameters left over from an
		    					// earlier execution are never relied on.
		    					updateOnePesitposSalary.setString(1, Integer.toString(sal1));
								updateOnePesitposSalary.setString(2, Integer.toString(sal2));
								updateOnePesitposSalary.setString(3, Integer.toString(sal3));
								updateOnePesitposSalary.setString(4, Integer.toString(sal4));
								updateOnePesitposSalary.setString(5, Integer.toString(sal5));
		    				}
							updateOnePesitposSalary.setString(6, fund1);
							updateOnePesitposSalary.setString(7, fund2);
							updateOnePesitposSalary.setString(8, fund3);
							updateOnePesitposSalary.setString(9, fund4);
							updateOnePesitposSalary.setString(10, fund5);
							updateOnePesitposSalary.setString(11, saltype1);
							updateOnePesitposSalary.setString(12, saltype2);
							updateOnePesitposSalary.setString(13, saltype3);
							updateOnePesitposSalary.setString(14, saltype4);
							updateOnePesitposSalary.setString(15, saltype5);
							// Minutes use the even share here. Only the last row gets minsPlusRem.
							updateOnePesitposSalary.setString(16, Integer.toString(mins));
							updateOnePesitposSalary.setString(17, getPesitposRS.getString("recnum"));
							updateOnePesitposSalary.executeUpdate();
						}
						catch (SQLException sqlExc) {
						   	JOptionPane.showMessageDialog(jframe, "Unable to update " +
					   			"record on pesitpos table for staff SSN " + ssnS + ".  Error: "  + 
					   			sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
					   		dm.toFront();			
						   	System.out.println("sql error updating one pesitpos for ssn " +
							   		ssnS + ". " + "Error: " + sqlExc); 	
						}
					}
					else {
		    			try {
		    				//no type 3 salary added to non 1300 contracts
		    				if(saltype1.equals("3")) {
		    					updateOnePesitposSalary.setString(1, "0");
		    					updateOnePesitposSalary.setString(6, "");
		    					updateOnePesitposSalary.setString(11, "");
		    				}
		    				else {
		    					updateOnePesitposSalary.setString(1, Integer.toString(sal1));
								updateOnePesitposSalary.setString(6, fund1);
								updateOnePesitposSalary.setString(11, saltype1);
		    				}
							if(saltype2.equals("3")) {
								updateOnePesitposSalary.setString(2, "0");
								updateOnePesitposSalary.setString(7, "");
								updateOnePesitposSalary.setString(12, "");
							}
							else {
								updateOnePesitposSalary.setString(2, Integer.toString(sal2));
								updateOnePesitposSalary.setString(7, fund2);
								updateOnePesitposSalary.setString(12, saltype2);
							}
							if(saltype3.equals("3")) {
								updateOnePesitposSalary.setString(3, "0");
								updateOnePesitposSalary.setString(8, "");
								updateOnePesitposSalary.setString(13, "");
							}
							else {
								updateOnePesitposSalary.setString(3, Integer.toString(sal3));
								updateOnePesitposSalary.setString(8, fund3);
								updateOnePesitposSalary.setString(13, saltype3);

							}
							if(saltype4.equals("3")) {
								updateOnePesitposSalary.setString(4, "0");
								updateOnePesitposSalary.setString(9, "");
								updateOnePesitposSalary.setString(14, "");
							}
							else {
								updateOnePesitposSalary.setString(4, Integer.toString(sal4));
								updateOnePesitposSalary.setString(9, fund4);
								updateOnePesitposSalary.setString(14, saltype4);
							}
							if(saltype5.equals("3")) {
								updateOnePesitposSalary.setString(5, "0");
								updateOnePesitposSalary.setString(10, "");
								updateOnePesitposSalary.setString(15, "");
							}
							else {
								updateOnePesitposSalary.setString(5, Integer.toString(sal5));
								updateOnePesitposSalary.setString(10, fund5);
								updateOnePesitposSalary.setString(15, saltype5);
							}
							updateOnePesitposSalary.setString(16, Integer.toString(mins));
							updateOnePesitposSalary.setString(17, getPesitposRS.getString("recnum"));
							updateOnePesitposSalary.executeUpdate();
						}
						catch (SQLException sqlExc) {
						   	JOptionPane.showMessageDialog(jframe, "Unable to update " +
					   			"record on pesitpos table for staff SSN " + ssnS + ".  Error: "  + 
					   			sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
					   		dm.toFront();			
						   	System.out.println("sql error updating one pesitpos for ssn " +
							   		ssnS + ". " + "Error: " + sqlExc); 	
						}
					}			
				}
				//last rec gets residual amounts
				try {
					// After the loop the cursor is on the last pesitpos row. This row takes the
					// remainder amounts, so the totals written across all contracts add back up to
					// the peptopameoy totals.
					if(Integer.parseInt(getPesitposRS.getString("func")) > 1300 &&
							Integer.parseInt(getPesitposRS.getString("func")) < 1400) {
						if(saltype1.equals("3") && first1300) {
							updateOnePesitposSalary.setString(1, Integer.toString(sal1PlusRem));
						}
						else {
							updateOnePesitposSalary.setString(1, Integer.toString(sal1));
						}
						if(saltype2.equals("3") && first1300) {
							updateOnePesitposSalary.setString(2, Integer.toString(sal2PlusRem));
						}
						else {
							updateOnePesitposSalary.setString(2, Integer.toString(sal2));
						}
						if(saltype3.equals("3") && first1300) {
							updateOnePesitposSalary.setString(3, Integer.toString(sal3PlusRem));
						}
						else {
							updateOnePesitposSalary.setString(3, Integer.toString(sal3));
						}
						if(saltype4.equals("3") && first1300) {
							updateOnePesitposSalary.setString(4, Integer.toString(sal4PlusRem));
						}
						else {
							updateOnePesitposSalary.setString(4, Integer.toString(sal4));
						}
						if(saltype5.equals("3") && first1300) {
							updateOnePesitposSalary.setString(5, Integer.toString(sal5PlusRem));
						}
						else {
							updateOnePesitposSalary.setString(5, Integer.toString(sal5));
						}
						updateOnePesitposSalary.setString(6, fund1);
						updateOnePesitposSalary.setString(7, fund2);
						updateOnePesitposSalary.setString(8, fund3);
						updateOnePesitposSalary.setString(9, fund4);
						updateOnePesitposSalary.setString(10, fund5);
						updateOnePesitposSalary.setString(11, saltype1);
						updateOnePesitposSalary.setString(12, saltype2);
						updateOnePesitposSalary.setString(13, saltype3);
						updateOnePesitposSalary.setString(14, saltype4);
						updateOnePesitposSalary.setString(15, saltype5);
					}
					else {
						// On a non-1300 last row a type 3 slot is zeroed and blanked. Other slots
						// get their plus-remainder amount.
						if(saltype1.equals("3")) {
							updateOnePesitposSalary.setString(1, "0");						
							updateOnePesitposSalary.setString(6, "");
							updateOnePesitposSalary.setString(11, "");
						}
						else {
							updateOnePesitposSalary.setString(1, Integer.toString(sal1PlusRem));
							updateOnePesitposSalary.setString(6, fund1);
							updateOnePesitposSalary.setString(11, saltype1);
						}
						if(saltype2.equals("3") && first1300) {
							updateOnePesitposSalary.setString(2, "0");						
							updateOnePesitposSalary.setString(7, "");
							updateOnePesitposSalary.setString(12, "");
						}
						else {
							updateOnePesitposSalary.setString(2, Integer.toString(sal2PlusRem));
							updateOnePesitposSalary.setString(7, fund2);
							updateOnePesitposSalary.setString(12, saltype2);
						}
						if(saltype3.equals("3") && first1300) {
							updateOnePesitposSalary.setString(3, "0");						
							updateOnePesitposSalary.setString(8, "");
							updateOnePesitposSalary.setString(13, "");
						}
						else {
							updateOnePesitposSalary.setString(3, Integer.toString(sal3PlusRem));
							updateOnePesitposSalary.setString(8, fund3);
							updateOnePesitposSalary.setString(13, saltype3);
						}
						if(saltype4.equals("3") && first1300) {
							updateOnePesitposSalary.setString(4, "0");						
							updateOnePesitposSalary.setString(9, "");
							updateOnePesitposSalary.setString(14, "");
						}
						else {
							updateOnePesitposSalary.setString(4, Integer.toString(sal4PlusRem));
							updateOnePesitposSalary.setString(9, fund4);
							updateOnePesitposSalary.setString(14, saltype4);
						}
						if(saltype5.equals("3") && first1300) {
							updateOnePesitposSalary.setString(5, "0");						
							updateOnePesitposSalary.setString(10, "");
							updateOnePesitposSalary.setString(15, "");
						}
						else {
							updateOnePesitposSalary.setString(5, Integer.toString(sal5PlusRem));
							updateOnePesitposSalary.setString(10, fund5);
							updateOnePesitposSalary.setString(15, saltype5);
						}
					}
					// The last row carries the minute remainder. For example, 100 minutes over 3
					// contracts gives 33, 33 and 34.
					updateOnePesitposSalary.setString(16, Integer.toString(minsPlusRem));
					updateOnePesitposSalary.setString(17, getPesitposRS.getString("recnum"));
					updateOnePesitposSalary.executeUpdate();
				}
				catch (SQLException sqlExc) {
				   	JOptionPane.showMessageDialog(jframe, "Unable to update " +
			   			"record on pesitpos table for staff SSN " + ssnS + ".  Error: "  + 
			   			sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
			   		dm.toFront();			
				   	System.out.println("sql error updating one pesitpos for ssn " +
					   		ssnS + ". " + "Error: " + sqlExc); 	
				}
				// Each employee gets one report row after the contract updates run. It is added
				// even when an inner update reported an SQL error, because those inner catches do
				// not stop the method.
				colsV = new Vector(1,1);
			    colsV.add((lastname + " " + gensuffix).trim());
			    colsV.add(firstname);
			    colsV.add(middlename);
			    colsV.add(ssnS);
			    colsV.add("");
			    colsV.add("");
			    colsV.add("All employee contracts updated in HR");
			    dataV.add(colsV);
    		}
    		catch (Exception exc) {
    			JOptionPane.showMessageDialog(jframe, "Unable to update salary " +
    				"information for staff SSN " + ssnS + ".  Error: " + exc,
    				"ERROR", JOptionPane.ERROR_MESSAGE);
    			dm.toFront();
    			System.out.println("sql error while updating salary for all pesitpos records for ssn " +
    				ssnS + ".  Error: " + exc);
    		}
    	}
		
	}//updatePesitposRecSalaryAll(int)
	
}
///end of pepToPamEOY.java
