package pams.finance;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import pams.misc.DataLink;
import pams.misc.miscTableHide;

/**
 * Finance window. Builds the posting detail table and wires up the selection listeners
 * that handle edits to posting rows, including dialogs, ledger updates and inserts of
 * funds, receipts and transfers.
 */
public class fiFinance extends JFrame
implements javax.swing.event.TableColumnModelListener,
ListSelectionListener,   MouseListener,
javax.swing.event.TableModelListener, KeyListener, Printable


{
	JPanel myDetailPanel = new JPanel();
	JScrollPane myDetailScroll = new JScrollPane();
	JTable myTable = new JTable();
	JTable myDetail = new JTable();
	String postdate = getLDate();
	String accountNos;
	String accountDesc;
	/**
	 * Flags work in pairs per dialog column: flag1/flag6 for column 1, flag2/flag7 for 2,
	 * flag3/flag8 for 4, flag4/flag9 for 8, flag5/flag0 for 12. One click fires both the row and
	 * the column listener. Whichever opens a dialog first clears its partner's flag, so the dialog
	 * opens once.
	 */
	boolean flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag0;
	/**
	 * Fund entries in groups of four, up to ten entries (40 slots): [p] fund/account number, [p+1]
	 * amount, [p+2] comment, [p+3] category. For example, the third entry uses slots 8 to 11.
	 */
	String[] fundInfo = new String[40];
	String dateFROM;
	boolean increase = true;

	Vector tpTblHeadersV = new Vector(1, 1);
	boolean dupReceiptFlag;
	boolean receiptFlag = true;
	String maxRec, maxRec2;
	miscTableHide myDetailModel;
	DataLink dlink = null;
	javax.swing.table.TableModel  model;
	String dateOut;
	String reqNum = "";
	String poNum = "0";
	String voucherNum = "0";
	fiTableSorter tableSorter;
	public boolean editable = false;
	String receiptNum = "";
	String[] description = new String[10];
	boolean first;
	boolean catchflag = false;
	private boolean DEBUG = true;
	private boolean ALLOW_COLUMN_SELECTION = true;
	private boolean ALLOW_ROW_SELECTION = true;
	boolean postFlag;
	boolean fundFlag = false;
	boolean disposeflag;
	String glvendRefNo = "0";
	String glvendorNo = "0";
	String payDATE = getLDate();
	String DistrictNo, SchoolNo;
	String nofundorg;
	String miscven, miscadd, misccity, miscstate, misczip;
	int colu, row;
	/**
	 * alter is the row whose values the next save reads. colu2 and row2 are the column and row of
	 * the previous selection. colu2 starts at 5, so a save made before any selection takes the
	 * ref-number branch.
	 */
	int alter = 0, colu2 = 5, row2 = 0;

	/**
	 * Rebuilds the detail table from tablesInfoV and re-arms all dialog flags. It attaches row and
	 * column selection listeners that open dialogs, save edits to gledger, insert posted funds and
	 * delete records.
	 */
	void createNewPost (Vector tablesInfoV) {
		try {   flag0 = true;  flag9 = true;  flag8 = true;
		flag7 = true;  flag6 = true;  flag5 = true;
		flag4 = true;  flag3 = true;  flag2 = true;  flag1 = true;
		first = true;
		// Removes the previous scroll pane so repeated calls do not stack tables. Any failure is
		// ignored so the rebuild continues.
		try {
			myDetailPanel.remove(myDetailScroll);
		} catch (Exception scrollRmEx) {}

		myDetail.removeAll();
		myDetailPanel.revalidate();
		myDetailPanel.repaint();
		// The table sits on the sorter, not on the model, so getValueAt/setValueAt go through the
		// sorter.
		myDetailModel =  new miscTableHide( tablesInfoV, tpTblHeadersV);
		myDetailModel.setCellEdit(true);
		tableSorter = new fiTableSorter (myDetailModel);
		myDetail = new JTable(tableSorter);
		myDetail.getTableHeader().setReorderingAllowed(true);
		myDetail.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		tableSorter.addMouseListenerToHeaderInTable(myDetail);
		Dimension	screenSize = Toolkit. 	getDefaultToolkit().getScreenSize();
		myDetail.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		myDetailScroll = new JScrollPane(myDetail, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		myDetail.addKeyListener( this );
		// Viewport is the screen less 40 pixels wide and 200 high: a 1280x1024 screen gives
		// 1240x824.
		myDetail.setPreferredScrollableViewportSize(new Dimension(screenSize.width - 40, screenSize.height -200));
		// resize the columns
		setColumnSizes4a(0);
		// JTable.setSelectionMode sets both the row and column selection models. This call
		// replaces the interval mode set earlier, so only single cells are selected.
		myDetail.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// listener for Edit Detail Cell

		if (ALLOW_ROW_SELECTION) {// true by default
			myDetail.setRowSelectionAllowed(true);
			model = myDetail.getModel();
			// This frame also receives change events from the sorter model, including those caused
			// by the setValueAt write-back.
			model.addTableModelListener(this);
			ListSelectionModel rowSM = myDetail.getSelectionModel();
			rowSM.addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					// Cleared on every row event. It is set only when this listener handles the
					// vendor column, which switches the vendor dialog and vendor update over to
					// the column listener's rules.
					disposeflag = false;

					//Ignore extra messages.
					if (e.getValueIsAdjusting()) return;

					ListSelectionModel lsm = (ListSelectionModel)e.getSource();
					if (lsm.isSelectionEmpty()) {
						System.out.println("No rows are selected.");
					} else {
						colu = myDetail.getSelectedColumn();
						row = myDetail.getSelectedRow();
						myDetail.setEditingRow(row);
						// Values are read from row alter, not the row just selected. The update
						// below uses colu2, the column selected before this event. So each new
						// selection saves the edit made in the previously selected cell.
						int i = alter;

						if (row == 0){
							postFlag = true;
						} else {
							postFlag = false;
						}


						String type = myDetail.getValueAt(i, 2).toString();
						String mon = myDetail.getValueAt(i, 3).toString();
						String vendNo = myDetail.getValueAt(i, 4).toString();
						Object vendRefNo = myDetail.getValueAt(i, 5);
						Object ckno = myDetail.getValueAt(i, 6);

						String post = myDetail.getValueAt(i , 7).toString();
						if (post.equals(""))
							post = getLDate().toString();
						try {    //gets rid of the / in the date so that sql can read it right
							// Expects three "/"-separated parts, so m/d/y becomes m-d-y. If there
							// are fewer parts, the "-" split below runs. If that also has fewer
							// than three parts, it throws and ends handling of this selection.
							StringTokenizer str1 = new StringTokenizer(post, "/");
							String m = str1.nextToken();
							m = m.trim();
							String d = str1.nextToken();
							d = d.trim();
							String y = str1.nextToken();
							y = y.trim();
							post = m + "-" + d + "-" + y;
							if (mon == "") {    //if month is blank it gets a month based on the postdate
								mon = m;
							}
						} catch (Exception ecd) {  //if postdate is yyyy-mm-dd format this parses correctly
							StringTokenizer str1 = new StringTokenizer(post, "-");
							String m = str1.nextToken();
							m = m.trim();
							String d = str1.nextToken();
							d = d.trim();
							String y = str1.nextToken();
							y = y.trim();
							post = m + "-" + d + "-" + y;
							if (mon == "") {
								mon = m;
							}

						}
						String fundbal = myDetail.getValueAt(i, 9).toString();
						if (fundbal=="" || fundbal == null) {
							fundbal = "0";
						}

						// A blank balance counts as 0. Any other non-numeric text throws
						// NumberFormatException and ends handling of this selection before any
						// save.
						double fundbald = Double.parseDouble( fundbal  );  //converted to a double so that sql can read it right
						Object cat = myDetail.getValueAt(i, 10);
						Object div = myDetail.getValueAt(i, 11);

						Object recnum = myDetail.getValueAt(i, 15);

						String comm = myDetail.getValueAt(i , 13).toString();
						if (colu == 1) {
							if (flag6){
								try {
									keyDialog(2);
									flag1 = false;
								} catch (IOException ioe) {}
							}
							flag6 = flag7 = flag8 = flag9 = flag0 = true;
						} else if (colu == 2) {
							if (flag7){
								try {
									transDialog(2);
									flag2 = false;
								} catch (Exception edk) {;}
							}
							flag6 = flag7 = flag8 = flag9 = flag0 = true;
							miscven = "";
							miscadd = "";
							misccity = "";
							miscstate = "";
							misczip = "";
						} else if (colu == 4) {
							if (flag8){
								try {
									String ti= myDetail.getValueAt(row, 2).toString();
									Object recnum2 = myDetail.getValueAt(row, 15);
									// For the listed type codes, row 0 opens miscDialog in mode 2
									// and other rows in mode 4. Both set the vendor cell to
									// "99999". All other types open the vendor dialog.
									if ((ti.equals("51") && row == 0) || (ti.equals("12") && row ==0) || (ti.equals("13") && row == 0) || (ti.equals("34") && row == 0) || (ti.equals("22") && row == 0) || (ti.equals("23") &&row == 0)) {
										miscDialog(2, recnum2);
										myDetail.setValueAt("99999", row, 4);
									} else if ((ti.equals("51") && row != 0) || (ti.equals("12") && row != 0) || (ti.equals("13") && row == 0) || (ti.equals("34") && row != 0) || (ti.equals("22") && row != 0) || ( ti.equals("23") && row != 0)) {
										miscDialog(4, recnum2);
										myDetail.setValueAt("99999", row, 4);
									} else {
										vendorDialog(2);
									}
									flag3 = false;
									// Marks the vendor column as handled here. This event then
									// skips the vendor-number update at the colu2 == 4 branch. The
									// column listener skips its own vendor dialog and runs its
									// vendor update instead.
									disposeflag = true;
								} catch (Exception ex) {}
							}
							flag6 = flag7 = flag8 = flag9 = flag0 = true;
						} else if (colu == 8 && row == 0){
							if (flag9){
								try {

									String trans = myDetail.getValueAt(0, 2).toString();
									fundsDialog(2, trans);
									flag4 = false;
								} catch (Exception ex) {}
							}
							flag6 = flag7 = flag8 = flag9 = flag0 = true;
						} else if (colu ==8 && row != 0) {
							if (flag9){
								try {
									nofundorg = myDetail.getValueAt(row, 8).toString();
									fundsDialog2(0, 2);
									flag4 = false;
								} catch (Exception ex) {}
							}
							flag6 =	flag7 = flag8 = flag9 = flag0 = true;
						} else if (colu ==12) {
							if (flag0){
								try {
									rpvDialog(2);
									flag5 = false;
								} catch (Exception exs) {}
							}
							flag6 =	flag7 = flag8 = flag9 = flag0 = true;
						}
						// Row 0 is the entry still being built. Only saved rows are updated here.
						if (row != 0 && vendNo != "") {   //the first row is not altered here
							String query2;
							// The district/school update needs fundFlag and a non-empty postdate.
							// Clearing postdate makes it apply once.
							if (colu2 == 1 && fundFlag && !postdate.equals("")) {   //update district-school code
								query2 = "Update gledger set gldistrict = '" + sqlText(DistrictNo);
								query2 =	query2 + "'," + " glschool ='" + sqlText(SchoolNo);
								query2 =	query2 + "', glpostdate ='" + sqlText(postdate);
								query2 =	query2 + "' where  recnum ='" + sqlText(recnum);
								query2 =	query2 + "' and glrefno ='" + sqlText(vendRefNo);
								query2 =	query2 + "' and glckno ='" + sqlText(ckno);
								query2 =	query2 + "' and glpaydate ='" + sqlText(post);
								query2 =	query2 + "' and gldistrict is not null";
								fundFlag = false;
								postdate = "";
							} else if (colu2 == 2) {  //update transaction type
								query2 = "Update gledger set glttype ='" + sqlText(type);
								query2 = query2 + "' where";
								query2 = query2 + "  recnum ='" + sqlText(recnum);
								query2 = query2 + "' and glrefno ='" + sqlText(vendRefNo);
								query2 = query2 + "' and glckno ='" + sqlText(ckno);
								query2 = query2 + "' and glpaydate ='" + sqlText(post) + "'";
								fundFlag = false;
							} else if (colu2 ==3){ //updates month
								query2 = "Update gledger set glmonth ='" + sqlText(mon) + "' where";
								query2 = query2 + "  recnum ='" + sqlText(recnum) + "'" ;
								query2 = query2 + " and glrefno ='" + sqlText(vendRefNo);
								query2 = query2 + "' and glckno ='" + sqlText(ckno);
								query2 = query2 + "' and glpaydate ='" + sqlText(post) + "'";
								fundFlag = false;
							} else if (colu2 == 4 && !disposeflag) {   //updates vendor #
								query2 = "Update gledger set glvenno ='" + sqlText(vendNo);
								query2 = query2 + "' where";
								query2 = query2 + "  recnum ='" + sqlText(recnum);
								query2 = query2 + "' and glrefno ='" + sqlText(vendRefNo);
								query2 = query2 + "' and glckno ='" + sqlText(ckno);
								query2 = query2 + "' and glpaydate ='" + sqlText(post) + "'";
								fundFlag = false;
							} else if (colu2 == 5) {  //updates ref#
								query2 = "Update gledger set glrefno ='" + sqlText(vendRefNo) + "' ";
								// A ref number of VOID or void also zeroes the balance, both in
								// the ledger and in column 9 of row2.
								if (vendRefNo.toString().trim().equals("VOID") || vendRefNo.toString().trim().equals("void")) {
									query2 =	query2 + ", glfundbal = '0.00' ";
									myDetail.setValueAt("0.00", row2, 9);
								}
								query2 =	query2 + " where  recnum ='" + sqlText(recnum) + "'";
								fundFlag = false;
							} else if (colu2 == 7 ) {  //updates paydate
								query2 = "Update gledger set glpaydate ='" + sqlText(post);
								query2 = query2 + "' where";
								query2 = query2 + "  recnum ='" + sqlText(recnum) + "'";
								fundFlag = false;
							} else if (colu2 == 6 ) {  //updates ck-no
								query2 = "Update gledger set glckno ='" + sqlText(ckno);
								query2 = query2 + "' where";
								query2 = query2 + " recnum ='" + sqlText(recnum) + "'";
								fundFlag = false;
							} else if (colu2 == 10 ) {  //updates category
								query2 = "Update gledger set glcat ='" + sqlText(cat);
								query2 = query2 + "' where";
								query2 = query2 + "  recnum ='" + sqlText(recnum) + "'";
								fundFlag = false;
							} else if (colu2 ==12 && fundFlag) {  //updates req/po/voucher no
								query2 = "Update gledger set  glreq ='" + sqlText(reqNum);
								query2 = query2 + "', glponumber ='" + sqlText(poNum);
								query2 = query2 + "', glvoucher ='";
								query2 = query2 + sqlText(voucherNum) + "' where  recnum ='" + sqlText(recnum) + "'";
								fundFlag = false;
							} else if (colu2 ==8){
								query2 = "Update gledger set glfundno ='" + sqlText(accountNos) ;
								query2 = query2 + "', glaccount ='" + sqlText(accountNos) ;
								query2 = query2 + "' , glacctdesc = '" + sqlText(accountDesc) ;
								query2 =	query2 + "' where  recnum ='" + sqlText(recnum) + "'";
								fundFlag = false;
							} else if (colu2 ==9){
								nofundorg = myDetail.getValueAt(row, 8).toString() ;
								// The double is written with Java's default text form. 12.5 gives
								// "12.5", but 10000000.0 gives "1.0E7".
								query2 = "Update gledger set glfundbal ='" + fundbald ;
								query2 = query2 + "' where  recnum ='" + sqlText(recnum) + "'";
								fundFlag = false;
							} else if (colu2 ==13){
								query2 = "Update gledger set glcomm ='" + CheckData(comm) + "' ";
								query2 = query2 + "where  recnum ='" + sqlText(recnum) + "'";
								fundFlag = false;
							} else {
								query2 = "Update gledger set gldiv ='" + sqlText(div);
								query2 = query2 + "' where";
								query2 = query2 + "  recnum ='" + sqlText(recnum) + "'";
								fundFlag = false;
							}
							// On failure the cell keeps the edited value but the ledger does not.
							// The warning is the only sign of this.
							try {
								dlink.executeUpdate(query2, false);
								System.out.println("8dthis is my query: " + query2);
							} catch (java.sql.SQLException rsEx) {
								System.out.println("Error88: in 'createPosting', rsEX is " + rsEx);
								System.out.println(query2);
								JOptionPane.showMessageDialog(fiFinance.this, "Check vendor number "+ vendNo + " row.\n Data in row not formatted correctly.  \nChanges are not saved.", "Alter", JOptionPane.WARNING_MESSAGE);

							}
						}
						if (row == 0  && colu == 14) {
							// insert the entered funds into the ledger
							double ReceiptValue = 0;
							boolean firstTime = true;
							int p = 0;
							int k = 0;
							// If the first fund slot is blank, no fund rows are inserted. A single
							// row with balance '0' and fund '0' is inserted instead.
							if (!fundInfo[p] .equals( "")) {
								for (int c = 0; c < 10; c++) {   //sets the max # of funds that can be entered
									String trial = fundInfo[p];

									// Blank slots are skipped but not compacted. p and k still
									// advance, so entry 5 keeps slots 16 to 19 even if entry 4 is
									// empty.
									if (!trial.equals("") && trial != "" && trial !=  "null" && trial != "0") {
										// don't create empty fund records!!!


										if (fundInfo[p+2] .equals(""))
											fundInfo[p+2] = preRecord(dateOut);
										System.out.println(description[k] + "wow");
										String dateSTART = dateFROM;
										try {
											// dateFROM is a field and is rewritten in place from
											// m/d/y to y-m-d. On later passes the "/" split finds
											// one token and falls into the catch, so the
											// conversion happens once.
											StringTokenizer str = new StringTokenizer(dateFROM, "/");
											String mon2 = str.nextToken();
											String date = str.nextToken();
											String year = str.nextToken();
											dateFROM = year + "-" + mon2 + "-" + date;
										} catch (Exception io){
											System.out.println("Date was already formatted");
										}
										try {
											StringTokenizer str = new StringTokenizer(dateFROM, "-");
											String year = str.nextToken();
											String mon2 = str.nextToken();
											int monI = Integer.parseInt(mon2);
											int yearI = Integer.parseInt(year);
											if ( monI < 7 ) yearI--;
											dateSTART = String.valueOf( yearI ) + "-07-01";
										} catch (Exception io){
											System.out.println("Date was already formatted dateSTART");
										}
										description[k] = getDesc(fundInfo[p], SchoolNo, DistrictNo);
										// Receipt total is the sum of the inserted entries'
										// amounts, for example "100" and "25.50" give 125.5. A
										// non-numeric amount throws before the insert runs.
										ReceiptValue = ReceiptValue + Double.parseDouble(fundInfo[p +1]);
										String querMX = "select max(recnum) from gledger";
										String query3 = " Insert into gledger(gldistrict, glschool, glttype";
										query3 = query3 + ", glmonth, glvenno, glrefno, glckno, glpaydate, glcat";
										query3 = query3 + ", gldiv, glreq, glponumber, glvoucher, glpostdate, ";
										query3 = query3 + " glfundbal, glfundno, glaccount, glacctdesc, glcomm";
										// Optional column groups are added to the column list and
										// the value list in the same order: misc-vendor fields,
										// then glreceipt. Type "34" gets both, so the two lists
										// must keep matching.
										if (type.equals( "12" ) || type.equals( "13" )  || type.equals( "34" ) || type.equals( "22" ) || type.equals( "23" )|| type.equals( "51" )) {
											query3 = query3 + ", glmiscvendname, glmiscvendstr, glmiscvendcity";
											query3 = query3 + ", glmiscvendst, glmiscvendzip, glclearflag";
											vendNo = "99999";
										}
										if (type.equals("30") || type.equals("34") || type.equals("31") || type.equals("32")){
											query3 =  query3 + ", glreceipt ";
										}
										// For types 30, 31 and 32 a blank vendor becomes "0". For
										// other types a blank vendor is stored as SQL null.
										if (  (type.equals( "30" ) ||  type.equals( "31" ) || type.equals( "32" ) ) && vendNo.equals( "" ))
											vendNo ="0";
										query3 = query3 + ") values ('"+ sqlText(DistrictNo) + "',";
										query3 = query3 + "'" + sqlText(SchoolNo) + "',";
										query3 = query3 + "'" + sqlText(type) + "',";
										query3 = query3 + "'" + sqlText(mon) + "',";
										if (vendNo.equals("")){
											query3 = query3 + "null,";
										} else {
											query3 = query3 + "'" + sqlText(vendNo) + "',";
										}
										query3 = query3 + "'" + sqlText(vendRefNo) + "',";
										query3 = query3 + " '" + sqlText(ckno) + "', '" + sqlText(post) + "', '"+ sqlText(fundInfo[p + 3]) + "', '" + sqlText(div) + "',";
										query3 = query3 + " '" + sqlText(reqNum) + "', '" + sqlText(poNum) + "', '" + sqlText(voucherNum) + "', '" + sqlText(postdate) + "'";
										query3 = query3 + ", '" + sqlText(fundInfo[p + 1]) + "', '" + sqlText(fundInfo[p]) + "',";
										query3 = query3 + " '" + sqlText(fundInfo[p]) + "', '" + sqlText(description[k]) + "', '" + sqlText(fundInfo[p + 2]) + "'";
										if (type.equals("12") || type.equals("13") || type.equals("34") || type.equals("22") || type.equals("23") || type.equals("51")){
											query3 =  query3 + ", '" + CheckData(miscven) + "', '" + sqlText(miscadd) + "', '" + sqlText(misccity);
											query3 =  query3 + "', '" + sqlText(miscstate) + "', '" + sqlText(misczip) + "', ''";
										}
										if (type.equals("30") || type.equals("34") || type.equals("31") || type.equals("32")){
											query3 =  query3 + ", '" + sqlText(receiptNum) + "' ";
										}
										query3 = query3 + ")";
										String querMX2 = "select max(recnum) from gledger";
										ResultSet one9 = null;
										ResultSet two9 = null;
										try {

											// max(recnum) is read before and after the insert. The
											// after value (maxRec2) is passed to Transfer and
											// Receipt, and the before value (maxRec) is passed to
											// Receipt. The column is read by the label "max",
											// which depends on how the database names an unaliased
											// max() result.
											one9 = dlink.executeQuery(querMX, false);
											dlink.executeUpdate(query3, false);

											two9 = dlink.executeQuery(querMX2, false);
											System.out.println("creating funds " + query3);
											increase= true;
											JOptionPane.showMessageDialog(fiFinance.this,  "Record Saved","Saved",JOptionPane.INFORMATION_MESSAGE);
										} catch (Exception rsEX) {
											System.out.println("in createPostings43, rsEX is: " + rsEX);
											System.out.println("query is: " + query3);
											catchflag = false;
											JOptionPane.showMessageDialog(fiFinance.this,  "Error 30: Funds were not format correctly.\n Posting will not be added.\n " +rsEX,"Alter",JOptionPane.INFORMATION_MESSAGE);
											alter = 0;
											increase= false;
											PostTrans(true, 2, false);
										}

										try {
											// If the insert block failed, one9 and two9 may still
											// be null. The NullPointerException is caught below
											// and maxRec/maxRec2 keep their earlier values.
											if (one9.first() && firstTime) {
												maxRec = one9.getString("max");
												maxRec.trim();
											}
											if (two9.first()) {
												maxRec2 = two9.getString("max");
												maxRec2.trim();
											}
										} catch (Exception er) {
											System.out.println("recnum not gain" + er);
										}
									}// end of if
									p= p + 4;
									k++;
								}//end of for
								// The receipt branch covers types 30, 31, 32 and 34. Of the other
								// types, only "50" offers a transfer slip.
								if (!type.equals("30") && !type.equals( "31" ) && !type.equals( "32" ) && !type.equals("34")){
									if (type.equals("50")){
										int responce = JOptionPane.showConfirmDialog(fiFinance.this, "Do you want to print a transfer request?", "Transfer Request Slip",JOptionPane.YES_NO_OPTION ,JOptionPane.QUESTION_MESSAGE);
										if (responce ==  JOptionPane.YES_OPTION) {   //transfer request
											Transfer(maxRec2);
										}
									}
								} else {
									if (receiptFlag) {
										//amount is the total of all the fund values
										Receipt(post, vendNo, ckno, fundInfo[2], maxRec2, maxRec, ReceiptValue, receiptNum);
										if (dupReceiptFlag) {
											Receipt(post, vendNo, ckno, fundInfo[2], maxRec2, maxRec, ReceiptValue, receiptNum);
										}
									}
									if (increase) {
										// Advances the receipt number only if the last insert
										// succeeded: "41" becomes "42". Non-numeric text throws
										// NumberFormatException and ends handling of this
										// selection.
										int len = Integer.parseInt(receiptNum) + 1;
										receiptNum  = String.valueOf(len);
									}
									try {
										// Overwrites ReceiptFM.doc in the working directory with
										// the number's digits, one byte each. If the write fails,
										// the in-memory number is still advanced.
										DataOutputStream out = new DataOutputStream(new FileOutputStream("ReceiptFM.doc"));
										out.writeBytes(receiptNum);
										out.close();
									} catch ( Exception ie) {
										System.out.println("File did not save");
									}
								}
							} else {
								String query4 = " Insert into gledger(gldistrict, glschool, glttype";
								query4 = query4 + ", glmonth, glvenno, glrefno, glckno, glpaydate, glcat";
								query4 = query4 + ", gldiv, glreq, glponumber, glvoucher, glpostdate,";
								query4 = query4 + " glfundbal, glfundno, glcomm)";
								query4 = query4 + "values('"+ sqlText(DistrictNo) + "',";
								query4 = query4 + "'" + sqlText(SchoolNo) + "',";
								query4 = query4 + "'" + sqlText(type) + "',";
								query4 = query4 + "'" + sqlText(mon) + "',";
								if (  (type.equals( "30" ) ||  type.equals( "31" ) || type.equals( "32" ) ) && vendNo.equals( "" ))
									vendNo ="0";
								if (vendNo.equals("")) {
									query4 = query4 + "null,";
								} else {
									query4 = query4 + "'" + sqlText(vendNo) + "',";
								}
								query4 = query4 + "'" + sqlText(vendRefNo) + "','";
								query4 = query4 + sqlText(ckno) + "','" + sqlText(post) + "','"+ sqlText(cat) + "','" + sqlText(div) + "','";
								query4 = query4 + sqlText(reqNum) + "','" + sqlText(poNum) + "','" + sqlText(voucherNum) + "','" + sqlText(postdate) ;
								query4 = query4 + "','0','0', '" + sqlText(comm) + "')";

								try {
									dlink.executeUpdate(query4, false);
									System.out.println("creating the funds" + query4);
									JOptionPane.showMessageDialog(fiFinance.this,  "Record Saved","Saved",JOptionPane.INFORMATION_MESSAGE);
								} catch (Exception rsEX) {
									System.out.println("in createPostings234, rsEX is: " + rsEX);
									System.out.println("query is: " + query4);
									catchflag = false;
									JOptionPane.showMessageDialog(fiFinance.this,  "Error 40: Funds were not format correctly.\n Posting will not be added. \n "+rsEX,"Alter",JOptionPane.INFORMATION_MESSAGE);
									alter = 0;
									PostTrans(true, 2, false);
								}
							}
							//clear fund array
							for (int r = 0; r < 30; r++) {
								fundInfo[r] = "";
							}
							for (int r = 0; r < 10; r++) {
								description[r] = "";
							}
							//update the information for that record on the panel
							PostTrans(true,2, false);
						}  //end of funds

						// Selecting row 0 points the next save back at row 0.
						if (row == 0) {
							alter = 0;
							first = false;
							//deletes a single record or the whole entry
						} else if (colu == 0 && row != 0){
							first = false;
							Object[] options = { "Yes, Delete Single Record", "Yes, Delete Whole Entry", "Cancel" };
							int responce = JOptionPane.showOptionDialog(null, "Do you really want to delete this record?", "Posting Transaction Information", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[2]);
							if (responce ==  JOptionPane.YES_OPTION) {
								colu ++;
								Object rec = myTable.getValueAt(row, 15);
								String query =  "Delete from gledger where recnum = '" + sqlText(rec) + "'";
								try {
									dlink.executeUpdate(query, false);
								} catch (Exception rsEx) {
									System.out.println("in Postings rsEx is: " + rsEx);
									System.out.println(query);
									catchflag = true;
									JOptionPane.showMessageDialog(fiFinance.this,  "Record was not found.","Alter",JOptionPane.INFORMATION_MESSAGE);
								}
							} else if (responce ==  JOptionPane.NO_OPTION) {
								colu ++;
								Object ven = myDetail.getValueAt(row, 4);
								Object venrf = myDetail.getValueAt(row, 5);
								Object pay = myDetail.getValueAt(row, 7);
								Object cknoN = myDetail.getValueAt(row, 6).toString().trim();
								Object ttype = myDetail.getValueAt(row, 2);

								// Deletes every ledger row sharing vendor, ref number, pay date,
								// check number and type, except rows of type 00 and 01.
								String query =  "Delete from gledger where glvenno ='" + sqlText(ven) + "'";
								query = query + " and glrefno= '" + sqlText(venrf) + "' and glpaydate = '" + sqlText(pay) + "'";
								query = query + " and glttype <> '00' and glttype <> '01'  and glckno ='"+ sqlText(cknoN) + "' and glttype='" + sqlText(ttype) + "'";
								try {
									System.out.println("this is my double deletion query " + query);
									dlink.executeUpdate(query, false);
								} catch (Exception rsEx) {
									System.out.println("in Postings rsEx is: " + rsEx);
									System.out.println(query);
									catchflag = true;
									JOptionPane.showMessageDialog(fiFinance.this,  "Record was not found.","Alter",JOptionPane.INFORMATION_MESSAGE);
								}
							}
							// Refreshes only when no delete failed. catchflag is set on a failed
							// delete and is not reset in this handler.
							if (!catchflag){
								editable = true;
								alter = 0;
								PostTrans(editable, 2, false);
							}
						} else {
							// Stores the current row's ref number, vendor number and pay date
							// before the user edits them. The column listener later matches on
							// these old values (glvendRefNo, payDATE) to find the record being
							// changed.
							try {    //writes the edited value back and remembers the row being altered
								myDetail.setValueAt(myDetail.getValueAt(row, colu), row, colu);
								alter = row;
								colu2 = colu;
								row2 = row;
								glvendRefNo = myDetail.getValueAt(row, 5).toString();
								glvendorNo = myDetail.getValueAt(row, 4).toString();
								payDATE = myDetail.getValueAt(row, 7).toString();
								vendRefNo = null;
								vendNo = null;
							} catch (Exception ei){}
						}
						// Runs for every selection, including row 0 and deletes, so the stored
						// keys always come from the row just selected.
						try {
							glvendRefNo = myDetail.getValueAt(row, 5).toString();
							glvendorNo = myDetail.getValueAt(row, 4).toString();
							payDATE = myDetail.getValueAt(row, 7).toString();
						} catch (Exception exo){}
						colu2 = colu;
						row2 = row;
					}
				}
			});
		}
		if (ALLOW_COLUMN_SELECTION) {   // true by default
			ListSelectionModel colSM = myDetail.getColumnModel().getSelectionModel();
			colSM.addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					//Ignore extra messages.
					if (e.getValueIsAdjusting()) return;

					ListSelectionModel lsm = (ListSelectionModel)e.getSource();
					if (lsm.isSelectionEmpty()) {
						System.out.println("No columns are selected.");
					} else {
						colu = myDetail.getSelectedColumn();
						row = myDetail.getSelectedRow();
						myDetail.setEditingColumn(colu);
						myDetail.setEditingRow(row);
						int i = alter;

						if (row == 0){
							postFlag = true;
						} else {
							postFlag = false;
						}

						String type = myDetail.getValueAt(i, 2).toString();
						String mon = myDetail.getValueAt(i, 3).toString();
						String vendNo = myDetail.getValueAt(i, 4).toString();
						// cut the vendor's name off the vendor number
						if (!vendNo.equals( "" )){
							// Keeps the last of up to three comma-separated parts: "A,B" gives
							// "B", "A,B,C,D" gives "C".
							StringTokenizer str = new StringTokenizer(vendNo, ",");
							vendNo = str.nextToken();
							if (str.hasMoreTokens()){
								vendNo = str.nextToken();
								if (str.hasMoreTokens()){
									vendNo = str.nextToken();
								}
							}
						}
						String vendRefNo = myDetail.getValueAt(i, 5).toString().trim();
						// A blank ref number is replaced by preRecord(dateOut) before any update
						// or insert uses it.
						if (vendRefNo.equals(""))
							vendRefNo = preRecord(dateOut);
						Object ckno = myDetail.getValueAt(i, 6);

						String post = myDetail.getValueAt(i , 7).toString();
						if (post.equals(""))
							post = getLDate().toString();
						try {    //gets rid of the / in the date so that sql can read it right
							StringTokenizer str1 = new StringTokenizer(post, "/");
							String m = str1.nextToken();
							m = m.trim();
							String d = str1.nextToken();
							d = d.trim();
							String y = str1.nextToken();
							y = y.trim();
							post = m + "-" + d + "-" + y;
							if (mon == "") {    //if month is blank it gets a month based on the postdate
								mon = m;
							}
						} catch (Exception ecd) {  //if postdate is yyyy-mm-dd format this parses correctly
							StringTokenizer str1 = new StringTokenizer(post, "-");
							String m = str1.nextToken();
							m = m.trim();
							String d = str1.nextToken();
							d = d.trim();
							String y = str1.nextToken();
							y = y.trim();
							post = m + "-" + d + "-" + y;
							if (mon == "") {
								mon = m;
							}

						}
						String fundbal = myDetail.getValueAt(i, 9).toString().trim();
						if (fundbal=="" || fundbal == null) {
							fundbal = "0";
						}
						double fundbald = Double.parseDouble( fundbal);
						Object cat = myDetail.getValueAt(i, 10);
						Object div = myDetail.getValueAt(i, 11);
						Object recnum = myDetail.getValueAt(i, 15);

						String comm = myDetail.getValueAt(i , 13).toString();
						if (colu == 1) {
							if (flag1){
								try {
									keyDialog(2);
									flag6 = false;
								} catch (IOException ioe) {}
							}
							flag1 = flag2 = flag3 = flag4 = flag5 = true;

						} else if (colu == 2) {
							if (flag2){
								try {
									transDialog(2);
									flag7 = false;
								} catch (Exception exi) {}
							}
							flag1 = flag2 = flag3 = flag4 = flag5 = true;
							miscven = "";
							miscadd = "";
							misccity = "";
							miscstate = "";
							misczip = "";
						} else if (colu == 4 && !disposeflag) {
							if (flag3){
								try {
									String ti= myDetail.getValueAt(row, 2).toString();
									Object recnum2 = myDetail.getValueAt(row, 15);
									if ((ti.equals("51") && row == 0) || (ti.equals("12") && row ==0) || (ti.equals("13") && row == 0) || (ti.equals("34") && row == 0) || (ti.equals("22") && row == 0) || (ti.equals("23") &&row == 0)) {
										miscDialog(2, recnum2);
										myDetail.setValueAt("99999", row, 4);
									} else if ((ti.equals("51") && row != 0) || (ti.equals("12") && row != 0) || (ti.equals("13") && row == 0) || (ti.equals("34") && row != 0) || (ti.equals("22") && row != 0) || ( ti.equals("23") && row != 0)) {
										miscDialog(4, recnum2);
										myDetail.setValueAt("99999", row, 4);
									} else {
										vendorDialog(2);
									}
									flag8 = false;
								} catch (Exception eio) {}
							}
							flag1 = flag2 = flag3 = flag4 = flag5 = true;
						} else if (colu == 8 && row == 0){
							if (flag4){
								try {
									String trans = myDetail.getValueAt(0, 2).toString();
									fundsDialog(2, trans);
									flag9 = false;
								} catch (Exception ex) {}
							}
							flag1 = flag2 = flag3 = flag4 = flag5 = true;
						}  else if (colu == 8 && row != 0 ) {
							if (flag4){
								try {
									nofundorg = myDetail.getValueAt(row, 8).toString();
									fundsDialog2(0, 2);
									flag9 = false;
								} catch (Exception ex) {}
							}
							flag1 = flag2 = flag3 = flag4 = flag5 = true;
						} else if (colu ==12) {
							if (flag5){
								try {
									// flag0 is cleared before rpvDialog, so the row listener skips
									// its dialog even if rpvDialog throws.
									flag0 = false;
									rpvDialog(2);
								} catch (Exception exs) {}
							}
							flag1 = flag2 = flag3 = flag4 = flag5 = true;
						}
						if (row != 0 && vendNo != "") {   //the first row is not altered here
							String query2;
							if (colu2 == 1 && fundFlag && !postdate.equals("")) {   //update district-school code
								query2 = "Update gledger set gldistrict = '" + sqlText(DistrictNo);
								query2 =	query2 + "'," + " glschool ='" + sqlText(SchoolNo);
								query2 =	query2 + "', glpostdate ='" + sqlText(postdate);
								query2 =	query2 + "' where  recnum ='" + sqlText(recnum);
								query2 =	query2 + "' ";
								fundFlag = false;
								postdate = "";
							} else if (colu2 == 2) {  //update transaction type
								query2 = "Update gledger set glttype ='" + sqlText(type);
								query2 = query2 + "' where";
								// Requires the ledger vendor to equal the vendor parsed from the
								// cell, so a mismatch updates nothing.
								query2 = query2 + " glvenno = '" + sqlText(vendNo) + "'";
								query2 = query2 + " and recnum ='" + sqlText(recnum) + "' ";
								fundFlag = false;
							} else if (colu2 ==3 ){ //updates month
								query2 = "Update gledger set glmonth ='" + sqlText(mon) + "' where";
								query2 = query2 + "  recnum ='" + sqlText(recnum) + "' " ;
								fundFlag = false;
							} else if (colu2 == 4 && disposeflag) {   //updates vendor #
								vendNo = myDetail.getValueAt(row, 4).toString();
								query2 = "Update gledger set glvenno ='" + sqlText(vendNo);
								query2 = query2 + "' where";
								query2 = query2 + " recnum ='" + sqlText(recnum) + "'";
								fundFlag = false;
							} else if (colu2 == 5 ) {  //updates ref#
								query2 = "Update gledger set glrefno ='" + sqlText(vendRefNo) + "' ";
								if (vendRefNo.toString().trim().equals("VOID") || vendRefNo.toString().trim().equals("void")) {
									query2 =	query2 + ", glfundbal = '0.00' ";
									myDetail.setValueAt("0.00", row2, 9);
								}
								// Matches the old ref number captured at the last selection, so
								// the record is found by its value before the edit.
								query2 = query2 + "where  recnum ='" + sqlText(recnum) + "' and glrefno ='";
								query2 = query2 + sqlText(glvendRefNo) + "' and glpaydate ='" + sqlText(post) + "'";
								fundFlag = false;

							} else if (colu2 == 7 ) {  //updates paydate
								query2 = "Update gledger set glpaydate ='" + sqlText(post);
								query2 = query2 + "' where";
								// Matches the pay date captured at the last selection, not the
								// newly entered one.
								query2 = query2 + " recnum ='" + sqlText(recnum) + "' and glpaydate ='" + sqlText(payDATE) + "'";
								fundFlag = false;
							} else if (colu2 == 6 ) {  //updates ck-no
								query2 = "Update gledger set glckno ='" + sqlText(ckno);
								query2 = query2 + "' where";
								query2 = query2 + " recnum ='" + sqlText(recnum) + "' and glpaydate ='" + sqlText(post) + "'" ;
								fundFlag = false;

							} else if (colu2 == 10 ) {  //updates category
								query2 = "Update gledger set glcat ='" + sqlText(cat);
								query2 = query2 + "' where";
								query2 = query2 + " recnum ='" + sqlText(recnum) + "' and glpaydate ='" + sqlText(post) + "'";
								fundFlag = false;
							} else if (colu2 ==12 && fundFlag) {  //updates req/po/voucher no
								query2 = "Update gledger set  glreq ='" + sqlText(reqNum);
								query2 = query2 + "', glponumber ='" + sqlText(poNum);
								query2 = query2 + "', glvoucher ='";
								query2 = query2 + sqlText(voucherNum) + "' where  recnum ='" + sqlText(recnum) + "' and glpaydate ='" + sqlText(post) + "'";
								fundFlag = false;
							} else if (colu2 ==8){
								query2 = "Update gledger set glfundno ='" + sqlText(accountNos) ;
								query2 = query2 + "', glaccount ='" + sqlText(accountNos) ;
								query2 = query2 + "' , glacctdesc = '" + sqlText(accountDesc) ;
								query2 =	query2 + "' where  recnum ='" + sqlText(recnum) ;
								query2 =	query2 + "' and glpaydate ='" + sqlText(post) + "'";
								fundFlag = false;
							} else if (colu2 ==9){
								nofundorg = myDetail.getValueAt(row, 8).toString().trim() ;
								query2 = "Update gledger set glfundbal ='" + fundbald ;
								query2 = query2 + "' ";
								query2 = query2 + "where recnum ='" + sqlText(recnum) + "' and glpaydate ='" + sqlText(post) + "'";
								fundFlag = false;
							} else if (colu2 ==13){
								query2 = "Update gledger set glcomm ='" + CheckData(comm) + "' ";
								query2 = query2 + "where recnum ='" + sqlText(recnum) + "' and glpaydate ='" + sqlText(post) + "'";
								fundFlag = false;
							} else {
								query2 = "Update gledger set gldiv ='" + sqlText(div);
								query2 = query2 + "' where";
								query2 = query2 + " recnum ='" + sqlText(recnum) + "' and glrefno ='";
								query2 = query2 + sqlText(vendRefNo) + "' and glpaydate ='" + sqlText(post) + "'";
								fundFlag = false;
							}
							try {
								dlink.executeUpdate(query2, false);
								System.out.println("9this is my query: " + query2);
							} catch (java.sql.SQLException rsEx) {
								System.out.println("Error88: in 'createPosting', rsEX is " + rsEx);
								System.out.println(query2);
								JOptionPane.showMessageDialog(fiFinance.this, "Check vendor number "+ vendNo + " row.\n Data in row not formatted correctly.  \nChanges are not saved.", "Alter", JOptionPane.WARNING_MESSAGE);
							}
						}
						if (row == 0  && colu == 14) {
							// insert the entered funds into the ledger
							double ReceiptValue = 0;
							boolean firstTime = true;
							int p = 0;
							int k = 0;
							if (!fundInfo[p] .equals( "")) {
								for (int c = 0; c < 10; c++) {   //sets the max # of funds that can be entered
									String trial = fundInfo[p];

									if (!trial.equals("") && trial != "" && trial !=  "null" && trial != "0") {
										// don't create empty fund records!!!

										if (fundInfo[p+2] .equals(""))
											fundInfo[p+2] = preRecord(dateOut);

										System.out.println(description[k] + "wow");
										String dateSTART = dateFROM;
										try {
											StringTokenizer str = new StringTokenizer(dateFROM, "/");
											String mon2 = str.nextToken();
											String date = str.nextToken();
											String year = str.nextToken();
											dateFROM = year + "-" + mon2 + "-" + date;
										} catch (Exception io){
											System.out.println("Date was already formatted");
										}
										try {
											StringTokenizer str 	=	new StringTokenizer(dateFROM, "-");
											String 	year	=	 str.nextToken();
											String mon2 = str.nextToken();
											int monI = Integer.parseInt(mon2);
											int yearI = Integer.parseInt( year);
											if ( monI < 7 ) yearI--;
											dateSTART = String.valueOf( yearI ) + "-07-01";
										} catch (Exception io){
											System.out.println("Date was already formatted dateSTART");
										}
										description[k] = getDesc(fundInfo[p], SchoolNo, DistrictNo);
										// Fund rows of types 50 and 51 are saved with check number
										// "TRA", whatever the cell holds.
										if (type.equals("50") || type.equals("51")){
											// Only the check number changes. The cell on the table
											// keeps its value.
											ckno = "TRA";
										}
										String query3 = "INSERT INTO gledger(gldistrict, glschool, glttype";
										query3 = query3 + ", glmonth, glvenno, glrefno, glckno, glpaydate, glcat";
										query3 = query3 + ", gldiv, glreq, glponumber, glvoucher, glpostdate, ";
										query3 = query3 + " glfundbal, glfundno, glaccount, glacctdesc,glcomm";
										if (type.equals( "12" ) || type.equals( "13" )  || type.equals( "34" ) || type.equals( "22" ) || type.equals( "23" ) || type.equals( "51" )){
											query3 = query3 + ", glmiscvendname, glmiscvendstr, glmiscvendcity";
											query3 = query3 + ", glmiscvendst, glmiscvendzip, glclearflag";
											vendNo = "99999";
										}
										if (type.equals("30") || type.equals("34") || type.equals("31") || type.equals("32")){
											query3 =  query3 + ", glreceipt ";
										}
										if (  (type.equals( "30" ) ||  type.equals( "31" ) || type.equals( "32" ) ) && vendNo.equals( "" ))
											vendNo ="0";
										query3 = query3 + ") values ('"+ sqlText(DistrictNo) + "',";
										query3 = query3 + "'" + sqlText(SchoolNo) + "',";
										query3 = query3 + "'" + sqlText(type) + "',";
										query3 = query3 + "'" + sqlText(mon) + "',";
										if (vendNo.equals("")){
											query3 = query3 + "null,";
										} else {
											query3 = query3 + "'" + sqlText(vendNo) + "',";
										}
										query3 = query3 + "'" + sqlText(vendRefNo) + "',";
										query3 = query3 + " '" + sqlText(ckno) + "', '" + sqlText(post) + "', '"+ sqlText(fundInfo[p + 3]) + "', '" + sqlText(div) + "',";
										query3 = query3 + " '" + sqlText(reqNum) + "', '" + sqlText(poNum) + "', '" + sqlText(voucherNum) + "', '" + sqlText(postdate) + "'";
										query3 = query3 + ", '" + sqlText(fundInfo[p + 1]) + "', '" + sqlText(fundInfo[p]) + "',";
										query3 = query3 + " '" + sqlText(fundInfo[p]) + "', '" + sqlText(description[k]) + "', '" + sqlText(fundInfo[p + 2]) + "' ";
										if (type.equals("12") || type.equals("13") || type.equals("34") || type.equals("22") || type.equals("23") || type.equals("51")){
											query3 =  query3 + ", '" + CheckData(miscven) + "', '" + sqlText(miscadd) + "', '" + sqlText(misccity);
											query3 =  query3 + "', '" + sqlText(miscstate) + "', '" + sqlText(misczip) + "', ''";
										}
										if (type.equals("30") || type.equals("34") || type.equals("31") || type.equals("32")){
											query3 =  query3 + ", '" + sqlText(receiptNum) + "' ";
										}
										query3 = query3 + ")";
										// Added after the query is built, so a bad amount still
										// stops the insert and ends handling of this selection.
										ReceiptValue = ReceiptValue + Double.parseDouble(fundInfo[p +1]);
										String querMX = "SELECT max(recnum) FROM gledger";
										String querMX2 = "SELECT max(recnum) FROM gledger";
										ResultSet one9 = null;
										ResultSet two9 = null;
										try {
											one9 = dlink.executeQuery(querMX, false);
											dlink.executeUpdate(query3, false);
											two9 = dlink.executeQuery(querMX2, false);
											System.out.println("creating the funds" + query3);
											increase = true;
											JOptionPane.showMessageDialog(fiFinance.this,  "Record Saved","Saved",JOptionPane.INFORMATION_MESSAGE);
										} catch (Exception rsEX) {
											System.out.println("in createPostings75, rsEX is: " + rsEX);
											System.out.println("query is: " + query3);
											catchflag = false;
											JOptionPane.showMessageDialog(fiFinance.this,  "Error 50: Funds were not format correctly.\n Posting will not be added. \n "+rsEX,"Alter",JOptionPane.INFORMATION_MESSAGE);
											alter = 0;
											increase = false;
											PostTrans(true, 2, false);
										}

										try {
											if (one9.first() && firstTime) {
												maxRec = one9.getString("max");
												maxRec.trim();
											}
											if (two9.first()) {
												maxRec2 = two9.getString("max");
												maxRec2.trim();
											}
										} catch (Exception er) {
											System.out.println("recnum not gain" + er);
										}
									}// end of if
									p= p + 4;
									k++;
								}//end of for
								// Here the receipt branch covers types 30, 31 and a blank type.
								// Types 32 and 34 take the non-receipt path.
								if (!type.equals("30") && !type.equals( "31" )  && !type.equals("" )){
									if (type.equals("50")){
										int responce = JOptionPane.showConfirmDialog(fiFinance.this, "Do you want to print a transfer request?", "Transfer Request Slip",JOptionPane.YES_NO_OPTION ,JOptionPane.QUESTION_MESSAGE);
										if (responce ==  JOptionPane.YES_OPTION) {   //transfer request
											Transfer(maxRec2);
										}
									}
								} else {
									if (receiptFlag) {
										Receipt(post, vendNo, ckno, fundInfo[2], maxRec2, maxRec, ReceiptValue, receiptNum);
										if (dupReceiptFlag) {
											Receipt(post, vendNo, ckno, fundInfo[2], maxRec2, maxRec, ReceiptValue, receiptNum);
										}
									}
									if (increase) {
										int len = Integer.parseInt(receiptNum) + 1;
										receiptNum  = String.valueOf(len);
									}
									try {
										DataOutputStream out = new DataOutputStream(new FileOutputStream("ReceiptFM.doc"));
										out.writeBytes(receiptNum);
										out.close();
									} catch ( Exception ie) {
										System.out.println("File did not save");
									}
								}
							} else {
								String query4 = "INSERT INTO gledger(gldistrict, glschool, glttype";
								query4 = query4 + ", glmonth, glvenno, glrefno, glckno, glpaydate, glcat";
								query4 = query4 + ", gldiv, glreq, glponumber, glvoucher, glpostdate, glpaydate";
								query4 = query4 + " glfundbal, glfundno, glcomm)";
								query4 = query4 + "values('"+ sqlText(DistrictNo) + "',";
								query4 = query4 + "'" + sqlText(SchoolNo) + "',";
								query4 = query4 + "'" + sqlText(type) + "',";
								query4 = query4 + "'" + sqlText(mon) + "',";
								if (  (type.equals( "30" ) ||  type.equals( "31" ) || type.equals( "32" ) ) && vendNo.equals( "" ))
									vendNo ="0";
								if (vendNo.equals("")) {
									query4 = query4 + "null,";
								} else {
									query4 = query4 + "'" + sqlText(vendNo) + "',";
								}
								query4 = query4 + "'" + sqlText(vendRefNo) + "','";
								query4 = query4 + sqlText(ckno) + "','" + sqlText(post) + "','"+ sqlText(cat) + "','" + sqlText(div) + "','";
								query4 = query4 + sqlText(reqNum) + "','" + sqlText(poNum) + "','" + sqlText(voucherNum) + "','" + sqlText(postdate) + "', '" + sqlText(postdate);
								query4 = query4 + "','0','0','" + sqlText(comm) + "')";

								try {
									dlink.executeUpdate(query4, false);
									System.out.println("creating the funds" + query4);
									JOptionPane.showMessageDialog(fiFinance.this,  "Record Saved","Saved",JOptionPane.INFORMATION_MESSAGE);
								} catch (Exception rsEX) {
									System.out.println("in createPostings65, rsEX is: " + rsEX);
									System.out.println("query is: " + query4);
									catchflag = false;
									JOptionPane.showMessageDialog(fiFinance.this,  "Error 60: Funds were not format correctly.\n Posting will not be added. \n "+rsEX,"Alter",JOptionPane.INFORMATION_MESSAGE);
									alter = 0;
									PostTrans(true, 2, false);
								}
							}
							//clear fund array
							for (int r = 0; r < 40; r++) {
								fundInfo[r] = "";
							}
							for (int r = 0; r < 10; r++) {
								description[r] = "";
							}
							//update the information for that record on the panel
							PostTrans(true,2, false);

						}  //end of funds

						if (row == 0) {
							alter = 0;
							first = false;
							//deletes a single record or the whole entry
						} else if (colu == 0 && row != 0){
							first = false;
							Object[] options = { "Yes, Delete Single Record", "Yes, Delete Whole Entry", "Cancel" };
							int responce = JOptionPane.showOptionDialog(null, "Do you really want to delete this record?", "Posting Transaction Information", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[2]);
							if (responce ==  JOptionPane.YES_OPTION) {
								colu ++;
								Object rec = myTable.getValueAt(row, 15);
								String query =  "Delete from gledger where recnum = '" + sqlText(rec) + "'";
								try {
									dlink.executeUpdate(query, false);
								} catch (Exception rsEx) {
									System.out.println("in Postings rsEx is: " + rsEx);
									System.out.println(query);
									catchflag = true;
									JOptionPane.showMessageDialog(fiFinance.this,  "Record was not found.","Alter",JOptionPane.INFORMATION_MESSAGE);
								}
							} else if (responce ==  JOptionPane.NO_OPTION) {
								colu ++;
								Object ven = myDetail.getValueAt(row, 4);
								Object venrf = myDetail.getValueAt(row, 5);
								Object pay = myDetail.getValueAt(row, 7);
								Object cknoN = myDetail.getValueAt(row, 6).toString().trim();
								Object ttype = myDetail.getValueAt(row, 2);

								String query =  "Delete from gledger where glvenno ='" + sqlText(ven) + "'";
								query = query + " and glrefno= '" +  sqlText(venrf) + "' and glpaydate = '" + sqlText(pay) + "'";
								query = query + " and glttype <> '00' and glttype <> '01'  and glckno ='"+ sqlText(cknoN) + "' and glttype='" + sqlText(ttype) + "'";
								try {
									System.out.println("this is my double deletion query " + query);
									dlink.executeUpdate(query, false);
								} catch (Exception rsEx) {
									System.out.println("in Postings rsEx is: " + rsEx);
									System.out.println(query);
									catchflag = true;
									JOptionPane.showMessageDialog(fiFinance.this,  "Record was not found.","Alter",JOptionPane.INFORMATION_MESSAGE);
								}
							}
							if (!catchflag){
								editable = true;
								alter = 0;
								PostTrans(editable, 2, false);
							}
						} else {
							try {    //writes the edited value back and remembers the row being altered
								myDetail.setValueAt(myDetail.getValueAt(row, colu), row, colu);
								glvendRefNo = myDetail.getValueAt(row, 5).toString();
								glvendorNo = myDetail.getValueAt(row, 4).toString();
								payDATE = myDetail.getValueAt(row, 7).toString();
								alter = row;
								colu2 = colu;
								row2 = row;
								vendRefNo = null;
								vendNo = null;
							} catch (Exception ex){}
						}
						try {
							glvendRefNo = myDetail.getValueAt(row, 5).toString();
							glvendorNo = myDetail.getValueAt(row, 4).toString();
							payDATE = myDetail.getValueAt(row, 7).toString();
						} catch (Exception exo){}
						colu2 = colu;
						row2 = row;
					}
				}
			});
		}

		if (DEBUG) {
			myDetail.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
				}
			});
		}
		myDetailPanel.add(myDetailScroll);
		myDetailPanel.revalidate();
		myDetailPanel.repaint();


	} catch (Exception allEx) {
		System.out.println ("in 'createmyDetailTable', exception allEx is: " + allEx);
	}
	}

	// text of a value for use inside a quoted SQL string literal
	private static String sqlText(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

}
