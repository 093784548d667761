package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.PopupMenuListener;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.PAMSTokenizer;

public class seInputMedicaid extends JFrame implements MouseListener, PopupMenuListener
{

  private String version = "seInputMedicaid 12.10.15 - rdt";
  private String DHHFILE="";

  private DataLink dLink = null;

  public Color lightC = new Color (232,240,235);
  public Color darkC = new Color (133,177,152);
  private int ScreenHeight = 600;
  private int ScreenWidth = 800;

  private HashMap CPTValueMap = new HashMap();

  private String YEAR="";
  private String SCHOOL="";
  private String DISTRICT="";
  private String BILLNO="";

  private boolean empDatabase = true;
  private boolean perDatabase = false;

  private boolean useKidmedNumber = false;
  private boolean useDHHFile = false;

  private JMenuBar MedicaidMenuBar = new JMenuBar();
  private JTabbedPane jTabbedPane1 = new JTabbedPane();

  private JPanel headerPanel = new JPanel ();
  private JLabel headerRec = new JLabel();
  private JLabel headerName = new JLabel();
  private JLabel headerBilling = new JLabel();

  private JTextField provider2Field = new JTextField();
  private JTextField provider4Field = new JTextField();
  private JTextField provider5Field = new JTextField();
  private JTextField provider6Field = new JTextField();

  private Master master;

    public void pickSSN (JTextField fldname)
    {
    // Bring up the window to pick an employee SSN and fill the
    // provider fields from the chosen employee
		String newSSN = (makeString(fldname.toString()));
		String empSSN[] = null;
		boolean EmpSub = false;
		int empCounter = 0;
		String empquery= "SELECT pessn, penpinumber, pelastname, pefirstname, pemiddlename " +
              "from personalinfo WHERE pessn is not null AND pefirstname is not null " +
              "AND pelastname is not null and " +
              "pedistrict = '" + DISTRICT + "' " +
              "ORDER BY pelastname, pefirstname";

      try
      {
             ResultSet rsEmp = null;
             System.out.println("getting here - a");
            if (dLink == null)
                getConnection ();
            rsEmp = dLink.executeQuery(empquery, true);

            if (rsEmp == null)
            {
                String message = "The table 'personalinfo' not found. " +
                "Contact database administrator.";

                System.out.println(message);

                 JOptionPane.showMessageDialog(null, message, "Warning", JOptionPane.WARNING_MESSAGE);
                 return;
            }

            if (! rsEmp.next())
            {

                String message = "The table 'personalinfo' is empty. " +
                "Contact database administrator.";
                  JOptionPane.showMessageDialog(null, message, "Warning", JOptionPane.WARNING_MESSAGE);

                 System.out.println(message);
                return;
            }

            rsEmp.last();  // moves cursor to the last row
            int numRows = rsEmp.getRow(); // Get row number
            String ssn = "";
            String lastssn = "";
            EmpSub = true;
            rsEmp.first();
            empSSN = new String[numRows];
            for (int i = 0; i < numRows; i++)
            {
                System.out.println("STARTING FOR LOOP");
                ssn = "";
                ssn = rsEmp.getString("pessn");
                if ( ssn != null && ssn.length()>0)
                {
                    ssn = ssn.trim();
                    int len = ssn.length();
                    ssn = rsEmp.getString("pessn");
                    String ssndashes = "000000000";
                    if (!ssn.equals(lastssn) && len >= 9 )
                    {
                        ssndashes = ssn.substring(0,3) + "-" +
                                  ssn.substring(3,5) + "-" +
                                  ssn.substring(5,9);
                        String midname = makeString(rsEmp.getString("pemiddlename"));
                        String fname = makeString(rsEmp.getString("pefirstname"));
                        empSSN[empCounter] = ssndashes + " "
                            + rsEmp.getString("pelastname").trim() + " "
                            + fname + " " + midname;
                         empCounter++;
                    }
                }
               lastssn = ssn;
               rsEmp.next();
            } // for


      if (!EmpSub)
      {
         String message = "Could not find personnel database. " +
                "Contact database administrator.";
          JOptionPane.showMessageDialog(null, message, "Warning", JOptionPane.WARNING_MESSAGE);
          System.out.println(message);
      }
      else
       {
            seSSNList ssnPick = new seSSNList(empSSN, fldname, empCounter, this);
              ssnPick.setSize (400, 300);
              ssnPick.show();
              System.out.println("ssnPick length is " + ssnPick.ssn.length());
              System.out.println("ssnPick is " + ssnPick.ssn);
              String test = "";
              test = ssnPick.ssn.substring(3,4);
              System.out.println("test = " + test);
              // info returned may be in nnn-nn-nnnn form;
              // use it in nnnnnnnnn form
              if (test.equals("-"))
                newSSN = unformatSSN(ssnPick.ssn);
              else
                newSSN = ssnPick.ssn.trim();

          String employee = "SELECT pessn, pelastname, pefirstname, pemiddlename from personalinfo " +
              "WHERE pessn = '" + newSSN + "' and " +
              "pedistrict = '" + DISTRICT + "'";

              System.out.println(employee);
              System.out.println("ssn = " + newSSN);

              if (dLink == null)
                  getConnection ();
                rsEmp = dLink.executeQuery(employee, true);
              if (rsEmp != null)
              {
                if (rsEmp.last())
                {
                    String lname = makeString(rsEmp.getString("pelastname"));
                    String fname = makeString(rsEmp.getString("pefirstname"));
                    String mname = makeString(rsEmp.getString("pemiddlename"));
          		    provider2Field.setText(newSSN);
                    provider4Field.setText(lname);
                    provider5Field.setText(fname);
                    provider6Field.setText(mname);
                }
              }
         }
          rsEmp.close();
          } // try
          catch (SQLException e) {
             SQLException ex = e;
               while (ex != null) {
                     String message = "SQL Exception: "+ex.getMessage ();
                     JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                     ex = ex.getNextException();
                     System.out.println (message);
                  }
                  e.printStackTrace ();
          }
          catch (Exception e) {
                  String message = "Exception: "+e;
                  JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
          }
  }
    private String formatSSN(String toformat)
    {
        // convert nnnnnnnnn to nnn-nn-nnnn format
        if (toformat != null)
        {
            String formatted = toformat.trim();
            int slen = formatted.length();
            if (slen == 9)
            {
              formatted = formatted.substring(0,3) + "-" + formatted.substring(3,5) +
              "-" + formatted.substring(5,9);
            }
            return formatted;
        }
        return toformat;
    }

    private String unformatSSN(String formatted)
    {
        // convert nnn-nn-nnnn to nnnnnnnnn
        if (formatted != null)
        {
            String unformat = formatted.trim();
            int slen = unformat.length();
            if (slen == 11)
            {
              unformat = unformat.substring(0,3) + unformat.substring(4,6) +
                unformat.substring(7,11);
            }
            return unformat;
        }
        return formatted;
    }

  private void jbInit() throws Exception {

    setTitle("Professional Input Billing      " + version);
    ScreenHeight = (int) java.awt.Toolkit.getDefaultToolkit().getScreenSize().getHeight();
    ScreenWidth = (int) java.awt.Toolkit.getDefaultToolkit().getScreenSize().getWidth();

    setSize(ScreenWidth, ScreenHeight);
    menuBarSetup();
    headerRec.setBackground(Color.white);
    headerRec.setForeground(darkC);
    headerRec.setFont(new java.awt.Font("Dialog", 1, 16));
    headerName.setBackground(Color.white);
    headerName.setForeground(darkC);
    headerName.setFont(new java.awt.Font("Dialog", 1, 16));
    headerName.setHorizontalAlignment(SwingConstants.CENTER);
    headerBilling.setBackground(Color.white);
    headerBilling.setForeground(darkC);
    headerBilling.setFont(new java.awt.Font("Dialog", 1, 16));
    headerPanel.setBackground(Color.white);
    headerPanel.setLayout(new BorderLayout());

    headerPanel.add(headerRec, BorderLayout.WEST);
    headerPanel.add(headerName, BorderLayout.CENTER);
    headerPanel.add(headerBilling, BorderLayout.EAST);

    CPTValueMap = buildPriceMapForCPTCodes();

    getContentPane().add(headerPanel, BorderLayout.NORTH);
    getContentPane().add(jTabbedPane1, BorderLayout.CENTER);

    getContentPane().setBackground(Color.white);
    setJMenuBar(MedicaidMenuBar);
    this.setVisible(true);
    this.toFront();
    makeSubscriberPanel();
    headerBilling.setText("BILLING GROUP: ");
    doSetup();
    headerBilling.setText("BILLING GROUP: " + BILLNO);
    makeSubRecPanel();
    makeClaimPanel();
    makeViewAllPanel();
    jTabbedPane1.setBackground(lightC);
    addmouselisteners();

  }

  public String readDHHFile(String ssnToMatch)
  {
      DisplayMessage dm = new DisplayMessage("Searching for Medicaid number...please wait");
      String medicaidnum = "";
      File file = new File(DHHFILE);

      String line = "";

         // read only the first line
         try
         {
             FileReader fr = new FileReader(file);
             BufferedReader br = new BufferedReader(fr);
             line = br.readLine();
         }

         catch (Exception e) {
              e.printStackTrace();
              System.out.println("No DHH File Present!");
              }

         PAMSTokenizer pamst = new PAMSTokenizer(line, "~");
         String tmpmedicaidnum = "";

         while (pamst.hasMoreTokens())
         {
            String testssn = "";
            String sequence = pamst.nextToken();
            if (sequence.startsWith("NM1"))
            {
                 // Medicaid number is the last 13 characters
                 try
                 {
                    tmpmedicaidnum = sequence.substring(sequence.length()-13, sequence.length());

                    System.out.println("tmpmedicaidnum = " + tmpmedicaidnum);
                 }
                 catch (Exception e)
                 {}
            }

            if (sequence.startsWith("REF"))
            {

                 System.out.println (sequence);
                 try
                 {
                    testssn = sequence.substring(sequence.length()-9, sequence.length());
                }
                catch (Exception e)
                {}

             }


            if (testssn.equals(ssnToMatch))
            {
                medicaidnum = tmpmedicaidnum;
                dm.dispose();
                return medicaidnum;
            }
          }

          dm.dispose();

          // fall back to the older file format
          if (medicaidnum.equals(""))
          {
             medicaidnum = readDHHFile_old(ssnToMatch);
          }

          return medicaidnum;
    }

  public String readDHHFile_old(String ssnToMatch)
  {
      String mNum = "";
     String returnString = "";

     if (!DHHFILE.equals(""))
     {
         try
         {
        		File file = new File(DHHFILE);
         }
         catch (Exception e)
         {
  	          System.out.println("NO DHH FILE PRESENT");
			        return returnString;
		  }

        try
        {
            BufferedReader br = new BufferedReader( new FileReader(DHHFILE) );
            boolean eof = false;
            Vector textFV = new Vector(1,1);
            String approvedSSN = "";
            int count = 0;

            while(eof == false)
            {
                    String line = br.readLine();

                    if (line == null) // EOF
                    {
                        eof = true;
                        returnString = "";
                        break;
                    }

                    StringTokenizer strT = new StringTokenizer(line, "|");

                    String garbageToss = strT.nextToken();
                    mNum = strT.nextToken();
                    garbageToss = strT.nextToken();
                    garbageToss = strT.nextToken();
                    garbageToss = strT.nextToken();
                    garbageToss = strT.nextToken();
                    approvedSSN = strT.nextToken();

                    if (approvedSSN.equals(ssnToMatch))
                    {
                        returnString = mNum;
                        break;
                    }

                count ++; // Finished With Line

            } // end of While Loop

            br.close();
            return returnString;

        }

        catch (Exception fileEx)
        {
            return returnString;
        }
     }
     else // no DHH file name set
     {
        returnString = "";
        return returnString;
     }

  }

  public String readDHHFileName()
  {
      String returnString = "";

      try
      {
        File file = new File("commtxt/dhhFile.txt");
      }
      catch (Exception e)
      {
         System.out.println("no file present");
         returnString = "";
         return returnString;
      }

      try
      {
        BufferedReader br = new BufferedReader(new FileReader("commtxt/dhhFile.txt"));
        String line = br.readLine();
        StringTokenizer st = new StringTokenizer( line, "," );

        if (!st.hasMoreTokens()) {
            returnString = "";
        } else if (st.hasMoreTokens()) {
            returnString = st.nextToken().trim();
            System.out.println("In readDHHFile " + returnString);
        }

        br.close();
        return returnString;

      } catch (Exception fileEx) {
        return returnString;
      }

  }

  private void doSetup()
  {
        JDialog selectDialog = new JDialog();
        seInputMedicaidSetup setup = new seInputMedicaidSetup(selectDialog, "", master);

        YEAR = setup.YEAR;
        DISTRICT = setup.DISTRICT;
        SCHOOL = setup.SCHOOLNUM;
        BILLNO = setup.BILL;
        empDatabase = setup.empDatabase;
        perDatabase = setup.perDatabase;

        useDHHFile = setup.useDHHFile;
        useKidmedNumber = setup.kidmedNumber;

        System.out.println("SETUP INFO: " + YEAR + ", " + DISTRICT + ", "+ SCHOOL +
                    ", " + BILLNO + ".");

      // make sure medicaiddefaults has the mdservepsdt column; add it if missing
      String testSQL = "select mdservepsdt from medicaiddefaults limit 1";
      try
      {
         if (dLink == null)
          getConnection ();
        ResultSet testRs = dLink.executeQuery(testSQL, true);
        testRs.close();
        testRs = null;
      }
      catch (SQLException e)
      {
         System.out.println(e.getMessage());
         if (e.getMessage().indexOf("mdservepsdt") >= 0)
          {
              try
              {
                  if (dLink == null)
                  getConnection ();
                  dLink.execute("alter table medicaiddefaults add column mdservepsdt CHAR(1)",true);
                }
                catch (SQLException sqle)
                {
                   sqle.printStackTrace();
                   JOptionPane.showMessageDialog(null, "Error " +sqle+ " while trying to add mdservepsdt into medicaiddefaults",
                    "Error", JOptionPane.ERROR_MESSAGE);
                 }
          }
          else
            System.out.println(e.getMessage());

      }


  }




}
