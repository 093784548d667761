package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.manualReader;

public class peCertifiedJobApplication extends JFrame implements MouseListener{
    private JTextField [] InstLocT = new JTextField[4];
    private JTextField [] InstStreet1T = new JTextField[4];
    private JTextField [] InstStreet2T = new JTextField[4];
    private JTextField [] InstCityT = new JTextField[4];
    private SteppedComboBox [] InstStateC = new SteppedComboBox [4];
    private JTextField [] InstZipCodeT = new JTextField[4];
    private SteppedComboBox [] InstCountryC = new SteppedComboBox[4];
	
    private JDialog [] D = new JDialog[4];
	private JTextField [] Sec4Grad1T = new JTextField[4];
	private JTextField [] Sec4Grad2T = new JTextField[4];
	private JList [] list1 = new JList[4];
	private JList [] list2 = new JList[4];
	private JTextField [] Sec5Grad1T = new JTextField[4];
	private JTextField [] Sec5Grad2T = new JTextField[4];
	private JList [] list3 = new JList[4];
    private JList [] list4 = new JList[4];

    private JTextArea Sec7LAAreaT;
	private JTextArea Sec7AreaT;
    private JList areaList;
    private JDialog certAreaD;
	private JList TestList;
    private Color GoldC=new Color(250, 251, 206);
    private manualReader boxLoader = new manualReader();
    private Vector v = new Vector(1,1);
    private Dimension size = new Dimension(155,21);
    /**
     * The dialog is modal and the method returns only after the user closes it; "Success" is
     * returned whatever is selected.
     */
    public String showTestList(){
        JDialog D = new JDialog(this, "Test List", true);
        D.setBounds(300, 50, 450, 350);
        Container con = D.getContentPane();
        v = boxLoader.getVector("per_praxis");
        TestList = new JList(v);
        
        // 22 and 32 are the ScrollPaneConstants for always showing the vertical and horizontal
        // scroll bars.
        JScrollPane scroll = new JScrollPane(TestList, 22, 32);
        scroll.setBackground(GoldC);
        con.add(scroll);
        
        D.setVisible(true);        
        return "Success";
    }
    /**
     * Same as showCertArea, but reads and writes Sec7AreaT instead of Sec7LAAreaT.
     */
    public void showCertArea1(){

        certAreaD = new JDialog(this, "Cert Area", true);
        certAreaD.setBounds(350, 50, 300, 350);
        Container conn = certAreaD.getContentPane();
        conn.setBackground(GoldC);

		manualReader boxLoader = new manualReader();
        Vector v = new Vector(1,1);

        v = boxLoader.getVector("per_certArea");
		System.out.println("**************v: " + v);
        areaList = new JList(v);
        areaList.setBackground(GoldC);
         
		String selections = Sec7AreaT.getText().trim();
		if (selections != null && !selections.trim().equals(""))
        	setSelections(v, selections);                 
                
        JScrollPane scroll = new JScrollPane(areaList, 22, 32);
        conn.add(scroll);
         
        certAreaD.addWindowListener(
		    new WindowAdapter(){
		       public void windowClosing(WindowEvent we){
            		System.out.println("Entering windowClosed...");
            		// Selected values come back in list order, so the saved text follows list
            		// order, not the order in which items were clicked.
            		Object obs[] = (Object [])areaList.getSelectedValues();
				
			 		System.out.println("obs: " + obs.toString()); 
            		int size = obs.length;
			 		System.out.println("size: " + size);
							
					String temp = "";
			 		String selection = "";
					String code = "";
			 		for (int i=0; i<size; i++) {
			   			temp = obs[i].toString().trim();
               			if (selection.equals("")) {
                   			selection = selection + temp;
               			} else {
                   			selection = selection + ", " + temp;
               			}
			 		}		 
			 		System.out.println("***********selection: " + selection);
			 		Sec7AreaT.setText(selection);
			 		certAreaD.dispose();			
            	}
        	}
		);
        certAreaD.setVisible(true);
        certAreaD.toFront();
        certAreaD.transferFocus();
    }

    /**
     * Edits Sec7LAAreaT. The dialog is modal, so setVisible blocks until it closes; the list and
     * listener are built before it is shown.
     */
    public void showCertArea(){

        certAreaD = new JDialog(this, "Cert Area", true);
        certAreaD.setBounds(350, 50, 300, 350);
        Container conn = certAreaD.getContentPane();
        conn.setBackground(GoldC);

		manualReader boxLoader = new manualReader();
        Vector v = new Vector(1,1);

        v = boxLoader.getVector("per_certArea");
		System.out.println("**************v: " + v);
        areaList = new JList(v);
        areaList.setBackground(GoldC);
         
		// getText must not return null here, so the null test after trim has no effect.
		String selections = Sec7LAAreaT.getText().trim();
		if (selections != null && !selections.trim().equals(""))
        	setSelections(v, selections);                 
                
        JScrollPane scroll = new JScrollPane(areaList, 22, 32);
        conn.add(scroll);
         
        certAreaD.addWindowListener(
		    new WindowAdapter(){
		       public void windowClosing(WindowEvent we){
            		System.out.println("Entering windowClosed...");
            		Object obs[] = (Object [])areaList.getSelectedValues();
				
			 		System.out.println("obs: " + obs.toString()); 
            		int size = obs.length;
			 		System.out.println("size: " + size);
							
					String temp = "";
			 		String selection = "";
					String code = "";
			 		for (int i=0; i<size; i++) {
			   			temp = obs[i].toString().trim();
               			if (selection.equals("")) {
                   			selection = selection + temp;
               			} else {
                   			selection = selection + ", " + temp;
               			}
			 		}		 
			 		System.out.println("***********selection: " + selection);
			 		Sec7LAAreaT.setText(selection);
			 		certAreaD.dispose();			
            	}
        	}
		);
        certAreaD.setVisible(true);
        certAreaD.toFront();
        certAreaD.transferFocus();
    }

    public void setSelections(Vector v, String selections){
		// Needs the list built by showCertArea or showCertArea1 first; if the list has never been
		// built, nothing is selected.
		if (areaList == null)
			return;
              
		selections = selections.trim();
        int size = v.size();
		String code = "";
        int index = 0;
		Vector indexV = new Vector(1,1);
        // Starts at 1, so element 0 of the vector is never matched or preselected; codes are
        // matched by substring, so a code contained in a longer selected entry is also selected.
        for (int i = 1; i < size; i++){
            code = v.get(i).toString().trim();
            if (code.equals(""))
                continue;
         
            // indexOf is a plain substring test against the comma-joined text, not an exact match
            // per entry.
            if (selections.indexOf(code) >= 0) {
               indexV.add((i + ""));
            } 
           
        } 
		
		size = indexV.size();
		int []indices = null;
        if (size > 0)
		    indices = new int[size];
        for (int i = 0; i < size; i++){
        	try {
            	 indices[i] = Integer.parseInt(indexV.get(i).toString());
        	} catch(Exception ex){
				ex.printStackTrace();
			}
		}
        // no match: select nothing
        areaList.setSelectedIndices(indices == null ? new int[0] : indices);
    }

/**
 * index must be 0 to 3 and list4[index] must already exist; the dialog is modal, so this call
 * blocks until it closes. Selected values are joined with ", " into Sec5Grad2T.
 */
public void showListDialog4(int index){
    D[index] = new JDialog(this, "Grade/Instruction Level", true);
    D[index].setLocation(300, 200);
    D[index].setSize(new Dimension(300, 200));
    Container DConn = D[index].getContentPane();
    DConn.setBackground(GoldC);
    DConn.setLayout(new BorderLayout());
   
    // 22 and 30 mean the vertical scroll bar is always shown and the horizontal one only when
    // needed.
    JScrollPane scroll = new JScrollPane(list4[index], 22, 30);
    DConn.add(scroll, BorderLayout.CENTER);
  
    D[index].addWindowListener(
        new WindowAdapter(){
            public void windowClosing(WindowEvent we){
            
                // The listener finds its slot by comparing the source with each stored dialog, so
                // D must still hold this dialog when it closes; if none match, slot 0 is used.
                Object obj = we.getSource();
                int index = 0;
                for (int i = 0; i < 4; i++){
                    if (obj == D[i]){
                        index = i;
                        break;
                    }           
                }
                Object choices[] = list4[index].getSelectedValues();
              
                String s = "";
                for (int j = 0; j < choices.length; j++){
                    s = s + choices[j].toString();

                    if ( j != choices.length - 1 )
                         s = s + ", "; 	
                }
                
                Sec5Grad2T[index].setText(s);
                D[index].dispose();
            }
         }
    );
    
    D[index].setVisible(true);
}

/**
 * index must be 0 to 3 and list3[index] must already exist; the joined selection goes into
 * Sec5Grad1T.
 */
public void showListDialog3(int index){
    D[index] = new JDialog(this, "Grade/Instruction Level", true);
    D[index].setLocation(300, 200);
    D[index].setSize(new Dimension(300, 200));
    Container DConn = D[index].getContentPane();
    DConn.setBackground(GoldC);
    DConn.setLayout(new BorderLayout());
   
    JScrollPane scroll = new JScrollPane(list3[index], 22, 30);
    DConn.add(scroll, BorderLayout.CENTER);
  
    D[index].addWindowListener(
        new WindowAdapter(){
            public void windowClosing(WindowEvent we){
            
                // The listener finds its slot by comparing the source with each stored dialog; if
                // none match, slot 0 is used.
                Object obj = we.getSource();
                int index = 0;
                for (int i = 0; i < 4; i++){
                    if (obj == D[i]){
                        index = i;
                        break;
                    }           
                }
                Object choices[] = list3[index].getSelectedValues();
              
                String s = "";
                for (int j = 0; j < choices.length; j++){
                    s = s + choices[j].toString();

                    if ( j != choices.length - 1 )
                         s = s + ", "; 	
                }
                
                Sec5Grad1T[index].setText(s);
                D[index].dispose();
            }
         }
    );
    
    D[index].setVisible(true);
}

/**
 * index must be 0 to 3 and list2[index] must already exist; the joined selection goes into
 * Sec4Grad2T.
 */
public void showListDialog2(int index){
    D[index] = new JDialog(this, "Grade/Instruction Level", true);
    D[index].setLocation(300, 200);
    D[index].setSize(new Dimension(300, 200));
    Container DConn = D[index].getContentPane();
    DConn.setBackground(GoldC);
    DConn.setLayout(new BorderLayout());
   
    JScrollPane scroll = new JScrollPane(list2[index], 22, 30);
    DConn.add(scroll, BorderLayout.CENTER);
  
    D[index].addWindowListener(
        new WindowAdapter(){
            public void windowClosing(WindowEvent we){
            
                // The listener finds its slot by comparing the source with each stored dialog; if
                // none match, slot 0 is used.
                Object obj = we.getSource();
                int index = 0;
                for (int i = 0; i < 4; i++){
                    if (obj == D[i]){
                        index = i;
                        break;
                    }           
                }
                Object choices[] = list2[index].getSelectedValues();
              
                String s = "";
                for (int j = 0; j < choices.length; j++){
                    s = s + choices[j].toString();

                    if ( j != choices.length - 1 )
                         s = s + ", "; 	
                }
                
                Sec4Grad2T[index].setText(s);
                D[index].dispose();
            }
         }
    );
    
    D[index].setVisible(true);
}

/**
 * index must be 0 to 3 and list1[index] must already exist; the joined selection goes into
 * Sec4Grad1T.
 */
public void showListDialog1(int index){
    D[index] = new JDialog(this, "Grade/Instruction Level", true);
    D[index].setLocation(300, 200);
    D[index].setSize(new Dimension(300, 200));
    Container DConn = D[index].getContentPane();
    DConn.setBackground(GoldC);
    DConn.setLayout(new BorderLayout());
   
    JScrollPane scroll = new JScrollPane(list1[index], 22, 30);
    DConn.add(scroll, BorderLayout.CENTER);
  
    D[index].addWindowListener(
        new WindowAdapter(){
            public void windowClosing(WindowEvent we){
            
                // The listener finds its slot by comparing the source with each stored dialog; if
                // none match, slot 0 is used.
                Object obj = we.getSource();
                int index = 0;
                for (int i = 0; i < 4; i++){
                    if (obj == D[i]){
                        index = i;
                        break;
                    }           
                }
                Object choices[] = list1[index].getSelectedValues();
              
                String s = "";
                for (int j = 0; j < choices.length; j++){
                    s = s + choices[j].toString();

                    if ( j != choices.length - 1 )
                         s = s + ", "; 	
                }
                Sec4Grad1T[index].setText(s);
                D[index].dispose();
            }
         }
    );
    
    D[index].setVisible(true);
}

 /**
  * The address fields for this slot must already exist. On close, all six parts are joined with ",
  * " into InstLocT, empty parts included; for example, an empty Street2 gives "1 Main, , City,
  * ...".
  */
 public void showInstLocDialog(int index){

	    D[index] = new JDialog(this, "Academic Institution Location", true);
 	    D[index].setLocation(350, 250);
		D[index].setSize(new Dimension(400, 280));
		Container DConn = D[index].getContentPane();
        DConn.setBackground(GoldC);
        DConn.setLayout(new BorderLayout());
    		
		JPanel P = new JPanel();
		P.setBorder(
		     new TitledBorder(
                   new EtchedBorder(), "Location"
		     )	
		);

		P.setLayout(new GraphPaperLayout(new Dimension(30, 6), 5, 7));
		P.setBackground(GoldC);
		//  Street1   
        P.add(new PAMSLabel("Street1"), new Rectangle(0, 0, 10, 1));
		P.add(InstStreet1T[index], new Rectangle(10, 0, 20, 1));
		//  Street1   
        P.add(new PAMSLabel("Street1"), new Rectangle(0, 0, 10, 1));
		P.add(InstStreet1T[index], new Rectangle(10, 0, 20, 1));

		//  Street2
		P.add(new PAMSLabel("Street2"), new Rectangle(0, 1, 10, 1));
		P.add(InstStreet2T[index], new Rectangle(10, 1, 20, 1));
	    //  City	
		P.add(new PAMSLabel("City"), new Rectangle(0, 2, 10, 1));
		P.add(InstCityT[index], new Rectangle(10, 2, 20, 1));
	    //  State
        P.add(new PAMSLabel("State"), new Rectangle(0, 3, 10, 1));
		P.add(InstStateC[index], new Rectangle(10, 3, 20, 1));
	    //  Zip
       P.add(new PAMSLabel("Zip Code"), new Rectangle(0, 4, 10, 1));	
		P.add(InstZipCodeT[index], new Rectangle(10, 4, 20, 1));
	   // Country
	   P.add(new PAMSLabel("Country"), new Rectangle(0, 5, 10, 1));	
		P.add(InstCountryC[index], new Rectangle(10, 5, 20, 1));

		DConn.add(P, BorderLayout.CENTER);

        D[index].addWindowListener(
		    new WindowAdapter(){
			   public void windowClosing(WindowEvent we){
			     Object obj = we.getSource();
				 String s = "";
				 for (int i = 0; i < 4; i++){
				      if (obj == D[i]){
						  s = InstStreet1T[i].getText().trim();
						  s = s + ", " + InstStreet2T[i].getText().trim();
						  s = s + ", " + InstCityT[i].getText().trim();
						  // Throws if no state is selected, because getSelectedItem would return
						  // null.
						  s = s + ", " + InstStateC[i].getSelectedItem().toString().trim();
						  s = s + ", " + InstZipCodeT[i].getText().trim();
						  s = s + ", " + InstCountryC[i].getSelectedItem().toString().trim();
				          InstLocT[i].setText(s);
						  D[i].dispose();
						  break;			   
				      }
			      }
			    }
		    }

		);
		
		D[index].setVisible(true);
	}
	
	/**
	 * Drops the first space-separated token, then joins month, day and last token; the day and
	 * year are joined with no space between them. For "Mon Jan 05 00:00:00 EST 2004" it returns
	 * "Jan 052004".
	 */
	public String extractDate(String dateS){
		String val = "";
		// Only the empty string is handled; input with fewer than three spaces makes substring
		// throw.
		if (dateS.equals("")) return val;
		int index = dateS.indexOf(" ");
		dateS = dateS.substring(index + 1);
		index = dateS.indexOf(" ");
		String mth = dateS.substring(0, index);
		dateS = dateS.substring(index + 1);
		index = dateS.indexOf(" ");
		String day = dateS.substring(0, index);
		index = dateS.lastIndexOf(" ");
		String yr = dateS.substring(index + 1);
		val = mth + " " + day + yr;
		return val;
	}

    
    //Extract the code that precedes the first space.
    public String getCode(String s){
        try {
            // A string with no space, or one starting with a space, is returned unchanged.
            if (s.equals("")) return s;
               //  we separate the code from the name by space    
               int endIndex = s.indexOf(" ");
               if (endIndex > 0) {
                   s = s.substring(0, endIndex);
               }

    	}catch (Exception ex){
            System.out.println("Error in getCode of: " + s);
            ex.printStackTrace();        
            System.out.println(s);  	
            
        }	
    	return s;
    }

    public String  getValue(ResultSet rs, String fieldname){
        String temp = new String();
        try {
            // If getString throws, temp keeps its initial empty string and the method returns ""
            // after showing the error dialog.
            temp= rs.getString(fieldname);
    	}catch (Exception ex) { 
            System.out.println("Error in getValue() method: ");
            System.out.println(fieldname);
            System.out.println("Exception: " + ex);  
            JOptionPane.showMessageDialog(this, "Error in getValue: " 
            + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
        // Database zeros ("0" or "0.0") and nulls all come back as an empty string, so a stored
        // zero cannot be told apart from a missing value.
        if (temp == null || temp.equals("0") || temp.equals("0.0")) temp = "";
        temp = temp.trim();
        return temp;
    }    		    	             
    

    
    /**
     * An empty value is returned as is; a non-empty value is mapped through getCodeItem with the
     * given box.
     */
    public String getValue(ResultSet rs, String fieldname, PAMSComboBox Box){
        String temp = getValue(rs, fieldname);
        if (temp == null) temp = "";
        if (!temp.equals("")) 
            temp = getCodeItem(temp, Box);
    	return temp;
    }

}
