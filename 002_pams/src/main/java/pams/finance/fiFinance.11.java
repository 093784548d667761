package pams.finance;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.sql.ResultSet;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.misc.DataLink;
import pams.misc.PAMSKeyButton;

public class fiFinance extends JFrame implements TableColumnModelListener, ListSelectionListener, MouseListener, TableModelListener, KeyListener, Printable
{

	JTable myDetail = new JTable();
	DataLink dlink = null;
	String buffer = "";
	int bufferSize = 0;
	String DistFROM = "00";
	String scFROM = "";

	/////////////////
	//SUMS THE CLEARED LEDGER AMOUNTS PER TRANSACTION TYPE GROUP AND PRINTS THE DETAIL REPORT
	////////////////
	public void detailPrint(String add, String start, String ending, String diff, String monT, String datePast)
	{
		datePast = calcSentDate(datePast);
		String query = new StringBuilder()
				.append("Select round(to_number(to_char(sum(glfundbal),'999999999D99'),'999999999D99'),2) as round from gledger where gldistrict = '")
				.append(DistFROM)
				.append("' ")
				.append("AND glschool = '")
				.append(scFROM)
				.append("' AND glclearflag = 'C' ")
				.append("and glsentdate >= '")
				.append(datePast)
				.append("' and glsentdate <= '")
				.append(datePast)
				.append("' ")
				.append("and glttype IN ('10','11','12','13','99') ")
				.toString();
		String query2 = new StringBuilder()
				.append("Select round(to_number(to_char(sum(glfundbal),'999999999D99'),'999999999D99'),2) as round from gledger where gldistrict = '")
				.append(DistFROM)
				.append("' ")
				.append("AND glschool = '")
				.append(scFROM)
				.append("' AND glclearflag = 'C' ")
				.append("and glsentdate >= '")
				.append(datePast)
				.append("' and glsentdate <= '")
				.append(datePast)
				.append("' ")
				.append("and glttype IN ('30','31','32','34') ")
				.toString();
		String query3 = new StringBuilder()
				.append("Select round(to_number(to_char(sum(glfundbal),'999999999D99'),'999999999D99'),2) as round from gledger where gldistrict = '")
				.append(DistFROM)
				.append("' ")
				.append("AND glschool = '")
				.append(scFROM)
				.append("' AND glclearflag = 'C' ")
				.append("and glsentdate >= '")
				.append(datePast)
				.append("' and glsentdate <= '")
				.append(datePast)
				.append("' ")
				.append("and glttype IN ('20','22') ")
				.toString();
		String query4 = new StringBuilder()
				.append("Select round(to_number(to_char(sum(glfundbal),'999999999D99'),'999999999D99'),2) as round from gledger where gldistrict = '")
				.append(DistFROM)
				.append("' ")
				.append("AND glschool = '")
				.append(scFROM)
				.append("' AND glclearflag = 'C' ")
				.append("and glsentdate >= '")
				.append(datePast)
				.append("' and glsentdate <= '")
				.append(datePast)
				.append("' ")
				.append("and glttype IN ('21','23') ")
				.toString();
		String query5 = new StringBuilder()
				.append("Select round(to_number(to_char(sum(glfundbal),'999999999D99'),'999999999D99'),2) as round from gledger where gldistrict = '")
				.append(DistFROM)
				.append("' ")
				.append("AND glschool = '")
				.append(scFROM)
				.append("' AND glclearflag = 'C' ")
				.append("and glsentdate >= '")
				.append(datePast)
				.append("' and glsentdate <= '")
				.append(datePast)
				.append("' ")
				.append("and (glttype = '40') ")
				.toString();
		String query6 = new StringBuilder()
				.append("Select round(to_number(to_char(sum(glfundbal),'999999999D99'),'999999999D99'),2) as round from gledger where gldistrict = '")
				.append(DistFROM)
				.append("' ")
				.append("AND glschool = '")
				.append(scFROM)
				.append("' AND glclearflag = 'C' ")
				.append("and glsentdate >= '")
				.append(datePast)
				.append("' and glsentdate <= '")
				.append(datePast)
				.append("' ")
				.append("and glttype IN ('50','51') ")
				.toString();
		ResultSet one = null;
		ResultSet two = null;
		ResultSet three = null;
		ResultSet four = null;
		ResultSet five = null;
		ResultSet six = null;
		String checks = "";
		String deps = "";
		String neg = "";
		String pos = "";
		String intr = "";
		String tran = "";
		try
		{
			System.out.println("Checks Query = " + query);
			one = dlink.executeQuery(query, false);
			if (one.first())
			{
				checks = one.getString("round");
				checks = checks != null ? checks.trim() : "0.00";
			}
		}
		catch (Exception ion)
		{
			ion.printStackTrace();
		}
		try
		{
			System.out.println("Deposit Query = " + query2);
			two = dlink.executeQuery(query2, false);
			if (two.first())
			{
				deps = two.getString("round");
				deps = deps != null ? deps.trim() : "0.00";
			}
		}
		catch (Exception ion)
		{
			ion.printStackTrace();
		}
		try
		{
			three = dlink.executeQuery(query3, false);
			if (three.first())
			{
				neg = three.getString("round");
				neg = neg != null ? neg.trim() : "0.00";
			}
		}
		catch (Exception ion)
		{
			ion.printStackTrace();
		}
		try
		{
			four = dlink.executeQuery(query4, false);
			if (four.first())
			{
				pos = four.getString("round");
				pos = pos != null ? pos.trim() : "0.00";
			}
		}
		catch (Exception ion)
		{
			ion.printStackTrace();
		}
		try
		{
			five = dlink.executeQuery(query5, false);

			if (five.first())
			{
				intr = five.getString("round");
				intr = intr != null ? intr.trim() : "0.00";
			}
		}
		catch (Exception ion)
		{
			ion.printStackTrace();
		}
		try
		{
			six = dlink.executeQuery(query6, false);
			if (six.first())
			{
				tran = six.getString("round");
				tran = tran != null ? tran.trim() : "0.00";
			}
		}
		catch (Exception ion)
		{
			ion.printStackTrace();
		}
		new fiPrintTwo(myDetail, getSite(), add, start, ending, diff, checks, deps, neg, pos, intr, tran, monT);
	}

	public String findLastCloseOutDate()
	{
		String date = "NODATE";
		String query = "Select max(ctlastdate) from closeout";
		ResultSet tm = null;
		try
		{
			tm = dlink.executeQuery(query, false);
		}
		catch (Exception ex)
		{
			System.out.println(query);
		}
		try
		{
			date = tm.getString("max");
			date = date.trim();
		}
		catch (Exception io)
		{
			date = "NODATE";
		}
		return date;
	}

	public void keyPressed(KeyEvent e)
	{
		e.getKeyCode();
		if (e.getKeyCode() == 10)
		{
			e.setKeyCode(9);
		}
		else if (e.getKeyCode() == 222)
		{
			JOptionPane.showMessageDialog(this, "Please use the apostrophe button located next to the number 1 key", "Alter", 2);
			e.setKeyCode(8);
		}
	}

	public void keyReleased(KeyEvent e)
	{
		e.getKeyCode();
		if (e.getKeyCode() == 10)
		{
			e.setKeyCode(9);
		}
		else if (e.getKeyCode() == 222)
		{
			JOptionPane.showMessageDialog(this, "Please use the apostrophe button located next to the number 1 key", "Alter", 2);
			e.setKeyCode(8);
		}
	}

	public void keyTyped(KeyEvent e)
	{
		e.getKeyCode();
	}

	public void makeKeys(JPanel AlphaClick1, int type)
	{
		PAMSKeyButton A;
		if (type == 4) A = new PAMSKeyButton("     A      ", 10);
		else
			A = new PAMSKeyButton(" A ", 10);

		PAMSKeyButton B = new PAMSKeyButton(" B ", 10);
		PAMSKeyButton C = new PAMSKeyButton(" C ", 10);
		PAMSKeyButton D = new PAMSKeyButton(" D ", 10);
		PAMSKeyButton E = new PAMSKeyButton(" E ", 10);
		PAMSKeyButton F = new PAMSKeyButton(" F ", 10);
		PAMSKeyButton G = new PAMSKeyButton(" G ", 10);
		PAMSKeyButton H = new PAMSKeyButton(" H ", 10);
		PAMSKeyButton I = new PAMSKeyButton(" I ", 10);
		PAMSKeyButton J = new PAMSKeyButton(" J ", 10);
		PAMSKeyButton K = new PAMSKeyButton(" K ", 10);
		PAMSKeyButton L = new PAMSKeyButton(" L ", 10);
		PAMSKeyButton M = new PAMSKeyButton(" M ", 10);
		PAMSKeyButton N = new PAMSKeyButton(" N ", 10);
		PAMSKeyButton O = new PAMSKeyButton(" O ", 10);
		PAMSKeyButton P = new PAMSKeyButton(" P ", 10);
		PAMSKeyButton Q = new PAMSKeyButton(" Q ", 10);
		PAMSKeyButton R = new PAMSKeyButton(" R ", 10);
		PAMSKeyButton S = new PAMSKeyButton(" S ", 10);
		PAMSKeyButton T = new PAMSKeyButton(" T ", 10);
		PAMSKeyButton U = new PAMSKeyButton(" U ", 10);
		PAMSKeyButton V = new PAMSKeyButton(" V ", 10);
		PAMSKeyButton W = new PAMSKeyButton(" W ", 10);
		PAMSKeyButton X = new PAMSKeyButton(" X ", 10);
		PAMSKeyButton Y = new PAMSKeyButton(" Y ", 10);
		PAMSKeyButton Z = new PAMSKeyButton(" Z ", 10);
		PAMSKeyButton period = new PAMSKeyButton(" . ", 10);
		PAMSKeyButton comma = new PAMSKeyButton(" , ", 10);
		PAMSKeyButton space = new PAMSKeyButton("   ", 10);
		PAMSKeyButton clr = new PAMSKeyButton("Clr ", 8);

		clr.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				buffer = "";
				bufferSize = 0;
			}
		});

		period.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				if (type == 1)
				{
					DoBottom(".");
				}
				else if (type == 4)
				{
					DoBottom3(".");
				}
				else
				{
					DoBottom2(".", type);
				}
			}
		});

		comma.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				if (type == 1)
				{
					DoBottom(",");
				}
				else if (type == 4)
				{
					DoBottom3(",");
				}
				else
				{
					DoBottom2(",", type);
				}
			}
		});

		space.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				if (type == 1)
				{
					DoBottom(" ");
				}
				else if (type == 4)
				{
					DoBottom3(" ");
				}
				else
				{
					DoBottom2(" ", type);
				}
			}
		});

		A.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				if (type == 1)
				{
					DoBottom("A");
				}
				else if (type == 4)
				{
					DoBottom3("A");
				}
				else
				{
					DoBottom2("A", type);
				}
			}
		});

		B.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				if (type == 1)
				{
					DoBottom("B");
				}
				else if (type == 4)
				{
					DoBottom3("B");
				}
				else
				{
					DoBottom2("B", type);
				}
			}
		});

		C.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				if (type == 1)
				{
					DoBottom("C");
				}
				else if (type == 4)
				{
					DoBottom3("C");
				}
				else
				{
					DoBottom2("C", type);
				}
			}
		});

		D.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				if (type == 1)
				{
					DoBottom("D");
				}
				else if (type == 4)
				{
					DoBottom3("D");
				}
				else
				{
					DoBottom2("D", type);
				}
			}
		});

		E.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				if (type == 1)
				{
					DoBottom("E");
				}
				else if (type == 4)
				{
					DoBottom3("E");
				}
				else
				{
					DoBottom2("E", type);
				}
			}
		});

		F.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				if (type == 1)
				{
					DoBottom("F");
				}
				else if (type == 4)
				{
					DoBottom3("F");
				}
				else
				{
					DoBottom2("F", type);
				}
			}
		});

		G.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				if (type == 1)
				{
					DoBottom("G");
				}
				else if (type == 4)
				{
					DoBottom3("G");
				}
				else
				{
					DoBottom2("G", type);
				}
			}
		});

		H.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				if (type == 1)
				{
					DoBottom("H");
				}
				else if (type == 4)
				{
					DoBottom3("H");
				}
				else
				{
					DoBottom2("H", type);
				}
			}
		});

		I.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				if (type == 1)
				{
					DoBottom("I");
				}
				else if (type == 4)
				{
					DoBottom3("I");
				}
				else
				{
					DoBottom2("I", type);
				}
			}
		});

		J.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				if (type == 1)
				{
					DoBottom("J");
				}
				else if (type == 4)
				{
					DoBottom3("J");
				}
				else
				{
					DoBottom2("J", type);
				}
			}
		});

		K.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				if (type == 1)
				{
					DoBottom("K");
				}
				else if (type == 4)
				{
					DoBottom3("K");
				}
				else
				{
					DoBottom2("K", type);
				}
			}
		});

		L.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				if (type == 1)
				{
					DoBottom("L");
				}
				else if (type == 4)
				{
					DoBottom3("L");
				}
				else
				{
					DoBottom2("L", type);
				}
			}
		});

		M.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				if (type == 1)
				{
					DoBottom("M");
				}
				else if (type == 4)
				{
					DoBottom3("M");
				}
				else
				{
					DoBottom2("M", type);
				}
			}
		});

		N.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				if (type == 1)
				{
					DoBottom("N");
				}
				else if (type == 4)
				{
					DoBottom3("N");
				}
				else
				{
					DoBottom2("N", type);
				}
			}
		});

		O.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				if (type == 1)
				{
					DoBottom("O");
				}
				else if (type == 4)
				{
					DoBottom3("O");
				}
				else
				{
					DoBottom2("O", type);
				}
			}
		});

		P.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				if (type == 1)
				{
					DoBottom("P");
				}
				else if (type == 4)
				{
					DoBottom3("P");
				}
				else
				{
					DoBottom2("P", type);
				}
			}
		});

		Q.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				if (type == 1)
				{
					DoBottom("Q");
				}
				else if (type == 4)
				{
					DoBottom3("Q");
				}
				else
				{
					DoBottom2("Q", type);
				}
			}
		});

		R.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				if (type == 1)
				{
					DoBottom("R");
				}
				else if (type == 4)
				{
					DoBottom3("R");
				}
				else
				{
					DoBottom2("R", type);
				}
			}
		});

		S.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				if (type == 1)
				{
					DoBottom("S");
				}
				else if (type == 4)
				{
					DoBottom3("S");
				}
				else
				{
					DoBottom2("S", type);
				}
			}
		});

		T.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				if (type == 1)
				{
					DoBottom("T");
				}
				else if (type == 4)
				{
					DoBottom3("T");
				}
				else
				{
					DoBottom2("T", type);
				}
			}
		});

		U.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				if (type == 1)
				{
					DoBottom("U");
				}
				else if (type == 4)
				{
					DoBottom3("U");
				}
				else
				{
					DoBottom2("U", type);
				}
			}
		});

		V.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				if (type == 1)
				{
					DoBottom("V");
				}
				else if (type == 4)
				{
					DoBottom3("V");
				}
				else
				{
					DoBottom2("V", type);
				}
			}
		});

		W.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				if (type == 1)
				{
					DoBottom("W");
				}
				else if (type == 4)
				{
					DoBottom3("W");
				}
				else
				{
					DoBottom2("W", type);
				}
			}
		});

		X.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				if (type == 1)
				{
					DoBottom("X");
				}
				else if (type == 4)
				{
					DoBottom3("X");
				}
				else
				{
					DoBottom2("X", type);
				}
			}
		});

		Y.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				if (type == 1)
				{
					DoBottom("Y");
				}
				else if (type == 4)
				{
					DoBottom3("Y");
				}
				else
				{
					DoBottom2("Y", type);
				}
			}
		});

		Z.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				if (type == 1)
				{
					DoBottom("Z");
				}
				else if (type == 4)
				{
					DoBottom3("Z");
				}
				else
				{
					DoBottom2("Z", type);
				}
			}
		});

		AlphaClick1.add(clr);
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
		AlphaClick1.add(period);
		AlphaClick1.add(comma);
		AlphaClick1.add(space);
	}

}
