/*
 * Offers a modal dialog listing central-office IPs taken from sponsor records for one school year.
 * The chosen IP is stored in centralIpS and, when makeConnB is true, a PostgreSQL connection to it
 * is opened into miscCoCon. The constructor fills the combo box from getIps. Picking an entry or
 * closing the window both go through connectWithBox, which drops the notes after the first pipe
 * and then calls makeConnection. The ipSelectedB flag shared by both listeners stops the close
 * handler from repeating a selection's work, and callers read the public fields once the modal
 * dialog returns.
 */
package pams.misc;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import pams.Master;

public class miscGetCoIp extends JDialog
{

    DataLink dl = null;
    /**
     * Stays "NONE" when showFrameB is false, because nothing then calls connectWithBox; it becomes
     * "" when the constructor fails or the chosen entry has a blank IP.
     */
    public String centralIpS = "NONE";
    /**
     * Null unless makeConnB was true, a non-blank IP was chosen and makeConnection succeeded.
     */
    public Connection miscCoCon = null;
    Master myMaster;
    /**
     * Set by connectWithBox, so a window close after a combo selection does not connect a second
     * time.
     */
    boolean ipSelectedB = false;

    public miscGetCoIp(String yrToUseS, Master m, boolean makeConnB, boolean showFrameB)
    {
        try
        {
            myMaster = m;

            // Must be created before getIps runs below, because getIps sends its query through dl.
            dl = new DataLink(myMaster);

            //make a new set of ips
            final JComboBox ipsB = new JComboBox(getIps(yrToUseS));
            // getIps returns at least one entry (a blank placeholder when nothing is found), so
            // index 0 exists. The listener is added only afterwards, so this initial selection
            // does not trigger connectWithBox.
            ipsB.setSelectedIndex(0);
            JLabel ipsL = new JLabel("Select Central Office Ip:");
            JPanel mainP = new JPanel();

            this.addWindowListener(new WindowAdapter()
                                   {

                                       @Override
                                       public void windowClosing(WindowEvent we)
                                       {
                                           // Closing without choosing uses whatever is currently
                                           // selected, normally index 0. When no sponsor rows
                                           // exist this is the blank entry, which gives centralIpS
                                           // "" and no connection.
                                           if(ipSelectedB == false)
                                           {
                                               connectWithBox(ipsB, makeConnB);
                                           }
                                           myMaster = null;
                                       }
                                   });

            this.getContentPane().add(mainP);

            ipsB.addActionListener(new ActionListener()
                                   {

                                       @Override
                                       public void actionPerformed(ActionEvent e)
                                       {
                                           // Setting the flag first makes the windowClosing
                                           // handler skip connectWithBox if a close event arrives
                                           // after this selection.
                                           ipSelectedB = true;
                                           connectWithBox(ipsB, makeConnB);
                                           // Hiding and disposing ends the modal block in the
                                           // constructor, so the caller resumes with the fields
                                           // already filled.
                                           setVisible(false);
                                           dispose();
                                       }
                                   });

            mainP.add(ipsL);
            mainP.add(ipsB);

            if(showFrameB)
            {
                this.setTitle("Select Central Office IP   miscGetCoIp.java " + getVersion() + " XYZ");
                this.setSize(new Dimension(475, 125));

                // A modal setVisible(true) blocks the constructor until the dialog is hidden or
                // disposed. When showFrameB is false, the constructor returns at once with no
                // selection made.
                this.setModal(true);
                this.setVisible(true);
            }
        }
        catch(Exception showcoipExALL)
        {
            System.out.println("in 'miscGetCoIp', exception showcoipExALL is:  " + showcoipExALL);
            showDialog newD = new showDialog(this.getContentPane(), "Unable to show the CO IP Select Frame, returning", true);
            // An empty string, unlike the initial "NONE", tells the caller that construction
            // failed.
            centralIpS = "";
            newD = null;
        }
    }

    /**
     * use box contents to populate centralIpS and make another connection if required
     */
    void connectWithBox(JComboBox myipsB, boolean makeConnB)
    {
        try
        {
            // Marks the selection handled whether this call came from the combo box or from the
            // window closing.
            ipSelectedB = true;
            try
            {
                // A null selection throws here and is caught, so centralIpS keeps its previous
                // value, such as "NONE".
                centralIpS = myipsB.getSelectedItem().toString();
            }
            catch(Exception getselIpEx)
            {
                System.out.println("in 'miscGetCoIp', exception getselIpEx is:  " + getselIpEx);
            }

            if(centralIpS == null)
            {
                centralIpS = "";
            }

            centralIpS = centralIpS.trim();

            //sometimes the proposed ip will have some notes attached to it
            //start by finding a pipe "|" as it should separate the intended ip
            //from the remaining notes
            int ipLocI = -1;

            //try to find the leading ip which is separated from the rest of the string
            ipLocI = centralIpS.indexOf("|", 0);

            if(ipLocI > -1)
            {
                try
                {
                    centralIpS = centralIpS.substring(0, ipLocI);
                }
                catch(Exception extractIpEx)
                {
                    System.out.println("exception extractIpEx is:  " + extractIpEx);
                    System.out.println("unable to locate ip using char '|'");
                }
            }
            if(centralIpS == null)
            {
                centralIpS = "";
            }
            centralIpS = centralIpS.trim();

            if(makeConnB)
            {
                // A blank IP, for example from the placeholder entry, skips the connection attempt
                // and leaves miscCoCon null.
                if(!centralIpS.equals(""))
                {
                    miscCoCon = makeConnection(centralIpS);
                }
            }

        }
        catch(Exception connectBoxEx)
        {
            System.out.println("in 'miscGetCoIp', exception connectBoxEx is:  " + connectBoxEx);
        }
    }

    /**
     * fetches a vector of sponsor ips for a particular school year
     */
    Vector getIps(String myYrS)
    {
        // The single blank entry is what the method returns when the query fails, yields no result
        // set, or cannot move to its first row.
        Vector ipsV = new Vector(1, 1);
        ipsV.addElement("");


        ResultSet spRS = null;

        if(myYrS == null)
        {
            myYrS = "";
        }

        myYrS = myYrS.trim();

        if(myYrS.equals(""))
        {
            System.out.println("unable to pull in a specific year, year was null or blank in 'getIps' of 'miscGetCoIp.java'");
        }

        //need to get the sponsor ips
        String ipQueryS = "select sppamsisite, spschool, spname from sponsor where (spschool is null or spschool = '700' or spschool = '') ";

        if(!myYrS.equals(""))
        {
            ipQueryS += "and spyear = '" + myYrS + "' ";
        }

        try
        {
            spRS = dl.executeQuery(ipQueryS, false);
        }
        catch(Exception getcoipEx)
        {
            System.out.println("in 'getIps' or 'miscGetCoIp.java', exception getcoipEx is:  " + getcoipEx);
        }

        if(spRS == null)
        {
            System.out.println("no sponsor records where found using fetch query:  " + ipQueryS);
            System.out.println("spRS was null");
        }
        else
        {

            try
            {
                // If first() throws, control goes to the outer catch and the default
                // one-blank-entry vector is returned.
                spRS.first();

                try
                {
                    // Replaced so that the blank placeholder is dropped once records exist. If
                    // first() returns false on an empty set, the loop still runs once and adds the
                    // entry "||".
                    ipsV = new Vector(1, 1);
                    String tmpipS = "";
                    String tmpschS = "";
                    String tmpnameS = "";

                    do
                    {
                        //try to get the value
                        try
                        {
                            // A null column makes toString throw. The variable then keeps the
                            // previous row's value, or "" on the first row, so a failed read never
                            // leaves it null.
                            tmpipS = spRS.getString("sppamsisite").toString();
                        }
                        catch(Exception getipEx)
                        {
                            System.out.println("in 'miscGetCoIp', exception getipEx is:  " + getipEx);
                            System.out.println("unable to get field value sppamsisite from sponsor file");
                        }

                        //try to get the value
                        try
                        {
                            tmpschS = spRS.getString("spschool").toString();
                        }
                        catch(Exception getschEx)
                        {
                            System.out.println("in 'miscGetCoIp', exception getschEx is:  " + getschEx);
                            System.out.println("unable to get field value spschool from sponsor file");
                        }

                        //try to get the value
                        try
                        {
                            tmpnameS = spRS.getString("spname").toString();
                        }
                        catch(Exception getnameEx)
                        {
                            System.out.println("in 'miscGetCoIp', exception getnameEx is:  " + getnameEx);
                            System.out.println("unable to get field value spname from sponsor file");
                        }


                        if(tmpipS == null)
                        {
                            tmpipS = "";
                        }

                        tmpipS = tmpipS.trim();

                        if(tmpschS == null)
                        {
                            tmpschS = "";
                        }

                        tmpschS = tmpschS.trim();

                        if(tmpnameS == null)
                        {
                            tmpnameS = "";
                        }

                        tmpnameS = tmpnameS.trim();

                        //ok now stuff everything into a vector
                        //will use a pipe to separate the ip from the notes
                        ipsV.addElement(tmpipS + "|" + tmpschS + "|" + tmpnameS);

                    }
                    while(spRS.next());
                }
                catch(Exception procSpEx)
                {
                    System.out.println("in 'miscGetCoIp.java', exception procSpEx is:  " + procSpEx);
                    System.out.print("unable to process resultset spRS");
                }
            }
            catch(Exception sponsorFirstEx)
            {
                System.out.println("no sponsor records where found using fetch query:  " + ipQueryS);
                System.out.println("uanble to go to first record in result set spRS");
            }
        }

        spRS = null;

        return ipsV;

    }

    String getVersion()
    {
        return "v04.01.08.1 XYZ";
    }

    public Connection makeConnection(String ip)
    {
        Connection returnC = null;
        String url = "";
        try
        {
            // Loads the PostgreSQL JDBC driver class before the URL is handed to Master.connect.
            Class.forName("org.postgresql.Driver");
            miGetSponsorIps gsi = new miGetSponsorIps();
            // The database name comes from miGetSponsorIps.getdbase and falls back to "pams" when
            // it is null or blank.
            String mdbname = gsi.getdbase();
            if(mdbname == null)
            {
                mdbname = "";
            }

            mdbname = mdbname.trim();

            if(mdbname.equals(""))
            {
                mdbname = "pams";
            }

            gsi = null;

            url = "jdbc:postgresql://" + ip + "/" + mdbname;
            returnC = Master.connect(url);
            System.out.println(" You Are Now Connected To Durl: " + url);
            // If Master.connect returned null, this call throws; the catch then reports the
            // failure and the method returns null.
            System.out.println("using " + returnC.getMetaData().getUserName() + " account now");

        }
        catch(Exception conEx)
        {
            System.out.println("in 'makeConnection()', exception conEx is:  " + conEx);
            // The message shows the URL built so far, which is still empty if the failure came
            // before the URL was assigned.
            showDialog newD = new showDialog(this.getContentPane(), "Unable to establish a connection using URL:  " + url, true);
            newD = null;
            returnC = null;
        }
        return returnC;
    }

    /**
     * Same as the one-argument version, but the database name is supplied by the caller instead of
     * being looked up, and it has no default when blank.
     */
    public Connection makeConnection(String ip, String dbase)
    {
        Connection returnC = null;
        String url = "";
        try
        {
            Class.forName("org.postgresql.Driver");


            url = "jdbc:postgresql://" + ip + "/" + dbase;
            returnC = Master.connect(url);
            System.out.println(" You Are Now Connected To Durl: " + url);
            System.out.println("using " + returnC.getMetaData().getUserName() + " account now");

        }
        catch(Exception conEx)
        {
            System.out.println("in 'makeConnection()', exception conEx is:  " + conEx);
            showDialog newD = new showDialog(this.getContentPane(), "Unable to establish a connection using URL:  " + url, true);
            newD = null;
            returnC = null;
        }
        return returnC;
    }
}
