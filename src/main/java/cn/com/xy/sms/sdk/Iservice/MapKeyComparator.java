package cn.com.xy.sms.sdk.Iservice;

import java.util.Comparator;

/**
 * 按规则排序值升序排列: groups with a lower sort value come first.
 */
public class MapKeyComparator implements Comparator<Integer> {

	@Override
	public int compare(Integer o1, Integer o2) {
		return o1.compareTo(o2);
	}
}
