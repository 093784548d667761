/*
 * Loads and saves grUserPref objects in the USER_PREFERENCE table. findBy reads the rows for the
 * context's district and a user ID into 13-element Vectors, getBOVector turns each into a
 * grUserPref through create(Vector), and findByUser chains the two. commit inserts a preference
 * whose RECNUM is null and otherwise updates the row with that RECNUM. SQL errors are passed to
 * context.debug rather than thrown.
 */
package pams.grades;

import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscNumUtils;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import pams.Master;

public class grUserPrefManager 
{
	private grContext context;
	
	public grUserPrefManager(grContext context)
	{
		this.context = context;
		
		context.getMaster();
		
		// Make sure the district and school columns exist.
		miscJPAMSUtils mju = new miscJPAMSUtils(Master.getConnection());
		mju.checkElement("district","user_preference","char(6)");
		mju.checkElement("school","user_preference","char(6)");
	}
	
	public Vector findByUser(String ID) {
		
		Vector v = findBy(ID);
		return getBOVector(v);
		
	}
	
	/**
	 * Output order and size match the input; each element must be a row Vector laid out as findBy
	 * builds it.
	 */
	public Vector getBOVector(Vector DOs) {
		
		Vector BOs = new Vector(DOs.size());
		
		for (int index=0; index<DOs.size(); index++) {
			grUserPref userPref = create((Vector)DOs.elementAt(index));
			BOs.addElement(userPref);
		}
		
		return BOs;
		
	}
	
	/**
	 * Returns raw rows rather than objects; on an SQLException the rows read so far, possibly
	 * none, are returned.
	 */
	public Vector findBy(String ID) {
		
		Vector DOs = new Vector();
		
		try {
			
			// The district comes from the context, not from the caller, so only the current
			// district's rows are seen.
			PreparedStatement pstmt = context.getDataLink().prepareStatement("SELECT * FROM USER_PREFERENCE WHERE DISTRICT = ? AND USER_ID = ?",false);
			pstmt.setString(1,context.getDistrict());
			pstmt.setString(2,ID);
			context.debug(pstmt.toString(),1);
			ResultSet rs = pstmt.executeQuery();
			
			while (rs.next()) {
				
				// Column order here fixes the indexes that create(Vector) reads; both must change
				// together.
				Vector data = new Vector();
				data.add(rs.getString("RECNUM"));
				data.add(rs.getString("USER_ID"));
				data.add(rs.getString("PREF_TYPE"));
				data.add(rs.getString("TEXT_COLOR"));
				data.add(rs.getString("BACKGROUND_COLOR"));
				data.add(rs.getString("SELECTED_TEXT_COLOR"));
				data.add(rs.getString("SELECTED_BACKGROUND_COLOR"));
				data.add(rs.getString("FONT_NAME"));
				data.add(rs.getString("FONT_SIZE"));
				data.add(rs.getString("FONT_STYLE"));
				data.add(rs.getString("ALIGNMENT"));
				data.add(rs.getString("DISTRICT"));
				data.add(rs.getString("SCHOOL"));
				DOs.addElement(data);
				
			}
			
			rs.close(); rs = null;
			pstmt.close(); pstmt = null;
			
		} catch (SQLException e) { context.debug(e.getMessage(),2); }
		
		return DOs;
		
	}
	
	/**
	 * The result has no RECNUM, so its first commit inserts a new row.
	 */
	public grUserPref create() {
		
		grUserPref userPref = new grUserPref();
		userPref.setUser(context.getTeacherID());
		return userPref;
		
	}
	
	/**
	 * Each element is read with toString, so a null column value throws NullPointerException, and
	 * a non-numeric alignment throws NumberFormatException.
	 */
	public grUserPref create(Vector BO) {
		
		grUserPref userPref = new grUserPref();
		userPref.RECNUM 					= BO.elementAt(0).toString();
		userPref.USER 						= BO.elementAt(1).toString();
		// Goes through grPrefType.parseValue because the column holds the type's string value, the
		// same one commit writes with getValue.
		userPref.setPrefType(grPrefType.parseValue(BO.elementAt(2).toString()));
		userPref.TEXT_COLOR 				= BO.elementAt(3).toString();
		userPref.BACKGROUND_COLOR 			= BO.elementAt(4).toString();
		userPref.SEL_TEXT_COLOR 			= BO.elementAt(5).toString();
		userPref.SEL_BACKGROUND_COLOR 		= BO.elementAt(6).toString();
		userPref.FONT_NAME					= BO.elementAt(7).toString();
		userPref.FONT_SIZE 					= BO.elementAt(8).toString();
		userPref.FONT_STYLE					= BO.elementAt(9).toString();
		userPref.ALIGNMENT 					= Integer.parseInt(BO.elementAt(10).toString());
		userPref.DISTRICT 					= BO.elementAt(11).toString();
		userPref.SCHOOL 					= BO.elementAt(12).toString();

		return userPref;
		
	}
	
	public void commit(grUserPref userPref) {
		
		// A null RECNUM marks a preference not yet stored; the generated RECNUM is not read back,
		// so committing the same object again inserts another row.
		if (userPref.getRecnum() == null) {
				
			try	{
	
				PreparedStatement pstmt = context.getDataLink().prepareStatement("INSERT INTO USER_PREFERENCE (USER_ID,PREF_TYPE,TEXT_COLOR,BACKGROUND_COLOR," + 
						"SELECTED_TEXT_COLOR,SELECTED_BACKGROUND_COLOR,ALIGNMENT,FONT_NAME,FONT_SIZE," +
						"FONT_STYLE,DISTRICT,SCHOOL) " +
						"VALUES (?,?,?,?,?,?,?,?,?,?,?,?)",false);
				pstmt.setString(1,userPref.USER);
				// getPrefType must be set before committing a new preference, since its value is
				// read here.
				pstmt.setString(2,userPref.getPrefType().getValue());
				pstmt.setString(3,userPref.TEXT_COLOR);
				pstmt.setString(4,userPref.BACKGROUND_COLOR);
				pstmt.setString(5,userPref.SEL_TEXT_COLOR);
				pstmt.setString(6,userPref.SEL_BACKGROUND_COLOR);
				pstmt.setString(7,String.valueOf(userPref.getAlignment()));
				pstmt.setString(8,userPref.getFontName());
				pstmt.setString(9,userPref.getFontSize());
				pstmt.setString(10,userPref.getFontStyle());
				pstmt.setString(11,userPref.DISTRICT);
				pstmt.setString(12,userPref.SCHOOL);
				context.debug(pstmt.toString(),1);
				pstmt.executeUpdate();
	
			} catch (SQLException e) {
				context.debug(e.getMessage(),2);
			}
			
		} else {
			
			context.debug("Update User Preferences",0);
			
			try {
				
				// Only colors, alignment and font change; user, type, district and school keep
				// their stored values.
				PreparedStatement pstmt = context.getDataLink().prepareStatement("UPDATE USER_PREFERENCE SET TEXT_COLOR = ?, BACKGROUND_COLOR = ?, " +
																				 "SELECTED_TEXT_COLOR = ?, SELECTED_BACKGROUND_COLOR = ?, " +
																				 "ALIGNMENT = ?, FONT_NAME = ?, " +
																				 "FONT_SIZE = ?, " +
																				 "FONT_STYLE = ? " +
																				 "WHERE RECNUM = ?",false);
				pstmt.setString (1,userPref.TEXT_COLOR);
				pstmt.setString (2,userPref.BACKGROUND_COLOR);
				pstmt.setString (3,userPref.SEL_TEXT_COLOR);
				pstmt.setString (4,userPref.SEL_BACKGROUND_COLOR);
				pstmt.setString (5,String.valueOf(userPref.getAlignment()));
				pstmt.setString (6,userPref.getFontName());
				pstmt.setString (7,userPref.getFontSize());
				pstmt.setString (8,userPref.getFontStyle());
				// RECNUM is held as a string but bound as an int here.
				pstmt.setInt	(9,miscNumUtils.parseInt(userPref.getRecnum()));
				context.debug(pstmt.toString(),1);
				pstmt.executeUpdate();
			
			} catch (SQLException e) {
				context.debug(e.getMessage(),2);
			}
			
		}
		
	}	
}
