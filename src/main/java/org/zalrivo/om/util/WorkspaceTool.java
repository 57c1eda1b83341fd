package org.zalrivo.om.util;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import org.zalrivo.exception.GeneralException;
import org.zalrivo.om.exception.InstanceNotFoundException;
import org.zalrivo.om.exception.NoSuchAttributeException;
import org.xdatabase.om.OMAssociation;
import org.xdatabase.om.OMAttribute;
import org.xdatabase.om.OMBinType;
import org.xdatabase.om.OMCollection;
import org.xdatabase.om.OMConstraint;
import org.xdatabase.om.OMInstance;
import org.xdatabase.om.OMIterator;
import org.xdatabase.om.OMObject;
import org.xdatabase.om.OMType;
import org.xdatabase.om.OMWorkspace;
import org.xdatabase.om.workspace.OMSWorkspace;

/**
 * Static helpers for reading and editing objects, collections and associations of a workspace.
 */
public class WorkspaceTool {

	private static final String CLASSNAME="WorkspaceTool";
	
	private static final String METHOD_GET_BASE_ATTRIBUTE_VALUE="getBaseAttributeValue";
	private static final String METHOD_GET_OBJECT_ATTRIBUTE_VALUE="getObjectAttributeValue";
	
	private static final String OBJECT_MISMATCH=": object mismatch";
	private static final String NOT_VALID= " is not a valid ";

	/**
	 * Get workspace links.
	 * 
	 * @param ws, {@link OMWorkspace}
	 * @param object, {@link OMObject}
	 * @param type, {@link OMType}
	 * @return {@link Iterator}, 
	 * {@link Link}.
	 */
	public synchronized static Iterator<Link> getLinks(OMWorkspace ws,String schema,OMObject object,OMType type){
		// An association whose domain and range both hold the object adds two links, one for each
		// side.
		Vector<Link> result=new Vector<Link>();
		for (OMIterator it = getCollections(ws,schema); it!=null && it.hasNext();) {
			OMCollection coll=(OMCollection) it.nextInstance();
			if(coll.getBaseObject().isDressedWith("OMAssociation")){
				OMAssociation assoc=ws.getAssociation(coll.getBaseObject().getOID());
				// The flag false marks the object as the source side, so the link names the target
				// collection, and true the reverse.
				if(assoc.domain().contains(object)){
					OMType domaintype=((OMBinType)assoc.getMemberType()).getSource();
					// The domain side matches on instance names, the range side below on object
					// names.
					if(type.getInstanceName().equals(domaintype.getInstanceName()) || domaintype.isSuperType(type)){
						result.add(new Link(assoc.getBaseObject().getOID(),assoc.getBaseObject().getObjectName(),false,WorkspaceTool.getRangeCollection(ws,assoc)));
					}
				}
				if(assoc.range().contains(object)){
					OMType rangetype=((OMBinType)assoc.getMemberType()).getTarget();
					if(type.getObjectName().equals(rangetype.getObjectName()) || rangetype.isSuperType(type)){
						result.add(new Link(assoc.getBaseObject().getOID(),assoc.getBaseObject().getObjectName(),true,WorkspaceTool.getDomainCollection(ws,assoc)));					
					}
				}

			}
		}
		return result.iterator();
	}
	
	/**
	 * Obtiene los objetos de un espacio de trabajo
	 * 
	 * @param ws {@link OMWorkspace} espacio de trabajo
	 * @param schema {@link String} esquema
	 * 
	 * @return {@link Collection}, 
	 */
	public static Collection<? extends OMInstance> getObjects(OMWorkspace ws,String schema){
		// Objects that sit in several collections under the same type are returned once, in
		// first-seen order.
		Vector<OMInstance> result=new Vector<OMInstance>();
		HashSet<String> keys=new HashSet<String>();
		for (Iterator it= getCollections(ws,schema); it.hasNext();) {
			OMCollection collection = (OMCollection) it.next();
			// Associations are skipped, so links never appear as objects.
			if(!(collection instanceof OMAssociation)){
				for (Iterator it2 = collection.instances(); it2.hasNext();) {
					OMInstance instance = (OMInstance) it2.next();
					if(instance!= null) {
						// The key joins the OID and the type name, so one object seen under two
						// different types is kept twice.
						String key=instance.getBaseObject().getOID() + instance.getInstanceType().getInstanceName();
						if(!keys.contains(key)){
							result.add(instance);
							keys.add(key);
						}
					}
				}
			}
	    }	
		return result;
	}
	
	/**
	 * Obtiene una instancia del objecto.
	 * 
	 * @param oid {@link String}
	 * @param type {@link String}
	 * @return {@link OMInstance}
	 * @throws InstanceNotFoundException 
	 */
	public static OMInstance getInstance(OMWorkspace ws,String oid,String type) throws InstanceNotFoundException{
		OMObject object=ws.getObject(oid);
		if(object==null) throw new InstanceNotFoundException();
		return getInstance(object,type);
	}
	
	/**
	 * Obtiene una instancia del objecto.
	 * 
	 * @param object {@link OMObject}
	 * @param type {@link String}
	 * @return {@link OMInstance}
	 * @throws InstanceNotFoundException 
	 */
	public static OMInstance getInstance(OMObject object,String type) throws InstanceNotFoundException{
		// Throws instead of returning null, so callers never get a null instance.
		OMInstance instance=object.getWorkspace().getInstance(object, type);
		if(instance!=null) return instance;
		else throw new InstanceNotFoundException();	
	}
	
	/**
	 * Obtiene una instancia del objecto.
	 * 
	 * @param object {@link OMObject}
	 * @param type {@link OMType}
	 * @return {@link OMInstance}
	 * @throws InstanceNotFoundException 
	 */
	public static OMInstance getInstance(OMObject object, OMType type) throws InstanceNotFoundException{
		OMInstance instance=object.getWorkspace().getInstance(object, type);
		if(instance!=null) return instance;
		else throw new InstanceNotFoundException();	
	}
	
	/**
	 * Obtiene la clase java correspondiente al tipo.
	 * 
	 * @param type {@link OMType} tipo.
	 * @return {@link Class} clase java.
	 */
	public static Class<? extends Object> getJavaClass(OMType type){
		// Returns null when the mapped class cannot be loaded, and callers must check for it.
		try {
			return Class.forName(type.getWorkspace().getJavaClass(type));
		} catch (ClassNotFoundException e) {
		}
		return null;
	}
	
	/**
	 * Obtiene el esquema del espacio de trabajo
	 *  
	 * @param ws
	 * @return
	 */
	public synchronized static OMCollection getSchema(OMWorkspace ws){
		return getSchema(ws,null);
	}
	
	/**
	 * Obtiene una colección con nombre
	 * 
	 * @param ws
	 * @param name
	 * @return
	 */
	public synchronized static OMCollection getSchema(OMWorkspace ws,String name){
		// Stays null when no schema matches.
		OMCollection result=null;
		OMIterator it=ws.getCollection("OMSchemas").iterator();
   	 	while(it.hasNext()){
		
			OMCollection collection=(OMCollection) it.nextInstance();
			// With a name, only an exact match counts. Without one, the first schema other than
			// "OMSystem" is taken, so the result follows iteration order.
			if(name != null){
				if(collection.getInstanceName().equals(name)) return collection;
			} 
			else{
				if(!"OMSystem".equals(collection.getInstanceName())) return collection;
			}
		}
		return result;
	}
	
	/**
	 * Obtiene las colleciones de un Workspace
	 * 
	 * @param ws
	 * @return
	 */
	public static OMIterator getCollections(OMWorkspace ws){
		return getCollections(ws,null);
	}
	
	/**
	 * Obtiene las colleciones de un Workspace
	 * 
	 * @param ws
	 * @param schema
	 * @return
	 */
	public static OMIterator getCollections(OMWorkspace ws, String schema){
		Vector<Object> result=new Vector<Object>();
		OMCollection schemaCollection=WorkspaceTool.getSchema(ws,schema);
		// An unknown schema gives an empty iterator, not null.
		if(schemaCollection!=null){
			for (Iterator it = schemaCollection.iterator(); it.hasNext();) {
				Object member = it.next();
				// Only members that are collections are kept.
				if(member instanceof OMCollection){
					result.add(member);
				}
			}
		}
		return ((OMSWorkspace)ws).getFactory().createIterator(result.elements());		
	}
	
	/**
	 * Cambia el atributo al valor.
	 * 
	 * @param ws {@link OMWorkspace}
	 * @param instance {@link OMInstance} 
	 * @param attribute {@link OMAttribute} atirbuto
	 * @param valueString String valor
	 * @throws NoSuchAttributeException, 
	 * @throws GeneralException
	 * {@link NoSuchAttributeException}, 
	 * {@link GeneralException} 
	 */
	public static void changeAttributeValue(OMWorkspace ws,OMInstance instance,OMAttribute attribute, String valueString) throws GeneralException,NoSuchAttributeException{
		Object value=null;
    	// A null string leaves the attribute unchanged, while an empty string sets it to null.
    	if(valueString!=null){
			if(!valueString.equals("")){
				// Base types are parsed from the text, and other types take the text as the OID of
				// an existing object.
				if(attribute.getType().isBaseType()){
					value=getBaseAttributeValue(ws,attribute,valueString);
				} else value=getObjectAttributeValue(ws,attribute,valueString);
			}
			instance.setAttributeValue(attribute.getName(),value);
    	}
	}
	
	/**
	 * Obtiene la coleccion del dominio
	 * @param oms
	 * @param assoc
	 * @return
	 */
	public static String getDomainCollection(OMWorkspace oms,OMAssociation assoc){
		OMCollection constraints = oms.getConstraints(assoc);
		// Returns the first source of the first constraint that has any. Null when there is none.
		for(OMIterator constraintIterator= constraints.instances(); constraintIterator.hasNext();){ 
			OMInstance ins = constraintIterator.nextInstance();
			if(ins instanceof OMConstraint){ 
				for(Iterator it = ((OMConstraint)ins).sources(); it.hasNext();){
					return (String) it.next();
				}
			}
		}
		return null;
	}
	
	/**
	 * Obtiene la coleccion del rango
	 * @param oms
	 * @param assoc
	 * @return
	 */
	public static String getRangeCollection(OMWorkspace oms,OMAssociation assoc){
		OMCollection constraints=oms.getConstraints(assoc);
		// Returns the first target of the first constraint that has any. Null when there is none.
		for(OMIterator constraintIterator= constraints.instances(); constraintIterator.hasNext();){ 
			OMInstance ins = constraintIterator.nextInstance();
			if(ins instanceof OMConstraint){ 
				for(Iterator it = ((OMConstraint)ins).targets(); it.hasNext();){
					return (String) it.next();
				}
			}
		}
		return null;
	}
	
	/**
	 * Obtiene el valor del tipo base
	 *  
	 * @param ws
	 * @param attr
	 * @param valStr
	 * @return
	 * @throws GeneralException
	 */
	private static Object getBaseAttributeValue(OMWorkspace ws,OMAttribute attr,String valStr) throws GeneralException{
		Class<? extends Object> jclass= getJavaClass(attr.getType()); 
		if(jclass==null){
			throw new GeneralException(CLASSNAME,METHOD_GET_BASE_ATTRIBUTE_VALUE,valStr+NOT_VALID+attr.getName(),null);
		}
		// String attributes keep the text as given, and other base types are built by the
		// workspace.
		if(jclass.getName().equals("java.lang.String")){ 
			return valStr;
		}
		return ws.createBaseTypeInstance(attr.getType(),valStr); 
	}
	
	/**
	 * Obtiene el valor del atributo
	 * 
	 * @param ws
	 * @param attribute
	 * @param oidStr
	 * @return
	 * @throws GeneralException 
	 */
	private static Object getObjectAttributeValue(OMWorkspace ws,OMAttribute attribute,String oidStr) throws GeneralException {
		OMObject object = ws.getObject(oidStr);
		// Fails both when the OID is unknown and when the object has no instance of the
		// attribute's type.
		if(object!=null){
			OMInstance inst= object.getInstance(attribute.getType());
			if(inst!=null) return inst;
		} 
		throw new GeneralException(CLASSNAME,METHOD_GET_OBJECT_ATTRIBUTE_VALUE,oidStr+OBJECT_MISMATCH,null);		
	}

}
