package SAT.CampaignPlayer;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts only files ending in ".log" or ".logtmp", the player's log files.
 */
class LogFileFilter implements FileFilter {
	
	private final String TEXTENSION = ".log";
	private final String TLEXTENSION = ".logtmp";

	public boolean accept(File pathname) {
		// Folders are never accepted. The match is case-sensitive, so ".LOG" is rejected.
		return pathname.isFile() &&
				(pathname.getName().endsWith(TEXTENSION) || pathname.getName().endsWith(TLEXTENSION));
	}

}
