package org.zalrivo.om.jdom.util;

/**
 * This class contains static members only to define JDOM specific XML tags
 */
public class Tag {

	/*
	 * JDOM Attribute XML tag definitions
	 */
	public final static String ATTRIBUTE_OID = "oid";
}
