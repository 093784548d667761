/*
 * Makes sure a driver.info settings file exists with a server address, and otherwise asks for the
 * settings in a modal form. The no-argument constructor reads the file and opens the form only
 * when the file is missing or a url line is blank. The boolean constructor instead reads dbname,
 * url and courl from the file into fields, so the form opens with them filled in. Pressing Ok
 * rewrites the whole file in the same key = value layout that showSetup reads back, while Cancel
 * closes without writing.
 */
package pams.misc;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DriverCreate extends JDialog
{

    /**
     * An IOException while reading leaves goodFile true, so the form is skipped. When the form is
     * shown from here, its three fields start empty, because this path copies nothing into url,
     * dbname or courl.
     */
    public DriverCreate()
    {
        testfile = new File("driver.info");
        if(testfile.exists())
        {
           System.out.println("Driver.info file exists, checking for blank.");
           String line = "";
           boolean goodFile = true;

           try
               {
                    FileReader fr = new FileReader(testfile);
                    BufferedReader br = new BufferedReader(fr);

                    while((line = br.readLine()) != null)
                    {
                        if(line.startsWith("url"))
                        {
                            // If the line has no =, indexOf gives -1 and the whole line is kept,
                            // so a bare url line is not blank. A line reading url = has an empty
                            // remainder after trimming and triggers the error.
                            int pos = line.indexOf("=");
                            String test = line.substring((pos+1),(line.length()));
                            System.out.println(test);
                            test = test.trim();
                            //  IF BLANK, GIVE ERROR
                            if(test.equals(""))
                            {
                                String message = "Please enter the server address. If you do not know \n" +
                                            "the server address, please contact your network administrator.";
                            
                                JOptionPane.showMessageDialog(this, message, "ERROR", JOptionPane.ERROR_MESSAGE);
                                goodFile = false;
                            }
                        }
                    }
                }
                catch(IOException e)
                {
                }

                // IF FILE HAS BLANKS, CREATE FILE -- IF VALUES OK, CONTINUE LOADING
                if(goodFile)
                    return;
       }

       System.out.println("File doesn't exist or needs reconfigured.");
       buildScreen();
    }
    /**
     * With false nothing is shown; with true the current settings are loaded and the form is
     * opened.
     */
    public DriverCreate(boolean ignore)
    {
        if(!ignore)
            return;

        showSetup();
    }

    /**
     * Builds the form from dbname, url and courl. Because the dialog is modal, setVisible at the
     * end blocks until Ok or Cancel disposes it, so the calling constructor returns only after the
     * user is done.
     */
    public void buildScreen()
    {
        int width = 192;
        int height = 283;
        // getDefaultToolkit is static, so calling it through the tk reference works even though tk
        // is null.
        tk = this.tk;
        int ScreenHeight = (int)tk.getDefaultToolkit().getScreenSize().getHeight();
        tk = this.tk;
        int ScreenWidth = (int)tk.getDefaultToolkit().getScreenSize().getWidth();

        setTitle("Driver File Setup");
        // These arguments give a window 283 pixels wide and 192 tall.
        setSize(height,width);
        setLocation(278,213);

        Container con = getContentPane();
        con.setBackground(panelbg);
        setModal(true);

        // Seven rows: three label and field pairs, then the button row.
        JPanel newPanel = new JPanel(new GridLayout(7,1,5,5));
        JPanel buttonP = new JPanel(new GridLayout(1,5,5,5));

        PAMSLabel dbNameL = new PAMSLabel("Main Database name: ");
        dbnameT = new JTextField(dbname);

        PAMSLabel urlL = new PAMSLabel("Main Database Connection URL:");
        urlT = new JTextField(url);

        PAMSLabel courlL = new PAMSLabel("Central Office Database Connection URL:");
        courlT = new JTextField(courl);

        newPanel.setOpaque(false);
        buttonP.setOpaque(false);

        buttonP.add(new PAMSLabel());
        buttonP.add(okB);
        buttonP.add(new PAMSLabel());
        buttonP.add(cancelB);
        buttonP.add(new PAMSLabel());

        // Ok writes the file before closing, so this button is the only way the settings get
        // saved.
        okB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                System.out.println(getBounds());
                writeFile();
                dispose();
            }
        });

        cancelB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                dispose();
            }
        });

        newPanel.add(dbNameL);
        newPanel.add(dbnameT);
        newPanel.add(urlL);
        newPanel.add(urlT);
        newPanel.add(courlL);
        newPanel.add(courlT);
        newPanel.add(buttonP);

        con.add(newPanel);
        setVisible(true);
     }
     /**
      * Reads only lines that begin with the exact prefix key = , spaces included, as writeFile
      * produces them; for example url = abc sets url to abc. The form is built only if reading
      * succeeds, and a missing file is printed with nothing shown.
      */
     public void showSetup()
     {
            System.out.println("in showSetup()");
            String line = "";
            File file = new File("driver.info");

            try
            {
                FileReader fr = new FileReader(file);
                BufferedReader br = new BufferedReader(fr);

                while((line = br.readLine()) != null)
                {
                    if(line.startsWith("dbname = "))
                    {

                        int pos = line.indexOf("=");
                        String test = line.substring((pos+1),(line.length()));
                        dbname = test.trim();
                    }

                    if(line.startsWith("url = "))
                    {

                        int pos = line.indexOf("=");
                        String test = line.substring((pos+1),(line.length()));
                        url = test.trim();
                    }

                    if(line.startsWith("courl = "))
                    {

                        int pos = line.indexOf("=");
                        String test = line.substring((pos+1),(line.length()));
                        courl = test.trim();
                    }
            }
            buildScreen();
        }
        catch(Exception e)
        {
            System.out.println(e+"");
            e.printStackTrace(); 
        }
     }
    /**
     * Replaces the whole file with fixed driver, type and typename lines followed by the three
     * field values, one per line; write errors are only printed.
     */
    private void writeFile()
    {

        try {
                FileWriter fw = new FileWriter(testfile);
                BufferedWriter bw = new BufferedWriter(fw);

                bw.write("# Database Driver Information");
                bw.newLine();
                bw.write("driver = org.postgresql.Driver");
                bw.newLine();
                bw.write("type = jdbc");
                bw.newLine();
                bw.write("typename = postgresql");
                bw.newLine();
                bw.write("dbname = " + dbnameT.getText());
                bw.newLine();
                bw.write("url = " + urlT.getText());
                bw.newLine();
                bw.write("courl = " + courlT.getText());
                bw.newLine();
                bw.flush();
                bw.close();

            } catch (Exception e) {
                System.out.println("error");
                e.printStackTrace();
            }

    }
    /**
     * Checked by the no-argument constructor and overwritten by writeFile.
     */
    private File testfile = new File("driver.info");
    private Toolkit tk;
    private Color panelbg = new Color(102,153,153);
    private JTextField urlT = null;
    private JTextField courlT = null;
    private JTextField dbnameT = null;
    private stButton okB = new stButton("Ok");
    private stButton cancelB = new stButton("Cancel");
    private String url = "";
    private String courl = "";
    private String dbname = "";
}
