package pams.finance;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.misc.KeyWatcher;
import pams.misc.PAMSComboBox;
import pams.misc.PrintPrep;
import pams.misc.manualReader;
import pams.ui.UIButton;

public class DistrictSalesSchedule extends javax.swing.JFrame implements Runnable
{
	private int lastColumn = 0;
	
	private Vector districtV = new Vector(1,1);
    private Vector projectV = new Vector(1,1);
	
	private manualReader createCombo = null;
	private JDialog PrintingDialog = new JDialog(this);
	
    private KeyWatcher kw;
	private Color panelbg = new Color(102,153,153); 

	public JTable DistrictSalesTable = new JTable(sorter);

			private ResultSet myRS2 = null;

	private myUsefulThread updateThread = new myUsefulThread();

	private CostThread costing = new CostThread();

	private QuitSaves QuitThread = new QuitSaves();

	private JDialog PrinterSetupFrame = new JDialog();

			private UIButton OKSetupB = new UIButton(" OK ");

			private UIButton CancelSetupB = new UIButton(" Cancel ");


	private boolean printerBusy = false;


	private boolean ReportTable = false;
	private Thread t;
	
	private String BillNamePS = "";

	private String BillCityPS = "";
	
	private String BillBoardPS ="";
	
	private String BillAddressPS = "";
	
	private String BillZipPS = "";
	
	private String DescPS = "";
	
	private JTextField SendToNameT = new JTextField();
	
	private JTextField SendToAttentionT = new JTextField();
	
	private JTextField SendToBoardT = new JTextField();
	
	private JTextField SendToAddressT = new JTextField();
	
	private JTextField SendToCityT = new JTextField();
	
	private JTextField SendToZipT = new JTextField();
		
	private JTextField DescArea = new JTextField();
				
	private JComboBox SelectedParish = new JComboBox();
	
	private int Begin = 0;
	private int multiple = 0;
	
	private int DistNum=0;
	
	private String CurrentYear = "";
	
	private PAMSComboBox yearC = null;
	
	private static String YearString = "";
	private static String LastBoard = "                        ";
	
	private int MaxCol = 58;
	private int PROJ = 23;
	
	private String[] Description = new String[MaxRow];
	

	
	
		
    
    public String BuildMessage(String header)
    {
      
        String colName = null;

        String ValueS = "";
	
	
         int rowCount = 20;
        int colCount = 4;
	int row = 0;
		
	int col = 0;
	int len = 0;
        float CurrentCost = 0;
		
        header = header.toUpperCase();
	
	String result = header;
		
	
	String Amount = "0.0";


	String QueryS = "";
	
	String DSPROJECT = "";
	String DSDISTRICT = "";
	
	float Totals = 0;
		
	Begin = ((Begin-1)*2);
	
	int End = Begin + 2;
	
		
	for(int spaces = 0; spaces < 43; spaces++) result = result + " ";
	
	result = result + "                             ___________________\n";
	
	boolean Print = false;
	boolean newOne = false;
		
	for(row = 0; row <rowCount; row++)
	{		
			
	
	   DSPROJECT = projectV.elementAt(row+2).toString().trim();
			
			
	   if(newOne) { result = result + "                                      ___________________\n";}
	   
	   newOne = false;
	   
	
	for(int DistrictNum = Begin; DistrictNum < End; DistrictNum++)
	{
			  
	    DSDISTRICT = districtV.elementAt(DistrictNum).toString().trim();
	    
	    System.out.println(DSDISTRICT+" Num: "+DistrictNum);
				 
	QueryS = "SELECT dsproject, dsnewamt, dsnewcost FROM dsales WHERE dsassociated = '"+DSDISTRICT+"' "+
	    
	"and dsproject = '"+DSPROJECT
	
	+
				 
				 "' and dsyear = '"+CurrentYear+"'";
	    
	QueryTime2(QueryS);
			
	ValueS="";
			
	if(myRS2 != null)
	{
	try
	{
	    myRS2.first();
		
	String CurrentAmount = "";
	
	try{
        CurrentAmount = myRS2.getString("dsnewamt");
        }
        catch(Exception exc)
        {
        	displayError(exc);
        	}
	
				
				float CurrentAmountInt = 0;
				
				try{CurrentAmountInt = Float.parseFloat(CurrentAmount);}
				
				catch(NumberFormatException nfe)
				{displayError(nfe); }
				
				
				if(DistrictNum % 2 != 0  && Print) { newOne = true; }
				
				Print = false;
				
				if(CurrentAmountInt > 0)
				{
	    
	if(DSPROJECT.equalsIgnoreCase("JCAMPUS SUPPORT") && DistrictNum % 2 == 0 )
	 {
		Description[row] = "JCAMPUS"; }
	
                if(DistrictNum % 2 != 0 )
				{
				    
				    	if(!DSPROJECT.endsWith("SUPPORT"))
				    	{
				    	    	Description[row] = DSPROJECT+" SUPPORT"; 
				    	}
				    	
				    	newOne = true;
				    	
				    	if(!DescPS.equals(""))
				    	{
				    	    Description[row] = Description[row];
				    	}
				    	
				    	
				    }
				
				
				
				if(Description[row] != null && !Description[row].equals("null"))
				{
				    ValueS = Description[row];
				    Description[row] = "null";
				}
				
				else
				ValueS = projectV.elementAt(row+2).toString().trim();
				
				
				len = ValueS.length();
				
				Print = true;
				
				
				if(ValueS == null || ValueS.equals("")) break;
				if(len<30) for(int d=1; d<=30-len; d++) ValueS = " "+ValueS;
				else ValueS = ValueS.substring(0,30);
				
				result = result + ValueS +" | ";
				
				ValueS = CurrentAmount;
				len = ValueS.length();
				
				for(int d=1; d<=3-len; d++) ValueS = " "+ValueS;
				if (ValueS.length()>3) ValueS = ValueS.substring(0,3);
				
				result = result + ValueS +" | ";
				
				CurrentAmount = myRS2.getString("dsnewcost");
				
				
				
				float CurrentCostFloat = myRS2.getFloat("dsnewcost");
				
				Totals = Totals + CurrentCostFloat;
				
				ValueS = CurrentAmount;
				String LastValueS = "$ "+ ValueS + ".00";
				
				len = LastValueS.length();
				
				if(len < 13) { for(int d=1; d<=13-len; d++) LastValueS = " "+LastValueS; }
			    else LastValueS = LastValueS.substring(0,14);
									
				
				CurrentCostFloat = CurrentCostFloat / CurrentAmountInt;
				
				
				
				Float TrueMid = new Float(CurrentCostFloat);
				
				String Each = TrueMid.toString();
				
				
	
				Each = Each.substring(0,Each.length()-2);
				
				for(int chars = 0; chars < Each.length(); chars++)
				{
				    if(Each.charAt(chars)=='.')
				    {
				
				    	CurrentCostFloat += 1;
												
				    	TrueMid = new Float(CurrentCostFloat);
														
				    	Each = TrueMid.toString();
				    	Each = Each.substring(0,chars);
				    }
				}
							
				
				Each = "$ "+ Each + ".00";
				len = Each.length();
				
				
				if(len < 13) { for(int d=1; d<=13-len; d++) Each = " "+Each; }
			    else Each = Each.substring(0,14);
				
			    
			    
			    result = result + LastValueS +
				
				" \n";	
												
				Print = true;
				
				}
				
				
			
	} catch (SQLException sqle)
					{
			displayError(sqle);
				String message3 = "An SQL Error Occurred in Preparing Print (Building Message): "+sqle.getMessage();
						System.out.println(message3);
				
					}
					
					if(t == null) { break; }
	}
					
					}
	
	}
		
		
		Float FinalTotal = new Float(Totals);
		
		ValueS = FinalTotal.toString();
		
		len = ValueS.length();

		
		String Space = "                    ";
		
		if(ValueS.length() > 19) ValueS = ValueS.substring(0,19);
		
		result = result + "\n"+Space+"TOTAL PROPOSAL AMOUNT: $"+ValueS+"0 \n";
	
		for(int blankSep = 0; blankSep<6; blankSep++)
		result = result + " \n";
		
		String Footer = "\n";
				Footer = Footer + "BelbeTec / PAMS   \n";
				Footer = Footer + "Software that Empowers Educators  \n";
				Footer = Footer + "100 Sample Road Ste 1  \n";
				Footer = Footer + "Sampletown, ST 00000  \n";
				Footer = Footer + "(555)555-0100  \n";
				Footer = Footer + "\n";

		result = result +Footer;
	
	result = result.trim();
	return result;


	
	
	
    }// ends print message of spreadsheet selected
    
    private void register(JTextField ob)
    {
    	kw.addKeyCheck(ob,1);
    }
    
    private void register(JTextField ob, int val)
    {
    	kw.addKeyCheck(ob,val);
    }
    
    public void DisplayPrintSetupDialog()
    {
	PrinterSetupFrame = new JDialog();

	SendToNameT = new JTextField();
	SendToBoardT = new JTextField();
	SendToAttentionT = new JTextField();
	SendToAddressT = new JTextField();
	SendToCityT = new JTextField();
	SendToZipT = new JTextField();
	DescArea = new JTextField();

        JPanel SetupPanel = new JPanel();
       
	PrinterSetupFrame.setLocation(200,150);
        
	JPanel SetupTitlePanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
	JPanel SetupCenterPanel = new JPanel(new GridLayout(4,2));
	JPanel SetupBottomPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

	SetupPanel.setBackground(panelbg);

	JPanel Row1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
	JPanel Row2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
	JPanel Row3 = new JPanel(new FlowLayout(FlowLayout.CENTER));
	JPanel Row4 = new JPanel(new FlowLayout(FlowLayout.CENTER));
	JPanel Row5 = new JPanel(new FlowLayout(FlowLayout.CENTER));
	JPanel Row6 = new JPanel(new FlowLayout(FlowLayout.CENTER));
	JPanel Row7 = new JPanel(new FlowLayout(FlowLayout.CENTER));
	JPanel Row8 = new JPanel(new FlowLayout(FlowLayout.CENTER));

	JPanel BlankRow = new JPanel(new FlowLayout(FlowLayout.CENTER));
	JPanel BlankRow2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
	
	BlankRow.setBackground(panelbg);
	BlankRow2.setBackground(panelbg);

	JLabel BlankLabel1 = new JLabel("     ");
	JLabel BlankLabel2 = new JLabel("     ");
	JLabel BlankLabel3 = new JLabel("     ");
	JLabel BlankLabel4 = new JLabel("     ");
	JLabel BlankLabel5 = new JLabel("     ");
	JLabel BlankLabel6 = new JLabel("     ");
	JLabel BlankLabel7 = new JLabel("     ");
	JLabel BlankLabel8 = new JLabel("     ");

        SetupCenterPanel.setBackground(panelbg);
        
	SetupPanel.add(SetupTitlePanel, BorderLayout.NORTH);
	SetupPanel.add(SetupCenterPanel, BorderLayout.CENTER);
	SetupPanel.add(SetupBottomPanel, BorderLayout.SOUTH);

	PrinterSetupFrame.getContentPane().add(SetupPanel);
	PrinterSetupFrame.setSize(new Dimension(520,250));
	SetupPanel.setSize(new Dimension(360,220));

	SetupCenterPanel.setBorder(null);
	SetupPanel.setBackground(panelbg);
	
	SetupBottomPanel.setBackground(panelbg);
	
	SetupPanel.setBorder(null);
	PrinterSetupFrame.setBackground(panelbg);

	SetupBottomPanel.setBackground(panelbg);
	SetupTitlePanel.setBackground(panelbg);
	String Spacer = "     ";	
	
	JLabel TitleL = new JLabel("Printer Options");
	JLabel NameL = new JLabel(Spacer+"Title:");
	JLabel BoardL = new JLabel("Board:");
	JLabel AttentionL = new JLabel(Spacer+"Attention:");
	JLabel AddressL = new JLabel(Spacer+"Address:");
	JLabel StateL = new JLabel(Spacer+"City/State:");
	JLabel ZipL = new JLabel(Spacer+"Zip Code:");
	JLabel PrintSelectL = new JLabel(Spacer+"Selection:");
	
	JLabel DescL = new JLabel(Spacer+"Description:");

	String[] itemsArray = new String[MaxCol+1];
	
	SelectedParish = new PAMSComboBox();
	
				
	Object BlankObj = "";
	
	
			
	SelectedParish = createCombo.getBox("districtsPrint");

	SelectedParish.removeItemAt(0);
	SelectedParish.insertItemAt(BlankObj,0);
	
	SelectedParish.setSelectedIndex(DistNum);
	
	TitleL.setForeground(Color.black);
	BoardL.setForeground(Color.black);	
        AttentionL.setForeground(Color.black);
        NameL.setForeground(Color.black);
        AddressL.setForeground(Color.black);
        StateL.setForeground(Color.black);
        ZipL.setForeground(Color.black); 
	PrintSelectL.setForeground(Color.black);
	DescL.setForeground(Color.black);

	Row1.setBackground(panelbg);
	 Row2.setBackground(panelbg);
	Row3.setBackground(panelbg);
 	Row4.setBackground(panelbg);
 	Row5.setBackground(panelbg);
 	Row6.setBackground(panelbg);
	Row7.setBackground(panelbg);
	
	Row8.setBackground(panelbg);
	
	SetupTitlePanel.add(TitleL);	
	Row1.add(BlankLabel1);
        Row1.add(NameL);
        Row1.add(SendToNameT);
	 Row2.add(BoardL);	
	 Row2.add(SendToBoardT);
	 Row2.add(BlankLabel2);
	Row3.add(BlankLabel7);
	Row3.add(AttentionL);
	 Row3.add(SendToAttentionT);

 	Row4.add(AddressL);
 	Row4.add(SendToAddressT);
	Row4.add(BlankLabel3);

	Row5.add(BlankLabel4);
 	Row5.add(StateL);
 	Row5.add(SendToCityT);
	
	Row6.add(ZipL);
 	Row6.add(SendToZipT);
	Row6.add(BlankLabel5);
	
	Row7.add(BlankLabel6);
	
	Row7.add(PrintSelectL);
	Row7.add(SelectedParish);
	
	Row8.add(DescL);
	Row8.add(DescArea);
	Row8.add(BlankLabel8);
	
               	SendToNameT.setText(YearString);
                
                SendToNameT.addFocusListener(new java.awt.event.FocusListener()
		 	 {
		 	      public void focusGained(java.awt.event.FocusEvent fe){}
		 	
		 	      public void focusLost(java.awt.event.FocusEvent fe)
				      {
                    YearString = SendToNameT.getText();
				}
				
				
		 	      });
	
	
	Spacer = "                        ";
		
	SendToBoardT.setText(LastBoard+Spacer);	

	SendToAddressT.setText(Spacer);
	SendToCityT.setText(Spacer);
	SendToZipT.setText(Spacer);
	SendToAttentionT.setText(Spacer);
	
	DescArea.setText(Spacer);
	
	SetupCenterPanel.add(Row1);	
        SetupCenterPanel.add(Row2);	
	SetupCenterPanel.add(Row3);	
	SetupCenterPanel.add(Row4);
	SetupCenterPanel.add(Row5);
	SetupCenterPanel.add(Row6);
	SetupCenterPanel.add(Row7);
	SetupCenterPanel.add(Row8);
        
	BlankRow2.setBorder(null);
	OKSetupB = new UIButton("   OK   ");
	CancelSetupB = new UIButton(" Cancel ");

	OKSetupB.setBackground(panelbg);
	CancelSetupB.setBackground(panelbg);

	JLabel Blank = new JLabel("   ");
	Blank.setBackground(panelbg);
	
	SetupBottomPanel.add(CancelSetupB);
	SetupBottomPanel.add(Blank);
	SetupBottomPanel.add(OKSetupB);
	SetupBottomPanel.setBorder(null);

	PrinterSetupFrame.setVisible(true);
	PrinterSetupFrame.show(true);
	SetupCenterPanel.setVisible(true);
	SetupBottomPanel.setVisible(true);
	SetupCenterPanel.show(true);
	SetupBottomPanel.show(true);
        CancelSetupB.setVisible(true);
	OKSetupB.setVisible(true);
	CancelSetupB.show(true);
	OKSetupB.show(true);
	

	SelectedParish.addActionListener(
	    new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    	    		    
		DistNum = SelectedParish.getSelectedIndex();
		
		SendToBoardT.setText(districtV.elementAt((DistNum-1)*2).toString().trim()+ " District School Board");
		LastBoard = SendToBoardT.getText();
		}
	    }
	);
	
	CancelSetupB.addActionListener(
	  new ActionListener() {
		public void actionPerformed(ActionEvent e) {
						
         PrinterSetupFrame.removeAll();
	 SelectedParish.removeAll();
	 stop();
      	 PrinterSetupFrame.dispose();
	 PrinterSetupFrame = new JDialog();

	 PrintingDialog.dispose();
	 PrintingDialog = new JDialog();
		}
	  }
  	  );

	
    
	OKSetupB.addActionListener(
		new ActionListener() {
		    public void actionPerformed(ActionEvent e) {

			
		    SelectedParish.removeAll();
		    
		    BillNamePS = YearString; 
		    
		    BillBoardPS = SendToBoardT.getText();
		    BillAddressPS = SendToAddressT.getText();
		    BillCityPS = SendToCityT.getText();
		    BillZipPS = SendToZipT.getText();
		    DescPS = DescArea.getText();
		    
       		    PrinterSetupFrame.removeAll();
      		    PrinterSetupFrame.dispose();

		    Begin = SelectedParish.getSelectedIndex();
		    
                    CurrentYear = yearC.getSelectedItem().toString();
		    
		  
		    Fill_DistrictSalesHeader();
		    
		    Do_Print();
		
		
		    } //end action performed
		}
	    );
	    
		
    } 

    @Override
    public void run()
    {
	System.out.println("printing is running.");
       	if(!ReportTable) 
	    DisplayPrintSetupDialog();
	    else
		Do_Print();
    }
    
    public void Do_Print()
    {
	String header = "";
	String message = "";

	if(ReportTable)
	{
	    header = BuildHeaderTable();
	    System.out.println(header);
	    multiple = 1;

	    while(multiple<5)
	    {
		message = message+BuildMessageTable(header);
		multiple++;
	    }
	   
	}
	else
	{	
	    header = BuildHeader();

	    message = BuildMessage(header);
	}

	String layout = "1";

	PrintingDialog.dispose();

	if(t == null) return;

	try{
   	new PrintPrep(message.toString(), 1000, header, layout, 10);	
	}

	catch(Exception se)
	{
		displayError(se);
	    String message3 = "An Error Occurred While Trying to Print: "+se.getMessage();
	   
	    System.out.println(message3);

	    return;
	}			

	finally
	{
	    t = null;

	    printerBusy = false;
	}
    }// ends method to print selection
    
    // Fills and totals the table off the calling thread
    public class myUsefulThread extends Thread
    {
    	public void run()
    	{
	    			
    	    Fill_Main_Table();

        	    			
    	    try{
    	    	Do_Total_Table();
    	    }
    	    catch(Exception exc)
    	    {displayError(exc);}
    	    			
    	    DO_FINAL_TOTAL();
	
    	    try{
    		updateThread.stop();
    	    }
    	    catch(Exception ThreadDeath)
		    {
			updateThread.stop();
		    }
    	}
    }
    
    public class QuitSaves extends Thread
    {
    	public void run()
    	{	
    				
    	    try{
    		QuitThread.stop();
    	    }
    	    catch(Exception ThreadDeath)
		    {
			QuitThread.stop();
		    }
    	}
    }
    
    // Saves the item and support costs of each project column
    public class CostThread extends Thread
    {
    	public void run()
    	{
	    
	
	Object KeyNameOb2 = new Object();
	
	
	String PROJECT = "";
	
	String Value = "0.00";
	
	
	for(int lastColumn = 2; lastColumn < PROJ ; lastColumn++)
	{
	
	    
	    PROJECT = projectV.elementAt(lastColumn).toString().trim();
	    
	    Value = "0.00";
						
	    KeyNameOb2 = DistrictSalesTable.getValueAt(1,lastColumn);
	    
	    if(KeyNameOb2 != null)
	    Value = KeyNameOb2.toString();
	    
	    else Value = "0.00";
	    
	    if(Value == null || Value. equals("")) Value = "0.00";
	    if(Value.charAt(0)=='$') Value = Value.substring(1,Value.length());
	    
	    Value = Value.trim();
		
	    	    update_CostItemCell(PROJECT, Value);
	    
	    
	    Value = "0.00";
				    				
	    KeyNameOb2 = DistrictSalesTable.getValueAt(2,lastColumn);
					    
	    if(KeyNameOb2 != null)
	    Value = KeyNameOb2.toString();
	    
	    else Value = "0.00";
	    
	    if(Value == null || Value. equals("")) Value = "0.00";
	    if(Value.charAt(0)=='$') Value = Value.substring(1,Value.length());
	    
	    Value = Value.trim();
	    
	    System.out.println("Cost"+Value+"   Project: "+PROJECT);
	    
	    	    update_CostSuppCell(PROJECT, Value);


	    } 
	
	try{
	    costing.stop();
	}
	catch(Exception ThreadDeath)
	{
	    costing.stop();
	}
    	}
    }
}
