package pams.stumaster;

import java.awt.Color;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import pams.disc.discUtil;
import pams.misc.DataLink;
import pams.misc.manualReader;

public class stHealthButton extends JFrame implements MouseListener {

	private JTextField SidnoField = new JTextField();

	private JPanel fiveC;

	private SimpleDateFormat        displayf    = new SimpleDateFormat("MM/dd/yyyy");  // for display of dates
	public discUtil du;

	private boolean DEBUG = false;

	Color white = new Color(255,255,255);
	Color lgtyellow = new Color(250,251,206);
	Color lgtgreen = new Color(204,255,204);

	String sidno;
	String district;
	String grade;

	/** Link to database */
	private DataLink dlink = null;  

	// Builds the vision screening table: reads the vision records, turns coded
	// results into display text and hands the rows to BuildTable.
	private void VisionSetup()
	{
		String stHeaders = "GR, DATE, -, AC-R, AC-L, MF, MB, CV, N-R, N-L, PN, GL, TOOL, PL, R, L,  COMMENTS, NURSE, RF, FOLLOW UP, FOLLOW UP 2, RECNUM";

		String stTooltip = "GRADE, DATE, -, AC-R, AC-L, MUSCLE FUSION, MUSCLE BALANCE, COLOR VISION, NEAR RIGHT, NEAR LEFT, PRESCRIPTION, GLASSES WORN, SCREENING TOOL USED, PLUS LENS, RIGHT, LEFT, VISION COMMENTS, NURSE, REFERRED, FOLLOW UP DATE, SECOND FOLLOW UP DATE, RECORD NUMBER ";

		//Create the Header for the Table
		Vector headerV = new Vector      ( 1,  // initial capacity
				1); // size adjust
		headerV=createTableHeaders(stHeaders,headerV);

		//Create the ToolTip for the Header in the Table
		Vector tipsV = new Vector      ( 1,  // initial capacity
				1); // size adjust
		tipsV=createTableHeaders(stTooltip,tipsV);

		//adjusts the width of the table columns based on screen width
		int w = getWidth();
		// The width unit is 7 on narrow frames and 9 when the frame is wider than 800 pixels. It
		// is read from getWidth() at setup time, so the columns are not resized later.
		int m=7;
		if(w>800) {    
			m = 9;
		}

		// Each width lines up by position with a header in stHeaders, so all 22 entries must stay
		// in the same order as the headers. With m=9, DATE is 11*9 = 99 pixels wide. RECNUM gets
		// width 0, which keeps the record number in the row without taking up space.
		int[] widths =  { 4*m     , 11*m   , 4*m     , 6*m    , 6*m     , 6*m  , 
				6*m, 6*m, 6*m, 6*m, 6*m, 6*m, 15*m, 6*m, 6*m, 
				6*m, 20*m, 16*m, 4*m, 11*m, 11*m, 0*m};    

		//This specifies the background color of each column in the table
		Color[] colors = {
				lgtyellow,lgtyellow,lgtyellow,white,white,
				white, white, white, white, white,
				white, white, white, white, white,
				white, white, lgtgreen,lgtgreen,lgtyellow,lgtyellow,
				white}; 

		Vector dataV   = new Vector      ( 1,  // initial capacity
				1); // size adjust
		ResultSet viRs = null;
		String viQuery;

		try {
			if (DEBUG) System.out.println("stHealthButton/VisionSetup # 01 sidno= "+ sidno);
			/* look for a record in the database with this id */
			SidnoField.getText().toString().trim();
			// quotes are doubled so the values cannot break out of the SQL literals
			viQuery = "SELECT * FROM vision where vidistrict = '"+String.valueOf(district).replace("'", "''")+"' and visidno = '"+String.valueOf(sidno).replace("'", "''")+"' " +
					"ORDER BY viscreendate"; 

			viRs = dlink.executeQuery( viQuery, false );     // ask database for data

			// first() is used only to check that at least one row exists. beforeFirst() below
			// rewinds the cursor so the while loop does not skip the first record.
			if(viRs!=null && viRs.first())
			{
				String  viscreendateS    = "";
				viscreendateS = (makeString(viRs.getString("viscreendate")));
				if (DEBUG) System.out.println("stHealthButton/VisionSetup # 02 "+ viscreendateS);

				String delete = "";
				String grade = "";
				String date = "";
				String medicaid = "";
				String acr = "";
				String acl = "";
				String mf = "";
				String mb = "";
				String cv = "";
				String nearRight = "";
				String nearLeft = "";
				String pn = "";
				String gl = "";
				String tool = "";
				String pl = "";
				String right = "";
				String left = "";
				String comments = "";
				String nurse="";
				String referred = "";
				String followup = "";
				String followup2 = "";
				String save = "";
				String recnum = "";

				Vector rowV = new Vector(1, 1);
				// Without this rewind, next() would start at the second row.
				viRs.beforeFirst();
				while (viRs.next())                   // populate using the Vector pointer
				{ 
					grade=makeString(viRs.getString("vigrade"));   
					// A null date becomes an empty string rather than a formatted value. The
					// follow-up dates below are handled the same way.
					java.util.Date tempDate=viRs.getDate("viscreendate");
					if(tempDate!=null)
					{
						date=displayf.format(tempDate);
					}else{
						date="";
					}
					date = makeString(date);
					// get the value of each field as a String
					medicaid=makeString(viRs.getString("vikm"));

					acr = makeString(viRs.getString("viacr")); 

					// Any code that is not listed here is shown as stored. The same mapping is
					// repeated for acl, nearRight and nearLeft, so a new code has to be added to
					// all four chains.
					if(du.isStringEq("P",acr,true)){
						acr="Pass";
					}else if(du.isStringEq("F",acr,true)){
						acr="Fail";
					}else if(du.isStringEq("F0025",acr,true)){
						acr="Fail - 25";
					}else if(du.isStringEq("F0030",acr,true)){
						acr="Fail - 30";
					}else if(du.isStringEq("F0040",acr,true)){
						acr="Fail - 40";
					}else if(du.isStringEq("F0050",acr,true)){
						acr="Fail - 50";
					}else if(du.isStringEq("F0060",acr,true)){
						acr="Fail - 60";
					}else if(du.isStringEq("F0070",acr,true)){
						acr="Fail - 70";
					}else if(du.isStringEq("F0080",acr,true)){
						acr="Fail - 80";
					}else if(du.isStringEq("F0100",acr,true)){
						acr="Fail - 100";
					}else if(du.isStringEq("F2200",acr,true)){
						acr="Fail - 200";
					}else if(du.isStringEq("P2020",acr,true)){
						acr="Pass - 20";
					}else if(du.isStringEq("P2025",acr,true)){
						acr="Pass - 25";
					}else if(du.isStringEq("P2030",acr,true)){
						acr="Pass - 30";
					}else if(du.isStringEq("N",acr,true)){
						acr="Not Tested";
					}else if(du.isStringEq("A",acr,true)){
						acr="Attempted";
					}

					acl = makeString(viRs.getString("viacl")); 
					if(du.isStringEq("P",acl,true)){
						acl="Pass";
					}else if(du.isStringEq("F",acl,true)){
						acl="Fail";
					}else if(du.isStringEq("F0025",acl,true)){
						acl="Fail - 25";
					}else if(du.isStringEq("F0030",acl,true)){
						acl="Fail - 30";
					}else if(du.isStringEq("F0040",acl,true)){
						acl="Fail - 40";
					}else if(du.isStringEq("F0050",acl,true)){
						acl="Fail - 50";
					}else if(du.isStringEq("F0060",acl,true)){
						acl="Fail - 60";
					}else if(du.isStringEq("F0070",acl,true)){
						acl="Fail - 70";
					}else if(du.isStringEq("F0080",acl,true)){
						acl="Fail - 80";
					}else if(du.isStringEq("F0100",acl,true)){
						acl="Fail - 100";
					}else if(du.isStringEq("F2200",acl,true)){
						acl="Fail - 200";
					}else if(du.isStringEq("P2020",acl,true)){
						acl="Pass - 20";
					}else if(du.isStringEq("P2025",acl,true)){
						acl="Pass - 25";
					}else if(du.isStringEq("P2030",acl,true)){
						acl="Pass - 30";
					}else if(du.isStringEq("N",acl,true)){
						acl="Not Tested";
					}else if(du.isStringEq("A",acl,true)){
						acl="Attempted";
					}

					nearRight = makeString(viRs.getString("vinearright")); 
					if(du.isStringEq("P",nearRight,true)){
						nearRight="Pass";
					}else if(du.isStringEq("F",nearRight,true)){
						nearRight="Fail";
					}else if(du.isStringEq("F0025",nearRight,true)){
						nearRight="Fail - 25";
					}else if(du.isStringEq("F0030",nearRight,true)){
						nearRight="Fail - 30";
					}else if(du.isStringEq("F0040",nearRight,true)){
						nearRight="Fail - 40";
					}else if(du.isStringEq("F0050",nearRight,true)){
						nearRight="Fail - 50";
					}else if(du.isStringEq("F0060",nearRight,true)){
						nearRight="Fail - 60";
					}else if(du.isStringEq("F0070",nearRight,true)){
						nearRight="Fail - 70";
					}else if(du.isStringEq("F0080",nearRight,true)){
						nearRight="Fail - 80";
					}else if(du.isStringEq("F0100",nearRight,true)){
						nearRight="Fail - 100";
					}else if(du.isStringEq("F2200",nearRight,true)){
						nearRight="Fail - 200";
					}else if(du.isStringEq("P2020",nearRight,true)){
						nearRight="Pass - 20";
					}else if(du.isStringEq("P2025",nearRight,true)){
						nearRight="Pass - 25";
					}else if(du.isStringEq("P2030",nearRight,true)){
						nearRight="Pass - 30";
					}else if(du.isStringEq("N",nearRight,true)){
						nearRight="Not Tested";
					}else if(du.isStringEq("A",nearRight,true)){
						nearRight="Attempted";
					}
					nearLeft = makeString(viRs.getString("vinearleft")); 
					if(du.isStringEq("P",nearLeft,true)){
						nearLeft="Pass";
					}else if(du.isStringEq("F",nearLeft,true)){
						nearLeft="Fail";
					}else if(du.isStringEq("F0025",nearLeft,true)){
						nearLeft="Fail - 25";
					}else if(du.isStringEq("F0030",nearLeft,true)){
						nearLeft="Fail - 30";
					}else if(du.isStringEq("F0040",nearLeft,true)){
						nearLeft="Fail - 40";
					}else if(du.isStringEq("F0050",nearLeft,true)){
						nearLeft="Fail - 50";
					}else if(du.isStringEq("F0060",nearLeft,true)){
						nearLeft="Fail - 60";
					}else if(du.isStringEq("F0070",nearLeft,true)){
						nearLeft="Fail - 70";
					}else if(du.isStringEq("F0080",nearLeft,true)){
						nearLeft="Fail - 80";
					}else if(du.isStringEq("F0100",nearLeft,true)){
						nearLeft="Fail - 100";
					}else if(du.isStringEq("F2200",nearLeft,true)){
						nearLeft="Fail - 200";
					}else if(du.isStringEq("P2020",nearLeft,true)){
						nearLeft="Pass - 20";
					}else if(du.isStringEq("P2025",nearLeft,true)){
						nearLeft="Pass - 25";
					}else if(du.isStringEq("P2030",nearLeft,true)){
						nearLeft="Pass - 30";
					}else if(du.isStringEq("N",nearLeft,true)){
						nearLeft="Not Tested";
					}else if(du.isStringEq("A",nearLeft,true)){
						nearLeft="Attempted";
					}
					mf = makeString(viRs.getString("vimf")); 
					if(du.isStringEq("P",mf,true)){
						mf="Pass";
					}else if(du.isStringEq("F",mf,true)){
						mf="Fail";
					}else if(du.isStringEq("N",mf,true)){
						mf="Not Tested";
					}

					mb = makeString(viRs.getString("vimb")); 
					// Here muscle balance uses numeric codes, where 1 means Pass and 2 means Fail.
					// This is not the P/F letter scheme used by the other tests.
					if(du.isStringEq("N",mb,true)){
						mb="Not Tested";
					}else if(du.isStringEq("1",mb,true)){
						mb="Pass";
					}else if(du.isStringEq("2",mb,true)){
						mb="Fail";
					}else if(du.isStringEq("3",mb,true)){
						mb="Near Pass / Far Fail";
					}else if(du.isStringEq("4",mb,true)){
						mb="Far Pass / Near Fail";
					}
					cv = makeString(viRs.getString("vicv")); 
					if(du.isStringEq("P",cv,true)){
						cv="Pass";
					}else if(du.isStringEq("F",cv,true)){
						cv="Fail";
					}else if(du.isStringEq("N",cv,true)){
						cv="Not Tested";
					}

					pn = makeString(viRs.getString("viprescrip")); 
					// For prescription and glasses, "*" is the code that means not tested, while N
					// means No.
					if(du.isStringEq("Y",pn,true)){
						pn="Yes";
					}else if(du.isStringEq("N",pn,true)){
						pn="No";
					}else if(du.isStringEq("*",pn,true)){
						pn="Not Tested";
					}
					gl = makeString(viRs.getString("viglasses")); 
					if(du.isStringEq("Y",gl,true)){
						gl="Yes";
					}else if(du.isStringEq("N",gl,true)){
						gl="No";
					}else if(du.isStringEq("*",gl,true)){
						gl="Not Tested";
					}
					pl = makeString(viRs.getString("vipl")); 
					if(du.isStringEq("P",pl,true)){
						pl="Pass";
					}else if(du.isStringEq("F",pl,true)){
						pl="Fail";
					}else if(du.isStringEq("N",pl,true)){
						pl="Not Tested";
					}

					right = makeString(viRs.getString("viright"));
					left = makeString(viRs.getString("vileft"));
					tool = makeString(viRs.getString("viscntool"));

					// converts tool code to text
					manualReader mr    = new manualReader();      // instance with local data
					Vector       vTemp = mr.getVector("vision_screen_tools");

					// If no entry matches, tool keeps its raw stored code.
					for(int j=0;j<vTemp.size();j++)                              // for each item in list
					{
						if(du.isBlank(du.noNull((String)vTemp.elementAt(j)))==false)  // must have a description 
						{          

							// This takes the first two characters of each list entry as its code.
							// The description starts at index 3, which assumes entries are laid
							// out as code, one separator, then text. An entry shorter than two
							// characters throws StringIndexOutOfBoundsException, and the catch
							// below then shows the error dialog.
							String sTemp = (du.noNull((String)vTemp.elementAt(j))).substring(0,2);
							if( du.isStringEq(sTemp,tool,true) )
							{                                          
								tool=vTemp.elementAt(j).toString().substring(3); 
								break;
							}      
							else if(du.isStringEq(" T",tool,true))
							{
								tool="NOT TESTED";
								break;
							}
						}  
					}  

					// Unlike the other fields, this value is not passed through makeString. Any
					// value other than Y or N, including null, ends up as an empty cell.
					referred = viRs.getString("virf");

					if(du.isStringEq("Y",referred,true))
					{
						referred="Yes";
					}
					else if(du.isStringEq("N",referred,true))
					{
						referred="No";
					}
					else
					{
						referred="";
					}

					tempDate = viRs.getDate("vifollowdate1");
					if(tempDate!=null)
					{
						followup=displayf.format(tempDate);
					}else{
						followup="";
					}
					followup = makeString(followup);

					tempDate = viRs.getDate("vifollowdate2");
					if(tempDate!=null)
					{
						followup2=displayf.format(tempDate);
					}else{
						followup2="";
					}
					followup2 = makeString(followup2);

					comments = makeString(viRs.getString("vicomments"));  
					nurse = makeString(viRs.getString("vinurse"));  
					recnum = makeString(viRs.getString("recnum"));

					// A new Vector is created for each record. Reusing one would make every row in
					// dataV point to the same last record.
					rowV = new Vector(1, 1); //reset rowV

					// The order in which elements are added must match the header order, because
					// the table maps cells to columns by position.
					rowV.addElement(grade);
					rowV.addElement(date);
					rowV.addElement(medicaid);
					rowV.addElement(acr);
					rowV.addElement(acl);
					rowV.addElement(mf);
					rowV.addElement(mb);
					rowV.addElement(cv);
					rowV.addElement(nearRight);
					rowV.addElement(nearLeft);
					rowV.addElement(pn);
					rowV.addElement(gl);
					rowV.addElement(tool);
					rowV.addElement(pl);
					rowV.addElement(right);
					rowV.addElement(left);
					rowV.addElement(comments);
					rowV.addElement(nurse);
					rowV.addElement(referred);
					rowV.addElement(followup);
					rowV.addElement(followup2);
					rowV.addElement(recnum);

					dataV.addElement(rowV);                    // add each row to the data

				}                                              //end, while


			} else {
				// no records: show one empty row
				Vector tmpV = new Vector(1, 1);
				// The placeholder row has one empty cell per header, so that BuildTable still gets
				// a row of the right width when there is no data.
				for(int tI=0;tI<headerV.size();tI++)
					tmpV.addElement("");
				dataV.addElement(tmpV);
				tmpV=null;
			}
		} //end, try	   
		catch( Exception e ) {
			e.printStackTrace();
			if(DEBUG)
				System.out.println("Error in VisionSetup");
			String message = "Exception in VisionSetup: "+e.getMessage() ;
			javax.swing.JOptionPane.showMessageDialog( null, message, "Error", JOptionPane.ERROR_MESSAGE);
		}
		// This runs even after an exception. An error partway through can therefore produce a
		// table with only some rows, or with none at all.
		BuildTable(dataV,headerV,tipsV,widths,colors,fiveC,"Vision");
	} //end, VisionSetup

} // end of class stHealthButton
