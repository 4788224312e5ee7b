/*
 * Writes ProductWaitModel objects into the native ObjectBox store. The property ids are read once
 * from ProductWaitModel_ when the class loads. Each put then passes the entity's strings and
 * numbers to a single native collect call and writes the id it returns back onto the entity.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ProductWaitModelCursor extends Cursor<ProductWaitModel> {
    private final static ProductWaitModel_.ProductWaitModelIdGetter ID_GETTER = ProductWaitModel_.__ID_GETTER;

    private final static int __ID_orderNo = ProductWaitModel_.orderNo.id;
    private final static int __ID_thirdOrderNo = ProductWaitModel_.thirdOrderNo.id;
    private final static int __ID_detailNo = ProductWaitModel_.detailNo.id;
    private final static int __ID_thirdDetailNo = ProductWaitModel_.thirdDetailNo.id;
    private final static int __ID_waitTime = ProductWaitModel_.waitTime.id;
    private final static int __ID_crtTime = ProductWaitModel_.crtTime.id;

    @Override
    public final long getId(ProductWaitModel entity) {
        return ID_GETTER.getId(entity);
    }

    public ProductWaitModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ProductWaitModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long put(ProductWaitModel entity) {
            String name = entity.getThirdOrderNo();
        // A property id of 0 tells the native call to skip that slot, so a null string is left out
        // instead of being stored.
        int __id2 = name != null ? __ID_thirdOrderNo : 0;
            String name2 = entity.getThirdDetailNo();
        int __id4 = name2 != null ? __ID_thirdDetailNo : 0;
            String name3 = entity.getCrtTime();
        int __id6 = name3 != null ? __ID_crtTime : 0;

        // Arguments follow the call's fixed slot layout: three string slots and a fourth unused
        // slot, then id/value pairs for orderNo, detailNo and waitTime, with the remaining numeric
        // pairs zeroed. FIRST together with COMPLETE marks this as the only call needed to write
        // the object.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, name, __id4, name2, __id6, name3, 0, null,
                __ID_orderNo, entity.getOrderNo(), __ID_detailNo, entity.getDetailNo(), __ID_waitTime, entity.getWaitTime(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<ProductWaitModel> {
        @Override
        public Cursor<ProductWaitModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ProductWaitModelCursor(tx, cursor, boxStore);
        }
    }
}
