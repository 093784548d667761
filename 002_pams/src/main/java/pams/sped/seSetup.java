/*
 * Shows a modal dialog in which the user picks a district, school and year, each list filled from
 * the distinct values stored in the sponsor table. The constructor opens a connection, sizes and
 * centres the window, builds four rows (three labelled combo boxes and a button row), then blocks
 * in setVisible until a button closes the dialog. OK copies the current selections into the public
 * fields dis, school and year and sets continueB to true; CLOSE sets continueB to false. Either
 * way the dialog is disposed and internal references cleared, while those public fields stay
 * readable by the caller.
 */
package pams.sped;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.PAMSComboBox;
import pams.misc.miscButton;

public class seSetup extends JDialog{
    JPanel mainPanel = new JPanel();
    /**
     * One slot per row of the dialog: indices 0 to 2 hold the district, school and year rows,
     * index 3 the buttons.
     */
    JPanel[] panel = new JPanel[4];
    JLabel[] label = new JLabel[4];
    private PAMSComboBox schoolC = new PAMSComboBox();
    private PAMSComboBox districtC = new PAMSComboBox();
    private PAMSComboBox yearC = new PAMSComboBox();
    /**
     * tempBox1, tempBox2 and tempBox3 receive the district, school and year entries; the get
     * methods return them, so they are the boxes shown on screen and the ones OK reads from.
     */
    private PAMSComboBox tempBox1 = new PAMSComboBox();
    private PAMSComboBox tempBox2 = new PAMSComboBox();
    private PAMSComboBox tempBox3 = new PAMSComboBox();

    private String schoolYear;

    GridLayout gridLayout = new GridLayout(4,1);

    private Statement stmt;
    private int screenHeight;
    private int screenWidth = 0;
    private Toolkit tk = Toolkit.getDefaultToolkit();

    private Color yellow = new Color(250,251,206);
    private Color green = new Color(139,229,184);

    private miscButton okButton = new miscButton("OK");
    private miscButton closeButton = new miscButton("CLOSE");

    /**
     * Results for the caller: seeded from the first database row when the boxes are built, changed
     * by the item listeners, and finally set from the box selections when OK is pressed.
     */
    public String dis = "";
    public String year = "";
    public String school = "";

    /**
     * True only after OK; stays false when the dialog is closed with CLOSE.
     */
    public boolean continueB = false;

    private PrintStream ps = System.err;
    private ResultSet rs;
    private ResultSet rs2;
    public Connection con;
     private DBConnection dbCon;
    DataLink dlink = null;
    private GetCurrYear curryear;


    //----------------------------------------------------------------------------------------------
    public seSetup(JDialog select, String title) {
      // The third argument makes the dialog modal on its owner.
      super(select, title, true);
        try {
            System.out.println("First entering seSetup");

            dbCon = new DBConnection();
            con = dbCon.openDB();
            dlink = new DataLink(con);

            // added to get the current year
            curryear = new GetCurrYear();
            
            System.out.println("curryear = "+curryear.getDate());
        // created the statement from the datalink
            getStatement();

        //setup how the seSetup dialog will be displayed
            setScreenDisplay();


            mainPanel.setLayout(gridLayout);
        //create the panels that will be displayed and add to the mainPanel
            for (byte i = 0; i < 4; i++) {
                mainPanel.add(createJPanel(i));
            }

            getContentPane().add(mainPanel);
            // Because the dialog is modal, setVisible(true) blocks here until a button handler
            // hides and disposes it; the following setModal call runs only after that.
            setVisible(true);
            setModal(true);
        }
        catch(Exception ex) {
          ex.printStackTrace();
        }
    }

  // get the statement from the connection
    public void getStatement() {
        try {
          // Stores the statement in stmt; on failure an error dialog is shown and stmt stays null.
          stmt = dlink.createStatement();
        }
        catch(SQLException e) {
            showErrorDialog("Error!", "Error Creating Statement!\n"+e);
        }
    }

  // setup how the seSetup dialog will be displayed
  //----------------------------------------------------------------------------------------------
    public void setScreenDisplay() {

        screenHeight = (int)tk.getScreenSize().getHeight();
        screenWidth  = (int)tk.getScreenSize().getWidth();

        // Centres a 260 by 180 window: on a 1280 by 1024 screen the top-left corner lands at (510,
        // 422).
        setBounds((screenWidth-260)/2,(screenHeight-180)/2, 260,180);
    }

    /**
     * Builds row i of the dialog; the constructor calls it with 0 to 3 in order, so each row's
     * listeners are attached once.
     */
    public JPanel createJPanel(int i) {
       panel[i] = new JPanel();

       if (i == 0) {
           panel[i].setBackground(green);
           panel[i].add(createJLabel(i));
           // The returned box replaces the field's initial empty box, so districtC and tempBox1
           // become the same object.
           districtC = getDistricts();

           // Swing sends an item event both for the entry being deselected and for the one being
           // selected, so dis holds whichever was reported last; OK reads the box directly
           // instead.
           districtC.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                dis = e.getItem().toString();
            }
           });
           // This runs while the panel is built, so it prints the value seeded by getDistricts,
           // not a user choice.
           System.out.println("district selected = "+dis);
           panel[i].add(districtC);
       }
       else if (i == 1) {
           panel[i].setBackground(green);
           panel[i].add(createJLabel(i));
           schoolC = getSchools ();
           schoolC.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                school = e.getItem().toString();
            }
           });
           panel[i].add(schoolC);
       }
       else if (i == 2) {
           panel[i].setBackground(green);
           panel[i].add(createJLabel(i));
           yearC = getYears();
           yearC.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                year = e.getItem().toString();
            }
           });
           panel[i].add(yearC);
       }
       else if (i == 3) {
           panel[i].setBackground(yellow);
           panel[i].setBorder(new BevelBorder(BevelBorder.RAISED));
           panel[i].add(okButton);
           panel[i].add(closeButton);
           okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                System.out.println("ok button pressed");
                ok_actionPerformed(e);
             }
           });
           closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                System.out.println("close button pressed");
                closeButton_actionPerformed(e);
             }
           });
       }

       System.out.println("i = "+i);

       return panel[i];
   }

    /**
     * Only indices 0 to 2 get a label; index 3 would return the empty slot, and createJPanel never
     * asks for it.
     */
    public JLabel createJLabel(int i) {
       if (i == 0) {
           label[i] = new JLabel("District: ");
       }
       if (i == 1) {
           label[i] = new JLabel("School:   ");
       }
       if (i == 2) {
           label[i] = new JLabel("Year:     ");
       }
       return label[i];
   }

    /**
     * Reads the distinct years in ascending order: year is set from the first row, then every
     * non-blank trimmed value is added to tempBox3.
     */
    public PAMSComboBox getYears()  {
       String temp = "";
       String query = "Select distinct spyear from sponsor order by spyear";
       String element = "spyear";
       try {
         rs = dlink.executeQuery (query,false);
         // first() and beforeFirst() need a scrollable result set; first() returns false when
         // sponsor has no rows.
         rs.first();
         temp = rs.getString("spyear");
         if (temp == null) {
             year = "";
         }
         else {
             year = temp.trim();
         }

         // Rewinding before the loop makes next() start at the first row, so that row is added to
         // the box as well.
         rs.beforeFirst();
         while (rs.next()) {
             temp = null;
             temp = rs.getString(element);
             if (temp != null) {
                 temp = temp.trim();
                 if(temp.length()>0) {
                     tempBox3.addItem(temp);
                 }
             }
         }

         // The box is asked to select the current year from curryear, while year still holds the
         // earliest one until OK reads the selection.
         tempBox3.setSelectedItem(curryear.getDate());

       }
       catch ( SQLException e ) {
             // actual exception information is embedded in the SQLException chain.
        for ( SQLException ex = e; ex != null; ex = ex.getNextException() ) {
            // Each exception in the chain is printed to standard error and shown in its own
            // dialog, one after another.
            String message = "SQL Exception: " + ex.getMessage();
            ps.println( message );
            JOptionPane.showMessageDialog( null, message, "Error", JOptionPane.ERROR_MESSAGE );
        }
       }
       System.out.println("year = "+year);
       return tempBox3;
    }

    /**
     * Same pattern as getYears for the spschool column: school takes the first row, tempBox2 gets
     * every non-blank value, and no entry is preselected here.
     */
    public PAMSComboBox getSchools ()  {
       String temp = "";
       String query = "Select distinct spschool from sponsor order by spschool";
       String element = "spschool";
       try {
         rs = dlink.executeQuery(query,false);

         rs.first();
         temp = rs.getString("spschool");
         if (temp == null) {
             school = "";
         }
         else {
             school = temp.trim();
         }

         rs.beforeFirst();
         while (rs.next()) {
             temp = null;
             temp = rs.getString(element);
             if (temp != null) {
                 temp = temp.trim();
                 if(temp.length()>0) {
                     tempBox2.addItem(temp);
                 }
             }
         }
       }
       catch ( SQLException e ) {
             // actual exception information is embedded in the SQLException chain.
        for ( SQLException ex = e; ex != null; ex = ex.getNextException() ) {
            String message = "SQL Exception: " + ex.getMessage();
            ps.println( message );
            JOptionPane.showMessageDialog( null, message, "Error", JOptionPane.ERROR_MESSAGE );
        }
       }
       System.out.println("school = "+school);
       return tempBox2;
    }

    /**
     * Same pattern for spdistrict, filling tempBox1 and seeding dis.
     */
    public PAMSComboBox getDistricts ()  {

       String temp = "";

       String query = "Select distinct spdistrict from sponsor order by spdistrict";
       String element = "spdistrict";
       try {
         rs = dlink.executeQuery(query,false);
         rs.first();
         // As in the other loaders, a null first district is recorded as blank.
         dis = rs.getString("spdistrict");

         if (dis == null)
             dis = "";
         else
             dis = dis.trim();


           rs.beforeFirst();

           while (rs.next()) {
              temp = null;
              temp = rs.getString(element);

              if (temp != null) {
                  temp = temp.trim();

                  // Blank districts are skipped here, so the list can lack the value dis was
                  // seeded with.
                  if(temp.length()>0) {
                        tempBox1.addItem(temp);
                      }
              }
          }
          }
       catch ( SQLException e ) {
             // actual exception information is embedded in the SQLException chain.
         for ( SQLException ex = e; ex != null; ex = ex.getNextException() ) {
             String message = "SQL Exception: " + ex.getMessage();
             ps.println( message );
             JOptionPane.showMessageDialog (null, message, "Error", JOptionPane.ERROR_MESSAGE );
         }
       }
       System.out.println("dis = "+dis);
       return tempBox1;
    }

    /**
     * Shows the message over this dialog; used when creating the statement fails.
     */
    private void showErrorDialog (String title, String message){
       JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE );
    }

   //----------------------------------------------------------------------------------------------
    void ok_actionPerformed(ActionEvent e) {


       // Reads the selections straight from the boxes, overwriting whatever the item listeners
       // stored; an empty box yields null.
       dis = (String)tempBox1.getSelectedItem();
       school = (String)tempBox2.getSelectedItem();
       year = (String)tempBox3.getSelectedItem();
       // Set before dispose so the caller, resuming once setVisible returns, sees the OK outcome.
       continueB = true;

       setVisible(false);
       setModal(false);
       dispose();
       cleanup();
    }

   //----------------------------------------------------------------------------------------------
    void closeButton_actionPerformed(ActionEvent e) {
       // Values already stored in dis, school and year are left as they are; the caller tells the
       // two outcomes apart through continueB.
       continueB = false;

       setVisible(false);
       setModal(false);
       dispose();
       cleanup();
    }

   //----------------------------------------------------------------------------------------------
    protected void cleanup()
    {
    // Drops references to widgets and database objects after dispose; the public result fields are
    // not touched, so the caller can still read them.
    mainPanel=null;
    panel = null;
    label = null;
    gridLayout=null;
    tk = null;
    yellow = null;
    green = null;
    okButton = null;
    closeButton = null;
    rs = null;
    rs2=null;
    con=null;
    dbCon=null;
    }

} // end class seSetup defintion
