package pams.personnel;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscJPAMSUtils;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import pams.misc.DisplayMessage;

public class peImportPEPEOY extends javax.swing.JFrame {
    
    miscJPAMSUtils mu;
    String logdistrictS;
	private JCheckBox chkDemo;
	private JCheckBox chkSalary;
	private JCheckBox chkHQ;
	private DisplayMessage dm;
    private PreparedStatement getPersonalinfo;
	private PreparedStatement getPestaff;

    private PreparedStatement updateDemographics2;
    private PreparedStatement updateDemographics2WithoutEduLvl;
    private PreparedStatement updatePestaff;
    private String firstname;
	private String gensuffix;
	private String lastname;
	private String middlename;
	private Vector errorV;
	
	private boolean updatePersonalinfoRec2(int hrRecnum, String ssn, String pepLastName, String pepSuffix, String pepFirstName, String pepMiddleName, String pepSex, String pepRace, String pepEduLvl, String pepRetire, String pepRetireeRtn, String pepEmployeeStatusCode, Vector pepHQV, String pepCertExceptS, String distS, String pepRace2, String pepRace3, String pepRace4, String pepRace5, String pepEthnicity, String pepHiredate) {
    	boolean recChanged = false;
    	
    	
    	SimpleDateFormat mdf = new SimpleDateFormat("yyyy-MM-dd");
    	java.sql.Date dbHiredateD = null;
        String dbLastName, dbSuffix, dbFirstName, dbMiddleName, dbSex, dbRace, dbEduLvl, dbRetire, dbRetireeRtn, dbEmployeeStatusCode, dbHiredate, dbRace2, dbRace3, dbRace4, dbRace5, dbEthnicity;
    	

    	// Get the existing record
            ResultSet rs=null;

            try{
                // If distS is null, set it to an empty string, then trim it.
                if (distS == null) {
                  distS = "";
                }
		distS = distS.trim();
		if (pepCertExceptS == null) {
		  pepCertExceptS = "";
		}
		pepCertExceptS = pepCertExceptS.trim();
		
		// The lookup uses the trimmed distS. The update binds logdistrictS instead, and so does
		// the HQ read in getHRHQData.
		getPersonalinfo.setString(1, ssn);
		getPersonalinfo.setString(2, distS);
            rs = getPersonalinfo.executeQuery();

            // With no matching record nothing is updated and the method returns false.
            if (rs.first()) {
                // Get the value of each field from the result set
                dbLastName = pePersonnelFunctions.getValue(rs, "pelastname");
                dbSuffix = pePersonnelFunctions.getValue(rs, "pegensuffix");
                dbFirstName = pePersonnelFunctions.getValue(rs, "pefirstname");
                dbMiddleName = pePersonnelFunctions.getValue(rs, "pemiddlename");
                dbSex = pePersonnelFunctions.getValue(rs, "pesex");
                dbRace = pePersonnelFunctions.getValue(rs, "perace1");
                dbEduLvl = pePersonnelFunctions.getValue(rs, "pehighestedu");
                dbRetire = pePersonnelFunctions.getValue(rs, "peretire");
                dbRetireeRtn = pePersonnelFunctions.getValue(rs, "peretiree");
                dbEmployeeStatusCode = pePersonnelFunctions.getValue(rs, "peemployeestatuscode");
                dbRace2 = pePersonnelFunctions.getValue(rs, "perace2");
                dbRace3 = pePersonnelFunctions.getValue(rs, "perace3");
                dbRace4 = pePersonnelFunctions.getValue(rs, "perace4");
                dbRace5 = pePersonnelFunctions.getValue(rs, "perace5");
                dbEthnicity = pePersonnelFunctions.getValue(rs, "peethnicity");
        		dbHiredate = pePersonnelFunctions.getValue(rs, "pehiredate");

                /*
                 * Replace a value only if the field in the db is empty or the demographics
                 * checkbox is selected, and only if the import value is not empty or the
                 * checkbox is selected.
                 */
                if ((dbLastName.equals("") || chkDemo.isSelected()) && (!pepLastName.equals("") || chkDemo.isSelected())) {
                	dbLastName = pepLastName;
                	recChanged = true;
                }

                if ((dbSuffix.equals("") || chkDemo.isSelected()) && (!pepSuffix.equals("") || chkDemo.isSelected())) {
                	dbSuffix = pepSuffix;
                	recChanged = true;
                }
                
                if ((dbFirstName.equals("") || chkDemo.isSelected()) && (!pepFirstName.equals("") || chkDemo.isSelected())) {
                	dbFirstName = pepFirstName;
                	recChanged = true;
                }
                
                if ((dbMiddleName.equals("") || chkDemo.isSelected()) && (!pepMiddleName.equals("") || chkDemo.isSelected())) {
                	dbMiddleName = pepMiddleName;
                	recChanged = true;
                }
                
                if ((dbSex.equals("") || chkDemo.isSelected()) && (!pepSex.equals("") || chkDemo.isSelected())) {
                	dbSex = pepSex;
                	recChanged = true;
                }
                
                if ((dbRace.equals("") || chkDemo.isSelected()) && (!pepRace.equals("") || chkDemo.isSelected())) {
                	dbRace = pepRace;
                	recChanged = true;
                }

                if ((dbRace2.equals("") || chkDemo.isSelected()) && (!pepRace2.equals("") || chkDemo.isSelected())) {
                	dbRace2 = pepRace2;
                	recChanged = true;
                }
                
                if ((dbRace3.equals("") || chkDemo.isSelected()) && (!pepRace3.equals("") || chkDemo.isSelected())) {
                	dbRace3 = pepRace3;
                	recChanged = true;
                }

                if ((dbRace4.equals("") || chkDemo.isSelected()) && (!pepRace4.equals("") || chkDemo.isSelected())) {
                	dbRace4 = pepRace4;
                	recChanged = true;
                }
                
                if ((dbRace5.equals("") || chkDemo.isSelected()) && (!pepRace5.equals("") || chkDemo.isSelected())) {
                	dbRace5 = pepRace5;
                	recChanged = true;
                }

                if ((dbEthnicity.equals("") || chkDemo.isSelected()) && (!pepEthnicity.equals("") || chkDemo.isSelected())) {
                	dbEthnicity = pepEthnicity;
                	recChanged = true;
                }

                if ((dbEduLvl.equals("") || chkDemo.isSelected()) && (!pepEduLvl.equals("") || chkDemo.isSelected())) {
                	dbEduLvl = pepEduLvl;
                	recChanged = true;
                }
                
                if ((dbRetire.equals("") || chkDemo.isSelected()) && (!pepRetire.equals("") || chkDemo.isSelected())) {
                	dbRetire = pepRetire;
                	recChanged = true;
                }

                if ((dbRetireeRtn.equals("") || chkDemo.isSelected()) && (!pepRetireeRtn.equals("") || chkDemo.isSelected())) {
                	dbRetireeRtn = pepRetireeRtn;
                	recChanged = true;
                }

                if ((dbEmployeeStatusCode.equals("") || chkDemo.isSelected()) && (!pepEmployeeStatusCode.equals("") || chkDemo.isSelected())) {
                	dbEmployeeStatusCode = pepEmployeeStatusCode;
                	recChanged = true;
                }
                
                dbHiredateD = null;
                // The hire date is replaced only when the demographics checkbox is selected and
                // the import has a date. A parse failure leaves dbHiredateD null while still
                // marking the record changed, so the column is written as null.
                if (!pepHiredate.equals("") && chkDemo.isSelected()) {
                    try {
                        dbHiredateD = StringUtil.parseSqlDate(pepHiredate, "yyyy-MM-dd");
	                } catch (Exception getad) {
	                    getad.printStackTrace();
	                }                	
                	recChanged = true;
        		} else if (!dbHiredate.equals("")) {
                    try {
                        dbHiredateD = StringUtil.parseSqlDate(dbHiredate, "yyyy-MM-dd");
	                } catch (Exception getad) {
	                    getad.printStackTrace();
	                }                	
        		}
                
                System.out.println(pepHQV);
                // Selecting the HQ checkbox forces an update even when no demographic field
                // changed, so the import HQ areas still get merged in.
                if (chkHQ.isSelected()) {
                	recChanged = true;
                }
                
                if (recChanged) {
                    // Update the record in the database
                	if (!pepEduLvl.equals("")) {
	                    try {
	                        // trimData is given the column width for each value, for example 20
	                        // for the last name and 1 for the retiree flag.
	                        updateDemographics2.setString(1, mu.trimData(dbLastName,20));
	                        updateDemographics2.setString(2, mu.trimData(dbSuffix,3));
	                        updateDemographics2.setString(3, mu.trimData(dbFirstName,15));
	                        updateDemographics2.setString(4, mu.trimData(dbMiddleName,15));
	                        updateDemographics2.setString(5, mu.trimData(dbSex,10));
	                        updateDemographics2.setString(6, mu.trimData(dbRace,10));
	                        updateDemographics2.setString(7, mu.trimData(dbEduLvl,10));
	                        updateDemographics2.setString(8, mu.trimData(dbRetire,2));
	                        updateDemographics2.setString(9, mu.trimData(dbRetireeRtn,1));
	                        updateDemographics2.setString(10, mu.trimData(dbEmployeeStatusCode,2));
	                        updateDemographics2.setDate(11, dbHiredateD);
	                        
	                        // The HQ block takes parameters 12 to 39, which is why the race,
	                        // ethnicity, certification, SSN and district values start at 40. The
	                        // statement only executes when no HQ problem was reported.
	                        if (!addHQDataToPreparedStatement(12, updateDemographics2, ssn, pepHQV)) {
	                            updateDemographics2.setString(40, mu.trimData(dbRace2,10));
	                            updateDemographics2.setString(41, mu.trimData(dbRace3,10));
	                            updateDemographics2.setString(42, mu.trimData(dbRace4,10));
	                            updateDemographics2.setString(43, mu.trimData(dbRace5,10));
	                            updateDemographics2.setString(44, mu.trimData(dbEthnicity,10));
		                        updateDemographics2.setString(45, mu.trimData(pepCertExceptS,1));
		                        updateDemographics2.setString(46, ssn);
		                        updateDemographics2.setString(47, logdistrictS);
	
	                            // Execute if there were no problems with the HQ Data
	                            updateDemographics2.executeUpdate();
	                        } else {
	                          // If there were problems with the HQ Data, the Demographic Information is not updated
	                            if (chkHQ.isSelected()) {
	                            	recChanged = false;
		                            System.out.println("Not updating Demographic Information for SSN: '" + ssn + "' due to an error occurred with the HQ Information, With Education Level in updatePersonalinfoRec2() in peImportPEPEOY!");
	                                Vector colsV = new Vector(1,1);
	                                // The error row uses the name fields of this object, not the
	                                // values of the record being updated. It keeps the 7-column
	                                // layout: name, first, middle, SSN, two blanks, message.
	                                colsV.add((lastname + " " + gensuffix).trim());
	                                colsV.add(firstname);
	                                colsV.add(middlename);
	                                colsV.add(ssn);
	                                colsV.add("");
	                                colsV.add("");
	                                colsV.add("HQ Error Occurred, Employee was not updated in the HR System!");
	                                errorV.add(colsV);
		                        }
	                        }
	                    } catch (Exception ex) {
	            			// Any JDBC failure cancels the result and shows a modal dialog. The
	            			// import then continues with the caller's next record.
	            			recChanged = false;
	                        System.out.println("An error occurred while updating Demographic Information for SSN: '" + ssn + "' in updatePersonalinfoRec2() in peImportPEPEOY!");

	                        ex.printStackTrace();
	                        JOptionPane.showMessageDialog(null, "An error occurred while updating Demographic Information for SSN: '" + ssn + "'", "ERROR", JOptionPane.ERROR_MESSAGE);
	                    }
                	} else {
	                    try {
	                        updateDemographics2WithoutEduLvl.setString(1, mu.trimData(dbLastName,20));
	                        updateDemographics2WithoutEduLvl.setString(2, mu.trimData(dbSuffix,3));
	                        updateDemographics2WithoutEduLvl.setString(3, mu.trimData(dbFirstName,15));
	                        updateDemographics2WithoutEduLvl.setString(4, mu.trimData(dbMiddleName,15));
	                        updateDemographics2WithoutEduLvl.setString(5, mu.trimData(dbSex,10));
	                        updateDemographics2WithoutEduLvl.setString(6, mu.trimData(dbRace,10));
	                        updateDemographics2WithoutEduLvl.setString(7, mu.trimData(dbRetire,2));
	                        updateDemographics2WithoutEduLvl.setString(8, mu.trimData(dbRetireeRtn,1));
	                        updateDemographics2WithoutEduLvl.setString(9, mu.trimData(dbEmployeeStatusCode,2));
	                        updateDemographics2WithoutEduLvl.setDate(10, dbHiredateD);
	                        
	                        // Without the education level every position moves down by one. The HQ
	                        // block fills 11 to 38 and the trailing values start at 39.
	                        if (!addHQDataToPreparedStatement(11, updateDemographics2WithoutEduLvl, ssn, pepHQV)) {
	                            updateDemographics2WithoutEduLvl.setString(39, mu.trimData(dbRace2,10));
	                            updateDemographics2WithoutEduLvl.setString(40, mu.trimData(dbRace3,10));
	                            updateDemographics2WithoutEduLvl.setString(41, mu.trimData(dbRace4,10));
	                            updateDemographics2WithoutEduLvl.setString(42, mu.trimData(dbRace5,10));
	                            updateDemographics2WithoutEduLvl.setString(43, mu.trimData(dbEthnicity,10));
		                        updateDemographics2WithoutEduLvl.setString(44, mu.trimData(pepCertExceptS,1));
		                        updateDemographics2WithoutEduLvl.setString(45, ssn);
		                        updateDemographics2WithoutEduLvl.setString(46, logdistrictS);
	
	                            // Execute if there were no problems with the HQ Data
		                        updateDemographics2WithoutEduLvl.executeUpdate();
	                        } else {
	                          // If there were problems with the HQ Data, the Demographic Information is not updated
	                            recChanged = false;
	                            System.out.println("Not updating Demographic Information for SSN: '" + ssn + "' due to an error occurred with the HQ Information, Without Education Level in updatePersonalinfoRec2() in peImportPEPEOY!");
                                Vector colsV = new Vector(1,1);
                                colsV.add((lastname + " " + gensuffix).trim());
                                colsV.add(firstname);
                                colsV.add(middlename);
                                colsV.add(ssn);
                                colsV.add("");
                                colsV.add("");
                                colsV.add("Demo not updated : Education Level Error");
                                errorV.add(colsV);
	                        }
	                    } catch (Exception ex) {
	            			recChanged = false;
	                        System.out.println("An error occurred while updating Demographic Information for SSN: '" + ssn + "' in updatePersonalinfoRec2() in peImportPEPEOY!");

	                        ex.printStackTrace();
	                        JOptionPane.showMessageDialog(null, "An error occurred while updating Demographic Information for SSN: '" + ssn + "'", "ERROR", JOptionPane.ERROR_MESSAGE);
	                    }
                	}
                }
            }
        } catch (Exception ex) {
			recChanged = false;
            System.out.println("An error occurred while retrieving Demographic Information for SSN: '" + ssn  + "', in updatePersonalinfoRec2() in peImportPEPEOY!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while retrieving Demographic Information for SSN: '" + ssn + "'", "ERROR", JOptionPane.ERROR_MESSAGE);
        }

        // The result set is closed on every path, including after an exception.
        pePersonnelFunctions.closeResultSet(rs);
        return recChanged;
    }

    /**
     * Adds the HQ Data to the PreparedStatement that is passed in. The HR HQ Areas and
     * Methods are read for the SSN, any HQ Area from the import that is not already among
     * them is put into the first empty slot, and the 14 Area/Method pairs are set on the
     * statement starting at the given position.
     *
     * @param x - the position of the first HQ Area in the "Insert" or "Update" statement
     * @param myPS - the Prepared Statement that is to be inserted or updated
     * @param ssn - the SSN of the employee whose HR HQ Data is read
     * @param pephqV - the Vector of HQ Areas found in the import for 1 particular SSN
     * @return true if a problem was found, otherwise false
     */
    private boolean addHQDataToPreparedStatement(int x, PreparedStatement myPS, String ssn, Vector pephqV) {
        Vector hrhqareaV = new Vector(1,1);
        Vector hrhqmethodV = new Vector(1,1);

        // getHRHQData() returns false if there were no problems getting the HQ Info
        // from the HR Database
        boolean problemFound = getHRHQData(ssn, hrhqareaV, hrhqmethodV);

        // Pad with 14 blank entries so there are always slots to move the HQ Areas into
        // and the methods are blank
        for (int i=0; i<14; i++) {
            hrhqareaV.addElement("");
            hrhqmethodV.addElement("");
        }

        // If a problem was found with the HQ Areas then no HQ Data is set
        if (!problemFound) {
            // Loops through all the HQ Areas in the Personnel Import File and checks to see if
            // they are already a part of the HR HQ Areas - if they are not, it adds them there.
            for (int pep=0; pep<pephqV.size(); pep++) {
                // The contains check compares the raw import value, but the stored value is
                // trimmed and cut to 80 characters. An import area with surrounding spaces or
                // extra length is therefore not recognised as already present. If all 14 slots are
                // taken, further new areas are dropped without any error.
                if (!hrhqareaV.contains(pephqV.get(pep).toString())) {
                    // If not found in the hr records, then find the first empty one and add it
                    for (int hr=0; hr<14; hr++) {
                        if (hrhqareaV.get(hr).toString().equals("")) {
                            hrhqareaV.set(hr, mu.trimData(pephqV.get(pep).toString().trim(),80));
                            hrhqmethodV.set(hr, "");
                            break;
                        }
                    }
                }
            }

            // The padding makes i < size always true for the first 14 slots. The null branch below
            // only runs if fewer than 14 entries ever reach the vectors.
            for (int i=0; i<14; i++) {
                try {
                    if (i < hrhqareaV.size()) {
                        // Writes the 14 HQ slots as 28 consecutive parameters, area then method,
                        // starting at x. Starting at 12, the slots fill parameters 12 through 39,
                        // so the caller resumes at 40. An empty string is bound as SQL null.
                        myPS.setString(x++, hrhqareaV.get(i).toString().equals("") ? null : hrhqareaV.get(i).toString());
                        myPS.setString(x++, hrhqmethodV.get(i).toString().equals("") ? null : hrhqmethodV.get(i).toString());
                    } else {
                        myPS.setString(x++, null);
                        myPS.setString(x++, null);
                    }
                } catch (Exception ex) {
                    System.out.println("An error occurred while setting HQ Areas and Methods in the PreparedStatement, in addHQDataToPreparedStatement() in peImportPEPEOY!");

                    ex.printStackTrace();
                    // On a setString failure the statement is left partly bound. Returning true
                    // makes the caller skip executeUpdate.
                    return true;
                }
            }
        }

        return problemFound;
    }

    /**
     * Retrieves the HR HQ Areas and Methods for a particular SSN and returns them in
     * two Vectors. If an error occurs then the return will be "true" - otherwise it is
     * "false".
     * 
     * @param ssn - the SSN of the employee for these records that are to be retrieved
     * @param areaV - the Vector that the HQ Areas for this employee are added to
     * @param methodV - the Vector that the HQ Methods for this employee are added to
     * @return - the boolean whether there was a problem or not.
     */
    private boolean getHRHQData(String ssn, Vector areaV, Vector methodV) {
        // Returns false and leaves both vectors untouched when the SSN has no record in the
        // district. The caller then treats all 14 HQ slots as empty.
        boolean problemFound = false;
        ResultSet rs = null;
        String hqarea;

        try {
            // This reuses the shared getPersonalinfo statement. Calling it while the caller's
            // result set from the same statement is open can close that result set, depending on
            // the driver.
            getPersonalinfo.setString(1, ssn);
            getPersonalinfo.setString(2, logdistrictS);
            rs = getPersonalinfo.executeQuery();

            if (rs.first()) {
                for (int i=1; i<15; i++) {
                    hqarea = pePersonnelFunctions.getValue(rs, "pehqarea" + i);
                    areaV.add(hqarea);
                    if (hqarea.equals(""))
                        methodV.add("");
                    else
                        methodV.add(pePersonnelFunctions.getValue(rs, "pehqhow" + i));
                }
            }
        } catch (Exception ex) {
            problemFound = true;
            System.out.println("An error occurred while retrieving HQ Information for SSN: '" + ssn + "' in getHRHQData() in peImportPEPEOY!");

            ex.printStackTrace();
        }

        pePersonnelFunctions.closeResultSet(rs);

        return problemFound;
    }
    
    private boolean updatePestaffRec(int hrRecnum, String ssn, String schoolYr, String expyr, String sabbatical, String pip, String totalSalary, String salaryReductionCode, String empType, String contractDayCount, String workDayMinuteCount) {
    	boolean recChanged = false;

    	// Don't make any updates if we do not have a valid recnum
		if (hrRecnum == 0) {
        	System.out.println("An error occurred, the following Employee SSN: '" + ssn + "', is not saved in the Human Resource Database, in updatePestaffRec() in peImportPEPEOY!");
            JOptionPane.showMessageDialog(null, "An error occurred, the following Employee SSN: '" + ssn + "', is not saved in the Human Resource Database!", "ERROR", JOptionPane.ERROR_MESSAGE);
            dm.toFront();
		} else {
	   		ResultSet rs=null;
	   		
	   		try {
	    		getPestaff.setInt(1, hrRecnum);
	    		getPestaff.setString(2, schoolYr);
	    		rs = getPestaff.executeQuery();
	    		
	    		// If we get a record, then update it
	    		if (rs.first()) {
	                String dbExpyr, dbSabbatical, dbPip, dbTotalSalary, dbSalaryReductionCode, dbEmpType, dbContractDayCount, dbWorkDayMinuteCount;
	                
	                // Get the values from the record
	                dbExpyr = pePersonnelFunctions.getValue(rs, "expyr");
	                dbSabbatical = pePersonnelFunctions.getValue(rs, "sabbatical");
	                dbPip = pePersonnelFunctions.getValue(rs, "pip");
	                dbTotalSalary = pePersonnelFunctions.getValue(rs, "totalsalary");
	                dbSalaryReductionCode = pePersonnelFunctions.getValue(rs, "salaryreductcode");
	                dbEmpType = pePersonnelFunctions.getValue(rs, "emptype");
	                dbContractDayCount = pePersonnelFunctions.getValue(rs, "contractday");
	                dbWorkDayMinuteCount = pePersonnelFunctions.getValue(rs, "minute");

	                /*
	                 * Replace a value only if the field in the db is empty or the salary
	                 * checkbox is selected, and only if the import value is not empty or the
	                 * checkbox is selected.
	                 */
	                if ((dbExpyr.equals("") || chkSalary.isSelected()) && (!expyr.equals("") || chkSalary.isSelected())) {
	                	dbExpyr = expyr;
	                	recChanged = true;
	                }

	                if ((dbSabbatical.equals("") || chkSalary.isSelected()) && (!sabbatical.equals("") || chkSalary.isSelected())) {
	                	dbSabbatical = sabbatical;
	                	recChanged = true;
	                }
	                
	                if ((dbPip.equals("") || chkSalary.isSelected()) && (!pip.equals("") || chkSalary.isSelected())) {
	                	dbPip = pip;
	                	recChanged = true;
	                }
	                
	                if ((dbTotalSalary.equals("") || chkSalary.isSelected()) && (!totalSalary.equals("") || chkSalary.isSelected())) {
	                	dbTotalSalary = totalSalary;
	                	recChanged = true;
	                }
	                
	                if ((dbSalaryReductionCode.equals("") || chkSalary.isSelected()) && (!salaryReductionCode.equals("") || chkSalary.isSelected())) {
	                	dbSalaryReductionCode = salaryReductionCode;
	                	recChanged = true;
	                }
	                
	                if ((dbEmpType.equals("") || chkSalary.isSelected()) && (!empType.equals("") || chkSalary.isSelected())) {
	                	dbEmpType = empType;
	                	recChanged = true;
	                }

	                if ((dbContractDayCount.equals("") || chkSalary.isSelected()) && (!contractDayCount.equals("") || chkSalary.isSelected())) {
	                	dbContractDayCount = contractDayCount;
	                	recChanged = true;
	                }

	                if ((dbWorkDayMinuteCount.equals("") || chkSalary.isSelected()) && (!workDayMinuteCount.equals("") || chkSalary.isSelected())) {
	                	dbWorkDayMinuteCount = workDayMinuteCount;
	                	recChanged = true;
	                }

	                if (recChanged) {
		                // Update the record; minutes that cannot be converted are saved as 0
                        try {
                        	int yrs, ts, pipI, minute;
    	                	// Experience years, total salary and pip must be whole numbers. An
    	                	// empty or non-numeric value, such as a total salary of "45000.50",
    	                	// throws here and cancels the whole update. Only the minute count
    	                	// falls back to 0.
    	                	yrs = Integer.parseInt(dbExpyr);
    	                	ts = Integer.parseInt(dbTotalSalary);
    	                	pipI = Integer.parseInt(dbPip);
                            try {
                            	// An unparseable minute count, for example an empty string, is
                            	// saved as 0 and reported as a row in the error list rather than
                            	// stopping the update.
                            	minute = Integer.parseInt(dbWorkDayMinuteCount);
                            } catch (Exception e) {
                            	System.out.println("Error converting to int: " + e.getMessage());
                            	e.printStackTrace();
                            	minute = 0;
                                Vector colsV = new Vector(1,1);
                                colsV.add((lastname + " " + gensuffix).trim());
                                colsV.add(firstname);
                                colsV.add(middlename);
                                colsV.add(ssn);
                                colsV.add("");
                                colsV.add("");
                                colsV.add("minutes converted to 0");
                                errorV.add(colsV);
                            }

    	                	updatePestaff.setInt(1, yrs);
	                        updatePestaff.setString(2, mu.trimData(dbSabbatical, 1));
	                        updatePestaff.setInt(3, pipI);
	                        updatePestaff.setInt(4, ts);
	                        updatePestaff.setString(5, mu.trimData(dbSalaryReductionCode,2));
	                        updatePestaff.setString(6, mu.trimData(dbEmpType,1));
	                        updatePestaff.setString(7,mu.trimData( dbContractDayCount,5));
	                        updatePestaff.setInt(8, minute);
	                        // Parameters 9 and 10, the record number and school year, are the same
	                        // key used by getPestaff to find this row.
	                        updatePestaff.setInt(9, hrRecnum);
	                        updatePestaff.setString(10, schoolYr);
	
	                        updatePestaff.executeUpdate();
                        } catch (Exception ex) {
                			recChanged = false;
	                        System.out.println("An error occurred while updating pestaff record for SSN: '" + ssn + "', record was not updated, in updatePestaffRec() in peImportPEPEOY!");

	                        ex.printStackTrace();
	        	            JOptionPane.showMessageDialog(null, "An error occurred while updating pestaff record for SSN: '" + ssn + "', record was not updated!\n" + ex.getMessage(), "ERROR", JOptionPane.ERROR_MESSAGE);
	        	            dm.toFront();
                        }
	                }
	            // But if we don't then insert it
	    		} else {
	            	// The return value of the insert becomes the result here, so true means a row
	            	// was written.
	            	recChanged = insertPestaffRec(hrRecnum, ssn, schoolYr, expyr, sabbatical, pip, totalSalary, salaryReductionCode, empType, contractDayCount, workDayMinuteCount);
	    		}
	   		} catch (Exception ex) {
    			recChanged = false;

	   			System.out.println("An error occurred while retreiving pestaff record for SSN: '" + ssn + "', record was not inserted/updated, in updatePestaffRec() in peImportPEPEOY!");

	            ex.printStackTrace();
	            JOptionPane.showMessageDialog(null, "An error occurred while retreiving pestaff record for SSN: '" + ssn + "', record was not inserted/updated!", "ERROR", JOptionPane.ERROR_MESSAGE);
	            dm.toFront();
	   		}
	
	
	    	pePersonnelFunctions.closeResultSet(rs);
		}
		
    	return recChanged;
    }
}
