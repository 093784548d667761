package pams.sched;

import PamsCoreLib.misc.miscPreferences;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import pams.misc.ExcelAdapter;
import pams.misc.TableSorter;
import pams.misc.showDialog;

/**
 * Report window for class size characteristics; setup values persist through mp under the
 * "scClassSizeCharacteristicsReport" section.
 */
public class scClassSizeCharacteristicsReport extends JFrame implements Runnable {
    // object to read and write saved setup
    miscPreferences mp;

    // semester and grade levels for which user wants the class size report data
    String elemlowgdlvlS;
    String elemhighgdlvlS;
    String midlowgdlvlS;
    String midhighgdlvlS;
    String hslowgdlvlS;
    String hshighgdlvlS;
    // name of the current semester
    String currSemeS;

    // setup variables
    int screenHeight;
    // for course selection table in "Course Selection" panel
    JScrollPane crsSelTblScroll;
    JTable crsselTable;
    TableSorter crsTblSorter;
    // Define my table model
    crsSelTblModel crsTblM;
    JCheckBox crsTblSelCBox;
    // panel holding table, with header and footer panels
    JPanel coursePanel;
    JPanel crstopP;
    JPanel crsbotP;
    // vector of the tab scripts which user wants to process courses for
    Vector seltscriptsV;

    /**
     * Reads the saved setup into the grade level fields, seltscriptsV and currSemeS. Each key
     * falls back to a default when it is missing, blank or cannot be read, so after this call
     * every grade field is non-empty and seltscriptsV holds at least one entry.
     */
    void getSetupValuesFromFile()
    {
	try
	{
	    String felemlowgdlvlS = "";
	    String felemhighgdlvlS = "";
	    String fmidlowgdlvlS = "";
	    String fmidhighgdlvlS = "";
	    String fhslowgdlvlS = "";
	    String fhshighgdlvlS = "";
	    try
	    {
		try
		{
		    felemlowgdlvlS = mp.getPreference("scClassSizeCharacteristicsReport", "elemlowgd");
		}catch ( Exception getpref){
		    // A failed read is reported only when mp is null; any other exception from
		    // getPreference is dropped and the default below is used.
		    if (mp == null)
		    {
			System.out.println("getsetup - preferences object 'mp' is null");
			getpref.printStackTrace();
		    }
		}
		if (felemlowgdlvlS == null)
		    felemlowgdlvlS = "";

		felemlowgdlvlS = felemlowgdlvlS.trim();
		if (felemlowgdlvlS.equals("") == true)
		  felemlowgdlvlS = "00";
	    }catch ( Exception getelgd){
		getelgd.printStackTrace();
		System.out.println("in method 'getSetupValuesFromFile', exception getelgd is:  " + getelgd.toString());
	    }
	    // Repeated outside the inner try so the default still applies when the trim or compare
	    // above threw before reaching it.
	    if (felemlowgdlvlS == null)
		felemlowgdlvlS = "";

	    felemlowgdlvlS = felemlowgdlvlS.trim();
	    if (felemlowgdlvlS.equals("") == true)
	      felemlowgdlvlS = "00";

	    elemlowgdlvlS = felemlowgdlvlS;

	    try
	    {
		try
		{
		    felemhighgdlvlS = mp.getPreference("scClassSizeCharacteristicsReport", "elemhighgd");
		}catch ( Exception getpref){
		    if (mp == null)
		    {
			System.out.println("getsetup - preferences object 'mp' is null");
			getpref.printStackTrace();
		    }
		}
		if (felemhighgdlvlS == null)
		  felemhighgdlvlS = "";

		felemhighgdlvlS = felemhighgdlvlS.trim();
		if (felemhighgdlvlS.equals("") == true)
		  felemhighgdlvlS = "05";
	    }catch ( Exception getehgd){
		getehgd.printStackTrace();
		System.out.println("in method 'getSetupValuesFromFile', exception getehgd is:  " + getehgd.toString());
	    }
	    if (felemhighgdlvlS == null)
	      felemhighgdlvlS = "";

	    felemhighgdlvlS = felemhighgdlvlS.trim();
	    if (felemhighgdlvlS.equals("") == true)
	      felemhighgdlvlS = "05";

	    elemhighgdlvlS = felemhighgdlvlS;

	    try
	    {
		try
		{
		    fmidlowgdlvlS = mp.getPreference("scClassSizeCharacteristicsReport", "midlowgd");
		}catch ( Exception getpref){
		    if (mp == null)
		    {
			System.out.println("getsetup - preferences object 'mp' is null");
			getpref.printStackTrace();
		    }
		}
		if (fmidlowgdlvlS == null)
		  fmidlowgdlvlS = "";

		fmidlowgdlvlS = fmidlowgdlvlS.trim();
		if (fmidlowgdlvlS.equals("") == true)
		  fmidlowgdlvlS = "06";
	    }catch ( Exception getmlgd){
		getmlgd.printStackTrace();
		System.out.println("in method 'getSetupValuesFromFile', exception getmlgd is:  " + getmlgd.toString());
	    }
	    if (fmidlowgdlvlS == null)
	      fmidlowgdlvlS = "";

	    fmidlowgdlvlS = fmidlowgdlvlS.trim();
	    if (fmidlowgdlvlS.equals("") == true)
	      fmidlowgdlvlS = "06";

	    midlowgdlvlS = fmidlowgdlvlS;

	    try
	    {
		try
		{
		    fmidhighgdlvlS = mp.getPreference("scClassSizeCharacteristicsReport", "midhighgd");
		}catch ( Exception getpref){
		    if (mp == null)
		    {
			System.out.println("getsetup - preferences object 'mp' is null");
			getpref.printStackTrace();
		    }
		}
		if (fmidhighgdlvlS == null)
		  fmidhighgdlvlS = "";

		fmidhighgdlvlS = fmidhighgdlvlS.trim();
		if (fmidhighgdlvlS.equals("") == true)
		  fmidhighgdlvlS = "08";
	    }catch ( Exception getmhgd){
		getmhgd.printStackTrace();
		System.out.println("in method 'getSetupValuesFromFile', exception getmhgd is:  " + getmhgd.toString());
	    }
	    if (fmidhighgdlvlS == null)
	      fmidhighgdlvlS = "";

	    fmidhighgdlvlS = fmidhighgdlvlS.trim();
	    if (fmidhighgdlvlS.equals("") == true)
	      fmidhighgdlvlS = "08";

	    midhighgdlvlS = fmidhighgdlvlS;

	    try
	    {
		try
		{
		    fhslowgdlvlS = mp.getPreference("scClassSizeCharacteristicsReport", "hslowgd");
		}catch ( Exception getpref){
		    if (mp == null)
		    {
			System.out.println("getsetup - preferences object 'mp' is null");
			getpref.printStackTrace();
		    }
		}
		if (fhslowgdlvlS == null)
		  fhslowgdlvlS = "";

		fhslowgdlvlS = fhslowgdlvlS.trim();
		if (fhslowgdlvlS.equals("") == true)
		  fhslowgdlvlS = "09";
	    }catch ( Exception gethlgd){
		gethlgd.printStackTrace();
		System.out.println("in method 'getSetupValuesFromFile', exception gethlgd is:  " + gethlgd.toString());
	    }
	    if (fhslowgdlvlS == null)
	      fhslowgdlvlS = "";

	    fhslowgdlvlS = fhslowgdlvlS.trim();
	    if (fhslowgdlvlS.equals("") == true)
	      fhslowgdlvlS = "09";

	    hslowgdlvlS = fhslowgdlvlS;

	    try
	    {
		try
		{
		    fhshighgdlvlS = mp.getPreference("scClassSizeCharacteristicsReport", "hshighgd");
		}catch ( Exception getpref){
		    if (mp == null)
		    {
			System.out.println("getsetup - preferences object 'mp' is null");
			getpref.printStackTrace();
		    }
		}
		if (fhshighgdlvlS == null)
		  fhshighgdlvlS = "";

		fhshighgdlvlS = fhshighgdlvlS.trim();
		if (fhshighgdlvlS.equals("") == true)
		  fhshighgdlvlS = "12";
	    }catch ( Exception gethhgd){
		gethhgd.printStackTrace();
		System.out.println("in method 'getSetupValuesFromFile', exception gethhgd is:  " + gethhgd.toString());
	    }
	    if (fhshighgdlvlS == null)
	      fhshighgdlvlS = "";

	    fhshighgdlvlS = fhshighgdlvlS.trim();
	    if (fhshighgdlvlS.equals("") == true)
	      fhshighgdlvlS = "12";

	    hshighgdlvlS = fhshighgdlvlS;

	    // "tab groups" selected for this report
	    String grpS = "";

	    // "tgroups" is stored as a comma-separated list, e.g. "3, 6,9" becomes the entries "3",
	    // "6" and "9".
	    try
	    {
		// get a list of tab scripts (groups) that the user indicated were to be searched for courses
		try
		{
		    grpS = mp.getPreference("scClassSizeCharacteristicsReport", "tgroups");
		}catch ( Exception getpref){
		    if (mp == null)
		    {
			System.out.println("getsetup - preferences object 'mp' is null");
			getpref.printStackTrace();
		    }
		}
		if (grpS == null)
		  grpS = "";
		grpS = grpS.trim();
		if (grpS.equals("") == false)
		{
		    StringTokenizer grpTok = new StringTokenizer(grpS,",");
		    // seltscriptsV is only replaced when the saved list has at least one token; otherwise
		    // any vector already held is kept.
		    if (grpTok.countTokens() > 0)
		    {
			seltscriptsV = new Vector(1,1);

			do
			{
			    // Tokens are trimmed but not checked for blanks, so " , 6" adds an empty entry
			    // before "6".
			    seltscriptsV.addElement((String)grpTok.nextToken().trim());
			}
			while (grpTok.hasMoreTokens() == true);
		    }   //  end of if
		}   //  end of if

	    }catch ( Exception getgrps){
		getgrps.printStackTrace();
		System.out.println("in method 'getSetupValuesFromFile', exception getgrps is:  " + getgrps.toString());
	    }
	    // Guarantees a non-null vector even when the read failed or the list was empty.
	    if (seltscriptsV == null)
	    {
		seltscriptsV = new Vector(1,1);
	    }
	    // by default, use tab group "6"
	    if (seltscriptsV.size() < 1)
	      seltscriptsV.addElement("6");

	    // name of the current semester
	    try
	    {
		String fsemeS = "";
		try
		{
		    fsemeS = mp.getPreference("scClassSizeCharacteristicsReport", "semester");
		}catch ( Exception getpref){
		    if (mp == null)
		    {
			System.out.println("getsetup - preferences object 'mp' is null");
			getpref.printStackTrace();
		    }
		}
		// Unlike the grade levels the semester has no default and may stay an empty string.
		if (fsemeS == null)
		  fsemeS = "";
		fsemeS = fsemeS.trim();
		currSemeS = fsemeS;
	    }catch ( Exception getseme){
		getseme.printStackTrace();
		System.out.println("in method 'getSetupValuesFromFile', exception getseme is:  " + getseme.toString());
		//  no error popup, this is only informational
	    }
	}
	catch ( Exception getSetupEx )
	{
	    System.out.println("in method 'getSetupValuesFromFile', exception getSetupEx is:  " + getSetupEx.toString());
	    System.out.println("Unable to read in setup values from, file may not exist, will use defaults");
	    //  no error popup, file may not have been defined, just go use default values
	}
    }	//  end of method getSetupValuesFromFile

    /**
     * Saves the current setup under the same keys getSetupValuesFromFile reads, plus
     * "usecrsschnum", which is always written as "false".
     */
    void writeSetupToFile()
    {
	try
	{
	    try
	    {
		mp.setPreference("scClassSizeCharacteristicsReport", "usecrsschnum", "false");
		mp.setPreference("scClassSizeCharacteristicsReport", "elemlowgd", elemlowgdlvlS);
		mp.setPreference("scClassSizeCharacteristicsReport", "elemhighgd", elemhighgdlvlS);
		mp.setPreference("scClassSizeCharacteristicsReport", "midlowgd", midlowgdlvlS);
		mp.setPreference("scClassSizeCharacteristicsReport", "midhighgd", midhighgdlvlS);
		mp.setPreference("scClassSizeCharacteristicsReport", "hslowgd", hslowgdlvlS);
		mp.setPreference("scClassSizeCharacteristicsReport", "hshighgd", hshighgdlvlS);
	    }catch ( Exception setpref){
		// As in reading, a failure is printed only when mp is null; otherwise the remaining keys
		// in this block are silently skipped.
		if (mp == null)
		{
		    System.out.println("writesetup - preferences object 'mp' is null");
		    setpref.printStackTrace();
		}
	    }


	    // "tab groups" selected for this report

	    String selgrpS = "";
	    // Joins the selected tab groups with commas, skipping blank entries, so ["3", "", "6"] is
	    // saved as "3,6" and reads back as the same two groups.
	    if (seltscriptsV != null && seltscriptsV.size() > 0)
	    {
		for (int sI=0; sI < seltscriptsV.size(); sI++)
		{
		    String grpS = seltscriptsV.elementAt(sI).toString();
		    if (grpS == null)
		      grpS = "";
		    grpS = grpS.trim();
		    if (grpS.equals("") == false)
		    {
			if (selgrpS.equals("") == false)
			{
			    selgrpS = selgrpS + "," + grpS;
			}
			else
			{
			    selgrpS = grpS;
			}

		    }      //  end of if
		}      //  end of for
	    }     //  end of if

	    // Written in a separate try so the grade levels above are still saved when this step
	    // fails.
	    try
	    {
		mp.setPreference("scClassSizeCharacteristicsReport", "tgroups", selgrpS);
		mp.setPreference("scClassSizeCharacteristicsReport", "semester", currSemeS);
	    }catch ( Exception setpref){
		if (mp == null)
		{
		    System.out.println("writesetup - preferences object 'mp' is null");
		    setpref.printStackTrace();
		}
	    }

	}
	catch ( Exception writeEx )
	{
	    writeEx.printStackTrace();
	    System.out.println("in 'writeSetupToFile', Exception writeEx is:  " + writeEx.toString());
	}
    }	//  end of method writeSetupToFile

    /**
     * Rebuilds the course selection table from row data, column headers and column widths,
     * replacing any table already shown in coursePanel. Column 0 of each row is the Boolean
     * selection flag.
     */
    void createCourseSelTable(Vector tablesInfoV, Vector inheadersV, Vector inWidthsV)
    {
	try
	{
	    //   init to a single empty row if there is no info available
	    if  (tablesInfoV == null || tablesInfoV.size() < 1)
	    {
		// An empty or null data set becomes a single unselected row with blank cells, so the table
		// always shows its headers and one row; inheadersV must not be null here.
		tablesInfoV = new Vector(1,1);
		Vector cV = new Vector(1,1);
		for (int cI=0 ; cI < inheadersV.size() ; cI++)
		{
		    if (cI > 0)
		    {
			cV.addElement("");
		    }
		    else
		    {
			cV.addElement(new Boolean(false));   //  Selection, set to false, unselected
		    }     //  end of else

		}       //  end of for

		tablesInfoV.addElement(cV);
		cV = null;     //  ready for GC
	    }

	    try
	    {
		// Removing the old scroll pane first keeps coursePanel from stacking a second table; the
		// first call has nothing to remove, so its error is ignored.
		coursePanel.remove(crsSelTblScroll);
	    }
	    catch ( Exception scrollRmEx) {
	    }

	    if (crsselTable != null)
	    {
		crsselTable.removeAll();
		coursePanel.revalidate();
		coursePanel.repaint();
	    }     //  end of if

	    //  define my table model for the table
	    crsTblM = new crsSelTblModel(tablesInfoV, inheadersV, tablesInfoV.size(), inheadersV.size());

	    // The table views the model through the sorter, so view row indexes can differ from model
	    // rows once sorted.
	    crsTblSorter = new TableSorter(crsTblM);
	    crsselTable = new JTable(crsTblSorter);

	    //   the header checkbox of the first column checks/unchecks all rows;
	    //   mark the sorter as editing while it is selected
	    crsTblSelCBox.addChangeListener(new ChangeListener() {
		    public void stateChanged(ChangeEvent e) {
			if (crsTblSelCBox.isSelected() == true)
			  crsTblSorter.editing = true;
		    }
		});        //  end of addChangeListener section

		crsTblSorter.addMouseListenerToHeaderInTable(crsselTable, crsTblSelCBox);

		crsselTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		crsselTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		try
		{
		    // Make this table able to Copy and Paste with other programs, like Microsoft Excel
		    // Set up ExcelAdapter - see ExcelAdapter.java for documentation
		    new ExcelAdapter(crsselTable);
		}
		catch ( java.lang.Exception setexceladapter )
		{
		    System.out.println("exception setexceladapter is:  " + setexceladapter);
		    new showDialog(getContentPane(), ("Unable to attach the Excel Adapter to the table.\n\nERROR:\n\n" +
							  setexceladapter.toString()) ,
				   true);
		}       //  end of try-catch

		//   clicking a row toggles the selection checkbox in its first column
		crsselTable.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
			    try
			    {
				int selectedRowI = crsselTable.getSelectedRow();
				int colClickedI = crsselTable.getSelectedColumn();
				if (selectedRowI > -1 && colClickedI > -1)
				{
				    // The row index comes from the table view but is applied to the model's column
				    // 0 directly, so the toggle targets the model row with the same index.
				    String selS = crsselTable.getModel().getValueAt(selectedRowI, 0).toString();
				    if (selS == null)
				      selS = "";
				    selS = selS.trim();
				    // Compares the text form of the value, so both Boolean true and the string
				    // "true" count as selected.
				    if (selS.equals("true") == true)
				    {
					crsselTable.getModel().setValueAt(new Boolean(false), selectedRowI, 0);
				    }
				    else
				    {
					crsselTable.getModel().setValueAt(new Boolean(true), selectedRowI, 0);
				    }     //  end of else

				    //   col 0 has checkbox that toggles the course on or off
				    crsselTable.repaint();
				    crsselTable.revalidate();
				}    //  end of if

			    }
			    catch ( java.lang.Exception valChEx )
			    {
				valChEx.printStackTrace();
				System.out.println("in 'mouseListener' for crsselTable, exception valChEx is:  " + valChEx.toString());
				System.out.println("Problem toggling the user's course table selection");
			    }       //  end of try-catch
			}     //  end of mousePressed
		    });        //  end of mouseAdapter definition

		    crsSelTblScroll = new JScrollPane(crsselTable,
						      JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
						      JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		    //  now set the screen size of the table
		    int widthI = 100;
		    // Viewport width is the sum of the column widths, e.g. 30, 200 and 80 give 310; no
		    // widths gives 100.
		    if (inWidthsV != null && inWidthsV.size() > 0)
		    {
			widthI = 0;
			for (int wI = 0; wI < inWidthsV.size(); wI++)
			{
			    // Every width entry must parse as an integer; a bad value throws into the outer
			    // catch and the table is not shown.
			    widthI += Integer.parseInt(inWidthsV.elementAt(wI).toString());
			}      //  end of for
		    }       //  end of if

		    // Keeps the viewport at least 100 pixels wide even for very narrow columns.
		    if (widthI < 100)
		      widthI = 100;

		    // Height is screenHeight less the top and bottom panels and a 100 pixel margin, e.g.
		    // 900 - 40 - 60 - 100 gives 700; screenHeight must be set before this call.
		    crsselTable.setPreferredScrollableViewportSize(new Dimension(
									(widthI),
									(screenHeight - crstopP.getPreferredSize().height -
									 crsbotP.getPreferredSize().height - 100)));

		    final JTableHeader aHeader = crsselTable.getTableHeader();
		    // Column reordering is off so column 0 stays the selection column that the click
		    // handler writes to.
		    aHeader.setReorderingAllowed(false);
		    //  clicking a header clears the sorter's editing flag
		    aHeader.addMouseListener(new MouseAdapter() {
			    public void mousePressed(MouseEvent me) {
				crsTblSorter.editing = false;
			    }
			});

			if (inWidthsV != null && inWidthsV.size() > 0)
			{
			    // Loops over headers but reads widths by the same index, so inWidthsV must hold at
			    // least as many entries as inheadersV; a shorter list throws inside the try and
			    // that column keeps its default width.
			    for(int cI=0; cI < inheadersV.size(); cI++)
			    {
				try
				{
				    TableColumn column = crsselTable.getColumnModel().getColumn(cI);
				    if (inWidthsV != null)
				    {
					// Minimum width 0 lets a column be sized down to hidden; maximum is capped at
					// 600.
					column.setMinWidth(0);
					column.setPreferredWidth(Integer.parseInt(inWidthsV.elementAt(cI).toString()));
					column.setWidth(Integer.parseInt(inWidthsV.elementAt(cI).toString()));
					column.setMaxWidth(600);
				    }
				}
				catch ( Exception settblsize )
				{
				    settblsize.printStackTrace();
				    System.out.println("Exception settblsize is:  " + settblsize.toString());
				}     //  end of try-catch

			    }      //  end of for
			}       //  end of if

			coursePanel.add(crsSelTblScroll);
			coursePanel.revalidate();
			coursePanel.repaint();
	}
	catch ( Exception allEx )
	{
	    allEx.printStackTrace();
	    System.out.println("in 'createCourseSelTable', exception allEx is: " + allEx.toString());
	    new showDialog(getContentPane(), "Unable to show the course selection table", true);
	}
    }	//  end of method createCourseSelTable

}      //  end of class scClassSizeCharacteristicsReport
