package pams.finance;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.sql.ResultSet;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;
import pams.misc.DataLink;
import pams.misc.PAMSLabel;
import pams.misc.miscTableHide;
import pams.ui.UIButton;

public class fiFinance extends JFrame implements TableColumnModelListener,
		ListSelectionListener, MouseListener, TableModelListener,
		KeyListener, Printable
{
    boolean clearflag = false;
  	String cmd = "Posting Transaction";
    Container tempCon;
	JPanel myProgNamePanel = new JPanel();
   	JPanel myTablePanel = new JPanel();
   	JScrollPane myTblScroll = new JScrollPane();
   	JTable myTable = new JTable();
    String postdate = getLDate();
    String dateFROM;
    String dateTO;
	JComboBox distFromC;
	JComboBox distToC;
    JComboBox scFromC;
    JComboBox scToC;
    int fileView = 4;
    Vector paidHeadersV = new Vector(1,1);
    Vector regHeadersV = new Vector(1,1);
    Vector districtVectorV;
    Vector siteVectorV;
    Vector accountVectorV;
    JDialog setupDial;
    miscTableHide myTblModel;
    ResultSet tmpRS;
   	DataLink dlink = null;
    String schoolNumberS = "";
    String schoolDistrictS = "";
    TableModel model;
    String currentName;
    String dateOut;
    fiTableSorter tableSorter;
    JPanel alpha = new JPanel();
    private boolean DEBUG = true;
    private boolean ALLOW_COLUMN_SELECTION = true;
    private boolean ALLOW_ROW_SELECTION = true;
    boolean julyflag = true;
    Color yellowColor = new Color(250,251,206);
    Color panelbg = new Color(102,153,153);
    String DistrictNo;
    String SchoolNo;
    String DistTO = "00";
    String DistFROM="00";
    String scTO = "";
    String scFROM = "";
    String accTO;
    String accFROM;
    String DistrictTo;
	String DistrictFrom;
	String SchoolTo;
	String SchoolFrom;
    String area;
    int colu;
    int row;
    boolean hasKP=false;
    
    void monthlySetupDialog() throws IOException
        {
            String dateNow = getLDate();
            if(dateFROM==null){dateFROM = dateNow;}
            if(dateTO== null){dateTO = dateNow;}
            if(postdate == null){postdate = dateNow;}
            clearflag = false;
            julyflag = true;
            String dateSTART = dateFROM;
            try
                {
                    setupDial = new JDialog(this, cmd + " Setup", true);
                    setupDial.setBackground(panelbg);
                    Container tempCon = setupDial.getContentPane();
                    tempCon.setBackground(panelbg);
                    tempCon.setLayout(new BorderLayout());
                    setupDial.setBackground(panelbg);
                    JPanel bPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
                    JPanel cPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
                    JPanel dPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
                    JPanel scPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
                    JPanel pPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
                    JPanel fPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
                    bPanel.setBackground(panelbg);
                    cPanel.setBackground(panelbg);
                    dPanel.setBackground(panelbg);
                    fPanel.setBackground(panelbg);
                    pPanel.setBackground(panelbg);
                    scPanel.setForeground(yellowColor);
                    //Retrieves the districts and schools
                    District();
                    Site();
                    scFromC = new JComboBox();
                    scToC = new JComboBox();
                    distFromC = new JComboBox();
                    distToC = new JComboBox();
                    JComboBox accToC = new JComboBox();
                    JComboBox accFromC = new JComboBox();
                    JTextField yearC = new JTextField();
                    accToC.setBackground(yellowColor);
                    accFromC.setBackground(yellowColor);
                    yearC.setBackground(yellowColor);
		            //Calculates the fiscal year based off of the current date
                    String startyear = getLDate();
                    int fisMon =  Integer.parseInt(startyear.substring(0,2));
                    int fisYear =  Integer.parseInt(startyear.substring(6,10));
                    if(fisMon<7&&julyflag){fisYear--;}
                    area = String.valueOf(fisYear);
                    yearC.setText(area);
		            //Buttons to determine the beginning of the fiscal year (i.e January/July)
                    JRadioButton noButton = new JRadioButton("Jan");
                    JRadioButton yesButton = new JRadioButton("July",true);
                    ButtonGroup group3 = new ButtonGroup();
                    group3.add(yesButton);
                    group3.add(noButton);
                    noButton.setBackground(panelbg);
                    noButton.setForeground(yellowColor);
                    noButton.addActionListener(
                        // Detects a click on the January Button
                            new ActionListener()
                            {
		                        public void actionPerformed(ActionEvent e)
                                {
                                    julyflag = false;
                                }
                            }
                        );

                    yesButton.setBackground(panelbg);
                    yesButton.setForeground(yellowColor);
                    // Detects a click on the July Button
                    yesButton.addActionListener(
                            new ActionListener()
                            {
		                        public void actionPerformed(ActionEvent e)
                                {
                                    julyflag = true;
                                }
                            }
                        );

                    String queryS = "SELECT DISTINCT ON (glaccount) glaccount, glacctdesc FROM gledger "
                        + "WHERE (gldistrict >= '" + DistrictFrom + "' "
                        + "AND gldistrict <= '" + DistrictTo + "') "
                        + "AND (btrim(glschool) IN('" + SchoolFrom + "','700','') "
                        + "OR glschool is null)AND glaccount is not null AND glttype ='00' "
                        + "AND glpostdate >= '" + dateSTART +"' "
                        + "ORDER BY glaccount, glacctdesc, glpaydate DESC";

                    tmpRS = dlink.executeQuery(queryS, false);
                    if(tmpRS == null)
                    {
                        queryS = "SELECT DISTINCT ON (glaccount) glaccount, glacctdesc "
                            + "FROM gledger WHERE (gldistrict >= '" + DistrictFrom + "' "
                            + "AND gldistrict <= '" + DistrictTo + "') "
                            + "AND (trim(glschool) >='"  + SchoolFrom +"' "
                            +	"AND trim(glschool) <='" + SchoolTo +"') "
                            + "AND glaccount is not null "
                            + "AND glpostdate >= '" + dateSTART +"' "
                            + "ORDER BY glaccount, glacctdesc, glpaydate DESC";

                        tmpRS = dlink.executeQuery(queryS, false);

                    }
                    if (tmpRS != null) {
                        try {
                            tmpRS.last();
                            tmpRS.getRow();
                            tmpRS.beforeFirst();
                            String account;
                            while (tmpRS.next()) {
                                account = tmpRS.getString("glaccount");
                                if (account != null) {
                                    account=account.trim();
                                } else {
                                    account = "";
                                }
                                accountVectorV.addElement(account);

                            }
                        } catch (Exception EX) {
                            System.out.println("Error in account list query ");
                        }
                    }
                    StringTokenizer str2;
                    for(int i = 0; i < accountVectorV.size(); i++)
                    {
                        String d = accountVectorV.elementAt(i).toString();
                        StringTokenizer str = new
                            StringTokenizer(d,"[");
                        int len = str.countTokens();
                        if(len == 1 || len == 2)
                        {
                            d = str.nextToken();
                            str2 = new StringTokenizer(d,"]");
                            if(len == 1)
                            {
                                d = str2.nextToken();
                            }
                        }
                        accToC.addItem(d);
                        accToC.setSelectedIndex(i);
                        accFromC.addItem(d);
                        accFromC.setSelectedIndex(0);
                    }
		//Default List of Districts
                    for(int i = 0;i < districtVectorV.size();i++)
                    {
                        String d = districtVectorV.elementAt(i).toString();
                        StringTokenizer str = new
                            StringTokenizer(d,"[");
                        int len = str.countTokens();
                        if(len == 1 || len == 2)
                        {
                            d = str.nextToken();
                            str2 = new StringTokenizer(d,"]");
                            if(len == 1)
                            {
                                d = str2.nextToken();
                            }
                        }
                        distToC.addItem(d);
                        distFromC.addItem(d);
                    }
		//Adds district 999 as the default top of the district range
                    distToC.addItem("999");
                    distToC.setSelectedItem("999");

                    scFromC.addItem(" ");

                    //Default List of Schools
                    String p;
                    for(int j = 0;j < siteVectorV.size();j++)
                    {
                        p = (String)siteVectorV.elementAt(j);
                        p = StringUtil.scrub(p);

                        scToC.addItem(p);
                        scFromC.addItem(p);
                    }
		//Includes school 700 range
                    if(!siteVectorV.contains("700"))
                    {
                        scFromC.addItem("700");
                        scToC.addItem("700");
                    }
		//This section maintains the correct district and school information
		// for each particular site that is logged in for various levels of security.
                    if(!schoolNumberS.equals("700")) //Checks for non-700 school users
                    {

                        if(hasKP)
                        {
                            distToC.removeAllItems();
                            distFromC.removeAllItems();
                            scFromC.removeAllItems();
                            scToC.removeAllItems();
                        }
                        distToC.addItem(schoolDistrictS);
                        distToC.setSelectedItem(schoolDistrictS);
                        distFromC.addItem(schoolDistrictS);
                        distFromC.setSelectedItem(schoolDistrictS);
                        scToC.addItem(schoolNumberS);
                        scToC.setSelectedItem(schoolNumberS);
                        scFromC.addItem(schoolNumberS);
                        scFromC.setSelectedItem(schoolNumberS);
                    }
		//Restores the saved district and school ranges
                    try
                    {
                        BufferedReader in = new BufferedReader(new FileReader
                                    ("FundsManagement.doc"));
                        DistTO = in.readLine();
                        distToC.setSelectedItem(DistTO);
                        DistFROM = in.readLine();
                        distFromC.setSelectedItem(DistFROM);
                        scTO = in.readLine();
                        scToC.setSelectedItem(scTO);
                        scFROM = in.readLine();
                        scFromC.setSelectedItem(scFROM);
                        in.close();
                    }
                    catch(Exception ie)
                    {
                        System.out.println("File did convert date right");
                    }
		//This section conducts the listeners for the various district and school ranges
		// as well as the order in which the text boxes are placed. (FROM before TO)
                    scFromC.addItemListener(
		            // Keeps the start of the school range in step with the selection
                        new ItemListener()
                        {
                            public void itemStateChanged(ItemEvent e)
                            {
                                scFROM = e.getItem().toString();
                            }
                        }
                    );
                    scToC.addItemListener(
	                // Keeps the end of the school range in step with the selection
                        new ItemListener(){
                            public void itemStateChanged(ItemEvent e)
                            {
                                scTO = e.getItem().toString();
                            }
                        }
                    );
                    distFromC.addItemListener(
                        new ItemListener()
                        {
                            public void itemStateChanged(ItemEvent e)
                            {
                                DistFROM = e.getItem().toString();
                            }
                        }
                    );
                    distToC.addItemListener(
                        new ItemListener()
                        {
                            public void itemStateChanged(ItemEvent e)
                            {
                                DistTO = e.getItem().toString();
                            }
                        }
                    );
                    accFromC.addItemListener(
                        new ItemListener()
                        {
                            public void itemStateChanged(ItemEvent e)
                            {
                                accFROM = e.getItem().toString();
                            }
                        }
                    );
                    accToC.addItemListener(
                        new ItemListener()
                        {
                            public void itemStateChanged(ItemEvent e)
                            {
                                accTO = e.getItem().toString();
                            }
                        }
                    );

                    scFromC.setBackground(yellowColor);
                    scToC.setBackground(yellowColor);
                    distFromC.setBackground(yellowColor);
                    distToC.setBackground(yellowColor);

                    PAMSLabel toscLabel = new PAMSLabel("      TO:",
                            "To this School Range", true, false);
                    PAMSLabel todistLabel = new PAMSLabel("      TO:",
                            "To this District Range", true, false);
                    PAMSLabel scLabel = new PAMSLabel("SCHOOL RANGE:  ",
                            "School Range for Listing", true, false);
                    PAMSLabel distLabel = new PAMSLabel("DISTRICT RANGE: ",
                            "District Range for Listing", true, false);
                    PAMSLabel clear = new PAMSLabel("BEGINNING OF FISCAL YEAR:", "", true, false);
                    scPanel.setBackground(panelbg);
                    scPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
                    clear.setPreferredSize(new Dimension(180,15));
                    yesButton.setPreferredSize(new Dimension(70,15));
                    noButton.setPreferredSize(new Dimension(70,15));
                    scPanel.add(clear);
                    scPanel.add(yesButton);
                    scPanel.add(noButton);
                    	PAMSLabel clearp = new PAMSLabel("FISCAL YEAR: ", "", true, false);
                    	pPanel.setBackground(panelbg);
                    	pPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
                    	clearp.setPreferredSize(new Dimension(100,15));
                    	yearC.setBounds(150, 10, 150, 15);
                        pPanel.add(clearp);
                        pPanel.add(yearC);

                    scLabel.setPreferredSize(new Dimension(100,15));
                    scFromC.setBounds(150, 10, 150, 15);
                    toscLabel.setPreferredSize(new Dimension(60,15));
                    scToC.setBounds(150, 10, 150, 15);
                    cPanel.add(scLabel);
                    cPanel.add(scFromC);
                    cPanel.add(toscLabel);
                    cPanel.add(scToC);

                    distLabel.setPreferredSize(new Dimension(100,15));
                    distFromC.setBounds(150, 10, 150, 15);
                    distToC.setBounds(150, 10, 150, 15);
                    todistLabel.setPreferredSize(new Dimension(60,15));
                    dPanel.add(distLabel);
                    dPanel.add(distFromC);
                    dPanel.add(todistLabel);
                    dPanel.add(distToC);

                    PAMSLabel accLabel = new PAMSLabel("ACCOUNT SPAN: ",
                            "Account Span for Listing", true, false);
                    PAMSLabel acctoLabel = new PAMSLabel("   TO:",
                            "To this Account Range", true, false);
                    accLabel.setPreferredSize(new Dimension(100,15));
                    fPanel.add(accLabel);
                    accFromC.setBounds(150, 10, 150, 15);
                    accToC.setBounds(150, 10, 150, 15);
                    acctoLabel.setPreferredSize(new Dimension(40,15));
                    fPanel.add(accFromC);
                    fPanel.add(acctoLabel);
                    fPanel.add(accToC);

                    JPanel midPanel = new JPanel();
                    midPanel.setLayout(new GridLayout(5,1));
                    midPanel.add(scPanel);
                    midPanel.add(pPanel);
                    midPanel.setBackground(panelbg);
                    JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
                    southPanel.setBackground(panelbg);
                    midPanel.add(fPanel);
                    midPanel.add(cPanel);
                    midPanel.add(dPanel);
                    tempCon.add(midPanel, BorderLayout.CENTER);

                    JLabel blankLabel = new JLabel("     ");
                    blankLabel.setBackground(panelbg);
                    blankLabel.setForeground(panelbg);
                    final UIButton okButton = new UIButton
                            ("    OK     ", "Save settings and close");
                    UIButton cancelButton = new UIButton
                            ("  CANCEL  ", " Close without saving");
                    okButton.setBackground(panelbg);
                    cancelButton.setBackground(panelbg);
                    southPanel.add(okButton);
                    southPanel.add(blankLabel);
                    southPanel.add(cancelButton);
                    tempCon.add(southPanel, BorderLayout.SOUTH);
                    tempCon.setBackground(panelbg);
                    setupDial.setBounds(300, 190, 370, 220);
		    // When the OK Button is selected, the chosen ranges are written
		    // out to the disk for further use, the monthly summary is run
		    // and the setup dialog is disposed of.
                    okButton.addActionListener(
                        new ActionListener()
                        {
                            public void actionPerformed(ActionEvent e)
                            {
                                DistTO = StringUtil.scrub((String)distToC.getSelectedItem());
                                DistFROM = StringUtil.scrub((String)distFromC.getSelectedItem());
                                DistrictTo = DistTO;
                                DistrictFrom = DistFROM;
                                DistrictNo = DistFROM;
                                scFROM = StringUtil.scrub((String)scFromC.getSelectedItem());
                                scTO = StringUtil.scrub((String)scToC.getSelectedItem());
                                accTO = StringUtil.scrub((String)accToC.getSelectedItem());
                                accFROM = StringUtil.scrub((String)accFromC.getSelectedItem());
                                if(scTO.equals("700"))
                                {
                                    scFROM="";
                                }
                                SchoolTo = scTO;
                                SchoolFrom = scFROM;
                                SchoolNo = scFROM;
                                try
                                    {
                                        DataOutputStream out = new DataOutputStream(new FileOutputStream
                                                        ("FundsManagement.doc"));
                                        out.writeBytes(DistTO + "\n" + DistFROM + "\n");
                                        out.writeBytes(scTO + "\n" + scFROM + "\n");
                                        out.writeBytes(dateFROM + "\n" + dateTO);
                                        out.close();
                                    }
                                    catch(Exception ie)
                                    {
                                        System.out.println("File did not save");
                                    }
                                    String yearS = yearC.getText();
                                    monthSum(yearS);
                                    setupDial.dispose();
                                }

                            }
                        );

                        cancelButton.addActionListener(
                        // If the Cancel Button is chosen, the setup dialog
                        // is closed without saving.
                            new  ActionListener()
                            {
                                public void actionPerformed(ActionEvent e)
                                {
                                    setupDial.dispose();
                                }
                            }
                    );

                    setupDial.show();
                }
                catch(Exception setupEx)
                {
                    System.out.println("in 'showBankDialog', exception " +
                        "setupEx is:  " + setupEx);
                    System.out.println("Unable to show the setup dialog " +
                        "screen");
                }
        }    

	//Creates the actual report once information has been received from the query
	void paidReport(Vector tablesInfoV, int title)
	{
		try
		{
			JLabel nameL;
			try
			{
				myTablePanel.remove(myTblScroll);
				myTablePanel.remove(alpha);
			}
			catch(Exception scrollRmEx)
			{
			}
			myTable.removeAll();
			myTablePanel.revalidate();
			myTablePanel.repaint();
			if(fileView == 11 || fileView == 29)
			{
				myTblModel = new miscTableHide(tablesInfoV,
					regHeadersV);
			}
			else
			{
				myTblModel = new miscTableHide(tablesInfoV,
					paidHeadersV);
			}
			myTblModel.setCellEdit(true);
			tableSorter = new fiTableSorter(myTblModel);
			myTable = new JTable(tableSorter);
			myTable.getSelectionModel().setSelectionMode(1);
			tableSorter.addMouseListenerToHeaderInTable(myTable);
			if(!(title == 1)&&!(fileView==29))
			{
				tableSorter.sortByColumn(0);
			}

			currentName = getSite();
			setTitle("Funds Management System       Site: " + currentName + "    " +
					"Date: " + dateOut + "   Ver:" + Version());
			if(title == 1)
			{
				nameL = new JLabel("PAID/UNPAID REPORTS",
					JLabel.LEADING);
			}
			else
			{
				nameL = new JLabel("CHECK REGISTER",
					JLabel.LEADING);
			}


			Dimension screenSize = Toolkit.getDefaultToolkit
				().getScreenSize();
			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
			nameL.setForeground(Color.red);
			myProgNamePanel.removeAll();
			myProgNamePanel.add(nameL);
			myTblScroll = new JScrollPane(myTable,
				JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.
					HORIZONTAL_SCROLLBAR_AS_NEEDED);
			if(title == 1)
			{
				myTable.setPreferredScrollableViewportSize(new
					Dimension(screenSize.width - 40, screenSize.height -
					200));
			}
			else
			{
				myTable.setPreferredScrollableViewportSize(new
					Dimension(screenSize.width - 40, screenSize.height - 200));
			}
			myTable.addKeyListener(this);
			if(title == 1)
			{
				setColumnSizes10(0);
			}
			else
			{
				setColumnSizes10(1);
			}
			myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			if(ALLOW_ROW_SELECTION)
			{
				model = myTable.getModel();
				model.addTableModelListener(this);
				ListSelectionModel rowSM = myTable.getSelectionModel();
				rowSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e)
					{
						if(e.getValueIsAdjusting())
						{
							return;
						}
						ListSelectionModel lsm =
							(ListSelectionModel)e.getSource
							();
						if(lsm.isSelectionEmpty())
						{
							System.out.println("No rows are selected.");
						}
						else
						{
							colu = myTable.getSelectedColumn();
							row = myTable.getSelectedRow();
						}
					}
				});
			}
			if(ALLOW_COLUMN_SELECTION)
			{
				if(ALLOW_ROW_SELECTION)
				{
				}
				ListSelectionModel colSM = myTable.getColumnModel
					().getSelectionModel();
				colSM.addListSelectionListener(new ListSelectionListener()
				{
					public void valueChanged(ListSelectionEvent e)
					{
						if(e.getValueIsAdjusting())
						{
							return;
						}
						ListSelectionModel lsm =
							(ListSelectionModel)e.getSource
							();
							if(lsm.isSelectionEmpty())
							{
								System.out.println("No columns " +
								"are selected.");
							}
							else
							{
								colu = myTable.getSelectedColumn();
								row = myTable.getSelectedRow();
							}
					}
				});
			}
			if(DEBUG)
			{
				myTable.addMouseListener(new MouseAdapter() {
					public void mouseClicked(MouseEvent e) {
					}
				});
			}
			myTablePanel.add(myTblScroll);
			myTablePanel.revalidate();
			myTablePanel.repaint();
		}
		catch(Exception allEx)
		{
			System.out.println("in 'createScreensTable565', exception" +
				" allEx is: " + allEx);
		}
	}
    String parseDate(String date)
    {
        try
        {
            StringTokenizer str = new StringTokenizer(date, "/");
            String m = str.nextToken();
            m = m.trim();
            String d = str.nextToken();
            d = d.trim();
            String y = str.nextToken();
            y = y.trim();
            date = y + "-" + m + "-" + d;
        }
        catch(Exception ioo)
        {
            System.out.println("ADate format okay");
        }
        return date;
    }
}
