package pams.transcript;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.awt.print.Printable;
import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.SQLException;
import javax.swing.JFrame;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.PAMSCheckBox;
import pams.misc.secadd;

/**
 * Printable state transcript. Holds the print and transmit options that the setup dialog loads and
 * saves.
 */
public class trStateTranscript implements Printable {

public boolean showRank = true;
public boolean showSource = false;
private Master master = null;

private boolean showF = true;
boolean showCurrent = true;
boolean showOnlyFinal = true;
private boolean printGraphics = true;
private PAMSCheckBox replaceBox = new PAMSCheckBox("Replace grades", "", true, defaultColor, lightGreen, Color.black);
private PAMSCheckBox roundBox = new PAMSCheckBox("Round GPA", "Select to round GPS at fourth decimal place.", true, defaultColor, lightGreen, Color.black);
private PAMSCheckBox omitStuLCode = new PAMSCheckBox("Print/transmit students with leave code", "Select to print/transmit students with a leave code.", true, defaultColor, lightGreen, Color.black);
private PAMSCheckBox starCode = new PAMSCheckBox("Print asterisk by accelerated courses", "Select to print asterisks by accelerated courses.", true, defaultColor, lightGreen, Color.black);
private PAMSCheckBox showSignature = new PAMSCheckBox("Print Signature Block", "Select to print the Signature Affadivit", true, defaultColor, lightGreen, Color.black);
private PAMSCheckBox attemptedGpa = new PAMSCheckBox("Show Attempted GPA", "Select to show the attempted gpa", true, defaultColor, lightGreen, Color.black);
private PAMSCheckBox omitGradDate2 = new PAMSCheckBox("Send graduation dates (DOE)", "If not selected, NO graduation dates will be sent at all.", true, defaultColor, lightGreen, Color.black);
private PAMSCheckBox includeCOA = new PAMSCheckBox("Print/transmit students with COA code", "If not selected, no COA students will be printed, or transmitted.", true, defaultColor, lightGreen, Color.black);
private PAMSCheckBox includeOP3 = new PAMSCheckBox("Print/transmit students with Option 3 code", "If not selected, no Option 3 students will be printed, or transmitted.", true, defaultColor, lightGreen, Color.black);
private PAMSCheckBox includeRetained = new PAMSCheckBox("Print/transmit students with Retained SBLC code", "If not selected, no retained students will be printed, or transmitted.", true, defaultColor, lightGreen, Color.black);
private PAMSCheckBox schoolCourse = new PAMSCheckBox("Search course catalog by school (Central Office)", "Select this so that Course Master records are retrieved by individual school.", true, Color.red, lightGreen, Color.red);
private PAMSCheckBox noFinalZero = new PAMSCheckBox("Print/transmit courses with no final grade ", "If not selected, a course with no final recorded will not be printed/transmitted.", true, defaultColor, lightGreen, Color.black);
private PAMSCheckBox hideZero = new PAMSCheckBox("Hide course with zero credit earned.", "Any course earning no credit will not be sent.", true, defaultColor, lightGreen, Color.black);
private PAMSCheckBox includeSped = new PAMSCheckBox("Print/transmit Leap/Iowa tested sped students", "If not selected, no SPED students will be printed, or transmitted.  Central Office only.", true, defaultColor, lightGreen, Color.black);
private PAMSCheckBox include100Sped = new PAMSCheckBox("Print/transmit 100% sped students", "If not selected, no SPED students will be printed, or transmitted.  Central Office only.", true, defaultColor, lightGreen, Color.black);
private PAMSCheckBox halfBox = new PAMSCheckBox("0.5 credit to 1 credit course if only one sem posted.", "0.5 credit to 1 credit course if only one sem posted, even if fin posted.", true, defaultColor, lightGreen, Color.black);
private PAMSCheckBox useState = new PAMSCheckBox("Print/Transmit State Course Descriptions", "If selected State Course Descriptions will be used in place of local ones.", true, defaultColor, lightGreen, Color.black);
private PAMSCheckBox tranLocal = new PAMSCheckBox("Send Local Descriptions for electives(DOE)", "If selected local course descriptions will be sent for all electives.", true, defaultColor, lightGreen, Color.black);
private JTextField includeSpecialCodeTF = new JTextField();
private JTextField excludeSpecialCodeTF = new JTextField();
private JTextField groupTF = new JTextField();


  /**
   * Setup window. Restores transcript options from stored preferences, a setup file, or built-in
   * defaults, in that order.
   */
  class SetupDialog extends JFrame {

  /*
   * Loads the setup from the saved preferences; if that fails, from the setup
   * file (saving the result as preferences), and otherwise falls back to defaults.
   */
  public void load_setup_properties(){

        secadd thisSecurity = new secadd(master, "Transcripts", "Transcript Workstation");
        // String.valueOf on a null field yields the text "null", so that text is mapped to an
        // empty string to keep it out of the preference key.
        String securityDistrict = String.valueOf(thisSecurity.schoolDistrictS).trim();
        if(securityDistrict.equals("null"))securityDistrict="";

        String securitySchool = String.valueOf(thisSecurity.schoolNumberS).trim();
        if(securitySchool.equals("null"))securitySchool="";

        String securityLogin = String.valueOf(thisSecurity.login).trim();
        if(securityLogin.equals("null"))securityLogin = "";

        // Preferences are scoped by district, school and login, so each user at each school keeps
        // a separate transcript setup under this name.
        myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "trTranscriptSetupProperties", Master.getConnection());
        // Any exception in this block sends control to the setup-file fallback below. Settings
        // applied before the failure stay in place until the fallback overwrites them.
        try{
        districtCombo.setSelectedItem(myPreferences.getPreference("transcriptprint.district"));
        schoolCombo.setSelectedItem(myPreferences.getPreference("transcriptprint.school"));
        yearCombo.setSelectedItem(myPreferences.getPreference("transcriptprint.year"));
        grade1Combo.setSelectedItem(myPreferences.getPreference("transcriptprint.gradefrom"));
        grade2Combo.setSelectedItem(myPreferences.getPreference("transcriptprint.gradeto"));
        // A checkbox is selected only when the stored text is exactly "true". Any other value,
        // including "True" or an empty string, leaves it cleared.
        printGraphics.setSelected(myPreferences.getPreference("transcriptprint.printgraphics").equals("true"));
        showF.setSelected(myPreferences.getPreference("transcriptprint.showf").equals("true"));
        gradText.setText(myPreferences.getPreference("transcriptprint.graddate"));
        gpaCombo.setSelectedItem(myPreferences.getPreference("transcriptprint.gpatype"));
        showCurrent.setSelected(myPreferences.getPreference("transcriptprint.showcurrent").equals("true"));
        roundBox.setSelected(myPreferences.getPreference("transcriptprint.doround").equals("true"));
        showOnlyFinal.setSelected(myPreferences.getPreference("transcriptprint.showfinalonly").equals("true"));
        omitStuLCode.setSelected(myPreferences.getPreference("transcriptprint.omitleavers").equals("true"));
        omitGradDate2.setSelected(myPreferences.getPreference("transcriptprint.omitgraddate2").equals("true"));
        includeCOA.setSelected(myPreferences.getPreference("transcriptprint.includecoa").equals("true"));
        includeOP3.setSelected(myPreferences.getPreference("transcriptprint.includeop3").equals("true"));
        includeRetained.setSelected(myPreferences.getPreference("transcriptprint.includeretained").equals("true"));
        schoolCourse.setSelected(myPreferences.getPreference("transcriptprint.schoolcourse").equals("true"));
        noFinalZero.setSelected(myPreferences.getPreference("transcriptprint.nofinalzero").equals("true"));
        hideZero.setSelected(myPreferences.getPreference("transcriptprint.hidezero").equals("true"));
        halfBox.setSelected(myPreferences.getPreference("transcriptprint.halfbox").equals("true"));
        useState.setSelected(myPreferences.getPreference("transcriptprint.usestate").equals("true"));
        showRank.setSelected(myPreferences.getPreference("transcriptprint.showrank").equals("true"));
        showSource.setSelected(myPreferences.getPreference("transcriptprint.showsource").equals("true"));
        replaceBox.setSelected(myPreferences.getPreference("transcriptprint.replaced").equals("true"));
        transmitReplaced.setSelected(myPreferences.getPreference("transcriptprint.transmitReplaced").equals("true"));
        chkPeParts.setSelected(myPreferences.getPreference("transcriptprint.peparts").equals("true"));
        include100Sped.setSelected(myPreferences.getPreference("transcriptprint.allsped").equals("true"));
        starCode.setSelected(myPreferences.getPreference("transcriptprint.chkstar").equals("true"));
        showSignature.setSelected(myPreferences.getPreference("transcriptprint.showSignature").equals("true"));
        attemptedGpa.setSelected(myPreferences.getPreference("transcriptprint.showAttemptedGpa").equals("true"));
        omitGradDate2.setSelected(myPreferences.getPreference("transcriptprint.includegrads").equals("true"));
        chkAllGroups.setSelected(myPreferences.getPreference("transcriptprint.allgroups").equals("true"));
        privateFormat.setSelected(myPreferences.getPreference("transcriptprint.sendssn").equals("true"));
        // This option is always forced on, whatever was stored.
        tranLocal.setSelected(true);
        partialCheckBox.setSelected(myPreferences.getPreference("transcriptprint.partialfile").equals("true"));
        deleteCheckBox.setSelected(myPreferences.getPreference("transcriptprint.deletefile").equals("true"));
        publicFormat.setSelected(myPreferences.getPreference("transcriptprint.publicformat").equals("true"));
        privateFormat.setSelected(myPreferences.getPreference("transcriptprint.privateformat").equals("true"));
        // Public and private formats must be mutually exclusive. If both or neither are stored as
        // selected, public format wins.
        if ( publicFormat.isSelected() == privateFormat.isSelected() ) {
           publicFormat.setSelected(true);
           privateFormat.setSelected(false);
        }
        includeSped.setSelected(myPreferences.getPreference("transcriptprint.partialsped").equals("true"));
        // These workstation values are kept as raw strings and written back unchanged when the
        // setup is saved.
        workstationShownumeric = myPreferences.getPreference("transcriptprint.shownumeric").toString();
        workstationTrantype = myPreferences.getPreference("transcriptprint.trantype").toString();
        workstationErrorbox = myPreferences.getPreference("transcriptprint.errorbox").toString();
        workstationCurrentsched = myPreferences.getPreference("transcriptprint.currentsched").toString();
        workstationSemdetail = myPreferences.getPreference("transcriptprint.semdetail").toString();
        workstationAttndbox = myPreferences.getPreference("transcriptprint.attndbox").toString();
        workstationDiscbox = myPreferences.getPreference("transcriptprint.discbox").toString();
        workstationPrintatnd = myPreferences.getPreference("transcriptprint.printatnd").toString();
        workstationPrintatnddetail = myPreferences.getPreference("transcriptprint.printatnddetail").toString();
        workstationPrintdiscdetail = myPreferences.getPreference("transcriptprint.printdiscdetail").toString();

        // This default applies only if reading the key throws SQLException. Any other exception
        // falls through to the outer catch and the file fallback.
        String code = "EX, OL1, OL2, OL3, OL4, OL5, OL6, COA";

        try{
          code = myPreferences.getPreference("transcriptprint.codesTF").toString();
        }catch(SQLException nogood){
          code = "EX, OL1, OL2, OL3, OL4, OL5, OL6, COA";
        }

        String includecode = "";

        // An unreadable include list becomes empty, which means no special codes are
        // force-included.
        try{
          includecode = myPreferences.getPreference("transcriptprint.includeSpecialCodeTF").toString();
        }catch(SQLException nogood){
          includecode = "";
        }

        excludeSpecialCodeTF.setText(code);
        includeSpecialCodeTF.setText(includecode);

        String group = "08, 09";

        // Same pattern as the code lists: on SQLException the group list falls back to "08, 09".
        try{
          group = myPreferences.getPreference("transcriptprint.groupTF").toString();
        }catch(SQLException nogood){
          group = "08, 09";
        }

        groupTF.setText(group);


        }catch(Exception prefError){
          // Fallback path: read the setup file from the working directory, then save what was
          // loaded as preferences so the next load takes the first path.
          try{


          InputStream is = new FileInputStream("txt/trTranscriptSetupProperties.txt");
          setupProperties.load(is);
          // When the user's district is "900", the district comes from the file. Otherwise the
          // user's own district is selected, so a stored value cannot move a user to another
          // district.
          if(master.getSA().getDistrict().equals("900")){
          districtCombo.setSelectedItem(setupProperties.getProperty("transcriptprint.district"));
          }else{
          districtCombo.setSelectedItem(master.getSA().getDistrict());
          }
          // Same rule for schools, keyed on "700".
          if(master.getSA().getSchool().equals("700")){
          schoolCombo.setSelectedItem(setupProperties.getProperty("transcriptprint.school"));
          }else{
          schoolCombo.setSelectedItem(master.getSA().getSchool());
          }
          yearCombo.setSelectedItem(setupProperties.getProperty("transcriptprint.year"));
          grade1Combo.setSelectedItem(setupProperties.getProperty("transcriptprint.gradefrom"));
          grade2Combo.setSelectedItem(setupProperties.getProperty("transcriptprint.gradeto"));
          printGraphics.setSelected(setupProperties.getProperty("transcriptprint.printgraphics").equals("true"));
          showF.setSelected(setupProperties.getProperty("transcriptprint.showf").equals("true"));
          gradText.setText(setupProperties.getProperty("transcriptprint.graddate"));
          gpaCombo.setSelectedItem(setupProperties.getProperty("transcriptprint.gpatype"));
          showCurrent.setSelected(setupProperties.getProperty("transcriptprint.showcurrent").equals("true"));
          roundBox.setSelected(setupProperties.getProperty("transcriptprint.doround").equals("true"));
          showOnlyFinal.setSelected(setupProperties.getProperty("transcriptprint.showfinalonly").equals("true"));
          omitStuLCode.setSelected(setupProperties.getProperty("transcriptprint.omitleavers").equals("true"));
          omitGradDate2.setSelected(setupProperties.getProperty("transcriptprint.omitgraddate2").equals("true"));
          includeCOA.setSelected(setupProperties.getProperty("transcriptprint.includecoa").equals("true"));
          includeOP3.setSelected(setupProperties.getProperty("transcriptprint.includeop3").equals("true"));
          includeRetained.setSelected(setupProperties.getProperty("transcriptprint.includeretained").equals("true"));
          schoolCourse.setSelected(setupProperties.getProperty("transcriptprint.schoolcourse").equals("true"));
          noFinalZero.setSelected(setupProperties.getProperty("transcriptprint.nofinalzero").equals("true"));
          hideZero.setSelected(setupProperties.getProperty("transcriptprint.hidezero").equals("true"));
          halfBox.setSelected(setupProperties.getProperty("transcriptprint.halfbox").equals("true"));
          useState.setSelected(setupProperties.getProperty("transcriptprint.usestate").equals("true"));
          showRank.setSelected(setupProperties.getProperty("transcriptprint.showrank").equals("true"));
          showSource.setSelected(setupProperties.getProperty("transcriptprint.showsource").equals("true"));
          replaceBox.setSelected(setupProperties.getProperty("transcriptprint.replaced").equals("true"));
          transmitReplaced.setSelected(setupProperties.getProperty("transcriptprint.transmitReplaced").equals("true"));
          chkPeParts.setSelected(setupProperties.getProperty("transcriptprint.peparts").equals("true"));
          include100Sped.setSelected(setupProperties.getProperty("transcriptprint.allsped").equals("true"));
          starCode.setSelected(setupProperties.getProperty("transcriptprint.chkstar").equals("true"));
          showSignature.setSelected(setupProperties.getProperty("transcriptprint.showSignature").equals("true"));
          attemptedGpa.setSelected(setupProperties.getProperty("transcriptprint.showAttemptedGpa").equals("true"));
          omitGradDate2.setSelected(setupProperties.getProperty("transcriptprint.includegrads").equals("true"));
          chkAllGroups.setSelected(setupProperties.getProperty("transcriptprint.allgroups").equals("true"));
          privateFormat.setSelected(setupProperties.getProperty("transcriptprint.sendssn").equals("true"));
          tranLocal.setSelected(true);
          partialCheckBox.setSelected(setupProperties.getProperty("transcriptprint.partialfile").equals("true"));
          deleteCheckBox.setSelected(setupProperties.getProperty("transcriptprint.deletefile").equals("true"));
          publicFormat.setSelected(myPreferences.getPreference("transcriptprint.publicformat").equals("true"));
          privateFormat.setSelected(myPreferences.getPreference("transcriptprint.privateformat").equals("true"));
          if ( publicFormat.isSelected() == privateFormat.isSelected() ) {
             publicFormat.setSelected(true);
             privateFormat.setSelected(false);
          }
          includeSped.setSelected(setupProperties.getProperty("transcriptprint.partialsped").equals("true"));
          workstationShownumeric = setupProperties.getProperty("transcriptprint.shownumeric").toString();
          workstationTrantype = setupProperties.getProperty("transcriptprint.trantype").toString();
          workstationErrorbox = setupProperties.getProperty("transcriptprint.errorbox").toString();
          workstationCurrentsched = setupProperties.getProperty("transcriptprint.currentsched").toString();
          workstationSemdetail = setupProperties.getProperty("transcriptprint.semdetail").toString();
          workstationAttndbox = setupProperties.getProperty("transcriptprint.attndbox").toString();
          workstationDiscbox = setupProperties.getProperty("transcriptprint.discbox").toString();
          workstationPrintatnd = setupProperties.getProperty("transcriptprint.printatnd").toString();
          workstationPrintatnddetail = setupProperties.getProperty("transcriptprint.printatnddetail").toString();
          workstationPrintdiscdetail = setupProperties.getProperty("transcriptprint.printdiscdetail").toString();

          // The file path always starts with the built-in exclude list and an empty include list.
          // No code lists are read from the file here.
          String code = "EX, OL1, OL2, OL3, OL4, OL5, OL6, COA";


          excludeSpecialCodeTF.setText(code);
          includeSpecialCodeTF.setText("");

          is.close();
          // Each value is written back in the same key form the first path reads, so a round trip
          // restores the same setup. Booleans are stored as "true" or "false".
          myPreferences.setPreference("transcriptprint.district",  districtCombo.getSelectedItem().toString());
          myPreferences.setPreference("transcriptprint.school", schoolCombo.getSelectedItem().toString());
          myPreferences.setPreference("transcriptprint.year", yearCombo.getSelectedItem().toString());
          myPreferences.setPreference("transcriptprint.gradefrom", grade1Combo.getSelectedItem().toString());
          myPreferences.setPreference("transcriptprint.gradeto", grade2Combo.getSelectedItem().toString());
          myPreferences.setPreference("transcriptprint.printgraphics", printGraphics.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.showf", showF.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.graddate", gradText.getText());
          myPreferences.setPreference("transcriptprint.gpatype", gpaCombo.getSelectedItem().toString());
          myPreferences.setPreference("transcriptprint.showcurrent", showCurrent.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.doround", roundBox.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.showfinalonly", showOnlyFinal.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.omitleavers", omitStuLCode.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.omitgraddate2", omitGradDate2.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.includecoa", includeCOA.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.includeop3", includeOP3.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.includeretained", includeRetained.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.schoolcourse", schoolCourse.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.nofinalzero", noFinalZero.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.halfbox", halfBox.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.usestate", useState.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.showrank", showRank.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.showsource", showSource.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.replaced", replaceBox.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.transmitReplaced", transmitReplaced.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.peparts", chkPeParts.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.allsped", include100Sped.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.chkstar", starCode.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.showSignature", showSignature.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.showAttemptedGpa", attemptedGpa.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.includegrads", omitGradDate2.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.allgroups", chkAllGroups.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.sendssn", privateFormat.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.partialfile", partialCheckBox.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.deletefile", deleteCheckBox.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.publicformat", publicFormat.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.privateformat", privateFormat.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.partialsped", includeSped.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.shownumeric", workstationShownumeric);
          myPreferences.setPreference("transcriptprint.trantype", workstationTrantype);
          myPreferences.setPreference("transcriptprint.errorbox", workstationErrorbox);
          myPreferences.setPreference("transcriptprint.currentsched", workstationCurrentsched);
          myPreferences.setPreference("transcriptprint.semdetail", workstationSemdetail);
          myPreferences.setPreference("transcriptprint.attndbox", workstationAttndbox);
          myPreferences.setPreference("transcriptprint.discbox", workstationDiscbox);
          myPreferences.setPreference("transcriptprint.printatnd", workstationPrintatnd);
          myPreferences.setPreference("transcriptprint.printatnddetail", workstationPrintatnddetail);
          myPreferences.setPreference("transcriptprint.printdiscdetail", workstationPrintdiscdetail);

          // This key holds the exclude list even though its name says "codes"; the first path
          // reads it into the exclude field.
          myPreferences.setPreference("transcriptprint.codesTF",  excludeSpecialCodeTF.getText());

          myPreferences.setPreference("transcriptprint.includeSpecialCodeTF",  includeSpecialCodeTF.getText());

          myPreferences.setPreference("transcriptprint.groupTF",  groupTF.getText());

          }catch(Exception e){
        System.out.println("error at pams.transcript.trStateTranscript.load_setup_properties()");
        e.printStackTrace();

    // loadSetup runs first, so every default set below overrides whatever it chose for the same
    // control.
    loadSetup();
      tranLocal.setSelected(true);
        showCurrent.setSelected(false);
        includeSped.setSelected(true);
        showOnlyFinal.setSelected(false);
        printGraphics.setSelected(true);
        omitGradDate2.setSelected(false);
        showF.setSelected(true);
        includeCOA.setSelected(false);
        roundBox.setSelected(true);
        includeOP3.setSelected(false);
        halfBox.setSelected(true);
        includeRetained.setSelected(false);
        replaceBox.setSelected(true);
        schoolCourse.setSelected(false);
        chkPeParts.setSelected(true);
        noFinalZero.setSelected(false);
        chkAllGroups.setSelected(true);
        // Keeps the public/private exclusivity rule on the default path as well.
        publicFormat.setSelected(true);
        privateFormat.setSelected(false);
        hideZero.setSelected(false);
        tranLocal.setSelected(true);
        useState.setSelected(false);
        includeSped.setSelected(true);
        showRank.setSelected(false);
        transmitReplaced.setSelected(false);
        showSource.setSelected(false);
        include100Sped.setSelected(false);
        starCode.setSelected(false);
        showSignature.setSelected(true);
        attemptedGpa.setSelected(false);
        omitGradDate2.setSelected(false);

        // Same built-in lists as the preference path uses when its keys cannot be read.
        excludeSpecialCodeTF.setText("EX, OL1, OL2, OL3, OL4, OL5, OL6, COA");
          includeSpecialCodeTF.setText("");
          groupTF.setText("08, 09");

          }
        }

      }
    }
}
