package pams.finance;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.misc.DataLink;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class fiFinance extends JFrame implements TableColumnModelListener,
		ListSelectionListener, MouseListener, TableModelListener, KeyListener,
		Printable {
	Container tempCon;
	JPanel myAccountPanel = new JPanel();
	JTable myTable = new JTable();
	JTable myDetail = new JTable();
	String[] fundInfo = new String[40];
    int fileView =4;
    Vector fundVectorV;
   JDialog setupDial4;
   DataLink dlink = null;
   int position,position2;
   final JTextField [] fundField = new JTextField[41];
   final JLabel [] balField= new JLabel[10];
   JDialog setupDial2;
   JPanel alpha = new JPanel();
   Color panelbg= new Color(102,153,153);
   Color white= new Color(255,255,255);
   Color black= new Color(0,0,0);
   boolean postFlag ;
   boolean fundFlag =false;

   String glvendRefNo = "0";
   String glvendorNo = "0";
   String payDATE = getLDate();
   String glvendorNumber;
   int point=0;
   showDialog myDialog ;
   JDialog setupDial1;
   int row;
   

//START FUND DIALOG ////////////////////////////////////////////

     static void displayResults (ResultSet r) throws SQLException, IOException {
      DataOutputStream out = new DataOutputStream(new FileOutputStream("invoice1.doc"));
        ResultSetMetaData rmeta = r.getMetaData();
        int numColumns = rmeta.getColumnCount();
        for (int i = 1; i <= numColumns; ++i) {
            if (i < numColumns) {    // not last column
                 out.writeBytes(rmeta.getColumnName(i) + "\t | ");
            } else {    // last column
                 out.writeBytes(rmeta.getColumnName(i));
            }
        }
        out.writeBytes("\n");

        while (r.next()) {
            for (int i = 1; i <= numColumns; ++i) {
                if (i < numColumns) {    // not last column
                    out.writeBytes(r.getString(i) + "\t | ");
                } else {    // last column
                    out.writeBytes(r.getString(i));
                }
            }
            out.writeBytes("\n");
        }
    }


  void fundsDialog(int type, String trans ) throws IOException{
   try
   {
      setupDial4 = new JDialog(this, "Funds Distributions", true);
      setupDial4.setBackground(panelbg);
      position=1;
      position2=0;
      String [ ] temp = new String[41];
      Account (0, 3, type, trans);
      Container tempCon = setupDial4.getContentPane();
	    tempCon.setBackground(panelbg);

      tempCon.setLayout(new BorderLayout());
      JPanel alpha=new JPanel();
       alpha.setLayout(new GridLayout(2, 15));
       makeKeys(alpha, 3);
      tempCon.add(alpha,BorderLayout.NORTH);

      JPanel bPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel ePanel= new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel wPanel= new JPanel(new GridLayout(11,1));
      wPanel.setOpaque(false);

      JLabel [] labelField = new JLabel[10];
      JLabel fund = new JLabel("FUND");
      fund.setForeground(black);
      JLabel dis = new JLabel("DISTRIBUTIONS");
      dis.setForeground(black);
      JLabel com = new JLabel("COMMENTS");
      com.setForeground(black);
       JLabel catt = new JLabel("CAT");
       catt.setForeground(black);
       JLabel balance = new JLabel("BALANCE");
       balance.setForeground(black);


      for (int a=0; a<10; a++){
         balField[a]= new JLabel("");
         balField[a].setAlignmentY(JLabel.BOTTOM_ALIGNMENT);
      }


      for (int k=0; k<41; k++){
         // <------------  Text fields for Setup dialog------------- >
         if (k%4==0)
            fundField[k] = new JTextField(4);
         else
           fundField[k] = new JTextField(6);
         fundField[k].setBackground(white);
         fundField[k].setForeground(black);
      }

      // For these codes in the first table row, typing a fund number fills
      // the distribution with "-" and the category with "0".
      fundField[1].addKeyListener(new  KeyListener
          (){
             public void keyPressed(KeyEvent ke){}

	     public void keyReleased(KeyEvent ker)
             {
              String tt = myTable.getValueAt(0, 2).toString().trim();
	      if (tt.equals("10")||tt.equals("11")||tt.equals("12")||tt.equals("13")||tt.equals("20")||tt.equals("22")){
	       fundField[2].setText("-");
		       fundField[4].setText("0");
	      }
             }
	     public void keyTyped(KeyEvent ker){}
 	 });
      fundField[5].addKeyListener(new  KeyListener
          (){
             public void keyPressed(KeyEvent ke){}

	     public void keyReleased(KeyEvent ker)
             {
              String tt = myTable.getValueAt(0, 2).toString().trim();
	      if (tt.equals("10")||tt.equals("11")||tt.equals("12")||tt.equals("13")||tt.equals("20")||tt.equals("22")){
	       fundField[6].setText("-");
		       fundField[8].setText("0");
	      }
             }
	     public void keyTyped(KeyEvent ker){}
 	 });
       fundField[9].addKeyListener(new  KeyListener
          (){
             public void keyPressed(KeyEvent ke){}

	     public void keyReleased(KeyEvent ker)
             {
              String tt = myTable.getValueAt(0, 2).toString().trim();
	      if (tt.equals("10")||tt.equals("11")||tt.equals("12")||tt.equals("13")||tt.equals("20")||tt.equals("22")){
	       fundField[10].setText("-");
		       fundField[12].setText("0");
	      }
             }
	     public void keyTyped(KeyEvent ker){}
 	 });
        fundField[13].addKeyListener(new  KeyListener
          (){
             public void keyPressed(KeyEvent ke){}

	     public void keyReleased(KeyEvent ker)
             {
              String tt = myTable.getValueAt(0, 2).toString().trim();
	      if (tt.equals("10")||tt.equals("11")||tt.equals("12")||tt.equals("13")||tt.equals("20")||tt.equals("22")){
	       fundField[14].setText("-");
		       fundField[16].setText("0");
	      }
             }
	     public void keyTyped(KeyEvent ker){}
 	 });
        fundField[17].addKeyListener(new  KeyListener
          (){
             public void keyPressed(KeyEvent ke){}

	     public void keyReleased(KeyEvent ker)
             {
              String tt = myTable.getValueAt(0, 2).toString().trim();
	      if (tt.equals("10")||tt.equals("11")||tt.equals("12")||tt.equals("13")||tt.equals("20")||tt.equals("22")){
	       fundField[18].setText("-");
		       fundField[20].setText("0");
	      }
             }
	     public void keyTyped(KeyEvent ker){}
 	 });
        fundField[21].addKeyListener(new  KeyListener
          (){
             public void keyPressed(KeyEvent ke){}

	     public void keyReleased(KeyEvent ker)
             {
              String tt = myTable.getValueAt(0, 2).toString().trim();
	      if (tt.equals("10")||tt.equals("11")||tt.equals("12")||tt.equals("13")||tt.equals("20")||tt.equals("22")){
	       fundField[22].setText("-");
		       fundField[24].setText("0");
	      }
             }
	     public void keyTyped(KeyEvent ker){}
 	 });
        fundField[25].addKeyListener(new  KeyListener
          (){
             public void keyPressed(KeyEvent ke){}

	     public void keyReleased(KeyEvent ker)
             {
              String tt = myTable.getValueAt(0, 2).toString().trim();
	      if (tt.equals("10")||tt.equals("11")||tt.equals("12")||tt.equals("13")||tt.equals("20")||tt.equals("22")){
	       fundField[26].setText("-");
		       fundField[28].setText("0");
	      }
             }
	     public void keyTyped(KeyEvent ker){}
 	 });
        fundField[29].addKeyListener(new  KeyListener
          (){
             public void keyPressed(KeyEvent ke){}

	     public void keyReleased(KeyEvent ker)
             {
              String tt = myTable.getValueAt(0, 2).toString().trim();
	      if (tt.equals("10")||tt.equals("11")||tt.equals("12")||tt.equals("13")||tt.equals("20")||tt.equals("22")){
	       fundField[30].setText("-");
		       fundField[32].setText("0");
	      }
             }
	     public void keyTyped(KeyEvent ker){}
 	 });
        fundField[33].addKeyListener(new  KeyListener
          (){
             public void keyPressed(KeyEvent ke){}

	     public void keyReleased(KeyEvent ker)
             {
              String tt = myTable.getValueAt(0, 2).toString().trim();
	      if (tt.equals("10")||tt.equals("11")||tt.equals("12")||tt.equals("13")||tt.equals("20")||tt.equals("22")){
	       fundField[34].setText("-");
		       fundField[36].setText("0");
	      }
             }
	     public void keyTyped(KeyEvent ker){}
 	 });
        fundField[37].addKeyListener(new  KeyListener
          (){
             public void keyPressed(KeyEvent ke){}

	     public void keyReleased(KeyEvent ker)
             {
              String tt = myTable.getValueAt(0, 2).toString().trim();
	      if (tt.equals("10")||tt.equals("11")||tt.equals("12")||tt.equals("13")||tt.equals("20")||tt.equals("22")){
	       fundField[38].setText("-");
		       fundField[40].setText("0");
	      }
             }
	     public void keyTyped(KeyEvent ker){}
 	 });


      for (int k=0; k<10; k++){
         String num= String.valueOf(k+1);
         labelField[k]= new JLabel (num+".", JLabel.RIGHT);
         labelField[k].setForeground(black);
      }
      bPanel.setLayout(new GridLayout(11,4));
      ePanel.setLayout(new GridLayout(11,1));
      JLabel rrr = new JLabel ("");
      ePanel.add(rrr);
     
      bPanel.add(fund);
      bPanel.add(dis);
      bPanel.add(com);
      bPanel.add(catt);
      wPanel.add(balance);

      bPanel.setBackground(panelbg);
      ePanel.setBackground(panelbg);
       for (int t=1; t<41; t++)
        bPanel.add(fundField[t]);
       for (int t=0; t<10; t++)
        ePanel.add(labelField[t]);
        for (int t=0; t<10; t++)
        wPanel.add(balField[t]);

//populate textfields
      fundVectorV = null;

      Fund();
      if(!fundVectorV.isEmpty() ){
      int lenght= fundVectorV.size();
        for (int j = 0; j < lenght; j++) {
                  String p = (fundVectorV.elementAt(j)).toString();
		
                  StringTokenizer rowTokens = new StringTokenizer(p, "[");
                  int len = rowTokens.countTokens();
                  if(len == 1 || len == 2){
			  p = rowTokens.nextToken();
                    StringTokenizer fieldTokens = new StringTokenizer (p, "]");
                    if(len == 1 || len == 2){
				p = fieldTokens.nextToken();
                    StringTokenizer valueTokens = new StringTokenizer (p, ",");
		     if(len == 1 || len == 2){
                       len = valueTokens.countTokens();
                       String fno;
			String fdis;
			String fcom;
			String fcat;
			try{ 
			 fno = valueTokens.nextToken();
			 fdis = valueTokens.nextToken();
			 fcom = valueTokens.nextToken();
			 fcat = valueTokens.nextToken();
			}catch(Exception err){
			fno = "";
			fdis = "";
			fcom = "";
			fcat = "";
			}	
		   if (payDATE== "")
		      payDATE = getLDate();
		   fundField[((j+1)*4)-3].setText(fno);
                   fundField[((j+1)*4)-2].setText(fdis);
                   fundField[((j+1)*4)-1].setText(fcom);
		   fundField[((j+1)*4)].setText(fcat);
  		   
		   temp[((j+1)*4)-3] = fno;
                   temp[((j+1)*4)-2] = fdis;
                   temp[((j+1)*4)-1] = fcom;
                   temp[((j+1)*4)] = fcat;
		}//fields
	      }//fields
	     }//fields
	   }//tokens
     }//putting data into Jtextfields

      JPanel midPanel = new JPanel(new BorderLayout());
      midPanel.setBackground(panelbg);
      JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
      southPanel.setBackground(panelbg);
      midPanel.add(bPanel, BorderLayout.CENTER);

     midPanel.add(wPanel, BorderLayout.EAST);
      tempCon.add(myAccountPanel, BorderLayout.WEST);
      tempCon.add(ePanel, BorderLayout.CENTER);
      tempCon.add(midPanel, BorderLayout.EAST);
      JLabel blankLabel = new JLabel("     ");
      blankLabel.setBackground(panelbg);
      UIButton okButton = new UIButton("    OK     ","Save settings and close");
      okButton.setBackground(panelbg);
      southPanel.add(okButton);
      UIButton calButton = new UIButton("  TOTAL   ","Save settings and close");
      calButton.setBackground(panelbg);
      southPanel.add(calButton);
      tempCon.add(southPanel, BorderLayout.SOUTH);
      tempCon.setBackground(panelbg);
      setupDial4.setBounds(25, 190, 795, 345);

        calButton.addActionListener( new
       ActionListener(){
       public void actionPerformed(ActionEvent e) {
          
            String total ="0";
            for (int k=1; k<11; k++){
             String fname = fundField[(k*4)-2].getText().toString();
             if (!fname.equals("")){
             total = getChop(Double.parseDouble(total)+Double.parseDouble(fname));
              
             }
            }
            JOptionPane.showMessageDialog (fiFinance.this , "Running total = '"+total, "Total", JOptionPane.INFORMATION_MESSAGE);
     
       } 
      });


      okButton.addActionListener( new
       ActionListener(){
       public void actionPerformed(ActionEvent e){  
          fileView=4;

          if (payDATE== "")
              payDATE = getLDate();

          fundFlag =true;
          int p=0;
          String  total ="0";
         int NumFunds =0;
         for (int k=1; k<11; k++){

          String fno = fundField[(k*4)-3].getText().toString();
          String fname = fundField[(k*4)-2].getText().toString();
	  String fcomment  =  fundField[(k*4)-1].getText().toString();
          String fcatt  =  fundField[(k*4)].getText().toString();
          if (!fname.equals("")){
             total = getChop(Double.parseDouble(total)+Double.parseDouble(fname));
             NumFunds = NumFunds + 1;
           }

          if (fno.equals("0")||(!fno.equals(""))||(!fname.equals(""))  ){
             fundInfo [p] = fno;
             fundInfo[p+1] = fname;
             fundInfo[p+2] = fcomment;
             fundInfo[p+3] = fcatt;

             p=p+4;

               System.out.println(postFlag);
               if (!postFlag){
                 getKeyData(payDATE, glvendRefNo, glvendorNo);
                 String queryS="Update gledger set glaccount = '"+CheckData(fno)+ "', glfundno = '"+CheckData(fno)+ "', glfundbal";
		 queryS = queryS +"= '"+CheckData(fname)+"', glcomm = '"+CheckData(fcomment)+"', glcat = '"+CheckData(fcatt)+"' where glfundno ='"+CheckData(temp[(k*4)-3])+"' and";
                 queryS = queryS + " glfundbal ='"+CheckData(temp[(k*4)-2])+ "' and glcomm = '"+CheckData(temp[(k*4)-1])+"'  and glvenno ='";
		 queryS = queryS +CheckData(glvendorNo)+"' and glrefno ='"+CheckData(glvendRefNo)+"' and glcat = '"+CheckData(temp[(k*4)])+"' and";
                 queryS=queryS+" glpaydate = '"+CheckData(payDATE)+"'";
                 try{
                 dlink.executeUpdate(queryS, false);
                 System.out.println("this is my query: "+ queryS);
                 }catch(  SQLException rsEx )
                        {
                         System.out.println("in 'FundDialog', rsEx is: "+rsEx);
			 System.out.println("this is my query: "+ queryS);
			 JOptionPane.showMessageDialog (fiFinance.this, "Error 56: Error occurred \n in fundDialog "+rsEx, "Alter", JOptionPane.INFORMATION_MESSAGE);
                        }
               }//pay

         }//if funds

        }//for funds loop

                myTable.setValueAt(total,0,9);
                        if ( (NumFunds ==1)){
			myTable.setValueAt(fundInfo[0],0, 8);
			myTable.setValueAt(fundInfo[2],0, 14);	
		}else if (NumFunds>1){
			myTable.setValueAt("*******",0, 8);	
			myTable.setValueAt("*************", 0, 14); 
 		}
		myTable.repaint();     
                try{
                setupDial4.dispose();
                setupDial2.dispose();
                } catch(Exception sde) { System.out.println("Error closing setup dials."); }
               }//action
          });
      setupDial4.show();
   }catch ( Exception setupEx )     {
      setupEx.printStackTrace();
   System.out.println("in 'FundDialog', exception setupEx is:  "+setupEx);
        System.out.println("Unable to show the setup dialog screen");
        myDialog = new showDialog(( getContentPane()),  "Unable to show the funds screen. \n 13Error: " + setupEx, true); }
        return;
   }  //fundsDialog

//START FUND DIALOG2 ////////////////////////////////////////////

   void fundsDialog2(int k, int type ) throws IOException{
      try
   {
   point =0;
    setupDial1 = new JDialog(this, "Funds Types", true);
    setupDial1.setBackground(panelbg);
      Container tempCon = setupDial1.getContentPane();
	    tempCon.setBackground(panelbg);
      tempCon.setLayout(new BorderLayout());
      setupDial1.setBackground(panelbg);
	//get vendor number
	if (type == 1){
	 glvendorNumber = myTable.getValueAt(row ,4).toString().trim();
        } else if (type == 3){
	  glvendorNumber = myTable.getValueAt(row ,2).toString().trim();
	} else {
	  glvendorNumber = myDetail.getValueAt(row ,4).toString().trim();
        } 
        Account(2, k, type, "0");    

      JPanel alpha=new JPanel();
      alpha.setLayout(new GridLayout(3, 10));
      makeKeys(alpha, 2);
      tempCon.add(alpha,BorderLayout.NORTH);
      tempCon.add(myAccountPanel, BorderLayout.CENTER);
      JLabel blankLabel = new JLabel("     ");
      blankLabel.setBackground(panelbg);
      tempCon.setBackground(panelbg);
      setupDial1.setBounds(200, 190, 370, 330);
      
      setupDial1.show();
   }catch ( Exception setupEx )     {
     System.out.println("in 'fundsDialog2', exception setupEx is:  "+setupEx);
        System.out.println("Unable to show the setup dialog screen");
        myDialog = new showDialog(( getContentPane()),  "Unable to show the funds screen. \n 27Error: " + setupEx, true); }
  }  //fundsDialog2

}// end of class
