package org.zalrivo.om.jdom;

import org.jdom.Element;
import org.zalrivo.jdom.element.JdomStringElement;
import org.zalrivo.om.type.Factory;
import org.zalrivo.om.type.Parameter;
import org.zalrivo.om.util.Database;
import org.xdatabase.om.OMObject;
import org.xdatabase.om.OMWorkspace;

/**
 * This class implements a JDOM based <code>Parameter</code> marshaller.
 */
public class JdomParameter extends Element {

	/**
	 * Class <code>JdomParameter</code> constructor.
	 * 
	 * @param parameter
	 *            the parameter to marshal
	 */
	public JdomParameter(Parameter parameter) {

		// Defaults the element tag to "parameter".
		this(parameter, XMLSchema.PARAMETER);
	}

	/**
	 * Class <code>JdomParameter</code> constructor.
	 * 
	 * @param parameter
	 *            the parameter to marshal
	 */
	protected JdomParameter(Parameter parameter, String tag) {

		// Subclasses pass their own tag; the key and value children are written the same way.
		super(tag);

		// The name goes under the "key" element. Unlike points and dimensions, no oid attribute is
		// written.
		this.addContent(new JdomStringElement(XMLSchema.PARAMETER_ELEMENT_KEY, parameter.getName()));
		this.addContent(new JdomStringElement(XMLSchema.PARAMETER_ELEMENT_VALUE, parameter.getValue()));

	}

	/**
	 * Unmarshals a parameter XML element to a <code>Parameter</code>.
	 * 
	 * @param parameter
	 *            the XML parameter element to unmarshal
	 * 
	 * @return the parameter object
	 */
	public static Parameter unmarshal(OMWorkspace ws, Element parameter) {

		// Both children must be present, otherwise getChild returns null and getText throws a
		// NullPointerException.
		String name = parameter.getChild(XMLSchema.PARAMETER_ELEMENT_KEY).getText();
		String value = parameter.getChild(XMLSchema.PARAMETER_ELEMENT_VALUE).getText();

		// The new base object lives in the caller's workspace, not in the shared Database
		// workspace.
		OMObject object = ws.createObject(null);
		return Factory.createParameterInstance(object, name, value);
	}

	/**
	 * Unmarshals a parameter XML element to an <code>OMObject</code>.
	 * 
	 * @param parameter
	 *            the XML parameter element to unmarshal
	 * 
	 * @return the parameter base object
	 */
	public static OMObject unmarshal(Element parameter) {

		return unmarshal(parameter, false);
	}

	/**
	 * Unmarshals a parameter XML element to an <code>OMObject</code>.
	 * 
	 * @param parameter
	 *            the XML parameter element to unmarshal
	 * 
	 * @param checkForParameter
	 *            not supported, must be false
	 * @return the parameter base object
	 */
	public static OMObject unmarshal(Element parameter, boolean checkForParameter) {

		// Only false is accepted; true always throws.
		if (checkForParameter) {

			throw new UnsupportedOperationException();
		}

		// Uses the shared Database workspace, which runs the full database initialisation on first
		// use.
		OMWorkspace workspace = Database.getWorkspace();
		OMObject baseObject = workspace.createObject(null);

		// The instance is created by type name and then fetched back from the base object. Its
		// attributes are set through the schema names "name" and "value", not through setName and
		// setValue.
		baseObject.getWorkspace().createInstance("parameter", baseObject);
		Parameter sParameter = (Parameter) baseObject.getInstance("parameter");
		sParameter.setAttributeValue("name", parameter.getChild(XMLSchema.PARAMETER_ELEMENT_KEY).getText());
		sParameter.setAttributeValue("value", parameter.getChild(XMLSchema.PARAMETER_ELEMENT_VALUE).getText());

		return baseObject;
	}
}
