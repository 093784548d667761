/*
 * Entry point schedule() gathers every active, changeable request with its fitting sections and
 * its term count, and builds one solver variable per request. It forbids slots already held,
 * overlaps between requests in every term they run, and a sequenced course starting too soon after
 * its partner. It takes the first solution and turns each slot back into a concrete section,
 * preferring the lock code of a placed lock partner and then the lighter load. schedLeftOver() is
 * a greedy follow-up pass for requests still blank. Both write the chosen section into the request
 * record and bump the section's counts in the master schedule through assign().
 */
package pams.autosched;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import pams.jp.ac.kobe_u.cs.cream.DefaultSolver;
import pams.jp.ac.kobe_u.cs.cream.IntVariable;
import pams.jp.ac.kobe_u.cs.cream.MyIntDomain;
import pams.jp.ac.kobe_u.cs.cream.Network;
import pams.jp.ac.kobe_u.cs.cream.Solution;
import pams.jp.ac.kobe_u.cs.cream.Solver;
import pams.sched.scUtility;

/**
 * Places one student's course requests into sections of the master schedule. The year is a grid
 * of slots, term * 1000 + period; a course that runs several terms holds its period in each of
 * them. Each request is a variable whose values are the first slots of the open sections
 * of its course; no two requests (nor the student's manually scheduled sections) may share a
 * slot, and a course that follows another in a sequence starts after it ends. The constraint
 * network is solved with the Cream solver; the least loaded section at each chosen slot is taken.
 */
public class ScheduleSolver
{
  /** The slot distance of one term (more than twice the highest class period). */
  static final int TERM = 1000;

  /**
   * Only static methods are used; no instances are made.
   */
  private ScheduleSolver()
  {
  }

  /** How many terms the request's course runs in a year of numSems terms. */
  static int terms(SchedprdRecord rec, Courses courses, int numSems)
  {
    // Uses the record's own course if attached, otherwise looks it up by course and grade; with no
    // course found the length stays 1.
    CourseRecord crs = rec.crsRec != null ? rec.crsRec : courses.getCourse(rec.cor, rec.grade);
    int len = 1;
    if (crs != null)
    {
      String sems = crs.semesters == null ? "" : crs.semesters.trim();
      if (sems.length() == 0)
      {
        sems = CourseRecord.guessSemesterLength(crs);
      }
      len = scUtility.parseInt(sems);
    }
    if (len < 1)
    {
      len = 1;
    }
    // Example: a 4-term course with numSems 2 becomes 2, a half-year request then halves it to 1;
    // an odd 3 with halfyear halves to 1 by integer division.
    if (numSems == 2 && len > 2)
    {
      len = 2;
    }
    if (scUtility.parseInt(rec.halfyear) > 0 && len > 1)
    {
      len = len / 2;
    }
    return Math.min(len, numSems);
  }

  /** The first slot of a section, or -1 when it does not fit a course of len terms. */
  static int slot(MasterScheduleRecord m, int len, int numPeriods, int numSems)
  {
    int pd = scUtility.parseInt(m.period);
    // Example with numSems 4: _gp 3 and len 2 ends in term 4 and passes, giving 3000 + period; _gp
    // 4 and len 2 would end in term 5 and gives -1.
    if (m._gp < 1 || m._gp + len - 1 > numSems || pd < 1 || pd > numPeriods)
    {
      return -1;
    }
    return m._gp * TERM + pd;
  }

  /** The slots the student's sections already hold (manual items and requests with a section). */
  private static Set heldSlots(Schedule sched, Courses courses, int numPeriods, int numSems, boolean withRequests)
  {
    // Each placed record adds one slot per term it runs, all at the same period, e.g. term 2
    // period 3 over 2 terms adds 2003 and 3003.
    Set held = new HashSet();
    Vector recs = new Vector();
    for (int i = 0; i < sched.getManualSize(); i++)
    {
      recs.add(sched.getManualItem(i));
    }
    if (withRequests)
    {
      for (int i = 0; i < sched.requestSize(); i++)
      {
        recs.add(sched.getRequest(i));
      }
    }
    for (int i = 0; i < recs.size(); i++)
    {
      SchedprdRecord r = (SchedprdRecord) recs.get(i);
      int gp = scUtility.parseInt(r.grdprd);
      int pd = scUtility.parseInt(r.clsprd);
      // Records without a section are skipped, which is why schedule() blanks its own requests
      // before calling this, so only manual items and untouched requests count as held.
      if (r.sec.trim().length() == 0 || gp < 1 || pd < 1)
      {
        continue;
      }
      int len = terms(r, courses, numSems);
      for (int a = 0; a < len; a++)
      {
        held.add(Integer.valueOf((gp + a) * TERM + pd));
      }
    }
    return held;
  }

  /** Puts the request in the section and counts the student in each term it runs. */
  private static void assign(SchedprdRecord rec, MasterScheduleRecord m, MasterSchedule mast, int len)
  {
    rec.sec = m.section;
    rec.grdprd = String.valueOf(m._gp);
    rec.clsprd = m.period;
    rec.tea = m.teacher;
    rec.clsrm = m.room;
    rec.staffnum = m.staffnum;
    int half = scUtility.parseInt(rec.halfyear);
    for (int a = 0; a < len; a++)
    {
      // Counts the student once per term, from the first term onward, passing the half-year value
      // along.
      mast.incrementCount(m._hashCode, m.section, m._gp + a, 1, half);
    }
  }

  /** The number of students already in the section in its first term. */
  private static int load(MasterScheduleRecord m)
  {
    // Only terms 1 to 4 have counts; any other term returns MAX_VALUE, so such a section loses
    // every load comparison.
    switch (m._gp)
    {
      case 1: return m.gp1;
      case 2: return m.gp2;
      case 3: return m.gp3;
      case 4: return m.gp4;
      default: return Integer.MAX_VALUE;
    }
  }

  /**
   * Schedules the student's requests; true when every request got a section. Requests that can
   * not be placed keep a blank section.
   * @param byTeam only sections of the student's team (or of no team)
   */
  public static boolean schedule(StuRecord stu, MasterSchedule mast, Courses courses, Schedule sched, Switches switches,
                                 boolean byTeam, Main main, int numPeriods, int numSems)
  {
    if (numPeriods < 1)
    {
      numPeriods = 8;
    }
    if (numSems < 1)
    {
      numSems = 2;
    }
    Vector recs = new Vector();
    Vector cands = new Vector();
    Vector lens = new Vector();
    boolean complete = true;
    for (int i = 0; i < sched.requestSize(); i++)
    {
      SchedprdRecord rec = sched.getRequest(i);
      // Locked or inactive requests keep whatever section they have and are counted among held
      // slots later.
      if (!rec._mutable || !rec._isActive)
      {
        continue;
      }
      // Blanking first makes a request that cannot be placed end up blank and keeps it out of
      // heldSlots.
      rec.sec = "";
      int len = terms(rec, courses, numSems);
      ResourceSet rs = mast.getSections2(rec, stu.grade, -1, true, byTeam ? stu.team : null,
                                         scUtility.parseInt(rec.halfyear), "");
      Vector c = new Vector();
      for (int k = 0; k < rs.size(); k++)
      {
        if (slot(rs.get(k), len, numPeriods, numSems) > 0)
        {
          c.add(rs.get(k));
        }
      }
      // A request with no fitting section marks the result incomplete but does not stop the
      // others.
      if (c.isEmpty())
      {
        complete = false;
        continue;
      }
      recs.add(rec);
      cands.add(c);
      lens.add(Integer.valueOf(len));
    }
    if (recs.isEmpty())
    {
      // False here means some request was dropped for lack of sections; true means there was
      // nothing to schedule.
      return complete;
    }

    Set held = heldSlots(sched, courses, numPeriods, numSems, true);
    Network net = new Network();
    IntVariable[] x = new IntVariable[recs.size()];
    for (int i = 0; i < x.length; i++)
    {
      // Several sections at the same slot give one domain value; the concrete section is chosen
      // after solving.
      MyIntDomain dom = new MyIntDomain();
      Vector c = (Vector) cands.get(i);
      int len = ((Integer) lens.get(i)).intValue();
      Set seen = new HashSet();
      for (int k = 0; k < c.size(); k++)
      {
        Integer s = Integer.valueOf(slot((MasterScheduleRecord) c.get(k), len, numPeriods, numSems));
        if (seen.add(s))
        {
          dom.add(s.intValue());
        }
      }
      x[i] = new IntVariable(net, dom, ((SchedprdRecord) recs.get(i)).cor);
    }
    for (int i = 0; i < x.length; i++)
    {
      int li = ((Integer) lens.get(i)).intValue();
      SchedprdRecord ri = (SchedprdRecord) recs.get(i);
      // slots held already
      Object[] h = held.toArray();
      // Term a of request i sits at x[i] + a*TERM, so it must avoid h - a*TERM; held 2003 with len
      // 2 forbids 2003 and 1003.
      for (int a = 0; a < li; a++)
      {
        for (int k = 0; k < h.length; k++)
        {
          x[i].notEquals(((Integer) h[k]).intValue() - a * TERM);
        }
      }
      for (int j = i + 1; j < x.length; j++)
      {
        int lj = ((Integer) lens.get(j)).intValue();
        for (int a = 0; a < li; a++)
        {
          for (int b = 0; b < lj; b++)
          {
            // Term a of i and term b of j clash when x[i] + (a-b)*TERM equals x[j]; a == b reduces
            // to the two first slots being equal.
            if (a == b)
            {
              x[i].notEquals(x[j]);
            }
            else
            {
              x[i].add((a - b) * TERM).notEquals(x[j]);
            }
          }
        }
      }
      // a course in sequence after another starts once the other has ended
      if (ri._seqPartner != null && recs.contains(ri._seqPartner))
      {
        int j = recs.indexOf(ri._seqPartner);
        int lj = ((Integer) lens.get(j)).intValue();
        // Requires x[i] - x[j] >= lj*TERM - 97; a one-term partner at 1003 needs x[i] >= 1906, so
        // a term-2 slot passes and no term-1 slot does.
        x[i].subtract(x[j]).ge(lj * TERM - 97);
      }
    }
    Solver solver = new DefaultSolver(net);
    solver.start();
    // Only the first solution is used; with none, every request gathered above stays blank and
    // false is returned.
    if (!solver.waitNext())
    {
      solver.stop();
      return false;
    }
    Solution sol = solver.getSolution();
    solver.stop();
    for (int i = 0; i < x.length; i++)
    {
      int s = sol.getIntValue(x[i]);
      int len = ((Integer) lens.get(i)).intValue();
      SchedprdRecord rec = (SchedprdRecord) recs.get(i);
      Vector c = (Vector) cands.get(i);
      MasterScheduleRecord best = null;
      boolean bestOk = false;
      // The first section at the slot is always taken, so best is never null; a later one replaces
      // it only when its lock matches and either the current best's lock did not or its load is
      // lower. Ties keep the earlier section.
      for (int k = 0; k < c.size(); k++)
      {
        MasterScheduleRecord m = (MasterScheduleRecord) c.get(k);
        if (slot(m, len, numPeriods, numSems) != s)
        {
          continue;
        }
        // a locked partner already placed wants the same lock code
        boolean lockOk = rec._lockPartner == null || rec._lockPartner.sec.trim().length() == 0
            || lockOf(mast, rec._lockPartner.sec).equals(m.locks == null ? "" : m.locks.trim());
        if (best == null || (lockOk && (!bestOk || load(m) < load(best))))
        {
          best = m;
          bestOk = lockOk;
        }
      }
      assign(rec, best, mast, len);
    }
    return complete;
  }

  private static String lockOf(MasterSchedule mast, String section)
  {
    // Blank when the partner's section is not found or has no lock code.
    MasterScheduleRecord m = mast.getSections(section.trim());
    return m == null || m.locks == null ? "" : m.locks.trim();
  }

  /**
   * Gives each request still without a section the least loaded open section of its course
   * whose slots the student has free.
   */
  public static void schedLeftOver(Courses courses, MasterSchedule mast, StuRecord stu, Schedule sched, Main main)
  {
    int numPeriods = main.numPeriods_ > 0 ? main.numPeriods_ : 8;
    int numSems = main.numSems_ > 0 ? main.numSems_ : 2;
    for (int i = 0; i < sched.requestSize(); i++)
    {
      SchedprdRecord rec = sched.getRequest(i);
      if (!rec._mutable || !rec._isActive || rec.sec.trim().length() > 0)
      {
        continue;
      }
      // Recomputed for each request so sections assigned earlier in this same loop count as held.
      Set held = heldSlots(sched, courses, numPeriods, numSems, true);
      int len = terms(rec, courses, numSems);
      // No team filter here, unlike schedule() with byTeam.
      ResourceSet rs = mast.getSections2(rec, stu.grade, -1, true, null, scUtility.parseInt(rec.halfyear), "");
      MasterScheduleRecord best = null;
      for (int k = 0; k < rs.size(); k++)
      {
        MasterScheduleRecord m = rs.get(k);
        int s = slot(m, len, numPeriods, numSems);
        if (s < 0)
        {
          continue;
        }
        boolean free = true;
        // Every term the course runs must be free, not just the first.
        for (int a = 0; a < len && free; a++)
        {
          free = !held.contains(Integer.valueOf(s + a * TERM));
        }
        // Least load wins; ties keep the earlier section, and a request with no free section stays
        // blank.
        if (free && (best == null || load(m) < load(best)))
        {
          best = m;
        }
      }
      if (best != null)
      {
        assign(rec, best, mast, len);
      }
    }
  }
}
