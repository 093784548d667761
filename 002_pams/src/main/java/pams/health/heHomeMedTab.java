/*
 * Shows one student's home-medication records in a sortable table and lets the user add, edit,
 * delete and print them through a non-modal editor dialog. The caller constructs the frame, which
 * creates the unit combo, wires the listeners and registers the editable fields. It then calls
 * makeHomeMed to get the panel, which builds the dialog first, and then SetStudent, which stores
 * the student's identity row in StuData and triggers LoadData. LoadData fetches rows through
 * webHealthSystemLogic, and BuildTable replaces the JTable inside tablePanel. Clicking column 0 of
 * a row deletes that record, and any other column loads the row into the dialog. SaveData sends
 * the registered fields with Recnum, and a successful save or delete reloads the table.
 */
package pams.health;

import static com.belbetec.PamsDataTypes.Util.StringUtil.scrub;

import PamsCoreLib.health.webHealthSystemLogic;
import PamsCoreLib.misc.PCLDataLink;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.grades.grTableSorter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTableHide;
import pams.personnel.SteppedComboBox;
import pams.ui.UIButton;
import pams.ui.UIListPicker;

/**
 * Acts as the owner frame of the editor dialog, the list picker and the message boxes. Its
 * MouseListener methods serve only the day-of-week field and the two date fields; the table gets
 * its own adapter.
 */
public class heHomeMedTab extends JFrame implements MouseListener
{
    /**
     * ProgramName becomes the print title, and ProgramClass is printed in the top-right header
     * slot.
     */
    private String ProgramName  = "Home Medication";
    private String ProgramClass = "heHomeMedTab";
    
    //Colors
    private Color panelbg    = new Color(102, 153, 153);
    private Color butter     = new Color(250, 251, 206);
    private Color white      = new Color(255,255,255);
    private Color lgtyellow  = new Color(250, 251, 206);
    private Color lgtgreen   = new Color(204, 255, 204);
    private Color black      = Color.black;
		
    //edit permission flag sent with saves and deletes
    private boolean CanEdit  = true;
    
    // declare dateFormatters
    private SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");

    //Fields to be managed
    private JTextField effectiveDateField      = new JTextField(8);
    /**
     * The begin and end date fields are filled by clicking them, which runs showDate on the field
     * that was clicked; typing into them also works because showDate reads the current text first.
     */
    private JTextField nextEffectiveDateField  = new JTextField(8);
    private JTextField MedicationNameF         = new JTextField(25);
    private JTextField AdministerQtyF          = new JTextField();
    private JTextField DosageF                 = new JTextField();
    private SteppedComboBox DosageTypeCB;
    private JTextField DayOfWeekF              = new JTextField();
    private JTextArea CommentsA                = new JTextArea();
    /**
     * Record number of the row being edited; it is empty for a new record. LoadEditDial sets it
     * from hidden column 8. New, Cancel and ClearEditDial reset it. SaveData sends it as
     * homemedrecnum.
     */
    private String Recnum                      = "";
  
    //EditorDial
    private JDialog EditorDial;
    private UIButton PrintB     = new UIButton("Print");
    private UIButton NewB       = new UIButton("New");
    private UIButton OKbutton     = new UIButton("Save");
    private UIButton Cancelbutton = new UIButton("Cancel");

    //Main Scroll Tab
    private JPanel tablePanel;
    private JScrollPane jScrollPane1;
    private JTable mainTable;
    /**
     * Model, sorter and table are all replaced on every BuildTable call, so references to them
     * must not be kept across reloads.
     */
    private miscTableHide    myTableModel;
	private grTableSorter sorter;
	protected TableCellRenderer tableCellRenderer;
    //Base Table Data Storage
    Vector head = new Vector();
    
    /**
     * master supplies the connection and the getSA value passed to every backend load, save and
     * delete call.
     */
    Master master = null;
    PCLDataLink dlink = null;
    
    //Basic Student Data
    PamsData StuData = new PamsData();
    
    private boolean IsNewRec = false;
    
    //Hashmap to register all fields
    private HashMap registerData     = new HashMap();
    
    //PamsData to store the days of the week for the Day of Week picker
    private PamsData DayKeeper;
    
    /**
     * Only the text before the first space of each entry is stored, e.g. "ml (milliliters)" is
     * saved as "ml". The trailing spaces in "puff " and "spray(s) " let that split work on
     * one-word entries as well. MatchDosageType maps a stored code back to its full entry.
     */
    private String [] QtyType = {"mg (milligrams)",
							     "kg (kilograms)",
							     "ml (milliliters)",
							     "cc (cubiccentimenters)",
							     "mcg (micrograms)",
							     "oz (ounces)",
							     "gtts (drops)",
							     "tsp (teaspoon)",
							     "tbsp (tablespoon)",
							     "gram (grams)",
							     "puff ",
							     "inh (inhalations)",
							     "spray(s) "};
    
    
    
    //isEditable decides the permissions sent with saves and deletes.
    public heHomeMedTab(boolean isEditable,Master m)
    {
         CanEdit = isEditable;
         master = m;
         // Init wires listeners that use EditorDial, which only exists after makeHomeMed has run
         // BuildEditDial, so the panel must be built before New, Save or Cancel can be clicked.
         dlink = new PCLDataLink(master.getConnection());
         Init();
    }

    /**
     * Prepares an empty student, the unit combo, the field listeners and the field registry; it
     * builds no visible component.
     */
    private void Init()
    {
         // Fills DayKeeper with the seven day names used by the day-of-week picker.
         CreateDayofWeek();
         Vector tempD         = new Vector();
    	 Vector tHead     = new Vector();
    	 tHead.addElement("stschool");
    	 tHead.addElement("stdistrict");
    	 tHead.addElement("stsidno");
    	 tHead.addElement("stssn");
    	 tHead.addElement("stlname");
    	 tHead.addElement("stfname");
    	 tHead.addElement("stmidname");
    	 tHead.addElement("stsuffix");
	     // Header order matches the one SetStudent uses, so StuData.getString works by name
	     // whichever method filled it.
	     StuData.set_HEADER(tHead);
	     // With a header but no rows, StuData.first() is false until SetStudent loads a student,
	     // so LoadData and SaveData take their "no student" branches.
	     StuData.set_ROWS(tempD); //pre-empt problem with blank StuData set by sending over empty Student
         
	     DosageTypeCB = new SteppedComboBox(QtyType);
	     DosageTypeCB.setPopupWidth(170);
	     // Clicking the day-of-week field opens the list picker in mouseClicked instead of relying
	     // on typed text.
	     DayOfWeekF.addMouseListener(this);
	     
	     
	     // Both date fields share one listener; mouseClicked tells them apart by event source.
	     effectiveDateField.addMouseListener(this);
	     nextEffectiveDateField.addMouseListener(this);
	     
	     PrintB.addActionListener(new ActionListener()
	     {
	    	 public void actionPerformed (ActionEvent e)
	    	 	{
	    		 	cmdPrint_actionPerformed(e);
	    	 	}
	      });
	     
	     NewB.addActionListener(new ActionListener()
	     {
	    	 public void actionPerformed (ActionEvent e)
	    	 	{
	    		 	// Empties every field and resets the unit to its first entry, so the previous
	    		 	// record's values do not carry into the new one.
	    		 	clearEditDialog();
	    		 	EditorDial.setVisible(true);
	    		 	// The dialog is non-modal, so setVisible returns at once and Recnum is already
	    		 	// empty before Save can be pressed; the save is then sent with an empty record
	    		 	// number.
	    		 	Recnum = "";
	    	 	}
	    });
	     
	     // The dialog closes only when SaveData gets a success result; on failure it stays open
	     // with the entered values.
	     OKbutton.addActionListener(new ActionListener()
	     {
	    	 public void actionPerformed (ActionEvent e)
	    	 	{
	    		 SaveData();
	    	 	}
	     });
	     
	     // Cancel hides the dialog but keeps the field text; only Recnum is cleared.
	     Cancelbutton.addActionListener(new ActionListener()
	     {
	    	 public void actionPerformed (ActionEvent e)
	    	 {
	    		 EditorDial.setVisible(false);
	    		 Recnum = "";
	    	 }
	     });
	     
	     // Must run after DosageTypeCB is created, because the registry is keyed by the component
	     // objects themselves.
	     RegisterFields();
	     
    }
    /**
     * Returns the tab panel of the given preferred size, with the table in the centre and Print
     * and New below it.
     */
    public JPanel makeHomeMed(int width,int height)
    {
    	BuildEditDial();  //Needs to be built before call to 'BuildTable'
    	JPanel tempTab = new JPanel();
    	tempTab.setBackground(panelbg);
    	tempTab.setPreferredSize(new Dimension(width,height));
    	tempTab.setToolTipText("Home Medication");
    	tempTab.setLayout(new BorderLayout());
    	
    	JPanel mainCenter  = new JPanel();
    	mainCenter.setBackground(panelbg);
    	mainCenter.setLayout(new BorderLayout(10,10));

    	tablePanel  = new JPanel();
    	tablePanel.setBackground(panelbg);
    	tablePanel.setLayout(new BorderLayout(10,10));
    	// Placeholder pane; BuildTable removes whatever pane tablePanel holds and adds a new one,
    	// so this must exist before the first BuildTable call.
    	jScrollPane1 = new JScrollPane();
    	jScrollPane1.setBackground(panelbg);
    	tablePanel.add(jScrollPane1, BorderLayout.CENTER);
    	// Each side gets its own empty padding panel, since a Swing component can have only one
    	// parent.
    	tablePanel.add(CreateEastWest(), BorderLayout.EAST);
    	tablePanel.add(CreateEastWest(), BorderLayout.WEST);
    	FlowLayout southFlow = new FlowLayout();
    	JPanel mainSouth = new JPanel();
    	mainSouth.setBackground(panelbg);
    	mainSouth.setLayout(southFlow);
    	
    	PrintB.setBackground(panelbg);
    	NewB.setBackground(panelbg);
    	mainSouth.add(PrintB);
    	mainSouth.add(NewB);
    	mainCenter.add(tablePanel, BorderLayout.CENTER);
    	mainCenter.add(mainSouth,BorderLayout.SOUTH);
    	
    	tempTab.add(mainCenter,BorderLayout.CENTER);
    	
    	//Initiate the table.  It will be built from LoadData()
        BuildTable(new PamsData());
    	// The panel starts with a blank one-row table; real rows arrive only after SetStudent.
    	return tempTab;
    }
    /**
     * Builds the reusable editor dialog once; its fields are the same objects that SaveData reads
     * through the registry.
     */
    public void BuildEditDial()
    {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        
        // The false flag makes the dialog non-modal, so the main table stays usable while it is
        // open.
        EditorDial = new JDialog(this,"Home Medication Record Editor",false);
        // Closing the window only hides it, so the dialog and its fields survive to be shown
        // again.
        EditorDial.addWindowListener(new WindowAdapter(){
            @Override
            public void windowClosing(WindowEvent e) {
                EditorDial.setVisible(false);
            }    
        });
        EditorDial.setSize(new Dimension(550, 430));
        // Places the dialog near screen centre; on a 1920×1080 screen it lands at x 705, y 375.
        EditorDial.setLocation((screenSize.width/2)-255, (screenSize.height/2)-165);
        EditorDial.setBackground(panelbg);
        EditorDial.getContentPane().setLayout(new BorderLayout());
        EditorDial.setAlwaysOnTop(true);
        
        JPanel CenterBack = new JPanel();
        // Top half holds the label and field grid, bottom half holds the comments area.
        CenterBack.setLayout(new GridLayout(2,1));
        CenterBack.setBackground(panelbg);
        
        JPanel Center = new JPanel();
        // Six rows of label and field pairs, filled left to right: name, begin, end, administer,
        // dosage, day of week.
        Center.setLayout(new GridLayout(6,2));
        Center.setBackground(panelbg);
        
        JPanel CenterArea = new JPanel();
        CenterArea.setLayout(new BorderLayout());
        CenterArea.setBackground(panelbg);
        
        JLabel name = CreateLabel("Medication Name");
        JLabel begin = CreateLabel("Begin Date");
        JLabel end = CreateLabel("End Date");
        JLabel admin = CreateLabel("Administer Qty");
        JLabel dosage = CreateLabel("Dosage");
        JLabel week = CreateLabel("Day of Week");
        
        
        Center.add(name);
        Center.add(MedicationNameF);
        Center.add(begin);
        Center.add(effectiveDateField);
        Center.add(end);
        Center.add(nextEffectiveDateField);
        Center.add(admin);
        Center.add(AdministerQtyF);
        Center.add(dosage);
        
        // Puts the dosage amount and its unit combo side by side in the single grid cell next to
        // the Dosage label.
        JPanel Row = new JPanel();
        Row.setLayout(new GridLayout(1,2));
        Row.setBackground(panelbg);
        Row.add(DosageF);
        Row.add(DosageTypeCB);
        
        Center.add(Row);
        Center.add(week);
        Center.add(DayOfWeekF);
        
        CenterArea.add(Center,BorderLayout.CENTER);
        CenterArea.add(CreateEastWest(),BorderLayout.EAST);
        CenterArea.add(CreateEastWest(),BorderLayout.WEST);
        
        CenterBack.add(CenterArea);
        // The comments area is given 3 rows and 2 columns for its preferred size and gets its own
        // label and scroll pane.
        CenterBack.add(AddFieldArea("Comments",CommentsA,3,2));
        
        EditorDial.add(CenterBack,BorderLayout.CENTER);
        
        JPanel ButtonBar = new JPanel();
        ButtonBar.setLayout(new FlowLayout());
        ButtonBar.setBackground(lgtyellow);
        OKbutton.setBackground(lgtyellow);
        Cancelbutton.setBackground(lgtyellow);
        ButtonBar.add(OKbutton);
        ButtonBar.add(Cancelbutton);
        EditorDial.add(ButtonBar,BorderLayout.SOUTH);
        EditorDial.setVisible(false);
    }
    /**
     * Unlike ClearEditDial, this also resets the unit combo to its first entry and leaves Recnum
     * untouched.
     */
    public void clearEditDialog()
    {
    	MedicationNameF.setText("");
    	effectiveDateField.setText("");
    	nextEffectiveDateField.setText("");
    	AdministerQtyF.setText("");
    	DosageF.setText("");
    	DosageTypeCB.setSelectedIndex(0);
    	DayOfWeekF.setText("");
    	CommentsA.setText("");
    }
    /**
     * Takes only the first row of the ResultSet as the current student. rs.first() needs a
     * scrollable ResultSet. Any exception is printed and leaves StuData and the table as they were
     * before the failing step.
     */
    public void SetStudent(ResultSet rs)
    {
        
    	try{
        Vector tempD = new Vector();
    	Vector tHead     = new Vector();
    	tHead.addElement("stschool");
    	tHead.addElement("stdistrict");
    	tHead.addElement("stsidno");
    	tHead.addElement("stssn");
    	tHead.addElement("stlname");
    	tHead.addElement("stfname");
    	tHead.addElement("stmidname");
    	tHead.addElement("stsuffix");
    	// With no row, tempD stays empty, so StuData ends up with no student and the table is
    	// blanked below.
    	if(rs.first())
    	{	   			
    		String fname    = scrub(rs.getString("stfname"));
    		String lname    = scrub(rs.getString("stlname"));
    		String midname  = scrub(rs.getString("stmidname"));
    		String suff     = scrub(rs.getString("stsuffix"));
    		String sidno    = scrub(rs.getString("stsidno"));
    		String ssn      = scrub(rs.getString("stssn"));
    		String school   = scrub(rs.getString("stschool"));
    		String district = scrub(rs.getString("stdistrict"));
    			
    		Vector row = new Vector();
    		row.addElement(school);
    		row.addElement(district);
    		row.addElement(sidno);
    		row.addElement(ssn);
    		row.addElement(lname);
    		row.addElement(fname);
    		row.addElement(midname);
    		row.addElement(suff);
    		tempD.addElement(row.clone());
    	} 
    		
    	// Replaces any previous student, so saves, deletes and prints from here on use this
    	// student.
    	StuData.set_HEADER(tHead);
    	StuData.set_ROWS(tempD);
    		
    	// A loaded student triggers a backend load; otherwise the table is reset to one blank row.
    	if(StuData.first()) LoadData();
    	else BuildTable(new PamsData());
    	}catch (Exception e){e.printStackTrace();}
    }
    
    /**
     * Looks up the current student's records by student id and district only. The returned rows go
     * straight into the table, so the backend must supply them in BuildHeaders order: marker,
     * medication, begin, end, administer, dosage as amount and unit, days, comments, record
     * number.
     */
    public void LoadData()
    {
        try {
        	HashMap param      = new HashMap();
        	if(StuData.first())
        	{
        		String sidno = scrub(StuData.getString("stsidno"));
        		String district = scrub(StuData.getString("stdistrict"));
        		
	        	param.put("sidno", sidno);
	        	param.put("district", district);
                PamsData pd = webHealthSystemLogic.LoadHomeMedTable(master.getConnection(), param, master.getSA());
	            // An empty result gives a blank one-row table, not an empty one.
	            if (pd.first()) BuildTable(pd);
	            else BuildTable(new PamsData());
        	}
        	else{BuildTable(new PamsData()); System.out.println(" no student data to load");}
        }
        catch (Exception e)
        {
        	System.out.println(" error trying to load Home Medication data");
        	e.printStackTrace();
        } 
    }
    /**
     * Packs the student identity and the dialog fields into a two-column element/item PamsData and
     * sends it with the record number and permission flag. On success it closes the dialog and
     * reloads the table; any exception shows a generic "not saved" message.
     */
    public void SaveData()
    {
    	try{
	    	HashMap param = new HashMap();
	    	param.put("homemedrecnum", Recnum);
	    	// The edit flag given to the constructor is sent as "RW" or "NA" with every save and
	    	// delete.
	    	if(CanEdit)
	    	{param.put("permissions", "RW");}
	    	else
	    	{param.put("permissions", "NA");}
	
	    	PamsData Data = new PamsData();
	    	// This local two-column header shadows the table's head field; it is unrelated to the
	    	// displayed columns.
	    	Vector head   = new Vector();
	    	
	    	head.addElement("element");
	    	head.addElement("item");
	    	Vector DataRows = new Vector();
	    	Vector row      = new Vector();
	       	Iterator iter  = null;
	    	String element = "";
	    	String itemdata = "";
	    	
	    	
	    	// Without a loaded student nothing is sent and only a console line is printed.
	    	if(StuData.first())
	    	{
		    	String fname    = scrub(StuData.getString("stfname"));
				String lname    = scrub(StuData.getString("stlname"));
				String midname  = scrub(StuData.getString("stmidname"));
				String suff     = scrub(StuData.getString("stsuffix"));
				String sidno    = scrub(StuData.getString("stsidno"));
				String ssn      = scrub(StuData.getString("stssn"));
				String school   = scrub(StuData.getString("stschool"));
				String district = scrub(StuData.getString("stdistrict"));
				
				// The eight student columns are renamed from the st prefix to the hm prefix
				// expected by the save call.
				row.addElement("hmschool");
				row.addElement(school);
				DataRows.addElement(row.clone());
				
				row = new Vector();
				row.addElement("hmdistrict");
				row.addElement(district);
				DataRows.addElement(row.clone());
				
				row = new Vector();
				row.addElement("hmsidno");
				row.addElement(sidno);
				DataRows.addElement(row.clone());
				
				row = new Vector();
				row.addElement("hmlname");
				row.addElement(lname);
				DataRows.addElement(row.clone());
				
				row = new Vector();
				row.addElement("hmfname");
				row.addElement(fname);
				DataRows.addElement(row.clone());
				
				row = new Vector();
				row.addElement("hmmidname");
				row.addElement(midname);
				DataRows.addElement(row.clone());
				
				row = new Vector();
				row.addElement("hmsuffix");
				row.addElement(suff);
				DataRows.addElement(row.clone());
				
				row = new Vector();
				row.addElement("hmssn");
				row.addElement(ssn);
				DataRows.addElement(row.clone());
				row = new Vector();
				// HashMap iteration order is unspecified, so field rows follow the student rows in
				// no fixed order; each row is identified only by its element name.
				iter = registerData.entrySet().iterator();
	    		while(iter.hasNext())
	    		{
	    			row = new Vector();
	    			Map.Entry entry = (Map.Entry) iter.next();
	    			Object obj      = entry.getKey();
	    			itemdata         = "";
	    			// The element name is the one given in RegisterFields, e.g. "hmdosage", or the
	    			// special marker "Week".
	    			element          = (String) entry.getValue();
	    			System.out.println("element: " + element);
	    			if(obj instanceof JTextArea)
	    			{
	    				itemdata = scrub(((JTextArea) obj).getText());
	    			}
	    			if(obj instanceof JTextField)
	    			{
	    				itemdata = scrub(((JTextField) obj).getText());
	    			}
	    			if(obj instanceof SteppedComboBox)
	    			{
	    				// Strips the unit label to its code: "mcg (micrograms)" becomes "mcg".
	    				itemdata = scrub(((SteppedComboBox) obj).getSelectedItem().toString());
	    				if(itemdata.contains(" "))
	    				{itemdata = scrub(itemdata.substring(0,itemdata.indexOf(" ",0)));}
	    			}
	    			// The "Week" marker never reaches the backend under that name.
	    			if(element.equals("Week"))
	    			{
	    				// the day-of-week field is split into one true/false row per day
	    				element = "hmmonday";
	    				row.addElement(element);
	    				// Matching uses contains, so any separator works: "Monday, Friday" gives
	    				// hmmonday and hmfriday true and the other five false, and an empty field
	    				// sends all seven as false.
	    				if(itemdata.contains("Monday")){row.addElement("true");}
	    				else{row.addElement("false");}
	    				DataRows.addElement(row.clone());
	    				
	    				row = new Vector();
	    				element = "hmtuesday";
	    				row.addElement(element);
	    				if(itemdata.contains("Tuesday")){row.addElement("true");}
	    				else{row.addElement("false");}
	    				DataRows.addElement(row.clone());
	    				
	    				row = new Vector();
	    				element = "hmwednesday";
	    				row.addElement(element);
	    				if(itemdata.contains("Wednesday")){row.addElement("true");}
	    				else{row.addElement("false");}
	    				DataRows.addElement(row.clone());
	    				
	    				row = new Vector();
	    				element = "hmthursday";
	    				row.addElement(element);
	    				if(itemdata.contains("Thursday")){row.addElement("true");}
	    				else{row.addElement("false");}
	    				DataRows.addElement(row.clone());
	    				
	    				row = new Vector();
	    				element = "hmfriday";
	    				row.addElement(element);
	    				if(itemdata.contains("Friday")){row.addElement("true");}
	    				else{row.addElement("false");}
	    				DataRows.addElement(row.clone());
	    				
	    				row = new Vector();
	    				element = "hmsaturday";
	    				row.addElement(element);
	    				if(itemdata.contains("Saturday")){row.addElement("true");}
	    				else{row.addElement("false");}
	    				DataRows.addElement(row.clone());
	    				
	    				row = new Vector();
	    				element = "hmsunday";
	    				row.addElement(element);
	    				if(itemdata.contains("Sunday")){row.addElement("true");}
	    				else{row.addElement("false");}
	    				DataRows.addElement(row.clone());
	    				
	    				row = new Vector();
	    			}
	    			else
	    			{
	    				// Every other field is sent as its scrubbed text under its registered
	    				// element name.
	    				row.addElement(element);
	    				row.addElement(itemdata);
	    				DataRows.addElement(row.clone());
	    			}
	    		}
	    		Data.set_HEADER(head);
	    		Data.set_ROWS(DataRows);
	    		// The whole element/item set travels under the single key HomeMedData.
	    		param.put("HomeMedData", Data);
                PamsData test = webHealthSystemLogic.SaveHomeMed(master.getConnection(), param, master.getSA());
	    		// The first result row is expected to carry a result and a message column; only
	    		// the exact text "success" counts as saved.
	    		if(test.first())
	    		{
	    			String result  = scrub(test.getString("result"));
	    			String message = scrub(test.getString("message"));
	    			if(result.equals("success"))
	    			{
	    				JOptionPane.showMessageDialog(this, "Home Medication record has been saved.");
	    				EditorDial.setVisible(false);
	    				LoadData();
	    			}
	    			else
	    			{
	    				// On failure the backend message is shown and the dialog stays open, so
	    				// the user can correct the values and save again.
	    				JOptionPane.showMessageDialog(this,message,"Problem saving the Home Medication record.",JOptionPane.ERROR_MESSAGE);
	    			}
	    		}
	    		else 
								{
									// No result row at all is reported only on the console; the
									// dialog stays open and no message box appears.
									System.out.println("big error");
								}
	    		
	    	}
	    	else
	    	{
                System.out.println("no student data to save in the HomeMedTab");
	    	}
	    	}
	    	catch(Exception exception)
			{
				exception.printStackTrace();
				JOptionPane.showMessageDialog(this,"The Home Medication record was not saved.","Problem saving the Home Medication record.",JOptionPane.ERROR_MESSAGE);
			}
			
		
    	
    }
    /**
     * Deletes the record in the clicked row after a confirmation, then reloads the table. The
     * column argument does not affect which record is deleted.
     */
    private void DeleteAction(int row, int col)
	{
		String TRecnum = "";
		String medName = "";
		try
		{
			// Column 1 holds the medication name used in the confirmation text, and column 8 holds
			// the record number.
			medName = scrub(mainTable.getModel().getValueAt(row,1).toString());
			TRecnum = scrub(mainTable.getModel().getValueAt(row,8).toString());
		}
		catch (Exception e)
		{
        	// When reading fails, TRecnum stays empty, so the empty-recnum error below also
        	// appears.
        	JOptionPane.showMessageDialog(this,"Error trying to get the recnum of the selected record from the table.","Delete Error",JOptionPane.ERROR_MESSAGE);
		}
		
		if(TRecnum.equals(""))
		{
			JOptionPane.showMessageDialog(this,"The recnum of the selected record is empty.  The program is unable to delete the selected record.","Delete Error",JOptionPane.ERROR_MESSAGE);
		}
		else
		{
			// The dialog offers Yes, No and Cancel, and only Yes proceeds.
			int confirm = JOptionPane.showConfirmDialog(this,"Are you sure you wish to delete the "+medName+ " record from the Home Medication table?");
			if(confirm == JOptionPane.YES_OPTION)
			{
				HashMap param = new HashMap();
				param.put("homemedrecnum", TRecnum);
				if(CanEdit)
		    	{param.put("permissions", "RW");}
		    	else
		    	{param.put("permissions", "NA");}
				
				try
				{
                    // Sends only the record number and the permission flag; the student is not
                    // included.
                    PamsData pd = webHealthSystemLogic.DeleteHomeMedRecord(master.getConnection(),param, master.getSA());

                    if(pd.first())
					{
						String result = scrub(pd.getString("result"));
						String message= scrub(pd.getString("message"));
						if(result.equals("success"))
						{
							JOptionPane.showMessageDialog(this, "Home Medication record has been deleted.");
						}
						else
						{
							JOptionPane.showMessageDialog(this,message,"Problem deleting the Home Medication record.",JOptionPane.ERROR_MESSAGE);
						}
					}
					// Reloads the table whether the delete succeeded or failed, but not when the
					// call throws.
					LoadData();
				}
				catch (Exception e){e.printStackTrace();}
			}
		}
	}
    /**
     * Clears the text fields and Recnum but leaves the unit combo on its current selection.
     */
    public void ClearEditDial()
    {
        effectiveDateField.setText("");
        nextEffectiveDateField.setText("");
        MedicationNameF.setText("");
        AdministerQtyF.setText("");
        DosageF.setText("");
        DayOfWeekF.setText("");
        CommentsA.setText("");
        Recnum = "";
    }
    /**
     * Fills the dialog from a table row and shows it, with Recnum set so that a save targets that
     * record. Any failure clears the fields and Recnum and leaves the dialog hidden.
     */
    private void LoadEditDial(int row, int col)
    {
    	try
    	{
    		clearEditDialog();
	        effectiveDateField.setText(scrub(mainTable.getModel().getValueAt(row,2).toString()));
	        nextEffectiveDateField.setText(scrub(mainTable.getModel().getValueAt(row,3).toString()));
	        MedicationNameF.setText(scrub(mainTable.getModel().getValueAt(row,1).toString()));
	        AdministerQtyF.setText(scrub(mainTable.getModel().getValueAt(row,4).toString()));
	        // Column 5 is expected as "<amount> <unit code>", e.g. "5 ml" gives amount "5" and
	        // code "ml". Without a space, indexOf returns -1, the substring throws, and the catch
	        // clears the dialog.
	        String temp = mainTable.getModel().getValueAt(row,5).toString();
	        String dose = temp.substring(0,temp.indexOf(" ",0));
	        String doseType = scrub(temp.substring(temp.indexOf(" ",0)));
	        DosageF.setText(scrub(dose));
	        // Maps "ml" back to "ml (milliliters)" so the combo can select the full entry.
	        DosageTypeCB.setSelectedItem(MatchDosageType(doseType));
	        DayOfWeekF.setText(scrub(mainTable.getModel().getValueAt(row,6).toString()));
	        CommentsA.setText(scrub(mainTable.getModel().getValueAt(row,7).toString()));
	        // Recnum is set last, after every other field has loaded without error.
	        Recnum = scrub(mainTable.getModel().getValueAt(row,8).toString());
	        EditorDial.setVisible(true);
        }
        catch(Exception e){ClearEditDial(); e.printStackTrace();}
    }
    /**
     * Returns the full QtyType entry whose code, the text before its first space, equals temp
     * exactly, or "" if no entry matches.
     */
    public String MatchDosageType(String temp)
    {
    	String value = "";
    	for(int i = 0; i < QtyType.length;i++)
    	{
    		
    		String check = QtyType[i].substring(0,QtyType[i].indexOf(" "));
    		if(check.equals(temp)){ value = QtyType[i]; }
    	}
    	return value;
    }
/**
 * Fills whichever date field was clicked; any exception from showDate is printed and the field
 * keeps its text.
 */
private void DateTextMouseClicked(MouseEvent evt)
    {
        // either of the date fields can send this event; the source is the one to fill
        try
        {
            showDate((JTextField)evt.getSource());
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
    /**
     * Reads the field's current text, normalises it, and passes it to GetADate. The returned value
     * goes through FormatDate and MiscFunctions.makeDate, and the result is written back as
     * MM/dd/yyyy.
     */
    private void showDate(JTextField datetxt)
    {
        // showDate will get date picked and show formatted date in text field...
        String curDateStr = datetxt.getText();
        try
        {
        	// Six plain digits are read as MMddyy: "031524" becomes "24-03-15".
        	if(curDateStr.length()==6)
        	{
        		String month  = curDateStr.substring(0,2);
        		String day    = curDateStr.substring(2,4);
        		String year   = curDateStr.substring(4,6);
        		curDateStr = year+"-"+month+"-"+day;
        	}
        	else if(curDateStr.length()==8 && curDateStr.indexOf("/") < 0)
        	{
        		// Eight digits without slashes are read as MMddyyyy: "03152024" becomes
        		// "2024-03-15". Text already holding slashes goes to GetADate unchanged.
        		String month  = curDateStr.substring(0,2);
        		String day    = curDateStr.substring(2,4);
        		String year   = curDateStr.substring(4,8);
        		curDateStr = year+"-"+month+"-"+day;
        	}
            if(curDateStr!=null)
            {
                curDateStr = curDateStr.trim();
            }

            // Whatever GetADate returns in UsersInputDate is used, and null is treated as an empty
            // string.
            GetADate newDate = new GetADate(curDateStr);
            String newDateStr = newDate.UsersInputDate;

            if(newDateStr == null) newDateStr = "";

            FormatDate fd = new FormatDate(newDateStr);
            String formDateStr = fd.returnFormattedDate;

            String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);

            // The makeDate result is expected as year/month/day; with fewer than three
            // slash-separated tokens, nextToken throws, and this escapes the NumberFormatException
            // catch to DateTextMouseClicked.
            StringTokenizer datefix = new StringTokenizer(finDateStr,"/");

            String year = datefix.nextToken();
            String month = datefix.nextToken();
            String day = datefix.nextToken();

            // Reorders the tokens, e.g. "2024/03/15" becomes "03/15/2024".
            String dates = month + "/" + day + "/" + year;
            finDateStr = dates;

            //see if date is ok and calendarlize
            boolean dateCheck = false;
            if(dateCheck)
            {
                //convert to calendar date and check format
                int setMonth = Integer.parseInt(finDateStr.substring(0,2));
                int setDay = Integer.parseInt(finDateStr.substring(3,5));
                int setYear = Integer.parseInt(finDateStr.substring(6,10));

                Calendar today = new GregorianCalendar(setYear,setMonth,setDay);
                today.get(Calendar.DAY_OF_WEEK);

                datetxt.setText(finDateStr);

            }

            else datetxt.setText(finDateStr);

        }
        catch(NumberFormatException numberFormatException)
        {
            numberFormatException.printStackTrace();
        }
    }
    /**
     * Returns the nine column titles in the fixed order the rest of the code relies on: index 0 is
     * the "D" delete column and index 8 is "Recnum". LoadEditDial and DeleteAction read cells by
     * these positions; Spacing and the renderer match on these names.
     */
    private Vector BuildHeaders(boolean tooltip)
    {
        Vector head = new Vector();
        
        // The false variant gives the short titles that Spacing's name checks are written for.
        if(!tooltip)
        {
	        head.addElement("D");
	        head.addElement("Medication");
	        head.addElement("Begin Date");
	        head.addElement("End Date");
	        head.addElement("Administer");
	        head.addElement("Dosage");
	        head.addElement("Day of Week");
	        head.addElement("Comments");
	        head.addElement("Recnum");
        }
        else
        {
        	head.addElement("D");
	        head.addElement("Medication Name");
	        head.addElement("Prescription Begin Date");
	        head.addElement("Prescription End Date");
	        head.addElement("Administer Quantity");
	        head.addElement("Dosage");
	        head.addElement("Days of the Week the medication is administered");
	        head.addElement("Comments");
	        head.addElement("Recnum");
        }
        
        return head;
    }
    //This controls what data is displayed in the table
    private void BuildTable(PamsData pd)
    {
        // Refreshes the head field because ColorLoadCountCells finds a column's position by
        // looking its name up in it.
        head = BuildHeaders(false);
        // The rows are used as the table's data without copying.
        Vector Data = pd.get_ROWS();
    	Vector blankRow = new Vector();
    	
    	int i = 0;
        try 
	        {
        	
        	    // Needs tablePanel, so makeHomeMed must have run; otherwise the exception is
        	    // caught and printed and the table is not replaced.
        	    tablePanel.remove(jScrollPane1);
	        	// An empty result still shows a table: one row holding a single space in every one
	        	// of the nine columns.
	        	if (Data.isEmpty()) {
	   			jScrollPane1 = null;
	                mainTable = null;
	                sorter = null;
	    			while (i < head.size()) {
	    				blankRow.addElement(" ");
	    				i++;
	    			}
	    			Vector TableV = new Vector();
	    			TableV.addElement(blankRow);
	                // The model gets the header with the rows; sorting is done by the sorter
	                // wrapped around the model.
	                myTableModel = new miscTableHide(TableV,head);
	                sorter = new grTableSorter(myTableModel);
	                mainTable = new JTable(sorter);
	            	Spacing(mainTable);
	            	mainTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	                jScrollPane1 = new JScrollPane(mainTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	            } 
	   		else
	   		{
	   			jScrollPane1 = null;
                mainTable = null;
                sorter = null;
                
	                // The backend rows are shown as they are, under the nine headers.
	                myTableModel = new miscTableHide(Data,head);
	                sorter = new grTableSorter(myTableModel);
	                mainTable = new JTable(sorter);
	            	Spacing(mainTable);
	                mainTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	                jScrollPane1 = new JScrollPane(mainTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

	   			}
 
	        // Every column gets a ColorLoadCountCells renderer with a 12-point plain Serif font.
	        for (int j=0; j<mainTable.getModel().getColumnCount(); j++)
	        {
	        	for (int h=0; h<mainTable.getModel().getRowCount(); h++)
	        	{
	        		try
	        		{
	        			TableColumn column = mainTable.getColumnModel().getColumn(j);
	        			ColorLoadCountCells renderer = new ColorLoadCountCells();
	        			column.setCellRenderer(renderer);
	        			renderer.setFont(new Font("Serif", Font.PLAIN, 12));
	        		}
	        		catch (Exception e)
	        		{
	        			e.printStackTrace();
	        		}
	        	}
	        }
	        
	        // Each rebuilt table gets its own click handler. A click in column 0 goes to delete;
	        // any other column opens the record in the editor.
	        mainTable.addMouseListener(new MouseAdapter()
			{
				public void mouseClicked(MouseEvent e)
				{
					try
					{
						// Selection is read at click time, so the row and column are those just
						// clicked.
						int row = mainTable.getSelectedRow();
						int colu = mainTable.getSelectedColumn();
						if(colu > 0)
						{
							ClearEditDial();
							LoadEditDial(row,colu);
						}
						else
						{
							// the first column deletes the record
							DeleteAction(row,colu);
						}
					}
					catch(Exception e2){e2.printStackTrace();}
				}

			});
	        // The new scroll pane is added, then revalidate and repaint make Swing lay out and
	        // draw the swapped-in table.
	        tablePanel.invalidate();
	        tablePanel.add(jScrollPane1,BorderLayout.CENTER);
	        
	        tablePanel.revalidate();
	        jScrollPane1.setVisible(true);
	        mainTable.setVisible(true);
	        tablePanel.repaint();
        }
        catch (Exception e)
        {
        	e.printStackTrace();
        }
    }
    /**
     * Draws every cell on white, except the column whose name is at index 0 of head ("D"), which
     * is red to mark the delete column. Matching by name keeps the colour on that column even if
     * the user drags columns into another order.
     */
    private class ColorLoadCountCells extends DefaultTableCellRenderer
    {
        public Component getTableCellRendererComponent( JTable table,Object value,boolean isSelected,boolean hasFocus,int row,int column)
        {     
            try
            {
            	int rowct = table.getColumnCount();
            	String colN = table.getColumnName(column).trim();
            	// The view's column title is looked up in head, so the title text must match
            	// BuildHeaders exactly.
            	int ColNum = head.indexOf(colN);
            
            
                setBackground(Color.white);
                
                if(ColNum == 0) setBackground(Color.red);
                
                
                // Cell values are expected to be Strings, and a null value is shown as an empty
                // cell.
                String currvalS=(String)value;
                
                if(currvalS == null) { currvalS = ""; }
                setValue(currvalS);
               
			} 
            catch (Exception colorcell1err) {
				System.out.println("in class 'ColorLoadCountCells', exception colorcell1err is:  " + colorcell1err.toString());
				colorcell1err.printStackTrace();
			}
            return this;
		   
        }
    }
 /**
  * Sets column widths by header title, testing the branches in order. With the default titles:
  * Medication, Day of Week and Comments get 200; Begin Date, End Date and Dosage get 75;
  * Administer gets 80; D and Recnum get 35. None of them falls through to the 120 default.
  */
 private void Spacing(JTable Printing)
    {
        String name = "";
        
        for(int A = 0; A < Printing.getColumnCount(); A++)
        {
            name = Printing.getColumnName(A).trim();
            // "Day of Week" is caught here by "Week" before any later test could apply.
            if(name.contains("Name") || name.contains("Medication") || name.equals("Comments") || name.contains("Week"))
            {
                try
                {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(100);
                    tc.setMaxWidth(500);
                    tc.setPreferredWidth(200);
                    tc.setWidth(200);
                }
                catch (Exception setcolsize){setcolsize.printStackTrace();}
            }
            else if(name.equals("Dosage") || name.contains("Date"))
            {
                try
                {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(30);
                    tc.setMaxWidth(80);
                    tc.setPreferredWidth(75);
                    tc.setWidth(75);
                }
                catch (Exception setcolsize){setcolsize.printStackTrace();}
            }
            else if(name.contains("Time") || name.equals("Administer"))
            {
                try
                {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(30);
                    tc.setMaxWidth(100);
                    tc.setPreferredWidth(80);
                    tc.setWidth(80);
                }
                catch (Exception setcolsize){setcolsize.printStackTrace();}
            }
            else if(name.equals("D") || name.equals("Recnum") )
            {
                try
                {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(30);
                    tc.setMaxWidth(80);
                    tc.setPreferredWidth(35);
                    tc.setWidth(35);
                }
                catch (Exception setcolsize){setcolsize.printStackTrace();}
            }
            else
            {
                try
                {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(115);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(120);
                    tc.setWidth(120);
                }
                catch (Exception setcolsize){setcolsize.printStackTrace();}
            }
        }
    }
    /**
     * Builds a labelled text area: the label sits above, and the area sits in a scroll pane padded
     * on both sides. Rows and Cols set the area's preferred size, and line wrap is switched on.
     */
    private JPanel AddFieldArea(String Label, JTextArea Area,int Rows,int Cols)
    {
        
        //width of panel
        FlowLayout Flow1 = new FlowLayout();
        Flow1.setAlignment(FlowLayout.LEFT);
        Flow1.setHgap(15);
        //center panel
        FlowLayout Flow2 = new FlowLayout();
        Flow2.setAlignment(FlowLayout.LEFT);
        Flow2.setHgap(8);
        //flowlayout for labels
        FlowLayout Flow3 = new FlowLayout();
        Flow3.setAlignment(FlowLayout.LEFT);
        Flow3.setHgap(20);
        //flowlayout for labels
        FlowLayout Flow4 = new FlowLayout();
        Flow4.setAlignment(FlowLayout.LEFT);
        Flow4.setHgap(5);
        BorderLayout Border1 = new BorderLayout();
        Border1.setHgap(15);
        //gridlayout
        GridLayout Grid1 = new GridLayout(0,1);
        
        //Items on the panel
        JLabel ModificationL     = new JLabel();
        ModificationL.setText(Label);
        ModificationL.setBackground(panelbg);
        
        JScrollPane ModificationScroll = new JScrollPane(Area,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        Area.setRows(Rows);
        Area.setColumns(Cols);
        Area.setLineWrap(true);
        //Panels to return
        JPanel LabModificationP     = new JPanel();
        LabModificationP.setBackground(panelbg);
        LabModificationP.setLayout(Flow1);
        LabModificationP.add(ModificationL);
        
        JPanel ScrollModificationP = new JPanel();
        ScrollModificationP.setBackground(panelbg);
        ScrollModificationP.setLayout(new BorderLayout());
        ScrollModificationP.add(CreateEastWest(),BorderLayout.WEST);
        ScrollModificationP.add(CreateEastWest(),BorderLayout.EAST);
        
        JPanel RowModificationP = new JPanel();
        RowModificationP.setBackground(panelbg);
        RowModificationP.setLayout(Grid1);
        RowModificationP.add(ModificationScroll);
        
        ScrollModificationP.add(RowModificationP,BorderLayout.CENTER);
        
        JPanel FinalP = new JPanel();
        FinalP.setBackground(panelbg);
        FinalP.setLayout(new BorderLayout());
        FinalP.add(LabModificationP,BorderLayout.NORTH);
        FinalP.add(ScrollModificationP,BorderLayout.CENTER);
        
        return FinalP;
        
    }
    /**
     * Returns a label with the given text and the current panel colour set as its background.
     */
    private JLabel CreateLabel(String text)
    {
    	JLabel temp = new JLabel(text);
    	temp.setBackground(panelbg);
    	return temp;
    }
    /**
     * Returns a new empty panel each time, used as side padding; a new one is needed because each
     * component can be added to only one container.
     */
    private JPanel CreateEastWest()
    {
    	FlowLayout Flow2 = new FlowLayout();
        Flow2.setAlignment(FlowLayout.LEFT);
        Flow2.setHgap(8);
        
        JPanel PanelW = new JPanel();
        PanelW.setBackground(panelbg);
        PanelW.setLayout(Flow2);
        return PanelW;
    }
    /**
     * Rebuilds DayKeeper as a one-column "value" PamsData with seven rows, Monday through Sunday
     * in that order.
     */
    private void CreateDayofWeek()
    {
    	Vector data = new Vector();
    	Vector head = new Vector();
    	head.addElement("value");
    	Vector day = new Vector();
    	day.addElement("Monday");
    	day.addElement("Tuesday");
    	day.addElement("Wednesday");
    	day.addElement("Thursday");
    	day.addElement("Friday");
    	day.addElement("Saturday");
    	day.addElement("Sunday");
    	for(int i = 0; i < day.size();i++)
    	{
    		Vector row = new Vector();
    		row.addElement(scrub(day.elementAt(i).toString()));
    		data.addElement(row.clone());
    	}
    	// Replacing DayKeeper on every call gives the picker fresh data each time it opens.
    	DayKeeper = new PamsData();
    	DayKeeper.set_HEADER(head);
    	DayKeeper.set_ROWS(data);
    }
    /**
     * Only components created after this call use the new colour, so it must be called before
     * makeHomeMed to affect the tab and dialog.
     */
    public void SetPanelColor(Color newBack)
    { 
        //panels
        panelbg = newBack;
    }
    public void SetSelectColor(Color newBack)
    { 
        //selected item
        butter = newBack;
    }
    /**
     * Prints the current table with a header naming the student, district and school.
     */
    private void cmdPrint_actionPerformed(ActionEvent e)
    {
        try
        {
        	 // print

            JTable printTable = new JTable();
            int printType = 1;
    
            // Header text comes from StuData's current row, so a student should be loaded through
            // SetStudent before printing.
            String subheader  = "Student: " + StuData.getString("stlname") + ", " + StuData.getString("stfname");
            String topleft1   = "";
            String topleft2   = "Dist: " + StuData.getString("stdistrict");
            String topleft3   = "School: " + StuData.getString("stschool");
            
            String topright2  = "";
            String topright3  = ProgramClass;
    
    
            String bottomleft1  = "";
            String bottomleft2  = "";
            String bottomright1 = "";
            
            // The live table is printed, including the "D" and "Recnum" columns and the current
            // sort order.
            printTable = mainTable;
           
            String title = ProgramName;
    
    
            miscPrintJasperReport  printobj = new miscPrintJasperReport(printTable, printType, title, subheader, topleft1, topleft2, topleft3,
                                           topright2, topright3, bottomleft1, bottomleft2, bottomright1,7,7);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
    /**
     * Links each dialog field to the element name SaveData sends it under. "Week" is a marker that
     * SaveData expands into seven day flags.
     */
    private void RegisterFields()
    {
    	register(MedicationNameF,    "hmmedication");
    	register(effectiveDateField,   "hmbegindate");
    	register(nextEffectiveDateField,    "hmenddate");
    	register(AdministerQtyF,     "hmmedadminister");
    	register(DosageF,            "hmdosage");
    	register(DosageTypeCB,       "hmdosagetype");
    	register(DayOfWeekF,          "Week");
    	register(CommentsA,          "hmcomments");
    }
    /**
     * Keys are the component objects; registering the same component again replaces its element
     * name.
     */
    public void register(Object obj, String element){ registerData.put(obj, element); }
    
    /**
     * Handles clicks on the day-of-week field and the two date fields; clicks on other sources are
     * ignored.
     */
    public void mouseClicked(MouseEvent e)
	{

    	if(e.getSource() == DayOfWeekF)
    	{
    		// The data is rebuilt before each picker opens.
    		CreateDayofWeek();
    		String item = scrub(DayOfWeekF.getText());
    		// The picker is shown over the seven-day list; the flag arguments are passed as they
    		// stand.
    		UIListPicker lp = new UIListPicker(this, "Day of Week", DayKeeper, false, true, true );
    		// After the picker constructor returns, the field text is replaced by its getString
    		// result, which SaveData later scans for day names.
    		DayOfWeekF.setText(scrub(lp.getString()));
    		lp.dispose();
    	}
    	if(e.getSource() == effectiveDateField)
    	{
    		DateTextMouseClicked(e);
    	}
    	if(e.getSource() == nextEffectiveDateField)
    	{
    		DateTextMouseClicked(e);
    	}
	}
	/**
	 * The remaining MouseListener methods are required by the interface and do nothing.
	 */
	public void mousePressed(MouseEvent e){}
	public void mouseReleased(MouseEvent e){}
	public void mouseEntered(MouseEvent e){}
	public void mouseExited(MouseEvent e){}
}
