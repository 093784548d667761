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
			messWindow.addWindowListener(new StEnrollTrendClosure(this));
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

	}//end of class
