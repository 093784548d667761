/*
 * Produces ordered lists of column names and placeholder value rows for skills report templates,
 * each returned as a new raw java.util.Vector built entirely from literals and loops. GetHeaders
 * and dataRow describe one large fixed layout by appending hard-coded names and values block by
 * block, in the same order of blocks. The get1pg and getAlt2pg pairs share a 25-entry fixed
 * prefix. After it they generate, for every item of three or six sections, one column per grading
 * period plus a final column, sized by the caller's numGP. For those two pairs, the header list
 * and the row built with the same numGP have equal length. The class keeps no fields, so calls
 * share no state and may be made in any order.
 */
package com.belbetec.PamsDataTypes.Types;

import java.util.Vector;

/**  
 * Builds the field header names and blank data rows for the skills report templates.
 */

public class skillsTemplatePrint
{
 /**
  * Returns the 1283 names of the fixed layout. Every name is a string literal appended in
  * sequence, so a name's index is set only by how many add calls come before it. Inserting or
  * deleting a call shifts every later index by one. dataRow appends its values in the same order
  * of blocks, so such an edit changes which value sits at each later header position unless
  * dataRow gets the matching edit.
  */
 public Vector GetHeaders()
 {
 // Raw Vector, so the elements come back typed as Object, and callers reading a name need a cast
 // to String.
 Vector dataV;
 // Initial capacity 1 and capacity increment 1. The backing array grows by exactly one slot
 // whenever it is full, so after the first add each further add enlarges it by one.
 dataV = new Vector(1,1);
 // The identity names take indexes 0 to 5. The inline markers confirm StudentName at 1 and Session
 // at 5, which puts the next two names at 6 and 7.
 dataV.add("SchoolName");
 dataV.add("StudentName"); //1
 dataV.add("HomeroomTeacher");
 dataV.add("Principal");
 dataV.add("StudentID");
 dataV.add("Session");//5

// WATERMARK and WATERMARK2 sit at indexes 6 and 7. dataRow places null, not an empty string, at
// these same two indexes, and its first eight entries line up one to one with these first eight
// names.
dataV.add("WATERMARK");
 dataV.add("WATERMARK2");

// LA block for GR1 to GR4, with four names per item for 32 items: 128 names at indexes 8 to 135.
// The GR5 and GR6 names of the same items are held back for a second block, so an LA item's six
// columns are not adjacent.
dataV.add("LA01GR1");
dataV.add("LA01GR2");
dataV.add("LA01GR3");
dataV.add("LA01GR4");

dataV.add("LA02GR1");
dataV.add("LA02GR2");
dataV.add("LA02GR3");
dataV.add("LA02GR4");

dataV.add("LA03GR1");
dataV.add("LA03GR2");
dataV.add("LA03GR3");
dataV.add("LA03GR4");

dataV.add("LA04GR1");
dataV.add("LA04GR2");
dataV.add("LA04GR3");
dataV.add("LA04GR4");

dataV.add("LA05GR1");
dataV.add("LA05GR2");
dataV.add("LA05GR3");
dataV.add("LA05GR4");

dataV.add("LA06GR1");
dataV.add("LA06GR2");
dataV.add("LA06GR3");
dataV.add("LA06GR4");

dataV.add("LA07GR1");
dataV.add("LA07GR2");
dataV.add("LA07GR3");
dataV.add("LA07GR4");

dataV.add("LA08GR1");
dataV.add("LA08GR2");
dataV.add("LA08GR3");
dataV.add("LA08GR4");

dataV.add("LA09GR1");
dataV.add("LA09GR2");
dataV.add("LA09GR3");
dataV.add("LA09GR4");

dataV.add("LA10GR1");
dataV.add("LA10GR2");
dataV.add("LA10GR3");
dataV.add("LA10GR4");

dataV.add("LA11GR1");
dataV.add("LA11GR2");
dataV.add("LA11GR3");
dataV.add("LA11GR4");

dataV.add("LA12GR1");
dataV.add("LA12GR2");
dataV.add("LA12GR3");
dataV.add("LA12GR4");

dataV.add("LA13GR1");
dataV.add("LA13GR2");
dataV.add("LA13GR3");
dataV.add("LA13GR4");

dataV.add("LA14GR1");
dataV.add("LA14GR2");
dataV.add("LA14GR3");
dataV.add("LA14GR4");

dataV.add("LA15GR1");
dataV.add("LA15GR2");
dataV.add("LA15GR3");
dataV.add("LA15GR4");

dataV.add("LA16GR1");
dataV.add("LA16GR2");
dataV.add("LA16GR3");
dataV.add("LA16GR4");

dataV.add("LA17GR1");
dataV.add("LA17GR2");
dataV.add("LA17GR3");
dataV.add("LA17GR4");

dataV.add("LA18GR1");
dataV.add("LA18GR2");
dataV.add("LA18GR3");
dataV.add("LA18GR4");

dataV.add("LA19GR1");
dataV.add("LA19GR2");
dataV.add("LA19GR3");
dataV.add("LA19GR4");

dataV.add("LA21GR1");
dataV.add("LA21GR2");
dataV.add("LA21GR3");
dataV.add("LA21GR4");

dataV.add("LA20GR1");
dataV.add("LA20GR2");
dataV.add("LA20GR3");
dataV.add("LA20GR4");

dataV.add("LA22GR1");
dataV.add("LA22GR2");
dataV.add("LA22GR3");
dataV.add("LA22GR4");

dataV.add("LA23GR1");
dataV.add("LA23GR2");
dataV.add("LA23GR3");
dataV.add("LA23GR4");

dataV.add("LA24GR1");
dataV.add("LA24GR2");
dataV.add("LA24GR3");
dataV.add("LA24GR4");

dataV.add("LA25GR1");
dataV.add("LA25GR2");
dataV.add("LA25GR3");
dataV.add("LA25GR4");

dataV.add("LA26GR1");
dataV.add("LA26GR2");
dataV.add("LA26GR3");
dataV.add("LA26GR4");

dataV.add("LA27GR1");
dataV.add("LA27GR2");
dataV.add("LA27GR3");
dataV.add("LA27GR4");

dataV.add("LA28GR1");
dataV.add("LA28GR2");
dataV.add("LA28GR3");
dataV.add("LA28GR4");

dataV.add("LA29GR1");
dataV.add("LA29GR2");
dataV.add("LA29GR3");
dataV.add("LA29GR4");

dataV.add("LA30GR1");
dataV.add("LA30GR2");
dataV.add("LA30GR3");
dataV.add("LA30GR4");

dataV.add("LA31GR1");
dataV.add("LA31GR2");
dataV.add("LA31GR3");
dataV.add("LA31GR4");

dataV.add("LA32GR1");
dataV.add("LA32GR2");
dataV.add("LA32GR3");
dataV.add("LA32GR4");

// Second LA block, holding GR5 and GR6 for LA01 to LA32 in numeric order, two names per item: 64
// names at indexes 136 to 199. For example, LA01GR5 is at 8 + 128 = 136 and LA32GR6 is at 199.
dataV.add("LA01GR5");
dataV.add("LA01GR6");

dataV.add("LA02GR5");
dataV.add("LA02GR6");

dataV.add("LA03GR5");
dataV.add("LA03GR6");

dataV.add("LA04GR5");
dataV.add("LA04GR6");

dataV.add("LA05GR5");
dataV.add("LA05GR6");

dataV.add("LA06GR5");
dataV.add("LA06GR6");

dataV.add("LA07GR5");
dataV.add("LA07GR6");

dataV.add("LA08GR5");
dataV.add("LA08GR6");

dataV.add("LA09GR5");
dataV.add("LA09GR6");

dataV.add("LA10GR5");
dataV.add("LA10GR6");

dataV.add("LA11GR5");
dataV.add("LA11GR6");

dataV.add("LA12GR5");
dataV.add("LA12GR6");

dataV.add("LA13GR5");
dataV.add("LA13GR6");

dataV.add("LA14GR5");
dataV.add("LA14GR6");

dataV.add("LA15GR5");
dataV.add("LA15GR6");

dataV.add("LA16GR5");
dataV.add("LA16GR6");

dataV.add("LA17GR5");
dataV.add("LA17GR6");

dataV.add("LA18GR5");
dataV.add("LA18GR6");

dataV.add("LA19GR5");
dataV.add("LA19GR6");

dataV.add("LA20GR5");
dataV.add("LA20GR6");

dataV.add("LA21GR5");
dataV.add("LA21GR6");

dataV.add("LA22GR5");
dataV.add("LA22GR6");

dataV.add("LA23GR5");
dataV.add("LA23GR6");

dataV.add("LA24GR5");
dataV.add("LA24GR6");

dataV.add("LA25GR5");
dataV.add("LA25GR6");

dataV.add("LA26GR5");
dataV.add("LA26GR6");

dataV.add("LA27GR5");
dataV.add("LA27GR6");

dataV.add("LA28GR5");
dataV.add("LA28GR6");

dataV.add("LA29GR5");
dataV.add("LA29GR6");

dataV.add("LA30GR5");
dataV.add("LA30GR6");

dataV.add("LA31GR5");
dataV.add("LA31GR6");

dataV.add("LA32GR5");
dataV.add("LA32GR6");

// MA block for GR1 to GR4, starting at index 200. The unpadded items MA1 to MA4 come first and are
// different strings from the zero-padded MA01 to MA04 further on, so MA1GR1 and MA01GR1 are two
// separate columns. 34 items times 4 gives 136 names, at indexes 200 to 335.
dataV.add("MA1GR1");
dataV.add("MA1GR2");
dataV.add("MA1GR3");
dataV.add("MA1GR4");

dataV.add("MA2GR1");
dataV.add("MA2GR2");
dataV.add("MA2GR3");
dataV.add("MA2GR4");

dataV.add("MA3GR1");
dataV.add("MA3GR2");
dataV.add("MA3GR3");
dataV.add("MA3GR4");

dataV.add("MA4GR1");
dataV.add("MA4GR2");
dataV.add("MA4GR3");
dataV.add("MA4GR4");

// The zero-padded run starts at index 200 + 16 = 216 with MA01GR1 and continues through MA30GR4 at
// 335. MA31 has no GR1 to GR4 names in this block.
dataV.add("MA01GR1");
dataV.add("MA01GR2");
dataV.add("MA01GR3");
dataV.add("MA01GR4");

dataV.add("MA02GR1");
dataV.add("MA02GR2");
dataV.add("MA02GR3");
dataV.add("MA02GR4");

dataV.add("MA03GR1");
dataV.add("MA03GR2");
dataV.add("MA03GR3");
dataV.add("MA03GR4");

dataV.add("MA04GR1");
dataV.add("MA04GR2");
dataV.add("MA04GR3");
dataV.add("MA04GR4");

dataV.add("MA05GR1");
dataV.add("MA05GR2");
dataV.add("MA05GR3");
dataV.add("MA05GR4");

dataV.add("MA06GR1");
dataV.add("MA06GR2");
dataV.add("MA06GR3");
dataV.add("MA06GR4");

dataV.add("MA07GR1");
dataV.add("MA07GR2");
dataV.add("MA07GR3");
dataV.add("MA07GR4");

dataV.add("MA08GR1");
dataV.add("MA08GR2");
dataV.add("MA08GR3");
dataV.add("MA08GR4");

dataV.add("MA09GR1");
dataV.add("MA09GR2");
dataV.add("MA09GR3");
dataV.add("MA09GR4");

dataV.add("MA10GR1");
dataV.add("MA10GR2");
dataV.add("MA10GR3");
dataV.add("MA10GR4");

dataV.add("MA11GR1");
dataV.add("MA11GR2");
dataV.add("MA11GR3");
dataV.add("MA11GR4");

dataV.add("MA12GR1");
dataV.add("MA12GR2");
dataV.add("MA12GR3");
dataV.add("MA12GR4");

dataV.add("MA13GR1");
dataV.add("MA13GR2");
dataV.add("MA13GR3");
dataV.add("MA13GR4");

dataV.add("MA14GR1");
dataV.add("MA14GR2");
dataV.add("MA14GR3");
dataV.add("MA14GR4");

dataV.add("MA15GR1");
dataV.add("MA15GR2");
dataV.add("MA15GR3");
dataV.add("MA15GR4");

dataV.add("MA16GR1");
dataV.add("MA16GR2");
dataV.add("MA16GR3");
dataV.add("MA16GR4");

dataV.add("MA17GR1");
dataV.add("MA17GR2");
dataV.add("MA17GR3");
dataV.add("MA17GR4");

dataV.add("MA18GR1");
dataV.add("MA18GR2");
dataV.add("MA18GR3");
dataV.add("MA18GR4");

dataV.add("MA19GR1");
dataV.add("MA19GR2");
dataV.add("MA19GR3");
dataV.add("MA19GR4");

dataV.add("MA20GR1");
dataV.add("MA20GR2");
dataV.add("MA20GR3");
dataV.add("MA20GR4");

dataV.add("MA21GR1");
dataV.add("MA21GR2");
dataV.add("MA21GR3");
dataV.add("MA21GR4");

dataV.add("MA22GR1");
dataV.add("MA22GR2");
dataV.add("MA22GR3");
dataV.add("MA22GR4");

dataV.add("MA23GR1");
dataV.add("MA23GR2");
dataV.add("MA23GR3");
dataV.add("MA23GR4");

dataV.add("MA24GR1");
dataV.add("MA24GR2");
dataV.add("MA24GR3");
dataV.add("MA24GR4");

dataV.add("MA25GR1");
dataV.add("MA25GR2");
dataV.add("MA25GR3");
dataV.add("MA25GR4");

dataV.add("MA26GR1");
dataV.add("MA26GR2");
dataV.add("MA26GR3");
dataV.add("MA26GR4");

dataV.add("MA27GR1");
dataV.add("MA27GR2");
dataV.add("MA27GR3");
dataV.add("MA27GR4");

dataV.add("MA28GR1");
dataV.add("MA28GR2");
dataV.add("MA28GR3");
dataV.add("MA28GR4");

dataV.add("MA29GR1");
dataV.add("MA29GR2");
dataV.add("MA29GR3");
dataV.add("MA29GR4");

dataV.add("MA30GR1");
dataV.add("MA30GR2");
dataV.add("MA30GR3");
dataV.add("MA30GR4");

// MA block for GR5 and GR6, at indexes 336 to 405. It uses the same order, MA1 to MA4 then MA01
// onward, but runs to MA31, so it covers 35 items where the GR1 to GR4 block covers 34. MA31's GR1
// to GR4 names are appended much later, after the TL names.
dataV.add("MA1GR5");
dataV.add("MA1GR6");

dataV.add("MA2GR5");
dataV.add("MA2GR6");

dataV.add("MA3GR5");
dataV.add("MA3GR6");

dataV.add("MA4GR5");
dataV.add("MA4GR6");

dataV.add("MA01GR5");
dataV.add("MA01GR6");

dataV.add("MA02GR5");
dataV.add("MA02GR6");

dataV.add("MA03GR5");
dataV.add("MA03GR6");

dataV.add("MA04GR5");
dataV.add("MA04GR6");

dataV.add("MA05GR5");
dataV.add("MA05GR6");

dataV.add("MA06GR5");
dataV.add("MA06GR6");

dataV.add("MA07GR5");
dataV.add("MA07GR6");

dataV.add("MA08GR5");
dataV.add("MA08GR6");

dataV.add("MA09GR5");
dataV.add("MA09GR6");

dataV.add("MA10GR5");
dataV.add("MA10GR6");

dataV.add("MA11GR5");
dataV.add("MA11GR6");

dataV.add("MA12GR5");
dataV.add("MA12GR6");

dataV.add("MA13GR5");
dataV.add("MA13GR6");

dataV.add("MA14GR5");
dataV.add("MA14GR6");

dataV.add("MA15GR5");
dataV.add("MA15GR6");

dataV.add("MA16GR5");
dataV.add("MA16GR6");

dataV.add("MA17GR5");
dataV.add("MA17GR6");

dataV.add("MA18GR5");
dataV.add("MA18GR6");

dataV.add("MA19GR5");
dataV.add("MA19GR6");

dataV.add("MA20GR5");
dataV.add("MA20GR6");

dataV.add("MA21GR5");
dataV.add("MA21GR6");

dataV.add("MA22GR5");
dataV.add("MA22GR6");

dataV.add("MA23GR5");
dataV.add("MA23GR6");

dataV.add("MA24GR5");
dataV.add("MA24GR6");

dataV.add("MA25GR5");
dataV.add("MA25GR6");

dataV.add("MA26GR5");
dataV.add("MA26GR6");

dataV.add("MA27GR5");
dataV.add("MA27GR6");

dataV.add("MA28GR5");
dataV.add("MA28GR6");

dataV.add("MA29GR5");
dataV.add("MA29GR6");

dataV.add("MA30GR5");
dataV.add("MA30GR6");

dataV.add("MA31GR5");
dataV.add("MA31GR6");

// SH items keep all six columns together, GR1 through GR6, unlike the LA, MA and LAPS blocks. 24
// items times 6 gives 144 names at indexes 406 to 549, so SH02GR1 is at 412.
dataV.add("SH01GR1");
dataV.add("SH01GR2");
dataV.add("SH01GR3");
dataV.add("SH01GR4");
dataV.add("SH01GR5");
dataV.add("SH01GR6");

dataV.add("SH02GR1");
dataV.add("SH02GR2");
dataV.add("SH02GR3");
dataV.add("SH02GR4");
dataV.add("SH02GR5");
dataV.add("SH02GR6");

dataV.add("SH03GR1");
dataV.add("SH03GR2");
dataV.add("SH03GR3");
dataV.add("SH03GR4");
dataV.add("SH03GR5");
dataV.add("SH03GR6");

dataV.add("SH04GR1");
dataV.add("SH04GR2");
dataV.add("SH04GR3");
dataV.add("SH04GR4");
dataV.add("SH04GR5");
dataV.add("SH04GR6");

dataV.add("SH05GR1");
dataV.add("SH05GR2");
dataV.add("SH05GR3");
dataV.add("SH05GR4");
dataV.add("SH05GR5");
dataV.add("SH05GR6");

dataV.add("SH06GR1");
dataV.add("SH06GR2");
dataV.add("SH06GR3");
dataV.add("SH06GR4");
dataV.add("SH06GR5");
dataV.add("SH06GR6");

dataV.add("SH07GR1");
dataV.add("SH07GR2");
dataV.add("SH07GR3");
dataV.add("SH07GR4");
dataV.add("SH07GR5");
dataV.add("SH07GR6");

dataV.add("SH08GR1");
dataV.add("SH08GR2");
dataV.add("SH08GR3");
dataV.add("SH08GR4");
dataV.add("SH08GR5");
dataV.add("SH08GR6");

dataV.add("SH09GR1");
dataV.add("SH09GR2");
dataV.add("SH09GR3");
dataV.add("SH09GR4");
dataV.add("SH09GR5");
dataV.add("SH09GR6");

dataV.add("SH10GR1");
dataV.add("SH10GR2");
dataV.add("SH10GR3");
dataV.add("SH10GR4");
dataV.add("SH10GR5");
dataV.add("SH10GR6");

dataV.add("SH11GR1");
dataV.add("SH11GR2");
dataV.add("SH11GR3");
dataV.add("SH11GR4");
dataV.add("SH11GR5");
dataV.add("SH11GR6");

dataV.add("SH12GR1");
dataV.add("SH12GR2");
dataV.add("SH12GR3");
dataV.add("SH12GR4");
dataV.add("SH12GR5");
dataV.add("SH12GR6");

dataV.add("SH13GR1");
dataV.add("SH13GR2");
dataV.add("SH13GR3");
dataV.add("SH13GR4");
dataV.add("SH13GR5");
dataV.add("SH13GR6");

dataV.add("SH14GR1");
dataV.add("SH14GR2");
dataV.add("SH14GR3");
dataV.add("SH14GR4");
dataV.add("SH14GR5");
dataV.add("SH14GR6");

dataV.add("SH15GR1");
dataV.add("SH15GR2");
dataV.add("SH15GR3");
dataV.add("SH15GR4");
dataV.add("SH15GR5");
dataV.add("SH15GR6");

dataV.add("SH16GR1");
dataV.add("SH16GR2");
dataV.add("SH16GR3");
dataV.add("SH16GR4");
dataV.add("SH16GR5");
dataV.add("SH16GR6");

dataV.add("SH17GR1");
dataV.add("SH17GR2");
dataV.add("SH17GR3");
dataV.add("SH17GR4");
dataV.add("SH17GR5");
dataV.add("SH17GR6");

dataV.add("SH18GR1");
dataV.add("SH18GR2");
dataV.add("SH18GR3");
dataV.add("SH18GR4");
dataV.add("SH18GR5");
dataV.add("SH18GR6");

dataV.add("SH19GR1");
dataV.add("SH19GR2");
dataV.add("SH19GR3");
dataV.add("SH19GR4");
dataV.add("SH19GR5");
dataV.add("SH19GR6");

dataV.add("SH20GR1");
dataV.add("SH20GR2");
dataV.add("SH20GR3");
dataV.add("SH20GR4");
dataV.add("SH20GR5");
dataV.add("SH20GR6");

dataV.add("SH21GR1");
dataV.add("SH21GR2");
dataV.add("SH21GR3");
dataV.add("SH21GR4");
dataV.add("SH21GR5");
dataV.add("SH21GR6");

dataV.add("SH22GR1");
dataV.add("SH22GR2");
dataV.add("SH22GR3");
dataV.add("SH22GR4");
dataV.add("SH22GR5");
dataV.add("SH22GR6");

dataV.add("SH23GR1");
dataV.add("SH23GR2");
dataV.add("SH23GR3");
dataV.add("SH23GR4");
dataV.add("SH23GR5");
dataV.add("SH23GR6");

dataV.add("SH24GR1");
dataV.add("SH24GR2");
dataV.add("SH24GR3");
dataV.add("SH24GR4");
dataV.add("SH24GR5");
dataV.add("SH24GR6");
// Placement is the single name at index 550, between the SH block and the AK groups. dataRow
// appends its Placement value at the matching point in its block order, right after the SH values.
dataV.add("Placement");

// Ten groups of 13 numbered names follow, AK then A2K to A10K: 130 names at indexes 551 to 680.
// The first group's prefix is AK rather than A1K, so a name built as A1K1 matches nothing here.
dataV.add("AK1");
dataV.add("AK2");
dataV.add("AK3");
dataV.add("AK4");
dataV.add("AK5");
dataV.add("AK6");
dataV.add("AK7");
dataV.add("AK8");
dataV.add("AK9");
dataV.add("AK10");
dataV.add("AK11");
dataV.add("AK12");
dataV.add("AK13");

dataV.add("A2K1");
dataV.add("A2K2");
dataV.add("A2K3");
dataV.add("A2K4");
dataV.add("A2K5");
dataV.add("A2K6");
dataV.add("A2K7");
dataV.add("A2K8");
dataV.add("A2K9");
dataV.add("A2K10");
dataV.add("A2K11");
dataV.add("A2K12");
dataV.add("A2K13");

dataV.add("A3K1");
dataV.add("A3K2");
dataV.add("A3K3");
dataV.add("A3K4");
dataV.add("A3K5");
dataV.add("A3K6");
dataV.add("A3K7");
dataV.add("A3K8");
dataV.add("A3K9");
dataV.add("A3K10");
dataV.add("A3K11");
dataV.add("A3K12");
dataV.add("A3K13");

dataV.add("A4K1");
dataV.add("A4K2");
dataV.add("A4K3");
dataV.add("A4K4");
dataV.add("A4K5");
dataV.add("A4K6");
dataV.add("A4K7");
dataV.add("A4K8");
dataV.add("A4K9");
dataV.add("A4K10");
dataV.add("A4K11");
dataV.add("A4K12");
dataV.add("A4K13");

dataV.add("A5K1");
dataV.add("A5K2");
dataV.add("A5K3");
dataV.add("A5K4");
dataV.add("A5K5");
dataV.add("A5K6");
dataV.add("A5K7");
dataV.add("A5K8");
dataV.add("A5K9");
dataV.add("A5K10");
dataV.add("A5K11");
dataV.add("A5K12");
dataV.add("A5K13");

dataV.add("A6K1");
dataV.add("A6K2");
dataV.add("A6K3");
dataV.add("A6K4");
dataV.add("A6K5");
dataV.add("A6K6");
dataV.add("A6K7");
dataV.add("A6K8");
dataV.add("A6K9");
dataV.add("A6K10");
dataV.add("A6K11");
dataV.add("A6K12");
dataV.add("A6K13");

dataV.add("A7K1");
dataV.add("A7K2");
dataV.add("A7K3");
dataV.add("A7K4");
dataV.add("A7K5");
dataV.add("A7K6");
dataV.add("A7K7");
dataV.add("A7K8");
dataV.add("A7K9");
dataV.add("A7K10");
dataV.add("A7K11");
dataV.add("A7K12");
dataV.add("A7K13");

dataV.add("A8K1");
dataV.add("A8K2");
dataV.add("A8K3");
dataV.add("A8K4");
dataV.add("A8K5");
dataV.add("A8K6");
dataV.add("A8K7");
dataV.add("A8K8");
dataV.add("A8K9");
dataV.add("A8K10");
dataV.add("A8K11");
dataV.add("A8K12");
dataV.add("A8K13");

dataV.add("A9K1");
dataV.add("A9K2");
dataV.add("A9K3");
dataV.add("A9K4");
dataV.add("A9K5");
dataV.add("A9K6");
dataV.add("A9K7");
dataV.add("A9K8");
dataV.add("A9K9");
dataV.add("A9K10");
dataV.add("A9K11");
dataV.add("A9K12");
dataV.add("A9K13");


// A10K, the tenth and last group, takes indexes 668 to 680, because 551 + 9 × 13 = 668.
dataV.add("A10K1");
dataV.add("A10K2");
dataV.add("A10K3");
dataV.add("A10K4");
dataV.add("A10K5");
dataV.add("A10K6");
dataV.add("A10K7");
dataV.add("A10K8");
dataV.add("A10K9");
dataV.add("A10K10");
dataV.add("A10K11");
dataV.add("A10K12");
dataV.add("A10K13");

// LAPS block for GR1 to GR4, covering items LAPS1 to LAPS39 without zero padding (LAPS1GR1, not
// LAPS01GR1). 39 items times 4 gives 156 names at indexes 681 to 836.
dataV.add("LAPS1GR1");
dataV.add("LAPS1GR2");
dataV.add("LAPS1GR3");
dataV.add("LAPS1GR4");

dataV.add("LAPS2GR1");
dataV.add("LAPS2GR2");
dataV.add("LAPS2GR3");
dataV.add("LAPS2GR4");

dataV.add("LAPS3GR1");
dataV.add("LAPS3GR2");
dataV.add("LAPS3GR3");
dataV.add("LAPS3GR4");

dataV.add("LAPS4GR1");
dataV.add("LAPS4GR2");
dataV.add("LAPS4GR3");
dataV.add("LAPS4GR4");

dataV.add("LAPS5GR1");
dataV.add("LAPS5GR2");
dataV.add("LAPS5GR3");
dataV.add("LAPS5GR4");

dataV.add("LAPS6GR1");
dataV.add("LAPS6GR2");
dataV.add("LAPS6GR3");
dataV.add("LAPS6GR4");

dataV.add("LAPS7GR1");
dataV.add("LAPS7GR2");
dataV.add("LAPS7GR3");
dataV.add("LAPS7GR4");

dataV.add("LAPS8GR1");
dataV.add("LAPS8GR2");
dataV.add("LAPS8GR3");
dataV.add("LAPS8GR4");

dataV.add("LAPS9GR1");
dataV.add("LAPS9GR2");
dataV.add("LAPS9GR3");
dataV.add("LAPS9GR4");

dataV.add("LAPS10GR1");
dataV.add("LAPS10GR2");
dataV.add("LAPS10GR3");
dataV.add("LAPS10GR4");

dataV.add("LAPS11GR1");
dataV.add("LAPS11GR2");
dataV.add("LAPS11GR3");
dataV.add("LAPS11GR4");

dataV.add("LAPS12GR1");
dataV.add("LAPS12GR2");
dataV.add("LAPS12GR3");
dataV.add("LAPS12GR4");

dataV.add("LAPS13GR1");
dataV.add("LAPS13GR2");
dataV.add("LAPS13GR3");
dataV.add("LAPS13GR4");

dataV.add("LAPS14GR1");
dataV.add("LAPS14GR2");
dataV.add("LAPS14GR3");
dataV.add("LAPS14GR4");

dataV.add("LAPS15GR1");
dataV.add("LAPS15GR2");
dataV.add("LAPS15GR3");
dataV.add("LAPS15GR4");

dataV.add("LAPS16GR1");
dataV.add("LAPS16GR2");
dataV.add("LAPS16GR3");
dataV.add("LAPS16GR4");

dataV.add("LAPS17GR1");
dataV.add("LAPS17GR2");
dataV.add("LAPS17GR3");
dataV.add("LAPS17GR4");

dataV.add("LAPS18GR1");
dataV.add("LAPS18GR2");
dataV.add("LAPS18GR3");
dataV.add("LAPS18GR4");

dataV.add("LAPS19GR1");
dataV.add("LAPS19GR2");
dataV.add("LAPS19GR3");
dataV.add("LAPS19GR4");

dataV.add("LAPS20GR1");
dataV.add("LAPS20GR2");
dataV.add("LAPS20GR3");
dataV.add("LAPS20GR4");

dataV.add("LAPS21GR1");
dataV.add("LAPS21GR2");
dataV.add("LAPS21GR3");
dataV.add("LAPS21GR4");

dataV.add("LAPS22GR1");
dataV.add("LAPS22GR2");
dataV.add("LAPS22GR3");
dataV.add("LAPS22GR4");

dataV.add("LAPS23GR1");
dataV.add("LAPS23GR2");
dataV.add("LAPS23GR3");
dataV.add("LAPS23GR4");

dataV.add("LAPS24GR1");
dataV.add("LAPS24GR2");
dataV.add("LAPS24GR3");
dataV.add("LAPS24GR4");

dataV.add("LAPS25GR1");
dataV.add("LAPS25GR2");
dataV.add("LAPS25GR3");
dataV.add("LAPS25GR4");

dataV.add("LAPS26GR1");
dataV.add("LAPS26GR2");
dataV.add("LAPS26GR3");
dataV.add("LAPS26GR4");

dataV.add("LAPS27GR1");
dataV.add("LAPS27GR2");
dataV.add("LAPS27GR3");
dataV.add("LAPS27GR4");

dataV.add("LAPS28GR1");
dataV.add("LAPS28GR2");
dataV.add("LAPS28GR3");
dataV.add("LAPS28GR4");

dataV.add("LAPS29GR1");
dataV.add("LAPS29GR2");
dataV.add("LAPS29GR3");
dataV.add("LAPS29GR4");

dataV.add("LAPS30GR1");
dataV.add("LAPS30GR2");
dataV.add("LAPS30GR3");
dataV.add("LAPS30GR4");

dataV.add("LAPS31GR1");
dataV.add("LAPS31GR2");
dataV.add("LAPS31GR3");
dataV.add("LAPS31GR4");

dataV.add("LAPS32GR1");
dataV.add("LAPS32GR2");
dataV.add("LAPS32GR3");
dataV.add("LAPS32GR4");

dataV.add("LAPS33GR1");
dataV.add("LAPS33GR2");
dataV.add("LAPS33GR3");
dataV.add("LAPS33GR4");

dataV.add("LAPS34GR1");
dataV.add("LAPS34GR2");
dataV.add("LAPS34GR3");
dataV.add("LAPS34GR4");

dataV.add("LAPS35GR1");
dataV.add("LAPS35GR2");
dataV.add("LAPS35GR3");
dataV.add("LAPS35GR4");

dataV.add("LAPS36GR1");
dataV.add("LAPS36GR2");
dataV.add("LAPS36GR3");
dataV.add("LAPS36GR4");

dataV.add("LAPS37GR1");
dataV.add("LAPS37GR2");
dataV.add("LAPS37GR3");
dataV.add("LAPS37GR4");

dataV.add("LAPS38GR1");
dataV.add("LAPS38GR2");
dataV.add("LAPS38GR3");
dataV.add("LAPS38GR4");

dataV.add("LAPS39GR1");
dataV.add("LAPS39GR2");
dataV.add("LAPS39GR3");
dataV.add("LAPS39GR4");

// LAPS GR5 and GR6 for items 1 to 39 in numeric order: 78 names at indexes 837 to 914, with
// LAPS39GR6 last at 914.
dataV.add("LAPS1GR5");
dataV.add("LAPS1GR6");
dataV.add("LAPS2GR5");
dataV.add("LAPS2GR6");
dataV.add("LAPS3GR5");
dataV.add("LAPS3GR6");
dataV.add("LAPS4GR5");
dataV.add("LAPS4GR6");
dataV.add("LAPS5GR5");
dataV.add("LAPS5GR6");
dataV.add("LAPS6GR5");
dataV.add("LAPS6GR6");
dataV.add("LAPS7GR5");
dataV.add("LAPS7GR6");
dataV.add("LAPS8GR5");
dataV.add("LAPS8GR6");
dataV.add("LAPS9GR5");
dataV.add("LAPS9GR6");
dataV.add("LAPS10GR5");
dataV.add("LAPS10GR6");
dataV.add("LAPS11GR5");
dataV.add("LAPS11GR6");
dataV.add("LAPS12GR5");
dataV.add("LAPS12GR6");
dataV.add("LAPS13GR5");
dataV.add("LAPS13GR6");
dataV.add("LAPS14GR5");
dataV.add("LAPS14GR6");
dataV.add("LAPS15GR5");
dataV.add("LAPS15GR6");
dataV.add("LAPS16GR5");
dataV.add("LAPS16GR6");
dataV.add("LAPS17GR5");
dataV.add("LAPS17GR6");
dataV.add("LAPS18GR5");
dataV.add("LAPS18GR6");
dataV.add("LAPS19GR5");
dataV.add("LAPS19GR6");
dataV.add("LAPS20GR5");
dataV.add("LAPS20GR6");
dataV.add("LAPS21GR5");
dataV.add("LAPS21GR6");
dataV.add("LAPS22GR5");
dataV.add("LAPS22GR6");
dataV.add("LAPS23GR5");
dataV.add("LAPS23GR6");
dataV.add("LAPS24GR5");
dataV.add("LAPS24GR6");
dataV.add("LAPS25GR5");
dataV.add("LAPS25GR6");
dataV.add("LAPS26GR5");
dataV.add("LAPS26GR6");
dataV.add("LAPS27GR5");
dataV.add("LAPS27GR6");
dataV.add("LAPS28GR5");
dataV.add("LAPS28GR6");
dataV.add("LAPS29GR5");
dataV.add("LAPS29GR6");
dataV.add("LAPS30GR5");
dataV.add("LAPS30GR6");
dataV.add("LAPS31GR5");
dataV.add("LAPS31GR6");
dataV.add("LAPS32GR5");
dataV.add("LAPS32GR6");
dataV.add("LAPS33GR5");
dataV.add("LAPS33GR6");
dataV.add("LAPS34GR5");
dataV.add("LAPS34GR6");
dataV.add("LAPS35GR5");
dataV.add("LAPS35GR6");
dataV.add("LAPS36GR5");
dataV.add("LAPS36GR6");
dataV.add("LAPS37GR5");
dataV.add("LAPS37GR6");
dataV.add("LAPS38GR5");
dataV.add("LAPS38GR6");
dataV.add("LAPS39GR5");
dataV.add("LAPS39GR6");

// DA1 to DA6, DP1 to DP6 and TL1 to TL6 are three runs of six, at indexes 915 to 932. dataRow
// fills this stretch from its DaysAbsent, DaysPresent and EarlyCO arrays, one array per run, in
// element order 0 to 5.
dataV.add("DA1");
dataV.add("DA2");
dataV.add("DA3");
dataV.add("DA4");
dataV.add("DA5");
dataV.add("DA6");

dataV.add("DP1");
dataV.add("DP2");
dataV.add("DP3");
dataV.add("DP4");
dataV.add("DP5");
dataV.add("DP6");

dataV.add("TL1");
dataV.add("TL2");
dataV.add("TL3");
dataV.add("TL4");
dataV.add("TL5");
dataV.add("TL6");

// MA31GR1 to MA31GR4 take indexes 933 to 936, apart from the main MA block. LA40 follows with only
// GR3 and GR4, at 937 and 938. Both mirror the order dataRow uses right after its EarlyCO values.
dataV.add("MA31GR1");
dataV.add("MA31GR2");
dataV.add("MA31GR3");
dataV.add("MA31GR4");

dataV.add("LA40GR3");
dataV.add("LA40GR4");

/////Attendance adds- Values are in Names/////
 dataV.add("ADF");
 // With ADF at 939 on the line above, the attendance run spans ten names, ending with reason at
 // 948. dataRow appends ten values for this run in the same order.
 dataV.add("ADT");
 dataV.add("atrecdate");
 dataV.add("atcohr");
 dataV.add("atcomin");
 dataV.add("atcihr");
 dataV.add("atcimin");
 dataV.add("code");
 dataV.add("atcocd");
 dataV.add("reason");
 
/////PETS adds/////
 dataV.add("F");
 // With F above, these are eight short names at indexes 949 to 956. get1pgHeader and
 // getAlt2pgHeader append the same eight in the same order, just after their comment names.
 dataV.add("H");
 dataV.add("O");
 dataV.add("U");
 dataV.add("S");
 dataV.add("E");
 dataV.add("ND");
 dataV.add("OP");


///////////////////////////Register//////////////////////
dataV.add("R01CB1");
// Register run, begun by R01CB1 above. R01 to R31 each get CB1 to CB5, with all five of one item
// before the next: 155 names at indexes 957 to 1111.
dataV.add("R01CB2");
dataV.add("R01CB3");
dataV.add("R01CB4");
dataV.add("R01CB5");

dataV.add("R02CB1");
dataV.add("R02CB2");
dataV.add("R02CB3");
dataV.add("R02CB4");
dataV.add("R02CB5");

dataV.add("R03CB1");
dataV.add("R03CB2");
dataV.add("R03CB3");
dataV.add("R03CB4");
dataV.add("R03CB5");

dataV.add("R04CB1");
dataV.add("R04CB2");
dataV.add("R04CB3");
dataV.add("R04CB4");
dataV.add("R04CB5");

dataV.add("R05CB1");
dataV.add("R05CB2");
dataV.add("R05CB3");
dataV.add("R05CB4");
dataV.add("R05CB5");

dataV.add("R06CB1");
dataV.add("R06CB2");
dataV.add("R06CB3");
dataV.add("R06CB4");
dataV.add("R06CB5");

dataV.add("R07CB1");
dataV.add("R07CB2");
dataV.add("R07CB3");
dataV.add("R07CB4");
dataV.add("R07CB5");

dataV.add("R08CB1");
dataV.add("R08CB2");
dataV.add("R08CB3");
dataV.add("R08CB4");
dataV.add("R08CB5");

dataV.add("R09CB1");
dataV.add("R09CB2");
dataV.add("R09CB3");
dataV.add("R09CB4");
dataV.add("R09CB5");

dataV.add("R10CB1");
dataV.add("R10CB2");
dataV.add("R10CB3");
dataV.add("R10CB4");
dataV.add("R10CB5");

dataV.add("R11CB1");
dataV.add("R11CB2");
dataV.add("R11CB3");
dataV.add("R11CB4");
dataV.add("R11CB5");

dataV.add("R12CB1");
dataV.add("R12CB2");
dataV.add("R12CB3");
dataV.add("R12CB4");
dataV.add("R12CB5");

dataV.add("R13CB1");
dataV.add("R13CB2");
dataV.add("R13CB3");
dataV.add("R13CB4");
dataV.add("R13CB5");

dataV.add("R14CB1");
dataV.add("R14CB2");
dataV.add("R14CB3");
dataV.add("R14CB4");
dataV.add("R14CB5");

dataV.add("R15CB1");
dataV.add("R15CB2");
dataV.add("R15CB3");
dataV.add("R15CB4");
dataV.add("R15CB5");

dataV.add("R16CB1");
dataV.add("R16CB2");
dataV.add("R16CB3");
dataV.add("R16CB4");
dataV.add("R16CB5");

dataV.add("R17CB1");
dataV.add("R17CB2");
dataV.add("R17CB3");
dataV.add("R17CB4");
dataV.add("R17CB5");

dataV.add("R18CB1");
dataV.add("R18CB2");
dataV.add("R18CB3");
dataV.add("R18CB4");
dataV.add("R18CB5");

dataV.add("R19CB1");
dataV.add("R19CB2");
dataV.add("R19CB3");
dataV.add("R19CB4");
dataV.add("R19CB5");

dataV.add("R20CB1");
dataV.add("R20CB2");
dataV.add("R20CB3");
dataV.add("R20CB4");
dataV.add("R20CB5");

dataV.add("R21CB1");
dataV.add("R21CB2");
dataV.add("R21CB3");
dataV.add("R21CB4");
dataV.add("R21CB5");

dataV.add("R22CB1");
dataV.add("R22CB2");
dataV.add("R22CB3");
dataV.add("R22CB4");
dataV.add("R22CB5");

dataV.add("R23CB1");
dataV.add("R23CB2");
dataV.add("R23CB3");
dataV.add("R23CB4");
dataV.add("R23CB5");

dataV.add("R24CB1");
dataV.add("R24CB2");
dataV.add("R24CB3");
dataV.add("R24CB4");
dataV.add("R24CB5");

dataV.add("R25CB1");
dataV.add("R25CB2");
dataV.add("R25CB3");
dataV.add("R25CB4");
dataV.add("R25CB5");

dataV.add("R26CB1");
dataV.add("R26CB2");
dataV.add("R26CB3");
dataV.add("R26CB4");
dataV.add("R26CB5");

dataV.add("R27CB1");
dataV.add("R27CB2");
dataV.add("R27CB3");
dataV.add("R27CB4");
dataV.add("R27CB5");

dataV.add("R28CB1");
dataV.add("R28CB2");
dataV.add("R28CB3");
dataV.add("R28CB4");
dataV.add("R28CB5");

dataV.add("R29CB1");
dataV.add("R29CB2");
dataV.add("R29CB3");
dataV.add("R29CB4");
dataV.add("R29CB5");

dataV.add("R30CB1");
dataV.add("R30CB2");
dataV.add("R30CB3");
dataV.add("R30CB4");
dataV.add("R30CB5");

dataV.add("R31CB1");
dataV.add("R31CB2");
dataV.add("R31CB3");
dataV.add("R31CB4");
dataV.add("R31CB5");

//////////////////////////Quizes//////////////////////
dataV.add("Q01CB1");
// Quiz run with the same five-name pattern for Q01 to Q32: 160 names at indexes 1112 to 1271, with
// Q01CB1 on the line above at 1112.
dataV.add("Q01CB2");
dataV.add("Q01CB3");
dataV.add("Q01CB4");
dataV.add("Q01CB5");

dataV.add("Q02CB1");
dataV.add("Q02CB2");
dataV.add("Q02CB3");
dataV.add("Q02CB4");
dataV.add("Q02CB5");

dataV.add("Q03CB1");
dataV.add("Q03CB2");
dataV.add("Q03CB3");
dataV.add("Q03CB4");
dataV.add("Q03CB5");

dataV.add("Q04CB1");
dataV.add("Q04CB2");
dataV.add("Q04CB3");
dataV.add("Q04CB4");
dataV.add("Q04CB5");

dataV.add("Q05CB1");
dataV.add("Q05CB2");
dataV.add("Q05CB3");
dataV.add("Q05CB4");
dataV.add("Q05CB5");

dataV.add("Q06CB1");
dataV.add("Q06CB2");
dataV.add("Q06CB3");
dataV.add("Q06CB4");
dataV.add("Q06CB5");

dataV.add("Q07CB1");
dataV.add("Q07CB2");
dataV.add("Q07CB3");
dataV.add("Q07CB4");
dataV.add("Q07CB5");

dataV.add("Q08CB1");
dataV.add("Q08CB2");
dataV.add("Q08CB3");
dataV.add("Q08CB4");
dataV.add("Q08CB5");

dataV.add("Q09CB1");
dataV.add("Q09CB2");
dataV.add("Q09CB3");
dataV.add("Q09CB4");
dataV.add("Q09CB5");

dataV.add("Q10CB1");
dataV.add("Q10CB2");
dataV.add("Q10CB3");
dataV.add("Q10CB4");
dataV.add("Q10CB5");

dataV.add("Q11CB1");
dataV.add("Q11CB2");
dataV.add("Q11CB3");
dataV.add("Q11CB4");
dataV.add("Q11CB5");

dataV.add("Q12CB1");
dataV.add("Q12CB2");
dataV.add("Q12CB3");
dataV.add("Q12CB4");
dataV.add("Q12CB5");

dataV.add("Q13CB1");
dataV.add("Q13CB2");
dataV.add("Q13CB3");
dataV.add("Q13CB4");
dataV.add("Q13CB5");

dataV.add("Q14CB1");
dataV.add("Q14CB2");
dataV.add("Q14CB3");
dataV.add("Q14CB4");
dataV.add("Q14CB5");

dataV.add("Q15CB1");
dataV.add("Q15CB2");
dataV.add("Q15CB3");
dataV.add("Q15CB4");
dataV.add("Q15CB5");

dataV.add("Q16CB1");
dataV.add("Q16CB2");
dataV.add("Q16CB3");
dataV.add("Q16CB4");
dataV.add("Q16CB5");

dataV.add("Q17CB1");
dataV.add("Q17CB2");
dataV.add("Q17CB3");
dataV.add("Q17CB4");
dataV.add("Q17CB5");

dataV.add("Q18CB1");
dataV.add("Q18CB2");
dataV.add("Q18CB3");
dataV.add("Q18CB4");
dataV.add("Q18CB5");

dataV.add("Q19CB1");
dataV.add("Q19CB2");
dataV.add("Q19CB3");
dataV.add("Q19CB4");
dataV.add("Q19CB5");

dataV.add("Q20CB1");
dataV.add("Q20CB2");
dataV.add("Q20CB3");
dataV.add("Q20CB4");
dataV.add("Q20CB5");

dataV.add("Q21CB1");
dataV.add("Q21CB2");
dataV.add("Q21CB3");
dataV.add("Q21CB4");
dataV.add("Q21CB5");

dataV.add("Q22CB1");
dataV.add("Q22CB2");
dataV.add("Q22CB3");
dataV.add("Q22CB4");
dataV.add("Q22CB5");

dataV.add("Q23CB1");
dataV.add("Q23CB2");
dataV.add("Q23CB3");
dataV.add("Q23CB4");
dataV.add("Q23CB5");

dataV.add("Q24CB1");
dataV.add("Q24CB2");
dataV.add("Q24CB3");
dataV.add("Q24CB4");
dataV.add("Q24CB5");

dataV.add("Q25CB1");
dataV.add("Q25CB2");
dataV.add("Q25CB3");
dataV.add("Q25CB4");
dataV.add("Q25CB5");

dataV.add("Q26CB1");
dataV.add("Q26CB2");
dataV.add("Q26CB3");
dataV.add("Q26CB4");
dataV.add("Q26CB5");

dataV.add("Q27CB1");
dataV.add("Q27CB2");
dataV.add("Q27CB3");
dataV.add("Q27CB4");
dataV.add("Q27CB5");

dataV.add("Q28CB1");
dataV.add("Q28CB2");
dataV.add("Q28CB3");
dataV.add("Q28CB4");
dataV.add("Q28CB5");

dataV.add("Q29CB1");
dataV.add("Q29CB2");
dataV.add("Q29CB3");
dataV.add("Q29CB4");
dataV.add("Q29CB5");

dataV.add("Q30CB1");
dataV.add("Q30CB2");
dataV.add("Q30CB3");
dataV.add("Q30CB4");
dataV.add("Q30CB5");

dataV.add("Q31CB1");
dataV.add("Q31CB2");
dataV.add("Q31CB3");
dataV.add("Q31CB4");
dataV.add("Q31CB5");

dataV.add("Q32CB1");
dataV.add("Q32CB2");
dataV.add("Q32CB3");
dataV.add("Q32CB4");
dataV.add("Q32CB5");

// Tail names at indexes 1272 to 1282: six comment slots, then grade, schphone, team, cardType and
// school. The same eleven names appear in the same relative order in the fixed prefix of
// get1pgHeader and getAlt2pgHeader, where Placement follows them.
dataV.add("comment1");
dataV.add("comment2");
dataV.add("comment3");
dataV.add("comment4");
dataV.add("comment5");
dataV.add("comment6");
dataV.add("grade");
dataV.add("schphone");
dataV.add("team");
dataV.add("cardType");
dataV.add("school");

// Hands back a new Vector of 1283 names on each call. Nothing is cached, so a caller may change
// the result freely.
return dataV;
 } 
 
  /**
   * Builds a placeholder row for the fixed layout: six caption strings, two nulls, and empty
   * strings everywhere else. Each String local below is set to "" and never reassigned, and the
   * method reads no parameters or fields, so every call returns an equal row. Values are appended
   * block by block in the same order of blocks as GetHeaders. The local declarations only supply
   * those empty values, and their own order has no effect on the result.
   */
  public Vector dataRow()
 {
Vector dataV;  
// Capacity 1 with increment 1, as in GetHeaders. This instance receives no elements, because the
// variable is pointed at a fresh Vector further down before the first add.
dataV = new Vector(1,1);
// A new String[6] starts with six nulls, so each slot is set to "" explicitly. These arrays supply
// the 18 values at the DA, DP and TL positions, which would otherwise be null.
String[] DaysAbsent = new String[6];
DaysAbsent[0] = ""; 
DaysAbsent[1] = "";
DaysAbsent[2] = ""; 
DaysAbsent[3] = "";
DaysAbsent[4] = "";  
DaysAbsent[5] = "";

String[] DaysPresent = new String[6];
DaysPresent[0] = ""; 
DaysPresent[1] = "";
DaysPresent[2] = ""; 
DaysPresent[3] = "";
DaysPresent[4] = "";  
DaysPresent[5] = "";

String[] EarlyCO = new String[6];
EarlyCO[0] = ""; 
EarlyCO[1] = "";
EarlyCO[2] = ""; 
EarlyCO[3] = "";
EarlyCO[4] = "";  
EarlyCO[5] = "";

// LA locals, two declaration lines per item, covering GR1 to GR6 for LA01 to LA32. Declaring a
// name here does not place it in the row; only its dataV.add call further down does.
String LA01GR1 = "", LA01GR2 = "", LA01GR3 = "", LA01GR4 = "";
String LA01GR5 = "", LA01GR6 = "";
String LA02GR1 = "", LA02GR2 = "", LA02GR3 = "", LA02GR4 = "";
String LA02GR5 = "", LA02GR6 = "";
String LA03GR1 = "", LA03GR2 = "", LA03GR3 = "", LA03GR4 = "";
String LA03GR5 = "", LA03GR6 = "";
String LA04GR1 = "", LA04GR2 = "", LA04GR3 = "", LA04GR4 = "";
String LA04GR5 = "", LA04GR6 = "";
String LA05GR1 = "", LA05GR2 = "", LA05GR3 = "", LA05GR4 = "";
String LA05GR5 = "", LA05GR6 = "";
String LA06GR1 = "", LA06GR2 = "", LA06GR3 = "", LA06GR4 = "";
String LA06GR5 = "", LA06GR6 = "";
String LA07GR1 = "", LA07GR2 = "", LA07GR3 = "", LA07GR4 = "";
String LA07GR5 = "", LA07GR6 = "";
String LA08GR1 = "", LA08GR2 = "", LA08GR3 = "", LA08GR4 = "";
String LA08GR5 = "", LA08GR6 = "";
String LA09GR1 = "", LA09GR2 = "", LA09GR3 = "", LA09GR4 = "";
String LA09GR5 = "", LA09GR6 = "";
String LA10GR1 = "", LA10GR2 = "", LA10GR3 = "", LA10GR4 = "";
String LA10GR5 = "", LA10GR6 = "";
String LA11GR1 = "", LA11GR2 = "", LA11GR3 = "", LA11GR4 = "";
String LA11GR5 = "", LA11GR6 = "";
String LA12GR1 = "", LA12GR2 = "", LA12GR3 = "", LA12GR4 = "";
String LA12GR5 = "", LA12GR6 = "";
String LA13GR1 = "", LA13GR2 = "", LA13GR3 = "", LA13GR4 = "";
String LA13GR5 = "", LA13GR6 = "";
String LA14GR1 = "", LA14GR2 = "", LA14GR3 = "", LA14GR4 = "";
String LA14GR5 = "", LA14GR6 = "";
String LA15GR1 = "", LA15GR2 = "", LA15GR3 = "", LA15GR4 = "";
String LA15GR5 = "", LA15GR6 = "";
String LA16GR1 = "", LA16GR2 = "", LA16GR3 = "", LA16GR4 = "";
String LA16GR5 = "", LA16GR6 = "";
String LA17GR1 = "", LA17GR2 = "", LA17GR3 = "", LA17GR4 = "";
String LA17GR5 = "", LA17GR6 = "";
String LA18GR1 = "", LA18GR2 = "", LA18GR3 = "", LA18GR4 = "";
String LA18GR5 = "", LA18GR6 = "";
String LA19GR1 = "", LA19GR2 = "", LA19GR3 = "", LA19GR4 = "";
String LA19GR5 = "", LA19GR6 = "";
String LA20GR1 = "", LA20GR2 = "", LA20GR3 = "", LA20GR4 = "";
String LA20GR5 = "", LA20GR6 = "";
String LA21GR1 = "", LA21GR2 = "", LA21GR3 = "", LA21GR4 = "";
String LA21GR5 = "", LA21GR6 = "";
String LA22GR1 = "", LA22GR2 = "", LA22GR3 = "", LA22GR4 = "";
String LA22GR5 = "", LA22GR6 = "";
String LA23GR1 = "", LA23GR2 = "", LA23GR3 = "", LA23GR4 = "";
String LA23GR5 = "", LA23GR6 = "";
String LA24GR1 = "", LA24GR2 = "", LA24GR3 = "", LA24GR4 = "";
String LA24GR5 = "", LA24GR6 = "";
String LA25GR1 = "", LA25GR2 = "", LA25GR3 = "", LA25GR4 = "";
String LA25GR5 = "", LA25GR6 = "";
String LA26GR1 = "", LA26GR2 = "", LA26GR3 = "", LA26GR4 = "";
String LA26GR5 = "", LA26GR6 = "";
String LA27GR1 = "", LA27GR2 = "", LA27GR3 = "", LA27GR4 = "";
String LA27GR5 = "", LA27GR6 = "";
String LA28GR1 = "", LA28GR2 = "", LA28GR3 = "", LA28GR4 = "";
String LA28GR5 = "", LA28GR6 = "";
String LA29GR1 = "", LA29GR2 = "", LA29GR3 = "", LA29GR4 = "";
String LA29GR5 = "", LA29GR6 = "";
String LA30GR1 = "", LA30GR2 = "", LA30GR3 = "", LA30GR4 = "";
String LA30GR5 = "", LA30GR6 = "";
String LA31GR1 = "", LA31GR2 = "", LA31GR3 = "", LA31GR4 = "";
String LA31GR5 = "", LA31GR6 = "";
String LA32GR1 = "", LA32GR2 = "", LA32GR3 = "", LA32GR4 = "";
String LA32GR5 = "", LA32GR6 = "";

// MA locals for the unpadded items MA1 to MA4, which are distinct from MA01 to MA04 below.
String MA1GR1 = "", MA1GR2 = "", MA1GR3 = "", MA1GR4 = "";
String MA1GR5 = "", MA1GR6 = "";
String MA2GR1 = "", MA2GR2 = "", MA2GR3 = "", MA2GR4 = "";
String MA2GR5 = "", MA2GR6 = "";
String MA3GR1 = "", MA3GR2 = "", MA3GR3 = "", MA3GR4 = "";
String MA3GR5 = "", MA3GR6 = "";
String MA4GR1 = "", MA4GR2 = "", MA4GR3 = "", MA4GR4 = "";
String MA4GR5 = "", MA4GR6 = "";

// Zero-padded MA01 to MA30 locals, six per item. MA31's locals are declared later, next to those
// for LA40.
String MA01GR1 = "", MA01GR2 = "", MA01GR3 = "", MA01GR4 = "";
String MA01GR5 = "", MA01GR6 = "";
String MA02GR1 = "", MA02GR2 = "", MA02GR3 = "", MA02GR4 = "";
String MA02GR5 = "", MA02GR6 = "";
String MA03GR1 = "", MA03GR2 = "", MA03GR3 = "", MA03GR4 = "";
String MA03GR5 = "", MA03GR6 = "";
String MA04GR1 = "", MA04GR2 = "", MA04GR3 = "", MA04GR4 = "";
String MA04GR5 = "", MA04GR6 = "";
String MA05GR1 = "", MA05GR2 = "", MA05GR3 = "", MA05GR4 = "";
String MA05GR5 = "", MA05GR6 = "";
String MA06GR1 = "", MA06GR2 = "", MA06GR3 = "", MA06GR4 = "";
String MA06GR5 = "", MA06GR6 = "";
String MA07GR1 = "", MA07GR2 = "", MA07GR3 = "", MA07GR4 = "";
String MA07GR5 = "", MA07GR6 = "";
String MA08GR1 = "", MA08GR2 = "", MA08GR3 = "", MA08GR4 = "";
String MA08GR5 = "", MA08GR6 = "";
String MA09GR1 = "", MA09GR2 = "", MA09GR3 = "", MA09GR4 = "";
String MA09GR5 = "", MA09GR6 = "";
String MA10GR1 = "", MA10GR2 = "", MA10GR3 = "", MA10GR4 = "";
String MA10GR5 = "", MA10GR6 = "";
String MA11GR1 = "", MA11GR2 = "", MA11GR3 = "", MA11GR4 = "";
String MA11GR5 = "", MA11GR6 = "";
String MA12GR1 = "", MA12GR2 = "", MA12GR3 = "", MA12GR4 = "";
String MA12GR5 = "", MA12GR6 = "";
String MA13GR1 = "", MA13GR2 = "", MA13GR3 = "", MA13GR4 = "";
String MA13GR5 = "", MA13GR6 = "";
String MA14GR1 = "", MA14GR2 = "", MA14GR3 = "", MA14GR4 = "";
String MA14GR5 = "", MA14GR6 = "";
String MA15GR1 = "", MA15GR2 = "", MA15GR3 = "", MA15GR4 = "";
String MA15GR5 = "", MA15GR6 = "";
String MA16GR1 = "", MA16GR2 = "", MA16GR3 = "", MA16GR4 = "";
String MA16GR5 = "", MA16GR6 = "";
String MA17GR1 = "", MA17GR2 = "", MA17GR3 = "", MA17GR4 = "";
String MA17GR5 = "", MA17GR6 = "";
String MA18GR1 = "", MA18GR2 = "", MA18GR3 = "", MA18GR4 = "";
String MA18GR5 = "", MA18GR6 = "";
String MA19GR1 = "", MA19GR2 = "", MA19GR3 = "", MA19GR4 = "";
String MA19GR5 = "", MA19GR6 = "";
String MA20GR1 = "", MA20GR2 = "", MA20GR3 = "", MA20GR4 = "";
String MA20GR5 = "", MA20GR6 = "";
String MA21GR1 = "", MA21GR2 = "", MA21GR3 = "", MA21GR4 = "";
String MA21GR5 = "", MA21GR6 = "";
String MA22GR1 = "", MA22GR2 = "", MA22GR3 = "", MA22GR4 = "";
String MA22GR5 = "", MA22GR6 = "";
String MA23GR1 = "", MA23GR2 = "", MA23GR3 = "", MA23GR4 = "";
String MA23GR5 = "", MA23GR6 = "";
String MA24GR1 = "", MA24GR2 = "", MA24GR3 = "", MA24GR4 = "";
String MA24GR5 = "", MA24GR6 = "";
String MA25GR1 = "", MA25GR2 = "", MA25GR3 = "", MA25GR4 = "";
String MA25GR5 = "", MA25GR6 = "";
String MA26GR1 = "", MA26GR2 = "", MA26GR3 = "", MA26GR4 = "";
String MA26GR5 = "", MA26GR6 = "";
String MA27GR1 = "", MA27GR2 = "", MA27GR3 = "", MA27GR4 = "";
String MA27GR5 = "", MA27GR6 = "";
String MA28GR1 = "", MA28GR2 = "", MA28GR3 = "", MA28GR4 = "";
String MA28GR5 = "", MA28GR6 = "";
String MA29GR1 = "", MA29GR2 = "", MA29GR3 = "", MA29GR4 = "";
String MA29GR5 = "", MA29GR6 = "";
String MA30GR1 = "", MA30GR2 = "", MA30GR3 = "", MA30GR4 = "";
String MA30GR5 = "", MA30GR6 = "";

// SH locals, one line per item holding all six GR columns, mirroring the way the SH values are
// appended together.
String SH01GR1 = "", SH01GR2 = "", SH01GR3 = "", SH01GR4 = "", SH01GR5 ="", SH01GR6 = "";
String SH02GR1 = "", SH02GR2 = "", SH02GR3 = "", SH02GR4 = "", SH02GR5 ="", SH02GR6 = "";
String SH03GR1 = "", SH03GR2 = "", SH03GR3 = "", SH03GR4 = "", SH03GR5 ="", SH03GR6 = "";
String SH04GR1 = "", SH04GR2 = "", SH04GR3 = "", SH04GR4 = "", SH04GR5 ="", SH04GR6 = "";
String SH05GR1 = "", SH05GR2 = "", SH05GR3 = "", SH05GR4 = "", SH05GR5 ="", SH05GR6 = "";
String SH06GR1 = "", SH06GR2 = "", SH06GR3 = "", SH06GR4 = "", SH06GR5 ="", SH06GR6 = "";
String SH07GR1 = "", SH07GR2 = "", SH07GR3 = "", SH07GR4 = "", SH07GR5 ="", SH07GR6 = "";
String SH08GR1 = "", SH08GR2 = "", SH08GR3 = "", SH08GR4 = "", SH08GR5 ="", SH08GR6 = "";
String SH09GR1 = "", SH09GR2 = "", SH09GR3 = "", SH09GR4 = "", SH09GR5 ="", SH09GR6 = "";
String SH10GR1 = "", SH10GR2 = "", SH10GR3 = "", SH10GR4 = "", SH10GR5 ="", SH10GR6 = "";
String SH11GR1 = "", SH11GR2 = "", SH11GR3 = "", SH11GR4 = "", SH11GR5 ="", SH11GR6 = "";
String SH12GR1 = "", SH12GR2 = "", SH12GR3 = "", SH12GR4 = "", SH12GR5 ="", SH12GR6 = "";
String SH13GR1 = "", SH13GR2 = "", SH13GR3 = "", SH13GR4 = "", SH13GR5 ="", SH13GR6 = "";
String SH14GR1 = "", SH14GR2 = "", SH14GR3 = "", SH14GR4 = "", SH14GR5 ="", SH14GR6 = "";
String SH15GR1 = "", SH15GR2 = "", SH15GR3 = "", SH15GR4 = "", SH15GR5 ="", SH15GR6 = "";
String SH16GR1 = "", SH16GR2 = "", SH16GR3 = "", SH16GR4 = "", SH16GR5 ="", SH16GR6 = "";
String SH17GR1 = "", SH17GR2 = "", SH17GR3 = "", SH17GR4 = "", SH17GR5 ="", SH17GR6 = "";
String SH18GR1 = "", SH18GR2 = "", SH18GR3 = "", SH18GR4 = "", SH18GR5 ="", SH18GR6 = "";
String SH19GR1 = "", SH19GR2 = "", SH19GR3 = "", SH19GR4 = "", SH19GR5 ="", SH19GR6 = "";
String SH20GR1 = "", SH20GR2 = "", SH20GR3 = "", SH20GR4 = "", SH20GR5 ="", SH20GR6 = "";
String SH21GR1 = "", SH21GR2 = "", SH21GR3 = "", SH21GR4 = "", SH21GR5 ="", SH21GR6 = "";
String SH22GR1 = "", SH22GR2 = "", SH22GR3 = "", SH22GR4 = "", SH22GR5 ="", SH22GR6 = "";
String SH23GR1 = "", SH23GR2 = "", SH23GR3 = "", SH23GR4 = "", SH23GR5 ="", SH23GR6 = "";
String SH24GR1 = "", SH24GR2 = "", SH24GR3 = "", SH24GR4 = "", SH24GR5 ="", SH24GR6 = "";

// AK-series locals, 13 per group for AK and A2K through A10K, all empty.
String AK1 = "";
String AK2 = "";
String AK3 = "";
String AK4 = "";
String AK5 = "";
String AK6 = "";
String AK7 = "";
String AK8 = "";
String AK9 = "";
String AK10 = "";
String AK11 = "";
String AK12 = "";
String AK13 = ""; 

String A2K1 = "";
String A2K2 = "";
String A2K3 = "";
String A2K4 = "";
String A2K5 = "";
String A2K6 = "";
String A2K7 = "";
String A2K8 = "";
String A2K9 = "";
String A2K10 = "";
String A2K11 = "";
String A2K12 = "";
String A2K13 = "";  

String A3K1 = "";
String A3K2 = "";
String A3K3 = "";
String A3K4 = "";
String A3K5 = "";
String A3K6 = "";
String A3K7 = "";
String A3K8 = "";
String A3K9 = "";
String A3K10 = "";
String A3K11 = "";
String A3K12 = "";
String A3K13 = ""; 

String A4K1 = "";
String A4K2 = "";
String A4K3 = "";
String A4K4 = "";
String A4K5 = "";
String A4K6 = "";
String A4K7 = "";
String A4K8 = "";
String A4K9 = "";
String A4K10 = "";
String A4K11 = "";
String A4K12 = "";
String A4K13 = "";  

String A5K1 = "";
String A5K2 = "";
String A5K3 = "";
String A5K4 = "";
String A5K5 = "";
String A5K6 = "";
String A5K7 = "";
String A5K8 = "";
String A5K9 = "";
String A5K10 = "";
String A5K11 = "";
String A5K12 = "";
String A5K13 = "";  

String A6K1 = "";
String A6K2 = "";
String A6K3 = "";
String A6K4 = "";
String A6K5 = "";
String A6K6 = "";
String A6K7 = "";
String A6K8 = "";
String A6K9 = "";
String A6K10 = "";
String A6K11 = "";
String A6K12 = "";
String A6K13 = ""; 

String A7K1 = "";
String A7K2 = "";
String A7K3 = "";
String A7K4 = "";
String A7K5 = "";
String A7K6 = "";
String A7K7 = "";
String A7K8 = "";
String A7K9 = "";
String A7K10 = "";
String A7K11 = "";
String A7K12 = "";
String A7K13 = ""; 

String A8K1 = "";
String A8K2 = "";
String A8K3 = "";
String A8K4 = "";
String A8K5 = "";
String A8K6 = "";
String A8K7 = "";
String A8K8 = "";
String A8K9 = "";
String A8K10 = "";
String A8K11 = "";
String A8K12 = "";
String A8K13 = ""; 

String A9K1 = "";
String A9K2 = "";
String A9K3 = "";
String A9K4 = "";
String A9K5 = "";
String A9K6 = "";
String A9K7 = "";
String A9K8 = "";
String A9K9 = "";
String A9K10 = "";
String A9K11 = "";
String A9K12 = "";
String A9K13 = "";  

String A10K1 = "";
String A10K2 = "";
String A10K3 = "";
String A10K4 = "";
String A10K5 = "";
String A10K6 = "";
String A10K7 = "";
String A10K8 = "";
String A10K9 = "";
String A10K10 = "";
String A10K11 = "";
String A10K12 = "";
String A10K13 = ""; 

//////////////////LAPS/////////
String LAPS1GR1 = "";
String LAPS1GR2 = "";
String LAPS1GR3 = "";
String LAPS1GR4 = "";

// LAPS locals are declared out of numeric order, with LAPS1, LAPS14 and LAPS27 before LAPS2. This
// has no effect on the row, because the add calls further down run from LAPS1 to LAPS39 in order.
String LAPS14GR1 = "";
String LAPS14GR2 = "";
String LAPS14GR3 = "";
String LAPS14GR4 = "";

String LAPS27GR1 = "";
String LAPS27GR2 = "";
String LAPS27GR3 = "";
String LAPS27GR4 = "";

String LAPS2GR1 = "";
String LAPS2GR2 = "";
String LAPS2GR3 = "";
String LAPS2GR4 = "";

String LAPS3GR1 = "";
String LAPS3GR2 = "";
String LAPS3GR3 = "";
String LAPS3GR4 = "";

String LAPS4GR1 = "";
String LAPS4GR2 = "";
String LAPS4GR3 = "";
String LAPS4GR4 = "";

String LAPS5GR1 = "";
String LAPS5GR2 = "";
String LAPS5GR3 = "";
String LAPS5GR4 = "";

String LAPS6GR1 = "";
String LAPS6GR2 = "";
String LAPS6GR3 = "";
String LAPS6GR4 = "";

String LAPS7GR1 = "";
String LAPS7GR2 = "";
String LAPS7GR3 = "";
String LAPS7GR4 = "";

String LAPS8GR1 = "";
String LAPS8GR2 = "";
String LAPS8GR3 = "";
String LAPS8GR4 = "";

String LAPS9GR1 = "";
String LAPS9GR2 = "";
String LAPS9GR3 = "";
String LAPS9GR4 = "";

String LAPS10GR1 = "";
String LAPS10GR2 = "";
String LAPS10GR3 = "";
String LAPS10GR4 = "";

String LAPS11GR1 = "";
String LAPS11GR2 = "";
String LAPS11GR3 = "";
String LAPS11GR4 = "";

String LAPS12GR1 = "";
String LAPS12GR2 = "";
String LAPS12GR3 = "";
String LAPS12GR4 = "";

String LAPS13GR1 = "";
String LAPS13GR2 = "";
String LAPS13GR3 = "";
String LAPS13GR4 = "";

String LAPS15GR1 = "";
String LAPS15GR2 = "";
String LAPS15GR3 = "";
String LAPS15GR4 = "";

String LAPS16GR1 = "";
String LAPS16GR2 = "";
String LAPS16GR3 = "";
String LAPS16GR4 = "";

String LAPS17GR1 = "";
String LAPS17GR2 = "";
String LAPS17GR3 = "";
String LAPS17GR4 = "";

String LAPS18GR1 = "";
String LAPS18GR2 = "";
String LAPS18GR3 = "";
String LAPS18GR4 = "";

String LAPS19GR1 = "";
String LAPS19GR2 = "";
String LAPS19GR3 = "";
String LAPS19GR4 = "";

String LAPS20GR1 = "";
String LAPS20GR2 = "";
String LAPS20GR3 = "";
String LAPS20GR4 = "";

String LAPS21GR1 = "";
String LAPS21GR2 = "";
String LAPS21GR3 = "";
String LAPS21GR4 = "";

String LAPS22GR1 = "";
String LAPS22GR2 = "";
String LAPS22GR3 = "";
String LAPS22GR4 = "";

String LAPS23GR1 = "";
String LAPS23GR2 = "";
String LAPS23GR3 = "";
String LAPS23GR4 = "";

String LAPS24GR1 = "";
String LAPS24GR2 = "";
String LAPS24GR3 = "";
String LAPS24GR4 = "";

String LAPS25GR1 = "";
String LAPS25GR2 = "";
String LAPS25GR3 = "";
String LAPS25GR4 = "";

String LAPS26GR1 = "";
String LAPS26GR2 = "";
String LAPS26GR3 = "";
String LAPS26GR4 = "";

String LAPS28GR1 = "";
String LAPS28GR2 = "";
String LAPS28GR3 = "";
String LAPS28GR4 = "";

String LAPS29GR1 = "";
String LAPS29GR2 = "";
String LAPS29GR3 = "";
String LAPS29GR4 = "";

String LAPS30GR1 = "";
String LAPS30GR2 = "";
String LAPS30GR3 = "";
String LAPS30GR4 = "";

String LAPS31GR1 = "";
String LAPS31GR2 = "";
String LAPS31GR3 = "";
String LAPS31GR4 = "";

String LAPS32GR1 = "";
String LAPS32GR2 = "";
String LAPS32GR3 = "";
String LAPS32GR4 = "";

String LAPS33GR1 = "";
String LAPS33GR2 = "";
String LAPS33GR3 = "";
String LAPS33GR4 = "";

String LAPS34GR1 = "";
String LAPS34GR2 = "";
String LAPS34GR3 = "";
String LAPS34GR4 = "";

String LAPS35GR1 = "";
String LAPS35GR2 = "";
String LAPS35GR3 = "";
String LAPS35GR4 = "";

String LAPS36GR1 = "";
String LAPS36GR2 = "";
String LAPS36GR3 = "";
String LAPS36GR4 = "";

String LAPS37GR1 = "";
String LAPS37GR2 = "";
String LAPS37GR3 = "";
String LAPS37GR4 = "";

String LAPS38GR1 = "";
String LAPS38GR2 = "";
String LAPS38GR3 = "";
String LAPS38GR4 = "";

String LAPS39GR1 = "";
String LAPS39GR2 = "";
String LAPS39GR3 = "";
String LAPS39GR4 = "";

// LAPS GR5 and GR6 locals, two per item for items 1 to 39.
String LAPS1GR5 = "";
String LAPS1GR6 = "";
String LAPS2GR5 = "";
String LAPS2GR6 = "";
String LAPS3GR5 = "";
String LAPS3GR6 = "";
String LAPS4GR5 = "";
String LAPS4GR6 = "";
String LAPS5GR5 = "";
String LAPS5GR6 = "";
String LAPS6GR5 = "";
String LAPS6GR6 = "";
String LAPS7GR5 = "";
String LAPS7GR6 = "";
String LAPS8GR5 = "";
String LAPS8GR6 = "";
String LAPS9GR5 = "";
String LAPS9GR6 = "";
String LAPS10GR5 = "";
String LAPS10GR6 = "";
String LAPS11GR5 = "";
String LAPS11GR6 = "";
String LAPS12GR5 = "";
String LAPS12GR6 = "";
String LAPS13GR5 = "";
String LAPS13GR6 = "";
String LAPS14GR5 = "";
String LAPS14GR6 = "";
String LAPS15GR5 = "";
String LAPS15GR6 = "";
String LAPS16GR5 = "";
String LAPS16GR6 = "";
String LAPS17GR5 = "";
String LAPS17GR6 = "";
String LAPS18GR5 = "";
String LAPS18GR6 = "";
String LAPS19GR5 = "";
String LAPS19GR6 = "";
String LAPS20GR5 = "";
String LAPS20GR6 = "";
String LAPS21GR5 = "";
String LAPS21GR6 = "";
String LAPS22GR5 = "";
String LAPS22GR6 = "";
String LAPS23GR5 = "";
String LAPS23GR6 = "";
String LAPS24GR5 = "";
String LAPS24GR6 = "";
String LAPS25GR5 = "";
String LAPS25GR6 = "";
String LAPS26GR5 = "";
String LAPS26GR6 = "";
String LAPS27GR5 = "";
String LAPS27GR6 = "";
String LAPS28GR5 = "";
String LAPS28GR6 = "";
String LAPS29GR5 = "";
String LAPS29GR6 = "";
String LAPS30GR5 = "";
String LAPS30GR6 = "";
String LAPS31GR5 = "";
String LAPS31GR6 = "";
String LAPS32GR5 = "";
String LAPS32GR6 = "";
String LAPS33GR5 = "";
String LAPS33GR6 = "";
String LAPS34GR5 = "";
String LAPS34GR6 = "";
String LAPS35GR5 = "";
String LAPS35GR6 = "";
String LAPS36GR5 = "";
String LAPS36GR6 = "";
String LAPS37GR5 = "";
String LAPS37GR6 = "";
String LAPS38GR5 = "";
String LAPS38GR6 = "";
String LAPS39GR5 = "";
String LAPS39GR6 = "";

String DA1 = ""; 
String DA2 = ""; 
String DA3 = "";
String DA4 = ""; 

String DP1 = "";
String DP2 = "";
String DP3 = "";
String DP4 = "";

// MA31 locals for all six columns. In the row, its GR5 and GR6 close the MA GR5 to GR6 run, while
// its GR1 to GR4 values are appended after the EarlyCO values.
String MA31GR1 = "";
String MA31GR2 = "";
String MA31GR3 = "";
String MA31GR4 = "";
String MA31GR5 = "";
String MA31GR6 = "";

// LA40 has locals only for GR3 and GR4, matching the two LA40 names in GetHeaders.
String LA40GR3 = "";
String LA40GR4 = "";

// Attendance locals. ADF and ADT fill the first two attendance positions, and atcohr through
// reason fill the last seven.
String ADF = "";
String ADT = "";

String atrecdate ="";
String atcohr ="";
String atcomin ="";
String atcihr ="";
String atcimin ="";
String code ="";
String atcocd ="";
String reason ="";


// Locals for the eight PETS positions, appended in the order F, H, O, U, S, E, ND, OP.
String F = "";
String H = "";
String O = "";
String U = "";
String S = "";
String E = "";
String ND = "";
String OP = "";
///////////////////////Register//////////////////////
String R01CB1 = "";
// Register locals, continuing from R01CB1 above, five per item from R01 to R31.
String R01CB2 = "";
String R01CB3 = "";
String R01CB4 = "";
String R01CB5 = "";

String R02CB1 = "";
String R02CB2 = "";
String R02CB3 = "";
String R02CB4 = "";
String R02CB5 = "";

String R03CB1 = "";
String R03CB2 = "";
String R03CB3 = "";
String R03CB4 = "";
String R03CB5 = "";

String R04CB1 = "";
String R04CB2 = "";
String R04CB3 = "";
String R04CB4 = "";
String R04CB5 = "";

String R05CB1 = "";
String R05CB2 = "";
String R05CB3 = "";
String R05CB4 = "";
String R05CB5 = "";

String R06CB1 = "";
String R06CB2 = "";
String R06CB3 = "";
String R06CB4 = "";
String R06CB5 = "";

String R07CB1 = "";
String R07CB2 = "";
String R07CB3 = "";
String R07CB4 = "";
String R07CB5 = "";

String R08CB1 = "";
String R08CB2 = "";
String R08CB3 = "";
String R08CB4 = "";
String R08CB5 = "";

String R09CB1 = "";
String R09CB2 = "";
String R09CB3 = "";
String R09CB4 = "";
String R09CB5 = "";

String R10CB1 = "";
String R10CB2 = "";
String R10CB3 = "";
String R10CB4 = "";
String R10CB5 = "";

String R11CB1 = "";
String R11CB2 = "";
String R11CB3 = "";
String R11CB4 = "";
String R11CB5 = "";

String R12CB1 = "";
String R12CB2 = "";
String R12CB3 = "";
String R12CB4 = "";
String R12CB5 = "";

String R13CB1 = "";
String R13CB2 = "";
String R13CB3 = "";
String R13CB4 = "";
String R13CB5 = "";

String R14CB1 = "";
String R14CB2 = "";
String R14CB3 = "";
String R14CB4 = "";
String R14CB5 = "";

String R15CB1 = "";
String R15CB2 = "";
String R15CB3 = "";
String R15CB4 = "";
String R15CB5 = "";

String R16CB1 = "";
String R16CB2 = "";
String R16CB3 = "";
String R16CB4 = "";
String R16CB5 = "";

String R17CB1 = "";
String R17CB2 = "";
String R17CB3 = "";
String R17CB4 = "";
String R17CB5 = "";

String R18CB1 = "";
String R18CB2 = "";
String R18CB3 = "";
String R18CB4 = "";
String R18CB5 = "";

String R19CB1 = "";
String R19CB2 = "";
String R19CB3 = "";
String R19CB4 = "";
String R19CB5 = "";

String R20CB1 = "";
String R20CB2 = "";
String R20CB3 = "";
String R20CB4 = "";
String R20CB5 = "";

String R21CB1 = "";
String R21CB2 = "";
String R21CB3 = "";
String R21CB4 = "";
String R21CB5 = "";

String R22CB1 = "";
String R22CB2 = "";
String R22CB3 = "";
String R22CB4 = "";
String R22CB5 = "";

String R23CB1 = "";
String R23CB2 = "";
String R23CB3 = "";
String R23CB4 = "";
String R23CB5 = "";

String R24CB1 = "";
String R24CB2 = "";
String R24CB3 = "";
String R24CB4 = "";
String R24CB5 = "";

String R25CB1 = "";
String R25CB2 = "";
String R25CB3 = "";
String R25CB4 = "";
String R25CB5 = "";

String R26CB1 = "";
String R26CB2 = "";
String R26CB3 = "";
String R26CB4 = "";
String R26CB5 = "";

String R27CB1 = "";
String R27CB2 = "";
String R27CB3 = "";
String R27CB4 = "";
String R27CB5 = "";

String R28CB1 = "";
String R28CB2 = "";
String R28CB3 = "";
String R28CB4 = "";
String R28CB5 = "";

String R29CB1 = "";
String R29CB2 = "";
String R29CB3 = "";
String R29CB4 = "";
String R29CB5 = "";

String R30CB1 = "";
String R30CB2 = "";
String R30CB3 = "";
String R30CB4 = "";
String R30CB5 = "";

String R31CB1 = "";
String R31CB2 = "";
String R31CB3 = "";
String R31CB4 = "";
String R31CB5 = "";

//////////////////////////Quizes//////////////////////
String Q01CB1 = "";
// Quiz locals, continuing from Q01CB1 above, five per item from Q01 to Q32.
String Q01CB2 = "";
String Q01CB3 = "";
String Q01CB4 = "";
String Q01CB5 = "";

String Q02CB1 = "";
String Q02CB2 = "";
String Q02CB3 = "";
String Q02CB4 = "";
String Q02CB5 = "";

String Q03CB1 = "";
String Q03CB2 = "";
String Q03CB3 = "";
String Q03CB4 = "";
String Q03CB5 = "";

String Q04CB1 = "";
String Q04CB2 = "";
String Q04CB3 = "";
String Q04CB4 = "";
String Q04CB5 = "";

String Q05CB1 = "";
String Q05CB2 = "";
String Q05CB3 = "";
String Q05CB4 = "";
String Q05CB5 = "";

String Q06CB1 = "";
String Q06CB2 = "";
String Q06CB3 = "";
String Q06CB4 = "";
String Q06CB5 = "";

String Q07CB1 = "";
String Q07CB2 = "";
String Q07CB3 = "";
String Q07CB4 = "";
String Q07CB5 = "";

String Q08CB1 = "";
String Q08CB2 = "";
String Q08CB3 = "";
String Q08CB4 = "";
String Q08CB5 = "";

String Q09CB1 = "";
String Q09CB2 = "";
String Q09CB3 = "";
String Q09CB4 = "";
String Q09CB5 = "";

String Q10CB1 = "";
String Q10CB2 = "";
String Q10CB3 = "";
String Q10CB4 = "";
String Q10CB5 = "";

String Q11CB1 = "";
String Q11CB2 = "";
String Q11CB3 = "";
String Q11CB4 = "";
String Q11CB5 = "";

String Q12CB1 = "";
String Q12CB2 = "";
String Q12CB3 = "";
String Q12CB4 = "";
String Q12CB5 = "";

String Q13CB1 = "";
String Q13CB2 = "";
String Q13CB3 = "";
String Q13CB4 = "";
String Q13CB5 = "";

String Q14CB1 = "";
String Q14CB2 = "";
String Q14CB3 = "";
String Q14CB4 = "";
String Q14CB5 = "";

String Q15CB1 = "";
String Q15CB2 = "";
String Q15CB3 = "";
String Q15CB4 = "";
String Q15CB5 = "";

String Q16CB1 = "";
String Q16CB2 = "";
String Q16CB3 = "";
String Q16CB4 = "";
String Q16CB5 = "";

String Q17CB1 = "";
String Q17CB2 = "";
String Q17CB3 = "";
String Q17CB4 = "";
String Q17CB5 = "";

String Q18CB1 = "";
String Q18CB2 = "";
String Q18CB3 = "";
String Q18CB4 = "";
String Q18CB5 = "";

String Q19CB1 = "";
String Q19CB2 = "";
String Q19CB3 = "";
String Q19CB4 = "";
String Q19CB5 = "";

String Q20CB1 = "";
String Q20CB2 = "";
String Q20CB3 = "";
String Q20CB4 = "";
String Q20CB5 = "";

String Q21CB1 = "";
String Q21CB2 = "";
String Q21CB3 = "";
String Q21CB4 = "";
String Q21CB5 = "";

String Q22CB1 = "";
String Q22CB2 = "";
String Q22CB3 = "";
String Q22CB4 = "";
String Q22CB5 = "";

String Q23CB1 = "";
String Q23CB2 = "";
String Q23CB3 = "";
String Q23CB4 = "";
String Q23CB5 = "";

String Q24CB1 = "";
String Q24CB2 = "";
String Q24CB3 = "";
String Q24CB4 = "";
String Q24CB5 = "";

String Q25CB1 = "";
String Q25CB2 = "";
String Q25CB3 = "";
String Q25CB4 = "";
String Q25CB5 = "";

String Q26CB1 = "";
String Q26CB2 = "";
String Q26CB3 = "";
String Q26CB4 = "";
String Q26CB5 = "";

String Q27CB1 = "";
String Q27CB2 = "";
String Q27CB3 = "";
String Q27CB4 = "";
String Q27CB5 = "";

String Q28CB1 = "";
String Q28CB2 = "";
String Q28CB3 = "";
String Q28CB4 = "";
String Q28CB5 = "";

String Q29CB1 = "";
String Q29CB2 = "";
String Q29CB3 = "";
String Q29CB4 = "";
String Q29CB5 = "";

String Q30CB1 = "";
String Q30CB2 = "";
String Q30CB3 = "";
String Q30CB4 = "";
String Q30CB5 = "";

String Q31CB1 = "";
String Q31CB2 = "";
String Q31CB3 = "";
String Q31CB4 = "";
String Q31CB5 = "";

String Q32CB1 = "";
String Q32CB2 = "";
String Q32CB3 = "";
String Q32CB4 = "";
String Q32CB5 = "";

// Locals for the row's tail. The tail also contains three literal empty strings between comment6
// and team, which have no locals.
String comment1 = "";
String comment2 = "";
String comment3 = "";
String comment4 = "";
String comment5 = "";
String comment6 = "";
String team = "";
String cardType = "";
String school = "";
 	// Points dataV at a new empty Vector. Nothing was added to the earlier one, so the row built
 	// below starts from zero entries either way.
 	dataV = new Vector(1,1);
	
 // Declared after the reset but appended only after the SH values, at the position that matches
 // the Placement header.
 String Placement = "";

	// Visible caption texts for the six identity positions, so the placeholder row carries text
	// there rather than blanks. The leading space in the StudentName and Homeroom captions is part
	// of the value.
	String schoolName = "School Name";
	String StudentName = " Student Name";
	String Homeroom = " Homeroom";
	String principal = "Principal";
	String SIDNO = "Sidno";
	String Year = "Year";

	// Fills indexes 0 to 5 in the order of the six identity headers, SchoolName through Session.
	dataV.add(schoolName);
	dataV.add(StudentName);
	dataV.add(Homeroom);
	dataV.add(principal);
	dataV.add(SIDNO);
	dataV.add(Year);
	// Indexes 6 and 7, the WATERMARK and WATERMARK2 positions, hold null. Vector accepts null
	// elements, so anything reading these two positions gets null rather than an empty string and
	// has to allow for it.
	dataV.add(null);
	dataV.add(null);

// LA GR1 to GR4 values, four per item. After the eight leading entries this run starts at index 8,
// as the LA names do in GetHeaders.
dataV.add(LA01GR1);
dataV.add(LA01GR2);
dataV.add(LA01GR3);
dataV.add(LA01GR4);

dataV.add(LA02GR1);
dataV.add(LA02GR2);
dataV.add(LA02GR3);
dataV.add(LA02GR4);

dataV.add(LA03GR1);
dataV.add(LA03GR2);
dataV.add(LA03GR3);
dataV.add(LA03GR4);

dataV.add(LA04GR1);
dataV.add(LA04GR2);
dataV.add(LA04GR3);
dataV.add(LA04GR4);

dataV.add(LA05GR1);
dataV.add(LA05GR2);
dataV.add(LA05GR3);
dataV.add(LA05GR4);

dataV.add(LA06GR1);
dataV.add(LA06GR2);
dataV.add(LA06GR3);
dataV.add(LA06GR4);

dataV.add(LA07GR1);
dataV.add(LA07GR2);
dataV.add(LA07GR3);
dataV.add(LA07GR4);

dataV.add(LA08GR1);
dataV.add(LA08GR2);
dataV.add(LA08GR3);
dataV.add(LA08GR4);

dataV.add(LA09GR1);
dataV.add(LA09GR2);
dataV.add(LA09GR3);
dataV.add(LA09GR4);

dataV.add(LA10GR1);
dataV.add(LA10GR2);
dataV.add(LA10GR3);
dataV.add(LA10GR4);

dataV.add(LA11GR1);
dataV.add(LA11GR2);
dataV.add(LA11GR3);
dataV.add(LA11GR4);

dataV.add(LA12GR1);
dataV.add(LA12GR2);
dataV.add(LA12GR3);
dataV.add(LA12GR4);

dataV.add(LA13GR1);
dataV.add(LA13GR2);
dataV.add(LA13GR3);
dataV.add(LA13GR4);

dataV.add(LA14GR1);
dataV.add(LA14GR2);
dataV.add(LA14GR3);
dataV.add(LA14GR4);

dataV.add(LA15GR1);
dataV.add(LA15GR2);
dataV.add(LA15GR3);
dataV.add(LA15GR4);

dataV.add(LA16GR1);
dataV.add(LA16GR2);
dataV.add(LA16GR3);
dataV.add(LA16GR4);

dataV.add(LA17GR2);
dataV.add(LA17GR3);
dataV.add(LA17GR4);

dataV.add(LA18GR1);
dataV.add(LA18GR2);
dataV.add(LA18GR3);
dataV.add(LA18GR4);

dataV.add(LA19GR1);
dataV.add(LA19GR2);
dataV.add(LA19GR3);
dataV.add(LA19GR4);

dataV.add(LA20GR1);
dataV.add(LA20GR2);
dataV.add(LA20GR3);
dataV.add(LA20GR4);

dataV.add(LA21GR1);
dataV.add(LA21GR2);
dataV.add(LA21GR3);
dataV.add(LA21GR4);

dataV.add(LA22GR1);
dataV.add(LA22GR2);
dataV.add(LA22GR3);
dataV.add(LA22GR4);

dataV.add(LA23GR1);
dataV.add(LA23GR2);
dataV.add(LA23GR3);
dataV.add(LA23GR4);

dataV.add(LA24GR1);
dataV.add(LA24GR2);
dataV.add(LA24GR3);
dataV.add(LA24GR4);

dataV.add(LA25GR1);
dataV.add(LA25GR2);
dataV.add(LA25GR3);
dataV.add(LA25GR4);

dataV.add(LA26GR1);
dataV.add(LA26GR2);
dataV.add(LA26GR3);
dataV.add(LA26GR4);

dataV.add(LA27GR1);
dataV.add(LA27GR2);
dataV.add(LA27GR3);
dataV.add(LA27GR4);

dataV.add(LA28GR1);
dataV.add(LA28GR2);
dataV.add(LA28GR3);
dataV.add(LA28GR4);

dataV.add(LA29GR1);
dataV.add(LA29GR2);
dataV.add(LA29GR3);
dataV.add(LA29GR4);

dataV.add(LA30GR1);
dataV.add(LA30GR2);
dataV.add(LA30GR3);
dataV.add(LA30GR4);

dataV.add(LA31GR1);
dataV.add(LA31GR2);
dataV.add(LA31GR3);
dataV.add(LA31GR4);

dataV.add(LA32GR1);
dataV.add(LA32GR2);
dataV.add(LA32GR3);
dataV.add(LA32GR4);

// LA GR5 and GR6 values, two per item, appended after all LA GR1 to GR4 values to follow the split
// in the header list.
dataV.add(LA01GR5);
dataV.add(LA01GR6);

dataV.add(LA02GR5);
dataV.add(LA02GR6);

dataV.add(LA03GR5);
dataV.add(LA03GR6);

dataV.add(LA04GR5);
dataV.add(LA04GR6);

dataV.add(LA05GR5);
dataV.add(LA05GR6);

dataV.add(LA06GR5);
dataV.add(LA06GR6);

dataV.add(LA07GR5);
dataV.add(LA07GR6);

dataV.add(LA08GR5);
dataV.add(LA08GR6);

dataV.add(LA09GR5);
dataV.add(LA09GR6);

dataV.add(LA10GR5);
dataV.add(LA10GR6);

dataV.add(LA11GR5);
dataV.add(LA11GR6);

dataV.add(LA12GR5);
dataV.add(LA12GR6);

dataV.add(LA13GR5);
dataV.add(LA13GR6);

dataV.add(LA14GR5);
dataV.add(LA14GR6);

dataV.add(LA15GR5);
dataV.add(LA15GR6);

dataV.add(LA16GR5);
dataV.add(LA16GR6);

dataV.add(LA17GR5);
dataV.add(LA17GR6);

dataV.add(LA18GR5);
dataV.add(LA18GR6);

dataV.add(LA19GR5);
dataV.add(LA19GR6);

dataV.add(LA20GR5);
dataV.add(LA20GR6);

dataV.add(LA21GR5);
dataV.add(LA21GR6);

dataV.add(LA22GR5);
dataV.add(LA22GR6);

dataV.add(LA23GR5);
dataV.add(LA23GR6);

dataV.add(LA24GR5);
dataV.add(LA24GR6);

dataV.add(LA25GR5);
dataV.add(LA25GR6);

dataV.add(LA26GR5);
dataV.add(LA26GR6);

dataV.add(LA27GR5);
dataV.add(LA27GR6);

dataV.add(LA28GR5);
dataV.add(LA28GR6);

dataV.add(LA29GR5);
dataV.add(LA29GR6);

dataV.add(LA30GR5);
dataV.add(LA30GR6);

dataV.add(LA31GR5);
dataV.add(LA31GR6);

dataV.add(LA32GR5);
dataV.add(LA32GR6);

// MA GR1 to GR4 values: MA1 to MA4 first, then MA01 to MA30, the same item order as the header
// block.
dataV.add(MA1GR1);
dataV.add(MA1GR2);
dataV.add(MA1GR3);
dataV.add(MA1GR4);

dataV.add(MA2GR1);
dataV.add(MA2GR2);
dataV.add(MA2GR3);
dataV.add(MA2GR4);

dataV.add(MA3GR1);
dataV.add(MA3GR2);
dataV.add(MA3GR3);
dataV.add(MA3GR4);

dataV.add(MA4GR1);
dataV.add(MA4GR2);
dataV.add(MA4GR3);
dataV.add(MA4GR4);

dataV.add(MA01GR1);
dataV.add(MA01GR2);
dataV.add(MA01GR3);
dataV.add(MA01GR4);

dataV.add(MA02GR1);
dataV.add(MA02GR2);
dataV.add(MA02GR3);
dataV.add(MA02GR4);

dataV.add(MA03GR1);
dataV.add(MA03GR2);
dataV.add(MA03GR3);
dataV.add(MA03GR4);

dataV.add(MA04GR1);
dataV.add(MA04GR2);
dataV.add(MA04GR3);
dataV.add(MA04GR4);

dataV.add(MA05GR1);
dataV.add(MA05GR2);
dataV.add(MA05GR3);
dataV.add(MA05GR4);

dataV.add(MA06GR1);
dataV.add(MA06GR2);
dataV.add(MA06GR3);
dataV.add(MA06GR4);

dataV.add(MA07GR1);
dataV.add(MA07GR2);
dataV.add(MA07GR3);
dataV.add(MA07GR4);

dataV.add(MA08GR1);
dataV.add(MA08GR2);
dataV.add(MA08GR3);
dataV.add(MA08GR4);

dataV.add(MA09GR1);
dataV.add(MA09GR2);
dataV.add(MA09GR3);
dataV.add(MA09GR4);

dataV.add(MA10GR1);
dataV.add(MA10GR2);
dataV.add(MA10GR3);
dataV.add(MA10GR4);

dataV.add(MA11GR1);
dataV.add(MA11GR2);
dataV.add(MA11GR3);
dataV.add(MA11GR4);

dataV.add(MA12GR1);
dataV.add(MA12GR2);
dataV.add(MA12GR3);
dataV.add(MA12GR4);

dataV.add(MA13GR1);
dataV.add(MA13GR2);
dataV.add(MA13GR3);
dataV.add(MA13GR4);

dataV.add(MA14GR1);
dataV.add(MA14GR2);
dataV.add(MA14GR3);
dataV.add(MA14GR4);

dataV.add(MA15GR1);
dataV.add(MA15GR2);
dataV.add(MA15GR3);
dataV.add(MA15GR4);

dataV.add(MA16GR1);
dataV.add(MA16GR2);
dataV.add(MA16GR3);
dataV.add(MA16GR4);

dataV.add(MA17GR1);
dataV.add(MA17GR2);
dataV.add(MA17GR3);
dataV.add(MA17GR4);

dataV.add(MA18GR1);
dataV.add(MA18GR2);
dataV.add(MA18GR3);
dataV.add(MA18GR4);

dataV.add(MA19GR1);
dataV.add(MA19GR2);
dataV.add(MA19GR3);
dataV.add(MA19GR4);

dataV.add(MA20GR1);
dataV.add(MA20GR2);
dataV.add(MA20GR3);
dataV.add(MA20GR4);

dataV.add(MA21GR1);
dataV.add(MA21GR2);
dataV.add(MA21GR3);
dataV.add(MA21GR4);

dataV.add(MA22GR1);
dataV.add(MA22GR2);
dataV.add(MA22GR3);
dataV.add(MA22GR4);

dataV.add(MA23GR1);
dataV.add(MA23GR2);
dataV.add(MA23GR3);
dataV.add(MA23GR4);

dataV.add(MA24GR1);
dataV.add(MA24GR2);
dataV.add(MA24GR3);
dataV.add(MA24GR4);

dataV.add(MA25GR1);
dataV.add(MA25GR2);
dataV.add(MA25GR3);
dataV.add(MA25GR4);

dataV.add(MA26GR1);
dataV.add(MA26GR2);
dataV.add(MA26GR3);
dataV.add(MA26GR4);

dataV.add(MA27GR1);
dataV.add(MA27GR2);
dataV.add(MA27GR3);
dataV.add(MA27GR4);

dataV.add(MA28GR1);
dataV.add(MA28GR2);
dataV.add(MA28GR3);
dataV.add(MA28GR4);

dataV.add(MA29GR1);
dataV.add(MA29GR2);
dataV.add(MA29GR3);
dataV.add(MA29GR4);

dataV.add(MA30GR1);
dataV.add(MA30GR2);
dataV.add(MA30GR3);
dataV.add(MA30GR4);

// MA GR5 and GR6 values, in the same item order and ending with MA31's pair, just as the header
// run does.
dataV.add(MA1GR5);
dataV.add(MA1GR6);

dataV.add(MA2GR5);
dataV.add(MA2GR6);

dataV.add(MA3GR5);
dataV.add(MA3GR6);

dataV.add(MA4GR5);
dataV.add(MA4GR6);

dataV.add(MA01GR5);
dataV.add(MA01GR6);

dataV.add(MA02GR5);
dataV.add(MA02GR6);

dataV.add(MA03GR5);
dataV.add(MA03GR6);

dataV.add(MA04GR5);
dataV.add(MA04GR6);

dataV.add(MA05GR5);
dataV.add(MA05GR6);

dataV.add(MA06GR5);
dataV.add(MA06GR6);

dataV.add(MA07GR5);
dataV.add(MA07GR6);

dataV.add(MA08GR5);
dataV.add(MA08GR6);

dataV.add(MA09GR5);
dataV.add(MA09GR6);

dataV.add(MA10GR5);
dataV.add(MA10GR6);

dataV.add(MA11GR5);
dataV.add(MA11GR6);

dataV.add(MA12GR5);
dataV.add(MA12GR6);

dataV.add(MA13GR5);
dataV.add(MA13GR6);

dataV.add(MA14GR5);
dataV.add(MA14GR6);

dataV.add(MA15GR5);
dataV.add(MA15GR6);

dataV.add(MA16GR5);
dataV.add(MA16GR6);

dataV.add(MA17GR5);
dataV.add(MA17GR6);

dataV.add(MA18GR5);
dataV.add(MA18GR6);

dataV.add(MA19GR5);
dataV.add(MA19GR6);

dataV.add(MA20GR5);
dataV.add(MA20GR6);

dataV.add(MA21GR5);
dataV.add(MA21GR6);

dataV.add(MA22GR5);
dataV.add(MA22GR6);

dataV.add(MA23GR5);
dataV.add(MA23GR6);

dataV.add(MA24GR5);
dataV.add(MA24GR6);

dataV.add(MA25GR5);
dataV.add(MA25GR6);

dataV.add(MA26GR5);
dataV.add(MA26GR6);

dataV.add(MA27GR5);
dataV.add(MA27GR6);

dataV.add(MA28GR5);
dataV.add(MA28GR6);

dataV.add(MA29GR5);
dataV.add(MA29GR6);

dataV.add(MA30GR5);
dataV.add(MA30GR6);

dataV.add(MA31GR5);
dataV.add(MA31GR6);

// SH values for SH01 to SH24, six per item with GR1 to GR6 together.
dataV.add(SH01GR1);
dataV.add(SH01GR2);
dataV.add(SH01GR3);
dataV.add(SH01GR4);
dataV.add(SH01GR5);
dataV.add(SH01GR6);

dataV.add(SH02GR1);
dataV.add(SH02GR2);
dataV.add(SH02GR3);
dataV.add(SH02GR4);
dataV.add(SH02GR5);
dataV.add(SH02GR6);

dataV.add(SH03GR1);
dataV.add(SH03GR2);
dataV.add(SH03GR3);
dataV.add(SH03GR4);
dataV.add(SH03GR5);
dataV.add(SH03GR6);

dataV.add(SH04GR1);
dataV.add(SH04GR2);
dataV.add(SH04GR3);
dataV.add(SH04GR4);
dataV.add(SH04GR5);
dataV.add(SH04GR6);

dataV.add(SH05GR1);
dataV.add(SH05GR2);
dataV.add(SH05GR3);
dataV.add(SH05GR4);
dataV.add(SH05GR5);
dataV.add(SH05GR6);

dataV.add(SH06GR1);
dataV.add(SH06GR2);
dataV.add(SH06GR3);
dataV.add(SH06GR4);
dataV.add(SH06GR5);
dataV.add(SH06GR6);

dataV.add(SH07GR1);
dataV.add(SH07GR2);
dataV.add(SH07GR3);
dataV.add(SH07GR4);
dataV.add(SH07GR5);
dataV.add(SH07GR6);

dataV.add(SH08GR1);
dataV.add(SH08GR2);
dataV.add(SH08GR3);
dataV.add(SH08GR4);
dataV.add(SH08GR5);
dataV.add(SH08GR6);

dataV.add(SH09GR1);
dataV.add(SH09GR2);
dataV.add(SH09GR3);
dataV.add(SH09GR4);
dataV.add(SH09GR5);
dataV.add(SH09GR6);

dataV.add(SH10GR1);
dataV.add(SH10GR2);
dataV.add(SH10GR3);
dataV.add(SH10GR4);
dataV.add(SH10GR5);
dataV.add(SH10GR6);

dataV.add(SH11GR1);
dataV.add(SH11GR2);
dataV.add(SH11GR3);
dataV.add(SH11GR4);
dataV.add(SH11GR5);
dataV.add(SH11GR6);

dataV.add(SH12GR1);
dataV.add(SH12GR2);
dataV.add(SH12GR3);
dataV.add(SH12GR4);
dataV.add(SH12GR5);
dataV.add(SH12GR6);

dataV.add(SH13GR1);
dataV.add(SH13GR2);
dataV.add(SH13GR3);
dataV.add(SH13GR4);
dataV.add(SH13GR5);
dataV.add(SH13GR6);

dataV.add(SH14GR1);
dataV.add(SH14GR2);
dataV.add(SH14GR3);
dataV.add(SH14GR4);
dataV.add(SH14GR5);
dataV.add(SH14GR6);

dataV.add(SH15GR1);
dataV.add(SH15GR2);
dataV.add(SH15GR3);
dataV.add(SH15GR4);
dataV.add(SH15GR5);
dataV.add(SH15GR6);

dataV.add(SH16GR1);
dataV.add(SH16GR2);
dataV.add(SH16GR3);
dataV.add(SH16GR4);
dataV.add(SH16GR5);
dataV.add(SH16GR6);

dataV.add(SH17GR1);
dataV.add(SH17GR2);
dataV.add(SH17GR3);
dataV.add(SH17GR4);
dataV.add(SH17GR5);
dataV.add(SH17GR6);

dataV.add(SH18GR1);
dataV.add(SH18GR2);
dataV.add(SH18GR3);
dataV.add(SH18GR4);
dataV.add(SH18GR5);
dataV.add(SH18GR6);

dataV.add(SH19GR1);
dataV.add(SH19GR2);
dataV.add(SH19GR3);
dataV.add(SH19GR4);
dataV.add(SH19GR5);
dataV.add(SH19GR6);

dataV.add(SH20GR1);
dataV.add(SH20GR2);
dataV.add(SH20GR3);
dataV.add(SH20GR4);
dataV.add(SH20GR5);
dataV.add(SH20GR6);

dataV.add(SH21GR1);
dataV.add(SH21GR2);
dataV.add(SH21GR3);
dataV.add(SH21GR4);
dataV.add(SH21GR5);
dataV.add(SH21GR6);

dataV.add(SH22GR1);
dataV.add(SH22GR2);
dataV.add(SH22GR3);
dataV.add(SH22GR4);
dataV.add(SH22GR5);
dataV.add(SH22GR6);

dataV.add(SH23GR1);
dataV.add(SH23GR2);
dataV.add(SH23GR3);
dataV.add(SH23GR4);
dataV.add(SH23GR5);
dataV.add(SH23GR6);

dataV.add(SH24GR1);
dataV.add(SH24GR2);
dataV.add(SH24GR3);
dataV.add(SH24GR4);
dataV.add(SH24GR5);
dataV.add(SH24GR6);

  // Placement comes between the SH values and the AK-series values, the same place its name has in
  // GetHeaders.
  dataV.add(Placement);

// AK-series values, 13 per group for the ten groups, AK first.
dataV.add(AK1);
dataV.add(AK2);
dataV.add(AK3);
dataV.add(AK4);
dataV.add(AK5);
dataV.add(AK6); 
dataV.add(AK7);
dataV.add(AK8);
dataV.add(AK9);
dataV.add(AK10);
dataV.add(AK11);
dataV.add(AK12);
dataV.add(AK13);

dataV.add(A2K1);
dataV.add(A2K2);
dataV.add(A2K3);
dataV.add(A2K4);
dataV.add(A2K5);
dataV.add(A2K6); 
dataV.add(A2K7);
dataV.add(A2K8);
dataV.add(A2K9);
dataV.add(A2K10);
dataV.add(A2K11);
dataV.add(A2K12);
dataV.add(A2K13);

dataV.add(A3K1);
dataV.add(A3K2);
dataV.add(A3K3);
dataV.add(A3K4);
dataV.add(A3K5);
dataV.add(A3K6); 
dataV.add(A3K7);
dataV.add(A3K8);
dataV.add(A3K9);
dataV.add(A3K10);
dataV.add(A3K11);
dataV.add(A3K12);
dataV.add(A3K13);

dataV.add(A4K1);
dataV.add(A4K2);
dataV.add(A4K3);
dataV.add(A4K4);
dataV.add(A4K5);
dataV.add(A4K6); 
dataV.add(A4K7);
dataV.add(A4K8);
dataV.add(A4K9);
dataV.add(A4K10);
dataV.add(A4K11);
dataV.add(A4K12);
dataV.add(A4K13);


dataV.add(A5K1);
dataV.add(A5K2);
dataV.add(A5K3);
dataV.add(A5K4);
dataV.add(A5K5);
dataV.add(A5K6); 
dataV.add(A5K7);
dataV.add(A5K8);
dataV.add(A5K9);
dataV.add(A5K10);
dataV.add(A5K11);
dataV.add(A5K12);
dataV.add(A5K13);

dataV.add(A6K1);
dataV.add(A6K2);
dataV.add(A6K3);
dataV.add(A6K4);
dataV.add(A6K5);
dataV.add(A6K6); 
dataV.add(A6K7);
dataV.add(A6K8);
dataV.add(A6K9);
dataV.add(A6K10);
dataV.add(A6K11);
dataV.add(A6K12);
dataV.add(A6K13);

dataV.add(A7K1);
dataV.add(A7K2);
dataV.add(A7K3);
dataV.add(A7K4);
dataV.add(A7K5);
dataV.add(A7K6); 
dataV.add(A7K7);
dataV.add(A7K8);
dataV.add(A7K9);
dataV.add(A7K10);
dataV.add(A7K11);
dataV.add(A7K12);
dataV.add(A7K13);

dataV.add(A8K1);
dataV.add(A8K2);
dataV.add(A8K3);
dataV.add(A8K4);
dataV.add(A8K5);
dataV.add(A8K6); 
dataV.add(A8K7);
dataV.add(A8K8);
dataV.add(A8K9);
dataV.add(A8K10);
dataV.add(A8K11);
dataV.add(A8K12);
dataV.add(A8K13);

dataV.add(A9K1);
dataV.add(A9K2);
dataV.add(A9K3);
dataV.add(A9K4);
dataV.add(A9K5);
dataV.add(A9K6); 
dataV.add(A9K7);
dataV.add(A9K8);
dataV.add(A9K9);
dataV.add(A9K10);
dataV.add(A9K11);
dataV.add(A9K12);
dataV.add(A9K13);


dataV.add(A10K1);
dataV.add(A10K2);
dataV.add(A10K3);
dataV.add(A10K4);
dataV.add(A10K5);
dataV.add(A10K6); 
dataV.add(A10K7);
dataV.add(A10K8);
dataV.add(A10K9);
dataV.add(A10K10);
dataV.add(A10K11);
dataV.add(A10K12);
dataV.add(A10K13);

// LAPS GR1 to GR4 values in item order 1 to 39, regardless of the out-of-order declarations of
// their locals.
dataV.add(LAPS1GR1);
dataV.add(LAPS1GR2);
dataV.add(LAPS1GR3);
dataV.add(LAPS1GR4);

dataV.add(LAPS2GR1);
dataV.add(LAPS2GR2);
dataV.add(LAPS2GR3);
dataV.add(LAPS2GR4);

dataV.add(LAPS3GR1);
dataV.add(LAPS3GR2);
dataV.add(LAPS3GR3);
dataV.add(LAPS3GR4);

dataV.add(LAPS4GR1);
dataV.add(LAPS4GR2);
dataV.add(LAPS4GR3);
dataV.add(LAPS4GR4);

dataV.add(LAPS5GR1);
dataV.add(LAPS5GR2);
dataV.add(LAPS5GR3);
dataV.add(LAPS5GR4);

dataV.add(LAPS6GR1);
dataV.add(LAPS6GR2);
dataV.add(LAPS6GR3);
dataV.add(LAPS6GR4);

dataV.add(LAPS7GR1);
dataV.add(LAPS7GR2);
dataV.add(LAPS7GR3);
dataV.add(LAPS7GR4);

dataV.add(LAPS8GR1);
dataV.add(LAPS8GR2);
dataV.add(LAPS8GR3);
dataV.add(LAPS8GR4);

dataV.add(LAPS9GR1);
dataV.add(LAPS9GR2);
dataV.add(LAPS9GR3);
dataV.add(LAPS9GR4);

dataV.add(LAPS10GR1);
dataV.add(LAPS10GR2);
dataV.add(LAPS10GR3);
dataV.add(LAPS10GR4);

dataV.add(LAPS11GR1);
dataV.add(LAPS11GR2);
dataV.add(LAPS11GR3);
dataV.add(LAPS11GR4);

dataV.add(LAPS12GR1);
dataV.add(LAPS12GR2);
dataV.add(LAPS12GR3);
dataV.add(LAPS12GR4);

dataV.add(LAPS13GR1);
dataV.add(LAPS13GR2);
dataV.add(LAPS13GR3);
dataV.add(LAPS13GR4);

dataV.add(LAPS14GR1);
dataV.add(LAPS14GR2);
dataV.add(LAPS14GR3);
dataV.add(LAPS14GR4);

dataV.add(LAPS15GR1);
dataV.add(LAPS15GR2);
dataV.add(LAPS15GR3);
dataV.add(LAPS15GR4);

dataV.add(LAPS16GR1);
dataV.add(LAPS16GR2);
dataV.add(LAPS16GR3);
dataV.add(LAPS16GR4);

dataV.add(LAPS17GR1);
dataV.add(LAPS17GR2);
dataV.add(LAPS17GR3);
dataV.add(LAPS17GR4);

dataV.add(LAPS18GR1);
dataV.add(LAPS18GR2);
dataV.add(LAPS18GR3);
dataV.add(LAPS18GR4);

dataV.add(LAPS19GR1);
dataV.add(LAPS19GR2);
dataV.add(LAPS19GR3);
dataV.add(LAPS19GR4);

dataV.add(LAPS20GR1);
dataV.add(LAPS20GR2);
dataV.add(LAPS20GR3);
dataV.add(LAPS20GR4);

dataV.add(LAPS21GR1);
dataV.add(LAPS21GR2);
dataV.add(LAPS21GR3);
dataV.add(LAPS21GR4);

dataV.add(LAPS22GR1);
dataV.add(LAPS22GR2);
dataV.add(LAPS22GR3);
dataV.add(LAPS22GR4);

dataV.add(LAPS23GR1);
dataV.add(LAPS23GR2);
dataV.add(LAPS23GR3);
dataV.add(LAPS23GR4);

dataV.add(LAPS24GR1);
dataV.add(LAPS24GR2);
dataV.add(LAPS24GR3);
dataV.add(LAPS24GR4);

dataV.add(LAPS25GR1);
dataV.add(LAPS25GR2);
dataV.add(LAPS25GR3);
dataV.add(LAPS25GR4);

dataV.add(LAPS26GR1);
dataV.add(LAPS26GR2);
dataV.add(LAPS26GR3);
dataV.add(LAPS26GR4);

dataV.add(LAPS27GR1);
dataV.add(LAPS27GR2);
dataV.add(LAPS27GR3);
dataV.add(LAPS27GR4);

dataV.add(LAPS28GR1);
dataV.add(LAPS28GR2);
dataV.add(LAPS28GR3);
dataV.add(LAPS28GR4);

dataV.add(LAPS29GR1);
dataV.add(LAPS29GR2);
dataV.add(LAPS29GR3);
dataV.add(LAPS29GR4);

dataV.add(LAPS30GR1);
dataV.add(LAPS30GR2);
dataV.add(LAPS30GR3);
dataV.add(LAPS30GR4);

dataV.add(LAPS31GR1);
dataV.add(LAPS31GR2);
dataV.add(LAPS31GR3);
dataV.add(LAPS31GR4);

dataV.add(LAPS32GR1);
dataV.add(LAPS32GR2);
dataV.add(LAPS32GR3);
dataV.add(LAPS32GR4);

dataV.add(LAPS33GR1);
dataV.add(LAPS33GR2);
dataV.add(LAPS33GR3);
dataV.add(LAPS33GR4);

dataV.add(LAPS34GR1);
dataV.add(LAPS34GR2);
dataV.add(LAPS34GR3);
dataV.add(LAPS34GR4);

dataV.add(LAPS35GR1);
dataV.add(LAPS35GR2);
dataV.add(LAPS35GR3);
dataV.add(LAPS35GR4);

dataV.add(LAPS36GR1);
dataV.add(LAPS36GR2);
dataV.add(LAPS36GR3);
dataV.add(LAPS36GR4);

dataV.add(LAPS37GR1);
dataV.add(LAPS37GR2);
dataV.add(LAPS37GR3);
dataV.add(LAPS37GR4);

dataV.add(LAPS38GR1);
dataV.add(LAPS38GR2);
dataV.add(LAPS38GR3);
dataV.add(LAPS38GR4);

dataV.add(LAPS39GR1);
dataV.add(LAPS39GR2);
dataV.add(LAPS39GR3);
dataV.add(LAPS39GR4);

// LAPS GR5 and GR6 values, two per item for items 1 to 39.
dataV.add(LAPS1GR5);
dataV.add(LAPS1GR6);
dataV.add(LAPS2GR5);
dataV.add(LAPS2GR6);
dataV.add(LAPS3GR5);
dataV.add(LAPS3GR6);
dataV.add(LAPS4GR5);
dataV.add(LAPS4GR6);
dataV.add(LAPS5GR5);
dataV.add(LAPS5GR6);
dataV.add(LAPS6GR5);
dataV.add(LAPS6GR6);
dataV.add(LAPS7GR5);
dataV.add(LAPS7GR6);
dataV.add(LAPS8GR5);
dataV.add(LAPS8GR6);
dataV.add(LAPS9GR5);
dataV.add(LAPS9GR6);
dataV.add(LAPS10GR5);
dataV.add(LAPS10GR6);
dataV.add(LAPS11GR5);
dataV.add(LAPS11GR6);
dataV.add(LAPS12GR5);
dataV.add(LAPS12GR6);
dataV.add(LAPS13GR5);
dataV.add(LAPS13GR6);
dataV.add(LAPS14GR5);
dataV.add(LAPS14GR6);
dataV.add(LAPS15GR5);
dataV.add(LAPS15GR6);
dataV.add(LAPS16GR5);
dataV.add(LAPS16GR6);
dataV.add(LAPS17GR5);
dataV.add(LAPS17GR6);
dataV.add(LAPS18GR5);
dataV.add(LAPS18GR6);
dataV.add(LAPS19GR5);
dataV.add(LAPS19GR6);
dataV.add(LAPS20GR5);
dataV.add(LAPS20GR6);
dataV.add(LAPS21GR5);
dataV.add(LAPS21GR6);
dataV.add(LAPS22GR5);
dataV.add(LAPS22GR6);
dataV.add(LAPS23GR5);
dataV.add(LAPS23GR6);
dataV.add(LAPS24GR5);
dataV.add(LAPS24GR6);
dataV.add(LAPS25GR5);
dataV.add(LAPS25GR6);
dataV.add(LAPS26GR5);
dataV.add(LAPS26GR6);
dataV.add(LAPS27GR5);
dataV.add(LAPS27GR6);
dataV.add(LAPS28GR5);
dataV.add(LAPS28GR6);
dataV.add(LAPS29GR5);
dataV.add(LAPS29GR6);
dataV.add(LAPS30GR5);
dataV.add(LAPS30GR6);
dataV.add(LAPS31GR5);
dataV.add(LAPS31GR6);
dataV.add(LAPS32GR5);
dataV.add(LAPS32GR6);
dataV.add(LAPS33GR5);
dataV.add(LAPS33GR6);
dataV.add(LAPS34GR5);
dataV.add(LAPS34GR6);
dataV.add(LAPS35GR5);
dataV.add(LAPS35GR6);
dataV.add(LAPS36GR5);
dataV.add(LAPS36GR6);
dataV.add(LAPS37GR5);
dataV.add(LAPS37GR6);
dataV.add(LAPS38GR5);
dataV.add(LAPS38GR6);
dataV.add(LAPS39GR5);
dataV.add(LAPS39GR6);

// The three arrays are appended whole and in element order: six DaysAbsent values, then six
// DaysPresent, then six EarlyCO. This matches the DA, DP, TL order of the header runs.
dataV.add(DaysAbsent[0]);
dataV.add(DaysAbsent[1]);
dataV.add(DaysAbsent[2]);
dataV.add(DaysAbsent[3]);
dataV.add(DaysAbsent[4]);
dataV.add(DaysAbsent[5]);

dataV.add(DaysPresent[0]);
dataV.add(DaysPresent[1]);
dataV.add(DaysPresent[2]);
dataV.add(DaysPresent[3]);
dataV.add(DaysPresent[4]);
dataV.add(DaysPresent[5]);

dataV.add(EarlyCO[0]);
dataV.add(EarlyCO[1]);
dataV.add(EarlyCO[2]);
dataV.add(EarlyCO[3]);
dataV.add(EarlyCO[4]);
dataV.add(EarlyCO[5]);

// MA31's GR1 to GR4 values follow the EarlyCO values, mirroring where MA31GR1 to MA31GR4 sit in
// GetHeaders.
dataV.add(MA31GR1);
dataV.add(MA31GR2);
dataV.add(MA31GR3);
dataV.add(MA31GR4);

// The two LA40 values, GR3 then GR4.
dataV.add(LA40GR3);
dataV.add(LA40GR4);

// Ten attendance values: ADF and ADT, a literal empty string in third place, then atcohr through
// reason.
dataV.add(ADF);
dataV.add(ADT);

dataV.add("");
dataV.add(atcohr);
dataV.add(atcomin);
dataV.add(atcihr);
dataV.add(atcimin);
dataV.add(code);
dataV.add(atcocd);
dataV.add(reason);

//////////////////PETS//////////////////
dataV.add(F);
// With F on the line above, these are the eight PETS values in the order F, H, O, U, S, E, ND, OP.
dataV.add(H);
dataV.add(O);
dataV.add(U);
dataV.add(S);
dataV.add(E);
dataV.add(ND);
dataV.add(OP);

/////////////////REGISTER//////////////////////
dataV.add(R01CB1);
// Register values, five per item, continuing from R01CB1 above through R31CB5.
dataV.add(R01CB2);
dataV.add(R01CB3);
dataV.add(R01CB4);
dataV.add(R01CB5);

dataV.add(R02CB1);
dataV.add(R02CB2);
dataV.add(R02CB3);
dataV.add(R02CB4);
dataV.add(R02CB5);

dataV.add(R03CB1);
dataV.add(R03CB2);
dataV.add(R03CB3);
dataV.add(R03CB4);
dataV.add(R03CB5);

dataV.add(R04CB1);
dataV.add(R04CB2);
dataV.add(R04CB3);
dataV.add(R04CB4);
dataV.add(R04CB5);

dataV.add(R05CB1);
dataV.add(R05CB2);
dataV.add(R05CB3);
dataV.add(R05CB4);
dataV.add(R05CB5);

dataV.add(R06CB1);
dataV.add(R06CB2);
dataV.add(R06CB3);
dataV.add(R06CB4);
dataV.add(R06CB5);

dataV.add(R07CB1);
dataV.add(R07CB2);
dataV.add(R07CB3);
dataV.add(R07CB4);
dataV.add(R07CB5);

dataV.add(R08CB1);
dataV.add(R08CB2);
dataV.add(R08CB3);
dataV.add(R08CB4);
dataV.add(R08CB5);

dataV.add(R09CB1);
dataV.add(R09CB2);
dataV.add(R09CB3);
dataV.add(R09CB4);
dataV.add(R09CB5);

dataV.add(R10CB1);
dataV.add(R10CB2);
dataV.add(R10CB3);
dataV.add(R10CB4);
dataV.add(R10CB5);

dataV.add(R11CB1);
dataV.add(R11CB2);
dataV.add(R11CB3);
dataV.add(R11CB4);
dataV.add(R11CB5);

dataV.add(R12CB1);
dataV.add(R12CB2);
dataV.add(R12CB3);
dataV.add(R12CB4);
dataV.add(R12CB5);

dataV.add(R13CB1);
dataV.add(R13CB2);
dataV.add(R13CB3);
dataV.add(R13CB4);
dataV.add(R13CB5);

dataV.add(R14CB1);
dataV.add(R14CB2);
dataV.add(R14CB3);
dataV.add(R14CB4);
dataV.add(R14CB5);

dataV.add(R15CB1);
dataV.add(R15CB2);
dataV.add(R15CB3);
dataV.add(R15CB4);
dataV.add(R15CB5);

dataV.add(R16CB1);
dataV.add(R16CB2);
dataV.add(R16CB3);
dataV.add(R16CB4);
dataV.add(R16CB5);

dataV.add(R17CB1);
dataV.add(R17CB2);
dataV.add(R17CB3);
dataV.add(R17CB4);
dataV.add(R17CB5);

dataV.add(R18CB1);
dataV.add(R18CB2);
dataV.add(R18CB3);
dataV.add(R18CB4);
dataV.add(R18CB5);

dataV.add(R19CB1);
dataV.add(R19CB2);
dataV.add(R19CB3);
dataV.add(R19CB4);
dataV.add(R19CB5);

dataV.add(R20CB1);
dataV.add(R20CB2);
dataV.add(R20CB3);
dataV.add(R20CB4);
dataV.add(R20CB5);

dataV.add(R21CB1);
dataV.add(R21CB2);
dataV.add(R21CB3);
dataV.add(R21CB4);
dataV.add(R21CB5);

dataV.add(R22CB1);
dataV.add(R22CB2);
dataV.add(R22CB3);
dataV.add(R22CB4);
dataV.add(R22CB5);

dataV.add(R23CB1);
dataV.add(R23CB2);
dataV.add(R23CB3);
dataV.add(R23CB4);
dataV.add(R23CB5);

dataV.add(R24CB1);
dataV.add(R24CB2);
dataV.add(R24CB3);
dataV.add(R24CB4);
dataV.add(R24CB5);

dataV.add(R25CB1);
dataV.add(R25CB2);
dataV.add(R25CB3);
dataV.add(R25CB4);
dataV.add(R25CB5);

dataV.add(R26CB1);
dataV.add(R26CB2);
dataV.add(R26CB3);
dataV.add(R26CB4);
dataV.add(R26CB5);

dataV.add(R27CB1);
dataV.add(R27CB2);
dataV.add(R27CB3);
dataV.add(R27CB4);
dataV.add(R27CB5);

dataV.add(R28CB1);
dataV.add(R28CB2);
dataV.add(R28CB3);
dataV.add(R28CB4);
dataV.add(R28CB5);

dataV.add(R29CB1);
dataV.add(R29CB2);
dataV.add(R29CB3);
dataV.add(R29CB4);
dataV.add(R29CB5);

dataV.add(R30CB1);
dataV.add(R30CB2);
dataV.add(R30CB3);
dataV.add(R30CB4);
dataV.add(R30CB5);

dataV.add(R31CB1);
dataV.add(R31CB2);
dataV.add(R31CB3);
dataV.add(R31CB4);
dataV.add(R31CB5);

//////////////////////////Quizes//////////////////////
dataV.add(Q01CB1);
// Quiz values, five per item, continuing from Q01CB1 above through Q32CB5.
dataV.add(Q01CB2);
dataV.add(Q01CB3);
dataV.add(Q01CB4);
dataV.add(Q01CB5);

dataV.add(Q02CB1);
dataV.add(Q02CB2);
dataV.add(Q02CB3);
dataV.add(Q02CB4);
dataV.add(Q02CB5);

dataV.add(Q03CB1);
dataV.add(Q03CB2);
dataV.add(Q03CB3);
dataV.add(Q03CB4);
dataV.add(Q03CB5);

dataV.add(Q04CB1);
dataV.add(Q04CB2);
dataV.add(Q04CB3);
dataV.add(Q04CB4);
dataV.add(Q04CB5);

dataV.add(Q05CB1);
dataV.add(Q05CB2);
dataV.add(Q05CB3);
dataV.add(Q05CB4);
dataV.add(Q05CB5);

dataV.add(Q06CB1);
dataV.add(Q06CB2);
dataV.add(Q06CB3);
dataV.add(Q06CB4);
dataV.add(Q06CB5);

dataV.add(Q07CB1);
dataV.add(Q07CB2);
dataV.add(Q07CB3);
dataV.add(Q07CB4);
dataV.add(Q07CB5);

dataV.add(Q08CB1);
dataV.add(Q08CB2);
dataV.add(Q08CB3);
dataV.add(Q08CB4);
dataV.add(Q08CB5);

dataV.add(Q09CB1);
dataV.add(Q09CB2);
dataV.add(Q09CB3);
dataV.add(Q09CB4);
dataV.add(Q09CB5);

dataV.add(Q10CB1);
dataV.add(Q10CB2);
dataV.add(Q10CB3);
dataV.add(Q10CB4);
dataV.add(Q10CB5);

dataV.add(Q11CB1);
dataV.add(Q11CB2);
dataV.add(Q11CB3);
dataV.add(Q11CB4);
dataV.add(Q11CB5);

dataV.add(Q12CB1);
dataV.add(Q12CB2);
dataV.add(Q12CB3);
dataV.add(Q12CB4);
dataV.add(Q12CB5);

dataV.add(Q13CB1);
dataV.add(Q13CB2);
dataV.add(Q13CB3);
dataV.add(Q13CB4);
dataV.add(Q13CB5);

dataV.add(Q14CB1);
dataV.add(Q14CB2);
dataV.add(Q14CB3);
dataV.add(Q14CB4);
dataV.add(Q14CB5);

dataV.add(Q15CB1);
dataV.add(Q15CB2);
dataV.add(Q15CB3);
dataV.add(Q15CB4);
dataV.add(Q15CB5);

dataV.add(Q16CB1);
dataV.add(Q16CB2);
dataV.add(Q16CB3);
dataV.add(Q16CB4);
dataV.add(Q16CB5);

dataV.add(Q17CB1);
dataV.add(Q17CB2);
dataV.add(Q17CB3);
dataV.add(Q17CB4);
dataV.add(Q17CB5);

dataV.add(Q18CB1);
dataV.add(Q18CB2);
dataV.add(Q18CB3);
dataV.add(Q18CB4);
dataV.add(Q18CB5);

dataV.add(Q19CB1);
dataV.add(Q19CB2);
dataV.add(Q19CB3);
dataV.add(Q19CB4);
dataV.add(Q19CB5);

dataV.add(Q20CB1);
dataV.add(Q20CB2);
dataV.add(Q20CB3);
dataV.add(Q20CB4);
dataV.add(Q20CB5);

dataV.add(Q21CB1);
dataV.add(Q21CB2);
dataV.add(Q21CB3);
dataV.add(Q21CB4);
dataV.add(Q21CB5);

dataV.add(Q22CB1);
dataV.add(Q22CB2);
dataV.add(Q22CB3);
dataV.add(Q22CB4);
dataV.add(Q22CB5);

dataV.add(Q23CB1);
dataV.add(Q23CB2);
dataV.add(Q23CB3);
dataV.add(Q23CB4);
dataV.add(Q23CB5);

dataV.add(Q24CB1);
dataV.add(Q24CB2);
dataV.add(Q24CB3);
dataV.add(Q24CB4);
dataV.add(Q24CB5);

dataV.add(Q25CB1);
dataV.add(Q25CB2);
dataV.add(Q25CB3);
dataV.add(Q25CB4);
dataV.add(Q25CB5);

dataV.add(Q26CB1);
dataV.add(Q26CB2);
dataV.add(Q26CB3);
dataV.add(Q26CB4);
dataV.add(Q26CB5);

dataV.add(Q27CB1);
dataV.add(Q27CB2);
dataV.add(Q27CB3);
dataV.add(Q27CB4);
dataV.add(Q27CB5);

dataV.add(Q28CB1);
dataV.add(Q28CB2);
dataV.add(Q28CB3);
dataV.add(Q28CB4);
dataV.add(Q28CB5);

dataV.add(Q29CB1);
dataV.add(Q29CB2);
dataV.add(Q29CB3);
dataV.add(Q29CB4);
dataV.add(Q29CB5);

dataV.add(Q30CB1);
dataV.add(Q30CB2);
dataV.add(Q30CB3);
dataV.add(Q30CB4);
dataV.add(Q30CB5);

dataV.add(Q31CB1);
dataV.add(Q31CB2);
dataV.add(Q31CB3);
dataV.add(Q31CB4);
dataV.add(Q31CB5);

dataV.add(Q32CB1);
dataV.add(Q32CB2);
dataV.add(Q32CB3);
dataV.add(Q32CB4);
dataV.add(Q32CB5);

// Tail of the row: six comment values, three literal empty strings, then team, cardType and
// school.
dataV.add(comment1);
dataV.add(comment2);
dataV.add(comment3);
dataV.add(comment4);
dataV.add(comment5);
dataV.add(comment6);
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add(team);
dataV.add(cardType);
dataV.add(school);

// Returns a new Vector per call. Every entry is an empty string except the six captions and the
// two nulls at indexes 6 and 7.
return dataV;  
 }

 // Three-section template: fixed fields, then per-grading-period and final columns for each section item
  public Vector get1pgHeader(int numGP)
 {
 // Raw Vector with capacity 1 and increment 1, as in the other methods. It is filled with the
 // fixed prefix first and the section columns after it.
 Vector dataV;
 dataV = new Vector(1,1);
 // The fixed prefix has 25 names: five identity names at indexes 0 to 4, six comment slots at 5 to
 // 10, and eight PETS names at 11 to 18. Then come grade, schphone, team, cardType, school and
 // Placement at 19 to 24. get1pgDataRow appends exactly 25 empty strings for it.
 dataV.add("SchoolName");
 dataV.add("StudentName"); //1
 dataV.add("HomeroomTeacher");
 dataV.add("Principal");
 dataV.add("StudentID");
 
dataV.add("comment1");
dataV.add("comment2");
dataV.add("comment3");
dataV.add("comment4");
dataV.add("comment5");
dataV.add("comment6");

 dataV.add("F");
 dataV.add("H");
 dataV.add("O");
 dataV.add("U");
 dataV.add("S");
 dataV.add("E");
 dataV.add("ND");
 dataV.add("OP");
 dataV.add("grade");
 dataV.add("schphone"); 
 dataV.add("team");
 dataV.add("cardType");
 dataV.add("school");
 dataV.add("Placement");
 // Item counts per section are 16, 33 and 30, 79 items in all. get1pgDataRow repeats these three
 // literals in its own locals, and they have to stay equal for the row to keep the header's
 // length.
 int numS1 = 16;
 int numS2 = 33;
 int numS3 = 30;
 // Each item i gets numGP period names and then one final name, so it occupies numGP + 1 columns.
 // For numGP = 4, item 0 here yields s0x0gp1, s0x0gp2, s0x0gp3, s0x0gp4 and s0x0final, and the
 // method returns 25 + 79 × 5 = 420 names.
 for(int i = 0; i < numS1; i++)
 {
   // Periods count from 1 to numGP inclusive, while items count from 0. If numGP is 0 or negative,
   // this loop adds nothing and each item keeps only its final name, so the list has 25 + 79 = 104
   // names.
   for(int j = 1; j <= numGP; j++)
       dataV.add("s0x"+i+"gp"+j);
  // The final name is added once per item, outside the period loop, so it always follows that
  // item's last period name.
  dataV.add("s0x"+i+"final");
 }
 // Second section, 33 items. Its prefix is s1x, so the digit after s is the section's zero-based
 // position: s0x for the first section, s1x for the second, s2x for the third.
 for(int i = 0; i < numS2; i++)
 {
   for(int j = 1; j <= numGP; j++)
       dataV.add("s1x"+i+"gp"+j);
  dataV.add("s1x"+i+"final");
 }
 // Third section, 30 items. For numGP = 2 it begins at index 25 + (16 + 33) × 3 = 172 with
 // s2x0gp1, then s2x0gp2, s2x0final, s2x1gp1.
 for(int i = 0; i < numS3; i++)
 {
   for(int j = 1; j <= numGP; j++)
       dataV.add("s2x"+i+"gp"+j);
  dataV.add("s2x"+i+"final");
 }
 // The result depends only on numGP, and a new Vector is built on each call.
 return dataV;
 }
 ///////////DATAROW
   public Vector get1pgDataRow(int numGP)
 {
 // Blank row sized for get1pgHeader with the same numGP. Every entry is an empty string, and the
 // count is 25 + 79 × (numGP + 1), so for numGP = 4 both lists hold 420 entries and pair up by
 // index.
 Vector dataV;  
dataV = new Vector(1,1);
// One empty string for each of the 25 fixed prefix names, SchoolName through Placement. A name
// added to or removed from that prefix needs the matching change in this run.
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");

// Local copies of the three section sizes from get1pgHeader. Nothing links the two sets of
// literals, so a change to one must be copied to the other.
int numS1 = 16;
int numS2 = 33;
int numS3 = 30;

// Mirrors the header loop: numGP empties for the period columns, then one for the final column.
// For numGP = 3 the first section adds 16 × 4 = 64 entries.
for(int i = 0; i < numS1; i++)
 {
   for(int j = 1; j <= numGP; j++)
       dataV.add("");
   // Added outside the inner loop, like the header's final name, so each item still gets one entry
   // when numGP is 0 or negative.
   dataV.add("");
 }

// Second section, 33 items, with numGP + 1 empties each.
for(int i = 0; i < numS2; i++)
 {
   for(int j = 1; j <= numGP; j++)
       dataV.add("");
   dataV.add("");
 }
 
// Third section, 30 items. After it, the row length equals the header length for the same numGP.
for(int i = 0; i < numS3; i++)
 {
   for(int j = 1; j <= numGP; j++)
       dataV.add("");
   dataV.add("");
 }
// Returns a new Vector holding only empty strings, with no nulls.
return dataV;
 }
 
 // Six-section template: fixed fields, then per-grading-period and final columns for each section item
 public Vector getAlt2pgHeader(int numGP)
 {
 // Same construction as get1pgHeader: the identical 25-name prefix at indexes 0 to 24, then
 // generated section columns.
 Vector dataV;
 dataV = new Vector(1,1);
 // Prefix names in the same order as get1pgHeader, so an index below 25 means the same field in
 // both layouts.
 dataV.add("SchoolName");
 dataV.add("StudentName"); //1
 dataV.add("HomeroomTeacher");
 dataV.add("Principal");
 dataV.add("StudentID");
 
dataV.add("comment1");
dataV.add("comment2");
dataV.add("comment3");
dataV.add("comment4");
dataV.add("comment5");
dataV.add("comment6");

 dataV.add("F");
 dataV.add("H");
 dataV.add("O");
 dataV.add("U");
 dataV.add("S");
 dataV.add("E");
 dataV.add("ND");
 dataV.add("OP");
 dataV.add("grade");
 dataV.add("schphone"); 
 dataV.add("team");
 dataV.add("cardType");
 dataV.add("school");
 dataV.add("Placement");
  
 // Six section sizes: 16, 33 and 30 as in get1pgHeader, then three sections of 35, 184 items in
 // total. For numGP = 4 the method returns 25 + 184 × 5 = 945 names.
 int numS1 = 16;
 int numS2 = 33;
 int numS3 = 30;
 int numS4 = 35;
 int numS5 = 35;
 int numS6 = 35;
 // The first three loops are the same as in get1pgHeader. For one numGP, the first 25 + 79 ×
 // (numGP + 1) names of both lists are identical, and the three extra sections only append after
 // them.
 for(int i = 0; i < numS1; i++)
 {
   for(int j = 1; j <= numGP; j++)
       dataV.add("s0x"+i+"gp"+j);
  dataV.add("s0x"+i+"final");
 }
 for(int i = 0; i < numS2; i++)
 {
   for(int j = 1; j <= numGP; j++)
       dataV.add("s1x"+i+"gp"+j);
  dataV.add("s1x"+i+"final");
 }
 for(int i = 0; i < numS3; i++)
 {
   for(int j = 1; j <= numGP; j++)
       dataV.add("s2x"+i+"gp"+j);
  dataV.add("s2x"+i+"final");
 }
 // Fourth section, prefix s3x, items 0 to 34. With numGP = 1 it starts at index 25 + 79 × 2 = 183
 // with s3x0gp1.
 for(int i = 0; i < numS4; i++)
 {
   for(int j = 1; j <= numGP; j++)
       dataV.add("s3x"+i+"gp"+j);
  dataV.add("s3x"+i+"final");
 }
 // Fifth section, prefix s4x, 35 items of numGP + 1 names each.
 for(int i = 0; i < numS5; i++)
 {
   for(int j = 1; j <= numGP; j++)
       dataV.add("s4x"+i+"gp"+j);
  dataV.add("s4x"+i+"final");
 }
 // Sixth and last section, prefix s5x. For any numGP, its last name, and the last of the whole
 // list, is s5x34final.
 for(int i = 0; i < numS6; i++)
 {
   for(int j = 1; j <= numGP; j++)
       dataV.add("s5x"+i+"gp"+j);
  dataV.add("s5x"+i+"final");
 }
// A new Vector per call, determined by numGP alone.
return dataV;
 }
 ///////////DATAROW
   public Vector getAlt2pgDataRow(int numGP)
 {
 // Blank row for getAlt2pgHeader: 25 leading empties plus numGP + 1 empties per item across the
 // six sections. For numGP = 1 that is 25 + 184 × 2 = 393 entries, the same count as the header.
 Vector dataV;  
dataV = new Vector(1,1);
// 25 empty strings for the shared fixed prefix, SchoolName through Placement.
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");
dataV.add("");

// Section sizes repeated from getAlt2pgHeader. All six have to stay equal to those literals for
// the two lists to keep equal length.
int numS1 = 16;
int numS2 = 33;
int numS3 = 30;
int numS4 = 35;
int numS5 = 35;
int numS6 = 35;

// Each loop pass adds numGP period entries and one final entry, mirroring the header loop for the
// same section.
for(int i = 0; i < numS1; i++)
 {
   for(int j = 1; j <= numGP; j++)
       dataV.add("");
   // Final-column entry, added even when numGP is 0 or negative, so the row then holds 25 + 184 =
   // 209 entries.
   dataV.add("");
 }

for(int i = 0; i < numS2; i++)
 {
   for(int j = 1; j <= numGP; j++)
       dataV.add("");
   dataV.add("");
 }
 
for(int i = 0; i < numS3; i++)
 {
   for(int j = 1; j <= numGP; j++)
       dataV.add("");
   dataV.add("");
 }
 
// Fourth to sixth sections, 35 items each, following the same pattern as the first three.
for(int i = 0; i < numS4; i++)
 {
   for(int j = 1; j <= numGP; j++)
       dataV.add("");
   dataV.add("");
 }
 
for(int i = 0; i < numS5; i++)
 {
   for(int j = 1; j <= numGP; j++)
       dataV.add("");
   dataV.add("");
 }
 
// Last section. Once it finishes, the row is as long as getAlt2pgHeader's list for this numGP.
for(int i = 0; i < numS6; i++)
 {
   for(int j = 1; j <= numGP; j++)
       dataV.add("");
   dataV.add("");
 }
// Returns a new Vector holding only empty strings.
return dataV;
 }
}
