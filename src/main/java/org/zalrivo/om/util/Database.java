package org.zalrivo.om.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.xdatabase.om.OMWorkspace;
import org.xdatabase.om.workspace.OMFactory;
import org.xdatabase.om.workspace.OMSFactory;
import org.xdatabase.om.workspace.OMSObjectManager;

/**
 * This class contains static methods only to handle and utilise an OMS based
 * database backend.
 */
public class Database {

	/*
	 * Database property definitions
	 */
	public final static String PROPERTY_CHECKPOINT_FREQUENCY = "auto.checkpoint.frequency";

	/**
	 * This path, like the schema file path, is resolved by getFullQualifiedPath, so a bare file
	 * name is taken relative to the application root.
	 */
	public final static String PROPERTY_DATA_FILE = "database.dataFile";

	public final static String PROPERTY_DEFAULT_MIME_PATH = "database.mimePath";

	public final static String PROPERTY_SCHEMA_FILE = "database.schemaFile";

	/*
	 * Message string definitions
	 */
	private final static String CHECKPOINT_REACHED = "Automatic checkpoint reached";

	private final static String DB_INIT = "Database initialised";

	private final static String DML_LOADED = "DML file loaded";

	private final static String DUMP_LOADED = "Dump file loaded";

	private final static String DUMP_SAVED = "Dump file saved";

	private final static String INIT_DB = "Initialising Database";

	private final static String LOAD_DDL = "Loading DDL file";

	private final static String LOAD_DML = "Loading DML file";

	private final static String LOAD_DUMP = "Loading dump file";

	private final static String SAVE_DUMP = "Saving dump file";

	private final static String SET_CHECKPOINT_FREQUENCY = "Auto checkpoint frequency set to";

	private final static String PROPERTY_NOT_FOUND = "The properties could not be loaded from: '";

	/**
	 * The logger.
	 */
	private final static Logger LOGGER = Logger.getLogger(Database.class.getName());

	private final static String PROPERTY_EXTENSION = ".properties";

	private final static String ACCESS = "Access #";

	/**
	 * The actual database workspace.
	 */
	private static OMWorkspace workspace = null;

	/**
	 * The database properties instance.
	 */
	private static Configuration properties = null;

	/**
	 * The application name, used for properties.
	 */
	private static String applicationName = "";

	/**
	 * Application root.
	 */
	private static String applicationRoot = "";

	/**
	 * Define the access counter.
	 */
	private static int accessCount = 0;

	/**
	 * Define the maximum of accesses.
	 */
	private static int maxAccess = 75;

	/**
	 * The tilde.
	 */
	public final static String RELATIVE_URL_DELIMITER = "~";

	/**
	 * Set application name.
	 * 
	 * @param name
	 *            the application name.
	 */
	public static void setApplicationName(String name) {

		// Properties are cached once loaded, so changing the name afterwards does not reload them.
		applicationName = name;
	}

	/**
	 * Get application name.
	 * 
	 * @return name
	 *            the application name.
	 */
	public static String getApplicationName() {

		return applicationName;
	}

	/**
	 * Set application root.
	 * 
	 * @param root
	 *            the application root.
	 */
	public static void setApplicationRoot(String root) {

		applicationRoot = root;
	}

	/**
	 * Returns the application root.
	 * 
	 * @return the application root
	 */
	public static String getApplicationRoot() {

		return applicationRoot + File.separator;
	}

	/**
	 * Returns the database properties.
	 * 
	 * @return the database properties
	 */
	public static Configuration getProperties() {

		// If loading fails, properties stays null and every later call tries again.
		if (properties == null) {

			loadProperties();
		}

		return properties;
	}

	/**
	 * Load database properties.
	 */
	private static void loadProperties() {

		// Example: root "/opt/app" and name "demo" give "/opt/app/demo.properties". The file must
		// define auto.checkpoint.frequency as an integer, because it is parsed below.
		String filename = applicationRoot + "/" + applicationName + PROPERTY_EXTENSION;

		// Load the properties
		try {

			// On failure properties stays null, and getProperty then returns null for every key.
			properties = new PropertiesConfiguration(filename);

		} catch (ConfigurationException e) {

			e.printStackTrace();
			LOGGER.log(Level.WARNING, e.getLocalizedMessage());
		}

		if (properties == null) {

			LOGGER.log(Level.SEVERE, PROPERTY_NOT_FOUND + filename + "'");
			return;
		}

		// Set the automatic checkpoint frequency
		maxAccess = Integer.parseInt(getProperty(Database.PROPERTY_CHECKPOINT_FREQUENCY));
		LOGGER.log(Level.INFO, SET_CHECKPOINT_FREQUENCY + " " + maxAccess + ".");
	}

	/**
	 * Returns a property entry of the database properties file.
	 * 
	 * @param key
	 *            the key value
	 * 
	 * @return the value
	 */
	public static String getProperty(String key) {

		// Returns null while nothing is loaded; unlike getProperties, this never triggers loading.
		return properties != null ? properties.getString(key) : null;
	}

	/**
	 * Creates the workspace and initalizes the database.
	 */
	private synchronized static void initDatabase() {

		// Load database properties
		LOGGER.info(INIT_DB);

		// Load the properties
		if (properties == null) {

			// Properties must be loaded before the schema and data paths are read below.
			loadProperties();
		}

		// Close the workspace
		closeWorkspace();

		// Load the database schema and data
		OMFactory factory = new OMSFactory(new OMSObjectManager());
		// The old workspace is closed first, so only one workspace exists at a time.
		workspace = factory.createWorkspace(true);

		LOGGER.info(LOAD_DDL + " '" + getProperty(Database.PROPERTY_SCHEMA_FILE) + "'");
		// The schema must be loaded before the data import that depends on it.
		workspace.loadSchema(getFullQualifiedPath(getProperty(Database.PROPERTY_SCHEMA_FILE)));

		LOGGER.info(LOAD_DML + " '" + getProperty(Database.PROPERTY_DATA_FILE) + "'");
		workspace.importData(getFullQualifiedPath(getProperty(Database.PROPERTY_DATA_FILE)));
		LOGGER.info(DB_INIT);
	}

	/**
	 * Create a workspace from the given schema and data file.
	 * 
	 * @param ddlFile
	 *            the schema file
	 * 
	 * @param dmlFile
	 *            the data file
	 */
	public static final void createWorkspace(String ddlFile, String dmlFile) {

		// Both file paths are used as given and are not resolved against the application root.
		closeWorkspace();

		OMFactory factory = new OMSFactory(new OMSObjectManager());
		workspace = factory.createWorkspace(true);
		workspace.loadSchema(ddlFile);
		workspace.importData(dmlFile);
	}

	/**
	 * Get or initialise the workspace instance.
	 * 
	 * @return the workspace instance
	 */
	public synchronized static OMWorkspace getWorkspace() {

		// The first call runs the full initialisation from the properties file.
		if (workspace == null) {

			initDatabase();
		}

		return workspace;
	}

	/**
	 * Saves a dump of this instance.
	 * 
	 * @param filename
	 *            the name of the dump file.
	 */
	public synchronized static void saveDump(String filename) {

		try {

			// Without a workspace nothing is written.
			if (workspace != null) {

				File file = new File(filename);

				if (file.exists()) {

					// An existing regular file is replaced. If the path names a directory, the
					// method returns without writing.
					if (file.isFile()) {

						file.delete();

					} else {

						return;
					}
				}

				LOGGER.info(SAVE_DUMP + " '" + filename + "'");
				// Writes a gzip-compressed Java object stream, the format loadDump expects.
				try (ObjectOutputStream oos = new ObjectOutputStream(new GZIPOutputStream(new FileOutputStream(filename)))) {

					workspace.saveWorkspace(oos);
				}

				LOGGER.info(DUMP_SAVED);
			}

		} catch (IOException e) {

			LOGGER.log(Level.SEVERE, "", e);
		}
	}

	/**
	 * Loads a dump of this instance.
	 * 
	 * @param filename
	 *            the name of the dump file.
	 */
	public synchronized static void loadDump(String filename) {

		// The file is opened before the current workspace is closed, so a missing file leaves
		// the current workspace in place.
		try (GZIPInputStream gzis = new GZIPInputStream(new FileInputStream(filename))) {

			closeWorkspace();

			OMFactory factory = new OMSFactory(new OMSObjectManager());
			workspace = factory.createWorkspace(true);

			LOGGER.info(LOAD_DUMP + " '" + filename + "'");
			workspace.loadWorkspace(new ObjectInputStream(gzis));
			LOGGER.info(DUMP_LOADED);

		} catch (IOException e) {

			LOGGER.log(Level.SEVERE, "", e);
		}
	}

	/**
	 * Commits the workspace and saves its data to a DML file.
	 */
	public synchronized static void saveDML(String filename) {

		// Requires an existing workspace, since getWorkspace is not called here. The commit runs
		// before the export.
		workspace.commit();
		workspace.exportData(filename);
	}

	/**
	 * Loads a DML file into a new workspace.
	 */
	public synchronized static void loadDML(String filename) {

		// Unlike initDatabase, no schema is loaded; the DML file is imported into an empty
		// workspace.
		closeWorkspace();

		OMFactory factory = new OMSFactory(new OMSObjectManager());
		workspace = factory.createWorkspace(true);

		LOGGER.info(LOAD_DML + " '" + filename + "'");
		workspace.importData(filename);
		LOGGER.info(DML_LOADED);
	}

	/**
	 * Creates a checkpoint.
	 */
	public synchronized static void createCheckpoint() {

		// Requires an existing workspace.
		workspace.commit();
	}

	/**
	 * Counts database accesses and automatically creates a checkpoint.
	 */
	public synchronized static void updateAccessCounter() {

		LOGGER.info(ACCESS + accessCount);

		// The comparison uses the value before the increment. With maxAccess 75, calls see 0
		// through 75, so every 76th call commits.
		if (accessCount++ >= maxAccess) {

			accessCount = 0;

			LOGGER.info(CHECKPOINT_REACHED);
			workspace.commit();
		}
	}

	/**
	 * Replace the tilde with the current work path.
	 * 
	 * @param url
	 *            the url
	 * 
	 * @return the resolved url
	 */
	public static String resolveUrl(String url) {

		String replacement = null;

		// Example: with mime path "/data/mime", "~/img/a.png" becomes "/data/mime/img/a.png".
		if (url.startsWith(RELATIVE_URL_DELIMITER)) {

			replacement = url.replaceFirst(RELATIVE_URL_DELIMITER, Matcher.quoteReplacement(getProperty(Database.PROPERTY_DEFAULT_MIME_PATH)));

		} else {

			// Without a scheme the mime path is prefixed with no separator inserted, so the
			// property must end with one.
			if (url.indexOf("://") == -1) {

				replacement = getProperty(Database.PROPERTY_DEFAULT_MIME_PATH) + url;

			} else {

				// URLs with a scheme are returned unchanged.
				replacement = url;
			}
		}

		return replacement;
	}

	/**
	 * Close the workspace.
	 * 
	 */
	private static void closeWorkspace() {

		if (workspace != null) {

			workspace.close();
		}

		// workspace is always null afterwards, and callers must assign a new one.
		workspace = null;
	}

	/**
	 * Return the full qualified path based on the given path.
	 * 
	 * @param path
	 *            the given path
	 * 
	 * @return the full qualified path
	 */
	private static String getFullQualifiedPath(String path) {

		// Replace backslashes with slashes
		path = path.replace("\\", "/");

		String file = "";

		// Any slash means the path is used as given, relative or absolute. A bare name such as
		// "schema.ddl" becomes the application root, a separator, then "schema.ddl". A null path
		// throws, so the schema and data properties must be set.
		if (path.contains("/")) {

			file = path;

		} else {

			file = getApplicationRoot() + path;
		}

		return file;
	}
}
