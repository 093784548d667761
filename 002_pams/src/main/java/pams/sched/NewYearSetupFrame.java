/*
 * Builds and shows a modal-capable dialog that collects the settings for printing new-year student
 * request forms: school, district, session year, select and report grades, special-ed inclusion,
 * active-only, an optional load file and three course-priority checkboxes. The constructor first
 * fills the grade list and year range from scPrintNewYearsProgLogic, then the school and district
 * lists from sponsor tables, then wires listener objects that receive this dialog so they can read
 * its package and public fields. Grade indexes, school and district are kept per district, school
 * and login through miscPreferences: getFileOptions restores them before the dialog is packed and
 * setFileOptions stores them. SessionYearS and the other static fields are shared by every
 * instance.
 */
package pams.sched;

import PamsCoreLib.misc.miscGetSponsorDistrictNumbers;
import PamsCoreLib.misc.miscGetSponsorSchools;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sched.scPrintNewYearsProgLogic;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSButton;
import pams.misc.PAMSCheckBox;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.manualReader;

public class NewYearSetupFrame extends JDialog
{
	/**
	 * Stays null if its constructor throws; the grade and year steps below then hit a caught
	 * exception and use their fallbacks.
	 */
	scPrintNewYearsProgLogic nlogic = null;
    miscJPAMSUtils mutil = null;
    miscPreferences mp = null;
	DataLink dl = null;
	
	/**
	 * Both flags are reset to false in the constructor just before the grade listeners are
	 * attached.
	 */
	boolean settingSelGradeBool = false;
	boolean settingRptGradeBool = false;
	/**
	 * Public and filled in by the file mouse listener attached in the constructor; left blank, it
	 * holds no load-file path.
	 */
	public JTextField fileT = new JTextField();
	String myschnumS = "", mydistS = "", lognameS = "";
	
	BorderLayout borderLayout1 = new BorderLayout();
	
	public NewYearSetupFrame(Master pamsMaster,Frame frame, String title, boolean modal,
							 WindowListener wh,ActionListener bh,
							 PAMSButton SetupOKButton,PAMSButton SetupQuitButton,
							 JCheckBox SpecialEdYes, String SessionYear,
							 String schNumS,String distS,
							 JCheckBox activeCB,String lognameS)
	{
		// The parent frame and modal flag go to JDialog; when modal is true, the setVisible call
		// at the end of this constructor does not return until the dialog closes.
		super(frame,title,modal);
		try {
           nlogic = new scPrintNewYearsProgLogic(Master.getConnection());
        } catch (Exception setlog) {
           setlog.printStackTrace();
        }
        // master must be set before getDistricts and getSchools run, because both read the
        // connection through it.
        this.master = pamsMaster;
        dl = new DataLink(master);
        mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
        
        myschnumS = schNumS;
        mydistS = distS;
        this.lognameS = lognameS;
                
        if (myschnumS == null) { myschnumS = ""; }
        myschnumS = myschnumS.trim();
        
        if (mydistS == null) { mydistS = ""; }
        mydistS = mydistS.trim();
        
        // This normalizes only the parameter; the field already holds the raw value. An empty
        // login becomes "CENTRAL OFFICE" when the school is "700" and "LOCAL SCHOOL LOGIN"
        // otherwise, and the trimmed result keys the preferences below.
        if (lognameS == null) { lognameS = ""; }
        lognameS = lognameS.trim();
        if (lognameS.equals("")) {
           if (myschnumS.equals("700")) {
              lognameS = "CENTRAL OFFICE";
           }
           else {
              lognameS = "LOCAL SCHOOL LOGIN";
           }
        }
        
        lognameS = mutil.trimData(lognameS,25);        
        // Preferences are scoped by district, school and the normalized login, so each login at
        // each school keeps its own saved grade, school and district choices.
        mp = new miscPreferences(mydistS,myschnumS,lognameS,Master.getConnection());
        // checkTable is called before any getPreference or setPreference on this object.
        mp.checkTable();
        
		Object FinalSelect="";
        Vector gdsV = new Vector(1,1);

        try {
           gdsV = nlogic.createGradesVector();
        } catch (Exception getgds) {
           getgds.printStackTrace();
        }
        // Without the logic object or with an empty result, a default list is built: -1 through 12
        // padded to two characters, then "99". For example 0 becomes "00", while -1 and 12 stay as
        // they are, giving 15 entries.
        if (gdsV == null) { gdsV = new Vector(1,1); }
        if (gdsV.size() < 1) {
           String gdS = "";

           for (int gI = -1; gI < 13; gI++) {
              gdS = String.valueOf(gI);

              if (gdS == null) { gdS = ""; }
              gdS = gdS.trim();
              if (gdS.length() < 2) { gdS = "0"+gdS; }

              gdsV.addElement(gdS);
           }
           gdsV.addElement("99");
        }
        
        // Both grade boxes are built from the same Vector, so their indexes line up, and that is
        // what the saved preference indexes depend on.
        SelectGradeC = new PAMSComboBox(gdsV);
        ReportGradeC = new PAMSComboBox(gdsV);
        
        // SessionYear must have at least two characters; its first two become the century year, so
        // "2324" gives "2023". A shorter or null value throws here, outside any try.
        String FullYearS = "20"+SessionYear.substring(0,2);
        int baseYear = 0;
       
        try {
           // If the conversion fails, baseYear stays 0 and the year list is built around 0.
           baseYear = nlogic.TurnInt(FullYearS);
        } catch (Exception tint) {
           tint.printStackTrace();
        }
        
        String insertString = "";
        // Index 0 is a blank entry, so the year ranges below sit at indexes 1 to 5.
        YearT.addItem(insertString);
        
        // Worked example for baseYear 2023: the items become "2021 - 2022", "2022 - 2023", "2023 -
        // 2024", "2024 - 2025" and "2025 - 2026". The first number of each later range is taken
        // from tempInt before tempInt is moved up one year.
        int temp = baseYear - 2;
        Integer tempInt = new Integer(temp);
        insertString= tempInt.toString();
        temp = baseYear - 1;
        tempInt = new Integer(temp);
        insertString+= (" - ")+tempInt.toString();
        YearT.addItem(insertString);
        
        insertString= tempInt.toString()+" - "+FullYearS;
        YearT.addItem(insertString);
        
        temp = baseYear+1;
        tempInt = new Integer(temp);
        insertString= FullYearS + " - "+ tempInt.toString();
        YearT.addItem(insertString);
        // FinalSelect keeps the base-year range, the same item that setSelectedIndex(3) selects
        // below.
        FinalSelect=insertString;
        
        temp = baseYear+2;
        insertString= tempInt.toString();
        tempInt = new Integer(temp);
        insertString+= (" - ")+tempInt.toString();
        YearT.addItem(insertString);
        
        temp = baseYear+3;
        insertString= tempInt.toString();
        tempInt = new Integer(temp);
        insertString+= (" - ")+tempInt.toString();
        YearT.addItem(insertString);
        
        YearT.setSelectedIndex(3);
        // The static session year has to be set before getSchools and getDistricts run, since both
        // pass it to the sponsor readers.
        SessionYearS = SessionYear;
        Object Blank="";   
        
        SelectGradeC.setFont(new Font("Times",Font.BOLD,14));
        ReportGradeC.setFont(new Font("Times",Font.BOLD,14));

        // CLEARS INITIAL SELECTION OF GRADE COMBO BOXES
        SelectGradeC.setSelectedIndex(-1);
        ReportGradeC.setSelectedIndex(-1);

        
        this.ReportGradeC.setBackground(this.lightGreenColor);
        this.SelectGradeC.setBackground(this.lightGreenColor);
        this.YearT.setBackground(this.lightGreenColor);
      
        // The listener receives the dialog itself so it can reach the combo boxes and fields.
        this.YearT.addActionListener(new NewYearSetupFrameYearListener(this));

        settingSelGradeBool = false;
        settingRptGradeBool = false;
        
        
        SelectGradeC.addActionListener(new NewYearSetupFrameSelectGradeListener(this)); 
        
        ReportGradeC.addActionListener(new NewYearSetupFrameReportGradeListener(this));  

        this.FormYearLabel.setToolTipText("Year For Printed Forms (usually next school year)");
        this.SGradeLabel.setToolTipText("Select Students from this Grade");
        this.RGradeLabel.setToolTipText("Reports Display this Grade Level");
        this.SpecialEdLabel.setToolTipText("Include Special Education Students in Print Out");
        this.asOfLabel.setToolTipText("Select to include ONLY active students");
        
        SetupDescLabel.setFont(new Font("Dialog", Font.BOLD, 14));
        SetupPanel.add( SetupBlankPanelBottom, BorderLayout.SOUTH );
        SetupPanel.add( SetupCenterPanel, BorderLayout.CENTER );
        this.setBounds(320,70,490,440);
        ButtonGroup colorGroup;
        // Grouping the passed-in Yes box with the local No box makes the two checkboxes exclusive;
        // Yes starts selected.
        colorGroup = new ButtonGroup();
        colorGroup.add( this.SpecialEdNo );
        colorGroup.add( SpecialEdYes );
       
        SpecialEdNo.setBackground(panelbg);
        SpecialEdYes.setBackground(panelbg);
        SpecialEdYes.setSelected(true);
        
        SetupCenterPanel.setBackground(panelbg);
        BlankPanel1.setBackground(panelbg);
        BlankPanel2.setBackground(panelbg);
        BlankPanel3.setBackground(panelbg);
        BlankPanel4.setBackground(panelbg);
        BlankPanel5.setBackground(panelbg);
        SetupDescPanel.setBackground(panelbg);
        SetupDescPanel.add( SetupDescLabel );
        SetupCenterPanel.add( SetupDescPanel );
        // The caller's handler bh is attached to both OK and Quit, so closing and accepting are
        // handled outside this class.
        SetupOKButton.addActionListener(bh);
        SetupQuitButton.addActionListener(bh);
        GradeText1Panel.setBackground(panelbg);
        ReportGradeC.setSize(100,17);
        GradeText2Panel.setBackground(panelbg);
        SelectGradeC.setSize(100,17);
        SpecialEdPanel.add( SpecialEdLabel );
        SpecialEdPanel.add( SpecialEdYes );
        SpecialEdPanel.add( SpecialEdNo );
        
        FormTypePanel.add(FormYearLabel);
        YearT.setSize(100,17);
        this.FormTypePanel.add(YearT);

        GradeText1Panel.add( SGradeLabel );
        GradeText1Panel.add( SelectGradeC );
        GradeText2Panel.add( RGradeLabel );
        GradeText2Panel.add( ReportGradeC );

        FormTypePanel.setBackground(panelbg);
        SpecialEdPanel.setBackground(panelbg);
        asofPanel.setBackground(panelbg);       
        asOfLabel.setBackground(panelbg);
        activeCB.setToolTipText("Select to include ONLY active students");
        activeCB.setBackground(panelbg);
        asofPanel.add(asOfLabel);
        asofPanel.add(activeCB);
        asofPanel.add(new JLabel());
        
        JPanel AutoLoadHPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel AutoLoadC1Panel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        JPanel AutoLoadC2Panel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        JPanel AutoLoadC3Panel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        AutoLoadHPanel.setBackground(panelbg);
        AutoLoadC1Panel.setBackground(panelbg);
        AutoLoadC2Panel.setBackground(panelbg);
        AutoLoadC3Panel.setBackground(panelbg);
        AutoLoadHPanel.add(AutoLoadMustCatsL);
        
        // Each priority checkbox gets its own mouse listener object bound to this dialog.
        SchedPrior1.addMouseListener(new NewYearSetupFrameSchedPrior1MouseListener(this));  
        
        SchedPrior2.addMouseListener(new NewYearSetupFrameSchedPrior2MouseListener(this));   
        
        SchedPrior3.addMouseListener(new NewYearSetupFrameSchedPrior3MouseListener(this));  
        
        AutoLoadC1Panel.add(SchedPrior1);
        AutoLoadC2Panel.add(SchedPrior2);
        AutoLoadC3Panel.add(SchedPrior3);
        
        // District/School Info
        JPanel schoolPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel districtPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

        schoolPanel.setBackground(panelbg);
        districtPanel.setBackground(panelbg);

        // getSchools filters by mydistS and SessionYearS, so both must already be set here.
        this.schoolCB = getSchools();
        schoolCB.setBackground(lightGreenColor);
        schoolCB.setPreferredSize(new Dimension(100,21));

        districtCB = new PAMSComboBox(getDistricts());
        districtCB.setBackground(lightGreenColor);
        districtCB.setPreferredSize(new Dimension(100,21));
        
        // If the stored school is not in the list, a non-editable JComboBox keeps its current
        // selection; any thrown exception is only logged.
        try {
           schoolCB.setSelectedItem(myschnumS);
        } catch (Exception setschEx) {
           System.out.println("in 'NewYearSetupFrame', exception setschEx is: "+setschEx);
        }
        
        try {
           districtCB.setSelectedItem(mydistS);
        } catch (Exception setdistEx) {
           System.out.println("in 'NewYearSetupFrame', exception setdistEx is: "+setdistEx);
        }
        
        // School and district can be changed only when the school number is "700"; for any other
        // school both boxes stay locked to the login values.
        if (!myschnumS.equals("700")) {
           schoolCB.setEnabled(false);
           districtCB.setEnabled(false);
        }

        // These listeners are added after the initial selections above, so those setSelectedItem
        // calls happen before the listeners exist and are not seen by them.
        schoolCB.addActionListener(new NewYearSetupFrameSchoolListener(this));  

        districtCB.addActionListener(new NewYearSetupFrameDistrictListener(this));  

        schoolPanel.add(this.schoolLabel);
        schoolPanel.add(schoolCB);

        districtPanel.add(this.districtLabel);
        districtPanel.add(districtCB);

        // SetupCenterPanel is a 13-row, 1-column grid, and exactly 13 rows are added in order:
        // description, school, district, year, two grade rows, special ed, active only, file, the
        // auto-load header and three checkbox rows. A 14th component would make GridLayout switch
        // to two columns.
        SetupCenterPanel.add(schoolPanel);
        SetupCenterPanel.add(districtPanel);
        
        SetupCenterPanel.add( FormTypePanel );
        SetupCenterPanel.add( GradeText1Panel );
        SetupCenterPanel.add( GradeText2Panel );
        SetupCenterPanel.add( SpecialEdPanel );
        SetupCenterPanel.add( asofPanel );

        JPanel loadSpecialPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

        loadSpecialPanel.setBackground(panelbg);

        PAMSLabel loadLabel = new PAMSLabel("Load From File:","Load Listed Selection From File instead of by Grade, School, Year", true, false);
        this.fileT.setBackground(lightBlueColor);
        this.fileT.setPreferredSize(new Dimension(350,21));
        Container thisPane = getContentPane();
        

        // The content pane is passed in with the dialog, for use by the listener.
        fileT.addMouseListener(new NewYearSetupFrameFileMouseListener(this, thisPane)); 

        loadSpecialPanel.add(loadLabel);
        loadSpecialPanel.add(fileT);
        SetupCenterPanel.add(loadSpecialPanel);

        SetupCenterPanel.add( AutoLoadHPanel );
        SetupCenterPanel.add( AutoLoadC1Panel );
        SetupCenterPanel.add( AutoLoadC2Panel );
        SetupCenterPanel.add( AutoLoadC3Panel );

        // OK gets this mouse listener as well as the action handler bh attached earlier, so a
        // click reaches both.
        SetupOKButton.addMouseListener(new NewYearSetupFrameSetupOKMouseListener(this, thisPane));    

        SetupButtonPanel.setBackground(panelbg);
        SetupButtonPanel.add(SetupMidOptionL1);
        SetupButtonPanel.add(SetupOKButton);
        SetupButtonPanel.add(SetupBlankLabel14);
        SetupButtonPanel.add( SetupQuitButton );
        SetupButtonPanel.add(this.SetupMidOptionL2);
        
        SetupBlankPanelBottom.add( SetupButtonPanel );
        SetupBlankPanelBottom.setBackground(panelbg);
                      
    
		try
		{
			// Saved grade indexes are applied after the grade listeners are attached, so restoring
			// a selection fires those listeners. An exception here skips jbInit and pack, but the
			// dialog is still made visible.
			getFileOptions();
			jbInit();
			pack();
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		// Shown once it is built; if modal, this call blocks until the dialog is closed.
		this.setVisible(true);
	}
    
    /**
     * Runs the query through the DataLink and keeps the result set in rs for later reads; on
     * SQLException rs keeps its earlier value.
     */
    void Query(String Query)
	{
		try {
			rs = dl.executeQuery(Query,false);
		} catch(SQLException e) {
			while(e!=null){
				String message3="SQL Exception Actual Query Time(line 2277): "+ e.getMessage();
				e=e.getNextException();
			}
		}
	}
    
    /**
     * Reads the district numbers for the current session year. On failure it shows an error dialog
     * and carries on, and an empty or null result becomes a single "" entry so the combo box is
     * never empty.
     */
    private Vector getDistricts() {
       Vector distVector = new Vector(1,1);

       try {
          miscGetSponsorDistrictNumbers dn = new miscGetSponsorDistrictNumbers();
          distVector = dn.readSponsorDistrictNumbers(master.getConnection(),SessionYearS,true);
          dn = null;
       } catch (Exception distfetchallerr) {
          System.out.println("exception distfetchallerr is:  "+distfetchallerr.toString());
          distfetchallerr.printStackTrace();
          String schmsgS = "Problem creating the district number selection box.\n\nERROR:\n\n"+distfetchallerr.toString();
          JOptionPane.showMessageDialog(null,schmsgS,"District Number Error",JOptionPane.ERROR_MESSAGE);
       } 

       if (distVector == null) { distVector = new Vector(1,1); }
       if (distVector.size() < 1) { distVector.addElement(""); }

       return distVector;              
    }

	/**
	 * Builds the school combo box from sponsor school numbers for the session year and district,
	 * ordered by the clause passed in. Blank entries are skipped and short numbers are left-padded
	 * with zeros to three characters, so "7" becomes "007" and "45" becomes "045". On any
	 * exception an error dialog is shown and whatever was added so far is returned.
	 */
	private PAMSComboBox getSchools() {
        PAMSComboBox SchoolC = new PAMSComboBox();
        miscGetSponsorSchools ss = null;
		try
		{
            ss = new miscGetSponsorSchools();
            final String orderByS = " order by spschool ";
            int sI = 0; 
            String schS = "";
       
            Vector schV = ss.readSponsorSchoolNumbers(master.getConnection(),SessionYearS,mydistS,orderByS,true);
            ss = null;
       
            if (schV == null) { schV = new Vector(1,1); }
            if (schV.size() > 0) {

              for (sI = 0; sI < schV.size(); sI++) {
                 schS = (schV.elementAt(sI)).toString();

                 if (schS == null) { schS = ""; }
                 schS = schS.trim();

                 if (!schS.equals("")) {
                    if (schS.length() < 3) { //prefix School number with '0' until it is 3 digits long.
                       do {
                          schS = "0"+schS;
                       } while (schS.length() < 3);
                    }

                    SchoolC.addItem(schS);
                 }
              }
            }
		}  
		catch(Exception ex2) {
			  System.out.println("in method 'getSchools' of NewYearSetupFrame.java, exception ex2 is:  "+ex2.toString());
              ex2.printStackTrace();
              JOptionPane.showMessageDialog(null,"2 - Problem building the school number selection box.\n\nERROR:\n\n"+ex2.toString(),"School Number Error",JOptionPane.ERROR_MESSAGE);
		}
	    
	    return SchoolC;
	}
    
    /**
     * Leaves only the field initializers run: no connection, preferences or grade boxes, so
     * getFileOptions or setFileOptions called on such an instance fails inside their catch blocks.
     */
    public NewYearSetupFrame(){}
    
    /**
     * Stores the report-grade index as "gradefromindex" and the select-grade index as
     * "gradetoindex", the same pairing getFileOptions reads back. An empty grade box stores -1,
     * and restoring -1 clears the selection again.
     */
    final void setFileOptions() {
       try {
          int indexGradeFrom = ReportGradeC.getSelectedIndex();
          int indexGradeTo = SelectGradeC.getSelectedIndex();
          
          // With nothing selected, getSelectedItem returns null, toString throws, and the catch
          // leaves the previous school value in place. District works the same way.
          try {
             this.school = this.schoolCB.getSelectedItem().toString();
             if (school == null) { school = ""; }
             school = school.trim();    
          } catch (NullPointerException npe) {}

          try {
             this.district = this.districtCB.getSelectedItem().toString();
             if (district == null) { district = ""; }
             district = district.trim();    
          } catch (NullPointerException npe) {}
          
          try {
             mp.setPreference("NewYearSetupFrame","gradefromindex",String.valueOf(indexGradeFrom));
             mp.setPreference("NewYearSetupFrame","gradetoindex",String.valueOf(indexGradeTo));
             
             mp.setPreference("NewYearSetupFrame","school",school);
             mp.setPreference("NewYearSetupFrame","district",district);
          }
          catch (Exception getmp) {
             if (mp == null) { getmp.printStackTrace(); }
          }
       }
       catch (Exception ioe) {
          ioe.printStackTrace();
       }
    }
    
    /**
     * Reads the two saved indexes, with empty or missing values counting as 0. If parsing fails,
     * the variable keeps its initial 0.
     */
    public void getFileOptions() {
       int indexGradeFrom = 0, indexGradeTo = 0;
       
       try {
          String gdfindexS = mp.getPreference("NewYearSetupFrame","gradefromindex");
          if (gdfindexS == null) { gdfindexS = ""; }
          gdfindexS = gdfindexS.trim();
          if (gdfindexS.equals("")) { gdfindexS = "0"; }
          indexGradeFrom = Integer.parseInt(gdfindexS);
       }
       catch (Exception getgdf) {
          if (mp == null) {
             getgdf.printStackTrace();
             indexGradeFrom = 0;
          }
       }
       
       try {
          String gdtindexS = mp.getPreference("NewYearSetupFrame","gradetoindex");
          if (gdtindexS == null) { gdtindexS = ""; }
          gdtindexS = gdtindexS.trim();
          if (gdtindexS.equals("")) { gdtindexS = "0"; }
          indexGradeTo = Integer.parseInt(gdtindexS);
       }
       catch (Exception getgdt) {
          if (mp == null) {
             getgdt.printStackTrace();
             indexGradeTo = 0;
          }
       }
       
       // An index outside the list range makes JComboBox throw; both catches ignore it. If the
       // first call throws, the select-grade box is not set and stays cleared.
       try {
          ReportGradeC.setSelectedIndex(indexGradeFrom);
          SelectGradeC.setSelectedIndex(indexGradeTo);
       }
       catch (java.lang.ArrayIndexOutOfBoundsException aioobe) {
          //do nothing
       }
       catch (Exception err) {
          //do nothing
       }
    }
    
		
	/**
	 * Adds the fully built SetupPanel to the content pane; the constructor calls it after all
	 * children are added and before pack.
	 */
	void jbInit() throws Exception {
        getContentPane().add(SetupPanel);
	}
	
    /**
     * Static, so it exists before the instance checkbox initializers below pass it in.
     */
    public static Color yellowColor = new Color(250,251,206);
    
	public Color brightBlueColor = new Color(104,255,255);
	/**
	 * Field initializers run in order of declaration, so the colours must stay declared above the
	 * checkboxes that receive them; moving them below would pass null.
	 */
	private Color lightBlueColor = new Color(204,255,255);
	public Color lightGreenColor = new Color(204,255,204);

    private Color panelbg = new Color(102,153,153);
    private Color screenColor;
	  
    /**
     * SetupCenterPanel's 13 rows match the 13 components the constructor adds to it.
     */
    private JPanel SetupPanel = new JPanel(new BorderLayout()),
    	       SetupCenterPanel = new JPanel(new GridLayout(13,1)),
    	       SetupDescPanel = new JPanel(),
               SetupBlankPanelBottom = new JPanel();
    
    private PAMSLabel SetupDescLabel 
                          = new PAMSLabel("NEW YEAR STUDENT REQUEST FORMS","scprintnewyears",false,true);
	private PAMSLabel FormYearLabel = new PAMSLabel("         Session Year to Print:","scPNYsessionyear",false,true);
    private PAMSLabel schoolLabel = new PAMSLabel("         School Number:  ","Data School Number",true,false);
    private PAMSLabel districtLabel = new PAMSLabel("         District Number:","Dat School District",true,false);
	private PAMSLabel SGradeLabel = new PAMSLabel("         Select Grade: ","scPNYselectgrade",false,true);
	private PAMSLabel RGradeLabel = new PAMSLabel("         Report Grade: ","scPNYreportyear",false,true);
	private PAMSLabel SpecialEdLabel = new PAMSLabel("         Include Special Ed:   ","scPNYspecialed",false,true);
    private PAMSLabel asOfLabel = new PAMSLabel("         Active Only: ","",false,true);
	private PAMSLabel AutoLoadMustCatsL = new PAMSLabel("   AUTO LOAD STANDARD COURSES FOR REPORT GRADE ","Automatically Load Courses Listed under the Selected Category/Categories",true,false);
    /**
     * These three checkboxes are package-visible, so the listener classes can read their state.
     */
    PAMSCheckBox
        SchedPrior1 = new PAMSCheckBox("Scheduling Priority 6-9: MUST TAKE COURSES",
                                       "Automatically List Courses Students Must Take in Selected Grade",
                                        true,yellowColor,
                                        panelbg,
                                        this.lightBlueColor);
   PAMSCheckBox SchedPrior2 = new PAMSCheckBox("Scheduling Priority 2-5: MANDATORY GROUP  ",
                                                "Automatically List Mandatory Courses for Selected Grade",
                                                true,yellowColor,panelbg,this.lightBlueColor);  
   PAMSCheckBox SchedPrior3 = new PAMSCheckBox("Scheduling Priority 1: NORMAL ELECTIVES ",
                                                "Automatically List Electives for Selected Grade",
                                                true,yellowColor,panelbg,this.lightBlueColor);
	private JPanel FormTypePanel = new JPanel(new GridLayout(1,2));
	private JPanel SetupButtonPanel = new JPanel(new GridLayout(1,6));
	private JLabel SetupMidOptionL1 = new JLabel(); // So OK, Cancel buttons look like they're in the middle
	private JPanel GradeText1Panel = new JPanel( new GridLayout(1,2));
	private JPanel GradeText2Panel = new JPanel( new GridLayout(1,2));
    private JPanel SpecialEdPanel = new JPanel( new GridLayout(1,3));
    JPanel asofPanel = new JPanel( new GridLayout(1,3));
    
	private JPanel BlankPanel1 = new JPanel(),
			   BlankPanel2 = new JPanel(),
			   BlankPanel3 = new JPanel(),
		       BlankPanel4 = new JPanel(),
			   BlankPanel5 = new JPanel();
        
    private JCheckBox SpecialEdNo = new JCheckBox("No");
	/**
	 * ReportGradeC and SelectGradeC stay null until the constructor builds them from the grade
	 * Vector; YearT exists from field initialization, so its items can be added first.
	 */
	PAMSComboBox ReportGradeC,SelectGradeC,
                        YearT = new PAMSComboBox();
	private JLabel SetupBlankLabel14 = new JLabel(),
				   SetupMidOptionL2 = new JLabel(),
				   SetupBlankLabel16 = new JLabel(),
				   SetupBlankLabel17 = new JLabel();
    private SysFile sysGet;


	private manualReader createCombo = new manualReader();
    private String globalKey = "";
    private boolean keySet = false;
	private ResultSet rs = null;
    private Master master;

	/**
	 * These static fields are shared by every instance and hold no per-dialog state.
	 */
	public static String SelectGradeS = "";
	public static String ReportGradeS = "";
	public static String SessionYearS = "";
    /**
     * Filled by setFileOptions from the school and district boxes and saved to preferences from
     * there.
     */
    public String school = "",district = "";
    public static boolean mustTakeBool = false;
    public static boolean mandBool = false;
    public static boolean electBool = false;
    
    /**
     * Both boxes are created in the constructor, schoolCB by getSchools and districtCB from
     * getDistricts.
     */
    PAMSComboBox schoolCB,districtCB;
}
