/*
 * Shows a dialog listing the students of one year and records the one the user picks in public
 * fields that the caller reads after the dialog is disposed. Each constructor runs makeList, then
 * initComponents, then addmouselisteners: makeList fills the parallel arrays list and IDs, the
 * JList is built from list, and only then can the list get its mouse listener. A click or Enter
 * goes to getStuName. It takes the row index into IDs, gets the next referral number and the
 * master data, asks the user questions through option dialogs, sets stuAdded and disposes the
 * dialog. The letter buttons and typed keys share stringToFind, a prefix that jumps the selection
 * forward to the first matching row.
 */
package pams.sped;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;

import pams.misc.DataLink;

/**
 * Dialog that lists the students of the current year and lets the user
 * pick one to add a referral for.
 **/

public class newStu extends JDialog implements ActionListener, MouseListener, KeyListener{

    /**
     * SQL fragment appended to the student query; each "?" in it is bound in order from
     * optionValues, after the year.
     */
    private String options = "";
    /**
     * Bind values for options, in placeholder order: the school when it was added, then the
     * district.
     */
    private Vector optionValues = new Vector();
    /**
     * While false, makeList adds "stlcode is null" to the query; true drops that filter.
     */
    boolean inactive = false;
    public DefaultListModel lstmdlNewStu;
    /**
     * Holds the scrollable result of the makeList query.
     */
    public ResultSet rs;
    public ResultSet rs2;
    
    //==================================================================
    /**
     *     newStu constructor
     */

    public newStu(Frame parent, boolean modal, Connection con, String curYear, String[][] grades, String table, String dis, String schoolS) {
        super(parent, modal);
        ncon = con;
        dlink = new DataLink(ncon);
        year = curYear;
        district = dis;
        school = schoolS;
        String sch = "";
        // schoolS must not be null, since equals is called on it. For a school other than "700",
        // e.g. school "012" and district "05", options becomes " AND stschool = ? AND stdistrict =
        // ? " and optionValues is ["012","05"]; for "700" only the district condition and value
        // are kept.
        if(!school.equals("700")) {
          sch = " AND stschool = ? ";
          optionValues.add(school);
        }
        options = sch+"AND stdistrict = ? ";
        optionValues.add(district);
        gradeArray = grades;
        spedTable = table;
        dbreferral = "serefernum";
        dbsidno = "sesidno";

        // makeList must come first because initComponents builds the JList from list; the mouse
        // listener needs jlstNewStu, which initComponents creates.
        makeList();
        initComponents();
        addmouselisteners();
        pack();
    }  
    
    /**
     * Without district or school, options stays "" and optionValues stays empty, so the query
     * filters only by year, stold and stlcode; district and school keep their field defaults.
     */
    public newStu(Frame parent, boolean modal, Connection con, String curYear, String[][] grades, String table) {
        super(parent, modal);
        ncon = con;
        dlink = new DataLink(ncon);
        year = curYear;
        gradeArray = grades;
        spedTable = table;
        dbreferral = "serefernum";
        dbsidno = "sesidno";
        makeList();
        initComponents();
        addmouselisteners();
        pack();
    }  
    
    /**
     * Same as the first constructor, but it also sets the inactive flag.
     */
    public newStu(Frame parent, boolean modal, Connection con, String curYear, String[][] grades, String table, String dis, String schoolS, boolean inactive) {
        super(parent, modal);
        ncon = con;
        dlink = new DataLink(ncon);
        year = curYear;
        district = dis;
        school = schoolS;
        String sch = "";
        if(!school.equals("700")) {
          sch = " AND stschool = ? ";
          optionValues.add(school);
        }
        options = sch+"AND stdistrict = ? ";
        optionValues.add(district);
        gradeArray = grades;
        spedTable = table;
        dbreferral = "serefernum";
        dbsidno = "sesidno";
        // Must be set before makeList, which reads it to decide on the stlcode filter.
        this.inactive = inactive;
        makeList();
        initComponents();
        addmouselisteners();
        pack();
    }  
    
    
    //==================================================================
    /**
     *     makeList method
     *     Populates the array used for the JList box.
     */
    private void makeList()  {
        // Parameter order is fixed: year is bound to the first "?", then each optionValues entry
        // to the "?" marks in options.
        String stquery= "SELECT distinct stlname, stfname, stmidname, (stsidno), stbirthdate ";
        stquery += "FROM stu0001  WHERE stold != 'Y' AND styear = ? ";

        if (!inactive)
            stquery += " and stlcode is null ";
        
        
        stquery += options + "ORDER BY stlname, stfname";
        
        // Prints the finished query to standard output.
        System.out.println("stquery = "+stquery);
        
        SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
        
        try   {  
            // A scroll-insensitive result lets last() and getRow() count the rows, so the arrays
            // can be sized before beforeFirst() rewinds for the read loop.
            PreparedStatement ps = ncon.prepareStatement(stquery, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            int p = 1;
            ps.setString(p++, year);
            for (int j = 0; j < optionValues.size(); j++)
                ps.setString(p++, (String)optionValues.get(j));
            rs2 = ps.executeQuery();
            rs2.last();
            int rows = rs2.getRow();
            list = new Object[rows];
            IDs = new String[rows];
            rs2.beforeFirst();
            int i = 0;
            while (rs2.next() ) {
                //get data for name
                String stuID = rs2.getString("stsidno").trim();                
                String midname = rs2.getString("stmidname");
                if (midname==null)  midname = "";
                else midname = midname.trim();
                // Display text is "last first middle", then five spaces and the birth date when
                // present, e.g. "SMITH JOHN A     01/02/2003"; with no middle name a trailing
                // space stays. getStuName splits this text on spaces to get the name back.
                String stuInfo  = rs2.getString("stlname").trim()+" "+rs2.getString("stfname").trim()+" "+ midname;
                Date bdate = rs2.getDate("stbirthdate");
                if (bdate!=null) stuInfo = stuInfo + "     "+displayf.format(bdate);
                // IDs[i] belongs to list[i]; getStuName maps the selected JList index straight
                // into IDs, so the two arrays must stay in the same order.
                IDs [i] = stuID;
                list[i] = stuInfo;
                i++;
            }        
        }  catch (SQLException e)   {  
            // Each chained SQLException gets its own dialog. If the query fails, list and IDs are
            // left empty.
            for (SQLException ex = e; ex!=null; ex = ex.getNextException()) {
                JOptionPane.showMessageDialog(null, "SQL Exception: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            }
            list = new Object[0];
            IDs = new String[0];
        }
    }  
   
    //==================================================================
    /**
     *     initKeyboard method
     *     This sets the initial setup for the JComponents of the Keyboard JPanel found within the newStu JDialog
     *         For an indepth look on how the JButtom heirarchy is constructed please see below
     *
     *         Jpnl Keyboard
     *             Keyboard        GridLayout
     *             button 1        JButton
     *             ...
     *             button x        JButton 
     */

    private void initKeyboard(JList fb){
        // Keeps the list that both search handlers scan and select in.
        jlist = fb;
        jpnlkeyboard = new JPanel();
        jpnlkeyboard.setLayout(new GridLayout(5, 8, 0, 0));           // 5 x 8 grid, no space between components
        // Forty buttons fill the 5 x 8 grid in row order: 26 letters, 10 digits, two blanks, Spc
        // and Clr. A JButton's action command defaults to its text, so actionPerformed receives
        // the letter itself; a blank button appends "" and only reruns the search.
        vec.add(new JButton("A"));
        vec.add(new JButton("B"));
        vec.add(new JButton("C"));
        vec.add(new JButton("D"));
        vec.add(new JButton("E"));
        vec.add(new JButton("F"));
        vec.add(new JButton("G"));
        vec.add(new JButton("H"));
        vec.add(new JButton("I"));
        vec.add(new JButton("J"));
        vec.add(new JButton("K"));
        vec.add(new JButton("L"));
        vec.add(new JButton("M"));
        vec.add(new JButton("N"));
        vec.add(new JButton("O"));
        vec.add(new JButton("P"));
        vec.add(new JButton("Q"));
        vec.add(new JButton("R"));
        vec.add(new JButton("S"));
        vec.add(new JButton("T"));
        vec.add(new JButton("U"));
        vec.add(new JButton("V"));
        vec.add(new JButton("W"));
        vec.add(new JButton("X"));
        vec.add(new JButton("Y"));
        vec.add(new JButton("Z"));
        vec.add(new JButton("0"));
        vec.add(new JButton("1"));
        vec.add(new JButton("2"));
        vec.add(new JButton("3"));
        vec.add(new JButton("4"));
        vec.add(new JButton("5"));
        vec.add(new JButton("6"));
        vec.add(new JButton("7"));
        vec.add(new JButton("8"));
        vec.add(new JButton("9"));
        vec.add(new JButton(""));
        vec.add(new JButton(""));
        vec.add(new JButton("Spc"));
        vec.add(new JButton("Clr"));

        Insets is = new Insets(0, 0, 0, 0);     //sets margins of the action buttons
        Enumeration enumE = vec.elements();     //loads the enum with the keyboard buttons
        while (enumE.hasMoreElements()) {       //while there is more elements in the Vector
            JButton ob = (JButton)enumE.nextElement();
            jpnlkeyboard.add(ob);               //add components to jpnlkeyboard in the order they were loaded
            ob.addActionListener(this);         //add a Action Listener to each JButton
            ob.setMargin(is);
            // Each button also sends key events to keyReleased, so typing still searches while a
            // button has focus.
            ob.addKeyListener(this);
        }
        // Gives the search a starting row; on an empty list JList ignores index 0, the selection
        // stays -1, and both handlers return early.
        jlist.setSelectedIndex(0);
    }
        
    /**
     * Clears the prefix and goes back to row 0, so the next search scans the whole list from the
     * top.
     */
    public void reset() {
        stringToFind="";
        
        jlist.setSelectedIndex(0);
        jlist.ensureIndexIsVisible(0);
    }
    
    /**
     * Button text is already uppercase, so the prefix is compared as is. After Clr the prefix is
     * "" and row 0 matches at once, so x equals g and the method returns with row 0 selected.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        int x;
        String act = e.getActionCommand();
        
        if ("Clr".equals(act)) {
            reset(); 
        }
        else if ("Spc".equals(act)) {
           stringToFind = stringToFind +" ";
        }
        else {
             stringToFind = stringToFind+e.getActionCommand();
        }
        
        ListModel lm = jlist.getModel();
        int g = jlist.getSelectedIndex();
        if (g < 0)
            return;
        x = g;
        // The scan starts at the current selection, so it only moves forward. Blank rows are
        // stepped over.
        for(int a=g; a < lm.getSize(); a++){
            // x moves in step with a, so it ends on the first matching row at or after the
            // selection, or on getSize() when none matches.
            act = (String)lm.getElementAt(x);

            if(act == null || "".equals(act = act.trim()))
                { x++; continue; }

            if(act.toUpperCase().startsWith(stringToFind))
                break;

            x++;
        }
        
        // The current row already matches, so there is nothing to move.
        if(x==g){
            return;
        }
               
        
        // Scrolling first to x+a for each visible row count step pushes the view down, so the
        // match ends up near the top of the viewport; ensureIndexIsVisible(x) then keeps it in
        // view and it is selected. When x equals getSize(), JList ignores both calls and the
        // selection stays put.
        for(int a = 0; a < jlist.getVisibleRowCount(); a++){
            jlist.ensureIndexIsVisible(x+a);
            jlist.ensureIndexIsVisible(x);
            jlist.setSelectedIndex(x);
          
        }
    }    
    
        
    /**
     * Enter picks the highlighted student. For example, with rows ADAMS, BAKER, BROWN and row 0
     * selected, typing b selects BAKER (prefix "B"), then typing r scans on from BAKER and selects
     * BROWN ("BR").
     */
    @Override
    public void keyReleased(KeyEvent e) {     
                
            char c = e.getKeyChar();
            int code = e.getKeyCode();
            
            if (code == KeyEvent.VK_ENTER) {
                getStuName();
                return;
            }
            
            // Each released key with a printable character is appended before the text is
            // uppercased.
            if (c != KeyEvent.CHAR_UNDEFINED && !Character.isISOControl(c))
                stringToFind = stringToFind+c;
            // The whole prefix is uppercased so lowercase typing matches the uppercased row text.
            // Keys without a printable character add nothing but still rerun the search; only Clr
            // removes characters.
            stringToFind = stringToFind.toUpperCase();
            
            int x;
            String act;
    
            ListModel lm = jlist.getModel();
            int g = jlist.getSelectedIndex();
            if (g < 0)
                return;
            x = g;
            
            for(int a=g; a < lm.getSize(); a++){
                act = (String)lm.getElementAt(x);
    
                if(act == null || "".equals(act = act.trim()))
                    { x++; continue; }
    
                if(act.toUpperCase().startsWith(stringToFind))
                    break;
    
                x++;
            }
            
            if(x==g){
                return;
            }
                        
            for(int a = 0; a < jlist.getVisibleRowCount(); a++){
                jlist.ensureIndexIsVisible(x+a);
                jlist.ensureIndexIsVisible(x);
                jlist.setSelectedIndex(x);         
            }
    }
    
    @Override
    public void keyPressed(KeyEvent e) {
        
    }
    
    @Override
    public void keyTyped(KeyEvent e) {
       
    }
  
    //==================================================================
    /**
     *     initComponents method
     *     This sets the initial setup for the JComponents of the main newStu JDialog
     *         For an indepth look on how the JButtom heirarchy is constructed please see below
     *
     *         newStu JDialog
     *             jpnlkeyboard    Keyboard JPanel (North)
     *             jscrlpnNewStu   student JList in a JScrollPane (Center)
     *             jlblNewStu      instruction JLabel (South)
     *            
     */ 

    private void initComponents() {

        // The JList is created before initKeyboard, which selects row 0 on it.
        jlstNewStu = new JList(list);
        initKeyboard(jlstNewStu);
        jscrlpnNewStu = new JScrollPane(jlstNewStu);
        jlblNewStu = new JLabel();
        jlblNewStu.setText("Click on student to add.");

        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        setRootPane(createRootPane());
        setRootPaneCheckingEnabled(true);

        Container c = getContentPane();
        c.setLayout(new BorderLayout());        
        
        c.add(jpnlkeyboard,"North");
        c.add(jscrlpnNewStu,"Center");
        
        c.add(jlblNewStu,"South");
        
        // The constructors call pack() after this, which resizes the dialog to its preferred size.
        setSize(FRAMESIZE);
        setLocation(0,0);

    }
    
    private void addmouselisteners() {
        jlstNewStu.addMouseListener( this);
    }
    
   
    @Override
    public void mouseReleased( MouseEvent event) {
    }
    @Override
    public void mousePressed( MouseEvent event) {
    }
    public void mouseDragged( MouseEvent event) {
    }
    @Override
    public void mouseEntered( MouseEvent event) {
    }
    @Override
    public void mouseExited( MouseEvent event) {
    }
    
    /**
     * A single click picks the student; getStuName disposes the dialog, so the click also ends it.
     */
    @Override
    public void mouseClicked( MouseEvent event) {
        
        if (event.getSource()==jlstNewStu)
        {
            getStuName();
        }           
    }
    
        /**
         * Returns the highest referral number stored in spedTable for the student, e.g. stored
         * values 1, 3 and 2 give 3. It returns 0 when there are no rows, no connection or an SQL
         * error. Only the ID is a bound parameter; the table and column names are joined into the
         * SQL text.
         */
        private int getNumRef(String idnum)  {

        if(ncon == null)
            return 0;

        int value = 0;


        try   {
            String query   = "SELECT "+dbreferral+" FROM "+spedTable+" WHERE "+dbsidno+" = ?";
  
            PreparedStatement ps = ncon.prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ps.setString(1, idnum);
            ResultSet rs   = ps.executeQuery();
           if(rs == null)
               return 0;

            while(rs.next()) {
                int refnum = rs.getInt(dbreferral);

                if(refnum > value)
                    value = refnum;
            }

        }  catch (SQLException e)   {
            for (SQLException ex = e; ex!=null; ex = ex.getNextException()) {
                JOptionPane.showMessageDialog(null, "SQL Exception: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        return value; 
    }
    
    /**
     * Loads the district, SSN, school and grade for one student ID into the public fields. If no
     * row matches, first() returns false, the next getString throws SQLException, the error is
     * shown, and the fields keep their earlier values.
     */
    private void getStuData(String idnum)  {

        if(ncon == null)
            return;

        try   {
            System.out.println("idnum "+idnum);
            String query   = "SELECT distinct stdistrict, stssn, stgrade, stschool, (stsidno) "
            +"FROM stu0001 WHERE stsidno = ?";
            PreparedStatement ps = ncon.prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ps.setString(1, idnum);
            ResultSet rs   = ps.executeQuery();
            
            if(rs == null)
                return;

            rs.first();
            juris     = rs.getString("stdistrict");
            // district gets the trimmed value; juris keeps the raw one.
            district = juris;
            if (district != null)
                district = district.trim();
            ssn       = rs.getString("stssn");
            school    = rs.getString("stschool");

            // When sblcflag is set, only the district, SSN and school are loaded, and grade is
            // left as it was.
            if(sblcflag)
                return;

            
            mastgrade = rs.getString("stgrade");

            if (mastgrade ==null)
                return;
            
            mastgrade = mastgrade.trim();
            
            
            // Maps the master grade code through gradeArray, where each row holds a code in column
            // 0 and the stored value in column 1; the first matching row wins. E.g. stgrade "09 "
            // is trimmed to "09", which matches {"09","9"} and gives grade "9". With no match
            // grade keeps its previous value.
            int size  = gradeArray.length;

            for(int i = 0; i < size; i++) {
                if(mastgrade.equals(gradeArray[i][0])) {
                    grade = gradeArray[i][1];
                    return;
                }
            }

        }  catch (SQLException e)   {
            for (SQLException ex = e; ex!=null; ex = ex.getNextException()) {
                JOptionPane.showMessageDialog(null, "SQL Exception: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    
    /**
     * Does nothing but dispose when no row is selected, leaving stuAdded false.
     */
    private void getStuName()
    {
      String midname ="";
      if(jlstNewStu.getSelectedIndex() != -1) 
       {  
          String sval = ((String)jlstNewStu.getSelectedValue()).trim();
          int index=jlstNewStu.getSelectedIndex();
          idnum =IDs[index];
          // The new number is the highest existing one plus one, so a student with no referral
          // gets 1, and anything above 1 means a referral already exists.
          referralNum=getNumRef(idnum)+1;
          //check if this student already has a referal.
          int choice = -1;
          if (referralNum>1) {
                String message = "This student already has a referral, would like to add another?";
                choice= JOptionPane.showConfirmDialog(null, message, "New Referral?", JOptionPane.YES_NO_OPTION);
                // Closing the question dialog counts as No.
                if (choice == JOptionPane.CLOSED_OPTION)
                    choice = JOptionPane.NO_OPTION;
          }
          
          // get name from string
          int commaInd = sval.indexOf((int)' ');
          String lname = sval.substring(0, commaInd);
          String endString = sval.substring(commaInd+1);
          int spaceInd = endString.indexOf((int)' ');
          String fname ;
          if (spaceInd == -1)
              fname = endString;
          else {
              fname = endString.substring(0, spaceInd);
              String endString2 = endString.substring(spaceInd+1);
              spaceInd = endString2.indexOf((int)' ');
              if (spaceInd!=-1)
                midname = endString2.substring(0, spaceInd);
              else
                midname = endString2;
          }
          
          // Must run before the SSN check below, which reads ssn.
          getStuData(idnum);         
            
          // -1 means no referral question was asked
          if (choice == -1 || choice == JOptionPane.YES_OPTION) {
            stuAdded = true;
            //check if new student or transfer
            if (!sblcflag)
                spedTrans();
          }
          if (choice == JOptionPane.NO_OPTION)
            stuAdded = false;

         // Reset so the referral answer cannot carry into the SSN dialog.
         choice = -1;
         // A valid SSN is exactly 9 characters; a null or, for example, 8-character value brings
         // up the prompt. "Continue" is option 0 (YES_OPTION) and "Wait" is option 1 (NO_OPTION);
         // only Wait clears stuAdded, and closing the dialog leaves it as it was.
         if( ssn == null || ((ssn != null) && (ssn.length() != 9)) )
           {
             Object[] options = { "Continue", "Wait" };
             String message ="This student does not have a valid social security number which is required.\n Would you like to continue with referral or wait until a social security number is entered in the student master?";
             choice = JOptionPane.showOptionDialog(null, message, "Invalid Social Security Number", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[1]);
             if (choice == JOptionPane.NO_OPTION)
                 stuAdded = false;
           }
         
          
        } 
        // Runs whether or not a row was selected; the caller reads idnum, stuAdded, referralNum,
        // transactCode and the master fields afterwards.
        this.dispose(); 

    }  
    
    /**
     * "Transfer" is option index 1 and sets transactCode to 1; "New" or closing the dialog leaves
     * transactCode unchanged (2 by default).
     */
    private void spedTrans() {
        Object[] options = { "New", "Transfer" };        
        int choice = -1;
        String message = "Is this student new to SER, or were they transferred from another district?";
        choice = JOptionPane.showOptionDialog(null, message, "New Student or"
                    +"Transfer?", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
        System.out.println("choice ="+choice);
        if (choice==1)
            transactCode=1;

    }
    
    /**
     * Records the selected ID and marks the student added, without the referral, master data or
     * SSN steps of getStuName.
     */
    private void getIdnum()
    {
        String midname ="";
        if(jlstNewStu.getSelectedIndex() != -1)
       {
           String sval = ((String)jlstNewStu.getSelectedValue()).trim();
           int index=jlstNewStu.getSelectedIndex();
           idnum = IDs[index];
           stuAdded = true;
        }
        this.dispose(); 
    }
    
  
 
    /**
     * Closes the dialog without setting stuAdded, so it stays false unless set earlier.
     */
    private void jbtnCancelStuActionPerformed(ActionEvent evt) {
        this.dispose();
    }

    
    private Connection ncon  = null;
    DataLink dlink        = null;
    /**
     * Column names for getNumRef, set by every constructor.
     */
    private String dbreferral  = "";
    private String dbsidno  = "";

    private String year;
    private String juris = "";
    public String district = "";
    public String ssn     = "";
    public String grade   = null;
    public String school  = null;
    private String mastgrade;
    private String state;
    private String spedTable;
    public String idnum;
    /**
     * Result flag the caller checks after the dialog closes.
     */
    public boolean stuAdded = false;
    private boolean sblcflag = false;
    public int referralNum;
    /**
     * Default 2; spedTrans sets 1 when the user chooses Transfer.
     */
    public int transactCode = 2;

    /**
     * Rows of {grade code, stored grade}; getStuData uses it in getStuData's lookup.
     */
    private String[][] gradeArray = null;
    public Object[] list;
    public String[] IDs;

    private JPanel jpnlkeyboard;        //JPanel for Keyboard
    
    private final Dimension FRAMESIZE = new Dimension(217, 204);

    /**
     * Keyboard buttons in the order they are added to the grid.
     */
    private Vector vec = new Vector();
    private JButton Clear = null;

    private boolean entryFound = false;

    private JList jlist = null;
    /**
     * Search prefix shared by actionPerformed and keyReleased; only reset clears it.
     */
    private String stringToFind = "";
    
    private JScrollPane jscrlpnNewStu;
    private JList jlstNewStu;
    private JLabel jlblNewStu;
    
   
}
