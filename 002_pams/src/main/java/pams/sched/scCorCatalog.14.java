package pams.sched;

import PamsCoreLib.locale.Passport;
import PamsCoreLib.sched.scCourseUtility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.TreeMap;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.ToolTipManager;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.ui.UIButton;

/**
 * Course catalog screen.
 */
public class scCorCatalog extends JFrame {

	scCourseUtility cutil;

	String schoolNumberS = "";
	String schoolYearS = "";
	String schoolNameS = "";
	String schoolDistrictS = "";

	String stheaderclickedS = "";
	String schoolView = "";
	String dateformat = "";
	String timeformat = "";
	String outtimeS = "";

	String origschoolS = "";
	String origdistrictS = "";
	String copymsgS = "";
	
	Passport passport = null;

	int screenWidthI = 0;
	int screenHeightI = 0;
	
	ToolTipManager toolTipManager = ToolTipManager.sharedInstance();

	Vector credV = new Vector(1,1);
	Vector gdtypesV = new Vector(1,1);

	ApplicationHelpScreen appHelp;
	scShowField scField = null;
	scShowField scStateCode = null;
	scShowList showList = null;
	scShowQuery thisQuery = null;

	scStateCourse scstateCourseInst = null;
	JCheckBox stateChangeBox = null;

	GregorianCalendar realDate = null;
	SimpleDateFormat dateform = new SimpleDateFormat();

	TableColumn column;
	String[] ValueS;

	UIButton quitB;
	UIButton SaveB;
	UIButton masterB;
	UIButton PrintB;
	UIButton termsB;
	UIButton helpB;
	UIButton refreshB;
	UIButton setupB;
	UIButton pdfB;
	UIButton seltableB;
	UIButton gradeB;
	UIButton copyB;

	JRadioButton activeonlyRB;

	JPanel buttonPanel = new JPanel(new GridLayout(2,7));
	JPanel northPanel = new JPanel(new GridLayout(1,1));
	JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	JPanel centerPanel = new JPanel(new GridLayout(1,1));

	Container pane = null;
	JPanel mainCenterPanel = new JPanel(new BorderLayout());
	JPanel mainsouthPanel = new JPanel(new GridLayout(1,1));

	Color lightBlueColor = new Color(204, 255, 255);
	Color yellowColor = new Color(250, 251, 206);

	Color panelbg = new Color(102, 153, 153);
	Color ltBlue = new Color(204, 255, 255);
	Color ltGreen = new Color(204, 255, 204);

	Vector tipsV = new Vector(1,1);

	JCheckBox checkChangeObjfunction = new JCheckBox();

	scCorobjfunctCorCatSelModel objfuncloadM;
	TableSorter fastobjtableSorter;
	Vector crsheadV = new Vector(1,1);

	JDialog objfunctDial;

	String fromgdS = "-1";
	String togdS = "99";
	String userSchS = "";
	Container thisPane;

	Vector vocationalV = new Vector(1,1);
	Vector vocclusterV = new Vector(1,1);
	String copycrsS = "";
	String curryrS = "";

	private String defaultSchool = null;

	private defTableModel model1 = null;
	private TableSorter sorter1 = null;

	JTable courseTable = new JTable();
	JScrollPane TableScroll1 = new JScrollPane();

	private JCheckBox checkChange = new JCheckBox();
	private Vector widths = new Vector(1, 1);

	private JDialog TermDialog = null;
	public String currentReferral ="";
	public String currentSidno = "";
	private String Permit = "NA";
	private pams.misc.scKeyboard kb = null;

	private TreeMap map = null;

	private Cursor defc = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor waitc = new Cursor(Cursor.WAIT_CURSOR);

	private String sidno = "0";
	private Master master = null;

	private Vector CoursesV = new Vector(1, 1);

	private String curryear = "";
	private String schoolnum = "";
	private String schooldis = "";

	private Vector autoheaders = new Vector(1, 1);

	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	private TableSorter autosorter = null;
	private JScrollPane AutoScroll = null;

	private JTextField RecNumT = new JTextField();
	private JTextField CourseLocalNumT = new JTextField();

	private JCheckBox reloadCheck = new JCheckBox();
	private JOptionPane opt = null;

	private Dimension screen = null;
	    

	private JPanel titlePanel;
	private PAMSLabel titleLabelL;
	private JLabel DateLabelL;
	private JLabel TimeLabelL;
	private Timer timer = null;
	private PAMSLabel messageLabel = new PAMSLabel("", 12, "", false, false , Color.red,yellowColor);

	/**
	 * Read-only grid model for the grade selection table. It wraps the caller's row vector
	 * directly, so later changes to that vector show up in the table. The row and column counts
	 * are fixed when the model is built, so adding or removing rows afterwards needs a new model.
	 */
	private class sccatgradeModel extends AbstractTableModel {
	
		Vector obj = new Vector(1,1);
		Vector h = new Vector(1,1);
		int numRowsI, numColsI;
	
		public sccatgradeModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols){
			obj = dataSource;
			h = headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		}
	
		public boolean isCellEditable(int row, int col){
			return false;
		}
	
		public int getRowCount() {
			return numRowsI;
		}
	
		public int getColumnCount() {
			return numColsI;
		}
	
		public Object getValueAt(int row, int col) {
			// Each row is itself a Vector of cell values. A row shorter than the column count
			// throws ArrayIndexOutOfBoundsException when the table asks for that cell.
			return ((Vector)obj.elementAt(row)).elementAt(col);
		}
	
		/**
		 * The first argument is a whole row Vector, not a single cell value. It replaces row
		 * myRowI, and only the column myColI is reported as changed. Anything that is not a Vector
		 * is caught and only logged, so the row stays as it was.
		 */
		public void setValueAt(Object myRowVectorV, int myRowI, int myColI) {
			try{
				Vector myRowV = new Vector(1,1);
				myRowV =  (Vector) myRowVectorV;
				obj.setElementAt(myRowV, myRowI);
				try{
					fireTableChanged(new TableModelEvent(this,myRowI,myColI,myColI, TableModelEvent.UPDATE));
				}catch(Exception e){
					System.out.println(e);
					System.out.println("Exception in 'setValueAt' of 'scCorCatalog'. Unable to change table");
				}
			}catch(Exception setValueEx){
				System.out.println("in method 'setValueAt' of model for tea table, exception setValueEx is:  " + setValueEx);
			}
		}
	
		//  The first column holds the selection flag, all others are strings.
	
		public Class getColumnClass(int col) {
			Class returnClass = String.class;
	
			if(col == 0) {
				returnClass = Boolean.class;
			}
	
			return returnClass;
		}
	
		/**
		 * Only the first two columns have names. Any further column gets a null name, which JTable
		 * shows as a blank header.
		 */
		public String getColumnName(int col) {
			switch (col){
				case 0: return "SEL";
				// The label is looked up through the passport, so passport must be set before this
				// table is painted.
				case 1: return passport.getString("scCorCatalog_col_GD");
				default: return null;
			}
		}
	
	}

	/**
	 * Read-only model for the objective/function selection table. Like the grade model, it holds
	 * the caller's vector by reference and keeps the row and column counts it was given at
	 * construction.
	 */
	private class scCorobjfunctCorCatSelModel extends AbstractTableModel {
	
		Vector obj = new Vector(1,1);
		Vector h = new Vector(1,1);
		int numRowsI, numColsI;
	
		public scCorobjfunctCorCatSelModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols){
			obj = dataSource;
			h = headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		}
	
		public boolean isCellEditable(int row, int col){
			return false;
		}
	
		public int getRowCount() {
			return numRowsI;
		}
	
		public int getColumnCount() {
			return numColsI;
		}
	
		public Object getValueAt(int row, int col) {
			return ((Vector)obj.elementAt(row)).elementAt(col);
		}
	
		public void setValueAt(Object myRowVectorV, int myRowI, int myColI) {
			try{
				Vector myRowV = new Vector(1,1);
				myRowV =  (Vector) myRowVectorV;
				obj.setElementAt(myRowV, myRowI);
				try{
					fireTableChanged(new TableModelEvent(this,myRowI,myColI,myColI, TableModelEvent.UPDATE));
				}catch(Exception e){
					System.out.println(e);
					System.out.println("Exception in 'setValueAt' of 'scCorCatalog' (obj funt table). Unable to change table");
				}
			}catch(Exception setValueEx){
				System.out.println("in method 'setValueAt' of model for obj funct table, exception setValueEx is:  " + setValueEx);
			}
		}
	
		//  All columns are strings.
	
		public Class getColumnClass(int col) {
			Class returnClass = String.class;
	
			return returnClass;
		}
	
		public String getColumnName(int col) {
			// Header names come from the headers vector by position. That vector needs at least as
			// many entries as numColsI, or this throws when the header is painted.
			String s = (String)h.get(col);
	
			// A null or empty header is shown as an empty string rather than passed through as
			// null.
			if(MiscFunctions.isEmptyOrNull(s)) {
				s = "";
			}
			return s;
		}
	
	}

    /**
     * Formats the current time into outtimeS using timeformat. Any formatting failure, such as a
     * bad pattern, is logged and leaves outtimeS empty. It is never null when this returns.
     */
    private void showcurrtime(){
        try{
            outtimeS = "";
            realDate = null;
            realDate = new GregorianCalendar();
            // The shared SimpleDateFormat is repointed to the time pattern each call, so other
            // code reusing dateform must apply its own pattern first.
            dateform.applyPattern(timeformat);
            outtimeS = dateform.format(realDate.getTime());
        }catch(Exception settimeerr){
            System.out.println(" IN COURSE CAT, EXCEPTION settimeerr is:  "+ settimeerr.toString());
        }

        if (outtimeS == null){
            outtimeS = "";
        }
        outtimeS = outtimeS.trim();
    }



    // Stops the clock timer and drops all references held by the frame.
    private void closeall(){
        try{
            if(timer != null){
                timer.stop();
                timer = null;
            }
        }catch(Exception stoptimer){
        }

        cutil = null;

        screenWidthI = 0;
        screenHeightI = 0;

        toolTipManager = null;
        appHelp = null;
        setupB = null;
        pdfB = null;

            credV = null;
            gdtypesV = null;

            stheaderclickedS = null;
            scField = null;
            scStateCode = null;
            showList = null;
            thisQuery = null;

            scstateCourseInst = null;
            stateChangeBox = null;

            schoolView = null;
            realDate = null;
            dateform = null;
            dateformat = null;
            timeformat = null;
            outtimeS = null;

            origschoolS = null;
            origdistrictS = null;

            column = null;
            ValueS = null;
            quitB = null;
            SaveB = null;
            masterB = null;
            PrintB = null;
            termsB = null;
            helpB = null;
            refreshB = null;
            seltableB = null;
            gradeB = null;
            copymsgS = null;

        copyB = null;

        activeonlyRB = null;

            buttonPanel = null;
            northPanel = null;
            southPanel = null;
            centerPanel = null;
            pane = null;
            mainCenterPanel = null;
            mainsouthPanel = null;
            lightBlueColor = null;
            yellowColor = null;
            ltGreen = null;
            panelbg = null;

            tipsV = null;
            colors = null;

            objfunctDial = null;
            checkChangeObjfunction = null;
            objfuncloadM = null;
            fastobjtableSorter = null;
            crsheadV = null;

            fromgdS = null;
            togdS = null;
            userSchS = null;
            thisPane = null;

            vocationalV = null;
            vocclusterV = null;

            ltBlue = null;
            ltGreen = null;

            copycrsS = null;
            curryrS = null;

        defaultSchool = null;

            model1 = null;
            sorter1 = null;
            courseTable = null;
            TableScroll1 = null;

            checkChange = null;

            widths = null;

            TermDialog = null;
            currentReferral =null;
            currentSidno = null;
            Permit = null;

            kb = null;

            map = null;

            defc = null;
            waitc = null;

            sidno = null;
            master = null;

            CoursesV = null;

            curryear = null;
            schoolnum = null;
            schooldis = null;

            autoheaders = null;

            objArray = null;
            autosorter = null;
            AutoScroll = null;

            RecNumT = null;
            CourseLocalNumT = null;

            reloadCheck = null;
            opt = null;

            schoolNumberS = null;;
            schoolYearS = null;
            schoolNameS = null;
            schoolDistrictS = null;

            screen = null;

        titlePanel = null;
        titleLabelL = null;
        DateLabelL = null;
        TimeLabelL = null;
        messageLabel = null;
    }

	/**
	 * Collects the non-blank district codes returned by cutil, trimmed, in result-set order. If
	 * the query fails, the districts read so far are returned, or an empty vector. The result is
	 * never null.
	 */
	private Vector getdistricts(){

	Vector distVector = new Vector(1,1);

		try {

			ResultSet dRS = cutil.getdistricts(master.getConnection());
			// first() requires a scrollable result set. A null or empty result skips the loop.
			if(dRS != null && dRS.first()){
				do{
					String value = dRS.getString("spdistrict");

					if(value == null){
						value = "";
					}

					value = value.trim();
					if(!value.equals("")){
						distVector.addElement(value);
					}
				}while(dRS.next());
			}
			// If dRS is null this throws, but the exception is swallowed by the catch below and
			// the empty vector is still returned.
			dRS.close();
			dRS = null;
		} catch(Exception exc){
		}

		if(distVector == null){
			distVector = new Vector(1,1);
		}

		return distVector;
	}

	/**
	 * Reloads both school combo boxes for the given year and district. Both boxes get the same
	 * non-blank school numbers. The view box also gets the localized "ALL" entry at index 0, and
	 * that entry is selected. Null year or district is treated as empty.
	 */
	private void refreshschcombo(String myyrS, String mydistS, JComboBox defschCB, JComboBox viewschCB){
		
		try{
			if(myyrS == null) {
				myyrS = "";
			}
			myyrS = myyrS.trim();
			
			if(mydistS == null) {
				mydistS = "";
			}
			mydistS = mydistS.trim();
	
			Vector tschsV = cutil.getSchools(myyrS, mydistS, master.getConnection());
			
	
			if(tschsV == null) {
				tschsV = new Vector(1,1);
			}

			// An empty school list gets a single blank entry. Blank entries are skipped when
			// filling the boxes, so in that case both boxes end up empty.
			if(tschsV.size() < 1) {
				tschsV.addElement("");
			}
	
			try{
				defschCB.removeAllItems();
			}catch(Exception clearoldboxlist){
				System.out.println("in method 'refreshschcombo()', exception clearoldboxlist is:  " + clearoldboxlist.toString());
				System.out.println("was trying to remove all school combobox list items");
			}

			try{
				viewschCB.removeAllItems();
			}catch(Exception clearoldboxlist2){
				System.out.println("in method 'refreshschcombo()', exception clearoldboxlist2 is:  " + clearoldboxlist2.toString());
				System.out.println("was trying to remove all school combobox list items");
			}
	
	
			for(int tI = 0; tI < tschsV.size(); tI++){
	
				String schnoS = tschsV.elementAt(tI).toString();
				if(schnoS == null){
					schnoS = "";
				}
	
				schnoS = schnoS.trim();
				if(!schnoS.equals("")){
					defschCB.addItem(schnoS);
					viewschCB.addItem(schnoS);
				}
			}
	
			//Now set the content
			try{
				// Selects the first school as the default. On an empty box this throws, and the
				// error is only logged.
				defschCB.setSelectedIndex(0);
			}catch(Exception seldefnewgd){
				System.out.println("in method 'refreshschcombo(), exception seldefnewgd is:  " + seldefnewgd.toString());
			}
			defschCB.repaint();
			defschCB.revalidate();
	
			try{
				// "ALL" is inserted after the schools are added, so it always sits first. Index 0
				// of the view box therefore never holds a school number.
				viewschCB.insertItemAt(passport.getString("scCorCatalog_schoolview_ALL"), 0);
			}catch(Exception insall){
				System.out.println("in method 'refreshschcombo(), exception insall is:  " + insall.toString());
			}
	
			try{
				viewschCB.setSelectedIndex(0);
			}catch(Exception seldefnewgd2){
				System.out.println("in method 'refreshschcombo(), exception seldefnewgd2 is:  " + seldefnewgd2.toString());
			}
			viewschCB.repaint();
			viewschCB.revalidate();
	
	
		}catch(Exception refreshgdboxes){
			System.out.println("in method 'refreshschcombo', exception refreshgdboxes is:  " + refreshgdboxes.toString());
			System.out.println("was trying to fresh the school box since the user");
			System.out.println("changed the year or district");
		}
	}

}
