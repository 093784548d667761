/*
 * Handles OK on the stSportCodeUpdate setup, where the dialog's values flow two ways. Grade range,
 * year, district, school range and ETHNIC are written into owner fields, while the five shortened
 * skip codes and the one-character ethnic code stay local and go to codeList as arguments. The
 * grade boxes come in through the constructor, and everything else is reached through the owner.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

class StSportCodeUpdateOkayListener implements ActionListener {
                    private final stSportCodeUpdate    owner;//used to call the outer class method
                    private final JComboBox gradeToBox;
                    private final JComboBox gradeFromBox;

                    /**
                     * The grade boxes are supplied here rather than read from the owner, and they
                     * are read only when OK fires.
                     */
                    StSportCodeUpdateOkayListener(stSportCodeUpdate owner, JComboBox gradeToBox, JComboBox gradeFromBox) {
                      this.owner = owner;
                      this.gradeToBox = gradeToBox;
                      this.gradeFromBox = gradeFromBox;
                    }
                    /**
                     * Reads every filter off the dialog, saves the year and school range as
                     * preferences, runs the code list, and then closes both dialogs.
                     */
                    public void actionPerformed(ActionEvent e){
                        // These locals are never stored on the owner; they exist only to become
                        // the six codeList arguments.
                        String Skip1, Skip2, Skip3, Skip4, Skip5, enthnicS;
                        // A combo box with no selection makes this throw, and the dialogs then
                        // stay open.
                        owner.gradeTO= gradeToBox.getSelectedItem().toString();
                        owner.gradeFROM= gradeFromBox.getSelectedItem().toString();
                        // These casts assume the year, district and school boxes hold String
                        // items.
                        owner.schoolYear=(String)owner.year.getSelectedItem();
                        // DistFROM is refreshed here even though its item listener also tracks it,
                        // so the value always matches the box at OK time. DistTO is not read in
                        // this handler.
                        owner.DistFROM=(String)owner.distFromC.getSelectedItem();
                          owner.scTO=(String)owner.scToC.getSelectedItem();
                          owner.scFROM=(String)owner.scFromC.getSelectedItem();

                        // keep only the first three characters of each skip code
                        Skip1=owner.one1.getText().trim();
                        // Codes shorter than three characters are passed through as they are, for
                        // example "AB" stays "AB", while "ABCD" becomes "ABC".
                        if( Skip1.equals("") || Skip1.length()<3 ) {
                        }
                        else{
                          // Because the text was trimmed first, inner spaces still count, so "A
                          // BCD" gives "A B".
                          Skip1=Skip1.substring(0,3);
                          Skip1.trim();
                        }
                        // The other four fields follow the same rule: trim, then cut to the first
                        // three characters when at least three remain.
                        Skip2=owner.two.getText().trim();
                        if( Skip2.equals("") || Skip2.length()<3 ) {
                        }
                        else{
                          Skip2=Skip2.substring(0,3);
                          Skip2.trim();
                        }
                        Skip3=owner.three.getText().trim();
                        if( Skip3.equals("") || Skip3.length()<3 ) {
                        }
                        else{
                          Skip3=Skip3.substring(0,3);
                          Skip3.trim();
                        }
                        Skip4=owner.four.getText().trim();
                        if( Skip4.equals("") || Skip4.length()<3 ) {
                        }
                        else{
                          Skip4=Skip4.substring(0,3);
                          Skip4.trim();
                        }
                        Skip5=owner.five.getText().trim();
                        if( Skip5.equals("") || Skip5.length()<3 ) {
                        }
                        else{
                          Skip5=Skip5.substring(0,3);
                          Skip5.trim();
                        }
                        // Only the first character of the ethnic selection goes to codeList, for
                        // example "W - White" becomes "W"; an empty selection stays empty.
                        enthnicS=owner.enthn.getSelectedItem().toString();
                        if( enthnicS.equals("") ) {
                        }
                        else{
                          // This one-character code is what codeList receives, while ETHNIC below
                          // keeps the full trimmed text.
                          enthnicS=enthnicS.substring(0,1).trim();
                        }

                        // String.valueOf turns a null selection into the text "null", so that case
                        // and an empty selection both become "ALL".
                        owner.ETHNIC = String.valueOf(owner.enthn.getSelectedItem()).trim();

                        // Any other selection stays in ETHNIC whole, already trimmed.
                        if( owner.ETHNIC.equals("null") ) {
                              owner.ETHNIC = "ALL";
                        } else if( owner.ETHNIC.equals("") ) {
                              owner.ETHNIC = "ALL";
                        }


                        // A failure to save preferences is only logged, so the list is still run.
                        try{
                          // Only the year, district-from and school range are saved, under the
                          // keys Year, DistFROM, scFROM and scTO. The grade range, skip codes and
                          // ethnic choice are not saved.
                          owner.Preference.setPreference("Year", owner.schoolYear);
                          owner.Preference.setPreference("DistFROM", owner.DistFROM);
                          owner.Preference.setPreference("scFROM", owner.scFROM);
                          owner.Preference.setPreference("scTO", owner.scTO);

                        }catch(Exception ie){
                          System.out.println("error setting the preferences");
                        }

                        // The grade, year, district, school and ETHNIC values are not passed as
                        // arguments; they sit in the owner fields set above.
                        owner.codeList(Skip1,Skip2,Skip3,Skip4,Skip5,enthnicS);

                        // setupDial2 is disposed before setupDial, and only after codeList has
                        // returned.
                        owner.setupDial2.dispose();
                        owner.setupDial.dispose();
                  }




       }
