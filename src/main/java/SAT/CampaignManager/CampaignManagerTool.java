/*
 * Creates the campaign manager's controller and shows its window; an exception during setup prints
 * its trace and exits with status 1.
 */
package SAT.CampaignManager;

public class CampaignManagerTool
{
	/**
	 * Main entry point
	 */
	public static void main(String[] argz)
	{
	    try 
	    {
		    CampaignManagerCtl ctl = new CampaignManagerCtl();
		    ctl.showGUI();
	    }
	    catch (Exception e)
	    {
			e.printStackTrace();
	        System.exit(1);
	    }
	}
}
