package pams.finance;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileReader;
import java.sql.ResultSet;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.misc.DataLink;
import pams.misc.PAMSLabel;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class fiFinance extends JFrame implements TableColumnModelListener, ListSelectionListener, MouseListener, TableModelListener, KeyListener, Printable
{

	boolean sumFlag = false;
	boolean dupFlag = false;
	boolean onFlag;
	boolean clearflag = false;
	
	private boolean activeAccounts = false; //if true show only active accounts
	
	String cmd = "Posting Transaction";
	Container tempCon;
	
	javax.swing.JRadioButton activeAccButton = new javax.swing.JRadioButton();
	javax.swing.JTextField receiptF;
	
	boolean commentFlag = false;
	String commentType = "blank";
	String dateToS = getLDate();
	String dateFromS = getLDate();
	String postdate = getLDate();
	
	String helpTopic = "helpfiPosting";
	
	String dateFROM, dateTO, dateFrom, dateTo;
	
    javax.swing.JComboBox distFromC, distToC, scFromC, scToC;
    javax.swing.JTextField VendorAmountFilterTF;
	boolean AdjFlag=true, PayFlag=true, WithFlag=true, DepFlag=true;
	
	int fileView = 4;		//file view .. by default it is set in posting transactions
	
	Vector districtVectorV;
	Vector siteVectorV;
	Vector accountVectorV;
	Vector vendorListV;
	boolean dupReceiptFlag, receiptFlag = true;

	JDialog setupDial;
	DataLink dlink = null;
	
	String schoolNumberS = "";
	String schoolDistrictS = "";
	
	JDialog setupDial2;
	
	String receiptNum = "";
	String fiscalStart = "";
    
    int menuSelect = 1;
    
	Color yellowColor = new Color(250,251,206);     
  	Color panelbg = new Color(102,153,153);
  	Color black = new Color(0, 0, 0);
  	
  	String DistrictNo;
  	String SchoolNo;

    
	showDialog myDialog;
	String[] month = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
	
	String DistTO="00", DistFROM = "00";
    String scTO = "", scFROM = "", accTO, accFROM;
    String DistrictTo, DistrictFrom;
    String SchoolTo, SchoolFrom;
    
    String vendTO, vendFROM, VendorAmount;
    boolean onlySuppB = false;//filter out vendors without Supplier Numbers
    boolean includeMiscVendors = false; //filter out 999999
    
    boolean hasKP = false; //if set, the school and district lists hold only this school

	/**
	 * Builds and shows the modal setup dialog for the current menuSelect. It restores the last
	 * ranges and dates from the FundsManagement.doc, datesFund.doc and ReceiptFM.doc files, then
	 * runs the chosen report from OK. Any exception while building the dialog ends in the "Error
	 * 15" message.
	 */
	void showSetupDialog() throws java.io.IOException
	{
		String dateNow = getLDate();
		if (dateFROM == null)
			dateFROM = dateNow;
		if (dateTO == null)
			dateTO = dateNow;
		if (postdate == null)
			postdate = dateNow;
		
		// These flags are reset at each opening so they match the freshly created buttons, which
		// all start selected.
		sumFlag = false;
		onFlag = true;
		DepFlag=true;
		PayFlag=true;
		WithFlag=true;
		AdjFlag=true;
		clearflag = false;
		
		try
		{
			setupDial = new JDialog(this, cmd +" Setup", true);
			setupDial.setBackground( panelbg );

			Container tempCon = setupDial.getContentPane();

	       	tempCon.setBackground( panelbg );
	       	tempCon.setLayout( new BorderLayout() );
	       	
	    	setupDial.setBackground( panelbg );
	      	
			JPanel bPanel = new JPanel( new FlowLayout( FlowLayout.LEFT ) );
			JPanel cPanel = new JPanel( new FlowLayout( FlowLayout.LEFT ) );
			JPanel dPanel = new JPanel( new FlowLayout( FlowLayout.LEFT ) );
			JPanel fPanel = new JPanel( new FlowLayout( FlowLayout.LEFT ) );
			JPanel ePanel = new JPanel( new FlowLayout( FlowLayout.LEFT ) );
			JPanel scPanel = new JPanel( new FlowLayout( FlowLayout.LEFT ) );
			JPanel choicePanel = new JPanel( new FlowLayout( FlowLayout.LEFT ) );
			JPanel gPanel = new JPanel( new FlowLayout( FlowLayout.LEFT ) );
			JPanel allAccPanel = new JPanel( new FlowLayout( FlowLayout.LEFT ) );
			JPanel AmountFilterPanel = new JPanel( new FlowLayout( FlowLayout.LEFT ) );
		       	
		   	bPanel.setBackground( panelbg );
		   	cPanel.setBackground( panelbg );
		   	dPanel.setBackground( panelbg );
		   	ePanel.setBackground( panelbg );
		   	fPanel.setBackground( panelbg );
		   	gPanel.setBackground( panelbg );
		   	scPanel.setBackground( panelbg );
		   	choicePanel.setBackground( panelbg );
		   	allAccPanel.setBackground( panelbg );
		   	AmountFilterPanel.setBackground( panelbg );
		   	
		   	scPanel.setForeground( yellowColor );
		   	
		   	// These vectors must be filled before the combo loops below read them.
		   	District();	// Make VectorV for D T
		   	Site(); 	//Make VectorV for sites
		   	Account(1,0,1,"0"); //Make account vector
		   	VendorList(); //make vendor List
		   	
		   	
		   	scFromC = new javax.swing.JComboBox();
	       	scToC = new javax.swing.JComboBox();
	       	distFromC = new javax.swing.JComboBox();
	       	distToC = new javax.swing.JComboBox();
	       	
	       	VendorAmountFilterTF = new javax.swing.JTextField();
	       	VendorAmountFilterTF.setPreferredSize(new Dimension(100,27));
	       	VendorAmountFilterTF.setBackground( yellowColor );
	       	VendorAmountFilterTF.setText("0");
	       	final javax.swing.JComboBox accToC = new javax.swing.JComboBox();
	       	final javax.swing.JComboBox accFromC = new javax.swing.JComboBox();
	       	final javax.swing.JComboBox vendFromC = new javax.swing.JComboBox();
	       	final javax.swing.JComboBox vendToC = new javax.swing.JComboBox();
	       	final javax.swing.JTextField todayDateC = new javax.swing.JTextField();
	       	final javax.swing.JTextField dateFromC = new javax.swing.JTextField();
	       	final javax.swing.JTextField dateToC = new javax.swing.JTextField();
	       	javax.swing.JTextField amount = new javax.swing.JTextField( 7 );
	       	final javax.swing.JTextField amountTo = new javax.swing.JTextField( 7 );
	       	final javax.swing.JTextField checkno = new javax.swing.JTextField( 7 );
	       	
	       	final javax.swing.JCheckBox onlySupp = new javax.swing.JCheckBox("Only Vendor with Supplier #s?");
			
			//month and year fields for the month range
	       	final JTextField monthStart = new javax.swing.JTextField( 2 );
	       	monthStart.setText("07");
	       	monthStart.setBackground( yellowColor );
	       	monthStart.setForeground( Color.black );

	       	final JTextField monthEnd = new javax.swing.JTextField( 2 );
	       	monthEnd.setText("07");
	       	monthEnd.setBackground( yellowColor );
	       	monthEnd.setForeground( Color.black );
	       	
	       	final JTextField yearStart = new javax.swing.JTextField( 3 );
	       	yearStart.setText("2002");
	       	yearStart.setBackground( yellowColor );
	       	yearStart.setForeground( Color.black );

	       	final JTextField yearEnd = new javax.swing.JTextField( 3 );
	       	yearEnd.setText("2002");
	       	yearEnd.setBackground( yellowColor );
	       	yearEnd.setForeground( Color.black );
		   
			
			
			
	       	amount.setBackground( yellowColor );
	       	amountTo.setBackground( yellowColor );
	       	dateFromC.setText(dateFromS);
	       	dateToC.setText(dateToS);
	       	
	       	javax.swing.JCheckBox AdjButton = new javax.swing.JCheckBox("Adj");
	       	AdjButton.setSelected(true);
	       	AdjButton.setBackground( panelbg );
	       	AdjButton.setForeground( yellowColor );
	       	javax.swing.JCheckBox DepositButton = new javax.swing.JCheckBox("Deposit");
	       	DepositButton.setSelected(true);
	       	DepositButton.setBackground( panelbg );
	       	DepositButton.setForeground( yellowColor );
	       	javax.swing.JCheckBox PaymentButton = new javax.swing.JCheckBox("Payment");
	       	PaymentButton.setSelected(true);
	       	PaymentButton.setBackground( panelbg );
	       	PaymentButton.setForeground( yellowColor );
	       	javax.swing.JCheckBox WithdrawButton = new javax.swing.JCheckBox("Withdraw");
	       	WithdrawButton.setSelected(true);
	       	WithdrawButton.setBackground( panelbg );
	       	WithdrawButton.setForeground( yellowColor );
	       	
	       	AdjButton.addItemListener( new java.awt.event.ItemListener()
	        {
	        	public void itemStateChanged(java.awt.event.ItemEvent i)
	        	{
	        		AdjFlag = true;
	        		if (i.getStateChange() == java.awt.event.ItemEvent.DESELECTED)
	        			AdjFlag = false;
	       		}
    		} );
	       	DepositButton.addItemListener( new java.awt.event.ItemListener()
	        {
	        	public void itemStateChanged(java.awt.event.ItemEvent i)
	        	{
	        		DepFlag = true;
	        		if (i.getStateChange() == java.awt.event.ItemEvent.DESELECTED)
	        			DepFlag = false;
	       		}
    		} );
	       	WithdrawButton.addItemListener( new java.awt.event.ItemListener()
	        {
	        	public void itemStateChanged(java.awt.event.ItemEvent i)
	        	{
	        		WithFlag = true;
	        		if (i.getStateChange() == java.awt.event.ItemEvent.DESELECTED)
	        			WithFlag = false;
	       		}
    		} );
	       	PaymentButton.addItemListener( new java.awt.event.ItemListener()
	        {
	        	public void itemStateChanged(java.awt.event.ItemEvent i)
	        	{
	        		PayFlag = true;
	        		if (i.getStateChange() == java.awt.event.ItemEvent.DESELECTED)
	        			PayFlag = false;
	       		}
    		} );
	       	
	       	javax.swing.JRadioButton detailButton = new javax.swing.JRadioButton( "Detail" );
	       	javax.swing.JRadioButton sumButton = new javax.swing.JRadioButton( "Summary" );
	       	sumButton.setSelected(true);
	       	// Summary is preselected, so sumFlag is set here to match. The flag is not set by an
	       	// event, because setSelected fires no ActionListener.
	       	sumFlag = true;
	       	javax.swing.JCheckBox showMonthSummary = new javax.swing.JCheckBox();
	       	showMonthSummary.setSelected(true);
	       	showMonthSummary.setOpaque(false);
			showMonthSummary.setHorizontalTextPosition(JCheckBox.LEFT);
	       	
	       	javax.swing.JRadioButton commentB = new javax.swing.JRadioButton( "Comment" );
	       	commentB.setOpaque(false);
	       	javax.swing.JRadioButton refernoB = new javax.swing.JRadioButton( "Reference #" );
	       	refernoB.setOpaque(false);
	       	javax.swing.JRadioButton blankB = new javax.swing.JRadioButton( "Blank" );
	       	blankB.setOpaque(false);
	       	blankB.setSelected(true);
	       	
		   	javax.swing.ButtonGroup commGroup = new javax.swing.ButtonGroup();
		   	commGroup.add(commentB);
		   	commGroup.add(refernoB);
		   	commGroup.add(blankB);
			
			commentB.addActionListener( new java.awt.event.ActionListener()
	       	{
	      		public void actionPerformed( java.awt.event.ActionEvent e )
	     		{
	     			commentType = "comment";
	    		}
	    	} );
	    	
	    	refernoB.addActionListener( new java.awt.event.ActionListener()
	       	{
	      		public void actionPerformed( java.awt.event.ActionEvent e )
	     		{
	     			commentType = "referno";
	    		}
	    	} );
	    	
	    	blankB.addActionListener( new java.awt.event.ActionListener()
	       	{
	      		public void actionPerformed( java.awt.event.ActionEvent e )
	     		{
	     			commentType = "blank";
	    		}
	    	} );
	       	
		   	javax.swing.ButtonGroup group = new javax.swing.ButtonGroup();
		   	group.add(detailButton);
		   	group.add(sumButton);
		   	sumButton.setBackground( panelbg );
		   	sumButton.setForeground( yellowColor );
		   	
		   	sumButton.addActionListener( new java.awt.event.ActionListener()
	       	{
	      		public void actionPerformed( java.awt.event.ActionEvent e )
	     		{
	     			sumFlag = true;
	    		}
	    	} );
	    	detailButton.setBackground( panelbg );
		   	detailButton.setForeground( yellowColor );
		   	detailButton.addActionListener( new java.awt.event.ActionListener()
	       	{
	      		public void actionPerformed( java.awt.event.ActionEvent e )
	     		{
	     			sumFlag = false;
	     			
	    		}
	    	} );
	       	
	       	javax.swing.JRadioButton allAccButton = new javax.swing.JRadioButton( "All" ); //all accounts button
	       	activeAccButton = new javax.swing.JRadioButton( "Active" ); //active accounts button
	       	allAccButton.setSelected( true );//select All
	       		       
	       	javax.swing.ButtonGroup activegroup = new javax.swing.ButtonGroup();
			activegroup.add(allAccButton);
			activegroup.add(activeAccButton);
			
			allAccButton.setBackground( panelbg );
		   	allAccButton.setForeground( yellowColor );
		   	allAccButton.addActionListener( new java.awt.event.ActionListener() {
	      			public void actionPerformed( java.awt.event.ActionEvent e ) {
	     					activeAccounts = false;
	    				}
	    		} );
			
			activeAccButton.setBackground( panelbg );
		   	activeAccButton.setForeground( yellowColor );
		   	activeAccButton.addActionListener( new java.awt.event.ActionListener() {
	      			public void actionPerformed( java.awt.event.ActionEvent e ) {
	     					activeAccounts = true;
	    				}
	    		} );
	       	
	       	
	       	
	       	
	       	javax.swing.JRadioButton yesButton = new javax.swing.JRadioButton( "Yes" );
	       	javax.swing.JRadioButton noButton = new javax.swing.JRadioButton( "No" );
	    	// Receipt printing defaults to Yes only for posting, menu 4. setSelected does not fire
	    	// the action listeners below. So dupFlag and clearflag keep their reset values until a
	    	// button is clicked.
	    	if (menuSelect == 4)
	    	{
	    		yesButton.setSelected(true);
	    		receiptFlag = true;
	    	}
	    	else
	    	{
	    		noButton.setSelected(true);
	    	}
		   	javax.swing.ButtonGroup group3 = new javax.swing.ButtonGroup();
		   	group3.add(yesButton);
		   	group3.add(noButton);
	       	noButton.setBackground( panelbg );
		   	noButton.setForeground( yellowColor );
		   	noButton.addActionListener( new java.awt.event.ActionListener()
	       	{
	      		public void actionPerformed( java.awt.event.ActionEvent e )
	     		{
	     			dupFlag = false;
	     			clearflag = false;
	     			receiptFlag = false;
	     			
	    		}
	    	} );
	    	yesButton.setBackground( panelbg );
		   	yesButton.setForeground( yellowColor );
		   	// The same Yes/No pair means print receipts on menu 4, show cleared records on menu 13
		   	// and print duplicate stubs on menu 14. So Yes sets all three flags.
		   	yesButton.addActionListener( new java.awt.event.ActionListener()
	       	{
	      		public void actionPerformed( java.awt.event.ActionEvent e )
	     		{
	     			dupFlag = true;
	     			clearflag = true;
	     			receiptFlag = true;
	     			
	    		}
	    	} );
	    	javax.swing.JCheckBox dupButton = new javax.swing.JCheckBox("TWO", false);
	    	dupButton.setBackground( panelbg );
		   	dupButton.setForeground( yellowColor );
	    	dupButton.addItemListener( new java.awt.event.ItemListener()
       		{
        	public void itemStateChanged(java.awt.event.ItemEvent e)
        	{
        		if (e.getStateChange()==java.awt.event.ItemEvent.DESELECTED)
        		{
        			dupReceiptFlag = false;
        		}
				else if (e.getStateChange()==java.awt.event.ItemEvent.SELECTED)
        		{
        			dupReceiptFlag = true;
        		}
       			}
      		});
	       	
	       	commentFlag=false;
	       	JRadioButton commentButton = new javax.swing.JRadioButton("Comments");
	       	javax.swing.JRadioButton vendorButton = new javax.swing.JRadioButton("Vendors");
	       	vendorButton.setSelected(true);
	       	
		   	javax.swing.ButtonGroup group22 = new javax.swing.ButtonGroup();
		   	group22.add(commentButton);
		   	group22.add(vendorButton);
		   	commentButton.setBackground( panelbg );
		   	commentButton.setForeground( yellowColor );
		   	commentButton.addActionListener( new java.awt.event.ActionListener() {
      			public void actionPerformed( java.awt.event.ActionEvent e )
     		{
     			commentFlag = true;
    		}
    		} );
	       	
	       	vendorButton.setBackground( panelbg );
		   	vendorButton.setForeground( yellowColor );
		   	vendorButton.addActionListener( new java.awt.event.ActionListener()
		   	{
      			public void actionPerformed( java.awt.event.ActionEvent e )
     		 	{
     			commentFlag = false;
    		 	}
    		} );
	       	
	       	javax.swing.JRadioButton onButton = new javax.swing.JRadioButton( "On" );
	       	javax.swing.JRadioButton offButton = new javax.swing.JRadioButton( "Off" );
	       	onButton.setSelected(true);
		   	javax.swing.ButtonGroup group2 = new javax.swing.ButtonGroup();
		   	group2.add(onButton);
		   	group2.add(offButton);
	       	onButton.setBackground( panelbg );
		   	onButton.setForeground( yellowColor );
		   	onButton.addActionListener( new java.awt.event.ActionListener()
	       	{
	      		public void actionPerformed( java.awt.event.ActionEvent e )
	     		{
	     			onFlag = true;
	    		}
	    	} );
	    	offButton.setBackground( panelbg );
		   	offButton.setForeground( yellowColor );
		   	offButton.addActionListener( new java.awt.event.ActionListener()
	       	{
	      		public void actionPerformed( java.awt.event.ActionEvent e )
	     		{
	     			onFlag = false;
	    		}
	    	} );
			
			dateFromC.setText(dateFROM);
			dateToC.setText(dateTO);
			todayDateC.setText(postdate);
			
			distFromC.addItem("");

			// Each entry is cut at the brackets. With two "[" tokens the text before "[" is kept,
			// so "Lincoln [042]" gives "Lincoln ". With one token the text before the first "]" is
			// kept, so "042]" gives "042". Any other token count keeps the entry whole. The
			// account and vendor loops below use the same rule.
			for (int i =0; i < districtVectorV.size(); i++)
			{
				String d = districtVectorV.elementAt(i).toString();
				StringTokenizer str = new StringTokenizer(d, "[");
				int len = str.countTokens();
				if (len == 1 || len == 2)
				{
					d = str.nextToken();
					StringTokenizer str2 = new StringTokenizer(d, "]");
					if (len == 1)
						d = str2.nextToken();
				}
				distToC.addItem(d);
				distFromC.addItem(d);
			}
			// 999 exists only in the TO list and is the default upper district bound. The FROM
			// list instead starts with the blank entry added above.
			distToC.addItem("999");
			distToC.setSelectedItem("999");
			
			scFromC.addItem("");		
			for (int j = 0; j < siteVectorV.size(); j ++)
			{
				String p = StringUtil.scrub((String) siteVectorV.elementAt(j));
				scToC.addItem(p);
				scFromC.addItem(p);
			}
			
			// 700 is added only when the site list lacks it, so it never appears twice. It is the
			// default upper school bound.
			if ( !siteVectorV.contains("700"))
			{
				scFromC.addItem("700");
				scToC.addItem("700");
			}
					
			scToC.setSelectedItem("700");
	        
	        //if KP school, then remove all elements from scFromC, scToC, distFromC, distToC and load school and district data from
               //only this location
               
			if (hasKP && !schoolNumberS.equals("700"))
			{
				distFromC.removeAllItems();
				distToC.removeAllItems();
				scToC.removeAllItems();
				scFromC.removeAllItems();
				
				scFromC.addItem(schoolNumberS);
				scToC.addItem(schoolNumberS);
				distFromC.addItem(schoolDistrictS);
				distToC.addItem(schoolDistrictS);
			}
        		
			// On a non-editable JComboBox, setSelectedItem with a value that is not in the list
			// leaves the selection unchanged. So a school or district missing from the lists keeps
			// the 999 and 700 ends chosen above.
			distToC.setSelectedItem(schoolDistrictS);
			distFromC.setSelectedItem(schoolDistrictS);
			scToC.setSelectedItem(schoolNumberS);
			scFromC.setSelectedItem(schoolNumberS);
			for (int i =0; i < accountVectorV.size(); i++)
			{
				String d = accountVectorV.elementAt(i).toString();
				StringTokenizer str = new StringTokenizer(d, "[");
				int len = str.countTokens();
				if (len == 1 || len == 2)
				{
					d = str.nextToken();
					StringTokenizer str2 = new StringTokenizer(d, "]");
					if (len == 1)
						d = str2.nextToken();
				}
				accToC.addItem(d);
				accFromC.addItem(d);
				// The first account becomes the from-end. Every later one overwrites the to-end,
				// so the span defaults to first through last. With a single account, accTO is not
				// set here.
				if (i == 0)
				{
					accFROM = d;
					accFromC.setSelectedItem(d);
				}
				else 
				{
					accTO = d;
					accToC.setSelectedItem(d);
				}
			}
			
			for (int i=0;i<vendorListV.size();i++)
           	{
				String d = vendorListV.elementAt(i).toString();
				StringTokenizer str = new StringTokenizer(d, "[");
				int len = str.countTokens();
				if (len == 1 || len == 2)
				{
					d = str.nextToken();
					StringTokenizer str2 = new StringTokenizer(d, "]");
					if (len == 1)
						d = str2.nextToken();
				}
				vendToC.addItem(d);
				vendFromC.addItem(d);
				// The first vendor is the from-end and the last is the to-end. With a single
				// vendor only the from-end is set.
				if (i == 0)
				{
					vendFROM = d;
					vendFromC.setSelectedItem(d);
				}
				else if (i == vendorListV.size()-1)
				{
					vendTO = d;
					vendToC.setSelectedItem(d);
				}
			}
			
			// FundsManagement.doc holds one value per line: district TO, district FROM, school TO,
			// school FROM, then the from-date. The OK handler writes it in this same order. If the
			// file is missing, the defaults chosen above stay and receiptNum is cleared.
			try{
				BufferedReader in = new java.io.BufferedReader( new FileReader("FundsManagement.doc"));
				
				DistTO = in.readLine();
				distToC.setSelectedItem(DistTO);
				DistFROM = in.readLine();
				distFromC.setSelectedItem(DistFROM);
				scTO = in.readLine();
				scToC.setSelectedItem(scTO);
				scFROM = in.readLine();
				scFromC.setSelectedItem(scFROM);
				// A stored date of "null" keeps the date already in dateFROM rather than the text
				// "null".
				String test = in.readLine();
				if (test.equals("null"))
					dateFromC.setText(dateFROM);
				else
				{
					dateFROM = test;
					dateFromC.setText(dateFROM);
				}
				in.close();
				
			} //end of try
			catch(Exception ie)
			{
				System.out.println("File did convert date right");
				receiptNum = "";
			}
			
			// A from-date at the start of a half year sets the to-date to the end of that fiscal
			// span. 07/01/2002 gives 06/30/2003, and 01/01/2002 gives 12/31/2002. The date must
			// split into three "/" parts. Otherwise the tokenizer throws and the outer catch shows
			// the error dialog.
			if (dateFROM.startsWith("07/01") || dateFROM.startsWith("01/01"))
			{
				String temp = dateFromC.getText();
				StringTokenizer datefix = new java.util.StringTokenizer(temp, "/");
				String month = datefix.nextToken();
				String day = datefix.nextToken();
				String year = datefix.nextToken();
				if (day.equals("01") && (month.equals("07") || month.equals("01")) )
				{
					if (month.equals("07"))
					{
						month = "06";
						day = "30";
						year = String.valueOf(Integer.parseInt(year)+1);
					}
					else
					{
						month ="12";
						day = "31";
					}
					dateTO = month+"/"+day+"/"+year;
					dateToC.setText(dateTO);
				}
				else
				{
					dateTO = dateNow;
					dateToC.setText(dateNow);
				}
			}// end of if date == 01/01
			
			// datesFund.doc holds monthStart, monthEnd, yearStart and yearEnd, one per line, in
			// the order the OK handler writes them. If the file is missing, the 07 and 2002
			// defaults stay.
			try {
				BufferedReader in = new java.io.BufferedReader( new FileReader("datesFund.doc"));
				String temp = in.readLine();
				monthStart.setText(temp);
				temp = in.readLine();
				monthEnd.setText(temp);
				
				temp = in.readLine();
				yearStart.setText(temp);
				temp = in.readLine();
				yearEnd.setText(temp);
				
				in.close();
			} catch (Exception ie) {
				System.out.println("File did convert date right");
			}
			
			
			//receipt number
			if (menuSelect == 4)
			{
				try{
					BufferedReader in = new java.io.BufferedReader( new FileReader("ReceiptFM.doc"));
					String trying = in.readLine();
					if (trying.equals("null") || trying.equals(""))
						receiptNum = "0";
					else
						receiptNum = trying;
					in.close();
				} //end of try
				catch(Exception ie)
				{
					System.out.println("File did convert date right");
					receiptNum = "";
				}
			}
			
			System.out.println("menuSelect: "+menuSelect);
		if ((menuSelect >= 5 && menuSelect <= 12 ) || menuSelect == 25 || menuSelect == 26 || menuSelect == 77 || menuSelect ==29)
			{
				dateToC.setText(dateTO);
			}
			if(menuSelect!=1 || menuSelect != 14)
			{
				dateFromC.setBackground( yellowColor );
			
				dateToC.setBackground( yellowColor );
				accToC.setBackground( yellowColor );
				accFromC.setBackground( yellowColor );
				vendToC.setBackground( yellowColor );
				vendFromC.setBackground( yellowColor );
				
				onlySupp.setBackground(panelbg); //other colors are already set
				
				dateFromC.addMouseListener( new java.awt.event.MouseAdapter()
				{
					public void mousePressed(java.awt.event.MouseEvent e )
					{
						showDate(dateFromC,2); //value 2 for FROM date				
					}
				});
				dateToC.addMouseListener( new java.awt.event.MouseAdapter()
				{
					public void mousePressed(java.awt.event.MouseEvent e )
					{
						showDate(dateToC,1); //value 1 for TO date		
					}
				});
			}
			if(menuSelect == 4 || menuSelect == 14)
			{
				todayDateC.setText(postdate);
				todayDateC.setBackground( yellowColor );
				todayDateC.addMouseListener( new java.awt.event.MouseAdapter()
				{
					public void mousePressed(java.awt.event.MouseEvent e )
					{
						showDate(todayDateC, 3); //value 3 for postDate
					}
				});
			}
			
	       	// These listeners are attached only after the lists are filled, trimmed for a KP
	       	// school and preselected. That is why the removeAllItems and setSelectedItem calls
	       	// above do not overwrite scFROM, DistFROM and the other range fields.
	       	scFromC.addItemListener( new java.awt.event.ItemListener()
	       	{
	       		public void itemStateChanged( ItemEvent e )
	       		{
	         		// This reads the current selection rather than the event item, so both event
	         		// kinds leave the new school. Blanks around the value are trimmed.
	         		scFROM = scFromC.getSelectedItem().toString();
	         		scFROM = (scFROM != null) ? scFROM.trim() : "";
	         		SchoolFrom = scFROM;
	         		SchoolNo = scFROM;
	         		
	       		}
	       	} );	
			scToC.addItemListener( new java.awt.event.ItemListener()
	       	{
	       		public void itemStateChanged( ItemEvent e )
	       	{
	         		scTO = scToC.getSelectedItem().toString();
	         		scTO = (scTO != null) ? scTO.trim() : "700";
	         		SchoolTo = scTO;
	       		}
	       	} );
	       	distFromC.addItemListener( new java.awt.event.ItemListener()
	       	{
	       		public void itemStateChanged( ItemEvent e )
	       		{
	         		// Swing sends a DESELECTED event carrying the old item and then a SELECTED
	         		// event carrying the new one. DistFROM ends on the new choice because the
	         		// SELECTED event comes last. The same holds for the district, account and
	         		// vendor listeners below.
	         		DistFROM = e.getItem().toString();
	       		}
	       	} );
			
			distToC.addItemListener( new java.awt.event.ItemListener()
	       	{
	       		public void itemStateChanged( ItemEvent e )
	       		{
	         		DistTO = e.getItem().toString();
	       		}
	       	} );
	       	
	       	accFromC.addItemListener( new java.awt.event.ItemListener()
	       	{
	       		// Picking a from-account also moves the to-account to the same value. That fires
	       		// accToC's listener, so accTO is set there and then set again here. A single
	       		// account is the default span until the to-end is changed.
	       		public void itemStateChanged( ItemEvent e )
	       		{
	         		accFROM = e.getItem().toString();
	         		accToC.setSelectedItem(accFROM);
	         		accTO = accFROM;
	       		}
	       	} );
			
			accToC.addItemListener( new java.awt.event.ItemListener()
	       	{
	       		public void itemStateChanged( ItemEvent e )
	       		{
	         		accTO = e.getItem().toString();
	       		}
	       	} );
	       	
	       	vendFromC.addItemListener( new java.awt.event.ItemListener()
	       	{
	       		public void itemStateChanged( ItemEvent e )
	       		{
	         		vendFROM = MakeString((String)e.getItem());
	       		}
	       	} );
	    	vendToC.addItemListener( new java.awt.event.ItemListener()
	       	{
	       		public void itemStateChanged( ItemEvent e )
	       		{
	         		vendTO = MakeString((String)e.getItem());
	       		}
	       	} );
	       	
	       	onlySupp.addChangeListener(new ChangeListener() {
	       		public void stateChanged(ChangeEvent ce) {
	       			onlySuppB = onlySupp.isSelected();
	       		}
	       	});
	       	
	       	
	       	
	       	scFromC.setBackground( yellowColor );
		   	scToC.setBackground( yellowColor );
		   	distFromC.setBackground( yellowColor );
		   	distToC.setBackground( yellowColor );
	       	
	       	PAMSLabel fromscLabel = new PAMSLabel( "FROM:","From this School Range", true, false );
		   	
		   	PAMSLabel fromdistLabel = new PAMSLabel( "FROM:", "From this District Range", true, false );
		   	PAMSLabel toscLabel = new PAMSLabel( "        TO:", "To this School Range", true, false );
		   	PAMSLabel todistLabel = new PAMSLabel( "         TO:", "To this District Range", true, false );
		   	PAMSLabel scLabel = new PAMSLabel( "SCHOOL RANGE:  ", "School Range for Listing", true, false );
		   	
		   	PAMSLabel distLabel = new PAMSLabel( "DISTRICT RANGE: ", "District Range for Listing", true, false );
		   	
		   	// Menus 1, 14 and 6 get no date-range row. Menu 6 uses the month/year row below
		   	// instead.
		   	if (menuSelect != 1 && menuSelect != 14 && menuSelect != 6)
		   	{
			   	PAMSLabel dateLabel;
			   	PAMSLabel fromdtLabel = new PAMSLabel( "FROM:",
																  "From this Date Range", true, false);
			   	PAMSLabel todtLabel = new PAMSLabel( "    TO:",
																  "To this Date Range", true, false);
			   	
			   	
			   	if (menuSelect == 10 || menuSelect == 11 || menuSelect == 12)
			   		dateLabel = new PAMSLabel( "ACCT CYCLE:",
															   					  "Account Range for Listing", true, false);
			   	else
			   		dateLabel = new PAMSLabel( "DATE RANGE: ",
															   					  "Date Range for Listing", true, false);
		   		dateLabel.setPreferredSize(new Dimension(100, 27));
			   	fromdtLabel.setPreferredSize(new Dimension(100, 27));
			   	dateFromC.setPreferredSize(new Dimension(100, 27));
			   	todtLabel.setPreferredSize(new Dimension(60, 27));
			   	dateToC.setPreferredSize(new Dimension(100, 27));
			   	bPanel.add( dateLabel );
		   		bPanel.add( dateFromC );
		   		bPanel.add( todtLabel );
			   	bPanel.add( dateToC );
		   	}
		   	
		   	
		   	if (receiptNum.equals("null"))
		 	{
		 		receiptNum = "0";
		 	}
		 	
		   	if (menuSelect == 4)
		   	{
		   		PAMSLabel labelPrint = new PAMSLabel( "PRINT RECEIPTS:",
																  "Print receipts", true, false);
		   		labelPrint.setPreferredSize(new Dimension(100, 15));
		  		scPanel.add( labelPrint );
		  	   
			   	yesButton.setPreferredSize(new Dimension(70, 15));
				noButton.setPreferredSize(new Dimension(70, 15));
				dupButton.setPreferredSize(new Dimension(70, 15));
				scPanel.add( yesButton );
				scPanel.add( noButton );	
				scPanel.add( dupButton );
		   	}
			
			if (menuSelect == 6)
			{
				PAMSLabel todtLabel = new PAMSLabel( "MONTH SHOW:",
																  "Month you want to see", true, false);
		   		
				PAMSLabel dateLabel = new PAMSLabel( "FISCAL START:",
																  "Fiscal Start Date", true, false);
				
				final javax.swing.JLabel dateOne = new JLabel ("/01/");
				dateOne.setForeground(yellowColor);
				final javax.swing.JLabel dateTwo = new JLabel ("/**/");
				dateTwo.setForeground(yellowColor);
				
				monthStart.addMouseListener( new java.awt.event.MouseAdapter()
				{
					public void mousePressed(java.awt.event.MouseEvent e )
					{
						showDate(monthStart,yearStart);
					}
				});
				
				monthEnd.addMouseListener( new java.awt.event.MouseAdapter()
				{
					public void mousePressed(java.awt.event.MouseEvent e )
					{
						showDate(monthEnd,yearEnd);
					}
				});
				
				
				dateLabel.setPreferredSize(new Dimension(100, 15));
				monthStart.setPreferredSize(new Dimension(40, 20));
				dateOne.setPreferredSize(new Dimension(20, 15));
				yearStart.setPreferredSize(new Dimension(40, 20));
				todtLabel.setPreferredSize(new Dimension(100, 15));
				monthEnd.setPreferredSize(new Dimension(40, 20));
				dateTwo.setPreferredSize(new Dimension(20, 15));
				yearEnd.setPreferredSize(new Dimension(40, 20));
				
				
				bPanel.add( dateLabel );
				bPanel.add( monthStart );
				bPanel.add( dateOne );
				bPanel.add( yearStart );
				bPanel.add( todtLabel );
				bPanel.add( monthEnd );
				bPanel.add( dateTwo );
				bPanel.add( yearEnd );
				
				
				
			}
				
		   	
		   	if (menuSelect == 4)
		   	{
		   		PAMSLabel todayLabel = new PAMSLabel( "POST DATE:    ",
																  "Date of Transaction Posting", true, false);
		   		todayLabel.setPreferredSize(new Dimension(100, 27));
		   		ePanel.add( todayLabel );
		   		dateFromC.setBackground( yellowColor );
		   		
		   		
		   		todayDateC.setPreferredSize(new Dimension(100, 27));
		   		ePanel.add( todayDateC );
		   		
		   		PAMSLabel receiptLabel = new PAMSLabel( "RECEIPT NO: ",
																  "Next receipt number", true, false);
		   		receiptLabel.setPreferredSize(new Dimension(100, 27));
		   		receiptNum = receiptNum.trim();
	 			// Only an empty receipt number, from a missing or unreadable ReceiptFM.doc,
	 			// triggers the lookup. A stored "0" does not. The next number is one past the
	 			// highest DEP receipt, so a maximum of 1041 gives 1042.
	 			if (receiptNum.equals("null") || receiptNum.equals(""))
				{
					String query = "Select max(glreceipt) from gledger where glckno = 'DEP'";
					ResultSet receiptV = dlink.executeQuery(query, false);
					try{
						receiptNum = receiptV.getString("max");
						receiptNum = receiptNum.trim();
						int rec = Integer.parseInt(receiptNum);
						rec++;
						receiptNum = String.valueOf(rec);
				
					}
					catch(Exception io) {
						System.out.println("Error is receipt finding: " + io);
					}
				}
		   		
		   		receiptF = new javax.swing.JTextField(receiptNum, 5);
		   		receiptF.setBackground( yellowColor );
		   		receiptF.setPreferredSize(new Dimension(80, 27));
		   		
		   		ePanel.add(receiptLabel);
		   		ePanel.add( receiptF );
		   	}
		   	else if (menuSelect == 14)
		   	{
		   		PAMSLabel todayLabel = new PAMSLabel( "PRINT ALL THE CHECKS ON AND BEFORE:",
																  "Check dates to print", true, false);
		   		todayLabel.setPreferredSize(new Dimension(250, 15));
		   		ePanel.add( todayLabel );
		   		dateFromC.setBackground( yellowColor );
		   		
		   		todayDateC.setPreferredSize(new Dimension(80, 20));
		   		ePanel.add( todayDateC );
		   		
		   		PAMSLabel reportLabel = new PAMSLabel( "CHECK TYPE:     ",
																  "Type of Checks to be generated", true, false);
		   		reportLabel.setPreferredSize(new Dimension(150, 15));
		   		sumButton.setPreferredSize(new Dimension(80, 15));			
		   		detailButton.setPreferredSize(new Dimension(80, 15));
		   		gPanel.add( reportLabel );
		   		gPanel.add( sumButton );		
		   		gPanel.add( detailButton );
		   		
		   		PAMSLabel start = new PAMSLabel( "START AT CHECK NUMBER: ",
																  "Start at the check number you want to begin at", true, false );
		   		start.setBackground( yellowColor );
		   		start.setPreferredSize(new Dimension(180, 15));
		   		checkno.setPreferredSize(new Dimension(80, 20));
		   		fPanel.add(start);
		   		fPanel.add(checkno);
		   		
		   		PAMSLabel dup = new PAMSLabel( "PRINT DUPLICATE STUBS",
																  "", true, false );
		   		dup.setPreferredSize(new Dimension(150, 15));
		   		yesButton.setPreferredSize(new Dimension(80, 15));
				noButton.setPreferredSize(new Dimension(80, 15));
				scPanel.add(dup);
		   		scPanel.add( yesButton );
				scPanel.add( noButton );
				PAMSLabel comment = new PAMSLabel( "PRINT on Comment:",
																	"Print the Vendor Referrance or the Comments on the Check's Comment line", true, false );
		   		comment.setPreferredSize(new Dimension(150, 15));
		  	 	bPanel.add(comment);
		   		bPanel.add( commentB );		
		   		bPanel.add( refernoB );
		   		bPanel.add( blankB );
		   		
		   	}
		   	else if (menuSelect == 13)
		   	{
		   		PAMSLabel clear = new PAMSLabel( "SHOW CLEARED RECORDS    ",
																  "Shows records previous marked as cleared", true, false);
		   		clear.setPreferredSize(new Dimension(170, 15));
		   		yesButton.setPreferredSize(new Dimension(80, 15));
				noButton.setPreferredSize(new Dimension(80, 15));
		   		scPanel.add(clear);
		   		scPanel.add( yesButton );
				scPanel.add( noButton );	
		   	}
		   	
		   	if ((menuSelect >= 5 && menuSelect <=12 ) || menuSelect == 15 || menuSelect == 25 || menuSelect == 26 || menuSelect == 77 || menuSelect ==29)
		   	{
		   		// Only menus 5 and 6 offer the active/all account choice, the Summary/Detail
		   		// choice and the Comments/Vendors choice.
		   		if (menuSelect == 5 || menuSelect == 6)
		   		{
		   			//put the show only active options in
		   			PAMSLabel allAccLabel = new PAMSLabel ( "ACCOUNTS:", "Show only active accounts, or all accounts", true, false );
		   			allAccLabel.setPreferredSize(new Dimension(100, 15));
		   			
		   			allAccButton.setPreferredSize(new Dimension(100, 15));
		   			activeAccButton.setPreferredSize(new Dimension(80, 15));
		   			
		   			allAccPanel.add( allAccLabel );
		   			allAccPanel.add( allAccButton );
		   			allAccPanel.add( activeAccButton );
		   		
		   			PAMSLabel reportLabel = new PAMSLabel( "REPORT TYPE:     ",
																  "Type of Report to be generated", true, false);
					reportLabel.setPreferredSize(new Dimension(100, 15));
					
			   		ePanel.add( reportLabel );	  
					sumButton.setPreferredSize(new Dimension(100, 15));		
			   		detailButton.setPreferredSize(new Dimension(80, 15));
			   		ePanel.add( sumButton );	  
			   		ePanel.add( detailButton );	 
			   		
			   		
			   		PAMSLabel reportLabel2 = new PAMSLabel( "SHOW:     ",
																  "Type of Report to be generated", true, false);
					reportLabel2.setPreferredSize(new Dimension(100, 15));
			   		choicePanel.add( reportLabel2 );			  
					commentButton.setPreferredSize(new Dimension(100, 15));		
			   		vendorButton.setPreferredSize(new Dimension(80, 15));
			   		choicePanel.add( commentButton );			  
			   		choicePanel.add( vendorButton );	
		   		
		   		}
		   		else if (menuSelect == 77 || menuSelect == 7)
		   		{
		   			PAMSLabel reportLabel = new PAMSLabel( "AMOUNT RANGE:",
																  "Amount Number for Search", true, false);
					reportLabel.setPreferredSize(new Dimension(100, 15));
					amount.setPreferredSize(new Dimension(80, 20));
					ePanel.add( reportLabel );
					
					//copy the amount into the TO field as it is typed
					amount.addKeyListener( new java.awt.event.KeyListener()
					{
						// keyTyped runs before the field text changes. keyReleased therefore
						// copies the final text, so TO always ends equal to FROM as it is typed.
						public void keyTyped( java.awt.event.KeyEvent e )
		   				{
		   					String text = amount.getText();
		   					amountTo.setText(text);
		   					amountTo.repaint();
		   				}
		   				public void keyReleased( java.awt.event.KeyEvent e )
		   				{
		   					String text = amount.getText();
		   					amountTo.setText(text);
		   					amountTo.repaint();
		   				}
		   				public void keyPressed( java.awt.event.KeyEvent e )
		   		
		   				{
		   					String text = amount.getText();
		   					amountTo.setText(text);
		   					amountTo.repaint();
		   				}
		   			
					});
					ePanel.add( amount );
					javax.swing.JLabel toLable = new javax.swing.JLabel( "     TO: ");
					toLable.setForeground( yellowColor );
					toLable.setPreferredSize(new Dimension(60, 15));
					ePanel.add( toLable );
					amountTo.setPreferredSize(new Dimension(80, 20));
					ePanel.add( amountTo );
		   			
		   		}
		   		else if (menuSelect == 8)
		   		{
		   			PAMSLabel reportLabel = new PAMSLabel( "PO NO. LOOK UP:",
																  "PO Number for Search", true, false);
					reportLabel.setPreferredSize(new Dimension(100, 15));
					amount.setPreferredSize(new Dimension(80, 20));
					ePanel.add( reportLabel );
					ePanel.add( amount );
		   		}
		   		else if (menuSelect == 9)
		   		{
		   			PAMSLabel reportLabel = new PAMSLabel( "REF NO. TO LOOK UP:",
																  "Reference Number for Search", true, false);
					reportLabel.setPreferredSize(new Dimension(140, 15));
					amount.setPreferredSize(new Dimension(80, 20));
					ePanel.add( reportLabel );
					ePanel.add( amount );
		   		}
		   		else if (menuSelect == 26)
		   		{
		   			PAMSLabel reportLabel = new PAMSLabel( "RECEIPT NO.:  ",
																  "Reference Number for Search", true, false);
					reportLabel.setPreferredSize(new Dimension(100, 15));
					amount.setPreferredSize(new Dimension(80, 20));
					ePanel.add( reportLabel );
					ePanel.add( amount );
		   		}
		   		else if (menuSelect == 29)
		   		{
		   			PAMSLabel reportLabel = new PAMSLabel( "CHECK NO LOOK UP:",
																  "Check Number for Search", true, false);
					reportLabel.setPreferredSize(new Dimension(150, 15));
					amount.setPreferredSize(new Dimension(80, 20));
					ePanel.add( reportLabel );
					ePanel.add( amount );
		   		}
		   		
                else if (menuSelect == 10)
                {
	                PAMSLabel vendLabel = new PAMSLabel ( "VENDOR SPAN:   ", "Vendor Span for Listing", true, false );
					PAMSLabel vendtoLabel = new PAMSLabel( "   TO:", "To this Vendor Range", true, false);
	                PAMSLabel vendfromLabel = new PAMSLabel( "FROM: ", "From this Vendor Range", true, false);
					
					PAMSLabel vendAmountLable = new PAMSLabel ( "TOTAL >= ", "Show only vendors whose Summary Total is greater than or equal to the chosen amount.", true, false);
					
					vendLabel.setPreferredSize(new Dimension(100, 15));
					vendfromLabel.setPreferredSize(new Dimension(80, 15));
					vendFromC.setBounds(150,10,150,15);
	                vendToC.setBounds(150,10,150,15);
	                vendtoLabel.setPreferredSize(new Dimension(45, 15));
					
					vendAmountLable.setPreferredSize(new Dimension(100, 15));
					
	                ePanel.add( vendLabel );
	                ePanel.add( vendFromC );
					ePanel.add( vendtoLabel );
					ePanel.add( vendToC );
					
					ePanel.add (onlySupp);
					
					//amount filter for the vendor totals
					if(menuSelect==10 && !helpTopic.equals("helpfiReport"))
					{
						AmountFilterPanel.add (vendAmountLable);
						AmountFilterPanel.add (VendorAmountFilterTF);
					}
	                
	            }
	           	else if (menuSelect == 12)
                {
                	PAMSLabel sumLabel = new PAMSLabel ( "Include Monthly Summary", "Include the summary by month breakdown on the report", true, false );
                	sumLabel.setPreferredSize(new Dimension(175, 15));
                	
					showMonthSummary.setPreferredSize(new Dimension(100, 15));
					
					showMonthSummary.setBounds(200,10,150,15);
					
	                ePanel.add( sumLabel );
					ePanel.add (showMonthSummary);	                
                }
				else if (menuSelect == 15) //adj detail
				{
					PAMSLabel ttLabel = new PAMSLabel( "RECORDS:",
																  "Type of Record to be included in report", true, false);
		   			ttLabel.setPreferredSize(new Dimension(65, 15));
		   	   
		   			DepositButton.setPreferredSize(new Dimension(70, 15));
		   			PaymentButton.setPreferredSize(new Dimension(75, 15));
		   			AdjButton.setPreferredSize(new Dimension(50, 15));
		   			WithdrawButton.setPreferredSize(new Dimension(85, 15));
		   			ePanel.add( ttLabel );	  
		   			ePanel.add( DepositButton );
		   			ePanel.add( PaymentButton );
		   			ePanel.add( AdjButton );
		   			ePanel.add( WithdrawButton );
				}
				
				PAMSLabel accLabel = new PAMSLabel( "ACCOUNT SPAN:", "Account Span for Listing", true, false );
				PAMSLabel acctoLabel = new PAMSLabel( "          TO:", "To this Account Range", true, false );
				PAMSLabel accfromLabel = new PAMSLabel( "FROM: ", "From this Account Range", true, false );
				accLabel.setPreferredSize(new Dimension(150, 27));
				acctoLabel.setPreferredSize(new Dimension(100, 27));
				accfromLabel.setPreferredSize(new Dimension(100, 27));
				fPanel.add( accLabel );
				accFromC.setBounds(150,10,150,27);
				accToC.setBounds(150,10,150,27);
				fPanel.add( accFromC );
				fPanel.add( acctoLabel );
				fPanel.add( accToC );
	    	}
	    
			
		   	scLabel.setPreferredSize(new Dimension(100, 27));
		   	cPanel.add( scLabel );
		   	fromscLabel.setPreferredSize(new Dimension(100, 27));
		   	scFromC.setBounds(200,10,150,27);
			toscLabel.setPreferredSize(new Dimension(60, 27));
		   	scToC.setBounds(200,10,150,27);		
			cPanel.add( scFromC );
			cPanel.add( toscLabel );
			cPanel.add( scToC );
			
			distLabel.setPreferredSize(new Dimension(100, 27));
			fromdistLabel.setPreferredSize(new Dimension(100, 27));
		   	distFromC.setBounds(150,10,150,27);
			todistLabel.setPreferredSize(new Dimension(60, 27));
		   	distToC.setBounds(150,10,150,27);
		  	dPanel.add( distLabel );
		  	dPanel.add( distFromC );
			dPanel.add( todistLabel );
			dPanel.add( distToC );
				
			// Each GridLayout row count below must equal the panels added in that branch plus the
			// two range rows, cPanel and dPanel, added after the branches. For menu 4 that is 3 +
			// 2 = 5. For menus 5, 6 and 25 it is 5 + 2 = 7. For menu 1 it is 0 + 2 = 2.
			JPanel midPanel = new JPanel();			
			
			   
			if (menuSelect == 1)
			   	midPanel.setLayout(new GridLayout(2, 1));
			else if (menuSelect == 13)
			{
			   	midPanel.setLayout(new GridLayout(4, 1));
			   	midPanel.add(scPanel);
			   	midPanel.add(bPanel);
			}
			else if (menuSelect == 4)
			{
			   	midPanel.setLayout(new GridLayout(5, 1));
		  	 	midPanel.add(ePanel);
			   	midPanel.add(bPanel);			   					
		   		midPanel.add(scPanel);						
		   	}
		   	else if ((menuSelect >=7 && menuSelect <=10) || menuSelect == 15 || menuSelect == 77)
		   	{
		   		// The sixth row is for AmountFilterPanel, added below under the same condition.
		   		if(menuSelect==10 && !helpTopic.equals("helpfiReport"))
		   		{
		   			midPanel.setLayout(new GridLayout(6,1));
		   		}
		   		else
			    {
		   			midPanel.setLayout(new GridLayout(5, 1));
				}
			    midPanel.add(ePanel);
			    midPanel.add(fPanel);
			    midPanel.add(bPanel);
			   	
			   	if(menuSelect==10 && !helpTopic.equals("helpfiReport"))
			   	{
			   		midPanel.add(AmountFilterPanel);
			   	}
		   	}
		   	else if (menuSelect == 26 || menuSelect == 29)
		   	{
		   		midPanel.setLayout(new GridLayout(4, 1));
		   		midPanel.add(ePanel);
		   		midPanel.add(bPanel);
		   	}
		   	else if ((menuSelect >= 5 && menuSelect <=6) || menuSelect ==25)
		   	{
		   		midPanel.setLayout(new GridLayout(7, 1));
		   		midPanel.add(allAccPanel);
		   		midPanel.add(ePanel);
		   		midPanel.add(choicePanel);
		   		midPanel.add(fPanel);
		   		midPanel.add(bPanel);					
		   	}
		   	else if (menuSelect == 11)
		   	{
		   		midPanel.setLayout(new GridLayout(4, 1));
		   		midPanel.add(fPanel);
		   		midPanel.add(bPanel);
		   	}
		   	else if (menuSelect == 12)
		   	{
		   		midPanel.setLayout(new GridLayout(5, 1));
		   		midPanel.add(fPanel);
		   		midPanel.add(bPanel);
		   		midPanel.add(ePanel);
		   	}
		   	else if (menuSelect == 14)
		   	{
		   		midPanel.setLayout(new GridLayout(7, 1));
		   		midPanel.add(ePanel);
		  	 	midPanel.add(fPanel);
			   	midPanel.add(scPanel);					
		   		midPanel.add(gPanel);
		   		midPanel.add(bPanel);
		   	}
		   	else
		   	{
		   		midPanel.setLayout(new GridLayout(3, 1));
		   		midPanel.add(bPanel);
		   	}
		   	midPanel.setBackground( panelbg );
			
			JPanel southPanel = new JPanel( new FlowLayout(FlowLayout.CENTER) );
			southPanel.setBackground( panelbg );
			midPanel.add(cPanel);
			midPanel.add(dPanel);
			tempCon.add(midPanel, "Center");
	
			javax.swing.JLabel blankLabel = new javax.swing.JLabel( "     " );
			blankLabel.setBackground( panelbg );
			blankLabel.setForeground( panelbg );
	 		UIButton okButton = new UIButton("    OK     ", "Save settings and close" );
	    	UIButton cancelButton = new UIButton("  CANCEL  ", " Close without saving" );
	    	okButton.setBackground( panelbg );
		    cancelButton.setBackground( panelbg );
			southPanel.add( okButton );
			southPanel.add( blankLabel );
			southPanel.add( cancelButton );
			tempCon.add(southPanel, "South");
			tempCon.setBackground( panelbg );
			
			// The computed bounds place the dialog at the lower right of the screen, 50 pixels up
			// from the bottom. On a 1920x1080 screen a 500x300 dialog sits at 1420, 730.
			int screenwidth = (int) (java.awt.Toolkit.getDefaultToolkit().getScreenSize().getWidth());
			int screenheight = (int) (java.awt.Toolkit.getDefaultToolkit().getScreenSize().getHeight());
				
			if (menuSelect == 1)
				setupDial.setBounds(300,190,470,150);
			else if (menuSelect == 13 || menuSelect == 26 || menuSelect == 29)
				setupDial.setBounds(300,190,470,200);
			else if (menuSelect == 5 || menuSelect == 25)
			{
				int width = 500;
				int height = 300;
				setupDial.setBounds(screenwidth-width,screenheight-height-50,width,height);			
			}
			else if ((menuSelect >= 7 && menuSelect < 10) || menuSelect == 14 || menuSelect == 77)
			{
				setupDial.setBounds(300,190,480,220);
				if(menuSelect==10 && !helpTopic.equals("helpfiReport"))
				{
					setupDial.setBounds(300,190,480,230);
				}
			}
			else if (menuSelect == 10)
				setupDial.setBounds(250,190,550,230);
			else if (menuSelect == 6)
				setupDial.setBounds(300,190,540,260);	
			else if (menuSelect == 11)
				setupDial.setBounds(300,190,490,220);
			else if (menuSelect == 12)
				setupDial.setBounds(300,190,490,250);
			else if (menuSelect == 14)
				setupDial.setBounds(300,150,500,250);
			else if (menuSelect == 15)
				setupDial.setBounds(300,190,500,200);
			else if (menuSelect == 4)
			{
				int width = 500;
				int height = 300;
				setupDial.setBounds(screenwidth-width,screenheight-height-50,width,height);			
	    	}
			else 
			{
				int width = 500;
				int height = 300;
				setupDial.setBounds(screenwidth-width,screenheight-height-50,width,height);
			}
	   		  	
			okButton.addActionListener(new java.awt.event.ActionListener()
	       	{
	      		public void actionPerformed( java.awt.event.ActionEvent e )
	     		{
	     			// The combo boxes keep their items and selections after dispose, so they are
	     			// still read below.
	     			setupDial.dispose();
	         		DistTO = MakeString( (String) distToC.getSelectedItem() );
	         		DistFROM = MakeString( (String) distFromC.getSelectedItem() );
	         		DistrictTo = DistTO;
	         		DistrictFrom = DistFROM;
	         		DistrictNo = DistFROM;
	         		
	         		scFROM = MakeString( (String) scFromC.getSelectedItem() );
	         		scTO = MakeString( (String) scToC.getSelectedItem() );
	         		SchoolTo = scTO;
	         		SchoolFrom = scFROM;
	         		SchoolNo = scFROM;
	         		
	         		// A vendor total filter is taken only for view 10. Every other view gets "0".
	         		// An empty field also counts as "0".
	         		if ( fileView == 10 )
	         		{
	         			VendorAmount = MakeString( VendorAmountFilterTF.getText() );
	         			
	         			if (VendorAmount.equals(""))
	         				VendorAmount = "0";
	         		}
	         		else
	         		{
	         			VendorAmount = "0";
	         		}
	         		
	         		accFROM = StringUtil.scrub((String)accFromC.getSelectedItem());
	         		accTO = StringUtil.scrub((String)accToC.getSelectedItem());
	         		
	         		// If only one end of the account span is given, it is copied to the other, so
	         		// the report covers that single account.
	         		if( !accFROM.equals("") && accTO.equals(""))
	         			accTO = accFROM;
	         		else if (!accTO.equals("") && accFROM.equals(""))
	         			accFROM = accTO;	         			
	         		
	     			// Only one leading zero is removed, and a value of exactly "0" is left alone.
	     			// "0.50" becomes ".50", and "00" becomes "0".
	     			if (!VendorAmount.equals("0") && VendorAmount.startsWith("0") ) //if zero in front, remove 0 (dollar.cents)
	     			{
						VendorAmount = VendorAmount.substring(1);
					}
					
					// The final value is read from the checkbox here, whatever the change listener
					// last saw.
					onlySuppB = onlySupp.isSelected(); //display only vendors with supplier numbers
					
					// Misc vendors (999999) are included only when the to-vendor is 999999.
					includeMiscVendors = true;
	         		vendTO = StringUtil.scrub((String)vendToC.getSelectedItem());
	         		vendFROM = StringUtil.scrub((String)vendFromC.getSelectedItem());
	         		
	         		//check if only misc number for from & to
	         		if (vendFROM.equals(vendTO) && vendFROM.equals("999999"))
	         		{
	         			vendTO = "99999";
	         			vendFROM = "99999";
	         			
	         			includeMiscVendors = true;
	         		}
	         		else if( vendTO.equals("999999") )
	         		{
	         			includeMiscVendors = true;         			
	         		}
	         		else
	         		{
						includeMiscVendors = false;
					}
					
	         		// A blank from-school is accepted only when the to-school is 700. Otherwise
	         		// the warning shows and nothing is saved or run. The dialog has already been
	         		// disposed by then.
	         		if (scFROM.trim().equals("") && !scTO.equals("700"))
	         		{
	         			JOptionPane.showMessageDialog(fiFinance.this, "School number should not be blank. \nPlease select your school number", "WARNING",JOptionPane.WARNING_MESSAGE);
	         		}
	         		else
	         		{
		     			String amountS = amount.getText();
		     			String amountTO = amountTo.getText();
		     			if (yesButton.isSelected())
		     				receiptFlag = true;
		     			receiptNum = (receiptF.getText() != null) ? receiptF.getText().trim() : "";
		     			String startCheck = "0";
		     			if (menuSelect == 14)
		         			startCheck = checkno.getText();
		         		if (menuSelect == 1 || menuSelect == 13 || menuSelect == 6)
		         		{
		         			if (menuSelect == 6)
		         			{ 
								// Month and year fields become a yyyy-mm-dd span that always
								// starts on day 01 and ends on day 31. Months 07 to 12 of 2002
								// give 2002-07-01 to 2002-12-31.
								dateFrom = yearStart.getText()+"-"+monthStart.getText()+"-01";
								dateTo = yearEnd.getText()+"-"+monthEnd.getText()+"-31";
								try
		  					 	{
					   				// Saved in the same order the reader above expects: two month
					   				// lines, then two year lines.
					   				DataOutputStream out = new java.io.DataOutputStream(
					   					new java.io.FileOutputStream( "datesFund.doc" ));
					   				out.writeBytes((String)monthStart.getText()+"\n"+monthEnd.getText()+"\n");
					   				out.writeBytes((String)yearStart.getText()+"\n"+yearEnd.getText()+"\n");
					   				
				
					   					out.close();
			    			}// end of try
		  					catch ( Exception ie )
					 		{
				    			System.out.println("File did not save" );
					 		}
					 		
								
		         			}
		         		}
		         		else
		         		{
		         			// An empty date string is skipped, so dateFrom or dateTo keeps the
		         			// value it held before.
		         			if( !dateFROM.equals("") )
		         				dateFrom = parseDate(dateFROM);
		         			if( !dateTO.equals("") )
		         				dateTo = parseDate(dateTO);
		         		}
		         		
		         		if (menuSelect == 4)
		         		{
		         			try
		  					 {
					   	     		DataOutputStream out = new java.io.DataOutputStream(
					   	     		new java.io.FileOutputStream( "ReceiptFM.doc" ));
					   	     		// The number is written without a newline. readLine above
					   	     		// still returns it whole.
					   	     		out.writeBytes(receiptNum);
					   				out.close();
			    			 }// end of try
		    				catch ( Exception ie )
					 		{
				    			System.out.println("File did not save" );
					  		}
		    			}
		    			
		    			try
	  					 {
				   	     		DataOutputStream out = new java.io.DataOutputStream(
				   	     		new java.io.FileOutputStream( "FundsManagement.doc" ));
				   	     		// This writes the five lines read back at the next opening, plus
				   	     		// the to-date as a sixth line without a trailing newline. That
				   	     		// line is not read back.
				   	     		out.writeBytes(DistTO +"\n"+ DistFROM + "\n");
				   	     		out.writeBytes(scTO +"\n"+ scFROM + "\n");
				   	     		out.writeBytes(dateFROM +"\n"+ dateTO);
				   				out.close();
		    			}// end of try
	    				catch ( Exception ie )
				 		{
			    			System.out.println("File did not save" );
				  		}
		  						
		         		// The report is chosen by fileView, not menuSelect. Views 5 and 6 split on
		         		// the Summary/Detail choice: 5 maps to Report 6 or 1, and 6 maps to Report
		         		// 5 or 2. View 10 runs PaidDetail only under the "helpfiReport" help
		         		// topic.
		         		if (fileView == 1)
		         		{
		             		MasterList( true, 1, true );
		         		}
		         		else if (fileView == 2)
		         		{
		             		ChartAccount(true, true);
		         		}
		             	else if (fileView == 3)
		             	{ 
		             		BeginBalance(true, true);
		             	}
		             	else if (fileView == 4)
		             	{
		             		PostTrans(true, 1, true);
		             	}
		             	else if (fileView == 5 && sumFlag)
		             	{
		               		Report(6,"0");
		             	}
		             	else if (fileView == 5 && !sumFlag)
		             	{
		               		Report(1,"0");
		             	}
		             	else if (fileView == 6 && sumFlag)
		             	{
		               		Report(5,"0");
		             	}
		             	else if (fileView == 25)
		             	{
		             		Report(3,"0");	
		             	}	
		             	else if (fileView == 6 && !sumFlag)
		             	{
		               		Report(2,"0");
		             	}
		             	else if (fileView == 7)
		             	{
		               		AmtDetail(amountS, amountTO, 1);
		             	}
		             	else if (fileView == 77)
		             	{
		               		AmtDetail(amountS, amountTO, 2);
		             	}
		             	else if (fileView == 8)
		             	{
		               		PODetail(amountS, 1);
		             	}
		             	else if (fileView == 9)
		             	{
		             		PODetail(amountS, 2);
		             	}
		             	else if (fileView == 26)
		             	{
		             		ListReceipts(amountS);
		             	}
		             	else if (fileView == 29)
		             	{
		             		ListChecks(amountS);
		             	}
		             	else if (fileView == 10 && helpTopic.equals("helpfiReport"))
		             	{
		             		PaidDetail();	
		             	}
		             	else if (fileView == 10)
		             	{
		               		VendorDetail();
		             	}
		             	else if (fileView == 11)
		             	{
		             		checkDetail2();
		             	}
		             	else if (fileView == 12)
		             	{
		               		ListDeposit(showMonthSummary.isSelected());
		             	}
		             	else if (fileView ==13)
		             	{
		             		BankRecon(clearflag, fiscalStart, false);
		             	}
		             	else if (fileView == 14)
		             	{
		               		PrintCheck(startCheck, dupFlag, sumFlag, postdate);
		               	}
		             	else if (fileView == 15)
		             	{
		             		AdjDetail();	
		             	}
		             }
			    }
			});
			cancelButton.addActionListener( new java.awt.event.ActionListener()
			{
	     		public void actionPerformed( java.awt.event.ActionEvent e )
	 			{
	    			// setupDial2 may never have been created. Each dispose has its own catch, so a
	    			// failure in one does not skip the other.
	    			try {
	      				setupDial.dispose();
	    			} catch( Exception eieio ) {
					}
					try {
	    				setupDial2.dispose();
					} catch( Exception eieio ) {
					}
				}
	   		} );
			// The dialog is modal, so this call does not return until OK or CANCEL disposes it.
			setupDial.show();

		}// end of try
		catch( Exception setupEx )
		{
	  		System.out.println("in 'showSetupDialog', exception setupEx is:  " + setupEx);
		  	System.out.println( "Unable to show the setup dialog screen" );
		  	setupEx.printStackTrace();
		
		  	myDialog = new showDialog(getContentPane(), "Error 15: " + setupEx + "\n You must have a gledger database to use this program. \n Check with your Technology Director to verify", true ); 	
		} // end of catch
	} // end of 'showSetupDialog'

	
}
