package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.SimpleDateFormat;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import pams.misc.PAMSLabel;

/**
 * Applicant form window: an SSN is collected in a modal dialog first, and the tabbed editor is
 * shown only after the SSN passes isValidSSN.
 */
public class peCertifiedJobApplication
	extends JFrame
	implements MouseListener
{
	private int							screenWidth;
	private Container				AppContainer;

	private JTabbedPane			EditorPane;	
	boolean									isEditorOpen = false;

	private JPanel					FirstPanel;
	private JTextField					AppDateT, AppOtherT;
	private ButtonGroup					AppPos;
	private JRadioButton				rb1, rb2, rb3, rb4;

	private Color SectionC = new Color( 133, 177, 152 );
	private Color DataC		 = new Color( 232, 240, 235 );
	private Color DataFieldC = new Color( 255, 255, 240 );
	private JDialog				openingDialog;
	private String					SSN;
	private JTextField			openingSSNT;
	
	/**
	 * Builds the first page: application date plus a choice of position. The panel width tracks
	 * screenWidth minus 10, so screenWidth must be set before this runs or the preferred width
	 * comes out negative.
	 */
	public JPanel setupFirstPanel()
	{
		FirstPanel = new JPanel();
		FirstPanel.setBackground( DataC );
		FirstPanel.setPreferredSize( new Dimension( (screenWidth-10), 150 ) );
		FirstPanel.setLayout( new FlowLayout( FlowLayout.LEFT, 8, 8 ) );

		JPanel jp = new JPanel();
		jp.setBackground( Color.white );
		jp.setLayout( new GridLayout( 3, 1, 2,2 ) );
		JPanel jp1 = new JPanel( new FlowLayout( FlowLayout.CENTER ));
		jp1.setBackground( SectionC );
		jp1.setBorder( new LineBorder( Color.white ) );
		JLabel SecL = new JLabel("First Page: Select the Position for which you are applying");
		SecL.setForeground( Color.white );
		SecL.setFont( new Font( "Arial", Font.BOLD, 18 ) );
		jp1.add( SecL );
		jp.add( jp1 );

		JPanel jp2 = new JPanel( new FlowLayout( FlowLayout.LEFT, 8, 8 ) );
		jp2.setBackground( DataC );
		jp2.add( new PAMSLabel( "Application Date" ) );
		AppDateT = new JTextField( "", 15 );
		AppDateT.setBorder( new BevelBorder( BevelBorder.LOWERED ) );
		AppDateT.setBackground(DataFieldC);
		// The date field is prefilled with today in yyyy-MM-dd form, e.g. 2024-03-05; the user can
		// still overwrite it.
		java.util.Date today = new java.util.Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String currentDate = sdf.format(today);
		AppDateT.setText(currentDate);
		jp2.add( AppDateT );
		jp.add( jp2 );

		JPanel jp3 = new JPanel( new FlowLayout( FlowLayout.LEFT, 8, 8 ) );
		jp3.setBackground( DataC );
		jp3.add( new PAMSLabel( "Application For: " ) );
		// Grouping the four buttons makes them mutually exclusive; none is selected at first, so
		// reading the group can yield no selection.
		AppPos = new ButtonGroup();
		AppPos.add( rb1 = new JRadioButton( "Teacher") );
		rb1.setBackground( DataC );
		jp3.add( rb1 );
		AppPos.add( rb2 = new JRadioButton( "Ancillary Position" ) );
		rb2.setBackground( DataC );
		jp3.add( rb2 );
		AppPos.add( rb3 = new JRadioButton( "Pupil Appraisal" ) );
		rb3.setBackground( DataC );
		jp3.add( rb3 );
		AppPos.add( rb4 = new JRadioButton( "Other" ) );
		rb4.setBackground( DataC );
		jp3.add( rb4 );
		// Free-text position, shown next to "Other"; it stays editable whatever button is chosen.
		AppOtherT = new JTextField( "", 20 );
		AppOtherT.setBorder( new BevelBorder( BevelBorder.LOWERED ) ); 
		AppOtherT.setBackground(DataFieldC);
		jp3.add( AppOtherT );
		jp.add( jp3 );
		
		FirstPanel.add( jp );
		
		return FirstPanel;
	}
	/**
	 * The dialog is modal, so setVisible at the end blocks until it is disposed by OK with a valid
	 * SSN or by CANCEL.
	 */
	public void setupOpeningSSN()
	{
		openingDialog = new JDialog(this, "Applicant's Social Security Number", true);
		Color color = new Color( 102, 153, 153 );
		openingDialog.setBackground( color );
		openingDialog.setSize( new Dimension( 360, 200 ) );
		openingDialog.setLocation( 300, 300 );
		// The window close button does nothing; only the two buttons can end the dialog.
		openingDialog.setDefaultCloseOperation( JDialog.DO_NOTHING_ON_CLOSE );
		Container cont = openingDialog.getContentPane();
		cont.setLayout( new BorderLayout() );
		
		JPanel jp1 = new JPanel();
		jp1.setBackground( color );
		jp1.add( new PAMSLabel( "Enter Applicant SSN" ) );
		openingSSNT = new JTextField( "", 20 );
		jp1.add( openingSSNT );
		cont.add( jp1, BorderLayout.CENTER );
		
		JPanel jp2 = new JPanel();
		jp2.setBackground( color );
		JButton OKB = new JButton( "OK" );
		JButton CancelB = new JButton( "CANCEL" );			
		jp2.add( OKB );
		jp2.add( CancelB );
		cont.add( jp2, BorderLayout.SOUTH );
		// Listens for mouse presses, so keyboard activation of OK or CANCEL triggers nothing.
		OKB.addMouseListener( new MouseAdapter()
		{
			public void mousePressed( MouseEvent e )
			{
				SSN = openingSSNT.getText().trim();
				System.out.println( "SSN: " + SSN );
				boolean goodSSN = isValidSSN( SSN );
				if ( goodSSN )
				{
					openingDialog.dispose();
					// The editor is built once per window; later valid entries reuse it and only
					// repopulate it.
					if ( !isEditorOpen )
						setupEditor();
					if ( AppContainer.getComponentCount() == 1 )
						AppContainer.remove( 0 );
					populateEditor( SSN );
System.out.println("here1");
					// Clearing the container leaves EditorPane as its only child, replacing
					// whatever was shown before.
					AppContainer.removeAll();
					AppContainer.add( EditorPane );
					// validate re-lays out the container after the child swap so the editor is
					// sized and drawn.
					AppContainer.repaint();
					AppContainer.validate();
System.out.println("here2");
				}
				else
				{
					String message = new String();
					message = "Bad Social Security Number";
					System.out.println( message );
					JOptionPane.showMessageDialog( null, message, "Error", JOptionPane.ERROR_MESSAGE );
				}
			}
		} );
		CancelB.addMouseListener( new MouseAdapter()
		{
			public void mousePressed( MouseEvent e )
			{
				// Cancel closes the dialog without setting up or changing the editor.
				openingDialog.dispose();
			}
		} );
		openingDialog.setVisible( true );
	}
}
