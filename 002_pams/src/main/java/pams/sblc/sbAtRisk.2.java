package pams.sblc;
import java.awt.Choice;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.misc.PAMSButton;
import pams.misc.manualReader;
import pams.misc.showDialog;

public class sbAtRisk extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener, java.awt.event.KeyListener{

    private boolean DEBUG;

    javax.swing.JDialog setupDial, setupDial2;
    showDialog myDialog;
    private static int BOX_AXIS=0; //for setup
    java.awt.Color yellowColor, panelbg;
    String schoolYear, limitValue, scFROM, DistFROM, ddateTO, ddateFROM, dperTO, dperFROM, adateTO, adateFROM, aperTO, aperFROM, schoolNumberS, schoolDistrictS, gradeFROM, gradeTO, minPoints;
    private boolean hasKP;
    boolean minB;
    Vector districtVectorV, siteVectorV;
    private manualReader manualLoader;
    java.awt.Choice year;
    private java.util.Properties myProps;


	void setup() throws java.io.IOException{
        if(DEBUG)System.out.println("Stepping into setup()");

		try{
            // The dialog is non-modal, so setup() returns as soon as it is shown. The values are
            // committed only by the Ok listener.
            setupDial=new javax.swing.JDialog(this, "Main Setup", false);
            setupDial.setBackground(panelbg);
            Container tempCon4=setupDial.getContentPane();
            tempCon4.setBackground(panelbg);
            // Seven rows, one for each of the six option panels plus the button panel added at the
            // end.
            tempCon4.setLayout(new java.awt.GridLayout(7, 1));

            setupDial.setBackground(panelbg);

          //    Making the panels and adding the choices to the panels.

            if(DEBUG)System.out.println("Running District & Site");
        District();
        Site();
        if(DEBUG)System.out.println("Finished District & Site");

        final JPanel panel = new JPanel();
        panel.setBackground(panelbg);
        // FlowLayout(0) is FlowLayout.LEFT, so each label and its control line up on the left.
        panel.setLayout(new java.awt.FlowLayout(0));
        
        final JPanel panel2 = new JPanel();
        panel2.setBackground(panelbg);
        panel2.setLayout(new java.awt.FlowLayout(0));
        final JPanel panel3 = new JPanel();
        panel3.setBackground(panelbg);
        panel3.setLayout(new java.awt.FlowLayout(0));
        final JPanel panel4 = new JPanel();
        panel4.setBackground(panelbg);
        panel4.setLayout(new java.awt.FlowLayout(0));
        final JPanel panel5 = new JPanel();
        panel5.setBackground(panelbg);
        panel5.setLayout(new java.awt.FlowLayout(0));
        final JPanel panel6 = new JPanel();
        panel6.setBackground(panelbg);
        panel6.setLayout(new java.awt.FlowLayout(0));

        if(DEBUG)System.out.println("Finished setting up panels");
//One District choice
        if(DEBUG)System.out.println("--distFromC declare");
        java.awt.Choice distFromC = new java.awt.Choice();
        
        distFromC.setBackground(yellowColor);
        distFromC.add(" ");
        int lenght;
        // With one district the loop runs for index 0 only. With n>1 it runs n times, and with an
        // empty vector lenght is -1 and nothing is added.
        if(districtVectorV.size()==1)lenght=0;
        else lenght=districtVectorV.size()-1;
        if(DEBUG)System.out.println(districtVectorV.toString());
        if(DEBUG)System.out.println("--distFromC tokenizer");
        String rt=districtVectorV.toString();
        String d="";
        
        java.util.StringTokenizer st=null;
        // StringTokenizer treats "[[" as the single delimiter character '[', so each token is one
        // district entry from the vector's text, starting just after its opening bracket.
        // substring(0,3) then keeps the first three characters, so every entry must be at least
        // three characters long or this throws.
        st=new java.util.StringTokenizer(rt, "[[");
        for(int i=0;i<=lenght;i++){
            d=st.nextToken();
            d=d.substring(0,3);
            distFromC.add(d);
        }
//One Site choice
        if(DEBUG)System.out.println("--scFromC declare");
        java.awt.Choice scFromC = new java.awt.Choice();
        scFromC.setBackground(yellowColor);
        scFromC.add(" ");
        if(DEBUG)System.out.println("--scFromC tokenizer");
        rt=siteVectorV.toString();
        String p="";
        
        java.util.StringTokenizer st2=new java.util.StringTokenizer(rt, "[[");
        // This adds the first size()-1 site tokens, each cut to three characters like the
        // districts.
        for(int j=0;j<siteVectorV.size()-1;j++){
            p=st2.nextToken();
            p=p.substring(0,3);
            scFromC.add(p);
        }
//Item listeners for the choices
        if(DEBUG)System.out.println("--scFromC actionListener");
        scFromC.addItemListener(new ItemListener(){
          public void itemStateChanged(ItemEvent e){
            scFROM=e.getItem().toString();
          }
        });
        if(DEBUG)System.out.println("--distFromC actionListener");
        distFromC.addItemListener(new ItemListener(){
          public void itemStateChanged(ItemEvent e){
            DistFROM=e.getItem().toString();
          }
        });
//Creating lables and adding components
        if(DEBUG)System.out.println("Starting Labels & comboboxes");
        JLabel dis = new JLabel("DISTRICT: ");
        dis.setForeground(yellowColor);
        dis.setPreferredSize(new java.awt.Dimension(110, 15));
        panel2.add(dis);
        panel2.add(distFromC);
        JLabel school = new JLabel("SCHOOL: ");
        school.setForeground(yellowColor);
        school.setPreferredSize(new java.awt.Dimension(110, 15));
        panel3.add(school);
        panel3.add(scFromC);

        // A KP user whose school is not "700" is limited to their own district and school. Both
        // choices are emptied and refilled with just those values.
        if(hasKP && !schoolNumberS.equals("700")){
            distFromC.removeAll();
            scFromC.removeAll();           
            distFromC.add(schoolDistrictS);
            distFromC.select(schoolDistrictS);
            scFromC.add(schoolNumberS);
            scFromC.select(schoolNumberS);
        }

        JLabel grad=new JLabel("INCLUDE GRADES:");
        grad.setForeground(yellowColor);
        grad.setPreferredSize(new java.awt.Dimension(110, 15));
        panel5.add(grad);
        // The first entry is blank, and "-1" and "00" come before grades 01 to 12. The defaults
        // select the full range from -1 to 12.
        String[] trans={"", "-1", "00",
        "01", "02", "03", "04", "05", "06",
        "07", "08", "09", "10", "11", "12"};
        JComboBox gradeFrom=new JComboBox();
        JComboBox gradeTo=new JComboBox();
        gradeFrom.setBackground(yellowColor);
        for(int s=0; s<trans.length; s++){
			gradeFrom.addItem(trans[s]);
			gradeTo.addItem(trans[s]);
		}
		gradeFrom.setSelectedItem("-1");
		gradeTo.setSelectedItem("12");
		gradeTo.setBackground(yellowColor);
        gradeFrom.setBounds(150, 10, 150, 15);
        panel5.add(gradeFrom);
        JLabel to7=new JLabel(" TO: ");
        to7.setForeground(yellowColor);
        to7.setPreferredSize(new java.awt.Dimension(40, 15));
        gradeTo.setBounds(150, 10, 150, 15);
        panel5.add(to7);
        panel5.add(gradeTo);

        JLabel limit=new JLabel("STATS AT RISK PTS LIMIT");
        limit.setForeground(yellowColor);
        limit.setPreferredSize(new java.awt.Dimension(200, 15));
        JTextField limitT=new JTextField(4);
        limitT.setBackground(yellowColor);
        limitT.setText(limitValue);
        panel4.add(limit);
        panel4.add(limitT);

        JCheckBox points=new JCheckBox("SHOW STUDENT WITH PTS >");
        points.setForeground(yellowColor);
        points.setBackground(panelbg);
        points.setPreferredSize(new java.awt.Dimension(200, 15));
        JTextField pointT=new JTextField(4);
        pointT.setBackground(yellowColor);
        pointT.setText(minPoints);
        panel6.add(points);
        panel6.add(pointT);
        
        
        Choice year=new Choice();
		Vector ye=manualLoader.getVector("schoolyear");
		Vector x=new Vector(1,1);
		Vector holding;
		for(int i=0; i<ye.size(); i++){
			holding=new Vector(1,1);
			holding.add( (ye.elementAt(i)).toString() );
			x.add(holding);
		}
		String k;
		java.util.StringTokenizer parts;
		int len;
		// Each year was wrapped in its own Vector, so its text looks like "[0304]". Splitting on
		// '[' and then on ']' leaves the bare year. When the text holds two '[' tokens, the first
		// token is kept as it is.
		for(int i=0; i<=x.size()-1; i++){
			k=x.elementAt(i).toString();
			parts=new java.util.StringTokenizer(k, "[");
			len=parts.countTokens();
			if(len==1 || len==2){
				k=parts.nextToken();
				parts=new java.util.StringTokenizer(k, "]");
				if(len==1)
					k=parts.nextToken();
			}
				year.add(k);
		}
        // This is only a default. The saved setup.year below replaces it when it matches an entry,
        // and select(String) leaves the selection unchanged when nothing matches.
        year.select("0304");
		year.setBackground(yellowColor);

        JLabel yeare=new JLabel("SCHOOL YEAR: ");
        yeare.setForeground(yellowColor);
        yeare.setPreferredSize(new java.awt.Dimension(110, 15));
        panel.add(yeare);
        panel.add(year);
		if(DEBUG)System.out.println("------trying atRisk.doc------");
		// The saved preferences override the defaults set above. Choice.select and setSelectedItem
		// ignore values that are not in the list.
		scFromC.select(myProps.getProperty("setup.school"));
		distFromC.select(myProps.getProperty("setup.district"));
		year.select(myProps.getProperty("setup.year"));
		limitT.setText(myProps.getProperty("setup.limitT"));
		gradeFrom.setSelectedItem(myProps.getProperty("setup.gradeFrom"));
		gradeTo.setSelectedItem(myProps.getProperty("setup.gradeTo"));
		pointT.setText(myProps.getProperty("setup.pointT"));
		// setup.points must exist in myProps. A missing key makes getProperty return null, and the
		// call throws into the catch below, so the setup dialog is never shown.
		if(myProps.getProperty("setup.points").equals("T"))
			points.setSelected(true);

//Adding the Buttons
        if(DEBUG)System.out.println("Creating Button Panel using BoxLayout");
        final javax.swing.JPanel southPanel=new javax.swing.JPanel();
        // An axis of 0 is BoxLayout.X_AXIS, so the buttons sit in a row. The glue on both sides
        // centres them.
        southPanel.setLayout(new javax.swing.BoxLayout(southPanel, BOX_AXIS));
        southPanel.setBackground(panelbg);
        final PAMSButton okay=new PAMSButton("Ok");
        final PAMSButton cancel=new PAMSButton("Cancel");
        // Ok takes Cancel's size so the two buttons match.
        okay.setPreferredSize(cancel.getPreferredSize());
        okay.setMinimumSize(cancel.getMinimumSize());
        southPanel.add(javax.swing.Box.createHorizontalGlue());
        southPanel.add(okay);
        southPanel.add(javax.swing.Box.createRigidArea(new java.awt.Dimension(10,0)));
        southPanel.add(cancel);
        southPanel.add(javax.swing.Box.createHorizontalGlue()); 
        
        
        if(DEBUG)System.out.println("finished Button Panel using BoxLayout");
//setup action classes and listrners
        okay.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
            
            // setValues() runs before any field is read, so the date fields checked below already
            // hold whatever it produced.
            setValues();

            // This reads the local year Choice built above, not the field of the same name.
            schoolYear=year.getSelectedItem();
            limitValue=limitT.getText();
            scFROM=scFromC.getSelectedItem().toString();
            DistFROM=distFromC.getSelectedItem().toString();
            gradeFROM=gradeFrom.getSelectedItem().toString();
            gradeTO=gradeTo.getSelectedItem().toString();

			// ddateFROM and ddateTO are resolved first because the period and attendance bounds
			// below copy them when blank. A null or blank value is trimmed and then defaulted.
			// dperFROM is reset only when ddateFROM itself was blank.
			if (ddateFROM==null) ddateFROM="";
			ddateFROM=ddateFROM.trim();
			if (ddateFROM.equals("")) { 
				ddateFROM=getFirstDayofSchool(); 
				dperFROM=ddateFROM; 
			}
			if (ddateTO==null) ddateTO="";
			ddateTO=ddateTO.trim();
			if (ddateTO.equals("")) {
			 	ddateTO=getLDate();
			}
			if (aperFROM==null) aperFROM="";
			aperFROM=aperFROM.trim();
			if (aperFROM.equals("")) {
				aperFROM=ddateFROM; 
			}
			if (adateFROM==null) adateFROM="";
			adateFROM=adateFROM.trim();
			if (adateFROM.equals("")) {
				adateFROM=ddateFROM; 
			}
			if (aperTO==null) aperTO="";
			aperTO=aperTO.trim();
			if (aperTO.equals("")) {
				aperTO=ddateTO; 
			}
			if (dperTO==null) dperTO="";
			dperTO=dperTO.trim();
			if (dperTO.equals("")) {
				dperTO=ddateTO; 
			}
			if (adateTO==null) adateTO="";
			adateTO=adateTO.trim();
			if (adateTO.equals("")) {
				adateTO=ddateTO; 
			}

            if(points.isSelected())minB=true;
            else minB=false;
            
            // The flag is saved as "T" or "F", the same form the check above reads back.
            String temp="F";
            if(minB)temp="T";
            
            minPoints=pointT.getText();
            // An empty points field is stored as "0" so the saved value is never blank.
            if(minPoints.equals(""))minPoints="0";
            
            if(DEBUG)System.out.println("Saving setup preferences");
            myProps.put("setup.school", scFROM);
            myProps.put("setup.district", DistFROM);
            myProps.put("setup.year", schoolYear);
            myProps.put("setup.limitT", limitValue);
            myProps.put("setup.gradeFrom", gradeFROM);
            myProps.put("setup.gradeTo", gradeTO);
            myProps.put("setup.pointT", minPoints);
            myProps.put("setup.points", temp);

            saveProps(myProps);
            // setupDial2 must already exist when Ok or Cancel is pressed, because both dispose it
            // before setupDial.
            setupDial2.dispose();
			setupDial.dispose();
		}
        });
        cancel.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				setupDial2.dispose();
				setupDial.dispose();
			}
		});

        tempCon4.add(panel);
        tempCon4.add(panel2);
        tempCon4.add(panel3);
        tempCon4.add(panel4);
        tempCon4.add(panel5);
        tempCon4.add(panel6);
        tempCon4.add(southPanel);
        tempCon4.setBackground(panelbg);
        
        setupDial.setBounds(420,150,330,250);
        setupDial.show();
        
        }catch(Exception setupEx){
            if(DEBUG)System.out.println("Unable to show the setup dialog screen");
            if(DEBUG)System.out.println("in 'setup', exception setupEx is:  "+setupEx);
            myDialog=new showDialog(getContentPane(), "Unable to show the setup dialog. \n Error: "+setupEx, true);
        }
    }
  
}
