/*
 * Untyped option bag: as a HashMap<String, Object>, it lets Jackson read any JSON object into it
 * key by key.
 */
package org.branolia.airtable;

import java.util.HashMap;

public class FieldOptions extends HashMap<String, Object> {}
