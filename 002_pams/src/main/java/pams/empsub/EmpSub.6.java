package pams.empsub;
import java.awt.event.FocusListener;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.EmpsubDB.EmpsubDBListener;
import pams.misc.PAMSLabel;
import pams.misc.PoleLayout;

public class EmpSub extends JFrame implements FocusListener, EmpsubDBListener,
  TableModelListener, TableColumnModelListener, ListSelectionListener {
    
    // Certification panel labels: CredTypeL, CertBasisL, CertDescL, CertNoL,
    // CertValDocL, CreditL, CertDateL, CertExpireL, CertAppliedL, CertStatusL,
    // CertInstLevel1L, CertInstLevel2L, CertInstLevel3L, CertArea1L, CertArea2L,
    // CertArea3L, AddTrain1L, AddTrain2L, AddTrain3L, AddTrain4L, AddTrain5L,
    // AddTrain6L, AddTrain7L, AddTrain8L, AddTrain9L, AddTrain10L, AddTrain11L,
    // AddTrain12L, AddComplete1L, AddComplete2L, AddComplete3L, AddComplete4L,
    // AddComplete5L, AddComplete6L, AddComplete7L, AddComplete8L,
    // AddComplete9L, AddComplete10L, AddComplete11L, AddComplete12L,
    // AddCertifNo1L, AddCertifNo2L, AddCertifNo3L, AddCertifNo4L, AddCertifNo5L,
    // AddCertifNo6L, AddCertifNo7L, AddCertifNo8L, AddCertifNo9L,
    // AddCertifNo10L, AddCertifNo11L, AddCertifNo12L, RecogEarned1L,
    // RecogEarned2L, RecogEarned3L, RecogEarned4L, RecogEarned5L, RecogEarned6L,
    // RecogEarned7L, RecogEarned8L, RecogEarned9L, RecogEarned10L,
    // RecogEarned11L, RecogEarned12L, RecogDate1L, RecogDate2L, RecogDate3L,
    // RecogDate4L, RecogDate5L, RecogDate6L, RecogDate7L, RecogDate8L,
    // RecogDate9L, RecogDate10L, RecogDate11L, RecogDate12L
    
    private PAMSLabel CredTypeL,
                        CertBasisL,
                        CertDescL,
                        CertNoL,
                        CertValDocL,
                        CreditL,
                        CertDateL,
                        CertExpireL,
                        CertAppliedL,
                        CertStatusL,
                        CertInstLevel1L,
                        CertInstLevel2L,
                        CertInstLevel3L,
                        CertArea1L,
                        CertArea2L,
                        CertArea3L,
                        AddTrain1L,
                        AddTrain2L,
                        AddTrain3L,
                        AddTrain4L,
                        AddTrain5L,
                        AddTrain6L,
                        AddTrain7L,
                        AddTrain8L,
                        AddTrain9L,
                        AddTrain10L,
                        AddTrain11L,
                        AddTrain12L,
                        AddComplete1L,
                        AddComplete2L,
                        AddComplete3L,
                        AddComplete4L,
                        AddComplete5L,
                        AddComplete6L,
                        AddComplete7L,
                        AddComplete8L,
                        AddComplete9L,
                        AddComplete10L,
                        AddComplete11L,
                        AddComplete12L,
                        AddCertifNo1L,
                        AddCertifNo2L,
                        AddCertifNo3L,
                        AddCertifNo4L,
                        AddCertifNo5L,
                        AddCertifNo6L,
                        AddCertifNo7L,
                        AddCertifNo8L,
                        AddCertifNo9L,
                        AddCertifNo10L,
                        AddCertifNo11L,
                        AddCertifNo12L,
                        RecogEarned1L,
                        RecogEarned2L,
                        RecogEarned3L,
                        RecogEarned4L,
                        RecogEarned5L,
                        RecogEarned6L,
                        RecogEarned7L,
                        RecogEarned8L,
                        RecogEarned9L,
                        RecogEarned10L,
                        RecogEarned11L,
                        RecogEarned12L,
                        RecogDate1L,
                        RecogDate2L,
                        RecogDate3L,
                        RecogDate4L,
                        RecogDate5L,
                        RecogDate6L,
                        RecogDate7L,
                        RecogDate8L,
                        RecogDate9L,
                        RecogDate10L,
                        RecogDate11L,
                        RecogDate12L;
    
    // Certification panel text fields: CredTypeT, CertBasisT, CertDescT,
    // CertNoT, CertValDocT, CreditT, CertDateT, CertExpireT, CertAppliedT,
    // CertStatusT, CertInstLevel1T, CertInstLevel2T, CertInstLevel3T, CertArea1T,
    // CertArea2T, CertArea3T, AddTrain1T, AddTrain2T, AddTrain3T, AddTrain4T,
    // AddTrain5T, AddTrain6T, AddTrain7T, AddTrain8T, AddTrain9T, AddTrain10T,
    // AddTrain11T, AddTrain12T, AddComplete1T, AddComplete2T, AddComplete3T,
    // AddComplete4T, AddComplete5T, AddComplete6T, AddComplete7T, AddComplete8T,
    // AddComplete9T, AddComplete10T, AddComplete11T, AddComplete12T
    
    private JTextField CreditT,
                        CredTypeT,
                        CertBasisT,
                        CertDescT,
                        CertNoT,
                        CertValDocT,
                        CertDateT,
                        CertExpireT,
                        CertAppliedT,
                        CertStatusT,
                        CertInstLevel1T,
                        CertInstLevel2T,
                        CertInstLevel3T,
                        CertArea1T,
                        CertArea2T,
                        CertArea3T,
                        AddTrain1T,
                        AddTrain2T,
                        AddTrain3T,
                        AddTrain4T,
                        AddTrain5T,
                        AddTrain6T,
                        AddTrain7T,
                        AddTrain8T,
                        AddTrain9T,
                        AddTrain10T,
                        AddTrain11T,
                        AddTrain12T,
                        AddComplete1T,
                        AddComplete2T,
                        AddComplete3T,
                        AddComplete4T,
                        AddComplete5T,
                        AddComplete6T,
                        AddComplete7T,
                        AddComplete8T,
                        AddComplete9T,
                        AddComplete10T,
                        AddComplete11T,
                        AddComplete12T;
    
    // Panel to hold controls that deal with certification
    public JPanel certPanel;
    
    /**
     * Builds the certification panel and creates every label and text field declared above it. The
     * method assigns the public certPanel field and reads PanelColor, PopupColorBlue, empsdb and
     * kw. Those must already be set before this runs, or the calls on empsdb and kw fail with a
     * NullPointerException. Each call replaces certPanel with a new JPanel, so a second call
     * leaves any reference to the old panel pointing at a detached component.
     */
    private void doCertPanel() {
        certPanel = new JPanel();
        certPanel.setBackground(PanelColor);
        // The layout object is kept in a local so its rows can still be set up after it is
        // installed on the panel.
        PoleLayout Certpl = new PoleLayout();
        certPanel.setLayout(Certpl);
        certPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        // Pole setup for rows 1 to 3 comes before the first add that names row 3. Keep any new
        // row's setPoles call ahead of the first component placed in that row.
        Certpl.setVerticalGap(2);
        // Each of rows 1 to 3 gets a single pole at 15. Changing one of these arrays moves only
        // the row it is passed with.
        int[] CertPoles1 = {15};
        Certpl.setPoles(1,CertPoles1);
        int[] CertPoles2 = {15};
        Certpl.setPoles(2,CertPoles2);
        int[] CertPoles3 = {15};
        Certpl.setPoles(3,CertPoles3);
        CreditL = new PAMSLabel("Credit/Certification");
        // This constraint string places the Credit/Certification label in row 3 at pole 1. The
        // text field added straight after it uses an empty constraint, so it relies on the order
        // of the add calls. Inserting another add between these two lines would change where
        // CreditT lands.
        certPanel.add("row=3,pole=1",CreditL);
        
        // CreditT is the only field here with no empsdb relation and no key check, so nothing in
        // this method ties it to a column or limits its length. It is the only field given
        // PopupColorBlue as a background, and it shares the focus listener with the date fields.
        CreditT = new JTextField(20);
        certPanel.add("",CreditT);
        CreditT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        // This registers the frame's own FocusListener, so focus changes on this field reach the
        // same handler as the date fields below. Any change to that handler affects every field
        // registered with this.
        CreditT.addFocusListener(this);
        CreditT.setBackground(PopupColorBlue);
        CredTypeL = new PAMSLabel("Credit Type");
        
        CredTypeT = new JTextField(2);
        CredTypeT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        // Binds this field to the escredtype column through empsdb. The column names passed to
        // addRelation must stay as written, because they are the only link between each field and
        // its stored value.
        empsdb.addRelation(CredTypeT, "escredtype");
        // The key check's upper bound of 2 matches the field's width of 2 columns. Throughout this
        // method the third argument to addKeyCheck equals the JTextField width: 2, 10, 12 or 20.
        // Keep the two numbers in step when widening a field.
        kw.addKeyCheck(CredTypeT,1,2);
        CertBasisL = new PAMSLabel("Cert. Basis");
        
        CertBasisT = new JTextField(2);
        CertBasisT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(CertBasisT, "escertbasis");
        kw.addKeyCheck(CertBasisT,1,2);
        
        CertDescL = new PAMSLabel("Cert. Desc.");
        
        CertDescT = new JTextField(20);
        CertDescT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(CertDescT, "escertdesc");
        // The description field and its key check both use 20, unlike the 2-wide code fields
        // around it.
        kw.addKeyCheck(CertDescT,1,20);
        
        CertNoL = new PAMSLabel("Cert. Num.");
        
        CertNoT = new JTextField(12);
        CertNoT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(CertNoT, "escertno");
        kw.addKeyCheck(CertNoT,1,12);
        
        CertValDocL = new PAMSLabel("Cert. Validation Doc");
        
        CertValDocT = new JTextField(2);
        CertValDocT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(CertValDocT, "escertvaldoc");
        kw.addKeyCheck(CertValDocT,1,2);
        
        CertDateL = new PAMSLabel("Date Issued");
        
        // The date fields are 10 columns wide and checked up to 10. Unlike the code fields, they
        // also register the frame as focus listener. CertDateT, CertExpireT and CertAppliedT
        // follow this same pattern, as do every AddComplete and RecogDate field in the numbered
        // groups.
        CertDateT = new JTextField(10);
        CertDateT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        // Adding the focus listener before addRelation matches the order used for the other date
        // fields. Keep it consistent if the handler depends on both being in place.
        CertDateT.addFocusListener(this);
        empsdb.addRelation(CertDateT, "escertdate");
        kw.addKeyCheck(CertDateT,1,10);
        
        CertExpireL = new PAMSLabel("Date Expires");
        
        CertExpireT = new JTextField(10);
        CertExpireT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        CertExpireT.addFocusListener(this);
        empsdb.addRelation(CertExpireT, "escertexpire");
        kw.addKeyCheck(CertExpireT,1,10);
        
        CertAppliedL = new PAMSLabel("Application Date");
        
        CertAppliedT = new JTextField(10);
        CertAppliedT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        CertAppliedT.addFocusListener(this);
        empsdb.addRelation(CertAppliedT, "escertapplied");
        kw.addKeyCheck(CertAppliedT,1,10);
        
        CertStatusL = new PAMSLabel("Cert. Status");
        
        CertStatusT = new JTextField(2);
        CertStatusT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(CertStatusT, "escertstatus");
        kw.addKeyCheck(CertStatusT,1,2);
        
        // The three instruction levels and the three areas are six identical 2-wide code fields.
        // They are bound to escertinstlevel1 through escertinstlevel3 and escertarea1 through
        // escertarea3.
        CertInstLevel1L = new PAMSLabel("Cert. Ins. Level 1");
        
        CertInstLevel1T = new JTextField(2);
        CertInstLevel1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(CertInstLevel1T, "escertinstlevel1");
        kw.addKeyCheck(CertInstLevel1T,1,2);
        
        CertInstLevel2L = new PAMSLabel("Cert. Ins. Level 2");
        
        CertInstLevel2T = new JTextField(2);
        CertInstLevel2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(CertInstLevel2T, "escertinstlevel2");
        kw.addKeyCheck(CertInstLevel2T,1,2);
        
        CertInstLevel3L = new PAMSLabel("Cert. Ins. Level 3");
        
        CertInstLevel3T = new JTextField(2);
        CertInstLevel3T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(CertInstLevel3T, "escertinstlevel3");
        kw.addKeyCheck(CertInstLevel3T,1,2);
        
        CertArea1L = new PAMSLabel("Cert. Area 1");
        
        CertArea1T = new JTextField(2);
        CertArea1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(CertArea1T, "escertarea1");
        kw.addKeyCheck(CertArea1T,1,2);
        
        CertArea2L = new PAMSLabel("Cert. Area 2");
        
        CertArea2T = new JTextField(2);
        CertArea2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(CertArea2T, "escertarea2");
        kw.addKeyCheck(CertArea2T,1,2);
        
        CertArea3L = new PAMSLabel("Cert. Area 3");
        
        CertArea3T = new JTextField(2);
        CertArea3T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(CertArea3T, "escertarea3");
        kw.addKeyCheck(CertArea3T,1,2);
        
        /*** ROW 4 ***/
        int[] CertPoles4 = {15};
        // Row 4 uses a single pole at 15, the same as rows 1 to 3. Its setPoles call comes before
        // any row 4 component is created.
        Certpl.setPoles(4,CertPoles4);
        // Twelve numbered groups follow, each with five label and field pairs: description,
        // completion date, certificate number, recognition, and date conferred. Group n binds to
        // esaddtrainn, esaddcompleten, esaddcertifnon, esrecogearnedn and esrecogdaten. For
        // example, group 7 binds AddTrain7T to esaddtrain7. Adding a thirteenth group needs new
        // declarations, a new block here, and matching column names.
        AddTrain1L = new PAMSLabel("Desc. 1");
        
        // None of the numbered-group fields gets an addKeyCheck call. Their lengths are bounded
        // only by whatever empsdb enforces, not by this method. The widths are 20 for
        // descriptions, 12 for certificate numbers and 10 for the rest.
        AddTrain1T = new JTextField(20);
        AddTrain1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddTrain1T, "esaddtrain1");
        
        AddComplete1L = new PAMSLabel("Comp. Date 1");
        
        AddComplete1T = new JTextField(10);
        AddComplete1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        // Within each numbered group, only the completion date and the date conferred get the
        // focus listener. The description, certificate number and recognition fields do not.
        AddComplete1T.addFocusListener(this);
        empsdb.addRelation(AddComplete1T, "esaddcomplete1");
        
        AddCertifNo1L = new PAMSLabel("Cert. No 1");
        
        AddCertifNo1T = new JTextField(12);
        AddCertifNo1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddCertifNo1T, "esaddcertifno1");
        
        RecogEarned1L = new PAMSLabel("Rec./Hon. 1");
        
        // The recognition field is 10 columns wide, the same as the date fields, but it has no
        // focus listener. That separates it from RecogDate1T below.
        RecogEarned1T = new JTextField(10);
        RecogEarned1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(RecogEarned1T, "esrecogearned1");
        
        RecogDate1L = new PAMSLabel("Date Conferred 1");
        
        // The date conferred field closes each group. It is the second date field in the group
        // that reports focus changes to this frame.
        RecogDate1T = new JTextField(10);
        RecogDate1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        RecogDate1T.addFocusListener(this);
        empsdb.addRelation(RecogDate1T, "esrecogdate1");
        
        AddTrain2L = new PAMSLabel("Desc. 2");
        
        AddTrain2T = new JTextField(20);
        AddTrain2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddTrain2T, "esaddtrain2");
        
        AddComplete2L = new PAMSLabel("Comp. Date 2");
        
        AddComplete2T = new JTextField(10);
        AddComplete2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        AddComplete2T.addFocusListener(this);
        empsdb.addRelation(AddComplete2T, "esaddcomplete2");
        
        AddCertifNo2L = new PAMSLabel("Cert. No 2");
        
        AddCertifNo2T = new JTextField(12);
        AddCertifNo2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddCertifNo2T, "esaddcertifno2");
        
        RecogEarned2L = new PAMSLabel("Rec./Hon. 2");
        
        RecogEarned2T = new JTextField(10);
        RecogEarned2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(RecogEarned2T, "esrecogearned2");
        
        RecogDate2L = new PAMSLabel("Date Conferred 2");
        
        RecogDate2T = new JTextField(10);
        RecogDate2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        RecogDate2T.addFocusListener(this);
        empsdb.addRelation(RecogDate2T, "esrecogdate2");
        
        AddTrain3L = new PAMSLabel("Desc. 3");
        
        AddTrain3T = new JTextField(20);
        AddTrain3T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddTrain3T, "esaddtrain3");
        
        AddComplete3L = new PAMSLabel("Comp. Date 3");
        
        AddComplete3T = new JTextField(10);
        AddComplete3T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        AddComplete3T.addFocusListener(this);
        empsdb.addRelation(AddComplete3T, "esaddcomplete3");
        
        AddCertifNo3L = new PAMSLabel("Cert. No 3");
        
        AddCertifNo3T = new JTextField(12);
        AddCertifNo3T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddCertifNo3T, "esaddcertifno3");
        
        RecogEarned3L = new PAMSLabel("Rec./Hon. 3");
        
        RecogEarned3T = new JTextField(10);
        RecogEarned3T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(RecogEarned3T, "esrecogearned3");
        
        RecogDate3L = new PAMSLabel("Date Conferred 3");
        
        RecogDate3T = new JTextField(10);
        RecogDate3T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        RecogDate3T.addFocusListener(this);
        empsdb.addRelation(RecogDate3T, "esrecogdate3");
        
        AddTrain4L = new PAMSLabel("Desc. 4");
        
        AddTrain4T = new JTextField(20);
        AddTrain4T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddTrain4T, "esaddtrain4");
        
        AddComplete4L = new PAMSLabel("Comp. Date 4");
        
        AddComplete4T = new JTextField(10);
        AddComplete4T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        AddComplete4T.addFocusListener(this);
        empsdb.addRelation(AddComplete4T, "esaddcomplete4");
        
        AddCertifNo4L = new PAMSLabel("Cert. No 4");
        
        AddCertifNo4T = new JTextField(12);
        AddCertifNo4T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddCertifNo4T, "esaddcertifno4");
        
        RecogEarned4L = new PAMSLabel("Rec./Hon. 4");
        
        RecogEarned4T = new JTextField(10);
        RecogEarned4T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(RecogEarned4T, "esrecogearned4");
        
        RecogDate4L = new PAMSLabel("Date Conferred 4");
        
        RecogDate4T = new JTextField(10);
        RecogDate4T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        RecogDate4T.addFocusListener(this);
        empsdb.addRelation(RecogDate4T, "esrecogdate4");
        
        AddTrain5L = new PAMSLabel("Desc. 5");
        
        AddTrain5T = new JTextField(20);
        AddTrain5T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddTrain5T, "esaddtrain5");
        
        AddComplete5L = new PAMSLabel("Comp. Date 5");
        
        AddComplete5T = new JTextField(10);
        AddComplete5T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        AddComplete5T.addFocusListener(this);
        empsdb.addRelation(AddComplete5T, "esaddcomplete5");
        
        AddCertifNo5L = new PAMSLabel("Cert. No 5");
        
        AddCertifNo5T = new JTextField(12);
        AddCertifNo5T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddCertifNo5T, "esaddcertifno5");
        
        RecogEarned5L = new PAMSLabel("Rec./Hon. 5");
        
        RecogEarned5T = new JTextField(10);
        RecogEarned5T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(RecogEarned5T, "esrecogearned5");
        
        RecogDate5L = new PAMSLabel("Date Conferred 5");
        
        RecogDate5T = new JTextField(10);
        RecogDate5T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        RecogDate5T.addFocusListener(this);
        empsdb.addRelation(RecogDate5T, "esrecogdate5");
        
        AddTrain6L = new PAMSLabel("Desc. 6");
        
        AddTrain6T = new JTextField(20);
        AddTrain6T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddTrain6T, "esaddtrain6");
        
        AddComplete6L = new PAMSLabel("Comp. Date 6");
        
        AddComplete6T = new JTextField(10);
        AddComplete6T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        AddComplete6T.addFocusListener(this);
        empsdb.addRelation(AddComplete6T, "esaddcomplete6");
        
        AddCertifNo6L = new PAMSLabel("Cert. No 6");
        
        AddCertifNo6T = new JTextField(12);
        AddCertifNo6T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddCertifNo6T, "esaddcertifno6");
        
        RecogEarned6L = new PAMSLabel("Rec./Hon. 6");
        
        RecogEarned6T = new JTextField(10);
        RecogEarned6T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(RecogEarned6T, "esrecogearned6");
        
        RecogDate6L = new PAMSLabel("Date Conferred 6");
        
        RecogDate6T = new JTextField(10);
        RecogDate6T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        RecogDate6T.addFocusListener(this);
        empsdb.addRelation(RecogDate6T, "esrecogdate6");
        
        AddTrain7L = new PAMSLabel("Desc. 7");
        
        AddTrain7T = new JTextField(20);
        AddTrain7T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddTrain7T, "esaddtrain7");
        
        AddComplete7L = new PAMSLabel("Comp. Date 7");
        
        AddComplete7T = new JTextField(10);
        AddComplete7T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        AddComplete7T.addFocusListener(this);
        empsdb.addRelation(AddComplete7T, "esaddcomplete7");
        
        AddCertifNo7L = new PAMSLabel("Cert. No 7");
        
        AddCertifNo7T = new JTextField(12);
        AddCertifNo7T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddCertifNo7T, "esaddcertifno7");
        
        RecogEarned7L = new PAMSLabel("Rec./Hon. 7");
        
        RecogEarned7T = new JTextField(10);
        RecogEarned7T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(RecogEarned7T, "esrecogearned7");
        
        RecogDate7L = new PAMSLabel("Date Conferred 7");
        
        RecogDate7T = new JTextField(10);
        RecogDate7T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        RecogDate7T.addFocusListener(this);
        empsdb.addRelation(RecogDate7T, "esrecogdate7");
        
        AddTrain8L = new PAMSLabel("Desc. 8");
        
        AddTrain8T = new JTextField(20);
        AddTrain8T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddTrain8T, "esaddtrain8");
        
        AddComplete8L = new PAMSLabel("Comp. Date 8");
        
        AddComplete8T = new JTextField(10);
        AddComplete8T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        AddComplete8T.addFocusListener(this);
        empsdb.addRelation(AddComplete8T, "esaddcomplete8");
        
        AddCertifNo8L = new PAMSLabel("Cert. No 8");
        
        AddCertifNo8T = new JTextField(12);
        AddCertifNo8T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddCertifNo8T, "esaddcertifno8");
        
        RecogEarned8L = new PAMSLabel("Rec./Hon. 8");
        
        RecogEarned8T = new JTextField(10);
        RecogEarned8T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(RecogEarned8T, "esrecogearned8");
        
        RecogDate8L = new PAMSLabel("Date Conferred 8");
        
        RecogDate8T = new JTextField(10);
        RecogDate8T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        RecogDate8T.addFocusListener(this);
        empsdb.addRelation(RecogDate8T, "esrecogdate8");
        
        AddTrain9L = new PAMSLabel("Desc. 9");
        
        AddTrain9T = new JTextField(20);
        AddTrain9T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddTrain9T, "esaddtrain9");
        
        AddComplete9L = new PAMSLabel("Comp. Date 9");
        
        AddComplete9T = new JTextField(10);
        AddComplete9T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        AddComplete9T.addFocusListener(this);
        empsdb.addRelation(AddComplete9T, "esaddcomplete9");
        
        AddCertifNo9L = new PAMSLabel("Cert. No 9");
        
        AddCertifNo9T = new JTextField(12);
        AddCertifNo9T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddCertifNo9T, "esaddcertifno9");
        
        RecogEarned9L = new PAMSLabel("Rec./Hon. 9");
        
        RecogEarned9T = new JTextField(10);
        RecogEarned9T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(RecogEarned9T, "esrecogearned9");
        
        RecogDate9L = new PAMSLabel("Date Conferred 9");
        
        RecogDate9T = new JTextField(10);
        RecogDate9T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        RecogDate9T.addFocusListener(this);
        empsdb.addRelation(RecogDate9T, "esrecogdate9");
        
        AddTrain10L = new PAMSLabel("Desc. 10");
        
        AddTrain10T = new JTextField(20);
        AddTrain10T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddTrain10T, "esaddtrain10");
        
        AddComplete10L = new PAMSLabel("Comp. Date 10");
        
        AddComplete10T = new JTextField(10);
        AddComplete10T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        AddComplete10T.addFocusListener(this);
        empsdb.addRelation(AddComplete10T, "esaddcomplete10");
        
        AddCertifNo10L = new PAMSLabel("Cert. No 10");
        
        AddCertifNo10T = new JTextField(12);
        AddCertifNo10T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddCertifNo10T, "esaddcertifno10");
        
        RecogEarned10L = new PAMSLabel("Rec./Hon. 10");
        
        RecogEarned10T = new JTextField(10);
        RecogEarned10T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(RecogEarned10T, "esrecogearned10");
        
        RecogDate10L = new PAMSLabel("Date Conferred 10");
        
        RecogDate10T = new JTextField(10);
        RecogDate10T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        RecogDate10T.addFocusListener(this);
        empsdb.addRelation(RecogDate10T, "esrecogdate10");
        
        AddTrain11L = new PAMSLabel("Desc. 11");
        
        AddTrain11T = new JTextField(20);
        AddTrain11T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddTrain11T, "esaddtrain11");
        
        AddComplete11L = new PAMSLabel("Comp. Date 11");
        
        AddComplete11T = new JTextField(10);
        AddComplete11T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        AddComplete11T.addFocusListener(this);
        empsdb.addRelation(AddComplete11T, "esaddcomplete11");
        
        AddCertifNo11L = new PAMSLabel("Cert. No 11");
        
        AddCertifNo11T = new JTextField(12);
        AddCertifNo11T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddCertifNo11T, "esaddcertifno11");
        
        RecogEarned11L = new PAMSLabel("Rec./Hon. 11");
        
        RecogEarned11T = new JTextField(10);
        RecogEarned11T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(RecogEarned11T, "esrecogearned11");
        
        RecogDate11L = new PAMSLabel("Date Conferred 11");
        
        RecogDate11T = new JTextField(10);
        RecogDate11T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        RecogDate11T.addFocusListener(this);
        empsdb.addRelation(RecogDate11T, "esrecogdate11");
        
        // Group 12 is the last numbered group. The labels and fields for 1 through 12 are all
        // declared together in the lists at the top of the class, so the numbering here must stay
        // within that range.
        AddTrain12L = new PAMSLabel("Desc. 12");
        
        AddTrain12T = new JTextField(20);
        AddTrain12T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddTrain12T, "esaddtrain12");
        
        AddComplete12L = new PAMSLabel("Comp. Date 12");
        
        AddComplete12T = new JTextField(10);
        AddComplete12T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        AddComplete12T.addFocusListener(this);
        empsdb.addRelation(AddComplete12T, "esaddcomplete12");
        
        AddCertifNo12L = new PAMSLabel("Cert. No 12");
        
        AddCertifNo12T = new JTextField(12);
        AddCertifNo12T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddCertifNo12T, "esaddcertifno12");
        
        RecogEarned12L = new PAMSLabel("Rec./Hon. 12");
        
        RecogEarned12T = new JTextField(10);
        RecogEarned12T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(RecogEarned12T, "esrecogearned12");
        
        RecogDate12L = new PAMSLabel("Date Conferred 12");
        
        // The method ends after the last binding without calling revalidate or repaint. Any
        // component added to certPanel after it is shown would need those calls for the change to
        // appear.
        RecogDate12T = new JTextField(10);
        RecogDate12T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        RecogDate12T.addFocusListener(this);
        empsdb.addRelation(RecogDate12T, "esrecogdate12");
    }
}
