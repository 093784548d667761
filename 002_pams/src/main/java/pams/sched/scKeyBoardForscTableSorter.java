/*
 * Builds an on-screen keyboard of letter and digit buttons on a panel passed in by the caller, and
 * uses the button presses to jump a JTable to the first row whose text in the sorter's current
 * sort column starts with the typed characters. Each constructor stores the table, sorter and
 * flags, then calls AlphaLookGeneral, which connects every button to the public DoBottom. DoBottom
 * passes the key's first character to the private DoBottom, which grows or replaces the shared
 * buffer, scans the rows in order and hands the first match to scrollrowmakevisible. In multiple
 * mode the buffer collects up to six characters until the clear key resets it or the sixth
 * character is used. Otherwise each key press starts its own one-character search, and scrolling
 * happens only when a positive scroller height was supplied.
 */
package pams.sched;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JViewport;

import pams.misc.PAMSKeyButton;

/*

Letter-navigation keyboard for a JTable that is sorted
by an 'scTableSorter'

the numbers boolean is whether to add number 
keys to the keyboard or not

the multiple boolean is whether to add the CLEAR
key to the keyboard or not (if you are only doing
single-key-queries disregard this argument)

*/

public class scKeyBoardForscTableSorter extends JFrame {
	
	/**
	 * When true, listeners are attached to the ten digit buttons; whether those buttons are also
	 * placed on the panel depends on leftnums as well.
	 */
	public boolean numbers = false;
	
	/**
	 * Height in pixels of the visible scroll area, used to work out rows per screen. Every
	 * constructor except the seven-argument one leaves it at 0, and any value below 1 makes
	 * scrollrowmakevisible return without scrolling.
	 */
	int scrollerheightI = 0;

	/**
	 * Characters typed so far for the current search. It is replaced rather than emptied by the
	 * clear key, by every press when multiple is false, and after the sixth character.
	 */
	StringBuffer buffer = new StringBuffer();

    /**
     * Takes effect only together with numbers: both must be true for the digit buttons to be added
     * ahead of the letters.
     */
    boolean leftnums = true;
	
    /**
     * Selects prefix mode. When true, presses collect in buffer and a clear key plus a
     * header-click reset are installed; when false, each press searches on its own single
     * character.
     */
    boolean multiple = false;

    /**
     * Incremented on every key press and set back to -1 by the clear key and by a header click, so
     * the first press after a reset brings it to 0.
     */
    int counter = -1;
    /**
     * In multiple mode every pressed key string is appended here; the clear key and a header click
     * set it back to empty.
     */
    String FormerCheck = "";
    /**
     * Set to 0 by the clear key and by a header click.
     */
    int leftI = 0;

    JTable table = null;
    scTableSorter sorter = null;
    
    protected final static Color ltBlue = new Color(204,255,255);
    
	/**
	 * Shortest form: no digit keys, single-character searches, and no scrolling because
	 * scrollerheightI stays 0.
	 */
	public scKeyBoardForscTableSorter(JPanel AlphaClickForm,JTable table,scTableSorter sorter)  {

		this.table = table;
		this.sorter = sorter;
		// Runs last so that the button setup sees the final field values.
		AlphaLookGeneral(AlphaClickForm);
	}

	/**
	 * Adds control of digit keys and prefix mode. leftnums keeps its default of true, so the
	 * digits are placed on the panel whenever numbers is true.
	 */
	public scKeyBoardForscTableSorter(JPanel AlphaClickForm,JTable table,scTableSorter sorter,
									boolean numbers,boolean multiple)  {

		this.table = table;
		this.sorter = sorter;
		this.numbers = numbers;

		// multiple must be assigned before AlphaLookGeneral runs, because that method uses it to
		// decide whether to add the clear key and the header listener.
		this.multiple = multiple;
		AlphaLookGeneral(AlphaClickForm);
	}

	/**
	 * Same as the five-argument form, but passing leftnums false keeps the digit listeners while
	 * leaving the digit buttons off the panel.
	 */
	public scKeyBoardForscTableSorter(JPanel AlphaClickForm,JTable table,scTableSorter sorter,
									  boolean numbers,boolean multiple,boolean leftnums) {

		this.table = table;
		this.sorter = sorter;
		this.numbers = numbers;
        this.leftnums = leftnums;

		this.multiple = multiple;
		AlphaLookGeneral(AlphaClickForm);
	}

	/**
	 * Only constructor that turns scrolling on: a scrollerheightI of 1 or more lets
	 * scrollrowmakevisible move the viewport to a matched row.
	 */
	public scKeyBoardForscTableSorter(JPanel AlphaClickForm,JTable table,scTableSorter sorter,
									  boolean numbers,boolean multiple,boolean leftnums,int scrollerheightI) {

		this.scrollerheightI = scrollerheightI;
		this.table = table;
		this.sorter = sorter;
		this.numbers = numbers;
        this.leftnums = leftnums;

		this.multiple = multiple;
		AlphaLookGeneral(AlphaClickForm);
	}
	
	/**
	 * Entry point for every button: records the press, then searches using only the first
	 * character of Check. An empty Check throws StringIndexOutOfBoundsException from charAt.
	 */
	public void DoBottom(String Check) {
        
        int StartLineB = 0;
            
        counter++;

        // In multiple mode the key string is also kept in FormerCheck; for example, pressing S
        // then M leaves "SM" there.
        if (multiple)
            FormerCheck = FormerCheck + Check;
        
        char TargetLetter = Check.charAt(0); 
        
        String BoxFormerCheck = "";
            
        String Compare = "";
        char Compared = ' ';
        boolean checked = false;
        
        // navigate on the column the table sorter
        // currently sorts by
        int TempSpot = sorter.sortedColI;
        
        int Lines = table.getRowCount();
            
        boolean pass = false;
        boolean Found = false;
            
        // The column searched is the one the sorter reports at the moment of the press, so a
        // change of sort column changes which text the keys match against.
        DoBottom(TargetLetter,table,TempSpot);
        
    }
	
	
	/**
	 * Lets outside code start a new search; it does not touch counter, FormerCheck or leftI.
	 */
	public void clearBuffer() {
		buffer = new StringBuffer();
	}
	
	/**
	 * Finds the first row, scanning down from row 0, whose trimmed, upper-cased text in column
	 * TempSpot begins with buffer, and scrolls to that row; if no row matches, nothing moves.
	 * Example in multiple mode: pressing S then M makes buffer "SM", and a cell holding " smith"
	 * matches because it becomes "SMITH".
	 */
	private void DoBottom(char letter,JTable Temp,int TempSpot) {
	  
	   // Without multiple, each press replaces the search, so only single first letters or digits
	   // are ever matched.
	   if (!multiple)
		   buffer = new StringBuffer();
	   buffer.append(letter);
	    
	   // newBuffer refers to the same object as buffer, so the length checks below include the
	   // character just appended.
	   StringBuffer newBuffer = buffer;
	    
	   char Compared = 'Z';
       char Compared2 = 'Z';
       char Compared3 = 'Z';
       char Compared4 = 'Z';
       char Compared5 = 'Z';
       char Compared6 = 'Z';
	   
       int RowHeight = Temp.getRowHeight();
       
       int TableCorrect = TempSpot;

       boolean matchFound = false;
       // Rows are visited in increasing index and the loop stops at the first match, so when
       // several rows share a prefix the earliest one wins.
       for (int i = 0;i < Temp.getRowCount();i++) {
                                                
           // Reads the model value at index i and column TempSpot; a null cell becomes an empty
           // string so it can still be compared.
           Object cellValue = Temp.getModel().getValueAt(i, TempSpot);
           String content_test = cellValue == null ? null : cellValue.toString();
                        
           if (content_test == null)
               content_test = "";
           
           // Trimming and upper-casing make leading spaces and letter case irrelevant, since the
           // key labels are upper-case letters and digits.
           content_test = content_test.trim(); 
           content_test = content_test.toUpperCase();
               
           // Each of the six positions takes the character at that index, or a space when the text
           // is shorter. No key produces a space, so a short cell never matches a longer buffer;
           // for example, "AL" fails against buffer "ALB" at the third position.
           try {
               if (content_test.length() > 0)
                   Compared = content_test.charAt(0);  
               else
                   Compared = (char)32;
           } catch (Exception char1) {
               Compared = (char)32;
           }
           
           try {
        	   if (content_test.length() > 1)
        		   Compared2 = content_test.charAt(1);
        	   else
        		   Compared2 = (char)32;
           } catch (Exception char2) {}


           try {
        	   if (content_test.length() > 2)
        		   Compared3 = content_test.charAt(2); 
        	   else
        		   Compared3 = (char)32;
           } catch (Exception char3) {}


           try {
        	   if (content_test.length() > 3)
        		   Compared4 = content_test.charAt(3); 
        	   else
        		   Compared4 = (char)32;
           } catch (Exception char4) {}


           try {
        	   if (content_test.length() > 4)
        		   Compared5 = content_test.charAt(4); 
        	   else
        		   Compared5 = (char)32;
           } catch (Exception char5) {}
           
           try {
        	   if (content_test.length() > 5)
        		   Compared6 = content_test.charAt(5); 
        	   else
        		   Compared6 = (char)32;
           } catch (Exception char6) {}

           
           // The branch is chosen by buffer length, and each branch compares exactly that many
           // leading characters. Buffer "S" matches any row starting with S, while "SM" needs both
           // characters to match.
           if (newBuffer.length() == 1) {
           
	           try {
	        	   if (Compared == newBuffer.charAt(0)) {
	        			   scrollrowmakevisible(Temp,i);
	                	   break;
	        	   }
	           } catch (Exception charbuffer) {}
           } else if (newBuffer.length() == 2) {
               
	           try {
	        	   if ((Compared == newBuffer.charAt(0)) && (Compared2 == newBuffer.charAt(1))) {
	        		   scrollrowmakevisible(Temp,i);
	                   break;
	        	   }
	           } catch (Exception charbuffer) {}
           } else if (newBuffer.length() == 3) {
               
	           try {
	        	   if ((Compared == newBuffer.charAt(0)) && 
	        			(Compared2 == newBuffer.charAt(1)) &&
	        			(Compared3 == newBuffer.charAt(2))) {
	        		   
                	   scrollrowmakevisible(Temp,i);
	                   break;
	        	   }
	           } catch (Exception charbuffer) {}
           } else if (newBuffer.length() == 4) {
               
  	           try {
	        	   if ((Compared == newBuffer.charAt(0)) && 
		        	   (Compared2 == newBuffer.charAt(1)) &&
		        	   (Compared3 == newBuffer.charAt(2)) &&
		        	   (Compared4 == newBuffer.charAt(3))) {
	        		   
                	   scrollrowmakevisible(Temp,i);    
	                   break;
	        	   }
	           } catch (Exception charbuffer) {}
           } else if (newBuffer.length() == 5) {
               
  	           try {
	        	   if ((Compared == newBuffer.charAt(0)) && 
		        	   (Compared2 == newBuffer.charAt(1)) &&
		        	   (Compared3 == newBuffer.charAt(2)) &&
		        	   (Compared4 == newBuffer.charAt(3)) &&
		        	   (Compared5 == newBuffer.charAt(4))) {
	        		   
                	   scrollrowmakevisible(Temp,i);
	                   break;
	        	   }            
	           } catch (Exception charbuffer) {}
           } else if (newBuffer.length() == 6) {
    	           
  	           try {
	        	   if ((Compared == newBuffer.charAt(0)) && 
		        	   (Compared2 == newBuffer.charAt(1)) &&
		        	   (Compared3 == newBuffer.charAt(2)) &&
		        	   (Compared4 == newBuffer.charAt(3)) &&
		        	   (Compared5 == newBuffer.charAt(4)) &&
		        	   (Compared6 == newBuffer.charAt(5))) {	        		   
                	   scrollrowmakevisible(Temp,i);
	                   break;
	        	   }            
	           } catch (Exception charbuffer) {}
           }
       }
       
       // Once six characters are held, the buffer is replaced after the scan, so the seventh press
       // starts a new one-character search. The check comes after matching, so the sixth character
       // is still used.
       if (newBuffer.length() >= 6) {
    	   System.out.println("resetting the keyboard buffer");
    	   buffer = new StringBuffer();
       }
    }
    
    
    /**
     * Creates one button for each letter and digit plus a red clear key, and connects each one to
     * DoBottom with its own character. The buttons are added to AlphaClick in this order: digits
     * if numbers and leftnums are both true, the clear key if multiple is true, then A to Z. None
     * of them are added to the frame itself.
     */
    private void AlphaLookGeneral(JPanel AlphaClick) {
        
        PAMSKeyButton A = new PAMSKeyButton(" A ",9,Color.black,Color.white,Color.blue,Color.white);
        PAMSKeyButton B = new PAMSKeyButton(" B ",9,Color.black,Color.white,Color.blue,Color.white);
        PAMSKeyButton C = new PAMSKeyButton(" C ",9,Color.black,Color.white,Color.blue,Color.white);
        PAMSKeyButton D = new PAMSKeyButton(" D ",9,Color.black,Color.white,Color.blue,Color.white);
        PAMSKeyButton E = new PAMSKeyButton(" E ",9,Color.black,Color.white,Color.blue,Color.white);
        PAMSKeyButton F = new PAMSKeyButton(" F ",9,Color.black,Color.white,Color.blue,Color.white);
        PAMSKeyButton G = new PAMSKeyButton(" G ",9,Color.black,Color.white,Color.blue,Color.white);
        PAMSKeyButton H = new PAMSKeyButton(" H ",9,Color.black,Color.white,Color.blue,Color.white);
        PAMSKeyButton I = new PAMSKeyButton(" I ",9,Color.black,Color.white,Color.blue,Color.white);
        PAMSKeyButton J = new PAMSKeyButton(" J ",9,Color.black,Color.white,Color.blue,Color.white);
        PAMSKeyButton K = new PAMSKeyButton(" K ",9,Color.black,Color.white,Color.blue,Color.white);
        PAMSKeyButton L = new PAMSKeyButton(" L ",9,Color.black,Color.white,Color.blue,Color.white);
        PAMSKeyButton M = new PAMSKeyButton(" M ",9,Color.black,Color.white,Color.blue,Color.white);
        PAMSKeyButton N = new PAMSKeyButton(" N ",9,Color.black,Color.white,Color.blue,Color.white);
        PAMSKeyButton O = new PAMSKeyButton(" O ",9,Color.black,Color.white,Color.blue,Color.white);
        PAMSKeyButton P = new PAMSKeyButton(" P ",9,Color.black,Color.white,Color.blue,Color.white);
        PAMSKeyButton Q = new PAMSKeyButton(" Q ",9,Color.black,Color.white,Color.blue,Color.white);
        PAMSKeyButton R = new PAMSKeyButton(" R ",9,Color.black,Color.white,Color.blue,Color.white);
        PAMSKeyButton S = new PAMSKeyButton(" S ",9,Color.black,Color.white,Color.blue,Color.white);
        PAMSKeyButton T = new PAMSKeyButton(" T ",9,Color.black,Color.white,Color.blue,Color.white);
        PAMSKeyButton U = new PAMSKeyButton(" U ",9,Color.black,Color.white,Color.blue,Color.white);
        PAMSKeyButton V = new PAMSKeyButton(" V ",9,Color.black,Color.white,Color.blue,Color.white);
        PAMSKeyButton W = new PAMSKeyButton(" W ",9,Color.black,Color.white,Color.blue,Color.white);
        PAMSKeyButton X = new PAMSKeyButton(" X ",9,Color.black,Color.white,Color.blue,Color.white);
        PAMSKeyButton Y = new PAMSKeyButton(" Y ",9,Color.black,Color.white,Color.blue,Color.white);
        PAMSKeyButton Z = new PAMSKeyButton(" Z ",9,Color.black,Color.white,Color.blue,Color.white);
        
        PAMSKeyButton b0 = new PAMSKeyButton(" 0 ",9,Color.black,Color.white,Color.blue,Color.white);
        PAMSKeyButton b1 = new PAMSKeyButton(" 1 ",9,Color.black,Color.white,Color.blue,Color.white);
        PAMSKeyButton b2 = new PAMSKeyButton(" 2 ",9,Color.black,Color.white,Color.blue,Color.white);
        PAMSKeyButton b3 = new PAMSKeyButton(" 3 ",9,Color.black,Color.white,Color.blue,Color.white);
        PAMSKeyButton b4 = new PAMSKeyButton(" 4 ",9,Color.black,Color.white,Color.blue,Color.white);
        PAMSKeyButton b5 = new PAMSKeyButton(" 5 ",9,Color.black,Color.white,Color.blue,Color.white);
        PAMSKeyButton b6 = new PAMSKeyButton(" 6 ",9,Color.black,Color.white,Color.blue,Color.white);
        PAMSKeyButton b7 = new PAMSKeyButton(" 7 ",9,Color.black,Color.white,Color.blue,Color.white);
        PAMSKeyButton b8 = new PAMSKeyButton(" 8 ",9,Color.black,Color.white,Color.blue,Color.white);
        PAMSKeyButton b9 = new PAMSKeyButton(" 9 ",9,Color.black,Color.white,Color.blue,Color.white);

        // The clear key has the same " C " label as the letter C and differs only in its
        // white-on-red colours.
        PAMSKeyButton clr = new PAMSKeyButton(" C ",9,Color.white,Color.red,Color.blue,Color.white); 
       
        // Resets all search state, buffer included, so the next key press starts a new prefix.
        clr.addActionListener( 
            new ActionListener() { 
                public void actionPerformed(ActionEvent ae) { 
                    
                	counter = -1;
                    FormerCheck = "";
                    leftI = 0;
                	buffer = new StringBuffer();
                }
            }
        );
 
		// Digit listeners are attached only when numbers is true; otherwise the digit buttons
		// exist but do nothing when pressed.
		if (numbers) {
                        
	        b0.addActionListener( 
	            new ActionListener() { 
	                public void actionPerformed(ActionEvent ae) {
	                    DoBottom("0");
	                }
	            }
	        );
	        
	        b1.addActionListener( 
	            new ActionListener() { 
	                public void actionPerformed(ActionEvent ae) {
	                    DoBottom("1");
	                }
	            }
	        );
	        
	        b2.addActionListener( 
	            new ActionListener() { 
	                public void actionPerformed(ActionEvent ae) {
	                    DoBottom("2");
	                }
	            }
	        );
	        
	        b3.addActionListener( 
	            new ActionListener() { 
	                public void actionPerformed(ActionEvent ae) {
	                    DoBottom("3");
	                }
	            }
	        );
	        
	        b4.addActionListener( 
	            new ActionListener() { 
	                public void actionPerformed(ActionEvent ae) {
	                    DoBottom("4");
	                }
	            }
	        );
	        
	        b5.addActionListener( 
	            new ActionListener() { 
	                public void actionPerformed(ActionEvent ae) {
	                    DoBottom("5");
	                }
	            }
	        );
	        
	        b6.addActionListener( 
	            new ActionListener() { 
	                public void actionPerformed(ActionEvent ae) {
	                    DoBottom("6");
	                }
	            }
	        );
	        
	        b7.addActionListener( 
	            new ActionListener() { 
	                public void actionPerformed(ActionEvent ae) {
	                    DoBottom("7");
	                }
	            }
	        );
	        
	        b8.addActionListener( 
	            new ActionListener() { 
	                public void actionPerformed(ActionEvent ae) {
	                    DoBottom("8");
	                }
	            }
	        );
	        
	        b9.addActionListener( 
	            new ActionListener() { 
	                public void actionPerformed(ActionEvent ae) {
	                    DoBottom("9");
	                }
	            }
	        );
		}
        
        A.addActionListener(
            new ActionListener() { 
                public void actionPerformed(ActionEvent ae) { 
                    DoBottom("A");
                }
            }
        );

        B.addActionListener( 
            new ActionListener() { 
                public void actionPerformed(ActionEvent ae) {
                    DoBottom("B");
                }
            }
        );

        C.addActionListener( 
            new ActionListener() { 
                public void actionPerformed(ActionEvent ae) {
                    DoBottom("C");
                }
            }
        );

        D.addActionListener( 
            new ActionListener() { 
                public void actionPerformed(ActionEvent ae) {
                    DoBottom("D");
                }
            }
        );

        E.addActionListener( 
            new ActionListener() { 
                public void actionPerformed(ActionEvent ae) {
                    DoBottom("E");
                }
            }
        );

        F.addActionListener( 
            new ActionListener() { 
                public void actionPerformed(ActionEvent ae) {
                    DoBottom("F");
                }
            }
        );
        
        G.addActionListener( 
            new ActionListener() { 
                public void actionPerformed(ActionEvent ae) {
                    DoBottom("G");
                }
            }
        );
        
        H.addActionListener( 
            new ActionListener() { 
                public void actionPerformed(ActionEvent ae) {
                    DoBottom("H");
                }
            }
        );
        
        I.addActionListener( 
                new ActionListener() { 
                    public void actionPerformed(ActionEvent ae) {
                        DoBottom("I");
                    }
                }
            );

        J.addActionListener( 
                new ActionListener() { 
                    public void actionPerformed(ActionEvent ae) {
                        DoBottom("J");
                    }
                }
            );

        K.addActionListener( 
                new ActionListener() { 
                    public void actionPerformed(ActionEvent ae) {
                        DoBottom("K");
                    }
                }
            );
        
        L.addActionListener( 
                new ActionListener() { 
                    public void actionPerformed(ActionEvent ae) {
                        DoBottom("L");
                    }
                }
            );

        M.addActionListener( 
                new ActionListener() { 
                    public void actionPerformed(ActionEvent ae) {
                        DoBottom("M");
                    }
                }
            );

        N.addActionListener( 
                new ActionListener() { 
                    public void actionPerformed(ActionEvent ae) {
                        DoBottom("N");
                    }
                }
            );

        O.addActionListener( 
                new ActionListener() { 
                    public void actionPerformed(ActionEvent ae) {
                        DoBottom("O");
                    }
                }
            );

        P.addActionListener( 
                new ActionListener() { 
                    public void actionPerformed(ActionEvent ae) {
                        DoBottom("P");
                    }
                }
            );

        Q.addActionListener( 
                new ActionListener() { 
                    public void actionPerformed(ActionEvent ae) {
                        DoBottom("Q");
                    }
                }
            );

        R.addActionListener( 
                new ActionListener() { 
                    public void actionPerformed(ActionEvent ae) {
                        DoBottom("R");
                    }
                }
            );
        
        S.addActionListener( 
                new ActionListener() { 
                    public void actionPerformed(ActionEvent ae) {
                        DoBottom("S");
                    }
                }
            );

        T.addActionListener( 
                new ActionListener() { 
                    public void actionPerformed(ActionEvent ae) {
                        DoBottom("T");
                    }
                }
            );

        U.addActionListener( 
                new ActionListener() { 
                    public void actionPerformed(ActionEvent ae) {
                        DoBottom("U");
                    }
                }
            );

        V.addActionListener( 
                new ActionListener() { 
                    public void actionPerformed(ActionEvent ae) {
                        DoBottom("V");
                    }
                }
            );

        W.addActionListener( 
                new ActionListener() { 
                    public void actionPerformed(ActionEvent ae) {
                        DoBottom("W");
                    }
                }
            );
        
        X.addActionListener( 
                new ActionListener() { 
                    public void actionPerformed(ActionEvent ae) {
                        DoBottom("X");
                    }
                }
            );

        Y.addActionListener( 
                new ActionListener() { 
                    public void actionPerformed(ActionEvent ae) {
                        DoBottom("Y");
                    }
                }
            );

        Z.addActionListener( 
                new ActionListener() { 
                    public void actionPerformed(ActionEvent ae) {
                        DoBottom("Z");
                    }
                }
            );
        
        // Digits appear only when both flags are true. With numbers true and leftnums false, the
        // digit buttons get listeners but are not added to the panel here.
        if (numbers && leftnums) {
	        AlphaClick.add(b0);
	        AlphaClick.add(b1);
	        AlphaClick.add(b2);
	        AlphaClick.add(b3);
	        AlphaClick.add(b4);
	        AlphaClick.add(b5);
	        AlphaClick.add(b6);
	        AlphaClick.add(b7);
	        AlphaClick.add(b8);
	        AlphaClick.add(b9);
        }
		
        // Reset controls are added only in prefix mode, because that is the only mode where the
        // buffer carries over between presses.
        if (multiple) {
            
        	// The null check covers only the header listener; the private DoBottom calls methods
        	// on table directly.
        	if (table != null) {
        		// A press on any column header resets counter, FormerCheck and leftI but leaves
        		// buffer as it is, so the typed prefix is restarted only by the clear key or
        		// clearBuffer.
        		table.getTableHeader().addMouseListener(new MouseAdapter() {
        			public void mousePressed(MouseEvent me) {
        				counter = -1;
        				FormerCheck = "";
        				leftI = 0;
        			}
        			
        		});
        	}
        	
        	AlphaClick.add(clr);
        }
        
        // The letters are added last, after any digits and the clear key, so they follow those
        // buttons on the panel.
        AlphaClick.add(A);
        AlphaClick.add(B);
        AlphaClick.add(C);
        AlphaClick.add(D);
        AlphaClick.add(E);
        AlphaClick.add(F);
        AlphaClick.add(G);
        AlphaClick.add(H);
        AlphaClick.add(I);
        AlphaClick.add(J);
        AlphaClick.add(K);
        AlphaClick.add(L);
        AlphaClick.add(M);
        AlphaClick.add(N);
        AlphaClick.add(O);
        AlphaClick.add(P);
        AlphaClick.add(Q);
        AlphaClick.add(R);
        AlphaClick.add(S);
        AlphaClick.add(T);
        AlphaClick.add(U);
        AlphaClick.add(V);
        AlphaClick.add(W);
        AlphaClick.add(X);
        AlphaClick.add(Y);
        AlphaClick.add(Z);
    }
    
    /**
     * Scrolls the table's viewport so that the given row sits at the top. It returns at once when
     * scrollerheightI is below 1, and it prints any exception instead of throwing it.
     */
    void scrollrowmakevisible(JTable intbl,int row) {
    	try {
    		if (scrollerheightI < 1)
    			return;
    		
    		int tblrowsheightI = intbl.getRowHeight();
    		// Number of whole rows the scroll area shows; for example, 400 / 16 gives 25.
    		int rowsperscreenI = scrollerheightI / tblrowsheightI;
    		// The range adjustment runs only for rows past the first screenful; other rows are
    		// scrolled to as given.
    		if (row > rowsperscreenI) {
    								
    			// keep the row within the model's row count
    			if (row < 0) 
    				row = 0;
    			// A row at or past the model's row count is stepped down one at a time until it is
    			// below the count or reaches 1. For example, row 60 with 50 model rows becomes 49.
    			if (row >= intbl.getModel().getRowCount()) {
    				while(--row >= 1) {
    					if (row < intbl.getModel().getRowCount())
    						break;
    				}
    			}
    		}
    			
    		int TableCorrect = sorter.sortedColI;
    		Rectangle cellRect = intbl.getCellRect(row,TableCorrect, true);
    		if (cellRect != null) {
    			// The table's parent is cast to JViewport, so the table must sit directly inside a
    			// scroll pane's viewport; otherwise the ClassCastException is caught below.
    			JViewport vp = (JViewport)intbl.getParent();
    			// The y position is row times row height, so row 30 at 16 pixels puts the view at
    			// 480, with that row at the top edge.
    			vp.setViewPosition(new Point(0,(row * tblrowsheightI)));
    			
    			vp.repaint();
    			vp.revalidate();
    		}
    	} catch (Exception scrollrowvis) {
    		System.out.println("in method 'scrollrowmakevisible', of scKeyBoardForscTableSorter.java, exception scrollrowvis is:  " + scrollrowvis.toString());
    		scrollrowvis.printStackTrace();
    	}
    }
}
