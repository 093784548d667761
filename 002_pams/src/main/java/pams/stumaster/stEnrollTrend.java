package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.sped.isSped;
import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;
import pams.Master;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.secadd;
import pams.misc.showDialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import javax.swing.Box;
import javax.swing.BoxLayout;
import pams.disc.diPrintTables;
import java.awt.Component;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import PamsCoreLib.misc.SetupValue;
import java.awt.Label;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;
import javax.swing.ScrollPaneConstants;
import pams.misc.GetCurrYear;
import java.awt.Cursor;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import pams.AppHelp.ApplicationHelpScreen;
import pams.disc.diGraphsPrint;
import pams.disc.diPrintLine;
import pams.misc.miscDoTerms;
import PamsCoreLib.misc.isInCodeStore;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Date;
import java.util.Calendar;
import java.util.GregorianCalendar;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableModelEvent;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;

public class stEnrollTrend extends JFrame implements
	 TableColumnModelListener, TableModelListener, MouseListener
{
	
	private PCLDataLink dlink;
	JPanel contentPane;
	Master master;
	Frame thisFrame;
	Container thisPane;
	
	Vector myTblHeadersV=new Vector(1,1);
		private manualReader manualLoader = new manualReader();

	JDialog setupDial3;
	int screenHeight;
	int screenWidth;
	
	String schoolNumberS = "";	
	String schoolDistrictS = "";
	String Permit = "";
	String codeName;
 	PAMSButton helpB;
  PAMSButton printB;
  PAMSButton setupB;
	PAMSButton quitB;
  PAMSButton termsB;
	Vector code = new Vector(1,1); 
	JComboBox enthn;
	JComboBox sped;
	Choice year;	
	String title2 = "";
	boolean dropF = true;
	boolean attdF = false;
	boolean discF = false;
	boolean leaveF = false;
	boolean typeFlag = false;
	JTextField one1;
	JTextField two;
	JTextField three;
	JTextField four;
	JTextField five;
	JTextField six;
	JTextField seven;
	JTextField eight;
	JTextField nine;
	JTextField ten;
  boolean spedFlag;
  boolean nonFlag;
   Color greenColor = new Color(204,255,204);
   Color yellowColor = new Color(250,251,206);
   Color panelbg = new Color(102,153,153);
   Color pinkColor = new Color(254,82,212);
   Color blueColor = new Color(204,255,255);
   Color white = new Color(255,255,255);
   Color black = new Color(0,0,0);
	 Color brightGreen = new Color(0,204,51);
	 int graphType = 1;
	 String SkipCodeNo;
	 String asOfDate;
	 String ethnicCode;
	 String gradeTO;
	 String gradeFROM;
	 String userId;
	 JTextField dateToC;
	 boolean inFlag = true;
	 boolean acFlag = false;
	 boolean loFlag = false;
	 boolean moFlag = false;
	 boolean tiFlag = false;
	 String homeString;
	JPanel myProgNamePanel = new JPanel();
	JPanel myTablePanel = new JPanel();
	JPanel myButtonPanel = new JPanel();
	JPanel myDetailPanel = new JPanel();
	JPanel codePanel = new JPanel();
	JScrollPane myTblScroll = new JScrollPane();
	JScrollPane codeScroll = new JScrollPane();
	JScrollPane myDetScroll = new JScrollPane();
	JTable myTable = new JTable();
	JTable codeTable = new JTable();
	JTable myDetail = new JTable();
	String dateFromS;
  String dateToS;
	String schoolYear = "";
	String title = "";
	int pColu = 0;
	int pRow = 0;
	JList attdL;
	private Color[] colorArray = {
    					Color.blue,Color.red,Color.green,Color.orange,Color.magenta,
       				Color.cyan,Color.yellow,Color.pink,Color.gray,
    					Color.blue,Color.red,Color.green,Color.orange,Color.magenta,
       				Color.cyan,Color.yellow,Color.pink,Color.gray,
    					Color.blue,Color.red,Color.green,Color.orange,Color.magenta,
       				Color.cyan,Color.yellow
     			};
	private Color[] colorArray2 = {
    					new Color(174,174,240),
    					new Color(235,71,71), 
    					new Color(170,250,156), 
    					new Color(255,128,64), 
    					new Color(224,150,236), 
    					new Color(182,239,239), 
    					new Color(234,241,84), 
    					new Color(228,204,186), 
    					Color.lightGray,
    					new Color(174,174,240),
    					new Color(235,71,71), 
    					new Color(170,250,156), 
    					new Color(255,128,64), 
    					new Color(245,173,75), 
    					new Color(224,150,236), 
    					new Color(182,239,239), 
    					new Color(234,241,84), 
    					new Color(228,204,186), 
    					Color.lightGray,
    					new Color(174,174,240),
    					new Color(235,71,71), 
    					new Color(170,250,156), 
    					new Color(255,128,64) 
     			};
			private boolean DEBUG = true;
			
			private boolean ALLOW_COLUMN_SELECTION = true;
			private boolean ALLOW_ROW_SELECTION = true;

			TableSorter tableSorter;
			TableModel model;
			boolean jspedCode;
			boolean femaleFlag;
			boolean maleFlag;
			boolean install;
			String race;
			int pastRow = 0;
			int pastColu = 0;
			Vector printV = new Vector(1,1);
			Vector printV2 = new Vector(1,1);
			Vector eprintV = new Vector(1,1);
			Vector eprintV2 = new Vector(1,1);
			Vector codeV = new Vector(1,1);
			Vector titleV = new Vector(1,1);
			boolean spedB = false;
			boolean noneB = false;
			boolean jspedB = false;
	   boolean issFlag = true;
	   boolean ossFlag = false;
	   Vector districtVectorV;
	   Vector siteVectorV;
	   Vector myDetHeadersV;
	   stSpecialTableModel myTblModel;
	   stSpecialTableModel myDetModel;
	   String scFROM="";
	   String scTO="";
	   String DistTO="";
	   String DistFROM="";
	   String dateTO;
	   String dateFROM;
	   String dateOut;
				
	 JLabel processLabel;
	JProgressBar pbar = new JProgressBar();
	JDialog processDialog;
	JDialog setupDial;
	JDialog setupDial2;
	JPanel processPanel;
	JPanel processPanel2;
    JList discL;
	 showDialog myDialog;
	 JDialog setupDial1 = new JDialog();
	private boolean hasKP = false;
	 isSped CheckSped = null;

	public stEnrollTrend(Master m)
  {

		thisFrame = this;
	  thisPane = this.getContentPane();
	  this.master = m;
	 	dlink = new PCLDataLink(master.getConnection());
    
    // A failure reading the current year is only printed, and schoolYear stays "".
    try {
	 getCurrYear gy = new getCurrYear(dlink.getConnection());		
	 schoolYear =  StringUtil.scrub(gy.getDate());
	 gy = null;
    }
    catch (Exception e) {
      e.printStackTrace();
    }

      try {
       schoolNumberS = StringUtil.scrub(master.getSchool());
       schoolDistrictS = StringUtil.scrub(master.getDistrict());
	   userId = StringUtil.scrub(master.getloginID());
	   
      }
      catch (Exception e) {
	e.printStackTrace();
      }

		 // with security enabled, permissions and school come from secadd
		 if (m.pk.equalsIgnoreCase("Y"))
		 {
		 	hasKP = true;
		 	secadd thisAdd = new secadd(m,"Stu Master", "Trends");
        	Permit = thisAdd.passType;
        		schoolNumberS = thisAdd.schoolNumberS;
        		schoolDistrictS = thisAdd.schoolDistrictS;
        		userId = thisAdd.login;
			
        	if (Permit.equals("NA")){
			JDialog messWindow = new JDialog();
			Container tempCon = messWindow.getContentPane();
			tempCon.setLayout(new GridLayout(1,1));
			tempCon.setBackground(panelbg);
			PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
			tempCon.add(WarningMessage);
			messWindow.addWindowListener(new StEnrollTrendMessWindowListener(this));
			messWindow.setBounds(150, 250, 500, 50);
			messWindow.setVisible(true);
		return;
			}
		}
		else 
		{
			// Without security every user gets read-write permission.
			Permit = "RW";
    		    }
      

    try 
		{
      jbInit();
      
     } 
    catch(Exception e) {
      e.printStackTrace();
    }
 }

	/**
	 * Sizes the frame to the full screen, builds the header list that createEditableTable depends
	 * on, and shows the blank table. The headers must be filled before createBlankTable, which
	 * sizes its rows from myTblHeadersV.
	 */
	private void jbInit() throws Exception 
	{
    	screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		this.setSize(screenWidth,screenHeight);
		
		getContentPane().setBackground(panelbg);
    	getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
    	getContentPane().add(myTablePanel, BorderLayout.WEST);
    	getContentPane().add(myButtonPanel, BorderLayout.SOUTH);

		      //create the headers vector
      String[] headers = {
      				    	"Prd","Start","Total","Drop","Attd","Disc","Leave"
      				};
      for(int i=0; i<headers.length; i++)
      {
        myTblHeadersV.addElement(headers[i]);
      }


	  setButtons();
			myTablePanel.setBackground(panelbg);
			myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			JLabel nameL = new JLabel("Trends",SwingConstants.LEADING); 
			nameL.setForeground(Color.red);
			myProgNamePanel.add(nameL);
			myProgNamePanel.setBackground(yellowColor);
			myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED ));

       	 String dateOut = getLDate();
		String currentName = "TESTING";
       	dateOut = getLDate(); 
		

		setTitle("Enrollment/Attendance/Referral/Drop-outs/Discipline Trends"
			+ "Site: "+currentName+"           Date: "+dateOut+"           Version:" + version() + "   XYZ"
			);

			this.myTablePanel.add(myTblScroll, null);
			this.myTablePanel.setBackground(panelbg);
           this.myTblScroll.getViewport().add(myTable, null);	
           setVisible(true);
				     		createBlankTable(0);

			instruction();

		this.addWindowListener(new WindowAdapter()
		{
			// Closing the window calls deleteMydatesDBase before dispose, so that cleanup runs
			// only on a window-close event.
			public void windowClosing(WindowEvent e) 
			{
               deleteMydatesDBase();
              dispose();
			}
		 });



  }
  
	
  /**
   * Builds a two-row table of empty cells, one per header, so the frame shows the column layout
   * before any data is loaded. Only i == 0 fills and displays the rows; other values display
   * nothing.
   */
  void createBlankTable(int i)
  {
	    try
	    {
	   	Vector cols;
	 	Vector cols2 = new Vector(1,1);
	    // A single "0" attendance code goes to the placeholder table. It is captured by the row
	    // listener as attd.
	    Object[] attd = {"0"};
	 	Vector blankTableV = new Vector(1,1);
	    
	    cols = new Vector(1,1);
	      
	      if (i == 0)
	      {
	      	 for(int y = 0; y < myTblHeadersV.size(); y++)
	        {
	           cols.addElement("");
	           cols2.addElement("");
	       }
	      }

	   	  blankTableV.addElement(cols);
	      blankTableV.addElement(cols2);
 
          if (i == 0)
          createEditableTable(blankTableV,"0",attd);

      }//end of clearscreen try
      catch(Exception clearScnEx)
      {
        System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  "+clearScnEx);
      }

	}//end of 'createBlankTable'
	  
	/**
	 * Rebuilds the trend table from tablesInfoV2, with one inner Vector per row in header order.
	 * eth and attd are kept by the selection listener and reused for every detail lookup on that
	 * table.
	 */
	void createEditableTable(Vector tablesInfoV2,String eth,Object[] attd)
  {
    try
    {

      //remove the old table and its contents.
	  try {
      	// remove is wrapped so a scroll pane that is no longer on the panel does not stop the
      	// rebuild. A new scroll pane and table are created on every call, and the fields are
      	// repointed to them.
      	myTablePanel.remove(myTblScroll);
	  } catch (Exception scrollRmEx)
	  {
		;
	  }
      myTable.removeAll();
      myTablePanel.revalidate();
			myTablePanel.repaint();

			//create a tablemodel
			myTblModel = new stSpecialTableModel(tablesInfoV2,myTblHeadersV);
			//create a sorter and assign to model
			tableSorter = new TableSorter(myTblModel);
					
			//create a table and assign it sorted model
			myTable = new JTable(tableSorter);
			
			myTable.getTableHeader().setReorderingAllowed(true);
			myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			
			
		tableSorter.addMouseListenerToHeaderInTable(myTable);
	 		myTable.getColumnModel();
			myTable.getSelectionModel();
		setColumnSizes(0);
		String currentName = getSite();
		System.out.println(currentName);

		JLabel nameL = new JLabel("Trends",SwingConstants.LEADING); 

       	 dateOut = getLDate(); 
		
		setTitle("Enrollment/Attendance/Referral/Drop-outs/Discipline Trends"
			+ "Site: "+currentName+"             Date: "+dateOut+"           Version:" + version() + "   XYZ"
					);
				myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			nameL.setForeground(Color.red);
			myProgNamePanel.removeAll();
			myProgNamePanel.add(nameL);


			// The new table is wrapped in a fresh scroll pane, which is added back to myTablePanel
			// at the end. Because a new table is built each time, its listeners are attached anew
			// on every call.
			myTblScroll = new JScrollPane(myTable,
                    JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                    JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED); 
			myTable.setPreferredScrollableViewportSize(new Dimension(330, 450));

			myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			if (ALLOW_ROW_SELECTION) { // true by default
            // The listener is attached to the sorter model, not myTblModel, so it reports the
            // sorted view that the user clicks on.
            model = myTable.getModel();
			model.addTableModelListener(this);

			ListSelectionModel rowSM = myTable.getSelectionModel();
			rowSM.addListSelectionListener(new ListSelectionListener() {

				public void valueChanged(ListSelectionEvent e) 
				{
					//Ignore extra messages.
					if (e.getValueIsAdjusting()) return;

					ListSelectionModel lsm = (ListSelectionModel)e.getSource();
					if (lsm.isSelectionEmpty()) {
						System.out.println("No columns are selected.");
		// An empty selection keeps the last clicked cell in pColu and pRow, so the previous
		// position survives a cleared selection.
		int colu = pColu;
		int row = pRow;
		pColu = colu;
		pRow = row;
									} else {
						lsm.getMinSelectionIndex();
		// The column comes from the table's view. Dragging headers is allowed, so a reordered
		// header changes which list a column number opens.
		int colu = myTable.getSelectedColumn();
		int row = myTable.getSelectedRow();
		pColu = colu;
		pRow = row;
                         Vector dets = new Vector(1,1);
		
                		Vector names = new Vector(1,1);
                		String dates = myTable.getValueAt(row,1).toString();
								dates = dates.trim();
								System.out.println("stEnrollTrend - createEditableTable - dates "+dates);
								// turn the start date into yyyy-.. form, two-digit years below 40 are 20xx
								String temp = dates.substring(6);
								dates = dates.substring(6)+"-"+dates.substring(0,5);
								// Two-digit years below 40 map to 20xx and 40 or above to 19xx, so
								// "23" gives "2023-09/15" and "85" gives "1985-09/15".
								if (Integer.parseInt(temp) < 40)
								{
									dates = "20"+dates;
								}
								else
								{
									dates = "19"+dates;									
								}
								Vector col = new Vector(1,1);
								col.add(dates);
								dets.add(col);
								String dates2 = dates;
								// Tokenizing on "-" alone relies on the month and day arriving
								// already split. If the cell's month/day part keeps its slash,
								// nextToken for day throws NoSuchElementException.
								StringTokenizer str = new StringTokenizer(dates,"-");
								String year = str.nextToken();
								String mon = str.nextToken();
								String day = str.nextToken();
								
								// end of the half-month period: the 15th, or the 1st of the next month
								if (day.equals("15"))
								{
									day = "01";
									// Months 9 to 12 already have two digits after adding one, so
									// no zero is prepended; 12 rolls to "13", which becomes
									// January of the next year, so 2023-12-15 ends on 2024-01-01.
									if (Integer.parseInt(mon) > 8)
									{
										mon = String.valueOf(Integer.parseInt(mon)+1);
										if (mon.equals("13"))
										{
											mon = "01";
											year = String.valueOf(Integer.parseInt(year)+1);
											dates2 = year+"-"+mon+"-"+day;	
										}
										else
											dates2 = year+"-"+mon+"-"+day;	
									}
									else
									{
										// For months 1 to 8 the next month is padded to two
										// digits, so 2023-08-15 ends on 2023-09-01.
										mon = "0"+String.valueOf(Integer.parseInt(mon)+1);
										dates2 = year+"-"+mon+"-"+day;										
									}
								}
								else
								dates2 = year+"-"+mon+"-15";
								col = new Vector(1,1);
								col.add(dates2);
								dets.add(col);

							// Columns 3, 4 and 5 are Drop, Attd and Disc in myTblHeadersV. The
							// plain list queries are used unless install is set and spedFlag or
							// nonFlag is on; in that case specialList2 runs with a mode of 2, 3 or
							// 4 for the same column.
							if (colu == 3 && (install == false || (spedFlag == false && nonFlag == false)))
							{
								names = DropStudentList(eth,dates,dates2);
                		System.out.println("NAME : "+names);
                	try {
                		detailTab2(names, row, colu, dates, dates2);
                	}
                	catch (Exception io){
				System.out.println("Error 5: " +io);
                		}
							}
							else if (colu == 3)
							{
								names = specialList2(eth,attd,2,dates,dates2);
                		System.out.println("NAME : "+names);
                	try {
                		detailTab2(names, row, colu, dates, dates2);
                	}
                	catch (Exception io){
				System.out.println("Error 5: " +io);
                		}
							}
							else if (colu == 4 && (install == false || (spedFlag == false && nonFlag == false)))
							{
								names = AttendanceStudentList(eth,attd,dates,dates2);
                		System.out.println("NAME : "+names);
                	try {
                		detailTab2(names, row, colu, dates, dates2);
                	}
                	catch (Exception io){
				System.out.println("Error 5: " +io);
                		}
							}
							else if (colu == 4)
							{
								names = specialList2(eth,attd,3,dates,dates2);
                		System.out.println("NAME : "+names);
                	try {
                		detailTab2(names, row, colu, dates, dates2);
                	}
                	catch (Exception io){
				System.out.println("Error 5: " +io);
                		}
							}
							else if (colu == 5 && (install == false || (spedFlag == false && nonFlag == false)))
							{
								names = DisciplineStudentList(eth,dates,dates2);
                		System.out.println("NAME : "+names);

                	try {
                		detailTab2(names, row, colu, dates, dates2);
                	}
                	catch (Exception io){
				System.out.println("Error 5: " +io);
                		}
							}
							else if (colu == 5)
							{
								names = specialList2(eth,attd,4,dates,dates2);
                		System.out.println("NAME : "+names);
                	try {
                		detailTab2(names, row, colu, dates, dates2);
                	}
                	catch (Exception io){
				System.out.println("Error 5: " +io);
                		}
							}
				    }
						}
					});
			
        			}//end of if ALLOW_ROW_SELECTION
			if (ALLOW_COLUMN_SELECTION)
				 { // true by default
		 
					if (ALLOW_ROW_SELECTION)
					{
					} 
						// Column selection is tracked separately because a click that changes only
						// the column fires no row-selection event. That path updates pColu and
						// pRow but opens no detail list.
						ListSelectionModel colSM = myTable.getColumnModel().getSelectionModel();
			colSM.addListSelectionListener(new ListSelectionListener() {
				
				public void valueChanged(ListSelectionEvent e)
				{
					//Ignore extra messages.
					if (e.getValueIsAdjusting()) return;
					
					ListSelectionModel lsm = (ListSelectionModel)e.getSource();
					if (lsm.isSelectionEmpty()) {
						
						System.out.println("No columns are selected.");
						int colu = pColu;
						int row = pRow;
						
					} else {
						
						lsm.getMinSelectionIndex();
						int colu = myTable.getSelectedColumn();
						int row = myTable.getSelectedRow();
						pColu = colu;
						pRow = row;
					}
				}
			});//end of colSM selectionListener
			}//end of allow_column selection
      
      if (DEBUG)
      	myTable.addMouseListener(new MouseAdapter() {
                	public void mouseClicked(MouseEvent e) {
                	}
                	});
            				
      myTablePanel.add(myTblScroll);
	myTablePanel.revalidate();
				myTablePanel.repaint();

    }//end of table try
    catch(Exception allEx)
    {
      System.out.println("in 'createScreensTable354', exception allEx is: "+allEx);
    }
  }

     public void createBar()
     {
          try
          {
               typeFlag = false;
               boolean increase = false, increase2 = false;
               int total = 0, max = 0, colu = 2, min = 0, total2 = 0, max2 = 0, colu2 = 3, min2 = 0;
               title = "";
               printV = null; printV2 = null; eprintV = null; eprintV2 = null; codeV = null; titleV = null;
               printV = new Vector(1,1);
               printV2 = new Vector(1,1);
               eprintV = new Vector(1,1);
               eprintV2 = new Vector(1,1);
               codeV = new Vector(1,1);
               titleV = new Vector(1,1);
               title = "Enrollment Trends";
               if(dropF)
               {
                    title2 = "Drop-Out Trends";
                    colu2 = 3;
               }
               else if(attdF)
               {
                    title2 = "Absentee Trends";
                    colu2 = 4;
               }
               else if(discF)
               {
                    title2 = "Referral Trends";
                    colu2 = 5;
               }
               else if(leaveF)
               {
                    title2 = "All Leavers Trends";
                    colu2 = 6;
               }

               setupDial2 = new JDialog(this, "Trends Bar Graph for " + getSite(), false);
               setupDial2.setBackground(panelbg);
               Container tempCon = setupDial2.getContentPane();
               tempCon.setBackground(Color.white);
               setupDial2.setBackground(panelbg);

               int test = 0, lowerMax = 0, upperMax = 0, lowerMin = 0, upperMin = 0;
               String hot = "", hot2 = "", h = "", totalCount = "0", totalAmount = "";

               StringTokenizer str;

               // cells hold "value/total", each possibly with a decimal part used for rounding
               for (int i=0; i < myTable.getRowCount(); i++)
               {
                    hot = myTable.getValueAt(i, colu).toString().trim();
                    totalCount = "0";
                    increase = false;
                    try
                    {
                         str = new StringTokenizer(hot, "/");
                         hot = str.nextToken();
                         totalCount = str.nextToken();
                         str = new StringTokenizer(hot, ".");
                         hot = str.nextToken();
                         h = str.nextToken();
                         // Rounding up needs a fractional digit of 5 or more. A digit in either
                         // half marks both halves for rounding.
                         if(Integer.parseInt(h) > 4)
                         {
                              increase = true;
                         }
                         str = new StringTokenizer(totalCount, ".");
                         totalCount = str.nextToken();
                         h = str.nextToken();
                         if(Integer.parseInt(h) > 4)
                         {
                              increase = true;
                         }
                    }
                    catch(Exception io)
                    {
                         increase = false;
                    }

                    // A cell that has no integer part, or has text that is not a number, throws
                    // out of the loop and ends in the error dialog at the end of createBar.
                    test = Integer.parseInt(hot);
                    if(i==0)
                    {
                         lowerMin = test;
                    }
                    if(increase)
                    {
                         // In this pass only values above 20 are rounded, e.g. "25.6/40.2" counts
                         // as 26 and 41. The drawing pass below uses a cutoff of 10 instead.
                         if (test>20)
                         {
                              test++;
                         }
                    }
                    total += test;
                    if(test>max)
                    {
                         max = test;
                    }
                    if(test<lowerMin)
                    {
                         lowerMin = test;
                    }
                    if(test>lowerMax)
                    {
                         lowerMax = test;
                    }

                    // In this pass the total half always feeds max, so max is the largest number
                    // seen in either half.
                    test = Integer.parseInt(totalCount);
                    // min starts at 0, so this only lowers it for negative totals, and it is reset
                    // to 0 below anyway.
                    if(test<min)
                    {
                         min = test;
                    }
                    if(i==0)
                    {
                         upperMin = test;
                    }
                    if(increase)
                    {
                         if(test>20)
                         {
                              test++;
                         }
                    }
                    total += test;
                    if(test>max)
                    {
                         max = test;
                    }
                    if(test>upperMax)
                    {
                         upperMax = test;
                    }
                    if(test<upperMin)
                    {
                         upperMin = test;
                    }
               }
               // The chart's top is measured above the smallest first-row-or-lower total, which
               // matches subtracting upperMin from each total bar. For example, totals of 120 to
               // 150 give max 150 - 120 = 30.
               max -= upperMin;
               min = 0;

               System.out.println("MAX " + String.valueOf(max) + " " + String.valueOf(upperMax) + " " + String.valueOf(lowerMax));
               for (int i=0; i < myTable.getRowCount(); i++)
               {
                    // The second chart reads the column chosen by the flag: 3 drop-out (the
                    // default), 4 absentee, 5 referral, 6 all leavers.
                    hot = myTable.getValueAt(i, colu2).toString().trim();
                    totalAmount = "";
                    increase2 = false;
                    try
                    {
                         str = new StringTokenizer(hot, "/");
                         hot = str.nextToken();
                         totalAmount = str.nextToken();
                         str = new StringTokenizer(hot, ".");
                         hot = str.nextToken();
                         h = str.nextToken();
                         if(Integer.parseInt(h) > 4)
                         {
                              increase2 = true;
                         }
                         str = new StringTokenizer(totalAmount, ".");
                         totalAmount = str.nextToken();
                         h = str.nextToken();
                         if(Integer.parseInt(h) > 4)
                         {
                              increase2 = true;
                         }
                    }
                    catch(Exception io)
                    {
                         increase2 = false;
                    }

                    test = Integer.parseInt(hot);
                    if(increase2)
                    {
                         if(test>20)
                         {
                              test++;
                         }
                    }
                    // This loop also adds to total, as the first one does.
                    total += test;
                    if(test>max2)
                    {
                         max2 = test;
                    }

                    test = Integer.parseInt(totalAmount);
                    if(increase2)
                    {
                         if(test>20)
                         {
                              test++;
                         }
                    }
                    total += test;
                    if(test>max2)
                    {
                         max2 = test;
                    }
               }
               min2 = 0;

               Box box = new Box(BoxLayout.Y_AXIS);

               // Headroom is added above the tallest bar: +1 below 10, otherwise +10% in integer
               // math, e.g. 30 gives 33 and 9 gives 10.
               if(max < 10)
               {
                    max++;
               }
               else
               {
                    max += (max/10);
               }
               if(max2 < 10)
               {
                    max2++;
               }
               else
               {
                    max2 += (max2/10);
               }

               System.out.println(String.valueOf(max));
               // Both charts always start at 0.
               stuBarChart bar = new stuBarChart("Enrollment Trends", min, max);
               stuBarChart bar2 = new stuBarChart(title2, min2, max2);

               Vector colsV, colsV2a;

               colsV = new Vector(1,1);
               colsV2a = new Vector(1,1);
               // The first row of every print vector is the chart maximum. The per-row values
               // follow in table order.
               colsV.addElement(String.valueOf(max));
               colsV2a.addElement(String.valueOf(max2));
               printV.addElement(colsV);
               printV2.addElement(colsV2a);
               eprintV.addElement(colsV);
               eprintV2.addElement(colsV2a);

               String pastCode = "0", code;
               int colorPosition = 0;
               int value, value2, valueCount, valueAmount;

               for (int i=0; i < myTable.getRowCount(); i++)
               {
                    // The first two characters of column 1 group the rows. A value shorter than
                    // two characters throws here.
                    code = myTable.getValueAt(i, 1).toString().substring(0,2);
                    // With moFlag set, a trailing space is added to the label.
                    if (moFlag)
                    {
                         code = myTable.getValueAt(i, 1).toString().substring(0,2)+" ";
                    }
                    hot = myTable.getValueAt(i, colu).toString().trim();
                    hot2 = myTable.getValueAt(i, colu2).toString().trim();
                    totalCount = "0";
                    totalAmount = "0";
                    increase = false;
                    try
                    {
                         str = new StringTokenizer(hot, "/");
                         hot = str.nextToken();
                         totalCount = str.nextToken();
                         str = new StringTokenizer(hot, ".");
                         hot = str.nextToken();
                         h = str.nextToken();
                         if(Integer.parseInt(h) > 4)
                         {
                              increase = true;
                         }
                    }
                    catch(Exception io)
                    {
                         increase = false;
                    }
                    increase2 = false;
                    try
                    {
                         str = new StringTokenizer(hot2, "/");
                         hot2 = str.nextToken();
                         totalAmount = str.nextToken();
                         str = new StringTokenizer(hot2, ".");
                         hot2 = str.nextToken();
                         h = str.nextToken();
                         if(Integer.parseInt(h) > 4)
                         {
                              increase2 = true;
                         }
                    }
                    catch(Exception io)
                    {
                         increase2 = false;
                    }
                    value = Integer.parseInt(hot);
                    valueCount = Integer.parseInt(totalCount);
                    // Values are multiplied by 10 only when the maximum with headroom is below 10
                    // and the value was not rounded up. max itself stays unscaled, so such bars
                    // are ten times the chart's stated range.
                    if(increase && value>10)
                    {
                         value++;
                    }
                    else
                    {
                         if (max<10)
                         {
                              value = value*10;
                         }
                    }
                    if(increase && valueCount>10)
                    {
                         valueCount++;
                    }
                    else
                    {
                         if (max<10)
                         {
                              valueCount = valueCount*10;
                         }
                    }
                    value2 = Integer.parseInt(hot2);
                    valueAmount = Integer.parseInt(totalAmount);
                    if(increase2 && value2>10)
                    {
                         value2++;
                    }
                    else
                    {
                         if (max2<10)
                         {
                              value2 = value2*10;
                         }
                    }
                    if(increase2 && valueAmount>10)
                    {
                         valueAmount++;
                    }
                    else
                    {
                         if (max2<10)
                         {
                              valueAmount = valueAmount*10;
                         }
                    }
                    // pastCode starts as "0", which never equals a two-character code, so the
                    // first row moves colorPosition to 1 and index 0 is never used. The color
                    // arrays need more entries than there are distinct code groups.
                    if(pastCode.compareTo(code)!=0)
                    {
                         colorPosition++;
                    }

                    // The group is compared before '-' is swapped for '/', so the swap does not
                    // affect grouping.
                    pastCode = code;

                    code = code.replace('-','/');

                    // Totals are offset by the smallest total and counts by the smallest count
                    // (lowerMin, set from row 0 and lowered as needed). This keeps the same base
                    // as max above.
                    valueCount -= upperMin;
                    value -= lowerMin;
                    // Each row adds two bars to each chart, total then count. Totals use
                    // colorArray2 and counts use colorArray.
                    bar.addItem(code, valueCount, colorArray2[colorPosition]);
                    bar.addItem(code, value, colorArray[colorPosition]);
                    bar2.addItem(code, valueAmount, colorArray2[colorPosition]);
                    bar2.addItem(code, value2, colorArray[colorPosition]);

                    // printV/printV2 receive the total bars and eprintV/eprintV2 the count bars,
                    // row by row, after the max header.
                    colsV = new Vector(1,1);
                    colsV.addElement(String.valueOf(valueCount));
                    colsV2a = new Vector(1,1);
                    colsV2a.addElement(String.valueOf(valueAmount));
                    printV.addElement(colsV);
                    printV2.addElement(colsV2a);
                    colsV = new Vector(1,1);
                    colsV.addElement(String.valueOf(value));
                    colsV2a = new Vector(1,1);
                    colsV2a.addElement(String.valueOf(value2));
                    eprintV.addElement(colsV);
                    eprintV2.addElement(colsV2a);
                    Vector cols2V = new Vector(1,1);
                    cols2V.addElement(code);
                    codeV.addElement(cols2V);
                    Vector cols3V = new Vector(1,1);
                    // Column 2 holds the enrollment cell, so titleV stores the raw "count/total"
                    // text.
                    cols3V.addElement(myTable.getValueAt(i, 2).toString().trim());
                    titleV.addElement(cols3V);
               }
               box.add(bar);
               box.add(bar2);
               PAMSButton okay = new PAMSButton("Line");
               okay.addActionListener(new ActionListener()
               {
                    // The bar dialog is closed before the line view is built.
                    public void actionPerformed(ActionEvent e)
                    {
                         setupDial2.dispose();
                         createLine();
                    }
               });
               PAMSButton okay2 = new PAMSButton("Resize");
               okay2.addActionListener(new ActionListener()
               {
                    // createBar sets the small bounds at the end, so this toggles: a small dialog
                    // is rebuilt and then enlarged, and a large one is rebuilt at the default
                    // size.
                    public void actionPerformed(ActionEvent e)
                    {
                         if(setupDial2.getHeight() < 500)
                         {
                              setupDial2.dispose();
                              createBar();
                              setupDial2.setBounds(10,10,780,550);
                              setupDial2.repaint();
                         }
                         else
                         {
                              setupDial2.dispose();
                              createBar();
                         }

                    }
               });
               PAMSButton okay4 = new PAMSButton("Absentee");
               okay4.addActionListener(new ActionListener()
               {
                    // Each of these buttons sets exactly one series flag and redraws. The flags
                    // are tested in order drop, absentee, referral, leavers, so leaving several
                    // set would pick the first.
                    public void actionPerformed(ActionEvent e)
                    {
                         setupDial2.dispose();
                         attdF = true;
                         leaveF = false;
                         dropF = false;
                         discF = false;
                         createBar();
                    }
               });
               PAMSButton okay5 = new PAMSButton("Discipline");
               okay5.addActionListener(new ActionListener()
               {
                    public void actionPerformed(ActionEvent e)
                    {
                         setupDial2.dispose();
                         attdF = false;
                         leaveF = false;
                         dropF = false;
                         discF = true;
                         createBar();
                    }
               });
               PAMSButton okay6 = new PAMSButton("Drop-Out");
               okay6.addActionListener(new ActionListener()
               {
                    public void actionPerformed(ActionEvent e)
                    {
                         setupDial2.dispose();
                         attdF = false;
                         leaveF = false;
                         dropF = true;
                         discF = false;
                         createBar();
                    }
               });
               PAMSButton okay7 = new PAMSButton("All Leavers");
               okay7.addActionListener(new ActionListener()
               {
                    public void actionPerformed(ActionEvent e)
                    {
                         setupDial2.dispose();
                         attdF = false;
                         leaveF = true;
                         dropF = false;
                         discF = false;
                         createBar();
                    }
               });
               JPanel southPanel = new JPanel();
               southPanel.setBackground(panelbg);
               southPanel.add(okay);
               southPanel.add(okay2);
               // The button for the series now shown is left out.
               if(!attdF)
               {
                    southPanel.add(okay4);
               }
               if(!discF)
               {
                    southPanel.add(okay5);
               }
               if(!dropF)
               {
                    southPanel.add(okay6);
               }
               if(!leaveF)
               {
                    southPanel.add(okay7);
               }
               tempCon.add(box, BorderLayout.CENTER);
               tempCon.add(southPanel, BorderLayout.SOUTH);
               setupDial2.setBounds(350,100,480, 380);
               setupDial2.setVisible(true);
          }
          catch (Exception io)
          {
               System.out.println("in 'GraphDialog2', exception setupEx is:  "+ io);
               System.out.println("Unable to show the graph dialog screen");

               myDialog = new showDialog(getContentPane(),"Unable to show the graph screen. \n 27" + "Error: " + io,true);
          }
     }

     /**
      * temp holds the detail rows for the clicked cell. row and colu identify the cell, and colu
      * also picks the print title.
      */
     void detailTab2(Vector temp, int row, int colu, String date, String date2) throws IOException
     {
          try
          {
               // setupDial must already exist, because the empty-result message is shown over it.
               if(temp.isEmpty())
               {
                    String msg = "No records were found";
                    myDialog = new showDialog(setupDial.getContentPane(),msg ,true);
               }
               else if(row == pastRow && colu == pastColu)
               {
                    pastRow = 0;
                    pastColu = 0;
               }
               else
               {
                    pastRow = row;
                    pastColu = colu;

                    setupDial1 = new JDialog(this, "Detail Report", true);
                    setupDial1.setBackground(panelbg);
                    JLabel blankLabel = new JLabel("          ");
                    Container tempCon = setupDial1.getContentPane();
                    tempCon.setBackground(panelbg);
                    tempCon.setLayout( new BorderLayout());
                    setupDial1.setBackground(panelbg);
                    myDetailPanel.removeAll();
                    // createDetailTable2 fills myDetailPanel after it has been emptied, and only
                    // then is the panel placed in the dialog.
                    createDetailTable2(temp, colu);
                    myDetailPanel.setBackground(panelbg);

                    JPanel southPanel = new JPanel();
                    tempCon.add(myDetailPanel, BorderLayout.CENTER);
                    PAMSButton okay = new PAMSButton("  Close  ", "Close window", greenColor, pinkColor);
                    okay.addActionListener(new ActionListener()
                    {
                         public void actionPerformed(ActionEvent io)
                         {
                              setupDial1.dispose();
                         }
                    });
                    PAMSButton printButton = new PAMSButton("  Print  ", "Print window", greenColor, pinkColor);
                    printButton.addActionListener(new ActionListener()
                    {
                         public void actionPerformed(ActionEvent io)
                         {
                              // Column 3, and any column other than 4 or 5, gets the drop-out
                              // title.
                              String title = "Student List of Drop Outs for " + date + " - " + date2;
                              if(colu == 4)
                              {
                                   title = "Student List of Absentees for " + date + " - " + date2;
                              }
                              else if(colu == 5)
                              {
                                   title = "Student List of Discipline Referrals for " + date + " - " + date2;
                              }

                              new diPrintTables(myDetail, myDetHeadersV, getSite(), title);
                         }
                    });
                    southPanel.add(okay);
                    southPanel.add(printButton);
                    tempCon.add(southPanel, BorderLayout.SOUTH);
                    blankLabel = new JLabel("     ");
                    blankLabel.setBackground(panelbg);
                    tempCon.setBackground(panelbg);
                    southPanel.setBackground(panelbg);

                    setupDial1.setBounds(120,20,500, 500);
                    // The dialog is modal, so this call blocks until Close disposes it.
                    setupDial1.setVisible(true);
               }
          }
          catch(Exception setupEx)
          {
               System.out.println("in 'detailCode', exception setupEx is:  "+ setupEx);
               System.out.println("Unable to show the skip code dialog screen");

               myDialog = new showDialog(getContentPane(),"Unable to show the detail code screen. \n 23" + "Error: " + setupEx,true);
          }
     }

     /**
      * Rebuilds the detail table inside myDetailPanel. colu 3 shows only the first three headers
      * and a narrower view, and any other column shows all six.
      */
     void createDetailTable(Vector tablesInfoV, int colu)
     {
          try
          {
               // On the first call there is no previous scroll pane or table, so failures here are
               // ignored.
               try
               {
                    myDetailPanel.remove(myDetScroll);
                    myDetail.removeAll();
               }
               catch(Exception scrollRmEx){}

               String headers2[] = {"Site","Sidno", "Student Name", "Refno","Sus From","Sus To"};
               myDetHeadersV = null;
               myDetHeadersV = new Vector(1,1);
               if(colu==3)
               {
                    for(int j = 0; j < 3; j++)
                    {
                         myDetHeadersV.addElement(headers2[j]);
                    }
               }
               else
               {
                    for(int j = 0; j < headers2.length; j++)
                    {
                         myDetHeadersV.addElement(headers2[j]);
                    }
               }
               myDetailPanel.revalidate();
               myDetailPanel.repaint();
               // A new model, sorter and table are made on every call. Header clicks sort through
               // the TableSorter, not through the model's row order.
               myDetModel = new stSpecialTableModel(tablesInfoV, myDetHeadersV);
               tableSorter = new TableSorter( myDetModel);
               myDetail = new JTable(tableSorter);
               myDetail.getTableHeader().setReorderingAllowed(true);
               myDetail.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
               tableSorter.addMouseListenerToHeaderInTable(myDetail);
               myDetail.getColumnModel();
               myDetail.getSelectionModel();
               setColumnSizes2(0, colu);
               getSite();

               myDetail.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
               myDetScroll = new JScrollPane(myDetail, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

               // The width matches the header count: 470 for six columns, 300 for three.
               myDetail.setPreferredScrollableViewportSize(new Dimension(470, 200));
               if(colu==3)
               {
                    myDetail.setPreferredScrollableViewportSize(new Dimension(300, 200));
               }

               // This replaces the single-interval mode set above with single-row selection.
               myDetail.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
               // The selection listeners below only print a message or read values and leave
               // nothing changed.
               if (ALLOW_ROW_SELECTION)
               {
                    model = myDetail.getModel();
                    model.addTableModelListener(this);
                    ListSelectionModel rowSM = myDetail.getSelectionModel();
                    rowSM.addListSelectionListener(new ListSelectionListener()
                    {
                         public void valueChanged(ListSelectionEvent e)
                         {
                              if (e.getValueIsAdjusting())
                              {
                                   return;
                              }

                              ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                              if (lsm.isSelectionEmpty())
                              {
                                   System.out.println("No rows are selected.");
                              }
                              else
                              {
                                   lsm.getMinSelectionIndex();
                                   myDetail.getSelectedColumn();
                                   myDetail.getSelectedRow();
                              }//end else
                         }//end void
                    });
               }//END IF

               if (ALLOW_COLUMN_SELECTION)
               {
                    if (ALLOW_ROW_SELECTION)
                    {
                    }
                    ListSelectionModel colSM = myDetail.getColumnModel().getSelectionModel();
                    colSM.addListSelectionListener(new ListSelectionListener()
                    {
                         public void valueChanged(ListSelectionEvent e)
                         {
                              if (e.getValueIsAdjusting())
                              {
                                   return;
                              }

                              ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                              if (lsm.isSelectionEmpty())
                              {
                                   System.out.println("No columns are selected.");
                              }
                              else
                              {
                                   lsm.getMinSelectionIndex();
                                   myDetail.getSelectedColumn();
                                   myDetail.getSelectedRow();
                              }//END else
                         }//END void
                    });
               }//END IF

               if (DEBUG)
               {
                    myDetail.addMouseListener(new MouseAdapter()
                    {
                         public void mouseClicked(MouseEvent e)
                         {
                         }
                    });
               }//END IF

               myDetailPanel.add(myDetScroll);
               myDetailPanel.revalidate();
               myDetailPanel.repaint();
          }//end try

          catch(Exception allEx)
          {
               System.out.println("in 'createScreensTable344', exception allEx is: "+allEx);
          }//end catch
     }

	/**
	 * Rebuilds the detail table from scratch for the given rows; colu picks the header set (4
	 * absences, 5 referrals, anything else drop columns). Any failure is only printed, so the
	 * panel can be left without a table.
	 */
	void createDetailTable2( Vector tablesInfoV, int colu) {
	  try {
	    try {
	  		// On the first call myDetScroll and myDetail are still null; the inner catch swallows
	  		// that so the rebuild proceeds.
	  		myDetailPanel.remove( myDetScroll);
	      myDetail.removeAll();
	    }
	    catch ( Exception scrollRmEx) {}
          
	    String myDetHeadersArray[] = {
	  	"Sidno", "Student Name", "Drop Date", "Drop Code"
	   	};
	    // Only the last two headers vary; the student id and name columns are shared by every kind
	    // of detail.
	    if ( colu == 4) {
		    myDetHeadersArray[2] = "Absence Date";
		    myDetHeadersArray[3] = "Abs Code";
	    }
	    else if ( colu == 5) {
		    myDetHeadersArray[2] = "Incident Date";
		    myDetHeadersArray[3] = "Inc Code";
	    }
	    myDetHeadersV = null;
	    myDetHeadersV = new Vector( 1, 1);
	    
	    for ( int i = 0; i < myDetHeadersArray.length; i++) {
	      myDetHeadersV.addElement( myDetHeadersArray[i]);
	    }
            
	    myDetailPanel.revalidate();
	    myDetailPanel.repaint();
	    // The sorter wraps the model, so view row indexes differ from model row indexes once a
	    // header click has sorted the table.
	    myDetModel = new stSpecialTableModel( tablesInfoV, myDetHeadersV);
	    tableSorter = new TableSorter( myDetModel);
	    myDetail = new JTable( tableSorter);
	    myDetail.getTableHeader().setReorderingAllowed( true);
            
	    myDetail.getSelectionModel().setSelectionMode( ListSelectionModel.SINGLE_INTERVAL_SELECTION);
	    tableSorter.addMouseListenerToHeaderInTable( myDetail);
            
	    myDetail.getColumnModel();
	    myDetail.getSelectionModel();
    		
	    // Column sizing runs before auto-resize is turned off and before the table is put in its
	    // scroll pane.
	    setColumnSizes3( 0, colu);
	    
	    getSite();
		
	    myDetail.setAutoResizeMode(  JTable.AUTO_RESIZE_OFF);
	    myDetScroll = new JScrollPane( myDetail, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
		                                        JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

	    myDetail.setPreferredScrollableViewportSize( new Dimension( 360, 400));
	    // This replaces the single-interval mode set above, so only one row can ever be selected.
	    myDetail.setSelectionMode( ListSelectionModel.SINGLE_SELECTION);

	    // A model listener is only attached when row selection is allowed; this frame then gets
	    // tableChanged calls for every sorter change.
	    if ( ALLOW_ROW_SELECTION) {  
	      model = myDetail.getModel();
	      model.addTableModelListener( this);
	      ListSelectionModel rowSM = myDetail.getSelectionModel();
	      rowSM.addListSelectionListener(new ListSelectionListener() {
	        public void valueChanged(ListSelectionEvent e) {
            //Ignore extra messages.
            if (e.getValueIsAdjusting()) return;

            ListSelectionModel lsm = (ListSelectionModel) e.getSource();
            if (lsm.isSelectionEmpty()) {
              System.out.println( "No rows are selected.");
            } else {
              lsm.getMinSelectionIndex();
              myDetail.getSelectedColumn();
              myDetail.getSelectedRow();
            }
	        }
	      });
	    }

	    if ( ALLOW_COLUMN_SELECTION) {
	      if ( ALLOW_ROW_SELECTION) {
	      }
	      ListSelectionModel colSM = myDetail.getColumnModel().getSelectionModel();
	      colSM.addListSelectionListener(new ListSelectionListener() {
	        public void valueChanged(ListSelectionEvent e) {
            //Ignore extra messages.
            if (e.getValueIsAdjusting()) return;

            ListSelectionModel lsm = (ListSelectionModel) e.getSource();
            if (lsm.isSelectionEmpty()) {
              System.out.println( "No columns are selected.");
            } else {
              lsm.getMinSelectionIndex();
              myDetail.getSelectedColumn();
              myDetail.getSelectedRow();
            }
	        }
	      });
	    }

	    if ( DEBUG) {
	      myDetail.addMouseListener( new MouseAdapter() {
	        public void mouseClicked( MouseEvent e) {
	        }
	      });
	    }

	    // The new scroll pane is added only after all listeners are attached, then the panel is
	    // laid out again so the new table shows.
	    myDetailPanel.add( myDetScroll);
	    myDetailPanel.revalidate();
	    myDetailPanel.repaint();
	    }
		  catch ( Exception allEx) {
		    System.out.println( "in 'createScreensTable344', exception allEx is: " + allEx);
		  }
	  }

  /**
   * Builds a two-chart dialog: enrollment from column 2 on top and the chosen trend below. Flags
   * are checked in the order drop, absence, referral, leavers, and the first set one wins; if none
   * is set, title2 keeps its old value and column 3 is used.
   */
  public void createLine() {
    try {
    	typeFlag = false;
  		boolean increase = false;
  		boolean increase2 = false;
      int total = 0, max = 0, colu = 2, min = 0;
      int total2 = 0, max2 = 0, colu2 =3, min2 = 0;

	  	title = "";
	  	printV = null;
	  	printV2 = null;
	  	eprintV = null;
	  	eprintV2 = null;
	  	codeV = null;
	  	titleV = null;
	  	printV = new Vector(1, 1);
	  	printV2 = new Vector(1, 1);
	  	eprintV = new Vector(1, 1);
	  	eprintV2 = new Vector(1, 1);
	  	codeV = new Vector(1, 1);
	  	titleV = new Vector(1, 1);
			title = "Enrollment Trends";
			if ( dropF) {
				title2 = "Drop-Out Trends";
      	colu2 = 3;
			}
			else if ( attdF) {
				title2 = "Absentee Trends";
      	colu2 = 4;
			}
			else if ( discF) {
				title2 = "Referral Trends";
      	colu2 = 5;
			}
			else if ( leaveF) {
				title2 = "All Leavers Trends";
      	colu2 = 6;
			}
      setupDial3 = new JDialog( this, "Trends Line Graph for " + getSite(), false);
      setupDial3.setBackground( panelbg);
   	 	Container tempCon = setupDial3.getContentPane();
    	tempCon.setBackground( Color.white);

    	setupDial3.setBackground( panelbg);

		int lowerMax = 0;
		int upperMax = 0;
		int lowerMin = 0;
		int upperMin = 0;
		// First pass over column 2 finds the chart range. Cells look like "a.b/c.d"; a decimal
		// part above 4 on either side marks the row to round up.
		for ( int i = 0; i < myTable.getRowCount(); i++) {
        String hot = myTable.getValueAt( i, colu).toString().trim();
        String totalCount = "0";
  			increase = false;
        try {
         	// A cell without "/" or without a decimal part throws here; the flag is cleared, but
         	// hot may already hold the part before the dot, so it is still parsed below.
         	StringTokenizer str = new StringTokenizer( hot, "/");
          hot = str.nextToken();
          totalCount = str.nextToken();

          //checks for decimal numbers, rounding up when the decimal part is above 4
          str = new StringTokenizer( hot, ".");
          hot = str.nextToken();
          String h = str.nextToken();
          if ( Integer.parseInt( h) > 4) {
            increase = true;
          }
          str = new StringTokenizer( totalCount, ".");
          totalCount = str.nextToken();
          h = str.nextToken();
          if ( Integer.parseInt( h) > 4) {
            increase = true;
          }
        }
        catch ( Exception io) {
          increase = false;
        }
        
        // A non-numeric part throws NumberFormatException here, which leaves the loop and goes to
        // the outer catch, so the dialog is not shown.
        int test = Integer.parseInt( hot);
        if (i==0) {
          lowerMin = test;          
        }
        // Only values above 20 are rounded up. For example, "22.6/30.0" gives 23 and 31.
        if ( increase && test > 20) {
          test++;
        }
        total += test;
        if ( test > max) max = test;
        if ( test < lowerMin) lowerMin = test;
        if ( test > lowerMax) lowerMax = test;
        test = Integer.parseInt( totalCount);
        // min starts at 0, so this never changes it for non-negative counts; it is reset to 0
        // after the loop anyway.
        if ( test < min) min = test;
        if (i==0) {
          upperMin = test;          
        }
        if ( increase && test > 20) {
          test++;
        }
        total += test;
        if ( test > max) max = test;
        if ( test > upperMax) {
          upperMax = test;
        }
        if ( test < upperMin) {
          upperMin = test;
        }
      }
      // The top chart plots the right-hand counts shifted down by their smallest value, so the
      // limit is lowered by the same amount. For example, a largest value of 120 with a smallest
      // of 100 gives 20.
      max -= upperMin;
      min = 0;
      System.out.println( "MAX " + String.valueOf( max) + " " + String.valueOf( upperMin) + " " + String.valueOf( lowerMin));
      // Second pass only finds max2 for the lower chart. It is not shifted, so that chart starts
      // at zero.
      for ( int i = 0; i < myTable.getRowCount(); i++) {
        String hot = myTable.getValueAt( i, colu2).toString().trim();
        String totalAmount = "";
  			increase2 = false;
        try {
         	StringTokenizer str = new StringTokenizer( hot, "/");
          hot = str.nextToken();
          totalAmount = str.nextToken();

          //checks for decimal numbers
          str = new StringTokenizer( hot, ".");
          hot = str.nextToken();
          String h = str.nextToken();
          if ( Integer.parseInt( h) > 4) {
            increase2 = true;
          }
          str = new StringTokenizer( totalAmount, ".");
          totalAmount = str.nextToken();
          h = str.nextToken();
          if ( Integer.parseInt( h) > 4) {
            increase2 = true;
          }
        }
        catch ( Exception io) {
          increase2 = false;
        }
        int test = Integer.parseInt( hot);
        if ( increase2 && test > 20) {
          test++;
        }
        total += test;
        if ( test > max2) max2 = test;

          // If the cell has no "/" part, totalAmount is still "" and this parse throws, which ends
          // the whole dialog.
          test = Integer.parseInt( totalAmount);
          if ( increase2 && test > 20) {
            test++;
          }
          total += test;
          if ( test > max2) max2 = test;
      }
      min2 = 0;
      Box box = new Box( BoxLayout.Y_AXIS);

			// Headroom: under 10 add one, otherwise add a tenth. For example, 45 becomes 49 and 7
			// becomes 8.
			if ( max < 10) max++;
			else max = max + max/10; //add a tenth as headroom
			if ( max2 < 10) max2++;
			else max2 = max2 + max2/10; //add a tenth as headroom
        
			stuLineChart line = new stuLineChart(  title, min, max);
		  stuLineChart line2 = new stuLineChart( title2, min2, max2);

	 		Vector colsV = new Vector(1, 1);
	 		Vector colsV2a = new Vector(1, 1);
	 		
	 		//add limit values
	 		colsV.addElement( String.valueOf( max));
	 		colsV2a.addElement( String.valueOf( max2));
	 		
	 		printV.addElement( colsV);
	 		printV2.addElement( colsV2a);
	 		eprintV.addElement( colsV);
	 		eprintV2.addElement( colsV2a);

			String code = "";
			String pastCode = "0";
			int colorPosition = 0;

      // Third pass plots the points. Column 1 must be at least 7 characters long; characters 0-1
      // are the point label and 5-6 go to titleV.
      for ( int i = 0; i < myTable.getRowCount(); i++) {
		  	code = myTable.getValueAt( i, 1).toString().substring( 0, 2);
		  	if ( moFlag) {
		  		code = myTable.getValueAt( i, 1).toString().substring( 0, 2) + " ";
		  	}

        String hot = myTable.getValueAt( i, colu).toString().trim();
        String hot2 = myTable.getValueAt( i, colu2).toString().trim();
        String totalCount = "0";
        String totalAmount = "0";
  			increase = false;
        try {
         	StringTokenizer str = new StringTokenizer( hot, "/");
          hot = str.nextToken();
          totalCount = str.nextToken();

          //checks for decimal numbers
          str = new StringTokenizer( hot, ".");
          hot = str.nextToken();
          String h = str.nextToken();
          if ( Integer.parseInt( h) > 4) {
            increase = true;
          }
        }
        catch ( Exception io) {
          increase = false;
        }
  			increase2 = false;
        try {
         	StringTokenizer str = new StringTokenizer( hot2, "/");
          hot2 = str.nextToken();
          totalAmount = str.nextToken();

          //checks for decimal numbers
          str = new StringTokenizer( hot2, ".");
          hot2 = str.nextToken();
          String h = str.nextToken();
          if ( Integer.parseInt( h) > 4) {
            increase2 = true;
          }
        }
        catch ( Exception io) {
          increase2 = false;
        }

      	int value = Integer.parseInt( hot);
      	int valueCount = Integer.parseInt( totalCount);
        // The round-up limit here is 10, not the 20 used when finding max. When max is under 10,
        // values are scaled by ten, but max is not.
        if ( increase && value > 10) {
          value++;
        }
        else if (max < 10) {
          value = 10 * value;
        }
      	if ( increase && valueCount > 10) {
          valueCount++;
        }
        else if (max < 10) {
          valueCount = 10 * valueCount;
        }


      	int value2 = Integer.parseInt( hot2);
      	int valueAmount = Integer.parseInt( totalAmount);
        if ( increase2 && value2 > 10) {
          value2++;
        }
        else if (max2 < 10) {
          value2 = 10 * value2;
        }
      	if ( increase2 && valueAmount > 10) {
          valueAmount++;
        }
        else if (max2 < 10) {
          valueAmount = 10 * valueAmount;
        }

		  	// The colour index moves on when the label changes, so rows with equal labels share a
		  	// colour. Every change uses another slot, so the colour arrays must be longer than the
		  	// number of distinct labels, or the index runs off the end.
		  	if ( pastCode.compareTo( code) != 0) colorPosition++;
		  	pastCode = code;
		 		code = code.replace( '-', '/');

		  		// The same shifts as the limit: the right-hand count uses upperMin, the left-hand
		  		// value uses lowerMin.
		  		valueCount = valueCount - upperMin;

		  	value = value - lowerMin;
	   		
		  	colsV = new Vector(1, 1);
	   		colsV.addElement( String.valueOf( valueCount));
	   		colsV2a = new Vector(1, 1);
	   		colsV2a.addElement( String.valueOf( valueAmount));

	   		printV.addElement( colsV);
	   		printV2.addElement( colsV2a);

	   		colsV = new Vector(1, 1);
	   		colsV.addElement( String.valueOf( value));
	   		eprintV.addElement( colsV);
	   		colsV2a = new Vector(1, 1);
	   		colsV2a.addElement( String.valueOf( value2));
	   		eprintV2.addElement( colsV2a);
	   		
	   		Vector cols2V = new Vector(1, 1);
	   		cols2V.addElement( code);
	   		codeV.addElement( cols2V);
	   		Vector cols3V = new Vector(1, 1);
	   		cols3V.addElement( myTable.getValueAt( i, 1).toString().substring( 5, 7));
	   		titleV.addElement( cols3V);
        
        // Each label gets two points per chart: the right-hand count in colorArray2 and the
        // left-hand value in colorArray, at the same position.
        line.addItem( code, valueCount,     colorArray2[colorPosition]);
        line.addItem( code, (value),      colorArray[colorPosition]);
        line2.addItem( code,valueAmount,    colorArray2[colorPosition]);
        line2.addItem( code,value2,  colorArray[colorPosition]);

      }
		  line.repaint();
		  line2.repaint();
      box.add( line);
      box.add( line2);
      
      PAMSButton okay = new PAMSButton( "Bar");
      okay.addActionListener( new ActionListener() {
        public void actionPerformed( ActionEvent e) {
          setupDial3.dispose();
			  	stEnrollTrend.this.createBar();
        }
      });

      // Resize rebuilds the dialog; if it was under 500 pixels high, the new one is set to 780x550
      // after createLine has already shown it at its default size.
      PAMSButton g7 = new PAMSButton( "Resize");
      g7.addActionListener( new ActionListener() {
        public void actionPerformed( ActionEvent e) {
      		System.out.println( "hil : "	+ setupDial3.getHeight());
					if (setupDial3.getHeight() < 500) {
						setupDial3.dispose();
						stEnrollTrend.this.createLine();
						setupDial3.setBounds( 10, 10, 780, 550);
						setupDial3.repaint();
					}
					else {
		        setupDial3.dispose();
			  	  stEnrollTrend.this.createLine();
		      }
        }
      });
      		
       
      PAMSButton g5 = new PAMSButton( "Absentee");
      g5.addActionListener( new ActionListener() {
        public void actionPerformed( ActionEvent e) {
			  	// These buttons dispose setupDial2, not the open line dialog, so each switch
			  	// leaves the old line window open. The four flags are set so only one is true
			  	// before the rebuild.
			  	setupDial2.dispose();
				attdF = true;
				leaveF = false;
				dropF = false;
				discF = false;
		  		stEnrollTrend.this.createLine();
        }
      });
      
      PAMSButton g4 = new PAMSButton( "Discipline");
      g4.addActionListener( new ActionListener() {
        public void actionPerformed( ActionEvent e) {
			  	setupDial2.dispose();
				attdF = false;
				leaveF = false;
				dropF = false;
				discF = true;
		  		stEnrollTrend.this.createLine();
        }
      });

      PAMSButton g3 = new PAMSButton( "Drop-Out");
      g3.addActionListener( new ActionListener() {
        public void actionPerformed( ActionEvent e) {
			  	setupDial2.dispose();
				attdF = false;
				leaveF = false;
				dropF = true;
				discF = false;
		  		stEnrollTrend.this.createLine();
        }
      });
    
      PAMSButton g1 = new PAMSButton( "All Leavers");
      g1.addActionListener( new ActionListener() {
        public void actionPerformed( ActionEvent e) {
			  	setupDial2.dispose();
				attdF = false;
				leaveF = true;
				dropF = false;
				discF = false;
		  		stEnrollTrend.this.createLine();
        }
      });
    
      	JPanel southPanel = new JPanel();
      	southPanel.setBackground( panelbg);
      	southPanel.add( okay);
      	southPanel.add( g7);
      	
      	// The button for the trend already shown is left out.
      	if (!attdF) {
        	southPanel.add( g5);
        }
      	if (!discF) {
        	southPanel.add( g4);
        }
       	if (!dropF) {
        	southPanel.add( g3);
        }
       	if (!leaveF) {
        	southPanel.add( g1);
        }
      
      tempCon.add( box, "Center");
      tempCon.add( southPanel, "South");
      

		// Default size; Resize enlarges it afterwards.
		setupDial3.setBounds( 310, 70, 480, 350);
      setupDial3.setVisible( true);
     
    }
    catch ( Exception io) {
      System.out.println( "in 'GraphDialog', exception setupEx is:  " + io);
      System.out.println( "Unable to show the graph dialog screen");
      myDialog = new showDialog( getContentPane(),
      "Unable to show the graph screen. \n 27Error: " + io, true);
    }
  }

  /**
   * Sets the renderer, colour, tooltip and widths for the first seven columns of myTable. The
   * parameter is unused. The table must have at least seven columns, or getColumn throws and the
   * exception is only printed.
   */
  public void setColumnSizes( int i) {
	  try {
	    TableColumn column = null;
	    Component comp = null;
	    int headerWidth = 0;
	    int cellWidth = 0;
    	int numCols = myTable.getModel().getColumnCount();
	    myTable.sizeColumnsToFit( JTable.AUTO_RESIZE_OFF);

	    // The inner loop ignores ii and always styles columns 0-6, so the same work is repeated
	    // once for each model column.
	    for ( int ii = 0; ii < numCols; ii++) {
	      column = myTable.getColumnModel().getColumn(ii);
	      if (column == null) return;
      
		  	DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[7];
		  	// This array has eight entries and the width arrays end in a 0 entry; only indexes 0-6
		  	// are read.
		  	Color[] color = {blueColor, blueColor, greenColor, greenColor, yellowColor, yellowColor, yellowColor, yellowColor};
		  	String[] toolTip = {"", "Start Date", "Student Body Count", "Drop-Outs", "Absence", "Discipline Referrals", "Leave"};
		  	for ( int x = 0; x < 7; x++) {
	      	render[x] = new DefaultTableCellRenderer();
	      	render[x].setBackground( color[x]);
					render[x].setToolTipText( toolTip[x]);
	    	}
	    	
	    	//minimums
	    	int[] minArray = {10, 10, 10, 20, 25, 20, 20, 0};
	    	//maximums
	    	int[] maxArray = {100, 300, 200, 200, 200, 200, 200, 0};
	    	//preferred
	    	int[] preArray = {30, 75, 70, 45, 55, 55, 55, 0};
	    	for ( int j = 0; j < 7; j++) {
					column = myTable.getColumnModel().getColumn( j);
		  		column.setCellRenderer( render[j]);
		    	column.setMinWidth( minArray[j]);
		    	column.setMaxWidth( maxArray[j]);
		    	column.setPreferredWidth( preArray[j]);
		    	column.setWidth( preArray[j]);
		  	}
	    }
	  }
	  catch ( Exception e) {
	    System.out.println( "in setColumnSizes for myTable, Exception e is: " + e);
	    return;
	  }
	}

   /**
    * Styles the first LEN columns of myDetail: LEN is 3 when colu is 3, otherwise 6. The table
    * must have at least LEN columns, or getColumn throws and the catch below only prints the
    * exception. The parameter i is not read.
    */
   public void setColumnSizes2(int i, int colu) {
          try { TableColumn column = null;
         Component comp = null;
         int headerWidth = 0;
         int cellWidth = 0;
         int LEN = 0;

         // With LEN 3 only School Number, Sidno Number and Student Name get renderers; columns
         // past the third keep their defaults.
         if (colu == 3)
            LEN = 3;
         else
            LEN = 6;

         int numCols = myDetail.getModel().getColumnCount();
         // Auto-resize is switched off before the fixed widths below are applied.
         myDetail.sizeColumnsToFit(0);
         for (int ii=0; ii < numCols; ii++)
          {  column = myDetail.getColumnModel().getColumn(ii);
             // Stops at the first null column, so no column after it is styled.
             if (column == null)
                return;

            // The renderer arrays line up by index with color, toolTip and the three width arrays.
            // Any new column needs an entry in all of them.
            DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[6];
            Color[] color = new Color[] { blueColor, blueColor,greenColor, greenColor,yellowColor, yellowColor };
            String[] toolTip = new String[] { "School Number", "Sidno Number", "Student Name", "RefNo",
                "Suspension Start Date", "Suspension End Date"};
            for (int x = 0; x < LEN; x++) {
                render[x] = new DefaultTableCellRenderer();
                render[x].setBackground(color[x]);
                render[x].setToolTipText(toolTip[x]);
            }
            // Widths are in pixels. The preferred width must lie between min and max. For example,
            // column 2 has min 10, preferred 190 and max 200.
            int[] minArray = { 10, 10, 10, 20, 20, 20 };
            int[] maxArray = { 100, 300, 200, 200, 200, 200 };
            int[] preArray = { 40, 60, 190, 40, 60, 60 };
            for (int j = 0; j < LEN; j++) {
                column = myDetail.getColumnModel().getColumn(j);
                column.setCellRenderer(render[j]);
                column.setMinWidth(minArray[j]);
                column.setMaxWidth(maxArray[j]);
                column.setPreferredWidth(preArray[j]);
                column.setWidth(preArray[j]);
            }
         } //end for
     }
     catch (Exception e)
    {
          System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
    } //end catch


    }

    /**
     * Styles exactly four columns, so the table must have at least four. The tooltips for the last
     * two depend on type: 4 gives absence, 5 gives referral, and any other value keeps the drop
     * labels. The parameter i is not read.
     */
    public void setColumnSizes3(int i, int type) {
          try { TableColumn column = null;
         Component comp = null;
         int headerWidth = 0;
         int cellWidth = 0;

         int numCols = myDetail.getModel().getColumnCount();
         myDetail.sizeColumnsToFit(0);
         for (int ii=0; ii < numCols; ii++)
          {  column = myDetail.getColumnModel().getColumn(ii);
             if (column == null)
                return;

            DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[4];
            Color[] color = new Color[] { blueColor, blueColor,greenColor, greenColor };
            String[] toolTip = new String[] { "Sidno", "Student Name", "Drop Date", "Drop Code" };
            // Only tooltips 2 and 3 change by type. Colors and widths stay the same for every
            // report type.
            if (type == 4) {
               toolTip[2] =  "Absence Date";
               toolTip[3] =  "Absence Code";
            }
            else
            if (type == 5) {
               toolTip[2] =  "Referral Incident Date";
               toolTip[3] =  "Primary Incident Code";
            }
            for (int x = 0; x < 4; x++) {
                render[x] = new DefaultTableCellRenderer();
                render[x].setBackground(color[x]);
                render[x].setToolTipText(toolTip[x]);
            }
            int[] minArray = { 10, 10, 10, 20 };
            int[] maxArray = { 200, 300, 200, 200 };
            int[] preArray = { 60, 180, 80, 40 };
            for (int j = 0; j < 4; j++) {
                column = myDetail.getColumnModel().getColumn(j);
                column.setCellRenderer(render[j]);
                column.setMinWidth(minArray[j]);
                column.setMaxWidth(maxArray[j]);
                column.setPreferredWidth(preArray[j]);
                column.setWidth(preArray[j]);
            }
         } //end for
     }
     catch (Exception e)
    {
          System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
    } //end catch


    }

    /**
     * Builds and shows the modal setup dialog. setVisible at the end blocks until Ok or Cancel
     * disposes it. Any exception during the build is reported in an error dialog and nothing is
     * rethrown, so IOException never reaches the caller from this body.
     */
    void setup() throws IOException {
      try {

         setupDial = new JDialog(this, "Setup Box", true);
         setupDial.setBackground(panelbg);
         new JLabel("          ");
         Container tempCon = setupDial.getContentPane();
         tempCon.setBackground(panelbg);
         setupDial.setBackground(panelbg);
         // The flags are reset on every opening so they match the ALL radio buttons, which start
         // selected.
         maleFlag = false;
         femaleFlag = false;
         nonFlag = false;
         spedFlag = false;
         // District() fills districtVectorV and getLDate() runs before any list is built. The
         // choices below read districtVectorV.
         District();
         getLDate();

         JPanel panel1 = new JPanel();
         panel1.setBackground(panelbg);

         JPanel panel2 = new JPanel();
         panel2.setBackground(panelbg);

         JPanel panel3 = new JPanel();
         panel3.setBackground(panelbg);

         JPanel panel4 = new JPanel();
         panel4.setBackground(panelbg);

         JPanel panel5 = new JPanel();
         panel5.setBackground(panelbg);

         JPanel panel6 = new JPanel();
         panel6.setBackground(panelbg);

         JPanel panel7 = new JPanel();
         panel7.setBackground(panelbg);

         JPanel panel8 = new JPanel();
         panel8.setBackground(panelbg);

         JPanel panel9 = new JPanel();
         panel9.setBackground(panelbg);

         JPanel panel10 = new JPanel();
         panel10.setBackground(panelbg);

         JPanel panel11 = new JPanel();
         panel11.setBackground(panelbg);


         year = new Choice();
         Vector ye = SetupValue.getYears(dlink).get_ROWS();
         Vector reasons = new Vector(1,1);
         for (int i  = 0; i < ye.size(); i ++) {
            Vector holding = new Vector(1,1);
            holding.add(ye.elementAt(i).toString());
            reasons.add(holding);
         }

         //load values into the year choice
         for (int i = 0; i <= reasons.size() -1; i ++) {
            // Each row is a one-element Vector, so toString gives a bracketed text. Splitting
            // "[A1]" on "[" leaves one token "A1]", and splitting that on "]" leaves "A1".
            String d = (reasons.elementAt(i)).toString();
            StringTokenizer str = new StringTokenizer(d, "[");
            int len = str.countTokens();
            // With two tokens only the first is kept, without stripping "]". Any other count adds
            // the whole text unchanged.
            if (len == 1 || len == 2) {
               d = str.nextToken();
               StringTokenizer str2 = new StringTokenizer(d, "]");
               if (len == 1)
                  d = str2.nextToken();
            }
            year.add(d);
         } //end for
         GetCurrYear gcy = new GetCurrYear();
         // Preselects the item equal to the current year text. If no item matches, the first year
         // stays selected.
         year.select(gcy.getDate());
         year.setBackground(yellowColor);

         //lists of districts
         Choice distFromC = new Choice();
         distFromC.setBackground(yellowColor);

         Choice distToC = new Choice();
         distToC.setBackground(yellowColor);

         int lenght;
         // Both branches give the last index, size - 1, so every district is added. An empty
         // vector gives -1 and adds nothing. Then getItem(0) below throws and the outer catch
         // shows the error dialog.
         if (districtVectorV.size() == 1)
            lenght = 0;
         else
            lenght = districtVectorV.size()-1;
         for (int i = 0; i <= lenght; i ++) {
            String d = (districtVectorV.elementAt(i)).toString();
            StringTokenizer str = new StringTokenizer(d, "[");
            int len = str.countTokens();
            if (len == 1 || len == 2) {
               d = str.nextToken();
               StringTokenizer str2 = new StringTokenizer(d, "]");
               if (len == 1)
                  d = str2.nextToken();
            }
            distToC.add(d);
            distFromC.add(d);
         }

         //get the site numbers
         Site(distFromC.getItem(0).toString());

         //lists of sites to attach
         final Choice scFromC = new Choice();
         scFromC.setBackground(yellowColor);
         final Choice scToC = new Choice();
         scToC.setBackground(yellowColor);

         // A new "from" district forces the "to" district to match and reloads both school lists
         // from that district's sites. Both lists are cleared first so sites are not appended to
         // the old ones.
         distFromC.addItemListener(new ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent itemEvent) {
               distToC.select(distFromC.getSelectedItem());
               Site(distFromC.getSelectedItem());
               scFromC.removeAll();
               scToC.removeAll();
                for (int j = 0; j < siteVectorV.size(); j ++) {
                   String p = (siteVectorV.elementAt(j)).toString();
                      StringTokenizer str3 = new StringTokenizer(p, "[");
                      int len = str3.countTokens();
                      // Site rows are stripped only when splitting on "[" yields exactly one
                      // token. Other rows are added as they are.
                      if (len == 1 ) {
                         p = str3.nextToken();
                         StringTokenizer str4 = new StringTokenizer(p, "]");
                         if (len == 1)
                            p= str4.nextToken();
                      }
                   scToC.add(p);
                   scFromC.add(p);
                }

               }
          } );

         for (int j = 0; j < siteVectorV.size(); j ++) {
            String p = (siteVectorV.elementAt(j)).toString();
            StringTokenizer str3 = new StringTokenizer(p, "[");
            int len = str3.countTokens();
            if (len == 1 ) {
               p = str3.nextToken();
               StringTokenizer str4 = new StringTokenizer(p, "]");
               if (len == 1)
                  p= str4.nextToken();
            }
            scToC.add(p);
            scFromC.add(p);
         }

          // The next four listeners keep scFROM, scTO, DistFROM and DistTO only after a user
          // selection. Until then these fields keep whatever they held before. The Ok handler also
          // receives the choice components themselves.
          scFromC.addItemListener(new ItemListener()
          {
             public void itemStateChanged(ItemEvent e) {
                scFROM = e.getItem().toString();
          } } ) ;

          scToC.addItemListener(new ItemListener()
          {
             public void itemStateChanged(ItemEvent e) {
                scTO = e.getItem().toString();
          } } ) ;
         // This is a second listener on distFromC. It runs in addition to the sync listener above.
         distFromC.addItemListener(new ItemListener()
          {
             public void itemStateChanged(ItemEvent e) {
                DistFROM = e.getItem().toString();
          } } ) ;
          // Selecting a "to" district does not reload the school lists. Only the "from" district
          // does.
          distToC.addItemListener(new ItemListener()
          {
             public void itemStateChanged(ItemEvent e) {
                DistTO = e.getItem().toString();
          } } ) ;



         JLabel dis = new JLabel("DISTRICT FROM:          ");
         dis.setForeground(yellowColor);
         panel3.add(dis);
         panel3.add(distFromC);
         JLabel to = new JLabel("     TO:     ");
         to.setForeground(yellowColor);

         panel3.add(to);
         panel3.add(distToC);
         panel3.add(new JLabel("      "));

         JLabel school = new JLabel("SCHOOL FROM:           ");
         school.setForeground(yellowColor);

         panel4.add(school);
         panel4.add(scFromC);

         JLabel to2 = new JLabel("     TO:     ");
         to2.setForeground(yellowColor);

         panel4.add(to2);
         panel4.add(scToC);
         panel4.add(new JLabel("      "));

         JLabel grad = new JLabel("INCLUDE GRADES:          ");
         grad.setForeground(yellowColor);
         panel2.add(grad);
         // The blank first entry allows no grade. "-1" is the lowest real grade, and the default
         // range runs from "-1" to "12". The two boxes are not checked against each other here.
         String[] trans = {"", "-1","00","01","02","03","04","05","06","07","08","09","10","11","12"};
         final JComboBox gradeFrom = new JComboBox();
         gradeFrom.setBackground(yellowColor);
         for (int s = 0; s < trans.length; s++)
           gradeFrom.addItem(trans[s]);
         gradeFrom.setSelectedItem("-1");

         final JComboBox gradeTo = new JComboBox();
         for (int s = 0; s < trans.length; s++)
           gradeTo.addItem(trans[s]);
         gradeTo.setSelectedItem("12");
         gradeTo.setBackground(yellowColor);

         panel2.add(gradeFrom);
         JLabel to7 = new JLabel("     TO:      ");
         to7.setForeground(yellowColor);

         panel2.add(to7);
         panel2.add(gradeTo);
         panel2.add(new Label("   "));

         // getStart() must run before dateTO and dateFROM are read into the text fields below. The
         // year listener calls it again for the same reason.
         getStart();
         JLabel date = new JLabel("DATE FROM:     ");
         date.setForeground(yellowColor);
         JLabel todate = new JLabel("  TO:   ");
         todate.setForeground(yellowColor);
         panel5.add(date);

         dateToC = new JTextField(dateTO);
         dateToC.setBackground(yellowColor);
         // Clicking opens the date picker. The second argument tells the picker which field it
         // fills: 1 for "to", 2 for "from".
         dateToC.addMouseListener(new MouseAdapter () {
               public void mousePressed(MouseEvent e) {
               showDate(dateToC, 1);
            }
           });

        final JTextField dateFromC = new JTextField(dateFROM);
        dateFromC.setBackground(yellowColor);
         dateFromC.addMouseListener(new MouseAdapter () {
               public void mousePressed(MouseEvent e) {
               showDate(dateFromC, 2);
             }
           });

        panel5.add(dateFromC);
        panel5.add(todate);
        panel5.add(dateToC);
         panel5.add(new JLabel("          "));

        // Changing the year sets schoolYear, recomputes the start and end dates, and overwrites
        // any dates typed into the fields. schoolYear stays unset until the year is changed.
        year.addItemListener(new ItemListener()
        {
           public void itemStateChanged(ItemEvent e) {
              schoolYear = e.getItem().toString();
              getStart();
              dateFromC.setText(dateFROM);
              dateToC.setText(dateTO);
        } } ) ;

        JLabel yeare = new JLabel("SCHOOL YEAR:            ");
        yeare.setForeground(yellowColor);
        panel8.add(yeare);
        panel8.add(year);
        panel8.add(new Label("                                 "));


        JLabel show4 = new JLabel("SHOW :    ");
        show4.setForeground(yellowColor);
        final JRadioButton all2 = new JRadioButton("  ALL  ", true);
        all2.setBackground(panelbg);

        final JRadioButton sped = new JRadioButton("  SPED  ");
        sped.setBackground(panelbg);
        final JRadioButton nonsped = new JRadioButton("  NON-SPED  ");
        nonsped.setBackground(panelbg);

        ButtonGroup group7 = new ButtonGroup();
        group7.add(all2);
          group7.add(sped);
          group7.add(nonsped);

        // The SPED buttons are in one group, so at most one of spedFlag and nonFlag is true. Both
        // false means all.
        sped.addActionListener(new ActionListener() {
                      public void actionPerformed(ActionEvent e) {
                         spedFlag = true;
                         nonFlag = false;
        } } );
        nonsped.addActionListener(new ActionListener() {
                      public void actionPerformed(ActionEvent e) {
                         nonFlag = true;
                         spedFlag = false;
        } } );
        all2.addActionListener(new ActionListener() {
                      public void actionPerformed(ActionEvent e) {
                         spedFlag = false;
                         nonFlag = false;
        } } );


        JLabel show3 = new JLabel("SHOW :       ");
        show3.setForeground(yellowColor);
        final JRadioButton all = new JRadioButton("  ALL  ", true);
        all.setBackground(panelbg);
        final JRadioButton male = new JRadioButton("  MALE  ");
        male.setBackground(panelbg);
        final JRadioButton female = new JRadioButton("  FEMALE  ");
        female.setBackground(panelbg);

        ButtonGroup group2 = new ButtonGroup();
        group2.add(all);
          group2.add(male);
          group2.add(female);

        // The same rule applies to maleFlag and femaleFlag. Both false means all.
        female.addActionListener(new ActionListener() {
                      public void actionPerformed(ActionEvent e) {
                         maleFlag = false;
                         femaleFlag = true;
        } } );
        male.addActionListener(new ActionListener() {
                      public void actionPerformed(ActionEvent e) {
                         maleFlag = true;
                         femaleFlag = false;
        } } );
        all.addActionListener(new ActionListener() {
                      public void actionPerformed(ActionEvent e) {
                         maleFlag = false;
                         femaleFlag = false;
        } } );
        JPanel radio5 = new JPanel();
        radio5.setBackground(panelbg);
        radio5.add(show3);
        radio5.add(all);
        radio5.add(male);
        radio5.add(female);

        JLabel enthnic = new JLabel("BY ETHNIC: ");
        enthnic.setForeground(yellowColor);
        enthn = new JComboBox();
        enthn.setBackground(yellowColor);
        // enthn is replaced by the box that ComboLoader returns. The box created two lines above
        // is never added to a panel.
        enthn = ComboLoader("ethnic");
        JPanel ent = new JPanel();

        ent.setBackground(panelbg);
        ent.add(enthnic);
        ent.add(enthn);
        panel1.add(show4);
        panel1.add(all2);
        panel1.add(nonsped);
        panel1.add(sped);

        //attendance codes
        Vector attdV = manualLoader.getVector("stuabsensecodes");
        attdL = new JList(attdV);
        JScrollPane scroll3 = new JScrollPane(attdL, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        attdL.setBackground(yellowColor);
        // Several attendance codes can be selected at once. The selection is read from attdL
        // later.
        attdL.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        JPanel panel77 = new JPanel();
        panel77.setLayout(new BorderLayout());
        panel77.setBackground(panelbg);
        JLabel titl3 = new JLabel("ATTENDANCE CODES");
        titl3.setForeground(yellowColor);
        panel77.add(titl3, "North");
        panel77.add(new JLabel(""), "West");
        panel77.add(scroll3, "Center");

        PAMSButton okay = new PAMSButton("Ok");
        PAMSButton cancel = new PAMSButton("Cancel");

        // Ok passes the grade, district, school and date-from components to the closure, which
        // reads them after the user has made changes. dateToC is a field, so it is reached through
        // this.
        okay.addActionListener(new StEnrollTrendOkayListener(this, gradeTo, gradeFrom, distFromC,
           distToC, scToC, scFromC, dateFromC));
        // Cancel disposes all three setup dialogs. setupDial1 and setupDial2 are not created in
        // this method.
        cancel.addActionListener(new ActionListener() {
                      public void actionPerformed(ActionEvent e) {
                         setupDial.dispose();
                         setupDial1.dispose();
                      setupDial2.dispose();
        } } );


        JPanel southPanel = new JPanel();
        southPanel.setBackground(panelbg);
        southPanel.add(okay);
        southPanel.add(cancel);

        JPanel hold = new JPanel();
        // The three-row grids stack the year, district and school rows first, then grade, date and
        // ethnic, then the gender and SPED rows. panel6 is an empty filler.
        hold.setLayout(new GridLayout(3,1));
        hold.setBackground(panelbg);
        hold.add(panel8);
        hold.add(panel3);
        hold.add(panel4);

        JPanel hold2 = new JPanel();
        hold2.setLayout(new GridLayout(3,1));
        hold2.setBackground(panelbg);
        hold2.add(panel2);
        hold2.add(panel5);
        hold2.add(ent);

        JPanel hold3 = new JPanel();
        hold3.setLayout(new GridLayout(3,1));
        hold3.setBackground(panelbg);
        hold3.add(radio5);

        hold3.add(panel1);
        hold3.add(panel6);

        JPanel hold4 = new JPanel();
        hold4.setLayout(new GridLayout(4,1));
        hold4.setBackground(panelbg);
        hold4.add(hold);
        hold4.add(hold2);
        hold4.add(hold3);
        hold4.add(panel77);

        tempCon.add(hold4, "Center");
        tempCon.add(southPanel, "South");
        tempCon.setBackground(panelbg);
        // Fixed position and size in pixels. The dialog is modal, so this call returns only after
        // it is disposed.
        setupDial.setBounds(420,70, 340 , 500);
        setupDial.setVisible(true);
      }catch(Exception setupEx) {
        System.out.println("in 'SetupDialog', exception setupEx is:  " + setupEx);
        System.out.println("Unable to show the setup dialog screen");
        setupEx.printStackTrace();
       myDialog = new showDialog(getContentPane(), "Unable to show the setup screen. \n 23Error: " + setupEx,  true);
      }
    }

    public String getSite(){
    ResultSet tmpRS = null;
    String siteName,query = "";
	    if (scFROM.equals(scTO)){
	query = "Select spname from sponsor where spschool = '"+scFROM+"' and spdistrict='"+schoolDistrictS+"'";
	    }else{
	query = "Select spname from sponsor where spschool = '700' or spschool = null or spschool =''";
	query+=" and spname is not null and spname != '' and spdistrict='"+schoolDistrictS+"'";
	    }
	    try{
	tmpRS = dlink.executeQuery(query,false);
	    }catch(Exception io){
		System.out.println(query);
		System.out.println("Error at : "+io);
	    }
	    try{
	if (tmpRS.first()){
	    siteName = tmpRS.getString("spname");
	    siteName = siteName.trim();
	}else{
	 siteName = scFROM;
	}
	    }catch(Exception ei){
		System.out.println("site name");
		siteName = scFROM;
	    }
	    if (siteName.equals("")){
		siteName = scFROM+" - "+scTO;
	    }
	    return siteName;
    }

    public void getStart(){
	String calquery = "Select date_part('month',clstart) || '/' || date_part('day',clstart) || '/' || date_part('year',clstart) as start,"+
	" date_part('month',clend) || '/' || date_part('day',clend) || '/' || date_part('year',clend) as end from calendar where cltype = '10' and clyear = '"+
	schoolYear+"' and ( clschool = '"+schoolNumberS+"' or clschool = '700' or clschool = '' or clschool is null) "+
	 "and clstart is not null and clend is not null order by clschool";
	ResultSet tmp = getResults(calquery);
	try{
	    if (tmp.first()){
		dateTO = getLDate();
		dateFROM = tmp.getString("start");
		dateFROM = dateFROM.trim(); //remove trailing spaces.
	    }else{
		dateTO = getLDate();
		dateFROM = getLDate();
	    }
	}catch(Exception io){
	    dateTO = getLDate();
	    dateFROM = getLDate();
	    System.out.println("PROBLEMS OCCUR IN GETTING YEAR START");
	}
    }

    public void District(){
	String queryS = "select distinct spdistrict from sponsor where spdistrict is not null";
	if (schoolDistrictS != null && !(schoolDistrictS.equals("900")) && !schoolDistrictS.equals(" ") && !schoolDistrictS.equals("")){
		System.out.println("district=*"+schoolDistrictS+"*");
		queryS = queryS + " and spdistrict = '"+schoolDistrictS+"'";
	}
	ResultSet tmpRS = getResults(queryS);
	districtVectorV = createDistrictList(tmpRS);
    }

    public void Specialed(){
	String queryS = "select count(*) from specialed";
	try{
	    ResultSet tmp = dlink.executeQuery(queryS,false);
	    if (tmp.first()){
		String count = tmp.getString("count");
		if (Integer.parseInt(count)>0)
		    install = true;
		else
		    install = false;
	    }
	}catch (Exception e){
	    install = false;
	}
    }

    public void Site(String mydistrict){
	String queryS = "select distinct spschool from sponsor where spyear='"+schoolYear+"' and (spschool is not null and spschool<>'') and "+
	"spdistrict='"+mydistrict+"'";
	if (schoolNumberS!= null && !(schoolNumberS.equals("700")) && !(schoolNumberS.equals(""))){
		queryS = queryS+" and spschool='"+schoolNumberS+"' ";
	}
	queryS +=" order by spschool";
	ResultSet tmpRS = getResults(queryS);
	siteVectorV = createSiteList(tmpRS);
    }

    Vector createDistrictList(ResultSet stusRS) {
	Vector returnV = new Vector(1,1);
	Vector colsV;
	String dist;
	try{
	    if( stusRS == null) {
		return (returnV);
	    }else{
		try {
	    stusRS.first();
		} catch( Exception convertFirstEx ) {
	    System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  "+convertFirstEx);
	    return(returnV);
		}
		if (stusRS.first()) {
	    do {
		colsV = new Vector(1,1);
		dist = stusRS.getString("spdistrict");
		if (dist == null) dist = "";
		dist = dist.trim();
		colsV = new Vector(1,1);
		colsV.addElement(dist);
		returnV.addElement(colsV);
	    } while (stusRS.next());
	    return (returnV);
		} else {
	    return (returnV);
		}
	    }
	}catch( Exception convertRSEx ) {
	    System.out.println("Error 87: in 'createList', exception convertRSEx is:  "+convertRSEx);
	    myDialog = new showDialog(getContentPane(),
				      "Unable to convert districts numbers. 4Error: "+convertRSEx,true);
	    return(returnV);
	}
    }

    Vector createSiteList(ResultSet stusRS) {
	Vector returnV = new Vector(1,1);
	Vector colsV;
	String site;
	try{
	    if( stusRS == null) {
		return (returnV);
	    }else{
		try {
	    stusRS.first();
		} catch( Exception convertFirstEx ) {
	    System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  "+convertFirstEx);
	    return(returnV);
		}
		if (stusRS.first()) {
	    do {
		colsV = new Vector(1,1);
		site = stusRS.getString("spschool");
		if (site == null) site = "";
		site = site.trim();
		colsV = new Vector(1,1);
		colsV.addElement(site);
		returnV.addElement(colsV);
	    } while (stusRS.next());
	    return (returnV);
		} else {
	    return (returnV);
		}
	    }
	}catch( Exception convertRSEx ) {
	    System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  "+convertRSEx);
	    myDialog = new showDialog(getContentPane(),
				      "Unable to convert school numbers. 6Error: "+convertRSEx,true);
	    return(returnV);
	}
    }

    public void setButtons(){
//		***************************************************************************
// 					BUTTON PANEL
//		***************************************************************************
	printB = new PAMSButton("           Print           ","Print the table") ;
	setupB = new PAMSButton("            Setup            ","Change setup options") ;
	quitB = new PAMSButton("            Quit            ","Quit this program") ;	
	helpB  = new PAMSButton("            Help            ","Get help for this program") ;
	termsB = new PAMSButton("            Terms            ","Display terms of use") ;
	myButtonPanel.add(printB);
	myButtonPanel.add(setupB);
	myButtonPanel.add(quitB);
	myButtonPanel.add(helpB);
	myButtonPanel.add(termsB);

	printB.addMouseListener(this);
	printB.addActionListener(new ActionListener(){
		public void actionPerformed (ActionEvent e){
		    Object[] options = {"Table","Charts","Table & Charts"};
		    final int responce = JOptionPane.showOptionDialog(null,"Which Reports will you like to print?",
					       "Printing Options",JOptionPane.YES_NO_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE,
					       null,options,options[2]);
		    if (responce ==0)
			new diPrintTables(myTable,myTblHeadersV,getSite(),title);
		    else if (responce == 1){
			if (!typeFlag){
			    new diGraphsPrint(printV,eprintV,codeV,title);
			    new diGraphsPrint(printV2,eprintV2,codeV,title2);
			}else{
			    new diPrintLine(printV,eprintV,codeV,title);
			    new diPrintLine(printV2,eprintV2,codeV,title2);
			}
		    }else if (responce ==2){
			if (!typeFlag){
			    new diPrintTables(myTable,myTblHeadersV,getSite(),title);
			    new diGraphsPrint(printV,eprintV,codeV,title);
			    new diGraphsPrint(printV2,eprintV2,codeV,title2);
			}else{
			    new diPrintTables(myTable,myTblHeadersV,getSite(),title);
			    new diPrintLine(printV,eprintV,codeV,title);
			    new diPrintLine(printV2,eprintV2,codeV,title2);
			}
		    }
		}
	    });
	setupB.addMouseListener(this);
	setupB.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
		    createBlankTable(0);
		    try{
			setupDial2.dispose();
		    }catch(Exception io){}
		    try{
			setupDial3.dispose();
		    }catch(Exception io){}
		    try{
			setupDial2.dispose();
			setup();
		    }catch(Exception ioe){
			System.out.println("CreateBlankTable Error: "+ioe);
		    }
		}
	    });
	quitB.addMouseListener(this);
	quitB.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
		    deleteMydatesDBase();
		    thisFrame.setVisible(false);
		    thisFrame.dispose();
		}
	    });
	helpB.addMouseListener(this) ;
	helpB.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e) {
		    try {
			setCursor(new Cursor(Cursor.WAIT_CURSOR)); 
			new ApplicationHelpScreen("helpstEnrollTrend");
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR)); 
		    } catch( Exception helpEx ) {
			myDialog = new showDialog(thisPane,
						  "Unable to access the Help Manual.\n 24Error: "+helpEx,true);
			System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  "+helpEx);
			System.out.println("Unable to show the help program");
		    }
		}
	    });
	termsB.addMouseListener(this) ;
	termsB.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e) {
		    try {
			setCursor(new Cursor(Cursor.WAIT_CURSOR)); 
			new miscDoTerms();
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR)); 
		    } catch( Exception termsEx ) {
			myDialog = new showDialog(thisPane,
						  "Unable to load term contract. \n 25Error: "+termsEx,true);
			System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
			System.out.println("Unable to run program 'miscDoTerms'");
		    }
		}
	    });
	myButtonPanel.setBackground(yellowColor);
	myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	myButtonPanel.setPreferredSize(new Dimension(screenWidth,50));

    }

    void codeList(String eth,Object[] attd){
	PopulateDates();
	if (install && (spedFlag || nonFlag)){
	  Vector list = specialList(eth, attd);
	  createEditableTable(list,eth,attd);
	}else{
	  Vector list = SummaryList(eth,attd);
	  createEditableTable(list, eth,attd);
	}
	try{
		instruction2();
	}catch(Exception io){
		System.out.println("NO INSTRUCTIONS "+io);
		createBar();
	}
    }

    // Rebuilds the per-user table of half-month date ranges from dateFROM to dateTO (at most 20 rows).
    void PopulateDates(){
	String query ="";
	String temp = "";
	try{
	    query = "Drop table myDates"+userId;
	    dlink.execute(query,false);
	}catch(Exception rsEx){}
	try{
	    query = "Create table myDates"+userId+" (startDate date, endDate date)";
	    dlink.execute(query,false);
	    System.out.println("queryS is: "+query);
	}catch(Exception rsEx){
	    System.out.println("Error 9: in 'execute', rsEx is: "+rsEx);
	    System.out.println("queryS is: "+query);
	}
	String dateStart = dateFROM;
	StringTokenizer str = new StringTokenizer(dateFROM,"/");
	try{
	    String month = str.nextToken();
	    String days = str.nextToken();
	    String year = str.nextToken();
	    dateFROM = year+"-"+month+"-"+days;
	    if (Integer.parseInt(days)>=15)
		dateStart = year+"-"+month+"-15";
	    else
		dateStart = year+"-"+month+"-01";
	}catch(Exception io){
	    System.out.println("ALREADY FORMATTED");
	}
	String dateEnd = dateTO;
	try{
	    StringTokenizer str2 = new StringTokenizer(dateTO,"/");
	    String month = str2.nextToken();
	    String days = str2.nextToken();
	    String year = str2.nextToken();
	    if (Integer.parseInt(days)>15){
		if (Integer.parseInt(month)<12){
		    month = String.valueOf(Integer.parseInt(month)+1);
		    if (Integer.parseInt(month)<10)
			month = "0"+month;
		}else{
		    year = String.valueOf(Integer.parseInt(year)+1);
		    month = "01";
		}
		dateEnd = year+"-"+month+"-01";
	    }else{
		dateEnd = year+"-"+month+"-15";
	    }
	}catch(Exception io){
	    System.out.println("DATE FORMAT CORRECTLY");
	}
	int k = 0;
	do{
	    StringTokenizer str3 = new StringTokenizer(dateStart,"-");
	    String year = str3.nextToken();
	    String month = str3.nextToken();
	    String days = str3.nextToken();
	    if (days.equals("01")){
		days = "15";
	    }else{
		if (Integer.parseInt(month)<12){
		    days = "01";
		    month = String.valueOf(Integer.parseInt(month)+1);
		    if (Integer.parseInt(month)<10)
			month = "0"+month;
		}else{
		    days = "01";
		    month = "01";
		    year = String.valueOf(Integer.parseInt(year)+1);
		}
	    }
	    temp = year+"-"+month+"-"+days;
	    if (k==0){
		try{
		   query = "Insert into myDates"+userId+" values ('"+dateFROM+"','"+temp+"')";
		   dlink.execute(query,false);
		   System.out.println("queryS is: "+query);
		}catch(Exception rsEx){
		    System.out.println("Error 9: in 'execute', rsEx is: "+rsEx);
		    System.out.println("queryS is: "+query);
		}
	    }else{
		try{
		   query = "Insert into myDates"+userId+" values ('"+dateStart+"','"+temp+"')";
		   dlink.execute(query,false);
		   System.out.println("queryS is: "+query);
		}catch(Exception rsEx){
		    System.out.println("Error 9: in 'execute', rsEx is: "+rsEx);
		    System.out.println("queryS is: "+query);
		}
	    }
	    dateStart = temp;
	    k = k+1;
	}while (!(dateStart.equals(dateEnd)) && k<20);
    }

    Vector SummaryList(String eth, Object[] attd) {
	int records = 0;
        isInCodeStore inSpec = null;

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        java.util.Date start = new java.util.Date();
        String specList = "'RA'" + "," + "'RC'" + "," + "'RE'" + "," +
                "'RI'" + "," + "'RS'" + "," + "'HB'" + "," + "'GT'" + "," +
                "'SE'";

System.out.println("*** SummaryList - install " + this.install);
System.out.println("*** SummaryList - spedFlag " + this.spedFlag);
System.out.println("*** SummaryList - nonFlag " + this.nonFlag);

        Vector returnV = new Vector(1, 1);
        String schoolYear = sqlText(this.schoolYear);
        String DistFROM = sqlText(this.DistFROM);
        String DistTO = sqlText(this.DistTO);
        String scFROM = sqlText(this.scFROM);
        String scTO = sqlText(this.scTO);
        String gradeFROM = sqlText(this.gradeFROM);
        String gradeTO = sqlText(this.gradeTO);
        eth = sqlText(eth);
        if (attd != null) {
            Object[] codes = new Object[attd.length];
            for (int i = 0; i < attd.length; i++) {
                codes[i] = (attd[i] == null) ? null :
                           sqlText(attd[i].toString());
            }
            attd = codes;
        }
        try {
            Vector queryV = new Vector(1, 1);

            showProcessingMsg();

            // Determine the number of records to process
            // and set up the progress bar
            records = 10;
            if ((this.install == false) && (this.nonFlag == true)) {
                records = 20;
            } // end if
            this.pbar.setMaximum(records);
            int procCounter = 1;

            // Build the various queries for the summary
            String query2 = "";
            String query10 = "";
            String query20 = "";
            String query = "";
            if ((this.install == false) &&
                    ((this.nonFlag == true) || (this.spedFlag == true))) {
                query =
                        "Select count(distinct stsidno),startDate,stsidno  from stu0001,myDates" +
                        userId + " where styear ='" + schoolYear + "'" +
                        " and " +
                        "(stdistrict >= " + "'" + DistFROM +
                        "'" + " and " + "stdistrict <=" +
                        "'" +
                        DistTO + "'" + " ) " +
                        "and (stschool >= " + "'" + scFROM + "'" + " and " +
                        "stschool <=" + "'" +
                        scTO + "'" + ")";
            } else {
                query =
                        "Select count(distinct stsidno),startDate  from stu0001,myDates" +
                        userId + " where styear ='" + schoolYear + "'" +
                        " and " +
                        "(stdistrict >= " + "'" + DistFROM +
                        "'" + " and " + "stdistrict <=" +
                        "'" +
                        DistTO + "'" + " ) " +
                        "and (stschool >= " + "'" + scFROM + "'" + " and " +
                        "stschool <=" + "'" +
                        scTO + "'" + ")";
            } // end if
            if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                query += "and (stgrade = " + "'" + gradeFROM + "'" + " or " +
                         "stgrade >=" +
                         "'00'" + " and stgrade <= " + "'" + gradeTO + "'" +
                         ")";
            } else {
                query += "and stgrade >=" + "'" + gradeFROM + "'" + " and " +
                        "stgrade <= " + "'" + gradeTO + "'" + " ";
            } // end if
            query10 = query;
            if (!eth.equals("")) {
                query += " and stethnic = " + "'" + eth + "'";
            } // end if
            if (this.maleFlag == true) {
                query += " and stgender = " + "'M'";
            } else if (this.femaleFlag == true) {
                query += " and stgender = " + "'F'";
            } // end if
            if (((this.install == false) && (this.spedFlag == true)) ||
                    (this.install == true)) {
            } else if (this.install == false) {
                if (this.nonFlag == true) {
                    query2 = query;
                    query20 = query10;
                    query2 += " and (stldate is null or stldate > startDate) and (stedate is null ";
                    query2 += " or stedate <= startDate) group by startDate,stsidno";
                    query20 += " and (stldate is null or stldate > startDate) and (stedate is null ";
                    query20 += " or stedate <= startDate) group by startDate,stsidno";
                } // end if
            } // end if

            query += " and (stldate is null or stldate > startDate) and (stedate is null ";
            if ((this.install == false) &&
                    ((this.nonFlag == true) || (this.spedFlag == true))) {
                query += " or stedate <= startDate) group by startDate,stsidno";
            } else {
                query += " or stedate <= startDate) group by startDate";

            } // end if

            query10 += " and (stldate is null or stldate > startDate) and (stedate is null ";
            if ((this.install == false) &&
                    ((this.nonFlag == true) || (this.spedFlag == true))) {
                query10 += " or stedate <= startDate) group by startDate,stsidno";
            } else {
                query10 += " or stedate <= startDate) group by startDate";
            } // end if
            String query4 = "";
            String query40 = "";
            String query30 = "";
            String query3 = "";

            if ((this.install == false) &&
                    ((this.nonFlag == true) || (this.spedFlag == true))) {
                query3 =
                        "Select count(distinct stsidno),startDate,stsidno from stu0001, myDates" +
                        userId + " where styear ='" + schoolYear + "'" +
                        " and " +
                        "(stdistrict >= " + "'" + DistFROM +
                        "'" + " and " + "stdistrict <=" +
                        "'" +
                        DistTO + "'" + " ) " +
                        "and (stschool >= " + "'" + scFROM + "'" + " and " +
                        "stschool <=" + "'" +
                        scTO + "'" + ")";
            } else {
                query3 =
                        "Select count(distinct stsidno),startDate from stu0001, myDates" +
                        userId + " where styear ='" + schoolYear + "'" +
                        " and " +
                        "(stdistrict >= " + "'" + DistFROM +
                        "'" + " and " + "stdistrict <=" +
                        "'" +
                        DistTO + "'" + " ) " +
                        "and (stschool >= " + "'" + scFROM + "'" + " and " +
                        "stschool <=" + "'" +
                        scTO + "'" + ")";
            } // end if
            if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                query3 += "and (stgrade = " + "'" + gradeFROM + "'" + " or " +
                          "stgrade >=" + "'00'" + " and stgrade <= " + "'" +
                          gradeTO + "'" + ")";
            } else {
                query3 += "and stgrade >=" + "'" + gradeFROM + "'" + " and " +
                          "stgrade <= " + "'" + gradeTO + "'" + " ";
            } // end if
            query30 = query3;
            if (!eth.equals("")) {
                query3 += " and stethnic = " + "'" + eth + "'";
            } // end if
            if (this.maleFlag == true) {
                query3 += " and stgender = " + "'M'";
            } else if (this.femaleFlag == true) {
                query3 += " and stgender = " + "'F'";
            } // end if
            query3 +=
                    " and ((stlcode >= '01' and stlcode <='19') or (stlcode >= '28' and stlcode <= '35')) ";
            query30 +=
                    " and ((stlcode >= '01' and stlcode <='19') or (stlcode >= '28' and stlcode <= '35')) ";
            if (((this.install == false) && (this.spedFlag == true)) ||
                    (this.install == true)) {
            } else if (this.install == false) {
                if (this.nonFlag == true) {
                    query4 = query3;
                    query40 = query30;
                    query4 +=
                            " and (stldate < endDate and stldate > startDate)";
                    query4 += " group by startDate,stsidno";
                    query40 +=
                            " and (stldate < endDate and stldate > startDate)";
                    query40 += " group by startDate,stsidno";
                } // end if
            } // end if

            query3 +=
                    " and (stldate < endDate and stldate >= startDate)";
            if ((this.install == false) &&
                    ((this.nonFlag == true) || (this.spedFlag == true))) {
                query3 += " group by startDate,stsidno";
            } else {
                query3 += " group by startDate";
            } // end if

            query30 +=
                    " and (stldate < endDate and stldate >= startDate)";
            if ((this.install == false) &&
                    ((this.nonFlag == true) || (this.spedFlag == true))) {
                query30 += " group by startDate,stsidno";
            } else {
                query30 += " group by startDate";
            } // end if
            if ((this.install == false) &&
                    ((this.nonFlag == true) || (this.spedFlag == true))) {
                query3 +=
                " union Select 0, " + "startDate" + ", ' '" +
                        " from myDates" + userId +
                        " where " + "startDate" +
                " not in ";
            } else {
                query3 += " union Select 0, " + "startDate" +
                        " from myDates" + userId +
                        " where " + "startDate" +
                        " not in ";
            } // end if
            query3 += "(select " + "startDate" + " from myDates" +
                    userId + ", stu0001 where styear ='" + schoolYear +
                    "'" + " and (" + "stdistrict" + " >= " + "'" + DistFROM +
                    "'" +
                    " and " + "stdistrict" + " <=" +
                    "'" + DistTO + "'" + " ) and " + "(stschool" + " >= " +
                    "'" + scFROM +
                    "'" + " and " + "stschool" + " <=" + "'" + scTO +
                    "'" + ")";

            if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                query3 += "and (stgrade = " + "'" + gradeFROM + "'" +
                " or stgrade >=" +
                          "'00'" + " and stgrade <= " + "'" + gradeTO + "'" +
                          ")";
            } else {
                query3 +=
                        "and stgrade >=" + "'" + gradeFROM + "'" + " and " +
                        "stgrade <= " + "'" + gradeTO + "'" + " ";
            } // end if

            if ((this.install == false) &&
                    ((this.nonFlag == true) || (this.spedFlag == true))) {
                query30 +=
                        " union Select 0, " + "startDate" + ", ' ' "  +
                        " from myDates" +
                        userId + " where " + "startDate" + " not in ";
            } else {
                query30 +=
                        " union Select 0, " + "startDate" +
                        "  from myDates" +
                        userId + " where " + "startDate" + " not in ";
            } // end if
            query30 +=
                    "(select " + "startDate" + " from myDates" + userId +
                    ", stu0001 where styear ='" + schoolYear + "'" +
                    " and (" +
                    "stdistrict" + " >= " + "'" + DistFROM + "'" + " and " +
                    "stdistrict" + " <=" +
                    "'" + DistTO + "'" + " ) and " + "(stschool" + " >= " +
                    "'" + scFROM +
                    "'" + " and " + "stschool" + " <=" + "'" + scTO +
                    "'" + ")";
            if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                query30 += "and (stgrade = " + "'" + gradeFROM + "'" +
                " or stgrade >=" +
                           "'00'" + " and stgrade <= " + "'" + gradeTO + "'" +
                           ")";
            } else {
               query30 += "and stgrade >=" + "'" + gradeFROM + "'" + " and " +
                        "stgrade <= " + "'" + gradeTO + "'" + " ";
            } // end if
            if (!eth.equals("")) {
                query3 += " and stethnic = " + "'" + eth + "'";
            } // end if
            if (maleFlag == true) {
                query3 += " and stgender = " + "'M'";
            } else if (femaleFlag == true) {
                query3 += " and stgender = " + "'F'";
            } // end if
            query3 +=
                    " and ((stlcode >= '01' and stlcode <='19') or (stlcode >= '28' and stlcode <= '35')) ";
            query30 +=
                    " and ((stlcode >= '01' and stlcode <='19') or (stlcode >= '28' and stlcode <= '35')) ";
            if (((this.install == false) && (this.spedFlag == true)) ||
                    (this.install == true)) {
            } else if (this.install == false) {
                if (this.nonFlag == true) {
                    query4 += " union Select 0, " + "startDate" +
                              ", ' ' " + " from myDates" + userId +
                              " where " + "startDate" +
                              " not in ";
                    query4 +=
                            "(select " + "startDate" + " from myDates" +
                            userId + ", stu0001 where styear ='" +
                            schoolYear +
                            "'" + " and (" + "stdistrict" + " >= " + "'" +
                            DistFROM +
                            "'" + " and " + "stdistrict" + " <=" +
                            "'" + DistTO + "'" + " ) and " + "(stschool" +
                            " >= " + "'" + scFROM +
                            "'" + " and " + "stschool" + " <=" + "'" + scTO +
                            "'" + ")";
                    if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                        query4 += "and (stgrade = " + "'" + gradeFROM + "'" +
                                " or stgrade >=" +
                                  "'00'" + " and stgrade <= " + "'" + gradeTO +
                                  "'" + ")";
                    } else {
                        query4 +=
                                "and stgrade >=" + "'" + gradeFROM + "'" +
                                " and " + "stgrade <= " + "'" + gradeTO +
                                "'" + " ";
                    } // end if

                    query40 += " union Select 0, " + "startDate" +
                               ", ' '" + " from myDates" + userId +
                               " where " + "startDate" +
                               " not in ";
                    query40 +=
                            "(select " + "startDate" + " from myDates" +
                            userId + ", stu0001 where styear ='" +
                            schoolYear +
                            "'" + " and (" + "stdistrict" + " >= " + "'" +
                            DistFROM +
                            "'" + " and " + "stdistrict" + " <=" +
                            "'" + DistTO + "'" + " ) and " + "(stschool" +
                            " >= " + "'" + scFROM +
                            "'" + " and " + "stschool" + " <=" + "'" + scTO +
                            "'" + ")";
                    if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                        query40 += "and (stgrade = " + "'" + gradeFROM + "'" +
                                " or stgrade >=" +
                                   "'00'" + " and stgrade <= " + "'" + gradeTO +
                                   "'" + ")";
                    } else {
                        query40 +=
                                "and stgrade >=" + "'" + gradeFROM + "'" +
                                " and " + "stgrade <= " + "'" + gradeTO +
                                "'" + " ";
                    } // end if
                    if (!eth.equals("")) {
                        query4 += " and stethnic = " + "'" + eth + "'";
                    } // end if
                    if (maleFlag == true) {
                        query4 += " and stgender = " + "'M'";
                    } else if (femaleFlag == true) {
                        query4 += " and stgender = " + "'F'";
                    } // end if
                    query4 +=
                            " and ((stlcode >= '01' and stlcode <='19') or (stlcode >= '28' and stlcode <= '35')) ";
                    query40 +=
                            " and ((stlcode >= '01' and stlcode <='19') or (stlcode >= '28' and stlcode <= '35')) ";

                    query4 += " and (stldate < endDate and stldate > startDate))";
                    query4 += " order by startDate,stsidno";
                    query40 +=
                            " and (stldate < endDate and stldate > startDate))";
                    query40 += " order by startDate,stsidno";
                } // end if
            } // end if

            query3 +=
                    " and (stldate < endDate and stldate >= startDate) )order by startDate";
            query30 +=
                    " and (stldate < endDate and stldate >= startDate)) order by startDate";

            String query5 = "";
            String query50 = "";
            String query60 = "";
            String query6 = "";
            if ((this.install == false) &&
                    ((this.nonFlag == true) || (this.spedFlag == true))) {
                query6 =
                        "Select count(distinct stsidno),startDate,stsidno from stu0001, attendance, myDates" +
                        userId + " where styear ='" + schoolYear + "'" +
                        " and " +
                        "(stdistrict >= " + "'" + DistFROM +
                        "'" + " and " + "stdistrict <=" +
                        "'" +
                        DistTO + "'" + " ) " +
                        "and (stschool >= " + "'" + scFROM + "'" + " and " +
                        "stschool <=" + "'" +
                        scTO + "'" + ")";
            } else {
                query6 =
                        "Select count(distinct stsidno),startDate from stu0001, attendance, myDates" +
                        userId +
                        " where styear ='" + schoolYear + "'" + " and " +
                        "(stdistrict >= " + "'" + DistFROM + "'" + " and " +
                        "stdistrict <=" + "'" +
                        DistTO + "'" + " ) " + "and (stschool >= " + "'" +
                        scFROM +
                        "'" + " and " + "stschool <=" + "'" + scTO + "'" +
                        ")";
            } // end if
            query6 +=
                    " and atdistrict = stdistrict and atschool = stschool and atsidno = stsidno ";
            if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                query6 += "and (stgrade = " + "'" + gradeFROM + "'" + " or " +
                          "stgrade >=" +
                          "'00'" + " and stgrade <= " + "'" + gradeTO + "'" +
                          ")";
            } else {
                query6 += "and stgrade >=" + "'" + gradeFROM + "'" + " and " +
                          "stgrade <= " + "'" + gradeTO + "'" + " ";
            } // end if
            query60 = query6;
            if (!eth.equals("")) {
                query6 += " and stethnic = " + "'" + eth + "'";
            } // end if
            if (this.maleFlag == true) {
                query6 += " and stgender = " + "'M'";
            } else if (this.femaleFlag == true) {
                query6 += " and stgender = " + "'F'";
            } // end if
            try {
                if (!attd[0].toString().equals("0")) {
                    // only the first word of each entry is the attendance code
                    String code = attd[0].toString();
                    StringTokenizer tokens = new StringTokenizer(code, " ");
                    code = tokens.nextToken();
                    query6 += " and (atcocd = " + "'" + code +
                              "' ";
                    query60 += " and (atcocd = " + "'" + code +
                               "' ";
                    for (int k = 1; k < attd.length; k++) {
                        if (!attd[k].toString().equals("0")) {
                            String code2 = attd[k].toString();
                            StringTokenizer tokens2 = new StringTokenizer(code2, " ");
                            code2 = tokens2.nextToken();
                            query6 += "or atcocd= " + "'" + code2 +
                                      "'";
                            query60 +=
                                    "or atcocd= " + "'" + code2 +
                                    "'";
                        } // end of if ()
                    } // end of for ()
                    query6 += ")";
                    query60 += ")";
                }
            } catch (Exception io) {
System.out.println("No attd");
            } // end of try-catch
            if (((this.install == false) && (this.spedFlag == true)) ||
                    (this.install == true)) {
            } else if (this.install == false) {
                if (this.nonFlag == true) {
                    query5 = query6;
                    query50 = query60;

                    query5 +=
                            " and (stldate is null or stldate > endDate) and atrecdate >= ";
                    query5 +=
                            " startDate and atrecdate < startDate group by startDate,stsidno";
                    query50 +=
                            " and (stldate is null or stldate > endDate) and atrecdate >= ";
                    query50 +=
                            " startDate and atrecdate < startDate group by startDate,stsidno";
                }
            } // end if
            query6 +=
                    " and (stldate is null or stldate > endDate) and atrecdate >= ";
            if ((this.install == false) &&
                    ((this.nonFlag == true) || (this.spedFlag == true))) {
                query6 += "startDate and atrecdate < endDate group by startDate,stsidno";
            } else {
                query6 += "startDate and atrecdate < endDate group by startDate";
            } // end if
            query60 +=
                    " and (stldate is null or stldate > endDate) and atrecdate >= ";
            if ((this.install == false) &&
                    ((this.nonFlag == true) || (this.spedFlag == true))) {
                query60 +=
                        "startDate and atrecdate < endDate group by startDate,stsidno";
            } else {
                query60 +=
                        "startDate and atrecdate < endDate group by startDate";
            } // end if

            if ((this.install == false) &&
                    ((this.nonFlag == true) || (this.spedFlag == true))) {
                query6 +=
                        " union select 0,startDate, ' ' " +
                        " from myDates" + userId + " where startdate not in";
            } else {
                query6 += " union select 0,startDate " + " from myDates" +
                        userId + " where startdate not in";
            } // end if
            query6 +=
                    " (Select startDate from stu0001, attendance, myDates" +
                    userId + " where styear ='" + schoolYear + "'" +
                    " and " +
                    "(stdistrict >= " + "'" + DistFROM +
                    "'" + " and " + "stdistrict <=" +
                    "'" +
                    DistTO + "'" + " ) " +
                    "and (stschool >= " + "'" + scFROM + "'" + " and " +
                    "stschool <=" + "'" +
                    scTO + "'" + ")";

            query6 +=
                    " and atdistrict = stdistrict and atschool = stschool and atsidno = stsidno ";

            if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                query6 += "and (stgrade = " + "'" + gradeFROM + "'" + " or " +
                          "stgrade >=" +
                          "'00'" + " and stgrade <= " + "'" + gradeTO + "'" +
                          ")";
            } else {
                query6 += "and stgrade >=" + "'" + gradeFROM + "'" + " and " +
                          "stgrade <= " + "'" + gradeTO + "'" + " ";
            } // end if
            if ((this.install == false) &&
                    ((this.nonFlag == true) || (this.spedFlag == true))) {
                query60 +=
                        " union select 0,startDate, ' ' " +
                        " from myDates" + userId + " where startdate not in";
            } else {
                query60 += " union select 0,startDate " + "from myDates" +
                        userId + " where startdate not in";
            } // end if
            query60 +=
                    " (Select startDate from stu0001, attendance, myDates" +
                    userId + " where styear ='" + schoolYear + "'" +
                    " and " +
                    "(stdistrict >= " + "'" + DistFROM +
                    "'" + " and " + "stdistrict <=" +
                    "'" +
                    DistTO + "'" + " ) " +
                    "and (stschool >= " + "'" + scFROM + "'" + " and " +
                    "stschool <=" + "'" +
                    scTO + "'" + ")";

            query60 +=
                    " and atdistrict = stdistrict and atschool = stschool and atsidno = stsidno ";

            if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                query60 += "and (stgrade = " + "'" + gradeFROM + "'" + " or " +
                           "stgrade >=" +
                           "'00'" + " and stgrade <= " + "'" + gradeTO + "'" +
                           ")";
            } else {
                query60 += "and stgrade >=" + "'" + gradeFROM + "'" + " and " +
                           "stgrade <= " + "'" + gradeTO + "'" + " ";
            } // end if

            if (!eth.equals("")) {
                query6 += " and stethnic = " + "'" + eth + "'";
            } // end if
            if (maleFlag == true) {
                query6 += " and stgender = " + "'M'";
            } else if (femaleFlag == true) {
                query6 += " and stgender = " + "'F'";
            } // end if

            try {
                if (!attd[0].toString().equals("0")) {
                    String code = attd[0].toString();
                    StringTokenizer tokens = new StringTokenizer(code, " ");
                    code = tokens.nextToken();
                    query6 += " and (atcocd = " + "'" + code +
                              "' ";
                    query60 += " and (atcocd = " + "'" + code +
                               "' ";
                    for (int k = 1; k < attd.length; k++) {
                        if (!attd[k].toString().equals("0")) {
                            String code2 = attd[k].toString();
                            StringTokenizer tokens2 = new StringTokenizer(code2, " ");
                            code2 = tokens2.nextToken();
                            query6 += "or atcocd= " + "'" + code2 +
                                      "'";
                            query60 +=
                                    "or atcocd= " + "'" + code2 +
                                    "'";
                        } // end of if ()
                    } // end of for ()
                    query6 += ")";
                    query60 += ")";
                }
            } catch (Exception io) {
System.out.println("No attd");
            } // end of try-catch

            if (((this.install == false) && (this.spedFlag == true)) ||
                    (this.install == true)) {
            } else if (this.install == false) {
                if (this.nonFlag == true) {
                    query5 +=
                            " union select 0,startDate, ' ' " +
                            " from myDates" + userId +
                            " where startdate not in";
                    query5 +=
                            " (Select startDate from stu0001, attendance, myDates" +
                            userId + " where styear ='" + schoolYear +
                            "'" +
                            " and " +
                            "(stdistrict >= " + "'" + DistFROM +
                            "'" + " and " + "stdistrict <=" +
                            "'" +
                            DistTO + "'" + " ) " +
                            "and (stschool >= " + "'" + scFROM + "'" +
                            " and " +
                            "stschool <=" + "'" +
                            scTO + "'" + ")";

                    query5 +=
                            " and atdistrict = stdistrict and atschool = stschool and atsidno = stsidno ";

                    if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                        query5 += "and (stgrade = " + "'" + gradeFROM + "'" +
                                  " or " +
                                  "stgrade >=" +
                                  "'00'" + " and stgrade <= " + "'" + gradeTO +
                                  "'" + ")";
                    } else {
                        query5 +=
                                "and stgrade >=" + "'" + gradeFROM + "'" +
                                " and " +
                                "stgrade <= " + "'" + gradeTO + "'" + " ";
                    } // end if
                    query50 =
                            " union select 0,startDate, ' ' " +
                            " from myDates" + userId +
                            " where startdate not in";
                    query50 +=
                            " (Select startDate from stu0001, attendance, myDates" +
                            userId + " where styear ='" + schoolYear +
                            "'" +
                            " and " +
                            "(stdistrict >= " + "'" + DistFROM +
                            "'" + " and " + "stdistrict <=" +
                            "'" +
                            DistTO + "'" + " ) " +
                            "and (stschool >= " + "'" + scFROM + "'" +
                            " and " +
                            "stschool <=" + "'" +
                            scTO + "'" + ")";

                    query50 +=
                            " and atdistrict = stdistrict and atschool = stschool and atsidno = stsidno ";
                    if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                        query50 += "and (stgrade = " + "'" + gradeFROM + "'" +
                                   " or " +
                                   "stgrade >=" +
                                   "'00'" + " and stgrade <= " + "'" + gradeTO +
                                   "'" + ")";
                    } else {
                        query50 +=
                                "and stgrade >=" + "'" + gradeFROM + "'" +
                                " and " +
                                "stgrade <= " + "'" + gradeTO + "'" + " ";
                    } // end if

                    if (!eth.equals("")) {
                        query5 += " and stethnic = " + "'" + eth + "'";
                    } // end if
                    if (maleFlag == true) {
                        query5 += " and stgender = " + "'M'";
                    } else if (femaleFlag == true) {
                        query5 += " and stgender = " + "'F'";
                    } // end if
                    try {
                        if (!attd[0].toString().equals("0")) {
                            String code = attd[0].toString();
                            StringTokenizer tokens = new StringTokenizer(code, " ");
                            code = tokens.nextToken();
                            query5 += " and (atcocd = " + "'" +
                                      code + "' ";
                            query50 += " and (atcocd = " + "'" +
                                       code + "' ";
                            for (int k = 1; k < attd.length; k++) {
                                if (!attd[k].toString().equals("0")) {
                                    String code2 = attd[k].toString();
                                    StringTokenizer tokens2 = new StringTokenizer(code2, " ");
                                    code2 = tokens2.nextToken();
                                    query5 +=
                                            "or atcocd= " + "'" +
                                            code2 + "'";
                                    query50 +=
                                            "or atcocd= " + "'" +
                                            code2 + "'";
                                } // end of if ()
                            } // end of for ()
                            query5 += ")";
                            query50 += ")";
                        }
                    } catch (Exception io) {
System.out.println("No attd");
                    } // end of try-catch
                    query5 +=
                            " and (stldate is null or stldate > endDate) and atrecdate >= ";
                    query5 +=
                            " startDate and atrecdate < startDate) order by startDate";
                    query50 +=
                            " and (stldate is null or stldate > endDate) and atrecdate >= ";
                    query50 +=
                            " startDate and atrecdate < startDate) group by startDate,stsidno";
                } // end if
            } // end if

            query6 +=
                    " and (stldate is null or stldate > endDate) and atrecdate >= ";
            if ((this.install == false) &&
                    ((this.nonFlag == true) || (this.spedFlag == true))) {
                query6 +=
                        "startDate and atrecdate < endDate group by startDate,stsidno) order by startDate";
            } else {
                query6 +=
                        "startDate and atrecdate < endDate group by startDate) order by startDate";
            } // end if

            query60 +=
                    " and (stldate is null or stldate > endDate) and atrecdate >= ";
            if ((this.install == false) &&
                        ((this.nonFlag == true) || (this.spedFlag == true))) {
                query60 +=
                        "startDate and atrecdate < endDate group by startDate,stsidno) order by startDate";

            } else {
                query60 +=
                        "startDate and atrecdate < endDate group by startDate) order by startDate";

            } // end if
            String query7 = "";
            String query70 = "";
            String query80 = "";
            String query8 = "";
                if ((this.install == false) &&
                        ((this.nonFlag == true) || (this.spedFlag == true))) {
                    query8 =
                            "Select count(distinct stsidno), startDate,stsidno from stu0001, discipline, myDates" +
                            userId + " where styear ='" + schoolYear +
                            "'" +
                            " and " +
                            "(stdistrict >= " + "'" + DistFROM +
                            "'" + " and " + "stdistrict <=" +
                            "'" +
                            DistTO + "'" + " ) " +
                            "and (stschool >= " + "'" + scFROM + "'" + " and " +
                            "stschool <=" + "'" +
                            scTO + "'" + ")";

                } else {
                    query8 =
                            "Select count(distinct stsidno), startDate from stu0001, discipline, myDates" +
                            userId + " where styear ='" + schoolYear +
                            "'" +
                            " and " +
                            "(stdistrict >= " + "'" + DistFROM +
                            "'" + " and " + "stdistrict <=" +
                            "'" +
                            DistTO + "'" + " ) " +
                            "and (stschool >= " + "'" + scFROM + "'" + " and " +
                            "stschool <=" + "'" +
                            scTO + "'" + ")";

                } // end if
                query8 +=
                        " and didistrict = stdistrict and dischool = stschool and disidno = stsidno ";
                if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                    query8 += "and (stgrade = " + "'" + gradeFROM + "'" +
                              " or " +
                              "stgrade >=" +
                              "'00'" + " and stgrade <= " + "'" + gradeTO +
                              "'" + ")";
                } else {
                    query8 +=
                            "and stgrade >=" + "'" + gradeFROM + "'" + " and " +
                            "stgrade <= " + "'" + gradeTO + "'" + " ";
                } // end if
                query80 = query8;
                if (!eth.equals("")) {
                    query8 += " and stethnic = " + "'" + eth + "'";
                } // end if
                if (maleFlag == true) {
                    query8 += " and stgender = " + "'M'";
                } else if (femaleFlag == true) {
                    query8 += " and stgender = " + "'F'";
                } // end if
                if (((this.install == false) && (this.spedFlag == true)) ||
                        (this.install == true)) {
                } else if (this.install == false) {
                    if (this.nonFlag == true) {
                        query7 = query8;
                        query70 = query80;
                        query7 +=
                                " and (stldate is null or stldate > endDate) and dirdate >= ";
                        query7 +=
                                " startDate and dirdate < endDate group by startDate,stsidno";
                        query70 +=
                                " and (stldate is null or stldate > endDate) and dirdate >= ";
                        query70 +=
                                " startDate and dirdate < endDate group by startDate";
                    } // end if
                } // end if
                query8 +=
                        " and (stldate is null or stldate > endDate) and dirdate >= ";
                if ((this.install == false) &&
                        ((this.nonFlag == true) || (this.spedFlag == true))) {
                    query8 +=
                            " startDate and dirdate < endDate group by startDate,stsidno";
                } else {
                    query8 +=
                            " startDate and dirdate < endDate group by startDate";
                } // end if
                query80 +=
                        " and (stldate is null or stldate > endDate) and dirdate >= ";
                if ((this.install == false) &&
                        ((this.nonFlag == true) || (this.spedFlag == true))) {
                    query80 +=
                            " startDate and dirdate < endDate group by startDate,stsidno";
                } else {
                    query80 +=
                            " startDate and dirdate < endDate group by startDate";
                } // end if

                if ((this.install == false) &&
                        ((this.nonFlag == true) || (this.spedFlag == true))) {
                    query8 +=
                            " union Select 0, " + "startDate" +
                            ", ' ' " + " from myDates" + userId +
                            " where " + "startDate" + " not in";
                } else {
                    query8 +=
                            " union Select 0, " + "startDate" +
                            " from myDates" + userId +
                            " where " + "startDate" + " not in";
                } // end if
                query8 += " (Select  startDate from stu0001, discipline, myDates" +
                          userId + " where styear ='" + schoolYear + "'" +
                          " and " +
                          "(stdistrict >= " + "'" + DistFROM +
                          "'" + " and " + "stdistrict <=" +
                          "'" +
                          DistTO + "'" + " ) " +
                          "and (stschool >= " + "'" + scFROM + "'" + " and " +
                          "stschool <=" + "'" +
                          scTO + "'" + ")";

                query8 +=
                        " and didistrict = stdistrict and dischool = stschool and disidno = stsidno ";

                if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                    query8 += "and (stgrade = " + "'" + gradeFROM + "'" + " or " +
                              "stgrade >=" +
                              "'00'" + " and stgrade <= " + "'" + gradeTO + "'" +
                              ")";
                } else {
                    query8 += "and stgrade >=" + "'" + gradeFROM + "'" +
                              " and " +
                              "stgrade <= " + "'" + gradeTO + "'" + " ";
                } // end if

                if ((this.install == false) &&
                        ((this.nonFlag == true) || (this.spedFlag == true))) {
                    query80 +=
                            " union Select 0, " + "startDate" +
                            ", ' ' " + " from myDates" + userId +
                            " where " + "startDate" + " not in";
                } else {
                    query80 +=
                            " union Select 0, " + "startDate" +
                            " from myDates" +
                            userId + " where " + "startDate" + " not in";
                } // end if

                query80 += " (Select  startDate from stu0001, discipline, myDates" +
                           userId + " where styear ='" + schoolYear +
                           "'" + " and " +
                           "(stdistrict >= " + "'" + DistFROM + "'" + " and " +
                           "stdistrict <=" +
                           "'" +
                           DistTO + "'" + " ) " +
                           "and (stschool >= " + "'" + scFROM + "'" + " and " +
                           "stschool <=" + "'" +
                           scTO + "'" + ")";

                query80 +=
                        " and didistrict = stdistrict and dischool = stschool and disidno = stsidno ";

                if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                    query80 += "and (stgrade = " + "'" + gradeFROM + "'" + " or " +
                               "stgrade >=" +
                               "'00'" + " and stgrade <= " + "'" + gradeTO + "'" +
                               ")";
                } else {
                    query80 += "and stgrade >=" + "'" + gradeFROM + "'" +
                               " and " +
                               "stgrade <= " + "'" + gradeTO + "'" + " ";
                } // end if

                if (!eth.equals("")) {
                    query8 += " and stethnic = " + "'" + eth + "'";
                } // end if
                if (maleFlag == true) {
                    query8 += " and stgender = " + "'M'";
                } else if (femaleFlag == true) {
                    query8 += " and stgender = " + "'F'";
                } // end if

                if (((this.install == false) && (this.spedFlag == true)) ||
                        (this.install == true)) {
                } else if (this.install == false) {
                    if (this.nonFlag == true) {
                        query7 +=
                                " union Select 0, " + "startDate" +
                                ", ' ' " + " from myDates" + userId +
                                " where " + "startDate" + " not in";
                        query7 +=
                                " (Select  startDate from stu0001, discipline, myDates" +
                                userId + " where styear ='" + schoolYear +
                                "'" + " and " +
                                "(stdistrict >= " + "'" + DistFROM + "'" + " and " +
                                "stdistrict <=" +
                                "'" +
                                DistTO + "'" + " ) " +
                                "and (stschool >= " + "'" + scFROM + "'" + " and " +
                                "stschool <=" + "'" +
                                scTO + "'" + ")";

                        query7 +=
                                " and didistrict = stdistrict and dischool = stschool and disidno = stsidno ";
                        if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                            query7 += "and (stgrade = " + "'" + gradeFROM + "'" +
                                      " or " +
                                      "stgrade >=" +
                                      "'00'" + " and stgrade <= " + "'" + gradeTO +
                                      "'" + ")";
                        } else {
                            query7 +=
                                    "and stgrade >=" + "'" + gradeFROM + "'" +
                                    " and " +
                                    "stgrade <= " + "'" + gradeTO + "'" + " ";
                        } // end if

                        if ((this.install == false) && ((this.nonFlag == true) ||
                            (this.spedFlag == true))) {
                            query70 +=
                                    " union Select 0, " + "startDate" +
                                    ", ' ' " + " from myDates" + userId +
                                    " where " + "startDate" + " not in";
                        } else {
                            query70 +=
                                    " union Select 0, " + "' ' " + " from myDates" +
                                    userId + " where " + "startDate" + " not in";
                        } // end if
                        query70 +=
                                " (Select  startDate from stu0001, discipline, myDates" +
                                userId + " where styear ='" + schoolYear +
                                "'" + " and " +
                                "(stdistrict >= " + "'" + DistFROM + "'" + " and " +
                                "stdistrict <=" +
                                "'" +
                                DistTO + "'" + " ) " +
                                "and (stschool >= " + "'" + scFROM + "'" + " and " +
                                "stschool <=" + "'" +
                                scTO + "'" + ")";

                        query70 +=
                                " and didistrict = stdistrict and dischool = stschool and disidno = stsidno ";
                        if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                            query70 += "and (stgrade = " + "'" + gradeFROM + "'" +
                                       " or " +
                                       "stgrade >=" +
                                       "'00'" + " and stgrade <= " + "'" + gradeTO +
                                       "'" + ")";
                        } else {
                            query70 +=
                                    "and stgrade >=" + "'" + gradeFROM + "'" +
                                    " and " +
                                    "stgrade <= " + "'" + gradeTO + "'" + " ";
                        } // end if

                        if (!eth.equals("")) {
                            query7 += " and stethnic = " + "'" + eth + "'";
                        } // end if
                        if (maleFlag == true) {
                            query7 += " and stgender = " + "'M'";
                        } else if (femaleFlag == true) {
                            query7 += " and stgender = " + "'F'";
                        } // end if

                        query7 +=
                                " and (stldate is null or stldate > endDate) and dirdate >= ";
                        query7 +=
                                " startDate and dirdate < endDate) order by startDate";
                        query70 +=
                                " and (stldate is null or stldate > endDate) and dirdate >= ";
                        query70 +=
                                " startDate and dirdate < endDate) order by startDate";
                    } // end if
                } // end if
                query8 +=
                        " and (stldate is null or stldate > endDate) and dirdate >= ";
                query8 += " startDate and dirdate < endDate) order by startDate";
                query80 +=
                        " and (stldate is null or stldate > endDate) and dirdate >= ";
                query80 +=
                        " startDate and dirdate < endDate) order by startDate";

            String leave = "";
            String leave0 = "";
            String leaveTotal0 = "";
            String leaveTotal = "";
            if ((this.install == false) &&
                    ((this.nonFlag == true) || (this.spedFlag == true))) {
                leaveTotal =
                        "Select count(distinct stsidno),startDate,stsidno from stu0001, myDates" +
                        userId + " where styear ='" + schoolYear + "'" +
                        " and " +
                        "(stdistrict >= " + "'" + DistFROM +
                        "'" + " and " + "stdistrict <=" +
                        "'" +
                        DistTO + "'" + " ) " +
                        "and (stschool >= " + "'" + scFROM + "'" + " and " +
                        "stschool <=" + "'" +
                        scTO + "'" + ")";

            } else {
                leaveTotal =
                        "Select count(distinct stsidno),startDate from stu0001, myDates" +
                        userId + " where styear ='" + schoolYear + "'" +
                        " and " +
                        "(stdistrict >= " + "'" + DistFROM +
                        "'" + " and " + "stdistrict <=" +
                        "'" +
                        DistTO + "'" + " ) " +
                        "and (stschool >= " + "'" + scFROM + "'" + " and " +
                        "stschool <=" + "'" +
                        scTO + "'" + ")";

            } // end if

            if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                leaveTotal += "and (stgrade = " + "'" + gradeFROM + "'" +
                              " or " +
                              "stgrade >=" +
                              "'00'" + " and stgrade <= " + "'" + gradeTO +
                              "'" + ")";
            } else {
                leaveTotal +=
                        "and stgrade >=" + "'" + gradeFROM + "'" +
                        " and " +
                        "stgrade <= " + "'" + gradeTO + "'" + " ";
            } // end if
            leaveTotal0 = leaveTotal;
            if (!eth.equals("")) {
                leaveTotal += " and stethnic = " + "'" + eth + "'";
            } // end if
            if (maleFlag == true) {
                leaveTotal += " and stgender = " + "'M'";
            } else if (femaleFlag == true) {
                leaveTotal += " and stgender = " + "'F'";
            } // end if
            leaveTotal += " and (stlcode is not null ) ";
            if (((this.install == false) && (this.spedFlag == true)) ||
                    (this.install == true)) {
            } else if (this.install == false) {
                if (this.nonFlag == true) {
                    leave = leaveTotal;
                    leave0 = leaveTotal0;
                    leave +=
                            " and (stldate < endDate and stldate > startDate)";
                    leave += " group by startDate,stsidno";
                    leave0 += " and (stldate < endDate and stldate > startDate)";
                    leave0 += " group by startDate,stsidno";
                } // end if
            } // end if

            leaveTotal +=
                    " and (stldate < endDate and stldate >= startDate)";
            if ((this.install == false) &&
                    ((this.nonFlag == true) || (this.spedFlag == true))) {
                leaveTotal += " group by startDate,stsidno";
            } else {
                leaveTotal += " group by startDate";
            } // end if

            leaveTotal0 +=
                    " and (stldate < endDate and stldate >= startDate)";
            if ((this.install == false) &&
                    ((this.nonFlag == true) || (this.spedFlag == true))) {
                leaveTotal0 += " group by startDate,stsidno";
            } else {
                leaveTotal0 += " group by startDate";
            } // end if

            if ((this.install == false) &&
                    ((this.nonFlag == true) || (this.spedFlag == true))) {
                leaveTotal +=
                " union Select 0, " + "startDate" +
                        ", ' ' " + " from myDates" + userId +
                        " where " + "startDate" + " not in ";
            } else {
                leaveTotal += " union Select 0, " + "startDate" +
                        "  from myDates" + userId +
                        " where " + "startDate" + " not in ";
            } // end if
            leaveTotal += "(select " + "startDate" + " from myDates" +
                    userId + ", stu0001 where styear ='" + schoolYear +
                    "'" + " and (" + "stdistrict" + " >= " + "'" + DistFROM +
                    "'" +
                    " and " + "stdistrict" + " <=" +
                    "'" + DistTO + "'" + " ) and " + "(stschool" + " >= " +
                    "'" + scFROM +
                    "'" + " and " + "stschool" + " <=" + "'" + scTO +
                    "'" + ")";

            if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                leaveTotal += "and (stgrade = " + "'" + gradeFROM + "'" +
                " or stgrade >=" +
                              "'00'" + " and stgrade <= " + "'" + gradeTO + "'" +
                              ")";
            } else {
                leaveTotal +=
                        "and stgrade >=" + "'" + gradeFROM + "'" + " and " +
                        "stgrade <= " + "'" + gradeTO + "'" + " ";
            } // end if

            if ((this.install == false) &&
                    ((this.nonFlag == true) || (this.spedFlag == true))) {
                leaveTotal0 +=
                        " union Select 0, " + "startDate" +
                        ", ' ' " +
                        " from myDates" + userId +
                        " where " + "startDate" + " not in ";
            } else {
                leaveTotal0 +=
                        " union Select 0, " + "startDate" +
                        " from myDates" +
                        userId + " where " + "startDate" + " not in ";
            } // end if

            leaveTotal0 +=
                    "(select " + "startDate" + " from myDates" + userId +
                    ", stu0001 where styear ='" + schoolYear + "'" +
                    " and (" +
                    "stdistrict" + " >= " + "'" + DistFROM + "'" +
                    " and " +
                    "stdistrict" + " <=" + "'" + DistTO + "'" + " ) and " +
                    "(stschool" + " >= " + "'" + scFROM +
                    "'" + " and " + "stschool" + " <=" + "'" + scTO +
                    "'" + ")";

            if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                leaveTotal0 += "and (stgrade = " + "'" + gradeFROM + "'" +
                " or stgrade >=" +
                               "'00'" + " and stgrade <= " + "'" + gradeTO +
                               "'" + ")";
            } else {
                leaveTotal0 +=
                        "and stgrade >=" + "'" + gradeFROM + "'" + " and " +
                        "stgrade <= " + "'" + gradeTO + "'" + " ";
            } // end if

            if (!eth.equals("")) {
                leaveTotal += " and stethnic = " + "'" + eth + "'";
            } // end if
            if (maleFlag == true) {
                leaveTotal += " and stgender = " + "'M'";
            } else if (femaleFlag == true) {
                leaveTotal += " and stgender = " + "'F'";
            } // end if
            leaveTotal += " and (stlcode is not null ) ";

            if (((this.install == false) && (this.spedFlag == true)) ||
                    (this.install == true)) {
            } else if (this.install == false) {
                if (this.nonFlag == true) {
                    leave +=
                            " union Select 0, " + "startDate" +
                            ", ' ' " + " from myDates" + userId +
                            " where " + "startDate" + " not in ";
                    leave +=
                            "(select " + "startDate" + " from myDates" + userId +
                            ", stu0001 where styear ='" + schoolYear +
                            "'" +
                            " and (" + "stdistrict" + " >= " + "'" +
                            DistFROM + "'" + " and " + "stdistrict" + " <=" +
                            "'" + DistTO + "'" + " ) and " + "(stschool" +
                            " >= " + "'" + scFROM +
                            "'" + " and " + "stschool" + " <=" + "'" + scTO +
                            "'" + ")";

                    if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                        leave += "and (stgrade = " + "'" + gradeFROM + "'" +
                        " or stgrade >=" +
                                 "'00'" + " and stgrade <= " + "'" + gradeTO +
                                 "'" + ")";
                    } else {
                        leave +=
                                "and stgrade >=" + "'" + gradeFROM + "'" +
                                " and " + "stgrade <= " + "'" + gradeTO +
                                "'" + " ";
                    } // end if

                    leave0 += " union Select 0, " + "startDate" +
                              ", ' ' " + " from myDates" + userId +
                              " where " + "startDate" + " not in ";
                    leave0 +=
                            "(select " + "startDate" + " from myDates" +
                            userId + ", stu0001 where styear ='" +
                            schoolYear +
                            "'" + " and (" + "stdistrict" + " >= " + "'" +
                            DistFROM + "'" + " and " + "stdistrict" + " <=" +
                            "'" + DistTO + "'" + " ) and " + "(stschool" +
                            " >= " + "'" + scFROM +
                            "'" + " and " + "stschool" + " <=" + "'" + scTO +
                            "'" + ")";
                    if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                        leave0 += "and (stgrade = " + "'" + gradeFROM + "'" +
                        " or stgrade >=" +
                                  "'00'" + " and stgrade <= " + "'" + gradeTO +
                                  "'" + ")";
                    } else {
                        leave0 +=
                                "and stgrade >=" + "'" + gradeFROM + "'" +
                                " and " + "stgrade <= " + "'" + gradeTO +
                                "'" + " ";
                    } // end if

                    if (!eth.equals("")) {
                        leave += " and stethnic = " + "'" + eth + "'";
                    } // end if
                    if (maleFlag == true) {
                        leave += " and stgender = " + "'M'";
                    } else if (femaleFlag == true) {
                        leave += " and stgender = " + "'F'";
                    } // end if
                    leave += " and (stlcode is not null ) ";

                    leave +=
                            " and (stldate < endDate and stldate > startDate))";
                    leave +=
                            " order by startDate";
                    leave0 +=
                            " and (stldate < endDate and stldate > startDate))";
                    leave0 +=
                            " order by startDate";
                } // end if
            } // end if

            leaveTotal +=
                    " and (stldate < endDate and stldate >= startDate) ) order by startDate";
            leaveTotal0 +=
                    " and (stldate < endDate and stldate >= startDate)) order by startDate";

            int stuBody = 0;
            int stuBody2 = 0;
            int totStuBody = 0;
            int totStuBody2 = 0;
            int drop = 0;
            int drop2 = 0;
            int totDrop = 0;
            int totDrop2 = 0;
            int attdS = 0;
            int attdS2 = 0;
            int totAttdS = 0;
            int totAttdS2 = 0;
            int ref = 0;
            int ref2 = 0;
            int rows = 0;
            int totRef = 0;
            int totRef2 = 0;
            int lev = 0;
            int totlev = 0;
            int lev2 = 0;
            int totlev2 = 0;
            String startDate = "";
            String sidno = "";
            int te = 0;
            boolean temp3B = true;
            boolean temp5B = true;
            boolean temp8B = true;
            boolean temp6B = true;
            boolean temp2B = true;
            boolean temp4B = true;
            boolean temp7B = true;
            boolean temp10B = true;
            boolean temp20B = true;
            boolean temp30B = true;
            boolean temp40B = true;
            boolean temp50B = true;
            boolean temp60B = true;
            boolean temp70B = true;
            boolean temp80B = true;
            boolean tempLev2B = true;
            boolean tempLev20B = true;
            boolean tempLevB = true;
            boolean tempLev0B = true;

            ResultSet temp = getResults(query);
                this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                this.processPanel2.repaint();
                this.pbar.setValue(procCounter);
                this.processPanel.paint(this.processPanel.getGraphics());
                this.pbar.setStringPainted(true);
                procCounter++;
                ResultSet temp3 = getResults(query3);
                if (temp3 == null) {
                    temp3B = false;
                } // end if
                this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                this.processPanel2.repaint();
                this.pbar.setValue(procCounter);
                this.processPanel.paint(this.processPanel.getGraphics());
                this.pbar.setStringPainted(true);
                procCounter++;

                ResultSet tempLev = getResults(leaveTotal);
                if (tempLev == null) {
                    tempLevB = false;
                } // end if
                this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                this.processPanel2.repaint();
                this.pbar.setValue(procCounter);
                this.processPanel.paint(this.processPanel.getGraphics());
                this.pbar.setStringPainted(true);
                procCounter++;

                ResultSet temp5 = getResults(query6);
                if (temp5 == null) {
                    temp5B = false;
                } // end if
                this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                this.processPanel2.repaint();
                this.pbar.setValue(procCounter);
                this.processPanel.paint(this.processPanel.getGraphics());
                this.pbar.setStringPainted(true);
                procCounter++;

                ResultSet temp8 = getResults(query8);
                if (temp8 == null) {
                    temp8B = false;
                } // end if
                this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                this.processPanel2.repaint();
                this.pbar.setValue(procCounter);
                this.processPanel.paint(this.processPanel.getGraphics());
                this.pbar.setStringPainted(true);
                procCounter++;

                ResultSet temp10 = getResults(query10);
                if (temp10 == null) {
                    temp10B = false;
                } // end if
                this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                this.processPanel2.repaint();
                this.pbar.setValue(procCounter);
                this.processPanel.paint(this.processPanel.getGraphics());
                this.pbar.setStringPainted(true);
                procCounter++;

                ResultSet temp30 = getResults(query30);
                if (temp30 == null) {
                    temp30B = false;
                } // end if
                this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                this.processPanel2.repaint();
                this.pbar.setValue(procCounter);
                this.processPanel.paint(this.processPanel.getGraphics());
                this.pbar.setStringPainted(true);
                procCounter++;

                ResultSet tempLev0 =
                        getResults(leaveTotal0);
                if (tempLev0 == null) {
                    tempLev0B = false;
                } // end if
                this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                this.processPanel2.repaint();
                this.pbar.setValue(procCounter);
                this.processPanel.paint(this.processPanel.getGraphics());
                this.pbar.setStringPainted(true);
                procCounter++;

                ResultSet temp50 = getResults(query60);
                if (temp50 == null) {
                    temp50B = false;
                } // end if
                this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                this.processPanel2.repaint();
                this.pbar.setValue(procCounter);
                this.processPanel.paint(this.processPanel.getGraphics());
                this.pbar.setStringPainted(true);
                procCounter++;

                ResultSet temp80 = getResults(query80);
                if (temp80 == null) {
                    temp80B = false;
                } // end if
                this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                this.processPanel2.repaint();
                this.pbar.setValue(procCounter);
                this.processPanel.paint(this.processPanel.getGraphics());
                this.pbar.setStringPainted(true);
                procCounter++;

                ResultSet temp2 = temp;
                ResultSet temp4 = temp3;
                ResultSet temp7 = temp8;
                ResultSet temp6 = temp5;
                ResultSet temp20 = temp10;
                ResultSet temp40 = temp30;
                ResultSet temp70 = temp80;
                ResultSet temp60 = temp50;
                ResultSet tempLev2 = tempLev;
                ResultSet tempLev20 = tempLev0;

                if ((this.install == false) && (this.nonFlag == true)) {
                    temp2 = getResults(query2);
                    if (temp2 == null) {
                        temp2B = false;
                    } // end if
                    this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                    this.processPanel2.repaint();
                    this.pbar.setValue(procCounter);
                    this.processPanel.paint(this.processPanel.getGraphics());
                    this.pbar.setStringPainted(true);
                    procCounter++;

                    temp4 = getResults(query4);
                    if (temp4 == null) {
                        temp4B = false;
                    } // end if
                    this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                    this.processPanel2.repaint();
                    this.pbar.setValue(procCounter);
                    this.processPanel.paint(this.processPanel.getGraphics());
                    this.pbar.setStringPainted(true);
                    procCounter++;

                    tempLev2 = getResults(leave);
                    if (tempLev2 == null) {
                        tempLev2B = false;
                    } // end if
                    this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                    this.processPanel2.repaint();
                    this.pbar.setValue(procCounter);
                    this.processPanel.paint(this.processPanel.getGraphics());
                    this.pbar.setStringPainted(true);
                    procCounter++;

                    temp6 = getResults(query5);
                    if (temp6 == null) {
                        temp6B = false;
                    } // end if
                    this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                    this.processPanel2.repaint();
                    this.pbar.setValue(procCounter);
                    this.processPanel.paint(this.processPanel.getGraphics());
                    this.pbar.setStringPainted(true);
                    procCounter++;

                    temp7 = getResults(query7);
                    if (temp7 == null) {
                        temp7B = false;
                    } // end if
                    this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                    this.processPanel2.repaint();
                    this.pbar.setValue(procCounter);
                    this.processPanel.paint(this.processPanel.getGraphics());
                    this.pbar.setStringPainted(true);
                    procCounter++;

                    temp20 = getResults(query20);
                    if (temp20 == null) {
                        temp20B = false;
                    } // end if
                    this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                    this.processPanel2.repaint();
                    this.pbar.setValue(procCounter);
                    this.processPanel.paint(this.processPanel.getGraphics());
                    this.pbar.setStringPainted(true);
                    procCounter++;

                    temp40 = getResults(query40);
                    if (temp40 == null) {
                        temp40B = false;
                    } // end if
                    this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                    this.processPanel2.repaint();
                    this.pbar.setValue(procCounter);
                    this.processPanel.paint(this.processPanel.getGraphics());
                    this.pbar.setStringPainted(true);
                    procCounter++;

                    tempLev20 = getResults(leave0);
                    if (tempLev20 == null) {
                        tempLev20B = false;
                    } // end if
                    this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                    this.processPanel2.repaint();
                    this.pbar.setValue(procCounter);
                    this.processPanel.paint(this.processPanel.getGraphics());
                    this.pbar.setStringPainted(true);
                    procCounter++;

                    temp60 = getResults(query50);
                    if (temp60 == null) {
                        temp60B = false;
                    } // end if
                    this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                    this.processPanel2.repaint();
                    this.pbar.setValue(procCounter);
                    this.processPanel.paint(this.processPanel.getGraphics());
                    this.pbar.setStringPainted(true);
                    procCounter++;

                    temp70 = getResults(query70);
                    if (temp70 == null) {
                        temp70B = false;
                    } // end if
                    this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                    this.processPanel2.repaint();
                    this.pbar.setValue(procCounter);
                    this.processPanel.paint(this.processPanel.getGraphics());
                    this.pbar.setStringPainted(true);
                    procCounter++;

                } // end of if ()

                if (temp != null) {
                    if (temp.first()) {
                        temp.last();
                        rows = temp.getRow();
                        temp.first();
                    } // end if
                    startDate = "";
                    String prevStart = "";
                        if (temp.first()) {
                            int cnt = 0;
                            do {

                                stuBody = 0;
                                stuBody2 = 0;
                                drop = 0;
                                drop2 = 0;
                                attdS = 0;
                                attdS2 = 0;
                                ref = 0;
                                ref2 = 0;

                                lev = 0;
                                lev2 = 0;
                                te = 0;
                                startDate = temp.getString("startDate");
                                if ((this.install == false) &&
                                        ((this.nonFlag == true) ||
                                         (this.spedFlag == true))) {
                                    if (!prevStart.equals(startDate)) {
                                        prevStart = startDate;
                                        try {
                                            start =
                                                    df.parse(startDate);
                                        } catch (ParseException ex) {
                                            Logger.getLogger(stEnrollTrend.
                                                    class.getName()).
                                                    log(Level.SEVERE, null, ex);
                                        }
                                        inSpec = new isInCodeStore(start,
                                                true,
                                                Master.getConnection(),
                                                this.DistFROM, "SPEC", "",
                                                specList);
                                    } // end if
                                    while (prevStart.equals(startDate)) {
                                        sidno = temp.getString("stsidno");
                                        inSpec.getCodes(sidno);
                                        boolean use = false;
                                        if (inSpec.isInCodeStore(sidno)) {

                                            te = temp.getInt("count");
                                            stuBody += te;
                                         } // end if
                                        if (temp.next()) {
                                            startDate = temp.getString("startDate");

                                        } else {
                                            startDate = "";
                                        } // end if
                                    } // end of while ()
                                    temp.previous();
                                } else {
                                    te = temp.getInt("count");
                                    stuBody = te;
                                } // end if
                                String startDate1 = "";
                                if (temp10B && temp10.getRow() > 0) {
                                    if ((this.install == false) &&
                                            ((this.nonFlag == true) ||
                                             (this.spedFlag == true))) {

                                        startDate1 = temp10.getString("startDate");
                                        while (prevStart.equals(startDate1)) {
                                            String sidno1 =
                                                    temp10.getString("stsidno");
                                            inSpec.getCodes(sidno1);
                                            boolean use1 = false;
                                            if (inSpec.isInCodeStore(sidno1)) {
                                                te = temp10.getInt("count");
                                                totStuBody += te;
                                             } // end if
                                            if (temp10.next()) {
                                                startDate1 =
                                                        temp10.getString("startDate");
                                            } else {
                                                startDate1 = "";
                                            } // end if
                                        } // end of while ()
                                        temp10.previous();
                                    } else {
                                        te = temp10.getInt("count");
                                        totStuBody = te;
                                    } // end if
                                } else {
                                    totStuBody = 0;
                                    temp10B = false;
                                } // end if
                                if (temp30B && temp30.getRow() > 0) {
                                    if ((this.install == false) &&
                                            ((this.nonFlag == true) ||
                                             (this.spedFlag == true))) {

                                        startDate1 = temp30.getString("startDate");
                                        while (prevStart.equals(startDate1)) {
                                            String sidno1 =
                                                    temp30.getString("stsidno");
                                            inSpec.getCodes(sidno1);
                                            boolean use1 = false;
                                            if (inSpec.isInCodeStore(sidno1)) {
                                                te = temp30.getInt("count");
                                                totDrop += te;
                                            } // end if
                                            if (temp30.next()) {
                                                startDate1 =
                                                        temp30.getString("startDate");
                                            } else {
                                                startDate1 = "";
                                            } // end if
                                        } // end of while ()
                                        temp30.previous();
                                    } else {
                                        te = temp30.getInt("count");
                                        totDrop = te;
                                    } // end if
                                } else {
                                    totDrop = 0;
                                    temp30B = false;
                                } // end if

                                if (temp3B && temp3.getRow() > 0) {
                                    if ((this.install == false) &&
                                            ((this.nonFlag == true) ||
                                             (this.spedFlag == true))) {

                                        startDate1 = temp3.getString("startDate");
                                        while (prevStart.equals(startDate1)) {
                                            String sidno1 =
                                                    temp3.getString("stsidno");
                                            inSpec.getCodes(sidno1);
                                            boolean use1 = false;
                                            if (inSpec.isInCodeStore(sidno1)) {
                                                te = temp3.getInt("count");
                                                drop += te;
                                                if (tempLevB &&
                                                    tempLev.getRow() > 0) {
                                                    lev += te;
                                                 } // end if
                                         } // end if
                                         if (temp3.next()) {
                                            startDate1 = temp3.getString("startDate");
                                         } else {
                                                startDate1 = "";
                                            } // end if
                                        } // end of while ()
                                        temp3.previous();
                                    } else {
                                        te = temp3.getInt("count");
                                        drop = te;
                                    } // end if
                                } else {
                                    drop = 0;
                                    temp3B = false;
                                } // end if

                                if (tempLev0B && tempLev0.getRow() > 0) {
                                    if ((this.install == false) &&
                                            ((this.nonFlag == true) ||
                                             (this.spedFlag == true))) {
                                        startDate1 = tempLev0.getString("startDate");
                                        while (prevStart.equals(startDate1)) {
                                            String sidno1 =
                                                    tempLev0.getString("stsidno");
                                            inSpec.getCodes(sidno1);
                                            boolean use1 = false;
                                            if (inSpec.isInCodeStore(sidno1)) {
                                                te = tempLev0.getInt("count");
                                                totlev += te;
                                            } // end if
                                            if (tempLev0.next()) {
                                                startDate1 =
                                                        tempLev0.getString("startDate");
                                            } else {
                                                startDate1 = "";
                                            } // end if
                                        } // end of while ()
                                        tempLev0.previous();
                                    } else {
                                        te = tempLev0.getInt("count");
                                        totlev = te;
                                    } // end if
                                } else {
                                    totlev = 0;
                                    tempLev0B = false;
                                } // end if

                                if (tempLevB && tempLev.getRow() > 0) {
                                    if ((this.install == false) &&
                                                   ((this.nonFlag == true) ||
                                                    (this.spedFlag == true))) {
                                    } else {
                                    te = temp3.getInt("count");
                                    lev = te;
                                    } // end if
                                } else {
                                    lev = 0;
                                    tempLevB = false;
                                } // end if

                                if (temp50B && temp50.getRow() > 0) {
                                    if ((this.install == false) &&
                                            ((this.nonFlag == true) ||
                                             (this.spedFlag == true))) {
                                        startDate1 = temp50.getString("startDate");
                                        while (prevStart.equals(startDate1)) {

                                            String sidno1 =
                                                    temp50.getString("stsidno");
                                            inSpec.getCodes(sidno1);
                                            boolean use1 = false;
                                            if (inSpec.isInCodeStore(sidno1)) {
                                                te = temp50.getInt("count");
                                                totAttdS += te;
                                            } // end if
                                            if (temp50.next()) {
                                                startDate1 =
                                                        temp50.getString("startDate");
                                            } else {
                                                startDate1 = "";
                                            } // end if
                                        } // end of while ()
                                        temp50.previous();
                                    } else {
                                        te = temp50.getInt("count");
                                        totAttdS = te;
                                    } // end if
                                } else {
                                    totAttdS = 0;
                                    temp50B = false;
                                } // end if

                                if (temp5B && temp5.getRow() > 0) {
                                    if ((this.install == false) &&
                                            ((this.nonFlag == true) ||
                                        (this.spedFlag == true))) {

                                        startDate1 = temp5.getString("startDate");
                                        while (prevStart.equals(startDate1)) {
                                            String sidno1 =
                                                    temp5.getString("stsidno");
                                            inSpec.getCodes(sidno1);
                                            boolean use1 = false;
                                            if (inSpec.isInCodeStore(sidno1)) {
                                                te = temp5.getInt("count");
                                                attdS += te;
                                            } // end if
                                            if (temp5.next()) {
                                                startDate1 =
                                                        temp5.getString("startDate");
                                            } else {
                                                startDate1 = "";
                                             } // end if
                                        } // end of while ()
                                        temp5.previous();
                                    } else {
                                        te = temp5.getInt("count");
                                        attdS = te;
                                    } // end if
                                } else {
                                    attdS = 0;
                                    temp5B = false;
                                } // end if

                                if (temp80B && temp80.getRow() > 0) {
                                    if ((this.install == false) &&
                                            ((this.nonFlag == true) ||
                                             (this.spedFlag == true))) {

                                        startDate1 = temp80.getString("startDate");
                                        while (prevStart.equals(startDate1)) {
                                            String sidno1 =
                                                    temp80.getString("stsidno");
                                            inSpec.getCodes(sidno1);
                                            boolean use1 = false;
                                            if (inSpec.isInCodeStore(sidno1)) {
                                                te = temp80.getInt("count");
                                                totRef += te;
                                            } // end if
                                            if (temp80.next()) {
                                                startDate1 =
                                                        temp80.getString("startDate");
                                            } else {
                                                startDate1 = "";
                                            } // end if
                                        } // end of while ()
                                        temp80.previous();
                                    } else {
                                        te = temp80.getInt("count");
                                        totRef = te;
                                    } // end if
                                } else {
                                    totRef = 0;
                                    temp80B = false;
                                } // end if

                                if (temp8B && temp8.getRow() > 0) {
                                    if ((this.install == false) &&
                                                   ((this.nonFlag == true) ||
                                                    (this.spedFlag == true))) {

                                        startDate1 = temp8.getString("startDate");
                                        while (prevStart.equals(startDate1)) {
                                            String sidno1 =
                                                    temp8.getString("stsidno");
                                            inSpec.getCodes(sidno1);
                                            boolean use1 = false;
                                            if (inSpec.isInCodeStore(sidno1)) {
                                                te = temp8.getInt("count");
                                                ref += te;
                                            } // end if
                                            if (temp8.next()) {
                                                startDate1 =
                                                        temp8.getString("startDate");
                                            } else {
                                                startDate1 = "";
                                            } // end if
                                        } // end of while ()
                                        temp8.previous();
                                    } else {
                                        te = temp8.getInt("count");
                                        ref = te;
                                    } // end if
                                } else {
                                    ref = 0;
                                    temp8B = false;
                                } // end if

                                if ((this.install == false) &&
                                    (this.nonFlag == true) &&
                                    temp2.getRow() > 0) {

                                    if (temp2B && temp2.getRow() > 0) {
                                        if ((this.install == false) &&
                                            ((this.nonFlag == true) ||
                                             (this.spedFlag == true))) {

                                            startDate1 = temp2.getString("startDate");
                                            while (prevStart.equals(startDate1)) {
                                                String sidno1 =
                                                        temp2.getString("stsidno");
                                                inSpec.getCodes(sidno1);
                                                boolean use1 = false;
                                                if (inSpec.isInCodeStore(sidno1)) {
                                                    te = temp2.getInt("count");
                                                    stuBody2 += te;
                                                    stuBody -= te;

                                                } // end if
                                                if (temp2.next()) {
                                                    startDate1 =
                                                            temp2.getString("startDate");
                                                } else {
                                                    startDate1 = "";
                                                } // end if
                                            } // end of while ()
                                            temp2.previous();
                                        } else {
                                            te = temp2.getInt("count");
                                            stuBody2 = te;
                                            stuBody -= stuBody2;
                                        } // end if
                                    } else {
                                        stuBody = (stuBody2 = 0);
                                        temp2B = false;
                                    } // end if

                                    if (temp20B && temp20.getRow() > 0) {
                                        if ((this.install == false) &&
                                            ((this.nonFlag == true) ||
                                             (this.spedFlag == true))) {
                                            startDate1 = temp20.getString("startDate");
                                            while (prevStart.equals(startDate1)) {
                                                String sidno1 =
                                                        temp20.getString("stsidno");
                                                inSpec.getCodes(sidno1);
                                                boolean use1 = false;
                                                if (inSpec.isInCodeStore(sidno1)) {

                                                    te = temp20.getInt("count");
                                                    totStuBody2 += te;
                                                    totStuBody -= te;
                                                } // end if
                                                if (temp20.next()) {
                                                    startDate1 =
                                                            temp20.getString("startDate");
                                                } else {
                                                    startDate1 = "";
                                                } // end if
                                            } // end of while ()
                                            temp20.previous();
                                        } else {
                                            te = temp20.getInt("count");
                                            totStuBody2 = te;
                                            totStuBody -= totStuBody2;
                                        } // end if
                                    } else {
                                        totStuBody = (totStuBody2 = 0);
                                        temp20B = false;
                                    } // end if
                                    if (temp4B && temp4.getRow() > 0) {
                                        if ((this.install == false) &&
                                            ((this.nonFlag == true) ||
                                             (this.spedFlag == true))) {

                                            startDate1 = temp4.getString("startDate");
                                            while (prevStart.equals(startDate1)) {
                                                String sidno1 =
                                                        temp4.getString("stsidno");
                                                inSpec.getCodes(sidno1);
                                                boolean use1 = false;
                                                if (inSpec.isInCodeStore(sidno1)) {
                                                    te = temp4.getInt("count");
                                                    drop2 += te;
                                                    drop -= te;
                                                } // end if
                                                if (temp4.next()) {
                                                    startDate1 =
                                                            temp4.getString("startDate");
                                                } else {
                                                    startDate1 = "";
                                                } // end if
                                            } // end of while ()
                                            temp4.previous();
                                        } else {
                                            te = temp4.getInt("count");
                                            drop2 = te;
                                            drop -= drop2;


                                        } // end if
                                    } else {
                                        drop -= (drop2 = 0);
                                        temp4B = false;
                                    } // end if
                                    if (temp40B && temp40.getRow() > 0) {
                                        if ((this.install == false) &&
                                            ((this.nonFlag == true) ||
                                             (this.spedFlag == true))) {
                                            startDate1 = temp40.getString("startDate");
                                            while (prevStart.equals(startDate1)) {
                                                String sidno1 =
                                                        temp40.getString("stsidno");
                                                inSpec.getCodes(sidno1);
                                                boolean use1 = false;
                                                if (inSpec.isInCodeStore(sidno1)) {
                                                    te = temp40.getInt("count");
                                                    totDrop2 += te;
                                                    totDrop -= te;
                                                } // end if
                                                if (temp40.next()) {
                                                    startDate1 =
                                                            temp40.getString("startDate");
                                                } else {
                                                    startDate1 = "";
                                                } // end if
                                            } // end of while ()
                                            temp40.previous();
                                        } else {
                                            te = temp40.getInt("count");
                                            totDrop2 = te;
                                            totDrop -= totDrop2;
                                        } // end if
                                    } else {
                                        totDrop = (totDrop2 = 0);
                                        temp40B = false;
                                    } // end if
                                    if (tempLev2B && tempLev2.getRow() > 0) {
                                        if ((this.install == false) &&
                                            ((this.nonFlag == true) ||
                                             (this.spedFlag == true))) {

                                            startDate1 = temp4.getString("startDate");
                                            while (prevStart.equals(startDate1)) {
                                                String sidno1 =
                                                        temp4.getString("stsidno");
                                                inSpec.getCodes(sidno1);
                                                boolean use1 = false;
                                                if (inSpec.isInCodeStore(sidno1)) {
                                                    te = temp4.getInt("count");
                                                    lev2 += te;
                                                    lev -= te;
                                                } // end if
                                                if (temp4.next()) {
                                                    startDate1 =
                                                            temp4.getString("startDate");
                                                } else {
                                                    startDate1 = "";
                                                } // end if
                                            } // end of while ()
                                            temp4.previous();
                                        } else {
                                            te = temp4.getInt("count");
                                            lev2 = te;
                                            lev -= lev2;
                                        } // end if
                                    } else {
                                        lev -= (lev2 = 0);
                                        tempLev2B = false;
                                    } // end if

                                    if (tempLev0B && tempLev20.getRow() > 0) {
                                        if ((this.install == false) &&
                                            ((this.nonFlag == true) ||
                                             (this.spedFlag == true))) {
                                            startDate1 = tempLev20.getString("startDate");
                                            while (prevStart.equals(startDate1)) {
                                                String sidno1 =
                                                        tempLev20.getString("stsidno");
                                                inSpec.getCodes(sidno1);
                                                boolean use1 = false;
                                                if (inSpec.isInCodeStore(sidno1)) {
                                                    te = tempLev20.getInt("count");
                                                    totlev2 += te;
                                                    totlev -= te;
                                                } // end if
                                                if (tempLev20.next()) {
                                                    startDate1 =
                                                            tempLev20.getString("startDate");
                                                } else {
                                                    startDate1 = "";
                                                } // end if
                                            } // end of while ()
                                            tempLev20.previous();
                                        } else {
                                            te = tempLev20.getInt("count");
                                            totlev2 = te;
                                            totlev -= totlev2;
                                        } // end if
                                    } else {
                                        totlev = (totlev2 = 0);

                                        tempLev20B = false;
                                    } // end if
                                    if (temp6B && temp6.getRow() > 0) {
                                        if ((this.install == false) &&
                                            ((this.nonFlag == true) ||
                                             (this.spedFlag == true))) {

                                            startDate1 = temp6.getString("startDate");
                                            while (prevStart.equals(startDate1)) {
                                                String sidno1 =
                                                        temp6.getString("stsidno");
                                                inSpec.getCodes(sidno1);
                                                boolean use1 = false;
                                                if (inSpec.isInCodeStore(sidno1)) {
                                                    te = temp6.getInt("count");
                                                    attdS2 += te;
                                                    attdS -= te;
                                                } // end if
                                                if (temp6.next()) {
                                                    startDate1 =
                                                            temp6.getString("startDate");
                                                } else {
                                                    startDate1 = "";
                                                } // end if
                                            } // end of while ()
                                            temp6.previous();
                                        } else {
                                            te = temp6.getInt("count");
                                            attdS2 = te;
                                            attdS -= attdS2;
                                        } // end if
                                    } else {
                                        attdS -= (attdS2 = 0);
                                        temp6B = false;
                                    } // end if
                                    if (temp60B && temp60.getRow() > 0) {
                                        if ((this.install == false) &&
                                            ((this.nonFlag == true) ||
                                             (this.spedFlag == true))) {
                                            startDate1 = temp60.getString("startDate");
                                            while (prevStart.equals(startDate1)) {
                                                String sidno1 =
                                                        temp60.getString("stsidno");
                                                inSpec.getCodes(sidno1);
                                                boolean use1 = false;
                                                if (inSpec.isInCodeStore(sidno1)) {
                                                    te = temp60.getInt("count");
                                                    totAttdS2 += te;
                                                    totAttdS -= te;
                                                } // end if
                                                if (temp60.next()) {
                                                    startDate1 =
                                                            temp60.getString("startDate");
                                                } else {
                                                    startDate1 = "";
                                                } // end if
                                            } // end of while ()
                                            temp60.previous();
                                        } else {
                                            te = temp60.getInt("count");
                                            totAttdS2 = te;
                                            totAttdS -= totAttdS2;
                                        } // end if
                                    } else {
                                        totAttdS = (totAttdS2 = 0);
                                        temp60B = false;
                                    } // end if

                                    if (temp7B && temp7.getRow() > 0) {
                                        if ((this.install == false) &&
                                            ((this.nonFlag == true) ||
                                             (this.spedFlag == true))) {

                                            startDate1 = temp7.getString("startDate");
                                            while (prevStart.equals(startDate1)) {
                                                String sidno1 =
                                                        temp7.getString("stsidno");
                                                inSpec.getCodes(sidno1);
                                                boolean use1 = false;
                                                if (inSpec.isInCodeStore(sidno1)) {
                                                    te = temp7.getInt("count");
                                                    ref2 += te;
                                                    ref -= te;
                                                } // end if
                                                if (temp7.next()) {
                                                    startDate1 =
                                                            temp7.getString("startDate");
                                                } else {
                                                    startDate1 = "";
                                                } // end if
                                            } // end of while ()
                                            temp7.previous();
                                        } else {
                                            te = temp7.getInt("count");
                                            ref2 = te;
                                            ref -= ref2;
                                        } // end if
                                    } else {
                                        ref -= (ref2 = 0);
                                        temp7B = false;
                                    } // end if
                                    if (temp70B && temp70.getRow() > 0) {
                                        if ((this.install == false) &&
                                            ((this.nonFlag == true) ||
                                             (this.spedFlag == true))) {
                                            startDate1 = temp70.getString("startDate");
                                            while (prevStart.equals(startDate1)) {

                                                String sidno1 = temp70.getString(
                                                        "stsidno");
                                                inSpec.getCodes(sidno1);
                                                boolean use1 = false;
                                                if (inSpec.isInCodeStore(sidno1)) {
                                                    te = temp70.getInt("count");
                                                    totRef2 += te;
                                                    totRef -= te;
                                                } // end if
                                                if (temp70.next()) {
                                                    startDate1 =
                                                            temp70.getString("startDate");
                                                } else {
                                                    startDate1 = "";
                                                } // end if
                                            } // end of while ()
                                            temp70.previous();
                                        } else {
                                            te = temp70.getInt("count");
                                            totRef2 = te;
                                            totRef -= totRef2;
                                        } // end if
                                    } else {
                                        totRef = (totRef2 = 0);
                                        temp70B = false;
                                    } // end if
                                    try {
                                        if (!temp2.next()) {
                                            temp2B = false;
                                        } // end of if ()
                                    } catch (Exception e) {
                                        temp2B = false;
                                    } // end of try-catch
                                    try {
                                        if (!temp20.next()) {
                                            temp20B = false;
                                        } // end of if ()
                                    } catch (Exception e) {
                                        temp20B = false;
                                    } // end of try-catch
                                    try {
                                        if (!temp4.next()) {
                                            temp4B = false;
                                        } // end of if ()
                                    } catch (Exception e) {
                                        temp4B = false;
                                    } // end of try-catch
                                    try {
                                        if (!temp40.next()) {
                                            temp40B = false;
                                        } // end of if ()
                                    } catch (Exception e) {
                                        temp40B = false;
                                    } // end of try-catch
                                    try {
                                        if (!tempLev2.next()) {
                                            tempLev2B = false;
                                        } // end of if ()
                                    } catch (Exception e) {
                                        tempLev2B = false;
                                    } // end of try-catch
                                    try {
                                        if (!tempLev20.next()) {
                                            tempLev20B = false;
                                        } // end if
                                    } catch (Exception e) {
                                        tempLev20B = false;
                                    } // end of try-catch
                                    try {
                                        if (!temp6.next()) {
                                            temp6B = false;
                                        } // end of if ()
                                    } catch (Exception e) {
                                        temp6B = false;
                                    } // end of try-catch
                                    try {
                                        if (!temp60.next()) {
                                            temp60B = false;
                                        } // end of if ()
                                    } catch (Exception e) {
                                        temp60B = false;
                                    } // end of try-catch
                                    try {
                                        if (!temp7.next()) {
                                            temp7B = false;
                                        } // end of if ()
                                    } catch (Exception e) {
                                        temp7B = false;
                                    } // end of try-catch
                                    try {
                                        if (!temp70.next()) {
                                            temp70B = false;
                                        } // end of if ()
                                    } catch (Exception e) {
                                        temp70B = false;
                                    } // end of try-catch
                                } // end of if ()
                                Vector colsV = new Vector(1, 1);
                                cnt++;
                                colsV.add(String.valueOf(cnt));
                                startDate = startDate.substring(2);
                                startDate = startDate.substring(3) + "-" +
                                            startDate.substring(0, 2);
                                colsV.add(startDate);
                                colsV.add(String.valueOf(stuBody) + "/" +
                                          String.valueOf(totStuBody));
                                colsV.add(String.valueOf(drop) + "/" +
                                          String.valueOf(totDrop));
                                colsV.add(String.valueOf(attdS) + "/" +
                                          String.valueOf(totAttdS));
                                colsV.add(String.valueOf(ref) + "/" +
                                          String.valueOf(totRef));
                                colsV.add(String.valueOf(lev) + "/" +
                                          String.valueOf(totlev));
                                returnV.add(colsV);
                                try {
                                    if (!temp3.next()) {
                                        temp3B = false;
                                    } // end of if ()
                                } catch (Exception e) {
                                    temp3B = false;
                                } // end of try-catch
                                try {
                                    if (!temp30.next()) {
                                        temp30B = false;
                                    } // end of if ()
                                } catch (Exception e) {
                                    temp30B = false;
                                } // end of try-catch
                                try {
                                    if (!tempLev.next()) {
                                        tempLevB = false;
                                    } // end of if ()
                                } catch (Exception e) {
                                    tempLevB = false;
                                } // end of try-catch
                                try {
                                    if (!tempLev0.next()) {
                                        tempLev0B = false;
                                    } // end of if ()
                                } catch (Exception e) {
                                    tempLev0B = false;
                                } // end of try-catch
                                try {
                                    if (!temp5.next()) {
                                        temp5B = false;
                                    } // end of if ()
                                } catch (Exception e) {
                                    temp5B = false;
                                } // end of try-catch
                                try {
                                    if (!temp50.next()) {
                                        temp50B = false;
                                    } // end of if ()
                                } catch (Exception e) {
                                    temp50B = false;
                                } // end of try-catch
                                try {
                                    if (!temp8.next()) {
                                        temp8B = false;
                                    } // end of if ()
                                } catch (Exception e) {
                                    temp8B = false;
                                } // end of try-catch
                                try {
                                    if (!temp80.next()) {
                                        temp80B = false;
                                    } // end of if ()
                                } catch (Exception e) {
                                    temp80B = false;
                                } // end of try-catch
                                try {
                                    if (!temp10.next()) {
                                        temp10B = false;
                                    } // end of if ()
                                } catch (Exception e) {
                                    temp10B = false;
                                } // end of try-catch
                            } while (temp.next()); // end of do-while
                        } // end if
                } // end if
                this.processDialog.dispose();

        } catch (Exception convertRSEx) {
            this.processDialog.dispose();
            System.out.println(
                    "Error 41: in 'summaryList', exception convertRSEx is:  " +
                    convertRSEx);
        } // end of try-catch
        return returnV;
    } // end of SummaryList

    // Doubles single quotes so a value stays inside its SQL string literal
    private static String sqlText(String value) {
        return (value == null) ? null : value.replace("'", "''");
    }

  /**
   * Returns one row per kept student who left in [startDate, endDate). Each row is a Vector of id,
   * name ("last first middle"), leave date and leave code, all trimmed and never null. On any
   * exception the list gathered so far is returned and the dialog is still closed.
   */
  Vector DropStudentList(String eth, String startDate, String endDate) {
  
  isInCodeStore inSpec = null;
  // If startDate does not parse, the failure is logged and start stays at the current time.
  SimpleDateFormat  df = new SimpleDateFormat("yyyy-MM-dd");  
  Date start =  new Date();
  // The codes are passed as a ready-quoted SQL list to isInCodeStore.
  String specList = "'RA','RC','RE','RI','RS','HB','GT','SE'"; 
     try { 
               
                start = df.parse(startDate);
            } catch (ParseException ex) {
                Logger.getLogger(stEnrollTrend.class.getName()).log(Level.SEVERE, null, ex);
            }
         Vector returnV = new Vector(1,1);
  try{                                   
              showProcessingMsg();
              Vector temp = new Vector(1,1);
              String query4 = "";
              Vector params3 = new Vector(1,1);
              Vector params4 = new Vector(1,1);
              String query3 = "Select distinct stsidno, stlname, stfname, stmidname, stldate,";
              query3 = query3 + " stlcode from stu0001 where styear = ?" +
                  " and (stdistrict >= ? and stdistrict <= ?" +
                  " ) and (stschool >= ? and stschool <= ?)";
              params3.add(schoolYear);
              params3.add(DistFROM);
              params3.add(DistTO);
              params3.add(scFROM);
              params3.add(scTO);
              // A "-1" lower grade with a real upper grade matches stgrade equal to gradeFROM or
              // '00' up to gradeTO. For example, FROM "-1" and TO "05" matches '-1' and
              // '00'..'05'. Grades compare as strings, so two-digit codes are assumed. Both
              // branches take gradeFROM then gradeTO, so the two adds below serve either one.
              if (gradeFROM.equals("-1") && !gradeTO.equals("-1"))
               query3 = query3 + 
              " and (stgrade = ? or stgrade >='00' and stgrade <= ?)";
              else
              query3 = query3 + 
              " and stgrade >= ? and stgrade <= ? ";
              params3.add(gradeFROM);
              params3.add(gradeTO);
              if (!eth.equals("")) {
              query3 = query3 + " and stethnic = ?";
              params3.add(eth);
              }
              // Male wins if both gender flags are set. Neither flag means no gender filter.
              if (maleFlag){
                  query3 = query3 + " and stgender = 'M'";
              }else if (femaleFlag){
                  query3 = query3 + " and stgender = 'F'";
              }
               
              // Leave codes are compared as text. Only '01'..'19' and '28'..'35' count as drops.
              query3 = query3 + " and ((stlcode >= '01' and stlcode <='19') or (stlcode >= '28' and stlcode <= '35')) ";
              // With spedFlag alone no second query is built. With nonFlag, query4 copies query3
              // and its params before the date bounds are added, so both share the same leading
              // parameters.
              if (!install && spedFlag)
              {}
              else if (!install && nonFlag){
              query4 = query3;
              params4.addAll(params3);
              // This lower bound is strict (stldate > start), while the main query below uses >=.
              // A leave dated exactly on startDate is therefore found by query3 only.
              query4 = query4 + " and (stldate < ? and stldate > ?)";
              params4.add(endDate);
              params4.add(startDate);
              }
              
              // Placeholder order is endDate then startDate, and the two adds below must keep that
              // order.
              query3 = query3 + " and (stldate < ? and stldate >= ?)";
              params3.add(endDate);
              params3.add(startDate);
              Vector sidnoV = new Vector(1,1);
              int drop = 0;
              int drop2 = 0;
              // first() is false on an empty result, so the loop and progress bar setup are
              // skipped and an empty list is returned.
              ResultSet temp3 = runQuery(query3, params3);
              if (temp3 != null && temp3.first()){
                  temp3.last();
                  // The row count comes from the last row's position and is used only for the
                  // progress text and bar maximum.
                  int rows = temp3.getRow();
                  temp3.first();
                  int procCounter = 1;
                  String prevStart = "";
                  pbar.setMaximum(rows);
                  startDate = "";
                  do{
                  if (!install && (nonFlag || spedFlag))
                  {
                     try { 
               
                start = df.parse(startDate);
                        } catch (ParseException ex) {
                            Logger.getLogger(stEnrollTrend.class.getName()).log(Level.SEVERE, null, ex);
                        }
                     
                 // When special filtering applies, a fresh isInCodeStore is built for every row
                 // and a row is kept only if its id is in the store. Otherwise every row is kept.
                 inSpec = new isInCodeStore(start, true, master.getConnection(),
                 DistFROM, "SPEC", "",specList);
                  }  
                     boolean use = false;
                     String sid = temp3.getString("stsidno");
                     String specCode = "";
                  if (!install && (nonFlag || spedFlag))
                  {
                      specCode = inSpec.getCodes(sid);
                 
                      if (inSpec.isInCodeStore(sid))
                          use = true;
                  }
                  else
                      use = true;
                              
                  processLabel.setText(" Processing student " + procCounter + " of " + rows);
                  processPanel2.repaint();
                  pbar.setValue(procCounter);
                  // Painting directly draws the panel now. This work runs on the calling thread,
                  // so a queued repaint alone would not appear until the method returns.
                  processPanel.paint(processPanel.getGraphics());
                  pbar.setStringPainted(true);
                  procCounter++;
                  
                  if (use){
                      System.out.println("about to get string");
                     sid = temp3.getString("stsidno");
                     if (sid == null)
                         sid = "";
                     sid = sid.trim();    
                     System.out.println("got the string");
                     String fname = temp3.getString("stfname");
                     if (fname == null)
                         fname = "";
                     fname = fname.trim(); 
                     String lname = temp3.getString("stlname");
                     if (lname == null)
                         lname = "";
                     lname = lname.trim();
                     String midname = temp3.getString("stmidname");
                     if (midname == null)
                         midname = "";
                     midname = midname.trim();
                     String ldate = temp3.getString("stldate");
                     if (ldate == null)
                         ldate = "";
                     ldate = ldate.trim();
                     String lcode = temp3.getString("stlcode");
                     if (lcode == null)
                         lcode = "";
                     lcode = lcode.trim();
                     Vector colsV = new Vector(1,1);
                     colsV.add(sid);
                     // Parts are joined with single spaces, so an empty middle name leaves a
                     // trailing space.
                     colsV.add(lname + " " + fname + " " + midname);
                     colsV.add(ldate);
                     colsV.add(lcode);
                     returnV.add(colsV); 
                     // sidnoV stays index-aligned with returnV, and the removal pass below relies
                     // on that to drop the same position from both.
                     sidnoV.add(sid);
                  }
              }while(temp3.next());
              }
              // Each id returned by the second query removes its first matching entry from both
              // lists, then the scan stops.
              if (!install && nonFlag){
                  ResultSet temp4 = runQuery(query4, params4);
                  if (temp4 != null && temp4.first())
                  do{
                     String sid = temp4.getString("stsidno");
                     if (sid == null)
                         sid = "";
                     sid = sid.trim();
                     for (int j = 0;j < sidnoV.size()-1; j++)
                     {
                         String psid = sidnoV.elementAt(j).toString();
                         if (sid.equals(psid))
                         {
                             returnV.removeElementAt(j);
                             sidnoV.removeElementAt(j);
                             break;
                         }
                     }
                  }while(temp4.next());  
              }
              // The dialog is disposed on both the normal and the exception path.
              processDialog.dispose();
          } catch(Exception convertRSEx) {
              processDialog.dispose();
              System.out.println("Error 41: in 'dropStudentList', exception convertRSEx is:  " + convertRSEx);
          }
   
  
  return returnV;   
  }

  /**
   * Same shape as DropStudentList. The date column is the attendance record date and the code
   * column is atcocd. Only students with no leave date, or one after endDate, are kept.
   */
  Vector AttendanceStudentList(String eth, Object [] attd, String startDate, String endDate) {
  
  isInCodeStore inSpec = null;
  SimpleDateFormat  df = new SimpleDateFormat("yyyy-MM-dd");  
  Date start =  new Date();
  String specList = "'RA','RC','RE','RI','RS','HB','GT','SE'"; 
     try { 
               
                start = df.parse(startDate);
            } catch (ParseException ex) {
                Logger.getLogger(stEnrollTrend.class.getName()).log(Level.SEVERE, null, ex);
            }
     Vector returnV = new Vector(1,1);
  try{                                   
              showProcessingMsg();
              String query5 = "";
              Vector params5 = new Vector(1,1);
              Vector params6 = new Vector(1,1);
              String query6 = "Select distinct stsidno, stlname, stfname, stmidname, atrecdate,";
              query6 = query6 + " atcocd from stu0001, attendance where styear = ?" +
                  " and (stdistrict >= ? and stdistrict <= ?" +
                  " ) and (stschool >= ? and stschool <= ?)";
              params6.add(schoolYear);
              params6.add(DistFROM);
              params6.add(DistTO);
              params6.add(scFROM);
              params6.add(scTO);
              // Attendance rows are joined to the student on district, school and id, so a student
              // appears once per distinct record date and code.
              query6 = query6 + " and atdistrict = stdistrict and atschool = stschool and atsidno = stsidno ";
              if (gradeFROM.equals("-1") && !gradeTO.equals("-1"))
               query6 = query6 + 
              "and (stgrade = ? or stgrade >='00' and stgrade <= ?)";
              else
              query6 = query6 + 
              "and stgrade >= ? and stgrade <= ? ";
              params6.add(gradeFROM);
              params6.add(gradeTO);
              if (!eth.equals("")) {
              query6 = query6 + " and stethnic = ?";
              params6.add(eth);
              }
              if (maleFlag){
                  query6 = query6 + " and stgender = 'M'";
              }else if (femaleFlag){
                  query6 = query6 + " and stgender = 'F'";
              }
              try{
              // Each attd entry's first space-separated token is an attendance code, and "0" marks
              // an unused slot. If attd[0] is "0" no code filter is added at all, even when later
              // slots are set. Any exception here, such as an empty array, also leaves the query
              // without a code filter.
              if (!attd[0].toString().equals("0"))
              {
                  String test = attd[0].toString();
                  StringTokenizer str = new StringTokenizer(test, " ");
                  test = str.nextToken();
                  query6 = query6 + " and (atcocd = ? ";
                  params6.add(test);
                  
                  for (int k = 1; k < attd.length; k++)
                  {
                      if (!attd[k].toString().equals("0"))
                      {
                        String test2 = attd[k].toString();
                        StringTokenizer str2 = new StringTokenizer (test2, " ");
                        test2 = str2.nextToken();
                        // Later codes are OR-ed into the group opened above and closed after the
                        // loop.
                        query6 = query6 + "or atcocd= ?";
                        params6.add(test2);
                      }
                  }
                    query6 = query6 + ")";
              }
              }catch(Exception io){System.out.println("No attd");}
              if (!install && spedFlag)
              {}
              else if (!install && nonFlag){
              query5 = query6;
              params5.addAll(params6);
              // Attendance dates form the half-open range [startDate, endDate). Parameters go
              // endDate, startDate, endDate to match the three placeholders.
              query5 = query5 + " and (stldate is null or stldate > ?) and atrecdate >= ? and atrecdate < ?";
              params5.add(endDate);
              params5.add(startDate);
              params5.add(endDate);
              }
              // The main query uses the same bounds and parameter order as query5.
              query6 = query6 + " and (stldate is null or stldate > ?) and atrecdate >= ? and atrecdate < ?";
              params6.add(endDate);
              params6.add(startDate);
              params6.add(endDate);
              Vector sidnoV = new Vector(1,1);
              int drop = 0;
              int drop2 = 0;
              ResultSet temp3 = runQuery(query6, params6);
              if (temp3 != null && temp3.first()){
                  temp3.last();
                  int rows = temp3.getRow();
                  temp3.first();
                  int procCounter = 1;
                  pbar.setMaximum(rows);
                  String prevStart = "";
                  startDate = "";
                  do{
                  if (!install && (nonFlag || spedFlag))
                  {
                     try { 
               
                start = df.parse(startDate);
                        } catch (ParseException ex) {
                            Logger.getLogger(stEnrollTrend.class.getName()).log(Level.SEVERE, null, ex);
                        }
                     
                 inSpec = new isInCodeStore(start, true, master.getConnection(),
                 DistFROM, "SPEC", "",specList);
                  }  
                     boolean use = false;
                     String sid = temp3.getString("stsidno");
                     String specCode = "";
                  if (!install && (nonFlag || spedFlag))
                  {
                      specCode = inSpec.getCodes(sid);
                 
                      if (inSpec.isInCodeStore(sid))
                          use = true;
                  }
                  else
                      use = true;
                  
                  
                  processLabel.setText(" Processing student " + procCounter + " of " + rows);
                  processPanel2.repaint();
                  pbar.setValue(procCounter);
                  processPanel.paint(processPanel.getGraphics());
                  pbar.setStringPainted(true);
                  procCounter++;
                  if (use){
                     sid = temp3.getString("stsidno");
                     if (sid == null)
                         sid = "";
                     sid = sid.trim();    
                     String fname = temp3.getString("stfname");
                     if (fname == null)
                         fname = "";
                     fname = fname.trim(); 
                     String lname = temp3.getString("stlname");
                     if (lname == null)
                         lname = "";
                     lname = lname.trim();
                     String midname = temp3.getString("stmidname");
                     if (midname == null)
                         midname = "";
                     midname = midname.trim();
                     String ldate = temp3.getString("atrecdate");
                     if (ldate == null)
                         ldate = "";
                     ldate = ldate.trim();
                     String lcode = temp3.getString("atcocd");
                     if (lcode == null)
                         lcode = "";
                     lcode = lcode.trim();
                     Vector colsV = new Vector(1,1);
                     colsV.add(sid);
                     colsV.add(lname + " " + fname + " " + midname);
                     colsV.add(ldate);
                     colsV.add(lcode);
                     returnV.add(colsV); 
                     sidnoV.add(sid);
                  }
              }while(temp3.next());
              }
              if (!install && nonFlag){
                  ResultSet temp4 = runQuery(query5, params5);
                  if (temp4 != null && temp4.first())
                  do{
                     String sid = temp4.getString("stsidno");
                     if (sid == null)
                         sid = "";
                     sid = sid.trim();
                     for (int j = 0;j < sidnoV.size()-1; j++)
                     {
                         String psid = sidnoV.elementAt(j).toString();
                         if (sid.equals(psid))
                         {
                             returnV.removeElementAt(j);
                             sidnoV.removeElementAt(j);
                             break;
                         }
                     }
                  }while(temp4.next());  
              }
              processDialog.dispose();
          } catch(Exception convertRSEx) {
              processDialog.dispose();
              System.out.println("Error 41: in 'attendanceStudentList', exception convertRSEx is:  " + convertRSEx);
          }
   
  
  return returnV;   
  }

  /**
   * Same shape as AttendanceStudentList, using discipline records. The date column is dirdate and
   * the code column is diicode1.
   */
  Vector DisciplineStudentList(String eth, String startDate, String endDate) {
  
  isInCodeStore inSpec = null;
  SimpleDateFormat  df = new SimpleDateFormat("yyyy-MM-dd");  
  Date start =  new Date();
  String specList = "'RA','RC','RE','RI','RS','HB','GT','SE'"; 
     try { 
               
                start = df.parse(startDate);
            } catch (ParseException ex) {
                Logger.getLogger(stEnrollTrend.class.getName()).log(Level.SEVERE, null, ex);
            }
     Vector returnV = new Vector(1,1);
  try{                                   
              showProcessingMsg();
              Vector temp = new Vector(1,1);
              String query7 = "";
              Vector params7 = new Vector(1,1);
              Vector params8 = new Vector(1,1);
              String query8 = "Select distinct stsidno, stlname, stfname, stmidname, dirdate,";
              query8 = query8 + " diicode1 from stu0001, discipline where styear = ?" +
                  " and (stdistrict >= ? and stdistrict <= ?" +
                  " ) and (stschool >= ? and stschool <= ?)";
              params8.add(schoolYear);
              params8.add(DistFROM);
              params8.add(DistTO);
              params8.add(scFROM);
              params8.add(scTO);
              // Discipline rows are joined to the student on district, school and id.
              query8 = query8 + " and didistrict = stdistrict and dischool = stschool and disidno = stsidno ";
              if (gradeFROM.equals("-1") && !gradeTO.equals("-1"))
               query8 = query8 + 
              "and (stgrade = ? or stgrade >='00' and stgrade <= ?)";
              else
              query8 = query8 + 
              "and stgrade >= ? and stgrade <= ? ";
              params8.add(gradeFROM);
              params8.add(gradeTO);
              if (!eth.equals("")) {
              query8 = query8 + " and stethnic = ?";
              params8.add(eth);
              }
              if (maleFlag){
                  query8 = query8 + " and stgender = 'M'";
              }else if (femaleFlag){
                  query8 = query8 + " and stgender = 'F'";
              }
              if (!install && spedFlag)
              {}
              else if (!install && nonFlag){
              query7 = query8;
              params7.addAll(params8);
              // Discipline dates are [startDate, endDate) for students with no leave date or one
              // after endDate. The parameter order must match these placeholders.
              query7 = query7 + " and (stldate is null or stldate > ?) and dirdate >= ? and dirdate < ?";
              params7.add(endDate);
              params7.add(startDate);
              params7.add(endDate);
              }
              query8 = query8 + " and (stldate is null or stldate > ?) and dirdate >= ? and dirdate < ?";
              params8.add(endDate);
              params8.add(startDate);
              params8.add(endDate);
              Vector sidnoV = new Vector(1,1);
              int drop = 0;
              int drop2 = 0;
              ResultSet temp3 = runQuery(query8, params8);
              if (temp3 != null && temp3.first()){
                  temp3.last();
                  int rows = temp3.getRow();
                  temp3.first();
                  int procCounter = 1;
                  pbar.setMaximum(rows);
                  String prevStart = "";
                  startDate = "";
                  do{
                  if (!install && (nonFlag || spedFlag))
                  {
                     try { 
               
                start = df.parse(startDate);
                        } catch (ParseException ex) {
                            Logger.getLogger(stEnrollTrend.class.getName()).log(Level.SEVERE, null, ex);
                        }
                     
                 inSpec = new isInCodeStore(start, true, master.getConnection(),
                 DistFROM, "SPEC", "",specList);
                  }  
                     boolean use = false;
                     String sid = temp3.getString("stsidno");
                     String specCode = "";
                  if (!install && (nonFlag || spedFlag))
                  {
                      specCode = inSpec.getCodes(sid);
                 
                      if (inSpec.isInCodeStore(sid))
                          use = true;
                  }
                  else
                      use = true;
                  
                  
                  processLabel.setText(" Processing student " + procCounter + " of " + rows);
                  processPanel2.repaint();
                  pbar.setValue(procCounter);
                  processPanel.paint(processPanel.getGraphics());
                  pbar.setStringPainted(true);
                  procCounter++;
                  if (use){
                     sid = temp3.getString("stsidno");
                     if (sid == null)
                         sid = "";
                     sid = sid.trim();    
                     String fname = temp3.getString("stfname");
                     if (fname == null)
                         fname = "";
                     fname = fname.trim(); 
                     String lname = temp3.getString("stlname");
                     if (lname == null)
                         lname = "";
                     lname = lname.trim();
                     String midname = temp3.getString("stmidname");
                     if (midname == null)
                         midname = "";
                     midname = midname.trim();
                     String ldate = temp3.getString("dirdate");
                     if (ldate == null)
                         ldate = "";
                     ldate = ldate.trim();
                     String lcode = temp3.getString("diicode1");
                     if (lcode == null)
                         lcode = "";
                     lcode = lcode.trim();
                     Vector colsV = new Vector(1,1);
                     colsV.add(sid);
                     colsV.add(lname + " " + fname + " " + midname);
                     colsV.add(ldate);
                     colsV.add(lcode);
                     returnV.add(colsV); 
                     sidnoV.add(sid);
                  }
              }while(temp3.next());
              }
              // Ids returned by query7 remove their first match from both aligned lists.
              if (!install && nonFlag){
                  ResultSet temp4 = runQuery(query7, params7);
                  if (temp4 != null && temp4.first())
                  do{
                     String sid = temp4.getString("stsidno");
                     if (sid == null)
                         sid = "";
                     sid = sid.trim();
                     for (int j = 0;j < sidnoV.size()-1; j++)
                     {
                         String psid = sidnoV.elementAt(j).toString();
                         if (sid.equals(psid))
                         {
                             returnV.removeElementAt(j);
                             sidnoV.removeElementAt(j);
                             break;
                         }
                     }
                  }while(temp4.next());  
              }
              processDialog.dispose();
          } catch(Exception convertRSEx) {
              processDialog.dispose();
              System.out.println("Error 41: in 'disciplineStudentList', exception convertRSEx is:  " + convertRSEx);
          }
   
  
  return returnV;   
  }

  /**
   * Every parameter is bound as a string in list order, so each query's params Vector must follow
   * its "?" placeholders exactly. String.valueOf turns a null element into the text "null" rather
   * than SQL NULL. The cursor is scroll-insensitive because callers jump with first(), last() and
   * getRow() to count rows before walking them.
   */
  private ResultSet runQuery(String query, Vector params) throws SQLException {
      PreparedStatement ps = master.getConnection().prepareStatement(query,
              ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
      for (int i = 0; i < params.size(); i++)
          ps.setString(i + 1, String.valueOf(params.elementAt(i)));
      return ps.executeQuery();
  }

Vector specialList(String eth,Object[] attd)
	{// Start specialList()
	isInCodeStore inSpec=null;
        SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd");
        Date start = new Date();
        String specList="'RA','RC','RE','RI','RS','HB','GT','SE'";
        String dateSTRING="";      
        System.out.println("*** specialList - install "+install);
        System.out.println("*** specialList - spedFlag "+spedFlag);
        System.out.println("*** specialList - nonFlag "+nonFlag);
	Vector returnV = new Vector(1,1);
	Vector exit = new Vector(1,1);

	showProcessingMsg();// **************************************************************************************
	int records=10;
	pbar.setMaximum(records);	
	int procCounter=1;
 // ************************* 1-st query TOTAL ENROLLMENT *************************************************
        String query10="";               
        String query="";
        query="Select count(distinct stsidno),startDate,stsidno  from stu0001,myDates"+userId+" where styear ='";
        query+=schoolYear+"' and (stdistrict >= '"+DistFROM+"' and stdistrict <='";
        query+=DistTO+"' ) and (stschool >= '"+scFROM+"' and stschool <='"+scTO+"')";
        if(gradeFROM.equals("-1")&&!gradeTO.equals("-1"))// Special handling for grade -1
            { query+="and (stgrade = '"+gradeFROM+"' or stgrade >='00' and stgrade <= '"+gradeTO+"')";
            } else query+="and stgrade >='"+gradeFROM+"' and stgrade <= '"+gradeTO+"' ";// end If then else           
        query10=query;// Save query before ethnic/gender filters added - for all enrolled students by date
        if(!eth.equals("")) query+=" and stethnic = '"+eth+"'";
        if(maleFlag) query+=" and stgender = 'M'";
        else if(femaleFlag) query+=" and stgender = 'F'";
        query+=" and (stldate is null or stldate > startDate) and (stedate is null ";
        query+=" or stedate <= startDate) group by startDate,stsidno";
        query10+=" and (stldate is null or stldate > startDate) and (stedate is null ";
        query10+=" or stedate <= startDate) group by startDate,stsidno";
// ************************* 3-rd query, all drops  between dates ********************************************
        String query30="",query3="";
        query3="Select count(distinct stsidno),startDate,stsidno from stu0001, myDates"+userId+" where styear ='";
        query3+=schoolYear+"' and (stdistrict >= '"+DistFROM+"' and stdistrict <='";
        query3+=DistTO+"' ) and (stschool >= '"+scFROM+"' and stschool <='"+scTO+"')";
        if(gradeFROM.equals("-1")&&!gradeTO.equals("-1"))// Special handling for grade -1
            { query3+="and (stgrade = '"+gradeFROM+"' or stgrade >='00' and stgrade <= '"+gradeTO+"')";
            } else query3+="and stgrade >='"+gradeFROM+"' and stgrade <= '"+gradeTO+"' ";// end If then else           
        query30=query3;// Save query before ethnic/gender filters added for drop reasons (getting from date startDate to date endDate)
        if(!eth.equals("")) query3+=" and stethnic = '"+eth+"'";
        if(maleFlag) query3+=" and stgender = 'M'";
        else if(femaleFlag) query3+=" and stgender = 'F'";
        query3+=" and ((stlcode >= '01' and stlcode <='19') or (stlcode >= '28' and stlcode <= '35')) ";
        query30+=" and ((stlcode >= '01' and stlcode <='19') or (stlcode >= '28' and stlcode <= '35')) ";
         query3+=" and (stldate < endDate and stldate >= startDate)";
         query3+=" group by startDate,stsidno";
        query30+=" and (stldate < endDate and stldate >= startDate)";
        query30+=" group by startDate,stsidno";
// Add records with count 0 for dates without drops (for the same date ranges) 
        query3+=" union Select 0, startDate, ' ' from myDates"+userId+" where startDate not in ";
        query3+="(select startDate from myDates"+userId+", stu0001 where styear ='";
        query3+=schoolYear+"' and (stdistrict >= '"+DistFROM+"' and stdistrict <='";
        query3+=DistTO+"' ) and (stschool >= '"+scFROM+"' and stschool <='"+scTO+"')";
        if(gradeFROM.equals("-1")&&!gradeTO.equals("-1"))// Special handling for grade -1
            { query3+="and (stgrade = '"+gradeFROM+"' or stgrade >='00' and stgrade <= '"+gradeTO+"')";
            } else query3+="and stgrade >='"+gradeFROM+"' and stgrade <= '"+gradeTO+"' ";// end If then else
        
        query30+=" union Select 0, startDate, ' '  from myDates"+userId+" where startDate not in ";
        query30+="(select startDate from myDates"+userId+", stu0001 where styear ='";
        query30+=schoolYear+"' and (stdistrict >= '"+DistFROM+"' and stdistrict <='";
        query30+=DistTO+"' ) and (stschool >= '"+scFROM+"' and stschool <='"+scTO+"')";
        if(gradeFROM.equals("-1")&&!gradeTO.equals("-1"))// Special handling for grade -1
            { query30+="and (stgrade = '"+gradeFROM+"' or stgrade >='00' and stgrade <= '"+gradeTO+"')";
            } else query30+="and stgrade >='"+gradeFROM+"' and stgrade <= '"+gradeTO+"' ";// end If then else

        if(!eth.equals("")) query3+=" and stethnic = '"+eth+"'";
        if(maleFlag) query3+=" and stgender = 'M'";
        else if(femaleFlag) query3+=" and stgender = 'F'";
        query3+=" and ((stlcode >= '01' and stlcode <='19') or (stlcode >= '28' and stlcode <= '35')) ";
        query30+=" and ((stlcode >= '01' and stlcode <='19') or (stlcode >= '28' and stlcode <= '35')) ";
        query3+=" and (stldate < endDate and stldate >= startDate) )order by startDate";
        query30+=" and (stldate < endDate and stldate >= startDate)) order by startDate";// Those changes allow us add zero-drops 
 // If no records for specific week then a row with count 0 and sidno ' ' is returned instead
// ************************* 6-a query - attendance days ***********************************************************
        String query60="";
        String query6="";
        query6="Select count(distinct stsidno),startDate,stsidno from stu0001, attendance, myDates"+userId+" where styear ='";
        query6+=schoolYear+"' and (stdistrict >= '"+DistFROM+"' and stdistrict <='";
        query6+=DistTO+"' ) and (stschool >= '"+scFROM+"' and stschool <='"+scTO+"')";
        query6+=" and atdistrict = stdistrict and atschool = stschool and atsidno = stsidno ";
        if(gradeFROM.equals("-1")&&!gradeTO.equals("-1"))// Special handling for grade -1
            { query6+="and (stgrade = '"+gradeFROM+"' or stgrade >='00' and stgrade <= '"+gradeTO+"')";
            } else query6+="and stgrade >='"+gradeFROM+"' and stgrade <= '"+gradeTO+"' ";// end If then else           
        query60=query6;
        if(!eth.equals("")) query6+=" and stethnic = '"+eth+"'";
        if(maleFlag) query6+=" and stgender = 'M'";
        else if(femaleFlag) query6+=" and stgender = 'F'";
        try{// selected attendance codes, to be used in query
     		if(!attd[0].toString().equals("0"))// Otherwise 'none' (0) is selected
                    {
                    String test=attd[0].toString();
                    StringTokenizer str=new StringTokenizer(test," ",false);
                    test=str.nextToken();
                    query6+=" and (atcocd = '"+test+"' ";
                    query60+=" and (atcocd = '"+test+"' ";
                    for(int k=1;k<attd.length;k++)// rest of the codes
                            {
                            if(!attd[k].toString().equals("0"))
                                    {
                                    String test2=attd[k].toString();
                                    StringTokenizer str2=new StringTokenizer(test2," ",false);
                                    test2=str2.nextToken();
                                    query6+="or atcocd= '"+test2+"'";
                                    query60+="or atcocd= '"+test2+"'";
                                    }// end If
                            }// end For loop
                    query6+=")";
                    query60+=")";
                    }// end if  
     	}catch(Exception io){System.out.println("No attd");}
        query6+=" and (stldate is null or stldate > endDate) and atrecdate >= ";
        query6+="startDate and atrecdate < endDate group by startDate,stsidno";
        query60+=" and (stldate is null or stldate > endDate) and atrecdate >= ";
        query60+="startDate and atrecdate < endDate group by startDate,stsidno";
// Add records with count 0 for dates without attendance records (for the same date ranges)
        query6+=" union select 0,startDate, ' '  from myDates"+userId+" where startdate not in";
        query6+=" (Select startDate from stu0001, attendance, myDates"+userId+" where styear ='";
        query6+=schoolYear+"' and (stdistrict >= '"+DistFROM+"' and stdistrict <='";
        query6+=DistTO+"' ) and (stschool >= '"+scFROM+"' and stschool <='"+scTO+"')";
        query6+=" and atdistrict = stdistrict and atschool = stschool and atsidno = stsidno ";
        if(gradeFROM.equals("-1")&&!gradeTO.equals("-1"))// Special handling for grade -1
            { query6+="and (stgrade = '"+gradeFROM+"' or stgrade >='00' and stgrade <= '"+gradeTO+"')";
            } else query6+="and stgrade >='"+gradeFROM+"' and stgrade <= '"+gradeTO+"' ";// end If then else
        
        query60+=" union select 0,startDate, ' '  from myDates"+userId+" where startdate not in";
        query60+=" (Select startDate from stu0001, attendance, myDates"+userId+" where styear ='";
        query60+=schoolYear+"' and (stdistrict >= '"+DistFROM+"' and stdistrict <='";
        query60+=DistTO+"' ) and (stschool >= '"+scFROM+"' and stschool <='"+scTO+"')";
        query60+=" and atdistrict = stdistrict and atschool = stschool and atsidno = stsidno ";
        if(gradeFROM.equals("-1")&&!gradeTO.equals("-1"))// Special handling for grade -1
            { query60+="and (stgrade = '"+gradeFROM+"' or stgrade >='00' and stgrade <= '"+gradeTO+"')";
            } else query60+="and stgrade >='"+gradeFROM+"' and stgrade <= '"+gradeTO+"' ";// end If then else
        if(!eth.equals("")) query6+=" and stethnic = '"+eth+"'";
        if(maleFlag) query6+=" and stgender = 'M'";
        else if(femaleFlag) query6+=" and stgender = 'F'";
        try{// selected attendance codes, to be used in query
     		if(!attd[0].toString().equals("0"))// Otherwise 'none' (0) is selected
                    {
                    String test=attd[0].toString();
                    StringTokenizer str=new StringTokenizer(test," ",false);
                    test=str.nextToken();
                    query6+=" and (atcocd = '"+test+"' ";
                    query60+=" and (atcocd = '"+test+"' ";
                    for(int k=1;k<attd.length;k++)// rest of the codes
                            {
                            if(!attd[k].toString().equals("0"))
                                    {
                                    String test2=attd[k].toString();
                                    StringTokenizer str2=new StringTokenizer(test2," ",false);
                                    test2=str2.nextToken();
                                    query6+="or atcocd= '"+test2+"'";
                                    query60+="or atcocd= '"+test2+"'";
                                    }// end If
                            }// end For loop
                    query6+=")";
                    query60+=")";
                    }// end if  
     	}catch(Exception io){System.out.println("No attd");}
        query6+=" and (stldate is null or stldate > endDate) and atrecdate >= ";
        query6+="startDate and atrecdate < endDate group by startDate,stsidno) order by startDate";
        query60+=" and (stldate is null or stldate > endDate) and atrecdate >= ";
        query60+="startDate and atrecdate < endDate group by startDate,stsidno) order by startDate";
        String query80="",query8="";

        query8="Select count(distinct stsidno), startDate,stsidno from stu0001, discipline, myDates"+userId+" where styear ='";
        query8+=schoolYear+"' and (stdistrict >= '"+DistFROM+"' and stdistrict <='";
        query8+=DistTO+"' ) and (stschool >= '"+scFROM+"' and stschool <='"+scTO+"')";
        query8+=" and didistrict = stdistrict and dischool = stschool and disidno = stsidno ";
        if(gradeFROM.equals("-1")&&!gradeTO.equals("-1"))// Special handling for grade -1
            { query8+="and (stgrade = '"+gradeFROM+"' or stgrade >='00' and stgrade <= '"+gradeTO+"')";
            } else query8+="and stgrade >='"+gradeFROM+"' and stgrade <= '"+gradeTO+"' ";// end If then else           
        query80=query8;
        if(!eth.equals("")) query8+=" and stethnic = '"+eth+"'";
        if(maleFlag) query8+=" and stgender = 'M'";
        else if(femaleFlag) query8+=" and stgender = 'F'";

        query8+=" and (stldate is null or stldate > endDate) and dirdate >= ";
        query8+=" startDate and dirdate < endDate group by startDate,stsidno";
        query80+=" and (stldate is null or stldate > endDate) and dirdate >= ";
        query80+=" startDate and dirdate < endDate group by startDate,stsidno";
 // Add records with count 0 for dates without discipline records (for the same date ranges)
        query8+=" union Select 0, startDate, ' '  from myDates"+userId+" where startDate not in";
        query8+=" (Select  startDate from stu0001, discipline, myDates"+userId+" where styear ='";
        query8+=schoolYear+"' and (stdistrict >= '"+DistFROM+"' and stdistrict <='";
        query8+=DistTO+"' ) and (stschool >= '"+scFROM+"' and stschool <='"+scTO+"')";
        query8+=" and didistrict = stdistrict and dischool = stschool and disidno = stsidno ";
        if(gradeFROM.equals("-1")&&!gradeTO.equals("-1"))// Special handling for grade -1
            { query8+="and (stgrade = '"+gradeFROM+"' or stgrade >='00' and stgrade <= '"+gradeTO+"')";
            } else query8+="and stgrade >='"+gradeFROM+"' and stgrade <= '"+gradeTO+"' ";// end If then else           
        query80+=" union Select 0, startDate, ' '  from myDates"+userId+" where startDate not in";
        query80+=" (Select  startDate from stu0001, discipline, myDates"+userId+" where styear ='";
        query80+=schoolYear+"' and (stdistrict >= '"+DistFROM+"' and stdistrict <='";
        query80+=DistTO+"' ) and (stschool >= '"+scFROM+"' and stschool <='"+scTO+"')";
        query80+=" and didistrict = stdistrict and dischool = stschool and disidno = stsidno ";
        if(gradeFROM.equals("-1")&&!gradeTO.equals("-1"))// Special handling for grade -1
            { query80+="and (stgrade = '"+gradeFROM+"' or stgrade >='00' and stgrade <= '"+gradeTO+"')";
            } else query80+="and stgrade >='"+gradeFROM+"' and stgrade <= '"+gradeTO+"' ";// end If then else           
        if(!eth.equals("")) query8+=" and stethnic = '"+eth+"'";
        if(maleFlag) query8+=" and stgender = 'M'";
        else if(femaleFlag) query8+=" and stgender = 'F'";
        query8+=" and (stldate is null or stldate > endDate) and dirdate >= ";
        query8+=" startDate and dirdate < endDate) order by startDate";
        query80+=" and (stldate is null or stldate > endDate) and dirdate >= ";
        query80+=" startDate and dirdate < endDate) order by startDate";
 // ************************* Entered - leave separate column ALL students from range by date (not by code)
        String leaveTotal0="",leaveTotal="";
        leaveTotal="Select count(distinct stsidno),startDate,stsidno from stu0001, myDates"+userId+" where styear ='";
        leaveTotal+=schoolYear+"' and (stdistrict >= '"+DistFROM+"' and stdistrict <='";
        leaveTotal+=DistTO+"' ) and (stschool >= '"+scFROM+"' and stschool <='"+scTO+"')";
        if(gradeFROM.equals("-1")&&!gradeTO.equals("-1"))// Special handling for grade -1
            { leaveTotal+="and (stgrade = '"+gradeFROM+"' or stgrade >='00' and stgrade <= '"+gradeTO+"')";
            } else leaveTotal+="and stgrade >='"+gradeFROM+"' and stgrade <= '"+gradeTO+"' ";// end If then else           
        leaveTotal0=leaveTotal;
        if(!eth.equals("")) leaveTotal+=" and stethnic = '"+eth+"'";
        if(maleFlag) leaveTotal+=" and stgender = 'M'";
        else if(femaleFlag) leaveTotal+=" and stgender = 'F'";
        leaveTotal+=" and (stlcode is not null ) ";
        leaveTotal+=" and (stldate < endDate and stldate >= startDate)";
         leaveTotal+=" group by startDate,stsidno";
        leaveTotal0+=" and (stldate < endDate and stldate >= startDate)";// only if they left inside range (between dates)
        leaveTotal0+=" group by startDate,stsidno";
// Add records with count 0 for dates without leaves (for the same date ranges) 
        leaveTotal+=" union Select 0, startDate, ' '  from myDates"+userId+" where startDate not in ";
        leaveTotal+="(select startDate from myDates"+userId+", stu0001 where styear ='";
        leaveTotal+=schoolYear+"' and (stdistrict >= '"+DistFROM+"' and stdistrict <='";
        leaveTotal+=DistTO+"' ) and (stschool >= '"+scFROM+"' and stschool <='"+scTO+"')";
        if(gradeFROM.equals("-1")&&!gradeTO.equals("-1"))// Special handling for grade -1
            { leaveTotal+="and (stgrade = '"+gradeFROM+"' or stgrade >='00' and stgrade <= '"+gradeTO+"')";
            } else leaveTotal+="and stgrade >='"+gradeFROM+"' and stgrade <= '"+gradeTO+"' ";// end If then else
        leaveTotal0+=" union Select 0, startDate, ' '  from myDates"+userId+" where startDate not in ";
        leaveTotal0+="(select startDate from myDates"+userId+", stu0001 where styear ='";
        leaveTotal0+=schoolYear+"' and (stdistrict >= '"+DistFROM+"' and stdistrict <='";
        leaveTotal0+=DistTO+"' ) and (stschool >= '"+scFROM+"' and stschool <='"+scTO+"')";
        if(gradeFROM.equals("-1")&&!gradeTO.equals("-1"))// Special handling for grade -1
            { leaveTotal0+="and (stgrade = '"+gradeFROM+"' or stgrade >='00' and stgrade <= '"+gradeTO+"')";
            } else leaveTotal0+="and stgrade >='"+gradeFROM+"' and stgrade <= '"+gradeTO+"' ";// end If then else

        if(!eth.equals("")) leaveTotal+=" and stethnic = '"+eth+"'";
        if(maleFlag) leaveTotal+=" and stgender = 'M'";
        else if(femaleFlag) leaveTotal+=" and stgender = 'F'";
        leaveTotal+=" and (stlcode is not null ) ";
        leaveTotal+=" and (stldate < endDate and stldate >= startDate) ) order by startDate";
        leaveTotal0+=" and (stldate < endDate and stldate >= startDate)) order by startDate";
        
        int stuBody=0;
        int stuBody2=0;
        int totStuBody=0;
        int totStuBody2=0;
        int drop=0,drop2=0,totDrop=0,totDrop2=0;
        int attdS=0,attdS2=0,totAttdS=0,totAttdS2=0;
        int ref=0,ref2=0,rows=0,totRef=0,totRef2=0,lev=0,totlev=0;
        int lev2=0,totlev2=0;
        boolean temp3B=true,temp5B=true,temp8B=true,temp7B=true,temp10B=true,temp30B=true,temp50B=true,temp80B=true,tempLevB=true,tempLev0B=true;

        System.out.println("query");
        ResultSet temp=getResults(query);// only normal enrollment 
        processLabel.setText(" Processing records "+procCounter+" of "+records);
         	processPanel2.repaint();pbar.setValue(procCounter);        
        processPanel.paint(processPanel.getGraphics());
	pbar.setStringPainted(true);procCounter++;
        
        System.out.println("query3");
        ResultSet temp3=getResults(query3);//3-rd query, all drops  between dates
        if(temp3==null) temp3B=false;// No such code 
         processLabel.setText(" Processing records "+procCounter+" of "+records);
         processPanel2.repaint();
         pbar.setValue(procCounter);        
         processPanel.paint(processPanel.getGraphics());
	 pbar.setStringPainted(true);procCounter++;
        
        System.out.println("leaveTotal");
        ResultSet tempLev=getResults(leaveTotal);// all leaves between dates
        if(tempLev==null) tempLevB=false;// No such code 
         processLabel.setText(" Processing records "+procCounter+" of "+records);
         processPanel2.repaint();
         pbar.setValue(procCounter);         
         processPanel.paint(processPanel.getGraphics());
	pbar.setStringPainted(true);procCounter++;
        
        System.out.println("query6");
        ResultSet temp5=getResults(query6);// 5-th query, attendance days
        if(temp5==null) temp5B=false;// no such students         
        processLabel.setText(" Processing records "+procCounter+" of "+records);
         processPanel2.repaint();
         pbar.setValue(procCounter);         
         processPanel.paint(processPanel.getGraphics());
	pbar.setStringPainted(true);procCounter++;

        System.out.println("query8");
        ResultSet temp8=getResults(query8);
        if(temp8==null) temp8B=false;// no such students 
        processLabel.setText(" Processing records "+procCounter+" of "+records);
         processPanel2.repaint();
         pbar.setValue(procCounter);         
         processPanel.paint(processPanel.getGraphics());
	pbar.setStringPainted(true);procCounter++;	

        System.out.println("query10");
        ResultSet temp10=getResults(query10);// all enrolled students by range (only dates)
        if(temp10==null) temp10B=false;// No such groups/codes of students
        processLabel.setText(" Processing records "+procCounter+" of "+records);
         processPanel2.repaint();
         pbar.setValue(procCounter);         
         processPanel.paint(processPanel.getGraphics());
	pbar.setStringPainted(true);procCounter++;	

        System.out.println("query30");
        ResultSet temp30=getResults(query30);//3-rd query, all drops - without ethnic/gender filters
        if(temp30==null) temp30B=false;// No such code 
        processLabel.setText(" Processing records "+procCounter+" of "+records);
         processPanel2.repaint();
         pbar.setValue(procCounter);         
         processPanel.paint(processPanel.getGraphics());
	pbar.setStringPainted(true);procCounter++;	

        System.out.println("leaveTotal10");
        ResultSet tempLev0=getResults(leaveTotal0);// all leaves between dates (not by codes)
        if(tempLev0==null) tempLev0B=false;// No such code 
        processLabel.setText(" Processing records "+procCounter+" of "+records);
         processPanel2.repaint();
         pbar.setValue(procCounter);         
         processPanel.paint(processPanel.getGraphics());
	pbar.setStringPainted(true);procCounter++;	

        System.out.println("query60");
        ResultSet temp50=getResults(query60);// 5-th query, attendance days
        if(temp50==null) temp50B=false;// no such students         
        processLabel.setText(" Processing records "+procCounter+" of "+records);
         processPanel2.repaint();
         pbar.setValue(procCounter);         
         processPanel.paint(processPanel.getGraphics());
	pbar.setStringPainted(true);procCounter++;

        System.out.println("query80");
        ResultSet temp80=getResults(query80);
        if(temp80==null) temp80B=false;// no such students 
        processLabel.setText(" Processing records "+procCounter+" of "+records);
         processPanel2.repaint();
         pbar.setValue(procCounter);         
         processPanel.paint(processPanel.getGraphics());
	pbar.setStringPainted(true);procCounter++;	
	try{
        if(temp!=null)// There are students ENROLLED in this Grade Group (otherwise no report)            
            {
            if(temp.first()) {temp.last();rows=temp.getRow();temp.first();}
            String startDate="";
            String prevStart="";
            if(temp.first())// start counting entries
                {// do while
                int cnt=0;
                do  {
                    stuBody=0;
                    stuBody2=0;
                    drop=0;
                    drop2=0;
                    attdS=0;
                    attdS2=0;
                    ref=0;
                    ref2=0;
                    lev=0;
                    lev2=0;
                    int te=0;
                    startDate=temp.getString("startDate");
                    dateSTRING=temp.getString("startDate");
                    dateSTRING=dateSTRING.substring(5)+"-"+dateSTRING.substring(2,4);
// if date changed prepare  SPEC. CODES (which is heavy on the system) only once for every date
                    if(!prevStart.equals(startDate))
                    {// Fill the table with records for only one date at the time
                         prevStart=startDate;                                                
                         try{
                            start=df2.parse(startDate);
                          }catch(ParseException eer){Logger.getLogger(stEnrollTrend.class.getName()).log(Level.SEVERE, null, eer);}
                        inSpec = new isInCodeStore( start,true, Master.getConnection(), DistFROM, "SPEC", "", specList );
                    }//endIf
// Summing for each date
                    stuBody=0;
                    while(prevStart.equals(startDate))// loop over all rows of one date
                            {// Sum up enrolled, dropped and added for specific weekly date
                         String sidno=temp.getString("stsidno");

                                inSpec.getCodes(sidno); // get codes for specific student, store locally for reference
                                boolean use=false;
                                if( inSpec.isInCodeStore(sidno) )// return true or false
                                    {
                                    jspedCode=CheckSped.isSpedStudent(sidno);
                                        if(jspedCode && spedFlag || !jspedCode && nonFlag)
                                            {
                                            te=temp.getInt("count");
                                            stuBody+=te;                                    
                                            }//  End If st code                           
                                   }// End If                  
                         if(temp.next()) startDate=temp.getString("startDate");
                         else startDate="";// end while loop if one date
                        }// end While 
                        temp.previous();
//*****************************************************************************************************
// ************ total enrollment (ALL between dates)*****************
                        totStuBody=0;
                        if(temp10B && temp10.getRow()>0)
                            {
                         String startDate1=temp10.getString("startDate");
                         while(prevStart.equals(startDate1))// loop over all rows of one date
                                {// Sum up enrolled, dropped and added for specific weekly date
                             String sidno=temp10.getString("stsidno"); 
                                inSpec.getCodes(sidno); // get codes for specific student, store locally for reference
                                boolean use=false;
                                if( inSpec.isInCodeStore(sidno) )// return true or false
                                    {
                                    te=temp10.getInt("count");
                                    totStuBody+=te;
                                    }// End If                  
                         if(temp10.next()) startDate1=temp10.getString("startDate");
                         else startDate1="";// end while loop if one date
                          }// end While
                            temp10.previous();
                            } else {totStuBody=0;temp10B=false;}
// ************ total drops (ALL between dates)*****************
                        totDrop=0;
                        if(temp30B && temp30.getRow()>0)
                            {
                         String startDate1=temp30.getString("startDate");
                         while(prevStart.equals(startDate1))// loop over all rows of one date
                            {// Sum up enrolled, dropped and added for specific weekly date
                         String sidno=temp30.getString("stsidno"); 
                                inSpec.getCodes(sidno); // get codes for specific student, store locally for reference
                                boolean use=false;
                                if( inSpec.isInCodeStore(sidno) )// return true or false
                                    {
                                            te=temp30.getInt("count");
                                            totDrop+=te;                                    
                                    }// End If                  
                         if(temp30.next())startDate1=temp30.getString("startDate");
                         else startDate1="";// end while loop if one date
                            }// end While
                         temp30.previous();
                        } else {totDrop=0;temp30B=false;}
// ************ Leave between dates*****************
                        drop=0;
                        if(temp3B && temp3.getRow()>0)
                            {
                         String startDate1=temp3.getString("startDate");
                         while(prevStart.equals(startDate1))// loop over all rows of one date
                            {// Sum up enrolled, dropped and added for specific weekly date
                         String sidno=temp3.getString("stsidno"); 
                                inSpec.getCodes(sidno); // get codes for specific student, store locally for reference
                                boolean use=false;
                                if( inSpec.isInCodeStore(sidno) )// return true or false
                                    {
                                    jspedCode=CheckSped.isSpedStudent(sidno);
                                    if(jspedCode && spedFlag || !jspedCode && nonFlag)
                                        {
                                        te=temp3.getInt("count");
                                        drop+=te;                                    
                                        if(tempLevB && tempLev.getRow()>0) lev+=te;
                                        }//  End If st code                           
                                    }// End If                  
                         if(temp3.next())startDate1=temp3.getString("startDate");
                         else startDate1="";// end while loop if one date
                            }// end While
                            temp3.previous();
                        } else {drop=0;temp3B=false;}

// ************ total Entered by date (all) *****************
                        totlev=0;
                        if(tempLev0B && tempLev0.getRow()>0)
                            {
                         String startDate1=tempLev0.getString("startDate");
                         while(prevStart.equals(startDate1))// loop over all rows of one date
                            {// Sum up enrolled, dropped and added for specific weekly date
                         String sidno=tempLev0.getString("stsidno"); 
                                inSpec.getCodes(sidno); // get codes for specific student, store locally for reference
                                boolean use=false;
                                if( inSpec.isInCodeStore(sidno) )// return true or false
                                    {
 // No Sped condition for entered 
                                        {
                                        te=tempLev0.getInt("count");
                                        totlev+=te;                                    
                                        }//  End If st code                           
                                    }// End If                  
                         if(tempLev0.next())startDate1=tempLev0.getString("startDate");
                         else startDate1="";// end while loop if one date
                            }// end While  
                          tempLev0.previous();
                        } else {totlev=0;tempLev0B=false;}

                        if(tempLevB && tempLev.getRow()>0) {}
                        else {lev=0;tempLevB=false;}
// ****************** Total attendance days
                        totAttdS=0;
                        if(temp50B && temp50.getRow()>0)
                            {
                         String startDate1=temp50.getString("startDate");
                         while(prevStart.equals(startDate1))// loop over all rows of one date
                            {// Sum up enrolled, dropped and added for specific weekly date
                         String sidno=temp50.getString("stsidno"); 
                                inSpec.getCodes(sidno); // get codes for specific student, store locally for reference
                                boolean use=false;
                                if( inSpec.isInCodeStore(sidno) )// return true or false
                                    {
                                    te=temp50.getInt("count");
                                    totAttdS+=te; 
                                    }// End If
                         if(temp50.next())startDate1=temp50.getString("startDate");
                         else startDate1="";// end while loop if one date
                            }// end While
                         temp50.previous();
                        } else {totAttdS=0;temp50B=false;}// no absences recors for any date between

                        attdS=0;
                         if(temp5B && temp5.getRow()>0)
                            {
                         String startDate1=temp5.getString("startDate");
                         while(prevStart.equals(startDate1))// loop over all rows of one date
                            {// Sum up enrolled, dropped and added for specific weekly date
                                String sidno=temp5.getString("stsidno"); 
                                inSpec.getCodes(sidno); // get codes for specific student, store locally for reference
                                boolean use=false;
                                        if( inSpec.isInCodeStore(sidno) )// return true or false
                                            {
                                            jspedCode=CheckSped.isSpedStudent(sidno);
                                                if(jspedCode && spedFlag || !jspedCode && nonFlag)
                                                    {
                                                    te=temp5.getInt("count");
                                                    attdS+=te;
                                                    }//  End If st code                           
                                            }// End If
                         if(temp5.next())startDate1=temp5.getString("startDate");
                         else startDate1="";// end while loop if one date
                            }// end While
                         temp5.previous();
                        } else {attdS=0;temp5B=false;}// no absences recors for any date between

// Total referrals between ALL dates**********************************************************************************
                        totRef=0;
                        if(temp80B && temp80.getRow()>0)
                            {
                         String startDate1=temp80.getString("startDate");
                         while(prevStart.equals(startDate1))// loop over all rows of one date
                            {// Sum up enrolled, dropped and added for specific weekly date
                         String sidno=temp80.getString("stsidno"); 
                                inSpec.getCodes(sidno); // get codes for specific student, store locally for reference
                                boolean use=false;
                                if( inSpec.isInCodeStore(sidno) )// return true or false
                                    {
 // No condition for ref-s, no sped, total
                                        {
                                        te=temp80.getInt("count");
                                        totRef+=te;                                    
                                        }//  End If st code                           
                                    }// End If                  
                         if(temp80.next())startDate1=temp80.getString("startDate");
                         else startDate1="";// end while loop if one date
                        }// end While
                            temp80.previous();
                        } else {totRef=0;temp80B=false;}// no referral records for any date between

                        ref=0;
                         if(temp8B && temp8.getRow()>0)
                            {
                         String startDate1=temp8.getString("startDate");
                         while(prevStart.equals(startDate1))// loop over all rows of one date
                            {// Sum up enrolled, dropped and added for specific weekly date
                         String sidno=temp8.getString("stsidno"); 
                                inSpec.getCodes(sidno); // get codes for specific student, store locally for reference
                                boolean use=false;
                                if( inSpec.isInCodeStore(sidno) )// return true or false
                                    {
                                    jspedCode=CheckSped.isSpedStudent(sidno);
                                    if(jspedCode && spedFlag || !jspedCode && nonFlag)
                                        { 
                                        te=temp8.getInt("count");
                                        ref+=te; 
                                        }//  End If st code                           
                                    }// End If                  
                         if(temp8.next())startDate1=temp8.getString("startDate");
                         else startDate1="";// end while loop if one date
                        }// end While
                            temp8.previous();
                        } else {ref=0;temp8B=false;}// no referral records for any date between
                           
                        Vector colsV=new Vector(1,1);                 
                 cnt++;
                 colsV.add(String.valueOf(cnt));// ordering number 
                 colsV.add(dateSTRING);//1- week
                 colsV.add(String.valueOf(stuBody)+"/"+String.valueOf(totStuBody));

                 colsV.add(String.valueOf(drop)+"/"+String.valueOf(totDrop));
                 colsV.add(String.valueOf(attdS)+"/"+String.valueOf(totAttdS));
                 colsV.add(String.valueOf(ref)+"/"+String.valueOf(totRef));
                            colsV.add(String.valueOf(lev)+"/"+String.valueOf(totlev));
                        returnV.add(colsV);   
                        try{
                            if(!temp3.next()) temp3B=false;
                           }catch(Exception e){temp3B=false;}
                        try{
                            if(!temp30.next()) temp30B=false;
                           }catch(Exception e){temp30B=false;}
                        try{
                            if(!tempLev.next()) tempLevB=false;                        
                           }catch(Exception e){tempLevB=false;}
                        try{
                            if(!tempLev0.next()) tempLev0B=false;                        
                           }catch(Exception e){tempLev0B=false;}
                        try{
                            if(!temp5.next()) temp5B=false;
                           }catch(Exception e){temp5B=false;}
                        try{
                            if(!temp50.next()) temp50B=false;
                           }catch(Exception e){temp50B=false;}
                         try{
                            if(!temp8.next()) temp8B=false;
                           }catch(Exception e){temp8B=false;}
                        try{
                            if(!temp80.next()) temp80B=false;
                           }catch(Exception e){temp80B=false;}
                        try{
                            if(!temp10.next()) temp10B=false;
                           }catch(Exception e){temp10B=false;}                
         }while(temp.next());// not end of main table
         }// End If
    }// END IF
        processDialog.dispose();
    }catch(SQLException ex){processDialog.dispose();System.out.println("Error 41: in 'specialList', exception convertRSEx is:  "+ex );
	Logger.getLogger(stEnrollTrend.class.getName()).log(Level.SEVERE, null, ex);}
	return returnV;
    }// end specialList()

    /**
     * Builds the rows for one drill-down list. The type selects the source: 2 is leavers by leave
     * code, 3 is attendance records and 4 is discipline records. Any other type only shows and
     * closes the progress dialog and returns an empty Vector. Each returned row is a Vector of
     * [student id, "last first middle", date, code]. For type 2 the date and code are the leave
     * date and leave code; for type 3 they are the attendance date and code; for type 4 they are
     * the referral date and code.
     */
    Vector specialList2(String eth, Object[] attd, int type, String sDate, String eDate) {
        isInCodeStore inSpec = null;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date start = new Date();
        Date end = new Date();
        String specList = "'RA','RC','RE','RI','RS','HB','GT','SE'";

        try {
            // If either date fails to parse, the error is logged and that Date keeps its initial
            // value, the current time. The lookup then uses that time instead of the requested
            // period.
            start = df.parse(sDate);
            end = df.parse(eDate);
        } catch (ParseException ex) {
            Logger.getLogger(stEnrollTrend.class.getName()).log(Level.SEVERE, null, ex);
        }
        // A trimmed empty eth string disables the ethnicity filter in every branch below.
        eth = eth.trim();
        Vector returnV = new Vector(1, 1);
        Vector sidnoV;
        try {
            String prevStart = "";
            String startDate = "";
            boolean ADD = false;
            Vector studentV = new Vector(1, 1);
            sidnoV = new Vector(1, 1);
            showProcessingMsg();
            int rows = 20;
            pbar.setMaximum(rows);
            int procCounter = 1;
            String srchDate = "";
            String endDate = "";

            // Only types 2 to 4 use the date range. For any other type, srchDate and endDate stay
            // empty.
            if (type == 2 || type == 3 || type == 4) {
                srchDate = sDate;
                endDate = eDate;
            }
            if (type == 2) {
                Vector params = new Vector(1, 1);
                String query3 = "Select distinct stsidno, stfname, stlname, stmidname, stldate ";
                query3 += ", stlcode from stu0001" + " where styear = ?";
                params.add(schoolYear);
                query3 = query3 + " and (stdistrict >= ? and stdistrict <= ? ) and ";
                params.add(DistFROM);
                params.add(DistTO);
                query3 = query3 + " (stschool >= ? and stschool <= ?)";
                params.add(scFROM);
                params.add(scTO);
                // When gradeFROM is "-1" and gradeTO is not, a grade matches if it equals "-1" or
                // lies between "00" and gradeTO. The comparisons are on strings, so grades must be
                // two-digit, zero-padded codes; for example, "9" would sort above "10". Both grade
                // parameters are added in every case, because each branch has exactly two
                // placeholders.
                if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                    query3 += " and (stgrade = ? or stgrade >= '00' and stgrade <= ?)";
                } else {
                    query3 += " and stgrade >= ? and stgrade <= ? ";
                }
                params.add(gradeFROM);
                params.add(gradeTO);

                if (!eth.equals("")) {
                    query3 += " and stethnic = ?";
                    params.add(eth);
                }

                // maleFlag takes precedence over femaleFlag. With neither flag set, both genders
                // are included.
                if (maleFlag) {
                    query3 += " and stgender = 'M' ";
                } else if (femaleFlag) {
                    query3 += " and stgender = 'F' ";
                }
                // The leave date must be on or after the start date and before the end date, so
                // the end day itself is excluded. The parameters are added end first, then start,
                // because that is the order the placeholders appear in the text.
                query3 += " and ((stlcode >= '01' and stlcode <='19') or (stlcode >= '28' and stlcode <= '35')) " +
                        " and (stldate < ? and stldate >= ?)";
                params.add(endDate);
                params.add(srchDate);

                System.out.println("*** in 'specialList2', query3 " + query3);
                ResultSet temp2 = getPreparedResults(query3, params);
                try {
                    if (temp2 != null) {
                        // first() returns false for an empty result, so nothing is processed and
                        // the empty returnV is returned. The last()/getRow()/first() sequence
                        // needs a scrollable result, which getPreparedResults always requests.
                        if (temp2.first()) {
                            // get number of rows
                            temp2.last();
                            rows = temp2.getRow();
                            // put the cursor back on the first row
                            temp2.first();
                            procCounter = 1;
                            pbar.setMaximum(rows);
                            // The special-code lookup is built only once rows exist. It is built
                            // with the parsed start and end dates, the DistFROM district and the
                            // code list in specList.
                            inSpec = new isInCodeStore(start, end, master.getConnection(), DistFROM, "SPEC", "", specList);
                            // This is a do-while, so the continue below jumps to the loop
                            // condition and next() still advances the cursor. Changing it to a
                            // plain while with the test at the top would change which row is read
                            // first.
                            do {
                                String sidno = temp2.getString("stsidno");
                                if (inSpec.isInCodeStore(sidno)) {
                                    if (sidno == null) {
                                        sidno = "";
                                    }
                                    sidno = sidno.trim();
                                    jspedCode = CheckSped.isSpedStudent(sidno);
                                    // A student is kept when they are special ed and spedFlag is
                                    // set, or when they are not special ed and nonFlag is set. If
                                    // both flags are false, every student is dropped and the list
                                    // comes back empty.
                                    if (!(jspedCode && spedFlag || !jspedCode && nonFlag)) {
                                        continue;
                                    }
                                    // procCounter counts only the kept students, while rows counts
                                    // every row the query returned. The bar can therefore stop
                                    // short of its maximum; for example, 20 rows with 12 kept ends
                                    // the bar at 12 of 20.
                                    processLabel.setText(" Processing student " + procCounter + " of " + rows);
                                    processPanel2.repaint();
                                    pbar.setValue(procCounter);
                                    // Calling paint with getGraphics draws the panel at once
                                    // instead of queueing a repaint. Without it, the progress
                                    // would not be visible while this loop keeps the current
                                    // thread busy.
                                    processPanel.paint(processPanel.getGraphics());
                                    pbar.setStringPainted(true);
                                    procCounter = procCounter + 1;
                                    String sid = temp2.getString("stsidno");
                                    if (sid == null) {
                                        sid = "";
                                    }
                                    sid = sid.trim();
                                    String fname = temp2.getString("stfname");
                                    if (fname == null) {
                                        fname = "";
                                    }
                                    fname = fname.trim();
                                    String lname = temp2.getString("stlname");
                                    if (lname == null) {
                                        lname = "";
                                    }
                                    lname = lname.trim();
                                    String midname = temp2.getString("stmidname");
                                    if (midname == null) {
                                        midname = "";
                                    }
                                    midname = midname.trim();
                                    String ldate = temp2.getString("stldate");
                                    if (ldate == null) {
                                        ldate = "";
                                    }
                                    ldate = ldate.trim();
                                    String lcode = temp2.getString("stlcode");
                                    if (lcode == null) {
                                        lcode = "";
                                    }
                                    lcode = lcode.trim();
                                    Vector colsV = new Vector(1, 1);
                                    colsV.add(sid);
                                    // The name is joined with single spaces even when a part is
                                    // empty, so a missing middle name leaves a trailing space.
                                    colsV.add(lname + " " + fname + " " + midname);
                                    colsV.add(ldate);
                                    colsV.add(lcode);
                                    returnV.add(colsV);
                                    sidnoV.add(sid);
                                }
                            } while (temp2.next());
                        }
                    }
                } catch (Exception io) {
                    System.out.println("Error 4: " + io);
                }
                // The progress dialog is closed before each branch returns, so it does not stay
                // open after the list is built.
                processDialog.dispose();
                return returnV;
            } else if (type == 3) {
                Vector params = new Vector(1, 1);
                String query6 = "Select distinct stsidno, stfname, stlname, atrecdate, atcocd, ";
                query6 = query6 + " stmidname from stu0001, attendance where styear = ?";
                params.add(schoolYear);
                query6 += " and (stdistrict >= ? and stdistrict <= ?) ";
                params.add(DistFROM);
                params.add(DistTO);
                query6 = query6 + " and (stschool >= ? and stschool <= ?) and stsidno = atsidno ";
                params.add(scFROM);
                params.add(scTO);
                query6 = query6 + " and atschool = stschool and atdistrict = stdistrict ";
                if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                    query6 = query6 + "and (stgrade = ? or stgrade >='00' and stgrade <= ?)";
                } else {
                    query6 += "and stgrade >= ? and stgrade <= ? ";
                }
                params.add(gradeFROM);
                params.add(gradeTO);
                if (!eth.equals("")) {
                    query6 += " and stethnic = ?";
                    params.add(eth);

                }
                if (maleFlag) {
                    query6 += " and stgender = 'M'";
                } else if (femaleFlag) {
                    query6 += " and stgender = 'F'";
                }
                try {
                    // An attd[0] of "0" means no attendance-code filter. Otherwise each entry that
                    // is not "0" adds one OR term, using only the text before the first space as
                    // the code; for example, "AB Absent" binds "AB".
                    if (!attd[0].toString().equals("0")) {
                        String test = attd[0].toString();
                        StringTokenizer str = new StringTokenizer(test, " ");
                        test = str.nextToken();
                        Vector codeParams = new Vector(1, 1);
                        String codeClause = " and (atcocd = ? ";
                        codeParams.add(test);
                        for (int k = 1; k < attd.length; k++) {
                            if (!attd[k].toString().equals("0")) {
                                String test2 = attd[k].toString();
                                StringTokenizer str2 = new StringTokenizer(test2, " ");
                                test2 = str2.nextToken();
                                codeClause += "or atcocd= ?";
                                codeParams.add(test2);
                            }
                        }
                        codeClause += ")";
                        query6 += codeClause;
                        // The code parameters must be added after the grade, ethnicity and other
                        // earlier parameters and before the date parameters, matching where
                        // codeClause sits in the query text.
                        params.addAll(codeParams);
                    }
                } catch (Exception io) {
                    // A null or empty attd array, or a blank entry, throws inside this try. The
                    // query then runs without a code filter, and any partly built clause is
                    // discarded because it was never appended.
                    System.out.println("No attd");
                }
                // get attendance data that occurs between start date and end date
                query6 = query6 + " and (stldate is null or stldate > ?) and atrecdate >= ";
                query6 = query6 + "? and atrecdate < ?";
                params.add(endDate);
                params.add(srchDate);
                params.add(endDate);

                int attds = 0;
                ADD = false;

                System.out.println("*** in 'specialList2', query6 " + query6);
                ResultSet temp3 = getPreparedResults(query6, params);
                try {
                    if (temp3 != null) {
                        if (temp3.first()) {
                            // get number of rows
                            temp3.last();
                            rows = temp3.getRow();
                            temp3.first();
                            procCounter = 1;
                            pbar.setMaximum(rows);
                            inSpec = new isInCodeStore(start, end, master.getConnection(), DistFROM, "SPEC", "", specList);
                            do {
                                String sidno = temp3.getString("stsidno");
                                if (inSpec.isInCodeStore(sidno)) {
                                    if (sidno == null) {
                                        sidno = "";
                                    }
                                    sidno = sidno.trim();
                                    jspedCode = CheckSped.isSpedStudent(sidno);
                                    if (!(jspedCode && spedFlag || !jspedCode && nonFlag)) {
                                        continue;
                                    }
                                    processLabel.setText(" Processing student " + procCounter + " of " + rows);
                                    processPanel2.repaint();
                                    pbar.setValue(procCounter);
                                    processPanel.paint(processPanel.getGraphics());
                                    pbar.setStringPainted(true);
                                    procCounter = procCounter + 1;
                                    String sid = temp3.getString("stsidno");
                                    if (sid == null) {
                                        sid = "";
                                    }
                                    sid = sid.trim();
                                    String fname = temp3.getString("stfname");
                                    if (fname == null) {
                                        fname = "";
                                    }
                                    fname = fname.trim();
                                    String lname = temp3.getString("stlname");
                                    if (lname == null) {
                                        lname = "";
                                    }
                                    lname = lname.trim();
                                    String midname = temp3.getString("stmidname");
                                    if (midname == null) {
                                        midname = "";
                                    }
                                    midname = midname.trim();
                                    String ldate = temp3.getString("atrecdate");
                                    if (ldate == null) {
                                        ldate = "";
                                    }
                                    ldate = ldate.trim();
                                    String lcode = temp3.getString("atcocd");
                                    if (lcode == null) {
                                        lcode = "";
                                    }
                                    lcode = lcode.trim();
                                    Vector colsV = new Vector(1, 1);
                                    colsV.add(sid);
                                    colsV.add(lname + " " + fname + " " + midname);
                                    colsV.add(ldate);
                                    colsV.add(lcode);
                                    returnV.add(colsV);
                                    sidnoV.add(sid);
                                }
                            } while (temp3.next());
                        }
                    }
                } catch (Exception oi) {
                    System.out.println("Error 6: " + oi);
                }
                processDialog.dispose();
                return returnV;
            } else if (type == 4) {
                Vector params = new Vector(1, 1);
                String query2 = "Select distinct stsidno, stfname, stlname, stmidname, ";
                query2 = query2 + " dirdate, diicode1 from stu0001, discipline where styear = ?";
                params.add(schoolYear);
                query2 = query2 + " and (stdistrict >= ? and stdistrict <= ?) ";
                params.add(DistFROM);
                params.add(DistTO);
                query2 = query2 + " and (stschool >= ? and stschool <= ?) and stsidno = disidno ";
                params.add(scFROM);
                params.add(scTO);
                query2 = query2 + " and didistrict = stdistrict and dischool = stschool ";
                if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                    query2 = query2 + "and (stgrade = ? or stgrade >='00' and stgrade <= ?)";
                } else {
                    query2 += "and stgrade >= ? and stgrade <= ? ";
                }
                params.add(gradeFROM);
                params.add(gradeTO);
                if (!eth.equals("")) {
                    query2 += " and stethnic = ?";
                    params.add(eth);
                }
                if (maleFlag) {
                    query2 += " and stgender = 'M'";
                } else if (femaleFlag) {
                    query2 += " and stgender = 'F'";
                }
                // This applies the same rule as the attendance list: the student is still enrolled
                // after the end date, and the referral date is in the half-open range from start
                // up to, but not including, end.
                query2 = query2 + " and (stldate is null or stldate > ?) and dirdate >= ";
                query2 = query2 + " ? and dirdate < ?";
                params.add(endDate);
                params.add(srchDate);
                params.add(endDate);
                int ref = 0;
                ADD = false;

                System.out.println("*** in 'specialList2', query2 " + query2);
                try {
                    ResultSet temp4 = getPreparedResults(query2, params);
                    if (temp4 != null) {
                        if (temp4.first()) {
                            temp4.last();
                            rows = temp4.getRow();
                            temp4.first();
                            procCounter = 1;
                            pbar.setMaximum(rows);
                            inSpec = new isInCodeStore(start, end, master.getConnection(), DistFROM, "SPEC", "", specList);
                            do {
                                String sidno = temp4.getString("stsidno");
                                if (inSpec.isInCodeStore(sidno)) {
                                    if (sidno == null) {
                                        sidno = "";
                                    }
                                    sidno = sidno.trim();
                                    jspedCode = CheckSped.isSpedStudent(sidno);
                                    if (!(jspedCode && spedFlag || !jspedCode && nonFlag)) {
                                        continue;
                                    }
                                    processLabel.setText(" Processing student " + procCounter + " of " + rows);
                                    processPanel2.repaint();
                                    pbar.setValue(procCounter);
                                    processPanel.paint(processPanel.getGraphics());
                                    pbar.setStringPainted(true);
                                    procCounter = procCounter + 1;
                                    String sid = temp4.getString("stsidno");
                                    if (sid == null) {
                                        sid = "";
                                    }
                                    sid = sid.trim();
                                    String fname = temp4.getString("stfname");
                                    if (fname == null) {
                                        fname = "";
                                    }
                                    fname = fname.trim();
                                    String lname = temp4.getString("stlname");
                                    if (lname == null) {
                                        lname = "";
                                    }
                                    lname = lname.trim();
                                    String midname = temp4.getString("stmidname");
                                    if (midname == null) {
                                        midname = "";
                                    }
                                    midname = midname.trim();
                                    String ldate = temp4.getString("dirdate");
                                    if (ldate == null) {
                                        ldate = "";
                                    }
                                    ldate = ldate.trim();
                                    String lcode = temp4.getString("diicode1");
                                    if (lcode == null) {
                                        lcode = "";
                                    }
                                    lcode = lcode.trim();
                                    Vector colsV = new Vector(1, 1);
                                    colsV.add(sid);
                                    colsV.add(lname + " " + fname + " " + midname);
                                    colsV.add(ldate);
                                    colsV.add(lcode);
                                    returnV.add(colsV);
                                    sidnoV.add(sid);
                                }
                            } while (temp4.next());
                        }
                    }
                } catch (Exception oo) {
                    System.out.println("Error 8: " + oo);
                }
                processDialog.dispose();
                return returnV;
            }
            // This is reached only for a type other than 2, 3 or 4. The dialog opened by
            // showProcessingMsg is still closed here.
            processDialog.dispose();

        } catch (Exception convertRSEx) {
            // If anything fails outside the inner handlers, the dialog is closed and whatever rows
            // were collected so far are returned.
            processDialog.dispose();
            System.out.println("Error 42: in 'specialList2', exception convertRSEx is:  " + convertRSEx);
        }

        return returnV;
    }

    /**
     * Binds every parameter as a string, in order, to the 1-based placeholders. A null value binds
     * SQL NULL. The result is scroll-insensitive so callers can call last() and then go back to
     * first(). On any SQLException this returns null, and callers treat null as "no rows".
     */
    private ResultSet getPreparedResults(String query, Vector params) {
        try {
            PreparedStatement ps = master.getConnection().prepareStatement(query,
                    ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            // The size and order of params must match the placeholders in the query exactly. An
            // extra or missing entry makes the statement fail and the list come back empty.
            for (int i = 0; i < params.size(); i++) {
                Object value = params.get(i);
                ps.setString(i + 1, value == null ? null : value.toString());
            }
            return ps.executeQuery();
        } catch (SQLException ex) {
            System.out.println("in 'getPreparedResults', exception is:  " + ex);
            return null;
        }
    }

    /**
     * Shows the help text in a non-modal dialog, so the frame stays usable while it is open, and
     * then calls setup(). If building the dialog fails, the error is shown in a message dialog
     * instead of being thrown.
     */
    void instruction() throws IOException {
        try {
            setupDial2 = new JDialog(this, "FAQ Box", false);
            setupDial2.setBackground(Color.red);
            Container tempCon = setupDial2.getContentPane();
            tempCon.setBackground(Color.red);

            setupDial2.setBackground(panelbg);
            JPanel panel9 = new JPanel();
            panel9.setBackground(Color.red);
            // There are 17 rows, one for each label added below. Adding or removing a label means
            // changing this count.
            panel9.setLayout(new GridLayout(17, 1));

            JLabel rules = new JLabel(" THIS PROGRAM ALLOWS YOU TO TRACK STUDEN"),
                    rules1 = new JLabel(" ENROLLMENT BI-MONTHLY.  EACH PERIOD IS "),
                    rules2 = new JLabel(" BROKEN DOWN FROM THE FIRST OF THE MONTH "),
                    rules3 = new JLabel(" TO THE FOURTTEENTH AND FROM THE FIFTEENTH"),
                    rules4 = new JLabel(" TO THE FIRST OF THE FOLLOWING MONTH"),
                    rules5 = new JLabel(" WITHIN EACH PERIOD THE NUMBER OF DROP-OUTS,"),
                    rules6 = new JLabel(" THE NUMBER OF ABSENTEES, AND THE NUMBER OF"),
                    rules7 = new JLabel(" REFERRALS ARE ALSO CALCULATED."),
                    rules8 = new JLabel(" DISCIPLINE AND ATTENDANCE RECORDS ARE BY"),
                    rules9 = new JLabel(" STUDENT WITHIN A TIME FRAME. A DISTINCT IS"),
                    rules10 = new JLabel(" PROCESS BY STUDENT WITHIN A TIME FRAME "),
                    rules11 = new JLabel(" COUNTING EACH STUDENT ONLY ONE TIME"),
                    rules12 = new JLabel(" REGARDLESS OF TRANSACTIONS.  ALL  "),
                    rules13 = new JLabel(" TRANSACTIONS ARE CONSIDERED.  THE"),
                    rules14 = new JLabel(" ENROLLMENT GRAPH DISPLAYS THE DIFFERENCE"),
                    rules15 = new JLabel(" BETWEEN EACH PERIOD'S COUNT BASED ON THE"),
                    rules16 = new JLabel(" LOWEST PERIOD VALUE FOR THE DATE SPAN.");

            rules.setForeground(yellowColor);
            rules1.setForeground(yellowColor);
            rules2.setForeground(yellowColor);
            rules3.setForeground(yellowColor);
            rules4.setForeground(yellowColor);
            rules5.setForeground(yellowColor);
            rules6.setForeground(yellowColor);
            rules7.setForeground(yellowColor);
            rules8.setForeground(yellowColor);
            rules9.setForeground(yellowColor);
            rules10.setForeground(yellowColor);
            rules11.setForeground(yellowColor);
            rules12.setForeground(yellowColor);
            rules13.setForeground(yellowColor);
            rules14.setForeground(yellowColor);
            rules15.setForeground(yellowColor);
            rules16.setForeground(yellowColor);

            panel9.add(rules);
            panel9.add(rules1);
            panel9.add(rules2);
            panel9.add(rules3);
            panel9.add(rules4);
            panel9.add(rules5);
            panel9.add(rules6);
            panel9.add(rules7);
            panel9.add(rules8);
            panel9.add(rules9);
            panel9.add(rules10);
            panel9.add(rules11);
            panel9.add(rules12);
            panel9.add(rules13);
            panel9.add(rules14);
            panel9.add(rules15);
            panel9.add(rules16);

            // The content pane of a JDialog uses BorderLayout by default, so "Center" makes the
            // panel fill the dialog.
            tempCon.add(panel9, "Center");

            tempCon.setBackground(Color.red);
            setupDial2.setBounds(10, 150, 330, 350);
            setupDial2.setVisible(true);
            // setup() runs only after the dialog is visible, and it is skipped if any earlier step
            // throws.
            setup();
        } catch (Exception setupEx) {
            System.out.println("in 'instructionDialog', exception setupEx is:  " + setupEx);
            System.out.println("Unable to show the setup dialog screen");
            myDialog = new showDialog(getContentPane(), "Unable to show the instructions screen. \n 23Error: " + setupEx, true);
        }
    }

	void instruction2() throws IOException
	{


		try{

			setupDial2 = new JDialog(this, "FAQ Box", false);		
			setupDial2.setBackground(Color.red);

			Container tempCon = setupDial2.getContentPane();
			tempCon.setBackground(Color.red);
			setupDial2.setBackground(panelbg );
			JPanel panel9 = new JPanel();
			panel9.setBackground(Color.red);

			panel9.setLayout(new GridLayout(3,1));


			JLabel rules = new JLabel(" YOU MAY TOGGLE BETWEEN THE DROP-OUTS, LEAVERS, ABSENTEES AND");
			JLabel rules1 = new JLabel(" REFERRAL COUNT GRAPHS, BY SELECTING THE CORRESPONDING BUTTON. ");
			JLabel rules3 = new JLabel(" YOU MAY CHOOSE THE GRAPHS TO DISPLAY IN BAR FORM OR LINE FORM.");

			rules.setForeground(yellowColor);
			rules1.setForeground(yellowColor);
			rules3.setForeground(yellowColor);

			panel9.add(rules);
			panel9.add(rules1);

			panel9.add(rules3);
			tempCon.add(panel9, BorderLayout.CENTER);
			tempCon.setBackground(Color.red);
			// Fixed screen position and size, 480 by 80, sized for the three lines of text.
			setupDial2.setBounds(350, 480, 480,80);
			setupDial2.setVisible(true);
			
			// createBar runs only if the FAQ dialog was built without error.
			createBar();

		}
		catch(Exception setupEx){

			System.out.println("in 'detailDialog', exception setupEx is:  "+setupEx);
			System.out.println("Unable to show the setup dialog screen" );
			myDialog = new showDialog(getContentPane(),("Unable to show the detail screen. \n 23Error: "+setupEx ),true );

		}

	}

	public void showDate(JTextField datetxt, int ss)
	{

		boolean dateCheck = false ;
		String curDateStr = datetxt.getText();

		if(curDateStr.length()==6)
		{
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2,4);
			String year = curDateStr.substring(4,6); 
			curDateStr = year+"/"+month+"/"+day;

		}

		// An eight-digit entry such as "03152014" (MMddyyyy) becomes "2014/03/15"; a
		// six-character one is handled above with a two-digit year. Any other length is passed
		// through unchanged.
		else if(curDateStr.length()==8 && curDateStr.indexOf("/") < 0)
		{
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2,4);
			String year = curDateStr.substring(4,8); 
			curDateStr = year+"/"+month+"/"+day;
		}

		// clean up the spaces out of curDateStr
		if(curDateStr != null)
			curDateStr = curDateStr.trim();

		GetADate newDate = new GetADate(curDateStr);

		String newDateStr = newDate.UsersInputDate;
		if(newDateStr == null)
			newDateStr = "";

		FormatDate fd = new FormatDate(newDateStr);

		String formDateStr = fd.returnFormattedDate;

		String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);

		// The formatted date is expected as year/month/day with slashes; nextToken throws
		// NoSuchElementException if fewer than three parts are present.
		StringTokenizer datefix = new StringTokenizer(finDateStr, "/");

		String year = datefix.nextToken();
		String month = datefix.nextToken();
		String day = datefix.nextToken();

		// Reorders to month/day/year for display, so "2014/03/15" is shown as "03/15/2014".
		String dates = month+"/"+day+"/"+year; 

		finDateStr = dates ;

		// dateCheck is set false above and never changed, so only the else branch runs.
		if(dateCheck)
		{
			int setMonth = (Integer.parseInt(finDateStr.substring(0,2)));
			int setDay = (Integer.parseInt(finDateStr.substring(3,5)));
			int setYear = (Integer.parseInt(finDateStr.substring(6,10)));

			Calendar today = new GregorianCalendar(setYear, setMonth, setDay);

			today.get(Calendar.DAY_OF_WEEK);

			datetxt.setText(finDateStr);

		}

		else
		{
			datetxt.setText(finDateStr);
		}

		// ss selects which field receives the result: 1 stores it in dateTO, 2 in dateFROM, and
		// any other value only updates the text field.
		if(ss == 1)
		{
			dateTO = finDateStr;
		}
		else if(ss == 2)
		{
			dateFROM = finDateStr;
		}

	}

	/******************************************************************************
    This method builds and shows a processing dialog with a label and a
	progress bar.
	@ param  	N/A
	@ return 	N/A
	******************************************************************************/

	private void showProcessingMsg(){

		processDialog = new JDialog(this, "Records", false);
		Container tempCon = processDialog.getContentPane();
		tempCon.setLayout(new BorderLayout());
		processDialog.setSize(300, 100);

		Dimension frmSize = this.getSize(); 
		// The centered position computed here is replaced by the fixed bounds set below.
		processDialog.setLocation((frmSize.width-300)/2, (frmSize.height-100)/2);

		JPanel mainPanel = new JPanel(new BorderLayout());
		tempCon.add(mainPanel, BorderLayout.CENTER);

		processPanel = new JPanel(new GridLayout(2,1));
		processPanel2 = new JPanel(new GridLayout(1,4));

		pbar = new JProgressBar();
		pbar.setMinimum(0);
		// The bar runs from 0 to 500; progress values are expected in that range.
		pbar.setMaximum(500);

		processLabel = new JLabel();
		processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		processLabel.setHorizontalAlignment(SwingConstants.CENTER);
		processPanel2.add(processLabel);
						
		processPanel.add(processPanel2);
		processPanel.add(pbar);
		mainPanel.add(processPanel, BorderLayout.CENTER);

		processDialog.setResizable(false);
		processDialog.setBounds(200, 300, 400, 100);

		// The frame ignores its close button from here on, so it cannot be closed while processing
		// is shown.
		this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		processDialog.setVisible(true);
		processDialog.setVisible(true);

	}

	private String getLDate()
	{
		String repdate = null;

		// Returns today's date in MM/dd/yyyy form, for example "03/15/2014".
		SimpleDateFormat dateform = new SimpleDateFormat();
		String dateformat = "MM/dd/yyyy";
		String currdate = null;
		GregorianCalendar realDate = new GregorianCalendar();

		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());

		return currdate;

	}

	private String version()
	{
		String ver = " 02.27.14.1 ";
		return ver;
	}

	/***********************************************************************
    This method is used to compare a string to special codes.
	@ param  	data - string holding the code
	@ return 	boolean
	***********************************************************************/
	private boolean compareSpec(String data)
	{

		boolean result = false;
		if(data == null)
			data = "";

		data = data.trim();
		// A code matches only after surrounding spaces are removed; null is treated as an empty
		// string and returns false.
		if(data.equals("SE") || data.equals("GT") || data.equals("HB") || 
				data.equals("RA") || data.equals("RC") || data.equals("RC") || data.equals("RE") ||
				data.equals("RI") || data.equals("RS"))
			result = true;
		else
			result = false;

		return result;
	}

	/*********************************************************************************
    This method runs the given query and returns its record set, or null when
	the query fails or no records were found.
	@param 	  	query - the query to run
	@return 	ResultSet
	**********************************************************************************/
	ResultSet getResults(String query){
		
		ResultSet myRS = null;
		
		try{
			String newQuery = query;

			try
			{
				myRS = dlink.executeQuery(newQuery, false);
		
				System.out.println("queryS is: " +newQuery);
				
				// Moving to the last row makes getRow return the record count for the log; the
				// cursor is moved back to the first row before the set is returned.
				if (myRS.first())
				{
					    myRS.last();
					    System.out.println("record count "+myRS.getRow());
				}
			}
			catch(Exception rsEx)
			{
				System.out.println("Error 9: in 'getResultsRS', rsEx is: "+rsEx);
				System.out.println("queryS is: " +newQuery);
				
				// Any failure running the query, including a null record set, returns null to the
				// caller.
				return null;
			}
				try
				{
					// A set with no rows is reported as null, so callers treat "no records" and
					// "query failed" the same way.
					if (myRS.first())
					{
						return myRS;
					}
					else
					{	
						String msg = "No records were found for:\n\n";
						
						System.out.println(" stEnrollTrend - getResults - Error " +StringUtil.scrub(msg));
						return null;		
					}

				}
				catch(Exception processRSEx){

					System.out.println(" Error 17: in 'getResults', exception processRSEx is:  "+processRSEx);

					String msg = "ERROR - No records were found for:\n\n";

					// This uses setupDial, so the message can only be shown once that dialog has
					// been created.
					myDialog = new showDialog(setupDial.getContentPane(), msg, true);
					return null;
				}
		}
		catch(Exception RSEx){

			System.out.println("in 'getResults', exception RSEx is:  "+RSEx);

			myDialog = new showDialog(setupDial.getContentPane(), ("Unable to complete query. \n 27Error: "+RSEx), true);
		}

		return myRS;
	}

	 void skipCodes(Vector code) throws IOException
	 {

		 try
		 {


			 setupDial1 = new JDialog(this, "Action Taken", false);		

			 setupDial1.setBackground(panelbg);
			 JLabel glab = new JLabel("          ");

			 Container tempCon = setupDial1.getContentPane();
			 tempCon.setBackground(panelbg);

			 tempCon.setLayout(new BorderLayout());
			 setupDial1.setBackground(panelbg);

			 JPanel codePanel2 = new JPanel();		 
			 codePanel2.setBackground(panelbg);

			 Vector discV = manualLoader.getVector("admin_actions");

			 // The first entry of the loaded list is overwritten, not inserted, so the first
			 // action code is replaced by the "ALL ACTIONS" choice, which is selected by default.
			 discV.setElementAt("00 ALL ACTIONS", 0);

			 discL = new JList(discV);

			 JScrollPane dScroll = new JScrollPane(discL,  ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			 discL.setBackground(yellowColor);
			 // Several actions may be picked at once, in non-adjacent ranges.
			 discL.setSelectionMode( ListSelectionModel.MULTIPLE_INTERVAL_SELECTION  );		
			 discL.setSelectedIndex(0);
			 codePanel2.add(discL);

			 JPanel fakePanel1 = new JPanel();

			 tempCon.add(codePanel2, BorderLayout.CENTER);		

			 JLabel blankLabel = new JLabel("     ");
			 blankLabel.setBackground(panelbg);
			 tempCon.setBackground(panelbg);

			 setupDial1.setBounds(200,120,220,360 ); 		 
			 setupDial1.setVisible(true);


		 }

		 catch(Exception setupEx)
		 {

			 System.out.println("in 'SpecialCode', exception setupEx is:  "+setupEx);
			 System.out.println("Unable to show the skip code dialog screen" );
			 myDialog = new showDialog(getContentPane(),("Unable to show the special code screen. \n 23Error: "+setupEx ),true );

		 }

		 return;

	 }

	private JComboBox ComboLoader(String code)
	{

		JComboBox tempBox = new JComboBox();

		pams.misc.manualReader boxLoader = new pams.misc.manualReader();
		tempBox = boxLoader.getBox(code);

		// Any existing blank entry is removed and one blank is put first, so the box always starts
		// with exactly one empty choice selected.
		tempBox.removeItem("") ;

		tempBox.insertItemAt("", 0) ;

		tempBox.setSelectedItem("");

		return tempBox;

	}

	public void columnSelectionChanged(ListSelectionEvent e) 
	{

	}

	public void columnMoved(TableColumnModelEvent e) 
	{

	}

	public void columnRemoved(TableColumnModelEvent e) 
	{

	}

	public void columnMarginChanged(ChangeEvent e) 
	{

	}

	public void columnAdded(TableColumnModelEvent e) 
	{

	}

	public void tableChanged(TableModelEvent e) 
	{

	}

	public void mouseClicked(MouseEvent me) 
	{		

	}

	public void mouseReleased(MouseEvent me) 
	{

	}

	public void mousePressed(MouseEvent me) 
	{

	}

	public void mouseExited(MouseEvent me) 
	{

	}

	public void mouseEntered(MouseEvent me) 
	{

	}

	final void deleteMydatesDBase(){
		try {
		// The table name is built from userId, giving one table per user; any failure, such as the
		// table not existing, is only printed.
		dlink.execute("Drop table myDates"+userId, false);	
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	}//end of class
