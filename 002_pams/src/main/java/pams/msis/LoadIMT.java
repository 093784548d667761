/*
 * Lets the user name an XML file and writes the state IDs found in it into the student table. The
 * OK button starts a worker thread that opens the error log `loadimterr.txt`, then scans the file
 * line by line. A line holding `<UID>`…`</UID>` gives a student number, and the next line must
 * hold `<MSISID>`…`</MSISID>`. Each such pair becomes one UPDATE on `stu0001`, run through the
 * connection behind the `Statement` passed in. Problems go to the error log, so `ps` must be
 * opened before reading starts, and a small progress dialog counts the records.
 */
package pams.msis;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintStream;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 *  Load IMT XML file
 */
public class LoadIMT extends JDialog implements Runnable {

    public LoadIMT(java.awt.Frame parent, boolean modal, Statement stm) {
        super(parent, modal);
        stmt = stm;
        tk = Toolkit.getDefaultToolkit();
        ScreenHeight = tk.getScreenSize().getHeight();
        ScreenWidth = tk.getScreenSize().getWidth();
        initComponents();
        // Centers the 500x100 dialog; on a 1920x1080 screen x = (1920-500)/2 = 710 and y =
        // (1080-100)/2 = 490.
        this.setBounds(((int)ScreenWidth - 500)/2, ((int)ScreenHeight - 100)/2, 500, 100);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();
        jbtnOK = new javax.swing.JButton();
        jPanel2 = new javax.swing.JPanel();
        jtxtfldFilename = new javax.swing.JTextField();
        jlblFilename = new javax.swing.JLabel();

        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });

        jbtnOK.setText("jButton2");
        // This later call replaces the caption set just above, so the button shows "OK".
        jbtnOK.setLabel("OK");
        jbtnOK.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnOKActionPerformed(evt);
            }
        });

        jPanel1.add(jbtnOK);

        jPanel1.setBackground (moss);
        // "South" is the string value of `BorderLayout.SOUTH`, so the button panel sits below the
        // filename field.
        getContentPane().add(jPanel1, "South");

        jPanel2.setLayout(new java.awt.GridLayout(1, 1));

        jPanel2.add(jtxtfldFilename);

        jPanel2.setBackground (moss);
        getContentPane().add(jPanel2, BorderLayout.CENTER);

        jlblFilename.setText("Enter file name of xml load file, i.e. S_6200_01000525200_IMT.xml: ");
        jlblFilename.setForeground (Color.black);

        getContentPane().setBackground (moss);
        getContentPane().add(jlblFilename, "North");

        }

    /**
     * Creates or truncates `loadimterr.txt` in the working directory; on failure only a console
     * message is printed and `ps` is left as it was.
     */
    private void openErrFile(){
        FileOutputStream fos;
        try {
            fos = new FileOutputStream("loadimterr.txt");
            ps = new PrintStream(fos);
        }
        catch(Exception e) {
           System.out.println("Could not open error file: " + e);
        }
    }

    private void readFile(String file){

        FileReader fr = null;
        BufferedReader in = null;
        int lastRead = 0;
        int numrec = 0;

        try {
            fr=new FileReader(file);
            in = new BufferedReader(fr);
        }
        catch(Exception e) {
            String message = new String("Exception: " + e.getMessage());
            JOptionPane.showMessageDialog(null, message,"Error", JOptionPane.ERROR_MESSAGE);
            // The file could not be opened, so no record is read and no summary line is written.
            ps.println("Error Reading File: " + e);
            return;
        }
        String sRead, sStateID, userID, stateID;
        int bindex, eindex;
        // The dialog is non-modal, so the loop below keeps running while it shows the count,
        // starting at 0.
        showProcessingMsg(numrec);
        while (true){
          try {
              sRead = in.readLine();
              if (sRead == null)
                  break;
              // Only lines containing `<UID>` start a record; all other lines are skipped without
              // any log entry.
              bindex = sRead.indexOf("<UID>");
              stateID = "";
              userID = "";
              if (bindex > -1) {
                  eindex = sRead.indexOf("</UID>");
                  if (eindex == -1) {
                      ps.println("Missing state ID for sidno = " + userID);
                      continue;
                  }
                  // The offset 5 is the length of `<UID>`; for "  <UID>123</UID>" bindex is 2, so
                  // the substring runs from 7 to the closing tag and gives "123".
                  userID = sRead.substring(bindex + 5, eindex);
                  System.out.println("userID=" + userID + "|");
                  // the state ID is expected on the line after the user ID
                  sStateID = in.readLine();
                  bindex = sStateID.indexOf("<MSISID>");
                  if (bindex > -1) {
                      eindex = sStateID.indexOf("</MSISID>");
                      if (eindex == -1) {
                          ps.println("Missing state ID for sidno = " + userID);
                          continue;
                      }
                      // The offset 8 is the length of `<MSISID>`, so only the text between the
                      // tags is kept.
                      stateID = sStateID.substring(bindex + 8, eindex);
                      // The count goes up before the update runs, so a pair whose student number
                      // matches no row is still counted as processed.
                      numrec++;
                      updateProcessingMsg(numrec);
                      System.out.println("stateID=" + stateID + "|");
                      updateRec(userID, stateID);
                  } else {
                      ps.println("Missing state ID for sidno = " + userID);
                      continue;
                  }
              }
          }catch(Exception e) {
              String message = new String("Exception: " + e.getMessage());
              JOptionPane.showMessageDialog(null, message,"Error", JOptionPane.ERROR_MESSAGE);
              ps.println("Error Reading File: " + e);
              return;
          }

        }
        ps.println("Processed " + numrec + " records");
        System.out.println("Processed " + numrec + " records");
    }

    private void updateRec(String userID, String stateID) {
        try {
          String update = "UPDATE stu0001 " +
                      "SET ststateid = ? " +
                      "WHERE stsidno = ?";
          // A new statement is prepared for each record and closed right after it runs.
          PreparedStatement pstmt = stmt.getConnection().prepareStatement(update);
          pstmt.setString(1, stateID);
          pstmt.setString(2, userID);
          int numRecsUpdated = pstmt.executeUpdate();
          pstmt.close();
          // Zero rows means no student has that `stsidno`; this is logged only, while an
          // `SQLException` is shown in a dialog and not logged.
          if (numRecsUpdated == 0) {
              ps.println("Could not find sidno = " + userID);
          }
        } catch(SQLException e) {
            String message = new String("Exception : " + e);
            JOptionPane.showMessageDialog(null, message,"Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Each call stores a new worker thread in `t`; the thread runs `run()` and from there
     * `processRecords()`.
     */
    public void start() {
        System.out.println("hit start, t = " + t);
          t = new Thread(this);
          t.start();
    }

    /**
     * Clears only the stored reference; nothing in the worker reads `t`, so the running load
     * continues.
     */
    public void stop() {
    System.out.println("hit stop");
        t = null;
    }

    public void run() {
        System.out.println("in run t= " + t);
        processRecords();
    }

    /**
     * The progress dialog is owned by this dialog and centered at 300x75, the same way the
     * constructor centers the main dialog.
     */
    private void showProcessingMsg(int recs) {
        processDialog = new JDialog(this, "Message", false);
        processPanel = new JPanel(new BorderLayout());
        processLabel = new JLabel("Processing record " + recs);
        processPanel.add(processLabel,BorderLayout.CENTER);
        processDialog.getContentPane().add(processPanel);
        processDialog.setResizable(false);
        processDialog.setBounds(((int)ScreenWidth - 300)/2, ((int)ScreenHeight - 75)/2, 300, 75);
        processDialog.setVisible(true);
    }

    /**
     * Called from the worker thread for every matched pair and changes only the label text.
     */
    private void updateProcessingMsg(int recs) {
        processLabel.setText("Processing record " + recs);
        repaint();
    }

    private void jbtnOKActionPerformed(java.awt.event.ActionEvent evt) {
        setVisible(false);
        // The filename is stored before `start()`, so the worker thread reads the trimmed value.
        filename = jtxtfldFilename.getText();
        if (filename != null) {
            filename = filename.trim();
        }
        start();
        System.out.println(filename);
        dispose();
    }

    /**
     * The error log must open first, because `readFile` and `updateRec` write to `ps`.
     */
    private void processRecords () {
        openErrFile();
        System.out.println("opened error");
        readFile(filename);
        System.out.println("read file");
        // The dialog exists only if the input file opened, since `showProcessingMsg` runs after
        // that point.
        if (processDialog != null) {
            processDialog.dispose();
        }
	}

    /** Closes the dialog */
    private void closeDialog(java.awt.event.WindowEvent evt) {
        // Closing the window this way disposes the dialog without starting a load.
        setVisible (false);
        dispose ();
    }

    private Color moss = new Color (102,153,153); //grey-green
    private double ScreenHeight;
    private double ScreenWidth;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JButton jbtnOK;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JTextField jtxtfldFilename;
    private javax.swing.JLabel jlblFilename;
    private javax.swing.JButton cancelB;
    /**
     * Stays null when the input file cannot be opened; `processRecords` checks for this before
     * disposing it.
     */
    private JDialog processDialog = null;
    private JPanel processPanel;
    private JLabel processLabel;
    private PrintStream ps;
    private Statement stmt;
    private Thread t;
    private Toolkit tk;
    private String filename;

}
