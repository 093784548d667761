package pams.empsub;
import java.awt.Color;
import java.awt.event.FocusListener;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.EmpsubDB.EmpsubDBListener;
import pams.Master;
import pams.misc.KeyWatcher;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.PoleLayout;
import pams.misc.empsDB;

public class EmpSub
	extends JFrame 
	implements FocusListener, EmpsubDBListener, TableModelListener, TableColumnModelListener,ListSelectionListener{
	private PAMSLabel PAddressL, PAddress1L, PAddress2L, PCityL, PStateL, PZipL, PZip4L, PPhoneL, PPhoneStatus1L,
	 PAreaCodeL;

	private PAMSLabel MAddressL, MAddress1L, MAddress2L, MCityL, MStateL, MZipL, MZip4L, MPhoneStatus1L;

	private PAMSLabel CAddressL, CAddress1L, CAddress2L, CCityL, CStateL, CZipL, CZip4L, CPhoneL, CPhoneStatus1L, CAreaCodeL;
	
	private PAMSLabel SAddressL, SAddress1L, SAddress2L, SCityL, SStateL, SZipL, SZip4L, SPhoneL, SPhoneStatus1L,SAreaCodeL;
	private PAMSLabel OAddressL, OAddress1L, OAddress2L, OCityL, OStateL, OZipL, OZip4L, OPhoneL, OPhoneStatus1L, OAreaCodeL;
	private JTextField MAddress1T, MAddress2T, MCityT, MZipT, MZip4T, MPhoneStatus1T ;
	private JTextField PAddress1T, PAddress2T, PCityT, PZipT, PZip4T, PPhoneT,PAreaCodeT,PPhoneStatus1T ;
	private JTextField CAddress1T, CAddress2T, CCityT, CZipT, CZip4T, CPhoneT,CAreaCodeT,CPhoneStatus1T;
	private JTextField SAddress1T, SAddress2T, SCityT, SZipT, SZip4T, SPhoneT,SAreaCodeT,SPhoneStatus1T;
	private JTextField OAddress1T, OAddress2T, OCityT, OZipT, OZip4T, OPhoneT,OAreaCodeT,OPhoneStatus1T;
	private PAMSComboBox MStateC,PStateC,CStateC, SStateC, OStateC;
	public  JPanel addressPanel;
	private static empsDB empsdb = null;
	private KeyWatcher kw = new KeyWatcher();
	public Color PanelColor = Color.lightGray;

	private static Master myMaster = null;

	

	/**
	 * Builds the address panel with five address blocks (mailing, campus, physical/911, summer,
	 * other) on one PoleLayout grid. The static empsdb and myMaster must be set before this runs;
	 * both are used without a null check, so a null value throws a NullPointerException partway
	 * through building.
	 */
	private void doAddressPanel() {
		addressPanel = new JPanel();
		addressPanel.setBackground(PanelColor);
		PoleLayout Addresspl = new PoleLayout();
		addressPanel.setLayout(Addresspl);
		addressPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		Addresspl.setVerticalGap(2);
 		
 		// Every row reuses this one array. All the AddressPolesN locals below point to the same
 		// object, so changing an element through any of them changes the poles of every row that
 		// has already been set.
 		int[] ADDRESS_POLES = { 7, 21, 43, 57, 70, 91 };
 		int[] AddressPoles1 = ADDRESS_POLES;
 		Addresspl.setPoles(1, AddressPoles1);
		
		MAddressL = new PAMSLabel("Mailing Address");
		// Each section heading is added as an empty label at the pole, followed by the heading
		// label with an empty constraint. Rows 7 and 13 repeat this pattern for the other
		// headings.
		addressPanel. add("row=1,pole=1", new PAMSLabel());
		addressPanel.add("", MAddressL);
		// Headings take color 2 from myMaster, so they follow the program's default palette.
		MAddressL.setForeground(myMaster.getDefaultColor(2));

		CAddressL = new PAMSLabel("Campus Address");
		addressPanel. add("row=1,pole=4", new PAMSLabel());
		addressPanel.add("", CAddressL);
		CAddressL.setForeground(myMaster.getDefaultColor(2));
		
		
 		int[] AddressPoles2 = ADDRESS_POLES;
 		Addresspl.setPoles(2, AddressPoles2);
		MAddress1L = new PAMSLabel("Street");
		MAddress1T = new JTextField(18);
		MAddress1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		// The key given to empsdb is the field's prefix letter after "es" plus the field name: m
		// for mailing, c for campus, p for physical, s for summer, o for other. A new field must
		// follow this pattern and match the prefix of its Java field.
		empsdb.addRelation(MAddress1T,"esmaddress1");
		// Street and Suite/Apt. fields all share the key check (1, 35). This limit is set apart
		// from the JTextField column count, which only affects display width.
		kw.addKeyCheck(MAddress1T, 1, 35);
		// Each row adds the label with its "row=N,pole=M" constraint, then the field with an empty
		// constraint. Changing the order of these two adds changes which component takes the pole.
		addressPanel.add("row=2,pole=1", MAddress1L);
		addressPanel.add("", MAddress1T);
		
		MAddress2L = new PAMSLabel("Suite/Apt.");
		MAddress2T = new JTextField(5);
		MAddress2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(MAddress2T, "esmaddress2");
		kw.addKeyCheck(MAddress2T, 1, 35);
		addressPanel.add("row=2,pole=3", MAddress2L);
		addressPanel.add("", MAddress2T);

		CAddress1L = new PAMSLabel("Street");
		CAddress1T = new JTextField(18);
		CAddress1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		// The campus fields are added to the panel before their key checks are registered. The
		// mailing fields do it the other way round, and both orders appear in this method.
		empsdb.addRelation(CAddress1T,"escaddress1");
		addressPanel.add("row=2,pole=4", CAddress1L);
		addressPanel.add("", CAddress1T);
		kw.addKeyCheck(CAddress1T, 1, 35);
		
		CAddress2L = new PAMSLabel("Suite/Apt.");
		CAddress2T = new JTextField(5);
		CAddress2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(CAddress2T, "escaddress2");
		addressPanel.add("row=2,pole=6", CAddress2L);
		addressPanel.add("", CAddress2T);
		kw.addKeyCheck(CAddress2T, 1, 35);

 		int[] AddressPoles3 = ADDRESS_POLES;
 		Addresspl.setPoles(3, AddressPoles3);
		MCityL = new PAMSLabel("City");
		MCityT = new JTextField(20);
		MCityT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(MCityT, "esmcity");
		// City fields use the key check (1, 30), shorter than the street limit of 35.
		kw.addKeyCheck(MCityT, 1, 30);
		addressPanel.add("row=3,pole=1", MCityL);
		addressPanel.add("", MCityT);

		CCityL = new PAMSLabel("City");
		CCityT = new JTextField(20);
		CCityT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(CCityT,"esccity");
		addressPanel.add("row=3,pole=4", CCityL);
		addressPanel.add("", CCityT);
		kw.addKeyCheck(CCityT, 1, 30);
		
  		int[] AddressPoles4 = ADDRESS_POLES;
 		Addresspl.setPoles(4, AddressPoles4);
		MStateL = new PAMSLabel("State");
		// The state combo boxes are bound to empsdb but get no key check, unlike the text fields.
		MStateC = new PAMSComboBox();
		empsdb.addRelation(MStateC, "esmstate");
		addressPanel.add("row=4,pole=1", MStateL);
		addressPanel.add("", MStateC);

		CStateL = new PAMSLabel("State");
		CStateC = new PAMSComboBox();
		empsdb.addRelation(CStateC, "escstate");
		addressPanel.add("row=4,pole=4", CStateL);
		addressPanel.add("", CStateC);

		int[] AddressPoles5 = ADDRESS_POLES;
 		Addresspl.setPoles(5, AddressPoles5);
		MZipL = new PAMSLabel("Zip");
		MZipT = new JTextField(5);
		MZipT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(MZipT, "esmzip");
		// Zip fields use (2, 5) and Zip +4 fields use (2, 4). The first argument here differs from
		// the one used for street and city fields.
		kw.addKeyCheck(MZipT, 2, 5);
		addressPanel.add("row=5,pole=1", MZipL);
		addressPanel.add("", MZipT);
		
		MZip4L = new PAMSLabel("Zip +4");
		// This Zip +4 field has a column count of 3, while the other Zip +4 fields use 4. The key
		// check is (2, 4) in every case.
		MZip4T = new JTextField(3);
		MZip4T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(MZip4T, "esmzip4");
		kw.addKeyCheck(MZip4T, 2, 4);
		addressPanel.add("row=5,pole=2", MZip4L);
		addressPanel.add("", MZip4T);

		CZipL = new PAMSLabel("Zip");
		CZipT = new JTextField(5);
		CZipT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(CZipT, "esczip");
		addressPanel.add("row=5,pole=4", CZipL);
		addressPanel.add("", CZipT);
		kw.addKeyCheck(CZipT, 2, 5);

		CZip4L = new PAMSLabel("Zip +4");
		CZip4T = new JTextField(4);
		CZip4T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(CZip4T, "esczip4");
		addressPanel.add("row=5,pole=5", CZip4L);
		addressPanel.add("", CZip4T);
		kw.addKeyCheck(CZip4T, 2, 4);
		
		int[] AddressPoles6 = ADDRESS_POLES;
 		Addresspl.setPoles(6, AddressPoles6);
		// Row 6 starts at pole 3, because no area code or phone field is added for the mailing
		// address. Poles 1 and 2 of this row stay empty.
		MPhoneStatus1L = new PAMSLabel("Status 1");
		MPhoneStatus1T = new JTextField(2);
		MPhoneStatus1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(MPhoneStatus1T, "esmphonestatus1");
		kw.addKeyCheck(MPhoneStatus1T, 1, 2);
		addressPanel.add("row=6,pole=3", MPhoneStatus1L);
		addressPanel.add("", MPhoneStatus1T);
		
		CAreaCodeL = new PAMSLabel("Area Code");
		CAreaCodeT = new JTextField(3);
		CAreaCodeT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(CAreaCodeT, "escareacode");
		addressPanel.add("row=6,pole=4", CAreaCodeL);
		addressPanel.add("", CAreaCodeT);
		// Area codes use (2, 3), phone numbers use (2, 8) and phone status fields use (1, 2). The
		// same limits are applied in every block.
		kw.addKeyCheck(CAreaCodeT, 2, 3);

		CPhoneL = new PAMSLabel("Phone");
		// The phone field is 10 columns wide while its key check limit is 8, so the width is not
		// tied to the limit.
		CPhoneT = new JTextField(10);
		CPhoneT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(CPhoneT, "escphone");
		addressPanel.add("row=6,pole=5", CPhoneL);
		addressPanel.add("", CPhoneT);
		kw.addKeyCheck(CPhoneT, 2, 8);

		CPhoneStatus1L = new PAMSLabel("Status 1");
		CPhoneStatus1T = new JTextField(3);
		CPhoneStatus1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(CPhoneStatus1T, "escphonestatus1");
		addressPanel.add("row=6,pole=6", CPhoneStatus1L);
		addressPanel.add("", CPhoneStatus1T);
		kw.addKeyCheck(CPhoneStatus1T, 1, 2);
		int[] AddressPoles7 = ADDRESS_POLES;
 		Addresspl.setPoles(7, AddressPoles7);
		PAddressL = new PAMSLabel("Physical/911 Address");
		addressPanel. add("row=7,pole=1", new PAMSLabel());
		addressPanel.add("", PAddressL);
		PAddressL.setForeground(myMaster.getDefaultColor(2));
		
		SAddressL = new PAMSLabel("Summer Address");
		addressPanel. add("row=7,pole=4", new PAMSLabel());
		addressPanel.add("", SAddressL);
		SAddressL.setForeground(myMaster.getDefaultColor(2));
		
		int[] AddressPoles8 = ADDRESS_POLES;
 		Addresspl.setPoles(8, AddressPoles8);
		PAddress1L = new PAMSLabel("Street");
		PAddress1T = new JTextField(18);
		PAddress1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(PAddress1T, "espaddress1");
		addressPanel.add("row=8,pole=1", PAddress1L);
		addressPanel.add("", PAddress1T);
		kw.addKeyCheck(PAddress1T, 1, 35);
		
		PAddress2L = new PAMSLabel("Suite/Apt.");
		PAddress2T = new JTextField(5);
		PAddress2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(PAddress2T, "espaddress2");
		addressPanel.add("row=8,pole=3", PAddress2L);
		addressPanel.add("", PAddress2T);
		kw.addKeyCheck(PAddress2T, 1, 35);

		SAddress1L = new PAMSLabel("Street");
		SAddress1T = new JTextField(18);
		SAddress1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(SAddress1T, "essaddress1");
		addressPanel.add("row=8,pole=4", SAddress1L);
		addressPanel.add("", SAddress1T);
		kw.addKeyCheck(SAddress1T, 1, 35);
		
		SAddress2L = new PAMSLabel("Suite/Apt.");
		SAddress2T = new JTextField(5);
		SAddress2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(SAddress2T, "essaddress2");
		addressPanel.add("row=8,pole=6", SAddress2L);
		addressPanel.add("", SAddress2T);
		kw.addKeyCheck(SAddress2T, 1, 35);
		
 		int[] AddressPoles9 = ADDRESS_POLES;
 		Addresspl.setPoles(9, AddressPoles9);
		PCityL = new PAMSLabel("City");
		PCityT = new JTextField(20);
		PCityT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(PCityT, "espcity");
		addressPanel.add("row=9,pole=1", PCityL);
		addressPanel.add("", PCityT);
		kw.addKeyCheck(PCityT, 1, 30);

		SCityL = new PAMSLabel("City");
		SCityT = new JTextField(20);
		SCityT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(SCityT, "esscity");
		addressPanel.add("row=9,pole=4", SCityL);
		addressPanel.add("", SCityT);
		kw.addKeyCheck(SCityT, 1, 30);
		
 		int[] AddressPoles10 = ADDRESS_POLES;
 		Addresspl.setPoles(10, AddressPoles10);
		PStateL = new PAMSLabel("State");
		PStateC = new PAMSComboBox();
		empsdb.addRelation(PStateC, "espstate");
		addressPanel.add("row=10,pole=1", PStateL);
		addressPanel.add("", PStateC);

		SStateL = new PAMSLabel("State");
		SStateC = new PAMSComboBox();
		empsdb.addRelation(SStateC,"essstate");
		addressPanel.add("row=10,pole=4", SStateL);
		addressPanel.add("", SStateC);

		int[] AddressPoles11 = ADDRESS_POLES;
 		Addresspl.setPoles(11, AddressPoles11);
		PZipL = new PAMSLabel("Zip");
		PZipT = new JTextField(5);
		PZipT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(PZipT, "espzip");
		addressPanel.add("row=11,pole=1", PZipL);
		addressPanel.add("", PZipT);
		kw.addKeyCheck(PZipT, 2, 5);
		
		PZip4L = new PAMSLabel("Zip +4");
		PZip4T = new JTextField(4);
		PZip4T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(PZip4T, "espzip4");
		addressPanel.add("row=11,pole=2", PZip4L);
		addressPanel.add("", PZip4T);
		kw.addKeyCheck(PZip4T, 2, 4);

		SZipL = new PAMSLabel("Zip");
		SZipT = new JTextField(5);
		SZipT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(SZipT, "esszip");
		addressPanel.add("row=11,pole=4", SZipL);
		addressPanel.add("", SZipT);
		kw.addKeyCheck(SZipT, 2, 5);

		SZip4L = new PAMSLabel("Zip +4");
		SZip4T = new JTextField(4);
		SZip4T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(SZip4T,"esszip4");
		addressPanel.add("row=11,pole=5", SZip4L);
		addressPanel.add("", SZip4T);
		kw.addKeyCheck(SZip4T, 2, 4);
		int[] AddressPoles12 = ADDRESS_POLES;
 		Addresspl.setPoles(12, AddressPoles12);
		PAreaCodeL = new PAMSLabel("Area");
		PAreaCodeT = new JTextField(3);
		PAreaCodeT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(PAreaCodeT, "espareacode");
		addressPanel.add("row=12,pole=1", PAreaCodeL);
		addressPanel.add("", PAreaCodeT);
		kw.addKeyCheck(PAreaCodeT, 2, 3);
		//phone number
		PPhoneL = new PAMSLabel("Phone");
		PPhoneT = new JTextField(10);
		PPhoneT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(PPhoneT, "espphone");
		addressPanel.add("row=12,pole=2", PPhoneL);
		addressPanel.add("", PPhoneT);
		kw.addKeyCheck(PPhoneT, 2, 8);

		PPhoneStatus1L = new PAMSLabel("Status 1");
		PPhoneStatus1T = new JTextField(3);
		PPhoneStatus1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(PPhoneStatus1T, "espphonestatus1");
		addressPanel.add("row=12,pole=3", PPhoneStatus1L);
		addressPanel.add("", PPhoneStatus1T);
		kw.addKeyCheck(PPhoneStatus1T, 1, 2);
		
		SAreaCodeL = new PAMSLabel("Area Code");
		SAreaCodeT = new JTextField(3);
		SAreaCodeT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(SAreaCodeT, "essareacode");
		addressPanel.add("row=12,pole=4", SAreaCodeL);
		addressPanel.add("", SAreaCodeT);
		kw.addKeyCheck(SAreaCodeT, 2, 3);

		SPhoneL = new PAMSLabel("Phone");
		SPhoneT = new JTextField(10);
		SPhoneT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(SPhoneT, "essphone");
		addressPanel.add("row=12,pole=5", SPhoneL);
		addressPanel.add("", SPhoneT);
		kw.addKeyCheck(SPhoneT, 2, 8);
		
		SPhoneStatus1L = new PAMSLabel("Status 1");
		SPhoneStatus1T = new JTextField(3);
		SPhoneStatus1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(SPhoneStatus1T,"essphonestatus1");
		addressPanel.add("row=12,pole=6", SPhoneStatus1L);
		addressPanel.add("", SPhoneStatus1T);
		kw.addKeyCheck(SPhoneStatus1T, 1, 2);

		
		int[] AddressPoles13 = ADDRESS_POLES;
 		Addresspl.setPoles(13, AddressPoles13);
		// The other address spans the full width from row 13 on. Its Suite/Apt. field sits at pole
		// 4 instead of pole 3, and its zip and state are placed on different rows than in the
		// other blocks.
		OAddressL = new PAMSLabel("Other Address");
		addressPanel. add("row=13,pole=1", new PAMSLabel());
		addressPanel.add("", OAddressL);
		OAddressL.setForeground(myMaster.getDefaultColor(2));
		
		int[] AddressPoles14 = ADDRESS_POLES;
 		Addresspl.setPoles(14, AddressPoles14);
		OAddress1L = new PAMSLabel("Street");
		OAddress1T = new JTextField(20);
		OAddress1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(OAddress1T, "esoaddress1");
		addressPanel.add("row=14,pole=1", OAddress1L);
		addressPanel.add("", OAddress1T);
		kw.addKeyCheck(OAddress1T, 1, 35);
		
		OAddress2L = new PAMSLabel("Suite/Apt.");
		OAddress2T = new JTextField(5);
		OAddress2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(OAddress2T, "esoaddress2");
		addressPanel.add("row=14,pole=4", OAddress2L);
		addressPanel.add("", OAddress2T);
		kw.addKeyCheck(OAddress2T, 1, 35);

		int[] AddressPoles15 = ADDRESS_POLES;
 		Addresspl.setPoles(15, AddressPoles15);
		OCityL = new PAMSLabel("City");
		// This city field is 23 columns wide, wider than the 20 used elsewhere. Its key check
		// limit is still 30.
		OCityT = new JTextField(23);
		OCityT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(OCityT,"esocity");
		addressPanel.add("row=15,pole=1", OCityL);
		addressPanel.add("", OCityT);
		kw.addKeyCheck(OCityT, 1, 30);
		
		OZipL = new PAMSLabel("Zip");
		OZipT = new JTextField(5);
		OZipT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(OZipT, "esozip");
		addressPanel.add("row=15,pole=4", OZipL);
		addressPanel.add("", OZipT);
		kw.addKeyCheck(OZipT, 2, 5);
		
		OZip4L = new PAMSLabel("Zip +4");
		OZip4T = new JTextField(4);
		OZip4T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(OZip4T, "esozip4");
		addressPanel.add("row=15,pole=5", OZip4L);
		addressPanel.add("", OZip4T);
		kw.addKeyCheck(OZip4T, 2, 4);

		
		int[] AddressPoles16 = ADDRESS_POLES;
 		Addresspl.setPoles(16, AddressPoles16);
		OStateL = new PAMSLabel("State");
		OStateC = new PAMSComboBox();
		empsdb.addRelation(OStateC, "esostate");
		addressPanel.add("row=16,pole=1", OStateL);
		addressPanel.add("", OStateC);

		OAreaCodeL = new PAMSLabel("Area Code");
		OAreaCodeT = new JTextField(3);
		OAreaCodeT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(OAreaCodeT,"esoareacode");
		addressPanel.add("row=16,pole=4", OAreaCodeL);
		addressPanel.add("", OAreaCodeT);
		kw.addKeyCheck(OAreaCodeT, 2, 3);
		
		OPhoneL = new PAMSLabel("Phone");
		OPhoneT = new JTextField(10);
		OPhoneT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(OPhoneT, "esophone");
		addressPanel.add("row=16,pole=5", OPhoneL);
		addressPanel.add("", OPhoneT);
		kw.addKeyCheck(OPhoneT, 2, 8);

		OPhoneStatus1L = new PAMSLabel("Status 1");
		OPhoneStatus1T = new JTextField(3);
		OPhoneStatus1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(OPhoneStatus1T, "esophonestatus1");
		addressPanel.add("row=16,pole=6", OPhoneStatus1L);
		addressPanel.add("", OPhoneStatus1T);
		kw.addKeyCheck(OPhoneStatus1T, 1, 2);

		// This runs last so it reaches every label, field and combo box added above. A component
		// added after this call is not passed to formatComponents.
		formatComponents(addressPanel.getComponents());
	}


	}
