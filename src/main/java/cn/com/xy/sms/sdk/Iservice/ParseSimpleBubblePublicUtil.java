/*
 * Turns rules and action data about a parsed SMS message into an ordered list of button actions.
 * callAction runs the pipeline: it loads the static rule index if needed, resolves the sender sign
 * and public-account info, and collects publish ids from seekDatas and from queryRulesByTypes. It
 * then fetches those rules, filters them by channel, version and time in filterActionByRules, and
 * orders them in sortActionByRuleAndService. executeActionService separately turns raw action
 * objects into button objects whose payload is hex-encoded into action_data. The only shared state
 * is actionRuleMap, which loadRulesData rebuilds from the rule types in ruleTypeList. Data-layer
 * work goes through ReflectionUtils.invoke, using class and method names given as strings.
 */
package cn.com.xy.sms.sdk.Iservice;

import android.util.Log;

import cn.com.xy.sms.sdk.dex.DexUtil;
import cn.com.xy.sms.sdk.log.LogManager;
import cn.com.xy.sms.sdk.util.KeyManager;
import cn.com.xy.sms.sdk.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members and state, so every caller in the process shares the same rule index.
 */
public class ParseSimpleBubblePublicUtil {

	/**
	 * The rule types requested from the data layer, in the order loadRulesData walks them;
	 * queryRulesByTypes has a matching branch for each of these six values.
	 */
	private static  List<String> ruleTypeList = new ArrayList<String>();


    private static final String CHARSETNAME = "UTF-8";
	/**
	 * Indexed by nibble value 0 to 15 in encode; decodToBytes uses indexOf for the reverse lookup.
	 */
	private static final String hexString = "0123456789ABCDEF";

	static {
		ruleTypeList.add("1");
		ruleTypeList.add("7");
		ruleTypeList.add("8");
		ruleTypeList.add("9");
		ruleTypeList.add("10");
		ruleTypeList.add("11");
	}

	/**
	 * Returns rMap unchanged when action is null or empty, or when no element survives conversion.
	 * Otherwise it writes ADACTION and NEW_ADACTION as JSON text into the same map and returns it.
	 */
	public static Map<String, Object> executeActionService(String title_num,
			JSONArray action, Map<String, Object> rMap, String rKey,
			Map<String, String> smsExtends, String sms_content) {
		if (action == null)
			return rMap;
		int len = action.length();
		if (len <= 0)
			return rMap;
		JSONArray act = new JSONArray();
		JSONArray newAct = new JSONArray();

		for (int i = 0; i < len; i++) {
			JSONObject obj = null;
			// getJSONObject throws for elements that are not objects, and those elements are
			// skipped.
			try {
				obj = action.getJSONObject(i);
			} catch (JSONException e) {
			}
			if (obj == null) {
				continue;
			}

            // getParseFieldKey returns null whenever sms_content is blank, so a blank message adds
            // no buttons at all.
            obj = getParseFieldKey(obj, rMap, rKey, smsExtends, sms_content);
            if(obj != null){
                checkButtonName(newAct, obj);
            }
		}

		// The two keys are written only when the loop kept at least one object.
		if (act.length() > 0 || newAct.length() > 0) {
		
			try {
				// The flag is added after assemble has already hex-encoded action_data, so it sits
				// on the button object only and never inside the payload.
				for(int p=0;p<newAct.length();p++){
					newAct.getJSONObject(p).put("adflag", "pub");
				}
			} catch (Throwable e) {
			}
			rMap.put("ADACTION", act.toString());
			rMap.put("NEW_ADACTION", newAct.toString());
		}
		return rMap;
	}

    /**
     * Appends obj unless an element already in newAct has the same btn_name, so the first button
     * with a given name wins. optString yields an empty string for a missing name, so two objects
     * without btn_name count as duplicates. Example: newAct [{"btn_name":"Pay"}] plus obj
     * {"btn_name":"Pay"} leaves newAct unchanged. Any JSON error is swallowed and obj is dropped.
     */
    public static void checkButtonName(JSONArray newAct, JSONObject obj) {
        try {

            if(newAct != null && newAct.length() > 0) {
                boolean exists = false;
                for(int i = 0; i < newAct.length(); i++) {
                    JSONObject newActObject = newAct.getJSONObject(i);
                    String btn_name = newActObject.optString("btn_name");
                    if(obj.optString("btn_name").equals(btn_name)){
                        exists = true;
                    }
                }
                if(!exists) {
                    newAct.put(obj);
                }
            } else {
                newAct.put(obj);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds two objects: ear receives button attributes, and en receives the payload that ends up
     * hex-encoded in ear's action_data. The content check uses isNull, so a message text of "null"
     * also yields null.
     */
    private static JSONObject getParseFieldKey(JSONObject obj, Map<String, Object> rMap, String rKey, Map<String, String> smsExtends,  String sms_content){
        JSONObject ear = new JSONObject();
        JSONObject en = new JSONObject();

        if (isNull(trim(sms_content))) {
            ear = null;
        } else {
            assemble(obj, ear, en);
        }
        return ear;
    }
    /**
     * trim，null时返回null
     *
     * @param str
     * @return
     */
    private static String trim(String str) {
        return str == null ? null : str.trim();
    }

    /**
     * 判断 字符串是否为空
     *
     * @param str
     * @return
     */
    private static boolean isNull(String str) {
        if (str == null) {
            return true;
        }
        str = str.trim();
        // The check is case-insensitive after trimming. Example: " Null " trims to "Null" and
        // returns true.
        return str.length() == 0 || "null".equalsIgnoreCase(str) || "NULL;NULL;NULL;".equalsIgnoreCase(str);
    }

    /**
     * Return codes of loadRulesData.
     */
    private static final int OK = 1;
    private static final int FAIL = -1;
 
    public final static int TYPE_KEYWORD_ACTION = 2;


    static Class<?> keyManager;


    /**
     * Routes every key of obj through putValueToActionObj. Each value is passed as toString, so
     * nested objects and arrays arrive as JSON text. A key whose value cannot be read is skipped.
     * Example: {"btn_name":"Pay Now","action_type_key":"open","url":"x"} gives ear
     * {"btn_name":"PayNow","action":"open","action_data":<hex>}, where the hex encodes en, holding
     * type "open" and url "x".
     */
    private static void assemble(JSONObject obj, JSONObject ear, JSONObject en) {
        Iterator<String> keys = obj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                putValueToActionObj(en, ear, key, obj.get(key).toString());
            } catch (Throwable e) {
            }
        }
      // This runs after the loop, so action_data holds every key routed to en.
      putValue(ear, "action_data", encode(en.toString()));

    }


    /**
     * Blank values are stored as an empty string rather than omitted, so the key is always
     * present. Any JSONException from put is swallowed.
     */
    private static void putValue(JSONObject json, String key, String str) {
        try {
            json.put(key, isNull(str) ? "" : str);
        } catch (JSONException e) {
        }
    }




    /**
     * 转为十六进制字符串
     *
     */
    public static String encode(String str) {
        // Writes each UTF-8 byte as two uppercase hex digits, high nibble first. Example: "é"
        // encodes to bytes C3 A9, giving "C3A9". Only UnsupportedEncodingException is caught, so a
        // null argument throws NullPointerException to the caller.
        String ret = null;
        try {
            byte[] byteArray = str.getBytes(CHARSETNAME);
            StringBuilder hexStrBuff = new StringBuilder(byteArray.length * 2);
            for (int i = 0; i < byteArray.length; i++) {
                // Masking before the shift keeps sign extension out of negative bytes. Example:
                // byte 0xC3 (-61) & 0xf0 is 0xC0, shifted right 4 gives 12, which is 'C'; & 0x0f
                // gives 3.
                hexStrBuff.append(hexString.charAt((byteArray[i] & 0xf0) >> 4))
                        .append(hexString.charAt(byteArray[i] & 0x0f));
            }
            ret = hexStrBuff.toString();
        } catch (UnsupportedEncodingException e) {
            

        }
        return ret;
    }


    /**
     * 十六进制字符串解码
     * String
     *
     */
    public static String decode(String str){
        // Reverses encode and returns null on any failure. When decodToBytes returns null, the
        // String constructor throws and the catch turns that into null.
        String tmp = null;
        try {        	
            byte[] bt = decodToBytes(str);
            tmp = new String(bt, CHARSETNAME);
        } catch (Throwable ignore) {
			LogManager.e("XIAOYUAN", "decode: ", ignore);
			
        } 
        return tmp;
    }
    
    
    /**
     * 十六进制字符串解码
     * byte
     *
     */
    public static byte[] decodToBytes(String str){
        ByteArrayOutputStream baos = null;
        try {
            // The initial capacity is one byte per two hex characters.
            baos = new ByteArrayOutputStream(str.length() / 2);
            // 将每2位16进制整数组装成一个字节
            for (int i = 0; i < str.length(); i += 2) {
                // The high digit is shifted into the top nibble and ORed with the low digit, and
                // write keeps the low 8 bits. Example: "C3" gives 12 << 4 | 3 = 0xC3. An
                // odd-length string makes charAt(i + 1) throw on the last pair, so the method logs
                // and returns null, as it also does for null input.
                baos.write((hexString.indexOf(str.charAt(i)) << 4 | hexString.indexOf(str.charAt(i + 1))));
            }

            return baos.toByteArray();
        } catch (Throwable ignore) {
			LogManager.e("XIAOYUAN", "decode: ", ignore);
        }finally{
            if(baos != null){
                try {
                    baos.close();
                } catch (IOException ignore) {
                }
            }
        }
        return null;
    }
    
    /**
     * Keys placed only on the button object (ear) and never inside action_data.
     */
    private static Set<String> actionObjSet = new HashSet<String>();
    /**
     * Keys dropped from both objects.
     */
    private static Set<String> ignoreObjSet = new HashSet<String>();

    static {
        actionObjSet.add("btn_name");
        actionObjSet.add("btn_short_name");
        actionObjSet.add("ftName");
        actionObjSet.add("twName");
        actionObjSet.add("krName");
        actionObjSet.add("egName");
        actionObjSet.add("priority");
        actionObjSet.add("groupKey");
        actionObjSet.add("groupValue");
        actionObjSet.add("icon");
        actionObjSet.add("index");
        actionObjSet.add("sTime");
        actionObjSet.add("eTime");
        actionObjSet.add("packageName");
        actionObjSet.add("hwParseTime");
        
        // 这些键不写入ear和en
        ignoreObjSet.add("trafficRegex");
        ignoreObjSet.add("isGroup");
        ignoreObjSet.add("code_type");
    }

    // 按key将值分别放入ear（按钮属性）或en（action_data内容）
    private static JSONObject putValueToActionObj(JSONObject en, JSONObject ear, String key, String obj) {
        //去掉按钮名中的空格
        if ("btn_name".equals(key)) {
            // replaceAll removes only the plain space character, so "Pay Now" becomes "PayNow"
            // while tabs stay; checkButtonName later compares these stripped names.
            obj = obj.replaceAll(" ", "");
        }
        if ("remind".equals(key)) {
            putValue(ear, key, obj);
            putValue(en, key, obj);
        } else if ("action_type_key".equals(key)) {
            // The same value is stored as "action" on the button and as "type" inside the payload.
            putValue(ear, "action", obj);
            putValue(en, "type", obj);
        } else if (actionObjSet.contains(key)) {
            putValue(ear, key, obj);
        } else if (!ignoreObjSet.contains(key)) {
            putValue(en, key, obj);
        }
        return ear;
    }

    /**
     * The order of steps matters. The sign and public info must be resolved before seekDatas and
     * queryRulesByTypes use them, and the rule ids from both must be merged before filtering and
     * sorting. smsExtends and resultMap must be non-null. Any Throwable, including a
     * ClassCastException on the bubble values, makes the method return null.
     */
    public static Map<String, Object> callAction(Map<String, Object> resultMap,String sms_content,
                                                 String title_num, String matchContent,Map<String, String> smsExtends, List<JSONObject> list) {
		 Map<String, Object> finalResult = null;
        try {
            // Loads the rule index lazily. If loading yields nothing, it is retried on every call.
            if (actionRuleMap == null || actionRuleMap.isEmpty()) {
                initActionService();
            }

            String areacode = smsExtends.get("areaCode");
            // String.valueOf turns a missing id or time into the text "null" rather than a null
            // reference.
            String smsid = String.valueOf(smsExtends.get("msgId"));
            String msgtime = String.valueOf(smsExtends.get("msgTime"));

            String sign = (String) resultMap.get("SER_SIGN");
            JSONObject pubjson = (JSONObject) resultMap.get("SER_PUB_INFO");

            beforeParseMessage(matchContent, sms_content, smsExtends);
            
            // Falls back to signs extracted from the message text, joined with ";" when there are
            // several.
            if (isNull(sign)) {
                sign = getCorp(sms_content);
            }

            // Public info is looked up only when the bubble result carries none.
            if(pubjson == null || pubjson.length() == 0) {
                pubjson = queryPublicInfo(smsExtends.get("areaCode"), sign, matchContent);
            }

            Map<String, List<String>> resultList1 = seekDatas(areacode, sign, matchContent, sms_content, smsid, msgtime, resultMap, pubjson, smsExtends);
            LogManager.d("ParseSimpleBubbleUtil", "seekDatas:" + resultList1);

            Map<String, List<String>> resultList2 = queryRulesByTypes(resultMap, pubjson);
            LogManager.d("ParseSimpleBubbleUtil", "queryRulesByTypes:" + resultList2);

            // Ids from both sources are merged, so a rule matched by either path is fetched.
            Map<String, List<JSONObject>> filterAction = queryRulesByIds(resultList1, resultList2);
            LogManager.d("ParseSimpleBubbleUtil", "queryRulesByIds:" + filterAction);

            // Collects rules whose start time is still ahead; filterActionByRules fills it.
            JSONArray parseBubblePending = new JSONArray();
            Map<String, List<JSONObject>> finalActionRule = filterActionByRules(filterAction, resultMap, smsExtends, areacode, smsid, msgtime, parseBubblePending, pubjson);
            LogManager.d("ParseSimpleBubbleUtil", "filterActionByRules:" + finalActionRule);

            Map<String, Integer> typeSort = queryRuleSortMap();
            LogManager.d("ParseSimpleBubbleUtil", "queryRuleSortMap:" + typeSort);

            
            finalResult = sortActionByRuleAndService(finalActionRule, typeSort, resultMap, list);
            LogManager.d("ParseSimpleBubbleUtil", "sortActionByRuleAndService:" + finalResult);
           
            // Pending rules are reported even when no action is active. Example: if only future
            // rules matched, the result is a new map holding just data_pending.
            if(parseBubblePending.length() > 0) {
                if(finalResult == null) {
                    finalResult = new HashMap<String, Object>();
                }
                finalResult.put("data_pending", parseBubblePending);
            }

            // Writes the resolved sign back into the caller's map before afterParseMessage runs,
            // so both see the same sign.
            smsExtends.put("sign", sign);
            afterParseMessage(matchContent, sms_content,  resultMap, finalResult, smsExtends);
            
            
        }catch (Throwable e){
            LogManager.d("ParseSimpleBubbleUtil", "callAction error:" + e);
            finalResult = null;
        }
        return finalResult;

    }

    /**
     * Rebuilds the rule index; the status returned by loadRulesData is discarded.
     */
    public static void initActionService(){
        loadRulesData();
    }
 
	 /**
	  * Passes both class names used elsewhere in this file to ReflectionUtils.invoke without
	  * method arguments, and ignores any Throwable.
	  */
	 public static void loadClass(){
		try {
			ReflectionUtils.invoke("DataManagement", "cn.com.xy.sms.sdk.datamanagement.DataManagement", "", null, null);
			ReflectionUtils.invoke("SeekPublish", "com.xy.seekpublish.SeekPublish", "", null, null);
		} catch (Throwable ignore) {
		}
	}
    /**
     * Hook run before lookups begin; failures are ignored so parsing carries on.
     */
    private static void beforeParseMessage(String matchContent, String sms_content, Map<String, String> smsExtends) {
        try{
            ReflectionUtils.invoke("DataManagement", "cn.com.xy.sms.sdk.datamanagement.DataManagement",  "beforeParseMessage", 
					new Class[] {String.class, String.class, Map.class }, new Object[] { matchContent, sms_content, smsExtends });
        } catch (Throwable ignore) {

        }
    }

    /**
     * Hook given the finished result and the updated smsExtends; failures are ignored.
     */
    private static void afterParseMessage(String matchContent, String sms_content, Map<String, Object> bubbleMap, Map<String, Object> action, Map<String, String> smsExtends) {
        try{
            ReflectionUtils.invoke("DataManagement", "cn.com.xy.sms.sdk.datamanagement.DataManagement",  "afterParseMessage", 
					new Class[] {String.class, String.class, Map.class, Map.class, Map.class }, new Object[] { matchContent, sms_content, bubbleMap, action, smsExtends });
        } catch (Throwable ignore) {

        }
    }

    /**
     * Produces {"data0": ordered JSONArray, "data1": prefix key}. With no rules or no sort map,
     * data0 holds just the entries of list, or the method returns null when list is empty too.
     * Otherwise entries are grouped by the rule's sort value, with the groups ordered by
     * MapKeyComparator. Each group is then sorted by servicePriority, highest first. Any exception
     * returns null.
     */
    private static Map<String, Object> sortActionByRuleAndService(Map<String, List<JSONObject>> data, Map<String, Integer> sortMap, Map<String, Object> bubbleMap, List<JSONObject> list){
        Map<String, Object> finalMap = null;
        try {
            finalMap = new HashMap<String, Object>();
            JSONArray jsonArray = new JSONArray();

            String bubblePreKey = "";
            if (bubbleMap != null) {
                if (bubbleMap.get("PREKEY") != null) {
                    bubblePreKey = bubbleMap.get("PREKEY").toString();
                    // The prefix key is dropped when title_num starts with "00". A non-String or
                    // missing title_num here throws, and the method returns null.
                    if(((String)bubbleMap.get("title_num")).startsWith("00")){
                        bubblePreKey = "";
                    }
                }
            }

            // An empty sort map takes this branch even when active rules exist, so those rules are
            // left out of the result.
            if ((data == null || data.size() == 0) || (sortMap == null || sortMap.size() == 0)) {
                if (list != null && list.size() > 0) {
                    for (JSONObject jsonObject : list) {
                        jsonArray.put(jsonObject);
                    }

                    finalMap.put("data0", jsonArray);
                    finalMap.put("data1", bubblePreKey);
                } else {
                    finalMap = null;
                }
            } else {
                // Maps each sort value to its group of actions.
                Map<Integer, List<JSONObject>> dealMap = new HashMap<Integer, List<JSONObject>>();
                Iterator<Map.Entry<String, List<JSONObject>>> iterator = data.entrySet()
                        .iterator();
                
                if(list != null && list.size() != 0) {
                    // Caller-supplied actions form group 8. Rules whose sort value is also 8 are
                    // appended to this same list object, so the caller's list grows.
                    dealMap.put(8, list);
                }

                while (iterator.hasNext()) {
                    Map.Entry<String, List<JSONObject>> next = iterator.next();
                    List<JSONObject> value = next.getValue();

                    for (JSONObject object : value) {
                        String ruleId = object.optString("ruleId");

                        // Rules whose ruleId has no entry in sortMap fall into group 0. ruleId was
                        // stored as a number, so optString gives its decimal text, for example
                        // "12", which must match the sort map keys.
                        int i = 0;
                        if (sortMap.containsKey(ruleId)) {
                            i = sortMap.get(ruleId);
                        }

                        List<JSONObject> jsonObjects = dealMap.get(i);
                        if (jsonObjects == null) {
                            jsonObjects = new ArrayList<JSONObject>();
                        }

                        //按规则排序值分组
                        jsonObjects.add(object);
                        dealMap.put(i, jsonObjects);
                    }
                }

                Map<Integer, List<JSONObject>> sortMap1 = new TreeMap<Integer, List<JSONObject>>(new MapKeyComparator());
                sortMap1.putAll(dealMap);
                Iterator<Map.Entry<Integer, List<JSONObject>>> iterator1 = sortMap1.entrySet()
                        .iterator();

                while (iterator1.hasNext()) {
                    List<JSONObject> jsonArray1 = iterator1.next().getValue();

                    int len = jsonArray1.size();
                    //对每种类型中的所有业务排序
                    for (int i = 0; i < len - 1; i++) {
                        for (int j = 0; j < len - 1 - i; j++) {
                            int a = jsonArray1.get(j).optInt("servicePriority");
                            int b = jsonArray1.get(j + 1).optInt("servicePriority");
                            if (a < b) {
                                //降序排列
                                JSONObject temp = jsonArray1.get(j);
                                jsonArray1.set(j, jsonArray1.get(j + 1));
                                jsonArray1.set(j + 1, temp);
                            }
                        }
                    }

                    for (int i = 0; i < jsonArray1.size(); i++) {
                        jsonArray.put(jsonArray1.get(i));
                    }
                }

                finalMap.put("data0", jsonArray);
                finalMap.put("data1", bubblePreKey);
            }
        } catch (Exception e) {
            LogManager.d("ParseSimpleBubbleUtil", "sortActionByRuleAndService error:" + e);
            return null;
        }

        return finalMap;
    }

    /**
     * For each rule-type group, it parses each rule's action JSON and fills special placeholders.
     * It drops rules that fail the channel, version or end-time checks and stamps the rest with
     * their metadata. Rules not yet started go to parseBubblePending, and the remaining rules are
     * kept under their group key. Groups with no active rule are left out, so the result can be an
     * empty map. Any exception, such as a rule without an action string, makes the whole method
     * return null.
     */
    private static Map<String, List<JSONObject>> filterActionByRules(Map<String, List<JSONObject>> filterAction, Map<String, Object> msgbubblemap, Map<String, String> smsExtends, String areacode, String smsid, String msgtime, JSONArray parseBubblePending, JSONObject pubjson) {
        Map<String, List<JSONObject>> dealMap = null;
        try {
            if (filterAction != null && filterAction.size() != 0) {
                dealMap = new HashMap<String, List<JSONObject>>();
                Iterator<Map.Entry<String, List<JSONObject>>> iterator = filterAction.entrySet()
                        .iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, List<JSONObject>> next = iterator.next();
                    List<JSONObject> value = next.getValue();
                    List<JSONObject> actionJsonArrays = new ArrayList<JSONObject>();

                    String myChannel = getChannel(smsExtends);

                    //版本比较
                    long mySdkVersion = ParseBubbleUtil.sdkVersion;
                    long mySdkUIVersion = ParseBubbleUtil.uiVersion;

                    for (JSONObject obj : value) {
                        //渠道
                        String serviceChannel = obj.optString("channel");

                        //版本比对 如果规则设置了最小uiVersion 则进行版本号比对
                        long sdkVersion = obj.optLong("sdk_version", 0l);
                        long uiVersion = obj.optLong("channel_ui_version", 0l);
                        long serviceEffectTime = obj.optLong("service_engine_version", 0l);

                        long serviceId = obj.optLong("service_id");
                        long ruleId = obj.optLong("rule_id");
                        long servicePriority = obj.optLong("service_priority");

                        //起始时间
                        long sTime = obj.optLong("start_time", 0L);
                        long eTime = obj.optLong("end_time", Long.MAX_VALUE);
                        JSONObject actionData = new JSONObject(obj.getString("action"));

                        //特殊键值替换业务
                        if (!isNull(actionData.optString("ig_special_keys"))) {
                            List<String> specialKeys = Arrays.asList(actionData.getString("ig_special_keys").split(";"));
                            String relationKey = null;
                            if (next.getKey().equals("9")) {
                                relationKey = (String) msgbubblemap.get("title_num");
                            }
                            if (next.getKey().equals("10")) {
                                // pubjson must carry a data array here, otherwise getJSONArray
                                // throws and the whole method returns null.
                                JSONArray data = pubjson.getJSONArray("data");
                                if (data != null && data.length() == 1) {
                                    JSONObject object = data.getJSONObject(0);
                                    relationKey = (String) object.get("trade_code");
                                }
                            }

                            if("11".equals(next.getKey())) {
                                JSONArray data = pubjson.getJSONArray("data");
                                if (data != null && data.length() == 1) {
                                    JSONObject object = data.getJSONObject(0);
                                    relationKey = object.optString("pubid");
                                }
                            }

                            if (!isNull(relationKey)) {
                                Map<String, String> specialValue = querySpecialKeys(relationKey);
                                Log.e("ParseSimpleBubbleUtil", "specialValue:" + specialValue);

                                if (specialValue != null) {
                                    for (String key : specialKeys) {
                                        String speValue = specialValue.get(key);
                                        if (isNull(speValue)) {
                                            continue;
                                        }

                                        // The value goes into JSON string text, escaped, and is taken literally.
                                        String quoted = JSONObject.quote(speValue);
                                        // Every "#key#" in the serialized action is replaced, and
                                        // the JSON is re-parsed after each key. quote escapes the
                                        // value and adds surrounding quotes, which substring
                                        // removes, and quoteReplacement keeps $ and \ from being
                                        // read as group references. Example: key phone with value
                                        // 12345 turns "#phone#" into 12345.
                                        actionData = new JSONObject(actionData.toString().replaceAll("#" + key + "#",
                                                Matcher.quoteReplacement(quoted.substring(1, quoted.length() - 1))));
                                    }
                                }
                            }
                        }

                        //渠道判断
                        if (isNull(serviceChannel) || Arrays.asList(serviceChannel.split(";")).contains(myChannel)) {

                            //SDK版本比对
                            if (!ParseBubbleUtil.checkVersion(mySdkVersion, sdkVersion, 0l)) {
                                continue;
                            }

                            //UIVer比对
                            if (!ParseBubbleUtil.checkVersion(mySdkUIVersion, uiVersion, 0l)) {
                                continue;
                            }

                            //服务引擎版本比对
                            if(!ParseBubbleUtil.checkVersion(ParseSimpleBubbleUtil.ENGINE_VERSION, serviceEffectTime, 0l)) {
                                //继续查找是否有可以用的规则
                                continue;
                            }

                            //结束时间
                            if(eTime < System.currentTimeMillis()) {
                                continue;
                            }


                            // The rule's id, priority and time window are copied onto the action
                            // under camelCase keys, which sortActionByRuleAndService reads.
                            // Pending rules are stamped too, because this happens before the start
                            // check.
                            actionData.put("sTime", sTime);
                            actionData.put("eTime", eTime);
                            actionData.put("serviceId", serviceId);
                            actionData.put("ruleId", ruleId);
                            actionData.put("servicePriority", servicePriority);

                            // Example: a start time one hour from now sends the action to
                            // data_pending instead of the active list.
                            if(sTime > System.currentTimeMillis()) {
                                parseBubblePending.put(actionData);
                                continue;
                            }

                            actionJsonArrays.add(actionData);
                        }
                    }

                    if (actionJsonArrays != null && actionJsonArrays.size() > 0) {
                        dealMap.put(next.getKey(), actionJsonArrays);
                    }
                }
            }
        } catch (Exception e) {
            LogManager.d("ParseSimpleBubbleUtil", "filterActionByRules error:" + e);
            return null;
        }
        return dealMap;
    }

    /**
     * Both channel fields are blank, so this prints the value reached through the KeyManager
     * fallback.
     */
    public static void main(String[] args) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("sub_channel", "");
        map.put("def_channel", "");

        System.out.println(getChannel(map));
    }

    /**
     * Resolves the channel in order: sub_channel, then def_channel, then KeyManager.getAppKey
     * reached by reflection. Reflection failures print a stack trace and leave the blank
     * def_channel value, which may be null. smsExtends must be non-null.
     */
    private static String getChannel(Map<String, String> smsExtends) {
        String myChannel = smsExtends.get("sub_channel");
        if (isNull(myChannel)) {
            myChannel = smsExtends.get("def_channel");
            if (isNull(myChannel)) {
                Class<?> cls = KeyManager.class;

                try {
                    Method m = cls.getDeclaredMethod("getAppKey");
                    m.setAccessible(true);// 抑制Java对修饰符的检查 不利于java程序的安全性
                    try {
                        myChannel = (String)m.invoke(cls);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
            }
        }
        return myChannel;
    }

    /**
     * Returns the data layer's service sort map, or null on any failure.
     */
    private static Map<String, Integer> queryServiceSortMap() {
        Map<String, Integer> map = null;
        try {
            map = (Map<String, Integer>)ReflectionUtils.invoke("DataManagement", "cn.com.xy.sms.sdk.datamanagement.DataManagement", "queryServiceSortMap", null, null);
        } catch (Throwable e) {
        }
        return map;
    }

    /**
     * Maps a rule id, as text, to its sort group. Null on failure sends sortActionByRuleAndService
     * down its fallback branch.
     */
    private static Map<String, Integer> queryRuleSortMap() {
        Map<String, Integer> map = null;
        try {
            map = (Map<String, Integer>)ReflectionUtils.invoke("DataManagement", "cn.com.xy.sms.sdk.datamanagement.DataManagement", "queryRuleSortMap", null, null);
        } catch (Throwable e){
        }
        return map;
    }

    /**
     * Flattens the ids from seekDatas first, then those from the rule index, into one list;
     * duplicates are kept. The list is sent even when empty, and the result is null on any
     * failure.
     */
    private static Map<String, List<JSONObject>> queryRulesByIds(Map<String, List<String>> resultList1, Map<String, List<String>> resultList2){
        List<String> publishIds = new ArrayList<String>();
        Iterator<Map.Entry<String, List<String>>> iterator = null;
        if(resultList1 != null && resultList1.size() > 0){
            iterator = resultList1.entrySet().iterator();
            while(iterator.hasNext()){
                Map.Entry<String,List<String>> next = iterator.next();
                publishIds.addAll(next.getValue());
            }
        }

        if(resultList2 != null && resultList2.size() > 0) {
            iterator = resultList2.entrySet().iterator();
            while(iterator.hasNext()) {
                Map.Entry<String,List<String>> next = iterator.next();
                publishIds.addAll(next.getValue());
            }
        }

        Map<String, List<JSONObject>> map = null;
        try {
            map = (Map<String, List<JSONObject>>)ReflectionUtils.invoke("DataManagement", "cn.com.xy.sms.sdk.datamanagement.DataManagement", "queryRulesByIds", 
            		new Class[] { List.class }, new Object[] { publishIds});
        } catch (Throwable e){

        }
        return map;
    }

    private static JSONObject queryPublicInfo(String areaCode, String sign, String num) {
        JSONObject result = null;
        try {
        	// A blank area code is sent as an empty string.
        	if(isNull(areaCode))
        		areaCode = "";
            // The arguments go in the order number, sign, area code, which differs from this
            // method's parameter order.
            result = (JSONObject)ReflectionUtils.invoke("DataManagement", "cn.com.xy.sms.sdk.datamanagement.DataManagement", "queryPublicInfo", 
            		new Class[] {String.class, String.class, String.class }, new Object[] { num, sign, areaCode });
        } catch (Throwable e){
        }
        return result;
    }

    /**
     * Hashes with whatever algorithm strType names, using the platform default charset for the
     * text. Each digest byte becomes two lowercase hex digits: byte 0x0A gives "a", which the
     * padding step turns into "0a". Null or empty text, or an unknown algorithm, returns null.
     */
    public static String SHA256Meth(String strText, String strType) {
        String strResult = null;
        if (strText != null && strText.length() > 0) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance(strType);
                messageDigest.update(strText.getBytes());
                byte byteBuffer[] = messageDigest.digest();
                StringBuffer strHexString = new StringBuffer();
                for (int i = 0; i < byteBuffer.length; i++) {
                    String hex = Integer.toHexString(0xff & byteBuffer[i]);
                    if (hex.length() == 1) {
                        strHexString.append('0');
                    }
                    strHexString.append(hex);
                }

                strResult = strHexString.toString();
            } catch (Exception ex) {
            }
        }
        return strResult;
    }

    /**
     * Asks the SeekPublish class for publish ids grouped by key. Any failure returns null, which
     * queryRulesByIds treats as no ids.
     */
    private static Map<String, List<String>> seekDatas(String areaCode, String sign, String num, String sms_content,
                                                       String smsid, String msgtime, Map<String, Object> msgbubblemap, JSONObject pubjson, Map<String, String> smsExtends){
        Map<String, List<String>> result = null;

        try {
            // pubjson is passed ahead of the bubble map.
            result = (Map<String, List<String>>)ReflectionUtils.invoke("SeekPublish", "com.xy.seekpublish.SeekPublish", "seekDatas", 
            		new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, JSONObject.class, Map.class, Map.class }, 
            		new Object[] { areaCode, sign, num, sms_content, smsid, msgtime, pubjson, msgbubblemap, smsExtends });
        } catch (Throwable e){
        }
        return result;
    }

    /**
     * Rule type maps to rule key, which maps to publish ids. The map is null until the first load
     * that returns data, and loadRulesData replaces it as a whole. queryRulesByTypes reads it.
     */
    private static Map<String, Map<String, List<String>>> actionRuleMap = null;

    /**
     * 通过匹配规则返回对应的公共账号
     *
     * @param msgbubblemap   气泡解析结果
     * @param pubjson 公共账号json{"tradeCode":"", "pubId":"", "schooeParentCode": ""}
     * @return
     */
    private static Map<String, List<String>> queryRulesByTypes(Map<String, Object> msgbubblemap, JSONObject pubjson){
        // Returns null when the index is not loaded. Otherwise it returns one id list per rule
        // type that matched, and each type's failure is logged without stopping the others.
        Map<String, List<String>> actionData = null;
        if (actionRuleMap == null || actionRuleMap.size() == 0) return null;

        actionData = new HashMap<String, List<String>>();

        for (String ruleType : actionRuleMap.keySet()) {
            try {
                Map<String, List<String>> ruleDataList = actionRuleMap.get(ruleType);
                if (ruleDataList == null) continue;

                //公共账号信息
                if (ruleType.equals("1") || ruleType.equals("11")) {
                    if (pubjson == null) continue;

                    String publishId = pubjson.optString("pubId");
                    if (StringUtils.isNull(publishId)) continue;

                    List<String> resultList = ruleDataList.get(publishId);
                    if (resultList != null && !resultList.isEmpty()) {
                        actionData.put(ruleType, resultList);
                    }
                } else if (ruleType.equals("7")) {
                    if (msgbubblemap == null || msgbubblemap.get("title_num") == null) continue;

                    String titleNum = (String) msgbubblemap.get("title_num");
                    List<String> resultList = ruleDataList.get(titleNum);
                    if (resultList == null) {
                        // Falls back to the first five characters of title_num, for example
                        // "12345678" to "12345". A shorter title_num throws, and this type is
                        // skipped.
                        resultList = ruleDataList.get(titleNum.substring(0, 5));
                    }
                    if (resultList != null) {
                        actionData.put(ruleType, resultList);
                    }
                } else if (ruleType.equals("8")) {
                    if (pubjson == null) continue;
                    String tradeCode = pubjson.optString("tradeCode");
                    if (StringUtils.isNull(tradeCode)) continue;

                    List<String> addResultList = ruleDataList.get(tradeCode);
                    if (addResultList == null || addResultList.isEmpty()) {
                        // Falls back to the first three characters of tradeCode, for example
                        // "A01B" to "A01". Shorter codes throw, and the type is skipped.
                        addResultList = ruleDataList.get(tradeCode.substring(0, 3));
                    }
                    if (addResultList != null && !addResultList.isEmpty()) {
                        actionData.put(ruleType, addResultList);
                    }
                } else if (ruleType.equals("9")) {
                    if (msgbubblemap == null || msgbubblemap.get("title_num") == null) continue;

                    String titleNum = (String) msgbubblemap.get("title_num");

                    // Each key is JSON text with inscenes and exscenes lists; full-width
                    // semicolons are normalized first. An exact title match wins. A five-character
                    // prefix match counts only if exscenes lacks the exact title. A later match
                    // replaces an earlier one, in HashMap order, and a key missing either field
                    // throws, so the type is skipped.
                    for (String ruleData : ruleDataList.keySet()) {
                        List<String> publishIdList = ruleDataList.get(ruleData);
                        JSONObject js = new JSONObject(ruleData);
                        List<String> inscenesList = null;
                        List<String> exscenesList = null;
                        if (js.getString("inscenes") != null) {
                            inscenesList = Arrays.asList(js.getString("inscenes")
                                    .replaceAll("；", ";")
                                    .split(";"));
                        }
                        if (js.getString("exscenes") != null) {
                            exscenesList = Arrays.asList(js.getString("exscenes")
                                    .replaceAll("；", ";")
                                    .split(";"));
                        }

                        if (inscenesList.contains(titleNum)) {
                            actionData.put(ruleType, publishIdList);
                        } else if (inscenesList.contains(titleNum.substring(0, 5))) {
                            if (!exscenesList.contains(titleNum)) {
                                actionData.put(ruleType, publishIdList);
                            }
                        }
                    }
                } else if (ruleType.equals("10")) {
                    if (pubjson == null) continue;
                    String tradeCode = pubjson.optString("tradeCode");
                    if (StringUtils.isNull(tradeCode)) continue;

                    // Works like type 9, but on tradeCode with a three-character prefix. A prefix
                    // match also requires an extrade list that does not contain the full code.
                    for (String ruleData : ruleDataList.keySet()) {
                        List<String> publishIdList = ruleDataList.get(ruleData);
                        JSONObject js = new JSONObject(ruleData);
                        List<String> intradeList = null;
                        List<String> extradeList = null;
                        if (js.getString("intrade") != null) {
                            intradeList = Arrays.asList(js.getString("intrade")
                                    .replaceAll("；", ";")
                                    .split(";"));
                        }
                        if (js.getString("extrade") != null) {
                            extradeList = Arrays.asList(js.getString("extrade")
                                    .replaceAll("；", ";")
                                    .split(";"));
                        }

                        if (intradeList != null && intradeList.contains(tradeCode)) {
                            actionData.put(ruleType, publishIdList);
                        } else if (intradeList != null && intradeList.contains(tradeCode.substring(0, 3))) {
                            if (extradeList != null && !extradeList.contains(tradeCode)) {
                                actionData.put(ruleType, publishIdList);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                LogManager.e("ParseSimpleBubbleUtil", "queryRulesByTypes exception: " + e);
            }
        }

        return actionData;
    }


    /**
     * Rebuilds actionRuleMap as rule type → rule key → publish ids. Returns OK (1) both on success
     * and when the data source yields null, which keeps the previous map. Returns FAIL (-1) on an
     * exception.
     */
    public static int loadRulesData(){
        try{
        	// The data layer returns, for each requested type, rows that carry publish_id and
        	// rule_data.
        	Map<String, List<JSONObject>> returnRule=(Map<String, List<JSONObject>>) ReflectionUtils.invoke("DataManagement", "cn.com.xy.sms.sdk.datamanagement.DataManagement", "queryRulesByTypes", new Class[] {List.class }, 
        			new Object[] {ruleTypeList });
            // A null result keeps the current index and still reports OK.
            if(returnRule==null){
            	return OK;
            }
            
            Map<String, Map<String, List<String>>> actionRuleMapEmp = new HashMap<String, Map<String, List<String>>>();
            for (String ruleTypeS : ruleTypeList) {
                Map<String, List<String>> dataPublishId = new HashMap<String, List<String>>();
                List<JSONObject> list = returnRule.get(ruleTypeS);
                if (list == null) continue;

                for (JSONObject jsonObject : list) {
                    String publishId = jsonObject.optString("publish_id");
                    String ruleData = jsonObject.optString("rule_data");
                    // For these types, rule_data is a ";" list and each entry maps to the publish
                    // id. Example: row P1 with "a;b" gives a to [P1] and b to [P1]; a second row
                    // P2 with "a" makes a map to [P1, P2].
                    if (ruleTypeS.equals("1") || ruleTypeS.equals("7") || ruleTypeS.equals("8") || ruleTypeS.equals("11")) {
                        List<String> ruleList = Arrays.asList(ruleData.split(";"));
                        for (String rd : ruleList) {
                            List<String> pubList = dataPublishId.get(rd);
                            if (pubList == null) {
                                pubList = new ArrayList<String>();
                            }
                            pubList.add(publishId);
                            dataPublishId.put(rd, pubList);
                        }
                    } else {
                        // Types 9 and 10 keep rule_data whole as the key, because
                        // queryRulesByTypes parses it as JSON.
                        List<String> pubList = dataPublishId.get(ruleData);
                        if (pubList == null) {
                            pubList = new ArrayList<String>();
                        }
                        pubList.add(publishId);
                        dataPublishId.put(ruleData, pubList);
                    }
                }

                actionRuleMapEmp.put(ruleTypeS, dataPublishId);
            }

            // The finished map is published in one assignment, so readers see either the old index
            // or the complete new one.
            actionRuleMap=actionRuleMapEmp;
            return OK;
        } catch (Throwable e) {

        }
        return FAIL;
    }
 

    /**
     * A null answer or any failure yields false.
     */
    public static boolean isRuleDataReady(){
    	Boolean returnObj=false;
    	try{
    		returnObj=(Boolean) ReflectionUtils.invoke("DataManagement", "cn.com.xy.sms.sdk.datamanagement.DataManagement",  "isRuleDataReady", 
        			null, null);
    		if(returnObj!=null){
    			return returnObj;
    		}else{
    			return  false;
    		}
    	}catch(Throwable e){
    	}
    	return returnObj;
    }


    /**
     * Passes the call through to the data layer and returns null on any failure.
     */
    public static String getReplacedDynamicParamData(String num, Map<String, Object> msgbubblemap, String actionDataStr){
    	String returnObj=null;
    	try{
    		returnObj=(String) ReflectionUtils.invoke("DataManagement", "cn.com.xy.sms.sdk.datamanagement.DataManagement",  "getReplacedDynamicParamData", 
        			new Class[] {String.class, Map.class, String.class }, new Object[] { num, msgbubblemap, actionDataStr });
    		return returnObj;
    	}catch(Throwable e){
    	}
    	return returnObj;
    }


    /**
     * Joins the signs from getCorpArr with ";", for example ["A","B"] to "A;B". When the array is
     * null or empty it uses getCorp instead. A failure returns whatever was built so far, starting
     * from an empty string.
     */
    private static String getCorp(String sms) {
        String corp = "";

        try{
        	String[] sign = DexUtil.getCorpArr(sms);
        	if (sign != null && sign.length > 0) {
        		for (int i = 0; i < sign.length; i++) {
        			if (!corp.equals("")) {
        				corp += ";";
       				}
        			corp += sign[i];
        		}
        	} else {
        		corp = DexUtil.getCorp(sms);
        	}
        } catch (Throwable e) {
    
        }
        return corp;
    }

    /**
     * Exceptions raised by the reflective call are not caught here; filterActionByRules catches
     * them and returns null for the whole result.
     */
    public static Map<String, String> querySpecialKeys(String tradeCode) {
    	Map<String, String> specialKeys=(Map<String, String>) ReflectionUtils.invoke("DataManagement", "cn.com.xy.sms.sdk.datamanagement.DataManagement",  "querySpecialKey", 
    			new Class[] {String.class }, new Object[] { tradeCode });
        return specialKeys;
    }

}
