/*
 * Creates the taxonomy manager's controller and shows its window; an exception during setup prints
 * its trace and exits with status 1.
 */
package SAT.TaxonomyManager;

public class TaxonomyManagerTool
{
	/**
	 * Main entry point
	 */
	public static void main(String[] argz)
	{
	    try 
	    {
		    TaxonomyCtl ctl = new TaxonomyCtl();
		    ctl.showGUI();
	    }
	    catch (Exception e)
	    {
			e.printStackTrace();
	        System.exit(1);
	    }
	}
}
