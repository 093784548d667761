package pams.stumaster;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.stumaster.stBusLogLogic;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import pams.misc.DavTimer;
import pams.misc.KeyWatcher;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;

/**
 * The main frame for the bus log. It holds the student table model and opens morning and evening
 * dialogs that write a bus and stop back into the model's column pairs.
 */
public class  stBusLog  extends JFrame 
{
  int    busLength;
  private int  stopLength;
  stBusLogLogic BusLogic;
  private Dimension        screen;
  private Container        pane;
  private JPanel           titlePanel;
  private JPanel           jPanel1;
  private JPanel           southPanel;
  private KeyWatcher       kw;
  private DavTimer         Timer;
  private Color            yellowColor;
  private Color            panelbg;
  private defTableModel    model;

  //pop up screen variables
  private String        studentName;
  private String        studentId;
  private JComboBox     busstopC;
  private JDialog       mbusalterDial;
  private Vector        busMStopV;
  private Vector        busEStopV;
  private JTextField    busnumT;
  JCheckBox             loadbusCheck;
  /**
   * mornRow and mornCol identify the table cell the dialogs act on. Both dialogs use them.
   */
  private int           mornRow;
  private int           mornCol;
  String busnumber;
  Vector                busVector;

  /**
   * Builds the main screen; on screens smaller than 800x600 the panels
   * are placed inside a scroll pane.
   */
  private void createScreen()
 {
  //create main screen
    this.setSize(800, 600);
    pane = this.getContentPane();
    pane.setLayout(new BorderLayout(0, 0));
    pane.setBackground(this.panelbg);
    this.setTitlePanel(); //create north panel
    // The null layout means components in jPanel1 must be given explicit bounds.
    this.jPanel1.setLayout(null);
  //set size
    double ScreenHeight = 0, ScreenWidth = 0;
    Toolkit tk =  Toolkit.getDefaultToolkit();
    screen = tk.getScreenSize();
    // This replaces the 800x600 set above. The frame fills the screen width and is 30 pixels
    // shorter than the screen height.
    setSize((int)screen.width, (int)screen.height - 30);
    ScreenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
    ScreenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
    JPanel allPanel  = new JPanel(new BorderLayout());
    // At 800x600 or more, the three panels go straight into the frame. Below that, they are
    // stacked in one panel inside a scroll pane, so the content can still be reached.
    if (ScreenHeight >= 600 && ScreenWidth >= 800 )
    {
    	  pane.add(this.jPanel1, BorderLayout.CENTER);
          pane.add(this.titlePanel, BorderLayout.NORTH);
          pane.add(this.southPanel, BorderLayout.SOUTH);
    }	  
    else
    { 
        allPanel.add(this.titlePanel, BorderLayout.NORTH);
  	    allPanel.add(this.jPanel1, BorderLayout.CENTER);
  	    allPanel.add(this.southPanel, BorderLayout.SOUTH);
 	    JScrollPane busScreenScroll = new JScrollPane();
        busScreenScroll.setBackground(panelbg);
  	    busScreenScroll.getViewport().add(allPanel); 
  	    pane.add(busScreenScroll, BorderLayout.CENTER);
 	}

    this.setVisible(true);
    // Closing the window stops the timer. Any exception from stoprun is swallowed so the close
    // goes ahead.
    this.addWindowListener(new WindowAdapter()
      {public void windowClosing(WindowEvent we)
        { try
           {Timer.stoprun();
           }
          catch (Exception exc){}
        }
     });
 }



  private Vector loadMStops()
  {
      busMStopV = new Vector(1,1);
      busMStopV.addElement(" ");
      // Entries are " " first (a blank choice), then stops 1 to 75 each passed through addZeros
      // with stopLength, then "99999", giving 77 items in all. Index 0 is the blank choice.
      for (int i=1;i<76 ;i++ )
      {
          Object temp = addZeros((new Integer(i).toString()),stopLength);
      busMStopV.addElement(temp);
      }
      busMStopV.addElement("99999");
     return (busMStopV);
  }


  private Vector loadEStops()
  {
      busEStopV = new Vector(1,1);
      busEStopV.addElement(" ");
      // Builds the same 77-entry list as loadMStops, held in a separate Vector.
      for (int i=1;i<76 ;i++ )
      {
          Object temp = addZeros((new Integer(i).toString()),stopLength);
      busEStopV.addElement(temp);
      }
      busEStopV.addElement("99999");
     return (busEStopV);
  }

  private void showMornAlterSetup(String busValue, String stopValue,int numStop)
  {
	  // The name and id come from columns 1 and 2 of mornRow. The row must be set before this
	  // call.
	  studentName = getSlotValue(model,mornRow,1);
	  studentId = getSlotValue(model,mornRow,2);
      // The dialog is non-modal (false), so show() returns at once. The listeners added after it
      // still receive every click, because clicks are handled later on the event thread.
      // mbusalterDial is a single field, so opening a second dialog replaces the reference the
      // buttons dispose of.
      mbusalterDial      = new JDialog(this,"Morning Bus for "+studentName+" "+studentId+" "+getVersDate()+"PJC",false);
      Container tempCon  = mbusalterDial.getContentPane();
      tempCon.setBackground(panelbg);
      tempCon.setLayout(new BorderLayout());
      mbusalterDial.setBackground(panelbg);
      JPanel    aPanel     = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel    bPanel     = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel    cPanel     = new JPanel(new FlowLayout(FlowLayout.LEFT));
      aPanel.setBackground(panelbg);
      bPanel.setBackground(panelbg);
      cPanel.setBackground(panelbg);
      //labels
      PAMSLabel busnumLabel  = new PAMSLabel("BUS NUMBER:","Bus Number Student Will Ride",true,false);
      PAMSLabel busstopLabel  = new PAMSLabel("BUS STOP:     ","Stop Student is Assigned",true,false);
      //Text boxes
   // if loadbusCheck defaultselected and there is no org. assi for ths row, set it busnumber.
      if((loadbusCheck.isSelected())&&(numStop==0)||(busValue.trim().length()<busLength))
        busValue=busnumber;
      busnumT  = new JTextField(busValue);
      busstopC = new JComboBox(busMStopV);
      busstopC.setBackground(yellowColor);
      if(loadbusCheck.isSelected())
        busstopC.grabFocus();
      // The stop is selected only when a non-empty scrubbed value is left. Otherwise the combo
      // keeps its first entry, the blank stop.
      stopValue = StringUtil.scrub(stopValue);
      if(!stopValue.equals(""))
        busstopC.setSelectedItem(stopValue);
      // Registers busnumT with the key watcher using check code 11. The evening dialog does not
      // register its field.
      kw.addKeyCheck(busnumT,11);
      busnumT.setPreferredSize(new Dimension(90,19));
      busstopC.setPreferredSize(new Dimension(90,19));
      //build panels
      aPanel.add(busnumLabel);
      aPanel.add(busnumT);
      bPanel.add(busstopLabel);
      bPanel.add(busstopC);
      PAMSButton saveButton   = new PAMSButton("    SAVE     ","Save settings and close");
      PAMSButton cancelButton = new PAMSButton("  CANCEL  "," Close without saving");
      JPanel     midPanel      = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel     southPanel     = new JPanel(new FlowLayout(FlowLayout.CENTER));
      midPanel.setBackground(panelbg);
      southPanel.setBackground(panelbg);
      midPanel.add(aPanel);
      midPanel.add(bPanel);
      midPanel.add(cPanel);
      tempCon.add(midPanel,BorderLayout.CENTER);
      JLabel blankLabel = new JLabel("     ");
      blankLabel.setBackground(panelbg);
      blankLabel.setForeground(panelbg);
      southPanel.add(saveButton);
      southPanel.add(blankLabel);
      southPanel.add(cancelButton);
      tempCon.add(southPanel,BorderLayout.SOUTH);
      tempCon.setBackground(panelbg);
      mbusalterDial.setBounds(100,200,450,100);
      mbusalterDial.show();
      //listeners
      //Save button
      saveButton.addActionListener(new ActionListener()
      {public void actionPerformed(ActionEvent e)
        { String newBus  = busnumT.getText().trim();
          String newStop = busstopC.getSelectedItem().toString();
          // Strips leading zeros but keeps the last character, so "007" becomes "7" and "000"
          // becomes "0", which the next check rejects. An empty field skips the loop and is not
          // rejected here.
          while (newBus.startsWith("0") && newBus.length() > 1)
            newBus = newBus.substring(1,newBus.length());
          if (newBus.equals("0"))
          {JOptionPane.showMessageDialog(stBusLog.this, "Please Enter A Bus Number Other Than Zero 0. ", "Checking Data While Saving...", JOptionPane.INFORMATION_MESSAGE);
              return;
          }
          // The morning bus is saved before busVector is updated. The key passed is column 15 of
          // the row the dialog was opened for.
          BusLogic.SaveMornBus(newBus,newStop,busLength,getSlotValue(model,mornRow,15));
          int max = busVector.size();
          boolean found = false;
          // The match ignores case and the surrounding spaces of stored entries. The loop does not
          // stop at the first hit, so duplicates already in busVector are harmless. A new bus is
          // appended only once.
          for (int i=0;i<max ;i++ )
          {
              if(newBus.equalsIgnoreCase(busVector.elementAt(i).toString().trim()))
                found = true;
          }
          if(!found)
            busVector.addElement(newBus);
          // Columns 11/12 and 13/14 each form a bus/stop pair. Whichever cell of a pair was
          // clicked, the bus goes to the lower column and the stop to the higher one. Any other
          // mornCol leaves the table unchanged even though the save has run.
          if(mornCol == 11)
          {
        	  //Update model and redisplay Bus and Stop
       	      model.setValueAt(newBus,mornRow,mornCol);
       	      model.setValueAt(newStop,mornRow,mornCol+1);
          }
   	      if(mornCol == 12)
          {
   		      model.setValueAt(newBus,mornRow,mornCol-1);
   	          model.setValueAt(newStop,mornRow,mornCol);
          }  
   	      if(mornCol == 13)
   	      {
   	 	      model.setValueAt(newBus,mornRow,mornCol);
   	 	      model.setValueAt(newStop,mornRow,mornCol+1);
   	      }
          if(mornCol == 14)
          {
 	          model.setValueAt(newBus,mornRow,mornCol-1);
 	          model.setValueAt(newStop,mornRow,mornCol);
          }
          mbusalterDial.dispose(); //close dialog
        }
      });
      //cancel button
      cancelButton.addActionListener(new ActionListener()
      {public void actionPerformed(ActionEvent e)
        { mbusalterDial.dispose(); //close dialog
        }
      });
  }


  private void showEveningAlterSetup(String busValue, String stopValue,int numStop)
  {
	  // Reads the row from mornRow, the same field the morning dialog uses.
	  studentName = getSlotValue(model,mornRow,1);
	  studentId = getSlotValue(model,mornRow,2);
      mbusalterDial      = new JDialog(this,"Evening Bus for "+studentName+" "+studentId+" "+getVersDate()+"PJC",false);
      Container tempCon  = mbusalterDial.getContentPane();
      tempCon.setBackground(panelbg);
      tempCon.setLayout(new BorderLayout());
      mbusalterDial.setBackground(panelbg);
      JPanel    aPanel     = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel    bPanel     = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel    cPanel     = new JPanel(new FlowLayout(FlowLayout.LEFT));
      aPanel.setBackground(panelbg);
      bPanel.setBackground(panelbg);
      cPanel.setBackground(panelbg);
      //labels
      PAMSLabel busnumLabel  = new PAMSLabel("BUS NUMBER:","Bus Number Student Will Ride",true,false);
      PAMSLabel busstopLabel  = new PAMSLabel("BUS STOP:     ","Stop Student is Assigned",true,false);
      //Text boxes
      if((loadbusCheck.isSelected())&&(numStop==0)||(busValue.trim().length()<busLength))
        busValue=busnumber;
      busnumT  = new JTextField(busValue);
      busstopC = new JComboBox(busMStopV);
      busstopC.setBackground(yellowColor);
      if(loadbusCheck.isSelected())
        busstopC.grabFocus();
      stopValue = StringUtil.scrub(stopValue);
      if(!stopValue.equals(""))
        busstopC.setSelectedItem(stopValue);
      busnumT.setPreferredSize(new Dimension(90,19));
      busstopC.setPreferredSize(new Dimension(90,19));
      //build panels
      aPanel.add(busnumLabel);
      aPanel.add(busnumT);
      bPanel.add(busstopLabel);
      bPanel.add(busstopC);
      PAMSButton saveButton   = new PAMSButton("    SAVE     ","Save settings and close");
      PAMSButton cancelButton = new PAMSButton("  CANCEL  "," Close without saving");
      JPanel     midPanel      = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel     southPanel     = new JPanel(new FlowLayout(FlowLayout.CENTER));
      midPanel.setBackground(panelbg);
      southPanel.setBackground(panelbg);
      midPanel.add(aPanel);
      midPanel.add(bPanel);
      midPanel.add(cPanel);
      tempCon.add(midPanel,BorderLayout.CENTER);
      JLabel blankLabel = new JLabel("     ");
      blankLabel.setBackground(panelbg);
      blankLabel.setForeground(panelbg);
      southPanel.add(saveButton);
      southPanel.add(blankLabel);
      southPanel.add(cancelButton);
      tempCon.add(southPanel,BorderLayout.SOUTH);
      tempCon.setBackground(panelbg);
      mbusalterDial.setBounds(100,200,450,100);
      mbusalterDial.show();
      //listeners
      //Save button
      saveButton.addActionListener(new ActionListener()
      {public void actionPerformed(ActionEvent e)
        {
          String newBus  = busnumT.getText().trim();
          String newStop = busstopC.getSelectedItem().toString();
          // Same leading-zero rule as the morning save: "0450" becomes "450" and "00" becomes "0".
          while (newBus.startsWith("0") && newBus.length() > 1)
            newBus = newBus.substring(1,newBus.length());
          if (newBus.equals("0"))
          {
              JOptionPane.showMessageDialog(stBusLog.this, "Please Enter A Bus Number Other Than Zero 0. ", "Checking Data While Saving...", JOptionPane.INFORMATION_MESSAGE);
              return;
          }
          int max = busVector.size();
          boolean found = false;
          for (int i=0;i<max ;i++ )
          {
              if(newBus.equalsIgnoreCase(busVector.elementAt(i).toString().trim()))
                found = true;
          }
          if(!found)
            busVector.addElement(newBus);
          // Here busVector is updated before the evening save.
          BusLogic.SaveEvenBus(newBus,newStop,busLength,getSlotValue(model,mornRow,15));
          // Same pair mapping as the morning save: 11/12 or 13/14, with the bus in the lower
          // column.
          if(mornCol == 11)
          {
        	  //Update model and redisplay Bus and Stop
       	      model.setValueAt(newBus,mornRow,mornCol);
       	      model.setValueAt(newStop,mornRow,mornCol+1);
          }
   	      if(mornCol == 12)
          {
   		      model.setValueAt(newBus,mornRow,mornCol-1);
   	          model.setValueAt(newStop,mornRow,mornCol);
          }  
   	      if(mornCol == 13)
   	      {
   	 	      model.setValueAt(newBus,mornRow,mornCol);
   	 	      model.setValueAt(newStop,mornRow,mornCol+1);
   	      }
          if(mornCol == 14)
          {
 	          model.setValueAt(newBus,mornRow,mornCol-1);
 	          model.setValueAt(newStop,mornRow,mornCol);
          }
          mbusalterDial.dispose(); //close dialog
        }
      });
      //cancel button
      cancelButton.addActionListener(new ActionListener()
      {public void actionPerformed(ActionEvent e)
        { mbusalterDial.dispose(); //close dialog
        }
      });
  }
  
}
// END CLASS
