package pams.health;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.PopupMenuListener;
import pams.misc.GraphPaperLayout;
import pams.misc.SingleRowTabbedPane;

/**
 * Frame that builds three tabs in jTabbedPane1: family health history, office visit and the
 * nurse's log. Every panel and control uses the same panelbg background so the tabs look uniform.
 */
public class test extends JFrame implements MouseListener, PopupMenuListener, ItemListener 
{
        /**
         * Shared background for every panel, check box and radio button. Check boxes and radio
         * buttons paint their own background, so each needs this color set too or it shows the
         * default gray.
         */
        private Color panelbg = new Color(102, 153, 153);
        
        //Variables used for tabbed panel
        SingleRowTabbedPane jTabbedPane1 = new SingleRowTabbedPane(4,4);
        
        //Family History tab
        JPanel FamilyHistoryPanel= new JPanel();        
        JPanel FamilyPanel1 = new JPanel();
        JPanel FamilyPanel2 = new JPanel();
        JPanel FamilyPanel3 = new JPanel();
        JPanel FamilyPanel3Right = new JPanel();
        JPanel FamilyPanel3Left = new JPanel();
        
        //Log tab variables
        JPanel Log = new JPanel();
        
        //Office Visit tab variables
        JPanel OfficeVisit=new JPanel(); 
        JPanel LocationPanel=new JPanel();
        JPanel Office1PanelB=new JPanel();
        JPanel Office1PanelA=new JPanel();
        JPanel ReferralPanel=new JPanel();
        JPanel Office1PanelBLeft=new JPanel();
        JPanel ExaminerPanel=new JPanel();
        JPanel Office1PanelBRight=new JPanel();
        JPanel Office1Panel=new JPanel();
        JPanel Office2Panel=new JPanel();
        JLabel ReferralNumber=new JLabel();
        JLabel Location=new JLabel();
        JLabel OfficeTreatment=new JLabel();
        JLabel Examiner=new JLabel();
        JLabel OfficeExamination=new JLabel();
        JLabel Referral=new JLabel();
        JTextArea OfficeExaminationField=new JTextArea();
        JTextArea OfficeTreatmentField=new JTextArea();
        JTextArea LogField = new JTextArea();
        JTextArea FamilyDetails=new JTextArea();

        JScrollPane FamilyScroll = null;
        JScrollPane OfficeExaminationScroll = null;
        JScrollPane OfficeTreatmentScroll = null;
        JScrollPane LogScroll = null;
        
        GridLayout gridLayout9 = new GridLayout();
        GridLayout gridLayout14 = new GridLayout();
        GridLayout gridLayout16 = new GridLayout();
        JTextField ExaminerField=new JTextField();
        JTextField LocationField=new JTextField();

        //Family History variables
        JCheckBox HeartF=new JCheckBox("Heart Trouble");
        JCheckBox HeadachesF=new JCheckBox("Chronic Headaches");
        JCheckBox HighBloodF=new JCheckBox("High Blood Pressure");        
        JCheckBox KidneyF=new JCheckBox("Kidney Trouble");
        JCheckBox TuberculosisF=new JCheckBox("Tuberculosis");
        JCheckBox NervousF=new JCheckBox("Nervous Breakdown");
        JCheckBox OtherF=new JCheckBox("Other (what kind)");
        JCheckBox SeizuresF=new JCheckBox("Seizures");
        JCheckBox DiabetesF=new JCheckBox("Diabetes");
        JCheckBox CancerF=new JCheckBox("Cancer");
        JCheckBox AsthmaF=new JCheckBox("Asthma");
        JCheckBox AllergiesF=new JCheckBox("Allergies");
        JCheckBox SickleCellF=new JCheckBox("Sickle Cell");
        JCheckBox DrugF=new JCheckBox("Drug/Alcohol");  
       
        JTextField HeartFfield=new JTextField();
        JTextField HeadachesFfield=new JTextField();
        JTextField HighBloodFfield=new JTextField();        
        JTextField KidneyFfield=new JTextField();
        JTextField TuberculosisFfield=new JTextField();
        JTextField NervousFfield=new JTextField();
        JTextField OtherFfield=new JTextField();
        JTextField SeizuresFfield=new JTextField();
        JTextField DiabetesFfield=new JTextField();
        JTextField CancerFfield=new JTextField();
        JTextField AsthmaFfield=new JTextField();
        JTextField AllergiesFfield=new JTextField();
        JTextField SickleCellFfield=new JTextField();
        JTextField DrugFfield=new JTextField();
  
        JLabel parent1 = new JLabel("   Are both of the child's parents living?");
        JLabel parent2 = new JLabel("   Are the child's parents both in good health?");
        JLabel parent3 = new JLabel("   Are any of the child's siblings deceased?");

        JRadioButton jrdbtnParent1Yes = new JRadioButton("Yes");
        JRadioButton jrdbtnParent1No = new JRadioButton("No");
        JRadioButton jrdbtnParent1Unknown = new JRadioButton("Unknown");
        
        JRadioButton jrdbtnParent2Yes = new JRadioButton("Yes");
        JRadioButton jrdbtnParent2No = new JRadioButton("No");
        JRadioButton jrdbtnParent2Unknown = new JRadioButton("Unknown");
        
        JRadioButton jrdbtnParent3Yes = new JRadioButton("Yes");
        JRadioButton jrdbtnParent3No = new JRadioButton("No");
        JRadioButton jrdbtnParent3Unknown = new JRadioButton("Unknown");
        
        JTextField parent1Detail = new JTextField();
        JTextField parent2Detail = new JTextField();
        JTextField parent3Detail = new JTextField();
       
        
        
        /**
         * Sizes come from the frame's current getHeight() and getWidth(). If the frame has not
         * been sized yet, both are 0. Then h stays 0, w becomes -50, the fixed-size branch runs,
         * and the notes and sibling halves get a preferred size of -25 by 0.
         */
        private void makeFamilyHistoryPanel () 
        {
        	

    		FamilyHistoryPanel.setBackground(panelbg);
    		int h = getHeight();
    		System.out.println("h= "+h);
    		// The tab takes two thirds of the frame height, using integer division. For example, a
    		// 900 pixel frame gives h = 600.
    		h = (2 * h)/3  ;

    		int w = getWidth();
    		System.out.println("w= "+w);
    		// Leaves 50 pixels of horizontal margin. For example, a 1000 pixel frame gives w =
    		// 950.
    		w = w-50;
    		FamilyHistoryPanel.setPreferredSize(new Dimension(w,h));
    		FamilyHistoryPanel.setLayout(new BorderLayout());
    		FamilyHistoryPanel.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.black), "Family Health History",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Dialog", 1, 16),Color.red));
    		FamilyPanel1.setBackground(panelbg);
    		FamilyPanel2.setBackground(panelbg);
    		FamilyPanel3.setBackground(panelbg);
    		FamilyPanel3Right.setBackground(panelbg);
    		FamilyPanel3Left.setBackground(panelbg);

    		//Scale the sections with the height, or use fixed sizes for small windows
    		if (h > 400){
    			// The three sections add up to about h - 30. With h = 600 that is 300 + 100 + 170
    			// = 570. The branch needs h of at least 401, which means a frame at least 602
    			// pixels tall.
    			FamilyPanel1.setPreferredSize(new Dimension(800,h/2));
    			FamilyPanel2.setPreferredSize(new Dimension(800,h/6));
    			FamilyPanel3.setPreferredSize(new Dimension(800,(h/3)-30));
    		}else{
    			// Fixed heights for smaller frames. Together they are 175 + 100 + 95 = 370 pixels.
    			FamilyPanel1.setPreferredSize(new Dimension(800,175));
    			FamilyPanel2.setPreferredSize(new Dimension(800,100));
    			FamilyPanel3.setPreferredSize(new Dimension(800,95));
    		}
    		
            
            
            FamilyPanel1.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(), "Family Information",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Dialog", 1, 12),Color.black));
            FamilyPanel2.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(), "Parental Information",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Dialog", 1, 12),Color.black));
            FamilyPanel3Left.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(), "Sibling Information",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Dialog", 1, 12),Color.black));
            FamilyPanel3Right.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(), "Additional Notes",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Dialog", 1, 12),Color.black));

            // Each GraphPaperLayout rectangle below is (x, y, width, height) in grid cells, not
            // pixels. This grid is 32 cells wide and 70 tall; the Parental Information grid is 32
            // by 30.
            FamilyPanel1.setLayout(new GraphPaperLayout(new Dimension(32, 70)));
            FamilyPanel2.setLayout(new GraphPaperLayout(new Dimension(32, 30)));
            FamilyPanel3.setLayout(new BorderLayout());
            
            HeartF.setBackground(panelbg);
            HeadachesF.setBackground(panelbg);
            HighBloodF.setBackground(panelbg);            
            KidneyF.setBackground(panelbg);
            TuberculosisF.setBackground(panelbg);
            NervousF.setBackground(panelbg);
            OtherF.setBackground(panelbg);
            SeizuresF.setBackground(panelbg);
            DiabetesF.setBackground(panelbg);
            CancerF.setBackground(panelbg);
            AsthmaF.setBackground(panelbg);
            AllergiesF.setBackground(panelbg);
            SickleCellF.setBackground(panelbg);
            DrugF.setBackground(panelbg);
            
            HeartFfield.setToolTipText("Heart Trouble - Enter Relationship");
            HeadachesFfield.setToolTipText("Chronic Headaches - Enter Relationship");
            HighBloodFfield.setToolTipText("High Blood Pressure - Enter Relationship");            
            KidneyFfield.setToolTipText("Kidney Trouble - Enter Relationship");
            TuberculosisFfield.setToolTipText("Tuberculosis - Enter Relationship");
            NervousFfield.setToolTipText("Nervous Breakdown - Enter Relationship");
            OtherFfield.setToolTipText("Other (what kind) - Enter Relationship");
            SeizuresFfield.setToolTipText("Seizures - Enter Relationship");
            DiabetesFfield.setToolTipText("Diabetes - Enter Relationship");
            CancerFfield.setToolTipText("Cancer - Enter Relationship");
            AsthmaFfield.setToolTipText("Asthma - Enter Relationship");
            AllergiesFfield.setToolTipText("Allergies - Enter Relationship");
            SickleCellFfield.setToolTipText("Sickle Cell - Enter Relationship");
            DrugFfield.setToolTipText("Drug/Alcohol - Enter Relationship");
                   
            // Each condition is a pair: a check box 5 cells wide, then its relationship field 9
            // cells wide, both 9 cells tall. Rows step by 10, which leaves one empty cell row
            // between pairs. Moving a pair means keeping its x and y in step with its partner.
            FamilyPanel1.add(HeartF, new Rectangle(0, 2, 5, 9));
            FamilyPanel1.add(HeartFfield,new Rectangle(5, 2, 9, 9));
            
            FamilyPanel1.add(HeadachesF, new Rectangle(0, 12, 5, 9));
            FamilyPanel1.add(HeadachesFfield,new Rectangle(5, 12, 9, 9));
            
            FamilyPanel1.add(HighBloodF, new Rectangle(0, 22, 5, 9));
            FamilyPanel1.add(HighBloodFfield,new Rectangle(5, 22, 9, 9));
            
            FamilyPanel1.add(KidneyF, new Rectangle(0, 32, 5, 9));
            FamilyPanel1.add(KidneyFfield,new Rectangle(5, 32, 9, 9));
            
            FamilyPanel1.add(TuberculosisF, new Rectangle(0, 42, 5, 9));
            FamilyPanel1.add(TuberculosisFfield,new Rectangle(5, 42, 9, 9));

            FamilyPanel1.add(NervousF, new Rectangle(0, 52, 5, 9));
            FamilyPanel1.add(NervousFfield,new Rectangle(5, 52, 9, 9));

            FamilyPanel1.add(OtherF, new Rectangle(0, 62, 5, 9));
            FamilyPanel1.add(OtherFfield,new Rectangle(5, 62, 9, 9));

            // The second column starts at x = 18, which leaves cells 14 to 17 empty as a gap. The
            // field ends at 23 + 9 = 32, the full grid width.
            FamilyPanel1.add(SeizuresF, new Rectangle(18, 2, 5, 9));
            FamilyPanel1.add(SeizuresFfield,new Rectangle(23, 2, 9, 9));
            
            FamilyPanel1.add(DiabetesF, new Rectangle(18, 12, 5, 9));
            FamilyPanel1.add(DiabetesFfield,new Rectangle(23, 12, 9, 9));
            
            FamilyPanel1.add(CancerF, new Rectangle(18, 22, 5, 9));
            FamilyPanel1.add(CancerFfield,new Rectangle(23, 22, 9, 9));
            
            FamilyPanel1.add(AsthmaF, new Rectangle(18, 32, 5, 9));
            FamilyPanel1.add(AsthmaFfield,new Rectangle(23, 32, 9, 9));
            
            FamilyPanel1.add(AllergiesF, new Rectangle(18, 42, 5, 9));
            FamilyPanel1.add(AllergiesFfield,new Rectangle(23, 42, 9, 9));
            
            FamilyPanel1.add(SickleCellF, new Rectangle(18, 52, 5, 9));
            FamilyPanel1.add(SickleCellFfield,new Rectangle(23, 52, 9, 9));
            
            FamilyPanel1.add(DrugF, new Rectangle(18, 62, 5, 9));
            FamilyPanel1.add(DrugFfield,new Rectangle(23, 62, 9, 9));
            
            parent1.setForeground(Color.black);
            parent2.setForeground(Color.black);
            parent3.setForeground(Color.black);
            
            jrdbtnParent1Yes.setBackground(panelbg);
            jrdbtnParent1No.setBackground(panelbg);
            jrdbtnParent1Unknown.setBackground(panelbg);
            
            jrdbtnParent2Yes.setBackground(panelbg);
            jrdbtnParent2No.setBackground(panelbg);
            jrdbtnParent2Unknown.setBackground(panelbg);
            
            jrdbtnParent3Yes.setBackground(panelbg);
            jrdbtnParent3No.setBackground(panelbg);
            jrdbtnParent3Unknown.setBackground(panelbg);
            
            jrdbtnParent1Yes.setForeground(Color.black);
            jrdbtnParent1No.setForeground(Color.black);
            jrdbtnParent1Unknown.setForeground(Color.black);
            
            jrdbtnParent2Yes.setForeground(Color.black);
            jrdbtnParent2No.setForeground(Color.black);
            jrdbtnParent2Unknown.setForeground(Color.black);
            
            jrdbtnParent3Yes.setForeground(Color.black);
            jrdbtnParent3No.setForeground(Color.black);
            jrdbtnParent3Unknown.setForeground(Color.black);
            
            parent1Detail.setToolTipText("Enter Details");
            parent2Detail.setToolTipText("Enter Details");
            parent3Detail.setToolTipText("Enter Details");
            
            
            // Each group allows only one of Yes, No or Unknown per question. No button starts
            // selected. Once the user picks one, the group offers no way back to "none selected".
            ButtonGroup bg1 = new ButtonGroup();
            bg1.add(jrdbtnParent1Yes);
            bg1.add(jrdbtnParent1No);
            bg1.add(jrdbtnParent1Unknown);
            
            ButtonGroup bg2 = new ButtonGroup();
            bg2.add(jrdbtnParent2Yes);
            bg2.add(jrdbtnParent2No);
            bg2.add(jrdbtnParent2Unknown);
            
            ButtonGroup bg3 = new ButtonGroup();
            bg3.add(jrdbtnParent3Yes);
            bg3.add(jrdbtnParent3No);
            bg3.add(jrdbtnParent3Unknown);
            
            // Each question row fills the grid width exactly: label 0 to 11, Yes 11 to 13, No 13
            // to 15, Unknown 15 to 18, details 18 to 32.
            FamilyPanel2.add(parent1, new Rectangle(0, 2, 11, 9));
            FamilyPanel2.add(parent2, new Rectangle(0, 12, 11, 9));
            FamilyPanel2.add(parent3, new Rectangle(0, 22, 11, 9));
            
            FamilyPanel2.add(jrdbtnParent1Yes, new Rectangle(11, 2, 2, 9));
            FamilyPanel2.add(jrdbtnParent2Yes, new Rectangle(11, 12, 2, 9));
            FamilyPanel2.add(jrdbtnParent3Yes, new Rectangle(11, 22, 2, 9));
            
            FamilyPanel2.add(jrdbtnParent1No, new Rectangle(13, 2, 2, 9));
            FamilyPanel2.add(jrdbtnParent2No, new Rectangle(13, 12, 2, 9));
            FamilyPanel2.add(jrdbtnParent3No, new Rectangle(13, 22, 2, 9));
            
            FamilyPanel2.add(jrdbtnParent1Unknown, new Rectangle(15, 2, 3, 9));
            FamilyPanel2.add(jrdbtnParent2Unknown, new Rectangle(15, 12, 3, 9));
            FamilyPanel2.add(jrdbtnParent3Unknown, new Rectangle(15, 22, 3, 9));

            FamilyPanel2.add(parent1Detail, new Rectangle(18, 2, 14, 9));
            FamilyPanel2.add(parent2Detail, new Rectangle(18, 12, 14, 9));
            FamilyPanel2.add(parent3Detail, new Rectangle(18, 22, 14, 9));
            
            //Vertical scroll bar as needed, no horizontal scroll bar
            FamilyScroll = new JScrollPane(FamilyDetails,20,30);
            FamilyDetails.setRows(3);
            // Wrapping keeps long text inside the visible width, which is why the scroll pane
            // never shows a horizontal bar.
            FamilyDetails.setLineWrap(true);
            
            FamilyPanel3Right.setLayout(new BorderLayout());
            FamilyPanel3Right.add(FamilyScroll, BorderLayout.CENTER);
            
            // The notes and sibling halves each ask for half of w. With w = 950 that is 475
            // pixels, and each asks for a third of h.
            FamilyPanel3Right.setPreferredSize(new Dimension(w/2,h/3 ));
            FamilyPanel3Left.setPreferredSize(new Dimension(w/2,h/3 ));

            // BorderLayout gives WEST and EAST their preferred widths. CENTER is left empty, so
            // any spare width appears between the two halves.
            FamilyPanel3.add(FamilyPanel3Left, BorderLayout.WEST);
            
            FamilyPanel3.add(FamilyPanel3Right, BorderLayout.EAST);
           
            FamilyHistoryPanel.add(FamilyPanel1, BorderLayout.NORTH);
            FamilyHistoryPanel.add(FamilyPanel2, BorderLayout.CENTER);
            FamilyHistoryPanel.add(FamilyPanel3, BorderLayout.SOUTH);

            // The string becomes the tab title. Tabs appear in the order the make methods are
            // called.
            jTabbedPane1.add(FamilyHistoryPanel, "Family Hist");

        }
        
     
        
        /**
         * Builds the Office Visit tab. At the top is a row with the referral number, examiner and
         * location. Below it, examination and treatment text areas sit side by side.
         */
        private void makeOfficePanel ()
        {
                
                //Vertical scroll bar always, no horizontal scroll bar
                OfficeTreatmentScroll = new JScrollPane(OfficeTreatmentField,22,30);
                OfficeExaminationScroll = new JScrollPane(OfficeExaminationField,22,30);

                
                OfficeVisit.setBackground(panelbg);
                OfficeVisit.setLayout(new BorderLayout());
                ReferralNumber.setText("1");
                ReferralNumber.setBackground(panelbg);
                ReferralNumber.setForeground(Color.black);
                Location.setText("Location");
                Location.setBackground(panelbg);
                Location.setForeground(Color.black);
                LocationPanel.setBackground(panelbg);
                OfficeTreatment.setBackground(panelbg);
                OfficeTreatment.setText("Treatment");
                OfficeTreatment.setForeground(Color.black);
                Office1PanelB.setBackground(panelbg);
                // The panel keeps a reference to gridLayout9, so the column and gap settings
                // applied further down still take effect at layout time.
                Office1PanelB.setLayout(gridLayout9 );
                Office1PanelA.setBackground(panelbg);
                // Office1PanelA is placed at BorderLayout.NORTH, which stretches it to the full
                // width. Only the heights here matter: 30 minimum, 40 preferred.
                Office1PanelA.setMinimumSize(new Dimension(10, 30));
                Office1PanelA.setPreferredSize(new Dimension(10, 40));
                Office1PanelA.setLayout(new BorderLayout());
                Examiner.setBackground(panelbg);
                Examiner.setText("Examiner");
                Examiner.setForeground(Color.black);
                ReferralPanel.setBackground(panelbg);
                // In the WEST slot only the 200 pixel width is used. The height follows the row it
                // sits in.
                ReferralPanel.setPreferredSize(new Dimension(200, 10));
                Office1PanelBLeft.setBackground(panelbg);
                Office1PanelBLeft.setLayout(new BorderLayout());
                // gridLayout9 keeps its default of one row. A non-zero row count overrides the
                // column count, so the two halves sit side by side in a single row.
                gridLayout9.setColumns(2);
                gridLayout9.setVgap(20);
                OfficeExamination.setBackground(panelbg);
                OfficeExamination.setText("Examination Data");
                OfficeExamination.setForeground(Color.black);
                ExaminerPanel.setBackground(panelbg);
                Office1PanelBRight.setBackground(panelbg);
                Office1PanelBRight.setLayout(new BorderLayout());
                Office1Panel.setBackground(panelbg);
                Office1Panel.setPreferredSize(new Dimension(10, 100));
                Office1Panel.setLayout(new BorderLayout());
                Referral.setBackground(panelbg);
                Referral.setText("Referral#");
                Referral.setForeground(Color.black);
                Office2Panel.setBackground(panelbg);
       
                
                gridLayout14.setColumns(2);
                
                gridLayout16.setColumns(2);
                
                // These panels use JPanel's default FlowLayout, which honors the preferred size.
                // That keeps the fields at 150 and 200 pixels wide and 21 tall.
                ExaminerField.setMinimumSize(new Dimension(20, 21));
                ExaminerField.setPreferredSize(new Dimension(150, 21));
                LocationField.setPreferredSize(new Dimension(200, 21));
                Office1Panel.setPreferredSize(new Dimension(10, 300));
                

                OfficeVisit.add(Office1Panel, BorderLayout.NORTH);
                Office1Panel.add(Office1PanelA, BorderLayout.NORTH);
                Office1PanelA.add(ReferralPanel, BorderLayout.WEST);
                // A null constraint is what FlowLayout expects. Components line up left to right
                // in the order they are added.
                ReferralPanel.add(Referral, null);
                ReferralPanel.add(ReferralNumber, null);
                Office1PanelA.add(ExaminerPanel, BorderLayout.CENTER);
                ExaminerPanel.add(Examiner, null);
                ExaminerPanel.add(ExaminerField, null);
                Office1PanelA.add(LocationPanel, BorderLayout.EAST);
                LocationPanel.add(Location, null);
                LocationPanel.add(LocationField, null);
                Office1Panel.add(Office1PanelB, BorderLayout.CENTER);
                Office1PanelB.add(Office1PanelBLeft, null);
                Office1PanelBLeft.add(OfficeExamination, BorderLayout.NORTH);

                // This scroll pane is the one placed in the layout. It replaces the one assigned
                // to OfficeExaminationScroll at the top of the method, and the same applies to
                // OfficeTreatmentScroll below.
                OfficeExaminationScroll = new JScrollPane(OfficeExaminationField,22,30);                
                
                Office1PanelBLeft.add(OfficeExaminationScroll, BorderLayout.CENTER);
                Office1PanelB.add(Office1PanelBRight, null);
                Office1PanelBRight.add(OfficeTreatment, BorderLayout.NORTH);
                
                OfficeTreatmentScroll = new JScrollPane(OfficeTreatmentField,22,30);
                Office1PanelBRight.add(OfficeTreatmentScroll, BorderLayout.CENTER);
                // The last setPreferredSize call wins. Office1Panel ends up with a preferred
                // height of 200, not the 100 or 300 set earlier.
                Office1Panel.setPreferredSize(new Dimension(10, 200));
                OfficeVisit.add(Office2Panel, BorderLayout.CENTER);

                jTabbedPane1.add(OfficeVisit, "OfficeVisit");

        }

        /**
         * Builds the read-only Log tab. Its text area fills the whole tab and scrolls vertically.
         */
        private void makeLogPanel ()
        {
                Log.setBackground(panelbg);
                Log.setToolTipText("Log entries");
                Log.setLayout(new BorderLayout());
                Log.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.black), "Nurse's Log",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Dialog", 1, 16),Color.red));
                
                LogField.setRows(10);
                LogField.setLineWrap(true);
                // The user cannot type here, so the log changes only when code sets or appends its
                // text.
                LogField.setEditable(false);
                LogField.setToolTipText("Log entries");
              
                // Vertical scroll bar as needed, no horizontal bar. Line wrap keeps long entries
                // within the width.
                LogScroll = new JScrollPane(LogField, 20, 30);                
                
                
                Log.add(LogScroll, BorderLayout.CENTER);
                jTabbedPane1.add(Log, "Log");

        }

}
