package pams.personnel;

import PamsCoreLib.misc.miscJPAMSUtils;
import java.sql.PreparedStatement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import pams.misc.DisplayMessage;
import pams.misc.miscTableHide;

public class peImportPEPEOY extends JFrame {

 	// Class Variables
 	miscJPAMSUtils mu;
 	private boolean debug;
 	private miscTableHide dataTableModel;
 	private DisplayMessage dm;
 	private PreparedStatement insertIntoPeptopameoy;
 	private String schoolYr;

 	private Vector eduLvlV;
 	private Vector errorV;
 	private Vector ethnicV;

	private boolean[] columnsVisible;

    // Update Column Visibility
    public void updateColumnVisibility(JTable temp, int index, boolean visible) {

        // The index must lie within columnsVisible. The array is updated before being passed to
        // the table model.
        columnsVisible[index] = visible;

        dataTableModel.updateColumnsVisible(columnsVisible);

        ((AbstractTableModel) temp.getModel()).fireTableStructureChanged();
        // Widths are reapplied because a structure change can rebuild the table's columns at
        // default widths.
        this.setColumnWidths();
    }

    // Date Comparison Method
    private int dateCompare(String date1, String date2) {
          SimpleDateFormat df = new SimpleDateFormat("MMddyyyy");
          // If either date is empty, they compare as equal, so the window checks neither reject
          // nor adjust them.
          if (date1.equals("") || date2.equals(""))
        	  return 0;
          Date one = new Date();
          Date two = new Date();

          // If parsing fails, the dialog is shown and the comparison proceeds with whichever Date
          // was not replaced by a successful parse.
          try {
				one = df.parse(date1);
				two = df.parse(date2);
          } catch (ParseException pe) {
  				pe.printStackTrace();
  				System.out.println("date1: " + date1 + ", date2: " + date2);
  				JOptionPane.showMessageDialog(null,"Failed to Parse date in dateCompare() method.\n" + pe, "Date Parse Error", JOptionPane.OK_OPTION);
  			}
          if (debug) {
          	if (one.after(two))
        	    System.out.println("date1: " + date1 + ", date2: " + date2 + ", 1 after 2");
        	else if (one.before(two))
        	    System.out.println("date1: " + date1 + ", date2: " + date2 + ", 1 before 2");
        	else
        	    System.out.println("date1: " + date1 + ", date2: " + date2 + ", equal");
          }

		  if (one.after(two))
		      return 1;
		  else if (one.before(two))
		      return -1;
		  else
		      return 0;
       }

    // Insert Data to peptopameoy Table in Database
   	private void insertIntoPeptopameoy(StringBuffer lineBuffer, String olastnameS, String osuffixS,String ofirstnameS, String omiddlenameS) {

   		// Position 103 is the end of the last field read (102 to 103). Shorter lines are reported
   		// and not imported.
   		if (lineBuffer.length() >= 103) {
   			String functionCode = lineBuffer.substring(39,43).trim();
   			String objectCode = lineBuffer.substring(36,39).trim();
   			String schoolyr = lineBuffer.substring(6,10).trim();
   			String site = lineBuffer.substring(13,19).trim();
   			String ssn = lineBuffer.substring(19,28).trim();
   			int salI1;
   			int salI2;
   			int salI3;
   			int salI4;
   			int salI5;
   			int minute;
   			try {

   				// Remove properly any left or right padding (spaces)
   				ssn = mu.trimData(ssn,9);
   				schoolyr = mu.trimData(schoolyr,4);
   				site = mu.trimData(site,6);

   				boolean fixbegDateB = false;
   				boolean fixendDateB = false;
   				String begdateS = lineBuffer.substring(28,36).trim();
   				begdateS = mu.trimData(begdateS,10);

        		try {
        		    // Only an 8-character value is reformatted. Any other length is passed to
        		    // parameter 4 as trimmed, without slashes.
        		    if (!begdateS.equals("") && begdateS.length() == 8) {

        		        try {
                            int yrtestI = Integer.parseInt(begdateS.substring(0,2));

                            // A month cannot exceed 12, so a leading pair above 12 is taken as the
                            // start of a four-digit year. The value is then rewritten as
                            // mm/dd/yyyy, so "20230815" becomes "08/15/2023". A value such as
                            // "12152023" stays in mmddyyyy order.
                            if (yrtestI > 12) { // Probably yyyymmdd, not mmddyyyy
                                fixbegDateB = true;
                                begdateS = begdateS.substring(4,6) + "/" + begdateS.substring(6) + "/" + begdateS.substring(0,4);
                            } else
                                begdateS = begdateS.substring(0,2) +"/"+ begdateS.substring(2,4) +"/"+ begdateS.substring(4);
                        } catch (Exception e) {
                            // It's not an int. Keep as before
                            e.printStackTrace();
                        }
                    }
                } catch(Exception e) {
        		    e.printStackTrace();
                }

   				String enddateS = lineBuffer.substring(43,51).trim();
   				enddateS = mu.trimData(enddateS,10);

                try {
                    if (!enddateS.equals("") && enddateS.length() == 8) {
                        try {

                            int yrtestI = Integer.parseInt(enddateS.substring(0,2));
                            if (yrtestI > 12) { // Probably yyyymmdd, not mmddyyyy
                                fixendDateB = true;
                                enddateS = enddateS.substring(4,6) + "/" + enddateS.substring(6) + "/" + enddateS.substring(0,4);
                            } else
                                enddateS = enddateS.substring(0,2) +"/"+ enddateS.substring(2,4) +"/"+ enddateS.substring(4);
                        } catch (Exception e) {
                            // It's not an int. Keep as before
                            e.printStackTrace();
                        }
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }
   				objectCode = mu.trimData(objectCode,3);
   				functionCode = mu.trimData(functionCode,4);

   				// A blank or non-numeric minutes field stores 0.
   				try { minute = Integer.parseInt(lineBuffer.substring(51,57).trim()); } catch (Exception e) { minute = 0; }
   				// A blank or non-numeric amount becomes 0 instead of failing the record. Lines 149
   				// to 153 read the five 6-character amount fields, each followed by a 2-character
   				// code and a 1-character code.
   				try { salI1 = Integer.parseInt(lineBuffer.substring(57,63).trim().equals("") ? "0" : lineBuffer.substring(57,63).trim()); } catch (Exception e) { salI1 = 0; }
   				try { salI2 = Integer.parseInt(lineBuffer.substring(66,72).trim().equals("") ? "0" : lineBuffer.substring(66,72).trim()); } catch (Exception e) { salI2 = 0; }
   				try { salI3 = Integer.parseInt(lineBuffer.substring(75,81).trim().equals("") ? "0" : lineBuffer.substring(75,81).trim()); } catch (Exception e) { salI3 = 0; }
   				try { salI4 = Integer.parseInt(lineBuffer.substring(84,90).trim().equals("") ? "0" : lineBuffer.substring(84,90).trim()); } catch (Exception e) { salI4 = 0; }
   				try { salI5 = Integer.parseInt(lineBuffer.substring(93,99).trim().equals("") ? "0" : lineBuffer.substring(93,99).trim()); } catch (Exception e) { salI5 = 0; }
   				System.out.println(salI1);
   				// Fill the Prepared Statement
   				insertIntoPeptopameoy.setString(1,ssn);
   				insertIntoPeptopameoy.setString(2,schoolyr);
   				insertIntoPeptopameoy.setString(3,site);
   				insertIntoPeptopameoy.setString(4,begdateS); // mmddyyyy format, 10 mm/dd/yyyy
   				insertIntoPeptopameoy.setString(5,enddateS);
   				insertIntoPeptopameoy.setString(6,objectCode);
   				insertIntoPeptopameoy.setString(7,functionCode);
   				insertIntoPeptopameoy.setInt(8,minute);
   				insertIntoPeptopameoy.setInt(9,salI1);
   				insertIntoPeptopameoy.setString(10,mu.trimData(lineBuffer.substring(63,65),2));
   				insertIntoPeptopameoy.setString(11,mu.trimData(lineBuffer.substring(65,66).trim(),1));
   				insertIntoPeptopameoy.setInt(12,salI2);
   				insertIntoPeptopameoy.setString(13,mu.trimData(lineBuffer.substring(72,74).trim(),2));
   				insertIntoPeptopameoy.setString(14,mu.trimData(lineBuffer.substring(74,75).trim(),1));
   				insertIntoPeptopameoy.setInt(15,salI3);
   				insertIntoPeptopameoy.setString(16,mu.trimData(lineBuffer.substring(81,83).trim(),2));
   				insertIntoPeptopameoy.setString(17,mu.trimData(lineBuffer.substring(83,84).trim(),1));
   				insertIntoPeptopameoy.setInt(18,salI4);
   				insertIntoPeptopameoy.setString(19,mu.trimData(lineBuffer.substring(90,92).trim(),2));
   				insertIntoPeptopameoy.setString(20,mu.trimData(lineBuffer.substring(92,93).trim(),1));
   				insertIntoPeptopameoy.setInt(21,salI5);
   				insertIntoPeptopameoy.setString(22,mu.trimData(lineBuffer.substring(99,101).trim(),2));
   				insertIntoPeptopameoy.setString(23,mu.trimData(lineBuffer.substring(101,102).trim(),1));
   				insertIntoPeptopameoy.setString(24,lineBuffer.substring(102,103).trim());

   				try {
					// The window runs from July 1 of the class field schoolYr to June 30 of the
					// next year. For example, "2023" gives compBeg "07012023" and compEnd
					// "06302024". A non-numeric schoolYr throws here, and the record is then
					// skipped by the catch below.
					int nextYr = Integer.parseInt(schoolYr) +1;
	    			String compBeg = "0701" + schoolYr;
	    			String compEnd = "0630" + Integer.toString(nextYr);


                	String begDate = lineBuffer.substring(28,36).trim();
					String endDate = lineBuffer.substring(43,51).trim();

				    // begDate is re-read from the raw line rather than reusing begdateS, because
				    // dateCompare parses "MMddyyyy" without slashes. When the field was yyyymmdd,
				    // it is reordered here to mmddyyyy, so "20230815" becomes "08152023".
				    if (fixbegDateB) {
   				        try {
                            begDate = begDate.substring(4,6) + begDate.substring(6) + begDate.substring(0,4);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
				    if (fixendDateB) {
                        try {
                            endDate = endDate.substring(4,6) + endDate.substring(6) + endDate.substring(0,4);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
					// Now test for blank spaces in dates field
					if (begDate.trim().length() != 8 || endDate.trim().length() != 8) {
						JOptionPane.showMessageDialog(null, "A Contract Record Date for '" + ssn + "' contains blank spaces!\n"
							+ "This contract record will not be imported, Please investigate!", "ERROR",JOptionPane.OK_OPTION);
						System.out.println("This Contract Record Date contains blank spaces");
						return;
					}
					int comp1 = dateCompare(begDate, compBeg);
					int comp2 = dateCompare(endDate, compEnd);
					int comp3 = dateCompare(endDate, compBeg);
					// A begin date before the window rejects the whole record. The method returns
					// before executeUpdate, so nothing is inserted and only a dialog is shown.
					if (comp1 < 0) {
						String outbdateS = begDate;
						try {
					        if (!outbdateS.equals("") && outbdateS.length() == 8)
								outbdateS = outbdateS.substring(0,2) +"/"+ outbdateS.substring(2,4) +"/"+ outbdateS.substring(4);
					    } catch (Exception formatbdate) {
                            formatbdate.printStackTrace();
					    }
						System.out.println("This Begin Date is less than the 07-01-yyyy");
					    JOptionPane.showMessageDialog(null, "This file contains a contract for '" + ssn + "' with an invalid begin date '" + outbdateS + "'!\n"
					            + "This date is before 07/01/" + schoolYr + " This contract record will not be imported, Please investigate!", "ERROR",JOptionPane.OK_OPTION);
						return;
					} else if (comp2 > 0) { // Date is after 06/30/Current School Yr + 1
						String newEndDateS = "06/30/" + Integer.toString(nextYr);
						newEndDateS = newEndDateS.trim();
						insertIntoPeptopameoy.setString(5, newEndDateS);
						// The columns are name with suffix, first name, middle name, SSN, site,
						// object+function code, and a message. A clone is stored in errorV.
						Vector colsV = new Vector(1,1);
						colsV.add(olastnameS + " " + osuffixS);
						colsV.add(ofirstnameS);
						colsV.add(omiddlenameS);
						colsV.add(ssn);
						colsV.add(site);
						colsV.add(objectCode + functionCode);
						colsV.add("Contract end date after 06/30 changed to " + newEndDateS);
						errorV.add((Vector) colsV.clone());
						colsV = null;
					}

					// This is a separate if, not an else. An end date before the window start also
					// has parameter 5 replaced and logged, even when comp2 already did so.
					if (comp3 < 0) { // Date is before 07-01-Current School Yr
						String newEndDateS = "06/30/" + Integer.toString(nextYr);
						newEndDateS = newEndDateS.trim();
						insertIntoPeptopameoy.setString(5, newEndDateS);
						Vector colsV = new Vector(1,1);
						colsV.add(olastnameS + " " + osuffixS);
						colsV.add(ofirstnameS);
						colsV.add(omiddlenameS);
						colsV.add(ssn);
						colsV.add(site);
						colsV.add(objectCode + functionCode);
						colsV.add("Contract end date before 07/01 changed to " + newEndDateS);
						errorV.add((Vector) colsV.clone());
						colsV = null;
					}
				} catch (Exception exe) {
					// Any failure in the window checks skips the insert for this record.
					exe.printStackTrace();  //  catch some dates that may have blank spaces in the fields
					return; // do not add to db
				}
				// This runs after the earlier parses and overrides them. A blank or non-numeric
				// amount field gives amount 0 and also blanks its two code columns. A blank field
				// throws here, because only the earlier parses map "" to "0". Each line covers one
				// of the five amount groups.
				try { Integer.parseInt(lineBuffer.substring(57,63).trim()); } catch (Exception ex) { insertIntoPeptopameoy.setInt(9,0); insertIntoPeptopameoy.setString(10,""); insertIntoPeptopameoy.setString(11,""); }
				try { Integer.parseInt(lineBuffer.substring(66,72).trim()); } catch (Exception ex) { insertIntoPeptopameoy.setInt(12,0); insertIntoPeptopameoy.setString(13,""); insertIntoPeptopameoy.setString(14,""); }
				try { Integer.parseInt(lineBuffer.substring(75,81).trim()); } catch (Exception ex) { insertIntoPeptopameoy.setInt(15,0); insertIntoPeptopameoy.setString(16,""); insertIntoPeptopameoy.setString(17,""); }
				try { Integer.parseInt(lineBuffer.substring(84,90).trim()); } catch (Exception ex) { insertIntoPeptopameoy.setInt(18,0); insertIntoPeptopameoy.setString(19,""); insertIntoPeptopameoy.setString(20,""); }
				try { Integer.parseInt(lineBuffer.substring(93,99).trim()); } catch (Exception ex) { insertIntoPeptopameoy.setInt(21,0); insertIntoPeptopameoy.setString(22,""); insertIntoPeptopameoy.setString(23,""); }
				System.out.println(insertIntoPeptopameoy);
   				// Execute Entry
   				insertIntoPeptopameoy.executeUpdate();

   			} catch (Exception ex) {
   				// An Error Occurred -- Show Friendly Error Message
   				System.out.println("An error occurred while inserting record into peptopameoy table for SSN: '" + ssn
   						+ "' School Year: '"+schoolyr+"' at Site: '"+site+"', Object-Function Code: '"+objectCode+"-"+functionCode
   						+"' in insertIntoPeptopameoy() in "
   						+ "peImportPEPEOY, SQL Query: " + insertIntoPeptopameoy.toString());
   				ex.printStackTrace();
   				JOptionPane.showMessageDialog(null, "An error occurred while inserting record into peptopameoy table for SSN: '" + ssn
    					+ "' School Year: '"+schoolyr+"' at Site: '"+site+"', Object-Function Code: '"+objectCode+"-"+functionCode+"'!",
     					"ERROR", JOptionPane.OK_OPTION);
   				dm.toFront();
   				return;
   			} // Catch
   		} else { // If Line is too short -- Show Friendly Error Message
   			System.out.println("An error occurred, the following line is invalid in length: '" + lineBuffer.toString() + "', in insertIntoPeptopameoy() in "
   					+ "peImportPEPEOY!");
   			JOptionPane.showMessageDialog(null, "An error occurred, the following line is invalid in length: '" + lineBuffer.toString() + "'",
    					"ERROR", JOptionPane.OK_OPTION);
   			dm.toFront();
   		} // If
   	} // End insertIntoPeptopameoy() Method

    // Convert Education Level Code.
    private String convertEduLvl(String eduLvl) {

        for(int i=0; i < eduLvlV.size(); i++) { // Go through Education Vector
            // Each entry must start with the code followed by "-" and contain a space. The value
            // returned runs up to the first space, so it includes the code and the dash.
            if (eduLvlV.get(i).toString().substring(0,eduLvlV.get(i).toString().indexOf("-")).equals(eduLvl)) // If found in Education Vector
            {
            	// Return the text up to the first space
                return eduLvlV.get(i).toString().substring(0,eduLvlV.get(i).toString().indexOf(" "));
            }
        }

        // Just Return Blank
        return "";
    }

    // Convert Ethnic Code.
    private String convertEthnic(String ethnic) {
        // Only codes 1 to 5 are looked up. Any other value returns blank without searching.
        if (ethnic.equals("1") || ethnic.equals("2") || ethnic.equals("3") || ethnic.equals("4") || ethnic.equals("5"))
        {
            for(int i=0; i < ethnicV.size(); i++) { // Go through Ethnic Vector
                if (ethnicV.get(i).toString().substring(0,ethnicV.get(i).toString().indexOf("-")).equals(ethnic)) // If found in Ethnic Vector
                {
                	// Return the text up to the first space
                    return ethnicV.get(i).toString().substring(0,ethnicV.get(i).toString().indexOf(" "));
                }
            }
        }
        // Just Return Blank
        return "";
    }

} // peImportPEPEOY class
