package pams.health;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextArea;
import javax.swing.border.BevelBorder;
import javax.swing.event.PopupMenuListener;
import pams.Master;
import pams.misc.BrowserLauncher;
import pams.misc.DavTimer;
import pams.stumaster.StuDialog;
import pams.stumaster.stSpedReport;

public class heHealthSystem extends JFrame implements MouseListener, PopupMenuListener, ItemListener {
  private String PASS="";
  private DavTimer davTimer;
  private Color black=Color.black;
  private Master master;
  private String beforeRec="";
  private boolean logLogin=false;
  private JPopupMenu popupLog=null;
  private JTextArea LogField =new JTextArea();
  private JMenuBar HealthMenuBar= new JMenuBar();
  private JMenuItem jmenuSave= new JMenuItem("Save");
  private JMenu jmenuPrint= new JMenu("Print");
  private JMenu jfile=new JMenu("File");
  private JMenu jreports=new JMenu("Reports");
  private JMenu jterms=new JMenu("Terms");
  private JMenu jhelp=new JMenu("Help");
  private JMenu jloader=new JMenu("Loaders");
  private JMenu jweb=new JMenu("Websites");

  private JMenuItem jFileLocate=new JMenuItem("Locate Eligibility File");
  private JMenuItem jReferralDoctors=new JMenuItem("Save Referral Doctors");
  private JMenuItem jCreateCSV=new JMenuItem("Create CSV File");
  private JMenuItem jpost=new JMenuItem("Update Vision/Hearing Screenings");
  private JMenuItem jpostScoliosis=new JMenuItem("Update Scoliosis Screenings");
  private JMenuItem jpostImmunization=new JMenuItem("Update Immunizations");
  private JMenuItem jpostStuDiagnosis=new JMenuItem("Student Diagnosis Fast Loader");
  private JMenuItem jpostStuBMI=new JMenuItem("Student BMI Loader");
  private JMenuItem jmenuQuit=new JMenuItem("Quit");
  private JMenuItem jmenuHelp=new JMenuItem("Help");

  private JMenuItem jmenuTerms=new JMenuItem("Terms");
  private JMenuItem jmenuMedication=new JMenuItem("Medication");
  private JMenuItem jmenuImmunization=new JMenuItem("Immunization");
  private JMenuItem jmenuVision=new JMenuItem("Vision");
  private JMenuItem jmenuHearing=new JMenuItem("Hearing");
  private JMenuItem jmenuScoliosis=new JMenuItem("Scoliosis");
  private JMenuItem jmenuDental=new JMenuItem("Dental");
  private JMenuItem jmenuWeight=new JMenuItem("Height/Weight");
  private JMenuItem jmenuIHP= new JMenuItem("IHP DUE");
  private JMenuItem jmenuAsthma=new JMenuItem("Asthma");
  private JMenuItem jmenuAllergies=new JMenuItem("Allergies");
  private JMenuItem jmenuDiet=new JMenuItem("Diet");
  private JMenuItem jmenuStudentList=new JMenuItem("Student List");
  private JMenuItem jmenuSpedStudentList=new JMenuItem("Special Education List");

  private JMenuItem jmenuPrintD=new JMenuItem("Demographic");
  private JMenuItem jmenuPrintA=new JMenuItem("Addresses");
  private JMenuItem jmenuPrintI=new JMenuItem("Immunizations");
  private JMenuItem jmenuPrintV=new JMenuItem("Vision");
  private JMenuItem jmenuPrintH=new JMenuItem("Hearing");
  private JMenuItem jmenuPrintC=new JMenuItem("Consultation");
  private JMenuItem jmenuPrintS=new JMenuItem("Scoliosis");
  private JMenuItem jmenuPrintW=new JMenuItem("Height/Weight");
  private JMenuItem jmenuPrintDen=new JMenuItem("Dental");
  private JMenuItem jmenuPrintH1=new JMenuItem("History1");
  private JMenuItem jmenuPrintH2=new JMenuItem("History2");
  private JMenuItem jmenuPrintL=new JMenuItem("Log");
  private JMenuItem jmenuPrintAsthma=new JMenuItem("Asthma");
  private JMenuItem jmenuPrintE=new JMenuItem("Emergency");
  private JMenuItem jmenuPrintIHP= new JMenuItem("IHP");
  private JMenuItem jmenuPrintALL=new JMenuItem("ALL");
  private JMenuItem jmenuPCC= new JMenuItem("Print Command Center");
  private JMenuItem jmenuLinksWeb= new JMenuItem("LinksWeb");
  private JMenuItem jmenuMedicaid= new JMenuItem("Medicaid");
  private JMenuItem jmenuLSBON= new JMenuItem("LA State Board of Nursing");
  private JMenuItem jmenuLSNO= new JMenuItem("LA School Nurse Organization");
  private JMenuItem jmenuHIPAA= new JMenuItem("HIPAA");
  private JMenuItem jmenuFERPA= new JMenuItem("FERPA");
  private JMenuItem jmenuNASN= new JMenuItem("National Assn School Nurses");
  private JMenuItem jmenuICD9= new JMenuItem("ICD9Data.com");
  private JMenuItem jmenuAAOP= new JMenuItem("American Academy of Pediatrics");
  private JMenuItem jmenuCAAP= new JMenuItem("Child and Adolescent Psychiatry");

  private JMenu linksjm= new JMenu("LINKS");


  private void menuBarSetup() {

    jmenuPCC.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        new hePrintCommandCenter(master);
      }
    });

    jmenuPrintH1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        History1Print_actionPerformed(e);
      }
    });
    jmenuPrintA.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        AddressPrint_actionPerformed(e);
      }
    });

    jmenuPrintL.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        if(logLogin){
          LogPrint_actionPerformed(e);
        }
        else {
          StuDialog sd=new StuDialog(true);
          String userID=sd.password;
          if(userID==null||userID.equals(""))return;
          userID=userID.trim();
          if(userID.equals(PASS)){
            logLogin=true;
            popupSetup();
            LogSetup();
            beforeRec=getAllValues();
            popupLog.addMouseListener(heHealthSystem.this);
            LogField.addMouseListener(heHealthSystem.this);
            LogPrint_actionPerformed(e);
          }

        }
      }
    });
    jmenuPrintI.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        ImmunizationPrint_actionPerformed(e);
      }
    });
    jmenuPrintV.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        VisionPrint_actionPerformed(e);
      }
    });
    jmenuPrintH.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        HearingPrint_actionPerformed(e);
      }
    });
    jmenuPrintC.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        ConsultationPrint_actionPerformed(e);
      }
    });
    jmenuPrintS.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        ScoliosisPrint_actionPerformed(e);
      }
    });
    jmenuPrintW.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        WeightPrint_actionPerformed(e);
      }
    });
    jmenuPrintDen.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        doDentalPrint_actionPerformed(e);
      }
    });
    jmenuPrintH2.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        History2Print_actionPerformed(e);
      }
    });
    jmenuPrintD.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        DemoPrint_actionPerformed(e);
      }
    });
    jmenuPrintAsthma.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        AsthmaTabPrint();
      }
    });
    jmenuPrintE.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        EmergencyPrint_actionPerformed(e);
      }
    });
    jmenuPrint.add(jmenuPCC);
    jmenuPrint.add(jmenuPrintD);
    jmenuPrint.add(jmenuPrintA);
    jmenuPrint.add(jmenuPrintI);
    jmenuPrint.add(jmenuPrintV);
    jmenuPrint.add(jmenuPrintH);
    jmenuPrint.add(jmenuPrintS);
    jmenuPrint.add(jmenuPrintW);
    jmenuPrint.add(jmenuPrintDen);
    jmenuPrint.add(jmenuPrintH1);
    jmenuPrint.add(jmenuPrintH2);
    jmenuPrint.add(jmenuPrintL);
    jmenuPrint.add(jmenuPrintAsthma);
    jmenuPrint.add(jmenuPrintE);
    jmenuPrint.add(jmenuPrintC);
    jmenuPrint.add(jmenuPrintIHP);

    jmenuPrintIHP.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        PrintIHP();
      }
    });
    jmenuPrint.addSeparator();
    jmenuPrint.add(jmenuPrintALL);

    jmenuSave.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Save_actionPerformed(e);
      }
    });
    jFileLocate.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
       new GetFileFinder();
      }
    });

  jReferralDoctors.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        new GetReferralPanel();
      }
    });

    jCreateCSV.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        try {
          new heMedicaidCSV(master);
        } catch (Exception ex) {
          Logger.getLogger(heHealthSystem.class.getName()).log(Level.SEVERE, null, ex);
        }
      }
    });

    jfile.add( jFileLocate );
    jfile.add( jReferralDoctors );
    jfile.add( jCreateCSV );
    jfile.addSeparator();
    jfile.add( jmenuSave );
    jmenuQuit.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Quit_actionPerformed(e);
      }
    });
    jfile.add(jmenuQuit);
    jfile.addSeparator();
    jfile.add(jmenuPrint);
    jmenuStudentList.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        StudentListReport_actionPerformed(e);
      }
    });
    jmenuSpedStudentList.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        new stSpedReport(master);
      }
    });
    jmenuIHP.addActionListener( new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        IHPReport_actionPerformed(e);
      }
    });
    jmenuAsthma.addActionListener( new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        AsthmaReport_actionPerformed(e);
      }
    });
    jmenuAllergies.addActionListener( new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        AllergiesReport_actionPerformed(e);
      }
    });
    jmenuDiet.addActionListener( new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        DietReport_actionPerformed(e);
      }
    });
    jmenuImmunization.addActionListener( new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        ImmunizationReport_actionPerformed(e);
      }
    });
    jmenuMedication.addActionListener( new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        MedicationReport_actionPerformed(e);
      }
    });
    jmenuVision.addActionListener( new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        VisionReport_actionPerformed(e);
      }
    });
    jmenuHearing.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        HearingReport_actionPerformed(e);
      }
    });
    jmenuDental.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        DentalReport_actionPerformed(e);
      }
    });
    jmenuScoliosis.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        ScoliosisReport_actionPerformed(e);
      }
    });
    jmenuWeight.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        WeightReport_actionPerformed(e);
      }
    });
    jreports.add( jmenuStudentList );
    jreports.add( jmenuSpedStudentList );
    jreports.add( jmenuMedication );
    jreports.add( jmenuIHP );
    jreports.add( jmenuImmunization );
    jreports.add( jmenuVision );
    jreports.add( jmenuHearing );
    jreports.add( jmenuScoliosis );
    jreports.add( jmenuDental );
    jreports.add( jmenuWeight );
    jreports.add( jmenuAsthma );
    jreports.add( jmenuAllergies );
    jreports.add( jmenuDiet);

    jloader.add(jpost);
    jloader.add(jpostImmunization);
    jloader.add(jpostScoliosis);
    jloader.add(jpostStuDiagnosis);
    jloader.add(jpostStuBMI);

    jpost.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        jpost_actionPerformed(e);
      }
    });

    jpostImmunization.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          jpostImmunization_actionPerformed(e);
        }
    });

    jpostScoliosis.addActionListener(new ActionListener(){

    public void actionPerformed(ActionEvent e){
      jpostScoliosis_actionPerformed(e);
    }
  });
jpostStuDiagnosis.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent e){
new heConsultationFastLoader(master);
}
});
jpostStuBMI.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent e){
}
});

    linksjm.add(linksSetup);
    linksSetup.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        showInfoDlg("Testing - updates test server only.");
        linksSetup_actionPerformed(e);
      }
    });
    linksjm.add(linksjmi);
    linksjmi.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
          showInfoDlg("Testing - updates test server only.");
        links_actionPerformed(e);
      }
    });
    linksjm.add(linksQuery);
    linksQuery.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
          showInfoDlg("Testing - queries test server only.");
        linksQuery_actionPerformed(e);
      }
    });
    linksjm.add(linksLoader);
    linksLoader.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
          showInfoDlg("Testing - updates test server only.");
        linksLoader_actionPerformed(e);
      }
    });
    jterms.add(jmenuTerms);
    jmenuTerms.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Terms_actionPerformed(e);
      }
    });
    jmenuHelp.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        HelpButton_actionPerformed(e);
      }
    });
    jweb.setForeground(new Color(255,0,0));
    jweb.add(jmenuLinksWeb);
    jmenuLinksWeb.addActionListener(new ActionListener(){
              public void actionPerformed(ActionEvent e){
                try{
BrowserLauncher.openURL("https://linksweb.oph.dhh.louisiana.gov/linksweb/main.jsp");
                }catch(Exception ble){}
              }
            });
    jweb.add(jmenuMedicaid);
     jmenuMedicaid.addActionListener(new ActionListener(){
              public void actionPerformed(ActionEvent e){
                try{
BrowserLauncher.openURL("http://www.lamedicaid.com/");
                }catch(Exception ble){}
              }
            });
     jweb.add(jmenuLSBON);
       jmenuLSBON.addActionListener(new ActionListener(){
              public void actionPerformed(ActionEvent e){
                try{
BrowserLauncher.openURL("http://www.lsbn.state.la.us/");
                }catch(Exception ble){}
              }
            });
       jweb.add(jmenuLSNO);
       jmenuLSNO.addActionListener(new ActionListener(){
              public void actionPerformed(ActionEvent e){
                try{
BrowserLauncher.openURL("http://www.lsno.org/");
                }catch(Exception ble){}
              }
            });
       jweb.add(jmenuHIPAA);
       jmenuHIPAA.addActionListener(new ActionListener(){
              public void actionPerformed(ActionEvent e){
                try{
BrowserLauncher.openURL("http://www.hipaa.org/");
                }catch(Exception ble){}
              }
            });
       jweb.add(jmenuFERPA);
       jmenuFERPA.addActionListener(new ActionListener(){
              public void actionPerformed(ActionEvent e){
                try{
BrowserLauncher.openURL("http://www.ed.gov/policy/gen/guid/fpco/ferpa");
                }catch(Exception ble){}
              }
            });
       jweb.add(jmenuNASN);
       jmenuNASN.addActionListener(new ActionListener(){
              public void actionPerformed(ActionEvent e){
                try{
BrowserLauncher.openURL("http://www.nasn.org/");
                }catch(Exception ble){}
              }
            });
        jweb.add(jmenuICD9);
         jmenuICD9.addActionListener(new ActionListener(){
              public void actionPerformed(ActionEvent e){
                try{
BrowserLauncher.openURL("http://www.icd9data.com/");
                }catch(Exception ble){}
              }
            });
         jweb.add(jmenuAAOP);
         jmenuAAOP.addActionListener(new ActionListener(){
              public void actionPerformed(ActionEvent e){
                try{
BrowserLauncher.openURL("http://www.aap.org/");
                }catch(Exception ble){}
              }
            });
     jweb.add(jmenuCAAP);
     jmenuCAAP.addActionListener(new ActionListener(){
              public void actionPerformed(ActionEvent e){
                try{
BrowserLauncher.openURL("http://www.jaacap.com/");
                }catch(Exception ble){}
              }
            });
     jweb.add(jmenuADHD);
     jmenuADHD.addActionListener(new ActionListener(){
              public void actionPerformed(ActionEvent e){
                try{
BrowserLauncher.openURL("http://www.adhd.com/");
                }catch(Exception ble){}
              }
            });
     jweb.add(jmenuNARD);
     jmenuNARD.addActionListener(new ActionListener(){
              public void actionPerformed(ActionEvent e){
                try{
BrowserLauncher.openURL("http://www.raredisease.org/");
                }catch(Exception ble){}
              }
            });
     jweb.add(jmenuNCHE);
     jmenuNCHE.addActionListener(new ActionListener(){
              public void actionPerformed(ActionEvent e){
                try{
BrowserLauncher.openURL("http://www.nche.org/");
                }catch(Exception ble){}
              }
            });
     jweb.add(jmenuCDC);
     jmenuCDC.addActionListener(new ActionListener(){
              public void actionPerformed(ActionEvent e){
                try{
BrowserLauncher.openURL("http://www.cdc.gov/");
                }catch(Exception ble){}
              }
            });
     jweb.add(jmenuAAAF);
     jmenuAAAF.addActionListener(new ActionListener(){
              public void actionPerformed(ActionEvent e){
                try{
BrowserLauncher.openURL("http://www.aafa.org/");
                }catch(Exception ble){}
              }
            });
    jweb.addSeparator();
    jweb.add(jmenuIDI);
    jmenuIDI.addActionListener(new ActionListener(){
              public void actionPerformed(ActionEvent e){
                try{
BrowserLauncher.openURL("http://www.rxlist.com/");
                }catch(Exception ble){}
              }
            });
     jweb.add(jmenuMM);
     jmenuMM.addActionListener(new ActionListener(){
              public void actionPerformed(ActionEvent e){
                try{
BrowserLauncher.openURL("http://www.merck.com/pubs/");
                }catch(Exception ble){}
              }
            });
     jweb.addSeparator();
     jweb.add(jmenuSHR);
     jmenuSHR.addActionListener(new ActionListener(){
              public void actionPerformed(ActionEvent e){
                try{
BrowserLauncher.openURL("http://www.schoolhealth.org/");
                }catch(Exception ble){}
              }
            });
     jweb.add(jmenuSRMI);
     jmenuSRMI.addActionListener(new ActionListener(){
              public void actionPerformed(ActionEvent e){
                try{
BrowserLauncher.openURL("http://users.schoolnurse-resources.example/srmi/");
                }catch(Exception ble){}
              }
            });
    jhelp.add(jmenuHelp);
HealthMenuBar.add(jfile);
    HealthMenuBar.add(jreports);
    HealthMenuBar.add(jloader);
    HealthMenuBar.add(linksjm);
    HealthMenuBar.add(jterms);
    HealthMenuBar.add(jhelp);
    HealthMenuBar.add(jweb);

    //set up the Date/Time Panel
    JPanel jpnlTime= new JPanel();
    JLabel DateLabel = new JLabel();
    JLabel TimeLabel = new JLabel();
    DateLabel.setForeground(Color.black);
    TimeLabel.setForeground(Color.black);

    davTimer = new DavTimer(DateLabel, TimeLabel);
    davTimer.start();

    jpnlTime.add(DateLabel);
    jpnlTime.add(TimeLabel);

    JPanel jpnlTimer= new JPanel();
    jpnlTimer.setLayout( new BorderLayout());
    jpnlTimer.add( jpnlTime, BorderLayout.EAST);

    HealthMenuBar.add(jpnlTimer);
    HealthMenuBar.setBorder(new BevelBorder(BevelBorder.RAISED));
  }




}
