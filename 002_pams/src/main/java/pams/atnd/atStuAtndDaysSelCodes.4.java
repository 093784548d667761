package pams.atnd;
import PamsCoreLib.misc.PCLDataLink;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.showDialog;

public class atStuAtndDaysSelCodes extends JFrame {

	/** the data link to the database  */
	PCLDataLink dl;

	/** a vector for holding the column headers for the table  */
	Vector atRptColHeadersV;

	JCheckBox checkStuSummaryBlkChgTo;

	String schoolNumberS;
	String userDistrictS;
	String userYearS;

	/** a variable to be used to display Dialogs */
	showDialog sd;

	static boolean debugBool = true;

//	 the table that is used on this screen
	JTable stusTbl;
	/**
	 * The table that holds the report's table model, which the sorter wraps.
	 */
	JTable atRptTable;

	TableSorter  noschedTblSorter;

	// the scroll pane that holds the student table
	JScrollPane stuTableSP;
	// the panel that holds the scroll pane
	JPanel stuTablePanel;

	/**
	 * this method checks and shows the selected date
	 *
	 * @param datetxt  -- the text field that holds the date
	 * @param inpane -- the panel that holds the text field
	 */
	void showDate(JTextField datetxt,Container inpane) {
		String curDateStr = datetxt.getText();
		try {
			GetADate newDate;
			String formDateStr;
			String finDateStr;

//			does the current date field contain a date of length 6???
			if(curDateStr.length()==6){
//				split it into it's mm, dd and yy variables
				String month = curDateStr.substring(0,2);
				String day = curDateStr.substring(2,4);
				String year = curDateStr.substring(4,6);

//				put it back into it's original variable as mm/dd/yy format
				curDateStr = month + "/" + day + "/" + year;
			}

//			does the current date field contain a date of length 8???
			if(curDateStr.length()==8){
//				split it into it's mm, dd and yyyy variables
				String month = curDateStr.substring(0,2);
				String day = curDateStr.substring(2,4);
				String year = curDateStr.substring(4,8);

//				put it back into it's original variable as mm/dd/yyyy format
				curDateStr = month + "/" + day + "/" + year;
			}

			if(curDateStr!= null) curDateStr = curDateStr.trim();

//			send the date out for verification
			newDate = new GetADate(curDateStr);

//			grab it from the class that is is verified
			String newDateStr = newDate.UsersInputDate;
			// A date that GetADate rejects leaves a null, which is turned into a blank so
			// FormatDate still gets a string.
			if(newDateStr==null) newDateStr = "";

   			FormatDate fd = new FormatDate(newDateStr);
   			formDateStr = fd.returnFormattedDate;

//			format it with a "/" separator
			finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
//			finally place it into the text field
			datetxt.setText(finDateStr);

		}catch(Exception showgetasofdateerr) {
			System.out.println("exception showgetasofdateerr is:  " + showgetasofdateerr);
			// The dialog is shown only when a parent container was passed; with a null pane the
			// failure is only printed.
			if(inpane!=null){
				try {

					sd = new showDialog(inpane,"Unable to show the date dialog",true);

				}catch(Exception showasofdateerrdia) {
					return;
				}
			}
		}
	}

	/**
	 *
	 * this method gets the calendar start date for the year, district and school passed in
	 *
	 * @param inyrS -- incomming year S
	 * @param indistS -- the incomming district S
	 * @param inschnumS -- the incoming school number S
	 *
	 * @return the calendar start date if existing,
	 *            or blank otherwise.
	 **/
	String getcalendarstartdate(String inyrS,String indistS,String inschnumS) {
		try {

//          declare a ResultSet to hold the current record
            ResultSet calendarRS=null;
//	        declare a PreparedStatement to run a General query
			PreparedStatement genPS=null;

            try{
//	          	declare a string to hold the query being used
  				String selS;

//	    	    query the table
                selS = "select clstart from calendar" +
                		" where clyear=? and cldistrict=? and clschool=? and cltype = '10' ";

//	    	    prepare the statement
                genPS = dl.prepareStatement(selS,false);
//	    	    set the query parameters
                genPS.setString(1,inyrS);
                genPS.setString(2,indistS);
                genPS.setString(3,inschnumS);

                // Debug output is on by default because debugBool starts as true.
                if(debugBool) System.out.println("query to get calendar records:  " + genPS.toString());
//	    	    run the query
                calendarRS = genPS.executeQuery();
            }catch(Exception readcalendareerr) {
//	    		close the statement
				try {
					genPS.close();
					genPS = null;
				}catch(Exception closegenPS) {

				}
//	    		close the result set
				try {
					calendarRS.close();
					calendarRS = null;
				}catch(Exception closecalRS) {

				}
                System.out.println("in method 'getcalendarstartdate', exception 'readcalendareerr' is:  " + readcalendareerr.toString());
                readcalendareerr.printStackTrace();
                return "";
            }
//            Move to the record:
            if(calendarRS!=null && calendarRS.first()){
//            	get the right fields from the result set
                String csdateS = calendarRS.getString("clstart");
                if(csdateS==null) csdateS = "";
                csdateS = csdateS.trim();
//	    		close the result set
				try {
					calendarRS.close();
					calendarRS = null;
				}catch(Exception closecalRS) {

				}
                return csdateS;
            }
//	    		close the result set
			try {
				calendarRS.close();
				calendarRS = null;
			}catch(Exception closecalRS) {

			}
        }catch(Exception getcalstartdate) {
            System.out.println("in method 'getcalendarstartdate', exception getcalstartdate is:  " + getcalstartdate.toString());
        }
		return "";
	}

	/**
	 *
	 * this method gets the calendar date info the limit the month can be changed to.
	 *
	 * @return a date if existing.
	 *            or blank otherwise.
	 **/
	String checkcurrvsstartdate() {

		//This will create the current date and format it into MM/dd/yyyy format.
    	String currdateS = "";

    try {


    	// Uses the user's year, district and school fields; these must be set before this is
    	// called or the query finds no row and today's date is used.
    	String schstartdateS = getcalendarstartdate(userYearS,userDistrictS,schoolNumberS);
    	if(schstartdateS==null) schstartdateS = "";
    	schstartdateS = schstartdateS.trim();

    	// The pattern is applied after construction, so today's date comes out as MM/dd/yyyy, e.g.
    	// "09/03/2024".
    	SimpleDateFormat dateform = new SimpleDateFormat ();
		String dateformat = "MM/dd/yyyy";
		GregorianCalendar realDate = new GregorianCalendar();
		dateform.applyPattern(dateformat);
		currdateS = dateform.format(realDate.getTime());
		if(currdateS == null) currdateS = "";
		currdateS = currdateS.trim();

		// With no calendar row for this year, district and school, today's date is the limit.
		if(schstartdateS.equals("") ) {
//    		use the current date
    		return currdateS;
    	}

//    	checks if the current date is @ or after calendar start date
//    	create a current calendar to hold the current date
    	GregorianCalendar currDateGC = new GregorianCalendar();
//   	create a calendar to hold the school start date
    	GregorianCalendar schstartDateGC = new GregorianCalendar();

//		declare a string to hold the formatted current date
		String currS = "";
//		declare a string to hold the formatted school start date
		String schdateS = "";

			FormatDate currfd;
//			get the system date formatted with a "/" separator
			currfd = new FormatDate(currdateS);
			currS = currfd.returnFormattedDate;
			FormatDate schdatefd;
//			get the school start date formatted
			schdatefd = new FormatDate(schstartdateS);
			schdateS = schdatefd.returnFormattedDate;
//			make sure the current date & cal start date contains no 'null's
			if(currS == null ) currS = "";
			currS = currS.trim();
			if(schdateS == null) schdateS = "";
			schdateS = schdateS.trim();
			// If either date cannot be formatted, blank is returned rather than today's date.
			if(currS.equals("") || schdateS.equals("") ) return "";
//		try to create a Gregorian calendar to work with in the yyyy-mm-dd format
		try {
			// The first parse reads yyyy-mm-dd positions; if that throws, the catch below retries
			// as mm/dd/yyyy, so both layouts that FormatDate may return are accepted. Month is
			// zero-based in GregorianCalendar, hence the minus one: "2024-09-03" gives year 2024,
			// month 8, day 3.
			currDateGC=new GregorianCalendar(Integer.parseInt(currS.trim().substring(0,4)),Integer.parseInt(currS.trim().substring(5,7)) - 1,Integer.parseInt(currS.trim().substring(8)));
		}catch(Exception createstartcalEx) {
//			try to create a Gregorian calendar to work with in mm/dd/yyyy format
			try{
				currDateGC=new GregorianCalendar(Integer.parseInt(currS.trim().substring(6)),Integer.parseInt(currS.trim().substring(0,2)) - 1,Integer.parseInt(currS.trim().substring(3,5)));
			}catch (Exception createcurrgddate) {
				System.out.println("in method 'checkcurrvsstartdate', exception createcurrgddate is:  " + createcurrgddate.toString());
//	    		use the current date if creating the gd is not possible
	    		return currdateS;
			}
		}
//		try to create a Gregorian calendar to work with in the yyyy-mm-dd format
		try {
			// Same two-layout parse as the current date, applied to the calendar start date; a
			// value that fits neither layout makes the method fall back to today's date.
			schstartDateGC=new GregorianCalendar(Integer.parseInt(schdateS.trim().substring(0,4)),Integer.parseInt(schdateS.trim().substring(5,7)) - 1,Integer.parseInt(schdateS.trim().substring(8)));
		}catch(Exception createstartcalEx) {
//			try to create a Gregorian calendar to work with in mm/dd/yyyy format
			try{
				schstartDateGC=new GregorianCalendar(Integer.parseInt(schdateS.trim().substring(6)),Integer.parseInt(schdateS.trim().substring(0,2)) - 1,Integer.parseInt(schdateS.trim().substring(3,5)));
			}catch (Exception createschstartgddate) {
				System.out.println("in method 'checkcurrvsstartdate', exception createschstartgddate is:  " + createschstartgddate.toString());
//	    		use the current date if creating the gd is not possible
	    		return currdateS;
			}
		}

//		use the current date unless it is before the start date
		try {
			// Equal dates count as not before, so on the start day itself today's date is
			// returned; only a today earlier than the start date yields the start date, as the raw
			// value read from the calendar table.
			if(!currDateGC.before(schstartDateGC) ) {
	    		return currdateS;
	    	}else{
	    		return schstartdateS;
	    	}

    	}catch (Exception compsdate) {

			System.out.println("in method 'checkcurrvsstartdate', exception compsdate is:  " + compsdate.toString());
//    		return blank if comparing the dates is not possible
    		return "";
    	}

    }catch(Exception checkcurrdateerr) {
		System.out.println("in method 'checkcurrvsstartdate', exception checkcurrdateerr is:  " + checkcurrdateerr.toString());
//		return blank if anything else fails
		return "";
    }

}

	/**
	 * this method creates the initial blank student table
	 *
	 **/
	void createblankstutable(Container inpane) {

		try {


			// The blank table has one row with one empty cell per header, so the headers and
			// column sizing show before any data loads.
			Vector colsV = new Vector(1,1);
			Vector blankTableV = new Vector(1,1);
			colsV = new Vector(1,1);
//			get the right number of columns to create an empty vector for the empty table
			for(int y = 0;y<atRptColHeadersV.size();y++) {
				colsV.addElement("");
			}
			blankTableV.addElement(colsV);
//			call the method to add this vector to the table
			showstutable(blankTableV,inpane);
		}catch(Exception clearScnEx) {
			System.out.println("in 'createblankstutable', Exception clearScnEx is:  " + clearScnEx.toString());

		}
	}


/**
 * This method creates the actual student table
 *
 * @param tablesInfoV -- A vector containing the students information
 *
 **/
void showstutable(Vector tablesInfoV,Container inpane){

	try {

//				Remove the current table from the panel

				try {
					// Removing the scroll pane may fail on the first call, when none has been
					// added yet; that is ignored so the new table is still built.
					stuTablePanel.remove(stuTableSP);
				}catch(Exception scrollRmEx) {

				}
//	    		remove anything in the current table

	    		stusTbl.removeAll();


				stuTablePanel.revalidate();

				stuTablePanel.repaint();

//	    		create the new table and its table model
				atRptTable = new JTable(new atStuAtndDaysSelRptTableModel(tablesInfoV,atRptColHeadersV,tablesInfoV.size(),atRptColHeadersV.size() ) ) ;

		 		 // The displayed table stusTbl wraps the model through the sorter, so view row
		 		 // numbers can differ from model rows in atRptTable.
		 		 noschedTblSorter = new TableSorter(atRptTable.getModel());  //implement a sorter

		 		stusTbl = new JTable(noschedTblSorter);

		 		 // when "Block Change To" gets selected, put the sorter into editing mode
	              	 checkStuSummaryBlkChgTo.addChangeListener(new ChangeListener() {
				        	 public void stateChanged(ChangeEvent e) {
				                 
	 		                	 if (checkStuSummaryBlkChgTo.isSelected() ) { noschedTblSorter.editing = true; }

	 		                 }
				         });
		 		 // The sorter's header listener gets the check box so header clicks can depend on
		 		 // the Block Change To state.
		 		 noschedTblSorter.addMouseListenerToHeaderInTable(stusTbl,checkStuSummaryBlkChgTo);
		 		//columns can't be reordered
		 		stusTbl.getTableHeader().setReorderingAllowed(false);
		 		stusTbl.setSelectionBackground(new Color(204, 255, 255));
		 		//allows you to select rows, not cells
		 		stusTbl.setCellSelectionEnabled(false);
		 		//this allows you to select rows in the table
				stusTbl.setRowSelectionAllowed(true);

				//table won't autoresize columns when you change column size
 		 		stusTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

 		 		//attach the Excel Adapter to the table
	    		try {
	    			new ExcelAdapter(stusTbl);
	    		}catch(Exception setexceladapter) {
	    			System.out.println("exception setexceladapter is:  " + setexceladapter);
	    			sd = new showDialog
										  (getContentPane(),"Unable to attach the Excel Adapter to the main screen's table.\n\n" +
										   "ERROR:\n\n" + setexceladapter.toString(),
										   true);
	    		}



	    		 stuTableSP = new JScrollPane(stusTbl,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
//	    		set the table's preferred size to the size of it's parent panel
	    		int stupanelwidthI = stuTablePanel.getWidth();
	    		int stupanelheightI = stuTablePanel.getHeight();

		    	stusTbl.setPreferredScrollableViewportSize(new Dimension(stupanelwidthI - 20, stupanelheightI - 50));
		    	JTableHeader aHeader = stusTbl.getTableHeader();
				aHeader.setReorderingAllowed(false);
				// This listener clears editing on any header press, so a header click always ends
				// the editing mode that the check box turned on.
				aHeader.addMouseListener(new MouseAdapter() {
                	//	a click on the header takes the sorter out of editing mode
                	public void mousePressed(MouseEvent me) {

                        noschedTblSorter.editing = false;
                    }
		         });

//	    		set the column sizes and tool tips
				setstutblColumnSizesAndTipsAndTips();

		    	stuTablePanel.add(stuTableSP);
		    	stuTablePanel.revalidate();

				stuTablePanel.repaint();
				stuTablePanel.requestFocus();

			}catch(Exception allEx) {

			System.out.println("in 'createblankstutable', exception allEx is: " + allEx.toString());
			sd = new showDialog
								  (inpane,"Unable to show the student table on the screen.\n\n" +
								   "ERROR:\n\n" + allEx.toString(),
								   true);
		}

		
	}
	/**
	 * this method sets the column sizes and tips for the table
	 *
	 **/
	void setstutblColumnSizesAndTipsAndTips() {
//		NOTE: Column indexes start with 0

		try {
	    	TableColumn column = null;

	    	for (int ii = 0; ii < stusTbl.getModel().getColumnCount(); ii++) {

		        column = stusTbl.getColumnModel().getColumn(ii);
		        if(column!=null) {

			        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

		        	// Columns are matched by header text, not fixed position, so reordering the
		        	// headers vector keeps the sizing. A header that is missing gives -1, which
		        	// never equals a model index.
		        	if ( column.getModelIndex() == getColNumByHeadName("NAME") ) {
				        column.setMinWidth(0);
				        column.setMaxWidth(300);
				        column.setPreferredWidth(200);
				        column.setWidth(200);
				        renderer.setToolTipText("Student's name");
				        column.setCellRenderer(renderer);
		        	}else if ( column.getModelIndex() == getColNumByHeadName("HMRM") ) {
		        		column.setMinWidth(0);
				        column.setMaxWidth(300);
				        column.setPreferredWidth(200);
				        column.setWidth(200);
				        renderer.setToolTipText("Student's homeroom");
				        column.setCellRenderer(renderer);
				        
		        	}else if(column.getModelIndex() == getColNumByHeadName("F") ||
		        			 column.getModelIndex() == getColNumByHeadName("H") ||
		        			 column.getModelIndex() == getColNumByHeadName("O") ||
		        			 column.getModelIndex() == getColNumByHeadName("U") ||
		        			 column.getModelIndex() == getColNumByHeadName("S") ||
		        			 column.getModelIndex() == getColNumByHeadName("E")) {
		        		column.setMinWidth(0);
				        column.setMaxWidth(300);
				        column.setPreferredWidth(20);
				        column.setWidth(20);
				        if(column.getModelIndex() == getColNumByHeadName("F")) {
				        	renderer.setToolTipText("number of full days absent");
				        }else if(column.getModelIndex() == getColNumByHeadName("H")) {
				        	renderer.setToolTipText("number of half days absent");
				        }else if(column.getModelIndex() == getColNumByHeadName("O")) {
				        	renderer.setToolTipText("number of 'other' days absent");
				        }else if(column.getModelIndex() == getColNumByHeadName("U")) {
				        	renderer.setToolTipText("number of unexcused days absent");
				        }else if(column.getModelIndex() == getColNumByHeadName("S")) {
				        	renderer.setToolTipText("number of suspensions");
				        }else if(column.getModelIndex() == getColNumByHeadName("E")) {
				        	renderer.setToolTipText("number of excused days absent");
				        }
				        column.setCellRenderer(renderer);
		        	}else if(column.getModelIndex() == getColNumByHeadName("ND") ||
		        			 column.getModelIndex() == getColNumByHeadName("OP"))    {
		        		column.setMinWidth(0);
				        column.setMaxWidth(300);
				        column.setPreferredWidth(30);
				        column.setWidth(30);
				        if(column.getModelIndex() == getColNumByHeadName("ND")) {
				        	renderer.setToolTipText("Extenuating Circumstances/Dr.Excuse");
				        }else if(column.getModelIndex() == getColNumByHeadName("OP")) {
				        	renderer.setToolTipText("Other/Present under School Control(Code P)");
				        }
				        column.setCellRenderer(renderer);
		        	}else if(column.getModelIndex() == getColNumByHeadName("SID") ) {
		        		column.setMinWidth(0);
				        column.setMaxWidth(300);
				        column.setPreferredWidth(70);
				        column.setWidth(70);
				        renderer.setToolTipText("Student's sidno");
				        column.setCellRenderer(renderer);
		        	}else if(column.getModelIndex() == getColNumByHeadName("GD") ) {
		        		column.setMinWidth(0);
				        column.setMaxWidth(300);
				        column.setPreferredWidth(30);
				        column.setWidth(30);
				        renderer.setToolTipText("Student's grade");
				        column.setCellRenderer(renderer);
		        	}else if(column.getModelIndex() == getColNumByHeadName("SCH") ) {
		        		column.setMinWidth(0);
				        column.setMaxWidth(300);
				        column.setPreferredWidth(50);
				        column.setWidth(50);
				        renderer.setToolTipText("Student's school");
				        column.setCellRenderer(renderer);
		        	}else{
		        		column.setMinWidth(0);
				        column.setMaxWidth(300);
				        column.setPreferredWidth(30);
				        column.setWidth(30);
		        		
		        	}

		        }
	    	}
    	} catch ( Exception e ) {
    		System.out.println("In 'setstutblColumnSizesAndTips' Exception e is:'" + e.toString());
    		System.out.println("Table's columns will NOT be sized");
    		return;
    	}

	}
	/**
	 * this method gets the column number for the header's name/
	 *
	 * @param headerS -- the header.
	 *
	 * @return the column number if possible,
	 *            or a -1 otherwise.
	 **/
	int getColNumByHeadName(String headerS) {
		try {
			if(headerS==null) headerS = "";
			headerS = headerS.trim();
			if(headerS.equals("")) return -1;

			try {
				// A table with no columns skips the loop and reaches the final -1 without printing
				// the no-match message.
				if(stusTbl.getModel().getColumnCount() > 0) {
					for(int nextCol = 0;nextCol < stusTbl.getModel().getColumnCount();nextCol++) {
//						get the next header name
						String nextHeaderS = stusTbl.getModel().getColumnName(nextCol);
		                if(nextHeaderS == null) nextHeaderS = "";
		                nextHeaderS = nextHeaderS.trim();
//						if their equal
						if(nextHeaderS.equals(headerS)) {
//							return the column number
							return nextCol;
						}
					}
					System.out.println("No matching column was found in method 'getColNumByHeadName' of 'atStuAtndDaysSelCodes', " +
							"returning -1:");
					return -1;
				}
			}catch(Exception ee1) {
				System.out.println("Unable to process the HeaderTable" +
						" in method 'getColNumByHeadName' of 'atStuAtndDaysSelCodes', returning -1:" +
						"\nexception is:\n\n" + ee1.toString());
				return -1;
			}
		}catch(Exception ee) {
			System.out.println("Unable to get the column number" +
					" in method 'getColNumByHeadName' of 'atStuAtndDaysSelCodes', returning -1:" +
					"\n exception is:\n\n" + ee.toString());
			return -1;
		}
		return -1;
	}
	void getSelectACode(Container inpane) {

	}
}
