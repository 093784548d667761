/*
 * Downloads a run of numbered PDF documents from a fixed web location, saves each to a local
 * folder, then extracts its text into a matching .jtf file. main drives the loop: for each number
 * it calls getPdfFiles first, because convertPDF2JTF reads the saved local copy, and
 * convertPDF2JTF passes the extracted text to saveJTF. Each method prints and swallows its own
 * exceptions, so a failed number does not end the loop.
 */
package pams.grades;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.pdfbox.pdmodel.PDDocument;
import org.pdfbox.util.PDFTextStripper;

// Downloads numbered PDF files and converts them to JTF text files
public class grPDF2JTF
{
  static Logger log = Logger.getRootLogger();

  public void getPdfFiles(String fileName)
  {
    final String LOCATION = "http://www.doe.state.la.us/lde/uploads/";
    final String EXT = ".pdf";

    // The remote address is built from the fixed location, the bare number and the extension, so
    // "6887" is fetched as LOCATION + "6887.pdf".
    final String url = LOCATION + fileName + EXT;
    
    try
    {
      log.info("[CONNECTING] " + url);
      URL myURL = new URL(url);
      URLConnection con = myURL.openConnection();
      InputStream stream = con.getInputStream();
      
      // The stream is parsed into a PDDocument and saved again, so PDFBox writes the local file
      // rather than copying the downloaded bytes directly.
      PDDocument doc = PDDocument.load(stream);
      log.info("[SAVING] c:/pdfFiles/" + fileName + ".pdf");
      doc.save("c:/pdfFiles/" + fileName + ".pdf");
      
      //cleanup references
      myURL = null;
      con = null;
      stream.close();
      doc.close();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  public void convertPDF2JTF(String in, String out)
  {
    String content = null;
    
    try
    {
      PDDocument doc = PDDocument.load(in);
      
      PDFTextStripper strip = new PDFTextStripper();
      
      // getText returns the text of every page of the loaded document as one string.
      content = strip.getText(doc);        
      
      //cleanup references
      doc.close();
      
      // The document is already closed here, since only the extracted string is needed for
      // writing.
      saveJTF(out, content);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    
  }
  
  public void saveJTF(String out, String content)
  {
    FileWriter fw = null;
    BufferedWriter bw = null;
    
    try
    {
      fw = new FileWriter(out);
    }
    catch(IOException e)
    {
      System.out.println("Cannot create file");
    }
    
    bw = new BufferedWriter(fw);
    
    try
    {
      bw.write(content);
      bw.flush();  
    }
    catch(IOException e)
    {
      System.out.println("IO Exception");
    }
    finally
    {
      try
      {
        if(fw != null)
          fw.close();
        
        if(bw != null)
          bw.close();          
      }
      catch(IOException e)
      {
        System.out.println("IO Exception");
      }
    }
  }
  
  public static void main(String[] args)
  {
    BasicConfigurator.configure();
    
    log.setLevel(Level.INFO);

    grPDF2JTF app = new grPDF2JTF();
    
    // The loop covers the numbers 6887 through 6960 inclusive, which is 74 files in all.
    int maxFile = 6960;
    
    try
    {
      for(int curFile = 6887; curFile <= maxFile; curFile++)
      {
        //Download PDFs from the server with a given increment
        app.getPdfFiles(String.valueOf(curFile));
        
        log.info("[CONVERTING] c:/pdfFiles/" + curFile + ".pdf to commtxt/" + curFile + ".jtf");
        // This reads the PDF saved just above, and the output goes to a commtxt folder relative to
        // the working directory.
        app.convertPDF2JTF("c:/pdfFiles/" + curFile + ".pdf", "commtxt/" + curFile + ".jtf");
      }
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    
  }
}
