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

public class pepToPamEOY {

	private String schoolYr = "";
	private JFrame jframe = new JFrame(getVersion());
	private Vector dataV = new Vector();
    private Vector colsV = new Vector(1,1);
	private String ssnS = "";
	private String recnum;
	private String firstname;
	private String middlename;
	private String lastname;
	private String gensuffix;
	private String obj = "";
	private String func = "";
	private HashMap pepSalFundTypeHMP  = new HashMap();
	private String hmpKey = "";
	private int hmpSal = 0;
	private PreparedStatement getPesitposForSsnObjFunc = null;
	private PreparedStatement updateOnePesitposSalary = null;
	private PreparedStatement updateAllPesitposSalaryObjFunc = null;
	private PreparedStatement insertIntoPeptopameoy = null;
	private PreparedStatement getPeptopameoyForSsnObjFunc = null;

	private ResultSet getPesitposRS = null;
	private ResultSet peptopameoyRS = null;
	private ResultSet peptopameoyForSsnObjFuncRS = null;

	private int sal1 = 0;
	private int sal2 = 0;
	private int sal3 = 0;
	private int sal4 = 0;
	private int sal5 = 0;
	private int sal1PlusRem = 0;
	private int sal2PlusRem = 0;
	private int sal3PlusRem = 0;
	private int sal4PlusRem = 0;
	private int sal5PlusRem = 0;
	private int mins = 0;
	private int minsPlusRem = 0;
	private String fund1 = "";
	private String fund2 = "";
	private String fund3 = "";
	private String fund4 = "";
	private String fund5 = "";
	private String saltype1 = "";
	private String saltype2 = "";
	private String saltype3 = "";
	private String saltype4 = "";
	private String saltype5 = "";


	private DisplayMessage dm;


	// This method updates records on the HR pesitpos table for an employee obj/func
	// with current PEP salary and fund/account info
	// countPesitpos is the number of records on the pesitpos table within the same obj/func
	// This method must be called after all records on the peptopameoy table specific
	// to the obj/func for this staff member are inserted                         
	private void updatePesitposRecSalaryByObjFunc(int countPesitpos){

        // The map, the totals and the fields below are instance state that is reused for every
        // staffer, so they must be reset on each call. The obj and func are taken from the current
        // row of peptopameoyRS, so the caller must have that cursor positioned on the row it
        // wants.
        pepSalFundTypeHMP.clear();  // clear the hashmap for this instance
		try{
			obj = peptopameoyRS.getString("pepobj");
			func = peptopameoyRS.getString("pepfunc");
			// read the peptopameoy records for this staffer's obj/func
			getPeptopameoyForSsnObjFunc.setString(1,ssnS);
			getPeptopameoyForSsnObjFunc.setString(2,obj);
			getPeptopameoyForSsnObjFunc.setString(3,func);
			peptopameoyForSsnObjFuncRS = getPeptopameoyForSsnObjFunc.executeQuery();
			peptopameoyForSsnObjFuncRS.beforeFirst(); 
			mins = 0;
			while(peptopameoyForSsnObjFuncRS.next()){
				// for each salary record (could be up to 5), get the sal,fund, etc. and put in HashMap
				for(int i = 1; i < 6; i++){  // the sal/fund/type group fields are numbered 1 to 5
					// A blank fund marks an unused group. insertIntoPeptopameoy stores an empty
					// fund and a salary of "0" when the salary does not parse, so those groups are
					// skipped here. A null fund column would throw NullPointerException, which is
					// not caught at this level.
					if(!peptopameoyForSsnObjFuncRS.getString("pepfund" + i).trim().equals("")){ // if fund not blank
						hmpKey = peptopameoyForSsnObjFuncRS.getString("pepfund" + i) // this is the hashmap key
							+ peptopameoyForSsnObjFuncRS.getString("pepsaltype" + i);		 
						if(pepSalFundTypeHMP.containsKey(hmpKey)){ // already added in the HashMap
							hmpSal = ((int[])pepSalFundTypeHMP.get(hmpKey))[0];  // this is the sum of sal for multiple records
						}else{
							hmpSal = 0;
						}
						
						// Records that share a fund/salary type have their salaries summed under
						// one key. parseInt fails on a salary column with surrounding spaces; the
						// NumberFormatException is not caught here and passes out of this method.
						pepSalFundTypeHMP.put(hmpKey,new int[] {hmpSal + Integer.parseInt(
							peptopameoyForSsnObjFuncRS.getString("pepsal" + i))});
					}
				}
				// sum the minutes of all records for this obj/func
				mins += Integer.parseInt(peptopameoyForSsnObjFuncRS.getString("pepminutes"));
			}
		} catch (SQLException sqlExc) {
			JOptionPane.showMessageDialog(jframe,"Unable to count records in the peptopameoy "
				+ "table for staff SSN " + ssnS + ", obj/func " + obj + func 
				+ ".  Error: " + sqlExc,"ERROR",JOptionPane.ERROR_MESSAGE);
			dm.toFront();
			System.out.println("sql error reading summary of PEP info for ssn " + ssnS + ", obj/func " + obj + func
				+ " for update. " + "Error: " + sqlExc);				
						
		}
		// now that we have unique fund/salarytype combos in the HashMap for this ssn obj/func, 
		// get the sum of salary for each unique sal type/fund
		// and put into separate variables for later insertion into all pesitpos records
		// for this staffer's specific objfunc
		// only up to 5 combinations in the HashMap are used

		Set keys0 = pepSalFundTypeHMP.keySet();
		Iterator it0 = keys0.iterator();
		hmpKey = "";

		// With more than five combinations only a warning is shown. Processing still continues,
		// and only the first five keys that the iterator returns are written, so the salary of the
		// remaining combinations is left out of pesitpos.
		if(keys0.size() > 5){
			JOptionPane.showMessageDialog(jframe,
				"There are too many fund account/salary type combinations for automatic update of "
				+ "contracts for staff SSN " + ssnS + ", obj/func " + obj + func,"ERROR",JOptionPane.ERROR_MESSAGE);
			dm.toFront();
			System.out.println("too many fund acct/sal types for ssn " + ssnS 
				+ ", obj/func " + obj + func + " for pgm to update. ");	
		}		
		//
		// The HashMap iteration order is arbitrary, which doesn't matter because
		// all info is summarized in the HashMap.
		if(it0.hasNext()){
			// get the hashmap key as type String so it can be added to the updateAllPesitposSalaryObjFunc commands
			hmpKey = it0.next().toString();
			sal1 = ((int[])pepSalFundTypeHMP.get(hmpKey))[0];  // this is the sum of sal for multiple records
			// The key is fund + salary type as built in the read loop, so the split assumes the
			// fund text in pepfund is exactly two characters. A fund value of a different length
			// would shift the salary type into the fund or the fund into the salary type.
			fund1 = hmpKey.substring(0,2);             // the first two chars of the key are the fund
			saltype1 = hmpKey.substring(2);            // the rest of the key is the salary type
		}else{
			// Unused slots are written as zero salary with blank fund and type. This overwrites
			// any older values in those columns of pesitpos.
			sal1 = 0;
			fund1 = "  ";
			saltype1 = " ";
		}
		if(it0.hasNext()){
			hmpKey = it0.next().toString();
			sal2 = ((int[])pepSalFundTypeHMP.get(hmpKey))[0];  // this is the sum of sal for multiple records
			fund2 = hmpKey.substring(0,2);             // the first two chars of the key are the fund
			saltype2 = hmpKey.substring(2);            // the rest of the key is the salary type
		}else{
			sal2 = 0;
			fund2 = "  ";
			saltype2 = " ";
		}
		if(it0.hasNext()){
			hmpKey = it0.next().toString();
			sal3 = ((int[])pepSalFundTypeHMP.get(hmpKey))[0];  // this is the sum of sal for multiple records
			fund3 = hmpKey.substring(0,2);             // the first two chars of the key are the fund
			saltype3 = hmpKey.substring(2);            // the rest of the key is the salary type
		}else{
			sal3 = 0;
			fund3 = "  ";
			saltype3 = " ";
		}
		if(it0.hasNext()){
			hmpKey = it0.next().toString();
			sal4 = ((int[])pepSalFundTypeHMP.get(hmpKey))[0];  // this is the sum of sal for multiple records
			fund4 = hmpKey.substring(0,2);             // the first two chars of the key are the fund
			saltype4 = hmpKey.substring(2);            // the rest of the key is the salary type
		}else{
			sal4 = 0;
			fund4 = "  ";
			saltype4 = " ";
		}
		if(it0.hasNext()){
			hmpKey = it0.next().toString();
			sal5 = ((int[])pepSalFundTypeHMP.get(hmpKey))[0];  // this is the sum of sal for multiple records
			fund5 = hmpKey.substring(0,2);             // the first two chars of the key are the fund
			saltype5 = hmpKey.substring(2);            // the rest of the key is the salary type
		}else{
			sal5 = 0;
			fund5 = "  ";
			saltype5 = " ";
		}
		try{
			// to account for rounding, one record gets the quotient + the remainder;
			// all other records get the quotient.
			sal1PlusRem = (sal1/countPesitpos + sal1%countPesitpos);
			sal1 = sal1/countPesitpos;
			sal2PlusRem = (sal2/countPesitpos + sal2%countPesitpos);
			sal2 = sal2/countPesitpos;
			sal3PlusRem = (sal3/countPesitpos + sal3%countPesitpos);
			sal3 = sal3/countPesitpos;
			sal4PlusRem = (sal4 /countPesitpos+ sal4 % countPesitpos);
			sal4 = sal4/countPesitpos;
			sal5PlusRem = (sal5 /countPesitpos + sal5 % countPesitpos);
			sal5 = sal5/countPesitpos;
			// Minutes are split the same way as salary. Only differences in the five salaries, not
			// in minutes, trigger the single-record remainder update below, so a remainder that
			// exists only in the minutes is dropped.
			minsPlusRem = (mins /countPesitpos + mins % countPesitpos);
			mins = mins/countPesitpos;
			try{
				// set all records for this obj/func to the same salary info at once
				updateAllPesitposSalaryObjFunc.setString(1,Integer.toString(sal1));  // update all records for objfunc 
				updateAllPesitposSalaryObjFunc.setString(2,Integer.toString(sal2));
				updateAllPesitposSalaryObjFunc.setString(3,Integer.toString(sal3));
				updateAllPesitposSalaryObjFunc.setString(4,Integer.toString(sal4));
				updateAllPesitposSalaryObjFunc.setString(5,Integer.toString(sal5));
				updateAllPesitposSalaryObjFunc.setString(6,fund1);
				updateAllPesitposSalaryObjFunc.setString(7,fund2);
				updateAllPesitposSalaryObjFunc.setString(8,fund3);
				updateAllPesitposSalaryObjFunc.setString(9,fund4);
				updateAllPesitposSalaryObjFunc.setString(10,fund5);
				updateAllPesitposSalaryObjFunc.setString(11,saltype1);
				updateAllPesitposSalaryObjFunc.setString(12,saltype2);
				updateAllPesitposSalaryObjFunc.setString(13,saltype3);
				updateAllPesitposSalaryObjFunc.setString(14,saltype4);
				updateAllPesitposSalaryObjFunc.setString(15,saltype5);
				updateAllPesitposSalaryObjFunc.setString(16,Integer.toString(mins));
				updateAllPesitposSalaryObjFunc.setString(17,recnum);
                updateAllPesitposSalaryObjFunc.setString(18,schoolYr);  
                updateAllPesitposSalaryObjFunc.setString(19,obj);  
                updateAllPesitposSalaryObjFunc.setString(20,func);
                updateAllPesitposSalaryObjFunc.executeUpdate();  // update all pesitpos records for objfunc
			} catch (SQLException sqlExc) {
				JOptionPane.showMessageDialog(jframe,
					"Unable to update all records on personalinfo "
					+ "table for staff SSN " + ssnS + ", obj/func " + obj + func + ".  Error: " + sqlExc,"ERROR",JOptionPane.ERROR_MESSAGE);
				dm.toFront();
				System.out.println("sql error updating all pesitpos for ssn " + ssnS 
					+ ", obj/func " + obj + func 
					+ ". " + "Error: " + sqlExc);				
			}
			// now update one record with the remainder
			if(sal1 !=  sal1PlusRem || sal2 !=  sal2PlusRem || sal3 !=  sal3PlusRem || 
				sal4 !=  sal4PlusRem || sal5 !=  sal5PlusRem){  // for salary not divided evenly among pes records
				
				// get the very FIRST record on pesitpos to update with the remainder of salary 
				// because all else are identical for same ssn (recnum) and obj/func
				try{
					getPesitposForSsnObjFunc.setString(1,recnum); 
					getPesitposForSsnObjFunc.setString(2,schoolYr); 
					getPesitposForSsnObjFunc.setString(3,obj); 
					getPesitposForSsnObjFunc.setString(4,func);
					getPesitposRS = getPesitposForSsnObjFunc.executeQuery();
					// The update for one record depends on this cursor row. If the query fails or
					// returns no rows, the getString call on recnum below throws an SQLException,
					// which is reported and leaves all records at the quotient values.
					getPesitposRS.first();
				} catch (SQLException sqlExc) {
					JOptionPane.showMessageDialog(jframe,
						"Unable to get first record on pesitpos table for staff SSN " + ssnS + ".  Error: " + sqlExc,"ERROR",JOptionPane.ERROR_MESSAGE);
					dm.toFront();
					System.out.println("sql error reading first pesitpos for ssn " + ssnS 
						+ ", obj/func " + obj + func 
						+ ". " + "Error: " + sqlExc);				
				}
				try{
					updateOnePesitposSalary.setString(1,Integer.toString(sal1PlusRem)); //update one rec for obj/func ssn
					updateOnePesitposSalary.setString(2,Integer.toString(sal2PlusRem));
					updateOnePesitposSalary.setString(3,Integer.toString(sal3PlusRem));
					updateOnePesitposSalary.setString(4,Integer.toString(sal4PlusRem));
					updateOnePesitposSalary.setString(5,Integer.toString(sal5PlusRem));
					updateOnePesitposSalary.setString(6,fund1);
					updateOnePesitposSalary.setString(7,fund2);
					updateOnePesitposSalary.setString(8,fund3);
					updateOnePesitposSalary.setString(9,fund4);
					updateOnePesitposSalary.setString(10,fund5);
					updateOnePesitposSalary.setString(11,saltype1);
					updateOnePesitposSalary.setString(12,saltype2);
					updateOnePesitposSalary.setString(13,saltype3);
					updateOnePesitposSalary.setString(14,saltype4);
					updateOnePesitposSalary.setString(15,saltype5);
					updateOnePesitposSalary.setString(16,Integer.toString(minsPlusRem));
					updateOnePesitposSalary.setString(17,getPesitposRS.getString("recnum")); // for the specific rec
					updateOnePesitposSalary.executeUpdate();
				} catch (SQLException sqlExc) {
					JOptionPane.showMessageDialog(jframe,
						"Unable to update record on pesitpos table for staff SSN " + ssnS + ".  Error: " + sqlExc,"ERROR",JOptionPane.ERROR_MESSAGE);
					dm.toFront();
					System.out.println("sql error updating one pesitpos for ssn " + ssnS 
						+ ", obj/func " + obj +  func 
						+ ". " + "Error: " + sqlExc);				
				}
			}
            // A row is added to the display even when one of the inner updates failed, because
            // those failures are caught inside this try.
            colsV = new Vector(1,1);  // one row of the display data
			colsV.add((lastname + " " + gensuffix).trim());
            colsV.add(firstname);
			colsV.add(middlename);
            colsV.add(ssnS);
			colsV.add("");
            colsV.add(obj + func);  
            colsV.add("Employee contracts updated in HR");
            dataV.add(colsV);		
      
		}catch(Exception exc){
			JOptionPane.showMessageDialog(jframe,
				"Unable to update salary info for staff SSN " + ssnS 
				+ ", obj/func " + obj + func + ".  Error: " + exc,"ERROR",JOptionPane.ERROR_MESSAGE);
			dm.toFront();
			System.out.println("sql error updating salary info on pesitpos records for ssn " + ssnS
				+ ", obj/func " + obj + func + " for update. " + "Error: " + exc);				
		}
		
	}

	
	
    // method to insert one record into the peptopameoy table from a fixed-width input line
	private void insertIntoPeptopameoy(String line){
		// zeroes is not referenced anywhere in this method.
		String zeroes = "000000";
		try{
			// The offsets are fixed-width columns, and a line shorter than 103 characters throws
			// StringIndexOutOfBoundsException, which the SQLException catch does not handle. For
			// example, the ssn occupies columns 19 to 27, 9 characters in all.
			insertIntoPeptopameoy.setString(1,line.substring(19,28)); // ssn
			insertIntoPeptopameoy.setString(2,line.substring(13,19));
			insertIntoPeptopameoy.setString(3,line.substring(28,36));
			insertIntoPeptopameoy.setString(4,line.substring(43,51));
			insertIntoPeptopameoy.setString(5,line.substring(36,39));  // obj
			insertIntoPeptopameoy.setString(6,line.substring(39,43));  // func
			insertIntoPeptopameoy.setString(7,line.substring(51,57)); //pepmins
			try{
				// The salary is parsed only to validate it; the untrimmed text is what gets
				// stored. A blank or non-numeric salary stores "0" with an empty fund and type, so
				// the summary step ignores that group.
				sal1 = Integer.parseInt(line.substring(57,63).trim());
				insertIntoPeptopameoy.setString(8,line.substring(57,63));
				insertIntoPeptopameoy.setString(9,line.substring(63,65));  
				insertIntoPeptopameoy.setString(10,line.substring(65,66));
			}	catch(NumberFormatException numE){
				sal1 = 0;
				insertIntoPeptopameoy.setString(8,"0");
				insertIntoPeptopameoy.setString(9,"");  // fund therefore is not used.
				insertIntoPeptopameoy.setString(10,"");
			}
			try{ 
				sal2 = Integer.parseInt(line.substring(66,72).trim());
				insertIntoPeptopameoy.setString(11,line.substring(66,72));
				insertIntoPeptopameoy.setString(12,line.substring(72,74)); 
				insertIntoPeptopameoy.setString(13,line.substring(74,75));
			}	catch(NumberFormatException numE){
				sal2 = 0;
				insertIntoPeptopameoy.setString(11,"0");
				insertIntoPeptopameoy.setString(12,"");
				insertIntoPeptopameoy.setString(13,"");
			}
			try{
				sal3 = Integer.parseInt(line.substring(75,81).trim());
				insertIntoPeptopameoy.setString(14,line.substring(75,81)); 
				insertIntoPeptopameoy.setString(15,line.substring(81,83)); 
				insertIntoPeptopameoy.setString(16,line.substring(83,84)); 
			}	catch(NumberFormatException numE){
				sal3 = 0;
				insertIntoPeptopameoy.setString(14,"0");
				insertIntoPeptopameoy.setString(15,"");
				insertIntoPeptopameoy.setString(16,"");
			}
			try{
				sal4 = Integer.parseInt(line.substring(84,90).trim());
				insertIntoPeptopameoy.setString(17,line.substring(84,90));
				insertIntoPeptopameoy.setString(18,line.substring(90,92));
				insertIntoPeptopameoy.setString(19,line.substring(92,93)); 
			}	catch(NumberFormatException numE){
				sal4 = 0;
				insertIntoPeptopameoy.setString(17,"0");
				insertIntoPeptopameoy.setString(18,"");
				insertIntoPeptopameoy.setString(19,""); 
			}
			try{
				sal5 = Integer.parseInt(line.substring(93,99).trim());
				insertIntoPeptopameoy.setString(20,line.substring(93,99));
				insertIntoPeptopameoy.setString(21,line.substring(99,101)); 
				insertIntoPeptopameoy.setString(22,line.substring(101,102)); 
			}	catch(NumberFormatException numE){
				sal5 = 0;
				insertIntoPeptopameoy.setString(20,"0");
				insertIntoPeptopameoy.setString(21,"");
				insertIntoPeptopameoy.setString(22,"");
			}
			// The final one-character column is stored in parameter 23 as is, with no validation.
			insertIntoPeptopameoy.setString(23,line.substring(102,103));
			insertIntoPeptopameoy.executeUpdate();
		} catch (SQLException sqlExc) {
			System.out.println("sql error inserting peptopameoy for ssn:" + ssnS + ". Error:" + sqlExc);
			System.out.println("sql:" + insertIntoPeptopameoy.toString());
			JOptionPane.showMessageDialog(jframe,
				"Unable to insert records into the peptopameoy table for staff SSN " 
				+ line.substring(19,28) + ", obj/func " + line.substring(36,43) + ".  Error: " + sqlExc,"ERROR",JOptionPane.ERROR_MESSAGE);
			dm.toFront();
		}

	}

}
