package pams.sched;
import java.awt.print.Printable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import pams.misc.MiscFunctions;
import pams.misc.showDialog;

public class scIowaTestBlockScheduler
        implements Runnable, Printable
{

    String AutoYear = "";
    String AutoSchool = "";
    String AutoDistrict = "";
    String AutoGrade = "";

    // get variables from currently selected block info string
    String
            htea = "",
            load = "",
            grade = "",
            year = "",
            school = "",
            district = "",
            blname = "",
            room = "",
            blockdesc = "";

    JTable blocksTbl;
    JTable rosterTbl = new JTable();

    Vector capheadV = new Vector(1,1);

    /**
     * Returns the index of the first blocksTbl column whose trimmed name exactly equals the
     * trimmed header, with a case-sensitive match.
     */
    private int getBlockTblColHead(String headerS)
    {
        try
        {
            try
            {
                if(headerS == null)
                    headerS = "";
                headerS = headerS.trim();
                if(headerS.equals(""))
                    return -1;
            }
            catch(Exception ee)
            {
                System.out.println("Unable to get the " +
                        "column number in method " +
                        "'getBlockTblColHead' of 'scIowaTestBlockScheduler', " +
                        "returning -1:\n exception is: \n" + ee );
                System.out.println("headerS was:  " + headerS);
                return -1;
            }
            try
            {
                if(blocksTbl.getModel().getColumnCount() > 0)
                {
                    for(int nextCol = 0; nextCol < blocksTbl.getModel().getColumnCount(); nextCol++)
                    {
                        String nextHeaderS = blocksTbl.getModel().getColumnName(nextCol);
                        if(nextHeaderS == null)
                            nextHeaderS = "";
                        nextHeaderS = nextHeaderS.trim();
                        if(nextHeaderS.equals(headerS))
                            return nextCol;
                    }    // END FOR TABLE COLUMNS
                    System.out.println("No matching column was found in method " +
                            "'getBlockTblColHead' of 'scIowaTestBlockScheduler', " +
                            "returning -1:");
                    System.out.println("headerS was:  " + headerS);
                    return -1;
                }    // END IF TABLE COLUMN COUNT > 0
                else
                {
                    return -1;
                }
            }
            catch(Exception ee1)
            {
                System.out.println("Unable to process the HeaderTable in " +
                        "method 'getBlockTblColHead' of 'scIowaTestBlockScheduler', " +
                        "returning -1:\n exception is: \n" + ee1);
                System.out.println("headerS was:  " + headerS);
                return -1;
            }
        }
        catch(Exception ee)
        {
            System.out.println("Unable to get the " +
                    "column number in method " +
                    "'getBlockTblColHead' of 'scIowaTestBlockScheduler', " +
                    "returning -1:\n exception is: \n" + ee );
            System.out.println("headerS was:  " + headerS);
            return -1;
        }
    }

    /**
     * Finds the row whose column 1, once trimmed, equals myblockno, and copies that row into the
     * block fields.
     */
    private void getCurrentFieldsForBlock(String myblockno, JTable inTable)
    {
        String
            blno = "";
        try
        {
            // An empty table returns silently, without the "not found" dialog.
            if(inTable.getRowCount() < 1)
                return;
            for(int nxtrowI = 0; nxtrowI < inTable.getRowCount(); nxtrowI++)
            {
                blno = "";
                try
                {
                    // A null or missing cell leaves blno as "", so that row cannot match unless
                    // myblockno is also "".
                    blno = inTable.getModel().getValueAt(nxtrowI, 1).toString();
                }
                catch(Exception npe){}
                if(blno == null)
                    blno = "";
                blno = blno.trim();
                // The first matching row wins; later duplicates of the same block number are
                // ignored.
                if(blno.equals(myblockno))
                {
                    grade = AutoGrade;
                    try
                    {
                        // Each field is read on its own; when a read fails, that field keeps
                        // whatever value it held before, possibly from an earlier block.
                        load = inTable.getModel().getValueAt(nxtrowI, 2).toString();
                    }
                    catch(Exception npe){}
                    try
                    {
                        htea = inTable.getModel().getValueAt(nxtrowI, 3).toString();
                    }
                    catch(Exception npe){}
                    year = AutoYear;
                    school = AutoSchool;
                    district = AutoDistrict;
                    try
                    {
                        blname = inTable.getModel().getValueAt(nxtrowI, 5).toString();
                    }
                    catch(Exception npe){}
                    try
                    {
                        room = inTable.getModel().getValueAt(nxtrowI, 6).toString();
                    }
                    catch(Exception npe){}
                    try
                    {
                        blockdesc = inTable.getModel().getValueAt(nxtrowI, 7).toString();
                    }
                    catch(Exception npe){}
                    // Returning here skips the "not found" dialog at the end.
                    return;
                }    // END IF blno MATCHES myblockno
            }    // END nxtrowI FOR
        }
        catch(Exception getselblkinfo)
        {
            System.out.println("in method 'getCurrentFieldsForBlock', " +
                    "exception getselblkinfo is:  " + getselblkinfo);
            // Any failure outside the per-cell reads is reported to the user here and also ends
            // the method.
            new showDialog(schedStatsDial2.getContentPane(), "Problem found while trying to gather block information." +
                    "\n\nERROR:\n\n" + getselblkinfo, true);
            return;
        }
        // This is reached only when no row matched, including when the loop ran through all rows
        // without a match.
        new showDialog(schedStatsDial2.getContentPane(), "Unable to find the block you clicked on.", true);
    }    // END private void getCurrentFieldsForBlock(String myblockno, JTable inTable)


    /**
     * Same lookup as getBlockTblColHead, but against rosterTbl, whose model is replaced when the
     * roster is reloaded.
     */
    private int getRosterColNumByHeadName(String headerS)
    {
        try
        {
            try
            {
                if(headerS == null)
                    headerS = "";
                headerS = headerS.trim();
                if(headerS.equals(""))
                    return -1;
            }
            catch(Exception ee)
            {
                System.out.println("Unable to get the " +
                        "column number in method " +
                        "'getRosterColNumByHeadName' of 'scBlockQuickLoad', " +
                        "returning -1:\n exception is: \n" + ee );
                return -1;
            }
            try
            {
                if(rosterTbl.getModel().getColumnCount() > 0)
                {
                    for(int nextCol = 0; nextCol < rosterTbl.getModel().getColumnCount(); nextCol++)
                    {
                        String nextHeaderS = rosterTbl.getModel().getColumnName(nextCol);
                        if(nextHeaderS == null)
                            nextHeaderS = "";
                        nextHeaderS = nextHeaderS.trim();
                        if(nextHeaderS.equals(headerS))
                            return nextCol;
                    }    // END FOR TABLE COLUMNS
                    System.out.println("No matching column was found in method " +
                            "'getRosterColNumByHeadName' of 'scBlockQuickLoad', " +
                            "returning -1:");
                    return -1;
                }    // END IF TABLE COLUMN COUNT > 0
                else
                {
                    return -1;
                }
            }
            catch(Exception ee1)
            {
                System.out.println("Unable to process the HeaderTable in " +
                        "method 'getRosterColNumByHeadName' of 'scBlockQuickLoad', " +
                        "returning -1:\n exception is: \n" + ee1);
                return -1;
            }
        }
        catch(Exception ee)
        {
            System.out.println("Unable to get the " +
                    "column number in method " +
                    "'getRosterColNumByHeadName' of 'scBlockQuickLoad', " +
                    "returning -1:\n exception is: \n" + ee );
            return -1;
        }
    }


    /*************************************************************************************************
     * iowatestblockrosterTblModel
     *************************************************************************************************/

    private class iowatestblockrosterTblModel extends AbstractTableModel
    {
        /**
         * Row and column counts are fixed here and not derived from dataSource, so they must be
         * kept in step with the Vectors by whoever builds the model.
         */
        public iowatestblockrosterTblModel(Vector dataSource, Vector headers,
                                   int numTableRows, int numTableCols)
        {
            super();
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }    // end tblmodel CONSTRUCTOR


        public boolean isCellEditable(int row, int col)
        {
            return false;
        }


        public int getRowCount()
        {
            return numRowsI;
        }


        public int getColumnCount()
        {
            return numColsI;
        }


        public Object getValueAt(int row, int col)
        {
            // Each row must be a Vector at least numColsI long, or this throws as soon as the
            // table paints.
            return ((Vector)obj.elementAt(row)).elementAt(col);
        }


        public void setValueAt(Object myRowVectorV, int myRowI, int myColI)
        {
            // myRowVectorV is either a whole row Vector or a single new cell value (String);
            // in the latter case the row is rebuilt from the current values and set again.

            try
            {
                Vector myRowV = new Vector(1,1);
                // A whole-row Vector replaces the stored row object itself, so callers must not
                // reuse that Vector for another row.
                myRowV = (Vector)myRowVectorV;
                obj.setElementAt(myRowV, myRowI);

                try
                {
                    // The event names only column myColI, even when the whole row object was
                    // replaced.
                    fireTableChanged(new TableModelEvent(this,myRowI, myColI, myColI, TableModelEvent.UPDATE));
                }
                catch(Exception e)
                {
                    System.out.println(e);
                    System.out.println("Exception in 'setValueAt' of 'scBlockQuickLoad'. " +
                            "Unable to change roster table");
                    return;
                }
            }
            catch(Exception setValueEx)
            {
                try
                {
                    Vector tempRowV = new Vector(1,1);
                        String newValS = (String)myRowVectorV;

                        String qsidnoS = "";
                        String qgdS = "";
                        String qnameS = "";

                        // A String value lands here only after the Vector cast above failed with a
                        // ClassCastException, so this branch is how single-cell edits reach the
                        // model.
                        if(myColI == getRosterColNumByHeadName("SIDNO"))
                            qsidnoS = newValS;    // USER JUST CHANGED SIDNO
                        else
                            qsidnoS = this.getValueAt(myRowI, getRosterColNumByHeadName("SIDNO")).toString();

                        if(myColI == getRosterColNumByHeadName("NAME"))
                            qnameS = newValS;
                        else
                            qnameS = this.getValueAt(myRowI, getRosterColNumByHeadName("NAME")).toString();

                        if(myColI == getRosterColNumByHeadName("GD"))
                            qgdS = newValS;
                        else
                            qgdS = this.getValueAt(myRowI, getRosterColNumByHeadName("GD")).toString();

                        tempRowV.addElement(qsidnoS);
                        tempRowV.addElement(qnameS);
                        tempRowV.addElement(qgdS);

                        // run this method again with the rebuilt row
                        this.setValueAt(tempRowV, myRowI, myColI);
                }
                catch(Exception e3)
                {
                    System.out.println("Exception e3 in 'setValueAt' of rosterTbl is:  " + e3);
                }
            }

        }    // end public void setValueAt (Object myRowVectorV, int myRowI, int myColI)


        public Class getColumnClass(int col)
        {
            Class returnClass = java.lang.String.class;
            return returnClass;
        }


        public String getColumnName(int col)
        {
            // Header names are trimmed here, so header lookups compare against trimmed text.
            String s = ((String)h.get(col));
            if(s == null)
                s = "";
            s = s.trim();
            return s;
        }


        Vector obj = new Vector(1,1);
        Vector h = new Vector(1,1);
        int numRowsI, numColsI;
    }
    // end iowatestblockrosterTblModel


    /*************************************************************************************************
     * studetailIowaTestTblModel
     *************************************************************************************************/

    private class studetailIowaTestTblModel extends AbstractTableModel
    {
        /**
         * Counts are fixed at construction; rows added to dataSource later are not shown until a
         * new model is built.
         */
        public studetailIowaTestTblModel(Vector dataSource, Vector headers,
                                int numTableRows, int numTableCols)
        {
            super();
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }    // end tblmodel CONSTRUCTOR


        public boolean isCellEditable(int row, int col)
        {
            return false;
        }


        public int getRowCount()
        {
            return numRowsI;
        }


        public int getColumnCount()
        {
            return numColsI;
        }


        public Object getValueAt(int row, int col)
        {
            return ((Vector)obj.elementAt(row)).elementAt(col);
        }


        /**
         * Only whole-row Vectors are accepted here; any other value fails the cast and is logged
         * and dropped.
         */
        public void setValueAt(Object myRowVectorV, int myRowI, int myColI)
        {
            // myRowVectorV is the Vector holding the new values for row myRowI

            try
            {
                Vector myRowV = new Vector(1,1);
                myRowV = (Vector)myRowVectorV;
                obj.setElementAt(myRowV, myRowI);

                try
                {
                    fireTableChanged(new TableModelEvent(this,myRowI, myColI, myColI, TableModelEvent.UPDATE));
                }
                catch(Exception e)
                {
                    System.out.println(e);
                    System.out.println("Exception in 'setValueAt' of 'scTeaInstrMinutes'. " +
                            "Unable to change table");
                    return;
                }
            }
            catch(Exception setValueEx)
            {
                System.out.println("in method 'setValueAt' of model for stu detail table, " +
                        "exception setValueEx is:  " + setValueEx);
            }

        }    // end public void setValueAt (Object myRowVectorV, int myRowI, int myColI)


        public Class getColumnClass(int col)
        {
            Class returnClass = java.lang.String.class;
            return returnClass;
        }


        public String getColumnName(int col)
        {
            String s = ((String)h.get(col));
            // Unlike the roster model, non-empty header names are returned without trimming.
            if(MiscFunctions.isEmptyOrNull(s))
                s = "";
            return s;
        }


        Vector obj = new Vector(1,1);
        Vector h = new Vector(1,1);
        int numRowsI, numColsI;
    }
    // end studetailIowaTestTblModel


    /*************************************************************************************************
     * stutesttblmodel
     *************************************************************************************************/

    private class stutesttblmodel extends AbstractTableModel
    {
        /**
         * Counts are fixed at construction, as in the other models.
         */
        public stutesttblmodel(Vector dataSource, Vector headers,
                                int numTableRows, int numTableCols)
        {
            super();
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }    // end tblmodel CONSTRUCTOR


        public boolean isCellEditable(int row, int col)
        {
            return false;
        }


        public int getRowCount()
        {
            return numRowsI;
        }


        public int getColumnCount()
        {
            return numColsI;
        }


        public Object getValueAt(int row, int col)
        {
            return ((Vector)obj.elementAt(row)).elementAt(col);
        }


        public void setValueAt(Object myRowVectorV, int myRowI, int myColI)
        {
            // myRowVectorV is either a whole row Vector or a single new cell value (String);
            // in the latter case the row is rebuilt from the current values and set again.

            try
            {
                Vector myRowV = new Vector(1,1);
                myRowV = (Vector)myRowVectorV;
                obj.setElementAt(myRowV, myRowI);

                try
                {
                    fireTableChanged(new TableModelEvent(this,myRowI, myColI, myColI, TableModelEvent.UPDATE));
                }
                catch(Exception e)
                {
                    System.out.println(e);
                    System.out.println("Exception in 'setValueAt' of 'scIowa'. " +
                            "Unable to change table");
                    return;
                }
            }
            catch(Exception setValueEx)
            {
                // This branch runs only when the value was not a Vector, i.e. a single-cell edit.
                try
                {
                    String newValS = ((String)myRowVectorV);
                    Vector tempRowV = new Vector(1,1);
                    // The row is rebuilt across every column, so its width matches
                    // getColumnCount() rather than the stored row's width.
                    for(int tI = 0; tI < this.getColumnCount(); tI++)
                    {
                        String tS = "";
                        tS = this.getValueAt(myRowI, tI).toString();
                        if(tI == myColI)
                        {
                            tS = newValS;    // USER JUST CHANGED VALUE
                        }
                        if(tS == null)
                            tS = "";
                        // Every cell, not just the edited one, is trimmed and stored as a String
                        // in the rebuilt row.
                        tS = tS.trim();
                        tempRowV.addElement(tS);
                    }
                    // This second call receives a Vector, so it takes the first branch and stops
                    // there.
                    this.setValueAt(tempRowV, myRowI, myColI);    //THIS METHOD MUST ALSO SET THE TABLE FIELD
                }
                catch(Exception e2)
                {
                    System.out.println("Exception e2 in 'setValueAt' of stutesttblmodel is:  " + e2);
                }

            }

        }    // end public void setValueAt (Object myRowVectorV, int myRowI, int myColI)


        public Class getColumnClass(int col)
        {
            Class returnClass = java.lang.String.class;
            return returnClass;
        }


        public String getColumnName(int col)
        {
            // A null header entry throws here, because it is not checked before toString().
            return h.elementAt(col).toString();
        }


        Vector obj = new Vector(1,1);
        Vector h = new Vector(1,1);
        int numRowsI, numColsI;
    }
    // end stutesttblmodel


    /*************************************************************************************************
     * blockiowatestmodel
     *************************************************************************************************/

    private class blockiowatestmodel extends AbstractTableModel
    {
        /**
         * The rows in dataSource are changed in place by setValueAt, so the caller's Vectors see
         * every edit.
         */
        public blockiowatestmodel(Vector dataSource, Vector headers,
                        int numTableRows, int numTableCols)
        {
            super();
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }    // end tblmodel CONSTRUCTOR


        /**
         * Cells are not editable, so edits, including the column 0 checkbox, reach setValueAt only
         * through code.
         */
        public boolean isCellEditable(int row, int col)
        {
            return false;
        }


        public int getRowCount()
        {
            return numRowsI;
        }


        public int getColumnCount()
        {
            return numColsI;
        }


        public Object getValueAt(int row, int col)
        {
            return ((Vector)obj.elementAt(row)).elementAt(col);
        }


        public void setValueAt(Object tblObj, int myRowI, int myColI)
        {

            try
            {
                Object tmpObj = null;
                tmpObj = tblObj;

                String tmpS = "";
                if(tmpObj != null)
                {
                    tmpS = tmpObj.toString();
                }
                else
                {
                    tmpS = "";
                }
                if(tmpS == null)
                    tmpS = "";
                tmpS = tmpS.trim();

                // Column 0 holds a Boolean for the checkbox; getColumnClass reports Boolean for
                // it, and the stored type must match.
                if(myColI == 0)
                {
                    // The test is exact and case-sensitive: "true" and " true " give true, but
                    // "TRUE", "yes" or null give false.
                    if(!(tmpS.equals("true")))
                    {
                        tmpS = "false";
                    }

                    if(tmpS.equals("false"))
                        tmpObj = new Boolean(false);
                    else
                        tmpObj = new Boolean(true);
                }    // END IF myColI = 0
                else
                    tmpObj = tmpS;

                // This is the stored row itself, changed in place, so the later setElementAt only
                // puts back the same object.
                Vector tmpV = new Vector(1,1);
                tmpV = (Vector)obj.elementAt(myRowI);

                // Every column other than 0 is stored as a trimmed String, and null becomes "".
                tmpV.setElementAt(tmpObj, myColI);
                obj.setElementAt(tmpV,myRowI);
                try
                {
                    // Only this one cell is repainted, because the row object keeps its identity.
                    fireTableCellUpdated(myRowI,myColI);
                }
                catch(Exception e)
                {
                    System.out.println(e);
                    System.out.println("TO TABLE:  " +
                            "Exception in 'setValueAt' of 'atMonthlyReport'. " +
                            "Unable to change table");
                    return;
                }
            }
            catch(Exception setValueEx)
            {
                System.out.println("TO TABLE:  in method 'setValueAt' of model for table, " +
                        "exception setValueEx is:  " + setValueEx);
            }

        }    // end public void setValueAt (Object tblObj, int myRowI, int myColI)


        /**
         * Column 0 must hold Boolean objects, or the table's checkbox renderer fails on the cell.
         */
        public Class getColumnClass(int col)
        {
            Class returnClass = java.lang.String.class;
            if(col == 0)
                returnClass = Boolean.class;
            return returnClass;
        }


        public String getColumnName(int col)
        {
            return h.elementAt(col).toString();
        }


        Vector obj = new Vector(1,1);
        Vector h = new Vector(1,1);
        int numRowsI, numColsI;
    }
    // end blockiowatestmodel

    JDialog schedStatsDial2 = null;

    // returns the current date (plus three seconds) as MM/dd/yyyy
    private String getLDate()
        {
        String repdate = "";
        try
        {
            String reptime = null;
            SimpleDateFormat dateform = new SimpleDateFormat();
            SimpleDateFormat timeform = new SimpleDateFormat();
            String dateformat = "MM/dd/yyyy";
            String timeformat = " hh:mm:ss ";
            String currtime = null;
            String currdate = null;
            GregorianCalendar realDate = new GregorianCalendar();
            // Adding three seconds can move the date forward a day: at 23:59:58 the result is the
            // next day's date.
            realDate.add(Calendar.SECOND,3);
            dateform.applyPattern(dateformat);
            // Only the date pattern is applied; timeform, timeformat and the time strings are not
            // used for the result.
            currdate = dateform.format(realDate.getTime());
            repdate = currdate;
        }
        catch(Exception getldateerr)
        {
            System.out.println("exception getldateerr is:  " + getldateerr);
        }
        // On failure the method returns "" rather than null.
        return repdate;
    }

    /**
     * Looks the header up in capheadV instead of a table model, so it works even before a table is
     * built.
     */
    private int getstutblheadcolvect(String inheadS)
    {
        try
        {
            if(capheadV.size() > 0)
            {
                for(int ntI = 0; ntI < capheadV.size(); ntI++)
                {
                    // Stored entries are trimmed and blank ones skipped, but inheadS is compared
                    // untrimmed, so a caller's spaces prevent a match.
                    String cheadS = capheadV.elementAt(ntI).toString();
                    if(cheadS == null)
                        cheadS = "";
                    cheadS = cheadS.trim();
                    if(!cheadS.equals(""))
                    {
                        if(cheadS.equals(inheadS))
                        {
                            // The first equal entry wins when capheadV holds duplicates.
                            return ntI;
                        }
                    }
                }    // END ntI FOR - THROUGH capheadV
            }    // END IF capheadV HAS ELEMENT(S)
        }
        catch(Exception getheadcol)
        {
            System.out.println("in method 'getstutblheadcolvect', " +
                    "exception getheadcol is:  " + getheadcol);
            System.out.println("inheadS was:  " + inheadS);
        }
        System.out.println("in method 'getstutblheadcolvect', no vec value found, returning -1");
        System.out.println("--> inheadS was:  " + inheadS);
        // -1 is also returned after a caught exception, so the caller cannot tell an error from a
        // missing header.
        return -1;
    }
}
