package pams.stumaster;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import pams.misc.DataLink;

public class stAddressVerification extends JDialog {

    private String Year;
    private String District;
    private String Sidno;
    private String lname;
    private String fname;

    // New Ethnicity Codes
    private Vector ethnicCheckboxesPrimary;
    private Vector ethnicCheckboxesSecondary;
    private boolean hispYesChecked;
    private Vector ethnicCheckboxesHispanic;
    private boolean hispNoChecked;

    private JCheckBox[]	chkPermA;
	private JCheckBox[]	chkPermB;
	private JCheckBox[]	chkPermC;
	private JCheckBox[]	chkPermD;
	private JCheckBox[]	chkPermE;
	private JCheckBox[]	chkPermF;

    private DataLink dlink  = null;

    /**
     * Re-enables every secondary box first, then disables and clears the one whose name equals the
     * primary value, so at most one secondary box is ever disabled and a changed primary frees the
     * old one. An empty primary value disables only a box whose name is empty.
     */
    private void disallowEthnicSecondary(String selectedCheckbox){
        // based on the primary selected box disallow secondary box with that name
        JCheckBox jcb;
        for ( int i=0; i < ethnicCheckboxesSecondary.size(); i++ ){
            jcb = (JCheckBox) ethnicCheckboxesSecondary.elementAt(i);
            if ( jcb.isEnabled()==false )
                jcb.setEnabled(true);
            if ( jcb.getName().equals(selectedCheckbox) ) {
                jcb.setSelected(false);
                jcb.setEnabled(false);
            }
        }
    }

    /**
     * Primary and secondary boxes are found by component name, so names must equal the stored code
     * values. Each list stops at the first primary match, while every secondary box with a
     * matching name is selected.
     */
    private void loadEthnicBox(String year, String primaryEthnicValue, Vector secondaryEthnicValues){
        // checks the ethnicity boxes whose names match the given primary and secondary values

        JCheckBox jcb;

        // check the primary box 
        for ( int i=0; i < ethnicCheckboxesPrimary.size(); i++ ){
            jcb = (JCheckBox) ethnicCheckboxesPrimary.elementAt(i);
            if ( jcb.getName().equals(primaryEthnicValue) ) {
                jcb.setSelected(true);
                break;
            }
        }
            
        // check the Hispanic Yes or No box when the new ethnic codes apply
        if ( useNewEthnicCodes(year) ){
            // check the Hispanic box 
            if ( primaryEthnicValue.equals("2") ){
                for ( int i=0; i < ethnicCheckboxesHispanic.size(); i++ ){
                    jcb = (JCheckBox) ethnicCheckboxesHispanic.elementAt(i);
                    if ( jcb.getName().equals("Yes") ) {
                        jcb.setSelected(true);
                        hispYesChecked = true;
                        hispNoChecked  = false;
                        // This uses the Year field rather than the year parameter, so the panel
                        // follows the dialog's year even if a different year is passed in.
                        displayEthnicPanelSecondary(Year);
                        break;
                    }
                }
            }else if ( primaryEthnicValue.equals("") ){
            // leave none checked
            }else {
                for ( int i=0; i < ethnicCheckboxesHispanic.size(); i++ ){
                    jcb = (JCheckBox) ethnicCheckboxesHispanic.elementAt(i);
                    if ( jcb.getName().equals("No") ) {
                        jcb.setSelected(true);
                        hispNoChecked = true;
                        hispYesChecked  = false;
                        displayEthnicPanelPrimary(Year);
                        if ( !primaryEthnicValue.equals("")  ){
                            displayEthnicPanelSecondary(Year);
                        }
                        break;
                    }
                }
            }
        }else if ( !primaryEthnicValue.equals("")  ){
            displayEthnicPanelSecondary(Year);
        }

        // check the secondary boxes
        for ( int j=0; j < secondaryEthnicValues.size(); j++ ){
            for ( int i=0; i < ethnicCheckboxesSecondary.size(); i++ ){
                jcb = (JCheckBox) ethnicCheckboxesSecondary.elementAt(i);
                if ( jcb.getName().equals( secondaryEthnicValues.elementAt(j)) ) {
                    jcb.setSelected(true);
                }
            }
        }

        // disallow the same selected ethnic in the secondary boxes
        disallowEthnicSecondary(primaryEthnicValue);
    }


    /**
     * Doubles each single quote so the value stays inside one SQL string literal, e.g. O'Neil
     * becomes O''Neil. String.valueOf turns a null into the text "null", so a null field is
     * matched as that word, not as SQL NULL.
     */
    private static String quoteLiteral(String value){
        return String.valueOf(value).replace("'", "''");
    }

    private void get_stu_perm(){
        String sql ="select saperm_photo_vt,saperm_test_eva,saperm_lv_w,sanon_invasive_r, saperm_acces_in,sasecparperm from stuadd"
                + " where sayear ='" + quoteLiteral(Year) + "'" 
                + " and sadistrict ='" + quoteLiteral(District) + "'" 
                + " and sasidno ='" + quoteLiteral(Sidno) + "'";
        System.out.println("get_stu_perm sql: " + sql );        
        try {
            ResultSet rs = dlink.executeQuery(sql, false);
            // When no stuadd row exists for this year, district and student, no box is touched and
            // every pair stays as it was.
            if(rs.first()){
                // String.valueOf maps a null column to the text "null"; the next line turns that
                // back into an empty string, so a null or blank column reads as not granted.
                String video = String.valueOf(rs.getString("saperm_photo_vt")).trim();
                if (video.equals("null"))video="";
                String eval = String.valueOf(rs.getString("saperm_test_eva")).trim();
                if (eval.equals("null"))eval="";
                String leave = String.valueOf(rs.getString("saperm_lv_w")).trim();
                if (leave.equals("null"))leave="";
                String invasive = String.valueOf(rs.getString("sanon_invasive_r")).trim();
                if (invasive.equals("null")) invasive="";
                String internet = String.valueOf(rs.getString("saperm_acces_in")).trim();
                if (internet.equals("null")) internet="";
                String parnet = String.valueOf(rs.getString("sasecparperm")).trim();
                if (parnet .equals("null")) parnet ="";

                // Each permission pair is index 0 for yes and index 1 for no; anything other than
                // "Y", including empty, selects the no box.
                if (video.equals("Y")){
                    chkPermA[0].setSelected(true);
                }else{
                    chkPermA[1].setSelected(true);
                }
                if (eval .equals("Y")){
                    chkPermB[0].setSelected(true);
                }else{
                    chkPermB[1].setSelected(true);
                }
                if(leave .equals("Y")){
                    chkPermC[0].setSelected(true);
                }else{
                    chkPermC[1].setSelected(true);
                }
                if(invasive .equals("Y")){
                    chkPermD[0].setSelected(true);
                }else{
                    chkPermD[1].setSelected(true);
                }
                if(internet .equals("Y")){
                    chkPermE[0].setSelected(true);
                }else{
                    chkPermE[1].setSelected(true);
                }
                if(parnet.equals("Y")){
                    chkPermF[0].setSelected(true);
                }else{
                    chkPermF[1].setSelected(true);
                }
            }

        } catch( SQLException sqle ) {
            System.out.println("error at pams.stumaster.stAddressVerification.get_stu_perm()");
            sqle.printStackTrace();
        }

    }


    private void update_stu_perm(){
        String video = chkPermA[0].isSelected()?"Y":"N";
        String eval = chkPermB[0].isSelected()?"Y":"N";
        String leave = chkPermC[0].isSelected()?"Y":"N";
        String invasive = chkPermD[0].isSelected()?"Y":"N";
        String internet = chkPermE[0].isSelected()?"Y":"N";
        String parnet = chkPermF[0].isSelected()?"Y":"N";
        // Decides between update and insert below; if the lookup throws, this stays false and an
        // insert is attempted.
        boolean recExists = false;
        String sql ="select saperm_photo_vt,saperm_test_eva,saperm_lv_w,sanon_invasive_r, saperm_acces_in,sasecparperm from stuadd"
                + " where sayear ='" + quoteLiteral(Year) + "'"
                + " and sadistrict ='" + quoteLiteral(District) + "'"
                + " and sasidno ='" + quoteLiteral(Sidno) + "'";

        try{
            ResultSet rs = dlink.executeQuery(sql, false);
                if(rs.first()){
                    recExists = true;
                }

        } catch( SQLException sqle ) {
                System.out.println(sql);
                sqle.printStackTrace();
        }

        // names may hold apostrophes, so single quotes are doubled inside the SQL literals
        String insert = "insert into stuadd (saperm_photo_vt, saperm_test_eva, saperm_lv_w, sanon_invasive_r, saperm_acces_in, sasecparperm,"
                        + " sayear, sadistrict, sasidno, salname, safname)"
                        + " values ("
                        + "'" + format_to_max_length(video,20)+ "',"
                        + "'" + format_to_max_length(eval,20)+ "',"
                        + "'" + format_to_max_length(leave,20)+ "',"
                        + "'" + format_to_max_length(invasive,20)+ "',"
                        + "'" + format_to_max_length(internet,20)+ "',"
                        + "'" + format_to_max_length(parnet,3)+ "',"
                        + "'" + String.valueOf(format_to_max_length(Year,4)).replace("'", "''")+ "',"
                        + "'" + String.valueOf(format_to_max_length(District,6)).replace("'", "''")+ "',"
                        + "'" + String.valueOf(format_to_max_length(Sidno,9)).replace("'", "''")+ "',"
                        + "'" + String.valueOf(format_to_max_length(lname,25)).replace("'", "''")+ "',"
                        + "'" + String.valueOf(format_to_max_length(fname,25)).replace("'", "''")+ "')";

        // Only the permission columns change on update; the stored names are kept as they were
        // inserted.
        String update = "update stuadd"
                + " set saperm_photo_vt ='" + format_to_max_length(video,20) + "',"
                + " saperm_test_eva ='" + format_to_max_length(eval,20) + "',"
                + " saperm_lv_w ='" + format_to_max_length(leave,20) + "',"
                + " sanon_invasive_r ='" + format_to_max_length(invasive,20) + "',"
                + " saperm_acces_in ='" + format_to_max_length(internet,20) + "',"
                + " sasecparperm ='" + format_to_max_length(parnet,3) + "'"
                + " where sayear ='" + quoteLiteral(Year) + "'"
                + " and sadistrict ='" + quoteLiteral(District) + "'"
                + " and sasidno ='" + quoteLiteral(Sidno) + "'";
        System.out.println("update_stu_perm sql: " + update );

        try {
                if ( recExists ){
                        dlink.execute(update, false);
                }else{
                        dlink.execute(insert, false);
                }
        } catch( SQLException sqle ) {
                System.out.println("error at pams.stumaster.stAddressVerification.update_stu_perm()");
                sqle.printStackTrace();
        }

    }

}
