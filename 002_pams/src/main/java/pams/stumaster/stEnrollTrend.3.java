package pams.stumaster;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import pams.misc.PAMSButton;
import pams.misc.TableSorter;
import pams.misc.showDialog;

public class stEnrollTrend extends JFrame
	                                       implements TableColumnModelListener,
	                                       TableModelListener,
	                                       MouseListener {
  
  JDialog setupDial3;
  Vector code;
  String title2;
  boolean dropF;
  boolean attdF;
  boolean discF;
  boolean leaveF;
  boolean typeFlag;
  
  Color greenColor;
	Color yellowColor;
	Color panelbg;
	Color blueColor;
	Color white;
	boolean moFlag;

	JPanel myDetailPanel;
	JScrollPane myDetScroll;

	JTable myTable, myDetail; 
	String title;
	
	private Color[] colorArray;

	private Color[] colorArray2;
	
	private boolean DEBUG;

	private boolean ALLOW_COLUMN_SELECTION;
	private boolean ALLOW_ROW_SELECTION;
	TableSorter tableSorter; 
	TableModel model;
	Vector printV, printV2;
	Vector eprintV, eprintV2;
	Vector codeV;
	Vector titleV;
	
	Vector myDetHeadersV;
  stSpecialTableModel myDetModel;
	
	JDialog setupDial2;
	showDialog myDialog;

	/**
	 * Rebuilds the detail table from scratch for the given rows; colu picks the header set (4
	 * absences, 5 referrals, anything else drop columns). Any failure is only printed, so the
	 * panel can be left without a table.
	 */
	void createDetailTable2( Vector tablesInfoV, int colu) {
	  try {
	    try {
	  		// On the first call myDetScroll and myDetail are still null; the inner catch swallows
	  		// that so the rebuild proceeds.
	  		myDetailPanel.remove( myDetScroll);
	      myDetail.removeAll();
	    }
	    catch ( Exception scrollRmEx) {}
          
	    String myDetHeadersArray[] = {
	  	"Sidno", "Student Name", "Drop Date", "Drop Code"
	   	};
	    // Only the last two headers vary; the student id and name columns are shared by every kind
	    // of detail.
	    if ( colu == 4) {
		    myDetHeadersArray[2] = "Absence Date";
		    myDetHeadersArray[3] = "Abs Code";
	    }
	    else if ( colu == 5) {
		    myDetHeadersArray[2] = "Incident Date";
		    myDetHeadersArray[3] = "Inc Code";
	    }
	    myDetHeadersV = null;
	    myDetHeadersV = new Vector( 1, 1);
	    
	    for ( int i = 0; i < myDetHeadersArray.length; i++) {
	      myDetHeadersV.addElement( myDetHeadersArray[i]);
	    }
            
	    myDetailPanel.revalidate();
	    myDetailPanel.repaint();
	    // The sorter wraps the model, so view row indexes differ from model row indexes once a
	    // header click has sorted the table.
	    myDetModel = new stSpecialTableModel( tablesInfoV, myDetHeadersV);
	    tableSorter = new TableSorter( myDetModel);
	    myDetail = new JTable( tableSorter);
	    myDetail.getTableHeader().setReorderingAllowed( true);
            
	    myDetail.getSelectionModel().setSelectionMode( ListSelectionModel.SINGLE_INTERVAL_SELECTION);
	    tableSorter.addMouseListenerToHeaderInTable( myDetail);
            
	    myDetail.getColumnModel();
	    myDetail.getSelectionModel();
    		
	    // Column sizing runs before auto-resize is turned off and before the table is put in its
	    // scroll pane.
	    setColumnSizes3( 0, colu);
	    
	    getSite();
		
	    myDetail.setAutoResizeMode(  JTable.AUTO_RESIZE_OFF);
	    myDetScroll = new JScrollPane( myDetail, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
		                                        JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

	    myDetail.setPreferredScrollableViewportSize( new Dimension( 360, 400));
	    // This replaces the single-interval mode set above, so only one row can ever be selected.
	    myDetail.setSelectionMode( ListSelectionModel.SINGLE_SELECTION);

	    // A model listener is only attached when row selection is allowed; this frame then gets
	    // tableChanged calls for every sorter change.
	    if ( ALLOW_ROW_SELECTION) {  
	      model = myDetail.getModel();
	      model.addTableModelListener( this);
	      ListSelectionModel rowSM = myDetail.getSelectionModel();
	      rowSM.addListSelectionListener(new ListSelectionListener() {
	        public void valueChanged(ListSelectionEvent e) {
            //Ignore extra messages.
            if (e.getValueIsAdjusting()) return;

            ListSelectionModel lsm = (ListSelectionModel) e.getSource();
            if (lsm.isSelectionEmpty()) {
              System.out.println( "No rows are selected.");
            } else {
              lsm.getMinSelectionIndex();
              myDetail.getSelectedColumn();
              myDetail.getSelectedRow();
            }
	        }
	      });
	    }

	    if ( ALLOW_COLUMN_SELECTION) {
	      if ( ALLOW_ROW_SELECTION) {
	      }
	      ListSelectionModel colSM = myDetail.getColumnModel().getSelectionModel();
	      colSM.addListSelectionListener(new ListSelectionListener() {
	        public void valueChanged(ListSelectionEvent e) {
            //Ignore extra messages.
            if (e.getValueIsAdjusting()) return;

            ListSelectionModel lsm = (ListSelectionModel) e.getSource();
            if (lsm.isSelectionEmpty()) {
              System.out.println( "No columns are selected.");
            } else {
              lsm.getMinSelectionIndex();
              myDetail.getSelectedColumn();
              myDetail.getSelectedRow();
            }
	        }
	      });
	    }

	    if ( DEBUG) {
	      myDetail.addMouseListener( new MouseAdapter() {
	        public void mouseClicked( MouseEvent e) {
	        }
	      });
	    }

	    // The new scroll pane is added only after all listeners are attached, then the panel is
	    // laid out again so the new table shows.
	    myDetailPanel.add( myDetScroll);
	    myDetailPanel.revalidate();
	    myDetailPanel.repaint();
	    }
		  catch ( Exception allEx) {
		    System.out.println( "in 'createScreensTable344', exception allEx is: " + allEx);
		  }
	  }

  /**
   * Builds a two-chart dialog: enrollment from column 2 on top and the chosen trend below. Flags
   * are checked in the order drop, absence, referral, leavers, and the first set one wins; if none
   * is set, title2 keeps its old value and column 3 is used.
   */
  public void createLine() {
    try {
    	typeFlag = false;
  		boolean increase = false;
  		boolean increase2 = false;
      int total = 0, max = 0, colu = 2, min = 0;
      int total2 = 0, max2 = 0, colu2 =3, min2 = 0;

	  	title = "";
	  	printV = null;
	  	printV2 = null;
	  	eprintV = null;
	  	eprintV2 = null;
	  	codeV = null;
	  	titleV = null;
	  	printV = new Vector(1, 1);
	  	printV2 = new Vector(1, 1);
	  	eprintV = new Vector(1, 1);
	  	eprintV2 = new Vector(1, 1);
	  	codeV = new Vector(1, 1);
	  	titleV = new Vector(1, 1);
			title = "Enrollment Trends";
			if ( dropF) {
				title2 = "Drop-Out Trends";
      	colu2 = 3;
			}
			else if ( attdF) {
				title2 = "Absentee Trends";
      	colu2 = 4;
			}
			else if ( discF) {
				title2 = "Referral Trends";
      	colu2 = 5;
			}
			else if ( leaveF) {
				title2 = "All Leavers Trends";
      	colu2 = 6;
			}
      setupDial3 = new JDialog( this, "Trends Line Graph for " + getSite(), false);
      setupDial3.setBackground( panelbg);
   	 	Container tempCon = setupDial3.getContentPane();
    	tempCon.setBackground( Color.white);

    	setupDial3.setBackground( panelbg);

		int lowerMax = 0;
		int upperMax = 0;
		int lowerMin = 0;
		int upperMin = 0;
		// First pass over column 2 finds the chart range. Cells look like "a.b/c.d"; a decimal
		// part above 4 on either side marks the row to round up.
		for ( int i = 0; i < myTable.getRowCount(); i++) {
        String hot = myTable.getValueAt( i, colu).toString().trim();
        String totalCount = "0";
  			increase = false;
        try {
         	// A cell without "/" or without a decimal part throws here; the flag is cleared, but
         	// hot may already hold the part before the dot, so it is still parsed below.
         	StringTokenizer str = new StringTokenizer( hot, "/");
          hot = str.nextToken();
          totalCount = str.nextToken();

          //checks for decimal numbers, rounding up when the decimal part is above 4
          str = new StringTokenizer( hot, ".");
          hot = str.nextToken();
          String h = str.nextToken();
          if ( Integer.parseInt( h) > 4) {
            increase = true;
          }
          str = new StringTokenizer( totalCount, ".");
          totalCount = str.nextToken();
          h = str.nextToken();
          if ( Integer.parseInt( h) > 4) {
            increase = true;
          }
        }
        catch ( Exception io) {
          increase = false;
        }
        
        // A non-numeric part throws NumberFormatException here, which leaves the loop and goes to
        // the outer catch, so the dialog is not shown.
        int test = Integer.parseInt( hot);
        if (i==0) {
          lowerMin = test;          
        }
        // Only values above 20 are rounded up. For example, "22.6/30.0" gives 23 and 31.
        if ( increase && test > 20) {
          test++;
        }
        total += test;
        if ( test > max) max = test;
        if ( test < lowerMin) lowerMin = test;
        if ( test > lowerMax) lowerMax = test;
        test = Integer.parseInt( totalCount);
        // min starts at 0, so this never changes it for non-negative counts; it is reset to 0
        // after the loop anyway.
        if ( test < min) min = test;
        if (i==0) {
          upperMin = test;          
        }
        if ( increase && test > 20) {
          test++;
        }
        total += test;
        if ( test > max) max = test;
        if ( test > upperMax) {
          upperMax = test;
        }
        if ( test < upperMin) {
          upperMin = test;
        }
      }
      // The top chart plots the right-hand counts shifted down by their smallest value, so the
      // limit is lowered by the same amount. For example, a largest value of 120 with a smallest
      // of 100 gives 20.
      max -= upperMin;
      min = 0;
      System.out.println( "MAX " + String.valueOf( max) + " " + String.valueOf( upperMin) + " " + String.valueOf( lowerMin));
      // Second pass only finds max2 for the lower chart. It is not shifted, so that chart starts
      // at zero.
      for ( int i = 0; i < myTable.getRowCount(); i++) {
        String hot = myTable.getValueAt( i, colu2).toString().trim();
        String totalAmount = "";
  			increase2 = false;
        try {
         	StringTokenizer str = new StringTokenizer( hot, "/");
          hot = str.nextToken();
          totalAmount = str.nextToken();

          //checks for decimal numbers
          str = new StringTokenizer( hot, ".");
          hot = str.nextToken();
          String h = str.nextToken();
          if ( Integer.parseInt( h) > 4) {
            increase2 = true;
          }
          str = new StringTokenizer( totalAmount, ".");
          totalAmount = str.nextToken();
          h = str.nextToken();
          if ( Integer.parseInt( h) > 4) {
            increase2 = true;
          }
        }
        catch ( Exception io) {
          increase2 = false;
        }
        int test = Integer.parseInt( hot);
        if ( increase2 && test > 20) {
          test++;
        }
        total += test;
        if ( test > max2) max2 = test;

          // If the cell has no "/" part, totalAmount is still "" and this parse throws, which ends
          // the whole dialog.
          test = Integer.parseInt( totalAmount);
          if ( increase2 && test > 20) {
            test++;
          }
          total += test;
          if ( test > max2) max2 = test;
      }
      min2 = 0;
      Box box = new Box( BoxLayout.Y_AXIS);

			// Headroom: under 10 add one, otherwise add a tenth. For example, 45 becomes 49 and 7
			// becomes 8.
			if ( max < 10) max++;
			else max = max + max/10; //add a tenth as headroom
			if ( max2 < 10) max2++;
			else max2 = max2 + max2/10; //add a tenth as headroom
        
			stuLineChart line = new stuLineChart(  title, min, max);
		  stuLineChart line2 = new stuLineChart( title2, min2, max2);

	 		Vector colsV = new Vector(1, 1);
	 		Vector colsV2a = new Vector(1, 1);
	 		
	 		//add limit values
	 		colsV.addElement( String.valueOf( max));
	 		colsV2a.addElement( String.valueOf( max2));
	 		
	 		printV.addElement( colsV);
	 		printV2.addElement( colsV2a);
	 		eprintV.addElement( colsV);
	 		eprintV2.addElement( colsV2a);

			String code = "";
			String pastCode = "0";
			int colorPosition = 0;

      // Third pass plots the points. Column 1 must be at least 7 characters long; characters 0-1
      // are the point label and 5-6 go to titleV.
      for ( int i = 0; i < myTable.getRowCount(); i++) {
		  	code = myTable.getValueAt( i, 1).toString().substring( 0, 2);
		  	if ( moFlag) {
		  		code = myTable.getValueAt( i, 1).toString().substring( 0, 2) + " ";
		  	}

        String hot = myTable.getValueAt( i, colu).toString().trim();
        String hot2 = myTable.getValueAt( i, colu2).toString().trim();
        String totalCount = "0";
        String totalAmount = "0";
  			increase = false;
        try {
         	StringTokenizer str = new StringTokenizer( hot, "/");
          hot = str.nextToken();
          totalCount = str.nextToken();

          //checks for decimal numbers
          str = new StringTokenizer( hot, ".");
          hot = str.nextToken();
          String h = str.nextToken();
          if ( Integer.parseInt( h) > 4) {
            increase = true;
          }
        }
        catch ( Exception io) {
          increase = false;
        }
  			increase2 = false;
        try {
         	StringTokenizer str = new StringTokenizer( hot2, "/");
          hot2 = str.nextToken();
          totalAmount = str.nextToken();

          //checks for decimal numbers
          str = new StringTokenizer( hot2, ".");
          hot2 = str.nextToken();
          String h = str.nextToken();
          if ( Integer.parseInt( h) > 4) {
            increase2 = true;
          }
        }
        catch ( Exception io) {
          increase2 = false;
        }

      	int value = Integer.parseInt( hot);
      	int valueCount = Integer.parseInt( totalCount);
        // The round-up limit here is 10, not the 20 used when finding max. When max is under 10,
        // values are scaled by ten, but max is not.
        if ( increase && value > 10) {
          value++;
        }
        else if (max < 10) {
          value = 10 * ( int) value;
        }
      	if ( increase && valueCount > 10) {
          valueCount++;
        }
        else if (max < 10) {
          valueCount = 10 * ( int) valueCount;
        }


      	int value2 = Integer.parseInt( hot2);
      	int valueAmount = Integer.parseInt( totalAmount);
        if ( increase2 && value2 > 10) {
          value2++;
        }
        else if (max2 < 10) {
          value2 = 10 * ( int) value2;
        }
      	if ( increase2 && valueAmount > 10) {
          valueAmount++;
        }
        else if (max2 < 10) {
          valueAmount = 10 * ( int) valueAmount;
        }

		  	// The colour index moves on when the label changes, so rows with equal labels share a
		  	// colour. Every change uses another slot, so the colour arrays must be longer than the
		  	// number of distinct labels, or the index runs off the end.
		  	if ( pastCode.compareTo( code) != 0) colorPosition++;
		  	pastCode = code;
		 		code = code.replace( '-', '/');

		  		// The same shifts as the limit: the right-hand count uses upperMin, the left-hand
		  		// value uses lowerMin.
		  		valueCount = valueCount - upperMin;

		  	value = value - lowerMin;
	   		
		  	colsV = new Vector(1, 1);
	   		colsV.addElement( String.valueOf( valueCount));
	   		colsV2a = new Vector(1, 1);
	   		colsV2a.addElement( String.valueOf( valueAmount));

	   		printV.addElement( colsV);
	   		printV2.addElement( colsV2a);

	   		colsV = new Vector(1, 1);
	   		colsV.addElement( String.valueOf( value));
	   		eprintV.addElement( colsV);
	   		colsV2a = new Vector(1, 1);
	   		colsV2a.addElement( String.valueOf( value2));
	   		eprintV2.addElement( colsV2a);
	   		
	   		Vector cols2V = new Vector(1, 1);
	   		cols2V.addElement( code);
	   		codeV.addElement( cols2V);
	   		Vector cols3V = new Vector(1, 1);
	   		cols3V.addElement( myTable.getValueAt( i, 1).toString().substring( 5, 7));
	   		titleV.addElement( cols3V);
        
        // Each label gets two points per chart: the right-hand count in colorArray2 and the
        // left-hand value in colorArray, at the same position.
        line.addItem( code, (int)(valueCount),     colorArray2[colorPosition]);
        line.addItem( code, (int) (value),      colorArray[colorPosition]);
        line2.addItem( code,(int) (valueAmount),    colorArray2[colorPosition]);
        line2.addItem( code,(int) (value2),  colorArray[colorPosition]);

      }
		  line.repaint();
		  line2.repaint();
      box.add( line);
      box.add( line2);
      
      PAMSButton okay = new PAMSButton( "Bar");
      okay.addActionListener( new ActionListener() {
        public void actionPerformed( ActionEvent e) {
          setupDial3.dispose();
			  	stEnrollTrend.this.createBar();
        }
      });

      // Resize rebuilds the dialog; if it was under 500 pixels high, the new one is set to 780x550
      // after createLine has already shown it at its default size.
      PAMSButton g7 = new PAMSButton( "Resize");
      g7.addActionListener( new ActionListener() {
        public void actionPerformed( ActionEvent e) {
      		System.out.println( "hil : "	+ setupDial3.getHeight());
					if (setupDial3.getHeight() < 500) {
						setupDial3.dispose();
						stEnrollTrend.this.createLine();
						setupDial3.setBounds( 10, 10, 780, 550);
						setupDial3.repaint();
					}
					else {
		        setupDial3.dispose();
			  	  stEnrollTrend.this.createLine();
		      }
        }
      });
      		
       
      PAMSButton g5 = new PAMSButton( "Absentee");
      g5.addActionListener( new ActionListener() {
        public void actionPerformed( ActionEvent e) {
			  	// These buttons dispose setupDial2, not the open line dialog, so each switch
			  	// leaves the old line window open. The four flags are set so only one is true
			  	// before the rebuild.
			  	setupDial2.dispose();
				attdF = true;
				leaveF = false;
				dropF = false;
				discF = false;
		  		stEnrollTrend.this.createLine();
        }
      });
      
      PAMSButton g4 = new PAMSButton( "Discipline");
      g4.addActionListener( new ActionListener() {
        public void actionPerformed( ActionEvent e) {
			  	setupDial2.dispose();
				attdF = false;
				leaveF = false;
				dropF = false;
				discF = true;
		  		stEnrollTrend.this.createLine();
        }
      });

      PAMSButton g3 = new PAMSButton( "Drop-Out");
      g3.addActionListener( new ActionListener() {
        public void actionPerformed( ActionEvent e) {
			  	setupDial2.dispose();
				attdF = false;
				leaveF = false;
				dropF = true;
				discF = false;
		  		stEnrollTrend.this.createLine();
        }
      });
    
      PAMSButton g1 = new PAMSButton( "All Leavers");
      g1.addActionListener( new ActionListener() {
        public void actionPerformed( ActionEvent e) {
			  	setupDial2.dispose();
				attdF = false;
				leaveF = true;
				dropF = false;
				discF = false;
		  		stEnrollTrend.this.createLine();
        }
      });
    
      	JPanel southPanel = new JPanel();
      	southPanel.setBackground( panelbg);
      	southPanel.add( okay);
      	southPanel.add( g7);
      	
      	// The button for the trend already shown is left out.
      	if (!attdF) {
        	southPanel.add( g5);
        }
      	if (!discF) {
        	southPanel.add( g4);
        }
       	if (!dropF) {
        	southPanel.add( g3);
        }
       	if (!leaveF) {
        	southPanel.add( g1);
        }
      
      tempCon.add( box, "Center");
      tempCon.add( southPanel, "South");
      

		// Default size; Resize enlarges it afterwards.
		setupDial3.setBounds( 310, 70, 480, 350);
      setupDial3.setVisible( true);
     
    }
    catch ( Exception io) {
      System.out.println( "in 'GraphDialog', exception setupEx is:  " + io);
      System.out.println( "Unable to show the graph dialog screen");
      myDialog = new showDialog( getContentPane(),
      "Unable to show the graph screen. \n 27Error: " + io, true);
    }
  }
  
  /**
   * Sets the renderer, colour, tooltip and widths for the first seven columns of myTable. The
   * parameter is unused. The table must have at least seven columns, or getColumn throws and the
   * exception is only printed.
   */
  public void setColumnSizes( int i) {
	  try {
	    TableColumn column = null;
	    Component comp = null;
	    int headerWidth = 0;
	    int cellWidth = 0;
    	int numCols = myTable.getModel().getColumnCount();
	    myTable.sizeColumnsToFit( JTable.AUTO_RESIZE_OFF);

	    // The inner loop ignores ii and always styles columns 0-6, so the same work is repeated
	    // once for each model column.
	    for ( int ii = 0; ii < numCols; ii++) {
	      column = myTable.getColumnModel().getColumn(ii);
	      if (column == null) return;
      
		  	DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[7];
		  	// This array has eight entries and the width arrays end in a 0 entry; only indexes 0-6
		  	// are read.
		  	Color[] color = {blueColor, blueColor, greenColor, greenColor, yellowColor, yellowColor, yellowColor, yellowColor};
		  	String[] toolTip = {"", "Start Date", "Student Body Count", "Drop-Outs", "Absence", "Discipline Referrals", "Leave"};
		  	for ( int x = 0; x < 7; x++) {
	      	render[x] = new DefaultTableCellRenderer();
	      	render[x].setBackground( color[x]);
					render[x].setToolTipText( toolTip[x]);
	    	}
	    	
	    	//minimums
	    	int[] minArray = {10, 10, 10, 20, 25, 20, 20, 0};
	    	//maximums
	    	int[] maxArray = {100, 300, 200, 200, 200, 200, 200, 0};
	    	//preferred
	    	int[] preArray = {30, 75, 70, 45, 55, 55, 55, 0};
	    	for ( int j = 0; j < 7; j++) {
					column = myTable.getColumnModel().getColumn( j);
		  		column.setCellRenderer( render[j]);
		    	column.setMinWidth( minArray[j]);
		    	column.setMaxWidth( maxArray[j]);
		    	column.setPreferredWidth( preArray[j]);
		    	column.setWidth( preArray[j]);
		  	}
	    }
	  }
	  catch ( Exception e) {
	    System.out.println( "in setColumnSizes for myTable, Exception e is: " + e);
	    return;
	  }
	}
	
}
