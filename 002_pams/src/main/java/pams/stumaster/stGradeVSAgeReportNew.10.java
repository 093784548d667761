package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.grades.grStatusBar;
import pams.misc.ComboMenuBar;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.ui.UIButton;

public class stGradeVSAgeReportNew 
    extends JFrame
    implements MouseListener, 
    ActionListener {
    
    
    private static final Color YELLOW = new Color(250, 251, 206);
    
    private JPanel buttonPanel;
    private JPanel studentbuttonPanel;
    private JPanel southPanel;
    private ComboMenuBar hideB;
    
    private ComboMenuBar studenthideB;
    private javax.swing.JMenu columnsMenu;
    private javax.swing.JMenu stucolumnsMenu;
    
    private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
    
    
    private UIButton setupB;
    private UIButton quitB;
    private UIButton helpB;
    private UIButton termsB;
    private UIButton printAllB;
    private UIButton studentquitB;
    private UIButton studenthelpB;
    private UIButton studenttermsB;
    private UIButton studentprintAllB;
    private UIButton studentprintSelB;
   
    private myTableModel tableModel;
    private mySchoolTableModel schoolTableModel;
    
    private JTable mainTable = new JTable();
    private JTable stuTable = new JTable();
    
    private JTable schoolTable = new JTable();
    
    private Vector headers = new Vector(1,1);
    private Vector schoolheaders = new Vector(1,1);
    
    JDialog studentFrame;
    
    private miscDoTerms showTerms;
    
    String setupGradeFrom = new String();
    String setupGradeTo = new String();
    String asOfDate = new String();
    String popupSchoolName = new String();
    String schoolDistrict = new String();  
    String mySchoolFrom = new String();
    String mySchoolTo = new String();
    String SchoolYear = new String();
        
    private boolean[] columnsVisible;
    private boolean[] stucolumnsVisible;
    
    int PreKTotal = 0;
    int KTotal = 0;
    int firstTotal = 0;
    int secondTotal = 0;
    int thirdTotal = 0;
    int fourthTotal = 0;
    int fifthTotal = 0;
    int sixthTotal = 0;
    int seventhTotal = 0;
    int eighthTotal = 0;
    int ninthTotal = 0;
    int tenthTotal = 0;
    int eleventhTotal = 0;
    int twelfthTotal = 0;
   
         
    int recnum = 0;
    
    private grStatusBar statusBar;
    
    private JCheckBox jCheckActive;
    JCheckBox jCheckSPED;
    JCheckBox jCheckSkipSPED;
  
    JFrame blankFrame = this;
    
    Thread sidThread = null;
    Date Date = new Date();
    
    /**********************************************************************
    * setStudentButtonPanel - Setup the buttons at the bottom of the student detail window
    ************************************************************************/
    public void setStudentButtonPanel(){
    
        
        southPanel = new JPanel(new BorderLayout());
    
        // A width of 0 is enough because the BorderLayout region stretches the panel across the
        // frame; only the 60-pixel height takes effect.
        southPanel.setPreferredSize(new Dimension(0, 60));

        
        // With one fixed row, GridLayout derives the column count from the number of components
        // added, so the six controls below end up as six equal cells with 10-pixel gaps.
        studentbuttonPanel = new JPanel(new GridLayout(1, 8, 10, 10));
        studentbuttonPanel.setSize(new Dimension(0, 35));
        southPanel.setBackground(YELLOW);
        studentbuttonPanel.setBackground(YELLOW);
        southPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
        southPanel.add(studentbuttonPanel, BorderLayout.NORTH);
        
        studentquitB = new UIButton("Quit");
        studenthelpB = new UIButton("Help");
        
        studenttermsB = new UIButton("Terms");
       
             
        
        studentprintAllB = new UIButton("Print All");
        studentprintSelB = new UIButton("Print Sel");
      
        studentquitB.setBorder(new BevelBorder(BevelBorder.LOWERED));
        studenthelpB.setBorder(new BevelBorder(BevelBorder.LOWERED));
        
        studenttermsB.setBorder(new BevelBorder(BevelBorder.LOWERED));
      

        
        studentprintAllB.setBorder(new BevelBorder(BevelBorder.LOWERED));
        studentprintSelB.setBorder(new BevelBorder(BevelBorder.LOWERED));
       

        studentquitB.addMouseListener(this);
        studenthelpB.addMouseListener(this);
       
        studenttermsB.addMouseListener(this);
        studentprintAllB.addMouseListener(this);
        studentprintSelB.addMouseListener(this);
       
        studenthelpB.addActionListener(new ActionListener() {
        
            public void actionPerformed(ActionEvent e) {
                helpB_actionPerformed(e);
            }
        });
    
        
        studenttermsB.addActionListener(new ActionListener() {
        
            public void actionPerformed(ActionEvent e) {
                termsB_actionPerformed(e);
            }
        });
        
        studentquitB.addActionListener(new ActionListener() {
        
            public void actionPerformed(ActionEvent e) {
                // The school name is cleared when the window closes, so the next detail window
                // does not show the previous school.
                studentFrame.dispose();
                stuTable.removeAll();
                popupSchoolName = "";
            }
        });
        
        studentprintAllB.addActionListener(new ActionListener() {
        
            public void actionPerformed(ActionEvent e) {
                studentprintAllB_actionPerformed(e);
            }
        });
        
        studentprintSelB.addActionListener(new ActionListener() {
        
            public void actionPerformed(ActionEvent e) {
                studentprintSelB_actionPerformed(e);
            }
        });
      
        // The hide menu is built from headers, so headers must be filled before this method runs,
        // or the menu has only its title item.
        stucolumnsMenu = createMenus(stuTable); 
                         
        studenthideB = new ComboMenuBar(stucolumnsMenu, new Color(139, 229, 184));
        studenthideB.setBackground(new Color(139, 229, 184));
        
        studenthideB.setForeground(new Color(0, 0, 0));
        studenthideB.setMargin(new Insets(0, 0,0,0));
        studenthideB.setPreferredSize(new Dimension(62, 27));
        studenthideB.setBorder(BorderFactory.createRaisedBevelBorder());
        
        studentbuttonPanel.add(studenthideB, null); 
        studentbuttonPanel.add(studentprintAllB, null);
        studentbuttonPanel.add(studentprintSelB, null);
        studentbuttonPanel.add(studenthelpB, null);
        studentbuttonPanel.add(studenttermsB, null);
        
        
        
        
        studentbuttonPanel.add(studentquitB, null);
    
        
    setVisible(true);
                  
    }// end of setStudentButtonPanel method
    
    
    /**********************************************************************
    * setButtonPanel - Setup the buttons at the bottom of the main setup window
    ***********************************************************************/
    public void setButtonPanel() {
    
        southPanel = new JPanel(new BorderLayout());
        // Only the 60-pixel height matters here; the panel is stretched to the frame width.
        southPanel.setPreferredSize(new Dimension(0, 60));

        
        statusBar = new grStatusBar();
        
        
        // One fixed row, so the six controls added below become six equal columns with 10-pixel
        // gaps.
        buttonPanel = new JPanel(new GridLayout(1, 8, 10, 10));
        buttonPanel.setSize(new Dimension(0, 35));
        
        southPanel.setBackground(YELLOW);
        buttonPanel.setBackground(YELLOW);
        
        
        southPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
        southPanel.add(statusBar, BorderLayout.SOUTH);
        southPanel.add(buttonPanel, BorderLayout.NORTH);
        
        setupB = new UIButton("Setup");
        quitB = new UIButton("Quit");
        helpB = new UIButton("Help");
        
        termsB = new UIButton("Terms of Use");
        
        printAllB = new UIButton("Print All");
        setupB.setBorder(new BevelBorder(BevelBorder.LOWERED));
        quitB.setBorder(new BevelBorder(BevelBorder.LOWERED));
        helpB.setBorder(new BevelBorder(BevelBorder.LOWERED));
        
        termsB.setBorder(new BevelBorder(BevelBorder.LOWERED));
        
        printAllB.setBorder(new BevelBorder(BevelBorder.LOWERED));
        

        setupB.addMouseListener(this);
        quitB.addMouseListener(this);
        helpB.addMouseListener(this);
        
        termsB.addMouseListener(this);
        
        printAllB.addMouseListener(this);
        
        setupB.addActionListener(new ActionListener() {
        
            public void actionPerformed(ActionEvent e) {
                setupB_actionPerformed(e);
            }
        });
        
        helpB.addActionListener(new ActionListener() {
        
            public void actionPerformed(ActionEvent e) {
                helpB_actionPerformed(e);   
            }
        });
    
        
        termsB.addActionListener(new ActionListener() {
        
            public void actionPerformed(ActionEvent e) {
                termsB_actionPerformed(e);
            }
        });
        
        // Quit goes through this frame's own actionPerformed rather than an anonymous listener.
        quitB.addActionListener(this);
      
        
       
        printAllB.addActionListener(new ActionListener() {
        
            public void actionPerformed(ActionEvent e) {
                printAllB_actionPerformed(e);
            }
        });
      
       
        // The hide menu is built from schoolheaders, so they must be filled first; each checkbox
        // also marks its column visible.
        columnsMenu = createSchoolMenus(mainTable); 
                         
        hideB = new ComboMenuBar(columnsMenu, new Color(139, 229, 184));
        hideB.setBackground(new Color(139, 229, 184));
        
        hideB.setForeground(new Color(0, 0, 0));
        
        hideB.setMargin(new Insets(0, 0,0,0));
        
        hideB.setPreferredSize(new Dimension(62, 27));
        hideB.setBorder(BorderFactory.createRaisedBevelBorder());
        
        buttonPanel.add(setupB, null);
        buttonPanel.add(hideB, null);
        buttonPanel.add(printAllB, null);
        buttonPanel.add(helpB, null);
        
        buttonPanel.add(termsB, null);
        
        
        
        buttonPanel.add(quitB, null);
    
        
    setVisible(true);
                  
    } // end of setButtonPanel method

    /*------------------------------------------------------------------------------------------*/
    
    private JMenu createMenus(JTable stuTable) {
        System.out.println("Creating the menus for the student table");
        // The leading spaces pad the label so it sits centred on the narrow button.
        JMenu stucolumnsMenu =  new javax.swing.JMenu("    Hide");
        stucolumnsMenu.setHorizontalAlignment(SwingConstants.CENTER);
        // This plain title item takes menu index 0, which is why the checkbox listeners read
        // component c+1.
        stucolumnsMenu.add( "    Hide");
        for ( int i = 0; i < headers.size(); i++) {
            stucolumnsMenu.add(createCheckboxMenuItem(headers.get(i).toString(), i, stuTable, stucolumnsMenu));
        }
        stucolumnsMenu.addMouseListener(this);
        
        return stucolumnsMenu;
    }
    
    private JMenu createSchoolMenus(JTable schoolTable) {
    
        JMenu columnsMenu =  new javax.swing.JMenu("Hide Columns");
        columnsMenu.setHorizontalAlignment(SwingConstants.CENTER);
        // This title item takes menu index 0, which pushes every column checkbox up by one.
        columnsMenu.add( "Hide Columns");
       
        for ( int i = 0; i < schoolheaders.size(); i++) {
            columnsMenu.add(createSchoolCheckboxMenuItem(schoolheaders.get(i).toString(), i, schoolTable, columnsMenu));
        }
        columnsMenu.addMouseListener(this);
        
        return columnsMenu;
    }
    
     private JCheckBox createCheckboxMenuItem(String name, int col, JTable stuTable, JMenu stucolumnsMenu) {
     System.out.println("Creating the checkboxmenuitem");
        JCheckBox checkboxMenuItem = new JCheckBox(name);
        checkboxMenuItem.setSelected(true);
        // stucolumnsVisible must already hold at least headers.size() entries before the menus are
        // built, or this store throws ArrayIndexOutOfBoundsException.
        stucolumnsVisible[col] = true;
        
        
        checkboxMenuItem.addActionListener(new ActionListener() {
         
            public void actionPerformed(ActionEvent e) {
                
                try {
                
                    String event = e.getActionCommand();
                    
                    for(int c=0;c<headers.size();c++){
                       
                        String colName = headers.get(c).toString();
                        
                        if (event.equals(colName)) {
                        
                            // menu component 0 is the title entry, so checkboxes start at 1
                            JCheckBox check = (JCheckBox)stucolumnsMenu.getMenuComponent(c+1);
                            
                            stucolumnsVisible[c] = check.isSelected();
                            
                            tableModel.updatestuColumnsVisible(stucolumnsVisible);
                     
                            // The visibility flags are stored in the model before the table is
                            // told to rebuild, so the new column set is read from the updated
                            // flags.
                            if (stuTable != null) {
                                ((AbstractTableModel)stuTable.getModel()).fireTableStructureChanged();
                            }
                            
                            // A structure change makes the JTable rebuild its columns at default
                            // widths, so the widths have to be set again afterwards.
                            setMyColumnWidth(stuTable);
                        }
                    }
                } catch (Exception eio) {
                    System.out.println("createCheckboxMenuItem:actionPerformed " + eio.getMessage());
                    eio.printStackTrace();
                }
            }
        });
        
        return checkboxMenuItem;
    }
    
    private JCheckBox createSchoolCheckboxMenuItem(String name, int col, JTable schoolTable, JMenu columnsMenu) {

        JCheckBox checkboxMenuItem = new JCheckBox(name);
        checkboxMenuItem.setSelected(true);
        // columnsVisible must already hold at least schoolheaders.size() entries before
        // createSchoolMenus runs, or this store throws ArrayIndexOutOfBoundsException.
        columnsVisible[col] = true;
        
        
        checkboxMenuItem.addActionListener(new ActionListener() {
         
            public void actionPerformed(ActionEvent e) {
                
                try {
                
                    String event = e.getActionCommand();
                    
                    for(int c=0;c<schoolheaders.size();c++){
                       
                        String colName = schoolheaders.get(c).toString();
                        
                        if (event.equals(colName)) {
                        
                            // Entry 0 of the menu is the "Hide Columns" title item, so the
                            // checkbox for header c sits at index c+1.
                            JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(c+1);
                            
                            columnsVisible[c] = check.isSelected();
                            
                            schoolTableModel.updateColumnsVisible(columnsVisible);
                     
                            if (schoolTable != null) {
                                ((AbstractTableModel)schoolTable.getModel()).fireTableStructureChanged();
                            }
                            
                            // The structure change resets the column widths, so they are applied
                            // again here.
                            setMySchoolColumnWidth(schoolTable);
                        }
                    }
                } catch (Exception eio) {
                    System.out.println("createSchoolCheckboxMenuItem:actionPerformed " + eio.getMessage());
                    eio.printStackTrace();
                }
            }
        });
        
        return checkboxMenuItem;
    }
    /****************************************************************************/
    
 
    /*-----------------------------------------------------------------------*/
    /*--------------Extract Age-----------------------------------------------*/
    /*-----------------------------------------------------------------------*/

public String get_age2(String bdate) {
    String value = "";
    String formattedDate = "";
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    int age = 0;
     
    
     try {
            Date newdate = null;
            // If bdate is null or does not parse, the exception is caught, formattedDate stays
            // empty, and the method returns "".
            newdate = sdf.parse(bdate);           
            formattedDate = sdf.format(newdate);   
        }
        catch(Exception e) {e.printStackTrace();}

    // Only a full yyyy-MM-dd string is split up. Formatting the parsed date normalizes it, so
    // "2010-3-7" becomes "2010-03-07" and passes this check.
    if (formattedDate.length()==10){
        int year = Integer.parseInt(formattedDate.substring(0,4));
        int month = Integer.parseInt(formattedDate.substring(5,7));
        int day = Integer.parseInt(formattedDate.substring(8,10));
   
        // Calendar months are zero-based
        Calendar dateOfBirth = new GregorianCalendar(year,month - 1,day);
        Calendar today = Calendar.getInstance();
        String todaysDate = sdf.format(today.getTime());
        System.out.println("######################");
        System.out.println(" get age day used: " + today + "\n");   
        new GregorianCalendar(year,month,day);
        Date currentDate = new Date();
        todaysDate = sdf.format(currentDate);
        // The month and day of the current date are compared against the birth month and day to
        // decide whether this year's birthday has passed.
        int sysMonth = Integer.parseInt(todaysDate.substring(5,7));     
    
        int sysDay = Integer.parseInt(todaysDate.substring(8,10));
       
    if ((sysMonth >= month) && (sysDay >= day))
    {
        age = today.get(Calendar.YEAR) - dateOfBirth.get(Calendar.YEAR);
        dateOfBirth.add(Calendar.YEAR,age);
    }
    else
       if ((sysMonth >=month) && (sysDay > day))
       {
          age = today.get(Calendar.YEAR) - dateOfBirth.get(Calendar.YEAR);
          age--;
       }
       else
         if (sysMonth < month)
         {
        age = today.get(Calendar.YEAR) - dateOfBirth.get(Calendar.YEAR);
         }
    

   value = String.valueOf(age);
			
    }//if 10 char format            
        
		  return value;
}///end get_age2 

    /****************************************************************************/
    /*------------------SetupB Button handler-----------------------*/
    void setupB_actionPerformed(ActionEvent e) {
        
       
    // The record count restarts at zero before the school table is rebuilt, so numbering begins
    // fresh for each setup run.
    recnum = 0;
    System.out.println("I have reset the recnum to " + recnum + ".");   
          
        setBlankTablePanel();
        makeSchoolsJtable(blankFrame);
        
        // The per-grade totals are cleared before the setup file is loaded, so counts from an
        // earlier run are not carried over.
        PreKTotal = 0;
    KTotal = 0;
    firstTotal = 0;
    secondTotal = 0;
    thirdTotal = 0;
    fourthTotal = 0;
    fifthTotal = 0;
    sixthTotal = 0;
    seventhTotal = 0;
    eighthTotal = 0;
    ninthTotal = 0;
    tenthTotal = 0;
    eleventhTotal = 0;
    twelfthTotal = 0;
        
        // Dropping the old detail dialog means a later drill-down builds a new one for the new
        // setup.
        studentFrame = null;
        
        redBox();   
              
        // The saved setup is loaded before the setup box opens, so the box can show the stored
        // choices.
        load_setup_file();
        setupBox();
    } // end of setupB_actionPerformed()

/*------------------------------------------------------------------------------------------*/   
 
    /****************************************************************************/
    /*-----------------HelpB Button handler-----------------------*/
    
    void helpB_actionPerformed(ActionEvent e) {
        try {
        
            setCursor(wCURSOR);
            
            // The wait cursor and message stay in place until the help screen constructor returns.
            statusBar.setText("Please Wait, Loading Help Components...");
            
            // Get Application Help screen information
            
            new ApplicationHelpScreen("helpstGradeVSAgeReportNew");
            statusBar.setText(null);
            
            setCursor(dCURSOR);
            
        } catch (Exception ex) {}
    }
    
    /****************************************************************************/


/*------------------------------------------------------------------------------------------*/
    
    /****************************************************************************/
    /*-----------------TermsB Button handler-----------------------*/
    
    void termsB_actionPerformed(ActionEvent e) {
    
        setCursor(wCURSOR);
        
        statusBar.setText("Please Wait, Loading Terms Of Use Components...");
        
        // The terms screen opens from this constructor; the reference is kept in showTerms.
        showTerms = new miscDoTerms();
        
        statusBar.setText(null);
        setCursor(dCURSOR);
    }
    
    /****************************************************************************/

    /*------------------------------------------------------------------------------------------*/
    /****************************************************************************/
    /*-----------------QuitB Button handler-----------------------*/
    void quitB_actionPerformed(JFrame myFrame) {
        
        myFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        myFrame.setVisible(false);
        myFrame.dispose();
        
        sidThread = null;
        sidThread.destroy();
        
        
    }
    
    /****************************************************************************/
    /*------------------------------------------------------------------------------------------*/
    
    /****************************************************************************/
    /*-----------------PrintAllB Button handler-----------------------*/
    
    void printAllB_actionPerformed(ActionEvent e) {
           
            statusBar.setText("Please Wait, Loading Print Reporting Components...");
            Date currentDate = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
            // This gives a day, an abbreviated month name and a four-digit year for the report
            // subheading.
            asOfDate = sdf.format(currentDate);
            
            statusBar.setText("Please Wait, Formatting Report Heading Components...");
                     
            String Grades = new String();
            Grades = setupGradeFrom + " to " + setupGradeTo;
            // An empty "from" grade together with "999" as the "to" grade marks the unrestricted
            // range, and the heading then reads "All".
            if ((setupGradeFrom.equals("")) && (setupGradeTo.equals("999")))
                {
                Grades = "All";
                }
          
            String Schools = new String();
            Schools = mySchoolFrom + " to " + mySchoolTo;
            // "-1" to "12" is treated as the full school range, and the heading reads "All".
            if ((mySchoolFrom.equals("-1")) && (mySchoolTo.equals("12")))
                {
                Schools = "All";
                }
           
            String Active = new String();
          
            String SPEDOnly = new String();
            String SkipSPED = new String();
            
            // The three checkbox states are printed in the footer as Yes/No, so the printout shows
            // which filters produced it.
            if(jCheckActive.isSelected() == true){
                Active = "Yes";
            }
            else
            Active = "No";
            
            if(jCheckSPED.isSelected() == true){
                SPEDOnly = "Yes";
            }
            else
            SPEDOnly = "No";
            
            if(jCheckSkipSPED.isSelected() == true){
                SkipSPED = "Yes";
            }
            else
            SkipSPED = "No";
            
            String HEADER = "Over Age Student Report";
            String SUBHEADER = asOfDate;
            String HEADER_TOPLEFT = "District: " + schoolDistrict;
            String HEADER_MIDDLELEFT = "School(s): " + Schools; 
            String HEADER_BOTTOMLEFT = "Grade(s): " + Grades;
            String HEADER_MIDDLERIGHT = "stGradeVSAgeReportNew.java 04.01.11 XYZ";
            String HEADER_BOTTOMRIGHT = "";
            String FOOTER_TOPLEFT = "School Year; " + SchoolYear;
            String FOOTER_BOTTOMLEFT = "Active Students: " + Active + "     SPED Selected: " + SPEDOnly + "     Skip SPED Selected: " + SkipSPED;
            String FOOTER_TOPRIGHT = "";
        
            statusBar.setText("Please Wait, Loading Print Reporting Components...");
            
            // The report prints the school table with the current column visibility, using the
            // heading strings built above.
            new miscPrintJasperReport(schoolTable, 1,HEADER, SUBHEADER, HEADER_TOPLEFT, 
                    HEADER_MIDDLELEFT, HEADER_BOTTOMLEFT, HEADER_MIDDLERIGHT, HEADER_BOTTOMRIGHT, FOOTER_TOPLEFT, FOOTER_BOTTOMLEFT, FOOTER_TOPRIGHT);
           
            statusBar.setText(null);
            // The status bar is hidden once printing has been handed off.
            statusBar.setVisible(false);
        
    }
    
    /****************************************************************************/
  

    
/*------------------------------------------------------------------------------------------*/
}
