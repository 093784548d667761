package pams.stumaster;

import java.awt.Container;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.VOV2MDObjectArray;
import pams.misc.showDialog;
import pams.sched.scGetSponsorGrades;

public class stRewardsReview extends 	JFrame
{
	DataLink dl=null;
	
	boolean debugBool=false;
	Master master=null;

	String schoolDistrictS="";
	String schoolNumberS="";

	String uYearS="";
	String uDistrictS="";
	String uSchoolNumberS="";
	String uGradeS="-1";
	String uToGradeS="99";

	JCheckBox activeCB=new JCheckBox("Active Only",true);
	JTextField asofsetupT=new JTextField();
	Container thisPane=null;

	
	void refreshgdcombos(String myyrS,String mydistS,String myschnumS, JComboBox ingdboxCB,
					boolean fromgdBool)
	{

		try
		{
			Vector gdV =new Vector(1,1);

			if(myyrS==null){myyrS="";}
			myyrS=myyrS.trim();
			if(mydistS==null){mydistS="";}
			mydistS=mydistS.trim();
			if(myschnumS==null){myschnumS="";}
			myschnumS=myschnumS.trim();

			//make sure 'ingdboxCB' is not null
			if(ingdboxCB==null)
			{
				System.out.println("in method 'refreshgdcombos', unable to refresh");
				System.out.println("the combobox b/c it is null");
				return;	
			}	//End of if(ingdboxCB==null)


			// Sponsor grades are only looked up when year, district and school are all given;
			// otherwise the fixed list below is used.
			if(
				myyrS.equals("")==false &&
				mydistS.equals("")==false &&
				myschnumS.equals("")==false)
			{
				scGetSponsorGrades sg = new scGetSponsorGrades(master);
				gdV = sg.getsponsorgrades(
					myyrS,mydistS,myschnumS);
				sg=null;

			}


			//Value of lowgdS is used if 'fromgdBool' is
			//'true'
			String lowgdS="-1";
	
			//Value of highgdS is used if 'fromgdBool' is
			//'false'
			String highgdS="99";
	

			//If 'gdV is null, or if the 'gdV' vector contains no
			//data, set the 'gdV' vector equal to a set of fixed
			//values.
			if( (gdV==null) || (gdV.size()<1) )
			{
				gdV.addElement("-1");
				gdV.addElement("00");
				gdV.addElement("01");
				gdV.addElement("02");
				gdV.addElement("03");
				gdV.addElement("04");
				gdV.addElement("05");
				gdV.addElement("06");
				gdV.addElement("07");
				gdV.addElement("08");
				gdV.addElement("09");
				gdV.addElement("10");
				gdV.addElement("11");
				gdV.addElement("12");
				gdV.addElement("99");
			}	//End of if( (gdV==null) || (gdV.size()<1) )


			try
			{
				ingdboxCB.removeAllItems();
			}
			catch(Exception clearoldboxlist)
			{
				System.out.println("in method 'refreshgdcombos()', "+
					"exception clearoldboxlist is:  "+
					clearoldboxlist);
				System.out.println("was trying to remove all combobox "+
					"list items");
			}	//End of catch(Exception clearoldboxlist)

	
			//=================================================================
			//=================================================================
			//=================================================================
			//Load the entries for the grade box.
			for(int tI=0;tI<gdV.size();tI++)
			{
	
				String gS="";
				gS=(gdV.elementAt(tI)).toString();
	
				if(gS==null){gS="";}
				gS=gS.trim();
	
				if(!gS.equals(""))
				{

					// The first and last non-blank entries become the default selections for the
					// "from" and "to" boxes.
					if(tI==0)
					{
						lowgdS=gS;
					}	//End of if(tI==0)
					if(tI==(gdV.size()-1))
					{
						highgdS=gS;
	
					}	//End of if(tI==(gdV.size()-1))

					ingdboxCB.addItem(gS);
					
				}	//End of if(!gS.equals(""))

			}	//End of for(int tI=0;tI<gdV.size();tI++)
			//=================================================================
			//=================================================================
			//=================================================================


			try
			{
				//Reset the grade combo box
				if(fromgdBool==true)
				{
					ingdboxCB.setSelectedItem(lowgdS);
				}
				else
				{
					ingdboxCB.setSelectedItem(highgdS);
				}
			}
			catch(Exception seldefnewgd)
			{
				System.out.println("in method 'refreshgdcombos(), "+
					"exception seldefnewgd is:  "+seldefnewgd.toString());
	
			}
			ingdboxCB.repaint();
			ingdboxCB.revalidate();

		}	//End of try
		catch(Exception refreshgdboxes)
		{
			System.out.println("in method 'refreshgdcombos', "+
				"exception refreshgdboxes is:  "+refreshgdboxes.toString());
			System.out.println("was trying to fresh the grade boxes"+
				" since the user");
			System.out.println("changed the year, district, or school "+
				"number");
	
		}	//End of catch(Exception refreshgdboxes)

	}	//End of method 'refreshgdcombos'

	Vector getDists(String inyearS)
	{
		Vector distV = new Vector(1,1);
		// Only district "900" loads every district with sponsors for the year; any other user gets
		// just their own district.
		if(master.getSA().getDistrict().equals("900"))
		{
			try
			{
				if(inyearS==null){inyearS="";}
				inyearS=inyearS.trim();
				String tschoolYearS=inyearS;
				if(tschoolYearS.equals(""))
				{
					GetCurrYear gc = new GetCurrYear();
					tschoolYearS = gc.getDate();
					gc=null;
				}
				if(tschoolYearS==null){tschoolYearS="";}
				tschoolYearS=tschoolYearS.trim();

				String queryS="select distinct spdistrict from sponsor where spyear = ? order by spdistrict";
				ResultSet resSysfileRS=null;
		
				try
				{
					PreparedStatement distPS=dl.prepareStatement(queryS,false);
					distPS.setString(1,tschoolYearS);
					resSysfileRS=distPS.executeQuery();
				}
				catch(Exception rsEx)
				{
					System.out.println("rsEx is: "+rsEx.toString()+" - in 'getDists'");
					System.out.println("queryS is: "+queryS);
					new showDialog(thisPane,
						"Unable to get districts from the sponsor."+
						"\nPossible problem with the query."+
						"\nContact your system administrator.",true);
				}
		
				try
				{
					//Position resSysfileRS at first record (assume connection)
					if(resSysfileRS!=null && resSysfileRS.first())
					{
						do
						{
							//Load district from RS
							String mDistS=resSysfileRS.getString("spdistrict");
							if(mDistS==null){mDistS="";}
							mDistS=mDistS.trim();
							distV.addElement(mDistS);
						}while(resSysfileRS.next());
				
					}	//End of if(resSysfileRS.first())
					else
					{
						String msgS="No district(s) found in the sponsor file for:"+
								"\n\nYear:  "+tschoolYearS;
								
						new showDialog(getContentPane(),msgS,true);
						msgS=null;
					}
				}
				catch(Exception processRSEx)
				{
					System.out.println("processRSEx is: "+processRSEx+" - in 'getDists'");
					new showDialog(thisPane,
						"Unable to get districts for selection."+
						"\nContact your system administrator."+
						"\n\nERROR:\n\n"+
						processRSEx.toString(),
							true);
				}
			}	//end of try
			catch(Exception e){
				System.out.println("Exception e is: "+e.toString()+" in - getDists");
				new showDialog(thisPane,
					"Unable to get district numbers."+
					"\nContact your system administrator."+
					"\n\nERROR:\n\n"+
					e.toString());
			}	//end of catch

			// With no rows found the list falls back to the current district, which may be an
			// empty string.
			if(distV==null || distV.size()<1)
			{
				distV.addElement(schoolDistrictS);
			}
		}	//end of if(master.getSA().getDistrict().equals("900"))
		else
		{
			schoolDistrictS=master.getSA().getDistrict();
			distV.addElement(schoolDistrictS);
			
		}
		return distV;
	}	//End of method 'Vector getDists(String)'

	Vector getmyschools(String inyearS)
	{
		Vector schoolsV=new Vector(1,1);

		try
		{
			if(inyearS==null){inyearS="";}
			inyearS=inyearS.trim();
			String tschoolYearS=inyearS;
			if(tschoolYearS.equals(""))
			{
				GetCurrYear gc = new GetCurrYear();
				tschoolYearS = gc.getDate();
				gc=null;
			}
			if(tschoolYearS==null){tschoolYearS="";}
			tschoolYearS=tschoolYearS.trim();

			PreparedStatement rPS=null;
			ResultSet sponsorRS=null;
			try
			{
				boolean usedistrictBool=true;
				String queryS="select distinct spschool "+
						"from sponsor "+
						"where spyear=? and "+
						"spdistrict=? ";
				// School number "700" means all schools, so the school filter and its parameter
				// are left out.
				if(schoolNumberS.equals("700")==false){queryS=queryS+"and spschool=? ";}

				// District "900" sees every district, so the query is rebuilt without the district
				// filter.
				if(master.getSA().getDistrict().equals("900"))
				{
					usedistrictBool=false;
					queryS="select distinct spschool "+
							"from sponsor "+
							"where spyear=? ";
					if(schoolNumberS.equals("700")==false){queryS=queryS+"and spschool=? ";}
				}
				queryS=queryS+"order by spschool";
				rPS=dl.prepareStatement(queryS,false);

				//Bind the parameters in the order they appear in the query
				int paramI=1;
				rPS.setString(paramI++,tschoolYearS);
				if(usedistrictBool){rPS.setString(paramI++,master.getSA().getDistrict());}
				if(schoolNumberS.equals("700")==false){rPS.setString(paramI++,schoolNumberS);}

				System.out.println("query to select schools from sponsor:  "+rPS.toString());
				sponsorRS=rPS.executeQuery();
				
			}	//End of try
			catch(Exception rsEx)
			{
				System.out.println("exception rsEx in 'getmyschools' is:  "+rsEx.toString());
				JOptionPane.showMessageDialog(
					stRewardsReview.this,
					"Problem reading in the schools from the sponsor file."+
						"\n\nERROR:\n\n"+
						rsEx.toString(),
					"PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE);
				
			}	//End of catch(Exception rsEx)

			if(sponsorRS!=null && sponsorRS.first())
			{
				try
				{
					Vector myschoolsV=new Vector(1,1);
					do
					{
						String nextSchNumS=sponsorRS.getString("spschool");
						if(nextSchNumS==null){nextSchNumS="";}
						nextSchNumS=nextSchNumS.trim();
	
						if(nextSchNumS.equals("")==false)
						{
							schoolsV.addElement(nextSchNumS);
						}	//End of if(nextSchNumS.equals("")==false)
					}while(sponsorRS.next());
	
				}	//End of try
				catch(Exception processRSEx)
				{
					System.out.println("processRSEx is: "+processRSEx.toString()+"\n"+
						" - in 'getmyschools'");
					new showDialog(getContentPane(),
						"Unable to get schools for selection."+
						"\nContact your system administrator."+
						"\n\nERROR:\n\n"+
						processRSEx.toString(),
							true);
				}	//End of catch(Exception processRSEx)

			}	//End of if(sponsorRS!=null && sponsorRS.first())
			else
			{
				String msgS="No school(s) found in the sponsor file for:"+
						"\n\nYear:  "+tschoolYearS+
						"\nDistrict:  "+schoolDistrictS;
						
				if(schoolNumberS.equals("700")==false){msgS=msgS+"\nSchool:  "+schoolNumberS;}
				new showDialog(getContentPane(),msgS,true);
				msgS=null;
			}	//End of else
			try{sponsorRS.close();sponsorRS=null;}catch(Exception closesponsorRS){}

		}	//end of try
		catch(Exception e)
		{
			System.out.println("Exception e is: "+e.toString()+"\n - in getmyschools");
			new showDialog(getContentPane(),
				"Unable to get school numbers."+
				"\nContact your system administrator."+
				"\n\nERROR:\n\n"+
				e.toString(),
				true);
			
			schoolsV=new Vector(1,1);
		}	//End of catch

		if(schoolsV==null){schoolsV=new Vector(1,1);}
		// Falls back to the current school number so the caller never gets an empty list.
		if(schoolsV.size()<1)
		{
			schoolsV.addElement(schoolNumberS);
		}
		return schoolsV;
	}	//End of method 'Vector getmyschools(String)'

	Vector getYears(Container inPane)
	{

		Vector yrsV = new Vector(1,1);
		try
		{

			GetCurrYear gc = new GetCurrYear();
			String tschoolYearS = gc.getDate();
			gc=null;

			if(tschoolYearS==null){tschoolYearS="";}
			tschoolYearS=tschoolYearS.trim();
			uYearS=tschoolYearS;
			boolean useNextYrBool=false;

int lastyr=Integer.parseInt(tschoolYearS.substring(0,2));
// Values below 12 are lifted by 100 so that subtracting 2 never goes negative; e.g. "0102" gives
// 1, then 101, then 99, and the wrap loop below maps later years back into 00-99.
if(lastyr<12){lastyr=lastyr+100;}
lastyr=lastyr-2;

// Builds four consecutive school years starting two before the current one; e.g. current "2324"
// yields "2122", "2223", "2324", "2425".
for(int yearIndex=0;yearIndex<4;yearIndex++)
{

	// Wraps into 00-99 so that year strings stay two digits per half, e.g. 100 becomes 00.
	while(lastyr>=100)
	{
		lastyr=lastyr-100;
	}
	String stuyear=Integer.toString(lastyr);
	int yearLen=stuyear.length();
	// Left-pads with zeros to two characters, so 5 becomes "05".
	for(int padIndex=yearLen;padIndex<2;padIndex++)
	{
		stuyear="0"+stuyear;
	}
	
	int nextyr=lastyr+1;
	while(nextyr>=100)
	{
		nextyr=nextyr-100;
	}
	String stunyear=Integer.toString(nextyr);
	yearLen=stunyear.length();
	for(int padIndex=yearLen;padIndex<2;padIndex++)
	{
		stunyear="0"+stunyear;
	}
	
	// The school year is the start year followed by the next year, four characters in all, e.g.
	// "9900" across a century.
	stuyear=stuyear+stunyear;
	
	if(stuyear==null){stuyear="";}
	stuyear=stuyear.trim();
	yrsV.addElement(stuyear);

	lastyr++;

}

		}	//End of try
		catch(Exception getyearserr)
		{
			System.out.println("in method 'getYears()', exception getyearserr "+
				"is:  "+getyearserr.toString());

			new showDialog(inPane,"Problem generating list of years to use."+
				"\n\nERROR:\n\n"+
				getyearserr.toString(),true);


		}	//End of catch(Exception getyearserr)

		return yrsV;

	}	//End of method 'Vector getYears()'


	/**
	 * Returns null on any failure; the caller owns the result set and must close it.
	 */
	ResultSet getStus(Container inpane)
	{

		ResultSet returnRS=null;
		String selectS =
				"select stschool,stlname,stfname,stmidname,stgrade,sthomeroom,stadvisor,stsidno from stu0001 "+
				"where styear=? and stdistrict=? and stschool=? ";

		// Grades are compared as numbers so that "09" sorts below "10"; the bounds come from
		// uGradeS and uToGradeS, defaulting to -1 and 99 to cover every grade.
		selectS=selectS+"and (to_number(stgrade,'00')>=? and to_number(stgrade,'00')<=?) ";


		boolean useactiveBool=false;
		String tdateS="";
		if(activeCB.isSelected())
		{
			//Get the date from the 'asofsetupT' textfield on the options panel
			//(referred to as 'As of:' by the end user).
			//If a date is given, use it in the query to
			//limit the result set to students active 'as of'
			//this date given the entry data 'stedate' and
			//the leave date 'stldate' fields
			tdateS=asofsetupT.getText();
			if(tdateS==null){tdateS="";}
			tdateS=tdateS.trim();
			if(tdateS.equals("")==false)
			{
				// The same as-of date is bound twice: a student counts as active when entered on
				// or before it and not yet left by it, a leave date equal to the date counting as
				// gone. The text must be MM/DD/YYYY.
				selectS=selectS+" and (stedate is null or stedate<=to_date(?,'MM/DD/YYYY'))  and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) ";
				useactiveBool=true;
			}	//End of if(tdateS.equals("")==false)
			
		}	//End of if(activeCB.isSelected())


		selectS=selectS+
				"order by stsidno";

		PreparedStatement stuPS=null;
		try
		{

			// Parameters 1-5 are always bound; 6 and 7 only when the date clause was appended, so
			// the binding order must follow the order the clauses are added.
			stuPS=dl.prepareStatement(selectS,false);
			stuPS.setString(1,uYearS);
			stuPS.setString(2,uDistrictS);
			stuPS.setString(3,uSchoolNumberS);
			// Integer.parseInt throws on a non-numeric grade string, which lands in the catch and
			// returns null.
			stuPS.setInt(4,Integer.parseInt(uGradeS));
			stuPS.setInt(5,Integer.parseInt(uToGradeS));

			if(useactiveBool)
			{
				stuPS.setString(6,tdateS);
				stuPS.setString(7,tdateS);

			}	//End of if(useactiveBool)

			if(debugBool){System.out.println("in method 'getStus()', query to get students is:  "+stuPS.toString());}
			returnRS=stuPS.executeQuery();


		}
		catch(Exception getStusEx)
		{
			System.out.println("in 'getStus()', "+
				"exception getStusEx is:  "+getStusEx);

			System.out.println("query in 'getStus()' was:  "+selectS);

			new showDialog(inpane,
				"Unable to access student records",
				true);

			returnRS=null;

		}	//End of catch(Exception getStusEx)


		return returnRS;

	}	//End of method 'ResultSet getStus()'



	class stRewardsReviewTableHide extends AbstractTableModel
	{
		private boolean cellEdit;
		//====================================================
		// Each boolean tells whether a column will be displayed
		// during the creation of the model.
		//====================================================
		private boolean[] modelcolumnsVisible;
		private Object[][] data;
		private Vector headers;
		Vector dataEntries;

		private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

		/**
		 * Both vectors must be non-null; data is sized by the row count of tbl and the column
		 * count of head, and every column starts out visible.
		 */
		public stRewardsReviewTableHide(Vector tbl, Vector head)
		{
			cellEdit=false;
			data=null;
			headers=null;
			VOV2MDObjectArray objArray = this.objArray;

			data= objArray.fixVector(tbl, tbl.size(),
							head.size());
			headers=head;

			modelcolumnsVisible = new boolean[headers.size()];

			for (int i = 0; i < headers.size();i++)
			{
				//====================================================
				//By default the table will be displayed initially.
				//====================================================
				modelcolumnsVisible[i]=true;

			}//End of for(int i=0;i<headers.size();i++)

		}	//End of Constructor

		/**
		 * Returns 0 rather than failing when the data array was never built.
		 */
		public int getRowCount()
		{
			int rowlength = 0;
			try
			{
				rowlength = data.length;
			}
			catch (NullPointerException npe)
			{
				System.out.println("Ran into a null pointer exception in getRowCount()");
			}	//End of catch (NullPointerException npe)
			return rowlength;

		}	//Enf of getRowCount()

		/**
		 * Maps a visible column index to its model index by skipping hidden columns; e.g. with
		 * columns 0 and 2 hidden, visible 0 maps to model 1 and visible 1 to model 3. Throws
		 * ArrayIndexOutOfBoundsException if no visible column remains at or after the target.
		 */
		public int getNumber(int col)
		{
			int n=col;
			int i=0;

			// Runs at least once, so model column 0 is always checked even when col is 0.
			do
			{
				if(!modelcolumnsVisible[i])
				{
					n++;
				}
			}while(++i<n); //If column is not visible add one more column
				       //to n and check the next column.

			while(!modelcolumnsVisible[n]) // If the column you're
			{	 				//referencing is not found,
				n++;			      //skip to the next column.
			}

			return n;

		}	//End of 'getNumber()'

		/**
		 * The array replaces the current one by reference and must hold at least headers.size()
		 * entries, or getColumnCount will index past its end.
		 */
		public void updateColumnsVisible(boolean[] inmodelcolumnsVisible)
		{
			modelcolumnsVisible=inmodelcolumnsVisible;
			this.fireTableStructureChanged();
		}	//End of 'updateColumnsVisible'


		public int getColumnCount(){
				int n=0;
				for (int i=0;i<headers.size();i++){
					if(modelcolumnsVisible[i]){
						n++; //Only add the visible
						     //columns to the total
					}else{}
				}
			return n;
		}	//Enf of getColumnCount()

		public Object getValueAt(int row, int col)
		{
			// Only the first model column keeps its raw object; all others are returned as
			// strings, so a null cell outside column 0 throws NullPointerException.
			if(getNumber(col)!=0)
			{
				return data[row][getNumber(col)].toString();
			}
			else
			{
				return data[row][getNumber(col)];
			}

		}	//End of public Object getValueAt(int row, int col)

		public String getColumnName(int col) 
		{
			return headers.elementAt(getNumber(col)).toString();

		}	//End of method getColumnName(int col)

		/**
		 * A column headed "SEL" is reported as Boolean so the table renders it as a checkbox;
		 * every other column is treated as String.
		 */
		public Class getColumnClass(int c) 
		{
			Class returnClass=String.class;
			//==============================================
			//Return appropriate column class based on the column name
			//or this is a sps table and an special class should be 
			// returned for the column; i.e., 'SEL' as Boolean
			//==============================================
			String headS=getColumnName(c);
			if(headS==null){headS="";}
			headS=headS.trim();

			if(headS.equals("SEL"))
			{
				returnClass=Boolean.class;
			}
			
			return returnClass;
		}

		public void setCellEdit(boolean ce){cellEdit=ce;}

		public boolean isCellEditable(int row, int col)
		{ 
			//Note that the data/cell address is constant,
			//no matter where the cell appears onscreen.
		      return true;
		}	//End of isCellEditable(int row, int col)

		/**
		 * Writes by the column index as given, not through getNumber, so this matches the model
		 * only while every column is visible.
		 */
		public void setValueAt(Object value, int row, int col) 
		{
			data[row][col] = value;
			fireTableCellUpdated(row, col);
		}	//End of setValueAt(Object value, int row, int col)

	}	//End of class stRewardsReviewTableHide extends AbstractTableModel
        
};	//End of class stRewardsReview extends JFrame
