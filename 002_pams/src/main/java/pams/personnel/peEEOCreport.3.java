package pams.personnel;

import PamsCoreLib.exports.peEEOCreportExportLogic;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.miscPrintJasperReport;
import pams.misc.showDialog;
import pams.sped.seRedExport;

public class peEEOCreport extends JFrame
{

//  ******************************************************************************
//  * declare variable for class
//  ******************************************************************************
    private JFileChooser chooser;
    private Thread sidThread;
    private Vector origSummaryV;
    private Vector myTableVector;
    private Master master;
    private JTable myTable;
    private JTable myTable3;
    private Vector myHeaders3;
    private String Year, District, School;
    private JDialog setupBox, subBox, helpBox;
    private JTextField schoolsOperTF, annexesTF, loginidTF;
    private JCheckBox authchkYes;
    private JCheckBox chkYes;
    private JTextField[] txtPosition, txtFunction;
    private JTable myTable4;
    private boolean threadOpen;
//  ******************************************************************************
//  * declare vector for class
//  ******************************************************************************
    private Vector schoolV;

//  ******************************************************************************
//  * declare boolean for class
//  ******************************************************************************
    private boolean[] columnsVisible;
  private String certtitleS,
                 certnameS,
                 certphoneS,
                 certemailS;

    public void cmdSetup_actionPerformed(ActionEvent evt){
        setupBox.setVisible(true);
    }

    /**
     * Runs three gates in order (all columns visible, the export confirm box, a directory chooser)
     * and only then calls exportFile with a directory path that ends in a separator.
     */
    public void exportB_actionPerformed(ActionEvent evt)
    {
        try
        {
            //first must check that all columns are visible
            //or the data export will be considered corrupt
            try {
                // Any hidden column cancels the export before anything is written. If the check
                // itself throws, the error is shown and the export still goes on.
                for (int cI=0; cI < columnsVisible.length; cI++) {
                    if (columnsVisible[cI] == false) {
                        new showDialog(getContentPane(),"Please make all columns visible by 'unhiding' them\nbefore attempting to export the data.",true);
                        return;
                    }
                }
            }
            catch (Exception testhidden) {
                testhidden.printStackTrace();
                new showDialog(getContentPane(),"Problem testing for hidden columns.\n\nERROR:\n\n"+testhidden.toString(),true);
            }
            //show special export confirm box
            //which allows modification of the details
            //of the red file
            try {
                    // The box sets proceedB. False means the user backed out, so nothing is
                    // exported. If building the box throws, the error is only logged and the
                    // export continues.
                    seRedExport rb = new seRedExport(this);
                    if (rb.proceedB == false) {
                        return;
                    }
                    rb = null;
            }
            catch (Exception showexportredbox) {
                System.out.println("in program 'peEEOCreport.java, exception showexportredbox is:  "+showexportredbox.toString());
                showexportredbox.printStackTrace();
            }
            chooser.setDialogTitle("Export Files (DO NOT ENTER A FILE NAME)");
            // Only a directory is picked here. The file name is made later in exportFile from the
            // state and the survey year.
            chooser.setFileSelectionMode( JFileChooser.DIRECTORIES_ONLY );
            int returnVal = chooser.showSaveDialog(peEEOCreport.this);
            if(returnVal == JFileChooser.APPROVE_OPTION)
            {
                String absfileName = chooser.getSelectedFile().getAbsolutePath();
                if (absfileName == null) { absfileName = ""; }
                absfileName = absfileName.trim();

                //get file separator
                String separatorS = File.separator;
                if (separatorS == null) { separatorS = ""; }
                separatorS = separatorS.trim();

                String directoryS = "";
                // Adds a trailing separator so the file name can be joined on directly, e.g.
                // "/out" becomes "/out/". An empty path stays "", which puts the file in the
                // working directory.
                if (absfileName.length() > 0) {
                    if (absfileName.endsWith(separatorS) == false) {
                        directoryS = absfileName + separatorS;
                    }
                    else {
                        directoryS = absfileName;
                    }
                }
                //now call the export routine
                exportFile(directoryS);
            }
        }
        catch (Exception exporteeoc) {
            exporteeoc.printStackTrace();
            new showDialog(getContentPane(),"Problem showing the export file chooser.\n\nERROR:\n\n"+exporteeoc.toString(),true);
        }
    } //end of exportB_actionPerformed

    /**
     * Builds the whole export as one fixed-width line, then writes it to a file. Each field is
     * padded or cut to the width stored under its key in getFieldLengths. "L" fields are
     * left-aligned text and "R" fields are right-aligned numbers. The order of the appends is the
     * record layout, so adding, removing or moving a field shifts every later position. A missing
     * key or a non-numeric width throws, and that aborts the whole export.
     */
    void exportFile(String directoryS) {
        try {
            String loginidS = "";
            try { //get logged on user id
                loginidS = loginidTF.getText();
                if (loginidS == null) { loginidS = ""; }
                loginidS = loginidS.trim();
            }
            catch (Exception getlogid) {
                getlogid.printStackTrace();
            }
            peEEOCreportExportLogic elogic = new peEEOCreportExportLogic();
            HashMap lenHM = elogic.getFieldLengths();

//          mandatory ---  record type "A"
            String exportlineS = elogic.padTruncString("A",Integer.parseInt(lenHM.get("ftype").toString()),"L");
//          not mandatory
            exportlineS += elogic.padTruncString("",Integer.parseInt(lenHM.get("msc").toString()),"L");
//          not mandatory -- record type
            exportlineS += elogic.padTruncString("",Integer.parseInt(lenHM.get("rtype").toString()),"L");
//          not mandatory -- OE number
            exportlineS += elogic.padTruncString(loginidS,Integer.parseInt(lenHM.get("oenum").toString()),"L");
//          mandatory --- district name
            exportlineS += elogic.padTruncString( elogic.getDistrictName(Year,District,Master.getConnection()) ,
                                                  Integer.parseInt(lenHM.get("dname").toString()),
                                                  "L");
//          not mandatory -- school name -- prepopulated for export with blanks
            exportlineS += elogic.padTruncString( "",Integer.parseInt(lenHM.get("sname").toString()),"L");
//          mandatory -- address
            String streetS = "";
            // These start as "" so that a failed address lookup still writes blank fields of the
            // right widths. That keeps every later field in place.
            String cityS = "";
            String stateS = "";
            String zipS = "";
            String countyS = "";
            try {
                HashMap tmpHM = elogic.getDistrictAddress(Year,District,Master.getConnection());
                streetS = (String)tmpHM.get("street");
                cityS = (String)tmpHM.get("city");
                stateS = (String)tmpHM.get("state");
                zipS = (String)tmpHM.get("zip");
                countyS = (String)tmpHM.get("county");
                tmpHM = null;

                if (streetS == null) { streetS = ""; }
                streetS = streetS.trim();

                if (cityS == null) { cityS = ""; }
                cityS = cityS.trim();

                if (stateS == null) { stateS = ""; }
                stateS = stateS.trim();

                if (zipS == null) { zipS = ""; }
                zipS = zipS.trim();

                if (countyS == null) { countyS = ""; }
                countyS = countyS.trim();

            }
            catch (Exception getdinfo) {
                getdinfo.printStackTrace();
            }

            //determine the file name
            String directoryFilenameS = directoryS;
            // The name is the directory plus "E5-", the state, "-", the survey year and ".txt".
            // For example, "/out/" with state "AB" and survey year "Y1" gives "/out/E5-AB-Y1.txt".
            // If this step throws, the name stays as the bare directory path.
            try { //survey year
                String surveyrS = elogic.getSurveyYear(Master.getConnection(),Year,District);
                if (surveyrS == null) { surveyrS = "";}
                surveyrS = surveyrS.trim();
                directoryFilenameS += "E5-"+stateS+"-"+surveyrS+".txt";
            }
            catch (Exception fname) {
                fname.printStackTrace();
            }
//          street
            exportlineS += elogic.padTruncString( streetS,Integer.parseInt(lenHM.get("street").toString()),"L");
//          city
            exportlineS += elogic.padTruncString( cityS , Integer.parseInt(lenHM.get("city").toString()), "L");
//          state
            exportlineS += elogic.padTruncString( stateS , Integer.parseInt(lenHM.get("state").toString()), "L");
//          zip
            exportlineS += elogic.padTruncString( zipS , Integer.parseInt(lenHM.get("zip").toString()), "L");
//          county
            exportlineS += elogic.padTruncString( countyS , Integer.parseInt(lenHM.get("county").toString()), "L");
//          schools operated
            exportlineS += elogic.padTruncString( schoolsOperTF.getText(), Integer.parseInt(lenHM.get("tschools").toString()), "R");
//          annexes
            exportlineS += elogic.padTruncString( annexesTF.getText(), Integer.parseInt(lenHM.get("annex").toString()), "R");
//          total enrollment
            exportlineS += elogic.padTruncString( elogic.getTotalOct1Enrollment(Year,District,Master.getConnection()) , Integer.parseInt(lenHM.get("enrol").toString()), "R");
//          authority --- Yes or No
            String authorityS = "N";
            // The authority field is a single flag, "Y" when the box is checked and "N" otherwise.
            if (authchkYes.isSelected() == true) {
                authorityS = "Y";
            }
            exportlineS += elogic.padTruncString( authorityS , Integer.parseInt(lenHM.get("athority").toString()), "L");
//          not mandatory ---- blank
            exportlineS += elogic.padTruncString( "" , Integer.parseInt(lenHM.get("blank").toString()), "L");

//          the following counts are written per table row
            String m1S, m2S, m3S, m4S, m5S, m6S, m7S;
            String f1S, f2S, f3S, f4S, f5S, f6S, f7S;
            // These hold one row at a time. Every row overwrites them, and nothing is carried over
            // from the row before.
            int ttlI=0, othI=0, mwI=0, mbI=0, mhI=0, maI=0, miI=0, fwI=0, fbI=0, fhI=0, faI=0, fiI=0, mpI=0, mmrI=0, fpI=0, fmrI=0;
            m1S=m2S=m3S=m4S=m5S=m6S=m7S="";
            f1S=f2S=f3S=f4S=f5S=f6S=f7S="";
            //loop the data
            for (int tI=0; tI < myTable.getModel().getRowCount(); tI++) {
                //cols -> #0 Pos, #1 Total, #2 H/L, #3 H/F, #4 W/L, #5 B/L, #6 A/L, #7 P/L, #8 I/L, #9 M/L, #10 W/F, #11 B/F, #12 A/F, #13 P/F, #14 I/F, #15 M/F, #16 Oth
                m1S = myTable.getModel().getValueAt(tI,2).toString();  //M Hispanic
                f1S = myTable.getModel().getValueAt(tI,3).toString();  //F Hispanic
                m2S = myTable.getModel().getValueAt(tI,4).toString();  //M White
                m3S = myTable.getModel().getValueAt(tI,5).toString();  //M Black
                m4S = myTable.getModel().getValueAt(tI,6).toString();  //M Asian
                m5S = myTable.getModel().getValueAt(tI,7).toString();  //M Pacific Islander
                m6S = myTable.getModel().getValueAt(tI,8).toString();  //M American Indian
                m7S = myTable.getModel().getValueAt(tI,9).toString();  //M Multi-Racial
                f2S = myTable.getModel().getValueAt(tI,10).toString(); //F White
                f3S = myTable.getModel().getValueAt(tI,11).toString(); //F Black
                f4S = myTable.getModel().getValueAt(tI,12).toString(); //F Asian
                f5S = myTable.getModel().getValueAt(tI,13).toString(); //F Pacific Islander
                f6S = myTable.getModel().getValueAt(tI,14).toString(); //F American Indian
                f7S = myTable.getModel().getValueAt(tI,15).toString(); //F Multi-Racial

                // validCounts turns each cell text into the number that is written out.
                mhI = elogic.validCounts(m1S);
                fhI = elogic.validCounts(f1S);
                mwI = elogic.validCounts(m2S);
                mbI = elogic.validCounts(m3S);
                maI = elogic.validCounts(m4S);
                mpI = elogic.validCounts(m5S);
                miI = elogic.validCounts(m6S);
                mmrI = elogic.validCounts(m7S);
                fwI = elogic.validCounts(f2S);
                fbI = elogic.validCounts(f3S);
                faI = elogic.validCounts(f4S);
                fpI = elogic.validCounts(f5S);
                fiI = elogic.validCounts(f6S);
                fmrI = elogic.validCounts(f7S);
                exportlineS += elogic.padTruncString( String.valueOf(mhI) , Integer.parseInt(lenHM.get("2").toString()), "R");
                exportlineS += elogic.padTruncString( String.valueOf(fhI) , Integer.parseInt(lenHM.get("3").toString()), "R");
                exportlineS += elogic.padTruncString( String.valueOf(mwI) , Integer.parseInt(lenHM.get("4").toString()), "R");
                exportlineS += elogic.padTruncString( String.valueOf(mbI) , Integer.parseInt(lenHM.get("5").toString()), "R");
                exportlineS += elogic.padTruncString( String.valueOf(maI) , Integer.parseInt(lenHM.get("6").toString()), "R");
                exportlineS += elogic.padTruncString( String.valueOf(mpI) , Integer.parseInt(lenHM.get("7").toString()), "R");
                exportlineS += elogic.padTruncString( String.valueOf(miI) , Integer.parseInt(lenHM.get("8").toString()), "R");
                exportlineS += elogic.padTruncString( String.valueOf(mmrI) , Integer.parseInt(lenHM.get("9").toString()), "R");
                exportlineS += elogic.padTruncString( String.valueOf(fwI) , Integer.parseInt(lenHM.get("10").toString()), "R");
                exportlineS += elogic.padTruncString( String.valueOf(fbI) , Integer.parseInt(lenHM.get("11").toString()), "R");
                exportlineS += elogic.padTruncString( String.valueOf(faI) , Integer.parseInt(lenHM.get("12").toString()), "R");
                exportlineS += elogic.padTruncString( String.valueOf(fpI) , Integer.parseInt(lenHM.get("13").toString()), "R");
                exportlineS += elogic.padTruncString( String.valueOf(fiI) , Integer.parseInt(lenHM.get("14").toString()), "R");
                exportlineS += elogic.padTruncString( String.valueOf(fmrI) , Integer.parseInt(lenHM.get("15").toString()), "R");
//      Total
                //minus other
                try {
                    String ttlS = myTable.getModel().getValueAt(tI,1).toString();
                    String othS = myTable.getModel().getValueAt(tI,16).toString();
                    ttlI = elogic.validCounts(ttlS);
                    othI = elogic.validCounts(othS);
                    // The exported total leaves out the "Oth" column and is never negative. For
                    // example, a total of 12 with other 3 writes 9, and a total of 2 with other 5
                    // writes 0.
                    ttlI = ttlI - othI;
                    if (ttlI < 0) { ttlI = 0; }
                    exportlineS += elogic.padTruncString( String.valueOf(ttlI) , Integer.parseInt(lenHM.get("1").toString()), "R");
                }
                catch (Exception getttl) {
                    getttl.printStackTrace();
                    // A blank field of the same width is written on failure, so the fields after
                    // it stay in position.
                    exportlineS += elogic.padTruncString( "" , Integer.parseInt(lenHM.get("1").toString()), "R");
                }
            }

//          certification title
            exportlineS += elogic.padTruncString( certtitleS,Integer.parseInt(lenHM.get("certtitle").toString()),"L");
//          certification name
            exportlineS += elogic.padTruncString( certnameS,Integer.parseInt(lenHM.get("certname").toString()),"L");
//          certification telephone number
            exportlineS += elogic.padTruncString( certphoneS,Integer.parseInt(lenHM.get("telephone").toString()),"L");
//          certification email address
            exportlineS += elogic.padTruncString( certemailS,Integer.parseInt(lenHM.get("emailaddr").toString()),"L");

            //now write the fixed length file
            PamsData errPD = elogic.createFixedLenFile(exportlineS,directoryFilenameS);
            elogic = null;
            Vector errV = new Vector(1,1);
            // Only the first error row is shown. An error list whose first entry is blank shows
            // neither an error nor the success message.
            if (errPD != null) {
              errV = errPD.get_ROWS();
            }
            errPD = null;
            if (errV == null) { errV = new Vector(1,1); }

            if (errV.size() > 0) {
                try {
                    String errmsgS = errV.elementAt(0).toString();
                    if (errmsgS == null) { errmsgS = ""; }
                    errmsgS = errmsgS.trim();
                    if (errmsgS.equals("") == false) {
                        new showDialog(getContentPane(),"Problem found while exporting the data."+
                                                        "\n\nERROR:\n\n"+
                                                        errmsgS,true);
                    }
                }
                catch (Exception showerr) {
                    showerr.printStackTrace();
                }
            }
            else {
                //show message saying files were created successfully
                JOptionPane.showMessageDialog(this,"Export file(s) have been created in "+directoryFilenameS,"Data files successfully created",JOptionPane.INFORMATION_MESSAGE);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            System.out.println("in 'exportFiles()', exception allEx is:  "+e.getMessage());
            System.out.println("unable to create the export file");

            new showDialog(getContentPane(),"No export file was created",true);
        }
    } //end of exportFile

    /**
     * For "ALL", this prints the all-schools summary first and then one summary per school. The
     * detail list is printed too when chkYes is checked. For one school, it prints just that
     * school.
     */
    public void cmdPrint_actionPerformed(ActionEvent e){
        //allow for printing of all schools at once
        String schoolName = "";
        schoolName = get_schoolName();
        String program = getVersion();
        String setupOp = "";
        setupOp = get_setupInfo();
        System.out.println("School "+School);

        //reset the origSummaryV
        try {
          // The try also absorbs the case where origSummaryV was never set.
          origSummaryV.removeAllElements();
        }
        catch (Exception resetorigvec) {
          //do nothing
        }

        //if School ALL begin loop through all schools and print
        if (School.equals("ALL")) {
            //save original table for later restoring
            origSummaryV = (Vector)myTableVector.clone();
            printEEOCReport(myTable, "All Schools", "EEOC Summary Report", "");
            //loop through all schools building concurrent summary and slave reports
            create_school_vector();
            for (int i=0; i<schoolV.size(); i++) {
                School = schoolV.elementAt(i).toString();
                schoolName = get_schoolName();
                // Rebuilds the table data for the current School. The check and the prints below
                // read from this rebuilt data.
                create_empVector(); //so that if slave info or not needs to be printed, it is calculated

                //test the already loaded table for at least one non empty cell
                boolean hasdataBool = false;
                // A school is printed only if at least one cell in its table is non-empty, so
                // schools with no data produce no pages.
                try {
                    if (myTable != null && myTable.getModel().getRowCount() > 0) {   //test for valid row count
                        for (int rI=0; rI < myTable.getModel().getRowCount(); rI++) {
                            for (int cI=0; cI < myTable.getModel().getColumnCount(); cI++) {
                                String valS = myTable.getModel().getValueAt(rI,cI).toString();
                                if (valS.equals("") == false) {
                                    hasdataBool = true;
                                    break;
                                }
                            }
                            if (hasdataBool == true) {
                                break;
                            }
                        }
                    }
                }
                catch (Exception testdetdata) {
                    System.out.println("exception 'testdetdata' is:  "+testdetdata.toString());
                }
                //only do the following if detail data exists
                if (hasdataBool == true) {
                    printEEOCReport(myTable, schoolName, "EEOC Summary Report", "");
                    // Whether the detail list is printed depends on a user setting.
                    if (chkYes.isSelected() == true) {
                        String empTotal = String.valueOf(myTable3.getModel().getRowCount());
                        System.out.println("myTable3 rowCount "+myTable3.getRowCount());
                        new peSeparationListPrint(myTable3, myHeaders3, schoolName, "EEOC Detail Report", program, setupOp, empTotal);
                    }
                }
            } //end of schoolV for loop
            try {
                //replace School variable with ALL and restore original data to table
                School = "ALL";
                myTableVector = (Vector)origSummaryV.clone();
                create_table();
            }
            catch (Exception restorigdetprt) {
                System.out.println("exception 'restorigdetprt' is:  "+restorigdetprt.toString());
            }
        } //end of if School ALL
        else {
          printEEOCReport(myTable, schoolName, "EEOC Summary Report", "");
          if (chkYes.isSelected() == true) {
              String empTotal = String.valueOf(myTable3.getModel().getRowCount());
              System.out.println("myTable3 rowCount "+myTable3.getRowCount());
              new peSeparationListPrint(myTable3, myHeaders3, schoolName, "EEOC Detail Report", program, setupOp, empTotal);
          }
        }

    }

    /**
     * Prints myTable4 as a detail report, with its row count shown as the total count.
     */
    public void cmdPrint2_actionPerformed(ActionEvent e){
      String schoolName = get_schoolName();
      String empTotal = String.valueOf(myTable4.getModel().getRowCount());
      try {
        printEEOCReport(myTable4, schoolName, "EEOC Detail Report", "Total Count " + empTotal);
      } catch(Exception e2) {
        e2.printStackTrace();
      }
    } //end of cmdPrint2_actionPerformed

    /**
     * Closes only subBox. The main window stays open.
     */
    public void cmdClose_actionPerformed(ActionEvent evt){
      try {
        if (subBox != null) {
          subBox.setVisible(false);
          subBox.dispose();
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }

    public void cmdHelp_actionPerformed(ActionEvent evt) {
        new ApplicationHelpScreen("helppeEEOCreport");
    }

    /**
     * Clearing threadOpen tells the processing thread to stop. The reference is then dropped
     * before the window is disposed.
     */
    public void cmdQuit_actionPerformed(ActionEvent evt){
        closeall();
        if (sidThread != null) { //close thread
            threadOpen = false;
            System.out.println("closing processing thread.");
            sidThread = null;
        }
        dispose();
    }

    public void cmdCancel_actionPerformed(ActionEvent e) {
      helpBox.dispose();
      setupBox.dispose();
    }

    /**
     * Prints one row per position field, pairing txtPosition[r] with txtFunction[r]. Both arrays
     * must be at least as long as txtPosition, or the loop throws and nothing is printed.
     */
    public void printobjB_actionPerformed(ActionEvent ev) {
      try {
        helpBox.dispose();
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      try {
        //open a vector for the table
        Vector widthsV = new Vector(1,1);
        // The widths line up with the headers by index: 175 for Position and 400 for Obj/Func. A
        // third column would need a third width, or the width loop throws.
        widthsV.addElement(new Integer(175));
        widthsV.addElement(new Integer(400));

        Vector headsV = new Vector(1,1);
        headsV.addElement("Position");
        headsV.addElement("Obj/Func");

        JTextField posTF, objfuncTF;
        String posS, objfuncsS;
        Vector rowsV = new Vector(1,1);
        Vector rV;
        for (int r=0; r<txtPosition.length; r++) {
          rV  = new Vector(1,1);
          posTF = txtPosition[r];
          objfuncTF = txtFunction[r];
          posS = StringUtil.scrub(posTF.getText());
          objfuncsS = StringUtil.scrub(objfuncTF.getText());
          rV.addElement(posS);
          rV.addElement(objfuncsS);
          rowsV.addElement((Vector)rV.clone());
          rV = null;
          posTF = null;
          posS = null;
        } //end of for txtPosition
        // With no position fields there are no rows, and nothing is sent to the printer.
        if (rowsV.size() > 0) {
          //send the table to the printer
          try {
            JTable prtTable = new JTable();
            prtTable = new JTable(rowsV,headsV);

            //set column widths for printing
            for (int pI=0; pI < prtTable.getColumnModel().getColumnCount(); pI++) {
              // Sets the width of each print column from widthsV, indexed by column position.
              prtTable.getColumnModel().getColumn(pI).setWidth(Integer.parseInt(String.valueOf(widthsV.elementAt(pI))));
            }
            String headerS = "EEOC Object Function Assignments";
            String subheaderS = "District  "+District;
            String left1S, left2S, left3S,
                   right1S, right2S;
            left1S = left2S = left3S = "";
            right1S = right2S = "";
            String footleft1S = "";
            String footleft2S = "";
            String footright1S = "";
         //printTable
            miscPrintJasperReport jr = new miscPrintJasperReport(prtTable,
                                                                 2,
                                                                 headerS,
                                                                 subheaderS, //subtitleS,
                                                                 left1S,     //infoLeft1S,
                                                                 left2S,     //infoLeft2S,
                                                                 left3S,     //infoLeft3S,
                                                                 right1S,    //infoRight1S,
                                                                 right2S,    //infoRight2S,
                                                                 footleft1S, //footLeft1S,
                                                                 footleft2S, //footLeft2S,
                                                                 footright1S,//footRight1S,
                                                                 8,          //hFontSize
                                                                 8);         //bFontSize
            //release objects
            prtTable = null;
            jr = null;
          }
          catch (Exception e) {
            e.printStackTrace();
          }
        } //end of if rows exist
        headsV = null;
        rowsV = null;
        widthsV = null;
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    } //end of printobjB_actionPerformed

} //end of the class
