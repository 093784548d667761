package pams.stumaster;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.TimeCounter;
import pams.misc.manualReader;

public class stGenericCounts extends JFrame
{

    private DataLink dlink = null;
    private String searchCode = "";
    private JPanel jPanel1 = new JPanel();
    private manualReader createCombo = new manualReader();
    private ResultSet CentralQuery3 = null;
    private ResultSet CentralQuery4 = null;
    private Color yellowColor = new Color(250, 251, 206);
    private Vector headers = new Vector<>(1, 1);
    private Vector rows = new Vector<>(1, 1);
    private Vector infoHeaders = new Vector<>(1, 1);
    private Vector nrHeaders = new Vector<>(1, 1);
    private JTable memberTable = null;
    private String Directory = "";
    private String printString = "";
    private int elementSort = 0;
    private int maxRow = 0;
    private boolean justStarted = true;
    private JScrollPane TableScroll = new JScrollPane();

    /**
     * Stores the result in CentralQuery4. On failure every chained SQLException is shown in its
     * own dialog, and CentralQuery4 keeps its previous value.
     */
    void EQuery(String QueryString)
    {

        try
        {
            CentralQuery4 = dlink.executeQuery(QueryString, false);
        }
        catch(SQLException sqlex)
        {
            SQLException nextException = sqlex;
            while(nextException != null)
            {
                showErrorDialog("SQL Exception EQuery", nextException.getMessage());
                nextException = nextException.getNextException();
            }
        }
    }

    /**
     * Same as EQuery, but the result goes to CentralQuery3.
     */
    void DQuery(String QueryString)
    {

        try
        {
            CentralQuery3 = dlink.executeQuery(QueryString, false);
        }
        catch(SQLException sqlex)
        {
            SQLException nextException = sqlex;
            while(nextException != null)
            {
                showErrorDialog("SQL Exception DQuery", nextException.getMessage());
                nextException = nextException.getNextException();
            }
        }

    }



    /**
     * Builds the tooltip as "desc1 desc2 - element" from the first matching datatab row, skipping
     * any null column. Returns an empty string when no row matches or the query fails.
     */
    public String assignToolTip(String dtVarName)
    {

        String tt = "";

        String dtQuery = null;
        // escape the value so it cannot break out of the quoted literal
        String safeVarName = dtVarName == null ? null : dtVarName.replace("\\", "\\\\").replace("'", "''");
            dtQuery = "select element,desc1,desc2 from datatab where element = '" + safeVarName + "' limit 1";


        try
        {
            ResultSet dtrs = dlink.executeQuery(dtQuery, false);

            if (!dtrs.first())
            {
                return tt;
            }

            int rows = dtrs.getRow();

            if (rows != 0)
            {
                if (dtrs.getString("desc1") != null)
                {
                    tt = dtrs.getString("desc1").trim();
                }
                if (dtrs.getString("desc2") != null)
                {
                    tt += " " + dtrs.getString("desc2").trim();
                }
                if (dtrs.getString("element") != null)
                {
                    tt += " - " + dtrs.getString("element").trim();
                }
            }
            return tt;
        }
        catch(SQLException sqlex)
        {
            SQLException nextException = sqlex;
            while(nextException != null)
            {
                showErrorDialog("SQL Exception assignToolTip", nextException.getMessage());
                nextException = nextException.getNextException();
            }
            return tt;
        }


    }

    /**
     * Splits the field into hours and minutes and writes them to the static TimeCounter counts.
     * Examples: "1:30" gives 1 and 30, ":45" gives 0 and 45, "130" gives 1 and 30, and "7" gives 0
     * and 7.
     */
    private void getTimeInts(TimeCounter tempCount)
    {

        String hourS = "";
        String minuteS = "";

        String tempS = tempCount.currentTextField.getText().trim();

        // A blank field returns here and leaves the previous counts unchanged.
        if (tempS.length() < 1)
            return;

        int indexColon = tempS.indexOf(':',0);

        try
	    {
  		    if (indexColon >-1)
            {

                if (indexColon > 0)
                {
                    hourS = tempS.substring(0,indexColon);
                    minuteS = tempS.substring(indexColon+1,tempS.length());
                }
                else
                {
                    hourS = "0";
                    minuteS = tempS.substring(indexColon+1,tempS.length());
                }

            }
 		    else if (tempS.length()>2)
            {
                hourS = tempS.substring(0,tempS.length()-2);
                minuteS = tempS.substring(tempS.length()-2,tempS.length());
            }
            else
            {
                minuteS = tempS;
            }

        } catch (NullPointerException npe) {return;}
          catch( ArrayIndexOutOfBoundsException aioobe)    {return;}
        TimeCounter.HourCount = TurnInt(hourS);
        TimeCounter.MinuteCount = TurnInt(minuteS);

    }

    /**
     * Leading zeros and signs are stripped before parsing, so the result is never negative: "-5"
     * gives 5 and "007" gives 7. Null, blank or non-numeric input gives 0.
     */
    private int TurnInt(String tempS)
    {
        int retInt = 0;
        try
        {
            try
            {
                tempS = tempS.trim();
                if (tempS.length()<1)	return 0;

                // The length check keeps the last character, so "0" stays "0" and parses to 0.
                while ((tempS.length()>1) && (tempS.startsWith("0") || tempS.startsWith("-") ||
                tempS.startsWith("+")) )
                    tempS = tempS.substring(1,tempS.length()).trim();

                retInt = Integer.parseInt(tempS);

                return retInt;
            }
     		catch (NumberFormatException nfe)
            {
	    	    return retInt;
    		}
        }
        catch (NullPointerException e)
        {
			return retInt;
		}

    }

    private void LoadStudSet()
    {
    }

    /**
     * The code is 1-based, so 3 reads item index 2. An item "3 Foo Bar" returns "Foo Bar".
     */
    private String translateCode(int code, String key)
    {
        String codeDesc = "";
        code--;
        PAMSComboBox matchCombo = createCombo.getBox(key);
		codeDesc = matchCombo.getItemAt(code).toString();
		// The search starts at index 1, so a space at the very start is not taken as the
		// separator.
		int spaceSpot = codeDesc.indexOf(' ',1);
		if (spaceSpot>0 && codeDesc.length()>spaceSpot)
			codeDesc = codeDesc.substring(spaceSpot+1, codeDesc.length());
		return codeDesc;
	}

	/**
	 * Stops at the first item that starts with the code; if none matches, the last item's text is
	 * used. Prefix matching means "1" also matches "12 ...".
	 */
	private String translateCode(String code, String key)
    {
		String codeDesc = "";
		PAMSComboBox matchCombo = createCombo.getBox(key);
		int size = matchCombo.getItemCount();
		for (int l=0;l<size;l++)
		{
			codeDesc = matchCombo.getItemAt(l).toString();
			if (codeDesc.startsWith(code))
				l=size;
		}
		int spaceSpot = codeDesc.indexOf(' ',1);
		if (spaceSpot>0 && codeDesc.length()>spaceSpot)
			codeDesc = codeDesc.substring(spaceSpot+1, codeDesc.length());
		return codeDesc;
	}

	/**
	 * Only one leading zero is removed, and the number is used directly as the item index. An item
	 * with nothing after its number gives "D" plus the number. Any failure returns an empty
	 * string.
	 */
	private String getDistrictInitials(String districtNumber)
    {
		PAMSComboBox matchCombo = createCombo.getBox("districts_init");
		String districtName = "";
		if (districtNumber.startsWith("0"))
			districtNumber = districtNumber.substring(1, districtNumber.length());
		districtNumber = districtNumber.trim();
		try
		{
			int spot = Integer.parseInt(districtNumber);
			districtName=matchCombo.getItemAt(spot).toString().trim();
			System.out.println(districtName);
		    int indexSpace = districtName.indexOf(' ',1);
		    if (indexSpace>0)
			    districtName = districtName.substring(indexSpace, districtName.length());
			districtName = districtName.trim();
			if (districtName.length()<1)
				districtName = "D"+districtNumber;
			System.out.println("DN: "+districtName);
		}
		catch(Exception exc){}
		return districtName;
	}

    	private String getDistrict(String districtNumber)
    {
    	    String codeDesc = "";
	    PAMSComboBox matchCombo = createCombo.getBox("districts");
	    int originalDistrict = Integer.parseInt(districtNumber);
	    int max = matchCombo.getItemCount();
	    Object compare;
	    String compS;
	    // After this loop the selection rests on the last item, so only that entry is compared
	    // below.
	    for (int spot=0; spot<max; spot++)
	    {
		    matchCombo.setSelectedIndex(spot);
	    }
	    compare = matchCombo.getSelectedItem();
	    if (compare!=null)
		{
		    compS = compare.toString().trim();
		    if (compS.length()>1)
		    {
			    int indexSpace = compS.indexOf(' ',1);
			    // The entry must contain a space after position 0, since its number part is read
			    // up to that space.
			    String numberPart = compS.substring(0,indexSpace);
				if (Integer.parseInt(numberPart) == originalDistrict)
				{
				    return compS.substring(indexSpace+1, compS.length());
				}
		    }
		}
	    return "";
    }//End of GetDistrict

    private void clearTable(JTable tempTable)
    {
                for (int i=0; i<tempTable.getRowCount(); i++)
                    for (int j=0; j<tempTable.getColumnCount(); j++)
                        tempTable.setValueAt("",i,j);
    }

    /**
     * Any month outside 1 to 12 keeps the default of 28.
     */
    public int GetLastDayOfMonth(int myMonth,int myYear2001)
	{
		int myYear = myYear2001;
		int returnlastDay=28;

		switch (myMonth)
		{
			case 1:returnlastDay=31;
				break;
			case 2:returnlastDay=28;
				break;
			case 3:returnlastDay=31;
				break;
			case 4:returnlastDay=30;
				break;
			case 5:returnlastDay=31;
				break;
			case 6:returnlastDay=30;
				break;
			case 7:returnlastDay=31;
				break;
			case 8:returnlastDay=31;
				break;
			case 9:returnlastDay=30;
				break;
			case 10:returnlastDay=31;
				break;
			case 11:returnlastDay=30;
				break;
			case 12:returnlastDay=31;
				break;
		}
		// Every year divisible by 4 gives February 29 days; no century rule is applied.
		if ((myYear % 4)==0 && myMonth ==2)
			returnlastDay=29;
		return returnlastDay;
	}

    /**
     * A file entry is added only when the box has fewer than two items.
     */
    private void getManualEntry(String FileName, String input)
    {
	JComboBox newCombo = createCombo.getBox(input);
	int max = newCombo.getItemCount();
	System.out.println("MAX: "+max);
	if (max<2)
	{
		System.out.println("ADDING FILE ENTRY"+input);
		addFileText(FileName,input);
	}
    }

    /**
     * "Manual.txt" is written as Manual.txt in the working directory with a new section header.
     * Any other name goes under txt\ with the input as given. Writes append, and IO errors are
     * ignored.
     */
    private void addFileText(String FileName,String input)
    {
        try
        {
            if (FileName.equals("Manual.txt"))
            {
                FileName = "Manual";
                Directory = "";
                input = "\n\n["+input+"REFCODES]\nSTART EDITING FILE HERE.\n";
            }
            else
                Directory = "txt\\";
            System.out.println(Directory+" "+input);
            PrintWriter printwrite = new PrintWriter(new FileWriter(Directory+FileName+".txt",true));
            printwrite.print(input);
            System.out.println(input);
            printwrite.close();
            // Directory is left as txt\ afterwards, which is the directory setFileText and
            // getFileText then use.
            Directory="txt\\";
        }
        catch (IOException ioe)
        {}
    }

    private void setFileText(String FileName,String input)
    {
	try
	{
		// Overwrites the file rather than appending.
		PrintWriter printwrite = new PrintWriter(new FileWriter(Directory+FileName+".txt"));
		System.out.println(Directory+FileName+".txt");
		printwrite.print(input);
		printwrite.close();
	}
	catch (IOException ioe)
        {}
    }

    public String getFileText(String FileName)
    {
		FileName = Directory + FileName + ".txt";
		String formattedText = "";
		try
		{
			FileInputStream inFile = new FileInputStream(FileName);
			// Reads as many bytes as available() reports in one read call. A missing or unreadable
			// file yields an empty string.
			int inBytes = inFile.available();
			byte[] inBuf = new byte[inBytes];
			inFile.read(inBuf,0,inBytes);
			formattedText = new String(inBuf);
		}
		catch (Exception ioe){}
		return formattedText;
	}

    private String getLastLDate()
	{
		String repdate=null;
		String reptime=null;
		SimpleDateFormat dateform = new SimpleDateFormat();
		SimpleDateFormat timeform = new SimpleDateFormat();
		String dateformat="MM/dd/yyyy";
		String timeformat=" hh:mm:ss ";
		String currtime=null;
		String currdate=null;
		GregorianCalendar realDate = new GregorianCalendar();
		// Calendar field 13 is SECOND, so this moves the time three seconds ahead before
		// formatting.
		realDate.add(13,3);
		dateform.applyPattern(dateformat);
		currdate=dateform.format(realDate.getTime());
		// The pattern always ends in a four-digit year, so the last four characters are the year.
		// Only that year is replaced by one less; month and day are kept.
		String lastYear = currdate.substring(currdate.length()-4,currdate.length());
		int lastYearNum = (Integer.parseInt(lastYear))-1;
		currdate = currdate.substring(0,currdate.length()-4)+(new Integer(lastYearNum)).toString();

		return currdate;
	}

    private String getNextLDate()
	{
		String repdate=null;
		String reptime=null;
		SimpleDateFormat dateform = new SimpleDateFormat();
		SimpleDateFormat timeform = new SimpleDateFormat();
		String dateformat="MM/dd/yyyy";
		String timeformat=" hh:mm:ss ";
		String currtime=null;
		String currdate=null;
		GregorianCalendar realDate = new GregorianCalendar();
		// Calendar field 13 is SECOND, three seconds ahead as in getLastLDate.
		realDate.add(13,3);
		dateform.applyPattern(dateformat);
		currdate=dateform.format(realDate.getTime());
		// Same splice as getLastLDate but one year ahead. The variable name is reused from there.
		String lastYear = currdate.substring(currdate.length()-4,currdate.length());
		int lastYearNum = (Integer.parseInt(lastYear))+1;
		currdate = currdate.substring(0,currdate.length()-4)+(new Integer(lastYearNum)).toString();

		return currdate;
	}

    private void UpdateMemberTable()
	{
		// On the first call nothing is cleared or reloaded; the table is only laid out.
		if (!justStarted)
        {

			jPanel1.removeAll();
			TableScroll.removeAll();
            try
            {
                loadAll();
            }
            catch(NullPointerException npe)
            {

            }
		}
                SetTable(0,70,790,330);
                buildLayout();
    }

    /**
     * Scrolls first to 17 rows below, clamped to maxRow - 1, then back to the row itself. This
     * makes the requested row land near the top of the view instead of the bottom.
     */
    private void scrollRowToTop(int row)
        {
                int r=row;
                if (row+17>maxRow)
                        r=(maxRow-1);
                else
                        r=(row+17);
		try
		{
			makeRowVisible(memberTable, r);

		}
		catch (Exception exc)
		{
			System.out.println("Scroll Row To Top: make row visible 1");
		}
                try
		{
			makeRowVisible(memberTable, row);

		}
		catch (Exception exc)
		{
			System.out.println("Scroll Row To Top: make row visible 2");
		}
         }

         //This is needed to scroll the members into view.

    private void makeRowVisible(JTable table, int row)
        {
		// The rectangle is taken in the elementSort column, so horizontal scrolling follows that
		// column.
		Rectangle cellRect = table.getCellRect(row, elementSort, true);
		if (cellRect != null)
                {
			table.scrollRectToVisible(cellRect);
                }
        }

    private void setDefaults()
    {
     }

    /**
     * Strips every leading zero, so "000" becomes "" and returns 0; any non-numeric text also
     * returns 0.
     */
    private int takeOffZeros(String s)
    {
		String aString = s;
		int newInt = 0;
		while (aString.startsWith("0") && aString.length()>0)
			aString = aString.substring(1);
		try
		{
			newInt = Integer.parseInt(aString);
		}
		catch (NumberFormatException nfe)	{}
		return newInt;
	}

	private void setAsDateField(JTextField tempsField)
    {

        tempsField = new JTextField();
        tempsField.setPreferredSize(new Dimension(70,19));
		tempsField.setBackground(yellowColor);
		tempsField.setEditable(false);

    }

    private void showErrorDialog( String title, String message )
    {
        JOptionPane.showMessageDialog( this, message, title, JOptionPane.ERROR_MESSAGE );
    }

    private void showMessageDialog( String title, String message )
    {
        JOptionPane.showMessageDialog( this, message, title, JOptionPane.INFORMATION_MESSAGE );
    }

/**
 *  show Permission Denied
 */
public static void showPermissionDialog( ) {
    javax.swing.JOptionPane.showMessageDialog(
        null, "Permission Denied. Please See Your Administrator If You Feel this is Incorrect.", "PERMISSIONS BLOCK",  javax.swing.JOptionPane.INFORMATION_MESSAGE );
}


public String getVersion() {
        return "08.09.11" ;
                           // the program version number
    }

 private String getVersDate() {
    return getVersion() ;
 }



class defTableModel extends AbstractTableModel
{

    private Object[][] data = null;
    private Vector headers = null;

    public defTableModel(Object[][] obj, Vector head)
    {
        data = obj;
        headers = head;
    }

    public int getRowCount()
    {
        return data.length;
    }

    public int getColumnCount()
    {
        return headers.size();
    }

	public Object getValueAt(int row, int col)
    {
        // Out-of-range cells read as an empty string instead of throwing.
        if (row<0 || row>=getRowCount() || col<0 || col>=getColumnCount())
            return "";
        else
            return data[row][col];
    }

    public String getColumnName(int col)
    {
        String s = (String)headers.get(col);
        if (MiscFunctions.isEmptyOrNull(s)) s = "";
        return s;
    }

    public Class getColumnClass(int c)	{
        // The column class comes from row 0. With no rows, the empty-string fallback makes every
        // column String.
        return getValueAt(0, c).getClass();
    }

    public boolean isCellEditable(int row, int col)
    {
         return false;
    }

    public void setValueAt(Object value, int row, int col)
    {

        // Cells can be set in code although isCellEditable blocks user edits; the fire call
        // repaints the cell.
        data[row][col] = value;

        fireTableCellUpdated(row, col);

    }

}




class infoTableModel extends AbstractTableModel
{

    private Object[][] data = null;
    private Vector infoHeaders = null;

    public infoTableModel(Object[][] obj, Vector head)
    {
        data = obj;
        infoHeaders = head;
    }

    public int getRowCount()
    {
        return data.length;
    }

    public int getColumnCount()
    {
        return infoHeaders.size();
    }

	public Object getValueAt(int row, int col)
    {
        // Out-of-range cells read as an empty string instead of throwing.
        if (row<0 || row>=getRowCount() || col<0 || col>=getColumnCount())
            return "";
        else
            return data[row][col];
    }

    public String getColumnName(int col)
    {
        String s = (String)infoHeaders.get(col);
        if (MiscFunctions.isEmptyOrNull(s)) s = "";
        return s;
    }

    public Class getColumnClass(int c)	{
        // Row 0 decides the column class; with no rows every column reports String.
        return getValueAt(0, c).getClass();
    }

    public boolean isCellEditable(int row, int col)
    {
         return false;
    }

    public void setValueAt(Object value, int row, int col)
    {

        data[row][col] = value;

        fireTableCellUpdated(row, col);

    }

}




class nrTableModel extends AbstractTableModel
{

    private Object[][] data = null;
    private Vector nrHeaders = null;

    public nrTableModel(Object[][] obj, Vector head)
    {
        data = obj;
        nrHeaders = head;
    }

    public int getRowCount()
    {
        return data.length;
    }

    public int getColumnCount()
    {
        return nrHeaders.size();
    }

	public Object getValueAt(int row, int col)
    {
        // Out-of-range cells read as an empty string instead of throwing.
        if (row<0 || row>=getRowCount() || col<0 || col>=getColumnCount())
            return "";
        else
            return data[row][col];
    }

    public String getColumnName(int col)
    {
        String s = (String)nrHeaders.get(col);
        if (MiscFunctions.isEmptyOrNull(s)) s = "";
        return s;
    }

    public Class getColumnClass(int c)	{
        // Row 0 decides the column class; with no rows every column reports String.
        return getValueAt(0, c).getClass();
    }

    public boolean isCellEditable(int row, int col)
    {
         return false;
    }

    public void setValueAt(Object value, int row, int col)
    {

        data[row][col] = value;

        fireTableCellUpdated(row, col);

    }

}

}
