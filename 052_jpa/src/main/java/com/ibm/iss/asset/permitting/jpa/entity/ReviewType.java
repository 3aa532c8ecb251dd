/*
 * Maps the REVIEW_TYPE table to a persistent object with a string key, a name, a description, a
 * short status and two many-to-many links, one to application types and one to review result
 * codes. It carries its own OpenJPA PersistenceCapable contract. Every public accessor goes
 * through a private static pc accessor, which talks to the attached StateManager when there is one
 * and touches the field directly when there is none. The manager reads and writes fields by a
 * fixed index from 0 to 5, with the six fields in alphabetical order. A static block registers
 * that index layout with PCRegistry when the class loads.
 */
package com.ibm.iss.asset.permitting.jpa.entity;

import com.ibm.iss.asset.permitting.jpa.jsonSerializer.ReferencedApplicationTypeSerializer;
import com.ibm.iss.asset.permitting.jpa.jsonSerializer.ReferencedReviewResultCodeSerializer;
import com.ibm.iss.asset.permitting.jpa.listeners.ReviewTypeListener;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.StringId;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.codehaus.jackson.map.annotate.JsonSerialize.Inclusion;

@Entity
@Table(name = "REVIEW_TYPE")
@NamedQueries({
    // The ordered query sorts by uid, while compareTo and the nested comparator sort by name, so
    // the two orderings can differ.
    @NamedQuery(name = "getReviewType", query = "SELECT r FROM ReviewType r"),
    @NamedQuery(name = "getReviewTypeOrdered", query = "SELECT r FROM ReviewType r ORDER BY r.uid"),
    @NamedQuery(name = "getReviewTypeByName", query = "SELECT r FROM ReviewType r WHERE r.name = :name"),
    @NamedQuery(name = "getReviewTypeByDescription", query = "SELECT r FROM ReviewType r WHERE r.description = :description"),
    @NamedQuery(name = "getReviewTypeByStatus", query = "SELECT r FROM ReviewType r WHERE r.status = :status"),
    @NamedQuery(name = "getReviewTypeByApplicationTypeUid", query = "SELECT r FROM ReviewType r JOIN r.applicationTypes a WHERE a.uid = :uid")
})
@EntityListeners(ReviewTypeListener.class)
public class ReviewType implements Serializable, PersistenceCapable {

    private static final long serialVersionUID = 1L;

    // Delegates to compareTo, so it sorts by name and throws NullPointerException when either name
    // is null.
    public static class ReviewTypeOrderComparator implements Comparator<ReviewType> {
        @Override
        public int compare(ReviewType object1, ReviewType object2) {
            return object1.compareTo(object2);
        }
    }

    @Id
    private String uid;

    private String description;
    private String name;
    private short status;

    // This is the owning side, stored through the join table. Only MERGE and REFRESH cascade, so
    // persisting or removing a review type does not persist or remove its application types.
    @ManyToMany(cascade = { CascadeType.MERGE, CascadeType.REFRESH })
    @JoinTable(name = "APPLICATION_TYPE_X_REVIEW_TYPE", joinColumns = { @JoinColumn(name = "REVIEW_TYPE_UID") }, inverseJoinColumns = { @JoinColumn(name = "APPLICATION_TYPE_UID") })
    private Set<ApplicationType> applicationTypes = new HashSet<ApplicationType>();

    // This is the inverse side, owned by ReviewResultCode.reviewTypes. Changing only this set is
    // not what writes the join rows.
    @ManyToMany(mappedBy = "reviewTypes")
    private Set<ReviewResultCode> reviewResultCodes = new HashSet<ReviewResultCode>();

    // Each public getter and setter forwards to its pc accessor, so a managed instance can lazily
    // load the field and record changes.
    public String getUid()
    {
        return this.pcGetuid(this);
    }


    public void setUid(String uid)
    {
        this.pcSetuid(this, uid);
    }


    public String getDescription()
    {
        return this.pcGetdescription(this);
    }


    public void setDescription(String description)
    {
        this.pcSetdescription(this, description);
    }


    public String getName()
    {
        return this.pcGetname(this);
    }


    public void setName(String name)
    {
        this.pcSetname(this, name);
    }


    public short getStatus()
    {
        return this.pcGetstatus(this);
    }


    public void setStatus(short status)
    {
        this.pcSetstatus(this, status);
    }


    // The custom serializer writes the linked application types, and NON_NULL leaves the property
    // out when the set is null.
    @JsonSerialize(using = ReferencedApplicationTypeSerializer.class, include = Inclusion.NON_NULL)
    public Set<ApplicationType> getApplicationTypes()
    {
        return this.pcGetapplicationTypes(this);
    }


    public void setApplicationTypes(Set<ApplicationType> applicationTypes)
    {
        this.pcSetapplicationTypes(this, applicationTypes);
    }


    @JsonSerialize(using = ReferencedReviewResultCodeSerializer.class, include = Inclusion.NON_NULL)
    public Set<ReviewResultCode> getReviewResultCodes()
    {
        return this.pcGetreviewResultCodes(this);
    }


    public void setReviewResultCodes(Set<ReviewResultCode> reviewResultCodes)
    {
        this.pcSetreviewResultCodes(this, reviewResultCodes);
    }


    // Compares name strings through the managed getter, so an unloaded name is fetched first. A
    // null name on either side throws NullPointerException.
    public int compareTo(ReviewType other)
    {
        return this.pcGetname(this).compareTo(other.pcGetname(other));
    }


    public static final java.lang.String COPYRIGHT = "Permitting_1.0\n\nLicensed Materials - Property of Example Corp\n\n\n(C) Copyright Example Corp. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
    // Reports contract version 2 to the OpenJPA runtime.
    public int pcGetEnhancementContractVersion()
    {
        return 2;
    }


    // Turns a checked ClassNotFoundException into NoClassDefFoundError, so the class-literal
    // caches can be filled inside static initializers and field expressions.
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


    // Resets every managed field to null or zero, including the two sets that otherwise start as
    // empty HashSets.
    protected void pcClearFields()
    {
        this.applicationTypes = null;
        this.description = null;
        this.name = null;
        this.reviewResultCodes = null;
        this.status = 0;
        this.uid = null;
    }


    // Builds a fresh instance bound to the given manager and takes uid from the StringId oid. When
    // clear is false, the sets stay as the empty HashSets from their field initializers.
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object oid, boolean clear)
    {
        ReviewType result = new ReviewType();
        if (clear)
        {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }


    // Same as the other factory, but it leaves uid unset.
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean clear)
    {
        ReviewType result = new ReviewType();
        if (clear)
        {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        return result;
    }


    // The six managed fields match the six entries in pcFieldNames, pcFieldTypes and pcFieldFlags.
    protected static int pcGetManagedFieldCount()
    {
        return 6;
    }


    // Subtracts pcInheritedFieldCount (0 here) to get the local slot. For example, index 4 reaches
    // case 4 and status is replaced from replaceShortField. An index outside 0 to 5 throws
    // IllegalArgumentException.
    public void pcReplaceField(int index)
    {
        switch (index - pcInheritedFieldCount)
        {
        case 0:
            this.applicationTypes = ((Set) (pcStateManager.replaceObjectField(this, index)));
            break;
        case 1:
            this.description = pcStateManager.replaceStringField(this, index);
            break;
        case 2:
            this.name = pcStateManager.replaceStringField(this, index);
            break;
        case 3:
            this.reviewResultCodes = ((Set) (pcStateManager.replaceObjectField(this, index)));
            break;
        case 4:
            this.status = pcStateManager.replaceShortField(this, index);
            break;
        case 5:
            this.uid = pcStateManager.replaceStringField(this, index);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }


    // Replaces fields one at a time in array order, and stops at the first bad index with that
    // index's exception.
    public void pcReplaceFields(int fields[])
    {
        for (int index = 0; index < fields.length; index++)
        {
            pcReplaceField(fields[index]);
        }

    }


    // The reverse of pcReplaceField: it hands the current value of the indexed field to the
    // manager, using the same index layout.
    public void pcProvideField(int index)
    {
        switch (index - pcInheritedFieldCount)
        {
        case 0:
            pcStateManager.providedObjectField(this, index, this.applicationTypes);
            break;
        case 1:
            pcStateManager.providedStringField(this, index, this.description);
            break;
        case 2:
            pcStateManager.providedStringField(this, index, this.name);
            break;
        case 3:
            pcStateManager.providedObjectField(this, index, this.reviewResultCodes);
            break;
        case 4:
            pcStateManager.providedShortField(this, index, this.status);
            break;
        case 5:
            pcStateManager.providedStringField(this, index, this.uid);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }


    public void pcProvideFields(int fields[])
    {
        for (int index = 0; index < fields.length; index++)
        {
            pcProvideField(fields[index]);
        }

    }


    // A plain reference copy, so both instances end up sharing the same Set objects for indexes 0
    // and 3.
    protected void pcCopyField(ReviewType fromObject, int index)
    {
        switch (index - pcInheritedFieldCount)
        {
        case 0:
            this.applicationTypes = fromObject.applicationTypes;
            break;
        case 1:
            this.description = fromObject.description;
            break;
        case 2:
            this.name = fromObject.name;
            break;
        case 3:
            this.reviewResultCodes = fromObject.reviewResultCodes;
            break;
        case 4:
            this.status = fromObject.status;
            break;
        case 5:
            this.uid = fromObject.uid;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }


    // Both instances must share the same manager, or it throws IllegalArgumentException. If both
    // have none, the first check passes and IllegalStateException follows.
    public void pcCopyFields(Object fromObject, int fields[])
    {
        ReviewType sm = (ReviewType) fromObject;
        if (sm.pcStateManager != pcStateManager)
        {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null)
        {
            throw new IllegalStateException();
        }
        for (int index = 0; index < fields.length; index++)
        {
            pcCopyField(sm, fields[index]);
        }

    }


    public Object pcGetGenericContext()
    {
        if (pcStateManager == null)
        {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId()
    {
        if (pcStateManager == null)
        {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        return pcStateManager.isDeleted();
    }


    // Lets RedefinitionHelper run its dirty check against the manager before asking isDirty. An
    // unmanaged instance reports false.
    public boolean pcIsDirty()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }


    public boolean pcIsNew()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        return pcStateManager.isNew();
    }


    public boolean pcIsPersistent()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        return pcStateManager.isPersistent();
    }


    public boolean pcIsTransactional()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        return pcStateManager.isTransactional();
    }


    public boolean pcSerializing()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        return pcStateManager.serializing();
    }


    public void pcDirty(String fieldName)
    {
        if (pcStateManager == null)
        {
            return;
        }
        pcStateManager.dirty(fieldName);
    }


    public StateManager pcGetStateManager()
    {
        return pcStateManager;
    }


    public Object pcGetVersion()
    {
        if (pcStateManager == null)
        {
            return null;
        }
        return pcStateManager.getVersion();
    }


    // When a manager is already attached, the current one decides what replaces it and its return
    // value is kept. Otherwise the new manager is stored directly. The method is synchronized so
    // two replacements cannot interleave.
    public synchronized void pcReplaceStateManager(StateManager sm)
            throws SecurityException
    {
        if (pcStateManager != null)
        {
            pcStateManager = pcStateManager.replaceStateManager(sm);
            return;
        }
        pcStateManager = sm;
    }


    // Both ToObjectId overloads throw InternalException on any call.
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object obj)
    {
        throw new InternalException();
    }


    public void pcCopyKeyFieldsToObjectId(Object obj)
    {
        throw new InternalException();
    }


    // Pushes the StringId's value into absolute index 5 + 0 = 5, which is uid. The cast fails with
    // ClassCastException for any other id type.
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object obj)
    {
        StringId o = (StringId) obj;
        consumer.storeStringField(5 + pcInheritedFieldCount, o.getId());
    }


    // Writes uid directly, without going through the manager.
    public void pcCopyKeyFieldsFromObjectId(Object obj)
    {
        StringId o = (StringId) obj;
        this.uid = o.getId();
    }

    // obj must be a String. The ReviewType class literal is resolved once and then kept in
    // reviewTypeClassCache.
    public Object pcNewObjectIdInstance(Object obj)
    {
        return new StringId(com.ibm.iss.asset.permitting.jpa.entity.ReviewType.reviewTypeClassCache != null ? com.ibm.iss.asset.permitting.jpa.entity.ReviewType.reviewTypeClassCache : (com.ibm.iss.asset.permitting.jpa.entity.ReviewType.reviewTypeClassCache = classForName("com.ibm.iss.asset.permitting.jpa.entity.ReviewType")), (String) obj);
    }

    // Builds the id from the raw uid field, so an unloaded or unset uid yields a StringId holding
    // null.
    public Object pcNewObjectIdInstance()
    {
        return new StringId(com.ibm.iss.asset.permitting.jpa.entity.ReviewType.reviewTypeClassCache != null ? com.ibm.iss.asset.permitting.jpa.entity.ReviewType.reviewTypeClassCache : (com.ibm.iss.asset.permitting.jpa.entity.ReviewType.reviewTypeClassCache = classForName("com.ibm.iss.asset.permitting.jpa.entity.ReviewType")), this.uid);
    }


    // For a managed instance, accessingField runs before the read so the manager can load field 0
    // first.
    private static final Set pcGetapplicationTypes(ReviewType inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.applicationTypes;
        }
        final int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.applicationTypes;
    }


    // When managed, the field is not assigned here. The old and new values go to the manager,
    // which can write the value back through pcReplaceField. The same pattern applies to each pc
    // setter below.
    private static final void pcSetapplicationTypes(ReviewType inst, Set val)
    {
        if (inst.pcStateManager == null)
        {
            inst.applicationTypes = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0, inst.applicationTypes, val, 0);
    }


    private static final String pcGetdescription(ReviewType inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.description;
        }
        final int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return inst.description;
    }


    private static final void pcSetdescription(ReviewType inst, String val)
    {
        if (inst.pcStateManager == null)
        {
            inst.description = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1, inst.description, val, 0);
    }


    private static final String pcGetname(ReviewType inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.name;
        }
        final int field = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(field);
        return inst.name;
    }


    private static final void pcSetname(ReviewType inst, String val)
    {
        if (inst.pcStateManager == null)
        {
            inst.name = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 2, inst.name, val, 0);
    }


    private static final Set pcGetreviewResultCodes(ReviewType inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.reviewResultCodes;
        }
        final int field = pcInheritedFieldCount + 3;
        inst.pcStateManager.accessingField(field);
        return inst.reviewResultCodes;
    }


    private static final void pcSetreviewResultCodes(ReviewType inst, Set val)
    {
        if (inst.pcStateManager == null)
        {
            inst.reviewResultCodes = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 3, inst.reviewResultCodes, val, 0);
    }


    private static final short pcGetstatus(ReviewType inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.status;
        }
        final int field = pcInheritedFieldCount + 4;
        inst.pcStateManager.accessingField(field);
        return inst.status;
    }


    private static final void pcSetstatus(ReviewType inst, short val)
    {
        if (inst.pcStateManager == null)
        {
            inst.status = val;
            return;
        }
        inst.pcStateManager.settingShortField(inst, pcInheritedFieldCount + 4, inst.status, val, 0);
    }


    private static final String pcGetuid(ReviewType inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.uid;
        }
        final int field = pcInheritedFieldCount + 5;
        inst.pcStateManager.accessingField(field);
        return inst.uid;
    }


    private static final void pcSetuid(ReviewType inst, String val)
    {
        if (inst.pcStateManager == null)
        {
            inst.uid = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 5, inst.uid, val, 0);
    }



    // With a manager attached, the answer is the manager's. Without one, a detached state other
    // than DESERIALIZED gives TRUE. Because pcisDetachedStateDefinitive returns false, every other
    // unmanaged case returns null, which means the answer is unknown.
    public Boolean pcIsDetached()
    {
        if (this.pcStateManager != null)
        {
            if (this.pcStateManager.isDetached())
            {
                return Boolean.TRUE;
            } else
            {
                return Boolean.FALSE;
            }
        } else if (pcGetDetachedState() != null && pcGetDetachedState() != DESERIALIZED)
        {
            return Boolean.TRUE;
        } else if (!pcisDetachedStateDefinitive())
        {
            return null;
        } else if (pcGetDetachedState() == null)
        {
            return Boolean.FALSE;
        } else
        {
            return null;
        }
    }

    private boolean pcisDetachedStateDefinitive()
    {
        return false;
    }


    public Object pcGetDetachedState()
    {
        return this.pcDetachedState;
    }


    public void pcSetDetachedState(Object detachedState)
    {
        this.pcDetachedState = detachedState;
    }


    // Reads pcSerializing before defaultWriteObject runs, then clears the detached state
    // afterwards only if the manager was serializing. The transient manager and detached state are
    // never written to the stream.
    private void writeObject(ObjectOutputStream s) throws IOException
    {
        boolean isSerializing = pcSerializing();

        s.defaultWriteObject();

        if (isSerializing)
        {
            pcSetDetachedState(null);
        }
    }


    // Marks the object DESERIALIZED before restoring fields, so pcIsDetached can tell a
    // deserialized copy apart from one detached by the manager.
    private void readObject(ObjectInputStream s) throws IOException,
            ClassNotFoundException
    {
        pcSetDetachedState(DESERIALIZED);
        s.defaultReadObject();
    }


    // Zero because pcPCSuperclass is null, so absolute and local field indexes are the same.
    private static int pcInheritedFieldCount = 0;

    // Alphabetical order, and it sets the index of every field used by the switches and accessors
    // above.
    private static String pcFieldNames[] = {
            "applicationTypes", "description", "name", "reviewResultCodes",
            "status", "uid" };

    // Parallel to pcFieldNames: a Set at 0 and 3, a String at 1, 2 and 5, and the primitive short
    // at 4.
    private static Class pcFieldTypes[] = {
            (ReviewType.setClassCache != null) ? ReviewType.setClassCache : (ReviewType.setClassCache = classForName("java.util.Set")),
            (ReviewType.stringClassCache != null) ? ReviewType.stringClassCache : (ReviewType.stringClassCache = classForName("java.lang.String")),
            (ReviewType.stringClassCache != null) ? ReviewType.stringClassCache : (ReviewType.stringClassCache = classForName("java.lang.String")),
            (ReviewType.setClassCache != null) ? ReviewType.setClassCache : (ReviewType.setClassCache = classForName("java.util.Set")), java.lang.Short.TYPE,
            (ReviewType.stringClassCache != null) ? ReviewType.stringClassCache : (ReviewType.stringClassCache = classForName("java.lang.String")),
    };

    // One flag byte per field, in the same order as pcFieldNames.
    private static byte pcFieldFlags[] = { 5, 26, 26, 5, 26, 26, };

    private static Class pcPCSuperclass = null;
    // Runs after the three arrays above are initialized, because static initializers run in
    // textual order. It passes a prototype instance that PCRegistry can later use through
    // pcNewInstance.
    static
    {
        PCRegistry.register((ReviewType.reviewTypeClassCache != null) ? ReviewType.reviewTypeClassCache : (ReviewType.reviewTypeClassCache = classForName("com.ibm.iss.asset.permitting.jpa.entity.ReviewType")), pcFieldNames, pcFieldTypes,
                pcFieldFlags, pcPCSuperclass, "ReviewType", new ReviewType());
    }
    // Null whenever the object is unmanaged. Transient, so a serialized copy arrives without a
    // manager.
    protected transient StateManager pcStateManager;
    // Lazily resolved class literals
    static Class setClassCache;
    // These caches have no initializers, so the values stored in them during the earlier static
    // initializers are not reset when the class finishes initializing.
    static Class stringClassCache;
    static Class reviewTypeClassCache;
    // Holds DESERIALIZED after readObject and null after a serializing write. Transient, so it is
    // not written to the stream.
    private transient Object pcDetachedState;
}
