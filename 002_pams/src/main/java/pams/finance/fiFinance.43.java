package pams.finance;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.misc.PAMSLabel;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * Finance frame holding myTable and the small dialogs that search it and collect requisition and
 * voucher numbers.
 */
public class fiFinance extends JFrame
														implements
														TableColumnModelListener,
														ListSelectionListener,
														MouseListener,
														TableModelListener,
														KeyListener,
														Printable {
    	int												typeControl;																												// 1=vendor, 3=check no., 4=date
    	Container										tempCon;
    	JTable											myTable	= new JTable();
    	int												fileView = 4;
    	Vector											rpvVectorV;
    	JDialog											setupDial;
    	String											reqNum	= "";
    	String											voucherNum = "0";
    	JDialog 										setupDial2;
    	Color											yellowColor = new Color(250,251,206);
    	Color                                           panelbg = new Color(102,153,153);
    	boolean											fundFlag = false;
    	showDialog myDialog;
	JDialog setupDial1;
// turn an m/d/y date into m-d-y
String parseDate2(String date) {
	    StringTokenizer tokenizer; 
	    try {     
		tokenizer = new StringTokenizer(date,"/");  
		String m = tokenizer.nextToken();    
		m = m.trim();
		String d = tokenizer.nextToken();   
		d = d.trim();
		String y = tokenizer.nextToken();   
		y = y.trim();	
		date = m+"-"+d+"-"+y;
	    } catch (Exception ex) {
		System.out.println("ADate format okay");
	    }
	return date;
	}
/**
 * Non-modal notice placed at a fixed spot; it and redBox2 both keep their dialog in setupDial2, so
 * opening one replaces the reference to the other.
 */
void redBox() throws IOException
	{
	    try {
			setupDial2 = new JDialog(this,"FAQ Box",false);
			setupDial2.setBackground(panelbg);
			// This local shadows the tempCon field, which stays unchanged.
			Container tempCon = setupDial2.getContentPane();
			tempCon.setBackground(panelbg);
			setupDial2.setBackground(panelbg);
			JPanel panel9 = new JPanel();
			panel9.setBackground(Color.red);                                                                                                                                            
			// Seven rows, one per label line below.
			panel9.setLayout(new GridLayout(7,1));
			JLabel rules = new JLabel("THIS PROCEDURE IS DESIGNED TO ALLOW A");    
			JLabel rules1 = new JLabel("SEARCH BY DOLLAR VALUE. WHETHER THE");
			JLabel rules2 = new JLabel("VALUE IS - OR + WILL NOT MATTER.");
			JLabel rules3 = new JLabel("YOU MAY MAKE CORRECTIONS FROM THIS");
			JLabel rules4 = new JLabel("SCREEN TO ANY DATA ELEMENT.");
			JLabel rules5 = new JLabel("NOTE: BE SURE TO MONITOR YOUR DATE");
			JLabel rules6 = new JLabel("SPAN.");
			rules.setForeground(yellowColor);                                                                                                                                         
			rules1.setForeground(yellowColor);
			rules2.setForeground(yellowColor);
			rules3.setForeground(yellowColor);
			rules4.setForeground(yellowColor);
			rules5.setForeground(yellowColor);
			rules6.setForeground(yellowColor);
			panel9.add(rules);
			panel9.add(rules1);
			panel9.add(rules2);
			panel9.add(rules3);
			panel9.add(rules4);
			panel9.add(rules5);
			panel9.add(rules6);
			tempCon.add(panel9,"Center");
			tempCon.setBackground(panelbg);
			setupDial2.setBounds(10, 200, 270, 200);
			setupDial2.show();
		    
	    } catch(Exception setupEx) {
			System.out.println("in 'REDBOX', exception setupEx is:  "+setupEx);   
			System.out.println("Unable to show the REDBOX dialog screen");
				myDialog = new showDialog( getContentPane(), "Unable to show the RED BOX       screen. \n 23Error: "+setupEx,true);
			}
	}
  /**
   * type 1 adds the YTD balancing note; any other value adds the MTD note.
   */
  void redBox2(int type) throws IOException
	{
	    try {
			setupDial2 = new JDialog(this,"FAQ",false);
			setupDial2.setBackground(Color.red);
			Container tempCon = setupDial2.getContentPane();
			tempCon.setBackground(Color.red);
			setupDial2.setBackground(panelbg);
			JPanel panel9 = new JPanel();
			panel9.setBackground(Color.red);
                        String messageT = "WHEN YOU RUN YOUR FINAL REPORT FOR YOUR ACCOUNTING PROCEDURE, YOU SHOULD RUN THE MONTHLY CLOSE OUT SHOULD RUN THE MONTHLY CLOSE OUT TRANS DROP DOWN.  ";
                        if(type==1)  messageT = messageT + "\n\n YOU MUST BALANCE THIS REPORT EACH MONTH. PREVIOUS month ending balance (end bal) from YTD journal PLUS 'Total' column from CURRENT months MTD journal should equal 'End Bal' total on CURRENT YTD";
                        else         messageT = messageT + "\n\n YOU MUST BALANCE THIS REPORT EACH MONTH. PREVIOUS month ending balance (end bal) from MTD journal should equal your CURRENT months beginning balance.";
			JTextArea instruction = new JTextArea("",10,250);
			instruction.setText(messageT);
			instruction.setBackground(Color.red);
			instruction.setForeground(yellowColor);
			// Both scrollbars are off, so text beyond the area is clipped rather than scrolled.
			JScrollPane myMessScroll = new JScrollPane(instruction,JScrollPane.VERTICAL_SCROLLBAR_NEVER,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			instruction.setWrapStyleWord(true);
			instruction.setLineWrap(true);
			instruction.setText(messageT);
			// These override the 10 rows and 250 columns given to the constructor.
			instruction.setColumns(30);
			instruction.setRows(20);
			tempCon.add(myMessScroll,"Center");
			tempCon.setBackground(Color.red);
			setupDial2.setBounds(10, 190, 270, 250);
			setupDial2.show();
			// The dialog is non-modal, so show() returns at once and showSetupDialog() runs with
			// this notice still visible.
			showSetupDialog();
		    
	    } catch(Exception setupEx) {
			System.out.println("in 'REDBOX2', exception setupEx is:  "+setupEx);   
			System.out.println("Unable to show the REDBOX2 dialog screen");
				myDialog = new showDialog( getContentPane(), "Unable to show the RED BOX 2  screen. \n 23Error: "+setupEx,true);
			}
	}
 /**
  * Modal dialog for entering the requisition and voucher numbers; show() blocks until OK disposes
  * it. Only OK writes reqNum and voucherNum and sets fundFlag, so closing the window another way
  * leaves them as they were.
  */
 void rpvDialog(int type) throws IOException
	{
	    try {
			setupDial1 = new JDialog(this,"Req/Vou",true);
			setupDial1.setBackground(panelbg);
			Container tempCon = setupDial1.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new BorderLayout());
			setupDial1.setBackground(panelbg);
			JPanel bPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel cPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel dPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			bPanel.setBackground(panelbg);
			cPanel.setBackground(panelbg);
			dPanel.setBackground(panelbg);
			rpvVectorV = null;
			// rpvVectorV is cleared first so that only what RPV() stores now is read below.
			RPV();
           		 JTextField reqTF = new JTextField(6);
			JTextField voucherTF = new JTextField(6);
			voucherTF.setBackground(yellowColor);
			reqTF.setBackground(yellowColor);
 			String req = "";
    			String vouc = "0";
			// Only the first element is read. Its text is split on "[" and parsed only when no "["
			// splits it, then cut at the first "]".
			if(!rpvVectorV.isEmpty()) {
				String rpv = rpvVectorV.elementAt(0).toString();
	    			StringTokenizer tokenizer;
    				int len;
	  	 			tokenizer = new StringTokenizer(rpv,"[");
	  				len = tokenizer.countTokens();
	  				if(len==1||len==2) {
    		  				String d = tokenizer.nextToken(); 
    		  				StringTokenizer tokenizer2 = new StringTokenizer(d,"]");
    		  				if(len==1) {
							d = tokenizer2.nextToken();
							// A stored ", 0, 0" means nothing is set, so both fields start blank
							// instead of showing "0".
							if(d.equals(", 0, 0")) {
								req = "";
								vouc = "";
							} else {
    				 				// The delimiters are the separate characters ',' and ' ', so
    				 				// "12, 345" gives req "12" and vouc "345".
    				 				StringTokenizer tokenizer3 = new StringTokenizer(d,", ");  	
    			 	 				req = tokenizer3.nextToken();    
 				 	 			vouc = tokenizer3.nextToken();
							}
    			 	    	} 
    		 	 	}      
   	       }
			reqTF.setText(req);
			voucherTF.setText(vouc);
			PAMSLabel reqLabel = new PAMSLabel("     REQ :","Requistition for products invoiced",true,false);
			PAMSLabel voucherLabel = new PAMSLabel("     VOU :","Voucher number",true,false);
			bPanel.add(reqLabel);
			bPanel.add(reqTF);
			dPanel.add(voucherLabel);
			dPanel.add(voucherTF);
			JPanel midPanel = new JPanel();
			midPanel.setLayout(new GridLayout(2,1));
			midPanel.setBackground(panelbg);
			JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
			southPanel.setBackground(panelbg);
			midPanel.add(bPanel);
			midPanel.add(dPanel);
			tempCon.add(midPanel,"Center");
			JLabel blankLabel = new JLabel("     ");
			blankLabel.setBackground(panelbg);
			blankLabel.setForeground(panelbg);
			UIButton okButton = new UIButton("    OK     ","Save settings and close");
			okButton.setBackground(panelbg);
			southPanel.add(okButton);
			tempCon.add(southPanel,"South");
			tempCon.setBackground(panelbg);
			setupDial1.setBounds(400, 225, 140, 150);
			okButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
				reqNum = reqTF.getText().toString();	
				voucherNum = voucherTF.getText().toString();	
				// A blank voucher is kept as "0", the same default the field starts with.
				if(voucherNum.equals("")) voucherNum="0";	
				fundFlag = true;
				setupDial1.dispose();
			setupDial1.dispose();
			}
			});
			setupDial1.show();	
		    
	    } catch(Exception setupEx) {
			System.out.println("in 'showRVPDialog', exception setupEx is:  "+setupEx);   
			System.out.println("Unable to show the setup dialog screen" +setupEx);
				myDialog = new showDialog( getContentPane(), "Unable to show the RVPD screen. \n 13Error: "+setupEx,true);
			}
	}
	/**
	 * Modal search over myTable. A hit selects the first matching row and closes the dialog; with
	 * no hit the dialog stays open.
	 */
	void searchDialog() throws IOException
	{
	    try {
			setupDial = new JDialog(this,"Funds Types",true);
			setupDial.setBackground(panelbg);
			Container tempCon = setupDial.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new GridLayout(3,1));
			setupDial.setBackground(panelbg);
			JPanel panel1 = new JPanel();
			JPanel panel2 = new JPanel();
			JPanel panel3 = new JPanel();
			panel1.setForeground(yellowColor);                                                                                                                                             
			panel1.setFont(new Font("Courier", Font.BOLD, 13));
			panel1.setLayout(new GridLayout(2,2));
			panel2.setForeground(yellowColor);                                                                                                                                             
			panel2.setFont(new Font("Courier", Font.BOLD, 13));
			panel3.setForeground(yellowColor);
			panel3.setFont(new Font("Courier", Font.BOLD, 13));
			UIButton closeB = new UIButton("SEARCH");
			closeB.setBackground(yellowColor);
			  final JTextField item = new JTextField(10);
			final  JRadioButton  dateButton = new JRadioButton("Date");
			JRadioButton vendorButton = new JRadioButton("Vendor");
			JRadioButton cknoButton = new JRadioButton("Check No.");
			ButtonGroup group = new ButtonGroup();
			group.add(dateButton);
			group.add(vendorButton);
			group.add(cknoButton);
			vendorButton.setBackground(panelbg);                                              
			vendorButton.setForeground(yellowColor);         
			vendorButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) { 
    	 		// typeControl is a field and no radio button starts selected, so a search before
    	 		// any choice uses the value left by the last one.
    	 		typeControl = 1;
 			    }
			});
			dateButton.setBackground(panelbg);                                              
			dateButton.setForeground(yellowColor);         
			dateButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) { 
    	 		typeControl = 4;
			}
			});
			cknoButton.setBackground(panelbg);                                              
			cknoButton.setForeground(yellowColor);         
			cknoButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) { 
			typeControl = 3;
			}
			});
			panel1.setBackground(panelbg) ;
			panel2.setBackground(panelbg) ;
			panel3.setBackground(panelbg) ;
			panel1.add(vendorButton);
			panel1.add(cknoButton);
			panel1.add(dateButton);
			panel2.add(item);
			panel3.add(closeB);
			tempCon.add(panel1) ;
			tempCon.add(panel2) ;
			tempCon.add(panel3) ;
			closeB.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) { 
			String g = item.getText();
			// The column depends on both the search type and fileView. View 13 uses col 4 for
			// vendor and col 3 for date. View 4 uses col 4 for vendor, col 7 for date and col 6
			// for check no. Every other pairing, including check no. in view 13, uses col 2.
			for(int i=0; i<myTable.getRowCount();i++) {
			    String searchItem=""; 
			    if(typeControl==1&&fileView==13)  searchItem = myTable.getValueAt(i,4).toString().trim();
			    else if(typeControl==4&&fileView==13)  searchItem = myTable.getValueAt(i,3).toString().trim();
			    else if(typeControl==1&&fileView==4)  searchItem = myTable.getValueAt(i,4).toString().trim();
			    else if(typeControl==4&&fileView==4)  searchItem = myTable.getValueAt(i,7).toString().trim();
			    else if(typeControl==3&&fileView==4)  searchItem = myTable.getValueAt(i,6).toString().trim();
			    else  searchItem = myTable.getValueAt(i,2).toString().trim();
			    // Exact match after trimming the cell only, so the typed text must match the cell
			    // format, e.g. a date typed the same way it is shown.
			    if(searchItem.equals(g)) {
				myTable.setRowSelectionInterval(i,i);
				setupDial.dispose();
				break;
			    }
			}
			}
			});
			tempCon.setBackground(panelbg);
			setupDial.setBounds(200, 190, 220, 200);
			setupDial.show();	
		    
	    } catch(Exception setupEx) {
			System.out.println("in 'searchDialog', exception setupEx is:  "+setupEx);   
			System.out.println("Unable to show the setup dialog screen");
				myDialog = new showDialog( getContentPane(), "Unable to show the search screen. \n 27Error: "+setupEx,true);
			}
	}
 
}
