/*
 * Shows a modal dialog that asks whether employee master records are at the central office or
 * local, and remembers the answer per district, school and login through miscPreferences. The
 * constructor first works out those three keys, preferring the security login when Master.pk is
 * "Y" and falling back to Master's school and district. It then opens the preference store and
 * calls createScreen. createScreen preselects a radio button from the saved "courl" preference and
 * calls setVisible(true), which blocks because the dialog is modal. Clicking OK or closing the
 * window saves the current choice, sets coselectedBool and disposes, so callers read
 * coselectedBool and errorAllBool after the constructor returns.
 */
package pams.empsub;

import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.BevelBorder;

import pams.Master;
import pams.misc.PAMSFrame;
import pams.misc.miscButton;
import pams.misc.secadd;
import pams.misc.showDialog;

public class esgetJStaffIPLocation extends JDialog
{
  miscPreferences mp = null;
  /**
   * True means Central Office is chosen; createScreen overwrites it from the stored preference,
   * and it is set again when the dialog is dismissed.
   */
  public boolean coselectedBool = true;
  JPanel mainP = new JPanel(new BorderLayout());
  JPanel topP = new JPanel(new BorderLayout());
  JPanel midP = new JPanel(new GridLayout(1,2));
  JPanel botP = new JPanel();
  Color ltGreen = new Color(204, 255, 204);
  Color panelbg = new Color(102,153,153);
  JLabel iplocationL = new JLabel("Location of employee records");
  JRadioButton coipRB = new JRadioButton("Central Office", true);
  JRadioButton localRB = new JRadioButton("Local", false);
  ButtonGroup ipbuttonG = new ButtonGroup();
  miscButton okB = new miscButton("OK","Click ok to continue");
  Master myMaster = null;
  showDialog myDialog;
  /**
   * Set true only when building the screen throws; both ways of dismissing the dialog reset it to
   * false.
   */
  public boolean errorAllBool = false;
  public String returnIpS = "";
  Container thisPane;
  JDialog tmpD;

  public esgetJStaffIPLocation(Master m)
  {
    this.myMaster = m;
    // Alias of this dialog that the listeners use to hide and dispose it; each listener sets it to
    // null afterwards.
    this.tmpD = this;
    thisPane = getContentPane();

    String lschnumS = "";
    String ldistnumS = "";
    String lognameS = "";

    // get the district and school numbers from master...
    ldistnumS = myMaster.getDistrict();
    lschnumS = myMaster.getSchool();

    // when pk is set, use the security login's school and district...
    if ( myMaster.pk.equalsIgnoreCase("Y") )
    {
      // For pk "Y" logins the school, district and login come from the "Staff" security record
      // instead of Master.
      secadd thisAdd = new secadd(m, "Staff");
      lschnumS = thisAdd.schoolNumberS;
      ldistnumS = thisAdd.schoolDistrictS;
      lognameS = thisAdd.login;
    }


    if ( lschnumS == null )
      lschnumS = "";
    if ( ldistnumS == null )
      ldistnumS = "";

    // for special sec logins...
    if ( lschnumS.equals("") &&
         myMaster.pk.equalsIgnoreCase("Y") )
    {
      try
      {
        // When the "Staff" record yields no school, a second lookup with "ALL" is tried; if it
        // throws, all three values are blanked so the Master fallback below takes over.
        secadd thisAdd = new secadd(myMaster, "ALL");
        lognameS = thisAdd.login;
        lschnumS = thisAdd.schoolNumberS;
        ldistnumS = thisAdd.schoolDistrictS;
      }
      catch (Exception getschdis2)
      {
        System.out.println("in esgetJStaffIPLocation");
        getschdis2.printStackTrace();
        System.out.println("will default to sch/dist from master if possible");
        lschnumS = "";
        ldistnumS = "";
        lognameS = "";
      }
    }


    if (lschnumS == null )
      lschnumS = "";
    if (ldistnumS == null )
      ldistnumS = "";

    // A blank school or district falls back to Master's value, so a failed security lookup still
    // yields usable keys.
    if ( lschnumS.equals("") )
      lschnumS = myMaster.getSchool();

    if ( ldistnumS.equals("") )
      ldistnumS = myMaster.getDistrict();

    if (lschnumS == null )
      lschnumS = "";
    lschnumS = lschnumS.trim();

    if (ldistnumS == null )
      ldistnumS = "";
    ldistnumS = ldistnumS.trim();

    if ( lognameS == null )
      lognameS = "";
    lognameS = lognameS.trim();

    // A blank login becomes one of two fixed labels picked by school number, so the preference key
    // always has a login part.
    if ( lognameS.equals("") )
    {
      if ( lschnumS.equals("700") )
        lognameS = "CENTRAL OFFICE";
      else
        lognameS = "LOCAL SCHOOL LOGIN";
    }


    miscJPAMSUtils mu = new miscJPAMSUtils(PAMSFrame.getConnection());
    // The login is passed through trimData with a limit argument of 25 before it becomes part of
    // the preference key.
    lognameS = mu.trimData(lognameS, 25);
    mu = null;

    // Preferences are scoped by district, school and login, so each login at each school keeps its
    // own choice; checkTable runs before any preference is read or written.
    mp = new miscPreferences(ldistnumS, lschnumS, lognameS, myMaster.getConnection());
    mp.checkTable();



    setTitle("JStaff Records IP   esgetJStaffIPLocation.java  " + this.getVersion());
    setSize(425,140);
    setLocation(10,10);
    // Because the dialog is modal, the setVisible(true) call at the end of createScreen blocks the
    // constructor until OK is clicked or the window is closed.
    setModal(true);
    try
    {
      addWindowListener(new WindowAdapter()
      {
        // Closing the window saves the radio selection just as OK does, so dismissing the dialog
        // this way does not lose the choice.
        public void windowClosing(WindowEvent we)
        {
          errorAllBool = false;

          coselectedBool = coipRB.isSelected();

          try
          {
            mp.setPreference("esgetJStaffIPLocation",
                             "courl", String.valueOf(coselectedBool));

          }
          catch ( Exception setpref )
          {
            setpref.printStackTrace();
          }
          tmpD.setVisible(false);
          tmpD.dispose();
          tmpD = null;
        }
      });

      createScreen();
    }
    catch ( Exception e )
    {
      e.printStackTrace();
      myDialog = new showDialog( thisPane,
                                "Problem found while attempting\n" +
                                "to display to ip address\n" +
                                "screen.", true );
    }
  }

  /**
   * Lays out the label, the radio pair and the OK button, preselects a button from the saved
   * preference, wires OK and then shows the dialog. It catches its own exceptions, setting
   * errorAllBool and showing an error dialog.
   */
  private void createScreen() throws Exception
  {
    try
    {
      getContentPane().add(mainP,BorderLayout.CENTER);
      midP.setBorder(new BevelBorder(BevelBorder.LOWERED));
      mainP.setBackground(ltGreen);
      topP.setBackground(ltGreen);
      midP.setBackground(panelbg);
      botP.setBackground(ltGreen);
      mainP.add(topP,BorderLayout.NORTH);
      mainP.add(midP,BorderLayout.CENTER);
      mainP.add(botP,BorderLayout.SOUTH);
      topP.add(iplocationL,BorderLayout.CENTER);
      iplocationL.setForeground(Color.red);
      coipRB.setToolTipText("Select if employee master records are located at central office");
      localRB.setToolTipText("Select if employee master records are located at your school");
      ipbuttonG.add(coipRB);
      ipbuttonG.add(localRB);
      coipRB.setBackground(panelbg);
      localRB.setBackground(panelbg);
      topP.add(iplocationL,null);
      midP.add(coipRB);
      midP.add(localRB);
      botP.add(okB);




      String coipselS = "true";
      try
      {
        // Reads the saved choice; if the value is missing or the read throws, the central-office
        // default stays in place.
        coipselS = mp.getPreference("esgetJStaffIPLocation", "courl");
        if ( coipselS == null )
          coipselS = "";
        coipselS = coipselS.trim();
      }
      catch ( Exception readcoselectex)
      {
        if ( mp == null )
          readcoselectex.printStackTrace();
      }

      if ( coipselS == null )
        coipselS = "";
      coipselS = coipselS.trim();
      // Only the exact lower-case text "false" selects Local; anything else, such as "", "False"
      // or a failed read, becomes "true" and selects Central Office.
      if ( coipselS.equals("false") )
        ;
      else
        coipselS = "true";

      if ( coipselS.equals("true") )
      {
        coselectedBool = true;
        coipRB.setSelected(true);
        localRB.setSelected(false);
      }
      else
      {
        coselectedBool = false;
        coipRB.setSelected(false);
        localRB.setSelected(true);
      }



      okB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          errorAllBool = false;

          try
          {
            // Stores the choice as the text "true" or "false", which is the form the parsing above
            // expects the next time the dialog opens.
            mp.setPreference("esgetJStaffIPLocation",
                             "courl", String.valueOf(coipRB.isSelected()));
            if ( coipRB.isSelected() )
              coselectedBool = true;
            else
              coselectedBool = false;
          }
          catch ( Exception setpref )
          {
            setpref.printStackTrace();
          }

          tmpD.setVisible(false);
          tmpD.dispose();
          tmpD = null;
        }
      });
      // Blocks here while the modal dialog is open; the listeners above run during this call.
      setVisible(true);
    }
    catch(Exception initex)
    {
      System.out.println("in 'esgetJStaffIPLocation.java', in method jbInit(), exception initex is:  " + initex);
      errorAllBool = true;
      myDialog = new showDialog(thisPane, "Problem showing the ip entry screen" +
                                "\n\nContact PAMS", true);
    }
  }
  /**
   * Version text appended to the window title.
   */
  String getVersion()
  {
    return "v07.13.09.1 MLM";
  }

}
