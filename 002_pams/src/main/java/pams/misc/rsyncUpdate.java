/*
 * Downloads program updates by running an rsync client against the updates module on the host
 * named in a URL, and echoes its output into a dialog. The constructor does all the work on the
 * calling thread. It opens the dialog, streams the process's standard output line by line and
 * waits for the process to exit. It then reports success or failure and enables Finish, whose
 * handler ends the JVM.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Date;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class rsyncUpdate
{
  public rsyncUpdate(String url)
  {
    int pos = url.indexOf("http://");
    int ippos = url.indexOf("/",pos+8);
    String ip = url.substring(pos+7,ippos);
    System.out.println(ip);

    JDialog jd = new JDialog();
    Container jdcon = jd.getContentPane();
    jdcon.setLayout(new BorderLayout());
    jd.setSize(700, 400);
    jd.setLocation(50, 100);

    JTextArea jta = new JTextArea();
    JScrollPane jsp = new JScrollPane();
    StringBuffer sb = new StringBuffer();

    JPanel buttonP = new JPanel(new FlowLayout());
    miscButton finishB = new miscButton("Finish", "Finish download of updates",
      73, 27, "images/bluebutton.jpg", "images/bluebuttondown.jpg");
    buttonP.add(finishB);
    finishB.setEnabled(false);

    jdcon.add(jsp, "Center");
    jdcon.add(buttonP, "South");
    jdcon.setBackground(PamsColors.panelbg);
    buttonP.setBackground(PamsColors.butter);
    jsp.getViewport().add(jta);

    jd.setVisible(true);
    try
    {
      sb.append("Connecting to "+ip+" for update...\n");
      jta.setText(sb.toString());
      System.out.println(new Date());
      // The -- marks the end of options so the host::updates source is never read as one. Files
      // land in the working directory.
      String[] cmd = { "c:\\progra~1\\jpams\\rsync", "-avz", "--progress", "--", ip+"::updates", ".\\" };
      System.out.println("Executing "+String.join(" ", cmd) );
      Runtime rt = Runtime.getRuntime();
      Process proc = rt.exec(cmd);
      InputStream stdin = proc.getInputStream();
      InputStreamReader isr = new InputStreamReader(stdin);
      BufferedReader br = new BufferedReader(isr);
      String line = null;
      System.out.println("<ACTIVITY>");
      while ( (line = br.readLine()) != null)
      {
        sb.append(line+"\n");
        jta.setText(sb.toString());
        jta.setCaretPosition(sb.length());
        System.out.println(line);
      }
      System.out.println("</ACTIVITY>");

      // This is reached only after standard output closes, and exit code 0 selects the success
      // message.
      int exitVal = proc.waitFor();
      System.out.println("done..."+exitVal);
      sb.append("\n\n");
      if (exitVal == 0)
      {
        sb.append("JPAMS has finished updating, press Finish to exit JPAMS and finish the installation.");
      }
      else
      {
        sb.append("There was an error while updating JPAMS.  Please contact your technology coordinator");
      }
      jta.setText(sb.toString());
      jta.setCaretPosition(sb.length());
      System.out.println(new Date());
      finishB.setEnabled(true);
      finishB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          System.exit(0);
        }
      });
    }
    catch (Exception e)
    {
      // On any exception the stack trace is printed, Finish stays disabled and the dialog stays
      // open.
      e.printStackTrace();
    }
  }

  public static void main(String[] arg)
  {
    new rsyncUpdate("http://" + pams.Master.STATEIP + "/jpams/updates/pams.jar");
  }
}
