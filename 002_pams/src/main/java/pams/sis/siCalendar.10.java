package pams.sis;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TableModelListener;
import pams.misc.DataLink;
import pams.misc.PAMSComboBox;

public class siCalendar extends JFrame
           implements ActionListener,
          MouseListener,
          TableModelListener,
          WindowListener {
    // Global Status Placers
    private boolean debug = false;
    private boolean successfulInsertion = false;

    // colors...
    private Color mediumGreen = new Color(108,255,146);
    private MyDialog myDialog = null;
    // other global variables...
    private Dimension buttonDim = new Dimension(145,25);
    private DataLink dlink = null;

    private Color panelColor = new Color(102,153,153);
    private Color yellowColor = new Color(250,251,206);
    private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
    private Toolkit tk = Toolkit.getDefaultToolkit();
    private Vector rows = new Vector(1, 1);
    private Vector columns = new Vector(1, 1);
    private String schoolYear;
    private String districtNumber = "";

    private class AddADate extends JFrame {
	private PAMSComboBox calType_cbx;
    private GridBagLayout theBag = new GridBagLayout();
    private GridBagConstraints GBC = new GridBagConstraints();

	private JPanel top_pnl = new JPanel(theBag);

	private JTextField start_txt = new JTextField();
	private JTextField end_txt = new JTextField();
	private JTextField desc_txt = new JTextField();
	private JTextField minutes_txt = new JTextField();
	private HashMap school_hmp = new HashMap();

	private class InsertEvents implements Runnable {
		private Thread theThread = null;
		private Vector insertInto_vtr = null;

		public InsertEvents(Vector insert) {
			if ( insert.size() > 0 ) {
				insertInto_vtr = (Vector)insert.clone();
			}
		}

		public void start() {
			if ( theThread == null && insertInto_vtr != null ) {
				theThread = new Thread( this );
				theThread.start();
			}
		}

		public boolean isRunning() {
			return theThread.isAlive();
		}

		public void run() {
			setCursor(wCURSOR);
			insertEdit();
			setCursor(dCURSOR);
		}
		
		private void insertEdit() {
			String theSchool = "";
			String theSchoolInsert = "";

			try {
				ResultSet test_rs = null;

				for (int i = 0; i < insertInto_vtr.size(); i++) {
					try {
						theSchool = "like '" + school_hmp.get(insertInto_vtr.get(i).toString()).toString() + "%'";
						theSchoolInsert = "'" + school_hmp.get(insertInto_vtr.get(i).toString()).toString() + "'";
					} catch ( Exception e ) {
						theSchool = "is null";
						theSchoolInsert = "null";
					}
					// First, is this entry already present?
					test_rs = dlink.executeQuery(
						"select recnum from calendar "
						+ "where clyear = '" + schoolYear + "' "
						+ "and cldistrict like '" + districtNumber + "%' "
						+ "and clschool " + theSchool + " "
						+ "and clstart = '" + start_txt.getText().trim() + "' "
						+ "and clend = '" + end_txt.getText().trim() + "' "
						+ "and cldescr like '" + desc_txt.getText().trim().replace('\'', '`') + "%' "
						+ "and clminutes = '" + minutes_txt.getText().trim() + "' "
						+ "and cltype = '" + calType_cbx.getSelectedItem().toString().trim().substring(0, calType_cbx.getSelectedItem().toString().trim().indexOf(" ")) + "' "
						+ "and clcode = '" + insertInto_vtr.get(i).toString() + "' ", false);

					if ( test_rs.next() == false ) {
						dlink.executeUpdate(
							"insert into calendar ( clyear, cldistrict, clschool, clstart, clend, "
							+ "cldescr, clminutes, cltype, clcode ) values ( '" + schoolYear + "', "
							+ "'" + districtNumber + "', " + theSchoolInsert + ", '" + start_txt.getText().trim() + "',"
							+ "'" + end_txt.getText().trim() + "', '" 
							+ desc_txt.getText().trim().replace('\'', '`') + "',"
							+ "'" + minutes_txt.getText().trim() + "', '"
							+ calType_cbx.getSelectedItem().toString().trim().substring(0, calType_cbx.getSelectedItem().toString().trim().indexOf(" ")) + "', "
							+ "'" + insertInto_vtr.get(i).toString() + "' )", false);
						}	/* end-if */
				}	/* next i */

				if ( test_rs != null ) {
					test_rs.close();
				}
			} catch (SQLException ex) {
				System.out.println("Error inserting new Event.\n" + ex);
				successfulInsertion = false;
                if ( myDialog != null ) {
                    myDialog.setVisible(false);
                    myDialog.dispose();
                }
				myDialog = new MyDialog(AddADate.this, "ERROR", "Error inserting new Event.\n" + ex, false);
                return;
			}
			
			successfulInsertion = true;
		}
	}

	private void addComponent(int row, int col, int high, int wide, Component theComponent) {
		GBC.gridx = col;
		GBC.gridy = row;
		GBC.gridwidth = wide;
		GBC.gridheight = high;

		theBag.setConstraints(theComponent, GBC);
		top_pnl.add(theComponent);

	}
    }

    private class MyDialog extends JDialog {
	private JButton ok_btn = new JButton("OK");
	private Object theOwner;
        public MyDialog ( JDialog owner, String title, String message, boolean modal ) {
            super( owner, title, modal );
	    theOwner = owner;
            init( message );
        }
        
        public MyDialog ( JFrame owner, String title, String message, boolean modal ) {
            super( owner, title, modal );
	    theOwner = owner;
            init( message );
        }

        private void init( String theMessage ) {
	    this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
            String message_str = "";
            if ( theMessage != null ) {
                message_str = theMessage;
            }
            getContentPane().setLayout( new BorderLayout() );
            getContentPane().setBackground( panelColor );

	    StringTokenizer tk = new StringTokenizer( message_str, "\n" );
	    FontMetrics fontMetrics = getFontMetrics( new Font( "Dialog", Font.BOLD, 15 ) );
	    int rows = 22;
	    int columns = 0;

	    while ( tk.hasMoreTokens() ) {
	    	// Need one line.
	    	rows += 22;
	    	// Now figure out if this is the widest line...
	    	String line = tk.nextToken().toString().trim();
	    	if ( columns < fontMetrics.stringWidth( line ) ) {
	    		columns = fontMetrics.stringWidth( line );
	    	}   // end-if
	    }   // end-while

	    JTextArea message_txt = new JTextArea( message_str );
            message_txt.setPreferredSize( new Dimension( columns + 50, rows ) );
	    message_txt.setBackground( panelColor );
	    message_txt.setForeground( yellowColor );
            message_txt.setBorder( new EmptyBorder( 15, 15, 5, 15 ) );
	    message_txt.setFont( new Font( "Lucidia Sans", Font.BOLD, 15 ) );
	    message_txt.setLineWrap( true );
	    message_txt.setWrapStyleWord( true );          
	    message_txt.setEditable( false );

	    JPanel button_pnl = new JPanel( new FlowLayout( FlowLayout.CENTER ) );
	    button_pnl.setBackground( panelColor );

	    ok_btn.setBackground( yellowColor );
	    ok_btn.setFocusPainted(false);
	    ok_btn.setPreferredSize( new Dimension( 90, 25 ) );
	    ok_btn.addActionListener( new ActionListener() {
		public void actionPerformed ( ActionEvent e ) {
		    setVisible( false );
		    dispose();
		}   // end-actionPerformed
	    });

	    ok_btn.addMouseListener( new MouseAdapter() {
		public void mouseEntered( MouseEvent e ) {
		    ok_btn.setBackground( mediumGreen );
		}   // end-mouseEntered
		
		public void mouseExited ( MouseEvent e ) {
		    ok_btn.setBackground( yellowColor );
		}	// end-mouseExited
	    });

	    button_pnl.add( ok_btn );

	    getContentPane().add( message_txt, BorderLayout.CENTER );
	    getContentPane().add( button_pnl, BorderLayout.SOUTH );

	    pack();
	    if ( theOwner instanceof javax.swing.JFrame ) {
		setLocationRelativeTo( (JFrame)theOwner );
	    } else {
		setLocationRelativeTo( (JDialog)theOwner );
	    }	// end-if
            this.setVisible(true);               
        }
    }
    
    private class MyDeleteDialog extends JDialog {
	private JButton deleteOne_btn = new JButton("Only this Calendar");
	private JButton deleteAll_btn = new JButton("All Calendar Codes");
	private JButton cancel_btn = new JButton("Cancel Delete");
	private String theYear = "";
	private String theDistrict = "";
	private String theSchool = "";
	private String theType = "";
	private String theCode = "";
	private String theStart = "";
	private String theEnd = "";
	private String theDescription = "";
	private String theRecnum = "";

        public MyDeleteDialog ( JFrame owner, String title, String message, boolean modal,
		String year, String district, String type, String code, String start,
		String end, String descr, String recn ) {
            super( owner, title, modal );
	    this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

            getContentPane().setLayout( new BorderLayout() );
            getContentPane().setBackground( panelColor );

	    if ( year != null ) {
		theYear = year;
	    }	// end-if

	    if ( district != null ) {
		theDistrict = district;
	    }	// end-if

	    if ( type != null ) {
		theType = type;
	    }	// end-if

	    if ( theType.indexOf(" ") > -1 ) {
		theType = theType.substring(0, theType.indexOf(" "));
	    }	// end-if

	    if ( code != null ) {
		theCode = code;
	    }	// end-if

	    if ( start != null ) {
		theStart = start;
	    }	// end-if

	    if ( end != null ) {
		theEnd = end;
	    }	// end-if

	    if ( descr != null ) {
		theDescription = descr;
	    }	// end-if

	    if ( recn != null ) {
		theRecnum = recn;
	    }	// end-if

	    StringTokenizer tk = new StringTokenizer( message, "\n" );
	    FontMetrics fontMetrics = getFontMetrics( new Font( "Dialog", Font.BOLD, 13 ) );
	    int rows = 20;
	    int columns = 0;

	    while ( tk.hasMoreTokens() ) {
	    	// Need one line.
	    	rows += 20;
	    	// Now figure out if this is the widest line...
	    	String line = tk.nextToken().toString().trim();
	    	if ( columns < fontMetrics.stringWidth( line ) ) {
	    		columns = fontMetrics.stringWidth( line );
	    	}   // end-if
	    }   // end-while

	    JTextArea message_txt = new JTextArea( message );
            message_txt.setPreferredSize( new Dimension( columns + 50, rows ) );
	    message_txt.setBackground( panelColor );
	    message_txt.setForeground( yellowColor );
            message_txt.setBorder( new EmptyBorder( 15, 15, 5, 15 ) );
	    message_txt.setFont( new Font( "Lucidia Sans", Font.BOLD, 13 ) );
	    message_txt.setLineWrap( true );
	    message_txt.setWrapStyleWord( true );          
	    message_txt.setEditable( false );

	    JPanel button_pnl = new JPanel( new FlowLayout( FlowLayout.CENTER, 5, 10 ) );
	    button_pnl.setBackground( panelColor );

	    deleteOne_btn.setBackground( yellowColor );
	    deleteOne_btn.setFocusPainted(false);
	    deleteOne_btn.setPreferredSize( buttonDim );
	    deleteOne_btn.addActionListener( new ActionListener() {
		public void actionPerformed ( ActionEvent e ) {
		    if ( debug ) {
			System.out.println("deleteOne_btn, theDistrict: " + theDistrict + ", "
			    + "theYear: " + theYear + ", theCode: " + theCode
			    + ", theType: " + theType + ", "
			    + "theStart: " + theStart + ", theEnd: " + theEnd );
		    }	// end-if

		    setCursor(wCURSOR);

		    try {
			dlink.execute("delete from calendar where recnum = " + theRecnum, false);
			setCursor(dCURSOR);
			setVisible(false);
			dispose();
            if ( myDialog != null ) {
                myDialog.setVisible(false);
                myDialog.dispose();
            }
			myDialog = new MyDialog(MyDeleteDialog.this, "Single Deletion", 
			"Deletion of single calendar event done.", false);

			displayCalendar(theCode);
		    } catch ( SQLException ex ) {
			setCursor(dCURSOR);
			setVisible(false);
			dispose();
            if ( myDialog != null ) {
                myDialog.setVisible(false);
                myDialog.dispose();
            }
			myDialog = new MyDialog(MyDeleteDialog.this, "Error Deleting Event", 
			"Deleting this event failed.\n" + ex, false);
		    }	// end-try
		}   // end-actionPerformed
	    });

	    deleteOne_btn.addMouseListener( new MouseAdapter() {
		public void mouseEntered( MouseEvent e ) {
		    deleteOne_btn.setBackground( mediumGreen );
		}   // end-mouseEntered
		
		public void mouseExited ( MouseEvent e ) {
		    deleteOne_btn.setBackground( yellowColor );
		}	// end-mouseExited
	    });

	    deleteAll_btn.setBackground( yellowColor );
	    deleteAll_btn.setFocusPainted(false);
	    deleteAll_btn.setPreferredSize( buttonDim );
	    deleteAll_btn.addActionListener( new ActionListener() {
		public void actionPerformed ( ActionEvent e ) {
		    if ( debug ) {
			System.out.println("deleteAll_btn, theDistrict: " + theDistrict + ", "
			    + "theYear: " + theYear + ", theCode: " + theCode
			    + ", theType: " + theType + ", "
			    + "theStart: " + theStart + ", theEnd: " + theEnd );
		    }	// end-if

		    setCursor(wCURSOR);
		    try {
			dlink.execute("delete from calendar where cldistrict like '"
				+ theDistrict + "%' "
				+ "and clyear = '" + theYear + "' "
				+ "and cltype = '" + theType + "' "
				+ "and clstart = '" + theStart + "' "
				+ "and clend = '" + theEnd + "' "
				+ "and cldescr like '" + theDescription + "%'", false);
			setCursor(dCURSOR);
			setVisible(false);
			dispose();
            if ( myDialog != null ) {
                myDialog.setVisible(false);
                myDialog.dispose();
            }
			myDialog = new MyDialog(MyDeleteDialog.this, "Multiple Deletion", 
			"Deletion of multiple calendar events done.", false);

			displayCalendar(theCode);
		    } catch ( SQLException ex ) {
			setCursor(dCURSOR);
			setVisible(false);
			dispose();
            if ( myDialog != null ) {
                myDialog.setVisible(false);
                myDialog.dispose();
            }
			myDialog = new MyDialog(MyDeleteDialog.this, "Multiple Deletion Error", 
			"Multiple deletions of this event failed.\n" + ex, false);
		    }	// end-try
		}   // end-actionPerformed
	    });

	    deleteAll_btn.addMouseListener( new MouseAdapter() {
		public void mouseEntered( MouseEvent e ) {
		    deleteAll_btn.setBackground( mediumGreen );
		}   // end-mouseEntered
		
		public void mouseExited ( MouseEvent e ) {
		    deleteAll_btn.setBackground( yellowColor );
		}	// end-mouseExited
	    });

	    cancel_btn.setBackground( yellowColor );
	    cancel_btn.setFocusPainted(false);
	    cancel_btn.setPreferredSize( buttonDim );
	    cancel_btn.addActionListener( new ActionListener() {
		public void actionPerformed ( ActionEvent e ) {
		    setVisible( false );
		    dispose();
		}   // end-actionPerformed
	    });

	    cancel_btn.addMouseListener( new MouseAdapter() {
		public void mouseEntered( MouseEvent e ) {
		    cancel_btn.setBackground( mediumGreen );
		}   // end-mouseEntered
		
		public void mouseExited ( MouseEvent e ) {
		    cancel_btn.setBackground( yellowColor );
		}	// end-mouseExited
	    });

	    button_pnl.add( deleteOne_btn );
	    button_pnl.add( deleteAll_btn );
	    button_pnl.add( cancel_btn );

	    getContentPane().add( message_txt, BorderLayout.CENTER );
	    getContentPane().add( button_pnl, BorderLayout.SOUTH );

	    pack();
	    setLocationRelativeTo( owner );
            this.setVisible(true);
        }
    }

}
