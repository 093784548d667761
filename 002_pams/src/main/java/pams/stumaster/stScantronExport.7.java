package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.Container;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.showDialog;

public class stScantronExport extends JFrame
    {

        JComboBox yrCombo;
        JComboBox distCombo;

        PCLDataLink dlink;

        int defschNdxI;

        Vector schoolsV;

        boolean debugBool;


        String schoolYearS;
        String schoolDistrictS;
        String origSchoolS;
        String saveYrS;
        String origDistrictS;
        boolean hasKP;

        /**
         * A read-only table model over a Vector of row Vectors. Column 0 holds a Boolean selection
         * flag and the remaining columns hold strings. The row and column counts are fixed at
         * construction and are not taken from the data.
         */
        class stScantronSchNumSelTableModel extends AbstractTableModel
            {
                Vector obj = new Vector(1,1);
                Vector h = new Vector(1,1);
                int numRowsI;
                int numColsI;

                public stScantronSchNumSelTableModel(Vector dataSource,
                        Vector headers, int numTableRows, int numTableCols)
                    {
                        // The caller's Vectors are kept rather than copied. Changes made through
                        // setValueAt therefore show up in the caller's data, and the reverse holds
                        // as well.
                        obj = dataSource;
                        h = headers;
                        numRowsI = numTableRows;
                        numColsI = numTableCols;
                    }

                public boolean isCellEditable(int row, int col)
                    {
                        return(false);
                    }

                public int getRowCount()
                    {
                        // The row count is the number passed to the constructor. If the data
                        // Vector holds fewer rows than this, getValueAt throws
                        // ArrayIndexOutOfBoundsException.
                        return(numRowsI);
                    }

                public int getColumnCount()
                    {
                        return(numColsI);
                    }

                public Object getValueAt(int row, int col)
                    {
                        return((Vector)obj.elementAt(row)).elementAt(col);
                    }

                public void setValueAt(Object tblObj, int myRowI, int myColI)
                    {
                        try
                            {
                                Object tmpObj = null;
                                tmpObj = tblObj;
                                String tmpS = "";
                                if (tmpObj != null)
                                    {
                                        tmpS = tmpObj.toString();
                                    }
                                else
                                    {
                                        tmpS = "";
                                    }
                                if (tmpS == null)
                                    {
                                        tmpS = "";
                                    }
                                tmpS = tmpS.trim();
                                // Column 0 is coerced to a Boolean: only the exact trimmed text
                                // "true" gives true, and anything else, including null, gives
                                // false. All other columns are stored as trimmed strings.
                                if (myColI == 0)
                                    {
                                        if (!tmpS.equals("true"))
                                            { tmpS = "false"; }
                                        if (tmpS.equals("false"))
                                            { tmpObj = new Boolean(false); }
                                        else
                                            { tmpObj = new Boolean(true); }
                                    }
                                else
                                    { tmpObj = tmpS; }
                                Vector tmpV = new Vector(1,1);
                                tmpV = (Vector)obj.elementAt(myRowI);
                                // The cell is replaced inside the existing row Vector. The row
                                // must already have at least myColI+1 elements, or setElementAt
                                // throws, and that error is only logged.
                                tmpV.setElementAt(tmpObj,myColI);
                                obj.setElementAt(tmpV,myRowI);
                                try
                                    {
                                        fireTableCellUpdated(myRowI,myColI);
                                    }
                                catch (Exception schsetvalerr)
                                    {
                                        System.out.println("ERROR:  problem setting values in school select table, exception schsetvalerr is:  "+schsetvalerr.toString());
                                        return;
                                    }
                            }
                        catch (Exception setValueEx)
                            {
                                System.out.println("ERROR:  problem setting values in school select table, exception setValueEx is:  "+setValueEx.toString());
                            }
                        return;
                    }

                /*
                * JTable uses this method to determine the default renderer/
                * editor for each cell.  If we didn't implement this method,
                * then the first column would contain text ("true"/"false"),
                * rather than a check box.
                */
                public Class getColumnClass(int col)
                    {
                        Class returnClass = String.class;
                        if (col == 0)
                            {
                                returnClass = Boolean.class;
                            }
                        return(returnClass);
                    }

                public String getColumnName(int col)
                    {
                        return (h.elementAt(col)).toString();
                    }

            }



        void showDate (JTextField datetxt, Container inPane)
            {
                try
                    {
                        String curDateStr = datetxt.getText();
                        // Accepts undelimited dates in MMDDYY form (six characters) or MMDDYYYY
                        // form (eight characters), inserting slashes. For example, "031514"
                        // becomes "03/15/14". Any other length is passed on as typed.
                        if (curDateStr.length() == 6)
                            {
                                String month = curDateStr.substring(0, 2);
                                String day = curDateStr.substring(2, 4);
                                String year = curDateStr.substring(4, 6);
                                curDateStr = month + "/" + day + "/" + year;
                            }
                        if (curDateStr.length() == 8) {
                                String month = curDateStr.substring(0, 2);
                                String day = curDateStr.substring(2, 4);
                                String year = curDateStr.substring(4, 8);
                                curDateStr = month + "/" + day + "/" + year;
                            }
                        // This check comes after length() has already been called, so a null text
                        // would have thrown above and ended in the catch.
                        if (curDateStr != null)
                            {
                                curDateStr = curDateStr.trim();
                            }
                        GetADate newDate = new GetADate(curDateStr);
                        String newDateStr = newDate.UsersInputDate;
                        if (newDateStr == null)
                            {
                                newDateStr = "";
                            }
                        FormatDate fd = new FormatDate(newDateStr);
                        String formDateStr = fd.returnFormattedDate;
                        String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
                        // dateCheck is fixed at false, so the weekend check below never runs and
                        // the formatted date is always written back.
                        boolean dateCheck = false;
                        if (dateCheck == true)
                            {

                                int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
                                int setDay = Integer.parseInt(finDateStr.substring(3, 5));
                                int setYear = Integer.parseInt(finDateStr.substring(6, 10));
                                // GregorianCalendar months are zero-based, and setMonth is passed
                                // straight through from the date text.
                                Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
                                int day = today.get(Calendar.DAY_OF_WEEK);
                                if ((day == Calendar.SATURDAY) || (day == Calendar.SUNDAY))
                                    {
                                        JOptionPane.showMessageDialog(inPane, "The CHOSEN DAY FALLS ON A WEEKEND.", "CHECKING CALENDAR DAY", JOptionPane.INFORMATION_MESSAGE);
                                        return;
                                    }
                                datetxt.setText(finDateStr);
                            }
                        else
                            {
                                datetxt.setText(finDateStr);
                            }
                    }
                catch (Exception showdateselscrnerr)
                    {
                        System.out.println("in method 'showDate', exception showdateselscrnerr is:  "+showdateselscrnerr.toString());
                        showdateselscrnerr.printStackTrace();
                        new showDialog(inPane, "Problem showing the date selection screen.\n\nERROR:\n\n"+showdateselscrnerr.toString(), true);
                    }
                return;
            }

        Vector getYears (Container inPane)
            {
                Vector yrsV = new Vector(1,1);
                try
                    {
                        boolean useNextYrBool = false;
                        // Takes the first two characters of saveYrS as the first year of the saved
                        // pair, so saveYrS must hold at least two digits. A value shorter than
                        // that, or one that is not numeric, throws and is handled by the catch
                        // below, which returns a list holding one empty entry.
                        int lastyr = Integer.parseInt(saveYrS.substring(0, 2));
                        // Years below 12 are lifted by 100 so that stepping back two years across
                        // a century boundary stays positive. For example, 01 becomes 101 and then
                        // 99 after the subtraction below.
                        if (lastyr < 12)
                            { lastyr = lastyr + 100; }
                        lastyr = lastyr - 2;  // keep saved yr as same as midyr but get two yrs back
                        // Builds four pairs, each a two-digit year followed by the next two-digit
                        // year. Starting from a saved "1314", the list is "1112", "1213", "1314",
                        // "1415", so the saved year lands third.
                        for (int a = 0; a < 4; a++)
                            {
                                // Wraps a year of 100 or more back to two digits. This pairs with
                                // the lift by 100 above, so 99 is followed by 00 rather than 100.
                                if (lastyr >= 100)
                                    { lastyr = lastyr - 100; }
                                String stuyear = Integer.toString(lastyr);
                                int yearLen = stuyear.length();
                                // Left-pads with zeros to two digits, so year 5 becomes "05".
                                for (int b = yearLen; b < 2; b++)
                                    { stuyear = "0" + stuyear; }
                                int nextyr = lastyr + 1;
                                if (nextyr >= 100)
                                    { nextyr = nextyr - 100; }
                                String stunyear = Integer.toString(nextyr);
                                yearLen = stunyear.length();
                                for (int b = yearLen; b < 2; b++)
                                    { stunyear = "0" + stunyear; }
                                stuyear = stuyear + stunyear;
                                if (stuyear == null)
                                    {
                                        stuyear = "";
                                    }
                                stuyear = stuyear.trim();
                                yrsV.addElement(stuyear);
                                lastyr = lastyr + 1;
                            }
                    }
                catch (Exception buildyrslist)
                    {
                        System.out.println("in method 'getYears()', exception buildyrslist is:  "+buildyrslist.toString());
                        buildyrslist.printStackTrace();
                        new showDialog(inPane, "Unable to get districts from the sponsor file.\n\nProblem with the query.\n\nContact your system administrator !!!\n\nERROR:\n\n"+buildyrslist.toString(), true);
                        yrsV.addElement("");
                    }
                return(yrsV);
            }

        Vector getDists (Container inPane)
            {
                Vector distV = new Vector(1,1);
                try
                    {
                        String yearS = "";
                        try
                            {
                                yearS = yrCombo.getSelectedItem().toString();
                            }
                        catch (Exception gyr)
                            {
                                gyr.printStackTrace();
                                yearS = schoolYearS;
                            }
                        if (yearS == null)
                            {
                                yearS = "";
                            }
                        yearS = yearS.trim();
                        if (yearS.equals(""))
                            { yearS = schoolYearS; }
                        // quotes in the value are doubled so it stays inside the SQL literal
                        String queryS = "select distinct spdistrict from sponsor where spyear = '"+(yearS == null ? null : yearS.replace("'", "''"))+"' order by spdistrict";
                        ResultSet sponsordistRS = null;
                        try
                            {
                                if (debugBool) System.out.println("query to get districts for district combo is:  "+queryS);
                                sponsordistRS = dlink.executeQuery(queryS,false);
                            }
                        catch (Exception rsEx)
                            {
                                try
                                    {
                                        // sponsordistRS is still null when executeQuery throws.
                                        // The close here fails with a NullPointerException, which
                                        // the empty catch absorbs.
                                        sponsordistRS.close();
                                        sponsordistRS = null;
                                    }
                                catch (Exception closesponsordistRS)
                                    {
                                    }
                                System.out.println("rsEx is: "+rsEx+" - in 'getDists'");
                                System.out.println("queryS is: "+queryS);
                                rsEx.printStackTrace();
                                new showDialog(inPane, "Unable to get districts from the sponsor file.\n\nProblem with the query.\n\nContact your system administrator !!!\n\nERROR:\n\n"+rsEx.toString(), true);
                                return(distV);
                            }
                        try
                            {
                                // first() moves the cursor backward, so the result set must be
                                // scrollable. An empty result, or a null one, falls to the else
                                // branch, which leaves the combo with a single empty entry.
                                if ((sponsordistRS != null) && (sponsordistRS.first()))
                                    {
                                        do
                                            {
                                                String mDistS = sponsordistRS.getString("spdistrict");
                                                if (mDistS == null)
                                                    {
                                                        mDistS = "";
                                                    }
                                                mDistS = mDistS.trim();
                                                // When hasKP is set, only the district equal to
                                                // origDistrictS goes into the list. Every other
                                                // district returned by the query is skipped.
                                                if ((hasKP) && (!mDistS.equals(origDistrictS)))
                                                    { /* no need to add this one */ }
                                                else
                                                    { distV.addElement(mDistS); }
                                            }
                                        while (sponsordistRS.next());
                                    }
                                else
                                    {
                                        new showDialog(inPane, "No sponsor records were found to get the districts for:\n\nYear:  "+schoolYearS+"\n", true);
                                        distV = new Vector(1,1);
                                        distV.addElement("");
                                    }
                            }
                        catch (Exception e)
                            {
                                System.out.println("processRSEx is: "+e+" - in 'getDists'");
                                new showDialog(inPane, "Unable to get districts for selection.\nContact your system administrator !!!",true);
                            }
                        try
                            {
                                // Runs on success and on a processing error alike. If the result
                                // set is null, the NullPointerException is swallowed by the empty
                                // catch.
                                sponsordistRS.close();
                                sponsordistRS = null;
                            }
                        catch (Exception closesponsordistRS)
                            {
                            }
                    }
                catch (Exception e)
                    {
                        System.out.println("Exception e is: "+e+" in - getDists");
                        new showDialog(inPane, "Unable to get district numbers.\nContact your system administrator !!!",true);
                    }
                return(distV);
            }

        Vector getSchools (Container inPane)
            {

                // The old contents are cleared before a new Vector is made. Anything else still
                // holding the previous Vector therefore sees it emptied.
                schoolsV.removeAllElements();
                schoolsV = new Vector(1,1);
                try
                    {
                        // Falls back to schoolYearS only if reading the year combo throws. A combo
                        // that returns an empty selection leaves tyearS as "".
                        String tyearS = schoolYearS;
                        try
                            {
                                tyearS = yrCombo.getSelectedItem().toString();
                                if (tyearS == null)
                                    {
                                        tyearS = "";
                                    }
                                tyearS = tyearS.trim();
                            }
                        catch (Exception gyr)
                            {
                                gyr.printStackTrace();
                            }
                        String tdistS = origDistrictS;
                        try
                            {
                                tdistS = distCombo.getSelectedItem().toString();
                                if (tdistS == null)
                                    {
                                        tdistS = "";
                                    }
                                tdistS = tdistS.trim();
                            }
                        catch (Exception gdist)
                            {
                                gdist.printStackTrace();
                            }
                        // quotes in the values are doubled so they stay inside the SQL literals
                        String queryS = "select distinct spschool, spname from sponsor where spyear = '"+(tyearS == null ? null : tyearS.replace("'", "''"))+"' and spdistrict = "+"'"+(tdistS == null ? null : tdistS.replace("'", "''"))+"' order by spschool";
                        ResultSet sponsorschRS = null;
                        try
                            {
                                if (debugBool) System.out.println("query to get schools for schoolcombo is:  "+queryS);
                                sponsorschRS = dlink.executeQuery(queryS,false);
                            }
                        catch (Exception rsEx)
                            {
                                System.out.println("rsEx is: "+rsEx+" - in 'getSchools'");
                                System.out.println("queryS is: "+queryS);
                                try
                                    {
                                        sponsorschRS.close();
                                        sponsorschRS = null;
                                    }
                                catch (Exception closesponsorschRS)
                                    {
                                    }
                                new showDialog(getContentPane(), "Unable to get schools from sponsor file.\nProblem with the query.\n\nContact your system administrator !!!",true);
                                // Every failure path returns a single placeholder row of false, ""
                                // and "". This matches the three-column layout (checkbox, number,
                                // name) that the table model expects.
                                Vector colsV = new Vector(1,1);
                                colsV.addElement(new Boolean(false));
                                colsV.addElement("");
                                colsV.addElement("");
                                schoolsV.addElement(colsV);
                                colsV = null;
                                return(schoolsV);
                            }
                        try
                            {
                                String nextSchNumS = "";
                                String nextSchNameS = "";
                                if ((sponsorschRS != null) && (sponsorschRS.first()))
                                    {
                                        do
                                            {
                                                nextSchNumS = sponsorschRS.getString("spschool");
                                                if (nextSchNumS == null)
                                                    {
                                                        nextSchNumS = "";
                                                    }
                                                nextSchNumS = nextSchNumS.trim();
                                                nextSchNameS = sponsorschRS.getString("spname");
                                                if (nextSchNameS == null)
                                                    {
                                                        nextSchNameS = "";
                                                    }
                                                nextSchNameS = nextSchNameS.trim();
                                                if (!nextSchNumS.equals(""))
                                                    {
                                                        // For any school other than "700", only the row
                                                        // matching origSchoolS is added, already checked,
                                                        // and the loop stops there. When the school is
                                                        // "700", every non-blank school is added checked,
                                                        // and defschNdxI points at the "700" row.
                                                        if (!origSchoolS.equals("700"))
                                                            {
                                                                if (nextSchNumS.equals(origSchoolS))
                                                                    {
                                                                        Vector colsV = new Vector(1,1);
                                                                        colsV.addElement(new Boolean(true));
                                                                        colsV.addElement(nextSchNumS);
                                                                        colsV.addElement(nextSchNameS);
                                                                        schoolsV.addElement(colsV);
                                                                        colsV = null;
                                                                        // defschNdxI is set only while it is still negative.
                                                                        // It is never reset here, so a later call keeps the
                                                                        // index from an earlier load.
                                                                        if (defschNdxI < 0)
                                                                            {
                                                                                defschNdxI = schoolsV.size()-1;
                                                                            }
                                                                        // This break exits the do-while before next() is
                                                                        // called, so the result set is then closed with only
                                                                        // the matching row read.
                                                                        break;
                                                                    }
                                                            }
                                                        else
                                                            {
                                                                Vector colsV = new Vector(1,1);
                                                                colsV.addElement(new Boolean(true));
                                                                colsV.addElement(nextSchNumS);
                                                                colsV.addElement(nextSchNameS);
                                                                schoolsV.addElement(colsV);
                                                                colsV = null;
                                                                if ((nextSchNumS.equals("700")) && (defschNdxI < 0))
                                                                    {
                                                                        defschNdxI = schoolsV.size()-1;
                                                                    }
                                                            }
                                                    }
                                            }
                                        while (sponsorschRS.next());
                                    }
                                else
                                    {
                                        // The message shows schoolYearS and schoolDistrictS, not
                                        // the tyearS and tdistS values that were actually queried.
                                        new showDialog(inPane, "No sponsor records were found to get the schools for:\n\nYear:  "+schoolYearS+"\nDistrict:  "+schoolDistrictS+"\n", true);
                                        schoolsV = new Vector(1,1);
                                        Vector colsV = new Vector(1,1);
                                        colsV.addElement(new Boolean(false));
                                        colsV.addElement("");
                                        colsV.addElement("");
                                        schoolsV.addElement(colsV);
                                        colsV = null;
                                    }
                            }
                        catch (Exception processRSEx)
                            {
                                System.out.println("processRSEx is: "+processRSEx+" - in 'getSchools'");
                                new showDialog(inPane, "Unable to get schools for selection.\n\nContact your system administrator !!!",true);
                                schoolsV = new Vector(1,1);
                                Vector colsV = new Vector(1,1);
                                colsV.addElement(new Boolean(false));
                                colsV.addElement("");
                                colsV.addElement("");
                                schoolsV.addElement(colsV);
                                colsV = null;
                            }
                        try
                            {
                                sponsorschRS.close();
                                sponsorschRS = null;
                            }
                        catch (Exception closesponsorschRS)
                            {
                            }
                    }
                catch (Exception e)
                    {
                        System.out.println("Exception e is: "+e+" in - getSchools");
                        new showDialog(inPane, "Unable to get school numbers.\n\nContact your system administrator !!!",true);
                        schoolsV = new Vector(1,1);
                        Vector colsV = new Vector(1,1);
                        colsV.addElement(new Boolean(false));
                        colsV.addElement("");
                        colsV.addElement("");
                        schoolsV.addElement(colsV);
                        colsV = null;
                    }
                return(schoolsV);
            }

        String fixPathDilSlashtoCaret(String mapidPathS, String defSeparatorS)
            {
                // A "/" separator returns the path untouched, skipping even the null-to-empty
                // change and the trim. Any other separator turns every backslash into '^'.
                if (defSeparatorS.equals("/"))
                    { return(mapidPathS); }
                if (mapidPathS == null)
                    {
                        mapidPathS = "";
                    }
                mapidPathS = mapidPathS.trim();
                try
                    {
                        if (mapidPathS.indexOf("\\",0) > -1)
                            {
                                // The trailing backslash is replaced first, but the loop below
                                // would convert it anyway, so the result is the same as a plain
                                // replace-all. For example, "a\b\" becomes "a^b^".
                                if (mapidPathS.endsWith("\\"))
                                    {
                                        mapidPathS = mapidPathS.substring(0,mapidPathS.length()-1)+"^";
                                    }
                                do
                                    {
                                        int slashlocI = mapidPathS.indexOf("\\",0);
                                        if (slashlocI > -1)
                                            {
                                                mapidPathS = mapidPathS.substring(0,slashlocI)+"^"+mapidPathS.substring(slashlocI+1);
                                            }
                                    }
                                while (mapidPathS.indexOf("\\",0) > -1);
                            }
                    }
                catch (Exception fixdel)
                    {
                        fixdel.printStackTrace();
                    }
                return(mapidPathS);
            }

        /**
         * This is the inverse of fixPathDilSlashtoCaret: every '^' goes back to a backslash. A
         * path that already held a literal '^' before the first conversion will not come back
         * unchanged.
         */
        String fixPathDilCaretToSlashto(String mapidPathS, String defSeparatorS)
            {
                // As in the forward conversion, a "/" separator returns the input as given, so
                // null is not turned into "" on this path.
                if (defSeparatorS.equals("/"))
                    { return(mapidPathS); }
                if (mapidPathS == null)
                    {
                        mapidPathS = "";
                    }
                mapidPathS = mapidPathS.trim();
                try
                    {
                        if (mapidPathS.indexOf("^",0) > -1)
                            {
                                if (mapidPathS.endsWith("^"))
                                    {
                                        mapidPathS = mapidPathS.substring(0,mapidPathS.length()-1)+"\\";
                                    }
                                do
                                    {
                                        int caretlocI = mapidPathS.indexOf("^",0);
                                        if (caretlocI > -1)
                                            {
                                                mapidPathS = mapidPathS.substring(0,caretlocI)+"\\"+mapidPathS.substring(caretlocI+1);
                                            }
                                    }
                                while (mapidPathS.indexOf("^",0) > -1);
                            }
                    }
                catch (Exception fixdel)
                    {
                        fixdel.printStackTrace();
                    }
                return(mapidPathS);
            }


        String getVersion()
            {
                return("v07.08.14 MLM");
            }

    }
