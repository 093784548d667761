package pams.grades;
import PamsCoreLib.misc.PamsColor;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.TimerTask;
import pams.misc.PAMSLabel;

public class grJGradebook extends javax.swing.JFrame implements ActionListener, MouseListener
{
	public grContext context;
	
	private ResultSet rs;
	Object[] column;
	String STEP_1;
	String STEP_2;
	String STEP_3;
	PAMSLabel teacherL;
	PAMSLabel sectionL;
	PAMSLabel termL;
	java.util.Timer blink1;
	java.util.Timer blink2;
	java.util.Timer blink3;
	boolean beepblink1;
	boolean beepblink2;
	boolean beepblink3;
	private String _SQLEXCEPTION;
	
	/**
	 * Looks for this school's rectype '02' scale for the current or prior year. If none is found,
	 * it falls back through checkDistrictSnuScales. The full chain for the current year runs
	 * school, then district, then prior-year school, then prior-year district, then the built-in
	 * default. It always ends, because a prior-year district miss creates the default and does not
	 * recurse again.
	 */
	private void checkSchoolSnuScales(boolean currentYear)
	{
		PreparedStatement ppcs = null;
		ResultSet rs = null;
		String schoolyear = (currentYear?context.getYear():getPriorSchoolYear());
		try
		{
			ppcs = context.getDataLink().prepareStatement("SELECT * FROM grjgradebook WHERE year = ? AND district like ? and school like ? and rectype = '02'",false);
			ppcs.setString(1,schoolyear);
			ppcs.setString(2,context.getDistrict() + "%");
			ppcs.setString(3,context.getSchool() + "%");
			rs = ppcs.executeQuery();
			// rs.last() is used only to test for an empty result. A current-year match needs no
			// action, since the scale already exists.
			if(!rs.last())
			{
				checkDistrictSnuScales(currentYear);
			}
			else
			if(!currentYear)
			{
				// copy the prior year's school scale into the current year
				int columns = rs.getMetaData().getColumnCount();
				String col = "";
				String value = "";
				StringBuffer insertst = new StringBuffer("INSERT INTO grjgradebook (");
				StringBuffer values = new StringBuffer(") VALUES (");
				java.util.ArrayList<String> params = new java.util.ArrayList<String>();
				boolean first = true;
				// Starts at column 2, so the first column is never copied. Columns whose name
				// starts with "recnum" are skipped as well, so the new row gets its own record
				// number.
				for(int ii=2;ii<=columns;ii++)
				{
					col = rs.getMetaData().getColumnName(ii);
					if(!col.startsWith("recnum"))
					{
						if(first)
							insertst.append(col);
						else
							insertst.append("," + col);
						if(col.equals("year"))
						{
							if(first)
								values.append("?");
							else
								values.append(",?");
							params.add(context.getYear());
						}	
						else
						{
							value = rs.getString(ii);
							// Nulls are written into the SQL text as null rather than bound.
							// params therefore holds only the '?' values, in column order, and
							// parameter pp + 1 always matches the pp-th placeholder.
							if(value == null && !first)
								values.append(",null");
							else
							if(value == null && first)
								values.append("null");
							else
							if(value != null)
							{
								value = value.trim();
								// Every '/' in a copied value becomes '\' before it is stored.
								value = value.replace('/','\\');
								
								if(first)
									values.append("?");
								else
									values.append(",?");
								params.add(value);
							};		
						};
						// Cleared only after a column has been emitted, so the comma logic stays
						// right when leading columns are skipped.
						first = false;
					};		
				};	
				insertst.append(values.toString() + ")");
				ppcs = context.getDataLink().prepareStatement(insertst.toString(),false);
				for(int pp=0;pp<params.size();pp++)
					ppcs.setString(pp + 1,params.get(pp));
				ppcs.executeUpdate();
			};
		}
		catch(SQLException ee)
		{
			showErrorDialog("SQL Exception",ee.getMessage());
		}
		
		finally{if(rs != null) {try {rs.close(); rs = null;} catch(SQLException ignore) {rs = null;}} if(ppcs != null) {try {ppcs.close(); ppcs = null;} catch(SQLException ignore) {ppcs = null;}};}				
	}

	/**
	 * Same as checkSchoolSnuScales, but matched only on district. A hit is copied under this
	 * school and the current year, whichever year it was read from.
	 */
	private void checkDistrictSnuScales(boolean currentYear)
	{
		PreparedStatement ppcs = null;
		ResultSet rs = null;
		String schoolyear = (currentYear?context.getYear():getPriorSchoolYear());
		try
		{
			// The district is matched by prefix, as district%, so several rows may match. Only the
			// row the cursor rests on after last() is copied.
			ppcs = context.getDataLink().prepareStatement("SELECT * FROM grjgradebook WHERE year = ? AND district like ? and rectype = '02'",false);
			ppcs.setString(1,schoolyear);
			ppcs.setString(2,context.getDistrict() + "%");
			rs = ppcs.executeQuery();
			if(!rs.last())
			{
				// On a current-year miss, the prior-year school scale is tried next. On a
				// prior-year miss, the default is created.
				if(currentYear)
					checkSchoolSnuScales(false);
				else
					createDefaultSnuScale();
			}	
			else
			{
				// copy the district scale for this school and the current year
				int columns = rs.getMetaData().getColumnCount();
				String col = "";
				String value = "";
				StringBuffer insertst = new StringBuffer("INSERT INTO grjgradebook (");
				StringBuffer values = new StringBuffer(") VALUES (");
				java.util.ArrayList<String> params = new java.util.ArrayList<String>();
				boolean first = true;
				for(int ii=2;ii<=columns;ii++)
				{
					col = rs.getMetaData().getColumnName(ii);
					if(!col.startsWith("recnum"))
					{
						if(first)
							insertst.append(col);
						else
							insertst.append("," + col);
						if(col.equals("school"))
						{
							if(first)
								values.append("?");
							else
								values.append(",?");
							params.add(context.getSchool());
						}	
						else
						if(col.equals("year"))
						{
							if(first)
								values.append("?");
							else
								values.append(",?");
							params.add(context.getYear());
						}	
						else
						{
							value = rs.getString(ii);
							if(value == null && !first)
								values.append(",null");
							else
							if(value == null && first)
								values.append("null");
							else
							if(value != null)
							{
								value = value.trim();
								value = value.replace('/','\\');
								
								if(first)
									values.append("?");
								else
									values.append(",?");
								params.add(value);
							};		
						};
						first = false;
					};		
				};	
				insertst.append(values.toString() + ")");
				ppcs = context.getDataLink().prepareStatement(insertst.toString(),false);
				for(int pp=0;pp<params.size();pp++)
					ppcs.setString(pp + 1,params.get(pp));
				ppcs.executeUpdate();
			};
		}
		catch(SQLException ee)
		{
			showErrorDialog("SQL Exception",ee.getMessage());
		}
		finally{if(rs != null) {try {rs.close(); rs = null;} catch(SQLException ignore) {rs = null;}} if(ppcs != null) {try {ppcs.close(); ppcs = null;} catch(SQLException ignore) {ppcs = null;}};}				
	}

	/**
	 * Inserts the fixed scale for the current year with an exact district and school. The s, n and
	 * u bands meet without gaps: 0.000–0.499, 0.500–1.499 and 1.500–2.000 on the alpha side, and
	 * 0.000–69.499, 69.500–79.499 and 79.500–100.00 on the numeric side.
	 */
	private void createDefaultSnuScale()
	{
		PreparedStatement ppcs = null;
		
		try
		{
			ppcs = context.getDataLink().prepareStatement("INSERT INTO GRJGRADEBOOK (rectype,s_low_alp,s_low_num,s_high_alp,s_high_num,n_low_alp,n_low_num,n_high_alp,n_high_num,u_low_alp,u_low_num,u_high_alp,u_high_num,year,district,school) VALUES ('02','1.500','79.500','2.000','100.00','0.500','69.500','1.499','79.499','0.000','0.000','0.499','69.499',?,?,?)",false);
			ppcs.setString(1,context.getYear());
			ppcs.setString(2,context.getDistrict());
			ppcs.setString(3,context.getSchool());
			ppcs.executeUpdate();
		}
		catch(SQLException sqle)
		{
			showErrorDialog("SQL Exception",sqle.getMessage());
		}
		finally{if(ppcs != null) {try {ppcs.close(); ppcs = null;} catch(SQLException ignore) {ppcs = null;}};}				
	}

	/**
	 * Loads the principal's name and the school phone from the sponsor record
	 * and sets the window title.
	 */
	public  void getSchoolName()
	{
		try
		{
			PreparedStatement pstmtS = context.getDataLink().prepareStatement("SELECT SPNAME, SPPRINCTITLE, SPPRINCFNAME, SPPRINCLNAME, SPPHONE2 FROM SPONSOR WHERE SPDISTRICT = ? AND SPSCHOOL = ? AND SPYEAR = ?",false);
			pstmtS.setString(1, context.getDistrict());
			pstmtS.setString(2, context.getSchool());
			pstmtS.setString(3, context.getYear());
			grContext.debug(pstmtS.toString(),1);
			rs = pstmtS.executeQuery();
			if (rs.last())
			{
				String title = "";
				// Columns 2 to 4 are title, first name and last name. Each non-null part is
				// trimmed and followed by a space. For example, "Dr", "Ann" and "Lee" give "Dr Ann
				// Lee ", trailing space included.
				for (int ii = 2; ii < 5; ii ++)
				{
					if (rs.getObject(ii) != null)
					{
						title += rs.getObject(ii);
						title = title.trim() + " ";
					}
				}
				// When no sponsor row exists, the principal name and phone are left unchanged.
				context.setPrincipalName(title);
				context.setSchoolPhone(rs.getString("spphone2"));
			}
			rs.close();
			rs = null;
			pstmtS.close();
			pstmtS = null;
		}
		catch (SQLException e)
		{
			showErrorDialog(_SQLEXCEPTION ,e.getMessage());
			e.printStackTrace();
		}
		
		// Runs even after an SQL error, so the window always gets a title.
		setTitle("JGradebook                          " + context.getSchoolName() + "                          " + "grJGradebook" + "-" + "02.12.14JM");

	}
	
		/**
		 * Only one label blinks at a time. Stopping the other two also resets them to yellow on
		 * black. Each timer first fires after 10 ms and then every 1000 ms.
		 */
		private void blinker(int value)
	{
		if(value == 1)
		{
			beepblink1 = true;
			blinkerStop(2);
			blinkerStop(3);
			blink1 = new java.util.Timer();
			blink1.scheduleAtFixedRate(new BlinkTeacher(), 10, 1000L);
		};
		if(value == 2)
		{
			beepblink2 = true;
			blinkerStop(1);
			blinkerStop(3);
			blink2 = new java.util.Timer();
			blink2.scheduleAtFixedRate(new BlinkSection(), 10, 1000L);
		};
		if(value == 3)
		{
			beepblink3 = true;
			blinkerStop(1);
			blinkerStop(2);
			blink3 = new java.util.Timer();
			blink3.scheduleAtFixedRate(new BlinkTerm(), 10, 1000L);
		};		
	}
	
	private void blinkerStop(int value)
	{
		if(value == 1)
		{
			if(blink1 != null)
				blink1.cancel();
			beepblink1 = false;
			teacherL.setBackground(PamsColor.YELLOW);
			teacherL.setForeground(PamsColor.BLACK);
		};
		if(value == 2)
		{
			if(blink2 != null)
				blink2.cancel();
			beepblink2 = false;
			sectionL.setBackground(PamsColor.YELLOW);
			sectionL.setForeground(PamsColor.BLACK);
		};		
		if(value == 3)
		{
			if(blink3 != null)
				blink3.cancel();
			beepblink3 = false;
			termL.setBackground(PamsColor.YELLOW);
			termL.setForeground(PamsColor.BLACK);
		};
		// Value 4 cancels all three timers but leaves the label colours and beepblink flags as
		// they are.
		if(value == 4)
		{
			if(blink1 != null)
				blink1.cancel();
			if(blink2 != null)
				blink2.cancel();
			if(blink3 != null)
				blink3.cancel();
		};
		
	}	
	
	/**
	 * Shows <code>STEP_1</code> in the status bar and toggles the colours of the teacher label.
	 */
	class BlinkTeacher extends TimerTask
	{
		/**
		 * Method run.
		 * @see java.util.TimerTask#run()
		 */
		public void run()
		{
			updateStatusBar(STEP_1, PamsColor.RED);
			// Compares by reference, so the toggle works only while the background is the exact
			// PamsColor.YELLOW instance set here or in blinkerStop.
			if(teacherL.getBackground() == PamsColor.YELLOW)
			{
				teacherL.setBackground(PamsColor.RED);
				teacherL.setForeground(PamsColor.WHITE);
			}
			else
			{
				teacherL.setBackground(PamsColor.YELLOW);
				teacherL.setForeground(PamsColor.BLACK);
			};
		}

	}
	class BlinkSection extends TimerTask
	{
		/**
		 * Method run.
		 * @see java.util.TimerTask#run()
		 */
		public void run()
		{
			updateStatusBar(STEP_2, PamsColor.RED);
			if(sectionL.getBackground() == PamsColor.YELLOW)
			{
				sectionL.setBackground(PamsColor.RED);
				sectionL.setForeground(PamsColor.WHITE);
			}
			else
			{
				sectionL.setBackground(PamsColor.YELLOW);
				sectionL.setForeground(PamsColor.BLACK);
			};
		}

	}
	class BlinkTerm extends TimerTask
	{
		/**
		 * Method run.
		 * @see java.util.TimerTask#run()
		 */
		public void run()
		{
			updateStatusBar(STEP_3, PamsColor.RED);
			if(termL.getBackground() == PamsColor.YELLOW)
			{
				termL.setBackground(PamsColor.RED);
				termL.setForeground(PamsColor.WHITE);
			}
			else
			{
				termL.setBackground(PamsColor.YELLOW);
				termL.setForeground(PamsColor.BLACK);
			};
		}

	}


}
