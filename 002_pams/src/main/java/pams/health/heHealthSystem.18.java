package pams.health;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.io.InputStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.miscAgeCalc;
import pams.misc.miscPrintJasperReport;
import pams.ui.UIJasperViewer;

import resource.ResourceManager;

public class heHealthSystem extends JFrame implements MouseListener,PopupMenuListener,ItemListener{

    private String NURSE = "";
    private ResourceManager rm;
    private DataLink dLink = null;
	private String SCHOOL = "";
    private Master master;
 	private String setupYear = "";	
	private String setupDistrict = "";
	private SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
    private JTable tTableD = null;
    private JTable tTableS = null;
    private JTable tTableW = null;
    private JLabel Name = new JLabel();
    private JTextArea ScoliosisCommentsField = new JTextArea();
    private JTextArea WeightCommentsField = new JTextArea();
    private JTextArea AllergiesField = new JTextArea(); 
    private JTextArea OtherAllergiesField = new JTextArea();
    private JTextArea MedAllergicField = new JTextArea();
    private JTextArea TreatmentField = new JTextArea();
    private JTextArea DietField = new JTextArea();
    private JTextField SchoolIDField= new JTextField(); 
    private JTextField DistrictIDField = new JTextField();
    private JTextField StudentNameField = new JTextField();
    private JTextField RaceField = new JTextField(); 
    private JTextField GradeField = new JTextField();
    private JTextField BirthDateField = new JTextField(); 
    private JTextField SidnoField = new JTextField(); 
    private JTable mediTextTable = new JTable();
    private JCheckBox Treatment = new JCheckBox();
    private JCheckBox MedicationAllergic = new JCheckBox();
    private JCheckBox Insects = new JCheckBox();
    private JCheckBox Foods = new JCheckBox(); 
    private JCheckBox Plants = new JCheckBox();  
    private JCheckBox Drugs = new JCheckBox();
    private JCheckBox Animals = new JCheckBox(); 
    private JCheckBox AllergyOther = new JCheckBox();	
    private JCheckBox LowFat = new JCheckBox();	
    private JCheckBox Liquid = new JCheckBox();	
    private JCheckBox LowSalt = new JCheckBox();	 
    private JCheckBox Blended = new JCheckBox();	
	private JCheckBox Supplement = new JCheckBox(); 
	private JCheckBox Soft = new JCheckBox(); 


    private void ScoliosisPrint_actionPerformed(ActionEvent e){

       
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
	
       /**Values for the report heading*/

        String stname = Name.getText();

        if (stname == null){
            stname = "";
        }

        String district = StringUtil.scrub(DistrictIDField.getText());
        String school = StringUtil.scrub(SchoolIDField.getText());

	 school=getSchoolName(school);
	 district=getDistrictName(district);
        /**for grade field*/
        String grade = GradeField.getText().toString();

        if(grade == null) {
            grade = "";
        }
        else{
            grade = grade.trim();
        }

	school="School: "+school+"     "+"Grade: "+grade;
	district="District: "+district;

	String headerS="HEALTH SCOLIOSIS";
	String subheaderS=stname;
	String left1S=district;
	String left2S=school;
	String left3S="";
	String right1S="heHealthSystem";
	String right2S="";
	String footleft1S="";
	String footleft2S="";
	String footright1S="";
	
	new miscPrintJasperReport(this.tTableS,1,headerS,subheaderS,left1S,left2S,left3S,right1S,right2S,footleft1S,footleft2S,footright1S,7,7);


        ScoliosisCommentsField.getText();
	

	
	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

}

/**To get the School Name */
private String getSchoolName(String number){
	String returnString="";
	 
         String school = SchoolIDField.getText().toString();

        if(school == null) {
            school = "";
        }
        else{
            school = school.trim();

            /**
             * retrieving data from Sponsors and manipulating it.
             */
            try {

                // quotes are doubled so the school number cannot break out of the SQL literal
                String safeNumber = number == null ? null : number.replace("'", "''");

                String schQuery = "SELECT spname from sponsor where " +
                "spschool = '" + safeNumber + "' " +
                "and spdistrict = '" + setupDistrict + "' limit 1";

                if(dLink == null) {
                    dLink = new DataLink(this.master);
                }

                ResultSet schRs = dLink.executeQuery(schQuery,true);

                if(schRs == null) {
                    System.out.println("Sponsor Error while trying to get school name- schQuery");
                }

                if(schRs.first()) {
                    school = makeString(schRs.getString("spname"));
                    school = school.trim();
                }
            }//end of try-block

            catch (SQLException se) {

                school = "";
                se.printStackTrace();
                String message = "SQL Error: " + se + "while trying to get school name";
                JOptionPane.showMessageDialog(this,message,"Error",JOptionPane.ERROR_MESSAGE);
            }
            
        }

	 returnString=school;
	return returnString;
}


/**To get the District Name*/
private String getDistrictName(String district){
	String returnString="";
	
       try{

		String disQuery = "select sydistrict || ' ' || " +
				"COALESCE(sydistrictname, ' ')" +
				" as sydistrictname FROM sysfile " +
				"WHERE sydistrict = '" + setupDistrict + "' " +
				"AND syyear = '" + setupYear + "' LIMIT 1 ";

					if(dLink == null) {
						dLink = new DataLink(this.master);
                                        }

				ResultSet disRs = dLink.executeQuery(disQuery,true);
                                System.out.println(disQuery);

                                if(disRs == null) {
								    System.out.println("Sysfile Error while trying to get district name- disQuery");
                                }

				    if(disRs.first()){
						returnString = makeString(disRs.getString("sydistrictname"));

				    }

				}//end of try-block


				catch (SQLException se) {

					se.printStackTrace();
					String message = "SQL Error: " + se + " while trying to get district name";
					JOptionPane.showMessageDialog(this,message,"Error",JOptionPane.ERROR_MESSAGE);
				}



	return returnString;

}


private void doDentalPrint_actionPerformed(ActionEvent e){


        setCursor(new Cursor(Cursor.WAIT_CURSOR));
	String stname = makeString(StudentNameField.getText().toString());
	
	if(stname == null) stname = "";

	/**Age from the date of birth*/
	    String age = "";
		miscAgeCalc ager = null;
		 try{
            ager = new miscAgeCalc(displayf.parse(BirthDateField.getText()),displayf.parse(getToday()));
}
catch(java.text.ParseException pe) {
    System.out.println(pe);
}
		if(ager != null) {
			int theage = ager.getAge();
									
			age = String.valueOf(theage);
		}
	/**Grade*/
	
	
	String grade = makeString(GradeField.getText());

	/**Ethnicity*/
	String ethnic = makeString(RaceField.getText());
		
	String sid = makeString(SidnoField.getText());	
	String school = getSchoolName(SCHOOL);

        Vector jasVec = new Vector();

        for (int i=1; i<tTableD.getRowCount(); i++) {

            Vector tempVec = new Vector();

            tempVec.add(getToday());                                // date of report
            tempVec.add(school);                                    // school name
            tempVec.add(stname);                                    // student name
            tempVec.add(grade);                                     // grade
            tempVec.add(age);                                       // age
            tempVec.add(ethnic);                                    // ethnicity
            tempVec.add(tTableD.getValueAt(i,10).toString());       // lunch
            tempVec.add(tTableD.getValueAt(i,11).toString());       // rf
            tempVec.add(tTableD.getValueAt(i,12).toString());       // km
            tempVec.add(tTableD.getValueAt(i,4).toString());        // cavities
            tempVec.add(tTableD.getValueAt(i,5).toString());        // caries
            tempVec.add(tTableD.getValueAt(i,6).toString());        // sealants
            tempVec.add(tTableD.getValueAt(i,7).toString());        // # of sealants
            tempVec.add(tTableD.getValueAt(i,8).toString());        // treatment
            tempVec.add(tTableD.getValueAt(i,13).toString());       // followup
            tempVec.add(tTableD.getValueAt(i,14).toString());       // comments
            tempVec.add(tTableD.getValueAt(i,15).toString());       // nurse
            tempVec.add(NURSE);                                     // user
            tempVec.add(tTableD.getValueAt(i,1).toString());        // grade (table)
            tempVec.add(sid);                                       // student id number
            tempVec.add(tTableD.getValueAt(i,3).toString());        // screen date
            tempVec.add(tTableD.getValueAt(i,9).toString());        // ethnicity (table)
            tempVec.add(tTableD.getValueAt(i,2).toString());        // age (table)

            jasVec.add(tempVec);
        }

        System.out.println(jasVec);

        printJasperIndReport(jasVec);

	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
}

    private void printJasperIndReport(Vector dataVec) {

        try {
            Map parameters = new HashMap();
            Vector dataVector = new Vector();
            Vector jasVec = dataVec;

            Vector headerVector = new Vector();

            headerVector.add("dateOfReport");
            headerVector.add("schoolName");
            headerVector.add("studentName");
            headerVector.add("studentGrade");
            headerVector.add("studentAge");
            headerVector.add("ethnic");
            headerVector.add("lunch");
            headerVector.add("rf");
            headerVector.add("km");
            headerVector.add("cavities");
            headerVector.add("caries");
            headerVector.add("sealants");
            headerVector.add("#sealants");
            headerVector.add("treatment");
            headerVector.add("followup");
            headerVector.add("comments");
            headerVector.add("nurse");
            headerVector.add("user");
            headerVector.add("tableGrade");
            headerVector.add("sid");
            headerVector.add("screendate");
            headerVector.add("tableEthnic");
            headerVector.add("tableAge");

            JTable jasperTable = new JTable(jasVec,headerVector);

            rm = new ResourceManager();

            InputStream reportFile = rm.getClass().getResourceAsStream ("/jasper/indMainDentalReport.jasper");

            JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile,parameters,new JRTableModelDataSource (jasperTable.getModel()));

            UIJasperViewer.viewReport(jasperPrint,false);

        }
        catch (Exception jre) {

            jre.printStackTrace();
        }
    }

private void printJasperReport(Vector dataVec) {

    try {
        rm = new ResourceManager();

        InputStream reportFile = rm.getClass().getResourceAsStream ("/jasper/mainDentalReport.jasper");

        Map parameters = new HashMap();
        Vector dataVector = new Vector();
        Vector jasVec = dataVec;

        Vector headerVector = new Vector();

        headerVector.add("name");
        headerVector.add("sidno");
        headerVector.add("grade");
        headerVector.add("age");
        headerVector.add("screendate");
        headerVector.add("rf");
        headerVector.add("km");
        headerVector.add("ethnicity");
        headerVector.add("lunch");
        headerVector.add("cavities");
        headerVector.add("caries");
        headerVector.add("sealants");
        headerVector.add("#sealants");
        headerVector.add("treatment");
        headerVector.add("followup");
        headerVector.add("comments");
        headerVector.add("nurse");
        headerVector.add("school");
        headerVector.add("user");
        headerVector.add("dateOfReport");

        JTable jasperTable = new JTable(jasVec,headerVector);
        JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile,parameters,new JRTableModelDataSource (jasperTable.getModel()));

        UIJasperViewer.viewReport(jasperPrint,false);

    }
    catch (JRException jre) {

        jre.printStackTrace();
    }
}


private void WeightPrint_actionPerformed(ActionEvent e){

       
        setCursor(new Cursor(Cursor.WAIT_CURSOR));

        /**Values for the report heading*/


        String stname = Name.getText();

        if (stname == null){
            stname = "";
        }

        String district = StringUtil.scrub(DistrictIDField.getText());
        String school = StringUtil.scrub(SchoolIDField.getText());

	school=getSchoolName(school);
	district=getDistrictName(district);
        /**for grade field*/
        String grade = GradeField.getText().toString();

        if(grade == null) {
            grade = "";
        }
        else{
            grade = grade.trim();
        }

	school="School: "+school+"     "+"Grade: "+grade;
	district="District: "+district;

	String headerS="HEALTH HEIGHT AND WEIGHT REPORT";
	String subheaderS=stname;
	String left1S=district;
	String left2S=school;
	String left3S="";
	String right1S="heHealthSystem";
	String right2S="";
	String footleft1S="";
	String footleft2S="";
	String footright1S="";


	new miscPrintJasperReport(this.tTableW,1,headerS,subheaderS,left1S,left2S,left3S,right1S,right2S,footleft1S,footleft2S,footright1S,7,7);

	
        WeightCommentsField.getText();
	
	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

}

private void History2Print_actionPerformed(ActionEvent ae) {
    setCursor(new Cursor(Cursor.WAIT_CURSOR));

    HashMap hmap = new HashMap();      

	/**Values for the report heading*/

        String stname  = Name.getText();

        if (stname == null){
            stname = "";
        }

        String district = StringUtil.scrub(DistrictIDField.getText());
        String school = StringUtil.scrub(SchoolIDField.getText());

	school=getSchoolName(school);
	district=getDistrictName(district);
        /**for grade field*/
        String Grade = GradeField.getText().toString();

        if(Grade == null) {
            Grade = "";
        }
        else{
            Grade = Grade.trim();
        }

	Grade="Grade: "+Grade;
	school="School: "+school;
	district="District: "+district;

      
        hmap.put("name",stname);     
        hmap.put("Dist",district); 
        hmap.put("School", school);
        hmap.put("Grade", Grade);

        // allergy, medication, treatment and diet values as Y/N flags and texts
        
                if(Insects.isSelected()){;       
                hmap.put("Insect","Y");                 
                }else{ 
                hmap.put("Insect","N");
                }
                
                if(Foods.isSelected()){;       
                 hmap.put("Foods","Y");                 
                }else{ 
                hmap.put("Foods","N");
                }
                
                if(Plants.isSelected()){;       
                hmap.put("Plants","Y");                 
                }else{ 
                hmap.put("Plants","N");
                }
                
                if(Drugs.isSelected()){;       
                hmap.put("Drugs","Y");                 
                }else{ 
                hmap.put("Drugs","N");
                }
                
                if(Animals.isSelected()){;       
                hmap.put("Animals","Y");                 
                }else{ 
                hmap.put("Animals","N");
                }
                
                if(AllergyOther.isSelected()){;       
                hmap.put("Other","Y");                 
                }else{ 
                hmap.put("Other","N");
                }

                String AllerO = makeString(OtherAllergiesField.getText());

                if(AllerO == null) {
                     AllerO = "";
                     hmap.put("AllerOther",AllerO);
                }else{
                     AllerO = AllerO.trim();
                     hmap.put("AllerOther",AllerO);
                }

                String AllerD = makeString(AllergiesField.getText());

                if(AllerD == null) {
                     AllerD = "";
                     hmap.put("AllerD",AllerD);
                }
                else{
                     AllerD = AllerD.trim();
                      hmap.put("AllerD",AllerD);
                }

                

                if(MedicationAllergic.isSelected()){;       
                hmap.put("Medication","Y");                 
                }else{ 
                hmap.put("Medication","N");
                }


                String AllerMD = MedAllergicField.getText();

                if(AllerMD == null) {
                     AllerMD = "";
                     hmap.put("AllerMD",AllerD);
                }
                else{
                     AllerMD = AllerMD.trim();
                      hmap.put("AllerMD",AllerMD);
                }

                
                if(Treatment.isSelected()){;       
                hmap.put("Treat","Y");                 
                }else{ 
                hmap.put("Treat","N");
                }

                String MedTreat = TreatmentField.getText();

                if(MedTreat == null) {
                     MedTreat = "";
                     hmap.put("MedTreat",MedTreat);
                }
                else{
                     MedTreat = MedTreat.trim();
                      hmap.put("MedTreat",MedTreat);
                }


                 if(Blended.isSelected()){;       
                hmap.put("blend","Y");                 
                }else{ 
                hmap.put("blend","N");
                }

                if(Soft.isSelected()){;       
                hmap.put("soft","Y");                 
                }else{ 
                hmap.put("soft","N");
                }

                if(LowSalt.isSelected()){;       
                hmap.put("salt","Y");                 
                }else{ 
                hmap.put("salt","N");
                }

                if(LowFat.isSelected()){;       
                hmap.put("fat","Y");                 
                }else{ 
                hmap.put("fat","N");
                }

                if(Liquid.isSelected()){;       
                hmap.put("liquid","Y");                 
                }else{ 
                hmap.put("liquid","N");
                }

                if(Supplement.isSelected()){;       
                hmap.put("supp","Y");                 
                }else{ 
                hmap.put("supp","N");
                }

                String DietD = DietField.getText();

                if(DietD == null) {
                     DietD = "";
                     hmap.put("DietD",DietD);
                }
                else{
                     DietD = DietD.trim();
                      hmap.put("DietD",DietD);
                }


        try {
            rm = new ResourceManager();

            InputStream reportFile = rm.getClass().getResourceAsStream ("/jasper/hePrintHistory2.jasper");

            JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile,hmap,new JRTableModelDataSource (mediTextTable.getModel()));

            JasperViewer.viewReport(jasperPrint,false);
        }
        catch (Exception jR) {

            System.out.println(" Unable to print History 2.");
            jR.printStackTrace();
        }


setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
}
