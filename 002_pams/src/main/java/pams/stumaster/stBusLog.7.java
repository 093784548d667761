package pams.stumaster;
import java.awt.Color;
import java.awt.Dimension;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.TimeCounter;
import pams.misc.manualReader;
import pams.misc.miscCoConnection;
import pams.misc.miscSetUpObject;

public class stBusLog extends javax.swing.JFrame
{

   DataLink dlink;
   String schoolYearS;
   private String schoolNumberS;
   private JPanel jPanel1;
   private manualReader createCombo;
   private ResultSet SRSet;
   private Color yellowColor;
   private String Directory;
   private miscSetUpObject setup_obj;   
   private JComboBox districtC;
   private JComboBox schoolFromC;
   private JComboBox schoolToC;
   JComboBox toBusC;
   JComboBox fromBusC;
   private JComboBox gradefromC;
   private JComboBox gradetoC;
   JComboBox yearComboBox;
   private JPanel AlphaClick1;
   JTextField asofsetupT;
   JTextField loadbusT;
   JCheckBox busStuCheckYes;
   JCheckBox busStuCheckNo;
   JCheckBox loadbusCheck;
   JCheckBox autoLoadCheck;
   private boolean justStarted;
   private JScrollPane TableScroll;

  /**
   * The setup file is one string of "*"-separated records, each "key,value,...", matching what
   * saveSetupInfo writes. Only the first value of each key is used.
   */
  final void setDefaults() {
        String setUp_string= setup_obj.getSetUpData("jpams/stBusLogSetup.txt");
        java.util.HashMap setUp_hmp= new java.util.HashMap();
        //break down the text in the string by using the "*" as the delimiter.
        java.util.StringTokenizer tk1= new java.util.StringTokenizer(setUp_string, "*");
        while (tk1.hasMoreTokens()){
            String values=tk1.nextToken().toString();//tokens with values
            //break down values using "," as the delimiter, e.g. "years,2009,2010,2011"
            java.util.StringTokenizer tk2= new java.util.StringTokenizer(values, ",");
            if (tk2.hasMoreTokens()){
                String key=tk2.nextToken().toString().trim();//first token is the key
                java.util.Vector data= new java.util.Vector();//create empty vector
                // A value containing a comma is split, so only its part before the comma is
                // restored.
                while(tk2.hasMoreTokens()){
                    data.add(tk2.nextToken().toString().trim());//add rest of tokens
                }
                setUp_hmp.put(key, data);//add data to hashmap
            }
        }//end of break down the text in the string.
        java.util.Vector tmp= new java.util.Vector();//generic vector for use
        // get the values of combo boxes save from last session
        tmp= (java.util.Vector)setUp_hmp.get("year");
        if(tmp!=null && tmp.size()>0){
            yearComboBox.setSelectedItem(tmp.get(0));//remember which was last used
        }else{
            yearComboBox.setSelectedItem(schoolYearS);
        }
        tmp= (java.util.Vector)setUp_hmp.get("fromBus");
        if(tmp!=null && tmp.size()>0){
            fromBusC.setSelectedItem(tmp.get(0));//remember which was last used
        }
        tmp= (java.util.Vector)setUp_hmp.get("toBus");
        if(tmp!=null && tmp.size()>0){
            toBusC.setSelectedItem(tmp.get(0));//remember which was last used
        }
        tmp= (java.util.Vector)setUp_hmp.get("fromGrade");
        if(tmp!=null && tmp.size()>0){
            gradefromC.setSelectedItem(tmp.get(0));//remember which was last used
        }else{
            // With no saved grade, index 1 and index 14 are the default range, so both grade
            // combos must hold at least 15 items.
            gradefromC.setSelectedIndex(1);
        }
        tmp= (java.util.Vector)setUp_hmp.get("toGrade");
        if(tmp!=null && tmp.size()>0){
            gradetoC.setSelectedItem(tmp.get(0));//remember which was last used
        }else{
            gradetoC.setSelectedIndex(14);
        }

        tmp= (java.util.Vector)setUp_hmp.get("fromSchool");
        // Saved schools are added as new items rather than selected, and only when the school
        // number is "700".
        if(tmp!=null && tmp.size()>0 && schoolNumberS.equals("700")){
            schoolFromC.addItem(tmp.get(0).toString());
        }
        tmp= (java.util.Vector)setUp_hmp.get("toSchool");
        if(tmp!=null && tmp.size()>0 && schoolNumberS.equals("700")){
            schoolToC.addItem(tmp.get(0).toString());
        }
        tmp= (java.util.Vector)setUp_hmp.get("SetupDistrict");
        if(tmp!=null && tmp.size()>0){
            districtC.setSelectedItem(tmp.get(0).toString());
        }
        tmp= (java.util.Vector)setUp_hmp.get("asOfDate");
        if(tmp!=null && tmp.size()>0){
            asofsetupT.setText(tmp.get(0).toString());
        }
        tmp= (java.util.Vector)setUp_hmp.get("loadbusCheck");
        if(tmp!=null && tmp.size()>0){
            if(tmp.get(0).toString().equals("Y")){
                loadbusCheck.setSelected(true);
            }else{
                loadbusCheck.setSelected(false);
            }
        }else{
            loadbusCheck.setSelected(false);
        }
        tmp= (java.util.Vector)setUp_hmp.get("loadBus");
        if(tmp!=null && tmp.size()>0){
            loadbusT.setText(tmp.get(0).toString());
        }
        tmp= (java.util.Vector)setUp_hmp.get("autoLoadCheck");
        if(tmp!=null && tmp.size()>0){
            if(tmp.get(0).toString().equals("Y")){
                autoLoadCheck.setSelected(true);
            }else{
                autoLoadCheck.setSelected(false);
            }
        }else{
            autoLoadCheck.setSelected(false);
        }
        tmp= (java.util.Vector)setUp_hmp.get("busStuCheckYes");
        if(tmp!=null && tmp.size()>0){
            if(tmp.get(0).toString().equals("Y")){
                busStuCheckYes.setSelected(true);
            }else{
                busStuCheckYes.setSelected(false);
            }
        }else{
            busStuCheckYes.setSelected(false);
        }
        tmp= (java.util.Vector)setUp_hmp.get("busStuCheckNo");
        if(tmp!=null && tmp.size()>0){
            if(tmp.get(0).toString().equals("Y")){
                busStuCheckNo.setSelected(true);
            }else{
                busStuCheckNo.setSelected(false);
            }
        }else{
            busStuCheckNo.setSelected(false);
        }
    }

   private void clearTable(javax.swing.JTable tempTable)
   {
      for (int i=0; i<tempTable.getRowCount();i++) 
      {
         for (int j=0;j<tempTable.getColumnCount();j++) 
         {
            // Cells are blanked in place; the row count stays the same.
            tempTable.setValueAt("", i, j);
         }
      }
   }
	
	public int GetLastDayOfMonth(int myMonth, int myYear2001) 
	{
		int myYear = myYear2001;
		int returnlastDay = 28;
		switch (myMonth) {
			case 1: returnlastDay=31; break;
			case 2: returnlastDay=28; break;
			case 3: returnlastDay=31; break;
			case 4: returnlastDay=30; break;
			case 5: returnlastDay=31; break;
			case 6: returnlastDay=30; break;
			case 7: returnlastDay=31; break;
			case 8: returnlastDay=31; break;
			case 9: returnlastDay=30; break;
			case 10: returnlastDay=31; break;
			case 11: returnlastDay=30; break;
			case 12: returnlastDay=31; break;
		}
		// Any year divisible by 4 counts as leap, so 1900 and 2100 return 29 for February. Months
		// outside 1 to 12 return 28.
		if ((myYear % 4) == 0)
		{
			if (myMonth==2)
			{
				returnlastDay=29;
			}			
		}
	return returnlastDay;
	}
   private void setAllToolTips()
	{
	}
	
	
   private void getManualEntry(String FileName, String input)
   {
	   	JComboBox newCombo = createCombo.getBox(input);
	   int max=newCombo.getItemCount();
	   	// Entries are appended only when the combo holds fewer than two items.
	   	if (max<2)
	   	{
	   		addFileText(FileName, input);
	   	}
   }

  private void addFileText(String FileName, String input)
   {
   	try
      {
      	// "Manual.txt" is rewritten to Manual.txt in the working directory with a section header
      	// around the input; any other name goes under txt\.
      	if (FileName.equals("Manual.txt"))
      	{
      		FileName="Manual";
      		Directory="";
			input="\n\n[" +input + "REFCODES]\nSTART EDITING FILE HERE.\n";
      	}
      	else
      	{
   			Directory="txt\\";
      	}
         // Opened in append mode; setFileText below truncates instead. Write errors are silently
         // ignored.
         PrintWriter printwrite = new PrintWriter(new FileWriter(Directory+FileName+".txt", true));
         printwrite.print(input);
         printwrite.close();
         // Directory is reset because getFileText and setFileText build their paths from this
         // shared field.
         Directory="txt\\";
      }
      catch(IOException ioe)
      {
      }
   }
   
   private void setFileText(String FileName, String input)
   {
   	try
      {
         PrintWriter printwrite = new PrintWriter(new FileWriter(Directory + FileName + ".txt"));
         printwrite.print(input);
         printwrite.close();
      }
      catch(IOException ioe)
      {
      }
   }

   public String getFileText(String FileName)
   {
   	FileName = Directory + FileName + ".txt";
      String formattedText = "";
      try
      {
         FileInputStream inFile = new FileInputStream(FileName);
      // read available bytes of char from file
         int inBytes = inFile.available();
         byte[] inBuf = new byte[inBytes];
         inFile.read(inBuf, 0, inBytes);
        // Bytes are decoded with the platform default charset.
        formattedText = new String(inBuf);
      }
      catch(Exception ioe){}
      return formattedText;
   }
   
  private String getLastLDate()
  {
	 String repdate = null;
     String reptime = null;
     SimpleDateFormat dateform = new SimpleDateFormat();
     SimpleDateFormat timeform = new SimpleDateFormat();
     String dateformat = "MM/dd/yyyy";
     String timeformat = " hh:mm:ss ";
     String currtime = null;
     String currdate = null;
     GregorianCalendar realDate = new GregorianCalendar();
     realDate.add(Calendar.SECOND, 3);
     dateform.applyPattern(dateformat);
     currdate = dateform.format(realDate.getTime());
     // The year is the last four characters of MM/dd/yyyy; this returns today's month and day one
     // year back, e.g. 03/15/2024 gives 03/15/2023.
     String lastYear=currdate.substring(currdate.length()-4, currdate.length());
     // Feb 29 keeps its day-of-month, so the result is a date that does not exist in the shifted
     // year.
     int lastYearNum=Integer.parseInt(lastYear)-1;
     currdate=currdate.substring(0, currdate.length()-4)+new Integer(lastYearNum).toString();
     return currdate;
  } 
  
  private String getNextLDate()
  {
	 String repdate = null;
     String reptime = null;
     SimpleDateFormat dateform = new SimpleDateFormat();
     SimpleDateFormat timeform = new SimpleDateFormat();
     String dateformat = "MM/dd/yyyy";
     String timeformat = " hh:mm:ss ";
     String currtime = null;
     String currdate = null;
     GregorianCalendar realDate = new GregorianCalendar();
     realDate.add(Calendar.SECOND, 3);
     dateform.applyPattern(dateformat);
     currdate = dateform.format(realDate.getTime());
     String lastYear=currdate.substring(currdate.length()-4, currdate.length());
     // Same as getLastLDate but one year ahead, e.g. 03/15/2024 gives 03/15/2025.
     int lastYearNum=Integer.parseInt(lastYear)+1;
     currdate=currdate.substring(0, currdate.length()-4)+new Integer(lastYearNum).toString();
     return currdate;
  } 

  private void loadTime(String fieldName, TimeCounter thisCounter)
  {
	String incTime = "";
  try
	{
		try
		{
			// On SQLException incTime stays empty and falls through to 00:00; a null column makes
			// trim throw, which is handled the same way below.
			incTime = SRSet.getString(fieldName).trim();
		}
		catch(SQLException sqle)
		{
		}
	  // Times are stored as HHMM without a colon; the last two digits are minutes, e.g. "730"
	  // gives 7:30 and "1215" gives 12:15.
	  if (incTime.length()>2)
	  {
		  String HourTime=incTime.substring(0,incTime.length()-2);
		  String MinuteTime=incTime.substring(incTime.length()-2,incTime.length());
		  incTime=HourTime+":"+MinuteTime;
		  thisCounter.currentTextField.setText(incTime);
		  // HourCount and MinuteCount are static, so each load replaces the values shared by every
		  // TimeCounter.
		  TimeCounter.HourCount=Integer.parseInt(HourTime);
		  TimeCounter.MinuteCount=Integer.parseInt(MinuteTime);
	  }
	  else if (incTime.length()>1)
	  {
		  thisCounter.currentTextField.setText("00:"+incTime);
		  TimeCounter.HourCount=0;
		  TimeCounter.MinuteCount=Integer.parseInt(incTime);
	  }
	  else if (incTime.length()>0)
	  {
		  thisCounter.currentTextField.setText("00:"+incTime+"0");
		  String MinuteCount=incTime+"0";
		  TimeCounter.HourCount=0;
		  TimeCounter.MinuteCount=Integer.parseInt(MinuteCount);
	  }
	  else
	  {
		 thisCounter.currentTextField.setText("00:00");
		 TimeCounter.HourCount=0;
		 TimeCounter.MinuteCount=0;
	  }
	}
	catch(NullPointerException npe){
		thisCounter.currentTextField.setText("00:00");
	  TimeCounter.HourCount=0;
	  TimeCounter.MinuteCount=0;
	}
  }
  
  final void UpdateBusTable()
  {
  	DisplayMessage dm = null;
  	try
  	{
	dm = new DisplayMessage("Selecting the information, please wait...");
	// On the first call the old table is kept and no data is loaded; later calls rebuild from
	// loadData when busStuCheckNo is ticked, else from loadAll.
	if(!justStarted){
		jPanel1.removeAll();TableScroll.removeAll();
		try{
			if(busStuCheckNo.isSelected()){
				loadData();
			}else loadAll();
		}catch(Exception npe){
			npe.printStackTrace();
		}
	}
		
		SetTable(3,70,790,330);
		jPanel1.add(AlphaClick1);
		buildLayout();
		
		
  	}catch(Exception upbustblerr){
  		System.out.println("in stBusLog.java, method 'UpdateBusTable', exception 'upbustblerr' is:  "+
  		upbustblerr.toString());
  		upbustblerr.printStackTrace();
  	}//end of Update table.
  	try
  	{
	// If the DisplayMessage constructor threw, dm is null here and the catch swallows the failure
	// to hide it.
	dm.setVisible(false);
	dm=null;
	}
	catch(Exception closedm){}
  }
  
  
  
private void setAsDateField(JTextField tempsField)
  {
	// This reassigns only the local parameter, so the caller's field is never styled.
	tempsField = new JTextField();
	tempsField.setPreferredSize(new Dimension(70,19));
	tempsField.setBackground(yellowColor);
	tempsField.setEditable(false);
  }

/**
 * Keys written here must match those read in setDefaults. A "*" or "," inside a saved value
 * corrupts the record split on reload.
 */
final void saveSetupInfo()
    {
        StringBuffer setup_bfr= new StringBuffer();
        if(yearComboBox.getSelectedItem()!=null)
        {setup_bfr.append("year,"+yearComboBox.getSelectedItem().toString().trim());}
        if(fromBusC.getSelectedItem()!=null)
        {setup_bfr.append("*fromBus,"+fromBusC.getSelectedItem().toString().trim());}
        if(toBusC.getSelectedItem()!=null)
        {setup_bfr.append("*toBus,"+toBusC.getSelectedItem().toString().trim());}
        if(gradefromC.getSelectedItem()!=null)
        {setup_bfr.append("*fromGrade,"+gradefromC.getSelectedItem().toString().trim());}
        if(gradetoC.getSelectedItem()!=null)
        {setup_bfr.append("*toGrade,"+gradetoC.getSelectedItem().toString().trim());}
        // An empty school, district or date combo is written as the text "null", which setDefaults
        // then restores as a value.
        setup_bfr.append("*fromSchool,"+(String)schoolFromC.getSelectedItem());
        setup_bfr.append("*toSchool,"+(String)schoolToC.getSelectedItem());
        setup_bfr.append("*SetupDistrict,"+(String)districtC.getSelectedItem());
        setup_bfr.append("*asOfDate,"+asofsetupT.getText().trim());
        if(loadbusCheck.isSelected()){
            setup_bfr.append("*loadbusCheck,Y");
        }else {
            setup_bfr.append("*loadbusCheck,N");
        }
        setup_bfr.append("*loadBus,"+loadbusT.getText().trim());
        if(autoLoadCheck.isSelected()){
            setup_bfr.append("*autoLoadCheck,Y");
        }else {
            setup_bfr.append("*autoLoadCheck,N");
        }
        if(busStuCheckYes.isSelected()){
            setup_bfr.append("*busStuCheckYes,Y");
        }else {
            setup_bfr.append("*busStuCheckYes,N");
        }
        if(busStuCheckNo.isSelected()){
            setup_bfr.append("*busStuCheckNo,Y");
        }else {
            setup_bfr.append("*busStuCheckNo,N");
        }
        setup_obj.saveSetUpData("jpams/stBusLogSetup.txt", setup_bfr.toString().trim());
    }

    /**
     * Returns "S", "GT" or "" for a student and year; an SQL error is only printed and yields what
     * was gathered so far.
     */
    public String get_stuSped(String sidno, String year){
    	String value="";
    	String spec="";
    	
    // single quotes are doubled so the values stay inside the SQL literals
    String sql="select stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, stspec6,";
    sql +=" stspec7, stspec8, stspec9 from stu0001 where stsidno ='"+String.valueOf(sidno).replace("'", "''")+"'";
    sql +=" and styear ='"+String.valueOf(year).replace("'", "''")+"'";
    try{
    ResultSet rs2= dlink.executeQuery(sql, false);
    // Columns are checked stspec0 to stspec9 and rows in order, so the last matching code seen
    // wins.
    while(rs2.next()){
    	 
    	 // String.valueOf turns a SQL NULL into the text "null", which is swapped for a blank so
    	 // it never matches a code.
    	 value=String.valueOf(rs2.getString("stspec0")).trim();
    	 if(value.equals("null"))value=" ";
    	 if(value.equals("SE") ||value.equals("GT") ||value.equals("HB") ||value.equals("RA")
    		 ||value.equals("RC") ||value.equals("RE") ||value.equals("RI") ||value.equals("RS"))
    		 spec=value;
    	 value=String.valueOf(rs2.getString("stspec1")).trim();
    	 if(value.equals("null"))value=" ";
    	 if(value.equals("SE") ||value.equals("GT") ||value.equals("HB") ||value.equals("RA")
    		 ||value.equals("RC") ||value.equals("RE") ||value.equals("RI") ||value.equals("RS"))
    		 spec=value;
    	 value=String.valueOf(rs2.getString("stspec2")).trim();
    	 if(value.equals("null"))value=" ";
    	 if(value.equals("SE") ||value.equals("GT") ||value.equals("HB") ||value.equals("RA")
    		 ||value.equals("RC") ||value.equals("RE") ||value.equals("RI") ||value.equals("RS"))
    		 spec=value;
    	 value=String.valueOf(rs2.getString("stspec3")).trim();
    	 if(value.equals("null"))value=" ";
    	 if(value.equals("SE") ||value.equals("GT") ||value.equals("HB") ||value.equals("RA")
    		 ||value.equals("RC") ||value.equals("RE") ||value.equals("RI") ||value.equals("RS"))
    		 spec=value;
    	 value=String.valueOf(rs2.getString("stspec4")).trim();
    	 if(value.equals("null"))value=" ";
    	 if(value.equals("SE") ||value.equals("GT") ||value.equals("HB") ||value.equals("RA")
    		 ||value.equals("RC") ||value.equals("RE") ||value.equals("RI") ||value.equals("RS"))   	 
    		 spec=value;
    	 value=String.valueOf(rs2.getString("stspec5")).trim();
    	 if(value.equals("null"))value=" ";
    	 if(value.equals("SE") ||value.equals("GT") ||value.equals("HB") ||value.equals("RA")
    		 ||value.equals("RC") ||value.equals("RE") ||value.equals("RI") ||value.equals("RS"))
    		 spec=value;
    	 value=String.valueOf(rs2.getString("stspec6")).trim();
    	 if(value.equals("null"))value=" ";
    	 if(value.equals("SE") ||value.equals("GT") ||value.equals("HB") ||value.equals("RA")
    		 ||value.equals("RC") ||value.equals("RE") ||value.equals("RI") ||value.equals("RS"))    	 
    		 spec=value;
    	 value=String.valueOf(rs2.getString("stspec7")).trim();
    	 if(value.equals("null"))value=" ";
    	 if(value.equals("SE") ||value.equals("GT") ||value.equals("HB") ||value.equals("RA")
    		 ||value.equals("RC") ||value.equals("RE") ||value.equals("RI") ||value.equals("RS"))    	 
    		 spec=value;
    	 value=String.valueOf(rs2.getString("stspec8")).trim();
    	 if(value.equals("null"))value=" ";
    	 if(value.equals("SE") ||value.equals("GT") ||value.equals("HB") ||value.equals("RA")
    		 ||value.equals("RC") ||value.equals("RE") ||value.equals("RI") ||value.equals("RS"))    	 
    		 spec=value;
    	 value=String.valueOf(rs2.getString("stspec9")).trim();
    	 if(value.equals("null"))value=" ";
    	 if(value.equals("SE") ||value.equals("GT") ||value.equals("HB") ||value.equals("RA")
    		 ||value.equals("RC") ||value.equals("RE") ||value.equals("RI") ||value.equals("RS"))    	 
    		 spec=value;
    }//end of while.
    rs2.close();	
   
    }catch(SQLException sqle){
    	System.out.println("get_stuSped "+sqle);    	
    }
    // Every matched code except GT collapses to "S"; GT is returned unchanged, and no match
    // returns an empty string.
    if(spec.equals("SE")||spec.equals("HB")||spec.equals("RA")||spec.equals("RC")||
    		spec.equals("RE")||spec.equals("RI")||spec.equals("RS"))
    	spec="S";	
    else spec+="";
   
    return spec;		
    }

    @SuppressWarnings("deprecation")
	private boolean isCurrentSped(java.util.Date start, java.util.Date term) {
    try{
        // The deprecated Date(String) parse of the as-of field throws on text it cannot read, and
        // the catch then reports the window as not current.
        Date asofdateD= new Date(asofsetupT.getText().trim());
        
        if(start==null)
        {
            return false;
        } else if (!(start.before(asofdateD)) && !(start.equals(asofdateD)))
        {
            return false;
        }
        else if (!(term==null) && !(term.after(asofdateD)))
        {
            return false;
        }
        return true;

    }catch(Exception e){ return false; }
     
}

    @SuppressWarnings("deprecation")
	private boolean checkSPED(String StuSIDNO)
    {
        boolean mySped = false;

        // single quotes are doubled so the value stays inside the SQL literal
        String query = "Select * from specialed where sesidno = '"+String.valueOf(StuSIDNO).replace("'", "''")+"' AND sedatabase='CURRENT'";
        // The coConn connection is opened but the query runs on dlink, with readonly set to true.
        miscCoConnection coConn = new miscCoConnection("DRIVER.INFO");
		coConn.getConnection();
		ResultSet rs2 = null;
		try {
			rs2 = dlink.executeQuery(query , true);
		} catch (Exception e){System.out.println("Could not connect to Central Office!");}
      try
      {
        // If the query threw, rs2 is still null and this call throws; the catch below then leaves
        // mySped false. Only the first matching row is examined.
        if (rs2.first())
        {
          Date todayD=new Date(asofsetupT.getText().trim());
          Date exitD=rs2.getDate("seprogexitdate");
          // Excluded only when no service window is current and neither code check passes; the &&
          // terms bind tighter than ||, so primary exceptionality 24 or 99 excludes the student
          // outright.
          if (!isCurrentSped(rs2.getDate("seservstartdate"), rs2.getDate("seservtermdate"))
            && !isCurrentSped(rs2.getDate("sesupservstartdate1"), rs2.getDate("sesupservtermdate1"))
            && !isCurrentSped(rs2.getDate("sesupservstartdate2"), rs2.getDate("sesupservtermdate2"))
            && !isCurrentSped(rs2.getDate("sesupservstartdate3"), rs2.getDate("sesupservtermdate3"))
            && !isCurrentSped(rs2.getDate("sesupservstartdate4"), rs2.getDate("sesupservtermdate4"))
            && !isCurrentSped(rs2.getDate("sesupservstartdate5"), rs2.getDate("sesupservtermdate5"))
            && !isCurrentSped(rs2.getDate("sesupservstartdate6"), rs2.getDate("sesupservtermdate6"))
          && rs2.getInt("seevaltypecode") !=1
          && rs2.getInt("seieptypecode") !=2
          || rs2.getInt("seprimexceptcode")==24
          || rs2.getInt("seprimexceptcode")==99)
          {
            mySped = false;
          }
		else if(exitD==null || exitD.after(todayD)){
            mySped = true;
            }
		else{   mySped= false;  }     
      }
	  else{ mySped= false;  }
      }//end try
      catch (Exception uyt)
      { uyt.printStackTrace(); }//end catch
    return mySped;
  } //end checkSPED()
}
