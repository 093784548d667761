/*
 * Builds a constraint network with one integer variable whose domain holds the single value 13847,
 * derives a second variable from it with round, then prints every solution the solver reports,
 * numbered from 1. The constructor only logs and queues run for the Swing event thread, so solving
 * starts after construction has returned.
 */
package pams.autosched;

import javax.swing.SwingUtilities;

import pams.Master;
import pams.jp.ac.kobe_u.cs.cream.IntVariable;
import pams.jp.ac.kobe_u.cs.cream.MyIntDomain;
import pams.jp.ac.kobe_u.cs.cream.MySolver;
import pams.jp.ac.kobe_u.cs.cream.Network;
import pams.jp.ac.kobe_u.cs.cream.Solution;
import pams.jp.ac.kobe_u.cs.cream.Solver;
import pams.sched.scUtility;

//----------------------------------------------------------------------

public class CSPTest 
{
  
  public CSPTest(Master master)
  {
    System.out.println("--------------");
    System.out.println("CSPTest begun.");
    Runnable r = new Runnable()
    {
      public void run()
      {
        CSPTest.this.run();
      }
    };
    SwingUtilities.invokeLater(r);
  }
  
  //--------------------------------------------------
  
  public void run()
  {
    Network net = new Network();
    final int MAX = 1;
    IntVariable[] vars = new IntVariable[MAX];
    MyIntDomain[] doms = new MyIntDomain[MAX];
    for(int i = 0; i < MAX; i++)
    {
      doms[i] = new MyIntDomain();
      vars[i] = new IntVariable(net, doms[i], "var_" + i);
      doms[i].add(13847);
    }
    final IntVariable x = vars[0].round((byte)4);
    x.name = " TRUNC_1";
    
    Solver s = new MySolver(net);
    int counter = 1;
    s.start();

    // Each pass takes the best solution so far, then resume lets the solver search on; the loop
    // ends once waitNext returns false.
    while (s.waitNext()) 
    {
      Solution sol = s.getBestSolution();
      // The post-increment reads counter before adding one, so the first printed label is 1.
      System.out.println(scUtility.truncate("" + counter++, 4) + ": " + sol.toString());
      s.resume();
    }
  }
  
  
  //--------------------------------------------------
  
  
}

//------------------------------------------------------------
