/*
 * Drives ParseSimpleBubbleUtil.handleAd while no rules.json exists, so buttons come only from the
 * title number's entry in a button rule file and from the channel button added when the body
 * carries its link. Each test gets a fresh files folder through xy.sdk.dir and starts with no
 * update url. setUp writes B10.obj with two buttons for title number 1065800123. The tests read
 * the JSON text that handleAd stores under NEW_ADACTION.
 */
package cn.com.xy.sms.sdk.Iservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.com.xy.sms.sdk.dex.DexUtil;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * handleAd while there is no rule data: scene buttons from B??.obj and the channel button.
 */
@RunWith(RobolectricTestRunner.class)
public class HandleAdInnerTest {

	/**
	 * The link matches the url in ParseSimpleChannelData.DH3T_HELLOACTION, so a body holding it is
	 * expected to add the channel button.
	 */
	private static final String LINK = "详见 http://dh3t.cn/neeaqj";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Before
	public void setUp() throws Exception {
		// DexUtil.getFilePath reads this property on every call, so each test's rule files stay in
		// its own temporary folder.
		System.setProperty("xy.sdk.dir", tmp.newFolder("sdk").getPath());
		// Without xy.update.url, DexUtil.checkUpdate fetches nothing; only the fetch test sets it.
		System.clearProperty("xy.update.url");
		// The tests pair title number 1065800123 with B10.obj and 1165800123 with B11.obj.
		TestData.writeButtonRules("B10", "1065800123", TestData.buttons(TestData.button("Pay Now"), TestData.button("More")));
	}

	private Map<String, Object> handleAd(String titleNum, String body) {
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("title_num", titleNum);
		// Set only so that the first test can check that handleAd removes it.
		result.put("FOR_AD_SIDS", "1");
		// handleAd writes into the map it is given, so the caller's map is the result.
		ParseSimpleBubbleUtil.handleAd("95588", body, new HashMap<String, String>(), result);
		return result;
	}

	@Test
	public void sceneButtonsOfTheTitleNumber() throws Exception {
		Map<String, Object> result = handleAd("1065800123", "您的账单已出");

		JSONArray buttons = new JSONArray((String) result.get("NEW_ADACTION"));
		// Spaces are expected to be stripped from btn_name, so "Pay Now" becomes "PayNow".
		assertEquals(Arrays.asList("PayNow", "More"), TestData.names(buttons));
		JSONObject pay = buttons.getJSONObject(0);
		// The url inside the hex-coded action_data keeps its space, although the name lost it;
		// decode turns the hex back into JSON text.
		assertEquals("pub", pay.getString("adflag"));
		assertEquals("http://x/Pay Now", new JSONObject(ParseSimpleBubblePublicUtil.decode(pay.getString("action_data"))).getString("url"));
		// handleAd is also expected to copy the body into EX_CONTENT and the sender into phoneNum.
		assertEquals("您的账单已出", result.get("EX_CONTENT"));
		assertEquals("95588", result.get("phoneNum"));
		assertFalse(result.containsKey("FOR_AD_SIDS"));
	}

	@Test
	public void theLinkPutsTheChannelButtonFirst() throws Exception {
		// With the link, the channel button comes before the scene buttons; for 1065899999, which
		// has no entry in B10.obj, it is the only button.
		assertEquals(Arrays.asList("打开链接", "PayNow", "More"), TestData.names(handleAd("1065800123", LINK).get("NEW_ADACTION")));
		assertEquals(Arrays.asList("打开链接"), TestData.names(handleAd("1065899999", LINK).get("NEW_ADACTION")));
	}

	@Test
	public void aMissingRuleFileGivesNoButtonsAndIsFetchedForLaterMessages() throws Exception {
		File updates = tmp.newFolder("updates");
		HashMap<String, String[]> rules = new HashMap<String, String[]>();
		rules.put("1165800123", TestData.buttons(TestData.button("Open")));
		// The file sits only under the update folder, at <url>button/B11.obj, which is the path
		// checkUpdate builds from the url, folder and file name.
		TestData.writeKryo(new File(updates, "button/B11.obj"), rules);
		// checkUpdate opens the url with java.net.URL, so a file: URI works; toURI of an existing
		// folder ends in "/", so the joined path is well formed.
		System.setProperty("xy.update.url", updates.toURI().toString());

		// The first message finds no local B11.obj, so it gets no buttons and the file is fetched;
		// the second message then finds the fetched file.
		assertFalse(handleAd("1165800123", "body").containsKey("NEW_ADACTION"));
		assertTrue(new File(DexUtil.getFilePath("button") + "B11.obj").exists());
		assertEquals(Arrays.asList("Open"), TestData.names(handleAd("1165800123", "body").get("NEW_ADACTION")));
	}

	@Test
	public void aBlacklistedNumberGetsNoButtons() {
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("title_num", "1065800123");
		// in_blacklist "1" is expected to stop handleAd from adding either button key.
		result.put("in_blacklist", "1");
		ParseSimpleBubbleUtil.handleAd("95588", "body", new HashMap<String, String>(), result);
		assertFalse(result.containsKey("NEW_ADACTION") || result.containsKey("ADACTION"));
	}

	@Test
	public void buttonsWithTheSameGroupAndNameCollapseToTheFirst() throws Exception {
		// "Pay"/"g" and "PAY"/"G" are expected to count as the same button regardless of case, so
		// only the first stays; "Pay2" has a different name and stays.
		TestData.writeButtonRules("B10", "1065800123", TestData.buttons(TestData.button("Pay").put("groupValue", "g"),
				TestData.button("PAY").put("groupValue", "G"), TestData.button("Pay2").put("groupValue", "g")));
		assertEquals(Arrays.asList("Pay", "Pay2"), TestData.names(handleAd("1065800123", "body").get("NEW_ADACTION")));
	}
}
