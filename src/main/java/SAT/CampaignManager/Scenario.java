package SAT.CampaignManager;

import SAT.Utility.StringVector;

import java.io.File;
import java.util.Iterator;

public class Scenario implements Comparable
{
	private String _name = null;
	private String _description = null;
	private String _workspace = null;
	private File _file = null;
	private StringVector _tags = new StringVector();


/**
 * constructor
 * 
 * @param name
 * @param filename
 */
public Scenario(String name, String filename)
    {
	_name = name;
	// Only the path is stored; the file is not checked for existence here.
	_file = new File(filename);
    }


/**
 * getName
 * @return
 */
public String getName()
    {
	return _name;
    }


/**
 * getFilename
 * @return
 */
public String getFilename()
    {
	return _file.getPath();
    }


/**
 * getFile
 * @return
 */
public File getFile()
    {
	return _file;
    }



/**
 * getDescription
 * @return
 */
public String getDescription()
    {
	return _description;
    }


/**
 * getWorkspace
 * @return
 */
public String getWorkspace()
    {
	return _workspace;
    }


/**
 * setDescription
 * @param description
 */
public void setDescription(String description)
    {
	_description = description;
    }


/**
 * setWorkspace
 * @param workspace
 */
public void setWorkspace(String workspace)
    {
	_workspace = workspace;
    }


/**
 * toString
 * @return name
 */
public String toString()
    {
	return _name;
    }


/**
 * compareTo implements Comparable
 * @param vo
 * @return
 */
public int compareTo(Object vo)
    {
	// Scenarios order by title; a scenario with a null title throws NullPointerException when
	// sorted.
	return _name.compareTo(((Scenario)vo).getName());
    }


/**
 * hasTag
 * @param tag
 * @return true if this item has the tag
 */
public boolean hasTag(String tag)
    {
    return _tags.contains(tag);
    }


/**
 * addTag - add a tag to the item's list
 * @param tag
 */
public void addTag(String tag)
    {
    // Duplicates are kept, and removeTag removes only the first copy.
    _tags.addElement(tag);
    }


/**
 * removeTag
 * @param tag
 */
public void removeTag(String tag)
    {
    _tags.removeElement(tag);
    }


/**
 * tagsIterator
 * @return
 */
public Iterator tagsIterator()
    {
    return _tags.iterator();
    }


/**
 * isValid
 * @param candidate
 * @return true if the file has the .sdf extension
 */
public static boolean isValid(File candidate)
  {
  // The match is case sensitive, so ".SDF" is rejected.
  return candidate.getName().endsWith(".sdf");
  }


}
