package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import pams.Master;
import pams.misc.AboutDialogBox;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;

public class scUtility
{
    static DataLink dlstatic;

    static File file;

    public static final Color darkBlue;

    public static final Color mediumGreen;

    public static Master master;

    static JDialog redBoxDlg;

    static JFileChooser saveDialog;

    static PreparedStatement getSectPSa;

    static PreparedStatement getSectPSaNONRemote;

    static ResultSet rs;

    static StringBuffer sb;

    static final class Renderer1 extends DefaultTableCellRenderer
    {
        int val = 10;

        JTable verCourseTable;

        public Renderer1( final JTable verCourseTable, int val )
        {
            this.val = val;
            this.verCourseTable = verCourseTable;
            setHorizontalAlignment( SwingConstants.CENTER );

            addPropertyChangeListener( "text", new PropertyChangeListener()
            {
                public void propertyChange( PropertyChangeEvent e )
                {
                    String txt = e.getNewValue().toString();
                    int givenVal = scUtility.parseInt( txt );

                    if( givenVal >= Renderer1.this.val )
                        setBorder( BorderFactory.createLineBorder( Color.red ) );
                    else
                        setBorder( null );
                }
            } );
        }

        public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus,
                int row, int column )
        {
            Border redBorder = BorderFactory.createLineBorder( Color.red );
            Border blueBorder = BorderFactory.createLineBorder( Color.blue );

            super.getTableCellRendererComponent( table, value, isSelected, hasFocus, row, column );

            if( value == null )
                return this;

            int givenVal = scUtility.parseInt( value.toString() );

            setText( value.toString() );

            if( row == column )
                setBorder( blueBorder );
            else if( givenVal >= val && value.toString().length() != 0 )
                setBorder( redBorder );
            else
                setBorder( null );

            String cor1 = null;
            String cor2 = null;

            try
            {
                cor1 = verCourseTable.getValueAt( row, 0 ).toString();
                cor2 = verCourseTable.getValueAt( column, 0 ).toString();
            }
            catch( Exception e )
            {
                scUtility.out( "scUtility.Renderer1: " + e.toString() );
            }

            StringBuffer sb = new StringBuffer();

            sb.append( '"' );
            sb.append( cor1 );
            sb.append( "\" / \"" );
            sb.append( cor2 );
            sb.append( "\" (" );
            sb.append( givenVal );
            sb.append( ')' );

            setToolTipText( sb.toString() );

            return this;
        }
    }

    /*******************************
     *
     *  STATIC METHODS
     * ***********/

    public static File showFileSave( Object owner, String filename )
    {
        int n = 0;
        file = new File( filename );
        System.out.println( "Writing file..." );
        saveDialog = new JFileChooser();
        saveDialog.setSelectedFile( file );
        saveDialog.setFileSelectionMode(JFileChooser.FILES_ONLY);
        
        if( owner instanceof JFrame )
            n = saveDialog.showSaveDialog( ( JFrame ) owner );
        else
            n = saveDialog.showSaveDialog( ( JDialog ) owner );

        if( n != JFileChooser.CANCEL_OPTION && n != -1 )
        {
            file = saveDialog.getSelectedFile();
            return file;
        }

        return null;
    }

    public static File showFileOpen( Object owner, String filename )
    {
        int n = 0;
        File file = new File( filename );
        System.out.println( "Opening file..." );
        JFileChooser saveDialog = new JFileChooser();
        saveDialog.setSelectedFile( file );
        if( owner instanceof JFrame )
            n = saveDialog.showOpenDialog( ( JFrame ) owner );
        else
            n = saveDialog.showOpenDialog( ( JDialog ) owner );
        if( n != JFileChooser.CANCEL_OPTION && n != -1 )
        {
            file = saveDialog.getSelectedFile();
            return file;
        }
        return null;
    }

    static public void exceptionTrace( Exception e )
    {
        exceptionTrace( null, e );
    }

    static public void exceptionTrace( final Window owner, Exception e )
    {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter( sw );

        e.printStackTrace( pw );

        textPane( owner, sw.getBuffer().toString(), 600, "Error", true );
    }

    public static String formatDate1( String text )
    {
        StringTokenizer st = new StringTokenizer( text, "-" );
        int iYear = 0, iMonth = 0, iDay = 0;
        try
        {
            String temp = st.nextToken();
            iYear = scUtility.parseInt( temp );
            temp = st.nextToken();
            iMonth = scUtility.parseInt( temp );
            temp = st.nextToken();
            iDay = scUtility.parseInt( temp );
        }
        catch( Exception e )
        {}
        String sYear = "" + iYear, sMonth = ( iMonth >= 10 ) ? ( "" + iMonth )
                : ( "0" + iMonth ), sDay = ( iDay >= 10 ) ? ( "" + iDay )
                : ( "0" + iDay );
        if( iYear != 0 )
            return sMonth + sDay + sYear;
        else
            return null;
    }

    public static Vector getAllSectionsNONRemote( String district,
            String school, String year, String recourse )
    {
        Vector vec = new Vector();
        try
        {
            getSectPSaNONRemote.setString( 1, year );
            getSectPSaNONRemote.setString( 2, district );
            getSectPSaNONRemote.setString( 3, school );
            getSectPSaNONRemote.setString( 4, recourse );
            ResultSet rs = getSectPSaNONRemote.executeQuery();
            for( rs.beforeFirst(); rs.next(); )
            {
                Vector row = new Vector();
                String section = rs.getString( "resection" );
                String period = rs.getString( "reperiod" );
                String resem = rs.getString( "resemester" );
                String resem2 = rs.getString( "resemester2" );
                String resem3 = rs.getString( "resemester3" );
                String resem4 = rs.getString( "resemester4" );
                String regp1 = rs.getString( "regp1" );
                String regp2 = rs.getString( "regp2" );
                String regp3 = rs.getString( "regp3" );
                String regp4 = rs.getString( "regp4" );
                String reroom = rs.getString( "reroom" );
                String reteacher = rs.getString( "reteacher" );
                String recnum = rs.getString( "recnum" );
                String remax = rs.getString( "remax" );
                String restaffnum = rs.getString( "restaffnum" );
                String regrade = rs.getString( "regrade" );
                String reteam = rs.getString( "reteam" );
                section = ( section != null ) ? section.trim() : "";
                period = ( period != null ) ? period.trim() : "";
                resem = ( resem != null ) ? resem.trim() : "N";
                resem2 = ( resem2 != null ) ? resem2.trim() : "N";
                resem3 = ( resem3 != null ) ? resem3.trim() : "N";
                resem4 = ( resem4 != null ) ? resem4.trim() : "N";
                regp1 = ( regp1 != null ) ? regp1.trim() : "";
                regp2 = ( regp2 != null ) ? regp2.trim() : "";
                regp3 = ( regp3 != null ) ? regp3.trim() : "";
                regp4 = ( regp4 != null ) ? regp4.trim() : "";
                remax = ( remax != null ) ? remax.trim() : "";
                resem = ( resem.length() != 0 ) ? resem : "N";
                resem2 = ( resem2.length() != 0 ) ? resem2 : "N";
                resem3 = ( resem3.length() != 0 ) ? resem3 : "N";
                resem4 = ( resem4.length() != 0 ) ? resem4 : "N";
                recnum = ( recnum != null ) ? recnum.trim() : "";
                restaffnum = ( restaffnum != null ) ? restaffnum : "";
                regrade = ( regrade != null ) ? regrade.trim() : "";
                reteam = ( reteam != null ) ? reteam.trim() : "";
                row.addElement( recourse );
                row.addElement( section );
                row.addElement( period );
                row.addElement( resem );
                row.addElement( resem2 );
                row.addElement( resem3 );
                row.addElement( resem4 );
                row.addElement( regp1 );
                row.addElement( regp2 );
                row.addElement( regp3 );
                row.addElement( regp4 );
                row.addElement( reteacher );
                row.addElement( reroom );
                row.addElement( recnum );
                row.addElement( remax );
                row.addElement( restaffnum );
                row.addElement( regrade );
                row.addElement( reteam );
                vec.addElement( row );
            }
        }
        catch( SQLException e )
        {
            scUtility.error( e );
        }
        return vec;
    }

    public static Vector getAllSections( String district, String school,
            String year, String recourse )
    {
        Vector vec = new Vector();
        try
        {
            getSectPSa.setString( 1, district );
            getSectPSa.setString( 2, school );
            getSectPSa.setString( 3, year );
            getSectPSa.setString( 4, recourse );
            ResultSet rs = getSectPSa.executeQuery();
            for( rs.beforeFirst(); rs.next(); )
            {
                Vector row = new Vector();
                String section = rs.getString( "resection" );
                String period = rs.getString( "reperiod" );
                String resem = rs.getString( "resemester" );
                String resem2 = rs.getString( "resemester2" );
                String resem3 = rs.getString( "resemester3" );
                String resem4 = rs.getString( "resemester4" );
                String regp1 = rs.getString( "regp1" );
                String regp2 = rs.getString( "regp2" );
                String regp3 = rs.getString( "regp3" );
                String regp4 = rs.getString( "regp4" );
                String reroom = rs.getString( "reroom" );
                String reteacher = rs.getString( "reteacher" );
                String recnum = rs.getString( "recnum" );
                String remax = rs.getString( "remax" );
                String restaffnum = rs.getString( "restaffnum" );
                String regrade = rs.getString( "regrade" );
                String reteam = rs.getString( "reteam" );
                section = ( section != null ) ? section.trim() : "";
                period = ( period != null ) ? period.trim() : "";
                resem = ( resem != null ) ? resem.trim() : "N";
                resem2 = ( resem2 != null ) ? resem2.trim() : "N";
                resem3 = ( resem3 != null ) ? resem3.trim() : "N";
                resem4 = ( resem4 != null ) ? resem4.trim() : "N";
                regp1 = ( regp1 != null ) ? regp1.trim() : "";
                regp2 = ( regp2 != null ) ? regp2.trim() : "";
                regp3 = ( regp3 != null ) ? regp3.trim() : "";
                regp4 = ( regp4 != null ) ? regp4.trim() : "";
                remax = ( remax != null ) ? remax.trim() : "";
                resem = ( resem.length() != 0 ) ? resem : "N";
                resem2 = ( resem2.length() != 0 ) ? resem2 : "N";
                resem3 = ( resem3.length() != 0 ) ? resem3 : "N";
                resem4 = ( resem4.length() != 0 ) ? resem4 : "N";
                recnum = ( recnum != null ) ? recnum.trim() : "";
                restaffnum = ( restaffnum != null ) ? restaffnum : "";
                regrade = ( regrade != null ) ? regrade.trim() : "";
                reteam = ( reteam != null ) ? reteam.trim() : "";
                row.addElement( recourse );
                row.addElement( section );
                row.addElement( period );
                row.addElement( resem );
                row.addElement( resem2 );
                row.addElement( resem3 );
                row.addElement( resem4 );
                row.addElement( regp1 );
                row.addElement( regp2 );
                row.addElement( regp3 );
                row.addElement( regp4 );
                row.addElement( reteacher );
                row.addElement( reroom );
                row.addElement( recnum );
                row.addElement( remax );
                row.addElement( restaffnum );
                row.addElement( regrade );
                row.addElement( reteam );
                vec.addElement( row );
            }
        }
        catch( SQLException e )
        {
            scUtility.error( e );
        }
        return vec;
    }

    public static JDialog doTerms()
    {
        final JButton butt1 = new JButton( "OK" );
        FileReader fr = null;
        BufferedReader br = null;
        SimpleAttributeSet style = new SimpleAttributeSet();
        final JDialog jd = new JDialog( new JDialog(), "Terms of Use", false );
        Container jp = jd.getContentPane();
        jp.setLayout( new BorderLayout( 5, 5 ) );
        JTextPane jtp = new JTextPane();
        Document doc = jtp.getDocument();
        JPanel bp;
        jp.add( jtp );
        jtp.setEditable( false );
        jtp.setBorder( new BevelBorder( BevelBorder.LOWERED ) );
        try
        {
            fr = new FileReader( "terms" );
        }
        catch( FileNotFoundException e )
        {
            JOptionPane.showMessageDialog( null, "Terms of Use File NOT Found!",
                    "Error", JOptionPane.ERROR_MESSAGE );
            return null;
        }
        br = new BufferedReader( fr );
        StyleConstants.setFontSize( style, 12 );
        StyleConstants.setForeground( style, Color.black );
        String line;
        try
        {
            while( ( line = br.readLine() ) != null )
            {
                doc.insertString( doc.getLength(), line + "\n", style );
            }
        }
        catch( BadLocationException be )
        {}
        catch( IOException e )
        {
            JOptionPane.showMessageDialog( null,
                    "Error while reading Terms of Use File!", "Error",
                    JOptionPane.ERROR_MESSAGE );
            return null;
        }
        JScrollPane jsp = new JScrollPane( jtp,
                ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER );
        jp.add( jsp, BorderLayout.CENTER );
        bp = new JPanel( new FlowLayout( FlowLayout.CENTER, 0, 0 ) );
        bp.add( butt1 );
        butt1.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                jd.dispose();
            }
        } );
        jp.add( bp, BorderLayout.SOUTH );
        jd.setLocation( 70, 70 );
        jd.setSize( 640, 480 );
        return jd;
    }

    public static void showAboutDialog( String program, String version,
            String cls )
    {
        AboutDialogBox adb = new AboutDialogBox( new JFrame(), program, cls,
                version );
        Dimension adbSize = adb.getPreferredSize();
        Dimension frmSize = new Dimension( 800, 600 );
        adb.setLocation( ( frmSize.width - adbSize.width ) / 2,
                ( frmSize.height - adbSize.height ) / 2 );
        adb.setModal( true );
        adb.show();
        adb = null;
    }

    public static void closeAll()
    {
        if( redBoxDlg != null )
            redBoxDlg.dispose();
    }

    // *******************************************************
    //   Static Inner Class             *
    // *******************************************************

    static public class scButton extends JButton
    {
        String className;

        Class pFrame;

        Object pf;

        public scButton( String text, String toolTip, Color color )
        {
            super( text );

            setToolTipText( toolTip );

            setBackground( color );
        }

        public scButton( String text, String toolTip )
        {
            super( text );

            setToolTipText( toolTip );

            setBackground( scUtility.darkBlue );

            addMouseListener( new MouseAdapter()
            {
                public void mouseEntered( MouseEvent e )
                {
                    if( isEnabled() )
                        setBackground( scUtility.mediumGreen );
                }

                public void mouseExited( MouseEvent e )
                {
                    setBackground( scUtility.darkBlue );
                }
            } );
        }

        public scButton( String text, String toolTip, Font f )
        {
            this( text, toolTip );

            setFont( f );

            addMouseListener( new MouseAdapter()
            {
                public void mouseEntered( MouseEvent e )
                {
                    setBackground( scUtility.mediumGreen );
                }

                public void mouseExited( MouseEvent e )
                {
                    setBackground( scUtility.darkBlue );
                }
            } );
        }

        public scButton( String text, String toolTip, String className )
        {
            this( text, toolTip );

            this.className = className;

            addActionListener( new ActionListener()
            {
                public void actionPerformed( ActionEvent e )
                {
                    String cls = scButton.this.className;

                    try
                    {
                        pFrame = Class.forName( cls );
                    }
                    catch( ClassNotFoundException nf )
                    {
                        pFrame = null;
                    }

                    if( pFrame == null )
                    {
                        scUtility.error( "Program not found." );
                        return;
                    }

                    Constructor[] cons = pFrame.getConstructors();

                    Constructor build = null;

                    for( int i = 0; i < cons.length; ++i )
                    {
                        Class[] classes = cons[ i ].getParameterTypes();
                        if( classes.length == 1 )
                        {
                            if( classes[ 0 ].toString().equals(
                                    "class pams.Master" ) )
                            {
                                build = cons[ i ];
                                break;
                            }
                        }
                    }

                    try
                    {
                        if( build != null )
                            pf = build.newInstance( scUtility.master );
                        else
                            pf = pFrame.newInstance();
                    }
                    catch( InvocationTargetException ite )
                    {
                        scUtility.error( "Invocation Error" );
                        ite.printStackTrace();
                        return;
                    }
                    catch( IllegalAccessException iae )
                    {
                        scUtility.error( "Access Denied." );
                        iae.printStackTrace();
                        return;
                    }
                    catch( InstantiationException ise )
                    {
                        scUtility.error( "Invocation Error" );
                        ise.printStackTrace();
                        return;
                    }
                    catch( NullPointerException ee )
                    {
                        scUtility.error( ee );
                        ee.printStackTrace();
                        return;
                    }
                    if( !( pf instanceof PAMSFrame ) )
                    {
                        if( pf instanceof Frame )
                            ( ( Frame ) pf ).show();
                    }
                }
            } );
        }
    }

    public static Vector isStudentSpecial( String district, String school,
            String year, String sidno, Vector codes )
    {
        final int NUM_SPECIAL_CODES = 10;
        String[] stuInfo = getStuInfo( district, school, year, sidno );
        Vector satisfyCode = null;

        if( stuInfo == null )
        {
            return null;
        }

        int size = codes.size();

        for( int i = 0; i < size; ++i )
        {
            String srchCode = codes.elementAt( i ).toString();

            for( int j = 13; j < 13 + NUM_SPECIAL_CODES; ++j )
            {
                String stuCode = stuInfo[ j ];
                if( stuCode.equalsIgnoreCase( srchCode ) )
                {
                    if( satisfyCode == null )
                        satisfyCode = new Vector();
                    satisfyCode.addElement( stuCode );
                }
            }
        }

        return satisfyCode;
    }

    public static String getLDate()
    {
        String repdate = null;
        SimpleDateFormat dateform;
        String dateformat;
        String currdate;
        GregorianCalendar realDate = new GregorianCalendar();
        dateform = new SimpleDateFormat();
        dateformat = "MM/dd/yyyy";
        currdate = null;
        dateform.applyPattern( dateformat );
        currdate = dateform.format( realDate.getTime() );
        return currdate;
    }

    //****************************
    //                           *
    // static Inner Class        *
    //                           *
    //****************************

    public static class VerticalTextField extends JPanel
    {
        private String text;

        private GridLayout layout;

        private JTextField[] textFields;

        private int MAX_ROW = 10;

        public VerticalTextField( String text, int rows )
        {

            MAX_ROW = rows;

            this.text = text;

            if( this.text == null )
                this.text = null;

            setText( text );
        }

        public void setText( String text )
        {
            removeAll();

            this.text = text;

            if( text == null )
                this.text = "";

            int length = this.text.length();

            textFields = new JTextField[ MAX_ROW ];

            layout = new GridLayout( MAX_ROW, 1 );

            setLayout( layout );

            setBorder( new EtchedBorder( EtchedBorder.LOWERED ) );

            for( int i = 0; i < MAX_ROW; ++i )
            {
                if( i < length )
                {
                    textFields[ i ] = new JTextField( this.text.charAt( i ) + "" );
                    textFields[ i ].setEditable( false );
                    textFields[ i ].setBorder( null );
                    add( textFields[ i ] );
                }
            }
        }

        public String getText()
        {
            return text;
        }
    }

    static class Rend extends VerticalTextField implements TableCellRenderer
    {
        public Rend()
        {
            super( null, 10 );
        }

        public Rend( int rows )
        {
            super( null, rows );
        }

        public Component getTableCellRendererComponent( JTable table,
                Object value, boolean isSelected, boolean hasFocus, int row,
                int column )
        {
            setText( value.toString() );
            return this;
        }
    }

    static class Rend1 extends JTextArea implements TableCellRenderer
    {
        public Rend1()
        {
            super( 6, 10 );
            setPreferredSize( new Dimension( 200, 105 ) );
        }

        public Component getTableCellRendererComponent( JTable table,
                Object value, boolean isSelected, boolean hasFocus, int row,
                int column )
        {
            setBackground( Color.lightGray );
            setBorder( BorderFactory.createEtchedBorder() );
            setText( value.toString() );

            return this;
        }
    }

    public static Vector loadStateCourses()
    {
        final Vector v = new Vector();
        Vector row = new Vector();

        String sql;
        ResultSet rs;

        try
        {
            dlstatic = new DataLink( PAMSFrame.getConnection() );
        }
        catch( Exception insdl )
        {
            insdl.printStackTrace();
            System.out.println( "exception insdl is:  " + insdl.toString() );
        }

        try
        {
            sql = "select cocorstate, cocode,cocat from coursestate order by cocorlocal";
            rs = dlstatic.executeQuery( sql, false );
            rs.beforeFirst();
            String corlocal, cocode, cat;
            while( rs.next() )
            {
                corlocal = rs.getString( "cocorstate" );
                cocode = rs.getString( "cocode" );
                row = new Vector();
                corlocal = ( corlocal == null ) ? "" : corlocal.trim();
                cocode = ( cocode == null ) ? "" : cocode.trim();

                cat = String.valueOf( rs.getString( "cocat" ) ).trim();
                cat = ( cat.equals( "null" ) ) ? "" : cat;
                row.addElement( corlocal );
                row.addElement( cocode );
                row.addElement( cat );
                v.addElement( row );
            }
            rs.close();
            rs = null;
        }
        catch( SQLException e )

        {
            out( e );
        }

        return v;
    }

    public static Vector fixArray( Object[][] array, int rowSize, int colSize )
    {
        Vector vec = new Vector();
        for( int ii = 0; ii < rowSize; ++ii )
        {
            Vector row = new Vector();
            for( int jj = 0; jj < colSize; ++jj )
            {
                row.addElement( array[ ii ][ jj ] );
            }
            vec.addElement( row );
        }
        return vec;
    }

    public static Vector sortStringVector( Vector v, int col1, boolean asc1,
            int col2, boolean asc2, int col3, boolean asc3 )
    {
        final Vector temp = new Vector();
        return temp;
    }
}
