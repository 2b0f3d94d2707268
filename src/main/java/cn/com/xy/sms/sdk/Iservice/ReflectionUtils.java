/*
 * Calls a method on a class that is loaded at run time through a DexUtil class, which is itself
 * located by name through reflection. Each overload first asks DexUtil to load the class from one
 * or several dex file names. If a needed method is missing, it falls back to DexUtil's class map.
 * Any failure yields null.
 */
package cn.com.xy.sms.sdk.Iservice;

import java.lang.reflect.Method;
import java.util.Map;

public class ReflectionUtils {
	
	private final static String TAG = ReflectionUtils.class.getSimpleName();
	
	/**
	 * Cached on first use. Both invoke methods are static synchronized on this class, so the lazy
	 * lookup cannot be raced.
	 */
	private static Class dexUtilClass = null;

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static synchronized <T> T  invoke( String optDexFileName , String className ,String methodName,Class parameter[],Object parameters[]) {

		try {
			if(null == dexUtilClass) {
				dexUtilClass = Class.forName("cn.com.xy.sms.sdk.dex.DexUtil");
			}
			Class targetClass = null;
			Method method = null;
			
			try {
				// A NoSuchMethodException from this lookup, or from the target lookup below,
				// switches to the map-based path.
				method = dexUtilClass.getDeclaredMethod("loadClassWithName", String.class,String.class);
				targetClass = (Class) method.invoke(dexUtilClass,optDexFileName,className);
				method = targetClass.getDeclaredMethod(methodName, parameter);
				if(method!=null){
					// The class object is passed as the receiver, which reflection ignores for
					// static methods. For an instance method the call throws, and null is
					// returned.
					return (T) method.invoke(targetClass, parameters);
				}
			} catch (NoSuchMethodException e) { // 回退：从类缓存映射中获取目标类
				// Exceptions in this fallback are not caught by the inner handler. They reach the
				// outer catch, which makes the method return null.
				method = dexUtilClass.getDeclaredMethod("getClassBymap", Map.class,String.class);
				targetClass = (Class) method.invoke(dexUtilClass,null,className);
				method = targetClass.getDeclaredMethod(methodName, parameter);
				if(method!=null){
					return (T) method.invoke(targetClass, parameters);
				}
			}
				
		} catch (Exception e) {
		}

		// Reached when any step throws, including an exception thrown by the target method itself.
		// Callers cannot tell these cases apart from a method that legitimately returned null.
		return null;
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static synchronized <T> T invoke( String optDexFileName[] , String className ,String methodName,Class parameter[],Object parameters[]) {

		try {
			if(null == dexUtilClass) {
				dexUtilClass = Class.forName("cn.com.xy.sms.sdk.dex.DexUtil");
			}
			Class targetClass = null;
			Method method = null;
			
			try {
				// Unlike the single-file overload, this call passes the class name before the
				// file-name array.
				method = dexUtilClass.getDeclaredMethod("loadClassWithMultiDex", String.class,String[].class);
				targetClass = (Class) method.invoke(dexUtilClass,className,optDexFileName);
				method = targetClass.getDeclaredMethod(methodName, parameter);
				if(method!=null){
					return (T) method.invoke(targetClass, parameters);
				}
			} catch (NoSuchMethodException e) { // 回退：从类缓存映射中获取目标类
				method = dexUtilClass.getDeclaredMethod("getClassBymap", Map.class,String.class);
				targetClass = (Class) method.invoke(dexUtilClass,null,className);
				method = targetClass.getDeclaredMethod(methodName, parameter);
				if(method!=null){
					return (T) method.invoke(targetClass, parameters);
				}
			}
				
		} catch (Exception e) {
		}

		return null;
	}

}
