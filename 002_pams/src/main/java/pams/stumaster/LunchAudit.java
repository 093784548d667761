/*
 * Shows a Swing window listing pairs of students who look like siblings but hold different lunch
 * codes as of a chosen date. After a security check the frame opens, and showSetup collects
 * district, year and an as-of date, which is saved to preferences. begin then loads on a new
 * thread through getData, which reads students who have not left by that date, ordered so likely
 * siblings sit together, and wraps each row in a Record. filterAndAdd compares each record with
 * the one before it using areSiblings; when their lunch codes from the shared inLunch store
 * differ, it adds a row built by createTableRow. populateTable hands the rows to the sorter and
 * formatTable restyles the columns, while clicking a row opens a popup for one of the two
 * students.
 */
package pams.stumaster;

import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.Master;
import pams.atnd.AtPopupGrayBox;
import pams.disc.discUtil;
import pams.misc.ExcelAdapter;
import pams.misc.ParagraphLayout;
import pams.misc.SimpleSetupBox;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.sched.scUtility;

/**
 * Acts as its own ActionListener: each bottom-bar button is registered with this and told apart in
 * actionPerformed by comparing the event source.
 */
public class LunchAudit extends JFrame implements ActionListener {
    /**
     * district, year and districtName are replaced by showSetup on each confirmed setup; asOf
     * holds the MM/dd/yyyy text from the As Of field; school is also overwritten by table clicks
     * with the school of the clicked student.
     */
    private String 
        district
        ,year
        ,Permit
        ,districtName
        ,school
        ,asOf
    ;
    private boolean hasKP;
    /**
     * When true, test throws on a failed check; nothing in this class sets it.
     */
    public static boolean DEBUG_ON = false;

    private JLabel countLabel = new JLabel("Count: ");

    private Master master;
    miscPreferences Preference;

    private JPanel buttonPanel;
    private JButton 
        setupButton,
        helpButton,
        quitButton,
        termsButton,
        printButton
        ;
    /**
     * Shown in the window title through getVersion.
     */
    private static final String VERSION = "07.31.2014 BES";
    private JTable table;
    private TableModel model;
    private Container content;
    private Vector head;
    /**
     * The table shows sort, which wraps model; populateTable swaps each new model into this same
     * sorter so header sorting keeps working across loads.
     */
    private TableSorter sort;
    private boolean continu;
    private secadd thisAdd;
    public discUtil dU;

    /**
     * Rebuilt in every getData with the as-of date; filterAndAdd and createTableRow read lunch
     * codes from it, so it must exist before they run.
     */
    private isInCodeStore inLunch = null;

    public LunchAudit(Master mast) {
        this.master      = mast;
        this.dU = new discUtil(mast);

        thisAdd = new secadd(master, "Stu Master", "Lunch Audit");
        
        // The security check receives this array, and district, school and year are afterwards
        // read back from slots 0 to 2 of it rather than from the fields, which are still unset at
        // this point.
        Object[] info = {district, school, year, thisAdd, Permit, new Boolean(hasKP)};
        // On a failed check the constructor returns before any window is built or shown.
        if (!scUtility.checkSecurity(master, "Stu Master", "Lunch Audit", true, info)) return;

        //Grab securities object
        secadd thisAdd          = new secadd( master, "Stu Master", "Lunch Audit" );
        String login    = thisAdd.login;
        String distr    = thisAdd.schoolDistrictS;
        String sch      = thisAdd.schoolNumberS;

        // Preferences are keyed by the district, school and login of the secadd object and the
        // "lunchaudit" name; checkTable runs before loadDate and saveDate use them.
        Preference = new miscPreferences(distr, sch, login, "lunchaudit", master.getConnection());
        Preference.checkTable();

        district    = (String) info[0];
        school      = (String) info[1];
        year        = (String) info[2];

        // The frame is shown with its placeholder table first; showSetup then asks for district,
        // year and date and starts the load.
        initGUI();
        setVisible(true);

        showSetup();
    }

    private void initGUI() {
    	setTitle("Lunch Audit                                                    pams.stumaster.LunchAudit.java    v" + getVersion());

        content = getContentPane();
        content.setLayout(new BorderLayout());
        setSize(800,570);

        // head holds the 13 column names; the placeholder model and every loaded model use it, and
        // table_mouseReleased finds columns by these exact strings.
        head = new Vector();
        String[] items = {
            "Address"
            ,"School 1"
            ,"School 2"
            ,"Sibling 1"
            ,"Sibling 2"
            ,"Sidno 1"
            ,"Sidno 2"
            ,"Grade 1"
            ,"Grade 2"
            ,"Lunch 1"
            ,"Lunch 2"
            ,"Leave Date 1"
            ,"Leave Date 2"
        };

        for(int i = 0; i < items.length; i++) {
            head.add( items[i] );
        }

        JComponent c1 = buildDummyTable();
        JComponent c2 = initButtonBar();

        content.add(c1, BorderLayout.CENTER);
        content.add(c2, BorderLayout.SOUTH);

        addWindowListener(new WindowAdapter() { public void windowClosing(WindowEvent e) { dispose(); }});
    }

    private JComponent buildDummyTable() {
        // One empty row so the headers and widths appear before any data is loaded.
        model = new DefaultTableModel( head, 1 );
        sort  = new TableSorter(model);
        table = new JTable( sort );
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                
        new ExcelAdapter(table);
        // Releasing the mouse over a cell opens the student popup for that row.
        table.addMouseListener(new MouseAdapter() { public void mouseReleased(MouseEvent e) { table_mouseReleased(); } });
        JScrollPane sc = new JScrollPane(table);
        sc.getViewport().setBackground(Color.white);

        // Registers the sorter on the header so clicks there sort the table.
        sort.addMouseListenerToHeaderInTable(table); 
        formatTable();

        return sc;
    }

    private void table_mouseReleased() {
       // Row and column are view indexes, and getValueAt below also works in view terms, so the
       // lookups match what the user clicked after sorting.
       int row = table.getSelectedRow();
       int col = table.getSelectedColumn();
       
       // Columns are found by header name in the column model, so a dragged column still resolves
       // to its current view index.
       int sidno1Col = table.getColumnModel().getColumnIndex( "Sidno 1" );
       int name1Col = table.getColumnModel().getColumnIndex( "Sibling 1" );
       int grade1Col = table.getColumnModel().getColumnIndex( "Grade 1" );
       
       int sidno2Col = table.getColumnModel().getColumnIndex( "Sidno 2" );
       int name2Col = table.getColumnModel().getColumnIndex( "Sibling 2" );
       int grade2Col = table.getColumnModel().getColumnIndex( "Grade 2" );

       int school2Col = table.getColumnModel().getColumnIndex( "School 2" );
       int school1Col = table.getColumnModel().getColumnIndex( "School 1" );
       
       String sidno;
       String name;
       String grade;

       // A click on Sidno 1, Sibling 1 or Grade 1 picks the first student; a click on any other
       // column, including Address, School and Lunch, picks the second.
       if (col == sidno1Col || col == name1Col || col == grade1Col) {
           sidno  = (String) table.getValueAt(row, sidno1Col);
           name  = (String) table.getValueAt(row, name1Col);
           grade  = (String) table.getValueAt(row, grade1Col);
           // This assigns the class field school, so the clicked student's school stays there and
           // is later passed to SimpleSetupBox by showSetup.
           school  = (String) table.getValueAt(row, school1Col);
       }
       else {
    	   sidno  = (String) table.getValueAt(row, sidno2Col);
           name  = (String) table.getValueAt(row, name2Col);
           grade  = (String) table.getValueAt(row, grade2Col);
           school  = (String) table.getValueAt(row, school2Col);
       }

       // The popup is opened by its constructor with the selected student's name, id, grade and
       // school plus the current year and district; the reference is not kept.
       @SuppressWarnings("unused")
		AtPopupGrayBox atpop = new AtPopupGrayBox(name,
               sidno,
               grade,
               year,
               false,
               false,
               master,
               district,
               school);
    }
    
    private JComponent initButtonBar() {
        JPanel panel = new JPanel(new FlowLayout());
        panel.setBackground(scUtility.yellowColor);

        setupButton    = new stButton("Setup","Click to access setup.");
        printButton    = new stButton("Print","Click to print table.");
        quitButton     = new stButton("Quit","Click to exit program.");
        helpButton     = new stButton("Help","Click to access help.");
        termsButton    = new stButton("Terms","Click to access terms od use.");
        
        panel.add(setupButton);
        panel.add(printButton);
        panel.add(helpButton);
        panel.add(termsButton);
        panel.add(quitButton);
        // countLabel sits in the bar and is updated by begin with the row count after each load.
        panel.add(countLabel);

        setupButton.addActionListener(this);
        printButton.addActionListener(this);
        helpButton.addActionListener(this);
        termsButton.addActionListener(this);
        quitButton.addActionListener(this);
        
        return panel;
    }

    private void formatTable() {
        // Widths and tips are matched to columns by position; the loop runs only to the table's
        // column count, so entries past the thirteenth are not read.
        int[] widths = {
             150    // Address
            ,60     // School 1
            ,60     // School 2
            ,180    // Sibling 1
            ,180    // Sibling 2
            ,60     // Sidno 1
            ,60    	// Sidno 2
            ,60     // Grade 1
            ,60    	// Grade 2
            ,60     // Lunch 1
            ,60    	// Lunch 2
            ,70     // Leave Date 1
            ,70    	// Leave Date 2
            ,70
            ,60
            ,60
            ,60
        };
        String[] tips = {
        		"Address of siblings."
                ,"School Number 1"
                ,"School Number 2"
                ,"Full name of the student 1"
                ,"Full name of the student 2"
                ,"Student ID number of the student 1"
                ,"Student ID number of the student 2"
                ,"Grade level of the student 1."
                ,"Grade level of the student 2."
                ,"Lunch Code 1"
                ,"Lunch Code 2"
                ,"Leave Date 1"
                ,"Leave Date 2"
                ,""
                ,""
        };
        TableColumnModel tcm = table.getColumnModel();
        int size = tcm.getColumnCount();
        for(int i = 0; i < size; i++) {
            TableColumn tc = tcm.getColumn(i);
            // Each column gets its own renderer so it can carry its own tooltip and colour.
            DefaultTableCellRenderer d = new DefaultTableCellRenderer();
            // Even-indexed columns are white and odd ones light green, giving alternating stripes;
            // e.g. Address at 0 is white and School 1 at 1 is green.
            d.setBackground( i%2 == 0 ? Color.white: scUtility.lightGreen2);
            d.setToolTipText(tips[i]);
            tc.setCellRenderer(d);
            tc.setPreferredWidth(widths[i]);
        }

        table.revalidate();
        repaint();
    }

    private JTextField createAsOf(Container c) {
        // Fills asOf from preferences first so the field starts with the last saved date.
        loadDate();

        final JTextField text = new JTextField(); 
        c.add(text);
        text.setText(asOf);
        text.setPreferredSize(new Dimension(70,20));
        text.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent e) {
                int clicks = e.getClickCount();
                // Only a double click opens the date picker, which is given this field and the
                // MM/dd/yyyy pattern, the same pattern getData parses and the query's to_date
                // uses.
                if(clicks != 2) return;
                scUtility.showDate(LunchAudit.this, text, "MM/dd/yyyy");
            }
        });
        return text;
    }

    private void saveDate(String date) {
        try {
            // Stores the date under "asOf"; a failure is only printed, so the date still applies
            // to this run.
            Preference.setPreference("asOf", date);
        }
        catch(Exception e) {
            System.out.println("Problem setting preferences.");
            e.printStackTrace();
        }
    }

    private void loadDate() {
        try {
            // If reading fails, the message is printed and asOf keeps whatever it held before.
            asOf = Preference.getPreference("asOf").trim();
        }
        catch(Exception e) {
            System.out.println("Problem getting preferences. They may need to be set.");
            e.printStackTrace();
        }
    }

    private void showSetup() {
    	String gradeS = "700";
        SimpleSetupBox box = new SimpleSetupBox(this, hasKP, district, gradeS, school, year, false);
        Container c = box.getContentPane();
        // OK and Cancel are removed and re-added after the As Of row so they stay last in the
        // paragraph layout.
        c.remove(box.getOkButton());
        c.remove(box.getCancelButton());
        c.add(new JLabel("As Of:"), ParagraphLayout.NEW_PARAGRAPH);
        JTextField text = createAsOf(c);
        c.add(box.getOkButton(), ParagraphLayout.NEW_PARAGRAPH);
        c.add(box.getCancelButton());

        box.setSize(200,170);
        box.setLocation(600,400);
        box.getYearCombo().setPreferredSize(new Dimension(55,20));
        // The school combo is hidden, and the query filters only on district and year.
        box.getSchoolCombo().setVisible(false);

        box.show();
        // A result of 1 returns at once, leaving asOf, the saved date, the title and the table as
        // they were.
        if(box.getResult() == 1) { return;}

        // grab the data from the box
        asOf = text.getText();
        // asOf is set before begin starts, because getData reads it on the loader thread.
        saveDate(text.getText());

        district = box.district;
        year = box.year;
        districtName = box.districtName;
        this.setTitle("Lunch Audit   " + district + " " + districtName + "                                            pams.stumaster.LunchAudit.java    v" + getVersion());
        begin();
    }

    public String getVersion() {
        return VERSION;
    }


	/**
	 * Any exception from a button action is printed and swallowed so the window stays open.
	 */
	public void actionPerformed(ActionEvent e) {
        try {
            Object o = e.getSource();
            if(o == setupButton) {
                showSetup();
            }
            else if(o == printButton) {
                printButtonAction();
            }
            else if(o == quitButton) {
                quitButtonAction();
            }
            else if(o == helpButton) {
                helpButtonAction();
            }
            else if(o == termsButton) {
                termsButtonAction();
            }
        }
        catch(Exception e2) {
            e2.printStackTrace();
        }
    }

    private void begin() {
        // Loading runs on a new thread so the query and progress dialog do not block the event
        // thread; the table, label and cursor are updated from that thread once getData returns.
        Runnable r = new Runnable() {
            public void run() {
                try {
                    LunchAudit.this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    Vector data = getData(); // The loading
                    populateTable(data);
                    // formatTable runs again after populateTable so the columns of the new model
                    // get the widths, tooltips and stripes.
                    formatTable();
                    countLabel.setText("Count: " + table.getRowCount());
                    LunchAudit.this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
                catch(SQLException e) {
                    // An SQLException is printed and populateTable is not reached, so the table
                    // keeps its previous contents.
                    e.printStackTrace();
                }
            }
        };
        Thread t = new Thread(r);
        t.start();
    }

    private void populateTable(Vector data) {
        // Rows are vectors in head order from createTableRow; every cell is read-only, so a click
        // only selects.
        model = new DefaultTableModel(data, head) { public boolean isCellEditable(int x, int y) { return false; } };
        sort.setModel(model);
        table.validate();
    }


    private Vector getData() throws SQLException {
        List list = new ArrayList();
        // Only students whose leave date is null or after the as-of date are read; ordering by
        // last name, then address, then home phone puts likely siblings next to each other, which
        // filterAndAdd depends on.
        String sql =
                "select staddress1, stedate, stlname, stfname, stmidname, stsidno," +
                "stgrade, stschool, stldate, sthphone1 from stu0001 where " +
                "stdistrict = ? " +
                "AND (stldate is null or stldate > to_date(?, 'MM/dd/yyyy')) " +
                "AND styear     = ? " +
                "ORDER BY stlname,staddress1,sthphone1";
        
        int count = 0;
        Date asofD = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            // If asOf is missing or not MM/dd/yyyy, today's date is used for the lunch code
            // lookup, while the query still binds the asOf text itself.
            asofD = sdf.parse(asOf);
        }
        catch (Exception pe) {
        	asofD = new Date();
        }

        inLunch = new isInCodeStore(asofD, master.getConnection(), district, "LUNCH", "", true);

        scUtility.showWaitDialog(this);
        // A scroll-insensitive result set is needed because the row count is found by jumping to
        // the last row and then rewinding with beforeFirst.
        PreparedStatement ps = master.getConnection().prepareStatement(sql,
                ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        ps.setString(1, district);
        ps.setString(2, asOf);
        ps.setString(3, year);
        ResultSet rs = ps.executeQuery();
        scUtility.hideWaitDialog();
        rs.last();
        // max is the number of rows, e.g. 250 rows gives a progress dialog running from 0 to 250.
        int max = rs.getRow();
        rs.beforeFirst();
        count = 0;
        scUtility.ProgressDialog dlg = new scUtility.ProgressDialog(this,max,"Processing Records");
        dlg.show();
        
        String lastAddress = "";
        Vector data = new Vector();

        List tempList = new ArrayList();
        
        // Every row becomes a Record first; pairing happens only after the whole set is in memory.
        while(rs.next()) {
            Record rec = new Record(rs);
            tempList.add(rec);
            dlg.setValue(count++);
            dlg.setText("Records Processed: " + count);
        }
        
        // An empty result leaves data empty, so the table is cleared and Count shows 0.
        if (tempList == null || tempList.isEmpty()) {
        	System.out.println("tempList is empty...");
        }
        else {
        	filterAndAdd(tempList, data);
        }
        
        dlg.dispose();
        rs.close();
        ps.close();
        return data;
    }

    /**
     * Compares each record with the one before it and adds a table row
     * for every sibling pair whose lunch codes differ.
     * @param list
     * @param data
     */
    private void filterAndAdd(List list, List data) {
    	// With one record there is no pair; an empty list does not reach here from getData.
    	if (list == null || list.size() == 1) {
    		System.out.println("No records in set...");
    	}
    	else {
    		int size = list.size();
    		// Only neighbours are compared, record i against i-1: with three siblings A, B, C in
    		// that order, (B,A) and (C,B) are checked but (C,A) is not, so such a family yields at
    		// most two rows.
    		for(int i = 1; i < size; i++) {
    			Record rec1 = (Record)list.get(i);
    			Record rec2 = (Record)list.get(i - 1);
    			if(areSiblings(rec1,rec2)) {
    				String sidno1 = this.dU.noNull(rec1.get("stsidno"));
    				String sidno2 = this.dU.noNull(rec2.get("stsidno"));
    				
    				// Lunch codes come from inLunch by student id; a row is added only when
    				// dU.isStringEq, with its flag set to true, finds the two codes unequal.
    				String sLunch1 = inLunch.getCode(sidno1);
    				String sLunch2 = inLunch.getCode(sidno2);

    				if (!this.dU.isStringEq(sLunch1,sLunch2, true)) {
    					
    					List row = createTableRow(rec1,rec2);
    					data.add(row);
    				}
    			}
    		}
    	}
    }

    /**
     * @param rec1
     * @param rec2
     * @return true if first names differ, last names match, student ids
     * differ and addresses (or home phones) match.
     */
    private boolean areSiblings(Record rec1, Record rec2) {
    	boolean bReturn = false;

    	// local debugging
    	String sError1 = "";
    	String sError2 = "";
    	
    	try {
            // names
	    	String sFName1 = this.dU.noNull(rec1.get("stfname"));
	    	String sLName1 = this.dU.noNull(rec1.get("stlname"));
	    	String sFName2 = this.dU.noNull(rec2.get("stfname"));
	    	String sLName2 = this.dU.noNull(rec2.get("stlname"));
	    	
	    	// student id numbers
	    	String sSidno1 = this.dU.noNull(rec1.get("stsidno"));sError1=sSidno1;
	    	String sSidno2 = this.dU.noNull(rec2.get("stsidno"));sError2=sSidno2;
    		
	    	// addresses
	    	String sAddress1 = this.dU.noNull(rec1.get("staddress1"));
	    	String sAddress2 = this.dU.noNull(rec2.get("staddress1"));
	    	
	    	String sPhone1 = this.dU.noNull(rec1.get("sthphone1"));
	    	String sPhone2 = this.dU.noNull(rec2.get("sthphone1"));

	    	// If either address is blank, both sides switch to home phone, so the pair is compared
	    	// phone to phone; e.g. addresses "" and "12 Oak" with equal phones count as a match.
	    	if (this.dU.isBlank(sAddress1) || this.dU.isBlank(sAddress2)) {
	    		sAddress1 = sPhone1;
	    		sAddress2 = sPhone2;
	    	}
	    	
	    	// All four tests must pass: first names differ, last names equal, ids differ and
	    	// address (or phone) equal.
	    	if (!this.dU.isStringEq(sFName1, sFName2, true)) {
	    		if (this.dU.isStringEq(sLName1, sLName2, true)) {
	    			if (!this.dU.isStringEq(sSidno1, sSidno2, true)) {
	    				if (this.dU.isStringEq(sAddress1, sAddress2, true)) {
	    					bReturn = true;
	    				}
	    			}
	    		}
	    	}
    	}
    	catch(StringIndexOutOfBoundsException sioobe) {
    		// On a StringIndexOutOfBoundsException the result falls back to comparing the ids
    		// captured so far, and the exception is reported through dU.printException.
    		bReturn = this.dU.isStringEq(sError1,sError2, true);
        	this.dU.printException("areSiblings","StringIndexOutOfBounds", sioobe);    		
    	}

        return bReturn;
    }

    private List createTableRow(Record rec1, Record rec2) {
        List row = new Vector();
        Record newRec;
        Record oldRec;
        // isEarlier decides which record is older by entry date; only the address column uses
        // this, taken from the newer record, while every other column keeps rec1 first and rec2
        // second.
        if(isEarlier(rec1,rec2)) {
            oldRec = rec1;
            newRec = rec2;
        }
        else {
            oldRec = rec2;
            newRec = rec1;
        }

        String sidno1 = dU.noNull(rec1.get("stsidno"));
        String sidno2 = dU.noNull(rec2.get("stsidno"));

        row.add(dU.noNull(newRec.get("staddress1")));
        row.add(dU.noNull(rec1.get("stschool")));
        row.add(dU.noNull(rec2.get("stschool")));
        row.add(dU.noNull(createName(rec1)));
        row.add(dU.noNull(createName(rec2)));
        row.add(sidno1);
        row.add(sidno2);
        row.add(dU.noNull(rec1.get("stgrade")));
        row.add(dU.noNull(rec2.get("stgrade")));
        // Codes are fetched again from inLunch by id rather than passed in from filterAndAdd.
        row.add(inLunch.getCode(sidno1)); // student 1 lunch code
        row.add(inLunch.getCode(sidno2)); // student 2 lunch code
        row.add(dU.noNull(rec1.get("stldate")));
        row.add(dU.noNull(rec2.get("stldate")));

        return row;
    }

    private String createName(Record rec) {
        StringBuilder builder = new StringBuilder();
        // Builds "Last, First"; a non-blank middle name adds a space, dU.getSubstring(mid,0,1) and
        // a period.
        String name = builder.append(dU.noNull(rec.get("stlname"))).append(", ")
                .append(dU.noNull(rec.get("stfname"))).toString();
        String mid = dU.noNull(rec.get("stmidname"));
        if(!dU.isBlank(mid)) {
            name = new StringBuilder().append(name).append(" ").append(dU.getSubstring(mid,0,1)).append(".").toString();
        }
        return name;
    }

    /**
     * Returns true if rec1's stedate is blank or comes before rec2's.
     * @param rec1
     * @param rec2
     * @return
     */
    private boolean isEarlier(Record rec1, Record rec2) {
    	boolean bReturn = false;
    	
        String sDate1 = dU.noNull(rec1.get("stedate"));
        String sDate2 = dU.noNull(rec2.get("stedate"));
        // A blank entry date on rec1 counts as earlier even when rec2's is also blank; otherwise
        // dU.isBefore decides, and when it returns false rec2 is treated as the older record.
        if(dU.isBlank(sDate1)) {
            bReturn = true;
        }
        else {
            if(dU.isBefore(sDate1, sDate2)) {
                bReturn = true;
            }
        }
        return bReturn;
    }

    private void termsButtonAction() {
        try
        {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            // Creating miscDoTerms is the whole action; the object is dropped right after.
            miscDoTerms terms = new miscDoTerms();

            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            terms = null;
        }
        catch (Exception termsEx)
        {
            System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx.toString());
            System.out.println("Unable to run program 'miscDoTerms'");
        }
    }

    private void helpButtonAction() {
        // Opens help built from the lunchaudithelp entries.
        new miscHelpBox(this, "Lunch Audit", "[lunchaudithelp]", "lunchaudithelp.txt", true);
    }

    private void printButtonAction() {
        int printRow[] = null;
        String header = "Lunch Audit";
        String subheader = "";
        String grade = "All Grades";
        String program = "pams.stumaster.LunchAudit v07.31.2014 BES";
        String district_ = "District: " + district;
        String left1 = "As Of: " + asOf;
        String left2 = "";
        String left3 = "";

        // Passes the table itself to the Jasper report along with header text carrying the
        // district and the as-of date.
        new miscPrintJasperReport(table, 1, header
        						,subheader
        					    ,district_
                                ,grade
                                ,left1
                                ,""
                                ,program
                                ,""
                                ,""
                                ,""
                                ,7
                                ,7);
    }

    private void quitButtonAction() {
        dispose();
    }

    /**
     * Throws only when DEBUG_ON is true and b is false, putting s1 and s2 in the message.
     */
    private void test(boolean b, String s1, String s2) {
        if(DEBUG_ON && !b) {
            throw new RuntimeException("!!--------Assertion Failed---------!!"
                                + " data{ " + s1 + ", " + s2 + " } ");
        }
    }

    /**
     * Both the Quit button and the window-closing listener end here.
     */
    public void dispose() {
        super.dispose();
        continu = false;
    }

    /**
     * Holds one result row as a map from column name to string value; getData builds one per row.
     */
    public class Record {
        private Map fields;
        private ResultSetMetaData metaData;
        private int columnCount;

        public Record(ResultSet rs) throws SQLException {
            // metaData is an instance field, so it is null for every new Record, and the metadata
            // and column count are read from the result set each time.
            if(metaData == null) {
                metaData = rs.getMetaData();
                columnCount = metaData.getColumnCount();
            }
            fields = new TreeMap();
            for(int i = 1; i <= columnCount; i++) {
                String columnName = metaData.getColumnName(i);
                // Values pass through dU.noNull before storing; lookups elsewhere use lower-case
                // names such as "stsidno", and the TreeMap compares keys case-sensitively, so they
                // must match the names the driver reports.
                String value = dU.noNull(rs.getString(columnName));
                fields.put(columnName, value);
            }
        }

        public String get(String field) {
            // Returns null for a column name not in the row; callers wrap results in dU.noNull.
            return (String)fields.get(field);
        }
    }

}
