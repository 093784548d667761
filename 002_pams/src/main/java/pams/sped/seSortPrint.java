/*
 * Shows a modal dialog where the user picks an ordered list of column names from a given JTable.
 * Each table column gets a numbered "Sort n" label and a combo box listing a blank entry followed
 * by every column name. OK gathers the non-blank choices in box order into columnSortV, and Cancel
 * sets CONTINUEB to false. Because the dialog is modal and made visible from the constructor, the
 * caller reads getSortedColumns and CONTINUEB after the constructor returns.
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;

import pams.misc.PAMSLabel;
import pams.misc.miscButton;

public class seSortPrint extends JDialog implements ActionListener,MouseListener{

  private miscButton okButton = new miscButton("OK", "Press OK to start Sort Columns");
  private miscButton cancelButton = new miscButton("CANCEL", "Press CANCEL to quit");
private JTable masterTable;
  public JPanel panelP=new JPanel(new GridLayout(1,1));
  /**
   * Stays true unless CANCEL is pressed. Callers check it to decide whether to use the chosen
   * sort.
   */
  public boolean CONTINUEB = true;
  private Color YELLOW = new Color(250, 251, 206);
  private Color GREEN = new Color(102, 153, 153);
private   BevelBorder RAISEDBORDER = new BevelBorder(BevelBorder.RAISED);
private JComboBox[] jcmbx;

  /**
   * Column names in chosen priority order. It stays empty until OK is pressed.
   */
  private Vector columnSortV = new Vector(1, 1);


  public seSortPrint(Frame parent, JTable table) {
	  super(parent,true);
	
    masterTable = table;
System.out.println("sort options");
    try {
      setTitle("Sort Options ");
      setScreenDisplay();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }
////////////////////////////////////////////////////////////////////////////////
//==========================         setScreenDisplay          ===============================//
////////////////////////////////////////////////////////////////////////////////
public void setScreenDisplay() {

System.out.println("do i get to setScreenDisplay?");  

   Toolkit tk = Toolkit.getDefaultToolkit();
   Dimension screen = tk.getScreenSize();
     setSize(500, 300);
       // Sets a fixed 500x300 size and centres the dialog on the screen.
       setLocation((screen.width - getWidth()) / 2, (screen.height - getHeight()) /2);

int colCount = masterTable.getColumnCount();

PAMSLabel[] colLbl = new PAMSLabel[colCount];

jcmbx = new JComboBox[colCount];

 // Four grid columns hold two label/combo pairs per row. For example, 9 table columns give 9/2+1 =
 // 5 rows, or 20 cells, of which 18 are used.
 JPanel centerPanel = new JPanel(new GridLayout(colCount/2+1,4));
  centerPanel.setOpaque(false);

for (int i=0; i<colCount; i++) {
int num = i+1;
colLbl[i] = new PAMSLabel("Sort "+num+": ");
 colLbl[i].setPreferredSize(new Dimension(60,15));

  jcmbx[i] = new JComboBox();

  for (int k=0; k<colCount; k++) {
  // A blank entry is added before the first name, so each box starts with no selection, which
  // buildSort skips.
  if (k==0)
  jcmbx[i].addItem("");

jcmbx[i].addItem(masterTable.getColumnName(k));
}

centerPanel.add(colLbl[i]);
centerPanel.add(jcmbx[i]);
}


JPanel buttonPanel=new JPanel(new FlowLayout());
   buttonPanel.setBackground(YELLOW);
   buttonPanel.setBorder(RAISEDBORDER);
   buttonPanel.add(okButton);
  buttonPanel.add(cancelButton);



     Container cntnr=getContentPane();
     cntnr.setLayout(new BorderLayout());
     cntnr.setBackground(GREEN);

   cntnr.add("Center" , centerPanel);
     cntnr.add("South" , buttonPanel);

okButton.setMnemonic('o');
okButton.addActionListener(this);
cancelButton.addActionListener(this);

// setVisible on the modal dialog blocks here until a button disposes it.
setVisible(true);

}
////////////////////////////////////////////////////////////////////////////////
//==========================       actionPerformed        ==========================
////////////////////////////////////////////////////////////////////////////////
   public void actionPerformed(ActionEvent e) {
     Object obj = e.getSource();
	 
     if(obj.equals(okButton)) {
	   System.out.println("ok action performed");
// The result is saved before dispose. CONTINUEB keeps its true value.
columnSortV = buildSort();
this.setModal(false);
dispose();
 }else if (obj.equals(cancelButton)) {
	System.out.println("cancel action performed");
			  CONTINUEB = false;
			  this.setModal(false);
			  dispose();
}
}//actionPerformed end
////////////////////////////////////////////////////////////////////////////////
//============================           getSortedColumns         ==========================//
////////////////////////////////////////////////////////////////////////////////
  public Vector getSortedColumns() {

    return columnSortV;
  }
////////////////////////////////////////////////////////////////////////////////
//==============================        mouse events          ===================================//
////////////////////////////////////////////////////////////////////////////////

public void mouseEntered(MouseEvent event){}
public void mouseExited(MouseEvent event){}
public void mouseReleased(MouseEvent event) {}
public void mousePressed(MouseEvent event) {}
public void mouseDragged(MouseEvent event) {}
public void mouseClicked(MouseEvent event) {}
////////////////////////////////////////////////////////////////////////////////
//===========================        buildSort        ===============================//
////////////////////////////////////////////////////////////////////////////////
private Vector buildSort() {
Vector colCountV = new Vector(1,1);
String nameS;
try {

for (int i=0; i<masterTable.getColumnCount(); i++) {

// Reads the boxes in order, so Sort 1 gives the first entry. Repeated picks of one column are all
// kept. If every box is blank, the vector is empty.
nameS = jcmbx[i].getSelectedItem().toString();
 if (!nameS.equals(""))
 colCountV.addElement(nameS);
}

} catch (Exception e) {
e.printStackTrace();
System.out.println("Error buildingSort: "+e.getMessage());
}
return colCountV;
}

private String makeString(String temp) {
temp = (temp==null) ? "":temp.trim();
return temp;
}

}// *** End class seSortPrint ****
