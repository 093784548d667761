package pams.sis;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.miscDateTextField;
import pams.misc.schoolPanel;
import pams.ui.UIButton;

import resource.ResourceManager;

public class siCur10_0708 extends JFrame implements Runnable,Observer,ActionListener,MouseListener{
    private boolean debug = false;
    HashMap coursesHM;
    miscPreferences mp;
    ResourceManager rm;
    PCLDataLink dl;
    JCheckBox useOrigResoCB,useOctResoCB,useSISschoolCB;
    ButtonGroup resoToUseGB;
    private Master master;
    private static String savePath = "";
    private String setUpSchools ;

    private JComboBox yearCBX;
    private JComboBox districtCBX;

    private Color yellowColor;
    private Color lightGreenColor;
    private Color greenColor;

    private JLabel sessionYrLabel, districtLabel;
    private JLabel asOfLBL;
    private String district;
    private String year;
    private String asOfDate ;
    private JTextField asOfDateTXT;
    private String inschlistS;
    private schoolPanel SchoolPanel ;
    private JPanel SchoolJPanel ;
    private boolean buildingDistrict,buildingYear;
    private class setupDialog extends Observable implements ActionListener, MouseListener{
        private JDialog myself;
        private ResultSet resultset = null;
        private JPanel panel_5;
        private JPanel dialogCNT = new JPanel();
        private JPanel topPanel = new JPanel();
        private String[] bottombuttons = {"Continue","Cancel"};
        private UIButton[] bottombutton_array = new UIButton[bottombuttons.length];
        private Dimension dim = new Dimension(110,27);
        private Dimension dim2 = new Dimension(85,27);
        private JFrame owner;
        private String setUpData = "";
        private String setUpDistrict = "";
        private String setUpYear = "";
        private String setUpAsOfDate = "";

        Vector schools = new Vector(1,1);
        private JCheckBox type1_cbx = new JCheckBox("Create Partial (Type 1) File");
        private JCheckBox type3_cbx = new JCheckBox("Create Delete/Replace (Type 3) File",true);

        private ButtonGroup group = new ButtonGroup();

        private boolean run = true;

        public setupDialog(JFrame frame){
            myself = new JDialog(frame,"Curriculum CUR10 Setup");
            owner = frame;
            try{
                setIconImage( Toolkit.getDefaultToolkit().getImage( rm.getClass().getResource("/images/quads.gif" )));
            }catch (NullPointerException npe){
                npe.printStackTrace();
            }catch(Exception setframeicon){
                setframeicon.printStackTrace();
            }
            // Each preference is read in its own try so a missing key leaves that field at its
            // default instead of aborting the dialog.
            try{ //get the setup data from the preferences
                setUpDistrict = mp.getPreference("siCur10_0708","district");
            }catch (Exception getdis ){
            }
            try{
                setUpYear = mp.getPreference("siCur10_0708","year");
            }catch (Exception getyr ){
            }
            try{
                setUpAsOfDate = mp.getPreference("siCur10_0708","asof");
            }catch (Exception getas ){
            }
            try{
                savePath = mp.getPreference("siCur10_0708","path");
            }catch (Exception getsavepath ){
            }
            // The saved school list is comma separated; a missing preference makes the tokenizer
            // throw and leaves schools as the empty vector built at construction.
            try{
                //get previously selected schools.
                setUpSchools = mp.getPreference("siCur10_0708","schools");
                StringTokenizer tkcommma = new StringTokenizer(setUpSchools,",");
                schools =  new Vector(1,1);
                while (tkcommma.hasMoreTokens()){
                    String tokenComma =  tkcommma.nextToken();
                    schools.add(tokenComma);
                }
            }catch (Exception getschools ){
            }
            try{
                // A missing or blank type preference becomes "n", so Type 3 stays selected unless
                // the stored value is "y" in any case.
                String typeS = mp.getPreference("siCur10_0708","type");
                if (typeS==null) typeS="";
                typeS=typeS.trim();
                if (typeS.equals("")) typeS="n";
                if (typeS.equalsIgnoreCase("y")){
                    type1_cbx.setSelected(true);
                }else{
                    type3_cbx.setSelected(true);
                }
            }catch (Exception gettype ){
            }
            // The window close button does nothing; the dialog is left only through its Cancel or
            // Return buttons, so observers always get a notification or the dialog is just hidden.
            myself.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
            myself.setResizable(false);
            init();
            myself.getContentPane().setLayout(new GridLayout(1,1));
            myself.getContentPane().add(dialogCNT);
            myself.pack();
            myself.setModal(false);
            myself.setLocationRelativeTo(owner);
        }

        private void init(){
            dialogCNT.setLayout(new BorderLayout());
            dialogCNT.setBackground(lightGreenColor);
            dialogCNT.setBorder(BorderFactory.createEmptyBorder(10,15,10,15));
            topPanel.setLayout(new BoxLayout(topPanel,BoxLayout.Y_AXIS));
            topPanel.setBackground(lightGreenColor);
            SchoolJPanel.setLayout(new BorderLayout());
            SchoolJPanel.setBackground(lightGreenColor);
            JLabel districtLBL = new JLabel("District");
            districtLBL.setForeground(Color.black);
            JLabel yearLBL = new JLabel("Year");
            yearLBL.setForeground(Color.black);
            JLabel asOfLabel = new JLabel("As-Of-Date");
            asOfLabel.setForeground(Color.black);
            asOfDateTXT = new miscDateTextField();
            asOfDateTXT.setPreferredSize(dim2);
            districtCBX.setBackground(Color.white);
            districtCBX.setPreferredSize(dim2);
            yearCBX.setBackground(Color.white);
            yearCBX.setPreferredSize(dim2);
            try{
                PamsData pd = SetupValue.getYears(dl);
                // first() is checked to skip an empty result, then beforeFirst rewinds so the
                // while loop also reads the first row; without the rewind the first year would be
                // lost.
                if(pd.first()){
                    pd.beforeFirst();
                    if (debug) System.out.println("<COUNT>"+pd.getRowCount());
                    while(pd.next()){
                        String temp = StringUtil.scrub(pd.getString("spyear"));
                        if (debug) System.out.println("*"+temp+"*");
                        if (yearCBX == null) {
                            if (debug) System.out.println("NULL!!!!!!!!!!");
                        }
                        yearCBX.addItem(temp);
                    }
                    // Selects the first year only when rows exist; with no rows the box stays
                    // empty and the later getSelectedItem calls would throw.
                    yearCBX.setSelectedIndex(0);
                }
                pd=null;
            }catch(Exception ex){
                System.out.println("Setup year Error: "+ex);
                ex.printStackTrace();
            }
            try{
                PamsData pd = SetupValue.getDistricts(dl,master.getSA());
                // Same rewind pattern as for years: first() detects an empty result and
                // beforeFirst makes the loop include row one.
                if(pd.first()){
                    pd.beforeFirst();
                    while(pd.next()){
                        if (debug) System.out.println("*"+StringUtil.scrub(pd.getString("district"))+"*");
                        districtCBX.addItem(StringUtil.scrub(pd.getString("district")));
                    }
                    districtCBX.setSelectedIndex(0);
                }
                pd=null;
            }catch(Exception ex){
                System.out.println("Setup district Error: "+ex);
                ex.printStackTrace();
            }
            // Listeners are added after both boxes are filled so loading items here does not
            // trigger a school panel rebuild.
            yearCBX.addActionListener(this);
            districtCBX.addActionListener(this);

            type1_cbx.setBackground(lightGreenColor);
            type3_cbx.setBackground(lightGreenColor);
            group.add(type1_cbx);
            group.add(type3_cbx);

            JPanel panel_1 = new JPanel(new FlowLayout(FlowLayout.CENTER,15,1));
            panel_1.setBackground(lightGreenColor);
            JPanel panel_2 = new JPanel(new FlowLayout(FlowLayout.CENTER,10,11));
            panel_2.setBackground(lightGreenColor);
            JPanel panel_3 = new JPanel(new FlowLayout(FlowLayout.CENTER,10,1));
            panel_3.setBackground(lightGreenColor);
            JPanel resoToUsePanel = new JPanel(new FlowLayout(FlowLayout.CENTER,10,1));
            resoToUsePanel.setBackground(lightGreenColor);

            JPanel panel_4 = new JPanel(new FlowLayout(FlowLayout.CENTER,15,1));
            panel_4.setBackground(lightGreenColor);
            panel_4.setBorder(BorderFactory.createTitledBorder("Create File Type"));
            panel_5 = new JPanel(new FlowLayout());
            panel_5.setBackground(lightGreenColor);
            for(int i=0;i<bottombutton_array.length;i++){
                bottombutton_array[i]= new UIButton(bottombuttons[i]);
                bottombutton_array[i].setBackground(lightGreenColor);
                bottombutton_array[i].setActionCommand(bottombuttons[i]);
                bottombutton_array[i].setName(bottombuttons[i]);
                bottombutton_array[i].addActionListener(this);
                bottombutton_array[i].addMouseListener(this);
                bottombutton_array[i].setFocusPainted(false);
                bottombutton_array[i].setPreferredSize(dim);
                panel_5.add(bottombutton_array[i]);
            }
            panel_1.add(districtLBL);
            panel_1.add(districtCBX);
            panel_1.add(yearLBL);
            panel_1.add(yearCBX);

            panel_2.add(asOfLabel);
            panel_2.add(asOfDateTXT);

            useOrigResoCB.setToolTipText("select to use your normal master schedule");
            useOctResoCB.setToolTipText("select to use your saved OCTOBER master schedule");
            useSISschoolCB.setToolTipText("Use SIS school to determine course school");
            useOrigResoCB.setBackground(lightGreenColor);
            useOctResoCB.setBackground(lightGreenColor);
            useSISschoolCB.setBackground(lightGreenColor);
            resoToUseGB.add(useOrigResoCB);
            resoToUseGB.add(useOctResoCB);
            resoToUsePanel.add(useOrigResoCB);
            resoToUsePanel.add(useOctResoCB);
            resoToUsePanel.add(useSISschoolCB);

            panel_4.add(type1_cbx);
            panel_4.add(type3_cbx);
            topPanel.add(panel_1);
            topPanel.add(panel_2);
            topPanel.add(panel_3);
            topPanel.add(resoToUsePanel);
            topPanel.add(panel_4);

            // With no saved As-Of-Date the field defaults to today in MM/dd/yyyy, e.g. 03/15/2024.
            if(setUpAsOfDate.equals("")){
                SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
                Date date = new Date ();
                asOfDateTXT.setText(displayf.format(date));
            }else{
                asOfDateTXT.setText(setUpAsOfDate);
            }
            // A saved district not in the list leaves the selection unchanged, so the value is
            // read back from the box rather than taken from the preference.
            if (!setUpDistrict.equals("")){
                districtCBX.setSelectedItem(setUpDistrict);
                district = districtCBX.getSelectedItem().toString();
            }
            if (!setUpYear.equals("")){
                yearCBX.setSelectedItem(setUpYear);
                year = yearCBX.getSelectedItem().toString();
            }
            // Read again unconditionally so district and year hold the box's actual selection even
            // when no preference was saved.
            district = districtCBX.getSelectedItem().toString();
            year = yearCBX.getSelectedItem().toString();
            // The old school panel is removed before a new one is built for the selected district
            // and year, so the content pane does not hold two copies.
            dialogCNT.remove(SchoolJPanel);

            SchoolJPanel = SchoolPanel.schoolPanel(district,year,lightGreenColor,lightGreenColor,lightGreenColor,dim) ;
            // Restoring saved schools runs only after the panel for the current district and year
            // exists, since the selection is applied to that panel.
            if (!setUpSchools.trim().equals("")){
                SchoolPanel.selectSetUpSchools (setUpSchools);
            }
            dialogCNT.add(topPanel,BorderLayout.NORTH);
            dialogCNT.add(SchoolJPanel,BorderLayout.CENTER);
            dialogCNT.add(panel_5,BorderLayout.SOUTH);
        }

        /**
         * JOptionPane places its content in nested JPanels, so setting only the pane's own
         * background leaves them in the default colour; every descendant panel is recoloured too.
         */
        public void applyOptionPaneBackground(JOptionPane optionPane, Color color){
            optionPane.setBackground(color);
            Iterator i = getComponents(optionPane).iterator();
            while(i.hasNext()){
                Component comp = (Component)i.next();
                if(comp instanceof JPanel) comp.setBackground (color);
            }
        }
        /**
         * Walks the container tree depth first, returning each component followed by all of its
         * descendants.
         */
        public final Collection getComponents(Container container) {
            Collection components = new Vector();
            Component[] comp = container.getComponents();
            int n = comp.length;
            for(int i=0; i<n; i++){
                components.add(comp[i]);
                if(comp[i] instanceof Container) components.addAll(getComponents((Container)comp[i]));
            }
            return components;
        }
        public void actionPerformed (java.awt.event.ActionEvent e){
            String command = e.getActionCommand();
            if (command.equals("Continue")){
                int iResult = 0;
                // iResult starts at 0, which equals JOptionPane.YES_OPTION, so when Type 1 is
                // selected no confirmation is asked and the export proceeds directly; only Type 3
                // goes through the warning dialog.
                if (type3_cbx.isSelected()) {
                    JOptionPane pane = new JOptionPane("DOE requires a filename with an extension of '.txt'.  If the file\n" +
                            "name you save the export as does NOT end in '.txt', the program\n" +
                            "will change the filename extension to '.txt'\n\n" +
                            "Are you sure you wish to proceed with creating a Type 3 CUR file?",
                            JOptionPane.WARNING_MESSAGE,JOptionPane.YES_NO_OPTION);
                    applyOptionPaneBackground(pane, new Color(255,0,0));
                    JDialog dialog = pane.createDialog(null,"Confirm Type 3 CUR File");
                    dialog.setVisible(true);
                    // The dialog from createDialog is modal, so setVisible blocks until the user
                    // answers and getValue is read only after a choice or close.
                    Object selectedValue = pane.getValue();
                    // getValue returns null when the dialog is closed without pressing a button;
                    // -1 keeps that case from matching YES_OPTION, so closing the window cancels
                    // like answering No.
                    if (selectedValue == null) {
                        iResult=-1; // no selection was made
                    } else {
                        iResult = ((Integer)(selectedValue)).intValue();
                    }
                }

                if (iResult==JOptionPane.YES_OPTION) {
                    inschlistS = "";
                    inschlistS = schoolPanel.getSelectedSchools();
                    // The school panel reports "All" when every school is chosen; an empty list is
                    // stored instead so the query side sees no school restriction.
                    if(inschlistS.equals("All")){
                        inschlistS = "";
                    }
                    // After a successful Continue the Cancel button becomes Return, which only
                    // hides the dialog, so the second button no longer sends "cancel" to observers
                    // once a query has been requested.
                    bottombutton_array[1].setText("Return");
                    bottombutton_array[1].setActionCommand("Return");
                    bottombutton_array[0].setBackground(greenColor);

                    year = yearCBX.getSelectedItem().toString();
                    district = districtCBX.getSelectedItem().toString();
                    asOfDate = asOfDateTXT.getText();
                    sessionYrLabel.setText("Session Year: " + year);
                    districtLabel.setText("District Code: " + district);
                    asOfLBL.setText("As-Of-Date: " + asOfDate);

                    // The selection string is saved before the preferences are written so the next
                    // dialog can restore the same schools through selectSetUpSchools.
                    setUpSchools =  SchoolPanel.saveSetUpSchools();
                    try{
                        coursesHM = getCoursesHMap(district);
                    }catch (Exception getcrshm ){
                        getcrshm.printStackTrace();;
                    }

                    // Each preference write has its own try so one failing key does not stop the
                    // rest from being saved; failures are ignored silently.
                    try{
                        //save the setup data to the preferences
                        mp.setPreference("siCur10_0708","district",district);
                    }catch (Exception getdis ){
                    }
                    try{
                        mp.setPreference("siCur10_0708","year",year);
                    }catch (Exception getyr ){
                    }
                    try{
                        mp.setPreference("siCur10_0708","asof",asOfDate);
                    }catch (Exception getas ){
                    }
                    try{
                        mp.setPreference("siCur10_0708","path",savePath);
                    }catch (Exception getsavepath ){
                    }
                    try{
                        mp.setPreference("siCur10_0708","schools",setUpSchools);
                    }catch (Exception getschools ){
                    }
                    try{
                        // The file type is stored as "y" for Type 1 and "n" for Type 3, matching
                        // how the constructor reads it back.
                        mp.setPreference("siCur10_0708","type",(type1_cbx.isSelected()) ? "y" : "n");
                    }catch (Exception gettype ){
                    }
                    // Observable only delivers notifyObservers after setChanged; without it the
                    // observer never receives "query" or "cancel".
                    setChanged();
                    notifyObservers("query");
                }
            }else if(command.equals("Cancel")){
                // run is cleared only on Cancel, so runAgain reports false only after the user has
                // cancelled.
                run = false;
                setChanged();
                notifyObservers("cancel");
            }else if(command.equals("Return")){
                myself.setVisible(false);
            }else if (command.equals("comboBoxChanged") && !buildingDistrict && !buildingYear) {
                //rebuild the school panel for the selected district and year
                year = yearCBX.getSelectedItem().toString();
                district = districtCBX.getSelectedItem().toString();
                SchoolJPanel = SchoolPanel.schoolPanel(district,year,lightGreenColor,greenColor,yellowColor,dim) ;

            }
        }

        public void mouseClicked (MouseEvent e){}
        public void mousePressed (MouseEvent e){}
        public void mouseReleased (MouseEvent e){}
        /**
         * Entering and leaving a button both reset it to the dialog colour, so hover gives no
         * visible change and undoes the green set on Continue.
         */
        public void mouseEntered (MouseEvent e){
            if (e.getComponent() instanceof UIButton){
                ((UIButton)e.getComponent()).setBackground(lightGreenColor);
            }
        }
        public void mouseExited (MouseEvent e){
            if (e.getComponent() instanceof UIButton){
                ((UIButton)e.getComponent()).setBackground(lightGreenColor);
            }
        }

        public void setVisible(boolean value){
            myself.setVisible(value);
        }

        /**
         * The JDialog reference is cleared after disposal; any later setVisible or dispose call on
         * this object would throw.
         */
        public void dispose(){
            myself.dispose();
            myself = null;
        }

        public boolean runAgain(){
            return run;
        }

        public boolean isTypeOneSelected(){
            return type1_cbx.isSelected();
        }

        public String getAsOfDate(){
            return asOfDateTXT.getText();
        }

        public String getDistrict(){
            return districtCBX.getSelectedItem().toString();
        }

        public String getYear(){
            return yearCBX.getSelectedItem().toString();
        }
    }
}
