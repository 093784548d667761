package pams.personnel;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscJPAMSUtils;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Import screen that merges imported personnel rows into existing HR records; chkDemo and chkHQ on
 * this frame decide how aggressively stored values are replaced.
 */
public class peImportPEPEOY extends JFrame {

	miscJPAMSUtils mu;

	String logdistrictS;

	private boolean debug = false;

	private JCheckBox chkDemo;
	private JCheckBox chkHQ;
	private PreparedStatement getPersonalinfo;

	private PreparedStatement updateDemographics;
	private PreparedStatement updateDemographicsWithoutEduLvl;

	private String firstname, gensuffix, lastname, middlename;

	private Vector errorV;

	private PCLDataLink dlink;

	/**
	 * Returns true only when a demographic UPDATE was actually issued; any certificate, HQ or SQL
	 * failure leaves it false, and the caller is told through errorV or a dialog.
	 */
	private boolean updatePersonalinfoRec(int hrRecnum, String ssn, String pepLastName, String pepSuffix, String pepFirstName, String pepMiddleName, String pepSex, String pepRace, String pepCertType, String pepCertNo, String pepCertSuffix, String pepCertExcept, String pepEduLvl, String pepRetire, String pepRetireeRtn, String pepEmployeeStatusCode, Vector pepHQV, String distS, String pepRace2, String pepRace3, String pepRace4, String pepRace5, String pepEthnicity, String pepHiredate) {
		if ( debug ) System.out.println("Education Level = '" + pepEduLvl + "', in updatePersonalinfoRec() in peImportPEPEOY!");
		boolean recChanged = false;
		Statement tmpcostmt = null;
		try { tmpcostmt = dlink.createStatement(); } catch (Exception crcostmt) { crcostmt.printStackTrace(); }
		// The whole update is skipped when the imported certificate type and number do not pass
		// the current-certificate check; the row is logged to errorV instead.
		if ( pePersonnelFunctions.checkCurrentCertificate(tmpcostmt, pepCertType,pepCertNo,ssn,distS) ) {
			ResultSet rs = null;
			try {
				java.sql.Date dbHiredateD = null;
				getPersonalinfo.setString(1, ssn); getPersonalinfo.setString(2, distS);
				rs = getPersonalinfo.executeQuery();
				if ( rs.first() ) {
					String dbLastName = pePersonnelFunctions.getValue(rs, "pelastname");
					String dbSuffix = pePersonnelFunctions.getValue(rs, "pegensuffix");
					String dbFirstName = pePersonnelFunctions.getValue(rs, "pefirstname");
					String dbMiddleName = pePersonnelFunctions.getValue(rs, "pemiddlename");
					String dbSex = pePersonnelFunctions.getValue(rs, "pesex");
					String dbRace = pePersonnelFunctions.getValue(rs, "perace1");
					String dbCertType = pePersonnelFunctions.getValue(rs, "pecerttype");
					String dbCertNo = pePersonnelFunctions.getValue(rs, "pecertno");
					String dbCertSuffix = pePersonnelFunctions.getValue(rs, "pecertsuffix");
					String dbCertExcept = pePersonnelFunctions.getValue(rs, "pecertexcept");
					String dbEduLvl = pePersonnelFunctions.getValue(rs, "pehighestedu");

					String dbRetire = pePersonnelFunctions.getValue(rs, "peretire");
					String dbRetireeRtn = pePersonnelFunctions.getValue(rs, "peretiree");
					String dbEmployeeStatusCode = pePersonnelFunctions.getValue(rs, "peemployeestatuscode");
					String dbRace2 = pePersonnelFunctions.getValue(rs, "perace2");
					String dbRace3 = pePersonnelFunctions.getValue(rs, "perace3");
					String dbRace4 = pePersonnelFunctions.getValue(rs, "perace4");
					String dbRace5 = pePersonnelFunctions.getValue(rs, "perace5");
					String dbEthnicity = pePersonnelFunctions.getValue(rs, "peethnicity");

					String dbHiredate = pePersonnelFunctions.getValue(rs, "pehiredate");

					// take the imported value when the stored one is empty, or always when chkDemo is selected
					if ( (dbLastName.equals("") || chkDemo.isSelected()) && (!pepLastName.equals("") || chkDemo.isSelected()) ) { dbLastName = pepLastName; recChanged = true; }
					if ( (dbSuffix.equals("") || chkDemo.isSelected()) && (!pepSuffix.equals("") || chkDemo.isSelected()) ) { dbSuffix = pepSuffix; recChanged = true; }
					if ( (dbFirstName.equals("") || chkDemo.isSelected()) && (!pepFirstName.equals("") || chkDemo.isSelected()) ) { dbFirstName = pepFirstName; recChanged = true; }
					if ( (dbMiddleName.equals("") || chkDemo.isSelected()) && (!pepMiddleName.equals("") || chkDemo.isSelected()) ) { dbMiddleName = pepMiddleName; recChanged = true; }
					if ( (dbSex.equals("") || chkDemo.isSelected()) && (!pepSex.equals("") || chkDemo.isSelected()) ) { dbSex = pepSex; recChanged = true; }
					if ( (dbRace.equals("") || chkDemo.isSelected()) && (!pepRace.equals("") || chkDemo.isSelected()) ) { dbRace = pepRace; recChanged = true; }
					if ( (dbRace2.equals("") || chkDemo.isSelected()) && (!pepRace2.equals("") || chkDemo.isSelected()) ) { dbRace2 = pepRace2; recChanged = true; }
					if ( (dbRace3.equals("") || chkDemo.isSelected()) && (!pepRace3.equals("") || chkDemo.isSelected()) ) { dbRace3 = pepRace3; recChanged = true; }
					if ( (dbRace4.equals("") || chkDemo.isSelected()) && (!pepRace4.equals("") || chkDemo.isSelected()) ) { dbRace4 = pepRace4; recChanged = true; }
					if ( (dbRace5.equals("") || chkDemo.isSelected()) && (!pepRace5.equals("") || chkDemo.isSelected()) ) { dbRace5 = pepRace5; recChanged = true; }
					if ( (dbEthnicity.equals("") || chkDemo.isSelected()) && (!pepEthnicity.equals("") || chkDemo.isSelected()) ) { dbEthnicity = pepEthnicity; recChanged = true; }
					// Certificate fields move as a group: if either stored type or number is
					// empty, all four imported values replace the stored ones, so suffix and
					// exception never mix two certificates.
					if ( (dbCertType.equals("") || dbCertNo.equals("") || chkDemo.isSelected()) && (!pepCertType.equals("") || !pepCertNo.equals("") || chkDemo.isSelected()) ) { dbCertType = pepCertType; dbCertNo = pepCertNo; dbCertSuffix = pepCertSuffix; dbCertExcept = pepCertExcept; recChanged = true; }
					if ( (dbEduLvl.equals("") || chkDemo.isSelected()) && (!pepEduLvl.equals("") || chkDemo.isSelected()) ) { dbEduLvl = pepEduLvl; recChanged = true; }
					if ( (dbRetire.equals("") || chkDemo.isSelected()) && (!pepRetire.equals("") || chkDemo.isSelected()) ) { dbRetire = pepRetire; recChanged = true; }
					if ( (dbRetireeRtn.equals("") || chkDemo.isSelected()) && (!pepRetireeRtn.equals("") || chkDemo.isSelected()) ) { dbRetireeRtn = pepRetireeRtn; recChanged = true; }
					if ( (dbEmployeeStatusCode.equals("") || chkDemo.isSelected()) && (!pepEmployeeStatusCode.equals("") || chkDemo.isSelected()) ) { dbEmployeeStatusCode = pepEmployeeStatusCode; recChanged = true; }


					dbHiredateD = null;
					// Hire date is only replaced when chkDemo is selected; otherwise the stored
					// date is re-parsed and written back unchanged, so an empty stored date stays
					// null.
					if ( !pepHiredate.equals("") && chkDemo.isSelected() ) {
						// A parse failure only prints a trace; the row is still marked changed and
						// the update writes a null hire date.
						try { dbHiredateD = StringUtil.parseSqlDate(pepHiredate, "yyyy-MM-dd"); } catch (Exception getad) { getad.printStackTrace(); }
						recChanged = true;
					} else if (!dbHiredate.equals("")) { try { dbHiredateD = StringUtil.parseSqlDate(dbHiredate, "yyyy-MM-dd"); } catch (Exception getad) { getad.printStackTrace(); } }


					// With chkHQ selected every matched record is rewritten, even when no
					// demographic field differed, so the HQ columns get refreshed.
					if ( chkHQ.isSelected() ) recChanged = true;

					if ( recChanged ) {
						// The education column is excluded when the imported level is empty, so a
						// blank import never clears the stored level; every placeholder after it
						// shifts down by one.
						if ( !pepEduLvl.equals("") ) {
							try {
								updateDemographics.setString(1, mu.trimData(dbLastName, 20));
								updateDemographics.setString(2, mu.trimData(dbSuffix, 3));
								updateDemographics.setString(3, mu.trimData(dbFirstName, 15));
								updateDemographics.setString(4, mu.trimData(dbMiddleName, 15));
								updateDemographics.setString(5, mu.trimData(dbSex, 10));
								updateDemographics.setString(6, mu.trimData(dbRace, 10));
								updateDemographics.setString(7, mu.trimData(dbCertType, 4));
								updateDemographics.setString(8, mu.trimData(dbCertNo, 6));
								updateDemographics.setString(9, mu.trimData(dbCertSuffix, 1));
								updateDemographics.setString(10, mu.trimData(dbCertExcept, 1));
								updateDemographics.setString(11, mu.trimData(dbEduLvl, 10));
								updateDemographics.setString(12, mu.trimData(dbRetire, 2));
								updateDemographics.setString(13, mu.trimData(dbRetireeRtn, 1));
								updateDemographics.setString(14, mu.trimData(dbEmployeeStatusCode, 2));
								updateDemographics.setDate(15, dbHiredateD);

								// The HQ helper fills placeholders from 16 onward and returns true
								// on failure; the next index used is 44, so it is expected to bind
								// 16 through 43, 28 values in all.
								if ( !addHQDataToPreparedStatement(16, updateDemographics, ssn, pepHQV) ) {
									// Race 2-5 and ethnicity follow the HQ block, then ssn and
									// logdistrictS as the WHERE keys; these numbers must move
									// together if the HQ block changes size.
									updateDemographics.setString(44, mu.trimData(dbRace2, 10));
									updateDemographics.setString(45, mu.trimData(dbRace3, 10));
									updateDemographics.setString(46, mu.trimData(dbRace4, 10));
									updateDemographics.setString(47, mu.trimData(dbRace5, 10));
									updateDemographics.setString(48, mu.trimData(dbEthnicity, 10));
									updateDemographics.setString(49, ssn);
									updateDemographics.setString(50, logdistrictS);
									updateDemographics.executeUpdate();
								} else if ( chkHQ.isSelected() ) {
									recChanged = false;
									System.out.println("Not updating Demographic Information for SSN: '" + ssn + "' due to an error occurred with the HQ Information, With Education Level in updatePersonalinfoRec() in peImportPEPEOY!");
									Vector colsV = new Vector(1, 1);
									// The error row uses the name fields held by the frame, not
									// the pep values passed in, so it shows whatever those fields
									// currently hold.
									colsV.add((lastname + " " + gensuffix).trim());
									colsV.add(firstname);
									colsV.add(middlename);
									colsV.add(ssn);
									// The two blank entries keep the row the same width as other
									// errorV rows.
									colsV.add("");
									colsV.add("");
									colsV.add("HQ Error Occurred, Employee was not updated in the HR System!");
									errorV.add(colsV);
								}
							} catch (Exception ex) {
								System.out.println("UPDATE QUERY WAS (updateDemographics): " + updateDemographics.toString());
								recChanged = false;
								System.out.println("An error occurred while updating Demographic Information for SSN: '" + ssn + "' in updatePersonalinfoRec() in peImportPEPEOY!");
								ex.printStackTrace();
								JOptionPane.showMessageDialog(null, "An error occurred while updating Demographic Information for SSN: '" + ssn + "'", "ERROR", JOptionPane.ERROR_MESSAGE);
							}
						} else {
							try {
								updateDemographicsWithoutEduLvl.setString(1, mu.trimData(dbLastName, 20));
								updateDemographicsWithoutEduLvl.setString(2, mu.trimData(dbSuffix, 3));
								updateDemographicsWithoutEduLvl.setString(3, mu.trimData(dbFirstName, 15));
								updateDemographicsWithoutEduLvl.setString(4, mu.trimData(dbMiddleName, 15));
								updateDemographicsWithoutEduLvl.setString(5, mu.trimData(dbSex, 10));
								updateDemographicsWithoutEduLvl.setString(6, mu.trimData(dbRace, 10));
								updateDemographicsWithoutEduLvl.setString(7, mu.trimData(dbCertType, 4));
								updateDemographicsWithoutEduLvl.setString(8, mu.trimData(dbCertNo, 6));
								updateDemographicsWithoutEduLvl.setString(9, mu.trimData(dbCertSuffix, 1));
								updateDemographicsWithoutEduLvl.setString(10, mu.trimData(dbCertExcept, 1));
								updateDemographicsWithoutEduLvl.setString(11, mu.trimData(dbRetire, 2));
								updateDemographicsWithoutEduLvl.setString(12, mu.trimData(dbRetireeRtn, 1));
								updateDemographicsWithoutEduLvl.setString(13, mu.trimData(dbEmployeeStatusCode, 2));
								updateDemographicsWithoutEduLvl.setDate(14, dbHiredateD);
								// Same layout as above, one lower: HQ data starts at 15 and the
								// trailing fields at 43.
								if ( !addHQDataToPreparedStatement(15, updateDemographicsWithoutEduLvl, ssn, pepHQV) ) {
									updateDemographicsWithoutEduLvl.setString(43, mu.trimData(dbRace2, 10));
									updateDemographicsWithoutEduLvl.setString(44, mu.trimData(dbRace3, 10));
									updateDemographicsWithoutEduLvl.setString(45, mu.trimData(dbRace4, 10));
									updateDemographicsWithoutEduLvl.setString(46, mu.trimData(dbRace5, 10));
									updateDemographicsWithoutEduLvl.setString(47, mu.trimData(dbEthnicity, 10));
									updateDemographicsWithoutEduLvl.setString(48, ssn);
									updateDemographicsWithoutEduLvl.setString(49, logdistrictS);
									updateDemographicsWithoutEduLvl.executeUpdate();
								} else {
									recChanged = false;
									System.out.println("Not updating Demographic Information for SSN: '" + ssn + "' due to an error occurred with the HQ Information, Without Education Level in updatePersonalinfoRec() in peImportPEPEOY!");
									Vector colsV = new Vector(1, 1);
									colsV.add((lastname + " " + gensuffix).trim());
									colsV.add(firstname);
									colsV.add(middlename);
									colsV.add(ssn);
									colsV.add("");
									colsV.add("");
									colsV.add("HQ Error Occurred, Employee was not updated in the HR System!");
									errorV.add(colsV);
								}
							} catch (Exception ex) {
								System.out.println("UPDATE QUERY WAS (updateDemographicsWithoutEduLvl): " + updateDemographicsWithoutEduLvl.toString());
								recChanged = false;
								System.out.println("An error occurred while updating Demographic Information for SSN: '" + ssn + "' in updatePersonalinfoRec() in peImportPEPEOY!");
								ex.printStackTrace();
								JOptionPane.showMessageDialog(null, "An error occurred while updating Demographic Information for SSN: '" + ssn + "'", "ERROR", JOptionPane.ERROR_MESSAGE);
							}
						}
					}
				}
			} catch (Exception ex) {
				recChanged = false;
				System.out.println("An error occurred while retrieving Demographic Information for SSN: '" + ssn + "', in updatePersonalinfoRec() in peImportPEPEOY!");
				ex.printStackTrace();
				JOptionPane.showMessageDialog(null, "An error occurred while retrieving Demographic Information for SSN: '" + ssn + "'", "ERROR", JOptionPane.ERROR_MESSAGE);
			}
			// Runs after both the success and the retrieval-failure paths, so the result set is
			// released either way.
			pePersonnelFunctions.closeResultSet(rs);
		} else {
			System.out.println("Not updating Demographic Information for SSN: '" + ssn + "' due to an error occurred with the Certificate Information, in updatePersonalinfoRec() in peImportPEPEOY!");
			Vector colsV = new Vector(1, 1);
			colsV.add((lastname + " " + gensuffix).trim());
			colsV.add(firstname);
			colsV.add(middlename);
			colsV.add(ssn);
			colsV.add("");
			colsV.add("");
			colsV.add("Certificate Error Occurred, Employee was not updated in the HR System!");
			errorV.add(colsV);
		}
		// A missing stored record (rs.first() false) falls through with false and no error row.
		return recChanged;
	}
}
