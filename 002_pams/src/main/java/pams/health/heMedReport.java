/*
 * Builds and shows a medication report for students. The constructor runs a caller-supplied query
 * into a shared result set, and tableMedication turns each prescription row into a twelve-column
 * table row. For the "CURRENT" column, getQtyRemaining runs two summing queries per row against
 * the prescription and prescriptionlog tables. buildTable then places the rows in a sortable table
 * inside a separate non-modal window with print, close, help and terms buttons. Both the main
 * query and the per-row queries go through the one lazily created DataLink field, and the district
 * filter comes from the constructor's district argument.
 */
package pams.health;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscTable;
import pams.misc.showDialog;
import pams.misc.stButton;
import pams.sped.defTableModel;

public class heMedReport extends JDialog {

  /**
   * Result set of the report query, written by the constructor and read and closed by
   * tableMedication; it stays null if the query throws.
   */
  private ResultSet rs = null;
  private DataLink dLink;
  //Table Color Areas
  private Color green=new Color(102,153,153);
  private Color white=new Color(255,255,255);
  private Color lgtyellow=new Color(250,251,206);
  private Color aqua=new Color(204,255,255);
  private Color lgtgreen=new Color(204,255,204);
  /**
   * The currently open report window; buildTable disposes any earlier one before creating a new
   * one.
   */
  private JDialog selectDialog;

  /**
   * Filter values from the constructor: districtS restricts both getQtyRemaining queries, and
   * schoolS and gradeS are passed to the printout.
   */
  private String yearS="";
  private String districtS="";
  private String schoolS="";
  private String gradeS="";
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
  private HashMap schInit;

  /**
   * Stores the filters, runs the query, then always calls tableMedication, so a failed query still
   * opens a report with one blank row.
   */
  public heMedReport(String query, String year, String district, String school, String grade, Connection coconn){
      System.out.println("Medication Report selected");
      yearS = year;
      districtS = district;
      schoolS = school;
      gradeS = grade;
       try{
          System.out.println("query= "+query);
          rs = null;

          // Created here only when absent, so getQtyRemaining reuses this same link for its own
          // queries.
          if (dLink == null) {
            dLink = new DataLink(PAMSFrame.getConnection());
          }
          rs = dLink.executeQuery(query, true);

      }catch(Exception ex) {
         ex.printStackTrace();
         System.out.println("resultset not created");
      }
      tableMedication();
  }

  /**
   * Splits a comma-separated list into trimmed strings and appends them to the given vector,
   * returning that same vector. For example "NAME, SIDNO" adds "NAME" and "SIDNO". StringTokenizer
   * skips empty tokens, so "A,,B" yields two entries, not three.
   */
  public Vector createTableHeaders(String stHeaders, Vector headers){
    StringTokenizer tokenizer = new StringTokenizer(stHeaders, ",");
    int len=  tokenizer.countTokens();
    String s="";
    for ( int ii=0; ii<len; ii++ ){
      s=  tokenizer.nextToken();
      if ( MiscFunctions.isEmptyOrNull(s))
        s="";
      else
        s=s.trim();
      headers.addElement(s);
    }

    return headers;
  }

  /**
   * Reads every row of rs into a vector of twelve-string rows and hands them to buildTable. The
   * header list, the tooltip list, widths and colors must each keep twelve entries in the same
   * column order, since buildTable lines them up by index.
   */
  private void tableMedication(){
    String measured="";
    String blank="";
    // Running count of rows read; its value is shown in the TOTAL column, so the third student row
    // shows "3".
    int counter=0;

    //Table Headers
    String stHeaders="STUDENT NAME, SIDNO, MEDICATION, DOCTOR, AMT RCVD, CURRENT, PRESCRIBED, END DATE, DISPENSE QTY, STATUS, COMMENTS, TOTAL";
    String stTooltip="STUDENT NAME, SIDNO, MEDICATION/NEEDS, DOCTOR, AMOUNT RECEIVED, AMOUNT ON HAND, DATE PRESCRIBED, END DATE, DISPENSE QUANTITY, STATUS, COMMENTS, TOTAL";
    Vector headerV = new Vector(1,1);
    headerV = createTableHeaders(stHeaders,headerV);
    Vector tipsV = new Vector(1,1);
    tipsV=  createTableHeaders(stTooltip,tipsV);
    int[] widths = {150, 70, 140, 120, 50, 50, 140, 140, 125, 90, 600, 45};
    Color[] colors = {lgtgreen, lgtgreen, lgtyellow, lgtyellow, white, white, lgtyellow, lgtyellow, white, lgtgreen, white, lgtyellow};
    Vector dataV= new Vector(1,1);
    try{
        // The first next() only tests whether there is any row; beforeFirst rewinds the cursor so
        // the while loop below starts at the first row again. The result set must allow moving
        // backwards for this to work.
        if(rs != null && rs.next()){
            rs.beforeFirst();
            String nameS="";
            String sidnoS="";
            String medS="";
            String doctorS="";
            String rcvdamtS="";
            String curramtS="";
            String presS="";
            String endS="";
            String disS="";
            String statusS="";
            String commentsS="";
            String totalS="";
            String temp="";
            while(rs.next()){
                counter++;
                totalS=""+counter;
                
                // The student's name fields are combined by MiscFunctions into one display string.
                nameS = MiscFunctions.getFormattedName(rs.getString("hemidname"), rs.getString("helname"), rs.getString("hesuffix"), rs.getString("hefname"));
                System.out.println(" this student : "+nameS);
                sidnoS=rs.getString("hesidno");
                if(sidnoS==null){
                    sidnoS="";
                }else{
                    sidnoS=sidnoS.trim();
                }
                medS=rs.getString("prname");
                if(medS==null){
                    medS="";
                }else{
                    medS=medS.trim();
                }
                String drfname = rs.getString("prdrfname");
                String drlname =rs.getString("prdrlname");
                if(drfname == null){ drfname = "";}else{drfname = drfname.trim();}
                if(drlname == null){ drlname = "";}else{drlname = drlname.trim();}
                // With both parts missing the doctor cell becomes a single space, not an empty
                // string.
                doctorS = drfname + " " + drlname;

                rcvdamtS=rs.getString("prqtyreceived");
                if(rcvdamtS==null){
                    rcvdamtS="";
                }else{
                    rcvdamtS=rcvdamtS.trim();
                }
                // Amount on hand is worked out by getQtyRemaining from this row's prescription key
                // fields, each passed through StringUtil.scrub first.
                curramtS=getQtyRemaining(StringUtil.scrub(rs.getString("prsidno")),
          			      StringUtil.scrub(rs.getString("prname")),
          			      StringUtil.scrub(rs.getString("prdosage")),
          			      StringUtil.scrub(rs.getString("prdosageqty")),
          			      StringUtil.scrub(rs.getString("prroute")),
          			      StringUtil.scrub(rs.getString("prdrugtype")));
                presS=rs.getString("prdateprescribed");
                if(presS==null){
                    presS="";
                }else{
                    presS=presS.trim();
                }
                endS=rs.getString("prexpirationdate");
                if(endS==null){
                    endS="";
                }else{
                    endS=endS.trim();
                }
                disS=rs.getString("prdosage");
                if(disS==null){
                    disS="";
                }else{
                    disS=disS.trim();
                }
                String unit=rs.getString("prdrugtype");
                if(unit==null){
                    unit="";
                }else{
                    unit=unit.trim();
                }
                // The dispense cell joins dosage and drug type, so dosage "2" and type "tablet"
                // give "2 tablet".
                disS=disS+" "+unit;
                statusS=rs.getString("prstatus");
                if(statusS==null){
                    statusS="";
                }else{
                    statusS=statusS.trim();
                }
                commentsS=rs.getString("prspecialinstructions");
                if(commentsS==null){
                    commentsS="";
                }else{
                    commentsS=commentsS.trim();
                }
                String desiredS=rs.getString("prdesiredeffect");
                if(desiredS==null){
                    desiredS="";
                }else{
                    desiredS=desiredS.trim();
                }
                String adverseS=rs.getString("pradverseeffect");
                if(adverseS==null){
                    adverseS="";
                }else{
                    adverseS=adverseS.trim();
                }
                // Special instructions, desired effect and adverse effect share the COMMENTS
                // column, separated by runs of five and six spaces.
                commentsS=commentsS+"     "+desiredS+"      "+adverseS;
                // Element order here must match the header order, since the table places values by
                // position.
                Vector rowV=new Vector(1,1);
                rowV.addElement(nameS);
                rowV.addElement(sidnoS);
                rowV.addElement(medS);
                rowV.addElement(doctorS);
                rowV.addElement(rcvdamtS);
                rowV.addElement(curramtS);
                rowV.addElement(presS);
                rowV.addElement(endS);
                rowV.addElement(disS);
                rowV.addElement(statusS);
                rowV.addElement(commentsS);
                rowV.addElement(totalS);
                dataV.addElement(rowV);

            }
            buildTable(dataV,headerV,tipsV,widths,colors);
            // The result set is closed only on this path; the empty-result branch leaves it as it
            // is.
            rs.close();
        }else{
            // With no rows, one row of twelve blanks is shown so the window still opens with its
            // headers.
            Vector rowV=new Vector(1,1);
            rowV.addElement("");
            rowV.addElement("");
            rowV.addElement("");
            rowV.addElement("");
            rowV.addElement("");
            rowV.addElement("");
            rowV.addElement("");
            rowV.addElement("");
            rowV.addElement("");
            rowV.addElement("");
            rowV.addElement("");
            rowV.addElement("");
            dataV.addElement(rowV);
            buildTable(dataV,headerV,tipsV,widths,colors);
        }
    }catch(SQLException se){
        se.printStackTrace();
        String message = "SQL Exception Medication Report: "+ se.getMessage();
        JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
    }
  }
  /**
   * Returns the amount received minus the amount logged as given, as a double converted to text.
   * Prescriptions are matched on student, district, name, prdosage (adminQty), prdosageqty
   * (Dosage), route and drug type. For example, received amounts 30 and 20 sum to 50, log entries
   * totaling 10 are subtracted, and the result is "40.0". If either query fails, its total stays
   * 0.0 and only a console message is printed.
   */
  public String getQtyRemaining(String prSidno, String prName, String adminQty, String Dosage, String Route, String DrugType){

    double startqty = 0.0;
    double usedqty = 0.0;

    //get the starting quantity
    String sql =  " SELECT sum(prqtyreceived) as startqty "+
                  " FROM prescription "+
                  "WHERE prsidno = '"+prSidno+"'"+
                  " and prdistrict = '"+districtS+"' "+
                  "AND prname = '"+prName+"'"+
                  " and prdosage = '"+adminQty+"'"+
                  " and prdosageqty = '"+Dosage+"'"+
                  " and prroute = '"+Route+"'"+
                  " and prdrugtype = '"+DrugType+"' ";

    System.out.println(sql);
    try{
      if(dLink == null){
        dLink = new DataLink(PAMSFrame.getConnection());
      }
      ResultSet rs2 = dLink.executeQuery(sql,true);
      // A SUM with no matching rows returns one row holding null; that null is turned into "0"
      // below.
      if ( rs2.first() ) {
        rs2.beforeFirst();
        while(rs2.next()){
          String start = rs2.getString("startqty");
          if(start == null){ start = "0";}
          start = start.trim();
          if(start.equals("")){ start = "0";}
          startqty = Double.parseDouble(start);
        }
      }
    }catch(SQLException sqle){
      System.out.println("error at getQtyRemaining(" + prSidno + ") " + sqle.toString());
    }

    //get the used quantities
    sql =  " SELECT sum(pldosage) as usedqty "+
           " FROM prescriptionlog "+
           " WHERE plprescriptionid in (SELECT prprescriptionID FROM prescription WHERE prsidno = '"+prSidno+"'"+
                " and prdistrict = '"+districtS+"' "+
                "AND prname = '"+prName+"'"+
                " and prdosage = '"+adminQty+"'"+
                " and prdosageqty = '"+Dosage+"'"+
                " and prroute = '"+Route+"'"+
                " and prdrugtype = '"+DrugType+"')"+
          " and pldistrict = '"+districtS+"' ";

    System.out.println(sql);
    try{
      if(dLink == null){
        dLink = new DataLink(PAMSFrame.getConnection());
      }
      ResultSet rs3 = dLink.executeQuery(sql,true);
      if ( rs3.first() ) {
        rs3.beforeFirst();
        while(rs3.next()){
          String used = rs3.getString("usedqty");
          if(used == null){ used = "0";}
          used = used.trim();
          if(used.equals("")){ used = "0";}
          usedqty = Double.parseDouble(used);
        }
      }
    }catch(SQLException sqle){
      System.out.println("error at getQtyRemaining(" + prSidno + ") " + sqle.toString());
    }
    // String.valueOf on a double always prints a decimal part, so 5 remaining shows as "5.0".
    return String.valueOf(startqty - usedqty);
  }

  /**
   * Builds the report window: rows are fixed into an array sized rows by header count, wrapped in
   * a TableSorter so clicking a header sorts, and shown in a scroll pane with the bottom button
   * bar.
   */
  private void buildTable(Vector dataV, Vector headerV,Vector tipsV,int[] width, Color[] colors){
    miscTable table=new  miscTable();
    int[] widths=width;
    // Only one report window per heMedReport is kept; an earlier one is disposed before the new
    // one replaces it.
    if(selectDialog!=null){
      selectDialog.dispose();
      selectDialog =null;
    }
    // Owned by this dialog but non-modal, so other windows stay usable while the report is open.
    selectDialog= new JDialog(this,false);
    selectDialog.addWindowListener(new WindowAdapter(){
      public void windowClosing(WindowEvent we){
        selectDialog.dispose();
      }
    });
    selectDialog.setTitle("Medication Report");
    Container tempCon=selectDialog.getContentPane();
    tempCon.setLayout(new BorderLayout());

    JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel centerPanel = new JPanel(new GridLayout(1,1));
    JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    //Table
    defTableModel model1 = null;
    TableSorter sorter1 = null;
    JTable masterTable;
    JScrollPane tScroll=null;
    VOV2MDObjectArray objArray = this.objArray;
    // Converts the vector-of-vectors rows into a two-dimensional array with dataV.size() rows and
    // headerV.size() columns for the table model.
    Object[][] obj = VOV2MDObjectArray.fixVector(dataV,dataV.size(),headerV.size());
    model1 =  new defTableModel(obj,  headerV);
    sorter1 = new TableSorter(model1);
    masterTable =new JTable(sorter1);
    // Header clicks go to the sorter, which reorders the view rows without changing the model.
    sorter1.addMouseListenerToHeaderInTable(masterTable);
    tScroll =  new JScrollPane( masterTable,
    JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
    JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS );
    // Auto-resize is off so the fixed column widths hold and the horizontal scroll bar can be used
    // for the wide COMMENTS column.
    masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    // Applies the tooltips, widths and background colors to the columns by index.
    table.setColumns(masterTable,tipsV,widths,colors);
    centerPanel.add(tScroll);
    stButton jbtnPrintTable = new stButton("PRINT","Print the table");
    stButton jbtnCloseTable = new stButton("CLOSE","Close the table");
    stButton jbtnHelpTable = new stButton("HELP","Review Help From Online Manual");
    stButton jbtnTermsTable=new stButton("TERMS","Display terms of use");
    jbtnPrintTable.setPreferredSize(new Dimension(150,20));
    jbtnCloseTable.setPreferredSize(new Dimension(150,20));
    jbtnHelpTable.setPreferredSize(new Dimension(150,20));
    jbtnTermsTable.setPreferredSize(new Dimension(150,20));

    Color yellow= new Color(250,251,206);
    southPanel.setBackground(yellow);
    // Prints the selected rows; the flag passed to hePrintMedication is true when the user's
    // selection is used and false when no row was selected.
    jbtnPrintTable.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent ae){
        int[] rowPrint = masterTable.getSelectedRows();
        boolean row =true;
        int lastCount=masterTable.getSelectedRowCount();
        if ( rowPrint.length == 0 ) {
          for ( int i=0; i<lastCount; i++ ) {
              rowPrint[i] = i;
          }
          row=false;
        }
        // Receives the visible table, so a sort applied through the headers is reflected in what
        // is printed.
        hePrintMedication print = new hePrintMedication(masterTable,rowPrint,row,"MEDICATION LIST",schoolS,gradeS,"heMedReport");

      }
    });
    jbtnCloseTable.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent ae){
        selectDialog.dispose();
      }
    });
    jbtnHelpTable.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent ae){
      	// setCursor here acts on the outer heMedReport dialog, not the report window, and shows a
      	// wait cursor while the help screen is created.
      	setCursor(new Cursor(Cursor.WAIT_CURSOR));
        ApplicationHelpScreen helpScreen = new ApplicationHelpScreen("helpHealth");
        setCursor(Cursor.getDefaultCursor());
      }
    });

    // Opens the terms of use; any exception is reported in a dialog attached to the report
    // window's content pane.
    jbtnTermsTable.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        try{
          setCursor(new Cursor(Cursor.WAIT_CURSOR));
          miscDoTerms theTerms = new miscDoTerms();
          setCursor(Cursor.getDefaultCursor());
        }catch(Exception termsEx){
          showDialog noTerms=new showDialog(tempCon,"Unable to process the terms",true);
          System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
          System.out.println("Unable to run program 'miscDoTerms'");
        }
      }
    });

    southPanel.add(jbtnPrintTable);
    southPanel.add(jbtnCloseTable);
    southPanel.add(jbtnHelpTable);
    southPanel.add(jbtnTermsTable);

    // The empty side panels and the north panel add yellow margins around the table.
    JPanel rightPanel=new JPanel();
    rightPanel.setBackground(lgtyellow);
    JPanel leftPanel=new JPanel();
    leftPanel.setBackground(lgtyellow);
    northPanel.setBackground(lgtyellow);
    tempCon.add(rightPanel,  BorderLayout.EAST);
    tempCon.add(leftPanel,  BorderLayout.WEST);
    tempCon.add(northPanel, BorderLayout.NORTH);
    tempCon.add(centerPanel, BorderLayout.CENTER);
    tempCon.add(southPanel, BorderLayout.SOUTH);
    // Fixed placement near the screen's top-left corner at 800 by 525 pixels; the window is shown
    // only after all of its parts have been added.
    selectDialog.setBounds(1,50,800,525);
    selectDialog.setVisible(true);
  }
}
