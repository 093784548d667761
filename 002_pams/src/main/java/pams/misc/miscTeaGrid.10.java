package pams.misc;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.event.ListSelectionListener;
import pams.resource.reMastSchedChange;
import pams.resource.reTranscriptGrades;
import pams.sched.scBlockSched;
import pams.sched.scGradesViewer;
import pams.sched.scStuSchedule;

public class miscTeaGrid implements FocusListener, ListSelectionListener
{
  boolean showButtonsBool;
  scBlockSched scBlocks;
  reMastSchedChange remast;
  JDialog optionsDialog;
  public boolean headerclickedBool;
  String schedmaintPermitS;
  public scGradesViewer gv;

  public int selrowI;
  public int selcolI;
  
  private boolean firstRun;
  public String period;
  public boolean onlyShowPeriod;
  private scStuSchedule stuSched;
  
  public StringBuffer buffer;
  String mysidnoS;
  String mydistS;
  String myschnumS;
  String myyrS;
  boolean myincludecurrgdsBool;
  int myrecnumI;
  public Color greenColor;
  public Color yellowColor;
  /**
   * @uml.property  name="mainGrade"
   */
  private String mainGrade;
  public static JCheckBox ChangeBox = new JCheckBox();
  private reTranscriptGrades transTableDial2;
  private TimeCounter GradeNumber;
  private JDialog OptionalDialog;
  /**
   * @uml.property  name="currentYear"
   */
  public static String CurrentYear = "";

  /**
   * @uml.property  name="addedLimit"
   */
  private String AddedLimit;
  /**
   * @uml.property  name="optionalOpen"
   */
  private boolean OptionalOpen;
  /**
   * @uml.property  name="loadTeacherSchedule"
   */
  public static boolean LoadTeacherSchedule = false;
  private JPanel MessagePanel;
  /**
   * @uml.property  name="teacherCheck"
   */
  private boolean TeacherCheck;
  /**
   * @uml.property  name="performAlternate"
   */
  private boolean PerformAlternate;
  
  public TableSorter sorter;
  /**
   * @uml.property  name="masterTable"
   */
  private JTable masterTable;
 
  private uGabProgress pBar;
  private JSlider sl1;
  private JSlider sl2;
  private JFrame progressFrame;
      
  private scThread scT;
  miscPrintSchedules miscPrint;
  
   
  private void doSCAction()
    {
      //Student Scheduler Able to Auto Schedule for Self Contained
      if (OptionalOpen == false)
	  
	  {
	    OptionalOpen = true;
	    
            this.disposeDialogs();
	    
            mainGrade = scStuSchedule.mainGrade;
            if (mainGrade.length() < 1)
                {
                    mainGrade = masterTable.getModel().getValueAt(0, 0).toString(). trim();
                }
		   
            GradeNumber.currentTextField.setText("   " + mainGrade );
	    int fullNumber = 0;
	    System.out.println(mainGrade);
            try
                {
                    fullNumber = Integer.parseInt(mainGrade.trim());
                }
            catch (NumberFormatException nfe)
                {
                   
                }
	    
	    if (fullNumber < 10)
		{
		 GradeNumber.MinuteCount = fullNumber;
		 GradeNumber.HourCount = 0;
		}
	    else 
		{
		 GradeNumber.MinuteCount = fullNumber - 10;
		 GradeNumber.HourCount = 1;
		}
            LoadTeacherSchedule = true;
	    TeacherCheck = true;
	    String Limit = GradeNumber.currentTextField.getText().trim();
            AddedLimit = " WHERE regrade = '" + Limit + "' and reyear = '"+CurrentYear+"'";
	    if (masterTable.getRowCount() < 1)
	      {
		return;
	      }
            String value = masterTable.getModel().getValueAt(0, 4).toString(). trim();
	    
	    String OrderS = "ORDER BY reteacher, reperiod"; 
            pBar.setValue(100);
	    MasterTable(OrderS, 4, value ,true);
            scStuSchedule.mainGrade = new Integer( (GradeNumber.HourCount * 10) + GradeNumber.MinuteCount).toString().trim(); 
            scStuSchedule.SecondAction = true;
	    if (!ChangeBox.isSelected())
		{
		  ChangeBox.setSelected(true);
		}
	    else 
		{
		  ChangeBox.setSelected(false);
		}
	   
	    pBar.setValue(200);
	    OptionalDialog.addWindowListener(new WindowAdapter()          { 
                        public void windowDeactivated(WindowEvent we)
				{
				  OptionalOpen = false;
				}
                        public void windowClosed(WindowEvent we) 
				{
				  OptionalOpen = false;
				  MessagePanel.removeAll();
				}
                                    });
	   
	    OptionalDialog.setTitle("  SELF CONTAINED SCHEDULING INSTRUCTION");
	    
	      
           
                   
	    PAMSLabel singleLabel = new PAMSLabel ("SINGLE STUDENT OPTION:", "", false, false);
	    PAMSLabel autoAlphaLabel = new PAMSLabel("AUTO ALPHA OPTION:","",false,false);
	    PAMSLabel autoAlternLabel = new PAMSLabel("AUTO ALTERNATE OPTION:","",false,false);
	    JTextArea singleStudentArea = new JTextArea();
	    JTextArea  autoAlphaArea = new JTextArea();
	    JTextArea  autoAlternArea = new JTextArea();
            singleStudentArea.setText("Click this option to individually schedule students");
	    singleStudentArea.setEditable(false);
	    autoAlphaArea.setText("Click this option to automatically schedule students\nalphabetically.  This is calculated by dividing: \n         Total Students For Selected Grade\n    By      / Total Teachers For The Grade.\nAllocated Equally To Each Teacher Alphabetically.\n     1 - Select Grade to Schedule.  \n     2 - Click the AUTO ALPHA Button. \n");
	    
	    autoAlternArea.setText("Click this option to automatically schedule students\nalternatively.  Schedule by using the alternating method.\nAllocated By Alternating Assignments Between Teachers.\n     1 - Select Grade to Schedule.  \n     2 - Click the AUTO ALTERNATE Button. \n");
	    pBar.setValue(300);
	    singleStudentArea.setBackground(greenColor);
	    autoAlphaArea.setBackground(greenColor);
	    autoAlternArea.setBackground(greenColor);
	    singleStudentArea.setForeground(yellowColor);
	    autoAlphaArea.setForeground(yellowColor);
	    autoAlternArea.setForeground(yellowColor);
	    PAMSLabel TrueMessage = new PAMSLabel ("Please Select A Self Contained Option.", "", false, false);
	    PAMSLabel GradeLabel = new PAMSLabel ("Please Select the Grade to Schedule", "", false, false);
                   
	    MessagePanel.setLayout(null);
	    MessagePanel.setBackground(greenColor);
	    PAMSKeyButton singleButton = new PAMSKeyButton("SINGLE STUDENT","Schedule The Student Reflected On The Student Schedule Screen");
	    PAMSKeyButton autoalphaB = new PAMSKeyButton("AUTO ALPHA", "Total Students For Selected Grade/ Total Teachers For The Grade. Allocated Equally To Each Teacher Alphabetically.");
	    PAMSKeyButton autoalternB = new PAMSKeyButton("AUTO ALTERNATE", "Total Students For Selected Grade/ Total Teachers For The Grade. Allocated By Alternating Assignments Between Teachers.");
	    pBar.setValue(400);
	    singleLabel.setBounds(10,15,180,17);
	    singleButton.setBounds(190,15,110,21);
	    singleStudentArea.setBounds(25,40,325,20);
	    autoAlphaLabel.setBounds(10,80,180,17);
	    autoalphaB.setBounds(190,80,110,21);
	    autoAlphaArea.setBounds(25,105,325,140);      
	    autoAlternLabel.setBounds(10,250,180,17);
	    autoalternB.setBounds(190,250,110,21);
	    autoAlternArea.setBounds(25,275,325,120);
	    MessagePanel.add(singleLabel);
	    MessagePanel.add(singleStudentArea);
	    MessagePanel.add(autoAlphaLabel);
	    MessagePanel.add(autoAlternLabel);
	    MessagePanel.add(autoAlphaArea);
	    MessagePanel.add(autoAlternArea);
	    GradeLabel.setBounds(35,395,250,17);
	    GradeNumber.setBounds(90,415,80,25);
	    MessagePanel.add(TrueMessage);
	    MessagePanel.add(GradeLabel);
	    MessagePanel.add(GradeNumber);
	    MessagePanel.add(autoalphaB);
	    MessagePanel.add(autoalternB);
	    MessagePanel.add(singleButton);
	    OptionalDialog.getContentPane().add(MessagePanel);
	    OptionalDialog.setBounds(1,20,350,475);
            OptionalDialog.setVisible(true);
       
				
				
	    autoalternB.addActionListener(new ActionListener()
		{ 
		  public void actionPerformed(ActionEvent ae)
		    {
		      PerformAlternate = true;
		      PerformActionTwo();
		      PerformAlternate = false;
		    }	 
		  
		});
				
	    autoalphaB.addActionListener(new ActionListener()
		{ 
		  public void actionPerformed(ActionEvent ae)
		    {
		      PerformAlternate = false;
		      PerformActionTwo();
		    }	 
		  
		});
	    
	    singleButton.addActionListener(new ActionListener()
		{
		  public void actionPerformed(ActionEvent ae)
		    {
		      mainGrade = GradeNumber.currentTextField.getText().trim();
                      scStuSchedule.mainGrade = mainGrade; 
                      int fullNumber = GradeNumber.HourCount * 10 + GradeNumber.MinuteCount;
		      String Limit = GradeNumber.currentTextField.getText().trim();
		      AddedLimit = " WHERE regrade = '" + Limit + "' and reyear = '"+CurrentYear+"'";
		      TeacherCheck = true;
		      String value = "";
		      String OrderS = "";
		      if (masterTable.getRowCount() > 0)
			{
			  value = masterTable.getModel().getValueAt(0, 4).toString(). trim();
			}
		      
		      OrderS = "ORDER BY reteacher, reperiod"; 
		      LoadTeacherSchedule = true;
		      MasterTable(OrderS, 4, value ,true);
                      sorter.editing = true;
                     
                      scStuSchedule.SecondAction = true;
                      if (!ChangeBox.isSelected())
			{
			  ChangeBox.setSelected(true);
			}
		      else 
			{
			  ChangeBox.setSelected(false);
			}
                      OptionalOpen = false;
		      OptionalDialog.dispose();
		      
		    }
		  }    );
	  } 
      
      sorter.editing = true;
        
      pBar.setValue(500);
    }
    
  private class scThread extends Thread
    {

		public void run()
		{
	    doSCAction2();
	    progressFrame.dispose();
	    scT = new scThread();
	  }

     }

  private void showProgress()
  {
    progressFrame = new JFrame();
    pBar = new uGabProgress(3);
    
    progressFrame.setTitle("Please Wait...  Records are Loading");
    progressFrame.setBounds(250,250,400,100);
    Container pBarCon = progressFrame.getContentPane();
    pBarCon.add(pBar);
    pBarCon.setLayout(new GridLayout(1,1));
    pBarCon.setVisible(true);
    
    sl1.addMouseListener(new MouseAdapter() 
      {
	public void mouseReleased(MouseEvent e) 
	  {
	    pBar.setOtherValue(sl1.getValue());
	  }
      });
			
    sl2.addMouseListener(new MouseAdapter() 
      {
	public void mouseReleased(MouseEvent e) 
	  {
	    pBar.setValue(sl2.getValue());
	  }
      });
			
    
    pBar.setTypeColor(2);
    progressFrame.setVisible(true);
  }
  
  void restorescreens()
    {//do not x any screen that is open
      try
	{
	  try { if (optionsDialog!=null) { optionsDialog.toFront(); } } catch (Exception redispoptionsDial) {}
	  try { if (transTableDial2!=null) { transTableDial2.toFront(); } } catch (Exception redisptransTableDial2) {}
	}
      catch(Exception restorescreenserror)
	{ System.out.println("in method 'restorescreens', exception 'restorescreenserror' is:  " + restorescreenserror.toString()); }
    }

  public void setShowButtonsBoolean(boolean inshowBool)
    { showButtonsBool = inshowBool; }
  
  public void closeall()
    {//x out all screens
      try 
	{ 
	  try { if (transTableDial2!=null) { transTableDial2.setVisible(false); transTableDial2 = null; } } catch (Exception closetransTableDial2) {}
	  try { if (scBlocks!=null) { scBlocks.setVisible(false); scBlocks = null; } } catch (Exception closeremast) {}
	  try { if (remast!=null) { remast.setVisible(false); remast = null; } } catch (Exception closeremast) {}
	  try { if (optionsDialog!=null) { optionsDialog.setVisible(false); optionsDialog = null; } } catch (Exception closeoptionsDialog) {}
	  try { if (miscPrint!=null) { miscPrint.setVisible(false); miscPrint = null; } } catch (Exception closemiscPrint) {}
	  try { if (gv!=null) { gv.closeAll(false); gv.setVisible(false); gv.dispose(); gv = null; } } catch (Exception closegradesviewer) {}

	  remast = null;
	  optionsDialog = null;
	  headerclickedBool = false;
	  schedmaintPermitS = null;
	  gv = null;
	  selrowI = -1;
	  selcolI = -1;
	  firstRun = true;
	  period = null;
	  onlyShowPeriod = false;
	  stuSched = null;
	  buffer = null;
	  mysidnoS = null;
	  mydistS = null;
	  myschnumS = null;
	  myyrS = null;
	  myincludecurrgdsBool = true;
	  myrecnumI = 0;
	}
      catch(Exception closeallerr) { System.out.println("in method closeall of 'miscTeaGrid.java'; exception closeallerr is:  " + closeallerr.toString()); }
    }

  public String getVersion()
    { return "v09.14.10.1 GEG"; }

}
