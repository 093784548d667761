package pams.disc;

import PamsCoreLib.locale.Passport;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.isInCodeStore;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import pams.Master;
import pams.atnd.AtPopupGrayBox;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.manualReader;
import pams.misc.miscCoConnection;
import pams.misc.miscSpedDet;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class diDiscAtnGpa extends JFrame
{	
	
	private PCLDataLink dlink;

    private Passport passport;

	Master master;

	boolean addINC;

	private manualReader manualLoader;

	Vector code;
	Vector actioncode;

	JComboBox year;

	Color greenColor;
	Color yellowColor;
	Color panelbg;

    JTextField distTF;
	String schoolYear;
	boolean nonFlag;
	boolean install;
	boolean jspedFlag;

    boolean busFlag;
	boolean fiveFlag;
	boolean addAction;

	String dateTO;
	String dateFROM;

	JPanel codePanel2;
	JPanel studentPanel2;

	JLabel processLabel;

	JProgressBar pbar;

	JDialog processDialog;
	JPanel processPanel;
	JPanel processPanel2;


	showDialog myDialog;

	JDialog setupDial1;

	isInCodeStore inSpec;
	isInCodeStore inSpecAD;

	/** This shows the skip codes information
	  */
	private void skipCodes(Vector codes) throws IOException
	{
 		try
		{
			setupDial1 = new JDialog(this, passport.getString ("diDiscAtnGpa.skipInicident_Codes"), true);
			setupDial1.setBackground(panelbg);

			JLabel blankL1 = new JLabel("          ");

	 		Container tempCon = setupDial1.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new BorderLayout());
			setupDial1.setBackground(panelbg);

		 	System.out.println(codes);
			codePanel2.removeAll();


	   		createSkipTable(codes, 2, codePanel2);

	        JPanel nippy2 = new JPanel();
			tempCon.add(codePanel2, "Center");

	        JLabel blankLabel = new JLabel("     ");
			blankLabel.setBackground(panelbg);

			tempCon.setBackground(panelbg);
	    	setupDial1.setBounds(300, 200, 350, 280);
	    	setupDial1.show();

 		} catch (Exception setupEx)
  		{
			System.out.println("in 'SpecialCode', exception setupEx is:  " + setupEx);
   			System.out.println("Unable to show the skip code dialog screen");
   			myDialog = new showDialog(this.getContentPane(), "Unable to show the special code screen. \n 23Error: " + setupEx,  true);
  		}
	}

	/** This shows the student discipline information
	  */
 	private void studentPanel(Vector student) throws IOException
	{
 		try
		{
			setupDial1 = new JDialog(this, passport.getString ("diDiscAtnGpa.stuStudent_Discipline"), true);
			setupDial1.setBackground(panelbg);

			JLabel blankL1 = new JLabel("          ");

	 		Container tempCon = setupDial1.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new BorderLayout());
			setupDial1.setBackground(panelbg);

		 	System.out.println(student);

	   		createStuTable(student, 2, studentPanel2);

	        JPanel southPanel = new JPanel();
	        southPanel.setBackground(panelbg);

			tempCon.add(studentPanel2, "Center");

			Vector codesHeadersV = new Vector(1,1);
			String[]
			headers = {
					passport.getString ("diDiscAtnGpa.stuHeadersSite"),
					passport.getString ("diDiscAtnGpa.stuHeadersStudent_Name"),
					passport.getString ("diDiscAtnGpa.stuHeadersSidno"),
					passport.getString ("diDiscAtnGpa.stuHeadersR"),
					passport.getString ("diDiscAtnGpa.stuHeadersRef_Date"),
					passport.getString ("diDiscAtnGpa.stuHeadersReferred_By"),
					passport.getString ("diDiscAtnGpa.stuHeadersIncident"),
					passport.getString ("diDiscAtnGpa.stuHeadersAction")};
			for (int i = 0; i < headers.length; i++)
			{
				codesHeadersV.addElement(headers[i]);
			}

			PAMSButton close = new PAMSButton(
					passport.getString ("diDiscAtnGpa.stuClose"),
					passport.getString ("diDiscAtnGpa.stuClose_window"), greenColor, Color.red);
			close.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent io)
					{
						setupDial1.dispose();
					}
				});
			PAMSButton print = new PAMSButton(
				       passport.getString ("diDiscAtnGpa.stuPrint"),
					   passport.getString ("diDiscAtnGpa.stuTooltipPrint"), greenColor, Color.red);
			print.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent io)
					{
						setupDial1.dispose();
					}
				});
			southPanel.add(close);
			southPanel.add(print);

			tempCon.setBackground(panelbg);
			tempCon.add(southPanel, "South");
	    	setupDial1.setBounds(100, 150, 500,390);
	    	setupDial1.show();

 		} catch (Exception setupEx)
  		{
			System.out.println("in 'StuCode', exception setupEx is:  " + setupEx);
   			System.out.println("Unable to show the stu code dialog screen");
   			myDialog = new showDialog(this.getContentPane(), "Unable to show the stu code screen. \n 23Error: " + setupEx,  true);
  		}
	}

	/** Returns the district number entered, as a numeric SQL value.
	  */
	private String districtNumber()
	{
		// The parse only checks that the text is a whole number; it throws NumberFormatException
		// otherwise, and the trimmed text is returned unchanged.
		String dist = distTF.getText().trim();
		Long.parseLong(dist);
		return dist;
	}

	/** Returns the text as a quoted SQL string literal.
	  */
	private static String quoteLiteral(String value)
	{
		// Doubles embedded single quotes so the value stays inside one SQL string literal; null
		// becomes the unquoted SQL keyword NULL.
		if (value == null)
		{
			return "NULL";
		}
		return "'" + value.replace("'", "''") + "'";
	}

 	/**
 	 * Builds one row per student that passes every filter, then a blank row and a totals row; the
 	 * column count varies with addAction or addINC, so the trailer rows must add the same optional
 	 * column to stay aligned.
 	 */
 	private Vector totalReport(ResultSet stusRS, String abs, String unabs, String gpa, String discs)
    {
		// Default GPA column, used when the switches lookup fails, returns no row, or holds a type
		// other than AB, NB, AL or NL.
		String record = "gpgpaalpcd";
		try
		{
			String query = "select swrcgpatype from switches where swrectype = '04' and swdistrict = " + districtNumber() + " and swyear = '' limit 1";

			ResultSet rs = dlink.executeQuery(query,false);
			if (rs != null && rs.first())
			{
				String type = rs.getString("swrcgpatype");
				// The literal text "null" is treated the same as a database NULL, so both fall
				// through to the default column.
				if (type != null && !type.equals("null"))
				{
					type = type.trim();
				}
				else
				{
					type = "";
				}

				// Maps the district's GPA type to the stugpa column read later; record is spliced
				// into the select list unquoted, so it must only ever hold one of these fixed
				// names.
				if (type.equals("AB"))
				{
					record = "gpgpaalpcd";
				}
				else if (type.equals("NB"))
				{
					record = "gpgpanumcd";
				}
				else if (type.equals("AL"))
				{
					record = "gpgpaadjalpcd";
				}
				else if (type.equals("NL"))
				{
					record = "gpgpaadjnumcd";
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		Connection JSPEDcon = null;

		Vector returnV = new Vector(1, 1);
		try
		{
			if (stusRS == null)
			{
				return returnV;
			}
			// Any failure moving to the first row ends the report with an empty result rather than
			// an error.
			try
			{
				stusRS.first();
			}
			catch (Exception convertFirstEx)
			{
				System.out.println("Error 38: in 'stuList', exception convertFirstEx is:  " + convertFirstEx);
				return returnV;
			}

 			if (stusRS.first())
			{
				// The same condition gates per-student lookups in the loop; JSPEDcon is only
				// opened here, so the two tests must stay identical.
				if ((jspedFlag && install) || (nonFlag && install))
				{
					miscCoConnection miscCo = new miscCoConnection(schoolYear);
					JSPEDcon = miscCo.getConnection();
					try
					{
						dlink.createStatement();
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}

 				String diadact = "0";
				String Acount = "0";

				boolean fiveF = false;
				boolean spedF = false;
				boolean dontADD = false;

				showProcessingMsg();

				// Jumps to the last row only to count rows for the progress bar maximum, then
				// rewinds; the result set must be scrollable.
				stusRS.last();
				int rows = stusRS.getRow();
				pbar.setMaximum(rows);
				int procCounter = 1;

				stusRS.first();
				int studentcount = 0;
 				do
				{
					// Filter flags are reset for every student so one exclusion never carries to
					// the next row.
					dontADD = false;
					fiveF = false;
					spedF = false;

					Vector colsV = new Vector(1, 1);
					String last1 = trimdata(stusRS.getString("stlname"));
					String first1 = trimdata(stusRS.getString("stfname"));
					String mid = trimdata(stusRS.getString("stmidname"));

					String sid = trimdata(stusRS.getString("stsidno"));

					String eth = trimdata(stusRS.getString("stethnic"));
					String district = trimdata(stusRS.getString("stdistrict"));
					String school = trimdata(stusRS.getString("stschool"));

					if ((jspedFlag && install) || (nonFlag && install))
					{
						miscSpedDet msd = new miscSpedDet(sid, school,district,JSPEDcon);
						if (msd.sped)
						{
							spedF = true;
						}
					}
					else if ((jspedFlag && !install) || (nonFlag && !install) || fiveFlag)
					{
						// Without an install, membership comes from the stored code lists; with
						// fiveFlag a hit in inSpecAD also counts, and a miss clears spedF only
						// when jspedFlag is off.
						if (inSpec.isInCodeStore(sid)) {spedF = true;} else {spedF = false;}
						if (fiveFlag)
						{
							if (inSpecAD.isInCodeStore(sid)) {spedF = true;} else { if (!jspedFlag) {spedF = false;} }
						}
					}

					// nonFlag keeps only students without the flag; jspedFlag or fiveFlag keep
					// only students with it.
					if ((nonFlag &&  spedF)){ dontADD = true; }
					else if ((jspedFlag || fiveFlag) && !spedF){ dontADD = true; }

					String grade = trimdata(stusRS.getString("stgrade"));

					if (addAction || addINC)
					{
					 	Acount = trimdata(stusRS.getString("count"));
						// A minimum of "0" or blank disables the count filter; otherwise a student
						// is dropped when the count is below the minimum.
						if (!(discs.equals("0")) && !(discs.equals(""))){ if (Integer.parseInt(discs) > Integer.parseInt(Acount)){dontADD = true;} }
					}
					String sex = trimdata(stusRS.getString("stgender"));
					AtPopupGrayBox at = new AtPopupGrayBox(last1 + " " + first1, sid, grade, schoolYear,dateFROM ,dateTO , null,false, true,master,district,school);
					int half = 0;
					int full = 0;
					String op = "0";
					String sus = "0";
					String unexc = "0";
					try
					{
						// Reads the first attendance summary line as comma-separated fields,
						// skipping the first two. If the full-day field is not numeric, the next
						// token is used instead. Any parse failure zeroes all attendance values
						// for this student.
						Vector hold = at.atRptRowDataV;
						String hold2 = hold.elementAt(0).toString();
						StringTokenizer str = new StringTokenizer(hold2,",");
						String passing = (String)str.nextToken();
						passing = (String)str.nextToken(); //full sd
						passing = (String)str.nextToken().trim(); //full d
					    try
					    {
							full = Integer.parseInt(passing);
						}
						catch (Exception ioo)
						{
							System.out.println("Teacher commas");
							passing = (String)str.nextToken().trim();
							full = Integer.parseInt(passing);
						}
						passing = (String)str.nextToken().trim(); //half d
						half = Integer.parseInt(passing);
						passing = (String)str.nextToken().trim(); //late
						passing = (String)str.nextToken().trim(); // un ex
						unexc = passing;
						passing = (String)str.nextToken().trim(); // sus
						sus = passing;
						passing = (String)str.nextToken().trim(); //oss
						passing = (String)str.nextToken().trim(); //oss
						passing = (String)str.nextToken().trim(); // out
						op = passing;
					}
					catch (Exception io)
					{
						full = 0;half = 0; unexc = "0";sus = "0";op = "0";
					}

					String majorCount = trimdata(stusRS.getString("major"));
					String minorCount = trimdata(stusRS.getString("minor"));
					String total = "0";
					// Converts half days into whole days. Example: full 3, half 5 gives 3 + 2 = 5
					// plus ".5", so total is "5.5"; half 4 gives "5".
					if (half == 0)
					{
						total = String.valueOf(full);
					}
					else
					{
						if (half % 2 == 0)
						{
							full = full + (half/2);
							total = String.valueOf(full);
						}
						else
						{
							full = full + ((half-1)/2);
							total = String.valueOf(full) + ".5";
						}
					}

					// Only one absence filter applies: total absences when abs is set, otherwise
					// unexcused absences when unabs is set. Each drops the student when below the
					// minimum.
					if (!(abs.equals("")))
					{
						if (Double.parseDouble(abs) > Double.parseDouble(total)){ dontADD = true; }
					}
					else if (!(unabs.equals("")))
					{
						if (Double.parseDouble(unabs) > Double.parseDouble(unexc)){ dontADD = true; }
					}

					String gpaT = "";
					// With no GPA value given, every student is dropped here, so the report always
					// needs a GPA threshold.
					if (!(gpa.equals("")) && !dontADD)
					{
						ResultSet tmpRS = null;
						// The district is validated as numeric by districtNumber, and text values
						// go through quoteLiteral, before being spliced into the SQL.
						String query = "Select " + record +
							               " from stugpa" +
							               " where gpdistrict = " + districtNumber() + " and gpyear = " + quoteLiteral(schoolYear) + " ";
						query = query + " and gpsidno = " + quoteLiteral(sid);
						try
						{
							tmpRS = dlink.executeQuery(query, false);
						}
						catch (Exception io)
						{
							System.out.println(query);
							System.out.println("no gpa found");
							gpaT = "0";
						}
						if (tmpRS.first())
						{
							gpaT = trimdata(tmpRS.getString(record));
							// A missing or NaN GPA is shown as "0" rather than left blank.
							if (gpaT == null || gpaT.equals("NaN"))
							{
								gpaT = "0";
							}
						}
					}
					else
					{
						dontADD = true;
					}

					String refno = "0";
					if (!dontADD)
					{
						ResultSet tmpRS = null;
						String query = "Select count(*)" +
							               " from discipline" +
							               " where didistrict = " + districtNumber() + " and dirdate >=" + quoteLiteral(dateFROM) + " ";
						query = query + " and dirdate <=" + quoteLiteral(dateTO) + " and disidno = " + quoteLiteral(sid);
						// Bus incidents are counted only when busFlag is set; rows with a NULL bus
						// flag are kept.
						if (!busFlag)
						{
							query = query + " and (dibus IS NULL OR dibus <> 'Y') ";
						}
						try
						{
							tmpRS = dlink.executeQuery(query, false);
						}
						catch (Exception io)
						{
							System.out.println(query);
							System.out.println("no gpa found");
						}
						if (tmpRS.first())
						{
							refno = trimdata(tmpRS.getString("count"));
						}
					}

					// Drops students whose GPA is above the entered maximum; gpaT is only
					// non-blank when gpa was non-blank, so gpa parses here.
					if (!(gpaT.equals("")))
					{
						if ((Double.parseDouble(gpa) < Double.parseDouble(gpaT))){ dontADD = true; }
					}
				    if (!dontADD)
					{
						processLabel.setText(passport.getString ("diDiscAtnGpa.stuProcessing_student") + last1 + " " + first1);
						processPanel2.repaint();
					    pbar.setValue(procCounter);
						// Paints the panel directly so the progress updates while this loop runs
						// on the same thread.
						processPanel.paint(processPanel.getGraphics());
						pbar.setStringPainted(true);
						procCounter++;
					}

					if (!dontADD)
					{
						studentcount++;
						colsV.add(district);
						colsV.add(school);
						colsV.add(last1 + " " + first1 + " " + mid);
						colsV.add(sid);
						colsV.add(grade);
						colsV.add(eth);
						colsV.add(sex);
						// Counts under 10 get a leading zero so text sorting matches numeric
						// order, e.g. "7" becomes "07" and "5.5" becomes "05.5".
						if (Double.parseDouble(refno) < 10){ refno = "0" + refno; }
						colsV.add(refno);
						if (addAction || addINC)
						{
							if (Double.parseDouble(Acount) < 10){ Acount = "0" + Acount; }
					     	colsV.add(Acount);
						}
						colsV.add(gpaT);

						if (Double.parseDouble(total) < 10){ total = "0" + total; }
						if (Double.parseDouble(unexc) < 10){ unexc = "0" + unexc; }
						if (Double.parseDouble(sus) < 10){ sus = "0" + sus; }
						if (Double.parseDouble(op) < 10){ op = "0" + op; }

						colsV.add(total);
						colsV.add(unexc);
						colsV.add(sus);
						colsV.add(op);
						colsV.add(majorCount);
						colsV.add(minorCount);
						returnV.add(colsV);
					}
					try
					{
						// Clears the popup's row data after each student so it is not held for the
						// rest of the loop.
						at.atRptRowDataV.removeAllElements();
					}
					catch (Exception io){}
				}
 				while (stusRS.next());
				processDialog.dispose();
				// Blank separator row, sized to the data rows.
				Vector colsV = new Vector(1, 1);
				colsV.add("");
				colsV.add("");
				colsV.add("");
				colsV.add("");
				colsV.add("");
				colsV.add("");
				colsV.add("");
				colsV.add("");
				colsV.add("");
				if (addAction || addINC)
				{
			     	colsV.add("");
				}
				colsV.add("");
				colsV.add("");
				colsV.add("");
				colsV.add("");
				colsV.add("");
				colsV.add("");
				returnV.add(colsV);
				colsV = new Vector(1, 1);
				colsV.add("");
				colsV.add("");
				colsV.add("");
				colsV.add(passport.getString ("diDiscAtnGpa.tableStu_Total"));
				// The total counts only students added to the report, not all rows read.
				colsV.add(String.valueOf(studentcount));
				colsV.add("");
				colsV.add("");
				colsV.add("");
				if (addAction || addINC)
				{
			     	colsV.add("");
				}
				colsV.add("");
				colsV.add("");
				colsV.add("");
				colsV.add("");
				colsV.add("");
				colsV.add("");
				colsV.add("");
				returnV.add(colsV);
				return returnV;
			}
			else
			{
				return returnV;
			}
		}
		catch (Exception convertRSEx)
		{
			System.out.println("Error 39: in 'reportList', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog( this.getContentPane(),  "Unable to convert list information. 34Error: " + convertRSEx,  true);
		}
		return returnV;
    }

	/**
	 * Non-modal legend listing incident codes on the east and admin actions on the west, plus a
	 * button to print it.
	 */
	void legendPanel()  throws IOException
	{
   		try
		{
			setupDial1 = new JDialog(this, passport.getString ("diDiscAtnGpa.legendDiscipline_Code"), false);
			setupDial1.setBackground(panelbg);

			JLabel blankL1 = new JLabel("          ");

  	 		Container tempCon = setupDial1.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new BorderLayout());
			setupDial1.setBackground(panelbg);


			Vector codes2  = manualLoader.getVector("incident_code");

            int layout = codes2.size() + 1;
  			JPanel midPanel = new JPanel(new GridLayout(layout, 1));
			midPanel.setBackground(panelbg);
			midPanel.setForeground(yellowColor);

     		midPanel.add(new PAMSLabel(passport.getString ("diDiscAtnGpa.legendINCIDENT_DESCRIPTIONS"),12,"", false, false, yellowColor, panelbg));

	     	for (int x = 0; x < codes2.size(); x++)
			{
   				// create rows
				midPanel.add(new PAMSLabel(codes2.elementAt(x).toString(),12,"", false, false, yellowColor,panelbg));
			}


			Vector codes3  = manualLoader.getVector("admin_actions");

            layout = codes3.size() + 1;
  			JPanel midPanel2 = new JPanel(new GridLayout(layout, 1));
			midPanel2.setBackground(panelbg);
			midPanel2.setForeground(yellowColor);

     		midPanel2.add(new PAMSLabel(passport.getString ("diDiscAtnGpa.legendADMIN_ACTIONS"),12,"", false, false, yellowColor, panelbg));

	     	for (int x = 0; x < codes3.size(); x++)
			{
   				// create rows
				midPanel2.add(new PAMSLabel(codes3.elementAt(x).toString(),12,"", false, false, yellowColor,panelbg));
			}




			UIButton close = new UIButton(
					passport.getString ("diDiscAtnGpa.legendClose"),
					passport.getString ("diDiscAtnGpa.legendClose_window"),
					greenColor,
					PamsColors.pink,
			panelbg);

			close.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent io)
					{
						setupDial1.dispose();
					}});

			UIButton print = new UIButton(
				       passport.getString ("diDiscAtnGpa.legendPrint"),
					   passport.getString ("diDiscAtnGpa.legendPrint_Legend"),
					   greenColor,
					   PamsColors.pink,
			panelbg);

			print.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent io)
					{

						diPrintLegend dl = new diPrintLegend(code, actioncode);
						setupDial1.dispose();
					}});

		    JPanel southPanel = new JPanel();
			southPanel.setBackground(panelbg);


			southPanel.add(close);
			southPanel.add(print);

	        JLabel blankLabel = new JLabel("     ");
			blankLabel.setBackground(panelbg);


			tempCon.setBackground(panelbg);
		 	tempCon.add(midPanel, "East");
		 	tempCon.add(midPanel2, "West");
	    	tempCon.add(southPanel, "South");
			layout = codes2.size() + 1;
	    	// Height grows with the incident code count only, 12 pixels per row plus room for the
	    	// buttons.
	    	setupDial1.setBounds(50, 100, 600, (layout * 12) + 80);
	    	setupDial1.show();

 		} catch (Exception setupEx)
  		{
			 System.out.println("in 'check box', exception setupEx is:  " + setupEx);
			 System.out.println("Unable to show the check box dialog screen");
  		}
	}

/** Show the information in a date input box
 */
   public void showDate(JTextField asofsetupT, int ss)
   {

	  String curDateStr = asofsetupT.getText();
      // Six digits are read as MMDDYY and eight as MMDDYYYY; an eight-digit string is not changed
      // by the six-digit branch since its length differs.
      if (curDateStr.length() == 6)
      {
	   String month = curDateStr.substring(0,2);
	   String day = curDateStr.substring(2,4);
	   String year = curDateStr.substring(4,6);
	   curDateStr = year + "-" + month + "-" + day;
      }

	  if (curDateStr.length() == 8)
      {
	   String month = curDateStr.substring(0,2);
	   String day = curDateStr.substring(2,4);
	   String year = curDateStr.substring(4,8);
	   curDateStr = year + "-" + month + "-" + day;
      }

      if (curDateStr != null)
      	curDateStr = curDateStr.trim();

      GetADate newDate = new GetADate(curDateStr);
      String newDateStr = newDate.UsersInputDate;
      if(newDateStr == null)
         newDateStr = "";

      FormatDate fd = new FormatDate(newDateStr);
      String formDateStr = fd.returnFormattedDate;

	  String finDateS = MiscFunctions.makeDate(formDateStr, "-", 11,8,9);

	  // Expects makeDate to return three slash-separated parts and rejoins them with dashes in the
	  // same order.
	  StringTokenizer datefix = new StringTokenizer(finDateS, "/");
	   String year = datefix.nextToken();
	   String month = datefix.nextToken();
	   String dates = (year + "-" + month + "-" + (String)datefix.nextToken());

	  finDateS = dates;
	  // Fixed to false, so the text is always set through the else branch.
	  boolean dateCheck = false; // check on mm/dd/yr format
	  if (dateCheck)
	  {
         int setMonth = Integer.parseInt(finDateS.substring(0,2));
         int setDay = Integer.parseInt(finDateS.substring(3,5));
         int setYear = Integer.parseInt(finDateS.substring(6,10));
		 Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
		 int dayOfWeek = today.get(Calendar.DAY_OF_WEEK);
		 asofsetupT.setText(finDateS);
	  }
	  else
	  { asofsetupT.setText(finDateS); }
	  if (ss == 1)
	  {

	  		dateTO = finDateS;
	  }
	   else if (ss == 2)
	  {

	  		dateFROM = finDateS;
	  }
   }

}
