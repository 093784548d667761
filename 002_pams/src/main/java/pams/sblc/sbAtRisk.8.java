package pams.sblc;
import PamsCoreLib.misc.PCLDataLink;
import java.awt.Choice;
import java.awt.Color;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;

public class sbAtRisk extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener,KeyListener {
    
    //PAMS version
  private String VERSION;
  
  
  //JPAMS Database connection logic;
  private PCLDataLink dlink;
  
  JMenu stuMenu;
  JMenu discMenu;
  JMenu atndMenu;
  JMenu gradeMenu;
  JMenu counMenu;
  JMenu olderStuMenu;
  JTable myTable;
    
  PAMSButton setupB;
  PAMSButton quitB;
  PAMSButton helpB;
  PAMSButton termsB;
  PAMSButton printB;

  Color greenColor;
  Color yellowColor;
  Color panelbg;
  Color blueColor;
  
  String stuPrec;
  String discPrec;
  String atndPrec;
  String gradePrec;
  String counPrec;
  
  String stuThres;
  String stuOld;
  String gpaS;
  String downS;
  String limitValue;
  
  String cOne;
  String cTwo;
  String cThree;
  String cFour;
  String cFive;
  
  String aOne;
  String aTwo;
  String aThree;
  String aFour;
  String aFive;
  
  String scFROM;
  String DistFROM;
  String dperTO;
  String dperFROM;
  String adateTO;
  String adateFROM;
  String aperTO;
  String aperFROM;
  String aperpoints;
  String dperpoints;
  String apoints;
  String dpoints;
  
  String atndFlag;
  String discFlag;
  
  boolean stuInc;
  boolean discInc;
  boolean atndInc;
  boolean gradeInc;
  boolean counInc;
  boolean disB;
  boolean atdB;
  boolean gdB;
  boolean coun;  
  
  Vector stumasterV;
  Vector stuPointsV;
  
  
  int stuage;
  Choice year;
  int markingPeriod;
  String curGpa;
  String prevGpa;
  
  /**
   * Function adds up the risk points of a student from the included categories,
   * each worth its percentage of a fifth of the limit.
   */
  public int stats(int stuPoints, boolean age, boolean coun) {
    int LIMIT = Integer.parseInt(limitValue) / 5;
    
    int stats = 0;
    
    //(1.) Does/did this student exceed the stuThres? ---If yes, Add stuPrec percent to the LIMIT
    if((stuInc) && (stuPoints >= Integer.parseInt(stuThres)|| age)) {
      stats += ( LIMIT ) * ( Integer.parseInt(stuPrec) ) / 100;
    }
    
    //(2.) Does/did this student exceed the grade limit? ---If yes, Add gradePrec percent to the LIMIT
    if(gradeInc ) {
      //if gpa has dropped too much
      if(markingPeriod > 0){
        try {
          float difference =0f;
          difference = Float.parseFloat(prevGpa) - Float.parseFloat(curGpa);
          if (difference>=Float.parseFloat(downS) ){
            stats += ( LIMIT * Integer.parseInt(gradePrec) ) / 100;
            gdB = true;
          }
        }catch (Exception e) {
          System.out.println("error parsing float");
          e.printStackTrace();
        }
      }
      
      //if the gpa is really low by itself -- just incase the other didn't confirm
      if (!gdB) {
        String gpaK = curGpa;
        if ( Float.parseFloat(gpaK) <= Float.parseFloat(gpaS)) {
          gdB = true;
          stats += ( LIMIT * Integer.parseInt(gradePrec) )/ 100;
        }
      }
    }//end (2) grading
    
    
    //(3.) Does/did this student have recommended counseling?---If yes, Add counPrec percent to the LIMIT
    if(counInc && coun){
      stats += ( LIMIT * Integer.parseInt(counPrec) ) / 100;
    }
    
    //(4.) Does/did this student have at least Dperpoints (period) or Dpoints (year) Discipline events
    if(discInc) {
      StringTokenizer str = new StringTokenizer(discFlag,"/");
      int period = Integer.parseInt(str.nextToken() );
      int date = Integer.parseInt(str.nextToken() );
      
      if((period >= Integer.parseInt(dperpoints)) || (date >= Integer.parseInt(dpoints))) {
        stats += ( LIMIT * Integer.parseInt(discPrec) ) / 100;
        disB = true;
      }
    }
    
    //(5.) Does/did this student have at least Aperpoints (period) or Apoints (year) attendance events
    if(atndInc) {
      StringTokenizer str = new StringTokenizer(atndFlag,"/");
      int period = Integer.parseInt(str.nextToken() );
      int date = Integer.parseInt(str.nextToken() );
      
      if(apoints!=null)
        apoints=apoints.trim();
      if(aperpoints!=null)
        aperpoints=aperpoints.trim();
      
      
      if((period >= Integer.parseInt(aperpoints)) || (date >= Integer.parseInt(apoints))) {
        stats += ( LIMIT * Integer.parseInt(atndPrec) ) / 100;
        atdB = true;
      }
    }
    return stats;
  }
  
  
  /**
   * Function counts the attendance and discipline incidents within the determined period.<br>
   * The counts are stored in "atndFlag" and "discFlag"; the discipline count is returned.
   */
  public int atndDiscPer(String sidno) {
    String atnd = "0";
    String disc = "0";
    
    String query = "Select count(atrecdate) as atnd from attendance where atsidno = '"+sidno+"' and atrecdate >='"+aperFROM+"' " +
        "and atrecdate <='"+aperTO+"' "+
        "and atschool = '"+scFROM+"' and atdistrict = '"+DistFROM+"'";
    
    
    if (!aOne.equals(""))
      query += " and (atcocd != '"+aOne+"' and (atcicd  != '"+aOne+"' or atcicd is null) and (atdrexcd != '"+aOne+"' or atdrexcd is null) )";
    
    if (!aTwo.equals("")) {
      query += " and (atcocd != '"+aTwo+"' and (atcicd  != '"+aTwo+"' or atcicd is null) and (atdrexcd != '"+aTwo+"' or atdrexcd is null) )";
    }
    
    if (!aThree.equals("")) {
      query += " and (atcocd != '"+aThree+"' and (atcicd  != '"+aThree+"' or atcicd is null) and (atdrexcd != '"+aThree+"' or atdrexcd is null) )";
    }
    
    if (!aFour.equals("")) {
      query += " and (atcocd != '"+aFour+"' and (atcicd  != '"+aFour+"' or atcicd is null) and (atdrexcd != '"+aFour+"' or atdrexcd is null) )";
    }
    
    if (!aFive.equals("")) {
      query += " and (atcocd != '"+aFive+"' and (atcicd  != '"+aFive+"' or atcicd is null) and (atdrexcd != '"+aFive+"' or atdrexcd is null) )";
    }
    
    
    ResultSet temp = getStus(query);
    
    try {
      if(temp!=null) {
        atnd = (temp.getString("atnd"));
        if(atnd==null || atnd.equals("") ) {
          atnd = "0";
        }
        atnd=atnd.trim();
        atndFlag = atnd;
      }
    }catch(Exception io) {
    }
    
    
    
    query = "Select count(distinct direfno) as disc from discipline where disidno = '"+sidno+"' "+
        "and dirdate >='"+dperFROM+"' and dirdate <='"+dperTO+"' "+
        "and dischool = '"+scFROM+"' and didistrict = '"+DistFROM+"'";
    
    
    
    try {
      temp = getStus(query);
      if(temp !=null) {
        
        disc = (temp.getString("disc"));
        if(disc==null || disc.equals("") ) {
          disc = "0";
        }
        disc=disc.trim();
        discFlag = disc;
      }
    }catch( Exception io) {
    }
    return Integer.parseInt(disc);
  }
  
  /**
   * Function counts the attendance and discipline incidents throughout the year.<br>
   * The counts are appended to "atndFlag" and "discFlag"; the discipline count is returned.
   */
  public int atndDiscAll(String sidno) {
    String atnd = "0";
    String disc = "0";
    
    String query = "select count(distinct atrecdate) as atnd from attendance where atsidno = '"+sidno+"' and atrecdate >= '"+adateFROM+"' "+
        "and atrecdate <= '"+adateTO+"' and atschool = '"+scFROM+"' "+
        "and atdistrict = '"+DistFROM+"'";
    
    
    if (!aOne.equals(""))
      query += " and (atcocd != '"+aOne+"' and (atcicd  != '"+aOne+"' or atcicd is null) and (atdrexcd != '"+aOne+"' or atdrexcd is null) )";
    
    if (!aTwo.equals("")) {
      query += " and (atcocd != '"+aTwo+"' and (atcicd  != '"+aTwo+"' or atcicd is null) and (atdrexcd != '"+aTwo+"' or atdrexcd is null) )";
    }
    
    if (!aThree.equals("")) {
      query += " and (atcocd != '"+aThree+"' and (atcicd  != '"+aThree+"' or atcicd is null) and (atdrexcd != '"+aThree+"' or atdrexcd is null) )";
    }
    
    if (!aFour.equals("")) {
      query += " and (atcocd != '"+aFour+"' and (atcicd  != '"+aFour+"' or atcicd is null) and (atdrexcd != '"+aFour+"' or atdrexcd is null) )";
    }
    
    if (!aFive.equals("")) {
      query += " and (atcocd != '"+aFive+"' and (atcicd  != '"+aFive+"' or atcicd is null) and (atdrexcd != '"+aFive+"' or atdrexcd is null) )";
    }
    
    
    System.out.println("atndquery = '"+query+"'");
    
    
    ResultSet temp = getStus(query);
    try {
      if(temp !=null) {
        atnd = temp.getString("atnd");
        
        if(atnd==null || atnd.equals("")) {
          atnd = "0";
        }
        atnd=atnd.trim();
        atndFlag = atndFlag+"/"+atnd;
        System.out.println("atndFlag = "+atndFlag);
      }
    }catch(Exception io) {
    }
    
    query = "select count(distinct dirdate) as disc from discipline where disidno = '"+sidno+"' "+
        "and dirdate >= '"+adateFROM+"' "+
        "and dirdate <= '"+adateTO+"' "+
        "and dischool = '"+scFROM+"' "+
        "and didistrict = '"+DistFROM+"'";
    
    temp = getStus(query);
    try {
      
      if(temp!=null) {
        disc = temp.getString("disc");
        
        if(disc==null || disc.equals("")) {
          disc = "0";
        }
        disc=disc.trim();
        discFlag = discFlag+"/"+disc;
      }
      
      
    }catch(Exception io) {
    }
    
    return Integer.parseInt(disc);
  }
  
  
  
  /**
   * Function returns the recommendation of the student.
   */
  public String counsel(String sidno) {
    String counsel = "";
    coun = false;
    
    String query = "Select sbdecis from sblcmast where sbsidno = '";
    
    query += sidno + "' and  sbschool ='"+scFROM+"' and sbdistrict = '"+DistFROM+"'";
    
    if (!cOne.equals("")) {
      query += " and ( sbdecis = '"+cOne+"' ";
      
      if (!cTwo.equals("")) {
        query += " or sbdecis = '"+cTwo+"' ";
        
        if (!cThree.equals("")) {
          query += " or sbdecis = '"+cThree+"' ";
          
          if (!cFour.equals("")) {
            query += " or sbdecis = '"+cFour+"' ";
            
            if (!cFive.equals("")) {
              query += " or sbdecis = '"+cFive+"' ";
            }
          }
        }
      }
      query += ") ";//this paran closes the option decis
    }
    
    ResultSet temp = getStus(query);
    
    try {
      if(temp !=null) {
        do {
          String test = temp.getString("sbdecis");
          
          if(test==null || test.equals("")) {
            test = "0";
          }
          test=test.trim();
          counsel+=("  "+test);
          coun = true;
        } while(temp.next());
      }
    }catch(Exception io) {
    }
    
    return counsel;
  }
  
  
  
  public int stuPoints(String spec, String lunch, String breakfast, String ethnic,String gender, String english,String migrate) {
    int points =0;
    for(int i=0; i < stumasterV.size(); i++) {
      String test = stumasterV.elementAt(i).toString().trim();
      
      if(test.startsWith("R") ) {
        test = test.substring(2);
        if(test.startsWith(ethnic)) {
          points+= Integer.parseInt(stuPointsV.elementAt(i).toString());
          System.out.println("ethnic = '"+ethnic+"'...points = '"+points+"'");
        }
      }else if(test.startsWith("G") ) {
        test = test.substring(2);
        if(test.startsWith(gender)) {
          points+= Integer.parseInt(stuPointsV.elementAt(i).toString());
          System.out.println("gender = '"+gender+"'...points = '"+points+"'");
        }
      }else if(test.startsWith("E") ) {
        test = test.substring(2);
        if(test.startsWith(english)) {
          points+= Integer.parseInt(stuPointsV.elementAt(i).toString());
        }
      }else if(test.startsWith("B") ) {
        test = test.substring(2);
        if(test.startsWith(breakfast)) {
          points+= Integer.parseInt(stuPointsV.elementAt(i).toString());
        }
      }else if(test.startsWith("L") ) {
        test = test.substring(2);
        if(test.startsWith(lunch)) {
          points+= Integer.parseInt(stuPointsV.elementAt(i).toString());
        }
      }else if(test.startsWith("S") ) {
        String temp = test.substring(2);
        temp = temp.substring(0,temp.indexOf(" "));
        if(spec.contains(temp)) {
          points+= Integer.parseInt(stuPointsV.elementAt(i).toString());
        }
      }else if(test.startsWith("M") ) {
        test = test.substring(2);
        if(test.startsWith(migrate)) {
          points+= Integer.parseInt(stuPointsV.elementAt(i).toString());
        }
      }
    }
    return points;
  }
  
  /** Function sets the column sizes and parameters. */
  public void setColumnSizes(int number) {
    try {
      TableColumn column = null;
      Color[] color = { blueColor, blueColor, blueColor, blueColor, yellowColor, yellowColor, yellowColor, yellowColor, yellowColor, greenColor};
      
      int numCols = myTable.getModel().getColumnCount();
      myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      
      for (int ii=0; ii < numCols; ii++) {
        column = myTable.getColumnModel().getColumn(ii);
        if (column == null) { return; }
        DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[10];
        String[] toolTip = {"Student Name","Student ID Number","Student's Age","Grade Level","Stumaster Risk Points",
            "Discipline Risk Points","Attendance Risk Points","Grade Risk Points","Counseling Risk Points","Total Risk Points"};
        
        for (int x = 0; x < 10; x++) {
          render[x] = new DefaultTableCellRenderer();
          render[x].setBackground(color[x]);
          render[x].setToolTipText(toolTip[x]);
        }
        
        int[] minArray = { 10, 10, 20, 20, 20, 25, 20, 20, 20, 20};// minWidth
        int[] maxArray = { 300, 200, 200, 200, 200, 200, 200, 200, 200, 200 };//maxwidth
        int[] preArray = { 210, 70, 30, 30, 70, 70, 70, 90, 70, 70};//Prefferred size
        
        for(int j = 0; j < 10; j++) {
          column = myTable.getColumnModel().getColumn(j);
          column.setCellRenderer(render[j]);
          column.setMinWidth(minArray[j]);
          column.setMaxWidth(maxArray[j]);
          column.setPreferredWidth(preArray[j]);
          column.setWidth(preArray[j]);
          
          if(j > 2) {
            TableCellRenderer tcr = new ColorizedCell(j);
            column.setCellRenderer(tcr);
          }
        }
      }
    } catch(Exception e) {System.out.println("Error setColumnSizes() :\n" + e);}
  }
  
  /** Function gets site name for the current school.*/
  public String getSite() {
    ResultSet tmpRS = null;
    String query = "Select spname from sponsor where spschool = '"+scFROM+"'";
    try {
      tmpRS = dlink.executeQuery(query, false);
    } catch (Exception io) {
      System.out.println(query);
      System.out.println("Error at : " + io);
    }
    
    String siteName;
    
    try{
      if (tmpRS.first()) {
        siteName = tmpRS.getString("spname");
        siteName = siteName.trim();
      } else
        siteName = scFROM;
    } catch(Exception ei) {
      System.out.println("site name");
      siteName = scFROM;
    }
    return siteName;
  }
  
  
  private String getLDate()	{
    SimpleDateFormat dateform = new SimpleDateFormat();
    String dateformat = "MM-dd-yyyy";
    String currdate = null;
    
    GregorianCalendar realDate = new GregorianCalendar();
    dateform.applyPattern(dateformat);
    
    currdate = dateform.format(realDate.getTime());
    return currdate;
  }
  
  
  /**
   * Function gets the age of the student.  If s/he is older than the grade
   * level + limit, the boolean returned will be <strong>true</strong>.
   * @param String birthdate is the student's birthdate.  Format is YYYY-MM-DD
   * @param String grade level
   * @return boolean
   */
  public boolean getAge(String birthdate, String grade) {
    int age = 0;
    
    StringTokenizer str = new StringTokenizer(birthdate, "-");
    
    int byear = Integer.parseInt(str.nextToken() );
    int bmon = Integer.parseInt(str.nextToken() );
    int bday = Integer.parseInt(str.nextToken() );
    
    
    StringTokenizer str2 = new StringTokenizer(getLDate(), "-");
    
    int mon = Integer.parseInt(str2.nextToken() );
    int day = Integer.parseInt(str2.nextToken() );
    int year = Integer.parseInt(str2.nextToken() );
    
    if(bmon < mon) {
      age = year - byear;
    } else if (bmon == mon) {
      if(bday <= day) {
        age = year - byear;
      } else {
        age = year - byear -1 ;
      }
    } else {
      age = year - byear - 1;
    }
    
    int olderThan = Integer.parseInt(grade) + Integer.parseInt(stuOld) + 1;
    
    stuage = age;
    
    if(age > olderThan ) {
      return true;
    }
    
    return false;
    
  }
  
  
  private String version() { return VERSION; }
  
  public String showDate(String aDate){
    
    String curDateStr = aDate;
    if (curDateStr.equals("")) curDateStr = "01/01/2002";
    //A 6 character date is reformatted as MM/DD/YY
    if (curDateStr.length()==6){
      String month = curDateStr.substring(0,2);
      String day = curDateStr.substring(2,4);
      String year = curDateStr.substring(4,6);
      curDateStr = month+"/"+day+"/"+year;
    }
    //An 8 character date is reformatted as MM/DD/YYYY
    if (curDateStr.length()==8){
      String month = curDateStr.substring(0,2);
      String day = curDateStr.substring(2,4);
      String year = curDateStr.substring(4,8);
      curDateStr = month+"/"+day+"/"+year;
    }
    
    if (curDateStr!=null) curDateStr = curDateStr.trim();
    
    //Create a new class
    GetADate newDate = new GetADate(curDateStr);
    
    //Get the date
    String newDateStr = newDate.UsersInputDate;
    
    if (newDateStr==null) newDateStr = "";
    
    //Format the date.
    FormatDate fd = new FormatDate(newDateStr);
    String formDateStr = fd.returnFormattedDate;
    
    //Now, make it look pretty
    String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
    return finDateStr;
  }
  
  
  //  Menu bar creation function
  public void MenuBarD() {
    JMenu menu[]={stuMenu, discMenu, atndMenu, gradeMenu ,counMenu, olderStuMenu};
    
    String menuName[] = { "Student Master", "Discipline", "Attendance", "Grades", "Counseling", "Older Student"};
    String toolTip[] = { "Setup Student Master Points Calculation", "Setup Discipline Points Calculation", "Setup Attendance Points Calculation",
        "Setup Grades Points Calculation", "Setup Counseling Points Calculation", "Older Student Reports"};
    
    JMenuBar menuBar = new JMenuBar();
    menuBar.setBackground(panelbg);
    
    for (int i = 0; i < menu.length; i++) {
      menu[i] = new JMenu(menuName[i]);
      menu[i].setBackground(panelbg);
      menu[i].setForeground(yellowColor);
      menu[i].setToolTipText(toolTip[i]);
      menu[i].addMouseListener(this);
      menuBar.add(menu[i]);
    }
    
    String menuItems[][] = { { "Student Setup Defaults", "Setup Weights"},
    { "Discipline Setup Defaults"},
    {"Attendance Setup Defaults"},
    {"Grades Setup Defaults"},
    {"Counseling Setup Defaults"},
    {"Grade VS Age Report - Older Student"}};
    
    for (int i=0; i< menuItems.length; i++) {
      for (int j=0; j < menuItems[i].length; j++) {
        JMenuItem menuItemNames = new JMenuItem(menuItems[i][j]);
        menuItemNames.addActionListener(new MenuItemHandler());
        menu[i].add(menuItemNames);
      }
    }
    this.setJMenuBar(menuBar);
    
  }
  
    public void mouseClicked(MouseEvent me){}


    public void mouseReleased(MouseEvent me){}

    public void mousePressed(MouseEvent me){}
 /** Function handels mouseExited events.<br>
    * This function is here to help clean up the UI on the main screen.
    * Again, this could be several nestes if statements but it is more readable this way.
  @param MouseEvent me */
	public void mouseExited(MouseEvent me) {
		Object obj = me.getSource();
		if(obj == stuMenu){
			
			stuMenu.setBackground(panelbg);
		}	else if(obj == atndMenu) {
			
			atndMenu.setBackground(panelbg);
		} else if(obj == discMenu) {
			
			discMenu.setBackground(panelbg);
		} else if(obj == counMenu) {
			
			counMenu.setBackground(panelbg);
		} else if(obj == gradeMenu) {

			gradeMenu.setBackground(panelbg);
		} else if(obj == helpB) {
			helpB.setBackground(greenColor);
		} else if(obj == printB) {
			printB.setBackground(greenColor);
		} else if(obj == setupB) {
			setupB.setBackground(greenColor);
		} else if(obj == quitB) {
			quitB.setBackground(greenColor);
		} else if (obj == termsB){
			termsB.setBackground(greenColor);
    }
		
	}
    
}
