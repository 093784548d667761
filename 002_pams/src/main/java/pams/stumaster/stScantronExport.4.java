package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.stumaster.stScantronLogic;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.misc.DisplayMessage;
import pams.misc.miscButton;
import pams.misc.miscPrintJasperReport;
import pams.misc.showDialog;
import pams.sched.scUtility;

public class stScantronExport extends JFrame {
    stScantronLogic slogic;

    JFileChooser chooser;
    miscPreferences mp;
    PCLDataLink dlink;

    String sitemapFilename;
    String sitemapPATH;
    String mapdirS;
    String studescinfoS;

    JLabel mainscrnPanelInfoLabel;

    JTable idMapTable;

    int screenWidth, screenHeight;

    Vector siteidmapV;
    HashMap stussnHM;

    String schoolYearS, schoolDistrictS, stugdFromS, stugdToS;
    String schinlistS;

    JTextField asOfDateT;
    boolean activeOnlyB;

    Vector stuRptinfoV;
    Vector studentsV;
    Vector staffV;
    Vector courseV;
    Vector classV;
    Vector stuclassV;
    Vector stugrpV;

    Color panelbg, yellowColor;

    /**
     * Builds the site id map and shows the dialog for checking and editing it. Rows from the
     * database take precedence. Rows from the map file for the current district are used only when
     * the database has none. Each row is a Vector of district, school and scantron id.
     */
    void getSiteIdMap() {
        try {
            Vector filesiteidsV = new Vector(1,1);
            try {
                // Any failure here is only printed, and siteidmapV keeps whatever it held before.
                // An empty or missing result lets the file rows be used at line 210.
                PamsData sPD = slogic.getSiteId(schoolDistrictS, "", false, dlink, new Vector(1,1));
                if ((sPD != null) && (sPD.getRowCount() > 0)) {
                    siteidmapV = sPD.getRow(0);
                    if (siteidmapV == null) siteidmapV = new Vector(1,1);
                }
            }
            catch (Exception gids) {
                gids.printStackTrace();
            }

            String separatorS = File.separator;
            // The separator is trimmed and later used in endsWith checks to decide whether to
            // append one to a directory.
            if (separatorS == null) separatorS = "";
            separatorS = separatorS.trim();

            FileReader inFile;
            LineNumberReader inStream;

            boolean filerrBool = false;
            boolean fnferrBool = false;

            mapdirS = "";

            try {
                String mapidPathS = "";
                try {
                    // The stored directory is passed through fixPathDilCaretToSlashto before use.
                    // Line 263 applies fixPathDilSlashtoCaret before saving, so the two
                    // conversions must stay paired.
                    mapidPathS = mp.getPreference("stScantronExport","siteidmapPATH");
                }
                catch (Exception getpath) {
                    // The stack trace is printed only when mp is null. Other preference failures
                    // quietly leave the path empty.
                    if (mp == null) getpath.printStackTrace();
                }

                if (mapidPathS == null) mapidPathS = "";
                mapidPathS = mapidPathS.trim();
                mapidPathS = fixPathDilCaretToSlashto(mapidPathS, separatorS);

                // With no stored directory, sitemapFilename is opened as a relative path, resolved
                // against the process working directory.
                if (mapidPathS.equals("")) {
                    sitemapPATH = sitemapFilename;
                }
                else {
                    if (!mapidPathS.endsWith(separatorS)) mapidPathS = mapidPathS + separatorS;
                    mapdirS = mapidPathS;
                    sitemapPATH = mapidPathS + sitemapFilename;
                }
                // A missing file lands in the FileNotFoundException handler. That sets fnferrBool,
                // so the user is asked for a directory and a new file is created.
                inFile = new FileReader(new File(sitemapPATH));
                inStream = new LineNumberReader(inFile);
                System.out.println("**************************");
                System.out.println("JUST READ IN FILE (from sitemapPATH):  " + sitemapPATH);
                System.out.println("**************************");

                String lineS = inStream.readLine();
                if (lineS == null) lineS = "";
                lineS = lineS.trim();
                System.out.println("**************************");
                System.out.println("JUST READ IN FIRST LINE which is:  " + lineS);
                System.out.println("**************************");

                // Reading stops at the first blank line or at end of file. Any lines after a blank
                // line are never read.
                if (!lineS.equals("")) {
                    do {
                        // parse the line
                        StringTokenizer lineTok = new StringTokenizer(lineS, " ");
                        String distS = "";
                        String schS = "";
                        String scanidS = "";
                        try {
                            distS = lineTok.nextToken();
                            if (distS == null) distS = "";
                            distS = distS.trim();
                            // The "dist" token marks the header line written at line 247, so that
                            // line is skipped.
                            if (!distS.equals("dist")) {  // skip if the fixed header
                                // Only rows for the selected district are kept. Rows for other
                                // districts in the same file are ignored here.
                                if (distS.equals(schoolDistrictS)) {
                                    // A line with fewer than three tokens throws from nextToken.
                                    // The catch below logs it and the line is skipped, but reading
                                    // continues.
                                    schS = lineTok.nextToken();
                                    scanidS = lineTok.nextToken();

                                    if (schS == null) schS = "";
                                    schS = schS.trim();
                                    if (scanidS == null) scanidS = "";
                                    scanidS = scanidS.trim();

                                    // ok add the data to the vector
                                    Vector lV = new Vector(1,1);
                                    lV.addElement(distS);
                                    lV.addElement(schS);
                                    lV.addElement(scanidS);
                                    // A clone is stored, so the list added is separate from lV.
                                    filesiteidsV.addElement((Vector)lV.clone());
                                    lV = null;
                                }
                            }
                        }
                        catch (Exception parseidline) {
                            parseidline.printStackTrace();
                            System.out.println("exception parseidline is:  " + parseidline.toString());
                        }
                        lineTok = null;

                        // get the next line
                        lineS = inStream.readLine();
                        if (lineS == null) lineS = "";
                        lineS = lineS.trim();

                    } while (lineS.length() > 0);
                }
                lineS = null;

                inStream.close();
                inFile.close();
            }
            catch (FileNotFoundException fnfe) {
                filerrBool = true;
                fnferrBool = true;
            }
            catch (IOException ioe) {
                filerrBool = true;
                ioe.printStackTrace();
                String message = ioe.getMessage();
                JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
            }
            catch (Exception exc) {
                filerrBool = true;
                exc.printStackTrace();
                String message = exc.getMessage();
                JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
            }

            // siteidmapV may still be null if the database call failed before assigning it.
            if (siteidmapV == null) siteidmapV = new Vector(1,1); // from database
            if (siteidmapV.isEmpty()) {
                // The file rows are copied, not shared with filesiteidsV.
                siteidmapV = (Vector)filesiteidsV.clone();
            }

            // An all-blank row is always put at index 0. Every button handler treats row 0 as the
            // input row: Save reads it, Delete refuses it, and OK requires it to be empty.
            Vector cV = new Vector(1,1);
            cV.addElement("");
            cV.addElement("");
            cV.addElement("");
            siteidmapV.insertElementAt(cV, 0);
            cV = null;

            // This runs only when the map file did not exist. Other read errors just show a
            // message and go on to the dialog.
            if (fnferrBool) {
                // choose the directory to save to
                chooser.setDialogTitle("Select Siteid Map Export Location");
                chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                // The dialog result is not checked. A cancelled chooser leaves getSelectedFile
                // null, and the resulting exception is caught at line 230.
                chooser.showSaveDialog(getContentPane());

                String cmapidlocS = "";
                try {
                    cmapidlocS = chooser.getSelectedFile().getAbsolutePath();
                }
                catch (Exception getloc) {
                    JOptionPane.showMessageDialog(null,"No valid directory was selected","Error",JOptionPane.ERROR_MESSAGE);
                }
                if (cmapidlocS == null) cmapidlocS = "";
                cmapidlocS = cmapidlocS.trim();

                // When no directory was chosen, cmapidlocS stays empty. The new file is then
                // created as sitemapFilename relative to the working directory.
                if ((cmapidlocS.length() > 0) && !cmapidlocS.endsWith(separatorS)) {
                    cmapidlocS = cmapidlocS + separatorS;
                }
                mapdirS = cmapidlocS;
                mapdirS = mapdirS.trim();
                sitemapPATH = cmapidlocS = cmapidlocS + sitemapFilename;
                sitemapPATH = sitemapPATH.trim();

                // create the site id map file with its header line
                try {
                    PrintWriter printwrite = new PrintWriter(new FileWriter(sitemapPATH));
                    // This header line is the one the reader skips at line 153. If the text
                    // changes, the "dist" check must change with it.
                    printwrite.println("dist sch scantronid");
                    printwrite.flush();
                    printwrite.close();
                    printwrite = null;
                    JOptionPane.showMessageDialog(null,"The directory and file used to store the mapping is:\n\n" + 
                                                       sitemapPATH + "\n", "Site Map Id Location",
                                                       JOptionPane.PLAIN_MESSAGE);
                }
                catch (IOException ioe) {
                    ioe.printStackTrace();
                    String message = ioe.getMessage();
                    JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
                }
            }
            // set the site ids dir
            try {
                // The directory is saved on every call, even when it is empty. An empty value
                // makes the next call fall back to the bare file name.
                mapdirS = fixPathDilSlashtoCaret(mapdirS, separatorS);
                System.out.println("line 1785 - setting preference 'siteidmapPATH', mapdirS is:  " + mapdirS);
                mp.setPreference("stScantronExport","siteidmapPATH", mapdirS);
            }
            catch (Exception setmaploc) {
                setmaploc.printStackTrace();
            }

            // The dialog is created modal. It is switched to modeless at line 840 before being
            // shown.
            JDialog mapDial = new JDialog(stScantronExport.this, "SCANTRON SITE ID MAP  " + getVersion(), true);
            mapDial.getContentPane().setLayout(new BorderLayout());
            mapDial.setSize(new Dimension(300, 510));
            // This location is replaced by the centred position set at line 814.
            mapDial.setLocation(290, 75);

            JPanel mapmainPanel = new JPanel(new BorderLayout());
            JPanel maptopPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
            JPanel mapbotPanel = new JPanel(new GridLayout(2,1));
            JPanel mapbuttonPanel1 = new JPanel(new GridLayout(1,3));
            JPanel mapbuttonPanel2 = new JPanel(new GridLayout(1,3));
            JPanel mapmidPanel = new JPanel(new GridLayout(1,1));
            // This value matches the literal 250 passed to buildMapTable in each handler below.
            int tblHeightI = 250;

            maptopPanel.setPreferredSize(new Dimension(mapDial.getWidth(), 50));
            mapbotPanel.setPreferredSize(new Dimension(mapDial.getWidth(), 100));

            mapmainPanel.setBackground(panelbg);
            maptopPanel.setBackground(panelbg);
            mapmidPanel.setBackground(panelbg);
            mapbotPanel.setBackground(yellowColor);
            mapbuttonPanel1.setBackground(panelbg);
            mapbuttonPanel2.setBackground(panelbg);

            mapDial.getContentPane().add(mapmainPanel);
            mapmainPanel.add(maptopPanel, BorderLayout.NORTH);
            mapmainPanel.add(mapmidPanel, BorderLayout.CENTER);
            mapmainPanel.add(mapbotPanel, BorderLayout.SOUTH);

            // create top of main menu
            JLabel idtopLabel = new JLabel("VERIFY SCANTRON ID NUMBERS");
            maptopPanel.add(idtopLabel);

            miscButton idprintB = new miscButton("Print","Print this table");
            miscButton idokB = new miscButton("OK","Generate the information");
            miscButton idsaveB = new miscButton("Save New","Save a new id map entry");
            miscButton iddelB = new miscButton("Delete","Delete a selected map entry");
            miscButton idcancelB = new miscButton("Cancel","Go back to the setup screen");
            idsaveB.setPreferredSize(new Dimension(150, 22));

            mapbuttonPanel1.add(idsaveB);
            mapbuttonPanel1.add(iddelB);
            mapbuttonPanel1.add(idokB);
            mapbuttonPanel2.add(idprintB);
            mapbuttonPanel2.add(idcancelB);
            mapbuttonPanel2.add(new JLabel());
            mapbotPanel.add(mapbuttonPanel1);
            mapbotPanel.add(mapbuttonPanel2);

            // add listeners to the main menu buttons
            try {
                // The scuid instance is unused by the listeners. They call scUtility's static
                // members instead.
                final scUtility scuid = new scUtility();
                idsaveB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        try {
                            // clear the selected row, if any
                            try {
                                // The selection is cleared first so that no row stays highlighted
                                // after the table is rebuilt.
                                idMapTable.getSelectionModel().clearSelection();
                            }
                            catch (Exception removesel) {
                            }
                            try {
                                // Any open cell edit is committed first so that the model holds
                                // what was typed. The catch covers the case where no cell editor
                                // is active.
                                idMapTable.getCellEditor().stopCellEditing();
                            }
                            catch (Exception stopediting) {
                            }

                            // Save New only validates the input row and rebuilds the table.
                            // Nothing is written to the file or the database until OK is pressed.
                            String iddstS = idMapTable.getModel().getValueAt(0,0).toString();;
                            String idschS = idMapTable.getModel().getValueAt(0,1).toString();;
                            String scanidS = idMapTable.getModel().getValueAt(0,2).toString();;
                            if (iddstS == null) iddstS = "";
                            iddstS = iddstS.trim();
                            if (idschS == null) idschS = "";
                            idschS = idschS.trim();
                            if (scanidS == null) scanidS = "";
                            scanidS = scanidS.trim();

                            // -- CHECK INPUTS --
                            if (!iddstS.equals(schoolDistrictS)) {
                                new showDialog(mapDial.getContentPane(), "Unable to save the new scantron id.\n\nYou can only enter district number\n" + 
                                                                         schoolDistrictS + " for the district.", true);
                                return;
                            }
                            if (iddstS.equals("") || idschS.equals("") || scanidS.equals("")) {
                                new showDialog(mapDial.getContentPane(), "Unable to save the new scantron id.\n\nYou MUST enter a district number,\n" +
                                                                         "school number, and scantron id.", true);
                                return;
                            }

                            // build the rows for the table
                            Vector rowsV = new Vector(1,1);
                            // The loop starts at row 0, so the newly entered row is carried into
                            // the body of the table. Any row with a blank field is dropped. For
                            // example, rows [blank, A, B], with input C in row 0, become [blank,
                            // C, A, B].
                            for (int rI=0; rI < idMapTable.getRowCount(); rI++) {
                                String middstS = idMapTable.getModel().getValueAt(rI,0).toString();;
                                String midschS = idMapTable.getModel().getValueAt(rI,1).toString();;
                                String mscanidS = idMapTable.getModel().getValueAt(rI,2).toString();;
                                if (middstS == null) middstS = "";
                                middstS = middstS.trim();
                                if (midschS == null) midschS = "";
                                midschS = midschS.trim();
                                if (mscanidS == null) mscanidS = "";
                                mscanidS = mscanidS.trim();

                                if (!middstS.equals("") && !midschS.equals("") && !mscanidS.equals("")) {
                                    Vector cV = new Vector(1,1);
                                    cV.addElement(middstS);
                                    cV.addElement(midschS);
                                    cV.addElement(mscanidS);
                                    rowsV.addElement(cV);
                                }
                            }
                            Vector cV = new Vector(1,1);
                            cV.addElement("");
                            cV.addElement("");
                            cV.addElement("");
                            // A fresh blank input row is put back at index 0 to keep the row 0
                            // rule.
                            rowsV.insertElementAt(cV, 0);
                            cV = null;

                            buildMapTable(mapDial.getContentPane(), rowsV, mapDial.getWidth(), mapmidPanel, 250);
                        }
                        catch (Exception savenewid) {
                            savenewid.printStackTrace();
                            System.out.println("exception savenewid is:  " + savenewid.toString());
                            new showDialog(mapDial.getContentPane(), "Problem saving the new scantron id.\n\nERROR:\n\n" + savenewid.toString(), true);
                        }
                    }
                });

                iddelB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        try {
                            try {
                                idMapTable.getCellEditor().stopCellEditing();
                            }
                            catch (Exception stopediting) {
                            }

                            int selrowI = idMapTable.getSelectedRow();
                            if (selrowI < 0) {
                                new showDialog(mapDial.getContentPane(), "No row is selected to delete.  Select a\nrow, then click 'Delete' again.\n", true);
                                return;
                            }
                            // Row 0 is the input row and must always remain in place.
                            if (selrowI == 0) {
                                new showDialog(mapDial.getContentPane(), "You can not delete the input row.", true);
                                return;
                            }

                            // build the rows for the table
                            Vector rowsV = new Vector(1,1);
                            for (int rI=0; rI < idMapTable.getRowCount(); rI++) {
                                // Rows are rebuilt without the selected index. The blank input row
                                // at index 0 is also skipped by the empty-field test and then
                                // re-added at line 443.
                                if (rI != selrowI) {
                                    String middstS = idMapTable.getModel().getValueAt(rI,0).toString();;
                                    String midschS = idMapTable.getModel().getValueAt(rI,1).toString();;
                                    String mscanidS = idMapTable.getModel().getValueAt(rI,2).toString();;
                                    if (middstS == null) middstS = "";
                                    middstS = middstS.trim();
                                    if (midschS == null) midschS = "";
                                    midschS = midschS.trim();
                                    if (mscanidS == null) mscanidS = "";
                                    mscanidS = mscanidS.trim();

                                    if (!middstS.equals("") && !midschS.equals("") && !mscanidS.equals("")) {
                                        Vector cV = new Vector(1,1);
                                        cV.addElement(middstS);
                                        cV.addElement(midschS);
                                        cV.addElement(mscanidS);
                                        rowsV.addElement(cV);
                                    }
                                }
                            }
                            Vector cV = new Vector(1,1);
                            cV.addElement("");
                            cV.addElement("");
                            cV.addElement("");
                            rowsV.insertElementAt(cV, 0);
                            cV = null;

                            buildMapTable(mapDial.getContentPane(), rowsV, mapDial.getWidth(), mapmidPanel, 250);
                        }
                        catch (Exception savenewid) {
                            savenewid.printStackTrace();
                            System.out.println("exception savenewid is:  " + savenewid.toString());
                            new showDialog(mapDial.getContentPane(), "Problem deleting the scantron id.\n\nERROR:\n\n" + savenewid.toString(), true);
                        }
                    }
                });

                idokB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        try {
                            // stop edits, if any
                            try {
                                idMapTable.getCellEditor().stopCellEditing();
                            }
                            catch (Exception stopediting) {
                            }

                            // if the first or input row has a record, stop, error message
                            String tiddstS = idMapTable.getModel().getValueAt(0,0).toString();;
                            String tidschS = idMapTable.getModel().getValueAt(0,1).toString();;
                            String tscanidS = idMapTable.getModel().getValueAt(0,2).toString();;
                            if (tiddstS == null) tiddstS = "";
                            tiddstS = tiddstS.trim();
                            if (tidschS == null) tidschS = "";
                            tidschS = tidschS.trim();
                            if (tscanidS == null) tscanidS = "";
                            tscanidS = tscanidS.trim();
                            // Text left in the input row would otherwise be saved without passing
                            // the checks in the Save New handler.
                            if (!tiddstS.equals("") || !tidschS.equals("") || !tscanidS.equals("")) {
                                new showDialog(mapDial.getContentPane(),
                                               "Please finish entering and save your new record\nfound in the first row before continuing.", true);
                                return;
                            }

                            Vector selschsV = new Vector(1,1);
                            boolean hasarowBool = false;
                            for (int rI=0; rI<idMapTable.getRowCount(); rI++) {
                                String middstS = idMapTable.getModel().getValueAt(rI,0).toString();;
                                String midschS = idMapTable.getModel().getValueAt(rI,1).toString();;
                                String mscanidS = idMapTable.getModel().getValueAt(rI,2).toString();;
                                if (middstS == null) middstS = "";
                                middstS = middstS.trim();
                                if (midschS == null) midschS = "";
                                midschS = midschS.trim();
                                if (mscanidS == null) mscanidS = "";
                                mscanidS = mscanidS.trim();

                                // Only complete rows for the current district count as mapped. A
                                // leftover header row with "dist" is excluded.
                                if (!middstS.equals("") && !midschS.equals("") && !mscanidS.equals("") && 
                                    !middstS.equals("dist") && middstS.equals(schoolDistrictS)) {
                                    hasarowBool = true;
                                    // Schools are wrapped in single quotes, so the tokens of
                                    // schinlistS must be quoted the same way for contains to
                                    // match. For example, "'101','102'" splits into "'101'" and
                                    // "'102'".
                                    selschsV.addElement("'" + midschS + "'");
                                }
                            }

                            if (!hasarowBool) {
                                new showDialog(mapDial.getContentPane(), "No scantron site ids were found.  Please enter your\ndistrict's scantron site ids.  Please be sure to\n" +
                                                                         "use your selected district number for the district.", true);
                                return;
                            }

                            // are all the schools entered (schinlistS and selschsV), stop, error message
                            boolean hasallschBool = true;
                            String missingSchoolsS = "";

                            if (selschsV == null) selschsV = new Vector(1,1);
                            // With no mapped schools, hasallschBool becomes false and
                            // missingSchoolsS stays empty. This branch cannot be reached after the
                            // hasarowBool check above.
                            if (selschsV.size() > 0) {
                                StringTokenizer schTok = new StringTokenizer(schinlistS, ",");
                                if (schTok.countTokens() > 0) {
                                    do {
                                        String tschS = schTok.nextToken();
                                        if (tschS == null) tschS = "";
                                        tschS = tschS.trim();
                                        if (!tschS.equals("")) {
                                            // Each school number selected for processing must
                                            // appear in the map. All that are missing are listed
                                            // in one comma-separated string.
                                            if (!selschsV.contains(tschS)) {
                                                hasallschBool = false;
                                                if (!missingSchoolsS.equals(""))
                                                    missingSchoolsS = missingSchoolsS + "," + tschS;
                                                else
                                                    missingSchoolsS = tschS;
                                            }
                                        }
                                    } while (schTok.hasMoreElements());
                                }
                            }
                            else
                                hasallschBool = false;

                            if (!hasallschBool) {
                                new showDialog(mapDial.getContentPane(), "The following school(s) you selected\nto process have no scantron mapping:\n\n" +
                                                                         missingSchoolsS + "\n\n" + "You need to map all school numbers.\n", true);
                                return;
                            }

                            String oldlocationS = mapdirS;

                            // get the new directory to save to
                            chooser.setDialogTitle("Select Siteid Map Location To Save To");
                            chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                            // The chooser opens on the directory currently in use, which may be an
                            // empty path.
                            chooser.setCurrentDirectory(new File(oldlocationS));
                            chooser.showSaveDialog(mapDial.getContentPane());

                            String nmapidlocS = "";
                            try {
                                nmapidlocS = chooser.getSelectedFile().getAbsolutePath();
                            }
                            catch (Exception getloc) {
                                JOptionPane.showMessageDialog(null,"No valid directory was selected","Error",JOptionPane.ERROR_MESSAGE);
                            }
                            if (nmapidlocS == null) nmapidlocS = "";
                            nmapidlocS = nmapidlocS.trim();

                            String separatorS = File.separator;
                            if (separatorS == null) separatorS = "";
                            separatorS = separatorS.trim();

                            // When the chooser is cancelled, the save goes back to the previous
                            // directory.
                            if (nmapidlocS.equals("")) nmapidlocS = oldlocationS;

                            if (!nmapidlocS.equals("") && !nmapidlocS.endsWith(separatorS)) {
                                nmapidlocS = nmapidlocS + separatorS;
                            }

                            // An empty path here means no directory was ever known. The file is
                            // then written by its bare name in the working directory.
                            if (nmapidlocS.equals("")) {
                                nmapidlocS = "";
                                JOptionPane.showMessageDialog(null,"No valid directory was selected, saving to the\ncurrent default directory\n","Error",JOptionPane.ERROR_MESSAGE);
                            }
                            // set the site ids dir
                            try {
                                // The preference is stored in its converted form and converted
                                // back at line 581 before the file path is built.
                                nmapidlocS = fixPathDilSlashtoCaret(nmapidlocS, separatorS);
                                mp.setPreference("stScantronExport","siteidmapPATH", nmapidlocS);
                            }
                            catch (Exception savepref) {
                                savepref.printStackTrace();
                            }
                            nmapidlocS = fixPathDilCaretToSlashto(nmapidlocS, separatorS);
                            sitemapPATH = nmapidlocS = nmapidlocS + sitemapFilename;
                            sitemapPATH = sitemapPATH.trim();

                            // save the new id map info
                            Vector testidV = new Vector(1,1);
                            // The in-memory map is rebuilt from the table. The checks above
                            // guarantee at least one data row, so the table has more than one row
                            // here.
                            if (idMapTable.getRowCount() > 1) siteidmapV = new Vector(1,1);

                            // The file is rewritten in full. Its header line is not written again,
                            // and the reader does not need it.
                            PrintWriter printwrite = new PrintWriter(new FileWriter(sitemapPATH));
                            for (int tI=0; tI<idMapTable.getRowCount(); tI++) {
                                String iddstS = idMapTable.getModel().getValueAt(tI,0).toString();;
                                String idschS = idMapTable.getModel().getValueAt(tI,1).toString();;
                                String scanidS = idMapTable.getModel().getValueAt(tI,2).toString();;
                                if (iddstS == null) iddstS = "";
                                iddstS = iddstS.trim();
                                if (idschS == null) idschS = "";
                                idschS = idschS.trim();
                                if (scanidS == null) scanidS = "";
                                scanidS = scanidS.trim();

                                // Every complete row is written, including duplicates and rows for
                                // other districts. siteidmapV gets each distinct district, school
                                // and id combination only once.
                                if (!iddstS.equals("") && !idschS.equals("") && !scanidS.equals("")) {
                                    printwrite.println(iddstS + " " + idschS + " " + scanidS);
                                    // The key joins the three fields with no separator, so
                                    // "1"+"23"+"4" and "12"+"3"+"4" count as the same entry.
                                    if (!testidV.contains(iddstS+""+idschS+""+scanidS)) {
                                        testidV.addElement(iddstS+""+idschS+""+scanidS);
                                        Vector tV = new Vector(1,1);
                                        tV.addElement(iddstS);
                                        tV.addElement(idschS);
                                        tV.addElement(scanidS);
                                        siteidmapV.addElement((Vector)tV.clone());
                                    }
                                }
                            }
                            printwrite.flush();
                            printwrite.close();
                            printwrite = null;

                            try {
                                // save the new id map info to the options database
                                slogic.saveSiteId(schoolDistrictS, dlink, siteidmapV);
                            }
                            catch (Exception saveids) {
                                saveids.printStackTrace();
                                new showDialog(mapDial.getContentPane(), "Problem saving the table's information to the options database.\n\nERROR:\n\n" + saveids.toString(), true);
                            }
                        }
                        catch (IOException idioe) {
                            idioe.printStackTrace();
                            new showDialog(mapDial.getContentPane(), "Problem saving the table's information.\n\nERROR:\n\n" + idioe.toString(), true);
                            // A file write failure returns before the dialog is closed, so the
                            // user can pick another location.
                            return;
                        }
                        catch (Exception idsave) {
                            idsave.printStackTrace();
                            System.out.println("exception idsave is:  " + idsave.toString());
                            new showDialog(mapDial.getContentPane(), "Problem saving the table's information.\n\nERROR:\n\n" + idsave.toString(), true);
                            return;
                        }

                        // run the export program!, go to the main screen
                        try {
                            // The dialog is closed before the export starts. The export then runs
                            // on its own thread while the "please wait" message is shown.
                            mapDial.setVisible(false);
                            mapDial.dispose();

                            final DisplayMessage dm = new DisplayMessage("GENERATING THE RECORDS, PLEASE WAIT...");

                            String asofdateS = "";
                            // The as-of date is used only for active-only exports. Otherwise asofD
                            // stays null.
                            if (activeOnlyB) {
                                try {
                                    asofdateS = asOfDateT.getText();
                                }
                                catch (Exception getasofdate) {
                                    getasofdate.printStackTrace();
                                    System.out.println("error getting the as of date from the textbox");
                                }
                            }
                            if (asofdateS == null) asofdateS = "";
                            asofdateS = asofdateS.trim();
                            Date asofD = null;
                            if (!asofdateS.equals("")) {
                                try {
                                    // SimpleDateFormat is lenient by default, so out-of-range
                                    // fields roll over instead of failing. A parse failure leaves
                                    // asofD null.
                                    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                                    asofD = sdf.parse(asofdateS);
                                }
                                catch (Exception sdate) {
                                    sdate.printStackTrace();
                                }
                            }

                            final HashMap eHM = new HashMap();
                            eHM.put("siteidmapV", siteidmapV);
                            eHM.put("year", schoolYearS);
                            eHM.put("district", schoolDistrictS);
                            eHM.put("schools", schinlistS);
                            eHM.put("stulowgd", stugdFromS);
                            eHM.put("stuhighgd", stugdToS);
                            eHM.put("asofdateD",asofD);
                            // The export path is passed as empty.
                            eHM.put("exportpath","");
                            eHM.put("activeOnlyBool", activeOnlyB);
                            eHM.put("dlink", dlink);

                            // This runs off the event thread and updates Swing components and the
                            // table from there.
                            Runnable r = new Runnable() {
                                public void run() {
                                    PamsData dPD = slogic.setupProgram(eHM);

                                    // All result holders are reset first, so an error result
                                    // leaves empty tables rather than data from an earlier run.
                                    stussnHM = new HashMap();
                                    studentsV = new Vector(1,1);
                                    staffV = new Vector(1,1);
                                    courseV = new Vector(1,1);
                                    classV = new Vector(1,1);
                                    stuclassV = new Vector(1,1);
                                    stugrpV = new Vector(1,1);

                                    try {
                                        if ((dPD != null) && (dPD.getRowCount() > 0)) {
                                            // Row 0 of the result holds an error text. When it is
                                            // non-empty, the data rows are not read and the empty
                                            // holders above are displayed.
                                            String errS = dPD.get_ROWS().elementAt(0).toString();
                                            if (errS == null) errS = "";
                                            errS = errS.trim();
                                            if (!errS.equals(""))
                                                new showDialog(getContentPane(), "Errors were found while building the information.\n\n" + errS, true);
                                            else {
                                                try {
                                                    // The result layout by index is: 1 is the HashMap
                                                    // stussnHM, 2 is students, 3 is staff, 4 is courses,
                                                    // 5 is classes, 6 is student classes and 7 is
                                                    // student groups.
                                                    stussnHM = (HashMap)dPD.get_ROWS().elementAt(1);
                                                    if (stussnHM == null) stussnHM = new HashMap();
                                                    studentsV = (Vector)dPD.get_ROWS().elementAt(2);
                                                    if (studentsV == null) studentsV = new Vector(1,1);
                                                    staffV = (Vector)dPD.get_ROWS().elementAt(3);
                                                    if (staffV == null) staffV = new Vector(1,1);
                                                    courseV = (Vector)dPD.get_ROWS().elementAt(4);
                                                    if (courseV == null) courseV = new Vector(1,1);
                                                    classV = (Vector)dPD.get_ROWS().elementAt(5);
                                                    if (classV == null) classV = new Vector(1,1);
                                                    stuclassV = (Vector)dPD.get_ROWS().elementAt(6);
                                                    if (stuclassV == null) stuclassV = new Vector(1,1);
                                                    stugrpV = (Vector)dPD.get_ROWS().elementAt(7);
                                                    if (stugrpV == null) stugrpV = new Vector(1,1);
                                                }
                                                catch (Exception gdata) {
                                                    gdata.printStackTrace();
                                                    new showDialog(getContentPane(), "Problem retrieving the export data.\n\nERROR:\n\n" + gdata.toString(), true);
                                                }
                                            }
                                            // put the information on the screen
                                            mainscrnPanelInfoLabel.setText(studescinfoS);

                                            // create/refresh the students table with the screen information
                                            createScreensTable(studentsV, stuRptinfoV);
                                        }
                                        else
                                            new showDialog(getContentPane(), "No data was generated for export/display", true);
                                    }
                                    catch (Exception gdata) {
                                        gdata.printStackTrace();
                                    }
                                    // The wait message is closed on every path, including after
                                    // errors.
                                    try { dm.setVisible(false); dm.dispose(); }
                                    catch (Exception cdm) {}
                                }
                            };
                            new Thread(r).start();
                        }
                        catch (Exception startselections) {
                            startselections.printStackTrace();
                            System.out.println("exception startselections is:  " + startselections.toString());
                            new showDialog(mapDial.getContentPane(), "Problem gathering the export information.\n\nERROR:\n\n" + startselections.toString(), true);
                        }
                    }
                });

                idprintB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        try {
                            idMapTable.getSelectionModel().clearSelection();
                        }
                        catch (Exception remorowsel) {
                        }

                        String asofdateS = "";
                        if (activeOnlyB) {
                            try {
                                asofdateS = asOfDateT.getText();
                            }
                            catch (Exception getasofdate) {
                                getasofdate.printStackTrace();
                                System.out.println("error getting the as of date from the textbox");
                            }
                        }
                        if (asofdateS == null) asofdateS = "";
                        asofdateS = asofdateS.trim();

                        String headerS = "SITE ID MAPPING TABLE";
                        String subheaderS = "District " + schoolDistrictS;
                        String left1S = "";
                        String left2S = "";
                        String left3S = "";
                        String right1S = "";
                        String right2S = "stScantronExport  " + getVersion();
                        String footleft1S = "";
                        String footleft2S = "";
                        String footright1S = "";

                        new miscPrintJasperReport(idMapTable, 2,
                              headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 8, 8);
                    }
                });

                idcancelB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        try {
                            // Closing also dismisses the help box opened through scUtility.
                            scUtility.closeAll();
                        }
                        catch (Exception closescu) {
                        }
                        mapDial.setVisible(false);
                        mapDial.dispose();
                    }
                });

                mapDial.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        try {
                            scUtility.closeAll();
                            mapDial.dispose();
                        }
                        catch (Exception closesetupdia) {
                        }
                    }
                });

                // position the dialog
                int xposI = (screenWidth / 2) - (mapDial.getWidth() / 2);
                int yposI = (screenHeight / 2) - (mapDial.getHeight() / 2);

                if (xposI < 2) xposI = 2;
                if (yposI < 2) yposI = 2;

                mapDial.setLocation(xposI, yposI);

                // load up and display the help screen text
                try {
                    String msg = scUtility.readFile("[helpstScantronExportSiteIDMap]");
                    // This flag is set before showRedBox is called.
                    scUtility.manualsetredBoxBool = true;

                    // The help box is 45 percent of the screen width left over beside the dialog,
                    // truncated to an int. For example, with screenWidth 1280 and a dialog width
                    // of 300, (1280 - 300) * 0.45 = 441.0, which gives 441.
                    double sizeDbl = (screenWidth - mapDial.getWidth()) * 0.45;
                    String sizeS = Double.toString(sizeDbl);
                    if (sizeS == null) sizeS = "";
                    sizeS = sizeS.trim();
                    if (sizeS.equals("")) sizeS = "0";
                    // The decimal part is cut from the text, which truncates the value. A negative
                    // width stays negative.
                    if (sizeS.indexOf(".",0) > -1) sizeS = sizeS.substring(0,sizeS.indexOf(".",0));
                    int redwidthI = Integer.parseInt(sizeS);

                    // The help box sits directly to the left of the dialog, with its right edge at
                    // the dialog's x position.
                    scUtility.xposI = mapDial.getX() - redwidthI;
                    scUtility.yposI = mapDial.getY();
                    scUtility.showRedBox(mapDial, msg, "SCANTRON EXPORT SITEID MAP 02/12/2008",
                                         redwidthI, mapDial.getHeight(), false, true);
                }
                catch (Exception showmapDial) {
                    showmapDial.printStackTrace();
                    System.out.println("exception showmapDial is:  " + showmapDial.toString());
                    new showDialog(mapDial.getContentPane(), "Unable to show the 'red box' help screen.", true);
                }

                // The dialog is made modeless before it is shown, so setVisible returns and this
                // method finishes while the dialog stays open.
                mapDial.setModal(false);
                // The first display uses siteidmapV, which already carries the blank input row
                // added at line 217.
                buildMapTable(mapDial.getContentPane(), siteidmapV, mapDial.getWidth(), mapmidPanel, 250);

                mapDial.setVisible(true);
            }
            catch (Exception allEx) {
                // Failures while building the dialog are printed and reported, but this message
                // text names the class roster table.
                System.out.println("in 'getSiteIdMap', exception allEx is: " + allEx.toString());
                new showDialog(getContentPane(), "Unable to show the class roster table", true);
            }
        }
        catch (Exception getsiteidmap) {
            getsiteidmap.printStackTrace();
            System.out.println("exception getsiteidmap is:  " + getsiteidmap.toString());
        }
    }

}
