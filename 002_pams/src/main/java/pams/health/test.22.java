package pams.health;

import java.awt.event.ActionEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;

/**
 * A health-record form that links its Swing components to column names and detects unsaved edits
 * by comparing text snapshots of every registered component.
 */
public class test extends JFrame implements  MouseListener, PopupMenuListener, ItemListener {

    private JComboBox  jcmbbxEmergencyPlan = new JComboBox();

    /**
     * Each map holds component-to-column entries for one component type. getAllValues reads only
     * the keys, so a component that is not registered here is ignored by change detection.
     */
    private HashMap ttext = new HashMap();
    private HashMap ttextarea = new HashMap();
    private HashMap tboxes = new HashMap();
    private HashMap tckboxes = new HashMap();
    private HashMap tradio = new HashMap();

    JTextArea  CommentsField = new JTextArea();
    JTextArea  ImmuneCommentsField = new JTextArea();
    JTextArea  VisionCommentsField = new JTextArea();
    JTextArea  HearingCommentsField = new JTextArea();
    JTextArea  ScoliosisCommentsField = new JTextArea();
    JTextArea  WeightCommentsField = new JTextArea();
    JTextArea  OtherHealthComments = new JTextArea();
    JTextArea  AsthmaField = new JTextArea();
    JTextArea  AllergiesField = new JTextArea();
    JTextArea  MedAllergicField = new JTextArea();
    JTextArea  TreatmentField = new JTextArea();
    JTextArea  DietField = new JTextArea();
    JTextArea  FamilyDetails = new JTextArea();
    JTextArea EmergencyPlanField = new JTextArea();

    JTextField IHPDateField  = new JTextField();
    JTextField BseTseField = new JTextField();
    JTextField MedicalCardField  = new JTextField();
    JTextField PhysicianPhoneField  =  new JTextField();
    JTextField PhysicianField =  new JTextField();

    JCheckBox Treatment = new JCheckBox();
    JCheckBox MedicationAllergic = new JCheckBox();
    JCheckBox Insects = new JCheckBox();
    JCheckBox Foods = new JCheckBox();
    JCheckBox Plants = new JCheckBox();
    JCheckBox Drugs = new JCheckBox();
    JCheckBox Animals = new JCheckBox();
    JCheckBox LowFat = new JCheckBox();
    JCheckBox Liquid = new JCheckBox();
    JCheckBox LowSalt = new JCheckBox();
    JCheckBox Blended = new JCheckBox();
    JCheckBox Supplement = new JCheckBox();
    JCheckBox Soft = new JCheckBox();
    JCheckBox AsthmaSevere3 = new JCheckBox();
    JCheckBox AsthmaModerate3 = new JCheckBox();
    JCheckBox AsthmaMild3 = new JCheckBox();
    JCheckBox AsthmaMed3 = new JCheckBox();

    JCheckBox Diabetes = new JCheckBox();         // hediabetes
    JCheckBox HeartDisease = new JCheckBox();     // heheartdisease
    JCheckBox Asthma = new JCheckBox();           // heasthma
    JCheckBox FreqHead = new JCheckBox();         // hefreqhead
    JCheckBox Convulsions = new JCheckBox();      // heconvulsions
    JCheckBox Dental = new JCheckBox();           // hedentalprob
    JCheckBox ColorBlind = new JCheckBox();       // hecolorblind
    JCheckBox PoorAppetite = new JCheckBox();     // hepoorappetite
    JCheckBox FreqThroat =  new JCheckBox();      // hefreqthroat
    JCheckBox BoneDisease = new JCheckBox();      // hebonedisease
    JCheckBox Seizures = new JCheckBox();         // heseizures
    JCheckBox Other = new JCheckBox();            // heother
    JCheckBox Fainting = new JCheckBox();         // hefainting
    JCheckBox HayFever =new JCheckBox();          // hehayfever
    JCheckBox Tuberculosis = new JCheckBox();     // hetuberculosis
    JCheckBox Pneumonia = new JCheckBox();        // hepneumonia
    JCheckBox MouthBreather = new JCheckBox();    // hemouthbreather
    JCheckBox Clumsiness = new JCheckBox();       // heclumsiness
    JCheckBox FreqNose = new JCheckBox();         // hefreqnose
    JCheckBox FreqColds = new JCheckBox();        // hefreqcolds
    JCheckBox  TiresEasily =  new JCheckBox();    // hetireseasily
    JCheckBox Hemophilia = new JCheckBox();       // hehemophilia
    JCheckBox Tonsillitis = new JCheckBox();      // hetonsillitis
    JCheckBox TubesInEars = new JCheckBox();      // hetubesinears
    JCheckBox FreqUrination = new JCheckBox();    // hefrequrination
    JCheckBox RheumaticFever =new JCheckBox();    // herheumaticfever
    JCheckBox Breathing =new JCheckBox();         // hebreathprob
    JCheckBox FreqEar = new JCheckBox();          // hefreqear
    JCheckBox Skin =new JCheckBox();              // heskinproblems
    JCheckBox VisionProb = new JCheckBox();       // hevisionproblems
    JCheckBox Eczema = new JCheckBox();           // heeczema
    JCheckBox HearingProb = new JCheckBox();      // hehearingproblems

    JCheckBox HeartF = new JCheckBox("Heart Trouble");
    JCheckBox HeadachesF = new JCheckBox("Chronic Headaches");
    JCheckBox HighBloodF = new JCheckBox("High Blood Pressure");
    JCheckBox KidneyF = new JCheckBox("Kidney Trouble");
    JCheckBox TuberculosisF = new JCheckBox("Tuberculosis");
    JCheckBox NervousF = new JCheckBox("Nervous Breakdown");
    JCheckBox OtherF = new JCheckBox("Other (what kind)");
    JCheckBox SeizuresF = new JCheckBox("Seizures");
    JCheckBox DiabetesF = new JCheckBox("Diabetes");
    JCheckBox CancerF = new JCheckBox("Cancer");
    JCheckBox AsthmaF = new JCheckBox("Asthma");
    JCheckBox AllergiesF = new JCheckBox("Allergies");

    /**
     * The component is the key, so registering the same component again replaces its column name.
     * Registering different components under one column keeps all of them.
     */
    public void addRelation(JTextField ob, String dbItem) {
        ttext.put(ob, dbItem);
    }
    public void addRelation(JTextArea ob, String dbItem) {
        ttextarea.put(ob, dbItem);
    }
    public void addRelation(JComboBox ob, String dbItem) {
        tboxes.put(ob, dbItem);
    }
    public void addRelation(JCheckBox ob, String dbItem) {
        tckboxes.put(ob, dbItem);
    }
    public void addRelation(JRadioButton ob, String dbItem) {
        tradio.put(ob, dbItem);
    }

    /**
     * Maps each form component to the name of its database column. The component is the key
     * and the column name the value, kept in the map for the component's type.
     */
    public void initRelations() {
        addRelation(PhysicianField, "hephysician");
        addRelation(PhysicianPhoneField, "hephysicianphone");
        addRelation(IHPDateField, "heihpdate");
        addRelation(BseTseField, "hebsetsedate");
        addRelation(MedicalCardField, "hemedicalcardnumber");
        addRelation(CommentsField, "healert");
        addRelation(ImmuneCommentsField, "heimmunizationcomments");
        addRelation(VisionCommentsField, "hevisioncomments");
        addRelation(HearingCommentsField, "hehearingcomments");
        addRelation(ScoliosisCommentsField, "hescoliosiscomments");
        addRelation(WeightCommentsField, "heheightweightcomments");
        addRelation(HeartFfield, "hefamilyheartrelation");
        addRelation(HeadachesFfield, "hefamilyheadachesrelation");
        addRelation(HighBloodFfield, "hefamilyhighbloodrelation");
        addRelation(KidneyFfield, "hefamilykidneyrelation");
        addRelation(TuberculosisFfield, "hefamilytuberculosisrelation");
        addRelation(NervousFfield, "hefamilynervousrelation");
        addRelation(OtherFfield, "hefamilyotherrelation");
        addRelation(SeizuresFfield, "hefamilyseizuresrelation");
        addRelation(DiabetesFfield, "hefamilydiabetesrelation");
        addRelation(CancerFfield, "hefamilycancerrelation");
        addRelation(AsthmaFfield, "hefamilyasthmarelation");
        addRelation(AllergiesFfield, "hefamilyallergiesrelation");
        addRelation(SickleCellFfield, "hefamilysicklecellrelation");
        addRelation(DrugFfield, "hefamilydrugrelation");

        addRelation(parent1Detail, "hefamilyparent1details");
        addRelation(parent2Detail, "hefamilyparent2details");
        addRelation(parent3Detail, "hefamilyparent3details");

        addRelation(OtherHealthComments, "heotherproblems");
        addRelation(AsthmaField, "heasthmamedication");
        addRelation(AllergiesField, "heallergiesdescription");
        addRelation(MedAllergicField, "hemedicationallergic");
        addRelation(TreatmentField, "hemedicationtreatment");
        addRelation(DietField, "hedietdescription");
        addRelation(FamilyDetails, "hefamilydetails");
        addRelation(EmergencyPlanField, "heemergencyplan");

        addRelation(jcmbbxEmergencyPlan, "heemergencyplantype");

        // Each check box is stored as a boolean column. The trailing comments on the field
        // declarations give the same column names.
        addRelation(Asthma, "heasthma");
        addRelation(BoneDisease, "hebonedisease");
        addRelation(Breathing, "hebreathprob");
        addRelation(Clumsiness, "heclumsiness");
        addRelation(ColorBlind, "hecolorblind");
        addRelation(Convulsions, "heconvulsions");
        addRelation(Dental, "hedentalprob");
        addRelation(Diabetes, "hediabetes");
        addRelation(Eczema, "heeczema");
        addRelation(Fainting, "hefainting");
        addRelation(FreqColds, "hefreqcolds");
        addRelation(FreqEar, "hefreqear");
        addRelation(FreqHead, "hefreqhead");
        addRelation(FreqNose, "hefreqnose");
        addRelation(FreqThroat, "hefreqthroat");
        addRelation(FreqUrination, "hefrequrination");
        addRelation(HayFever, "hehayfever");
        addRelation(HearingProb, "hehearingproblems");
        addRelation(HeartDisease, "heheartdisease");
        addRelation(Hemophilia, "hehemophilia");
        addRelation(MouthBreather, "hemouthbreather");
        addRelation(Pneumonia, "hepneumonia");
        addRelation(PoorAppetite, "hepoorappetite");
        addRelation(RheumaticFever, "herheumaticfever");
        addRelation(Seizures, "heseizures");
        addRelation(Skin, "heskinproblems");
        addRelation(TiresEasily, "hetireseasily");
        addRelation(Tonsillitis, "hetonsillitis");
        addRelation(TubesInEars, "hetubesinears");
        addRelation(Tuberculosis, "hetuberculosis");
        addRelation(VisionProb, "hevisionproblems");
        addRelation(Other, "heother");

        addRelation(AsthmaMild3, "heasthmamild");
        addRelation(AsthmaModerate3, "heasthmamoderate");
        addRelation(AsthmaSevere3, "heasthmasevere");
        addRelation(AsthmaMed3, "heasthmamedicationy");
        addRelation(Insects, "heallergiesinsect");
        addRelation(Drugs, "heallergiesdrugs");
        addRelation(Foods, "heallergiesfoods");
        addRelation(Plants, "heallergiesplants");
        addRelation(Animals, "heallergiesanimals");
        addRelation(MedicationAllergic, "hemedicationallergicy");
        addRelation(Treatment, "hemedicationtreatmenty");

        addRelation(Blended, "hedietblended");
        addRelation(Soft, "hedietsoft");
        addRelation(LowSalt, "hedietlowsalt");
        addRelation(LowFat, "hedietlowfat");
        addRelation(Liquid, "hedietliquid");
        addRelation(Supplement, "hedietsupplement");

        addRelation(HeartF, "hefamilyheart");
        addRelation(HeadachesF, "hefamilyheadaches");
        addRelation(HighBloodF, "hefamilyhighblood");
        addRelation(KidneyF, "hefamilykidney");
        addRelation(TuberculosisF, "hefamilytuberculosis");
        addRelation(NervousF, "hefamilynervous");
        addRelation(OtherF, "hefamilyother");
        addRelation(SeizuresF, "hefamilyseizures");
        addRelation(DiabetesF, "hefamilydiabetes");
        addRelation(CancerF, "hefamilycancer");
        addRelation(AsthmaF, "hefamilyasthma");
        addRelation(AllergiesF, "hefamilyallergies");
        addRelation(SickleCellF, "hefamilysicklecell");
        addRelation(DrugF, "hefamilydrug");

        // Three buttons map to the same column. The map is keyed by component, so all three are
        // kept, and the value saved for the column depends on which one is selected.
        addRelation(jrdbtnParent1Yes, "hefamilyparent1");
        addRelation(jrdbtnParent1No, "hefamilyparent1");
        addRelation(jrdbtnParent1Unknown, "hefamilyparent1");
        addRelation(jrdbtnParent2Yes, "hefamilyparent2");
        addRelation(jrdbtnParent2No, "hefamilyparent2");
        addRelation(jrdbtnParent2Unknown, "hefamilyparent2");
        addRelation(jrdbtnParent3Yes, "hefamilyparent3");
        addRelation(jrdbtnParent3No, "hefamilyparent3");
        addRelation(jrdbtnParent3Unknown, "hefamilyparent3");
    } // end initRelations

    /*
     * Collect the values from fields that are entered
     */
    private String getAllValues() {
        // The snapshot concatenates each value followed by a comma, grouped by component type and
        // then in HashMap iteration order. That order is not meaningful, but it stays the same
        // between two calls as long as no relation is added or removed, so two snapshots of the
        // same form compare equal.
        String all = "";
        Iterator it = null;

        /* Get values from Text Fields */
        it = ttext.keySet().iterator();
        while( it.hasNext()) {
            Object obj =  it.next();
            JTextField jtxtfld = (JTextField) obj;
            all = all + jtxtfld.getText() + ",";
        }

        /* Get values from Text Areas */
        it = ttextarea.keySet().iterator();
        while( it.hasNext()) {
            Object obj =  it.next();
            JTextArea jtxtarea = (JTextArea) obj;
            all = all + jtxtarea.getText() + ",";
        }

        it = tboxes.keySet().iterator();
        while( it.hasNext()) {
            JComboBox jcmbbx = (JComboBox) it.next();
            // The index is recorded instead of the item text; it is -1 when nothing is selected.
            all = all + jcmbbx.getSelectedIndex() + ",";
        }

        it = tckboxes.keySet().iterator();
        while( it.hasNext()) {
            JCheckBox jckbx =  (JCheckBox) it.next();
            all = all + jckbx.isSelected() + ",";
        }

        // Each of the three buttons for a parent contributes its own state, even though all three
        // share one column. A "Yes" selection on parent 1 therefore adds true,false,false in the
        // order the buttons are iterated.
        it = tradio.keySet().iterator();
        while( it.hasNext()) {
            JRadioButton jradio = (JRadioButton) it.next();
            all = all + jradio.isSelected() + ",";
        }

        return all;
    }

    private void checkForChanges(ActionEvent evt) {
        // Set right after a save, so the next move to another record skips the prompt once.
        if( !justSaved) {
            String afterRec = getAllValues();
            int choice = -1;
            // A null or empty snapshot means there is nothing to compare against, so no prompt is
            // shown. A snapshot taken with any relations registered is never empty, because every
            // value adds at least a comma.
            if(beforeRec == null || beforeRec.equals("")) return;
            // Any difference in any registered component counts as a change. For example, ticking
            // and then unticking a box leaves the snapshot unchanged, so no prompt appears.
            if( beforeRec.compareTo(afterRec) != 0) {
                String message = "This record may have changed, would you like to save changes before moving to the next record?";
                choice = JOptionPane.showConfirmDialog( null, message, "Save Record", JOptionPane.YES_NO_OPTION);
                // Only Yes saves. No, or closing the dialog, moves on and leaves the edits
                // unsaved.
                if( choice == JOptionPane.YES_OPTION) {
                    Save_actionPerformed(evt);
                }
            }
        }
        // Cleared on every path that gets past the early return, so only one navigation is
        // exempted per save.
        justSaved = false;
    }

    private void getQueryImmunizations() {
        try {

            String stusidno = SidnoField.getText().toString();
            // Leading and trailing blanks are trimmed so that padded input still matches the
            // stored ID.
            if( stusidno != null) stusidno = stusidno.trim();
            String immuneQuery = "SELECT * FROM immunizations where imsidno = ?";

            // The connection is opened the first time it is needed and reused after that.
            if( mycoconn == null) getConnection();
            PreparedStatement immuneStmt = mycoconn.prepareStatement( immuneQuery);
            // The ID is bound as a parameter instead of being joined into the SQL text.
            immuneStmt.setString(1, stusidno);
            ResultSet immuneRs = immuneStmt.executeQuery();
            System.out.println(immuneQuery);
            if( immuneRs == null) System.out.println("Immunization Error- immuneQuery");
            immuneRs.beforeFirst();
            // Rows are only counted to the console here; none of them are copied into the form.
            while( immuneRs.next())
                System.out.println("immune");
        }
        catch( SQLException e) {
            SQLException ex = e;
            // A SQLException can carry a chain of further exceptions. This loop shows one dialog
            // for each link in the chain.
            for( ; ex != null; ex = ex.getNextException()) {
                String message = "healthRs SQL Exception: " + ex.getMessage();
                JOptionPane.showMessageDialog(null, message ,  "Error",  JOptionPane.ERROR_MESSAGE);
            }
        }

    }


}
