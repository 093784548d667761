package pams.disc;

import PamsCoreLib.locale.Passport;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridLayout;
import java.io.IOException;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.manualReader;
import pams.misc.showDialog;

public class diDiscAtnGpa extends JFrame
{

  int screenHeight;
  int screenWidth;
  JTable myTable;
  JTable codeTable;
  JDialog processDialog;
  JDialog setupDial2;
  Color yellowColor, greenColor, blueColor;
  Color panelbg;
  Vector code;
  showDialog myDialog;
  private JTable myDetail;

  private manualReader manualLoader;
  private Passport passport;

  public void setColumnSizes(int type)
  {
    try
    {
      int numCols, ii;
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      numCols = myTable.getModel().getColumnCount();
      myTable.sizeColumnsToFit(0);
      // The outer loop runs once per model column, but each pass reconfigures all 15 columns, so
      // the result is the same as a single pass. The table must have at least 15 columns.
      // Otherwise getColumn throws, and the catch only logs it, leaving the columns partly
      // configured.
      for(ii = 0; ii < numCols; ii++)
      {
        column = myTable.getColumnModel().getColumn(ii);
        // A null column stops all sizing at once and leaves the widths the table already had.
        if (column == null)
          return;

        DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[15];
        // Colour, tooltip, min, max and preferred entries are matched by index to the column at
        // that position. Adding or moving a column means editing every array in the same way.
        Color[] color =
        {
          yellowColor, yellowColor, blueColor, blueColor, blueColor, blueColor, blueColor,
          greenColor, greenColor, greenColor, greenColor, greenColor, greenColor, blueColor,
          blueColor
        };

        String[] tooltips =
        {
          passport.getString("diDiscAtnGpa.tooltipDistrict"),
          passport.getString("diDiscAtnGpa.tooltipSchool"),
          passport.getString("diDiscAtnGpa.tooltipStudent_Name"),
          passport.getString("diDiscAtnGpa.tooltipStudent_Sidno"),
          passport.getString("diDiscAtnGpa.tooltipGrade"),
          passport.getString("diDiscAtnGpa.tooltipEthnic"),
          passport.getString("diDiscAtnGpa.tooltipGender"),
          passport.getString("diDiscAtnGpa.tooltipReferral_Totals"),
          passport.getString("diDiscAtnGpa.tooltipCurrent_GPA"),
          passport.getString("diDiscAtnGpa.tooltipExcused_Absences"),
          passport.getString("diDiscAtnGpa.tooltipUnexcused_Absences"),
          passport.getString("diDiscAtnGpa.tooltipSuspension_Absences"),
          passport.getString("diDiscAtnGpa.tooltipPresent"),
          passport.getString("diDiscAtnGpa.tooltipTotal_Major_Referrals"),
          passport.getString("diDiscAtnGpa.tooltipTotal_Minor_Referrals")
        };

        for(int x = 0; x < 15; x++)
        {
          render[x] = new DefaultTableCellRenderer();
          render[x].setBackground(color[x]);
          render[x].setToolTipText(tooltips[x]);
        }

        int[] minArray = {30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30};
        int[] maxArray = {220, 220, 220, 220, 220, 220, 220, 220, 220, 220, 220, 220, 220, 220, 220};
        // Width is shared evenly across the 15 columns after a 100-pixel margin. For example, a
        // screenWidth of 1600 gives (1600 - 100) / 15 = 100, so the first two columns get 70, the
        // name column 200 and the rest 100. Min 30 and max 220 then clamp these values. On narrow
        // screens colWidth - 30 can fall below 30 and is raised to it.
        int colWidth = (screenWidth - 100) / tooltips.length;
        int[] preArray =
        {
          colWidth-30, colWidth-30, colWidth+100, colWidth, colWidth, colWidth, colWidth, colWidth,
          colWidth, colWidth, colWidth, colWidth, colWidth, colWidth, colWidth
        };
        for(int j = 0; j < 15; j++)
        {
          column = myTable.getColumnModel().getColumn(j);
          column.setCellRenderer(render[j]);
          column.setMinWidth(minArray[j]);
          column.setMaxWidth(maxArray[j]);
          column.setPreferredWidth(preArray[j]);
          column.setWidth(preArray[j]);
        }
      }
    }
    catch(Exception e)
    {
      System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
    }
  }
  
  /**
   * The type argument is not read; the layout is the same for every value.
   */
  public void setColumnSizes4(int type)
  {
    try
    {
      int numCols, ii;
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      numCols = codeTable.getModel().getColumnCount();
      codeTable.sizeColumnsToFit(0);
      for(ii = 0; ii < numCols; ii++)
      {
        column = codeTable.getColumnModel().getColumn(ii);
        if (column == null)
          return;

        // Sized for codeTable, which needs at least 10 columns. The widths are fixed pixel values,
        // with the action and referral-total columns allowed up to 300.
        DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[10];
        Color[] color =
        {
          blueColor, greenColor, greenColor, blueColor, yellowColor, greenColor, yellowColor, blueColor, blueColor, blueColor

        };

        String[] toolTip =
        {
          passport.getString("diDiscAtnGpa.tooltipSite"),
          passport.getString("diDiscAtnGpa.tooltipStudent_Name"),
          passport.getString("diDiscAtnGpa.tooltipStudent_ID_Number"),
          passport.getString("diDiscAtnGpa.tooltipReferral_Number"),
          passport.getString("diDiscAtnGpa.tooltipReferral_Date"),
          passport.getString("diDiscAtnGpa.tooltipReferred_By_Name"),
          passport.getString("diDiscAtnGpa.tooltipIncident_Code"),
          passport.getString("diDiscAtnGpa.tooltipAction_Taken_Code"),
          passport.getString("diDiscAtnGpa.tooltipTotal_Major_Referrals"),
          passport.getString("diDiscAtnGpa.tooltipTotal_Minor_Referrals")
        };

        for(int x = 0; x < 10; x++)
        {
          render[x] = new DefaultTableCellRenderer();
          render[x].setBackground(color[x]);
          render[x].setToolTipText(toolTip[x]);
        }

        int[] minArray = {10, 10, 10, 20, 25, 20, 20, 50, 50, 50};
        int[] maxArray = {100, 200, 200, 200, 200, 200, 200, 300, 300, 300};
        int[] preArray = {30, 160, 70, 20, 70, 160, 180, 180, 80, 80};
        for(int j = 0; j < 10; j++)
        {
          column = codeTable.getColumnModel().getColumn(j);
          column.setCellRenderer(render[j]);
          column.setMinWidth(minArray[j]);
          column.setMaxWidth(maxArray[j]);
          column.setPreferredWidth(preArray[j]);
          column.setWidth(preArray[j]);
        }
      }
    }
    catch(Exception e)
    {
      System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
    }
  }
  
  public void setColumnSizes3(int type)
  {
    try
    {
      int numCols, ii;
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      numCols = myTable.getModel().getColumnCount();
      myTable.sizeColumnsToFit(0);
      for(ii = 0; ii < numCols; ii++)
      {
        column = myTable.getColumnModel().getColumn(ii);
        if (column == null)
          return;

        DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[16];
        // This layout has 16 columns: the 15 of setColumnSizes plus an Action Taken column at
        // index 8. That shifts GPA, absences and present one place right, and the widths here are
        // fixed rather than derived from screenWidth.
        Color[] color =
        {
          yellowColor, yellowColor, blueColor, blueColor, blueColor, blueColor, blueColor,
          greenColor, greenColor, greenColor, greenColor, greenColor, greenColor, greenColor,
          blueColor, blueColor
        };

        String[] tooltips =
        {
          passport.getString("diDiscAtnGpa.tooltipDistrict"),
          passport.getString("diDiscAtnGpa.tooltipSchool"),
          passport.getString("diDiscAtnGpa.tooltipStudent_Name"),
          passport.getString("diDiscAtnGpa.tooltipStudent_Sidno"),
          passport.getString("diDiscAtnGpa.tooltipGrade"),
          passport.getString("diDiscAtnGpa.tooltipEthnic"),
          passport.getString("diDiscAtnGpa.tooltipGender"),
          passport.getString("diDiscAtnGpa.tooltipReferral_Totals"),
          passport.getString("diDiscAtnGpa.tooltipAction_Taken"),
          passport.getString("diDiscAtnGpa.tooltipCurrent_GPA"),
          passport.getString("diDiscAtnGpa.tooltipExcused_Absences"),
          passport.getString("diDiscAtnGpa.tooltipUnexcused_Absences"),
          passport.getString("diDiscAtnGpa.tooltipSuspension_Absences"),
          passport.getString("diDiscAtnGpa.tooltipPresent"),
          passport.getString("diDiscAtnGpa.tooltipTotal_Major_Referrals"),
          passport.getString("diDiscAtnGpa.tooltipTotal_Minor_Referrals")
        };

        for(int x = 0; x < 16; x++)
        {
          render[x] = new DefaultTableCellRenderer();
          render[x].setBackground(color[x]);
          render[x].setToolTipText(tooltips[x]);
        }

        int[] minArray = {30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30};
        int[] maxArray = {220, 220, 220, 220, 220, 220, 220, 220, 220, 220, 220, 220, 220, 220, 220, 220};
        int[] preArray = {50,50,200,70,20,20,20,40,40,70,40,40,40,40,40,40};
        for(int j = 0; j < 16; j++)
        {
          column = myTable.getColumnModel().getColumn(j);
          column.setCellRenderer(render[j]);
          column.setMinWidth(minArray[j]);
          column.setMaxWidth(maxArray[j]);
          column.setPreferredWidth(preArray[j]);
          column.setWidth(preArray[j]);
        }
      }
    }
    catch(Exception e)
    {
      System.out.println("in setColumnSizes3 for myTable, Exception e is: " + e);
    }
  }
  
  public void setColumnSizes5()
  {
    try
    {
      int numCols, ii;
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      numCols = myDetail.getModel().getColumnCount();
      myDetail.sizeColumnsToFit(0);
      for(ii = 0; ii < numCols; ii++)
      {
        column = myDetail.getColumnModel().getColumn(ii);
        if (column == null)
          return;

        // Only the first five renderers are created and used. myDetail needs at least five
        // columns, in the order id, school, name, referral number, date.
        DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[15];
        Color[] color =
        {
          yellowColor, yellowColor, yellowColor, blueColor, blueColor
        };

        String[] tooltips =
        {
        
          passport.getString("diDiscAtnGpa.tooltipStudent_Sidno"),
          passport.getString("diDiscAtnGpa.tooltipSchool"),
          passport.getString("diDiscAtnGpa.tooltipStudent_Name"),
          passport.getString("diDiscAtnGpa.tooltipReferral_Number"),
          passport.getString("diDiscAtnGpa.tooltipReferral_Date")

        };

        for(int x = 0; x < 5; x++)
        {
          render[x] = new DefaultTableCellRenderer();
          render[x].setBackground(color[x]);
          render[x].setToolTipText(tooltips[x]);
        }

        int[] minArray = {30, 30, 30, 30, 30};
        int[] maxArray = {220, 220, 220, 220, 220};
        int[] preArray = {90,40,190,40,90};
        
        for(int j = 0; j < 5; j++)
        {
          column = myDetail.getColumnModel().getColumn(j);
          column.setCellRenderer(render[j]);
          column.setMinWidth(minArray[j]);
          column.setMaxWidth(maxArray[j]);
          column.setPreferredWidth(preArray[j]);
          column.setWidth(preArray[j]);
        }
      }
    }
    catch(Exception e)
    {
      System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
    }
  }
  
  private void instruction() throws IOException
  {
    try
    {
      // The dialog is modeless (false), so the main window stays usable while the instructions are
      // shown.
      setupDial2 = new JDialog(this, passport.getString("diDiscAtnGpa.FAQ_Box"), false);
      setupDial2.setBackground(panelbg);
      Container tempCon = setupDial2.getContentPane();
      tempCon.setBackground(panelbg);
      setupDial2.setBackground(panelbg);
      JPanel panel9 = new JPanel();
      panel9.setBackground(panelbg);
      // The six-row grid holds exactly the six instruction labels added below. Another label would
      // need the row count changed too, or GridLayout adds a column.
      panel9.setLayout(new GridLayout(6, 1));
      JLabel rules = new JLabel(passport.getString("diDiscAtnGpa.inst1"));
      JLabel rules2 = new JLabel(passport.getString("diDiscAtnGpa.inst2"));
      JLabel rules3 = new JLabel(passport.getString("diDiscAtnGpa.inst3"));
      JLabel rules4 = new JLabel(passport.getString("diDiscAtnGpa.inst4"));
      JLabel rules6 = new JLabel(passport.getString("diDiscAtnGpa.inst5"));
      JLabel rules8 = new JLabel(passport.getString("diDiscAtnGpa.inst6"));
      rules.setFont(new Font("Arial", Font.PLAIN, 10));
      rules2.setFont(new Font("Arial", Font.PLAIN, 10));
      rules3.setFont(new Font("Arial", Font.PLAIN, 10));
      rules4.setFont(new Font("Arial", Font.PLAIN, 10));
      rules6.setFont(new Font("Arial", Font.PLAIN, 10));
      rules8.setFont(new Font("Arial", Font.PLAIN, 10));
      rules.setForeground(yellowColor);
      rules2.setForeground(yellowColor);
      rules3.setForeground(yellowColor);
      rules4.setForeground(yellowColor);
      rules6.setForeground(yellowColor);
      rules8.setForeground(yellowColor);
      panel9.add(rules);
      panel9.add(rules2);
      panel9.add(rules3);
      panel9.add(rules4);
      panel9.add(rules6);
      panel9.add(rules8);
      tempCon.add(panel9, "Center");
      tempCon.setBackground(panelbg);
      // The dialog is placed 440 pixels above the bottom of the screen, measured with
      // screenHeight, at a fixed 600 by 150 size.
      setupDial2.setBounds(20, screenHeight - 440, 600, 150);
      setupDial2.show();
      // setup() runs after the dialog is shown. If it throws, the same catch reports the error as
      // a failure to show the instructions.
      setup();
    }
    catch(Exception setupEx)
    {
      System.out.println("in 'instructionDialog', exception setupEx is:  " + setupEx);
      System.out.println("Unable to show the setup dialog screen");
      // Failures are shown to the user through showDialog and also printed to the console.
      myDialog =   new showDialog(getContentPane(),"Unable to show the instructions screen. \n 23Error: " + setupEx,true);
    }
  }
  
  /**
   * Only prints the message to the console. The catch reuses the instructions error text.
   */
  private void showQuery(String message) throws IOException
  {
    try
    {
      System.out.println(message);
    }
    catch(Exception setupEx)
    {
      System.out.println("in 'instructionDialog', exception setupEx is:  " + setupEx);
      System.out.println("Unable to show the setup dialog screen");
      myDialog =   new showDialog(getContentPane(),"Unable to show the instructions screen. \n 23Error: " + setupEx,true);
    }
  }
  
  private Vector studentList(ResultSet stusRS)
  {
    Vector returnV = new Vector(1, 1);
    try
    {
      if(stusRS == null)
      {
        return returnV;
      }

      // Calling first() once inside its own try lets a result set that refuses to reposition end
      // the method with an empty list instead of failing in the branch below.
      try
      {
        stusRS.first();
      }
      catch(Exception convertFirstEx)
      {
        System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx);
        return returnV;
      }
      // An empty result set skips the lookup loading entirely and returns an empty Vector.
      // processDialog is then left open, because it is disposed only after rows were read.
      if(stusRS.first())
      {
        Vector code = new Vector(1, 1);
        // The four lookup vectors are reloaded from manualLoader on every call. Each row's codes
        // are matched against these copies, not against the database.
        Vector codes = manualLoader.getVector("incident_code");
        for(int i = 0; i < codes.size(); i++)
        {
          // Each lookup entry is wrapped in a one-element Vector on purpose. Its toString() then
          // prints it in square brackets, and the substring(1, 3) and trailing-character cuts in
          // the loop below depend on that bracketed form.
          Vector holding = new Vector(1, 1);
          holding.add(codes.elementAt(i).toString());
          code.add(holding);
        }
        
        Vector buscode = new Vector(1, 1);
        Vector buscodes = manualLoader.getVector("bus_incident_code");
        for(int i = 0; i < buscodes.size(); i++)
        {
          Vector holding = new Vector(1, 1);
          holding.add(buscodes.elementAt(i).toString());
          buscode.add(holding);
        }
        
        Vector act = new Vector(1, 1);
        Vector acts = manualLoader.getVector("admin_actions");
        for(int i = 0; i < acts.size(); i++)
        {
          Vector holding = new Vector(1, 1);
          holding.add(acts.elementAt(i).toString());
          System.out.println(acts.elementAt(i));
          act.add(holding);
        }
        
        Vector busact = new Vector(1, 1);
        Vector busacts = manualLoader.getVector("bus_admin_actions");
        for(int i = 0; i < busacts.size(); i++)
        {
          Vector holding = new Vector(1, 1);
          holding.add(busacts.elementAt(i).toString());
          busact.add(holding);
        }
        stusRS.first();
        Vector colsV;
        // tt counts the data rows added in the loop and is shown in the totals row appended after
        // it.
        int tt = 0;
        do
        {
          colsV = new Vector(1, 1);
          tt++;
          String site = trimdata(stusRS.getString("dischool"));
          String last = trimdata(stusRS.getString("stlname"));
          String first1 = trimdata(stusRS.getString("stfname"));
          String mid = trimdata(stusRS.getString("stmidname"));
          // The middle name is cut to its initial plus a period, so "Anne" becomes "A.". A
          // one-letter value is kept as it is, with no period, and an empty one stays empty.
          if(mid.length() > 1)
            mid = mid.substring(0, 1) + ".";
          String refno = trimdata(stusRS.getString("direfno"));
          String action = trimdata(stusRS.getString("diadact1"));
          String incident = trimdata(stusRS.getString("diicode1"));
          String bus = trimdata(stusRS.getString("dibus"));
          // Each lookup entry prints as "[cc description]": characters 1-3 hold the code,
          // the rest up to the closing bracket is the description shown instead.
          try
          {
            // Only a "Y" in dibus selects the bus incident and bus action tables. Any other value,
            // including "" from a null column, uses the regular tables.
            if(bus.equals("Y"))
            {
              for(int i = 0; i < buscode.size(); i++)
              {
                // Every entry is scanned and nothing breaks out early, so if two entries share a
                // code the last one wins. When nothing matches, the raw code from the row is kept.
                // An entry shorter than three characters throws here. The catch below logs it and
                // leaves incident and action only partly translated for this row.
                if(buscode.elementAt(i).toString().substring(1, 3).trim().equals(incident))
                {
                  incident = buscode.elementAt(i).toString().substring(3).trim();
                  incident = incident.substring(0, incident.length()-1);
                }
              }
              for(int i = 0; i < busact.size(); i++)
              {
                if(busact.elementAt(i).toString().substring(1, 3).trim().equals(action))
                {
                  action = busact.elementAt(i).toString().substring(3).trim();
                  action = action.substring(0, action.length()-1);
                }
              }
            }
            else
            {
              for(int i = 0; i < code.size(); i++)
              {
                if(code.elementAt(i).toString().substring(1, 3).trim().equals(incident))
                {
                  incident = code.elementAt(i).toString().substring(3).trim();
                  incident = incident.substring(0, incident.length()-1);
                }
              }
              for(int i = 0; i < act.size(); i++)
              {
                if(act.elementAt(i).toString().substring(1, 3).trim().equals(action))
                {
                  action = act.elementAt(i).toString().substring(3).trim();
                  action = action.substring(0, action.length()-1);
                }
              }
            }
          }
          catch(Exception io)
          {
            System.out.println("Expection 878: " + io);
          }

          String date = trimdata(stusRS.getString("dirdate"));
          String sidno = trimdata(stusRS.getString("disidno"));
          String refbyl = trimdata(stusRS.getString("direpbylname"));
          String refbyf = trimdata(stusRS.getString("direpbyfname"));
          colsV = new Vector(1, 1);
          // Column order here is site, name, id, referral number, date, referred-by, incident,
          // action. It must stay in step with the first eight tooltips and widths in
          // setColumnSizes4.
          colsV.addElement(site);
          colsV.addElement(last + " " + first1 + " " + mid);
          colsV.addElement(sidno);
          colsV.addElement(refno);
          colsV.addElement(date);
          colsV.addElement(refbyl + " " + refbyf);
          colsV.addElement(incident);
          colsV.addElement(action);
          returnV.addElement(colsV);
        }
        while(stusRS.next());

        // After the data rows come a blank spacer row of eight single spaces, then a totals row
        // with the localized "Total" label in the second column and the row count in the third.
        processDialog.dispose();
        colsV = new Vector(1, 1);
        colsV.addElement(" ");
        colsV.addElement(" ");
        colsV.addElement(" ");
        colsV.addElement(" ");
        colsV.addElement(" ");
        colsV.addElement(" ");
        colsV.addElement(" ");
        colsV.addElement(" ");
        returnV.addElement(colsV);
        colsV = new Vector(1, 1);
        colsV.addElement(" ");
        colsV.addElement(passport.getString("diDiscAtnGpa.Total"));
        colsV.addElement(String.valueOf(tt));
        colsV.addElement(" ");
        colsV.addElement(" ");
        colsV.addElement(" ");
        colsV.addElement(" ");
        returnV.addElement(colsV);
        return returnV;
      }
      else
      {
        return returnV;
      }
    }
    catch(Exception convertRSEx)
    {
      System.out.println("Error 39: in 'stuList', exception convertRSEx is:  " + convertRSEx);
      return returnV;
    }
  }

  /**
   * Returns the trimmed value, or "" when the database hands back null, so callers can use
   * length() and equals() on the result without a null check.
   */
  private String trimdata(String tmp)
  {
    try
    {
      return tmp.trim();
    }
    catch(Exception e)
    {
      return "";
    }
  }

}
