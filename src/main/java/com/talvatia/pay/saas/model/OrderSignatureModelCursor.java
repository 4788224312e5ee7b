/*
 * Writes OrderSignatureModel objects into ObjectBox. The nested factory builds a cursor for each
 * transaction, and getId reads signatureId through the shared id getter. put passes every field to
 * the native collect call and stores back the id it returns. Property ids are read from
 * OrderSignatureModel_, so both classes must agree on the property list.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class OrderSignatureModelCursor extends Cursor<OrderSignatureModel> {
    private static final OrderSignatureModel_.OrderSignatureModelIdGetter ID_GETTER = OrderSignatureModel_.__ID_GETTER;

    private static final int __ID_orderNo = OrderSignatureModel_.orderNo.id;
    private static final int __ID_thirdOrderNo = OrderSignatureModel_.thirdOrderNo.id;
    private static final int __ID_signature = OrderSignatureModel_.signature.id;
    private static final int __ID_timeSpace = OrderSignatureModel_.timeSpace.id;

    public OrderSignatureModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OrderSignatureModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(OrderSignatureModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(OrderSignatureModel entity) {
        String thirdOrderNo = entity.getThirdOrderNo();
        // A property id of 0 tells the collect call to skip that slot, so a null string is left
        // out of the write.
        int __id2 = thirdOrderNo != null ? __ID_thirdOrderNo : 0;
        String signature = entity.getSignature();
        int __id3 = signature != null ? __ID_signature : 0;

        // The FIRST and COMPLETE flags write the whole object in this single call; unused string
        // and number slots are passed as 0 or null.
        long __assignedId = collect313311(cursor, entity.getSignatureId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, thirdOrderNo, __id3, signature, 0, null, 0, null,
                __ID_orderNo, entity.getOrderNo(), __ID_timeSpace, entity.getTimeSpace(), 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0);
        // Writing the returned id back means an entity put with id 0 carries its newly assigned id
        // afterwards.
        entity.setSignatureId(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<OrderSignatureModel> {
        @Override
        public Cursor<OrderSignatureModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new OrderSignatureModelCursor(tx, cursor, boxStore);
        }
    }
}
