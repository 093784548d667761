/*
 * Builds a Medicaid revenue report for each school in a chosen district: a small window takes a
 * district and a date range, and the "Okay" button drives the whole report. The constructor
 * decides the district and permission, loads preferences, then calls getSetup to build the window.
 * Pressing Okay runs saveSetup, which copies the inputs into the shared fields DISTRICT, DATEFROM
 * and DATETO. Then grabSchools lists the schools, and getData adds up therapy, consult and
 * screening claims per student through countClaims. The results fill a JTable that is passed to
 * miscPrintJasperReport. Every query step reads those shared fields, so saveSetup must run before
 * grabSchools.
 */
package pams.sped;

import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.getSchool;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.ui.UIButton;

public class seMedicaidReport extends JFrame {
	 private String DISTRICT, SCHOOL;
	 private Connection mycoconn=null;
	 /**
	  * Set freshly by getData on each run to the ten column titles of the report table.
	  */
	 private Vector HEADERVECTOR, DATAVECTOR;
	 /**
	  * Holds the platform line separator read from the system properties.
	  */
	 private String returnValue = System.getProperties().getProperty("line.separator");
	 /**
	  * Used in the window title and passed to miscPreferences with the district, school and login
	  * to identify the stored preferences.
	  */
	 public String programName = "seMedicaidReport";
	 public String version = "11.23.11";
	 /**
	  * Shared report state: saveSetup fills the dates from the text fields, and countClaims binds
	  * them as the first two query parameters as typed.
	  */
	 public String DATEFROM = "", DATETO = "", SCHOOLNAME ="", SCHOOLNUM ="";	
	 miscPreferences Preference;
	 miscPreferences Defaults;
	 private Color yellow = new Color(250,251,206);
	 private Color green = new Color(102,153,153);
	 miscTableHide thisModel;	
	 private JTable jt;	
	 private DateFormat df;
	 private UIButton close = new UIButton("Close");
	 private UIButton okay = new UIButton("Okay");	
	 private JPanel mainPanel = new JPanel();
	 private JPanel buttonPanel = new JPanel();
	 private JLabel mainLabel = new JLabel();
	 private JPanel jtfPanel = new JPanel();
	 private JComboBox districtJCB = new JComboBox();
	 private JTextField dateFromJTF = new JTextField();
	 private JTextField dateToJTF = new JTextField();	 	
	 private String schoolNumberS = "";
	 private String schoolDistrictS = "";
	 private String Permit = "";
	 /**
	  * Set only when master.pk is "Y"; getDistricts then offers just the one district that secadd
	  * returned.
	  */
	 private boolean hasKP = false;
	 private Master m;
	 /**
	  * Created here and re-created on demand by the query methods whenever it is found null.
	  */
	 private DataLink dLink = null;
	
	/**
	 * Decides district, school and permission before anything is shown; when the permission is not
	 * "RW" a warning dialog appears and the constructor returns before preferences are loaded or
	 * getSetup builds the window.
	 */
	public seMedicaidReport(Master master){
		this.m = master;
		dLink = new DataLink(this.m);
		getSchool gs = new getSchool();
	    // With pk set to "Y", secadd supplies the permission type, school and district; otherwise
	    // the user gets "RW" and the values stored on the master's getSA() object.
	    if (master.pk.equalsIgnoreCase("Y")) {
	    	hasKP = true;
	    	secadd thisAdd = new secadd(this.m,"Medicaid","Medicaid Report");	    	
		    Permit = thisAdd.passType;
		    SCHOOLNUM = thisAdd.schoolNumberS;
		    DISTRICT = thisAdd.schoolDistrictS;	    	    	
		    SCHOOLNAME = gs.getSchoolName(SCHOOLNUM);
		        if (!(Permit.equals("RW"))) {
		           JDialog messWindow = new JDialog();
		           messWindow.setTitle("PERMISSIONS BLOCK");
		           messWindow.setBounds(150,250,500,50);
		           messWindow.addWindowListener(new SeMedicaidReportMessageWindowListener(this));
		           PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. Please see your Administrator if you feel this is incorrect.");
		           WarningMessage.setForeground(green);
		           Container tempCon = messWindow.getContentPane();
		           tempCon.setLayout(new GridLayout(1,1));
		           tempCon.setBackground(yellow);
		           tempCon.add(WarningMessage);
		           messWindow.show();
		           return;
		        }		  		       
	    } else {
	    	Permit = "RW";	    	
		    SCHOOLNUM = master.getSA().getSchool();
		    DISTRICT = master.getSA().getDistrict();
		    SCHOOLNAME = master.getSA().getSchoolName();		    
	    }	    
		// A second secadd is made on both paths only to get the login used to key the preference
		// tables.
		secadd thisAdd2 = new secadd(this.m,"Medicaid","Medicaid Report");
	    String login = thisAdd2.login;	 			
        Preference = new miscPreferences(DISTRICT,SCHOOLNUM,login,programName,Master.getConnection());
        Preference.checkTable();
        Defaults = new miscPreferences(DISTRICT,SCHOOLNUM,login,programName,Master.getConnection());
        Defaults.checkTable();
        // District "900" is replaced with an empty string after the preference objects are
        // created, so the preferences keep the original value.
        if (DISTRICT.equals("900"))
            DISTRICT = "";
		getSetup();
	}
	/**
	 * loadSetup must run first so the date fields open with the saved DATEFROM and DATETO values.
	 */
	void getSetup() {
		loadSetup();		
		mainPanel.setBackground(green);
		mainPanel.setForeground(Color.black);
		mainLabel.setText("Press \"Okay\" to create report \n\nby school.\n");
		mainLabel.setBackground(green);
		mainLabel.setForeground(Color.black);
		mainPanel.setLayout(new GridLayout(3,1));
		mainPanel.add(mainLabel);
		JPanel DistrictPanel = new JPanel();
		DistrictPanel.setLayout(new GridLayout(1,1));
		DistrictPanel.setBackground(green);
		DistrictPanel.setForeground(Color.black);
		JLabel DistLabel = new JLabel("DISTRICT: ");
		districtJCB.setPreferredSize(new Dimension(4,1));
		// Replaces the combo box created with the field, so the component added to the panel is
		// the one filled with district values.
		districtJCB = getDistricts();
		DistrictPanel.add(DistLabel);
		DistrictPanel.add(districtJCB);				
		jtfPanel.setLayout(new GridLayout(1,1));
		jtfPanel.setBackground(green);
		jtfPanel.setForeground(Color.black);
		JLabel dateFromLabel = new JLabel(" FROM: ");
		dateFromLabel.setBackground(green);
		dateFromLabel.setForeground(Color.black);
		JLabel dateToLabel = new JLabel(" TO: ");		
		dateToLabel.setBackground(green);
		dateToLabel.setForeground(Color.black);
		dateFromJTF = new JTextField(DATEFROM);
		// Clicking either date field runs showDate, which rewrites the field's text in place.
		dateFromJTF.addMouseListener(new MouseAdapter(){
			public void mousePressed(MouseEvent me) {				
				showDate(dateFromJTF);
			}			
		});
		dateToJTF = new JTextField(DATETO);		
		dateToJTF.addMouseListener(new MouseAdapter(){
			public void mousePressed(MouseEvent me) {
				showDate(dateToJTF);
			}			
		});		
		jtfPanel.add(dateFromLabel);
		jtfPanel.add(dateFromJTF);		
		jtfPanel.add(dateToLabel);
		jtfPanel.add(dateToJTF);
		mainPanel.add(DistrictPanel);
		mainPanel.add(jtfPanel);			
		buttonPanel.setLayout(new GridLayout(1,1));
		buttonPanel.setBackground(green);
		buttonPanel.setForeground(yellow);			
		okay.setMnemonic('O');		
		// The action and the key listener below do the same two steps in order: saveSetup moves
		// the inputs into the shared fields, then grabSchools reads them to build the report.
		okay.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae) {									
				setCursor(new Cursor(Cursor.WAIT_CURSOR));
				saveSetup();	
				grabSchools();				
			 }			
		});	
		okay.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {               
                setCursor(new Cursor(Cursor.WAIT_CURSOR));
				saveSetup();	
				grabSchools();    
            }
        });
		close.setMnemonic('C');
		close.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae) {		
				close();				
			 }			
		});
		close.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {               
                close();
            }
        });
		buttonPanel.add(close);
		buttonPanel.add(okay);		  
		setTitle("Create Medicaid Revenue by Type Report      "+version+" "+programName);	
		// The window takes a third of the screen width and a ninth of its height; on a 1920x1080
		// screen that is 640x120, placed at (320,120).
		int ScreenHeight = (int)((Toolkit.getDefaultToolkit().getScreenSize().getHeight()/9));
		int ScreenWidth = (int)((Toolkit.getDefaultToolkit().getScreenSize().getWidth()/3));
		setSize(ScreenWidth,ScreenHeight); 
		getContentPane().add(mainPanel, BorderLayout.CENTER);
		getContentPane().add(buttonPanel,BorderLayout.SOUTH);
		getContentPane().setBackground(green);		
		setLocation(ScreenWidth/2,ScreenHeight);
	    setVisible(true);
	    toFront();
	}
	/**
	 * Returns a new combo box instead of filling the existing one; an SQLException is only
	 * printed, leaving whatever districts were read before it, possibly none.
	 */
	private JComboBox getDistricts() {
    	Vector districtVector = new Vector(1,1);
        String selectDistricts = "SELECT DISTINCT spdistrict FROM sponsor order by spdistrict";
        try {
        	if (!hasKP) {
        	   ResultSet districtsRS = dLink.executeQuery(selectDistricts,false);   
               if (districtsRS.first()) {
            	  String dist = "";              	  
                  do {                	    
                	    dist = districtsRS.getString("spdistrict").trim();                	    
               			districtVector.addElement(dist);                	   
              	  }while(districtsRS.next());  
                }
                districtsRS.close();
        	} else {
        		districtVector.addElement(DISTRICT);            		
        	}
        } catch (SQLException sqle) {
            System.out.println("SQLException: " + sqle.getMessage ());
        }
       return new JComboBox(districtVector);
    }
	/**
	 * Passes the field's trimmed text through GetADate, then FormatDate, then
	 * MiscFunctions.makeDate, and writes the result back to the field; a failure at either of the
	 * first two stages shows an error dialog and the next stage gets the string as it stood.
	 */
	public void showDate(JTextField datetxt){
		String curDateStr = "";
        curDateStr = datetxt.getText();	  	        
        if (curDateStr != null){
           curDateStr = curDateStr.trim();         
        }
        String newDateStr = "";
        try{
           GetADate newDate = new GetADate(curDateStr);       
           newDateStr = newDate.UsersInputDate;       
        }
        catch (Exception e){
           String message = "Could not find class GetADate";
           JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);               
        }
        // A null result from GetADate becomes an empty string so FormatDate always gets a string.
        if(newDateStr == null)
           newDateStr = "";        
        String formDateStr = "";
        try{
           FormatDate fd = new FormatDate(newDateStr);    
           formDateStr = fd.returnFormattedDate;         
        }
        catch(Exception e){
           String message = "Could not find class FormatDate";
           JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
        datetxt.setText(finDateStr);
    }
	/**
	 * Looks up the start date for the current school year code with cltype '10' and returns it as
	 * MM/dd/yyyy; if there is no row or the date is too short, it falls back to today. An
	 * exception returns an empty string.
	 */
	private String getDateF() {
        String datefS = "";
        try {         	
         	if (dLink == null) {
         		dLink = new DataLink(m);
         	}	
         	 String startstmt = "SELECT clstart FROM calendar WHERE clyear='"+this.getCurrentYear()+"' and cltype='10'";                             
             ResultSet datefRS = dLink.executeQuery(startstmt,true);
             System.out.println(startstmt);
             if (datefRS.first()) {
            	 datefRS.first();
                 datefS = makeUserDate(datefRS.getString("clstart") != null ? datefRS.getString("clstart").trim() : "");
             }      
             if (datefS.equals("")) { datefS = getToday(); }            
        } catch (Exception e) {
        	e.printStackTrace();
        }
    	        
        return datefS;
    }  
	/**
	 * Same lookup as getDateF but for clend. If the DataLink has to be created here, it is built
	 * from PAMSFrame.getConnection() rather than the master.
	 */
	private String getDateT() {
        String datetS = "";
        if (dLink == null) {
        	dLink = new DataLink(PAMSFrame.getConnection());
        }  
        try {	  
         	 String startstmt = "SELECT clend FROM calendar WHERE clyear='"+this.getCurrentYear()+"' and cltype='10'";                  
             ResultSet datetRS = dLink.executeQuery(startstmt,true);
             if (datetRS.first()) {
            	 datetRS.first();
                 datetS = makeUserDate(datetRS.getString("clend") != null ? datetRS.getString("clend").trim() : "");
             }   
             if (datetS.equals("")) { datetS = getToday(); }
        }catch (Exception e) {
        	e.printStackTrace();
        }   
         
        return datetS;
    } 
	public void showInfoDialog(String msg) {
    	JOptionPane.showMessageDialog(null, msg, "", JOptionPane.INFORMATION_MESSAGE);
	}
	public void close() {
        dispose();
    }
	/**
	 * Turns a yyyy-MM-dd string (anything after the first ten characters is ignored) into
	 * MM/dd/yyyy, e.g. "2024-08-15" gives "08/15/2024"; null or input shorter than ten characters
	 * gives an empty string.
	 */
	private String makeUserDate(String date) {

		if (date == null) {
			return "";
		}
		if (date.length() < 10) {
			return "";
		}

		String year = date.substring(0, 4);
		String mon = date.substring(5, 7);
		String day = date.substring(8, 10);

		date = mon+"/"+day+"/"+year;		
		return date;
	}	
	/**
	 * Keeps the first ten characters of a yyyy-MM-dd value and rebuilds them with dashes, e.g.
	 * "2024-08-15 10:30" gives "2024-08-15"; null or short input gives an empty string.
	 */
	private String makeProgramDate(String date) {
		if (date == null) {
			return "";
		}
		if (date.length() < 10) {
			return "";
		}
		String year = date.substring(0, 4);
		String mon = date.substring(5, 7);
		String day = date.substring(8, 10);
		date = year+"-"+mon+"-"+day;
		return date;
	}
	/**
	 * Collects [school number, name, district] for every sponsor school of the current school year
	 * in DISTRICT; getData is called only when at least one school is found, so an empty district
	 * produces no report.
	 */
	private void grabSchools() {			
		Vector vec = new Vector();
				
		try {  
			
			if (dLink == null) {
        		dLink = new DataLink(m);
        	}
			
			// The year comes from getCurrentYear, not from the chosen date range, so only schools
			// listed for the current school year appear.
			String selectSchools = "SELECT DISTINCT spschool,spname,spdistrict FROM sponsor WHERE spschool IS NOT NULL AND spyear = '"+getCurrentYear()+"' and spdistrict = '"+DISTRICT+"' ORDER BY spschool";			
			ResultSet schoolsRS = dLink.executeQuery(selectSchools,true);	
						
		    if (schoolsRS.first()) {
		    	schoolsRS.first();		    	   
		       do {	    	   
		    	   Vector insideVec = new Vector();
		    	   String schoolNum = (schoolsRS.getString("spschool") != null ? schoolsRS.getString("spschool").trim() : ""); 
		    	   String schoolName = (schoolsRS.getString("spname") != null ? schoolsRS.getString("spname").trim() : "");
		    	   String districtName = (schoolsRS.getString("spdistrict") != null ? schoolsRS.getString("spdistrict").trim() : "");
		    	   insideVec.add(schoolNum);
		    	   insideVec.add(schoolName);
		    	   insideVec.add(districtName);
		    	   vec.add(insideVec);		    	   
		       } while(schoolsRS.next());
		       schoolsRS.close();
		    }
		} catch (SQLException sqle) {
           System.out.println("SQLException: " + sqle);
		}	
		System.out.println(vec);
		if (vec.size() > 0) {			
			getData(vec);
		}
	}
	/**
	 * Turns null into an empty string and trims everything else, so the student key fields used as
	 * query parameters are never null.
	 */
	private String makeString(String temp) {
		if (temp == null) {
			temp = "";
		} else {
			temp = temp.trim();
		}
		return temp;
	}
	/**
	 * Builds one table row per school, then a TOTALS row and a GRAND TOTAL row, and hands the
	 * table to miscPrintJasperReport. For each school, every student in the medicaid table is
	 * counted in the three categories. Each count is added three times: to the school's category
	 * total, to the grand category total, and to the school's side total across all categories.
	 */
	private void getData(Vector vec) {
		Vector dataVec = new Vector();		
		Double totalMoneyTherapy = 0.0;
		int serviceCountTherapy = 0;		
		Double grandTotalMoney = 0.0;
		int grandServiceCount = 0;
		Double grandTotalMoneyTherapy = 0.0;
		int grandServiceCountTherapy = 0;
		Double grandTotalMoneyConsult = 0.0;
		int grandServiceCountConsult = 0;
		Double grandTotalMoneyScreening = 0.0;
		int grandServiceCountScreening = 0;
		int vecSize = vec.size();
		Double totalMoneyConsult = 0.0;
		int serviceCountConsult = 0;		
		Double totalMoneyScreening = 0.0;
		int serviceCountScreening = 0;
		int sideTotal = 0;
		Double sideMoney = 0.0;
		
		// Amounts keep at most two decimals and follow the default locale, e.g. 1234.5 prints as
		// "1,234.5" with US settings.
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(2);		
					
		// The per-school counters are reset at the start of each pass; the grand counters carry
		// over all schools.
		for(int i = 0; i < vec.size(); i++) {					
			totalMoneyTherapy = 0.0;
			serviceCountTherapy = 0;
			totalMoneyConsult = 0.0;
			serviceCountConsult = 0;
			totalMoneyScreening = 0.0;
			serviceCountScreening = 0;
			sideMoney = 0.0;
			sideTotal = 0;
			if (dLink == null) {
        		dLink = new DataLink(m);
        	}
			Vector insideVec = new Vector();
			insideVec = (Vector)vec.elementAt(i);		
			Vector addTo = new Vector();
			String schoolNo = insideVec.elementAt(0).toString();
			String schoolName = insideVec.elementAt(1).toString();
				
			addTo.add(schoolNo);
			addTo.add(schoolName);
			String selectDistrict = "";
			// Each medicaid row is one student of this school and district; its sidno and billno
			// become elements 0 and 1 of innerVec, the positions the three count methods read.
			selectDistrict = "select * from medicaid where mcschool ='"+schoolNo+"' and mcdistrict = '"+DISTRICT+"'";		
			
			try {
				if (dLink == null) {
	        		dLink = new DataLink(m);
	        	}
		    	ResultSet schoolsRS = dLink.executeQuery(selectDistrict,true);       		    		        	        
		    	if (schoolsRS.first()) {
		    		schoolsRS.first();		    	   
		    		do {
		    			Vector innerVec = new Vector();
		    			innerVec.add(makeString(schoolsRS.getString("mcsidno")));
		    			innerVec.add(makeString(schoolsRS.getString("mcbillno")));
		    			innerVec.add(makeString(schoolsRS.getString("mcpatlname")));
		    			innerVec.add(makeString(schoolsRS.getString("mcpatfname")));		    			
		    			Vector getInfo = new Vector();		    			
		    			getInfo = getTherapyServiceCount(innerVec);		    			
		    			// An empty vector means the student had no matching service lines, so
		    			// nothing is added; a non-empty one always holds [line count, dollar
		    			// total].
		    			if(getInfo.size()>0){
		    				serviceCountTherapy += Integer.parseInt(getInfo.elementAt(0).toString());
		    				totalMoneyTherapy += Double.parseDouble(getInfo.elementAt(1).toString());
		    				grandServiceCountTherapy += Integer.parseInt(getInfo.elementAt(0).toString());
		    				grandTotalMoneyTherapy +=  Double.parseDouble(getInfo.elementAt(1).toString());
		    				sideTotal += Integer.parseInt(getInfo.elementAt(0).toString());
		    				sideMoney += Double.parseDouble(getInfo.elementAt(1).toString());		    				
		    			}		   	 			    		
		    			Vector getInfoConsult = new Vector();		    		
		    			getInfoConsult = getConsultServiceCount(innerVec);		    			
		    			if(getInfoConsult.size()>0){
		    				serviceCountConsult += Integer.parseInt(getInfoConsult.elementAt(0).toString());
		    				totalMoneyConsult +=  Double.parseDouble(getInfoConsult.elementAt(1).toString());
		    				grandServiceCountConsult += Integer.parseInt(getInfoConsult.elementAt(0).toString());
		    				grandTotalMoneyConsult +=  Double.parseDouble(getInfoConsult.elementAt(1).toString());
		    				sideTotal += Integer.parseInt(getInfoConsult.elementAt(0).toString());
		    				sideMoney += Double.parseDouble(getInfoConsult.elementAt(1).toString());		    				
		    			}
		    			Vector getInfoScreening = new Vector();		    			
		    			getInfoScreening = getScreeningServiceCount(innerVec);		    		
		    			if(getInfoScreening.size()>0){
		    				serviceCountScreening += Integer.parseInt(getInfoScreening.elementAt(0).toString());
		    				totalMoneyScreening +=  Double.parseDouble(getInfoScreening.elementAt(1).toString());
		    				grandServiceCountScreening += Integer.parseInt(getInfoScreening.elementAt(0).toString());
		    				grandTotalMoneyScreening +=  Double.parseDouble(getInfoScreening.elementAt(1).toString());
		    				sideTotal += Integer.parseInt(getInfoScreening.elementAt(0).toString());
		    				sideMoney += Double.parseDouble(getInfoScreening.elementAt(1).toString());		    				
		    			}		    			
		    		} while(schoolsRS.next());
		    		schoolsRS.close();
		    	} else {
		    		System.out.println("no results");
		    	}
			} catch (SQLException se) {
				System.out.println("In getData and "+se);
			}
			// Only the first school row gets the "$ " prefix on its amounts; later rows show plain
			// numbers.
			if(i == 0) {
				addTo.add(serviceCountTherapy);
				addTo.add("$ "+nf.format(totalMoneyTherapy));
				addTo.add(serviceCountConsult);
				addTo.add("$ "+nf.format(totalMoneyConsult));
				addTo.add(serviceCountScreening);
				addTo.add("$ "+nf.format(totalMoneyScreening));
				addTo.add(sideTotal);
				addTo.add("$ "+nf.format(sideMoney));
				dataVec.add(addTo);
			} else {
				addTo.add(serviceCountTherapy);
				addTo.add(nf.format(totalMoneyTherapy));
				addTo.add(serviceCountConsult);
				addTo.add(nf.format(totalMoneyConsult));
				addTo.add(serviceCountScreening);
				addTo.add(nf.format(totalMoneyScreening));
				addTo.add(sideTotal);
				addTo.add(nf.format(sideMoney));
				dataVec.add(addTo);
			}						
		}
		// The TOTALS row holds the three category grand totals under their own columns and leaves
		// the two row-total columns blank.
		Vector aVec = new Vector();   		
   		aVec.add("");
   		aVec.add("TOTALS");
   		aVec.add(grandServiceCountTherapy);
   		aVec.add("$ "+nf.format(grandTotalMoneyTherapy));
   		aVec.add(grandServiceCountConsult);
   		aVec.add("$ "+nf.format(grandTotalMoneyConsult));
   		aVec.add(grandServiceCountScreening);
   		aVec.add("$ "+nf.format(grandTotalMoneyScreening));
   		aVec.add("");
   		aVec.add("");
   		dataVec.add(aVec); 		
   		// The grand total is the sum of the three category totals, e.g. 10 therapy, 4 consult and
   		// 2 screening lines give 16; the row puts the label under Cons Amt and the values under
   		// Screenings and Screen Amt.
   		grandServiceCount += grandServiceCountScreening;
   		grandServiceCount += grandServiceCountConsult;
   		grandServiceCount += grandServiceCountTherapy;
   		grandTotalMoney += grandTotalMoneyScreening;
   		grandTotalMoney += grandTotalMoneyConsult;
   		grandTotalMoney += grandTotalMoneyTherapy;
   		Vector bVec = new Vector();
   		bVec.add("");
   		bVec.add("");
   		bVec.add("");   		   		
   		bVec.add("GRAND TOTAL");
   		bVec.add(grandServiceCount);
   		bVec.add("$ "+nf.format(grandTotalMoney));
   		bVec.add("");
   		bVec.add("");
   		bVec.add("");
   		bVec.add("");
   		dataVec.add(bVec);
		HEADERVECTOR = new Vector();
		HEADERVECTOR.add("School Number");
		HEADERVECTOR.add("School Name");
		HEADERVECTOR.add("Therapy");
		HEADERVECTOR.add("Ther Amt");
		HEADERVECTOR.add("Consult");
		HEADERVECTOR.add("Cons Amt");
		HEADERVECTOR.add("Screenings");
		HEADERVECTOR.add("Screen Amt");
		HEADERVECTOR.add("Tot Claims");
		HEADERVECTOR.add("Tot Amt");  		  
		miscTableHide tm = new miscTableHide(dataVec,HEADERVECTOR);
		TableSorter ts = new TableSorter(tm);
		JTable jt = new JTable(ts);
		// Column indexes follow the order of HEADERVECTOR above.
		jt.getColumnModel().getColumn(0).setWidth(50);
		jt.getColumnModel().getColumn(1).setWidth(150);
		jt.getColumnModel().getColumn(2).setWidth(50);
		jt.getColumnModel().getColumn(3).setWidth(80);
		jt.getColumnModel().getColumn(4).setWidth(50);
		jt.getColumnModel().getColumn(5).setWidth(80);	
		jt.getColumnModel().getColumn(6).setWidth(80);
		jt.getColumnModel().getColumn(7).setWidth(80);
		jt.getColumnModel().getColumn(8).setWidth(50);
		jt.getColumnModel().getColumn(9).setWidth(80);		
		miscPrintJasperReport printJSR = new miscPrintJasperReport(jt,1,"MEDICAID REVENUE TYPE BY SCHOOL",getToday(),DATEFROM,"TO",DATETO,"","heMedicaidReport","","","",10,6,false,0);
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));		
	}		
	/**
	 * Copies the inputs into the shared fields before saving them, so the report uses them even
	 * when storing the preferences fails and is only printed.
	 */
	private void saveSetup() {
        DATEFROM = (dateFromJTF.getText()).toString();
        DATETO = (dateToJTF.getText()).toString();
        DISTRICT = StringUtil.scrub((String)districtJCB.getSelectedItem());
        try {
            Preference.setPreference("DISTRICT",DISTRICT);
            Preference.setPreference("DATEFROM",DATEFROM);
            Preference.setPreference("DATETO",DATETO);
        } catch(Exception e) {
        	System.out.println("In saveSetup and "+e);
        }
    }
    /**
     * Only the two dates are restored; the saved DISTRICT is not read back here, and the district
     * comes from the combo box instead.
     */
    private void loadSetup() {
        try {
        	DATEFROM = Preference.getPreference("DATEFROM").trim();
            DATETO = (Preference.getPreference("DATETO")).trim();        
        } catch(Exception e) {
            System.out.println("In loadSetup and "+e);
        }
    }
    /**
     * Therapy covers every service line whose product id is none of T1001, 92551 and 99173:EP;
     * under SQL comparison rules, lines with a null product id match none of the three category
     * queries.
     */
    private Vector getTherapyServiceCount(Vector vec) {
		SimpleDateFormat userDate = new SimpleDateFormat("yyyy-MM-dd");
		Vector returnVec = new Vector();
		String billno = vec.elementAt(1).toString();
		String sidno = vec.elementAt(0).toString();
    	String query = "Select mcclaimtotalcharges, mcclaimsubid from medicaidservice where mcservdate >= ? and mcservdate <= ? and "+
		"mcservbillno = ? and mcservsidno = ? and "+
		"(mcservprodid <> 'T1001' and mcservprodid <> '92551' and mcservprodid <> '99173:EP') and mcservdistrict = ?";		
    	try {
    		if (dLink == null) {
        		dLink = new DataLink(m);
        	}
    		returnVec = countClaims(query, billno, sidno);
		} catch (SQLException se ) {
			System.out.println("In getTherapyServiceCount and "+se);			
		}		       	
		return returnVec;
	}    
    /**
     * Binds DATEFROM, DATETO, billno, sidno and DISTRICT in that order to the five placeholders
     * each category query must have. The count covers every matching line, but charges are added
     * only once per mcclaimsubid. For example, two lines of claim A at 100 and one line of claim B
     * at 50 give [3, 150.0]. No match gives an empty vector.
     */
    private Vector countClaims(String query, String billno, String sidno) throws SQLException {
    	Vector returnVec = new Vector();
    	PreparedStatement ps = Master.getConnection().prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
    	try {
    		ps.setString(1, DATEFROM);
    		ps.setString(2, DATETO);
    		ps.setString(3, billno);
    		ps.setString(4, sidno);
    		ps.setString(5, DISTRICT);
    		ResultSet rs = ps.executeQuery();
    		if (rs.first()) {
    			// every line of a claim holds the claim's total charges: each claim counts once
    			HashSet claims = new HashSet();
    			int count = 0;
    			double total = 0.0;
    			do {
    				count++;
    				if (claims.add(rs.getString("mcclaimsubid"))) {
    					total += rs.getDouble("mcclaimtotalcharges");
    				}
    			} while (rs.next());
    			returnVec.add(count);
    			returnVec.add(total);
    		}
    		rs.close();
    	} finally {
    		ps.close();
    	}
    	return returnVec;
    }
    /**
     * Screening covers service lines with product id 92551 or 99173:EP, under the same date,
     * student and district filters as therapy.
     */
    private Vector getScreeningServiceCount(Vector vec) {
		SimpleDateFormat userDate = new SimpleDateFormat("yyyy-MM-dd");
		Vector returnVec = new Vector();
		String billno = vec.elementAt(1).toString();
		String sidno = vec.elementAt(0).toString();
    	String query = "Select mcclaimtotalcharges, mcclaimsubid from medicaidservice where mcservdate >= ? and mcservdate <= ? and "+
		"mcservbillno = ? and mcservsidno = ? and "+
		"(mcservprodid = '92551' or mcservprodid = '99173:EP') and mcservdistrict = ?";		
    	try {
    		if (dLink == null) {
        		dLink = new DataLink(m);
        	}
    		returnVec = countClaims(query, billno, sidno);
		} catch (SQLException se ) {
			System.out.println("In getServiceCount and "+se);						
		}		       	
		return returnVec;
	}
    /**
     * Consult covers only service lines with product id T1001.
     */
    private Vector getConsultServiceCount(Vector vec) {
		SimpleDateFormat userDate = new SimpleDateFormat("yyyy-MM-dd");
		Vector returnVec = new Vector();
		String billno = vec.elementAt(1).toString();
		String sidno = vec.elementAt(0).toString();
    	String query = "Select mcclaimtotalcharges, mcclaimsubid from medicaidservice where mcservdate >= ? and mcservdate <= ? and "+
		"mcservbillno = ? and mcservsidno = ? and "+
		"mcservprodid = 'T1001' and mcservdistrict = ?";		
    	try {
    		if (dLink == null) {
        		dLink = new DataLink(m);
        	}
    		returnVec = countClaims(query, billno, sidno);
		} catch (SQLException se ) {
			System.out.println("In getConsultServiceCount and "+se);						
		}		       	
		return returnVec;
	}	
    /**
     * Returns the district of sponsor school '700' for the current school year, or an empty string
     * when there is no such row or the query fails.
     */
    private String setDistrict() {
        String selectDistrict = "select spdistrict, spschool from sponsor where spschool = '700' and spyear = '"+getCurrentYear()+"' order by spschool LIMIT 1";
        String returnString = "";
        try {   
        	if (dLink == null) {
        		dLink = new DataLink(m);
        	}
        	ResultSet schoolsRS = dLink.executeQuery(selectDistrict,true);
            if (schoolsRS.first()) {
            	schoolsRS.first();
            	do {
            		returnString = (schoolsRS.getString("spdistrict") != null ? schoolsRS.getString("spdistrict").trim() : "");
            	} while(schoolsRS.next());
            	schoolsRS.close();
            }
        } catch (SQLException sqle) {
            System.out.println("SQLException: " + sqle);
        }
        return returnString;
    }
    /**
     * Returns the current time in the standard Date.toString form.
     */
    private String getTimeStampDate(){
    	Date now = new Date();
    	return now.toString();
    }
    // School year code built from two-digit years; months before July belong to the year that started the previous fall
    private String getCurrentYear() {
        // Relies on getToday's MM/dd/yyyy layout: the month is characters 0-1 and the two-digit
        // year starts at index 8.
        String curDate = getToday();
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMinimumIntegerDigits(2);
        String yearVal = "";
        String thisYear = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(3,5))));
        // Example: on "03/15/2024" the month is below 7, so the code is "23" plus "24", giving
        // "2324"; on "09/01/2024" it is "24" plus "25", giving "2425".
        if(Integer.parseInt(curDate.trim().substring(0,2))<7) {
           yearVal = String.valueOf(nf.format((Integer.parseInt(curDate.trim().substring(8)))-1));
        } else {
           yearVal = String.valueOf(nf.format((Integer.parseInt(curDate.trim().substring(8)))+1));
        }
        // Keeps the code four digits wide when the following year wraps, e.g. in autumn of a year
        // ending in 99 the code becomes "9900".
        if(yearVal.trim().equals("100")) {yearVal = "00";}
        String curYear = "";
        if(Integer.parseInt(curDate.trim().substring(0,2))<7) {
           curYear = yearVal+""+curDate.trim().substring(8);
        } else {
           curYear = curDate.trim().substring(8)+""+yearVal;
        }
        return curYear;
    }
    /**
     * Always zero-pads month and day, e.g. 3 July 2024 gives "07/03/2024", which the fixed
     * substring positions in getCurrentYear depend on.
     */
    private String getToday() {
    	String returnDay = "";       
        NumberFormat nf = NumberFormat.getInstance();        
        Calendar date = Calendar.getInstance();
        int Month = (date.get(date.MONTH)+1);
        int Day = (date.get(date.DAY_OF_MONTH));
        int Year = (date.get(date.YEAR));       
        String stringMonth = String.valueOf(Month);
        if(Month < 10) stringMonth = "0"+String.valueOf(Month);
        String stringDay = String.valueOf(Day);
        if(Day < 10) stringDay = "0"+String.valueOf(Day);
        returnDay = stringMonth+ "/"+stringDay+"/"+Year;               
        return returnDay;
    }
}
