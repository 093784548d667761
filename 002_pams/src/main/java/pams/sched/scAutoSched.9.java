package pams.sched;

import java.awt.Color;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JTable;
import pams.Master;
import pams.misc.PAMSLabel;
import pams.misc.uGabProgress;

public class scAutoSched extends JFrame {

     int widthTime=0;
    private ResultSet CentralQuery = null; 

    private Master master = null; //master client
    
    private Color lightBlueColor    = new java.awt.Color( 204, 255, 255 );
    private Color yellowColor      = new java.awt.Color( 250, 251, 206 );
    private Color lightGreenColor    = new java.awt.Color( 204, 255, 204 );

  
    private uGabProgress pBar;
    private String schoolNumberS = "";
    private String schoolDistrictS = "";
    private String curStartGrade = "-1";
    private String curEndGrade = "12";
    private int semesterCount = 2;
    private Vector overloadedSidno=new Vector(1,1);
    private Vector overloadedStu=new Vector(1,1);
    private Vector overloadedCourse=new Vector(1,1);

    private Vector answersV = new Vector(1,1);  


    private JCheckBox MSVCheck = new JCheckBox();
    private int totalBar=0;
    
    String course = "";
    private int maxMSV = 0;
      
    private String dow = "";
    private String CurrentYear = "";
    
    private PAMSLabel messageL = new PAMSLabel("STARTING AUTO SCHEDULING PROCESS", "This label displays events during auto scheduling", true, false); 
    private Vector requestV = new Vector(1,1);
    private Vector MSV = new Vector(1,1);
    private Vector ConflictsV = new Vector(1,1);

    private boolean stopThread = false;
    private Vector enrolledStusV=new Vector(1,1);
    private Vector schedCoursesV=new Vector(1,1);

    private ResultSet CentralQuery2 = null;



private String changeRequest(JTable changingTable, int row, String sidno,  String course){
    Vector tempV = new Vector(1,1);
    Vector conflicted = new Vector(1,1);
    //Display courses;
    scShowQuery scQ = new scShowQuery(master,"CHANGE REQUEST SELECTION","SELECT cocorlocal, cogdfrom, cocredit, cosemesters, coperiods, cocomm, costd, coprereq1, coprereq2, cogroup, covoed FROM COURSES ORDER BY cogdfrom, cocorlocal","COURSE, GRD, CRED, SEM, PDS, HNR, STD, PTY, SEQ, GRP, VOED");
  
    scQ.uniqueField = "cocorlocal";
    scQ.colors = new Color [] {yellowColor, lightGreenColor, lightGreenColor, lightBlueColor, lightBlueColor, lightGreenColor, lightGreenColor, lightGreenColor, lightGreenColor, lightGreenColor, lightGreenColor, lightGreenColor};
    scQ.columnwidths = new int[]{160, 35, 25, 35, 35, 35, 25, 25, 25, 25, 25};
    scQ.getList();
    answersV=scQ.currentAnswers;
    String newcourse= "";
   
    if (answersV.size()>0) {
        
        newcourse = answersV.elementAt(0).toString().trim();

        String UpdateS = "UPDATE schedprd SET sccor = '"+newcourse+"' WHERE sccor = '"+course+"' and scsidno = '"+sidno+"'";
        Update(UpdateS);
       
        String coursegrade = answersV.elementAt(1).toString().trim();
        String credit = answersV.elementAt(2).toString().trim();
        String horz = answersV.elementAt(3).toString().trim();
        String vert = answersV.elementAt(4).toString().trim();
        
        try {
            horz = (new Integer( (int)(2 * Float.parseFloat(credit)))).toString();
        }catch (NumberFormatException nfe){}

        if (vert.length()<1){
            try {
                vert = "1";
            }catch (NumberFormatException nfe){}
        }
         
        String compsidno = "";
        String compcourse = "";
        for (int i=0; i < totalBar;i++){
            tempV = (Vector)requestV.elementAt(i);
            compsidno =  tempV.elementAt(2).toString().trim();
            if (compsidno.equals(sidno)){
                compcourse =  tempV.elementAt(3).toString().trim();
                if (compcourse.equals(course)){
                    tempV.setElementAt(newcourse,3);
                    tempV.setElementAt(coursegrade,4);
                    tempV.setElementAt(horz,5);
                    tempV.setElementAt(vert,6);
                    tempV.setElementAt(answersV.elementAt(5).toString().trim(),7);
                    tempV.setElementAt(answersV.elementAt(6).toString().trim(),8);
                    tempV.setElementAt(answersV.elementAt(7).toString().trim(),9);
                    tempV.setElementAt(answersV.elementAt(8).toString().trim(),10);
                    tempV.setElementAt(answersV.elementAt(9).toString().trim(),11);
                    tempV.setElementAt(answersV.elementAt(10).toString().trim(),12);
                    requestV.setElementAt(tempV,i);
                    changingTable.setValueAt(newcourse,row,3);
                    changingTable.setValueAt(coursegrade,row,4);
                    changingTable.setValueAt(horz,row,5);
                    changingTable.setValueAt(vert,row,6);
                    changingTable.setValueAt(answersV.elementAt(5).toString().trim(),row,7);
                    changingTable.setValueAt(answersV.elementAt(6).toString().trim(),row,8);
                    changingTable.setValueAt(answersV.elementAt(7).toString().trim(),row,9);
                    changingTable.setValueAt(answersV.elementAt(8).toString().trim(),row,10);
                    changingTable.setValueAt(answersV.elementAt(9).toString().trim(),row,11);
                    changingTable.setValueAt(answersV.elementAt(10).toString().trim(),row,12);

                    
                }
            }
        }
    }

return newcourse;
}

private void ShowOverloadCourse(String course){
    Vector data=new Vector(1,1);
    String name="";
    int leftSpot = 0;
    while (gathered(overloadedCourse,course,leftSpot)){
        leftSpot  = FoundSpot;
         Vector estu=(Vector)overloadedStu.elementAt(leftSpot);
         name=overloadedStu.elementAt(0).toString();
         name = name.trim();

         data.addElement(estu);
         // continue the search after the entry just found
         leftSpot++;

     }

     Vector headV = new Vector(1,1);
    headV.addElement("STUDENTS NAME"); headV.addElement("GRD");headV.addElement("SIDNO"); headV.addElement("COURSE"); 
    Vector tipsV = new Vector(1,1);
    tipsV.addElement("Students Name");
    tipsV.addElement("Students Grade");
    tipsV.addElement("Students ID");
    tipsV.addElement("Overloaded Course");

    Color colors[] = {yellowColor,lightGreenColor,lightGreenColor,lightBlueColor};
    widthTime = 7;

    int widths[] = {190, 35, 60, 160};
    showDialog("STUDENTS WITH: "+course+" OVERLOADED   COUNT:"+data.size()+"    "+getVersion(),headV,data,tipsV, widths,colors);
}


private void ShowOverloadSid(String sidno){
    Vector data=new Vector(1,1);
    String name="";
    int leftSpot = 0;
    while (gathered(overloadedSidno,sidno,leftSpot)){
        leftSpot  = FoundSpot;
         Vector estu=(Vector)overloadedStu.elementAt(leftSpot);
         name=estu.elementAt(0).toString();
         name = name.trim();

         data.addElement(estu);
         // continue the search after the entry just found
         leftSpot++;

     }

     Vector headV = new Vector(1,1);
    headV.addElement("STUDENTS NAME"); headV.addElement("GRADE");headV.addElement("SIDNO"); headV.addElement("COURSE"); 
    Vector tipsV = new Vector(1,1);
    tipsV.addElement("Students Name");
    tipsV.addElement("Students Grade");
    tipsV.addElement("Students ID");
    tipsV.addElement("Overloaded Course");

    Color colors[] = {yellowColor,lightGreenColor,lightGreenColor,lightBlueColor};
    widthTime = 7;

    int widths[] = {190, 35, 60, 160};
    showDialog("OVERLOADED COURSES BELONGING TO: "+name+"  COUNT:"+data.size()+"    "+getVersion(),headV,data,tipsV, widths,colors);
}


private void ShowEnrollment(String course){
    Vector data=new Vector(1,1);
    String sidno="";
    
if (gatheredCourse(schedCoursesV,course)){

    Vector estu=(Vector)enrolledStusV.elementAt(FoundSpot);
    Vector rowV=new Vector(1,1);
    int max=estu.size();
    String sidnoS = "";
    String lastSidno = "";
    String SelectS="";
        for (int i=0;i<max;i++){
           sidnoS=estu.elementAt(i).toString();
           sidnoS=sidnoS.trim();
            SelectS = "SELECT stlname, stfname, stsidno, stgrade FROM stu0001  WHERE stsidno = '"+sidnoS+"' and styear = '"+CurrentYear+"'";              
            Query(SelectS);
            
          if (! sidnoS.equals(lastSidno)){
            lastSidno = sidnoS;
              try {
                  CentralQuery.first();
                  rowV.addElement(getValue("stlname"));
                  rowV.addElement(getValue("stfname"));
                  rowV.addElement(getValue("stsidno"));
                  rowV.addElement(getValue("stgrade"));

                  data.add(rowV);
                  rowV=new Vector(1,1);
                  
              }catch (SQLException sqle){}
          }
          
        }
        
            Vector headV=new Vector(1,1);
            headV.addElement("LAST NAME");headV.addElement("FIRST NAME");headV.addElement("SIDNO");headV.addElement("GRADE");
            Vector tipsV = new Vector(1,1);
            tipsV.addElement("Studnts Last Name");
            tipsV.addElement("Students First Name");
            tipsV.addElement("Students ID");
            tipsV.addElement("Students Grade");

            Color[] colors = {yellowColor,yellowColor,lightGreenColor,lightGreenColor};
            widthTime = 6;

            int[] widths = {120, 120, 60, 60};
            showDialog("STUDENTS ENROLLED IN COURSE: "+course+"     COUNT:"+data.size()+"    "+getVersion(),headV,data,tipsV,widths,colors);
        }
}



private void loadMSVVector(){

    MSV = new Vector(1,1);
    messageL.setText("Loading Current Master Schedule");
    String UpdateS = "UPDATE resource SET regp1='0', regp2='0', regp3='0', regp4='0' WHERE reyear = '"+CurrentYear+"'";
    Update(UpdateS);
    
    String SelectS = "SELECT recourse, reperiod, regrade, resection, reteacher, reroom,  resemester, resemester2, "+
                        "resemester3, resemester4, renumperiods,  relocks, remax, remon, retue, rewed, rethu, refri, resat  "+
                        "FROM resource WHERE reyear = '"+CurrentYear+"'";
    
	curStartGrade = curStartGrade.trim();
	String grd = curStartGrade;
	if (grd.startsWith("0"))
            grd = grd.substring(1,grd.length());
	int grad = Integer.parseInt(grd);
        
	if (grad < 9) {
		if (curStartGrade.startsWith("-")){
			SelectS += " and (regrade = '-1' or regrade >= '00')";
                }else{
			SelectS+=" and regrade >= '"+ curStartGrade+"'";
                }
			SelectS += " and regrade <= '"+ curEndGrade +"'";
        }else{
		SelectS += " and regrade >= '09'";
        }
    
    if (!schoolNumberS.equals("700")){
        SelectS += " and reschool = '"+schoolNumberS+"'";
    }
    if (schoolDistrictS.length() > 0){
        SelectS +=" and redistrict = '"+schoolDistrictS+"'";
    }
    
    SelectS += " ORDER BY recourse, resection";
    messageL.setText("Loading Available Master Schedule Courses");
    Query(SelectS);
    String  semester = "";
    String  trueSem = "";
    float total = 0;
    float count = 0;
    try {
        CentralQuery.last();
        total =  CentralQuery.getRow();
        if (total < 1){
            // no sections to load
        }
        else {
            CentralQuery.first();
            Vector rowV = new Vector(1,1);
            String section = "";
            String lastsection = "";
            do {
                if (stopThread)
                    return;
                count++;
                section = getValue("resection");
                if (!section.equals(lastsection)){
                    lastsection = section;
                    pBar.setValue((int)((count * 100)/total));
                    String course = getValue("recourse");
                    rowV.addElement(course);
                    messageL.setText("Loading Current Master Schedule:  "+course+" "+section);

                    semester = getValue("resemester");
                    trueSem = "";
                    if (semester.equalsIgnoreCase("Y"))
                        trueSem = "1";
                    semester = getValue("resemester2");
                    if (semester.equalsIgnoreCase("Y"))
                        trueSem += "2";
                    semester = getValue("resemester3");
                    if (semester.equalsIgnoreCase("Y"))
                        trueSem += "3";
                    semester = getValue("resemester4");
                    if (semester.equalsIgnoreCase("Y"))
                        trueSem += "4";
                    if (trueSem.length()<1){
                        if (semesterCount > 2)
                            trueSem = "1234";
                        else
                            trueSem = "12";
                    }
                    rowV.addElement(trueSem);
                    rowV.addElement(getValue("reperiod"));
                    rowV.addElement(section);
                    rowV.addElement(getValue("reteacher"));
                    rowV.addElement(getValue("reroom"));
                    dow = "";
                    if (getValue("remon").equalsIgnoreCase("y"))
                        dow = "M";
                    if (getValue("retue").equalsIgnoreCase("y"))
                        dow += "T";
                    if (getValue("rewed").equalsIgnoreCase("y"))
                        dow += "W";
                    if (getValue("rethu").equalsIgnoreCase("y"))
                        dow += "R";
                    if (getValue("refri").equalsIgnoreCase("y"))
                        dow += "F";
                    if (getValue("resat").equalsIgnoreCase("y"))
                        dow += "S";
                    if (dow.length()<1)
                        dow = "MTWRF";
                    rowV.addElement(dow);

                    String max = getValue("remax");
                    if (max.length()<1)
                        max = "33";
                    rowV.addElement(max);
                    // default enrolled (counter) to 0
                    rowV.addElement("0");

                    // locks
                    rowV.addElement(getValue("relocks"));

                    MSV.addElement(rowV);
                    rowV = new Vector(1,1);

                    // count the section's students per grade period and store the totals in the resource row
                        int c1 = 0;
                        int c2 = 0;
                        int c3 = 0;
                        int c4 = 0;
                        String GRADEPD = "";

                        SelectS = "SELECT DISTINCT scgrdprd, scsidno FROM schedprd  "+
                                "WHERE (scgrdprd IS NULL OR scgrdprd = '' OR scgrdprd = '0') and scsec = '"+section+"' and scyear = '"+
                                CurrentYear+"' and stu0001.styear = scyear and stu0001.stsidno = scsidno "+
                                " and stu0001.stlcode IS NULL and stu0001.stgrade > '"+
                                curEndGrade.trim()+"' and stu0001.stschool =  '"+schoolNumberS+
                                "' and stu0001.stdistrict = '"+schoolDistrictS+"' ORDER BY scgrdprd, scsidno";
                        Query2B(SelectS);

                    System.out.println(SelectS);
                     try {
                          CentralQuery2.first();
                          int gpi = 0;
                          do {
                              GRADEPD = getValueB("scgrdprd");
                              if (GRADEPD.length()<1)
                                  GRADEPD = "0";
                              try {
                                  gpi = Integer.parseInt(GRADEPD);
                              }catch (NumberFormatException nfe) {
                                  gpi = 0;
                              }
                              switch (gpi){
                                  case 1:
                                      
                                      c1++;
                                      break;
                                  case 2:
                                      c2++;
                                      break;
                                  case 3:
                                      c3++;
                                      break;
                                  case 4:
                                    c4++;
                                    break;
                              }
                          }while (CentralQuery2.next());

                            if (c1>0 || c2 > 0 || c3 > 0 || c4 > 0){
                                UpdateS = "UPDATE resource SET regp1 = '"+c1+"', regp2 = '"+c2+"', regp3 = '"+c3+
                                       "', regp4 = '"+c4+"' WHERE reyear = '"+CurrentYear+"' and resection = '"+section+"'";
                            Execute(UpdateS);
                            System.out.println(UpdateS);
                            }
                     }catch (NullPointerException npe){

                     }

                }
            }while (CentralQuery.next());

         CentralQuery.close();
         maxMSV = MSV.size();
         MSVCheck.setSelected(true);
        }
    }catch (SQLException sqle){}
}

  private boolean scheduling = false;


    private boolean watch3 = false;

     private int finalreq = 0;

    private Vector stusV =new Vector(1,1);

    private boolean gatheredCourse(Vector gatherV, String course){
        int size = gatherV.size();
        String temp = "";
        course = course.trim();
        if (course.length()<1)
            return true;
        for (int i=0; i<size;i++){
            temp = gatherV.elementAt(i).toString();
            temp = temp.trim();
            if (temp.startsWith(course)){
                FoundSpot = i;
                return true;
            }
        }
    return false;
    }
/**
 *
 * @param gatherV vector to look through
 * @param object what to look for
 * @return boolean whether object was in gatherV
 */
    private boolean gathered(Vector gatherV, String object){
        if (object.length()<1){
            return false;
        }

        int size = gatherV.size();
        String temp = "";
        object = object.trim();
        for (int i=0; i<size;i++){
            temp = gatherV.elementAt(i).toString();
            temp = temp.trim();
            if (temp.equalsIgnoreCase(object)){
                FoundSpot = i;
                return true;
            }
        }

    return false;
    }

    private boolean gathered(Vector gatherV, String object, int leftOffAt){
        int size = gatherV.size();
        String temp = "";
        object = object.trim();
        if (object.length()<1){
            return true;
        }
        for (int i=leftOffAt; i<size;i++){
            temp = gatherV.elementAt(i).toString();
            temp = temp.trim();
            if (temp.equalsIgnoreCase(object)){
                FoundSpot = i;
                return true;
            }
        }
    return false;
    }
    private int FoundSpot = -1;


private Vector appendVector(Vector aV, Vector bV){
    Vector finalV = new Vector(1,1);
    int size = aV.size();
    for (int a = 0; a < size;a++){
       finalV.addElement(aV.elementAt(a));
    }

    size = bV.size();
    for (int b=0;b< size;b++){
        finalV.addElement(bV.elementAt(b));
    }

    return finalV;
}

/**
 * show <code>ConflictsV</code>, the conflicts found so far in the Auto Schedule process.
 */
private void showConflicts(){
    Vector headV = new Vector(1,1);
    Vector tipsV = new Vector(1,1);

    headV.addElement("STUDENT NAME");tipsV.addElement("STUDENTS NAME");
    headV.addElement("GRD");tipsV.addElement("STUDENT GRADE");
    headV.addElement("SIDNO");tipsV.addElement("STUDENT ID");
    headV.addElement("PASS");tipsV.addElement("MASTER SCHEDULE PASS");
    headV.addElement("CONFLICT 1");tipsV.addElement("COURSE INITIATING CONFLICT");
    headV.addElement("CONFLICT 2");tipsV.addElement("COURSE CONFLICTED WITH");
    headV.addElement("GRP");tipsV.addElement("COURSE GROUP");
    headV.addElement("AB/MV");tipsV.addElement("CONFLICT TYPE");
    headV.addElement("TIME");tipsV.addElement("TIME OF CONFLICT");
    headV.addElement("DESCRIPTION");tipsV.addElement("DETAILED DATA ON CONFLICT");

    int widths[] = {160, 35, 60, 35, 160, 160, 35, 45, 55, 370};
Color colors[] = {yellowColor, lightGreenColor, lightGreenColor, lightBlueColor, yellowColor, yellowColor, lightBlueColor, lightGreenColor, lightGreenColor, yellowColor};

 showDialog5("TO DATE CONFLICTS ANALYSIS   "+getLTime()+"     COUNT:"+ConflictsV.size(),headV,ConflictsV,tipsV,widths,colors);
    showAbandonTotals();
}


private void showConflicts(String course){
    Vector headV = new Vector(1,1);
    Vector tipsV = new Vector(1,1);

    headV.addElement("STUDENT NAME");tipsV.addElement("STUDENTS NAME");
    headV.addElement("GRADE");tipsV.addElement("STUDENT GRADE");
    headV.addElement("SIDNO");tipsV.addElement("STUDENT ID");
    headV.addElement("PASS");tipsV.addElement("MASTER SCHEDULE PASS");
    headV.addElement("CONFLICT 1");tipsV.addElement("COURSE INITIATING CONFLICT");
    headV.addElement("CONFLICT 2");tipsV.addElement("COURSE CONFLICTED WITH");
    headV.addElement("GRP");tipsV.addElement("COURSE GROUP");
    headV.addElement("AB/MV");tipsV.addElement("CONFLICT TYPE");
    headV.addElement("TIME");tipsV.addElement("TIME OF CONFLICT");
    headV.addElement("DESCRIPTION");tipsV.addElement("DETAILED DATA ON CONFLICT");

    int widths[] = {160, 35, 60, 35, 160, 160, 35, 45, 55, 370};
Color colors[] = {yellowColor, lightGreenColor, lightGreenColor, lightBlueColor, yellowColor, yellowColor, lightBlueColor, lightGreenColor, lightGreenColor, yellowColor};

Vector tempConflicts = new Vector(1,1);
Vector courseConflicts = new Vector(1,1);
int maxConflicts = ConflictsV.size();
for (int n = 0; n< maxConflicts;n++){
     tempConflicts = (Vector)ConflictsV.elementAt(n);
     if (tempConflicts.elementAt(4).toString().trim().equalsIgnoreCase(course) ||
             tempConflicts.elementAt(5).toString().trim().equalsIgnoreCase(course)){
         courseConflicts.add(tempConflicts);
     }
}
 showDialog5("TO DATE CONFLICTS ANALYSIS   "+getLTime()+"     COUNT:"+courseConflicts.size(),headV,courseConflicts,tipsV,widths,colors);
    showAbandonTotals();
}



}
