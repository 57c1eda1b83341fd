package org.zalrivo.util;

/**
 * Builds the text of an instance for toString: its class, then what is added, in brackets, for
 * example "Point[x = 3, y = 4]".
 */
public class InstanceInfo {

	private final StringBuilder text = new StringBuilder();

	private final String className;

	private boolean attributes = false;

	/**
	 * Class <code>InstanceInfo</code> constructor.
	 * 
	 * @param instance
	 *            the instance to describe
	 */
	public InstanceInfo(Object instance) {

		className = instance.getClass().getSimpleName();
	}

	/**
	 * Appends the text of a value as it is.
	 * 
	 * @param value
	 *            the value, null prints as null
	 */
	public void add(Object value) {

		text.append(value);
	}

	/**
	 * Appends "name = value", set apart from an attribute added before.
	 * 
	 * @param name
	 *            the attribute name
	 * 
	 * @param value
	 *            the value, null prints as null
	 */
	public void addAttribute(String name, Object value) {

		if (attributes) {

			text.append(", ");
		}

		text.append(name).append(" = ").append(value);
		attributes = true;
	}

	/**
	 * Returns the text.
	 * 
	 * @return the class name followed by the added text in brackets
	 */
	public String toString() {

		return className + "[" + text + "]";
	}
}
