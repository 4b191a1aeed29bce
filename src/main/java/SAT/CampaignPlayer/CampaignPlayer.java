package SAT.CampaignPlayer;

import SAT.Utility.StringVector;

import java.io.File;

/**
 * A player of a released campaign: the player's name, the campaign folder,
 * the names of the player's log files and the folder that holds them.
 */
public class CampaignPlayer implements Comparable {

	private String _name = null;
	private File _campaigndir = null;
	private StringVector _logfiles = null;
	private File _logdir = null;
	private String _campaignname = null;

	/**
	 * Constructor.
	 * 
	 * @param name the player's name
	 * @param campaigndir the folder of the released campaign
	 * @param logfiles the names of the player's log files
	 * @param logdir the log folder, or null for the player's folder in the campaign folder
	 * @param campaignname the name of the campaign
	 */
	public CampaignPlayer(String name, File campaigndir, StringVector logfiles, File logdir, String campaignname) {
		_name = name;
		_campaigndir = campaigndir;
		_logfiles = logfiles;
		// May be null, meaning the player's folder in the campaign folder. getLogDir returns it as
		// given.
		_logdir = logdir;
		_campaignname = campaignname;
	}

	public String getName() {
		return _name;
	}

	public File getCampaignDir() {
		return _campaigndir;
	}

	public File getLogDir() {
		return _logdir;
	}

	public String getCampaignName() {
		return _campaignname;
	}

	/**
	 * Players sort by name; both names must be non-null and the argument must be a CampaignPlayer.
	 */
	public int compareTo(Object obj) {
		return _name.compareTo(((CampaignPlayer) obj).getName());
	}
}
