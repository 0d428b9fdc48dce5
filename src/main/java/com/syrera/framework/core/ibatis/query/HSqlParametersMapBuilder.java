/*
 * Writes the paging keys as a start offset and a row count, so start 20 and end 30 give offset 20
 * and limit 10. It stores orderBy even when that value is null.
 */
package com.syrera.framework.core.ibatis.query;

import java.util.Map;

/**
 * 
 * @classname HSqlParametersMapBuilder
 */
public class HSqlParametersMapBuilder extends AbstractParametersMapBuilder {

	@Override
	protected void adaptPageEntity(Map<String, Object> parametersMap,
			int start, int end, String orderBy) {
		parametersMap.put("offset", start);
		parametersMap.put("limit", end - start);
		parametersMap.put("orderBy", orderBy);
	}

}
