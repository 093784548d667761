package pams.atnd;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;

public class atTardy implements FocusListener
{
    private Master master;
    private Color greenColor = new Color(102, 153, 153);
    private Color yellowColor = new Color(250, 251, 206);
    private static ResultSet rs;
    private static JDialog mainDialog;
    private static atMisc am = new atMisc();
    private static JTextField dateFromjtf;
    private static JTextField dateTojtf;
    private boolean enteredGetADate = false;
    private GetADate newDate;
    private boolean enteredGetADate2 = false;
    private GetADate newDate2;
    private static String userDistrict;
    private static String userSchool;
    private static String userTardyYear;
    private static AtPopupGrayBox ap2; // to display data by clicking on number
    private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
    private static TableColumn columnA;
    private static selectSchools ss;
    private static DefaultTableCellRenderer tcr;
    private static JButton emailButton;
    private static SchoolInfo scInfo;
    private static String schName;
    private static String schNumber;
    private String schoolNumberS = ""; // used to store school selection
    private String schoolDistrictS = ""; // used to store district number
    private static JTable studentTable; // main table
    private static JDialog studentDialog; // dialog to display main table
    private static boolean makeButtons = false;
    private static JButton closeStudent, printStudentList, printSpecLetters,
            printAllLetters;
    private static Vector staticSchoolVector;
    private static PAMSComboBox districtCombo;
    private static PAMSComboBox schoolCombo;
    private DataLink dlink;

    private Vector getDistrictVector2()
    {
        Vector districtV = new Vector();
        if( schoolDistrictS != null
                && schoolDistrictS != ""
                && !schoolDistrictS.equals( "900" ) )
        {
            districtV.addElement( schoolDistrictS );
        }
        else
        {
            String sql = ( "SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict" );
            try
            {
                ResultSet rs = dlink.executeQuery( sql, false );
                if( rs.first() )
                {
                    rs.beforeFirst();
                    while( rs.next() )
                    {
                        String value = String.valueOf( rs.getString( "spdistrict" ) ).trim();
                        if( !value.equals( "null" ) )
                            districtV.addElement( value );
                    }
                }
            } catch( SQLException sqle )
            {
                sqle.printStackTrace();
            }
        }
        return districtV;
    }

    private Vector getSchoolVector()
    {
        String year = "";

        // obtain the school year
        if( Integer.parseInt( am.getDate().substring( 0, 2 ) ) >= 8 )
            year = am.getCurrentYear( am.getDate() ); // current year
        else if( Integer.parseInt( am.getDate().substring( 0, 2 ) ) < 8 )
            year = am.getPreviousYear( am.getDate() ); // previous year

        SchoolInfo si = new SchoolInfo( year );

        Vector workingVector = new Vector();
        workingVector = si.getVectorOfSchoolAndDistrictNumbers();
        staticSchoolVector = new Vector();
        if( workingVector != null )
        {
            staticSchoolVector.add( "000" );
            if( workingVector.size() > 0 )
            {
                for( int i = 0; i < workingVector.size(); i++ )
                {
                    Vector tempVec = new Vector();
                    tempVec = (Vector)workingVector.elementAt( i );
                    String tempDis = tempVec.elementAt( 1 ).toString();
                    String tempName = tempVec.elementAt( 0 ).toString();

                    if( tempDis != null && !tempDis.equals( "" ) )
                    {
                        staticSchoolVector.addElement( tempDis + " "
                                + tempName );
                    } else
                    {
                        staticSchoolVector.add( "CHECK SPONSOR FILE" );
                    }
                }
            } else
            {
                staticSchoolVector.add( "CHECK SPONSOR FILE" );
            }
        } else
        {
            staticSchoolVector.add( "CHECK SPONSOR FILE" );
        }
        return staticSchoolVector;
    }

    private void getSchoolVector2()
    {
        // remove all the current items in combobox
        schoolCombo.removeAllItems();

        GetCurrYear getMyYear = new GetCurrYear();

        String sql;
        String schoolNum = "";

        // no single school set: list all schools of the district
        if( schoolNumberS == null || schoolNumberS == ""
                || schoolNumberS.equals( "700" ) )
        {
            sql = "SELECT DISTINCT spschool, spname FROM sponsor where spschool is not null and spyear ='"
                    + getMyYear.getDate().toString().trim() + "'";
            sql += ( " and spdistrict ='"
                    + districtCombo.getSelectedItem().toString() + "'" );
            sql += ( " ORDER BY spschool " );

            try
            {
                ResultSet results = dlink.executeQuery( sql, false );
                while( results.next() )
                {
                    schoolNum = String.valueOf( results.getString( "spschool" ) ).trim();
                    if( schoolNum.equals( "null" ) )
                    {
                        continue;
                    } else
                    {
                        schoolNum += ( " " + String.valueOf( results.getString( "spname" ) ) );
                        schoolCombo.addItem( schoolNum );
                    }
                }
                results.close();
            } catch( SQLException sqle )
            {
                System.err.println( sqle );
            }
        } else
        {
            sql = "select distinct spschool,spname from sponsor where spschool ='";
            sql += ( schoolNumberS + "' and spyear ='"
                    + getMyYear.getDate().toString().trim() );
            sql += ( "' and spdistrict ='"
                    + districtCombo.getSelectedItem().toString() + "'" );
            sql += ( " ORDER BY spschool " );

            try
            {
                ResultSet rs = dlink.executeQuery( sql, false );
                if( rs.first() )
                {
                    schoolNum = String.valueOf( rs.getString( "spname" ) ).trim();
                    schoolNum = schoolNumberS + " " + schoolNum;
                    schoolCombo.addItem( schoolNum );
                }
                rs.close();
            } catch( SQLException sqle )
            {
                System.out.println( "error at init_school " + sqle );
            }
        } // else
    } // getSchoolVector2

    public void focusGained( FocusEvent fe )
    {
        Object ob = fe.getSource();
        if( ob == dateFromjtf )
        {
            dateFromjtf_focusGained();
        }
        if( ob == dateTojtf )
        {
            dateTojtf_focusGained();
        }
        if( ob == mainDialog )
        {
            mainDialog_focusGained();
        }
    }

    void dateTojtf_focusGained()
    {
        if( !enteredGetADate )
        {
            enteredGetADate = true;
            newDate = new GetADate( dateTojtf.getText().trim(),
                    "Select Date" );
        } else
        { // now use entered Date
            enteredGetADate = false;
            String tempDateS = newDate.UsersInputDate;
            if( tempDateS == null )
                tempDateS = "";
            FormatDate formatDate = new FormatDate( tempDateS );
            String formattedDateS = formatDate.returnFormattedDate;
            tempDateS = MiscFunctions.makeDate( formattedDateS, "/", 11, 8, 9 );
            dateTojtf.setText( tempDateS );
            mainDialog.requestFocus();
        }
    }

    private void obtainSchoolInfo()
    {
        scInfo = new SchoolInfo( userTardyYear, userDistrict, userSchool );
        schName = scInfo.getSchoolName();
        schNumber = userSchool;
        if( schName == null || schName.equals( "" ) )
        {
            schName = "Unavailable";
            JOptionPane.showMessageDialog( null,
                    "A school name could not be found!", "Error",
                    JOptionPane.ERROR_MESSAGE );
        }
        if( schNumber == null || schNumber.equals( "" ) )
        {
            schNumber = "";
            JOptionPane.showMessageDialog( null,
                    "A school number needs to be entered in the dashboard setup!",
                    "Error", JOptionPane.ERROR_MESSAGE );
        }

    }

    void mainDialog_focusGained()
    {

    }

    void dateFromjtf_focusGained()
    {
        if( !enteredGetADate2 )
        {
            enteredGetADate2 = true;
            newDate2 = new GetADate( dateFromjtf.getText().trim(),
                    "Select Date" );
        } else
        { // now use entered Date
            enteredGetADate2 = false;
            String tempDateS = newDate2.UsersInputDate;
            if( tempDateS == null )
                tempDateS = "";
            FormatDate formatDate = new FormatDate( tempDateS );
            String formattedDateS = formatDate.returnFormattedDate;
            tempDateS = MiscFunctions.makeDate( formattedDateS, "/", 11, 8, 9 );
            dateFromjtf.setText( tempDateS );
            mainDialog.requestFocus();
        }
    }

    public void focusLost( FocusEvent fe )
    {
        fe.getSource();
    }

    private void doAct()
    {
    }

    void printBtn_actionPerformed( ActionEvent ae )
    {
        printSchoolList();
    }

    void printBtn_keyTyped( KeyEvent ke )
    {
        printSchoolList();
    }

    void closeBtn_actionPerformed( ActionEvent ae )
    {
        closeAll();
    }

    void closeBtn_keyTyped( KeyEvent ke )
    {
        closeAll();
    }

    void okayButton_actionPerformed( ActionEvent ae )
    {
        int checkI = checkIntegrity();
        if( checkI == 0 )
        {
            mainDialog.setCursor( defCur );
            return;
        } else
        {

            userDistrict = StringUtil.scrub( (String)districtCombo.getSelectedItem() );

            try
            {
                userSchool = StringUtil.scrub(
                        (String)schoolCombo.getSelectedItem() ).split( " " )[0];
            } catch( Exception e )
            {

            }

            ss = new selectSchools();
            ss.start();

            mainDialog.setCursor( defCur );
        }
    }

    void okayButton_keyTyped( KeyEvent ke )
    {
        int checkI = checkIntegrity();
        if( checkI == 0 )
        {
            mainDialog.setCursor( defCur );
            return;
        } else
        {
            userDistrict = StringUtil.scrub( (String)districtCombo.getSelectedItem() );
            try
            {
                userSchool = StringUtil.scrub(
                        (String)schoolCombo.getSelectedItem() ).split( " " )[0];
            } catch( Exception e )
            {

            }
            ss = new selectSchools();
            ss.start();
            mainDialog.setCursor( defCur );
        }
    }

    private JDialog getDialog()
    {
        // build the student dialog
        // define a mouse listener
        studentTable.addMouseListener( new MouseAdapter()
        {
            public void mousePressed( MouseEvent me )
            {
                studentTable_mousePressed( me );
            } // mousePressed
        } ); // addMouseListener

        for( int j = 0; j <= 10; j++ )
        {
            columnA = studentTable.getColumnModel().getColumn( j );
            if( j == 0 )
            {
                columnA.setMinWidth( 50 );
                columnA.setMaxWidth( 50 );
            }
            if( j == 1 )
            {
                tcr = new DefaultTableCellRenderer();
                columnA.setCellRenderer( tcr );
            }
            if( j == 2 )
            {
                columnA.setMinWidth( 70 );
                columnA.setMaxWidth( 70 );
                tcr = new DefaultTableCellRenderer();
                columnA.setCellRenderer( tcr );
                tcr.setHorizontalAlignment( SwingConstants.RIGHT );
            }
            if( j == 3 )
            {
                columnA.setMinWidth( 30 );
                columnA.setMaxWidth( 30 );
                tcr = new DefaultTableCellRenderer();
                columnA.setCellRenderer( tcr );
                tcr.setHorizontalAlignment( SwingConstants.RIGHT );
            }
            if( j == 4 )
            {
                columnA.setMinWidth( 100 );
                columnA.setMaxWidth( 150 );
                tcr = new DefaultTableCellRenderer();
                columnA.setCellRenderer( tcr );
            }
            if( j == 5 )
            {
                columnA.setMinWidth( 70 );
                columnA.setMaxWidth( 70 );
                tcr = new DefaultTableCellRenderer();
                columnA.setCellRenderer( tcr );
            }
            if( j == 6 )
            {
                columnA.setMinWidth( 70 );
                columnA.setMaxWidth( 70 );
                tcr = new DefaultTableCellRenderer();
                columnA.setCellRenderer( tcr );
            }
            if( j == 7 )
            {
                columnA.setMinWidth( 120 );
                columnA.setMaxWidth( 120 );
                tcr = new DefaultTableCellRenderer();
                columnA.setCellRenderer( tcr );
            }
            if( j == 8 )
            {
                columnA.setMinWidth( 70 );
                columnA.setMaxWidth( 70 );
                tcr = new DefaultTableCellRenderer();
                columnA.setCellRenderer( tcr );
            }
            if( j == 9 )
            {
                columnA.setMinWidth( 50 );
                columnA.setMaxWidth( 50 );
                tcr = new DefaultTableCellRenderer();
                columnA.setCellRenderer( tcr );
            }
            if( j == 10 )
            { // hide this column
                columnA.setMinWidth( 0 );
                columnA.setMaxWidth( 0 );
                tcr = new DefaultTableCellRenderer();
                columnA.setCellRenderer( tcr );
            }
        }
        // buttons and panel
        JPanel jp = new JPanel( new GridLayout( 1, 5 ) );
        jp.setBackground( greenColor );
        jp.setForeground( yellowColor );

        closeStudent = new JButton( "Close" );
        closeStudent.setToolTipText( "Close Student List" );
        closeStudent.setMnemonic( 'C' );
        closeStudent.addKeyListener( new KeyAdapter()
        {
            public void keyTyped( KeyEvent ke )
            {
                closeStudent_keyTyped( ke );
            }
        } ); // KeyAdapter
        closeStudent.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent ae )
            {
                closeStudent_actionPerformed( ae );
            }
        } ); // actionListener

        printStudentList = new JButton( "Print Report" );
        printStudentList.setToolTipText( "Print above student list" );
        printStudentList.setMnemonic( 'R' );
        printStudentList.addKeyListener( new KeyAdapter()
        {
            public void keyTyped( KeyEvent ke )
            {
                printStudentList_keyTyped( ke );
            }
        } ); // KeyAdapter
        printStudentList.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent ae )
            {
                printStudentList_actionPerformed( ae );
            }
        } ); // actionListener

        printSpecLetters = new JButton( "Print Letters" );
        printSpecLetters.setToolTipText( "Print letters for students with checkmarks in above list" );
        printSpecLetters.setMnemonic( 'P' );
        printSpecLetters.addKeyListener( new KeyAdapter()
        {
            public void keyTyped( KeyEvent ke )
            {
                printSpecLetters_keyTyped( ke );
            }
        } ); // KeyAdapter
        printSpecLetters.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent ae )
            {
                printSpecLetters_actionPerformed( ae );
            }
        } ); // actionListener

        printAllLetters = new JButton( "Print All Letters" );
        printAllLetters.setToolTipText( "Print letters to all students in above list" );
        printAllLetters.setMnemonic( 'A' );
        printAllLetters.addKeyListener( new KeyAdapter()
        {
            public void keyTyped( KeyEvent ke )
            {
                printAllLetters_keyTyped( ke );
            }
        } ); // KeyAdapter
        printAllLetters.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent ae )
            {
                printAllLetters_actionPerformed( ae );
            }
        } ); // actionListener

        emailButton = new JButton( "Email Report" );
        emailButton.setToolTipText( "Email this report." );
        emailButton.setMnemonic( 'E' );
        emailButton.addKeyListener( new KeyAdapter()
        {
            public void keyTyped( KeyEvent ke )
            {
                Vector emailVec = new Vector();
                String head = "          NAME             SID";
                emailVec = getTextFromTable( studentTable, head + "%0d" );
                try
                {
                    Runtime.getRuntime().exec(
                            "rundll32 url.dll,FileProtocolHandler mailto:?"
                                    + "subject=Tardy Analysis By Sample Vendor"
                                    + "&Body=" + getEmailVectorText( emailVec ) );
                } catch( Exception ex )
                {
                }
            }
        } ); // KeyAdapter
        emailButton.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent ae )
            {
                Vector emailVec = new Vector();
                String head = "          NAME             SID";
                emailVec = getTextFromTable( studentTable, head + "%0d" );
                try
                {
                    Runtime.getRuntime().exec(
                            "rundll32 url.dll,FileProtocolHandler mailto:?"
                                    + "subject=Tardy Analysis By Sample Vendor"
                                    + "&Body=" + getEmailVectorText( emailVec ) );
                } catch( Exception ex )
                {
                }
            }
        } ); // actionListener

        jp.add( closeStudent );
        jp.add( emailButton );
        jp.add( printStudentList );
        jp.add( printSpecLetters );
        jp.add( printAllLetters );

        studentDialog = new JDialog();
        studentDialog.setTitle( "Students" );
        studentDialog.setSize( (int)Toolkit.getDefaultToolkit()
                .getScreenSize()
                .getWidth(),
                (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight()
                        - 160 );
        studentDialog.getContentPane().add( new JScrollPane( studentTable ),
                BorderLayout.CENTER );
        studentDialog.getContentPane().add( jp, BorderLayout.SOUTH );
        studentDialog.setLocationRelativeTo( studentDialog );

        studentDialog.addWindowListener( new WindowAdapter()
        {
            public void windowClosing( WindowEvent we )
            {
                studentDialog_windowClosing( we );
            } // windowClosing
        } ); // addWindowListener

        makeButtons = false;
        return studentDialog;
    } // getDialog

    void reportDialog_windowClosing( WindowEvent we )
    {
        closeAll();
    }

    void studentTable_mousePressed( MouseEvent me )
    {

        // check if an ap2 is already present...if so, remove
        if( ap2.atDetDialog != null )
        {
            ap2.atDetDialog.dispose();
        }

        int myCol = studentTable.getSelectedColumn();
        if( me.getClickCount() == 1 )
        {
            if( myCol == 0 ) // first column, ignore
            {
                return;
            } else
            {
                int row = studentTable.getSelectedRow();
                Vector b = new Vector( 1, 1 );
                PAMSComboBox PCB = new PAMSComboBox( b );

                // show the details of the selected row
                ap2 = new AtPopupGrayBox( PCB,
                        studentTable.getValueAt( row, 1 ).toString(),
                        studentTable.getValueAt( row, 2 ).toString(),
                        studentTable.getValueAt( row, 3 ).toString(),
                        userTardyYear, true, master, userDistrict, userSchool,
                        null );
            }
        }
    }

}
