package SAT.CampaignPlayer;

import CCSDT.SU;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/** This class is a parser for the sdf files.*/
public class ScenarioDefinitionFile {

	/** These are tags that we parse and store in the sdf file for easy
	 * retrieval. It is not complete, however.
	 */
	
	public static final String ORGANIZATION = "Organization";
	public static final String TITLE = "Title";
	public static final String BRIEFING = "Briefing";
	public static final String COMMENT = "Comment";
	public static final String WORKSPACE = "WorkSpaceFile";
	public static final String TAXONOMYTAG = "TaxonomyTag";

	/**
	 * Known tag chains, one per nesting level joined by ':'; the parser does not consult this
	 * list, since isExpectedTag accepts every tag.
	 */
	final String[] _masterlist = {
		/*0*/"SDFid",
		/*1*/"Organization",
		/*2*/"Organization:Name",
		/*3*/"Organization:Title",
		/*4*/"Organization:Type",
		/*5*/"Organization:StartMonth",
		/*6*/"Organization:StartDay",
		/*7*/"Organization:StartHour",
		/*8*/"Organization:StartMinute",
		/*9*/"Organization:StartMoney",
		/*10*/"Organization:Budget",
		/*11*/"Organization:ProfitSharing",
		/*12*/"Organization:WorkSpaceFile",
		/*13*/"Site",
		/*14*/"Site:Name",
		/*15*/"Site:FloorPlan",
		/*16*/"Site:IsStatic",
		/*17*/"Site:Description",
		/*18*/"Site:City",
		/*19*/"Site:State",
		/*20*/"Zone",
		/*21*/"Zone:Name",
		/*22*/"Zone:Site",
		/*23*/"Zone:HoldsUserAsset",
		/*24*/"Zone:MaxSecrecyLabel",
		/*25*/"Zone:MinSecrecyLabel",
		/*26*/"Zone:MaxIntegrityLabel",
		/*27*/"Zone:MinIntegrityLabel",
		/*28*/"Zone:AccessList",
		/*29*/"Zone:AccessMode",
		/*30*/"Zone:ProtectWithACL",
		/*31*/"Zone:WriteDownPasswords",
		/*32*/"Zone:LockorLogoff",
		/*33*/"Zone:PasswordLength",
		/*34*/"Zone:PasswordCharacterSet",
		/*35*/"Zone:PasswordChangeFrequency",
		/*36*/"Zone:NoEmailAttachmentExecute",
		/*37*/"Zone:NoExternalSoftware",
		/*38*/"Zone:NoUseOfModems",
		/*39*/"Zone:NoWebMail",
		/*40*/"Zone:NoMediaLeaveZone",
		/*41*/"Zone:UpdateAntiVirus",
		/*42*/"Zone:ApplyPatches",
		/*43*/"Zone:LeaveMachinesOn",
		/*44*/"Zone:NoPhysicalModifications",
		/*45*/"Zone:UserBackup",
		/*46*/"Zone:Receptionist",
		/*47*/"Zone:GuardAtDoor",
		/*48*/"Zone:PatrollingGuard",
		/*49*/"Zone:ProhibitMedia",
		/*50*/"Zone:ProhibitPhoneDevices",
		/*51*/"Zone:ExpensivePerimeterAlarms",
		/*52*/"Zone:ModeratePerimeterAlarms",
		/*53*/"Zone:ReinforcedWalls",
		/*54*/"Zone:SurveillanceCameras",
		/*55*/"Zone:PermitEscortedVisitors",
		/*56*/"Zone:VisualPeopleInspection",
		/*57*/"Zone:XrayPackages",
		/*58*/"Zone:KeyLockOnDoor",
		/*59*/"Zone:CipherLockOnDoor",
		/*60*/"Zone:ExpensiveIrisScanner",
		/*61*/"Zone:ModerateIrisScanner",
		/*62*/"Zone:Badges",
		/*63*/"Zone:Secrecy",
		/*64*/"Zone:Integrity",
		/*65*/"Zone:PermittedUsers",
		/*66*/"Zone:Network",
		/*67*/"Zone:ULC",
		/*68*/"Zone:LRC",
		/*69*/"Department",
		/*70*/"Department:Name",
		/*71*/"Network",
		/*72*/"Network:Name",
		/*73*/"Network:NetID",
		/*74*/"Network:IsStatic",
		/*75*/"Secrecy",
		/*76*/"Secrecy:Name",
		/*77*/"Secrecy:Level",
		/*78*/"Secrecy:Category",
		/*79*/"Secrecy:SecrecyValue",
		/*80*/"Secrecy:SecrecyValueChange",
		/*81*/"Secrecy:AttackerValue",
		/*82*/"Secrecy:AttackerValueChange",
		/*83*/"Secrecy:InitialBackgroundCheck",
		/*84*/"Integrity",
		/*85*/"Integrity:Name",
		/*86*/"Integrity:Level",
		/*87*/"Integrity:Category",
		/*88*/"Integrity:IntegrityValue",
		/*89*/"Integrity:IntegrityValueChange",
		/*90*/"Integrity:AttackerValue",
		/*91*/"Integrity:AttackerValueChange",
		/*92*/"Integrity:InitialBackgroundCheck",
		/*93*/"DACGroups",
		/*94*/"DACGroups:Group",
		/*95*/"DACGroups:InitialBackgroundCheck",
		/*96*/"Asset",
		/*97*/"Asset:Name",
		/*98*/"Asset:Description",
		/*99*/"Asset:IsInstantiated",
		/*100*/"Asset:HasDac",
		/*101*/"Asset:Secrecy",
		/*102*/"Asset:Integrity",
		/*103*/"Asset:DOSMotive",
		/*104*/"Asset:AvailabilityPenalty",
		/*105*/"Asset:AccessList",
		/*106*/"Asset:AccessList:Access",
		/*107*/"Asset:AccessList:AccessMode",
		/*108*/"Asset:CostList",
		/*109*/"Asset:CostList:Access",
		/*110*/"Asset:CostList:AccessMode",
		/*111*/"Asset:CostList:Cost",
		/*112*/"Asset:CostList:CostChange",
		/*113*/"Asset:CostList:AttackerMotive",
		/*114*/"Asset:CostList:AttackerValueChange",
		/*115*/"AssetGoal",
		/*116*/"AssetGoal:Name",
		/*117*/"AssetGoal:Description",
		/*118*/"AssetGoal:Shared",
		/*119*/"AssetGoal:Asset",
		/*120*/"AssetGoal:Asset:Name",
		/*121*/"AssetGoal:Asset:Network",
		/*122*/"AssetGoal:Asset:Network:Name",
		/*123*/"AssetGoal:Asset:Network:AccessMode",
		/*124*/"AssetGoal:Asset:AccessMode",
		/*125*/"AssetGoal:AvailabilityCostPenalty",
		/*126*/"AssetGoal:AvailabilityCostPenaltyChange",
		/*127*/"User",
		/*128*/"User:Name",
		/*129*/"User:Dept",
		/*130*/"User:Support",
		/*131*/"User:SupportSkills",
		/*132*/"User:SupportSkills:Hardware",
		/*133*/"User:SupportSkills:Software",
		/*134*/"User:SupportSkills:HumanInteraction",
		/*135*/"User:AvailableDate",
		/*136*/"User:SecrecyClearance",
		/*137*/"User:IntegrityClearnace",
		/*138*/"User:DACGroups",
		/*139*/"User:DACGroups:DACGroup",
		/*140*/"User:DefaultDAC",
		/*141*/"User:AssetGoal",
		/*142*/"User:AssetGoal:AssetGoalName",
		/*143*/"User:AssetGoal:TargetUsage",
		/*144*/"User:AssetGoal:Happiness",
		/*145*/"User:AssetGoal:Productivity",
		/*146*/"User:Trustworthiness",
		/*147*/"User:InitialTraining",
		/*148*/"User:Happiness",
		/*149*/"User:Productivity",
		/*150*/"User:Skill",
		/*151*/"User:PosIndex",
		/*152*/"User:Cost",
		/*153*/"User:Gender",
		/*154*/"User:UserDescription",
		/*155*/"Workspace",
		/*156*/"Workspace:Number",
		/*157*/"Workspace:Location",
		/*158*/"Component",
		/*159*/"Component:Name",
		/*160*/"Component:IsTemplate",
		/*161*/"Component:Description",
		/*162*/"Component:AssetProtection",
		/*163*/"Component:HW",
		/*164*/"Component:Cost",
		/*165*/"Component:Resale",
		/*166*/"Component:Maintenance",
		/*167*/"Component:Availability",
		/*168*/"Component:OS",
		/*169*/"Component:Software",
		/*170*/"Component:RemoteAuthentication",
		/*171*/"Component:AcceptPKICerts",
		/*172*/"Component:UseOneTimePasswordToken",
		/*173*/"Component:UseBiometrics",
		/*174*/"Component:UseTokenPKICerts",
		/*175*/"Component:UseClientPKICerts",
		/*176*/"Component:VPNClient",
		/*177*/"Component:ScanEmailAttachments",
		/*178*/"Component:StripEmailAttachments",
		/*179*/"Component:PasswordLength",
		/*180*/"Component:ChangeFrequency",
		/*181*/"Component:PasswordComplexity",
		/*182*/"Component:AutomaticLockLogout",
		/*183*/"Component:SelfAdminister",
		/*184*/"Component:SelfAdministerMAC",
		/*185*/"Component:AdministerSoftwareControl",
		/*186*/"Component:BlockRemovableMedia",
		/*187*/"Component:BlockLocalStorage",
		/*188*/"Component:BrowserSettings",
		/*189*/"Component:EmailSettings",
		/*190*/"Component:UpdatePatches",
		/*191*/"Component:UpdateAntivirus",
		/*192*/"Component:Zone",
		/*193*/"Component:User",
		/*194*/"Component:PosIndex",
		/*195*/"Component:Assets",
		/*196*/"Component:AccessListLocal",
		/*197*/"Component:AccessListRemote",
		/*198*/"Component:TrustedHosts",
		/*199*/"Component:AuthServerList",
		/*200*/"Component:UninterruptiblePower",
		/*201*/"Component:AdminBackup",
		/*202*/"Component:OffsiteBackup",
		/*203*/"Component:WeakCM",
		/*204*/"Component:ModerateCM",
		/*205*/"Component:StrictCM",
		/*206*/"Component:CM",
		/*207*/"Component:Filter",
		/*208*/"Component:Filter:NetworkAppliedTo",
		/*209*/"Component:Filter:Direction",
		/*210*/"Component:Filter:Application",
		/*211*/"Component:Filter:BlockAllCompanyExternal",
		/*212*/"Component:Filter:BlockAllSiteExternal",
		/*213*/"Component:Filter:BlockAllNetworkExternal",
		/*214*/"Component:Filter:Component",
		/*215*/"Component:Filter:Network",
		/*216*/"Component:Network",
		/*217*/"Component:Network:Name",
		/*218*/"Component:Network:AccessList",
		/*219*/"Component:Network:AccessMode",
		/*220*/"Component:Network:UserGroupWorld",
		/*221*/"Component:Network:UserGroupWorld:User",
		/*222*/"Component:Network:UserGroupWorld:Group",
		/*223*/"Component:Network:UserGroupWorld:Mode",
		/*224*/"Component:Network:SLConnection",
		/*225*/"Component:Network:SLConnection:SecrecyLabel",
		/*226*/"Component:Network:SLConnection:IntegrityLabel",
		/*227*/"Component:Network:MLConnection",
		/*228*/"Component:Network:MLConnection:MaxSecrecyLabel",
		/*229*/"Component:Network:MLConnection:MinSecrecyLabel",
		/*230*/"Component:Network:MLConnection:MaxIntegrityLabel",
		/*231*/"Component:Network:MLConnection:MinIntegrityLabel",
		/*232*/"Component:ComponentProceduralSettings",
		/*233*/"Component:ComponentProceduralSettings:HoldsUserAsset",
		/*234*/"Component:ComponentProceduralSettings:MaxSecrecyLabel",
		/*235*/"Component:ComponentProceduralSettings:MinSecrecyLabel",
		/*236*/"Component:ComponentProceduralSettings:MaxIntegrityLabel",
		/*237*/"Component:ComponentProceduralSettings:MinIntegrityLabel",
		/*238*/"Component:ComponentProceduralSettings:AccessList",
		/*239*/"Component:ComponentProceduralSettings:AccessMode",
		/*240*/"Component:ComponentProceduralSettings:ProtectWithACL",
		/*241*/"Component:ComponentProceduralSettings:WriteDownPasswords",
		/*242*/"Component:ComponentProceduralSettings:LockorLogoff",
		/*243*/"Component:ComponentProceduralSettings:PasswordLength",
		/*244*/"Component:ComponentProceduralSettings:PasswordCharacterSet",
		/*245*/"Component:ComponentProceduralSettings:PasswordChangeFrequency",
		/*246*/"Component:ComponentProceduralSettings:NoEmailAttachmentExecute",
		/*247*/"Component:ComponentProceduralSettings:NoExternalSoftware",
		/*248*/"Component:ComponentProceduralSettings:NoUseOfModems",
		/*249*/"Component:ComponentProceduralSettings:NoWebMail",
		/*250*/"Component:ComponentProceduralSettings:NoMediaLeaveZone",
		/*251*/"Component:ComponentProceduralSettings:UpdateAntiVirus",
		/*252*/"Component:ComponentProceduralSettings:ApplyPatches",
		/*253*/"Component:ComponentProceduralSettings:LeaveMachinesOn",
		/*254*/"Component:ComponentProceduralSettings:NoPhysicalModifications",
		/*255*/"Component:ComponentProceduralSettings:UserBackup",
		/*256*/"Briefing",
		/*257*/"DebriefWin",
		/*258*/"DebriefLose",
		/*259*/"Conditions",
		/*260*/"Conditions:Condition",
		/*261*/"Conditions:Condition:ConditionClass",
		/*262*/"Conditions:Condition:Tagname",
		/*263*/"Conditions:Condition:Parameter",
		/*264*/"Triggers",
		/*265*/"Triggers:Trigger",
		/*266*/"Triggers:Trigger:TriggerClass",
		/*267*/"Triggers:Trigger:TriggerName",
		/*268*/"Triggers:Trigger:FrequencyInDays",
		/*269*/"Triggers:Trigger:FixedDelay",
		/*270*/"Triggers:Trigger:RandomDelay",
		/*271*/"Triggers:Trigger:Parameter",
		/*272*/"Triggers:Trigger:ConditionList"
	};

	/**
	 * Only these tag chains inside '//' comments are collected into _tags.
	 */
	final String[] _embeddedlist = {
		"Comment:TaxonomyTag"
	};
	
	/**
	 * P_TOKEN stores values in _tokens keyed by tag chain; P_TAG, used for comment text, stores
	 * values in _tags.
	 */
	private static final int P_TOKEN = 1;
	private static final int P_TAG = 2;
	private static final char NEWLINE = '\n';
	private static final char BLANK = ' ';
	private static final char TAB = '\t';
	
	private File _file = null;
	private String _filename;
	private String _sdfstring;
	private HashMap _tokens;
	private Vector _tags;
	


	/** The file is completely parsed upon initialization.
	 * @param filename The file system file name.
	 */
	public ScenarioDefinitionFile(String filename) {
		_tokens = new HashMap();
		_tags = new Vector();
		_file = new File(filename);
		_filename = filename;
		parse();
	}

	/** This parses the file.
	 */
	private void parse() {
		// The whole file is read into memory once and kept, because getValue searches the raw text
		// as a fallback.
		_sdfstring = SU.readFile(_filename);
		doParseElement(null, _sdfstring, 0, P_TOKEN);
	}


	/** Basic token parser.
	 * A '//' starts a comment that runs to the end of the line.
	 * A ':' right after text opens a nested tag; a ':end' after whitespace
	 * closes the current one, and ':EndOfFile' stops the parse.
	 */
	private int doParseElement(String parent, String doc, int index, int mode) {
		// Set when this level's ":end" or ":EndOfFile" is reached, ending the loop so control
		// returns to the caller.
		boolean got_colon = false;
		char oldc = '\0';
		char c = '\0';
		String part = "";
		int i = index;
		// Each recursive call consumes one nested element and returns the index after its ":end",
		// so nesting depth follows the tag nesting.
		while (i < doc.length() && !got_colon) {
			oldc = c;
			c = doc.charAt(i++);
			switch (c) {
			case '/':
				// Second '/' of a "//" pair; the first '/' is already in part and is discarded by
				// the reset below.
				if (oldc == '/') {
					//this is the comment section
					//put it in the comment field
					i = doParseComments(doc, i);
					part = "";
					// Clearing oldc and c stops a following '/' or ':' from pairing with the
					// characters just consumed.
					oldc = c = '\0';
				}
				else {
					part += c;
					continue;
				}
				break;
			case ':':
				// A colon preceded by text names a tag; e.g. "Site:" inside "Organization" gives
				// the chain "Organization:Site".
				if (!Character.isWhitespace(oldc)) {
					//just a : that's got to mean that a tag
					String newparent = parent == null ?
							stripLeadingAndTrailing(part) :
								parent + ":" + stripLeadingAndTrailing(part);
							
							//if is an expected tag
							if (isExpectedTag(newparent)) {
								// The nested call parses up to the matching ":end" and returns the
								// index after it.
								i = doParseElement(newparent, doc, i, mode);
								part = "";
								oldc = c = '\0';
							}
							else {
								//simple incorrect usage of a colon
								//don't react
								part += c;
								continue;
							}
				}
				else if (!isNext(doc, i, "end".length(), "end")) {
					boolean skip = false;
					if (isNext(doc, i, "EndOfFile".length(), "EndOfFile")) {
						//stop parsing at the end-of-file marker
						skip = true;
						// Jumps near the end so the loop exits; the last character is not read.
						i = doc.length() - 1;
						part = "";
						got_colon = true;
						oldc = c = '\0';
					}
					//otherwise the colon is plain text
					if (!skip) part += c;
				}
				else {
					//we're ending the record - let's store it.
					String str = stripLeadingAndTrailing(part);
					// Empty or whitespace-only values are never stored.
					if (!str.equals("")) {
						if (mode == P_TOKEN) {
							// A repeated tag chain overwrites the earlier value, so the last
							// occurrence wins.
							_tokens.put(parent, str);
						}
						else if (mode == P_TAG && isExpectedEmbeddedTag(parent)) {
							_tags.addElement(str);
						}
					}
					// Skips past "end"; any following text belongs to the parent level.
					i = i + "end".length();
					part = "";
					got_colon = true;
					oldc = c = '\0';
				}
				break;
			default:
				part += c;
			}
		}
		return i;
	}
	
	private boolean isExpectedTag(String ptag) {
		return true;
	}

	/** This function checks the tag list of embedded 
	 * tags that we care about against the tag given,
	 * and yes, if the tag selected is expected to
	 * have text recorded, and is within the embedded tags
	 * we expect, then we return true;
	 */
	private boolean isExpectedEmbeddedTag(String ptag) {
		// Exact, case-sensitive match against the full chain, e.g. "Comment:TaxonomyTag".
		for (int i=0; i< _embeddedlist.length; i++) {
			if (ptag.equals(_embeddedlist[i])) return true;
		}
		return false;
	}


	/** This parses a comment line, trims it and parses it for
	 * embedded tags.
	 * @param doc the file content
	 * @param index the position just after the comment marker
	 * @return The last index in the parsing.
	 */
	private int doParseComments(String doc, int index) {
		String part = "";
		int i = index;
		while (i < doc.length()) {
			char c = doc.charAt(i++);
			if (c == NEWLINE) break;
			else part += c;
		}
		// The comment text is parsed as its own document rooted at "Comment", so "TaxonomyTag: x
		// :end" becomes chain "Comment:TaxonomyTag".
		doParseElement("Comment", 
				stripLeadingAndTrailing(part), 0, P_TAG);
		// Returns the index after the newline, or the text length if the comment ends the file.
		return i;
	}
	/** Reads the whole file as UTF-8 text.
	 * @return the contents, or null on error.
	 */
	private String readFile() {
		FileInputStream is = null;
		Reader r = null;
		StringBuffer buf = new StringBuffer();
		try {
			is = new FileInputStream (_file);
			r = new InputStreamReader (is, "UTF8");
			r = new BufferedReader (r);
			int ch;
			while ((ch = r.read ()) > -1) {
					System.out.println("got one " + (char)ch);
					buf.append ((char)ch);
			}
			r.close ();
			return buf.toString();
		} catch (FileNotFoundException e) {
			System.out.println("ERROR GOT: " + buf);
			System.err.println (e.getMessage ());
			e.printStackTrace (System.err);
		} catch (IOException e) {
			System.out.println("ERROR GOT: " + buf);
			System.err.println (e.getMessage ());
			e.printStackTrace (System.err);
		}
		return null;
	}

	/** For doParseElement.
	 * @param doc the file content
	 * @param index the location of the pointer at the file content
	 * @param length the length of the token to find.
	 * @param token the token we're looking for in the file content, at the current location.
	 * @return A boolean true if we found the token immediately next.
	 */
	protected boolean isNext(String doc, int index, int length, String token) {
		// Besides the bounds check, text no longer than the token never matches.
		if(doc.length() < length + 1) return false;
		if(doc.length() < index + length) return false;
		if(doc.substring(index, index+length).equals(token)) return true;
		return false;
	}

	/** Removes whitespace at both ends; null is returned unchanged.
	 * @param str
	 * @return the trimmed string
	 */
	protected String stripLeadingAndTrailing(String str) {
		return str != null ? stripLeading(stripTrailing(str)) : str;
	}

	protected String stripLeading(String str) {
		StringBuffer tmp = new StringBuffer(str);
		int i;
		for (i=0; i<tmp.length(); i++) {
			if (!Character.isWhitespace(tmp.charAt(i))) break;
		}
		return tmp.substring(i);
	}

	protected String stripTrailing(String str) {
		StringBuffer tmp = new StringBuffer(str);
		int i = tmp.length()-1;
		while (i >= 0) {
			if (!Character.isWhitespace(tmp.charAt(i))) break;
			i--;
		}
		tmp.setLength(i+1);
		return tmp.toString();
	}

	/** Retrieves a token from the parser.
	 * @param token The token tag chain to retrieve.
	 * Note that if there are multiples (such as with Comment:TaxonomyTag)
	 * this won't retrieve the multiples.
	 * @return The associated value, empty when it is missing.
	 */
	public String getValue(String token) {
		String str = (String) _tokens.get(token);
		// When the parsed map lacks the value, the last "token:" in the raw text is used, up to
		// the next ":end".
		if(str == null || str.length() == 0) {
			//fall back to the last occurrence in the raw text
			int pos = _sdfstring.lastIndexOf(token+":");
			if (pos >= 0) {
				int epos = _sdfstring.indexOf(":end", pos);
				// without a closing ":end" the value is missing
				if (epos >= 0) str = _sdfstring.substring(pos + token.length() + 1, epos);
			}
		}
		// a value found nowhere is empty
		return str == null ? "" : str.trim();
	}

	/** Retrieves a token from the parser.
	 * @param section The token tag to retrieve with section.
	 * @param key The key to retrieve within the section.
	 * Note that if there are multiples (such as with Comment:TaxonomyTag)
	 * this won't retrieve the multiples.
	 * @return The associated value.
	 */
	public String getValue(String section, String key) {
		// Joins with ':', e.g. ("Organization", "Title") looks up "Organization:Title".
		return getValue(section+":"+key);
	}

	/** Gets the iterator for _tags, which are tags that we
	 * wanted to collect in a 1dimensional list.
	 * @return The iterator.
	 */
	public Iterator tagsIterator() {
		// Tags are in document order and may repeat.
		return _tags.iterator();
	}

}
