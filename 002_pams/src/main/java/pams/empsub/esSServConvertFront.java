package pams.empsub;

public class esSServConvertFront
{
    /**
     * Import runs entirely inside the constructor, so creating this object performs the whole
     * conversion.
     */
    public esSServConvertFront()
    {
        //call constructor w/ automation
        new esSServEmpsubConvAuto();
    }

    public static void main(String[] args)
    {
        new esSServConvertFront();
    }
}//end class
