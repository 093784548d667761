package pams.grades;

import javax.swing.JDialog;

/**
 * Holds per-slot points, credits, lowest grades and "I" flags, plus the GPA figures derived from
 * them. The calculation reads only these fields, so they must be filled before it runs.
 */
public class grCurrentGPA extends JDialog
{

  /**
   * When true, every low* string named in a group's test is read with equals, so each must be
   * non-null. When false, the && stops before any of them is read.
   */
  private boolean noGPAonI ;
  private boolean encounteredIp1 ;
  private boolean encounteredIp2 ;
  private boolean encounteredIp3 ;
  private boolean encounteredIp4 ;
  private boolean encounteredIp5 ;
  private boolean encounteredIp6 ;
  private boolean encounteredIp7 ;
  private boolean encounteredIp8 ;
  private boolean encounteredIe1 ;
  private boolean encounteredIe2 ;
  private boolean encounteredIe3 ;
  private boolean encounteredIe4 ;
  private boolean encounteredIs1 ;
  private boolean encounteredIs2 ;
  private boolean encounteredIs3 ;
  private boolean encounteredIs4 ;
  /**
   * A slot counts as incomplete only when its low* string equals "I" exactly, or its matching
   * encountered* flag is set. Either one is enough.
   */
  String lowp1 ;
  String lowp2 ;
  String lowp3 ;
  String lowp4 ;
  String lowp5 ;
  String lowp6 ;
  String lowp7 ;
  String lowp8 ;
  String lows1 ;
  String lows2 ;
  String lows3 ;
  String lows4 ;
  String lowe1 ;
  String lowe2 ;
  String lowe3 ;
  String lowe4 ;
  /**
   * Each GPA is summed points over summed credits, so it is weighted by credits rather than by
   * course count.
   */
  float alpp1Points ;
  float alpp1Credits ;
  float alpp2Points ;
  float alpp2Credits ;
  float alpp3Points ;
  float alpp3Credits ;
  float alpp4Points ;
  float alpp4Credits ;
  float alpp5Points ;
  float alpp5Credits ;
  float alpp6Points ;
  float alpp6Credits ;
  float alpp7Points ;
  float alpp7Credits ;
  float alpp8Points ;
  float alpp8Credits ;
  float alps1Points ;
  float alps1Credits ;
  float alps2Points ;
  float alps2Credits ;
  float alps3Points ;
  float alps3Credits ;
  float alps4Points ;
  float alps4Credits ;
  float alpe1Points ;
  float alpe1Credits ;
  float alpe2Points ;
  float alpe2Credits ;
  float alpe3Points ;
  float alpe3Credits ;
  float alpe4Points ;
  float alpe4Credits ;
  /**
   * The adj_ sums are divided separately from the plain ones and never mixed with them. They share
   * the same low* strings and encountered* flags for the "I" test.
   */
  float adj_alpp1Points ;
  float adj_alpp1Credits ;
  float adj_alpp2Points ;
  float adj_alpp2Credits ;
  float adj_alpp3Points ;
  float adj_alpp3Credits ;
  float adj_alpp4Points ;
  float adj_alpp4Credits ;
  float adj_alpp5Points ;
  float adj_alpp5Credits ;
  float adj_alpp6Points ;
  float adj_alpp6Credits ;
  float adj_alpp7Points ;
  float adj_alpp7Credits ;
  float adj_alpp8Points ;
  float adj_alpp8Credits ;
  float adj_alps1Points ;
  float adj_alps1Credits ;
  float adj_alps2Points ;
  float adj_alps2Credits ;
  float adj_alps3Points ;
  float adj_alps3Credits ;
  float adj_alps4Points ;
  float adj_alps4Credits ;
  float adj_alpe1Points ;
  float adj_alpe1Credits ;
  float adj_alpe2Points ;
  float adj_alpe2Credits ;
  float adj_alpe3Points ;
  float adj_alpe3Credits ;
  float adj_alpe4Points ;
  float adj_alpe4Credits ;
  float adj_alpf1dGpa ;
  float adj_alpf2dGpa ;
  float adj_alpf1sGpa ;
  float adj_alpf2sGpa ;
  float alpf1dGpa ;
  float alpf2dGpa ;
  float alpf1sGpa ;
  float alpf2sGpa ;
  float adj_alps1dGpa ;
  float adj_alps2dGpa ;
  float adj_alps3dGpa ;
  float adj_alps4dGpa ;
  float alps1dGpa ;
  float alps2dGpa ;
  float alps3dGpa ;
  float alps4dGpa ;
  /**
   * isEight is tested before sched4x4 everywhere, so when both are set the eight-slot grouping
   * wins.
   */
  private boolean sched4x4 ;
  private boolean isEight ;



          
  // Works out the alpha-grade GPA figures, plain and adjusted; with noGPAonI set,
  // any incomplete ("I") grade in a group zeroes that group's GPA.
  public void getAlphaSemesterDetail()
  {
    // This is for full-year.
    if (alps1Credits+alps2Credits > (float)0)
      if ( noGPAonI && ( lows1.equals("I") || encounteredIs1 ||lows2.equals("I") || encounteredIs2 ) )
        alpf1sGpa = (float)0 ;
      else
        alpf1sGpa = ( (alps1Points+alps2Points) / (alps1Credits+alps2Credits) ) ;
    // A group whose credits sum to 0 or less is skipped, not set to 0. This keeps the division off
    // zero, but the field keeps whatever value it held before. For example, 7.0 + 3.0 points over
    // 2.0 + 1.0 credits gives alpf2sGpa = 10.0 / 3.0 = 3.333.
    if (alps3Credits+alps4Credits > (float)0)
      if ( noGPAonI && ( lows3.equals("I") || encounteredIs3 ||lows4.equals("I") || encounteredIs4) )
        alpf2sGpa = (float)0 ;
      else
        alpf2sGpa = ( (alps3Points+alps4Points) / (alps3Credits+alps4Credits) ) ;
    // With eight slots, periods 1-4 with e1 and e2 form the first half, and periods 5-8 with e3
    // and e4 form the second.
    if ( isEight )
    {
      // For example, if p1-p3 carry 4.0, 3.0 and 3.5 points at 1.0 credit each, and p4, e1 and e2
      // are empty, alpf1dGpa = 10.5 / 3.0 = 3.5.
      if (alpp1Credits+alpp2Credits+alpp3Credits+alpp4Credits+alpe1Credits+alpe2Credits > (float)0)
        if ( noGPAonI && ( lowp1.equals("I") || encounteredIp1 ||lowp2.equals("I") || encounteredIp2 ||lowe1.equals("I") || encounteredIe1 ||lowp3.equals("I") || encounteredIp3 ||lowp4.equals("I") || encounteredIp4 || lowe2.equals("I") || encounteredIe2) )
          alpf1dGpa = (float)0;
        else
          alpf1dGpa = ((alpp1Points+alpp2Points+alpp3Points+alpp4Points+alpe1Points+alpe2Points) / (alpp1Credits+alpp2Credits+alpp3Credits+alpp4Credits+alpe1Credits+alpe2Credits) ) ;
      if (alpp5Credits+alpp6Credits+alpp7Credits+alpp8Credits+alpe3Credits+alpe4Credits > (float)0)
        if ( noGPAonI && ( lowp5.equals("I") || encounteredIp5 ||lowp6.equals("I") || encounteredIp6 ||lowe3.equals("I") || encounteredIe3 ||lowp7.equals("I") || encounteredIp7 ||lowp8.equals("I") || encounteredIp8 || lowe4.equals("I") || encounteredIe4) )
          alpf2dGpa = (float)0;
        else
          alpf2dGpa = ((alpp5Points+alpp6Points+alpp7Points+alpp8Points+alpe3Points+alpe4Points) / (alpp5Credits+alpp6Credits+alpp7Credits+alpp8Credits+alpe3Credits+alpe4Credits) ) ;
    }
    else
    {
    // On a 4x4 schedule, each half is two periods plus two e-slots.
    if ( sched4x4 )
    {
      if (alpp1Credits+alpp2Credits+alpe1Credits+alpe2Credits > (float)0)
        if ( noGPAonI && ( lowp1.equals("I") || encounteredIp1 ||lowe1.equals("I") || encounteredIe1 ||lowp2.equals("I") || encounteredIp2 || lowe2.equals("I") || encounteredIe2) )
          alpf1dGpa = (float)0;
        else
          alpf1dGpa = ((alpp1Points+alpp2Points+alpe1Points+alpe2Points) / (alpp1Credits+alpp2Credits+alpe1Credits+alpe2Credits) ) ;
      if (alpp3Credits+alpp4Credits+alpe3Credits+alpe4Credits > (float)0)
        if ( noGPAonI && ( lowp3.equals("I") || encounteredIp3 ||lowe3.equals("I") || encounteredIe3 ||lowp4.equals("I") || encounteredIp4 || lowe4.equals("I") || encounteredIe4) )
          alpf2dGpa = (float)0;
        else
          alpf2dGpa = ((alpp3Points+alpp4Points+alpe3Points+alpe4Points) / (alpp3Credits+alpp4Credits+alpe3Credits+alpe4Credits) ) ;
    }
    else
    {
      // This layout sets only alpf1dGpa, from periods 1-6 with e1 and e2. alpf2dGpa keeps its
      // earlier value.
      if (alpp1Credits+alpp2Credits+alpp3Credits+alpe1Credits+alpp4Credits+alpp5Credits+alpp6Credits+alpe2Credits > (float)0)
        if ( noGPAonI && ( lowp1.equals("I") || encounteredIp1 ||lowp2.equals("I") || encounteredIp2 ||lowp3.equals("I") || encounteredIp3 ||lowp4.equals("I") || encounteredIp4 ||lowp5.equals("I") || encounteredIp5 ||lowp6.equals("I") || encounteredIp6 || lowe1.equals("I") || encounteredIe1 || lowe2.equals("I") || encounteredIe2) )
          alpf1dGpa = (float)0;
        else
          alpf1dGpa = ((alpp1Points+alpp2Points+alpp3Points+alpe1Points+alpp4Points+alpp5Points+alpp6Points+alpe2Points) / (alpp1Credits+alpp2Credits+alpp3Credits+alpe1Credits+alpp4Credits+alpp5Credits+alpp6Credits+alpe2Credits) ) ;
    }
    }
    // The per-term figures follow the same layout choice as the halves above. Keep both blocks in
    // step when changing a grouping.
    if ( isEight )
    {
      // With eight slots, each term is two periods plus one e-slot: p1-p2 with e1, p3-p4 with e2,
      // and so on.
      if (alpp1Credits+alpp2Credits+alpe1Credits > (float)0)
        if ( noGPAonI && ( lowp1.equals("I") || encounteredIp1 ||lowp2.equals("I") || encounteredIp2 ||lowe1.equals("I") || encounteredIe1) )
          alps1dGpa = (float)0;
        else
          alps1dGpa = ((alpp1Points+alpp2Points+alpe1Points) / (alpp1Credits+alpp2Credits+alpe1Credits) ) ;
      if (alpp3Credits+alpp4Credits+alpe2Credits > (float)0)
        if ( noGPAonI && ( lowp3.equals("I") || encounteredIp3 ||lowp4.equals("I") || encounteredIp4 || lowe2.equals("I") || encounteredIe2) )
          alps2dGpa = (float)0;
        else
          alps2dGpa = ((alpp3Points+alpp4Points+alpe2Points) / (alpp3Credits+alpp4Credits+alpe2Credits) ) ;
      if (alpp5Credits+alpp6Credits+alpe3Credits > (float)0)
        if ( noGPAonI && ( lowp5.equals("I") || encounteredIp5 ||lowp6.equals("I") || encounteredIp6 || lowe3.equals("I") || encounteredIe3) )
          alps3dGpa = (float)0;
        else
          alps3dGpa = ((alpp5Points+alpp6Points+alpe3Points) / (alpp5Credits+alpp6Credits+alpe3Credits) ) ;
      if (alpp7Credits+alpp8Credits+alpe4Credits > (float)0)
        if ( noGPAonI && ( lowp7.equals("I") || encounteredIp7 ||lowp8.equals("I") || encounteredIp8 || lowe4.equals("I") || encounteredIe4) )
          alps4dGpa = (float)0;
        else
          alps4dGpa = ((alpp7Points+alpp8Points+alpe4Points) / (alpp7Credits+alpp8Credits+alpe4Credits) ) ;
    }
    else
    {
    if ( sched4x4 )
    {
      // On a 4x4 schedule, each term is one period and its matching e-slot. For example, 3.0
      // points over 1.0 credit in p1 and 4.0 over 1.0 in e1 gives alps1dGpa = 3.5.
      if (alpp1Credits+alpe1Credits > (float)0)
        if ( noGPAonI && ( lowp1.equals("I") || encounteredIp1 ||lowe1.equals("I") || encounteredIe1) )
          alps1dGpa = (float)0;
        else
          alps1dGpa = ((alpp1Points+alpe1Points) / (alpp1Credits+alpe1Credits) ) ;
      if (alpp2Credits+alpe2Credits > (float)0)
        if ( noGPAonI && ( lowp2.equals("I") || encounteredIp2 ||lowe2.equals("I") || encounteredIe2) )
          alps2dGpa = (float)0;
        else
          alps2dGpa = ((alpp2Points+alpe2Points) / (alpp2Credits+alpe2Credits) ) ;
      if (alpp3Credits+alpe3Credits > (float)0)
        if ( noGPAonI && ( lowp3.equals("I") || encounteredIp3 ||lowe3.equals("I") || encounteredIe3) )
        alps3dGpa = (float)0;
        else
          alps3dGpa = ((alpp3Points+alpe3Points) / (alpp3Credits+alpe3Credits) ) ;
      if (alpp4Credits+alpe4Credits > (float)0)
        if ( noGPAonI && ( lowp4.equals("I") || encounteredIp4 ||lowe4.equals("I") || encounteredIe4) )
         alps4dGpa = (float)0;
        else
          alps4dGpa = ((alpp4Points+alpe4Points) / (alpp4Credits+alpe4Credits) ) ;
    }
    else
    {
      // This layout has two terms of three periods plus one e-slot each. alps3dGpa and alps4dGpa
      // are not assigned here and keep their earlier values.
      if (alpp1Credits+alpp2Credits+alpp3Credits+alpe1Credits > (float)0)
        if ( noGPAonI && ( lowp1.equals("I") || encounteredIp1 ||lowp2.equals("I") || encounteredIp2 ||lowp3.equals("I") || encounteredIp3 ||lowe1.equals("I") || encounteredIe1) )
          alps1dGpa = (float)0;
        else
          alps1dGpa = ((alpp1Points+alpp2Points+alpp3Points+alpe1Points) / (alpp1Credits+alpp2Credits+alpp3Credits+alpe1Credits) ) ;
      if (alpp4Credits+alpp5Credits+alpp6Credits+alpe2Credits > (float)0)
        if ( noGPAonI && ( lowp4.equals("I") || encounteredIp4 ||lowp5.equals("I") || encounteredIp5 ||lowp6.equals("I") || encounteredIp6 || lowe2.equals("I") || encounteredIe2) )
          alps2dGpa = (float)0;
        else
          alps2dGpa = ((alpp4Points+alpp5Points+alpp6Points+alpe2Points) / (alpp4Credits+alpp5Credits+alpp6Credits+alpe2Credits) ) ;
    }
    }


    // This is for full-year.
    if (adj_alps1Credits+adj_alps2Credits > (float)0)
      if ( noGPAonI && ( lows1.equals("I") || encounteredIs1 ||lows2.equals("I") || encounteredIs2) )
        adj_alpf1sGpa = (float)0 ;
      else
        adj_alpf1sGpa = ( (adj_alps1Points+adj_alps2Points) / (adj_alps1Credits+adj_alps2Credits) ) ;
    if (adj_alps3Credits+adj_alps4Credits > (float)0)
      if ( noGPAonI && ( lows3.equals("I") || encounteredIs3 ||lows4.equals("I") || encounteredIs4) )
        adj_alpf2sGpa = (float)0 ;
      else
        adj_alpf2sGpa = ( (adj_alps3Points+adj_alps4Points) / (adj_alps3Credits+adj_alps4Credits) ) ;

    // Keep these adj_ groupings identical to the plain ones, so each adjusted figure covers the
    // same slots as its plain counterpart.
    if ( isEight )
    {
      if (adj_alpp1Credits+adj_alpp2Credits+adj_alpp3Credits+adj_alpp4Credits+adj_alpe1Credits+adj_alpe2Credits > (float)0)
        if ( noGPAonI && ( lowp1.equals("I") || encounteredIp1 ||lowp2.equals("I") || encounteredIp2 ||lowe1.equals("I") || encounteredIe1 ||lowp3.equals("I") || encounteredIp3 ||lowp4.equals("I") || encounteredIp4 || lowe2.equals("I") || encounteredIe2) )
          adj_alpf1dGpa = (float)0;
        else
          adj_alpf1dGpa = ((adj_alpp1Points+adj_alpp2Points+adj_alpp3Points+adj_alpp4Points+adj_alpe1Points+adj_alpe2Points) / (adj_alpp1Credits+adj_alpp2Credits+adj_alpp3Credits+adj_alpp4Credits+adj_alpe1Credits+adj_alpe2Credits) ) ;
      if (adj_alpp5Credits+adj_alpp6Credits+adj_alpp7Credits+adj_alpp8Credits+adj_alpe3Credits+adj_alpe4Credits > (float)0)
        if ( noGPAonI && ( lowp5.equals("I") || encounteredIp5 ||lowp6.equals("I") || encounteredIp6 ||lowe3.equals("I") || encounteredIe3 ||lowp7.equals("I") || encounteredIp7 ||lowp8.equals("I") || encounteredIp8 || lowe4.equals("I") || encounteredIe4) )
          adj_alpf2dGpa = (float)0;
        else
          adj_alpf2dGpa = ((adj_alpp5Points+adj_alpp6Points+adj_alpp7Points+adj_alpp8Points+adj_alpe3Points+adj_alpe4Points) / (adj_alpp5Credits+adj_alpp6Credits+adj_alpp7Credits+adj_alpp8Credits+adj_alpe3Credits+adj_alpe4Credits) ) ;
    }
    else
    {
    if ( sched4x4 )
    {
      if (adj_alpp1Credits+adj_alpp2Credits+adj_alpe1Credits+adj_alpe2Credits > (float)0)
        if ( noGPAonI && ( lowp1.equals("I") || encounteredIp1 ||lowp2.equals("I") || encounteredIp2 ||lowe1.equals("I") || encounteredIe1 || lowe2.equals("I") || encounteredIe2) )
          adj_alpf1dGpa = (float)0;
        else
          adj_alpf1dGpa = ((adj_alpp1Points+adj_alpp2Points+adj_alpe1Points+adj_alpe2Points) / (adj_alpp1Credits+adj_alpp2Credits+adj_alpe1Credits+adj_alpe2Credits) ) ;
      if (adj_alpp3Credits+adj_alpp4Credits+adj_alpe3Credits+adj_alpe4Credits > (float)0)
        if ( noGPAonI && ( lowp3.equals("I") || encounteredIp3 ||lowp4.equals("I") || encounteredIp4 ||lowe3.equals("I") || encounteredIe3 || lowe4.equals("I") || encounteredIe4) )
          adj_alpf2dGpa = (float)0;
        else
          adj_alpf2dGpa = ((adj_alpp3Points+adj_alpp4Points+adj_alpe3Points+adj_alpe4Points) / (adj_alpp3Credits+adj_alpp4Credits+adj_alpe3Credits+adj_alpe4Credits) ) ;
    }
    else
    {
      // As in the plain branch, only adj_alpf1dGpa is written in this layout. adj_alpf2dGpa keeps
      // its earlier value.
      if (adj_alpp1Credits+adj_alpp2Credits+adj_alpp3Credits+adj_alpe1Credits+adj_alpp4Credits+adj_alpp5Credits+adj_alpp6Credits+adj_alpe2Credits > (float)0)
        if ( noGPAonI && ( lowp1.equals("I") || encounteredIp1 ||lowp2.equals("I") || encounteredIp2 ||lowp3.equals("I") || encounteredIp3 ||lowp4.equals("I") || encounteredIp4 ||lowp5.equals("I") || encounteredIp5 ||lowp6.equals("I") || encounteredIp6 || lowe1.equals("I") || encounteredIe1 || lowe2.equals("I") || encounteredIe2) )
          adj_alpf1dGpa = (float)0;
        else
          adj_alpf1dGpa = ((adj_alpp1Points+adj_alpp2Points+adj_alpp3Points+adj_alpe1Points+adj_alpp4Points+adj_alpp5Points+adj_alpp6Points+adj_alpe2Points) / (adj_alpp1Credits+adj_alpp2Credits+adj_alpp3Credits+adj_alpe1Credits+adj_alpp4Credits+adj_alpp5Credits+adj_alpp6Credits+adj_alpe2Credits) ) ;
    }
    }
    if ( isEight )
    {
      if (adj_alpp1Credits+adj_alpp2Credits+adj_alpe1Credits > (float)0)
        if ( noGPAonI && ( lowp1.equals("I") || encounteredIp1 ||lowp2.equals("I") || encounteredIp2 ||lowe1.equals("I") || encounteredIe1) )
          adj_alps1dGpa = (float)0;
        else
          adj_alps1dGpa = ((adj_alpp1Points+adj_alpp2Points+adj_alpe1Points) / (adj_alpp1Credits+adj_alpp2Credits+adj_alpe1Credits) ) ;
      if (adj_alpp3Credits+adj_alpp4Credits+adj_alpe2Credits > (float)0)
        if ( noGPAonI && ( lowp3.equals("I") || encounteredIp3 ||lowp4.equals("I") || encounteredIp4 || lowe2.equals("I") || encounteredIe2) )
          adj_alps2dGpa = (float)0;
        else
          adj_alps2dGpa = ((adj_alpp3Points+adj_alpp4Points+adj_alpe2Points) / (adj_alpp3Credits+adj_alpp4Credits+adj_alpe2Credits) ) ;
      if (adj_alpp5Credits+adj_alpp6Credits+adj_alpe3Credits > (float)0)
        if ( noGPAonI && ( lowp5.equals("I") || encounteredIp5 ||lowp6.equals("I") || encounteredIp6 || lowe3.equals("I") || encounteredIe3) )
          adj_alps3dGpa = (float)0;
        else
          adj_alps3dGpa = ((adj_alpp5Points+adj_alpp6Points+adj_alpe3Points) / (adj_alpp5Credits+adj_alpp6Credits+adj_alpe3Credits) ) ;
      if (adj_alpp7Credits+adj_alpp8Credits+adj_alpe4Credits > (float)0)
        if ( noGPAonI && ( lowp7.equals("I") || encounteredIp7 ||lowp8.equals("I") || encounteredIp8 || lowe4.equals("I") || encounteredIe4) )
          adj_alps4dGpa = (float)0;
        else
          adj_alps4dGpa = ((adj_alpp7Points+adj_alpp8Points+adj_alpe4Points) / (adj_alpp7Credits+adj_alpp8Credits+adj_alpe4Credits) ) ;
    }
    else
    {
    if ( sched4x4 )
    {
      if (adj_alpp1Credits+adj_alpe1Credits > (float)0)
        if ( noGPAonI && ( lowp1.equals("I") || encounteredIp1 ||lowe1.equals("I") || encounteredIe1) )
          adj_alps1dGpa = (float)0;
        else
          adj_alps1dGpa = ((adj_alpp1Points+adj_alpe1Points) / (adj_alpp1Credits+adj_alpe1Credits) ) ;
      if (adj_alpp2Credits+adj_alpe2Credits > (float)0)
        if ( noGPAonI && ( lowp2.equals("I") || encounteredIp2 ||lowe2.equals("I") || encounteredIe2) )
          adj_alps2dGpa = (float)0;
        else
          adj_alps2dGpa = ((adj_alpp2Points+adj_alpe2Points) / (adj_alpp2Credits+adj_alpe2Credits) ) ;
     
      if (adj_alpp3Credits+adj_alpe3Credits > (float)0)
        if ( noGPAonI && ( lowp3.equals("I") || encounteredIp3 ||lowe3.equals("I") || encounteredIe3) )
          adj_alps3dGpa = (float)0;
        else
          adj_alps3dGpa = ((adj_alpp3Points+adj_alpe3Points) / (adj_alpp3Credits+adj_alpe3Credits) ) ;
      if (adj_alpp4Credits+adj_alpe4Credits > (float)0)
        if ( noGPAonI && ( lowp4.equals("I") || encounteredIp4 ||lowe4.equals("I") || encounteredIe4) )
          adj_alps4dGpa = (float)0;
        else
          adj_alps4dGpa = ((adj_alpp4Points+adj_alpe4Points) / (adj_alpp4Credits+adj_alpe4Credits) ) ;
    }
    else
    {
      // Only adj_alps1dGpa and adj_alps2dGpa are written in this layout. adj_alps3dGpa and
      // adj_alps4dGpa keep their earlier values.
      if (adj_alpp1Credits+adj_alpp2Credits+adj_alpp3Credits+adj_alpe1Credits > (float)0)
        if ( noGPAonI && ( lowp1.equals("I") || encounteredIp1 ||lowp2.equals("I") || encounteredIp2 ||lowp3.equals("I") || encounteredIp3 ||lowe1.equals("I") || encounteredIe1) )
          adj_alps1dGpa = (float)0;
        else
          adj_alps1dGpa = ((adj_alpp1Points+adj_alpp2Points+adj_alpp3Points+adj_alpe1Points) / (adj_alpp1Credits+adj_alpp2Credits+adj_alpp3Credits+adj_alpe1Credits) ) ;
      if (adj_alpp4Credits+adj_alpp5Credits+adj_alpp6Credits+adj_alpe2Credits > (float)0)
        if ( noGPAonI && ( lowp4.equals("I") || encounteredIp4 ||lowp5.equals("I") || encounteredIp5 ||lowp6.equals("I") || encounteredIp6 || lowe2.equals("I") || encounteredIe2) )
          adj_alps2dGpa = (float)0;
        else
          adj_alps2dGpa = ((adj_alpp4Points+adj_alpp5Points+adj_alpp6Points+adj_alpe2Points) / (adj_alpp4Credits+adj_alpp5Credits+adj_alpp6Credits+adj_alpe2Credits) ) ;
    }
    }


  }






}
