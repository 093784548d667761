package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import pams.misc.DataLink;
import pams.misc.Functions;
import pams.misc.MiscFunctions;
import pams.misc.uGabProgress;

public class scSeatsAudit extends JFrame{
	DataLink dl;
	  uGabProgress pBar;
	  JSlider sl1;
	  JSlider sl2;
	  JFrame progressFrame;

	  
	  String schoolYearS;
	  Color yellowColor;
	  Color lightGreenColor;
	
	  Vector headers;
	  Vector infoHeaders;
	  Vector schedHeaders;
	  
	  JTable requestTable;
	  JTable stuTable;
	  
	  int elementSort;
	  int maxRow;
	  
	  JDialog infoDial;
	  boolean justStarted;

	  Cursor standardCursor;
	  Cursor handCursor;
	  
  private String getNextLDate(){
    /*
    Returns the system date (plus three seconds) in MM/dd/yyyy format with
    the year advanced by one.
    */
    String repdate=null;
    String reptime=null;
    
    SimpleDateFormat dateform=new SimpleDateFormat();
    SimpleDateFormat tFormat=new SimpleDateFormat();
    
    String dateformat="MM/dd/yyyy";
    String timeformat=" hh:mm:ss ";
    
    String currtime=null;
    String currdate=null;
    
    GregorianCalendar  realDate  =  new  GregorianCalendar();
    // The three-second shift can move the date past midnight, so a call in the last seconds of a
    // day reports the next day (and on Dec 31 the next year before the +1 is added).
    realDate.add(Calendar.SECOND,3);
    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());
    // The year is read as the last four characters, which holds because the pattern ends in yyyy;
    // a pattern not ending in a four-digit year would break the parse below.
    String lastYear = currdate.substring(currdate.length()-4,currdate.length());
    int lastYearNum = Integer.parseInt(lastYear) + 1;
    // Example: 03/15/2024 becomes 03/15/2025; only the year changes, so Feb 29 stays as 02/29 of a
    // non-leap year in the returned text.
    currdate =  currdate.substring(0,currdate.length()-4)+new Integer(lastYearNum).toString();
    return(currdate);
}

  private void UpdateMemberTable() {
	    
	    // On the first call the progress window is skipped and the table is only built; later
	    // calls reload counts and show progress while rebuilding.
	    if(!justStarted) {
	      try{
	        showProgress();
	        pBar.setValue(0);
	        loadInitialCounts();
	        
	        // Progress runs on a 0..1400 scale; the explicit paint calls force a redraw because
	        // these steps run on the event thread and would otherwise not repaint until they
	        // finish.
	        pBar.setOtherValue(1400);
	        pBar.setValue(1100);
	        pBar.paint(pBar.getGraphics());
	        
	        SetTable(0,70,443,330);
	      
	        pBar.setValue(1200);
	        pBar.paint(pBar.getGraphics());
	      
	        buildLayout();
	        pBar.setValue(1400);
	        pBar.paint(pBar.getGraphics());
	        
	        // If any step above throws, the exception is only printed and the progress frame stays
	        // open.
	        progressFrame.dispose();
	      
	        requestTable.repaint();
	        return;
	      }catch(Exception e){
	        System.out.println(e.getMessage());
	      }
	    }
	    if(justStarted){
	      SetTable(0,70,443,330);
	      buildLayout();
	      requestTable.repaint();
	    }
	  }  
  
  private void scrollRowToTop(int row){
	//scroll the table so current event is at the bottom
	int r = row;
	// First scroll to a row 17 below (clamped to maxRow-1), then back to the target, so the target
	// ends up at the top of the view rather than merely visible at the bottom.
	if(row+17 > maxRow)
	  r=(maxRow-1); 
	else
	  r=(row+17);

	try{
	  makeRowVisible(requestTable,r);
	} catch(Exception exc){
	  System.out.println("Scroll Row To Top: make row visible 1");
	;
	}
	
	//scroll the table so current event is at the top
	try{
	  makeRowVisible(requestTable,row);
	} catch(Exception exc){
	  System.out.println("Scroll Row To Top: make row visible 2");
    ;
	}
	}
	
	//scrolls the table so that the specified row is visible
	private void makeRowVisible(JTable table, int row) {
	  // The rectangle uses column elementSort, so horizontal scrolling also follows that column.
	  Rectangle cellRect = table.getCellRect(row,elementSort,true);
	  if (cellRect != null) 
	    table.scrollRectToVisible(cellRect);
	}

  private void showProgress(){
    progressFrame = new JFrame();
    pBar = new uGabProgress(3);
    progressFrame.setTitle("Please Wait... Records are Loading for year:  " + schoolYearS);
    progressFrame.setBounds(10,250,425,70);
    Container pBarCon = progressFrame.getContentPane();
    pBarCon.add(pBar);
    pBarCon.setLayout(new GridLayout(1,1));
    pBarCon.setVisible(true);
    
    // A new listener is added to each slider on every call, so repeated loads stack listeners that
    // all update the newest pBar.
    sl1.addMouseListener(new MouseAdapter(){
      public void mouseReleased(MouseEvent e){
        pBar.setOtherValue(sl1.getValue());
      }
    });
    sl2.addMouseListener(new MouseAdapter(){
      public void mouseReleased(MouseEvent e){
        pBar.setValue(sl2.getValue());
      }
    });
    
    pBar.setTypeColor(2);
    progressFrame.setVisible(true);
  }
  
  class defTableModel extends AbstractTableModel {
    public defTableModel(Object[][] obj,Vector head) {
      data = obj;
      headers = head;
    }
    
    public int getRowCount() { return data.length; }
    public int getColumnCount() { return headers.size(); }
    public Object getValueAt(int row, int col) {
      // Out-of-range requests return "" instead of throwing.
      if((row>-1)&&(row<getRowCount())&&(col>-1)&&(col<getColumnCount()))
        return data[row][col];
      else
        return "";
    }
    public String getColumnName(int col){
      String s;
      s = (String)headers.get(col);
      if (MiscFunctions.isEmptyOrNull(s) == true ) 
        s = "";
        return s;

    }   
    
    /**
     * The column class comes from row 0, so an empty table returns "" and reports String; a null
     * cell in row 0 throws.
     */
    public Class getColumnClass(int c) { return getValueAt(0,c).getClass(); }
    
    
    public boolean isCellEditable(int row, int col) {
      return false;        
    }
    
    public void setValueAt(Object value, int row, int col) {
       data[row][col] = value;
       fireTableCellUpdated(row, col);
    }
    
    private Object[][] data = null;
    private Vector headers = null;
    
  } 
  
  class infoTableModel extends AbstractTableModel {
	    public infoTableModel(Vector obj,Vector head) {
	      data = obj;
	      // Assigns the model's own infoHeaders field, which shadows the outer frame field of the
	      // same name.
	      infoHeaders = head;
	    }
	    
	    public int getRowCount() { return data.size(); }
	    public int getColumnCount() { return infoHeaders.size(); }
	    public Object getValueAt(int row, int col) {
	      // Each row is a Vector of cells; column 0 holds a Boolean checkbox and column 3 is
	      // checked for the totals marker.
	      return( ((Vector)data.elementAt(row)).elementAt(col) );
	    }
	    public String getColumnName(int col){
	      String s;
	      s = (String)infoHeaders.get(col);
	      if (MiscFunctions.isEmptyOrNull(s) == true ) 
	        s = "";
	        return s;

	    }
	         
	    public Class getColumnClass(int c) { 
	      Class returnClass = String.class;
	      if (c==0){
	    	  return Boolean.class;
	      }
	      return returnClass;
	    }
	    
	    
	    /**
	     * Only the checkbox column is editable.
	     */
	    public boolean isCellEditable(int row, int col) {
	    	// only return true for first column
	      if(col<1) {
		    	 return true;
		      } else {
	          return false;
		      }
	    }
	    
	    
	    	/**
	    	 * Any value is normalised to trimmed text first; null becomes "".
	    	 */
	    	public void setValueAt(Object tblObj, int myRowI, int myColI) {
	    	  try {
	    		Object tmpObj = null;
	    		tmpObj = tblObj;
	    		
	    		String tmpS = "";
	    		if(tmpObj != null){
	    			tmpS = tmpObj.toString();
	    		} else {
	    			tmpS = "";
	    		}
	    		
	    		if(tmpS==null) tmpS = "";
	    		tmpS = tmpS.trim();
	    		   		
	    		Vector tmpV = new Vector(1,1);
	    		tmpV = (Vector)data.elementAt(myRowI);
	    		
	    		if(myColI == 0){
	    	    	 
	       	      	//check to be sure this is NOT the totals row.  If so do NOT allow toggling.
	    	    	  String testttlS = "";
	    	    		try{
	    	    		// A row shorter than four cells throws here, leaving testttlS empty so the
	    	    		// row is treated as a normal row.
	    	    		testttlS = tmpV.elementAt(3).toString();
	    	    		} catch(Exception testtotal){
	    	    			System.out.println("in infoTableModel exception testtotal is:  " + testtotal);
	    	    		}
	    	            if(testttlS == null) testttlS = "";
	    	            testttlS = testttlS.trim();
	    	            
	    	            // The totals row, marked by "TOTAL:" in column 3, is always forced back to
	    	            // false so it can never be checked.
	    	            if(testttlS.equals("TOTAL:") == false){
	    	            	
	    	    		// Anything other than the exact text "true" becomes false.
	    	    		if(tmpS.equals("true") == false) tmpS = "false";
	    	    		if(tmpS.equals("false")) {
	    	    			tmpObj = new Boolean(false);
	    	    		} else {
	    		    		tmpObj = new Boolean(true);
	    	    		}
	    	    		
	    		    	
	    	            } else {
	    	            	tmpObj = new Boolean(false);
	    	            }
	    	        } else {
	    				// Non-checkbox columns are stored as trimmed strings regardless of the
	    				// value's original type.
	    				tmpObj = tmpS;
	    	        }
	    		
	    		tmpV.setElementAt(tmpObj,myColI);
	    		data.setElementAt(tmpV,myRowI);
	    		
	    		try{
		    		fireTableCellUpdated(myRowI, myColI);
	    		} catch(Exception e) {
	    			System.out.println(e);
	    			String msgS = "TO TABLE:  Exception in 'setValueAt' of 'scSeatsAudit'. Unable to change table";
	        		System.out.println(msgS);	
	    		}
	    		    		
	    	  }catch(Exception setValueEx) {
	    		System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  " + setValueEx);  
	    	  } 
	    }
	    
	    private Vector data = null;
	    private Vector infoHeaders = null;
	    
	  }
  
  
  class schedTableModel extends AbstractTableModel {
	    public schedTableModel(Object[][] obj,Vector head) {
	      data = obj;
	      schedHeaders = head;
	    }
	    
	    public int getRowCount() { return data.length; }
	    public int getColumnCount() { return schedHeaders.size(); }
	    public Object getValueAt(int row, int col) {
	      if((row>-1)&&(row<getRowCount())&&(col>-1)&&(col<getColumnCount()))
	        return data[row][col];
	      else
	        return "";
	    }
	    public String getColumnName(int col){
	      String s;
	      s = (String)schedHeaders.get(col);
	      if (MiscFunctions.isEmptyOrNull(s) == true ) 
	        s = "";
	        return s;

	    }   
	    
	    /**
	     * Same as defTableModel: type is taken from row 0, so rows must hold one type per column.
	     */
	    public Class getColumnClass(int c) { return getValueAt(0,c).getClass(); }
	    
	    
	    public boolean isCellEditable(int row, int col) {
	      return false;        
	    }
	    
	    public void setValueAt(Object value, int row, int col) {
	       data[row][col] = value;
	       fireTableCellUpdated(row, col);
	    }
	    
	    private Object[][] data = null;
	    private Vector schedHeaders = null;
	    
	  }
  
  ResultSet getstugparecs(String schoolYearS,String fromDist,String fromSchool_2){
  	ResultSet returnRS = null;
  	
  	try{
  		// The school argument is never bound; rows are filtered by year and district only.
  		String selectS = "select gpgpaalpcd, gpgpanumcd, gpgpaadjalpcd, gpgpaadjnumcd, gpsidno, gpdistrict, gpschool from stugpa where gpyear = ? ";
  		selectS = selectS + "and gpdistrict = ?  ";
  		selectS = selectS + "order by gpsidno";
  		
  		PreparedStatement gpaPS = null;
  		try{
  			
  			gpaPS = dl.prepareStatement(selectS,false);
  			gpaPS.setString(1,schoolYearS);
  			int nxtndxI = 2;
  			gpaPS.setString(nxtndxI,fromDist);
  			nxtndxI++;
  			returnRS = gpaPS.executeQuery();
  			
  		} catch(Exception getgpasEx){
  			System.out.println("in method 'getstugparecs', exception getgpasEx is: " + getgpasEx);
  			return null;
  		}
 
  		if(returnRS == null) return null;
  		// An empty result returns null, so callers see null for both failure and no rows; on
  		// success the cursor is left on the first row.
  		if(returnRS.first() == false) return null;
	} catch(Exception fetchgpsrecs){
		System.out.println("exception fetchgpsrecs is:  " + fetchgpsrecs);
	}		
	  	
	    return returnRS;
	  }
  
  /**
   * All four arguments are trimmed and nulls treated as "", so a missing value matches only blank
   * columns rather than everything.
   */
  ResultSet fetchSwitches2(String intypeS, String inyrS, String indistS, String inschS){
  	ResultSet returnRS = null;
	try{
		//fetch the switch records for this year/district/school/record type
				
		if(intypeS == null) intypeS = "";
		intypeS = intypeS.trim();
		
		if(inyrS == null) inyrS = "";
		inyrS = inyrS.trim();
		
		if(indistS == null) indistS = "";
		indistS = indistS.trim();
		
		if(inschS == null) inschS = "";
		inschS = inschS.trim();
			
				
		// Grade bounds are converted to numbers so ordering by swrcgdfrom is numeric rather than
		// textual.
		String querystrSQL = "select swgpschedtype, to_number(swrcgdfrom,'00') as swrcgdfrom, to_number(swrcgdthru,'00') as swrcgdthru, swrcgpatype from switches ";
		querystrSQL   +=  "where swyear = ? ";
		querystrSQL   +=  "and swdistrict = ? ";
		querystrSQL   +=  "and swschool = ? ";
		querystrSQL   +=  "and swrectype = ? ";
		querystrSQL   +=  "order by swrcgdfrom";
		PreparedStatement ps2 = null;
		
		try {
			ps2=dl.prepareStatement(querystrSQL,false);
			
			ps2.setString(1, inyrS);
			ps2.setString(2, indistS);
			ps2.setString(3, inschS);
			ps2.setString(4, intypeS);
			
			returnRS = ps2.executeQuery();
						
		} catch (SQLException e) {
			System.out.println("Error Running Query (in fetchSwitches2) : " + e);
			e.printStackTrace();
		}
	} catch(Exception fetchswitch2){
		System.out.println("in method 'fetchSwitches2' exception fetchswitch2 is: " + fetchswitch2);
	}

	return returnRS;
  }
  
  /**
   * Returns the gpa type of the first switch row, in swrcgdfrom order, whose range satisfies from
   * >= swrcgdfrom and to <= swrcgdthru; "" if none, if either grade is blank, or on error. Only
   * the text before the first space is returned, e.g. "W HONORS" gives "W". The result set must be
   * scrollable because first() rewinds it.
   */
  String getGpaType(String gdFrom, String gdTo, ResultSet inRS){
  	String swtmpString = "";
  	if(gdFrom == null) gdFrom = "";
  	gdFrom = gdFrom.trim();
  	
  	if(gdTo == null) gdTo = "";
  	gdTo = gdTo.trim();
  	
  	int spaceLocI = 0;
  	
  	if(inRS == null) return "";
  	try{
  		if(inRS.first()==false) return "";
  	} catch(Exception swrs2firstEx2){
  		System.out.println("exception swrs2firstEx2 is:  " + swrs2firstEx2);
  		return "";
  	}
		try{
			do{
				swtmpString = inRS.getString("swrcgdfrom");
				if(swtmpString == null) swtmpString = "";
				swtmpString = swtmpString.trim();
				if(gdFrom.equals("")==false && swtmpString.equals("")==false ){
					if( Functions.atoi(gdFrom) >= Functions.atoi(swtmpString) ){
						//is within first grade criteria
						
						  swtmpString = inRS.getString("swrcgdthru");
						  if(swtmpString == null) swtmpString = "";
						  swtmpString = swtmpString.trim();
						  if(gdTo.equals("")==false && swtmpString.equals("")==false ){
						  	if( Functions.atoi(gdTo) <= Functions.atoi(swtmpString)) {
						  		//return this gpatype
						  		swtmpString = inRS.getString("swrcgpatype");
						  		// A matching row with a null gpa type is skipped and the search
						  		// continues.
						  		if(swtmpString != null){
						  			swtmpString = swtmpString.trim();
						  			spaceLocI = swtmpString.indexOf(" ",0);
						  			if(spaceLocI > -1){
						  				swtmpString = swtmpString.substring(0,spaceLocI);
						  				swtmpString =swtmpString.trim();
						  			}
						  			return swtmpString;
						  		}
						  }
						
						}
					
					}
				}
				
		  }while(inRS.next());
			
		} catch (Exception e) {
			System.out.println("Ex Floors: " + e);
            e.printStackTrace();	
		}
  	
  	return "";
  }
  
  private void setDefaults(){
  }
  
  /**
   * Leading zeros are stripped before parsing; "007" gives 7, and "000" or non-numeric text gives
   * 0. A null argument throws.
   */
  private int takeOffZeros(String s) {
    int newInt = 0;
    String aString = s;

    while(aString.startsWith("0") && (aString.length()>0) ) {
      aString = aString.substring(1);
    }


    try {
      newInt = Integer.parseInt(aString);
    } catch(NumberFormatException e) {
    }
    return newInt;
  }
  
  private void setAsDateField(JTextField tempsField) {
    // The argument is replaced by a new field, so the caller's field is not changed by these
    // settings.
    tempsField = new JTextField();
    tempsField.setPreferredSize(new Dimension(70,19)); //width, height
    tempsField.setBackground(yellowColor);
    tempsField.setEditable(false);
   }
  
class ColorizedCell1 extends DefaultTableCellRenderer {
	  Color lighterRed = new Color(255,128,128);
	  Color lighterBlue = new Color(87,154,255);
	  JPanel thisPanel = new JPanel();
	  JLabel valueLabel = new JLabel();
	  
	  public Component getTableCellRendererComponent(
      JTable table, Object value,
      boolean isSelected, boolean hasFocus,
      int row, int column) {
		  
      // Tooltip text is set on the shared panel, so it describes the column of the cell being
      // rendered.
      if(column == 5){
    	  thisPanel.setToolTipText("Total Number of Requests");
      }else if(column == 6){
    	  String mstipS = "<html><body>Course Has Matching Master<br>Schedule Record:<br><br>Y - course has a match<br>N - course does NOT have a match<br></body></html>";
    	  thisPanel.setToolTipText(mstipS );
      } else if(column == 7){
    	  String savailS = "<html><body>Seats Available<br><br>If number is preceded with a `+` sign<br>then there are too many seats by that count.<br><br>If number is preceded with a `-` sign<br>then there are too few seats by that count.<br></body></html>";
    	  thisPanel.setToolTipText(savailS );
      } 
      	// The one panel and label are reused for every cell, so the background is reset to green
      	// each time before markers recolor it.
      	thisPanel.setBackground( lightGreenColor );
      
    if (value == null)
        return null;    
    
    String str =  value.toString().trim();  
	// A "!" marker turns the cell red and a "+" marker blue; each removes the last character,
	// assuming the marker is at the end. The "+" check also matches a leading sign in seat counts.
	int aSet = str.indexOf('!');
	if(aSet > -1){
		thisPanel.setBackground(lighterRed);
		str = str.substring(0, str.length()-1);
	}
	
	aSet = str.indexOf('+');
	if(aSet > -1){
		thisPanel.setBackground(lighterBlue);
		str = str.substring(0, str.length()-1);
	}
	// Any N in the text, such as the "N" match flag, turns the cell red but is kept in the text.
	aSet = str.indexOf('N');
	if(aSet > -1){
		thisPanel.setBackground(lighterRed);
	}
	
    valueLabel.setFont(new Font("Times", Font.BOLD, 12));
   
    valueLabel.setText(str);
    valueLabel.setForeground(Color.black);
    valueLabel.setLayout(new BorderLayout(  ));
            
    thisPanel.setLayout(new BorderLayout());
    thisPanel.setFont(new Font("Times", Font.BOLD, 12));
    thisPanel.setForeground(Color.black);
            
    // Adding the same label again just re-parents it, so the panel keeps a single child.
    thisPanel.add(valueLabel);
   
    return thisPanel;
    
}
  
}

  
  private void jbInit() throws Exception {
    this.getContentPane().setBackground(new Color(192, 134, 135));
  }
	 
  public class MouseMotionHandler implements MouseMotionListener {
	    //Change the cursor when over certain table header columns
	    public void mouseMoved(MouseEvent event) {
	    	
	    try{
	    	int handColumn2 = 0;
	        int handColumn = 0;
	        try{
	          // Both headers are checked against the same event point; whichever lookup fails
	          // counts as column 0.
	          handColumn = requestTable.getTableHeader().columnAtPoint(event.getPoint());
	        } catch (Exception hancolerr){
	        	handColumn = 0;
	        }
	        
	        try{
	      	  handColumn2 = stuTable.getTableHeader().columnAtPoint(event.getPoint());
	      	   
	        } catch (Exception npe){
	        	handColumn2 = 0;
	        }
	        
	        // Columns 6, 8 and any above 11 of the request table get the hand cursor to show they
	        // respond to clicks.
	        if ( (handColumn==6) || (handColumn==8) || (handColumn>11) ) {
	        	setCursor(handCursor);
	        	
	        } else if(( (handColumn2==4) || (handColumn2==5) )){
	        	infoDial.setCursor(handCursor);
	        } else {
	        	
	        	setCursor(standardCursor);
	        	infoDial.setCursor(standardCursor);
	        }
	        } catch(Exception e){
	    		//do not sysout here
	    	}
	    }
	    public void mouseDragged(MouseEvent event) { 
	    	
	    }
	  }
    
}
