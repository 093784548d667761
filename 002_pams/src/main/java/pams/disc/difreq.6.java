package pams.disc;
import PamsCoreLib.misc.isInCodeStore;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTable;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.data.general.DefaultPieDataset;
import pams.misc.PAMSButton;
import pams.misc.showDialog;
import pams.sped.miscIsJsped;

/**
 * Frequency window that draws pie charts from the rows of myTable and builds student detail lists
 * from query results.
 */
public class difreq extends JFrame {

  private String scFROM, scTO;
  private String title;
  private int graphH, graphL, graphType, graphX, graphY;
  private boolean acFlag,
      dayFlag,
      dowFlag,
      inFlag,
      jspedB,
      jspedCode,
      loFlag,
      moFlag,
      noneB,
      spedB,
      stFlag,
      tiFlag,
      typeFlag,
      bBigGraph,
      showMajor,
      showMinor;
  private Color panelbg;
  private Vector codeV, printV, titleV;
  private discUtil du;
  private JDialog processDialog, setupDial3;
  private JLabel processLabel;
  private JPanel processPanel, processPanel2;
  private JProgressBar pbar;
  private JTable myTable;
  private miscIsJsped mijTest;
  private showDialog myDialog;
  private ChartPanel chartP;
  private Vector chartVector;

  isInCodeStore inSpec;

  /**
   * Builds a new non-modal pie chart dialog from myTable for the current graphType and category
   * flag. Every button on it disposes this dialog and either calls createPie again or opens
   * another view, so only one chart dialog is live at a time.
   */
  private void createPie() {
    try {
      typeFlag = true;

      setupDial3 = new JDialog(this, "Frequency Pie Chart", false);
      setupDial3.setBackground(panelbg);
      Container tempCon = setupDial3.getContentPane();
      tempCon.setBackground(panelbg);
      setupDial3.setBackground(panelbg);
      printV = null;
      codeV = null;
      titleV = null;
      printV = new Vector(1, 1);
      codeV = new Vector(1, 1);
      titleV = new Vector(1, 1);

      // total and max are in hundredths, the same scaling as the slice loop below.
      int total = 0, value, max = 0;
      int colu = 0;

      String tag = "Incident Codes";

      // Only the first set flag names the category, in this order. With no flag set, the label
      // stays "Incident Codes".
      if (moFlag) tag = "Month";
      else if (dayFlag) tag = "Day per Month";
      else if (dowFlag) tag = "Day of Week";
      else if (tiFlag) tag = "Hour";
      else if (loFlag) tag = "Location";
      else if (acFlag) tag = "Action Codes";
      else if (stFlag) tag = "Staff Name";

      DefaultPieDataset dataset = new DefaultPieDataset();
      String yaxisS = "";

      // graphType picks the table column that feeds the slices: 1→2, 2→3, 3→4, 4→5. Any other
      // value leaves colu at 0, so the first column gets parsed as a number.
      if (graphType == 1) {
        yaxisS = "Number of Referrals";
        title = yaxisS + " by " + tag;
        colu = 2;
      } else if (graphType == 2) {
        yaxisS = "Number of Students";
        title = yaxisS + " by " + tag;
        colu = 3;
      } else if (graphType == 3) {
        yaxisS = "Frequency of Students";
        title = yaxisS + " by " + tag;
        colu = 4;
      } else if (graphType == 4) {
        yaxisS = "Percentage of Students";
        title = yaxisS + " by " + tag;
        colu = 5;
      }

      // showMajor wins over showMinor if both are set.
      if (showMajor) title = title + " (For Major Referrals)";
      else if (showMinor) title = title + " (For Minor Referrals)";
      else title = title + " (For All Referrals)";

      ///convert data

      for (int i = 0; i < myTable.getRowCount() - 2; i++) {
        // The last two table rows are skipped in both loops. A cell that is not a number throws,
        // and the outer catch reports it.
        String hot = myTable.getValueAt(i, colu).toString().trim();
        float test = Float.parseFloat(hot);
        // Scales to hundredths and truncates. For example, "12.5" gives 1250 and "0.004" gives 0.
        value = (int) (test * 100);
        total += value;
        if (value > max) max = value;
      }

      Box box = new Box(BoxLayout.Y_AXIS);
      Vector colsV = new Vector(1, 1);

      // The first entry of printV is the total. The per-slice values follow in row order.
      colsV.addElement(String.valueOf(total));
      printV.addElement(colsV);

      chartVector = new Vector(); ////copy of the pie data

      for (int i = 0; i < myTable.getRowCount() - 2; i++) {

        // get item
        String code = myTable.getValueAt(i, 0).toString() + " ";
        if (moFlag || dayFlag || dowFlag) {
          // For month, day and day-of-week views, the label is the first three characters of
          // column 1, so "January" becomes "Jan". A shorter value throws and ends in the catch
          // below.
          code = myTable.getValueAt(i, 1).toString().substring(0, 3);
          code = code + " ";
        }
        String hot = myTable.getValueAt(i, colu).toString().trim();
        float valueF = (Float.parseFloat(hot));
        value = (int) (valueF * 100);

        // Rows whose scaled value is 0 get no slice and no entry in printV, codeV, titleV or
        // chartVector, so these four stay aligned with each other but not with the table rows.
        if (value > 0) {
          colsV = new Vector(1, 1);
          colsV.addElement(String.valueOf(value)); //value
          printV.addElement(colsV);

          Vector cols2V = new Vector(1, 1);
          cols2V.addElement(code); //code name/month/day
          codeV.addElement(cols2V);

          Vector cols3V = new Vector(1, 1);
          cols3V.addElement(myTable.getValueAt(i, 1).toString());
          titleV.addElement(cols3V);

          // The slice uses the unscaled float. Two rows with the same code share one key, so the
          // later value replaces the earlier slice.
          dataset.setValue("Code " + code, valueF);

          Vector tmpV = new Vector();
          // chartVector keeps each label with its original text value, not the scaled one.
          tmpV.add("Code " + code);
          tmpV.add(hot.trim());
          chartVector.add(tmpV);
        }

      }

      JFreeChart chart =
          ChartFactory.createPieChart(
              title + " (School " + scFROM + " to " + scTO + ")", dataset, true, true, false);

      chartP = new ChartPanel(chart);
      box.add(chartP);

      // buttons at bottom
      PAMSButton okay = new PAMSButton("Bar");
      okay.addActionListener(
          new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              setupDial3.dispose();
              // Switches to the bar view with the same data and flags.
              createBar();
            } ///bar
          });

      ///change display
      PAMSButton g1 = new PAMSButton("Ref");
      g1.addActionListener(
          new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              // Sets the column choice before redrawing, since createPie reads graphType when it
              // rebuilds.
              graphType = 1;
              setupDial3.dispose();
              createPie();
            }
          });

      PAMSButton g2 = new PAMSButton("Stu");
      g2.addActionListener(
          new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              graphType = 2;
              setupDial3.dispose();
              createPie();
            }
          });

      PAMSButton g3 = new PAMSButton("Freq");
      g3.addActionListener(
          new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              graphType = 3;
              setupDial3.dispose();
              createPie();
            }
          });

      PAMSButton g4 = new PAMSButton("Prec");
      g4.addActionListener(
          new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              graphType = 4;
              setupDial3.dispose();
              createPie();
            }
          });
      PAMSButton g5 = new PAMSButton("Inc");
      g5.addActionListener(
          new ActionListener() {
            public void actionPerformed(ActionEvent e) {

              // Each category button clears every other category flag before codeList runs, so
              // exactly one is set and the tag order above is not ambiguous.
              setupDial3.dispose();
              acFlag = false;
              inFlag = true;
              loFlag = false;
              moFlag = false;
              tiFlag = false;
              stFlag = false;
              dayFlag = false;
              dowFlag = false;
              codeList();
            }
          });
      PAMSButton g6 = new PAMSButton("Act");

      g6.addActionListener(
          new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              setupDial3.dispose();
              acFlag = true;
              inFlag = false;
              loFlag = false;
              moFlag = false;
              tiFlag = false;
              stFlag = false;
              dayFlag = false;
              dowFlag = false;
              codeList();
            }
          });

      PAMSButton g8 = new PAMSButton("Loc");
      g8.addActionListener(
          new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              setupDial3.dispose();
              acFlag = false;
              inFlag = false;
              loFlag = true;
              moFlag = false;
              tiFlag = false;
              stFlag = false;
              dayFlag = false;
              dowFlag = false;
              codeList();
            }
          });
      PAMSButton g9 = new PAMSButton("Mon");
      g9.addActionListener(
          new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              setupDial3.dispose();
              acFlag = false;
              inFlag = false;
              loFlag = false;
              moFlag = true;
              tiFlag = false;
              stFlag = false;
              dayFlag = false;
              dowFlag = false;
              codeList();
            }
          });

      PAMSButton g11 = new PAMSButton("Time");
      g11.addActionListener(
          new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              setupDial3.dispose();
              acFlag = false;
              inFlag = false;
              loFlag = false;
              moFlag = false;
              tiFlag = true;
              stFlag = false;
              dayFlag = false;
              dowFlag = false;
              codeList();
            }
          });

      PAMSButton g12 = new PAMSButton("Staff");
      g12.addActionListener(
          new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              setupDial3.dispose();
              acFlag = false;
              inFlag = false;
              loFlag = false;
              moFlag = false;
              tiFlag = false;
              stFlag = true;
              dayFlag = false;
              dowFlag = false;
              codeList();
            }
          });

      PAMSButton g13 = new PAMSButton("Day");
      g13.addActionListener(
          new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              setupDial3.dispose();
              acFlag = false;
              inFlag = false;
              loFlag = false;
              moFlag = false;
              tiFlag = false;
              stFlag = false;
              dayFlag = true;
              dowFlag = false;
              codeList();
            }
          });

      PAMSButton g14 = new PAMSButton("DoW");
      g14.addActionListener(
          new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              setupDial3.dispose();
              acFlag = false;
              inFlag = false;
              loFlag = false;
              moFlag = false;
              tiFlag = false;
              stFlag = false;
              dayFlag = false;
              dowFlag = true;
              codeList();
            }
          });

      // change size
      PAMSButton g7 = new PAMSButton("Resize");
      g7.addActionListener(
          new ActionListener() {
            public void actionPerformed(ActionEvent e) {

              // Toggles between a large dialog at (10,10), sized to 80% of du, and a small one at
              // (410,70), sized to half of du minus 30. With du at 1000x800 that gives 800x640 or
              // 470x370. The size is held in graphL/graphH, which the rebuilt dialog uses in
              // setBounds.
              if (!bBigGraph) {
                bBigGraph = true;
                setupDial3.dispose();
                graphX = 10;
                graphY = 10;
                graphL = du.getWidth() * 8 / 10;
                graphH = du.getHeight() * 8 / 10;
                createPie();
                setupDial3.repaint();
              } else {
                bBigGraph = false;
                setupDial3.dispose();
                graphX = 410;
                graphY = 70;
                graphL = du.getWidth() / 2 - 30;
                graphH = du.getHeight() / 2 - 30;
                createPie();
              }
            }
          });
      JPanel southPanel = new JPanel();

      // Color scheme
      southPanel.setBackground(panelbg);

      southPanel.add(okay);
      southPanel.add(g1);
      southPanel.add(g2);
      southPanel.add(g3);
      southPanel.add(g4);
      // The button for the category now shown is left out. All other category buttons are added.
      if (inFlag) {
        southPanel.add(g6);
        southPanel.add(g8);
        southPanel.add(g9);
        southPanel.add(g11);
        southPanel.add(g12);
        southPanel.add(g13);
        southPanel.add(g14);
      } else if (acFlag) {
        southPanel.add(g5);
        southPanel.add(g8);
        southPanel.add(g9);
        southPanel.add(g11);
        southPanel.add(g12);
        southPanel.add(g13);
        southPanel.add(g14);
      } else if (loFlag) {
        southPanel.add(g6);
        southPanel.add(g5);
        southPanel.add(g9);
        southPanel.add(g11);
        southPanel.add(g12);
        southPanel.add(g13);
        southPanel.add(g14);
      } else if (moFlag) {
        southPanel.add(g6);
        southPanel.add(g5);
        southPanel.add(g8);
        southPanel.add(g11);
        southPanel.add(g12);
        southPanel.add(g13);
        southPanel.add(g14);
      } else if (tiFlag) {
        southPanel.add(g6);
        southPanel.add(g5);
        southPanel.add(g8);
        southPanel.add(g9);
        southPanel.add(g12);
        southPanel.add(g13);
        southPanel.add(g14);
      } else if (stFlag) {
        southPanel.add(g6);
        southPanel.add(g5);
        southPanel.add(g8);
        southPanel.add(g9);
        southPanel.add(g11);
        southPanel.add(g13);
        southPanel.add(g14);
      } else if (dayFlag) {
        // In the per-day view, the "Stu" button is relabelled "Day" and still selects graphType 2.
        g2.setText("Day");
        southPanel.add(g6);
        southPanel.add(g5);
        southPanel.add(g8);
        southPanel.add(g9);
        southPanel.add(g11);
        southPanel.add(g12);
        southPanel.add(g14);
      } else if (dowFlag) {
        southPanel.add(g6);
        southPanel.add(g5);
        southPanel.add(g8);
        southPanel.add(g9);
        southPanel.add(g11);
        southPanel.add(g12);
        southPanel.add(g13);
      }

      /// last button
      southPanel.add(g7);

      tempCon.add(box, BorderLayout.CENTER);
      tempCon.add(southPanel, BorderLayout.SOUTH);

      setupDial3.setBounds(graphX, graphY, graphL, graphH);
      setupDial3.setVisible(true);

    } catch (Exception io) {
      System.out.println("in 'GraphDialog', exception setupEx is:  " + io);
      System.out.println("Unable to show the graph dialog screen");
      myDialog =
          new showDialog(
              getContentPane(),
              "Unable to show the graph screen. \n 27Error: " + io,
              true);
    }
  }

  /**
   * Turns each row of the result set into a one-element Vector holding its trimmed spschool value,
   * with null read as "". The result is empty on a null set, an empty set, or any failure.
   */
  private Vector createSiteList(ResultSet stusRS) {
    Vector returnV = new Vector(1, 1);
    ///get site set

    try {
      if (stusRS == null) return returnV;
      // construct the array of data from the record set.
      try {
        // This first() is called alone so that a result set that cannot move to its first row
        // returns an empty list quietly, without the error dialog.
        stusRS.first();
      } catch (Exception convertFirstEx) {
        System.out.println(
            "Error 31: in 'createSiteList', exception convertFirstEx is:  " + convertFirstEx);
        return returnV;
      }
      if (stusRS.first()) {
        do {
          // now step through all the returned records	and put in
          // Vector

          Vector colsV = new Vector(1, 1);

          String site = stusRS.getString("spschool");
          if (site == null) site = "";
          site = site.trim();

          colsV = new Vector(1, 1);
          colsV.addElement(site);
          returnV.addElement(colsV);

        } while (stusRS.next());
        return returnV;
      } else return returnV;
    } catch (Exception convertRSEx) {
      System.out.println(
          "Error 65: in 'createSiteList', exception convertRSEx is:  " + convertRSEx);
      myDialog =
          new showDialog(
              getContentPane(),
              "Unable to convert school numbers. 6Error: " + convertRSEx,
              true);
      return returnV;
    }
  }

  /**
   * Builds one detail row per distinct direcnum, filtered by the special-education flags. A blank
   * row and a total row are then appended. colu 2 selects the wider layout with referral columns.
   */
  private Vector detailList(ResultSet stusRS, int colu) {
    Vector returnV = new Vector(1, 1);

    try {
      if (stusRS == null) return returnV;
      // construct the array of data from the record set.
      try {
        stusRS.first();
      } catch (Exception convertFirstEx) {
        System.out.println(
            "Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx);
        return returnV;
      }
      if (stusRS.first()) {

        HashMap recnums = new HashMap();

        showProcessingMsg();
        // Moves to the last row to count the rows for the progress bar, then back to the first.
        // The result set must be scrollable.
        stusRS.last();
        int rows = stusRS.getRow(); ///number of rows
        int count = 0;
        pbar.setMaximum(rows);
        int procCounter = 1;
        stusRS.first();
        do {
          // now step through all the returned records	and put in
          // Vector

          String recnum = du.noNull(stusRS.getString("direcnum"));
          // Keys and values are the same, so this checks whether direcnum has been seen. Only the
          // first row for each direcnum is used, and later rows with the same number are skipped.
          if (!recnums.containsValue(recnum)) {

            recnums.put(recnum, recnum);
            // procCounter counts distinct records only, so with duplicates the bar stops short of
            // rows.
            processLabel.setText(" Processing record " + procCounter + " of " + rows);
            System.out.println(" Processing record " + procCounter + " of " + rows);
            processPanel2.repaint();
            pbar.setValue(procCounter);
            // Paints the panel right away because this loop runs on the calling thread, and a
            // plain repaint would not show until it returns.
            processPanel.paint(processPanel.getGraphics());
            pbar.setStringPainted(true);
            procCounter++;

            Vector colsV = new Vector(1, 1);
            String school = du.noNull(stusRS.getString("stschool"));
            String last1 = du.noNull(stusRS.getString("stlname"));
            String first1 = du.noNull(stusRS.getString("stfname"));
            String mid = du.noNull(stusRS.getString("stmidname"));
            // Middle names longer than one character are cut to an initial, so "Marie" becomes
            // "M.". A one-character value is kept without the period.
            if (mid.length() > 1) mid = mid.substring(0, 1) + ".";
            String sidno = du.noNull(stusRS.getString("stsidno"));
            String ref = "";
            if (colu == 2) ref = du.noNull(stusRS.getString("direfno"));
            String to = "";
            String from = "";
            if (colu == 2) {
              from = du.noNull(stusRS.getString("diicode1"));
              to = du.noNull(stusRS.getString("diadact1"));
            }

            boolean ADD = false;
            boolean spedF = false;
            // With neither noneB nor spedB set, everyone is listed. With jspedB set, the
            // isSpedStudent check decides: noneB keeps non-matches and spedB keeps matches.
            // Otherwise, membership in inSpec sets spedF for the two checks below.
            if (!noneB && !spedB) ADD = true; ///everyone, disregard sped
            else if (jspedB && noneB) {
              jspedCode = mijTest.isSpedStudent(sidno);
              if (!jspedCode) ADD = true; ///output not jsped
            } else if (jspedB && spedB) {
              jspedCode = mijTest.isSpedStudent(sidno);
              if (jspedCode) ADD = true; ///output jsped
            } else {
              if (inSpec.isInCodeStore(sidno)) spedF = true;
            }

            // These two checks apply only when jspedB is off. noneB keeps students outside inSpec
            // and spedB keeps those inside it.
            if (noneB && !jspedB && !spedF) ADD = true;
            if (spedB && !jspedB && spedF) ADD = true;

            if (ADD) {
              count++;
              colsV = new Vector(1, 1);
              colsV.addElement(school); //site
              colsV.addElement(sidno); //student id
              colsV.addElement(last1 + " " + first1 + " " + mid); //name
              // Rows have 5 columns, or 9 when colu is 2. The blank and total rows below add the
              // same number of cells, so every row has the same width.
              if (colu == 2) {
                colsV.addElement(ref); //ref no
                colsV.addElement(from);
                colsV.addElement(to);
              }
              colsV.addElement(stusRS.getString("stethnic")); //ethnic
              colsV.addElement(stusRS.getString("stgender")); //sex
              if (colu == 2) {
                colsV.addElement(stusRS.getString("type"));
              }
              returnV.addElement(colsV);
            }
          }

        } while (stusRS.next());

        processDialog.dispose();
        //blank line

        Vector colsV = new Vector(1, 1);
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        if (colu == 2) {
          colsV.addElement(""); //ref no
          colsV.addElement(""); //icode
          colsV.addElement(""); //acode
          colsV.addElement(""); //type
        }
        colsV.addElement("");
        colsV.addElement("");
        returnV.addElement(colsV);
        //total line
        colsV = new Vector(1, 1);
        colsV.addElement("");
        // The label and count go in the second and third cells, the student id and name columns.
        colsV.addElement("Total: ");
        // count is the number of rows kept after the filter, not the number of distinct records
        // read.
        colsV.addElement(String.valueOf(count));
        if (colu == 2) {
          colsV.addElement(""); //ref no
          colsV.addElement(""); //icode
          colsV.addElement(""); //acode
          colsV.addElement(""); //type
        }
        colsV.addElement("");
        colsV.addElement("");
        returnV.addElement(colsV);

        return returnV;
      } else return returnV;
    } catch (Exception convertRSEx) {
      System.out.println(
          "Error 39: in 'specialList', exception convertRSEx is:  " + convertRSEx);
      convertRSEx.printStackTrace();
      myDialog =
          new showDialog(
              getContentPane(),
              "Unable to convert list information. 3Error: " + convertRSEx,
              true);
      return returnV;
    }
  }
}
