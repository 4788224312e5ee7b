/*
 * Writes ErrorOrderInfoModel objects into ObjectBox in two native calls. The first, flagged FIRST,
 * carries four string properties. The second, flagged COMPLETE, carries the other two strings, the
 * boolean and the key, and returns the stored id. The nested Factory is how the store creates this
 * cursor, and every property id is read from ErrorOrderInfoModel_, which keeps the two classes in
 * step.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for the entity described in {@link ErrorOrderInfoModel_}
 *
 */
public final class ErrorOrderInfoModelCursor extends Cursor<ErrorOrderInfoModel> {
    private static final ErrorOrderInfoModel_.ErrorOrderInfoModelIdGetter ID_GETTER = ErrorOrderInfoModel_.__ID_GETTER;

    private final static int __ID_actionId = ErrorOrderInfoModel_.actionId.id;
    private final static int __ID_channelType = ErrorOrderInfoModel_.channelType.id;
    private final static int __ID_isMealOrder = ErrorOrderInfoModel_.isMealOrder.id;
    private final static int __ID_orderStatus = ErrorOrderInfoModel_.orderStatus.id;
    private final static int __ID_mqttId = ErrorOrderInfoModel_.mqttId.id;
    private final static int __ID_isOfflineOrder = ErrorOrderInfoModel_.isOfflineOrder.id;
    private final static int __ID_extInfo = ErrorOrderInfoModel_.extInfo.id;

    public ErrorOrderInfoModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ErrorOrderInfoModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ErrorOrderInfoModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(ErrorOrderInfoModel entity) {
        String actionId = entity.getActionId();
        // Each nullable string is given id 0 when it is null. That turns its slot into an unused
        // one, so the property is omitted instead of stored.
        int __id3 = actionId != null ? __ID_actionId : 0;
        String channelType = entity.getChannelType();
        int __id5 = channelType != null ? __ID_channelType : 0;
        String isMealOrder = entity.getIsMealOrder();
        int __id6 = isMealOrder != null ? __ID_isMealOrder : 0;
        String orderStatus = entity.getOrderStatus();
        int __id7 = orderStatus != null ? __ID_orderStatus : 0;

        // The key argument is 0 here. The real key goes with the second, COMPLETE call, which has
        // to follow for the put to finish.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id3, actionId, __id5, channelType, __id6, isMealOrder,
                __id7, orderStatus);

        String mqttId = entity.getMqttId();
        int __id8 = mqttId != null ? __ID_mqttId : 0;
        String extInfo = entity.getExtInfo();
        int __id9 = extInfo != null ? __ID_extInfo : 0;

        // The boolean goes into a numeric slot as 1 or 0, and the trailing zero pairs are unused
        // slots. For example, a new record with tableId 0 gets a fresh id from the store, and that
        // id is returned and copied back.
        long __assignedId =
                collect313311(cursor, entity.getTableId(),
                        PUT_FLAG_COMPLETE, __id8, mqttId, __id9, extInfo, 0, null, 0, null,
                        __ID_isOfflineOrder, entity.isOfflineOrder() ? 1 : 0,
                        0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                        0, 0, 0, 0);

        entity.setTableId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<ErrorOrderInfoModel> {
        @Override
        public Cursor<ErrorOrderInfoModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ErrorOrderInfoModelCursor(tx, cursor, boxStore);
        }
    }
}
