package pams.personnel;
import PamsCoreLib.misc.miscJPAMSUtils;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import pams.misc.DisplayMessage;

public class peImportPEPEOY extends JFrame
{
  
  miscJPAMSUtils mu;
  private  JCheckBox chkSalary;
  private DisplayMessage dm;
	private PreparedStatement getPeptopameoyForSsn, getPesitposForSsn;
	private PreparedStatement updateAllPesitposSalary, updateOnePesitposSalary, countPesitpos1300;

  private String firstname, gensuffix, lastname, middlename;
  private Vector dataV;
  
 /**
  * Sums the PEP salary and minutes for one SSN by fund and salary type, then spreads them over the
  * site position records for hrRecnum and the school year in myResults. countPesitpos is the
  * number of records the totals are divided by.
  */
 private void updatePesitposRecSalaryAll(int hrRecnum,int countPesitpos,ResultSet myResults)
  {
  	System.out.println("*****");
  	System.out.println("<UpdateSalary> countPesitpos = "+countPesitpos);
     
    HashMap pepSalFundTypeHMP = new HashMap();
    HashMap pepSalFundTypeType3HMP = new HashMap();
    int hmpSal;
    int mins=0;
    ResultSet rs = null;
    String hmpKey="";
    String pepSSN = pePersonnelFunctions.getValue(myResults, "pepssn");   

    try {
    	getPeptopameoyForSsn.setString(1,pepSSN);
    	System.out.println("<UpdateSalary> "+getPeptopameoyForSsn);
			rs = getPeptopameoyForSsn.executeQuery();
			// first() finds out whether any rows exist; beforeFirst() then rewinds so the while
			// loop also reads the first row. This needs a scrollable result set.
			if (rs.first())
			{
				rs.beforeFirst();
				while (rs.next())  {
					// Each row holds up to five fund, salary type and salary columns, numbered 1
					// to 5; an empty fund skips that slot.
					for (int i=1;i<6;i++)
					{
						if (!pePersonnelFunctions.getValue(rs,"pepfund"+i).equals(""))
						{
							// The key is the fund followed by the salary type; the code below
							// splits it back at position 2, so it relies on the fund being exactly
							// two characters.
							hmpKey = pePersonnelFunctions.getValue(rs,"pepfund"+i)+pePersonnelFunctions.getValue(rs,"pepsaltype"+i);
							int sal = pePersonnelFunctions.parseInteger(pePersonnelFunctions.getValue(rs,"pepsal"+i));
							// Salary type 3 totals are kept apart from the others because they are
							// later given only to records in the 1300 function range.
							if (pePersonnelFunctions.getValue(rs,"pepsaltype"+i).equals("3")) {
								hmpSal = 0;
								if (pepSalFundTypeType3HMP.containsKey(hmpKey)) {
									int[] hmpValues = (int[])pepSalFundTypeType3HMP.get(hmpKey);
									hmpSal = hmpValues[0]; 
								} 									  
								// A salary that parses as -1 is counted as 0, so a value that does
								// not parse adds nothing to the total.
								pepSalFundTypeType3HMP.put(hmpKey,new int[] {hmpSal + (sal == -1 ? 0: sal)} );
							} else {
								hmpSal = 0;
								if (pepSalFundTypeHMP.containsKey(hmpKey)) {
									int[] hmpValues = (int[])pepSalFundTypeHMP.get(hmpKey);
									hmpSal = hmpValues[0]; 
								} 	  
								pepSalFundTypeHMP.put(hmpKey,new int[] {hmpSal + (sal == -1 ? 0: sal)} );
							}
						}
					}
					
					int minutes = pePersonnelFunctions.parseInteger(pePersonnelFunctions.getValue(rs,"pepminutes"));
					// Minutes from all rows are summed and later split across the records like the
					// salaries, with -1 counted as 0.
					mins += (minutes == -1 ? 0: minutes);
				} //endwhile
			} //endif
				
    } catch(Exception ex) {
    	System.out.println("An error occurred while reading summary of PEP info for SSN: '"+pepSSN+"' for update, in updatePesitposRecSalaryAll() in peImportPEPEOYSalary!");
    	ex.printStackTrace();
    	JOptionPane.showMessageDialog(null,"An error occurred while reading summary of PEP info for SSN: '"+pepSSN+"' for update","ERROR",JOptionPane.ERROR_MESSAGE);
    	dm.toFront();
    	// If the summary cannot be read, nothing is updated and no result row is added.
    	return;
    }
 			
    //check that there are no more than 5 fund / salary type combinations in total
    //for results of accum salary + minutes, save data to pesit if "chkSalary" is checked
    
    Set keys0 = pepSalFundTypeHMP.keySet();
		Iterator it0 = keys0.iterator();
    Set keys3 = pepSalFundTypeType3HMP.keySet();
		Iterator it3 = keys3.iterator();

		hmpKey = "";
    // Only five fund and salary type slots exist in the update statements, so more distinct
    // combinations abort the whole update before anything is written.
    if ((keys0.size() + keys3.size()) > 5) 
    {
    	System.out.println("An error occurred, there are too many Fund Account Code / Salary Type Code Combinations for automatic update of contracts for Employee SSN: '"+pepSSN+"', in updatePesitposRecSalaryAll() in peImportPEPEOY!");
    	JOptionPane.showMessageDialog(null,"An error occurred, there are too many Fund Account Code / Salary Type Code Combinations for automatic update of contracts for Employee SSN: '"+pepSSN+"'","ERROR",JOptionPane.ERROR_MESSAGE);
    	dm.toFront();
    	return;
    }
		
		int minsPlusRem = 0;
    int sal1 = 0;
    int sal2 = 0;
    int sal3 = 0;
    int sal4 = 0;
    int sal5 = 0;
    int sal1PlusRem = 0;
    int sal2PlusRem = 0;
    int sal3PlusRem = 0;
    int sal4PlusRem = 0;
    int sal5PlusRem = 0;
    String fund1 = "";
    String fund2 = "";
    String fund3 = "";
    String fund4 = "";
    String fund5 = "";
    String saltype1 = "";
    String saltype2 = "";
    String saltype3 = "";
    String saltype4 = "";
    String saltype5 = "";
    
    // Map iteration order is not defined, so which fund and type combination lands in slot 1 to 5
    // can vary; each slot keeps its own fund, type and amount together.
    if (it0.hasNext()) {
    	hmpKey = it0.next().toString();
    	sal1 = ((int[])pepSalFundTypeHMP.get(hmpKey))[0];
			fund1 = hmpKey.substring(0,2);
			saltype1 = hmpKey.substring(2);
			if (countPesitpos > 0) {
				// Computed before sal1 is overwritten with the share, so the remainder comes from
				// the full total. When countPesitpos is zero or less, no split happens and
				// sal1PlusRem stays 0.
				sal1PlusRem = (sal1/countPesitpos) + (sal1%countPesitpos);
				sal1 = sal1/countPesitpos;
			}
    }
    if (it0.hasNext()) {
    	hmpKey = it0.next().toString();
    	sal2 = ((int[])pepSalFundTypeHMP.get(hmpKey))[0];
			fund2 = hmpKey.substring(0,2);
			saltype2 = hmpKey.substring(2);
			if (countPesitpos > 0) {
				sal2PlusRem = (sal2/countPesitpos) + (sal2%countPesitpos);
				sal2 = sal2/countPesitpos;
			}
    }
    if (it0.hasNext()) {
    	hmpKey = it0.next().toString();
    	sal3 = ((int[])pepSalFundTypeHMP.get(hmpKey))[0];
			fund3 = hmpKey.substring(0,2);
			saltype3 = hmpKey.substring(2);
			if (countPesitpos > 0) {
				sal3PlusRem = (sal3/countPesitpos) + (sal3%countPesitpos);
				sal3 = sal3/countPesitpos;
			}
    }
    if (it0.hasNext()) {
    	hmpKey = it0.next().toString();
    	sal4 = ((int[])pepSalFundTypeHMP.get(hmpKey))[0];
			fund4 = hmpKey.substring(0,2);
			saltype4 = hmpKey.substring(2);
			if (countPesitpos > 0) {
				sal4PlusRem = (sal4/countPesitpos) + (sal4%countPesitpos);
				sal4 = sal4/countPesitpos;
			}
    }
    if (it0.hasNext()) {
    	hmpKey = it0.next().toString();
    	sal5 = ((int[])pepSalFundTypeHMP.get(hmpKey))[0];
			fund5 = hmpKey.substring(0,2);
			saltype5 = hmpKey.substring(2);
			if (countPesitpos > 0) {
				sal5PlusRem = (sal5/countPesitpos) + (sal5%countPesitpos);
				sal5 = sal5/countPesitpos;
			}
    }
    
    if (countPesitpos > 0) {
    	minsPlusRem = (mins/countPesitpos) + (mins%countPesitpos);
    	mins = mins/countPesitpos;
    }
    
    try 
    {
    	System.out.println("<UpdateSalary> key3size = "+keys3.size());
    	// With no type 3 amounts, every record for this recnum and school year gets the same share
    	// in one statement.
    	if (keys3.size() == 0) {
		  	updateAllPesitposSalary.setInt(1,mins);
		  	updateAllPesitposSalary.setInt(2,sal1); 
		  	updateAllPesitposSalary.setString(3,mu.trimData(fund1, 2));
		  	updateAllPesitposSalary.setString(4,mu.trimData(saltype1, 1));
		  	updateAllPesitposSalary.setInt(5,sal2); 
		  	updateAllPesitposSalary.setString(6,mu.trimData(fund2, 2));
		  	updateAllPesitposSalary.setString(7,mu.trimData(saltype2, 1));
		  	updateAllPesitposSalary.setInt(8,sal3); 
		  	updateAllPesitposSalary.setString(9,mu.trimData(fund3, 2));
		  	updateAllPesitposSalary.setString(10,mu.trimData(saltype3, 1));
		  	updateAllPesitposSalary.setInt(11,sal4); 
		  	updateAllPesitposSalary.setString(12,mu.trimData(fund4, 2));
		  	updateAllPesitposSalary.setString(13,mu.trimData(saltype4, 1));
		  	updateAllPesitposSalary.setInt(14,sal5); 
		  	updateAllPesitposSalary.setString(15,mu.trimData(fund5, 2));
		  	updateAllPesitposSalary.setString(16,mu.trimData(saltype5, 1));
		  	updateAllPesitposSalary.setInt(17,hrRecnum);
		  	updateAllPesitposSalary.setString(18,pePersonnelFunctions.getValue(myResults, "pepschoolyr"));
		  	
		  	// The statements are always prepared, but only run when chkSalary is selected; the
		  	// result row is added either way.
		  	if (chkSalary.isSelected()) {
		  		System.out.println("<UpdateSalary> update salary ="+updateAllPesitposSalary);
		  		updateAllPesitposSalary.executeUpdate();
		  	}
		  	
		  	// Dividing by countPesitpos leaves a remainder; each xPlusRem is the share plus that
		  	// remainder, e.g. 1000 over 3 records gives 333 and 334. When any of them differs, one
		  	// record is refetched and given the larger amounts so the split adds back to the
		  	// total.
		  	if (sal1 != sal1PlusRem || sal2 != sal2PlusRem || sal3 != sal3PlusRem || sal4 != sal4PlusRem || sal5 != sal5PlusRem ||
		  			mins != minsPlusRem) 
		  	{
		  		getPesitposForSsn.setInt(1,hrRecnum);
		  		getPesitposForSsn.setString(2,pePersonnelFunctions.getValue(myResults, "pepschoolyr"));
		  		System.out.println("<UpdateSalary> getpesit for 1 "+getPesitposForSsn);

					rs = getPesitposForSsn.executeQuery();
					if (rs.first())
					{
						updateOnePesitposSalary.setInt(1,minsPlusRem);
				  	updateOnePesitposSalary.setInt(2,sal1PlusRem); 
				  	updateOnePesitposSalary.setString(3,mu.trimData(fund1, 2));
				  	updateOnePesitposSalary.setString(4,mu.trimData(saltype1, 1));
				  	updateOnePesitposSalary.setInt(5,sal2PlusRem); 
				  	updateOnePesitposSalary.setString(6,mu.trimData(fund2, 2));
				  	updateOnePesitposSalary.setString(7,mu.trimData(saltype2, 1));
				  	updateOnePesitposSalary.setInt(8,sal3PlusRem); 
				  	updateOnePesitposSalary.setString(9,mu.trimData(fund3, 2));
				  	updateOnePesitposSalary.setString(10,mu.trimData(saltype3, 1));
				  	updateOnePesitposSalary.setInt(11,sal4PlusRem); 
				  	updateOnePesitposSalary.setString(12,mu.trimData(fund4, 2));
				  	updateOnePesitposSalary.setString(13,mu.trimData(saltype4, 1));
				  	updateOnePesitposSalary.setInt(14,sal5PlusRem); 
				  	updateOnePesitposSalary.setString(15,mu.trimData(fund5, 2));
				  	updateOnePesitposSalary.setString(16,mu.trimData(saltype5, 1));
				  	// The statement keys on the recnum of the first record returned, so that
				  	// record alone takes the remainder.
				  	updateOnePesitposSalary.setInt(17,Integer.parseInt(pePersonnelFunctions.getValue(rs, "recnum")));
				  	
			  	if (chkSalary.isSelected()) {
			  		// A failed single record update is only printed, so the loop goes on and the
			  		// result row still reports all contracts updated.
			  		try {
			  		System.out.println("<UpdateSalary> update  1 salary ="+updateOnePesitposSalary);
			      	updateOnePesitposSalary.executeUpdate();
			      } catch (Exception e) {
			      	e.printStackTrace();
			      }
			    }
	      }		  		
		  	}    		
		  	//without chk sal checked, just show that the record was found but not updated
				Vector colsV = new Vector(1,1);  
				// Result row for the report; the name fields come from the instance fields, not
				// from myResults, so the caller has to set them for this employee beforehand.
				colsV.add((lastname+" "+gensuffix).trim());
				colsV.add(firstname);
				colsV.add(middlename);
				colsV.add(pepSSN);
				colsV.add("");
				colsV.add("");
				colsV.add("All employee contracts updated in HR");
				dataV.add(colsV);	  	
    	}
    	else 
    	{
    		//count the site position records in the 1300 function range
    		countPesitpos1300.setInt(1,hrRecnum);
    		countPesitpos1300.setString(2,pePersonnelFunctions.getValue(myResults, "pepschoolyr"));
    		System.out.println("<UpdateSalary1300> "+countPesitpos1300);
				rs = countPesitpos1300.executeQuery();
				if (rs.first())
				{
					// The type 3 totals are divided among the 1300 range records only, so this
					// count replaces the one passed in. The type 0 slots were already divided by
					// the passed count above; only slots still 0 are refilled below.
					countPesitpos = pePersonnelFunctions.parseInteger(pePersonnelFunctions.getValue(rs, "count"));
					System.out.println("<UpdateSalary1300> count = "+countPesitpos);
				}

				//fill the empty salary slots with the salary type 3 totals
				if (sal1 == 0 && it3.hasNext()) {
		    	hmpKey = it3.next().toString();
		    	sal1 = ((int[])pepSalFundTypeType3HMP.get(hmpKey))[0];
					fund1 = hmpKey.substring(0,2);
					saltype1 = hmpKey.substring(2);
					if (countPesitpos > 0) {
						sal1PlusRem = (sal1/countPesitpos) + (sal1%countPesitpos);
						sal1 = sal1/countPesitpos;
					}
		    }
		    if (sal2 == 0 && it3.hasNext()) {
		    	hmpKey = it3.next().toString();
		    	sal2 = ((int[])pepSalFundTypeType3HMP.get(hmpKey))[0];
					fund2 = hmpKey.substring(0,2);
					saltype2 = hmpKey.substring(2);
		    	if (countPesitpos > 0) {
						sal2PlusRem = (sal2/countPesitpos) + (sal2%countPesitpos);
						sal2 = sal2/countPesitpos;
					}
		    }
		    if (sal3 == 0 && it3.hasNext()) {
		    	hmpKey = it3.next().toString();
		    	sal3 = ((int[])pepSalFundTypeType3HMP.get(hmpKey))[0];
					fund3 = hmpKey.substring(0,2);
					saltype3 = hmpKey.substring(2);
		    	if (countPesitpos > 0) {
						sal3PlusRem = (sal3/countPesitpos) + (sal3%countPesitpos);
						sal3 = sal3/countPesitpos;
					}
		    }
		    if (sal4 == 0 && it3.hasNext()) {
		    	hmpKey = it3.next().toString();
		    	sal4 = ((int[])pepSalFundTypeType3HMP.get(hmpKey))[0];
					fund4 = hmpKey.substring(0,2);
					saltype4 = hmpKey.substring(2);
		    	if (countPesitpos > 0) {
						sal4PlusRem = (sal4/countPesitpos) + (sal4%countPesitpos);
						sal4 = sal4/countPesitpos;
					}
		    }
		    if (sal5 == 0 && it3.hasNext()) {
		    	hmpKey = it3.next().toString();
		    	sal5 = ((int[])pepSalFundTypeType3HMP.get(hmpKey))[0];
					fund5 = hmpKey.substring(0,2);
					saltype5 = hmpKey.substring(2);
		    	if (countPesitpos > 0) {
						sal5PlusRem = (sal5/countPesitpos) + (sal5%countPesitpos);
						sal5 = sal5/countPesitpos;
					}
		    }
		    		    
		    getPesitposForSsn.setInt(1,hrRecnum);
		    getPesitposForSsn.setString(2,pePersonnelFunctions.getValue(myResults, "pepschoolyr"));
				rs = getPesitposForSsn.executeQuery();
				if (rs.first()) 
				{
					// Rewind after first() so the loop also handles the first record.
					rs.beforeFirst();
					boolean first1300 = true;
					while (rs.next()) 
					{
						// Only func values strictly between 1300 and 1400 take the type 3 amounts;
						// 1300 and 1400 themselves fall to the other branch.
						if (pePersonnelFunctions.parseInteger(pePersonnelFunctions.getValue(rs, "func")) > 1300 && pePersonnelFunctions.parseInteger(pePersonnelFunctions.getValue(rs, "func")) < 1400)
						{
							// Parameters 1, 2, 5, 8, 11 and 14 are set here and the fund and type
							// parameters below, so every one of the 17 is rebound for each row
							// before the update runs.
							if (first1300)
							{
								//the first 1300 record also gets the remainder of the division
								updateOnePesitposSalary.setInt(1,minsPlusRem);
						  	updateOnePesitposSalary.setInt(2,sal1PlusRem); 
						  	updateOnePesitposSalary.setInt(5,sal2PlusRem); 
						  	updateOnePesitposSalary.setInt(8,sal3PlusRem); 
						  	updateOnePesitposSalary.setInt(11,sal4PlusRem); 
						  	updateOnePesitposSalary.setInt(14,sal5PlusRem); 
								first1300 = false;
							} 
							else 
							{
						  	updateOnePesitposSalary.setInt(1,mins);
						  	updateOnePesitposSalary.setInt(2,sal1); 
						  	updateOnePesitposSalary.setInt(5,sal2);
						  	updateOnePesitposSalary.setInt(8,sal3);
						  	updateOnePesitposSalary.setInt(11,sal4);
						  	updateOnePesitposSalary.setInt(14,sal5);
							}
						  	updateOnePesitposSalary.setString(3,mu.trimData(fund1, 2));
						  	updateOnePesitposSalary.setString(4,mu.trimData(saltype1, 1));
						  	updateOnePesitposSalary.setString(6,mu.trimData(fund2, 2));
						  	updateOnePesitposSalary.setString(7,mu.trimData(saltype2, 1));
						  	updateOnePesitposSalary.setString(9,mu.trimData(fund3, 2));
						  	updateOnePesitposSalary.setString(10,mu.trimData(saltype3, 1));
						  	updateOnePesitposSalary.setString(12,mu.trimData(fund4, 2));
						  	updateOnePesitposSalary.setString(13,mu.trimData(saltype4, 1));
						  	updateOnePesitposSalary.setString(15,mu.trimData(fund5, 2));
						  	updateOnePesitposSalary.setString(16,mu.trimData(saltype5, 1));
						  	updateOnePesitposSalary.setInt(17,Integer.parseInt(pePersonnelFunctions.getValue(rs, "recnum")));
						}
						else 
						{
							// other records get no salary type 3 amounts
					  	updateOnePesitposSalary.setInt(1,mins);
					  	// A slot filled from a type 3 total is cleared with 0 and empty fund and
					  	// type, so those amounts reach only the 1300 range records.
					  	if (saltype1.equals("3")) {
								updateOnePesitposSalary.setInt(2,0); 
								updateOnePesitposSalary.setString(3,""); 
								updateOnePesitposSalary.setString(4,""); 
							} else {
								updateOnePesitposSalary.setInt(2,sal1); 
								updateOnePesitposSalary.setString(3,mu.trimData(fund1, 2));
								updateOnePesitposSalary.setString(4,mu.trimData(saltype1, 1));
							} 
							if (saltype2.equals("3")) {
								updateOnePesitposSalary.setInt(5,0); 
								updateOnePesitposSalary.setString(6,""); 
								updateOnePesitposSalary.setString(7,""); 
							} else {
								updateOnePesitposSalary.setInt(5,sal2); 
								updateOnePesitposSalary.setString(6,mu.trimData(fund2, 2));
								updateOnePesitposSalary.setString(7,mu.trimData(saltype2, 1));
							} 
							if (saltype3.equals("3")) {
								updateOnePesitposSalary.setInt(8,0); 
								updateOnePesitposSalary.setString(9,""); 
								updateOnePesitposSalary.setString(10,""); 
							} else {
								updateOnePesitposSalary.setInt(8,sal3); 
								updateOnePesitposSalary.setString(9,mu.trimData(fund3, 2));
								updateOnePesitposSalary.setString(10,mu.trimData(saltype3, 1));
							} 
							if (saltype4.equals("3")) {
								updateOnePesitposSalary.setInt(11,0); 
								updateOnePesitposSalary.setString(12,""); 
								updateOnePesitposSalary.setString(13,""); 
							} else {
								updateOnePesitposSalary.setInt(11,sal4); 
								updateOnePesitposSalary.setString(12,mu.trimData(fund4, 2));
								updateOnePesitposSalary.setString(13,mu.trimData(saltype4, 1));
							} 
							if (saltype5.equals("3")) {
								updateOnePesitposSalary.setInt(14,0); 
								updateOnePesitposSalary.setString(15,""); 
								updateOnePesitposSalary.setString(16,""); 
							} else {
								updateOnePesitposSalary.setInt(14,sal5); 
								updateOnePesitposSalary.setString(15,mu.trimData(fund5, 2));
								updateOnePesitposSalary.setString(16,mu.trimData(saltype5, 1));
							} 
					  	updateOnePesitposSalary.setInt(17,Integer.parseInt(pePersonnelFunctions.getValue(rs, "recnum")));
					  }
						
						if (chkSalary.isSelected()) 
						{
							try 
							{
					  		updateOnePesitposSalary.executeUpdate();
					    } catch (Exception e) {
					    	e.printStackTrace();
					    }
					  }
			  	}
					//without chk sal checked, just show that the record was found but not updated
					Vector colsV = new Vector(1,1);  
					colsV.add((lastname+" "+gensuffix).trim());
					colsV.add(firstname);
					colsV.add(middlename);
					colsV.add(pepSSN);
					colsV.add("");
					colsV.add("");
					colsV.add("All employee contracts updated in HR");
					dataV.add(colsV);	  	  		    				  	
				}
		  }
				    	
      } 
    catch (Exception ex) 
    {
      System.out.println("An error occurred while updating ALL Site Position Records for SSN: '"+pepSSN+"', in updatePesitposRecSalaryAll() in peImportPEPEOY!");
      ex.printStackTrace();
    	JOptionPane.showMessageDialog(null,"An error occurred while updating ALL Site Position Records for SSN: '"+pepSSN+"'.","ERROR",JOptionPane.ERROR_MESSAGE);
    	dm.toFront();
    }
  
 		// Only the last result set assigned to rs is closed here; earlier ones were overwritten.
 		// The early returns above skip this close.
 		pePersonnelFunctions.closeResultSet(rs);
  }
}
