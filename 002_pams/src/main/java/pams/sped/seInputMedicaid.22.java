package pams.sped;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.event.PopupMenuListener;
import pams.Master;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSComboBox;
import pams.misc.miscButton;

/**
 * Main frame for the Medicaid screens. It holds the shared colours, date formats and the fields
 * the inner dialogs read and write.
 */
public class seInputMedicaid extends JFrame
        implements MouseListener, PopupMenuListener
{

    public Color beigeC = new Color(255,255,240);
    public Color mediumC = new Color(208, 225, 215);
    public Color darkC = new Color(133, 177, 152);
    public Color pinkC = new Color(221, 160, 173);
    miscPreferences Preference;
    /**
     * displayf is the format the user sees and types, pgf is the yyyy-MM-dd form used for
     * ReimbursementDateLimit. Parsing a value with the wrong one throws ParseException.
     */
    public SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
    public SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
    private String VISIONHEARINGIMPORTDATE = "";
    private String VISIONHEARINGIMPORTDATETO = "";
    private String userLogin = "NOLOGIN";
    /**
     * Earliest date accepted for either import date. It is parsed with pgf, not displayf.
     */
    private String ReimbursementDateLimit = "2015-07-01";
    private String SCHOOL = "";
    private String DISTRICT = "";
    /**
     * These are fields of the outer frame, filled in each time a GetVHPanel is built, so they
     * always point at the most recently built dialog's buttons.
     */
    private JRadioButton PostVision;
    private JRadioButton PostHearing;
    private JRadioButton PostBoth;
    private Master master;

    /**
     * Dialog that asks for the import type and a start and end date. Building it also shows it, so
     * constructing one is enough to open it. It is not modal, so the constructor returns while it
     * is still open.
     */
    class GetVHPanel extends JDialog {

        JPanel jp = new JPanel();
        JPanel jp2To = new JPanel();
        JPanel jp2 = new JPanel();
        JPanel jpButton = new JPanel();
        JLabel jlTo = new JLabel();
        JTextField jtfVHBTo = new JTextField();
        JLabel jl = new JLabel();
        JTextField jtfVHB = new JTextField();
        private miscButton jbSave = new miscButton("   IMPORT   ");
        private miscButton jbClose = new miscButton("    CLOSE   ");

        public GetVHPanel() {
            buildVHPanel();
        }

        void buildVHPanel() {
            setTitle("IMPORT TYPE: ");

            JLabel title = new JLabel("CHOOSE WHICH TO IMPORT:");
            title.setBackground(mediumC);
            title.setHorizontalAlignment(JLabel.CENTER);

            jp = new JPanel();
            jp.setLayout(new GraphPaperLayout(new Dimension(5, 5)));
            jp.setBackground(darkC);
            jp.setBorder(new LineBorder(Color.black));

            JLabel PostingTypeLabel = new JLabel(" Import: ");
            PostingTypeLabel.setToolTipText("Select the type of record that you are importing.");
            PostingTypeLabel.setBackground(mediumC);

            ButtonGroup grp = new ButtonGroup();

            PostBoth = new JRadioButton();
            PostBoth.setText("Both");
            PostBoth.setBackground(darkC);

            PostVision = new JRadioButton();
            PostVision.setText("Vision Only");
            PostVision.setBackground(darkC);

            PostHearing = new JRadioButton();
            PostHearing.setText("Hearing Only");
            PostHearing.setBackground(darkC);

            grp.add(PostBoth);
            grp.add(PostVision);
            grp.add(PostHearing);
            // Both is preselected, so one of the three choices is always set.
            PostBoth.setSelected(true);


            JPanel PostingTypePanel = new JPanel(new GridLayout(1, 4));
            PostingTypePanel.setBackground(darkC);
            PostingTypePanel.add(PostingTypeLabel);
            PostingTypePanel.add(PostBoth);
            PostingTypePanel.add(PostVision);
            PostingTypePanel.add(PostHearing);

            jl = new JLabel(" Date Start: ");
            jl.setHorizontalAlignment(JLabel.CENTER);
            jl.setBackground(darkC);
            jl.setFont(new Font("Arial", Font.BOLD, 12));
            jl.setForeground(Color.black);
            jl.setToolTipText(" Date From: ");

            // This initial text is replaced when setPreferences finds a stored row. setPreferences
            // runs only after jtfVHBTo exists, because it writes to both fields.
            jtfVHB = new JTextField(VISIONHEARINGIMPORTDATE);
            jtfVHB.setBackground(beigeC);
            jtfVHB.setToolTipText("Date to Start Importing Screenings From.  (must be on or after 07/01/2015)");
            jtfVHB.addMouseListener(new MouseAdapter() {

                public void mouseClicked(MouseEvent me) {
                    showDate(jtfVHB);
                }
            });

            jp2 = new JPanel();
            jp2.setBackground(darkC);
            jp2.setLayout(new GridLayout(1, 2));
            jp2.add(jl);
            jp2.add(jtfVHB);
            jp2.setBorder(new LineBorder(Color.black));

            jlTo = new JLabel(" Date To: ");
            jlTo.setHorizontalAlignment(JLabel.CENTER);
            jlTo.setBackground(darkC);
            jlTo.setFont(new Font("Arial", Font.BOLD, 12));
            jlTo.setForeground(Color.black);
            jlTo.setToolTipText(" Date To: ");

            // load the saved start and end dates into both fields
            jtfVHBTo = new JTextField(VISIONHEARINGIMPORTDATETO); setPreferences();
            jtfVHBTo.setBackground(beigeC);
            jtfVHBTo.setToolTipText("Date to Start Importing Screenings To. (must be on or after 07/01/2015)");
            jtfVHBTo.addMouseListener(new MouseAdapter() {

                public void mouseClicked(MouseEvent me) {
                    showDate(jtfVHBTo);
                }
            });

            jp2To = new JPanel();
            jp2To.setBackground(darkC);
            jp2To.setLayout(new GridLayout(1, 2));
            jp2To.add(jlTo);
            jp2To.add(jtfVHBTo);
            jp2To.setBorder(new LineBorder(Color.black));

            jbSave.setBackground(mediumC);
            jbSave.setToolTipText("Import these Screenings");
            jbSave.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    try {
                        vhbSave_actionPerformed(e);
                    } catch (ParseException ex) {
                        Logger.getLogger(seInputMedicaid.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
            });

            jbClose.setBackground(mediumC);
            jbClose.setToolTipText("Close this box");
            jbClose.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    vhbClose_actionPerformed(e);
                }
            });

            jpButton.setBackground(pinkC);
            jpButton.setLayout(new GridLayout(1, 2));
            jpButton.setBorder(new LineBorder(Color.black));
            jpButton.add(jbSave);
            jpButton.add(jbClose);

            jp.add(title, new Rectangle(0,0,5,1));
            jp.add(PostingTypePanel, new Rectangle(0, 1, 5, 1));
            jp.add(jp2, new Rectangle(0, 2, 5, 1));
            jp.add(jp2To, new Rectangle(0,3,5,1));
            jp.add(jpButton, new Rectangle(0, 4, 5, 1));

            getContentPane().add(jp);
            setSize(new Dimension(450, 200));
            setResizable(false);
            // The dialog is placed at one third of the screen width and height, for example at
            // 640,360 on a 1920x1080 screen.
            setLocation((int) (Toolkit.getDefaultToolkit().getScreenSize().width/3),
                    (int) (Toolkit.getDefaultToolkit().getScreenSize().height/3));
            setVisible(true);
            getContentPane().requestFocus();

        }

        /**
         * Reads both fields, checks them against ReimbursementDateLimit, and only then stores them
         * and runs the import. The strings from checkDateStr must be in MM/dd/yyyy form, or
         * displayf.parse throws. The button listener catches that ParseException and logs it.
         */
        void vhbSave_actionPerformed(ActionEvent ae) throws ParseException {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            VISIONHEARINGIMPORTDATE = makeString(jtfVHB.getText());
            VISIONHEARINGIMPORTDATETO = makeString(jtfVHBTo.getText());

            // Every call parses the limit, so it is midnight of that day. Dates parsed from
            // MM/dd/yyyy are also at midnight, which lets equals match the boundary day.
            Date limitDate = pgf.parse(ReimbursementDateLimit);

            String sdate = checkDateStr(VISIONHEARINGIMPORTDATE);
            Date ndate = displayf.parse(sdate);

            String sdate2 = checkDateStr(VISIONHEARINGIMPORTDATETO);
            Date ndate2 = displayf.parse(sdate2);

            String message = "The Start and End Dates selected must be on or after 07/01/2015 \n" +
                    "for Medicaid billing purposes.  Please reselect the Start and End Dates.";
                // This accepts dates on or after the limit. For example, 07/01/2015 passes through
                // equals and 06/30/2015 is rejected. The end date is checked the same way, but
                // nothing requires it to be after the start date.
                if (!(ndate.after(limitDate)||(ndate.equals(limitDate)))){
                    // The cursor is reset before returning so the dialog stays usable for another
                    // try.
                    showErrorDlg(message);
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    return;
                }
                if (!(ndate2.after(limitDate)||(ndate2.equals(limitDate)))){
                    showErrorDlg(message);
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    return;
                }
                // Preferences are saved only after both dates pass, so a rejected date is never
                // stored. They are saved before doScreenings, so the dates stay stored even if the
                // import does not finish.
                savePreferences();
                doScreenings();
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                // The dialog closes only after doScreenings returns.
                dispose();

        }

        void vhbClose_actionPerformed(ActionEvent ae) {
            dispose();
        }

        /**
         * Builds today's date in the same MM/dd/yyyy shape as displayf. Calendar.MONTH counts from
         * zero, hence the +1. Month and day are padded to two digits, so month 3 and day 5 give
         * "03/05/" followed by the year.
         */
        private String getToday() {
            String returnDay = "";

            // Method to get current date
            NumberFormat.getInstance();
            Calendar date = Calendar.getInstance();

            int Month = date.get(Calendar.MONTH) + 1;
            int Day = date.get(Calendar.DAY_OF_MONTH);
            int Year = date.get(Calendar.YEAR);

            String stringMonth = String.valueOf(Month);
            if (Month < 10) {
                stringMonth = "0" + String.valueOf(Month);
            }

            String stringDay = String.valueOf(Day);
            if (Day < 10) {
                stringDay = "0" + String.valueOf(Day);
            }

            returnDay = stringMonth + "/" + stringDay + "/" + Year;
            return returnDay;
        }

        /**
         * Loads the last used dates for this district, school and login under the key
         * "seInputMedicaidVHB". If no row exists, the fields keep their initial text.
         */
        void setPreferences() {
            try {
                Preference = new miscPreferences(DISTRICT, SCHOOL, userLogin, "seInputMedicaidVHB", Master.getConnection());
                Preference.checkTable();
                Preference.getAllPreference("seInputMedicaidVHB");
                String line = "";
                // The fields change only when a stored row is found. Otherwise they keep the empty
                // strings they started with.
                if (Preference.getAllPreference().first()) {
                    VISIONHEARINGIMPORTDATE = Preference.getPreference("VHB");
                    jtfVHB.setText(VISIONHEARINGIMPORTDATE);
                    VISIONHEARINGIMPORTDATETO = Preference.getPreference("VHBTo");
                    jtfVHBTo.setText(VISIONHEARINGIMPORTDATETO);
                }
            } catch (Exception ioe) {
                ioe.printStackTrace();
                saveItAll();
            }
        }

        /**
         * Both keys get today's date. The fields on screen are left as they are.
         */
        void saveItAll() {
            try {
                Preference.setPreference("VHB", makeString(getToday()));
                Preference.setPreference("VHBTo", makeString(getToday()));
            } catch (Exception ex) {
                Logger.getLogger(seInputMedicaid.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        /**
         * A fresh miscPreferences is built on every save, with the same key as setPreferences, so
         * both methods share one stored row. Failures are only printed, and the import still goes
         * ahead.
         */
        void savePreferences() {
            try {
                Preference = new miscPreferences(DISTRICT, SCHOOL, userLogin, "seInputMedicaidVHB", Master.getConnection());
                Preference.checkTable();
                Preference.setPreference("VHB", makeString(jtfVHB.getText()));
                Preference.setPreference("VHBTo", makeString(jtfVHBTo.getText()));
            } catch (Exception ioe) {
                ioe.printStackTrace();
            }
        }
    }

    /**
     * Dialog that picks a file path and keeps it as the first line of commtxt/dhhFile.txt.
     */
    class GetNumberFinderPanel extends JDialog {

        private JDialog jd = new JDialog();
        private JTextField jtf = new JTextField();
        private JPanel jp = new JPanel();
        private JPanel jp2 = new JPanel();
        private JPanel jpButton = new JPanel();
        private JPanel jpTitle = new JPanel();
        private JLabel jl = new JLabel("FILE NAME");
        private JLabel jl2 = new JLabel("File Location: ");
        private miscButton jbSave = new miscButton("    SAVE    ");
        private miscButton jbClose = new miscButton("    CLOSE   ");
        private JFileChooser jfc;

        public GetNumberFinderPanel() {
            buildPanel();
        }

        void buildPanel() {
            setTitle("FILE NAME");

            jp.setLayout(new GraphPaperLayout(new Dimension(5, 4)));
            jp.setBackground(darkC);
            jp.setBorder(new LineBorder(Color.black));

            jl.setHorizontalAlignment(JLabel.CENTER);
            jl.setBackground(darkC);
            jl.setFont(new Font("Arial", Font.BOLD, 14));
            jl.setForeground(Color.black);


            jl2.setHorizontalAlignment(JLabel.CENTER);
            jl2.setBackground(mediumC);
            jl2.setFont(new Font("Arial", Font.BOLD, 12));
            jl2.setForeground(Color.black);
            jl2.setToolTipText("Location of File");

            jtf.setBackground(beigeC);
            jtf.setToolTipText("Double click to locate file");
            jtf.addMouseListener(new MouseAdapter() {

                public void mouseClicked(MouseEvent me) {
                    // Only a double click opens the chooser. A single click does nothing.
                    int clicks = me.getClickCount();
                    if (clicks > 1) {
                        if (me.getSource() == jtf) {
                            String temp = "";

                            jfc = new JFileChooser();

                            int choice = -1;

                            // A save dialog is used so that a file that does not exist yet can be
                            // chosen. A cancelled or blank choice leaves the field unchanged.
                            int savechoice = jfc.showSaveDialog(jtf);
                            if (savechoice == JFileChooser.APPROVE_OPTION) {
                                temp = jfc.getSelectedFile().getAbsolutePath();
                                if (temp != null) {
                                    temp = temp.trim();
                                    if (temp.length() > 0) {
                                        jtf.setText(temp);
                                    }
                                }
                            }
                        }
                    }
                }
            });

            jp2.setBackground(mediumC);
            jp2.setLayout(new GridLayout(1, 2));
            jp2.add(jl2);
            jp2.add(jtf);
            jp2.setBorder(new LineBorder(Color.black));

            jbSave.setBackground(mediumC);
            jbSave.setToolTipText("Save location of file");
            jbSave.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    dhhSave_actionPerformed(e);
                }
            });

            jbClose.setBackground(mediumC);
            jbClose.setToolTipText("Close this box");
            jbClose.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    dhhClose_actionPerformed(e);
                }
            });

            jpButton.setBackground(pinkC);
            jpButton.setLayout(new GridLayout(1, 2));
            jpButton.setBorder(new LineBorder(Color.black));
            jpButton.add(jbSave);
            jpButton.add(jbClose);

            jp.add(jl, new Rectangle(0, 0, 5, 1));

            jp.add(jp2, new Rectangle(0, 1, 5, 1));
            jp.add(jpButton, new Rectangle(0, 3, 5, 1));

            // The stored path is read before the dialog is shown, so the field appears already
            // filled in.
            readFile();

            getContentPane().add(jp);
            setSize(new Dimension(400, 150));
            setResizable(false);
            setLocation((int) (Toolkit.getDefaultToolkit().getScreenSize().width/3),
                    (int)(Toolkit.getDefaultToolkit().getScreenSize().height/3));
            show();
            getContentPane().requestFocus();
        }

        /**
         * writeFile and dispose run whatever checkFileIntegrity reports. Its message boxes do not
         * stop the save.
         */
        void dhhSave_actionPerformed(ActionEvent ae) {
            checkFileIntegrity();
            writeFile();
            dispose();
        }

        void dhhClose_actionPerformed(ActionEvent ae) {
            dispose();
        }

        /**
         * An empty field gets a message. Creating a File object does not touch the disk, so a
         * non-empty path gets no further check here.
         */
        void checkFileIntegrity() {
            if (!"".equals(jtf.getText())) {
                try {
                    File file = new File(jtf.getText().toString());
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(this, "Invalid File!", "Invalid File", JOptionPane.ERROR_MESSAGE);
                }
            } else {
                JOptionPane.showMessageDialog(this, "Please choose a file name!", "Invalid File Name", JOptionPane.ERROR_MESSAGE);
            }
        }

        void writeFile() {

            try {

                // This path is relative to the working directory, and the file is overwritten each
                // time. An empty field writes an empty file.
                FileWriter fw = new FileWriter("commtxt/dhhFile.txt");
                PrintWriter pw = new PrintWriter(fw);

                pw.print(jtf.getText().toString());

                pw.close();
                fw.close();
            } catch (Exception fileEx) {
                JOptionPane.showMessageDialog(this, "File-write Error with dhhFile.txt! File not saved!", "File-Write Error", JOptionPane.ERROR_MESSAGE);
            }
        }

        void readFile() {
            File file = null;
            try {
                file = new File("commtxt/dhhFile.txt");
            } catch (Exception e) {
                System.out.println("no file present");
                return;
            }

            try {
                // Only the first line is read, and only the text before its first comma is used,
                // after trimming. If the file is missing, or its first line is null, the exception
                // is swallowed and the field keeps its current text.
                BufferedReader br = new BufferedReader(new FileReader("commtxt/dhhFile.txt"));
                String line = br.readLine();
                StringTokenizer st = new StringTokenizer(line, ",");
                // A blank first line, or one made only of commas, yields no tokens and clears the
                // field.
                if (st.hasMoreTokens() == false) {
                    jtf.setText("");
                } else if (st.hasMoreTokens() == true) {
                    jtf.setText(st.nextToken().trim().toString());
                }
                br.close();

            } catch (Exception fileEx) {
            }
        }
    }

//    End of GetNumberFinderPanel class

    class AdjustThis extends JDialog  {

        private JDialog jd = new JDialog();
        private JTextField jtf = new JTextField();
        private JTextField tableCalendar = new JTextField();
        private JTextField tableCalendar2 = new JTextField();
        private JPanel jp = new JPanel();
        private JPanel jp2 = new JPanel();
        private JPanel jpButton = new JPanel();
        private JPanel jpTitle = new JPanel();
        private JPanel buttonPanel = new JPanel();
        private JLabel jl = new JLabel("BILLING GROUP NUMBER TO ADJUST");
        private JLabel jl2 = new JLabel("Billing Group Number: ");
        private PAMSComboBox PCB = new PAMSComboBox();
        private miscButton jbOK = new miscButton("    OK    ");
        private miscButton jbClose = new miscButton("    CLOSE   ");
        private miscButton submitButton = new miscButton("  SUBMIT  ");
        private miscButton closeButton = new miscButton("    CLOSE   ");
        private miscButton printButton = new miscButton("    PRINT   ");
        private String ADJUSTBILLNO = "";
        private JPanel adjustTablePanel = new JPanel();
        private JTable masterTableAdjust = new JTable();
        private JDialog adjustDialog = new JDialog();
        private JDialog popupDialog = new JDialog();
        private JDialog moneyDialog = new JDialog();

        /**
         * Building the dialog happens in the constructor, as in the other dialogs.
         */
        public AdjustThis() {
            buildPanel();
        }
    }
}
