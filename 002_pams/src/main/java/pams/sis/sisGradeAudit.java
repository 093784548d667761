/*
 * Shows a full-screen audit grid of grade levels for each school in a chosen district and school
 * range. For each school it lists the grades marked in the sponsor table, in each of its calendar
 * rows and, when JSPED is said to be installed, among active special-ed students. The constructor
 * checks access through secadd, then jbInit lays out the window, shows a blank grid and opens the
 * instruction box and the modal setup box. Ok in setup stores the year and range in shared fields,
 * saves them to gradeAudit.doc and calls codeList. codeList queries sponsor joined with calendar,
 * turns the rows into grid rows in specialList (with grades adding each Sped row) and rebuilds the
 * table in createEditableTable. Selecting a grade cell on a Sped row queries specialed and lists
 * the matching students in a modal dialog built by stuCode and studentTable.
 */
package pams.sis;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import javax.swing.WindowConstants;

/**
 * The frame is its own TableModelListener for both tables and its own MouseListener for the five
 * buttons. Those callbacks at the bottom of the class are all empty, so the real behavior lives in
 * the anonymous listeners built in createEditableTable, setup and setButtons.
 */
public class sisGradeAudit extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener
{
    JPanel contentPane;

    	Master master;
	Frame thisFrame;
	Container thisPane;

	Vector myTblHeadersV = new Vector(1,1);
	/**
	 * Set only by the YES and NO boxes in setup. While it is true, specialList queries the
	 * specialed table once per school and appends a Sped row after that school's sponsor and
	 * calendar rows.
	 */
	boolean jsped = false;

	String SkipCodeNo;

	private manualReader manualLoader = new manualReader();

	int screenHeight;
	int screenWidth;

	/**
	 * Filled from secadd when m.pk is "Y". Setup then narrows every district and school choice to
	 * these two values unless schoolNumberS is "700".
	 */
	String schoolNumberS = "";
	String schoolDistrictS = "";
	/**
	 * "NA" stops the constructor before the frame is built; without the permission check the value
	 * is "RW".
	 */
	String Permit = "";

	String codeName;
	PAMSButton helpB;
	PAMSButton setupB;
	PAMSButton quitB;
	PAMSButton termsB;
	PAMSButton printB;
	Vector code = new Vector(1,1);
	JComboBox year;

	Color greenColor = new Color(204, 255, 204);
	Color yellowColor = new Color(250, 251, 206);
	Color panelbg = new Color (102, 153, 153);
	Color pinkColor = new Color(254, 82, 212);
	Color blueColor = new Color (204, 255, 255);
	Color white = new Color(255, 255, 255);
	Color black = new Color (0, 0, 0);
	Color brightGreen = new Color(0, 204, 51);

	String gradeTO;
	String gradeFROM;

	JTextField dateToC;

	Vector stuHeadersV = new Vector(1,1);

	JPanel myProgNamePanel = new JPanel();
 	JPanel myTablePanel = new JPanel();
 	JPanel myStudentPanel = new JPanel();

 	JPanel myPanel = new JPanel();
 	JTable myStudent = new JTable();
	JPanel myButtonPanel = new JPanel();

	JScrollPane myTblScroll = new JScrollPane();
	JScrollPane myStudentScroll = new JScrollPane();

	JTable myTable = new JTable();

	String dateFromS;
	String dateToS;
	String schoolYear;

 	/**
 	 * All three flags are true and never reassigned, so createEditableTable and studentTable
 	 * always install both selection listeners and the mouse adapter.
 	 */
 	private boolean DEBUG = true;
	private boolean ALLOW_COLUMN_SELECTION = true;
	private boolean ALLOW_ROW_SELECTION = true;

	TableSorter tableSorter;
	TableModel model;
	/**
	 * Remembers the last main-table cell seen by either selection listener, so a click that fires
	 * both the row and the column listener runs the specialed query once. Reset to -1 whenever the
	 * table is rebuilt, so the first click on any cell counts as new.
	 */
	int spedRow = -1;
	int spedCol = -1;

	/**
	 * Each element is itself a one-element Vector from createDistrictList or createSiteList, so
	 * its toString has the form "[value]"; setup strips the brackets before filling the choices.
	 */
	Vector districtVectorV;
	Vector siteVectorV;

	/**
	 * myTblModel holds the 19-column audit grid and myStuModel the 4-column student list; both are
	 * replaced on every rebuild.
	 */
	sisGradeTableModel myTblModel;
	sisGradeTableModel myStuModel;

	/**
	 * Range bounds for the sponsor and calendar query. They start empty so getSite can compare
	 * them before any setup. Afterwards they come from the item listeners, from gradeAudit.doc and
	 * finally from the Ok button, whose values are the ones codeList uses.
	 */
	String scFROM="";
	String scTO="";
	String DistTO="";
	String DistFROM="";
	/**
	 * Written only by showDate: ss 1 sets dateTO and ss 2 sets dateFROM.
	 */
	String dateTO;
	String dateFROM;
	String dateOut;

	JLabel processLabel;
	/**
	 * showProcessingMsg replaces this bar, along with processLabel and the panels, each time it
	 * opens, so StudV and specialList always update the bar that is on screen.
	 */
	JProgressBar pbar = new JProgressBar();
	JDialog processDialog;

	JDialog setupDial;
	JDialog setupDial2;

	JPanel processPanel;
	JPanel processPanel2;
    showDialog myDialog;
    JDialog setupDial1 = new JDialog();

    /**
     * True only when the permission check ran; setup reads it to decide whether to restrict the
     * choices.
     */
    private boolean hasKP = false;

    //Construct the frame
    public sisGradeAudit(Master m)
    {
	// Kept so the anonymous button listeners can hide and dispose the frame and use its pane as
	// the parent of error dialogs.
	thisFrame = this;
	thisPane = this.getContentPane();
	master = m;

	// Only when m.pk equals "Y", ignoring case, does secadd decide access. Any other value grants
	// "RW" and leaves school and district empty.
	if( m.pk.equalsIgnoreCase("Y") ) {
		this.hasKP = true;
		secadd thisAdd = new secadd(m, "Sis", "SIS Grade Audit");
		Permit = thisAdd.passType;
		this.schoolNumberS = thisAdd.schoolNumberS;
		this.schoolDistrictS = thisAdd.schoolDistrictS;
		// A denied user gets a small non-modal message window, and the constructor returns before
		// jbInit, so the frame is never sized, filled or shown.
		if (Permit.equals("NA")) {
			JDialog messWindow = new JDialog();
			Container tempCon = messWindow.getContentPane();
			tempCon.setLayout( new GridLayout(1,1) );
			tempCon.setBackground(panelbg);
			PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
			tempCon.add(WarningMessage);
			messWindow.addWindowListener(new WindowAdapter() {
				// dispose here resolves to the enclosing frame, since WindowAdapter has no such
				// method. Closing the message therefore releases the unused frame, while the
				// message window itself just hides by its default close operation.
				public void windowClosing(WindowEvent we) {
					dispose();
				}
			});
			messWindow.setBounds(150,250,500,50);
			messWindow.show();
			return;
		}


	} else {
		this.Permit = "RW";
	}

        // jbInit failures are only printed, so a partly built window can stay open.
        try{
            jbInit();
        }catch(Exception e){
        	e.printStackTrace();
        }
    }

    //Component initialization
    private void jbInit() throws Exception
    {
        // The frame covers the whole screen. screenWidth is read again by setButtons, which
        // therefore has to run after these two lines.
        screenHeight =(int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        screenWidth =(int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        this.setSize(screenWidth, screenHeight);

        this.getContentPane().setBackground(panelbg);

        myPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        myPanel.setBackground(panelbg);
        myPanel.add(myTablePanel);

        this.getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
        this.getContentPane().add(myPanel,  BorderLayout.CENTER);
        this.getContentPane().add(myButtonPanel, BorderLayout.SOUTH);
	// Three text columns, then 16 grade columns. This order is shared with the rows built by
	// specialList and grades, the width and color arrays in setColumnSizes, and the column numbers
	// 3 to 18 tested in the selection listeners; changing one means changing all.
	String[] headers = {"School Name", "Site", "File Name", "15", "20", "25", "35", "01", "02", "03", "04", "05",
		"06", "07", "08", "09", "10", "11", "12"};

	for (int i=0; i<headers.length; i++) {
		this.myTblHeadersV.addElement(headers[i]);
	}

	// Matches the cell order StudV writes: school, student number, full name, grade.
	String[] head = {"Site", "Sidno", "Student Name", "GD"};
	for (int i=0; i<head.length; i++) {
		this.stuHeadersV.addElement(head[i]);
	}

        setButtons();

        myTablePanel.setBackground(panelbg);

	JLabel nameL = new JLabel("SIS Grade Audit", SwingConstants.LEADING);
	nameL.setForeground(Color.red);
        myProgNamePanel.add(nameL);
        myProgNamePanel.setBackground(yellowColor);
        myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
	String dateOut = getLDate();
	String currentName = "TESTING";
	// Interim title; createEditableTable replaces it with the site returned by getSite.
	this.setTitle("SIS Grade Audit                       Site: " + currentName + "                                Date: " + dateOut + "             Version:" + version() + "   KLS");
        myTablePanel.add(myTblScroll, null);
	myTablePanel.setBackground(panelbg);
        myTblScroll.getViewport().add(myTable, null);
        // The frame is shown before instruction, whose setup dialog is modal. jbInit therefore
        // waits inside instruction until Ok or Cancel and registers the close listener below only
        // afterwards.
        this.setVisible(true);
	// Two rows of empty cells keep the grid and its headers visible before any query has run.
	this.createBlankTable(0);
	this.instruction();

	// The listener disposes the frame whatever the default close operation is, including after
	// showProcessingMsg has set it to DO_NOTHING_ON_CLOSE.
	addWindowListener(new WindowAdapter()
 		 {
       		public void windowClosing(WindowEvent e)
		{
	   		dispose();
       		}
	});
    }
    //END INIT!


    //============THE TABLE STUFF
    //creates blank table
    void createBlankTable(int i) {
      // Only i equal to 0 fills the two rows with one empty cell per header and rebuilds the
      // table; any other value returns without changing what is shown.
      try {
	// initialize model data
	Vector colsV = new Vector(1,1);
	Vector cols2V = new Vector(1,1);
	Vector blankTableV = new Vector(1,1);
	colsV = new Vector(1,1);
	if (i==0) {
		for (int y=0; y<this.myTblHeadersV.size(); y++) {
			colsV.addElement("");
			cols2V.addElement("");
		}
	}
	blankTableV.addElement(colsV);
	blankTableV.addElement(cols2V);
	if (i==0)
		createEditableTable(blankTableV);
      }
      catch(Exception clearScnEx){
           System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx);
      }
    }

    //======writes the given rows to the table
    void createEditableTable(Vector tablesInfoV) {
      try {
        // initialize model data
        try {
         	// The old scroll pane is detached first so repeated rebuilds don't pile several tables
         	// into the panel. The removal is guarded because the pane may not be a child yet.
         	myTablePanel.remove(myTblScroll);
        } catch (Exception scrollRmEx) {}
        myTable.removeAll();
        myTablePanel.revalidate();
	myTablePanel.repaint();
        // Every row in tablesInfoV must have one cell per header, 19 in all, in header order.
        myTblModel = new sisGradeTableModel(tablesInfoV, this.myTblHeadersV);

        // create table sorter
        tableSorter = new TableSorter(myTblModel);
        // The JTable reads through the sorter, so the getValueAt calls in the listeners below see
        // rows in their on-screen order.
        myTable = new JTable(tableSorter);
	myTable.getTableHeader().setReorderingAllowed(true);
	myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        tableSorter.addMouseListenerToHeaderInTable(myTable);
	myTable.getColumnModel();
        myTable.getSelectionModel();
        // setColumnSizes works on this.myTable, so it must run after the new table is assigned.
        this.setColumnSizes(0);
	// getSite runs a sponsor lookup when the school range is a single school; the result only goes
	// into the title.
	String currentName = this.getSite();
	System.out.println(currentName);
	this.setTitle("SIS Grade Audit                   Site: " + currentName + "                 Date: " + this.getLDate() +"                               Version:" + version() + "  KLS");
	JLabel nameL = new JLabel("SIS Grade Audit", SwingConstants.LEADING);
        myTable.setAutoResizeMode(myTable.AUTO_RESIZE_OFF);
	nameL.setForeground(Color.red);

	myProgNamePanel.removeAll();
	myProgNamePanel.add(nameL);
	this.myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED ,
        JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        myTable.setPreferredScrollableViewportSize(new Dimension(685, 400));
        myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

	// A fresh table has no remembered cell, so the first click on it always runs the query.
	spedRow = -1;
	spedCol = -1;
        // set up selection listeners
        if (ALLOW_ROW_SELECTION) {
            // true by default
            model = myTable.getModel();
            model.addTableModelListener(this);
            ListSelectionModel rowSM = myTable.getSelectionModel();
            rowSM.addListSelectionListener(
                    new ListSelectionListener() {

    						// Fires when the selected row changes.
    						public void valueChanged(ListSelectionEvent e) {
                    //Ignore extra messages.
					if (e.getValueIsAdjusting()) return;
					ListSelectionModel lsm =
					(ListSelectionModel)e.getSource();

					if (lsm.isSelectionEmpty()) {
                                                System.out.println("No rows are selected.");
                                        } else {
					int selectedRow = lsm.getMinSelectionIndex(); //what row
					int colu = myTable.getSelectedColumn(); //what column
					int row = myTable.getSelectedRow(); //gets the current row
					// The cell counts as new when its row or its column differs from the last cell
					// seen by either listener.
					boolean newCell = (row != spedRow || colu != spedCol);
					spedRow = row;
					spedCol = colu;
					// Only Sped rows, whose file column holds "Sped", start a student lookup.
					// Column 1 of that row carries the school number that is bound to seschool.
					if (myTable.getValueAt(row,2).toString().equals("Sped")) {
					// A click may fire the row listener, the column listener or both. The last cell
					// seen is remembered, so only the first event for a new cell runs the query.
					if (newCell) {
						// The query asks only for students with no seprogexitdate, the same rule
						// grades uses when it sets the "Y" flags.
						String query = "Select selname, sefname, semidname, seschool, securgrade, sesidno ";
						String school = myTable.getValueAt(row,1).toString();
						query = query + " from specialed where seschool = ? and";
						// Grade columns map to securgrade codes: columns 3 to 6 give 15, 20, 25
						// and 30, and columns 7 to 18 give 01 to 12. Clicking column 9 of a Sped
						// row, for example, adds securgrade = '03'.
						if (colu == 3) {
							query = query + " securgrade = '" + "15' and seprogexitdate is null ";
						}
						else if (colu == 4) {
							query = query + " securgrade = '" + "20' and seprogexitdate is null ";
						}
						else if (colu == 5) {
							query = query + " securgrade = '" + "25' and seprogexitdate is null ";
						}
						else if (colu == 6) {
							query = query + " securgrade = '" + "30' and seprogexitdate is null ";
						}
						else if (colu == 7) {
							query = query + " securgrade = '" + "01' and seprogexitdate is null ";
						}
						else if (colu == 8) {
							query = query + " securgrade = '" + "02' and seprogexitdate is null ";
						}
						else if (colu == 9) {
							query = query + " securgrade = '" + "03' and seprogexitdate is null ";
						}
						else if (colu == 10) {
							query = query + " securgrade = '" + "04' and seprogexitdate is null ";
						}
						else if (colu == 11) {
							query = query + " securgrade = '" + "05' and seprogexitdate is null ";
						}
						else if (colu == 12) {
							query = query + " securgrade = '" + "06' and seprogexitdate is null ";
						}
						else if (colu == 13) {
							query = query + " securgrade = '" + "07' and seprogexitdate is null ";
						}
						else if (colu == 14) {
							query = query + " securgrade = '" + "08' and seprogexitdate is null ";
						}
						else if (colu == 15) {
							query = query + " securgrade = '" + "09' and seprogexitdate is null ";
						}
						else if (colu == 16) {
							query = query + " securgrade = '" + "10' and seprogexitdate is null ";
						}
						else if (colu == 17) {
							query = query + " securgrade = '" + "11' and seprogexitdate is null ";
						}
						else if (colu == 18) {
							query = query + " securgrade = '" + "12' and seprogexitdate is null ";
						}
						// This query binds only the school. getStus returns null when nothing
						// matches, and StudV turns that into an empty list, so the dialog still
						// opens with no rows.
						ResultSet stud = getStus(query, new String[] {school});
						Vector students = StudV(stud);
						// Closing waits until StudV has copied every row into vectors, because the
						// rows can't be read once the statement is closed.
						closeRS(stud);
						try {
							// stuCode opens a modal dialog, so this listener does not return until
							// the user closes it.
							stuCode(students);
						} catch (Exception io) {
						System.out.println("Students did not show");
						}
					}
					}
                                        }
    						}
    				});
        };

        if (ALLOW_COLUMN_SELECTION) {
            if (ALLOW_ROW_SELECTION) {
	    }
            // Fires when the selected column changes, for example when moving along the same Sped
            // row from grade 02 to grade 03.
            ListSelectionModel colSM =
                myTable.getColumnModel().getSelectionModel();
            colSM.addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    //Ignore extra messages.
                    if (e.getValueIsAdjusting()) return;

                    ListSelectionModel lsm =
                        (ListSelectionModel)e.getSource();
                    if (lsm.isSelectionEmpty()) {
                        System.out.println("No columns are selected.");
                    } else {
                        int selectedCol = lsm.getMinSelectionIndex();
			int colu = myTable.getSelectedColumn(); //what column
			int row = myTable.getSelectedRow(); //gets the current row
			boolean newCell = (row != spedRow || colu != spedCol);
			spedRow = row;
			spedCol = colu;
			if (myTable.getValueAt(row,2).toString().equals("Sped")) {
			if (newCell) {
				String query = "Select selname, sefname, semidname, seschool, securgrade, sesidno ";
				String school = myTable.getValueAt(row,1).toString();
				// Unlike the row listener, this version also filters on sedistrict, bound to the
				// District From value.
				query = query + " from specialed where seschool = ? and sedistrict = ? and ";
				if (colu == 3) {
					query = query + " securgrade = '" + "15' and seprogexitdate is null ";
				}
				else if (colu == 4) {
					query = query + " securgrade = '" + "20' and seprogexitdate is null ";
				}
				else if (colu == 5) {
					query = query + " securgrade = '" + "25' and seprogexitdate is null ";
				}
				else if (colu == 6) {
					query = query + " securgrade = '" + "30' and seprogexitdate is null ";
				}
				else if (colu == 7) {
					query = query + " securgrade = '" + "01' and seprogexitdate is null ";
				}
				else if (colu == 8) {
					query = query + " securgrade = '" + "02' and seprogexitdate is null ";
				}
				else if (colu == 9) {
					query = query + " securgrade = '" + "03' and seprogexitdate is null ";
				}
				else if (colu == 10) {
					query = query + " securgrade = '" + "04' and seprogexitdate is null ";
				}
				else if (colu == 11) {
					query = query + " securgrade = '" + "05' and seprogexitdate is null ";
				}
				else if (colu == 12) {
					query = query + " securgrade = '" + "06' and seprogexitdate is null ";
				}
				else if (colu == 13) {
					query = query + " securgrade = '" + "07' and seprogexitdate is null ";
				}
				else if (colu == 14) {
					query = query + " securgrade = '" + "08' and seprogexitdate is null ";
				}
				else if (colu == 15) {
					query = query + " securgrade = '" + "09' and seprogexitdate is null ";
				}
				else if (colu == 16) {
					query = query + " securgrade = '" + "10' and seprogexitdate is null ";
				}
				else if (colu == 17) {
					query = query + " securgrade = '" + "11' and seprogexitdate is null ";
				}
				else if (colu == 18) {
					query = query + " securgrade = '" + "12' and seprogexitdate is null ";
				}
				// Two placeholders, bound in order: school, then DistFROM.
				ResultSet stud = getStus(query, new String[] {school, DistFROM});
				Vector students = StudV(stud);
				closeRS(stud);
				try {
					stuCode(students);
				} catch (Exception io) {
				System.out.println("Students did not show");
				}
			}
			}
                    }
                }
            });
        }
        // Adds a mouse adapter whose click handler is empty.
        if (DEBUG) {
            myTable.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                }
            });
        }
        // The new scroll pane goes back into the panel, and revalidate and repaint make Swing lay
        // it out and draw it at once.
        myTablePanel.add(myTblScroll);
        myTablePanel.revalidate();
        myTablePanel.repaint();
      }
      catch(Exception allEx){
           System.out.println("in 'createScreensTable354', exception allEx is: " + allEx);
      }
    }



    //======writes the student rows to the student table
    void studentTable(Vector tablesInfoV) {
      // Mirrors createEditableTable for the four-column student list shown by stuCode.
      try {
        // initialize model data
        try {
         	myStudentPanel.remove(myStudentScroll);
        } catch (Exception scrollRmEx) {}
        myStudent.removeAll();
        myStudentPanel.revalidate();
	myStudentPanel.repaint();
        // Rows come from StudV; each must hold four cells in stuHeadersV order.
        myStuModel = new sisGradeTableModel(tablesInfoV, stuHeadersV);

        // create table sorter
        tableSorter = new TableSorter(myStuModel);
        // The shared tableSorter field now points to the student sorter; the main table keeps its
        // own sorter as its model.
        myStudent = new JTable(tableSorter);
	myStudent.getTableHeader().setReorderingAllowed(true);
	myStudent.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        tableSorter.addMouseListenerToHeaderInTable(myStudent);
	myStudent.getColumnModel();
        myStudent.getSelectionModel();
        // setColumnSizes2 works on this.myStudent, so it must follow the assignment above.
        this.setColumnSizes2(0);
        myStudent.setAutoResizeMode(myStudent.AUTO_RESIZE_OFF);

	this.myStudentScroll = new JScrollPane(myStudent, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED ,
        JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // 295 by 200 fits inside the 320 by 320 dialog set in stuCode.
        myStudent.setPreferredScrollableViewportSize(new Dimension(295, 200));
        myStudent.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // set up selection listeners
        if (ALLOW_ROW_SELECTION) {
            // true by default
            model = myStudent.getModel();
            model.addTableModelListener(this);
            ListSelectionModel rowSM = myStudent.getSelectionModel();
            rowSM.addListSelectionListener(
                    new ListSelectionListener() {

    						// The student listeners read the selection but take no action on it.
    						public void valueChanged(ListSelectionEvent e) {
                    //Ignore extra messages.
					if (e.getValueIsAdjusting()) return;
					ListSelectionModel lsm =
					(ListSelectionModel)e.getSource();
					if (lsm.isSelectionEmpty()) {
                                                System.out.println("No rows are selected.");
                                        } else {
                                                int selectedRow = lsm.getMinSelectionIndex(); //what row
						int colu = myStudent.getSelectedColumn(); //what column
						int row = myStudent.getSelectedRow(); //gets the current row
                                        }
    						}
    				});
        };

        if (ALLOW_COLUMN_SELECTION) {
            if (ALLOW_ROW_SELECTION) {
	    }
            ListSelectionModel colSM =
                myStudent.getColumnModel().getSelectionModel();
            colSM.addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    //Ignore extra messages.
                    if (e.getValueIsAdjusting()) return;

                    ListSelectionModel lsm =
                        (ListSelectionModel)e.getSource();
                    if (lsm.isSelectionEmpty()) {
                        System.out.println("No columns are selected.");
                    } else {
                        int selectedCol = lsm.getMinSelectionIndex();
			int colu = myStudent.getSelectedColumn(); //what column
			int row = myStudent.getSelectedRow(); //gets the current row
                    }
                }
            });
        }
        if (DEBUG) {
            myStudent.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                }
            });
        }
        myStudentPanel.add(myStudentScroll);
        myStudentPanel.revalidate();
        myStudentPanel.repaint();
      }
      catch(Exception allEx){
           System.out.println("in 'createScreensTable354', exception allEx is: " + allEx);
      }
    }

    //determines column widths, cell colors, etc
    public void setColumnSizes(int i) {
    	// Applies renderer colors, tooltips and fixed width limits to the 19 audit columns.
    	try {
		TableColumn column = null;
		Component comp = null;
		int headerWidth = 0;
		int cellWidth = 0;
		int numCols = this.myTable.getModel().getColumnCount();
		this.myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
		// Each pass of the outer loop rebuilds all 19 renderers and resets all 19 columns, so the
		// result equals one pass. A table with fewer than 19 columns makes getColumn throw, which
		// the catch prints.
		for(int ii = 0; ii < numCols; ii++)   {
			column = this.myTable.getColumnModel().getColumn(ii);
			if(column == null)  return;
			//DefaultTableCellRenderer to change cell colors
			DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[19];
			Color[] color = {blueColor, blueColor, greenColor, yellowColor, yellowColor,
				yellowColor, yellowColor, yellowColor, yellowColor, yellowColor, yellowColor,
				yellowColor, yellowColor, yellowColor, yellowColor, yellowColor, yellowColor,
				yellowColor, yellowColor};
			String[] toolTip = {"School Name", "School Number",
				"File Name", "PreK with SE2", "PreK with SE1", "Prek with Pcode", "Students with SE", "First Grade",
				"Second Grade", "Third Grade", "Fourth Grade", "Fifth Grade", "Sixth Grade",
				"Seventh Grade", "Eight Grade", "Nineth Grade", "Tenth Grade", "Eleventh Grade", "Twelth Grade"};
			for (int x=0; x<19; x++) {
				render[x] = new DefaultTableCellRenderer();
				render[x].setBackground(color[x]);
				render[x].setToolTipText(toolTip[x]);
			}

			// Width limits per column. setPreferredWidth clamps to the minimum and maximum, so the
			// name column settles at 180 inside 10 to 200. The column at index 7 has minimum and
			// maximum 30, so its preferred 25 is raised to 30.
			int[] minArray = {10, 20, 20, 20, 20, 20, 20, 30, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20};
			int[] maxArray = {200, 220, 100, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30};
			int[] preArray = {180, 40, 60, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25};

			for(int j=0; j<19; j++) {          // set renderer and widths for each column
				column = this.myTable.getColumnModel().getColumn(j);
				column.setCellRenderer(render[j]);
				column.setMinWidth(minArray[j]);
				column.setMaxWidth(maxArray[j]);
				column.setPreferredWidth(preArray[j]);
				column.setWidth(preArray[j]);
			}
  		}//end of for Loop
        }//end try big
	catch (Exception e) {
		System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
	}//end catch big
    }//end set sizes


    //determines column widths, cell colors, etc
    public void setColumnSizes2(int i) {
    // Same scheme as setColumnSizes for the four student columns; the name column, for example,
    // prefers 160 within 20 to 220.
    try {
	TableColumn column = null;
	Component comp = null;
	int headerWidth = 0;
	int cellWidth = 0;
	int numCols = this.myStudent.getModel().getColumnCount();
	this.myStudent.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
	for(int ii = 0; ii < numCols; ii++)   {
		column = this.myStudent.getColumnModel().getColumn(ii);
		if(column == null)  return;
		//DefaultTableCellRenderer to change cell colors
		DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[4];
		Color[] color = {blueColor, blueColor, greenColor, yellowColor};
		String[] toolTip = {"School Site", "Student ID Number",
			"Student Name", "Grade Level"};
		for (int x=0; x<4; x++) {
			render[x] = new DefaultTableCellRenderer();
			render[x].setBackground(color[x]);
			render[x].setToolTipText(toolTip[x]);
		}

		int[] minArray = {10, 20, 20, 20};
		int[] maxArray = {200, 220, 220, 100};
		int[] preArray = {50, 60, 160, 25};

		for(int j=0; j<4; j++) {          // set renderer and widths for each column
			column = this.myStudent.getColumnModel().getColumn(j);
			column.setCellRenderer(render[j]);
			column.setMinWidth(minArray[j]);
			column.setMaxWidth(maxArray[j]);
			column.setPreferredWidth(preArray[j]);
			column.setWidth(preArray[j]);
		}
    }//end of for Loop
    }//end try big
        catch (Exception e) {
            System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
    }//end catch big
}//end set sizes


	//============shows the instructions box, then the setup box
    void instruction() throws IOException
    {
	// The instruction box is non-modal, so it stays open beside the setup box; setup's Ok and
	// Cancel both dispose it.
	try
	{
	this.setupDial2 = new JDialog(this, "FAQ Box", false);
	this.setupDial2.setBackground(panelbg);
	Container tempCon = this.setupDial2.getContentPane();
	tempCon.setBackground(panelbg);
	this.setupDial2.setBackground(panelbg);

	JPanel panel9 = new JPanel();
	panel9.setBackground(panelbg);
	panel9.setLayout(new GridLayout(8,1));

	JLabel rules = new JLabel("THIS PROGRAM SHOWS ALL GRADES REPORTED IN ");
	JLabel rules1 = new JLabel("THE SPONSOR FILE, EACH CALENDAR FILE, AND ");
	JLabel rules2 = new JLabel("IN THE SPECIAL ED TABLE. ");
	JLabel rules3 = new JLabel("");
	JLabel rules4 = new JLabel("BY CLICKING ON THE INDIVIDUAL GRADE CELL ON");
	JLabel rules5 = new JLabel("THE SPECIAL ED TABLE, YOU CAN VIEW THE ");
	JLabel rules6 = new JLabel("STUDENTS IN THAT GRADE. ");

	rules.setForeground(yellowColor);
	rules1.setForeground(yellowColor);
	rules2.setForeground(yellowColor);
	rules3.setForeground(yellowColor);
	rules4.setForeground(yellowColor);
	rules5.setForeground(yellowColor);
	rules6.setForeground(yellowColor);

	panel9.add(rules);
	panel9.add(rules1);
	panel9.add(rules2);
	panel9.add(rules3);
	panel9.add(rules4);
	panel9.add(rules5);
	panel9.add(rules6);

	tempCon.add(panel9, BorderLayout.CENTER);
	tempCon.setBackground(panelbg);
	this.setupDial2.setBounds(50, 150, 350, 250);
	// show returns at once for a non-modal dialog, letting setup open while the text is visible.
	this.setupDial2.show();
	// setup shows a modal dialog, so this call blocks until the user answers it.
	this.setup();
	}

	catch(Exception setupEx)
	{
		System.out.println("in 'GradeAudit', exception setupEx is:  " + setupEx);
		System.out.println("Unable to show the setup dialog screen");
		// A failure while building either dialog lands here, and only a message is shown.
		this.myDialog = new showDialog(this.getContentPane(),"Unable to show the instructions screen. \n 23Error: " + setupEx,true);
	}
    }

    void stuCode(Vector code) throws IOException
    {
	try
	{
	// Modal, so show at the end blocks the calling selection listener until Close disposes the
	// dialog.
	this.setupDial1 = new JDialog(this, "Students Codes", true);
	this.setupDial1.setBackground(panelbg);
        JLabel blankLabel = new JLabel("          ");
	Container tempCon = this.setupDial1.getContentPane();
	tempCon.setBackground(panelbg);
	tempCon.setLayout(new BorderLayout());
	this.setupDial1.setBackground(panelbg);
	// studentTable rebuilds myStudentPanel, which is then placed in this new dialog; the same
	// panel object is reused in every student dialog.
	this.studentTable(code);

	JPanel southPanel = new JPanel();
	PAMSButton okay = new PAMSButton("Close");

	//There is no cancel button


	okay.addActionListener(new ActionListener()
	{
			public void actionPerformed(ActionEvent e)
			{
				setupDial1.dispose();

			}
			});

	southPanel.add(okay);

	tempCon.add(myStudentPanel, BorderLayout.CENTER);
	tempCon.add(southPanel, BorderLayout.SOUTH);

	// backup making blank label
	blankLabel = new JLabel("     ");
	blankLabel.setBackground(panelbg);
	tempCon.setBackground(panelbg);
	// A fixed 320 by 320 box, large enough for the table viewport set in studentTable.
	this.setupDial1.setBounds(300, 190, 320, 320);
	this.setupDial1.show();
	}

	catch(Exception setupEx)
	{
		System.out.println("in 'StuCode', exception setupEx is:  " + setupEx);
		System.out.println("Unable to show the stu code dialog screen");
		this.myDialog = new showDialog(this.getContentPane(),"Unable to show the stu code screen. \n 23Error: " + setupEx,true);
	}
    }

    //converts student records to a vector
    Vector StudV(ResultSet stusRS) {
      // Converts specialed rows into four-cell rows for the student table; any failure returns the
      // rows collected so far.
      Vector returnV = new Vector(1,1);
      try {
        // getStus returns null for an empty or failed query, which yields an empty list here.
        if ( (stusRS!=null) ) {


          // move cursor to first row of ResultSet
          try { stusRS.first(); }
          catch(Exception convertFirstEx){
               // first, last and getRow need a result set that can be positioned; if positioning
               // fails, the method gives up with an empty list.
               System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx);
               return returnV;
          }

          // The progress dialog opens only when there is at least one row.
          if (stusRS.first()) {
            //----- show processing message
            this.showProcessingMsg();

            // Jumping to the last row gives the row count for the bar; the cursor then returns to
            // the first row before the loop.
            stusRS.last();
            int rows = stusRS.getRow();
            pbar.setMaximum(rows);
            int procCounter = 1;
            stusRS.first();

            do {
	      // The loop runs on the event thread, so the panel is painted directly through its
	      // Graphics. A queued repaint alone would not show progress until the loop had ended.
	      this.processLabel.setText(" Processing record " + procCounter + " of " + rows);
	      System.out.println(" Processing record " + procCounter + " of " + rows);
              this.processPanel2.repaint();
              this.pbar.setValue(procCounter);
              this.processPanel.paint(this.processPanel.getGraphics());
              this.pbar.setStringPainted(true);
              procCounter++;

		Vector colsV = new Vector(1,1);
              	String last1 = "";
              	String first1 = "";
		String mid = "";
              	String sidno = "";
              	String grade = "";
              	String school = "";

              	// A null column becomes an empty string before trim, so trim can't fail on missing
              	// data.
              	last1 = stusRS.getString("selname");
                if ( (last1==null) || (last1=="") ) last1 = "";
              	last1 = last1.trim();

              	first1 = stusRS.getString("sefname");
                if ( (first1==null) || (first1=="") ) first1 = "";
              	first1 = first1.trim();

              	mid = stusRS.getString("semidname");
                if ( (mid==null) || (mid=="") ) mid = "";
              	mid = mid.trim();
		// A middle name longer than one character is cut to its initial plus a period, so "Ann"
		// becomes "A.". A single letter stays as it is, without a period.
		if (mid.length()>1)
			mid = mid.substring(0,1) + ".";

              	sidno = stusRS.getString("sesidno");
                if ( (sidno==null) || (sidno=="") ) sidno = "";
              	sidno = sidno.trim();

                grade = stusRS.getString("securgrade");
                if ( (grade==null) || (grade=="") ) grade = "";
              	grade = grade.trim();

                school = stusRS.getString("seschool");
                if ( (school==null) || (school=="") ) school = "";
              	school = school.trim();


		// update column data
			colsV = new Vector(1,1);
			// Cells follow stuHeadersV. The name cell joins last, first and middle with spaces,
			// giving "LAST FIRST M." for a full record.
			colsV.addElement(school);
                    colsV.addElement(sidno);
			colsV.addElement((last1 + " " + first1 + " " + mid));
			colsV.addElement(grade);
			// add row data vector to result vector data
			returnV.addElement(colsV);
            }
            while (stusRS.next());

		// just in case they haven't clicked between table and processing box
		this.processDialog.dispose();

		// return Vector containing data
		return returnV;
          }
          else return returnV;
        }
        return returnV;
      }
      catch(Exception convertRSEx){
         // Rows already added before the failure are returned along with the error dialog.
         System.out.println("Error 39: in 'sblcList', exception convertRSEx is:  " + convertRSEx);
         myDialog = new showDialog(this.getContentPane(),"Unable to convert list information. 3Error: " + convertRSEx,true);
         return returnV;
      }
    }


    void setup() throws IOException
    {
	try
	{
	// Modal, so show at the end blocks until Ok or Cancel. It is also the parent pane for getStus
	// error messages.
	this.setupDial = new JDialog(this, "Setup Box", true);
	this.setupDial.setBackground(panelbg);
        new JLabel("          ");
	Container tempCon = this.setupDial.getContentPane();
	tempCon.setBackground(panelbg);
	tempCon.setLayout(new GridLayout(5,1));
	this.setupDial.setBackground(panelbg);
	// District and Site read the distinct district and school numbers from sponsor; both lists
	// must exist before the choices are filled below.
	this.District();
	this.Site();
	String date = this.getLDate();
	System.out.println(this.districtVectorV);

	JPanel panel1 = new JPanel();
	panel1.setBackground(panelbg);

	JPanel panel2 = new JPanel();
	panel2.setBackground(panelbg);

	JPanel panel3 = new JPanel();
	panel3.setBackground(panelbg);

	JPanel panel4 = new JPanel();
	panel4.setBackground(panelbg);

	JPanel panel5 = new JPanel();
	panel5.setBackground(panelbg);

	JPanel panel9 = new JPanel();
	panel9.setBackground(panelbg);

	JPanel panel88 = new JPanel();
	panel88.setBackground(panelbg);

	JPanel panel89 = new JPanel();
	panel89.setBackground(panelbg);

	this.year = new JComboBox();
	this.year.setBackground(yellowColor);
	// ComboLoader returns a box whose first item is empty and selected. Because the box isn't
	// editable, setSelectedItem leaves that empty item selected when "0203" is not among the
	// loaded entries.
	this.year = this.ComboLoader("schoolyear");
	this.year.setSelectedItem("0203");

        JLabel yeare = new JLabel("SCHOOL YEAR:     ");
	yeare.setForeground(yellowColor);
 	panel88.add(yeare);
 	panel88.add(this.year);
	panel88.add(new Label("                                       "));

	Choice distFromC = new Choice();
	distFromC.setBackground(yellowColor);
	Choice distToC = new Choice();
	distToC.setBackground(yellowColor);

	// Only the From choices get a blank first entry; a blank From left in place is passed on as a
	// single space.
	distFromC.add(" ");
	// The bound always reaches the last element: one district gives 0, five give 4, and an empty
	// list gives -1, so the loop doesn't run.
	int lenght;
	if (districtVectorV.size() == 1)
		lenght = 0;
	else
		lenght =  districtVectorV.size()-1;
	for (int i=0; i<=lenght; i++)
	{
		String d = districtVectorV.elementAt(i).toString();
		// "[12]" splits on "[" into the single token "12]", and the second tokenizer on "]" leaves
		// "12". With two tokens, only the first is kept and no bracket is removed.
		StringTokenizer str = new StringTokenizer(d, "[");
		int len = str.countTokens();
		if (len == 1 || len == 2)
		{
			d = str.nextToken();
			StringTokenizer str2 = new StringTokenizer(d, "]");
			if (len ==1)
				d = str2.nextToken();
		}
			distToC.add(d);
			distFromC.add(d);

	}
	// "999" is added as the last To choice and preselected, so the upper bound defaults to it
	// unless gradeAudit.doc or the user picks another.
	distToC.add("999");
	distToC.select("999");

	Choice scFromC = new Choice();
	scFromC.setBackground(yellowColor);
	Choice scToC = new Choice();
	scToC.setBackground(yellowColor);
	scFromC.add(" ");
	// Same bracket stripping as for districts, but only single-token values are stripped; the loop
	// covers every element and adds nothing for an empty list.
	for (int j=0; j<siteVectorV.size(); j++)
	{
		String p= siteVectorV.elementAt(j).toString();
		StringTokenizer str3 = new StringTokenizer(p, "[");
		int len = str3.countTokens();
		if (len == 1)
		{
			p = str3.nextToken();
			StringTokenizer str4 = new StringTokenizer(p, "]");
			if (len ==1)
				p = str4.nextToken();
		}
			scToC.add(p);
			scFromC.add(p);
	}
	scToC.add("999");
	scToC.select("999");

	// For a restricted user, each of the four choices holds only the district or school from
	// secadd, so From equals To and the query covers just that school. A school number of "700"
	// skips this step and keeps the full lists.
	if( this.hasKP && !this.schoolNumberS.equals("700") ) {
		distToC.removeAll();
		distFromC.removeAll();
		scToC.removeAll();
		scFromC.removeAll();
		distToC.add(this.schoolDistrictS);
		distToC.select(this.schoolDistrictS);
		distFromC.add(this.schoolDistrictS);
		distFromC.select(this.schoolDistrictS);
		scToC.add(this.schoolNumberS);
		scToC.select(this.schoolNumberS);
		scFromC.add(this.schoolNumberS);
		scFromC.select(this.schoolNumberS);
	}

	// These listeners keep the range fields in step as the user picks. Ok reads every choice
	// again, so the listeners matter only to code that reads the fields while the box is still
	// open.
	scFromC.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
			scFROM = e.getItem().toString();
			}
	});

	scToC.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
			scTO = e.getItem().toString();
			}
	});

	distFromC.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
			DistFROM = e.getItem().toString();
			}
	});

	distToC.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
			DistTO = e.getItem().toString();
			}
	});


	JLabel dis = new JLabel("DISTRICT FROM:         ");
	dis.setForeground(yellowColor);
 	panel3.add(dis);
 	panel3.add(distFromC);

	JLabel to = new JLabel("     TO:     ");
	to.setForeground(yellowColor);
	panel3.add(to);
	panel3.add(distToC);
	panel3.add(new JLabel("      "));

	JLabel school = new JLabel("SCHOOL FROM:         ");
	school.setForeground(yellowColor);
 	panel4.add(school);
 	panel4.add(scFromC);

	JLabel to2 = new JLabel("     TO:     ");
	to2.setForeground(yellowColor);
	panel4.add(to2);
	panel4.add(scToC);
	panel4.add(new JLabel("        "));

	// YES and NO act as a pair: picking one clears the other and sets jsped. If neither is
	// clicked, jsped keeps its earlier value, which is false on the first run.
	JCheckBox no = new JCheckBox("NO ");
	JCheckBox yes = new JCheckBox("YES ");
	no.setForeground(yellowColor);
	yes.setForeground(yellowColor);
	no.setBackground(panelbg);
	yes.setBackground(panelbg);
	// put listeners on the check boxes
	no.addActionListener(new ActionListener()
 	{
  		public void actionPerformed(ActionEvent action) {
		yes.setSelected(false);
		jsped = false;
  		}
 	});
	yes.addActionListener(new ActionListener()
 	{
  		public void actionPerformed(ActionEvent action) {
		no.setSelected(false);
		jsped = true;
  		}
 	});

	JLabel jspedLabel = new JLabel("IS JSPED INSTALLED?     ");
	jspedLabel.setForeground(yellowColor);
	jspedLabel.setBackground(panelbg);
	panel5.add(jspedLabel);
	panel5.add(yes);
	panel5.add(no);
	panel5.add(new Label("                  "));

	JPanel southPanel = new JPanel();
	southPanel.setBackground(panelbg);

	// Restores the last used range from gradeAudit.doc in the working directory, one value per
	// line in the order Ok writes them: DistTO, DistFROM, scTO, scFROM. Choice.select with a value
	// not in the list leaves the current selection, and a missing file just keeps the defaults.
	try {
		BufferedReader reader =new BufferedReader (new InputStreamReader(new FileInputStream("gradeAudit.doc")));

		this.DistTO = reader.readLine();
		distToC.select(this.DistTO);
		this.DistFROM = reader.readLine();
		distFromC.select(this.DistFROM);
		this.scTO = reader.readLine();
		scToC.select(this.scTO);
		this.scFROM = reader.readLine();
		scFromC.select(this.scFROM);
		reader.close();
	}
	catch (Exception ie) {
		System.out.println("File did not convert date right");
	}

	PAMSButton okay = new PAMSButton("Ok");
	PAMSButton cancel = new PAMSButton("Cancel");

	okay.addActionListener(new ActionListener()
	{
			public void actionPerformed(ActionEvent e)
			{
			// The year, district and school choices are read at click time; they become the ten
			// bound values codeList passes to the query.
			schoolYear = year.getSelectedItem().toString();
			DistFROM = distFromC.getSelectedItem();
			DistTO = distToC.getSelectedItem();
			scTO = scToC.getSelectedItem();
			scFROM = scFromC.getSelectedItem();

			//Save used settings
			try {
				// Rewrites the settings file in the same four-line order the reader above expects;
				// writeBytes keeps only the low byte of each character.
				DataOutputStream out = new DataOutputStream(new FileOutputStream("gradeAudit.doc"));
				out.writeBytes(DistTO + "\n");
				out.writeBytes(DistFROM +"\n");
				out.writeBytes(scTO+ "\n");
				out.writeBytes(scFROM+ "\n");
				out.close();
			} catch (Exception ie) {
				System.out.println("grade audit file not created");
			}
			// The query runs while both dialogs are still on screen; they close only after the
			// table has been rebuilt.
			codeList();
			setupDial2.dispose();//close the instructions
			setupDial.dispose();
			}

	});

	cancel.addActionListener(new ActionListener()
	{
			// Cancel closes both dialogs without querying and leaves the table as it was; after
			// the Setup button, that is the blank grid.
			public void actionPerformed(ActionEvent e)
			{
			setupDial2.dispose();//close the instructions
			setupDial.dispose();
			}

	});


	southPanel.add(okay);
	southPanel.add(cancel);

	// Five stacked rows filling the 5 by 1 grid: year, district range, school range, JSPED
	// question and buttons.
	tempCon.add(panel88);
	tempCon.add(panel3);
	tempCon.add(panel4);
	tempCon.add(panel5);
	tempCon.add(southPanel);

	tempCon.setBackground(panelbg);
	this.setupDial.setBounds(420, 150, 350, 280);
	this.setupDial.show();
	}

	catch(Exception setupEx)
	{
		System.out.println("in 'GradeAudit', exception setupEx is:  " + setupEx);
		System.out.println("Unable to show the setup dialog screen");
		this.myDialog = new showDialog(this.getContentPane(),"Unable to show the specialcode screen. \n 23Error: " + setupEx,true);
	}
    }

    /**
     * Names the site for the window title and for the printout.
     */
    public String getSite() {

	ResultSet tmpRS = null;
	String siteName = "";
		// A single-school range looks up that school's sponsor name, and a failed lookup or no
		// match falls back to the school number. Any wider range returns "700". Before setup both
		// bounds are empty and equal, so a lookup still runs.
		if (this.scFROM.equals(this.scTO)) {
			String query="Select spname from sponsor where spschool = ?";
			try {
				PreparedStatement ps = PAMSFrame.getConnection().prepareStatement(query);
				ps.setString(1, this.scFROM);
				tmpRS = ps.executeQuery();
		        }
        		catch(Exception io) {
				System.out.println(query);
                  		System.out.println("Error at : " + io);
        		}
        		try {
				if (tmpRS.first()) {
					siteName = tmpRS.getString("spname");
					siteName = siteName.trim();
				} else {
					siteName = scFROM;
				}
			} catch (Exception ei) {
				System.out.println("site name");
				siteName = scFROM;
			}
		} else {
			siteName = "700";
		}
	    return siteName;
    }

    /**
     * Both District and Site use the unparameterized getStus, so an empty sponsor table leaves an
     * empty list and the choice boxes get only their fixed entries.
     */
    public void District() {
	String queryS = "select distinct spdistrict from sponsor";
	ResultSet tmpRS = this.getStus(queryS);
    	this.districtVectorV = this.createDistrictList(tmpRS);

    }
     public void Site() {
	String queryS = "select distinct spschool from sponsor";
	ResultSet tmpRS = this.getStus(queryS);
    	this.siteVectorV = this.createSiteList(tmpRS);

    }

    //converts district records to a vector
    Vector createDistrictList(ResultSet stusRS) {
      // Wraps each district in its own one-element Vector, which is why setup has to strip
      // brackets from its toString form.
      Vector returnV = new Vector(1,1);
      try {
        if ( (stusRS!=null) ) {
          // move cursor to first row of ResultSet
          try { stusRS.first(); }
          catch(Exception convertFirstEx){
               System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  " + convertFirstEx);
               return returnV;
          }

          if (stusRS.first()) {
            do {

		Vector colsV = new Vector(1,1);

              	String dist = "";

              	dist = stusRS.getString("spdistrict");
                // A null district becomes an empty string, so such a row still adds an entry.
                if ( (dist==null) ) dist = "";
              	dist = dist.trim();

		// update column data
			colsV = new Vector(1,1);
			colsV.addElement(dist);
			// add row data vector to result vector data
			returnV.addElement(colsV);

            }
            while (stusRS.next());

		// return Vector containing data
		return returnV;
          }
          else return returnV;
        }
        return returnV;
      }
      catch(Exception convertRSEx){
         System.out.println("Error 87: in 'createList', exception convertRSEx is:  " + convertRSEx);
         this.myDialog = new showDialog(this.getContentPane(),"Unable to convert districts numbers. 4Error: " + convertRSEx,true);
         return returnV;
      }
    }

    /**
     * Builds one Sped row for the audit grid: school name, site, the word "Sped" and 16 grade
     * cells holding "Y" where at least one active specialed student has that grade. Every failure
     * path returns the same row with all 16 grade cells empty, so the grid's shape never changes.
     */
    Vector grades(ResultSet stusRS, String schoolName, String site) {
      Vector colsV = new Vector(1,1);
      try {
      		System.out.println("HEREHERE");
        if ( (stusRS!=null) ) {
        	System.out.println("stusRS");
          	// move cursor to first row of ResultSet
          	try {
          		System.out.println("tring");
			stusRS.first();
		}
          	catch(Exception convertFirstEx){
               	// A result set that can't be positioned gives the all-empty Sped row.
               	System.out.println("fall");
		       	System.out.println("Error 31: in 'gradesList', exception convertFirstEx is:  " + convertFirstEx);
		       	colsV = new Vector(1,1);
		       	colsV.addElement(schoolName);
		       	colsV.addElement(site);
		       	colsV.addElement("Sped");
		       	colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			System.out.println("here");
		   	return colsV;
          		}

          		// An empty but readable result also gives the all-empty row.
          		if (!stusRS.first()) {
          			System.out.println("first");
		       		colsV = new Vector(1,1);
		       		colsV.addElement(schoolName);
		       		colsV.addElement(site);
		       		colsV.addElement("Sped");
		       		colsV.addElement("");
				colsV.addElement("");
				colsV.addElement("");
				colsV.addElement("");
				colsV.addElement("");
				colsV.addElement("");
				colsV.addElement("");
				colsV.addElement("");
				colsV.addElement("");
				colsV.addElement("");
				colsV.addElement("");
				colsV.addElement("");
				colsV.addElement("");
				colsV.addElement("");
				colsV.addElement("");
				colsV.addElement("");
				return colsV;
          		}
          	System.out.println("just out");
          	colsV = new Vector(1,1);
          	boolean thi = false;
          	boolean twfiv = false;
          	boolean twen = false;
          	boolean fif = false;
          	boolean twe = false;
          	boolean ele = false;
          	boolean ten = false;
          	boolean nin = false;
          	boolean eig = false;
          	boolean sev = false;
          	boolean six = false;
          	boolean fiv = false;
          	boolean fou = false;
          	boolean thr = false;
          	boolean two = false;
          	boolean one = false;

          	// update column data
       	  	colsV.addElement(schoolName);
       	  	colsV.addElement(site);
       	  	colsV.addElement("Sped");
		// One flag per grade code. Codes outside the 16 handled here are ignored, and repeated
		// codes just set the same flag again.
		do  {
              	String grad = "";

              	grad = stusRS.getString("securgrade");
                if ( (grad==null) ) grad = "";
              	grad = grad.trim();

		if (grad.equals("01"))
			one = true;
		else if (grad.equals("02"))
			two = true;
		else if (grad.equals("03"))
			thr = true;
		else if (grad.equals("04"))
			fou = true;
		else if (grad.equals("05"))
			fiv = true;
		else if (grad.equals("06"))
			six = true;
		else if (grad.equals("07"))
			sev = true;
		else if (grad.equals("08"))
			eig = true;
		else if (grad.equals("09"))
			nin = true;
		else if (grad.equals("10"))
			ten = true;
		else if (grad.equals("11"))
			ele = true;
		else if (grad.equals("12"))
			twe = true;
		else if (grad.equals("15"))
			fif = true;
		else if (grad.equals("20"))
			twen = true;
		else if (grad.equals("25"))
			twfiv = true;
		else if (grad.equals("30"))
			thi = true;
            }
            while (stusRS.next());
            	// Cells are appended in column order: 15, 20, 25, 30, then 01 to 12. Rows with
            	// grades "02" and "15", for example, put "Y" in columns 3 and 8 and leave the rest
            	// empty.
            	if (fif)
		       	colsV.addElement("Y");
		else
			colsV.addElement("");
		if (twen)
			colsV.addElement("Y");
		else
			colsV.addElement("");
		if (twfiv)
			colsV.addElement("Y");
		else
			colsV.addElement("");
		if (thi)
			colsV.addElement("Y");
		else
			colsV.addElement("");
		if (one)
			colsV.addElement("Y");
		else
			colsV.addElement("");
		if (two)
			colsV.addElement("Y");
		else
			colsV.addElement("");
		if (thr)
			colsV.addElement("Y");
		else
			colsV.addElement("");
		if (fou)
			colsV.addElement("Y");
		else
			colsV.addElement("");
		if (fiv)
			colsV.addElement("Y");
		else
			colsV.addElement("");
		if (six)
			colsV.addElement("Y");
		else
			colsV.addElement("");
		if (sev)
			colsV.addElement("Y");
		else
			colsV.addElement("");
		if (eig)
			colsV.addElement("Y");
		else
			colsV.addElement("");
		if (nin)
			colsV.addElement("Y");
		else
			colsV.addElement("");
		if (ten)
			colsV.addElement("Y");
		else
			colsV.addElement("");
		if (ele)
			colsV.addElement("Y");
		else
			colsV.addElement("");
		if (twe)
			colsV.addElement("Y");
		else
			colsV.addElement("");
        }
            // return Vector containing data
            if (stusRS!=null)
        	return colsV;
       	    else {
		// getStus returns null when no rows match, which is the usual way a school with no active
		// students reaches this empty row.
		colsV = new Vector(1,1);
		colsV.addElement(schoolName);
		colsV.addElement(site);
		colsV.addElement("Sped");
		colsV.addElement("");
		colsV.addElement("");
		colsV.addElement("");
		colsV.addElement("");
		colsV.addElement("");
		colsV.addElement("");
		colsV.addElement("");
		colsV.addElement("");
		colsV.addElement("");
		colsV.addElement("");
		colsV.addElement("");
		colsV.addElement("");
		colsV.addElement("");
		colsV.addElement("");
		colsV.addElement("");
		colsV.addElement("");
		return colsV;
       	    }

      }
      catch(Exception convertRSEx){
         // The catch also shows an error dialog, and it still returns a full-width row so
         // specialList can append it.
         System.out.println("Error 87: in 'specialList', exception convertRSEx is:  " + convertRSEx);
         this.myDialog = new showDialog(this.getContentPane(),"Unable to convert sped grades numbers. 4Error: " + convertRSEx,true);
		System.out.println("last catch");
		colsV = new Vector(1,1);
		colsV.addElement(schoolName);
		colsV.addElement(site);
		colsV.addElement("Sped");
		colsV.addElement("");
		colsV.addElement("");
		colsV.addElement("");
		colsV.addElement("");
		colsV.addElement("");
		colsV.addElement("");
		colsV.addElement("");
		colsV.addElement("");
		colsV.addElement("");
		colsV.addElement("");
		colsV.addElement("");
		colsV.addElement("");
		colsV.addElement("");
		colsV.addElement("");
		colsV.addElement("");
		colsV.addElement("");
       		 return colsV;
        }
    }

    //converts site records to a vector
    Vector createSiteList(ResultSet stusRS) {
      // Same shape as createDistrictList, using spschool.
      Vector returnV = new Vector(1,1);
      try {
        if ( (stusRS!=null) ) {
          // move cursor to first row of ResultSet
          try { stusRS.first(); }
          catch(Exception convertFirstEx){
               System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  " + convertFirstEx);
               return returnV;
          }

          if (stusRS.first()) {
            do {

		Vector colsV = new Vector(1,1);
              	String site = "";

              	site = stusRS.getString("spschool");
                if ( (site==null) ) site = "";
              	site = site.trim();
		// update column data
			colsV = new Vector(1,1);
			colsV.addElement(site);
			// add row data vector to result vector data
			returnV.addElement(colsV);

            }
            while (stusRS.next());

		// return Vector containing data
        	return returnV;
          }
          else return returnV;
        }
        return returnV;
      }
      catch(Exception convertRSEx){
         System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  " + convertRSEx);
         this.myDialog = new showDialog(this.getContentPane(),"Unable to convert school numbers. 6Error: " + convertRSEx,true);
         return returnV;
      }
    }

/**
 * Builds the five buttons, each with an ActionListener that does its work; the frame itself is
 * added as their mouse listener.
 */
public void setButtons() {
        printB = new PAMSButton("           Print            ","Print Table");//<--name,help
        setupB  = new PAMSButton("            Setup            ","Change setup options");
        quitB  = new PAMSButton("            Quit            ","Quit this program");
        helpB  = new PAMSButton("            Help            ","Get help for this program");
        termsB  = new PAMSButton("            Terms            ","Display terms of use");

        // ADD BUTTONS TO PANEL
        myButtonPanel.add(printB);
        myButtonPanel.add(setupB);
        myButtonPanel.add(quitB);
        myButtonPanel.add(helpB);
        myButtonPanel.add(termsB);

        // ADD mouse LISTENERS
        printB.addMouseListener(this);
        printB.addActionListener(
            new ActionListener() {
                // Prints the table as currently shown, with the header vector, the getSite name
                // and a fixed title; print failures are ignored.
                public void actionPerformed(ActionEvent e) {

		try {
		new sisGradeAuditPrint(myTable,
                        myTblHeadersV,
			getSite(),
			"Grades Audit Report"
                );
                }
        	catch(Exception eio) {
        	}
		}
        });

        setupB.addMouseListener(this);
        setupB.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
		    	// Clears the grid to blank rows before setup, so Cancel leaves an empty grid and
		    	// Ok fills it again.
		    	createBlankTable(0);
		    	try {
		    		setup();
		    	}
           	    	catch(Exception ioe) {
			System.out.println("CreateBlankTable Error: " + ioe);
            		}
        	}
        });

        quitB.addMouseListener(this);
        quitB.addActionListener(
		new ActionListener() {
                public void actionPerformed(ActionEvent e) {
		// Hides, then disposes, this frame only.
		thisFrame.setVisible(false);
                thisFrame.dispose();
                }
                });

        helpB.addMouseListener(this);
        helpB.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
        	try {
			thisFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			// Opens the help screen under the given topic key, with a wait cursor while it loads.
			new ApplicationHelpScreen("stSpicalCodeList");
			thisFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
		catch (Exception helpEx) {
			myDialog = new showDialog(thisPane, "Unable to access the Help Manual.\n 24Error: " + helpEx,true);
     			System.out.println( "Error 4: in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
     			System.out.println("Unable to show the help program");
		}
	}
        });

        termsB.addMouseListener(this);
        termsB.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
     		try {
			thisFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                        // The terms screen opens the same way, with a wait cursor while it loads.
                        new miscDoTerms();
			thisFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
		catch (Exception termsEx) {
			myDialog = new showDialog(thisPane, "Unable to load term contract. \n 25Error: " + termsEx,true);
     			System.out.println( "Error 7: in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
     			System.out.println("Unable to run program 'miscDoTerms'");
        	}
        }
        });

        // SETUP MY BUTTON PANEL
        myButtonPanel.setBackground(yellowColor);
        myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        // The panel spans the screen width, so screenWidth must already be set.
        myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));

}//end set buttons


    /**
     * Builds the audit grid from the range chosen in setup.
     */
    void codeList() {

	// Joins sponsor with calendar on the school number, filtering both tables by the same year and
	// the same district and school bounds. Ordering by spname, then spschool, keeps all rows of
	// one school together, which the grouping in specialList depends on.
	String query = "Select distinct spschool, spname, spgrpk, spgrpkse, spgrpkinf, spgrse, ";
	query = query + " spgr1, spgr2, spgr3, spgr4, spgr5, spgr6, spgr7, spgr8, spgr9,";
	query = query + " spgr10, spgr11, spgr12, clschool, cltype,  clgrpk, clgrpkse, clgrpkinf, clgrse, ";
	query = query + " clgr1, clgr2, clgr3, clgr4, clgr5, clgr6, clgr7, clgr8, clgr9,";
	query = query + " clgr10, clgr11, clgr12 from sponsor,calendar where spschool = clschool and  spyear = ?";
	query = query + " and (spdistrict >= ? and spdistrict <= ?";
	query = query + " ) and (spschool >= ? and spschool <= ?)";
	query = query + " and clyear = ? and (cldistrict >= ? and cldistrict <= ?";
	query = query + " ) and (clschool >= ? and clschool <= ?)";
	query = query + " order by spname, spschool";


        // Ten placeholders, bound in order: year, district From and To, school From and To, then
        // the same five again for the calendar side.
        ResultSet tmpRS = getStus(query, new String[] {this.schoolYear, this.DistFROM, this.DistTO,
        	this.scFROM, this.scTO, this.schoolYear, this.DistFROM, this.DistTO, this.scFROM, this.scTO});
        Vector list = specialList(tmpRS);
        // Closed only after specialList has copied the rows.
        closeRS(tmpRS);
	this.createEditableTable(list);
    }

    //converts sponsor and calendar records to a vector
    Vector specialList(ResultSet stusRS) {
      // Turns joined sponsor-calendar rows into grid rows, grouped by consecutive spname. A new
      // school emits the previous school's Sped row (when jsped), a blank separator and a Sponsor
      // row, and every result row adds one calendar row. School A with calendars X and Y and
      // school B with calendar Z give: blank, A Sponsor, A Cal. X, A Cal. Y, A Sped, blank, B
      // Sponsor, B Cal. Z, B Sped.
      Vector returnV = new Vector(1,1);

      try {
        if ( (stusRS!=null) ) {
          // move cursor to first row of ResultSet
          try { stusRS.first(); }
          catch(Exception ekkk) {
          System.out.println("Error resultset: " + ekkk);
          return returnV;
          }

          if (stusRS.first()) {

          	String name = "";
          	String site = "";
          	String schoolName = "";

            //----- show processing message
            this.showProcessingMsg();

            stusRS.last();
            // Stops a Sped row from being emitted before the first school.
            boolean firstTime = true;
            int rows = stusRS.getRow();
            pbar.setMaximum(rows);
            int procCounter = 1;
            stusRS.first();

            do {
	      this.processLabel.setText(" Processing record " + procCounter + " of " + rows);
	      System.out.println(" Processing record " + procCounter + " of " + rows);
              this.processPanel2.repaint();
              this.pbar.setValue(procCounter);
              this.processPanel.paint(this.processPanel.getGraphics());
              this.pbar.setStringPainted(true);
              procCounter++;

		Vector colsV = new Vector(1,1);

          	name = stusRS.getString("spname");
                if ( (name==null) || (name=="")) name = "";
          	name = name.trim();

          	String file;
          	String pk;
          	String pkse;
          	String inf;
          	String grse;
          	String one;
          	String two;
          	String three;
          	String four;
          	String five;
          	String six;
          	String seven;
          	String eight;
          	String nine;
          	String ten;
          	String eleven;
          	String twelve;

         	// A change of name means the previous school's rows are complete.
         	if (!schoolName.equals(name)) {
       	 		if (!firstTime && jsped) {
       	  			try {
       	  				String query = "Select distinct seschool, securgrade from specialed where ";
       	  				query = query + "sedistrict = ? and seschool = ?";
       	  				query = query + " and seprogexitdate is null order by securgrade";
       	  				// site and schoolName still hold the previous school here, since they are
       	  				// updated only after this block; the district bound is DistFROM alone.
       	  				ResultSet temp = this.getStus(query, new String[] {this.DistFROM, site});
       	  				Vector gradeLevels = this.grades(temp, schoolName, site);
       	  				closeRS(temp);
       	  				returnV.add(gradeLevels);
       			    	} catch (Exception io) {
		       		       	// A failed lookup still appends a full-width Sped row with empty grade
		       		       	// cells.
		       		       	colsV = new Vector(1,1);
		       		       	colsV.addElement(schoolName);
		       		       	colsV.addElement(site);
		       		       	colsV.addElement("Sped");
		       		       	colsV.addElement("");
					colsV.addElement("");
					colsV.addElement("");
					colsV.addElement("");
					colsV.addElement("");
					colsV.addElement("");
					colsV.addElement("");
					colsV.addElement("");
					colsV.addElement("");
					colsV.addElement("");
					colsV.addElement("");
					colsV.addElement("");
					colsV.addElement("");
					colsV.addElement("");
					colsV.addElement("");
					colsV.addElement("");
					returnV.add(colsV);
         			}
       	  		}
       	  		firstTime = false;
       	  		// A row of 19 empty cells separates one school's group from the next.
       	  		colsV = new Vector(1,1);
       	  		colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			returnV.add(colsV);

          		// schoolName changes only after the previous school's Sped row was emitted; this
          		// order is what ties each Sped row to the right school.
          		schoolName = name;
          		site = stusRS.getString("spschool");
               		if ( (site==null) || (site=="") ) site = "";
          		site = site.trim();
		      	file = "Sponsor";

		      	// Each grade field goes through the same steps: null becomes empty, the value is
		      	// trimmed, and "N" after trimming becomes empty. So " N " shows as blank, while
		      	// any other value, such as "Y", is shown as stored.
		      	pk = stusRS.getString("spgrpk");
                	if ( (pk==null) || (pk=="") || (pk=="N")) pk = "";
       	      		pk = pk.trim();
           		if (pk.equals("N")) {
          			pk = "";
          		}
          		pkse = stusRS.getString("spgrpkse");
                	if ( (pkse==null) || (pkse=="") || (pkse=="N")) pkse = "";
          		pkse = pkse.trim();
          		if (pkse.equals("N")) {
          			pkse = "";
          		}


          		inf = stusRS.getString("spgrpkinf");
                	if ( (inf==null) || (inf=="") || (inf=="N")) inf = "";
           		inf = inf.trim();
          		if (inf.equals("N")) {
          			inf = "";
          		}
          		grse = stusRS.getString("spgrse");
                	if ( (grse==null) || (grse=="") || (grse=="N")) grse = "";
           		grse = grse.trim();
          		if (grse.equals("N")) {
          			grse = "";
          		}


          		one = stusRS.getString("spgr1");
                	if ( (one==null) || (one=="") || (one=="N")) one = "";
          		one = one.trim();
          		if (one.equals("N")) {
          			one = "";
          		}

          		two = stusRS.getString("spgr2");
                	if ( (two==null) || (two=="") || (two=="N")) two = "";
           		two = two.trim();
          		if (two.equals("N")) {
          			two = "";
          		}

          		three = stusRS.getString("spgr3");
                	if ( (three==null) || (three=="") || (three=="N")) three = "";
           		three = three.trim();
           		if (three.equals("N")) {
           			three = "";
           		}

           		four = stusRS.getString("spgr4");
                	if ( (four==null) || (four=="") || (four=="N")) four = "";
          		four = four.trim();
           		if (four.equals("N")) {
           			four = "";
           		}

           		five = stusRS.getString("spgr5");
               		if ( (five==null) || (five=="") || (five=="N")) five = "";
          		five = five.trim();
           		if (five.equals("N")) {
           			five = "";
           		}

           		six = stusRS.getString("spgr6");
                	if ( (six==null) || (six=="") || (six=="N")) six = "";
          		six = six.trim();
          		if (six.equals("N")) {
          			six = "";
          		}
          		seven = stusRS.getString("spgr7");
                	if ( (seven==null) || (seven=="") || (seven=="N")) seven = "";
           		seven = seven.trim();
           		if (seven.equals("N")) {
           			seven = "";
           		}

           		eight = stusRS.getString("spgr8");
                	if ( (eight==null) || (eight=="") || (eight=="N")) eight = "";
           		eight = eight.trim();
           		if (eight.equals("N")) {
           			eight = "";
           		}

           		nine = stusRS.getString("spgr9");
                	if ( (nine==null) || (nine=="") || (nine=="N")) nine = "";
           		nine = nine.trim();
      			if (nine.equals("N")) {
     				nine = "";
    		      	}

          		ten = stusRS.getString("spgr10");
                	if ( (ten==null) || (ten=="") || (ten=="N")) ten = "";
         		ten = ten.trim();
         		if (ten.equals("N")) {
         			ten = "";
         		}

          		eleven = stusRS.getString("spgr11");
                	if ( (eleven==null) || (eleven=="") || (eleven=="N")) eleven = "";
         		eleven = eleven.trim();
          		if (eleven.equals("N")) {
           			eleven = "";
           		}

          		twelve = stusRS.getString("spgr12");
                	if ( (twelve==null) || (twelve=="") || (twelve=="N")) twelve = "";
          		twelve = twelve.trim();
           		if (twelve.equals("N")) {
           			twelve = "";
           		}

      		// update column data
      		  colsV = new Vector(1,1);
      		  // The Sponsor row for the new school, in header order.
      		  colsV.addElement(name);
      		  colsV.addElement(site);
      		  colsV.addElement(file);
		  colsV.addElement(pk);
      		  colsV.addElement(pkse);
      		  colsV.addElement(inf);
      		  colsV.addElement(grse);
      		  colsV.addElement(one);
      		  colsV.addElement(two);
      		  colsV.addElement(three);
      		  colsV.addElement(four);
      		  colsV.addElement(five);
      		  colsV.addElement(six);
      		  colsV.addElement(seven);
      		  colsV.addElement(eight);
      		  colsV.addElement(nine);
      		  colsV.addElement(ten);
      		  colsV.addElement(eleven);
      		  colsV.addElement(twelve);
      		  returnV.addElement(colsV);

      		  // this is the calender table
      		  site = stusRS.getString("clschool");
               	  if ( (site==null) || (site=="") ) site = "";
                  site = site.trim();
                  file = stusRS.getString("cltype");
               	  if ( (file==null) || (file=="") ) file = "";
                  file = file.trim();
               	  file = "Cal. " + file;
	      	  System.out.println(file + " file");

	      	  pk = stusRS.getString("clgrpk");
                  if ( (pk==null) || (pk=="") || (pk=="N")) pk = "";
      	      	  pk = pk.trim();
           	  if (pk.equals("N")) {
          		pk = "";
          	  }
          	  pkse = stusRS.getString("clgrpkse");
                  if ( (pkse==null) || (pkse=="") || (pkse=="N")) pkse = "";
          	  pkse = pkse.trim();
          	  if (pkse.equals("N")) {
          		pkse = "";
          	  }


          	  inf = stusRS.getString("clgrpkinf");
                  if ( (inf==null) || (inf=="") || (inf=="N")) inf = "";
           	  inf = inf.trim();
          	  if (inf.equals("N")) {
          	   	inf = "";
          	  }
          	  grse = stusRS.getString("clgrse");
                  if ( (grse==null) || (grse=="") || (grse=="N")) grse = "";
           	  grse = grse.trim();
          	  if (grse.equals("N")) {
          		grse = "";
          	  }


          	  one = stusRS.getString("clgr1");
                  if ( (one==null) || (one=="") || (one=="N")) one = "";
          	  one = one.trim();
          	  if (one.equals("N")) {
          		one = "";
          	  }

          	  two = stusRS.getString("clgr2");
                  if ( (two==null) || (two=="") || (two=="N")) two = "";
           	  two = two.trim();
          	  if (two.equals("N")) {
          		two = "";
          	  }

          	  three = stusRS.getString("clgr3");
                  if ( (three==null) || (three=="") || (three=="N")) three = "";
           	  three = three.trim();
           	  if (three.equals("N")) {
           		three = "";
           	  }

           	  four = stusRS.getString("clgr4");
                  if ( (four==null) || (four=="") || (four=="N")) four = "";
          	  four = four.trim();
           	  if (four.equals("N")) {
           		four = "";
           	  }

           	  five = stusRS.getString("clgr5");
               	  if ( (five==null) || (five=="") || (five=="N")) five = "";
          	  five = five.trim();
           	  if (five.equals("N")) {
           		five = "";
           	  }

           	  six = stusRS.getString("clgr6");
                  if ( (six==null) || (six=="") || (six=="N")) six = "";
          	  six = six.trim();
          	  if (six.equals("N")) {
          		six = "";
          	  }
          	  seven = stusRS.getString("clgr7");
                  if ( (seven==null) || (seven=="") || (seven=="N")) seven = "";
           	  seven = seven.trim();
           	  if (seven.equals("N")) {
           		seven = "";
           	  }

           	  eight = stusRS.getString("clgr8");
                  if ( (eight==null) || (eight=="") || (eight=="N")) eight = "";
           	  eight = eight.trim();
           	  if (eight.equals("N")) {
           		eight = "";
           	  }

           	  nine = stusRS.getString("clgr9");
                  if ( (nine==null) || (nine=="") || (nine=="N")) nine = "";
           	  nine = nine.trim();
      		  if (nine.equals("N")) {
     			nine = "";
    	      	  }

          	  ten = stusRS.getString("clgr10");
                  if ( (ten==null) || (ten=="") || (ten=="N")) ten = "";
         	  ten = ten.trim();
         	  if (ten.equals("N")) {
         		ten = "";
         	  }

          	  eleven = stusRS.getString("clgr11");
                  if ( (eleven==null) || (eleven=="") || (eleven=="N")) eleven = "";
         	  eleven = eleven.trim();
          	  if (eleven.equals("N")) {
           		eleven = "";
           	  }

          	  twelve = stusRS.getString("clgr12");
                  if ( (twelve==null) || (twelve=="") || (twelve=="N")) twelve = "";
          	  twelve = twelve.trim();
           	  if (twelve.equals("N")) {
           		twelve = "";
           	  }

 	}
      	else {
      		// Further rows for the same school carry only new calendar data, so only the calendar
      		// fields are read.
      		site = stusRS.getString("clschool");
               	  if ( (site==null) || (site=="") ) site = "";
                  site = site.trim();
                  file = stusRS.getString("cltype");
               	  if ( (file==null) || (file=="") ) file = "";
                  file = file.trim();
               	  file = "Cal. " + file;
	      	  System.out.println(file + " file");

	      	  pk = stusRS.getString("clgrpk");
                  if ( (pk==null) || (pk=="") || (pk=="N")) pk = "";
      	      	  pk = pk.trim();
           	  if (pk.equals("N")) {
          		pk = "";
          	  }
          	  pkse = stusRS.getString("clgrpkse");
                  if ( (pkse==null) || (pkse=="") || (pkse=="N")) pkse = "";
          	  pkse = pkse.trim();
          	  if (pkse.equals("N")) {
          		pkse = "";
          	  }


          	  inf = stusRS.getString("clgrpkinf");
                  if ( (inf==null) || (inf=="") || (inf=="N")) inf = "";
           	  inf = inf.trim();
          	  if (inf.equals("N")) {
          		inf = "";
          	  }
          	  grse = stusRS.getString("clgrse");
                  if ( (grse==null) || (grse=="") || (grse=="N")) grse = "";
           	  grse = grse.trim();
          	  if (grse.equals("N")) {
          		grse = "";
          	  }


          	  one = stusRS.getString("clgr1");
                  if ( (one==null) || (one=="") || (one=="N")) one = "";
          	  one = one.trim();
          	  if (one.equals("N")) {
          		one = "";
          	  }

          	  two = stusRS.getString("clgr2");
                  if ( (two==null) || (two=="") || (two=="N")) two = "";
           	  two = two.trim();
          	  if (two.equals("N")) {
          		two = "";
          	  }

          	  three = stusRS.getString("clgr3");
                  if ( (three==null) || (three=="") || (three=="N")) three = "";
           	  three = three.trim();
           	  if (three.equals("N")) {
           		three = "";
           	  }

           	  four = stusRS.getString("clgr4");
                  if ( (four==null) || (four=="") || (four=="N")) four = "";
          	  four = four.trim();
           	  if (four.equals("N")) {
           		four = "";
           	  }

           	  five = stusRS.getString("clgr5");
               	  if ( (five==null) || (five=="") || (five=="N")) five = "";
          	  five = five.trim();
           	  if (five.equals("N")) {
           		five = "";
           	  }

           	  six = stusRS.getString("clgr6");
                  if ( (six==null) || (six=="") || (six=="N")) six = "";
          	  six = six.trim();
          	  if (six.equals("N")) {
          		six = "";
          	  }
          	  seven = stusRS.getString("clgr7");
                  if ( (seven==null) || (seven=="") || (seven=="N")) seven = "";
           	  seven = seven.trim();
           	  if (seven.equals("N")) {
           		seven = "";
           	  }

           	  eight = stusRS.getString("clgr8");
                  if ( (eight==null) || (eight=="") || (eight=="N")) eight = "";
           	  eight = eight.trim();
           	  if (eight.equals("N")) {
           		eight = "";
           	  }

           	  nine = stusRS.getString("clgr9");
                  if ( (nine==null) || (nine=="") || (nine=="N")) nine = "";
           	  nine = nine.trim();
      		  if (nine.equals("N")) {
     			nine = "";
    	      	  }

          	  ten = stusRS.getString("clgr10");
                  if ( (ten==null) || (ten=="") || (ten=="N")) ten = "";
         	  ten = ten.trim();
         	  if (ten.equals("N")) {
         		ten = "";
         	  }

         	  eleven = stusRS.getString("clgr11");
                  if ( (eleven==null) || (eleven=="") || (eleven=="N")) eleven = "";
        	  eleven = eleven.trim();
       	  	  if (eleven.equals("N")) {
           		eleven = "";
          	  }

          	  twelve = stusRS.getString("clgr12");
                  if ( (twelve==null) || (twelve=="") || (twelve=="N")) twelve = "";
          	  twelve = twelve.trim();
           	  if (twelve.equals("N")) {
           		twelve = "";
           	  }

 		}//end else

          		// update column data
        		colsV = new Vector(1,1);
        		// One calendar row per result row, built from whichever branch just ran.
        		colsV.addElement(name);
        		colsV.addElement(site);
        		colsV.addElement(file);
        		colsV.addElement(pk);
        		colsV.addElement(pkse);
        		colsV.addElement(inf);
        		colsV.addElement(grse);
        		colsV.addElement(one);
        		colsV.addElement(two);
        		colsV.addElement(three);
        		colsV.addElement(four);
        		colsV.addElement(five);
        		colsV.addElement(six);
        		colsV.addElement(seven);
        		colsV.addElement(eight);
        		colsV.addElement(nine);
        		colsV.addElement(ten);
        		colsV.addElement(eleven);
        		colsV.addElement(twelve);
        		// add row data vector to result vector data
        		returnV.addElement(colsV);

            } while (stusRS.next());
           // The loop emits a school's Sped row only when the next school starts, so the last
           // school's Sped row is added here.
           if (this.jsped) {
              try {
     		String query = "Select distinct seschool, securgrade from specialed where ";
     		query = query + "sedistrict = ? and seschool = ?";
     		query = query + " and seprogexitdate is null order by securgrade";
     		ResultSet temp = this.getStus(query, new String[] {this.DistFROM, site});
     		Vector gradeLevels = this.grades(temp, schoolName, site);
     		closeRS(temp);
     		returnV.add(gradeLevels);
    	      } catch (Exception io) {
		       Vector colsV = new Vector(1,1);
		       colsV.addElement(schoolName);
		       colsV.addElement(site);
		       colsV.addElement("Sped");
		       colsV.addElement("");
		       colsV.addElement("");
		       colsV.addElement("");
		       colsV.addElement("");
		       colsV.addElement("");
		       colsV.addElement("");
		       colsV.addElement("");
		       colsV.addElement("");
		       colsV.addElement("");
		       colsV.addElement("");
		       colsV.addElement("");
		       colsV.addElement("");
		       colsV.addElement("");
		       colsV.addElement("");
		       colsV.addElement("");
		       colsV.addElement("");
		       returnV.add(colsV);
         }
           }
           // just in case they haven't clicked between table and processing box
           this.processDialog.dispose();
          }
          else return returnV;
        }
      }
      catch(Exception convertRSEx){
         // On failure, the rows collected so far are still returned and drawn.
         System.out.println("Error 39: in 'specialList', exception convertRSEx is:  " + convertRSEx);
         this.myDialog = new showDialog(this.getContentPane(),"Unable to convert list information. 3Error: " + convertRSEx,true);
      }
   	// return Vector containing data
  	System.out.println(returnV);
  	return returnV;
    }

    /**
     * Normalizes a typed date in datetxt and writes the result back. It stores the result in
     * dateTO when ss is 1 or dateFROM when ss is 2; other values only update the field.
     */
    public void showDate(JTextField datetxt, int ss)
	{

		String curDateStr = datetxt.getText();
		// Six bare digits are read as MMDDYY and eight digits without a slash as MMDDYYYY, both
		// reordered year first, so "07041999" becomes "1999-07-04".
		if (curDateStr.length() == 6) {
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2,4);
			String year = curDateStr.substring(4,6);
			curDateStr = year + "-" + month + "-" + day;
		}
		else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2,4);
			String year = curDateStr.substring(4,8);
			curDateStr = year + "-" + month + "-" + day;
		}
		if (curDateStr != null) {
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
		String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
		// The formatted string must hold three parts separated by "/"; they are rejoined with
		// dashes in the order they came.
		StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
		String year = datefix.nextToken();
		String month = datefix.nextToken();
		String day = datefix.nextToken();
		String dates = year + "-" + month + "-" + day;
		finDateStr = dates;
		// dateCheck is fixed at false, so the text is always set from finDateStr directly.
		boolean dateCheck = false;
		if (dateCheck)
		{
			int setMonth = Integer.parseInt(finDateStr.substring(0,2));
			int setDay = Integer.parseInt(finDateStr.substring(3,5));
			int setYear = Integer.parseInt(finDateStr.substring(6,10));
			Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
			today.get(Calendar.DAY_OF_WEEK);
			datetxt.setText(finDateStr);
		} else {
			datetxt.setText(finDateStr);
		}
		if (ss==1)
			this.dateTO = finDateStr;
		else if (ss==2)
			this.dateFROM = finDateStr;

	}


    //==============PROCESS BAR
    //show processing info to user
    private void showProcessingMsg() {
        // Non-modal, so the calling loop keeps running; the new label, panels and bar replace the
        // fields that the loops update.
        this.processDialog = new JDialog(this, "Records", false);
        Container tempCon = processDialog.getContentPane();
        tempCon.setLayout( new BorderLayout() );

        //----- set box size
        processDialog.setSize( 300, 100);

        //----- box location
        Dimension frmSize = this.getSize();
        // The 300 by 100 size and centered location are overridden by the fixed bounds set before
        // showing.
        processDialog.setLocation( (frmSize.width - 300)/2, (frmSize.height - 100)/2);

        //----- main panel to hold message and bar
        JPanel mainPanel = new JPanel( new BorderLayout() );
        tempCon.add( mainPanel, BorderLayout.CENTER);

        //----- add message and bar
        this.processPanel = new JPanel(new GridLayout(2, 1));
        this.processPanel2 = new JPanel(new GridLayout(1, 4));
        this.pbar = new JProgressBar();
        this.pbar.setMinimum(0);
        // 500 is only a starting maximum; StudV and specialList reset it to their row count.
        this.pbar.setMaximum(500);
        this.processLabel = new JLabel();
        this.processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        this.processLabel.setHorizontalAlignment(SwingConstants.CENTER);

        processPanel2.add(this.processLabel);

        this.processPanel.add(this.processPanel2);
        this.processPanel.add(this.pbar);
        mainPanel.add(this.processPanel, BorderLayout.CENTER);

        //----- lock box until finished
        processDialog.setResizable(false);
        //----- set box size and location
        processDialog.setBounds(200, 300, 400, 100);
        //----- don't allow closing until after process complete
        this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        //----- show box
        processDialog.setVisible(true);
        // Just before showing, the frame's own close operation, not the dialog's, was set to
        // DO_NOTHING_ON_CLOSE, and nothing here restores it. The frame's window listener still
        // disposes it on close.
        processDialog.show();
    }



    //============time when the system was loaded
    private String getLDate() {
   	// Returns today's date as a four-digit year, a two-digit month and a two-digit day joined by
   	// dashes, for the window titles.
   	String repdate = null;
  	SimpleDateFormat	dateform  = new SimpleDateFormat();
  	String			dateformat = "yyyy-MM-dd";
  	String			currdate   = null;
  	GregorianCalendar  realDate    = new GregorianCalendar();

  	dateform.applyPattern(dateformat);
  	currdate = dateform.format(realDate.getTime());
	return currdate;
  }


    /**
     * Appended to the window title.
     */
    private String version() {
    	String ver = " 11.20.02";
    	return ver;

    }


     //==============RS Methods===========
	ResultSet getStus(String query) {
      // Runs a plain statement and returns the result set only when first succeeds, that is, when
      // at least one row exists. An empty result, a failed query or a cursor error all return
      // null, and callers treat null as no rows.
      ResultSet myRS = null;

      try {
          String newQuery = query;

          // create result set
          try {
               myRS = PAMSFrame.getConnection().createStatement().executeQuery( newQuery );
               System.out.println("queryS is: " + newQuery);
	  }
          catch(Exception rsEx){
           	System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
               	System.out.println("queryS is: " + newQuery);
                return null;
          }

          // Get number of rows from the RS to see if more than zero were returned
          try {
        	if ( myRS.first() ) return myRS;
	  }
          catch(Exception processRSEx){
                System.out.println( " Error 17: in 'getStus', exception processRSEx is:  " + processRSEx  );
		String msg = "ERROR - No records were found for:\n\n";
                // Error messages use setupDial as their parent, so this method needs setup to have
                // created that dialog first, as it has for every caller here.
                this.myDialog = new showDialog( this.setupDial.getContentPane(), msg, true );
                return null;
          }

	}
        catch(Exception RSEx){
               System.out.println("in 'getStus', exception RSEx is:  " + RSEx );
               this.myDialog = new showDialog(this.setupDial.getContentPane(),"Unable to complete query. \n 27Error: " + RSEx, true);
               return myRS;
        }

        String msg = "No records were found for:\n\n";
        return null;
    }

	/**
	 * Binds each params entry to the placeholder at the same position, counting from 1. Callers
	 * get either a result set positioned on its first row, which they must pass to closeRS, or
	 * null.
	 */
	private ResultSet getStus(String query, String[] params) {
      ResultSet myRS = null;
      try {
          try {
               PreparedStatement ps = PAMSFrame.getConnection().prepareStatement( query );
               for (int i = 0; i < params.length; i++) {
                    ps.setString(i + 1, params[i]);
               }
               myRS = ps.executeQuery();
               System.out.println("queryS is: " + query);
	  }
          catch(Exception rsEx){
           	System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
               	System.out.println("queryS is: " + query);
                return null;
          }
          try {
        	if ( myRS.first() ) return myRS;
	  }
          catch(Exception processRSEx){
                System.out.println( " Error 17: in 'getStus', exception processRSEx is:  " + processRSEx  );
                this.myDialog = new showDialog( this.setupDial.getContentPane(), "ERROR - No records were found for:\n\n", true );
                return null;
          }
	}
        catch(Exception RSEx){
               System.out.println("in 'getStus', exception RSEx is:  " + RSEx );
               this.myDialog = new showDialog(this.setupDial.getContentPane(),"Unable to complete query. \n 27Error: " + RSEx, true);
               return myRS;
        }
        // An empty result closes its statement here and returns null.
        closeRS(myRS);
        return null;
    }

    /**
     * Closes the statement behind a result set from getStus, which also closes the result set.
     */
    private void closeRS(ResultSet rs) {
        // Null is ignored and close errors are only printed, so callers can pass any getStus
        // result.
        try {
            if (rs != null) {
                rs.getStatement().close();
            }
        } catch (Exception e) {
            System.out.println("Error in 'closeRS': " + e);
        }
    }


    /**
     * Whatever manualReader loads for the code, the box ends up with exactly one empty entry, at
     * index 0 and selected; an existing empty item is removed first so it isn't doubled.
     */
    private JComboBox ComboLoader( String code) {

        JComboBox tempBox = new JComboBox();
        manualReader boxLoader = new manualReader();
        tempBox = boxLoader.getBox(code);
        tempBox.removeItem("");
        tempBox.insertItemAt("",0);
        tempBox.setSelectedItem("");
        return tempBox;
    }

    //=========methods required by interface
    public void columnSelectionChanged(ListSelectionEvent e) {}
    /**
     * These callbacks are empty, so table model events sent to the frame trigger nothing.
     */
    public void columnMoved(TableColumnModelEvent e) {  }
    public void columnRemoved(TableColumnModelEvent e) {  }
    public void columnMarginChanged(ChangeEvent e) {  }
    public void columnAdded(TableColumnModelEvent e) {  }
    public void tableChanged(TableModelEvent tableModelEvent){}

    //========mouse listener for buttons
    public void mouseClicked(MouseEvent me){    }
    /**
     * The buttons' mouse events end here without effect; their work is done by the ActionListeners
     * in setButtons.
     */
    public void mouseReleased(MouseEvent me){    }
    public void mousePressed(MouseEvent me){    }
    public void mouseExited(MouseEvent me){    }
    public void mouseEntered(MouseEvent me){    }



}
