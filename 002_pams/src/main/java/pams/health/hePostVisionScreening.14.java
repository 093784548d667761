package pams.health;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.sql.Connection;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTable;
import pams.disc.discUtil;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.seFrameLoader;
import pams.personnel.pePersonnelFunctions;

@SuppressWarnings({"unchecked","rawtypes"})
public class hePostVisionScreening extends JFrame{
	private Color panelbg;			//Color for Data Panel
	private int CURRENTROW;
	private int CURRENTCOLUMN;
	private Connection mycoconn;
	private JTable masterTable;
	private TableSorter listSorter;  		//Custom Table Sorter
	private PAMSComboBox districtPCB;
	private PAMSComboBox pcbNurses;
	private String valueString;
	private miscPreferences Defaults;
	private manualReader mr;
    private JDialog jdPF;
    private JList jlPF;
    private JPanel jpPF;
    private final Vector vPF;
    private JDialog jdYesNo;
    private JList jlYesNo;
    private JPanel jpYesNo;
    private final Vector vYesNo;
    private JDialog jdScreen;
    private JList jlScreen;
    private JPanel jpScreen;
    private final Vector vScreen;
    private JDialog jdAcu;
    private JList jlAcu;
    private JPanel jpAcu;
    private final Vector vAcu;
    private JDialog jdMus;
    private JList jlMus;
    private JPanel jpMus;
    private final Vector vMus;
    private JDialog jdScr;
    private JList jlScr;
    private JPanel jpScr;
    private final Vector vScr;
    private JDialog jdHear;
    private JList jlHear;
    private JPanel jpHear;
    private final Vector vHear;
    private JDialog jdNurse;
    private JList jlNurse;
    private JPanel jpNurse;
    private final Vector vNurse;
    public discUtil du;

	private void buildPopup() {
        vPF.add("Pass");
        vPF.add("Fail");
        vPF.add("Not Tested");
        jlPF = new JList(vPF);

        vYesNo.add("No");
        vYesNo.add("Yes");
        vYesNo.add("Not Tested");
        jlYesNo = new JList(vYesNo);

        vScreen.add("Not Tested");
        vScreen.add("Screened");
        jlScreen = new JList(vScreen);

        vAcu.add("Pass");
        vAcu.add("Fail");
        vAcu.add("Fail - 25");
        vAcu.add("Fail - 30");
        vAcu.add("Fail - 40");
        vAcu.add("Fail - 50");
        vAcu.add("Fail - 60");
        vAcu.add("Fail - 70");
        vAcu.add("Fail - 80");
        vAcu.add("Fail - 100");
        vAcu.add("Fail - 200");
        vAcu.add("Not Tested");
        jlAcu = new JList(vAcu);

        vMus.add("Not Tested");
        vMus.add("Pass");
        vMus.add("Fail");
        vMus.add("Near Pass / Far Fail");
        vMus.add("Far Pass / Near Fail");
        jlMus = new JList(vMus);

        Vector vTemp = mr.getVector("vision_screen_tools");
        for(int i=0;i<vTemp.size();i++) {
            if(!discUtil.isBlank(discUtil.noNull((String) vTemp.elementAt(i)))) {
                // Each non-blank entry from the manual list has its first three characters dropped
                // before it is shown. An entry shorter than three characters throws
                // StringIndexOutOfBoundsException and stops the popup build.
                String sTemp = discUtil.noNull((String) vTemp.elementAt(i)).substring(3);
                vScr.addElement(sTemp);
            }
        }
        jlScr = new JList(vScr);

        vHear.add("Pass");
        vHear.add("Fail");
        vHear.add("Fail - 25db");
        vHear.add("Fail - 30db");
        vHear.add("Fail - 35db");
        vHear.add("Fail - 40db");
        vHear.add("Fail - 45db");
        vHear.add("Fail - 50db");
        vHear.add("Fail - 55db");
        vHear.add("Fail - 60db");
        vHear.add("Fail - 65db");
        vHear.add("Fail - 70db");
        vHear.add("Fail - 80db");
        vHear.add("Not Tested");
        jlHear = new JList(vHear);

        String sWhere = "";
        // vNurse is cleared but the other option vectors are not, so a second call to buildPopup
        // appends duplicate entries to every list except the nurse list.
        vNurse.clear();
        // The nurse list is a snapshot of pcbNurses for the district selected at build time.
        // Changing the district later does not refresh vNurse, and a null selected district throws
        // here.
        getNurses(districtPCB.getSelectedItem().toString().trim());
        
        for(int i=0;i<pcbNurses.getItemCount();i++) {
            vNurse.add(pcbNurses.getItemAt(i));
        }
        jlNurse = new JList(vNurse);

        // First List
        jpPF.setBackground(panelbg);
        jpPF.add(jlPF);
        jdPF.setBackground(panelbg);
        // Dialog height grows with the option count: 18 pixels per row plus 38 for the frame, so 3
        // options give 3*18+38 = 92. The same formula sizes every popup below.
        jdPF.setBounds(100,100, 20, (vPF.size() * 18)+38);
        jdPF.getContentPane().add(jpPF);
        jlPF.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseReleased(java.awt.event.MouseEvent event) {
                try {
                    // A release with nothing selected makes getSelectedValue return null. The
                    // resulting NullPointerException is swallowed, so the table is left unchanged
                    // but the dialog still closes.
                    valueString = jlPF.getSelectedValue().toString().trim();

                    // CURRENTROW and CURRENTCOLUMN must already point at the clicked cell before
                    // the popup opens. The write goes to the model, which uses model coordinates.
                    masterTable.getModel().setValueAt(valueString, CURRENTROW, CURRENTCOLUMN);

                    // The active sort column is read before the write and reapplied after it. This
                    // keeps the view ordered by the same column once the edited value may have
                    // moved the row.
                    int i = listSorter.getSortColNum();
                    masterTable.validate();
					listSorter.sortByColumn(i);
                } catch(NullPointerException npe) {
                }
                jdPF.dispose();
            }
        });

        // Second List
        jpYesNo.setBackground(panelbg);
        jpYesNo.add(jlYesNo);
        jdYesNo.setBackground(panelbg);
        jdYesNo.setBounds(100,100, 20, (vYesNo.size() * 18)+38);
        jdYesNo.getContentPane().add(jpYesNo);
        jlYesNo.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseReleased(java.awt.event.MouseEvent event) {
                try {
                    valueString = jlYesNo.getSelectedValue().toString().trim();
                    // The Yes/No choice is read and checked against column 0, but neither branch
                    // writes to the table. Selecting an option here only closes the dialog.
                    if((CURRENTCOLUMN == 0) && (jlYesNo.getSelectedIndex() == 1)) {
                    } else if((CURRENTCOLUMN != 0) && (jlYesNo.getSelectedIndex() == 0)) {

                    }
                } catch(NullPointerException npe) {
                }
                jdYesNo.dispose();
            }
        });

        // Third List
        jpScreen.setBackground(panelbg);
        jpScreen.add(jlScreen);
        jdScreen.setBackground(panelbg);
        jdScreen.setBounds(100,100, 20, (vScreen.size() * 18)+38);
        jdScreen.getContentPane().add(jpScreen);
        jlScreen.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseReleased(java.awt.event.MouseEvent event) {
                // The screening popup closes on release without reading the selection, so the
                // table is never updated from this list.
                jdScreen.dispose();
            }
        });

        // Fourth List
        jpAcu.setBackground(panelbg);
        jpAcu.add(jlAcu);
        jdAcu.setBackground(panelbg);
        // The widths differ per list: 20 for short words, 50 for Acuity and Hearing, 125 for the
        // Near/Far combinations, 140 for tools and 250 for nurse names. These widths are fixed
        // values and are not computed from the text.
        jdAcu.setBounds(100,100, 50, (vAcu.size() * 18)+38);
        jdAcu.getContentPane().add(jpAcu);
        jlAcu.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseReleased(java.awt.event.MouseEvent event) {
                try {
                    valueString = jlAcu.getSelectedValue().toString().trim();
                    masterTable.getModel().setValueAt(valueString, CURRENTROW, CURRENTCOLUMN);

                    int i = listSorter.getSortColNum();
                    masterTable.validate();
					listSorter.sortByColumn(i);
                } catch(NullPointerException npe) {
                }
                jdAcu.dispose();
            }
        });

        // Fifth List
        jpMus.setBackground(panelbg);
        jpMus.add(jlMus);
        jdMus.setBackground(panelbg);
        jdMus.setBounds(100,100, 125, (vMus.size() * 18)+38);
        jdMus.getContentPane().add(jpMus);
        jlMus.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseReleased(java.awt.event.MouseEvent event) {
                try {
                    valueString = jlMus.getSelectedValue().toString().trim();
                    // The Muscle option strings are written into the cell verbatim after trim.
                    // Code that reads these cells must match this exact text, including the " / "
                    // separators.
                    masterTable.getModel().setValueAt(valueString, CURRENTROW, CURRENTCOLUMN);

                    int i = listSorter.getSortColNum();
                    masterTable.validate();
					listSorter.sortByColumn(i);
                } catch(NullPointerException npe) {
                }
                jdMus.dispose();
            }
        });

        // Sixth List
        jpScr.setBackground(panelbg);
        jpScr.add(jlScr);
        jdScr.setBackground(panelbg);
        jdScr.setBounds(100,100, 140, (vScr.size() * 18)+38);
        jdScr.getContentPane().add(jpScr);
        jlScr.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseReleased(java.awt.event.MouseEvent event) {
                try {
                    valueString = jlScr.getSelectedValue().toString().trim();
                    masterTable.getModel().setValueAt(valueString, CURRENTROW, CURRENTCOLUMN);

                    int i = listSorter.getSortColNum();
                    masterTable.validate();
					listSorter.sortByColumn(i);
                } catch(NullPointerException npe) {
                }
                jdScr.dispose();
            }
        });

        // Seventh List
        jpHear.setBackground(panelbg);
        jpHear.add(jlHear);
        jdHear.setBackground(panelbg);
        jdHear.setBounds(100,100, 50, (vHear.size() * 18)+38);
        jdHear.getContentPane().add(jpHear);
        jlHear.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseReleased(java.awt.event.MouseEvent event) {
                try {
                    valueString = jlHear.getSelectedValue().toString().trim();
                    masterTable.getModel().setValueAt(valueString, CURRENTROW, CURRENTCOLUMN);

                    int i = listSorter.getSortColNum();
                    masterTable.validate();
					listSorter.sortByColumn(i);
                } catch(NullPointerException npe) {
                }
                jdHear.dispose();
            }
        });

        // Eighth List
        jpNurse.setBackground(panelbg);
        jpNurse.add(jlNurse);
        jdNurse.setBackground(panelbg);
        jdNurse.setBounds(100,100, 250, (vNurse.size() * 18)+38);
        jdNurse.getContentPane().add(jpNurse);
        jlNurse.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseReleased(java.awt.event.MouseEvent event) {
                try {
                    valueString = jlNurse.getSelectedValue().toString().trim();
                    masterTable.getModel().setValueAt(valueString, CURRENTROW, CURRENTCOLUMN);

                    int i = listSorter.getSortColNum();
                    masterTable.validate();
					listSorter.sortByColumn(i);
                } catch(NullPointerException npe) {
                }
                jdNurse.dispose();
            }
        });
    }

	// Returns the index of the last element equal to sTemp, or -1 if there is none. Because the
	// loop never stops early, duplicate entries resolve to the later position.
	private int findIndex(Vector vTemp,String sTemp) {
        int nReturn = -1;

        // A null search value is treated as the empty string, so it matches an empty entry instead
        // of failing on equals.
        if(sTemp==null) {
            sTemp="";
        }

        for(int i=0;i<vTemp.size();i++) {
            // Each element's own equals is called, so a null element in vTemp throws
            // NullPointerException.
            if(vTemp.elementAt(i).equals(sTemp)) {
                nReturn=i;
            }
        }

        return nReturn;
    }

	private void getConnection() {
        // The connection always targets the current year's database as returned by getCurrentYear.
        // Each call replaces mycoconn without closing the previous connection.
        mycoconn = pePersonnelFunctions.createCOConnection(pePersonnelFunctions.getCurrentYear());
    }

	// Dialog for editing the default picklist values. The VN, AC, M, CV, PN, GL, TOOL and PL boxes
	// hold vision fields, and the H boxes hold hearing fields as right/left pairs at 500, 1, 2 and
	// 4.
	private class GetDefaultsPanel extends JDialog {
        private JDialog jd = new JDialog();
// Build Picklist Combo Boxes
        private JComboBox jcbVNR;
        private JComboBox jcbVNL;
        private JComboBox jcbACR;
        private JComboBox jcbACL;
        private JComboBox jcbMF;
        private JComboBox jcbMB;
        private JComboBox jcbCV;
        private JComboBox jcbPN;
        private JComboBox jcbGL;

        private JComboBox jcbTOOL;
        private JComboBox jcbPL;

        private JComboBox jcbHR500;
        private JComboBox jcbHL500;
        private JComboBox jcbHR1;
        private JComboBox jcbHL1;
        private JComboBox jcbHR2;
        private JComboBox jcbHL2;
        private JComboBox jcbHR4;
        private JComboBox jcbHL4;

        private JPanel jp = new JPanel();
        private JPanel jp2 = new JPanel();
        private JPanel jpButton = new JPanel();
        private JPanel jpTitle = new JPanel();
        private miscPreferences Defaults;
        private miscButton jbSave = new miscButton("    SAVE    ");
        private miscButton jbClose = new miscButton("    CLOSE   ");
        /**
         * Reads picklist entries from Manual.txt.
         */
        private seFrameLoader boxLoader =new seFrameLoader("Manual.txt");

        /**
         * Def is stored before buildPanel runs so that buildPanel can read the saved defaults
         * while it builds.
         */
        private GetDefaultsPanel(miscPreferences Def) {
            Defaults = Def;
            buildPanel();
        }

    }
}
