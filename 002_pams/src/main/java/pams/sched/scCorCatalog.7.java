package pams.sched;

import PamsCoreLib.locale.Passport;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.Functions;
import pams.misc.PAMSLabel;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class scCorCatalog extends JFrame
{
	Passport passport=null;
	boolean washelpscreenactiveBool=false;
	ApplicationHelpScreen appHelp;
	Color panelbg=new Color(102,153,153);
	String fromgdS="-1";
	String togdS="99";
	JTable courseTable=new JTable();
	private boolean courseCallClosed=true;

    /**
     * Shows a modal dialog for picking the grade range that filters the course list. fromgdS and
     * togdS are only changed and the list reloaded through OK; Cancel or closing the window leaves
     * them as they were.
     */
    private void showgradesdialog()
    {
     try {
      JDialog gdDial=new JDialog(this,passport.getString("scCorCatalog_change_gd_range_title"),true);
	  gdDial.setSize(new Dimension(210,100));
	  gdDial.setLocation(420,175);
	  gdDial.setBackground(panelbg);
	  gdDial.getContentPane().setBackground(panelbg);
	  JPanel gdmainP=new JPanel(new BorderLayout());
	  JPanel gdtopP=new JPanel(new GridLayout(1,4));
	  JPanel gdbuttonP=new JPanel(new GridLayout(1,2));
	  gdDial.getContentPane().add(gdmainP);
	  gdmainP.add(gdtopP,"North");
	  gdmainP.add(gdbuttonP,"South");
	  gdmainP.setBackground(panelbg);
	  gdtopP.setBackground(panelbg);
	  gdbuttonP.setBackground(panelbg);
	  gdtopP.setBorder(new BevelBorder(BevelBorder.LOWERED));
	  gdbuttonP.setBorder(new BevelBorder(BevelBorder.LOWERED));
	  PAMSLabel gdfromL=new PAMSLabel(passport.getString("general_from_upper")+":");
	  gdfromL.setBackground(panelbg);
	  PAMSLabel gdtoL=new PAMSLabel(" "+passport.getString("general_to_upper")+":");
	  gdtoL.setBackground(panelbg);
	  // The same list backs both combo boxes, so they always offer identical choices; -1 and 99
	  // are the ends of the range and match the field defaults.
	  Vector gradesV=new Vector(1,1);
	  gradesV.addElement("-1");
	  gradesV.addElement("00");
	  gradesV.addElement("01");
	  gradesV.addElement("02");
	  gradesV.addElement("03");
	  gradesV.addElement("04");
	  gradesV.addElement("05");
	  gradesV.addElement("06");
	  gradesV.addElement("07");
	  gradesV.addElement("08");
	  gradesV.addElement("09");
	  gradesV.addElement("10");
	  gradesV.addElement("11");
	  gradesV.addElement("12");
	  gradesV.addElement("99");
	  final JComboBox fromCB=new JComboBox(gradesV);
	  // 15 rows shows every entry without a scrollbar.
	  fromCB.setMaximumRowCount(15);
	  if(fromgdS==null){fromgdS="";}
      fromgdS=fromgdS.trim();
      try {
       String tmpgdfromS=fromgdS;
       // A blank stored value falls back to -1 for "from" and 99 for "to", the same as the field
       // defaults. A value not in the list leaves the box on its first entry.
       if(tmpgdfromS.equals("")){tmpgdfromS="-1";}
       fromCB.setSelectedItem(tmpgdfromS);
      } catch(Exception setgdfrom) {
       System.out.println("exception setgdfrom is:  "+setgdfrom);
      }
	  final JComboBox toCB=new JComboBox(gradesV);
	  toCB.setMaximumRowCount(15);
	  if(togdS==null){togdS="";}
      togdS=togdS.trim();
      try {
       String tmpgdtoS=togdS;
       if(tmpgdtoS.equals("")){tmpgdtoS="99";}
       toCB.setSelectedItem(tmpgdtoS);
      } catch(Exception setgdto) {
       System.out.println("exception setgdto is:  "+setgdto);
      }
      // Only the local reference is cleared; both combo boxes keep using the list.
      gradesV=null;
      // Keeps from <= to while the user picks: choosing a from grade above the current to grade
      // moves the to box up to match. Setting the other box fires its listener, but the pair is
      // then equal, so the listeners stop there.
      fromCB.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
        try { // get the from grade
         String gdfS=fromCB.getSelectedItem().toString();
         if(gdfS==null){gdfS="";}
         gdfS=gdfS.trim();
         String gdtS=toCB.getSelectedItem().toString();
         if(gdtS==null){gdtS="";}
         gdtS=gdtS.trim();
         try {
          // Compared numerically through atoi, so "-1" sorts below "00" and "99" above "12".
          if(Functions.atoi(gdfS)>Functions.atoi(gdtS)) {
           try { toCB.setSelectedItem(gdfS); }
           catch(Exception resetgdtoex) {
            System.out.println("in grade to combobox action, exception resetgdtoex is:  "+resetgdtoex);
           }
          }
         } catch(Exception checkgdfromex) {
          System.out.println("exception checkgdfromex is:  "+checkgdfromex);
         }
        } catch(Exception gradecactionerr) {
         System.out.println("exception gradecactionerr is:  "+gradecactionerr.toString());
        }
       }
      });
      // The mirror rule: choosing a to grade below the current from grade moves the from box down
      // to match.
      toCB.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
        try { // get the to grade
         String gradeTS=toCB.getSelectedItem().toString();
         if(gradeTS==null){gradeTS="";}
         gradeTS=gradeTS.trim();
         String gradeFS=fromCB.getSelectedItem().toString();
         if(gradeFS==null){gradeFS="";}
         gradeFS=gradeFS.trim();
         try {
          if(Functions.atoi(gradeTS)<Functions.atoi(gradeFS)) {
           try { fromCB.setSelectedItem(gradeTS); }
           catch(Exception resetgdfromex) {
            System.out.println("in grade to combobox action, exception resetgdfromex is:  "+resetgdfromex);
           }
          }
         } catch(Exception checkgdtoex) {
          System.out.println("exception checkgdtoex is:  "+checkgdtoex);
         }
        } catch(Exception gradeTOcactionerr) {
         System.out.println("exception gradeTOcactionerr is:  "+gradeTOcactionerr.toString());
        }
       }
      });
	  gdtopP.add(gdfromL);
	  gdtopP.add(fromCB);
	  gdtopP.add(gdtoL);
	  gdtopP.add(toCB);
	  UIButton gdokB=new UIButton(passport.getString("ok_general_upper"),passport.getString("scCorCatalog_OKButton_tip"));
	  UIButton gdcancelB=new UIButton(passport.getString("cancel_general_upper"),passport.getString("scCorCatalog_CANCELButton_tip"));
	  gdbuttonP.add(gdokB);
	  gdbuttonP.add(gdcancelB);
      gdokB.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
        try {
         fromgdS=fromCB.getSelectedItem().toString();
        } catch(Exception getnewfgd) {
         System.out.println("exception getnewfgd is:  "+getnewfgd);
        }
        try {
         togdS=toCB.getSelectedItem().toString();
        } catch(Exception getnewtgd) {
         System.out.println("exception getnewtgd is:  "+getnewtgd);
        }
        // The null fallbacks are the full-range ends, -1 and 99.
        if(fromgdS==null){fromgdS="-1";}
        fromgdS=fromgdS.trim();
        if(togdS==null){togdS="99";}
        togdS=togdS.trim();
        // Swaps the bounds if they still arrive reversed, so getList always receives from <= to,
        // e.g. from 12 and to 05 become from 05 and to 12.
        if(Functions.atoi(fromgdS)>Functions.atoi(togdS)) {
         String tmpGdFromS=fromgdS;
         if(tmpGdFromS==null){tmpGdFromS="";}
         tmpGdFromS=tmpGdFromS.trim();
         fromgdS=togdS;
         togdS=tmpGdFromS;
        }
        // The dialog is closed before getList, so the reload does not run behind the open modal
        // dialog.
        gdDial.setVisible(false);
        gdDial.dispose();
        getList(false);
       }
      });
      gdcancelB.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
        gdDial.setVisible(false);
        gdDial.dispose();
       }
      });
      // setVisible(true) blocks on a modal dialog until OK or Cancel disposes it, so every
      // listener must be attached before this call.
      gdDial.repaint();
      gdDial.setVisible(true);
     } catch(Exception showgddial) {
      System.out.println("in method 'showgradesdialog()', exception showgddial is:  "+showgddial);
     }
    }

    /**
     * Validates one row of courseTable, addressed by model row index. Returns false and shows a
     * dialog when a required column header cannot be found, or when grade, course name, credits,
     * status code or group is blank. Semester, period and record number columns must exist, but
     * their values are not required.
     */
    private boolean checkreqfields(int chkrowI)
	{
	 try {
      // Reset on every call, before any early return, so it is true whenever this method has run.
      courseCallClosed=true;
      String gdS="";
      String nameS="";
      String credS="";
	  String semeS="";
	  String pdS="";
	  String stcdS="";
	  String grpcdS="";
      int gdcolI=-1;
      int namecolI=-1;
      int credcolI=-1;
	  int semcolI=-1;
	  int pdcolI=-1;
	  int stcdcolI=-1;
	  int grpcolI=-1;
	  int recnocolI=-1;
	  gdcolI=getCrsColNumByHeadName(passport.getString("scCorCatalog_col_GD"));
	  namecolI=getCrsColNumByHeadName(passport.getString("scCorCatalog_col_COURSE NAME"));
	  credcolI=getCrsColNumByHeadName(passport.getString("scCorCatalog_col_CRE"));
	  semcolI=getCrsColNumByHeadName(passport.getString("scCorCatalog_col_SE"));
	  pdcolI=getCrsColNumByHeadName(passport.getString("scCorCatalog_col_PD"));
	  stcdcolI=getCrsColNumByHeadName(passport.getString("scCorCatalog_col_ST CODE"));
	  grpcolI=getCrsColNumByHeadName(passport.getString("scCorCatalog_col_GRP"));
	  recnocolI=getCrsColNumByHeadName(passport.getString("scCorCatalog_col_REC"));
      if(gdcolI<0)
      {
       showDialog msg=new showDialog(getContentPane(),passport.getString("scCorCatalog_unable_find_GD"),true);
       return false;
      }
      if(namecolI<0)
      {
       showDialog msg=new showDialog(getContentPane(),passport.getString("scCorCatalog_unable_find_COURSENAME"),true);
       return false;
      }
      if(credcolI<0)
      {
       showDialog msg=new showDialog(getContentPane(),passport.getString("scCorCatalog_unable_find_CRED"),true);
       return false;
      }
      if(semcolI<0)
      {
       showDialog msg=new showDialog(getContentPane(),passport.getString("scCorCatalog_unable_find_SE"),true);
       return false;
      }
      if(pdcolI<0)
      {
       showDialog msg=new showDialog(getContentPane(),passport.getString("scCorCatalog_unable_find_PD"),true);
       return false;
      }
      if(stcdcolI<0)
      {
       showDialog msg=new showDialog(getContentPane(),passport.getString("scCorCatalog_unable_find_STCODE"),true);
       return false;
      }
      if(grpcolI<0)
      {
       showDialog msg=new showDialog(getContentPane(),passport.getString("scCorCatalog_unable_find_GRP"),true);
       return false;
      }
      if(recnocolI<0)
      {
       showDialog msg=new showDialog(getContentPane(),passport.getString("scCorCatalog_unable_find_REC"),true);
       return false;
      }
      // These guards are always true here, because every negative index has already returned
      // above; they only matter if the early returns are removed.
      if(gdcolI>-1)
      {
       gdS=courseTable.getModel().getValueAt(chkrowI,gdcolI).toString();
      }
      if(gdS==null){gdS="";}
      gdS=gdS.trim();
      if(namecolI>-1)
      {
       nameS=courseTable.getModel().getValueAt(chkrowI,namecolI).toString();
      }
      if(nameS==null){nameS="";}
      nameS=nameS.trim();
      if(credcolI>-1)
      {
       credS=courseTable.getModel().getValueAt(chkrowI,credcolI).toString();
      }
      if(credS==null){credS="";}
      credS=credS.trim();
      if(semcolI>-1)
      {
       semeS=courseTable.getModel().getValueAt(chkrowI,semcolI).toString();
      }
      if(semeS==null){semeS="";}
      semeS=semeS.trim();
      if(pdcolI>-1)
      {
       pdS=courseTable.getModel().getValueAt(chkrowI,pdcolI).toString();
      }
      if(pdS==null){pdS="";}
      pdS=pdS.trim();
      if(stcdcolI>-1)
      {
       stcdS=courseTable.getModel().getValueAt(chkrowI,stcdcolI).toString();
      }
      if(stcdS==null){stcdS="";}
      stcdS=stcdS.trim();
      if(grpcolI>-1)
      {
       grpcdS=courseTable.getModel().getValueAt(chkrowI,grpcolI).toString();
      }
      if(grpcdS==null){grpcdS="";}
      grpcdS=grpcdS.trim();
      // Missing-field messages are joined with general_newline in the fixed order grade, name,
      // credits, status code, group, so one dialog lists every blank field.
      String errmsgS="";
      if(gdS.equals(""))
      {
       errmsgS=passport.getString("scCorCatalog_gd_required_msg");
      }
      if(nameS.equals(""))
      {
       if(errmsgS.equals(""))
       {
        errmsgS=passport.getString("scCorCatalog_crsname_required_msg");
       }
       else
       {
        errmsgS=errmsgS+passport.getString("general_newline")+passport.getString("scCorCatalog_crsname_required_msg");
       }
      }
      if(credS.equals(""))
      {
       if(errmsgS.equals(""))
       {
        errmsgS=passport.getString("scCorCatalog_cred_required_msg");
       }
       else
       {
        errmsgS=errmsgS+passport.getString("general_newline")+passport.getString("scCorCatalog_cred_required_msg");
       }
      }
      if(stcdS.equals(""))
      {
       if(errmsgS.equals(""))
       {
        errmsgS=passport.getString("scCorCatalog_stcode_required_msg");
       }
       else
       {
        errmsgS=errmsgS+passport.getString("general_newline")+passport.getString("scCorCatalog_stcode_required_msg");
       }
      }
      if(grpcdS.equals(""))
      {
       if(errmsgS.equals(""))
       {
        errmsgS=passport.getString("scCorCatalog_grp_required_msg");
       }
       else
       {
        errmsgS=errmsgS+passport.getString("general_newline")+passport.getString("scCorCatalog_grp_required_msg");
       }
      }
      if(!errmsgS.equals(""))
      {
       showDialog msg=new showDialog(getContentPane(),errmsgS,true);
       return false;
      }
      else
      {
       return true;
      }
     } catch(Exception checkreqfields) {
      System.out.println("in 'checkreqfields', exception checkreqfields is:  "+checkreqfields);
      String msgS=passport.getString("scCorCatalog_val_input_msg")+checkreqfields+passport.getString("general_newline")+passport.getString("general_newline");
      showDialog msg=new showDialog(getContentPane(),msgS,true);
      // The catch returns true, so when the check itself throws (for example chkrowI is out of
      // range or a cell holds null), the row is accepted as valid after the message is shown;
      // callers cannot tell this from a passing check.
      return true; // the row is accepted when the check itself fails
     }
    }

    /**
     * Opens the modal help screen for this window. washelpscreenactiveBool stays true until the
     * help window closes or its OK button is pressed.
     */
    private void doHelpDialog()
    {
     appHelp=null;
     setCursor(new Cursor(Cursor.WAIT_CURSOR));
     // A new help screen is built on every call; the previous reference is dropped above without
     // being closed.
     appHelp=new ApplicationHelpScreen("helpscCorCatalog");
     washelpscreenactiveBool=true;
     appHelp.setModal(true);
     appHelp.addWindowListener(new WindowAdapter() {
      public void windowClosed(WindowEvent we) {
       try {
        washelpscreenactiveBool=false;
        appHelp=null;
       } catch(Exception apphelpcloseedactionerr) {
        System.out.println("in appHelp.windowClosed action, exception 'apphelpcloseedactionerr' is:  "+apphelpcloseedactionerr.toString());
        apphelpcloseedactionerr.printStackTrace();
       }
      }
     });
     // OK clears the flag itself, since appHelp is set to null here and the close handler may run
     // afterwards with nothing left to clear.
     appHelp.OkB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       try {
        washelpscreenactiveBool=false;
        appHelp=null;
       } catch(Exception apphelpokbactionerr) {
        System.out.println("in appHelp.OkB action, exception 'apphelpokbactionerr' is:  "+apphelpokbactionerr.toString());
        apphelpokbactionerr.printStackTrace();
       }
      }
     });
     // The wait cursor covers only the building of the help screen; nothing here calls setVisible
     // on it.
     setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
}
