package pams.sched;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.misc.VOV2MDObjectArray;
import pams.misc.showDialog;

public class scBlockArea extends JFrame
{
	DataLink dl;
	private boolean Insert;
	private JTable schedTable1, schedTable2, schedTable3, schedTable4;
	private Vector schedRowDataV,extraRowsV;
    private ResultSet NoQuery, rs, CentralQuery, CentralQuery2;
 	private boolean InsertingRotation;
    private int row, schedrowCnt, lastPeriod, repeatCount, FinalRepeatCount, rotatingRow, ComparedSpot;
    String UniversalBlockNo, UniversalSchool, UniversalDistrict, UniversalYear;
    private String period;
    boolean copyGP1GP2;
    private VOV2MDObjectArray objArray;
    private schedTableModel schedModel1, schedModel2, schedModel3, schedModel4;
    boolean finished;
    private boolean wasRotated;
    private String originalPeriod, Permit;
    private boolean alreadyChecked, half;

	public void getSched(int TCount)
	{
		try
		{
			extraRowsV = new Vector(1,1);
			rotatingRow = 7;
			repeatCount = 0;
			FinalRepeatCount = 0;
			InsertingRotation = false;
			String Group = "", SectionNumber = "", lastSectionNumber = "";

			switch (TCount)
			{
				case 1: Group = "regp1"; break;
				case 2: Group = "regp2"; break;
				case 3: Group = "regp3"; break;
				case 4: Group = "regp4"; break;
				default:Group = "regp1"; break;
			}

			String schedQuery = "";

			schedQuery = "SELECT blcorpd, blroom, blcor, bltea, blload,  blresec, bldow FROM blocks WHERE  blyear='"
                         + UniversalYear + "' and blcorgp = '" + (new Integer(TCount).toString()) + "' AND blno = "
                         + UniversalBlockNo + " AND blschool = '" + UniversalSchool + "' AND bldistrict = '"
                         + UniversalDistrict + "' ORDER BY blcorpd, recnum";

			try
			{
				ComparedSpot = 0;
				schedrowCnt = 0;
				lastPeriod = 0;
				int schedmyCol = 0;
		    	int schedmyRow = 0;

				if (rs != null)
				{
					try
					{
						rs.close();
						rs = null;
					}
					catch (Exception closersex)
					{
						//ignore
					}
				}

				rs = dl.executeQuery(schedQuery, false);
			}
			catch(SQLException sqle)
			{
				//ignore
			}

			schedrowCnt = 0;
			Vector extraRowsV = new Vector(1,1);
			int periodi = 1;
			int lastPeriodi = 0;
			int southExtras = 8;

			try
			{
				try
				{
			  		schedRowDataV = new Vector(1,1);
		     		Vector tempV = new Vector(1,1);

					if(rs != null)
		  			{
		    			rs.beforeFirst();

		    			while (rs.next())
		    			{
							tempV = new Vector(1,1);

		    				boolean pass = true;

	                        String period = getValue("blcorpd");
	                        try
	                        {
	                            periodi = Integer.parseInt(period);
	                        }
	                        catch(NumberFormatException nfe)
	                        {
	                            //ignore it
	                        }

							// fill in empty rows for any periods skipped before this one
							while(lastPeriodi + 1 < periodi && lastPeriodi + 1 < 9)
							{
	        				    lastPeriodi++;

								String pdS = String.valueOf(lastPeriodi);
								if (pdS == null)
									pdS = "";

								pdS = pdS.trim();
								if(!pdS.equals("") && pdS.length() < 2)
									pdS = "0" + pdS;

	        				    tempV.addElement(pdS);
	        				    tempV.addElement("");
	        				    tempV.addElement("");
	        				    tempV.addElement("");
	        				    tempV.addElement("");
	        				    tempV.addElement("");
	        				    tempV.addElement("");
	        				    schedRowDataV.addElement(tempV);
								schedrowCnt++;

	        				    tempV = new Vector(1,1);
		  					}

							String pdS = String.valueOf(periodi);
							if (pdS == null)
								pdS = "";

							pdS = pdS.trim();
							if (!pdS.equals("") && pdS.length() < 2)
								pdS = "0" + pdS;

		    				tempV.addElement(pdS);
		    				tempV.addElement(getValue("blroom"));
		    				tempV.addElement(getValue("blcor"));
		    				tempV.addElement(getValue("bltea"));
		    				tempV.addElement(getValue("blload"));
		    				tempV.addElement(getValue("blresec"));
		    				tempV.addElement(getValue("bldow"));

							// further courses in the same period go to the end of the table
							if (lastPeriodi == periodi)
								extraRowsV.addElement(tempV);
							else
							{
								lastPeriodi = periodi;
								schedRowDataV.addElement(tempV);
							}

							schedrowCnt++;
		 				}
		  			}
				}
				catch (SQLException ex)
		   		{
					//ignore
		   		}
			}
			catch (NullPointerException npe)
		   	{
				//ignore
		   	}

			Vector emptyVP = new Vector(1,1);
			lastPeriodi++;
			while (lastPeriodi < 9)
		   	{
				emptyVP = new Vector(1,1);
				for (int i=0;i<7;i++)
				{
					if (i == 0)
						emptyVP.addElement("0" + lastPeriodi);
					else
						emptyVP.addElement("");
				}
				lastPeriodi++;
				schedRowDataV.addElement(emptyVP);
				schedrowCnt++;
			}

			for (int j = 0; j < extraRowsV.size(); j++)
			{
				schedRowDataV.addElement((Vector)extraRowsV.elementAt(j));
				schedrowCnt++;
			}

			Vector emptyV = new Vector(1,1);

			for (int i = 0; i < 7; i++)
				emptyV.addElement("");

			if (schedrowCnt > 0)
			{
				while (schedrowCnt < 100)
				{
					schedRowDataV.addElement(emptyV);
					schedrowCnt++;
				}
			}
		}
		catch(Exception getschedex)
		{
			System.out.println("in method getSched(), exception getschedex is:  " + getschedex);

			new showDialog(this.getContentPane(),"Problem getting schedule\n\nERROR:\n\n"+getschedex.getMessage(), true);
		}
	  	catch (OutOfMemoryError err)
	  	{
	     	System.err.println ("in scBlockArea.java, method getSched(), exception OutOfMemoryError - err is:  " + err);
		}
	}//end getSched

	private void Query(String Query)
	{
		try
		{
			if (CentralQuery != null)
			{
				try
			    {
			    	CentralQuery.close();
			    	CentralQuery = null;
				}
			    catch (Exception closersex)
			    {
			       	//ignore
			    }
			}

			System.out.println("*******inside Query(String Query), Query is:  " + Query);
			try
			{
				CentralQuery = dl.executeQuery(Query,false);
			}
			catch (SQLException e)
			{
	        	SQLException ex = e;
				while (ex != null)
		  		{
		    		String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
		    		ex = ex.getNextException();
				}
				return;
			}
		}
		catch (Exception queryex)
		{
			System.out.println("in scBlockArea.java, method Query(), exception queryex is:  " + queryex);
			new showDialog(this.getContentPane(),"Query error:\n\n"+queryex.getMessage()+"\n\nQuery was:\n\n"+Query, true);
		}
	  	catch (OutOfMemoryError err)
	  	{
			System.err.println ("in scBlockArea.java, method Query(), exception OutOfMemoryError - err is:  " + err);
		}
	}

	private void Query2(String Query)
	{
		try
		{
			if (CentralQuery2 != null)
			{
				try
			    {
			    	CentralQuery2.close();
			    	CentralQuery2 = null;
				}
			    catch (Exception closersex)
			    {
			       	//ignore
			    }
			}

			System.out.println("****** inside Query2(String Query), Query is:  " + Query);
			try
			{
				CentralQuery2 = dl.executeQuery(Query,false);
			}
			catch (SQLException e)
			{
	        	SQLException ex = e;
				while (ex != null)
		  		{
		    		String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
		    		ex = ex.getNextException();
				}
				return;
			}
		}
		catch (Exception query2ex)
		{
			System.out.println("in scBlockArea.java, method Query2(), exception query2ex is:  " + query2ex);
			new showDialog(this.getContentPane(),"Query2 error:\n\n"+query2ex.getMessage()+"\n\nQuery was:\n\n"+Query, true);
		}
	  	catch (OutOfMemoryError err)
	  	{
	     	System.err.println ("in scBlockArea.java, method Query2(), exception OutOfMemoryError - err is:  " + err);
		}
	}

	private void NoQuery(String Query)
	{
		try
		{
			if (NoQuery != null)
			{
				try
			    {
			       	NoQuery.close();
			       	NoQuery = null;
			    }
			    catch (Exception closequery3ex)
			    {
			       	//ignore
			    }
			}

			System.out.println("****** inside NoQuery(String Query), Query is:  " + Query);
			try
			{
				NoQuery = dl.executeQuery(Query,false);
			}
			catch (SQLException e)
			{
	        	SQLException ex = e;
				while (ex != null)
		  		{
		    		String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
		    		ex = ex.getNextException();
				}
				return;
			}
		}
		catch (Exception noqueryex)
		{
			System.out.println("in scBlockArea.java, method NoQuery(), exception noqueryex is:  " + noqueryex);
			new showDialog(this.getContentPane(),"NoQuery error:\n\n"+noqueryex.getMessage()+"\n\nQuery was:\n\n"+Query, true);
		}
	  	catch (OutOfMemoryError err)
	  	{
	     	System.err.println ("in scBlockArea.java, method NoQuery(), exception OutOfMemoryError - err is:  " + err);
		}
	}

	private int Execute(String Exe)
	{
		int rowCount = 0;

		try
		{
			if (!Permit.equals("RW"))
			{
				JOptionPane.showMessageDialog(this,"Permission Denied. Contact your Administrator if you feel this is incorrect."
					,"ACCESS DENIED", JOptionPane.INFORMATION_MESSAGE);

				return 0;
			}

			System.out.println("****** inside Execute(String Exe), Exe is:  " + Exe);

			try
			{
		    	rowCount = dl.executeUpdate(Exe,false);
			}
			catch (Exception exeerrorex)
	    	{
		  		System.out.println("in Execute, exception exeerrorex is:  " + exeerrorex.getMessage());
		  		new showDialog(this.getContentPane(),"DBase Execute error:\n\n"+exeerrorex.getMessage(), true);
	    	}
		}
		catch (Exception Executeex)
		{
			System.out.println("in scBlockArea.java, method Execute(), exception Executeex is:  " + Executeex);
			new showDialog(this.getContentPane(),"Execute error:\n\n"+Executeex.getMessage()+"\n\n'Exe' was:\n\n"+Exe, true);
		}
	  	catch (OutOfMemoryError err)
	  	{
			System.err.println ("in scBlockArea.java, method Execute(), exception OutOfMemoryError - err is:  " + err);
		}

		return rowCount;
	}

	class schedTableModel extends AbstractTableModel
	{
        public schedTableModel(Vector listVector,Vector head)
		{
            data = objArray.fixVector(listVector,listVector.size(), head.size());

			headers = head;
		}

		public int getRowCount()
		{
			int rowlength = 0;
			try
			{
				rowlength = data.length;
			}
			catch(NullPointerException npe)
			{
				System.out.println("Ran into a null pointer exception in getRowCount()");
			}
			return rowlength;
		}

		public int getColumnCount()
		{
			return headers.size();
		}

		public Object getValueAt(int row, int col)
		{
			if(row > getRowCount() || col > getColumnCount())
				return "";

			Object value = "";

			try
			{
				value = data[row][col];
			}
			catch(ArrayIndexOutOfBoundsException aioobe)
			{
				//ignore
			}

			return value;
		}

		public String getColumnName(int col)
		{
	    	String s = (String)(headers.get(col));

			if (MiscFunctions.isEmptyOrNull(s))
		    	s = "";

			return s;
		}

		public Class getColumnClass(int c)
		{
			return getValueAt(0, c).getClass();
		}

		public boolean isCellEditable(int row, int col)
		{
			return false;
		}

		public void setValueAt(Object value, int row, int col)
		{
			if(row > getRowCount() || col > getColumnCount())
				return;

			try
			{
				data[row][col] = value;
				fireTableCellUpdated(row, col);
			}
			catch(ArrayIndexOutOfBoundsException aioobe)
			{
				//ignore
			}
		}

		private Object[][] data = null;
		private Vector   headers = null;
	}

		private void displaySavedSchedule(int table, int row, String classCount, String Period, String Teacher,
										  String Room, String Course, String Section, String Dow)
		{
			originalPeriod = Period;
			alreadyChecked = false;
			finished = false;
			wasRotated = false;
			Insert = false;

			switch (table)
			{
				case 1:
					insertCourse(schedModel1, table, row, Section, classCount, Teacher, Course, Room, Period, Dow);

					if (copyGP1GP2 && !wasRotated && !half)
						insertCourse(schedModel2, table + 1, row, Section, classCount, Teacher, Course, Room, Period, Dow);
					break;
				case 2:
					insertCourse(schedModel2, table, row, Section, classCount, Teacher, Course, Room, Period, Dow);
					break;
				case 3:
					insertCourse(schedModel3, table, row, Section, classCount, Teacher, Course, Room, Period, Dow);

					if (copyGP1GP2 && !wasRotated && !half)
						insertCourse(schedModel4, table + 1, row, Section, classCount, Teacher, Course, Room, Period, Dow);
					break;
				case 4:
					insertCourse(schedModel4, table, row, Section, classCount, Teacher, Course, Room, Period, Dow);
					break;
			}
		}

		private Object getTableValue(int table, int row, int col)
		{
			Object retValue = "";

			try
			{
				try
				{
					switch(table)
					{
						case 1:
							retValue = schedTable1.getValueAt(row,col);
							break;
						case 2:
							retValue = schedTable2.getValueAt(row,col);
							break;
						case 3:
							retValue = schedTable3.getValueAt(row,col);
							break;
						case 4:
							retValue = schedTable4.getValueAt(row,col);
							break;
					}
				}
				catch(NullPointerException npe)
				{
					//ignore
				}
			}
			catch(ArrayIndexOutOfBoundsException aioobe)
			{
				//ignore
			}
	   		catch(Exception exc)
	    	{
	    		//ignore
			}

			return retValue;
		}
}
