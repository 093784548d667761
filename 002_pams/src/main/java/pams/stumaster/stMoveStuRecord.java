/*
 * Builds a Swing window that copies a student master record in the stu0001 table into another
 * school year. The constructor loads district, school and current year from the Master. When the
 * pk flag is set, a security check can replace the site and the access level. It then builds the
 * entry screen and shows a help box. Pressing Ok pads and checks the site, lists that site's
 * active students in a sortable table, and on a confirmed row selection checks the target year for
 * the same student id; pullConRecords then rebuilds the row as an INSERT, trims blank values
 * through truncateInsertStatement and runs it, using the use* fields set by the latest Ok press.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.GetCurrYear;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.misc.stTableModel;
import pams.sched.scUtility;

/**
 * One frame holds the entry screen; each Ok press opens a second, separate list frame kept in
 * tableFrame.
 */
public class stMoveStuRecord extends JFrame {

    /**
     * Database link used for every query and the insert; if building it fails the error is only
     * printed and the field stays null.
     */
    DataLink dl = null;
    JFrame thisFrame = this;
    Master mymaster;
    /**
     * Site values prefilled on the screen. They come from the Master, are overwritten by the
     * security object when pk is Y, and are trimmed, with null turned into an empty string, before
     * the screen is built.
     */
    String schoolNumberS = "",schoolDistrictS="", schoolYearS = "";
    /**
     * Set from the entry boxes on each Ok press and read later by the row selection handler, so
     * pressing Ok again changes what an already open list inserts into.
     */
    String useSchS = "",useDistS="", useYearS ="";
    /**
     * Captured after the security override and before createscreen; they decide whether the
     * district and school boxes stay editable.
     */
    String origdistS="", origschS="";
    /**
     * NA until set; the security object's passType when pk is Y, otherwise RW. pullConRecords runs
     * the insert only when it equals RW.
     */
    String Permit = "NA";
    /**
     * Holds the latest message dialog; each new message replaces the reference.
     */
    showDialog myD;
    /**
     * True only when the Master's pk flag is Y, meaning the security check ran and the site boxes
     * may be locked.
     */
    boolean hasKP = false;
    Container thisPane;
    /**
     * Background colours shared by the entry screen, the list frame and the table columns.
     */
    Color butter = new Color(250,251,206);
    Color green = new Color(139,229,184);

    /**
     * Replaced in createscreen by the list getYears builds before anything is added to the screen.
     */
    PAMSComboBox setupYearB  = new PAMSComboBox();
    JTextField setupschT = new JTextField();
    JTextField setupdisT = new JTextField();

    /**
     * A new list frame is assigned here on every Ok press; the selection, Cancel and Close
     * handlers all go through this field.
     */
    JFrame tableFrame;

    /**
     * Order matters: the site values must be final before createscreen runs, because the screen
     * prefills its boxes and decides whether they are editable from them, and getYears parses
     * schoolYearS.
     */
    public stMoveStuRecord(Master m) {
        mymaster = m;
        thisPane = getContentPane();
        thisFrame = this;

         addWindowListener(
            new WindowAdapter() {
           public void windowClosing(WindowEvent we) {
                       dispose();
           }
        });

          try {
                dl = new DataLink(mymaster);
           } catch (Exception setdl) {setdl.printStackTrace();};

           try {
                  schoolDistrictS = mymaster.getDistrict();
                       schoolNumberS = mymaster.getSchool();
                       // schoolYearS comes from GetCurrYear; getYears later needs its first two
                       // characters to be digits.
                       GetCurrYear gc = new GetCurrYear();
                       schoolYearS = gc.getDate();gc = null;
           }catch(Exception getSchInfoEx) {
                       myD = new showDialog(this.getContentPane(),"Unable to extract your school's information\n\nfrom the master."
                ,true);
            }

          // Compared case-insensitively, so y also triggers the security check.
          if (mymaster.pk.equalsIgnoreCase("Y")) {
               hasKP = true;
                // The security object supplies both the access level and the site; its values
                // replace those read from the Master.
                secadd thisAdd = new secadd(mymaster,"SCHEDULE", "Move Student Records Locally");
                Permit = thisAdd.passType;
                //overwrite their school district and school number with what the security added has
                schoolNumberS = thisAdd.schoolNumberS;
                schoolDistrictS = thisAdd.schoolDistrictS;

                // Any level other than RW stops setup here: a notice dialog is shown and the
                // constructor returns before the screen is built or made visible.
                if (!(Permit.equals("RW"))) {
                    JDialog messWindow = new JDialog();
                               Container tempCon = messWindow.getContentPane();
                               tempCon.setLayout(new GridLayout(1, 1));
                               tempCon.setBackground(Color.lightGray);
                               PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
                               tempCon.add(WarningMessage);
                               messWindow.addWindowListener(
                                new WindowAdapter() {
                               public void windowClosing(WindowEvent we) {
                                        dispose();

                               }
                            });
                            messWindow.setBounds(150, 250, 500, 50);
                            messWindow.setVisible(true);
                            return;
                       }
           }else{
                // Without the pk flag no check runs and full read-write access is given.
                Permit = "RW";
           }

          // Normalised so the later equals calls, the title and the text boxes never see null.
          if (schoolDistrictS == null) { schoolDistrictS = "";}
           schoolDistrictS = schoolDistrictS.trim();

           if (schoolNumberS == null) { schoolNumberS = "";}
           schoolNumberS = schoolNumberS.trim();

           if (schoolYearS == null) { schoolYearS = "";}
           schoolYearS = schoolYearS.trim();

           //setup originals to what they are now
        origdistS = schoolDistrictS;
        origschS = schoolNumberS;

        // The screen is built and shown before the help box, so the help appears over it.
        createscreen();
        setVisible(true);

        try {
           scUtility scu = new scUtility();
                scu.manualsetredBoxBool = true;
                int redwidthI = 600;
                int redheightI = 550;
                int screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
                int screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
                // Centres the 600 by 550 help box; on a 1920 by 1080 screen x is 960 - 300 = 660
                // and y is 540 - 275 = 265, and on small screens both are held at no less than 2.
                scu.xposI = (screenWidth/2) - (redwidthI/2);
                scu.yposI = (screenHeight/2) - (redheightI/2);
                if (scu.xposI<2) { scu.xposI = 2;};
               if (scu.yposI<2) { scu.yposI = 2;};
                // Help text is read by section name; any failure here only shows a dialog and
                // leaves the main window open.
                String msg = scu.readFile("[move_student_record]");
                scu.showRedBox(this,msg,"Move Student Records 10.31.08",redwidthI,redheightI,true,true);
         }catch(Exception showredboxex) {
                System.out.println("exception showredboxex is:  " + showredboxex);
                myD =  new showDialog(thisPane,"Unable to show the 'red box' help screen",true);
         }
   }


   /**
    * Version text appended to both window titles.
    */
   String getVersion() {
      return "v07.29.11.1 MLM";
    }


   /**
    * Builds the entry screen and attaches every listener, so the whole search, list and copy flow
    * lives in the Ok handler defined here.
    */
   void createscreen() {
      setTitle("Move Student Into New Year    Site:  " + schoolNumberS + "  stMoveStuRecord  " + this.getVersion());
      this.setSize(new Dimension(450,150));
       this.setLocation(175, 150);
       getContentPane().setLayout(new BorderLayout());
       // getYears throws if schoolYearS is shorter than two characters or does not start with
       // digits, which aborts the constructor.
       setupYearB = getYears();
       // Editable so a year code missing from the list can be typed in.
       setupYearB.setEditable(true);

       try {
          setupYearB.setSelectedItem(schoolYearS);
        }catch(Exception setyrcomboex) {
            System.out.println("exception setyrcomboex is:  " + setyrcomboex);
       }

       setupdisT.setText(schoolDistrictS);
       setupschT.setText(schoolNumberS);

       // With pk set, the district box is locked unless the original district is 900, and the
       // school box below is locked unless the original school is 700; without pk both stay
       // editable.
       if ((hasKP) && (!(origdistS.equals("900")))) {
                try { setupdisT.setEnabled(false);
                } catch (Exception sdist) { sdist.printStackTrace(); };
        }

        if ((hasKP) && (!(origschS.equals("700")))) {
             try { setupschT.setEnabled(false);
             } catch (Exception ssch) { ssch.printStackTrace(); };
        }

      JPanel mainP = new JPanel(new BorderLayout());
      JPanel topP = new JPanel(new GridLayout(1,1));
      JPanel midP = new JPanel(new GridLayout(3,2));
      // Five cells with blank labels between them keep Ok and Cancel apart.
      JPanel buttonP = new JPanel(new GridLayout(1,5));


        mainP.setBackground(butter);
      topP.setOpaque(false);
      midP.setOpaque(false);
      midP.setBorder(new BevelBorder(BevelBorder.LOWERED));
      buttonP.setOpaque(false);

      PAMSLabel topL1 = new PAMSLabel("This Program will display a list of student names.  Select the student to move.");
      topP.add(topL1);

      setupYearB.setToolTipText("Select or enter a year to insert your selected record into");
      setupdisT.setToolTipText("Enter the district number to use - can be changed ONLY if you are school 700");
      setupschT.setToolTipText("Enter the school number to use - can be changed ONLY if you are school 700");

      midP.add(new JLabel("Year To Insert Into:"));
      midP.add(setupYearB);
      midP.add(new JLabel("District:"));
      midP.add(setupdisT);
      midP.add(new JLabel("School:"));
      midP.add(setupschT);

    //buttons
      miscButton drOkB = new miscButton("Ok");
      miscButton drCancelB = new miscButton("Cancel");

      buttonP.add(new PAMSLabel(""));
      buttonP.add(drOkB);
      buttonP.add(new PAMSLabel(""));
      buttonP.add(drCancelB);
      buttonP.add(new PAMSLabel(""));

          mainP.add(topP,"North");
      mainP.add(midP,"Center");
      mainP.add(buttonP,"South");


      // Each press reads the boxes again, reruns the search and opens a fresh list frame.
      drOkB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                    //get the entry boxes
                    useSchS = setupschT.getText();
                    if (useSchS == null) { useSchS = "";}
                    useSchS = useSchS.trim();
                    //add leading zeros
                    if ((!(useSchS.equals(""))) && (useSchS.length()<3)) {
                        do {
                            useSchS = "0" + useSchS;
                        }while(useSchS.length()<3);
                        setupschT.setText(useSchS);
                    }
                    
                    useDistS = setupdisT.getText();
                    if (useDistS == null) { useDistS = "";}
                    useDistS = useDistS.trim();
                    //add leading zeros
                    if ((!(useDistS.equals(""))) && (useDistS.length()<3)) {
                        do {
                            useDistS = "0" + useDistS;
                        }while(useDistS.length()<3);
                        setupdisT.setText(useDistS);
                    }
                    
                    // The selected or typed year is used as trimmed text; it is not padded or
                    // checked for format.
                    useYearS = setupYearB.getSelectedItem().toString();
                    if (useYearS == null) { useYearS = "";}
                    useYearS = useYearS.trim();
                    
                   // The checks run after padding, so only an empty box is refused; each failure
                   // shows one message and stops the search.
                   if (useSchS.equals("")) {
                       myD = new showDialog(thisPane,"You must enter a school number",true);
                       return;
                   };
                   
                   if (useDistS.equals("")) {
                       myD = new showDialog(thisPane,"You must enter a school district number",true);
                       return;
                   };
                   
                   if (useYearS.equals("")) {
                       myD = new showDialog(thisPane,"You must enter a school year to insert into",true);
                       return;
                   };

                    // The progress message stays up until the list frame is shown or the query
                    // fails.
                    DisplayMessage gatherD = new DisplayMessage("Please Wait","Gathering possible matches, please wait...",green);
                   //create the structured queries
                   String popupSql = "select stlname,stfname,stmidname,stsuffix,stsidno," +
                      "stgrade,stbirthdate,stschool,stdistrict,stlcode,stldate,stecode," +
                      "stedate,recnum from stu0001 where stdistrict = '" + sqlQuote(useDistS) + "' "
                          + "and stschool = '" + sqlQuote(useSchS) + "' and (stold <> 'Y' or stold is null) order by stlname," +
                          "stfname,stgrade";

                 System.out.println("query to select students: " + popupSql);

                 ResultSet popupRs = null;
                 // rowV gets one Vector per student, and each one's order must match columnV and
                 // the select list.
                 Vector rowV = new Vector(1,1);
                 Vector dataV;
                 Vector columnV = new Vector(1,1);
            
                 try {
                      popupRs = dl.executeQuery(popupSql,false);
               
                   // Fourteen headers, one per selected column in select order; the selection
                   // handler later finds columns by these exact strings.
                   columnV.addElement("Last Name");
                   columnV.addElement("First Name");
                   columnV.addElement("Middle Name");
                   columnV.addElement("Suffix");
                   columnV.addElement("Sidno");
                   columnV.addElement("Grade");
                   columnV.addElement("Birth Date");
                         columnV.addElement("School");
                         columnV.addElement("District");
                         columnV.addElement("LCode");
                         columnV.addElement("Leave Date");
                         columnV.addElement("ECode");
                         columnV.addElement("Entry Date");
                         columnV.addElement("Record #");

                         if (popupRs != null) {
                            try {
                                   // first() and then next() walk every row; an empty result
                                   // leaves rowV empty and the table shows no rows.
                                   if (popupRs.first()) {
                                        do {
                                            dataV = new Vector(1,1);
                                            dataV.addElement(popupRs.getString("stlname"));
                                            dataV.addElement(popupRs.getString("stfname"));
                                            dataV.addElement(popupRs.getString("stmidname"));
                                            dataV.addElement(popupRs.getString("stsuffix"));
                                            dataV.addElement(popupRs.getString("stsidno"));
                                            dataV.addElement(popupRs.getString("stgrade"));
                                            dataV.addElement(popupRs.getString("stbirthdate"));
                                            dataV.addElement(popupRs.getString("stschool"));
                                            dataV.addElement(popupRs.getString("stdistrict"));
                                            dataV.addElement(popupRs.getString("stlcode"));
                                            dataV.addElement(popupRs.getString("stldate"));
                                            dataV.addElement(popupRs.getString("stecode"));
                                            dataV.addElement(popupRs.getString("stedate"));
                                            dataV.addElement(popupRs.getString("recnum"));
                                            rowV.addElement(dataV);
                                        }while (popupRs.next());
                                    }//if something was returned
                            }catch(Exception processrsex) {System.out.println("exception processrsex is:  " + processrsex);};
                 
                        }//if the popup rs wasn't null, we just developed it from the query

                     } catch (SQLException sqle) {
                                 // On query failure the progress message is removed and an error
                                 // is shown, but the code still goes on to open an empty list.
                                 try { gatherD.setVisible(false);gatherD.dispose();
                         }catch(Exception removemsgex) {};
                                 sqle.printStackTrace();
                                 String message = "Error " + sqle + " while retrieving student list from Central Office";
                                 JOptionPane.showMessageDialog(thisFrame, message, "Error", JOptionPane.ERROR_MESSAGE);
                     }//sql exception

                     // TableSorter wraps the model so a click on a header sorts the view;
                     // JTable.getValueAt later reads through the sorter, so a sorted row still
                     // gives the right record.
                     stTableModel tableModel = new stTableModel(rowV, columnV);
                     TableSorter tableSorter = new TableSorter(tableModel);
                            JTable popupTable = new JTable(tableSorter);
                // Auto resize is off so the fixed widths below hold and the table scrolls sideways
                // instead.
                popupTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                     tableSorter.addMouseListenerToHeaderInTable(popupTable);
                    
                  // Each column gets a fixed width and a background: id, grade, birth date,
                  // school, district and entry fields green; names, suffix, leave fields and
                  // record number butter.
                  columnSet(popupTable, 0, 125, 125,butter);
                columnSet(popupTable, 1, 125, 125, butter);
                columnSet(popupTable, 2, 125, 125, butter);
                columnSet(popupTable, 3, 50, 50,butter);
                columnSet(popupTable, 4, 75, 75, green);
                columnSet(popupTable, 5, 50, 50, green);
                columnSet(popupTable, 6, 75, 75, green);
                columnSet(popupTable, 7, 50, 50, green);
                columnSet(popupTable, 8, 50, 50, green);
                columnSet(popupTable, 9, 50, 50, butter);
                columnSet(popupTable, 10, 75, 75, butter);
                columnSet(popupTable, 11, 50, 50, green);
                columnSet(popupTable, 12, 75, 75, green);
                columnSet(popupTable, 13, 75, 75, butter);


                                // The new frame replaces the tableFrame reference to any list
                                // opened by an earlier Ok press.
                                tableFrame = new JFrame("Possible Student Matches From Local Sponsor  stMoveStuRecord  "  + getVersion());
                Container td = tableFrame.getContentPane();
                tableFrame.setLocation(0, 50);
                tableFrame.setSize(800, 500);
                        td.setBackground(butter);

                            JScrollPane popupScroll = new JScrollPane();
                                JPanel mainP = new JPanel(new BorderLayout());
                                JPanel buttonP = new JPanel();

                                mainP.setOpaque(false);
                                buttonP.setBackground(butter);

                               //button
                                miscButton popcancelB = new miscButton("Close");

                               buttonP.add(popcancelB);
                    
                                popupScroll.getViewport().add(popupTable);

                                mainP.add(popupScroll, "Center");
                                mainP.add(buttonP, "South");

                                td.add(mainP);

                                //selecting a row offers to copy that student's record into the chosen year
                             popupTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
                             ListSelectionModel rowSM = popupTable.getSelectionModel();
                           rowSM.addListSelectionListener(new ListSelectionListener() {
                                public void valueChanged(ListSelectionEvent e) {
                                  //ignore extra messages
                                  if (e.getValueIsAdjusting()) return;

                                  ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                                  if (lsm.isSelectionEmpty()) {
                                      System.out.println("no rows are selected");
                                  } else {
                                    // In single selection mode the minimum index is the selected
                                    // view row.
                                    int selectedRow = lsm.getMinSelectionIndex();
                                    int colcount = popupTable.getColumnCount();
               
                                    int column = 0,sidpos = 0,schpos = 0,dispos = 0, recpos = 0,lcpos = 0;
                                    // Columns are found by header text rather than fixed index, so
                                    // dragging columns into a new order still reads the right
                                    // cells; a header not found leaves its position at 0.
                                    for (column = 0; column < colcount; column++) {
                                        if (popupTable.getColumnName(column).equals("Sidno")) {
                                            sidpos = column;
                                        }
                                        if (popupTable.getColumnName(column).equals("School")) {
                                            schpos = column;
                                        }
                                        if (popupTable.getColumnName(column).equals("District")) {
                                            dispos = column;
                                        }
                                        if (popupTable.getColumnName(column).equals("Record #")) {
                                            recpos = column;
                                        }
                                        if (popupTable.getColumnName(column).equals("LCode")) {
                                             lcpos = column;
                                        }
                     
                                    }
                     
                                    String sidno = (String)popupTable.getValueAt(selectedRow,sidpos);
                                    String school = (String)popupTable.getValueAt(selectedRow,schpos);
                                    String district = (String)popupTable.getValueAt(selectedRow,dispos);
                                    String recnum = (String) popupTable.getValueAt(selectedRow,recpos);
                                     // The leave code is read only to warn when it is blank; the
                                     // copy itself sets the leave fields to null.
                                     String _lcode = (String) popupTable.getValueAt(selectedRow,lcpos);
                            
                                    if (_lcode == null) {_lcode="";}
                                    _lcode = _lcode.trim();
                            
                           
                                    // Yes copies the record, Cancel hides the list, and No leaves
                                    // the list open with nothing done.
                                    String message ="Are you sure you wish to create new student master using highlighted student?";
                                    int check = JOptionPane.showConfirmDialog(tableFrame,message,"About to pull record",JOptionPane.YES_NO_CANCEL_OPTION,JOptionPane.WARNING_MESSAGE);

                                    String year = (String)setupYearB.getSelectedItem();
                                    if (check == JOptionPane.YES_OPTION) {
                                        //do the actual run
                         
                                        //warn if no leave code
                                        if (_lcode.equals("")) {
                                            // The warning only informs; the copy goes on after it
                                            // is closed.
                                            myD = new showDialog(td,"WARNING:  Student selected has no leave code",true);
                                        }
                         
                                        //check to make sure this record doesn't already exist in the year to move into
                            //if no conflict, just take it
                        
                            boolean insokB = false;
                            // insokB starts false, so an exception from the lookup itself blocks
                            // the insert, while a null result or a failure while reading the
                            // result lets it through.
                            try {
                                ResultSet tmpstuRS = null;

                                    if (sidno==null) {sidno="";}
                                    sidno = sidno.trim();
                                    //now check to make sure the record doesn't already exist
                                    String chkS = "select stsidno from stu0001 where styear = '" + sqlQuote(useYearS) + "' " +
                                        "and stdistrict = '" + sqlQuote(useDistS) + "' and stschool = '" + sqlQuote(useSchS) + "' " +
                                        "and stsidno = '" + sqlQuote(sidno) + "' ";
                                    tmpstuRS = dl.executeQuery(chkS,false);
                                    if (tmpstuRS != null) {
                                        try {
                                            // Any row found counts as a duplicate: a message is
                                            // shown and insokB stays false.
                                            if (tmpstuRS.first()) {
                                                //we found the record, cannot insert one for that year
                                                myD = new showDialog(td,"This student already exists in\nthe student master for year: " + useYearS,true);
                                            }else {
                                                insokB = true;
                                            }
                                        }catch(Exception checkfirstex) {
                                            // If reading the result fails the copy still goes
                                            // ahead, and the message says so.
                                            insokB = true;
                                            System.out.println("checking for an existing record error");
                                            System.out.println("exception checkfirstex is:  " + checkfirstex);
                                            myD = new showDialog(td,"Unable to verify student does not\nalready exist in the student\nmaster for year: " + useYearS + "\n\nERROR\n\n" +
                                                checkfirstex.getMessage() + "\n\nCreating the record anyway.",true);
                                        }

                                    }else {
                                           // A null result set is treated as no match.
                                           insokB = true;
                                    }
                                

                            }catch(Exception checkexistex) {
                                System.out.println("checking for existing record, exception checkexistex is:  " + checkexistex);
                                // Here the lookup itself failed, so insokB stays false and nothing
                                // is inserted.
                                myD = new showDialog(td,"Problem checking for existing record.\nNo record will be created.\n\nERROR:\n\n" + checkexistex.getMessage(),true);
                            }
                            

                                        // The source row is read again by recnum inside
                                        // pullConRecords; the year and site come from the last Ok
                                        // press.
                                        if (insokB) {
                                            //create this record
                                            pullConRecords(useYearS,recnum,sidno,useSchS,useDistS);
                                        }
                         
                                    }//do the actual move
                         
                                    if (check == JOptionPane.CANCEL_OPTION){
                                        // Cancel only hides the list frame; the next Ok press
                                        // replaces it with a new one.
                                        tableFrame.setVisible(false);
                         
                                    }

                         
                                  }// Else (row selected)

                                }//valuechanged
                                }
                                );//for the row selection model
                        
                                // Hidden again here even when the failure path has already hidden
                                // it.
                                gatherD.setVisible(false);
                                tableFrame.setVisible(true);
                           
                           
                                //cancel button
                                popcancelB.addActionListener(
                                    new ActionListener() {
                                        public void actionPerformed(ActionEvent tme) {
                                            // Close hides the list without disposing it.
                                            tableFrame.setVisible(false);

                                        }
                                    }
                                );
            }//ok press
        });


      drCancelB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Cancel hides and disposes the entry frame; any open list frame is a separate
                // window and stays open.
                setVisible(false);

                thisFrame.dispose();
            }
        });


      // The finished panel fills the content pane; the constructor makes the frame visible after
      // this returns.
      thisPane.add(mainP, "Center");
      
      
      
    }

    //doubles single quotes so a value can sit inside a quoted SQL literal
    private static String sqlQuote(String value) {
        // E.g. O'Neil becomes O''Neil, which the database reads back as O'Neil; null comes back as
        // null, which string concatenation then writes as the text null.
        return value == null ? null : value.replace("'", "''");
    }

     //---------------------------
         public void pullConRecords(String year, String recnum, String sidno,String school,String district){
                
        // Reads the full source row by recnum and turns it into an INSERT for the target year and
        // site. Column 1 is left out, column 2 takes the year, and columns 3 up to but not
        // including the last are copied or overridden, so the last column is never written. The
        // statement is trimmed by truncateInsertStatement and runs only when Permit is RW.
        ResultSet demoRs = null;
        
        try {
            //Start Query
            String demoSql = "select * from stu0001 where recnum = '" + sqlQuote(recnum) + "'";
            // first() followed by getRow() > 0 tests whether recnum matched; when nothing matches,
            // nothing is inserted and no message is shown.
            demoRs = dl.executeQuery(demoSql,false);
            demoRs.first();
            if (demoRs.getRow() > 0) {
                        //now we have the general record, just insert it
                        String insertst = new String("INSERT INTO stu0001 (");
                        StringBuffer columns = new StringBuffer("");
                        StringBuffer data = new StringBuffer(") VALUES (");
                        String end = ")";
                        // JDBC metadata numbers columns from 1.
                        int colcount = demoRs.getMetaData().getColumnCount();
                      
                         // The second column receives the target year, whatever that column is
                         // named.
                         columns.append(demoRs.getMetaData().getColumnName(2));
                         data.append("'" + sqlQuote(year) + "'");
                         // One timestamp serves the whole row, written as Date.toString text: day
                         // name, month, day, time, zone and year.
                         Date currdate = new Date();
                         // The bound a < colcount stops before the last column.
                         for (int a = 3; a < colcount; a++) {
                            columns.append("," + demoRs.getMetaData().getColumnName(a));
                            String colname = demoRs.getMetaData().getColumnName(a);
                            // Overrides: school and district come from the target site, the entry
                            // code is set to E4 and the entry date to now, and the leave and
                            // change-tracking columns are cleared. Every other value is copied
                            // quoted, e.g. a source stschool of 012 with target 007 writes '007'.
                            if (colname.equals("stschool")) {
                                        data.append(",'" + sqlQuote(school) + "'");
                             } else if (colname.equals("stdistrict")) {
                                        data.append(",'" + sqlQuote(district) + "'");
                             } else if (colname.equals("stecode")) {
                                        data.append(",'E4'");
                             } else if (colname.equals("stedate")) {
                                        data.append(",'" + currdate + "'");
                              } else if (colname.equals("stlcode")) {
                                        data.append(",null");
                              } else if (colname.equals("stldate")) {
                                        data.append(",null");
                              } else if (colname.equals("stchangeuser")) {
                                        data.append(",null");
                              } else if (colname.equals("stchangeip")) {
                                        data.append(",null");
                              } else if (colname.equals("stchangetime")) {
                                        data.append(",null");
                              } else if (colname.equals("stchangeversion")) {
                                        data.append(",null");
                              } else if (demoRs.getString(a)!=null) {
                                        data.append(",'" + sqlQuote(demoRs.getString(a)) + "'");
                              } else if (demoRs.getString(a)==null) {
                                        data.append(",null");
                              }
                        }

                         // The joined text has the form INSERT INTO stu0001 (cols) VALUES (vals),
                         // the exact prefix truncateInsertStatement strips.
                         insertst = insertst + columns.toString() + data.toString() + end;
                      
                         try {
                             // The insert runs only with RW access; any other level shows a denial
                             // dialog instead.
                             if (Permit.equals("RW")) {
                                try {
                                    //drop empty and null values from the statement
                                    insertst = truncateInsertStatement(insertst);
                                    dl.executeUpdate(insertst,false);
                                     myD = new showDialog(tableFrame.getContentPane(),"Student record created",true);
                                }catch(Exception insertstuex) {
                                     System.out.println("exception insertstuex is:  " + insertstuex);
                                     myD = new showDialog(tableFrame.getContentPane(),"Problem creating the new record for year:  " + schoolYearS + "\n\nERROR:\n\n" + insertstuex.getMessage(),true);
                                }
                            } else {
                                JOptionPane.showMessageDialog(this,"Permission Denied. Please See Administrator.","PERMISSION CHECK",JOptionPane.ERROR_MESSAGE);
                            }
                        } catch (Exception inserte) {
                                inserte.printStackTrace();
                                String message = "Error " + inserte + " while creating a new record.";
                                JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
                        }
                }
		    
            }catch (SQLException sqle) {
          	String message = "Error " + sqle + " while gathering record from central office";
        }        

}
    


    /**
     * Setting min and max to the same value fixes the width; a new renderer per call lets each
     * column keep its own background.
     */
    void columnSet(JTable table, int column, int min, int max, Color setColor) {
                DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
                TableColumn tc = table.getColumnModel().getColumn(column);
                tc.setMinWidth(min);
                tc.setMaxWidth(max);
                renderer.setBackground(setColor);
                tc.setCellRenderer(renderer);

   }


     /**
      * Builds the year list as four-character codes that pair a two-digit start year with the next
      * one, e.g. 0809, newest first.
      */
     private PAMSComboBox getYears() {
        PAMSComboBox tempBox = new PAMSComboBox();
        //start twelve years back
       
         int lastyr = Integer.parseInt(schoolYearS.substring(0, 2));
        //just in case, handle little school years
        if (lastyr < 12) {
            // Years below 12 are lifted by 100 so that subtracting 12 stays non-negative; for
            // 0809, 8 becomes 108 and then 96.
            lastyr = lastyr + 100;
        }
        lastyr = lastyr - 12;
        // Builds fifteen codes from start minus 12 to start plus 2, taking 100 off past 99; with
        // base 96 they run 9697, 9798, 9899, 9900, 0001 and on up to 1011.
        for (int a = 0; a < 15; a++) { //twelve years back through two years ahead
                       if (lastyr >= 100) {
                              lastyr = lastyr - 100;
                      }
                      String stuyear = Integer.toString(lastyr);
                      int yearLen = stuyear.length();;
                      // Pads to two digits, so 5 becomes 05.
                      for (int b = yearLen; b < 2; b++) {
                             stuyear = "0" + stuyear;
		      }

                      int nextyr = (lastyr + 1);
                      if (nextyr >= 100) {
                             nextyr = nextyr - 100;
                      }
                      String stunyear = Integer.toString(nextyr);
                      yearLen = stunyear.length();
                      for (int b = yearLen; b < 2; b++) {
                              stunyear = "0" + stunyear;
                      }

                      stuyear = stuyear + stunyear;
                      tempBox.addItem(stuyear);
                      lastyr++;
        }
        //now we must set them in reverse order, we'll cheat
        PAMSComboBox tempBox2 = new PAMSComboBox();
        int numI = tempBox.getItemCount();
        numI--;
        // Copies from the last index down to index 1, so the list runs newest first with fourteen
        // entries and the first code built is not carried over; for 0809 that gives 1011 down to
        // 9798.
        for (int a = numI; a > 0; a--) {
            tempBox.setSelectedIndex(a);
            tempBox2.addItem(tempBox.getSelectedItem());
        }//for it

        // Preselects the current year code; createscreen selects it again.
        tempBox2.setSelectedItem(schoolYearS);
        return tempBox2;
    };

    
    
    /**
     * Rebuilds an INSERT that keeps only the columns whose value is not empty, '', ' ' or null.
     * Names and values are split on commas and paired by position, so it works only when both
     * lists have the same count; otherwise the input comes back unchanged. Returns an empty string
     * when every value is dropped or an exception occurs.
     */
    String truncateInsertStatement(String insertstatementS) {
        String retS = "";
        try {
            String insstmtS = insertstatementS;
            String inspartS = "INSERT INTO stu0001 (";
            // Only this exact prefix is stripped; the rest is expected to read cols) VALUES
            // (vals).
            if (insstmtS.startsWith(inspartS)) { insstmtS = insstmtS.substring(inspartS.length());};

            // Column names hold no parentheses, so the first ) closes the name list and the first
            // ( after it opens the values.
            int closeI = insstmtS.indexOf(")");
            String inelementnamesS = "";

            try { if (closeI > -1) { inelementnamesS = insstmtS.substring(0, closeI);};} catch(Exception truncelem) {truncelem.printStackTrace();};
            int openI = insstmtS.indexOf("(");
            String invaluesS = "";

            try { if (openI > -1) { invaluesS = insstmtS.substring(openI+1);}
                  // Drops the closing parenthesis of the value list.
                  if (invaluesS.endsWith(")")) {invaluesS = invaluesS.substring(0, invaluesS.length()-1);};

            } catch(Exception truncval) {truncval.printStackTrace();};


            // A comma inside a quoted value splits it into extra tokens, so the counts differ and
            // the statement is returned untouched; StringTokenizer also skips empty tokens between
            // adjacent commas.
            StringTokenizer enamesTok = new StringTokenizer(inelementnamesS, ",");
            StringTokenizer valsTok = new StringTokenizer(invaluesS, ",");
            int numnamesI= enamesTok.countTokens();
            int numvalsI = valsTok.countTokens();

            // E.g. 3 names against 4 values returns the original text.
            if ((numnamesI != numvalsI) || (numnamesI < 1) || (numvalsI < 1)) { //something is wrong
                  //cannot do anything
                  retS = insertstatementS;

            }else {
                int cntrI = 0;
                String newelemnamesS = "";
                String newvaluesS = "";

                // The counts are equal and at least one, so both tokenizers run out together and
                // the first nextToken calls always have a token.
                do {
                   String ielemS = enamesTok.nextToken();
                   String ivalS = valsTok.nextToken();


                   if (ielemS == null) {ielemS = "";}
                   ielemS = ielemS.trim();

                   if (ivalS == null) {ivalS = "";}
                   ivalS = ivalS.trim();

                   // Example: names styear,stfname,stmidname with values '0910','Ann',null keep
                   // styear,stfname and '0910','Ann', giving INSERT INTO stu0001 (styear,stfname)
                   // values ('0910','Ann').
                   if ((!(ivalS.equals(""))) && (!(ivalS.equals("''"))) && (!(ivalS.equals("' '"))) && (!(ivalS.equals("null")))) {
                        //value is not blank or null, keep it
                        if (!(newelemnamesS.equals(""))) {
                            newelemnamesS = newelemnamesS + "," + ielemS;
                        }else{
                            newelemnamesS = ielemS;
                        }//if it already has data in it

                         if (!(newvaluesS.equals(""))) {
                            newvaluesS = newvaluesS + "," + ivalS;
                        }else{
                            newvaluesS = ivalS;
                        }
                   }

                }while(valsTok.hasMoreElements());//still have tokens
                
                
                // When no column survives, retS stays an empty string.
                if ((!(newelemnamesS.equals(""))) && (!(newvaluesS.equals("")))) {
                    retS = inspartS + newelemnamesS + ") values (" + newvaluesS + ")";
                }//if there is data to be inserted
            }

        }catch(Exception truncinsstmt) {
            // Any exception is printed and the empty retS is returned.
            truncinsstmt.printStackTrace();
            System.out.println("exception truncinsstmt is:  " + truncinsstmt.toString());

        }
        return retS;

    }


}
