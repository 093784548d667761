/*
 * Creating an instance only prints a fixed message to standard output.
 */
package pams.personnel;

public class CLU
{
  public CLU()
  {
    System.out.println( "To do later" );
  }
}
