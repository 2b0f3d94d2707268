/*
 * Tests ParseSimpleBubbleUtil's helpers, each with a fresh files folder. They cover the
 * title-number lookup in B10.obj, summary's merge of default buttons into data, and how
 * putExtendToMap and setMsgTime copy yellow-page values into the result. They also check the
 * airport and city tables.
 */
package cn.com.xy.sms.sdk.Iservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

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

@RunWith(RobolectricTestRunner.class)
public class ParseSimpleBubbleUtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Before
	public void setUp() throws Exception {
		System.setProperty("xy.sdk.dir", tmp.newFolder("sdk").getPath());
	}

	@Test
	public void callActionReadsTheRuleOfTheTitleNumberThenOfItsFirstFiveCharacters() throws Exception {
		// Each title number maps to two strings, the buttons as JSON text and the data passed
		// along, as in the usage example.
		HashMap<String, String[]> rules = new HashMap<String, String[]>();
		rules.put("1065800123", new String[] { "[full]", "k1" });
		rules.put("10658", new String[] { "[short]", "k2" });
		TestData.writeKryo(new File(DexUtil.getFilePath("button") + "B10.obj"), rules);

		assertArrayEquals(new String[] { "[full]", "k1" }, ParseSimpleBubbleUtil.callAction("1065800123", null, null));
		// 1065899999 has no entry of its own, so the lookup falls back to its first five
		// characters, 10658; 1066899999 matches neither and gives null.
		assertArrayEquals(new String[] { "[short]", "k2" }, ParseSimpleBubbleUtil.callAction("1065899999", null, null));
		assertNull(ParseSimpleBubbleUtil.callAction("1066899999", null, null));
	}

	@Test
	public void summaryMergesDefaultsIntoDataAndKeepsTheFirstOfEqualKeys() throws Exception {
		JSONArray defaults = new JSONArray().put(new JSONObject().put("groupValue", "G").put("btn_name", "PAY").put("from", "default"))
				.put(new JSONObject().put("btn_name", "More"));
		// An empty data array returns the defaults array itself, and null defaults return the data
		// array itself; assertSame checks identity, not equal content.
		assertSame(defaults, ParseSimpleBubbleUtil.summary(new JSONArray(), defaults));
		JSONArray data = new JSONArray().put(new JSONObject().put("groupValue", "g").put("btn_name", "pay"));
		assertSame(data, ParseSimpleBubbleUtil.summary(data, null));

		// data's pay/g and the default PAY/G are expected to count as one key regardless of case,
		// so data's entry wins and the default's from field does not carry over; More is added.
		JSONArray merged = ParseSimpleBubbleUtil.summary(data, defaults);
		assertEquals(Arrays.asList("pay", "More"), TestData.names(merged));
		assertFalse(merged.getJSONObject(0).has("from"));
	}

	@Test
	public void putExtendToMapAndSetMsgTimeAddOnlyWhatIsMissing() {
		Map<String, String> yellow = new HashMap<String, String>();
		yellow.put("name", "yellow");
		yellow.put("channel", "c");
		yellow.put("extra", "e");
		yellow.put("msgTime", "1500");
		Map<String, Object> result = new HashMap<String, Object>();
		ParseSimpleBubbleUtil.putExtendToMap(result, yellow);
		// An empty result is expected to get nothing from putExtendToMap.
		assertEquals(0, result.size());

		result.put("name", "parsed");
		// Once the result holds name, the parsed value is kept, extra is copied in and channel is
		// not.
		ParseSimpleBubbleUtil.putExtendToMap(result, yellow);
		assertEquals("parsed", result.get("name"));
		assertEquals("e", result.get("extra"));
		assertFalse(result.containsKey("channel"));

		Map<String, Object> timed = new HashMap<String, Object>();
		// msgTime is copied only while the result has none, so the later 2000 is ignored; a value
		// such as "not a time" is expected to be left out.
		ParseSimpleBubbleUtil.setMsgTime(timed, yellow);
		assertEquals("1500", timed.get("msgTime"));
		yellow.put("msgTime", "2000");
		ParseSimpleBubbleUtil.setMsgTime(timed, yellow);
		assertEquals("1500", timed.get("msgTime"));
		Map<String, Object> untimed = new HashMap<String, Object>();
		yellow.put("msgTime", "not a time");
		ParseSimpleBubbleUtil.setMsgTime(untimed, yellow);
		assertFalse(untimed.containsKey("msgTime"));
	}

	@Test
	public void airportNamesCodesAndShortFormsGiveTheCityAndCitiesTheCountry() {
		Map<String, String> airports = ParseSimpleBubbleUtil.getAirportCityMap();
		// Full airport names, codes such as CDG and short forms all give the city; the city map
		// then gives the country.
		assertEquals("布里斯班", airports.get("布里斯班机场"));
		assertEquals("巴黎", airports.get("CDG"));
		assertEquals("巴黎", airports.get("巴黎戴高乐"));
		assertEquals("巴黎", airports.get("戴高乐机场"));
		assertEquals("中国台湾", ParseSimpleBubbleUtil.getCityCountryMap().get("台北"));
		assertEquals("法国", ParseSimpleBubbleUtil.getCityCountryMap().get("巴黎"));
	}
}
