package pams.personnel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JMenu;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import pams.misc.DisplayMessage;
import pams.misc.miscTableHide;

public class pepToPamEOY {

  private boolean debug = false;
  
  private JMenu columnsMenu ;
  private miscTableHide dataTableModel;
 
  private Vector colNames = new Vector(new ArrayList(Arrays.asList(colsArray)));
  private boolean[] columnsVisible = new boolean[colNames.size()];

  private Vector errorV = new Vector();
  private Vector colsV = new Vector(1,1);
 
  private String ssnS = "";
  private String ssnChecked = "";
  private String recnum ;
  private String firstname;
  private String middlename;
  private String lastname;
  private String gensuffix;
  private String jobclass;
  private PreparedStatement getPesitposBeginEndForSsn = null;
  private ResultSet getPesitposRS = null;
  private boolean ssnFound = true;
  
  private GregorianCalendar startdateG = new GregorianCalendar();
  private GregorianCalendar enddateG = new GregorianCalendar();
  private GregorianCalendar sessionstartdateG = new GregorianCalendar();
  private GregorianCalendar contractstartdateG = new GregorianCalendar();
  private GregorianCalendar contractenddateG = new GregorianCalendar();

  private DisplayMessage dm;
  
 
  private boolean checkPEP300Dates(String line){
	  boolean errorfound = false;
	  String begindate = "";
	  String enddate = "";
	  	  
	  // Characters 19-27 of the line hold the SSN. Personal info is reloaded only when it differs
	  // from the last SSN whose contract dates were read, so consecutive lines for one person
	  // reuse lastname, jobclass and the rest.
	  ssnS = line.substring(19, 28);
	  if (!ssnS.equals(ssnChecked)){
		  String tdistS = line.substring(10, 13);
		  ssnFound = getPersonalinfoForSSN(tdistS);
		  dm.setTitle("Processing PEP300, ssn : " + ssnS.substring(0,5)+"****" +", "+ lastname +", "+firstname);
	  }	 
	  // Substitutes (jobclass "S") are reported and skipped before any date checks.
	  if (jobclass.trim().equals("S")){
		  colsV = new Vector(1,1);
		  colsV.add((lastname+ " " + gensuffix).trim());
		  colsV.add(firstname);
		  colsV.add(middlename);
		  colsV.add(line.substring(19, 28));
		  colsV.add("");
		  colsV.add("");
		  colsV.add("Non-attend start (" + 
				  (line.substring(28,30)+"/"+line.substring(30,32)+"/"+line.substring(32,36)) + ") "
		  + "for substitute not included");
		  errorV.add(colsV);
		  return false;
	  }
	  
	  // Sessions start on July 1 (month index 6) of the year in characters 6-9. For example,
	  // "2023" gives 7/1/2023.
	  sessionstartdateG.set(Integer.parseInt(line.substring(6,10)),6,1);
	 // check PEP300 start after/equal session start
	  startdateG.set(Integer.parseInt(line.substring(32,36)),Integer.parseInt(line.substring(28,30))-1,Integer.parseInt(line.substring(30,32)));
	  if (startdateG.before(sessionstartdateG)){	
		    colsV = new Vector(1,1);
		    colsV.add((lastname+ " " + gensuffix).trim());
		    colsV.add(firstname);
		    colsV.add(middlename);
		    colsV.add(line.substring(19, 28));
		    colsV.add("");
		    colsV.add("");
		    colsV.add("Non-attend start ("+ line.substring(28,30)+"/"+line.substring(30,32)+"/"+line.substring(32,36) + ") "
		    		+ "before session start (7/1/"+line.substring(6,10) + ")");
			errorV.add(colsV);
			return false;		   
	  }

	  // check pep300 date in contract range
	  try{
		  // The contract query runs only for a new SSN. For a repeated SSN the earlier result
		  // set's current row and the contract calendars from the previous line are reused, so
		  // ssnChecked must be set only after both dates are parsed.
		  if (!ssnChecked.equals(line.substring(19, 28))){ //NEW SSN
			  getPesitposBeginEndForSsn.setString(1,recnum);
			  getPesitposBeginEndForSsn.setString(2,line.substring(6,10));
			  getPesitposRS = getPesitposBeginEndForSsn.executeQuery();
			  if (!getPesitposRS.next()){
				  //contract not found
				  colsV = new Vector(1,1);
				  colsV.add((lastname+ " " + gensuffix).trim());
				  colsV.add(firstname);
				  colsV.add(middlename);
				  colsV.add(line.substring(19, 28));
				  colsV.add("");
				  colsV.add("");
				  colsV.add("Unable to find contracts for PEP300 date verification");
				  errorV.add(colsV);
				  return false;
			  }else{
				  // contract(s) found
				  if (getPesitposRS.getString("begindate")==null){
					  // null begin date(s)
					  colsV = new Vector(1,1);
					  colsV.add((lastname+ " " + gensuffix).trim());
					  colsV.add(firstname);
					  colsV.add(middlename);
					  colsV.add(line.substring(19, 28));
					  colsV.add("");
					  colsV.add("");
					  colsV.add("Contract begin date(s) are null - unable to verify PEP300 start date "+ line.substring(28,30)+"/"+line.substring(30,32)+"/"+line.substring(32,36) );
						errorV.add(colsV);
						return false;	
				  }else if (getPesitposRS.getString("enddate")==null){
					  // null end date(s)
					  colsV = new Vector(1,1);
					  colsV.add((lastname+ " " + gensuffix).trim());
					  colsV.add(firstname);
					  colsV.add(middlename);
					  colsV.add(line.substring(19, 28));
					  colsV.add("");
					  colsV.add("");
					  colsV.add("Contract end date(s) are null - unable to verify PEP300 start date "+ line.substring(28,30)+"/"+line.substring(30,32)+"/"+line.substring(32,36));
					  
						errorV.add(colsV);
						return false;	
				  }
				  
				// ssnChecked is updated only when both contract dates are present. After any
				// earlier return the next line for the same SSN queries again.
				ssnChecked = ssnS;
				begindate = getPesitposRS.getString("begindate");
				enddate = getPesitposRS.getString("enddate");
				// Contract dates are read as MM/DD/YYYY text: month from 0-1, day from 3-4, year
				// from 6-9. Calendar months are zero-based, hence the -1.
				contractstartdateG.set(Integer.parseInt(begindate.substring(6,10)), Integer.parseInt(begindate.substring(0,2))-1, Integer.parseInt(begindate.substring(3,5)));
				contractenddateG.set(Integer.parseInt(enddate.substring(6,10)), Integer.parseInt(enddate.substring(0,2))-1, Integer.parseInt(enddate.substring(3,5)));
			  }
		  }else{
			  // same SSN as before - reuse the contract dates already read
			  begindate = getPesitposRS.getString("begindate");
			  enddate = getPesitposRS.getString("enddate");
		  }
	  }catch (SQLException sqle){
		  // contract dates could not be read
		  colsV = new Vector(1,1);
		  colsV.add((lastname+ " " + gensuffix).trim());
		  colsV.add(firstname);
		  colsV.add(middlename);
		  colsV.add(line.substring(19, 28));
		  colsV.add("");
		  colsV.add("");
		  colsV.add("Error getting contract start, end date - unable to verify PEP300 start date "+ line.substring(28,30)+"/"+line.substring(30,32)+"/"+line.substring(32,36));
		  errorV.add(colsV);
		  return false;
	  }
	  
	  // Both checks use the contract dates cached for this SSN. Only the start is compared with
	  // the contract start, and only the end with the contract end.
	  if (startdateG.before(contractstartdateG)){
		// pep300 start before contract start
		   colsV = new Vector(1,1);
		    colsV.add((lastname+ " " + gensuffix).trim());
		    colsV.add(firstname);
		    colsV.add(middlename);
		    colsV.add(line.substring(19, 28));
			colsV.add("");
			colsV.add("");
			colsV.add("Non-attend start ("+ line.substring(28,30)+"/"+line.substring(30,32)+"/"+line.substring(32,36) + ") " 
					+ "before contract start ( " + begindate.substring(0,2)+ "/"+ begindate.substring(3,5)+ "/"+ begindate.substring(6,10)+")");
			errorV.add(colsV);
			return false;		   
	  }

	  // check pep300 end date
	  	  enddateG.set(Integer.parseInt(line.substring(42,46)),Integer.parseInt(line.substring(38,40))-1,Integer.parseInt(line.substring(40,42)));
		  if (enddateG.after(contractenddateG)){
			    colsV = new Vector(1,1);
			    colsV.add((lastname+ " " + gensuffix).trim());
			    colsV.add(firstname);
			    colsV.add(middlename);
			    colsV.add(line.substring(19, 28));
				colsV.add("");
				colsV.add("");
				colsV.add("Non-attend end ("+ line.substring(38,40)+"/"+line.substring(40,42)+"/"+line.substring(42,46) + ") " 
						+ "after contract end ( " + enddate.substring(0,2)+ "/"+ enddate.substring(3,5)+ "/"+ enddate.substring(6,10)+")");
				errorV.add(colsV);
			   return false;		   
		  }	  
		
	  // The digit at 49 is rounded up to a half step, 0 or 5. For example, "32" becomes "35" and
	  // "37" becomes "40". A carry from 9 in position 48 produces "10" and lengthens the line by
	  // one character. The rounded line stays local and is not returned.
	  if (Integer.parseInt(line.substring(49,50))!=0){
		  // digit at 49 of 1-4 becomes 5; otherwise digit at 48 is incremented and 49 set to 0
		  if (Integer.parseInt(line.substring(49,50))>0 && Integer.parseInt(line.substring(49,50))<5){
			  line = line.substring(0,49) + "5" + line.substring(50);
		  }else{
			  line = line.substring(0,48) + Integer.toString(Integer.parseInt(line.substring(48,49))+1) + "0" + line.substring(50);
		  }
	  }
	  	  
	  return true;
  }

	/**
	 * Menu item 0 is a plain label, so each column checkbox sits at menu index column+1.
	 */
	private void createMenus(JTable myTable) {
		columnsMenu = new JMenu("     Hide Columns     ");
		columnsMenu.add("Hide Columns");
		for (int i =0; i < colNames.size() ; i++){
			columnsMenu.add(createCheckboxMenuItem(colNames.get(i).toString(), i, myTable, columnsMenu, columnsVisible));
		}
	}

	/**
	 * Every column starts visible. The shared columnsVisible array is updated in place and passed
	 * to the table model on each toggle.
	 */
	private JCheckBox createCheckboxMenuItem(String name, int col,
			final JTable myTable, final JMenu columnsMenu, final boolean[] columnsVisible) {
		JCheckBox checkboxMenuItem = new JCheckBox(name);
		checkboxMenuItem.setSelected(true);
		columnsVisible[col] = true;
		checkboxMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					String event = e.getActionCommand();
					if (debug) System.out.println("Hide/Unhide " + event + " column.");
					for (int c=0; c <colNames.size(); c++)		  
					{
						String colName = colNames.get(c).toString();
						// The column is matched by its checkbox text, so column names must be
						// unique for the right visibility slot to change.
						if (event.equals(colName)){
							JCheckBox check = (JCheckBox) columnsMenu.getMenuComponent(c+1);
							columnsVisible[c] = check.isSelected();
							dataTableModel.updateColumnsVisible(columnsVisible);    
							((AbstractTableModel) myTable.getModel()).fireTableStructureChanged();
							setColumnWidthColor();

						}
					}
				} catch (Exception eio) {
					if (debug) System.out.println("createCheckboxMenuItem:actionPerformed " + eio.getMessage());
					eio.printStackTrace();
				}
			}
		});
		return checkboxMenuItem;
	}

}
