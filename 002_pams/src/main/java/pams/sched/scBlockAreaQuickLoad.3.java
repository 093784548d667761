package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.Functions;
import pams.misc.miscLoadDisplay;
import pams.misc.miscPrintSchedules;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class scBlockAreaQuickLoad extends JFrame
{       
        private DataLink dl;
        public UIButton closeButton;
        
        private int ReplaceRow;
        private int Table;
        private String htea;
        private String PrintingString1;
        private String PrintingString2;
        private String PrintingString3;
        private String PrintingString4;
        private String origblocknoS;
        private Master master;
        scTeaGridQuickLoad resourceDialog;
        private miscLoadDisplay originalDisplay;
        private JDialog optionsDialog;
        private JPanel TablePanel;
        private JPanel ButtonPanel;
        public Color panelbg;
        private JTable schedTable1;
        private JTable schedTable2;
        private JTable schedTable3;
        private JTable schedTable4;
        private Vector schedColHeadersV;
        private Vector orgVector1;
        private Vector orgVector2;
        private Vector orgVector3;
        private Vector orgVector4;
        private ResultSet NoQuery;
        private String oblockName; //Original block name
        private String oblockGrade; //Original block grade
        private String oHRTea; //Original Homeroom Teacher
        private String oHRoom; //Original Homeroom
        private String blname; //Current Block Name
        private String blockGrade; //Current Block Grade
        private String HRTea; //Current Homeroom Teacher
        private String HRoom; //Current homeroom
        private String blockNotesS;
        private String UniversalBlockNo;
        private String UniversalSchool;
        private String UniversalDistrict;
        private String UniversalYear;
        private JDialog blockDeDial;
        private JCheckBox doubleC;
        private boolean FirstAct;
        private boolean showingNext;
        private int trueTable;
        private JFrame parent;
        private int OriginalRow;
        private boolean justRan;
        
        /**
         * Builds the non-modal block dialog with four schedule tables and a button row. Block
         * name, grade, room and teacher come from the blocks table when origblocknoS is non-empty,
         * and from the arguments otherwise.
         */
        private void setShowBlock (String blkname, String blkgrade, String blkbroomS, String blkteacher)
        {
            // A second call replaces the open dialog rather than stacking a new one on top of it.
            if (blockDeDial != null)
            {
                try{
                    blockDeDial.dispose(); blockDeDial = null; 
                }catch (Exception closeblockdediaex1)
                {
                    System.out.println("in scBlockAreaQuickLoad.java, exception closeblockdediaex1 is:  " + closeblockdediaex1);
                }
            }
           // Non-modal (false), so the parent frame and the teacher grid dialog stay usable while
           // the block is open.
           blockDeDial = new JDialog(parent,false);
           
           blockDeDial.addWindowListener(                   
               new WindowAdapter() 
               {
                    public void windowClosing(WindowEvent we) 
                    {
                        // Unlike the CLOSE button, this only warns. Closing always goes ahead,
                        // even for a new block with an empty schedule.
                        if (scheduleIsEmpty() && origblocknoS.equals(""))
                        {
                            JOptionPane.showMessageDialog(scBlockAreaQuickLoad.this,
                                "No schedule was found for the block.\n\nYour block was not saved.  You will\nneed to re-create the block.",
                                "Block Not Saved",JOptionPane.ERROR_MESSAGE);
                        }
                        closeall();
                        if (resourceDialog != null)
                        {
                            try{
                                resourceDialog.disposeDialogs();
                                resourceDialog.setVisible(false);
                                resourceDialog.dispose(); resourceDialog = null;
                            }catch (Exception closeresodiaex1)
                            {
                                System.out.println("in scBlockAreaQuickLoad.java, exception closeresodiaex1 is:  " + closeresodiaex1);
                            }
                        }
                        try{
                            if (optionsDialog != null)
                            {
                                optionsDialog.setVisible(false);
                                optionsDialog = null;
                            }
                        }catch (Exception closeoptoindial){}
                        try{
                            if (originalDisplay != null)
                            {
                                originalDisplay.setVisible(false);
                                originalDisplay = null;
                            }
                        }catch (Exception closeorigdis){}
                    }
                }
            );                    
            final UIButton PrintButton = new UIButton("PRT BLK","Print the block schedule");
            final UIButton SetupButton = new UIButton("SETUP","Setup Operational Options");
            final UIButton saveButton = new UIButton("SAVE","Save Block");
            final UIButton orgButton = new UIButton("ORG","Display The Original Schedule Prior To Any Changes.");
            final UIButton helpButton = new UIButton("HELP","Help From Manual");
            PrintButton.setBackground(panelbg); 
            SetupButton.setBackground(panelbg); 
            saveButton.setBackground(panelbg); 
            orgButton.setBackground(panelbg); 
            helpButton.setBackground(panelbg); 
            closeButton.setBackground(panelbg);                   
            
            PrintButton.addActionListener(	
                new ActionListener() 
                {
                    public void actionPerformed (ActionEvent ae) {
                        PreparedStatement swPS = null;
                        ResultSet swRS = null;
                        try {
                                // Rows come back in ascending numeric order of swgpgdthru, so the
                                // first row whose thru grade is at least the block grade is the
                                // narrowest group that fits. For example, with thru grades 5, 8
                                // and 12, a grade 7 block uses the row for 8.
                                String sS = "select swgpschedtype, swgpgdfrom, swgpgdthru from switches where swyear = ? and swdistrict = ? and swschool = ? and swrectype = '03' order by to_number(swgpgdthru,'00')";
                                swPS = dl.prepareStatement(sS,false);
                                swPS.setString(1,UniversalYear);
                                swPS.setString(2,UniversalDistrict);
                                swPS.setString(3,UniversalSchool);
                                System.out.println("in scBlockAreaQuickLoad.java, switches query is:  " + swPS.toString());
                                swRS = swPS.executeQuery();
                        }catch (Exception readswitchdbaseerr){
                        System.out.println("in PrintButton.addActionListener of scBlockAreaQuickLoad.java, exception 'readswitchdbaseerr' is:  " + readswitchdbaseerr.toString());
                        readswitchdbaseerr.printStackTrace();
                        }
                        // -1 means no matching row was found. The check below then falls back to
                        // 4.
                        int numschsemeI = -1;
                        // Stays -2 if the grade conversion throws, and the "> -2" test then skips
                        // the lookup entirely.
                        int blkgdI = -2;
                        try{
                                blkgdI = Functions.atoi(blockGrade);
                        }catch (Exception convblkgderr){
                                System.out.println("exception convblkgderr is:  " + convblkgderr.toString());
                        }
                        try{
                                if (blkgdI > -2 && swRS != null && swRS.first())
                                {
                                        do {
                                                String gdtS = swRS.getString("swgpgdthru");
                                                if (gdtS == null) gdtS = "";
                                                gdtS = gdtS.trim();
                                                // If a thru grade cannot be converted it stays -2.
                                                // Every valid block grade is then greater than it,
                                                // so the row never matches.
                                                int gdtI = -2;
                                                try{
                                                        gdtI = Functions.atoi(gdtS);
                                                }catch (Exception convswgdterr){
                                                        System.out.println("exception convswgdterr is:  " + convswgdterr.toString());
                                                }
                                                if (blkgdI <= gdtI)
                                                {
                                                        String nosemS = swRS.getString("swgpschedtype");
                                                        if (nosemS == null) nosemS = "";
                                                        nosemS = nosemS.trim();
                                                        numschsemeI = Functions.atoi(nosemS);
                                                        // Schedule type 6 or 9 gives 2, and any other value
                                                        // gives 4. Only 2 and 4 are ever passed on to
                                                        // printing.
                                                        if (numschsemeI == 6 || numschsemeI == 9) numschsemeI = 2;
                                                        else numschsemeI = 4;
                                                        break;//We found the grade that we match!
                                                }
                                        }while(swRS.next());
                                }
                        }catch (Exception getnumseme){
                                System.out.println("in scBlockAreaQuickLoad.java, PrintButton.addActionListener, exception getnumseme is:  " + getnumseme.toString());
                                new showDialog(blockDeDial.getContentPane(),
                                                        "Problem getting the number of semesters\n" +
                                                        "your school has.\n\n" +
                                                        "Defaulting in 4 semesters.\n\n" +
                                                        "Grade:  " + blockGrade + "\n" +
                                                        "Year:  " + UniversalYear + "\n" +
                                                        "Dist:  " +UniversalDistrict + "\n" +
                                                        "Sch:   " + UniversalSchool + "\n\n" +
                                                        "ERROR:\n\n" + getnumseme.toString(),true);
                                numschsemeI = 4;
                        }
                        // Reached with -1 when no switches row covers the block grade, or when the
                        // query or grade conversion failed quietly.
                        if (numschsemeI != 2 && numschsemeI != 4)
                        {
                                new showDialog(blockDeDial.getContentPane(),
                                                        "Problem getting the number of semesters\n" +
                                                        "your school has.\n\n" +
                                                        "Defaulting in 4 semesters for block number:  " + UniversalBlockNo + " with grade:  " + blockGrade + "\n\n" +
                                                        "Year:  " + UniversalYear + "\n" +
                                                        "District:  " +UniversalDistrict + "\n" +
                                                        "School:  " + UniversalSchool + "\n",true);
                                numschsemeI = 4;
                        }
                        
                        ///SAVE UP ALL THE BUTTONS, DISPLAY, AND PRINT	
                        printSaves(1); printSaves(2); printSaves(3); printSaves(4);
                        
                        miscPrintSchedules miscPrint = new miscPrintSchedules(master,UniversalSchool,UniversalYear,"BLK #:  "+ UniversalBlockNo +" "+ blname,"BLOCK"+UniversalBlockNo,blockGrade,HRTea,false,false,PrintingString1,PrintingString2,
                                    PrintingString3,PrintingString4,false,false,numschsemeI);
                         // Starts printing right away through the print action with a dummy event.
                         // The source is the listener, not the dialog.
                         miscPrint.printB_actionPerformed(new ActionEvent(this,0,""));
                    }
                }
            );
            saveButton.addActionListener(
                new ActionListener () {
                    public void actionPerformed (ActionEvent ae ) {
                        
                    }
                });
            
        SetupButton.addActionListener(	
            new ActionListener() 
            {
                public void actionPerformed (ActionEvent ae) {
                        // Order matters: optionsDialog is shown straight after DisplayOptions(),
                        // which has to leave it non-null.
                        DisplayOptions();
                        optionsDialog.setVisible(true);
                }
            });
      
        orgButton.addActionListener(
            new ActionListener() 
            {
                public void actionPerformed (ActionEvent ae) {
                        // Only one copy of the original schedule is open at a time. A new click
                        // rebuilds it from the orgVector snapshots.
                        if (originalDisplay != null)
                        {
                                try{
                                        originalDisplay.dispose(); originalDisplay = null;
                                }catch (Exception closeorigdisdiaex1)
                                {
                                        System.out.println("in scBlockAreaQuickLoad.java, exception closeorigdisdiaex1 is:  " + closeorigdisdiaex1);
                                }
                        }
                        // orgVector1-4 hold the schedule as first loaded, so this view ignores any
                        // edits made since.
                        originalDisplay = new miscLoadDisplay(master,orgVector1,orgVector2,orgVector3,orgVector4,schedColHeadersV); 
                        originalDisplay.setBounds(1,20,390,310);
                        originalDisplay.setTitle("BEG BLOCK "+oblockName+" " + UniversalBlockNo+"  Grade: "+oblockGrade+" HR Tea:"+oHRTea+" HR Room: "+oHRoom+"  "+getVersion());
                        originalDisplay.setVisible(true);
                }
            });
            
        helpButton.addActionListener(
            new ActionListener() 
            {
                public void actionPerformed (ActionEvent ae) {
                        new ApplicationHelpScreen("helpscBlockSched");
                }
            });
       
        closeButton.addActionListener(
            new ActionListener() 
            {
                public void actionPerformed (ActionEvent ae ) {
                    if (scheduleIsEmpty() && origblocknoS.equals(""))
                    {
                        int n = JOptionPane.showConfirmDialog(
                                scBlockAreaQuickLoad.this,
                                "No schedule was found for the block.\n\nYour block was not saved.  You will\n"
                                + "need to re-create the block.\n\n"
                                + "Do you wish to continue and quit?",
                                "Block Not Saved",
                                JOptionPane.OK_CANCEL_OPTION);
                        // OK_OPTION is 0. Cancel, or closing the confirm box, keeps the block
                        // dialog open.
                        if (n != 0) return;
                    }
                    closeall();
                    if (resourceDialog != null)
                    {
                        try{
                            resourceDialog.disposeDialogs();
                            resourceDialog.setVisible(false);
                            resourceDialog.dispose(); resourceDialog = null;
                        }catch (Exception closeresodiaex1)
                        {
                            System.out.println("in scBlockAreaQuickLoad.java, exception closeresodiaex1 is:  " + closeresodiaex1);
                        }
                    }
                    if (blockDeDial != null)
                    {
                        try{
                            blockDeDial.setVisible(false);
                            blockDeDial.dispose(); blockDeDial = null; 
                        }catch (Exception closeresomaindia)
                        {
                            System.out.println("in scBlockAreaQuickLoad.java, exception closeresomaindia is:  " + closeresomaindia);
                        }
                    }
                }
            });
       
        // Empty labels pad the row on both sides of the buttons.
        ButtonPanel.add(new JLabel(""));
        ButtonPanel.add(new JLabel(""));
        ButtonPanel.add(PrintButton); 
        ButtonPanel.add(SetupButton); 
        ButtonPanel.add(orgButton);
        ButtonPanel.add(helpButton);
        ButtonPanel.add(closeButton); 
        ButtonPanel.add(new JLabel(""));
        ButtonPanel.add(new JLabel(""));
        ButtonPanel.setBackground(panelbg);
        // Keeps only the last three characters of the school code, e.g. "00123" becomes "123". The
        // field itself is overwritten, so printing and later queries also use the short form.
        if(UniversalSchool.length() > 3)
            UniversalSchool = UniversalSchool.substring(UniversalSchool.length()-3,UniversalSchool.length());
        String SelectS = "SELECT DISTINCT blname, blhroom, blhrtea, blhrgrade, blchar0, blnotes FROM blocks WHERE blyear = ? and blno = ? and blschool = ? and bldistrict = ? ORDER BY blhrgrade, blhrtea";
        try{
            PreparedStatement blPS = dl.prepareStatement(SelectS,false);
            blPS.setString(1,UniversalYear);
            blPS.setString(2,UniversalBlockNo);
            blPS.setString(3,UniversalSchool);
            blPS.setString(4,UniversalDistrict);
            // If the query throws, NoQuery keeps its previous value, and the first() call below
            // then fails and is only logged.
            NoQuery = blPS.executeQuery();
        }catch (Exception blockqueryex){System.out.println("in scBlockAreaQuickLoad.java, exception blockqueryex is:  " + blockqueryex);}
        // Only the first row is read. With ORDER BY blhrgrade, blhrtea, that is the lowest grade,
        // then the first teacher.
        try{NoQuery.first();}catch (Exception firstnoqueryex){System.out.println("exception firstnoqueryex is:  " + firstnoqueryex);}
        
        try{
            // Existing block: values already held in the fields win, and only the empty ones are
            // filled from the database row.
            if (!origblocknoS.equals(""))
            {
                if (blname == null) blname="";
                blname=blname.trim();

                if (blockGrade == null) blockGrade="";
                blockGrade=blockGrade.trim();

                if (HRoom ==null) HRoom="";
                HRoom=HRoom.trim();

                if (htea == null) htea="";
                htea=htea.trim();
                if (blockNotesS== null) blockNotesS="";
                blockNotesS=blockNotesS.trim();

                if (blname.equals("")) blname=NoQuery.getString("blname");
                if (blname == null) blname="";
                blname=blname.trim();

                if (blockGrade.equals("")) blockGrade=NoQuery.getString("blhrgrade");
                if (blockGrade == null) blockGrade="";
                blockGrade=blockGrade.trim();

                if (HRoom.equals("")) HRoom=NoQuery.getString("blhroom");
                if (HRoom == null) HRoom="";
                HRoom=HRoom.trim();

                if (blockNotesS.equals("")) blockNotesS=NoQuery.getString("blnotes");
                if (blockNotesS== null) blockNotesS="";
                blockNotesS=blockNotesS.trim();
                if (blockGrade == null) blockGrade="";
                blockGrade=blockGrade.trim();
                // The caller's grade is used only when both the field and the database give an
                // empty grade.
                if (blockGrade.equals("")) blockGrade=blkgrade;
                if (blockGrade == null) blockGrade="";
                blockGrade=blockGrade.trim();
                // The homeroom teacher comes from htea first, and from blhrtea only if htea is
                // empty.
                HRTea=htea.trim();
                if (HRTea.equals("")) HRTea=NoQuery.getString("blhrtea");
                if (HRTea== null) HRTea="";
                HRTea=HRTea.trim();
                
            }
            else
            {
                // New block: the caller's values are taken as given, with no null check or trim.
                blname = blkname;
                blockGrade = blkgrade;
                HRoom = blkbroomS;
                HRTea = blkteacher;
            }
        }catch (Exception getblockinfoex){getblockinfoex.printStackTrace();}
        // With a homeroom teacher the title leads with it. Otherwise it leads with htea and the
        // block name.
        if(HRTea.length() > 0) blockDeDial.setTitle("HRM:"+HRTea+"  "+"GD:"+blockGrade+"  "+"BLK:"+UniversalBlockNo+"  "+UniversalYear+"  "+"scBlockAreaQuickLoad "+getVersion());
        else blockDeDial.setTitle("BNM:"+htea+"  "+blname.trim()+"  "+"GD:"+blockGrade+"  "+"BLK:"+UniversalBlockNo+"  "+UniversalYear+"  "+"scBlockAreaQuickLoad "+getVersion());
        
        showingNext();
        
        Container tempCon = blockDeDial.getContentPane();
        tempCon.setLayout(new BorderLayout());
        
        // A checked doubleC widens both panels from 250 to 420.
        int doubler = 0;
        if (doubleC.isSelected()) doubler = 170;
        TablePanel.setPreferredSize(new Dimension(250+doubler,225));
        ButtonPanel.setPreferredSize(new Dimension(250+doubler,30));
        
        tempCon.setBackground(panelbg);   
        tempCon.add(TablePanel, BorderLayout.CENTER);
        tempCon.add(ButtonPanel, BorderLayout.SOUTH);            
       
        schedTable1.addMouseListener(
           new MouseAdapter(){
             public void mousePressed(MouseEvent me)
             {
                // Only a single click resets FirstAct and justRan. The second press of a double
                // click leaves them as they were.
                if (me.getClickCount() < 2) 
                {
                    FirstAct = true;
                    justRan = false;
                }
               // Clears a static flag on scTeaGridQuickLoad, so any press in any table affects the
               // grid dialog class-wide.
               if (resourceDialog != null) scTeaGridQuickLoad.LoadTeacherSchedule = false;
               Table = 1;
               trueTable = Table;
               // ReplaceRow is read on press and OriginalRow on release. The table action relies
               // on both being set for the same table.
               ReplaceRow = schedTable1.getSelectedRow();
             }
             public void mouseReleased(MouseEvent me)
             {
                // The table action runs only on a single click's release, not on the second
                // release of a double click.
                if (me.getClickCount() < 2) 
                {
                    OriginalRow = schedTable1.getSelectedRow();
                    Table=1;
                    trueTable = Table;
                    TableOneAction();
                }
             }
          }
       );
       schedTable2.addMouseListener(
           new MouseAdapter(){
             public void mousePressed(MouseEvent me)
             {
                if (me.getClickCount() < 2) 
                {
                     FirstAct = true;
                     justRan = false;
                }
               if (resourceDialog != null) scTeaGridQuickLoad.LoadTeacherSchedule = false;
               Table = 2;
               trueTable = 2;
               ReplaceRow = schedTable2.getSelectedRow();
             }
             public void mouseReleased(MouseEvent me)
             {
                if (me.getClickCount() < 2) 
                {
                    // Unlike tables 1, 3 and 4, table 2 also sets FirstAct on release.
                    FirstAct = true;
                    OriginalRow = schedTable2.getSelectedRow();
                    Table = 2;
                    trueTable = 2;
                    TableTwoAction();
                }
             }
          }
       );
       schedTable3.addMouseListener(
           new MouseAdapter(){
             public void mousePressed(MouseEvent me)
             {
                if (me.getClickCount() < 2) 
                {
                    FirstAct = true;
                    justRan = false;
                }
               if (resourceDialog != null) scTeaGridQuickLoad.LoadTeacherSchedule = false;
               Table = 3;
               trueTable = 3;
               ReplaceRow = schedTable3.getSelectedRow();
             }
             public void mouseReleased(MouseEvent me)
             {
                if (me.getClickCount() < 2) 
                {
                    OriginalRow = schedTable3.getSelectedRow();
                    Table = 3;
                    trueTable = 3;
                    TableThreeAction();
                }
             }
          }
       );
       schedTable4.addMouseListener(
           new MouseAdapter(){
             public void mousePressed(MouseEvent me)
             {
                if (me.getClickCount() < 2) 
                {
                    FirstAct = true;
                    justRan = false;
                }
               if (resourceDialog != null) scTeaGridQuickLoad.LoadTeacherSchedule = false;
               Table = 4;
               trueTable = 4;
               ReplaceRow = schedTable4.getSelectedRow();
             }
             public void mouseReleased(MouseEvent me)
             {
                if (me.getClickCount() < 2) 
                {
                    OriginalRow = schedTable4.getSelectedRow();
                    Table = 4;
                    trueTable = 4;
                    TableFourAction();
                }
             }
          }
       );
	   
   // Fixed size with no pack(), so the preferred sizes set above only shape the BorderLayout
   // within 790x300.
   blockDeDial.setBounds(20,17, 790, 300);
   blockDeDial.setVisible(true);
		
}
	
}
