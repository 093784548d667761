/*
 * Shows a dialog where the user picks a district, school and year and fills in a caller-described
 * list of extra combo, text and check fields, then stores every choice as preferences under a
 * per-report file key. The constructor reads the login from the passed info, builds the preference
 * store, and then calls initDisplay, setFields and initSetupFile in that order. The district and
 * school lists are filtered by parseDistricts and parseSchools against the login's district and
 * school. actionPerformed reloads the school list when the year or district changes. saveSetup
 * writes the choices back to the same keys that initSetupFile reads, and getResults hands the
 * field values to the caller.
 */
package pams.sched;

import PamsCoreLib.misc.miscGetSponsorSchools;
import PamsCoreLib.misc.miscPreferences;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import pams.Master;
import pams.misc.PAMSCheckBox;
import pams.misc.ParagraphLayout;
import pams.misc.miscComboBox;
import pams.misc.miscHelpBox;
import pams.misc.miscTextField;
import pams.misc.secadd;

/**
 * Values typed or chosen in the extra fields are stored in the values vector at the index of their
 * options entry, and that index is also the preference key.
 */
public class scSetupBox extends JDialog implements ActionListener, MouseListener, PropertyChangeListener
{
	/**
	 * Preference store keyed by district, passed-in school and login; it is created in the
	 * constructor before any read or write.
	 */
	miscPreferences mp=null;
	private Master master;
	private static final String VERSION = "08.01.11.1 AC";
	/**
	 * Login school number, school name and district number; parseDistricts and parseSchools use
	 * them as filters.
	 */
	String logschoolS="";
	String logschoolnameS="";
	String logdistrictS="";
	private String Permit;
	private secadd thisAdd;
	private boolean hasKP;
	public String district;
	public String school;
	public String year;
	public String schoolName;
	public String districtName;
	/**
	 * Set true only by the CANCEL button, so a caller can tell cancel apart from OK after the
	 * dialog hides.
	 */
	public boolean cancelFromSetup = false;
	public miscComboBox districtComboBox;
	public miscComboBox schoolComboBox;
	public miscComboBox yearComboBox;
	private JButton okButton;
	private JButton cancelButton;
	private JButton helpButton;
	private JButton selectButton;
	/**
	 * Each element is either null, which shows a separator, or an Object[] with the label at 0,
	 * one of COMBO, TEXT or CHECK at 1, combo items at 2, a text passed to the component at 3 and
	 * an optional Float width ratio at 4.
	 */
	public Vector options;
	public Vector components = new Vector();
	public Vector values = new Vector();
	private JDialog dlg;
	private miscHelpBox helpBox = null;
	private int rows;
	/**
	 * Height per requested row used to size the dialog; for example 5 rows give 5*59+120 = 415
	 * pixels.
	 */
	private static final int ROW_HEIGHT = 59;
	private static final int FIRST_COMPONENT_ROW = 3;
	/**
	 * Field types are matched with ==, so options entries must hold these exact constants and not
	 * equal strings built elsewhere.
	 */
	public static final String COMBO = "COMBO";
	public static final String TEXT = "TEXT";
	public static final String CHECK = "CHECK";
	/**
	 * Static, so the width passed to any constructor replaces the value for every instance.
	 */
	private static int width = 500;
	private String file;
	JPanel center;
	public scSetupBox(JFrame owner, Master m, String title, Object[] info, int rows, Vector options, int width, String filename)
	{
		this(owner, m, title, info, rows, options, width, filename, false);
	}
	/**
	 * info must hold at least six elements: district, school and year at 0 to 2, a secadd or null
	 * at 3, the permit at 4 and a Boolean at 5; any other type at 5 throws and is shown in the
	 * error pane.
	 */
	public scSetupBox(JFrame owner, Master m, String title, Object[] info, int rows, Vector options, int width, String filename, boolean isModal)
	{
		super(owner, title, isModal);
		try
		{
			master=m;
			this.rows = rows;
			this.options = options;
			this.width = width;
			this.file = filename;
			district = info[0].toString();
			school = info[1].toString();
			year = info[2].toString();
			thisAdd = (secadd) info[3];
			Permit = info[4].toString();
			hasKP = (Boolean) info[5];
			String lognameS="";
			// Login details are only taken from the secadd when master.pk is "Y"; otherwise the
			// login name stays blank and becomes NOLOGIN below.
			if(master.pk.equalsIgnoreCase("Y")) 
			{
				// the person's login info
				if(thisAdd!=null) 
				{	
					// the person's school number
					logschoolS=thisAdd.schoolNumberS;	
					// the person's district number
					logdistrictS=thisAdd.schoolDistrictS;	
					// the person's login
					lognameS=thisAdd.login;
				}
				if(lognameS==null) { lognameS=""; }
				lognameS=lognameS.trim();
			}
			if(logdistrictS==null) { logdistrictS=""; }
			logdistrictS=logdistrictS.trim();
			if(logschoolS==null) { logschoolS=""; }
			logschoolS=logschoolS.trim();
			// if logschoolS or logdistrictS are blank, use passed in district & school #'s
			if(logdistrictS.equals("")) { logdistrictS=district; }
			if(logschoolS.equals("")) { logschoolS=school; }
			// if logschoolS is not blank
			if(!logschoolS.equals("")) 
			{
				// get the name of the school with number logschoolS
				logschoolnameS=scUtility.getNameOfSchool(logdistrictS, logschoolS, year);
			}
			if(logschoolnameS==null) { logschoolnameS=""; }
			logschoolnameS=logschoolnameS.trim();
			// get the person's login
			if(lognameS==null) { lognameS=""; }
			lognameS=lognameS.trim();
			// if there is no login, set lognameS to NOLOGIN
			if(lognameS.equals("")) { lognameS="NOLOGIN"; }
			// get the user's prefereces
			mp = new miscPreferences(district, school, lognameS, master.getConnection());
			// check the preferences table
			mp.checkTable();
			cancelFromSetup = false;
			// Order matters: initDisplay creates the center panel and combos that setFields adds
			// to, and initSetupFile needs the components setFields built.
			initDisplay();
			setFields();
			initSetupFile();
		}
		catch(Exception e)
		{
			StringWriter sw = new StringWriter();
			scUtility.info("Uncaught Error:"+e);
			PrintWriter p = new PrintWriter(sw);
			e.printStackTrace(p);
			scUtility.textPane(this, sw.getBuffer().toString());
		}
		// Closing the window saves the current choices, just as OK does.
		addWindowListener(new WindowAdapter()
        {
			@Override
            public void windowClosing(WindowEvent e)
            {
				dispose();
				saveSetup();
            }
        });
	}
    @Override
    public void dispose()
    {
    	super.dispose();
    	if(helpBox != null)
    	{
    		helpBox.dispose();
    	}
    }
	public JPanel getCenterPanel()
	{
		return center;
	}
	private void initDisplay()
	{
		// scUtility.initUI and resetUI bracket the component creation so the UI settings apply
		// only while these widgets are built.
		Container c = getContentPane();
		scUtility.initUI();
		int height = (rows*ROW_HEIGHT)+120;
		setSize(width, height);
		// Places the dialog in the lower-right corner of the screen, 30 pixels above the bottom
		// edge.
		setLocation(scUtility.SCREEN_WIDTH-width, scUtility.SCREEN_HEIGHT-height-30);
		c.setBackground(scUtility.newLtGreen);
		c.setLayout(new java.awt.BorderLayout());
		initCombos();
		center = new JPanel(new ParagraphLayout());
		JPanel south = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
		south.add(okButton);
		south.add(cancelButton);
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		selectButton.addActionListener(this);
		center.add(districtComboBox, ParagraphLayout.NEW_PARAGRAPH);
		center.add(schoolComboBox, ParagraphLayout.NEW_PARAGRAPH);
		center.add(yearComboBox, ParagraphLayout.NEW_PARAGRAPH);
		c.add(center, java.awt.BorderLayout.CENTER);
		c.add(south, java.awt.BorderLayout.SOUTH);
		center.setBorder(scUtility.toolbarBorder);
		scUtility.resetUI();
	}
	private void initCombos()
	{
		okButton = new JButton("OK");
		cancelButton = new JButton("CANCEL");
		helpButton = new JButton("HELP");
		selectButton = new JButton("SELECT STUDENTS TO PRINT");
		//--------------------------------------------------------
		Vector distVec=scUtility.getAllDistricts();                   // get the districts
		// Schools are first loaded for the district and year passed in; initSetupFile may reload
		// them for the stored district.
		Vector schVec=scUtility.getAllSchools(hasKP,district,year);   // get the schools
		Vector yrVec=scUtility.getYears();                            // get the years
		Vector gradeVec=scUtility.getGrades(false);      // get the grades
		//-----------------------------------------------------
		distVec=parseDistricts(distVec);
		schVec = parseSchools(schVec);
		//-----------------------------------------------------
		districtComboBox = new miscComboBox("District", distVec, "District Number", "District Number");
		schoolComboBox = new miscComboBox("School", schVec, "School Number", "School Number");
		yearComboBox = new miscComboBox("Year", yrVec, "Current School Year", "Current School Year", (new Float(0.5)).floatValue());
		districtComboBox.setPreferredSize(new Dimension(300,23));
		schoolComboBox.setPreferredSize(new Dimension(300,23));
		yearComboBox.setPreferredSize(new Dimension(300,23));
		districtComboBox.addActionListener(this);
		schoolComboBox.addActionListener(this);
		yearComboBox.addActionListener(this);
	}
	@Override
	public void actionPerformed(ActionEvent e)
	{
		try
		{
			Object o = e.getSource();
			// Only OK saves; CANCEL just hides the dialog and marks it cancelled.
			if(o == okButton)
			{
				saveSetup();
				hide();
			}
			else if(o == cancelButton)
			{
				cancelFromSetup = true;
				hide();
			}
			else
			if(o==yearComboBox || o==districtComboBox)
			{
				try
				{
					String yrS="";
					yrS=yearComboBox.getSelectedItem().toString();
					if(yrS==null) { yrS=""; }
					yrS=yrS.trim();
					// A year change reloads the district list and selects its first entry, so the
					// school list below is always rebuilt for a district valid in that year.
					if(o==yearComboBox)
					{
						try
						{
							Vector distVec=scUtility.getAllDistricts();         // get the districts
							distVec=parseDistricts(distVec);
							districtComboBox.setItems(distVec);
							districtComboBox.setSelectedIndex(0);
						}
						catch(Exception rdist)
						{
							rdist.printStackTrace();
						}
					}
					String distS = district;
					try
					{
						distS = districtComboBox.getSelectedItem().toString();
					}
					catch(Exception gdist)
					{
						gdist.printStackTrace();
					}
					if(distS==null) { distS=""; }
					distS=distS.trim();
					// distS is now just the district number
					if(distS.indexOf(" ",0)>-1)
					{
						distS=distS.substring(0,distS.indexOf(" ",0));
					}
					distS=distS.trim();
					System.out.println("distS:  "+distS+", yrS:  "+yrS);
					// A null school list becomes empty so the combo is cleared instead of keeping
					// the previous district's schools.
					Vector schVec = scUtility.getAllSchools(hasKP,distS,yrS);
					if(schVec == null) { schVec = new Vector(1,1); }
					schVec=parseSchools(schVec);
					schoolComboBox.setItems(schVec);
					try
					{
						schoolComboBox.setSelectedIndex(0);
					}
					catch(Exception ssch)
					{
						ssch.printStackTrace();
					}
				}
				catch(Exception yrdistact)
				{
					yrdistact.printStackTrace();
				}
			}
		}
		catch(Exception ex)
		{
			StringWriter sw = new StringWriter();
			scUtility.info("Uncaught Error:"+ex);
			PrintWriter p = new PrintWriter(sw);
			ex.printStackTrace(p);
			StringBuffer sb = sw.getBuffer();
			int length = sb.length();
			// replace carriage returns with spaces
			for(int i=0;i<length;i++)
			{
				char c=sb.charAt(i);
				if(c=='\r') { sb.replace(i,i+1," "); }
			}
			scUtility.textPane(this, sb.toString());
		}
	}
	@Override
	public void propertyChange(PropertyChangeEvent e)
	{
	}
	@Override
	public void mouseReleased(MouseEvent e)
	{
	}
	@Override
	public void mouseClicked(MouseEvent e)
	{
	}
	@Override
	public void mousePressed(MouseEvent e)
	{
	}
	@Override
	public void mouseEntered(MouseEvent e)
	{
	}
	@Override
	public void mouseExited(MouseEvent e)
	{
	}
	private void initSetupFile()
	{
		try
		{
			String val = "";
			values.clear();
			int size = components.size();
			for(int i=0;i<size;i++)
			{
				val="";
				try
				{
					val = mp.getPreference(file, ""+i);
				}
				catch(Exception getvalpref) {}
				if(val == null) { val=""; }
				val=val.trim();
				values.addElement(val);
				// Because setFields adds a component for every options entry, index i here points
				// to the matching options entry, including null separators, whose value is read
				// but not applied.
				Object[] field = (Object[])options.elementAt(i);
				if(field == null)
					continue;
				if(field[1] == COMBO)
				{
					((miscComboBox)components.elementAt(i)).setSelectedItem(val);
				}
				else if(field[1] == TEXT)
				{
					((miscTextField)components.elementAt(i)).setText(val);
				}
				else if(field[1] == CHECK)
				{
					// Only the exact string "true" checks the box; a missing or blank preference
					// leaves it unchecked.
					if(val.equals("true"))
						((JCheckBox)components.elementAt(i)).setSelected(true);
					else
						((JCheckBox)components.elementAt(i)).setSelected(false);
					
				}
			}
			if(year==null) { year=""; }
			year=year.trim();
			// With no year given, the first year in the combo is selected.
			if(year.trim().equals(""))
			{
				yearComboBox.setSelectedIndex(0);
			}
			else
			{
				yearComboBox.setSelectedItem(year);
			}
		}
		catch(Exception getsetup) { getsetup.printStackTrace(); }
		//---------------------------------------------
		String olddistS=district;
		try
		{
			district = mp.getPreference(file, "district"); 
			if(district==null) { district=""; }
			district=district.trim();
			if(!olddistS.equals(district))
			{
				Vector schVec=scUtility.getAllSchools(hasKP,district,year);
				// if schVec is null, use an empty schVec so the school combobox
				// won't have current district's schools in it
				if(schVec==null) { schVec=new Vector(1,1); }
				schVec=parseSchools(schVec);
				schoolComboBox.setItems(schVec);
				// select the login's school
				try
				{
					// The login's school is selected only when both its number and its name are
					// known.
					if(!logschoolS.equals("") && !logschoolnameS.equals("") )
					{
						schoolComboBox.setSelectedItem(logschoolS+" "+logschoolnameS);
					}
				}
				catch(Exception selsch)
				{
					selsch.printStackTrace();
				}
			}
		}
		catch(Exception getdistpref) { }
		if(district==null) { district=""; }
		district=district.trim();	
		try
		{
			districtName = scUtility.getDistrictName(district); 
		}
		catch(Exception getdistnamepref) { }
		if(districtName==null) { districtName=""; }
		districtName=districtName.trim();	
		// The district combo is set to "number name"; with no number or no name it falls back to
		// the first entry.
		if(district.trim().equals("") || districtName.equals(""))
		{
			districtComboBox.setSelectedIndex(0);
		}
		else
		{
			districtComboBox.setSelectedItem(district + " " + districtName);
		}
		try
		{
			// The stored school is read and its name looked up, while the combo selection below is
			// driven by the login school values.
			school = mp.getPreference(file, "school"); 
		}
		catch(Exception getschpref) 
		{
		}
		if(school==null) 
		{ 
			school=""; 
		}
		school=school.trim();
		try
		{
			schoolName = scUtility.getNameOfSchool(district, school, year); 
		}
		catch(Exception getschnamepref)
		{ }
		if(schoolName==null) { schoolName=""; }
		schoolName=schoolName.trim();
		System.out.println("school: " + school);
		System.out.println("schoolName: " + schoolName);
		// set the school combobox by using the dist#/sch# and the sch name
		// from logschoolS & logschoolnameS
		if(logschoolnameS.trim().equals("") || logschoolnameS.equals("")) 
		{
			schoolComboBox.setSelectedIndex(0); 
		}
		else
		{
			String s = logschoolS+" "+logschoolnameS.trim();
			s=s.trim();
			try
			{
				schoolComboBox.setSelectedItem(s);
			}
			catch(Exception setsch)
			{
				setsch.printStackTrace();
				schoolComboBox.setSelectedIndex(0);
			}
		}
	}
	private boolean contains(miscComboBox box, String s)
	{
		int size = box.getCombo().getItemCount();
		Object o;
		for(int i=0;i<size;i++)
		{
			o = box.getCombo().getItemAt(i);
			if( o.equals(s) )
			{
				return true;
			}
		}
		return false;
	}
	private void setFields()
	{
		Container c = getContentPane();
		components.clear();
		int size = options.size();
		Component temp = new JLabel();
		for(int i=0;i<size;i++)
		{
			// A null entry gets a yellow separator label that still takes a slot in components,
			// keeping indexes in step with options.
			if(options.elementAt(i) == null)
			{
				JLabel lab = new JLabel("________________ ________________");
				lab.setAlignmentX(JLabel.CENTER_ALIGNMENT);
				lab.setHorizontalAlignment(JLabel.CENTER);
				lab.setForeground(scUtility.yellowColor);
				components.add(lab);
				center.add(lab, ParagraphLayout.NEW_PARAGRAPH);
			}
			else
			{
				Object[] field = (Object[])options.elementAt(i);
				float ratio;
				// The width ratio defaults to 1 when element 4 is absent or null; text fields
				// always use 0.5.
				if(field.length >= 5)
				{
					if(field[4] != null)
						ratio = ((Float)field[4]).floatValue();
					else
						ratio = 1f;
				}
				else
					ratio = 1f;
				if(field[1] == COMBO)
				{
					temp = new miscComboBox(field[0].toString(), (Vector)field[2], field[3].toString(), null, ratio);
				}
				else if(field[1] == TEXT)
				{
					temp = new miscTextField(field[0].toString(), "", field[3].toString(), null, 0.5f);
				}
				else if(field[1] == CHECK)
				{
					temp = new PAMSCheckBox(field[0].toString(), field[3].toString(), true, Color.black, scUtility.panelbg, Color.black);
					((JCheckBox)temp).setOpaque(false);
				}
				components.add(temp);
				center.add(temp, ParagraphLayout.NEW_PARAGRAPH);
			}
		}
	}
	final void saveSetup()
	{
		String distTemp=districtComboBox.getSelectedItem().toString();
		String schoolTemp=schoolComboBox.getSelectedItem().toString();
		districtName="";schoolName="";

		values.clear();
		try
		{
			district=scUtility.getToken(distTemp," ",0); 
			int size=scUtility.countTokens(distTemp, " ");
			for(int i=1; i<size; i++)
			{
				districtName+=scUtility.getToken(distTemp," ",i)+' ';
			}
			school=scUtility.getToken(schoolTemp," ",0); 
			size=scUtility.countTokens(schoolTemp, " ");
			for(int i=1; i<size; i++)
			{
				schoolName+=scUtility.getToken(schoolTemp," ",i) + ' ';
			}
			year=yearComboBox.getSelectedItem().toString(); 
			size=options.size();
			String val="";
			for(int i=0;i<size;i++)
			{
				Object[] field = (Object[])options.elementAt(i);
				if(field == null)
					continue;
				// Pads components with nulls up to the options count, so elementAt(i) does not
				// throw when fewer components were built.
				if(components.size() < options.size())
					components.setSize(options.size());
				if(field[1] == COMBO)
				{
					val=((miscComboBox)components.elementAt(i)).getSelectedItem().toString(); 
					values.addElement(val);
				}
				else if(field[1] == TEXT)
				{
					val=((miscTextField)components.elementAt(i)).getText(); 
					values.addElement(val);
				}
				else if(field[1] == CHECK)
				{
					if(((JCheckBox)components.elementAt(i)).isSelected())
						val="true";
					else
						val="false";
					values.addElement(val);
				}
				// Each extra field's value is saved under its options index, the same key
				// initSetupFile reads.
				if(val!=null)
				{
					try
					{
						mp.setPreference(file, ""+i, val); 
					}
					catch(Exception setvalpref)
					{ }
				}
			}
			// The selected district, school, year and their names are saved together; a failure
			// here is ignored and does not stop the dialog.
			try
			{
				mp.setPreference(file, "district", district); 
				mp.setPreference(file, "districtName", districtName); 
				mp.setPreference(file, "school", school); 
				mp.setPreference(file, "schoolName", schoolName); 
				mp.setPreference(file, "year", year); 
			}
			catch(Exception setpref)
			{
			}
		}
		catch(Exception e)
		{
			scUtility.out("Unable to save the setup options.");
		}
	}
	public Vector getResults()
	{
		return values;
	}

	// looks up the sponsor school name for the given district and school number
	public String getLogSchoolName(Connection inconn, String inyearS, String indistrictS, String inschoolS)
	{
		String schnameS="";
		// get the name of inschoolS
		try
		{
			miscGetSponsorSchools gsch=new miscGetSponsorSchools();
			String orderbyS = " order by spschool ";
			// Each row is a Vector holding the district at 0, the school number at 1 and the
			// school name at 2.
			Vector schsV=gsch.readSponsorSchoolNumbers(inconn,inyearS,indistrictS, orderbyS);
			if(schsV==null) { schsV=new Vector(1,1); }
			if(schsV.size()>0)
			{
			    Vector schinfoV=new Vector(1,1);
				// loop thru all sponsor schools
				String schdistrictS="";
				String schnumS="";
				for(int sI=0;sI<schsV.size();sI++)
				{
					schinfoV=(Vector)schsV.elementAt(sI);
					schdistrictS=schinfoV.elementAt(0).toString();
					schnumS=schinfoV.elementAt(1).toString();
					if(schdistrictS==null) { schdistrictS=""; }
					schdistrictS=schdistrictS.trim();
					// if the district number is the same as indistrictS
					if(schdistrictS.equals(indistrictS))
					{
						if(schnumS==null) { schnumS=""; }
						schnumS=schnumS.trim();
						//if the schnumS is the same as inschoolS
						if(schnumS.equals(inschoolS))
						{
							// get the name of the school
							schnameS=schinfoV.elementAt(2).toString();
							// found name of inschoolS, don't need to loop thru outer for loop
							schinfoV=null;
							// Stops at the first match; if nothing matches or the read fails, an
							// empty string is returned.
							break;
						}
					}
					schinfoV=null;
				}
			}
			schsV=null;
			gsch=null;
		}
		catch(Exception getlschname)
		{
			getlschname.printStackTrace();
		}
		if(schnameS==null) { schnameS=""; }
		schnameS=schnameS.trim();
		return schnameS;
	}
	Vector parseDistricts(Vector indistVec)
	{
		if(indistVec==null) { indistVec=new Vector(1,1); }
		Vector distsV=indistVec;
		try
		{
			// if there are any districts
			// distnoS holds just the district number, with no leading spaces
			if(indistVec.size()>0)
			{
				distsV=new Vector(1,1);
				for(int dI=0;dI<indistVec.size();dI++)
				{
					String distS=indistVec.elementAt(dI).toString();
					if(distS==null) { distS=""; }
					distS=distS.trim();
					if(!distS.equals("") )
					{
						// distnoS is just the district number
						String distnoS=distS;
						if(distS.indexOf(" ",0)>-1)
						{
							distnoS=distS.substring(0,distS.indexOf(" ",0));
						}
						distnoS=distnoS.trim();
						// if is kp login & the district is not 900
						if(hasKP && !logdistrictS.equals("900") )
						{
							// and this record contains the kp login's district 
							if(distnoS.equals(logdistrictS))
							{
								// add the district to the new vector
								distsV.addElement(distS);
							}
						}
						else
						{
							// add the district to the new vector
							distsV.addElement(distS);
						}
					}
				}
			}
		}
		catch(Exception pdists)
		{
			pdists.printStackTrace();
		}
		if(distsV==null) { distsV=new Vector(1,1); }
		return distsV;
	}
	Vector parseSchools(Vector inschVec)
	{
		// if null, use an empty vector
		if(inschVec==null) { inschVec=new Vector(1,1); }
		Vector schsV=inschVec;
		try
		{
			// if there are any schools
			if(inschVec.size()>0)
			{
				schsV=new Vector(1,1);
				for(int dI=0;dI<inschVec.size();dI++)
				{
					String schnameS=inschVec.elementAt(dI).toString();
					if(schnameS==null) { schnameS=""; }
					schnameS=schnameS.trim();
					if(!schnameS.equals(""))
					{
						// schnoS is just the school number
						String schnoS=schnameS;
						if(schnameS.indexOf(" ",0)>-1)
						{
							schnoS=schnameS.substring(0,schnameS.indexOf(" ",0));
						}
						schnoS=schnoS.trim();
						if(!schnoS.equals("")) 
						{
							// if is kp login & the district is not 900
							if(hasKP && !logdistrictS.equals("900") )
							{
								// and the login's school is 700, any school# can be added
								if(!logschoolS.equals("700"))
								{
									// if this record contains the only assigned school#
									if(schnoS.equals(logschoolS))
									{
										// add the school to the new vector
										schsV.addElement(schnameS);
									}
								}
								else
								{
									// add any school to the vector
									schsV.addElement(schnameS);
								}
							}
							else
							{
								// add the school to the new vector
								schsV.addElement(schnameS);
							}
						}
					}
				}
			}
		}
		catch(Exception pdists)
		{
			pdists.printStackTrace();
		}
		if(schsV==null) { schsV=new Vector(1,1); }
		return schsV;
	}
}
