package pams.finance;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Color;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.print.Printable;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Frame whose shown methods give the columns of myTable or myDetail their renderer color, tooltip
 * and width for each screen layout.
 */
public class fiFinance extends javax.swing.JFrame
    implements javax.swing.event.TableColumnModelListener,
        javax.swing.event.ListSelectionListener,
        java.awt.event.MouseListener,
        javax.swing.event.TableModelListener,
        KeyListener, Printable {
  JTable myTable = new JTable(), myDetail = new JTable();
  private TableColumn column;
  String dateFROM, dateTO;
  Vector districtVectorV, siteVectorV;
  String schoolNumberS = "";
  Color greenColor = new Color( 204, 255, 204 ),
     yellowColor = new Color( 250, 251, 206 ),
     blueColor = new Color( 204, 255, 255 ),
     white = new Color( 255, 255, 255 ),
     brightGreen = new Color( 0, 204, 51 ),
     printColor = new Color( 80, 47, 180 );
  /**
   * These are the district and site the editor combos in setColumnSizes2 try to select.
   */
  String DistTO = "00",
     scTO = "";

  JTextField posting;
  boolean hasKP = false;

/**
 * Applies renderers, colors, tooltips and widths to the first 8 columns of myTable. The whole
 * setup is repeated once per model column. A model with fewer than 8 columns throws out of
 * getColumn, and the catch prints the exception and leaves the later columns unconfigured.
 */
public void setColumnSizes10( int start ) {
  try {
    TableColumn column = null;
    int numCols = 0;

    numCols = myTable.getModel().getColumnCount();
    myTable.sizeColumnsToFit( 0 );

    for ( int ii = 0; ii < numCols; ii++ ) {
      column = myTable.getColumnModel().getColumn( ii );

      if ( column == null )
        return ;

      DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[8];
      Color[] color = {greenColor, yellowColor, yellowColor,
                       blueColor, blueColor, Color.white,
                       Color.white, greenColor };
      String[] toolTip = {
              "Check Number",
              "Amount Posted",
              "Account Number",
              "PayDate",
              "Vendor Name",
              "PO No.",
              "Vendor Reference Number",
              "Account Description"
          };

      for ( int x = 0; x < 8; x++ ) {
        render[x] = new DefaultTableCellRenderer();
        render[x].setBackground( color[x] );
        // JComponent clamps alignmentY into the range 0 to 1, so 10 is stored as 1.0.
        render[x].setAlignmentY( 10 );
        // The shared ToolTipManager is global, so this zero delay applies to every tooltip in the
        // application. setColumnSizes12 sets it to 1000 ms, and whichever layout was applied last
        // decides the delay.
        javax.swing.ToolTipManager.sharedInstance().setInitialDelay( 0 );
        render[x].setToolTipText( toolTip[x] );
      }

      int[] minArray = {35, 20, 20, 30, 30, 40, 40, 15};
      int[] maxArray = {200, 150, 200, 200, 250, 100, 200, 200};
      int[] preArray = {80, 120, 130, 100, 150, 80, 100, 90};

      // start == 1 narrows columns 0, 2 and 7 and widens column 4 from 150 to 170. Any other value
      // keeps the default widths.
      if ( start == 1 ) {
        preArray[0] = 60;
        preArray[2] = 60;
        preArray[4] = 170;
        preArray[7] = 130;
      }

      for ( int j = 0; j < 8; j++ ) {
        column = myTable.getColumnModel().getColumn( j );
        column.setCellRenderer( render[j] );
        column.setMinWidth( minArray[j] );
        column.setMaxWidth( maxArray[j] );
        column.setPreferredWidth( preArray[j] );
        column.setWidth( preArray[j] );
      }
    }

  } catch ( Exception e ) {
    System.out.println( "in setColumnSizes9 for myTable, Exception e is: " + e );
  }
}

public void setColumnSizes12( int start ) {
  try {
    TableColumn column = null;
    int numCols = 0;

    numCols = myTable.getModel().getColumnCount();
    myTable.sizeColumnsToFit( 0 );
    javax.swing.ToolTipManager.sharedInstance().setInitialDelay( 1000 );
    DefaultTableCellRenderer render = new DefaultTableCellRenderer();

    Color[] color = {printColor, greenColor, yellowColor, yellowColor,
                     yellowColor, blueColor, blueColor, blueColor,
                     greenColor, greenColor, greenColor, greenColor,
                     brightGreen, Color.white };
    String[] toolTip = {
            "Print",
            "PayDate",
            "Vendor Number",
            "Comments",
            "Check Number",
            "Receipt Number",
            "Amount Posted",
            "Account Number",
            "Account Description",
            "Category",
            "PO number",
            "Vendor Reference",
            "Save", "Recnum"
        };
    int[] minArray = {20, 35, 20, 20, 20, 30, 30, 40, 40, 40, 40, 40, 10, 2};
    int[] maxArray = {40, 200, 200, 250, 200, 100, 200, 200, 200, 200, 200,
                      200, 30, 2};
    int[] preArray = {20, 100, 100, 200, 50, 90, 80, 80, 140, 50, 60, 60, 20, 2};

    // Only columns 0 to 12 are configured, so the model needs at least 13 columns.
    for ( int j = 0; j < 13; j++ ) {
      // Column 6 holds amounts and is right-aligned so the figures line up.
      if ( j == 6 ) {
        render = new DefaultTableCellRenderer();
        render.setBackground( color[j] );
        render.setToolTipText( toolTip[j] );
        render.setHorizontalAlignment( SwingConstants.RIGHT );
      } else {
        render = new DefaultTableCellRenderer();
        render.setBackground( color[j] );
        render.setToolTipText( toolTip[j] );
      }

      column = myTable.getColumnModel().getColumn( j );
      column.setCellRenderer( render );
      column.setMinWidth( minArray[j] );
      column.setMaxWidth( maxArray[j] );
      column.setPreferredWidth( preArray[j] );
      column.setWidth( preArray[j] );
    }

  } catch ( Exception e ) {
    System.out.println( "in setColumnSizes12 for myTable, Exception e is: " + e );
  }
}

/**
 * Configures the first 15 columns of myTable, one pass per model column, with the same
 * catch-and-print behaviour as setColumnSizes10.
 */
public void setColumnSizes13( int start ) {
  try {
    TableColumn column = null;
    int numCols = 0;

    numCols = myTable.getModel().getColumnCount();
    myTable.sizeColumnsToFit( 0 );

    for ( int ii = 0; ii < numCols; ii++ ) {
      column = myTable.getColumnModel().getColumn( ii );

      if ( column == null )
        return ;

      DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[15];
      Color[] color = {greenColor, blueColor, blueColor,
                       blueColor, blueColor, yellowColor,
                       yellowColor, yellowColor, yellowColor, Color.white, Color.white, Color.white,
                       brightGreen, Color.white, Color.white
        };
      String[] toolTip = {
              "Clear/Unclear",
              "Transaction Type",
              "Check Number",
              "PayDate",
              "Vendor Name",
              "Deposit",
              "Payment",
              "Adjustment(+)",
              "Adjustment(-)",
              "Running Balance",
              "Actual Balance",
              "Vendor Reference Number",
              "Update Marked entries as Cleared",
              "Record Number",
              "Date Record Cleared",
              "Receipt Number"
          };

      for ( int x = 0; x < 15; x++ ) {
        render[x] = new DefaultTableCellRenderer();
        render[x].setBackground( color[x] );
        render[x].setAlignmentY( 10 );
        javax.swing.ToolTipManager.sharedInstance().setInitialDelay( 0 );
        render[x].setToolTipText( toolTip[x] );
      }

      // Column 12 has min and max both 15, so it stays a fixed 15 pixels wide.
      int[] minArray = {12, 20, 60, 60, 100, 60, 60, 60, 60, 60, 60, 60, 15, 60, 30, 60};
      int[] maxArray = {20, 25, 200, 200, 400, 200, 200, 200, 200, 200, 200, 200,
                        15, 30, 300, 100};
      int[] preArray = {15, 20, 100, 100, 300, 100, 100, 100, 100, 100, 100, 150, 15,
                        30, 200, 80};

      for ( int j = 0; j < 15; j++ ) {
        column = myTable.getColumnModel().getColumn( j );
        column.setCellRenderer( render[j] );
        column.setMinWidth( minArray[j] );
        column.setMaxWidth( maxArray[j] );
        column.setPreferredWidth( preArray[j] );
        column.setWidth( preArray[j] );
      }
    }

  } catch ( Exception e ) {
    System.out.println( "in setColumnSizes13 for myTable, Exception e is: " + e );
  }
}

/**
 * Configures the first 10 columns of myTable. The model must have at least that many, or the catch
 * prints the exception.
 */
public void setColumnSizes14( int start ) {
  try {
    TableColumn column = null;
    int numCols = 0;

    numCols = myTable.getModel().getColumnCount();
    myTable.sizeColumnsToFit( 0 );

    for ( int ii = 0; ii < numCols; ii++ ) {
      column = myTable.getColumnModel().getColumn( ii );

      if ( column == null )
        return ;

      DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[10];
      Color[] color = {yellowColor, greenColor, blueColor,
                       blueColor, yellowColor, Color.white,
                       greenColor, Color.pink,
                       Color.white, greenColor };
      String[] toolTip = {
              "Transaction Type",
              "Check Number",
              "PayDate",
              "Vendor Name",
              "Amount",
              "Vendor Number",
              "Reference Number",
              "Number of Transactions",
              "Comments", "Recnum"
          };

      for ( int x = 0; x < 10; x++ ) {
        render[x] = new DefaultTableCellRenderer();
        render[x].setBackground( color[x] );
        render[x].setAlignmentY( 10 );
        javax.swing.ToolTipManager.sharedInstance().setInitialDelay( 0 );
        render[x].setToolTipText( toolTip[x] );
      }

      int[] minArray = {10, 12, 20, 20, 30, 50, 50, 20, 20, 20};
      int[] maxArray = {50, 100, 120, 250, 200, 50, 50, 30, 200, 60};
      int[] preArray = {30, 100, 100, 200, 100, 50, 50, 20, 50, 30};

      for ( int j = 0; j < 10; j++ ) {
        column = myTable.getColumnModel().getColumn( j );
        column.setCellRenderer( render[j] );
        column.setMinWidth( minArray[j] );
        column.setMaxWidth( maxArray[j] );
        column.setPreferredWidth( preArray[j] );
        column.setWidth( preArray[j] );
      }
    }

  } catch ( Exception e ) {
    System.out.println( "in setColumnSizes14 for myTable, Exception e is: " + e );
  }
}

/**
 * Configures the first 7 columns of myDetail, not myTable.
 */
public void setColumnSizes16( int start ) {
  try {
    TableColumn column = null;
    int numCols = 0;

    numCols = myDetail.getModel().getColumnCount();
    myDetail.sizeColumnsToFit( 0 );

    for ( int ii = 0; ii < numCols; ii++ ) {
      column = myDetail.getColumnModel().getColumn( ii );

      if ( column == null )
        return ;

      DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[7];
      Color[] color = {blueColor, blueColor, blueColor, yellowColor, yellowColor, yellowColor, yellowColor};
      String[] toolTip = {
              "Check Number",
              "PayDate",
              "Vendor Name",
              "Deposit",
              "Payment",
              "Adjustment(+)",
              "Adjustment(-)"
          };

      for ( int x = 0; x < 7; x++ ) {
        render[x] = new DefaultTableCellRenderer();
        render[x].setBackground( color[x] );
        render[x].setAlignmentY( 10 );
        javax.swing.ToolTipManager.sharedInstance().setInitialDelay( 0 );
        render[x].setToolTipText( toolTip[x] );
      }

      int[] minArray = {20, 20, 30, 30, 40, 30, 30};
      int[] maxArray = {120, 200, 200, 200, 200, 200, 200};
      int[] preArray = {60, 90, 150, 85, 85, 85, 85};

      for ( int j = 0; j < 7; j++ ) {
        column = myDetail.getColumnModel().getColumn( j );
        column.setCellRenderer( render[j] );
        column.setMinWidth( minArray[j] );
        column.setMaxWidth( maxArray[j] );
        column.setPreferredWidth( preArray[j] );
        column.setWidth( preArray[j] );
      }
    }

  } catch ( Exception e ) {
    System.out.println( "in setColumnSizes16 for myDetail, Exception e is: " + e );
  }
}

public void setColumnSizes17( int start ) {
  try {
    TableColumn column = null;
    int numCols = 0;

    numCols = myDetail.getModel().getColumnCount();
    myDetail.sizeColumnsToFit( 0 );

    for ( int ii = 0; ii < numCols; ii++ ) {
      column = myDetail.getColumnModel().getColumn( ii );

      if ( column == null )
        return ;

      DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[12];
      Color[] color = {yellowColor, greenColor, greenColor,
                       Color.white, blueColor, blueColor,
                       blueColor, blueColor, blueColor, greenColor
        };
      String[] toolTip = {"Vendor Number",
        "Account Number",
        "Description",
        "Voucher Number",
        "Check Number",
        "Beginning Balance",
        "Monthly Revenue Adjustments (code 21, 23, 40)",
        "Monthly Revenue Deposits (code 30,31,32 & 34)",
        "Monthly Expenses Adjustment (code 21, 22, 50, 51)",
        "Monthly Expenses Expenses (code 10,11, & 12)",
        "Monthly Total",
        "Ending Balance"
      };

      for ( int x = 0; x < 12; x++ ) {
        render[x] = new DefaultTableCellRenderer();
        render[x].setBackground( color[x] );
        render[x].setToolTipText( toolTip[x] );
      }

      int[] minArray = {15, 20, 15, 15, 15, 35, 20, 15, 35, 20, 20, 20};
      int[] maxArray = {80, 100, 230, 100, 100, 100, 80, 80, 80, 80, 100, 100};
      int[] preArray = {60, 62, 120, 50, 50, 80, 70, 70, 70, 70, 80, 82};

      for ( int j = 0; j < 12; j++ ) {
        column = myDetail.getColumnModel().getColumn( j );
        column.setCellRenderer( render[j] );
        column.setMinWidth( minArray[j] );
        column.setMaxWidth( maxArray[j] );
        column.setPreferredWidth( preArray[j] );
        column.setWidth( preArray[j] );
      }
    }

  } catch ( Exception e ) {
    System.out.println( "in setColumnSizes7 for myDetail, Exception e is: " + e );
  }
}

/**
 * Lays out 16 myTable columns: the account, its description, the beginning balance, one total per
 * month, then the ending balance.
 */
public void setColumnSizes18() {
  try {
    TableColumn column = null;
    int numCols = 0;

    numCols = myTable.getModel().getColumnCount();
    myTable.sizeColumnsToFit( 0 );

    for ( int ii = 0; ii < numCols; ii++ ) {
      column = myTable.getColumnModel().getColumn( ii );

      if ( column == null )
        return ;

      DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[16];
      Color[] color = {blueColor, blueColor, yellowColor, greenColor, greenColor,
                       greenColor, blueColor, blueColor, blueColor, yellowColor,
                       yellowColor, yellowColor, greenColor, greenColor, greenColor,
                       blueColor
        };
      String[] toolTip = {
              "Account Number",
              "Description",
              "Beginning Balance",
              "January Total",
              "February Total",
              "March Total",
              "April Total",
              "May Total",
              "June Total",
              "July Total",
              "August Total",
              "September Total",
              "October Totals",
              "November Totals",
              "December Total",
              "Ending Balance"
          };

      for ( int x = 0; x < 16; x++ ) {
        render[x] = new DefaultTableCellRenderer();
        render[x].setBackground( color[x] );
        render[x].setToolTipText( toolTip[x] );
      }

      int[] minArray = {15, 20, 15, 15, 15, 35, 20, 15, 35, 20, 20, 20, 20, 20, 20,
                        20
        };
      int[] maxArray = {80, 230, 230, 100, 100, 100, 80, 80, 80, 80, 100, 100, 100,
                        100, 100, 100
        };
      int[] preArray = {60, 160, 100, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80,
                        80
        };

      for ( int j = 0; j < 16; j++ ) {
        column = myTable.getColumnModel().getColumn( j );
        column.setCellRenderer( render[j] );
        column.setMinWidth( minArray[j] );
        column.setMaxWidth( maxArray[j] );
        column.setPreferredWidth( preArray[j] );
        column.setWidth( preArray[j] );
      }
    }

  } catch ( Exception e ) {
    System.out.println( "in setColumnSizes18 for myTable, Exception e is: " + e );
  }
}

/**
 * Configures 5 myTable columns whose last three tooltips name the compared date ranges.
 */
public void setColumnSizes19( String from1, String from2, String to1,
        String to2 ) {
  try {
    TableColumn column = null;
    int numCols = 0;

    numCols = myTable.getModel().getColumnCount();
    myTable.sizeColumnsToFit( 0 );
    DefaultTableCellRenderer render;

    for ( int ii = 0; ii < numCols; ii++ ) {
      column = myTable.getColumnModel().getColumn( ii );

      if ( column == null )
        return ;

      Color[] color = {
          blueColor, blueColor, yellowColor, greenColor,
          yellowColor
        };

      // The tooltips are built from the dateFROM and dateTO fields and the four arguments, so a
      // null value shows up as "null" in the text.
      String[] toolTip = {
          "Account Number",
          "Description",
          dateFROM + " - " + dateTO + " total",
          from1 + " - " + from2 + " total",
          to1 + " - " + to2 + " total" };

      int[] minArray = {15, 20, 15, 15, 15};
      int[] maxArray = {80, 230, 230, 130, 130};
      int[] preArray = {70, 130, 100, 100, 100};

      for ( int j = 0; j < 5; j++ ) {
        render = new DefaultTableCellRenderer();
        column = myTable.getColumnModel().getColumn( j );
        render.setBackground( color[j] );
        render.setToolTipText( toolTip[j] );

        // The account number is centered and the description left-aligned, and the three total
        // columns are right-aligned.
        switch ( j ) {
          case 0:
            render.setHorizontalAlignment( SwingConstants.CENTER );
            break;
          case 1:
            render.setHorizontalAlignment( SwingConstants.LEFT );
            break;
          default:
            render.setHorizontalAlignment( SwingConstants.RIGHT );
        }
        column.setCellRenderer( render );
        column.setMinWidth( minArray[j] );
        column.setMaxWidth( maxArray[j] );
        column.setPreferredWidth( preArray[j] );
        column.setWidth( preArray[j] );
      }
    }

  } catch ( Exception e ) {
    System.out.println( "in setColumnSizes19 for myTable, Exception e is: " + e );
  }
}

/**
 * Builds the editable layout of myTable, with 17 sized columns and combo or text editors on
 * columns 1, 2, 3 and 8.
 */
public void setColumnSizes2( int start ) {
  try {
    TableColumn column = null;
    int numCols = 0;

    numCols = myTable.getModel().getColumnCount();
    // With auto-resize off, the widths below are kept exactly and the table does not shrink to fit
    // its viewport.
    myTable.setAutoResizeMode( myTable.AUTO_RESIZE_OFF );

    for ( int ii = 0; ii < numCols; ii++ ) {
      column = myTable.getColumnModel().getColumn( ii );

      if ( column == null )
        return ;

      DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[17];
      Color[] color = {Color.red, Color.white, Color.white,
                       yellowColor, yellowColor,
                       Color.white, Color.white,
                       Color.white, greenColor, brightGreen,
                       blueColor, blueColor, greenColor,
                       greenColor, yellowColor, yellowColor, Color.white
        };
      String[] toolTip = {"Click here to Delete Row",
        "District Number",
        "School Number",
        "Transaction Type",
        "Account Number",
        "Category",
        "Division",
        "Account Description",
        "Postdate format mm-dd-yy",
        "Click to Save Row",
        "Sub Number 1",
        "Sub Name 1",
        "Sub Number 2",
        "Sub Name 2",
        "Sub Number 3",
        "Sub Name 3",
        "Recnum"
      };

      for ( int x = 0; x < 17; x++ ) {
        render[x] = new DefaultTableCellRenderer();
        render[x].setBackground( color[x] );
        render[x].setToolTipText( toolTip[x] );
      }

      int[] minArray = {
          15, 20, 40, 25, 25, 40, 40, 80,
          100, 15, 90, 80, 80, 80, 90, 90, 90
        };
      int[] maxArray = {
          15, 70, 50, 200, 200, 80, 200, 200,
          110, 15, 100, 100, 100, 100, 100, 100, 100
        };
      // TableColumn clamps the preferred width and width into the min/max range set just above, so
      // several of these values never take effect as written: column 8 asks for 80 but gets 100,
      // column 9 asks for 100 but is held at 15, and column 15 asks for 15 but gets 90.
      int[] preArray = {
          15, 30, 60, 35, 80, 150, 100, 150,
          80, 100, 50, 50, 50, 50, 150, 15, 80
        };

      for ( int j = 0; j < 17; j++ ) {
        column = myTable.getColumnModel().getColumn( j );
        column.setCellRenderer( render[j] );
        column.setMinWidth( minArray[j] );
        column.setMaxWidth( maxArray[j] );
        column.setPreferredWidth( preArray[j] );
        column.setWidth( preArray[j] );

        // Each district entry is stripped of its brackets before it is added to the combo.
        if ( j == 1 ) {
          JComboBox districtCombo = new JComboBox();
          String p;
          // An empty district vector gives -1 here and an empty combo. A null vector throws, the
          // catch below prints it, and columns 1 to 16 keep their previous editors and sizes.
          int lenght = districtVectorV.size() - 1;
          StringTokenizer bracketTokens;
          int len;

          for ( int jj = 0; jj <= lenght; jj++ ) {
            p = districtVectorV.elementAt( jj ).toString();
            // strip the surrounding brackets from the district entry
            bracketTokens = new StringTokenizer( p, "[" );
            len = bracketTokens.countTokens();

            // Only an entry that forms a single "[" token is unwrapped, so "[01]" becomes "01". An
            // entry with more than one "[" part is added unchanged, and an empty string has no
            // tokens and is added as "".
            if ( len == 1 ) {
              p = bracketTokens.nextToken();
              StringTokenizer closeBracketTokens = new StringTokenizer( p, "]" );

              if ( len == 1 )
                p = closeBracketTokens.nextToken();
            }

            districtCombo.addItem( p );
            districtCombo.setBackground( white );
          }

          // A non-editable JComboBox ignores an item that is not in its list, so if DistTO is
          // absent the first district stays selected.
          districtCombo.setSelectedItem( DistTO );
          column.setCellEditor( new DefaultCellEditor( districtCombo ) );
        } else if ( j == 2 ) {
          JComboBox siteCombo = new JComboBox();
          String p;
          siteCombo.setBackground( white );

          for ( int s = 0; s < siteVectorV.size(); s++ ) {
            // The cast needs every site entry to be a String. Anything else throws, and the catch
            // leaves the remaining columns unconfigured.
            p = StringUtil.scrub( (String) siteVectorV.elementAt( s ) );
            siteCombo.addItem( p );
          }

          // schoolNumberS is skipped when it is "700", so that value is not added twice here and
          // by the check below.
          if ( hasKP && !schoolNumberS.equals( "700" ) )
            siteCombo.addItem( schoolNumberS );

          // contains() tests the raw vector entries, not the scrubbed strings that were added to
          // the combo.
          if ( !siteVectorV.contains( "700" ) )
            siteCombo.addItem( "700" );

          // As with the district combo, a scTO value that is not in the list leaves the first site
          // selected.
          siteCombo.setSelectedItem( scTO );
          column.setCellEditor( new DefaultCellEditor( siteCombo ) );
        } else if ( j == 3 ) {
          // The transaction type combo offers only "00".
          JComboBox transCombo = new JComboBox();
          transCombo.setBackground( yellowColor );
          transCombo.addItem( "00" );
          column.setCellEditor( new DefaultCellEditor( transCombo ) );
        } else if ( j == 8 ) {
          // The outer loop runs once per model column, so this field ends up holding only the
          // editor built on the last pass.
          posting = new JTextField();
          posting.addMouseListener(
                  new java.awt.event.MouseAdapter() {
            public void mouseReleased( MouseEvent e ) {
              int k = e.getClickCount();

              // getClickCount() is never negative, so every mouse release on the posting field
              // calls showDate.
              if ( k >= 0 ) {
                showDate( posting, 3 );
              }
            }
          }
          );
          column.setCellEditor( new DefaultCellEditor( posting ) );
        }
      }
    }

  } catch ( Exception e ) {
    System.out.println( "in setColumnSizes for myTable, Exception e is: " + e );
  }
}

}
