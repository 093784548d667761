package pams.grades;

import java.sql.SQLException;
import javax.swing.JDialog;

public class grCurrentGPA extends JDialog {

	// percentage marks:
	String percentCode1, percentCode2, percentCode3, percentCode4;
  String lowp1, lowp2, lowp3, lowp4, lowp5, lowp6, lowp7, lowp8;
  String lows1, lows1d, lows2, lows2d, lows3, lows3d, lows4, lows4d;
  String lowe1, lowe2, lowe3, lowe4; 
  String lowf1, lowf1d, lowf1s, lowf2, lowf2d, lowf2s;
 
  String semType, finType;
  String honorsType;
  
  float alpqp, adj_alpqp, alpp1Points;
  float nump1Points, alpp1Credits, nump1Credits, alpp1Gpa, nump1Gpa,
	alpp2Points,  nump2Points,  alpp2Credits,  nump2Credits, 
  alpp2Gpa, nump2Gpa,  alpp3Points, nump3Points,  alpp3Credits, 
  nump3Credits,  alpp3Gpa,   nump3Gpa, alpp4Points,  nump4Points, 
  alpp4Credits,  nump4Credits,  alpp4Gpa,   nump4Gpa, alpp5Points,  
  nump5Points, alpp5Credits,   nump5Credits,   alpp5Gpa,   
  nump5Gpa,  alpp6Points,   nump6Points,  alpp6Credits, nump6Credits,  
  alpp6Gpa,  nump6Gpa,  alpp7Points,   nump7Points, alpp7Credits,  
  nump7Credits,   alpp7Gpa,   nump7Gpa,  alpp8Points,   nump8Points, 
  alpp8Credits,  nump8Credits,  alpp8Gpa,   nump8Gpa;
  
  float alps1Points,  nums1Points, alps1Credits,  nums1Credits,
	alps1Gpa,  nums1Gpa, alps2Points,
	 nums2Points, alps2Credits, nums2Credits,
   alps2Gpa,  nums2Gpa,  alps3Points,  nums3Points, 
   alps3Credits,  nums3Credits, alps3Gpa,  nums3Gpa, alps4Points,    
   nums4Points,  alps4Credits, nums4Credits,
   alps4Gpa, nums4Gpa;
  
  float alpe1Points, nume1Points,  alpe1Credits,  nume1Credits, alpe1Gpa,
	nume1Gpa,   alpe2Points,   nume2Points,  alpe2Credits, nume2Credits,
	alpe2Gpa,  nume2Gpa,    alpe3Points,  nume3Points,  alpe3Credits, 
  nume3Credits, alpe3Gpa,  nume3Gpa,  alpe4Points,  nume4Points,
  alpe4Credits,   nume4Credits,  alpe4Gpa,  nume4Gpa;
  
  float alpf1Points, numf1Points,   alpf1Credits,  numf1Credits,
  alpf1Gpa, numf1Gpa,
  alpf2Points,    numf2Points,    alpf2Credits, numf2Credits,
  alpf2Gpa,   numf2Gpa;

	float adj_alpp1Points, adj_nump1Points, adj_alpp1Credits, adj_nump1Credits, adj_alpp1Gpa, adj_nump1Gpa,
	adj_alpp2Points,  adj_nump2Points,  adj_alpp2Credits,  adj_nump2Credits, 
  adj_alpp2Gpa, adj_nump2Gpa,  adj_alpp3Points, adj_nump3Points,  adj_alpp3Credits, 
  adj_nump3Credits,  adj_alpp3Gpa,   adj_nump3Gpa, adj_alpp4Points,  adj_nump4Points, 
  adj_alpp4Credits,  adj_nump4Credits,  adj_alpp4Gpa,   adj_nump4Gpa,
  adj_nump5Points;
  
  private boolean encounteredIp1, encounteredIp2, encounteredIp3, encounteredIp4, 
  encounteredIp5,encounteredIp6, encounteredIp7, encounteredIp8,
  encounteredIe1, encounteredIe2, encounteredIe3, encounteredIe4,
  encounteredIs1, encounteredIs2, encounteredIs3, encounteredIs4,
  encounteredIf1, encounteredIf2;
  
  	public void zeroAccumulators() {

  		noHonor = false;
  		addPointsHonor = false;
  		omitNHonor = false;
  		percentHonor = false;
  		fivePoint = false;
  		honors = false;

  		encounteredIp8 = false;
  		encounteredIp7 = false;
  		encounteredIp6 = false;
  		encounteredIp5 = false;
  		encounteredIp4 = false;
  		encounteredIp3 = false;
  		encounteredIp2 = false;
  		encounteredIp1 = false; 

  		encounteredIe4 = false;
  		encounteredIe3 = false;
  		encounteredIe2 = false; 
  		encounteredIe1 = false;

  		encounteredIs4 = false;
  		encounteredIs3 = false;
  		encounteredIs2 = false; 
  		encounteredIs1 = false;

  		encounteredIf2 = false;  
  		encounteredIf1 = false;

  		honorsType = null;
  		semType = "S";
  		finType = "F";

  		percentCode1 = null;
  		percentCode2 = null;
  		percentCode3 = null;
  		percentCode4 = null;

  		percent1 = 0;  
  		percent2 = 0;
  		percent3 = 0;
  		percent4 = 0;

  		lowp1 = " ";
  		lowp2 = " ";
  		lowp3 = " ";
  		lowp4 = " ";
  		lowp5 = " ";
  		lowp6 = " ";
  		lowp7 = " ";
  		lowp8 = " "; 

  		lows1 = " "; 
  		lows1d = " ";
  		lows2 = " "; 
  		lows2d = " ";
  		lows3 = " "; 
  		lows3d = " ";
  		lows4 = " "; 
  		lows4d = " "; 

  		lowe1 = " "; 
  		lowe2 = " "; 
  		lowe3 = " "; 
  		lowe4 = " ";

  		lowf1 = " "; 
  		lowf1d = " ";
  		lowf1s = " "; 
  		lowf2 = " "; 
  		lowf2d = " ";
  		lowf2s = " ";

  		
  		nump1Gpa = 0;
  		alpp1Gpa = 0;
  		nump1Credits = 0;
  		alpp1Credits = 0;
  		nump1Points = 0;
  		alpp1Points = 0; 

  		adj_nump1Credits = 0;
  		adj_alpp1Credits = 0;
  		adj_nump1Points = 0;
  		adj_alpp1Points = 0;

  		adj_alpqp = 0;
  		adj_totgp = 0;
  		alpqp = 0;
  		totgp = 0;

  		adj_nump1Gpa = 0;
  		adj_alpp1Gpa = 0;
  		alpp1Gpa = 0; 
  		nump1Credits = 0;
  		alpp1Credits = 0;
  		nump1Points = 0;
  		alpp1Points = 0;

  		nump2Credits = 0;
  		alpp2Credits = 0;
  		nump2Points = 0;
  		alpp2Points = 0;

  		nump1Gpa = 0;
  		alpp3Credits = 0;
  		nump3Points = 0;
  		alpp3Points = 0;

  		nump2Gpa = 0;
  		alpp2Gpa = 0;
  		nump4Points = 0;
  		alpp4Points = 0;

  		nump3Gpa = 0;
  		alpp3Gpa = 0;
  		nump3Credits = 0;
  		alpp5Points = 0;

  		nump4Gpa = 0;
  		alpp4Gpa = 0;
  		nump4Credits = 0;
  		alpp4Credits = 0;

  		nump5Gpa = 0;
  		alpp5Gpa = 0;
  		nump5Credits = 0;
  		alpp5Credits = 0;
  		nump5Points = 0;
  		alpp6Gpa = 0;

  		nump6Credits = 0;
  		alpp6Credits = 0;
  		nump6Points = 0;
  		alpp6Points = 0;
  		alpp7Gpa = 0;

  		nump7Credits = 0;
  		alpp7Credits = 0;
  		nump7Points = 0;
  		alpp7Points = 0;
  		nump6Gpa = 0;

  		alpp8Gpa = 0;
  		nump8Credits = 0;
  		alpp8Credits = 0;
  		nump8Points = 0;
  		alpp8Points = 0;

  		nump7Gpa = 0;

  		nums1Credits = 0;
  		alps1Credits = 0;
  		nums1Points = 0;
  		alps1Points = 0;

  		nump8Gpa = 0;
  		nums2Points = 0;
  		alps2Points = 0;
  		nums1dGpa = 0;
  		alps1dGpa = 0;   
  		nums1Gpa = 0;
  		alps1Gpa = 0;
  		alps2dGpa = 0;
  		nums2Gpa = 0;
  		alps2Gpa = 0;
  		nums2Credits = 0;
  		alps2Credits = 0;
  		nums3Credits = 0;
  		alps3Credits = 0;
  		nums3Points = 0;
  		alps3Points = 0;           
  		nums2dGpa = 0;
  		nums4Points = 0;
  		alps4Points = 0;
  		nums1dGpa = 0;
  		alps1dGpa = 0;
  		nums3Gpa = 0;
  		alps3Gpa = 0;
  		nums4dGpa = 0;
  		alps4dGpa = 0;
  		nums4Gpa = 0;
  		alps4Gpa = 0;
  		nums4Credits = 0;
  		alps4Credits = 0;

  		alpe1Gpa = 0;
  		nume1Credits = 0;
  		alpe1Credits = 0;
  		nume1Points = 0;
  		alpe1Points = 0;

  		nume2Credits = 0;
  		alpe2Credits = 0;
  		nume2Points = 0;
  		alpe2Points = 0;
  		nume1Gpa = 0;

  		alpe3Credits = 0;
  		nume3Points = 0;
  		alpe3Points = 0;
  		nume2Gpa = 0;
  		alpe2Gpa = 0;

  		nume4Points = 0;
  		alpe4Points = 0;

  		nume3Gpa = 0;
  		alpe3Gpa = 0;
  		nume3Credits = 0;
  		alpf1Points = 0;

  		nume4Gpa = 0;
  		alpe4Gpa = 0;
  		nume4Credits = 0;
  		alpe4Credits = 0;
  		numf1Gpa = 0;
  		alpf1Gpa = 0;
  		numf1Credits = 0;
  		alpf1Credits = 0;
  		numf1Points = 0;
  		alpf2Points = 0;
  		numf1sGpa = 0;
  		alpf1sGpa = 0;
  		numf1dGpa = 0;
  		alpf1dGpa = 0;

  		numf2Gpa = 0;
  		alpf2Gpa = 0;
  		numf2Credits = 0;
  		alpf2Credits = 0;
  		numf2Points = 0;

  		numf2sGpa = 0;
  		alpf2sGpa = 0;
  		numf2dGpa = 0;
  		alpf2dGpa = 0;


  		adj_nump1Credits = 0;
  		adj_alpp1Credits = 0;
  		adj_nump1Points = 0;
  		adj_alpp1Points = 0;

  		adj_nump2Points = 0;
  		adj_alpp2Points = 0;

  		adj_nump1Gpa = 0;
  		adj_alpp1Gpa = 0;
  		adj_nump2Gpa = 0;
  		adj_alpp2Gpa = 0;
  		adj_nump2Credits = 0;
  		adj_alpp2Credits = 0;
  		adj_nump3Credits = 0;
  		adj_alpp3Credits = 0;
  		adj_nump3Points = 0;
  		adj_alpp3Points = 0;
  		adj_nump4Points = 0;
  		adj_alpp4Points = 0;
  		adj_nump3Gpa = 0;
  		adj_alpp3Gpa = 0;
  		adj_nump4Gpa = 0;
  		adj_alpp4Gpa = 0;
  		adj_nump4Credits = 0;
  		adj_alpp4Credits = 0;
  		adj_nump5Credits = 0;
  		adj_alpp5Credits = 0;
  		adj_nump5Points = 0;
  		adj_alpp5Points = 0;
  		adj_nump6Points = 0;
  		adj_alpp6Points = 0;
  		adj_nump5Gpa = 0;
  		adj_alpp5Gpa = 0;
  		adj_nump6Gpa = 0;
  		adj_alpp6Gpa = 0;
  		adj_nump6Credits = 0;
  		adj_alpp6Credits = 0;
  		adj_nump7Gpa = 0;
  		adj_alpp7Gpa = 0;
  		adj_nump7Credits = 0;
  		adj_alpp7Credits = 0;
  		adj_nump7Points = 0;
  		adj_alpp7Points = 0;
  		adj_nump8Gpa = 0;
  		adj_alpp8Gpa = 0;
  		adj_nump8Credits = 0;
  		adj_alpp8Credits = 0;
  		adj_nump8Points = 0;
  		adj_alpp8Points = 0;

  		adj_nums1Credits = 0;
  		adj_alps1Credits = 0;
  		adj_nums1Points = 0;
  		adj_alps1Points = 0;

  		adj_nums2Points = 0;
  		adj_alps2Points = 0;

  		adj_nums1Gpa = 0;
  		adj_alps1Gpa = 0;
  		adj_nums2Gpa = 0;
  		adj_alps2Gpa = 0;
  		adj_nums2Credits = 0;
  		adj_alps2Credits = 0;
  		adj_nums3Credits = 0;
  		adj_alps3Credits = 0;
  		adj_nums3Points = 0;
  		adj_alps3Points = 0;
  		adj_nums4Points = 0;
  		adj_alps4Points = 0;
  		adj_nums3Gpa = 0;
  		adj_alps3Gpa = 0;
  		adj_nums4Gpa = 0;
  		adj_alps4Gpa = 0;
  		adj_nums4Credits = 0;
  		adj_alps4Credits = 0;

  		adj_nume1Credits = 0;
  		adj_alpe1Credits = 0;
  		adj_nume1Points = 0;
  		adj_alpe1Points = 0;

  		adj_nume2Points = 0;
  		adj_alpe2Points = 0;

  		adj_nume1Gpa = 0;
  		adj_alpe1Gpa = 0;
  		adj_nume2Gpa = 0;
  		adj_alpe2Gpa = 0;
  		adj_nume2Credits = 0;
  		adj_alpe2Credits = 0;
  		adj_nume3Credits = 0;
  		adj_alpe3Credits = 0;
  		adj_nume3Points = 0;
  		adj_alpe3Points = 0;
  		adj_nume4Points = 0;
  		adj_alpe4Points = 0;
  		adj_nume3Gpa = 0;
  		adj_alpe3Gpa = 0;
  		adj_nume4Gpa = 0;
  		adj_alpe4Gpa = 0;
  		adj_nume4Credits = 0;
  		adj_alpe4Credits = 0;

  		adj_numf1Credits = 0;
  		adj_alpf1Credits = 0;
  		adj_numf1Points = 0;
  		adj_alpf1Points = 0;
  		adj_numf2Points = 0;
  		adj_alpf2Points = 0;
  		adj_numf1Gpa = 0;
  		adj_alpf1Gpa = 0;
  		adj_numf2Gpa = 0;
  		adj_alpf2Gpa = 0;
  		adj_numf2Credits = 0;
  		adj_alpf2Credits = 0;

  		
  		numcd=0;
  		numcs=0;
  		numcf=0;
  		alpcd=0;
  		alpcs=0;
  		alpcf=0;

  		adj_numcd=0;
  		adj_numcs=0;
  		adj_numcf=0;
  		adj_alpcd=0;
  		adj_alpcs=0;
  		adj_alpcf=0;
  	}

  	public void saveRecords() { 
  		recnum = null;
  		buildColumnList();
  		buildValueList();
  		buildUpdateList();

		try {
			gpaReport.println(sidno + "  " + stu_grade + "  " + lname + "  " + fname + " S1 : " +
				nums1Gpa + "  " + alps1Gpa 
				);
		} catch (Exception e) {};

  		// insert a new row when the student has none for this year, school and district; otherwise update it
  		recnum = null;
  		try { 
  			pstmt = dLink.prepareStatement(
  				"SELECT recnum, gpsidno, gpyear, gpschool, gpdistrict FROM stugpa WHERE gpyear = ? AND gpdistrict = ? AND gpschool = ? AND gpsidno = ?", false); 	
  			pstmt.setString(1, schoolYear);
  			pstmt.setString(2, districtNumber);
  			pstmt.setString(3, schoolNumber);
  			pstmt.setString(4, sidno);
  			rs = pstmt.executeQuery();
  			rs.last();
  			if (rs.last() == false) {
  				saveString = "INSERT INTO stugpa (" + columnString + ") VALUES (" +  valueString + ")";		
  			}
  			else {
  				recnum = rs.getString("recnum");
  				saveString = "UPDATE stugpa SET " + updateList + " WHERE recnum = " + recnum;		 
  			}
  		} catch (SQLException sqle) {
  			sqle.printStackTrace();
  			System.out.println("saveString: " + saveString);
  		} finally {
  			if (rs != null) {
  				try { 
  					rs.close();
  					rs = null;
  				} catch (Exception e) {};
  			}
  			if (pstmt != null) {
  				try { 
  					pstmt.close();
  					pstmt = null;
  				} catch (Exception e) {};
  			}
  		}

  		try { 
  			pstmt = dLink.prepareStatement(saveString, false);
  			pstmt.executeUpdate();
  		} catch (SQLException e) {
  			System.out.println("saveString: " + saveString);
  			System.out.println("Error Saving/Updating Student GPA File : " + e);
  			e.printStackTrace();
  		} finally {
  			if (pstmt != null) {
  				try { 
  					pstmt.close();
  					pstmt = null;
  				} catch (Exception e) {};
  			}
  		}
  	}

  }
