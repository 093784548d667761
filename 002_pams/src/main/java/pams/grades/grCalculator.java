/*
 * Implements a non-modal calculator dialog with the four arithmetic operations, memory, square
 * root, sign change, percent and repeated-constant operations. init places the display and the
 * CalcButtons at fixed positions. Button clicks reach actionPerformed and key releases on the
 * display reach keyReleased, and both pass digits and the separator to append and operators to
 * doOp. append builds the number as display text. doOp parses that text, applies the pending
 * operator mnOp to the register mdReg and writes the result back. The flags mbNewNumber,
 * mbDecimal, mbConstant and mbPercent carry the entry state from call to call, so the effect of
 * each key depends on the keys before it.
 */
package pams.grades;

import PamsCoreLib.misc.PamsColor;

import java.awt.Container;
import java.awt.Font;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * <p>Title: grCalculator</p> * <p>Description: Calculator class for Gradebook</p>
 *
  */
public class grCalculator extends JDialog implements ActionListener,KeyListener {
     // Constants
     private static  String title = "JPAMS Calculator";
     private static  String VERSION = "04.12.08JM";  // Version string for JPAMS Calculator
     private Container rootPane;  // Content pane for the dialog

     // Control declarations
     TextField txtDisp;

    // Operators
    public final int OP_NONE = 0;  // No operator
    /**
     * Operator codes travel in each CalcButton's mnOp to doOp; a button with OP_NONE enters a
     * digit instead.
     */
    public final int OP_ADD = 1;   // "+"
    public final int OP_SUB = 2;   // "-"
    public final int OP_MUL = 3;   // "x"
    public final int OP_DIV = 4;   // "/"
    public final int OP_NEG = 5;   // "+/-"
    public final int OP_SQRT = 6;  // "sqrt(x)"
    public final int OP_EQ = 7;    // "="
    public final int OP_C = 8;     // "C"
    public final int OP_AC = 9;    // "AC"
    public final int OP_MC = 10;   // "MC"
    public final int OP_MR = 11;   // "MR"
    public final int OP_MM = 12;   // "M-"
    public final int OP_MP = 13;   // "M+"
    public final int OP_PCT = 14;  // "%"
    /**
     * DECSEP is -1 so it cannot clash with the digit values 0 to 9 that append also receives.
     */
    public final int DECSEP = -1;  // "."

    /**
     * Set at the end of init and appended by append; it is always "." because Double.toString does
     * not depend on the locale.
     */
    String msDecimal;        // Decimal separator

    // Member variables
    int     mnOp = OP_NONE;             // Pending operator

    /**
     * When true, the next digit replaces the display instead of extending it; every operator sets
     * it, and a leading 0 leaves it true.
     */
    boolean mbNewNumber = true;         // Starting a new number?
    boolean mbDecimal = false;          // Decimal separator already entered?

    /**
     * Running result; doOp combines it with the displayed value using mnOp.
     */
    double  mdReg = 0;                  // Data register
    double  mdMemory = 0;               // Memory register

    /**
     * Set when the same arithmetic operator is pressed twice in a row; = then repeats mdConstant
     * with mnConstantOp, e.g. 5 + + 3 = shows 8.0 and a further = shows 13.0.
     */
    boolean mbConstant = false;         // Working with a constant?
    double  mdConstant = 0;             // Constant register
    int     mnConstantOp = OP_NONE;     // Constant operator

    /**
     * Set by %; a following + or - adds or subtracts the percentage from mdFirst, and any other
     * operator key clears it.
     */
    boolean mbPercent = false;			// Calculating a percentage increase/decrease?
    double  mdFirst = 0;				// First number in a percent calc.



    /**
     * The null layout means every control is placed by setBounds in init, and pack is followed by
     * a fixed setSize so the window fits those coordinates. The dialog becomes visible before the
     * constructor returns. Focus goes to the display because the key listener is attached only
     * there.
     */
    public grCalculator(JFrame parent) {
        super(parent, title + " " + VERSION,false);
        rootPane = this.getContentPane();
        rootPane.setLayout(null);
        rootPane.setBackground(PamsColor.DK_PANEL);
        // init needs rootPane assigned above, since it adds every control to it.
        init();
        this.pack();
        setSize(401,205);
        setResizable(false);
        setVisible(true);
        txtDisp.requestFocus();
        transferFocus();
    }
     /**
      * init
      */
     public void init() {
         this.setFont(new Font("Helvetica", Font.PLAIN, 14));

         // Display TextField
         txtDisp = new TextField("0",80);
         // Read-only, so typed keys do not edit the text directly; keyReleased interprets them
         // instead.
         txtDisp.setEditable(false);
         txtDisp.setFont(new Font("helvetica", Font.PLAIN, 20));
         txtDisp.addKeyListener(this);
         rootPane.add(txtDisp);
         txtDisp.setBounds(64,8,268,31);

         // Digits
         CalcButton btn0 = new CalcButton("0",OP_NONE,0);
         rootPane.add(btn0);
         // The 0 key is two cells wide; the other digits sit in a three-column grid at x 64, 120
         // and 176.
         btn0.setBounds(64,144,96,24);
         btn0.addActionListener(this);

         CalcButton btn1 = new CalcButton("1",OP_NONE,1);
         rootPane.add(btn1);
         btn1.setBounds(64,112,40,24);
         btn1.addActionListener(this);

         CalcButton btn2 = new CalcButton("2",OP_NONE,2);
         rootPane.add(btn2);
         btn2.setBounds(120,112,40,24);
         btn2.addActionListener(this);

         CalcButton btn3 = new CalcButton("3",OP_NONE,3);
         rootPane.add(btn3);
         btn3.setBounds(176,112,40,24);
         btn3.addActionListener(this);

         CalcButton btn4 = new CalcButton("4",OP_NONE,4);
         rootPane.add(btn4);
         btn4.setBounds(64,80,40,24);
         btn4.addActionListener(this);

         CalcButton btn5 = new CalcButton("5",OP_NONE,5);
         rootPane.add(btn5);
         btn5.setBounds(120,80,40,24);
         btn5.addActionListener(this);

         CalcButton btn6 = new CalcButton("6",OP_NONE,6);
         rootPane.add(btn6);
         btn6.setBounds(176,80,40,24);
         btn6.addActionListener(this);

         CalcButton btn7 = new CalcButton("7",OP_NONE,7);
         rootPane.add(btn7);
         btn7.setBounds(64,48,40,24);
         btn7.addActionListener(this);

         CalcButton btn8 = new CalcButton("8",OP_NONE,8);
         rootPane.add(btn8);
         btn8.setBounds(120,48,40,24);
         btn8.addActionListener(this);

         CalcButton btn9 = new CalcButton("9",OP_NONE,9);
         rootPane.add(btn9);
         btn9.setBounds(176,48,40,24);
         btn9.addActionListener(this);

         // Decimal separator
         CalcButton btnDecSep = new CalcButton(".",OP_NONE,DECSEP);
         rootPane.add(btnDecSep);
         btnDecSep.setBounds(176,144,40,24);
         btnDecSep.addActionListener(this);

         // Operator keys
         CalcButton btnNeg = new CalcButton("+/-", OP_NEG, 0);
         rootPane.add(btnNeg);
         btnNeg.setBounds(8, 48, 40, 24);
         btnNeg.addActionListener(this);

         CalcButton btnSqrt = new CalcButton("Sqrt", OP_SQRT, 0);
         rootPane.add(btnSqrt);
         btnSqrt.setBounds(8, 80, 40, 24);
         btnSqrt.addActionListener(this);

         CalcButton btnPlus = new CalcButton("+", OP_ADD, 0);
         rootPane.add(btnPlus);
         btnPlus.setBounds(232, 112, 40, 56);
         btnPlus.addActionListener(this);

         CalcButton btnMinus = new CalcButton("-", OP_SUB, 0);
         rootPane.add(btnMinus);
         btnMinus.setBounds(288, 112, 40, 24);
         btnMinus.addActionListener(this);

         CalcButton btnTimes = new CalcButton("x", OP_MUL, 0);
         rootPane.add(btnTimes);
         btnTimes.setBounds(232, 80, 40, 24);
         btnTimes.addActionListener(this);

         CalcButton btnDiv = new CalcButton("/", OP_DIV, 0);
         rootPane.add(btnDiv);
         btnDiv.setBounds(288, 80, 40, 24);
         btnDiv.addActionListener(this);

         CalcButton btnEqual = new CalcButton("=", OP_EQ, 0);
         rootPane.add(btnEqual);
         btnEqual.setBounds(288, 144, 40, 24);
         btnEqual.addActionListener(this);

         CalcButton btnClear = new CalcButton("C", OP_C, 0);
         rootPane.add(btnClear);
         btnClear.setBounds(8, 112, 40, 24);
         btnClear.addActionListener(this);

         CalcButton btnAllClear = new CalcButton("AC", OP_AC, 0);
         rootPane.add(btnAllClear);
         btnAllClear.setBounds(8, 144, 40, 24);
         btnAllClear.addActionListener(this);

         CalcButton btnMemoryClear = new CalcButton("MC", OP_MC, 0);
         rootPane.add(btnMemoryClear);
         btnMemoryClear.setBounds(344, 48, 40, 24);
         btnMemoryClear.addActionListener(this);

         CalcButton btnMemoryRecall = new CalcButton("MR", OP_MR, 0);
         rootPane.add(btnMemoryRecall);
         btnMemoryRecall.setBounds(344, 80, 40, 24);
         btnMemoryRecall.addActionListener(this);

         CalcButton btnMemoryMinus = new CalcButton("M-", OP_MM, 0);
         rootPane.add(btnMemoryMinus);
         btnMemoryMinus.setBounds(344, 112, 40, 24);
         btnMemoryMinus.addActionListener(this);

         CalcButton btnMemoryPlus = new CalcButton("M+", OP_MP, 0);
         rootPane.add(btnMemoryPlus);
         btnMemoryPlus.setBounds(344, 144, 40, 24);
         btnMemoryPlus.addActionListener(this);

		 CalcButton btnPercent = new CalcButton("%", OP_PCT, 0);
		 rootPane.add(btnPercent);
		 btnPercent.setBounds(232, 48, 40, 24);
		 btnPercent.addActionListener(this);

         validate();

         // Take the decimal separator from the string form of 0.1
         String sOneTenth = new Double(0.1).toString();
         // Double.toString(0.1) gives "0.1", so the last two characters are ".1" and the first of
         // those is the separator.
         msDecimal = sOneTenth.substring(sOneTenth.length() - 2).substring(0, 1);
    }

    public void keyPressed(KeyEvent ke) {
    }

    /**
     * Escape clears everything, Delete clears the entry and Enter is equals. The keypad decimal
     * key enters the separator, and digits and + - * / % = are matched by character. Any other key
     * does nothing.
     */
    public void keyReleased(KeyEvent ke) {
        int key = ke.getKeyCode();
        if (key == KeyEvent.VK_ESCAPE)
            doOp(OP_AC);
        else if (key == KeyEvent.VK_DELETE)
            doOp(OP_C);
        else if (key == KeyEvent.VK_ENTER)
            doOp(OP_EQ);
        else if (key ==  KeyEvent.VK_DECIMAL)
            append(DECSEP);
        else switch (ke.getKeyChar()) {
            case '0':
                append(0);
                break;
            case '1':
                append(1);
                break;
            case '2':
                append(2);
                break;
            case '3':
                append(3);
                break;
            case '4':
                append(4);
                break;
            case '5':
                append(5);
                break;
            case '6':
                append(6);
                break;
            case '7':
                append(7);
                break;
            case '8':
                append(8);
                break;
            case '9':
                append(9);
                break;
            case '+':
                doOp(OP_ADD);
                break;
            case '-':
                doOp(OP_SUB);
                break;
            case '*':
                doOp(OP_MUL);
                break;
            case '/':
                doOp(OP_DIV);
                break;
            case '%':
                doOp(OP_PCT);
                break;
            case '=':
                doOp(OP_EQ);
                break;
        }
    }

    public void keyTyped(KeyEvent ke) {
    }

    /**
     * actionPerformed
     * Handles button clicks
     * @param e ActionEvent
     */
    public void actionPerformed(ActionEvent e) {
        // Only CalcButtons register this listener in init, so the cast holds; an OP_NONE button
        // carries a digit or DECSEP in mnValue.
        CalcButton btn = (CalcButton)e.getSource();
        if (btn.mnOp == OP_NONE)
            append(btn.mnValue);
        else
            doOp(btn.mnOp);
    }

    /**
     * Adds one digit (0-9) or the separator (DECSEP) to the number being typed. Example: from a
     * fresh start '.' sets "0" and then "0.", and 5 gives "0.5". A fresh 0 shows "0" and keeps
     * mbNewNumber true, so 0 then 7 shows "7" rather than "07".
     */
    public void append(int nValue) {
        String sDigit;
        if (nValue == DECSEP) { // Decimal separator
            if (mbDecimal)      // Already entered?
                return;
            if (mbNewNumber) {  // Prepend with zeros (to avoid leading '.' and '.'-only numbers)
                txtDisp.setText("0");
                mbNewNumber = false;
            }
            mbDecimal = true;
            sDigit = msDecimal;
        }
        else
            sDigit = new Integer(nValue).toString();

        if (mbNewNumber) {
            txtDisp.setText(sDigit);
            if (nValue != 0)
                mbNewNumber = false;
        }
        else
            txtDisp.setText(txtDisp.getText() + sDigit);

        this.repaint();
        // Returns focus to the display after a button click so keyboard input keeps reaching
        // keyReleased.
        txtDisp.requestFocus();
    }

    /**
     * Runs in three passes. The first folds the display into mdReg for arithmetic, =, M+, M- and
     * %. The second finishes a pending percent on + or -. The last handles keys that act on the
     * display or memory. Example: 2 + 3 = sets mdReg to 2 and mnOp to ADD at +, then adds 3 at =
     * and shows 5.0.
     */
    public void doOp(int nNewOp) {
        double dDisp;
        // Get the number displayed
        dDisp = new Double(txtDisp.getText()).doubleValue();
        
		// Don't "carry over" a percent calc. from above into a different calculation below.
		if ((mbPercent)&&(nNewOp != OP_ADD)&&(nNewOp != OP_SUB)) {
			mbPercent = false;
		}

        // Something needs to be done
        if (mbPercent == false) {
            switch (nNewOp) {
			   case OP_ADD:
			   case OP_SUB:
			   case OP_MUL:
			   case OP_DIV:
                   // If mbNewNumber is still true, no digits followed the last operator, so a
                   // repeated operator arms constant mode once; any other case disarms it.
                   if (mbNewNumber) {
                       if ((nNewOp == mnOp) && (mbConstant == false)) {
                           mbConstant = true;
                           mdConstant = dDisp;
                           mnConstantOp = nNewOp;
                       }
                       else
                           mbConstant = false;
                   }
                   else
                       mbConstant = false;
                   // Fall through: all of these update the register
               case OP_EQ:
               case OP_MM:
               case OP_MP:
               case OP_PCT:
                   // Without a new number only =, M+, M- and % recompute, so pressing + twice does
                   // not add the display to itself.
                   if (mbNewNumber == false || isEqOp(nNewOp)) {// Constant operation?
                       if (mbConstant) {
                           mdReg = mdConstant;
                           mnOp = mnConstantOp;
                       }
					   // Percent calculation?
					   // add/subtract 20% === x * 1.20 / x * .80
					   mbPercent = (nNewOp == OP_PCT) ? true : false;
					   if (mbPercent) {
						   // mdFirst keeps the register as it was before the percent is applied,
						   // as the base for a following + or -.
						   mdFirst = mdReg;
					   }
                       // The pending operator is applied here, not the new one. NONE and the
                       // equals-like codes leave nothing pending, so the display simply becomes
                       // the register.
                       switch (mnOp) {
                           case OP_NONE:
                           case OP_EQ:
                           case OP_MM:
                           case OP_MP:
						   case OP_PCT:
                               mdReg = dDisp;
                               break;
                           case OP_ADD:
                               mdReg += dDisp;
                               break;
                           case OP_SUB:
                               mdReg -= dDisp;
                               break;
                           case OP_MUL:
                               mdReg *= dDisp;
                               break;
                           case OP_DIV:
                               // Division by zero follows double rules and gives Infinity or NaN,
                               // which Double.toString shows and new Double parses back.
                               mdReg /= dDisp;
                               break;
                       }
					   // calculating a percentage?
					   if (mbPercent) {
                           // Example: 200 x 10 % computes 2000 / 100 and shows 20.0.
                           mdReg /= 100;
					   }
                       txtDisp.setText(new Double(mdReg).toString());
                   }
                   // The new key becomes the pending operator, and the next digit starts a fresh
                   // number.
                   mnOp = nNewOp;
                   mbNewNumber = true;
                   mbDecimal = false;
                   break;
            }
        }
		// Completes a percent change with mdFirst as the base: after 200 x 10 % shows 20.0, +
		// shows 220.0 and - shows 180.0.
		if ((mbPercent)&&(nNewOp == OP_ADD||nNewOp == OP_SUB)) {
            switch (nNewOp) {
			   case OP_ADD:
				   mdReg = mdFirst + mdReg;
                   txtDisp.setText(new Double(mdReg).toString());
				   mbPercent = false;
				   break;
			   case OP_SUB:
				   mdReg = mdFirst - mdReg;
                   txtDisp.setText(new Double(mdReg).toString());
				   mbPercent = false;
				   break;
			 }
		 }
        // Runs after the register pass, so M+ and M- use the freshly computed mdReg; e.g. 2 + 3 M+
        // puts 5 in memory.
        switch (nNewOp) {
            case OP_NEG:
                dDisp = -dDisp;
                String sDisp = txtDisp.getText();
                // The sign is toggled on the text, so a number still being typed keeps its form
                // and further digits append to it. The register changes only when no arithmetic is
                // pending; otherwise the negated display becomes the operand at the next operator.
                txtDisp.setText(sDisp.startsWith("-") ? sDisp.substring(1) : "-" + sDisp);
                if (isEqOp(mnOp))
                    mdReg = dDisp;
                break;
            case OP_SQRT:
                // A negative display gives NaN from Math.sqrt.
                dDisp = Math.sqrt(dDisp);
                txtDisp.setText(new Double(dDisp).toString());
                if (isEqOp(mnOp))
                    mdReg = dDisp;
                mbNewNumber = true;
                mbDecimal = false;
                break;
            case OP_C:
                // C clears only the entry; a pending operator and mdReg stay unless the last
                // operator was equals-like.
                dDisp = 0;
                txtDisp.setText("0");
                if (isEqOp(mnOp))
                    mdReg = dDisp;
                mbNewNumber = true;
                mbDecimal = false;
                break;
            case OP_AC:
                txtDisp.setText("0");
                // AC also drops the pending operator, the register and constant mode; memory is
                // kept.
                mnOp = OP_NONE;
                mbNewNumber = true;
                mbDecimal = false;
                mdReg = 0;
                mbConstant = false;
                break;
            case OP_MC:
                mdMemory = 0;
                break;
            case OP_MR:
                // The recalled value replaces the display as a finished number.
                dDisp = mdMemory;
                txtDisp.setText(new Double(dDisp).toString());
                if (isEqOp(mnOp))
                    mdReg = dDisp;
                mbNewNumber = true;
                mbDecimal = false;
                break;
            case OP_MM:
                // Memory changes by the register, not the raw display; the first pass has already
                // updated the register.
                mdMemory -= mdReg;
                break;
            case OP_MP:
                mdMemory += mdReg;
                break;
            default:
                break;
        }
        txtDisp.requestFocus();
    }

    /**
     * Codes that end a calculation. After them no arithmetic is pending, so the display value may
     * overwrite mdReg directly.
     */
    private boolean isEqOp(int nOp) {
        return ((nOp == OP_EQ) || (nOp == OP_MM) || (nOp == OP_MP)|| (nOp == OP_PCT)) ? true : false;
    }

    /**
     * Returns one row naming a bgcolor parameter with its format and description.
     */
    public String[][] getParameterInfo() {
        String[][] pinfo =
            {
                        {"bgcolor","#RRGGBB","Background color"},
            };
        return pinfo;
    }
}
