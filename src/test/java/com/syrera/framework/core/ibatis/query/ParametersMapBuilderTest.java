/*
 * Tests MySqlParametersMapBuilder: its paged overloads add offset, limit and orderBy to either an
 * object or key-value pairs, and its unpaged overloads add orderBy only when it is non-empty.
 */
package com.syrera.framework.core.ibatis.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.syrera.framework.core.entity.FileResourceInfo;
import com.syrera.framework.core.entity.KeyValueParameter;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * 
 * @classname ParametersMapBuilderTest
 */
public class ParametersMapBuilderTest {

	private final IParametersMapBuilder<Object> builder = new MySqlParametersMapBuilder();

	/**
	 * Two pairs shared by the tests; each becomes its own map key.
	 */
	@SuppressWarnings("unchecked")
	private final KeyValueParameter<Object>[] parameters = new KeyValueParameter[] {
			new KeyValueParameter<Object>("name", "a.png"),
			new KeyValueParameter<Object>("size", 3) };

	@Test
	public void pagedMapKeysObjectByLoweredClassName() {
		FileResourceInfo info = new FileResourceInfo();
		Map<String, Object> map = builder.build(info, 20, 30, "url");

		assertEquals(4, map.size());
		// The object is stored as-is, keyed by its uncapitalized class name.
		assertSame(info, map.get("fileResourceInfo"));
		assertEquals(20, map.get("offset"));
		// Limit is end minus offset: 30 - 20 = 10.
		assertEquals(10, map.get("limit"));
		assertEquals("url", map.get("orderBy"));
	}

	@Test
	public void pagedMapHoldsEachParameterBesidePaging() {
		Map<String, Object> expected = new HashMap<String, Object>();
		expected.put("name", "a.png");
		expected.put("size", 3);
		expected.put("offset", 0);
		expected.put("limit", 10);
		expected.put("orderBy", "name desc");
		assertEquals(expected, builder.build(parameters, 0, 10, "name desc"));

		KeyValueParameter<Object>[] none = null;
		// With null parameters, offset, limit and orderBy are still present, and orderBy is kept
		// even when null, giving 3 keys.
		assertEquals(3, builder.build(none, 0, 10, null).size());
	}

	@Test
	public void unpagedMapHasNoPagingAndOrderByOnlyWhenGiven() {
		Map<String, Object> expected = new HashMap<String, Object>();
		expected.put("name", "a.png");
		expected.put("size", 3);
		assertEquals(expected, builder.build(parameters));
		// An empty order string adds no orderBy key, the same result as the overload without one.
		assertEquals(expected, builder.build(parameters, ""));

		Map<String, Object> ordered = builder.build(parameters, "size");
		assertEquals("size", ordered.get("orderBy"));
		assertEquals(3, ordered.size());
		// Ordering alone adds no paging keys: the two pairs plus orderBy make 3.
		assertFalse(ordered.containsKey("offset"));
	}

}
