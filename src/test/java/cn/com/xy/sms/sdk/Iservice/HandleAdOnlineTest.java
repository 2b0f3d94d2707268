/*
 * Checks the rule-data path, in which rules.json is written under each test's folder. handleAd and
 * ParseSimpleBubblePublicUtil.callAction are expected to pick rules by type, time window, channel,
 * title number and trade code, to order the buttons and to fill #name# parameters. callAction's
 * result holds the shown actions under data0 and rules that have not started yet under
 * data_pending. ChannelKeyManager.channel is static state that lasts across tests, so tearDown
 * clears it after each one.
 */
package cn.com.xy.sms.sdk.Iservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * handleAd and ParseSimpleBubblePublicUtil.callAction with rule data.
 */
@RunWith(RobolectricTestRunner.class)
public class HandleAdOnlineTest {

	/**
	 * One day in milliseconds (86,400,000), used to place start and end times on either side of
	 * now.
	 */
	private static final long DAY = 24L * 3600 * 1000;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Before
	public void setUp() throws Exception {
		System.setProperty("xy.sdk.dir", tmp.newFolder("sdk").getPath());
	}

	@After
	public void tearDown() {
		// Leaves no channel key behind for later tests in the same JVM.
		ChannelKeyManager.channel = null;
	}

	@Test
	public void handleAdOrdersRuleSceneAndChannelButtonsAndFillsDynamicParameters() throws Exception {
		// Both type 1 rules have sort 2, and PubB, with service_priority 5, is expected ahead of
		// PubA, which has 1. The keyword rule, with sort 9, matches 账单 in the body and is expected
		// last, after the scene button from B10.obj and the channel button.
		TestData.writeRules(TestData.rule(1, "1", "P1", "PUB1;PUB2", TestData.button("PubA")).put("sort", 2).put("service_priority", 1),
				TestData.rule(2, "1", "P1", "PUB1", TestData.button("PubB").put("url", "http://x/?t=#title_num#"))
						.put("sort", 2).put("service_priority", 5),
				TestData.rule(3, "2", "K1", "还款;账单", TestData.button("Keyword")).put("sort", 9));
		TestData.writeButtonRules("B10", "1065800123", TestData.buttons(TestData.button("Scene")));
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("title_num", "1065800123");

		// The body carries the sign 【工商银行】, the keyword 账单 and the channel link, so every button
		// source contributes.
		ParseSimpleBubbleUtil.handleAd("95588", "【工商银行】您的信用卡账单已出 dh3t.cn/neeaqj", new HashMap<String, String>(), result);

		JSONArray buttons = new JSONArray((String) result.get("NEW_ADACTION"));
		assertEquals(Arrays.asList("PubB", "PubA", "Scene", "打开链接", "Keyword"), TestData.names(buttons));
		// #title_num# in PubB's url is expected to be replaced by the message's title number
		// before the action is hex-coded.
		JSONObject data = new JSONObject(ParseSimpleBubblePublicUtil.decode(buttons.getJSONObject(0).getString("action_data")));
		assertEquals("http://x/?t=1065800123", data.getString("url"));
	}

	private static Map<String, Object> callAction(Map<String, Object> bubble, Map<String, String> smsExtends) {
		return ParseSimpleBubblePublicUtil.callAction(bubble, "body", null, "95588", smsExtends, null);
	}

	@Test
	public void callActionHoldsBackFutureRulesAndDropsEndedOnesAndOtherChannels() throws Exception {
		long now = System.currentTimeMillis();
		// Five rules with one type and publish id that differ only in their time window or
		// channel.
		TestData.writeRules(TestData.rule(1, "1", "P1", "PUB1", TestData.button("Now")),
				TestData.rule(2, "1", "P1", "PUB1", TestData.button("Later")).put("start_time", now + DAY),
				TestData.rule(3, "1", "P1", "PUB1", TestData.button("Ended")).put("end_time", now - DAY),
				TestData.rule(4, "1", "P1", "PUB1", TestData.button("Huawei")).put("channel", "HUAWEI"),
				TestData.rule(5, "1", "P1", "PUB1", TestData.button("Lenovo")).put("channel", "XYTEST;LENOVO"));
		// With this channel key set, the test expects the rule whose channel list is XYTEST;LENOVO
		// to show and the HUAWEI rule to be dropped.
		ChannelKeyManager.channel = "PKWBZlRIbwLENOVO";
		Map<String, String> smsExtends = new HashMap<String, String>();

		Map<String, Object> result = callAction(new HashMap<String, Object>(), smsExtends);
		// Rule 2 starts a day from now, so it is expected under data_pending instead of data0;
		// rule 3 ended a day ago and is expected in neither.
		assertEquals(Arrays.asList("Now", "Lenovo"), TestData.names(result.get("data0")));
		assertEquals(Arrays.asList("Later"), TestData.names(result.get("data_pending")));

		// A sub_channel in smsExtends is expected to take over from the channel key, so HUAWEI now
		// shows and LENOVO does not.
		smsExtends.put("sub_channel", "HUAWEI");
		assertEquals(Arrays.asList("Now", "Huawei"), TestData.names(callAction(new HashMap<String, Object>(), smsExtends).get("data0")));
	}

	/** The rule actions shown for a message from 95588 with this title number, by btn_name. */
	private static Map<String, JSONObject> shown(String titleNum) throws Exception {
		Map<String, Object> bubble = new HashMap<String, Object>();
		bubble.put("title_num", titleNum);
		Map<String, Object> result = callAction(bubble, new HashMap<String, String>());
		Map<String, JSONObject> shown = new HashMap<String, JSONObject>();
		// The last test shows that callAction returns null when there is no rule data; here null
		// counts as no buttons.
		JSONArray data0 = result == null ? new JSONArray() : (JSONArray) result.get("data0");
		for (int i = 0; i < data0.length(); i++) {
			// Keyed by btn_name, so two actions with the same name would keep only the last one.
			shown.put(data0.getJSONObject(i).getString("btn_name"), data0.getJSONObject(i));
		}
		return shown;
	}

	@Test
	public void eachRuleTypeMatchesItsOwnKey() throws Exception {
		// Each rule type matches on its own key. Types 7, 8 and 11 take plain text, type 9 takes
		// in-scene and ex-scene number lists, and type 10 takes in-trade and ex-trade codes. T10's
		// phone is the #hotline# parameter, which ig_special_keys names.
		TestData.writeRules(TestData.rule(1, "7", "T7", "1065912345;10657", TestData.button("T7")),
				TestData.rule(2, "8", "T8", "BAN", TestData.button("T8")),
				TestData.rule(3, "9", "T9", new JSONObject().put("inscenes", "1065000000；10658").put("exscenes", "1065800000"),
						TestData.button("T9")),
				TestData.rule(4, "10", "T10", new JSONObject().put("intrade", "BANK01").put("extrade", ""),
						TestData.button("T10").put("phone", "#hotline#").put("ig_special_keys", "hotline")),
				TestData.rule(5, "11", "T11", "PUB1", TestData.button("T11")));

		Map<String, JSONObject> shown = shown("1065912345");
		// T9 is expected to be absent, since 1065912345 is neither 1065000000 nor begins with
		// 10658.
		assertEquals(new HashSet<String>(Arrays.asList("T7", "T8", "T10", "T11")), shown.keySet());
		// T10's #hotline# is expected to be filled with the sender, 95588.
		assertEquals("95588", shown.get("T10").getString("phone"));
		// 10657 in T7's list is expected to match as a prefix, so 1065712399 shows T7.
		assertTrue(shown("1065712399").containsKey("T7"));
		// The in-scene list is expected to be split on the full-width ；. 1065812345 matches the
		// prefix 10658 and 1065000000 matches in full. 1065800000 also begins with 10658, but
		// exscenes keeps it out.
		assertTrue(shown("1065812345").containsKey("T9"));
		assertTrue(shown("1065000000").containsKey("T9"));
		assertFalse(shown("1065800000").containsKey("T9"));
	}

	@Test
	public void ruleDataIsReadyOnlyWithRules() throws Exception {
		// Without rules.json the data is not ready, yet loadRulesData is still expected to return
		// 1 and callAction to return null.
		assertFalse(ParseSimpleBubblePublicUtil.isRuleDataReady());
		assertEquals(1, ParseSimpleBubblePublicUtil.loadRulesData());
		assertNull(callAction(new HashMap<String, Object>(), new HashMap<String, String>()));

		TestData.writeRules(TestData.rule(1, "1", "P1", "PUB1", TestData.button("Now")));
		assertTrue(ParseSimpleBubblePublicUtil.isRuleDataReady());
		assertEquals(1, ParseSimpleBubblePublicUtil.loadRulesData());
	}
}
