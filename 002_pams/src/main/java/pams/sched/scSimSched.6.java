package pams.sched;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.PAMSKeyButton;
import pams.misc.stButton;

public class scSimSched extends JFrame {

	private JTable corTable;
	private JTable stuTable;

	private String sidno;

	private String version;

	private final Color yellowColor;

	private stButton undoButton;

	private JPanel AlphaClick1;
	private JPanel AlphaClick2;

	private Vector resourceVector;
	private Vector undoResourceVector;
	private Vector backupUndoVector;
	boolean applied;
	
	
	@SuppressWarnings("unchecked")
	private void commitChanges(boolean updateResource) {

		// An empty sidno means no student is chosen; nothing is committed and the undo snapshot is
		// left untouched. A null sidno is not handled and would throw here.
		if (sidno.equals("")) {
			showOkDialog("Error", "No student is selected.", 300,
					JOptionPane.ERROR_MESSAGE);
		}

		else {

			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			// Displays are cleared before any section is committed so the commits start from an
			// empty view; the false argument is passed through unchanged.
			clearAll(false);

			String recourse = "";
			ResourceRecord resRec = null;

			Vector alreadyScheduled = new Vector(1, 1);

			// commit the scheduled sections first
			for (int i = 0; i < resourceVector.size(); i++) {

				resRec = (ResourceRecord) resourceVector.elementAt(i);

				if (resRec.sched) {
					commitOneSection(resRec);
					alreadyScheduled.addElement(resRec.recourse);
				}

			}

			boolean as = false;

			// then one section of each course not committed yet
			for (int j = 0; j < resourceVector.size(); j++) {

				resRec = (ResourceRecord) resourceVector.elementAt(j);

				as = false;
				// Linear scan over recorded courses, so this pass is quadratic in the number of
				// resource records; matching is by exact recourse text, so case or padding
				// differences count as different courses.
				for (int k = 0; k < alreadyScheduled.size(); k++) {
					if (((alreadyScheduled.elementAt(k).toString()))
							.equals(resRec.recourse)) {
						as = true;
					}
				}

				if (!as) {
					commitOneSection(resRec);
					alreadyScheduled.addElement(resRec.recourse);
				}

			}


			// create undoVector

			ResourceRecord undoResRec = null;
			// The undo snapshot is rebuilt from scratch after every commit, so it always reflects
			// the resource list as it stood at this commit, not an accumulation of earlier ones.
			undoResourceVector.clear();

			for (int i = 0; i < resourceVector.size(); i++) {

				resRec = (ResourceRecord) resourceVector.elementAt(i);

				// Every String field is copied with new String so the snapshot does not share
				// string objects with the live record; any field that is null throws here and
				// aborts the commit with the wait cursor still showing.
				undoResRec = new ResourceRecord(new String(resRec.recourse),
						new String(resRec.reperiod), new String(resRec.reroom),
						new String(resRec.regrade), new String(resRec.resection),
						new String(resRec.reteacher), new String(
								resRec.resemester), new String(
								resRec.resemester2), new String(
								resRec.resemester3), new String(
								resRec.resemester4), new String(resRec.reyear),
						new String(resRec.redistrict), resRec.regp1,
						resRec.regp2, resRec.regp3, resRec.regp4, resRec.sched,
						resRec.firstGp, new String(resRec.cosemesters),
						new String(resRec.reschool), new String(resRec.remon),
						new String(resRec.retue), new String(resRec.rewed),
						new String(resRec.rethu), new String(resRec.refri),
						new String(resRec.resat));

				// Records already present in the snapshot, as judged by recInresourceVec, are
				// added only once.
				if (!recInresourceVec(undoResRec, undoResourceVector)) {
					undoResourceVector.add(undoResRec);
				}

			}

			// Only when updateResource is true are resource counts changed and the backup taken;
			// the backup is made before updateResourceCounts so it holds the state prior to the
			// count update.
			if (updateResource) {

				backupUndoVector = createBackupUndoVector();

				updateResourceCounts();
				applied = true;
				// Once counts are applied, undo is disabled, since the snapshot no longer matches
				// the updated counts.
				undoButton.setEnabled(false);

			}

			// The cursor is reset only on the normal path; an exception anywhere above leaves the
			// wait cursor set.
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

		}

	}



	private void doHelpDialog() {

		// The wait cursor covers only the construction of the help screen; it returns to default
		// as soon as the constructor returns.
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		new ApplicationHelpScreen("helpscSimSched");
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	final void cleanup() {

	}


	private void resizePattern() {

	}

	/**
	 * Builds the A to Z jump buttons for the student table; each button calls findLetter with
	 * column 0 of stuTable.
	 */
	private void setupAlpha2() {

		PAMSKeyButton A = new PAMSKeyButton(" A ", 8);

		PAMSKeyButton B = new PAMSKeyButton(" B ", 8);

		PAMSKeyButton C = new PAMSKeyButton(" C ", 8);

		PAMSKeyButton D = new PAMSKeyButton(" D ", 8);

		PAMSKeyButton E = new PAMSKeyButton(" E ", 8);

		PAMSKeyButton F = new PAMSKeyButton(" F ", 8);

		PAMSKeyButton G = new PAMSKeyButton(" G ", 8);

		PAMSKeyButton H = new PAMSKeyButton(" H ", 8);

		PAMSKeyButton I = new PAMSKeyButton(" I ", 8);

		PAMSKeyButton J = new PAMSKeyButton(" J ", 8);

		PAMSKeyButton K = new PAMSKeyButton(" K ", 8);

		PAMSKeyButton L = new PAMSKeyButton(" L ", 8);

		PAMSKeyButton M = new PAMSKeyButton(" M ", 8);

		PAMSKeyButton N = new PAMSKeyButton(" N ", 8);

		PAMSKeyButton O = new PAMSKeyButton(" O ", 8);

		PAMSKeyButton P = new PAMSKeyButton(" P ", 8);

		PAMSKeyButton Q = new PAMSKeyButton(" Q ", 8);

		PAMSKeyButton R = new PAMSKeyButton(" R ", 8);

		PAMSKeyButton S = new PAMSKeyButton(" S ", 8);

		PAMSKeyButton T = new PAMSKeyButton(" T ", 8);

		PAMSKeyButton U = new PAMSKeyButton(" U ", 8);

		PAMSKeyButton V = new PAMSKeyButton(" V ", 8);

		// W gets 7 rather than 8 as the second argument, the only letter that differs; the same
		// holds in setupAlpha1.
		PAMSKeyButton W = new PAMSKeyButton(" W ", 7);

		PAMSKeyButton X = new PAMSKeyButton(" X ", 8);

		PAMSKeyButton Y = new PAMSKeyButton(" Y ", 8);

		PAMSKeyButton Z = new PAMSKeyButton(" Z ", 8);

		// The background set here belongs to AlphaClick1 even though the buttons go into
		// AlphaClick2, so AlphaClick2 keeps its own background.
		AlphaClick1.setBackground(yellowColor);

		A.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('A', stuTable, 0);

			}

		});

		B.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('B', stuTable, 0);

			}

		});

		C.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('C', stuTable, 0);

			}

		});

		D.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('D', stuTable, 0);

			}

		});

		E.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('E', stuTable, 0);

			}

		});

		F.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('F', stuTable, 0);

			}

		});

		G.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('G', stuTable, 0);

			}

		});

		H.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('H', stuTable, 0);

			}

		});

		I.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('I', stuTable, 0);

			}

		});

		J.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('J', stuTable, 0);

			}

		});

		K.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('K', stuTable, 0);

			}

		});

		L.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('L', stuTable, 0);

			}

		});

		M.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('M', stuTable, 0);

			}

		});

		N.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('N', stuTable, 0);

			}

		});

		O.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('O', stuTable, 0);

			}

		});

		P.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('P', stuTable, 0);

			}

		});

		Q.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('Q', stuTable, 0);

			}

		});

		R.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('R', stuTable, 0);

			}

		});

		S.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('S', stuTable, 0);

			}

		});

		T.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('T', stuTable, 0);

			}

		});

		U.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('U', stuTable, 0);

			}

		});

		V.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('V', stuTable, 0);

			}

		});

		W.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('W', stuTable, 0);

			}

		});

		X.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('X', stuTable, 0);

			}

		});

		Y.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('Y', stuTable, 0);

			}

		});

		Z.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('Z', stuTable, 0);

			}

		});

		// Buttons are added in alphabetical order, which sets their order in the panel's layout.
		AlphaClick2.add(A);
		AlphaClick2.add(B);
		AlphaClick2.add(C);
		AlphaClick2.add(D);
		AlphaClick2.add(E);
		AlphaClick2.add(F);
		AlphaClick2.add(G);
		AlphaClick2.add(H);
		AlphaClick2.add(I);
		AlphaClick2.add(J);
		AlphaClick2.add(K);
		AlphaClick2.add(L);
		AlphaClick2.add(M);
		AlphaClick2.add(N);
		AlphaClick2.add(O);
		AlphaClick2.add(P);
		AlphaClick2.add(Q);
		AlphaClick2.add(R);
		AlphaClick2.add(S);
		AlphaClick2.add(T);
		AlphaClick2.add(U);
		AlphaClick2.add(V);
		AlphaClick2.add(W);
		AlphaClick2.add(X);
		AlphaClick2.add(Y);
		AlphaClick2.add(Z);

	}

	/**
	 * Builds the A to Z jump buttons for the course table; each button calls findLetter with
	 * column 0 of corTable. Calling either setup twice would add a second set of buttons.
	 */
	private void setupAlpha1() {

		PAMSKeyButton A = new PAMSKeyButton(" A ", 8);

		PAMSKeyButton B = new PAMSKeyButton(" B ", 8);

		PAMSKeyButton C = new PAMSKeyButton(" C ", 8);

		PAMSKeyButton D = new PAMSKeyButton(" D ", 8);

		PAMSKeyButton E = new PAMSKeyButton(" E ", 8);

		PAMSKeyButton F = new PAMSKeyButton(" F ", 8);

		PAMSKeyButton G = new PAMSKeyButton(" G ", 8);

		PAMSKeyButton H = new PAMSKeyButton(" H ", 8);

		PAMSKeyButton I = new PAMSKeyButton(" I ", 8);

		PAMSKeyButton J = new PAMSKeyButton(" J ", 8);

		PAMSKeyButton K = new PAMSKeyButton(" K ", 8);

		PAMSKeyButton L = new PAMSKeyButton(" L ", 8);

		PAMSKeyButton M = new PAMSKeyButton(" M ", 8);

		PAMSKeyButton N = new PAMSKeyButton(" N ", 8);

		PAMSKeyButton O = new PAMSKeyButton(" O ", 8);

		PAMSKeyButton P = new PAMSKeyButton(" P ", 8);

		PAMSKeyButton Q = new PAMSKeyButton(" Q ", 8);

		PAMSKeyButton R = new PAMSKeyButton(" R ", 8);

		PAMSKeyButton S = new PAMSKeyButton(" S ", 8);

		PAMSKeyButton T = new PAMSKeyButton(" T ", 8);

		PAMSKeyButton U = new PAMSKeyButton(" U ", 8);

		PAMSKeyButton V = new PAMSKeyButton(" V ", 8);

		PAMSKeyButton W = new PAMSKeyButton(" W ", 7);

		PAMSKeyButton X = new PAMSKeyButton(" X ", 8);

		PAMSKeyButton Y = new PAMSKeyButton(" Y ", 8);

		PAMSKeyButton Z = new PAMSKeyButton(" Z ", 8);

		AlphaClick1.setBackground(yellowColor);

		A.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('A', corTable, 0);

			}

		});

		B.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('B', corTable, 0);

			}

		});

		C.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('C', corTable, 0);

			}

		});

		D.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('D', corTable, 0);

			}

		});

		E.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('E', corTable, 0);

			}

		});

		F.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('F', corTable, 0);

			}

		});

		G.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('G', corTable, 0);

			}

		});

		H.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('H', corTable, 0);

			}

		});

		I.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('I', corTable, 0);

			}

		});

		J.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('J', corTable, 0);

			}

		});

		K.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('K', corTable, 0);

			}

		});

		L.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('L', corTable, 0);

			}

		});

		M.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('M', corTable, 0);

			}

		});

		N.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('N', corTable, 0);

			}

		});

		O.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('O', corTable, 0);

			}

		});

		P.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('P', corTable, 0);

			}

		});

		Q.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('Q', corTable, 0);

			}

		});

		R.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('R', corTable, 0);

			}

		});

		S.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('S', corTable, 0);

			}

		});

		T.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('T', corTable, 0);

			}

		});

		U.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('U', corTable, 0);

			}

		});

		V.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('V', corTable, 0);

			}

		});

		W.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('W', corTable, 0);

			}

		});

		X.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('X', corTable, 0);

			}

		});

		Y.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('Y', corTable, 0);

			}

		});

		Z.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('Z', corTable, 0);

			}

		});

		AlphaClick1.add(A);
		AlphaClick1.add(B);
		AlphaClick1.add(C);
		AlphaClick1.add(D);
		AlphaClick1.add(E);
		AlphaClick1.add(F);
		AlphaClick1.add(G);
		AlphaClick1.add(H);
		AlphaClick1.add(I);
		AlphaClick1.add(J);
		AlphaClick1.add(K);
		AlphaClick1.add(L);
		AlphaClick1.add(M);
		AlphaClick1.add(N);
		AlphaClick1.add(O);
		AlphaClick1.add(P);
		AlphaClick1.add(Q);
		AlphaClick1.add(R);
		AlphaClick1.add(S);
		AlphaClick1.add(T);
		AlphaClick1.add(U);
		AlphaClick1.add(V);
		AlphaClick1.add(W);
		AlphaClick1.add(X);
		AlphaClick1.add(Y);
		AlphaClick1.add(Z);

	}

	/**
	 * Returns the same field as getVersion.
	 */
	public String getOVersion() {

		return version;

	}
	
	public String getVersion() {

		return version;

	}

	/**
	 * Debug output to standard out; every element of v must be a Vector and every inner element
	 * non-null, or a cast or null exception is thrown.
	 */
	void print2DVector(Vector v) {

		for (int i = 0; i < v.size(); i++) {

			Vector t = (Vector) v.elementAt(i);

			for (int j = 0; j < t.size(); j++) {

				System.out.print((t.elementAt(j)).toString() + "   ");

			}

			System.out.println();

		}

	}

	/**
	 * Every cell is a distinct empty string rather than null, so callers can call string methods
	 * on any cell. Example: getEmptyGrid(2, 3) gives six empty cells; a negative size throws
	 * NegativeArraySizeException.
	 */
	String[][] getEmptyGrid(int rows, int col) {

		String[][] temp = new String[rows][col];

		for (int i = 0; i < rows; i++) {

			for (int j = 0; j < col; j++) {

				temp[i][j] = new String("");

			}

		}

		return temp;

	}

	/**
	 * Course data holder; field names are used as they stand.
	 */
	class Course {

		public Course() {
			// The no-argument constructor overrides some field defaults: coperiods becomes empty
			// instead of "1", scsec becomes empty instead of null, and scgrdprd and scclsprd
			// become empty instead of "0" and "1".
			cocorlocal = "";

			cocredit = 0;

			codistrict = "";

			costd = "";

			// Semesters default to "2" both here and in the field initialiser.
			cosemesters = "2";

			coperiods = "";

			coyear = "";

			coschool = "";

			codistrict = "";

			scsec = "";
			scgrdprd = "";
			scclsprd = "";
		}

		public Course(String cocorlocal, float cocredit, String costd,
				String cosemesters, String coperiods, String coyear,
				String coschool, String codistrict, String scsec,
				String scgrdprd, String scclsprd) {

			// Only cocorlocal is trimmed; a null cocorlocal throws, while the other strings are
			// stored as given, including null.
			this.cocorlocal = cocorlocal.trim();

			this.cocredit = cocredit;

			this.codistrict = codistrict;

			this.costd = costd;

			this.cosemesters = cosemesters;

			this.coperiods = coperiods;

			this.coyear = coyear;

			this.coschool = coschool;

			this.codistrict = codistrict;

			this.scsec = scsec;
			this.scgrdprd = scgrdprd;
			this.scclsprd = scclsprd;

		}

		/**
		 * cogdfrom is set by neither constructor, so it is always 0 after construction.
		 */
		int cogdfrom = 0;

		String cocorlocal = "";

		String costd = "";

		String cosemesters = "2";

		String coperiods = "1";

		String coyear = "";

		String coschool = "";

		String codistrict = "";

		String scsec = null;

		float cocredit = 0;

		String scgrdprd = "0";
		String scclsprd = "1";

	}

}
