/*
 * Contract for types that produce a parsed JsonParseable from a JSON string.
 */
package com.velsatro.rh.bean;

public interface JsonParseable {

	JsonParseable parseJson(String json);
}
