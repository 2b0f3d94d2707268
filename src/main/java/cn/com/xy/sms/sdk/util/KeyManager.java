package cn.com.xy.sms.sdk.util;

import cn.com.xy.sms.sdk.Iservice.ChannelKeyManager;

public class KeyManager {

	/**
	 * The channel name for the app's channel key, which the app puts in ChannelKeyManager.channel.
	 * Null while that key is unset or unknown. Read by reflection.
	 */
	private static String getAppKey() {
		return ChannelKeyManager.sChannelInfo.get(ChannelKeyManager.channel);
	}
}
