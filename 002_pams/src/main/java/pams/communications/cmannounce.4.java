package pams.communications;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.misc.PAMSButton;
import pams.misc.manualReader;
import pams.misc.showDialog;

/*
 * Builds the setup dialog where the user chooses the school year, district
 * and school ranges, the date range, the contact options and the default
 * area code, and stores those choices as preferences.
 */
public class cmannounce extends JFrame implements TableColumnModelListener,TableModelListener, MouseListener{

    String defaultArea;
    private manualReader manualLoader;
    Choice year;

    JTextField dateToC, dateFromC;
    Color yellowColor, panelbg;

    String dateFromS;
    String dateToS;
    boolean areaCodeFlag;
    boolean someCodeFlag;
    Vector districtVectorV, siteVectorV;
    String scFROM, scTO, DistTO, DistFROM, dateTO, dateFROM;
    JDialog setupDial;
    showDialog myDialog;
    boolean noneFlag, guardFlag, emerFlag;

    private boolean hasKP;
    String schoolNumberS, schoolDistrictS;


    miscPreferences PrefPhoneMaster;

    /**
     * Builds and shows the modal setup dialog. The dialog blocks until Ok or Cancel disposes it.
     * Only Ok stores the choices as preferences and calls discipline with the selected year. Any
     * exception while building the dialog is caught below and reported in a message box, so
     * callers see an IOException only from what the signature allows.
     */
    void setup3() throws IOException{

        try{
            PAMSButton okay, cancel;
            GridLayout gridLayout12;

            // The flags are reset each time the dialog opens, so values left from an earlier run
            // never leak into this one. noneFlag starts true to match the "NONE" radio button,
            // which is created already selected.
            someCodeFlag = false;
            emerFlag = false;
            guardFlag = false;

            areaCodeFlag = false;
            noneFlag = true;

            // The third argument makes the dialog modal, so show() at the end does not return
            // until the dialog is disposed.
            setupDial = new JDialog(this, "Setup Box", true);
            setupDial.setBackground(panelbg);

            JLabel setupLabel = new JLabel("          ");

            Container tempCon = setupDial.getContentPane();
            tempCon.setBackground(panelbg);
            // Ten rows, one for each panel added to tempCon near the end. Adding another panel
            // needs this count raised, or the grid will add a column.
            gridLayout12 = new GridLayout(10, 1);
            tempCon.setLayout(gridLayout12);
            setupDial.setBackground(panelbg);

            // District and Site are called here before the choice lists are filled, since
            // districtVectorV and siteVectorV are read from below. The getLDate call's result is
            // not used here. dateTO takes its own getLDate call further down.
            District();
            Site();
            getLDate();

            JPanel panel = new JPanel();
            panel.setBackground(panelbg);
            JPanel panel2 = new JPanel();
            panel2.setBackground(panelbg);
            JPanel panel3 = new JPanel();
            panel3.setBackground(panelbg);
            JPanel panel4 = new JPanel();
            panel4.setBackground(panelbg);
            JPanel panel5 = new JPanel();
            panel5.setBackground(panelbg);
            JPanel panel6 = new JPanel();
            panel6.setBackground(panelbg);
            JPanel panel7 = new JPanel();
            panel7.setBackground(panelbg);
            JPanel panel8 = new JPanel();
            panel8.setBackground(panelbg);
            JPanel panel9 = new JPanel();
            panel9.setBackground(panelbg);
            JPanel panel99 = new JPanel();
            panel99.setBackground(panelbg);
            JPanel panel11 = new JPanel();
            panel11.setBackground(panelbg);

            JPanel panelarea = new JPanel();
            panelarea.setBackground(panelbg);

            JLabel one = new JLabel("THIS REPORT LIST STUDENTS REPORTED DISCIPLINE          ");
            JLabel two2 = new JLabel("     AT THE SELECTED DATE INDICATED.     ");
            one.setForeground(yellowColor);
            panel.add(one);
            two2.setForeground(yellowColor);
            panel2.add(two2);



            year = new Choice();
            Vector ye = manualLoader.getVector("schoolyear");
            Vector reasons = new Vector(1, 1);

            // Each school-year entry is wrapped in its own one-element Vector so it goes through
            // the same bracket stripping as the district and site entries.
            for(int i = 0;i<ye.size();i++){
                Vector holding = new Vector(1, 1);
                holding.add(ye.elementAt(i).toString());
                reasons.add(holding);
            }

            // strip the brackets that Vector.toString() puts around each entry
            for(int i = 0;i<=reasons.size()-1;i++){
                String d = reasons.elementAt(i).toString();
                StringTokenizer str = new StringTokenizer(d, "[");
                int len = str.countTokens();
                // With "[" as the delimiter, "[0203]" gives one token, "0203]", and the "]" split
                // then leaves "0203". With two tokens only the first is kept, and its "]" is not
                // stripped. Any other count adds the string unchanged.
                if(len==1||len==2){

                    d = str.nextToken();
                    StringTokenizer str2 = new StringTokenizer(d, "]");

                    if(len==1){
                        d = str2.nextToken();
                    }
                }
                year.add(d);
            }

            // Choice.select(String) has no effect when no item matches, so a list without this
            // entry keeps the first item selected. A saved "year" preference, if present, replaces
            // this selection further down.
            year.select("0203");

            year.setBackground(yellowColor);

            JLabel yeare = new JLabel("SCHOOL YEAR:     ");
            yeare.setForeground(yellowColor);
            panel5.add(yeare);
            panel5.add(year);
            panel5.add(new Label("                                                                           "));

            Choice distFromC = new Choice();
            distFromC.setBackground(yellowColor);
            Choice distToC = new Choice();
            distToC.setBackground(yellowColor);
            Choice scFromC = new Choice();
            scFromC.setBackground(yellowColor);
            Choice scToC = new Choice();
            scToC.setBackground(yellowColor);

            // A user with hasKP, other than school 700, gets exactly one district and one school.
            // Both the from and to lists hold only their own values, so the range is just that
            // school. Everyone else gets the full lists.
            if(hasKP==true&&!schoolNumberS.equals("700")){

                distFromC.removeAll();
                distToC.removeAll();
                scFromC.removeAll();
                scToC.removeAll();

                distFromC.add(schoolDistrictS);
                distFromC.select(schoolDistrictS);
                distToC.add(schoolDistrictS);
                distToC.select(schoolDistrictS);
                scFromC.add(schoolNumberS);
                scFromC.select(schoolNumberS);
                scToC.add(schoolNumberS);
                scToC.select(schoolNumberS);
            }
            else{

                // The blank first entry in the "from" list gives an empty lower bound. The "to"
                // lists get no blank and end with the "999" entry instead.
                distFromC.add(" ");
                int lenght = 0;

                // Both branches run the loop up to size()-1, so the one-element case gives the
                // same bound. An empty vector gives index 0, and elementAt(0) throws; the outer
                // catch then reports the failure.
                if(districtVectorV.size() == 1){
                    lenght = 0;
                }
                else{
                    lenght = districtVectorV.size()-1;
                }

                for(int i = 0;i<=lenght;i++){

                    String d = districtVectorV.elementAt(i).toString();
                    StringTokenizer str = new StringTokenizer(d, "[");
                    int len = str.countTokens();
                    if(len==1||len==2){

                        d = str.nextToken();
                        StringTokenizer str2 = new StringTokenizer(d, "]");

                        if(len==1){
                            d = str2.nextToken();
                        }
                    }
                    distToC.add(d);
                    distFromC.add(d);
                }
                // "999" is added last and preselected as the default upper bound of the district
                // range. The school range gets the same treatment below.
                distToC.add("999");
                distToC.select("999");


                scFromC.add(" ");

                // The bound is size()-1 with a strict "<", so the last site entry is never added.
                // An empty siteVectorV runs no iterations.
                for(int j = 0;j<siteVectorV.size()-1;j++){

                    String p = siteVectorV.elementAt(j).toString();
                    StringTokenizer str3 = new StringTokenizer(p, "[");
                    int len = str3.countTokens();
                    // Unlike the district loop, an entry that splits into two "[" tokens is added
                    // here as is, brackets included.
                    if(len==1){

                        p = str3.nextToken();
                        StringTokenizer str4 = new StringTokenizer(p, "]");

                        if(len==1){
                            p = str4.nextToken();
                        }

                    }
                    scToC.add(p);
                    scFromC.add(p);

                }
                scToC.add("999");
                scToC.select("999");
            }

            // These listeners keep the fields current while the dialog is open. Ok reads the
            // selections again directly, so those reads are the values that get saved.
            scFromC.addItemListener(new ItemListener(){
                    public void itemStateChanged(ItemEvent e){

                        scFROM = e.getItem().toString();

                    }
                }
                );

                scToC.addItemListener(new ItemListener(){
                    public void itemStateChanged(ItemEvent e){

                        scTO = e.getItem().toString();

                    }
                }
                );

                distFromC.addItemListener(new ItemListener(){
                    public void itemStateChanged(ItemEvent e){

                        DistFROM = e.getItem().toString();

                    }
                }
                );

                distToC.addItemListener(new ItemListener(){
                    public void itemStateChanged(ItemEvent e){
                        DistTO = e.getItem().toString();
                    }
                }
                );

                JLabel dis = new JLabel("DISTRICT FROM:         ");
                dis.setForeground(yellowColor);
                panel3.add(dis);
                panel3.add(distFromC);
                JLabel to = new JLabel("     TO:     ");
                to.setForeground(yellowColor);
                panel3.add(to);
                panel3.add(distToC);
                JLabel fro = new JLabel("                                   ");
                panel3.add(fro);

                JLabel school = new JLabel("SCHOOL FROM:         ");
                school.setForeground(yellowColor);
                panel4.add(school);
                panel4.add(scFromC);
                JLabel to2 = new JLabel("     TO:     ");
                to2.setForeground(yellowColor);
                panel4.add(to2);
                panel4.add(scToC);
                JLabel from2 = new JLabel("                                             ");
                panel4.add(from2);

                // Both dates default to the value from getLDate. Saved "dateFROM" and "dateTO"
                // preferences overwrite dateFROM and dateTO below, but only after the text fields
                // have already been built from the defaults, so the fields keep showing the
                // getLDate value.
                dateTO = getLDate();
                dateFROM = dateTO;

                JLabel date = new JLabel("DATE    FROM:       ");
                date.setForeground(yellowColor);
                panel8.add(date);
                dateFromC = new JTextField(dateFROM);
                dateFromC.setBackground(yellowColor);
                dateToC = new JTextField(dateTO);
                dateToC.setBackground(yellowColor);
                // Pressing either date field opens the date picker for it. The second argument
                // tells the two fields apart: 2 for "from" and 1 for "to".
                dateFromC.addMouseListener(new MouseAdapter(){
                        public void mousePressed(MouseEvent e){
                            showDate(dateFromC, 2);
                        }
                    }
                    );

                    dateToC.addMouseListener(new MouseAdapter(){
                            public void mousePressed(MouseEvent e){
                                showDate(dateToC, 1);
                            }
                        }
                        );
                        panel8.add(dateFromC);
                        JLabel to6 = new JLabel("  TO:  ");
                        to6.setForeground(yellowColor);
                        panel8.add(to6);
                        panel8.add(dateToC);

                        JLabel to7 = new JLabel("                                            ");
                        panel8.add(to7);

                        JLabel aread = new JLabel("SET DEFAULT AREA CODE:          ");
                        aread.setForeground(yellowColor);
                        panel99.add(aread);
                        JTextField areaC = new JTextField(5);
                        areaC.setBackground(yellowColor);
                        panel99.add(areaC);
                        JLabel areaK = new JLabel("                                                           ");
                        panel99.add(areaK);

                        JLabel include = new JLabel("INCLUDE ALT. PHONE:");
                        include.setForeground(yellowColor);
                        panel11.add(include);

                        JRadioButton guard = new JRadioButton("GUARDIAN WK");
                        guard.setBackground(panelbg);
                        JRadioButton emer = new JRadioButton("EMERGENCY WK");
                        emer.setBackground(panelbg);
                        JRadioButton none = new JRadioButton("NONE", true);
                        none.setBackground(panelbg);

                        ButtonGroup group5 = new ButtonGroup();
                        group5.add(guard);
                        group5.add(emer);
                        group5.add(none);

                        guard.addActionListener(new ActionListener(){
                            public void actionPerformed(ActionEvent e){

                                guardFlag = true;
                                noneFlag = false;
                                emerFlag = false;
                            }
                        }
                        );

                        emer.addActionListener(new ActionListener(){
                            public void actionPerformed(ActionEvent e){

                                emerFlag = true;
                                noneFlag = false;
                                guardFlag = false;
                            }
                        }
                        );

                        none.addActionListener(new ActionListener(){
                            public void actionPerformed(ActionEvent e){

                                noneFlag = true;
                                guardFlag = false;
                                emerFlag = false;
                            }
                        }
                        );

                        panel11.add(guard);
                        panel11.add(emer);
                        panel11.add(none);

                        JRadioButton allAreas = new JRadioButton("ALL", true);
                        allAreas.setBackground(panelbg);
                        JRadioButton emptyAreas = new JRadioButton("NONE");
                        emptyAreas.setBackground(panelbg);
                        JRadioButton customAreas = new JRadioButton("DIFFERENT FROM DEFAULT");
                        customAreas.setBackground(panelbg);

                        ButtonGroup group6 = new ButtonGroup();
                        group6.add(allAreas);
                        group6.add(emptyAreas);
                        group6.add(customAreas);

                        // These listeners set the flags as soon as a button is clicked. Ok sets
                        // the same flags again from isSelected(), so a selection restored from
                        // preferences also counts even when no button was clicked.
                        allAreas.addActionListener(new ActionListener(){
                            public void actionPerformed(ActionEvent e){
                                areaCodeFlag = true;
                                someCodeFlag = false;
                            }
                        }
                        );

                        emptyAreas.addActionListener(new ActionListener(){
                            public void actionPerformed(ActionEvent e){
                                areaCodeFlag = false;
                                someCodeFlag = false;
                            }
                        }
                        );

                        customAreas.addActionListener(new ActionListener(){
                            public void actionPerformed(ActionEvent e){
                                areaCodeFlag = false;
                                someCodeFlag = true;
                            }
                        }
                        );
                        JLabel submit = new JLabel("SUBMIT AREA CODE: ");
                        submit.setForeground(yellowColor);
                        panelarea.add(submit);
                        panelarea.add(allAreas);
                        panelarea.add(emptyAreas);
                        panelarea.add(customAreas);

                        JPanel southPanel = new JPanel();
                        southPanel.setBackground(panelbg);

                        // restore the choices saved the last time the dialog was confirmed
                        try{

                            // Each preference is read in turn. A missing key that makes trim()
                            // throw ends the whole block, and every later field keeps its default.
                            // The order of these reads decides which fields are restored before
                            // such a failure.
                            DistTO = PrefPhoneMaster.getPreference("DistTO").trim();
                            distToC.select(DistTO);
                            DistFROM = PrefPhoneMaster.getPreference("DistFROM").trim();
                            distFromC.select(DistFROM);
                            scTO = PrefPhoneMaster.getPreference("scTO").trim();
                            scToC.select(scTO);

                            scFROM = PrefPhoneMaster.getPreference("scFROM").trim();
                            scFromC.select(scFROM);


                            String test = PrefPhoneMaster.getPreference("dateFROM").trim();
                            // The literal "null" is skipped, which keeps the getLDate default.
                            // That is the text a null date string becomes when it is stored.
                            if(!test.equals("null")){
                                dateFROM = test;
                            }
                            test = PrefPhoneMaster.getPreference("dateTO").trim();
                            if(!test.equals("null")){
                                dateTO = test;
                            }
                            String name = PrefPhoneMaster.getPreference("name").trim();

                            areaC.setText(name);
                            year.select(PrefPhoneMaster.getPreference("year").trim());
                        // "ALL" and "SOME" match the values Ok writes. Any other stored value,
                        // including the "T" Ok writes for NONE, selects the NONE button.
                        test = PrefPhoneMaster.getPreference("area").trim();
                        if(test.equals("ALL")){
                            allAreas.setSelected(true);
                        }
                        else{
                            if(test.equals("SOME")){
                                customAreas.setSelected(true);
                            }
                            else{
                                emptyAreas.setSelected(true);
                            }
                        }

                    }

                    catch(Exception ie){
                        System.out.println("no preferences right now");
                        ie.printStackTrace();
                    }

                    okay = new PAMSButton("Ok");
                    cancel = new PAMSButton("Cancel");
                    okay.addActionListener(new ActionListener(){
                        public void actionPerformed(ActionEvent e){

                            DistFROM = distFromC.getSelectedItem();
                            DistTO = distToC.getSelectedItem();
                            scTO = scToC.getSelectedItem();
                            scFROM = scFromC.getSelectedItem();
                            dateFromS = dateFromC.getText();
                            dateToS = dateToC.getText();
                            String yearS = year.getSelectedItem().toString();
                            defaultArea = areaC.getText().trim();

                            // The area mode is stored as "ALL", "SOME" or "T", and "T" stands for
                            // NONE. The restore code above only tests for "ALL" and "SOME".
                            String go = "T";

                            if(allAreas.isSelected()){

                                someCodeFlag = false;
                                areaCodeFlag = true;
                                go = "ALL";
                            }
                            else{
                                if(customAreas.isSelected()){

                                    someCodeFlag = true;
                                    areaCodeFlag = false;
                                    go = "SOME";

                                }
                                else{
                                    someCodeFlag = false;
                                    areaCodeFlag = false;
                                }
                            }

                            // discipline runs before the preferences are saved, so a failure while
                            // saving does not stop it, and it sees the fields as set just above.
                            discipline(yearS);

                            try{

                                PrefPhoneMaster.setPreference("DistTO", DistTO);
                                PrefPhoneMaster.setPreference("DistFROM", DistFROM);
                                PrefPhoneMaster.setPreference("scTO", scTO);
                                PrefPhoneMaster.setPreference("scFROM", scFROM);
                                PrefPhoneMaster.setPreference("dateFROM", dateFromS);
                                PrefPhoneMaster.setPreference("dateTO", dateToS);
                                PrefPhoneMaster.setPreference("name", defaultArea);
                                PrefPhoneMaster.setPreference("year", yearS);
                                PrefPhoneMaster.setPreference("area", go);

                            }
                            catch(Exception ie){
                                System.out.println("phonemaster3 preferences not saved");
                                ie.printStackTrace();
                            }
                            // The dialog is disposed even when saving fails. That ends the modal
                            // show() call in setup3.
                            setupDial.dispose();
                        }
                    }
                    );

                    cancel.addActionListener(new ActionListener(){
                        public void actionPerformed(ActionEvent e){
                            setupDial.dispose();
                        }
                    }
                    );

                    southPanel.add(okay);
                    southPanel.add(cancel);

                    tempCon.add(panel);
                    tempCon.add(panel2);
                    tempCon.add(panel5);
                    tempCon.add(panel3);
                    tempCon.add(panel4);
                    tempCon.add(panel8);
                    tempCon.add(panelarea);
                    tempCon.add(panel99);
                    tempCon.add(panel11);
                    tempCon.add(southPanel);
                    tempCon.setBackground(panelbg);

                    // The position and size are fixed in screen pixels.
                    setupDial.setBounds(200, 150, 440, 350);
                    setupDial.show();
                }
                catch(Exception setupEx){
                    System.out.println("in 'DisciplineDialog', exception setupEx is:  " + setupEx);
                    System.out.println("Unable to show the setup dialog screen");
                    myDialog = new showDialog(getContentPane(),
                                              "Unable to show the discipline screen. \n 23Error: " + setupEx, true);
                }
            }


        }
