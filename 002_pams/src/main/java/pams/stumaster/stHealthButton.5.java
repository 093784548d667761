package pams.stumaster;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Vector;
import javax.swing.DefaultCellEditor;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import pams.health.heIHPTab;
import pams.misc.DataLink;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscTable;
import pams.misc.miscTableHide;
import pams.misc.showDialog;

/**
 * Health screen frame for one student. The sidno, school, district, grade and year fields identify
 * the student; the queries and the IHP hand-off below read them.
 */
public class stHealthButton extends JFrame implements MouseListener {



	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	private TableSorter sorter1;

	private JTextField CalDate8 = new JTextField();
	private JTextField CalDate9 = new JTextField();
	private JTextField CalDate10 = new JTextField();
	private JTextField CalDate11 = new JTextField();
	private JTextField CalDate12 = new JTextField();
	private JTextField CalDate13 = new JTextField();

	private JTable tTableV =null;
	private JTable tTableH =null;

	private JTable VisionTable = null;		// hidden for printing
	private JTable HearingTable = null;

	private boolean DEBUG = false;
	
	showDialog myDialog;

	String sidno;
	String school;
	String district;
	String grade;
	String year;
	Date birthDate = null;

	String Transport = "";

	private JScrollPane fiveLeftPaneB;
	private JScrollPane fiveLeftPaneC;

	private heIHPTab IHPClass = null;
	private DataLink dlink = null;

						/**
						// The BuildTable routine builds a table in a table tab,
						//		putting all the items,  1. Data, 2. Headers, 3. tool tip help array
						//	4. Column width array, 5. Column pref color array, and 6. jpanel desired
					*/
	private void BuildTable( Vector dataV, Vector headerV, Vector tipsV, int[] width, Color[] colors, JPanel tempPanel, String tableName)
	{
		miscTable table = new miscTable();

		int[] widths = width;

		healthTableModel model1 = null;
		sorter1 = null;
		TableSorter sorterC = null;

		JScrollPane fivePane1Middle;
		if ( tableName.equals("Hearing") )
				fivePane1Middle = new JScrollPane();
		if ( tableName.equals("Vision") )
				fivePane1Middle = new JScrollPane();


		JTable masterTable;
// convert the data vector to a two-dimensional array
			Object[][] obj = objArray.fixVector(dataV,dataV.size(),headerV.size());
			if (!tableName.equals("Consultation"))
			{
				model1 = new healthTableModel(obj,headerV);
				sorter1 = new TableSorter(model1);
				if ( DEBUG )System.out.println ( "just made sorter" );

				// The visible table is disabled for editing.
				masterTable = new JTable(sorter1);
				if ( tableName.equals("Hearing") )
				{ masterTable.setEnabled(false);
					// tTableH and tTableV share sorter1 with the visible table, so they see the
					// same sort order and data.
					tTableH = new JTable(sorter1);
					// A separate miscTableHide copy over the same array backs the hidden table
					// used for printing. Its sorting is independent of the visible table's.
					miscTableHide model = new miscTableHide(obj, headerV);
					TableSorter sorter = new TableSorter(model);
					HearingTable = new JTable(sorter);
				}
				if ( tableName.equals("Vision") )
				{ masterTable.setEnabled(false);
					tTableV = new JTable(sorter1);
					miscTableHide model = new miscTableHide(obj, headerV);
					TableSorter sorter = new TableSorter(model);
					VisionTable = new JTable(sorter);
				}

 				if ( tableName.equals("Hearing") )
					{fiveLeftPaneB = new JScrollPane(masterTable,
				                JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
				                JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS); }
				if ( tableName.equals("Vision") )
					{fiveLeftPaneC = new JScrollPane(masterTable,
				                JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
				                JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS); }

				table.setColumns(masterTable, tipsV, widths, colors);

				int w = this.getWidth();
				int h = this.getHeight();

				// The pane's preferred height is one third of the frame's current height, e.g. 900
				// gives 300. If the frame is not yet sized, this is 0.
				if ( tableName.equals("Hearing") )	fiveLeftPaneB.setPreferredSize(new Dimension(w,h/3));
				if ( tableName.equals("Vision") )		fiveLeftPaneC.setPreferredSize(new Dimension(w,h/3));

				// Auto-resize is off so the widths set by setColumns are kept, and the horizontal
				// scrollbar is used instead.
				masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
				if (!tableName.equals("Immunizations"))
				{
					if (tableName.equals("Vision"))
					{
						masterTable.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
						// The header names "GR", "DATE", "FOLLOW UP" and the others must match
						// headerV exactly, otherwise getColumn throws IllegalArgumentException.
						masterTable.getColumn("GR").setCellRenderer(new MultiRenderer());
						masterTable.getColumn("GR").setCellEditor(new MultiEditor("GRADE"));
						// Each date column gets its own text field, because one editor component
						// cannot safely serve two columns at once.
						masterTable.getColumn("DATE").setCellEditor(new DefaultCellEditor(CalDate8));
						masterTable.getColumn("FOLLOW UP").setCellEditor(new DefaultCellEditor(CalDate9));
						masterTable.getColumn("FOLLOW UP 2").setCellEditor(new DefaultCellEditor(CalDate10));
					}
					else if (tableName.equals("Hearing"))
					{
						masterTable.getColumn("GR").setCellRenderer(new MultiRenderer());
						masterTable.getColumn("GR").setCellEditor(new MultiEditor("GRADE"));
						masterTable.getColumn("DATE").setCellEditor(new DefaultCellEditor(CalDate11));
						masterTable.getColumn("F-UP 1").setCellEditor(new DefaultCellEditor(CalDate12));
						masterTable.getColumn("F-UP 2").setCellEditor(new DefaultCellEditor(CalDate13));
					}
					else if ((tableName.equals("Scoliosis"))||(tableName.equals("Weight"))||(tableName.equals("Medication"))||(tableName.equals("Family Sibling")))
					{

					} // not needed
				}
			}

		// Added only for Hearing and Vision, the only names that create these panes.
		if ( tableName.equals("Hearing") )			tempPanel.add(fiveLeftPaneB);
		if ( tableName.equals("Vision") )				tempPanel.add(fiveLeftPaneC);
	}


	/**
	////////////////////////////////////////////////////////////////////////////////
	//   getIHPquery
	//	   passes the current student's identifiers to the IHP tab
	////////////////////////////////////////////////////////////////////////////////
	//
	*/
		private void getIHPquery()
		{
		try
		{

			Date f2Date = new Date();

			// clear the data fields
			String fnameS ="";
			String lnameS ="";
			String midnameS = "";

			PamsData pd = new PamsData();
			Vector head = new Vector();

			head.addElement("stlname");
			head.addElement("stfname");
			head.addElement("stmidname");
			head.addElement("styear");
			head.addElement("stdistrict");
			head.addElement("stschool");
			head.addElement("stsidno");

			Vector data = new Vector();
			Vector row = new Vector();
			row.addElement(lnameS);
			row.addElement(fnameS);
			row.addElement(midnameS);
			row.addElement(year);
			row.addElement(district);
			row.addElement(school);
			row.addElement(sidno);
			// The row is cloned before it is added, so the stored copy keeps its own list of
			// elements.
			data.addElement(row.clone());
			pd.set_HEADER(head);
			pd.set_ROWS(data);
			IHPClass.SetData(pd);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	////////////////////////////////////////////////////////////////////////////////
	//   makeString
	//	   trims and scrubs a string; null becomes an empty string
	////////////////////////////////////////////////////////////////////////////////
    //
	*/
	private String makeString(String temp)
	{
		if ( temp == null )
				temp = "";
		else
				temp = temp.trim();
		temp = StringUtil.scrub(temp);

		return temp;
	}


	/**
	////////////////////////////////////////////////////////////////////////////////
	//   specialList
	//	   retrieves the data needed to create the special needs list
	////////////////////////////////////////////////////////////////////////////////
   //
	*/
	Vector specialList(ResultSet stusRS, ResultSet emerRs)
	{
		Vector colsV = new Vector(1,1);

		try
		{
			if (stusRS != null)
			{
				try {

					// If positioning fails, or the result set is empty, an empty vector is
					// returned with no placeholder row.
					stusRS.first();
				} catch (Exception convertFirstEx){
					System.out.println("stHealthButton Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx);
					return colsV;
				}
				if (!stusRS.first())   //Either an empty result set or error
				{
					return colsV;
				}

				//Now loop through stusRS and convert all records to string

				String last;
				String first;
				String mid;
				String date;
				String other;
				String eval;
				String exit;
				String dec;
				String pri;
				String all;
				String screen;
				String dietdesc;
				String sidno2 = "";

				String emergency = "";
				String planType = "";

				String physician = "";
				String physicianPhone = "";

				String probDetails = "";
                                String otherAllergies = "";

				do
				{

					sidno2 = makeString(stusRS.getString("hesidno"));
					last = makeString(stusRS.getString("helname"));
					first = makeString(stusRS.getString("hefname"));
					mid = makeString(stusRS.getString("hemidname"));
					// A middle name longer than one character shrinks to its initial, e.g. "Marie"
					// becomes "M.". A one-letter name is kept without a period.
					if ( mid.length() > 1 )
						{	mid = mid.substring(0,1);
							mid += ".";
						}
					// The alerts, allergies and diet columns have their final character removed by
					// CutLastChar before use.
					date = CutLastChar(makeString(stusRS.getString("alerts")));   /* medical alerts/conditions */
					other = makeString(stusRS.getString("other"));
					eval = makeString(stusRS.getString("asthma"));
					exit = makeString(stusRS.getString("medy"));        /* medication */
					dec = makeString(stusRS.getString("medication"));  /* medication desc*/
					pri = CutLastChar(makeString(stusRS.getString("allergies"))) ;  /* allergies */
					all = makeString(stusRS.getString("allergydesc")); /* allergy desc */
					screen = CutLastChar(makeString(stusRS.getString("diet")));   /* diet */
					dietdesc = makeString(stusRS.getString("dietdesc")); /* diet desc */
					probDetails = makeString(stusRS.getString("heprobdetails"));
                                        otherAllergies = makeString(stusRS.getString("allergyotherdesc"));

					if (emerRs != null)
					{
						// The emergency result set is rewound to its first row for every student,
						// so each student gets that same first plan.
						emerRs.first();
						planType = makeString(emerRs.getString("emtype"));  /* plan */
						emergency = makeString(emerRs.getString("emplan"));
						if (DEBUG)System.out.println ("stHealthButton  Line 833 planType " + planType + " emergency " + emergency);
					}
					else
					{
						planType = "";
						emergency = "";
					}
					physician = makeString(stusRS.getString("hephysician"));
					physicianPhone = makeString(stusRS.getString("hephysicianphone"));

					colsV.addElement(last + " " + first + " " + mid);
					colsV.addElement(sidno2);
					colsV.addElement(date);
					colsV.addElement(other);
					colsV.addElement(eval);
					colsV.addElement(exit);
					colsV.addElement(dec);
					colsV.addElement(pri);
					colsV.addElement(all);
					colsV.addElement(screen);
					colsV.addElement(dietdesc);
					colsV.addElement(planType);
					colsV.addElement(emergency);
					colsV.addElement(physician);
					colsV.addElement(physicianPhone);
					colsV.addElement(probDetails);
                                        colsV.addElement(otherAllergies);


				}
				while ( stusRS.next() );
			}
			else
			{
				// there's nothing listed for this student

				colsV.addElement("NO STU ");	 colsV.addElement(" ");    colsV.addElement(" ");   	colsV.addElement(" ");  colsV.addElement(" ");
				colsV.addElement(" ");    			colsV.addElement(" ");   			 colsV.addElement(" ");  colsV.addElement(" ");
				colsV.addElement(" ");    			colsV.addElement(" ");     	 colsV.addElement(" ");	 colsV.addElement(" ");
				colsV.addElement(" ");				colsV.addElement(" ");				colsV.addElement(" ");	 colsV.addElement(" ");
			}
		}
		catch(Exception convertRSEx)
		{
			convertRSEx.printStackTrace();
			System.out.println("stHealthButton Error 39: in 'specialList', exception convertRSEx is:  " + convertRSEx);
			// On failure the vector may hold a partial group, so its length may not be a multiple
			// of 17.
			myDialog = new showDialog(this.getContentPane(), "Unable to convert list information. 3Error: " + convertRSEx, true);
		}
		return colsV;
	}


	/**
	////////////////////////////////////////////////////////////////////////////////
	//   CutLastChar
	//	   drops the last character of strings longer than one character
	////////////////////////////////////////////////////////////////////////////////
	 //
	*/

		private String CutLastChar(String temp)
	{
		if (temp.length() > 1)
			temp = temp.substring(0,temp.length()-1);
		temp = StringUtil.scrub(temp);
		return temp;
	}

	/**
	 * Doubles each single quote so a value can sit inside a quoted SQL literal, e.g. O'Neil
	 * becomes O''Neil. A null stays null, and concatenating it puts the text null into the query.
	 */
	private static String quoteLiteral(String value)
	{
		if (value == null)
			return null;
		return value.replace("'", "''");
	}


		/**
		 * Returns the guardian contact row as exactly nine strings, in the order listed below, or
		 * nine blanks when no student matches. On the found path it also sets birthDate and
		 * Transport as side effects. An exception partway through is only printed, so the caller
		 * may get fewer than nine elements.
		 */
		private Vector GetPlanContactData()
		{
	    Vector data = new Vector();
	    String Stuquery =	"SELECT * FROM stu0001 WHERE stold != 'Y' AND stldate"
	    			+ " is null AND stedate < '"
	    			+ getLDate()
	    			+ "' AND styear ='" + quoteLiteral(year) + "' AND stdistrict = '" + quoteLiteral(district) +	"'"
				+ " and stschool = '" + quoteLiteral(school) + "' and stgrade = '" + quoteLiteral(grade) + "' and stsidno = '" + quoteLiteral(sidno) + "' "
				+ " ORDER BY stlname, stfname";
	    try
	     {
			String guardName = "";
			String guardAddy = "";
			String guardAddy2 = "";
			String AddyCity = "";
			String tempArea = "";
			String tempPhone = "";
			String tempExt = "";
			String guardPhone = "";
			String tempWArea = "";
			String tempWPhone = "";
			String tempWExt = "";
			String guardWorkPhone = "";
    	    System.out.println (" Guardian contact query: " + Stuquery);
			ResultSet rs = dlink.executeQuery (Stuquery, false);
				if (rs.first())
				{
					// Contact precedence: the "g" guardian fields if stglname is set, else the "f"
					// fields if stflname is set, else the "m" fields if stmlname is set, else the
					// "e" fields. A blank last name moves the choice to the next group.
					if (makeString(rs.getString("stglname")).equals(""))
					{
						if (makeString(rs.getString("stflname")).equals(""))
						{
							if (makeString(rs.getString("stmlname")).equals(""))
							{
								guardName = makeString(rs.getString("stefname")) + " " + makeString(rs.getString("stelname"));
								guardAddy = makeString(rs.getString("steaddress1"));
								guardAddy2 = makeString(rs.getString("steaddress2"));
								AddyCity = makeString(rs.getString("stecity")) + ", " + makeString(rs.getString("stestate")) + " " + makeString(rs.getString("stezip"));
								tempArea = makeString(rs.getString("stehomeph"));
								if (!tempArea.equals("")) tempArea += "-";
								tempPhone = makeString(rs.getString("stehomeph"));
								tempExt = makeString(rs.getString("stehomephext"));
								guardPhone = formatPhone(tempArea, tempPhone, tempExt);
								tempWArea = makeString(rs.getString("steworkph"));
								tempWPhone = makeString(rs.getString("steworkph1"));
								tempWExt = makeString(rs.getString("steworkphext"));
								guardWorkPhone = formatPhone(tempWArea, tempWPhone, tempWExt);
							} else {
								guardName = makeString(rs.getString("stmfname")) + " " + makeString(rs.getString("stmlname"));
								guardAddy = makeString(rs.getString("stmaddress1"));
								guardAddy2 = makeString(rs.getString("stmaddress2"));
								AddyCity = makeString(rs.getString("stmcity")) + ", " + makeString(rs.getString("stmstate")) + " " + makeString(rs.getString("stmzip"));
							}
							tempArea = makeString(rs.getString("stmhomeph"));
							tempPhone = makeString(rs.getString("stmhomeph1"));
							tempExt = makeString(rs.getString("stmhomephext"));
							guardPhone = formatPhone(tempArea, tempPhone, tempExt);
							tempWArea = makeString(rs.getString("stmworkph"));
							tempWPhone = makeString(rs.getString("stmworkph1"));
							tempWExt = makeString(rs.getString("stmworkphext"));
							guardWorkPhone = formatPhone(tempWArea, tempWPhone, tempWExt);

						} else {
							guardName = makeString(rs.getString("stffname")) + " " + makeString(rs.getString("stflname"));
							guardAddy = makeString(rs.getString("stfaddress1"));
							guardAddy2 = makeString(rs.getString("stfaddress2"));
							AddyCity = makeString(rs.getString("stfcity")) + ", " + makeString(rs.getString("stfstate")) + " " + makeString(rs.getString("stfzip"));
							tempArea = makeString(rs.getString("stfhomeph"));
							tempPhone = makeString(rs.getString("stfhomeph1"));
							tempExt = makeString(rs.getString("stfhomephext"));
							guardPhone = formatPhone(tempArea, tempPhone, tempExt);
							tempWArea = makeString(rs.getString("stfworkph"));
							tempWPhone = makeString(rs.getString("stfworkph1"));
							tempWExt = makeString(rs.getString("stfworkphext"));
							guardWorkPhone = formatPhone(tempWArea, tempWPhone, tempWExt);
						}
					} else {
						guardName = makeString(rs.getString("stgfname")) + " " + makeString(rs.getString("stglname"));
						guardAddy = makeString(rs.getString("stgaddress1"));
						guardAddy2 = makeString(rs.getString("stgaddress2"));
						AddyCity = makeString(rs.getString("stgcity")) + ", " + makeString(rs.getString("stgstate")) + " " + makeString(rs.getString("stgzip"));
						tempArea = makeString(rs.getString("stghomeph"));
						tempPhone = makeString(rs.getString("stghomeph1"));
						tempExt = makeString(rs.getString("stghomephext"));
						guardPhone = formatPhone(tempArea, tempPhone, tempExt);
						tempWArea = makeString(rs.getString("stgworkph"));
						tempWPhone = makeString(rs.getString("stgworkph1"));
						tempWExt = makeString(rs.getString("stgworkphext"));
						guardWorkPhone = formatPhone(tempWArea, tempWPhone, tempWExt);
					}
					// The emergency contact always comes from the "e" fields, whichever guardian
					// was chosen above.
					String emergencyName = "";
					String emergencyPhone = "";
					String emergencyWorkPhone = "";
					emergencyName = makeString(rs.getString("stefname")) + " " + makeString(rs.getString("stelname"));
                    String tempEArea = "";
                    String tempEPhone = "";
                    String tempEExt = "";
                    String tempEWArea = "";
                    String tempEWPhone = "";
                    String tempEWExt = "";
					tempEArea = makeString(rs.getString("stehomeph"));
					tempEPhone = makeString(rs.getString("stehomeph1"));
					tempEExt = makeString(rs.getString("stehomephext"));
					emergencyPhone = formatPhone(tempEArea, tempEPhone, tempEExt);
					tempEWArea = makeString(rs.getString("steworkph"));
					tempEWPhone = makeString(rs.getString("steworkph1"));
					tempEWExt = makeString(rs.getString("steworkphext"));
					emergencyWorkPhone = formatPhone(tempEWArea, tempEWPhone, tempEWExt);

				data.addElement(guardName);
				data.addElement(guardAddy);
				data.addElement(guardAddy2);
				data.addElement(AddyCity);
				data.addElement(guardPhone);
				data.addElement(guardWorkPhone);
				data.addElement(emergencyName);
				data.addElement(emergencyPhone);
				data.addElement(emergencyWorkPhone);
				birthDate = rs.getDate("stbirthdate");
				// Morning and evening bus are joined with a slash, e.g. "12/14". An empty side
				// still leaves the slash.
				Transport = makeString(rs.getString("stmorningbus")) + "/" + makeString(rs.getString("steveningbus"));
				}
			else {
				System.out.println(" no guardian contact data found");
				// Nine blanks keep callers that index by position aligned with the found-row
				// layout.
				for (int i = 0; i < 9; i++)
					data.addElement("");   // maintain column size
				//data appears like :  guardName, guardAddy, guardAddy2, guardAddyCity, guardPhone, guardWorkPhone,
				//						emergencyName, emergencyPhone, emergencyWorkPhone
			}
	     } catch (Exception Exc) {
			System.out.println(" Error trying to get the parent/guardian information:");
			Exc.printStackTrace();
		 }
	     return data;
  }
}
