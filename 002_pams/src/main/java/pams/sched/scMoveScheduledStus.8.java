package pams.sched;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.JTableHeader;
import pams.Master;
import pams.misc.TableSorter;
import pams.misc.showDialog;

public class scMoveScheduledStus extends JFrame implements Runnable
{
    private JPanel fromTablePanel;
    private JTable fromTable;
    private JCheckBox stuFromCBox;
    private moveSchedModel moveFromM;
    private TableSorter fromtableSorter;
    private JScrollPane fromTblScroll;
    private Master myMaster;
    private String currDateS;
    private String fromSecS;
    private String fromTeaS;
    private String fromCrsS;
    private Container thisPane;
    private Color yellowColor;
    private Color ltGreen;
    private showDialog myDialog;
    private String schoolDistrictS;
    private String schoolNumberS;
    private String schoolYearS;
    private String toSecS;
    private Vector fromHeadersV;

    /**
     * Doubles each single quote so the value can sit inside a single-quoted SQL literal; for
     * example O'Neil becomes O''Neil. A null value becomes the four-character text null, because
     * String.valueOf is applied to the value as an Object.
     */
    private static String sqlLiteralText(String valueS)
    {
        return String.valueOf( (Object) valueS ).replace( "'", "''" );
    }

    private void createFromScreensTable(Vector tablesInfoV)
    {
        try
        {
            // Removes the previous scroll pane first, so that repeated rebuilds do not stack
            // several tables in the panel. On the first call there is nothing to remove.
            if ( fromTblScroll != null )
            {
                try
                {
                    fromTablePanel.remove( fromTblScroll );
                }
                catch ( Exception scrollRmEx )
                {
                    System.out.println( "in 'createFromScreensTable', exception scrollRmEx is:  " + scrollRmEx );
                }
            }

            fromTable.removeAll();

            fromTablePanel.revalidate();
            fromTablePanel.repaint();

            // The model gets its row and column counts from the vectors passed in. Each row vector
            // is expected to have as many entries as there are headers.
            moveFromM = new moveSchedModel( tablesInfoV, fromHeadersV, tablesInfoV.size(), fromHeadersV.size() );
            fromtableSorter = new TableSorter( moveFromM );
            fromTable = new JTable( fromtableSorter );

            // Selecting the checkbox turns on editing in the sorter. Deselecting it does not turn
            // editing off; a press on the header does that instead.
            stuFromCBox.addChangeListener
            (
                new ChangeListener()
                {
                    public void stateChanged ( ChangeEvent e )
                    {
                        if ( stuFromCBox.isSelected() )
                        {
                            fromtableSorter.editing = true;
                        }
                    }
                }
            );

            fromtableSorter.addMouseListenerToHeaderInTable( fromTable, stuFromCBox );

            JTableHeader aHeader = fromTable.getTableHeader();

            // Column reordering is disabled because the click handler uses fixed column numbers: 0
            // for the checkbox, 1 for the teacher, 3 for the course, 4 for the section and 13 to
            // 16 for the load counts.
            aHeader.setReorderingAllowed( false );

            aHeader.addMouseListener
            (
                new MouseAdapter()
                {
                    // Any header press switches sorter editing off before the header is used for
                    // sorting.
                    public void mousePressed ( MouseEvent me )
                    {
                        fromtableSorter.editing = false;
                    }
                }
            );

            fromTable.setCellSelectionEnabled( true );
            fromTable.getSelectionModel().setSelectionMode( ListSelectionModel.SINGLE_INTERVAL_SELECTION );
            // Auto-resize is off, so the column widths from setColumnSizes are kept, and the
            // horizontal scrollbar appears when the columns exceed the 370-pixel viewport.
            fromTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
            fromTblScroll = new JScrollPane( fromTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
            fromTable.setPreferredScrollableViewportSize( new Dimension( 370, 400 ) );

            fromTable.addMouseListener
            (
                new MouseAdapter()
                {
                    public void mousePressed ( MouseEvent e )
                    {
                        try
                        {
                            int selectedRowI = fromTable.getSelectedRow();
                            int colClickedI = fromTable.getSelectedColumn();

                            if ( selectedRowI > -1 )
                            {
                                try
                                {
                                    // Narrows the selection to the one clicked row even when cell
                                    // selection spans more. A failure here is ignored so that the
                                    // click is still handled.
                                    fromTable.setRowSelectionInterval( selectedRowI, selectedRowI );
                                }
                                catch ( Exception selrowEx ) {}

                                // columns 13 - 16 hold the load counts for grading periods 1 - 4
                                if
                                    (
                                        colClickedI == 13
                                        ||
                                        colClickedI == 14
                                        ||
                                        colClickedI == 15
                                        ||
                                        colClickedI == 16
                                    )
                                {
                                    try
                                    {
                                        Vector tmpV = new Vector( 1, 1 );
                                        Object tmpObj = null;
                                        String tmpS = "";
                                        String mycrsS = "";
                                        String mysecS = "";
                                        int gpI = 1;

                                        // Maps the clicked column to a grading period; for example
                                        // a click on column 15 gives gpI = 3.
                                        switch ( colClickedI )
                                        {
                                            case 13:
                                                gpI = 1;
                                                break;
                                            case 14:
                                                gpI = 2;
                                                break;
                                            case 15:
                                                gpI = 3;
                                                break;
                                            case 16:
                                                gpI = 4;
                                                break;
                                        }

                                        // Course (column 3) and section (column 4) are read from
                                        // the model at the selected view row index. They are
                                        // trimmed, and a null cell becomes an empty string.
                                        tmpObj = fromTable.getModel().getValueAt( selectedRowI, 3 );

                                        if ( tmpObj != null )
                                        {
                                            mycrsS = tmpObj.toString();
                                        }
                                        else
                                        {
                                            mycrsS = "";
                                        }

                                        if ( mycrsS == null )
                                        {
                                            mycrsS = "";
                                        }

                                        mycrsS = mycrsS.trim();

                                        tmpObj = fromTable.getModel().getValueAt( selectedRowI, 4 );

                                        if ( tmpObj != null )
                                        {
                                            mysecS = tmpObj.toString();
                                        }
                                        else
                                        {
                                            mysecS = "";
                                        }

                                        if ( mysecS == null )
                                        {
                                            mysecS = "";
                                        }

                                        mysecS = mysecS.trim();

                                        // The query lists students scheduled in the section for
                                        // that grading period in this year, district and school.
                                        // The student record must match on the same year, district
                                        // and school, and must have no leave date or a leave date
                                        // later than currDateS. The grading period is compared as
                                        // a quoted string, and the dates are compared as text
                                        // literals.
                                        scShowQuery thisQuery = new scShowQuery
                                        (
                                            myMaster,
                                            "STUDENTS ENROLLED IN: " + mycrsS + " " + mysecS + " GP: " + gpI,
                                            "SELECT stlname, stfname, stgrade, stsidno FROM stu0001, schedprd "
                                                + "WHERE scsec = '"
                                                + sqlLiteralText( mysecS )
                                                + "' and scgrdprd = '"
                                                + gpI
                                                + "' "
                                                + "and scyear = '"
                                                + sqlLiteralText( schoolYearS )
                                                + "' and scdistrict = '"
                                                + sqlLiteralText( schoolDistrictS )
                                                + "' and scschool = '"
                                                + sqlLiteralText( schoolNumberS )
                                                + "' "
                                                + "and styear='"
                                                + sqlLiteralText( schoolYearS )
                                                + "' and stdistrict='"
                                                + sqlLiteralText( schoolDistrictS )
                                                + "' "
                                                + "and stschool='"
                                                + sqlLiteralText( schoolNumberS )
                                                + "' "
                                                + "and stsidno=scsidno "
                                                + "and (stldate is null or stldate>'"
                                                + sqlLiteralText( currDateS )
                                                + "') "
                                            ,
                                            "LAST NAME, FIRST NAME, GD, SIDNO"
                                        );

                                        thisQuery.colors = new Color []
                                        {
                                            yellowColor, yellowColor, ltGreen, ltGreen
                                        };

                                        thisQuery.columnwidths = new int []
                                        {
                                            95, 95, 35, 65
                                        };

                                        // The list is keyed on stsidno, and the four colors and
                                        // widths line up with the four selected columns: last
                                        // name, first name, grade and SIDNO.
                                        thisQuery.uniqueField = "stsidno";
                                        thisQuery.left = 350;
                                        thisQuery.width = 450;
                                        thisQuery.reccol = 0;
                                        thisQuery.getList();
                                    }
                                    catch ( Exception showStusEx )
                                    {
                                        System.out.println( "in action for from table showing stus" );
                                        System.out.println( "exception showStusEx is:  " + showStusEx );
                                        System.out.println( "exception probably in scShowQuery if user clicked on a load count which is zero" );
                                    }
                                }
                                else
                                {
                                    Vector tmpV = new Vector( 1, 1 );
                                    Vector newValsV = new Vector( 1, 1 );
                                    Object tmpObj = null;
                                    String tmpS = "";
                                    String currSecS = "";
                                    String tmpSecS = "";

                                    tmpObj = fromTable.getModel().getValueAt( selectedRowI, 4 );

                                    if ( tmpObj != null )
                                    {
                                        tmpSecS = tmpObj.toString();
                                    }
                                    else
                                    {
                                        tmpSecS = "";
                                    }

                                    if ( tmpSecS == null )
                                    {
                                        tmpSecS = "";
                                    }

                                    tmpSecS = tmpSecS.trim();

                                    // A null TO section is normalized to an empty string and
                                    // stored back, so later comparisons can rely on it being
                                    // non-null.
                                    if ( toSecS == null )
                                    {
                                        toSecS = "";
                                    }

                                    toSecS = toSecS.trim();

                                    // The clicked section is refused only when it matches a
                                    // non-empty TO section. While toSecS is blank, every FROM row
                                    // can be picked.
                                    if ( toSecS.equals( tmpSecS ) && !toSecS.equals( "" ) )
                                    {
                                        myDialog = new showDialog( thisPane, "You clicked on same section number\nas you did in the TO table\n\nSelect a different originating section", true );
                                    }
                                    else
                                    {
                                        // This is cleared before the loop, so fromSecS keeps a
                                        // value only if a row in the clicked section is switched
                                        // on during this pass. Clicking a section that is already
                                        // checked unchecks it and leaves fromSecS empty.
                                        fromSecS = "";

                                        // Builds a fresh copy of every row, because the table is
                                        // recreated from a Vector of rows rather than edited in
                                        // place. Rows are read in model order with the view's row
                                        // count, and every model column is copied.
                                        for ( int nxtRowI = 0; nxtRowI < fromTable.getRowCount(); nxtRowI++ )
                                        {
                                            newValsV = new Vector( 1, 1 );

                                            for ( int nxtColI = 0; nxtColI < fromTable.getModel().getColumnCount(); nxtColI++ )
                                            {
                                                tmpObj = ( fromTable.getModel().getValueAt( nxtRowI, nxtColI ) );

                                                if ( tmpObj != null )
                                                {
                                                    tmpS = tmpObj.toString();
                                                }
                                                else
                                                {
                                                    tmpS = "";
                                                }

                                                if ( tmpS == null )
                                                {
                                                    tmpS = "";
                                                }

                                                tmpS = tmpS.trim();
                                                tmpObj = fromTable.getModel().getValueAt( nxtRowI, 4 );

                                                if ( tmpObj != null )
                                                {
                                                    currSecS = tmpObj.toString();
                                                }
                                                else
                                                {
                                                    currSecS = "";
                                                }

                                                if ( currSecS == null )
                                                {
                                                    currSecS = "";
                                                }

                                                currSecS = currSecS.trim();

                                                // Only column 0, the selection checkbox, is
                                                // recalculated; all other columns are copied as
                                                // trimmed text. Rows of other sections are always
                                                // unchecked, so at most one section stays selected.
                                                if ( nxtColI == 0 )
                                                {
                                                    if ( !currSecS.equals( tmpSecS ) )
                                                    {
                                                        newValsV.addElement( new Boolean( false ) );
                                                    }
                                                    else
                                                    {
                                                        // Rows of the clicked section flip their check: a
                                                        // "false" value becomes true and a true value
                                                        // becomes false. The value is compared through its
                                                        // text form, so any value whose text is not exactly
                                                        // "false" counts as checked.
                                                        if ( tmpS.trim().equals( "false" ) )
                                                        {
                                                            newValsV.addElement( new Boolean( true ) );
                                                            // When several rows share the clicked section, each
                                                            // one overwrites fromSecS, fromTeaS and fromCrsS.
                                                            // The last such row in model order decides the
                                                            // teacher (column 1) and course (column 3).
                                                            fromSecS = currSecS;
                                                            tmpObj = fromTable.getModel().getValueAt( nxtRowI, 1 );

                                                            if ( tmpObj != null )
                                                            {
                                                                tmpS = tmpObj.toString();
                                                            }
                                                            else
                                                            {
                                                                tmpS = "";
                                                            }

                                                            if ( tmpS == null )
                                                            {
                                                                tmpS = "";
                                                            }

                                                            tmpS = tmpS.trim();
                                                            fromTeaS = tmpS;
                                                            tmpObj = fromTable.getModel().getValueAt( nxtRowI, 3 );

                                                            if ( tmpObj != null )
                                                            {
                                                                tmpS = tmpObj.toString();
                                                            }
                                                            else
                                                            {
                                                                tmpS = "";
                                                            }

                                                            if ( tmpS == null )
                                                            {
                                                                tmpS = "";
                                                            }

                                                            tmpS = tmpS.trim();
                                                            fromCrsS = tmpS;
                                                        }
                                                        else
                                                        {
                                                            newValsV.addElement( new Boolean( false ) );
                                                        }
                                                    }
                                                }
                                                else
                                                {
                                                    newValsV.addElement( tmpS );
                                                }
                                            }

                                            tmpV.addElement( newValsV );
                                        }

                                        // Rebuilding replaces fromTable, moveFromM and
                                        // fromtableSorter with new objects. The scroll call below
                                        // therefore reads the field again to reach the new table,
                                        // at the row index that was clicked.
                                        createFromScreensTable( tmpV );
                                        scrollRowToTop( fromTable, selectedRowI );
                                    }
                                }
                            }
                        }
                        catch ( Exception valChEx )
                        {
                            System.out.println( "in 'valueChanged' for fromTable, Exception valChEx is:  " + valChEx );
                            System.out.println( "unable to toggle the tea sel column" );
                        }
                    }
                }
            );

            setColumnTips( fromTable, fromHeadersV );
            setColumnSizes( fromTable );

            // The new scroll pane is added only after the table, its listeners, tips and sizes are
            // in place. A failure to add it is logged, and the visibility calls below still run.
            try
            {
                fromTablePanel.add( fromTblScroll );
            }
            catch ( Exception addscrollRmEx )
            {
                System.out.println( "in 'createFromScreensTable', exception addscrollRmEx is:  " + addscrollRmEx );
            }

            fromTablePanel.revalidate();
            fromTablePanel.repaint();
            fromTablePanel.setVisible( true );
            fromTblScroll.setVisible( true );
            fromTable.setVisible( true );
        }
        catch ( Exception allEx )
        {
            System.out.println( "in 'createFromScreensTable', exception allEx is: " + allEx );

            myDialog = new showDialog( getContentPane(), "Unable to show the 'FROM' table", true );
        }
    }
}
