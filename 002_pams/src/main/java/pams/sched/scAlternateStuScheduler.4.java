package pams.sched;

import PamsCoreLib.misc.miscJPAMSUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * Frame for the alternate student scheduler; it opens a separate master schedule criteria window
 * whose ACCEPT STUS and LOCK STUS choices are saved per district and school before student records
 * are loaded.
 */
public class scAlternateStuScheduler extends JFrame implements Runnable
{
    DataLink dl;
    miscJPAMSUtils mutil;    
    
    String schoolNumberS;
    String schoolDistrictS;
    String userYearS;
        
    showDialog myDialog;
    Color panelbg;     
    
    int screenWidth;
    int screenHeight;

    JTable mschedCritTbl;
    JPanel mschedCritTablePanel;
    JScrollPane mschedCritTableSP;   
        
    JFrame critF;

    UIButton assignB;

    /**
     * Builds and shows the criteria window, wires its buttons, then fills the criteria table. Any
     * failure while building the screen is caught at the end and shown as a dialog on inpane, so
     * callers never see an exception.
     */
    void getUserMschedCriteria(Container inpane)
    {
        try
        {
            // The field is reset before a new frame is built, so a later close or Ok always acts
            // on this window. Each close path sets critF back to null.
            critF = null;
            critF = new JFrame("SELECT MASTER SCHEDULE CRITERIA   "+getVersion());
            critF.setSize(new Dimension(screenWidth-5,screenHeight-40));
            critF.setLocation(10,10);

            JPanel critMainPanel = new JPanel(new BorderLayout());
            JPanel critTopPanel = new JPanel();
            JPanel critMidPanel = new JPanel(new GridLayout(1,1));
            JPanel critBotPanel = new JPanel(new BorderLayout());
            JPanel critButtonPanel = new JPanel(new GridLayout(1,6));
                                    
            critMainPanel.setBackground(panelbg);
            critTopPanel.setBackground(panelbg);
            critMidPanel.setBackground(panelbg);
            critBotPanel.setBackground(panelbg);
            critButtonPanel.setBackground(panelbg);

            String crittoplabelS = "STUDENT ALTERNATE SCHEDULER - MASTER SCHEDULE CRITERIA INPUT FOR YEAR:  "+userYearS+" DST:  "+schoolDistrictS+"  SCH:  "+schoolNumberS;
            JLabel crittopinfoL = new JLabel(crittoplabelS);
            crittopinfoL.setForeground(Color.black);
            
            critTopPanel.add(crittopinfoL);
            critF.getContentPane().add(critMainPanel);

            // PUT THE THREE MAIN SUB-PANELS INTO THE MAIN PANEL OF THIS WINDOW
            critMainPanel.add(critTopPanel,"North");
            critMainPanel.add(critMidPanel,"Center");
            critMainPanel.add(critBotPanel,"South");

            JPanel tgroupPanel = new JPanel();
            tgroupPanel.setPreferredSize(new Dimension(750,80));
            tgroupPanel.setBackground(panelbg);

            String textS = "  TRANSCRIPT GROUPS LEGEND\n  1 English                    2 Computer Education    3 Math\n  4 Social Studies           5 Science                      6 Health & PE\n  7 Foreign Languages   8 Vocation Ed Electives   9 Regular Ed Electives";

            TextArea tgroupLegendTA = new TextArea(textS,5,60,TextArea.SCROLLBARS_NONE);
            tgroupLegendTA.setBackground(panelbg);
            tgroupLegendTA.setRows(3);
            tgroupLegendTA.setColumns(60);
            tgroupPanel.add(tgroupLegendTA);
            
            critBotPanel.add(critButtonPanel,"North");
            critBotPanel.add(tgroupPanel,"South");
            
            // mschedCritTablePanel, mschedCritTableSP and mschedCritTbl are fields this method
            // never creates, so they must already exist before it runs; a null here drops straight
            // to the outer catch and no window is shown.
            mschedCritTablePanel.add(mschedCritTableSP,null);
            mschedCritTableSP.getViewport().add(mschedCritTbl,null);
            
            critMidPanel.add(mschedCritTablePanel);
                                            
            UIButton selallAcceptB = new UIButton("SELALL ACC","Select all ACCEPT STUS sections");
            selallAcceptB.setPreferredSize(new Dimension(190,22));
            
            UIButton deselAcceptB = new UIButton("DESEL ACC","Un-select all ACCEPT STUS section selections");
            deselAcceptB.setPreferredSize(new Dimension(190,22)); 

            UIButton selallLockB = new UIButton("SELALL LOCK","Select all student LOCK sections");
            selallLockB.setPreferredSize(new Dimension(190,22));

            UIButton deselLockB = new UIButton("DESEL LOCK","Un-select all student LOCK sections");
            deselLockB.setPreferredSize(new Dimension(190,22));                 
                        
            UIButton critokButton = new UIButton("Ok","Save and continue to the student selection and assignment screen.");
            UIButton critcancelButton = new UIButton("Cancel","Cancel any changes to this master schedule screen.");

            selallAcceptB.setBackground(panelbg);
            deselAcceptB.setBackground(panelbg);
            selallLockB.setBackground(panelbg);
            deselLockB.setBackground(panelbg);
            critokButton.setBackground(panelbg);
            critcancelButton.setBackground(panelbg);                                            
                                                                                                
            critButtonPanel.add(selallAcceptB);
            critButtonPanel.add(deselAcceptB);                             
            critButtonPanel.add(selallLockB);
            critButtonPanel.add(deselLockB);
            critButtonPanel.add(critokButton);
            critButtonPanel.add(critcancelButton);                                                                                                                               
                 
            critF.addWindowListener(new WindowAdapter()
            {
                public void windowClosing (WindowEvent we)
                {
                    try
                    {
                        critF.setVisible(false);
                        critF.dispose();
                    }catch(Exception closecritF){}
                    critF = null;
                }
            });                

            selallAcceptB.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    try
                    {
                        // The column index is looked up by header name on every row, so the loop
                        // depends on the header text "ACCEPT STUS" staying exactly as written;
                        // renaming the column makes the lookup fail and ends in the error dialog
                        // below.
                        if(mschedCritTbl.getModel().getRowCount() > 0)
                        {
                            for(int mrowI=0;mrowI<mschedCritTbl.getModel().getRowCount();mrowI++)
                            {
                                mschedCritTbl.getModel().setValueAt(new Boolean(true),mrowI,gettablecolnumbyheadname("ACCEPT STUS",mschedCritTbl));
                            }
                            
                            // Values are written to the model directly, so the table is repainted
                            // afterwards to show the new check marks at once.
                            mschedCritTbl.repaint();
                            mschedCritTbl.revalidate();                                 
                        }                                    
                    }catch(Exception selallaccepterr)
                    {
                        selallaccepterr.printStackTrace();
                        System.out.println("exception selallaccepterr is:  "+selallaccepterr.toString());
                        myDialog = new showDialog(critF.getContentPane(),"Problem selecting all ACCEPT STUS sections.\n\nERROR:\n\n"+selallaccepterr.toString(),true);
                    }
                }
            });

            deselAcceptB.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    try
                    {
                        if(mschedCritTbl.getModel().getRowCount() > 0)
                        {
                            for(int mrowI=0;mrowI<mschedCritTbl.getModel().getRowCount();mrowI++)
                            {
                                // Same pattern as select-all, writing false into every ACCEPT STUS
                                // cell.
                                mschedCritTbl.getModel().setValueAt(new Boolean(false),mrowI,gettablecolnumbyheadname("ACCEPT STUS",mschedCritTbl));
                            }
                            mschedCritTbl.repaint();
                            mschedCritTbl.revalidate();                                 
                        }                                    
                    }catch(Exception unselallaccepterr)
                    {
                        unselallaccepterr.printStackTrace();
                        System.out.println("exception unselallaccepterr is:  "+unselallaccepterr.toString());
                        myDialog = new showDialog(critF.getContentPane(),"Problem de-selecting all ACCEPT STUS sections.\n\nERROR:\n\n"+unselallaccepterr.toString(),true);
                    }
                }
            });

            selallLockB.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    try
                    {
                        if(mschedCritTbl.getModel().getRowCount() > 0)
                        {
                            for(int mrowI=0;mrowI<mschedCritTbl.getModel().getRowCount();mrowI++)
                            {
                                // Same pattern for the LOCK STUS column, keyed on its header text.
                                mschedCritTbl.getModel().setValueAt(new Boolean(true),mrowI,gettablecolnumbyheadname("LOCK STUS",mschedCritTbl));
                            }                               
                            mschedCritTbl.repaint();
                            mschedCritTbl.revalidate();                                 
                        }                                    
                    }catch(Exception selalllockerr)
                    {
                        selalllockerr.printStackTrace();
                        System.out.println("exception selalllockerr is:  "+selalllockerr.toString());
                        myDialog = new showDialog(critF.getContentPane(),"Problem selecting all LOCK STUS sections.\n\nERROR:\n\n"+selalllockerr.toString(),true);
                    }
                }
            });

            deselLockB.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    try
                    {
                        if(mschedCritTbl.getModel().getRowCount() > 0)
                        {
                            for(int mrowI=0;mrowI<mschedCritTbl.getModel().getRowCount();mrowI++)
                            {
                                // Clears every LOCK STUS cell, keyed on the header text.
                                mschedCritTbl.getModel().setValueAt(new Boolean(false),mrowI,gettablecolnumbyheadname("LOCK STUS",mschedCritTbl));
                            }                               
                            mschedCritTbl.repaint();
                            mschedCritTbl.revalidate();                                 
                        }                                    
                    }catch(Exception unselalllockerr)
                    {
                        unselalllockerr.printStackTrace();
                        System.out.println("exception unselalllockerr is:  "+unselalllockerr.toString());
                        myDialog = new showDialog(critF.getContentPane(),"Problem de-selecting all LOCK STUS sections.\n\nERROR:\n\n"+unselalllockerr.toString(),true);
                    }
                }
            });

            critokButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    try
                    {
                        String contsetupS = "Continue to the student selection and\nassignment screen ?";                    
                        int n = JOptionPane.showConfirmDialog(critF,contsetupS,"Alternate Scheduling Master Schedule Criteria Verification",JOptionPane.YES_NO_OPTION);                    
                        ////ONLY GO ON IF USER WANTS TO CONTINUE -->
                        if(n == JOptionPane.YES_OPTION)
                        {
                            // These flags start from opposite defaults: accept starts false and
                            // turns true on the first accepted section, while lock starts true and
                            // turns false on the first unlocked one. With no saved rows, both
                            // warnings below fire.
                            boolean atleastOneAcceptSelBool = false;
                            boolean allStusLockedBool = true;
                            
                            try
                            {
                                ////GO THROUGH MASTER SCHEDULE CRITERIA TABLE AND SAVE THE RELEVANT SETUPS TO 'altresourcesetup' TABLE --->
                                ////TABLE HOLDS THE USER'S ALTERNATIVE STUDENT SCHEDULE CRITERIA SELECTIONS  --->
                                if(mschedCritTbl != null)
                                {
                                    if(mschedCritTbl.getModel().getRowCount() > 0)
                                    {
                                        ////FIRST DELETE OLD DBASE TABLE DATA FOR THIS DISTRICT/SCHOOL -->
                                        try
                                        {
                                            // All earlier criteria for this district and school
                                            // are deleted first and then rewritten row by row, so
                                            // the table always holds just the last saved screen.
                                            // The delete and the inserts share one try block; if
                                            // an insert fails partway, the old rows are already
                                            // gone and only the rows before the failure remain.
                                            String delS = "delete from altresourcesetup where altredistrict=? and altreschool=? ";
                                            PreparedStatement delPS = dl.prepareStatement(delS,false);
                                            
                                            delPS.setString(1,schoolDistrictS);
                                            delPS.setString(2,schoolNumberS);                                            
                                            delPS.executeUpdate();                                                                                               
                                            
                                            delS = null;
                                            
                                            ////ADD IN ALL NEW TABLE DATA --->
                                            String insS = "insert into altresourcesetup (altredistrict,altreschool,altresection,altreacceptstus,altrelockstus) values (?,?,?,?,?)";                                                                                
                                            // One prepared insert is reused for every row, and
                                            // only its parameters change between rows.
                                            PreparedStatement insPS = dl.prepareStatement(insS,false);
                                            
                                            for(int cI=0;cI<mschedCritTbl.getModel().getRowCount();cI++)
                                            {                                                                                               
                                                boolean acceptBool = true;
                                                boolean lockBool = true;
                                                
                                                ////GRAB ACCEPT BOOLEAN STRING --->
                                                String acceptS = mschedCritTbl.getModel().getValueAt(cI,gettablecolnumbyheadname("ACCEPT STUS",mschedCritTbl)).toString();
                                                
                                                ////GRAB LOCK BOOLEAN STRING --->                                             
                                                String lockS = mschedCritTbl.getModel().getValueAt(cI,gettablecolnumbyheadname("LOCK STUS",mschedCritTbl)).toString();
                                                
                                                ////GRAB UNIQUE SECTION STRING --->                                             
                                                String sectS = mschedCritTbl.getModel().getValueAt(cI,gettablecolnumbyheadname("SECTION",mschedCritTbl)).toString();
                                                
                                                /////////////////////////                                                                                        
                                                ////BEGIN FIELD CHECKING ----->                                             
                                                ////////////////////////                                                                                                
                                                    
                                                if(acceptS == null){ acceptS = ""; }                                                
                                                // The cell value is compared as text, so a Boolean
                                                // true and the string "true" both count as accepted;
                                                // any other value, including blank, counts as false.
                                                acceptS = acceptS.trim();
                                                
                                                /////ANYTHING OTHER THAN 'true' IN 'ACCEPT STUS' IS SAVED AS false ------>
                                                if(!acceptS.equals("true"))
                                                {    
                                                    acceptBool = false;
                                                }
                                                ////////////////////////////////////////////
                                                if(lockS == null){ lockS = ""; }                                                
                                                lockS = lockS.trim();
                                            
                                                /////ANYTHING OTHER THAN 'true' IN 'LOCK STUS' IS SAVED AS false ------>
                                                if(!lockS.equals("true"))
                                                {
                                                    lockBool = false;
                                                } 
                                                //////////////////////////////////////////
                                                if(sectS == null){ sectS = ""; }                                                                                                
                                                // Rows with a blank section are skipped. They are
                                                // not saved and do not affect either warning flag.
                                                sectS = sectS.trim();
                                                
                                                ////IF SECTION STRING DOESN'T EXIST, CONTINUE TO NEXT ROWINDEX --->
                                                if(!sectS.equals(""))
                                                {
                                                    /////////////////////////////                                                                                        
                                                    ////FIELD FORMATTING -->
                                                    /////////////////////////////
                                                    schoolDistrictS = mutil.trimData(schoolDistrictS,6);
                                                    // The fields are reassigned in place, so the
                                                    // district and school used by later deletes and
                                                    // labels are the trimmed values from this point on.
                                                    // The limits of 6, 9 and 12 characters apply to
                                                    // district, school and section.
                                                    schoolNumberS = mutil.trimData(schoolNumberS,9);  
                                                    sectS = mutil.trimData(sectS,12);
                                                    
                                                    /////////////////////////////
                                                    ////FOR USER INTERFACE FEEDBACK --->
                                                    if(acceptBool)
                                                    {
                                                        // These flags only reflect rows that were actually
                                                        // saved, and they drive the two warnings after
                                                        // saving.
                                                        atleastOneAcceptSelBool = true;
                                                    }
                                                    if(!lockBool)
                                                    {
                                                        allStusLockedBool = false;
                                                    }                                                    
                                                    /////////////////////////////                                                                                        
                                                    ////INSERT NEW RECORD INTO DBASE TABLE --->
                                                    ////INSERT BOOLEAN 'true' or 'false' VIA USING SETBOOLEAN METHOD --->
                                                    /////////////////////////////                                                                                                        
                                                    insPS.setString(1,schoolDistrictS);
                                                    insPS.setString(2,schoolNumberS);  
                                                    insPS.setString(3,sectS);  
                                                    // The flags are stored as real booleans rather than
                                                    // the strings read from the table.
                                                    insPS.setBoolean(4,acceptBool);
                                                    insPS.setBoolean(5,lockBool);
                                                    insPS.executeUpdate();  
                                                }
                                            }
                                            
                                            insS = null;
                                            
                                        } ///END ALL SAVE TRY/CATCH BLOCK --->
                                        catch(Exception delexitingcriterr)
                                        {
                                            delexitingcriterr.printStackTrace();
                                            System.out.println("in critokButton button action, exception delexitingcriterr is:  "+delexitingcriterr.toString());
                                            System.out.println("was trying to delete all existing records from dbase 'altresourcesetup' for district:  "+schoolDistrictS+" and school:  "+schoolNumberS);
                                            System.out.println("this stores the user selections for the master schedule table");
                                        }                                        
                                    }                      
                                }                                  
                            }catch(Exception savemschedselections)
                            {
                                savemschedselections.printStackTrace();
                                System.out.println("in critokButton button action, exception savemschedselections is:  "+savemschedselections.toString());
                                myDialog = new showDialog(critF.getContentPane(),"Problem saving your table selections.\n\nERROR:\n\n"+savemschedselections.toString(),true);
                            }

                            ///IF USER DID NOT SELECT ANY 'ACCEPT STUS' SECTIONS FOR ALT SCHEDULING TO, THEN INFORM USER AND OFFER OPPORTUNITY ----->
                            ///TO BACK OUT AND GO CHECK --->
                            if(!atleastOneAcceptSelBool)
                            {
                                // Saving has already happened by this point. Answering No only
                                // keeps the criteria window open; it does not undo the rows just
                                // written.
                                String contaccS = "WARNING:  (ACCEPT STUS) No sections were selected\nas an alternate section to schedule to, continue ?";
                                int cI = JOptionPane.showConfirmDialog(critF,contaccS,"NO SECTIONS SELECTED TO ALT SCHEDULE TO VERIFICATION (ACCEPT STUS)",JOptionPane.YES_NO_OPTION);                    
                                ////IF USER DOES NOT WANT TO CONTINUE -->
                                if(cI != JOptionPane.YES_OPTION)
                                {
                                    return;
                                }
                            }
                        
                            ///IF USER DID NOT SELECT ANY 'LOCK STUS' SECTIONS FOR ALT SCHEDULING FROM, THEN INFORM USER AND OFFER OPPORTUNITY ----->
                            ///TO BACK OUT AND GO CHECK --->                            
                            if(allStusLockedBool)
                            {
                                // This warning shows when every saved section is locked, meaning
                                // no section lets students be moved out of it.
                                String contlockS = "WARNING:  (LOCK STUS) No sections were selected\nto allow students to be alternately scheduled from, continue ?";
                                int cI = JOptionPane.showConfirmDialog(critF,contlockS,"NO SECTIONS SELECTED TO ALT SCHEDULE FROM VERIFICATION (LOCK STUS)",JOptionPane.YES_NO_OPTION);                    
                                ////IF USER DOES NOT WANT TO CONTINUE -->
                                if(cI != JOptionPane.YES_OPTION)
                                {
                                    return;
                                }
                            }                        
                                
                            ///////////////////////////////////////////////////////////////////////
                            ////////CLOSE THE CRITERIA WINDOW, CHANGE RELEVANT OPTIONS
                            ////////BEFORE TRANSITIONING TO THE STUDENT SELECTION SCHEDULE SCREEN
                            ///////////////////////////////////////////////////////////////////////////
                            critF.setVisible(false);
                            critF.dispose();
                            critF = null;

                            // The assign button is enabled only after the criteria have been
                            // confirmed, even if the student load below then fails.
                            assignB.setEnabled(true);   
                                                                     
                            DisplayMessage dm = new DisplayMessage("Selecting student records, please wait...");                        
                            ResultSet stusRS = null;
                            
                            try
                            {
                                // When getStus returns no rows, first() is false, so neither the
                                // student table nor the blank table is built.
                                stusRS = getStus(getContentPane());
                                
                                try
                                {
                                    dm.setVisible(false);
                                    dm.dispose();
                                    dm = null;
                                }catch(Exception closesudmex){}
                        
                                if(stusRS != null)
                                {
                                    if(stusRS.first())
                                    {
                                        try
                                        {
                                            // An empty vector built from a non-empty result set
                                            // still gets a blank table, so the screen always has a
                                            // table to show.
                                            Vector stusV = createstuvector(stusRS,getContentPane());

                                            if(stusV.size() > 0)
                                            {
                                                showstutable(stusV);
                                            }
                                            else
                                            {
                                                createblankstutable();
                                            }

                                            stusV = null;
                                        }catch(Exception firstEx)
                                        {
                                            firstEx.printStackTrace();
                                            System.out.println("in critokButton button action, exception firstEx is:  "+firstEx.toString());
                                            myDialog = new showDialog(getContentPane(),"Unable to go to first student found in the student database",true);
                                        }
                                    }  
                                }                            
                            }catch(Exception getinfo)
                            {
                                getinfo.printStackTrace();
                                System.out.println("exception getinfo is:  "+getinfo.toString());
                                System.out.println("unable to populate the student selection table");
                            }
                            
                            try
                            {
                                // If getStus threw or returned null, close fails on null and the
                                // empty catch swallows it.
                                stusRS.close();
                                stusRS = null;
                            }catch(Exception closestusRS) {}

                            try
                            {
                                // The wait message is disposed here a second time, so it still
                                // closes when getStus throws before the first disposal. When it is
                                // already gone, dm is null and the catch absorbs that.
                                dm.setVisible(false);
                                dm.dispose();
                                dm = null;
                            }catch(Exception closesudmex){}
                        }                                                                        
                    }catch(Exception procmschedcrit)
                    {
                        procmschedcrit.printStackTrace();
                        System.out.println("exception procmschedcrit is:  "+procmschedcrit.toString());
                    }
                }
            });

            critcancelButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    try
                    {
                        critF.setVisible(false);
                        critF.dispose();
                    }catch(Exception closecritFrame){}
                    critF = null;
                }
            });                                                
                        
            // The criteria table is filled only after all the listeners are attached and before
            // the window is shown, so the first view already holds the records or a blank table.
            DisplayMessage dm = new DisplayMessage("Creating the master schedule criteria table, please wait...");                        
            ResultSet mscritRS = null;

            try
            {
                mscritRS = getMschedCriteriaRecords(critF.getContentPane());

                try
                {
                    dm.setVisible(false);
                    dm.dispose();
                    dm = null;
                }catch(Exception closesudmex){}

                try
                {
                    Vector critV = createmschedcritVector(mscritRS,critF.getContentPane());

                    // A null vector and an empty vector are treated the same way and both produce
                    // a blank criteria table.
                    if((critV != null) && (critV.size() > 0))
                    {
                        showmschedcrittable(critV);
                    }
                    else
                    {
                        createblankmschedcriteriatable();
                    }

                    critV = null;
                }catch(Exception firstEx)
                {
                    firstEx.printStackTrace();
                    System.out.println("in critokButton button action, exception firstEx is:  "+firstEx.toString());
                    myDialog = new showDialog(critF.getContentPane(),"Unable to go to first student found in the student database",true);
                }
            }catch(Exception getinfo)
            {
                getinfo.printStackTrace();
                System.out.println("exception getinfo is:  "+getinfo.toString());
                System.out.println("unable to populate the student selection table");
            }

            try
            {
                // When getMschedCriteriaRecords fails, mscritRS stays null; closing it then
                // throws, and the empty catch ignores that.
                mscritRS.close();
                mscritRS = null;
            }catch(Exception closestusRS) {}

            try
            {
                dm.setVisible(false);
                dm.dispose();
                dm = null;
            }catch(Exception closesudmex){}            
                                                            
            // The window is shown even if loading the criteria failed, in which case the table may
            // be empty or left unfilled.
            critF.setVisible(true);
                        
        }catch(Exception getmschedcriterr)
        {
            getmschedcriterr.printStackTrace();
            System.out.println("in 'getUserMschedCriteria()', exception getmschedcriterr is:  "+getmschedcriterr.toString());
            new showDialog(inpane,"Problem generating the master schedule criteria screen.",true);
        }     
    }

}
