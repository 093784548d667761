/*
 * Shows a non-modal dialog that lists, for each student id it is given, the student's school
 * record fields and the period, room and section held for one course. The user can tick rows and
 * move those students to another course. The constructor copies district, school and year from the
 * setup dialog, then init builds the buttons and a table that is sorted once by name and copied
 * into a plain model. MOVE opens a modal course picker. On confirmation it inserts a schedprd
 * request for the chosen course and deletes the old one, one student at a time. The insert and
 * delete statements are static and built on first use.
 */
package pams.autosched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import pams.misc.DataLink;
import pams.misc.TableSorter;
import pams.resource.reMastEditor;
import pams.sched.scUtility;

public class RequestList extends JDialog implements ActionListener {
    private Main main_;
    /**
     * Student ids supplied by the caller; each element's toString is used as the sidno when rows
     * are built.
     */
    private Vector sidnoVector_;

    private static final int WIDTH  = 800;
    private static final int HEIGHT = 400;

    private JPanel buttonPanel_;
    private JButton masterSchedButton_;
    private JButton moveButton_;
    private JButton selectButton_;
    private JButton unselectButton_;
    private JButton printButton_;
    private JButton closeButton_;

    /**
     * Copied once in the constructor and used to build the table; printing and the inner dialog's
     * insert and delete read district, school and year from the setup dialog again each time.
     */
    private String district_;
    private String school_;
    private String year_;
    private String course_;

    private JScrollPane scroll_;
    private JTable      table_;
    /**
     * Unsorted model of the built rows; sort_ wraps it, while the JTable shows a separate copy, so
     * edits in the table never reach model_ or sort_.
     */
    private TableModel  model_;
    private TableSorter sort_;
    private Vector head;
    /**
     * Static, so every instance shares one statement; it is created by the first deleteRequest
     * call and rebound with fresh parameters on each call.
     */
    private static PreparedStatement deletePS_;

    /**
     * Shared the same way as deletePS_, created by the first addRequest that gets past the catalog
     * lookup.
     */
    private static PreparedStatement insertPS_;
    private DataLink dlink = null;

/**
 *
 *  @param  sidnoVector vector containing sidnos
 *  @param  course_ course_ number
 */

    public RequestList(  Main main, Vector sidnoVector, String course_ ) {
	// The false argument makes the dialog non-modal, so the autoSchedFrame_ owner stays usable
	// while the list is open.
	super(main.autoSchedFrame_, "Student Information Breakdown - "+course_, false);
        main_ = main;
        dlink = main_.getDLink();
	sidnoVector_ = sidnoVector;
        district_    = main.setupDialog_.district_;
        school_      = main.setupDialog_.school_;
        year_        = main.setupDialog_.year_;
        this.course_ = course_;

	// Must come after the field assignments, because initTable reads sidnoVector_, district_,
	// school_, year_ and course_ to build the rows.
	init();
    }

    private void init() {
	scUtility.initUI();

        Container c = getContentPane();
        setSize( WIDTH, HEIGHT );

	initButtons();
	initTable();

        c.setLayout( new BorderLayout() );
        c.add( buttonPanel_, BorderLayout.SOUTH);
        c.add( scroll_, BorderLayout.CENTER );

	scUtility.resetUI();
    }

    private void initButtons() {
        masterSchedButton_ = new JButton( "MASTER SCHEDULE");
        moveButton_        = new JButton( "MOVE");
        selectButton_      = new JButton( "SELECT ALL");
        unselectButton_    = new JButton( "UNSELECT ALL");
        printButton_       = new JButton( "PRINT");
        closeButton_       = new JButton( "CLOSE");

        masterSchedButton_.setToolTipText("Click to access Master Schedule editor.");
        moveButton_.setToolTipText("Click to move selected students to a new section.");
        selectButton_.setToolTipText("Click to select all students listed.");
        unselectButton_.setToolTipText("Click to unselect all students listed.");
        printButton_.setToolTipText("Click to print all students listed.");
        closeButton_.setToolTipText("Click to exit the Student Information Breakdown window.");

        buttonPanel_ = new JPanel( new FlowLayout(FlowLayout.RIGHT, 5, 5));
        buttonPanel_.add( masterSchedButton_);
        buttonPanel_.add( moveButton_);
        buttonPanel_.add( selectButton_);
        buttonPanel_.add( unselectButton_);
        buttonPanel_.add( printButton_);
        buttonPanel_.add( closeButton_);

        masterSchedButton_.addActionListener( this);
        moveButton_.addActionListener( this);
        selectButton_.addActionListener( this);
        unselectButton_.addActionListener( this);
        printButton_.addActionListener( this);
        closeButton_.addActionListener( this);

        buttonPanel_.setPreferredSize( new Dimension( WIDTH, 40));
        buttonPanel_.setBorder( scUtility.toolbarBorder);
    }

    private void initTable() {
	head = new Vector();

        // The column indexes matter elsewhere: 0 holds the Boolean read by MOVE and the select
        // buttons, 3 is the sort column, and 4 is the sidno that MOVE collects.
        head.add( "Sel");              //   0
	head.add( "DIS");              //   1
	head.add( "SCH");              //   2
	head.add( "Name");             //   3
	head.add( "Sidno");            //   4
	head.add( "GD");               //   5
	head.add( "Homeroom");         //   6
	head.add( "ETH");              //   7
	head.add( "GNDR");             //   8
	head.add( "ECode");            //   9
	head.add( "EDate");            //  10
	head.add( "LCode");            //  11
	head.add( "LDate");            //  12
	head.add( "PD");               //  13
	head.add( "RM");               //  14
	head.add( "Section");          //  15

	// Each sidno gives at most one row, and students whose info lookup returns null are skipped
	// with a console note, so the table can hold fewer rows than sidnoVector_.
	int size = sidnoVector_.size();
	Vector data = new Vector();

	for( int i = 0; i < size; i++) {
	    Vector row = new Vector();

	    String sid = sidnoVector_.get( i).toString();
	    // rec is read by position, and each add below takes a fixed index of it, so a column's
	    // contents depend on that layout.
	    String rec[] = scUtility.getStuInfoBySchool( district_, school_, year_, sid);

            if( rec == null) {
                System.out.println( "Sidno: " + sid + " comes back with null stu info.");
            } else {
	        row.add( Boolean.FALSE);
	        row.add( district_);
	        row.add( school_);


                String mname = "";

                try {
                    mname = rec[3].trim().length() == 0 ? "" : rec[3].charAt( 0) + ".";
                } catch( NullPointerException npe) {
                    System.out.println( "---------" + rec[3] + " : " + sid);
                }

                // Name is built as last, first and middle from rec[1], rec[2] and rec[3]; for
                // example "L", "F" and "M" give "L, F M".
                row.add( rec[1] + ", " + rec[2] + " " + rec[3]);
	        row.add( sid);
	        row.add( rec[ 5]);
	        row.add( rec[29]);
	        row.add( rec[ 6]);
	        row.add( rec[ 7]);
	        row.add( rec[30]);
	        row.add( rec[31]);
	        row.add( rec[27]);
	        row.add( rec[28]);

	        // Period, room and section come from this student's schedprd record for the course the
	        // list was opened for.
	        SchedprdRecord schedRec = SchedprdRecord.getRecord( district_, school_, year_, sid, course_, main_);
	        row.add( schedRec.clsprd);
	        row.add( schedRec.clsrm);
	        row.add( schedRec.sec);

	        data.add( row);
	    }
	}

        // Every cell of this model reports itself editable.
        model_ = new DefaultTableModel( data, head) {
            public boolean isCellEditable( int row, int col) {
                return true;
            }
        };

	sort_   = new TableSorter( model_);

	// Sorting by column 3 orders the rows by Name, and copy freezes that order into a detached
	// model, so the table keeps name order and its check box edits stay in mod.
	sort_.sortByColumn( 3);
	DefaultTableModel mod = copy( sort_);

	table_  = new JTable( mod);
        scroll_ = new JScrollPane( table_);

        // Row selection is switched off so that clicks act on single cells, such as the Sel check
        // boxes, rather than highlighting rows.
        table_.setRowSelectionAllowed( false);
        scroll_.getViewport().setBackground( Color.WHITE);

	int widths[] = {20, 20, 20, 150, 30, 20, 120, 20, 20, 20, 70, 20, 70, 20, 20, 40, 20, 20, 20, 20, 20};
	String tips[] = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
		         "", "", "", "", "", "", ""};

	DefaultTableCellRenderer r = new DefaultTableCellRenderer();

        scUtility.CheckBoxRenderer r2 = new scUtility.CheckBoxRenderer();

	// r2 renders column 0's Boolean Sel values as check boxes; the remaining columns use the
	// default text renderer.
	TableCellRenderer rends[] = {r2, r, r, r, r, r, r, r, r, r, r, r, r, r, r, r, r, r, r, r};
        scUtility.applyFormat( widths, Constants.DEFAULT_COLORS, tips, table_, rends);
    }

    public void actionPerformed( ActionEvent e) {
        Object o = e.getSource();

        if( o == masterSchedButton_)
            masterSchedButton_actionPerformed();
        else if( o == moveButton_)
            moveButton_actionPerformed();
        else if( o == selectButton_)
            selectButton_actionPerformed();
        else if( o == unselectButton_)
            unselectButton_actionPerformed();
        else if( o == printButton_)
            printButton_actionPerformed();
        else if( o == closeButton_)
            closeButton_actionPerformed();
    }

    private void masterSchedButton_actionPerformed() {
        // Opens the master schedule editor on main_.master_ without closing this list.
        new reMastEditor( main_.master_);
    }

    private void printButton_actionPerformed() {
	String factors = "";
	Vector data = new Vector();
	// Reads from sort_ rather than from the displayed table, so every row is printed in name order
	// whatever its Sel box shows.
	int size = sort_.getRowCount();
	int width = sort_.getColumnCount();

	for( int i=0; i < size; i++) {
	    Vector row = new Vector();
	    // Starting at column 1 drops the Sel column; the 16 header entries give 15 printed
	    // columns, one for each entry of the width array passed to print.
	    for( int j=1; j < width; j++)
		row.add( sort_.getValueAt( i, j));
	    data.add( row);
	}

	Vector tempHead = new Vector();
	for( int j=1; j < width; j++) {
	    tempHead.add( head.get(j));
	}
	TableModel temp = new DefaultTableModel( data, tempHead);

	// These locals hide the fields of the same names and take fresh values from the setup dialog.
	String schoolName_ = main_.setupDialog_.schoolName_;
	String district_   = main_.setupDialog_.district_;
	String school_     = main_.setupDialog_.school_;
        NewGUI autoSchedFrame_ = main_.autoSchedFrame_;

	scUtility.print( schoolName_, district_, school_,
			 "Schedule", "Student Information Breakdown", "07.11.13.1 ABC", temp,
                         new int[] {20, 20, 140, 40, 20, 80, 20, 20, 20, 40, 20, 40, 20, 20, 40}, null, factors);
    }

    private void closeButton_actionPerformed() {
        dispose();
    }

    private void selectButton_actionPerformed() {
	// Writes to the displayed table, so the change lands in its copied model, which is where MOVE
	// reads the Sel values.
	int size = table_.getRowCount();

        for( int i = 0; i < size; i++) {
	    table_.setValueAt( Boolean.TRUE, i, 0);
        }
    }

    private void unselectButton_actionPerformed() {
	int size = table_.getRowCount();

        for( int i = 0; i < size; i++) {
	    table_.setValueAt( Boolean.FALSE, i, 0);
        }
    }

    private void moveButton_actionPerformed() {
	// model_ and the displayed copy hold the same number of rows, so this range covers every
	// displayed row.
	int rowCount   = model_.getRowCount();
	Vector sidnos  = new Vector();

	for( int i=0; i < rowCount; i++) {
	    Boolean b = (Boolean)table_.getValueAt( i, 0);

	    if( b.booleanValue()) {
		// the displayed table is sorted, so read the sidno from the same row of it
		String sidno = table_.getValueAt( i, 4).toString();
		sidnos.add( sidno);
	    }
	}

        // The dialog is modal, so show blocks until it closes, and any move has already run inside
        // it by the time show returns.
        CourseCatalogDialog d = new CourseCatalogDialog( this, sidnos, course_);
	d.show();
	String c = d.getCourseSelected();
    }

    /**
     * Builds a detached DefaultTableModel with the same cell values and column names as mod, row
     * by row. Its cells are editable under DefaultTableModel's default rules.
     */
    private DefaultTableModel copy( TableModel mod) {
	Vector data    = new Vector();
	int rowCount   = mod.getRowCount();
	int colCount   = mod.getColumnCount();

	for( int i = 0; i < rowCount; i++) {
	    Vector row = new Vector();
	    for( int j = 0; j < colCount; j++) {
		row.add( mod.getValueAt( i, j));
	    }
	    data.add( row);
	}

	Vector head = new Vector();
	for( int i = 0; i < colCount; i++)
	    head.add( mod.getColumnName( i));

	return new DefaultTableModel( data, head);
    }

    //--------------------------------------------------
    class CourseCatalogDialog extends JDialog {
        /**
         * Instance fields that hide the outer WIDTH and HEIGHT and give the picker a 400 by 300
         * size.
         */
        int WIDTH = 400;
        int HEIGHT = 300;

        JTable table_;
        TableModel model_;
        JPanel buttonPanel_;
        String selection_;
        Vector sidnosVector_;

        String newCourse_;
        String oldCourse_;

        //
        //--- Component
        //
        JButton okButton_;


        public CourseCatalogDialog( JDialog parent, Vector sidnosVector, String oldCourse) {
            // Modal (true), which is what makes the outer show call wait for the user.
            super( parent, "Course Selection", true);
            sidnosVector_ = sidnosVector;
            oldCourse_    = oldCourse;
            scUtility.initUI();
            init();
            scUtility.resetUI();
        }

        public void init() {
            Container c = getContentPane();

            setSize( WIDTH, HEIGHT);
            // Places the window so that its centre sits at screen point (400, 300): 400 − 200 =
            // 200 and 300 − 150 = 150.
            setLocation( 400 - (WIDTH/2), 300 - (HEIGHT/2));
            model_ = loadCourseModel();
            table_ = new JTable( model_);
            // Single selection means getSelectedRow identifies exactly one course for the move.
            table_.setSelectionMode( ListSelectionModel.SINGLE_SELECTION);

            c.setLayout( new BorderLayout());
            buttonPanel_ = new JPanel();
            buttonPanel_.setPreferredSize( new Dimension( WIDTH, HEIGHT/8));

            JScrollPane scroll = new JScrollPane( table_);
            c.add( scroll, BorderLayout.CENTER);
            c.add( buttonPanel_, BorderLayout.SOUTH);

            int widths[] = {200, 50, 50, 50, 50};
            Color colors[] = {Color.white, Color.white, Color.white, Color.white, Color.white};
            String tips[] = {"Course Description", "Course Grade Level", "Credit Value", "Semester Length", "Period Length"};
            scUtility.applyFormat( widths, colors, tips, table_);

            table_.addMouseListener(new MouseAdapter() {
                public void mouseRelased(MouseEvent e) {
                    table_mouseReleased();
                }
            });

            okButton_ = new JButton("EXECUTE");
            okButton_.setToolTipText("Click to move students to the selected class.");
            okButton_.addActionListener( new ActionListener() {
                public void actionPerformed( ActionEvent e) {
                    System.out.println( "Execute button clicked.");
                    // With no row selected getSelectedRow returns −1 and Execute does nothing;
                    // otherwise it runs the same confirm-and-move path.
                    int row = table_.getSelectedRow();
                    if( row < 0)
                        return;
                    table_mouseReleased();
                }
            });

            buttonPanel_.setLayout( new FlowLayout( FlowLayout.RIGHT, 5, 5));
            buttonPanel_.add( okButton_);
        }

        /**
         * Reads the district's courses in order of starting grade, then course code. Null columns
         * become "" and the rest are trimmed. Any course whose comm text contains a capital O is
         * left out. On SQLException the trace is printed and the rows read so far are returned,
         * which may be none.
         */
        private TableModel loadCourseModel() {
            DefaultTableModel mod = new DefaultTableModel();

            Vector data = new Vector();
            try {
                String district = main_.setupDialog_.district_;
                // Single quotes in the district are doubled before it is put into the SQL text, so
                // a value such as a'b is sent as a''b.
                String sql     = "Select cocorlocal, cogdfrom, cocomm, cocredit, cosemesters, coperiods from courses where codistrict = '" +
                                 (district == null ? null : district.replace( "'", "''")) + "' " +
                                 "order by cogdfrom, cocorlocal";
                ResultSet rs   = dlink.executeQuery( sql, false);
                System.out.println( sql);
                // Moves the cursor before the first row so the while loop reads every row from the
                // start.
                rs.beforeFirst();

                while( rs.next()) {
                    Vector row = new Vector();

                    String corlocal  = rs.getString( "cocorlocal");
                    String gdfrom    = rs.getString( "cogdfrom");
                    String comm      = rs.getString( "cocomm");
                    String credit    = rs.getString( "cocredit");
                    String semesters = rs.getString( "cosemesters");
                    String periods   = rs.getString( "coperiods");

                    corlocal  = corlocal  == null ? "" : corlocal.trim();
                    gdfrom    = gdfrom    == null ? "" : gdfrom.trim();
                    comm      = comm      == null ? "" : comm.trim();
                    credit    = credit    == null ? "" : credit.trim();
                    semesters = semesters == null ? "" : semesters.trim();
                    periods   = periods   == null ? "" : periods.trim();

                    if( comm.indexOf( "O") != -1)
                        continue;

                    row.add( corlocal);
                    row.add( gdfrom);
                    row.add( credit);
                    row.add( semesters);
                    row.add( periods);

                    data.add( row);
                }

                rs.close();
                rs = null;
            } catch( SQLException e) {
                e.printStackTrace();
            }

            Vector head = new Vector();
            head.add( "Course");
            head.add( "GD");
            head.add( "CRD");
            head.add( "SEM");
            head.add( "PDS");

            // Read-only, so a click only selects the course row and never opens an editor.
            mod = new DefaultTableModel( data, head) {
                public boolean isCellEditable( int row, int col) {
                   return false;
                }
            };

            return mod;
        }

        public String getCourseSelected() {
            return selection_;
        }

        //-----------------------------------------
        // table_ listeners...
        //-----------------------------------------
        //
        // Course table
        //
        public void table_mouseReleased() {
            System.out.println( "Table, mouse released");
            //
            // Get the course selected for the new course
            //
            int row = table_.getSelectedRow();
            int col = table_.getSelectedColumn();
            String course = table_.getValueAt( row, 0).toString();

            String msg = "Are you sure you want to remove requests for'" + oldCourse_ + "' and\n" +
                         "enter a request for '" + course + "' for the selected students.?";

            // Any answer other than YES, or picking the course the list was opened for, stops the move here.
            int n = JOptionPane.showConfirmDialog( this, msg, "Confirm", JOptionPane.YES_NO_OPTION);

            if( n != JOptionPane.YES_OPTION || (oldCourse_ != null && course.equals( oldCourse_.trim()))) {
                msg = "No changes have been made.";
                JOptionPane.showMessageDialog( this, msg, "Message", JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // For each sidno the new request is inserted first, and the old one is deleted only if
            // that insert succeeds. The first failed insert shows a message and returns. Students
            // already handled stay moved and later ones are left untouched.
            int size = sidnosVector_.size();

            for( int i = 0; i < size; i++) {
                String sidno = sidnosVector_.get( i).toString();
                if( sidno != null) {
                    sidno = sidno.trim();
                    if( addRequest( sidno, course)) {
                       //--- remove course to be changed for this student
                       System.out.print( "Deleting " + course_ + " for student " + sidno + ".");
                       // Deletes the outer list's course_, which is the same value moveButton
                       // passed in as oldCourse_.
                       deleteRequest( sidno, course_);
                    } else {
                        msg = "Problem trying to insert " + course + " for " + sidno + ".";
                        System.out.println( msg);
                        JOptionPane.showMessageDialog( this, msg, "Message", JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                }
            }
        }

        /**
         * Binds district, school, year, sidno and course, then prints SUCCESS if at least one row
         * was removed and FAILED if none was. An SQLException is printed and swallowed, so the
         * caller cannot tell that the delete failed.
         */
        private synchronized void deleteRequest( String sidno, String course) {
            try {
            if( deletePS_ == null) {
                String sql = "delete from schedprd " +
                               "where scdistrict = ? " +
                               "and scschool   = ? " +
                               "and scyear     = ? " +
                               "and scsidno    = ? " +
                               "and sccor      = ?";

                deletePS_ = dlink.prepareStatement( sql, false);
            }

            deletePS_.setString( 1, main_.setupDialog_.district_);
            deletePS_.setString( 2, main_.setupDialog_.school_);
            deletePS_.setString( 3, main_.setupDialog_.year_);
            deletePS_.setString( 4, sidno);
            deletePS_.setString( 5, course);

            int n = deletePS_.executeUpdate();

            if( n != 0)
                System.out.println( " SUCCESS!");
            else
                System.out.println( " FAILED.");

            } catch( SQLException e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns true only when the insert runs without an SQLException. It returns false when
         * the course cannot be found in either catalog lookup or when the insert throws.
         */
        private boolean addRequest( String sidno, String course) {
            String demo[] = new String[] {"", "", "", "", "", "", "",
                                          "", "", "", "", "", "", "",
                                          "", "", "", "", "", "", "",
                                          "", "", "", ""};

            //------------------------------------------------------
            // Get information for the selected student.
            //------------------------------------------------------
            String temp[] = scUtility.getStuInfoBySchool( main_.setupDialog_.district_,
                                                          main_.setupDialog_.school_,
                                                          main_.setupDialog_.year_,
                                                          sidno);
            //------------------------------------------------------
            // Build StuRecord.
            //------------------------------------------------------
            demo[ 4] = temp[ 5];
            demo[ 2] = temp[ 2];
            demo[ 1] = temp[ 1];
            demo[ 3] = temp[ 3];
            demo[ 0] = temp[ 0];

            // District, school and year go into positions 17, 16 and 18 from the setup dialog, not
            // from the student info; the other positions up to 24 stay "".
            demo[17] = main_.setupDialog_.district_;
            demo[16] = main_.setupDialog_.school_;
            demo[18] = main_.setupDialog_.year_;

            StuRecord stuRec = new StuRecord( demo);

            if( stuRec == null) {
                System.out.println( "Can not find student record in the in memory student master.");
                return false;
            }

            //-----------------------------------------------------------
            // Find the CourseRecord information from the catalog
            //-----------------------------------------------------------

            CourseRecord crsRec = main_.courses_.getCourse( course, stuRec.grade);
            if( crsRec == null)
                crsRec = main_.courses_.getCourseNoSchool( course, scUtility.parseInt( stuRec.grade));

            if( crsRec == null) {
                System.out.println( "Can not find course in the in memory catalog.");
                return false;
            }

            //------------------
            // Insert the record
            //------------------
            try {
            if( insertPS_ == null) {
                String sql = "insert into schedprd " +
                             "( " +
                             "sccor, " +
                             "scgrade, " +
                             "scdistrict, " +
                             "scschool, " +
                             "scyear, " +
                             "sclname, " +
                             "scfsname, " +
                             "scmidname, " +
                             "scschtype, " +
                             "scsidno " +
                             ") " +
                             "values " +
                             "( " +
                             " ?, " +
                             " ?, " +
                             " ?, " +
                             " ?, " +
                             " ?, " +
                             " ?, " +
                             " ?, " +
                             " ?, " +
                             " ?, " +
                             " ? " +
                             ") ";
                insertPS_ = dlink.prepareStatement( sql, false);
            }

            insertPS_.setString( 1, course);
            // The grade stored is the course's gdfrom, not the student's grade; the "" + turns it
            // into a String for setString.
            insertPS_.setString( 2, "" + crsRec.gdfrom);
            insertPS_.setString( 3, main_.setupDialog_.district_);
            insertPS_.setString( 4, main_.setupDialog_.school_);
            insertPS_.setString( 5, main_.setupDialog_.year_);
            insertPS_.setString( 6, stuRec.lname);
            insertPS_.setString( 7, stuRec.fname);
            insertPS_.setString( 8, stuRec.midname);
            // Every inserted request gets school type "A".
            insertPS_.setString( 9, "A");
            insertPS_.setString( 10, sidno);

            // The update count is not checked, so any insert that does not throw counts as success
            // and lets the old request be deleted.
            insertPS_.executeUpdate();
            return true;
            } catch( SQLException e) {
                e.printStackTrace();
                return false;
            }
        }
    }
    //--------------------------------------------------
}
