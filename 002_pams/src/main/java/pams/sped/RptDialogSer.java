/*
 * Shows a modal Swing dialog where a user picks report filters and options, then turns the picks
 * into SQL condition fragments and a readable header. The filters are checkable lists, an
 * exceptionality tree, a pair of date fields and staff combo boxes, plus named option checkboxes.
 * The constructor copies its flags and caller-owned combos into fields, builds the base frame,
 * sizes two grid panels from counts of enabled filters, and calls one builder per enabled flag
 * before adding the option checkboxes. Check state lives in CheckableItem objects inside CheckList
 * models; valueChanged routes each finished click to handleListSelection, which flips the item. On
 * OK, jbtnOKActionPerformed reads every enabled control, appends to optQuery, optStuQuery and
 * optSpedQuery, fills header and the code vectors returned by the getters, and disposes the dialog
 * so the caller can read the public fields.
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.Translate;
import pams.misc.seFrameLoader;

/**
 * The dialog is its own MouseListener (date fields and option checkboxes) and
 * ListSelectionListener (every checkable list), so each handler dispatches by comparing the event
 * source with the fields that hold those components.
 */
public class RptDialogSer extends JDialog implements MouseListener, ListSelectionListener {
    /**
     * Starts as the constructor's servB; the OK handler sets it true as soon as one service entry
     * is checked.
     */
    public boolean ServiceB;
    /**
     * Starts as the constructor's provB; several staff-combo branches of the OK handler set it
     * true when they take a staff value from their combo.
     */
    public boolean ProviderB;
    /**
     * Sizes optionNames, optionSettings and, after moreInitComponents, jCheckBox and jpnlOpt; zero
     * makes initComponents show the single "No options for this report" checkbox.
     */
    private int numOptions;
    private String[] optionNames;
    /**
     * After OK, entry i is the checked state of jCheckBox[i]. Cancel replaces it with a
     * one-element array holding false whenever numOptions is nonzero.
     */
    public boolean[] optionSettings;
    
    /**
     * Precondition: optionN holds at least numO names, and every combo and school vector whose
     * flag is set is non-null. The caller keeps ownership of the combos and vectors; the dialog
     * only places and reads them.
     */
    public RptDialogSer(Frame parent, boolean modal, Connection mcon, int numO, String[] optionN, boolean school, 
                        boolean schoolSPED, boolean grade, boolean except, boolean placement, boolean coord, 
                        boolean coord2, boolean coord3, boolean teachAll, boolean race, boolean gender, boolean service, 
                        boolean servprov, boolean elig, boolean teacher, boolean esypprov, String stateMa, String fromS, String toS,
                        boolean provB, boolean servB, boolean teacherComplete, boolean month, boolean dmonth,
                        String year, JComboBox VOptEval, JComboBox VOptTeachAll, JComboBox VOptEsyp, 
                        JComboBox VOptTeach, JComboBox VOptProv, JComboBox VOptComplete,
                        Vector VOptSchoolVector, Vector VOptSpedSchoolVector) {
        // With modal true, show() on this dialog blocks the caller until dispose() runs in an OK,
        // Cancel or window-close handler, which is when the public result fields can be read.
        super(parent, modal);
        
        setTitle("View Options Dialog  RptDialogSer.java v.12.3.13");
        
        // These combo boxes come filled from the caller. The make*Combo methods only put them in
        // panels, and the OK handler reads their selected item and index.
        jcmbbxCoordFrom        = VOptEval;
        jcmbbxTeachAllFrom     = VOptTeachAll;
        jcmbbxServProFrom      = VOptProv;
        jcmbbxEsypProFrom      = VOptEsyp;
        jcmbbxTeachFrom        = VOptTeach;
        jcmbbxCompleteFrom     = VOptComplete;
        schoolVector           = VOptSchoolVector;
        spedSchoolVector       = VOptSpedSchoolVector;
        yearS                  = year;
        spservFrom             = fromS;
        spservTo               = toS;
        ProviderB              = provB;
        ServiceB               = servB;
        teacherComp            = teacherComplete;
        numOptions             = numO;
        // Both arrays get exactly numOptions slots, and the loop below copies only the first
        // numOptions names, so extra names in optionN are ignored.
        optionSettings         = new boolean[numOptions];
        optionNames            = new String[numOptions];
        
        for (int i=0; i<numOptions; i++) {
            optionNames[i] = optionN[i];
        }
        
        stateMan               = stateMa;
        con                    = mcon;
        bschool                = school;
        bschoolSPED            = schoolSPED;
        bmonth                 = month;
        bdmonth                = dmonth;
        bgrade                 = grade;
        bexcept                = except;
        bplacement             = placement;
        bcoord                 = coord;
        bcoord2                = coord2;
        bcoord3                = coord3;
        bteachAll              = teachAll;
        brace                  = race;
        bgender                = gender;
        bservice               = service;
        bservprov              = servprov;
        belig                  = elig;
        bteacher               = teacher;
        besypprov              = esypprov;
        // Reset before initComponents, which uses otherOpts in a row count; the real count is
        // built only afterwards.
        otherOpts              = 0;
        
        initComponents();
        
        // Two tallies: otherOpts counts the filters that go into the three-column upper panel, and
        // otherOptsT counts the staff combos that go into the two-column lower panel, each of
        // which takes three rows there.
        int otherOptsT = 0;
        
        if (bschool) otherOpts++;
        if (bschoolSPED) otherOpts++;
        if (bmonth) otherOpts++;
        if (bdmonth) otherOpts++;
        if (bgrade) otherOpts++;
        if (bexcept) otherOpts++;
        if (bplacement) otherOpts++;
        if (brace) otherOpts++;
        if (bgender) otherOpts++;
        if (belig) otherOpts++;
        if (bservice) otherOpts++;
        
        if (bservprov) otherOptsT++;
        if (bcoord) otherOptsT++;
        if (bcoord2) otherOptsT++;
        if (bcoord3) otherOptsT++;
        if (bteachAll) otherOptsT++;
        if (bteacher) otherOptsT++;
        if (besypprov) otherOptsT++;
        if (teacherComp) otherOptsT++;
        
        // initComponents created this label; the constructor only recolors it.
        jlblSetup.setForeground( java.awt.Color.black );
        
        // Replaces the layout set in initComponents: the centre area becomes two equal rows, the
        // filter grid above and the combo/option grid below.
        jpnlSetupPanels.setLayout(new GridLayout(2,1));
        // Ceiling of otherOpts / 3 rows for a three-column grid. Example: 7 upper filters give 7/3
        // = 2 plus 1 for the remainder, so 3 rows.
        int count = otherOpts / 3;
        if (otherOpts % 3 != 0) count++;
        // Ceiling of numOptions / 2 rows for the two-column option checkboxes, plus three rows per
        // combo, because each make*Combo adds six cells. Example: 5 options and 2 combos give 3 +
        // 6 = 9 rows.
        int count2 = numOptions / 2;
        if (numOptions % 2 != 0) count2++;
        count2 += otherOptsT * 3;
        jpnlSetupPanels1.setLayout(new GridLayout(count,3));
        jpnlSetupPanels2.setLayout(new GridLayout(count2,2));
        // Both grids ask for the same 790x230 preferred size, so pack() produces the same size for
        // every mix of filters, and the grid cells shrink as more are added.
        jpnlSetupPanels1.setPreferredSize( new java.awt.Dimension(790,230) );
        jpnlSetupPanels2.setPreferredSize( new java.awt.Dimension(790,230) );
        jpnlSetupPanels.add(jpnlSetupPanels1);
        jpnlSetupPanels.add(jpnlSetupPanels2);
        
        // Each builder appends one panel to jpnlSetupPanels1, so the order of these calls is the
        // left-to-right, top-to-bottom order of the filters on screen.
        if (bschool)
            makeSchoolList();
        if (bschoolSPED)
            makeSchoolSpedList();
        // addMouseListeners has to follow the field builder, because the month text fields don't
        // exist until makeMonthField creates them.
        if (bmonth) {
            makeMonthField();
            addMouseListeners();
        }
        
        // The discipline range reuses the same month fields as the evaluation range, so the OK
        // handler and mouseClicked treat both alike.
        if (bdmonth) {
            makeDiscMonthField();
            addMouseListeners();
        }
        
        if (bgrade)
            makeGradeList();
        if (bexcept)
            makeExceptTree();
        if (bplacement) {
            makePlacementList();
            addMouseListeners();
        }
        if (brace)
            makeRaceList();
        if (bgender)
            makeGenderList();
        if (belig)
            makeEligList();
        if (bservice)
            makeServiceList();
        // The staff combos are appended to jpnlSetupPanels2 here, before moreInitComponents adds
        // the option checkboxes, so they sit above the options in the lower grid.
        if (bservprov)
            makeComboProv();
        // One panel holding jcmbbxCoordFrom serves all three coordinator flags; the OK handler
        // reads that same combo for bcoord, bcoord2 and bcoord3.
        if (bcoord || bcoord2 || bcoord3)
            makeComboCoor();
        if (bteachAll)
            makeComboTeachAll();
        if (bteacher)
            makeComboTeach();
        if (besypprov)
            makeComboEsyp();
        if (teacherComp)
            makeComboComplete();

        // Replaces the one-element checkbox arrays from initComponents with numOptions-sized ones.
        // When numOptions is 0 the new arrays are empty, and the "No options" checkbox already
        // added to the panel stays as the only one.
        moreInitComponents();
        // Sizes the dialog from the preferred sizes set above; it must come after every panel has
        // been added.
        pack();
    }
    
    public void mouseEntered(java.awt.event.MouseEvent event) {
        //not used
    }
    
    public void mouseExited(java.awt.event.MouseEvent event) {
        //not used
    }
    
    public void mouseReleased(java.awt.event.MouseEvent event) {
        //not used
    }
    
    public void mousePressed(java.awt.event.MouseEvent event) {
        //not used
    }
    
    public void mouseDragged(MouseEvent event) {
        //not used
    }
    
    /**
     * A double click on either month field opens the date picker. When teacherComp is set, the
     * option checkboxes carry this listener, and clicking box 0 unchecks box 2 and clicking box 1
     * unchecks box 0, which assumes at least three option checkboxes.
     */
    public void mouseClicked(java.awt.event.MouseEvent event) {
        int clicks = event.getClickCount();
        
        // A click count above 1 means a double click, so a single click still lets the user type a
        // date by hand.
        if (clicks > 1 && (bmonth || bdmonth)) {
            if (event.getSource() == jtxtfldMonthFrom) {
                showDate(jtxtfldMonthFrom);
            }
            
            if (event.getSource() == jtxtfldMonthTo) {
                showDate(jtxtfldMonthTo);
            }
        }
        
        if (teacherComp) {
            if (event.getSource() == jCheckBox[0]) {
                jCheckBox[2].setSelected(false);
            }
            
            if (event.getSource() == jCheckBox[1]) {
                jCheckBox[0].setSelected(false);
            }
        }//if teacherCom
    }
    
    /**
     * Opens an EditList window beside the given label, fills its list with every entry of lstmdl,
     * then gives it the same selected indices as jlst. The entries are added before the indices
     * are copied, so the indices exist in the new list.
     */
    public void exposeList(JList jlst, DefaultListModel lstmdl, JLabel jlbl) {
        //place the window near the given label
        el = new EditList(jlst);
        
        int size = lstmdl.getSize();
        
        java.awt.Point num2 = jlbl.getLocationOnScreen();
        int x                = num2.x;
        // Puts the window 50 pixels below the label's top, then moves it up by its own height when
        // there is room. Example: label at y 400 gives y 450, then 228 with height 222; label at y
        // 100 gives y 150, which is not above 222, so the height shrinks to 150 and y becomes 0.
        int y                = num2.y + 50;
        int ht               = 222;
        int width            = 267;
        
        if (y > ht) {
            y -= ht;
        } else {
            ht = y;
            y = 0;
        }
        
        java.awt.Rectangle myrec = new java.awt.Rectangle(x,y,width,ht);
        el.setBounds(myrec);
        el.show();
        
        for (int i=0; i<size; i++) {
            Object obj = lstmdl.getElementAt(i);
            el.lstmdlNewList.addElement(obj);
        }
        
        int[] myarray = jlst.getSelectedIndices();
        el.jlstNewList.setSelectedIndices(myarray);
    }
    
    private void addMouseListeners() {
        if (bmonth || bdmonth) {
            jtxtfldMonthFrom.addMouseListener(this);
            jtxtfldMonthTo.addMouseListener(this);
        }
    }
    
    /**
     * Shared pattern of the list builders: a temporary CheckList serves as the loadList target for
     * the "coursegrades" section of Manual.txt; the list shown is then rebuilt from CheckableItem
     * wrappers and wired to valueChanged, the checkbox renderer and a scroll pane inside a titled
     * panel, which is appended to the upper grid.
     */
    private void makeGradeList() {
        System.out.println("make grade list");
        jpnlGrades = new JPanel();
        jpnlGrades.setBorder(new TitledBorder(new EtchedBorder(), "Grades", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", java.awt.Font.BOLD, 11), java.awt.Color.black));
        // The scroll pane is made before the final list exists; setViewportView further down puts
        // the rebuilt list into it.
        jscrlpnGrades = new JScrollPane(jlstGrades);
        lstmdlGrades = new DefaultListModel();
        jlstGrades = new CheckList(lstmdlGrades);
        boxLoader = new seFrameLoader("Manual.txt");
        boxLoader.loadList(jlstGrades,lstmdlGrades,"coursegrades");
        // The rebuild is needed because CheckListRenderer and handleListSelection cast every list
        // value to CheckableItem, while the loaded model holds plain entries.
        jlstGrades = new CheckList(createData(lstmdlGrades));
        jlstGrades.addListSelectionListener(this);
        jpnlGrades.setLayout(new GridLayout(1,4));
        addListListener(jlstGrades, 2);
        jscrlpnGrades.setViewportView(jlstGrades);
        
        // The small preferred size lets the GridLayout cell decide the real size. With the
        // horizontal scrollbar off, long entries are cut at the right edge instead of widening the
        // list.
        jscrlpnGrades.setPreferredSize( new java.awt.Dimension(60, 20) );
        jscrlpnGrades.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        
        jpnlGrades.add(jscrlpnGrades);
        jpnlSetupPanels1.add(jpnlGrades);
    }
    
    /**
     * Same pattern as makeGradeList, loading the "gender" section of Manual.txt; the OK handler
     * uses the first character of each checked entry as its code.
     */
    private void makeGenderList() {
        System.out.println("make gender list");
        jpnlGender = new JPanel();
        jpnlGender.setBorder(new TitledBorder(new EtchedBorder(), "Gender", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", java.awt.Font.BOLD, 11), java.awt.Color.black));
        lstmdlGender = new DefaultListModel();
        jlstGender = new CheckList(lstmdlGender);
        boxLoader = new seFrameLoader("Manual.txt");
        boxLoader.loadList(jlstGender,lstmdlGender,"gender");
        jlstGender = new CheckList(createData(lstmdlGender));
        jlstGender.addListSelectionListener(this);
        addListListener(jlstGender, 1);
        jscrlpnGender = new JScrollPane(jlstGender);
        jpnlGender.setLayout(new GridLayout(1,4));
        jscrlpnGender.setViewportView(jlstGender);
        
        jscrlpnGender.setPreferredSize( new java.awt.Dimension(60, 20) );
        jscrlpnGender.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        
        jpnlGender.add(jscrlpnGender);
        jpnlSetupPanels1.add(jpnlGender);
    }
    
    /**
     * Same pattern, loading the "jcmbbxRace" section of spedManual.txt. The OK handler needs each
     * entry to begin with a digit, which it uses as a row index into a translation table.
     */
    private void makeRaceList() {
        System.out.println("make race list");
        jpnlRace = new JPanel();
        jpnlRace.setBorder(new TitledBorder(new EtchedBorder(), "Race", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", java.awt.Font.BOLD, 11), java.awt.Color.black));
        jscrlpnRace = new JScrollPane();
        jpnlRace.setLayout(new GridLayout(1,4));
        lstmdlRace = new DefaultListModel();
        jlstRace = new CheckList(lstmdlRace);
        boxLoader = new seFrameLoader("spedManual.txt");
        boxLoader.loadList(jlstRace,lstmdlRace,"jcmbbxRace");
        jlstRace = new CheckList(createData(lstmdlRace));
        jlstRace.addListSelectionListener(this);
        addListListener(jlstRace, 0);
        jscrlpnRace.setViewportView(jlstRace);
        
        jscrlpnRace.setPreferredSize( new java.awt.Dimension(60, 20) );
        jscrlpnRace.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        
        jpnlRace.add(jscrlpnRace);
        jpnlSetupPanels1.add(jpnlRace);
    }
    
    /**
     * Builds a CheckNodeTreePanel from the "exception" section of spedManual.txt with an empty
     * first value. The OK handler reads the text of its textArea and splits it on ';' into
     * two-character codes.
     */
    private void makeExceptTree() {
        System.out.println("make except tree");
        String firstValue = "";
        String[] fieldS = { firstValue };
        
        jpnlExcept = new CheckNodeTreePanel(firstValue,"exception","spedManual.txt", "Exceptionalities:",fieldS);
        jpnlExcept.setBorder(new TitledBorder(new EtchedBorder(), "Exceptionality", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", java.awt.Font.BOLD, 11), java.awt.Color.black));
        jpnlSetupPanels1.add(jpnlExcept);
    }
    
    /**
     * Fills the school list from the caller's spedSchoolVector instead of a file. It shares
     * jpnlSchool and jlstSchool with makeSchoolList, so the OK handler reads jlstSchool for both
     * the bschool and bschoolSPED branches.
     */
    private void makeSchoolSpedList() {
        System.out.println("make school sped list");
        jpnlSchool = new JPanel();
        jpnlSchool.setBorder(new TitledBorder(new EtchedBorder(), "School", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", java.awt.Font.BOLD, 11), java.awt.Color.black));
        jscrlpnSchool = new JScrollPane();
        jpnlSchool.setLayout(new GridLayout(1,4));
        lstmdlSchool = new DefaultListModel();
        
        // Each vector element's toString is the list text, and its first six characters become the
        // school code in the OK handler.
        for (int i=0; i<spedSchoolVector.size(); i++) {
            lstmdlSchool.addElement(spedSchoolVector.get(i));
        }
        
        jlstSchool = new CheckList(createData(lstmdlSchool));
        jlstSchool.addListSelectionListener(this);
        addListListener(jlstSchool, 7);
        jscrlpnSchool.setViewportView(jlstSchool);
        
        jscrlpnSchool.setPreferredSize( new java.awt.Dimension(60, 20) );
        jscrlpnSchool.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        
        jpnlSchool.add(jscrlpnSchool);
        jpnlSetupPanels1.add(jpnlSchool);
    }//makeSchoolSPEDList
    
    /**
     * Same as makeSchoolSpedList but fed from schoolVector and laid out as a single cell; checked
     * schools become six-character stschool codes in optStuQuery.
     */
    private void makeSchoolList() {
        System.out.println("make school list");
        jpnlSchool = new JPanel();
        jpnlSchool.setBorder(new TitledBorder(new EtchedBorder(), "School", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", java.awt.Font.BOLD, 11), java.awt.Color.black));
        jscrlpnSchool = new JScrollPane();
        jpnlSchool.setLayout(new GridLayout(1,1));
        lstmdlSchool = new DefaultListModel();
        
        for (int i=0; i<schoolVector.size(); i++) {
            lstmdlSchool.addElement(schoolVector.get(i));
        }
        
        jlstSchool = new CheckList(createData(lstmdlSchool));
        jlstSchool.addListSelectionListener(this);
        addListListener(jlstSchool, 7);
        jscrlpnSchool.setViewportView(jlstSchool);
        
        jscrlpnSchool.setPreferredSize( new java.awt.Dimension(60, 20) );
        jscrlpnSchool.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        
        jpnlSchool.add(jscrlpnSchool);
        jpnlSetupPanels1.add(jpnlSchool);
    }//makeSchoolList
    
    /**
     * Builds the "Eval From"/"Eval Thru" pair of text fields; the user types dates or
     * double-clicks to pick them through showDate, and the OK handler turns '/' into '-'.
     */
    private void makeMonthField() {
        System.out.println("make month field");
        jpnlMonth = new JPanel();
        jlblMonthFrom = new JLabel();
        jtxtfldMonthFrom = new JTextField();
        jlblMonthTo = new JLabel();
        jtxtfldMonthTo = new JTextField();
        
        jpnlMonth.setLayout(new GridLayout(1,4));
        jlblMonthFrom.setText("Eval From:");
        jpnlMonth.add(jlblMonthFrom);
        jpnlMonth.add(jtxtfldMonthFrom);
        
        jlblMonthTo.setText("Eval Thru:");
        jlblMonthTo.setForeground( java.awt.Color.black );
        jlblMonthFrom.setForeground( java.awt.Color.black );
        jpnlMonth.add(jlblMonthTo);
        jpnlMonth.add(jtxtfldMonthTo);
        jpnlSetupPanels1.add(jpnlMonth);
    }
    
    /**
     * Same pair of fields as makeMonthField with "Disc" labels. Both methods write the same
     * fields, so the OK handler filters on the same date column for either flag.
     */
    private void makeDiscMonthField() {
        System.out.println("make the disciplin month field");
        jpnlMonth = new JPanel();
        jlblMonthFrom = new JLabel();
        jtxtfldMonthFrom = new JTextField();
        jlblMonthTo = new JLabel();
        jtxtfldMonthTo = new JTextField();
        
        jpnlMonth.setLayout(new GridLayout(1,4));
        jlblMonthFrom.setText("Disc From:");
        jpnlMonth.add(jlblMonthFrom);
        jpnlMonth.add(jtxtfldMonthFrom);
        
        jlblMonthTo.setText("Disc Thru:");
        jlblMonthTo.setForeground( java.awt.Color.black );
        jlblMonthFrom.setForeground( java.awt.Color.black );
        jpnlMonth.add(jlblMonthTo);
        jpnlMonth.add(jtxtfldMonthTo);
        jpnlSetupPanels1.add(jpnlMonth);
    }
    
    /**
     * Same pattern, loading the "placement" section of spedManual.txt; checked entries become
     * two-character seplacesrvdetermcode codes added to both optQuery and optSpedQuery.
     */
    private void makePlacementList() {
        System.out.println("make placement list");
        jpnlPlacement = new JPanel();
        jpnlPlacement.setBorder(new TitledBorder(new EtchedBorder(), "Placement", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", java.awt.Font.BOLD, 11), java.awt.Color.black));
        jscrlpnPlacement = new JScrollPane(jlstPlacement);
        lstmdlPlacement = new DefaultListModel();
        jlstPlacement = new CheckList(lstmdlPlacement);
        boxLoader = new seFrameLoader("spedManual.txt");
        boxLoader.loadList(jlstPlacement,lstmdlPlacement,"placement");
        jlstPlacement = new CheckList(createData(lstmdlPlacement));
        jlstPlacement.addListSelectionListener(this);
        addListListener(jlstPlacement, 3);
        jpnlPlacement.setLayout(new GridLayout(1,4));
        jscrlpnPlacement.setViewportView(jlstPlacement);
        
        jscrlpnPlacement.setPreferredSize( new java.awt.Dimension(60, 20) );
        jscrlpnPlacement.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        
        jpnlPlacement.add(jscrlpnPlacement);
        jpnlSetupPanels1.add(jpnlPlacement);
    }
    
    /**
     * Same pattern, loading the "esypeligibility" section of spedManual.txt; each checked
     * two-character code is tested against five eligibility columns in optSpedQuery.
     */
    private void makeEligList() {
        System.out.println("make esyp list");
        jpnlElig = new JPanel();
        jpnlElig.setLayout(new GridLayout(1,4));
        jpnlElig.setBorder(new TitledBorder(new EtchedBorder(), "ESYP Eligibility", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", java.awt.Font.BOLD, 11), java.awt.Color.black));
        jscrlpnElig = new JScrollPane();
        lstmdlElig = new DefaultListModel();
        jlstElig = new CheckList(lstmdlElig);
        boxLoader = new seFrameLoader("spedManual.txt");
        boxLoader.loadList(jlstElig,lstmdlElig,"esypeligibility");
        jlstElig = new CheckList(createData(lstmdlElig));
        jlstElig.addListSelectionListener(this);
        addListListener(jlstElig, 6);
        jscrlpnElig.setViewportView(jlstElig);
        
        jscrlpnElig.setPreferredSize( new java.awt.Dimension(60, 20) );
        jscrlpnElig.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        
        jpnlElig.add(jscrlpnElig);
        jpnlSetupPanels1.add(jpnlElig);
    }
    
    /**
     * Same pattern, loading the "supservicesprovided" section of spedManual.txt; each checked
     * two-character code is tested against six service-code columns in the OK handler.
     */
    private void makeServiceList() {
        System.out.println("make service list");
        jpnlServ = new JPanel();
        jpnlServ.setLayout(new GridLayout(1,4));
        jpnlServ.setBorder(new TitledBorder(new EtchedBorder(), "Services", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", java.awt.Font.BOLD, 11), java.awt.Color.black));
        jscrlpnServ = new JScrollPane();
        lstmdlServ = new DefaultListModel();
        jlstServ = new CheckList(lstmdlServ);
        boxLoader = new seFrameLoader("spedManual.txt");
        boxLoader.loadList(jlstServ,lstmdlServ,"supservicesprovided");
        jlstServ = new CheckList(createData(lstmdlServ));
        jlstServ.addListSelectionListener(this);
        addListListener(jlstServ, 4);
        jscrlpnServ.setViewportView(jlstServ);
        
        jscrlpnServ.setPreferredSize( new java.awt.Dimension(60, 20) );
        jscrlpnServ.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        
        jpnlServ.add(jscrlpnServ);
        jpnlSetupPanels1.add(jpnlServ);
    }
    
    /**
     * Adds six cells to the two-column lower grid: two empty, the label-plus-combo panel, three
     * empty. That fills three rows with the combo in the left cell of the middle row, which
     * matches the three rows per combo counted in the constructor.
     */
    private void makeComboProv() {
        System.out.println("make prov combo");
        jpnlServProSSN = new JPanel();
        jlblServProFrom = new JLabel();
        
        jpnlServProSSN.setLayout(new GridLayout(1,2));
        jlblServProFrom.setText("Provider SSN :");
        jpnlServProSSN.add(jlblServProFrom);
        jpnlServProSSN.add(jcmbbxServProFrom);
        jlblServProFrom.setForeground( java.awt.Color.black );
        
        jpnlSetupPanels2.add(new JPanel());
        jpnlSetupPanels2.add(new JPanel());
        jpnlSetupPanels2.add(jpnlServProSSN);
        jpnlSetupPanels2.add(new JPanel());
        jpnlSetupPanels2.add(new JPanel());
        jpnlSetupPanels2.add(new JPanel());
    }//makeComboProv
    
    /**
     * Same six-cell layout as makeComboProv around jcmbbxCoordFrom, labelled "Coord SSN:".
     */
    private void makeComboCoor() {
        System.out.println("make eval coor combo");
        jpnlCoordSSN = new JPanel();
        jlblCoordFrom = new JLabel();
        
        jpnlCoordSSN.setLayout(new GridLayout(1,2));
        jlblCoordFrom.setText("Coord SSN:");
        jpnlCoordSSN.add(jlblCoordFrom);
        jpnlCoordSSN.add(jcmbbxCoordFrom);
        jlblCoordFrom.setForeground( java.awt.Color.black );
        
        jpnlSetupPanels2.add(new JPanel());
        jpnlSetupPanels2.add(new JPanel());
        jpnlSetupPanels2.add(jpnlCoordSSN);
        jpnlSetupPanels2.add(new JPanel());
        jpnlSetupPanels2.add(new JPanel());
        jpnlSetupPanels2.add(new JPanel());
    }//make eval coor
    
    /**
     * Same six-cell layout around jcmbbxTeachAllFrom; the OK handler matches its value against the
     * special-teacher and support-provider columns.
     */
    private void makeComboTeachAll() {
        System.out.println("make teacher and provider only combo");
        jpnlTeachAllSSN = new JPanel();
        jlblTeachAllFrom = new JLabel();
        
        jpnlTeachAllSSN.setLayout(new GridLayout(1,2));
        jlblTeachAllFrom.setText("Teacher SSN:");
        jpnlTeachAllSSN.add(jlblTeachAllFrom);
        jpnlTeachAllSSN.add(jcmbbxTeachAllFrom);
        jlblTeachAllFrom.setForeground( java.awt.Color.black );
        
        jpnlSetupPanels2.add(new JPanel());
        jpnlSetupPanels2.add(new JPanel());
        jpnlSetupPanels2.add(jpnlTeachAllSSN);
        jpnlSetupPanels2.add(new JPanel());
        jpnlSetupPanels2.add(new JPanel());
        jpnlSetupPanels2.add(new JPanel());
    }//makeComboTeachAll
    
    /**
     * Same six-cell layout around jcmbbxTeachFrom; its value filters only optQuery on the
     * special-teacher column.
     */
    private void makeComboTeach() {
        System.out.println("make teach combo");
        jpnlTeachSSN = new JPanel();
        jlblTeachFrom = new JLabel();
        
        jpnlTeachSSN.setLayout(new GridLayout(1,2));
        jlblTeachFrom.setText("Teacher SSN :");
        jpnlTeachSSN.add(jlblTeachFrom);
        jpnlTeachSSN.add(jcmbbxTeachFrom);
        jlblTeachFrom.setForeground( java.awt.Color.black );
        
        jpnlSetupPanels2.add(new JPanel());
        jpnlSetupPanels2.add(new JPanel());
        jpnlSetupPanels2.add(jpnlTeachSSN);
        jpnlSetupPanels2.add(new JPanel());
        jpnlSetupPanels2.add(new JPanel());
        jpnlSetupPanels2.add(new JPanel());
    }//makeComboTeach
    
    /**
     * Same six-cell layout around jcmbbxEsypProFrom; its value is matched against six ESYP
     * provider columns.
     */
    private void makeComboEsyp() {
        System.out.println("make esyp prov combo");
        jpnlEsypProSSN = new JPanel();
        jlblEsypProFrom = new JLabel();
        
        jpnlEsypProSSN.setLayout(new GridLayout(1,2));
        jlblEsypProFrom.setText("Provider SSN :");
        jpnlEsypProSSN.add(jlblEsypProFrom);
        jpnlEsypProSSN.add(jcmbbxEsypProFrom);
        jlblEsypProFrom.setForeground( java.awt.Color.black );
        
        jpnlSetupPanels2.add(new JPanel());
        jpnlSetupPanels2.add(new JPanel());
        jpnlSetupPanels2.add(jpnlEsypProSSN);
        jpnlSetupPanels2.add(new JPanel());
        jpnlSetupPanels2.add(new JPanel());
        jpnlSetupPanels2.add(new JPanel());
    }//makeESYPProv
    
    /**
     * Same six-cell layout around jcmbbxCompleteFrom. It writes the same jpnlTeachSSN and
     * jlblTeachFrom fields as makeComboTeach, so when both flags are set those fields end up
     * holding this panel.
     */
    private void makeComboComplete() {
        System.out.println("make complete caseload ssn combo");
        jpnlTeachSSN = new JPanel();
        jlblTeachFrom = new JLabel();
        
        jpnlTeachSSN.setLayout(new GridLayout(1,2));
        jlblTeachFrom.setText("Teacher SSN :");
        jpnlTeachSSN.add(jlblTeachFrom);
        jpnlTeachSSN.add(jcmbbxCompleteFrom);
        jlblTeachFrom.setForeground( java.awt.Color.black );
        
        jpnlSetupPanels2.add(new JPanel());
        jpnlSetupPanels2.add(new JPanel());
        jpnlSetupPanels2.add(jpnlTeachSSN);
        jpnlSetupPanels2.add(new JPanel());
        jpnlSetupPanels2.add(new JPanel());
        jpnlSetupPanels2.add(new JPanel());
    }//makeComboComplete
    
    /**
     * Makes one checkbox per option name, each in its own one-cell panel appended to the lower
     * grid after any combo cells, so box i sits in reading order and its state becomes
     * optionSettings[i] on OK.
     */
    private void moreInitComponents() {
        jCheckBox = new JCheckBox[numOptions];
        jpnlOpt = new JPanel[numOptions];
        for (int i=0; i<numOptions; i++) {
            jCheckBox[i] = new JCheckBox();
            jpnlOpt[i] = new JPanel();
            jpnlOpt[i].setLayout(new GridLayout(1,1));
            jCheckBox[i].setText(optionNames[i]);
            jpnlOpt[i].add(jCheckBox[i]);
            jpnlSetupPanels2.add(jpnlOpt[i]);
            
            // The checkboxes listen to mouse clicks only in complete-caseload mode, so the
            // unchecking rules in mouseClicked apply only then.
            if (teacherComp) {
                jCheckBox[i].addMouseListener(this);
            }
        }//for
    }
    
    /**
     * Fills both combos from the same bookmark section of the named file through its own
     * seFrameLoader, leaving the boxLoader field untouched.
     */
    public void getManualData(JComboBox box1, JComboBox box2,String bookmark, String filename) {
        seFrameLoader boxLoader = new seFrameLoader(filename);
        boxLoader.loadBox(box1, bookmark);
        boxLoader.loadBox(box2, bookmark);
    }
    
    /**
     * Builds the frame: heading at the top, OK and Cancel at the bottom, and the panel for both
     * grids in the centre. The one-element checkbox arrays let numOptions 0 still show a single
     * explanatory checkbox.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jlblSetup = new JLabel();
        jpnlSetupControls = new JPanel();
        jbtnOK = new JButton();
        jbtnCancel = new JButton();
        jpnlSetupPanels = new JPanel();
        jpnlSetupPanels1 = new JPanel();
        jpnlSetupPanels2 = new JPanel();
        
        jpnlOpt = new JPanel[1];
        jCheckBox = new JCheckBox[1];
        jpnlOpt[0] = new JPanel();
        jCheckBox[0] = new JCheckBox();
        
        // Closing the window goes to closeDialog, which disposes without setting cancel and
        // without running the OK logic, so the query strings keep their initial empty values.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        }
        );
        
        jlblSetup.setText("Select ranges and options.");
        getContentPane().add(jlblSetup, BorderLayout.NORTH);
        
        jbtnOK.setText("OK");
        jbtnOK.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnOKActionPerformed(evt);
            }
        }
        );
        
        jpnlSetupControls.add(jbtnOK);
        
        jbtnCancel.setText("Cancel");
        jbtnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnCancelActionPerformed(evt);
            }
        }
        );
        
        jpnlSetupControls.add(jbtnCancel);
        
        getContentPane().add(jpnlSetupControls, BorderLayout.SOUTH);
        
        // otherOpts is still 0 here, so this gives numOptions rows (or none); the constructor
        // replaces the layout with two rows anyway.
        jpnlSetupPanels.setLayout(new GridLayout(numOptions+otherOpts,1));
        
        // With no options the lower grid shows one checkbox whose text says so; moreInitComponents
        // then adds nothing, since its arrays have length 0.
        if (numOptions == 0) {
            jpnlOpt[0].setLayout(new GridLayout(1,1));
            jCheckBox[0].setText("No options for this report");
            jpnlOpt[0].add(jCheckBox[0]);
            jpnlSetupPanels2.add(jpnlOpt[0]);
        }
        
        getContentPane().add(jpnlSetupPanels, BorderLayout.CENTER);
    }//GEN-END:initComponents
    
    /**
     * Sets cancel for the caller and disposes. The query strings and code vectors stay as they
     * were, which is empty, since OK never ran.
     */
    private void jbtnCancelActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jbtnCancelActionPerformed
        
        if (numOptions != 0) {
            optionSettings = new boolean[1];
            optionSettings[0] = false;
        }
        
        cancel = true;
        setVisible(false);
        dispose();
    }//GEN-LAST:event_jbtnCancelActionPerformed
    
    /**
     * Reads every enabled control in a fixed order and appends to header and the three query
     * strings. Each section appends, so the fragments appear in this code order, and all of them
     * start with AND so the caller can put them after its own condition.
     */
    private void jbtnOKActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jbtnOKActionPerformed
        //set dialog controls to returnable values
        
        for (int i=0; i<numOptions; i++) {
            if (jCheckBox[i].isSelected()) {
                optionSettings[i] = true;
            } else {
                optionSettings[i] = false;
            }
        }//for
        
        // Pattern of the list sections: query opens with " AND ( ", temp joins one " field =
        // 'code' " term per checked entry with " OR ", and the header gets the label followed by
        // each code. Example: checked grades "03 x" and "04 y" append " AND (  stgrade = '03'  OR
        // stgrade = '04'  ) " and header " Grades = 03 04 ".
        String temp = "";
        String query = "";
        String end = "";
        
        // Each checked gender adds its first character to sexV and a one-character stgender term
        // to optStuQuery; sexV is never recreated, so it only grows.
        if (bgender) {
            header += " Sex = ";
            Object[] sexIndex = jlstGender.getSelectedValues();
            int numVals = sexIndex.length;
            query = " AND ( ";
            end = " ) ";
            temp = "";
            for (int i=0; i<numVals; i++) {
                // the first character is used as the gender code
                if (sexIndex[i].toString().length() > 1)
                sexV.add(sexIndex[i].toString().substring(0,1));
                else
                sexV.add(sexIndex[i].toString());
                    
                if (i == 0) {
                    temp = temp + saveLBoxStr(sexIndex[i].toString(), 1, "stgender", true);
                } else if (i > 0) {
                    temp = temp + " OR " + saveLBoxStr(sexIndex[i].toString(), 1, "stgender", true);
                }
            }//for
            // saveLBoxStr never returns an empty string, so temp is empty only when nothing is
            // checked; then no clause is added and the header shows BOTH instead of a list.
            if (temp.equals("")) {
                query = "";
                end = "";
            }
            
            if (numVals < 1) {
                header += "BOTH ";
            } else {
                query = query + temp + end;
            }
            
            optStuQuery = optStuQuery + query;
        }//if gender
        
        // Race codes come from the "RevTransRace" table of Manual.txt for stateMan; getArray's
        // result replaces the array sized by getTableSize.
        if (brace) {
            
            //declare translate class
            String filename = "Manual.txt";
            Translate transLoad = new Translate(filename, stateMan);
            String[][] transRace = new String[transLoad.getTableSize("RevTransRace")][2];
            
            transRace = transLoad.getArray("RevTransRace");
            
            header += " Race = ";
            Object[] rIndex = jlstRace.getSelectedValues();
            int numVals = rIndex.length;
            query = " AND ( ";
            end = " ) ";
            temp = "";
            
            // raceV, schoolV, gradeV, placeV and servV are recreated in their sections, so each
            // holds only the codes from this OK press.
            raceV = new Vector(1,1);
            
            for (int i=0; i<numVals; i++) {
                // the leading digit of the entry indexes the reverse race
                // translation table; the translated value is used as the code
                int num = (Integer.parseInt(rIndex[i].toString().substring(0,1)));
                String racet = transRace[num][1];
                if (racet.length() > 1)
                raceV.add(racet.substring(0,1));
                else
                raceV.add(racet);
                    
                if (i == 0) {
                    temp = temp + saveLBoxStr(racet, 1, "stethnic", true);
                } else if (i > 0) {
                    temp = temp + " OR " + saveLBoxStr(racet, 1, "stethnic", true);
                }
            }//for
            if (temp.equals("")) {
                query = "";
                end = "";
            }
            if (numVals < 1) {
                header += "ALL ";
            } else {
                query = query + temp + end;
            }
            
            optStuQuery = optStuQuery + query;
        }//if race
        
        // Checked schools give six-character stschool codes to schoolV and optStuQuery; entries of
        // six characters or fewer are used whole.
        if (bschool) {
            header += " School = ";
            Object[] sIndex = jlstSchool.getSelectedValues();
            int numVals = sIndex.length;
            query = " AND ( ";
            end = " ) ";
            temp = "";
            
            schoolV = new Vector(1,1);
            
            for (int i=0; i<numVals; i++) {
                // the first 6 characters are used as the school code
                if (sIndex[i].toString().length() > 6)
                schoolV.add(sIndex[i].toString().substring(0,6));
                else
                schoolV.add(sIndex[i].toString());
                
                if (i == 0) {
                    temp = temp + saveLBoxStr(sIndex[i].toString(), 6, "stschool", true);
                } else if (i > 0) {
                    temp = temp + " OR " + saveLBoxStr(sIndex[i].toString(), 6, "stschool", true);
                }
            }//for
            if (temp.equals("")) {
                query = "";
                end = "";
            }
            if (numVals < 1) {
                header += "ALL ";
            } else {
                query = query + temp + end;
            }
            optStuQuery = optStuQuery + query;
        }//if school
        
        // Reads the same jlstSchool list as the section above but writes seschool terms to
        // optSpedQuery and does not fill schoolV.
        if (bschoolSPED) {
            header += " School = ";
            Object[] sIndex = jlstSchool.getSelectedValues();
            int numVals = sIndex.length;
            query = " AND ( ";
            end = " ) ";
            temp = "";
            for (int i=0; i<numVals; i++) {
                if (i == 0) {
                    temp = temp + saveLBoxStr(sIndex[i].toString(), 6, "seschool", true);
                } else if (i > 0) {
                    temp = temp + " OR " + saveLBoxStr(sIndex[i].toString(), 6, "seschool", true);
                }
            }//for
            if (temp.equals("")) {
                query = "";
                end = "";
            }
            if (numVals < 1) {
                header += "ALL ";
            } else {
                query = query + temp + end;
            }
            optSpedQuery = optSpedQuery + query;
        }//if school
        
        // The typed text has '/' turned into '-' and quotes doubled; each non-empty bound adds an
        // inclusive secomprptdisspvdate limit to optQuery and optSpedQuery. Example: from "a/b/c"
        // gives "AND secomprptdisspvdate >= 'a-b-c' ".
        if (bmonth || bdmonth) {
            String monfrom = jtxtfldMonthFrom.getText();
            String monto = jtxtfldMonthTo.getText();
            
            // quotes are doubled so the typed text stays inside the SQL literal
            if (monfrom == null)
            monfrom = "";
            else
            monfrom = monfrom.replace('/','-').replace("'", "''");
                
            if (monto == null)
            monto = "";
            else
            monto = monto.replace('/','-').replace("'", "''");
            
            if (!monfrom.equals("")) {
                optQuery = optQuery + "AND secomprptdisspvdate >= '" + monfrom + "' ";
                optSpedQuery = optSpedQuery + "AND secomprptdisspvdate >= '" + monfrom + "' ";
            }
            
            if (!monto.equals("")) {
                optQuery = optQuery + "AND secomprptdisspvdate <= '" + monto + "' ";
                optSpedQuery = optSpedQuery + "AND secomprptdisspvdate <= '" + monto + "' ";
            }
            
            // Both bounds are stored even when empty, so getSelectedDates always holds from at
            // index 0 and thru at index 1 after this branch runs.
            datesV.addElement(monfrom);
            datesV.addElement(monto);
        }//if month exists
        
        // Checked grades give two-character stgrade codes to gradeV and optStuQuery.
        if (bgrade) {
            
            header += " Grades = ";
            
            Object[] gradesIndex = jlstGrades.getSelectedValues();
            int numVals = gradesIndex.length;
            query = " AND ( ";
            end = " ) ";
            temp = "";
            
            gradeV = new Vector(1,1);
            
            for (int i=0; i<numVals; i++) {
                // the first 2 characters are used as the grade code
                if (gradesIndex[i].toString().length() > 2)
                gradeV.add(gradesIndex[i].toString().substring(0,2));
                else
                gradeV.add(gradesIndex[i].toString());
                
                if (i == 0) {
                    temp = temp + saveLBoxStr(gradesIndex[i].toString(), 2, "stgrade", true);
                } else if (i > 0) {
                    temp = temp + " OR " + saveLBoxStr(gradesIndex[i].toString(), 2, "stgrade", true);
                }
            }//for
            if (temp.equals("")) {
                query = "";
                end = "";
            }
            if (numVals < 1) {
                header += "ALL ";
            } else {
                query = query + temp + end;
            }
            optStuQuery = optStuQuery + query;
        }//if grade
        
        // The tree's text is trimmed and needs more than one character; otherwise the header shows
        // ALL and primeV is not replaced.
        if (bexcept) {
            header += " Exceptionality = ";
            String excS = makeString(jpnlExcept.textArea.getText().toString());
            query = " AND ( ";
            end = " ) ";
            temp = "";
            
            if (excS.length() > 1) {
                // Each code becomes a LIKE prefix match. Example: text "AB x;CD y" gives codes AB
                // and CD, adding " AND ( seextendedprimeexcept like 'AB%' OR seextendedprimeexcept
                // like 'CD%'  ) " and header "AB, CD".
                primeV = getSerExcept(excS);
                System.out.println("primeV = " + primeV);
                for (int i=0; i<primeV.size(); i++) {
                    
                    if (i==0) {
                        temp = "seextendedprimeexcept like '" + escapeQuotes(primeV.get(i).toString()) + "%' ";
                        header += primeV.get(i).toString();
                    } else if (i > 0) {
                        temp = temp + "OR seextendedprimeexcept like '" + escapeQuotes(primeV.get(i).toString()) + "%' ";
                        header += ", " + primeV.get(i).toString();
                    }
                }
                
                if (temp.equals("")) {
                    query = "";
                    end = "";
                } else {
                    query = query + temp + end;
                }
                
                optSpedQuery = optSpedQuery + query;
            } else {
                header += "ALL ";
            }
        }//if except
        
        // Placement codes of two characters are the only list filter appended to both optQuery and
        // optSpedQuery.
        if (bplacement) {
            header += " Placement = ";
            Object[] placementIndex = jlstPlacement.getSelectedValues();
            int numVals = placementIndex.length;
            query = " AND ( ";
            end = " ) ";
            temp = "";
            
            placeV = new Vector(1,1);
            
            for (int i=0; i<numVals; i++) {
                // the first 2 characters are used as the placement code
                if (placementIndex[i].toString().length() > 2)
                placeV.add(placementIndex[i].toString().substring(0,2));
                else
                placeV.add(placementIndex[i].toString());
                
                if (i == 0) {
                    temp = temp + saveLBoxStr(placementIndex[i].toString(), 2, "seplacesrvdetermcode", true);
                } else if (i > 0) {
                    temp = temp + " OR " + saveLBoxStr(placementIndex[i].toString(), 2, "seplacesrvdetermcode", true);
                }
            }//for
            if (temp.equals("")) {
                query = "";
                end = "";
            }
            if (numVals < 1) {
                header += "ALL ";
            } else {
                query = query + temp + end;
            }
            optQuery = optQuery + query;
            optSpedQuery = optSpedQuery + query;
        }//if placement
        
        // Each checked two-character code becomes six OR terms, one for each of the columns
        // sesupspservcode1 to sesupspservcode6. Only the first term passes true for addToHeader,
        // so each code appears once in the header.
        if (bservice) {
            header += " Service = ";
            Object[] rIndex = jlstServ.getSelectedValues();
            int numVals = rIndex.length;
            query = " AND ( ";
            end = " ) ";
            temp = "";
            
            servV = new Vector(1,1);
            
            for (int i=0; i<numVals; i++) {
                // the first 2 characters are used as the service code
                if (rIndex[i].toString().length() > 2)
                servV.add(rIndex[i].toString().substring(0,2));
                else
                servV.add(rIndex[i].toString());
                
                if (i == 0) {
                    temp += saveLBoxStr(rIndex[i].toString(), 2, "sesupspservcode1", true);
                    temp += " OR " + saveLBoxStr(rIndex[i].toString(), 2, "sesupspservcode2", false);
                    temp += " OR " + saveLBoxStr(rIndex[i].toString(), 2, "sesupspservcode3", false);
                    temp += " OR " + saveLBoxStr(rIndex[i].toString(), 2, "sesupspservcode4", false);
                    temp += " OR " + saveLBoxStr(rIndex[i].toString(), 2, "sesupspservcode5", false);
                    temp += " OR " + saveLBoxStr(rIndex[i].toString(), 2, "sesupspservcode6", false);
                } else if (i > 0) {
                    temp += " OR " + saveLBoxStr(rIndex[i].toString(), 2, "sesupspservcode1", true);
                    temp += " OR " + saveLBoxStr(rIndex[i].toString(), 2, "sesupspservcode2", false);
                    temp += " OR " + saveLBoxStr(rIndex[i].toString(), 2, "sesupspservcode3", false);
                    temp += " OR " + saveLBoxStr(rIndex[i].toString(), 2, "sesupspservcode4", false);
                    temp += " OR " + saveLBoxStr(rIndex[i].toString(), 2, "sesupspservcode5", false);
                    temp += " OR " + saveLBoxStr(rIndex[i].toString(), 2, "sesupspservcode6", false);
                }
                // Set inside the loop, so ServiceB becomes true only when at least one service is
                // checked; with none checked it keeps its constructor value.
                ServiceB = true;
                if (temp.equals("")) {
                    query = "";
                    end = "";
                }
            }//for
            if (temp.equals("")) {
                query = "";
                end = "";
            }
            if (numVals < 1) {
                header += "ALL ";
            } else {
                query = query + temp + end;
            }
        }//if service
        
        // Like the service section but over the five columns seesypeligcrit1 to seesypeligcrit5,
        // writing to optSpedQuery only; no code vector is kept.
        if (belig) {
            header += " ESYP Eligibility Criteria = ";
            Object[] rIndex = jlstElig.getSelectedValues();
            int numVals = rIndex.length;
            query = " AND ( ";
            end = " ) ";
            temp = "";
            
            for (int i=0; i<numVals; i++) {
                if (i == 0) {
                    temp += saveLBoxStr(rIndex[i].toString(), 2, "seesypeligcrit1", true);
                    temp += " OR " + saveLBoxStr(rIndex[i].toString(), 2, "seesypeligcrit2", false);
                    temp += " OR " + saveLBoxStr(rIndex[i].toString(), 2, "seesypeligcrit3", false);
                    temp += " OR " + saveLBoxStr(rIndex[i].toString(), 2, "seesypeligcrit4", false);
                    temp += " OR " + saveLBoxStr(rIndex[i].toString(), 2, "seesypeligcrit5", false);
                } else if (i > 0) {
                    temp += " OR " + saveLBoxStr(rIndex[i].toString(), 2, "seesypeligcrit1", true);
                    temp += " OR " + saveLBoxStr(rIndex[i].toString(), 2, "seesypeligcrit2", false);
                    temp += " OR " + saveLBoxStr(rIndex[i].toString(), 2, "seesypeligcrit3", false);
                    temp += " OR " + saveLBoxStr(rIndex[i].toString(), 2, "seesypeligcrit4", false);
                    temp += " OR " + saveLBoxStr(rIndex[i].toString(), 2, "seesypeligcrit5", false);
                }
            }//for
            if (temp.equals("")) {
                query = "";
                end = "";
            }
            if (numVals < 1) {
                header += "ALL ";
            } else {
                query = query + temp + end;
            }
            optSpedQuery = optSpedQuery + query;
        }//if esypelig
        
        // Combo items are read as display text ending in a nine-character identifier. Example:
        // "Name Here 123456789" gives coordfrom "123456789" and, off index 0, empname "Name Here"
        // with ssnSearch true. Index 0 gives nine zeros and adds no clause.
        if (bcoord) {
            String coordfrom     = (String)jcmbbxCoordFrom.getSelectedItem();
            String coordfName  = coordfrom;
                // The combo needs a selected item: its length is taken before the null test on the
                // next line.
                int slen           = coordfrom.length();
            if (coordfrom != null && slen > 9) {
                coordfrom = coordfrom.substring(slen-9);
                System.out.print("coordfrom=" + coordfrom + "|");
                // servProvFrom and ProviderB are set whenever the item is longer than nine
                // characters, even when index 0 is selected.
                servProvFrom = coordfrom;
                ProviderB = true;
            }
            int idxfrom = jcmbbxCoordFrom.getSelectedIndex();
            if (idxfrom == 0) {
                coordfrom = "000000000";
            } else {
                // user selected name, make string search for it
                if (coordfName != null) {
                    ssnSearch = true;
                    coordfName = coordfName.trim();
                    if (slen > 9)
                    empname = coordfName.substring(0, slen - 9);
                    else
                    empname = coordfName;
                        
                    empname = empname.trim();
                    System.out.println("  empname=" + empname + "|");
                }
            }
            coordfrom = escapeQuotes(coordfrom);
            // With option 7 checked and options 2 to 6 unchecked, the identifier must match the
            // special teacher or any support-provider column; with one of 2 to 6 also checked, the
            // evaluation coordinator column joins the OR. With option 7 unchecked only
            // seevalcoornum is tested. This needs at least eight option checkboxes.
            if (optionSettings[7]) {
                if (!(optionSettings[2] || optionSettings[3] || optionSettings[4] || optionSettings[5]
                || optionSettings[6])) {
                    // match the special teacher or any support service provider
                    if (idxfrom != 0) {
                        optQuery = optQuery + "AND (sespecteachiepnum = '"
                        + coordfrom + "' OR sesupservprovnum1 = '" + coordfrom + "' "
                        + "OR sesupservprovnum1 = '" + coordfrom + "' "
                        + "OR sesupservprovnum2 = '" + coordfrom + "' "
                        + "OR sesupservprovnum3 = '" + coordfrom + "' "
                        + "OR sesupservprovnum4 = '" + coordfrom + "' "
                        + "OR sesupservprovnum5 = '" + coordfrom + "' "
                        + "OR sesupservprovnum6 = '" + coordfrom + "') ";
                        optSpedQuery = optSpedQuery + "AND (sespecteachiepnum = '"
                        + coordfrom + "' OR sesupservprovnum1 = '" + coordfrom + "' "
                        + "OR sesupservprovnum1 = '" + coordfrom + "' "
                        + "OR sesupservprovnum2 = '" + coordfrom + "' "
                        + "OR sesupservprovnum3 = '" + coordfrom + "' "
                        + "OR sesupservprovnum4 = '" + coordfrom + "' "
                        + "OR sesupservprovnum5 = '" + coordfrom + "' "
                        + "OR sesupservprovnum6 = '" + coordfrom + "') ";
                    } else {
                        optQuery = optQuery;
                        optSpedQuery = optSpedQuery;
                    }
                } else // also match the evaluation coordinator
                {
                    if (idxfrom != 0) {
                        optQuery = optQuery + "AND (seevalcoornum = '"
                        + coordfrom + "' " + "OR sespecteachiepnum = '"
                        + coordfrom + "' OR sesupservprovnum1 = '" + coordfrom + "' "
                        + "OR sesupservprovnum1 = '" + coordfrom + "' "
                        + "OR sesupservprovnum2 = '" + coordfrom + "' "
                        + "OR sesupservprovnum3 = '" + coordfrom + "' "
                        + "OR sesupservprovnum4 = '" + coordfrom + "' "
                        + "OR sesupservprovnum5 = '" + coordfrom + "' "
                        + "OR sesupservprovnum6 = '" + coordfrom + "') ";
                        optSpedQuery = optSpedQuery + "AND (seevalcoornum = '"
                        + coordfrom + "' " + "OR sespecteachiepnum = '"
                        + coordfrom + "' OR sesupservprovnum1 = '" + coordfrom + "' "
                        + "OR sesupservprovnum1 = '" + coordfrom + "' "
                        + "OR sesupservprovnum2 = '" + coordfrom + "' "
                        + "OR sesupservprovnum3 = '" + coordfrom + "' "
                        + "OR sesupservprovnum4 = '" + coordfrom + "' "
                        + "OR sesupservprovnum5 = '" + coordfrom + "' "
                        + "OR sesupservprovnum6 = '" + coordfrom + "') ";
                    } else {
                        optQuery = optQuery;
                        optSpedQuery = optSpedQuery;
                    }
                }
            } else if (idxfrom != 0) // evaluation coordinator only
            {
                optQuery = optQuery + "AND seevalcoornum = '" + coordfrom + "' " ;
                optSpedQuery = optSpedQuery + "AND seevalcoornum = '" + coordfrom + "' " ;
            } else {
                optQuery = optQuery;
                optSpedQuery = optSpedQuery;
            }
        }
        
        // Same item parsing as the coordinator branch, but off index 0 it always matches the
        // special-teacher or support-provider columns, and it sets servProvFrom from coordSsn, the
        // value before quotes are doubled.
        if (bteachAll) {
            String coordfrom     = (String)jcmbbxTeachAllFrom.getSelectedItem();
            String coordfName  = coordfrom;
                int slen           = coordfrom.length();
            if (coordfrom != null && slen > 9) {
                coordfrom = coordfrom.substring(slen-9);
                System.out.print("coordfrom=" + coordfrom + "|");
            }
            int idxfrom = jcmbbxTeachAllFrom.getSelectedIndex();
            if (idxfrom == 0) {
                coordfrom = "000000000";
            } else {
                // user selected name, make string search for it
                if (coordfName != null) {
                    ssnSearch = true;
                    coordfName = coordfName.trim();
                    if (slen > 9)
                    empname = coordfName.substring(0, slen - 9);
                    else
                    empname = coordfName;
                        
                    empname = empname.trim();
                    System.out.println("  empname=" + empname + "|");
                }
            }
            String coordSsn = coordfrom;
            coordfrom = escapeQuotes(coordfrom);
            if (idxfrom != 0) {
                optQuery = optQuery + "AND (sespecteachiepnum = '"
                + coordfrom + "' OR sesupservprovnum1 = '" + coordfrom + "' "
                + "OR sesupservprovnum1 = '" + coordfrom + "' "
                + "OR sesupservprovnum2 = '" + coordfrom + "' "
                + "OR sesupservprovnum3 = '" + coordfrom + "' "
                + "OR sesupservprovnum4 = '" + coordfrom + "' "
                + "OR sesupservprovnum5 = '" + coordfrom + "' "
                + "OR sesupservprovnum6 = '" + coordfrom + "') ";
                optSpedQuery = optSpedQuery + "AND (sespecteachiepnum = '"
                + coordfrom + "' OR sesupservprovnum1 = '" + coordfrom + "' "
                + "OR sesupservprovnum1 = '" + coordfrom + "' "
                + "OR sesupservprovnum2 = '" + coordfrom + "' "
                + "OR sesupservprovnum3 = '" + coordfrom + "' "
                + "OR sesupservprovnum4 = '" + coordfrom + "' "
                + "OR sesupservprovnum5 = '" + coordfrom + "' "
                + "OR sesupservprovnum6 = '" + coordfrom + "') ";
                
                servProvFrom = coordSsn;
                ProviderB = true;
            } else {
                optQuery = optQuery;
                optSpedQuery = optSpedQuery;
            }
        }
        // Only parses the coordinator combo and records servProvFrom, ProviderB, empname and
        // ssnSearch; no clause is added to either query.
        if (bcoord2) {
            String coordfrom     = (String)jcmbbxCoordFrom.getSelectedItem();
            String coordfName  = coordfrom;
                int slen           = coordfrom.length();
            if (coordfrom != null && slen > 9) {
                coordfrom = coordfrom.substring(slen-9);
                System.out.print("coordfrom=" + coordfrom + "|");
                servProvFrom = coordfrom;
                ProviderB = true;
            }
            int idxfrom = jcmbbxCoordFrom.getSelectedIndex();
            if (idxfrom == 0) {
                coordfrom = "000000000";
            } else {
                // user selected name, make string search for it
                if (coordfName != null) {
                    ssnSearch = true;
                    coordfName = coordfName.trim();
                    if (slen > 9)
                    empname = coordfName.substring(0, slen - 9);
                    else
                    empname = coordfName;
                        
                    empname = empname.trim();
                    System.out.println("  empname=" + empname + "|");
                }
            }
            optQuery = optQuery;
            optSpedQuery = optSpedQuery;
        }
        // Parses the coordinator combo like the branches above, then off index 0 adds only an
        // seevalcoornum match to both queries.
        if (bcoord3) {
            String coordfrom     = (String)jcmbbxCoordFrom.getSelectedItem();
            String coordfName  = coordfrom;
                int slen           = coordfrom.length();
            if (coordfrom != null && slen > 9) {
                coordfrom = coordfrom.substring(slen-9);
                System.out.print("coordfrom=" + coordfrom + "|");
                servProvFrom = coordfrom;
                ProviderB = true;
            }
            int idxfrom = jcmbbxCoordFrom.getSelectedIndex();
            if (idxfrom == 0) {
                coordfrom = "000000000";
            } else {
                // user selected name, make string search for it
                if (coordfName != null) {
                    ssnSearch = true;
                    coordfName = coordfName.trim();
                    if (slen > 9)
                    empname = coordfName.substring(0, slen - 9);
                    else
                    empname = coordfName;
                        
                    empname = empname.trim();
                    System.out.println("  empname=" + empname + "|");
                }
            }
            if (idxfrom != 0) {
                optSpedQuery = optSpedQuery + "AND (seevalcoornum = '" + escapeQuotes(coordfrom) + "') ";
                optQuery = optQuery + "AND (seevalcoornum = '" + escapeQuotes(coordfrom) + "') ";
            }
            optQuery = optQuery;
            optSpedQuery = optSpedQuery;
        }
        // Off index 0 the last nine characters filter optQuery alone on sespecteachiepnum and
        // become servProvFrom; ProviderB is not changed here.
        if (bteacher) {
            String teachfrom     = (String)jcmbbxTeachFrom.getSelectedItem();
            String teachfName  = teachfrom;
                int slen           = teachfrom.length();
            if (teachfrom != null && slen > 9) {
                teachfrom = teachfrom.trim();
                teachfrom = teachfrom.substring(slen-9);
            }
            int idxfrom = jcmbbxTeachFrom.getSelectedIndex();
            if (idxfrom == 0) {
                teachfrom = "000000000";
            }
            if (idxfrom != 0) {
                optQuery = optQuery + "AND sespecteachiepnum = '" + escapeQuotes(teachfrom) + "' ";
                
                servProvFrom = teachfrom;
            }
        }
        // Adds no query clause; it only records the selected identifier in servProvFrom, which is
        // nine zeros at index 0, and sets ProviderB only when a real identifier was chosen.
        if (teacherComp) {
            String teachfrom     = (String)jcmbbxCompleteFrom.getSelectedItem();
            String teachfName  = teachfrom;
                int slen           = teachfrom.length();
            if (teachfrom != null && slen > 9) {
                teachfrom = teachfrom.trim();
                teachfrom = teachfrom.substring(slen-9);
            }
            int idxfrom = jcmbbxCompleteFrom.getSelectedIndex();
            if (idxfrom == 0) {
                teachfrom = "000000000";
            }
            
            servProvFrom = teachfrom;
            
            if (servProvFrom != null && !servProvFrom.equals("") && !servProvFrom.equals("000000000")) {
                ProviderB = true;
            }
        }
        
        // Off index 0 the identifier must equal one of the six support-provider columns, in both
        // optQuery and optSpedQuery.
        if (bservprov) {
            String servfrom     = (String)jcmbbxServProFrom.getSelectedItem();
            String servfName  = servfrom;
                int slen           = servfrom.length();
            if (servfrom != null && servfrom.length() > 9) {
                servfrom = servfrom.trim();
                servfrom = servfrom.substring(slen-9);
            }
            int idxfrom = jcmbbxServProFrom.getSelectedIndex();
            if (idxfrom == 0) {
                servfrom = "000000000";
            }
            if (idxfrom != 0) {
                String servLit = escapeQuotes(servfrom);
                optQuery = optQuery +
                "AND ( (sesupservprovnum1 = '" + servLit + "') or "
                + " (sesupservprovnum2 = '" + servLit + "') or "
                + " (sesupservprovnum3 = '" + servLit + "') or "
                + " (sesupservprovnum4 = '" + servLit + "') or "
                + " (sesupservprovnum5 = '" + servLit + "') or "
                + " (sesupservprovnum6 = '" + servLit + "') ) ";
                optSpedQuery = optSpedQuery +
                "AND ( (sesupservprovnum1 = '" + servLit + "') or "
                + " (sesupservprovnum2 = '" + servLit + "') or "
                + " (sesupservprovnum3 = '" + servLit + "') or "
                + " (sesupservprovnum4 = '" + servLit + "') or "
                + " (sesupservprovnum5 = '" + servLit + "') or "
                + " (sesupservprovnum6 = '" + servLit + "') ) ";
                
                servProvFrom = servfrom;
                ProviderB = true;
            }
        } // bservprov
        
        // Same as the service-provider branch but over the six ESYP provider columns
        // seesypservprovrssn1 to seesypservprovrssn6.
        if (besypprov) {
            String esypfrom     = (String)jcmbbxEsypProFrom.getSelectedItem();
            String esypfName  = esypfrom;
                int slen           = esypfrom.length();
            if (esypfrom != null && esypfrom.length() > 9) {
                esypfrom = esypfrom.substring(slen-9);
            }
            int idxfrom = jcmbbxEsypProFrom.getSelectedIndex();
            if (idxfrom == 0) {
                esypfrom = "000000000";
            }
            if (idxfrom != 0) {
                String esypLit = escapeQuotes(esypfrom);
                optQuery = optQuery +
                "AND ( (seesypservprovrssn1 = '" + esypLit + "') or "
                + " (seesypservprovrssn2 = '" + esypLit + "') or "
                + " (seesypservprovrssn3 = '" + esypLit + "') or "
                + " (seesypservprovrssn4 = '" + esypLit + "') or "
                + " (seesypservprovrssn5 = '" + esypLit + "') or "
                + " (seesypservprovrssn6 = '" + esypLit + "') ) ";
                optSpedQuery = optSpedQuery +
                "AND ( (seesypservprovrssn1 = '" + esypLit + "') or "
                + " (seesypservprovrssn2 = '" + esypLit + "') or "
                + " (seesypservprovrssn3 = '" + esypLit + "') or "
                + " (seesypservprovrssn4 = '" + esypLit + "') or "
                + " (seesypservprovrssn5 = '" + esypLit + "') or "
                + " (seesypservprovrssn6 = '" + esypLit + "') ) ";
                
                servProvFrom = esypfrom;
                ProviderB = true;
            }
            
        } // besypprov
        // Prints the built queries, header and schools to standard output.
        System.out.println(optQuery);
        System.out.println(optStuQuery);
        System.out.println(optSpedQuery);
        System.out.println(header);
        System.out.println("schoolV = " + schoolV);
        // Hides and disposes after every field is set; for a modal dialog this returns control to
        // the caller's show(), which then reads the public fields and getters.
        setVisible(false);
        dispose();
    }//GEN-LAST:event_jbtnOKActionPerformed
    
    /**
     * Hides and disposes the dialog only, leaving cancel false and the query strings empty.
     */
    private void closeDialog(WindowEvent evt) {//GEN-FIRST:event_closeDialog
        setVisible(false);
        dispose();
    }//GEN-LAST:event_closeDialog
    
    /**
     * Checks and selects the entry at index through the list, then builds the same equality term
     * as the String overload from its first codelen characters and always adds the code to the
     * header; a null entry yields an empty string.
     */
    private String saveLBoxStr(int index, JList listname, int codelen, String field) {
        listname.setSelectedIndex(index);
        Object o = listname.getSelectedValue();
        String query = "";
        if (o != null) {
            String s = o.toString();
            String sub = s;
            if (sub.length() > codelen) {
                sub = sub.substring(0, codelen);
            }
            query = " " + field + " = '" + escapeQuotes(sub) + "' ";
            header += sub + " ";
        }
        
        return query;
    }
    
    /**
     * Truncates to codelen characters and doubles quotes. Example: "05 Fifth" with codelen 2 and
     * field stgrade gives " stgrade = '05' " and, when addToHeader is true, appends "05 " to
     * header.
     */
    private String saveLBoxStr(String value, int codelen, String field, boolean addToHeader) {
        String sub = value;
        if (value.length() > codelen) {
            sub = value.substring(0, codelen);
        }
        String query = " " + field + " = '" + escapeQuotes(sub) + "' ";
        if (addToHeader) {
            header += sub + " ";
        }
        
        return query;
    }
    
    /**
     * Passes the trimmed field text to GetADate and reads back UsersInputDate, reformats it with
     * FormatDate, and writes the result of MiscFunctions.makeDate with '/' separators back to the
     * field. Failures show an error dialog and carry on with an empty string, and a null result
     * also becomes empty.
     */
    public void showDate(JTextField datetxt) {
        //get text box date
        String curDateStr = datetxt.getText();
        if (curDateStr != null) {
            curDateStr = curDateStr.trim();
        }
        String newDateStr = "";
        //calendar input and results
        try {
            GetADate newDate = new GetADate(curDateStr);
            newDateStr = newDate.UsersInputDate;
        } catch (Exception e) {
            String message = "Could not find class GetADate";
            javax.swing.JOptionPane.showMessageDialog(null, message, "Error",
            javax.swing.JOptionPane.ERROR_MESSAGE);
        }
        
        if (newDateStr == null) {
            newDateStr = "";
        }
        //format date
        String formDateStr = "";
        try {
            FormatDate fd = new FormatDate(newDateStr);
            formDateStr = fd.returnFormattedDate;
        } catch (Exception e) {
            String message = "Could not find class FormatDate";
            javax.swing.JOptionPane.showMessageDialog(null, message, "Error",
            javax.swing.JOptionPane.ERROR_MESSAGE);
        }
        
        //build the display date with '/' separators
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
        datetxt.setText(finDateStr);
    }
    
    /**
     * Wraps each model entry's toString in a new unchecked CheckableItem, in model order; an empty
     * model gives an empty array.
     */
    private CheckableItem[] createData(DefaultListModel lstmdl) {
        Object[] obj = lstmdl.toArray();
        int n = obj.length;
        CheckableItem[] items = new CheckableItem[n];
        for (int i=0; i<n; i++) {
            items[i] = new CheckableItem(obj[i].toString());
        }//for
        
        return items;
    }
    
    /**
     * Installs the checkbox renderer, which expects CheckableItem values, allows multiple-interval
     * selection, and indents the cells by four pixels.
     */
    private void addListListener(CheckList tempList, int listNumber) {
        tempList.setCellRenderer(new CheckListRenderer());
        tempList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        tempList.setBorder(new EmptyBorder(0,4,0,0));
    }
    
    /**
     * The checked flag lives in this object, not in the JList selection, so it survives
     * handleListSelection clearing the selection after each click.
     */
    class CheckableItem {
        // stored in the JList's model; keeps the checked state of an entry
        
        private String str;
        private boolean isSelected;
        private Icon icon;
        
        public CheckableItem(String str) {
            this.str = str;
            isSelected = false;
        }
        
        public void setSelected(boolean b) {
            isSelected = b;
        }
        
        public boolean isSelected() {
            return isSelected;
        }
        
        public String toString() {
            return str;
        }
        
        public void setIcon(Icon icon) {
            this.icon = icon;
        }
        
        public Icon getIcon() {
            return icon;
        }
        
    }
    
    /**
     * A JList whose "selected" values are the checked CheckableItems. The array constructor wraps
     * the array in a read-only model (the form used with createData), the DefaultListModel one
     * also registers tooltips, and the no-arg one shows an empty model.
     */
    class CheckList extends JList
    implements javax.swing.Scrollable,
    javax.accessibility.Accessible,
    Cloneable {
        // list whose selection is kept in the CheckableItem objects of its model
        
        public CheckList() {
            super();
            setModel(new AbstractListModel() {
                public int getSize() {
                    return 0;
                }
                
                public Object getElementAt(int i) {
                    return "No Data Model";
                }
            }
            );
        }
        
        public CheckList(final Object listData[]) {
            super();
            setModel(new AbstractListModel() {
                public int getSize() {
                    return listData.length;
                }
                
                public Object getElementAt(int i) {
                    return listData[i];
                }
            }
            );
        }
        
        
        public CheckList(DefaultListModel dataModel) {
            super();
            if (dataModel == null) {
                throw new IllegalArgumentException("dataModel must be non null");
            }
            setModel(dataModel);
            
            ToolTipManager toolTipManager = ToolTipManager.sharedInstance();
            toolTipManager.registerComponent(this);
            
            setAutoscrolls(true);
            setOpaque(true);
            updateUI();
        }
        
        /**
         * Overrides the JList version to return the checked items in index order rather than the
         * Swing selection, which handleListSelection keeps empty; this is what the OK handler
         * reads. Entries that aren't CheckableItem are skipped, and nothing checked gives an empty
         * array.
         */
        public Object[] getSelectedValues() {
            Vector tempindices = new Vector(1,1);
            for (int i=0; i<this.getModel().getSize(); i++) {
                Object o = this.getModel().getElementAt(i);
                if (o instanceof CheckableItem) {
                    CheckableItem checkitem = (CheckableItem) o;
                    if (checkitem.isSelected()) {
                        tempindices.add(""+i);
                    }
                }
            }
            
            int[] sel_indices = new int[tempindices.size()];
            for (int i=0; i<tempindices.size(); i++) {
                sel_indices[i] = Integer.parseInt((String)tempindices.elementAt(i));
            }
            Object[] values = new Object[sel_indices.length];
            if(sel_indices.length<1) {
                Object[] values2 = new Object[0];
                return values2;
            }
            
            ListModel lm = this.getModel();
            for (int i=0; i<tempindices.size(); i++) {
                values[i]=lm.getElementAt(sel_indices[i]);
            }
            
            return values;
        }
        
        /**
         * Copies each check flag into temp at the same index and returns temp; temp must have at
         * least as many entries, all CheckableItems.
         */
        public CheckList copy(CheckList temp) {
            for (int i=0; i<this.getModel().getSize(); i++) {
                ((CheckableItem)temp.getModel().getElementAt(i)).setSelected(
                ((CheckableItem)this.getModel().getElementAt(i)).isSelected());
            }
            return temp;
        }
        
        /**
         * Like getSelectedValues but returns the indices of checked items in ascending order;
         * exposeList and CheckEditList rely on this to read check state.
         */
        public int[] getSelectedIndices() {
            Vector tempindices = new Vector(1,1);
            for (int i=0; i<this.getModel().getSize(); i++) {
                Object o = this.getModel().getElementAt(i);
                if (o instanceof CheckableItem) {
                    CheckableItem checkitem = (CheckableItem) o;
                    if (checkitem.isSelected()) {
                        tempindices.add(""+i);
                    }
                }
            }
            
            int[] sel_indices = new int[tempindices.size()];
            for (int i=0; i<tempindices.size(); i++) {
                sel_indices[i] = Integer.parseInt((String)tempindices.elementAt(i));
            }
            if(sel_indices.length<1) {
                int[] sel_indices2 = new int[0];
                return sel_indices2;
            }
            return sel_indices;
            
        }
        
        /**
         * Checks the item, repaints its cell, and makes index the only Swing selection. That
         * selection change notifies the list's ListSelectionListeners, which for the dialog's
         * lists means valueChanged runs.
         */
        public void setSelectedIndex(int index) {
            // set the cell object and then make sure the cell is recolored
            Object o = this.getModel().getElementAt(index);
            CheckableItem checkitem = (CheckableItem) o;
            checkitem.setSelected(true);
            
            Rectangle rect = getCellBounds(index, index);
            this.repaint(rect);
            this.getSelectionModel().setSelectionInterval(index,index);
            
        }
        
        /**
         * Unchecks an item only when both indices are equal; a wider range only removes the Swing
         * selection and leaves the check flags alone.
         */
        public void removeSelectionInterval(int index0, int index1) {
            // set the cell object and then make sure the cell is recolored
            int numitems2 = Math.max(index1,index0) - Math.min(index1,index0);
            if (numitems2 == 0) {
                Object o = this.getModel().getElementAt(index0);
                CheckableItem checkitem = (CheckableItem) o;
                checkitem.setSelected(false);
                
                Rectangle rect = getCellBounds(index0, index1);
                this.repaint(rect);
            }
            this.getSelectionModel().removeSelectionInterval(index0,index1);
        }
        
        /**
         * Unchecks every item, then checks each given index through setSelectedIndex. Each call
         * replaces the Swing selection, so afterwards it holds only the last index while the check
         * flags hold all of them.
         */
        public void setSelectedIndices(int[] indices) {
            javax.swing.ListSelectionModel sm = this.getSelectionModel();
            
            // reset any existing selected items based on selections in this selection Model
            // must reset all for instance where a list clears a selected item
            sm.clearSelection(); //removes all selected indices from selection model and recolors cells
            for (int i=0; i<this.getModel().getSize(); i++) {
                Object o = this.getModel().getElementAt(i);
                CheckableItem checkitem = (CheckableItem) o;
                checkitem.setSelected(false);
            }
            
            for (int i=0; i < indices.length; i++) {
                this.setSelectedIndex(indices[i]);
            }
            
        }
        
        
    }
    
    /**
     * Draws each cell with the inherited check and label components: the checkbox shows the item's
     * own flag, and the label shows its text, selection and focus. It casts every value to
     * CheckableItem.
     */
    class CheckListRenderer extends CheckRenderer implements ListCellRenderer {
        Icon commonIcon;
        
        public CheckListRenderer() {
            check.setBackground(UIManager.getColor("List.textBackground"));
            label.setForeground(UIManager.getColor("List.textForeground"));
            commonIcon = UIManager.getIcon("Tree.leafIcon");
        }
        
        /**
         * Returns this one renderer for every cell, so all state must be set on each call; nothing
         * from a previous cell may carry over.
         */
        public java.awt.Component getListCellRendererComponent(JList list,
        Object value,
        int index,
        boolean isSelected,
        boolean hasFocus) {
            
            setEnabled(list.isEnabled());
            check.setSelected(((CheckableItem)value).isSelected());
            
            label.setFont(list.getFont());
            label.setText(value.toString());
            label.setSelected(isSelected);
            label.setFocus(hasFocus);
            
            Icon icon = ((CheckableItem)value).getIcon();
            if (icon == null) { icon = commonIcon; }
            return this;
        }
    }
    
    /**
     * A separate frame showing a checkable copy of a list model; its OK pushes the differences
     * back to jlstOldList.
     */
    class CheckEditList extends JFrame {
        
        public DefaultListModel lstmdlNewList;
        public int[] newSelections;
        public CheckList jlstOldList;
        private JScrollPane jscrlpnNewList;
        public CheckList jlstNewList;
        private JPanel jpnlAddTop;
        private JLabel jlblAddTop;
        private JPanel jPanel1;
        private JButton jbtnAddStu;
        private JButton jbtnCancelStu;
        
        public CheckEditList(CheckList jlst, DefaultListModel dlm) {
            super();
            jlstOldList = jlst;
            lstmdlNewList = dlm;
            initComponents();
            pack();
        }
        
        private void initComponents() {//GEN-BEGIN:initComponents
            
            jscrlpnNewList = new JScrollPane(jlstNewList);
            // The new list is built from CheckableItem wrappers of lstmdlNewList, so its checks
            // start empty and don't mirror jlstOldList.
            jlstNewList = new CheckList(createData(lstmdlNewList));
            addListListener(jlstNewList, 0);
            jPanel1 = new JPanel();
            jbtnAddStu = new JButton();
            jbtnCancelStu = new JButton();
            jpnlAddTop = new JPanel();
            jlblAddTop = new JLabel();
            
            jlstNewList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            jscrlpnNewList.setViewportView(jlstNewList);
            
            getContentPane().add(jscrlpnNewList, BorderLayout.CENTER);
            
            jpnlAddTop.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
            
            jlblAddTop.setText("Edit list:");
            jpnlAddTop.add(jlblAddTop);
            
            getContentPane().add(jpnlAddTop, BorderLayout.NORTH);
            
            jbtnAddStu.setText("jButton1");
            jbtnAddStu.setLabel("OK");
            jbtnAddStu.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    jbtnAddStuActionPerformed(evt);
                }
            }
            );
            
            jPanel1.add(jbtnAddStu);
            
            jbtnCancelStu.setText("jButton2");
            jbtnCancelStu.setLabel("Cancel");
            jbtnCancelStu.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    jbtnCancelStuActionPerformed(evt);
                }
            }
            );
            
            jPanel1.add(jbtnCancelStu);
            
            getContentPane().add(jPanel1, BorderLayout.SOUTH);
            
        }//GEN-END:initComponents
        
        /**
         * Both loops call setSelectionInterval on the old list: where jlstOldList is one of the
         * dialog's lists wired to valueChanged, each call flips that entry's check. So newly
         * checked entries get checked, and entries dropped from the new list get unchecked.
         */
        private void jbtnAddStuActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jbtnAddStuActionPerformed
            newSelections = jlstNewList.getSelectedIndices();
            int[] oldSelections = jlstOldList.getSelectedIndices();
            
            Vector oldselected = new Vector(1,1);
            Vector newselected = new Vector(1,1);
            
            for (int i=0; i<oldSelections.length; i++) {
                oldselected.add("" + oldSelections[i]);
                System.out.println("oldSelection #" + i + "- index #" + oldSelections[i]);
            }
            
            for (int i=0; i<newSelections.length; i++) {
                newselected.add("" + newSelections[i]);
                System.out.println("newSelection #" + i + "- index #" + newSelections[i]);
            }
            
            // now go through every newselection to see if in oldselection.
            // if not, then select index in oldList, invisible to user, but gets set.
            
            for (int j=0; j<newselected.size(); j++) {
                if (oldselected.indexOf(newselected.elementAt(j)) == -1) {
                    jlstOldList.getSelectionModel().setSelectionInterval(newSelections[j], newSelections[j]);
                }
            }
            
            for (int i=0; i<oldselected.size(); i++) {
                if (newselected.indexOf(oldselected.elementAt(i)) == -1) {
                    System.out.println("deselection at index " + oldSelections[i]);
                    jlstOldList.getSelectionModel().setSelectionInterval(oldSelections[i], oldSelections[i]);
                }
            }
            
            hide();
        }//GEN-LAST:event_jbtnAddStuActionPerformed
        
        private void jbtnCancelStuActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jbtnCancelStuActionPerformed
            hide();
        }//GEN-LAST:event_jbtnCancelStuActionPerformed
        
    }
    
    /**
     * Turns null into "" and trims anything else, so callers can test with equals("") and
     * length().
     */
    private String makeString(String temp) {
        if (temp == null) {
            temp = "";
        } else {
            temp = temp.trim();
        }
        return temp;
    }//makeString
    
    /**
     * Doubling single quotes keeps a value inside its SQL literal. Example: a'b becomes a''b.
     * value must not be null.
     */
    private String escapeQuotes(String value) {
        // single quotes are doubled so the value stays inside the SQL literal
        return value.replace("'", "''");
    }
    
    /**
     * Splits on ';' and keeps the first two characters of each trimmed token. Example: "AB x; CD
     * y" gives [AB, CD]. StringTokenizer skips the empty tokens between adjacent ';', a blank
     * token is added as "", and a one-character token throws.
     */
    public Vector getSerExcept(String exceptsS) {
        // splits a ';'-separated exceptionality list into two-character codes
        StringTokenizer stk = new StringTokenizer(exceptsS,";");
        int len = stk.countTokens();
        Vector excV = new Vector(1,1);
        for (int ii = 0; ii < len; ii++) {
            String s = makeString(stk.nextToken());
            System.out.println(s);
            if (!s.equals("")) {
                s = s.substring(0,2);
            }
            excV.addElement(s);
        }
        return excV;
    }
    
    /**
     * Flips the check flag of every index in the current Swing selection, then removes those
     * indices so the next click on the same row fires again. Example: clicking an unchecked row 2
     * selects {2}, checks the item and clears the selection. The event caused by that clearing
     * finds the selection empty and returns early, so nothing is flipped back.
     */
    public void handleListSelection(CheckList list, javax.swing.event.ListSelectionEvent e) {
        
        int indexofchange;
        ListSelectionModel lsm = list.getSelectionModel();
        
        indexofchange = e.getFirstIndex();
        // The changed row's entry is fetched and cast, so the first index of the event must be a
        // valid row holding a CheckableItem.
        Object o = list.getModel().getElementAt(indexofchange);
        CheckableItem checkitem = (CheckableItem) o;
        int FirstIndex = e.getFirstIndex();
        int LastIndex = e.getLastIndex();
        
        if (lsm.isSelectionEmpty()) {
            return;
        } else {
            int minIndex = lsm.getMinSelectionIndex();
            int maxIndex = lsm.getMaxSelectionIndex();
            for (int i = minIndex; i <= maxIndex; i++) {
                if (lsm.isSelectedIndex(i)) {
                    Object o2 = list.getModel().getElementAt(i);
                    CheckableItem checkitem2 = (CheckableItem) o2;
                    if (checkitem2.isSelected()) {
                        checkitem2.setSelected(false);
                    } else {
                        // not selected yet, change to selected
                        checkitem2.setSelected(true);
                    }
                }
            } // for ()
            for (int i = minIndex; i <= maxIndex; i++) {
                if (lsm.isSelectedIndex(i)){
                    lsm.removeSelectionInterval(i,i);
                }
            }// for()
        } // fi ()	
    }
    
    /**
     * Ignores events while the selection is still adjusting, so a click or drag toggles once when
     * the mouse is released. Events from any source not listed are ignored, which includes lists
     * built by CheckEditList.
     */
    public void valueChanged(ListSelectionEvent lse) {
        if (!lse.getValueIsAdjusting()) {
           if (lse.getSource() == jlstElig) {
                  handleListSelection(jlstElig, lse);
           } else if (lse.getSource() == jlstGender) {
                  handleListSelection(jlstGender, lse);
           } else if (lse.getSource() == jlstGrades) {
                  handleListSelection(jlstGrades, lse);
           } else if (lse.getSource() == jlstPlacement) {
                  handleListSelection(jlstPlacement, lse);
           } else if (lse.getSource() == jlstRace) {
                  handleListSelection(jlstRace, lse);
           } else if (lse.getSource() == jlstSchool) {
                  handleListSelection(jlstSchool, lse);
           } else if (lse.getSource() == jlstServ) {
                  handleListSelection(jlstServ, lse);
           } 
        }
    }
    
    /**
     * Like the getters below, returns the vector filled by the last OK press; before OK, or when
     * its filter is disabled, it is the empty vector from the field initializer.
     */
    public Vector getSelectedGrades() {
        return gradeV;
    }
    
    public Vector getSelectedGenders() {
        return sexV;
    }
    
    public Vector getSelectedRaces() {
        return raceV;
    }
    
    public Vector getSelectedSchools() {
        return schoolV;
    }
    
    public Vector getSelectedServices() {
        return servV;
    }

    public Vector getSelectedPlacements() {
        return placeV;
    }

    /**
     * Replaced only when the exceptionality text is longer than one character; otherwise it stays
     * at its earlier value.
     */
    public Vector getSelectedExcepts() {
        return primeV;
    }
    
    /**
     * After OK with a date range enabled, holds the from text and then the thru text, converted to
     * '-' separators and possibly empty.
     */
    public Vector getSelectedDates() {
        return datesV;
    }

    /**
     * Launches the dialog with the grade, exceptionality, placement, race, gender, service and
     * eligibility lists enabled, and with no connection, combos or school vectors, since none of
     * those flags need them.
     */
    public static void main(String args[]) {
        int numO = 1;
        String[] optionN = {""};
        boolean bschool = false;
        boolean bschoolSPED = false;
        boolean bmonth = false;
        boolean bdmonth = false;
        boolean bgrade = true;
        boolean bexcept = true;
        boolean bplacement = true;
        boolean bcoord = false;
        boolean bcoord2 = false;
        boolean bcoord3 = false;
        boolean bteachAll = false;
        boolean brace = true;
        boolean bgender = true;
        boolean bservice = true;
        boolean bservprov = false;
        boolean belig = true;
        boolean bteacher = false;
        boolean besypprov = false;
        boolean teacherComp = false;
        String fromS = "";
        String toS = "";
        String stateMan = "";
        Connection con = null;
        boolean provB = false;
        boolean servB = false;
        String yearS = "";
        JComboBox jcmbbxVOptEval = null;
        JComboBox jcmbbxVOptTeacherAll = null;
        JComboBox jcmbbxVOptEsyp = null;
        JComboBox jcmbbxVOptTeach = null;
        JComboBox jcmbbxVOptProv = null;
        JComboBox jcmbbxVOptComplete = null;
        Vector VOptSchoolVector = null;
        Vector VOptSpedSchoolVector = null;
        
        new RptDialogSer(new JFrame(), true, con, numO, optionN, bschool, bschoolSPED, bgrade, bexcept, bplacement, bcoord, bcoord2, bcoord3, bteachAll, brace, bgender, bservice, bservprov, belig, bteacher, besypprov, 
                         stateMan, fromS, toS, provB, servB, teacherComp, bmonth, bdmonth, yearS,
                         jcmbbxVOptEval, jcmbbxVOptTeacherAll, jcmbbxVOptEsyp, jcmbbxVOptTeach, jcmbbxVOptProv, jcmbbxVOptComplete,
                         VOptSchoolVector, VOptSpedSchoolVector).show();
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public boolean cancel = false;
    /**
     * Public result fields; the caller reads them after show() returns.
     */
    public String schoolFromS = "";
    public String schoolToS = "";
    private boolean bschool;
    private boolean bschoolSPED;
    private boolean bmonth;
    private boolean bdmonth;
    private boolean bgrade;
    private boolean bexcept;
    private boolean bplacement;
    private boolean bcoord;
    private boolean bcoord2;
    private boolean bcoord3;
    private boolean bteachAll;
    private boolean brace;
    private boolean bgender;
    private boolean bservice;
    private boolean bservprov;
    private boolean belig;
    private boolean bteacher;
    private boolean besypprov;
    private boolean teacherComp;
    private Connection con;
    /**
     * Number of filters in the three-column upper grid, counted in the constructor after
     * initComponents.
     */
    private int otherOpts;
    private JCheckBox jCheckBox2;
    private JCheckBox jCheckBox3;
    private JCheckBox jCheckBox4;
    private JCheckBox jCheckBox5;
    private JCheckBox jCheckBox6;
    private JCheckBox jCheckBox7;
    private JCheckBox jCheckBox8;
    private JCheckBox jCheckBox9;
    private JCheckBox jCheckBox10;
    private JCheckBox jCheckBox11;
    private JCheckBox jCheckBox12;
    private JPanel jpnlOpt1;
    private JPanel jpnlOpt2;
    private JPanel jpnlOpt3;
    private JPanel jpnlOpt4;
    private JPanel jpnlOpt5;
    private JPanel jpnlOpt6;
    private JPanel jpnlOpt7;
    private JPanel jpnlOpt8;
    private JPanel jpnlOpt9;
    private JPanel jpnlOpt10;
    private JPanel jpnlOpt11;
    private CheckNodeTreePanel jpnlExcept;
    private JPanel jpnlCoordSSN;
    private JLabel jlblCoordFrom;
    private JComboBox jcmbbxCoordFrom;
    private JPanel jpnlTeachAllSSN;
    private JLabel jlblTeachAllFrom;
    private JComboBox jcmbbxTeachAllFrom;
    private JPanel jpnlTeachSSN;
    private JLabel jlblTeachFrom;
    private JComboBox jcmbbxTeachFrom;
    private JComboBox jcmbbxCompleteFrom;
    private JPanel jpnlEsypProSSN;
    private JLabel jlblEsypProFrom;
    private JComboBox jcmbbxEsypProFrom;
    private JPanel jpnlServProSSN;
    private JLabel jlblServProFrom;
    private JComboBox jcmbbxServProFrom;
    /**
     * Code vectors returned by the getSelected* getters; the OK handler recreates most of them per
     * press.
     */
    private Vector schoolV = new Vector(1,1);
    private Vector raceV = new Vector(1,1);
    private Vector sexV = new Vector(1,1);
    private Vector gradeV = new Vector(1,1);
    private Vector servV = new Vector(1,1);
    private Vector placeV = new Vector(1,1);
    private Vector primeV = new Vector(1,1);
    private Vector datesV = new Vector(1,1);
    private Vector schoolVector;
    private JPanel jpnlSchool;
    private CheckList jlstSchool;
    private JScrollPane jscrlpnSchool;
    private DefaultListModel lstmdlSchool;
    private Vector spedSchoolVector;
    private JPanel jpnlElig;
    private CheckList jlstElig;
    private JScrollPane jscrlpnElig;
    private DefaultListModel lstmdlElig;
    private CheckList jlstPlacement;
    private JPanel jpnlPlacement;
    private JScrollPane jscrlpnPlacement;
    private DefaultListModel lstmdlPlacement;
    private JPanel jpnlGrades;
    private CheckList jlstGrades;
    private JScrollPane jscrlpnGrades;
    private DefaultListModel lstmdlGrades;
    private JPanel jpnlGender;
    private CheckList jlstGender;
    private JScrollPane jscrlpnGender;
    private DefaultListModel lstmdlGender;
    private JPanel jpnlRace;
    private CheckList jlstRace;
    private JScrollPane jscrlpnRace;
    private DefaultListModel lstmdlRace;
    private JPanel jpnlServ;
    private CheckList jlstServ;
    private JScrollPane jscrlpnServ;
    private DefaultListModel lstmdlServ;
    private EditList el;
    private seFrameLoader boxLoader;
    /**
     * Fragments for the caller's queries, each clause starting with AND. optQuery receives dates,
     * placement and staff filters; optStuQuery receives gender, race, school and grade;
     * optSpedQuery receives the SPED school, dates, exceptionality, placement, eligibility and
     * staff filters.
     */
    public String optQuery = "";
    public String optSpedQuery = "";
    public String optStuQuery = "";
    /**
     * Last staff identifier taken by the OK handler's combo branches; a later branch overwrites an
     * earlier one.
     */
    public String servProvFrom = "";
    public String gradeFrom = "";
    public String gradeTo = "";
    public String raceF = "";
    public String raceT = "";
    public String gender = "";
    public String spservFrom = "";
    public String spservTo = "";
    /**
     * Readable summary built alongside the queries: each filter adds its label and either the
     * checked codes or ALL (BOTH for gender).
     */
    public String header = "";
    /**
     * Set by the coordinator and teacher-all branches when a combo entry other than index 0 is
     * chosen; empname then holds the text before the last nine characters, trimmed.
     */
    public boolean ssnSearch = false;
    public String empname = "";
    private String stateMan;
    private String yearS;
    private JLabel jlblSetup;
    private JPanel jpnlSetupControls;
    private JButton jbtnOK;
    private JButton jbtnCancel;
    private JPanel jpnlSetupPanels;
    private JPanel jpnlSetupPanels1;
    private JPanel jpnlSetupPanels2;
    /**
     * Option panels and checkboxes, one per option name after moreInitComponents; box i feeds
     * optionSettings[i].
     */
    private JPanel[] jpnlOpt;
    private JCheckBox[] jCheckBox;
    /**
     * Date range fields shared by the evaluation and discipline builders; they stay null unless
     * bmonth or bdmonth is set.
     */
    private JTextField jtxtfldMonthFrom;
    private JTextField jtxtfldMonthTo;
    private JPanel jpnlMonth;
    private JLabel jlblMonthFrom;
    private JLabel jlblMonthTo;
    //End of variables declaration//GEN-END:variables
    
}
