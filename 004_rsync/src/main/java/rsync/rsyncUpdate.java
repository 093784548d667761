package rsync;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class rsyncUpdate {

  String os = "";
  StringBuffer sb = new StringBuffer();
  JTextArea jta = new JTextArea();

  public rsyncUpdate(String url) {
    System.out.println("url = "+url);
    os = System.getProperty("os.name");

    //extract ip addr from url
    int pos = url.indexOf("http://");
    int ippos = url.indexOf("/", pos+8);
    if (url.indexOf(":", pos+8) >=0) {
      ippos = url.indexOf(":", pos+8);
    }
    System.out.println("pos = "+pos+" ippos = "+ippos);
    String ip = url.substring(pos+7, ippos);
    System.out.println("ip addr = '"+ip);
    JFrame jd = new JFrame();
    jd.setTitle("Belbetec Automatic Update v."+getVersion());
    Container jdcon = jd.getContentPane();
    jdcon.setLayout(new BorderLayout());
    jd.setSize(700, 400);
    jd.setLocation(50,100);

    JScrollPane jsp = new JScrollPane();

    JPanel buttonP = new JPanel();
    JPanel checkListP = new JPanel(); checkListP.setLayout(new GridLayout(10,1));
    checkListP.setPreferredSize(new Dimension(200,100));
    checkListP.setOpaque(false);
    checkListP.setAlignmentX(Component.LEFT_ALIGNMENT);
    JCheckBox check1 = new JCheckBox("Connect to update server");
    JCheckBox check2 = new JCheckBox("Download updates");
    JCheckBox check3 = new JCheckBox("Finalize updates");
    check1.setOpaque(false);
    check2.setOpaque(false);
    check3.setOpaque(false);
    check1.setForeground(Color.black);
    check2.setForeground(Color.black);
    check3.setForeground(Color.black);
    miscButton finishB = new miscButton("Finish", "Finish download of updates", 73, 27, "images/bluebutton.jpg", "images/bluebuttondown.jpg");
    buttonP.add(finishB); finishB.setEnabled(false);
    //build screen elements and make visible

    jdcon.add(jsp, BorderLayout.CENTER);
    jdcon.add(buttonP, BorderLayout.SOUTH);
    jdcon.add(checkListP, BorderLayout.WEST);

    jdcon.setBackground(PamsColors.panelbg);
    buttonP.setBackground(PamsColors.butter);

    jsp.getViewport().add(jta); //this needs to go in the scroll pane

    checkListP.add(check1); checkListP.add(check2); checkListP.add(check3);

    jd.setVisible(true);

    //attempt to obtain updates and process, 3 attempts total
    int retry=0;
    try {
      while (retry < 3) {
        jta.append("Connecting to "+ip+" for update...\n");
        //we have ip from url so go ahead and rsync jpams files

        String cmd = "";
        if (os.startsWith("Windows")) {
          cmd = "c:\\progra~1\\jpams\\rsync -rltgDvzc --block-size=128 --timeout=30 --progress --exclude rsync.exe --exclude cygwin1.dll --exclude rsync.jar --exclude sechaw.exe --exclude SecureChannelWizard.exe "+ip+"::updates .";
        }
        if (os.startsWith("Linux")) {
          cmd = "rsync -rltgDvzc --block-size=128 --timeout=30 --progress --exclude rsync.exe --exclude cygwin1.dll --exclude rsync.jar --exclude sechaw.exe --exclude SecureChannelWizard.exe "+ip+"::updates .";
        }
        if (os.startsWith("Mac OS X")) {
          cmd = "rsync -rltgDvzc --block-size=128 --timeout=30 --progress --exclude rsync.exe --exclude cygwin1.dll --exclude rsync.jar --exclude sechaw.exe --exclude SecureChannelWizard.exe "+ip+"::updates .";
        }
        System.out.println("Executing "+cmd);
        Runtime rt = Runtime.getRuntime();
        Process proc = rt.exec(cmd);
        StreamGobbler errorGobbler = new
          StreamGobbler(this,proc.getErrorStream(), "ERROR");
        // any output?
        StreamGobbler outputGobbler = new
          StreamGobbler(this,proc.getInputStream(), "OUTPUT");
        // kick them off
        errorGobbler.start();
        outputGobbler.start();

        check1.setSelected(true);
        int exitVal = proc.waitFor();
        check2.setSelected(true);
        Thread.sleep(1000);
        jta.append("\n\n");
        //exit value 23 (partial transfer) is accepted as success
        if(exitVal != 0 && exitVal != 23) {
          //error so display it
          if (retry < 2) {
            retry++;
            jta.append("\nThere was an error while updating JPAMS.  Attempting retry "+retry);
            jta.append("\nError # "+exitVal+"\n");
            jta.setCaretPosition(jta.getText().length());
          } else {
            retry++;
            jta.append("\nThere was an error while updating JPAMS.  Please contact your district coordinator.");
            jta.append("\nError # "+exitVal+"\n");
            jta.setCaretPosition(jta.getText().length());
          }
        } else {
          if (!os.equals("Windows 98")) {
            jta.append("\nJPAMS has finished updating, press Finish to restart JPAMS");
            jta.setCaretPosition(jta.getText().length());
          } else {
            jta.append("\nJPAMS has finished updating.  Press Finish to Finalize the installation.\nYou'll need to re-open JPAMS by double-clicking on the JPAMS icon");
            jta.setCaretPosition(jta.getText().length());
          }
          //we got updates so stop
          retry=4;
        }
      }
      jta.setCaretPosition(jta.getText().length());
      finishB.setEnabled(true);
      check3.setSelected(true);
      // ********** finish process ********************
      finishB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            Runtime newrt = Runtime.getRuntime();
            FileReader fr = new FileReader("JExpress/Jpams.properties");
            BufferedReader br = new BufferedReader(fr);
            String line = "";
            String args ="";
            String startDir="";
            String execFileName="";
            while ((line = br.readLine()) != null) {
              if (line.startsWith("args")) {
                args = line.substring(5, line.length());
              }
              if (line.startsWith("startDir")) {
                startDir = line.substring(9, line.length());
              }
              if (line.startsWith("execFilename")) {
                execFileName = line.substring(13, line.length());
              }
            }
            //start a new app and then end this one here
            if (os.startsWith("Windows")) {
              //strip backslashes from the executable path
              int pos = 0;
              pos = 0;
              while (pos >= 0) {
                pos = execFileName.indexOf("\\", pos);
                if (pos >= 0) {
                  String part1 = execFileName.substring(0, pos);
                  String part2 = execFileName.substring(pos +1, execFileName.length());
                  execFileName = part1+part2;
                  pos = pos +1;
                }
              }
              if (!os.equals("Windows 98")) {
              //restart PAMS in new vm and then close this one
                DisplayMessage dm = new DisplayMessage("Please wait, JPAMS is restarting.  Note this can take up to a minute.");
                Process proc = newrt.exec(execFileName+" "+args);
                InputStream stdin = proc.getErrorStream();
                InputStreamReader isr = new InputStreamReader(stdin);
                BufferedReader br2 = new BufferedReader(isr);
                Thread.sleep(3000);
                dm.dispose();
              }
              //close app here
              System.exit(0);
            }
          } catch (Exception e2) {
            e2.printStackTrace();
            System.exit(0);
          }
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void main(String args[]) {
    System.out.println("rsyncUpdate version "+getVersion());
    String url = "http://203.0.113.10/jpams/updates/";
    if (args.length >=1) {
      url = args[0];
    }
    new rsyncUpdate(url);
  }

  static class SwingWorker extends Thread {
    String cmd = "";
    public boolean wait = true;
    public int exitVal=0;
    private final rsyncUpdate outer_this;
    SwingWorker(rsyncUpdate outer_this,String cmd) {
      this.outer_this = outer_this;
      this.cmd = cmd;
    }
    public void run() {
      try {
        Runtime rt = Runtime.getRuntime();
                Process proc = rt.exec(cmd);
                StreamGobbler errorGobbler = new
                  StreamGobbler(outer_this,proc.getErrorStream(), "ERROR");
                // any output?
                StreamGobbler outputGobbler = new
                  StreamGobbler(outer_this,proc.getInputStream(), "OUTPUT");
                // kick them off
                errorGobbler.start();
                outputGobbler.start();
                //process completion
                exitVal = proc.waitFor();
                wait = false;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  static class StreamGobbler extends Thread {
    InputStream is;
    String type;
    private final rsyncUpdate outer_this;
    StreamGobbler(rsyncUpdate outer_this,InputStream is, String type) {
      this.outer_this = outer_this;
      this.is = is;
      this.type = type;
    }
    public void run() {
      try {
        InputStreamReader isr = new InputStreamReader(is);
        BufferedReader br = new BufferedReader(isr);
        String line=null;
        while ( (line = br.readLine()) != null) {
          if(type.equals("OUTPUT")) {
            outer_this.jta.append(line+"\n");
            outer_this.jta.setCaretPosition(outer_this.jta.getText().length());
          }
          if (type.equals("ERROR")) {
            outer_this.jta.append("     ERROR>"+line+"\n");
            outer_this.jta.setCaretPosition(outer_this.jta.getText().length());
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
        outer_this.jta.append("\n\nERROR!!!\n\n"+e.getMessage()+" in StreamGobbler");
      }
    }
  }
  private static String getVersion() {
          return "04.19.07.07.38 RM";
  }
}
