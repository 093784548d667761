package pams.grades;

import java.awt.Button;

/**
 * A calculator key of grCalculator: its label, the operator it stands for (OP_NONE for a digit or
 * the decimal key) and, for digit keys, the digit (or DECSEP).
 */
class CalcButton extends Button
{
	int mnOp;
	int mnValue;

	CalcButton(String label, int op, int value)
	{
		super(label);
		mnOp = op;
		// mnValue matters for digit keys; for operators, mnOp is what counts.
		mnValue = value;
	}
}
