package com.syrera.framework.core.ibatis.query;

/**
 * 
 * @classname MySqlParametersMapBuilder
 */
public class MySqlParametersMapBuilder extends HSqlParametersMapBuilder {

}
