/*
 * Shows a modal dialog describing a caught exception together with program, Java runtime,
 * operating system, user and host details, and lets the user print the text, email it or close.
 * The constructor builds the report from the stack trace, prefills the sender from a local file
 * and the mail server from the sponsor table, then shows the dialog, which blocks until it is
 * closed. Closing by button or close box goes through cancel, which writes the report to an .err
 * file under the user's home before disposing. Email first saves the sender address for next time.
 */
package pams.misc;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

import pams.grades.grPrintUtilities;

import resource.ResourceManager;

/**
Base Error/Exception Reporting Class.
Provides the ability to report errors to support via an Email
facility.
**/
public class PAMSErrorReporter
   extends JDialog
   implements ActionListener {
         
   private ResourceManager rm = new ResourceManager();
   /**
    * The dialog actually shown; this object extends JDialog but serves as listener and holder of
    * state.
    */
   final JDialog d;
   final String title = "An exception has occurred - Please tell JPAMS about this problem."; 
   private miscButton
      closeB = new miscButton("Close"),
      sendB = new miscButton("Email"),
      printB = new miscButton("Print");

   private final Color
      YELLOW = new Color(250, 251, 206),
      GREEN = new Color(139, 229, 184),
      BLACK = new Color(  0,   0,   0);
   private JTextArea message;
   private String m_sHostName = "";
   private String
      fromLabel = "From:               ",
      toLabel = "To:                    ",
      smtpLabel = "SMTP Server:";
   /**
    * Set by the constructor to Exception Occurred At followed by district and school identifiers
    * joined with no separator.
    */
   private String subjectLine = "";
   private String
      defaultFromEmail = "Enter a valid email address",
      defaultSMTPServer = "Enter a valid SMTP Server Address";
   JPanel main = new JPanel(),
      stage = new JPanel(),
      buttonPanel = new JPanel(),
      instructionPanel = new JPanel(),
      errorPanel = new JPanel();
   JLabel
      imageLabel = new JLabel(),
      gearsLabel = new JLabel();
   JTextField
      fromTextField,
      toTextField,
      smtpTextField;
   /**
    * Context copied in by the constructor; sourceName also names the .err file, and schoolSite and
    * schoolYear filter the mail server lookup.
    */
   String
     sourceName = "",
     districtSite = "",
     schoolSite = "",
     schoolYear = "";

      /**Constructor.
         Shows the UI dialog to permit the user to report the error.
      @param parent JFrame or JDialog of the calling method
      @param districtSite District identifier.
      @param schoolSite School identifier.
      @param schoolYear The current school year.
      @param programName Name (and revision, if applicable), of the current program.
      @param sourceName The source (method, class, etc) where the error occurred.
      @param programVersion Version of the program, if no revision field.
      @param ex The Exception object thrown by the module
    */
   public PAMSErrorReporter(
      Object parent,
      String districtSite,
      String schoolSite,
      String schoolYear,
      String programName,
      String sourceName,
      String programVersion,
      Exception ex) {
      super();
      this.sourceName = sourceName;
      this.districtSite = districtSite;
      this.schoolSite = schoolSite;
      this.schoolYear = schoolYear;
      this.subjectLine =
         "Exception Occurred At " + districtSite + schoolSite;
      // The owner decides which window the modal dialog blocks; any other parent, null included,
      // gets a fresh hidden JFrame as owner.
      if (parent instanceof JFrame)
         d = new JDialog((JFrame) parent, title, true);
      else if (parent instanceof JDialog)
         d = new JDialog((JDialog) parent, title, true);
      else
         d = new JDialog(new JFrame(), title, true);
      // Window events are enabled on this instance, but the visible window is d, so a listener on d
      // handles its close box.
      enableEvents(AWTEvent.WINDOW_EVENT_MASK); //Listen for type window to handle closebox properly
      // Routes the close box of d through cancel so the report file is written on that path too.
      d.addWindowListener(new WindowAdapter() {
         public void windowClosing(WindowEvent e) {
            cancel();
         }
      });

      imageLabel.setIcon(
         new ImageIcon(
            rm.getClass().getResource("/images/BelbetecLogo.gif")));
      gearsLabel.setIcon(
         new ImageIcon(rm.getClass().getResource("/images/gears.gif")));
      main.setLayout(new BorderLayout());
      stage.setLayout(new BorderLayout());
      buttonPanel.setLayout(new FlowLayout());
      buttonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
      buttonPanel.setBackground(YELLOW);
      buttonPanel.add(sendB, null);
      buttonPanel.add(printB, null);
      buttonPanel.add(closeB, null);

      instructionPanel.setLayout(new FlowLayout());
      instructionPanel.setBorder(
         BorderFactory.createEmptyBorder(10,10,10,10));
      instructionPanel.setBackground(Color.white);
      instructionPanel.setPreferredSize(new Dimension(256, 320));
      instructionPanel.add(imageLabel, null);
      instructionPanel.add(gearsLabel, null);
      instructionPanel.add(
         new JLabel(
            "<html><P>You can choose to have software<P>exceptions reported to JPAMS to help<P>us improve this and future products.</html>"));
      stage.add(instructionPanel, BorderLayout.WEST);

      String
         iNetAddress = "";
      // A failed host lookup leaves the IP line empty rather than stopping the report.
      try {
         iNetAddress = InetAddress.getLocalHost().toString();
      } catch (Exception e) {
         // do nothing
      }

      String
         exception = "";
      StringWriter
         sw = new StringWriter();
      PrintWriter
         p = new PrintWriter(sw);

      // The whole stack trace is captured as text through a StringWriter so it can be shown,
      // printed and mailed.
      ex.printStackTrace(p);
      exception = sw.getBuffer().toString();
      // A system property not defined on the running JVM, such as sun.cpu.isalist on some
      // runtimes, appears as the word null.
      String msg =
         programName + " v." + programVersion + "\tSource: " + sourceName + "\r\n"
            + "Java Version: " + System.getProperty("java.version") + "\r\n"
            + "Virtual Machine: "
            + System.getProperty("java.vm.name")
            + " v." + System.getProperty("java.vm.version") + "\r\n"
            + "User Name: " + System.getProperty("user.name") + "\r\n"
            + "User Directory: "+ System.getProperty("user.dir") + "\r\n"
            + "Operating System: "
            + System.getProperty("os.name")
            + " v." + System.getProperty("os.version") + "\r\n"
            + "CPU: " + System.getProperty("sun.cpu.isalist") + "\r\n"
            + "IP: " + iNetAddress + "\r\n \r\n"
            + "EXCEPTION:\r\n" + exception;
      message = new JTextArea(msg);
      JScrollPane scroll = new JScrollPane(message);
      scroll.setPreferredSize(new Dimension(450, 300));
      errorPanel.setLayout(new BorderLayout());
      errorPanel.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
      errorPanel.setBackground(GREEN);
      JPanel topError = new JPanel();
      topError.setLayout(new BoxLayout(topError, BoxLayout.Y_AXIS));
      topError.setBackground(GREEN);
      // Each field is added to topError as a label and field row; the To field is made read-only
      // so reports always go to the same support address.
      fromTextField =
         createLabeledTextField(fromLabel, "", 15, topError);
      topError.add(Box.createVerticalStrut(5));
      toTextField =
         createLabeledTextField(
            toLabel,
            "support@helpdesk.example",
            15,
            topError);
      toTextField.setEditable(false);
      topError.add(Box.createVerticalStrut(5));
      smtpTextField =
         createLabeledTextField(smtpLabel, "", 15, topError);
      topError.add(Box.createVerticalStrut(5));
      // Must run after the three fields exist, since it fills the From and SMTP fields.
      loadFields();
      errorPanel.add(topError, BorderLayout.NORTH);
      errorPanel.add(scroll, BorderLayout.CENTER);
      stage.add(errorPanel, BorderLayout.CENTER);
      main.add(buttonPanel, BorderLayout.SOUTH);
      main.add(stage, BorderLayout.NORTH);
      d.getContentPane().add(main);
      d.pack();
      d.setLocation(150, 150);

      //Handle buttons

      sendB.addActionListener(this);
      printB.addActionListener(this);
      closeB.addActionListener(this);
      // Because d is modal, show blocks until the dialog is disposed, which is why the button
      // listeners are attached before it.
      d.show();
   }

   /**
    * Adds a horizontal box with a black label and a text field of the given column width to
    * parent, returning the field so the caller can read it later.
    */
   private
   JTextField createLabeledTextField(
      String labelName,
      String defaultValue,
      int size,
      Container parent) {
      Box box = new Box(BoxLayout.X_AXIS);
      JLabel tmp = new JLabel(labelName);
      tmp.setForeground(BLACK);
      box.add(tmp);
      JTextField textField = new JTextField(defaultValue, size);
      box.add(textField);
      parent.add(box);
      return textField;
   }

   /**
    * The From address is the first line of errorEmail.doc in the working directory; if the file
    * cannot be read, the hint text is shown in blue instead.
    */
   private
   void loadFields() {
      try {
         BufferedReader in =
            new BufferedReader(new FileReader("errorEmail.doc"));
         String r = in.readLine();
         fromTextField.setText(r);
         in.close();
      } catch (Exception e) {
         fromTextField.setText(defaultFromEmail);
         fromTextField.setForeground(Color.blue);
      }
      PreparedStatement
         pstmt;
      String
         www = defaultSMTPServer;
      // The mail server comes from spwwwurl of the first sponsor row for this year whose school is
      // this school, 700 or empty, in ascending spschool order; any SQLException keeps the hint
      // text.
      try {
         DataLink
            dLink = new DataLink(PAMSFrame.getConnection());
         pstmt =
            dLink.prepareStatement(
               "SELECT spwwwurl, spschool FROM sponsor WHERE (spschool = ? OR spschool = '700' OR spschool = '') AND spyear = ? ORDER BY spschool",
               false);
         pstmt.setString(1, schoolSite);
         pstmt.setString(2, schoolYear);
         ResultSet
            rs = pstmt.executeQuery();
         if (rs.first()) {
            www =
               rs.getString("spwwwurl") != null ? rs.getString("spwwwurl").trim() : defaultSMTPServer;
         }
         rs.close();
         rs = null;
         pstmt.close();
         pstmt = null;
      } catch (SQLException sqle) {
         www = defaultSMTPServer;
      }
      // A blank stored value also falls back to the hint text.
      www = www.length() > 0 ? www : defaultSMTPServer;
      smtpTextField.setText(www);
   }

   /**
    * Overwrites errorEmail.doc with the From text and a newline, the single line loadFields reads
    * back; write errors are ignored.
    */
   private
   void saveFields() {
      try {
         DataOutputStream
            out =
               new DataOutputStream(
                  new FileOutputStream("errorEmail.doc"));
         out.writeBytes(fromTextField.getText() + "\n");
         out.close();
      } catch (Exception ie) {
         //Do nothing
      }
   }

   /**
    * Writes From, To, SMTP, subject and message lines to <home>/jpams/<sourceName>.err, with
    * backslashes in the home path turned into forward slashes; if the file cannot be created, for
    * example because the jpams folder is missing, it prints the path and returns without writing.
    */
   private
   void writeToFile(){
      FileWriter
         fw = null;
      BufferedWriter
         bw = null;

    String path = System.getProperty("user.home");

    try{
        path = path.replace('\\', '/');
        String filename = path + "/jpams/" + sourceName + ".err";
      System.out.println(filename);

       fw = new FileWriter(filename);
     }
    catch(IOException e) {
        System.out.println("Cannot create file ");
        System.out.println(path + "/jpams/" + sourceName + ".err");
        e.printStackTrace();
    }
    if (fw == null)
        return;
    bw = new BufferedWriter(fw);
    try
    {
        bw.write("FROM: " + fromTextField.getText());
        bw.newLine();
        bw.write("TO: " + toTextField.getText());
        bw.newLine();
        bw.write("SMTP: " + smtpTextField.getText());
        bw.newLine();
        bw.write("SUBJECT: " + this.subjectLine);
        bw.newLine();
        bw.write("MESSAGE: " + message.getText());
        bw.newLine();
        bw.flush();
    }
    catch (IOException e)
    {
      System.out.println("IO Exception");
    }
  }

   /**
    * Closing this instance also runs cancel before the normal window handling.
    */
   protected
   void processWindowEvent(WindowEvent e) {
      if (e.getID() == WindowEvent.WINDOW_CLOSING)
         cancel();
      super.processWindowEvent(e);
   }

   /**
    * Every close path ends here, so each dismissed report leaves an .err file behind before d is
    * released.
    */
   void cancel() {
      this.writeToFile();
      d.dispose();
   }

   /**
    * Buttons are told apart by source identity, since all three share this listener.
    */
   public
   void actionPerformed(ActionEvent e) {
      if (e.getSource() == closeB)
         cancel();
      else if (e.getSource() == printB) {
			// grPrintUtilities is constructed with the text area and then asked to print it
			// through its static method.
			new grPrintUtilities(message);
			grPrintUtilities.printComponent(message);
      }
      else if (e.getSource() == sendB) {
         // Saves the sender first so the next report starts with it, then hands the text, subject,
         // addresses and server to msEmail.
         saveFields();
         new msEmail(
            message.getText(),
            subjectLine,
            fromTextField.getText(),
            toTextField.getText(),
            smtpTextField.getText());
      }
   }
}
