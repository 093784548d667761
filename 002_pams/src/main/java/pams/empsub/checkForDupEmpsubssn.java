/*
 * Lets a user check the empsub table for SSNs that share the same last N digits. The constructor
 * makes a Master and a DataLink and builds a small window holding an OK button and the size field.
 * Pressing OK runs checkFilesSsn, which reads N, queries the SSNs and walks the rows once,
 * remembering only the ending of the last valid SSN. It shows a modal showDialog for each match
 * and a final one with the total.
 */
package pams.empsub;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.Functions;
import pams.misc.miscButton;
import pams.misc.showDialog;

/**
 * Window that lists each distinct esssn in empsub sorted by its reversed digits and reports pairs
 * of neighbouring SSNs whose last N digits match, where N comes from the text field.
 */
public class checkForDupEmpsubssn extends JFrame
{
    DataLink dl = null;

    JPanel mainP = new JPanel();

    /**
     * Holds whichever dialog was shown most recently; each new message replaces it.
     */
    showDialog myDialog = null;

    Master mymaster;

    /**
     * Number of trailing digits to compare; starts at 4.
     */
    JTextField ssnchecksizeT = new JTextField("4");


    public checkForDupEmpsubssn()
    {
        mymaster = new Master();
        try {
            dl = new DataLink(mymaster);
        }catch (Exception setdl)
        {
            setdl.printStackTrace();
        }
        createscreen();
    }


    public void createscreen()
    {

        setSize(400,400);
        setVisible(true);
        getContentPane().add(mainP);

        miscButton okb = new miscButton("OK");

        okb.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    checkFilesSsn();
                }
            }
        );
        JPanel topP = new JPanel();
        topP.add(okb);

        topP.add(ssnchecksizeT);

        mainP.add(topP);
        
    }



    /**
     * Returns early, after a message, when N is below 1, when the query fails, or when no rows
     * come back.
     */
    void checkFilesSsn()
    {

        try
        {
            String checksizeS = ssnchecksizeT.getText();
            if (checksizeS == null)
                checksizeS = "0";
            checksizeS = checksizeS.trim();
            // A size above 9 gives a negative start index in the substring below, so every
            // nine-character SSN then throws and reports a parsing problem from the inner catch.
            int checksizeI = Functions.atoi(checksizeS);

            if (checksizeI < 1)
            {
                myDialog = new showDialog(getContentPane(),"Checking size is less than 1\nNo checking will be performed", true);
                return;
            }

            ResultSet empRS = null;

            // Sorting by the reversed SSN places equal endings next to each other whatever the
            // leading digits, so only neighbours are compared.
            String queryS = "select DISTINCT esssn, reverse(trim(esssn)) from empsub order by 2";

            PreparedStatement ps = null;
            try {
                ps = dl.prepareStatement(queryS, true);
                empRS = ps.executeQuery();
            }catch (Exception getempsex)
            { myDialog = new showDialog(getContentPane(),"Unable to get employee records.\nProblem with the query.\nContact your system administrator !!!", true);
              System.out.println("exception getempsex is: " + getempsex +" - in 'checkFilesSsn()'");
              System.out.println("queryS was: " + queryS);
              // empRS is still null when preparing or executing failed, so this close throws and
              // the inner catch returns; the method returns on either path.
              try {
                    empRS.close();
                    empRS = null;
                    return;
              } catch (Exception closeemprsex)
              {
                    return;
              }
            }
            if (empRS == null)
            { myDialog = new showDialog(getContentPane(),"No employee records found", true);
              return;
            }
            try {
                 if (!(empRS.first()))
                 { myDialog = new showDialog(getContentPane(),"FIRST - No employee records found", true);
                  return;
                 }
            } catch (Exception checkfirstex)
            {
                System.out.println("exception checkfirstex is:  ");
                myDialog = new showDialog(getContentPane(), "Unable to go to first empsub record", true);
                return;
            }

            // Ending of the previous valid SSN; it starts empty, and since N is at least 1 the
            // first row can never count as a match.
            String last4ssnS = "";
            int dupCntI = 0;

            do
            {
                try
                {
                    String ssnS = empRS.getString("esssn");
                    if (ssnS == null)
                        ssnS = "";
                    ssnS = ssnS.trim();
                    if (ssnS.equals(""))
                    {}
                    else
                    {
                        // SSNs that are not nine characters after trimming are skipped without
                        // updating last4ssnS, so the comparison reaches past them to the next
                        // valid one.
                        if (ssnS.length() != 9)
                        {}
                        else
                        {
                            // With N = 4 and "123456789", this takes positions 5 to 9, giving
                            // "6789".
                            String last4S = ssnS.substring(9 - checksizeI, ssnS.length());
                            
                            if (last4S == null)
                                last4S = "";
                            last4S = last4S.trim();

                            if (last4S.length() != checksizeI)
                            {}
                            else
                            {
                                // Each row that matches its predecessor counts once, so three SSNs
                                // with the same ending report two duplicates. DISTINCT runs on the
                                // untrimmed value, so two entries that differ only by spaces also
                                // land here.
                                if (last4S.equals(last4ssnS))
                                {
                                    myDialog = new showDialog(getContentPane(), "Found a dup for ssn: " + ssnS + "\n\nLast 4 is:  " + last4S, true);
                                    dupCntI++;
                                }
                                last4ssnS = last4S;
                            }
                        }

                    } //else we have a valid ssn

                } catch (Exception checkssnex)
                {
                    System.out.println("exception checkssnex is:  " + checkssnex);
                    myDialog = new showDialog(getContentPane(), "Problem found while parsing result set", true);
                }
            } while (empRS.next());

             String dupCntS = "";
            dupCntS = dupCntS + dupCntI;

             myDialog = new showDialog(getContentPane(), "Finished processing records\n\n" + dupCntS + " - duplicates found", true);
             
            
        } catch (Exception checkfilesssnex)
        {
            System.out.println("exception checkfilesssnex is:  " + checkfilesssnex);
            myDialog = new showDialog(getContentPane(),"Problem found in checking file's ssn", true);
        }

    }
    



}
