package pams.grades;

import javax.swing.JDialog;

/*
 * Declares the grade-tracking fields and a method that computes the numeric
 * semester and adjusted GPA values.
 */
public class grCurrentGPA extends JDialog
{

    /**
     * The guards below compare exactly true or false here, so isEight takes precedence over
     * sched4x4 when both are set.
     */
    private boolean isEight;   // eight grading periods
    private boolean noGPAonI;  // when true, an "I" grade sets the affected
                               // GPA to 0
    private boolean sched4x4;
    private boolean encounteredIp1;  // have i encountered an i in a hs course
    private boolean encounteredIp2;
    private boolean encounteredIp3;
    private boolean encounteredIp4;
    private boolean encounteredIp5;
    private boolean encounteredIp6;
    private boolean encounteredIp7;
    private boolean encounteredIp8;
    private boolean encounteredIe1;
    private boolean encounteredIe2;
    private boolean encounteredIe3;
    private boolean encounteredIe4;
    private boolean encounteredIs1;
    private boolean encounteredIs2;
    private boolean encounteredIs3;
    private boolean encounteredIs4;
    /**
     * Grade strings per term, compared with "I" only when noGPAonI is true. In that case every one
     * named by a group whose credits sum above zero must be non-null, or equals throws
     * NullPointerException. The match is case-sensitive, so "i" does not count.
     */
    String lowp1;
    String lowp2;
    String lowp3;
    String lowp4;
    String lowp5;
    String lowp6;
    String lowp7;
    String lowp8;
    String lows1;
    String lows2;
    String lows3;
    String lows4;
    String lowe1;
    String lowe2;
    String lowe3;
    String lowe4;

    // original course raw scores
    float nump1Points;
    /**
     * Each Points field is summed and divided by the matching summed Credits field, so the two
     * must stay paired by term.
     */
    float nump1Credits;
    float nump2Points;
    float nump2Credits;
    float nump3Points;
    float nump3Credits;
    float nump4Points;
    float nump4Credits;
    float nump5Points;
    float nump5Credits;
    float nump6Points;
    float nump6Credits;
    float nump7Points;
    float nump7Credits;
    float nump8Points;
    float nump8Credits;
    float nums1Points;
    float nums1Credits;
    float nums2Points;
    float nums2Credits;
    float nums3Points;
    float nums3Credits;
    float nums4Points;
    float nums4Credits;
    float nume1Points;
    float nume1Credits;
    float nume2Points;
    float nume2Credits;
    float nume3Points;
    float nume3Credits;
    float nume4Points;
    float nume4Credits;

    // adjusted course raw scores
    float adj_nump1Points;
    float adj_nump1Credits;
    float adj_nump2Points;
    float adj_nump2Credits;
    float adj_nump3Points;
    float adj_nump3Credits;
    float adj_nump4Points;
    float adj_nump4Credits;
    float adj_nump5Points;
    float adj_nump5Credits;
    float adj_nump6Points;
    float adj_nump6Credits;
    float adj_nump7Points;
    float adj_nump7Credits;
    float adj_nump8Points;
    float adj_nump8Credits;
    float adj_nums1Points;
    float adj_nums1Credits;
    float adj_nums2Points;
    float adj_nums2Credits;
    float adj_nums3Points;
    float adj_nums3Credits;
    float adj_nums4Points;
    float adj_nums4Credits;
    float adj_nume1Points;
    float adj_nume1Credits;
    float adj_nume2Points;
    float adj_nume2Credits;
    float adj_nume3Points;
    float adj_nume3Credits;
    float adj_nume4Points;
    float adj_nume4Credits;

    /**
     * Results start at 0f and are written only when their group's credits sum above zero. A later
     * call with zero credits leaves the previous value in place rather than resetting it to 0.
     */
    float adj_numf1dGpa = 0f;
    float adj_numf2dGpa = 0f;
    float adj_numf1sGpa = 0f;
    float adj_numf2sGpa = 0f;
    float numf1dGpa = 0f;
    float numf2dGpa = 0f;
    float numf1sGpa = 0f;
    float numf2sGpa = 0f;
    float adj_nums1dGpa = 0f;
    float adj_nums2dGpa = 0f;
    float adj_nums3dGpa = 0f;
    float adj_nums4dGpa = 0f;
    float nums1dGpa = 0f;
    float nums2dGpa = 0f;
    float nums3dGpa = 0f;
    float nums4dGpa = 0f;

    //  ------------------------------------------------------------------
    //  ------------------------------------------------------------------
    //  ------------------------------------------------------------------
    public void getNumericSemesterDetail()
    {
	// semester GPA
	if ((nums1Credits + nums2Credits) > 0)
	{
	    // Every block follows one pattern. The credit guard keeps float division away from 0/0,
	    // which would give NaN rather than throw. An "I" grade or encountered flag on any term of
	    // the group zeroes the whole group's GPA, even for a term whose own credits are zero.
	    // noGPAonI is tested first, so the grade strings are read only when it is set.
	    if ((noGPAonI &&
		 (lows1.equals("I") || encounteredIs1 ||
		  lows2.equals("I") || encounteredIs2)))
	    {
		numf1sGpa = 0.0f;
	    }
	    else
	    {
		// Total points over total credits gives a credit-weighted average. For example, 12 points
		// over 3 credits and 6 over 2 give 18 / 5 = 3.6, not the 3.5 mean of the term averages 4.0
		// and 3.0.
		numf1sGpa = (nums1Points +
			     nums2Points) / (nums1Credits +
					     nums2Credits);
	    }
	}

	// Second pair, s3 and s4, guarded and zeroed independently of the first pair.
	if ((nums3Credits + nums4Credits) > 0)
	{
	    if ((noGPAonI && (lows3.equals("I") || encounteredIs3 ||
			      lows4.equals("I") || encounteredIs4)))
	    {
		numf2sGpa = 0.0f;
	    }
	    else
	    {
		numf2sGpa = (nums3Points +
			     nums4Points) / (nums3Credits +
					     nums4Credits);
	    }
	}

	// quarter/trimester GPA
	if (isEight)
	{
	    // With isEight the first half takes p1 to p4 with e1 and e2, and the second half p5 to p8
	    // with e3 and e4. An "I" in one half does not affect the other.
	    if ((nump1Credits + nump2Credits + nump3Credits +
		 nump4Credits + nume1Credits + nume2Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp1.equals("I") || encounteredIp1 ||
		     lowp2.equals("I") || encounteredIp2 ||
		     lowp3.equals("I") || encounteredIp3 ||
		     lowp4.equals("I") || encounteredIp4 ||
		     lowe1.equals("I") || encounteredIe1 ||
		     lowe2.equals("I") || encounteredIe2))
		{
		    numf1dGpa = 0.0f;
		}
		else
		{
		    numf1dGpa = (nump1Points + nump2Points +
			nump3Points + nump4Points +
			nume1Points + nume2Points) /
			(nump1Credits + nump2Credits +
			nump3Credits + nump4Credits +
			nume1Credits + nume2Credits);
		}
	    }

	    if ((nump5Credits + nump6Credits + nump7Credits +
		 nump8Credits + nume3Credits + nume4Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp5.equals("I") || encounteredIp5 ||
		     lowp6.equals("I") || encounteredIp6 ||
		     lowp7.equals("I") || encounteredIp7 ||
		     lowp8.equals("I") || encounteredIp8 ||
		     lowe3.equals("I") || encounteredIe3 ||
		     lowe4.equals("I") || encounteredIe4))
		{
		    numf2dGpa = 0.0f;
		}
		else
		{

		    numf2dGpa = (nump5Points + nump6Points +
			nump7Points + nump8Points +
			nume3Points + nume4Points) /
			(nump5Credits + nump6Credits +
			nump7Credits + nump8Credits +
			nume3Credits + nume4Credits);
		}
	    }
	}
	else if (sched4x4)  // not eight periods, but 4 X 4
	{
	    // In 4 X 4 mode the halves are p1, p2, e1, e2 and p3, p4, e3, e4. p5 to p8 are not read on
	    // this path.
	    if ((nump1Credits + nump2Credits +
		 nume1Credits + nume2Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp1.equals("I") || encounteredIp1 ||
		     lowp2.equals("I") || encounteredIp2 ||
		     lowe1.equals("I") || encounteredIe1 ||
		     lowe2.equals("I") || encounteredIe2))
		{
		    numf1dGpa = 0.0f;
		}
		else
		{
		    numf1dGpa = (nump1Points + nump2Points +
			nume1Points + nume2Points) /
			(nump1Credits + nump2Credits +
			nume1Credits + nume2Credits);
		}
	    }

	    if ((nump3Credits + nump4Credits +
		 nume3Credits + nume4Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp3.equals("I") || encounteredIp3 ||
		     lowp4.equals("I") || encounteredIp4 ||
		     lowe3.equals("I") || encounteredIe3 ||
		     lowe4.equals("I") || encounteredIe4))
		{
		    numf2dGpa = 0.0f;
		}
		else
		{

		    numf2dGpa = (nump3Points + nump4Points +
				 nume3Points + nume4Points) /
			(nump3Credits + nump4Credits +
			 nume3Credits + nume4Credits);
		}
	    }
	}
	else
	{
	    // Otherwise p1 to p6 with e1 and e2 form a single group feeding numf1dGpa only. numf2dGpa
	    // is not written on this path and keeps whatever value it already held. p7 and p8 are not
	    // read.
	    if ((nump1Credits + nump2Credits + nump3Credits + nume1Credits +
		 nump4Credits + nump5Credits + nump6Credits + nume2Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp1.equals("I") || encounteredIp1 ||
		     lowp2.equals("I") || encounteredIp2 ||
		     lowp3.equals("I") || encounteredIp3 ||
		     lowp4.equals("I") || encounteredIp4 ||
		     lowp5.equals("I") || encounteredIp5 ||
		     lowp6.equals("I") || encounteredIp6 ||
		     lowe1.equals("I") || encounteredIe1 ||
		     lowe2.equals("I") || encounteredIe2))
		{
		    numf1dGpa = 0.0f;
		}
		else
		{
		    numf1dGpa = (nump1Points + nump2Points +
				 nump3Points + nume1Points +
				 nump4Points + nump5Points +
				 nump6Points + nume2Points) /
			(nump1Credits + nump2Credits +
			 nump3Credits + nume1Credits +
			 nump4Credits + nump5Credits +
			 nump6Credits + nume2Credits);
		}
	    }
	}

	// trimester credit, GPA
	if (isEight)
	{
	    // Four groups, each two p terms plus one e term: (p1, p2, e1), (p3, p4, e2), (p5, p6, e3),
	    // (p7, p8, e4). Each is guarded and zeroed on its own.
	    if ((nump1Credits + nump2Credits + nume1Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp1.equals("I") || encounteredIp1 ||
		     lowe1.equals("I") || encounteredIe1 ||
		     lowp2.equals("I") || encounteredIp2))
		{
		    nums1dGpa = 0;
		}
		else
		{
		    nums1dGpa = (nump1Points + nump2Points +
				 nume1Points) / (nump1Credits + nump2Credits +
						 nume1Credits);
		}
	    }
	    if ((nump3Credits + nump4Credits + nume2Credits) > 0)
	    {
		if (noGPAonI && (lowp3.equals("I") || encounteredIp3 ||
				 lowe2.equals("I") || encounteredIe2 ||
				 lowp4.equals("I") || encounteredIp4))
		{
		    nums2dGpa = 0;
		}
		else
		{
		    nums2dGpa = (nump3Points + nump4Points +
				 nume2Points) /
			(nump3Credits + nump4Credits +
			 nume2Credits);
		}
	    }

	    if ((nump5Credits + nump6Credits + nume3Credits) > 0)
	    {
		if (noGPAonI && (lowp5.equals("I") || encounteredIp5 ||
				 lowe3.equals("I") || encounteredIe3 ||
				 lowp6.equals("I") || encounteredIp6))
		{
		    nums3dGpa = 0;
		}
		else
		{
		    nums3dGpa = (nump5Points + nump6Points +
				 nume3Points) /
			(nump5Credits + nump6Credits +
			 nume3Credits);
		}
	    }

	    if ((nump7Credits + nump8Credits + nume4Credits) > 0)
	    {
		if (noGPAonI && (lowp7.equals("I") || encounteredIp7 ||
				 lowe4.equals("I") || encounteredIe4 ||
				 lowp8.equals("I") || encounteredIp8))
		{
		    nums4dGpa = 0;
		}
		else
		{
		    nums4dGpa = (nump7Points + nump8Points +
				 nume4Points) /
			(nump7Credits + nump8Credits +
			 nume4Credits);
		}
	    }
	}
	else if (sched4x4)  // not eight periods, but 4 X 4
	{
	    // One p term with its matching e term per result, so nums1dGpa to nums4dGpa each cover a
	    // single p and e pair.
	    if ((nump1Credits + nume1Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp1.equals("I") || encounteredIp1 ||
		     lowe1.equals("I") || encounteredIe1))
		{
		    nums1dGpa = 0;
		}
		else
		{
		    nums1dGpa = (nump1Points + nume1Points) /
			(nump1Credits + nume1Credits);
		}
	    }

	    if ((nump2Credits + nume2Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp2.equals("I") || encounteredIp2 ||
		     lowe2.equals("I") || encounteredIe2))
		{
		    nums2dGpa = 0;
		}
		else
		{
		    nums2dGpa = (nump2Points + nume2Points) /
			(nump2Credits + nume2Credits);
		}
	    }

	    if ((nump3Credits + nume3Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp3.equals("I") || encounteredIp3 ||
		     lowe3.equals("I") || encounteredIe3))
		{
		    nums3dGpa = 0;
		}
		else
		{
		    nums3dGpa = (nump3Points +
				 nume3Points) /
			(nump3Credits +
			 nume3Credits);
		}
	    }

	    if ((nump4Credits + nume4Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp4.equals("I") || encounteredIp4 ||
		     lowe4.equals("I") || encounteredIe4))
		{
		    nums4dGpa = 0;
		}
		else
		{
		    nums4dGpa = (nump4Points + nume4Points) /
			(nump4Credits + nume4Credits);
		}
	    }
	}
	else
	{
	    // Only nums1dGpa (p1 to p3, e1) and nums2dGpa (p4 to p6, e2) are written on this path.
	    // nums3dGpa and nums4dGpa keep their earlier values.
	    if ((nump1Credits + nump2Credits +
		 nump3Credits + nume1Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp1.equals("I") || encounteredIp1 ||
		     lowp2.equals("I") || encounteredIp2 ||
		     lowp3.equals("I") || encounteredIp3 ||
		     lowe1.equals("I") || encounteredIe1))
		{
		    nums1dGpa = 0;
		}
		else
		{
		    nums1dGpa = (nump1Points + nump2Points +
				 nump3Points + nume1Points) /
			(nump1Credits + nump2Credits +
			 nump3Credits + nume1Credits);
		}
	    }

	    if ((nump4Credits +
		 nump5Credits +
		 nump6Credits + nume2Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp4.equals("I") || encounteredIp4 ||
		     lowp5.equals("I") || encounteredIp5 ||
		     lowp6.equals("I") || encounteredIp6 ||
		     lowe2.equals("I") || encounteredIe2))
		{
		    nums2dGpa = 0;
		}
		else
		{
		    nums2dGpa = (nump4Points + nump5Points +
				 nump6Points + nume2Points) /
			(nump4Credits + nump5Credits +
			 nump6Credits + nume2Credits);
		}
	    }
	}

	// semester GPA adjusted
	if ((adj_nums1Credits + adj_nums2Credits) > 0)
	{
	    // The adjusted blocks repeat the grouping above over the adj_ points and credits. The "I"
	    // test still reads the same low and encountered fields as the original blocks, so both
	    // versions zero together. The guards use adjusted credits, so an adjusted result can be
	    // computed while the original one is skipped for zero credits, or the reverse.
	    if ((noGPAonI &&
		 (lows1.equals("I") || encounteredIs1 ||
		  lows2.equals("I") || encounteredIs2)))
	    {
		adj_numf1sGpa = 0.0f;
	    }
	    else
	    {
		adj_numf1sGpa = (adj_nums1Points + adj_nums2Points) /
		    (adj_nums1Credits + adj_nums2Credits);
	    }
	}

	if ((adj_nums3Credits + adj_nums4Credits) > 0)
	{
	    if ((noGPAonI && (lows3.equals("I") || encounteredIs3 ||
			      lows4.equals("I") || encounteredIs4)))
	    {
		adj_numf2sGpa = 0.0f;
	    }
	    else
	    {
		adj_numf2sGpa = (adj_nums3Points + adj_nums4Points) /
		    (adj_nums3Credits + adj_nums4Credits);
	    }
	}

	// quarter/trimester GPA adjusted
	if (isEight)
	{
	    // Same halves as the original isEight case: p1 to p4 with e1 and e2, then p5 to p8 with e3
	    // and e4.
	    if ((adj_nump1Credits + adj_nump2Credits + adj_nump3Credits +
		 adj_nump4Credits + adj_nume1Credits + adj_nume2Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp1.equals("I") || encounteredIp1 ||
		     lowp2.equals("I") || encounteredIp2 ||
		     lowp3.equals("I") || encounteredIp3 ||
		     lowp4.equals("I") || encounteredIp4 ||
		     lowe1.equals("I") || encounteredIe1 ||
		     lowe2.equals("I") || encounteredIe2))
		{
		    adj_numf1dGpa = 0.0f;
		}
		else
		{
		    adj_numf1dGpa = (adj_nump1Points + adj_nump2Points +
				     adj_nump3Points + adj_nump4Points +
				     adj_nume1Points + adj_nume2Points) /
			(adj_nump1Credits + adj_nump2Credits +
			 adj_nump3Credits + adj_nump4Credits +
			 adj_nume1Credits + adj_nume2Credits);
		}
	    }

	    if ((adj_nump5Credits + adj_nump6Credits + adj_nump7Credits +
		 adj_nump8Credits + adj_nume3Credits + adj_nume4Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp5.equals("I") || encounteredIp5 ||
		     lowp6.equals("I") || encounteredIp6 ||
		     lowp7.equals("I") || encounteredIp7 ||
		     lowp8.equals("I") || encounteredIp8 ||
		     lowe3.equals("I") || encounteredIe3 ||
		     lowe4.equals("I") || encounteredIe4))
		{
		    adj_numf2dGpa = 0.0f;
		}
		else
		{

		    adj_numf2dGpa = (adj_nump5Points + adj_nump6Points +
				 adj_nump7Points + adj_nump8Points +
				 adj_nume3Points + adj_nume4Points) /
			(adj_nump5Credits + adj_nump6Credits +
			 adj_nump7Credits + adj_nump8Credits +
			 adj_nume3Credits + adj_nume4Credits);
		}
	    }
	}
	else if (sched4x4)  // not eight periods, but 4 X 4
	{
	    // Same halves as the original 4 X 4 case. adj_nump5 to adj_nump8 are not read on this
	    // path.
	    if ((adj_nump1Credits + adj_nump2Credits +
		 adj_nume1Credits + adj_nume2Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp1.equals("I") || encounteredIp1 ||
		     lowp2.equals("I") || encounteredIp2 ||
		     lowe1.equals("I") || encounteredIe1 ||
		     lowe2.equals("I") || encounteredIe2))
		{
		    adj_numf1dGpa = 0.0f;
		}
		else
		{
		    adj_numf1dGpa = (adj_nump1Points + adj_nump2Points +
				     adj_nume1Points + adj_nume2Points) /
			(adj_nump1Credits + adj_nump2Credits +
			 adj_nume1Credits + adj_nume2Credits);
		}
	    }

	    if ((adj_nump3Credits + adj_nump4Credits +
		 adj_nume3Credits + adj_nume4Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp3.equals("I") || encounteredIp3 ||
		     lowp4.equals("I") || encounteredIp4 ||
		     lowe3.equals("I") || encounteredIe3 ||
		     lowe4.equals("I") || encounteredIe4))
		{
		    adj_numf2dGpa = 0.0f;
		}
		else
		{

		    adj_numf2dGpa = (adj_nump3Points + adj_nump4Points +
				     adj_nume3Points + adj_nume4Points) /
			(adj_nump3Credits + adj_nump4Credits +
			 adj_nume3Credits + adj_nume4Credits);
		}
	    }
	}
	else
	{
	    // As in the original branch, one group of p1 to p6 with e1 and e2. adj_numf2dGpa is not
	    // written here and keeps its earlier value.
	    if ((adj_nump1Credits + adj_nump2Credits + adj_nump3Credits +
		 adj_nume1Credits + adj_nump4Credits +
		 adj_nump5Credits + adj_nump6Credits +
		 adj_nume2Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp1.equals("I") || encounteredIp1 ||
		     lowp2.equals("I") || encounteredIp2 ||
		     lowp3.equals("I") || encounteredIp3 ||
		     lowp4.equals("I") || encounteredIp4 ||
		     lowp5.equals("I") || encounteredIp5 ||
		     lowp6.equals("I") || encounteredIp6 ||
		     lowe1.equals("I") || encounteredIe1 ||
		     lowe2.equals("I") || encounteredIe2))
		{
		    adj_numf1dGpa = 0.0f;
		}
		else
		{
		    adj_numf1dGpa = (adj_nump1Points + adj_nump2Points +
				     adj_nump3Points + adj_nume1Points +
				     adj_nump4Points + adj_nump5Points +
				     adj_nump6Points + adj_nume2Points) /
			(adj_nump1Credits + adj_nump2Credits +
			 adj_nump3Credits + adj_nume1Credits +
			 adj_nump4Credits + adj_nump5Credits +
			 adj_nump6Credits + adj_nume2Credits);
		}
	    }
	}

	// trimester GPA adjusted
	if (isEight)
	{
	    // Same four trimester groups as the original: (p1, p2, e1), (p3, p4, e2), (p5, p6, e3),
	    // (p7, p8, e4).
	    if ((adj_nump1Credits + adj_nump2Credits + adj_nume1Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp1.equals("I") || encounteredIp1 ||
		     lowe1.equals("I") || encounteredIe1 ||
		     lowp2.equals("I") || encounteredIp2))
		{
		    adj_nums1dGpa = 0;
		}
		else
		{
		    adj_nums1dGpa = (adj_nump1Points + adj_nump2Points +
				     adj_nume1Points) / (adj_nump1Credits + adj_nump2Credits +
							 adj_nume1Credits);
		}
	    }
	    if ((adj_nump3Credits + adj_nump4Credits + adj_nume2Credits) > 0)
	    {
		if (noGPAonI && (lowp3.equals("I") || encounteredIp3 ||
				 lowe2.equals("I") || encounteredIe2 ||
				 lowp4.equals("I") || encounteredIp4))
		{
		    adj_nums2dGpa = 0;
		}
		else
		{
		    adj_nums2dGpa = (adj_nump3Points + adj_nump4Points +
				     adj_nume2Points) /
			(adj_nump3Credits + adj_nump4Credits +
			 adj_nume2Credits);
		}
	    }

	    if ((adj_nump5Credits + adj_nump6Credits + adj_nume3Credits) > 0)
	    {
		if (noGPAonI && (lowp5.equals("I") || encounteredIp5 ||
				 lowe3.equals("I") || encounteredIe3 ||
				 lowp6.equals("I") || encounteredIp6))
		{
		    adj_nums3dGpa = 0;
		}
		else
		{
		    adj_nums3dGpa = (adj_nump5Points + adj_nump6Points +
				     adj_nume3Points) /
			(adj_nump5Credits + adj_nump6Credits +
			 adj_nume3Credits);
		}
	    }

	    if ((adj_nump7Credits + adj_nump8Credits + adj_nume4Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp7.equals("I") || encounteredIp7 ||
		     lowe4.equals("I") || encounteredIe4 ||
		     lowp8.equals("I") || encounteredIp8))
		{
		    adj_nums4dGpa = 0;
		}
		else
		{
		    adj_nums4dGpa = (adj_nump7Points + adj_nump8Points +
				     adj_nume4Points) /
			(adj_nump7Credits + adj_nump8Credits +
			 adj_nume4Credits);
		}
	    }
	}
	else if (sched4x4)  // not eight periods, but 4 X 4
	{
	    // One adjusted p term with its matching adjusted e term per result.
	    if ((adj_nump1Credits + adj_nume1Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp1.equals("I") || encounteredIp1 ||
		     lowe1.equals("I") || encounteredIe1))
		{
		    adj_nums1dGpa = 0;
		}
		else
		{
		    adj_nums1dGpa = (adj_nump1Points + adj_nume1Points) /
			(adj_nump1Credits + adj_nume1Credits);
		}
	    }

	    if ((adj_nump2Credits + adj_nume2Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp2.equals("I") || encounteredIp2 ||
		     lowe2.equals("I") || encounteredIe2))
		{
		    adj_nums2dGpa = 0;
		}
		else
		{
		    adj_nums2dGpa = (adj_nump2Points + adj_nume2Points) /
			(adj_nump2Credits + adj_nume2Credits);
		}
	    }

	    if ((adj_nump3Credits + adj_nume3Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp3.equals("I") || encounteredIp3 ||
		     lowe3.equals("I") || encounteredIe3))
		{
		    adj_nums3dGpa = 0;
		}
		else
		{
		    adj_nums3dGpa = (adj_nump3Points +
				     adj_nume3Points) /
			(adj_nump3Credits +
			 adj_nume3Credits);
		}
	    }

	    if ((adj_nump4Credits + adj_nume4Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp4.equals("I") || encounteredIp4 ||
		     lowe4.equals("I") || encounteredIe4))
		{
		    adj_nums4dGpa = 0;
		}
		else
		{
		    adj_nums4dGpa = (adj_nump4Points + adj_nume4Points) /
			(adj_nump4Credits + adj_nume4Credits);
		}
	    }
	}
	else
	{
	    // Only adj_nums1dGpa and adj_nums2dGpa are written on this path. adj_nums3dGpa and
	    // adj_nums4dGpa keep their earlier values.
	    if ((adj_nump1Credits + adj_nump2Credits +
		 adj_nump3Credits + adj_nume1Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp1.equals("I") || encounteredIp1 ||
		     lowp2.equals("I") || encounteredIp2 ||
		     lowp3.equals("I") || encounteredIp3 ||
		     lowe1.equals("I") || encounteredIe1))
		{
		    adj_nums1dGpa = 0;
		}
		else
		{
		    adj_nums1dGpa = (adj_nump1Points + adj_nump2Points +
				     adj_nump3Points + adj_nume1Points) /
			(adj_nump1Credits + adj_nump2Credits +
			 adj_nump3Credits + adj_nume1Credits);
		}
	    }

	    if ((adj_nump4Credits +
		 adj_nump5Credits +
		 adj_nump6Credits + adj_nume2Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp4.equals("I") || encounteredIp4 ||
		     lowp5.equals("I") || encounteredIp5 ||
		     lowp6.equals("I") || encounteredIp6 ||
		     lowe2.equals("I") || encounteredIe2))
		{
		    adj_nums2dGpa = 0;
		}
		else
		{
		    adj_nums2dGpa = (adj_nump4Points + adj_nump5Points +
				     adj_nump6Points + adj_nume2Points) /
			(adj_nump4Credits + adj_nump5Credits +
			 adj_nump6Credits + adj_nume2Credits);
		}
	    }
	}

    }
}
