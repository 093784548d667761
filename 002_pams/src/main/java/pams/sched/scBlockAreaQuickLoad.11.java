package pams.sched;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.showDialog;

public class scBlockAreaQuickLoad extends JFrame
{
	private String VERSION;

	private DataLink dl;

	private String schoolNumberS;
	private String schoolDistrictS;
	private Vector teacherV;

	scTeaGridQuickLoad resourceDialog;
	private javax.swing.JTable schedTable1;
	private javax.swing.JTable schedTable2;
	private javax.swing.JTable schedTable3;
	private javax.swing.JTable schedTable4;

	private ResultSet CentralQuery;
	private ResultSet resEmpsubRS;
	private String UniversalSchool;
	private String UniversalDistrict;
    private String UniversalYear;

    private JDialog blockDeDial;

    private Vector roomsV;
    private String teacher;

    private String count;

    ///////////////////////////////////////////////////////////////////////////
	private void insertTableValues(JTable thisTable,int row, String originalPeriod,String Room, String Course, String Teacher, String stuCount, String Section, String dow, int intablenumI)
	{
		System.out.println("*** INSIDE OF 'insertTableValues' b/c");
		System.out.println("*** the table model was null and need some way to get information");

		// A negative row writes nothing.
		if (row<0) return;

		try
		{
			//gather info from the changed table
			String currcpS = (thisTable.getModel().getValueAt(row, 0)).toString();
			if (currcpS==null) currcpS = "";
			currcpS = currcpS.trim();

			int newrowI = row;
			// The given row is kept only when it already holds originalPeriod; otherwise another
			// row is searched for.
			if (!currcpS.equals(originalPeriod))
			{
				//the row holds a different period, so look for another row to use
				try
				{
					for (int tI=0;tI<thisTable.getRowCount();tI++)
					{
						//use the first row with an empty period, or a row of this period with an empty section
						String tcpS = (thisTable.getModel().getValueAt(tI, 0)).toString();
						if (tcpS==null) tcpS = "";
						tcpS = tcpS.trim();
						if (tcpS.equals(""))
						{
							//if we get to here, then we have found the first row which is empty in terms of period
							newrowI = tI;
							break;
						}
						else
						{
							//if we get to here, we have the right period
							if (tcpS.equals(originalPeriod))
							{
								//now check the section
								String sectchkS = "";
								Object sectobj = null;
								// The section is read through the table number, so intablenumI
								// must refer to the same table as thisTable.
								sectobj = getTableValue(intablenumI,tI,5);
								if (sectobj!=null) sectchkS = (String)sectobj;
								if (sectchkS==null) sectchkS = "";
								sectchkS = sectchkS.trim();
								if (sectchkS.equals(""))
								{
									//if we get to here, then we have found the first row which is empty in terms of section
									newrowI = tI;
									break;
								}
								else
								{
									//the section is already taken, so use the first free row after the fixed rows
									int rowtoaccelI = updateRow(thisTable);

									newrowI = rowtoaccelI;
								}
							}
						}
					}
				}
				catch (Exception findcorrectrow2)
				{
					System.out.println("exception findcorrectrow2 is:  " + findcorrectrow2.toString());
				}
			}

			//write the values into the chosen row
			thisTable.getModel().setValueAt(originalPeriod, newrowI, 0);
			thisTable.getModel().setValueAt(Room, newrowI, 1);
			thisTable.getModel().setValueAt(Course, newrowI, 2);
			thisTable.getModel().setValueAt(Teacher, newrowI, 3);
			thisTable.getModel().setValueAt(stuCount, newrowI, 4);
			thisTable.getModel().setValueAt(Section, newrowI, 5);
			thisTable.getModel().setValueAt(dow, newrowI, 6);

			row = newrowI;
		}
		catch (ArrayIndexOutOfBoundsException aioobe)
		{
		}
	}





	//returns the first row from row 8 on whose first column is empty
	private int updateRow(JTable tempTable)
	{
		// Search starts at row 8 because rows 0 to 7 hold the fixed periods. The first later row
		// whose column 0 is null or blank is returned.
		int spot = 8;
		Object check = null;
		do
		{
			try
			{
				check = tempTable.getValueAt(spot,0);
			}
			catch (NullPointerException npe)
			{

			}
			if (check != null)
			{
				if(check.toString().trim().length() < 1)
				{
					check = null;
				}
			}
			spot++;
		}while(check != null);
		// The increment runs before the loop test, so stepping back one gives the row that ended
		// the loop. For example, if row 8 is blank, spot is 9 on exit and 8 is returned.
		spot--;

		return spot;
	}


	private String getLDate()
	{
		String repdate = null;
		String reptime = null;
		SimpleDateFormat dateform = new SimpleDateFormat();
		SimpleDateFormat timeform = new SimpleDateFormat();
		String dateformat = "MM/dd/yy";
		String timeformat = " hh:mm:ss ";
		String currtime = null;
		String currdate = null;

		GregorianCalendar realDate = new GregorianCalendar();
		// The time is taken three seconds ahead, so 10:15:58 prints as 10:16:01. The 12-hour
		// pattern carries no am/pm marker.
		realDate.add(Calendar.SECOND,3);


		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());
		timeform.applyPattern(timeformat);
		currtime = timeform.format(realDate.getTime());

		// The time pattern starts and ends with a space, so the result has two spaces before the
		// time and one after it.
		repdate = currdate + " " + currtime;
		return repdate;

	}



	private String getNewBlockNumber()
	{
		String newBlock = "";
		String Select = "SELECT blno FROM blocks WHERE blyear=? and " + "blno IS NOT NULL ORDER BY blno";

		try
		{
			PreparedStatement blPS = dl.prepareStatement(Select, false);
			blPS.setString(1, UniversalYear);
			resEmpsubRS = blPS.executeQuery();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			System.out.println("SQL Exception Emp Sub Query: " + e.getMessage());
			System.out.println("EmpQuery in error is:  " + Select);
		}

		//the new block number is the highest one plus two, skipping numbers that end in 0
		int bk = 500;
		int count = 2;

		try
		{
			try
			{

				String block;
				// The query sorts by blno, so the last row holds the highest block number.
				resEmpsubRS.last();

				block = "";
				try
				{

					try
					{
						try
						{
							block = resEmpsubRS.getString("blno").toString().trim();
							// Walks back from the end past values shorter than two characters. If
							// the previous value is also short, "11" is used, which ends the loop.
							while (block.length() < 2)
							{
								resEmpsubRS.previous();
								try
								{
									block = resEmpsubRS.getString("blno").toString().trim();
									if (block.length() < 2)
										block = "11";
								}
								catch (NullPointerException npe)
								{
									block = "700";
								}
							}

						}
						catch (NullPointerException npe)
						{
							block = "700";
						}
					}
					catch (Exception exc)
					{
						System.out.println(block);
					}
					// Adds two to the highest block, then one more if the result ends in 0. For
					// example, 498 gives 500 and then 501, while 118 gives 120 and then 121. A
					// null blno gives 702.
					bk = Integer.parseInt(block);
					bk = bk + count;
					newBlock = new Integer(bk).toString().trim();

					if (newBlock.endsWith("0"))
					{
						bk = bk + 1;
						newBlock = new Integer(bk).toString().trim();
					}

				}
				catch (Exception exc)
				{

				}

			}
			catch (NullPointerException npe)
			{
				// This fallback applies when the query failed and left resEmpsubRS null. A
				// SQLException gives "200", other exceptions give "300", and a number that will
				// not parse leaves the result "".
				newBlock = "100";
			}
		}
		catch (SQLException sqle)
		{
			newBlock = "200";
		}
		catch (Exception exc)
		{
			newBlock = "300";
		}

		return newBlock;
	}

	private String padZeros(String nos, int length)
	{
		String value = nos;
		for (int i = 0; i < length; i++)
			value = "0" + value;
		value = value.substring(0, length);
		return value;

	}

	private String getNoValue(String field)
	{
		String value = "000";

		try
		{
			// A null column makes trim throw, which is caught, so null, "null" and errors all give
			// "000".
			value = resEmpsubRS.getString(field).trim();
			if (value == null || value.equals("null"))
				return "000";
			else
				return value;
		}
		catch (NullPointerException npe)
		{
			return "000";
		}
		catch (SQLException sqle)
		{
			return "000";
		}
	}



	private String UpdateCount(String OriginalSection, int GradingPeriod)
	{
		String Sidno = "";
		String lastSidno = "";
		int truthCount = 0;

		Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		sdf.setTimeZone(TimeZone.getDefault());
		String tcurrDateS = sdf.format(cal.getTime());
		if (tcurrDateS.equals("")) tcurrDateS = "";
		tcurrDateS = tcurrDateS.trim();

		// Counts distinct students in the section for the grading period whose leave date is empty
		// or after today.
		String SelectS = "SELECT DISTINCT stsidno FROM schedprd, stu0001 WHERE styear = ? and stdistrict = ? and stschool = ? and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) and stu0001.stsidno = schedprd.scsidno and scyear = ? and scdistrict = ? and scschool = ? and scsec = ? and scgrdprd = ?";

		try
		{
			CentralQuery = null;
			PreparedStatement tps = null;

			try
			{
				tps = dl.prepareStatement(SelectS, false);

				tps.setString(1, UniversalYear);
				tps.setString(2, UniversalDistrict);
				tps.setString(3, UniversalSchool);
				tps.setString(4, tcurrDateS);
				tps.setString(5, UniversalYear);
				tps.setString(6, UniversalDistrict);
				tps.setString(7, UniversalSchool);
				tps.setString(8, OriginalSection);
				String gpdS = "";
				gpdS = gpdS + GradingPeriod;
				tps.setString(9, gpdS);

				CentralQuery = tps.executeQuery();
			}
			catch (Exception getstucnt)
			{
				System.out.println("exception getstucnt is:  " + getstucnt.toString());
			}

			try
			{
				try
				{
					// The row number of the last row equals the row count; with no rows getRow
					// returns 0, so "0" is returned. This needs a scrollable result. Any failure
					// reports a count of 1.
					CentralQuery.last();
					truthCount = CentralQuery.getRow();
				}
				catch (SQLException sqle)
				{
					truthCount = 1;
				}
			}
			catch (Exception sqle)
			{
				truthCount = 1;
			}
		}
		catch (NullPointerException npe)
		{
			truthCount = 1;
		}

		String newCount = new Integer(truthCount).toString().trim();

		return newCount;
	}


   public void showDate(javax.swing.JTextField datetxt)
	{

		String curDateStr = datetxt.getText();

		if (curDateStr.length() == 6)
		{
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 6);
			curDateStr = month + "/" + day + "/" + year;
		}
		if (curDateStr.length() == 8)
		{
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 8);
			curDateStr = month + "/" + day + "/" + year;
		}


		if (curDateStr != null) curDateStr = curDateStr.trim();

		SimpleDateFormat dateInFormat = new SimpleDateFormat("MM/dd/yyyy");
		SimpleDateFormat dateOutFormat = new SimpleDateFormat("yyyy-MM-dd");

		GetADate newDate = new GetADate(curDateStr);
		String newDateStr = newDate.UsersInputDate;
		if (newDateStr == null) newDateStr = "";
		FormatDate fd = new FormatDate(newDateStr);
		String formDateStr = fd.returnFormattedDate;
		String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
		datetxt.setText(finDateStr);
	}

	private Vector copyOriginalT(JTable tempTable)
	{
		Vector result = new Vector(1,1);
		// Copies every row except the last, and only columns 0 to 5; the day column 6 is left out.
		for (int r=0;r<(tempTable.getRowCount())-1;r++)
		{
			Vector rowCells = new Vector(1,1);
			for (int c=0;c<6;c++)
			{
				rowCells.add(tempTable.getValueAt(r,c));
			}
			result.add(rowCells);
		}

		return result;
	}

	private String getGroup(int Table)
	{
		String group = "";

		// Any number other than 1 to 4 maps to "regp1".
		switch (Table)
		{
			case 1:
				group = "regp1";
				break;
			case 2:
				group = "regp2";
				break;
			case 3:
				group = "regp3";
				break;
			case 4:
				group = "regp4";
				break;
			default:
				group = "regp1";
		}

		return group;
	}




 public Vector loadRooms()
 {
	 UniversalDistrict = scBlockQuickLoad.district;
	 UniversalSchool = scBlockQuickLoad.school;
	 getRooms();
	 return roomsV;
  }


 private void getTeachers()
 {
	 try
	 {
		 // Returns without touching teacherV when the school or district is empty.
		 if (schoolNumberS.length() < 1 || schoolDistrictS.length() < 1)  return;

		 teacherV = new Vector(1, 1);
		 Vector rowV = new Vector(1, 1);
		 // The first entry is a row of three blank strings, so real teachers start at index 1.
		 rowV.addElement("");
		 rowV.addElement("");
		 rowV.addElement("");
		 teacherV.addElement(rowV);
		 rowV = new Vector(1, 1);

		 String SelectS = "SELECT DISTINCT restaffnum, reteacher, reroom FROM resource  WHERE redistrict = ?";
		 // For school "700" the school filter is left out and its parameter is not bound. The year
		 // is then parameter 2 instead of 3.
		 if (!schoolNumberS.equals("700"))
		 {
			 	SelectS += " and reschool = ?";
		 }
		 SelectS+= " and reyear = ? ORDER BY reteacher";

		 PreparedStatement teaPS = dl.prepareStatement(SelectS, false);
		 int parmI = 1;
		 teaPS.setString(parmI++, schoolDistrictS);
		 if (!schoolNumberS.equals("700"))
		 {
			 	teaPS.setString(parmI++, schoolNumberS);
		 }
		 teaPS.setString(parmI, UniversalYear);
		 CentralQuery = teaPS.executeQuery();

		 String teacher = "";
		 String lastteacher = "";
		 try
		 {
			 if (CentralQuery.first())
			 {
				 do
				 {
					 teacher = getValue2("reteacher");
					 // Skips names of one character or less and repeats of the previous name.
					 // Repeats are adjacent only because the query orders by reteacher.
					 if (teacher.length() > 1 && !teacher.equals(lastteacher))
					 {
						 lastteacher = teacher;
						 // Rows are stored as teacher, staff number, room, which differs from the
						 // select order.
						 rowV.addElement(teacher);
						 rowV.addElement(getValue2("restaffnum"));
						 rowV.addElement(getValue2("reroom"));
						 teacherV.addElement(rowV);
						 rowV = new Vector(1, 1);
					 }
				 }
				 while (CentralQuery.next());
		   }
		 }
		 catch (SQLException sqle)
		 {
		 }
	 }
	 catch (Exception getteasex)
	 {
		System.out.println("in getTeachers, exception getteasex is:  " + getteasex);
		new showDialog(getContentPane(), "Problem getting master schedule records.\n\nERROR:\n\n"+ getteasex.getMessage(), true);
	 }
	 catch (OutOfMemoryError err)
	 {
		 System.err.println("in scBlockAreaQuickLoad.java, method getTeachers, exception OutOfMemoryError - err is:  " + err);
	 }
 }


 private String getValue2(String Field)
 {
	 String Value = "";

	 try
	 {
		 try
		 {
			 // A null column makes trim throw, which is caught and gives "".
			 Value = CentralQuery.getString(Field).trim();
		 }
		 catch (NullPointerException npe)
		 {
			 Value = "";
		 }
	 }
	 catch (SQLException sqle)
	 {
		 Value = "";
	 }

	 return Value;
 }


   private void EmpQuery(String Query)
  {
    try
    {
     resEmpsubRS = dl.executeQuery(Query,false);
    }
    catch (SQLException e)
    {
      SQLException ex = e;
      // Prints every exception in the SQLException chain, not just the first.
      while (ex != null)
      {
        ex.printStackTrace();
        String message3 = "SQL Exception Emp Sub Query: " + ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
      }
      System.out.println("");
      if (Query != null) System.out.println("EmpQuery in error is:  " + Query);
    }
  }


  private String getResoLoad(String inyrS, String indistS, String inschS, String insecS, String loadelemS)
  {
	PreparedStatement rPS = null;

	String rloadS = "0";

	try
	{
		// The column name goes into the text because column names cannot be bound as parameters.
		// loadelemS must name a column of resource.
		String selS = "select " + loadelemS + " from resource where reyear=? and redistrict=? and reschool=? and resection = ?";

		rPS = dl.prepareStatement(selS,false);

		rPS.setString(1,inyrS);
		rPS.setString(2,indistS);
		rPS.setString(3,inschS);
		rPS.setString(4,insecS);

		ResultSet rRS = rPS.executeQuery();

		if(rRS != null && rRS.first())
		{
			rloadS = rRS.getString(loadelemS);
		}
	}
	catch(Exception getresoldcnt)
	{
		getresoldcnt.printStackTrace();
		System.out.println("exception getresoldcnt is:  " + getresoldcnt.toString());
	}

	// No row, a null or a blank value all give "0".
	if (rloadS==null) rloadS = "";
	rloadS = rloadS.trim();
	if (rloadS.equals("")) rloadS = "0";

	return rloadS;
  }

  public String getOVersion()
  {
	  String IVERSION = "02.15PM.02";
	  return IVERSION;
  }

  public String getVersion()
  {
	  return VERSION;
  }

  private String validateComments(String bvalue)
  {
	  String returnValue = "";

	  returnValue = StringUtil.scrub(bvalue);

	  return returnValue;

  }

 public void disposeDialogs()
 {
	if (resourceDialog !=null)
	{
		try
		{
			// The child's own dialogs are closed before the child itself is disposed.
			resourceDialog.disposeDialogs();
			resourceDialog.dispose();
			resourceDialog = null;
		}
		catch (Exception closeresodiaex3)
		{
			System.out.println("in scBlockAreaQuickLoad.java, exception closeresodiaex3 is:  " + closeresodiaex3);
		}
	}

	 try
	 {
		 if (blockDeDial !=null)
		 {
			 blockDeDial.dispose();
			 blockDeDial = null;
		 }
	 }
	 catch (Exception closeblockded)
	 {

	 }


 }

 private void deleteSectionFromBlock(String blocknoS, String blocksecS,int semI)
 {
	 try
	 {
		 String selS = "delete from blocks where blyear=? and bldistrict=? and blschool=? and blno=? and blresec=? and blcorgp=?";

		 PreparedStatement ps = dl.prepareStatement(selS,false);

		 ps.setString(1,UniversalYear);
		 ps.setString(2,schoolDistrictS);
		 ps.setString(3,schoolNumberS);
		 // blocknoS must parse as an integer; otherwise the exception is printed and nothing is
		 // deleted.
		 ps.setInt(4,Integer.parseInt(blocknoS));
		 ps.setString(5,blocksecS);
		 // semI is both the blcorgp value and the table number (1 to 4) cleared on screen.
		 ps.setString(6,String.valueOf(semI));

		 int updcntI = ps.executeUpdate();
		 // The display is cleared only when the delete removed at least one row.
		 if(updcntI > 0) removeExistingSectionFromDisplay(semI,blocksecS);
	 }
	 catch (Exception deletesect)
	 {
		 deletesect.printStackTrace();
	 }
 }

 private void removeExistingSectionFromDisplay(int tableI, String sectionS)
 {
	 try
	 {
		// Any number other than 2, 3 or 4 selects the first table.
		JTable mtable = schedTable1;
		if (tableI == 2)
			mtable = schedTable2;
		else
			if (tableI == 3)
				mtable = schedTable3;
			else
				if (tableI == 4)
					mtable = schedTable4;

		for(int rowI = 0; rowI < mtable.getRowCount(); rowI++)
		{
			String sectS = (String)mtable.getModel().getValueAt(rowI,5).toString();
			if(sectS == null) sectS = "";
			sectS = sectS.trim();

			if(sectS.equals(sectionS))
			{
				//the first eight rows keep their period in column 0, later rows are cleared completely
				int startcolI = 1;
				if(rowI > 7) startcolI = 0;

				for(int hI = startcolI; hI < mtable.getColumnCount(); hI++)
				{
					mtable.getModel().setValueAt("",rowI,hI);
				}
			}
		}
	 }
	 catch(Exception removeexist)
	 {
		 removeexist.printStackTrace();
	 }
 }

 public boolean isLastScheduledSection()
 {
	 boolean islastBool = false;

	 //true when exactly one section is scheduled across the four tables

	 int ttlcntI = 0;

	 try
	 {
		 ttlcntI += this.getSectionCount(schedTable1);
		 // Stops as soon as more than one section is found, so the remaining tables are not
		 // scanned.
		 if(ttlcntI > 1) { return false; }

		 ttlcntI += this.getSectionCount(schedTable2);
		 if(ttlcntI > 1) { return false; }

		 ttlcntI += this.getSectionCount(schedTable3);
		 if(ttlcntI > 1) { return false; }

		 ttlcntI += this.getSectionCount(schedTable4);
		 if(ttlcntI > 1) { return false; }
	 }
	 catch(Exception tgrid)
	 {
		 tgrid.printStackTrace();
	 }

	 if (ttlcntI == 1) islastBool = true;

	 return islastBool;
 }

 private int getSectionCount(JTable schedTable)
 {
	 int rcntI = 0;

	 try
	 {
		 //go through the schedTable looking for the values of the cells at getValueAt(row,5)
		 for(int rI = 0; rI < schedTable.getModel().getRowCount(); rI++)
		 {
			 // A null cell throws on toString and ends the scan, returning the count found so far.
			 String rsectS = (String)schedTable.getModel().getValueAt(rI,5).toString();
			 if (rsectS==null) rsectS = "";
			 rsectS = rsectS.trim();

			 if (!rsectS.equals(""))
			 {
				 //increment the count if we find a section
				 rcntI++;
			 }
		 }
	 }
	 catch(Exception cntsects)
	 {
		 cntsects.printStackTrace();
	 }

	 return rcntI;
 }

 public boolean scheduleIsEmpty()
 {
	 boolean emptyBool = false;

	 try
	 {
		 int sectcntI = getSectionCount(schedTable1);
		 sectcntI += getSectionCount(schedTable2);
		 sectcntI += getSectionCount(schedTable3);
		 sectcntI += getSectionCount(schedTable4);

		 // If counting fails, a dialog is shown and false is returned.
		 if(sectcntI < 1) { emptyBool = true; }
	 }
	 catch(Exception tsched)
	 {
		 tsched.printStackTrace();
		 new showDialog(getContentPane(), "Problem testing for an empty schedule.\n\nERROR:\n\n"+ tsched.toString(), true);
	 }

	 return emptyBool;
 }

 public JDialog getBlockDetailDialog()
 {
	 return blockDeDial;
 }

}
