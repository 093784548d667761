package pams.finance;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;
import pams.misc.DataLink;
import pams.misc.miscTableHide;
import pams.misc.showDialog;

public class fiFinance extends JFrame implements TableColumnModelListener,
	ListSelectionListener, MouseListener, TableModelListener, KeyListener, Printable{
	
	JViewport vpven;
	JPanel myVendorPanel = new JPanel();	
	JPanel myTransPanel = new JPanel();
	JScrollPane ttypeScroll = new JScrollPane(); 
	JScrollPane veScroll = new JScrollPane();
	JTable myTable = new JTable();
	JTable myDetail = new JTable();
	
	Vector ttHeadersV = new Vector(1,1);
	Vector venHeadersV = new Vector(1,1);
	
    JLabel processLabel;
    JProgressBar pbar = new JProgressBar();
    JDialog processDialog;
    JPanel processPanel;
    JPanel processPanel2;
    
	
	DataLink dlink = null; 
	TableModel model;
	String vevenno;
	fiTableSorter tableSorter;	
	JDialog setupDial2;
	private boolean ALLOW_COLUMN_SELECTION = true;
	private boolean ALLOW_ROW_SELECTION = true;
	Color panelbg = new Color(102, 153, 153);
	String glvendorNumber;
	/**
	 * This vertical scroll offset is applied to the vendor list each time it is rebuilt.
	 */
	int point = 0;
	
	showDialog myDialog;
	JDialog setupDial1;
	String DistFROM = "00";
	String scFROM = "";
	String SchoolFrom;
	
	String VendorAmount;
	
	JTable venTable; 
	JTable ttypeTable;
	/**
	 * This is the row of myTable or myDetail that a choice from the transaction or vendor list is
	 * written into.
	 */
	int row;
	
	
	
	Vector createTransList(String type[]){
	
		Vector returnV = new Vector(1,1);
	
		// The array holds number/description pairs, and a trailing unpaired entry is dropped. The
		// do-while body runs before any check, so the array needs at least one pair. Otherwise the
		// catch below shows the error dialog and an empty list is returned.
		int max = type.length;
		if(max % 2 > 0){
			max--;
		}
		
		try{
			int index = 0;
			do {
			
				Vector colsV = new Vector(1,1);
				String ttno = type[index];
				ttno = (ttno != null) ? ttno.trim() : "";
				index++;
				String ttdesc = type[index];
				ttdesc = (ttdesc != null) ? ttdesc.trim() : "";
				index++;

				colsV = new Vector(1, 1);				
				// Each row is check box, transaction number, description, in the order of
				// ttHeadersV.
				colsV.addElement(""); // check box placeholder
				colsV.addElement(ttno);
				colsV.addElement(ttdesc);
				 
				returnV.addElement(colsV);
				
			} while (index < max);
		}catch(Exception convertRSEx){
			System.out.println("Error 92: in 'createTransList', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(this.getContentPane(), "Unable to convert transaction information. 88Error: " + convertRSEx, true);
		}
		return returnV;
	}
	/**
	 * creates the Transaction ask dialog Table 
	 */
	void createTransTable(Vector tablesInfoV, final int type){

try{
//remove the existing table
try{myTransPanel.remove(ttypeScroll);}
catch(Exception scroll){System.out.println("TransTable error: " + scroll);}

	
		//load data into your JTable or model object
		miscTableHide myTransModel = new miscTableHide(tablesInfoV, ttHeadersV);
			myTransModel.setCellEdit(true);
			
		tableSorter = new fiTableSorter(myTransModel);
		ttypeTable = new JTable(tableSorter);
		ttypeTable.getTableHeader().setReorderingAllowed(true);
		ttypeTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		tableSorter.addMouseListenerToHeaderInTable(ttypeTable);
		ttypeTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		ttypeScroll = new JScrollPane(ttypeTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		ttypeTable.setPreferredScrollableViewportSize(new Dimension(195, 270));//(width,height)
		
		// Set column widths
		setColumnSizes6(1);

		// This later call makes both row and column selection single, overriding the
		// multiple-interval mode set above.
		ttypeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
//TRANSACTION TABLE CLICK
		if (ALLOW_ROW_SELECTION) 
		{ // true by default
		  model = ttypeTable.getModel();
		  model.addTableModelListener(this);							

		  ListSelectionModel rowSM = ttypeTable.getSelectionModel();
		  rowSM.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
			 if (e.getValueIsAdjusting())
				  return;

				ListSelectionModel lsm = (ListSelectionModel) e.getSource();

				if (lsm.isSelectionEmpty()) {
				  System.out.println("No row selected");

				}
				else {
				  int acolu = ttypeTable.getSelectedColumn();
				  int arow = ttypeTable.getSelectedRow();
				  if (acolu<0 || arow<0) return;
				  	String no = (ttypeTable.getValueAt(arow, 1)).toString();
				  	// Only a click in column 0 applies the chosen number, and only to row `row` of
				  	// the target table. Some numbers also set the category in column 6. "99" fills
				  	// in a voided check with a 0.00 amount in column 9.
				  	if (acolu == 0 )
				  	{
				  		myTable.setValueAt( no, row , 2);				  
						
						//Fill in the row based on the Transaction Type
						if (no.equals("50") || no.equals("51")){
							myTable.setValueAt( "TRA", row , 6);
							myTable.setValueAt( "Transfer Funds", row , 5);
					  		}
						else if (no.equals("20") || no.equals("21") || no.equals("22") || no.equals("23"))
					  		{
							myTable.setValueAt( "ADJ", row , 6);
					  		}
					  	else if (no.equals("40"))
							{myTable.setValueAt( "INT", row , 6);}
					  	else if (no.equals("13"))
					  		{
							myTable.setValueAt( "D CARD", row , 6);
							}
					  	else if (no.equals("30") || no.equals("31") || no.equals("32") || no.equals("34"))
					  		{
							myTable.setValueAt( "DEP", row , 6);
							}
					  	else if (no.equals("99") ){
							myTable.setValueAt( "99999", row , 4);
							myTable.setValueAt( "VOIDED CHECK", row , 5);
							myTable.setValueAt( "0.00", row , 9);
							JOptionPane.showMessageDialog(fiFinance.this, "When selecting \"99\" VOIDED CHECK, please, make sure\n" +
									"that  the AMOUNT for this VOIDED CHECK IS  \"0.00\"\n" +
									"DO NOT put the amount  in order to avoid disbalance in your system" , "Warning", JOptionPane.WARNING_MESSAGE);

						}
					  
					  	myTable.repaint();
						myTable.revalidate();
						setupDial1.dispose();
						setupDial1.dispose();
				  	
				  	}
			
				 }
				}
			} ); //End of table selection
		}
		
		if (ALLOW_COLUMN_SELECTION) {
		  if (ALLOW_ROW_SELECTION) {
		  }
		  ListSelectionModel colSM = 
		  ttypeTable.getColumnModel().getSelectionModel();
		  // The row listener fires only when the selected row changes. This column listener
		  // catches a click that moves to column 0 within the same row.
		  colSM.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
			  ListSelectionModel lsm = (ListSelectionModel)e.getSource();
			  if (e.getValueIsAdjusting()) 
				return;

			  if (lsm.isSelectionEmpty()) {
				  System.out.println("No row selected");

				}
				else {
				  int acolu = ttypeTable.getSelectedColumn();
				  int arow = ttypeTable.getSelectedRow();
				  if (acolu<0 || arow<0) return;
				  	String no = (ttypeTable.getValueAt(arow, 1)).toString();
				  	if (acolu == 0 )
				  	{
					  	// The row listener always writes to myTable. This one writes to myDetail
					  	// unless type is 1.
					  	if(type == 1){
					  		myTable.setValueAt( no, row , 2);
				  		}
					  	else{
					  		myDetail.setValueAt( no, row , 2);
						}
				  	
				  	
					  	myTable.repaint();
						myTable.revalidate();
						setupDial1.dispose();
						setupDial1.dispose();
				  	
				  	}
			
				 }					
				
			}
		  }); //End of table selection
		}

	myTransPanel.add(ttypeScroll, null);
	myTransPanel.setBackground(panelbg);	
	
	ttypeScroll.getViewport().add(ttypeTable, null);
	myTransPanel.repaint();

		} catch(Exception e){
		System.out.println("VendorTable Error" + e);
	}
}
	
	Vector createVendorList(ResultSet stusRS, int y){
			
		Vector returnV = new Vector(1,1);
		try{
			if (stusRS != null ) {
				// A null or empty result set, or one that cannot move to its first row, gives an
				// empty list.
				try {if (!stusRS.first()) { return returnV; } }
				catch(Exception convertFirstEx) {
					System.out.println("Error 31: in 'createVendorList', exception convertFirstEx is:  " + convertFirstEx);
					return returnV;
				}			
			
				String vendorName = "";
				do {
					
					Vector colsV = new Vector(1,1);

					// When y is 1, a row is check box, vendor name, vendor number. Otherwise it
					// holds only the vendor number.
					if(y == 1) {  //Vendor Name
					vendorName = stusRS.getString("vevendor");
					vendorName = (vendorName != null) ? vendorName.trim() : ""; 
					}
					
					// This local hides the vevenno field, which is left unchanged.
					String vevenno = stusRS.getString("vevenno");
					vevenno = (vevenno != null) ? vevenno.trim() : "";			
				
					colsV = new Vector(1,1);
				
					if(y == 1){ //check box placeholder and vendor name
						colsV.addElement(""); // check box placeholder
						colsV.addElement(vendorName);
					}
					colsV.addElement(vevenno);
									
					returnV.addElement(colsV);
				
				} while (stusRS.next());
		}
	}catch(Exception convertRSEx){
		convertRSEx.printStackTrace();
		System.out.println("Error 76: in 'createVendorList', exception convertRSEx is:  " + convertRSEx);
		myDialog = new showDialog(this.getContentPane(), "Unable to convert vendor information. 7Error: " + convertRSEx, true);
	}
	return returnV;
	}
		
	/**
	 * Prepare the lists of data that is retrieved and processed
	 * by this program and displayed in the vendor summary dialog
	 */
	Vector createVendorSummary(ResultSet stusRS) {

		Vector returnV = new Vector(1, 1);
		try {
			if (stusRS == null) { return returnV; }
			try {stusRS.first();}
			catch(Exception convertFirstEx) {
				System.out.println("Error 31: in 'createVendorSummary', exception convertFirstEx is:  " + convertFirstEx);
				return returnV;
			}
			if (stusRS.first()) {
				
				double FilterAmount = 0.00;
				try{
					// The filter amount is forced negative, and the field itself keeps the added
					// minus sign. For example, "500" becomes -500.
					if(!VendorAmount.startsWith("-")){
						VendorAmount = "-" + VendorAmount;
						}
					FilterAmount = Double.parseDouble(VendorAmount);						
					}
				catch(Exception e){
					System.out.println("Error trying to turn the Vendor Filter Amount to a Double failed: "+ VendorAmount);
					e.printStackTrace();
				}

				do {

					// The first three columns are filled before the filter check. A skipped row's
					// vector is simply discarded.
					Vector colsV = new Vector(1, 1);
					colsV.addElement(Trimmer(stusRS.getString("veschool")));
					colsV.addElement(Trimmer(stusRS.getString("glvenno")));
					colsV.addElement( Trimmer(stusRS.getString("vevendor")));
					String sum = Trimmer(stusRS.getString("sum"));
					double sumAmount = 0.00;
					// An empty or unparseable sum counts as 0.00 for the filter. An unparseable
					// sum is kept as its raw text.
					if(!sum.equals("")){
						try{
							sumAmount = Double.parseDouble(sum);
							sum = this.getChop(sumAmount);}
						
						catch(Exception e){
							e.printStackTrace();
							}
						
						}
					
					// With a negative filter, only sums at or below it are kept. For -500, a sum
					// of -600 stays, while -200 and 100 are dropped. A filter of 0, or one that
					// fails to parse, keeps every row.
					if(FilterAmount < 0.00 && sumAmount > FilterAmount){
						/* ignore this row*/
						}
					else{
					
					colsV.addElement( sum );
					colsV.addElement( Trimmer(stusRS.getString("veaddress1")));
					colsV.addElement( Trimmer(stusRS.getString("veaddress2")));
					colsV.addElement( Trimmer(stusRS.getString("vecity")));
					colsV.addElement( Trimmer(stusRS.getString("vestate")));
					colsV.addElement( Trimmer(stusRS.getString("vezip")));
					colsV.addElement( Trimmer(stusRS.getString("vesupplierno")));
					if(stusRS.getBoolean("vefed1099"))
						colsV.addElement("Y");
					else colsV.addElement("");
					
					returnV.addElement(colsV);
					}				
				} while (stusRS.next());
			}
		}catch(Exception convertRSEx){
			convertRSEx.printStackTrace();
			System.out.println("Error 76: in 'createVendorSummary', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(this.getContentPane(), "Unable to convert vendor information. 7Error: " + convertRSEx, true);
		}
		return returnV;
	}
	
	/**
	 * Creates the "Vendor List" table
	 */
	void createVendorTable(Vector tablesInfoV, final int type){
		

		try{
			//remove the existing table
			try{myVendorPanel.remove(veScroll);}
		catch(Exception scroll){System.out.println("VendorTable error: " + scroll);}
			
				//load data into your JTable or model object
				miscTableHide myVendorModel = new miscTableHide(tablesInfoV, venHeadersV);
				myVendorModel.setCellEdit(true);
				
				tableSorter = new fiTableSorter(myVendorModel);

				venTable = new JTable(tableSorter);
				venTable.getTableHeader().setReorderingAllowed(true);
				venTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
				
				tableSorter.addMouseListenerToHeaderInTable(venTable);
				
				venTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
				veScroll = new JScrollPane(venTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
						ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				venTable.setPreferredScrollableViewportSize(new Dimension(290, 200));
				// The JScrollPane made above has already placed the table in its viewport, so the
				// parent is that viewport. Its view position is then set from point.
				JViewport vpven = (JViewport)venTable.getParent();
				vpven.setViewPosition(new Point(0,point));
				// Set column widths
				setColumnSizes6(0);

		
		 venTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
		//VENDOR TABLE CLICK
				venTable.addMouseListener(new MouseAdapter() {
				  public void mouseClicked(MouseEvent me) {
					 
					  
				/*******************************************************
				* A click in the first column puts the selected vendor	*
				* number into the calling table; a click in the second	*
				* column shows the vendor's information.				*
				*******************************************************/
				  int acolu = venTable.getSelectedColumn();
				  int arow = venTable.getSelectedRow();
				  if (acolu<0 || arow<0) return;
				  // Column 2 of the vendor list holds the vendor number for either action.
				  String no = (venTable.getValueAt(arow, 2)).toString().trim();
					  
				  if (acolu == 0 )
				  {					  					  
					  // The replaced number is kept in glvendorNumber before the new one is
					  // written. Type 1 targets column 4 of myTable, type 3 targets column 2 of
					  // myTable, and any other type targets column 4 of myDetail.
					  if(type == 1){
					  glvendorNumber = (myTable.getValueAt(row , 4)).toString().trim();
				  
					  myTable.setValueAt( no, row , 4);	
					  myTable.repaint();
					  myTable.revalidate();
					  }
					  
					  else if(type == 3){
						  glvendorNumber = (myTable.getValueAt(row , 2)).toString().trim();
						  
						   myTable.setValueAt( no, row , 2);	
						  myTable.repaint();
						  myTable.revalidate();
						  }
					  else{
					  glvendorNumber = (myDetail.getValueAt(row , 4)).toString().trim();
					  
					  myDetail.setValueAt( no, row , 4);
					  myTable.repaint();
				 	  myTable.revalidate();
					  }
					  
					  try{setupDial1.dispose();}catch(Exception e){}
					  try{setupDial2.dispose();}catch(Exception e){}
					  
				  }
				  
				  // A click in column 1 looks up and shows that vendor instead of choosing it.
				  if (acolu == 1 )
				  {
					 try{setupDial2.dispose();}catch(Exception iy){}
					  //if this doesn't show up right, you will need to refine the search to the specific school
					  // single quotes are doubled so the values stay inside their SQL literals
					  String query = "Select vevendor, veaddress1, veaddress2, vecity, vestate from vendor where vevenno = '"+no.replace("'", "''")+"' AND vedistrict = '"+String.valueOf(DistFROM).replace("'", "''")+"' AND (veschool IN( '"+String.valueOf(SchoolFrom).replace("'", "''")+"','700',' ','') OR veschool is null ) limit 1 ";
					  	try {
					  		ResultSet ven = dlink.executeQuery(query, false);
					  		vendorInfo(ven);
					  		} catch(Exception io){
					  		System.out.println("Could not initialize the vendor screen.");
					  		}
				  	}
			  }

				} ); //End of table selection
	

	myVendorPanel.add(veScroll, BorderLayout.CENTER );
	myVendorPanel.setBackground(panelbg);	
	myVendorPanel.repaint();
	

} catch(Exception e){
	System.out.println("VendorTable Error" + e);
}
	}// END OF VENDOR TABLE
	
	/**
	 * Builds the rows of the three-year account summary, followed by a TOTAL row
	 */
	Vector createYearSumList( ResultSet one, ResultSet two,  ResultSet three, ResultSet main){
	
		Vector returnV = new Vector(1,1);
		// create empty List to be returned on error
		
		double FirstYear = 0.00;
		double SecondYear = 0.00;
		double ThirdYear  = 0.00;
		
		try{
			// All four result sets must be non-null and hold at least one row. Otherwise an empty
			// list comes back, with no TOTAL row.
			if (one == null || two == null|| three == null|| main == null ) {
				return returnV;
			}
			
			try {
				one.first();	
				two.first();
				three.first();
				main.first();
				}
				
			catch(Exception convertFirstEx) {
				System.out.println("Error 31: in 'createYearSumList', exception convertFirstEx is:  " + convertFirstEx);
				return returnV;
			}
			
			

			// we have data!
			if (one.first() && two.first() && three.first() && main.first()) { 
		
				
				
				String acc = "";
				String acctwo = "";
				String accthree = "";
				String mainAccount = "";
				
				showProcessingMsg();
				// Counting rows with last() and getRow() needs a scrollable result set. The cursor
				// is moved back to the first row before the loop.
				main.last();
				int rows = main.getRow();
				pbar.setMaximum(rows);
				int procCounter = 1;
				main.first();
				one.first();two.first();three.first();
				boolean firstFlag = true;
				do{
					processLabel.setText(" Processing record " + procCounter + " of " + rows);
					processPanel2.repaint();
				
					pbar.setValue(procCounter);
					// Painting directly, rather than through repaint(), shows progress while this
					// loop still holds the thread.
					processPanel.paint(processPanel.getGraphics());
					
					pbar.setStringPainted(true);
				
					procCounter++;
					
					// advance each year's result set only past an account it has already matched
					if(!firstFlag){
						if (mainAccount.equals(acc))
							{one.next();}
						
						if (mainAccount.equals(acctwo))
							{two.next();}
						
						if (mainAccount.equals(accthree))
							{three.next();}
					}
					
					mainAccount =  main.getString("glaccount");
					mainAccount = (mainAccount != null) ? mainAccount.trim() : "";
					
					//one
					try{acc = one.getString("glaccount");}
					catch(Exception e) { acc = "";} 
					acc = (acc != null) ? acc.trim() : "";
					//two
					try{acctwo = two.getString("glaccount");} 
					catch(Exception e) { acctwo = "";} 
					acctwo = (acctwo != null) ? acctwo.trim() : "";
					//three
					try{accthree = three.getString("glaccount");} 
					catch(Exception e) { accthree = "";} 
					accthree = (accthree != null) ? accthree.trim() : "";
					
					
					//Balances
					String fundbal;
					try{fundbal = one.getString("glfundbal");} 
					catch(Exception e) { fundbal = "0.00";} 
					fundbal = (fundbal != null) ? fundbal.trim() : "0.00"; //for firstYear
					
					String fund2;
					try{fund2 = two.getString("glfundbal");} 
					catch(Exception e) { fund2 = "0.00";} 
					fund2 = (fund2 != null) ? fund2.trim() : "0.00"; //for 2nd year
					
					String fund3;
					try{fund3 = three.getString("glfundbal");} 
					catch(Exception e) { fund3 = "0.00";}  
					fund3 = (fund3 != null) ? fund3.trim() : "0.00"; //for 3rd year
					
					String entamt;
					try{entamt = one.getString("glentamt");} 
					catch(Exception e) { entamt = "0.00";} 
					entamt = (entamt != null) ? entamt.trim()  : "0.00";
					
					String ent2;
					try{ent2 = two.getString("glentamt");} 
					catch(Exception e) { ent2 = "0.00";} 
					ent2 = (ent2 != null) ? ent2.trim()  : "0.00";
					
					String ent3;
					try{ent3 = three.getString("glentamt");} 
					catch(Exception e) { ent3 = "0.00";} 
					ent3 = (ent3 != null) ? ent3.trim() : "0.00" ;
					
					
					double accD = 0.00;
					
					// Each year's amount is the fund balance plus the entered amount, e.g. 100.00
					// + 25.50 gives 125.50. A value that fails to parse ends the whole build in
					// the outer catch.
					accD = Double.parseDouble(fundbal) + Double.parseDouble(entamt);
					fundbal = getChop(accD);
					
					accD = Double.parseDouble(fund2) + Double.parseDouble(ent2);
					fund2 = getChop(accD);
					
					accD = Double.parseDouble(fund3) + Double.parseDouble(ent3);
					fund3 = getChop(accD);
					
					//get description
					String desc = "";
					desc= getDesc(mainAccount, scFROM, DistFROM);
					/***************************************************
					* If the fields are not the same, set the        	*
					* corresponding amounts to zero        				*
					***************************************************/
					System.out.println(mainAccount + " = " + acc + " = " + acctwo + " = " + accthree );
					
					// An account the year does not hold is shown, and totalled, as 0.00.
					if(!mainAccount.equals(acc)){
							fundbal = "0.00";}
					
					if(!mainAccount.equals(acctwo)){
							fund2 = "0.00";}
					
					if(!mainAccount.equals(accthree)){
							fund3 = "0.00";}	
					
					//Build the row
					Vector colsV = new Vector( 1,1 );
					colsV.addElement( mainAccount );		
					colsV.addElement( desc );
					colsV.addElement( fundbal );
					colsV.addElement( fund2 );
					colsV.addElement( fund3 );
					
					// Totals are taken after the zeroing above, so they cover only amounts matched
					// to a main account.
					FirstYear += Double.parseDouble(fundbal);
					SecondYear += Double.parseDouble(fund2);
					ThirdYear += Double.parseDouble(fund3);
					
					returnV.addElement(colsV);	
					
					firstFlag = false;
					
				} while ( main.next() );
				
				// The TOTAL row leaves the account column blank and puts its label in the
				// description column.
				Vector colsV = new Vector( 1,1 );
				colsV.addElement( "" );		
				colsV.addElement( "TOTAL" );
				colsV.addElement( getChop(FirstYear) );
				colsV.addElement( getChop(SecondYear) );
				colsV.addElement( getChop(ThirdYear) );
				
				returnV.addElement(colsV);
				processDialog.dispose();
				
			}
		} catch( Exception convertRSEx ){
			convertRSEx.printStackTrace();
			System.out.println("Error 545: in 'createMonSumList', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(this.getContentPane(), "Unable to convert account information. Error 454: " + convertRSEx, true);
		} 																		
				
		return returnV;
	
	}

	
}
