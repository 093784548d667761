package pams.health;
import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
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
import pams.misc.seFrameLoader;

public class heScoliosisLoader extends JFrame {
    
    private Color panelbg;    
    private JDialog popupDialog;    
    private int CURRENTROW;
    private int CURRENTCOLUMN;
    private JTable masterTable;
    private TableSorter listSorter;    
    private String valueString;
    private manualReader mr;
    
    // Popups
    private JDialog jdPF; private JList jlPF; private JPanel jpPF; final Vector vPF;
    private JDialog jdYesNo; private JList jlYesNo; private JPanel jpYesNo; final Vector vYesNo;
    private JDialog jdScreen; private JList jlScreen; private JPanel jpScreen; final Vector vScreen;
    private JDialog jdAcu; private JList jlAcu; private JPanel jpAcu; final Vector vAcu;
    private JDialog jdMus; private JList jlMus; private JPanel jpMus; final Vector vMus;
    private JDialog jdScr; private JList jlScr; private JPanel jpScr; final Vector vScr;
    private JDialog jdHear; private JList jlHear; private JPanel jpHear; final Vector vHear;
    private JDialog jdNurse; private JList jlNurse; private JPanel jpNurse; final Vector vNurse;
    public discUtil du;
    
    /**
     * Builds a one-shot dialog holding a combo box for the cell at CURRENTROW and CURRENTCOLUMN.
     * whichOne picks the list: "ACR", "MB", "PF", "YN", "TOOL" or "HR". Any other key gives a list
     * with only a blank entry. The row and col parameters are not read here, so callers must set
     * CURRENTROW and CURRENTCOLUMN first.
     */
    private JDialog buildPopup2(String whichOne, int row, int col, final String title) {        
        Vector tempVec = new Vector();
        final JComboBox jcb;
        final JPanel returnPanel = new JPanel(); returnPanel.setBackground(panelbg);
        // Only one popup is kept open at a time. Any earlier one is disposed before this field is
        // replaced, so it cannot be left on screen.
        if(popupDialog!=null) popupDialog.dispose();
        popupDialog = new JDialog();
        if(whichOne.equals("ACR")) {
            // Index 0 is a blank entry. The listener only writes when the index is above 0, so
            // picking the blank entry closes the dialog without changing the cell.
            tempVec.add("");
            tempVec.add("Pass");
            tempVec.add("Fail");
            tempVec.add("Attempted");
            tempVec.add("Fail - 25");
            tempVec.add("Fail - 30");
            tempVec.add("Fail - 40");
            tempVec.add("Fail - 50");
            tempVec.add("Fail - 70");
            tempVec.add("Fail - 100");
            tempVec.add("Fail - 200");
            tempVec.add("Pass - 20");
            tempVec.add("Pass - 25");
            tempVec.add("Pass - 30");
            tempVec.add("Not Tested");
            jcb = new JComboBox(tempVec);
            jcb.addActionListener(new ActionListener() {        
                public void actionPerformed(ActionEvent e) { 
                    if(jcb.getSelectedIndex()>0){
                        String valueString = makeString(jcb.getSelectedItem().toString());
                        masterTable.getModel().setValueAt(valueString, CURRENTROW, CURRENTCOLUMN);
                        // The current sort column is read before the edit is validated, so the
                        // table can be re-sorted on the same column. Without this, the edited row
                        // could stay out of order.
                        int i = listSorter.getSortColNum();
                        masterTable.validate();
                        listSorter.sortByColumn(i);
                    }
                    popupDialog.dispose();
                }
            });
        }
        else if(whichOne.equals("MB")) {
            tempVec.add("");
            tempVec.add("Pass");
            tempVec.add("Fail");
            tempVec.add("Attempted");
            tempVec.add("Near Pass / Far Fail");
            tempVec.add("Far Pass / Near Fail");
            tempVec.add("Not Tested");
            jcb = new JComboBox(tempVec);
            jcb.addActionListener(new ActionListener() {        
                public void actionPerformed(ActionEvent e) { 
                    if(jcb.getSelectedIndex()>0){
                        String valueString = makeString(jcb.getSelectedItem().toString());
                        masterTable.getModel().setValueAt(valueString, CURRENTROW, CURRENTCOLUMN);
                        int i = listSorter.getSortColNum();
                        masterTable.validate();
                        listSorter.sortByColumn(i);
                    }
                    popupDialog.dispose();
                }
            });
        }
        else if(whichOne.equals("PF")) {
            tempVec.add("");
            tempVec.add("Pass");
            tempVec.add("Fail");
            tempVec.add("Attempted");
            tempVec.add("Not Tested");
            jcb = new JComboBox(tempVec);
            jcb.addActionListener(new ActionListener() {        
                public void actionPerformed(ActionEvent e) { 
                    if(jcb.getSelectedIndex()>0){
                        String valueString = makeString(jcb.getSelectedItem().toString());
                        masterTable.getModel().setValueAt(valueString, CURRENTROW, CURRENTCOLUMN);
                        int i = listSorter.getSortColNum();
                        masterTable.validate();
                        listSorter.sortByColumn(i);
                    }
                    popupDialog.dispose();
                }
            });
        }
        else if(whichOne.equals("YN")) {
            tempVec.add("");
            tempVec.add("No");
            tempVec.add("Yes");
            tempVec.add("Not Tested");
            jcb = new JComboBox(tempVec);
            jcb.addActionListener(new ActionListener() {        
                public void actionPerformed(ActionEvent e) { 
                    if(jcb.getSelectedIndex()>0){
                        String valueString = makeString(jcb.getSelectedItem().toString());
                        masterTable.getModel().setValueAt(valueString, CURRENTROW, CURRENTCOLUMN);
                        int i = listSorter.getSortColNum();
                        masterTable.validate();
                        listSorter.sortByColumn(i);
                    }
                    popupDialog.dispose();
                }
            });
        }
        else if(whichOne.equals("TOOL")) {
            jcb = new JComboBox();
            // The entries come from the "vision_screen_tools" section of Manual.txt rather than a
            // fixed list.
            seFrameLoader boxLoader = new seFrameLoader("Manual.txt");
            boxLoader.loadBox(jcb, "vision_screen_tools");
            jcb.addActionListener(new ActionListener() {        
                public void actionPerformed(ActionEvent e) { 
                    if(jcb.getSelectedIndex()>0){
                        String valueString = makeString(jcb.getSelectedItem().toString());
                        // The first three characters of the chosen entry are dropped before it is
                        // stored. An entry shorter than three characters would throw here.
                        masterTable.getModel().setValueAt(valueString.substring(3), CURRENTROW, CURRENTCOLUMN);
                        int i = listSorter.getSortColNum();
                        masterTable.validate();
                        listSorter.sortByColumn(i);
                    }
                    popupDialog.dispose();
                }
            });
        }
        else if(whichOne.equals("HR")) {
            tempVec.add("");
            tempVec.add("Pass");
            tempVec.add("Fail");
            tempVec.add("Attempted");
            tempVec.add("Fail - 25db");
            tempVec.add("Fail - 30db");
            tempVec.add("Fail - 35db");
            tempVec.add("Fail - 40db");
            tempVec.add("Fail - 45db");
            tempVec.add("Fail - 50db");
            tempVec.add("Fail - 55db");
            tempVec.add("Fail - 60db");
            tempVec.add("Fail - 65db");
            tempVec.add("Fail - 70db");
            tempVec.add("Fail - 80db");
            tempVec.add("Not Tested");
            jcb = new JComboBox(tempVec);
            jcb.addActionListener(new ActionListener() {        
                public void actionPerformed(ActionEvent e) { 
                    if(jcb.getSelectedIndex()>0){
                        String valueString = makeString(jcb.getSelectedItem().toString());
                        masterTable.getModel().setValueAt(valueString, CURRENTROW, CURRENTCOLUMN);
                        int i = listSorter.getSortColNum();
                        masterTable.validate();
                        listSorter.sortByColumn(i);
                    }
                    popupDialog.dispose();
                }
            });
        }
        else {
            tempVec.add("");
            jcb = new JComboBox(tempVec);
            // This listener has no index guard, so even the blank entry is written. It writes
            // through the table itself rather than through its model.
            jcb.addActionListener(new ActionListener() {        
                public void actionPerformed(ActionEvent e) { 
                    String valueString = makeString(jcb.getSelectedItem().toString());
                    masterTable.setValueAt(valueString, CURRENTROW, CURRENTCOLUMN);                    
                    int i = listSorter.getSortColNum();
                    masterTable.validate();
                    listSorter.sortByColumn(i);
                    popupDialog.dispose();
                }
            });                       
        }
        returnPanel.add(jcb);
        returnPanel.setSize(200, 70);        
        popupDialog.getContentPane().add(returnPanel);        
        popupDialog.setTitle(title);
        popupDialog.setSize(200, 70);        
                
        // The dialog is shown first and then moved. Its location is set from screen size minus the
        // full dialog size (200 by 70). On a 1920x1080 screen it is placed at (760, 470).
        popupDialog.setVisible(true);
        //centers this on the screen
        Toolkit tk = Toolkit.getDefaultToolkit();
        int ScreenHeight = (int)tk.getScreenSize().getHeight();
        int ScreenWidth = (int)tk.getScreenSize().getWidth();
        popupDialog.setLocation((ScreenWidth/2)-200, (ScreenHeight/2)-70);

        return popupDialog;
    }    
    /**
     * Fills the list-based popups and wires a mouse-release handler to each one. The Pass/Fail,
     * Acuity, Eye Muscle, Screening, Hearing and Nurse handlers store the chosen value into the
     * current cell. Every handler disposes its dialog on release.
     */
    private void buildPopup() {
        vPF.add("Pass");
        vPF.add("Fail");
        vPF.add("Attempted");
        vPF.add("Not Tested");
        jlPF = new JList(vPF);
        vYesNo.add("No");
        vYesNo.add("Yes");
        vYesNo.add("Not Tested");
        jlYesNo = new JList(vYesNo);
        vScreen.add("Not Tested");
        vScreen.add("Screened");
        vScreen.add("Attempted");
        jlScreen = new JList(vScreen);
        vAcu.add("Pass");
        vAcu.add("Fail");
        vAcu.add("Attempted");
        vAcu.add("Fail - 25");
        vAcu.add("Fail - 30");
        vAcu.add("Fail - 40");
        vAcu.add("Fail - 50");
        vAcu.add("Fail - 70");
        vAcu.add("Fail - 100");
        vAcu.add("Fail - 200");
        vAcu.add("Not Tested");
        jlAcu = new JList(vAcu);
        vMus.add("Not Tested");
        vMus.add("Pass");
        vMus.add("Fail");
        vMus.add("Attempted");
        vMus.add("Near Pass / Far Fail");
        vMus.add("Far Pass / Near Fail");
        jlMus = new JList(vMus);
        // Blank or null entries of the tool list are skipped. Each remaining entry loses its first
        // three characters, the same as in the "TOOL" combo.
        Vector vTemp = mr.getVector("vision_screen_tools");
        for(int i=0; i<vTemp.size();i++) {
            if(!du.isBlank(du.noNull((String)vTemp.elementAt(i)))) {
                String sTemp = du.noNull((String)vTemp.elementAt(i)).substring(3);
                vScr.addElement(sTemp);
            }
        }
        jlScr = new JList(vScr);
        vHear.add("Pass");
        vHear.add("Fail");
        vHear.add("Attempted");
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
        // The nurse list is cleared before refilling, so calling this again does not duplicate
        // names.
        vNurse.clear();
        PAMSComboBox pcbTemp = getNurses();
        // Each name is copied from the PAMSComboBox built by getNurses into the vector that backs
        // the list.
        for(int i=0;i<pcbTemp.getItemCount();i++) vNurse.add((Object)pcbTemp.getItemAt(i));
        jlNurse = new JList(vNurse);

        
        // Pass / Fail
        jpPF.setBackground(panelbg);
        jpPF.add(jlPF);
        jdPF.setBackground(panelbg);
        // The dialog height grows with the item count: size*18+38. For the 4 Pass/Fail items this
        // is 110. For the 15 hearing items it is 308.
        jdPF.setBounds(100,100,20,(vPF.size()*18)+38);
        jdPF.getContentPane().add(jpPF);
        jlPF.addMouseListener( new MouseAdapter() {
            public void mouseReleased( MouseEvent event )
            {                
                // getSelectedValue returns null when nothing is selected. The resulting
                // NullPointerException is swallowed, so a release with no selection just closes
                // the dialog.
                try{
                    valueString = jlPF.getSelectedValue().toString().trim();
                    masterTable.getModel().setValueAt(valueString, CURRENTROW, CURRENTCOLUMN);
                    int i = listSorter.getSortColNum();
                    masterTable.validate();
                    listSorter.sortByColumn(i);
                }catch(NullPointerException npe) {}
                jdPF.dispose();
            }
        } );    
        // Yes / No
        jpYesNo.setBackground(panelbg);
        jpYesNo.add(jlYesNo);
        jdYesNo.setBackground(panelbg);
        jdYesNo.setBounds(100,100,20,(vYesNo.size()*18)+38);
        jdYesNo.getContentPane().add(jpYesNo);
        jlYesNo.addMouseListener( new MouseAdapter() {
            public void mouseReleased( MouseEvent event )
            {
                try{
                    valueString = jlYesNo.getSelectedValue().toString().trim();
                    // The selected value is read, but nothing here writes it to the table.
                    if((CURRENTCOLUMN==0 && jlYesNo.getSelectedIndex()==1) || CURRENTCOLUMN!=0 || jlYesNo.getSelectedIndex()==0) {
                    }
                }catch(NullPointerException npe) {}
                jdYesNo.dispose();
            }
        } );    
        // Screen
        jpScreen.setBackground(panelbg);
        jpScreen.add(jlScreen);
        jdScreen.setBackground(panelbg);
        jdScreen.setBounds(100,100,20,(vScreen.size()*18)+38);
        jdScreen.getContentPane().add(jpScreen);
        // Releasing the mouse only closes this dialog. No value is stored.
        jlScreen.addMouseListener( new MouseAdapter() {
            public void mouseReleased( MouseEvent event )
            {
                jdScreen.dispose();
            }
        } );    
        // Acuity Pop
        jpAcu.setBackground(panelbg);
        jpAcu.add(jlAcu);
        jdAcu.setBackground(panelbg);
        jdAcu.setBounds(100,100,50,(vAcu.size()*18)+38);
        jdAcu.getContentPane().add(jpAcu);
        jlAcu.addMouseListener( new MouseAdapter() {
            public void mouseReleased( MouseEvent event )
            {
                try{
                    valueString = jlAcu.getSelectedValue().toString().trim();
                    masterTable.getModel().setValueAt(valueString, CURRENTROW, CURRENTCOLUMN);
                    int i = listSorter.getSortColNum();
                    masterTable.validate();
                    listSorter.sortByColumn(i);
                }catch(NullPointerException npe) {}
                jdAcu.dispose();
            }
        } );    
            
        // Eye Muscle Pop
        jpMus.setBackground(panelbg);
        jpMus.add(jlMus);
        jdMus.setBackground(panelbg);
        jdMus.setBounds(100,100,125,(vMus.size()*18)+38);
        jdMus.getContentPane().add(jpMus);
        jlMus.addMouseListener( new MouseAdapter() {
            public void mouseReleased( MouseEvent event )
            {
                try{
                    valueString = jlMus.getSelectedValue().toString().trim();
                    masterTable.getModel().setValueAt(valueString, CURRENTROW, CURRENTCOLUMN);
                    int i = listSorter.getSortColNum();
                    masterTable.validate();
                    listSorter.sortByColumn(i);
                }catch(NullPointerException npe) {}
                jdMus.dispose();
            }
        } );    
        
        // Screening Pop
        jpScr.setBackground(panelbg);
        jpScr.add(jlScr);
        jdScr.setBackground(panelbg);
        // This width is fixed at 140 whatever the length of the tool names.
        jdScr.setBounds(100,100,140,(vScr.size()*18)+38);
        jdScr.getContentPane().add(jpScr);
        jlScr.addMouseListener( new MouseAdapter() {
            public void mouseReleased( MouseEvent event )
            {
                try{
                    valueString = jlScr.getSelectedValue().toString().trim();
                    masterTable.getModel().setValueAt(valueString, CURRENTROW, CURRENTCOLUMN);
                    int i = listSorter.getSortColNum();
                    masterTable.validate();
                    listSorter.sortByColumn(i);
                }catch(NullPointerException npe) {}
                jdScr.dispose();
            }
        } );    
            
        // Hearing Pop
        jpHear.setBackground(panelbg);
        jpHear.add(jlHear);
        jdHear.setBackground(panelbg);
        jdHear.setBounds(100,100,50,(vHear.size()*18)+38);
        jdHear.getContentPane().add(jpHear);
        jlHear.addMouseListener( new MouseAdapter() {
            public void mouseReleased( MouseEvent event )
            {
                try{
                    valueString = jlHear.getSelectedValue().toString().trim();
                    masterTable.getModel().setValueAt(valueString, CURRENTROW, CURRENTCOLUMN);
                    int i = listSorter.getSortColNum();
                    masterTable.validate();
                    listSorter.sortByColumn(i);
                }catch(NullPointerException npe) {}
                jdHear.dispose();
            }
        } );    

        // Nurse Pop
        jpNurse.setBackground(panelbg);
        jpNurse.add(jlNurse);
        jdNurse.setBackground(panelbg);
        jdNurse.setBounds(100,100,250,(vNurse.size()*18)+38);
        jdNurse.getContentPane().add(jpNurse);
        jlNurse.addMouseListener( new MouseAdapter() {
            public void mouseReleased( MouseEvent event )
            {
                try{
                    valueString = jlNurse.getSelectedValue().toString().trim();
                    masterTable.getModel().setValueAt(valueString, CURRENTROW, CURRENTCOLUMN);
                    int i = listSorter.getSortColNum();
                    masterTable.validate();
                    listSorter.sortByColumn(i);
                }catch(NullPointerException npe) {}
                jdNurse.dispose();
            }
        } );    
    }
    
    /**
     * Returns the index of the last element equal to sTemp, or -1 when none match or the vector is
     * empty. A null sTemp is matched as the empty string. A null element in the vector throws a
     * NullPointerException.
     */
    public int findIndex(final Vector vTemp, String sTemp) {
        int nReturn = -1;
        if(sTemp==null) sTemp="";
        for(int i=0; i<vTemp.size();i++) 
            if(vTemp.elementAt(i).equals(sTemp)) nReturn = i;
        return nReturn;
    }
}
