package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyListener;
import java.awt.event.WindowListener;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.showDialog;

public class scFeederLeaveEntryCodes extends JFrame implements WindowListener,
														 KeyListener
{
	Vector newselschoolsV = new Vector(1,1);
	
	Master master;
	Dimension screen = null;
	Container pane = null;
	
	showDialog myDialog;
	ResultSet CentralQuery = null;
	
	JPanel jPanel1 = new JPanel();	
	JPanel southPanel = new JPanel(new BorderLayout());
	
	JPanel titlePanel;
	
	JTextField sendingschIPT = new JTextField();
	
	PAMSComboBox ExportFromSchoolC = new PAMSComboBox();
	
	PAMSComboBox ExportGradeFromC = new PAMSComboBox();
	PAMSComboBox ExportGradeToC = new PAMSComboBox();
	
	Color screenColor = new Color(102,153,153);
	
	String LowestGrade = "";
	String HighestGrade = "";
	String centralIP = "";
	String recIP = "";
	String database = "";
	
	boolean TableFound = false;
	
	Connection con;
	Connection con1;
	
	String Durl = null;
	String initialDurl = null;
	
	boolean iffirst = false;	
	
	String CurrentSchool = "";
	
	String Database = "postgres";
	String Receiver = "pams";
	String Sender = "pams";
	
	Statement stmt = null;
	
	String origYearS = "";
	
	String driverdbaseS = "pams";
	
	Container thisPane;
	
	Vector stuInfoV = new Vector();
	Vector insertV = new Vector();
	
	String schoolDistrictS = "";
	
	Vector getSchools()
	{
		String SelectGrades;
		int index;
		
		Vector SchoolC = new Vector(1,1);
		
		try
		{
			SelectGrades = "SELECT distinct spname, spschool " +
						   "FROM sponsor " + 
						   "WHERE spyear = ? " +
						   "ORDER BY spname, spschool";
			System.out.println("in method 'getSchools()', selection query is:  " + SelectGrades);
			sponsorQuery(SelectGrades, new String[] {origYearS});
			
			try
			{
				// The do/while reads the first row before it tests for more rows. On an empty
				// result first() returns false, getValue then gives "" and one entry made of a
				// single space is still added to the list.
				CentralQuery.first();
				String name;
				do
				{
					name = getValue("spname");
					
					// Only text after the start of the name is cut, so "Lincoln School" becomes
					// "Lincoln ". A name that begins with "SCHOOL" (index 0) is kept whole because
					// the test is > 0.
					index = name.toUpperCase().indexOf("SCHOOL");
					if(index > 0)
						name = name.substring(0, index);
						
					// Each entry ends with the spschool value, and CopyTable reads the school
					// number back from the last three characters of the entry. This format and
					// that parsing must change together.
					SchoolC.addElement(name + " " + getValue("spschool"));
				}
				while(CentralQuery.next());
								
			}
			catch (SQLException sqle)
			{
			}
		}
		catch (Exception exc)
		{
		}
		return SchoolC;
	}
	
	private void createScreen()
	{
		Toolkit tk = Toolkit.getDefaultToolkit();
		
		screen = tk.getScreenSize();			
		setSize(screen.width, screen.height - 25);			
		
		DoFormat();
		
		pane = getContentPane();			
		pane.setLayout(new BorderLayout());			
		pane.setBackground(screenColor);					
		
		setResizable(true);
								
		setTitlePanel();
		
		jPanel1.setLayout(null);
		
		pane.add(jPanel1,BorderLayout.CENTER);
		pane.add(titlePanel, BorderLayout.NORTH);
		pane.add(southPanel, BorderLayout.SOUTH);
		
	}//end createScreen()
	
	
	
	
	private void doHelpDialog()
	{
		//show a wait cursor while the help screen opens
		setCursor(new Cursor(Cursor.WAIT_CURSOR));

		new ApplicationHelpScreen("helpscFeeder");
		
		//-----------------------------------------------
		//set the cursor back to Default
		
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		
	}//end function doHelpDialog()
	
	void Update(String UpdateS)
	{
		// stmt is created once and reused by Update, LocalQuery1 and Query, each of which takes it
		// from a different connection. Whichever method runs first decides the connection, until
		// getConnection, getConnection1 or getDistrictConnection resets stmt to null.
		if (stmt == null)
		{
			try
			{
				stmt = con.createStatement();
			}
			catch(SQLException e)
			{
				SQLException ex = e;
				while(ex != null)
				{
					String message3 = "SQL Exception (Update 7144): " + ex.getMessage();
					ex = ex.getNextException();
					System.out.println(message3);
				} // end while
			}
		}
		try
		{
			stmt.executeUpdate(UpdateS);
		}
		catch(SQLException e)
		{
			SQLException ex = e;
			while(ex != null)
			{
				String message3 = "SQL Exception: (Update 4527) " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
			} // end while
		}
	}
	
	//query on the local PAMS connection.
	void LocalQuery1(String Query)
	{
		if (stmt == null)
		{
			try
			{
				stmt = PAMSFrame.getConnection().createStatement();
			}
			catch(SQLException e)
			{
				SQLException ex = e;
				while(ex != null)
				{
					String message3 = "SQL Exception Query Time (QT 1747): " + Query + ex.getMessage();
					ex = ex.getNextException();
					System.out.println(message3);
				} // end while
			}
		}
		try
		{
			// On failure CentralQuery keeps the result of the previous query, so a later reader
			// can see stale rows.
			CentralQuery = stmt.executeQuery(Query);
		}
		catch(SQLException e)
		{
			SQLException ex = e;
			while(ex != null)
			{
				String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
			} // end while
		}
	}
	
	void sponsorQuery(String Query)
	{
		// Runs the query with no bound parameters, so the statement text must contain no '?'
		// placeholders.
		sponsorQuery(Query, new String[0]);
	}
	
	private void sponsorQuery(String Query, String[] params)
	{
		PreparedStatement stmt3 = null;
		
		try
		{
			System.out.println("creating a LOCAL connection for sponsor ip fetch");
			
			stmt3 = Master.getConnection().prepareStatement(Query);
			// JDBC parameter indexes start at 1, so params[i] binds to placeholder i + 1. The
			// array order must match the order of the '?' in the query.
			for(int i = 0; i < params.length; i++)
				stmt3.setString(i + 1, params[i]);
		}
		catch (Exception ex1)
		{
			System.out.println("in method 'sponsorQuery', exception ex1 is:  " + ex1);
			stmt3 = null;
		}
		
		if(stmt3 == null)
		{
			System.out.println("Unable to create a connection to get sponsor ips");
			String stmsgS = "Unable to create the 'statement' to fetch\n" +
							"sponsor ips using a CENTRAL OFFICE connection.\n";
							
			new showDialog(this.getContentPane(), stmsgS, true);
							
			// CentralQuery is cleared so that callers' null checks see the failure and do not read
			// the rows of an earlier query.
			CentralQuery = null;
			return;
		}
		
		try
		{
			// If execution fails, CentralQuery is not cleared and still holds the previous result.
			CentralQuery = stmt3.executeQuery();
		}
		catch (Exception ex4)
		{
			System.out.println("in method 'sponsorQuery', exception ex4 is:  " + ex4);
		}
	}
	
	//query on the connection to Durl, opened here if not yet open.
	void Query(String Query)
	{
		if (stmt == null)
		{
			try
			{
				// The connection is opened only once. Later calls reuse con even if Durl has
				// changed since.
				if (con == null)
				{
					con=DriverManager.getConnection(Durl, Database, "");
				}	
				stmt = con.createStatement();			
			}
			catch(SQLException e)
			{
				SQLException ex = e;
				while(ex != null)
				{
					String message3 = "SQL Exception Query Time (QT 1815): " + Query + ex.getMessage();
					ex = ex.getNextException();
					System.out.println(message3);
				} // end while
			}
		}
		try
		{
			CentralQuery = stmt.executeQuery(Query);
		}
		catch(SQLException e)
		{
			SQLException ex = e;
			while(ex != null)
			{
				String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
			} // end while
		}
	}
	
	void CopyTable()
	{
		newselschoolsV = new Vector(1,1);
		
		String SchoolNum = "";
		Object FromSchoolObj;
		String FromSchoolS = "";
		
		String GradeS = "";
		String GradeToS = "";
		
		FromSchoolObj = ExportFromSchoolC.getSelectedItem();
		
		if(FromSchoolObj != null)
		{
			FromSchoolS = FromSchoolObj.toString();	
			
			if(FromSchoolS.length() > 0)
			{
				TableFound = true;
				FromSchoolS = FromSchoolS.trim();
				
				try
				{
					//the school number is the last three characters of the entry
					if(FromSchoolS.length() > 3)
					{
						SchoolNum = FromSchoolS.substring(FromSchoolS.length()-3,FromSchoolS.length());
					}
					
					SchoolNum = SchoolNum.trim();
				}
				catch(Exception getschnum)
				{					
				}
			}
			else
				TableFound = false;
		}
		else
			TableFound = false;
		
		
		// CurrentSchool is set even when no school is selected, so it may be "".
		CurrentSchool = SchoolNum;
		
		// An empty combo box falls back to LowestGrade and HighestGrade. Both are "" unless set
		// elsewhere, and the blank checks below then show the message for each one.
		Object gradeObj = ExportGradeFromC.getSelectedItem();
		if  (gradeObj != null) 
		{
			GradeS = gradeObj.toString().trim();
		}
		else
		{
			GradeS = LowestGrade.trim();
		}
		gradeObj = ExportGradeToC.getSelectedItem();
		if  (gradeObj != null) 
		{
			GradeToS = gradeObj.toString().trim();
		}
		else
		{
			GradeToS = HighestGrade.trim();
		}
				
		if (GradeS.equals("")) 
		{
			TableFound=false;
			JOptionPane.showMessageDialog(this,"Grade Field is blank","Acquiring Table Error... ",JOptionPane.INFORMATION_MESSAGE);
		}
		if (GradeToS.equals("")) 
		{
			TableFound=false;
			JOptionPane.showMessageDialog(this,"Grade Field is blank","Acquiring Table Error... ",JOptionPane.INFORMATION_MESSAGE);
		}
						
		if (TableFound)
		{
			try
			{
				getResultSet(GradeS, GradeToS);
				
			}
			catch(Exception exc)
			{
				System.out.println("exception exc in 'CopyTable()' is:  " + exc);
			}
		}
		
		// iffirst is reset before each copy run and before sendResults is called.
		iffirst = false;
		
		try
		{
			if (TableFound)
			{
				sendResults();
				// Students are processed only when both vectors have rows. Otherwise the user sees
				// the "No student records found to move" dialog.
				if(stuInfoV.size() > 0 && insertV.size() > 0)
				{
					selectStusAndProcess();
				}			
				else
				{
						myDialog = new showDialog(thisPane, 
												"No student records found to move", 
												true); 
				}				
			} //if (TableFound)
		
		} //try
		catch(NullPointerException npe)
		{
			System.out.println("in copytable, exception npe is:  " + npe);
		}
		catch(ArrayIndexOutOfBoundsException aioobe)
		{
			System.out.println("in copytable, exception aioobe is:  " + aioobe);
		}
		catch(Exception exc2)
		{
			System.out.println("in copytable, exception exc2 is:  " + exc2);			
		}
		
	} //CopyTable
	
	private void getConnection(String schoolID)
	{
		// Dropping the cached statement makes the next Query or Update build one on the newly
		// opened connection.
		stmt = null;
		String ip = "";
		recIP = "error";
		
		String SelectS;
		
		if(schoolID == null)
			schoolID = "";
			
		schoolID = schoolID.trim();
		
		// An IP already typed in the field takes precedence, and the sponsor lookup runs only when
		// the field is empty.
		ip = sendingschIPT.getText();
		
		if(ip == null)
			ip = "";
		
		ip = ip.trim();
		
		if(ip.equals(""))
		{
			try
			{			
				SelectS  = 	"SELECT sppamsisite " +
							"FROM sponsor " +
							"WHERE spyear = ? " +
							"and spdistrict = ? " +
							"and spschool = ?";
				
				System.out.println("---> in method 'getConnection', select query is:  " + SelectS);
									
				sponsorQuery(SelectS, new String[] {origYearS, schoolDistrictS, schoolID}); //gets ip address only.
				
				try
				{			
					if ((CentralQuery!= null) && CentralQuery.first())
					{				
						ip = CentralQuery.getString("sppamsisite");
					}
					else
					{
						recIP = "error";
					}	
					
					if(ip == null)
						ip = "";
						
					ip = ip.trim();
					
					// "blank" marks a lookup that found no address. It is mapped to "Not Found"
					// for recIP, but ip itself keeps "blank" and is still used as the host below.
					if(ip.equals(""))
						ip = "blank";
				
				}
				catch (Exception sqle1)
				{			
					System.out.println("in method 'getConnection', exception 'sqle1' is:  " + sqle1.toString());
					ip = "blank";
				
				}
			
			}
			catch (Exception exc2)
			{
				System.out.println("in method 'getConnection', exception 'exc2' is:  " + exc2.toString());
				ip = "blank";
			
			}
			
		} //if(ip.equals(""))
		
		//reassign to variable used
		recIP = ip;
				
		if(recIP == null)
			recIP = "";
				
		recIP = recIP.trim();
			
		// recIP holds the status shown for the receiving side: the address, "Not Found" or
		// "error".
		if(recIP.equals("blank") || recIP.equals(""))
			recIP = "Not Found";
	
		try
		{
			ip = ip.trim();
			
			String FinalIP = "";
	
			String temp = "";
			
			//substitute dots for spaces.
			for(int k = 0; k < ip.length(); k++)
			{
				temp = ip.substring(k, k+1);
				
				if(temp.equals(" "))
					temp = ".";
					
				FinalIP = FinalIP + temp;
			}
			ip = FinalIP;
			
			if (!ip.equals(""))
			{
				Class.forName("org.postgresql.Driver");
				
				String url ="jdbc:postgresql://"+ip+"/"+Receiver;
				
				
				Durl = url;
				// Database takes driverdbaseS, the user name that Query passes to DriverManager if
				// it has to open con itself.
				Database = driverdbaseS; 
				
				database = Database;
				
				con=DriverManager.getConnection(url, "postgres", "<db-password>");
				
				System.out.println(" You Are Now Connected To Durl: "+ url);
			}
			else 
			{
				database = "Not Found";
			}
			
			if(database == null)
				database = "";
			
			database = database.trim();
			
			// Unless an address was found and connected, database ends as "Not Found". Only an
			// empty name sets recIP to "error".
			if(database.equals(""))
			{
				database = "Not Found";
				
				recIP = "error";
			}
		} //try
		catch (Exception exc)
		{
			recIP = "error";
			
			new showDialog(this.getContentPane(),
				"GETCONN:  Problem generating a connection:\n\nERROR:\n\n" + exc.toString(), 
				true);

			System.out.println("in 'getConnection' of scFeederLeaveEntryCodes, exception exc is:  " + exc);
			System.out.println("problem connecting");
		}
	} //getConnection
	
	private String getValue(String Field)
	{
		// Any failure gives "": no current row, a null column (trim throws NullPointerException),
		// or a closed result set. A caller cannot tell a missing value from an empty one.
		String temp = "";
		try
		{
			try
			{
				temp = CentralQuery.getString(Field).trim();		
			}
			catch(NullPointerException npe)
			{
			}
		}
		catch (SQLException sqle)
		{
		}
		
		return temp;
		
	} //getValue method. note CentralQuery must be positioned on a row to use this
	
	
	//query on the central office connection.
	void DistrictQuery(String Query)
	{
		Statement disState = null;
		
		try
		{
			// If the central office statement cannot be created, disState stays null. The
			// executeQuery below then throws a NullPointerException, which is not caught here.
			disState = Master.getCOConnection().createStatement();
		}
		catch (SQLException e)
		{
			SQLException ex = e;
			while(ex != null)
			{
				String message3 = "SQL Exception: " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
			} // end while
		}
		
		try
		{
			CentralQuery = disState.executeQuery(Query);
		}
		catch(SQLException e)
		{
			SQLException ex = e;
			while(ex != null)
			{
				String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
			} // end while
		}
		
	}//end DistrictQuery(String Query)
	
	void getConnection1(String schoolID)
	{
		// Resetting stmt makes the next statement come from the connection that is current at that
		// time.
		stmt = null;
				
		System.out.println("Getting Connection1");
		String ip = ""; 
		
		try
		{
			String SelectS  = 	"SELECT sppamsisite " +
								"FROM sponsor " + 
								"WHERE spyear = ? " +
								"and spdistrict = ? " +
								"and spschool = ? ";
			
			System.out.println("in method 'getConnection1', selection query is:  " + SelectS);		
			sponsorQuery(SelectS, new String[] {origYearS, schoolDistrictS, schoolID}); //gets ip address only.
								
			try
			{
				if ((CentralQuery!= null) && CentralQuery.first())
				{				
					ip = CentralQuery.getString("sppamsisite");
					
					if(ip == null)
						ip = "";
						
					ip = ip.trim();
				}
				else
				{
					ip = "";				
				}
			}
			catch (Exception sqle1)
			{
				System.out.println("in method 'getConnection1', exception sqle1 is:  " + sqle1.toString());
				ip = "blank";
			}
			
			// In this method an empty or missing address always becomes "blank", and the dialog
			// below reports it instead of a connection being attempted.
			if(ip.equals(""))
				ip = "blank";
		}
		catch (Exception exc)
		{
			System.out.println("in method 'getConnection1', exception exc is:  " + exc.toString());
		}
		
		if(ip == null || ip.equals("") || ip.equals("blank"))
		{
			JOptionPane.showMessageDialog(this,"No IP address found matching school:  "+schoolID);
		}
		else
		{
			
			try
			{
				ip = ip.trim();
				
				if (!ip.equals(""))
				{	
					Class.forName("org.postgresql.Driver");
					
					String FinalIP = "";
			
					String temp = "";
					
					//substitute dots for spaces.
					for(int k = 0; k < ip.length(); k++)
					{
						temp = ip.substring(k, k+1);
						
						if(temp.equals(" "))
							temp = ".";
							
						FinalIP = FinalIP + temp;
					}
					ip = FinalIP;			
			
					String url = "jdbc:postgresql://"+ip+"/" + Sender ;
					
					initialDurl = url;
			
					System.out.println("Trying to connect to :"+url);
					try
					{
					
					// Opens con1 for the sending side. On failure con1 keeps its previous value
					// and only a console message is printed.
					con1=DriverManager.getConnection(initialDurl, "postgres", "<db-password>");
					 
						System.out.println(" You Are Now Connected To initialDurl: "+ url);
					}
					catch (Exception exc)
					{
					  
							System.out.println("ERROR: " +exc);
					}
					
				}
			}
			catch (Exception testconn)
			{
				System.out.println("in method 'getConnection1', exception testconn is:  " + testconn.toString());
			}
			
		}//ip not blank
		
	} //getConnection1
	
	void getDistrictConnection(String schoolID)
	{
		stmt = null;
		
		if(schoolID == null)
			schoolID = "";
			
		schoolID = schoolID.trim();
					
		System.out.println("Getting District Connection:  " + schoolID);
		
		String ip = "";
	
		try
		{
			// A value already in the field, including "Not Found" written back by an earlier call,
			// is used as the address as it stands and no lookup is made.
			ip = sendingschIPT.getText();			
		}
		catch(Exception getDistConnipfetcherr)
		{
			System.out.println("in method 'getDistrictConnection', exception 'getDistConnipfetcherr' is:  " + getDistConnipfetcherr.toString());
			ip = "blank";			
		}
		
		if(ip == null)
			ip = ""; //make it so it will try to fetch the ip.
			
		ip = ip.trim();
		
		if(ip.equals(""))
		{
			try
			{
				String SelectS  = 	"SELECT sppamsisite " +
									"FROM sponsor " + 
									"WHERE spyear = ? " +
									"and spdistrict = ? " +
									"and spschool = ? ";
				
				System.out.println("in method 'getDistrictConnection', selection query is:  " + SelectS);		
				sponsorQuery(SelectS, new String[] {origYearS, schoolDistrictS, schoolID}); //gets ip address only.
									
				try
				{
					if ((CentralQuery!= null) && CentralQuery.first())
					{				
						ip = CentralQuery.getString("sppamsisite");							
					}					
				}
				catch (Exception sqle1)
				{
					System.out.println("in method 'getDistrictConnection', exception sqle1 is:  " + sqle1.toString());
					ip = "blank";
				}
			}
			catch(Exception exc1)
			{
				System.out.println("in method 'getDistrictConnection', exception exc1 is:  " + exc1.toString());
				ip = "blank";
			}
		}
		
		if(ip == null)
			ip = "";
			
		ip = ip.trim();
			
		// The resolved address is shown in the field, so later calls to this method and to
		// getConnection reuse it.
		centralIP = ip;
			
		if(centralIP == null || centralIP.equals("blank") || centralIP.equals(""))			
			centralIP = "Not Found";			
		
		sendingschIPT.setText(centralIP);
		
		// Only "blank", set when the lookup fails, shows the dialog. A lookup that finds no row
		// leaves ip empty, no dialog appears and no connection is tried.
		if(ip.equals("blank"))
		{
			JOptionPane.showMessageDialog(this,"No IP address found for school:  "+schoolID);
		}
		else
		{	
			
			try
			{
				ip = ip.trim();
				
				if (!ip.equals(""))
				{	
					Class.forName("org.postgresql.Driver");
					
					String FinalIP = "";
			
					String temp = "";
					
					//substitute dots for spaces.
					for(int k = 0; k < ip.length(); k++)
					{
						temp = ip.substring(k, k+1);
						
						if(temp.equals(" "))
							temp = ".";
							
						FinalIP = FinalIP + temp;
					}
					ip = FinalIP;	
			
					String url = "jdbc:postgresql://"+ip+"/" + Sender ;
					
					initialDurl = url;
			
					System.out.println("Trying to connect to :"+url);
					try
					{
					
					con1=DriverManager.getConnection(initialDurl, "postgres", "<db-password>");
					 
						System.out.println(" You Are Now Connected To initialDurl: "+ url);
					}
					catch (Exception exc)
					{
					  
							System.out.println("Error: " +exc);
					}		 		
					
				}
			}
			catch (Exception exc)
			{
			}
			
		}//ip not blank
		
	} //getDistrictConnection
}
