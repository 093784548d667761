package pams.sped;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.PrintStream;
import java.util.Observer;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import pams.misc.miscHelpBox;

public class studentf extends JFrame implements ItemListener, MouseListener, Observer
{
  private String Permit;  

  private Color green = new Color(102,153,153); // 0x669999
  private Color blue = new Color(39,150,177); // 0x2796b1
  private String asofDateFile =  "spedtxt/asofdate.txt";
  private String version = "Version 1.1.89   25 July 05 QRS";
  private String searchStr = "";
  private String beforeRec = "";
  private Cursor defc = new Cursor(Cursor.DEFAULT_CURSOR);
  private Cursor waitc = new Cursor(Cursor.WAIT_CURSOR);
  private PrintStream ps;

  private JMenuItem jmnuitmPrintAllTabs = new JMenuItem();
  private JMenuItem jmnuitmPrintDemo = new JMenuItem();
  private JMenuItem jmnuitmPrintSEAddress = new JMenuItem();
  private JMenuItem jmnuitmPrintRefEval = new JMenuItem();
  private JMenuItem jmnuitmPrintIEP = new JMenuItem();
  private JMenuItem jmnuitmPrintSupServ = new JMenuItem();
  private JMenuItem jmnuitmPrintESYP = new JMenuItem();
  private JMenuItem jmnuitmPrintUserFlds = new JMenuItem();
  private ActionListener actionPrintAllTabs;
  private ActionListener actionPrintDemo;
  private ActionListener actionPrintSEAddress;
  private ActionListener actionPrintRefEval;
  private ActionListener actionPrintIEP;
  private ActionListener actionPrintSupServ;
  private ActionListener actionPrintESYP;
  private ActionListener actionPrintUserFlds;

  private JMenuBar jMenuBar1 = new JMenuBar();
  private JMenuItem[] jmnuitm2Databases;
  private JMenuItem jmnuitmCreateAsOfDate = new JMenuItem();
  private JMenu jmnuitmDeleteAsOfDate =  new JMenu();
  private JPanel jpnlTimer = new JPanel();
  private JMenuItem jmnuitmHelp = new JMenuItem();

  //panel demographic
  private JPanel jpnlDemo;
  private JTextField jtxtfldStudentID; 
  private JTextField jtxtfldSSAN;
  private JRadioButton jrdbtnMale; //male
  private JRadioButton jrdbtnFemale; //female
  private JTextField jtxtfldStateIDNum;
  private JTextField jtxtfldRace;
  private JTextField jtxtfldRevStateIDNum;
  private JTextField jtxtfldHomeLanguage;
  private JTextField jtxtfldLocalID;
  private JTextField jtxtfldHomeSchool;
  private JTextField jtxtfldSchoolJurisdiction;
  private JTextField jtxtfldResidenceParish;
  private JTextField jtxtfldBirthDate;
  private JTextField jtxtfldBirthCertificate;
  private JTextField jtxtfldBirthCounty;
  private JTextField jtxtfldBirthCertVerifier;
  private JTextField jtxtfldBirthState;
  private JTextField jtxtfldEntryDate;
  private JTextField jtxtfldEntryCode;
  private JTextField jtxtfldLeaveDate;
  private JTextField jtxtfldLeaveCode;
  private JTextField jtxtfldGrade;
  private JTextField jtxtfldStuYear;
  private JTextField jtxtfldLastUpdate;
  private JComboBox jcmbbxTranscode;
  private JTextField jtxtfldSent;
  private JTextField jtxtfldSaveDate;
  private JTextField jtxtfldTransDate;
  private JTextField jtxtfldESYPTrans;
  private JTextField jtxtfldRecnum;

  //panel parent
  private JPanel jpnlStuParent;
  private JTextField jtxtfldParentRelation;
  private JTextField jtxtfldParentParish;
  private JTextField jtxtfldParentHomeAreaCode;
  private JTextField jtxtfldParentHomeNum;
  private JTextField jtxtfldParentWorkAreaCode;
  private JTextField jtxtfldParentWorkNum;
  private JTextField jtxtfldParentResRelation;
  private JTextField jtxtfldParentResAddress1;
  private JTextField jtxtfldParentResAddress2;
  private JTextField jtxtfldParentResCity;
  private JTextField jtxtfldParentResState;
  private JTextField jtxtfldParentResZip;

  //panel address
  private JPanel jpnlAddress;
  private JTextArea jtxtarStudentPermAdd;
  private JTextArea jtxtarStudentLocAdd;
  private JTextArea jtxtarFatherAdd;
  private JTextArea jtxtarEmergency;
  private JTextArea jtxtarParentPermAdd;
  private JTextArea jtxtarParentLocAdd;
  private JTextArea jtxtarMotherAdd;
 
  //panel referral
  private JPanel jpnlReferral;
  
  //panel evaluation
  private JPanel jpnlEvaluation;
  
  //panel IEP Plan
  private JPanel jpnlIEP;

  //panel Supplement Services
  private JPanel jpnlSupServices;
  
  //panel ESY Plan
  private JPanel jpnlESYP;

  //panel ESY Services
  private JPanel jpnlESYPServices;

  //panel user fields
  private JPanel jpnlUserPanel;

  //student name lbl
  private JLabel jlblFullName;
  private JLabel jlblActionDue;
  private JLabel jlblIDNum;
  private JLabel jlblRefNum;

  private String schooldist = "";
  private String databaseS = "CURRENT";
  private String presentDatabaseS = "CURRENT";

  private ActionListener actionDelete;
  private ActionListener actionCreate;
  private ActionListener actionHelp;

  private void jmnuitmDeleteAsOfDateActionPerformed(ActionEvent evt)
  {
      String warning = "Are you sure you want to delete the As-Of-Date table " + databaseS + "?\n"
      + "This is only recommended after your final report for that date is accepted.";
      int choice = JOptionPane.showConfirmDialog(null,warning,"Confirm Delete",JOptionPane.YES_NO_OPTION);
      if(choice==JOptionPane.YES_OPTION)
      {
        //show the wait cursor
        this.setCursor(waitc);

        //delete the rows of the selected as of date table
        String tableDrop = "Delete from specialed where sedatabase = '"+databaseS.replace("'", "''") +"' and "
        + "sedatabase != 'CURRENT'";
        this.exUpdate(tableDrop);

        if(presentDatabaseS.equals(databaseS))
        {
            clearTab(jpnlDemo);
            clearTab(jpnlStuParent);
            clearTab(jpnlAddress);
            clearTab(jpnlReferral);
            clearTab(jpnlEvaluation);
            clearTab(jpnlIEP);
            clearTab(jpnlSupServices);
            clearTab(jpnlESYP);
            clearTab(jpnlESYPServices);
            clearTab(jpnlUserPanel);

            jlblFullName.setText("");
            jlblActionDue.setText("");
            jlblIDNum.setText("");
            jlblRefNum.setText("");
            searchStr = "";
            beforeRec = "";
        }

        jmnuitmDeleteAsOfDate.removeAll();
        jpnlTimer.removeAll();

        jmnuitmHelp.removeActionListener(actionHelp);

        jmnuitmPrintAllTabs.removeActionListener(actionPrintAllTabs);
        jmnuitmPrintSEAddress.removeActionListener(actionPrintSEAddress);
        jmnuitmPrintDemo.removeActionListener(actionPrintDemo);
        jmnuitmPrintRefEval.removeActionListener(actionPrintRefEval);
        jmnuitmPrintIEP.removeActionListener(actionPrintIEP);
        jmnuitmPrintSupServ.removeActionListener(actionPrintSupServ);
        jmnuitmPrintESYP.removeActionListener(actionPrintESYP);
        jmnuitmPrintUserFlds.removeActionListener(actionPrintUserFlds);

        jmnuitmCreateAsOfDate.removeActionListener(actionCreate);

        try
        {
          int delLength = jmnuitm2Databases.length;
          for(int i = 0; i < delLength; i++)
          {
            jmnuitm2Databases[i].removeActionListener(actionDelete);
          }
        }catch(Exception ex){
          if(ex !=null)
          {
              String mess = "Exception:"+ex.getMessage();
              System.out.println(mess);
          }
        }

        jMenuBar1 = null;

        //rebuild the menu bar so the as of date menus match the database
        jMenuBar1 = new JMenuBar();
        menuBarSetup();
       
        String message = "As-Of-Date table '"+databaseS+"' deleted";
        JOptionPane.showMessageDialog(null,message,"Table Deleted",JOptionPane.INFORMATION_MESSAGE);
        this.setCursor(defc);
      }
  }

  private void jmnuitmCreateAsOfDateActionPerformed(ActionEvent evt)
  {
    CheckSecurity();
    if (Permit.equals("RW"))
    {
      String input = JOptionPane.showInputDialog("Enter As-Of-Sped Table Name in format: \n asofspedMM/DD/YYYY");
      boolean tableExists = true;
      if(input != null && !input.equals("")) tableExists = this.getTables(input);
      if(!tableExists)
      {
        this.setCursor(waitc);
        int maxrecnum = 0;

        int minrecnum = 0;

        String tableCopy = "Select * into tempsped from specialed where sedatabase = 'CURRENT'";
        this.exUpdate(tableCopy);
        maxrecnum = this.getRecnum();

        minrecnum = this.getRecnumMin();
        //shift the copied record numbers past the existing ones
        int difference = maxrecnum - minrecnum + 1;

        String tableRecnum = "UPDATE tempsped set recnum = recnum + " + difference;
        this.exUpdate(tableRecnum);

        String tableUpdate = "UPDATE tempsped set sedatabase = '" +input.replace("'", "''")+"'";
        this.exUpdate(tableUpdate);

        String seqDrop = "DROP sequence specialed_recnum_seq";
        this.exUpdate(seqDrop);

        String tableInsert = "INSERT INTO specialed SELECT * FROM tempsped";
        this.exUpdate(tableInsert);

        maxrecnum = this.getRecnum() + 1;
        String seqCreate = "CREATE sequence specialed_recnum_seq increment 1 minvalue " +maxrecnum;
        this.exUpdate(seqCreate);

        String tableDrop = "DROP table tempsped";
        this.exUpdate(tableDrop);

        jmnuitmDeleteAsOfDate.removeAll();
        jpnlTimer.removeAll();

        jmnuitmHelp.removeActionListener(actionHelp);

        jmnuitmPrintAllTabs.removeActionListener(actionPrintAllTabs);
        jmnuitmPrintSEAddress.removeActionListener(actionPrintSEAddress);
        jmnuitmPrintDemo.removeActionListener(actionPrintDemo);
        jmnuitmPrintRefEval.removeActionListener(actionPrintRefEval);
        jmnuitmPrintIEP.removeActionListener(actionPrintIEP);
        jmnuitmPrintSupServ.removeActionListener(actionPrintSupServ);
        jmnuitmPrintESYP.removeActionListener(actionPrintESYP);
        jmnuitmPrintUserFlds.removeActionListener(actionPrintUserFlds);

        jmnuitmCreateAsOfDate.removeActionListener(actionCreate);

        try
        {
          int delLength = jmnuitm2Databases.length;
          for(int i = 0; i < delLength; i++)
          {
            jmnuitm2Databases[i].removeActionListener(actionDelete);
          }
        }catch(Exception ex){
          if(ex !=null)
          {
              String message = "Exception:"+ex.getMessage();
              System.out.println(message);
          }
        }

        jMenuBar1 = null;

        jMenuBar1 = new JMenuBar();
        menuBarSetup();

        this.setCursor(defc);

        String message = "As-Of-Date table '"+input+"' created";
        JOptionPane.showMessageDialog(null,message,"Table Created",JOptionPane.INFORMATION_MESSAGE);
      }//end if
      else
      {
          String message = "Could not create As-Of-Date table '"+input +"'\n"
          +"Please check that the table does not already exist \n"
          +"and that a proper table name was entered.";
          JOptionPane.showMessageDialog(null,message,"Table NOT Created",JOptionPane.ERROR_MESSAGE);
      }//end else
    }//end if
  }


  //returns the as of date read from the as of date file
  private String getAsofDate()
  {
      String adate = null;
      java.io.FileReader fr = null;
      java.io.BufferedReader in = null;
      try
      {
          fr = new java.io.FileReader(this.asofDateFile);
          in = new java.io.BufferedReader(fr);

          adate = in.readLine();
          if(adate != null) adate = adate.trim();
      }
      catch(Exception e)
      {
          String message = "Unable to determine as of date of the database. \n Select change as of date from the menu and enter a date";
          JOptionPane.showMessageDialog(null,message,
          "Notice",JOptionPane.INFORMATION_MESSAGE);
          ps.println("Error Reading File: " + e + " "+message);
      }
      return adate;
  }

  //sets the title and the colours for the present database
  private void getDatabase()
  {
      this.setTitle("Special Education Editor: "+" Dist = "+this.schooldist +" " + this.presentDatabaseS+ " Database   " + version );
      if(this.presentDatabaseS.equals("CURRENT"))
      {
        this.setColor(green);
        this.setColor2(green);
        this.setColor3(green);
        setColorReq();
      }
      else
      {
        this.setColor(blue);
        this.setColor2(blue);
        this.setColor3(blue);
        setColorReq();
      }
  }

  private void jmnuitmHelpActionPerformed(ActionEvent evt)
  {
    this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    try
    {
        new miscHelpBox(this,"SPED MASTER","[helpspededitor]",
        "spedHelperr.txt",true);
    }
    catch(Exception ex)
    {
        if(ex !=null)
        {
          String message = "Exception:"+ex.getMessage();
          JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
          ps.println(message);
        }
    }
    this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  private void jmnuitmPrintActionPerformed(ActionEvent evt)
  {
    this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    try
    {
      String nameS ="";
      String genderS ="";
      String raceS ="";
      String gradeS ="";
      String studentIdS ="";
      String homelangS ="";
      String homeschoolS ="";
      String parresS ="";
      String juriS ="";
      String ssnS ="";
      String sestateidS ="";
      String revstateidS ="";
      String localidS ="";
      String bdateS ="";
      String bcityS ="";
      String bcertS ="";
      String bcountyS ="";
      String bverifierS ="";
      String yearbstateS ="";
      String entrydateS ="";
      String entrycodeS ="";
      String leavedateS ="";
      String leavecodeS ="";
      String yearS ="";
      String lastupdateS ="";
      String regtranS ="";
      String sentS ="";
      String savedateS ="";
      String trandateS ="";
      String esypS ="";
      String recordS = "";

      String relationshipS ="";
      String parishS ="";
      String homeS ="";
      String workS ="";
      String resrelationshipS ="";
      String addressS ="";
      String address2S ="";

      nameS = this.makeString(jlblFullName.getText().toString());
      if(jrdbtnFemale.isSelected()) genderS = "Female";
      else if(jrdbtnMale.isSelected()) genderS = "Male";
      else genderS = "";
      raceS = this.makeString(jtxtfldRace.getText().toString());
      gradeS = this.makeString(jtxtfldGrade.getText().toString());
      studentIdS = this.makeString(jtxtfldStudentID.getText().toString());
      homelangS = this.makeString(jtxtfldHomeLanguage.getText().toString());
      homeschoolS = this.makeString(jtxtfldHomeSchool.getText().toString());
      parresS = this.makeString(jtxtfldResidenceParish.getText().toString());
      juriS = this.makeString(jtxtfldSchoolJurisdiction.getText().toString());

      ssnS = this.makeString(jtxtfldSSAN.getText().toString());

      sestateidS = this.makeString(jtxtfldStateIDNum.getText().toString());

      revstateidS = this.makeString(jtxtfldRevStateIDNum.getText().toString());
      localidS = this.makeString(jtxtfldLocalID.getText().toString());
      bdateS = this.makeString(jtxtfldBirthDate.getText().toString());
      bcityS = this.makeString(jtxtfldBirthState.getText().toString());
      bcertS = this.makeString(jtxtfldBirthCertificate.getText().toString());
      bcountyS = this.makeString(jtxtfldBirthCounty.getText().toString());
      bverifierS = this.makeString(jtxtfldBirthCertVerifier.getText().toString());
      yearbstateS = this.makeString(jtxtfldBirthState.getText().toString());
      entrydateS = this.makeString(jtxtfldEntryDate.getText().toString());
      entrycodeS = this.makeString(jtxtfldEntryCode.getText().toString());
      leavedateS = this.makeString(jtxtfldLeaveDate.getText().toString());
      leavecodeS = this.makeString(jtxtfldLeaveCode.getText().toString());
      yearS = this.makeString(jtxtfldStuYear.getText().toString());
      lastupdateS = this.makeString(jtxtfldLastUpdate.getText().toString());
      regtranS = this.makeString(jcmbbxTranscode.getSelectedItem().toString());
      sentS = this.makeString(jtxtfldSent.getText().toString());
      savedateS = this.makeString(jtxtfldSaveDate.getText().toString());
      trandateS = this.makeString(jtxtfldTransDate.getText().toString());
      esypS = this.makeString(jtxtfldESYPTrans.getText().toString());
      recordS = this.makeString(jtxtfldRecnum.getText().toString());

      //parents/guardian information
      relationshipS = this.makeString(jtxtfldParentRelation.getText().toString());
      parishS = this.makeString(jtxtfldParentParish.getText().toString());
      homeS = this.makeString(jtxtfldParentHomeAreaCode.getText().toString()) + this.makeString(jtxtfldParentHomeNum.getText().toString());
      workS = this.makeString(jtxtfldParentWorkAreaCode.getText().toString()) + this.makeString(jtxtfldParentWorkNum.getText().toString());
      resrelationshipS = this.makeString(jtxtfldParentResRelation.getText().toString());
      addressS = this.makeString(jtxtfldParentResAddress1.getText().toString());
      address2S = this.makeString(jtxtfldParentResAddress2.getText().toString());
      String resCityStateZipS = this.makeString(jtxtfldParentResCity.getText().toString()) + ", "
                              + this.makeString(jtxtfldParentResState.getText().toString()) + " "
                              + this.makeString(jtxtfldParentResZip.getText().toString());

      Vector printDataV = new Vector(1,1);
      printDataV.add(nameS);
      printDataV.add(genderS);
      printDataV.add(raceS);
      printDataV.add(gradeS);
      printDataV.add(studentIdS);
      printDataV.add(homelangS);
      printDataV.add(homeschoolS);
      printDataV.add(parresS);
      printDataV.add(juriS);
      printDataV.add(ssnS);
      printDataV.add(sestateidS);
      printDataV.add(revstateidS);
      printDataV.add(localidS);
      printDataV.add(bdateS);
      printDataV.add(bcityS);
      printDataV.add(bcertS);
      printDataV.add(bcountyS);
      printDataV.add(bverifierS);
      printDataV.add(yearbstateS);
      printDataV.add(entrydateS);
      printDataV.add(entrycodeS);
      printDataV.add(leavedateS);
      printDataV.add(leavecodeS);
      printDataV.add(yearS);
      printDataV.add(lastupdateS);
      printDataV.add(regtranS);
      printDataV.add(sentS);
      printDataV.add(savedateS);
      printDataV.add(trandateS);
      printDataV.add(esypS);
      printDataV.add(recordS);

      //parents/guardian information
      printDataV.add(relationshipS);
      printDataV.add(parishS);
      printDataV.add(homeS);
      printDataV.add(workS);
      printDataV.add(resrelationshipS);
      printDataV.add(addressS);
      printDataV.add(address2S);
      printDataV.add(resCityStateZipS);

      //print the demographic data
      new sePrintDemo(printDataV);

    }
    catch(Exception ex)
    {
        if(ex !=null)
        {
            String message = "Exception:"+ex.getMessage();
            JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
            ps.println(message);
        }
    }
  this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }
  
  private void jmnuitmPrintSEAddressActionPerformed(ActionEvent evt)
  {
    this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    try
    {
      String nameS ="";
      
      nameS = this.makeString(jlblFullName.getText().toString());
           
      //address
      String studentpermS = "";
      String studentlocS = "";
      String fathermailS = "";
      String emergencyS = "";
      String guardmailS = "";
      String guardlocS = "";
      String mothermailS = "";
      
      studentpermS = this.makeString(jtxtarStudentPermAdd.getText().toString());
      studentlocS = this.makeString(jtxtarStudentLocAdd.getText().toString());
      fathermailS = this.makeString(jtxtarFatherAdd.getText().toString());
      emergencyS = this.makeString(jtxtarEmergency.getText().toString());
      guardmailS = this.makeString(jtxtarParentPermAdd.getText().toString());
      guardlocS = this.makeString(jtxtarParentLocAdd.getText().toString());
      mothermailS = this.makeString(jtxtarMotherAdd.getText().toString());
      
      System.out.println ("guardlocS: "+guardlocS+"\n");
      System.out.println ("studentpermS: "+studentpermS+"\n");
      System.out.println ("studentlocS: "+studentlocS+"\n");
      System.out.println ("fathermailS: "+fathermailS+"\n");
      System.out.println ("emergencyS: "+emergencyS+"\n");
      System.out.println ("guardmailS: "+guardmailS+"\n");
      System.out.println ("mothermailS: "+mothermailS+"\n");
      
      Vector printDataAddressV = new Vector(1,1);
      
      printDataAddressV.add(nameS);
      
      //address
      printDataAddressV.add(studentpermS);
      printDataAddressV.add(studentlocS);
      printDataAddressV.add(fathermailS);
      printDataAddressV.add(emergencyS);
      printDataAddressV.add(guardmailS);
      printDataAddressV.add(guardlocS);
      printDataAddressV.add(mothermailS);
      
      //print the address data
      new sePrintAddress(printDataAddressV);

    }
    catch(Exception ex)
    {
        if(ex !=null)
        {
            String message = "Exception:"+ex.getMessage();
            JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
            ps.println(message);
        }
    }
  this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  }
