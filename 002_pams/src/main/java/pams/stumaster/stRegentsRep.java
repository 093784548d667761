/*
 * Shows a form for school year, district and grade range and writes matching students to a
 * fixed-width text file. The constructor first checks a permission value and may show only a
 * message dialog; otherwise it loads the current school year and builds the form with fillMain.
 * Pressing Ok builds a progress dialog, asks for a save file and starts a thread on this object.
 * run reads the chosen combo values, queries the student table and writes one padded line per row,
 * updating the progress labels created by actionPerformed. Cancel sets stoprun and closes the
 * window.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.GetCurrYear;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.secadd;

public class stRegentsRep extends JFrame implements ActionListener, Runnable {
    
    /**
     * Leaves master and dlink null and builds no window contents.
     */
    public stRegentsRep() {
    }
    
    public stRegentsRep(Master m) {
        
        master = m;
        dlink = new DataLink(master);
        
        // The permission lookup runs only when pk is "Y"; any other value gets read-write access
        // without a check.
        if(m.pk.equalsIgnoreCase("Y")){
            hasKP = true;
            secadd thisAdd = new secadd(m,"Stu Master","LA Regents File");
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            // A pass type of "NA" shows only the message dialog and returns before the form is
            // built. WindowAdapter has no dispose, so closing the message disposes this frame.
            if(Permit.equals("NA")){
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1,1));
                tempCon.setBackground(panelbg);
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
                tempCon.add(WarningMessage);
                messWindow.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent we){
                        dispose();
                    }
                });
                messWindow.setBounds(150,250,500,50);                                
                messWindow.show();
                return;
            }
        } else {
            Permit = "RW";
        }

        // Must run before fillMain, because getYears reads schoolYear.
        getCurrYear();
        
        setSize(400, 300);
        setLocation(200, 150);
        
        // Set before fillMain, which adds mainP to it.
        c = getContentPane();       
        c.setBackground(panelbg);
        c.setLayout(new BorderLayout());      
                       
        fillMain();
        
        setVisible(true);
    }
    
    void getCurrYear() {
        GetCurrYear gc = new GetCurrYear();
        schoolYear = gc.getDate();
    }
    
    void fillMain() {
        mainP.setOpaque(false);
        mainP.setLayout(new BorderLayout()); 
        JPanel topP     = new JPanel(new BorderLayout());       
        JPanel datetimeP = new JPanel();
        // A ten-row grid that receives six components, so they fill the top six rows and the rest
        // stay empty.
        JPanel centerP  = new JPanel(new GridLayout(10,1,5,5));
        JPanel bottomP  = new JPanel(new GridLayout(1,5));
        JPanel grdP = new JPanel(new GridLayout(1,6,5,5));
        JPanel yearP = new JPanel(new GridLayout(1,6,5,5));
        PAMSLabel dateL = new PAMSLabel();
        PAMSLabel timeL = new PAMSLabel();

        topP.setOpaque(false);
        centerP.setOpaque(false);
        bottomP.setOpaque(false);
        datetimeP.setOpaque(false);
        grdP.setOpaque(false);
        yearP.setOpaque(false);
        
        davtimer = new DavTimer(dateL,timeL);
        davtimer.start();
        
        topP.add(new PAMSLabel("Louisiana Board of Regents"),BorderLayout.CENTER);
        
        datetimeP.add(dateL);
        datetimeP.add(timeL);
       
        yearB = getYears();
        districtB = getDistricts();
                
        PAMSLabel yearL = new PAMSLabel("Year");
        PAMSLabel districtL = new PAMSLabel("District");
        
        yearL.setHorizontalAlignment(SwingConstants.CENTER);
        districtL.setHorizontalAlignment(SwingConstants.RIGHT);
        
        yearP.add(new PAMSLabel(""));
        yearP.add(yearL);
        yearP.add(yearB);
        yearP.add(districtL);
        yearP.add(districtB);
        yearP.add(new PAMSLabel(""));
               
        topP.add(datetimeP,BorderLayout.EAST);
        
        grdfrmB = new JComboBox(grades);
        grdtoB = new JComboBox(grades);
        // The "to" box starts at "12"; the "from" box keeps its first entry, "-1".
        grdtoB.setSelectedItem("12");
        
        grdP.add(new PAMSLabel(""));
        grdP.add(new PAMSLabel("Grades From"));
        grdP.add(grdfrmB);
        grdP.add(new PAMSLabel("Grades To"));
        grdP.add(grdtoB);
        grdP.add(new PAMSLabel(""));
                   
        centerP.setOpaque(false);
        centerP.add(new PAMSLabel(""));
        centerP.add(new PAMSLabel(""));
        centerP.add(new PAMSLabel(""));
        centerP.add(new PAMSLabel(""));
        centerP.add(yearP);
        centerP.add(grdP);

        bottomP.add(new PAMSLabel(""));
        bottomP.add(okB);
        bottomP.add(new PAMSLabel(""));
        bottomP.add(cancelB);
        bottomP.add(new PAMSLabel(""));
                
        okB.addActionListener(this);
        cancelB.addActionListener(this);
        
        mainP.add(topP, BorderLayout.NORTH);
        mainP.add(centerP, BorderLayout.CENTER);
        mainP.add(bottomP, BorderLayout.SOUTH);
        
        c.add(mainP, BorderLayout.CENTER);
    }
    
    private JComboBox getDistricts() {
        JComboBox temp = new JComboBox();
        
        // District "900" is offered every distinct sponsor district from the database; any other
        // user sees only their own district. On a query error the box keeps whatever was added
        // before it.
        if(master.getSA().getDistrict().equals("900")){
            String sql = "SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict";
            try{
                ResultSet results = dlink.executeQuery(sql,false);
                while(results.next()){
                    temp.addItem(results.getString("spdistrict"));
                }
                results.close();
            }catch(SQLException sqle){
                System.out.println("getDistricts() " + sqle);
            }
        }else{
            temp.addItem(master.getSA().getDistrict());
        }
        
        return temp;
    }
    
    private PAMSComboBox getYears() {
        PAMSComboBox tempBox = new PAMSComboBox();
        // Builds 15 consecutive year codes, each made of two two-digit years, starting 12 years
        // before the current one and wrapping at 100. Example: schoolYear "0506" gives 5, then
        // 105, then 93, producing "9394", …, "9900", "0001", …, "0708".
        int lastyr = Integer.parseInt(schoolYear.substring(0,2));
        
        // Adding 100 keeps the subtraction from going negative for early years.
        if(lastyr < 12)
            lastyr = lastyr + 100;
        
        lastyr = lastyr - 12;
        
        for(int a = 0; a < 15; a++) {
            if(lastyr >= 100)
                lastyr = lastyr - 100;
            String stuyear = Integer.toString(lastyr);
            int yearLen = stuyear.length();
            for(int b = yearLen; b < 2; b++)
                stuyear = "0" + stuyear;
            int nextyr = lastyr + 1;
            if(nextyr >= 100)
                nextyr = nextyr - 100;
            String stunyear = Integer.toString(nextyr);
            yearLen = stunyear.length();
            for(int b = yearLen; b < 2; b++)
                stunyear = "0" + stunyear;
            stuyear = stuyear + stunyear;
            tempBox.addItem(stuyear);
            lastyr++;
        }
         
        PAMSComboBox tempBox2 = new PAMSComboBox();
        int num = tempBox.getItemCount();
        num--;
        
        // Copies from the last entry down to index 1, so the box holds 14 entries newest first,
        // for example "0708" down to "9495".
        for(int a = num; a > 0; a--) {
            tempBox.setSelectedIndex(a);
            tempBox2.addItem(tempBox.getSelectedItem());
        }    
        
        // Preselects the current year when it is among the entries.
        tempBox2.setSelectedItem(schoolYear);
        return tempBox2;
    }
    
    /**
     * Treats null as empty, trims, and right-pads with spaces to len: " Jo " with len 5 becomes
     * "Jo   ". Longer strings are returned uncut, so a field can exceed its width.
     */
    private String padWidth(String str, int len)
    { 
        if(str == null)
            str = "";
        
        str = str.trim();
        
        int linelen = str.length();
        
        int total = len - linelen;
        
        for(int a = 0; a < total; a++)
            str = str + " ";
                
        return str;
    }
    
    public void run() {
        // stoprun is checked only here, before any work starts.
        if(stoprun)
            return;
        
        try{
            // Creates the chosen file, or replaces what it held.
            fw = new FileWriter(file);
            bw = new BufferedWriter(fw);
        }
        catch(IOException ee){
            String message = "Error: "+ee+" while writing file.";
            JOptionPane.showMessageDialog(this,message,"Error",JOptionPane.ERROR_MESSAGE);
            // On an open failure the progress dialog is hidden and nothing is queried.
            processD.setVisible(false);
            return;
        }
        
        processD.setVisible(true);
        
        String text     = "";
        String lname    = "";
        String fname    = "";
        String midname  = "";
        String address1 = "";
        String address2 = "";
        String city     = "";
        String state    = "";
        String suffix   = "";
        String zip      = "";
        String zip4     = "";
        String ssn      = "";
        String district = "";
        String school   = "";
        String gender   = "";
        
        // Selected combo values are concatenated straight into the SQL. Grades are compared as
        // numbers through to_number, and only rows with an empty or null stlcode are kept, ordered
        // by last, first and middle name.
        String runSql = "SELECT stssn,stlname,stsuffix,stfname,stmidname,stgender,staddress1,staddress2,stcity,ststate,"+
        "stzip,stzip4,stdistrict,stschool FROM stu0001 where stdistrict = '"+districtB.getSelectedItem()+"' and to_number(stgrade,'00') >= '"+grdfrmB.getSelectedItem()+"' "+
        "and to_number(stgrade,'00') <= '"+grdtoB.getSelectedItem()+"' and (stlcode = '' or stlcode is null) and styear = '"+
        yearB.getSelectedItem()+ "' "+ "order by stlname,stfname,stmidname"; 
             
        try{
            System.out.println(runSql);
            
            ResultSet rs = dlink.executeQuery(runSql,false);
            // Moving to the last row gives its row number as the total; beforeFirst then rewinds
            // so the loop starts at the first row. An empty result gives a total of 0.
            rs.last();
            
            int row = rs.getRow();
            
            totalL.setText(Integer.toString(row));
            
            rs.beforeFirst();
            
            while(rs.next()) {
                countL.setText(Integer.toString(rs.getRow()));
                lname    = rs.getString("stlname");
                fname    = rs.getString("stfname");
                midname  = rs.getString("stmidname");
                suffix   = rs.getString("stsuffix");
                if(lname == null)
                    lname = "";
                if(fname == null)
                    fname = "";
                // Lowercases and then capitalises the first letter: "SMITH" becomes "Smith".
                lname    = lname.toLowerCase();
                int lnamelen = lname.length();
                int fnamelen = fname.length();
                // Capitalises first and last name. An empty or null name is written as blanks.
                if(lnamelen > 0)
                    lname    = lname.substring(0,1).toUpperCase()+lname.substring(1,lnamelen);
                fname    = fname.toLowerCase();
                if(fnamelen > 0)
                    fname    = fname.substring(0,1).toUpperCase()+fname.substring(1,fnamelen);
                
                if(midname == null)
                    midname = "";
                
                // Only the middle initial is kept.
                if(midname != null && !midname.equals(""))
                    midname  = midname.substring(0,1);
                
                if(suffix != null && !suffix.equals("")) {
                    suffix = suffix.trim();
                    // The suffix is trimmed and only "JR" is rewritten, as "Jr"; other suffixes
                    // pass through unchanged.
                    if(suffix.equals("JR")) 
                       suffix = "Jr";
                }       
                    
                if(suffix == null)
                    suffix   = "";
                
                ssn      = rs.getString("stssn");
                gender   = rs.getString("stgender");
                address1 = rs.getString("staddress1");
                address2 = rs.getString("staddress2");
                city     = rs.getString("stcity");                
                state    = rs.getString("ststate");                
                zip      = rs.getString("stzip");                
                zip4     = rs.getString("stzip4");               
                
                // A non-empty zip4 is joined with a hyphen, so "12345" and "6789" give
                // "12345-6789", which fits the 10-character field.
                if(zip4 != null && !zip4.equals(""))
                    zip  = zip+"-"+zip4;
                    
                district = rs.getString("stdistrict");
                school   = rs.getString("stschool");
                
                if(district != null) 
                    district = district.trim();
                
                if(school != null)
                    school   = school.trim();
                
                // The school field is the district code followed by the school code, padded to 6.
                school = district+school;
                
                // Fixed-width record layout
                ssn      = padWidth(ssn,9);
                lname    = padWidth(lname,20);
                suffix   = padWidth(suffix,3);
                fname    = padWidth(fname,20);
                midname  = padWidth(midname,1);
                gender   = padWidth(gender,1);
                address1 = padWidth(address1,30);
                address2 = padWidth(address2,30);
                city     = padWidth(city,20);
                state    = padWidth(state,2);
                zip      = padWidth(zip,10);
                school   = padWidth(school,6);
                
                // When no field is longer than its width, each line is
                // 9+20+3+20+1+1+30+30+20+2+10+6 = 152 characters.
                text = ssn+lname+suffix+fname+midname+gender+address1+address2+city+state+zip+school;
                
                try{
                    bw.write(text);
                    bw.newLine();
                }catch(IOException ioe){
                    String message = "Error: "+ioe+" while writing file.";
                    JOptionPane.showMessageDialog(this,message,"Error",JOptionPane.ERROR_MESSAGE);
                }
            }
            
            try{
                // The progress dialog is hidden only after the writers close without error.
                bw.flush();
                bw.close();
                fw.close();
                
                processD.setVisible(false);
            }catch(IOException ioe2){
                String message = "Error: "+ioe2+" while writing file.";
                JOptionPane.showMessageDialog(this,message,"Error",JOptionPane.ERROR_MESSAGE);
            }
            
        }catch(SQLException ee){
            String message = ee+" while running runSql query";
            JOptionPane.showMessageDialog(this,message,"Error",JOptionPane.ERROR_MESSAGE);
        }
    }
    
    public void actionPerformed(ActionEvent e) {
        if(e.getSource()==cancelB){
            // Set before dispose so that a thread not yet started returns at once from run.
            stoprun = true;
            dispose();
        }
        if(e.getSource()==okB){
            // The thread is created now but started only after a file is chosen; cancelling the
            // chooser returns without starting it.
            Thread t = new Thread(this);
            
            // Each Ok press replaces processD, countL and totalL with new instances, and run
            // updates whichever were created last.
            processD = new JDialog();
            Container pc = processD.getContentPane();
            pc.setLayout( new GridLayout(2,1) );
            processD.setLocation(300,262);
            processD.setSize( 200,75 );
            
            JPanel processP = new JPanel(new GridLayout(1,1));
            JPanel countP = new JPanel(new GridLayout(1,4));
            
            countL = new JLabel();            
            totalL = new JLabel();
            
            processP.add(new JLabel("Processing..."));
            countP.add(new PAMSLabel("Current:"));
            countP.add(countL);
            countP.add(new PAMSLabel("Total:"));
            countP.add(totalL);
            
            pc.add(processP);
            pc.add(countP);
            
            if(fc.showSaveDialog(this) != JFileChooser.APPROVE_OPTION)
                return;
            file = fc.getSelectedFile();
            
            processD.setVisible(true); 
            
            t.start();
        }
    }       
    
    public String getVersion() {
        return "08.18.11RM";
    }
    
    /**
     * Filled from GetCurrYear; getYears treats its first two characters as a two-digit year and
     * preselects the whole value.
     */
    private String schoolYear = "";
    private String schoolNumberS="";
    private String schoolDistrictS="";
    private String Permit = "RW";
    private boolean hasKP = false;
    Container       c       = null;
    Master          master  = null;
    DataLink        dlink   = null;
    Color           panelbg = new Color(102,153,153);
    JPanel          mainP   = new JPanel();    
    DavTimer        davtimer;
    /**
     * The grade values offered; the query compares them with the numeric form of stgrade.
     */
    String[] grades = {"-1","00","01","02","03","04","05","06","07","08","09","10","11","12"};
    JButton okB = new JButton("Ok");
    JButton cancelB = new JButton("Cancel");
    JFileChooser fc = new JFileChooser();
    JComboBox grdfrmB = new JComboBox();    
    JComboBox grdtoB = new JComboBox();    
    JComboBox yearB = null;
    JComboBox districtB = new JComboBox();
    FileWriter fw = null;
    BufferedWriter bw = null;
    /**
     * Placeholder until actionPerformed builds the real progress dialog.
     */
    JDialog processD = new JDialog();
    File file = null;
    boolean stoprun = false;
    JLabel countL = new JLabel();
    JLabel totalL = new JLabel();
}
