package pams.health;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.io.InputStream;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;

import resource.ResourceManager;

public class heHealthSystem
    extends JFrame
    implements MouseListener,
               PopupMenuListener,
               ItemListener
{
    private ResourceManager rm;
    private ResultSet stuRs = null;
    private JLabel Name = new JLabel();
    private JTextArea OtherHealthComments = new JTextArea();
    private JTextArea HealthConditionDetail = new JTextArea();
    private JTextField SchoolIDField = new JTextField();
    private JTextField DistrictIDField = new JTextField();
    private JTextField PhysicianPhoneField = new JTextField();
    private JTextField PhysicianField = new JTextField();
    private JTextField GradeField = new JTextField();
    private JCheckBox SickleCell = new JCheckBox();
    private JCheckBox Anemia = new JCheckBox();
    private JCheckBox Cancer = new JCheckBox();
    private JCheckBox Depression = new JCheckBox();
    private JCheckBox CerebralPalsy = new JCheckBox();
    private JCheckBox EmotionPsych = new JCheckBox();
    private JCheckBox DigestiveDisorder = new JCheckBox();
    private JCheckBox CysticFibrosis = new JCheckBox();
    private JCheckBox Diabetes = new JCheckBox();
    private JCheckBox HeartDisease = new JCheckBox();
    private JCheckBox Asthma = new JCheckBox();
    private JCheckBox pregnant = new JCheckBox();
    private JCheckBox FreqHead = new JCheckBox();
    private JCheckBox Convulsions = new JCheckBox();
    private JCheckBox Dental = new JCheckBox();
    private JCheckBox ColorBlind = new JCheckBox();
    private JCheckBox PoorAppetite = new JCheckBox();
    private JCheckBox FreqThroat = new JCheckBox();
    private JCheckBox BoneDisease = new JCheckBox();
    private JCheckBox Seizures = new JCheckBox();
    private JCheckBox Other = new JCheckBox();
    private JCheckBox Fainting = new JCheckBox();
    private JCheckBox HayFever = new JCheckBox();
    private JCheckBox Tuberculosis = new JCheckBox();
    private JCheckBox Pneumonia = new JCheckBox();
    private JCheckBox MouthBreather = new JCheckBox();
    private JCheckBox Clumsiness = new JCheckBox();
    private JCheckBox Cochlear = new JCheckBox();
    private JCheckBox Prostheticeye = new JCheckBox();
    private JCheckBox Shunt = new JCheckBox();
    private JCheckBox Ushers = new JCheckBox();
    private JCheckBox Feedingtube = new JCheckBox();
    private JCheckBox Tracheostomy = new JCheckBox();
    private JCheckBox Chickenpox = new JCheckBox();
    private JCheckBox Meningitis = new JCheckBox();
    private JCheckBox CMV = new JCheckBox();
    private JCheckBox FreqNose = new JCheckBox();
    private JCheckBox FreqColds = new JCheckBox();
    private JCheckBox TiresEasily = new JCheckBox();
    private JCheckBox Hemophilia = new JCheckBox();
    private JCheckBox Tonsillitis = new JCheckBox();
    private JCheckBox TubesInEars = new JCheckBox();
    private JCheckBox FreqUrination = new JCheckBox();
    private JCheckBox RheumaticFever = new JCheckBox();
    private JCheckBox Add = new JCheckBox();
    private JCheckBox Breathing = new JCheckBox();
    private JCheckBox FreqEar = new JCheckBox();
    private JCheckBox Skin = new JCheckBox();
    private JCheckBox VisionProb = new JCheckBox();
    private JCheckBox Eczema = new JCheckBox();
    private JCheckBox HearingProb = new JCheckBox();


    private void History1Print_actionPerformed(ActionEvent e)
    {
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        String stname = makeString(Name.getText());
        String asthma = "";
        HashMap map = new HashMap();
        Vector head = new Vector();

        Vector historyV = new Vector(1, 1);
            historyV.add(stname);
        head.add("stuName");
       if (Asthma.isSelected() == true) {
        historyV.add("Y");
    }
                 else {
        historyV.add("N");
    }
        head.add("Asthma");
       if (BoneDisease.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("BoneDisease");
       if (Breathing.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("BreathingProblems");
       if (Clumsiness.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("Clumsiness");
       if (Cochlear.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("Cochlear");
       if (Prostheticeye.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("Prostheticeye");
       if (Shunt.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("Shunt");
       if (Ushers.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("Ushers");

       if (Feedingtube.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("Feedingtube");

       if (Tracheostomy.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("Tracheostomy");

       if (Chickenpox.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("Chickenpox");

       if (Meningitis.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("Meningitis");

       if (CMV.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("CMV");

       if (ColorBlind.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("ColorBlindness");

       if (Convulsions.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("Convulsions");

       if (Dental.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("DentalProblems");

       if (Diabetes.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("Diabetes");

       if (Eczema.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("Eczema");

       if (Fainting.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("Fainting");

       if (FreqColds.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("FColds");

       if (FreqEar.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("FEaraches");

       if (FreqHead.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("FHeadaches");

       if (FreqNose.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("FNoseBleeds");

       if (FreqThroat.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("FSoreThroat");

       if (FreqUrination.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("FUrination");

       if (Add.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("Add/Adhd");


       if (HayFever.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("HayFever");

       if (HearingProb.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("HearingProblems");

       if (HeartDisease.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("HeartDisease");

       if (Hemophilia.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("Hemophilia");

       if (MouthBreather.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("MouthBreather");

       if (Pneumonia.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("Pneumonia");

       if (PoorAppetite.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("PoorAppetite");

       if (RheumaticFever.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("RheumaticFeaver");

       if (Seizures.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("Seizures");

       if (Skin.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("SkinProblems");

       if (TiresEasily.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("TiresEasily");

       if (Tonsillitis.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("Tonsillitis");

       if (Tuberculosis.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("Tuberculosis");

       if (TubesInEars.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("TubesInEars");

       if (VisionProb.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("VisionProblems");

       if (Other.isSelected() == true) {
           historyV.add("Y");
       }
       else {
          historyV.add("N");
       }
        head.add("oth");

        if(pregnant.isSelected() == true){
            historyV.add("Y");
        }
        else{
            historyV.add("N");
        }
        head.add("Pregnant");

        if(SickleCell.isSelected() == true){
            historyV.add("Y");
        }
        else{
                historyV.add("N");
            }
        head.add("SickleCell");
        if(Anemia.isSelected() == true){
         historyV.add("Y");
        }
        else{
         historyV.add("N");
        }
        head.add("Anemia");
        if(Cancer.isSelected() == true){
            historyV.add("Y");
           }
           else{
            historyV.add("N");
        }
        head.add("Cancer");
        if(Depression.isSelected() == true){
            historyV.add("Y");
           }
           else{
            historyV.add("N");
        }
        head.add("Depression");
        if(CerebralPalsy.isSelected() == true){
            historyV.add("Y");
        }
        else{
            historyV.add("N");
        }
        head.add("CerebralPalsy");
        if(CysticFibrosis.isSelected() == true){
            historyV.add("Y");
        }
        else{
            historyV.add("N");
    }
        head.add("CysticFibrosis");

        if(DigestiveDisorder.isSelected() == true){
            historyV.add("Y");
        }
        else{
            historyV.add("N");
        }
        head.add("DigestiveDisorder");

        if(EmotionPsych.isSelected() == true){
            historyV.add("Y");
        }
        else{
            historyV.add("N");
        }
        head.add("Emotional");

        if(Add.isSelected() == true){
                   historyV.add("Y");
                }
                else{
                   historyV.add("N");
                }
        head.add("AddAdhd");

        String other = makeString(OtherHealthComments.getText()) ;
            historyV.add(other);
        head.add("other");

        String Details = makeString(HealthConditionDetail.getText()) ;
            historyV.add(Details);
        head.add("ConditionDetails");

       String district = StringUtil.scrub(DistrictIDField.getText());
       String school = StringUtil.scrub(SchoolIDField.getText());
       school = getSchoolName(school);
       district = getDistrictName(district);
       String grade = makeString(GradeField.getText().toString());
       school = "School: " + school;
       String GradeF = "Grade: " + grade;
       district = "District: " + district;

       historyV.add(district);
       head.add("district");

       historyV.add(school);
       head.add("school");

       historyV.add(GradeF);
       head.add("grade");



        Vector row = new Vector();
        row.add(historyV);
            try
            {


            JTable table = new JTable(row, head);
            rm = new ResourceManager();
            InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/heHistory1Print.jasper");

        JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile,map,
            new JRTableModelDataSource(table.getModel()));
            JasperViewer.viewReport(jasperPrint,false);


                }

            catch(Exception er){er.printStackTrace();}

    this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

  // Appends guardian, emergency contact and physician details for printing; the guardian
  // is taken from the first of guardian, father, mother with a last name, else the emergency contact.
   private Vector GrabContactInfoForPrint(Vector ContactV){
       String guardName = "";
       String guardAddy = "";
       String guardAddy2 = "";
       String AddyCity = "";
       String guardPhone = "";
       String guardWorkPhone = "";
       String tempArea = "";
       String tempPhone = "";
       String tempExt = "";
       String tempWArea = "";
       String tempWPhone = "";
       String tempWExt = "";
       String emergencyName = "";
       String tempEArea = "";
       String tempEPhone = "";
       String tempEExt = "";
       String tempEWArea = "";
       String tempEWPhone = "";
       String tempEWExt = "";
       String emergencyPhone = "";
       String emergencyWorkPhone = "";


       try{
           if(!(StringUtil.scrub(stuRs.getString("stglname")).equals(""))){
               guardName = StringUtil.scrub(stuRs.
                                            getString("stgfname")) + " " +
                   StringUtil.scrub(stuRs.getString("stglname"));
               guardAddy = StringUtil.scrub(stuRs.getString("stgaddress1"));
               guardAddy2 = StringUtil.scrub(stuRs.getString("stgaddress2"));
               AddyCity = StringUtil.scrub(stuRs.
                                           getString("stgcity")) + ", " +
                   StringUtil.
                   scrub(stuRs.getString("stgstate")) + " " +
                   StringUtil.
                   scrub(stuRs.getString("stgzip"));
               tempArea = StringUtil.scrub(stuRs.getString("stghomeph"));
               tempPhone = StringUtil.scrub(stuRs.getString("stghomeph1"));
               tempExt = StringUtil.scrub(stuRs.getString("stghomephext"));
               guardPhone = formatPhone(tempArea, tempPhone, tempExt);
               tempWArea = StringUtil.scrub(stuRs.getString("stgworkph"));
               tempWPhone = StringUtil.scrub(stuRs.getString("stgworkph1"));
               tempWExt = StringUtil.scrub(stuRs.getString("stgworkphext"));
               guardWorkPhone = formatPhone(tempWArea,tempWPhone,tempWExt);

           }
           else if(!(StringUtil.scrub(stuRs.getString("stflname")).equals(""))){
               guardName = StringUtil.scrub(stuRs.
                                            getString("stffname")) + " " +
                   StringUtil.scrub(stuRs.getString("stflname"));
               guardAddy = StringUtil.scrub(stuRs.
                           getString("stfaddress1"));
               guardAddy2 = StringUtil.scrub(stuRs.
                           getString("stfaddress2"));
               AddyCity = StringUtil.scrub(stuRs.getString("stfcity")) +
                   ", " +
                   StringUtil.
                   scrub(stuRs.getString("stfstate")) + " " +
                   StringUtil.
                   scrub(stuRs.getString("stfzip"));
               tempArea = StringUtil.scrub(stuRs.getString("stfhomeph"));
               tempPhone = StringUtil.scrub(stuRs.getString("stfhomeph1"));
               tempExt = StringUtil.scrub(stuRs.getString("stfhomephext"));
               guardPhone = formatPhone(tempArea, tempPhone, tempExt);
               tempWArea = StringUtil.scrub(stuRs.getString("stfworkph"));
               tempWPhone = StringUtil.scrub(stuRs.getString("stfworkph1"));
               tempWExt = StringUtil.scrub(stuRs.getString("stfworkphext"));
               guardWorkPhone = formatPhone(tempWArea,tempWPhone,tempWExt);

           }
           else if (!(StringUtil.scrub(stuRs.getString("stmlname")).equals(""))) {
                        guardName = StringUtil.scrub(stuRs.
                                                     getString("stmfname")) +
                            " " +
                            StringUtil.scrub(stuRs.getString("stmlname"));
                        guardAddy = StringUtil.scrub(stuRs.
                                getString("stmaddress1"));
                        guardAddy2 = StringUtil.scrub(stuRs.
                                getString("stmaddress2"));
                        AddyCity = StringUtil.scrub(stuRs.getString("stmcity")) +
                                ", " +
                                StringUtil.
                                scrub(stuRs.getString("stmstate")) + " " +
                                StringUtil.
                                scrub(stuRs.getString("stmzip"));
                        tempArea = StringUtil.scrub(stuRs.getString("stmhomeph"));
                        tempPhone = StringUtil.scrub(stuRs.getString("stmhomeph1"));
                        tempExt = StringUtil.scrub(stuRs.getString("stmhomephext"));
                        guardPhone = formatPhone(tempArea, tempPhone, tempExt);
                        tempWArea = StringUtil.scrub(stuRs.getString("stmworkph"));
                        tempWPhone = StringUtil.scrub(stuRs.getString("stmworkph1"));
                        tempWExt = StringUtil.scrub(stuRs.getString("stmworkphext"));
                        guardWorkPhone = formatPhone(tempWArea,tempWPhone,tempWExt);
           }
           else{
               guardName = StringUtil.scrub(stuRs.
                                            getString("stefname")) + " " +
                   StringUtil.scrub(stuRs.getString("stelname"));
               guardAddy = StringUtil.scrub(stuRs.getString("steaddress1"));
               guardAddy2 = StringUtil.scrub(stuRs.getString("steaddress2"));
               AddyCity = StringUtil.scrub(stuRs.
                                           getString("stecity")) + ", " +
                   StringUtil.
                   scrub(stuRs.getString("stestate")) + " " +
                   StringUtil.
                   scrub(stuRs.getString("stezip"));
               tempArea = StringUtil.scrub(stuRs.getString("stehomeph"));
               if(!tempArea.equals("")){
                  tempArea = tempArea + "-";
               }
               tempPhone = StringUtil.scrub(stuRs.getString("stehomeph1"));
               tempExt = StringUtil.scrub(stuRs.getString("stehomephext"));
               guardPhone = formatPhone(tempArea, tempPhone, tempExt);
               tempWArea = StringUtil.scrub(stuRs.getString("steworkph"));
               tempWPhone = StringUtil.scrub(stuRs.getString("steworkph1"));
               tempWExt = StringUtil.scrub(stuRs.getString("steworkphext"));
               guardWorkPhone = formatPhone(tempWArea,tempWPhone,tempWExt);

           }
           emergencyName = StringUtil.scrub(stuRs.
                                            getString("stefname")) + " " + StringUtil.scrub(stuRs.getString("stelname"));
               tempEArea = StringUtil.scrub(stuRs.getString("stehomeph"));
               tempEPhone = StringUtil.scrub(stuRs.getString("stehomeph1"));
               tempEExt = StringUtil.scrub(stuRs.getString("stehomephext"));
               emergencyPhone = formatPhone(tempEArea, tempEPhone, tempEExt);
               tempEWArea = StringUtil.scrub(stuRs.getString("steworkph"));
               tempEWPhone = StringUtil.scrub(stuRs.getString("steworkph1"));
               tempEWExt = StringUtil.scrub(stuRs.getString("steworkphext"));
               emergencyWorkPhone = formatPhone(tempEWArea,tempEWPhone,tempEWExt);

           ContactV.addElement(guardName);
           ContactV.addElement(guardAddy);
           ContactV.addElement(guardAddy2);
           ContactV.addElement(AddyCity);
           ContactV.addElement(guardPhone);
           ContactV.addElement(guardWorkPhone);
           ContactV.addElement(emergencyName);
           ContactV.addElement(emergencyPhone);
           ContactV.addElement(emergencyWorkPhone);
           ContactV.addElement(StringUtil.scrub(PhysicianField.getText()));
           ContactV.addElement(StringUtil.scrub(PhysicianPhoneField.getText()));
       }
       catch(Exception e){
           e.printStackTrace();
       }
       System.out.println("guardian name: " + guardName);
       System.out.println("alternate name: " + emergencyName);
       return ContactV;
   }

}
