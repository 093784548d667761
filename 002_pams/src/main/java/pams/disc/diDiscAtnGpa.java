package pams.disc;

import PamsCoreLib.locale.Passport;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscPreferences;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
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
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import pams.Master;
import pams.atnd.AtPopupGrayBox;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class diDiscAtnGpa extends JFrame {
	private PCLDataLink dlink=null;
	private miscPreferences mp = null;
	private String username="NOLOGIN";
	private Passport passport =null;
	JPanel contentPane;
	Master master;
	Frame thisFrame;
	Container thisPane;
	Vector myTblHeadersV = new Vector(1,1);
	Vector myTblHeaders2V = new Vector(1,1);
	Vector myTblHeaders3V = new Vector(1,1);
	String SkipCodeNo;
	boolean addINC = false;
	boolean gradeFlag = false;
	boolean alphaFlag = false;
	private manualReader manualLoader = new manualReader();
	int screenHeight;
	int screenWidth;
	String schoolNumberS = "";
	String userasfDateS = "";
	String prtabsS = "";
	String prtunabsS = "";
	String prtgpaS = "";
	String prtdiscS = "";
	String incident1S = "";
	String incident2S = "";
	String incident3S = "";
	String incident4S = "";
	String incident5S = "";
	String action1S = "";
	String action2S = "";
	String action3S = "";	
	String action4S = "";
	String action5S = "";
	String schoolDistrictS = "";
	UIButton helpB, setupB, quitB, termsB, printB, legendB;
	
	Vector code = new Vector(1,1);
	Vector actioncode = new Vector(1,1);
	JComboBox year;
	Color RED = new Color(128, 0, 0), greenColor = new Color(204,255,204), DgreenColor = new Color(13, 115, 53), yellowColor = new Color(250,251,206);
	Color panelbg = new Color(102,153,153), pinkColor = new Color(254,82,212), blueColor = new Color(204,255,255), DblueColor = new Color(0,64,128);
	Color orange = new Color(255, 130, 64), black = new Color(0,0,0), brightGreen = new Color(0,204,51);
	String gradeTO;
	String gradeFROM;
	JTextField dateToC, dateFromC, jtfTeams, schoolTF, distTF;

	JDialog setupDial2;
	JPanel myProgNamePanel =new JPanel();
	JPanel myTablePanel =new JPanel();
	JPanel mySummaryPanel =new JPanel();
	JPanel myPanel =new JPanel();
	JPanel myButtonPanel =new JPanel();
	JPanel codePanel =new JPanel();
	JScrollPane myTblScroll = new JScrollPane();
	JScrollPane mySummaryScroll =new JScrollPane();
	JTable mySummary = new JTable();
	JTable myTable = new JTable();
	String dateFromS, dateToS;
	String schoolYear;
	JComboBox enthn;
	boolean maleFlag=false;
	boolean nonFlag=false;
	boolean install = false;
	boolean femaleFlag=false;
	boolean jspedFlag=false;
	boolean busFlag=false;
	boolean fiveFlag=false;
	boolean activeOnlyFlag=true;
	private boolean DEBUG = true;
    private boolean ALLOW_COLUMN_SELECTION = true;
    private boolean ALLOW_ROW_SELECTION = true;
    TableSorter tableSorter;
    TableModel model;
	boolean addAction = false;
	String subtitle = "";
	Vector districtVectorV;
	Vector siteVectorV;
	miscTableHide myTblModel;
	String dateTO;
	String dateFROM;
	String dateOut;
	JPanel codePanel2 =new JPanel(), studentPanel2 =new JPanel();
	JScrollPane codeScroll =new JScrollPane();
	JTable codeTable = new JTable();
	String enthnicCode = "";
	String Permit="";
	JLabel processLabel;
	JProgressBar pbar = new JProgressBar();
	JDialog processDialog;
	JDialog setupDial;
	JPanel processPanel, processPanel2;
	showDialog myDialog;
	JDialog setupDial1 =new JDialog();
	private boolean hasKP=false;
	private JPanel myDetailPanel = new JPanel();
    private JScrollPane myDetScroll = new JScrollPane();
	private JTable myDetail =null;
    private Vector myDetHeadersV;	
	isInCodeStore inSpec=null;
	isInCodeStore inSpecAD=null;
	
	public diDiscAtnGpa(Master m) {
	thisFrame =this;
    thisPane = getContentPane();
	master = m;
	dlink=new PCLDataLink(Master.getConnection());
	passport = m.getPassport();

	if (m.pk.equalsIgnoreCase("Y")){
		hasKP=true;
		secadd thisAdd = new secadd(m, "Discipline","Student Statistic Reviews");			
		this.Permit=thisAdd.passType;
		this.schoolNumberS = thisAdd.schoolNumberS;
		this.schoolDistrictS = thisAdd.schoolDistrictS;
		this.username=thisAdd.login;
		
		if(Permit.equals("NA")){
			JDialog messWindow = new JDialog();
			Container tempCon = messWindow.getContentPane();
			tempCon.setLayout(new GridLayout(1,1));
			tempCon.setBackground(panelbg);
			PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
			tempCon.add(WarningMessage);
			messWindow.addWindowListener(new DiDiscAtnGpaClosure(this));
			messWindow.setBounds(150,250,500,50);
			messWindow.show();
			return;
		}
	}else{
		Permit="RW";	
	}

	try {
		mp = new miscPreferences(schoolDistrictS, schoolNumberS, username, Master.getConnection() );
		jbInit();
	}catch(Exception e) {
		e.printStackTrace();
	}
	} //constructor

	private void jbInit() throws Exception {
	screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
	screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth( );
        setSize(screenWidth, screenHeight);
        getContentPane().setBackground(panelbg);
        myPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        myPanel.setBackground(panelbg);
        myPanel.add(myTablePanel   , BorderLayout.WEST);
        myPanel.add(codePanel   , BorderLayout.EAST);
        getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
        getContentPane().add(myPanel, BorderLayout.CENTER);
        getContentPane().add(myButtonPanel, BorderLayout.SOUTH);

		String []headers = {passport.getString("diDiscAtnGpa.Dist"), passport.getString("diDiscAtnGpa.Site"), passport.getString("diDiscAtnGpa.Student_Name"), passport.getString("diDiscAtnGpa.Sidno"), passport.getString("diDiscAtnGpa.Gr"), passport.getString("diDiscAtnGpa.Eth"), passport.getString("diDiscAtnGpa.G"), passport.getString("diDiscAtnGpa.Ref"), passport.getString("diDiscAtnGpa.GPA"), passport.getString("diDiscAtnGpa.TA"), passport.getString("diDiscAtnGpa.U"), passport.getString("diDiscAtnGpa.S"), passport.getString("diDiscAtnGpa.OP"), passport.getString("diDiscAtnGpa.MA"), passport.getString("diDiscAtnGpa.MI")};
		
		for (int i=0; i<headers.length; i++){
			myTblHeadersV.addElement (headers[i]);
		}

		String []headers2 = {passport.getString("diDiscAtnGpa.Dist"), passport.getString("diDiscAtnGpa.Site"), passport.getString("diDiscAtnGpa.Student_Name"), passport.getString("diDiscAtnGpa.Sidno"), passport.getString("diDiscAtnGpa.Gr"), passport.getString("diDiscAtnGpa.Eth"), passport.getString("diDiscAtnGpa.G"), passport.getString("diDiscAtnGpa.Ref"),passport.getString("diDiscAtnGpa.Act"),passport.getString("diDiscAtnGpa.GPA"), passport.getString("diDiscAtnGpa.TA"), passport.getString("diDiscAtnGpa.U"), passport.getString("diDiscAtnGpa.S"), passport.getString("diDiscAtnGpa.OP"), passport.getString("diDiscAtnGpa.MA"), passport.getString("diDiscAtnGpa.MI")};
		
		for (int i=0; i<headers2.length; i++){
			myTblHeaders2V.addElement (headers2[i]);
		}
		
		String []headers3 = {passport.getString("diDiscAtnGpa.Dist"), passport.getString("diDiscAtnGpa.Site"), passport.getString("diDiscAtnGpa.Student_Name"), passport.getString("diDiscAtnGpa.Sidno"), passport.getString("diDiscAtnGpa.Gr"), passport.getString("diDiscAtnGpa.Eth"), passport.getString("diDiscAtnGpa.G"), passport.getString("diDiscAtnGpa.Ref"),passport.getString("diDiscAtnGpa.Inc"),passport.getString("diDiscAtnGpa.GPA"), passport.getString("diDiscAtnGpa.TA"), passport.getString("diDiscAtnGpa.U"), passport.getString("diDiscAtnGpa.S"), passport.getString("diDiscAtnGpa.OP"), passport.getString("diDiscAtnGpa.MA"), passport.getString("diDiscAtnGpa.MI")};
		
		for (int i=0; i<headers3.length; i++){
			myTblHeaders3V.addElement (headers3[i]);
		}

		Vector lunch = manualLoader.getVector("incident_code");
		for(int i=0; i<lunch.size(); i++){
         Vector holding = new Vector(1,1);
         holding.add(lunch.elementAt(i).toString());
         code.add(holding);
		}

		Vector lunch2 = manualLoader.getVector("admin_actions");
		for(int i=0; i<lunch2.size(); i++){
         Vector holding = new Vector(1,1);
         holding.add(lunch2.elementAt(i).toString());
         actioncode.add(holding);
		}
		
	setButtons();			
	myTablePanel.setBackground(panelbg);
	JLabel nameL = new JLabel(passport.getString("diDiscAtnGpa.Student_Statistic_Reviews"), SwingConstants.LEADING);
	nameL.setForeground(Color.red);
	myProgNamePanel.add(nameL);
	myProgNamePanel.setBackground(yellowColor);
	myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
	String dateOut = getLDate();
	String currentName = "";
	this.setTitle(passport.getString("diDiscAtnGpa.mainTitle")+currentName+passport.getString("diDiscAtnGpa.mainTitleDate")+dateOut+"    diDiscAtnGpa  Version:"+ Version());

	myTablePanel.add(myTblScroll, null);
	myTablePanel.setBackground(panelbg);
	myTblScroll.getViewport().add(myTable, null);
    setVisible(true);

	createBlankTable(0);
	instruction();

    addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent e) {
			thisFrame.dispose();
		}
	});
}//jbInit

public void createBlankTable(int i) {
	try {
		Vector colsV = new Vector(1,1), cols2V = new Vector(1,1);
		Vector blankTableV = new Vector(1,1);
		colsV = new Vector(1,1);       
		if(i==0){
		if((!addAction)&&(!addINC)){
		for(int y=0;y<myTblHeadersV.size();y++){
			colsV.addElement("");
			cols2V.addElement("");
		}
		}else{
			for(int y=0;y<myTblHeaders2V.size();y++){
			colsV.addElement("");
			cols2V.addElement("");
		}			
		}
	}

		blankTableV.addElement(colsV);
		blankTableV.addElement(cols2V);

	if(i==0)
	createEditableTable(blankTableV);


	}catch(Exception clearScnEx) {
		System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  " +clearScnEx);
	}
}



public void createEditableTable(Vector tablesInfoV) {
	try {
		try {
			myTablePanel.remove(myTblScroll);
		}catch( Exception scrollRmEx){}
		myTable.removeAll();
		myTablePanel.revalidate();
		myTablePanel.repaint();	
		if(addAction)
			myTblModel = new miscTableHide(tablesInfoV, myTblHeaders2V);
		else if(addINC)
			myTblModel = new miscTableHide(tablesInfoV, myTblHeaders3V);
		else
			myTblModel = new miscTableHide(tablesInfoV, myTblHeadersV);
		tableSorter = new TableSorter(myTblModel);
		myTable = new JTable(tableSorter);
		myTable.getTableHeader().setReorderingAllowed(true);
		myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		tableSorter.addMouseListenerToHeaderInTable(myTable);
        TableColumnModel colModel = myTable.getColumnModel();
		ListSelectionModel rowS_M = myTable.getSelectionModel();
		if((!addAction)&&(!addINC))
			setColumnSizes(0);
		else
			setColumnSizes3(0);
		String dateOut = getLDate();
		String currentName = this.getSite();
		this.setTitle(passport.getString("diDiscAtnGpa.mainTitle")+currentName+passport.getString("diDiscAtnGpa.mainTitleDate")+dateOut+"    diDiscAtnGpa  Version:"+ Version());
		JLabel nameL =new JLabel(passport.getString("diDiscAtnGpa.Student_Statistic_Reviews"));
		nameL.setForeground(Color.red);		
		myProgNamePanel.removeAll();
		myProgNamePanel.add(nameL);
		myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED , JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        myTable.setPreferredScrollableViewportSize(new Dimension(screenWidth - 100, screenHeight - 200));
	myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	if (ALLOW_ROW_SELECTION) { // true by default
		model = myTable.getModel();
		ListSelectionModel rowSM = myTable.getSelectionModel();
		rowSM.addListSelectionListener(new ListSelectionListener() {
		    public void valueChanged(ListSelectionEvent e) {

		        // Ignore extra messages.
		        if (e.getValueIsAdjusting()) return;
		        ListSelectionModel lsm =
		            (ListSelectionModel)e.getSource();
		        if (lsm.isSelectionEmpty()) {
		            System.out.println("No rows are selected.");
		        } else {
		            int selectedRow = lsm.getMinSelectionIndex();
		            int colu = myTable.getSelectedColumn();
		            int row = myTable.getSelectedRow();
					String sidno = myTable.getValueAt(row,3 ).toString();
					String dist = myTable.getValueAt(row , 0).toString();
					String school = myTable.getValueAt(row , 1).toString();						
					String grad = myTable.getValueAt(row,4 ).toString();
					String name = myTable.getValueAt(row,2 ).toString();												
		        	if(colu==2){
					try{							
					AtPopupGrayBox aba = new AtPopupGrayBox(name, sidno, grad, schoolYear,false,false, master, dist,school);
					}catch(Exception er){
						System.out.println(er);
					}
		        	}else
					if(colu==7){
					String query ="Select distinct dischool, disidno, stlname, stfname, stmidname, diicode1 ";
					query += ", diadact1, stgrade, dirdate, direpbylname, direpbyfname, direfno, dibus ";
					query += " from stu0001, discipline where disidno = '"+ sidno+"'  and styear ='";
					query += schoolYear +"' and stdistrict = '"+ dist +"' and stdistrict = didistrict and stschool = '";
					query += school +"' and disidno = stsidno and dirdate >= '"+ dateFROM +"' and dirdate <='"+ dateTO +"' and";
					query += " stgrade = '"+ grad +"' ";					
					if((activeOnlyFlag) && (!userasfDateS.equals("")))
					query += " AND (stldate is null or stldate>'" + userasfDateS + "') ";					
					if(!busFlag)
					query += " and (dibus IS NULL OR dibus <> 'Y') ";
					query += " order by direfno";						

					ResultSet sid = getStus(query);
					Vector stud = studentList(sid);
					try{
						studentPanel(stud);
					}catch(Exception io){};				
		        	}else if((myTable.getColumnModel().getColumn(colu).getHeaderValue()).toString().equals(passport.getString("diDiscAtnGpa.MA"))){				
					try{
					detailTab("Major Referrals", 0, sidno, name);
					}catch(Exception ex){ex.printStackTrace();}
		        	myTable.clearSelection();
		        }  else if((myTable.getColumnModel().getColumn(colu).getHeaderValue()).toString().equals(passport.getString("diDiscAtnGpa.MI"))){				
					try{
					detailTab("Minor Referrals", 1, sidno, name);
					}catch(Exception ex){ex.printStackTrace();}
		        myTable.clearSelection();
			}
		        }
		    }
		});
	}	
	if (ALLOW_COLUMN_SELECTION) { // true by default
		if (ALLOW_ROW_SELECTION) {
		}
		ListSelectionModel colSM = myTable.getColumnModel().getSelectionModel();
		colSM.addListSelectionListener(new ListSelectionListener() {
		    public void valueChanged(ListSelectionEvent e) {
		        //ignore extra messages
		        if (e.getValueIsAdjusting()) return;
		        ListSelectionModel lsm =
		            (ListSelectionModel)e.getSource();
		        if (lsm.isSelectionEmpty()) {
		            System.out.println("No columns are selected.");
		        } else {
		            int selectedCol = lsm.getMinSelectionIndex();
		            int colu = myTable.getSelectedColumn();
		            int row = myTable.getSelectedRow();
		        }
		    }
		});
	}	
	if (DEBUG) {
		myTable.addMouseListener(new MouseAdapter() {
		    public void mouseClicked(MouseEvent e) {
		    }
		});
	}	
	//Add the scroll pane to this panel.
        myTablePanel.add(myTblScroll);
        myTablePanel.revalidate();
        myTablePanel.repaint();
	}catch(Exception allEx) {
		System.out.println("in 'createScreensTable354', exception allEx is: " +allEx);
	}
} //public void createEditableTable
}
