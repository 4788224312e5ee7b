/*
 * Writes MealOrderSpecModel objects into ObjectBox by splitting one put into four native collect
 * calls: two for up to four strings each, one for three long ids, and a last one that carries the
 * two remaining longs, commits the record and returns its id. The first call opens the put with
 * PUT_FLAG_FIRST and the last closes it with PUT_FLAG_COMPLETE, so the calls must stay in that
 * order. The returned id is then written back into tableId. The property ids used in each call are
 * read once from MealOrderSpecModel_ when the class loads.
 */
package com.talvatia.pay.server.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class MealOrderSpecModelCursor extends Cursor<MealOrderSpecModel> {
    /**
     * Uses the getter defined in MealOrderSpecModel_, so getId reads tableId just as the entity
     * info does.
     */
    private static final MealOrderSpecModel_.MealOrderSpecModelIdGetter ID_GETTER = MealOrderSpecModel_.__ID_GETTER;

    /**
     * The collect calls name each field by these property ids, not by ordinal.
     */
    private static final int __ID_thirdDetailNo = MealOrderSpecModel_.thirdDetailNo.id;
    private static final int __ID_thirdOrderNo = MealOrderSpecModel_.thirdOrderNo.id;
    private static final int __ID_specId = MealOrderSpecModel_.specId.id;
    private static final int __ID_specName = MealOrderSpecModel_.specName.id;
    private static final int __ID_specDetailId = MealOrderSpecModel_.specDetailId.id;
    private static final int __ID_detailNo = MealOrderSpecModel_.detailNo.id;
    private static final int __ID_specDetailDesc = MealOrderSpecModel_.specDetailDesc.id;
    private static final int __ID_detailExtraPrice = MealOrderSpecModel_.detailExtraPrice.id;
    private static final int __ID_isUpPackagePrice = MealOrderSpecModel_.isUpPackagePrice.id;
    private static final int __ID_specType = MealOrderSpecModel_.specType.id;
    private static final int __ID_detailTempId = MealOrderSpecModel_.detailTempId.id;
    private static final int __ID_detailName = MealOrderSpecModel_.detailName.id;
    private static final int __ID_markupType = MealOrderSpecModel_.markupType.id;

    public MealOrderSpecModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MealOrderSpecModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(MealOrderSpecModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(MealOrderSpecModel entity) {
        String thirdDetailNo = entity.getThirdDetailNo();
        // A null string is paired with property id 0, which makes the collect call skip that slot,
        // so no value is written for the field.
        int __id1 = thirdDetailNo != null ? __ID_thirdDetailNo : 0;
        String thirdOrderNo = entity.getThirdOrderNo();
        int __id2 = thirdOrderNo != null ? __ID_thirdOrderNo : 0;
        String specName = entity.getSpecName();
        int __id4 = specName != null ? __ID_specName : 0;
        String specDetailDesc = entity.getSpecDetailDesc();
        int __id7 = specDetailDesc != null ? __ID_specDetailDesc : 0;

        // Opens the put; key 0 is passed here because the real key is supplied only in the final
        // call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, thirdDetailNo,
                 __id2, thirdOrderNo,
                 __id4, specName,
                 __id7, specDetailDesc);


        String isUpPackagePrice = entity.getIsUpPackagePrice();
        int __id11 = isUpPackagePrice != null ? __ID_isUpPackagePrice : 0;
        String specType = entity.getSpecType();
        int __id12 = specType != null ? __ID_specType : 0;
        String detailName = entity.getDetailName();
        int __id13 = detailName != null ? __ID_detailName : 0;
        String markupType = entity.getMarkupType();
        int __id14 = markupType != null ? __ID_markupType : 0;

        // Flag 0 continues the same put with the next four strings.
        collect400000(cursor, 0, 0,
                 __id11, isUpPackagePrice,
                 __id12, specType,
                 __id13, detailName,
                 __id14, markupType);


        // Only the three long slots carry values; every string, byte-array, int, float and double
        // slot is paired with id 0 and so skipped.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null,
                0, null, __ID_detailNo, entity.getDetailNo(),
                __ID_specId, entity.getSpecId(), __ID_specDetailId, entity.getSpecDetailId(),
                0,0,0,0,0,0,0,0, 0,0);


        // Closes the put using the current tableId as key: 0 makes the store assign a new id, any
        // other value writes to the object with that id. The last two id/value pairs are unused
        // long slots.
        long tableId = collect004000(cursor, entity.getTableId(), PUT_FLAG_COMPLETE,
                __ID_detailExtraPrice, entity.getDetailExtraPrice(),
                __ID_detailTempId,  entity.getDetailTempId(),
                0, 0,0,0);

        // Writing the id back means a second put of the same object updates that record instead of
        // inserting another one.
        entity.setTableId(tableId);
        return tableId;
    }

    /**
     * Returned to the store through the entity info; each call builds a new cursor for the given
     * transaction and native cursor handle.
     */
    static final class Factory implements CursorFactory<MealOrderSpecModel> {
        @Override
        public Cursor<MealOrderSpecModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MealOrderSpecModelCursor(tx, cursor, boxStore);
        }
    }
}
