package pams.stumaster;
import java.awt.Container;
import java.util.Vector;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.ExcelAdapter;

/**
 * Swing frame that shows one of ten report layouts in a single table, rebuilding the table each
 * time a layout or its rows change.
 */
public class stRenaissanceLearnMgmtDataInterface extends javax.swing.JFrame
{
    String schoolYearS = "";
    javax.swing.JScrollPane myTblScroll = new javax.swing.JScrollPane();
    javax.swing.JTable myTable =  new javax.swing.JTable();
    stRenaisLearnMDInterfaceTblModel renaLearnTM;
    Container thisPane;
    String titleinfoS = "RENAISSANCE LEARNING DATA INTERFACE";
    javax.swing.JLabel mainscrnPanelInfoLabel = new javax.swing.JLabel(titleinfoS);
    pams.misc.showDialog myDialog;
    javax.swing.JPanel myTablePanel = new javax.swing.JPanel();
      
    /**
     *This method is used to build colsV Vectors which contain
     *the information needed to build and/or operate on a given
     *table
     *
     *@param vecnumI serves as a switch to determine WHICH table
     *is being referenced
     */
    
    Vector buildtablevectors(int vecnumI)
    {
        // Each element is one column's descriptor Vector: [0] heading, [1] tooltip, [2] width in
        // pixels as a String, [3] column class, [4] report title; createScreensTable and
        // setColumnSizesTips read it by these positions.
        Vector returnV = new Vector(1,1);
        try
        {
            Vector colsV = new Vector(1,1);
            String titleS = "";
            // A vecnumI outside 1 to 10 matches no case and returns an empty Vector, which
            // createBlankTable treats as nothing to draw.
            switch (vecnumI)
            {
                case 1:
                {
                    titleS = "SCHOOL REPORT";
                    // The loop bound must equal the number of cases below; a higher bound adds
                    // columns with an empty heading, tooltip and width.
                    for (int ncolI = 0; ncolI < 4; ncolI++)
                    {
                        String headS = "";
                        String tipS = "";
                        String sizeS = "";
                        switch (ncolI)
                        {
                            case 0:
                            {
                                headS = "SCH";
                                tipS = "Description provided unique identifier";
                                // Widths are kept as Strings and parsed in setColumnSizesTips; a
                                // value that fails to parse leaves that column at 25 pixels.
                                sizeS = "50";
                                break;
                            }
                            case 1:
                            {
                                headS = "SCH NAME";
                                tipS = "Full name of the school";
                                sizeS = "200";
                                break;
                            }
                            case 2:
                            {
                                headS = "LOW GD";
                                tipS = "Lowest enrolled grade";
                                sizeS = "60";
                                break;
                            }
                            case 3:
                            {
                                headS = "UP GD";
                                tipS = "Highest enrolled grade";
                                sizeS = "50";
                                break;
                            }
                        }
                        colsV = new Vector(1,1);
                        colsV.addElement(headS);
                        colsV.addElement(tipS);
                        colsV.addElement(sizeS);
                        // Every column is declared String, whatever its content.
                        colsV.addElement(String.class);
                        // Only the first column's title is read back, to label the screen, but
                        // every descriptor carries it so any column can stand for the table.
                        colsV.addElement(titleS);
                        returnV.addElement(colsV);
                    }
                    break;
                }
                case 2:
                {
                    titleS = "SCHOOL YEAR REPORT";
                    for (int ncolI = 0; ncolI < 5; ncolI++)
                    {
                        String headS = "";
                        String tipS = "";
                        String sizeS = "";
                        switch (ncolI)
                        {
                            case 0:
                            {
                                headS = "SCH";
                                tipS = "Description provided unique identifier - school`s number";
                                sizeS = "50";
                                break;
                            }
                            case 1:
                            {
                                headS = "SCH YR";
                                tipS = "School year session";
                                sizeS = "60";
                                break;
                            }
                            case 2:
                            {
                                headS = "YR DESC";
                                tipS = "Description of school year";
                                sizeS = "80";
                                break;
                            }
                            case 3:
                            {
                                headS = "S DATE";
                                tipS = "Starting date of school for the school year";
                                sizeS = "80";
                                break;
                            }
                            case 4:
                            {
                                headS = "E DATE";
                                tipS = "Ending date of school for the school year";
                                sizeS = "80";
                                break;
                            }
                        }
                        colsV = new Vector(1,1);
                        colsV.addElement(headS);
                        colsV.addElement(tipS);
                        colsV.addElement(sizeS);
                        colsV.addElement(String.class);
                        colsV.addElement(titleS);
                        returnV.addElement(colsV);
                    }
                    break;
                }
                case 3:
                {
                    titleS = "SCHOOL PERIOD REPORT";
                    for (int ncolI = 0; ncolI < 7; ncolI++)
                    {
                        String headS = "";
                        String tipS = "";
                        String sizeS = "";
                        switch (ncolI)
                        {
                            case 0:
                            {
                                headS = "SCH";
                                // Tooltips wrapped in html tags are rendered by Swing as HTML, so
                                // the br tags give line breaks; plain tooltips show on one line.
                                String schtipS = "<html><body>" +
                                "<br>" +
                                "Foreign key from School representing the<br>" +
                                "school associated with this school period.<br>" +
                                "</body></html>";
                                tipS = schtipS;
                                sizeS = "30";
                                break;
                            }
                            case 1:
                            {
                                headS = "SCH PD ID";
                                tipS = "Provided unique identifier for the given school period.";
                                sizeS = "200";
                                break;
                            }
                            case 2:
                            {
                                headS = "YEAR ID";
                                String yridtipS = "<html><body>" +
                                "<br>" +
                                "Foreign key from cust_SchoolYear representing the<br>" +
                                "school year associated with this school period.<br>" +
                                "</body></html>";
                                tipS = yridtipS;
                                sizeS = "60";
                                break;
                            }
                            case 3:
                            {
                                headS = "PD TYPE";
                                tipS = "Code representing the period type";
                                sizeS = "70";
                                break;
                            }
                            case 4:
                            {
                                headS = "PD DESC";
                                tipS = "School period description";
                                sizeS = "200";
                                break;
                            }
                            case 5:
                            {
                                headS = "S DATE";
                                tipS = "Start date of school period";
                                sizeS = "80";
                                break;
                            }
                            case 6:
                            {
                                headS = "E DATE";
                                tipS = "End date of school period";
                                sizeS = "80";
                                break;
                            }
                        }
                        colsV = new Vector(1,1);
                        colsV.addElement(headS);
                        colsV.addElement(tipS);
                        colsV.addElement(sizeS);
                        colsV.addElement(String.class);
                        colsV.addElement(titleS);
                        returnV.addElement(colsV);
                    }
                    break;
                }
                case 4:
                {
                    titleS = "STUDENT REPORT";
                    for (int ncolI = 0; ncolI < 8; ncolI++)
                    {
                        String headS = "";
                        String tipS = "";
                        String sizeS = "";
                        switch (ncolI)
                        {
                            case 0:
                            {
                                headS = "SCH";
                                String schidtipS = "<html><body>" +
                                "<br>" +
                                "Foreign key from School representing the<br>" +
                                "school associated with the student.<br>" +
                                "</body></html>";
                                tipS = schidtipS;
                                sizeS = "30";
                                break;
                            }
                            case 1:
                            {
                                headS = "SSN";
                                tipS = "Student`s social security number";
                                sizeS = "90";
                                break;
                            }
                            case 2:
                            {
                                headS = "PREV ID";
                                tipS = "Unique identifier for each student (sidno)";
                                sizeS = "70";
                                break;
                            }
                            case 3:
                            {
                                headS = "FNAME";
                                tipS = "Student`s first name";
                                sizeS = "100";
                                break;
                            }
                            case 4:
                            {
                                headS = "MNAME";
                                tipS = "Student`s middle name";
                                sizeS = "100";
                                break;
                            }
                            case 5:
                            {
                                headS = "LNAME";
                                tipS = "Student`s last name";
                                sizeS = "100";
                                break;
                            }
                            case 6:
                            {
                                headS = "GENDER";
                                tipS = "Student`s gender (M, F, U - undefined)";
                                sizeS = "60";
                                break;
                            }
                            case 7:
                            {
                                headS = "GRADE";
                                tipS = "Student`s current grade level";
                                sizeS = "60";
                                break;
                            }
                        }
                        colsV = new Vector(1,1);
                        colsV.addElement(headS);
                        colsV.addElement(tipS);
                        colsV.addElement(sizeS);
                        colsV.addElement(String.class);
                        colsV.addElement(titleS);
                        returnV.addElement(colsV);
                    }
                    break;
                }
                case 5:
                {
                    titleS = "PERSONNEL REPORT";
                    for (int ncolI = 0; ncolI < 6; ncolI++)
                    {
                        String headS = "";
                        String tipS = "";
                        String sizeS = "";
                        switch (ncolI)
                        {
                            case 0:
                            {
                                headS = "SCH";
                                String schidtipS = "<html><body>" +
                                "<br>" +
                                "Foreign key from School representing the<br>" +
                                "school associated with the personnel.<br>" +
                                "</body></html>";
                                tipS = schidtipS;
                                sizeS = "30";
                                break;
                            }
                            case 1:
                            {
                                headS = "PREV ID";
                                tipS = "Provided unique identifier for each personnel (staff id)";
                                sizeS = "70";
                                break;
                            }
                            case 2:
                            {
                                headS = "FNAME";
                                tipS = "Personnel`s first name";
                                sizeS = "100";
                                break;
                            }
                            case 3:
                            {
                                headS = "MNAME";
                                tipS = "Personnel`s middle name";
                                sizeS = "100";
                                break;
                            }
                            case 4:
                            {
                                headS = "LNAME";
                                tipS = "Personnel's last name";
                                sizeS = "100";
                                break;
                            }
                            case 5:
                            {
                                headS = "POS ID";
                                String posidtipS = "<html><body>" +
                                "<br>" +
                                "Representing the personnel roll:<br><br>" +
                                "T-teacher, J-Janitor, etc.<br>" +
                                "</body></html>";
                                tipS = posidtipS;
                                sizeS = "60";
                                break;
                            }                            
                        }
                        colsV = new Vector(1,1);
                        colsV.addElement(headS);
                        colsV.addElement(tipS);
                        colsV.addElement(sizeS);
                        colsV.addElement(String.class);
                        colsV.addElement(titleS);
                        returnV.addElement(colsV);
                    }
                    break;
                }
                case 6:
                {
                    titleS = "COURSE REPORT";
                    for (int ncolI = 0; ncolI < 4; ncolI++)
                    {
                        String headS = "";
                        String tipS = "";
                        String sizeS = "";
                        switch (ncolI)
                        {
                            case 0:
                            {
                                headS = "SCH";
                                String schidtipS = "<html><body>" +
                                "<br>" +
                                "Foreign key from School representing the<br>" +
                                "school associated with the course.<br>" +
                                "</body></html>";
                                tipS = schidtipS;
                                sizeS = "30";
                                break;
                            }
                            case 1:
                            {
                                headS = "COURSE ID";
                                tipS = "Provided unique identifier for each course - name and grade";
                                sizeS = "150";
                                break;
                            }
                            case 2:
                            {
                                headS = "COURSE NAME";
                                tipS = "Name of the course";
                                sizeS = "150";
                                break;
                            }
                            case 3:
                            {
                                headS = "GD LEVEL";
                                tipS = "Code used to represent the grade level of the course";
                                sizeS = "60";
                                break;
                            }                            
                        }
                        colsV = new Vector(1,1);
                        colsV.addElement(headS);
                        colsV.addElement(tipS);
                        colsV.addElement(sizeS);
                        colsV.addElement(String.class);
                        colsV.addElement(titleS);
                        returnV.addElement(colsV);
                    }
                    break;
                }
                case 7:
                {
                    titleS = "CLASS REPORT";
                    for (int ncolI = 0; ncolI < 4; ncolI++)
                    {
                        String headS = "";
                        String tipS = "";
                        String sizeS = "";
                        switch (ncolI)
                        {
                            case 0:
                            {
                                headS = "SCH";
                                String schidtipS = "<html><body>" +
                                "<br>" +
                                "Foreign key from School representing the<br>" +
                                "school associated with the class.<br>" +
                                "</body></html>";
                                tipS = schidtipS;
                                sizeS = "30";
                                break;
                            }
                            case 1:
                            {
                                headS = "CLASS ID";
                                tipS = "Provided unique identifier for the given class (section number)";
                                sizeS = "60";
                                break;
                            }
                            case 2:
                            {
                                headS = "SCH PD ID";
                                String schpdidtipS = "<html><body>" +
                                "<br>" +
                                "Foreign key from School Period representing the<br>" +
                                "period type associated with this class (semester).<br>" +
                                "</body></html>";
                                tipS = schpdidtipS;
                                sizeS = "70";
                                break;
                            }
                            case 3:
                            {
                                headS = "COURSE ID";
                                String crsidtipS = "<html><body>" +
                                "<br>" +
                                "Foreign key from Course representing the<br>" +
                                "course associated with this class - name and grade.<br>" +
                                "</body></html>";
                                tipS = crsidtipS;
                                sizeS = "150";
                                break;
                            }
                        }
                        colsV = new Vector(1,1);
                        colsV.addElement(headS);
                        colsV.addElement(tipS);
                        colsV.addElement(sizeS);
                        colsV.addElement(String.class);
                        colsV.addElement(titleS);
                        returnV.addElement(colsV);
                    }
                    break;
                }
                case 8:
                {
                    titleS = "CLASS ROSTER REPORT";
                    for (int ncolI = 0; ncolI < 3; ncolI++)
                    {
                        String headS = "";
                        String tipS = "";
                        String sizeS = "";
                        switch (ncolI)
                        {
                            case 0:
                            {
                                headS = "SCH";
                                String schidtipS = "<html><body>" +
                                "<br>" +
                                "Combines with classid to make the record unique<br>" +
                                "per school (school number).<br>" +
                                "</body></html>";
                                tipS = schidtipS;
                                sizeS = "60";
                                break;
                            }
                            case 1:
                            {
                                headS = "CLASS ID";
                                String classidtipS = "<html><body>" +
                                "<br>" +
                                "Foreign key from Class representing the<br>" +
                                "class student is enrolled in (section number).<br>" +
                                "</body></html>";
                                tipS = classidtipS;
                                sizeS = "60";
                                break;
                            }
                            case 2:
                            {
                                headS = "PREV ID";
                                String previdtipS = "<html><body>" +
                                "<br>" +
                                "Foreign key from Student representing the<br>" +
                                "student id associated to the class (sidno).<br>" +
                                "</body></html>";
                                tipS = previdtipS;
                                sizeS = "60";
                                break;
                            }
                        }
                        colsV = new Vector(1,1);
                        colsV.addElement(headS);
                        colsV.addElement(tipS);
                        colsV.addElement(sizeS);
                        colsV.addElement(String.class);
                        colsV.addElement(titleS);
                        returnV.addElement(colsV);
                    }
                    break;
                }
                case 9:
                {
                    titleS = "CLASS STAFF REPORT";
                    for (int ncolI = 0; ncolI < 4; ncolI++)
                    {
                        String headS = "";
                        String tipS = "";
                        String sizeS = "";
                        switch (ncolI)
                        {
                            case 0:
                            {
                                headS = "SCH";
                                String schidtipS = "<html><body>" +
                                "<br>" +
                                "Combines with classid to make the record unique<br>" +
                                "per school (school number).<br>" +
                                "</body></html>";
                                tipS = schidtipS;
                                sizeS = "30";
                                break;
                            }
                            case 1:
                            {
                                headS = "CLASS ID";
                                String classidtipS = "<html><body>" +
                                "<br>" +
                                "Foreign key from Class representing the class<br>" +
                                "this staff teaches. (section number)<br>" +
                                "</body></html>";
                                tipS = classidtipS;
                                sizeS = "60";
                                break;
                            }
                            case 2:
                            {
                                headS = "PREV ID NUM";
                                String previdtipS = "<html><body>" +
                                "<br>" +
                                "Foreign key from Personnel representing the<br>" +
                                "identifier of the personnel member (staff id).<br>" +
                                "</body></html>";
                                tipS = previdtipS;
                                sizeS = "80";
                                break;
                            }                       
                            case 3:
                            {
                                headS = "STAFF POS ID";
                                String posidtipS = "<html><body>" +
                                "<br>" +
                                "Representing the personnel roll:<br><br>" +
                                "T-teacher, J-Janitor, etc.<br>" +
                                "</body></html>";
                                tipS = posidtipS;
                                sizeS = "80";
                                break;
                            }
                            
                        }
                        colsV = new Vector(1,1);
                        colsV.addElement(headS);
                        colsV.addElement(tipS);
                        colsV.addElement(sizeS);
                        colsV.addElement(String.class);
                        // This table's descriptors hold the title twice, making six elements;
                        // readers use only indexes 0 to 4, so the extra one is ignored.
                        colsV.addElement(titleS);
                        colsV.addElement(titleS);
                        returnV.addElement(colsV);
                    }
                    break;
                }
                case 10:
                {
                    titleS = "LUNCH CODES REPORT";
                    for (int ncolI = 0; ncolI < 4; ncolI++)
                    {
                        String headS = "";
                        String tipS = "";
                        String sizeS = "";
                        switch (ncolI)
                        {
                            case 0:
                            {
                                headS = "SCH";
                                String schidtipS = "<html><body>" +
                                "<br>" +
                                "Foreign key from School representing the<br>" +
                                "school associated with the student (stschool)<br>" +
                                "</body></html>";
                                tipS = schidtipS;
                                sizeS = "30";
                                break;
                            }
                            case 1:
                            {
                                headS = "PROG ID";
                                String classidtipS = "<html><body>" +
                                "<br>" +
                                "JPAMS Lunch Code Value (lunch)<br>" +
                                "</body></html>";
                                tipS = classidtipS;
                                sizeS = "60";
                                break;
                            }
                            case 2:
                            {
                                headS = "PREV ID";
                                String previdtipS = "<html><body>" +
                                "<br>" +
                                "Unique identifier for each student (stsidno)<br>" +
                                "</body></html>";                                
                                tipS = previdtipS;
                                sizeS = "80";
                                break;
                            }
                            case 3:
                            {
                                headS = "PROG DESC";
                                String posidtipS = "<html><body>" +
                                "<br>" +
                                "Description of the lunch code<br>" +
                                "</body></html>";
                                tipS = posidtipS;
                                sizeS = "125";
                                break;
                            } 
                        }
                        colsV = new Vector(1,1);
                        colsV.addElement(headS);
                        colsV.addElement(tipS);
                        colsV.addElement(sizeS);
                        colsV.addElement(String.class);
                        colsV.addElement(titleS);
                        colsV.addElement(titleS);
                        returnV.addElement(colsV);
                    }
                    break;
                }
            }                        
            // Cleared on both exit paths of the switch; the descriptors already hold their own
            // references to the title string.
            titleS = null;
        }
        catch (Exception buildtblvector) {
            System.out.println("in method 'buildtablevectors', exception buildtblvector is:  " + buildtblvector.toString());
        buildtblvector.printStackTrace();
        myDialog = new pams.misc.showDialog(thisPane, "Problem creating the table information for table number:  " +
        vecnumI + "\n\nERROR:\n\n" + buildtblvector.toString(), true);
        // After a failure the caller gets an empty Vector, not a partial list, so a half-built
        // layout is never shown.
        returnV = new Vector(1,1);
        }
        return returnV;
    }    // end of 'buildtablevectors' method
    
    /**
    *This method is used to clear the screen's table by replacing
    *it with a single blank row
    *
    *@param tblinfoV is used to create the list of blank column
    *headings for the screen's table
    */

    void createBlankTable(Vector tblinfoV)
    {
        try
        {
            // Nothing to draw without column descriptors, and the loop below would make a row with
            // no cells.
            if (tblinfoV == null || tblinfoV.size() < 1) return;
            Vector colsV = new Vector(1,1);
            // One empty cell per column, giving a single blank row so the headings still show.
            for (int vndxI = 0; vndxI < tblinfoV.size(); vndxI++) colsV.addElement("");
            Vector blankTableV = new Vector(1,1);
            blankTableV.addElement(colsV);
            createScreensTable(blankTableV, tblinfoV);
        }
        catch (Exception clearScnEx) {
        System.out.println("in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx.toString());
        clearScnEx.printStackTrace();
        }
    }   // end of 'createBlankTable' method
    
    /**
    *This method kicks off the creation of the JTable on the screen.
    *@param tblrowsV is the vector of rows of information to show
    *@param tblinfoV contains the information used to build the table
    */

    void createScreensTable(Vector tblrowsV, Vector tblinfoV)
    {
        try
        {
            Vector myTblHeadersV = new Vector(1,1);            
            Vector tV = new Vector(1,1);
            try
            {
                //now reset the title above the table
                tV = (Vector) tblinfoV.elementAt(0);
                // Calling toString on a null element throws here, so the null check below never
                // fires; the inner catch logs it and the table is still built.
                String ttitleS = tV.elementAt(4).toString();
                if (ttitleS == null) ttitleS = "";                
                ttitleS = ttitleS.trim();
                // schoolYearS is read as it stands at this call, so it must be set before the
                // table is built for the label to show the year.
                mainscrnPanelInfoLabel.setText(titleinfoS + " (" + ttitleS + ") for year:  " + schoolYearS);
                mainscrnPanelInfoLabel.repaint();
            }
            catch (Exception settitleinfo) {
            System.out.println("in method 'createScreensTable', exception settitleinfo is:  " + settitleinfo.toString());
            settitleinfo.printStackTrace();
            }
            
            // Headings follow the order of tblinfoV, so descriptor order fixes column order.
            for (int vndxI = 0; vndxI < tblinfoV.size(); vndxI++)
            {
                tV = new Vector(1,1);
                tV = (Vector) tblinfoV.elementAt(vndxI);
                String hS = tV.elementAt(0).toString();
                if (hS == null) hS = "";
                hS = hS.trim();
                myTblHeadersV.addElement(hS);
            }
            tV = null;
            try
            {
                // The first call has no scroll pane in the panel yet, so any failure here is
                // ignored on purpose.
                myTablePanel.remove(myTblScroll);
            }
            catch (Exception scrollRmEx) {
            }
            myTable.removeAll();
            myTablePanel.revalidate();
            myTablePanel.repaint();
            // The row and column counts come from the same Vectors given to the model, so they
            // always match its data.
            renaLearnTM = new stRenaisLearnMDInterfaceTblModel(tblrowsV,myTblHeadersV,tblrowsV.size(),myTblHeadersV.size());
            // A new JTable replaces the old one on every call, so anything set on the previous
            // table has to be set again below.
            myTable = new JTable(renaLearnTM);
            try
            {
                // The adapter works on the new table; a failure only loses that feature and the
                // table is shown anyway.
                new ExcelAdapter(myTable);
            }
            catch (Exception setexceladapter) {
                System.out.println("exception setexceladapter is:  " + setexceladapter);
                myDialog = new pams.misc.showDialog(getContentPane(), "Unable to attach the Excel Adapter to the"
                + "\nscreen's table.\n\nERROR:\n\n" + setexceladapter.toString(), true);
            }
            // Reordering is off because setColumnSizesTips matches descriptors to columns by
            // index, and a moved column would break that match.
            myTable.getTableHeader().setReorderingAllowed(false);
            // The value 1 is ListSelectionModel.SINGLE_INTERVAL_SELECTION.
            myTable.getSelectionModel().setSelectionMode(1);
            // With auto resize off, the set pixel widths hold and a wide table scrolls sideways
            // instead of being squeezed.
            myTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
            myTblScroll = new javax.swing.JScrollPane(myTable,(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED), javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            // Widths and renderers are set before the scroll pane goes into the panel, so the
            // table shows at its final size.
            setColumnSizesTips(tblinfoV);
            setstuschedtablewidthheight(tblinfoV);
            myTablePanel.add(myTblScroll);
            myTablePanel.revalidate();
            myTablePanel.repaint();
        }
        catch (Exception createrentblallerr) {
        System.out.println("in 'createScreensTable', exception createrentblallerr is: " + createrentblallerr.toString());
        createrentblallerr.printStackTrace();
        myDialog = new pams.misc.showDialog(getContentPane(), "Unable to show the table containing the results" +
        "\non the main screen.\n\nERROR:\n\n" + createrentblallerr.toString(), true);
        }
    }    // end of 'createScreensTable' method
    
    /**
    *This method sets the columns of a table so they appear correctly
    *and to have any tool tips associated with the columns if there
    *are any
    *@param tblinfoV supplies the table index information this method
    *uses in order to pick up the designated tool tips AND the column sizes
    */

    void setColumnSizesTips(Vector tblinfoV)
    {
        try
        {
            TableColumn column = null;
            int numCols;
            // The loop is bounded by the model's column count, so tblinfoV needs at least that
            // many descriptors; a shorter one throws and skips sizing for the remaining columns.
            numCols = myTable.getModel().getColumnCount();
            // Called before the widths are set, so the per-column widths below win.
            myTable.sizeColumnsToFit(0);
            for (int colcntrI = 0; colcntrI < numCols; colcntrI++)
            {
                Vector tV = (Vector) tblinfoV.elementAt(colcntrI);
                String coltipS = tV.elementAt(1).toString();
                if (coltipS == null) coltipS = "";
                coltipS = coltipS.trim();
                String colsizeS = tV.elementAt(2).toString();
                if (colsizeS == null) colsizeS = "";
                colsizeS = colsizeS.trim();
                // Fallback width of 25 pixels, used when the width string does not parse.
                int colsizeI = 25;
                try
                {
                    colsizeI = pams.misc.Functions.atoi(colsizeS);
                }
                catch (Exception convcolsize) {
                System.out.println("in method 'setColumnSizesTips', exception convcolsize is:  " + convcolsize.toString());
                convcolsize.printStackTrace();
                }
                column = myTable.getColumnModel().getColumn(colcntrI);
                DefaultTableCellRenderer renderer =
                new DefaultTableCellRenderer();
                if (column != null)
                {
                    column.setMinWidth(0);
                    // Widths above 300 are capped at 300 because the max width is set before the
                    // preferred width.
                    column.setMaxWidth(300);
                    column.setPreferredWidth(colsizeI);
                    // Preferred width alone is not applied right away with auto resize off, so the
                    // width is set here as well.
                    column.setWidth(colsizeI);
                    // A new renderer for each column carries that column's own tooltip; one shared
                    // renderer would give every column the last tooltip.
                    renderer.setToolTipText(coltipS);
                    column.setCellRenderer(renderer);
                }
            }
        }
        catch (Exception e)
        {
            System.out.println("In 'setColumnSizes' Exception e is:'" + e);
            System.out.println("Table's columns will NOT be sized");
        }
    }    // end of 'setColumnSizesTips' method
}
