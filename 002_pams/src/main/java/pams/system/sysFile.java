/*
 * Shows a Swing form for a school's system record: school and district numbers, school year and
 * grade range, banner, principal's name, mailing and physical addresses, phone and
 * department-of-education fields. When the master's pk flag is "Y", the constructor first checks
 * access through secadd and stops with a denial message on "NA". Otherwise it opens a shared
 * Statement, builds and shows the form, then requires the password dialog and closes the frame if
 * that fails. Every input is bound to a database column name through register, which hands it to
 * the sysDB helper whose control panel sits at the bottom. Query and Execute run SQL on the shared
 * Statement, and getValue reads columns from the last query's result.
 */
package pams.system;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.SoftBevelBorder;

import pams.Master;
import pams.misc.KeyWatcher;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.PoleLayout;
import pams.misc.secadd;
import pams.misc.sysDB;

public class sysFile extends JFrame
{
	/**
	 * Set to this frame before the password check and cleared to null only when the password is
	 * accepted.
	 */
	public Frame thisFrame;
	/**
	 * True only when access was checked through secadd; otherwise it stays false.
	 */
	private boolean hasKP = false;
	private String schoolNumberS = "";
	private String schoolDistrictS = "";
	/**
	 * Access type: it comes from secadd when the pk flag is "Y", where "NA" denies access, and is
	 * "RW" otherwise.
	 */
	private String Permit = "";
	
	public sysFile() {}	
    public sysFile(Master m) 
    {
    	myMaster = m;
    	
    	// Created before buildPanel runs, because register passes every input to sys.addRelation,
    	// and before its control panel is added to the frame.
    	sys = new sysDB(myMaster);
    	
    	if (m.pk.equalsIgnoreCase("Y"))
    	{
    		hasKP = true;
			// secadd is given the master plus a menu and item name, and supplies the pass type
			// along with the school and district numbers stored here.
			secadd thisAdd = new secadd(m,"Maintenance","School Information");
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			if (Permit.equals("NA"))
			{
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(panelbg);
				PAMSLabel WarningMessage = new PAMSLabel (
					"Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "",true,false);
				tempCon.add(WarningMessage);
				messWindow.addWindowListener( new WindowAdapter() {
		  			// WindowAdapter has no dispose method, so this call resolves to the enclosing
		  			// sysFile frame, which is disposed when the message window is closed.
		  			public void windowClosing( WindowEvent we ) {dispose();
				}});
				messWindow.setBounds(150,250,500,50);
	    		messWindow.show();	
	    		// Returning here leaves the frame without a title, Statement or form, and it is
	    		// never made visible; only the message window shows.
	    		return;
			}
		}
		else
			Permit = "RW";    	
    	    	
        if (stmt == null) 
        {
            try 
            {
                // The Statement comes from PAMSFrame's shared connection and is reused by every
                // Query and Execute call in this frame.
                stmt = PAMSFrame.getConnection().createStatement();
            } 
            catch(SQLException e) 
            {
                // On failure every chained SQLException is printed and stmt stays null; Query and
                // Execute then do nothing, because they swallow the resulting
                // NullPointerException.
                for (SQLException ex = e; ex != null;
                    ex = ex.getNextException()) 
                {
                    String message = "SQL Exception: " + ex.getMessage();
                    System.out.println(message);  
                }
            }
        }
        setTitle(  "School System Information" + "      Prog:  sysFile    " + getVersion( ) );
        // pane must be set before buildPanel, which adds the form to its center.
        pane = this.getContentPane();
        pane.setLayout(new BorderLayout(0,0));
        buildPanel();
        pane.add(sys.getControlPanel(), BorderLayout.SOUTH);
        setSize(new Dimension(800, 570));
        
        // The frame is shown before the password is asked for, so the form is visible behind the
        // dialog.
        setVisible(true);
        
		thisFrame = this;	
		try
		{
			// The dialog is modal and shows itself in its constructor, so this line blocks until
			// the user accepts a password, cancels or closes it; passwordOK is read only
			// afterwards.
			sysPWdDia = new sysfilePasswordDialog();
			if (!sysPWdDia.passwordOK)
			{	
				// A cancelled or closed dialog leaves passwordOK false, so the whole frame is
				// hidden and released.
				thisFrame.setVisible(false);
				thisFrame.dispose();
			} 
			else 
			{
				thisFrame = null;
			}
		}catch (Exception passEx)
		{
			// Any exception from the dialog is only printed, and the frame stays open.
			System.out.println("Exception passEx is: " + passEx + " - in 'doCommentSecurity'");
			System.out.println("Returning false to not allow users to enter comments");
		}      
    }
    void passWord_focusGained()
    {
    }
    void passWord_focusLost()
    {
    }    	
	/**
	 * Unlike the other inputs this one is a field rather than a local, and it is bound to the
	 * "recnum" column.
	 */
	private JTextField recordT= new JTextField(5);
		
	/**
	 * Holds the result of the latest Query call, and getValue reads its current row. Because one
	 * Statement runs every query and update, each new Query or Execute closes the previous result
	 * set under JDBC rules.
	 */
	private ResultSet CentralQuery; 
    private void buildPanel()
    {   	    	
        // setPoles gives a row's pole positions before that row's components are added, a
        // constraint such as "row=1,pole=1" places a label, and each input is then added with an
        // empty constraint right after its label.
        JPanel jp = new JPanel();
        PoleLayout pl = new PoleLayout();
        jp.setLayout(pl);    
        // Row 1 has four poles, one for each label and input pair: school, district, district name
        // and record.
        pl.setPoles(1,new int[] {12,28,48,90}); 
        
        jp.add("row=1,pole=1", new JLabel("School #"));
        JTextField schoolT = new JTextField(5);
        register(schoolT,"syschool");
        jp.add("",schoolT);
             
        jp.add("pole=2", new JLabel("District #"));
        JTextField districtT = new JTextField(5);
        register(districtT,"sydistrict");
        jp.add("",districtT);           

        jp.add("pole=3", new JLabel("District Name"));
        JTextField districtnameT = new JTextField(25);
        register(districtnameT,"sydistrictname");
        jp.add("",districtnameT);           

        jp.add("pole=4", new JLabel("Record"));
        register(recordT,"recnum");
           jp.add("",recordT);
                      
        // Row 3 uses three poles: school year, grade-from, and the dash before grade-to, which is
        // added without a pole of its own.
        pl.setPoles(3,new int[] {33,60,66}); 
        
        jp.add("row=3,pole=1", new JLabel("School Year"));
        JTextField yearT = new JTextField(4);
        register(yearT,"syyear");
        jp.add("",yearT);
                           
        jp.add("pole=2", new JLabel("Grade Range"));
        JTextField gradefromT = new JTextField(3);
        register(gradefromT,"sygradefrom");
        jp.add("",gradefromT);
                           
        // This and the other bold 20-point dash labels separate split inputs such as the grade
        // range, ZIP+4 and phone parts.
        gradetoL = new JLabel("-");
        jp.add("pole=3", gradetoL);
        gradetoL.setFont(new java.awt.Font("Sans-Serif", java.awt.Font.BOLD, 20));
           
        JTextField gradetoT = new JTextField(3);     
        register(gradetoT,"sygradeto");
        jp.add("",gradetoT);
                           
        pl.setPoles(4,new int[] {20}); 
        jp.add("pole=1,row=4", new JLabel("Banner Name"));
        JTextField bannerT = new JTextField(45);
        register(bannerT,"sybanner");
        jp.add("",bannerT);
                    
        pl.setPoles(5,new int[] {62}); 
        // Heading only; the principal's title, first, middle, last and suffix inputs follow in
        // rows 6 to 8.
        princL = new JLabel("Principal's Name");
        jp.add("row=5,pole=1", princL);
        princL.setFont(new Font("Sans-Serif", Font.BOLD, 20));
        pl.setPoles(6,new int[] {28,39});
        
        jp.add("row=6,pole=1", new JLabel("Title"));
        JTextField TitleT = new JTextField(4);
        register(TitleT,"syprinctitle");
        jp.add("",TitleT);              
                        
        jp.add("pole=2", new JLabel("First"));
        JTextField fnameT = new JTextField(18);
        register(fnameT,"syprincfname");
        jp.add("",fnameT);              
                        
        pl.setPoles(7,new int[] {39});
        jp.add("row=7,pole=1", new JLabel("Middle"));
        JTextField mnameT = new JTextField(18);
        register(mnameT,"syprincmidname");
        jp.add("",mnameT);              
                    
        pl.setPoles(8,new int[] {39,70});               
        jp.add("row=8,pole=1", new JLabel("Last"));
        JTextField lnameT = new JTextField(18);
        register(lnameT,"syprinclname");
        jp.add("",lnameT);              
                    
        jp.add("pole=2", new JLabel("Suffix"));
        JTextField suffixT = new JTextField(4);
        register(suffixT,"syprincsuffix");
        jp.add("",suffixT);                                                            
                    
        // Row 9 holds the two column headings, mailing address on the left pole and physical
        // address on the right, and the inputs below keep that split.
        pl.setPoles(9,new int[] {38,85}); 
        mailL = new JLabel("Mailing Address");
        jp.add("row=9,pole=1", mailL);
        mailL.setFont(new Font("Sans-Serif", Font.BOLD, 20));
        mail911L = new JLabel("Physical Address");
        jp.add("pole=2", mail911L);
        mail911L.setFont(new Font("Sans-Serif", Font.BOLD, 20));
        
        pl.setPoles(10,new int[] {10,57});
        jp.add("row=10,pole=1", new JLabel("Address 1"));
        JTextField add1T = new JTextField(25);
        register(add1T,"syaddress1");
        jp.add("",add1T);              
                        
        jp.add("pole=2", new JLabel("Address 1"));
        JTextField add1911T = new JTextField(25);
        // Physical-address inputs use the mailing column names with a 911 suffix, e.g. syaddress1
        // for mailing and syaddress1911 for physical.
        register(add1911T,"syaddress1911");
        jp.add("",add1911T);              
                        
        pl.setPoles(11, new int[] {10,57});                  
        jp.add("row=11,pole=1", new JLabel("Address 2"));
        JTextField add2T = new JTextField(25);
        register(add2T,"syaddress2");
        jp.add("",add2T);              
                        
        jp.add("pole=2", new JLabel("Address 2"));
        JTextField add2911T = new JTextField(25);
        register(add2911T,"syaddress2911");
        jp.add("",add2911T);              
                        
        pl.setPoles(12,new int[] {10,57});
        jp.add("row=12,pole=1", new JLabel("City"));
        JTextField cityT = new JTextField(25);
        register(cityT,"sycity");
        jp.add("",cityT);              
                        
        jp.add("pole=2", new JLabel("City"));
        JTextField city911T = new JTextField(25);
        register(city911T,"sycity911");
        jp.add("",city911T);              
                        
        pl.setPoles(13,new int[] {10,57});
        jp.add("row=13,pole=1", new JLabel("State"));
        // State boxes are created empty here; register only binds them to their column and adds no
        // items or border.
        JComboBox stateB = new JComboBox();
        register(stateB,"systate");
        jp.add("",stateB);
                    
        jp.add("pole=2", new JLabel("State"));
        JComboBox state911B = new JComboBox();
        register(state911B,"systate911");
        jp.add("",state911B);
                    
        // Row 14 has four poles: mailing ZIP, its dash, physical ZIP and its dash, with each
        // extension input following its dash.
        pl.setPoles(14,new int[] {10,18,57,65});
        jp.add("row=14,pole=1", new JLabel("Zipcode"));
        JTextField zipT = new JTextField(4);
        register(zipT,"syzip");
        jp.add("",zipT);              
        zip4L = new JLabel("-");
        jp.add("pole=2", zip4L);
        zip4L.setFont(new Font("Sans-Serif", Font.BOLD, 20));
        JTextField zip4T = new JTextField(3);
        register(zip4T,"syzip4");
        jp.add("",zip4T);
                        
        jp.add("pole=3", new JLabel("Zipcode"));
        JTextField zip911T = new JTextField(4);
        register(zip911T,"syzip911");
        jp.add("",zip911T);
        zip4911L = new JLabel("-");
        jp.add("pole=4", zip4911L);
        zip4911L.setFont(new Font("Sans-Serif", Font.BOLD, 20));
        JTextField zip4911T = new JTextField(3);
        register(zip4911T,"syzip4911");
        jp.add("",zip4911T);
                        
        pl.setPoles(15, new int[] {62});               
        // The spaced-out text serves as headings over the area code, number and extension inputs
        // in row 16.
        jp.add("row=15,pole=1", new JLabel("Area          Phone           Ext.  "));
                        
        pl.setPoles(16,new int[] {41,47,57});
        jp.add("row=16,pole=1", new JLabel("School Phone"));
        JTextField areaT = new JTextField(3);
        register(areaT,"syphone");
        jp.add("", areaT);           
        phoneL = new JLabel("-");
        jp.add("pole=2", phoneL);
        phoneL.setFont(new Font("Sans-Serif", Font.BOLD, 20));
        JTextField phoneT = new JTextField(6);
        register(phoneT,"syphone1");
        jp.add("",phoneT);              
                        
        extL = new JLabel("-");
        jp.add("pole=3", extL);
        extL.setFont(new Font("Sans-Serif", Font.BOLD, 20));
        JTextField extT = new JTextField(3);
        register(extT,"syphoneext");
        jp.add("",extT);                      
                        
        // Row 18 follows row 16 directly; rows 2 and 17 get no components.
        pl.setPoles(18,new int[] {20,70});
        
        jp.add("row=18,pole=1", new JLabel("City Dept of Education"));
        JTextField doeCityT = new JTextField(23);
        register(doeCityT,"sydoecity");
        jp.add("",doeCityT);
                        
        jp.add("pole=2", new JLabel("Code Used"));
        JComboBox codeUsedB = new JComboBox();
        register(codeUsedB,"sycodeused");
        jp.add("",codeUsedB);
                        
        // The finished form goes in the center, and the constructor adds sysDB's control panel to
        // the south.
        pane.add(jp, BorderLayout.CENTER);
    }
    /**
     * Returns the trimmed value of the column in CentralQuery's current row. It returns "" when
     * nothing has been queried (CentralQuery is null), when the column is SQL NULL (getString
     * gives null, so trim throws), or when the read fails with an SQLException.
     */
    private String getValue(String Field)
    {
        String temp = "";
        try
        {
            try
            {
                temp = CentralQuery.getString(Field).trim();
            } 
            catch(NullPointerException npe) {}
        } 
        catch (java.sql.SQLException sqle) {}
        return temp;
    }
    /**
     * Runs a query on the shared Statement and stores its result in CentralQuery. On an
     * SQLException each chained message is printed and CentralQuery keeps its earlier value; a
     * null stmt is ignored.
     */
    void Query(String Query)
    {
        try
        {
            try
            {
                CentralQuery = stmt.executeQuery(Query);
            } 
            catch(NullPointerException npe) {}
        } 
        catch(SQLException e) 
        {
            for (SQLException ex = e; ex != null;
                ex = ex.getNextException()) 
            {
                String message = "SQL Exception Actual Query Time(line 2277): " +
                    ex.getMessage();
                System.out.println(message);  
            }
        }      
    }                 
    /**
     * Runs an update on the shared Statement with the same handling as Query: chained SQL errors
     * are printed, a null stmt is ignored, and no row count is returned.
     */
    private void Execute(String Exe)
    {
        try
        {
            try
            {
                stmt.executeUpdate(Exe);
            } 
            catch(NullPointerException npe) {}
        } 
        catch(SQLException e) 
        {
            for (SQLException ex = e; ex != null;
                ex = ex.getNextException()) 
            {
                String message = "SQL Exception: " + ex.getMessage();
                System.out.println(message);
            }
        }
    }
    /**
     * Binds a text field or combo box to a column name via sysDB; a null component or name, or any
     * other component type, is skipped without error.
     */
    private void register(JComponent t, String dbname)
    {
        if (t == null)
            return;
        if (dbname == null)
            return;
        if (!(t instanceof JTextField) && !(t instanceof JComboBox))
            return;
        if (t instanceof JTextField)
        {
			sys.addRelation((JTextField)t,dbname);	
			// Text fields also get a lowered bevel border and a key check from the shared
			// KeyWatcher with argument 1.
			t.setBorder(new javax.swing.border.SoftBevelBorder(SoftBevelBorder.LOWERED));
			kw.addKeyCheck((JTextField)t,1);						
        }
        else if (t instanceof JComboBox)
        {
			sys.addRelation((JComboBox)t,dbname);
        }
		else if (t instanceof JCheckBox)
		{
			sys.addRelation((JCheckBox)t,dbname);	
		}
    } 
	/**
	 * Constant version tag that the constructor puts into the frame title.
	 */
	public String getVersion() { return "v0507021540"; }

   	private java.awt.Color yellowColor = new java.awt.Color(250,251,206);
   	/**
   	 * Background of the permission-denied message window.
   	 */
   	private java.awt.Color panelbg = new java.awt.Color(102,153,153);
  	private java.awt.Color lightGreenColor = new java.awt.Color(204,255,204);
	private java.awt.Color lightBlueColor = new java.awt.Color(204,255,255);
	private JLabel      gradetoL;
	private JLabel      princL;
	private JLabel zip4L;
	private JLabel zip4911L;
	private JLabel      mailL;
	private JLabel      mail911L;
	private JLabel      phoneL;
	private JLabel      extL;
	
	/**
	 * Built in the constructor from the master before buildPanel; it holds every field-to-column
	 * relation and supplies the control panel.
	 */
	private sysDB sys;
    private Container pane;
    /**
     * Shared by all text fields registered through register.
     */
    private KeyWatcher kw = new KeyWatcher();
    sysfilePasswordDialog sysPWdDia;    
	private Master myMaster = null;	
    /**
     * Opened once in the constructor and shared by Query and Execute; it stays null if the
     * connection fails or access is denied.
     */
    private Statement stmt   = null;              	    
}
