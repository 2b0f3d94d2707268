/*
 * Holds two static lookup tables that are filled once when the class is first loaded: sChannelInfo
 * maps opaque key strings to short channel names, and channelDefalult maps a channel name to a
 * default value. Both maps are public and non-final, so other code reads them directly and may
 * also change or replace them; nothing in this class looks entries up. Static initializers run in
 * textual order, so the two maps are created, then the static block fills them, and only then is
 * channel set to null. No code here assigns channel any other value.
 */
package cn.com.xy.sms.sdk.Iservice;

import java.util.HashMap;
import java.util.Map;

/**
 * 管理渠道信息
 *
 */
public class ChannelKeyManager{
	
	/**
	 * Key-to-channel-name table. HashMap keeps no insertion order, and a later put with an equal
	 * key replaces the earlier value, so each key yields exactly one name.
	 */
	public static Map<String, String> sChannelInfo = new HashMap<String, String>();
	/**
	 * Per-channel default table, which holds a single entry after class loading.
	 */
	public static Map<String, String> channelDefalult = new HashMap<String, String>();
	
	static {
		// This block must stay below the two map declarations. If it ran before them, the init
		// methods would see null maps and class loading would fail with an initialization error.
		initChannelInfo();
		initChannelDefault();
	}
	
	/**
	 * Declared after the static block, so it becomes null only after both tables are filled. It is
	 * not derived from either table anywhere in this class.
	 */
	public static String channel = null;
	
	/**
	 * Called only from the static block. The emptiness check means a second call would leave any
	 * existing entries untouched.
	 */
	private static void initChannelDefault(){
		if(channelDefalult.size() == 0){
			channelDefalult.put("MEIZU", "MEIZUSMS");
		}	
	}
	
	/**
	 * Fills the key table on first class load. If the map already holds anything, the whole fill
	 * is skipped, so built-in entries are never mixed into a table that is already populated.
	 */
	private static void initChannelInfo(){
		if(sChannelInfo.size() == 0){
			// Each key is an opaque string kept exactly as written. Lookups are exact and
			// case-sensitive, so changing a key breaks every caller that passes the old string.
			sChannelInfo.put("PKWBZlRIbwLENOVO", "LENOVO");
			sChannelInfo.put("hdtKldgsdkgo", "GOSMS");
			sChannelInfo.put("J8KeTyOROASamsungReminder", "SReminder");
			sChannelInfo.put("TGsTZewAYUN", "OSYUN");
			sChannelInfo.put("KQIDAQABLEV", "LENOVO2");
			sChannelInfo.put("BwIDAQABFROG", "LEFROG");
			sChannelInfo.put("XwIDAQABYUN", "BJYUNOS");
			sChannelInfo.put("NQIDAQABCOOL", "COOLPAD");
			sChannelInfo.put("SAMOPERATORYQIDAQAB", "SAMOPERATOR");
			sChannelInfo.put("SAMBANKVwIDAQAB", "SAMBANK");
			sChannelInfo.put("SAMCLASSFIYVwIDAQAB", "SAMCLASSFIY");
			sChannelInfo.put("6QIDAQABSTARRYSKY", "STARRYSKY");
			sChannelInfo.put("vwIDAQABLIANLUOOS", "LIANLUOOS");
			// This key and the one two lines below map to the same channel name, so a reverse
			// lookup from name to key is not unique.
			sChannelInfo.put("5xKI47wSAMALL", "SAMALL");
			sChannelInfo.put("FEhNrwHTXL", "HTXL");
			sChannelInfo.put("SAMALLxKI47w", "SAMALL");
			sChannelInfo.put("VMhlWdEwVNEW_LENOVO", "VNEW_LENOVO");
			sChannelInfo.put("jE5vSv5QPIAO", "XYPIAO");
			sChannelInfo.put("GwIDAQABZTE", "ZTE");
			// This key is a prefix of the key added further down for the card variant. Lookups
			// still need the full exact string, because HashMap does no prefix matching.
			sChannelInfo.put("1i1BDH2wONE+", "ONE+");
			sChannelInfo.put("1w36SBLwVNEW_ZTE", "VNEW_ZTE");
			sChannelInfo.put("Oq3iD6UlMAGIC", "MAGIC");
			sChannelInfo.put("7kRgxjdwVNEW_STARRYSKY", "VNEW_STARRYSKY");
			sChannelInfo.put("D6mKXM8MEIZU", "MEIZU");
			sChannelInfo.put("rq7Fyxl5DUOQU", "DUOQU");
			sChannelInfo.put("3GdfMSKwHUAWEI", "HUAWEI");
			sChannelInfo.put("j3FIT5mwLETV", "LETV");
			sChannelInfo.put("1i1BDH2wONE+CARD", "ONE+CARD");
			sChannelInfo.put("0GCSqGSITOS", "TOS");
			sChannelInfo.put("UM0srSjQ365", "365");
			sChannelInfo.put("YHMesqOQCOOL", "COOL");
			sChannelInfo.put("5Mj22a4wHUAWEICARD", "HUAWEICARD");
			sChannelInfo.put("wupzCqnwGUAIWU", "GUAIWU");
			sChannelInfo.put("XRyvMvZwSMARTISAN", "SMARTISAN");
			sChannelInfo.put("MEIZUPAYGJw", "MEIZUPAY");
			sChannelInfo.put("dToXA5JQDAKELE", "DAKELE");
			sChannelInfo.put("p5O4wKmwGIONEE", "GIONEE");
			sChannelInfo.put("z5N7W51wKINGSUN", "KINGSUN");
			sChannelInfo.put("Cko59T6wSUGAR", "SUGAR");
			sChannelInfo.put("oWIH+3ZQLEIDIANOS", "LEIDIANOS");
			// Some keys, like this one, are identical to the channel name they map to.
			sChannelInfo.put("XYTEST", "XYTEST");
			sChannelInfo.put("al30zFgQTEST_T", "TEST_T");
			sChannelInfo.put("gsjHPHwIKOOBEE", "KOOBEE");
			sChannelInfo.put("QlTNSIgQWENTAI2", "WENTAI2");
			sChannelInfo.put("JqyMtaHQNUBIA", "NUBIA");
			sChannelInfo.put("15Du354QGIONEECARD", "GIONEECARD");
			sChannelInfo.put("rahtBH7wTCL", "TCL");
			sChannelInfo.put("xU6UT6pwTOS2", "TOS2");
			sChannelInfo.put("5Gx84kmwYULONG_COOLPAD", "YULONG_COOLPAD");
			sChannelInfo.put("Uj2pznXQHCT", "HCT");
			sChannelInfo.put("tnjdWFeQKTOUCH", "KTOUCH");
			sChannelInfo.put("XkXZJmwIPPTV", "PPTV");
			sChannelInfo.put("dGxSiEbwTOSCARD", "TOSCARD");
			sChannelInfo.put("PzqP0ONQTOSWATCH", "TOSWATCH");
			// This value differs only in letter case from another name in the table, so compare
			// channel names case-sensitively.
			sChannelInfo.put("VCTyBOSwSmartisan", "Smartisan");
			sChannelInfo.put("5rLWVKgQMEITU_PHONE", "MEITU_PHONE");		
			sChannelInfo.put("HUAWEIAND", "HUAWEIAND");
			sChannelInfo.put("HUAWEITMW", "HUAWEITMW");
			sChannelInfo.put("zcK2P6yQINNOS", "INNOS");
			sChannelInfo.put("RbWRsTYQdroi", "droi");
			sChannelInfo.put("J2kSrxdQGigaset", "Gigaset");
			sChannelInfo.put("5zZZdrFQIUNI", "IUNI");
			sChannelInfo.put("nZpg6u3wDOOV", "DOOV");
			sChannelInfo.put("RQIDAQABONEPLUSCARDNEW", "ONEPLUSCARDNEW");	
			sChannelInfo.put("i3GPvZLwASUS", "ASUS");
			sChannelInfo.put("NsJCCyFwPHILIPS", "PHILIPS");
			sChannelInfo.put("cNNrw5WQEBEN", "EBEN");
			sChannelInfo.put("UdcqV6aQLANMO", "LANMO");
			sChannelInfo.put("PunKwZfwHISENSE", "HISENSE");
			sChannelInfo.put("DAS9exiQQIKUBOX", "QIKUBOX");
			sChannelInfo.put("gO0o2CXwVIVO", "VIVO");
			sChannelInfo.put("kpGIJXywSAMSUNGFLOW", "SAMSUNGFLOW");
			sChannelInfo.put("DEaerxdwASUSCARD", "ASUSCARD");
			sChannelInfo.put("d7tjnrkwCNSAMSUNG", "CNSAMSUNG");
			sChannelInfo.put("NVbQx3QQMEIZUCENTER", "MEIZUCENTER");
			sChannelInfo.put("K8wgPuIwFREEMEOS", "FREEMEOS");
			sChannelInfo.put("uDM3hYtwGIGASET", "GIGASET");
			sChannelInfo.put("OmwdltCwONEPLUS2", "ONEPLUS2");
			sChannelInfo.put("eOXJhLyQLINGHIT", "LINGHIT");
			sChannelInfo.put("ZkhM4GyQ360OS", "360OS");
			sChannelInfo.put("mmNPM4cQVNEW_ZTE2", "VNEW_ZTE2");
			sChannelInfo.put("7N4EhHawHUAWEI2", "HUAWEI2");
			sChannelInfo.put("oxvw9DvQTCLFLOW", "TCLFLOW");
			sChannelInfo.put("Hg9iPQ4wLIFENUM_A", "LIFENUM_A");
			sChannelInfo.put("vRICR8qQYULONG_COOLPAD2", "YULONG_COOLPAD2");
			sChannelInfo.put("v22YJ3QwKINGSOFTMAIL", "KINGSOFTMAIL");
			sChannelInfo.put("W5MmRZCwIMOO", "IMOO");
			sChannelInfo.put("XHpWJNFQTCLOS", "TCLOS");
			sChannelInfo.put("R1pU1XXwUNISCOPE", "UNISCOPE");
			sChannelInfo.put("gOLrCBhQMEIZU2", "MEIZU2");
			sChannelInfo.put("MkekV0RQRAGENTEK", "RAGENTEK");
			sChannelInfo.put("rNllyzbwLAKALA", "LAKALA");
			sChannelInfo.put("YVmD5UkQ360OSBOX", "360OSBOX");
			sChannelInfo.put("MXUnXjvw360FLOW", "360FLOW");
			sChannelInfo.put("sX7t39KQMEIZUDATA", "MEIZUDATA");
			sChannelInfo.put("2qqJKJbwZTE_TRIP", "ZTE_TRIP");
			sChannelInfo.put("0LLy0INQWEHOME", "WEHOME");
			sChannelInfo.put("n2zkSOdwZTE3", "ZTE3");
			sChannelInfo.put("VrWc0QnQNUBIACARD", "NUBIACARD");
			sChannelInfo.put("AINYCzUwMEIZUCENTER2", "MEIZUCENTER2");
			sChannelInfo.put("LLJ53XOw360CONTACTS", "360CONTACTS");
			sChannelInfo.put("VIs6MAIQNUBIA2", "NUBIA2");
			sChannelInfo.put("x3rxrGNQVARIFLIGHT", "VARIFLIGHT");
			sChannelInfo.put("wwx58xWwHISENSECARD", "HISENSECARD");
			sChannelInfo.put("XHFBWgoQHUAWEI3", "HUAWEI3");
			sChannelInfo.put("xvioMB1wDAMI", "DAMI");
			sChannelInfo.put("XHXXOaoQGOME", "GOME");
			sChannelInfo.put("MRixv3TQXIAOLAJIAO", "XIAOLAJIAO");
			sChannelInfo.put("kELtTRLQGREECARD", "GREECARD");
			sChannelInfo.put("Chzck7+wIVVI", "IVVI");
			sChannelInfo.put("HXNNOqcQDEBUG", "DEBUG");
			sChannelInfo.put("h5aE3uBwM_DEMO", "M_DEMO");
			sChannelInfo.put("qV7LzWUQMEIZUMAP", "MEIZUMAP");
			sChannelInfo.put("nEsOniewGREE", "GREE");
			sChannelInfo.put("YEdFWwxwHALOVE", "HALOVE");
			sChannelInfo.put("sewlo4hQPHICOMM", "PHICOMM");
			sChannelInfo.put("yG2Qg5GwRAGENTEKCARD", "RAGENTEKCARD");
			sChannelInfo.put("lwaGVY8wKINGSOFTCAL", "KINGSOFTCAL");
			sChannelInfo.put("DCK8TxiQSHARP", "SHARP");
			sChannelInfo.put("j3e5XjiQ360SECURITY", "360SECURITY");
			sChannelInfo.put("oxOwgM1QASUSCARD2", "ASUSCARD2");
			sChannelInfo.put("lUHTy90wGOMEFLOW", "GOMEFLOW");
			sChannelInfo.put("Y4781WbQGOMECARD", "GOMECARD");
			sChannelInfo.put("CeTEsBRQHTC", "HTC");
			sChannelInfo.put("SIbsHG7wSMARTSMS", "SMARTSMS");
			sChannelInfo.put("AuTAWBjwEBEN2", "EBEN2");
			sChannelInfo.put("mdScoogwNOKIA", "NOKIA");
			sChannelInfo.put("ExeEbaIQMEIZUMAIL", "MEIZUMAIL");
			sChannelInfo.put("8icYT18QMEIZUASSISTANT", "MEIZUASSISTANT");
			sChannelInfo.put("yYPvyuKQGOMECAL", "GOMECAL");
			sChannelInfo.put("HNL8rIuwINFOCUS", "INFOCUS");
		}
	}
	
}
