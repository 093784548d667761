/*
 * Checks this district's current-year resource records against personalinfo records and lists the
 * mismatches in a separate window. processmsched loads every personalinfo row once. For each
 * distinct teacher name, staff number and school in resource, it rescans those rows for the staff
 * number in pesid and for a name built from the last, first and middle names. Each resource row
 * that lacks a match becomes a four-column row (name, ID, school, error codes), and showerrscreen
 * shows these in a JTable in the frame tF with Print and OK buttons. The constructor runs the
 * whole audit; this frame's own content pane serves only as the parent of message dialogs.
 */
package pams.empsub;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.GetCurrYear;
import pams.misc.ModelPrinter;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.showDialog;
import pams.resource.reTablePrinter;

public class peFindUnMatchedMSchedNames extends JFrame
{
  String distS = "";
  Master master = null;
  /**
   * Created in processmsched; if creation throws, the queries below fail too and the audit ends
   * with the "Unable to find personalinfo records" message.
   */
  DataLink dl = null;
  /**
   * Replaced by a new table in showerrscreen; the print listener reads this field when clicked, so
   * it prints the replacement.
   */
  JTable reschedTbl = new JTable();
  JFrame tF = new JFrame();
  mschedhrauditTblModel mblkreschedquickloadM;
  TableSorter fastblkreschedtableSorter;
  JCheckBox checkReschedBlockChangeTo = new JCheckBox();


  public peFindUnMatchedMSchedNames(Master M)
  {
    master = M;
    processmsched();
  }


  void processmsched()
  {
    try
    {
      dl = new DataLink(master);
    }
    catch ( Exception setdl )
    {
      setdl.printStackTrace();
    }

    distS = master.getDistrict();
    if ( distS == null )
      distS = "";
    distS = distS.trim();

    ResultSet pinfoRS = null;
    // Each phase shows its own DisplayMessage, which is hidden before the next one opens.
    DisplayMessage dm = new DisplayMessage("selecting pinfo, wait...");
    dm.setVisible(true);
    try
    {
      // read all personalinfo records...
      String pS = "select * from personalinfo";
      System.out.println("query to get pinfo records:  " + pS);
      // All personalinfo rows are held in one result set and rescanned once per resource row, so
      // the set must support first() to rewind.
      pinfoRS = dl.executeQuery(pS, true);
    }
    catch ( Exception findpinforec )
    {
      System.out.println("exception findpinforec is:  " + findpinforec);
    }

    try
    {
      // An empty or failed personalinfo read ends the audit with a message; first() also positions
      // the set on its first row.
      if ( pinfoRS == null ||
           pinfoRS.first() == false )
      {
        // error...
        new showDialog(getContentPane(), "Unable to find personalinfo records", true);
        this.setVisible(false);
        this.dispose();
        try
        {
          dm.setVisible(false);
          dm = null;
        }
        catch ( Exception closedm )
        {}
        return;
      }
    }
    catch ( Exception checkforpinfo )
    {
      System.out.println("exception checkforpinfo is:  " + checkforpinfo.toString());
      new showDialog(getContentPane(), "Unable to check for personalinfo records." +
                                       "\n\nERROR:\n\n" +
                                       checkforpinfo.toString(), true
                                       );
      this.setVisible(false);
      this.dispose();
      try
      {
        dm.setVisible(false);
        dm = null;
      }
      catch ( Exception closedm )
      {}
      return;
    }

    // Collects one row vector for each resource record that fails the check.
    Vector errorsV = new Vector(1,1);
    try
    {
      dm.setVisible(false);
      dm = null;
    }
    catch ( Exception closedm )
    {}

    dm = new DisplayMessage("Selecting reso, wait...");
    dm.setVisible(true);
    try
    {
      ResultSet resoRS = null;

      // get the current year
      GetCurrYear gy = new GetCurrYear();
      // The year filter is the value GetCurrYear.getDate() returns, trimmed; the district filter
      // comes from Master.
      String cyearS = gy.getDate();
      gy = null;
      if ( cyearS == null )
        cyearS = "";
      cyearS = cyearS.trim();

      try
      {
        // distinct returns one row per teacher name, staff number and school, so a teacher at two
        // schools is checked twice and can appear twice in the results.
        String sqlS = "select distinct reteacher,restaffnum,reschool from resource where reyear = '" + cyearS + "' " +
                      "and redistrict='" + distS + "' " +
                      "order by reteacher,restaffnum,reschool ";
        System.out.println("query to get reso recs is:  " + sqlS);
        resoRS = dl.executeQuery(sqlS, false);
      }
      catch ( Exception readreso )
      {
        System.out.println("exception readreso is:  " + readreso);
      }

      try
      {
        dm.setVisible(false);
        dm = null;
      }
      catch ( Exception closedm )
      {}

      dm = new DisplayMessage("Processing reso, wait...");
      dm.setVisible(true);

      // read the resource records for this year...
      if( resoRS != null &&
          resoRS.first() == true )
      {
        do
        {
          String teaS = "";
          String idS = "";
          String schS = "";
          String distS = "";
          String sectS = "";

          try
          {
            // A failed field read leaves that value empty, and the row is still checked.
            teaS = resoRS.getString("reteacher");
            idS = resoRS.getString("restaffnum");
            schS = resoRS.getString("reschool");
          }
          catch ( Exception getresofldvals )
          {
            System.out.println("exception getresofldvals is:  " + getresofldvals);
          }

          // Resource values are trimmed so that padded columns can compare equal with the trimmed
          // personalinfo values.
          if ( teaS == null )
            teaS = "";
          teaS = teaS.trim();
          if ( idS == null )
            idS = "";
          idS = idS.trim();
          if ( schS == null )
            schS = "";
          schS = schS.trim();


          if ( idS.equals("844495") )
            System.out.println("stopping on 844495");

          // try to find the name and id...
          // by looping thru the pinfo records
          boolean idfndBool = false;
          boolean namefndBool = false;
          boolean bothfndBool = false;

          // The found flags persist across personalinfo rows, so the ID and the name may match on
          // different rows and still both count as found.
          if ( pinfoRS.first() )
          {
            do
            {
              String plnameS = "";
              String pfnameS = "";
              String pmidnameS = "";
              String pesidS = "";

              plnameS = pinfoRS.getString("pelastname");
              pfnameS = pinfoRS.getString("pefirstname");
              pmidnameS = pinfoRS.getString("pemiddlename");
              pesidS = pinfoRS.getString("pesid");

              if ( plnameS == null )
                plnameS = "";
              plnameS = plnameS.trim();
              if ( pfnameS == null )
                pfnameS = "";
              pfnameS = pfnameS.trim();
              if ( pmidnameS == null )
                pmidnameS = "";
              pmidnameS = pmidnameS.trim();
              if ( pesidS == null )
                pesidS = "";
              pesidS = pesidS.trim();

              // An ID match is an exact comparison of the trimmed pesid with the trimmed
              // restaffnum.
              if ( pesidS.equals(idS) )
              {
                idfndBool = true;
              }

              // The name is "last first middle", trimmed and cut to 18 characters, then compared
              // exactly and case-sensitively with reteacher. For example, "LASTNAMEXX FIRSTNAME M"
              // (22 characters) becomes "LASTNAMEXX FIRSTNA". An empty middle name leaves just
              // "last first" after trimming.
              String fullNameS = plnameS + " " + pfnameS + " " + pmidnameS;
              if ( fullNameS == null )
                fullNameS = "";
              fullNameS = fullNameS.trim();
              if ( fullNameS.length() > 18 )
              {
                try
                {
                  fullNameS = fullNameS.substring(0,18).trim();
                }
                catch ( Exception trunNameEx )
                {
                  System.out.println("error on name truncate:  " + trunNameEx.toString());
                }
              }
              if ( fullNameS.equals(teaS) )
              {
                namefndBool = true;
              }

              // Because the flags are cumulative, bothfndBool turns true once both have been seen,
              // even on different rows, and the break skips the rest of the scan.
              if ( idfndBool &&
                   namefndBool )
              {
                bothfndBool = true;
                break;
              }
            }
            while (pinfoRS.next() == true);
          }

          // Error codes build up in the order ID, NAME, BOTH. BOTH is added whenever either match
          // is missing, so the only possible texts are "ID, BOTH", "NAME, BOTH" and "ID, NAME,
          // BOTH".
          String errS = "";
          if ( idfndBool == false )
            errS = errS + "ID";
          if ( namefndBool == false )
          {
            if ( errS.length() > 0 )
              errS = errS + ", NAME";
            else
              errS = "NAME";
          }
          if ( bothfndBool == false )
          {
            if ( errS.length() > 0 )
              errS = errS + ", BOTH";
            else
              errS = "BOTH";
          }

          if ( errS.length() > 0 )
          {
            // there is an error...
            Vector colsV = new Vector(1,1);
            colsV.addElement(teaS);
            colsV.addElement(idS);
            colsV.addElement(schS);
            colsV.addElement(errS);

            System.out.println("");
            System.out.println("Found error for tea:  " + teaS +
                               " id:  " + idS +
                               "  SECT:  " + sectS +
                               "  SCH:  " + schS);
            System.out.println("ERROR CODE (errS):  " + errS);
            System.out.println("");

            errorsV.addElement(colsV);
          }
        }
        while ( resoRS.next() == true );

        // When every resource row matched, only a message is shown and no results window opens.
        if ( errorsV.size() < 1 )
        {
          new showDialog(getContentPane(), "No errors were found", true);
          this.setVisible(false);
          this.dispose();
          try
          {
            dm.setVisible(false);
            dm = null;
          }
          catch ( Exception closedm )
          {}
          return;
        }

        try
        {
          dm.setVisible(false);
          dm = null;
        }
        catch ( Exception closedm )
        {}

        // show the results
        showerrscreen(errorsV);
      }
      else
      {
        // unable toget reso for this year
        new showDialog(getContentPane(), "Unable to process/find resource records for year " + cyearS, true);
        // A missing or empty resource read also closes the personalinfo result set before
        // returning.
        this.setVisible(false);
        this.dispose();
        try
        {
          pinfoRS.close();
          pinfoRS = null;
        }
        catch ( Exception closepinfoRS )
        {}

        try
        {
          dm.setVisible(false);
          dm = null;
        }
        catch ( Exception closedm )
        {}
        return;
      }
    }
    catch ( Exception procsched )
    {
      // Any SQL error while walking either result set ends the audit with only a console message.
      System.out.println("exception procsched is:  " + procsched);
      return;
    }
  }

  /**
   * Builds the results window tF with headers, a scrolling table of errorsV, and Print and OK
   * buttons.
   */
  void showerrscreen(Vector errorsV)
  {
    try
    {
      Vector myreschedtableheadersV = new Vector(1,1);
      myreschedtableheadersV.addElement("NAME");
      myreschedtableheadersV.addElement("ID");
      myreschedtableheadersV.addElement("SCH");
      myreschedtableheadersV.addElement("ERROR");

      JScrollPane reschedSP = new JScrollPane();
      tF.setTitle("MSCHED VS. HR AUDIT ERRORS");
      tF.setSize(new Dimension(750, 425));
      tF.setVisible(true);
      JPanel mainP = new JPanel(new BorderLayout());
      JPanel topP = new JPanel(new GridLayout(1,1));
      JPanel remidP = new JPanel(new GridLayout(1,1));
      JPanel botP = new JPanel(new GridLayout(1,2));
      tF.getContentPane().add(mainP);
      mainP.add(topP, BorderLayout.NORTH);
      mainP.add(remidP, BorderLayout.CENTER);
      mainP.add(botP, BorderLayout.SOUTH);
      miscButton prtB = new miscButton("Print");
      miscButton okB = new miscButton("OK");
      botP.add(prtB);
      botP.add(okB);

      prtB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          // Print widths for the four columns NAME, ID, SCH and ERROR, passed to reTablePrinter
          // together with landscape orientation.
          int[] widths = new int[4];

          widths[0] = 30;
          widths[1] = 15;
          widths[2] = 15;
          widths[3] = 50;

          reTablePrinter m = new reTablePrinter(reschedTbl, widths,
                                              "MSCHED ERRORS","", "",
                                              ModelPrinter.LANDSCAPE);
          m.drawGreen = true;
          m.MIN_COL = 0;
          m.MAX_COL = 5;
          m.lineSpacing = 10;
          m.print();
        }
      });

      okB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
            // tF is a frame separate from this one; OK only hides and disposes it.
            tF.setVisible(false);
            tF.dispose();
        }
      });
      // The initial empty table is added first; the replacement built below gets its own scroll
      // pane, which is added to the same panel.
      remidP.add(reschedSP,null);
      reschedSP.getViewport().add(reschedTbl,null);


      // Create the table, placing it in a viewport/scrollpane.
      try
      {
        reschedTbl.removeAll();
        remidP.revalidate();
        remidP.repaint();


        // JTable(Vector, Vector) wraps errorsV in a default model, so each inner vector becomes
        // one row in header order.
        reschedTbl = new JTable(errorsV, myreschedtableheadersV);
        reschedTbl.getTableHeader().setReorderingAllowed(false);
        // Auto-resize is off so that the fixed widths from setreschedColumnSizes are kept and the
        // horizontal scroll bar appears when needed.
        reschedTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        reschedSP = new JScrollPane( reschedTbl,
                                      JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                      JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
        // Set the size of the JTable
        reschedTbl.setPreferredScrollableViewportSize(new Dimension(400, 100 ));

        // resize columns
        setreschedColumnSizes();

        // Add the scroll pane to this window.
        remidP.add(reschedSP);

        reschedSP.repaint();
        reschedSP.revalidate();
        remidP.revalidate();
        remidP.repaint();
      }

      catch (Exception allEx)
      { System.out.println("in 'showreschedtable', exception allEx is: " + allEx);
        new showDialog(this.getContentPane(),
                       "Unable to show the block header selection table.",
                       true);
      }
      tF.repaint();
    }
    catch ( Exception showerrssrn )
    {
      System.out.println("exception showerrssrn is:  " + showerrssrn.toString());
      new showDialog(this.getContentPane(), "Unable to show error screen", true);
    }
  }

  /**
   * Sets fixed widths by column index: 100 for NAME, 60 for ID and SCH, and 30 for ERROR, each
   * with a minimum of 0 and a maximum of 300. The branches for indexes 4 and 5 take effect only
   * for a model with more columns.
   */
  public void setreschedColumnSizes() 
  {
    try
    {
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      int numCols = reschedTbl.getModel().getColumnCount();
      reschedTbl.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      for (int ii=0; ii<numCols; ii++)
      {
        column = reschedTbl.getColumnModel().getColumn(ii);

        // A missing column stops the sizing, so later columns keep their default widths.
        if ( column == null )
          return;  // error

        if (ii == 0)
        {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(100);
          column.setWidth(100);
        }

        else if ( ii == 1 )
        {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(60);
          column.setWidth(60);
        }

        else if ( ii == 2 )
        {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(60);
          column.setWidth(60);
        }

        else if ( ii == 3 )
        {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(30);
          column.setWidth(30);
        }

        else if ( ii == 4 )
        {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(30);
          column.setWidth(30);
        }
        else if ( ii == 5 )
        {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(120);
          column.setWidth(120);
        }
      }

    }

    catch ( Exception e )
    {
      // On any exception the columns keep the sizes JTable gave them.
      System.out.println("In 'setreschedColumnSizes' Exception e is:'" + e);
      System.out.println("Table's columns will NOT be sized");
    }
  }
}
