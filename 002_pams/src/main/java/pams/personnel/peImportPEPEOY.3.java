package pams.personnel;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import pams.misc.ComboMenuBar;
import pams.misc.PamsColors;
import pams.misc.miscPrintJasperReport;
import pams.ui.UIButton;

/**
 *  Window that shows the records read from a PEP file in a table.
 *  <p>
 *  Buttons on the window:
 *  1) Setup: shows the setup dialog
 *  2) Hide / unhide columns menu
 *  3) Errors: shows the error messages collected while processing, if there are any
 *  4) Print: prints the table
 *  5) Quit: closes the window
 */
public class peImportPEPEOY extends JFrame {

    private ComboMenuBar hideColBTN;		// drop down menu (ComboMenuBar) with the hide/unhide feature
    private JFrame jframeMsgs;				// window that shows the error messages
    private JMenu columnsMenu;				// menu of columns used by the hide/unhide button
    private JPanel buttonPanel;				// panel holding all buttons
    private JTable dataTable;				// table that shows the processed file lines
    private MessagesDialog myErrorDialog; 	// dialog with the error messages
    private String PEPFile;		/* filename of the current PEP file */
    private String schoolYr;				// year shown on the printed report
    private Thread qt;						// print is ignored while this thread is running

    private Vector errorV;					// every line that prompts an error gets added to this Vector
    // and is shown via the 'Errors' button

    private JDialog setupBoxDialog;			// dialog shown by the 'Setup' button

    /**
     *	creates a "button panel" using the all of the buttons and their listeners for each
     */
    private void createButtonPanel() {
        // FlowLayout places the buttons left to right in the order they are added, so the order of
        // the add calls below is the order on screen.
        buttonPanel = new JPanel(new FlowLayout());
        buttonPanel.setBackground(PamsColors.panelbg);

        //******************************************** SETUP BUTTON ********************************************

        // shows the setup dialog
        UIButton setupBTN = new UIButton("Setup");
        setupBTN.setBackground(PamsColors.panelbg);
        setupBTN.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent anEvent) {

                // setupBoxDialog must already be built before this button is clicked, or this call
                // fails on a null reference.
                setupBoxDialog.setVisible(true);
            }
        });
        buttonPanel.add(setupBTN);

        //******************************************** HIDE / UNHIDE COLUMN MENU ********************************************

        // lets people 'hide' the columns
        createMenus(dataTable);
        // createMenus must run first, because it builds columnsMenu from dataTable's columns;
        // ComboMenuBar wraps whatever columnsMenu holds at this point.
        hideColBTN = new ComboMenuBar(columnsMenu);
        buttonPanel.add(hideColBTN);

        //******************************************** ERROR BUTTON (pop msgs dialog) AND LISTENER ********************************************

        // shows the error messages if there are any
        UIButton errorBTN = new UIButton("Errors");
        errorBTN.setBackground(PamsColors.panelbg);
        errorBTN.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent anEvent) {
                // The size of errorV decides which window appears: any collected error line opens
                // the messages window, and an empty Vector shows an information box instead.
                if(errorV.size() > 0){		// only if errors exist
                    myErrorDialog = new MessagesDialog();
                    jframeMsgs.setVisible(true);
                }
                else	// no errors to display
                    JOptionPane.showMessageDialog(null, "No Errors were found to display!", "No messages", JOptionPane.INFORMATION_MESSAGE);
            }
        });
        buttonPanel.add(errorBTN);

        //******************************************** PRINT TABLE BUTTON & LISTENER ********************************************

        // prints out the table
        UIButton printBTN = new UIButton("Print");
        printBTN.setBackground(PamsColors.panelbg);
        printBTN.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent anEvent) {
                // Printing runs only when no print thread exists or the last one has finished, so
                // a second click during a running print does nothing.
                if(qt==null || qt.isAlive() == false){
                    // An empty table shows an error box and returns before any report is built.
                    if (dataTable.getRowCount() <= 0){
                        JOptionPane.showMessageDialog(null, "No Records were found to print!", "No Records To Print", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                    boolean success = true;         // false when no rows are selected
                    int selectedRows[] = dataTable.getSelectedRows();
                    if (selectedRows.length == 0){
                        success = false;
                    }
                    String title = "Import PEP File Results";
                    String headerL1 = "Year: " + schoolYr;
                    String headerR1 = "";
                    String headerL2 = "";
                    String headerR2 = "";
                    // The report header names the PEP file and the year, both taken from the
                    // fields at the moment Print is clicked.
                    String headerL3 = "PEP File: " + PEPFile;
                    String headerR3 = "";
                    // The report footer carries the version string, so a printout shows which
                    // build of this window produced it.
                    String footerL = getVersion();
                    String footerR = "" ;
                    new miscPrintJasperReport(dataTable, 1, title, " ", headerL2, headerL3, footerL, headerL1, headerR1, headerR2, headerR3, footerR, 8,8);
                }
            }
        });
        buttonPanel.add(printBTN);

        //******************************************** QUIT PANEL ********************************************

        UIButton closeBTN = new UIButton("Quit");
        closeBTN.setBackground(PamsColors.panelbg);
        closeBTN.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent anEvent) {
                // closeAction runs before dispose so its work is done while the frame still
                // exists.
                closeAction();
                dispose();
            }
        });
        buttonPanel.add(closeBTN);
    }

    /***************
     * Returns the version string for the program
     * @return String Version
     */
    private String getVersion(){
        // This string is fixed here and has to be edited by hand for each new build.
        return (new String("v11.19.16.1 QRS   peImportPEPEOY.java"));
    }

}
