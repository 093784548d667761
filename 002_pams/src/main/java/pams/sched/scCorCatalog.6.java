package pams.sched;

import PamsCoreLib.locale.Passport;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import pams.Master;
import pams.grades.grUpdatePDF2Courses;
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.showDialog;
import pams.resource.reMastEditor;
import pams.ui.UIButton;

/**
 * Course catalog window. This part builds the bottom button panel and wires every button; it reads
 * passport, origschoolS and schoolDistrictS, so those must be set before setButtonPanel runs.
 */
public class scCorCatalog extends JFrame
{
   scHonorCodeSelector shonor = null;
   String schoolDistrictS = "";
   String schoolView = "";
   String origschoolS = "";
   String honorCodesS = "";
   Passport passport = null;
   boolean setupclickedBool = false;   

   String[] ValueS;
   UIButton quitB;
   UIButton SaveB;
   UIButton masterB;
   UIButton PrintB;      
   UIButton termsB;
   UIButton helpB;
   UIButton refreshB;
   UIButton setupB;
   UIButton pdfB;
   UIButton seltableB;
   UIButton gradeB;
   UIButton copyB;
   UIButton honorB;
   JRadioButton activeonlyRB;
   /**
    * The grid is 2 rows of 7: 13 buttons plus the active-only radio button fill all 14 cells, so
    * adding a control needs a new layout size.
    */
   JPanel buttonPanel = new JPanel(new GridLayout(2,7));
   JPanel mainsouthPanel = new JPanel(new GridLayout(1,1));
   Color yellowColor = new Color(250,251,206);
   Color ltGreen = new Color(204, 255, 204);
   /**
    * Starting grade range -1 to 99, shown on the print header until the range is changed.
    */
   String fromgdS = "-1";
   String togdS = "99";
   boolean saveSchAsDefBool = true;
   Container thisPane;
   /**
    * -10 means no copy grade is pending; see the save and copy handlers.
    */
   int copygdI = -10;
   String copycrsS = "";
   
   JTable courseTable = new JTable();
   JScrollPane TableScroll1 = new JScrollPane();
    private Cursor defc = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor waitc = new Cursor(Cursor.WAIT_CURSOR);
   private Master master = null;
   
   public void setButtonPanel()
   {
   
      Color popupColor = yellowColor;
	   // Starts selected, so the list shows only active courses at first.
	   activeonlyRB = new JRadioButton(passport.getString("scCorCatalog_Active OnlyRadioButton"), true);
	   activeonlyRB.setBackground(ltGreen);
		JPanel space1Panel = new JPanel();
		JPanel space2Panel = new JPanel();
		space1Panel.setBackground(ltGreen);
		buttonPanel.setBackground(ltGreen);
		space2Panel.setBackground(ltGreen);
		mainsouthPanel.setLayout(new BorderLayout());
		mainsouthPanel.add(space1Panel, BorderLayout.NORTH);
		mainsouthPanel.add(buttonPanel, BorderLayout.SOUTH);
   
      JLabel local1Label = new JLabel();
      JLabel local2Label = new JLabel();
      
		helpB = new UIButton(passport.getString("scCorCatalog_helpButton"),
						 passport.getString("scCorCatalog_helpButton_tip"));
		SaveB = new UIButton(passport.getString("scCorCatalog_SaveNewButton"),
						 passport.getString("scCorCatalog_SaveNewButton_tip"));
		refreshB = new UIButton(passport.getString("scCorCatalog_RefreshButton"),
						 passport.getString("scCorCatalog_RefreshButton_tip"));
      masterB = new UIButton(passport.getString("scCorCatalog_M SchedButton"),
						 passport.getString("scCorCatalog_M SchedButton_tip"));
		PrintB = new UIButton(passport.getString("scCorCatalog_PrintButton"),
						 passport.getString("scCorCatalog_PrintButton_tip"));
		termsB = new UIButton(passport.getString("scCorCatalog_TermsButton"),
						 passport.getString("scCorCatalog_TermsButton_tip"));
		quitB = new UIButton(passport.getString("scCorCatalog_ExitButton"),
						 passport.getString("scCorCatalog_ExitButton_tip"));
		setupB = new UIButton(passport.getString("scCorCatalog_SetupButton"),
						 passport.getString("scCorCatalog_SetupButton_tip"));
		pdfB = new UIButton(passport.getString("scCorCatalog_Update PDFButton"),
						 passport.getString("scCorCatalog_Update PDFButton_tip"));

      activeonlyRB.setToolTipText("Select to show active course records only");
      seltableB = new UIButton(passport.getString("scCorCatalog_seltableButton"), passport.getString("scCorCatalog_seltableButton_tip"));
      gradeB = new UIButton(passport.getString("scCorCatalog_Grade RangeButton"), passport.getString("scCorCatalog_Grade RangeButton_tip"));
      copyB = new UIButton(passport.getString("scCorCatalog_Copy CourseButton"), passport.getString("scCorCatalog_Copy CourseButton_tip"));
      copyB.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent ae)
         {
            try
            {
               int mselrowI = courseTable.getSelectedRow();
               // Guards against no selection (-1) and a stale index past the last model row.
               if ((mselrowI < 0) || (mselrowI > (courseTable.getModel().getRowCount() - 1)))
               {
                  new showDialog(thisPane, passport.getString("scCorCatalog_crs_copy_select_errmsg"), true);
                  return;
               }
               // Row 0 is the new-course entry row, not a stored course, so it cannot be copied.
               if (mselrowI == 0)
               {
                  new showDialog(thisPane, passport.getString("scCorCatalog_crs_cannot_copy_button_errmsg"), true);
                  return;
               }
               
               try 
               {
                  String tgdS = courseTable.getModel().getValueAt(mselrowI, getCrsColNumByHeadName(passport.getString("scCorCatalog_col_GD"))).toString();
                  if (tgdS == null) tgdS = "";
                  tgdS = tgdS.trim();
                  if (tgdS.equals(""))
                  {
                     new showDialog(thisPane, passport.getString("scCorCatalog_copy_gd_err"), true);
                     return;
                  } 
                  int tgdI = Functions.atoi(tgdS);
                  // Only grades -1 through 8 are accepted for copying, the same range copygdI must
                  // fall in (-2 < copygdI < 9) for showSaveCopies to run.
                  if ((tgdI < -1) || (tgdI > 8))
                  {
                     new showDialog(thisPane, passport.getString("scCorCatalog_copy_gd_err") + tgdS, true);
                     return;
                  }
               }
               catch (Exception  testselgdforcopy)
               {
                  testselgdforcopy.printStackTrace();
                  new showDialog(thisPane, passport.getString("scCorCatalog_copy_gd_err2") + testselgdforcopy.toString(), true);
                  return;
               }
               storecoursevalues(mselrowI);
               // An empty ValueS after storecoursevalues is only logged; checkreqfields still
               // decides whether the copy goes ahead.
               if ((ValueS == null) || (ValueS[0] == null) || (ValueS[0].toString().equals("") ||
                  (ValueS[1] == null) || (ValueS[1].toString().equals("")))) { System.out.println("in copy button's action, ValueS is invalid after");
                 System.out.println("call to method storecoursevalues()"); }
               if (checkreqfields(mselrowI))
               {
                  if ((copygdI > -2) && (copygdI < 9))
                     showSaveCopies(copygdI, copycrsS);
                  else
                     getList(false);
               } 
               // Reset to the out-of-range value -10 so a later save or copy does not reuse this
               // grade.
               copygdI = -10;
            }
            catch (Exception copyprocesserr)
            {
               copyprocesserr.printStackTrace();
               System.out.println("in 'copyB.action..', exception copyprocesserr is:  " + copyprocesserr.toString());
               new showDialog(thisPane, passport.getString("scCorCatalog_copy_gd_problem") + copyprocesserr.toString(), true);
               return;
            }
         }
      });
      honorB = new UIButton("Honor Codes");
      honorB.setToolTipText("Click to select honor codes to show");
      honorB.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent ae)
         {
            try
            {
               // The current codes are kept so the new selector opens with them already chosen.
               String oldhonorS = honorCodesS;

               // Only one selector stays open: an earlier one is hidden and disposed before a new
               // one is made.
               if (shonor != null)
               {
                  try
                  {
                     shonor.setVisible(false);
                     shonor.dispose();
                     shonor = null;
                  }
                  catch (Exception cold) { cold.printStackTrace(); } 
               } 
               shonor = new scHonorCodeSelector(scCorCatalog.this, oldhonorS, true);
               // Read right after construction; this only gives the user's choice if the selector
               // is modal (the true flag), otherwise the old codes may be read back. A null result
               // is turned into "" so the list filter always gets a string.
               honorCodesS = shonor.honorCodesS;
               if (honorCodesS == null) honorCodesS = "";

               getList(false);
            }
            catch (Exception proch)
            {
               proch.printStackTrace(); 
               System.out.println("in 'honorB.action..', exception proch is:  " + proch.toString());
               new showDialog(thisPane, "Problem processing the honor button click action", true);
            }

         }
      });
      seltableB.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent ae)
         {
            try
            {
               // Selects every row but row 0 (the new-course entry row), then scrolls to the
               // bottom.
               courseTable.selectAll();
               courseTable.removeRowSelectionInterval(0,0);
               TableScroll1.getVerticalScrollBar().setValue(TableScroll1.getVerticalScrollBar().getMaximum());
               try
               {
                  TableScroll1.getViewport().repaint();
                  TableScroll1.getViewport().revalidate();
               }
               catch (Exception refreshtablescrollsel)
               {
                  System.out.println("exception refreshtablescrollsel is:  " + refreshtablescrollsel.toString());
               }   
               courseTable.grabFocus();
            }
            catch (Exception autoselcrstblerr)
            {
               System.out.println("exception autoselcrstblerr is:  " + autoselcrstblerr.toString());
            }
         }
      });
	   refreshB.addActionListener(new ActionListener()
      {
		   public void actionPerformed(ActionEvent ae)
         {
			   // Refresh passes true; other callers that only re-filter the list pass false.
			   getList(true);
		   }
      });
		quitB.addActionListener(new ActionListener()
      {
		   public void actionPerformed(ActionEvent ae)
         {
			   // Other windows opened from here are closed before this frame is disposed.
			   closeall();
			   dispose();
		   }
      });
      masterB.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent ae)
         {
            new reMastEditor(master);
         }
      });
		SaveB.addActionListener(new ActionListener()
      {
		   public void actionPerformed(ActionEvent e)
         {
            try
            {
               // Selecting row 0 first means the selection check below always sees row 0, so the
               // save branch always runs on row 0, the entry row for a new course.
               courseTable.setRowSelectionInterval(0,0);
      		   int mcolcntI = 0;
               try
               {
                  mcolcntI = courseTable.getModel().getColumnCount();
	   		   }
               catch (Exception checkforsavingrows)
               {
                  System.out.println("exception checkforsavingrows is:  " + checkforsavingrows.toString());
               }
      		   // With no columns the code cannot find credit, semester or period, so saving stops
      		   // here.
      		   if (mcolcntI < 1)
      		   {
      			   new showDialog(thisPane, 	passport.getString("scCorCatalog_noviscols_msg"), true);
      			   return;
      		   }

               try
               {
                  int mselrowI = courseTable.getSelectedRow();
                  // Only row 0 is saved as a new record; any other selected row (none after the
                  // line above) falls through without saving.
                  if (mselrowI == 0)
                  {  
                     String ccrvalS = ""; String csemeS = ""; 
                     String ccpS = "";

                     try  //---------------CRED & SE & CP fix up------
                     {
                        int credcolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_CRE"));
                        if (credcolI > -1)
                        {
                           ccrvalS = courseTable.getModel().getValueAt(0, credcolI).toString();
                           if (ccrvalS == null) ccrvalS = "";
                           ccrvalS = ccrvalS.trim();
                           // The period and semester defaults are only applied when row 0 already
                           // has a credit value; with no credit, row 0 goes on to validation
                           // unchanged.
                           if (!ccrvalS.equals(""))
                           {
                              int semecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_SE"));
                              if (semecolI > -1)
                              {
                                 csemeS = courseTable.getModel().getValueAt(0, semecolI).toString();
                                 if (csemeS == null) csemeS = "";
                                 csemeS = csemeS.trim();
                              }
                              else
                              {
                                 new showDialog(thisPane, passport.getString("scCorCatalog_se_col_find_err"), true);
                                 return;
                              }

                              int cpcolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_PD"));
                              if (cpcolI > -1)
                              {
                                 ccpS = courseTable.getModel().getValueAt(0, cpcolI).toString();
                                 if (ccpS == null) ccpS = "";
                                 ccpS = ccpS.trim();
                              }
                              else
                              {
                                 new showDialog(thisPane, passport.getString("scCorCatalog_pd_col_find_err"), true);
                                 return;
                              }

                              // A blank period value is filled from credits: "2.00" gives "2",
                              // "3.00" gives "3", anything else gives "1". For example credits
                              // "0.50" with an empty period cell become "1".
                              if (ccpS.equals(""))
                              {
                                 int mcpcolI = -1;
                                 mcpcolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_PD"));       
                                 if (mcpcolI > -1)
                                 {
                                    String usecpS = "1";
                                    if (ccrvalS.equals("2.00"))
                                       usecpS = "2";
                                    else
                                    if (ccrvalS.equals("3.00"))
                                       usecpS = "3";
                                       
                                    courseTable.getModel().setValueAt(usecpS,0,mcpcolI); 
                                 }
                                 courseTable.repaint(); 
                                 courseTable.revalidate(); 
                              }

                              int msemcolI = -1;
                              msemcolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_SE"));       

                              if (msemcolI > -1)
                              {
                                 
                                 // A blank semester value is filled from credits: "0.50" gives
                                 // "1", any other non-blank credit gives "2". This is skipped when
                                 // the credit cell in row 0 is empty.
                                 if (csemeS.equals(""))
                                 {
                                    if (ccrvalS.equals("0.50"))
                                    {
                                       courseTable.getModel().setValueAt("1",0,msemcolI); 
                                       courseTable.repaint(); 
                                       courseTable.revalidate(); 
                                    }
                                    else
                                    {
                                       courseTable.getModel().setValueAt("2",0,msemcolI); 
                                       courseTable.repaint(); 
                                       courseTable.revalidate(); 
                                    }
                                 }
                              }
                              else
                              {
                                 new showDialog(thisPane, passport.getString("scCorCatalog_se_col_find_err"), true);
                                 return;
                              }
                           }   //end if credit number found in row 0
                        }
                        else
                        {
                           new showDialog(thisPane, passport.getString("scCorCatalog_cred_col_find_err"), true);
                           return;
                        }
                     }
                     catch (Exception checksemcp)
                     {
                        System.out.println("exception checksemcp is:  " + checksemcp);
                     }
                     //---------------------------------------

                     if (checkreqfields(0) && NewData())
                     {
                        // copygdI from -1 to 8 means a copy grade was chosen during the save, so
                        // the copies are saved to that grade; any other value just reloads the
                        // list. It is reset to -10 afterwards so the next save does not reuse the
                        // old choice.
                        if ((copygdI > -2) && (copygdI < 9))
                           showSaveCopies(copygdI, copycrsS);
                        else
                           getList(false);
                     } 
                     copygdI = -10;
                  }
               }
               catch (Exception exc)
               {
                  System.out.println("saveB action, exception exc is:  " + exc.toString());
                  System.out.println("was trying to validate before saving");

               }
            }
            catch (Exception ex)
            {
               // The text "Line: 9317" is a fixed tag used to spot this message in the log.
               String message3 = "Saving Data (Action Listener Line: 9317): " + ex.getMessage();

               System.out.println(message3);
               return;
            }
         }
      });
		helpB.addActionListener(new ActionListener()
      {
		   public void actionPerformed(ActionEvent e)
         {
			   doHelpDialog();
		   }
      });
	  activeonlyRB.addActionListener(new ActionListener()
      {
		   public void actionPerformed(ActionEvent e)
		   {
			   // Toggling active-only reloads the list with the new filter.
			   getList(false);
		   }
      });
       gradeB.addActionListener(new ActionListener()
       {
          public void actionPerformed(ActionEvent e)
          {
             showgradesdialog();
          }
       });
      PrintB.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            DisplayMessage dm = new DisplayMessage(passport.getString("general_print_wait_msg"));
            try
            {
               String headerS = passport.getString("scCorCatalog_msg_COURSE CATALOG");
               String subheaderS = passport.getString("general_dst_upper") 
                + "  " + schoolDistrictS + "  " 
                  + passport.getString("general_sch_upper") + "  " + origschoolS;

               String left1S = ""; String left2S = "";
               String left3S = "";
               String right1S = ""; String right2S = "";
               String footleft1S = ""; String footleft2S = "";
               String footright1S = "";

               if (activeonlyRB.isSelected())
                  left1S = passport.getString("scCorCatalog_active_courses_only_msg");
               else
                  left1S = passport.getString("scCorCatalog_active_inactive_courses_only_msg");

               left2S = passport.getString("scCorCatalog_gdrange_msg")
                + fromgdS + " " + passport.getString("general_to_upper") + " " + togdS;  //"Grade range: xx to xx"
               left3S = passport.getString("scCorCatalog_viewing_school_msg") + schoolView;

 				   JTable prtTable = new JTable(); 

                  try  
                  {
//set cols to skip//                     
                     Vector skipcolsV = new Vector(1,1);
                     Vector rowsV = new Vector(1,1);
                     Vector pheadsV = new Vector(1,1);
					 Vector widthsV = new Vector(1,1);
                     // The delete column is left out of the print; its index goes into skipcolsV
                     // so row data skips the same column as the headers.
                     int delcolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_delete"));
                     int stdesccolI =  getCrsColNumByHeadName(passport.getString("scCorCatalog_col_ST COURSE"));
                     int crsnamecolI =  getCrsColNumByHeadName(passport.getString("scCorCatalog_col_COURSE NAME"));
                     int pdfcolI =  getCrsColNumByHeadName(passport.getString("scCorCatalog_col_PDF"));
                     int grpcolI =  getCrsColNumByHeadName(passport.getString("scCorCatalog_col_GRP"));
                     int objfunccolI =  getCrsColNumByHeadName(passport.getString("scCorCatalog_col_OBJFUN"));
                     for (int hI=0; hI<courseTable.getModel().getColumnCount(); hI++)
                     {
                        if (hI != delcolI)
                        {
                        String headS = courseTable.getColumnModel().getColumn(hI).getHeaderValue().toString();
                        if (headS == null) headS = "";
                        headS = headS.trim();
                        // The group header is shortened to "G" on the print.
                        if (headS.equals(passport.getString("scCorCatalog_col_GRP")))
                           headS = "G";

                        pheadsV.addElement(headS);

                        // Print widths are derived from screen widths: the standard course column
                        // is fixed at 250, course name is 12 narrower, PDF 15, group 10,
                        // object/function 5; other columns keep their screen width. For example a
                        // 100-pixel course-name column prints at 88.
                        if ((hI == stdesccolI) || (hI == crsnamecolI) || (hI == pdfcolI) || (hI == grpcolI) || (hI == objfunccolI))
                        {
                           if (hI == stdesccolI)
                              widthsV.addElement(250);
                           else
                           if (hI == crsnamecolI)
                              widthsV.addElement(courseTable.getColumnModel().getColumn(hI).getWidth() - 12);
                           else
                           if (hI == pdfcolI)
                              widthsV.addElement(courseTable.getColumnModel().getColumn(hI).getWidth() - 15);
                           else
                           if (hI == grpcolI)
                              widthsV.addElement(courseTable.getColumnModel().getColumn(hI).getWidth() - 10);
                           else
                           if (hI == objfunccolI)
                              widthsV.addElement(courseTable.getColumnModel().getColumn(hI).getWidth() - 5);
                        }
                        else
                           widthsV.addElement(courseTable.getColumnModel().getColumn(hI).getWidth());     
                        }
                        else
                        {
                           skipcolsV.addElement(hI);
                        }
                     }

                     for (int rI=0; rI<courseTable.getModel().getRowCount(); rI++)
                     {
                        Vector cV = new Vector(1,1);
                        for (int hI=0; hI<courseTable.getModel().getColumnCount(); hI++)
                        {
                           if (!skipcolsV.contains(hI))
                              if (hI != stdesccolI)
                                 cV.addElement(courseTable.getModel().getValueAt(rI,hI).toString());
                              else
                              {
                                 String descS = courseTable.getModel().getValueAt(rI,hI).toString();
                                 if (descS == null) descS = "";
                                 descS = descS.trim();
                                 // Standard course text is cut to 42 characters so it fits the
                                 // fixed 250 width.
                                 if (descS.length() > 42)
                                 {
                                    descS = descS.substring(0,42);
                                 }
                                 cV.addElement(descS);
                              }
                        }
                        rowsV.addElement(cV);
                        cV = null;
                     }

                     // pheadsV and widthsV are filled in the same column order, skipping the same
                     // column, so widthsV index pI matches printed column pI.
                     prtTable = new JTable(rowsV, pheadsV);

                     for (int pI=0; pI<prtTable.getColumnModel().getColumnCount(); pI++)
                     {
                        prtTable.getColumnModel().getColumn(pI).setWidth(Integer.parseInt(String.valueOf(widthsV.elementAt(pI))));
                     }                     
                  }
                  catch (Exception setprttbl)
                  {
                     setprttbl.printStackTrace();
                  }
                  
                  miscPrintJasperReport mprnt = new miscPrintJasperReport(prtTable, 1, 
                                                   headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S,
                                                   footleft2S, footright1S, 8, 8);
            }
            catch (Exception mainscrnprtactionerr)
            {
               try
               {
                  dm.setVisible(false);
                  dm.dispose();
                  dm = null;
               }
               catch (Exception closedm) {}
               System.out.println("in print button action, exception 'mainscrnprtactionerr' is:  " + mainscrnprtactionerr.toString());
               mainscrnprtactionerr.printStackTrace();
               new showDialog(getContentPane(), "Problem found while attempting to print.\n\nERROR:\n\n" + mainscrnprtactionerr.toString(), true);
            }
            // The wait message is closed on both the success and failure paths; the failure path
            // may already have disposed it, and errors from the second close are ignored.
            try
            {
               dm.setVisible(false);
               dm.dispose();
               dm = null;
            }
            catch (Exception closedm) {}
         }
      });
		termsB.addActionListener(new ActionListener()
      {
		   public void actionPerformed(ActionEvent ae)
         {
			   // Wait cursor while the terms dialog is built; it goes back to default only after
			   // the constructor returns, and stays on the wait cursor if it throws.
			   setCursor(waitc);
			   new miscDoTerms();
			   setCursor(defc);
		   }
      });
	  setupB.addActionListener(new ActionListener()
      {
		   public void actionPerformed(ActionEvent ae)
		   {
              // Same school/district test as the one that enables setupB below; the handler
              // repeats it so the setup work is skipped even if the button is fired while
              // disabled. Keep the two lists of codes in step.
              if ((origschoolS.equals("700")) || (schoolDistrictS.equals("060")) ||
                  (schoolDistrictS.equals("002")))
              {
                 // The setup action always saves the school as default. setupclickedBool is true
                 // only while getSetup runs, so code it calls can tell it came from this button.
                 saveSchAsDefBool = true;
                 setupclickedBool = true;
			     getSetup();
                 setupclickedBool = false;
			     // The list is reloaded after setup so the new settings show.
			     getList(false);
		      }
		   }
      });
	   pdfB.addActionListener(new ActionListener()
      {
		   public void actionPerformed(ActionEvent ae)
         {
			   // Message shown while the PDF update runs; it is closed on both paths below.
			   DisplayMessage dm = new DisplayMessage(passport.getString("scCorCatalog_pdf_update_errmsg"));
			   try
			   {
				   // The updater does its work in the constructor; the reference is dropped right
				   // away.
				   grUpdatePDF2Courses grpdf = new grUpdatePDF2Courses(master, true);
				   grpdf = null;
			   }
			   catch (Exception pdfactionerr)
			   {
				   try
				   {
					   dm.setVisible(false);
					   dm.dispose();
					   dm = null;
				   }
				   catch (Exception removdm) {}
				   System.out.println("in pdf button action, exception pdfactionerr is:  " + pdfactionerr.toString());
				   pdfactionerr.printStackTrace();
				   new showDialog(thisPane, passport.getString("scCorCatalog_run_update_errmsg"), true);
			   }
			   try
			   {
				   dm.setVisible(false);
				   dm.dispose();
				   dm = null;
			   }
			   catch (Exception removdm) {}
		   }
      });
		buttonPanel.setBorder(new javax.swing.border.BevelBorder(BevelBorder.LOWERED));

		buttonPanel.add(helpB);
		buttonPanel.add(SaveB);
		buttonPanel.add(refreshB);
		buttonPanel.add(masterB);
		buttonPanel.add(seltableB);
        // setupB is added in every case so the grid layout keeps its order; only its enabled state
        // changes.
        buttonPanel.add(setupB); setupB.setEnabled(false);
        // setupB starts disabled and is enabled only for origschoolS "700" or district "060" or
        // "002"; this must match the check inside the setupB handler.
        if ((origschoolS.equals("700")) || (schoolDistrictS.equals("060")) ||
            (schoolDistrictS.equals("002")))
           setupB.setEnabled(true);

      buttonPanel.add(pdfB);
      buttonPanel.add(gradeB);
      buttonPanel.add(PrintB);
		buttonPanel.add(termsB);
		buttonPanel.add(quitB);
		buttonPanel.add(copyB);
      buttonPanel.add(honorB);
		buttonPanel.add(activeonlyRB);
       
   }
}
