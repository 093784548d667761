/*
 * Offers a one-time runtime upgrade: when the running Java version sorts below "1.6", a dialog
 * asks the user to download and install the newer runtime. The Download button looks up a base
 * location in the updatejpams table and opens the installer from there, either through
 * BrowserLauncher or, on "Windows 98", through a "start" shell command. The Next button checks
 * fixed install folders for java.exe. If one exists, it rewrites the launcher properties file to
 * point at that runtime's javaw.exe and then ends the program. The os field links the steps:
 * isNewJava fills it during construction, and the download handler reads it later.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**This class is used to download and install the new java runtime
 *
 */
public class JPamsJavaUpdate implements ActionListener {

    /**
     * Stays null unless initDialog runs, so the button handlers depend on the dialog having been
     * built.
     */
    JDialog jd = null;
    miscButton cancelB = new miscButton ("Cancel",
                                     "Cancel the download process",
                                     75,27,
                                     "images/bluebutton.jpg",
                                     "images/bluebuttondown.jpg"
                                     );
    miscButton downloadB = new miscButton ("Download",
                                           "Download Java 1.6",
                                           150,27,
                                           "images/bluebutton.jpg",
                                           "images/bluebuttondown.jpg"
                                           );
    miscButton nextB = new miscButton ("Next",
                                       "Click to Proceed to Java 1.6 Installation",
                                       75,27,
                                       "images/bluebutton.jpg",
                                       "images/bluebuttondown.jpg"
                                       );

    JFrame parent = null;
    String schoolS = "";
    String districtS = "";
    /**
     * Installer file name that getDownloadLocation appends to the host part of the stored
     * location.
     */
    String javafile = "jre-6-windows-i586.exe";
    /**
     * Filled in by isNewJava during construction and compared against "Windows 98" when Download
     * is clicked.
     */
    String os = "";
    PamsUtilities pamsu = new PamsUtilities(null);

    public JPamsJavaUpdate(JFrame parentFrame) {

        parent = parentFrame;
        // The dialog is built only for older runtimes, so on a current runtime constructing this
        // object has no visible effect.
        boolean newJava = isNewJava();
        if (newJava == false)
            initDialog();

    }

    private void initDialog () {

        // JDialog(Frame) makes a non-modal dialog, so show() at the end returns right away and the
        // constructor finishes while the dialog stays open.
        jd = new JDialog(parent);
        Container jdcon = jd.getContentPane();
        jdcon.setBackground(PamsColors.gold);
        jd.setBackground(PamsColors.gold);

        jd.setSize(520,300);
        jd.setLocation(140,150);
        String message =  "The new Java 1.6 runtime will be required starting January 15,2007. \n" +
                          "This update will provide enchanced XML capabilities for future Web enhancements\n\n" +
                          "You can install the new runtime now by following these instructions. \n\n" +
                          "1.  Click the Download button\n" +
                          "2.  Run/Open the Java 6 install program\n" +
                          "3.  When Java 6 is installed click the Next Button\n" +
                          "4.  JPams will shutdown\n" +
                          "5.  Restart JPAMS.  You are done";

        jd.setTitle("Java Update v. 12.20.07.13 RM");
        JTextArea jta = new JTextArea (message);
        jta.setBackground(PamsColors.red);
        jta.setForeground(Color.black);

        cancelB.addActionListener(this);
        downloadB.addActionListener(this);
        nextB.addActionListener(this);

        JPanel mainP = new JPanel(new BorderLayout());
        mainP.add(jta,BorderLayout.CENTER);

        jdcon.setLayout(new BorderLayout());
        jdcon.add(mainP,BorderLayout.CENTER);


        // A nested BorderLayout keeps Cancel on the left edge and groups Download and Next on the
        // right edge.
        JPanel buttonP = new JPanel(new BorderLayout());
        JPanel buttonPW = new JPanel();
        JPanel buttonPE = new JPanel();
        buttonPW.add(cancelB);
        buttonPE.add(downloadB);
        buttonPE.add(nextB);
        buttonP.add(buttonPW,BorderLayout.WEST);
        buttonP.add(buttonPE,BorderLayout.EAST);

        jdcon.add(buttonP,BorderLayout.SOUTH);
        jd.show();

    }



    private boolean isNewJava () {

        boolean newJava = false;
        // The java.version property is read, null is turned into an empty string, and the result
        // is trimmed so compareTo always has a string to work on.
        String version = System.getProperty("java.version");
        os = System.getProperty("os.name");

        if (version == null)
            version = "";
        version = version.trim();

        System.out.println("os version   = " + os);
        System.out.println("java version = " + version);

        // The check is a plain string comparison. "1.6.0_01" starts with "1.6" and is longer, so
        // it compares greater and passes. "1.5.0_06" differs at its third character ('5' is less
        // than '6'), so it compares less and fails.
        if (version.compareTo("1.6") >= 0)
            newJava = true;

        return newJava;
    }

    @Override
    public void actionPerformed (ActionEvent e) {
        // The three checks are separate ifs matched against the event source, and each button
        // matches exactly one of them.
        if (e.getSource().equals(cancelB)) {
            System.out.println(jd.getBounds());
            jd.dispose();
        }
        if (e.getSource().equals(downloadB)) {
            String url = getDownloadLocation();
            if (!os.equals("Windows 98")) {
                OpenURL(url);
            } else {
                // On this OS branch, the shell's start command opens the URL instead of
                // BrowserLauncher.
                String cmd = "start " + url + "";
                System.out.println("command = " + cmd);
                try {
                Runtime rt = Runtime.getRuntime();
                Process proc = rt.exec(cmd);
                // any error message?
                StreamGobbler errorGobbler = new
                    StreamGobbler(proc.getErrorStream(), "ERROR");

                // any output?
                StreamGobbler outputGobbler = new
                    StreamGobbler(proc.getInputStream(), "OUTPUT");

                // kick them off
                errorGobbler.start();
                // Both of the child's output streams are read on their own threads, so a full pipe
                // buffer cannot stall the child while waitFor blocks this thread.
                outputGobbler.start();
                // wait for the command and report its exit value
                int exitVal = proc.waitFor();
                System.out.println(exitVal);
                } catch (Exception cmde) {
                    cmde.printStackTrace();
                }
            }
        }
        if (e.getSource().equals(nextB)) {
            boolean javainstalled = false;

            // An empty string means neither known install folder was found. Any other value is the
            // folder name that updateProperties matches on.
            String javaversion = checkForJava1_6();
            if (!javaversion.equals(""))
                javainstalled = true;

            if (javainstalled == true) {
                // The order is: close the dialog, rewrite the properties, then exitJPams, which
                // calls System.exit. Nothing placed after this point would run.
                jd.dispose();
                updateProperties(javaversion);
                exitJPams();
            } else {
               JOptionPane.showMessageDialog(jd,
                  "Java 1.6 is not yet installed on this workstation.\n " +
                  "You must click the download button first and \n" +
                  "install Java 1.6 before you finish the installation. ",
                   "ERROR",
                   JOptionPane.ERROR_MESSAGE);

            }
        }

    }

    private String checkForJava1_6 () {

        boolean javainstalled = false;
        String javaversion = "";

        // Only the two folder names below are checked, and the first one found wins. Any other 1.6
        // update folder returns "".
        File file = new File("c:/program files/java/jre1.6.0/bin/java.exe");
        if (file.exists()) {
            javainstalled = true;
            javaversion = "jre1.6.0";
        } else {
          file = new File("c:/program files/java/jre1.6.0_01/bin/java.exe");
          if (file.exists()) {
             javainstalled = true;
             javaversion = "jre1.6.0_01";
          }
        }

        System.out.println("java 1.6 installed = " + javainstalled);
       return javaversion;
    }


    private String getDownloadLocation () {

        String url = "";
        System.out.println ("in getDownloadLocation()");
        try {
            java.sql.ResultSet rs;
            // schoolS starts out empty, and in that case the row for school '700' is queried
            // instead of the school/district pair.
            if (schoolS.equals("")) {
                String sql = "select ujlocation from updatejpams where ujschool = '700'";
                rs = PAMSFrame.getConnection().createStatement().executeQuery(sql);
            } else {
                String sql = "select ujlocation from updatejpams where ujschool = ? " +
                       "and ujdistrict = ?";
                PreparedStatement ps = PAMSFrame.getConnection().prepareStatement(sql);
                ps.setString(1, schoolS);
                ps.setString(2, districtS);
                rs = ps.executeQuery();
            }

            // When several rows match, each one overwrites url, so the last row wins. A blank
            // location returns "" at once and ignores any later rows.
            while (rs.next()) {
                String ujlocation = rs.getString("ujlocation");
                System.out.println("ujlocation = " + ujlocation);
                if (ujlocation == null)
                    ujlocation = "";
                ujlocation= ujlocation.trim();
                if (ujlocation.equals(""))
                    return "";

                int pos = ujlocation.indexOf("/",7);
                String javaloc = ujlocation.substring(0,pos);
                javaloc = javaloc +"/" + javafile;
                System.out.println("java location = " + javaloc);
                url = javaloc;


            }

        } catch (Exception e) {
            // If the query fails, the error is printed and url stays at whatever value it had
            // reached, which is "" when no row was read.
            e.printStackTrace();
        }
       return url;
    }

    /**
     * A failure to open the browser is only printed, and nothing is shown to the user.
     */
    private void OpenURL (String URL) {
        try {
            BrowserLauncher.openURL(URL);
        } catch(Exception ble) {
            System.out.println("Unable to open URL " + URL + " reason: " + ble);
        }
    }



    private void updateProperties (String javaversion) {

        try {
        // Lines are copied to a new file, and only the execFilename line is replaced. Every other
        // line is kept unchanged and in its original order.
        FileReader fr = new FileReader("JExpress/Jpams.properties");
        FileWriter fw = new FileWriter ("JExpress/newJpams.properties");

        BufferedReader br = new BufferedReader (fr);
        PrintWriter pw = new PrintWriter (fw);

        String line = "";
        while ((line = br.readLine()) != null) {
          if (line.startsWith("execFilename")) {
              if (javaversion.equals("jre1.6.0"))
                  line = "execFilename=C\\:\\\\PROGRA~1\\\\Java\\\\jre1.6.0\\\\bin\\\\javaw.exe";
                  else
                      if (javaversion.equals("jre1.6.0_01"))
                          line = "execFilename=C\\:\\\\PROGRA~1\\\\Java\\\\jre1.6.0_01\\\\bin\\\\javaw.exe";
          }
          // If javaversion matches neither name, the execFilename line is written back unchanged.
          pw.println(line);
        }
          // Both files are closed before the delete and rename, because the swap needs the file
          // handles to be released.
          pw.flush();
          br.close();
          fw.close();
          fr.close();

          File ofile = new File ("JExpress/Jpams.properties");
          File nfile = new File ("JExpress/newJpams.properties");
          File rfile = new File ("JExpress/Jpams.properties");
          // ofile and rfile name the same path. The original is deleted first, and then the new
          // file takes its name.
          ofile.delete();
          nfile.renameTo(rfile);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void exitJPams () {

        JOptionPane.showMessageDialog(jd,
           "JPams has finished installed Java 1.6 as the runtime " +
           "and will now close.  Please restart JPAMS to use the new runtime.",
           "New Java Installed!",
           JOptionPane.INFORMATION_MESSAGE);

        // The process ends here, so a restart is needed before the launcher reads the rewritten
        // execFilename.
        System.exit(0);


    }


    /**
     * Reads a child-process stream until the end of the stream, printing each line to standard
     * output. The type label is used only to choose the branch, and both branches print the same
     * way.
     */
    class StreamGobbler extends Thread {

         InputStream is;
         String type;

         StreamGobbler (InputStream is, String type) {
            this.is = is;
            this.type = type;
         }

         @Override
         public void run() {
             try {
                 InputStreamReader isr = new InputStreamReader(is);
                 BufferedReader br = new BufferedReader(isr);
                 String line = null;
                 // The loop ends when the process closes its side of the stream. A read error is
                 // printed, and the thread then ends.
                 while ((line = br.readLine()) != null) {
                    if (type.equals("OUTPUT"))
                        System.out.println(line);
                    if (type.equals("ERROR"))
                        System.out.println(line);

                 }


             } catch (Exception e) {
                e.printStackTrace();
            }
          }

      }



}
