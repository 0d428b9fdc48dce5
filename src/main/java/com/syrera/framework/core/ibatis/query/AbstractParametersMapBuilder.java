/*
 * Builds the parameter maps handed to query mappers from name-value pairs. The paged overloads all
 * end in the array form. That form first lets the subclass write its paging keys through
 * adaptPageEntity and then adds each pair, so a pair whose name matches a paging key replaces it.
 * The unpaged overloads never call adaptPageEntity, and the one with an ordering adds orderBy only
 * when it is non-null and non-empty.
 */
package com.syrera.framework.core.ibatis.query;

import com.syrera.common.util.StringTools;
import com.syrera.framework.core.entity.KeyValueParameter;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public abstract class AbstractParametersMapBuilder implements
		IParametersMapBuilder<Object> {

	@Override
	public Map<String, Object> build(KeyValueParameter<Object> parameter,
			int start, int end, String orderBy) {
		return this.build(new KeyValueParameter[] { parameter }, start,
				end, orderBy);
	}

	@Override
	public Map<String, Object> build(KeyValueParameter<Object>[] parameters,
			int start, int end, String orderBy) {
		Map<String, Object> parametersMap = new HashMap<String, Object>();

		// Adapted to paging
		adaptPageEntity(parametersMap, start, end, orderBy);

		// Other condition to parametersMap
		if (null != parameters) {
			// When two pairs share a name, the later one wins, because the map keeps one value per
			// key.
			for (KeyValueParameter<Object> parameter : parameters) {
				parametersMap.put(parameter.getParaName(),
						parameter.getParaValue());
			}
		}

		return parametersMap;
	}

	protected abstract void adaptPageEntity(Map<String, Object> parametersMap,
			int start, int end, String orderBy);

	@Override
	public Map<String, Object> build(Object obj, int start, int end,
			String orderBy) {
		// The whole object becomes one entry, keyed by a name that StringTools.firstLowerCaps
		// derives from its simple class name. A null obj fails here with NullPointerException.
		KeyValueParameter<Object> parameter = new KeyValueParameter<Object>(
				StringTools.firstLowerCaps(obj.getClass().getSimpleName()), obj);

		return this.build(parameter, start, end, orderBy);
	}

	@Override
	public Map<String, Object> build(KeyValueParameter<Object>[] parameters) {
		Map<String, Object> parametersMap = new HashMap<String, Object>();

		convertParametersToMap(parameters, parametersMap);

		return parametersMap;
	}

	@Override
	public Map<String, Object> build(KeyValueParameter<Object>[] parameters,
			String orderBy) {
		Map<String, Object> parametersMap = new HashMap<String, Object>();

		if (StringUtils.isNotEmpty(orderBy)) {
			parametersMap.put("orderBy", orderBy);
		}
		
		convertParametersToMap(parameters, parametersMap);

		return parametersMap;
	}

	private void convertParametersToMap(KeyValueParameter<Object>[] parameters,
			Map<String, Object> parametersMap) {

		if (null != parameters && parameters.length > 0) {
			for (KeyValueParameter<Object> parameter : parameters) {
				parametersMap.put(parameter.getParaName(),
						parameter.getParaValue());
			}
		}
	}

}
