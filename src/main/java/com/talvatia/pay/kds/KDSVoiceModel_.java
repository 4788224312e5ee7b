/*
 * Describes the KDSVoiceModel entity to ObjectBox: its store name, entity id, id property and the
 * eleven properties with their types and converters. The store reads this through the EntityInfo
 * methods, gets cursors from the factory held here and reads ids through the nested getter.
 * KDSVoiceModelCursor takes its property ids from these Property fields.
 */
package com.talvatia.pay.kds;

import com.talvatia.pay.saas.db.converter.ListStringConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;
import java.util.List;

/**
 * KDS 语音缓存表 实体映射数据库表对象
 */
public final class KDSVoiceModel_ implements EntityInfo<KDSVoiceModel> {

    /**
     * Holds the same string as __ENTITY_NAME, and both getEntityName and getDbName return this
     * field.
     */
    public static final String __DB_NAME = "KDSVoiceModel";

    /**
     * Must match the entity id in the store's model; getEntityId returns the literal 35 instead of
     * this field, so both have to change together.
     */
    public static final int __ENTITY_ID = 35;

    public static final String __ENTITY_NAME = "KDSVoiceModel";

    public static final Class<KDSVoiceModel> __ENTITY_CLASS = KDSVoiceModel.class;

    public static final CursorFactory<KDSVoiceModel> __CURSOR_FACTORY = new KDSVoiceModelCursor.Factory();

    static final KDSVoiceModelIdGetter __ID_GETTER = new KDSVoiceModelIdGetter();

    /**
     * Declared before the Property fields because static fields initialize in order and each
     * Property takes this instance; placed below them, they would receive null.
     */
    public final static KDSVoiceModel_ __INSTANCE = new KDSVoiceModel_();

    /**
     * Arguments are ordinal, model property id, Java type and name, with true marking the id
     * property. Ordinal and id can differ: createTime has ordinal 4 but id 11, which is why the
     * cursor names its slot variable __id11.
     */
    public final static Property<KDSVoiceModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<KDSVoiceModel> orderNo = new Property<>(__INSTANCE, 1, 2, long.class, "orderNo");
    public final static Property<KDSVoiceModel> thridOrderNo = new Property<>(__INSTANCE, 2, 3, String.class, "thridOrderNo");
    public final static Property<KDSVoiceModel> finshDate = new Property<>(__INSTANCE, 3, 4, Date.class, "finshDate");
    public final static Property<KDSVoiceModel> createTime = new Property<>(__INSTANCE, 4, 11, String.class, "createTime");
    /**
     * Each list property is declared with String as the stored type, ListStringConverter as
     * converter and List as the type on the entity side.
     */
    public final static Property<KDSVoiceModel> overTimeNotices = new Property<>(__INSTANCE, 5, 5, String.class, "overTimeNotices", false, "overTimeNotices", ListStringConverter.class, List.class);
    public final static Property<KDSVoiceModel> addDishNotices = new Property<>(__INSTANCE, 6, 6, String.class, "addDishNotices", false, "addDishNotices", ListStringConverter.class, List.class);
    public final static Property<KDSVoiceModel> returnDishNotices = new Property<>(__INSTANCE, 7, 7, String.class, "returnDishNotices", false, "returnDishNotices", ListStringConverter.class, List.class);
    public final static Property<KDSVoiceModel> hurriyDishNotices = new Property<>(__INSTANCE, 8, 8, String.class, "hurriyDishNotices", false, "hurriyDishNotices", ListStringConverter.class, List.class);
    public final static Property<KDSVoiceModel> tranferDishNotices = new Property<>(__INSTANCE, 9, 9, String.class, "tranferDishNotices", false, "tranferDishNotices", ListStringConverter.class, List.class);
    public final static Property<KDSVoiceModel> wakeUpDishNotices = new Property<>(__INSTANCE, 10, 10, String.class, "wakeUpDishNotices", false, "wakeUpDishNotices", ListStringConverter.class, List.class);

    /**
     * The order must follow the ordinals given to the properties, 0 through 10.
     */
    @SuppressWarnings("unchecked")
    public final static Property<KDSVoiceModel>[] __ALL_PROPERTIES = new Property[]{
            // @formatter:off
            id,
            orderNo,
            thridOrderNo,
            finshDate,
            createTime,
            overTimeNotices,
            addDishNotices,
            returnDishNotices,
            hurriyDishNotices,
            tranferDishNotices,
            wakeUpDishNotices
            // @formatter:on
    };

    public final static Property<KDSVoiceModel> __ID_PROPERTY = id;


    @Override
    public String getEntityName() {
        return __DB_NAME;
    }

    @Override
    public Class<KDSVoiceModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<KDSVoiceModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<KDSVoiceModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<KDSVoiceModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<KDSVoiceModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }


    @Override
    public int getEntityId() {
        return 35;
    }


    /**
     * Reads the id through the entity's getter; KDSVoiceModelCursor.getId goes through this same
     * instance.
     */
    static final class KDSVoiceModelIdGetter implements IdGetter<KDSVoiceModel> {
        @Override
        public long getId(KDSVoiceModel object) {
            return object.getId();
        }
    }
}
