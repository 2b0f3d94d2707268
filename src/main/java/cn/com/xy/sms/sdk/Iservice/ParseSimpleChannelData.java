package cn.com.xy.sms.sdk.Iservice;

/**
 * 渠道按钮: the button for messages that carry the link dh3t.cn/neeaqj, as a rule file's button
 * is written. Read by reflection.
 */
public class ParseSimpleChannelData {

	public static String DH3T_HELLOACTION = "{\"btn_name\":\"打开链接\",\"action_type_key\":\"open_url\",\"url\":\"http://dh3t.cn/neeaqj\"}";
}
