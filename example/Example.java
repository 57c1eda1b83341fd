import java.util.Iterator;

import org.jdom.Element;
import org.jdom.output.XMLOutputter;
import org.xdatabase.om.OMCollection;
import org.xdatabase.om.OMInstance;
import org.xdatabase.om.OMWorkspace;
import org.zalrivo.om.graphics2D.Factory;
import org.zalrivo.om.graphics2D.Point;
import org.zalrivo.om.graphics2D.Shape;
import org.zalrivo.om.jdom.JdomPoint;
import org.zalrivo.om.util.Database;
import org.zalrivo.om.util.Polymorphism;
import org.zalrivo.om.util.WorkspaceTool;

/**
 * Shows the library at work on the sample database in conf/.
 */
public class Example {

	public static void main(String[] args) {

		// Start from conf/om.properties, which names the schema and data files.
		Database.setApplicationRoot("conf");
		Database.setApplicationName("om");
		OMWorkspace workspace = Database.getWorkspace();

		// A collection of shapes holds shape instances: print each through its leaf type.
		System.out.println("Objects of the schema:");
		for (OMInstance instance : WorkspaceTool.getObjects(workspace, null)) {
			System.out.println("  " + instance.getBaseObject().getOID() + ": " + Polymorphism.getLeafInstance(instance));
		}

		Point point = Factory.createPointInstance(workspace.createObject(null), 12, 12);
		System.out.println("Shapes that contain " + point.getLabelExtension() + ":");
		OMCollection shapes = workspace.getCollection("shapes");
		for (Iterator<?> it = shapes.instances(); it.hasNext();) {
			Shape shape = (Shape) Polymorphism.getLeafInstance((OMInstance) it.next());
			if (shape.contains(point)) {
				System.out.println("  " + shape.getBaseObject().getOID() + " (" + shape.getInstanceType().getObjectName() + ")");
			}
		}

		// Marshal the point to XML and read it back into a new object.
		Element element = new JdomPoint(point);
		System.out.println("As XML: " + new XMLOutputter().outputString(element));
		Point copy = JdomPoint.unmarshal(workspace, element);
		System.out.println("Read back: " + copy.getLabelExtension() + ", OID " + copy.getBaseObject().getOID());
	}
}
