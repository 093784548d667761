/*
 * Finds students whose student-master row and special-education row share an SSN/state ID but
 * carry different SIDNOs for one year and district, lists them in a sortable table, and lets the
 * user relink them. The constructor opens the connection and calls execSpedQuery, which fills the
 * shared result set rs; tableAuditLst walks rs behind a progress dialog to build row vectors;
 * buildSPEDTable turns those rows into the Swing table, buttons and cell listener. SIDNO cells
 * carry a leading "*" that both paints them red and makes them clickable for the update of
 * specialed.sesidno. Refresh reruns the same path with the refresh flag set, and closing or
 * CONTINUE disposes the frame and notifies observers obtained through observable().
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Observable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintFreeReport;
import pams.misc.miscTable;
import pams.misc.showDialog;
import pams.misc.stButton;

/**
 * Audit window for SIDNO mismatches; it builds and shows itself from the constructor, so callers
 * only construct it and optionally observe it.
 */
public class seAuditCheck extends JFrame {
	/**
	 * rs is shared by execSpedQuery, tableAuditLst, rptStrComma and fixedLenRptStr, so the cursor
	 * position set by one method is what the next one reads.
	 */
	private ResultSet rs,rs2;
	private Connection con;
	private DBConnection dbCon;
	DataLink  dlink=null;
	private Color lgtyellow = new Color(250,251,206);
	private Color lgtgreen = new Color(204,255,204);
	private JDialog selectDialog;
	private String yearS;
	private String districtS;
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	private Calendar todayC = new GregorianCalendar();
	public int rowAuditCount = 0;
	public String selectedRecordS =  "";
	public String selectedSidnoS = "";
	private JTextArea instructions1;
	private JPanel instructionsP;
	private JFrame parent;
	private JPanel processPanel;
	private JProgressBar pbar;
	/**
	 * Set true by the REFRESH button and never reset; once set, an empty query result rebuilds an
	 * empty table instead of disposing the window, and buildSPEDTable clears the old content
	 * first.
	 */
	private boolean refresh = false;
	/**
	 * Notified when the window closes or CONTINUE is pressed; the argument passed is the anonymous
	 * listener object, not the frame.
	 */
	MyObservable _observable;

	/**
	 * The window listener is attached before execSpedQuery so a close during or after the build
	 * still disposes the frame and notifies observers.
	 */
	public seAuditCheck(String year, String district,JFrame parent ) {
		dbCon = new DBConnection();
		con = dbCon.openDB();
		dlink = new DataLink(con);
		this.yearS = year;
		this.districtS = district;
		this.parent = parent;
		java.util.Date today = new java.util.Date();
		todayC.setTime(today);
		System.out.println("do i get here in audit?");
		this.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent we){
					dispose();
					_observable.setChanged();
					_observable.notifyObservers(this);					
			}
		});
		this.setTitle("Sidno Audit: ");
		// Runs the query and builds the whole table synchronously, so the frame is already visible
		// (or disposed, if nothing was found) when the constructor returns.
		execSpedQuery();
		// Created after the build, so observers can only be registered through observable() once
		// construction finishes.
		_observable = new MyObservable();
	}
	/**
	 * Returns the MyObservable instance; callers register here to learn when the audit window has
	 * been dismissed.
	 */
	public Observable observable(){
		return _observable;
	}

	/**
	 * Queries the mismatches and hands off to tableAuditLst; an empty result closes the window on
	 * first load but shows an empty table on refresh.
	 */
	private void execSpedQuery() {

		try {
			// Only warns; execution continues to the query afterwards.
			if (con == null) {
				String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
				JOptionPane.showMessageDialog(null, message);
			}
			// Joins the two tables on stssn = sestateidnum and keeps only pairs whose SIDNOs
			// differ, for the CURRENT special-ed database; single quotes in year and district are
			// doubled before being placed in the literals.
			String query = "SELECT distinct stlname, stfname, stmidname, stsuffix, stsidno, stssn, stbirthdate, stgrade, stschool, stedate, stecode, stldate, stlcode, sestateidnum, "
					+ "serevstateidnum, sesidno, selname, sefname, secbdate "
					+ "FROM stu0001, specialed "
					+ "WHERE styear = '"
					+ yearS.replace("'", "''")
					+ "' AND "
					+ "stdistrict = '"
					+ districtS.replace("'", "''")
					+ "' AND sedatabase = 'CURRENT' AND "
					+ "( stssn = sestateidnum and stsidno != sesidno ) "
					+ "ORDER BY stlname, stfname, stldate, stedate";

			System.out.println(query);
			rs = dlink.executeQuery(query, false);

			if(rs == null){
				System.out.println("Table not found.");
			}
			// rs.first() both tests for an empty result and positions the cursor for
			// tableAuditLst.
			if(!rs.first()){
				if (!refresh){
					this.dispose();
				}else{						
					tableAuditLst();

				}
			}else{
				tableAuditLst();				
			}	
		} catch (SQLException e) {
			// Walks the chained SQLExceptions and shows one error dialog per exception in the
			// chain.
			for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
				String message = "SQL Exception: " + ex.getMessage();
				JOptionPane.showMessageDialog(null, message, "Error",
						JOptionPane.ERROR_MESSAGE);
			}
		}
	}
	/**
	 * Splits a comma-separated list, trims each piece and appends it to the given vector, which is
	 * also returned; for example "A, B" adds "A" and "B", and empty or null pieces become "".
	 */
	public Vector createTableHeaders(String stHeaders, Vector headers) {
		StringTokenizer tokenizer = new StringTokenizer(stHeaders, ",");
		String s;
		// get the number of tokens
		int len = tokenizer.countTokens();
		// loop for the number of tokens
		for (int ii = 0; ii < len; ii++) {
			s = tokenizer.nextToken();
			if (MiscFunctions.isEmptyOrNull(s))
				s = "";
			else
				s = s.trim();
			headers.addElement(s);
		}
		return headers;
	}

	/**
	 * Makes starred SIDNO and SPED SIDNO cells clickable; after a YES confirmation the special-ed
	 * row's sesidno is set to the student master SIDNO from the same table row.
	 */
	private void TableListen(JTable masterTable){
		final JTable tTable = masterTable;	
		tTable.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {		
				int col = tTable.getSelectedColumn();
				int row = tTable.getSelectedRow();
				int column = 0;
				Object temp = tTable.getValueAt(row,col);

				// Only cells whose text starts with "*" react; the length check keeps an empty
				// cell from throwing on substring.
				String star = temp.toString();
				if (star.length()>= 1)
					star = star.substring(0,1);
				if (star.equals("*")){
					String colName = tTable.getColumnName(col);
					System.out.println("COLUMN NAME= " + colName);
					// Clicked on the student SIDNO: the star is stripped to get the new value,
					// then the row is scanned for the matching SPED SIDNO, name and school by
					// column header, so column order does not matter.
					if (colName.equals("SIDNO")){
						setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));										
						String sidno = temp.toString().substring(1);
						String colName2 = "";
						String spedSidno = sidno;
						String lastname = "";
						String schS = "";
						int colSped = 0;
						for (int i = 0; i < tTable.getColumnCount(); i ++){
							colName2 = tTable.getColumnName(i);
							if (colName2.equals("SPED SIDNO")){
								// substring(1) drops the "*" that tableAuditLst prefixes to every
								// SIDNO cell.
								spedSidno = tTable.getValueAt(row,i).toString().substring(1);
								colSped = i;
							}
							if (colName2.equals("STUDENT NAME")){
								lastname = tTable.getValueAt(row,i).toString();
								int index = lastname.indexOf(",");
								lastname = lastname.substring(0,index);
							}
							if (colName2.equals("SCHOOL")){
								schS = tTable.getValueAt(row,i).toString();
							}							
						}
						String question = "Do you want to link this student`s sped and student master record?";
						int choice = -1;
						choice = JOptionPane.showConfirmDialog(null,question, "Update SIDNO", JOptionPane.YES_NO_OPTION);
						if (choice == javax.swing.JOptionPane.YES_OPTION) { 
							// Only a SPED SIDNO shorter than 7 characters triggers the UPDATE;
							// otherwise just the clicked table cell is overwritten and the
							// database is untouched.
							if (spedSidno.length() < 7){
								String updateS = "UPDATE specialed set sesidno = '" + sidno.replace("'", "''") + "' WHERE sesidno = '" + spedSidno.replace("'", "''") + "'";
								System.out.println(updateS);
								try{
									dlink.executeUpdate(updateS, false); 
									// Writing the plain SIDNO without a "*" makes ColorizedCell
									// paint the SPED SIDNO cell white and stops further clicks on
									// it.
									tTable.setValueAt(sidno,row,colSped);
								} catch (SQLException se){
									System.out.println("seAuditCheck.TableListen() Exception: " + se);
								}
							}else{
								tTable.setValueAt(spedSidno,row,col);
							}
						}
					}
					// Clicked on the SPED SIDNO: same lookup as above but reversed, with colSped
					// holding the SIDNO column index; the UPDATE still writes the student SIDNO
					// into specialed.
					if (colName.equals("SPED SIDNO")){
						setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));										
						String spedSidno = temp.toString().substring(1);
						String colName2 = "";
						String sidno = spedSidno;
						String lastname = "";
						String schS = "";
						int colSped = 0;
						for (int i = 0; i < tTable.getColumnCount(); i ++){
							colName2 = tTable.getColumnName(i);
							if (colName2.equals("SIDNO")){
								sidno = tTable.getValueAt(row,i).toString().substring(1);
								colSped = i;
							}
							if (colName2.equals("STUDENT NAME")){
								lastname = tTable.getValueAt(row,i).toString();
								int index = lastname.indexOf(",");
								lastname = lastname.substring(0,index);
							}
							if (colName2.equals("SCHOOL")){
								schS = tTable.getValueAt(row,i).toString();
							}							
						}
						String question = "Do you want to link this student`s sped and student master record?";
						int choice = -1;
						choice = JOptionPane.showConfirmDialog(null,question, "Update SIDNO", JOptionPane.YES_NO_OPTION);
						if (choice == javax.swing.JOptionPane.YES_OPTION) { 
							if (spedSidno.length() < 7){
								String updateS = "UPDATE specialed set sesidno = '" + sidno.replace("'", "''") + "' WHERE sesidno = '" + spedSidno.replace("'", "''") + "'";
								System.out.println(updateS);
								try{
									dlink.executeUpdate(updateS, false); 
									// Here the clicked SPED SIDNO cell itself receives the new
									// value, losing its "*".
									tTable.setValueAt(sidno,row,col);
								} catch (SQLException se){
									System.out.println("seAuditCheck.TableListen() Exception: " + se);
								}
							}else{
								tTable.setValueAt(spedSidno,row,col);
							}
						}
					}

					// Reached only for starred cells, resetting the wait cursor set by either
					// branch above.
					setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
				}
			}    //  end mousePressed
		});  //  end tbl mouse listener		
	}
	/**
	 * Converts every row of rs into a 16-string row vector, updating a progress bar per row, then
	 * calls buildSPEDTable.
	 */
	private void tableAuditLst(){		
		System.out.println("do i get to tableAuditLst?");
		String measured="";
		String str = "";
	    int counter = 0;

		// Sixteen display headers; the tooltip list below must keep the same order and count so
		// each header gets its own tip.
		String stHeaders = "STUDENT NAME, SIDNO, SSN, BDATE, GR, SCH, EDATE, ECODE, LDATE, LCODE, SPED NAME, SPED SIDNO, SPED SSN, SPED REV SSN, SPED BDATE, TOTAL";
		String stTooltip = "STUDENT NAME, SIDNO, SSN, BIRTHDATE, GRADE, SCHOOL, ENTRY DATE, ENTRY CODE, LEAVE DATE, LEAVE CODE, SPED NAME, SPED SIDNO, SPED SSN, SPED REVISED SSN, SPED BDATE, TOTAL";
		Vector headerV = new Vector(1,1);
		Vector tipsV = new Vector(1,1);
		// Pixel widths per column, in header order.
		int[] widths = { 105,56,70,70,28,49,70,42,70,42,105,63,70,70,70,49};
		Color[] colors = new Color[] {lgtyellow, lgtgreen, lgtyellow, lgtgreen, lgtyellow, lgtgreen, lgtyellow, lgtgreen, lgtyellow, lgtgreen, lgtyellow, lgtgreen, lgtyellow, lgtgreen, lgtyellow};
		Vector dataV = new Vector(1,1);
		java.util.Date today = new java.util.Date();
		headerV= createTableHeaders(stHeaders,headerV);
		tipsV= createTableHeaders(stTooltip,tipsV);

		try{  
			
		    String nameS = "";            
		    String sidS = "";
		    String socialS = "";
		    String bdateS = "";
		    String gradeS = "";
			String schoolS = "";
		    String edateS = "";
			String ecodeS = "";
		    String ldateS = "";
		    String lcodeS = "";     
		    String recnumS = "";
		    String totalS = "";

		    String spedNameS = "";
		    String spedSidS = "";
		    String spedSocialS = "";
		    String spedSocialRevS = "";
		    String spedBdateS = "";	    
		    
			// Jumping to the last row gives the row count for the progress bar maximum; this
			// requires a scrollable result set, since last() on a forward-only one throws
			// SQLException.
			rs.last();
			int max = rs.getRow();

			final JDialog processDialog = showProcessingMsg(max);
			int msgCounter = 0;
			// Returns to the first row; if the set is empty (possible on refresh) the loop is
			// skipped and an empty table is built.
			if (rs.first()){
				rs.first(); //redirect back to beginning and start over
				do{
					str = rptStrComma(1);  
					int len = str.length();
					// Builds the name from last name plus "last, " and columns 2 to 4 sized to 25
					// - len; for "Lee" len is 5, so first, middle and suffix are cut or padded to
					// 20, and makeString then trims the padding, giving for example "Lee, Ann B".
					measured = fixedLenRptStr(2,4,(25 - len)) + "  ";
					nameS = makeString(str + measured);
	                    // The "*" prefix marks the cell for red painting and for the click
	                    // handler, which strips it again.
	                    sidS = "*" + makeString(rs.getString("stsidno"));
	                    socialS = makeString(rs.getString("stssn"));
	                    bdateS = makeString(rs.getString("stbirthdate"));
	                    gradeS = makeString(rs.getString("stgrade"));
	    				schoolS = makeString(rs.getString("stschool"));
	                    edateS = makeString(rs.getString("stedate"));
	    				ecodeS = makeString(rs.getString("stecode"));
	                    ldateS = makeString(rs.getString("stldate")); 
	                    lcodeS = makeString(rs.getString("stlcode"));
	                    
	                    
	                    spedNameS = makeString(rs.getString("selname"))+ ", " + makeString(rs.getString("sefname"));
	                    spedSidS = "*" + makeString(rs.getString("sesidno"));
	                    spedSocialS = makeString(rs.getString("sestateidnum"));
	                    spedSocialRevS = makeString(rs.getString("serevstateidnum"));
	                    spedBdateS = makeString(rs.getString("secbdate"));

						// update counter and display new String
						counter++;
						pbar.setValue(counter);
						// The rotating wait text advances one step every 10 rows and wraps after
						// 18 steps, so one full cycle covers 180 rows.
						if (counter%10 == 0)
							msgCounter++;
						if (msgCounter ==18){
							msgCounter = 0;
							processPanel.repaint();
						}
						pbar.setString(getProcessing(msgCounter));
						// Painting directly is needed because this loop runs on the calling thread
						// and the normal repaint queue would not run until it finishes.
						processPanel.paint(processPanel.getGraphics());
						pbar.setStringPainted(true);
	                    // TOTAL is the 1-based running row number, so the last row shows the count
	                    // of mismatches.
	                    totalS = "" + counter;
	   					Vector rowV = new Vector(1,1);
	   					rowV.addElement(nameS);
	   					rowV.addElement(sidS);	
	   					rowV.addElement(socialS);
	   					rowV.addElement(bdateS);
	   					rowV.addElement(gradeS);
	   					rowV.addElement(schoolS);
	   					rowV.addElement(edateS);
	   					rowV.addElement(ecodeS);
	   					rowV.addElement(ldateS);
	   					rowV.addElement(lcodeS);
	   					rowV.addElement(spedNameS);
	   					rowV.addElement(spedSidS);
	   					rowV.addElement(spedSocialS);
	   					rowV.addElement(spedSocialRevS);
	   					rowV.addElement(spedBdateS);
	   					rowV.addElement(totalS);
	   					dataV.addElement(rowV);
					}while(rs.next());
			}
			// The progress dialog is closed before the table is built so it does not stay over the
			// finished window.
			processDialog.dispose();
			buildSPEDTable(dataV,headerV,tipsV,widths,colors);

			rs.close();
		} catch (SQLException se) {
			String message = "SQL Exception: " + se.getMessage();
			JOptionPane.showMessageDialog( null, message, "Error", JOptionPane.ERROR_MESSAGE );
			System.out.println(message);
		} catch (Exception ex ) {
			String message = "Exception: " + ex.getMessage();
			JOptionPane.showMessageDialog( null, message, "Error", JOptionPane.ERROR_MESSAGE );
			System.out.println(message);
		}
	}
	/**
	 * Also sets up the processPanel and pbar fields that tableAuditLst updates, so it must run
	 * before the row loop; the dialog is non-modal so the caller keeps running after it appears.
	 */
	private JDialog showProcessingMsg(int max) {
		// Creates and displays a progress dialog while the audit rows are loaded.

		JDialog processDialog = new JDialog(this, "Please Wait", false);
		Container tempCon = processDialog.getContentPane();
		tempCon.setLayout(new BorderLayout());
		processDialog.setSize(200,75);
		Dimension frameSize = this.getSize();
		JPanel mainPanel = new JPanel(new BorderLayout());
		tempCon.add(mainPanel, BorderLayout.CENTER);

		processPanel = new JPanel(new GridLayout(1,1));

		pbar = new JProgressBar();

		pbar.setMinimum( 0 );
		// The bar runs from 0 to the row count, matching the counter incremented once per row.
		pbar.setMaximum(max);
		processPanel.add(pbar);
		JPanel northP = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel southP = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel eastP = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel westP = new JPanel(new FlowLayout(FlowLayout.LEFT));

		mainPanel.add(processPanel, BorderLayout.CENTER);
		mainPanel.add(northP, BorderLayout.NORTH);
		mainPanel.add(southP, BorderLayout.SOUTH);
		mainPanel.add(eastP, BorderLayout.EAST);
		mainPanel.add(westP, BorderLayout.WEST);
		processDialog.setResizable(false);

		// Sizes this audit frame as well as the dialog, and with DO_NOTHING_ON_CLOSE the window
		// listener alone handles closing, so observers are always notified.
		setBounds(1,50,800,525);
		processDialog.setLocation(300,260);
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		processDialog.setVisible(true);
		processDialog.show();
		return processDialog;
	}	
	/**
	 * Returns "Please wait . . ." rotated left by counter characters for 1 to 16; 0, 17 and any
	 * other value give the unrotated text, which makes the wrap from 17 to 0 seamless.
	 */
	private String getProcessing(int counter){
		String returnS = "";
		switch(counter){
		case 1: returnS = "P l e a s e   w a i t  . . .  ";
		break;
		case 2: returnS = "l e a s e   w a i t  . . .  P ";
		break;
		case 3: returnS = "e a s e   w a i t  . . .  P l ";
		break;
		case 4: returnS = "a s e   w a i t  . . .  P l e ";
		break;
		case 5: returnS = "s e   w a i t  . . .  P l e a ";
		break;
		case 6: returnS = "e   w a i t  . . .  P l e a s ";
		break;
		case 7: returnS = "  w a i t  . . .  P l e a s e ";
		break;
		case 8: returnS = "w a i t  . . .  P l e a s e   ";
		break;
		case 9: returnS = "a i t  . . .  P l e a s e   w ";
		break;
		case 10: returnS = "i t  . . .  P l e a s e   w a ";
		break;
		case 11: returnS = "t  . . .  P l e a s e   w a i ";
		break;
		case 12: returnS = " . . .  P l e a s e   w a i t ";
		break;
		case 13: returnS = ". . .  P l e a s e   w a i t  ";
		break;
		case 14: returnS = ". .  P l e a s e   w a i t  . ";
		break;
		case 15: returnS = ".  P l e a s e   w a i t  . . ";
		break;
		case 16: returnS = " P l e a s e   w a i t  . . . ";
		break;
		case 17: returnS = "P l e a s e   w a i t  . . .  ";
		break;
		default: returnS = "P l e a s e   w a i t  . . .  ";
		break;
		}
		return returnS;
	}
	/**
	 * Null becomes an empty string, anything else is trimmed; every cell value passes through
	 * here.
	 */
	private String makeString(String temp){
		if (temp == null){
			temp = "";
		}else{
			temp = temp.trim();
		}
		return temp;
	}

	/**
	 * Lays out the table, instructions, footer field and buttons in this frame's content pane and
	 * shows it.
	 */
	private void buildSPEDTable(Vector dataV, Vector headerV, Vector tipsV,int[] width,Color[] colors) {
		try{
			// On refresh the previous layout is removed first, otherwise the new panels would
			// stack onto the old ones.
			if (refresh)
				getContentPane().removeAll();	

			System.out.println("do i get to build?");


			miscTable table = new miscTable();
			int[] widths = width;
	
			Container tempCon = getContentPane();
			tempCon.setLayout(new BorderLayout());
			
			JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel centerPanel = new JPanel(new BorderLayout());
			JPanel southPanel = new JPanel(new BorderLayout());
			JPanel southPanel1 = new JPanel(new BorderLayout());
			JPanel southPanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
			JPanel southPanelL = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel southPanelR = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel southPanelN = new JPanel(new FlowLayout(FlowLayout.LEFT));
			defTableModel model1 = null;
			TableSorter sorter1 = null;
			JScrollPane tScroll = null;	

			VOV2MDObjectArray objArray = this.objArray;			
			// Converts the row vectors to a rows-by-headers object array for the model.
			Object[][] obj = VOV2MDObjectArray.fixVector(dataV,dataV.size(),headerV.size());
			model1 = new defTableModel(obj, headerV);
			sorter1 = new TableSorter(model1);

			final JTable masterTable = new JTable(sorter1);
			new ExcelAdapter(masterTable);
			// Header clicks re-sort through TableSorter, so the click handler reads values by view
			// row and header name rather than by fixed positions.
			sorter1.addMouseListenerToHeaderInTable(masterTable);

			tScroll = new JScrollPane(masterTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			masterTable.setAutoResizeMode(masterTable.AUTO_RESIZE_OFF);
			table.setColumns(masterTable, tipsV, widths, colors);

			TableListen(masterTable);

			instructions1 = new JTextArea("Errors in Sidno were found for students listed below.\n\n"
					+ "To correct Sidnos, click on the red SIDNO cell. You will be prompted "
					+ "with a question asking if you want to link the student`s sped and student "
					+ "master record. If you select yes this will update the sidno. If you select no, "
					+ "nothing will be updated.\n\n ");
			instructions1.setWrapStyleWord(true); //only wrap words. 
			instructions1.setLineWrap(true); // wrap text. 			
			JScrollPane iScroll = new JScrollPane(instructions1, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);			    		    
			instructionsP = new JPanel(new GridLayout(1, 1));
			instructionsP.setBackground(lgtyellow);
			instructionsP.setForeground(Color.black);
			instructions1.setBackground(lgtyellow);
			instructions1.setForeground(Color.black);
			instructions1.setFont(new Font ("Dialog", Font.BOLD, 10));
			instructions1.setEditable(false);
			instructionsP.add(iScroll);
			centerPanel.add(instructionsP,BorderLayout.NORTH);
			centerPanel.add(tScroll,BorderLayout.CENTER);

			// color the cells marked with "*" red
		    TableColumn column = null;
			// Every column gets the red or white renderer, so any cell containing "*" is
			// highlighted, not just SIDNO cells.
			TableCellRenderer tcr = new ColorizedCell();
			int colI = masterTable.getColumnCount();
			for (int j=0; j < colI; j++){
				column = masterTable.getColumnModel().getColumn(j);
				if(column == null){return;}
				column.setCellRenderer(tcr);
			}
			
			final stButton jbtnPrintTable = new stButton(
					"PRINT",
					"Print the table");

			final stButton jbtnRefreshTable = new stButton(
					"REFRESH",
					"Refresh the screen");

			final stButton jbtnCloseTable = new stButton(
					"CONTINUE",
					"Done Selecting Student Master Record");
			
			stButton jbtnHelpTable = new stButton(
					"HELP",
					"Review Help From Online Manual");

			stButton jbtnTermsTable = new stButton(
					"TERMS",
					"Display terms of use");
			
			jbtnPrintTable.setPreferredSize(new Dimension(130,20));
			jbtnRefreshTable.setPreferredSize(new Dimension(130,20));
			jbtnCloseTable.setPreferredSize(new Dimension(130,20));
			jbtnHelpTable.setPreferredSize(new Dimension(130,20));
			jbtnTermsTable.setPreferredSize(new Dimension(130,20));

			Color yellow = new Color(250,251,206);
			southPanel.setBackground(yellow);
			southPanel1.setBackground(yellow);
			southPanel2.setBackground(yellow);
			southPanelL.setBackground(yellow);
			southPanelR.setBackground(yellow);
			southPanelN.setBackground(yellow);

			final JTextField foot = new JTextField();
			foot.setToolTipText("Enter Footer to Print on Report");
			southPanel1.add(foot,BorderLayout.CENTER);
			southPanel1.add(southPanelR,BorderLayout.EAST);
			southPanel1.add(southPanelL,BorderLayout.WEST);
			southPanel1.add(southPanelN,BorderLayout.NORTH);

			jbtnPrintTable.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					String footer = makeString(foot.getText().toString());
					int[] rowPrint = masterTable.getSelectedRows();
					boolean row = true;
					int lastCount = masterTable.getSelectedRowCount();
					// With no selected rows both the array and lastCount are zero, so the loop
					// does nothing and an empty array is passed with the flag false.
					if (rowPrint.length == 0){
						for (int i=0;i < lastCount;i++){
							rowPrint[i] = i;
						}
						row = false;
					}
					String header = "SIDNO AUDIT";
					String program = "seAuditCheck";
					miscPrintFreeReport table = new miscPrintFreeReport(
							masterTable,
							rowPrint,row,
							header,
							"","","",program,"","","","",footer);
				}
			});			

			jbtnRefreshTable.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {	
					// Reruns the full query and rebuild; with refresh set, an empty result keeps
					// the window open with an empty table.
					refresh = true;
						execSpedQuery();	
				}
			});

			jbtnCloseTable.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {	
					dispose();
					// setChanged is required first, because Observable.notifyObservers does
					// nothing unless the object is marked changed.
					_observable.setChanged();
					_observable.notifyObservers(this);	
				}
			});		

			jbtnHelpTable.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				setCursor(new Cursor(Cursor.WAIT_CURSOR));
				new ApplicationHelpScreen("helpspedreports");
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
		});

jbtnTermsTable.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent e){
			 try{
				 setCursor(new Cursor(Cursor.WAIT_CURSOR));
				 new miscDoTerms();
				 setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			 }
			 catch (Exception termsEx){
				 new showDialog(tempCon, "Unable to process the terms", true);
				 System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " +termsEx);
				 System.out.println("Unable to run program 'miscDoTerms'");
			 }			  
		  }  // End ActionPerformed
}); // End terms ActionListener

			southPanel2.add(jbtnPrintTable);
			southPanel2.add(jbtnRefreshTable);
			southPanel2.add(jbtnCloseTable);
			southPanel2.add(jbtnHelpTable);
			southPanel2.add(jbtnTermsTable);
			southPanel.add(southPanel1,BorderLayout.CENTER);
			southPanel.add(southPanel2,BorderLayout.SOUTH);			

			JPanel rightPanel = new JPanel();
			rightPanel.setBackground(lgtyellow);
			JPanel leftPanel = new JPanel();
			leftPanel.setBackground(lgtyellow);
			
			northPanel.setBackground(lgtyellow);
			
			tempCon.add(rightPanel, BorderLayout.EAST);
			tempCon.add(leftPanel, BorderLayout.WEST);
			tempCon.add(northPanel, BorderLayout.NORTH);
			tempCon.add(centerPanel, BorderLayout.CENTER);
			tempCon.add(southPanel, BorderLayout.SOUTH);
			setBounds(1,50,800,525);
			show();
			

			System.out.println("do i get to end of build?");


		}catch(Exception e){
			System.out.println("seAuditCheck.buildSPEDTable() Exception: " + e);
			e.printStackTrace();
		}
	} // end build

	/**
	 * Reads one column of the current rs row and returns it trimmed with ", " appended, or "" when
	 * the column is null; SQL errors are shown and "" is returned.
	 */
	private String rptStrComma(int start){
		String stfixed = "";
		try{
			String st = rs.getString(start);
			if (st != null) {
				st = st.trim() + ", ";
			} else{
				st = "";
			}
			stfixed += st;
		} catch (SQLException se) {
			String message = "SQL Exception: " + se.getMessage();
			JOptionPane.showMessageDialog( null, message, "Error", JOptionPane.ERROR_MESSAGE );
		}
		return stfixed;		  
	}

	/**
	 * Concatenates columns start to end of the current row, each trimmed and followed by a space,
	 * then forces the result to length len by cutting or padding with spaces.
	 */
	private String fixedLenRptStr(int start,int end, int len){
		String stfixed = "";
		try{
			for (int i = start; i <= end; i++) {
				String st = rs.getString(i);
				if (st != null) {
					st = st.trim() + " ";
				} else{
					st = "";
				}
				stfixed += st;
			}
			int stfixedLen = stfixed.length();
			// Cutting applies only for len >= 0, so a negative len (last name longer than 23
			// characters) leaves the text unchanged and untrimmed.
			if (stfixedLen == len){
				return stfixed;
			}else if (stfixedLen > len && len >= 0){
				stfixed = stfixed.substring(0,len);			  
			}else{
				// Adds len - stfixedLen spaces; for len 20 and text length 6, i runs 0 to 13,
				// giving 14 spaces and a length of 20.
				for (int i = 0; i <= len-(stfixedLen + 1); i++) {
					stfixed = stfixed + " ";
				}
			}
		} catch (SQLException se) {
			String message = "SQL Exception: " + se.getMessage();
			JOptionPane.showMessageDialog( null, message, "Error", JOptionPane.ERROR_MESSAGE );
		}
		return stfixed;		  
	}

	/**
	 * Renderer that paints cells containing "*" red and others white.
	 */
	class ColorizedCell extends DefaultTableCellRenderer {	  
		Color red = Color.red;
		Color white = Color.white;

		/**
		 * Runs after the default renderer has picked its colors, so this red or white background
		 * also replaces the selection highlight.
		 */
		protected void setValue(Object value) {
			Font myFont = new Font(this.getName(), Font.PLAIN, 10);

			// Non-null values that are not strings leave the text and background from whichever
			// cell this shared renderer painted last.
			if(value != null) {
				if(value instanceof String) {
					String str = (String) value;
					setText(str);
					this.setFont(myFont);
					int num = str.indexOf("*");

					// The test looks for "*" anywhere in the text, not only at the start.
					if (num !=-1){
						setBackground(red);
					} else {
						setBackground(white);
					}
				}
			} else {
				setText("");
			}        
		}    
	}// end colorize 

	/**
	 * Re-declares setChanged and clearChanged as public so this frame can mark the observable
	 * changed; in Observable they are protected.
	 */
	class MyObservable extends Observable{
		public void clearChanged(){
			super.clearChanged();
		}

		public void setChanged(){
			super.setChanged();
		}
	}
}
