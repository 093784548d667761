/*
 * Builds a 50-row, 5-column table of filler text and lays it out as a grid table under a six-line
 * header. It then adds two red strings after the table and sends everything to the printer through
 * the print dialog.
 */
package pams.misc.printing;

import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

public class PrintTest {
 public PrintTest() {
 }
 public static void main(String[] args) {
  PrintModule pm = new PrintModule();
  // Six lines exercise all three header fonts: headerFont1, then headerFont2 twice, then
  // headerFont3.
  pm.setHeaderText("TEST\nJordan Mercer\nReport\nergergee\n3245345\neghe4");
  Font f1 = new Font("Ariel",Font.BOLD,15); 
  Font f2 = new Font("Ariel",Font.BOLD,10);//headfont
  Font f3 = new Font("Ariel",Font.PLAIN,9);//bodyfont
  int[] widths = new int[] {50,60,80,50,60,30,40,50,80,100,40,60,70};
  Vector data = new Vector();
  Vector head = new Vector();
  int rows = 50;
  int cols = 5;
  for(int i = 0; i < cols; i++) {
   head.addElement("Col: "+i);
  }
  for(int i = 0; i < rows; i++) {
   Vector row = new Vector();
   for(int j = 0; j < cols; j++) {
    row.addElement(i+":  svggegeg");
   }
   data.addElement(row);
  }
  TableModel model = new DefaultTableModel(data,head);
  pm.drawTableModel(model,f2,f3,widths,60,PrintModule.GRID_TABLE);
  pm.setCurrentFont(f1);
  pm.setCurrentColor(Color.red);
  pm.drawString("Jordan",100);
  pm.drawString("Mercer",100);
  pm.print();
 }
}
