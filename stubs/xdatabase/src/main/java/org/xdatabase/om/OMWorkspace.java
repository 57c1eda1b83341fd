/*
 * Stand-in for the OMS object database: a small in-memory replacement, not the real product.
 */
package org.xdatabase.om;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * A workspace: the objects, types and collections of one database.
 */
public interface OMWorkspace {

	OMObject createObject(String name);

	OMInstance createInstance(String typeName, OMObject object);

	OMInstance getInstance(OMObject object, String typeName);

	OMInstance getInstance(OMObject object, OMType type);

	OMObject getObject(String oid);

	Object createBaseTypeInstance(String typeName, String text);

	Object createBaseTypeInstance(OMType type, String text);

	String getJavaClass(OMType type);

	OMCollection getCollection(String name);

	OMAssociation getAssociation(String oid);

	OMCollection getConstraints(OMAssociation association);

	void loadSchema(String file);

	void importData(String file);

	void exportData(String file);

	void saveWorkspace(ObjectOutputStream out) throws IOException;

	void loadWorkspace(ObjectInputStream in) throws IOException;

	void commit();

	void close();
}
