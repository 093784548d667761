/*
 * Collects two file paths (an old PEP file and a new file name) and an OK or Cancel choice.
 * Clicking either text field opens a file chooser that starts in C:/PayrollPEP and copies an
 * approved path into that field. OK or Cancel records the choice in startProgram and disposes the
 * dialog. initComponents builds, sizes, centres and shows the dialog during construction, so with
 * modal true the constructor returns only after the dialog closes. The caller then reads getStart,
 * getFile and getNewFile.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.misc.PamsColors;
import pams.misc.stButton;

public class peFix200SalaryRecordsDialog extends JDialog
{
    public peFix200SalaryRecordsDialog(Frame parent, boolean modal)
    {
        super(parent, modal);
        initComponents();
    }

    private void initComponents()
    {
        mainP = new JPanel();
        titleP = new JPanel();
        jLabel1 = new JLabel();
        jPanel2 = new JPanel();
        fileP = new JPanel();
        jLabel2 = new JLabel();
        newFileLabel = new JLabel();
        fileTextField = new JTextField();
        jPanel4 = new JPanel();
        newFileTextField = new JTextField();
        jPanel5 = new JPanel();
        jPanel6 = new JPanel();
        buttonP = new JPanel();
        okButton = new stButton();
        cancelButton = new stButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setBackground(PamsColors.panelbg);
        // Seven rows and any number of columns; the seven components added below fill the rows in
        // add order: title, spacer, old-file row, spacer, new-file row, spacer, buttons. An eighth
        // add would push the grid into a second column.
        mainP.setLayout(new GridLayout(7, 0));

        // Panels are made transparent so the content pane's PamsColors.panelbg shows through the
        // whole layout.
        mainP.setOpaque(false);
        titleP.setOpaque(false);
        jLabel1.setText("Fix PEP 200 Records");
        titleP.add(jLabel1);

        mainP.add(titleP);

        jPanel2.setOpaque(false);
        mainP.add(jPanel2);

        // A 10-pixel horizontal gap separates the West label from the Center field, and the field
        // takes the remaining width.
        fileP.setLayout(new BorderLayout(10, 0));

        fileP.setOpaque(false);
        jLabel2.setText("Location of Old PEP File");
        fileP.add(jLabel2, "West");

        fileP.add(fileTextField, "Center");

        mainP.add(fileP);

        jPanel4.setOpaque(false);
        mainP.add(jPanel4);

        jPanel5.setOpaque(false);
        jPanel5.setLayout(new BorderLayout(10, 0));

        newFileLabel.setText("New File Name");
        jPanel5.add(newFileLabel, "West");

        jPanel5.add(newFileTextField, "Center");

        mainP.add(jPanel5);

        jPanel6.setOpaque(false);
        mainP.add(jPanel6);

        buttonP.setOpaque(false);
        okButton.setText("OK");
        buttonP.add(okButton);

        cancelButton.setText("Cancel");
        buttonP.add(cancelButton);

        fileTextField.addMouseListener(new MouseAdapter()
                                       {
                                           public void mousePressed(MouseEvent e)
                                           {
                                               // A new chooser is made on every press, and only an
                                               // approved selection is used. If it is cancelled, the
                                               // field keeps whatever text it already had.
                                               JFileChooser jfc = new JFileChooser();
                                               jfc.setCurrentDirectory(new File("C:/PayrollPEP"));
                                               int result = jfc.showOpenDialog(peFix200SalaryRecordsDialog.this);
                                               File file = jfc.getSelectedFile();
                                               if (result == JFileChooser.APPROVE_OPTION && file != null)
                                                   fileTextField.setText(file.toString());
                                           }
                                       });

        // Uses a save dialog, so the chosen path need not exist yet; only the path text is stored
        // here and nothing is written to disk.
        newFileTextField.addMouseListener(new MouseAdapter()
                                          {
                                              public void mousePressed(MouseEvent e)
                                              {
                                                  JFileChooser jfc = new JFileChooser();
                                                  jfc.setCurrentDirectory(new File("C:/PayrollPEP"));
                                                  int result = jfc.showSaveDialog(peFix200SalaryRecordsDialog.this);
                                                  File file = jfc.getSelectedFile();
                                                  if (result == JFileChooser.APPROVE_OPTION && file != null)
                                                      newFileTextField.setText(file.toString());
                                              }
                                          });

        // OK accepts whatever the fields hold, including empty text, and leaves it to the caller
        // to read them through the getters.
        okButton.addActionListener(new ActionListener()
                                   {
                                       public void actionPerformed(ActionEvent e)
                                       {
                                           startProgram = true;
                                           peFix200SalaryRecordsDialog.this.dispose();
                                       }
                                   });

        // Cancel sets the flag explicitly to false before closing, so getStart reports that the
        // run was declined.
        cancelButton.addActionListener(new ActionListener()
                                       {
                                           public void actionPerformed(ActionEvent e)
                                           {
                                               startProgram = false;
                                               peFix200SalaryRecordsDialog.this.dispose();
                                           }
                                       });

        mainP.add(buttonP);

        getContentPane().add(mainP, "Center");

        // Fixed dialog size in pixels, used for both setSize and the centring maths below.
        int height = 300;
        int width = 400;

        // center the dialog on the screen
        int swidth = (int)java.awt.Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        int sheight = (int)java.awt.Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        setSize(width, height);
        // On a 1920x1080 screen this places the top-left corner at ((1920-400)/2, (1080-300)/2) =
        // (760, 390).
        setLocation((swidth - width) / 2, (sheight - height) / 2);
        // Showing the dialog is the final step of construction. For a modal dialog this call
        // blocks until OK, Cancel or the close box disposes it.
        show();
    }

    /**
     * Returns the field's raw text, either typed or filled in from the chooser; it is read after
     * the dialog has closed.
     */
    public String getFile()
    {
        String text = fileTextField.getText();
        return text;
    }

    public String getNewFile()
    {
        String text = newFileTextField.getText();
        return text;
    }

    /**
     * True only when OK was pressed; Cancel or the window's close box both leave it false.
     */
    public boolean getStart()
    {
        return startProgram;
    }

    /**
     * Starts the dialog as modal on a throwaway frame for a standalone run.
     */
    public static void main(String args[])
    {
        new peFix200SalaryRecordsDialog(new JFrame(), true).show();
    }

    private stButton cancelButton;
    private stButton okButton;
    private JTextField newFileTextField;
    private JPanel jPanel6;
    private JPanel jPanel5;
    private JPanel jPanel4;
    private JPanel jPanel2;
    private JLabel newFileLabel;
    private JTextField fileTextField;
    private JLabel jLabel2;
    private JLabel jLabel1;
    private JPanel titleP;
    private JPanel fileP;
    private JPanel buttonP;
    private JPanel mainP;
    /**
     * Starts false, so closing the window without pressing a button counts as cancelling.
     */
    private boolean startProgram = false;
}
