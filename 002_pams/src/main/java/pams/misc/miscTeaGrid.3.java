package pams.misc;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import pams.Master;
import pams.resource.reMastSchedChange;
import pams.resource.reMastSchedStudList;
import pams.sched.scBlockSched;
import pams.sched.scGradesViewer;
import pams.sched.scStuSchedule;

public class miscTeaGrid implements FocusListener, ListSelectionListener {
    
    boolean showButtonsBool = true;
    DataLink dl = null;
    scBlockSched scBlocks = null;
    reMastSchedChange remast = null;
    JDialog optionsDialog = null;
    public boolean headerclickedBool = false;
    
    String schedmaintPermitS = "RW";
    
    public scGradesViewer gv;
    
    public int selrowI = -1;
    public int selcolI = -1;
    
    private boolean firstRun = true;
    public String period = "01";
    public boolean onlyShowPeriod = false;
    private scStuSchedule stuSched;
    public StringBuffer buffer = new StringBuffer();
    String mysidnoS = "";
    String mydistS = "";
    String myschnumS = "";
    String myyrS = "";
    boolean myincludecurrgdsBool = true;
    int myrecnumI = 0;
    private PAMSButton Cancel = new PAMSButton("Cancel","Return to Scheduler");
    private PAMSButton TransferB = new PAMSButton("Transfer","Transfers Selected Students to Selected Scheduled Course.");
    public Color greenColor = new Color(102,153,153);
    public Color yellowColor = new Color(250,251,206);
    private Color lightBlueColor = new Color(204,255,255);
    private Color lightGreenColor = new Color(204,255,204);
    private Color hilightBlueColor = new Color(0,170,255);
    private JTextField SearchText = new JTextField();
    private JPanel ButtonPanel = new JPanel(new GridLayout(4,2));
    private JPanel AlphaClick1 = new JPanel(new GridLayout(1,20));
    PAMSKeyButton InitButton = new PAMSKeyButton("Init",10,"Reinitialize Class Counts- Used When You Think Counts Are Incorrect.");
    
    private Master master;
    
    private datatabDB datatab = null;
    private SysFile sysData;
    private TimeCounter GradeNumber = new TimeCounter(0,30,false);
    private JTable blockTable = null;
    private JDialog OptionalDialog = new JDialog();
    private JDialog OptionalDialog2 = new JDialog();
    private myUsefulThread updateThread = new myUsefulThread();
    public static String CurrentYear = "";
    public static String CurrentSchool = "";
    private String GradingPeriod = "1";
    private String mainGrade = "";
    private String AddedLimit = "";
    private int lastCount = 0;
    private int LoopCount = 0;
    private int maxRow = 0;
    private int TableCorrect = 0;
    private int EndMark = 0;
    private int FinalStudentCount = 0;
    private int FinalTeacherCount = 0;
    boolean stopThread = false;
    private boolean OptionalOpen = false;
    private boolean OptionalOpen2 = false;
    private boolean BeenFilled = false;
    private reMastSchedStudList reStudList = null;
    private boolean mastFilled = false;
    private boolean studList = false;
    private boolean calledStudList = false;
    private boolean hasKP = false;
    private JPanel MessagePanel = new JPanel();
    private String printString = "";
    private String schoolNameS = "";
    private Vector printVector = null;
    private Vector headers = null;
    private boolean TeacherCheck = false;
    private boolean PerformAlternate = false;
    private boolean AlreadySet = false;
    private String HeadersArrayS = "GD,PD,RM,COURSE,TEACH,C1,C2,C3,C4,Max,SEC,DOW,PDS,TEAM,RSCH,RDST";
    private String ErrorArrayS = "NAME,SIDNO,SECTION,GP,SCHOOL,ERROR";
    private boolean totals = false;
    private boolean GradeBool = false;
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    private defTableModel model = null;
    private defTableModel model2 = null;
    
    public TableSorter sorter = null;
    public TableSorter sorter2 = null;
    
    private JTable masterTable;
    
    private String CurrentGrade = "";
    
    private Vector initErrV = new Vector(1,1);
    private Vector updateErrV = new Vector(1,1);
    private Vector initSecV = new Vector(1,1);
    private Vector initSchoolV = new Vector(1,1);
    private Vector initGPV = new Vector(1,1);
    
    JDialog resourceDialog;
    
    private Color panelbg = new Color(102,153,153);  
    
    private String lastTitle = "";
    
    private String nowDate = getSLDate();
 
    private int ofStu = 0;
    
    private JSlider sl1 = new JSlider();
    private JSlider sl2 = new JSlider();
    
    private JFrame progressFrame = new JFrame();
    
    private int marker = 0;
    private scThread scT = new scThread();
    
    private JDialog parent;
    
    private String CurrentDistrict = "";
    private String Permit = "";
    private String schoolNumberS = "";
    private String schoolDistrictS = "";
    
    miscPrintSchedules miscPrint = null;
    
    private String FindValueS = "";
 
    boolean schedSet = false;
    int lastTop = 0;
    
    public int column = 3;
    
    /**
     * Runs initializeCounts off the event thread. Only a NullPointerException is caught; any other
     * exception ends the thread before the cleanup below runs.
     */
    public class myUsefulThread extends Thread {
        public void run()
        {        
            try
            {
                initializeCounts();
            }
            catch(NullPointerException npe)
            {
                System.out.println("exception in 'myUsefulThread' is:  "+npe);
                System.out.println("problem running initializeCounts()");
            }
         
            progressFrame.dispose();
            InitButton.setBackground(yellowColor);
            InitButton.setToolTipText("Reinitialize Class Counts- Used When You Think Counts Are Incorrect.");
            // A Thread can be started only once, so a fresh instance is stored to allow the Init
            // action to run again.
            updateThread = new myUsefulThread();
            
        }
    }

    private class scThread extends Thread {
        public void run()
        {        
            doSCAction2();
            progressFrame.dispose();
            // Replaced for the same reason as updateThread: a finished Thread cannot be restarted.
            scT = new scThread();
        }
    }
 
    public miscTeaGrid(Master m,JDialog parentDial,String Grade)
    {
        master = m;
        
        dl = new DataLink(master);
        
        // stuSched is never assigned before this point, so in this constructor the block is
        // skipped and schedmaintPermitS keeps its "RW" default.
        if(stuSched!=null)
        {
            if(master.pk.equalsIgnoreCase("Y"))
            {
                hasKP = true;

                secadd thisAdd = new secadd(master,"Schedule","Student Schedule Maintenance");
                schedmaintPermitS = thisAdd.passType;
            }
            else
            {
                schedmaintPermitS = "RW";
            }
        }
        
        // Covers a null passType from secadd so the trim below cannot throw.
        if(schedmaintPermitS==null)
        {
            schedmaintPermitS = "RW";
        }
        
        schedmaintPermitS = schedmaintPermitS.trim();
        
        
        parent = parentDial;
        
        mainGrade = Grade;
  
        createTableHeaders();
        
        sysData = new SysFile(master);
        
        CurrentYear = scStuSchedule.CurrentYear;
        
        // A year shorter than two characters is treated as unset and replaced by the year from
        // SysFile.
        if(CurrentYear.length() < 2)
        {
            CurrentYear = sysData.getSchoolYear();
        }
        
        CurrentSchool = scStuSchedule.rostschS;
        
        CurrentDistrict = scStuSchedule.CurrentDistrict;
        
        schoolNameS = sysData.getSchoolName();
        
        resourceDialog = new JDialog(parentDial,false);
        
        // AlphaLookGeneral must run before the next lines, which dereference sorter; sorter starts
        // as null.
        AlphaLookGeneral();
        
        // Column 3 matches the public field column and the COURSE position in HeadersArrayS (GD=0,
        // PD=1, RM=2, COURSE=3).
        sorter.GlobalColumn = 3;
        sorter.editing = true;
        
        resourceDialog.setBackground(greenColor);
        
        resourceDialog.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent me)
            {
                // After a counts refresh has been stopped, any click on the dialog restores the
                // Init button to its idle colour and tooltip.
                if(stopThread == true)
                {
                    InitButton.setBackground(yellowColor);
                    InitButton.setToolTipText("Reinitialize Class Counts- Used When You Think Counts Are Incorrect.");
                }
            }
        });
        
        resourceDialog.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent we)
            {
                // closeall runs before dispose so child windows are closed while the dialog still
                // exists; the field is then nulled, so later code that touches resourceDialog must
                // check for null.
                closeall(); 
                resourceDialog.dispose();
                resourceDialog = null;
            }
            
            public void windowIconified(WindowEvent we)
            {
            }

            public void windowDeiconified(WindowEvent we)
            {
                    restorescreens();
            }

            public void windowDeactivated(WindowEvent we)
            {
            }

            public void windowActivated(WindowEvent we)
            {
                restorescreens();
            }

            public void windowIconicized(WindowEvent we )
            {
                
            }

            public void windowDeIconicized(WindowEvent we )
            {
                restorescreens();
            }
        });
    }

    /**
     * Each step is guarded separately so a failure while closing the grades viewer does not stop
     * the print window and resource dialog from closing.
     */
    public void disposeDialogs()
    {
        try
        {
            if(gv != null)
            {
                gv.closeAll(false);
                gv.setVisible(false);
                gv.dispose();
                gv = null;
            }
        }
        catch(Exception closegradesviewer)
        {
            System.out.println("exception closegradesviewer is:  "+closegradesviewer.toString());
        }
        
        try
        {
            if(miscPrint!=null)
            {
                miscPrint.setVisible(false);
                // miscPrint is only hidden, not disposed, before the reference is dropped.
                miscPrint = null;
            }
        }
        catch(Exception closemiscPrint)
        {
        }
 
        if(resourceDialog!=null)
        {
            resourceDialog.dispose();
        }
    }
        
    
    public JTable getMasterTable()
    {
        return masterTable;
    }
    
    /**
     * Scrolls masterTable to the first row whose cell in column col equals the value at (row,
     * col-1) of schedTable; if nothing matches the view is left where it was.
     */
    public void findRow(int row, int col, JTable schedTable)
    {
        String schedval = "";
        for(int i=0; i<masterTable.getRowCount(); i++)
        {
            // The value is read from column col-1 of schedTable but compared against column col of
            // masterTable, so the two tables are assumed to be offset by one column; the lookup is
            // the same on every pass and could sit outside the loop.
            schedval = schedTable.getModel().getValueAt(row, (col-1)).toString();
            // Uses equals on the raw cell object, so a match needs the master cell to be a String
            // equal to schedval with no trimming or case folding; a null master cell throws here.
            if(masterTable.getModel().getValueAt(i, col).equals(schedval))
            {
                scrollRowToTop(masterTable, i);
                break;
            }
        }
    }
    
    /**
     * Like findRow but tolerant: values are trimmed, and when no exact match exists it falls back
     * to the first row whose value starts with the same first letter, ignoring case.
     */
    public void findRowNearMatch(int row, int col, JTable schedTable)
    {
        try
        {
            String schedval = "";
            schedval = schedTable.getModel().getValueAt(row, (col-1)).toString();
            // toString never returns null here, so a null cell throws in the previous line instead
            // and lands in the catch below, which only logs it.
            if(schedval == null)
            {
                schedval = "";
            }
            schedval = schedval.trim();
            
            boolean foundBool = false;
            
            for(int i=0; i<masterTable.getRowCount(); i++)
            {
                String mvalS = "";
                mvalS = masterTable.getModel().getValueAt(i, col).toString();
                if(mvalS == null)
                {
                    mvalS = "";
                }
                mvalS = mvalS.trim();
                if(mvalS.equals(schedval))
                {
                    scrollRowToTop(masterTable, i);
                    foundBool = true;
                    break;
                }
            } // end for i loop on masterTable rows
            
            if(foundBool == false)
            {
                // The fallback takes substring(0, 1), which needs at least one character, so an
                // empty search value skips the second pass entirely.
                if(!(schedval.equals("")))
                {
                    schedval = schedval.substring(0, 1); // get first char only for 2nd search
                    schedval = schedval.toUpperCase();
                    for(int i=0; i<masterTable.getRowCount(); i++)
                    {
                        String mvalS = "";
                        mvalS = masterTable.getModel().getValueAt(i, col).toString();
                        if(mvalS == null)
                        {
                            mvalS = "";
                        }
                        mvalS = mvalS.trim();
                        // Empty master values are skipped so a blank cell is never taken as a near
                        // match.
                        if(!(mvalS.equals("")) && mvalS.toUpperCase().startsWith(schedval))
                        {
                            scrollRowToTop(masterTable, i);
                            break; // break out of for i loop
                        }
                    } // end for i loop on masterTable rows
                }
                else
                {
                    System.out.println("2nd search, schedval WAS empty, so did no 2nd search");
                }
            }
        }
        catch(Exception findnmatcherr)
        {
            System.out.println("in 'miscTeaGrid.java', method 'findRowNearMatch', exception 'findnmatcherr' is:  "+findnmatcherr.toString());
        }
        
    }
    

    public void focusGained(FocusEvent fe)
    {
    }
    
    
    public void focusLost(FocusEvent fe)
    {
    }
    
    public void valueChanged(ListSelectionEvent lse)
    {
    }
    
    
    /**
     * Replaces the resource dialog with a new non-modal one owned by parent and reattaches the
     * same listeners the constructor adds; resourceDialog must be non-null on entry or the first
     * line throws.
     */
    private void showNewResourceDialog()
    {
        resourceDialog.dispose();
        
        resourceDialog = new JDialog(parent,false);       
        
        resourceDialog.setBackground(greenColor);
        
        resourceDialog.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent me)
            {
                if(stopThread == true)
                {
                    InitButton.setBackground(yellowColor);
                    InitButton.setToolTipText("Reinitialize Class Counts- Used When You Think Counts Are Incorrect.");
                }
            }
        });
        
        // Unlike the constructor, this path sets the title here.
        resourceDialog.setTitle("MASTER SCHEDULE    "+getVersion());
        
        resourceDialog.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent we)
            {
                closeall(); 
                resourceDialog.dispose();
                resourceDialog = null;
            }
            
            public void windowIconified(WindowEvent we)
            {
            }

            public void windowDeiconified(WindowEvent we)
            {
                restorescreens();
            }

            public void windowDeactivated(WindowEvent we)
            {
            }

            public void windowActivated(WindowEvent we)
            {
                restorescreens();
            }

            public void windowIconicized(WindowEvent we )
            {
            }

            public void windowDeIconicized(WindowEvent we )
            {
                restorescreens();
            }

        });
    }
    
    
    
    
    /**
     * Builds the column headers for the master schedule grid from HeadersArrayS, sixteen entries
     * in order; the tokenizer drops empty tokens, so ",," yields no blank header.
     */
    public void createTableHeaders()
    {
        headers = new Vector(1,1);
        
        StringTokenizer str = null;
        str = new StringTokenizer(HeadersArrayS, ",");
        int len = str.countTokens();

        for(int ii=0; ii<len; ii++)
        {
            String s = str.nextToken();
            
            // A token from StringTokenizer is never empty, so in practice only the trim branch
            // runs.
            if(MiscFunctions.isEmptyOrNull(s))
            {
                s = "";
            }
            else
            {
                s = s.trim();
            }
            headers.addElement(s);
        }
    }   
    
    /**
     * Same as createTableHeaders but for the error grid from ErrorArrayS, six entries; it
     * overwrites headers, so whichever method ran last decides the columns.
     */
    public void createTableHeaders2()
    {
        headers = new Vector(1,1);
        
        StringTokenizer str = null;
        str = new StringTokenizer(ErrorArrayS, ",");
        int len = str.countTokens();

        for(int ii=0; ii<len; ii++)
        {
            String s = str.nextToken();
            
            if(MiscFunctions.isEmptyOrNull(s))
            {
                s = "";
            }
            else
            {
                s = s.trim();
            }
            headers.addElement(s);
        }
    } 
    
}
