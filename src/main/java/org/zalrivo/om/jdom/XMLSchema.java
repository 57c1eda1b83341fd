package org.zalrivo.om.jdom;

/**
 * This class contains static members only to define JDOM specific XML
 * schema information.
 */
public class XMLSchema {

	public final static String DIMENSION = "dimension";

	public final static String DIMENSION_ELEMENT_WIDTH = "width";

	public final static String DIMENSION_ELEMENT_HEIGHT = "height";

	public final static String PARAMETER = "parameter";

	/**
	 * The parameter name is written under "key", while the stored attribute is
	 * Schema.PARAMETER_NAME ("name").
	 */
	public final static String PARAMETER_ELEMENT_KEY = "key";

	public final static String PARAMETER_ELEMENT_VALUE = "value";

	public final static String POINT = "point";

	public final static String POINT_ELEMENT_X = "x";

	public final static String POINT_ELEMENT_Y = "y";
}
