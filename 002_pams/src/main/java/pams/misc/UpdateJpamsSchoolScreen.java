/*
 * Builds a Swing panel for editing one school's update schedule. It has a location text field and,
 * for each day from Sunday to Saturday, a check box, two time fields and an Ask/Auto pair where
 * only one can be selected. Construction gets a database connection, lays out the widgets, then
 * loads the school's row from the updatejpams table, or fills in defaults when no row exists.
 * Callers change widgets through the setters and read values back through the getters, which
 * return trimmed text and the same "T"/"F" strings that loadData tests for. Errors while
 * connecting or loading are printed and shown in a dialog instead of being thrown.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.SystemColor;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Holds the school key, name and district given at construction. The school selects the database
 * row, and the name plus the school form the title line.
 */
public class UpdateJpamsSchoolScreen extends JPanel
{

   /**
    * Set once by getConnection and then used by loadData. It stays null if getting the connection
    * throws.
    */
   Connection con = null;
   DataLink dlink = null;
   
   /**
    * Outer container: the title bar goes at NORTH and the form grid at CENTER.
    */
   JPanel mainP = new JPanel();
   BorderLayout borderLayout1 = new BorderLayout();
   JPanel titleP = new JPanel();
   JLabel schoolL = new JLabel();
   BorderLayout borderLayout2 = new BorderLayout();
   JCheckBox monAutoK = new JCheckBox();
   JLabel locationL = new JLabel();
   JTextField monTime2 = new JTextField();
   JTextField monTime1 = new JTextField();
   JLabel monL = new JLabel();
   JCheckBox satCheckK = new JCheckBox();
   JLabel askL = new JLabel();
   JPanel friP = new JPanel();
   JPanel thuP = new JPanel();
   JPanel wedP = new JPanel();
   JPanel tueP = new JPanel();
   JPanel monP = new JPanel();
   JLabel blankL = new JLabel();
   JPanel sunP = new JPanel();
   JPanel headerP = new JPanel();
   /**
    * Empty row between the location row and the column headers. It takes a full cell because
    * centerP's grid gives every row the same height.
    */
   JPanel blankP = new JPanel();
   JPanel LocationP = new JPanel();
   JCheckBox sunAskK = new JCheckBox();
   JPanel centerP = new JPanel();
   JLabel autoL = new JLabel();
   JLabel jLabel6 = new JLabel();
   JLabel jLabel5 = new JLabel();
   JLabel jLabel4 = new JLabel();
   JLabel jLabel3 = new JLabel();
   JLabel jLabel2 = new JLabel();
   JLabel downTime2L = new JLabel();
   GridLayout gridLayout11 = new GridLayout();
   BorderLayout borderLayout3 = new BorderLayout();
   JLabel dowL = new JLabel();
   JCheckBox monAskK = new JCheckBox();
   JLabel downTime1L = new JLabel();
   JLabel sunCheckL = new JLabel();
   JCheckBox sunCheckK = new JCheckBox();
   JTextField satTime2 = new JTextField();
   JTextField satTime1 = new JTextField();
   JCheckBox thuCheckK = new JCheckBox();
   JTextField friTime2 = new JTextField();
   JTextField friTime1 = new JTextField();
   JPanel satP = new JPanel();
   JCheckBox tueCheckK = new JCheckBox();
   JCheckBox wedCheckK = new JCheckBox();
   JCheckBox sunAutoK = new JCheckBox();
   JCheckBox satAutoK = new JCheckBox();
   JCheckBox satAskK = new JCheckBox();
   JCheckBox friAutoK = new JCheckBox();
   JCheckBox friAskK = new JCheckBox();
   JCheckBox thuAutoK = new JCheckBox();
   JCheckBox thuAskK = new JCheckBox();
   JCheckBox wedAutoK = new JCheckBox();
   JCheckBox wedAskK = new JCheckBox();
   GridLayout gridLayout9 = new GridLayout();
   JTextField sunTime1 = new JTextField();
   GridLayout gridLayout8 = new GridLayout();
   GridLayout gridLayout7 = new GridLayout();
   GridLayout gridLayout6 = new GridLayout();
   GridLayout gridLayout5 = new GridLayout();
   GridLayout gridLayout4 = new GridLayout();
   GridLayout gridLayout3 = new GridLayout();
   GridLayout gridLayout2 = new GridLayout();
   GridLayout gridLayout1 = new GridLayout();
   JCheckBox tueAutoK = new JCheckBox();
   JTextField thuTime2 = new JTextField();
   JTextField thuTime1 = new JTextField();
   JCheckBox tueAskK = new JCheckBox();
   JTextField wedTime2 = new JTextField();
   JTextField wedTime1 = new JTextField();
   JCheckBox friCheckK = new JCheckBox();
   /**
    * Holds the jar location, loaded from the ujlocation column or set to a default when the school
    * has no row.
    */
   JTextField locationT = new JTextField();
   JTextField sunTime2 = new JTextField();
   JTextField tueTime2 = new JTextField();
   JTextField tueTime1 = new JTextField();
   JCheckBox monCheckK = new JCheckBox();
   
   /**
    * The school is the query key used in loadData; name and district are only stored, shown or
    * returned.
    */
   String school = "";
   String name = "";
   String district = "";
   BorderLayout borderLayout4 = new BorderLayout();
   /**
    * Each day's ButtonGroup holds that day's Ask and Auto boxes, so selecting one of them clears
    * the other.
    */
   ButtonGroup sunBG = new ButtonGroup();
   ButtonGroup monBG = new ButtonGroup();
   ButtonGroup tueBG = new ButtonGroup();
   ButtonGroup wedBG = new ButtonGroup();
   ButtonGroup thuBG = new ButtonGroup();
   ButtonGroup friBG = new ButtonGroup();
   
   ButtonGroup satBG = new ButtonGroup();

   /**
    * The fields are assigned before jbInit runs because jbInit needs name and school for the title
    * and school for the query. An exception from jbInit is only printed, so the caller can get a
    * partly built panel.
    */
   public UpdateJpamsSchoolScreen(String school, String name, String district)
   {
      this.school = school;
      this.district = district;
      this.name = name;
      try
      {
         jbInit();
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
   }

   /**
    * Order matters: the connection comes first, the widgets are then configured and placed, the
    * radio groups are formed, and loadData runs last so it can fill widgets that already exist.
    */
   private void jbInit() throws Exception
   {
      
      // If this fails, con stays null. The query in loadData then throws, and that error is
      // reported as well.
      getConnection();
      
      mainP.setLayout(borderLayout1);
      schoolL.setBackground(SystemColor.window);
      schoolL.setForeground(Color.white);
      schoolL.setBorder(BorderFactory.createRaisedBevelBorder());
      schoolL.setHorizontalTextPosition(SwingConstants.LEADING);
      // The title reads the name, a space, then the school key.
      schoolL.setText(name + " " + school);
      titleP.setLayout(borderLayout2);
      monAutoK.setOpaque(false);
      monAutoK.setHorizontalAlignment(SwingConstants.CENTER);
      locationL.setForeground(Color.black);
      locationL.setText("Location of Jar:");
      monL.setForeground(Color.black);
      monL.setText("Monday");
      askL.setText("Ask");
      askL.setForeground(Color.black);
      askL.setHorizontalAlignment(SwingConstants.CENTER);
      // The row panels keep their default GridLayouts: one row, with a column added for each
      // component. Each day row therefore puts its six widgets side by side in equal cells, lining
      // up with the six header labels.
      friP.setLayout(gridLayout8);
      thuP.setLayout(gridLayout7);
      wedP.setLayout(gridLayout6);
      tueP.setLayout(gridLayout5);
      monP.setLayout(gridLayout4);
      sunP.setLayout(gridLayout3);
      headerP.setLayout(gridLayout2);
      blankP.setLayout(gridLayout11);
      LocationP.setLayout(borderLayout3);
      sunAskK.setOpaque(false);
      sunAskK.setHorizontalTextPosition(SwingConstants.CENTER);
      sunAskK.setHorizontalAlignment(SwingConstants.CENTER);
      centerP.setLayout(gridLayout1);
      autoL.setForeground(Color.black);
      autoL.setHorizontalAlignment(SwingConstants.CENTER);
      autoL.setText("Auto");
      jLabel6.setForeground(Color.black);
      jLabel6.setToolTipText("");
      jLabel6.setText("Saturday");
      jLabel5.setForeground(Color.black);
      jLabel5.setText("Friday");
      jLabel4.setForeground(Color.black);
      jLabel4.setText("Thursday");
      jLabel3.setForeground(Color.black);
      jLabel3.setText("Wednesday");
      jLabel2.setForeground(Color.black);
      jLabel2.setText("Tuesday");
      downTime2L.setForeground(Color.black);
      downTime2L.setHorizontalAlignment(SwingConstants.CENTER);
      downTime2L.setText("Time2");
      borderLayout3.setHgap(5);
      borderLayout3.setVgap(5);
      dowL.setForeground(Color.black);
      dowL.setHorizontalAlignment(SwingConstants.CENTER);
      dowL.setText("Day of Week");
      monAskK.setOpaque(false);
      monAskK.setHorizontalAlignment(SwingConstants.CENTER);
      downTime1L.setForeground(Color.black);
      downTime1L.setHorizontalAlignment(SwingConstants.CENTER);
      downTime1L.setText("Time1");
      sunCheckL.setForeground(Color.black);
      sunCheckL.setText("Sunday");
      satP.setLayout(gridLayout9);
      sunAutoK.setOpaque(false);
      sunAutoK.setHorizontalTextPosition(SwingConstants.CENTER);
      sunAutoK.setHorizontalAlignment(SwingConstants.CENTER);
      satAutoK.setOpaque(false);
      satAutoK.setHorizontalAlignment(SwingConstants.CENTER);
      satAskK.setOpaque(false);
      satAskK.setHorizontalAlignment(SwingConstants.CENTER);
      friAutoK.setOpaque(false);
      friAutoK.setHorizontalAlignment(SwingConstants.CENTER);
      friAskK.setOpaque(false);
      friAskK.setHorizontalAlignment(SwingConstants.CENTER);
      thuAutoK.setOpaque(false);
      thuAutoK.setHorizontalAlignment(SwingConstants.CENTER);
      thuAskK.setOpaque(false);
      thuAskK.setHorizontalAlignment(SwingConstants.CENTER);
      wedAutoK.setOpaque(false);
      wedAutoK.setHorizontalAlignment(SwingConstants.CENTER);
      wedAskK.setOpaque(false);
      wedAskK.setToolTipText("");
      wedAskK.setHorizontalAlignment(SwingConstants.CENTER);
      gridLayout9.setHgap(5);
      gridLayout8.setHgap(5);
      gridLayout7.setHgap(5);
      gridLayout6.setHgap(5);
      gridLayout5.setHgap(5);
      gridLayout4.setHgap(5);
      gridLayout3.setHgap(5);
      // Ten rows in one column: location, blank, header and seven days. Because rows is nonzero,
      // GridLayout works out columns itself, so adding an eleventh row without raising this count
      // would spread the rows over two columns (ceil(11/10) = 2).
      gridLayout1.setRows(10);
      gridLayout1.setColumns(1);
      gridLayout1.setHgap(5);
      tueAutoK.setOpaque(false);
      tueAutoK.setHorizontalAlignment(SwingConstants.CENTER);
      tueAskK.setOpaque(false);
      tueAskK.setHorizontalAlignment(SwingConstants.CENTER);
      locationT.setPreferredSize(new Dimension(100, 21));
      titleP.setBackground(new Color(135, 0, 105));
      // The form background comes from PamsColors. The opacity changes below let it show through.
      centerP.setBackground(PamsColors.butter);
      centerP.setBorder(BorderFactory.createEtchedBorder());
      this.setLayout(borderLayout4);
      this.setToolTipText("");
      // The row panels and check boxes are made non-opaque so centerP's background shows across
      // the whole form instead of grey cell backgrounds.
      LocationP.setOpaque(false);
      blankP.setOpaque(false);
      headerP.setOpaque(false);
      sunP.setOpaque(false);
      monP.setOpaque(false);
      tueP.setOpaque(false);
      wedP.setOpaque(false);
      thuP.setOpaque(false);
      friP.setOpaque(false);
      satP.setOpaque(false);
      sunCheckK.setOpaque(false);
      monCheckK.setOpaque(false);
      tueCheckK.setOpaque(false);
      wedCheckK.setOpaque(false);
      thuCheckK.setOpaque(false);
      friCheckK.setOpaque(false);
      satCheckK.setOpaque(false);
      this.add(mainP, BorderLayout.CENTER);
      mainP.add(titleP, BorderLayout.NORTH);
      titleP.add(schoolL, BorderLayout.CENTER);
      mainP.add(centerP, BorderLayout.CENTER);
      // The order of the add calls sets the row order in the grid.
      centerP.add(LocationP, null);
      LocationP.add(locationL, BorderLayout.WEST);
      LocationP.add(locationT, BorderLayout.CENTER);
      centerP.add(blankP, null);
      centerP.add(headerP, null);
      // The header order (day, blank, Time1, Time2, Ask, Auto) matches the widget order in every
      // day row, so blankL sits above the check box column.
      headerP.add(dowL, null);
      headerP.add(blankL, null);
      headerP.add(downTime1L, null);
      headerP.add(downTime2L, null);
      headerP.add(askL, null);
      headerP.add(autoL, null);
      // Each day row adds, in this order: label, check box, first time, second time, Ask, Auto.
      // Keep every row in this order or the columns stop lining up with the header.
      centerP.add(sunP, null);
      sunP.add(sunCheckL, null);
      sunP.add(sunCheckK, null);
      sunP.add(sunTime1, null);
      sunP.add(sunTime2, null);
      sunP.add(sunAskK, null);
      sunP.add(sunAutoK, null);
      centerP.add(monP, null);
      monP.add(monL, null);
      monP.add(monCheckK, null);
      monP.add(monTime1, null);
      monP.add(monTime2, null);
      monP.add(monAskK, null);
      monP.add(monAutoK, null);
      centerP.add(tueP, null);
      tueP.add(jLabel2, null);
      tueP.add(tueCheckK, null);
      tueP.add(tueTime1, null);
      tueP.add(tueTime2, null);
      tueP.add(tueAskK, null);
      tueP.add(tueAutoK, null);
      centerP.add(wedP, null);
      wedP.add(jLabel3, null);
      wedP.add(wedCheckK, null);
      wedP.add(wedTime1, null);
      wedP.add(wedTime2, null);
      wedP.add(wedAskK, null);
      wedP.add(wedAutoK, null);
      centerP.add(thuP, null);
      thuP.add(jLabel4, null);
      thuP.add(thuCheckK, null);
      thuP.add(thuTime1, null);
      thuP.add(thuTime2, null);
      thuP.add(thuAskK, null);
      thuP.add(thuAutoK, null);
      centerP.add(friP, null);
      friP.add(jLabel5, null);
      friP.add(friCheckK, null);
      friP.add(friTime1, null);
      friP.add(friTime2, null);
      friP.add(friAskK, null);
      friP.add(friAutoK, null);
      centerP.add(satP, null);
      satP.add(jLabel6, null);
      satP.add(satCheckK, null);
      satP.add(satTime1, null);
      satP.add(satTime2, null);
      satP.add(satAskK, null);
      satP.add(satAutoK, null);
      // Each pair is grouped after it has been placed. From here on, selecting Ask or Auto for a
      // day clears the other.
      sunBG.add(sunAskK);
      sunBG.add(sunAutoK);
      monBG.add(monAskK);
      monBG.add(monAutoK);
      tueBG.add(tueAskK);
      tueBG.add(tueAutoK);
      wedBG.add(wedAskK);
      wedBG.add(wedAutoK);
      thuBG.add(thuAskK);
      thuBG.add(thuAutoK);
      friBG.add(friAskK);
      friBG.add(friAutoK);
      satBG.add(satAskK);
      satBG.add(satAutoK);
      
      // This runs last because it needs both con and the fully built widgets.
      loadData();
      
      
   }
   
   /**
    * Reads at most one updatejpams row matching the school key and copies it into the widgets.
    * When no row exists it fills in a default schedule. Any failure goes to displayError.
    */
   private void loadData()
   {
      
     // The school key is bound as a parameter rather than joined into the SQL string, and limit 1
     // keeps any duplicate rows for one school from mattering.
     String select = "select * from updatejpams where ujschool = ? limit 1";
   
     try
     {
        // A scroll-insensitive result set is requested so that rs.first() can move to the row. A
        // forward-only result set may reject first().
        PreparedStatement ps = con.prepareStatement(select, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        ps.setString(1, school);
        ResultSet rs = ps.executeQuery();
        // first() returns false when no row matches, which selects the default branch below.
        if(rs.first())
        {
           locationT.setText(rs.getString("ujlocation"));
           // A box is selected only when the column is exactly "T". A null, "F", lowercase "t" or
           // any other value leaves it at its unselected default.
           if(rs.getString("ujsuncheck") != null && rs.getString("ujsuncheck").equals("T"))
              sunCheckK.setSelected(true);
           if(rs.getString("ujmoncheck") != null && rs.getString("ujmoncheck").equals("T"))
              monCheckK.setSelected(true);
           if(rs.getString("ujtuecheck") != null && rs.getString("ujtuecheck").equals("T"))
              tueCheckK.setSelected(true);
           if(rs.getString("ujwedcheck") != null && rs.getString("ujwedcheck").equals("T"))
              wedCheckK.setSelected(true);
           if(rs.getString("ujthucheck") != null && rs.getString("ujthucheck").equals("T"))
              thuCheckK.setSelected(true);
           if(rs.getString("ujfricheck") != null && rs.getString("ujfricheck").equals("T"))
              friCheckK.setSelected(true);
           if(rs.getString("ujsatcheck") != null && rs.getString("ujsatcheck").equals("T"))
              satCheckK.setSelected(true);
           // The time columns are copied as they are, with no format check.
           sunTime1.setText(rs.getString("ujsuntime1"));
           sunTime2.setText(rs.getString("ujsuntime2"));
           monTime1.setText(rs.getString("ujmontime1"));
           monTime2.setText(rs.getString("ujmontime2"));
           tueTime1.setText(rs.getString("ujtuetime1"));
           tueTime2.setText(rs.getString("ujtuetime2"));
           wedTime1.setText(rs.getString("ujwedtime1"));
           wedTime2.setText(rs.getString("ujwedtime2"));
           thuTime1.setText(rs.getString("ujthutime1"));
           thuTime2.setText(rs.getString("ujthutime2"));
           friTime1.setText(rs.getString("ujfritime1"));
           friTime2.setText(rs.getString("ujfritime2"));
           satTime1.setText(rs.getString("ujsattime1"));
           satTime2.setText(rs.getString("ujsattime2"));
           // Ask is read before Auto. If both columns are "T", the later Auto selection wins and
           // the group clears Ask; for example, ujsunask="T" with ujsunauto="T" leaves only
           // Sunday's Auto selected.
           if(rs.getString("ujsunask") != null && rs.getString("ujsunask").equals("T"))
              sunAskK.setSelected(true);
           if(rs.getString("ujmonask") != null && rs.getString("ujmonask").equals("T"))
              monAskK.setSelected(true);
           if(rs.getString("ujtueask") != null && rs.getString("ujtueask").equals("T"))
              tueAskK.setSelected(true);
           if(rs.getString("ujwedask") != null && rs.getString("ujwedask").equals("T"))
              wedAskK.setSelected(true);
           if(rs.getString("ujthuask") != null && rs.getString("ujthuask").equals("T"))
              thuAskK.setSelected(true);
           if(rs.getString("ujfriask") != null && rs.getString("ujfriask").equals("T"))
              friAskK.setSelected(true);
           if(rs.getString("ujsatask") != null && rs.getString("ujsatask").equals("T"))
              satAskK.setSelected(true);
           // If neither the Ask nor the Auto column is "T", both boxes for that day stay
           // unselected, and both getters later return "F".
           if(rs.getString("ujsunauto") != null && rs.getString("ujsunauto").equals("T"))
              sunAutoK.setSelected(true);
           if(rs.getString("ujmonauto") != null && rs.getString("ujmonauto").equals("T"))
              monAutoK.setSelected(true);
           if(rs.getString("ujtueauto") != null && rs.getString("ujtueauto").equals("T"))
              tueAutoK.setSelected(true);
           if(rs.getString("ujwedauto") != null && rs.getString("ujwedauto").equals("T"))
              wedAutoK.setSelected(true);
           if(rs.getString("ujthuauto") != null && rs.getString("ujthuauto").equals("T"))
              thuAutoK.setSelected(true);
           if(rs.getString("ujfriauto") != null && rs.getString("ujfriauto").equals("T"))
              friAutoK.setSelected(true);
           if(rs.getString("ujsatauto") != null && rs.getString("ujsatauto").equals("T"))
              satAutoK.setSelected(true);
           
        }
        else
        {
           // Defaults for a school with no row: this location text, every day checked, first time
           // 14:30, second time left blank, and Auto selected for every day.
           locationT.setText("http://203.0.113.10/jpams/updates/");
           
              sunCheckK.setSelected(true);
              monCheckK.setSelected(true);
              tueCheckK.setSelected(true);
              wedCheckK.setSelected(true);
              thuCheckK.setSelected(true);
              friCheckK.setSelected(true);
              satCheckK.setSelected(true);
              sunTime1.setText("14:30");
              monTime1.setText("14:30");
              tueTime1.setText("14:30");
              wedTime1.setText("14:30");
              thuTime1.setText("14:30");
              friTime1.setText("14:30");
              satTime1.setText("14:30");
              sunAutoK.setSelected(true);
              monAutoK.setSelected(true);
              tueAutoK.setSelected(true);
              wedAutoK.setSelected(true);
              thuAutoK.setSelected(true);
              friAutoK.setSelected(true);
              satAutoK.setSelected(true);
              
           
        }
     }
     catch (Exception e)
     {
       // A SQLException, or the exception from a null con, lands here. Widgets filled before the
       // failure keep the loaded values; the rest keep their defaults.
       displayError(e);
     }
   }
   
   
   
   /**
    * Gets the connection from PAMSFrame and wraps it in a DataLink. On failure it shows the error
    * and leaves con null.
    */
   private void getConnection()
   {
      try
      {
      con = PAMSFrame.getConnection();
      dlink = new DataLink(con);
      }
      catch(Exception e)
      {
         displayError(e);
      }
   }
   
   /**
    * The setters below let a caller overwrite the loaded or default values in the widgets. No
    * method here writes them back to the database.
    */
   public void setJarLocation(String location)
   {
      locationT.setText(location);
   }
   
   /**
    * The day check box setters select or clear the box directly; these boxes are not in any
    * ButtonGroup.
    */
   public void setSunCheck(boolean sunCheck)
   {
      sunCheckK.setSelected(sunCheck);
   }
   
   public void setMonCheck(boolean monCheck)
   {
      monCheckK.setSelected(monCheck);
   }
   public void setTueCheck(boolean tueCheck)
   {
      tueCheckK.setSelected(tueCheck);
   }
   public void setWedCheck(boolean wedCheck)
   {
      wedCheckK.setSelected(wedCheck);
   }
   public void setThuCheck(boolean thuCheck)
   {
      thuCheckK.setSelected(thuCheck);
   }
   public void setFriCheck(boolean friCheck)
   {
      friCheckK.setSelected(friCheck);
   }
   public void setSatCheck(boolean satCheck)
   {
      satCheckK.setSelected(satCheck);
   }
   
   /**
    * The first-time setters store the string as given. The matching getters trim it when it is
    * read.
    */
   public void setSunTime1(String time)
   {
      sunTime1.setText(time);
   }
   
   public void setMonTime1(String time)
   {
      monTime1.setText(time);
   }
   public void setTueTime1(String time)
   {
      tueTime1.setText(time);
   }
   public void setWedTime1(String time)
   {
      wedTime1.setText(time);
   }
   public void setThuTime1(String time)
   {
      thuTime1.setText(time);
   }
   public void setFriTime1(String time)
   {
      friTime1.setText(time);
   }
   public void setSatTime1(String time)
   {
      satTime1.setText(time);
   }
   
   /**
    * The second-time setters are like the first-time ones. The default schedule leaves these
    * fields blank.
    */
   public void setSunTime2(String time)
   {
      sunTime2.setText(time);
   }
   
   public void setMonTime2(String time)
   {
      monTime2.setText(time);
   }
   public void setTueTime2(String time)
   {
      tueTime2.setText(time);
   }
   public void setWedTime2(String time)
   {
      wedTime2.setText(time);
   }
   public void setThuTime2(String time)
   {
      thuTime2.setText(time);
   }
   public void setFriTime2(String time)
   {
      friTime2.setText(time);
   }
   public void setSatTime2(String time)
   {
      satTime2.setText(time);
   }
   
   /**
    * Each Ask box is grouped with that day's Auto box, so passing true here clears the Auto
    * selection for that day.
    */
   public void setSunAsk(boolean ask)
   {
      sunAskK.setSelected(ask);
   }
   
   public void setMonAsk(boolean ask)
   {
      monAskK.setSelected(ask);
   }
   public void setTueAsk(boolean ask)
   {
      tueAskK.setSelected(ask);
   }
   public void setWedAsk(boolean ask)
   {
      wedAskK.setSelected(ask);
   }
   public void setThuAsk(boolean ask)
   {
      thuAskK.setSelected(ask);
   }
   public void setFriAsk(boolean ask)
   {
      friAskK.setSelected(ask);
   }
   public void setSatAsk(boolean ask)
   {
      satAskK.setSelected(ask);
   }
   
   /**
    * Each Auto box is grouped with that day's Ask box, so passing true here clears the Ask
    * selection for that day.
    */
   public void setSunAuto(boolean auto)
   {
      sunAutoK.setSelected(auto);
   }
   
   public void setMonAuto(boolean auto)
   {
      monAutoK.setSelected(auto);
   }
   public void setTueAuto(boolean auto)
   {
      tueAutoK.setSelected(auto);
   }
   public void setWedAuto(boolean auto)
   {
      wedAutoK.setSelected(auto);
   }
   public void setThuAuto(boolean auto)
   {
      thuAutoK.setSelected(auto);
   }
   public void setFriAuto(boolean auto)
   {
      friAutoK.setSelected(auto);
   }
   public void setSatAuto(boolean auto)
   {
      satAutoK.setSelected(auto);
   }
   
   /**
    * Returns the location with surrounding whitespace removed; for example, " /jars/ " becomes
    * "/jars/".
    */
   public String getJarLocation()
   {
      return locationT.getText().trim();
   }
   
   /**
    * The check getters turn the selection into "T" or "F", the same encoding loadData tests for. A
    * value read here therefore loads back into the same box state.
    */
   public String getSunCheck()
   {
      if(sunCheckK.isSelected())
         return "T";
      else if(!sunCheckK.isSelected())
         return "F";
      
      return "F";
   }
   
   public String getMonCheck()
   {
      if(monCheckK.isSelected())
         return "T";
      else if(!monCheckK.isSelected())
         return "F";
  
      return "F";
   }
   /**
    * Returns "T" when Tuesday's box is selected, otherwise "F".
    */
   public String getTueCheck()
   {
      if(tueCheckK.isSelected())
         return "T";
      else if(!tueCheckK.isSelected())
         return "F";
      return "F";
   }
   public String getWedCheck()
   {
      if(wedCheckK.isSelected())
         return "T";
      else if(!wedCheckK.isSelected())
         return "F";
  
      return "F";
   }
   public String getThuCheck()
   {
      if(thuCheckK.isSelected())
         return "T";
      else if(!thuCheckK.isSelected())
         return "F";
  
      return "F";
   }
   public String getFriCheck()
   {
      if(friCheckK.isSelected())
         return "T";
      else if(!friCheckK.isSelected())
         return "F";
  
      return "F";
   }
   /**
    * Returns "T" when Saturday's box is selected, otherwise "F".
    */
   public String getSatCheck()
   {
      if(satCheckK.isSelected())
         return "T";
      else if(!satCheckK.isSelected())
         return "F";
  
      return "F";
   }
   
   /**
    * The first-time getters trim whitespace; for example, " 14:30 " is returned as "14:30". An
    * empty field gives an empty string.
    */
   public String getSunTime1()
   {
      return sunTime1.getText().trim();
   }
   
   public String getMonTime1()
   {
      return monTime1.getText().trim();
   }
   public String getTueTime1()
   {
      return tueTime1.getText().trim();
   }
   public String getWedTime1()
   {
      return wedTime1.getText().trim();
   }
   public String getThuTime1()
   {
      return thuTime1.getText().trim();
   }
   public String getFriTime1()
   {
      return friTime1.getText().trim();
   }
   public String getSatTime1()
   {
      return satTime1.getText().trim();
   }
   
   /**
    * The second-time getters trim the same way. A field left blank by the defaults gives an empty
    * string.
    */
   public String getSunTime2()
   {
      return sunTime2.getText().trim();
   }
   
   public String getMonTime2()
   {
      return monTime2.getText().trim();
   }
   public String getTueTime2()
   {
      return tueTime2.getText().trim();
   }
   public String getWedTime2()
   {
      return wedTime2.getText().trim();
   }
   public String getThuTime2()
   {
      return thuTime2.getText().trim();
   }
   public String getFriTime2()
   {
      return friTime2.getText().trim();
   }
   public String getSatTime2()
   {
      return satTime2.getText().trim();
   }
   
   /**
    * Ask getters: because of the day's ButtonGroup, Ask and Auto are never both "T" for one day,
    * but both can be "F" when neither was ever selected.
    */
   public String getSunAsk()
   {
      if(sunAskK.isSelected())
         return "T";
      else if(!sunAskK.isSelected())
         return "F";
      
      return "F";
   }
   
   public String getMonAsk()
   {
      if(monAskK.isSelected())
         return "T";
      else if(!monAskK.isSelected())
         return "F";
  
      return "F";
   }
   public String getTueAsk()
   {
      if(tueAskK.isSelected())
         return "T";
      else if(!tueAskK.isSelected())
         return "F";
      return "F";
   }
   public String getWedAsk()
   {
      if(wedAskK.isSelected())
         return "T";
      else if(!wedAskK.isSelected())
         return "F";
  
      return "F";
   }
   public String getThuAsk()
   {
      if(thuAskK.isSelected())
         return "T";
      else if(!thuAskK.isSelected())
         return "F";
  
      return "F";
   }
   /**
    * Returns "T" when Friday's Ask is selected, otherwise "F".
    */
   public String getFriAsk()
   {
      if(friAskK.isSelected())
         return "T";
      else if(!friAskK.isSelected())
         return "F";
  
      return "F";
   }
   public String getSatAsk()
   {
      if(satAskK.isSelected())
         return "T";
      else if(!satAskK.isSelected())
         return "F";
  
      return "F";
   }
   
   /**
    * Auto getters use the same "T"/"F" encoding. A selected Auto always means that day's Ask reads
    * "F".
    */
   public String getSunAuto()
   {
      if(sunAutoK.isSelected())
         return "T";
      else if(!sunAutoK.isSelected())
         return "F";
      
      return "F";
   }
   
   public String getMonAuto()
   {
      if(monAutoK.isSelected())
         return "T";
      else if(!monAutoK.isSelected())
         return "F";
  
      return "F";
   }
   public String getTueAuto()
   {
      if(tueAutoK.isSelected())
         return "T";
      else if(!tueAutoK.isSelected())
         return "F";
      return "F";
   }
   public String getWedAuto()
   {
      if(wedAutoK.isSelected())
         return "T";
      else if(!wedAutoK.isSelected())
         return "F";
  
      return "F";
   }
   public String getThuAuto()
   {
      if(thuAutoK.isSelected())
         return "T";
      else if(!thuAutoK.isSelected())
         return "F";
  
      return "F";
   }
   /**
    * Returns "T" when Friday's Auto is selected, otherwise "F".
    */
   public String getFriAuto()
   {
      if(friAutoK.isSelected())
         return "T";
      else if(!friAutoK.isSelected())
         return "F";
  
      return "F";
   }
   public String getSatAuto()
   {
      if(satAutoK.isSelected())
         return "T";
      else if(!satAutoK.isSelected())
         return "F";
  
      return "F";
   }
 
   
   /**
    * Returns the key passed to the constructor, the same value used to select the database row.
    */
   public String getSchool()
   {
      return this.school;
   }
   /**
    * This overrides Component.getName, so any Swing code that reads this panel's component name
    * gets the name passed to the constructor.
    */
   public String getName()
   {
      return this.name;
   }
 
   
   /**
    * Returns the district passed to the constructor. Nothing in this panel reads it.
    */
   public String getDistrict()
   {
      return this.district;
   }
   
   /**
    * Prints the stack trace, then shows a modal error dialog over this panel with the exception's
    * toString text. It is called from both getConnection and loadData, so a failed connection can
    * bring up two dialogs in a row.
    */
   private void displayError(Exception e)
   {
      e.printStackTrace();
      JOptionPane.showMessageDialog(this, e + "", "Error", JOptionPane.ERROR_MESSAGE);
   }
   
}
