package pams.sblc;
import PamsCoreLib.misc.PCLDataLink;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import pams.Master;
import pams.grades.grGradeAssistant;
import pams.misc.manualReader;
import pams.misc.miscCDate;
import pams.misc.showDialog;
import pams.stumaster.stGradeVSAgeReportNew;

public class sbAtRisk extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener,
              KeyListener {

    private PCLDataLink dlink;
    private boolean DEBUG;

    // Form Stuff
    Master master;
    JTable myTable;
    JDialog setupDial;
    showDialog myDialog;
    String schoolYear;
    String scFROM, DistFROM, gradeFROM, gradeTO;
    private String PROP_FILE_NAME;

    // Data Stuff
    Vector stumasterV;
    Vector mainVector;
    Vector myTblHeadersV;

    Timer timer;

    private manualReader manualLoader;

    // Grade stuff
    private String[] gradeDisplay, gpaArray;
    private grGradeAssistant gradeAssistant;

    Vector createSiteList(ResultSet stusRS) {
        Vector returnV = new Vector(1, 1);
        try {
            if (stusRS == null) {
                return returnV;
            }
            try {
                stusRS.first();
            } catch (Exception convertFirstEx) {
                System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  " + convertFirstEx);
                return returnV;
            }

            // Extract the needed data from the Query, have to do this one row at a time
            if (stusRS.first()) {
                do {
                    Vector colsV = new Vector(1, 1);
                    String site = stusRS.getString("spschool");
                    if (site == null) {
                        site = "";
                    }
                    site = site.trim();

                    // add the data
                    colsV = new Vector(1, 1);
                    colsV.addElement(site);

                    // add the row to the Vector
                    returnV.addElement(colsV);
                }
                while (stusRS.next() == true);
                return returnV;
            } else {
                return returnV;
            }
        } catch (Exception convertRSEx) {
            System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  " + convertRSEx);
            myDialog = new showDialog(this.getContentPane(), "Unable to convert school numbers. 6Error: " + convertRSEx, true);
            return returnV;
        }
    }

    // reads the report card display settings (record type 04) for the grade range
    public void getSwitches2() {
        String b = "SELECT swrcgradedisplay,swrcdispsem,swrcdispfin,swrcshowpromoted,swrcgpatype,swrcsemestergpa,swrcfinalgpa,swrcdisplaycredit " +
                "FROM switches WHERE swrectype = '04' AND swyear = ? " +
                "AND swschool = ? AND swdistrict = ? " +
                "AND to_number(swrcgdfrom,'00') <= ? " +
                "AND to_number(swrcgdthru,'00') >= ?";
        Statement stmt = null;
        PreparedStatement ps = null;
        try {
            if (DEBUG) {
                System.out.println("switches:b = " + b);
            }
            stmt = dlink.createStatement();
            ps = stmt.getConnection().prepareStatement(b, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ps.setString(1, schoolYear);
            ps.setString(2, scFROM);
            ps.setString(3, DistFROM);
            ps.setString(4, gradeTO);
            ps.setString(5, gradeFROM);
            ResultSet rs = ps.executeQuery();
            if (rs == null) {
                return;
            }
            rs.last();
            if (rs.last()) {
                String value;
              for (int i = 0; i < 8; i++) {
                    value = rs.getString(i + 1);
                    if (DEBUG) {
                        System.out.println(value);
                    }
                    if (value != null) {
                        gradeDisplay[i] = value.trim();
                    } else {
                        showErrorDialog("Error In Report Card Settings !",
                                "Using Default Settings. Please Check Your Report Card Settings" +
                                "\n(Record Type 04) For Grade Range '" + gradeFROM + "' thru '" + gradeTO + "'" +
                                "\nFor Year: " + schoolYear + "    District: " + DistFROM + "    School: " + scFROM + ".");
                    }
                    if (DEBUG) {
                        System.out.println("gradeDisplay[" + i + "] = >" + gradeDisplay[i] + "< ");
                    }
                }
            }
            rs.close();
            rs = null;
        } catch (SQLException e) {
            System.out.println("GradeDisplay " + e.getMessage());
        } finally {
            try {
                if (ps != null) {
                    ps.close();
                }
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException closeEx) {
                System.out.println("GradeDisplay " + closeEx.getMessage());
            }
        }
        b = null;
    }
    
    public int getDefaultMarkingPeriod(String[] endDate) {
        int value = 0;
        try {
            miscCDate aDate = new miscCDate(gradeAssistant.getCurrentDate("MM/dd/yyyy"));
            miscCDate bDate;
            for (int i = 0; i < 6; i++) {
                if (endDate[i].equals("")) {
                    break;
                }
                endDate[i] = endDate[i].replace('-', '/');
                bDate = new miscCDate(endDate[i]);
                value = i;
                if (aDate.before(bDate) || aDate.equals(bDate)) {
                    break;
                }
            }
        } catch (ParseException pe) {
            showErrorDialog("Parse Exception", pe.getMessage());
        }
        return value;
    }

    // sets up the statement object
    public void getStatement() {
        try {
            Statement stmt = dlink.createStatement();
            gradeAssistant = new grGradeAssistant(stmt);
        } catch (SQLException e) {
            showErrorDialog("Error!", "Error Creating Statement!\n" + e);
        }
    }

    // runs the query and returns the result set, or null when it fails or finds no rows
    ResultSet getStus(String query) {
        ResultSet myRS = null;

        try {
            String newQuery = query;
          System.out.println("QUERY IS : " + query);
            try {
                // execute the query
                myRS = dlink.executeQuery(newQuery,false);

                if (DEBUG) {
                    System.out.println("queryS is: " + newQuery);
                }

            } catch (Exception rsEx) {
                rsEx.printStackTrace();
                System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
                System.out.println("queryS is: " + newQuery);
                return null;
            }

            try {
                if (myRS == null) {
                    return null;
                } else if (!myRS.first()) {
                    return null;
                }
            } catch (Exception processRSEx) {
                processRSEx.printStackTrace();
                System.out.println(" Error 17: in 'getStus', exception processRSEx is:  " + processRSEx);
                String msg = "ERROR - No records were found for:\n\n";
                myDialog = new showDialog(setupDial.getContentPane(), msg, true);
                return null;
            }
        } catch (Exception RSEx) {
          RSEx.printStackTrace();
            System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
            myDialog = new showDialog(setupDial.getContentPane(), "Unable to complete query. \n 27Error: " + RSEx, true);
        }

        return myRS;
    } 

    private JComboBox ComboLoader(String code) {
        JComboBox tempBox = new JComboBox();
        manualReader boxLoader = new manualReader();
        tempBox = boxLoader.getBox(code);
        tempBox.removeItem("");
        tempBox.insertItemAt("", 0);
        tempBox.setSelectedItem("");
        return tempBox;
    }
    
    public void keyTyped(KeyEvent e) {
    }

    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            e.setKeyCode(KeyEvent.VK_TAB);
        } else if (e.getKeyCode() == KeyEvent.VK_QUOTE) {
            JOptionPane.showMessageDialog(this, "Please use the apostrophe button located next to the number 1 key", "Alter", JOptionPane.WARNING_MESSAGE);
            e.consume();
            e.setKeyCode(KeyEvent.VK_BACK_SPACE);
        }
    }

    public void keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            e.setKeyCode(KeyEvent.VK_TAB);
        } else if (e.getKeyCode() == KeyEvent.VK_QUOTE) {
            JOptionPane.showMessageDialog(this, "Please use the apostrophe button located next to the number 1 key", "Alter", JOptionPane.WARNING_MESSAGE);
            e.consume();
            e.setKeyCode(KeyEvent.VK_BACK_SPACE);
        }
    }

    void cleanUp() {
        myTblHeadersV = null;
        myTable = null;
        mainVector = null;
        timer = null;
        gradeAssistant = null;
        gradeDisplay = null;
        gpaArray = null;
    }

    // shows the information of an error dialog
    private void showErrorDialog(String title, String message) {
        JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);
    }

    public void valueChanged(ListSelectionEvent e) {
    }
    public void columnSelectionChanged(ListSelectionEvent e) {
    }

    public void columnMoved(TableColumnModelEvent e) {
    }

    public void columnRemoved(TableColumnModelEvent e) {
    }

    public void columnMarginChanged(ChangeEvent e) {
    }

    public void columnAdded(TableColumnModelEvent e) {
    }

    public void tableChanged(TableModelEvent e) {
    }

    public class MenuItemHandler implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            if (cmd.equals("Student Setup Defaults")) {
                try {
                    stuSetup();
                } catch (Exception ex) {
                    System.out.println("Error opening student setup :\n " + ex);
                }
            }
            if (cmd.equals("Setup Weights")) {
                try {
                    stuWeightSetup();
                } catch (Exception ex) {
                    System.out.println("Error opening student weights :\n " + ex);
                }
            } else if (cmd.equals("Discipline Setup Defaults")) {
                try {
                    attendDiscSetup(1);
                } catch (Exception ex) {
                    System.out.println("Error opening discipline setup :\n " + ex);
                }
            } else if (cmd.equals("Attendance Setup Defaults")) {
                try {
                    attendDiscSetup(2);
                } catch (Exception ex) {
                    System.out.println("Error opening attendance setup :\n " + ex);
                }
            } else if (cmd.equals("Grades Setup Defaults")) {
                try {
                    graSetup();
                } catch (Exception ex) {
                    System.out.println("Error opening grades setup :\n " + ex);
                }
            } else if (cmd.equals("Counseling Setup Defaults")) {
                try {
                    counSetup();
                } catch (Exception ex) {
                    System.out.println("Error opening counseling setup :\n " + ex);
                }
            } else if (cmd.equals("Grade VS Age Report - Older Student")) {
              new stGradeVSAgeReportNew(master);
            } 
        }
    }

    private Properties loadProps() {
        Properties aProp = new Properties();
        try {
            FileInputStream in = new FileInputStream(PROP_FILE_NAME);
            aProp.load(in);

            in.close();
        } catch (IOException e) {
            if (DEBUG) {
                System.out.println("Error opening atRisk.info in loadProps()");
            }
            if (DEBUG) {
                System.out.println(e.getMessage());
            }
        }
        return aProp;
    }
    
    private Properties convertProps(Properties theProp) {
      Properties aProp = theProp;
      try {
        BufferedReader in = new BufferedReader(new FileReader("atRisk.doc"));
        String test = in.readLine();
        aProp.put("setup.school",test);
         test = in.readLine();
        aProp.put("setup.district",test);
         test = in.readLine();
        aProp.put("setup.year",test);
         test = in.readLine();
        aProp.put("setup.limitT",test);
         test = in.readLine();
        aProp.put("setup.gradeFrom",test);
         test = in.readLine();
        aProp.put("setup.gradeTo",test);
         test = in.readLine();
        aProp.put("setup.pointT",test);
         test = in.readLine();
        aProp.put("setup.points",test);
        in.close(); 
      }
      catch (Exception e) {
        if (DEBUG) System.out.println("Error Reading atRisk.doc");
      }
      try {
        BufferedReader in = new BufferedReader(new FileReader("atRisk2.doc"));
        String test = in.readLine();
        aProp.put("stuSetup.stuPrec",test);
         test = in.readLine();
        aProp.put("stuSetup.stuThres",test);
         test = in.readLine();
        aProp.put("stuSetup.stuOld",test);
         test = in.readLine();
        aProp.put("stuSetup.stuInc",test);
        in.close(); 
      }
      catch (Exception e) {
        if (DEBUG) System.out.println("Error Reading atRisk2.doc"); 
      }
      try {
        BufferedReader in = new BufferedReader(new FileReader("atRisk3.doc"));
        String test = in.readLine();
        aProp.put("discSetup.discPrec",test);
         test = in.readLine();
        aProp.put("discSetup.ddateFrom",test);
         test = in.readLine();
        aProp.put("discSetup.ddateTo",test);
         test = in.readLine();
        aProp.put("discSetup.dperFrom",test);
         test = in.readLine();
        aProp.put("discSetup.dperTo",test);
         test = in.readLine();
        aProp.put("discSetup.discInc",test);
         test = in.readLine();
        aProp.put("discSetup.dpoints",test);
         test = in.readLine();
        aProp.put("discSetup.dperpoints",test);
        in.close(); 
      }
      catch (Exception e) {
        if (DEBUG) System.out.println("Error Reading atRisk3.doc");
      }
      try {
        BufferedReader in = new BufferedReader(new FileReader("atRisk4.doc"));
        String test = in.readLine();
        aProp.put("attSetup.atndPrec",test);
         test = in.readLine();
        aProp.put("attSetup.adateFrom",test);
         test = in.readLine();
        aProp.put("attSetup.adateTo",test);
         test = in.readLine();
        aProp.put("attSetup.aperFrom",test);
         test = in.readLine();
        aProp.put("attSetup.aperTo",test);
         test = in.readLine();
        aProp.put("attSetup.atndInc",test);
         test = in.readLine();
        aProp.put("attSetup.apoints",test);
         test = in.readLine();
        aProp.put("attSetup.aperpoints",test);
         test = in.readLine();
        aProp.put("attSetup.aOne",test);
         test = in.readLine();
        aProp.put("attSetup.aTwo",test);
         test = in.readLine();
        aProp.put("attSetup.aThree",test);
         test = in.readLine();
        aProp.put("attSetup.aFour",test);
         test = in.readLine();
        aProp.put("attSetup.aFive",test);
        in.close(); 
      }
      catch (Exception e) {
        if (DEBUG) System.out.println("Error Reading atRisk4.doc");
      }
      try {
        BufferedReader in = new BufferedReader(new FileReader("atRisk5.doc"));
        String test = in.readLine();
        aProp.put("gradeSetup.gradePrec",test);
         test = in.readLine();
        aProp.put("gradeSetup.gpaS",test);
        test = in.readLine();
        aProp.put("gradeSetup.downS",test);
        test = in.readLine();
        aProp.put("gradeSetup.gradeInc",test);
        in.close(); 
      }
      catch (Exception e) {
        if (DEBUG) System.out.println("Error Reading atRisk5.doc");
      }
      try {
        BufferedReader in = new BufferedReader(new FileReader("atRisk6.doc"));
        String test = in.readLine();
        aProp.put("counselSetup.counPrec",test);
         test = in.readLine();
        aProp.put("counselSetup.dateFromC",test);
         test = in.readLine();
        aProp.put("counselSetup.dateToC",test);
         test = in.readLine();
        aProp.put("counselSetup.perFromC",test);
        test = in.readLine();
        aProp.put("counselSetup.perToC",test);
        test = in.readLine();
        aProp.put("counselSetup.counInc",test);
         test = in.readLine();
        aProp.put("counselSetup.cOne",test);
         test = in.readLine();
        aProp.put("counselSetup.cTwo",test);
         test = in.readLine();
        aProp.put("counselSetup.cThree",test);
         test = in.readLine();
        aProp.put("counselSetup.cFour",test);
         test = in.readLine();
        aProp.put("counselSetup.cFive",test);
        in.close(); 
      }
      catch (Exception e) {
        if (DEBUG) System.out.println("Error Reading atRisk6.doc");
      }
      saveProps(aProp);
      return aProp;
    }
    
    private Properties buildProps() {
        Properties aProp = new Properties();
        //---------------------------------------------setup defaults-------------------------------------------------
        aProp.put("setup.school", "001");
        aProp.put("setup.district", "001");
        aProp.put("setup.year", "0506");
        aProp.put("setup.limitT", "0");
        aProp.put("setup.gradeFrom", "-1");
        aProp.put("setup.gradeTo", "12");
        aProp.put("setup.pointT", "0");
        aProp.put("setup.points", "0");
        aProp.put("stuSetup.stuPrec", "100");
        aProp.put("stuSetup.stuThres", " ");
        aProp.put("stuSetup.stuOld", "7");
        aProp.put("stuSetup.stuInc", "T");
        aProp.put("discSetup.discPrec", "100");
        aProp.put("discSetup.ddateFrom", " ");
        aProp.put("discSetup.ddateTo", " ");
        aProp.put("discSetup.dperFrom", " ");
        aProp.put("discSetup.dperTo", " ");
        aProp.put("discSetup.discInc", "T");
        aProp.put("discSetup.dpoints", "0");
        aProp.put("discSetup.dperpoints", "0");
        aProp.put("attSetup.atndPrec", "100");
        aProp.put("attSetup.adateFrom", " ");
        aProp.put("attSetup.adateTo", " ");
        aProp.put("attSetup.aperFrom", " ");
        aProp.put("attSetup.aperTo", " ");
        aProp.put("attSetup.atndInc", "T");
        aProp.put("attSetup.apoints", " ");
        aProp.put("attSetup.aperpoints", "0");
        aProp.put("attSetup.aOne", " ");
        aProp.put("attSetup.aTwo", " ");
        aProp.put("attSetup.aThree", " ");
        aProp.put("attSetup.aFour", " ");
        aProp.put("attSetup.aFive", " ");
        aProp.put("counselSetup.counPrec", "100");
        aProp.put("counselSetup.dateFromC", " ");
        aProp.put("counselSetup.dateToC", " ");
        aProp.put("counselSetup.perFromC", " ");
        aProp.put("counselSetup.perToC", " ");
        aProp.put("counselSetup.counInc", "T");
        aProp.put("counselSetup.cOne", " ");
        aProp.put("counselSetup.cTwo", " ");
        aProp.put("counselSetup.cThree", " ");
        aProp.put("counselSetup.cFour", " ");
        aProp.put("counselSetup.cFive", " ");

        //---------------------------------------------weight setup-------------------------------------------------
        stumasterV = null;
        stumasterV = new Vector(1, 1);
        Vector ethnic = manualLoader.getVector("ethnic");
        Vector gender = manualLoader.getVector("gender");
        Vector english = manualLoader.getVector("english_prof");
        Vector breakfast = manualLoader.getVector("breakfast_code");
        Vector lunch = manualLoader.getVector("lunch_code");
        Vector sped = manualLoader.getVector("sped1");
        Vector migrate = manualLoader.getVector("migratory_status");
        Vector oldAge = manualLoader.getVector("age_factors");

        for (int i = 1; i < oldAge.size(); i++) {
            stumasterV.addElement(oldAge.elementAt(i));
        }
        for (int i = 1; i < ethnic.size(); i++) {
            stumasterV.addElement("R " + ethnic.elementAt(i));
        }
        for (int i = 1; i < gender.size(); i++) {
            stumasterV.addElement("G " + gender.elementAt(i));
        }
        for (int i = 1; i < english.size(); i++) {
            stumasterV.addElement("E " + english.elementAt(i));
        }
        for (int i = 1; i < breakfast.size(); i++) {
            stumasterV.addElement("B " + breakfast.elementAt(i));
        }
        for (int i = 1; i < lunch.size(); i++) {
            stumasterV.addElement("L " + lunch.elementAt(i));
        }
        for (int i = 1; i < sped.size(); i++) {
            if (!sped.elementAt(i).toString().startsWith(">")) {
                stumasterV.addElement("S " + sped.elementAt(i));
            }
        }
        for (int i = 1; i < migrate.size(); i++) {
            stumasterV.addElement("M " + migrate.elementAt(i));
        }

        int count = stumasterV.size();
        for (int i = 0; i < count; i++) {
            StringTokenizer myToke = new StringTokenizer(stumasterV.elementAt(i).toString(), " ");
            String abc = "";
            while (myToke.hasMoreTokens()) {
                abc = abc + myToke.nextToken() + "-";
            }
            if (DEBUG) {
                System.out.println("Writing [" + i + "]:" + abc);
            }
            aProp.put("weightSetup." + abc, "0");

        }
        saveProps(aProp);
        return aProp;
    }

    private void saveProps(Properties theProp) {
        try {
            String saveHeader = "AtRisk Properties - DO NOT EDIT THIS FILE! - Saved with version: " + version();
            theProp.store(new FileOutputStream(PROP_FILE_NAME), saveHeader);
        } catch (Exception e) {
            if (DEBUG) {
                System.out.println("Error Saveing Properties :\n" + e.getMessage());
            }
        }
    }
}
