/*
 * Shows a modal dialog where the user picks the district, school, provider, services and an
 * Employee or Personnel choice, and leaves the choices in public fields for whoever opened it. The
 * constructor first checks access and builds nothing unless the permission is "RW". It then fills
 * the combo boxes from the database and the service list from a text resource, and restores the
 * previous choices from a setup file. OK copies the widget values into the fields, writes them
 * back to that file and closes the dialog. Cancel blanks the fields and sets CONTINUEB to false.
 */
package pams.sped;

import PamsCoreLib.misc.getCurrYear;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.getSchool;
import pams.misc.miscButton;
import pams.misc.seFrameLoader;
import pams.misc.secadd;

/**
 * Because setVisible(true) on a modal dialog blocks, the constructor does not return until OK or
 * Cancel disposes the dialog, so the public result fields are final once construction ends.
 */
public class seMedBillingSetupLoad extends JDialog implements ActionListener, MouseListener, ListSelectionListener
{
	//-----------------VARIABLES---------------------
	private final String TITLE = "Load Options";
	private final String PROGRAM = "seMedBillingSetupLoad";
	private final String VERSION = "11.23.11 KMP";
	
	private Color YELLOW = new Color (250,251,206);
	private Color GREEN = new Color (102,153,153);
	private Color NOTSURE = new Color (102,153,153);
	private Font FONT12 = new Font("Courier New",Font.BOLD,12);
	private Font FONT14 = new Font("Courier New",Font.BOLD,14);
	private BevelBorder RAISEDBORDER = new BevelBorder(BevelBorder.RAISED);
	private BevelBorder LOWEREDBORDER = new BevelBorder(BevelBorder.LOWERED);
	private EtchedBorder ETCHEDBORDER = new EtchedBorder(2);
	private EmptyBorder EMPTYBORDER = new EmptyBorder(25,25,25,25);
	
	/**
	 * Set only when master.pk is "Y"; it limits the district combo to the one district taken from
	 * secadd.
	 */
	private boolean hasKP = false;
	private secadd	thisAdd = null;
	/**
	 * An empty value means no fixed district, so the queries fall back to whatever the district
	 * combo shows; checkSecurity also empties it when the district is "900".
	 */
	protected String	DISTRICT	= "";
	protected String	SCHOOLNUM	= "";
	protected String	SCHOOLNAME	= "";
	protected String	Permit		= "";
	String YEAR 						= "";

	public String HOMEROOM = "";
	public boolean CONTINUEB; //determines if processing should be done
	private Statement stmt;
	
	private PAMSComboBox yearCmbo = null;
	private PAMSComboBox schoolCmbo = null;
	private PAMSComboBox districtCmbo = null;
	private PAMSComboBox homeroomCmbo = null;
	private JRadioButton jrdbtnEmployee;
	private JRadioButton jrdbtnPersonel;
	/**
	 * Starts true and is reused twice: getEmpSSN sets it false when personalinfo has rows, and
	 * getFromSetup later overwrites it with the radio button choice.
	 */
	public boolean empDatabase = true;
	public boolean perDatabase = false;
  private Master m;
	DataLink dlink = null;

	private miscButton okButton = new miscButton("OK","Press OK to run report");
	private miscButton cancelButton = new miscButton("CANCEL","Press CANCEL to cancel");

	/**
	 * Each entry is a 9-character SSN, one space, then "Lastname, F.", which is the layout empName
	 * depends on when it takes substring(0,9) and substring(10).
	 */
	private String empSSN[];
	private boolean empSub;
	/**
	 * Row count of the last employee query; it bounds the scan in empName and must match the
	 * length of empSSN.
	 */
	private int numEmps;
	
	private JList serviceList = new JList();
	private JScrollPane servicePane = new JScrollPane();
	private DefaultListModel serviceModel = new DefaultListModel();
	private EditList el;
	private seFrameLoader boxLoader;
	/**
	 * Holds the same cleaned service lines as serviceModel but without the "Select ALL"/"Unselect
	 * ALL" row, so list index i matches serviceV index i - 1.
	 */
	private Vector serviceV = new Vector(1,1);
	/**
	 * Two-character service codes chosen on OK, built in getFromSetup; it stays null if the dialog
	 * is cancelled.
	 */
	public Vector serviceSelectionV;
	/**
	 * Selected row numbers in serviceList, where row 0 is the select-all toggle, not a service.
	 */
	private int[] indices;
	
	private JPanel centerPanel;
	//-----------------------------------------------

	public seMedBillingSetupLoad(JDialog select, Master master)
	{
		// Passing true makes the dialog modal to its owner, which is what lets setVisible block
		// until the user answers.
		super(select,true);
		System.out.println("setup seMedBillingSetupLoad");
		try
		{
      m = master;
      dlink = new DataLink(m);
			this.setTitle(TITLE + "                 " + PROGRAM + " " + VERSION);
			checkSecurity(m);
			// Without "RW" the constructor stops here, so no statement, widgets or setup file are
			// ever created and the dialog is never shown.
			if(!Permit.equals("RW"))
			{
				return;
			}
			// The statement must exist before setScreenDisplay, because ReloadSchools takes its
			// connection from stmt when preparing its query.
			getStatement();
			this.setScreenDisplay();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public void mouseClicked		(MouseEvent me){}
	public void mouseReleased		(MouseEvent me){}
	public void mousePressed		(MouseEvent me){}
	public void mouseExited		(MouseEvent me){}
	public void mouseEntered	(MouseEvent me){}

	/*****************************************************************
	 * List Selection Listener Action Listener
	 * Listens to selections in the service list
	******************************************************************/
	public void valueChanged(ListSelectionEvent ev)
	{ 
	  try	
		{
	    // Acts only while the selection is still adjusting, i.e. during the click itself, so each
	    // toggle of the top row is handled once and not again on the final event.
	    if (ev.getValueIsAdjusting() == true) 
	    {
	      if (ev.getFirstIndex() == -1) 
	      { 
		      return;   
		    }
		    else
			  {
					int first = 0;
					int last = 21;
					// A click with nothing selected makes toString throw here; the catch below
					// absorbs it and the event is ignored.
					String check = (serviceList.getSelectedValue()).toString();
					System.out.println(first + ", " + check +", " + last);
							
					if (check == null) 
					{
						check = "";
					}

					String listValue;
					
					listValue = "";
					// Switched to multiple-interval mode on the first click so that the select-all
					// range below and ctrl/shift picks can cover many rows.
					serviceList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

					//select or deselect all services in the list box by choosing the top entry
					if(check.equals("Select ALL"))
					{
					  // Relabelling row 0 to "Unselect ALL" lets the next click on that row
					  // reverse the action.
					  serviceModel.removeElement("Select ALL");
						serviceModel.insertElementAt("Unselect ALL", first);
						// Rows 1 to serviceV.size() are exactly the service rows, because the list
						// and the vector were cleaned by the same rule and the list has one extra
						// top row.
						serviceList.setSelectionInterval(1, serviceV.size());
					}
			   	else if(check.equals("Unselect ALL"))
			   	{
			  		// Restores the "Select ALL" label so the top row toggles back and forth.
			  		serviceModel.removeElement("Unselect ALL");
						serviceModel.insertElementAt("Select ALL", first);
						serviceList.clearSelection();
					}

				 	// Saved after any toggling so the field reflects the selection the toggle
				 	// produced.
				 	indices = serviceList.getSelectedIndices();
			  	System.out.println(" selected indices = " + indices.toString());
				}
	  	}
		}
		catch(Exception ex) 
		{ 
			System.out.println("catch exception");
		}
	} //END List Selection Listener Action Listener
	
	/****************************************************************
	 * CheckSecurity()
	 ***************************************************************/
	private void checkSecurity(Master master)
	{
		getSchool	gs						= new getSchool();
		getCurrYear	gy					= new getCurrYear(Master.getConnection());
		// YEAR is read before the branch, so getYears and getSchools have it even when permission
		// is later denied.
		YEAR								= gy.getDate();
		
		// With pk "Y" the permission, school and district come from a secadd lookup on the
		// Medicaid entry; otherwise the master's own school data is used and full access is
		// granted.
		if (master.pk.equalsIgnoreCase("Y"))
		{
			hasKP = true;
			thisAdd = new secadd(master,"Medicaid","Medicaid Reimbursement");
			
			Permit				= thisAdd.passType;
			SCHOOLNUM			= thisAdd.schoolNumberS;
			DISTRICT			= thisAdd.schoolDistrictS;
			SCHOOLNAME			= gs.getSchoolName(SCHOOLNUM);

			// The warning is a separate window that is never made modal, so this method returns at
			// once and the constructor's own Permit check is what stops the dialog.
			if(!Permit.equals("RW"))
			{
			  JDialog messWindow = new JDialog();
			  messWindow.setTitle("PERMISSIONS BLOCK");
			  messWindow.setBounds(150,250,500,50);

				// Closing the warning window calls dispose on the enclosing seMedBillingSetupLoad,
				// not on the warning window itself.
				messWindow.addWindowListener(new WindowAdapter()			{public void windowClosing(WindowEvent we)
	  	    		 												{dispose();} //end public
	  	    		 						  			}); //end WindowAdapter
	  	    		 						  			
			  PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. Please see your Administrator if you feel this is incorrect.");
			  WarningMessage.setForeground(YELLOW);
			  
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(NOTSURE);
				tempCon.add(WarningMessage);
				
				messWindow.show();					
				return;//this means permission was denied
			}//END permission denied
		}//END pk check
		else
		{
			// Users without pk are given "RW" unconditionally, so only the pk path can block
			// access.
			Permit = "RW";
			SCHOOLNUM = master.getSA().getSchool();
			DISTRICT = master.getSA().getDistrict();
			SCHOOLNAME = master.getSA().getSchoolName();
		}
		
		// District "900" is treated as no fixed district; emptying DISTRICT makes every query
		// filter on the district combo selection instead.
		if (DISTRICT.equals("900"))
		{
			DISTRICT = "";
		}
		
	}//END checkSecurity()
	
  /****************************************************************
	 * getStatement Method
	 * Creates the initial SQL statement
	 ***************************************************************/
	public void getStatement()
    { 
      try 
      {	
      	// stmt is the only shared Statement; a failure is reported in a dialog and leaves stmt
      	// null, so later school reloads fail inside their own catch.
      	stmt = dlink.createStatement();
      }
      catch (SQLException e) 
      { 
				showErrorDlg("Error Creating Statement!\n" + e);
			}
		}
	
	/****************************************************************
	 * setScreenDisplay()
	 ***************************************************************/
	public void setScreenDisplay()
	{
		System.out.println("do i get to setScreenDisplay?");
		Toolkit tk = Toolkit.getDefaultToolkit();
		Dimension screen = tk.getScreenSize();
		
		this.setSize(400,300);
	  // Centres the 400x300 dialog on the screen.
	  this.setLocation((screen.width - this.getWidth())/2,(screen.height - this.getHeight())/2);

		String filename = "spedManual.txt";
		// The toggle row is added before the resource lines are loaded so it always sits at index
		// 0, which the service index arithmetic in getFromSetup relies on.
		serviceModel.addElement("Select ALL");//top entry used to select or deselect the whole list
		boxLoader = new seFrameLoader(filename);
		// The list model and serviceV are filled from the same section of spedManual.txt and
		// cleaned by the same rule, which keeps their rows aligned.
		boxLoader.loadList(serviceList, serviceModel, "supservicesprovided"); //load this list
	  // cleanSupServiceList removes entries from serviceModel in place, so the model and serviceV
	  // end up with the same services once serviceV is cleaned too.
	  cleanSupServiceList();
		boxLoader.loadVector(serviceV, "supservicesprovided");
		cleanSupServiceVector(serviceV);
		// The pane first wraps the old list; the new JList on the next line is put into it later
		// by setViewportView, and only that new list gets the selection listener.
		servicePane = new JScrollPane(serviceList);
		serviceList = new JList(serviceModel);

		String districtS = "District:";
		PAMSLabel schoolLbl = new PAMSLabel("School:");
		schoolLbl.setPreferredSize(new Dimension(70,15));
		PAMSLabel districtLbl = new PAMSLabel(districtS);
		districtLbl.setPreferredSize(new Dimension(72,15));
		PAMSLabel homeroomLbl = new PAMSLabel("Provider:");
		homeroomLbl.setPreferredSize(new Dimension(72,15));
		PAMSLabel serviceLbl = new PAMSLabel("Service:");
		homeroomLbl.setPreferredSize(new Dimension(72,15));
		
		// The year combo is built but never added to the panel; it is still read by the school
		// reload listeners.
		yearCmbo = getYears();
		yearCmbo.setPreferredSize(new Dimension(180,20));
		yearCmbo.setToolTipText("This Year ONLY");
		
		// The district combo must exist before getEmpSSN and getHomeroom, because when DISTRICT is
		// empty both read its selected item to filter their queries.
		districtCmbo = getDistricts();
		// Runs before getHomeroom because the provider names are looked up in empSSN through
		// empName.
		getEmpSSN();
		districtCmbo.setPreferredSize(new Dimension(75,20));
		districtCmbo.setToolTipText("This District ONLY");
		
		schoolCmbo = getSchools();
		schoolCmbo.setPreferredSize(new Dimension(180,20));
		schoolCmbo.setToolTipText("This School ONLY");
		
		// Built after empSSN is filled so provider entries can show names beside their SSNs.
		homeroomCmbo = getHomeroom();
		homeroomCmbo.setPreferredSize(new Dimension(75,20));
		homeroomCmbo.setToolTipText("This Provider ONLY");
		
		// Changing the year reloads the schools for the chosen year and district.
		yearCmbo.addActionListener(new ActionListener()
		{
		  public void actionPerformed(ActionEvent ae)
			{
			  ReloadSchools(StringUtil.scrub((String)yearCmbo.getSelectedItem()), StringUtil.scrub((String)districtCmbo.getSelectedItem()));
			}
		});

		// Changing the district refreshes both the schools and the providers, since both are
		// filtered by district.
		districtCmbo.addActionListener(new ActionListener()
		{
		  public void actionPerformed(ActionEvent ae)
			{
			  ReloadSchools(StringUtil.scrub((String)yearCmbo.getSelectedItem()), StringUtil.scrub((String)districtCmbo.getSelectedItem()));
			  ReloadHomeroom(StringUtil.scrub((String)districtCmbo.getSelectedItem()));
			}
		});

		// Puts the list that carries this dialog's selection listener into the scroll pane,
		// replacing the one the pane was created with.
		servicePane.setViewportView(serviceList);
		servicePane.setPreferredSize(new Dimension(75,20));
		servicePane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		servicePane.setToolTipText("This Service ONLY");
		serviceList.addListSelectionListener(this);  

		jrdbtnEmployee = new JRadioButton();
		jrdbtnPersonel = new JRadioButton();

		jrdbtnEmployee.addMouseListener(this);
		jrdbtnPersonel.addMouseListener(this);

		ButtonGroup bg = new ButtonGroup();
		bg.add(jrdbtnEmployee);
		bg.add(jrdbtnPersonel);

		jrdbtnEmployee.setText("Employee");
		jrdbtnEmployee.setForeground(Color.black);
		jrdbtnEmployee.setBackground(GREEN);
		jrdbtnPersonel.setText("Personnel");
		jrdbtnPersonel.setBackground(GREEN);
		jrdbtnPersonel.setForeground(Color.black);

		centerPanel = new JPanel(new FlowLayout());
		centerPanel.setOpaque(false);
		// The FlowLayout from the constructor is replaced at once; GraphPaperLayout places each
		// child on an 8x9 grid by the Rectangle given as its constraint, for example the district
		// combo starts at column 3, row 1, four cells wide.
		centerPanel.setLayout(new GraphPaperLayout(new Dimension(8,9)));
		
		centerPanel.add(districtLbl, new Rectangle(1, 1, 2, 1));
		centerPanel.add(districtCmbo, new Rectangle(3, 1, 4, 1));

		centerPanel.add(schoolLbl, new Rectangle(1, 2, 2, 1));
		centerPanel.add(schoolCmbo, new Rectangle(3, 2, 4, 1));
		
		centerPanel.add(homeroomLbl, new Rectangle(1, 3, 2, 1));
		centerPanel.add(homeroomCmbo, new Rectangle(3, 3, 4, 1));
			
		centerPanel.add(serviceLbl, new Rectangle(1, 4, 2, 1));
		centerPanel.add(servicePane, new Rectangle(3, 4, 4, 3));
		
		centerPanel.add(jrdbtnEmployee, new Rectangle(1, 7, 3, 1));
		centerPanel.add(jrdbtnPersonel, new Rectangle(4, 7, 3, 1));

		JPanel buttonPanel = new JPanel(new FlowLayout());
		buttonPanel.setBackground(YELLOW);
		buttonPanel.setBorder(RAISEDBORDER);
		buttonPanel.add(okButton);
		buttonPanel.add(cancelButton);
		
		Container cntnr = this.getContentPane();
		cntnr.setLayout(new BorderLayout());
		cntnr.setBackground(GREEN);
		cntnr.add("Center",centerPanel);
		cntnr.add("South",buttonPanel);

		// Must run after all combos and radio buttons exist, since it selects saved values in
		// them.
		loadSetup();
			
		okButton.setMnemonic('o');
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		// For this modal dialog the call blocks here, and so does the constructor, until
		// actionPerformed disposes the dialog.
		this.setVisible(true);
	}//END setScreenDisplay()
	
	/****************************************************************
	* getDistricts()
	***************************************************************/
	private PAMSComboBox getDistricts()
	{
		Vector districtVector = new Vector(1,1);
		// All districts are queried, but the rows are used only when hasKP is false; with hasKP
		// only DISTRICT is offered.
		String selectDistricts = "SELECT DISTINCT spdistrict FROM sponsor order by spdistrict";
		try
		{
			ResultSet districtsRS = dlink.executeQuery(selectDistricts,false);
			districtsRS.first();
			
			String dist = "";
			boolean skip;
			
			// first() before the do-while means an empty result makes getString throw, and the
			// outer catch then returns an empty combo.
			if (hasKP == false)
			{
				do
				{
					skip = false;
					// A null district makes trim throw; the row is skipped, not added as an empty
					// entry.
					try
					{
						dist = districtsRS.getString("spdistrict").trim();
					}
					catch(NullPointerException e){skip = true;}
					
					if (!skip)
					{
						districtVector.addElement(dist);
					}
				}
				while(districtsRS.next());
			}
			else 
			{
				// Under pk security the user sees only their own district; if DISTRICT was emptied
				// for "900", the single entry is empty.
				districtVector.addElement(DISTRICT);
			}	
				
			districtsRS.close();
		}catch(Exception sqle)
		{
			System.out.println("Exception: " + sqle.getMessage());
			sqle.printStackTrace();
		}
		return new PAMSComboBox(districtVector);
	}//END getDistricts()
	
	/****************************************************************
	* getHomeroom()
	***************************************************************/
	private PAMSComboBox getHomeroom()
	{
		Vector homeroomVector = new Vector(1,1);
		String distOpt = "";
		
		// Uses DISTRICT when fixed, otherwise the district combo selection, which is why the combo
		// has to be built first.
		if (!DISTRICT.equals(""))
		{
			distOpt = "and sedistrict = '" + DISTRICT + "' " ;
		}
		else
		{
			String district = StringUtil.scrub((String)districtCmbo.getSelectedItem());
			distOpt = "and sedistrict = '" + district + "' " ;
		}
		
		// Reads the 14 teacher and provider number columns of every record without an exit date;
		// each non-null value is a candidate provider.
		String selectHomeroom = "Select sespecteachiepnum, sespecteachnum1, sespecteachnum2, sespecteachnum3, " +
				"sespecteachnum4, sespecteachnum5, sespecteachnum6, sespecteachnum7, sesupservprovnum1, " +
				"sesupservprovnum2, sesupservprovnum3, sesupservprovnum4, " +
				"sesupservprovnum5, sesupservprovnum6 from specialed where seprogexitdate is null " + distOpt;
			
		try
		{
			System.out.println("getHomeroom(): " + selectHomeroom);
			// The TreeSet removes duplicate providers across records and columns and keeps the
			// entries sorted as strings.
			TreeSet nameSSN = new TreeSet();
			String str[] = new String[14];
			
			ResultSet homeroomRS = dlink.executeQuery(selectHomeroom, false);
			// beforeFirst makes the while-next loop start at the first row.
			homeroomRS.beforeFirst();
			homeroomVector.addElement("ALL");
			
			while (homeroomRS.next())
			{
				// Column numbers are i + 1 because JDBC columns start at 1.
				for(int i=0; i<14; i++)
				{
					str[i] = homeroomRS.getString(i+1);
					if(str[i] != null)
					{
						str[i] = str[i].trim();
						// empName returns "" for values that are not 9 characters or have no
						// match, so after trim the entry is then just the number.
						String name = empName(str[i]);
						name = name + "  " + str[i];
						name = name.trim();
					 	// For a match the entry reads "Lastname, F.  " plus the number, two spaces
					 	// between; that same string is what getFromSetup later stores in HOMEROOM.
					 	if(nameSSN.contains(name) == false)
				 		{
					 	  nameSSN.add(name);
				 		}
					}  
				}
			}
			// "ALL" was added first, so it stays at the top and the sorted providers follow.
			Iterator it = null; 
			it = nameSSN.iterator();
			while(it.hasNext())
			{
				Object obj = it.next();	
				homeroomVector.addElement(obj);
			}
			homeroomRS.close();
		}catch(Exception sqle)
		{
			System.out.println("Exception: " + sqle.getMessage());
			sqle.printStackTrace();
		}
		return new PAMSComboBox(homeroomVector);
	}//END getHomeroom()
		
	/****************************************************************
	 * ReloadHomeroom()
	 ****************************************************************/
	private void ReloadHomeroom(String district)
	{
		String distOpt = "";
		
		// The opposite of getHomeroom: the district passed in from the combo wins, and DISTRICT is
		// only the fallback when it is empty.
		if (!district.equals(""))
		{
			distOpt = "and sedistrict = '" + district + "' ";
		}
		else
		{
			distOpt = "and sedistrict = '" + DISTRICT + "' ";
		}

		String selectHomeroom = "Select sespecteachiepnum, sespecteachnum1, sespecteachnum2, sespecteachnum3, " +
				"sespecteachnum4, sespecteachnum5, sespecteachnum6, sespecteachnum7, sesupservprovnum1, " +
				"sesupservprovnum2, sesupservprovnum3, sesupservprovnum4, " +
				"sesupservprovnum5, sesupservprovnum6 from specialed where seprogexitdate is null " + distOpt;
			
		try
		{
			// Clears the old providers first, so a failed query leaves only whatever was added
			// before the exception.
			homeroomCmbo.removeAllItems();
			TreeSet nameSSN = new TreeSet();
			String str[] = new String[14];
			
			ResultSet homeroomRS = dlink.executeQuery(selectHomeroom, false);
			homeroomCmbo.addItem("ALL");
			// first() tests for at least one row and beforeFirst rewinds, so the loop below sees
			// every row; with no rows the combo keeps only "ALL".
			if(homeroomRS.first())
			{
				homeroomRS.beforeFirst();
				
				while (homeroomRS.next())
				{
					for(int i=0; i<14; i++)
					{
						str[i] = homeroomRS.getString(i+1);
						if(str[i] != null)
						{
							str[i] = str[i].trim();
							String name = empName(str[i]);
							name = name + "  " + str[i];
							name = name.trim();
						 	if(nameSSN.contains(name) == false)
					 		{
						 	  nameSSN.add(name);
					 		}
						}  
					}
				}
			}
			
			Iterator it = null; 
			it = nameSSN.iterator();
			while(it.hasNext())
			{
				Object obj = it.next();	
				homeroomCmbo.addItem(obj);
			}
			homeroomRS.close();
		}catch(Exception sqle)
		{
			System.out.println("Exception: " + sqle.getMessage());
			sqle.printStackTrace();
		}
	}//END ReloadHomeroom()
	
	/*****************************************
	* getEmpSSN()
	* This method loads the personalinfo table
	* (or the empsub table when personalinfo
	* has no rows) and stores the SSN and names
	* in a global string array called empSSN.
	*****************************************/
	public void getEmpSSN()
	{
		String distOpt = "";
		String distOpt2 = "";
		
		// Builds a filter for each table because personalinfo and empsub name their district
		// columns differently.
		if (!DISTRICT.equals(""))
		{
			distOpt = "and pedistrict = '" + DISTRICT + "' " ;
			distOpt2 = "and esdistct = '" + DISTRICT + "' ";
		}
		else
		{
			String district = StringUtil.scrub((String)districtCmbo.getSelectedItem());
			distOpt = "and pedistrict = '" + district + "' " ;
			distOpt2 = "and esdistct = '" + district + "' "; 
		}
		
		// Names come back sorted by last and first name; rows without SSN or names are excluded.
		String empquery = "SELECT pessn, pelastname, pefirstname, pemiddlename from personalinfo WHERE pessn is not null AND pefirstname is not null AND pelastname is not null " +
				distOpt + " " + "ORDER BY pelastname, pefirstname";
		try
		{
			ResultSet rs = null;
			System.out.println("getEmpSSN: " + empquery);
			
			rs = dlink.executeQuery(empquery,false);
			// A null result set reaches rs.next() below and throws, and the outer catch then
			// leaves empSSN unset.
			if(rs == null)
			{
				String message = "The table 'personalinfo' not found. Contact database administrator.";
				System.out.println(message);
				empDatabase = true;
			}
				
			if(!rs.next())
			{
				String message = "The table 'personalinfo' is empty. Contact database administrator.";
				System.out.println(message);
				empDatabase = true;
			}
			
			// rs.next() above moved the cursor; first() both rewinds and decides which table
			// supplies the names.
			if(rs.first())
			{
				empDatabase = false;
			}
			
			if(empDatabase == false)
			{
				// last() followed by getRow() gives the row count, for example 40 rows gives
				// numEmps 40 and an empSSN of length 40.
				rs.last();
				numEmps = rs.getRow();
				if(numEmps >=0)
				{
					empSub = true;
					rs.first();
					// Each slot is filled by walking the rows with next(), so the array order is
					// the query order.
					empSSN = new String[numEmps];
					for(int i=0;i<numEmps;i++)
					{
						String ssn = rs.getString("pessn");
						if(ssn != null)
						{
							ssn = ssn.trim();
						}
						
						String fname = rs.getString("pefirstname");
						if(fname != null)
						{
							// Only the first initial is kept, for example a first name "Anne"
							// becomes "A.".
							fname = fname.substring(0,1) + ".";	
						}
						
						// The last name is trimmed here but the SSN is only trimmed when non-null,
						// so the 9-character prefix holds only for clean 9-character SSNs.
						empSSN[i] = ssn + " " + 
								rs.getString("pelastname").trim() + ", " + fname;
						rs.next();
					}
				}
			}
			else if(empDatabase == true)
			{
				// Fallback source when personalinfo gave no rows; sorted by SSN instead of by
				// name.
				empquery = "SELECT esssn, eslname, esfname from empsub WHERE esssn is not null AND esfname is not null AND eslname is not null " +
						distOpt2 + "ORDER BY esssn";
				
				try
				{
					rs = null;
					System.out.println("getEmpSSN: " + empquery);
					
					rs = dlink.executeQuery(empquery,false);
					if(rs == null)
					{
						String message = "Could not open table 'empsub' to get employee list.\n" + 
							"Notify database administrator and continue with program.";
						System.out.println(message);
						return;
					}
						
					if(!rs.next())
					{
						String message = "The table 'empsub' is empty. It provides the employee list.\n" +	
							"Notify database administrator and continue with program.";
						System.out.println(message);
						return;
					}
					
					rs.last();
					numEmps = rs.getRow();
					if(numEmps >=0)
					{
						empSub = true;
						rs.first();
						empSSN = new String[numEmps];
						for(int i=0;i<numEmps;i++)
						{
							String ssn = rs.getString("esssn");
							if(ssn != null)
							{
								ssn = ssn.trim();
							}
							
							String fname = rs.getString("esfname");
							if(fname != null)
							{
								fname = fname.substring(0,1) + ".";
							}

							empSSN[i] = ssn + " " + 
								rs.getString("eslname").trim() + ", " + fname;
							rs.next();
						}
					}
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
			}//end of empdatabase
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}//END getEmpSSN()

	/******************************************
	* empName()
	******************************************/
	private String empName(String st)
	{
		// Null or non-9-character values map to "", so provider numbers of other lengths show with
		// no name.
		if(st == null)
		{
			return "";
		}
		
		st = st.trim();
		int numChar = st.length();
		// 9 is the SSN width that the empSSN entries begin with.
		if(numChar != 9)
		{
			return "";	
		}
		
		if(empSub == true)
		{
			// A linear scan over all numEmps entries, returning the first one whose 9-character
			// prefix matches.
			for(int i=0; i<numEmps; i++)
			{
				String emp = empSSN[i];
				// The character at index 9 is the separating space, which is why the name is taken
				// from index 10.
				String ssn = emp.substring(0,9);
				if(ssn.equals(st))
				{
					// Returns the "Lastname, F." part of the entry.
					String name = emp.substring(10);
					return name;
				}
			}
		}
		else
		{
			return "";	
		}
			
		return "";
	}//END empName()
	
	/****************************************************************
	 * getSchools()
	 ****************************************************************/
	private PAMSComboBox getSchools()
	{
		PAMSComboBox tempBox = new PAMSComboBox();
		
		String distOpt = "";
		
		if(!DISTRICT.equals(""))
		{
			distOpt = "and spdistrict = '" + DISTRICT + "' " ;
		}
		
		// The year and optional district are joined straight into this query text; ReloadSchools
		// binds the same values as parameters.
		String selectSchools = "SELECT DISTINCT spschool,spname FROM sponsor WHERE spschool IS NOT NULL and spyear = '" + YEAR + "' " +
				distOpt + "ORDER BY spschool";
		try
		{
			System.out.println("School query: " + selectSchools);
			ResultSet schoolsRS = dlink.executeQuery(selectSchools,false);

			String schoolNum,schoolName;
			// School "700" gets the full list of sponsor schools for the year; any other user sees
			// only their own school.
			if(SCHOOLNUM.equals("700"))
			{
				if(schoolsRS.first())
				{
					do
					{
						schoolNum = schoolsRS.getString("spschool") != null ? 
								schoolsRS.getString("spschool").trim() : "";
								schoolName = schoolsRS.getString("spname") != null ? 
										schoolsRS.getString("spname").trim() : "";
										tempBox.addItem(schoolNum + " " + schoolName);
					} 
					while(schoolsRS.next());
				}
			}
			else
			{
				// Entries are "number name" with a single space, which getFromSetup splits at the
				// first space.
				tempBox.addItem(SCHOOLNUM + " " + SCHOOLNAME);
			}
		}
		catch(Exception sqle)
		{
			System.out.println("Exception: " + sqle);
			sqle.printStackTrace();
		}
		return tempBox;
	}//END getSchools()
	
	/****************************************************************
	 * getYears()
	 ****************************************************************/
	private PAMSComboBox getYears()
	{
		PAMSComboBox tempBox = new PAMSComboBox();
		
		// The first two characters of YEAR are the school year's starting year; years below 12 get
		// 100 added so that subtracting 12 cannot go negative.
		int lastyr = Integer.parseInt(YEAR.substring(0,2));
		// For example, YEAR "0506" gives 5, becomes 105, then 93 after the next line, and the loop
		// wraps it past 99 back to 00.
		if(lastyr < 12){lastyr = lastyr + 100;}
		lastyr = lastyr - 12;
		
		// Builds 15 four-digit spans starting 12 years back. With YEAR "2324": lastyr is 11 and
		// the loop yields "1112", "1213" up to "2526".
		for(int a=0;a<15;a++)
		{
			if( lastyr >= 100 ){ lastyr = lastyr - 100;}
			
			String stuyear = Integer.toString(lastyr);
			int yearLen = stuyear.length();
			// Left-pads each two-digit half with zeros, so 5 becomes "05".
			for(int b=yearLen;b<2;b++){stuyear = "0" + stuyear;}
			
			int nextyr = lastyr + 1;
			// 99 rolls over to 00, giving spans such as "9900".
			if(nextyr >= 100) {nextyr = nextyr - 100;}
			String stunyear = Integer.toString(nextyr);
			yearLen = stunyear.length();
			for(int b=yearLen;b<2;b++){stunyear = "0" + stunyear;}
			stuyear = stuyear + stunyear;
			tempBox.addItem(stuyear);
			lastyr++;
		}

		PAMSComboBox tempBox2 = new PAMSComboBox();
		int num = tempBox.getItemCount();
		num--;
		
		// Copies from the last entry down to index 1, so with YEAR "2324" the box lists "2526"
		// down to "1213" and "1112" is not copied.
		for(int a=num;a>0;a--)
		{
			tempBox.setSelectedIndex(a);
			tempBox2.addItem(tempBox.getSelectedItem());
		}
		
		// Pre-selects the current year; the box is editable so a year outside the range can be
		// typed.
		tempBox2.setSelectedItem(YEAR);
		tempBox2.setEditable(true);
		return tempBox2;
	}//END getYears()

	/****************************************************************
	 * ReloadSchools()
	 ****************************************************************/
	private void ReloadSchools(String year, String district)
	{
		String distOpt = "";
		String distValue = "";
		
		// The district from the combo wins; DISTRICT is the fallback when it is empty.
		if(!district.equals(""))
		{
			distOpt = "and spdistrict = ? ";	
			distValue = district;
		}
		else
		{
			distOpt = "and spdistrict = ? ";
			distValue = DISTRICT;
		}
		
		String schSelect = "";
		// A user tied to one school (not "700" and not empty) gets an extra parameter that limits
		// the result to that school.
		if(!SCHOOLNUM.equals("700") && !SCHOOLNUM.equals(""))
		{
			schSelect = " AND spschool = ? ";
		}
		
		String selectSchools = "SELECT DISTINCT spschool,spname FROM sponsor WHERE spschool IS NOT NULL AND spyear = ? " +
				distOpt + schSelect + "ORDER BY spschool";

		try
		{
			// A scroll-insensitive result set is requested because first() is called on it below.
			PreparedStatement schoolsPS = stmt.getConnection().prepareStatement(selectSchools,
					ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			schoolsPS.setString(1, year);
			schoolsPS.setString(2, distValue);
			// The third parameter exists only when the school filter was added to the query text.
			if(!schSelect.equals(""))
			{
				schoolsPS.setString(3, SCHOOLNUM);
			}
			ResultSet schoolsRS = schoolsPS.executeQuery();
			
			String schoolNum,schoolName;
			
			// Cleared before filling; with no matching rows the user's own school is put back so
			// the combo is never left empty.
			schoolCmbo.removeAllItems();
			if(schoolsRS.first())
			{
				
				do
				{
					schoolNum = schoolsRS.getString("spschool") != null ? 
							schoolsRS.getString("spschool").trim() : "";
							schoolName = schoolsRS.getString("spname") != null ? 
									schoolsRS.getString("spname").trim() : "";
									schoolCmbo.addItem(schoolNum + " " + schoolName);
				} 
				while(schoolsRS.next());
			}
			else
			{
				// getFromSetup splits the school entry at its first space, so this fallback keeps
				// the same "number name" form.
				schoolCmbo.addItem(SCHOOLNUM + " " + SCHOOLNAME);
			}
		}
		catch(Exception exception)
		{
			System.out.println("Error trying to reload the school combobox: " + exception.getLocalizedMessage());
			exception.printStackTrace();
		}
	 }//END ReloadSchools()
	
	/*****************************************
	 * saveSetup()
	 * This method saves the district, school, provider
	 * and employee choice to a text file.
	 *****************************************/
	public void saveSetup()
	{
		System.out.println("do i get to saveSetup?");

		FileWriter fw = null;
		BufferedWriter bw = null;
		// A relative path, so the file sits under the working directory; loadSetup reads the same
		// path.
		String textFile = "txt/seMedBillingSetupLoad.txt";
		
		try
		{
			fw = new FileWriter(textFile);
			bw = new BufferedWriter(fw);
			
			// Four lines in a fixed order (district, "school name", provider, employee flag) that
			// loadSetup reads back in the same order.
			bw.write(DISTRICT); bw.newLine();
			bw.write(SCHOOLNUM  + " " + SCHOOLNAME); bw.newLine();
			bw.write(HOMEROOM); bw.newLine();
			
			// Saved as the text "true" or "false"; loadSetup treats anything but "true" or an
			// empty line as Personnel.
			boolean empB = jrdbtnEmployee.isSelected();
	    String tempSave = "" + empB;
	    System.out.println("emp= " + tempSave);
	    bw.write(tempSave); bw.newLine();
	    
			bw.flush();
		}
		catch(IOException ioe)
		{
			System.out.println("IOException: " + ioe);
			showWarningDlg("Unable to create file, IOException");
		}
		finally
		{
			try
			{
				if(fw != null){fw.close();} fw = null;
				if(bw != null){bw.close();} bw = null;
				textFile = null;
			}
			catch(IOException ioe)
			{
				System.out.println("IOException: " + ioe);
			}
		}
	}//END saveSetup()

	/*********************************************************************
	 * loadSetup()
	 ********************************************************************/
	public void loadSetup()
	{
		System.out.println("do i get to loadSetup?");

	  FileReader fr = null;
		BufferedReader br = null;
		String textFile = "txt/seMedBillingSetupLoad.txt";
		try
		{
			fr = new FileReader(textFile);
			br = new BufferedReader(fr);
		}
		catch(FileNotFoundException fnfe)
		{
			System.out.println("FileNotFoundException: " + fnfe);
			return;
		}
		try
		{
			String line = "";
			// line starts as "", so the null test always passes; a missing line makes trim throw,
			// the generic catch ends loading, and the remaining widgets keep their defaults.
			line = (line != null)?br.readLine().trim():"";
			districtCmbo.setSelectedItem(line);

			line = (line != null)?br.readLine().trim():"";
			schoolCmbo.setSelectedItem(line);

			line = (line != null)?br.readLine().trim():"";
			homeroomCmbo.setSelectedItem(line);
			
			// The fourth line is the only one read with an explicit null check, so a file without
			// it selects Employee.
			line = br.readLine();
			if ( line == null ) line = "";
			else line = line.trim();
			
			// Employee is the default for both an empty value and "true".
			if (line.equals("") || line.equals("true"))
			{
				jrdbtnEmployee.setSelected(true);
				jrdbtnPersonel.setSelected(false);
			}
			else
			{
				jrdbtnEmployee.setSelected(false);
				jrdbtnPersonel.setSelected(true);
			}
		}
		catch(IOException ioe)
		{
			System.out.println("IOException: " + ioe);
		}
		catch(Exception ex)
		{
			System.out.println("Exception: " + ex);
		}
		finally
		{
			try
			{
				if(fr != null){fr.close();} fr = null;
				if(br != null){br.close();} br = null;
				textFile = null;
			}
			catch(IOException ioe)
			{
				System.out.println("IOException: " + ioe);
			}
		}
	}//END loadSetup()
	
	/****************************************************************************
	 * actionPerformed Method
	 ***************************************************************************/
	public void actionPerformed(ActionEvent e)
	{
		Object obj = e.getSource();
    
    // Any source other than OK is handled as Cancel, including the mnemonic and any other button
    // wired to this listener.
    if (obj.equals(okButton))
    {
    	System.out.println("ok action performed");
    	// getFromSetup must run first so saveSetup writes the values just chosen, not the ones
    	// loaded at start.
    	getFromSetup();
    	saveSetup();
			setModal(false);
			this.dispose(); 
		}
    else
    {
    	System.out.println("cancel action performed");
    	// Cancel blanks the result fields, so they cannot be mistaken for a real selection after
    	// the blocking construction returns.
    	SCHOOLNUM = "";
    	SCHOOLNAME = "";
    	DISTRICT = "";
    	HOMEROOM = "";
    	CONTINUEB = false;
			
    	setModal(false);
			this.dispose(); 
		}
	}//END actionPerformed()
	
	/*****************************************
	* getFromSetup()
	* This method fills the global variables
	* with what the user chose in the dialog.
	*****************************************/
	public void getFromSetup()
	{
		// Expects the "number name" form built by getSchools and ReloadSchools, for example an
		// entry "101 Central" gives SCHOOLNUM "101" and SCHOOLNAME "Central".
		String temp = StringUtil.scrub((String)schoolCmbo.getSelectedItem());
		
		SCHOOLNUM = "";
		SCHOOLNAME = "";
		
		int stop = 0;
		
		// Splits at the first space, so a school name with spaces stays whole in SCHOOLNAME.
		stop = temp.indexOf(" ");
		SCHOOLNUM = StringUtil.scrub(temp.substring(0,stop));
		SCHOOLNAME = StringUtil.scrub(temp.substring(stop));
		
		// DISTRICT now holds the chosen combo value, and saveSetup writes it as the first line of
		// the file.
		DISTRICT = districtCmbo.getSelectedItem().toString().trim();
		HOMEROOM = homeroomCmbo.getSelectedItem().toString();
		
		if (jrdbtnEmployee.isSelected())
		{
			empDatabase = true;
			perDatabase = false;
		}
		else
		{
			empDatabase = false;
			perDatabase = true;	
		}
		
    CONTINUEB = true;

    //get the service numbers selected in the service list
  	serviceSelectionV = new Vector(1,1);
  	// Re-read here, not taken from valueChanged, so the final selection is used even if the last
  	// event was not an adjusting one.
  	indices = serviceList.getSelectedIndices();
  	Object[] list = serviceList.getSelectedValues();
  	System.out.println(" selected indices = " + list.length);
		for(int i = 0; i < list.length; i++)
		{
  		 System.out.println((list[i]).toString());
		}
		
	  for(int i = 0; i<indices.length; i++)
		{
			// The minus one maps list rows to serviceV, which has no toggle row; with "Select ALL"
			// clicked, rows 1..n become serviceV entries 0..n-1.
			String number = ( serviceV.get(indices[i] - 1)).toString();
		  
			if(number == null)
			{
				number = "";
	 		}
			else
			{
				number = number.trim();
			}
			// Only the first two characters are kept, the same prefix the cleaning methods checked
			// to be a number, for example "12 ..." gives "12".
			if(number.length() > 2)
			{
				number = number.substring(0, 2);
			}
			if(!number.equals(""))
			{
				serviceSelectionV.addElement(number);
			}
		}
		
		System.out.println(SCHOOLNUM + ", " + SCHOOLNAME + ", " + DISTRICT + ", " + HOMEROOM + ", " +
				CONTINUEB + ", " + serviceSelectionV);
	}//END getFromSetup()
	
	/********************************************
	 * showErrorDlg()
	 *******************************************/
  public void showErrorDlg(String msg)
  {
  	JOptionPane.showMessageDialog(null,msg,"Error",JOptionPane.ERROR_MESSAGE);
  }

	/********************************************
	 * showWarningDlg()
	 *******************************************/
  public void showWarningDlg(String msg)
  {
  	JOptionPane.showMessageDialog(null,msg,"Warning",JOptionPane.WARNING_MESSAGE);
  }

  /*********************************************
   * cleanSupServiceList()
   * Removes entries from the service list model
   * that do not start with a service number.
   ********************************************/  
  public void cleanSupServiceList()
  {
    //remove unwanted text not having to do with services/primary disabilities
    //Like Headings
    for(int i = 0; i < serviceModel.size(); i++)
    {
		  //keep only entries whose first 2 characters form a number
		  String temp = serviceModel.elementAt(i).toString().trim();
		  
		  // The toggle rows are kept even though their first two characters are not a number.
		  if(temp.equals("Select ALL") == false && temp.equals("Unselect ALL") == false)
			{
		    try
				{
    		  // An entry shorter than two characters throws here as well, so it is removed the
    		  // same way as a heading.
    		  String index = (temp.substring(0, 2)).trim();
		      Integer.parseInt(index);
				}
				catch(Exception ex)
				{
				  System.out.println(i + " removed:  " + temp + "  from list");
				  serviceModel.remove(i);
				  // Stepping i back rechecks the entry that moved into the removed slot, so two
				  // non-service lines in a row are both removed.
				  i--;
				}
		  }
    }
     // The list built here is replaced again in setScreenDisplay; only the shared serviceModel
     // carries over.
     serviceList = new JList(serviceModel);
  }//end cleanSupServiceList()

  /************************************************
   * cleanSupServiceVector()
   * Removes entries from the given vector that do
   * not start with a service number.
   ***********************************************/
  public Vector cleanSupServiceVector(Vector list)
  {
    //remove unwanted text not having to do with services
    for(int i = 0; i < list.size(); i++)
    {
		  //keep only entries whose first 2 characters form a number
		  String temp = list.elementAt(i).toString().trim();
	  	  
		  // The same rule as cleanSupServiceList, which keeps serviceV in step with the list rows
		  // below the toggle entry.
		  if(temp.equals("Select ALL") == false && temp.equals("Unselect ALL") == false)
			{
		    try
				{
    		  String index = (temp.substring(0, 2)).trim();
		      Integer.parseInt(index);
				}
				catch(Exception ex)
				{
				  System.out.println(i + " removed:  " + temp + "  from vector");
				  // The vector is changed in place, so the returned reference is the same object
				  // the caller passed in.
				  list.remove(i);
				  i--;
				}
		  }
		}
		 // The return value is ignored in setScreenDisplay, which relies on the in-place change.
		 return list;
  }//end cleanSupServiceVector()
}
