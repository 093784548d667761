package pams.stumaster;
import java.awt.Container;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.showDialog;

public class stRewardsReview extends JFrame
{

    DataLink dl = null;
    boolean debugBool = false;

    String uYearS = "";
    String uDistrictS = "";
    String uSchoolNumberS = "";

    JTable stusTbl = new JTable();

    int screenWidth = 0; // resize setting

    /**
     * Sizes every column of the table and attaches header tooltips. Any column whose header is not
     * listed here falls to the final branch and gets width 0, which hides it in the view while
     * keeping it in the model. Sizing failures are only logged, and the table keeps its existing
     * widths.
     */
    void setstutblColumnSizesAndTipsAndTips(JTable table)
    {
        try
        {
            TableColumn column = null;

            int colexpandI = 0;

            // On screens wider than 800 pixels the wide text columns grow. STU NAME gets 100 + 75
            // = 175. HOMEROOM and ADVISOR get 80 + 75/2 = 117, because integer division gives 37.
            if (screenWidth > 800)
            {
                colexpandI = 75;
            }

            for (int ii = 0; ii < table.getModel().getColumnCount(); ii++)
            {
                column = table.getColumnModel().getColumn(ii);

                if (column != null)
                {
                    // A new renderer is made for each column so that each tooltip stays with its
                    // own column. A single shared renderer would show the last tooltip set on
                    // every column.
                    javax.swing.table.DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

                    // The column is matched by its model index, not its view position, so the
                    // match still holds if the user drags columns into another order. The lookup
                    // reads headers from stusTbl rather than from the table parameter, so both
                    // must share the same model layout. An absent header returns -1, which never
                    // equals a model index, so that branch is simply skipped.
                    if (column.getModelIndex() == getColNumByHeadName("SEL"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(40);
                        column.setWidth(40);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("STU NAME"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(100 + colexpandI);
                        column.setWidth(100 + colexpandI);
                        renderer.setToolTipText("Student's NAME");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("ID"))
                    {

                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(60);
                        column.setWidth(60);
                        renderer.setToolTipText("Student's unique identifying number");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("GD"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(35);
                        column.setWidth(35);
                        renderer.setToolTipText("Student's grade level");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("HOMEROOM"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(80 + (colexpandI / 2));
                        column.setWidth(80 + (colexpandI / 2));
                        renderer.setToolTipText("Student's homeroom teacher");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("ADVISOR"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(80 + (colexpandI / 2));
                        column.setWidth(80 + (colexpandI / 2));
                        renderer.setToolTipText("Student's assigned advisor");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("MINOR REF"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(90);
                        column.setWidth(90);
                        String mireftipS = "<html><body>"
                                + "MINOR REF:<br>"
                                + "<br>"
                                + " Number of minor referrals for this student<br>"
                                + "for your selected date range.  These records<br>"
                                + "have NO ADMIN ACTION.<br>"
                                + "</body></html>";
                        renderer.setToolTipText(mireftipS);
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("MAJOR REF"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(90);
                        column.setWidth(90);
                        String mareftipS = "<html><body>"
                                + "MAJOR REF:<br>"
                                + "<br>"
                                + " Number of major referrals for this student<br>"
                                + "for your selected date range.  These records<br>"
                                + "DO have ADMIN ACTIONS.<br>"
                                + "</body></html>";
                        renderer.setToolTipText(mareftipS);
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("OSS"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(50);
                        column.setWidth(50);
                        renderer.setToolTipText("Number of out of school suspensions");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("ISS"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(50);
                        column.setWidth(50);
                        renderer.setToolTipText("Number of in school suspensions");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("LATE TO SCH"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(90);
                        column.setWidth(90);
                        renderer.setToolTipText("Number of 'late to school' attendance records");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("TARDIES"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(70);
                        column.setWidth(70);
                        renderer.setToolTipText("Number of attendance 'tardy' records");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("OTH ABS"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(70);
                        column.setWidth(70);
                        renderer.setToolTipText("Number of 'other' absences not listed elsewhere in the report");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("GD BELOW"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(80);
                        column.setWidth(80);
                        renderer.setToolTipText("Grades below grade from the setup");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("GD ABOVE"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(80);
                        column.setWidth(80);
                        renderer.setToolTipText("Grades above grade from the setup");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("LOW GD"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(80);
                        column.setWidth(80);
                        renderer.setToolTipText("Display of student's lowest grade found");
                        column.setCellRenderer(renderer);
                    }
                    else
                    {
                        // Unlisted columns get a maximum width of 300, so the user can still widen
                        // a hidden column by dragging.
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(0);
                        column.setWidth(0);
                    }
                }
            }

        }
        catch (Exception e)
        {
            System.out.println("In 'setstutblColumnSizesAndTips' Exception e is:'" + e.toString());
            System.out.println("Table's columns will NOT be sized");
        }
    }

    /**
     * Returns the model index of the first column whose trimmed name equals the trimmed header,
     * comparing case-sensitively. With duplicate headers the first one wins. A null header is
     * compared as "". It returns -1 when no column matches, when the model has no columns, or on
     * any error.
     */
    int getColNumByHeadName(String headerS)
    {

        try
        {
            if (headerS == null)
            {
                headerS = "";
            }
            headerS = headerS.trim();

            try
            {
                if (stusTbl.getModel().getColumnCount() > 0)
                {
                    for (int nextCol = 0; nextCol < stusTbl.getModel().getColumnCount(); nextCol++)
                    {
                        String nextHeaderS = stusTbl.getModel().getColumnName(nextCol);

                        if (nextHeaderS == null)
                        {
                            nextHeaderS = "";
                        }
                        nextHeaderS = nextHeaderS.trim();

                        if (nextHeaderS.equals(headerS))
                        {
                            return nextCol;
                        }
                    }

                    // if we get this far we have NOT found the column,
                    // return -1
                    return -1;
                }
                else
                {
                    return -1;
                }

            }
            catch (Exception ee1)
            {
                System.out.println("Unable to process the HeaderTable in method 'getColNumByHeadName' of 'stRewardsReview', returning -1:\n"
                        + "exception is:\n\n"
                        + ee1.toString());

                return -1;
            }

        }
        catch (Exception ee)
        {
            System.out.println("Unable to get the column number in method 'getColNumByHeadName'"
                    + " of 'stRewardsReview', returning -1:\n"
                    + " exception is:\n\n"
                    + ee.toString());

            return -1;
        }

    }

    /**
     * Returns the later of today and the school calendar start date, so a date range never begins
     * before school starts. Today's date is formatted as MM/dd/yyyy. It returns "" on unexpected
     * errors.
     */
    String checkcurrvsstartdate()
    {
        String currdateS = "";
        try
        {
            String schstartdateS = getcalendarstartdate();

            if (schstartdateS == null)
            {
                schstartdateS = "";
            }
            schstartdateS = schstartdateS.trim();

            SimpleDateFormat dateform = new SimpleDateFormat();
            String dateformat = "MM/dd/yyyy";
            GregorianCalendar realDate = new GregorianCalendar();

            dateform.applyPattern(dateformat);

            currdateS = dateform.format(realDate.getTime());
            if (currdateS == null)
            {
                currdateS = "";
            }
            currdateS = currdateS.trim();

            // With no calendar start on record, today's date is the answer and no comparison is
            // made.
            if (schstartdateS.equals(""))
            {
                return currdateS;
            }

            GregorianCalendar currDateGC = new GregorianCalendar();
            GregorianCalendar schstartDateGC = new GregorianCalendar();

            FormatDate currfd = new FormatDate(currdateS);
            String currS = currfd.returnFormattedDate;

            FormatDate schdatefd = new FormatDate(schstartdateS);
            String schdateS = schdatefd.returnFormattedDate;

            if (currS == null)
            {
                currS = "";
            }
            currS = currS.trim();

            if (schdateS == null)
            {
                schdateS = "";
            }
            schdateS = schdateS.trim();

            // This failure returns an empty string, unlike the parse failures below, which fall
            // back to today's date. Callers need to handle both results.
            if (currS.equals("") || schdateS.equals(""))
            {
                return "";
            }

            try
            {
                // First tries a year-first layout: characters 0-3 are the year, 5-6 the month and
                // 8 onward the day. The month is reduced by 1 because GregorianCalendar months are
                // zero-based, so "09" becomes 8. If the string is not in this layout, the parse or
                // substring throws and the fallback below runs.
                currDateGC = new GregorianCalendar(Integer.parseInt(currS.trim().substring(0, 4)), Integer.parseInt(currS.trim().substring(5, 7)) - 1, Integer.parseInt(currS.trim().substring(8)));
            }
            catch (Exception createstartcalEx)
            {
                try
                {
                    // The fallback reads a month-first layout: characters 0-1 are the month, 3-4
                    // the day and 6 onward the year. If this also fails, today's date is returned
                    // rather than an empty string.
                    currDateGC = new GregorianCalendar(Integer.parseInt(currS.trim().substring(6)), Integer.parseInt(currS.trim().substring(0, 2)) - 1, Integer.parseInt(currS.trim().substring(3, 5)));
                }
                catch (Exception createcurrgddate)
                {
                    System.out.println("in method 'checkcurrvsstartdate', exception createcurrgddate is:  " + createcurrgddate.toString());
                    return currdateS;
                }
            }

            try
            {
                schstartDateGC = new GregorianCalendar(Integer.parseInt(schdateS.trim().substring(0, 4)), Integer.parseInt(schdateS.trim().substring(5, 7)) - 1, Integer.parseInt(schdateS.trim().substring(8)));
            }
            catch (Exception createstartcalEx)
            {
                try
                {
                    schstartDateGC = new GregorianCalendar(Integer.parseInt(schdateS.trim().substring(6)), Integer.parseInt(schdateS.trim().substring(0, 2)) - 1, Integer.parseInt(schdateS.trim().substring(3, 5)));
                }
                catch (Exception createschstartgddate)
                {
                    System.out.println("in method 'checkcurrvsstartdate', exception createschstartgddate is:  " + createschstartgddate.toString());
                    return currdateS;
                }
            }

            try
            {
                if (currDateGC.before(schstartDateGC))
                {
                    // Returns the start date string exactly as it came from the calendar table,
                    // not the reformatted schdateS. Callers may therefore receive either layout.
                    return schstartdateS;
                }
                else
                {
                    return currdateS;
                }

            }
            catch (Exception compsdate)
            {
                System.out.println("in method 'checkcurrvsstartdate', exception compsdate is:  " + compsdate.toString());
                return "";
            }


        }
        catch (Exception checkcurrdateerr)
        {
            System.out.println("in method 'checkcurrvsstartdate', exception checkcurrdateerr is:  " + checkcurrdateerr.toString());
            return "";
        }

    }

    /**
     * Reads clstart for the current year, district and school from the calendar table. Only the
     * first returned row is used. It returns "" when no row is found or on any error, and the
     * caller treats that as "no start date".
     */
    String getcalendarstartdate()
    {
        try
        {
            ResultSet calendarRS = null;
            PreparedStatement genPS = null;

            try
            {

                String selS = "select clstart from calendar where clyear=? and cldistrict=? and clschool=? and cltype = '10' ";

                genPS = dl.prepareStatement(selS, false);

                genPS.setString(1, uYearS);
                genPS.setString(2, uDistrictS);
                genPS.setString(3, uSchoolNumberS);

                // The statement text is printed only when debugBool is set.
                if (debugBool == true)
                {
                    System.out.println("query to get calendar records:  " + genPS.toString());
                }

                calendarRS = genPS.executeQuery();

            }
            catch (Exception readcalendareerr)
            {
                // genPS or calendarRS may still be null if the prepare or the query failed. Close
                // errors are swallowed so that the original error is the one logged.
                try
                {
                    genPS.close();
                    genPS = null;
                }
                catch (Exception closegenPS)
                {
                }


                try
                {
                    calendarRS.close();
                    calendarRS = null;
                }
                catch (Exception closecalRS)
                {
                }

                System.out.println("in method 'getcalendarstartdate', exception 'readcalendareerr' is:  " + readcalendareerr.toString());
                readcalendareerr.printStackTrace();
                return "";
            }

            if (calendarRS != null)
            {
                if (calendarRS.first())
                {
                    String csdateS = calendarRS.getString("clstart");
                    if (csdateS == null)
                    {
                        csdateS = "";
                    }

                    csdateS = csdateS.trim();

                    try
                    {
                        calendarRS.close();
                        calendarRS = null;
                    }
                    catch (Exception closecalRS)
                    {
                    }

                    return csdateS;
                }
            }

            // if we get this far we have NOT found a record
            try
            {
                calendarRS.close();
                calendarRS = null;
            }
            catch (Exception closecalRS)
            {
            }
        }
        catch (Exception getcalstartdate)
        {
            System.out.println("in method 'getcalendarstartdate', exception getcalstartdate is:  " + getcalstartdate.toString());
        }
        return "";
    }

    /**
     * Normalises the text in the field through the date dialog and writes the result back.
     * Digits-only entry is accepted: a 6-character "MMDDYY" becomes "MM/DD/YY", and an 8-character
     * "MMDDYYYY" becomes "MM/DD/YYYY". Other lengths are passed through unchanged apart from
     * trimming.
     */
    void showDate(JTextField datetxt, java.awt.Container inpane)
    {
        String curDateStr = datetxt.getText();
        try
        {
            if (curDateStr.length() == 6)
            {
                String month = curDateStr.substring(0, 2);
                String day = curDateStr.substring(2, 4);
                String year = curDateStr.substring(4, 6);
                curDateStr = month + "/" + day + "/" + year;
            }
            else if (curDateStr.length() == 8)
            {
                String month = curDateStr.substring(0, 2);
                String day = curDateStr.substring(2, 4);
                String year = curDateStr.substring(4, 8);
                curDateStr = month + "/" + day + "/" + year;
            }

            if (curDateStr != null)
            {
                curDateStr = curDateStr.trim();
            }
            GetADate newDate = new GetADate(curDateStr);
            String newDateStr = newDate.UsersInputDate;

            // A null dialog result is treated as "", so FormatDate always receives a string.
            if (newDateStr == null)
            {
                newDateStr = "";
            }
            FormatDate fd = new FormatDate(newDateStr);
            String formDateStr = fd.returnFormattedDate;
            String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
            datetxt.setText(finDateStr);
        }
        catch (Exception showgetasofdateerr)
        {
            System.out.println("exception showgetasofdateerr is:  " + showgetasofdateerr);
            // The error dialog is shown only when a parent container is given. Otherwise the
            // failure is only logged.
            if (inpane != null)
            {
                try
                {
                    new showDialog(inpane, "Unable to show the date dialog", true);
                }
                catch (Exception showasofdateerrdia)
                {
                }
            }
        }
    }

}
