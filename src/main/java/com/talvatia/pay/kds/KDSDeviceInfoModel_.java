/*
 * Describes the KDSDeviceInfoModel entity to the ObjectBox database: its names, its entity id, one
 * Property descriptor per persisted field, and the cursor factory and id getter the store uses to
 * read and write rows. All values are static constants built once at class load, and the
 * EntityInfo methods just hand them back. A query builder can therefore name fields such as ip or
 * lastConnectTm through the static Property fields, while the runtime reaches the same objects
 * through getAllProperties.
 */
package com.talvatia.pay.kds;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "KDSDeviceInfoModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class KDSDeviceInfoModel_ implements EntityInfo<KDSDeviceInfoModel> {

    public static final String __ENTITY_NAME = "KDSDeviceInfoModel";

    public static final String __DB_NAME = "KDSDeviceInfoModel";

    public static final int __ENTITY_ID = 64;

    public static final Class<KDSDeviceInfoModel> __ENTITY_CLASS = KDSDeviceInfoModel.class;

    /**
     * Factory the store calls to create cursors that read and write KDSDeviceInfoModel rows;
     * getCursorFactory returns this same instance.
     */
    public static final CursorFactory<KDSDeviceInfoModel> __CURSOR_FACTORY = new KDSDeviceInfoModelCursor.Factory();

    static final KDSDeviceInfoModelIdGetter __ID_GETTER = new KDSDeviceInfoModelIdGetter();

    /**
     * Declared before the Property fields below because each of them passes it as its owning
     * entity; static fields initialise in textual order, so moving it after them would hand them
     * null.
     */
    public final static KDSDeviceInfoModel_ __INSTANCE = new KDSDeviceInfoModel_();

    /**
     * In each Property the first number is its position in __ALL_PROPERTIES and the second its
     * property id in the model; the two differ for every field here, e.g. printIp is at position 6
     * with id 8. The extra true marks id as the primary key, stored under the column name id.
     */
    public static final Property<KDSDeviceInfoModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true,
            "id");

    public static final Property<KDSDeviceInfoModel> version = new Property<>(__INSTANCE, 1, 5, String.class, "version");

    public static final Property<KDSDeviceInfoModel> kdsSn = new Property<>(__INSTANCE, 2, 11, String.class, "kdsSn");

    public static final Property<KDSDeviceInfoModel> name = new Property<>(__INSTANCE, 3, 12, String.class, "name");

    public static final Property<KDSDeviceInfoModel> tmReserve1 = new Property<>(__INSTANCE, 4, 13, String.class, "tmReserve1");

    public static final Property<KDSDeviceInfoModel> bindDishs = new Property<>(__INSTANCE, 5, 14, String.class, "bindDishs");

    public static final Property<KDSDeviceInfoModel> printIp = new Property<>(__INSTANCE, 6, 8, String.class, "printIp");

    public static final Property<KDSDeviceInfoModel> ip = new Property<>(__INSTANCE, 7, 6, String.class, "ip");

    public static final Property<KDSDeviceInfoModel> lastConnectTm = new Property<>(__INSTANCE, 8, 7, long.class, "lastConnectTm");

    public static final Property<KDSDeviceInfoModel> tmSerialNo = new Property<>(__INSTANCE, 9, 10, String.class, "tmSerialNo");

    public static final Property<KDSDeviceInfoModel> tmNameCn = new Property<>(__INSTANCE, 10, 17, String.class, "tmNameCn");

    public static final Property<KDSDeviceInfoModel> tmAddiPhoneNo = new Property<>(__INSTANCE, 11, 18, String.class, "tmAddiPhoneNo");

    public static final Property<KDSDeviceInfoModel> bindPrinterIp = new Property<>(__INSTANCE, 12, 19, String.class, "bindPrinterIp");

    public static final Property<KDSDeviceInfoModel> isUsbPrinter = new Property<>(__INSTANCE, 13, 16, boolean.class, "isUsbPrinter");

    public static final Property<KDSDeviceInfoModel> json = new Property<>(__INSTANCE, 14, 9, String.class, "json");

    /**
     * Index i of this array holds the property built with position i, from id at 0 to json at 14,
     * so entries must stay in that order.
     */
    @SuppressWarnings("unchecked")
    public static final Property<KDSDeviceInfoModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            version,
            kdsSn,
            name,
            tmReserve1,
            bindDishs,
            printIp,
            ip,
            lastConnectTm,
            tmSerialNo,
            tmNameCn,
            tmAddiPhoneNo,
            bindPrinterIp,
            isUsbPrinter,
            json
    };

    /**
     * Same object as id, so getIdProperty and direct use of the id field agree.
     */
    public static final Property<KDSDeviceInfoModel> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<KDSDeviceInfoModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<KDSDeviceInfoModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<KDSDeviceInfoModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<KDSDeviceInfoModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<KDSDeviceInfoModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the primary key from the entity's getId; the store reaches it through getIdGetter when
     * it needs an object's id.
     */
    static final class KDSDeviceInfoModelIdGetter implements IdGetter<KDSDeviceInfoModel> {

        @Override
        public long getId(KDSDeviceInfoModel object) {
            return object.getId();
        }
    }

}
