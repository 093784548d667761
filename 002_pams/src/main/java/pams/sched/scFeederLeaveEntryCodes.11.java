package pams.sched;
import java.awt.Component;
import java.awt.event.KeyListener;
import java.awt.event.WindowListener;
import java.io.IOException;
import java.io.LineNumberReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.showDialog;

public class scFeederLeaveEntryCodes extends JFrame
    implements WindowListener, KeyListener
{
    LineNumberReader inStream = null;
    String openFile = "";
    Master master;
    showDialog myDialog;
    ResultSet CentralQuery = null;
    JTextField sendingschIPT = new JTextField();

    String myYearS = "";
    String schoolNumberS = "";
    boolean TableFound = false;
    int NextStop = 0;
    String[] SavedColumnNames = new String[5];
    String Receiver = "pams";

    String origYearS = "";
    String schoolDistrictS = "";

    /**
     * Looks up a school's stored site address by year, district and school number. Returns the
     * trimmed value of the first matching row, or "" when there is no row, the value is null, or
     * any step throws, so callers cannot tell an error from a missing address.
     */
    String getschipfromsponsor(String inschnumS)
    {
	try
	{
	    System.out.println("");
	    System.out.println("IN METHOD 'getschipfromsponsor', inschnumS is:  " + inschnumS);
	    System.out.println("");

	    //if null, make blank
	    if (inschnumS == null) inschnumS = "";
	    inschnumS = inschnumS.trim();

	    //get ip address of school based on current year, district and sponsor number
	    String spqS = "SELECT sppamsisite FROM sponsor WHERE spyear = ? and spdistrict = ? and spschool = ?";
	    PreparedStatement tPS = null;
	    ResultSet tRS = null;

	    tPS = master.getConnection().prepareStatement(spqS);		

	    tPS.setString(1,origYearS);
	    tPS.setString(2,schoolDistrictS);
	    tPS.setString(3,inschnumS);
	    System.out.println("in method 'getschipfromsponsor', query to fetch a sponsor ip address is:  " + tPS.toString());
	
	    tRS = tPS.executeQuery();
	    if (tRS != null)
	    {
		//got a record from sponsor, so return whatever is in the field, trimmed
		if (tRS.first() == true)
		{
		    String myipS = tRS.getString("sppamsisite");
		    if (myipS == null) myipS = "";
		    myipS = myipS.trim();

		    System.out.println("in method 'getschipfromsponsor', returning ip address " + myipS + " for school number:  " + inschnumS);
		    return myipS;
		}
	    }
	}
	catch(Exception fetchschiperr)
	{
	    System.out.println("in method 'getschipfromsponsor', exception 'fetchschiperr' is:  " + fetchschiperr.toString());
	}

	System.out.println("");
	System.out.println("in method 'getschipfromsponsor', returning blank for school number:  " + inschnumS);
	System.out.println("either an error was found, or no ip found for school");
	System.out.println("");
	return "";
    }

    /**
     * Opens a JDBC connection to a remote school database. The host comes from the sending-box
     * text field when usesendingboxIPBool is true and the field is not blank; otherwise it comes
     * from the sponsor row for origYearS and schoolID. Returns null for a blank schoolID, a failed
     * or empty sponsor lookup, or a blank host, and shows a dialog only when the final connect
     * step throws.
     */
    Connection getASchoolConnection(String schoolID, boolean usesendingboxIPBool)
    {
	String ip = "";
	try
	{	
	    System.out.println("");
	    System.out.println("IN METHOD 'getASchoolConnection', schoolID is:  " + schoolID);
	    if (usesendingboxIPBool == true)
		System.out.println("usesendingboxIPBool is TRUE");
	    else System.out.println("usesendingboxIPBool is FALSE");
	    System.out.println("");

	    //if null or blank, make blank
	    if (schoolID == null) schoolID = "";
	    schoolID = schoolID.trim();

	    //if a blank string, then just exit and return null
	    if (schoolID.equals("")) return null;

	    //if reading from the sending box fetch the ip
	    if (usesendingboxIPBool == true)
	    {
		ip = sendingschIPT.getText();
		if (ip == null) ip = "";
		ip = ip.trim();
	    }

	    //if a connection not specified (or text box is blank), make one via sponsor
	    if (ip.equals("") == true)
	    {
		// Unlike getschipfromsponsor, this lookup does not filter on district; when several
		// districts share a school number for the year, the first row returned is used.
		String SelectS = "SELECT sppamsisite FROM sponsor WHERE spyear = ? and spschool = ?";

		System.out.println("---> in method 'getASchoolConnection', select query is:  " + SelectS);

		try
		{
		    // A scrollable result set is requested so that first() can be called on it below.
		    PreparedStatement sponsorPS = master.getConnection().prepareStatement(SelectS, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
		    sponsorPS.setString(1, origYearS);
		    sponsorPS.setString(2, schoolID);
		    CentralQuery = sponsorPS.executeQuery();
		}
		catch(Exception sponsorqueryerr)
		{
		    System.out.println("in method 'getASchoolConnection', exception 'sponsorqueryerr' is:  " + sponsorqueryerr.toString());
		    CentralQuery = null;
		}
		try
		{
		    if (CentralQuery == null) return null;

		    if (CentralQuery.first() == false) return null;
		}
		catch(Exception testaschconnerr)
		{
		    System.out.println("in method 'getASchoolConnection', exception 'testaschconnerr' is:  " + testaschconnerr.toString());
		    return null;
		}

		//get the ip address of the remote site
		try
		{
		    ip = CentralQuery.getString("sppamsisite");

		}
		catch(Exception getsiteconnexc)
		{
		    System.out.println("in method 'getASchoolConnection', exception 'getsiteconnexc' is:  " + getsiteconnexc.toString());
		    return null;
		}
	    }

	    //if ip null, get blanks
	    if (ip == null) ip = "";
	    ip = ip.trim();

	    //make sure no spaces in string place instead periods
	    String FinalIP = "";
	    String temp = "";
	    for (int k=0; k<ip.length(); k++)
	    {
		temp = ip.substring(k,k+1);
		if (temp.equals(" ")) temp = ".";
		FinalIP += temp;
	    }
	    ip = FinalIP;

	    //connect to site via db connection
	    Connection returnconn = null;
	    if (ip.equals("") == false)
	    {
		Class.forName("org.postgresql.Driver");

		// The database name is Receiver, which is "pams" unless changed elsewhere.
		String url = "jdbc:postgresql://" + ip + "/" + Receiver;
		returnconn = DriverManager.getConnection(url,"postgres","<db-password>");
		System.out.println("in method 'getASchoolConnection' === You Are Now Connected To Durl: " + url);
	    }
	    return returnconn;
	}
	catch(Exception exc)
	{
	    System.out.println("in 'getConnection' of scFeederLeaveEntryCodes, exception exc is:  " + exc);
	    System.out.println("problem connecting");
	    myDialog = new showDialog(this.getContentPane(), "GETSCHCONN:  Problem generating a connection:\n\nERROR:\n\n" + exc.toString(), true);
	    return null;
	}
    }

    /**
     * Sets width and tooltip for each column by matching its model index against the header name
     * lookup. Headers that match nothing get width 5 and an "unknown column" tip. Stops early if a
     * column model entry is null.
     */
    void setColumnSizesTips(JTable myJTable)
    {
	try
	{
	    TableColumn column = null;
	    Component comp = null;
	    int headerWidth = 0;
	    int cellWidth = 0;

	    int numCols = myJTable.getModel().getColumnCount();
	    // Mode 0 is JTable.AUTO_RESIZE_OFF.
	    myJTable.sizeColumnsToFit(0);
	    for (int ii = 0; ii < numCols; ii++)
	    {
		column = myJTable.getColumnModel().getColumn(ii);
		if (column == null) return;
		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		if (column.getModelIndex() == getStuSelColNumByHeadName("SEL", true))
		{
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(25);
		    column.setWidth(25);
		}
		else if (column.getModelIndex() == getStuSelColNumByHeadName("AP SEL", true))
		{
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(50);
		    column.setWidth(50);
		}

		else if (column.getModelIndex() == getStuSelColNumByHeadName("TO SCH", true))
		{
		    renderer.setToolTipText("NEW SCHOOL FOR STUDENT");
		    column.setCellRenderer(renderer);
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(50);
		    column.setWidth(50);
		}

		else if (column.getModelIndex() == getStuSelColNumByHeadName("SIDNO", true))
		{
		    renderer.setToolTipText("student's sidno");
		    column.setCellRenderer(renderer);
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(60);
		    column.setWidth(60);
		}
		else if (column.getModelIndex() == getStuSelColNumByHeadName("STUDENT NAME", true))
		{
		    renderer.setToolTipText("student's name");
		    column.setCellRenderer(renderer);
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(125);
		    column.setWidth(125);
		}
		else if (column.getModelIndex() == getStuSelColNumByHeadName("GD", true))
		{
		    renderer.setToolTipText("student's new grade");
		    column.setCellRenderer(renderer);
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(20);
		    column.setWidth(20);
		}
		else if (column.getModelIndex() == getStuSelColNumByHeadName("E DATE", true))
		{
		    renderer.setToolTipText("student's entry date");
		    column.setCellRenderer(renderer);
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(70);
		    column.setWidth(70);
		}
		else if (column.getModelIndex() == getStuSelColNumByHeadName("ECD", true))
		{
		    renderer.setToolTipText("student's entry code");
		    column.setCellRenderer(renderer);
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(30);
		    column.setWidth(30);
		}
		else if (column.getModelIndex() == getStuSelColNumByHeadName("L DATE", true))
		{
		    // L DATE, LCD and F are given width 0, which keeps them in the model but hides them
		    // from view, while max width 300 still lets a user drag them open.
		    renderer.setToolTipText("student's leave date");
		    column.setCellRenderer(renderer);
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(0);
		    column.setWidth(0);
		}
		else if (column.getModelIndex() == getStuSelColNumByHeadName("LCD", true))
		{
		    renderer.setToolTipText("student's leave code");
		    column.setCellRenderer(renderer);
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(0);
		    column.setWidth(0);
		}
		else if (column.getModelIndex() == getStuSelColNumByHeadName("F", true))
		{
		    renderer.setToolTipText("student's fail from sending school");
		    column.setCellRenderer(renderer);
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(0);
		    column.setWidth(0);
		}
		else if (column.getModelIndex() == getStuSelColNumByHeadName("SSN", true))
		{
		    renderer.setToolTipText("student's social security number");
		    column.setCellRenderer(renderer);
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(75);
		    column.setWidth(75);
		}
		else if (column.getModelIndex() == getStuSelColNumByHeadName("HOME PHONE", true))
		{
		    renderer.setToolTipText("student's home phone number");
		    column.setCellRenderer(renderer);
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(83);
		    column.setWidth(83);
		}
		else if (column.getModelIndex() == getStuSelColNumByHeadName("ADDRESS", true))
		{
		    renderer.setToolTipText("student's street address");
		    column.setCellRenderer(renderer);
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(125);
		    column.setWidth(125);
		}
		else if (column.getModelIndex() == getStuSelColNumByHeadName("CITY", true))
		{
		    renderer.setToolTipText("city student lives in");
		    column.setCellRenderer(renderer);
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(100);
		    column.setWidth(100);
		}
		else if (column.getModelIndex() == getStuSelColNumByHeadName("ST", true))
		{
		    renderer.setToolTipText("state student lives in");
		    column.setCellRenderer(renderer);
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(25);
		    column.setWidth(25);
		}
		else if (column.getModelIndex() == getStuSelColNumByHeadName("ZIP", true))
		{
		    renderer.setToolTipText("student's zip code");
		    column.setCellRenderer(renderer);
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(75);
		    column.setWidth(75);
		}
		else
		{
		    renderer.setToolTipText("unknown column");
		    column.setCellRenderer(renderer);
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(5);
		    column.setWidth(5);
		}
	    }

	}
	catch(Exception e)
	{
	    System.out.println("in 'setColumnSizes' for myTable, Exception e is: " + e);
	}

	return;
    }

    /**
     * Stores text in the FILES table under the current year, school and district. TableFound is
     * set false first and set true only after the insert attempt; since insert errors are caught
     * inside, it ends true even when the insert failed, as long as the code after it ran.
     */
    private void WriteErrorText(String FileText, String FileName, String Comments)
    {
	try
	{
	    TableFound =  false;

	    //the text values are passed as statement parameters
	    String InsertS = "INSERT INTO FILES (filename,filetext,fileyear,fileschool,filedistrict,filechanged,filecreate,fileuser,filecomment) VALUES (?, ?, ?, ?, ?, ?, ?, 'scFeederLeaveEntryCodes', ?)";
	    try
	    {
		PreparedStatement insertPS = master.getConnection().prepareStatement(InsertS);
		insertPS.setString(1, FileName);
		insertPS.setString(2, FileText);
		insertPS.setString(3, myYearS);
		insertPS.setString(4, schoolNumberS);
		insertPS.setString(5, schoolDistrictS);
		insertPS.setString(6, String.valueOf(getLDate()));
		insertPS.setString(7, String.valueOf(getLDate()));
		// The comment column carries the caller's text plus the class name and getVersion().
		insertPS.setString(8, Comments + " scFeederLeaveEntryCodes:" + getVersion() + "GEG");
		insertPS.executeUpdate();
	    }
	    catch(Exception writefiledbase)
	    {
		System.out.println("in method 'WriteErrorText', exception 'writefiledbase' is:  " + writefiledbase.toString());
	    }
        
	    System.out.println(openFile);
	    System.out.println(InsertS);
	    TableFound = true;
	}
	catch(NullPointerException npe)
	{

	}
	catch(Exception exc)
	{

	}
    }

    /**
     * Reads lines from inStream into SavedColumnNames until a line equal to "END COLUMN NAMES",
     * ignoring case. SavedColumnNames holds 5 entries; a sixth name throws
     * ArrayIndexOutOfBoundsException, which the catch below swallows, leaving the first five names
     * saved. End of file makes readLine return null, and the following equalsIgnoreCase call
     * throws a NullPointerException that is also swallowed.
     */
    private void CreateColumnNames()
    {
	try
	{
	    int index = 0;
	    String names = inStream.readLine();

	    if (names == null) names = "";

	    while( !names.equalsIgnoreCase("END COLUMN NAMES"))
	    {
		SavedColumnNames[index++] = names;

		names = inStream.readLine();
	    }
	}
	catch(IOException ioe)
	{

	}
	catch(NullPointerException npe)
	{

	}
	catch(Exception exc)
	{

	}
    }

    /**
     * Read-only table model over a Vector of row Vectors. The row and column counts are fixed at
     * construction and are not taken from the data, so they must match dataSource or getValueAt
     * will index out of range.
     */
    class stuDatesFeedSelModel extends AbstractTableModel
    {
	public stuDatesFeedSelModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols)
	{
	    obj = dataSource;
	    h = headers;
	    numRowsI = numTableRows;
	    numColsI = numTableCols;
	}

	public boolean isCellEditable(int row, int col)
	{
	    return false;
	}

	public int getRowCount()
	{
	    return numRowsI;
	}

	public int getColumnCount()
	{
	    return numColsI;
	}

	public Object getValueAt(int row, int col)
	{
	    return ( (Vector) obj.elementAt(row)).elementAt(col);
	}

	/**
	 * SEL and AP SEL cells are stored as Boolean, with anything other than the text "true"
	 * becoming false. Every other column is stored as a trimmed String, and null becomes "".
	 */
	public void setValueAt(Object tblObj, int myRowI, int myColI)
	{
	    try
	    {
		Object tmpObj = null;
		tmpObj = tblObj;

		String tmpS = "";
		if (tmpObj != null)
		    tmpS = tmpObj.toString();
		else tmpS = "";

		if (tmpS == null) tmpS = "";
		tmpS = tmpS.trim();

		//if a selection column number for any table
		if ( (myColI == getStuSelColNumByHeadName("SEL", false)) ||  (myColI ==  getStuSelColNumByHeadName("AP SEL", false)))
		{
		    if (tmpS.equals("true") == false) tmpS = "false";
		    if (tmpS.equals("false") == true)
			tmpObj = (Object) (new Boolean(false));
		    else tmpObj = (Object) (new Boolean(true));
		}
		else tmpObj = tmpS;

		Vector tmpV = new Vector(1,1);
		tmpV = (Vector) obj.elementAt(myRowI);
		tmpV.setElementAt(tmpObj, myColI);
		obj.setElementAt(tmpV, myRowI);

		//refresh the table
		try
		{
		    fireTableCellUpdated(myRowI, myColI);
		}
		catch (Exception e)
		{
		    System.out.println(e);
		    System.out.println("Exception in 'setValueAt' of 'stStuInfoCorrectionReq'. Unable to change table");
		    return;
		}
	    }
	    catch(Exception setValueEx)
	    {
		System.out.println("in method 'setValueAt' of model for table, exception setValueEx is:  " +  setValueEx);
	    }
	}

	/**
	 * SEL and AP SEL report Boolean.class so that JTable draws them as checkboxes.
	 */
	public Class getColumnClass(int col)
	{
	    Class returnClass = String.class;

	    if ((col == getStuSelColNumByHeadName("SEL", false)) ||
		(col == getStuSelColNumByHeadName("AP SEL", false))) returnClass = Boolean.class;
	    
	    return returnClass;
	}

	public String getColumnName(int col)
	{
	    //return a copy of the column's name
	    return (h.elementAt(col).toString());
	}

	Vector obj = new Vector(1, 1);
	Vector h = new Vector(1, 1);
	int numRowsI;
	int numColsI;
    }

    /**
     * Reads one field of a delimited record, starting at NextStop and moving NextStop past the
     * delimiter, so successive calls walk the record left to right. Both '|' and '*' end a field,
     * spaces are dropped, and characters that fail isValid are dropped. If no delimiter is found,
     * the rest of the record is returned and NextStop is left unchanged, so a further call rereads
     * from the same place.
     */
    private String getNextValue(String recordS)
    {
	String returnedS = "";
	String insertValue = "";
	String currentS = "";
        
	for(int z = NextStop; z < recordS.length(); z++)
	{
	    currentS = recordS.substring(z,z+1);

	    if(currentS.equals("|"))
	    {
		NextStop = z+1;
		return returnedS;
	    }
	    else if(currentS.equals(" "))
	    {
		insertValue = "";
	    }
	    else if(currentS.equals("*"))
	    {
		NextStop = z+1;
		return returnedS;
	    }
	    else if(isValid(currentS))
	    {
		insertValue = currentS;
	    }
	    else
	    {
		insertValue = "";
	    }
            	
	    returnedS += insertValue;
	    insertValue = "";
	}
	return returnedS;
    }
}
