/*
 * Lets a user pick a school year, district and school, then renumbers discipline referrals for
 * each student in that selection by running diRenumberRefs once per distinct student and school.
 * The constructor checks access through secadd and, unless access is denied, jbInit opens an
 * instruction dialog and then the modal setup dialog. The Ok button copies the three choices into
 * fields, getStart turns the year into the dateFROM/dateTO range, and codeList queries the
 * matching student ids. specialList then walks those rows under a progress dialog. The shared
 * fields must be filled in that order, because each later query reads values the earlier steps
 * set.
 */
package pams.disc;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.manualReader;
import pams.misc.secadd;
import pams.misc.showDialog;

public class diRealignment extends JFrame {
    
/**
 * Created once in the constructor from Master.getConnection(); every query in this class, through
 * getStus, getSite and the SetupValue lookups, goes through this link.
 */
private PCLDataLink dlink = null;

JPanel contentPane;
Master master;
Frame thisFrame;
Container thisPane;
private manualReader manualLoader = new manualReader();
String schoolNumberS = "";
String schoolDistrictS = "";
String Permit = "";
String codeName;
Choice year;
Color greenColor = new Color(204,255,204);//Green   
Color yellowColor = new Color(250,251,206);//yellow
Color panelbg = new Color(102,153,153);//Green
Color blueColor = new Color(204,255,255); //blue
JTextField dateToC;
String dateFromS;
String dateToS;
/**
 * Replaced by the Ok handler with the selected year; getStart reads it as two two-digit halves, so
 * "0405" covers July 2004 to June 2005 in its fallback range.
 */
String schoolYear = "0405";
/**
 * scFROM and DistFROM are written only by the Ok handler and read by getSite, getStart and
 * codeList; an empty scFROM means no school filter in codeList.
 */
String scFROM = "";
String DistFROM = "";
/**
 * dateTO and dateFROM are filled by getStart (or by showDate) and must hold values before codeList
 * builds its date filter.
 */
String dateTO ;
String dateFROM ;
JDialog setupDial;
JDialog setupDial2;
showDialog myDialog;
/**
 * Set to true when master.pk is "Y" in any letter case; only then can a passType of "NA" deny
 * access.
 */
private boolean hasKP = false;
JLabel processLabel;
/**
 * Replaced by a fresh bar in showProcessingMsg, so specialList always updates the bar that belongs
 * to the current progress dialog.
 */
JProgressBar pbar = new JProgressBar();
JDialog  processDialog;
JPanel processPanel;
JPanel processPanel2;
  /**
   * Both vectors are rebuilt from scratch on every District or Site call, so callers must read
   * them right after the call that filled them.
   */
  Vector districtVectorV;
  Vector siteVectorV;

public  diRealignment(Master m) {
  thisFrame = (Frame)this;
  thisPane = this.getContentPane();
   master = m;
   dlink = new PCLDataLink(Master.getConnection());
    if ( m.pk.equalsIgnoreCase("Y") ) {
      hasKP = true;
    }
    secadd thisAdd = new secadd(m,"Discipline","Referral Number Audit");
    Permit = thisAdd.passType;
    schoolNumberS = thisAdd.schoolNumberS;
    schoolDistrictS = thisAdd.schoolDistrictS;
    System.out.println("SchoolNumberS: "+schoolNumberS);
    // Access is refused only when both conditions hold; in every other case Permit is forced to
    // "RW", whatever passType secadd returned.
    if ( hasKP && Permit.equals("NA") ) {
      JDialog messWindow = new JDialog();
      Container tempCon = messWindow.getContentPane();
      tempCon.setLayout(new GridLayout(1,1));
      tempCon.setBackground(panelbg);
      PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
      tempCon.add(WarningMessage);
      messWindow.addWindowListener
      (new WindowAdapter()
      {public void windowClosing(WindowEvent we)
      {
        // WindowAdapter has no dispose method, so this call closes the enclosing diRealignment
        // frame, not the message window.
        dispose();
      }}
      );
      messWindow.setBounds(150,250,500,50);
      messWindow.show();
      // Returning here skips jbInit, so neither the instruction dialog nor the setup dialog is
      // ever built for a denied user.
      return;
     
    } else {
      Permit = "RW";
    }
  try 
  {          
   // Any exception from building the UI is only printed, leaving a frame that may be partly set
   // up.
   jbInit();
  }
 catch(Exception e) 
 {e.printStackTrace();}
}
public static String Version() 
{ String version = "08.18.11 JQD";
  return version;
}
  
//Initialize the frame
private void jbInit() throws Exception 
{
   
  int screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
  int screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
  // The frame is only 10x10 and acts mainly as the owner of the dialogs; the instruction dialog is
  // placed at the same (5,130) corner.
  this.setSize(10,10);
  this.setLocation(5,130);
  this.getContentPane().setBackground(panelbg);   
   
   JPanel myProgNamePanel = new JPanel();
   this.getContentPane().add(myProgNamePanel, 
                                   java.awt.BorderLayout.NORTH);
   
   this.setTitle("Realign Referrals         "+"Site: "+(schoolNumberS)+"         "+"Date: "+getLDate()+"           "+"Version:  "+Version());                              
  this.setVisible(true);
  
  // instruction() ends by calling setup(), whose modal dialog blocks until it closes, so the
  // listener below is added only after that dialog, and any run started from Ok, has finished.
  instruction();
  addWindowListener
  (new WindowAdapter()
  {public void windowClosing(WindowEvent e)
  {
    dispose();
  }
  } );
 
}
/**
 * Builds the modal selection dialog as a 4x1 grid (year, district, school, buttons); the Ok
 * handler starts the whole renumbering run.
 */
private void setup() throws IOException{
  try {
   setupDial = new JDialog(this, "Process Realignment", true);
   setupDial.setBackground(panelbg);
   JLabel title = new JLabel("          ");
   
   Container tempCon = setupDial.getContentPane();
   tempCon.setBackground(panelbg);
   tempCon.setLayout(new GridLayout(4, 1));
   setupDial.setBackground(panelbg);
                  
   String curDateS = this.getLDate();
  
   JPanel panel1 = new JPanel();
		  panel1.setBackground(panelbg);
       panel1.setLayout(new FlowLayout(FlowLayout.LEFT));
   JPanel panel2 = new JPanel();
		  panel2.setBackground(panelbg);
       panel2.setLayout(new FlowLayout(FlowLayout.LEFT));
   JPanel panel3 = new JPanel();
		  panel3.setBackground(panelbg);
       panel3.setLayout(new FlowLayout(FlowLayout.LEFT));
   JPanel panel4 = new JPanel();
		  panel4.setBackground(panelbg);
       panel4.setLayout(new FlowLayout(FlowLayout.LEFT));
   JPanel panel5 = new JPanel();
		  panel5.setBackground(panelbg);
       panel5.setLayout(new FlowLayout(FlowLayout.LEFT));
   
//school year
	          year = new Choice();
		        // Each entry is wrapped in a one-element Vector, so its toString form is bracketed
		        // and the loop below has to strip the brackets again.
		        Vector ye = manualLoader.getVector("schoolyear");
		        Vector reasons = new Vector(1,1);
		        for(int i = 0; i < ye.size(); i++)
		        {  
		        Vector holding = new Vector(1,1);
		        holding.add(ye.elementAt(i).toString());            
		        reasons.add(holding);
            }
               for ( int i=0; i <= reasons.size()-1;i++)
              {
                 String d = (reasons.elementAt(i).toString());// put each entry into d string
                 // strip the [ ] brackets of the vector's string form
                 StringTokenizer str = new StringTokenizer(d,"[");
                 int len = str.countTokens();// count tokens
                  if ((len == 1) || (len == 2)) // finds values of [ symbol
                  {d = str.nextToken();
                    StringTokenizer str2 = new StringTokenizer(d,"]");
                    if (len == 1) // finds values of ] symbol
                    {d = str2.nextToken();}
                   }
                    year.add(d);
                    }//end for loop   
             
                  GetCurrYear gcy = new GetCurrYear();
		              year.select(gcy.getDate());
		        
		              year.setBackground(yellowColor);
		              JLabel yeare = new JLabel("SCHOOL YEAR:");
                  yeare.setForeground(yellowColor);
                      	yeare.setPreferredSize(new Dimension(100,15));
                  panel5.add(yeare);
		              panel5.add(year);

//DISTRICT               
                  final Choice distFromC = new Choice();
		                          distFromC.setBackground(yellowColor);

                          final Choice scFromC = new Choice();
                          scFromC.setBackground(yellowColor);
                 // The district list is filled first, and the first district (the Choice's initial
                 // selection) then decides which schools are loaded.
                 District();    
                 for (int i = 0; i < districtVectorV.size(); i++) {
                       String d = districtVectorV.elementAt(i).toString();
                       distFromC.add(d);
                       }
                
         Site(distFromC.getSelectedItem());
         for (int j = 0; j < siteVectorV.size(); j++) {
               String p = siteVectorV.elementAt(j).toString();
                       scFromC.add(p);
                       }                       
                 
                    distFromC.addItemListener(new ItemListener() {//panel 3 district combo box
		        public void itemStateChanged(ItemEvent e)
                    {
                     // Site refills siteVectorV for the newly chosen district, and the school
                     // Choice is then cleared and refilled from it, so the school list always
                     // matches the shown district.
                     Site(distFromC.getSelectedItem());
                     scFromC.removeAll();
                      for (int j = 0; j < siteVectorV.size(); j++) {
                         String p = siteVectorV.elementAt(j).toString();
                         scFromC.add(p);
                       }
                     }
                    }
                    // update site list based on district they select
                    ); 
                  
                  JLabel dis = new JLabel("DISTRICT:");
                    dis.setForeground(yellowColor);
                      	dis.setPreferredSize(new Dimension(100,15));
                  panel3.add(dis);
                 panel3.add(distFromC);  
    
//SCHOOL
                  JLabel school = new JLabel("SCHOOL:");
                   school.setForeground(yellowColor);
		                 school.setPreferredSize(new Dimension(100,15));
		              panel4.add(school);
    
		              panel4.add(scFromC);
      
 //label of what program is for          
   JLabel desc = new JLabel("THIS PROGRAM WILL RENUMBER REFERRALS AND DELETE DUPLICATES.");
                 desc.setForeground(yellowColor);
                 panel2.add(desc);
//ok and cancel button
       JPanel southPanel = new JPanel();
              southPanel.setBackground(panelbg);
     PAMSButton okay = new PAMSButton("Ok");
     PAMSButton cancel = new PAMSButton("Cancel");
     okay.addActionListener(new ActionListener()
     {public void actionPerformed(ActionEvent e)
       {
        // The selections must be stored before getStart runs, because its calendar query reads
        // schoolYear, scFROM and DistFROM.
        DistFROM = distFromC.getSelectedItem();
        scFROM = scFromC.getSelectedItem();
        schoolYear =  year.getSelectedItem();
        getStart();//get school begin date and school end date 
        setupDial2.dispose();
        setupDial.dispose();
        setupDial.dispose();
        // codeList runs only after getStart has set dateFROM and dateTO, since its query filters
        // on them.
        codeList();  
           
        
       }});
    
	   cancel.addActionListener(new ActionListener()
     {public void actionPerformed(ActionEvent e)
       {
        setupDial2.dispose();
        setupDial.dispose();
        // Cancel closes both dialogs and the frame without running any query.
        dispose();
        }});
    
  southPanel.add(okay);
  southPanel.add(cancel); 
  
          tempCon.add(panel5);
          tempCon.add(panel3);
          tempCon.add(panel4);
          tempCon.add(southPanel);
                
          tempCon.setBackground(panelbg);
          setupDial.setBounds(360,130,300,200);
          setupDial.show();
			} catch (Exception setupEx)
			{
			  System.out.println("in 'stuLabelDialog', exception setupEx is:  "+setupEx);
			  System.out.println("Unable to show the setup dialog screen");
			  myDialog = new showDialog(this.getContentPane(), 
			      "Unable to show the stuLabel screen. \n 23Error: "+setupEx, true);
			}
} 
/**
 * Returns the trimmed spname of the first sponsor row for the selected school and district; it
 * falls back to scFROM when there is no row or when anything fails, including a null result set.
 */
public String getSite(){
    ResultSet tmpRS= null;
    String query = "Select spname from sponsor where spschool = '"+scFROM+"' and spdistrict = '"+DistFROM+"'";
    try{
    tmpRS = dlink.executeQuery(query, false);
    }catch(Exception io){
    System.out.println(query);
      System.out.println("Error at : "+io);
    }
    String siteName;
    try{
      if (tmpRS.first()){
    
       siteName = tmpRS.getString("spname");
       siteName.trim();
      }else{
        siteName = scFROM;
      }
  
  }catch(Exception ei){
   System.out.println("site name");
  siteName = scFROM;
   }
 return siteName;  
}  

    
/**
 * A first() check is followed by beforeFirst() so that the while(next()) loop also visits the
 * first row; with no rows, the user's own district from master.getSA() is the only entry.
 */
public void District(){ 
    districtVectorV = new Vector();
    PamsData pd = new PamsData();
    pd = SetupValue.getDistricts(dlink, master.getSA());
    try {
      if (pd.first()) {
        pd.beforeFirst();
        while (pd.next()) {
          districtVectorV.add(pd.getString("district"));
        }
      }
      else {
        districtVectorV.add(master.getSA().getDistrict());
      }
    }
    catch (Exception e) {
      // On any failure, partly gathered districts are dropped, and the list holds only the user's
      // own district.
      districtVectorV.clear();
      districtVectorV.add(master.getSA().getDistrict());
      System.out.println("error getting districts: "+e.toString());
      e.printStackTrace();
    }
  }

 
public void Site(String dist){ 
    siteVectorV = new Vector();
    PamsData pd = new PamsData();
    // Schools are looked up for the current year from master.getSA(), not for the year picked in
    // the dialog.
    pd = SetupValue.getSchools(dlink, master.getSA(), master.getSA().getCurrentYear(), dist);
    try {
      if (pd.first()) {
        pd.beforeFirst();
        while (pd.next()) {
          siteVectorV.add(pd.getString("schools"));
        }
      }
      else {
        System.out.println("No schools!");
        siteVectorV.add(master.getSA().getSchool());
      }
    }
    catch (Exception e) {
      // As in District, an error leaves only the user's own school in the list.
      siteVectorV.clear();
      siteVectorV.add(master.getSA().getSchool());
      System.out.println("error getting districts: "+e.toString());
      e.printStackTrace();
    }
   
   
 }
/**
* Generates a Vector of available districts
*
* @return The built vector
*/
private Vector createDistrictList(ResultSet stusRS)
{Vector returnV = new Vector(1,1);
	try{
		if(stusRS == null)
			return returnV;
		// The do-while reads the row first() moved to before calling next(), so a one-row set
		// still yields one entry; each entry is a one-element Vector holding the trimmed district,
		// or "" for null.
		if(stusRS.first())
		    do
		    { Vector colsV = new Vector(1,1);
					String dist = stusRS.getString("spdistrict");
          dist = (dist!=null?dist.trim():"");
					colsV = new Vector(1,1);						
		      colsV.addElement(dist);
		      returnV.addElement(colsV);		      
		    }while(stusRS.next());
	}catch(Exception convertRSEx)
	{
	  System.out.println("Error 87: in 'createList', exception convertRSEx is:  "+convertRSEx);
    myDialog = new showDialog(this.getContentPane(), 
        "Unable to convert districts numbers. 4Error: "+convertRSEx, true);
	}
	return returnV;
}

/**
* Generates a Vector of available schools
*
* @return The built vector
*/
private Vector createSiteList(ResultSet stusRS)
{Vector returnV = new Vector(1,1);
	try{
		if(stusRS == null)
			return returnV;
		// Same row pattern as createDistrictList, using spschool; on an error the entries gathered
		// so far are still returned after the error dialog.
		if(stusRS
		.first())
		    do
		    { Vector colsV = new Vector(1,1);
					String site = stusRS.getString("spschool");
          site = (site!=null?site.trim():"");
					colsV = new Vector(1,1);						
		      colsV.addElement(site);
		      returnV.addElement(colsV);		      
		    }while(stusRS.next());
	}catch(Exception convertRSEx)
	{
	  System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  "+convertRSEx);
    myDialog = new showDialog(this.getContentPane(), 
        "Unable to convert school numbers. 6Error: "+convertRSEx, true);
	}
	return returnV;
}               
/**
 * Builds the distinct (student id, school) query for the chosen district and date range, processes
 * it, and then closes the frame.
 */
private void codeList() {

   
  
    String query = "SELECT DISTINCT disidno, dischool FROM discipline WHERE "+
    				    "(didistrict = '"+DistFROM+"') ";    
// A school of "700" or an empty school adds no school filter, so every school in the district is
// included; for school "105", the clause AND (dischool = '105') is appended instead.
if(!scFROM.equals("700") && !scFROM.equals(""))
{
    				query = query +	
                "AND (dischool = '"+scFROM+"') ";
	}	
     	// The bounds are inclusive, and they compare against the yyyy-MM-dd strings set by
     	// getStart.
     	query = query +	"AND (dirdate >= '"+dateFROM+"' AND dirdate <= '"+dateTO+"') " ;
      // getStus returns null on a failed query or on no rows, and specialList then returns at once
      // without a progress dialog.
      ResultSet tmpRS = getStus(query);
      specialList(tmpRS);
    
this.dispose();
          
}
/** 
 * @param stusRS The ResultSet includes the discipline records (list of the referrals)
**/


public void specialList(ResultSet stusRS) 
  { Vector qualifiedStus = new Vector(1,1);
  try
  { if (stusRS == null)
    {
      return;
    }
  
 
    // The progress dialog opens only when there is at least one row; last() and getRow() give the
    // row count used as the bar maximum, and first() rewinds before the loop, so the result set
    // must be scrollable.
    if (stusRS.first()) {
      
      showProcessingMsg();
      stusRS.last();
      int rows = stusRS.getRow();
      pbar.setMaximum(rows);
      int procCounter = 1;
      stusRS.first();
      int totalI = 0;
      do {
      
        String sidno = stusRS.getString("disidno");
        sidno = (sidno!=null?sidno.trim():"");
        processLabel.setText(" Checking sidno #"+sidno+" ("+procCounter+" of "+rows+")") ;
        processPanel2.repaint();
        pbar.setValue(procCounter);
        // Painting directly, instead of waiting on a queued repaint, lets the count show while
        // this loop keeps the calling thread busy.
        processPanel.paint(processPanel.getGraphics());
        pbar.setStringPainted(true);
        procCounter++;
        sidno = stusRS.getString("disidno");
        sidno = (sidno!=null?sidno.trim():"");
        // The school is read per row because, without a school filter, rows can come from several
        // schools; DISTINCT on both columns means each student and school pair is processed once.
        String site = stusRS.getString("dischool");
        site = (site!=null?site.trim():"");
        // All renumbering work happens inside this constructor for one student, school and date
        // range; the object is not kept.
        new diRenumberRefs(dateFROM, dateTO, DistFROM,site,sidno);
        }
      while (stusRS.next());
      // The progress dialog is closed only after the last row; an exception jumps to the catch,
      // which only prints.
      processDialog.dispose();
      } 
  }  catch (Exception convertRSEx) {
    System.out.println("Error 39: in 'specialList', exception convertRSEx is:  " + convertRSEx);
    
    }
}

/**
 * Expands compact typed dates before parsing: six characters "090104" become "04-09-01", and eight
 * characters without a slash, such as "09012004", become "2004-09-01".
 */
public void showDate(JTextField datetxt,int ss)
	{ String curDateStr = datetxt.getText(); 
    if ( curDateStr.length() == 6 ) {
      String month = curDateStr.substring(0,2);
      String day = curDateStr.substring(2,4);
      String year = curDateStr.substring(4,6);
      curDateStr = (year + "-" + month + "-" + day );
    }
    else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
      String month = curDateStr.substring(0,2);
      String day = curDateStr.substring(2,4);
      String year = curDateStr.substring(4,8);
      curDateStr = (year + "-" + month + "-" + day );
    }
    if (curDateStr != null) {curDateStr = curDateStr.trim();}
		GetADate newDate = new GetADate(curDateStr);
		String newDateStr = newDate.UsersInputDate;
    if (newDateStr == null) {newDateStr = "";}
    FormatDate fd = new FormatDate(newDateStr);
		String formDateStr = fd.returnFormattedDate;
		// The result is split on "/" and its first three parts are rejoined with "-"; ss 1 stores
		// it as dateTO, ss 2 as dateFROM, and any other value only updates the field.
		String finDateStr = MiscFunctions.makeDate(formDateStr,"-",11,8,9);
       StringTokenizer datefix = new StringTokenizer(finDateStr,"/");
       String year = datefix.nextToken();    
           String month = datefix.nextToken();    
        String dates = year+"-"+month+"-"+datefix.nextToken();
        finDateStr = dates;
       datetxt.setText(finDateStr);  
       if(ss == 1)
       {
         dateTO = finDateStr;//To date
       }
       else if(ss == 2)
       {
         dateFROM = finDateStr;//From date
       }
       
  }

/**
 * Shows a non-modal FAQ dialog at the left edge and then calls setup(), so the help stays visible
 * beside the modal selection dialog; both Ok and Cancel dispose it.
 */
void instruction() throws IOException{
  try {
   setupDial2 = new JDialog(this, "FAQ Box", false);
   setupDial2.setBackground(Color.red);
   
   Container tempCon = setupDial2.getContentPane();
   tempCon.setBackground(Color.red);
   setupDial2.setBackground(Color.red);
                  
      
   
  
   JPanel panel9 = new JPanel();
		  panel9.setBackground(Color.red);
       panel9.setLayout(new GridLayout(5, 1));
     JLabel rules = new JLabel("  THIS PROGRAM WILL RENUMBER ALL REFERRALS  ");
       JLabel rules1 = new JLabel("  OUT OF SEQUENCE BETWEEN THE DATE RANGE ");
        JLabel rules2 = new JLabel("  OF THE SELECT SCHOOL YEAR.  IT WILL");
         JLabel rules3 = new JLabel("  ALSO DELETE ANY DUPLICATE REFERRALS");
         JLabel rules4 = new JLabel("  THAT MAY BE IN THE FILE. ");
      
       rules.setForeground(yellowColor);
       rules1.setForeground(yellowColor);
       rules2.setForeground(yellowColor);
       rules3.setForeground(yellowColor);
       rules4.setForeground(yellowColor);
       
       panel9.add(rules);
       panel9.add(rules1);
       panel9.add(rules2);
       panel9.add(rules3);
       panel9.add(rules4);
      
       tempCon.add(panel9, BorderLayout.CENTER);
                
       
       tempCon.setBackground(Color.red);
       setupDial2.setBounds(5,130,350,200);
       setupDial2.show();
       // Errors from setup() are caught here, because setup() is called inside this try.
       setup();
     } catch (Exception setupEx)
		 {
			System.out.println("in 'instructionDialog', exception setupEx is:  "+setupEx);
			System.out.println("Unable to show the setup dialog screen");
			myDialog = new showDialog(this.getContentPane(), 
			    "Unable to show the instructions screen. \n 23Error: "+setupEx, true);
		 }
} 
/**
 * Creates the label, panels and bar that specialList updates on every row; each run gets new
 * objects, and the fields point at the latest ones.
 */
private void showProcessingMsg() {
    
    processDialog = new JDialog(this, "Records", false);
    Container tempCon = processDialog.getContentPane();
    tempCon.setLayout(new BorderLayout());
    processDialog.setSize(300,100);
    Dimension frmSize = this.getSize();
    processDialog.setLocation((frmSize.width-300)/2,(frmSize.height-100)/2);
    JPanel mainPanel = new JPanel(new BorderLayout());
    tempCon.add(mainPanel, BorderLayout.CENTER);
    processPanel = new JPanel(new GridLayout(2,1));
    processPanel2 = new JPanel(new GridLayout(1,4));
    pbar = new JProgressBar();
    pbar.setMinimum(0);
    // This maximum of 500 is a placeholder; specialList resets it to the real row count right
    // after this returns.
    pbar.setMaximum(500);
    processLabel = new JLabel();
    processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    processLabel.setHorizontalAlignment(SwingConstants.CENTER);
    processPanel2.add(processLabel);
    processPanel.add(processPanel2);
    processPanel.add(pbar);
    mainPanel.add(processPanel, BorderLayout.CENTER);
    processDialog.setResizable(false);
    // setBounds overrides the size and centred location set above, so the dialog always appears at
    // (200,300), 400 by 100.
    processDialog.setBounds(200,300,400,100);
    // The frame ignores its close button while processing; nothing in this class restores the
    // earlier close behaviour.
    this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    processDialog.setVisible(true);
    processDialog.show();
  }
  /**
   * Returns today's date as yyyy-MM-dd, used in the frame title.
   */
  private String getLDate()
  {String repdate = null;
  
  SimpleDateFormat dateform = new SimpleDateFormat();
  String dateformat = "yyyy-MM-dd";
  String currdate = null;
  GregorianCalendar realDate = new GregorianCalendar();
  dateform.applyPattern(dateformat);
  currdate = dateform.format(realDate.getTime());
  
  return currdate;
  }
 /**
  * Takes the earliest clstart and latest clend from type-10 calendar rows for the chosen year and
  * district, whose school is the chosen one, "700", blank or null.
  */
 public void getStart(){
    String calquery = "Select min(clstart) as clstart, max(clend) as clend from calendar " +
                      "where cltype like '10' and clyear like '"+schoolYear+"' and ( clschool = '"+scFROM+"' OR clschool = '700' OR "+
                      " clschool = '' or clschool is null) and clstart is not null and clend is not null and cldistrict = '"+DistFROM+"'";
   ResultSet tmp = getStus(calquery);
  
   try{
       if (tmp.first()) {
         
         // An aggregate over no matching rows returns nulls, so trim() throws and the catch below
         // applies the default range.
         dateTO = tmp.getString("clend"); 
         dateTO = dateTO.trim();  // end date of school or year
         dateFROM = tmp.getString("clstart"); 
         dateFROM = dateFROM.trim();// start date of school or year
       }else{
         // Default range for schoolYear "0405": dateFROM "2004-07-01" and dateTO "2005-06-30"; it
         // is also used when getStus returned null, since tmp.first() then throws.
         dateTO = ("20" + schoolYear.substring(2)+ "-06-"+"30");
         dateFROM = ("20" + schoolYear.substring(0,2)+ "-07-"+"01");
        }
      }catch(Exception io){
      dateTO = ("20" + schoolYear.substring(2)+ "-06-"+"30");
      dateFROM = ("20" + schoolYear.substring(0,2)+ "-07-"+"01");
   }
 }
  
 /**
  * Returns the result set positioned on its first row, or null when the query throws, when no row
  * exists, or when first() fails.
  */
 private ResultSet getStus( String query)
{ ResultSet myRS = null; 
	try{
  	String newQuery = query;
    try {
  		myRS = dlink.executeQuery(newQuery,false);
      System.out.println("queryS is: "+newQuery);
  	}	
  	catch(Exception rsEx)
    {
    System.out.println("Error 9: in 'getStusRS', rsEx is: "+rsEx);
    System.out.println("queryS is: "+newQuery);
    return null;
    }
    try {
      if (myRS.first()) {
        return myRS;
      }
    }
    catch (Exception processRSEx) {
      System.out.println(" Error 17: in 'getStus', exception processRSEx is:  "+processRSEx);
      String msg = "ERROR - No records were found for:\n\n";
  		// The error dialogs in this method use setupDial's pane, so setup() must already have
  		// built that dialog.
  		myDialog = new showDialog(setupDial.getContentPane(),msg, true);
      return null;
    }
}
	catch(Exception RSEx)
	{System.out.println("in 'getStus', exception RSEx is:  "+RSEx);
  myDialog = new showDialog(setupDial.getContentPane(), 
      "Unable to complete query. \n 27Error: "+RSEx, true);
  return myRS;
	}
	String msg = "No records were found for:\n\n";
	
	return null;
}
  
  
  /**
   * Loads a combo by code and makes "" its first, selected item: any existing blank is removed and
   * one is inserted at index 0.
   */
  private JComboBox ComboLoader(String code) {
    JComboBox tempBox = new JComboBox();
    manualReader boxLoader = new manualReader();
    tempBox = boxLoader.getBox(code);

    //get rid of the existing blank
    tempBox.removeItem("");
    tempBox.insertItemAt("",0);
    tempBox.setSelectedItem("");
    return tempBox;
  }
  /**
   * True only when the trimmed value, with null treated as "", exactly matches one of the listed
   * codes; the match is case-sensitive.
   */
  private boolean compareSpec(String data) 
{ boolean result = false;
  if (data == null) {data = ""; }
  data = data.trim();
  if (data.equals("SE") || data.equals("GT") || data.equals("HB") || data.equals("RA") ||
      data.equals("RC") || data.equals("RC") || data.equals("RE") || data.equals("RI") ||
      data.equals("RS") ) {
    result = true;
  }
  else {
    result = false;
  }
return result;
}

}
