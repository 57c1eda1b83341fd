/*
 * Stand-in for the OMS object database: a small in-memory replacement, not the real product.
 */
package org.xdatabase.om.workspace;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.logging.Logger;

import org.xdatabase.om.OMAssociation;
import org.xdatabase.om.OMAttribute;
import org.xdatabase.om.OMBinObject;
import org.xdatabase.om.OMBinType;
import org.xdatabase.om.OMCollection;
import org.xdatabase.om.OMConstraint;
import org.xdatabase.om.OMInstance;
import org.xdatabase.om.OMIterator;
import org.xdatabase.om.OMObject;
import org.xdatabase.om.OMType;
import org.xdatabase.om.OMWorkspace;
import org.xdatabase.om.basetype.OMDate;
import org.xdatabase.om.basetype.OMMime;

/**
 * A workspace kept in memory. Schema and data files hold one statement a line (see README.md);
 * exportData writes the whole workspace in the same statements.
 */
public class OMSWorkspace implements OMWorkspace {

	private final static Logger LOGGER = Logger.getLogger(OMSWorkspace.class.getName());

	private final static String COLLECTION = "OMCollection";

	private final static String ASSOCIATION = "OMAssociation";

	private final static String SCHEMAS = "OMSchemas";

	private final static String SYSTEM = "OMSystem";

	private final OMFactory factory;

	private final OMSObjectManager manager;

	/** Objects by OID, types and named collections by name. */
	private LinkedHashMap<String, OMObject> objects = new LinkedHashMap<String, OMObject>();

	private LinkedHashMap<String, OMType> types = new LinkedHashMap<String, OMType>();

	private LinkedHashMap<String, OMCollection> collections = new LinkedHashMap<String, OMCollection>();

	/** The schema of the last schema statement read; collection and association statements join it. */
	private OMCollection schema;

	OMSWorkspace(OMFactory factory, OMSObjectManager manager) {

		this.factory = factory;
		this.manager = manager;

		// The base types: integer, string, date and mime.
		for (Class<?> base : new Class<?>[] { Integer.class, String.class, OMDate.class, OMMime.class }) {

			String name = base.getSimpleName().replace("OM", "").toLowerCase();
			types.put(name, new OMType(name, base.getName(), null, true, this));
		}

		OMType collection = new OMType(COLLECTION, OMCollection.class.getName(), null, false, this);
		types.put(COLLECTION, collection);
		types.put(ASSOCIATION, new OMType(ASSOCIATION, OMAssociation.class.getName(), collection, false, this));

		OMCollection schemas = newCollection(SCHEMAS, new OMCollection(collection));
		schemas.add(newCollection(SYSTEM, new OMCollection(collection)));
		collections.get(SYSTEM).add(schemas);
	}

	public OMFactory getFactory() {

		return factory;
	}

	public OMObject createObject(String name) {

		OMObject object = new OMObject(manager.newOID(objects), name, this);
		objects.put(object.getOID(), object);

		return object;
	}

	/**
	 * Dresses the object with the type and its supertypes, and returns the type's instance.
	 */
	public OMInstance createInstance(String typeName, OMObject object) {

		OMType type = type(typeName);

		for (OMType dress = type; dress != null; dress = dress.getSuperType()) {

			if (object.getInstance(dress) == null) {

				try {

					dress(object, dress, (OMSInstance) Class.forName(dress.getJavaClass()).getDeclaredConstructor().newInstance());

				} catch (ReflectiveOperationException e) {

					throw new IllegalStateException(dress.getJavaClass(), e);
				}
			}
		}

		return object.getInstance(type);
	}

	public OMInstance getInstance(OMObject object, String typeName) {

		return object.getInstance(typeName);
	}

	public OMInstance getInstance(OMObject object, OMType type) {

		return object.getInstance(type);
	}

	public OMObject getObject(String oid) {

		return objects.get(oid);
	}

	public Object createBaseTypeInstance(String typeName, String text) {

		return createBaseTypeInstance(type(typeName), text);
	}

	/**
	 * Reads a base type's value from its text, through the value class's String constructor.
	 */
	public Object createBaseTypeInstance(OMType type, String text) {

		try {

			return Class.forName(type.getJavaClass()).getConstructor(String.class).newInstance(text);

		} catch (ReflectiveOperationException e) {

			throw new IllegalArgumentException(text + " is not a " + type.getObjectName(), e);
		}
	}

	public String getJavaClass(OMType type) {

		return type.getJavaClass();
	}

	public OMCollection getCollection(String name) {

		return collections.get(name);
	}

	public OMAssociation getAssociation(String oid) {

		return (OMAssociation) objects.get(oid).getInstance(ASSOCIATION);
	}

	public OMCollection getConstraints(OMAssociation association) {

		OMCollection constraints = new OMCollection(null);
		constraints.add(association.getConstraint());

		return constraints;
	}

	public void loadSchema(String file) {

		load(file);
	}

	public void importData(String file) {

		load(file);
	}

	/**
	 * Writes the schema, then the data: all objects first, so that reading the file back gives
	 * the new set collections OIDs that none of its objects uses.
	 */
	public void exportData(String file) {

		try (PrintWriter out = new PrintWriter(file, "UTF-8")) {

			List<OMCollection> data = new ArrayList<OMCollection>();

			for (OMType type : types.values()) {

				if (!type.isBaseType() && !type.getJavaClass().startsWith("org.xdatabase.")) {

					out.println("type " + type.getObjectName() + " " + type.getJavaClass() + (type.getSuperType() != null ? " " + type.getSuperType().getObjectName() : ""));
				}
			}

			for (OMType type : types.values()) {

				for (OMAttribute attribute : type.getAttributes().values()) {

					out.println("attribute " + type.getObjectName() + " " + attribute.getName() + " " + (attribute.getMemberType() != null ? "set " + attribute.getMemberType().getObjectName() : attribute.getType().getObjectName()));
				}
			}

			for (OMIterator schemas = collections.get(SCHEMAS).instances(); schemas.hasNext();) {

				OMCollection schema = (OMCollection) schemas.nextInstance();

				if (!schema.getInstanceName().equals(SYSTEM)) {

					out.println("schema " + schema.getInstanceName());

					for (OMIterator members = schema.instances(); members.hasNext();) {

						OMCollection collection = (OMCollection) members.nextInstance();

						if (collection instanceof OMAssociation) {

							OMBinType type = (OMBinType) collection.getMemberType();
							OMConstraint constraint = ((OMAssociation) collection).getConstraint();
							out.println("association " + collection.getInstanceName() + " " + type.getSource().getObjectName() + " " + type.getTarget().getObjectName() + " "
									+ objects.get(constraint.sources().next()).getObjectName() + " " + objects.get(constraint.targets().next()).getObjectName());

						} else {

							out.println("collection " + collection.getInstanceName() + " " + collection.getMemberType().getObjectName());
						}

						data.add(collection);
					}
				}
			}

			List<OMSInstance> instances = new ArrayList<OMSInstance>();

			for (OMObject object : objects.values()) {

				if (!object.isDressedWith(COLLECTION)) {

					for (Iterator<Object> dressed = object.getTypes(); dressed.hasNext();) {

						OMType type = (OMType) dressed.next();
						instances.add((OMSInstance) object.getInstance(type));
						out.println("instance " + object.getOID() + " " + type.getObjectName());
					}
				}
			}

			for (OMSInstance instance : instances) {

				for (OMAttribute attribute : instance.getInstanceType().getAttributes().values()) {

					Object value = instance.getAttributeValue(attribute.getName(), false);

					if (value != null) {

						out.println("value " + text(instance) + " " + instance.getInstanceType().getObjectName() + " " + attribute.getName() + " " + text(value));
					}
				}
			}

			for (OMCollection collection : data) {

				for (Object member : collection) {

					out.println(collection instanceof OMAssociation
							? "link " + collection.getInstanceName() + " " + text(((OMBinObject) member).getSource()) + " " + text(((OMBinObject) member).getTarget())
							: "member " + collection.getInstanceName() + " " + text(member));
				}
			}

		} catch (IOException e) {

			throw new IllegalArgumentException(file, e);
		}
	}

	/**
	 * Writes the objects, types and collections to the stream; the caller closes it.
	 */
	public void saveWorkspace(ObjectOutputStream out) throws IOException {

		out.writeObject(objects);
		out.writeObject(types);
		out.writeObject(collections);
	}

	/**
	 * Reads what saveWorkspace wrote in place of all that the workspace holds; the caller
	 * closes the stream.
	 */
	@SuppressWarnings("unchecked")
	public void loadWorkspace(ObjectInputStream in) throws IOException {

		try {

			objects = (LinkedHashMap<String, OMObject>) in.readObject();
			types = (LinkedHashMap<String, OMType>) in.readObject();
			collections = (LinkedHashMap<String, OMCollection>) in.readObject();

		} catch (ClassNotFoundException e) {

			throw new IOException(e);
		}

		for (OMObject object : objects.values()) {

			object.setWorkspace(this);
		}

		for (OMType type : types.values()) {

			type.setWorkspace(this);
		}
	}

	/**
	 * The workspace lives in memory only, so a commit has nothing to write.
	 */
	public void commit() {

		LOGGER.info("Commit: " + objects.size() + " objects kept in memory");
	}

	public void close() {

		objects.clear();
		types.clear();
		collections.clear();
	}

	private void dress(OMObject object, OMType type, OMSInstance instance) {

		instance.baseObject = object;
		instance.type = type;
		object.dress(type, instance);
	}

	/**
	 * Makes the collection's object: a named collection takes its name as OID, a set the next
	 * free OID.
	 */
	private OMCollection newCollection(String name, OMCollection collection) {

		OMObject object = new OMObject(name != null ? name : manager.newOID(objects), name, this);
		objects.put(object.getOID(), object);

		if (collection instanceof OMAssociation) {

			dress(object, types.get(ASSOCIATION), collection);
		}

		dress(object, types.get(COLLECTION), collection);

		if (name != null) {

			collections.put(name, collection);
		}

		return collection;
	}

	private void load(String file) {

		int number = 0;
		String line = null;

		try (BufferedReader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {

			while ((line = reader.readLine()) != null) {

				number++;
				line = line.trim();

				if (!line.isEmpty() && !line.startsWith("#")) {

					statement(line);
				}
			}

		} catch (Exception e) {

			throw new IllegalArgumentException(file + ", line " + number + ": " + line, e);
		}
	}

	private void statement(String line) {

		String[] words = line.split("\\s+");

		switch (words[0]) {

		case "schema":

			if (!collections.containsKey(words[1])) {

				collections.get(SCHEMAS).add(newCollection(words[1], new OMCollection(types.get(COLLECTION))));
			}

			schema = collections.get(words[1]);
			break;

		case "type":

			if (!types.containsKey(words[1])) {

				types.put(words[1], new OMType(words[1], words[2], words.length > 3 ? type(words[3]) : null, false, this));
			}

			break;

		case "attribute":

			if (type(words[1]).getAttribute(words[2]) == null) {

				type(words[1]).getAttributes().put(words[2], words[3].equals("set") ? new OMAttribute(words[2], type(COLLECTION), type(words[4])) : new OMAttribute(words[2], type(words[3]), null));
			}

			break;

		case "collection":

			if (!collections.containsKey(words[1])) {

				schema.add(newCollection(words[1], new OMCollection(type(words[2]))));
			}

			break;

		case "association":

			if (!collections.containsKey(words[1])) {

				OMBinType type = new OMBinType(words[1], type(words[2]), type(words[3]), this);
				types.put(words[1], type);
				schema.add(newCollection(words[1], new OMAssociation(type, new OMConstraint(collection(words[4]).getBaseObject().getOID(), collection(words[5]).getBaseObject().getOID()))));
			}

			break;

		case "instance":

			if (!objects.containsKey(words[1])) {

				objects.put(words[1], new OMObject(words[1], null, this));
			}

			createInstance(words[2], objects.get(words[1]));
			break;

		case "value":

			String[] parts = line.split("\\s+", 5);
			OMAttribute attribute = type(words[2]).getAttribute(words[3]);

			if (attribute == null) {

				throw new IllegalArgumentException("unknown attribute " + words[3]);
			}

			instance(words[1], type(words[2])).setAttributeValue(attribute.getName(), value(attribute, parts.length > 4 ? parts[4] : ""));
			break;

		case "member":

			collection(words[1]).add(instance(words[2], collection(words[1]).getMemberType()));
			break;

		case "link":

			OMBinType type = (OMBinType) collection(words[1]).getMemberType();
			collection(words[1]).add(new OMBinObject(instance(words[2], type.getSource()), instance(words[3], type.getTarget())));
			break;

		default:

			throw new IllegalArgumentException("unknown statement " + words[0]);
		}
	}

	/**
	 * Reads an attribute's value: a base type from the text, a set from its members' OIDs, any
	 * other type from the OID of the object whose instance it is.
	 */
	private Object value(OMAttribute attribute, String text) {

		if (attribute.getMemberType() != null) {

			OMCollection set = newCollection(null, new OMCollection(attribute.getMemberType()));

			for (String oid : text.split("\\s+")) {

				if (!oid.isEmpty()) {

					set.add(instance(oid, attribute.getMemberType()));
				}
			}

			return set;
		}

		return attribute.getType().isBaseType() ? createBaseTypeInstance(attribute.getType(), text) : instance(text, attribute.getType());
	}

	/**
	 * Writes a value as value statements read it.
	 */
	private String text(Object value) {

		if (value instanceof OMCollection) {

			StringBuilder oids = new StringBuilder();

			for (Object member : (OMCollection) value) {

				oids.append(oids.length() > 0 ? " " : "").append(text(member));
			}

			return oids.toString();
		}

		return value instanceof OMInstance ? ((OMInstance) value).getBaseObject().getOID() : value.toString();
	}

	private OMType type(String name) {

		if (!types.containsKey(name)) {

			throw new IllegalArgumentException("unknown type " + name);
		}

		return types.get(name);
	}

	private OMCollection collection(String name) {

		if (!collections.containsKey(name)) {

			throw new IllegalArgumentException("unknown collection " + name);
		}

		return collections.get(name);
	}

	private OMInstance instance(String oid, OMType type) {

		OMInstance instance = objects.containsKey(oid) ? objects.get(oid).getInstance(type) : null;

		if (instance == null) {

			throw new IllegalArgumentException("no " + type.getObjectName() + " with OID " + oid);
		}

		return instance;
	}
}
