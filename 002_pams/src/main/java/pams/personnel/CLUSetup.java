/*
 * Modal dialog that asks for an SSN, school year, district, school, a from/to date range, and
 * whether to show all CLU entries or pending ones only. The constructor builds the form and shows
 * it. Because the dialog is modal, setVisible blocks until a button disposes it, so the caller
 * reads the public fields once construction returns. OK copies the trimmed field texts and the
 * radio choice into those fields, while Cancel only sets isCancelled. Clicking either date field
 * opens a date picker through showDate, which writes its formatted result back.
 */
package pams.personnel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;

// CLU Setup Box

public class CLUSetup extends JDialog
{
  private Color DataC = new Color( 232, 240, 235 );
  private Color DataFieldC = new Color( 255, 255, 240);
  private Color FuncC = new Color( 153, 145, 135 );
  private Color GoldC = new Color( 250, 251, 206 );
  private Color greenColor  = new Color( 102, 153, 153 );
  private Color LabelC = new Color( 208, 225, 215 );
  private Color lightGreenColor = new Color( 204, 255, 204 );
  private Color RecordC =  new Color( 221, 160, 173 );
  private Color SectionC = new Color( 133, 177, 152 );
  private Color WhiteC = Color.white;
  private Dimension size = new Dimension( 155, 21 );

  private JTextField SSNT;
  private JTextField jtxtfldSchoolYr;
  private JTextField yrFromT;
  private JTextField yrToT;
  private JTextField DistrictT;
  private JTextField SchoolT;
  private JTextField displayT;

  private JRadioButton rb1;
  private JRadioButton rb2;

  /**
   * Stays false when OK closes the dialog; callers check it before using the other fields.
   */
  public boolean isCancelled = false;
  /**
   * These values are set only by OK, so after Cancel they stay null.
   */
  public String ssn;
  /**
   * Read from jtxtfldSchoolYr when OK is clicked.
   */
  public String schoolYr;
  public String district;
  public String fromYr;
  public String toYr;
  public String school;

  //0 for ALL or 1 for PENDINGS only
  public int displayChoice;

  private MyButton OKB;
  private MyButton CancelB;

  public CLUSetup()
  {
    setTitle( "CLU Setup Box" );
    setModal( true );
    setBounds( 300, 200, 440, 300 );
    // Closing from the title bar does nothing, so the dialog ends only through OK or Cancel.
    setDefaultCloseOperation( DO_NOTHING_ON_CLOSE );

    getContentPane().setBackground( SectionC );

    // Eight rows: six label and field pairs, the display-mode radios, and the buttons.
    JPanel pane = new JPanel( new GridLayout( 8, 1, 5, 8 ) );
    pane.setBackground( SectionC );
    JPanel[] pane1 = new JPanel[6];

    for( int i=0;i<6;i++ )
    {
      pane1[i] = new JPanel( new GridLayout( 1, 2, 5, 8 ) );
      pane1[i].setBackground( SectionC );
    }
    JPanel pane2 = new JPanel( new FlowLayout( FlowLayout.LEFT ) );
    pane2.setBackground( SectionC );
    JPanel pane3 = new JPanel( new GridLayout( 1, 2, 5, 8 ) );
    pane3.setBackground( SectionC );

    pane1[0].add( createLabel( " Social Security Number" ) );
    SSNT = new JTextField();

    pane1[0].add( SSNT );
    pane.add( pane1[0] );

    pane1[1].add( createLabel( " School Year (YYYY)" ) );

    jtxtfldSchoolYr = new JTextField();

    pane1[1].add( jtxtfldSchoolYr );
    pane.add( pane1[1] );

    pane1[2].add( createLabel( " District" ) );

    DistrictT = new JTextField();

    pane1[2].add( DistrictT );
    pane.add( pane1[2] );

    pane1[3].add( createLabel( " School" ) );

    SchoolT = new JTextField();

    pane1[3].add( SchoolT );
    pane.add( pane1[3] );

    pane1[4].add( createLabel( " Display CLU's From Date" ) );

    yrFromT = new JTextField();

    // The date is filled by a click, not by typing: showDate replaces the field text with the
    // picker's formatted date.
    yrFromT.addMouseListener( new MouseAdapter()
    {
      public void mouseClicked( MouseEvent me )
      {
        showDate( yrFromT );
      }
    });

    pane1[4].add( yrFromT );
    pane.add( pane1[4] );

    pane1[5].add( createLabel( " To Date" ) );

    yrToT = new JTextField();

    yrToT.addMouseListener( new MouseAdapter()
    {
      public void mouseClicked( MouseEvent me )
      {
        showDate( yrToT );
      }
    });

    pane1[5].add( yrToT );
    pane.add( pane1[5] );

    pane2.add( createLabel( "CLU Display mode: " ) );

    rb1 = new JRadioButton( "Show All", true );
    rb1.setBackground( SectionC );

    rb2 = new JRadioButton( "Show Pending Only", false );
    rb2.setBackground( SectionC );

    // Grouping makes the two radios exclusive. Show All starts selected, so displayChoice is 0
    // unless the user changes it.
    ButtonGroup bgp = new ButtonGroup();

    bgp.add( rb1 );
    bgp.add( rb2 );

    pane2.add( rb1 );
    pane2.add( rb2 );

    pane.add( pane2 );

    OKB = new MyButton( "OK" );

    OKB.addMouseListener( new MouseAdapter()
    {
 	  public void mouseClicked( MouseEvent me )
      {
        ssn = SSNT.getText().trim();
        schoolYr = jtxtfldSchoolYr.getText().trim();
        district = DistrictT.getText().trim();
        school = SchoolT.getText().trim();
        fromYr = yrFromT.getText().trim();
        toYr = yrToT.getText().trim();

        if( rb1.isSelected() )
          displayChoice = 0;
        else
  	  	  displayChoice = 1;

        // dispose releases the modal wait in the constructor; the log line after it still runs in
        // this handler.
        dispose();
        System.out.println( "CLU Setup Box: SSN '" + ssn + "', School Year '" + schoolYr + "', District '" + district + "' From '" + fromYr + "' To '" + toYr + "' Display Choice '" + displayChoice + "'" );
      }
    });
    pane3.add( OKB );

    CancelB = new MyButton( "Cancel" );

    CancelB.addMouseListener( new MouseAdapter()
    {
 	  public void mouseClicked( MouseEvent me )
      {
        isCancelled = true;
        dispose();
      }
    });
    pane3.add( CancelB );

    pane.add( pane3 );

    setContentPane( pane );
    // Shown last, after the content pane is set; this call blocks until dispose.
    setVisible( true );
  }

  /**
   * Passes the trimmed current text to GetADate and takes its UsersInputDate. It reformats that
   * with FormatDate and writes the result of MiscFunctions.makeDate back to the field. If either
   * step fails, an error is shown and processing goes on with the empty string.
   */
  public void showDate( JTextField datetxt )
  {
    String curDateStr = datetxt.getText();
    String newDateStr = "";

    if( !MiscFunctions.isEmptyOrNull( curDateStr ) )
      curDateStr = curDateStr.trim();

    try
    {
      newDateStr = new GetADate( curDateStr ).UsersInputDate;
    }
    catch( Exception e )
    {
      System.out.println( "An error occurred while displaying date, could not find class GetADate(), in showDate() in CLUSetup!" );
      e.printStackTrace();
  	  JOptionPane.showMessageDialog( null, "An error occurred while displaying date, could not find class GetADate(), in showDate() in CLUSetup!", "Error", JOptionPane.ERROR_MESSAGE );
    }

    // Anything isEmptyOrNull flags is replaced by "" before formatting.
    if( MiscFunctions.isEmptyOrNull( newDateStr ) )
      newDateStr = "";

    String formDateStr = "";

    try
    {
      formDateStr = new FormatDate( newDateStr ).returnFormattedDate;
    }
    catch( Exception e )
    {
      System.out.println( "An error occurred while displaying date, could not find class FormatDate(), in showDate() in CLUSetup!" );
      e.printStackTrace();
  	  JOptionPane.showMessageDialog( null, "An error occurred while displaying date, could not find class FormatDate(), in showDate() in CLUSetup!", "Error", JOptionPane.ERROR_MESSAGE );
    }

    // The field is overwritten even when both steps failed, using whatever formDateStr holds.
    datetxt.setText( MiscFunctions.makeDate( formDateStr, "/", 11, 8, 9 ) );
  }

  /**
   * Builds the white, bold, 12-point Arial labels used on the dialog's coloured panels.
   */
  public JLabel createLabel( String labelName )
  {
    JLabel temp = new JLabel( labelName );

    temp.setFont( new Font( "Arial", Font.BOLD, 12 ) );
    temp.setForeground( Color.white );

    return( temp );
  }
}
