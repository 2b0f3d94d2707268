package cn.com.xy.sms.sdk;

import cn.com.xy.sms.sdk.Iservice.ParseSimpleBubbleUtil;
import cn.com.xy.sms.sdk.dex.DexUtil;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Output;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The usage example: the app's part, with Robolectric as the host. Run it alone with
 * mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	@Test
	public void run() throws Exception {
		// The library's files folder.
		System.setProperty("xy.sdk.dir", Files.createTempDirectory("xy_sdk").toString());

		// One button rule file: title number -> {buttons as JSON text, data passed along}.
		HashMap<String, String[]> rules = new HashMap<String, String[]>();
		rules.put("1065800123", new String[] {
				"[{\"btn_name\":\"查询账单\",\"action_type_key\":\"open_url\",\"url\":\"http://example.com/bill\"}]", "" });
		File file = new File(DexUtil.getFilePath("button") + "B10.obj");
		file.getParentFile().mkdirs();
		Kryo kryo = new Kryo();
		kryo.setReferences(false);
		try (Output out = new Output(new FileOutputStream(file))) {
			kryo.writeClassAndObject(out, rules);
		}

		// One message: the parsed result so far, and the yellow-page data.
		Map<String, Object> smsResult = new HashMap<String, Object>();
		smsResult.put("title_num", "1065800123");
		Map<String, String> yellowInfo = new HashMap<String, String>();
		yellowInfo.put("msgTime", String.valueOf(System.currentTimeMillis()));
		ParseSimpleBubbleUtil.handleAd("95588", "您的账单已出，详见 http://dh3t.cn/neeaqj", yellowInfo, smsResult);

		System.out.println(smsResult);
	}
}
