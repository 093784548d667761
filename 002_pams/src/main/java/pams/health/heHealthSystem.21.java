package pams.health;

import PamsCoreLib.health.heStudent;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;
import pams.Master;
import pams.atnd.AtPopupGrayBox;
import pams.misc.DataLink;
import pams.misc.PAMSComboBox;
import pams.misc.miscHelpBox;

import resource.ResourceManager;

public class heHealthSystem extends JFrame implements MouseListener, PopupMenuListener, ItemListener

{
    public String progN = "heHealthSystem";
    public boolean DEBUG20071231 = false;
    private AtPopupGrayBox apgb;
    private ResourceManager rm;
    private String PASS = "";
    private DataLink dLink = null;
    private String LAST = "";
    private String FIRST = "";
    private String MIDDLE = "";
    private String SUFFIX = "";
    private String SSN = "";
    private ResultSet rs;
    private Master master;
    private String setupYear = "";
    private String setupSchoolNum = "";
    private String setupSchoolName = "";
    private String setupDistrict = "";
    private String setupGradeF = "";
    private String setupGradeT = "";
    private int currec = 0;
    private heStudent CurrentStudent;
    private ResultSet stuRs = null;
    private ResultSet recnumRs = null;
    private boolean change = true;
    private JComboBox jcmbbxEmergencyPlan = new JComboBox();
    private String beforeRec = "";
    private String userLogin = "NOLOGIN";
    private String userIP = "";
    private heAsthmaTab AsthmaClass = null;
    private JLabel Name = new JLabel();
    private JTextArea LogField = new JTextArea();
    private JTextArea EmergencyPlanField = new JTextArea();
    private JTextField SchoolIDField = new JTextField();
    private JTextField YearField = new JTextField();
    private JTextField DistrictIDField = new JTextField();
    private JTextField StudentNameField = new JTextField();
    private JTextField GradeField = new JTextField();
    private JTextField SidnoField = new JTextField();
    private JTextField effectiveDateField = new JTextField( 8 );


    /**
     *  Print out the emergency plan
     *
     */
    private void EmergencyPrint_actionPerformed( ActionEvent e )
    {
        Vector historyV = new Vector( 1, 1 );
        setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
        Vector Head = new Vector();

        Head.add( "school" );
        Head.add( "stuName" );
        Head.add( "sidno" );
        Head.add( "grade" );
        Head.add( "parent" );
        Head.add( "address1" );
        Head.add( "address2" );
        Head.add( "citystatezip" );
        Head.add( "Hphone" );
        Head.add( "Wphone" );
        Head.add( "Acontact" );
        Head.add( "AHphone" );
        Head.add( "AWphone" );
        Head.add( "physician" );
        Head.add( "Pphone" );
        Head.add( "erecnum" );
        Head.add( "effectDate" );
        Head.add( "EType" );
        Head.add( "Eplanhead" );
        Head.add( "Eplanthis" );

        String oneField = "";

        try
        {

            oneField = SchoolIDField.getText();
            if ( oneField == null )
            {
                oneField = "";
            }
            else
            {
                oneField = oneField.trim();
                try
                {
                    String schQuery = "SELECT spname from sponsor where spschool = '" + oneField + "' and spdistrict = '" + setupDistrict + "' limit 1";
                    if ( dLink == null )
                    {
                        dLink = new DataLink( master );
                    }
                    ResultSet schRs = dLink.executeQuery( schQuery, true );
                    System.out.println( schQuery );
                    if ( schRs == null )
                    {
                        System.out.println( "Sponsor Error while trying to get school name- schQuery" );
                    }
                    schRs.first();
                    if ( schRs.first() )
                    {
                        oneField = oneField + " " + schRs.getString( "spname" );
                        oneField = oneField.trim();
                    }
                }
                catch ( SQLException se )
                {
                    se.printStackTrace();
                    String message = "SQL Error: " + se + "while trying to get school name";
                    JOptionPane.showMessageDialog( this, message, "Error", JOptionPane.ERROR_MESSAGE );
                }
            }
            historyV.add( setupDistrict + oneField );

            oneField = Name.getText();
            if ( oneField == null )
            {
                oneField = "";
            }
            historyV.add( oneField );

            oneField = SidnoField.getText();
            if ( oneField == null )
            {
                oneField = "";
            }
            historyV.add( oneField );

            oneField = GradeField.getText();
            if ( oneField == null )
            {
                oneField = "";
            }
            historyV.add( oneField );

            historyV = GrabContactInfoForPrint( historyV );

            String planType = "";
            oneField = jcmbbxEmergencyPlan.getSelectedItem().toString();
            int tmpFind = oneField.indexOf( " - " );
            planType = ( tmpFind > 0 ) ? oneField.substring( 0, tmpFind ) : "";
            if ( planType == null )
            {
                planType = "";
            }
            String EffectiveDate = effectiveDateField.getText();
            if ( EffectiveDate == null )
            {
                EffectiveDate = "";
            }

            String EPlan = EmergencyPlanField.getText();
            if ( EPlan == null )
            {
                EPlan = "";
            }
            Vector planV = ParsePlan( "1", planType, EffectiveDate, EPlan );

            Vector data = new Vector();
            for ( int i = 0; i < planV.size(); i++ )
            {
                Vector temp = ( Vector )planV.elementAt( i );

                Vector row = ( Vector )historyV.clone();

                for ( int a = 0; a < temp.size(); a++ )
                {
                    String t = temp.elementAt( a ).toString();

                    row.addElement( t );
                }

                data.addElement( row );
            }

            try
            {
                HashMap map = new HashMap();

                JTable table = new JTable( data, Head );
                rm = new ResourceManager();

                InputStream reportFile =
                        rm.getClass().getResourceAsStream( "/jasper/EmergencyPlan.jasper" );
                JasperPrint jasperPrint = JasperFillManager.fillReport( reportFile, map, new JRTableModelDataSource( table.getModel() ) );

                JasperViewer.viewReport( jasperPrint, false );
            }
            catch ( Exception er )
            {
                er.printStackTrace();
            }
        }
        catch ( Exception ex )
        {
            ex.printStackTrace();
        }
        setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
    }


    private String formatPhone( String area, String pNumber, String exten )
    {
        String phone = "";
        if ( area.length() > 2 )
        {
            phone = phone + area + "-";
        }
        if ( pNumber.length() > 3 )
        {
            String temp1 = pNumber.substring( 0, 3 );
            String temp2 = pNumber.substring( 3, pNumber.length() );
            pNumber = temp1 + "-" + temp2;
        }
        phone = phone + pNumber;
        if ( exten.length() > 1 )
        {
            phone = phone + " ext: " + exten;
        }
        return phone;
    }


    /**
     *  Parse a plan for printing, in 2 sets of vectors.  1 set for DO THIS and
     *  1 set for IF THIS HAPPENS
     *
     *@param  recnum         record number
     *@param  Type           emergency type
     *@param  effectiveDate  effective date of the plan
     *@param  plan           emergency plan text for effectiveDate and Type
     *@return                A vector of row vectors, two rows for each section
     *      of the plan
     */
    private Vector ParsePlan( String recnum, String Type, String effectiveDate, String plan )
    {
        Vector thisPlan = new Vector();
        Vector temp = new Vector();
        Vector temp2 = new Vector();

        try
        {
            int i = 0;
            int end = 0;
            while ( i < plan.length() )
            {
                int tempDo = 0;
                int firstlabel = 0;
                int secondlabel = i;

                if ( plan.contains( "DO THIS:" ) )
                {
                    tempDo = plan.indexOf( "DO THIS:", i );
                    firstlabel = tempDo;
                }
                else
                {
                    tempDo = plan.length();
                    firstlabel = -1;
                }
                end = plan.indexOf( "IF THIS HAPPENS:", tempDo );
                if ( end < 0 )
                {
                    end = plan.length();
                    secondlabel = -1;
                }

                String labelA = "";
                String first = "";
                String labelB = "";
                String second = "";

                if ( firstlabel >= 0 )
                {
                    labelA = plan.substring( i, plan.indexOf( ":", i ) + 1 );

                    i = plan.indexOf( ":", i ) + 1;
                    first = plan.substring( i, tempDo );
                }
                else
                {
                    labelA = "";
                    first = plan.substring( i, tempDo );
                }

                if ( firstlabel >= 0 )
                {
                    labelB = plan.substring( tempDo, plan.indexOf( ":", tempDo ) + 1 );

                    tempDo = plan.indexOf( ":", tempDo ) + 1;

                    second = plan.substring( tempDo, end );
                }
                else
                {
                    labelB = "";
                    second = plan.substring( tempDo, end );
                }

                temp.add( recnum );
                temp.add( effectiveDate );
                temp.add( Type );
                temp.addElement( makeString( labelA ) );
                temp.add( makeString( first ) );
                thisPlan.add( temp );

                temp2 = new Vector();
                temp2.add( recnum );
                temp2.add( effectiveDate );
                temp2.add( Type );
                temp2.addElement( makeString( labelB ) );
                temp2.add( makeString( second ) );
                thisPlan.add( temp2 );

                System.out.println( temp );
                System.out.println( temp2 );

                i = end;
                temp = new Vector();
            }

        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
        return thisPlan;

    }


    /**
     *  Print out the asthma form
     *
     */
    private void AsthmaTabPrint()
    {
        setCursor( new Cursor( Cursor.WAIT_CURSOR ) );

        String oneField = "";
        String Sname = makeString( Name.getText() );
        String Sgrade = makeString( GradeField.getText().toString() );
        String asthma = "";
        HashMap map = new HashMap();
        Vector Head = new Vector();
        Vector data = new Vector();

        try
        {
            Head.addElement( "school" );
            Head.addElement( "stuName" );
            Head.addElement( "sidno" );
            Head.addElement( "grade" );

            oneField = SchoolIDField.getText();
            if ( oneField == null )
            {
                oneField = "";
            }
            else
            {
                oneField = oneField.trim();
                try
                {
                    String schQuery = "SELECT spname from sponsor where spschool = '" + oneField + "' and spdistrict = '" + setupDistrict + "' limit 1";
                    if ( dLink == null )
                    {
                        dLink = new DataLink( master );
                    }
                    ResultSet schRs = dLink.executeQuery( schQuery, true );
                    System.out.println( schQuery );
                    if ( schRs == null )
                    {
                        System.out.println( "Sponsor Error while trying to get school name- schQuery" );
                    }
                    schRs.first();
                    oneField = oneField + " " + schRs.getString( "spname" );
                    oneField = oneField.trim();
                }
                catch ( SQLException se )
                {
                    se.printStackTrace();
                    String message = "SQL Error: " + se + "while trying to get school name";
                    JOptionPane.showMessageDialog( this, message, "Error", JOptionPane.ERROR_MESSAGE );
                }

            }
            data.addElement( setupDistrict + oneField );

            oneField = Name.getText();
            if ( oneField == null )
            {
                oneField = "";
            }
            data.addElement( oneField );

            oneField = SidnoField.getText();
            if ( oneField == null )
            {
                oneField = "";
            }
            data.addElement( oneField );

            oneField = GradeField.getText();
            if ( oneField == null )
            {
                oneField = "";
            }
            data.addElement( oneField );

            Head.addElement( "parent" );
            Head.addElement( "address1" );
            Head.addElement( "address2" );
            Head.addElement( "citystatezip" );
            Head.addElement( "Hphone" );
            Head.addElement( "Wphone" );
            Head.addElement( "Acontact" );
            Head.addElement( "AHphone" );
            Head.addElement( "AWphone" );
            Head.addElement( "physician" );
            Head.addElement( "Pphone" );

            data = GrabContactInfoForPrint( data );

            Vector AsthmaHead = AsthmaClass.getAsthmaPrintHeader();
            for ( int i = 0; i < AsthmaHead.size(); i++ )
            {
                Head.addElement( AsthmaHead.elementAt( i ).toString() );
            }

            Vector AsthmaSet = AsthmaClass.getAsthmaPrintData();

            for ( int i = 0; i < AsthmaSet.size(); i++ )
            {
                data.addElement( AsthmaSet.elementAt( i ).toString() );
            }

            Vector row = new Vector();
            row.addElement( data );

            try
            {
                JTable table = new JTable( row, Head );
                rm = new ResourceManager();

                InputStream reportFile = rm.getClass().getResourceAsStream( "/jasper/heAsthmaPrint.jasper" );
                JasperPrint jasperPrint = JasperFillManager.fillReport( reportFile, map, new JRTableModelDataSource( table.getModel() ) );

                JasperViewer.viewReport( jasperPrint, false );
            }
            catch ( Exception er )
            {
                er.printStackTrace();
            }

        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
        setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
    }


    /**
     *  This MousePressed opens the student popup box when a student is loaded
     *
     *@param  me  pressed mouse activity
     */
    private void studentField_mousePressed( MouseEvent me )
    {
        String test = makeString( StudentNameField.getText().toString() );
        if ( !test.equals( "" ) )
        {
            Vector b = new Vector( 1, 1 );
            PAMSComboBox pcmb = new PAMSComboBox( b );
            apgb = new AtPopupGrayBox( ( LAST + " " + SUFFIX + ", " + FIRST + " " + MIDDLE ), makeString( SidnoField.getText().toString() ), makeString( GradeField.getText().toString() ), makeString( YearField.getText().toString() ), false, false, master, makeString( DistrictIDField.getText().toString() ), makeString( SchoolIDField.getText().toString() ) );
        }
    }


    /**
     *  Button press to post vision screening
     *
     *@param  e  triggering event
     */
    private void jpost_actionPerformed( ActionEvent e )
    {
        setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
        hePostVisionScreening apvs = new hePostVisionScreening( setupYear, setupDistrict, setupSchoolNum, setupSchoolName, master );
        setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
    }


    /**
     *  Button press to post immunizations
     *
     *@param  e  triggering event
     */
    private void jpostImmunization_actionPerformed( ActionEvent e )
    {
        setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
        if ( DEBUG20071231 )
        {
            System.out.println( progN + "-In health sys and " + setupSchoolNum );
        }
        heImmunizationLoader ail = new heImmunizationLoader( setupYear, setupDistrict, setupSchoolNum, setupSchoolName, master, userLogin, PASS );
        setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
    }


    /**
     *  Button press to post scoliosis data
     *
     *@param  e  triggering event
     */
    private void jpostScoliosis_actionPerformed( ActionEvent e )
    {
        setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
        heScoliosisLoader asl = new heScoliosisLoader( setupYear, setupDistrict, setupSchoolNum, setupSchoolName, master );
        setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
    }


    /**
     *  help button press
     *
     *@param  e  triggering event
     */
    private void HelpButton_actionPerformed( ActionEvent e )
    {
        setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
        miscHelpBox fh = new miscHelpBox( this, "Health", "[helpHealth]", "healthHelperr.txt", true );
        setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
    }


    /**
     *  Checks whether the consultation record has been transmitted to medicaid
     *
     *@param  recnum  record number to check
     *@return         true if no untransmitted consultation is found
     */
    private boolean hasMedBeenTrans( String recnum )
    {
        boolean returnBoo = false;
        if ( dLink == null )
        {
            dLink = new DataLink( master );
        }
        ResultSet rs;
        String query = "SELECT cosidno from consultation where recnum = '" + recnum + "' and " +
                "comedicaidtransmit is null";
        try
        {
            rs = dLink.executeQuery( query, true );
            if ( rs.first() )
            {
                returnBoo = false;
            }
            else
            {
                returnBoo = true;
            }
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
        return returnBoo;

    }


    /**
     *  Clears all fields
     *
     *@param  e  triggering event
     */
    private void ClearButton_actionPerformed( ActionEvent e )
    {
        checkForChanges( e );

        setCursor( new Cursor( Cursor.WAIT_CURSOR ) );

        clearFields();
        beforeRec = "";

        setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
    }


    /**
     *  Opens a dialog to add a log entry; the entry is saved when the dialog
     *  is closed
     *
     *@param  e  triggering event
     */
    private void addLog_actionPerformed( ActionEvent e )
    {
        try
        {
            final JDialog addDialog = new JDialog( this, "Add New Record", true );
            int w = ( int )this.getWidth();
            int h = ( int )this.getHeight();
            addDialog.setSize( new Dimension( w - 50, h / 2 ) );
            addDialog.setLocation( 25, h / 4 );

            final JTextArea addLogField = new JTextArea();
            addLogField.setRows( 10 );
            addLogField.setLineWrap( true );
            addLogField.setToolTipText( "Add Log Entry" );
            JScrollPane addLogScroll = new JScrollPane( addLogField, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
            addDialog.getContentPane().setLayout( new BorderLayout() );
            addDialog.getContentPane().add( addLogScroll, BorderLayout.CENTER );

            addDialog.addWindowListener( new WindowAdapter()
            {

                @Override
                public void windowClosing( WindowEvent evt )
                {
                    try
                    {

                        String logtext = addLogField.getText().toString();

                        if ( logtext == null )
                        {
                            logtext = "";
                        }
                        else
                        {
                            logtext = logtext.trim();
                        }
                        logtext = replaceAll( logtext, "'", "`" );

                        String logsidno = SidnoField.getText().toString().trim();
                        Date today = new java.util.Date();
                        String lnameS = "";
                        String fnameS = "";
                        String midnameS = "";
                        String suffixS = "";
                        String schoolS = "";
                        //look up the student in the stumaster table
                        String stumasterQuery = "SELECT * from stu0001 where recnum = " + currec;
                        if ( dLink == null )
                        {
                            dLink = new DataLink( master );
                        }
                        stuRs = dLink.executeQuery( stumasterQuery, true );
                        System.out.println( stumasterQuery );
                        if ( stuRs == null )
                        {
                            System.out.println( "Stumaster info Error- stumasterQuery" );
                        }
                        stuRs.first();
                        logsidno = stuRs.getString( "stsidno" );
                        if ( logsidno != null )
                        {
                            logsidno = logsidno.trim();
                        }
                        lnameS = stuRs.getString( "stlname" );
                        fnameS = stuRs.getString( "stfname" );
                        midnameS = stuRs.getString( "stmidname" );
                        suffixS = stuRs.getString( "stsuffix" );
                        schoolS = stuRs.getString( "stschool" );

                        //create the health record if the student has none yet
                        String healthCheck = "SELECT hesidno from health where hesidno = '" + CurrentStudent.get( "stsidno" ) + "' and hedistrict = '" + setupDistrict + "'";
                        ResultSet sidRs = null;
                        if ( dLink == null )
                        {
                            dLink = new DataLink( master );
                        }
                        sidRs = dLink.executeQuery( healthCheck, true );
                        if ( !sidRs.first() )
                        {
                            String makeStu = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, hedistrict, hessn, hecreatedate, hecreatewho, hecreateip) " +
                                    " VALUES('" + CurrentStudent.get( "stsidno" ) + "', '" + CurrentStudent.get( "stsidno" ) + "', '" + lnameS + "', '" + fnameS + "', '" + midnameS + "', '" + suffixS + "', '" + schoolS + "', '" + setupDistrict + "', '" +
                                    SSN + "', '" + today + "', '" + userLogin + "', '" + userIP + "')";
                            if ( dLink == null )
                            {
                                dLink = new DataLink( master );
                            }
                            dLink.executeUpdate( makeStu, true );

                            if ( DEBUG20071231 )
                            {
                                System.out.println( progN + "-makeStu = " + makeStu );
                            }

                        }

                        if ( !logtext.equals( "" ) )
                        {
                            String insertQuery = "INSERT into healthlog (helogsidno, heloglname, helogfname, helogmidname, helogsuffix, helogssn, helogtext, heloguser, helogdate, helogcreatedate, helogcreatewho, helogcreateip, helogdistrict) " +
                                    "VALUES('" + CurrentStudent.get( "stsidno" ) + "', '" + LAST + "', '" + FIRST + "', '" + MIDDLE + "', '" + SUFFIX + "', '" + SSN + "', '" + logtext + "', '" + userLogin + "', '" + today + "', '" + today + "', '" + userLogin + "', '" + userIP + "', '" + setupDistrict + "')";
                            if ( DEBUG20071231 )
                            {
                                System.out.println( progN + "-insertQuery = " + insertQuery );
                            }
                            if ( dLink == null )
                            {
                                dLink = new DataLink( master );
                            }
                            dLink.executeUpdate( insertQuery, true );

                            LogField.setText( "" );

                            LogSetup();
                        }
                        addDialog.setVisible( false );
                        addDialog.setModal( false );
                        addDialog.dispose();
                    }
                    catch ( SQLException se )
                    {
                        String message = "Exception in addDialog insert: " + se.getMessage();
                        JOptionPane.showMessageDialog( null, message, "Error", JOptionPane.ERROR_MESSAGE );
                        System.out.println( progN + "Error in addDialog insert" );

                    }
                }
            }
            );
            addDialog.setVisible( true );
        }
        catch ( Exception se )
        {
            String message = "Exception in Log: " + se.getMessage();
            JOptionPane.showMessageDialog( null, message, "Error", JOptionPane.ERROR_MESSAGE );
            System.out.println( progN + "Error in Log" );
        }
    }


    /**
     *  This creates a query that reflect the setup info.  Used to generalize the
     *  queries
     *
     */
    private void buildStuRs()
    {
        String stuquery = "select recnum from stu0001 ";
        String limit = "where styear = '" + setupYear + "' and stdistrict = '" + setupDistrict + "' ";
        if ( !setupSchoolNum.equals( "700" ) )
        {
            limit = limit + "and stschool ='" + setupSchoolNum + "' ";
        }
        String grquery = "";
        if ( setupGradeF.equals( "-1" ) )
        {
            if ( setupGradeT.equals( "-1" ) )
            {
                grquery = " and stgrade = '-1' ";
            }
            else
            {
                grquery = " and ((stgrade = '-1') OR (stgrade >= '0' and stgrade <= '" + setupGradeT + "')) ";
            }
        }
        else
        {
            grquery = " and (stgrade >= '" + setupGradeF + "' and stgrade <= '" + setupGradeT + "') ";
        }
        String order = "order by stlname, stfname, stmidname, stsuffix, stold ";

        stuquery = stuquery + limit + grquery + order;
        try
        {
            System.out.println( stuquery );
            if ( dLink == null )
            {
                dLink = new DataLink( master );
            }
            recnumRs = dLink.executeQuery( stuquery, true );
            if ( recnumRs != null )
            {
                recnumRs.first();
            }
        }
        catch ( Exception a )
        {
            a.printStackTrace();
            System.out.println( progN + "Error in buildStuRs- Setting recnum result set" );
        }
    }


    /**
     *  This method clears the change flag and rebuilds the recnumRs result set,
     *  positioned on the first record.
     *
     */
    private void resetRs()
    {
        change = false;
        buildStuRs();
    }


    /**
     *  This point the recnumRs to the point where the currec number is
     *  in the result set.
     *
     */
    private void pointCurrRec()
    {
        System.out.println( "currec = " + currec );

        try
        {
            recnumRs.beforeFirst();
            while ( recnumRs.next() && recnumRs.getInt( "recnum" ) != currec )
            {
                // advance until the current record is reached
            }
        }
        catch ( SQLException e )
        {
            e.printStackTrace();
            String message = "SQL Error: " + e + "while trying to point to the current record";
            JOptionPane.showMessageDialog( this, message, "Error", JOptionPane.ERROR_MESSAGE );
        }
    }

}
