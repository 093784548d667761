import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import pams.misc.miscSidnoGenerator;

public class peImportMethodsEmployeesAuto {

	int numInsertedRecords = 0;	//keeps track of total number of inserted records
	int numUpdatedRecords = 0;	//keeps track of total number of updated records	
	Connection con = null;
	PreparedStatement pstmtINSERT = null;
	PreparedStatement pstmtSELECT = null;
	String districtS = "";
	
	String addressType1 = "01";	//default address type for Address 1
	String addressType2 = "02"; //default address type for Address 2
	String emailType = "02"; //default email type
	String phoneType = "06"; //default phone type
	
	private void processRS(ResultSet rs, String lastName, String firstName, String middleName, 
	  String suffix, String emailAddress, String hireDate, String dob, String street1, String apt, 
	  String city, String stateCode, String stateName, String zipCode, String countryCode1, 
	  String gender, String countryName1, String street2, String countryCode2, 
	  String countryName2, String phone, String employeeStatusCode, String ssn, String leaveDate, 
	  String insertQuery)
	{
		//with no existing record a new one is inserted, otherwise the missing
		//fields of the existing record with the same last name are filled in.
		try {			
			if(rs == null || !rs.first()){
				//no existing record, so insert this record once
				//the staff ID has been generated
				String sid = generateNewStaffID(ssn, 
						"The Staff Record was not inserted due to duplicate Staff ID!", 
						"Staff Record was not inserted!", con.createStatement());
				
				if(!sid.equals("") && !lastName.equals("") && !firstName.equals("")){										
					try{
						pstmtINSERT = con.prepareStatement(insertQuery);
					}catch(Exception e){
						System.out.println("An error occurred while connecting to Central Office, " +
								"in processRequest() in peImportMethodsEmployeesAuto!");
						e.printStackTrace();
					}
					//insertQuery parameters, in order:
					//pedistrict, pessn, pestaffid, pelastname, pefirstname, pemiddlename, 
				    //pegenSuffix, peemailType, peemail, pesex, pehiredate,
				    //pebirthDate, peaddressType1, pestreet1, peAptRmNo1, 
				    //pecity1, pestateCode1, pestateName1, pezipCode1, pecountryCode1, 
				    //pecountryName1, peaddressType2, pestreet2, pecity2, pestateCode2, 
				    //pestateName2, pezipCode2, pecountryCode2, pecountryName2, 
				    //pecommunicationNoType, pecommunicationNo, peleavedate, 
				    //peleavereason, peleave, peemployeestatuscode
					
					pstmtINSERT.setString(1, districtS);
					pstmtINSERT.setString(2, ssn);
					pstmtINSERT.setString(3, sid);
					pstmtINSERT.setString(4, lastName);
					pstmtINSERT.setString(5, firstName);
					pstmtINSERT. setString(6, middleName.equals("") ? null : middleName);
					pstmtINSERT.setString(7, suffix.equals("") ? null : suffix);
					if( emailAddress.equals("") )
					{
						pstmtINSERT.setString(8, null);
						pstmtINSERT.setString(9, null);
					}else{
						pstmtINSERT.setString(8, emailType.equals("") ? null : emailType);
						pstmtINSERT.setString(9, emailAddress);
					}

					pstmtINSERT.setString(10, gender.equals("") ? null : gender);
			    	if( hireDate.equals("") )
			    		pstmtINSERT.setString(11, null);
			    	else 
			    		pstmtINSERT.setString(11, hireDate);
					
			    	if( dob.equals("") )
			    		pstmtINSERT.setString(12, null);
			    	else pstmtINSERT.setString(12, dob);

			    	if( street1.equals("") && apt.equals("") && city.equals("") && 
			    			stateCode.equals("") && stateName.equals("") && zipCode.equals("") )
			    	{
				    	pstmtINSERT.setString(13, null);
				    	pstmtINSERT.setString(14, null);
				    	pstmtINSERT.setString(15, null);
				    	pstmtINSERT.setString(16, null);
				    	pstmtINSERT.setString(17, null);
				    	pstmtINSERT.setString(18, null);
				    	pstmtINSERT.setString(19, null);
				    	pstmtINSERT.setString(20, null);
				    	pstmtINSERT.setString(21, null);			    		
			    	}else{
				    	pstmtINSERT.setString(13, addressType1.equals("") ? null : addressType1);
				    	pstmtINSERT.setString(14, street1.equals("") ? null : street1);
				    	pstmtINSERT.setString(15, apt.equals("") ? null : apt);
				    	pstmtINSERT.setString(16, city.equals("") ? null : city);
				    	pstmtINSERT.setString(17, stateCode.equals("") ? null : stateCode);
				    	pstmtINSERT.setString(18, stateName.equals("") ? null : stateName);
				    	pstmtINSERT.setString(19, zipCode.equals("") ? null : zipCode);
				    	pstmtINSERT.setString(20, countryCode1.equals("") ? null : countryCode1);
				    	pstmtINSERT.setString(21, countryName1.equals("") ? null : countryName1);
			    	}
			    	if( street2.equals("") )
			    	{
				    	pstmtINSERT.setString(22, null);
				    	pstmtINSERT.setString(23, null);
				    	pstmtINSERT.setString(24, null);
				    	pstmtINSERT.setString(25, null);
				    	pstmtINSERT.setString(26, null);
				    	pstmtINSERT.setString(27, null);
				    	pstmtINSERT.setString(28, null);
				    	pstmtINSERT.setString(29, null);
			    	}else {
				        pstmtINSERT.setString(22, addressType2.equals("") ? null : addressType2);
				    	pstmtINSERT.setString(23, street2.equals("") ? null : street2);
				    	pstmtINSERT.setString(24, city.equals("") ? null : city);
				    	pstmtINSERT.setString(25, stateCode.equals("") ? null : stateCode);
				    	pstmtINSERT.setString(26, stateName.equals("") ? null : stateName);
				    	pstmtINSERT.setString(27, zipCode.equals("") ? null : zipCode);
				    	pstmtINSERT.setString(28, countryCode2.equals("") ? null : countryCode2);
				    	pstmtINSERT.setString(29, countryName2.equals("") ? null : countryName2);
			    	}
			    	
			    	if( phone.equals("") )
			    	{
				    	pstmtINSERT.setString(30, null);
				    	pstmtINSERT.setString(31, null);
			    	} else {
				    	pstmtINSERT.setString(30, phoneType.equals("") ? null : phoneType);
				    	pstmtINSERT.setString(31, phone);
			    	}
			    	
			    	if( leaveDate.equals("") )
			    	{
				    	pstmtINSERT.setString(32, null);
				    	pstmtINSERT.setString(33, null);
				    	pstmtINSERT.setString(34, "N");
			    	}else {
			    		pstmtINSERT.setString(32, leaveDate);
				    	pstmtINSERT.setString(33, "99");	//default leave reason code
				    	pstmtINSERT.setString(34, "Y");
			    	}


			    	pstmtINSERT.setString(35, employeeStatusCode.equals("") ? null : employeeStatusCode);
			    	
			    	numInsertedRecords += pstmtINSERT.executeUpdate();
			    	
					System.out.println("");
					System.out.println(numInsertedRecords + 
							" - JUST INSERTED A NEW RECORD FOR ssn:  " + ssn);
				}
			}else{
				//there is a RecordSet that was returned, which means there is
				//an existing record for this employee.
				
				boolean dontInsert = false;	//incoming email already exists
				boolean recordExists = false;	//incoming address already exists
				boolean leaveExists = false;
				
				//slot to place the incoming email into
				int intAvailibleEmailTypeSlotBlank01 = 0;
				
				//first blank address slot, used for the incoming address
				int intAvailibleAddressType1SlotBlank01 = 0; 
				
				int blankSubscript = 0; //second blank address slot
				int pass = 0;
				int address1Pass = 0; //slot holding address 1 of the record
				int overrideSubscript = 0; //first slot of the same type holding another value
				
				String tempString = "";
				String tempString2 = "";

				//pieces of the update, joined with appendToQuery()
				StringBuffer queryString2 = new StringBuffer("");
				StringBuffer queryStringBuffer = 
					new StringBuffer("update personalinfo set ");
				
				String existTFnameS = "";
				String existTMnameS = "";
				String existTSuffixS = "";
				String existEmailTypeS = "";
				String existEmailAddressS = "";
				String existGenderS = "";
				String existHireDateS = "";
				String existTBdateS = "";
				String existAddressTypeS = "";
				String existTaddrTypeS = "";
				String existTLnameS = "";
				String existTLeaveDateS = "";
				String existStatCodeS = "";
				String existTEmailS = "";
				
				//do a preliminary check on the staff members name
				
				existTLnameS = rs.getString("pelastName");
			    
				if(existTLnameS == null) existTLnameS = "";
				existTLnameS = existTLnameS.trim();
				
				if (existTLnameS.equals(lastName)) {

					existTFnameS = rs.getString("pefirstName");
			    	existTMnameS = rs.getString("pemiddleName");
			    	existTSuffixS = rs.getString("pegenSuffix");
			    
					if (existTFnameS == null) existTFnameS = "";
					existTFnameS = existTFnameS.trim();

					if (existTMnameS == null) existTMnameS = "";
					existTMnameS = existTMnameS.trim();

					if (existTSuffixS == null) existTSuffixS = "";
					existTSuffixS = existTSuffixS.trim();

					//if an incoming field is empty in the personalinfo record, 
					//append it to the update query.
					
					if (existTFnameS.equals("") && !firstName.equals("")) {
						tempString = "pefirstName = '" + firstName + "'";
						queryString2.append(appendToQuery(queryString2, tempString));
					}
					if (existTMnameS.equals("") && !middleName.equals("")) {
						tempString = "pemiddleName = '" + middleName + "'";
						queryString2.append(appendToQuery(queryString2, tempString));
					}
					if (existTSuffixS.equals("") && !suffix.equals("")) {
						tempString = "pegenSuffix = '" + suffix + "'";
						queryString2.append(appendToQuery(queryString2, tempString));
					}
					
					//check the incoming email against the existing emails
					if( !emailAddress.equals("") ) {
						
						//loop 3 slots, since there is only room for three emails
						for( pass = 1; pass < 4; pass++ )
						{
							existEmailTypeS = rs.getString("peemailType" + pass);
							
							if (existEmailTypeS == null) existEmailTypeS = "";
							
							existEmailTypeS = existEmailTypeS.trim();
							
							//if the email type is the default type, then get its email address
							if( existEmailTypeS.equals( emailType ) )
							{
								existEmailAddressS = rs.getString("peemail" + pass);
								
								if (existEmailAddressS == null) existEmailAddressS = "";
								existEmailAddressS = existEmailAddressS.trim();
								//if the email address is empty, then mark 
								//the spot to enter email
								if( existEmailAddressS.equals("") && intAvailibleEmailTypeSlotBlank01 == 0 )
								{
									intAvailibleEmailTypeSlotBlank01 = pass;
								}
								else if( existEmailAddressS.equals( emailAddress ) )
								{
									//existing email address is equal to incoming
									//email address, no need to insert data
									dontInsert = true;
									break;
								} else {
									//remember the first slot of this type with another address
									if( overrideSubscript == 0 )
										overrideSubscript = pass;
								}
							} else { //other email types: only look for a blank slot
								existTEmailS = rs.getString("peemail" + pass);

						    	if (existTEmailS == null) existTEmailS = "";
								existTEmailS = existTEmailS.trim();
								
								//if the email address is empty, then mark the spot to enter 
								if( existTEmailS.equals("") && intAvailibleEmailTypeSlotBlank01 == 0 )
								{
									intAvailibleEmailTypeSlotBlank01 = pass;								
								}
							}
						}//end running check if incoming email is already in personalinfo
						
						//if email address did not exist, then add it with the default email type
						if( !dontInsert && intAvailibleEmailTypeSlotBlank01 != 0 )
						{
							tempString = "peemailType" + intAvailibleEmailTypeSlotBlank01 + " = '" + emailType + "'" +
							", peemail" + intAvailibleEmailTypeSlotBlank01 + " = '" + emailAddress + "'" +
							", peemailcomment" + intAvailibleEmailTypeSlotBlank01 + " = ''";
							
							queryString2.append(appendToQuery(queryString2, tempString));
						}
					}
					
					existGenderS = rs.getString("pesex");

					if (existGenderS == null) existGenderS = "";
					existGenderS = existGenderS.trim();
					
					if (existGenderS.equals("") && !gender.equals("")) {
						tempString = "pesex = '" + gender + "'";
						
						queryString2.append(appendToQuery(queryString2, tempString));
					}

					//dates are copied from the import as they are
					
					existHireDateS = rs.getString("pehiredate");

					if (existHireDateS == null) existHireDateS = "";
					existHireDateS = existHireDateS.trim();
					
					if (existHireDateS.equals("") && !hireDate.equals("")) {
						tempString = "pehiredate = '" + hireDate + "'";
						
						queryString2.append(appendToQuery(queryString2, tempString));
					}

					existTBdateS = rs.getString("pebirthDate");

					if (existTBdateS == null) existTBdateS = "";
					existTBdateS = existTBdateS.trim();					
					
					if (existTBdateS.equals("") && !dob.equals("")) {
						tempString = "pebirthDate = '" + dob + "'";

						queryString2.append(appendToQuery(queryString2, tempString));
					}					
					
					//check address 1 of incoming data with database data
					recordExists = false;

					intAvailibleAddressType1SlotBlank01 = 0;
					blankSubscript = 0;
					overrideSubscript = 0;
					
					//loop through to 8, since that is the extent of these address fields
					for( pass = 1; pass <9; pass++ )
					{
						existAddressTypeS = rs.getString("peaddressType" + pass);

						if (existAddressTypeS == null) existAddressTypeS = "";
						
						existAddressTypeS = existAddressTypeS.trim();
						
						//looking at an address of type 01 while no match was found yet
						if( existAddressTypeS.equals(addressType1) && !recordExists )
						{
							//Don't import address if entire fields are empty.
							if(	street1.equals("") &&
								apt.equals("") && 
								city.equals("") &&	
								stateCode.equals("") && 
								stateName.equals("") &&
								zipCode.equals("")
								)
								continue;
							
							tempString = rs.getString("pestreet" + pass );

							if (tempString == null) tempString = "";
							tempString = tempString.trim();
							if( !tempString.equals("") )
								tempString = tempString.toUpperCase();
							
							tempString = tempString.trim();
							
							if( tempString.equals(street1) )
							{
								//street matches, so fill in the remaining address fields
								buildAddressQuery(pass, rs, queryString2, apt, city, 
									stateCode, stateName, zipCode, countryCode1, countryName1 );
								address1Pass = pass;
								recordExists = true;
							} else {
								//remember the first address of this type with another street
								if( overrideSubscript == 0 )
									overrideSubscript = pass;
							}
						} else { //if the address type is not 01, process it here
							existTaddrTypeS = rs.getString("peaddressType" + pass);

							if (existTaddrTypeS == null) existTaddrTypeS = "";

							existTaddrTypeS = existTaddrTypeS.trim();
							
							//remember the first and second blank address slots
							if( existTaddrTypeS.equals("") && intAvailibleAddressType1SlotBlank01 == 0 )
							{
								intAvailibleAddressType1SlotBlank01 = pass;
							} else if (existTaddrTypeS.equals("") && blankSubscript == 0)
								blankSubscript = pass;
						}
					} //end for loop that tests street addresses type 01 
					
					//if the record could not be found, and there is something to place, place it
					if(	!recordExists && 
							(!street1.equals("") ||
							!apt.equals("") ||
							!city.equals("") ||	
							!stateCode.equals("") ||
							!stateName.equals("") ||
							!zipCode.equals("")))
					{
						if( intAvailibleAddressType1SlotBlank01 != 0 )
							//insert information in the spot available 
						{
							queryString2.append(appendToQuery(queryString2, "peaddressType" + intAvailibleAddressType1SlotBlank01 + " = '" + addressType1 + "', pestreet" + intAvailibleAddressType1SlotBlank01 + " = '" + street1 + "', "));

							queryString2.append( "peAptRmNo" + intAvailibleAddressType1SlotBlank01 + " = '" + apt + "', pecity" + intAvailibleAddressType1SlotBlank01 + " = '" + city + "', ");

							queryString2.append( "pestateCode" + intAvailibleAddressType1SlotBlank01 + " = '" + stateCode + "', pestateName" + intAvailibleAddressType1SlotBlank01 + " = '" + stateName + "', ");
							
							queryString2.append( "pezipCode" + intAvailibleAddressType1SlotBlank01 + " = '" + zipCode + "', pecountryCode" + intAvailibleAddressType1SlotBlank01 + " = '" + countryCode1 + "', ");
							
							queryString2.append( "pecountryName" + intAvailibleAddressType1SlotBlank01 + " = '" + countryName1 + "', peaddrcomment" + intAvailibleAddressType1SlotBlank01 + " = null");
							
							address1Pass = intAvailibleAddressType1SlotBlank01;
						}
					}

					//address 2 goes into the second blank slot
					if( !street1.equals("") ||
						!apt.equals("") ||
						!city.equals("") ||
						!stateCode.equals("") ||
						!stateName.equals("") ||
						!zipCode.equals("") ||
						intAvailibleAddressType1SlotBlank01 == overrideSubscript)
					{
						intAvailibleAddressType1SlotBlank01 = blankSubscript;
					}

					recordExists = false;

					overrideSubscript = 0;
					//loop through to 8, since that is the extent of these address fields
					for( pass = 1; pass <9; pass++ )
					{
						existAddressTypeS = rs.getString("peaddressType" + pass);

						if (existAddressTypeS == null) existAddressTypeS = "";
						
						existAddressTypeS = existAddressTypeS.trim();
						
						//looking at an address type 02 that is not address 1
						if( existAddressTypeS.equals(addressType2) && pass != address1Pass && 
							!street2.equals("") )
						{
							tempString = rs.getString("pestreet" + pass );
							
							if (tempString == null) tempString = "";
							tempString = tempString.trim();
							
							if( !tempString.equals("") )
								tempString = tempString.toUpperCase();
							
							if (tempString == null) tempString = "";
							tempString = tempString.trim();
							
							if( tempString.equals(street2) )
							{
								//street 2 exists in database, so update/insert remaining
								//fields if incoming fields are not null
								if( !street2.equals("") || !tempString.equals("") )
								{
									buildAddressQuery(pass, rs, queryString2, apt, city, 
										stateCode, stateName, zipCode, countryCode2, countryName2 );
								}
								recordExists = true;
								break; //if RS data exists for exact address match, don't do anything anymore!
							} else {
								//remember the first address of this type with another street
								if( overrideSubscript == 0 )
									overrideSubscript = pass;
							}
						}
					} //end for loop that tests street addresses type 02
					
					//if the record could not be found, and there is something to place, place it
					if(	!recordExists && 
						!street2.equals(""))
					{
						if( intAvailibleAddressType1SlotBlank01 != 0 )
							//insert information in the spot available 
						{
							queryString2.append(appendToQuery(queryString2, "peaddressType" + intAvailibleAddressType1SlotBlank01 + " = '" + addressType2 + "', pestreet" + intAvailibleAddressType1SlotBlank01 + " = '" + street2 + "', ")); 
							
							queryString2.append( "peAptRmNo" + intAvailibleAddressType1SlotBlank01 + " = '" + apt + "', pecity" + intAvailibleAddressType1SlotBlank01 + " = '" + city + "', "); 
							
							queryString2.append( "pestateCode" + intAvailibleAddressType1SlotBlank01 + " = '" + stateCode + "', pestateName" + intAvailibleAddressType1SlotBlank01 + " = '" + stateName + "', "); 
							
							queryString2.append( "pezipCode" + intAvailibleAddressType1SlotBlank01 + " = '" + zipCode + "', pecountryCode" + intAvailibleAddressType1SlotBlank01 + " = '" + countryCode2 + "', ");
							
							queryString2.append( "pecountryName" + intAvailibleAddressType1SlotBlank01 + " = '" + countryName2 + "', peaddrcomment" + intAvailibleAddressType1SlotBlank01 + " = null");
						}
					}
					
					//check the phone number of the incoming with existing phone number
					
					tempString2 = findBlankSlot(rs, 
							pstmtSELECT, 1, 9, "pecommunicationNoType",
							"pecommunicationNo", phoneType, phone);
					
					if( !tempString2.equals("") )
					{
						queryString2.append(appendToQuery(queryString2, tempString2));
					}
					
					//check the leave date exists
					
					existTLeaveDateS = rs.getString("peleavedate");
					if (existTLeaveDateS == null) existTLeaveDateS = "";
					existTLeaveDateS = existTLeaveDateS.trim(); 
				
					if (existTLeaveDateS.equals("") )
					{
						//(record in db has no leave date and we are trying to
						//assign a leave date )
						if( !leaveDate.equals("") )
						{
							leaveExists = true;
							
							queryString2.append(appendToQuery(queryString2, "peleavedate = '" + leaveDate + "'"));
							queryString2.append(appendToQuery(queryString2, "peleavereason = '99'"));
							queryString2.append(appendToQuery(queryString2, "peleave = 'Y'"));
						}
					} else {
						//the record has a leave date, clear it when none is incoming
						if( leaveDate.equals("") )
						{
							queryString2.append(appendToQuery(queryString2, "peleavedate = null"));
							queryString2.append(appendToQuery(queryString2, "peleavereason = ''"));
							queryString2.append(appendToQuery(queryString2, "peleave = 'N'"));
						}
					}
					
					existStatCodeS = rs.getString("peemployeestatuscode");
					
					if (existStatCodeS == null) existStatCodeS = "";
					existStatCodeS = existStatCodeS.trim();
					
					if (existStatCodeS.equals("") && !employeeStatusCode.equals("")) {
						tempString = "peemployeestatuscode = '" + employeeStatusCode + "'";
						
						queryString2.append(appendToQuery(queryString2, tempString));
					}
					
					
					if(!queryString2.toString().equals(""))
					{
						queryStringBuffer.append(queryString2 + " where pessn = '" + ssn + "' ");
						queryStringBuffer.append("and pedistrict='" + districtS + "' ");
						
						numUpdatedRecords 
							+= (con.createStatement()).executeUpdate( queryStringBuffer.toString() );
						System.out.println("");
						System.out.println(numUpdatedRecords + 
								" - JUST UPDATED A RECORD FOR ssn:  " + ssn);
						System.out.println("update query was:  " + queryStringBuffer.toString());
					}
					
					return; //of processRS()
		
				} //END IF FOR EXISTANCE OF RECORD WITH SAME LAST NAME
			}
		}catch(Exception e){
			e.printStackTrace();
			System.out.println("in method processRS(), exception e is:  " + e.toString());

		}
	}
	
	private String generateNewStaffID(String SSN, String message, String title, Statement coStmt) {
		
		String sid = "";	//6 char. staffid
		
		//check for valid SSN:
		if(SSN.length() <= 3 || !isValidSSN(SSN)) return "";
		
		//create a new Staff ID from the last 6 characters of the SSN:
		
		try{
			sid = SSN.substring(3);	
		}catch(Exception ex){
			System.out.println("An error occurred while performing substring on SSN '"
					+ SSN + "' for Staff ID, in generateNewStaffID(String, String, " +
					"String, Statement) in peImportMethodsEmployeesAuto!");
			ex.printStackTrace();
			return "";
		}		
		
		//check validity of this new Staff ID:
		if(!isValidStaffID(sid)) return "";
		
		//check database to see if this Staff ID is already used by another staff member
		if(!checkUniqueStaffID(sid, coStmt)) {
			//generate new Staff IDs until an unused one is found
			do
				sid = miscSidnoGenerator.calculateSidno(SSN, 6);
			while(!checkUniqueStaffID(sid, coStmt));				
			
		}
		
		
		return sid;
	}
	
	private boolean isValidSSN(String SSN) {
		
		//if empty String
		SSN = ( SSN == null ) ? "" : SSN.trim();

		if(SSN.equals("")) {
			System.out.println("Staff SSN cannot be empty, SSN must be 9 digits " +  
				"in length, in isValidStaffSSN() in peImportMethodsEmployeesAuto!");
			return false;
		}
		if(SSN.length() != 9) {
			System.out.println("'" + SSN + "' is an Invalid Social Security Number, " +
				"SSN must be 9 digits in length, in isValidSSN() in " +
				"peImportMethodsEmployeesAuto!");
			return false;
		}
		//if it is not a numeric value
		for(int i = 0; i < 9; i++)
		{
			if(!Character.isDigit(SSN.charAt(i)))
			{
				System.out.println("'" + SSN + "' is an Invalid Social Security Number, " +
					 "in isValidSSN() in peImportMethodsEmployeesAuto!");
				return false;
			}
		}
		return true;
	}
	
	private boolean isValidStaffID(String ID) {
		
		//trim any extra spaces and check for empty String
		ID = ( ID == null ) ? "" : ID.trim();

		if(ID.equals("")) {
			System.out.println("Staff ID cannot be empty, ID must be 6 characters " +
				"in length, in isValidStaffID() in peImportMethodsEmployeesAuto!");
			return false;
		}
		if(ID.length() != 6) {
			System.out.println("'" + ID + "' is an Invalid Staff ID, ID must be 6 " +
				"characters in length, in isValidStaffID() in " +
				"peImportMethodsEmployeesAuto!");
			return false;
		}
		//if it is not a valid staffid
		for(int i = 0; i < ID.length(); i++)
		{
			if(!Character.isDigit(ID.charAt(i))
				&& !Character.isLetter(ID.charAt(i)))
			{
				System.out.println("'" + ID + "' is an Invalid Staff ID, in " +
					"isValidStaffID() in peImportMethodsEmployeesAuto!");
				return false;
			}
		}
		return true;		
	}
}
