package cn.com.xy.sms.sdk.Iservice;

import cn.com.xy.sms.sdk.dex.DexUtil;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Output;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Writes the files the library reads: the Kryo button rule files and the rule data.
 */
class TestData {

	/** A button as a rule gives it: named, opening a url. */
	static JSONObject button(String btnName) throws Exception {
		return new JSONObject().put("btn_name", btnName).put("action_type_key", "open_url").put("url", "http://x/" + btnName);
	}

	/** A button rule file entry: the buttons' text and the data passed along. */
	static String[] buttons(JSONObject... buttons) {
		return new String[] { new JSONArray(Arrays.asList(buttons)).toString(), "" };
	}

	static void writeKryo(File file, HashMap<String, String[]> rules) throws Exception {
		file.getParentFile().mkdirs();
		Kryo kryo = new Kryo();
		kryo.setReferences(false);
		try (Output out = new Output(new FileOutputStream(file))) {
			kryo.writeClassAndObject(out, rules);
		}
	}

	static void writeButtonRules(String name, String titleNum, String[] buttons) throws Exception {
		HashMap<String, String[]> rules = new HashMap<String, String[]>();
		rules.put(titleNum, buttons);
		writeKryo(new File(DexUtil.getFilePath("button") + name + ".obj"), rules);
	}

	/** A rule in group 1 of the sort order. */
	static JSONObject rule(int ruleId, String ruleType, String publishId, Object ruleData, JSONObject action)
			throws Exception {
		return new JSONObject().put("rule_id", ruleId).put("rule_type", ruleType).put("publish_id", publishId)
				.put("rule_data", ruleData.toString()).put("action", action.toString()).put("sort", 1);
	}

	/** Writes rules.json with one bank account (95588, PUB1, BANK01) and its hotline, and loads it. */
	static void writeRules(JSONObject... rules) throws Exception {
		JSONObject data = new JSONObject()
				.put("rules", new JSONArray(Arrays.asList(rules)))
				.put("public_info", new JSONArray().put(new JSONObject().put("num", "95588").put("name", "工商银行")
						.put("pubid", "PUB1").put("trade_code", "BANK01")))
				.put("special_keys", new JSONObject().put("BANK01", new JSONObject().put("hotline", "95588")));
		File file = new File(DexUtil.getFilePath("rule") + "rules.json");
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
		ParseSimpleBubblePublicUtil.loadRulesData();
	}

	/** The btn_name of each button in a JSON array text. */
	static List<String> names(Object buttons) throws Exception {
		List<String> names = new ArrayList<String>();
		JSONArray array = new JSONArray(buttons.toString());
		for (int i = 0; i < array.length(); i++) {
			names.add(array.getJSONObject(i).getString("btn_name"));
		}
		return names;
	}
}
