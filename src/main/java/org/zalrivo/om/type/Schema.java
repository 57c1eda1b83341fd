package org.zalrivo.om.type;

/**
 * This class contains only static fields to describe the basetype schema.
 */
public class Schema {

	/*
	 * Base type definitions
	 */
	public final static String TYPE_MIME = "mime";

	/**
	 * Must match the literal "parameter" used in Factory and JdomParameter; rename them together.
	 */
	public final static String TYPE_PARAMETER = "parameter";

	public final static String TYPE_TIME_PERIOD = "timePeriod";

	/*
	 * Attribute definitions
	 */
	public final static String PARAMETER_NAME = "name";

	public final static String PARAMETER_VALUE = "value";

	public final static String TIME_PERIOD_START_TIME = "startTime";

	public final static String TIME_PERIOD_END_TIME = "endTime";
}
