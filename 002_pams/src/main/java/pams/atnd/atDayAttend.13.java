package pams.atnd;

import PamsCoreLib.misc.miscPreferences;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.sql.ResultSet;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.Master;
import pams.communications.cmSchoolMessenger;
import pams.misc.msEmail;
import pams.misc.stButton;

public class atDayAttend {
    private Master master;
    private String schoolNumberS = "", schoolDistrictS = "";
    private java.awt.Color greenColor = new java.awt.Color (102,153,153); 
    private java.awt.Color yellowColor = new java.awt.Color(250, 251, 206); 
    private String errormessage = "";
    JFrame mainFrame;
    JDialog setupDial;
    private JDialog txtmsgDialog;
    private JCheckBox txtmsgCB1, txtmsgCB2, txtmsgCB3, skiptardyCB;
    private JPanel txtmsgButtonPanel, txtmsgsubPanel, txtmsgPanel;
    private stButton txtmsgOkButton, txtmsgCancelButton;
    JTextField FromEmailTF,ToEmailTF;
    JTextField txtmsgTF4;
    JComboBox districtCombo,schoolCombo;
    private cmSchoolMessenger messenger = new cmSchoolMessenger();
    private String [] fileType = {"AT"};
    private String filePath= "C:\\Program Files\\jpams\\messenger\\";
    boolean   HRB=false,StaffB=true,EmailB=false;
    private Vector teachEmailV = new Vector();
    private String SelectedToEmailString = "";
    private String SelectedToEmailS = "";
    private String SelectedFromEmailS = "";
    private String m_sHostName = "";
    private String emailmsg = "";
    private String subject="Daily Absentee List";
    private JDialog RecLocationDial;
    private Vector announcementVector = new Vector();
    private stButton CentralButton,LocalButton;
    private boolean centraloffice = false;
    miscPreferences myPreferences;
    private String LoginS;
    
    private void getsendtxtmsgdetails(){
        JPanel CB1Panel = new JPanel();
        CB1Panel.setBackground(greenColor);
        CB1Panel.setForeground(yellowColor);
        txtmsgCB1 = new JCheckBox(
                "Print Daily Absentee List",
                false);
        txtmsgCB1.setBackground(greenColor);
        txtmsgCB1.setForeground(yellowColor);
        CB1Panel.add(txtmsgCB1);
        CB1Panel.add(new JLabel("                                                "));
        JPanel CB2Panel = new JPanel();
        CB2Panel.setBackground(greenColor);
        CB2Panel.setForeground(yellowColor);
        txtmsgCB2 = new JCheckBox(
                "Create Email and Phone Messages in JPAMS 'To-be-Sent' file",
                true); 
        txtmsgCB2.setBackground(greenColor);
        txtmsgCB2.setForeground(yellowColor);
        CB2Panel.add(txtmsgCB2);
        CB2Panel.add(new JLabel("     "));
        
        JPanel CB3Panel = new JPanel();
        CB3Panel.setBackground(greenColor);
        CB3Panel.setForeground(yellowColor);
        txtmsgCB3 = new JCheckBox(
                "Send messages from JPAMS 'To-be-Sent' file to 'In-Process' file",
                true);
        txtmsgCB3.setBackground(greenColor);
        txtmsgCB3.setForeground(yellowColor);
        CB3Panel.add(txtmsgCB3);
        CB3Panel.add(new JLabel("     "));
        
        JPanel TF4Panel = new JPanel();
        TF4Panel.setBackground(greenColor);
        TF4Panel.setForeground(yellowColor);
        JLabel FilenameLabel = new JLabel("Enter path for saving 'In-Process' file:");
        FilenameLabel.setBackground(greenColor);
        FilenameLabel.setForeground(yellowColor);
        // Get the phone file path from the preferences
        
        String securityDistrict = String.valueOf(schoolDistrictS).trim();
        if (securityDistrict.equals("null")) securityDistrict = "";
        String securitySchool = String.valueOf(schoolNumberS).trim();
        if (securitySchool.equals("null")) securitySchool = "";
        String securityLogin = String.valueOf(LoginS).trim();
        if (securityLogin.equals("null")) securityLogin = "";
       	myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "PhoneSystemFilePath", master.getConnection());
        try{
            filePath = myPreferences.getPreference("Path");
        }catch(Exception prefError){
            // No stored preference: read the path from the local text file and store it
            try{
                DataInputStream in=new DataInputStream(new FileInputStream("txt/PhoneSystemFilePath.txt"));
                filePath = in.readLine();
                in.close();
                try{
                    myPreferences.setPreference("Path", filePath);
                }catch(Exception pref){
                }
            }catch(Exception ie){}
        }

        txtmsgTF4 = new JTextField(filePath); 
        txtmsgTF4.setToolTipText("Standard path for Call list 'In-Process' file");
        JFileChooser fc = new JFileChooser(filePath);
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        File fileF = new File(filePath);
        fc.setSelectedFile(fileF);
        txtmsgTF4.addMouseListener(new AtDayAttendClosure42(this, fc)); 
        TF4Panel.add(FilenameLabel);
        TF4Panel.add(txtmsgTF4);
        
        txtmsgsubPanel = new JPanel(new GridLayout(4,1)); 
        txtmsgsubPanel.add(CB1Panel);
        txtmsgsubPanel.add(CB2Panel);
        txtmsgsubPanel.add(CB3Panel);
        txtmsgsubPanel.add(TF4Panel);
        txtmsgButtonPanel = new JPanel(new GridLayout(1,2));
        txtmsgButtonPanel.setBackground(greenColor);
        txtmsgOkButton = new stButton("OK",
             				   "Create/Send Email & Voice Message");
        txtmsgOkButton.addActionListener(new AtDayAttendClosure43(this));
        txtmsgCancelButton = new stButton("Cancel",
        				 "Cancel create/send Email & Voice Message");
        txtmsgCancelButton.addActionListener(new AtDayAttendClosure44(this));
        txtmsgButtonPanel.add(txtmsgOkButton);
        txtmsgButtonPanel.add(txtmsgCancelButton);
        txtmsgPanel = new JPanel(new BorderLayout());
        txtmsgPanel.setBackground(greenColor);
        txtmsgPanel.add(txtmsgsubPanel, BorderLayout.CENTER);
        txtmsgPanel.add(txtmsgButtonPanel, BorderLayout.SOUTH);    
        txtmsgDialog = new JDialog(mainFrame, "Select your choice! ");
        txtmsgDialog.addWindowListener(new AtDayAttendClosure45(this));
        txtmsgDialog.setBounds(370, 250, 400, 250);
        txtmsgDialog.getContentPane().add(txtmsgPanel);
        txtmsgDialog.show();
     }//Close of getsendtxtmsgdetails method


    final void txtmsgOkButton_actionPerformed(ActionEvent aae){
        try{
            if(txtmsgCB1.isSelected()){
                try{
                getAnnouncement();
                if(EmailB){
                        if((ToEmailTF.getText().toString().trim().equals("") || ToEmailTF.getText()== null) && !FromEmailTF.getText().toString().trim().equals("") && FromEmailTF.getText()!= null){
                            errormessage= "No Email address in From or To Email TextField.EMail Not sent!";
                            JOptionPane.showMessageDialog(null, errormessage, "Error",JOptionPane.ERROR_MESSAGE);
                            return;
                        }
                        SelectedToEmailString = ToEmailTF.getText().toString().trim(); 
                        SelectedFromEmailS = FromEmailTF.getText().toString().trim();
                        System.out.println("ToEmailString "+SelectedToEmailString);
                        System.out.println("FromEmailString "+SelectedFromEmailS);
                        StringTokenizer st = new StringTokenizer(SelectedToEmailString,",");
                        System.out.println("has st.nexttoken? "+st.hasMoreTokens());
                                    emailmsg = emailmsg  + "<P><B>ANNOUNCEMENT : \n";
                                    for (int f = 0; f< announcementVector.size(); f++) {
                                        String temp = (String )announcementVector.elementAt(f);
                                        emailmsg= emailmsg+ " " + temp + "\n";
                                    }
                                     emailmsg = emailmsg + "</B></P></html>";
                        int v=0;
                        do{
                            SelectedToEmailS = st.nextToken().trim();
                            System.out.println("st.nexttoken "+SelectedToEmailS+" "+v);
                            System.out.println("Emailing Stuff TOEmail:"+SelectedToEmailS+" FromEmail: "+SelectedFromEmailS+" Hostname: "+m_sHostName);
                            new msEmail(emailmsg,subject,SelectedFromEmailS,SelectedToEmailS,m_sHostName);
                            v++;
                            System.out.println("No of emails sent is "+v);
                            System.out.println("has st.nexttoken? "+st.hasMoreTokens());
                           }while(st.hasMoreTokens());    
                } //if(EmailB)
                }catch(Exception eio){
									System.out.println("Exception in printing or emailing daily absentee list" + eio);
								}
          }
          if(txtmsgCB2.isSelected()){                                     
              getSelectedStudents();
              getCoreMessage();
          }
          if(txtmsgCB3.isSelected()){
                try{
                    filePath=txtmsgTF4.getText().trim();
                    
                    // Store the chosen phone file path in the preferences
        
                    String securityDistricts = String.valueOf(schoolDistrictS).trim();
                    if (securityDistricts.equals("null")) securityDistricts = "";
                    String securitySchools = String.valueOf(schoolNumberS).trim();
                    if (securitySchools.equals("null")) securitySchools = "";
                    String securityLogins = String.valueOf(LoginS).trim();
                    if (securityLogins.equals("null")) securityLogins = "";
                    myPreferences = new miscPreferences(securityDistricts, securitySchools, securityLogins, "PhoneSystemFilePath", master.getConnection());

                    try{
                        myPreferences.setPreference("Path", filePath);
                    }catch(Exception pref){
                    }
                    
                    messenger.createExportFile(fileType, filePath,schoolNumberS.trim(),skiptardyCB.isSelected());
                        String mes="Call List is created in the directory, you just selected.";
                        System.out.println(mes);
                        JOptionPane.showMessageDialog(null, mes, 
                            "Confirmation", JOptionPane.INFORMATION_MESSAGE); 
                }catch(Exception eio){
                        errormessage = "Exception in creating Export File" + eio;
                        System.out.println(errormessage);
                        JOptionPane.showMessageDialog(null, errormessage, "Error",JOptionPane.ERROR_MESSAGE);
                }
          }//end of cb3           	
        }catch(Exception e){
            errormessage = "Error in txtmsgOkButtonaction perfomed. Exception is " + e;
            System.out.println(errormessage);e.printStackTrace();
            JOptionPane.showMessageDialog(null, errormessage, "Error",JOptionPane.ERROR_MESSAGE);
        }
          txtmsgDialog.dispose();

    }

    final void txtmsgDialog_windowClosing(WindowEvent wee){
        if(txtmsgDialog!=null)
              txtmsgDialog.dispose();
    }//Close of txtmsgDialog_windowClosing method

    final void txtmsgCancelButton_actionPerformed(ActionEvent aae){
        txtmsgDialog.dispose();            
    }//Close of txtmsgCancelButton ActionPerformed

    private Vector getTeacherEmail(){
        teachEmailV = new Vector();
        String emailquery ="";
        boolean staff=false;
        String schoolfromsecurity = schoolNumberS;
        String district = StringUtil.scrub((String)districtCombo.getSelectedItem());
        schoolNumberS = ((String)schoolCombo.getSelectedItem()).trim().substring(0,3);
        if(StaffB){
            if(schoolNumberS.equals("650") || schoolNumberS.equals("700")){
                emailquery = "Select distinct eslname,esfname,esschool,esmemail from empsub where ";
                emailquery = emailquery + " esdistct ='"+district +"' and  ";
                emailquery = emailquery +  " (esempenddate1 = null or esempenddate1 > '" + getDate() + "') and "; 
                emailquery = emailquery + " (esempcode ='T' or esempcode='O') order by esschool,eslname ";         
                staff=true;
            }else{
                emailquery = "Select distinct eslname,esfname,esschool,esmemail from empsub where ";
                emailquery = emailquery + " esdistct ='"+district +"' and esschool ='"+schoolNumberS+"' and ";
                emailquery = emailquery +  " (esempenddate1 = null or esempenddate1 > '" + getDate() + "') and "; 
                emailquery = emailquery + " (esempcode ='T' or esempcode='O') order by esschool,eslname ";         
                staff=true;
            } 
        }else{
            if(!HRB){
                errormessage="HRB or JStaffCB are not checked. So could not get TeacherEmails.Sorry!";
                System.out.println(errormessage);
                JOptionPane.showMessageDialog(null, errormessage, "Error",JOptionPane.ERROR_MESSAGE);
                return teachEmailV;
            }
            if(schoolNumberS.equals("650") || schoolNumberS.equals("700")){
                emailquery = "Select distinct on (pelastname,pefirstname) pelastname,pefirstname,peemail1,peemail2,peemail3,peemailtype1,peemailtype2,peemailtype3 from personalinfo,pesitpos where ";
                emailquery = emailquery + " pedistrict ='"+ district+"' and pesitpos.ref = personalinfo.recnum and "; 
                emailquery = emailquery + " (pejobclass='T-xx' or obj='112') and (enddate=null or btrim(enddate)='' or enddate >'"+ getDate()+"') ";
                emailquery = emailquery + "  order by pelastname,pefirstname";         
                staff=false;
            } else{
                emailquery = "Select distinct on (pelastname,pefirstname) pelastname,pefirstname,peemail1,peemail2,peemail3,peemailtype1,peemailtype2,peemailtype3 from personalinfo,pesitpos where ";
                emailquery = emailquery + " pedistrict ='"+ district+"' and  site='"+district+schoolNumberS+"' and  pesitpos.ref = personalinfo.recnum and "; 
                emailquery = emailquery + " (pejobclass='T-xx' or obj='112') and (enddate=null or btrim(enddate)='' or enddate >'"+ getDate()+"') ";
                emailquery = emailquery + " order by pelastname,pefirstname ";         
                staff=false;
            }
        }
            System.out.println("Email query "+emailquery);
            System.out.println("Staff boolean value is "+staff);
            try{
                ResultSet tmpRS = null;  
                if(StaffB){
                    if(!schoolfromsecurity.equals("650")){
                    getrecordlocation();
                    if(centraloffice){
                    System.out.println("Connecting to Central Office for getting Emails");
                    tmpRS  = getqueryresultRSCentral(emailquery);
                    }else{
                    tmpRS  = getqueryresultRS(emailquery);
                    }
                    }else if(schoolfromsecurity.equals("650")){ tmpRS  = getqueryresultRS(emailquery);
                    }
                }else{
                    if(!schoolfromsecurity.equals("650")){
                    System.out.println("Connecting to Central Office for getting Emails");
                    tmpRS  = getqueryresultRSCentral(emailquery);
                    }else if(schoolfromsecurity.equals("650")){ tmpRS  = getqueryresultRS(emailquery);
                    }
                }
                    
                if(tmpRS == null || !tmpRS.first()){
                    teachEmailV.clear();
                    errormessage="No Teacher Emails selected from Staff or HR File.";
                    JOptionPane.showMessageDialog(null, errormessage, "Error",JOptionPane.ERROR_MESSAGE);
                    return teachEmailV;
                }
                if(tmpRS.first()){
                    tmpRS.first();
                    teachEmailV = new Vector();
                    if(staff){
                    do{
                        Vector temprows = new Vector(1,1);
                        String teaemail="";
                        String tealname="";
                        String teafname="";
                        String teaname="";
                        tealname = tmpRS.getString("eslname");
                        if(tealname == null)tealname="";
                        else tealname = tealname.trim();
                        teafname = tmpRS.getString("esfname");
                        if(teafname == null)teafname="";
                        else teafname = teafname.trim();
                        teaname = tealname +" "+teafname;
                        teaemail = tmpRS.getString("esmemail");
                        if(teaemail == null)teaemail="";
                        else teaemail = teaemail.trim();
                        if(teaemail != null && !teaemail.trim().equals("")){
                            System.out.println("Teacher email is "+teaemail);
                         temprows.addElement(new Boolean(false));
                         temprows.addElement(teaname.trim());
                         temprows.addElement(teaemail.trim());
                        teachEmailV.addElement(temprows);
                        }
                    } while(tmpRS.next());
                    }else{
                        do{
                        Vector temprows = new Vector(1,1);
                        String lname="",fname="",name="";
                        String teaemail="";
                        String email1="",email2="",email3="";
                        String emailtype1="",emailtype2="",emailtype3="";
                        lname = tmpRS.getString("pelastname");
                        if(lname == null)lname="";
                        else lname = lname.trim();
                        fname = tmpRS.getString("pefirstname");
                        if(fname == null)fname="";
                        else fname = fname.trim();
                        name = lname +" "+fname;
                        emailtype1 = tmpRS.getString("peemailtype1");
                        if(emailtype1 == null)emailtype1="";
                        else emailtype1 = emailtype1.trim();
                        emailtype2 = tmpRS.getString("peemailtype2");
                        if(emailtype2 == null)emailtype2="";
                        else emailtype2 = emailtype2.trim();
                        emailtype3 = tmpRS.getString("peemailtype3");
                        if(emailtype3 == null)emailtype3="";
                        else emailtype3 = emailtype3.trim();
                        email1 = tmpRS.getString("peemail1");
                        if(email1 == null)email1="";
                        else email1 = email1.trim();
                        email2 = tmpRS.getString("peemail2");
                        if(email2 == null)email2="";
                        else email2 = email2.trim();
                        email3 = tmpRS.getString("peemail3");
                        if(email3 == null)email3="";
                        else email3 = email3.trim();
                        // Prefer the address of type "02", otherwise the first non-empty one
                        if(emailtype1.equals("02"))   teaemail = email1;
                        else if(emailtype2.equals("02")) teaemail = email2;
                        else if(emailtype3.equals("02")) teaemail = email3;
                        else if(!email1.equals(""))    teaemail = email1;
                        else if(!email2.equals(""))    teaemail = email2;
                        else if(!email3.equals(""))    teaemail = email3;
                        else teaemail="";
                        if(teaemail != null && !teaemail.trim().equals("")){
                            System.out.println("Teacher email is "+teaemail);
                         temprows.addElement(new Boolean(false));
                         temprows.addElement(name.trim());
                         temprows.addElement(teaemail.trim());
                        teachEmailV.addElement(temprows);
                        }
                        } while(tmpRS.next());
                    }
                } else {                
                            System.out.println("No records from Email query ");
                    } } catch(Exception e){
                System.out.println("Exception in getTeacherEmail "+e);
            } return teachEmailV;
    }//Close of getTeacherEmail method

    private void getrecordlocation(){
				JPanel ButtonsPanel = new JPanel (new GridLayout(1,2));
				ButtonsPanel.setBackground(greenColor);
				ButtonsPanel.setForeground(yellowColor);
				CentralButton = new stButton("Central Office","JStaff Records are located at central office");
				CentralButton.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent ae){
							centraloffice = true;
							RecLocationDial.dispose();
						}}); 
				ButtonsPanel.add(CentralButton);
				LocalButton = new stButton("Local School Site","JStaff Records are located at school site");
				LocalButton.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent ae){
							centraloffice = false;
							RecLocationDial.dispose();
						}
				});
				ButtonsPanel.add(LocalButton);
				RecLocationDial = new JDialog(mainFrame, "Click the location where your JStaff Records are located", true); 
				RecLocationDial.addWindowListener(new WindowAdapter(){
								public void windowClosing(WindowEvent re){
												RecLocationDialog_windowClosing(re);
								}
				});
				RecLocationDial.setSize(420, 70);	
				RecLocationDial.getContentPane().add(ButtonsPanel);
				RecLocationDial.setLocationRelativeTo(setupDial);
				RecLocationDial.show();
		}
		
		private void RecLocationDialog_windowClosing(WindowEvent wee){  
				if(RecLocationDial!=null)
								RecLocationDial.dispose();
		}
} //Close of atDayAttend main class
