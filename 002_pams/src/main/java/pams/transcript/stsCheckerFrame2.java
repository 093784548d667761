/*
 * A fixed-size dialog titled File Statistics shows five counts in five bordered labels, stacked in
 * one column. The constructor builds the layout through jbInit and prints any exception rather
 * than throwing it. The labels show the placeholder digits 0 to 4 until loadLabels fills them from
 * a counts array.
 */
package pams.transcript;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

class stsCheckerFrame2 extends JDialog
{

  private JPanel      jPanel1       = new JPanel();
  private JLabel      jLabel1       = new JLabel();
  private JLabel      jLabel2       = new JLabel();
  private JLabel      jLabel3       = new JLabel();
  private JLabel      jLabel4       = new JLabel();
  private JLabel      jLabel5       = new JLabel();
  private GridLayout  gridLayout1   = new GridLayout();
  private BorderLayout borderLayout1 = new BorderLayout();
  private Border      border1;

  public stsCheckerFrame2()
  {
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception
  {
    // A raised bevel on the outside with 5 pixels of empty padding inside it, on the left and
    // right only.
    border1 = BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(0,Color.white,Color.white,new Color(165, 163, 151),new Color(115, 114, 105)),BorderFactory.createEmptyBorder(0,5,0,5));
    jPanel1.setLayout(gridLayout1);
    gridLayout1.setHgap(0);
    // The default column count is 0, so five rows with five labels gives a single column.
    gridLayout1.setRows(5);
    gridLayout1.setVgap(0);
    jLabel1.setBorder(BorderFactory.createLineBorder(Color.black));
    jLabel1.setText("0");
    jLabel2.setBorder(BorderFactory.createLineBorder(Color.black));
    jLabel2.setText("1");
    jLabel3.setBorder(BorderFactory.createLineBorder(Color.black));
    jLabel3.setText("2");
    jLabel4.setBorder(BorderFactory.createLineBorder(Color.black));
    jLabel4.setText("3");
    jLabel5.setBorder(BorderFactory.createLineBorder(Color.black));
    jLabel5.setText("4");
    setResizable(false);
    setTitle("File Statistics");
    getContentPane().setLayout(borderLayout1);
    getContentPane().add(jPanel1, BorderLayout.CENTER);
    jPanel1.setBorder(border1);
    jPanel1.add(jLabel1, null);
    jPanel1.add(jLabel2, null);
    jPanel1.add(jLabel3, null);
    jPanel1.add(jLabel4, null);
    jPanel1.add(jLabel5, null);
  }

  /**
   * Needs at least five entries: index 0 is the total, 1 to 3 are the 010, 020 and 030 counts, and
   * 4 is the unlabeled count. A shorter array throws ArrayIndexOutOfBoundsException. This method
   * does not call pack.
   */
  protected void loadLabels(int fileStats[])
  {
    jLabel1.setText("Total Records = " + fileStats[0]);
    jLabel2.setText("010   Records = " + fileStats[1]);
    jLabel3.setText("020   Records = " + fileStats[2]);
    jLabel4.setText("030   Records = " + fileStats[3]);
    jLabel5.setText("Unlabeled Rec = " + fileStats[4]);
  }
}
