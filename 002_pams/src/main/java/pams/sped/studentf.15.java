package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.util.Observer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import pams.misc.SingleRowTabbedPane;

public class studentf extends javax.swing.JFrame implements ItemListener,MouseListener,Observer {

   private SingleRowTabbedPane jtbdpnStudentInfo;

   //Parent Tab Components
   private JPanel jpnlStuParent;
   private JPanel jpnlParent;
   private JLabel jlblParentTitle;
   private JLabel jlblParentLastName;
   private JLabel jlblParentFirstName;
   private JLabel jlblParentMiddleName;
   private JLabel jlblParentSuffix;
   private JTextField jtxtfldParentTitle;
   private JTextField jtxtfldParentLastName;
   private JTextField jtxtfldParentFirstName;
   private JTextField jtxtfldParentMiddleName;
   private JTextField jtxtfldParentSuffix;
   private JLabel jlblParentRelation;
   private JTextField jtxtfldParentRelation;
   private JLabel jlblParentParish;
   private JTextField jtxtfldParentParish;
   private JLabel jlblParentSpace1;
   private JLabel jlblParentHomeAreaCode;
   private JLabel jlblParentHomeNum;
   private JLabel jlblParentWorkAreaCode;
   private JLabel jlblParentWorkNum;
   private JLabel jlblParentSpace2;
   private JTextField jtxtfldParentHomeAreaCode;
   private JTextField jtxtfldParentHomeNum;
   private JTextField jtxtfldParentWorkAreaCode;
   private JTextField jtxtfldParentWorkNum;

   private JPanel jpnlParentRes;
   private JLabel jlblParentResTitle;
   private JLabel jlblParentResLastName;
   private JLabel jlblParentResFirstName;
   private JLabel jlblParentResMiddleName;
   private JLabel jlblParentResSuffix;
   private JTextField jtxtfldParentResTitle;
   private JTextField jtxtfldParentResLastName;
   private JTextField jtxtfldParentResFirstName;
   private JTextField jtxtfldParentResMiddleName;
   private JTextField jtxtfldParentResSuffix;
   private JLabel jlblParentResRelation;
   private JTextField jtxtfldParentResRelation;
   private JLabel jlblParentResSpace1;
   private JLabel jlblParentResSpace2;
   private JLabel jlblParentResSpace3;
   private JLabel jlblParentResAddress1;
   private JLabel jlblParentResAddress2;
   private JLabel jlblParentResCity;
   private JLabel jlblParentResState;
   private JLabel jlblParentResZip;
   private JTextField jtxtfldParentResAddress1;
   private JTextField jtxtfldParentResAddress2;
   private JTextField jtxtfldParentResCity;
   private JTextField jtxtfldParentResState;
   private JTextField jtxtfldParentResZip;

   //Address Tab Components
   private JPanel jpnlAddress;
   private JPanel jpnlStudentAddress;
   private JPanel jpnlStudentPermAddress;
   private JLabel jlblStudentPermAdd;
   private JTextArea jtxtarStudentPermAdd;
   private JPanel jpnlStudentLocAddress;
   private JLabel jlblStudentLocAdd;
   private JTextArea jtxtarStudentLocAdd;
   private JPanel jpnlFatherAddress;
   private JLabel jLabel2;
   private JTextArea jtxtarFatherAdd;
   private JPanel jpnlEmergency;
   private JLabel jlblEmergency;
   private JTextArea jtxtarEmergency;
   private JPanel jpnlParentAddress;
   private JPanel jpnlParentPermAddress;
   private JLabel jlblParentPermAdd;
   private JTextArea jtxtarParentPermAdd;
   private JPanel jpnlParentLocAddress;
   private JLabel jlblParentLocAdd;
   private JTextArea jtxtarParentLocAdd;
   private JPanel jpnlMotherAddress;
   private JLabel jlblMotherAdd;
   private JTextArea jtxtarMotherAdd;
   private JPanel jPanel1;

   //Referral Tab Components
   private JPanel jpnlReferral;
   private JPanel jpnlInitalRequest;
   private JLabel jlblGradePlaceRequest;
   private JComboBox jcmbbxGradePlaceRequest;
   private JLabel jlblStudentDomLanguage;
   private JComboBox jcmbbxStudentDomLanguage;
   private JLabel jlblRequestReceiptDate;
   private JTextField jtxtfldRequestReceiptDate;
   private JLabel jlblRequestReason;
   private JComboBox jcmbbxRequestReason1;
   private JLabel jlblRequestSource;
   private JComboBox jcmbbxRequestSource;
   private JLabel jlblSupSupportRequestDate;
   private JTextField jtxtfldSupSupportRequestDate;
   private JLabel jlblOtherRequestReasons;
   private JScrollPane jscrlpnOtherRequestReasons;
   private JList jlstOtherRequestReasons;
   private JLabel jlblPrimSignLang;
   private JComboBox jcmbbxPrimSignLang;

   private JPanel jplScreenInfo;
   private JLabel jlblHearScreenDate;
   private JTextField jtxtfldHearScreenDate;
   private JLabel jlblHearScreenResults;
   private JComboBox jcmbbxHearScreenResults;
   private JLabel jlblVisionScreenDate;
   private JTextField jtxtfldVisionScreenDate;
   private JLabel jlblVisionScreenResults;
  private void makeStuParentPanel(){
        jpnlStuParent.setLayout(new GridLayout(2,1));
        jpnlParent.setLayout(new GridLayout(5,5));
        jpnlParent.setBorder(new TitledBorder(new EtchedBorder(),"Legal Parent/Guardian",4,2,new java.awt.Font("Dialog",0,11),Color.black));

        jlblParentTitle.setText("Title");
        jpnlParent.add(jlblParentTitle);
        jlblParentLastName.setText("Last Name");
        jpnlParent.add(jlblParentLastName);
        jlblParentFirstName.setText("First Name");
        jpnlParent.add(jlblParentFirstName);
        jlblParentMiddleName.setText("Middle Name");
        jpnlParent.add(jlblParentMiddleName);
        jlblParentSuffix.setText("Suffix");
        jpnlParent.add(jlblParentSuffix);
        jtxtfldParentTitle.setEditable(false);
        jpnlParent.add(jtxtfldParentTitle);
        jtxtfldParentLastName.setEditable(false);
        jpnlParent.add(jtxtfldParentLastName);
        jtxtfldParentFirstName.setEditable(false);
        jpnlParent.add(jtxtfldParentFirstName);
        jtxtfldParentMiddleName.setEditable(false);
        jpnlParent.add(jtxtfldParentMiddleName);
        jtxtfldParentSuffix.setEditable(false);
        jpnlParent.add(jtxtfldParentSuffix);
        jlblParentRelation.setText("Parent/Guardian Relationship");
        jpnlParent.add(jlblParentRelation);
        jtxtfldParentRelation.setEditable(false);
        jpnlParent.add(jtxtfldParentRelation);
        jlblParentParish.setText("Parent/Guardian Parish ");
        jpnlParent.add(jlblParentParish);
        jtxtfldParentParish.setEditable(false);
        jpnlParent.add(jtxtfldParentParish);
        jpnlParent.add(jlblParentSpace1);
        jlblParentHomeAreaCode.setText("Home Area Code");
        jpnlParent.add(jlblParentHomeAreaCode);
        jlblParentHomeNum.setText("Home Telephone");
        jpnlParent.add(jlblParentHomeNum);
        jlblParentWorkAreaCode.setText("Work Area Code");
        jpnlParent.add(jlblParentWorkAreaCode);
        jlblParentWorkNum.setText("Work Telephone");
        jpnlParent.add(jlblParentWorkNum);
        jpnlParent.add(jlblParentSpace2);
        jtxtfldParentHomeAreaCode.setEditable(false);
        jpnlParent.add(jtxtfldParentHomeAreaCode);
        jtxtfldParentHomeNum.setEditable(false);
        jpnlParent.add(jtxtfldParentHomeNum);
        jtxtfldParentWorkAreaCode.setEditable(false);
        jpnlParent.add(jtxtfldParentWorkAreaCode);
        jtxtfldParentWorkNum.setEditable(false);
        jpnlParent.add(jtxtfldParentWorkNum);

        jpnlStuParent.add(jpnlParent);

        jpnlParentRes.setLayout(new GridLayout(5,5));
        jpnlParentRes.setBorder(new TitledBorder(new EtchedBorder(),"Parent/Guardian of Residence",4,2,new java.awt.Font("Dialog",0,11),Color.black));
        jlblParentResTitle.setText("Title");
        jpnlParentRes.add(jlblParentResTitle);
        jlblParentResLastName.setText("Last Name");
        jpnlParentRes.add(jlblParentResLastName);
        jlblParentResFirstName.setText("First Name");
        jpnlParentRes.add(jlblParentResFirstName);
        jlblParentResMiddleName.setText("Middle Name");
        jpnlParentRes.add(jlblParentResMiddleName);
        jlblParentResSuffix.setText("Suffix");
        jpnlParentRes.add(jlblParentResSuffix);
        jtxtfldParentResTitle.setEditable(false);
        jpnlParentRes.add(jtxtfldParentResTitle);
        jtxtfldParentResLastName.setEditable(false);
        jpnlParentRes.add(jtxtfldParentResLastName);
        jtxtfldParentResFirstName.setEditable(false);
        jpnlParentRes.add(jtxtfldParentResFirstName);
        jtxtfldParentResMiddleName.setEditable(false);
        jpnlParentRes.add(jtxtfldParentResMiddleName);
        jtxtfldParentResSuffix.setEditable(false);
        jpnlParentRes.add(jtxtfldParentResSuffix);
        jlblParentResRelation.setText("Parent/Guardian Relationship");
        jpnlParentRes.add(jlblParentResRelation);
        jtxtfldParentResRelation.setEditable(false);
        jpnlParentRes.add(jtxtfldParentResRelation);
        jpnlParentRes.add(jlblParentResSpace1);
        jpnlParentRes.add(jlblParentResSpace2);
        jpnlParentRes.add(jlblParentResSpace3);
        jlblParentResAddress1.setText("Address 1");
        jpnlParentRes.add(jlblParentResAddress1);
        jlblParentResAddress2.setText("Address 2");
        jpnlParentRes.add(jlblParentResAddress2);
        jlblParentResCity.setText("City");
        jpnlParentRes.add(jlblParentResCity);
        jlblParentResState.setText("State");
        jpnlParentRes.add(jlblParentResState);
        jlblParentResZip.setText("Zip Code");
        jpnlParentRes.add(jlblParentResZip);
        jtxtfldParentResAddress1.setEditable(false);
        jpnlParentRes.add(jtxtfldParentResAddress1);
        jtxtfldParentResAddress2.setEditable(false);
        jpnlParentRes.add(jtxtfldParentResAddress2);
        jtxtfldParentResCity.setEditable(false);
        jpnlParentRes.add(jtxtfldParentResCity);
        jtxtfldParentResState.setEditable(false);
        jpnlParentRes.add(jtxtfldParentResState);
        jtxtfldParentResZip.setEditable(false);
        jpnlParentRes.add(jtxtfldParentResZip);

        jpnlStuParent.add(jpnlParentRes);

        jtbdpnStudentInfo.addTab("Parent",jpnlStuParent);
   }

   private void makeAddressPanel(){
        jpnlAddress.setLayout(new GridLayout(2,1));
        jpnlStudentAddress.setLayout(new GridLayout(1,4));
        jpnlStudentPermAddress.setLayout(new BorderLayout());
        jpnlStudentPermAddress.setBorder(new TitledBorder(new EtchedBorder(),"Student Mailing ",4,2,new java.awt.Font("Dialog",0,11),Color.black));
        jlblStudentPermAdd.setText("Address");
        jpnlStudentPermAddress.add(jlblStudentPermAdd,BorderLayout.NORTH);
        jtxtarStudentPermAdd.setEditable(false);
        jpnlStudentPermAddress.add(jtxtarStudentPermAdd,BorderLayout.CENTER);
        jpnlStudentAddress.add(jpnlStudentPermAddress);

        jpnlStudentLocAddress.setLayout(new BorderLayout());
        jpnlStudentLocAddress.setBorder(new TitledBorder(new EtchedBorder(),"Student Location",4,2,new java.awt.Font("Dialog",0,11),Color.black));
        jlblStudentLocAdd.setText("Address");
        jpnlStudentLocAddress.add(jlblStudentLocAdd, BorderLayout.NORTH);
        jtxtarStudentLocAdd.setEditable(false);
        jpnlStudentLocAddress.add(jtxtarStudentLocAdd,BorderLayout.CENTER);
        jpnlStudentAddress.add(jpnlStudentLocAddress);


        jpnlFatherAddress.setLayout(new BorderLayout());
        jpnlFatherAddress.setBorder(new TitledBorder(new EtchedBorder(),"Father Mailing",4,2,new java.awt.Font("Dialog",0,11),Color.black));
        jLabel2.setText("Address");
        jpnlFatherAddress.add(jLabel2, BorderLayout.NORTH);
        jtxtarFatherAdd.setEditable(false);
        jpnlFatherAddress.add(jtxtarFatherAdd,BorderLayout.CENTER);
        jpnlStudentAddress.add(jpnlFatherAddress);

        jpnlEmergency.setLayout(new BorderLayout());
        jpnlEmergency.setBorder(new TitledBorder(new EtchedBorder(),"Emergency",4,2,new java.awt.Font("Dialog",0,11),Color.black));
        jlblEmergency.setText("Address");
        jpnlEmergency.add(jlblEmergency, BorderLayout.NORTH);
        jtxtarEmergency.setEditable(false);
        jpnlEmergency.add(jtxtarEmergency,BorderLayout.CENTER);
        jpnlStudentAddress.add(jpnlEmergency);

        jpnlAddress.add(jpnlStudentAddress);

        jpnlParentAddress.setLayout(new GridLayout(1,4));
        jpnlParentPermAddress.setLayout(new BorderLayout());
        jpnlParentPermAddress.setBorder(new TitledBorder(new EtchedBorder(),"Parent/Legal Guardian Mailing ",4,2,new java.awt.Font("Dialog",0,11),Color.black));
        jlblParentPermAdd.setText("Address");
        jpnlParentPermAddress.add(jlblParentPermAdd,BorderLayout.NORTH);
        jtxtarParentPermAdd.setEditable(false);
        jpnlParentPermAddress.add(jtxtarParentPermAdd,BorderLayout.CENTER);
        jpnlParentAddress.add(jpnlParentPermAddress);

        jpnlParentLocAddress.setLayout(new BorderLayout());
        jpnlParentLocAddress.setBorder(new TitledBorder(new EtchedBorder(),"Parent/Legal Guardian Location",4,2,new java.awt.Font("Dialog",0,11),Color.black));
        jlblParentLocAdd.setText("Address");
        jpnlParentLocAddress.add(jlblParentLocAdd, BorderLayout.NORTH);
        jtxtarParentLocAdd.setEditable(false);
        jpnlParentLocAddress.add(jtxtarParentLocAdd,BorderLayout.CENTER);
        jpnlParentAddress.add(jpnlParentLocAddress);

        jpnlMotherAddress.setLayout(new BorderLayout());
        jpnlMotherAddress.setBorder(new TitledBorder(new EtchedBorder(),"Mother Mailing",4,2,new java.awt.Font("Dialog",0,11),Color.black));
        jlblMotherAdd.setText("Address");
        jpnlMotherAddress.add(jlblMotherAdd, BorderLayout.NORTH);
        jtxtarMotherAdd.setEditable(false);
        jpnlMotherAddress.add(jtxtarMotherAdd,BorderLayout.CENTER);
        jpnlParentAddress.add(jpnlMotherAddress);


        jpnlParentAddress.add(jPanel1);
        jpnlAddress.add(jpnlParentAddress);


        jtbdpnStudentInfo.addTab("Addresses",jpnlAddress);

   }

   private void makeReferralPanel(){
        jpnlReferral.setLayout(new GridLayout(2,1)); //First area for initial request; second area for screen info

        jpnlInitalRequest.setLayout(new GridLayout(4,4));
        jpnlInitalRequest.setBorder(new TitledBorder(new EtchedBorder(),"Initial Request",4,2,new java.awt.Font("Dialog",0,11),Color.black));
        jlblGradePlaceRequest.setText("Grade Placement at Request");
        jpnlInitalRequest.add(jlblGradePlaceRequest);
        jpnlInitalRequest.add(jcmbbxGradePlaceRequest);

        jlblStudentDomLanguage.setText("Student's Dominant Lang.");
        jpnlInitalRequest.add(jlblStudentDomLanguage);
        jpnlInitalRequest.add(jcmbbxStudentDomLanguage);

        jlblRequestReceiptDate.setText("Date PA Received Request");
        jpnlInitalRequest.add(jlblRequestReceiptDate);
        jpnlInitalRequest.add(jtxtfldRequestReceiptDate);

        jlblRequestReason.setText("Reason for Request");
        jpnlInitalRequest.add(jlblRequestReason);
        jpnlInitalRequest.add(jcmbbxRequestReason1);

        jlblRequestSource.setText("Source of Request");
        jpnlInitalRequest.add(jlblRequestSource);
        jpnlInitalRequest.add(jcmbbxRequestSource);

        jlblSupSupportRequestDate.setText("Request Approval Date-Spt. Serv.");
        jpnlInitalRequest.add(jlblSupSupportRequestDate);
        jpnlInitalRequest.add(jtxtfldSupSupportRequestDate);

        jlblOtherRequestReasons.setText("Other Request Reasons");
        jpnlInitalRequest.add(jlblOtherRequestReasons);
        jscrlpnOtherRequestReasons.setViewportView(jlstOtherRequestReasons);
        jpnlInitalRequest.add(jscrlpnOtherRequestReasons);

        jlblPrimSignLang.setText("Primary Sign Lang.");
        jpnlInitalRequest.add(jlblPrimSignLang);
        jpnlInitalRequest.add(jcmbbxPrimSignLang);

        jpnlReferral.add(jpnlInitalRequest);

        jplScreenInfo.setLayout(new GridLayout(7,4));
        jplScreenInfo.setBorder(new TitledBorder(new EtchedBorder(),"Screening Information",4,2,new java.awt.Font("Dialog",0,11),Color.black));
        jlblHearScreenDate.setText("Hearing Screen Date");
        jplScreenInfo.add(jlblHearScreenDate);
        jplScreenInfo.add(jtxtfldHearScreenDate);

        jlblHearScreenResults.setText("Hearing Screening Results");
        jplScreenInfo.add(jlblHearScreenResults);
        jplScreenInfo.add(jcmbbxHearScreenResults);

        jlblVisionScreenDate.setText("Vision Screen Date");
        jplScreenInfo.add(jlblVisionScreenDate);
        jplScreenInfo.add(jtxtfldVisionScreenDate);

        jlblVisionScreenResults.setText("Vision Screening Results");
        jplScreenInfo.add(jlblVisionScreenResults);
        jplScreenInfo.add(jcmbbxVisionScreenResults);

        jlblSPLangScreenDate.setText("Speech/Language Screen Date");
        jplScreenInfo.add(jlblSPLangScreenDate);
        jplScreenInfo.add(jtxtfldSPLangScreenDate);

        jlblSPLangScreenResults.setText("Speech/Lang. Screening Results");
        jplScreenInfo.add(jlblSPLangScreenResults);
        jplScreenInfo.add(jcmbbxSPLangScreenResults);

        jlblMotorScreenDate.setText("Motor Screen Date");
        jplScreenInfo.add(jlblMotorScreenDate);
        jplScreenInfo.add(jtxtfldMotorScreenDate);

        jlblMotorScreenResults.setText("Motor Screening Results");
        jplScreenInfo.add(jlblMotorScreenResults);
        jplScreenInfo.add(jcmbbxMotorScreenResults);

        jlblHealthScreenDate.setText("Health Screen Date");
        jplScreenInfo.add(jlblHealthScreenDate);
        jplScreenInfo.add(jtxtfldHealthScreenDate);

        jlblHealthScreenResults.setText("Health Screening Results");
        jplScreenInfo.add(jlblHealthScreenResults);
        jplScreenInfo.add(jcmbbxHealthScreenResults);

        jlblAsstTechScreenDate.setText("Asst. Tech Screen Date");
        jplScreenInfo.add(jlblAsstTechScreenDate);
        jplScreenInfo.add(jtxtfldAsstTechScreenDate);

        jlblAsstTechScreenResults.setText("Asst. Tech Screening Results");
        jplScreenInfo.add(jlblAsstTechScreenResults);
        jplScreenInfo.add(jcmbbxAsstTechScreenResults);

        jlblScreenDecisionDate.setText("Screening Decision Date");
        jplScreenInfo.add(jlblScreenDecisionDate);
        jplScreenInfo.add(jtxtfldScreenDecisionDate);

        jlblScreenDecisionCode.setText("Screening Decision Results");
        jplScreenInfo.add(jlblScreenDecisionCode);
        jplScreenInfo.add(jcmbbxScreenDecisionCode);

        jpnlReferral.add(jplScreenInfo);
        
                
        jtbdpnStudentInfo.addTab("Referral",jpnlReferral);

   }


}
