package pams.sched;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import pams.misc.miscTableHide;
import pams.misc.showDialog;

public class scTestingListByStuOrTea extends JFrame
                                     implements Runnable {

  Vector donotshowV;
  Vector lastHeaderOrderV;
  Vector hiddencolsV;
  Vector teasV;

  // variables for table to hold the student info (as well as
  // the hidden table cols):
  miscTableHide model;
  boolean [] columnsVisible;
  ResultSet infoRS;

  JTable stutestingTable;

  Vector rebuildstuschedV;
  Vector stuschedorigheadV;
  Vector stuschedtipsV;
  Vector stuschedwidthsV;

  Vector myTblHeadersV;

  showDialog myDialog;

  JCheckBox createCheckboxMenuItem( String name,
                                    int col,
                                    JTable myTable,
                                    JMenu columnsMenu,
                                    Vector inheadersV ) {

    JCheckBox checkboxMenuItem = null;

    try {

      checkboxMenuItem = new JCheckBox( name );

      boolean ishiddenBool = false;
      try {

        if (hiddencolsV != null) {

          if (hiddencolsV.contains(name)) {

            ishiddenBool = true;

          }

        }

      }
      catch(Exception testcolsviserr) {

        System.out.println(
          "in method 'createCheckboxMenuItem',"
          + " exception testcolsviserr is:  "
          + testcolsviserr.toString() );

        testcolsviserr.printStackTrace();

      }

      // initialize each column as "visible':
      checkboxMenuItem.setSelected(true);
      // Every column starts visible, and only a name found in hiddencolsV or donotshowV turns it
      // off. donotshowV must not be null here, while hiddencolsV may be. col must fall inside
      // columnsVisible, or the outer catch logs the error and the item comes back without a
      // listener.
      columnsVisible[col] = true;

      if (ishiddenBool || donotshowV.contains(name)) {

        // set visible flag to false:
        checkboxMenuItem.setSelected(false);
        columnsVisible[col] = false;

      }

      // put info in miscTableHide to get ready to hide cols:
      model.updateColumnsVisible( columnsVisible );

      // update the table data to cause the table
      // to hide columns automatically (does not
      // propagate changes if previous updates already
      // set table cols to hidden/visible status):
      ( (AbstractTableModel) myTable.getModel() ).fireTableStructureChanged();

      // add listener so that col will be visible/invisible when the menu
      // item is checked/unchecked:
      checkboxMenuItem.addActionListener( new ActionListener() {

        public void actionPerformed(ActionEvent e) {

          try {

            String event = e.getActionCommand();

            // find the col number from the header name:
            int c = inheadersV.indexOf(event);

            // The action command is the checkbox label, so a label that is not in inheadersV is
            // ignored and nothing changes.
            if (c > -1) {

              // The "+ 1" assumes the menu holds one component ahead of the checkboxes, so item c
              // + 1 belongs to header c of inheadersV. If the menu layout changes without this
              // offset changing, the wrong checkbox gets read.
              JCheckBox check = (JCheckBox) columnsMenu.getMenuComponent(c + 1);

              // set column visible status:
              columnsVisible[c] = check.isSelected();

              // send the changes into the model via a custom method
              // and cause it to rebuild the table:
              model.updateColumnsVisible( columnsVisible );

              // update the table data to cause the table
              // to hide columns automatically (does not
              // propagate changes if previous updates already
              // set table cols to hidden/visible status):
              ( (AbstractTableModel) myTable.getModel() ).fireTableStructureChanged();

              // set the new column parms (tips, widths, etc.):
              setschedTableColumns(inheadersV);

              // repaint the finished table:
              setstuschedtablewidthheight(inheadersV);

            }

          }
          catch(Exception sethidemenuchecks) {

            System.out.println(
              "in method 'createCheckboxMenuItem',"
              + " exception 'sethidemenuchecks'"
              + " is:  " + sethidemenuchecks.getMessage() );

            sethidemenuchecks.printStackTrace();

          }

        } // end method 'actionPerformed'

      }); // end anonymous inner class 'ActionListener'

    }
    catch(Exception createmenuitemerr) {

      System.out.println(
        "in method 'createCheckboxMenuItem' of 'scTestingListByStuOrTea,"
        + " exception createmenuitemerr is:  "
        + createmenuitemerr.toString() );

      createmenuitemerr.printStackTrace();

    }

    return checkboxMenuItem;

  }

  /**
   * Applies width, tooltip renderer and selection settings to every visible column. The column
   * model only holds visible columns, while inheadersV, columnsVisible and rebuildstuschedV are
   * all indexed by the full header list.
   */
  void setschedTableColumns( Vector inheadersV ) {

    try {

      // set the row height:
      stutestingTable.setRowHeight(17);

      // disable single cell selection:
      stutestingTable.setCellSelectionEnabled(false);

      // do allow selection of rows:
      stutestingTable.setRowSelectionAllowed(true);

      TableColumn column = null;

      int numInvisCols = 0;

      // loop through the number of real columns, not the
      // number shown in the table after some have been
      // hidden:
      for (int i = 0; i < inheadersV.size(); i++) {

        try {

          // find out if column is visible or not:
          if(columnsVisible[i]) {

            String theadS = inheadersV.elementAt(i).toString();
            if (theadS == null) { theadS = ""; }
            theadS = theadS.trim();

            // pwI starts at 25, but it becomes 20 if the lookup or the parse fails. A blank size
            // string becomes 0, which is then a valid preferred width.
            int pwI = 25;
            int maxwI = 300;
            int minwI = 0;

            // get the preferred column widths and
            // other params from rebuildstuschedV:
            String tipS = "";
            String colsizeS = "";

            try {

              Vector pV = new Vector(1, 1);
              // This assumes rebuildstuschedV lines up one to one with inheadersV. When
              // restructureschedtable skips a blank or unknown header the two lists no longer
              // match, and entries shift onto later columns.
              pV = (Vector) rebuildstuschedV.elementAt(i);
              tipS = pV.elementAt(1).toString();
              colsizeS = pV.elementAt(2).toString();

              if (colsizeS == null) { colsizeS = "0"; }
              colsizeS = colsizeS.trim();

              if (colsizeS.equals("")) {

                // An empty size is turned into "0" so that atoi gets a numeric string instead of
                // failing.
                colsizeS = "0";

              }

              // make sure that colsizeS is an integer:
              try {

                pwI = Functions.atoi(colsizeS);

              }
              catch(Exception convsizetoint) {

                System.out.println(
                  "Ran into an exception in method 'setschedTableColumns',"
                  + " exception convsizetoint is:  "
                  + convsizetoint.toString() );

                convsizetoint.printStackTrace();

                // reset pwI to 20, just to have something:
                pwI = 20;

              }

              // release pointer:
              pV = null;

            }
            catch(Exception getcoltipsizeerr) {

              System.out.println(
                "Ran into an exception in method 'setschedTableColumns',"
                + " exception getcoltipsizeerr is:  "
                + getcoltipsizeerr.toString() );

              getcoltipsizeerr.printStackTrace();

              // reset pwI to 20, just to have something:
              pwI = 20;

            }

            if (tipS == null) { tipS = ""; }
            tipS = tipS.trim();

            // The table index is shifted down by the number of hidden columns seen so far. For
            // example, if header 3 is visible and headers 1 and 2 are hidden, it is table column
            // 1. Without this shift the settings would land on the wrong column, or the lookup
            // would go out of range.
            column = stutestingTable.getColumnModel().getColumn(i - numInvisCols);

            try {

              column.setMaxWidth(maxwI);
              column.setMinWidth(minwI);
              column.setPreferredWidth(pwI);
              column.setWidth(pwI);

           }

            catch(Exception setcolwerr) {

              System.out.println(
                "Ran into an exception in method 'setschedTableColumns',"
                + " exception setcolwerr is:  "
                + setcolwerr.toString() );

              setcolwerr.printStackTrace();

            }

            DefaultTableCellRenderer renderer =
              new DefaultTableCellRenderer();

            // add a custom renderer:
            renderer = new DefaultTableCellRenderer();

            // set the tip text if there is any:
            try {

              renderer.setToolTipText(tipS);

            }
            catch (Exception setschedtbltiperr) {

              System.out.println(
                "Ran into an exception in method 'setschedTableColumns',"
                + " exception setschedtbltiperr is:  "
                + setschedtbltiperr.toString() );

              setschedtbltiperr.printStackTrace();

            }

            column.setCellRenderer(renderer);

          }
          else {

            // increment "numInvisCols' so that we can match up
            // visible columns on the table with their accurate
            // counter parts in rebuildstuschedV, etc.:
            numInvisCols = numInvisCols + 1;

          }

        }
        catch(Exception loopschedtblcolserr) {

          System.out.println("in method 'setschedTableColumns'"
                             + " of scTestingListByStuOrTea.java,"
                             + " exception loopschedtblcolserr is:  "
                             + loopschedtblcolserr.toString());

          loopschedtblcolserr.printStackTrace();

        }

      } // end loop through data columns

      try {

        // write the changes into the table model:
        ( (AbstractTableModel) stutestingTable.getModel() ).fireTableDataChanged();

      }
      catch(Exception updatestuschedmodelerr) {

        System.out.println(
          "in method 'setschedTableColumns',"
          + " exception 'updatestuschedmodelerr'"
          + " is:  " + updatestuschedmodelerr.toString() );

        updatestuschedmodelerr.printStackTrace();

      }

    }
    catch(Exception npe) {

      System.out.println("in method 'setschedTableColumns'"
                         + " of scTestingListByStuOrTea.java,"
                         + " exception npe is:  "
                         + npe.toString());

      npe.printStackTrace();

    }

  }

  /**
   * Rebuilds the per-column parameter list (header, tip, width, type) in the new header order by
   * looking up each header in the original header vector. With no headers at all, the only step
   * taken is the blank rebuild on request.
   */
  void restructureschedtable( Vector intblheadersV,
                              Vector inrowsV,
                              boolean rebuildschedtblBool,
                              Container inpane ) {

    try {

      if (intblheadersV == null || intblheadersV.size() < 1) {

        // do minimum processing, in case rows need still be
        // added to the table (or not):
        if (rebuildschedtblBool) {

          rebuildschedlistingtbl(null, inpane, myTblHeadersV);

        }

        // exit:
        return;

      }

      // Each entry holds [header, tip, width, type]. setschedTableColumns reads element 1 as the
      // tip and element 2 as the width.
      rebuildstuschedV = new Vector(1, 1);

      // create a vector in rebuildstuschedV that uses the new header
      // sequence to set the params (prefcolsize, tooltip, etc.):
      for (int nxthI = 0; nxthI < intblheadersV.size(); nxthI++) {

        // get the new header:
        String newheadS = intblheadersV.elementAt(nxthI).toString();

        if (newheadS == null) { newheadS = ""; }
        newheadS = newheadS.trim();

        if (newheadS.equals("")) {

          // continue with next header, since this one is blank:
          continue;

        }

        int nxtcolI = -1;

        try {

          // find the old header:
          nxtcolI = stuschedorigheadV.indexOf(newheadS);

        }
        catch(Exception findoldheader) {

          System.out.println(
            "in method 'restructureschedtable',"
            + " exception 'findoldheader'"
            + " is:  " + findoldheader.toString() );

          findoldheader.printStackTrace();

        }

        // A header missing from stuschedorigheadV gets no entry at all. stuschedtipsV and
        // stuschedwidthsV must be parallel to stuschedorigheadV.
        if (nxtcolI > -1) {

          // create vector that stores the single table params:
          String tipS = stuschedtipsV.elementAt(nxtcolI).toString();

          String widthS = stuschedwidthsV.elementAt(nxtcolI).toString();

          Class typeclass = String.class;

          Vector tV = new Vector(1, 1);

          tV.addElement(newheadS);
          tV.addElement(tipS);
          tV.addElement(widthS);
          tV.addElement(typeclass);

          // add the vector to the main vector:
          rebuildstuschedV.addElement(tV);

          // release pointer:
          tV = null;

        }

      } // end loop through displayed headers

      if (rebuildschedtblBool) {

        if (inrowsV != null && inrowsV.size() > 0) {

          // After a successful rebuild with rows, this returns early. Otherwise control falls
          // through to the final call, which builds from no rows and so produces the blank table.
          rebuildschedlistingtbl(inrowsV, inpane, intblheadersV);

          // exit:
          return;

        }

      }

    }
    catch (Exception rebuildstuschedvectorerr) {

      System.out.println(
        "exception rebuildstuschedvectorerr is:  " +
        rebuildstuschedvectorerr.toString() );

      rebuildstuschedvectorerr.printStackTrace();

      String message =
        "Problem rebuilding the student testing table parameters!\n\n" +
        "ERROR:\n\n" +
        rebuildstuschedvectorerr.getMessage() + "\n";

      JOptionPane.showMessageDialog(
        null,
        message,
        "CRITICAL ERROR",
        JOptionPane.ERROR_MESSAGE);

    }

    // This line is reached when rows are empty, after an exception, and when rebuildschedtblBool
    // is false. In the false case nothing happens.
    if (rebuildschedtblBool) {

      rebuildschedlistingtbl(null, inpane, myTblHeadersV);

    }

  }

  /**
   * Copies each old row into the column order of inheadersV, using lastHeaderOrderV to find where
   * each value used to sit. An empty result or an error leads to a blank table.
   */
  void rebuildschedlistingtbl( Vector oldrowsV,
                               Container inpane,
                               Vector inheadersV ) {

    try {

      if (oldrowsV != null && oldrowsV.size() > 0) {

        Vector newV = new Vector(1, 1);
        Vector tempV = new Vector(1, 1);

        boolean addheadBool = true;

        for (int nvI = 0; nvI < oldrowsV.size(); nvI++) {

          Vector torowsV = (Vector) oldrowsV.elementAt(nvI);

          tempV = new Vector(1, 1);

          // loop through columns out of the inheadersV
          // and match up the data from the old column,
          // placing that data in the new column:
          for (int colndxI = 0; colndxI < inheadersV.size(); colndxI++) {

            String headerS = "";

            // get the new column header:
            headerS = inheadersV.elementAt(colndxI).toString();

            if (headerS == null) { headerS = ""; }
            headerS = headerS.trim();

            // get the index of the header name in the original
            // header vector:
            int oldndxI = -1;

            if (lastHeaderOrderV != null) {

              if (lastHeaderOrderV.size() > 0) {

                // If lastHeaderOrderV is null or empty, oldndxI stays -1. elementAt then throws,
                // the catch logs it, and the cell value is left as "".
                oldndxI = lastHeaderOrderV.indexOf(headerS);

              }

            }

            String valS = "";
            try {

              valS = torowsV.elementAt(oldndxI).toString();

            }
            catch(Exception getoldtblvalue) {

              System.out.println(
                "in method 'rebuildschedlistingtbl',"
                + " exception getoldtblvalue is:  "
                + getoldtblvalue.toString() );

              getoldtblvalue.printStackTrace();

            }

            if (valS == null) { valS = ""; }

            // add the value to the tempV vector:
            if (headerS.equals("STUDENT NAME")) {

                tempV.addElement(valS);

            }
            else if (headerS.equals("STU SSN")) {

                tempV.addElement(valS);

            }
            else if (headerS.equals("GD")) {

                tempV.addElement(valS);

            }
            else if (headerS.equals("COURSE")) {

                tempV.addElement(valS);

            }
            else if (headerS.equals("TEACHER")) {

                tempV.addElement(valS);

            }
            else if (headerS.equals("SCH")) {

                tempV.addElement(valS);

            }

          }

          // add the temp vector to the new vector:
          newV.addElement(tempV);

          // release pointer:
          tempV = null;

          addheadBool = false;

        }

        if (newV != null && newV.size() > 0) {

          createschedTable(newV, true, inpane, inheadersV);

          // exit:
          return;

        }

      }

    }
    catch(Exception rebuildschtbl) {

      System.out.println("in method 'rebuildschedlistingtbl',"
                            + " exception rebuildschtbl is:  "
                            + rebuildschtbl.toString());

      rebuildschtbl.printStackTrace();

      String message =
        "Problem rebuilding the student testing table!\n\n" +
        "ERROR:\n\n" +
        rebuildschtbl.getMessage() + "\n";

      JOptionPane.showMessageDialog(
        null,
        message,
        "TABLE REBUILD ERROR",
        JOptionPane.ERROR_MESSAGE);

    }

    // This is reached only when no table was built above, either because there were no rows or
    // because an exception occurred.
    createBlankSchedTable(inpane);

  }

  /**
   * Returns the column index for a header name, or -1 when the header is blank, not found, or the
   * lookup throws. With usetblmodelBool set it asks the live column model, which follows any
   * columns the user has dragged. Otherwise it uses the position in origheadV.
   */
  int gettblColNumByHeaderName( boolean usetblmodelBool,
                                 String headerS,
                                 JTable inTable,
                                 Vector origheadV ) {

    // Uses JTable and the header names to get the current column
    // number in the table(s).  This is important, because the user
    // may have changed the column placement.

    try {

      if (headerS == null) { headerS = ""; }
      headerS = headerS.trim();

      if (headerS.equals("")) { return -1; }

      try {

        // find out if we should use the getColumnModel() method, or
        // use the "origheadV" vector:
        if (usetblmodelBool) {

          if (inTable.getModel().getColumnCount() > 0) {

            int nextColI = -1;

            try {

              // getColumnIndex matches against column identifiers and throws when nothing matches.
              // That exception is caught, so nextColI stays -1.
              nextColI =
                inTable.getTableHeader().getColumnModel().getColumnIndex(headerS);

            }
            catch(Exception getnextcol2) {

              System.out.println(
                "in method 'gettblColNumByHeaderName',"
                + " exception 'getnextcol2'"
                + " is:  " + getnextcol2.toString() );

              getnextcol2.printStackTrace();

            }

            if (nextColI > -1) {

              return(nextColI);

            }

            System.out.println("No matching column was found in method" +
                               " 'gettblColNumByHeaderName' of 'scTestingListByStuOrTea',"
                               + " returning -1:");

          } // end if inTable.getModel().getColumnCount() > 0

          // exit method:
          return(-1);

        }
        else {

          // use "origheadV" vector to find the column
          // number (this method finds the position in the
          // vector, which is the same as the column position
          // in the table):

          if (origheadV != null && origheadV.size() > 0) {

            int nextColI = -1;

            try {

              nextColI = origheadV.indexOf(headerS);

            }
            catch(Exception getnextcol) {

              System.out.println(
                "in method 'gettblColNumByHeaderName',"
                + " exception 'getnextcol'"
                + " is:  " + getnextcol.toString() );

              getnextcol.printStackTrace();

            }

            if (nextColI > -1) {

              return(nextColI);

            }
            else {

              // return -1, since it was not found in origheadV;
              System.out.println("No matching column was found in method" +
                                 " 'gettblColNumByHeaderName' of 'scTestingListByStuOrTea',"
                                 + " returning -1:");

              return(-1);

            }

          }

          // exit method, since nothing was returned already:
          return(-1);

        }

      }
      catch(Exception ee1) {

        System.out.println("Unable to process the HeaderTable in method" +
                           " 'gettblColNumByHeaderName' of 'scTestingListByStuOrTea',"
                           + " returning -1:\n"
                           + " exception is: \n"
                           + ee1);

        ee1.printStackTrace();

        // return a -1 to replace ee1:
        return(-1);

      }

    }
    catch(Exception getcolheaderval) {

      System.out.println(
        "Unable to get the column number in method" +
        " 'gettblColNumByHeaderName' of 'scTestingListByStuOrTea',"
        + " returning -1:\n\n" +
        "EXCEPTION getcolheaderval is:  " + getcolheaderval.toString());

      getcolheaderval.printStackTrace();

      // return a -1 to replace getcolheaderval:
      return(-1);

    }

  }

  /**
   * Builds one row per result-set record whose teacher and school pair appears in teasV.
   * Afterwards it always closes infoRS and sets it to null, so the result set can only be read
   * once.
   */
  Vector createStuVector(Container cont) {

    Vector stuinfoV = new Vector(1, 1);

    DisplayMessage dm = new DisplayMessage(
      "Building the student testing list, please wait..."
      );

    try {

      // For an empty or missing result set this returns a single row of blank cells, as wide as
      // the table model, so the table still has a row to show. This early return skips closing
      // infoRS.
      if (infoRS == null || !infoRS.first() ) {

        try {

          dm.setVisible(false);
          dm = null;

        }
        catch(Exception closedmstv) {}

        Vector tV = new Vector(1, 1);

        for (int tI = 0; tI < stutestingTable.getModel().getColumnCount(); tI++) {

          tV.addElement("");

        }

        stuinfoV.addElement(tV);

        // release pointer:
        tV = null;

        return stuinfoV;

      }

      int currRecI = 0;

      do {

        // check to be sure that the record matches one in the
        // 'teasV' vector, since the result set may contain
        // extraneous records:

        String teaS = infoRS.getString("sctea");
        String schS = infoRS.getString("scschool");

        if (teaS == null) { teaS = ""; }
        teaS = teaS.trim();

        if (schS == null) { schS = ""; }
        schS = schS.trim();

        Vector teaschV = new Vector(1, 1);
        // teasV is matched by Vector equality, so its entries must have exactly the form
        // [Boolean.TRUE, teacher, school], with trimmed strings in that order.
        teaschV.addElement(new Boolean(true));
        teaschV.add(teaS);
        teaschV.add(schS);

        if (teasV.contains(teaschV)) {

          String stunameS = "";
          String stussnS = "";
          String stugdS = "";
          String cornameS = "";
          String stulnameS = "";
          String stufnameS = "";
          String stumidnameS = "";

          stulnameS = infoRS.getString("stlname");
          stufnameS = infoRS.getString("stfname");
          stumidnameS = infoRS.getString("stmidname");
          stussnS = infoRS.getString("stssn");
          stugdS = infoRS.getString("stgrade");
          cornameS = infoRS.getString("sccor");

          if (stulnameS == null) { stulnameS = ""; }
          stulnameS = stulnameS.trim();

          if (stufnameS == null) { stufnameS = ""; }
          stufnameS = stufnameS.trim();

          if (stumidnameS == null) { stumidnameS = ""; }
          stumidnameS = stumidnameS.trim();

          // create a single string for the student name:
          stunameS = (stulnameS + " " + stufnameS + " " + stumidnameS); 

          if (stussnS == null) { stussnS = ""; }
          stussnS = stussnS.trim();

          if (stugdS == null) { stugdS = ""; }
          stugdS = stugdS.trim();

          if (cornameS == null) { cornameS = ""; }
          cornameS = cornameS.trim();

          Vector tV = new Vector(1, 1);

          // The cells follow the order of myTblHeadersV rather than the query order, so rows match
          // the current column layout. Headers outside the six known names get no cell.
          for (int tI = 0; tI < myTblHeadersV.size(); tI++) {

            // get each vector header from the global headers vector.
            // This global vector should reflect any changes in
            // column(s) and the version of the table display:

            String headerS = myTblHeadersV.elementAt(tI).toString();

            if (headerS == null) { headerS = ""; }
            headerS = headerS.trim();

            if (headerS.equals("STUDENT NAME")) {

              tV.addElement(stunameS);

            }
            else if (headerS.equals("STU SSN")) {

              tV.addElement(stussnS);

            }
            else if (headerS.equals("GD")) {

              tV.addElement(stugdS);

            }
            else if (headerS.equals("COURSE")) {

              tV.addElement(cornameS);

            }
            else if (headerS.equals("TEACHER")) {

              tV.addElement(teaS);

            }
            else if (headerS.equals("SCH")) {

              tV.addElement(schS);

            }

          }

          if (tV != null && tV.size() > 0) {

            stuinfoV.addElement(tV);

          }

          // release pointer:
          tV = null;

        }

        // release pointer:
        teaschV = null;

      }
      while (infoRS.next() );

    }
    catch(Exception createVectEx) {

      try {

        dm.setVisible(false);
        dm = null;

      }
      catch(Exception closedmstv) {}

      System.out.println("in 'createStuVector',"
                         + " exception createVectEx is:  "
                         + createVectEx.toString());

      System.out.println("unable to create a vector from infoRS");

      createVectEx.printStackTrace();

      // create and show a dialog process to let the
      // user know whats up:
      myDialog = new showDialog(cont,
        "Unable to store the student information to\n" +
        "display on the screen",
        true);

      // set the vector to null, so that blank data
      // will be shown:
      stuinfoV = null;

    }

    try {

      infoRS.close();
      infoRS = null;

    }
    catch(Exception closeinfoRS) {}

    try {

      dm.setVisible(false);
      dm = null;

    }
    catch(Exception closedmstv) {}

    return stuinfoV;

  }

}
