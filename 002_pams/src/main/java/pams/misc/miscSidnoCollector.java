package pams.misc;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JOptionPane;

import pams.Master;

/**
 * Collects student sidno for a given district, school or all schools, student grade and last name.
 * @see pams.misc.miscSidnoGenerator
 */
public class miscSidnoCollector 
{
	/**
	 * Query filters kept for execute, which binds them in the same order as the placeholders.
	 */
	private Master master;
	private String district;
	private String school;
	private String year;
	private String gradeFrom;
	private String gradeTo;
	private String lnameFrom;
	private String lnameTo;
	private boolean includeLcode;
	
	private PreparedStatement ps;
	private ResultSet rs;
	private int total;
	private Vector sidnoVector;
	
	private static int GRADE_NAME_ORDER = 0;
	private static int NAME_GRADE_ORDER = 1;

	public miscSidnoCollector()
	{
		sidnoVector = new Vector();
	}
	
	/**
	 * Collects student sidno for a given district, school or all schools, student grade and last name.
	 * @param m Master object containing connection to database.
	 * @param district District number.
	 * @param school Pams school number or "700" for all schools for respective district.
	 * @param year School year.
	 * @param gradeFrom Grade lower bound.
	 * @param gradeTo Grade upper bound.
	 * @param lnameFrom Last name starting string bound.
	 * @param lnameTo Last name ending string bound.
	 * @param includeLcode Specify false to only include students without an lcode.
	 * @param order Order to return the Vector of Sidno Strings where 0 is GRADE_NAME_ORDER and 1 is NAME_GRADE_ORDER.
	 */
	public miscSidnoCollector(Master m, String district, String school, String year, String gradeFrom, 
									String gradeTo, String lnameFrom, String lnameTo, boolean includeLcode, 
									int order)
	{
		this();
		
		this.master = m;
		this.district = district;
		this.school = school;
		this.year = year;
		this.gradeFrom = gradeFrom;
		this.gradeTo = gradeTo;
		this.lnameFrom = lnameFrom;
		this.lnameTo = lnameTo;
		this.includeLcode = includeLcode;
		
		String sql = "SELECT stsidno from stu0001 where stdistrict = ? ";
		sql += " and styear = ? and to_number(stgrade,'00') >= ? ";
		sql += " and to_number(stgrade,'00') <= ? and stlname >= ? and stlname <= ? ";
		// School "700" means every school in the district, so there is no seventh placeholder.
		if(!school.equals("700"))
			sql += " and stschool = ? ";
		if(!includeLcode)
			sql += " and (stlcode is null or stlcode = '') ";
		// Any order value other than 0 sorts by last name first.
		if(order == GRADE_NAME_ORDER)
			sql += " order by stgrade, stlname";
		else
			sql += " order by stlname, stgrade";
				
		// On failure ps stays null and execute will throw a NullPointerException.
		try
		{
		    ps = Master.getConnection().prepareStatement(sql);
		}
		catch(SQLException e)
		{
		    String message = "SQL error <miscSidnoCollector.java> while initializing statements.";
		    javax.swing.JOptionPane.showMessageDialog(null, message, "Error", 
								javax.swing.JOptionPane.ERROR_MESSAGE);
		    System.out.println(e);
		}
	}
	
	/**
	 * Closes the statement and the last result set; call once the results have been read.
	 */
	public void dispose()
	{
		try
		{
			if(ps != null)	ps.close();
			if(rs != null)	rs.close();
		}
		catch(java.sql.SQLException e)
		{
		    System.out.println("SQL Error on dispose <miscSidnoCollector.java> " + e);
		}
	}
	
	public int getTotal()
	{
		return total;
	}
	
	public Vector getResults()
	{
	    return sidnoVector;
	}
	
	public void execute()
	{
		sidnoVector.clear();
		try
		{
			// Bind positions follow the placeholder order in the SQL built by the constructor.
			ps.setString(1, district);
			ps.setString(2, year);
			ps.setString(3, gradeFrom);
			ps.setString(4, gradeTo);
			ps.setString(5, lnameFrom);
			ps.setString(6, lnameTo);
			if(!school.equals("700"))
				ps.setString(7, school);
				
			rs = ps.executeQuery();
			
			// Counting by rs.last() needs a scrollable result set; total counts every row,
			// including blank sidnos that are skipped below.
			rs.last();
			total = rs.getRow();
			rs.beforeFirst();
			
			String sidno = null;
			while(rs.next())
			{
				sidno = rs.getString("stsidno");
				// Null or blank sidnos are left out of the results.
				sidno = sidno != null ? sidno.trim() : "";
				if(sidno.length() != 0)
					sidnoVector.addElement(sidno);
			}
			
		}
		catch(SQLException e)
		{
		    String message = "SQL error <miscSidnoCollector.java> while executing prepared statement.";
		    javax.swing.JOptionPane.showMessageDialog(null, message, "Error", 
								javax.swing.JOptionPane.ERROR_MESSAGE);
		    System.out.println(e);
		}

	}
	
	
}
