package pams.sched;

import PamsCoreLib.locale.Passport;
import PamsCoreLib.sched.scCourseUtility;

import java.awt.BorderLayout;
import java.awt.Color;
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
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * Main window of the course catalog. The school, district and year strings act as the current
 * selection, and the child dialogs and helpers held below are raised again by restoreinputscreens.
 */
public class scCorCatalog extends javax.swing.JFrame {
	
   scCourseUtility cutil;
	String schoolNumberS ="";
	String schoolYearS ="";
	String schoolNameS ="";
	String schoolDistrictS = "";
	String stheaderclickedS = "";
	String schoolView =""; // which school is being looked at ...
	String origschoolS = ""; 
	Passport passport = null;
	
	boolean wasstatescreenactiveBool = false;
	boolean washelpscreenactiveBool = false;
	
//	 keep track of whether the setup button was EVER clicked
//	 in this application ...
	boolean setupclickedBool = false;
	
//	 whenever the page is refreshed, get a new list ...
	Vector districtsV = new Vector(1,1);

//	 keep track of all child windows in this app
//	 that are still open ...
		 
	JDialog objfunctDial;

	JDialog copyDial;
	ApplicationHelpScreen appHelp;
	scShowField scField = null;
	scShowField scStateCode = null;
	scShowList showList = null;
	scShowQuery thisQuery = null;

	scStateCourse scstateCourseInst = null;
	
	Color panelbg = new Color(102,153,153);
	
	boolean saveSchAsDefBool = true;

	boolean allowDistInputBool = false;
	boolean setcancelBool = false; // set this when clicked ..user wants to return without hitting "OK"
	
	String userSchS = "";

   private Master master=null;



   /**
    * Raises each child window that is still open. Each window is in its own try so that a failure
    * on one does not keep the others from coming back. The state-code screen is reopened through
    * statecodeinput rather than just shown.
    */
   private void restoreinputscreens () {

	   try {
		   if (wasstatescreenactiveBool){
			   // A null or blank header falls back to the localized "ST CODE" column name, so
			   // statecodeinput always gets a non-empty column.
			   if (stheaderclickedS==null){
				   stheaderclickedS = "";
			   }
			   stheaderclickedS = stheaderclickedS.trim();
			   if (stheaderclickedS.equals("")){
				   stheaderclickedS = passport.getString("scCorCatalog_col_ST CODE");
			   }
			   
			   statecodeinput(stheaderclickedS);
			   try {
				   if (scstateCourseInst !=null){
					   scstateCourseInst.toFront();
				   }
			   } catch (Exception showstcodeerr){
				   System.out.println("in method 'restoreinputscreens', exception showstcodeerr' is:  " +
										  showstcodeerr.toString());
				   showstcodeerr.printStackTrace();
			   }
		   }
	   } catch (Exception redispstatescreen){
		   System.out.println("in restoreinputscreens of 'scCorCatalog.java', exception redispstatescreen is:  " +
								  redispstatescreen.toString());
		   redispstatescreen.printStackTrace();
	   }

	   try {
		   if (washelpscreenactiveBool) {
			   try {
				   if (appHelp!=null){
					   appHelp.toFront();
				   }
			   } catch (Exception showapphelperr){
				   System.out.println("in method 'restoreinputscreens', exception showapphelperr' is:  " +
										  showapphelperr.toString());
				   showapphelperr.printStackTrace();
			   }
		   }
	   } catch (Exception redisphelpscreen){
		   System.out.println("in restoreinputscreens of 'scCorCatalog.java', exception redisphelpscreen is:  " +
								  redisphelpscreen.toString());
		   redisphelpscreen.printStackTrace();
	   }

	   // Only non-null references are reopened. A dialog that was disposed but not cleared to null
	   // is made visible again here.
	   try {
		   if (objfunctDial!=null){
			   objfunctDial.setVisible(true);
			   objfunctDial.toFront();
		   }
	   } catch (Exception redispobjfunc){
		   System.out.println("in restoreinputscreens of 'scCorCatalog.java', exception redispobjfunc is:  " +
								  redispobjfunc.toString());
		   redispobjfunc.printStackTrace();
	   }

	   try {
		   if (copyDial!=null){
			   copyDial.setVisible(true);
			   copyDial.toFront();
		   }
	   } catch (Exception redispcopyscrn){
		   System.out.println("in restoreinputscreens of 'scCorCatalog.java', exception redispcopyscrn is:  " +
								  redispcopyscrn.toString());
		   redispcopyscrn.printStackTrace();
	   }

	   try {
		   if (showList!=null){
			   showList.setVisible(true);
			   showList.toFront();
		   }
	   } catch (Exception redisplists){
		   System.out.println("in restoreinputscreens of 'scCorCatalog.java', exception redisplists is:  " +
								  redisplists.toString());
		   redisplists.printStackTrace();
	   }


	   try {
		   if (thisQuery!=null){
			   thisQuery.setVisible(true);
			   thisQuery.toFront();
		   }
	   } catch (Exception redispshowquery){
		   System.out.println("in restoreinputscreens of 'scCorCatalog.java', exception redispshowquery is:  " +
								  redispshowquery.toString());
		   redispshowquery.printStackTrace();
	   }


	   try {
		   if (scField!=null){
			   scField.setVisible(true);
			   scField.toFront();
		   }
	   } catch (Exception redispshowfld){
		   System.out.println("in restoreinputscreens of 'scCorCatalog.java', exception redispshowfld is:  " +
								  redispshowfld.toString());
		   redispshowfld.printStackTrace();
	   }


	   try {
		   if (scStateCode!=null){
			   scStateCode.setVisible(true);
			   scStateCode.toFront();
		   }
	   } catch (Exception redispshowstcd){
		   System.out.println("in restoreinputscreens of 'scCorCatalog.java', exception redispshowstcd is:  " +
								  redispshowstcd.toString());
		   redispshowstcd.printStackTrace();
	   }

}


   /**
    * Builds and shows the modal setup dialog. setVisible(true) at the end blocks until OK, Cancel
    * or the window close button hides it. The combo boxes start from the current school, district
    * and view.
    */
   private void getSetup(){
	   try {
		   // Cleared on every open so a cancel from an earlier setup does not carry over.
		   setcancelBool = false;
		   final JDialog setupDial = new JDialog(this,passport.getString("scCorCatalog_setupTitle"),true);
		   final JPanel setupPanel = new JPanel(new BorderLayout());
		   setupDial.getContentPane().add(setupPanel);
		   setupDial.setSize(new Dimension(600,140));
		   setupDial.setLocation(100,300);
       
       
		   JLabel schoolViewLabel = new JLabel(passport.getString("scCorCatalog_setupviewschool"));
		   schoolViewLabel.setForeground(Color.white);
		   final JComboBox schoolViewCombo = new JComboBox(cutil.getSchools(schoolYearS,
																			schoolDistrictS,
				Master.getConnection()));
       // The "ALL" entry goes at index 0 ahead of the real schools. The view listener below maps
       // it to school "700".
       schoolViewCombo.insertItemAt(passport.getString("scCorCatalog_schoolview_ALL"), 0);
       schoolViewCombo.setToolTipText(passport.getString("scCorCatalog_setupviewschool_tip"));
       schoolViewCombo.setPreferredSize(new Dimension(100,25));
       final JComboBox schoolCombo;
       JLabel schoolLabel = new JLabel(passport.getString("scCorCatalog_setupDefSchool_Label"));
       schoolLabel.setForeground(Color.white);
		   // This list has no "ALL" entry, so the default school must always be a real school.
		   schoolCombo = new JComboBox(cutil.getSchools(schoolYearS,
														schoolDistrictS,
				Master.getConnection()));
       schoolCombo.setToolTipText(passport.getString("scCorCatalog_setupDefSchool_tip"));
       schoolCombo.setPreferredSize(new Dimension(100,25));
       // whenever setup is show the current school should be SET already ...

       try {
           // Entries look like "<number> <name>". If no entry matches, the selection stays
           // unchanged.
           schoolCombo.setSelectedItem(origschoolS + " " + schoolNameS);
       } catch (Exception setschsel){
       }

       JPanel setuptopP = new JPanel(new GridLayout(2,1));
       // The district row only exists when district input is allowed, so the grid needs three rows
       // instead of two.
       if (allowDistInputBool){
           setuptopP.setLayout(new GridLayout(3,1));
       }
       JPanel setupbotP = new JPanel(new GridLayout(1,1));

       JPanel panel1 = new JPanel(new GridLayout(1,2));
       final JPanel distPanel = new JPanel(new GridLayout(1,2));

       schoolViewCombo.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent e) {
               // Choosing a view school also moves the default-school combo to match. "ALL" and
               // "700" both select "700". Any other non-blank value is cut to 9 characters first.
               String  sch = schoolViewCombo.getSelectedItem().toString();
               if (sch != null &&
                   !sch.equals("700") &&
                   !sch.equals(passport.getString("scCorCatalog_schoolview_ALL")) &&
                   sch.trim().length() != 0){
                   try {
                       sch = cutil.truncstring(sch,9);
                   } catch (Exception trunc){}

                   schoolCombo.setSelectedItem(sch);
               }
               else if (sch.equals("700") ||
                        sch.equals(passport.getString("scCorCatalog_schoolview_ALL"))) {
							schoolCombo.setSelectedItem("700");
						}
           }
       });

       // initialize schoolView panel ...
       if (schoolView !=null &&
               schoolView.trim().length() != 0){
           schoolViewCombo.setSelectedItem(schoolView);
       } else {
           schoolViewCombo.setSelectedItem(passport.getString("scCorCatalog_schoolview_ALL"));
       }


       JPanel panel2 = new JPanel(new GridLayout(1,2));
       panel2.setBackground(scUtility.panelbg);
       String slblS =null;
       JLabel distLabel = null;
       
       slblS = passport.getString("scCorCatalog_setupDefDistrict_Label");
	   distLabel = new JLabel(slblS);
	   distLabel.setForeground(Color.white);
	   districtsV = getdistricts();
	   // A null district list becomes an empty Vector, so the combo and the contains() check in OK
	   // always have a list to use.
	   if (districtsV==null) {districtsV = new Vector(1,1);}
	   final JComboBox distCombo = new JComboBox(districtsV);
	   distCombo.setToolTipText(passport.getString("scCorCatalog_setupDefDistrict_tip"));
	   distCombo.setPreferredSize(new Dimension(100,25));
       try {
           distCombo.setSelectedItem(schoolDistrictS);
       } catch (Exception setdistsel){
           setdistsel.printStackTrace();
       }
       // when the district changes, reload the school combos
       distCombo.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent e) {
               try {
                   // A blank district is refused with a message and nothing is reloaded. A valid
                   // one replaces schoolDistrictS right away, even if the dialog is later
                   // cancelled.
                   String tmpdistS = distCombo.getSelectedItem().toString();
                   if (tmpdistS == null){ tmpdistS = "";}
                   tmpdistS = tmpdistS.trim();
                   if (tmpdistS.equals("")){
                       new showDialog (setupDial.getContentPane(),
                                       "You MUST select a valid district number",
                                       true);
                       return;
                   }
                   schoolDistrictS = tmpdistS;
                   refreshschcombo(schoolYearS,
                                   schoolDistrictS,
                                   schoolCombo,schoolViewCombo);
               } catch (Exception getnewdistex){
                   getnewdistex.printStackTrace();
                   System.out.println("exception getnewdistex is:  " + getnewdistex);
               }
           }
       });

       if (allowDistInputBool) {
           distPanel.add(distLabel);
           distPanel.add(distCombo);
           setuptopP.add(distPanel);
       }


       setuptopP.add(panel1);
       setuptopP.add(panel2);
       
       JPanel setbuttonPanel = new JPanel(new GridLayout(1,2));
       setupbotP.add(setbuttonPanel);

       setupPanel.add(setuptopP,BorderLayout.NORTH);
       setupPanel.add(setupbotP,BorderLayout.SOUTH);

       setbuttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
       panel1.add(schoolLabel);
       panel1.add(schoolCombo);

       panel2.add(schoolViewLabel);
       panel2.add(schoolViewCombo);

       UIButton okButton = new UIButton(passport.getString("ok_general_mixed"),
										passport.getString("Save_settings_and_close"));
       UIButton cancelButton = new UIButton(passport.getString("cancel_general_mixed"),
											passport.getString("scCorCatalog_Cancel_Settings"));

       setbuttonPanel.add(okButton);
       setbuttonPanel.add(cancelButton);

       // closing the dialog acts like cancel
       setupDial.addWindowListener(new WindowAdapter() {
           public void windowClosing(WindowEvent e) {
               setcancelBool = true;
               setupDial.setVisible(false);
               setupDial.dispose();
               if (!setupclickedBool){
                   closeall();
                   scCorCatalog.this.dispose();
               }
           }
       });

       okButton.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent e) {
               // These start as the current values, so a failed read of a combo keeps the old
               // school or district.
               String tschS = schoolNumberS;
               String tdistS = schoolDistrictS;
               schoolView = schoolViewCombo.getSelectedItem().toString();
               
               // get everything before the first space
               schoolView = scUtility.getToken(schoolView," ",0);
               if (schoolView ==null){
                   schoolView = passport.getString("scCorCatalog_schoolview_ALL");
               }
               schoolView = schoolView.trim();

               try {
                   tschS =  schoolCombo.getSelectedItem().toString();
               } catch (Exception storenewschex){
                   System.out.println("exception storenewschex is:  " + storenewschex);
               }
               if (tschS == null){ tschS = "";}
               tschS = tschS.trim();
               
               // Checked twice: here for an empty selection, and again after the cut at the first
               // space, in case the entry started with a space.
               if (tschS.equals("")){
                   new showDialog (setupDial.getContentPane(),
										   passport.getString("scCorCatalog_schnumber_msg"), true);
                   return;
               }

               try {
                   int spclocI = tschS.indexOf(" ",0);
                   if (spclocI > -1) {
                       tschS = tschS.substring(0,spclocI);
                   }
               } catch (Exception extractnumex){
                   System.out.println("exception extractnumex is:  " + extractnumex);
               }

               if (tschS == null){ tschS = "";}
               tschS = tschS.trim();
               if (tschS.equals("")){
                   new showDialog (setupDial.getContentPane(),
                                                     passport.getString("scCorCatalog_schnumber_msg"),
                                                     true);
                   return;
               }
               // school is LESS than 3 digits and therefore MUST be padded ...
               if (tschS.length() < 3){
                   do {
                       tschS = "0" + tschS;
                   } while (tschS.length() < 3);
               }
               
               // needs to be truncated as well
               try {
                   tschS = cutil.truncstring(tschS,9);
               } catch (Exception trunc){
               }
               
               if (allowDistInputBool) {
                   try {
                       // This uses the same rules as the school: take the text before the first
                       // space, refuse blank, pad to three digits and cut to 9 characters.
                       tdistS =  distCombo.getSelectedItem().toString();
                   } catch (Exception storenewdistex){
                       System.out.println("exception storenewdistex is:  "
									 + storenewdistex.toString());
                   }
                   if (tdistS == null){ tdistS = "";}
                   tdistS = tdistS.trim();
                   
                   try {
                       int spclocI = tdistS.indexOf(" ",0);
                       if (spclocI > -1) {
                           tdistS = tdistS.substring(0,spclocI);
                       }
                   } catch (Exception extractnumex){
                       System.out.println("exception extractnumex is:  " + extractnumex);
                   }
                   if (tdistS == null){ tdistS = "";}
                   tdistS = tdistS.trim();
                   if (tdistS.equals("")) {
                       new showDialog(setupDial.getContentPane(),
										  passport.getString("scCorCatalog_distnumber_msg"), true);
                       return;
                   }
                   // district is LESS than 3 digits and therefore MUST be padded ...
                   if (tdistS.length() < 3){
                       do {
                           tdistS = "0" + tdistS;
                       } while (tdistS.length() < 3);
                   }
                   
                   // needs to be truncated as well
                   try {
                       tdistS = cutil.truncstring(tdistS,9);
                   } catch (Exception trunc){
                   }
                   // schoolDistrictS is already updated before the missing-district prompt.
                   // Answering No returns with the new district kept but the school not saved.
                   schoolDistrictS = tdistS;
                   if (!districtsV.contains(schoolDistrictS)){
                       int n = JOptionPane.showConfirmDialog(scCorCatalog.this,
															 passport.getString("scCorCatalog_missingdistnum_msg"),
															 passport.getString("scCorCatalog_missingdistnum_confirm_msg"),
															 JOptionPane.YES_NO_OPTION,
															 JOptionPane.INFORMATION_MESSAGE);
                       // showConfirmDialog returns 0 for YES_OPTION. Any other answer, including
                       // closing the prompt, leaves the dialog open.
                       if (n != 0){ return;} // end of NO condition ...
                   } // end of not exists in current districts condition ...
               } // end of allow dist input screen condition ...
               
         
               // The chosen school goes either to the default school or to userSchS, depending on
               // saveSchAsDefBool, never to both.
               if (saveSchAsDefBool){
				   schoolNumberS = tschS;
               }
               else {
				   userSchS = tschS;
               }
               
               setupDial.setVisible(false);
               setupDial.dispose();
               try {
                   // The title shows origschoolS and not the newly chosen school, together with
                   // the current district.
                   setTitle(passport.getString("scCorCatalog_title") +
							"      " + passport.getString("scCorCatalog_title_site") +
							" SCH:  " + origschoolS + "  " + schoolNameS +
							"  DST:  " + schoolDistrictS +
							"   scCorCatalog.java  " + getVersion());
               } catch (Exception resettitle){
                   resettitle.printStackTrace();
               }
           }
       });

       // if canceled, close everything unless setup was clicked before
       cancelButton.addActionListener(
		   new ActionListener() {
			   // Same as closing the window: cancel only closes the whole application if setup was
			   // never clicked before.
			   public void actionPerformed(ActionEvent e) {
				   setcancelBool = true;
				   setupDial.setVisible(false);
				   setupDial.dispose();
				   if (!setupclickedBool){
					   closeall();
					   scCorCatalog.this.dispose();
				   }
			   }
		   });
       
       setupPanel.setBackground(panelbg);
       distPanel.setBackground(panelbg);
       panel1.setBackground(panelbg);
       setbuttonPanel.setBackground(panelbg);
       setupDial.setBackground(panelbg);
       setupDial.setVisible(true);
   } catch (Exception showsetup){
       System.out.println("exception showsetup is:  " + showsetup);
   }
}
}
