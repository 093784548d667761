package pams.misc;

import java.awt.Container;

import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

/**
 * miscShowColumn class holds the settings used to show a single column
 *   of a given jtable, sized from the width of that column
 */
public class miscShowColumn {
  /**
   * True when no usable column name or number was given, so the user is to pick a column.
   */
  boolean showuserseltblBool = false;
  JFrame showtblF;
  JFrame colF;
  JTable colTbl = new JTable();
  Container attachContainer;
  //
  int widthI = 25; //setting width to 25 if none set
  int heightI = 0;
  int xlocI = 0;
  int ylocI = 0;
  //
  boolean showscrollbarsBool = true;
  boolean attachcoltotableBool = true;
  //
  String colheadnameS = "";
  int colnumI = -1;


  /**
   * miscShowColumn function/method
   *
   * @param incolTbl table whose column is to be used to format column for display
   * @param inattachContainer container to be used to attach table to
   * @param inwidthI initial pixel width of column desired for display
   * @param inheightI pixel height of the column desired for display
   * @param inxlocI x location in parent of the display table
   * @param inylocI y location in parent of the display table
   * @param inshowscrollbarsBool show scroll bars or not?
   * @param inattachcoltotableBool attach column to container specified or not?
   * @param incolheadnameS column header name
   * @param incolnumI column number
   */
  public miscShowColumn(  JTable incolTbl, Container inattachContainer,
      int inwidthI, int inheightI, int inxlocI, int inylocI,
      boolean inshowscrollbarsBool, boolean inattachcoltotableBool,
      String incolheadnameS, int incolnumI) {
    try {
      //  test to see if jtable reference passed
      colTbl = incolTbl;
      // A null table or one with no columns shows a message and leaves the fields at their
      // defaults.
      if (colTbl == null || colTbl.getColumnModel().getColumnCount() < 1) {
        // show dialog advising user that the table input is invalid.
        JFrame tmpF = new JFrame();
        new pams.misc.showDialog(tmpF.getContentPane(),
            "SHOW COLUMN:  The table used to show a specific\n" +
            "column is invalid.", true);
        tmpF.dispose();
        tmpF = null;
        closeAll();
        return;
      }
      //
      //  column to show variables
      widthI = inwidthI;
      heightI = inheightI;
      xlocI = inxlocI;
      ylocI = inylocI;
      //
      if ( widthI < 1 ) {
        try {
          widthI = colTbl.getColumnModel().getColumn(0).getWidth();
        } catch ( Exception getfirstrowcolwidth ) {
          System.out.println(
          "in class 'miscShowColumn', exception getfirstrowcolwidth is:  " +
          getfirstrowcolwidth.toString());
          System.out.println("setting col default width to 25");
          widthI = 25;
        }
      }
      // A height below 1 means take the table's own height, which is 0 until it has been laid out.
      if ( heightI < 1 ) {
        try {
          heightI = colTbl.getHeight();
        } catch ( Exception gettblhght) {
          System.out.println(
          "in class 'miscShowColumn', exception gettblhght is:  " +
          gettblhght.toString());
        }
      }
      //
      //  container variables
      attachContainer = inattachContainer;
      // With no container given, a new JFrame's content pane is used instead.
      if ( attachContainer == null ) {
        colF = new JFrame();
        attachContainer = colF.getContentPane();
        System.out.println( "SHOW COLUMN:  no container was specified" );
        System.out.println( "defaulting to use a jframe" );
      }
      //
      showscrollbarsBool = inshowscrollbarsBool;
      attachcoltotableBool = inattachcoltotableBool;
      //
      colheadnameS = incolheadnameS;
      // A null header name is treated like an empty one, so the checks below can call equals
      // safely.
      if ( colheadnameS == null ) { colheadnameS = ""; }
      colheadnameS = colheadnameS.trim();
      colnumI = incolnumI;
      //
      //  showuserseltblBool is true if the user is to be prompted to select
      //  a column from the table parameter that was passed,
      //  unless a valid column name or number was passed.
      if ( colheadnameS.equals( "" ) ) {
    	  // With no name, a column number is valid only if it lies from 0 to column count minus 1.
    	  if ( colnumI < 0 || colnumI > colTbl.getColumnCount() - 1 ) {
    		  showuserseltblBool = true;
    	  }
      } else {
        // With a name, prompting stays on unless a header matches it exactly after trimming.
        showuserseltblBool = true;
        try {
          for ( int nxtcolI = 0; nxtcolI < colTbl.getColumnModel().getColumnCount(); nxtcolI++ ) {
            TableColumn tc = colTbl.getColumnModel().getColumn( nxtcolI );
            Object testObj = tc.getHeaderValue();
            String testS = "";
            // The cast assumes header values are strings; any other type throws and is caught
            // below, leaving prompting on.
            if ( testObj != null ) { testS = (String)testObj; }
            if ( testS == null ) { testS = ""; }
            testS = testS.trim();
            if ( testS.equals( colheadnameS ) == true ) {
              //  automatically use this column
              if ( widthI < 1 ) { widthI = tc.getWidth(); }
              showuserseltblBool = false;
              break;
            }
          }
        } catch ( Exception testcolname ) {
          System.out.println(
          "in class 'miscShowColumn', exception testcolname is:  " +
          testcolname.toString());
        }
      }
    } catch ( Exception constructerr ) {
      System.out.println(
      "in class 'miscShowColumn', exception constructerr is:  " +
      constructerr.toString());
      JFrame tmpF = new JFrame();
      new pams.misc.showDialog(tmpF.getContentPane(),
        "SHOW COLUMN:  Problem found while trying to show\n" +
        "the column.\n\n" +
        "ERROR:\n\n" + constructerr.toString(), true);
      tmpF.dispose();
      tmpF = null;
      closeAll();
      return;
    }
  } //  constructor ends here.


  /**
   * getVersion function/method
   *
   * @return getVersion String description
   */
  String getVersion() {
     return "v0315051130 MLM";
  } //  end of getVersion() method.


  /**
   * closeAll function/method
   */
  void closeAll() {
    try {
      System.out.println( "in closeAll() of 'miscShowColumn'" );
    } catch ( Exception closeallerr ) {
      System.out.println( "exception closeallerr is:  " +
      closeallerr.toString() );
    }
  } //  end of closeAll() method.


} //  end of miscShowColumn class.
