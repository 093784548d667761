/*
 * Fills empty discipline code descriptions through a small dialog with an update button and a
 * cancel button. For each code/description column pair, updateDesc sends one UPDATE per code
 * number 0 to maxSize: first for non-bus rows, with text from the keyLook lookup list, then for
 * bus rows, with text from the keyLook2 list. A last UPDATE marks codes above maxSize as UNKNOWN
 * CODE. matchCombo is shared state: updateDesc reloads it before each pass and getDesc reads from
 * it, so a pass must reload it before calling getDesc.
 */
package pams.disc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.manualReader;

public class discUtilities extends JDialog{
    private DataLink dlink=null;

    JPanel panel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();

    /**
     * Holds the last result from Query; getValue reads a column of its current row, so the cursor
     * must already be on a row, and a null result or null column yields "".
     */
    private ResultSet CentralQuery = null;

    private Color lightGreenColor = new Color(204,255,204);
    private Color yellowColor = new Color(250,251,206);
    private Color panelbg = new Color(102,153,153);
	private manualReader createCombo = new manualReader();
	public String keyLook = "incident_code";
	public String keyLook2 = "bus_incident_code";
	private PAMSComboBox matchCombo = createCombo.getBox(keyLook);
	/**
	 * The loops run from 0 to maxSize inclusive, so 37 gives 38 UPDATE statements per pass.
	 */
	public int maxSize = 37;

    public discUtilities(Master master,Frame frame, String title)
    {
        super(frame,title,false);

        try{
	        // DataLink is built before jbInit; if either throws, the exception is only printed and
	        // the dialog is never shown.
	        dlink=new DataLink(master);

            jbInit();
            pack();
            // Runs after pack, so this fixed size and position replaces the packed size.
            this.setBounds(250,250,200,200);
            this.show();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }//end 'discUtilities(Master, Frame, String)'

    public discUtilities(Master master)
    {
        this(master, null, "Discipline Description Utility");
    }

    void jbInit() throws Exception {

        panel1.setLayout(new FlowLayout(FlowLayout.LEFT));
        this.getContentPane().add(panel1);
        panel1.setBackground(panelbg);


		final PAMSButton fixB = new PAMSButton("UPDATE CODE DESCRIPTIONS","Fill all empty description fields with standard descriptions.");
        final PAMSButton quitB = new PAMSButton("CANCEL", "Quit Discipline Utility Program");

        final JLabel blankLabel = new JLabel("     ");
        blankLabel.setBackground(panelbg);
        blankLabel.setForeground(panelbg);

		// The updates run on the event thread, and the success message appears even when a
		// statement fails, since Update catches SQL errors.
		fixB.addActionListener(new ActionListener(){
	        public void actionPerformed(ActionEvent ae){
                publicCodeUtility();
                JOptionPane.showMessageDialog(null,"Discipline Utilities Have Run Successfully.","Discipline Utility Completion...",JOptionPane.INFORMATION_MESSAGE);
                discUtilities.this.dispose();
	        }
	    });
        quitB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ae){
                discUtilities.this.dispose();
            }
        });

        panel1.add(fixB);
        panel1.add(blankLabel);
        panel1.add(quitB);
    }//end 'jbInit() throws Exception : void'

    //CORE FUNCTION GETS FIELD INFO FROM QUERY
    private String getValue (String Field)
    {
        String temp="";
        try{
            try{
                temp=CentralQuery.getString(Field).trim();
            }//end try
            catch (NullPointerException npe){
                temp="";
            }//end catch
        }//end try
        catch (SQLException sqle){
            temp="";
        }//end catch
        return temp;
    }//end getValue

    void Query(String Query){
        try{
            CentralQuery=dlink.executeQuery(Query,false);
       }catch (SQLException e){
            // Prints every chained SQLException; on failure CentralQuery keeps its previous
            // result.
            for (SQLException ex=e;ex!=null;ex=ex.getNextException()){
                String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
                System.out.println(message3);
            }//end for
       }//end catch
    }//end 'Query(String) : void'

    /***************************************************************************
     *publicCodeUtility()
     *
     *this function fills empty discipline code descriptions with standard descriptions
     *when the update button is pressed
     **************************************************************************/
    public void publicCodeUtility(){
        updateDesc("diicode1", "diicdesc1");
        updateDesc("diicode2", "diicdesc2");
        updateDesc("diicode3", "diicdesc3");
        updateDesc("diicode4", "diicdesc4");
    }//end 'publicCodeUtility() : void'
    /**
     * The arrays are paired by index, so secondCodes must be at least as long as firstCodes.
     */
    public void publicCodeUtility(String[] firstCodes, String[] secondCodes){
        for(int i = 0; i < firstCodes.length; i++){
            updateDesc(firstCodes[i], secondCodes[i]);
        }//end 'for'
    }//end 'publicCodeUtility(String[], String[]) : void'
    private void updateDesc(String codeField, String codeDescField){
		String UpdateS;

		String key = keyLook;
		matchCombo = createCombo.getBox(key);
		for(int loop=0;loop<maxSize+1;loop++){
			// With loop 5 and diicode1 this fills diicdesc1 where it is null and diicode1 is '5'
			// or '05', for rows whose dibus is null or 'N'. Single quotes in the description are
			// doubled for the SQL literal.
			UpdateS = "UPDATE discipline SET "+codeDescField+" = '"+getDesc(loop).replace("'", "''");
			UpdateS+= "' WHERE "+codeDescField+" IS NULL and (";
			UpdateS+= codeField+" = '"+new Integer(loop).toString();
			UpdateS+= "' OR "+codeField+" = '0"+new Integer(loop).toString();
			UpdateS+= "') and (dibus IS NULL OR dibus = 'N')";
			Update(UpdateS);
		}//end 'for'

		key = keyLook2;
		matchCombo = createCombo.getBox(key);
		for(int loop=0;loop<maxSize+1;loop++){
			UpdateS = "UPDATE discipline SET "+codeDescField+" = '"+getDesc(loop).replace("'", "''");
			UpdateS+= "' WHERE "+codeDescField+" IS NULL and (";
			UpdateS+= codeField+" = '"+new Integer(loop).toString();
			UpdateS+= "' OR "+codeField+" = '0"+new Integer(loop).toString();
			// Same statement shape as the first pass, but only for rows with dibus = 'Y', using
			// the bus lookup list loaded just above.
			UpdateS+= "') and dibus = 'Y'";
			Update(UpdateS);
		}//end 'for'

		// The UNKNOWN CODE update runs last, so rows already filled by the lookups above are
		// no longer null and are skipped here.
		UpdateS = "UPDATE discipline SET "+codeDescField+" = 'UNKNOWN CODE" ;
		// A code that an earlier pass set to even an empty description is no longer null, so this
		// statement skips it.
		UpdateS+= "' WHERE "+codeField+" > '"+maxSize+"' and "+codeDescField+" IS NULL";
		Update(UpdateS);
    }//end 'updateDesc(String, String) : void'
	private String getDesc(int spot){
		String codeDesc="";
		matchCombo.getItemCount();
		try{
			// A null item at this index throws NullPointerException, which leaves the description
			// empty, and an empty description is still written by updateDesc.
			codeDesc = matchCombo.getItemAt(spot).toString();
		}//end try
		catch(NullPointerException npe) {
			codeDesc = "";
		}//end catch
		codeDesc = codeDesc.trim();
		// Drops the text up to the first space, so "12 FIGHTING" becomes "FIGHTING"; text with no
		// space is kept whole.
		int spaceSpot = codeDesc.indexOf(' ',0);
		if(spaceSpot>0 && codeDesc.length()>spaceSpot)
			codeDesc = codeDesc.substring(spaceSpot+1,codeDesc.length());
		System.out.println("code Desc: "+codeDesc);
		return codeDesc;
	}//end 'getDesc(int) : String'
	private void Update(String UpdateS) {
		try{
			System.out.println(UpdateS);
			// Errors are caught per statement, so one failed UPDATE does not stop the remaining
			// ones in updateDesc.
			dlink.executeUpdate(UpdateS, false);
		}//end 'try'
		catch (SQLException e){
			for (SQLException ex=e;ex!=null;ex=ex.getNextException()){
				String message3 = "SQL Exception: (Update 4527) " + ex.getMessage();
			}//end for
		}//end 'catch'
	}//end 'Update(String) : void'
}//end 'discUtilities'
