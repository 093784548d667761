/*
 * Collects bus driver contract settings in a setup dialog and prints a two-page contract for each
 * employee handed in by the caller. The constructor splits the district description into a board
 * name and a parish or county name, builds the setup and help dialogs, and refills the inputs from
 * a saved text file. Pressing OK gathers the inputs plus lookups made through the shared central
 * office statement into a positional vector. The inner print class reads that vector by index and
 * renders both pages once per employee. It then saves the inputs for next time and disposes every
 * window.
 */
package pams.personnel;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import pams.misc.GraphPaperLayout;
import pams.misc.PamsColors;

/**
 * The frame itself is never made visible; it acts as the owner of the two non-modal dialogs. As
 * the ActionListener it reacts to the school year combo box, and as the MouseListener it serves
 * the date and number-of-days text fields.
 */
public class peBusDriverContract
    extends JFrame
    implements ActionListener, MouseListener
{
    // Common colors to be used in the Setup Boxes...
    private Color green  = new Color(102,153,153);
    /**
     * Light background for input fields and foreground for labels; green is the background of the
     * dialog and panels.
     */
    private Color yellow = new Color(250,251,206);

    // Connections and Statements...
    private Connection   coConnection = null;
    /**
     * Shared by every lookup in the class. Both stay null when the connection or statement cannot
     * be made, so a later checkCOConnection call tries again.
     */
    private Statement    coStmt = null;

    // Construction Data Elements...
    private String date;
    /**
     * Filled from the setup inputs when OK is pressed, then written back by save_setup;
     * districtName and parishOrCounty are set by the constructor instead.
     */
    private String districtName;
    private String districtNumber;
    private String numberOfDays;
    private String parishOrCounty;
    private String schoolYr;

    /**
     * List of employees to print, one inner Vector each; the print class reads element 0 of each
     * inner Vector as the name that goes on the contract.
     */
    private Vector myDataV;

    // Screen Variables...
    private JDialog       setupBox          = new JDialog(this, "Bus Driver Contract Setup", false);
    /**
     * Layout of the setup dialog: inputs go in CENTER and the OK/Cancel row in SOUTH.
     */
    private BorderLayout  setupBoxBorder    = new BorderLayout();
    private JButton       cmdCancel;
    private JButton       cmdOk;
    private JComboBox     jcmbbxSchoolYr;
    private JComboBox     jcmbbxSchoolNames;
    private JPanel        redBoxPanel;
    private JPanel        setupButtonPanel;
    private JPanel        setupPanel;
    private JTextArea     redBoxText;
    private JTextField    jtxtfldDate;
    private JTextField    jtxtfldNumberOfDays;
    /**
     * Help dialog whose panel text changes as the mouse hovers over setup labels and fields.
     */
    private JDialog       redBox            = new JDialog(this, "Bus Driver Contract Help", false);

    // Constructor...
    public peBusDriverContract(String district, Vector myVector)
    {
        // The district code must be stored before the description lookup, which uses it as the
        // key.
        System.out.println("I'm running in peBusDriverContract.java!");

        districtNumber = district;
        
        // Split the district description at '-' into the school board name and the parish or county name...
        districtName   = pePersonnelFunctions.getCodeDescriptionFromVector(districtNumber, "districts_SchoolBoard_Parish");

        // For a description such as "Alpha - Beta", the text after the first dash becomes
        // parishOrCounty ("Beta") and the text before it becomes districtName ("Alpha"), both
        // trimmed.
        if (districtName.indexOf("-") != -1)
        {
            if ((districtName.length() > districtName.indexOf("-")))
            {
                parishOrCounty = districtName.substring(districtName.indexOf("-")+1).trim();
                districtName   = districtName.substring(0, districtName.indexOf("-")).trim();
            }
            else
            {
                districtName   = districtName.substring(0, districtName.indexOf("-")).trim();
                parishOrCounty = districtName;   //No Parish or County Name is documented...
            }
        }
        else    // Parish Name = School Board Name...
        {
            // With no dash the two names are equal, which cmdOk_actionPerformed later treats as
            // the sign to append a looked-up county or parish word to the board name.
            parishOrCounty = districtName;
        }

        // Kept as given and passed unchanged to the print class when OK is pressed.
        myDataV  = myVector;

        // Every component must exist before the dialogs are shown, so jbInit runs first.
        jbInit();

        setupBox.setVisible(true);
        redBox.setVisible(true);
    }

    private void jbInit()
    {
        // The connection is needed first because both combo boxes in the setup box are filled from
        // database queries through coStmt.
        checkCOConnection();
        createSetupBox();

        // Must follow createSetupBox because it writes into the combo box and text fields created
        // there. Selecting the saved year fires actionPerformed, which rebuilds the school list
        // for that year.
        load_setup_file();

        // The help panel is built last. Hover handlers only touch it on mouse events, which cannot
        // arrive before the dialogs are shown.
        createRedBox();
    }

    public void checkCOConnection()
    {
        // Reconnects only when either object is missing, so repeated calls reuse an open
        // statement.
        if ((coConnection == null) || (coStmt == null))
        {
            // The connection is opened for the current year as returned by pePersonnelFunctions.
            coConnection = pePersonnelFunctions.createCOConnection(pePersonnelFunctions.getCurrentYear());
            if (coConnection == null)
            {
                System.out.println("An error occurred while establishing Central Office Connection, in checkCOConnection() in peBusDriverContract!");
                javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while establishing Central Office Connection, in checkCOConnection() in peBusDriverContract!", "Central Office Connection Error", JOptionPane.ERROR_MESSAGE);
                // Both are cleared so a half-made state is never kept.
                coConnection = null;
                coStmt = null;
            }
            else
            {
                try
                {
                    // A failure here also clears the connection, keeping the two fields null
                    // together.
                    coStmt = coConnection.createStatement();
                }
                catch (Exception ex)
                {
                    System.out.println("An error occurred while creating Central Office Statement, in checkCOConnection() in peBusDriverContract!");
                    ex.printStackTrace();
                    javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating Central Office Statement, in checkCOConnection() in peBusDriverContract!", "Central Office Connection Error", JOptionPane.ERROR_MESSAGE);
                    coConnection = null;
                    coStmt = null;
                }
            }
        }
    }

    public void createSetupBox()
    {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

        // setupBox Attributes...
        setupBox.setTitle("Bus Driver Contract Setup" + "    " + getVersion());
        setupBox.setSize(new Dimension(450, 300));
        // Places the setup box relative to the bottom-right of the screen. On a 1280x1024 screen
        // it sits at (670, 424), to the right of the help box placed at x 10.
        setupBox.setLocation(screenSize.width-610,screenSize.height-600);
        setupBox.setBackground(green);
        setupBox.getContentPane().setLayout(setupBoxBorder);

        // Close both dialogs when the close button is pushed.
        setupBox.addWindowListener
        (
            new WindowAdapter()
            {
                // Closing the setup box also closes the help box, because both dialogs are
                // non-modal and would otherwise stay open separately.
                public void windowClosing( WindowEvent we )
                {
                    redBox.dispose();
                    setupBox.dispose();
                }
            }
        );

        // setupPanel Information...
        setupPanel = new JPanel();
        setupPanel.setBackground(green);
        // Components are placed on a 6 by 6 grid, with each Rectangle giving the cell area a
        // component takes.
        setupPanel.setLayout(new GraphPaperLayout(new Dimension(6, 6)));

        // An empty label fills the top row, and another fills the bottom row, so the inputs sit in
        // rows one to four.
        setupPanel.add(new JLabel(""), new Rectangle(0, 0, 2, 1));

        JLabel lblYear = new JLabel(" School Year");
        lblYear.setForeground(yellow);
        // Each label gets its own hover handler that swaps the help panel to a one-line hint and
        // restores the full help text on exit.
        lblYear.addMouseListener
        (
            new MouseAdapter()
            {
                public void mouseEntered(MouseEvent e)
                {
                    // removeAll is followed by adding a new label and then revalidate, so the
                    // panel lays out its new child; without revalidate the new label may not
                    // appear.
                    redBoxPanel.removeAll();
                    redBoxPanel.add(new JLabel("The school year an employee will work!"), BorderLayout.NORTH);
                    redBoxPanel.repaint();
                    redBoxPanel.revalidate();
                }

                public void mouseExited(MouseEvent e)
                {
                    redBoxPanel.removeAll();
                    redBoxPanel.add(getRedBoxLabel(), BorderLayout.NORTH);
                    redBoxPanel.repaint();
                    redBoxPanel.revalidate();
                }
            }
        );
        setupPanel.add(lblYear, new Rectangle(0, 1, 2, 1));

        // The year list is loaded through the shared statement. Its first entry is then replaced
        // by an empty string, so the list starts with a blank choice.
        jcmbbxSchoolYr = pePersonnelFunctions.initializeJComboYearFromContractsWithAdditionalYear(coStmt);
        jcmbbxSchoolYr.setBackground(yellow);
        jcmbbxSchoolYr.removeItemAt(0);
        jcmbbxSchoolYr.insertItemAt("", 0);
        jcmbbxSchoolYr.addActionListener(this);
        setupPanel.add(jcmbbxSchoolYr, new Rectangle(2, 1, 1, 1));

        JLabel lblDate = new JLabel(" Date");
        lblDate.setForeground(yellow);
        lblDate.addMouseListener
        (
            new MouseAdapter()
            {
                public void mouseEntered(MouseEvent e)
                {
                    redBoxPanel.removeAll();
                    redBoxPanel.add(new JLabel("The date the contract is/was signed!"), BorderLayout.NORTH);
                    redBoxPanel.repaint();
                    redBoxPanel.revalidate();
                }

                public void mouseExited(MouseEvent e)
                {
                    redBoxPanel.removeAll();
                    redBoxPanel.add(getRedBoxLabel(), BorderLayout.NORTH);
                    redBoxPanel.repaint();
                    redBoxPanel.revalidate();
                }
            }
        );
        setupPanel.add(lblDate, new Rectangle(0, 2, 2, 1));

        jtxtfldDate = new JTextField();
        jtxtfldDate.setBackground(yellow);
        // The text fields use the frame's own MouseListener so that a click on the date field can
        // open the calendar.
        jtxtfldDate.addMouseListener(this);
        setupPanel.add(jtxtfldDate, new Rectangle(2, 2, 1, 1));

        JLabel lblSchoolName = new JLabel(" School Name");
        lblSchoolName.setForeground(yellow);
        lblSchoolName.addMouseListener
        (
            new MouseAdapter()
            {
                public void mouseEntered(MouseEvent e)
                {
                    redBoxPanel.removeAll();
                    redBoxPanel.add(new JLabel("The name of the school where an employee will work!"), BorderLayout.NORTH);
                    redBoxPanel.repaint();
                    redBoxPanel.revalidate();
                }

                public void mouseExited(MouseEvent e)
                {
                    redBoxPanel.removeAll();
                    redBoxPanel.add(getRedBoxLabel(), BorderLayout.NORTH);
                    redBoxPanel.repaint();
                    redBoxPanel.revalidate();
                }
            }
        );
        setupPanel.add(lblSchoolName, new Rectangle(0, 3, 2, 1));

        // The initial school list is built for whatever year the combo box holds at this moment.
        // Its first entry is again swapped for a blank, and changing the year later replaces this
        // combo box entirely.
        jcmbbxSchoolNames = pePersonnelFunctions.initializeStpdCmbxSchool(districtNumber, "700", pePersonnelFunctions.formatSchoolYear(jcmbbxSchoolYr.getSelectedItem().toString()), coStmt);
        jcmbbxSchoolNames.removeItemAt(0);
        jcmbbxSchoolNames.insertItemAt("", 0);
        jcmbbxSchoolNames.setBackground(yellow);
        setupPanel.add(jcmbbxSchoolNames, new Rectangle(2, 3, 3, 1));

        JLabel lblNumberOfDays = new JLabel(" Number of Days");
        lblNumberOfDays.setForeground(yellow);
        lblNumberOfDays.addMouseListener
        (
            new MouseAdapter()
            {
                public void mouseEntered(MouseEvent e)
                {
                    redBoxPanel.removeAll();
                    redBoxPanel.add(new JLabel("The number of Days employee(s) is/are to work!"), BorderLayout.NORTH);
                    redBoxPanel.repaint();
                    redBoxPanel.revalidate();
                }

                public void mouseExited(MouseEvent e)
                {
                    redBoxPanel.removeAll();
                    redBoxPanel.add(getRedBoxLabel(), BorderLayout.NORTH);
                    redBoxPanel.repaint();
                    redBoxPanel.revalidate();
                }
            }
        );
        setupPanel.add(lblNumberOfDays, new Rectangle(0, 4, 2, 1));

        jtxtfldNumberOfDays = new JTextField();
        jtxtfldNumberOfDays.setBackground(yellow);
        jtxtfldNumberOfDays.addMouseListener(this);
        setupPanel.add(jtxtfldNumberOfDays, new Rectangle(2, 4, 3, 1));

        // Bottom filler row matching the empty label placed in the top row.
        setupPanel.add(new JLabel(""), new Rectangle(0, 5, 2, 1));

        // Add the Panel to the Dialog Box...
        setupBox.getContentPane().add(setupPanel, BorderLayout.CENTER);

        // Fill in setupButtonPanel with Cancel & Ok Buttons...
        setupButtonPanel = new JPanel();
        setupButtonPanel.setBackground(green);
        setupButtonPanel.setLayout(new GridLayout(1, 2));

        // OK runs the whole print, save and close sequence in cmdOk_actionPerformed.
        cmdOk = new JButton("OK");
        cmdOk.addActionListener
        (
            new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    cmdOk_actionPerformed();
                }
            }
        );
        setupButtonPanel.add(cmdOk);

        cmdCancel = new JButton("Cancel");
        cmdCancel.addActionListener
        (
            new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // Cancel disposes all windows without saving the setup file.
                    closeProgram();
                }
            }
        );
        setupButtonPanel.add(cmdCancel);
        setupBox.getContentPane().add(setupButtonPanel, BorderLayout.SOUTH);
    }

    // Change the SchoolList according to the school year!
    public void actionPerformed(ActionEvent e)
    {
        // Only the school year combo box registers this listener; the source check keeps other
        // action events out.
        if (e.getSource() == jcmbbxSchoolYr)
        {
            String year = jcmbbxSchoolYr.getSelectedItem().toString();

            // A blank year leaves the current school list in place.
            if (!(year.equals("")))
            {
                // A temporary list is built first, so the visible combo box is only replaced once
                // a usable list is found.
                JComboBox jcmbbxTemp = pePersonnelFunctions.initializeStpdCmbxSchool(districtNumber, "700", pePersonnelFunctions.formatSchoolYear(year), coStmt);
                jcmbbxTemp.removeItemAt(0);

                // Steps back one year at a time while the list is empty or holds only the "700
                // null" entry. For example, if 2007 has no schools, the query is retried for 2006,
                // and so on.
                while ((jcmbbxTemp.getItemCount() == 0) || (jcmbbxTemp.getSelectedItem().toString().equals("700 null") && (jcmbbxTemp.getItemCount() == 1)))
                {
                    int tempYear = pePersonnelFunctions.parseInteger(year);

                    // Ends the search without changing the combo box once the year can no longer
                    // be read as a positive number.
                    if (tempYear <= 0)
                    {
                        return;
                    }
                    year = "" + (tempYear-1);

                    jcmbbxTemp = pePersonnelFunctions.initializeStpdCmbxSchool(districtNumber, "700", pePersonnelFunctions.formatSchoolYear(year), coStmt);
                    jcmbbxTemp.removeItemAt(0);
                }

                // The old combo box is removed and the new one added in the same grid cell.
                // repaint and revalidate then show it.
                setupPanel.remove(jcmbbxSchoolNames);
                System.out.println("Updating School Combo Box from actionPerformed() and year = '" + year + "', in actionPerformed() in peBusDriverContract!");
                // Gives the new list the same blank first choice as the initial list.
                jcmbbxTemp.insertItemAt("", 0);
                jcmbbxSchoolNames = jcmbbxTemp;
                jcmbbxSchoolNames.setBackground(yellow);
                setupPanel.add(jcmbbxSchoolNames, new Rectangle(2, 3, 3, 1));
                setupPanel.repaint();
                setupPanel.revalidate();
            }
        }
    }

    // Display the Calendar when clicking on the JTextField!
    public void mouseClicked(MouseEvent e)
    {
        // Only the date field opens the calendar; clicks on the number-of-days field do nothing.
        if (e.getSource() == jtxtfldDate)
        {
            // The chosen date is written into jtxtfldDate by the calendar helper.
            pePersonnelFunctions.showCalendar(jtxtfldDate, "CALENDAR", 0, 0, null);
        }
    }

    public void mousePressed(MouseEvent e){}
    public void mouseReleased(MouseEvent e){}

    // Show the help text for the hovered text field in the red box!
    public void mouseEntered(MouseEvent e)
    {
        // Same hover texts as the matching labels, so hovering over either the label or the field
        // shows the hint.
        if (e.getSource() == jtxtfldDate)
        {
            redBoxPanel.removeAll();
            redBoxPanel.add(new JLabel("The date the contract is/was signed!"), BorderLayout.NORTH);
            redBoxPanel.repaint();
            redBoxPanel.revalidate();
        }
        else if (e.getSource() == jtxtfldNumberOfDays)
        {
            redBoxPanel.removeAll();
            redBoxPanel.add(new JLabel("The number of Days employee(s) is/are to work!"), BorderLayout.NORTH);
            redBoxPanel.repaint();
            redBoxPanel.revalidate();
        }
    }

    // Reset the red box to the original settings!
    public void mouseExited(MouseEvent e)
    {
        // Restores the general help only for the two text fields registered with this listener.
        if ((e.getSource() == jtxtfldDate ) || (e.getSource() == jtxtfldNumberOfDays ))
        {
            redBoxPanel.removeAll();
            redBoxPanel.add(getRedBoxLabel(), BorderLayout.NORTH);
            redBoxPanel.repaint();
            redBoxPanel.revalidate();
        }
    }

    private JLabel getRedBoxLabel()
    {
        // A new label is built on every call, because one Swing component can have only one parent
        // and the panel is emptied and refilled many times.
        JLabel myLabel = new JLabel("<HTML><EM><B><FONT SIZE = '+1'>Bus Driver Contract</FONT></EM></B><BR><P>This program creates the Bus Driver Contract Form!<BR><P>From the setup screen:<UL><LI>Enter the School Year (i.e. 2005)<LI>Enter the Date<LI>Enter the Number of Days</UL><P>NOTE: There is no need to print mailing labels if you have an envelope with the window on the left hand side. After printing the contract(s), you can print out Address Slip(s) for the employee(s) that you printed contracts for, then simply fold the Address Slip from the bottom up to the indicator mark.  Then fold the top backwards so that the Name and Address fields are visible. Insert the folded letter into the envelope with the Name and Address fields visible through the envelopes window and your done!</HTML>");
        return (myLabel);
    }

    /**
    * Returns the version identification string.
    */
    public String getVersion()
    {
        // The returned text is appended to the setup dialog title.
        return ("07.30.11 AB     peBusDriverContract.java");
    }

    public void createRedBox()
    {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

        redBox.setSize(new Dimension(400, 400));
        // The help box sits at the left edge, at the same height as the setup box.
        redBox.setLocation(10,screenSize.height-600);

        // BorderLayout lets each hint or help label be added at NORTH after the panel is emptied.
        redBoxPanel = new JPanel(new BorderLayout());
        redBoxPanel.setSize(new Dimension(400, 400));
        redBoxPanel.setBackground(PamsColors.red);
        redBoxPanel.add(getRedBoxLabel(), BorderLayout.NORTH);

        redBox.getContentPane().add(redBoxPanel);
    }

    public void closeProgram()
    {
        // Disposes the help box, the setup box and the frame; after this none of the windows can
        // be shown again.
        System.out.println("Exiting peBusDriverContract Program, in closeProgram() in peBusDriverContract!");
        redBox.dispose();
        setupBox.dispose();
        dispose();
    }

    public void cmdOk_actionPerformed()
    {
        // Inputs are trimmed before use, so surrounding spaces never reach the printed contract or
        // the setup file.
        schoolYr        = (jcmbbxSchoolYr.getSelectedItem().toString() == null) ? "" : jcmbbxSchoolYr.getSelectedItem().toString().trim();
        date            = (jtxtfldDate.getText().toString() == null) ? "" : jtxtfldDate.getText().toString().trim();
        numberOfDays    = (jtxtfldNumberOfDays.getText().toString() == null) ? "" : jtxtfldNumberOfDays.getText().toString().trim();

        // The school number is the text before the first space of the selected entry, so "123 Some
        // School" gives "123". A blank entry stays empty.
        String schoolNumber = (jcmbbxSchoolNames.getSelectedItem().toString() == null) ? "" : jcmbbxSchoolNames.getSelectedItem().toString().trim();
        if (schoolNumber.indexOf(" ") != -1)
        {
            schoolNumber = schoolNumber.substring(0, schoolNumber.indexOf(" "));
        }

        Vector miscTempV = new Vector(1,1);

        // Looks up a county or parish word for the chosen school year and district through the
        // shared statement.
        String temp = pePersonnelFunctions.getCountyOrParish(pePersonnelFunctions.formatSchoolYear(schoolYr), districtNumber, coStmt);

        // When the constructor found no dash, both names are equal and the looked-up word is added
        // to the board name; a district "Alpha" with word "X" prints as "Alpha X".
        if (districtName.equals(parishOrCounty))
        {
            districtName = districtName + " " + temp;
        }

        // The comments give each value's index; the print class reads these same indexes, so the
        // order of adds must not change.
        miscTempV.add(districtName);    //0
        miscTempV.add(schoolYr);        //1
        miscTempV.add(date);            //2
        miscTempV.add(numberOfDays);    //3
        miscTempV.add(pePersonnelFunctions.getSessionYearWithDash(schoolYr));   //4
        miscTempV.add(pePersonnelFunctions.getDayString(date));                 //5
        miscTempV.add(pePersonnelFunctions.getDateExponent(date));              //6
        miscTempV.add(pePersonnelFunctions.getMonthString(date) + " " + pePersonnelFunctions.getYearString(date));  //7
        miscTempV.add(parishOrCounty + " " + temp);     //8
        // Index 9 is the principal of the chosen school, found by year, district and school
        // number.
        miscTempV.add(pePersonnelFunctions.getSchoolsPrincipal(pePersonnelFunctions.formatSchoolYear(schoolYr), districtNumber, schoolNumber, coStmt));

        // The print class constructor runs the whole print job before returning.
        new peBusDriverContractPrint(myDataV, miscTempV);

        // The inputs are saved only after printing, and closeProgram runs last.
        save_setup();
        closeProgram();
    }

    public void save_setup()
    {
        try
        {
            try
            {
                // FileWriter creates or truncates the file itself, relative to the working
                // directory. The save fails with an IOException if the txt folder does not exist.
                FileWriter defaultFile = new FileWriter("txt/peBusDriverContract.txt");
                File defaultOutPut = new File("txt/peBusDriverContract.txt");
                defaultOutPut.createNewFile();
                PrintWriter pw = new PrintWriter(defaultFile);
                StringBuffer captureFile = new StringBuffer();

                // Three lines are written in a fixed order (year, date, days), which
                // load_setup_file reads back in the same order.
                captureFile.append(schoolYr);                   // School Year
                pw.println(captureFile);
                captureFile = new StringBuffer();

                captureFile.append(date);                       // Date
                pw.println(captureFile);
                captureFile = new StringBuffer();

                captureFile.append(numberOfDays);               // Number of Days
                pw.println(captureFile);

                // Closing the PrintWriter flushes the text and closes the FileWriter under it.
                pw.close();
            }
            catch(FileNotFoundException fnfe)
            {
                System.out.println("An error occurred while saving Setup File, File Not Found, in save_setup() in peBusDriverContract!");
                fnfe.printStackTrace();
            }
        }
        catch(IOException ex)
        {
            System.out.println("An I/O error occurred while saving Setup File, in save_setup() in peBusDriverContract!");
            ex.printStackTrace();
        }
    }

    // This method loads the default file when the program is launched!
    public void load_setup_file()
    {
        try
        {
            try
            {
                StringBuffer captureFile = new StringBuffer();
                // Same relative path as save_setup, so loading depends on the same working
                // directory.
                File defaultFile = new File("txt/peBusDriverContract.txt");

                // Without a saved file the inputs simply stay empty.
                if (defaultFile.exists())
                {
                    FileReader input = new FileReader(defaultFile);
                    BufferedReader input2 = new BufferedReader(input);

                    // readLine returns null past the end of the file, and appending null to a
                    // StringBuffer gives the text "null". A short file therefore puts "null" into
                    // the later fields.
                    captureFile.append(input2.readLine());              // School Year
                    // A non-editable combo box ignores a value not in its list, so a stale saved
                    // year leaves the selection unchanged.
                    jcmbbxSchoolYr.setSelectedItem(captureFile.toString());
                    captureFile = new StringBuffer();

                    captureFile.append(input2.readLine());              // Date
                    jtxtfldDate.setText(captureFile.toString());
                    captureFile = new StringBuffer();

                    captureFile.append(input2.readLine());              // Number of Days
                    jtxtfldNumberOfDays.setText(captureFile.toString());

                    // Closing the reader releases the file handle.
                    input.close();
                    input2.close();
                }
            }
            catch(FileNotFoundException fnfe)
            {
                System.out.println("An error occurred while loading Setup File, File Not Found, in load_setup_file() in peBusDriverContract!");
                fnfe.printStackTrace();
            }
        }
        catch(IOException ex)
        {
            System.out.println("An I/O error occurred while loading Setup File, in load_setup_file() in peBusDriverContract!");
            ex.printStackTrace();
        }
    }

    //---------------------------------------------------------------------------------------------------
    public class peBusDriverContractPrint
    {
        // Font Variables...
        private Font Font6B  = new Font("helvectica",  Font.BOLD, 6);
        /**
         * Bold sizes: 10 for the date suffix, 12 for the filled-in values; the 6-point font is for
         * the footer.
         */
        private Font Font10B = new Font("Arial",  Font.BOLD, 10);
        private Font Font12B = new Font("Arial",  Font.BOLD, 12);

        // Print Variables...
        private int   pageCount = 2;

        // Data Elements...
        private String date;
        private String dateExponent;
        private String day;
        private String monthYear;
        private String numberOfDays;
        private String parishOrCounty;
        private String principal;
        private String schoolBoard;
        private String schoolSession;
        private String schoolYr;

        /**
         * Set just before each print call. Document reads it when the pages are drawn, so each job
         * shows the current employee.
         */
        private StringBuffer name;

        /**
         * Sets up one printer job whose Book holds a two-page Document in portrait format, then
         * prints it once for each employee.
         */
        public peBusDriverContractPrint(Vector dataV, Vector miscDataV)
        {
            // Get a PrinterJob
            PrinterJob printJob = PrinterJob.getPrinterJob();

            // Set PageFormat and Orientation
            PageFormat docPageFormat = new PageFormat();
            docPageFormat.setOrientation(PageFormat.PORTRAIT);

            // Make a book...
            Book book = new Book();
            // The same Book is reused for every employee; only the name field changes between
            // print calls.
            book.append(new Document(), docPageFormat, pageCount);
            printJob.setPageable(book);

            // Extract Miscellaneous Data from miscDataV...
            schoolBoard     = miscDataV.elementAt(0).toString();    //districtName
            schoolYr        = miscDataV.elementAt(1).toString();    //schoolYr
            date            = miscDataV.elementAt(2).toString();    //date
            numberOfDays    = miscDataV.elementAt(3).toString();    //numberOfDays
            schoolSession   = miscDataV.elementAt(4).toString();    //schoolSession
            day             = miscDataV.elementAt(5).toString();    //day
            dateExponent    = miscDataV.elementAt(6).toString();    //dateExponent
            monthYear       = miscDataV.elementAt(7).toString();    //month & Year
            parishOrCounty  = miscDataV.elementAt(8).toString();    //parishOrCounty
            principal       = miscDataV.elementAt(9).toString();    //principal name...

            // An empty session becomes twenty spaces before it is drawn.
            if (schoolSession.equals(""))
            {
                schoolSession = "                    ";
            }

            // A one-digit day gets two leading spaces so it sits further into the blank after
            // "THIS"; "5" prints as "  5".
            if (day.length() == 1)
            {
                day = "  " + day;
            }

            // A short month and year such as "May 2007" (8 characters) gets four leading spaces to
            // center it in its blank.
            if (monthYear.length() < 12)
            {
                monthYear = "    " + monthYear;  // Center the monthYear in third bold section...
            }

            // If No Principal Name is Available then print "Principal" on signature block...
            if (principal.equals(""))
            {
                // The signature line reads just "Principal" when no name was found, otherwise
                // "Name, Principal".
                principal = "Principal";
            }
            else
            {
                principal = principal + ", Principal";
            }

            try
            {
                // An empty employee list still prints one contract with a blank name, so the form
                // can be filled in by hand.
                if (dataV.size() == 0)
                {
                    name = new StringBuffer("");
                    printJob.print();
                }
                else
                {
                    // One complete print job per employee. An exception ends the loop, so
                    // employees after the failure are not printed.
                    for(int i = 0; i < dataV.size(); i++)
                    {
                        Vector tempV = (Vector) dataV.elementAt(i);

                        name = new StringBuffer();
                        name.append(tempV.elementAt(0).toString());

                        // The print call renders through Document, which reads the name set just
                        // above.
                        printJob.print();
                    }
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }

        /**
         * Renders the two pages of the contract from the outer class fields. Page 0 holds clauses
         * up to the middle of (f) and page 1 holds the rest and the signature block.
         */
        private class Document
            implements Printable
        {
            Document()
            {
            }

            /**
             * The clip limits drawing to a half-inch margin on a letter page: 540 by 720 points is
             * 7.5 by 10 inches at 72 points per inch.
             */
            public int print(Graphics g, PageFormat pageFormat, int pageNumber)
            {
                Graphics2D g2d = (Graphics2D)g;
                g2d.setStroke(new BasicStroke(1));

                // Clip drawing to the printable area.
                g2d.setClip(36, 36, 540, 720);

                // Page indexes at or past the page count report no page, which ends the job after
                // two pages.
                if (pageNumber == pageCount)
                {
                    return NO_SUCH_PAGE;
                }

                // Each page method catches its own exceptions, so a drawing error still reports
                // the page as existing.
                if (pageNumber == 0)
                {
                    printPage1(g2d, pageFormat);
                    return PAGE_EXISTS;
                }
                else if (pageNumber == 1)
                {
                    printPage2(g2d, pageFormat);
                    return PAGE_EXISTS;
                }
                return NO_SUCH_PAGE;
            }

            public void printPage1(Graphics2D g2d, PageFormat pageFormat)
            {
                Font defaultFont = g2d.getFont();
                FontMetrics fontMetrics = g2d.getFontMetrics();
                // mark holds the baseline y in points and moves down the page as lines are drawn.
                int mark = 50;

                try
                {
                    g2d.drawString(schoolBoard.toUpperCase() + " SCHOOL BOARD", 175, mark);
                    mark = mark + 15;
                    g2d.drawString("BUS DRIVER CONTRACT", 195, mark);

                    g2d.setFont(Font10B);
                    fontMetrics = g2d.getFontMetrics();

                    // The suffix is drawn 3 points above the day's baseline (112 against 115) in
                    // the smaller bold font, so it shows as a superscript.
                    mark = 112;
                    g2d.drawString(dateExponent, 228, mark);

                    g2d.setFont(Font12B);
                    fontMetrics = g2d.getFontMetrics();

                    // The bold day and month-year are drawn first, at the same baseline as the
                    // default-font sentence below, and land in its runs of spaces.
                    mark = mark + 3;
                    g2d.drawString(day, 212, mark);
                    g2d.drawString(monthYear, 296, mark);

                    g2d.setFont(defaultFont);
                    fontMetrics = g2d.getFontMetrics();

                    // The spaces in these sentences leave room for the bold values drawn at the
                    // same baseline.
                    g2d.drawString("BE IT KNOWN, THAT ON THIS            DAY OF                                   in the presence of the", 36, mark);
                    g2d.drawString("undersigned witnesses, PERSONALLY CAME AND APPEARED:", 36, mark + 12);
                    mark = mark + 34;

                    // Without an employee name a blank line is printed in its place.
                    if (!name.toString().equals(""))
                    {
                        g2d.drawString(schoolBoard + " School Board and " + name.toString() + " a person of full age of majority and", 36, mark);
                    }
                    else
                    {
                        g2d.drawString(schoolBoard + " School Board and _____________ a person of full age of majority and", 36, mark);
                    }
                    mark = mark + 14;

                    g2d.drawString("qualified is hereby hired under the rules and regulations of the State Board of Education,", 36, mark);
                    mark = mark + 14;
                    g2d.drawString("and the " + schoolBoard + " School Board in " + parishOrCounty + ", for a period of", 36, mark);

                    g2d.setFont(Font12B);
                    fontMetrics = g2d.getFontMetrics();

                    // The days count and the session are drawn in bold at x 36 and 127. The plain
                    // text "days in the" and "school session..." is drawn at x 60 and 198 on the
                    // same baseline.
                    mark = mark + 14;
                    g2d.drawString(numberOfDays, 36, mark);
                    g2d.drawString(schoolSession, 127, mark);

                    g2d.setFont(defaultFont);
                    fontMetrics = g2d.getFontMetrics();

                    g2d.drawString("days in the", 60, mark);
                    g2d.drawString("school session at a salary of: ", 198, mark);
                    mark = mark + 24;

                    g2d.drawString("STATE BASE SALARY PLUS LOCAL SUPPLEMENTS", 170, mark);
                    mark = mark + 24;

                    g2d.drawString("Supplemental payment for contract buses will be contigent upon the length of the bus and the", 36, mark);
                    g2d.drawString("number of miles traveled will be added to the base pay in accordance with operational rates", 36, mark+12);
                    g2d.drawString("recommended by the State Department of Education and " + schoolBoard + " School Board.", 36, mark+24);
                    mark = mark + 50;

                    g2d.drawString("(a)        Appearer agrees that the salary listed herein shall be subject to any authorized", 45, mark);
                    g2d.drawString("deductions, pursuant to administrative policies of the said " + schoolBoard, 77, mark+12);
                    g2d.drawString("School Board. Should this contract be terminated for any cause whatsoever by the parties", 77, mark+24);
                    g2d.drawString("herein prior to its effective date of termination, then the annual salary payable will be", 77, mark+36);
                    g2d.drawString("proportionate to the time of actual employment of said bus driver.", 77, mark+48);
                    mark = mark + 74;

                    g2d.drawString("(b)        The " + schoolBoard + " School Board reserves the right to remove or transfer said", 45, mark);
                    g2d.drawString("bus driver within the school system when it is to the best interest of said school system,", 77, mark+12);
                    g2d.drawString("or if said bus driver has acquired tenure status in accordance with tenure laws of this", 77, mark+24);
                    g2d.drawString("state, the School Board shall have the right to remove said bus driver in accordance with", 77, mark+36);
                    g2d.drawString("said laws.", 77, mark+48);
                    mark = mark + 74;

                    g2d.drawString("(c)        Appearer, as bus driver, declares that he/she will faithfully and efficiently perform the duties", 45, mark);
                    g2d.drawString("incumbent upon him/her and will observe and abide by the laws of the state, the rules", 77, mark+12);
                    g2d.drawString("and regulations of the State Department of Education, the School Board, the Superintendent", 77, mark+24);
                    g2d.drawString("of Schools, the Supervisor in charge of Transportation and the Principal of the School,", 77, mark+36);
                    g2d.drawString("provided such rules and regulations are within the province of these authorities.", 77, mark+48);
                    mark = mark + 74;

                    g2d.drawString("(d)        Appearer further declares that he/she will personally drive assigned bus and will", 45, mark);
                    g2d.drawString("maintain his/her status as a full time driver.  Failure to drive said bus and abide by the", 77, mark+12);
                    g2d.drawString("Board's resolution in the use of substitute driver shall be grounds for disciplinary action by", 77, mark+24);
                    g2d.drawString("the board.", 77, mark+36);
                    mark = mark + 62;

                    g2d.drawString("(e)        Appearer further states that he/she is in good physical and mental health and has a", 45, mark);
                    g2d.drawString("minimum corrected vision of 20/20 in one eye and 20/40 in the other eye, and possesses", 77, mark+12);
                    g2d.drawString("normal hearing. He/She further agrees to submit to a physical examination prior to the", 77, mark+24);
                    g2d.drawString("beginning of each school session and upon reaching the age of fifty-five (55) will submit", 77, mark+36);
                    g2d.drawString("to such examination on a semi-annual basis, if asked to do so. Failure to maintain the", 77, mark+48);
                    g2d.drawString("minimum physical and mental health standards set by the Board or failure to submit to", 77, mark+60);
                    g2d.drawString("an examination as aforesaid or after a heart attack, or other serious illness will be", 77, mark+72);
                    g2d.drawString("sufficient to terminate driver's contract.", 77, mark+84);
                    mark = mark + 110;

                    g2d.drawString("(f)        Appearer further states that he/she has driven a motor vehicle at least three years or ten", 45, mark);
                    g2d.drawString("thousand (10,000) miles, without any chargeable major accidents or traffic violations.", 77, mark+12);
                    g2d.drawString("Appearer further agrees that upon conviction of any of the following offenses, this contract", 77, mark+24);
                    g2d.drawString("shall be terminated: manslaughter or negligent homicide; driving while under the influence", 77, mark+36);
                    g2d.drawString("of intoxicating liquids or narcotic drugs; hit and run driving; failure to stop and render aid", 77, mark+48);

                    // The footer is drawn at a fixed position on every page, whatever the page's
                    // value of mark.
                    printAdvertisement(g2d);
                }
                catch(Exception ex)
                {
                    System.out.println("An error occurred while printing the Bus Driver Contract, in print() in class Document in class peBusDriverContract!");
                    ex.printStackTrace();
                }
            }

            public void printPage2(Graphics2D g2d, PageFormat pageFormat)
            {
                Font defaultFont = g2d.getFont();
                FontMetrics fontMetrics = g2d.getFontMetrics();
                // Page 2 starts a little lower than page 1 and continues the sentence that clause
                // (f) left unfinished on page 1.
                int mark = 65;

                try
                {
                    // Continuation lines keep the x 77 indent of the clause text on page 1.
                    g2d.drawString("as required by the laws of this state in the event of a motor vehicle accident resulting in", 77, mark);
                    g2d.drawString("death or personal injury of another; three convictions of any moving violations within any", 77, mark+12);
                    g2d.drawString("one year, or at total of six violations within any three consecutive year period or if the", 77, mark+24);
                    g2d.drawString("insurance carrier for the School Board refuses coverage under the policy agreement. (A", 77, mark+36);
                    g2d.drawString("moving violation consists of speeding; violating traffic signs and signals; improper", 77, mark+48);
                    g2d.drawString("passing, turning and lane usage; failure to maintain vehicle control; failure to yield right", 77, mark+60);
                    g2d.drawString("of way; reckless driving; etc.)", 77, mark+72);
                    mark = mark + 100;

                    g2d.drawString("(g)        Appearer, as bus operator, further agrees to abide by the following requirements and", 45, mark);
                    g2d.drawString("responsibilities:", 77, mark+12);
                    mark = mark + 36;

                    g2d.drawString("1.  All school bus drivers must operate their morning bus routes so as to arrive", 77, mark);
                    g2d.drawString("approximately five to ten minutes before bell time after the last school delivery of", 90, mark+12);
                    g2d.drawString("riders is made. The driver must be properly parked at least five minutes prior to", 90, mark+24);
                    g2d.drawString("the dismissal of the first school he departs from in the afternoon.", 90, mark+36);
                    mark = mark + 60;

                    g2d.drawString("2.  Windshield, rear windows, all lights and all school bus identifications must be", 77, mark);
                    g2d.drawString("kept clean, as well as the interior of the school bus.", 90, mark+12);
                    mark = mark + 40;

                    g2d.drawString("3.  Exterior of the school bus must be kept clean as possible depending on weather", 77, mark);
                    g2d.drawString("and road conditions.", 90, mark+12);
                    mark = mark + 40;

                    g2d.drawString("4.  Be willing to drive extra-curricular and co-curricular trips when needed and upon", 77, mark);
                    g2d.drawString("agreement with the principal for compensation or in accordance with", 90, mark+12);
                    g2d.drawString(schoolBoard + " School Board policy.", 90, mark+24);
                    mark = mark + 52;

                    g2d.drawString("5.  School bus liability insurance will be in effect only when transporting students to", 77, mark);
                    g2d.drawString("and from school, to activities approved and designated by the Board, extra-curricular", 90, mark+12);
                    g2d.drawString("and co-curricular activities, and for bus inspections, repairs, and for other reasons", 90, mark+24);
                    g2d.drawString("so designated and approved by the Board.", 90, mark+36);
                    mark = mark + 64;

                    g2d.drawString("(h)        Appearer, as bus operator, hereby agrees to abide by all rules and regulations", 45, mark);
                    g2d.drawString("adopted by the " + schoolBoard + " School Board, and which appear now and", 77, mark+12);
                    g2d.drawString("which shall properly be added to in the future as provide by law.", 77, mark+24);
                    mark = mark + 52;

                    g2d.drawString("The effective date of this contract shall be the opening day of school.", 77, mark);
                    mark = mark + 24;

                    g2d.drawString("THUS DONE AND SIGNED, after due reading of the whole by appearers herein, in the presence of", 36, mark);
                    g2d.drawString("the undersigned witnesses.", 36, mark + 12);
                    mark = mark + 48;

                    g2d.drawString("WITNESSES:", 36, mark);
                    mark = mark + 48;

                    // Signature blocks sit in two columns at x 36 and x 250. Each line's caption
                    // is drawn 12 points below it.
                    g2d.drawString("______________________________", 36, mark);
                    g2d.drawString("______________________________", 250, mark);
                    g2d.drawString(principal, 36, mark+12);
                    // As on page 1, a blank name leaves only the "Bus Driver" caption under the
                    // signature line.
                    if (!name.toString().equals(""))
                    {
                        g2d.drawString(name.toString() + ", Bus Driver", 250, mark+12); //BusDriver Name
                    }
                    else
                    {
                        g2d.drawString("Bus Driver", 250, mark+12); //BusDriver Name
                    }
                    mark = mark + 60;

                    g2d.drawString("______________________________", 36, mark);
                    g2d.drawString("______________________________", 250, mark);
                    g2d.drawString("Supervisor of Transportation", 36, mark+12);
                    g2d.drawString("Superintendent", 250, mark+12);
                    mark = mark + 48;

                    g2d.drawString("Operator's License No.: ___________________", 36, mark);

                    // Adds the footer after the body of page 2.
                    printAdvertisement(g2d);
                }
                catch(Exception ex)
                {
                    System.out.println("An error occurred while printing the Bus Driver Contract, in print() in class Document in class peBusDriverContract!");
                    ex.printStackTrace();
                }
            }

            private void printAdvertisement(Graphics2D g2d)
            {
                Font defaultFont = g2d.getFont();
                FontMetrics fontMetrics = g2d.getFontMetrics();
                // Baseline 750 is just inside the bottom of the clip, which ends at 756.
                int mark = 750;

                // Print the advertisement footer...
                g2d.setPaint(Color.blue);
                g2d.setFont(Font6B);
                fontMetrics = g2d.getFontMetrics();
                // Drawn in small blue text.
                g2d.drawString("  Bus Driver Contract Form by Acmesoft - Software that Empower Educators.", 36, mark);
                // Paint and font are restored so later drawing on the same Graphics is not left
                // blue or tiny.
                g2d.setPaint(Color.black);
                g2d.setFont(defaultFont);
                fontMetrics = g2d.getFontMetrics();
            }
        }
    }
}
