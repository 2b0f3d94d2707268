/*
 * Unit tests for the building blocks of ParseSimpleBubblePublicUtil. They cover
 * executeActionService turning actions into NEW_ADACTION buttons, the upper-case hex codec and the
 * digest helper. They also cover the default channel button from
 * ParseSimpleBubblePublicUtilData.callAction and static calls through ReflectionUtils.invoke.
 */
package cn.com.xy.sms.sdk.Iservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParseSimpleBubblePublicUtilTest {

	@Test
	public void executeActionServiceTurnsActionsIntoButtons() throws Exception {
		// The first two actions both become PayNow once spaces are stripped, so only the first is
		// kept; Call is kept as well, which gives two buttons.
		JSONArray actions = new JSONArray()
				.put(new JSONObject().put("btn_name", "Pay Now").put("action_type_key", "open_url").put("url", "http://pay")
						.put("remind", "r").put("groupValue", "g").put("isGroup", "1").put("extra", "null"))
				.put(new JSONObject().put("btn_name", "PayNow").put("action_type_key", "call"))
				.put(new JSONObject().put("btn_name", "Call").put("action_type_key", "call"));
		Map<String, Object> rMap = new HashMap<String, Object>();

		ParseSimpleBubblePublicUtil.executeActionService("95588", actions, rMap, "", null, "body");

		// ADACTION is expected as empty array text, while the buttons go to NEW_ADACTION.
		assertEquals("[]", rMap.get("ADACTION"));
		JSONArray buttons = new JSONArray((String) rMap.get("NEW_ADACTION"));
		assertEquals(2, buttons.length());
		JSONObject pay = buttons.getJSONObject(0);
		assertEquals("PayNow", pay.getString("btn_name"));
		// On the button, action_type_key becomes action and remind and groupValue are kept, while
		// url and isGroup are left off.
		assertEquals("open_url", pay.getString("action"));
		assertEquals("r", pay.getString("remind"));
		assertEquals("g", pay.getString("groupValue"));
		assertEquals("pub", pay.getString("adflag"));
		assertFalse(pay.has("isGroup") || pay.has("url"));
		// action_data is expected to hold the action as hex: type taken from action_type_key, url
		// and remind, and extra turned from the text "null" into "". The button-only fields
		// btn_name, groupValue and isGroup are left out.
		JSONObject data = new JSONObject(ParseSimpleBubblePublicUtil.decode(pay.getString("action_data")));
		assertEquals("open_url", data.getString("type"));
		assertEquals("http://pay", data.getString("url"));
		assertEquals("r", data.getString("remind"));
		assertEquals("", data.getString("extra"));
		assertFalse(data.has("btn_name") || data.has("groupValue") || data.has("isGroup"));
		assertEquals("Call", buttons.getJSONObject(1).getString("btn_name"));

		Map<String, Object> blank = new HashMap<String, Object>();
		// A body of only blanks is expected to leave the map untouched.
		ParseSimpleBubblePublicUtil.executeActionService("95588", actions, blank, "", null, " ");
		assertEquals(0, blank.size());
	}

	@Test
	public void hexCodecAndDigest() {
		// Each UTF-8 byte becomes two upper-case hex digits; é is C3 A9, so the ten bytes give
		// twenty digits.
		assertEquals("7B2261223A22C3A9227D", ParseSimpleBubblePublicUtil.encode("{\"a\":\"é\"}"));
		assertEquals("{\"a\":\"é\"}", ParseSimpleBubblePublicUtil.decode("7B2261223A22C3A9227D"));
		assertEquals(2, ParseSimpleBubblePublicUtil.decodToBytes("C3A9").length);
		// An odd count of digits, as in C3A, cannot form whole bytes and is expected to give null.
		assertNull(ParseSimpleBubblePublicUtil.decodToBytes("C3A"));
		assertNull(ParseSimpleBubblePublicUtil.decode(null));

		// The standard SHA-256 of "abc" as lower-case hex; empty input and an unknown algorithm
		// name both give null.
		assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
				ParseSimpleBubblePublicUtil.SHA256Meth("abc", "SHA-256"));
		assertNull(ParseSimpleBubblePublicUtil.SHA256Meth("", "SHA-256"));
		assertNull(ParseSimpleBubblePublicUtil.SHA256Meth("abc", "NO-SUCH"));
	}

	@Test
	public void dataCallActionGivesTheChannelButtonAsTheDefault() throws Exception {
		// The default result is the channel button alone in data0, with empty pubid, ftName and
		// egName, and data1 set to "".
		Map<String, Object> result = ParseSimpleBubblePublicUtilData.callAction("t", null, null);
		JSONArray data0 = (JSONArray) result.get("data0");
		assertEquals(1, data0.length());
		JSONObject button = data0.getJSONObject(0);
		assertEquals("打开链接", button.getString("btn_name"));
		assertEquals("open_url", button.getString("action_type_key"));
		assertEquals("http://dh3t.cn/neeaqj", button.getString("url"));
		assertEquals("", button.getString("pubid"));
		assertEquals("", button.getString("ftName"));
		assertEquals("", button.getString("egName"));
		assertEquals("", result.get("data1"));

		Map<String, Object> rMap = new HashMap<String, Object>();
		// Passing data0 straight to executeActionService shows that the default action already has
		// the shape this method reads.
		ParseSimpleBubblePublicUtil.executeActionService("95588", data0, rMap, "", null, "body");
		JSONArray buttons = new JSONArray((String) rMap.get("NEW_ADACTION"));
		assertEquals(1, buttons.length());
		assertEquals("打开链接", buttons.getJSONObject(0).getString("btn_name"));
		assertEquals("http://dh3t.cn/neeaqj", new JSONObject(ParseSimpleBubblePublicUtil.decode(buttons.getJSONObject(0).getString("action_data"))).getString("url"));
	}

	@Test
	public void reflectionUtilsCallsAStaticMethodOfALoadedClass() {
		String className = ParseSimpleBubblePublicUtil.class.getName();
		Class[] types = new Class[] { String.class };
		Object[] args = new Object[] { "a" };
		// Given either one dex name or an array of them, invoke is expected to reach the same
		// static encode; "a" is byte 61 in hex.
		assertEquals("61", ReflectionUtils.invoke("Dex", className, "encode", types, args));
		assertEquals("61", ReflectionUtils.invoke(new String[] { "Dex1", "Dex2" }, className, "encode", types, args));
		// An unknown class name is expected to give null instead of an exception.
		assertNull(ReflectionUtils.invoke("Dex", "cn.com.xy.NoSuchClass", "encode", types, args));
		assertNull(ReflectionUtils.invoke(new String[] { "Dex" }, "cn.com.xy.NoSuchClass", "encode", types, args));
	}
}
