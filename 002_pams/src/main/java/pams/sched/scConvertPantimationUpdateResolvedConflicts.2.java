package pams.sched;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.showDialog;

/**
 * Setup frame for updating resolved conflicts from Pantimation conversion files. getSetup builds
 * the screen, and the OK button only starts the update thread after the file, district, year and
 * confirmation checks all pass.
 */
public class scConvertPantimationUpdateResolvedConflicts extends JFrame {
  JComboBox yrCombo;
  String districtS = "";
  String curryrS = "";

  scconvPantimationUpResoConfThread scconvPantUpResoConfThread =
      new scconvPantimationUpResoConfThread();

  String defaultMSchedPathS = "master_sched.txt";
  String defaultStuSchedPathS = "schd_courses.txt";
  String defaultTeaPathS = "teacher.txt";
  String defaultConflictPathS = "schd_conflicts";
  String mSchedFullPathS = defaultMSchedPathS;
  String stuSchedFullPathS = defaultStuSchedPathS;
  String teaFullPathS = defaultTeaPathS;
  String conflictFullPathS = defaultConflictPathS;
  JTextField mschedpathT = new JTextField();
  JTextField schedulepathT = new JTextField();
  JTextField teapathT = new JTextField();
  JTextField conflictsT = new JTextField();

  JPanel mainP = new JPanel();
  JPanel schedulefilelocPanel = new JPanel();
  JPanel mschedfilelocPanel = new JPanel();
  JPanel teafilelocPanel = new JPanel();
  JPanel conflictsPanel = new JPanel();
  JPanel yrinputPanel = new JPanel();
  JPanel buttonP = new JPanel();
  Color ltBlueC = new Color(200, 250, 250);
  Font efont = new Font("Times", Font.BOLD, 12);
  Color panelbg = new Color(102, 153, 153);

  JFrame thisFrame;
  Container thisPane;

  /**
   * Builds and wires the whole setup screen. Any exception while building is caught here and shown
   * in a dialog, so a failure can leave the screen partly built.
   */
  void getSetup() {
    try {
      // setup the screen, until user is ready to build the records.
      mainP = new JPanel(new GridLayout(6, 1));
      getContentPane().add(mainP);
      schedulefilelocPanel.setBorder(new TitledBorder(null,
          "Pantimation Student Schedule Conversion File Location", TitledBorder.DEFAULT_JUSTIFICATION,
          TitledBorder.DEFAULT_POSITION, efont, ltBlueC));
      mschedfilelocPanel.setBorder(new TitledBorder(null,
          "Pantimation Master Schedule Conversion File Location", TitledBorder.DEFAULT_JUSTIFICATION,
          TitledBorder.DEFAULT_POSITION, efont, ltBlueC));
      teafilelocPanel.setBorder(
          new TitledBorder(null, "Pantimation Teacher Conversion File Location (for tea names/ids)",
              TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, efont, ltBlueC));
      conflictsPanel.setBorder(
          new TitledBorder(null, "Pantimation Resolved Conflicts Conversion File Location",
              TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, efont, ltBlueC));
      schedulefilelocPanel.add(schedulepathT);
      mschedfilelocPanel.add(mschedpathT);
      teafilelocPanel.add(teapathT);
      conflictsPanel.add(conflictsT);
      Vector tyrsV = new Vector(1, 1);
      tyrsV = getYears();
      // see if we have any years to display.
      if (tyrsV == null || tyrsV.size() < 1) {
        if (tyrsV == null) {
          tyrsV = new Vector(1, 1);
        }
        // we have no years, just add a blank line
        tyrsV.addElement("");
      }
      yrCombo = new JComboBox(tyrsV);
      // release the local reference to the year list
      tyrsV = null;
      // The box is editable so a year that is not in the list can be typed in.
      yrCombo.setEditable(true);
      if (!curryrS.equals("")) {
        try {
          // curryrS is only preselected when it is already non-blank when the screen is built.
          yrCombo.setSelectedItem(curryrS);
        } catch (Exception selyrerr) {
          System.out.println("exception selyrerr is:  " + selyrerr.toString());
        }
      }
      JLabel yrL = new JLabel("Select/Enter Year to Schedule:  ");
      yrL.setFont(new Font("Times", Font.BOLD, 14));
      yrL.setForeground(ltBlueC);
      yrinputPanel.add(yrL);
      yrinputPanel.add(yrCombo);
      mainP.add(mschedfilelocPanel);
      mainP.add(schedulefilelocPanel);
      mainP.add(teafilelocPanel);
      mainP.add(conflictsPanel);
      mainP.add(yrinputPanel);
      // check and see if we have any default file locations
      setOption();
      mschedpathT.setPreferredSize(new Dimension(500, 25));
      mschedpathT.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent me) {
          JFileChooser chooser = new JFileChooser();
          chooser.setDialogTitle("Pantimation Master Schedule File Location");
          // Starts each chooser with an empty selected file rather than a saved path.
          chooser.setSelectedFile(new File(""));
          chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
          // The result of the dialog is only logged. The selected file is read below whether the
          // user approved or cancelled.
          if (chooser.showSaveDialog(thisPane) == JFileChooser.APPROVE_OPTION) {
            System.out.println("inside fo showSaveDialog");
          }
          String fileNameS;
          fileNameS = defaultMSchedPathS;
          // This replaces the default path assigned just above, so the default value is never kept
          // here.
          fileNameS = chooser.getSelectedFile().getPath();
          if (fileNameS == null) {
            fileNameS = "";
          }
          mSchedFullPathS = fileNameS.trim();
          mschedpathT.setText(mSchedFullPathS);
          // try to update the options file with the new location
          writeOptions();
        }
      });
      mschedpathT.setBackground(new Color(240, 247, 193));
      mschedpathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      mschedpathT.setToolTipText("Click to select the location of the MASTER SCHEDULE conversion file");
      schedulepathT.setPreferredSize(new Dimension(500, 25));
      schedulepathT.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent me) {
          JFileChooser chooser = new JFileChooser();
          chooser.setDialogTitle("Import Pantimation Student Schedule File Location");
          chooser.setSelectedFile(new File(""));
          chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
          if (chooser.showSaveDialog(thisPane) == JFileChooser.APPROVE_OPTION) {
            System.out.println("inside fo showSaveDialog");
          }
          String fileNameS;
          fileNameS = defaultStuSchedPathS;
          fileNameS = chooser.getSelectedFile().getPath();
          if (fileNameS == null) {
            fileNameS = "";
          }
          stuSchedFullPathS = fileNameS.trim();
          schedulepathT.setText(stuSchedFullPathS);
          // try to update the options file with the new location
          writeOptions();
        }
      });
      schedulepathT.setBackground(new Color(240, 247, 193));
      schedulepathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      schedulepathT.setToolTipText("Click to select the location of the STUDENT SCHEDULE conversion file");
      teapathT.setPreferredSize(new Dimension(500, 25));
      teapathT.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent me) {
          JFileChooser chooser = new JFileChooser();
          chooser.setDialogTitle("Pantimation Teacher File Location");
          chooser.setSelectedFile(new File(""));
          chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
          if (chooser.showSaveDialog(thisPane) == JFileChooser.APPROVE_OPTION) {
            System.out.println("inside fo showSaveDialog");
          }
          String fileNameS;
          fileNameS = defaultTeaPathS;
          fileNameS = chooser.getSelectedFile().getPath();
          if (fileNameS == null) {
            fileNameS = "";
          }
          teaFullPathS = fileNameS.trim();
          teapathT.setText(teaFullPathS);
          // try to update the options file with the new location
          writeOptions();
        }
      });
      teapathT.setBackground(new Color(240, 247, 193));
      teapathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      teapathT.setToolTipText("Click to select the location of the TEACHER conversion file");
      conflictsT.setPreferredSize(new Dimension(500, 25));
      conflictsT.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent me) {
          JFileChooser chooser = new JFileChooser();
          chooser.setDialogTitle("Pantimation Conflicts File Location");
          chooser.setSelectedFile(new File(""));
          chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
          if (chooser.showSaveDialog(thisPane) == JFileChooser.APPROVE_OPTION) {
            System.out.println("inside fo showSaveDialog");
          }
          String fileNameS;
          fileNameS = defaultConflictPathS;
          fileNameS = chooser.getSelectedFile().getPath();
          if (fileNameS == null) {
            fileNameS = "";
          }
          conflictFullPathS = fileNameS.trim();
          conflictsT.setText(conflictFullPathS);
          // try to update the options file with the new location
          writeOptions();
        }
      });
      conflictsT.setBackground(new Color(240, 247, 193));
      conflictsT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      conflictsT.setToolTipText("Click to select the location of the CONFLICTS conversion file");
      // buttons panel
      miscButton helpB = new miscButton("Help");
      miscButton termsB = new miscButton("Terms");
      miscButton okB = new miscButton("OK");
      miscButton cancelB = new miscButton("Cancel");
      okB.setToolTipText("Click to start the conversion");
      cancelB.setToolTipText("Click to quit this program");
      helpB.setToolTipText("Click to show help for this program");
      termsB.setToolTipText("Click to show JPAMS terms of use file");
      okB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            // Checks run in this order: student schedule, master schedule, teacher, conflicts,
            // district, year, then confirmation. The first blank required value stops the action
            // with a dialog.
            String stuschedpathS = schedulepathT.getText();
            if (stuschedpathS == null) {
              stuschedpathS = "";
            }
            stuschedpathS = stuschedpathS.trim();
            // A blank student schedule path is labelled a warning, but it still stops the
            // conversion.
            if (stuschedpathS.equals("")) {
              new showDialog(thisPane,
                  "WARNING:\n\nYou did not select the location of the\nstudent schedule conversion file.\n\n" + "Please click inside the yellow box\n"
                      + "and select the location of the file.\n\n" + "This may be necessary to create master\n"
                      + "schedule records, if the section has\n"
                      + "multiple grade levels.",
                  true);
              // have the user select a file, before continuing
              return;
            }
            // name of the file to process
            String tpathS = mschedpathT.getText();
            if (tpathS == null) {
              tpathS = "";
            }
            tpathS = tpathS.trim();
            if (tpathS.equals("")) {
              new showDialog(thisPane,
                  "You must select the location of the\n" + "master schedule conversion file.\n\n" + "Please click inside the yellow box\n"
                      + "and select the location of the file.\n",
                  true);
              return;
            }
            // name of the file to process
            String teafilepathS = teapathT.getText();
            if (teafilepathS == null) {
              teafilepathS = "";
            }
            teafilepathS = teafilepathS.trim();
            // A blank teacher path is the only one that is warned about and then allowed through.
            if (teafilepathS.equals("")) {
              // only a warning, the conversion goes on without it
              new showDialog(thisPane,
                  "WARNING:\n\nYou did not select the location of the\n" + "teacher conversion file.\n\n" + "Please click inside the yellow box\n"
                      + "and select the location of the file.",
                  true);
            }
            // name of the file to process
            String conflictfilepathS = conflictsT.getText();
            if (conflictfilepathS == null) {
              conflictfilepathS = "";
            }
            conflictfilepathS = conflictfilepathS.trim();
            if (conflictfilepathS.equals("")) {
              new showDialog(thisPane,
                  "You did not select the location of the\n" + "resolved conflicts conversion file.\n\n" + "Please click inside the yellow box\n"
                      + "and select the location of the file.",
                  true);
              return;
            }
            if (districtS.equals("")) {
              boolean distokBool = false;
              // Keeps asking until a non-blank district is entered. Cancelling the input dialog
              // returns null, which is treated as blank, so the loop cannot be left without a
              // value.
              do {
                String dmsgS = "No District Number Found - Type One In";
                String dtitleS = "District Number Error";
                districtS = JOptionPane.showInputDialog(scConvertPantimationUpdateResolvedConflicts.this, dmsgS, dtitleS, JOptionPane.ERROR_MESSAGE);
                if (districtS == null) {
                  districtS = "";
                }
                districtS = districtS.trim();
                if (!districtS.equals("")) {
                  distokBool = true;
                }
              } while (distokBool == false);
            } // end of if districtS equals blank
            // pull the current default district number and try to pad it
            if (districtS == null) {
              districtS = "";
            }
            districtS = districtS.trim();
            // After the loop above, districtS is never blank here, so this branch cannot be
            // reached.
            if (districtS.equals("")) {
              new showDialog(thisPane,
                  "No default district number found.  You will need to manually update\n" + "the records district number after the conversion completes.", true);
            } else {
              try {
                // pad the district number with leading zeros to 3 characters
                if (districtS.length() < 3) {
                  do {
                    districtS = "0" + districtS;
                  } while (districtS.length() < 3);
                }
              } catch (Exception zdist) {
              } // end of try for padding the district number.
            } // end of else if a default district found
            try {
              // getSelectedItem returns what was typed into the editable box or the chosen list
              // entry. A null item makes toString throw, and that case is handled in the catch
              // below.
              curryrS = yrCombo.getSelectedItem().toString();
            } catch (Exception getyrfrombox) {
              System.out.println("exception getyrfrombox is:  " + getyrfrombox.toString());
              new showDialog(thisPane, "Problem reading your selected year from\n" + "the year input box on the setup screen.\n\n" + "Contact JPAMS", true);
              return;
            } // end of try to pull the years search information
            if (curryrS == null) {
              curryrS = "";
            }
            curryrS = curryrS.trim();
            // The blank placeholder entry added when no years were found ends up here and stops
            // the action.
            if (curryrS.equals("")) {
              new showDialog(thisPane, "No year was found.  You need to select or enter\n" + "a year on the setup screen.", true);
              return;
            } // end of if no year selected
            // The checked paths are copied into the fields only after every check has passed.
            // conflictFullPathS is not updated from the text field at this point.
            mSchedFullPathS = tpathS;
            stuSchedFullPathS = stuschedpathS;
            teaFullPathS = teafilepathS;
            String mmsgS = "Are you sure you want to UPDATE the Pantimation student schedule resolved conflicts for:\n" + "Year:  " + curryrS + "  and District:  " + districtS + "?";
            int n = JOptionPane.showConfirmDialog(thisPane, mmsgS, "PANTIMATION STUDENT SCHEDULE RESOLVED CONFLICTS UPDATE",
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
            // Anything but OK, including closing the dialog, leaves the records unchanged.
            if (n != JOptionPane.OK_OPTION) {
              new showDialog(thisPane, "No records were changed.", true);
              return;
            }
            // now build a separate thread and run the conversion.
            try {
              // A new thread object is made on each run because a Java Thread cannot be started a
              // second time. A second click on OK can start another conversion while the first one
              // is still running.
              scconvPantUpResoConfThread = new scconvPantimationUpResoConfThread();
              scconvPantUpResoConfThread.start();
            } catch (Exception startzthread) {
              System.out.println("exception startzthread is:  " + startzthread.toString());
            } // end of try/catch to build and run a secondary thread
          } catch (Exception okbuttonerr) {
            System.out.println("in ok button action, exception okbuttonerr is:  " + okbuttonerr);
            new showDialog(thisPane, "Unable to perform the conversion.\n\n" + "ERROR:\n\n" + okbuttonerr.toString(), true);
          } // end of try/catch for the ok button
        } // end of action performed for the okB button.
      });
      // The hour-glass cursor is only reset on success. If building the help screen throws, the
      // wait cursor stays in place.
      helpB.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            // show hour glass cursor
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            // build the help screen
            ApplicationHelpScreen ahs = new ApplicationHelpScreen("helpscConvertPantimationUpdateResolvedConflicts");
            // Only the construction of the screen is needed, so the local reference is dropped
            // right away.
            ahs = null;
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          } catch (Exception helpEx) {
            new showDialog(thisPane, "Unable to process the help system", true);
            System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
            System.out.println("Unable to show the help program");
          }
        }
      });
      // Same pattern as the help button: the terms screen is shown by constructing it, and the
      // cursor is only reset if no exception is thrown.
      termsB.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            // show hour glass cursor
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            // run the program.
            miscDoTerms doterms = new miscDoTerms();
            doterms = null;
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          } catch (Exception termsEx) {
            new showDialog(thisPane, "Unable to process the terms", true);
            System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
            System.out.println("Unable to run program 'miscDoTerms'");
          }
        } // end of void
      });
      cancelB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // if they exit the program, save the last value they used to the
          // options file.
          writeOptions();
          closeAll();
          // now close this frame
          thisFrame.setVisible(false);
          // free up program/memory resources
          thisFrame.dispose();
          thisFrame = null;
        } // end of void
      });
      buttonP.setBorder(new BevelBorder(BevelBorder.LOWERED));
      buttonP.add(okB);
      buttonP.add(cancelB);
      buttonP.add(helpB);
      buttonP.add(termsB);
      mainP.add(buttonP);
      // set the background colors
      getContentPane().setBackground(panelbg);
      mainP.setBackground(panelbg);
      mschedfilelocPanel.setBackground(panelbg);
      schedulefilelocPanel.setBackground(panelbg);
      teafilelocPanel.setBackground(panelbg);
      conflictsPanel.setBackground(panelbg);
      yrinputPanel.setBackground(panelbg);
      buttonP.setBackground(panelbg);
    } catch (Exception showsetupscrn) {
      System.out.println("exception showsetupscrn is:  " + showsetupscrn);
      new showDialog(thisPane, "Unable to show the setup screen.\n\n" + "ERROR:\n\n" + showsetupscrn.toString(), true);
    } // end of try/catch for the setup screen
  }

}
