package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;

/**
 * Swing frame for the count summary and the list of students who receive services but are not
 * reported on SIS; database access goes through dlink.
 */
public class stGenericCounts extends JFrame
{
  private DataLink dlink = null;
  private String Permit = "RW";
  private String schoolYearS = "";
  private int loading = 0;
  private PAMSLabel titleLabelL;
  private PAMSLabel DateLabelL;
  private PAMSLabel TimeLabelL;
  private PAMSLabel nrTitleLabelL;
  private PAMSLabel nrDateLabelL;
  private PAMSLabel nrTimeLabelL;
  private JPanel titlePanel = new JPanel();
  private JPanel southPanel = new JPanel(new BorderLayout());
  private JPanel nrTitlePanel = new JPanel();
  private JPanel jnrPanel1 = new JPanel();
  private DavTimer Timer;
  private DavTimer nrTimer;
  private ResultSet CentralQuery = null;
  private ResultSet CentralQuery2 = null;
  private Color yellowColor 	  = new Color(250,251,206);
  private Color panelbg = new Color(102,153,153);
  /**
   * Column titles for the nr table, split on commas by createnrTableHeaders; columns 3 to 6 here
   * match the codes handled in nrTableListens.
   */
  private String nrHeadersArrayS = "Dist,Site,Code/Name,NR,PP,EV,AE";
  private Vector nrHeaders = new Vector(1,1);
  private JTable memberTable = null;
  private JTable nrTable = null;
  private String title = "       Count Summary   ";
  private String nrTitle = "Students Receiving Services, Not Reported on SIS";
  private String asofDate2 = "";//current date to be passed to reports screen
  private String studentSchoolName = "";
  private String studentSchool = "";
  private String studentDistrict = "";
  private String studentCode = "";
  private boolean dateCheck = false; //true when a date is entered and the day of week is checked for weekend
  
  private JDialog setupDial = new JDialog(this, "Setup", false);
  private JDialog setupDial2 = new JDialog(this, "Detailed Count Summary Setup", false);
  
  private boolean shownOnce = false;//set once the detailed setup has been shown
  
  /**
   * While true, UpdatenrTable only lays out the table and does not clear or reload the nr data.
   */
  private boolean nrJustStarted = true;
  
  private JScrollPane nrTableScroll = new JScrollPane();
  private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
  private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
  private miscDoTerms showTerms;

   /**
    * builds the title panel for the students who receive services
    * but are not reported on SIS
    */
  public void setnrTitlePanel()
  {
    
    nrTitlePanel = new JPanel(new BorderLayout());
    PAMSLabel nrTitleLabelL1 = new PAMSLabel(this.nrTitle, 20, "", false, false, Color.red, panelbg);
    nrTitleLabelL = new PAMSLabel("", 12, "", false, false, yellowColor, panelbg);
    JPanel nrDateTimePanel = new JPanel(new GridLayout(2, 1));
    
    JPanel nrTitlePanel2 = new JPanel(new GridLayout(1, 2));
    nrTitlePanel2.setBackground(panelbg);
    nrTitlePanel2.add(nrTitleLabelL1);
    
    nrDateLabelL = new PAMSLabel("", "", false, false);
    nrTimeLabelL = new PAMSLabel("", "", false, false);
    nrTimer = new DavTimer(nrDateLabelL, nrTimeLabelL);
   
    nrDateTimePanel.add(nrDateLabelL);
    JPanel nrDoublePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    nrDoublePanel.setBackground(panelbg);
    nrDoublePanel.add(nrTimeLabelL);
    nrDateTimePanel.add(nrDoublePanel);
    nrTitlePanel.setBackground(panelbg);
    nrDateTimePanel.setBackground(panelbg);
	nrTitlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	nrTitlePanel.add(nrTitlePanel2, "Center");
	nrTitlePanel.add(nrDateTimePanel, "East");
      
	nrTimer.start();
  }//end setnrTitlePanel()

   /**
    * will update the nr table of students
    * who receive services but not listed on sis
    */
  private void UpdatenrTable()
  {
    // On the first pass the panels are not cleared and loadnr is skipped; later passes clear both
    // panels before reloading.
    if(!this.nrJustStarted)
    {
      jnrPanel1.removeAll();
      nrTableScroll.removeAll();
      
      try{
    	  loadnr();
      }catch(NullPointerException npe){}
    }
    // Table bounds are fixed at x 0, y 50, width 530, height 180.
    nrSetTable(0,50,530,180);
    nrBuildLayout();
  }//end UpdatenrTable()

  /**
  * sets up the column names for the students who receive services
  * but are not reported on sis
  */
  public void createnrTableHeaders()
  {
    StringTokenizer str = new StringTokenizer(this.nrHeadersArrayS, ",");
    int len = str.countTokens();
    for(int ii = 0; ii < len; ii++)
    {
      String s = (String)str.nextToken();
      // Empty tokens become "" so the header count still equals the token count.
      if(MiscFunctions.isEmptyOrNull(s))
        s = "";
      else
        s = s.trim();
      this.nrHeaders.addElement(s);
    }
  }//end createnrTableHeaders()

  /**
   * adds listeners and srubs the info on the nr student and displays
   * the list of nr codes to assign from
   */
   private void nrTableListens(JTable tempTable)
   {
     tempTable.addMouseListener(
     new MouseAdapter()
     {
       public void mousePressed(MouseEvent me)
       {
         // Set to 1 on every press and never reset by this handler.
         loading = 1;
         int codeCol = 0;
         int schoolRow = 0;
         studentCode="";
         studentSchool="";
         studentSchoolName="";
         studentDistrict="";


         // Column and row come from nrTable even though the listener is attached to tempTable, so
         // this expects tempTable to be nrTable.
         codeCol = nrTable.getSelectedColumn();
         schoolRow = nrTable.getSelectedRow();
         // Columns 0, 1 and 2 hold district, site and code/name; getSlotN turns values of one
         // character or fewer into "".
         studentSchool = getSlotN(nrTable,schoolRow, 1);
         studentDistrict = getSlotN(nrTable,schoolRow, 0);
         studentSchoolName = getSlotN(nrTable,schoolRow, 2);
         
         
         // Only the code columns 3 to 6 open the info screen; a press on columns 0 to 2 just
         // resets the student fields.
         switch(codeCol)
         {
         case 3:
           studentCode = "NR";
           createInfoScreen();
           break;
         case 4:
           studentCode = "PP";
           createInfoScreen();
           break;
         case 5:
           studentCode = "EV";
           createInfoScreen();
           break;
         case 6:
           studentCode = "AE";
           createInfoScreen();
           break;
         }//end switch(codeCol)

       }
     }
   );
   }//end nrTableListens()

  private void SaveCell(int slctnRow, int slctnColumn)
   {
   }
   
   private String getLTime() 
   {
      String reptime = null;
      SimpleDateFormat timeform = new SimpleDateFormat();
      // Pattern " hh:mm " is a 12-hour clock with no AM/PM marker and keeps the spaces around it,
      // e.g. 2:05 PM gives " 02:05 ".
      String timeformat = " hh:mm ";
      String currtime = null;
      GregorianCalendar realDate = new GregorianCalendar();
      timeform.applyPattern(timeformat);
      currtime = timeform.format(realDate.getTime());
      return currtime;
   }

  private String getLDate()
  {
      String repdate = null;
      SimpleDateFormat dateform = new SimpleDateFormat();
      // For example, March 4 2024 is formatted as "03/04/2024".
      String dateformat = "MM/dd/yyyy";
      String currdate = null;
      GregorianCalendar realDate = new GregorianCalendar();
      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());
      return currdate;
  }
  //this function prints the formated date to the fld passed into it
  public void showDate(JTextField datetxt)
  {
    String curDateStr = datetxt.getText();
    String newDateStr = "";
    String formDateStr = "";
    String finDateStr = "";
    
    // Six digits are read as MMDDYY, e.g. "030424" becomes "03/04/24"; eight digits as MMDDYYYY.
    // Any other length passes through unchanged.
    if(curDateStr.length()==6)
    {
      String month = curDateStr.substring(0,2);
      String day = curDateStr.substring(2,4);
      String year = curDateStr.substring(4,6);
      curDateStr=month+"/"+day+"/"+year;      
    }
    
    if(curDateStr.length()==8)
    {
      String month = curDateStr.substring(0,2);
      String day = curDateStr.substring(2,4);
      String year = curDateStr.substring(4,8);
      curDateStr=month+"/"+day+"/"+year;      
    }
    
    // This is reached after curDateStr.length() has already been called, so a null field text
    // fails above this line.
    if(curDateStr != null)
      curDateStr = curDateStr.trim();
    
    GetADate newDate = new GetADate(curDateStr);
    newDateStr = newDate.UsersInputDate;
    if(newDateStr==null)
      newDateStr = "";
    
    FormatDate fd = new FormatDate(newDateStr);
    formDateStr = fd.returnFormattedDate;
    
    finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
    
    // Always false, so the weekend branch below never runs and the field always gets finDateStr.
    dateCheck = false;
    //the weekend check is turned off
    if(dateCheck)
    {
      int setMonth = Integer.parseInt((finDateStr.substring(0,2)));
      int setDay = Integer.parseInt((finDateStr.substring(3,5)));
      int setYear = Integer.parseInt((finDateStr.substring(6,10)));
      
      // GregorianCalendar months are zero-based, so passing the one-based month here moves the
      // date a month on.
      Calendar today = new GregorianCalendar(setYear,setMonth,setDay);
      int day = today.get(Calendar.DAY_OF_WEEK);
      
      // In Calendar.DAY_OF_WEEK, 7 is Saturday and 1 is Sunday.
      if(day==7 || day==1)
      {
        JOptionPane.showMessageDialog(this, "The CHOSEN DAY FALLS ON A WEEKEND.", "CHECKING CALENDAR DAY", JOptionPane.INFORMATION_MESSAGE);
      }
      else
      {
        datetxt.setText(finDateStr);
      }
    }//end if(dateCheck)
    else
    {
      datetxt.setText(finDateStr);
    }
  }//end public void showDate(JTextField dt)

  public void setButtonPanel()
  {
    int mark = 0;
    Color popupColor = yellowColor;
    JPanel space1Panel = new JPanel();
    JPanel space2Panel = new JPanel();
    // The grid has seven slots, and six buttons are added below.
    JPanel buttonPanel = new JPanel(new GridLayout(1, 7, 10, 10));
    space1Panel.setBackground(popupColor);
    buttonPanel.setBackground(popupColor);
    space2Panel.setBackground(popupColor);
    southPanel.add(space1Panel, "North");
    southPanel.add(space2Panel, "South");
    southPanel.add(buttonPanel, "Center");
    JLabel dummy2 = new JLabel();
    JLabel dummy3 = new JLabel();
    PAMSButton SetupB = new PAMSButton("SETUP", "Setup the Constraints");
    PAMSButton helpB = new PAMSButton("HELP", "Review Help From Online Manual");
    PAMSButton termsB = new PAMSButton("TERMS", "Display JCAMPUS Terms of Use");
    
    PAMSButton PrintB = new PAMSButton("PRINT", "Print Report");
    PAMSButton QuitB = new PAMSButton("QUIT", "Quit this program  Ctrl-Q");
    PAMSButton countB = new PAMSButton("Count Setup", "Setup Detailed Count Summary");


    PrintB.addActionListener(
           new ActionListener()
           {
				public void actionPerformed(ActionEvent ae)
                {
                   
                   //get all selected rows                   
                   int [] rowPrint = memberTable.getSelectedRows();                   
                   boolean row = true;
                   //count of selected rows
                   int lastCount = 0;
                    lastCount = memberTable.getSelectedRowCount();                    
                   //array is empty
                   if(rowPrint.length == 0)
                   {
                     for(int i=0; i < lastCount; i++)
                     {
                       rowPrint[i] = i;
                     }
                     row = false;
                   }   
                   
                   String title = "COUNT SUMMARY";
                   String left1 = "Dist: "+studentDistrict+"  School: "+studentSchool;
                   String left2 = "Year: "+schoolYearS+"  AsOfDate: "+asofDate2;
                   String left3 = "";
				   String right1 = "";
				   String right2 = "";
				   String right3 = "";
				   String program = getVersion();
					
   
   
                  // The rows in rowPrint are passed in as the rows to print; the other numeric
                  // arguments are passed as they stand.
                  new miscPrintJasperReport(memberTable, 
				  									1, 
													title, 
													" ", 
													left1, 
													left2, 
													left3, 
													right1, 
													right2, 
													right3,  
													program,
													"",
                          7,
                          7,
                          999999,
                          rowPrint);//array of which rows to print

                }
		   });

    SetupB.addActionListener(
	  new ActionListener()
	    {
		  public void actionPerformed(ActionEvent ae)
		  {			  
			  //show setup dial
			  setupDial.show();
		  }
	    });

    //count setup
    countB.addActionListener(
        new ActionListener()
        {
    	  public void actionPerformed(ActionEvent e)
    	  {
    		  // The detailed setup dialog is built by showSetup2 on the first press only; later
    		  // presses just show the existing dialog.
    		  if(shownOnce == false)
    		  {
    			  shownOnce = true;
    			  showSetup2();
    		  }
    		  else
    		  {
    		  	  //it has already been built
    			  setupDial2.show();
    		  }
    		  
    		  // Brings the dialog forward whether it was just built or was already open behind the
    		  // frame.
    		  setupDial2.toFront();
    		  
    	  }
        });//end count setup

    termsB.addActionListener(
  	  new ActionListener()
  	    {
  		  public void actionPerformed(ActionEvent ae)
  		  {
  	      	
    		setCursor(wCURSOR);
    		showTerms = new miscDoTerms();
    		setCursor(dCURSOR);			  
  		  }
  	    });      
    
    
    QuitB.addActionListener(
      new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
          	
            // The frame is cleared and disposed before the setup dialog; setupDial is built when
            // the frame is created, and an NPE from its dispose is ignored.
            removeAll();
            dispose();		        	
            try{
            	setupDial.dispose();
            }catch(NullPointerException npe){}
         }
      });

    helpB.addActionListener(
    		new ActionListener()
    		{
    			public void actionPerformed(ActionEvent e)
    			{
    				doHelpDialog();
    			}
    		});

    buttonPanel.add(SetupB);
    buttonPanel.add(PrintB);
    buttonPanel.add(QuitB);
    buttonPanel.add(helpB);
    buttonPanel.add(termsB);
    buttonPanel.add(countB); //count setup
    
  }

  private void doHelpDialog()
  {
	    this.setCursor(new Cursor(Cursor.WAIT_CURSOR));

	    new ApplicationHelpScreen("helpstgenericcounts");

	    this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
}

  /**
   * getSlotM and getSlotN have the same body: they return the trimmed cell text, or "" for a null
   * cell or text of one character or fewer, so a single-character value is lost.
   */
  private String getSlotM(JTable table, int row, int col)
  {
    String slotValue = "";
    try
    {
	  slotValue = table.getValueAt(row, col).toString();
	  if(slotValue.length() > 1)
	  {
	  	slotValue = slotValue.trim();
	  }
	  else
	  {
		slotValue = "";
	  }
	}catch(NullPointerException npe)
	{
	  slotValue = "";
	}
	return slotValue;
  }//end private String getSlotM(JTable table, int row, int col)

  private String getSlotN(JTable table, int row, int col)
  {
    String slotValue = "";
    try
    {
	  slotValue = table.getValueAt(row, col).toString();
	  if(slotValue.length() > 1)
	  {
	  	slotValue = slotValue.trim();
	  }
	  else
	  {
		slotValue = "";
	  }
	}catch(NullPointerException npe)
	{
	  slotValue = "";
	}
	return slotValue;
  }//end private String getSlotN(JTable table, int row, int col)

   /**
    * Expects MM/DD/YYYY and returns YYYY-MM-DD, e.g. "03/04/2024" becomes "2024-03-04"; a string
    * shorter than 6 characters throws StringIndexOutOfBoundsException.
    */
   private String convertDate(String aDate)
   {
	  String anotherDate = aDate;
	  String firstPart = "";
	  String secondPart = "";
	  String thirdPart = "";
	  //chop it up
	  //pull off last four for year
	  firstPart = anotherDate.substring(6);
	  //pull off first two for month
	  secondPart = anotherDate.substring(0, 2);

	  //pull off middle chars
	  thirdPart = anotherDate.substring(3, 5);

	  anotherDate = firstPart+"-"+secondPart+"-"+thirdPart;
	  return anotherDate;

  }//end private String convertDate(String date)

  private String CopyChar(String valueS, int countCopies)
  {
    for (int i=0; i < countCopies;i++)
    {
      // The string doubles on each pass, so the result has 2^countCopies copies: "-" with 3 gives
      // 8 dashes.
      valueS=valueS+valueS;
    }
    return valueS;
  }

   /**
    * Trims, then pads on the right with spaces or truncates to exactly cut characters, e.g. "ab"
    * with 4 gives "ab  ".
    */
   private String CutLineR(String valueS, int cut)
   {
     valueS=valueS.trim();
     int length = valueS.length();
     for(int i=0; i < cut - length; i++)
     { valueS=valueS + " "; }
     if (valueS.length() > cut)
     { valueS=valueS.substring(0, cut); }
     return valueS;
   }//end private String CutLineR(String valueS, int cut)

   /**
    * Same as CutLineR but pads on the left, e.g. "ab" with 4 gives "  ab".
    */
   private String CutLineL(String valueS, int cut)
   {
     valueS=valueS.trim();
         int length = valueS.length();
         for(int i=0; i < cut - length; i++)
         { valueS=" " + valueS; }
         if (valueS.length() > cut)
         { valueS=valueS.substring(0, cut); }
         return valueS;
     }//end private String CutLineL(String valueS, int cut)

  private String addZeros(String valueS, int count)
  {
	// A null value gives a single space, whatever count is.
	if(valueS == null)
	{
	  return " ";
	}
	else
	{
	  valueS=valueS.trim();
      int length = valueS.length();
            // Left-pads with zeros to count, or keeps the first count characters, e.g. "42" with 5
            // gives "00042".
            for(int i=0; i < count - length; i++)
            { valueS="0" + valueS; }
            if (valueS.length() > count)
            { valueS=valueS.substring(0, count); }
            return valueS;
    }
  }//end private String addZeros(String valueS, int count)

   private String CutLineC(String valueS, int cut)
   {
      valueS=valueS.trim();
          int length = valueS.length();
          // Each pass adds a space on both sides and steps i by two; an odd gap overshoots by one
          // and the substring below cuts from the right, e.g. "ab" with 5 gives "  ab ".
          for(int i=0; i < cut - length; i++, i++)
          { valueS=" " + valueS + " "; }
          if (valueS.length() > cut)
          { valueS=valueS.substring(0, cut); }
          return valueS;
   }//end private String CutLineC(String valueS, int cut)


  private void Execute(String Exe)
  {
    try
    {
      // Statements run only when Permit is "RW" (any case); otherwise nothing happens and nothing
      // is reported.
      if (Permit.equalsIgnoreCase("RW"))
        {
          dlink.execute(Exe, false);
        }
    }
    catch(SQLException e)
    {
       SQLException ex = e;
       // Walks the chain of SQLExceptions and shows one dialog for each.
       while (ex != null)
       {
       	showErrorDialog("SQL Exception Execute", ex.getMessage());
         ex = ex.getNextException ();
       }
    }
  }

  public void setTitlePanel()
  {
	titlePanel = new JPanel(new BorderLayout());
	PAMSLabel titleLabelL1 = new PAMSLabel(this.title, 20, "", false, false, Color.red, panelbg);
	titleLabelL = new PAMSLabel("", 12, "", false, false, yellowColor, panelbg);
	JPanel dateTimePanel = new JPanel(new GridLayout(2, 1));
	JPanel TitlePanel = new JPanel(new GridLayout(1, 2));
	TitlePanel.setBackground(panelbg);
	TitlePanel.add(titleLabelL1);
	TitlePanel.add(titleLabelL);
	DateLabelL = new PAMSLabel("", "", false, false);
	TimeLabelL = new PAMSLabel("", "", false, false);
	Timer = new DavTimer(DateLabelL, TimeLabelL);
	dateTimePanel.add(DateLabelL);
	JPanel doublePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	doublePanel.setBackground(panelbg);
	doublePanel.add(TimeLabelL);
	dateTimePanel.add(doublePanel);
	titlePanel.setBackground(panelbg);
	dateTimePanel.setBackground(panelbg);
	titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	titlePanel.add(TitlePanel, "Center");
	titlePanel.add(dateTimePanel, "East");
	Timer.start();
  }

  void Query(String Query)
  {
    try
    {
      // On failure CentralQuery keeps its previous result set, so callers may read stale rows.
      CentralQuery = dlink.executeQuery(Query, false);
    }
    catch (SQLException e)
    {
      SQLException ex = e;
      while (ex != null)
      {
      	showErrorDialog("SQL Exception Query", ex.getMessage());
         ex = ex.getNextException ();
      }
    }
  }

  void CQuery(String Query)
  {
    try
    {
      // Same as Query but stores the result in CentralQuery2, so the two result sets can be open
      // together.
      CentralQuery2 = dlink.executeQuery(Query, false);
    }
    catch (SQLException e)
    {
      SQLException ex = e;
      while (ex != null)
      {
      	showErrorDialog("SQL Exception CQuery", ex.getMessage());
         ex = ex.getNextException ();
      }
    }
  }
}
