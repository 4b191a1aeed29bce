package SAT.CampaignPlayer;

import java.io.File;

/**
 * Simple class that holds the name of play and the associated File.
 *
 */
public class ScenarioPlay implements Comparable {

	private String _name = null;
	private String _description = null;
	private File _file = null;
	
	/**
	 * Constructor.
	 * 
	 * @param name the name of the play
	 * @param pathToPlayFile the path to the play file
	 */
	public ScenarioPlay(String name, String pathToPlayFile) {
		_name = name;
		_file = new File(pathToPlayFile);
	}	
	
	/**
	 * Gets the name.
	 */
	public String getName() {
		return _name;
	}
	
	/**
	 * Accessor.
	 */
	public File getFile() {
		return _file;
	}
	
	/**
	 * Accessor.
	 */
	public String getDescription() {
		return _description;
	}
	
	/**
	 * Setter.
	 * @param desc the description
	 */
	public void setDescription(String desc) {
		_description = desc;
	}
	
	/**
	 * For display purposes, return the name of play.
	 */
	public String toString() {
		return _name;
	}
	
	/**
	 * Implements the Comparable interface to allow for list sorting. 
	 */
	public int compareTo(Object obj) {
		// Orders plays by name, case-sensitively; a null name or a non-ScenarioPlay argument
		// throws.
		return _name.compareTo(((ScenarioPlay)obj).getName());
	}
}
