package pams.health;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.sched.scGetSemDatesSchedTypeByGd;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.disc.discUtil;
import pams.misc.PAMSComboBox;
import pams.ui.UIButton;

public class hePostVisionScreening extends JFrame {
   private String SOURCE;
   //variables from session
   private String SEMESTER;
   private String GRADE;
   private String  YEAR;
   private String  SCHOOL;
   private String DISTRICT;
   private String sGradeF;
   private String sGradeT;
   private String sPeriod;
   private Date SCREENINGDATE;
   private SimpleDateFormat dataBaseDate;
   private Vector vTypes;
   private JTable masterTable;
   private JTextField setupDateJTF;
   private JTextField setupHearingDateJTF;

   private PAMSComboBox HomeRoomOrPeriodPCB;
   private PAMSComboBox yearPCB;
   private PAMSComboBox districtPCB;
   private PAMSComboBox schoolPCB;
   private PAMSComboBox TeachersOrCoursesPCB;
   private PAMSComboBox pcbNurses;
   private PAMSComboBox pcbGradeFrom;
   private PAMSComboBox pcbGradeTo;
   // radio buttons for the post functions (both, hearing only or vision only)
   private JRadioButton PostBoth;
   private JRadioButton PostVision;
   private JRadioButton PostHearing;
   private UIButton okayButton;
   private UIButton selectB;
   private Master master;
   private PCLDataLink dLink;
   private ResultSet rs;
   public discUtil du;
   /**
    * Call this to extract data from a pamsData object
    *
    * @param test PamsData
    * @param valueOnly boolean
    */
   private Vector PullPD(PamsData test, boolean valueOnly) {
      System.out.println(SOURCE + ".PullPD");
      Vector data = new Vector();
      try {
         if (test.first()) {
            Vector head = test.get_HEADER();
            String head1 = "", head2 = "";
            head1 = StringUtil.scrub(head.elementAt(0).toString());
            if (!valueOnly)
               head2 = StringUtil.scrub(head.elementAt(1).toString());
            test.beforeFirst();
            while (test.next()) {
               String temp = "";
               temp = StringUtil.scrub(test.getString(head1));
               if (!valueOnly)
                  temp = temp + " " +
                      StringUtil.scrub(test.getString(head2));
               data.addElement(temp);
            }
         }
      }
      catch (Exception exception) {
         exception.printStackTrace();
      }
      return data;
   }

   /*******************************************************************************************/
   private void updateGrades() {
      System.out.println(SOURCE + ".updateGrades");
      String  sql = "SELECT DISTINCT scgrade from schedprd "
                                + "where scyear = '"+YEAR;
      sql += "' AND scdistrict = '"+DISTRICT;
      if(!SCHOOL.equals("700") && !SCHOOL.equals("000") && !SCHOOL.equals("ALL"))
         sql += "' AND scschool = '"+SCHOOL;
      sql += "' ORDER BY scgrade";
      System.out.println(sql);
      try{
         if(dLink == null) dLink = new PCLDataLink(master.getConnection());
         rs = dLink.executeQuery(sql,true);
         rs.first();
         sGradeF = rs.getString("scgrade");
         pcbGradeFrom.setSelectedItem(sGradeF);
         rs.last();
         sGradeT = rs.getString("scgrade");
         pcbGradeTo.setSelectedItem(sGradeT);
         rs.close();
      }catch(SQLException sqle){System.out.println("error in finding grades in this school ");
      }
      pcbGradeFrom.validate();
      pcbGradeTo.validate();
   }
   private void updateCourses(){
      System.out.println(SOURCE + ".updateCourses");
   	HashMap hm = new HashMap();
   	scGetSemDatesSchedTypeByGd gs = new scGetSemDatesSchedTypeByGd();
   	PamsData pd = new PamsData();
   	try{
   		pd = gs.getSemesterDatesAndTypeHM(YEAR,DISTRICT,dLink,hm,false);
   		hm = (HashMap)pd.get_ROWS().elementAt(0);
   	}catch(Exception e){}
   	GRADE = (String)pcbGradeTo.getSelectedItem();
         SEMESTER = gs.getCurrSemester(hm,YEAR,DISTRICT,SCHOOL,GRADE,dataBaseDate.format(SCREENINGDATE));
         System.out.println("Year =" + YEAR + ", District =" + DISTRICT + ", School =" + SCHOOL + ", Grade =" + GRADE + ", Date =" + dataBaseDate.format(SCREENINGDATE) + ", gives semester =" + SEMESTER);
   	if(null == SEMESTER || SEMESTER.equals(""))
   		SEMESTER = "1";


   	String rememberSelection = TeachersOrCoursesPCB.getSelectedItem().toString();
   	String sPeriod = "0" + du.getSubstring(HomeRoomOrPeriodPCB.getSelectedItem().toString(),7,8);
   	if(du.isStringEq("period",du.getSubstring(HomeRoomOrPeriodPCB.getSelectedItem().toString(),0,6),true)){
         	System.out.println("period selected " + sPeriod);
         	if(TeachersOrCoursesPCB.getItemCount() > 0)
         		TeachersOrCoursesPCB.removeAllItems();
         	Vector vTemp = getClasses(sPeriod);
         	System.out.println("getClasses returned " + vTemp.toString());
         	for(int i = 0; i < vTemp.size(); i++)
            	TeachersOrCoursesPCB.addItem(vTemp.elementAt(i));
	      if(vTemp.size() == 0)
				vTemp.addElement("*NO COURSES FOUND*");
		}else if(du.isStringEq("homeroom",du.noNull(HomeRoomOrPeriodPCB.getSelectedItem().toString()),true)){
         	TeachersOrCoursesPCB.removeAllItems();
            Vector vTemp = du.getHomeroom(YEAR, SCHOOL, DISTRICT);
         	for(int i = 0; i < vTemp.size(); i++)
            	TeachersOrCoursesPCB.addItem(vTemp.elementAt(i));
		}
		try { TeachersOrCoursesPCB.setSelectedItem(rememberSelection); }
		catch(Exception e){ System.out.println("error setting TeachersOrCoursesPCB" + e.getMessage()); }
         TeachersOrCoursesPCB.validate();
   }

   /*******************************************************************************************/

   private PAMSComboBox getYears() {
      System.out.println(SOURCE + ".getYears");
      PAMSComboBox tempBox = new PAMSComboBox();
      int lastyr = Integer.parseInt(du.getSubstring(YEAR,0,2));
      if(lastyr < 12) lastyr += 100;
      lastyr -= 12;
      for(int a = 0; a < 15; a++) {
         if(lastyr >= 100) lastyr -= 100;
         String stuyear = Integer.toString(lastyr);
         int yearLen = stuyear.length();
         for(int b = yearLen; b < 2; b++)
            stuyear = "0"+stuyear;
         int nextyr = lastyr + 1;
         if(nextyr >= 100) nextyr -= 100;
         String stunyear = Integer.toString(nextyr);
         yearLen = stunyear.length();
         for(int b = yearLen; b < 2; b++)
            stunyear = "0"+stunyear;
         stuyear = stuyear + stunyear;
         tempBox.addItem(stuyear);
         lastyr++;
      }
      //reverse this box
      PAMSComboBox tempBox2 = new PAMSComboBox();
      int num = tempBox.getItemCount();
      num--;
      for(int a = num; a > 0; a--) {
         tempBox.setSelectedIndex(a);
         tempBox2.addItem(tempBox.getSelectedItem());
      }
      tempBox2.setSelectedItem(YEAR);
      tempBox2.setEditable(true);
      return tempBox2;
   }

  /***************************************************************************************/

   private PAMSComboBox getSchools(String district) {
      System.out.println(SOURCE + ".getSchools");
      PAMSComboBox tempBox = new PAMSComboBox();
      String selectSchools = "SELECT DISTINCT spschool,spname FROM sponsor " +
                             "WHERE spschool IS NOT NULL " +
                             "AND spyear = '" + YEAR + "' "
                               + "and spdistrict = '" + district + "' "
                             + "ORDER BY spschool";
      try {
         if(dLink == null) dLink = new PCLDataLink(master.getConnection());
         ResultSet schoolsRS = dLink.executeQuery(selectSchools,true);
         if(schoolsRS.first()) {
            do {
               String schoolNum = schoolsRS.getString("spschool") != null ? schoolsRS.getString("spschool").trim() : "";
               String schoolName = schoolsRS.getString("spname") != null ? schoolsRS.getString("spname").trim() : "";
               tempBox.addItem(schoolNum + " " + schoolName);
            } while(schoolsRS.next());
         }
      } catch(Exception sqle) {
         System.out.println("Exception: " + sqle);
         sqle.printStackTrace();
      }
      return tempBox;
   }

   /***************************************************************************************/

   private void refreshSchools(String district) {
      System.out.println(SOURCE + ".refreshSchools");
      String selectSchools = "SELECT DISTINCT spschool,spname FROM sponsor " +
                             "WHERE spschool IS NOT NULL " +
                             "AND spyear = '" + YEAR + "' "
                               + "and spdistrict = '" + district + "' "
                             + "ORDER BY spschool";
      try {
         if(dLink == null) dLink = new PCLDataLink(master.getConnection());
         schoolPCB.removeAllItems();
         Vector schV = PullPD(SetupValue.getSchools(dLink, master.getSA(), yearPCB.getSelectedItem().toString(), districtPCB.getSelectedItem().toString()),false);
         for(int i = 0; i < schV.size(); i++)
   	      schoolPCB.addItem(StringUtil.scrub(schV.elementAt(i).toString()));
   	}catch(Exception sqle) {
            System.out.println(selectSchools);
            System.out.println("Exception: " + sqle);
            sqle.printStackTrace();
         }
   }

   /***************************************************************************************/

   private void getNurses(String district) {
      System.out.println(SOURCE + ".getNurses");
      String sYear = "";
      try{ 	// years <=90 are 2000's, years >=91 are 1900's
      	   if(Integer.parseInt(du.getSubstring(YEAR,0,2)) <= 90)
      			sYear = "20" + du.getSubstring(YEAR,0,2);
      	   else	sYear = "19" + du.getSubstring(YEAR,0,2);
      }catch(Exception nfe){
      		nfe.printStackTrace();
      		du.printException("getNurses","NumberFormatException",nfe);
      		sYear = "2007";
      }
      if(district == null)
         district = "";
      district = district.trim();
      String sNurseQuery = "SELECT DISTINCT personalinfo.pefirstname,personalinfo.pelastname,personalinfo.pemiddlename "
        + "FROM personalinfo,pesitpos "
        + "WHERE pesitpos.ref = personalinfo.recnum "
        + "AND (pesitpos.func = '2130' OR pesitpos.func = '2131' OR pesitpos.func = '2132' "
        + "OR pesitpos.func = '2133' OR pesitpos.func = '2134' OR pesitpos.obj||pesitpos.func "
        + "in ('1132152','1132153')) AND pesitpos.schoolyr = '" + sYear + "' ";
      if(!district.equals(""))
         sNurseQuery += " and pedistrict='"+district+"' ";
      sNurseQuery += "ORDER BY personalinfo.pelastname,personalinfo.pefirstname";
      ResultSet rsNurse  = null;
      try {
         if(dLink == null) dLink = new PCLDataLink(master.getConnection());
         rsNurse = dLink.executeQuery(sNurseQuery,true);
         rsNurse.beforeFirst();
         while(rsNurse.next())  {
            String sNameFirst = du.noNull(rsNurse.getString("pefirstname"));
            String sNameLast  = du.noNull(rsNurse.getString("pelastname"));
            String sNameMid   = du.noNull(rsNurse.getString("pemiddlename"));
            if(sNameMid.length() > 1)
               sNameMid = du.getSubstring(sNameMid,0,1).toUpperCase()+".";
            String sName = sNameLast+", "+sNameFirst;
            pcbNurses.addItem(sName.trim());
         }
      } catch(SQLException sqe) { System.out.println("IN getNurses()... SQLException: " + sqe);}
      if(pcbNurses.getItemCount() == 0)
	      pcbNurses.addItem("*NO NURSES FOUND*");
   }

   /***************************************************************************************/
   
       private PAMSComboBox getDistricts() {
          System.out.println(SOURCE + ".getDistricts");
         Vector districtVector = du.getDistricts(DISTRICT);
         return(new PAMSComboBox(districtVector));
      }
   /*******************************************************************************************/

   private PAMSComboBox makeCombo() {
      System.out.println(SOURCE + ".makeCombo");
      Vector temp = new Vector();
      temp.add("HOMEROOM");
      temp.add("PERIOD 1");
      temp.add("PERIOD 2");
      temp.add("PERIOD 3");
      temp.add("PERIOD 4");
      temp.add("PERIOD 5");
      temp.add("PERIOD 6");
      temp.add("PERIOD 7");
      temp.add("PERIOD 8");
      return( new PAMSComboBox(temp));
   }
   /***************************************************************************************/
   private PAMSComboBox makeScreenTypeBox() {
      System.out.println(SOURCE + ".makeScreenTypeBox");
      Vector temp = new Vector();
      temp.add("VISION");
      temp.add("HEARING");
      temp.add("SCOLIOSIS");
      return( new PAMSComboBox(temp));
      }
   /*********************  returns a box of DISTINCT homerooms or period classes *****************************************/
   private PAMSComboBox setTypeOrderBox(String type) {
      System.out.println(SOURCE + ".setTypeOrderBox");
      vTypes = new Vector(1,1);
      String sQuery = "";
      String sElement = "";
      if(type.equals("HOMEROOM")) {
         sQuery = "SELECT DISTINCT sthomeroom FROM stu0001 " +
            		"WHERE styear = '" + YEAR
            		+ "' AND stschool = '" + SCHOOL + "' AND sthomeroom IS NOT NULL "
            		+ "and stdistrict = '" + DISTRICT + "' "
            		+ "ORDER BY sthomeroom";
         vTypes.addElement("ALL TEACHERS");
         try {
            if(dLink == null) dLink = new PCLDataLink(master.getConnection());
            rs = dLink.executeQuery(sQuery,true);
            rs.beforeFirst();
            sElement = "";
            while(rs.next()) {
            	sElement = du.noNull(rs.getString("sthomeroom"));
            	if(!du.isBlank(sElement))
            		vTypes.addElement(sElement);
            }   // while(rs.next())
            rs.close();
         } // try
         catch(SQLException sqle) {
            System.out.println("In hePostVisionScreening - setTypeOrderBox- SQLException: "+sqle.getMessage());
            System.out.println("QUERY: "+sQuery);
         }
      }
      else if(du.isStringEq(du.getSubstring(type,0,6),"PERIOD",true)){
      	String sPeriod = "0" + du.getSubstring(HomeRoomOrPeriodPCB.getSelectedItem().toString(),7,8);
         vTypes = getClasses(sPeriod);
   	}
      return (new PAMSComboBox(vTypes));
   }
   /*************************************************************************************/
   private void okayButton_Action() {
      System.out.println(SOURCE + ".okayButton_Action");
	  int response;
	  if(!PostVision.isSelected() && !PostHearing.isSelected() && !PostBoth.isSelected())
	    JOptionPane.showMessageDialog(null,"You must select vision / hearing / or both ");
	  else {
		String VisionPostD = du.noNull(setupDateJTF.getText().toString());
        String HearingPostD = du.noNull(setupHearingDateJTF.getText().toString());
        String VisionMessage = "\nvision screenings (orange items) ";
        HearingPostD = VisionPostD;
        String HearingMessage = "\nhearing screenings (green items) ";
        String BothMessage = VisionMessage + " and " + HearingMessage;
        String message = "This program will post ";
        if(PostVision.isSelected()) message += VisionMessage;
        if(PostHearing.isSelected()) message += HearingMessage;
        if(PostBoth.isSelected()) message+=BothMessage;
        message += "for " + VisionPostD + ".\n";
        message += "Do you wish to continue?";
	      response = JOptionPane.showConfirmDialog(null, message , "Confirm Your Action",
	                                                JOptionPane.YES_NO_OPTION,
	                                                JOptionPane.QUESTION_MESSAGE);
	     if(response != 0) {
	     	setupButton_Action();
	     	return;
	     }else{
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			grabVars();
			writeSetup();
			readDefaults();
			buildSIDNO();
			buildResults();
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		  }
		}
   }
   private void okayButton_actionPerformed(ActionEvent ae) {
   	  System.out.println(SOURCE + ".okayButton_actionPerformed");
      if(ae.getSource() == okayButton) {
         okayButton_Action();
      }
   }

   private void okayButton_keyTyped(KeyEvent ke){
   	  System.out.println(SOURCE + ".okayButton_keyTyped");
   	  if(ke.getSource() == okayButton)
   	  	okayButton_Action();

	}
   /*************************************************************************************/
   private void trimVectorData(Vector vec, Vector howLongVec) {
      System.out.println(SOURCE + ".trimVectorData");
      if(vec == null) return;
      for(int j = 0; j < vec.size(); j++){
         Vector tempVec = new Vector();
         tempVec = (Vector)vec.elementAt(j);
         for(int k = 0; k < 21 ; k++) {
            String temp = tempVec.elementAt(k).toString();
            Vector trimToVec2 = (Vector)howLongVec.elementAt(k);
            String trimToString = trimToVec2.elementAt(k).toString();
            if(trimToString.equals(""))
	          return;
            int trimTo = Integer.parseInt(trimToString);
            if(temp.equals(""))
               continue;
            else
            	if( k < 23){
               	if(temp.length() > trimTo)
               		temp = temp.substring(0,trimTo);
               	tempVec.setElementAt(temp,k);
	       }else
	          break;
         }
         vec.setElementAt(tempVec,j);
      }
   }
   /***************************************************************************/
   public Vector manipulatePrintData(Vector vec){
   System.out.println(SOURCE + ".manipulatePrintData");
   	Vector returnVec = new Vector();
   	for (int i = 0; i < vec.size(); i++){
		Vector tempVec = new Vector();
   		tempVec = (Vector) vec.elementAt(i);
		for( int k = (tempVec.size() -1); k > 0; k--){
   			if(k > 22)
   				tempVec.removeElementAt(k);
   		}
   		for(int k = 0; k < tempVec.size(); k++)
   			if( k == 0)
   				tempVec.removeElementAt(k);
   	}
   	return returnVec;
   }// public Vector manipulatePrintData(Vector vec)
   /******************************************************************************************/
   private void selectB_actionPerformed(ActionEvent ae) {
   System.out.println(SOURCE + ".selectB_actionPerformed");
      if(selectB.getText().equals("Select All")){ // select all
         for (int r = 0; r < masterTable.getRowCount(); r++)
            masterTable.setValueAt(new Boolean(true),r,0);
         selectB.setText("Unselect All");
      }else{ // unselect all
      	for (int g = 0; g < masterTable.getRowCount(); g++)
            masterTable.setValueAt(new Boolean(false),g,0);
        selectB.setText("Select All");
  	 }
   }

}
