/*
 * Null-safe check for and clearing of empty Map and List objects.
 */
package com.belnero.merchant.utils;

import java.util.List;
import java.util.Map;

public class ListUtil {

	private static final String TAG = "ListUtil";
	
	public static boolean isEmpty(Object object)
	{
		if (null == object) return true;
		int size = 0;
		if (object instanceof Map)
		{
			size = ((Map<?, ?>) object).size();
		}
		else if (object instanceof List)
		{
			size = ((List<?>) object).size();
		}
		// Any other type leaves size at 0, so a non-null String or Set also counts as empty.
		return (size == 0 ? true : false);
	}
	
	public static void setEmpty(Object object){

		if (null == object) return;
		// Objects of other types are left unchanged.
		if (object instanceof Map)
		{
			((Map<?, ?>) object).clear();
		}
		else if (object instanceof List)
		{
			((List<?>) object).clear();
		}
	}
	
}
