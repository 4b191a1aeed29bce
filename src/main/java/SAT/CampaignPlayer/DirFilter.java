/*
 * Keeps only subdirectories whose "logs" child holds at least one regular file named *.log or
 * *.logtmp; a plain file is never accepted.
 */
package SAT.CampaignPlayer;

import java.io.File;
import java.io.FileFilter;

class DirFilter implements FileFilter {
	
	private final String TEXTENSION = ".log";
	private final String TLEXTENSION = ".logtmp";

	public boolean accept(File pathname) {
		if (pathname.isDirectory()) {
			// accept directories whose "logs" subfolder holds log files
			return containsSomeLogs(pathname);
		}
		return false;
	}
	
	
	private boolean containsSomeLogs(File dir) {
		int logcount = 0;
		File f = new File(dir.getAbsolutePath() + File.separator + "logs");
		if (f.isDirectory()) {
			File[] files = f.listFiles();
			for (int i = 0; i < files.length; i++) {
				if (files[i].isFile() && 
						(files[i].getName().endsWith(TEXTENSION) || files[i].getName().endsWith(TLEXTENSION))) {
					logcount++;
				}
			}
		}
		if (logcount > 0) {
			return true;
		}
		else {
			return false;
		}
	}
	

}
