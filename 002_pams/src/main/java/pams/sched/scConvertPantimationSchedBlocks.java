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
 * This is the setup window for converting Pantimation block records. It collects three conversion
 * file paths, a year and a district, then runs the conversion on a separate thread.
 */
public class scConvertPantimationSchedBlocks extends JFrame {

    String textboxtipS = "Click to select the location of the conversion file";

    JComboBox yrCombo;

    String districtS = "";
    String curryrS = "";

    scconvertPantimationBlockRecordsFileThread scconvPantBlocksFileThread = new scconvertPantimationBlockRecordsFileThread();

    String defaultMSchedPathS = "master_sched.txt";
    String defaultTeaPathS = "teacher.txt";
    String defaultHCodesS = "regtb_house_codes.txt";

    String mSchedFullPathS = defaultMSchedPathS;
    String teaFullPathS = defaultTeaPathS;
    String housecodesFullPathS = defaultHCodesS;

    JTextField mschedpathT = new JTextField();
    JTextField teapathT = new JTextField();
    JTextField housecodesT = new JTextField();

    JPanel mainP = new JPanel();

    JPanel mschedfilelocPanel = new JPanel();
    JPanel teafilelocPanel = new JPanel();
    JPanel housecodesPanel = new JPanel();
    JPanel yrinputPanel = new JPanel();
    JPanel buttonP = new JPanel();

    Color ltBlueC = new Color(200, 250, 250);

    Font efont = new Font("Times", Font.BOLD, 12);

    Color panelbg = new Color(102, 153, 153);

    JFrame thisFrame;
    Container thisPane;

    /**
     * Builds the whole setup screen and wires up its listeners. Any exception during setup is
     * logged and shown in a dialog instead of being thrown.
     */
    void getSetup() {

        try {

            // There are five rows: the master schedule, teacher and house codes path panels, then
            // the year row, then the button row. They are added in that order below.
            mainP = new JPanel(new GridLayout(5, 1));
            getContentPane().add(mainP);

            mschedfilelocPanel.setBorder(new TitledBorder(null, "Pantimation Master Schedule Conversion File Location", 0, 0, efont, ltBlueC));
            teafilelocPanel.setBorder(new TitledBorder(null, "Pantimation Teacher Conversion File Location (for tea names/ids)", 0, 0, efont, ltBlueC));
            housecodesPanel.setBorder(new TitledBorder(null, "Pantimation House Codes Conversion File Location", 0, 0, efont, ltBlueC));

            mschedfilelocPanel.add(mschedpathT);
            teafilelocPanel.add(teapathT);
            housecodesPanel.add(housecodesT);

            Vector tyrsV = new Vector(1, 1);
            tyrsV = getYears();

            // The year combo always gets at least one entry. A null or empty list from getYears is
            // replaced by a single "" item so the JComboBox is never built from null.
            if (tyrsV == null || tyrsV.size() < 1) {
                if (tyrsV == null) {
                    tyrsV = new Vector(1, 1);
                }
                tyrsV.addElement("");
            }

            yrCombo = new JComboBox(tyrsV);

            tyrsV = null;

            // The combo is editable so a year that is not in the list can be typed in.
            yrCombo.setEditable(true);

            // The current year is preselected only when one is known. A failure to select it is
            // logged and the list's default selection is kept.
            if (curryrS.equals("")) {
            } else {
                try {
                    yrCombo.setSelectedItem(curryrS);
                }
                catch (Exception selyrerr) {
                    System.out.println("exception selyrerr is:  " + selyrerr.toString());
                }
            }

            JLabel yrL = new JLabel("Select/Enter Year to Schedule:  ");
            yrL.setFont(new Font("Times", Font.BOLD, 14));
            yrL.setForeground(ltBlueC);

            yrinputPanel.add(yrL);
            yrinputPanel.add(yrCombo);

            mainP.add(mschedfilelocPanel);
            mainP.add(teafilelocPanel);
            mainP.add(housecodesPanel);
            mainP.add(yrinputPanel);

            // setOption is called after the panels are built and before the tooltips are computed.
            // The tooltips below are built from whatever text the path fields hold at that point.
            setOption();

            mschedpathT.setPreferredSize(new Dimension(500, 25));

            mschedpathT.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me) {
                    // set up JFileChooser
                    JFileChooser chooser = new JFileChooser();

                    chooser.setDialogTitle("Pantimation Master Schedule File Location");
                    // Clears any previous selection so the chooser opens without a preset file
                    // name.
                    chooser.setSelectedFile(new File(""));
                    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

                    if (chooser.showSaveDialog(thisPane) == JFileChooser.APPROVE_OPTION) {
                        System.out.println("inside fo showSaveDialog");
                    }

                    // This default is overwritten at once by the chooser's selected path.
                    String fileNameS = defaultMSchedPathS;

                    fileNameS = chooser.getSelectedFile().getPath();

                    if (fileNameS == null) {
                        fileNameS = "";
                    }

                    // The chosen path is stored, shown in the field and saved through writeOptions
                    // before the tooltip is rebuilt from the field text.
                    mSchedFullPathS = fileNameS.trim();
                    mschedpathT.setText(mSchedFullPathS);

                    writeOptions();

                    String tpthS = mschedpathT.getText();
                    if (tpthS == null) {
                        tpthS = "";
                    }
                    tpthS = tpthS.trim();

                    if (tpthS.length() > 40) {
                        // Paths longer than 40 characters are split at their midpoint so the HTML
                        // tooltip shows them on two lines. For example, a 50 character path is cut
                        // into two 25 character halves joined by "<br>". With a length over 40,
                        // divlocI is at least 20, so the check always passes.
                        int divlocI = tpthS.length() / 2;
                        if (divlocI > 0) {
                            try {
                                String t1S = "", t2S = "";
                                t1S = tpthS.substring(0, divlocI);
                                t2S = tpthS.substring(divlocI, tpthS.length());
                                tpthS = t1S + "<br>" + t2S;
                            }
                            catch (Exception splitpath) {
                                System.out.println("exception splitpath is:  " + splitpath.toString());
                            }
                        }
                    }

                    textboxtipS = "<html><body>Pantimation Master Schedule File Location - <br><br> Click to select the location of the<br>" + "MASTER SCHEDULE" + " conversion file.<br><br>Current Location:<br><br>" + tpthS + "<br></body></html>";

                    mschedpathT.setToolTipText(textboxtipS);

                }
            });

            mschedpathT.setBackground(new Color(240, 247, 193));
            mschedpathT.setBorder(new BevelBorder(BevelBorder.LOWERED));

            String tpthS = mschedpathT.getText();
            if (tpthS == null) {
                tpthS = "";
            }
            tpthS = tpthS.trim();

            // This is the same midpoint split as in the click handler, applied to the text the
            // field holds at setup. The tooltip is therefore correct before the field is ever
            // clicked.
            if (tpthS.length() > 40) {
                int divlocI = tpthS.length() / 2;
                if (divlocI > 0) {
                    try {
                        String t1S = "", t2S = "";
                        t1S = tpthS.substring(0, divlocI);
                        t2S = tpthS.substring(divlocI, tpthS.length());
                        tpthS = t1S + "<br>" + t2S;
                    }
                    catch (Exception splitpath) {
                        System.out.println("exception splitpath is:  " + splitpath.toString());
                    }
                }
            }

            textboxtipS = "<html><body>Pantimation Master Schedule File Location - <br><br> Click to select the location of the<br>" + "MASTER SCHEDULE" + " conversion file.<br><br>Current Location:<br><br>" + tpthS + "<br></body></html>";

            mschedpathT.setToolTipText(textboxtipS);

            teapathT.setPreferredSize(new Dimension(500, 25));

            teapathT.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me) {
                    // set up JFileChooser
                    JFileChooser chooser = new JFileChooser();

                    // This does the same as the master schedule handler but sets the teacher path
                    // and its tooltip.
                    chooser.setDialogTitle("Pantimation Teacher File Location");
                    chooser.setSelectedFile(new File(""));
                    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

                    if (chooser.showSaveDialog(thisPane) == JFileChooser.APPROVE_OPTION) {
                        System.out.println("inside fo showSaveDialog");
                    }

                    String fileNameS = defaultTeaPathS;

                    fileNameS = chooser.getSelectedFile().getPath();

                    if (fileNameS == null) {
                        fileNameS = "";
                    }

                    teaFullPathS = fileNameS.trim();
                    teapathT.setText(teaFullPathS);

                    writeOptions();

                    String tpthS = teapathT.getText();
                    if (tpthS == null) {
                        tpthS = "";
                    }
                    tpthS = tpthS.trim();

                    if (tpthS.length() > 40) {
                        int divlocI = tpthS.length() / 2;
                        if (divlocI > 0) {
                            try {
                                String t1S = "", t2S = "";
                                t1S = tpthS.substring(0, divlocI);
                                t2S = tpthS.substring(divlocI, tpthS.length());
                                tpthS = t1S + "<br>" + t2S;
                            }
                            catch (Exception splitpath) {
                                System.out.println("exception splitpath is:  " + splitpath.toString());
                            }
                        }
                    }

                    textboxtipS = "<html><body>Pantimation Teacher File Location - <br><br> Click to select the location of the<br>" + "TEACHER" + " conversion file.<br><br>Current Location:<br><br>" + tpthS + "<br></body></html>";

                    teapathT.setToolTipText(textboxtipS);

                }
            });

            teapathT.setBackground(new Color(240, 247, 193));
            teapathT.setBorder(new BevelBorder(BevelBorder.LOWERED));

            tpthS = teapathT.getText();
            if (tpthS == null) {
                tpthS = "";
            }
            tpthS = tpthS.trim();

            if (tpthS.length() > 40) {
                int divlocI = tpthS.length() / 2;
                if (divlocI > 0) {
                    try {
                        String t1S = "", t2S = "";
                        t1S = tpthS.substring(0, divlocI);
                        t2S = tpthS.substring(divlocI, tpthS.length());
                        tpthS = t1S + "<br>" + t2S;
                    }
                    catch (Exception splitpath) {
                        System.out.println("exception splitpath is:  " + splitpath.toString());
                    }
                }
            }

            textboxtipS = "<html><body>Pantimation Teacher File Location - <br><br> Click to select the location of the<br>" + "TEACHER" + " conversion file.<br><br>Current Location:<br><br>" + tpthS + "<br></body></html>";

            teapathT.setToolTipText(textboxtipS);

            housecodesT.setPreferredSize(new Dimension(500, 25));

            housecodesT.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me) {
                    // set up JFileChooser
                    JFileChooser chooser = new JFileChooser();

                    // This does the same as the master schedule handler but sets the house codes
                    // path and its tooltip.
                    chooser.setDialogTitle("Pantimation House Codes File Location");
                    chooser.setSelectedFile(new File(""));
                    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

                    if (chooser.showSaveDialog(thisPane) == JFileChooser.APPROVE_OPTION) {
                        System.out.println("inside fo showSaveDialog");
                    }

                    String fileNameS = defaultHCodesS;

                    fileNameS = chooser.getSelectedFile().getPath();

                    if (fileNameS == null) {
                        fileNameS = "";
                    }

                    housecodesFullPathS = fileNameS.trim();
                    housecodesT.setText(housecodesFullPathS);

                    writeOptions();

                    String tpthS = housecodesT.getText();
                    if (tpthS == null) {
                        tpthS = "";
                    }
                    tpthS = tpthS.trim();

                    if (tpthS.length() > 40) {
                        int divlocI = tpthS.length() / 2;
                        if (divlocI > 0) {
                            try {
                                String t1S = "", t2S = "";
                                t1S = tpthS.substring(0, divlocI);
                                t2S = tpthS.substring(divlocI, tpthS.length());
                                tpthS = t1S + "<br>" + t2S;
                            }
                            catch (Exception splitpath) {
                                System.out.println("exception splitpath is:  " + splitpath.toString());
                            }
                        }
                    }

                    textboxtipS = "<html><body>Pantimation House Codes File Location - <br><br> Click to select the location of the<br>" + "HOUSE CODES" + " conversion file.<br><br>Current Location:<br><br>" + tpthS + "<br></body></html>";

                    housecodesT.setToolTipText(textboxtipS);

                }
            });

            housecodesT.setBackground(new Color(240, 247, 193));
            housecodesT.setBorder(new BevelBorder(BevelBorder.LOWERED));

            tpthS = housecodesT.getText();
            if (tpthS == null) {
                tpthS = "";
            }
            tpthS = tpthS.trim();

            if (tpthS.length() > 40) {
                int divlocI = tpthS.length() / 2;
                if (divlocI > 0) {
                    try {
                        String t1S = "", t2S = "";
                        t1S = tpthS.substring(0, divlocI);
                        t2S = tpthS.substring(divlocI, tpthS.length());
                        tpthS = t1S + "<br>" + t2S;
                    }
                    catch (Exception splitpath) {
                        System.out.println("exception splitpath is:  " + splitpath.toString());
                    }
                }
            }

            textboxtipS = "<html><body>Pantimation House Codes File Location - <br><br> Click to select the location of the<br>" + "HOUSE CODES" + " conversion file.<br><br>Current Location:<br><br>" + tpthS + "<br></body></html>";

            housecodesT.setToolTipText(textboxtipS);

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

                        // Each path is read back from its text field and trimmed, so a field
                        // holding only spaces counts as not selected.
                        String tpathS = mschedpathT.getText();
                        if (tpathS == null) {
                            tpathS = "";
                        }
                        tpathS = tpathS.trim();
                        if (tpathS.equals("")) {
                            new showDialog(thisPane,
                                           "You must select the location of the\nmaster schedule conversion file.\n" + "\nPlease click inside the yellow box\nand select the location of the file.\n", true);
                            return;
                        }

                        String teafilepathS = teapathT.getText();
                        if (teafilepathS == null) {
                            teafilepathS = "";
                        }
                        teafilepathS = teafilepathS.trim();
                        // A missing teacher file only produces a warning and the conversion
                        // continues. The master schedule and house codes files are required and
                        // return early when blank.
                        if (teafilepathS.equals("")) {
                            new showDialog(thisPane, "WARNING:\n\nYou did not select the location of the\nteacher conversion file.\n" + "\nPlease click inside the yellow box\nand select the location of the file.", true);
                        }

                        String housecodespathS = housecodesT.getText();
                        if (housecodespathS == null) {
                            housecodespathS = "";
                        }
                        housecodespathS = housecodespathS.trim();
                        if (housecodespathS.equals("")) {
                            new showDialog(thisPane, "You did not select the location of the\nhouse codes conversion file.\n" + "\nPlease click inside the yellow box\nand select the location of the file.", true);
                            return;
                        }

                        boolean distokBool = false;

                        if (districtS.equals("")) {

                            // This loop keeps asking until a non-blank district is typed. Cancel
                            // returns null, which is turned into "" and simply asks again, so the
                            // dialog cannot be left without entering a value.
                            do {

                                String dmsgS = "No District Number Found - Type One In";

                                String dtitleS = "District Number Error";

                                // showInputDialog returns null when the dialog is cancelled or
                                // closed. The null is normalised to "" on the next line.
                                districtS = JOptionPane.showInputDialog(scConvertPantimationSchedBlocks.this, dmsgS, dtitleS, JOptionPane.ERROR_MESSAGE);
                                if (districtS == null) {
                                    districtS = "";
                                }
                                districtS = districtS.trim();

                                if (districtS.equals("")) {
                                } else {
                                    distokBool = true;
                                }

                            }
                            while (!distokBool);

                        }

                        if (districtS == null) {
                            districtS = "";
                        }
                        districtS = districtS.trim();

                        // After the prompt loop the district is always non-blank. This branch is
                        // only reached when the district was preset to whitespace alone, which the
                        // trim above reduces to "".
                        if (districtS.equals("")) {

                            new showDialog(thisPane, "No default district number found.  You will need to manually update\nthe records district number after the conversion completes.", true);

                        } else {

                            // pad the district number with leading zeros to three digits
                            try {

                                // Left-pads the district number with zeros to three characters, so
                                // "7" becomes "007" and "42" becomes "042". Values already three
                                // or more characters long are left as they are.
                                if (districtS.length() < 3) {

                                    do {

                                        districtS = "0" + districtS;

                                    }
                                    while (districtS.length() < 3);

                                }

                            }
                            catch (Exception zdist) {

                            }

                        }

                        try {
                            // The combo is editable, so the selected item may be typed text rather
                            // than a list entry. If nothing is selected, getSelectedItem returns
                            // null and toString throws. That case is reported here and the action
                            // ends.
                            curryrS = yrCombo.getSelectedItem().toString();
                        }
                        catch (Exception getyrfrombox) {

                            System.out.println("exception getyrfrombox is:  " + getyrfrombox.toString());
                            new showDialog(thisPane, "Problem reading your selected year from\nthe year input box on the setup screen.\n" + "\nContact JPAMS", true);

                            return;

                        }

                        // A blank year stops the conversion. The placeholder "" added to an empty
                        // year list ends up here if it is left selected.
                        if (curryrS == null) {
                            curryrS = "";
                        }
                        curryrS = curryrS.trim();
                        if (curryrS.equals("")) {
                            new showDialog(thisPane, "No year was found.  You need to select or enter\na year on the setup screen.", true);
                            return;
                        }

                        // Only the master schedule and teacher paths are copied into their fields
                        // here, after every check has passed.
                        mSchedFullPathS = tpathS;
                        teaFullPathS = teafilepathS;

                        // The confirmation shows the district after the zero padding above, which
                        // is the value the conversion will use.
                        String mmsgS = "Are you sure you want to CREATE the Pentimation block records for JPAMS for:\n" + "Year:  " + curryrS + "  and District:  " + districtS + "?";

                        int n =
                                JOptionPane.showConfirmDialog(thisPane, mmsgS, "PANTIMATION BLOCK RECORDS CREATION", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);

                        // 0 is JOptionPane.OK_OPTION. Any other answer, including closing the
                        // dialog, stops here without starting the conversion.
                        if (n == 0) {

                        } else {

                            new showDialog(thisPane, "No records were changed.", true);
                            return;

                        }

                        try {

                            // A fresh thread object is created for every OK press, because a Java
                            // Thread can only be started once. Reusing the instance created with
                            // the field would throw on the second run.
                            scconvPantBlocksFileThread = new scconvertPantimationBlockRecordsFileThread();
                            scconvPantBlocksFileThread.start();

                        }
                        catch (Exception startzthread) {
                            System.out.println("exception startzthread is:  " + startzthread.toString());
                        }

                    }
                    catch (Exception okbuttonerr) {
                        System.out.println("in ok button action, exception okbuttonerr is:  " + okbuttonerr);
                        new showDialog(thisPane, "Unable to perform the conversion.\n\nERROR:\n\n" + okbuttonerr.toString(), true);
                    }
                }
            });

            helpB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {

                        // A wait cursor is shown while the help screen is being built, and the
                        // default cursor is restored after it.
                        setCursor(new Cursor(Cursor.WAIT_CURSOR));

                        ApplicationHelpScreen helpscreen = new ApplicationHelpScreen("helpscConvertPantimationSchedBlocks");

                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

                    }
                    catch (Exception helpEx) {
                        new showDialog(thisPane, "Unable to process the help system", true);
                        System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
                        System.out.println("Unable to show the help program");
                    }
                }
            });

            termsB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {

                        // A wait cursor is shown while the terms display is being created.
                        setCursor(new Cursor(Cursor.WAIT_CURSOR));

                        miscDoTerms dterms = new miscDoTerms();

                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

                    }
                    catch (Exception termsEx) {
                        new showDialog(thisPane, "Unable to process the terms", true);
                        System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
                        System.out.println("Unable to run program 'miscDoTerms'");
                    }
                }
            });

            cancelB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {

                    // Options are saved before closing. The frame is then hidden, disposed and its
                    // reference cleared.
                    writeOptions();

                    closeAll();

                    thisFrame.setVisible(false);
                    thisFrame.dispose();
                    thisFrame = null;

                }
            });

            buttonP.setBorder(new BevelBorder(BevelBorder.LOWERED));
            buttonP.add(okB);
            buttonP.add(cancelB);
            buttonP.add(helpB);
            buttonP.add(termsB);

            mainP.add(buttonP);

            // The same background colour is applied to the content pane and every panel so that no
            // gaps show in a different shade.
            getContentPane().setBackground(panelbg);
            mainP.setBackground(panelbg);
            mschedfilelocPanel.setBackground(panelbg);
            teafilelocPanel.setBackground(panelbg);
            housecodesPanel.setBackground(panelbg);
            yrinputPanel.setBackground(panelbg);
            buttonP.setBackground(panelbg);

        }
        catch (Exception showsetupscrn) {

            System.out.println("exception showsetupscrn is:  " + showsetupscrn);
            new showDialog(thisPane, "Unable to show the setup screen.\n\nERROR:\n\n" + showsetupscrn.toString(), true);

        }

    }

}
