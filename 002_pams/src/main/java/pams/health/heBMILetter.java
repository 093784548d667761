/*
 * Builds a BMI letter for a set of student ids and shows it in a report viewer. The constructor
 * scrubs the year, district and school and records today's date, then calls BuildData. BuildData
 * reads weight screening rows for the ids and district, joined to student names, and turns each
 * row into a 12-column row. PrintLetter wraps those rows in a JTable model and fills the compiled
 * Jasper letter from it. nurseName is shared between the two methods: the value from the last row
 * read is passed as a report parameter.
 */
package pams.health;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JTable;

import pams.Master;
import pams.misc.DataLink;

public class heBMILetter {
  String Version = "03.01.12";
  Master master;
  String PATH = "";
  String Year = "";
  String Dist = "";
  String School = "";
  String recnum = "";
  String currdateS = "";
	String nurseName = "";
  String SidNumbers = "(";
  String name = "";
  private Vector sidList;

  public heBMILetter(Master m, String year, String district, String school ,Vector sidnos) {
    this.master = m;
    sidList = sidnos;
    Year = StringUtil.scrub(year);
    Dist = StringUtil.scrub(district);
    School = StringUtil.scrub(school);
	// Each id is quoted and the closing parenthesis follows the last one, so ids A and B give "(
	// 'A',  'B') ". This text appears only in the no-record message.
	for (int i=0; i < sidnos.size(); i++)
	{
		SidNumbers = SidNumbers + " '"+ sidnos.get(i).toString().trim()+"'";
		if(i==sidnos.size() -1)
			SidNumbers = SidNumbers +") ";
		else
			SidNumbers = SidNumbers +", ";
	}

    // gets the local date
    try
    {
      // The pattern is applied after construction, so currdateS holds a two-digit month, a
      // two-digit day and a four-digit year separated by slashes.
      SimpleDateFormat dateform = new SimpleDateFormat();
      String dateformat = "MM/dd/yyyy";
      GregorianCalendar realDate = new GregorianCalendar();
      dateform.applyPattern(dateformat);
      String currdate = dateform.format(realDate.getTime());
      currdateS = currdate;
    }
    catch(Exception getcurrdate)
    {
      getcurrdate.printStackTrace();
      System.out.println("exception getcurrdate is:  " + getcurrdate.toString());
    }

    BuildData();
  }


  private void BuildData()
  {
    Vector data = new Vector();
    Vector header = new Vector();
    // gets data
    DataLink dlink = new DataLink(Master.getConnection());
	try
	{
		// Adds one placeholder per id in list order, so two ids give "( ?,  ?) ". The bind loop
		// below relies on the same order.
		StringBuilder sidParams = new StringBuilder("(");
		for (int i=0; i < sidList.size(); i++)
		{
			sidParams.append(" ?");
			if(i==sidList.size() -1)
				sidParams.append(") ");
			else
				sidParams.append(", ");
		}
		String weQuery = "SELECT DISTINCT  w.*, stlname, stfname, stmidname, stsidno, stgender FROM weight w JOIN (SELECT DISTINCT stsidno, stlname, stfname, stmidname, stgender FROM stu0001 where stsidno IN  "+sidParams+" ) s ON wesidno = stsidno  and wedistrict = ? ORDER BY wesidno, wescreendate desc";
		try
		{
			Connection conn = Master.getConnection();
			PreparedStatement weStmt = conn.prepareStatement(weQuery,
					ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			// Ids fill parameters 1 to n, and the district takes index n+1 for the "wedistrict =
			// ?" that follows the IN list.
			int idx = 1;
			for (int i=0; i < sidList.size(); i++)
				weStmt.setString(idx++, sidList.get(i).toString().trim());
			weStmt.setString(idx, Dist);
			ResultSet rsA = weStmt.executeQuery();
			// first() only tests for any row. beforeFirst then rewinds so the while loop also
			// reads the first row, which needs the scroll-insensitive type set above.
			if (rsA.first())
			{
				rsA.beforeFirst();
				while(rsA.next()){
					Vector row = new Vector();
					row.add(StringUtil.scrub(rsA.getString("wesidno")));
					row.add(StringUtil.scrub(rsA.getString("wescreendate")));
					name=StringUtil.scrub(rsA.getString("stfName"))+" "+StringUtil.scrub(rsA.getString("stmidname"))+" "+StringUtil.scrub(rsA.getString("stlname"));
					row.add(StringUtil.scrub(name));
					row.add(StringUtil.scrub(rsA.getString("weweight"))+"lb.");
					row.add(StringUtil.scrub(rsA.getString("weheight"))+"in.");
					row.add(StringUtil.scrub(rsA.getString("webmi")));
					row.add(StringUtil.scrub(rsA.getString("webpsystolic")));
					row.add(StringUtil.scrub(rsA.getString("webpdyastolic")));
					String x = (StringUtil.scrub(rsA.getString("weage")));
					// A null age or comment becomes a single space.
					if (null == x)
						x = " ";
					row.add(x);
					String x1 = (StringUtil.scrub(rsA.getString("wecomments")));
					if (null == x1)
						x1 = " ";
					row.add(x1);
					// This is overwritten on every row, so it ends as the nurse of the last row in
					// wesidno, then newest-screening-first, order.
					nurseName = StringUtil.scrub(rsA.getString("wenurse"));
					row.add(nurseName);
					row.add(StringUtil.scrub(rsA.getString("stgender")));
					data.addElement(row);
				}
			}
			else
			{
				System.out.println("No weight record found for student id "+ SidNumbers);
			}

		}
		catch(Exception sQLEx)
		{
			sQLEx.printStackTrace();
		}
		// These names must stay in the same order as the row elements, because the table-model
		// data source gives each column to the report under its header name.
		header.addElement("SidNo");
		header.addElement("ScreeningDate");
		header.addElement("stname");
		header.addElement("WtInLbs");
		header.addElement("HtInIns");
		header.addElement("BMI");
		header.addElement("Systolic");
		header.addElement("Dyastolic");
		header.addElement("Age");
		header.addElement("Comments");
		header.addElement("Nurse");
		header.addElement("Gender");
		PrintLetter(data, header);
	}
	catch(Exception e)
	{
		e.printStackTrace();
	}
  }
	private void PrintLetter(Vector data, Vector header)
	{
		try
		{
			HashMap hm = new HashMap();
			hm.put("DistrictName", "Riverbend");
			hm.put("DistrictNumber", Dist);
			// DateOfLetter is the default Date.toString text, not currdateS.
			hm.put("DateOfLetter", new java.util.Date().toString());
			hm.put("NurseName", nurseName);

			javax.swing.JTable prtTable = new JTable(data, header);
			resource.ResourceManager rm = new resource.ResourceManager();
          	// The compiled letter is read from the classpath, and the map supplies its parameters.
          	java.io.InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/heBMI_Letter.jasper");
		  	net.sf.jasperreports.engine.JasperPrint print = net.sf.jasperreports.engine.JasperFillManager.fillReport(reportFile, hm, new net.sf.jasperreports.engine.data.JRTableModelDataSource(prtTable.getModel()));
		  	pams.ui.UIJasperViewer.viewReport(print, false);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
