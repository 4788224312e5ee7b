/*
 * Declares the schema of the local ObjectBox store and hands it to a BoxStoreBuilder. builder()
 * first calls getModel(), which creates one ModelBuilder, records the highest entity, index and
 * relation ids in use, and runs one buildEntity method per entity. Each of those methods opens an
 * entity by name, gives it a numeric id and a UID, lists its properties with ObjectBox type codes
 * and flags, and closes it with entityDone(). The finished model bytes seed the BoxStoreBuilder,
 * and builder() then registers the matching EntityInfo instance for each of the 67 entities.
 * Nothing here opens the store; the caller builds it from the returned builder.
 */
package com.talvatia.pay;

import com.talvatia.pay.kds.KDSDeviceInfoModel_;
import com.talvatia.pay.kds.KDSFinshDishModel_;
import com.talvatia.pay.kds.KDSGoodModel_;
import com.talvatia.pay.kds.KDSGoodTypeModel_;
import com.talvatia.pay.kds.KDSOrderCompleteTmModel_;
import com.talvatia.pay.kds.KDSOrderModel_;
import com.talvatia.pay.kds.KDSRefundDishRecord_;
import com.talvatia.pay.kds.KDSTableInfoMode_;
import com.talvatia.pay.kds.KDSVoiceModel_;
import com.talvatia.pay.saas.jarmodel.DBMemberModel_;
import com.talvatia.pay.saas.jarmodel.DBOrderModel_;
import com.talvatia.pay.saas.jarmodel.GroupPayModel_;
import com.talvatia.pay.saas.jarmodel.OrderCommissionModel_;
import com.talvatia.pay.saas.jarmodel.OrderModel_;
import com.talvatia.pay.saas.jarmodel.ProductExpireModel_;
import com.talvatia.pay.saas.jarmodel.ProductPromotionModel_;
import com.talvatia.pay.saas.jarmodel.TableCacheModel_;
import com.talvatia.pay.saas.model.AppActionModel_;
import com.talvatia.pay.saas.model.Cache_;
import com.talvatia.pay.saas.model.CallMealStateModel_;
import com.talvatia.pay.saas.model.DBTicketModel_;
import com.talvatia.pay.saas.model.DeskAreaModel_;
import com.talvatia.pay.saas.model.DeskInfoModel_;
import com.talvatia.pay.saas.model.DeviceMonitorModel_;
import com.talvatia.pay.saas.model.ErrorOrderInfoModel_;
import com.talvatia.pay.saas.model.GasTermModel_;
import com.talvatia.pay.saas.model.GoodsPrintItemModel_;
import com.talvatia.pay.saas.model.LanguageInfoModel_;
import com.talvatia.pay.saas.model.LoginUserModel_;
import com.talvatia.pay.saas.model.MqttInfoModel_;
import com.talvatia.pay.saas.model.OperationModel_;
import com.talvatia.pay.saas.model.OrderAutoGetModel_;
import com.talvatia.pay.saas.model.OrderMultiPayTypeModel_;
import com.talvatia.pay.saas.model.OrderOfflineExtModel_;
import com.talvatia.pay.saas.model.OrderPrintItemModel_;
import com.talvatia.pay.saas.model.OrderPrintModel_;
import com.talvatia.pay.saas.model.OrderSignatureModel_;
import com.talvatia.pay.saas.model.PosSettingModel_;
import com.talvatia.pay.saas.model.PrintOrderTimeModel_;
import com.talvatia.pay.saas.model.PrintRecordModel_;
import com.talvatia.pay.saas.model.PrintStateModel_;
import com.talvatia.pay.saas.model.ProductCacheModel_;
import com.talvatia.pay.saas.model.ProductHideModel_;
import com.talvatia.pay.saas.model.ProductListTypeModel_;
import com.talvatia.pay.saas.model.ProductModel_;
import com.talvatia.pay.saas.model.ProductSpecModel_;
import com.talvatia.pay.saas.model.ProductTypeModel_;
import com.talvatia.pay.saas.model.ProductVaildDateModel_;
import com.talvatia.pay.saas.model.ProductWaitModel_;
import com.talvatia.pay.saas.model.ShopSpecModel_;
import com.talvatia.pay.saas.model.SpeakStateModel_;
import com.talvatia.pay.saas.model.TableReserveModel_;
import com.talvatia.pay.saas.model.TempProductRecordModel_;
import com.talvatia.pay.saas.model.TypeBindProductModel_;
import com.talvatia.pay.server.model.MealLockOrderModel_;
import com.talvatia.pay.server.model.MealOrderDisModel_;
import com.talvatia.pay.server.model.MealOrderDiscountModel_;
import com.talvatia.pay.server.model.MealOrderInfoModel_;
import com.talvatia.pay.server.model.MealOrderPayModel_;
import com.talvatia.pay.server.model.MealOrderProductModel_;
import com.talvatia.pay.server.model.MealOrderSpecModel_;
import com.talvatia.pay.server.model.MealOrderTicketBindModel_;
import com.talvatia.pay.server.model.MealTableDepositModel_;
import com.talvatia.pay.server.model.MealTableExtModel_;
import com.talvatia.pay.server.model.MealTableInfoModel_;
import com.talvatia.pay.server.model.OfflineMessageModel_;
import com.talvatia.pay.server.model.OrderMealCodeModel_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Registers all entities and builds the ObjectBox model for the store.
 */
public class MyObjectBox {
    /**
     * Returns a store builder that holds both the schema bytes and the entity metadata classes,
     * and the two must agree. Every entity named in getModel() has its __INSTANCE registered here,
     * 67 of each. Adding or removing an entity therefore means editing both lists and adding or
     * removing a buildEntity method.
     */
    public static BoxStoreBuilder builder() {
        // getModel() is evaluated as the constructor argument, so the whole schema is serialized
        // before any entity is registered. Each call to builder() creates a fresh builder and a
        // fresh model byte array; nothing is cached between calls.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Registration follows the same order as the buildEntity calls in getModel(), sorted by
        // entity name, so one list can be checked against the other line by line.
        builder.entity(AppActionModel_.__INSTANCE);
        builder.entity(Cache_.__INSTANCE);
        builder.entity(CallMealStateModel_.__INSTANCE);
        builder.entity(DBMemberModel_.__INSTANCE);
        builder.entity(DBOrderModel_.__INSTANCE);
        builder.entity(DBTicketModel_.__INSTANCE);
        builder.entity(DeskAreaModel_.__INSTANCE);
        builder.entity(DeskInfoModel_.__INSTANCE);
        builder.entity(DeviceMonitorModel_.__INSTANCE);
        builder.entity(ErrorOrderInfoModel_.__INSTANCE);
        builder.entity(GasTermModel_.__INSTANCE);
        builder.entity(GoodsPrintItemModel_.__INSTANCE);
        builder.entity(GroupPayModel_.__INSTANCE);
        builder.entity(KDSDeviceInfoModel_.__INSTANCE);
        builder.entity(KDSFinshDishModel_.__INSTANCE);
        builder.entity(KDSGoodModel_.__INSTANCE);
        builder.entity(KDSGoodTypeModel_.__INSTANCE);
        builder.entity(KDSOrderCompleteTmModel_.__INSTANCE);
        builder.entity(KDSOrderModel_.__INSTANCE);
        builder.entity(KDSRefundDishRecord_.__INSTANCE);
        builder.entity(KDSTableInfoMode_.__INSTANCE);
        builder.entity(KDSVoiceModel_.__INSTANCE);
        builder.entity(LanguageInfoModel_.__INSTANCE);
        builder.entity(LoginUserModel_.__INSTANCE);
        builder.entity(MealLockOrderModel_.__INSTANCE);
        builder.entity(MealOrderDisModel_.__INSTANCE);
        builder.entity(MealOrderDiscountModel_.__INSTANCE);
        builder.entity(MealOrderInfoModel_.__INSTANCE);
        builder.entity(MealOrderPayModel_.__INSTANCE);
        builder.entity(MealOrderProductModel_.__INSTANCE);
        builder.entity(MealOrderSpecModel_.__INSTANCE);
        builder.entity(MealOrderTicketBindModel_.__INSTANCE);
        builder.entity(MealTableDepositModel_.__INSTANCE);
        builder.entity(MealTableExtModel_.__INSTANCE);
        builder.entity(MealTableInfoModel_.__INSTANCE);
        builder.entity(MqttInfoModel_.__INSTANCE);
        builder.entity(OfflineMessageModel_.__INSTANCE);
        builder.entity(OperationModel_.__INSTANCE);
        builder.entity(OrderAutoGetModel_.__INSTANCE);
        builder.entity(OrderCommissionModel_.__INSTANCE);
        builder.entity(OrderMealCodeModel_.__INSTANCE);
        builder.entity(OrderModel_.__INSTANCE);
        builder.entity(OrderMultiPayTypeModel_.__INSTANCE);
        builder.entity(OrderOfflineExtModel_.__INSTANCE);
        builder.entity(OrderPrintItemModel_.__INSTANCE);
        builder.entity(OrderPrintModel_.__INSTANCE);
        builder.entity(OrderSignatureModel_.__INSTANCE);
        builder.entity(PosSettingModel_.__INSTANCE);
        builder.entity(PrintOrderTimeModel_.__INSTANCE);
        builder.entity(PrintRecordModel_.__INSTANCE);
        builder.entity(PrintStateModel_.__INSTANCE);
        builder.entity(ProductCacheModel_.__INSTANCE);
        builder.entity(ProductExpireModel_.__INSTANCE);
        builder.entity(ProductHideModel_.__INSTANCE);
        builder.entity(ProductListTypeModel_.__INSTANCE);
        builder.entity(ProductModel_.__INSTANCE);
        builder.entity(ProductPromotionModel_.__INSTANCE);
        builder.entity(ProductSpecModel_.__INSTANCE);
        builder.entity(ProductTypeModel_.__INSTANCE);
        builder.entity(ProductVaildDateModel_.__INSTANCE);
        builder.entity(ProductWaitModel_.__INSTANCE);
        builder.entity(ShopSpecModel_.__INSTANCE);
        builder.entity(SpeakStateModel_.__INSTANCE);
        builder.entity(TableCacheModel_.__INSTANCE);
        builder.entity(TableReserveModel_.__INSTANCE);
        builder.entity(TempProductRecordModel_.__INSTANCE);
        builder.entity(TypeBindProductModel_.__INSTANCE);
        // The builder comes back unbuilt, so the caller can still set store options, such as the
        // directory or an Android context, before calling build() to open the store.
        return builder;
    }

    /**
     * Serializes the whole schema into one byte array. The three last*Id calls come first and
     * record the highest ids handed out so far. ObjectBox uses them to tell a new id from an old
     * one, so a new entity, index or relation takes the number after the recorded one, together
     * with a fresh UID, and the matching last*Id line moves to it.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The pair (100, 6013681068523397441) is the same id and UID that
        // buildEntityTempProductRecordModel gives its entity, the highest entity id in this model.
        // Entity ids in use run from 32 to 100 with gaps, so a new entity would take 101 rather
        // than the lowest free number.
        modelBuilder.lastEntityId(100, 6013681068523397441L);
        // Index ids are counted across the whole model, not per entity. The pair (26,
        // 1827150860980226769) matches the hash index on TempProductRecordModel.goodsName. The
        // indexes declared below use ids 3 through 26 once each, so the next index, wherever it is
        // declared, would take 27.
        modelBuilder.lastIndexId(26, 1827150860980226769L);
        // Zero with UID 0 means no standalone relation id has been handed out. The two links in
        // this model, GoodsPrintItemModel.orderItemId and OrderPrintItemModel.orderId, are to-one
        // properties of type 11 that use property and index ids instead, so they leave this
        // counter at zero.
        modelBuilder.lastRelationId(0, 0L);
        // Each call adds one complete entity and closes it before returning, because all of them
        // share this single ModelBuilder. An entity is matched by the id and UID its method sets,
        // not by where its call sits in this list.
        buildEntityAppActionModel(modelBuilder);
        buildEntityCache(modelBuilder);
        buildEntityCallMealStateModel(modelBuilder);
        buildEntityDBMemberModel(modelBuilder);
        buildEntityDBOrderModel(modelBuilder);
        buildEntityDBTicketModel(modelBuilder);
        buildEntityDeskAreaModel(modelBuilder);
        buildEntityDeskInfoModel(modelBuilder);
        buildEntityDeviceMonitorModel(modelBuilder);
        buildEntityErrorOrderInfoModel(modelBuilder);
        buildEntityGasTermModel(modelBuilder);
        buildEntityGoodsPrintItemModel(modelBuilder);
        buildEntityGroupPayModel(modelBuilder);
        buildEntityKDSDeviceInfoModel(modelBuilder);
        buildEntityKDSFinshDishModel(modelBuilder);
        buildEntityKDSGoodModel(modelBuilder);
        buildEntityKDSGoodTypeModel(modelBuilder);
        buildEntityKDSOrderCompleteTmModel(modelBuilder);
        buildEntityKDSOrderModel(modelBuilder);
        buildEntityKDSRefundDishRecord(modelBuilder);
        buildEntityKDSTableInfoMode(modelBuilder);
        buildEntityKDSVoiceModel(modelBuilder);
        buildEntityLanguageInfoModel(modelBuilder);
        buildEntityLoginUserModel(modelBuilder);
        buildEntityMealLockOrderModel(modelBuilder);
        buildEntityMealOrderDisModel(modelBuilder);
        buildEntityMealOrderDiscountModel(modelBuilder);
        buildEntityMealOrderInfoModel(modelBuilder);
        buildEntityMealOrderPayModel(modelBuilder);
        buildEntityMealOrderProductModel(modelBuilder);
        buildEntityMealOrderSpecModel(modelBuilder);
        buildEntityMealOrderTicketBindModel(modelBuilder);
        buildEntityMealTableDepositModel(modelBuilder);
        buildEntityMealTableExtModel(modelBuilder);
        buildEntityMealTableInfoModel(modelBuilder);
        buildEntityMqttInfoModel(modelBuilder);
        buildEntityOfflineMessageModel(modelBuilder);
        buildEntityOperationModel(modelBuilder);
        buildEntityOrderAutoGetModel(modelBuilder);
        buildEntityOrderCommissionModel(modelBuilder);
        buildEntityOrderMealCodeModel(modelBuilder);
        buildEntityOrderModel(modelBuilder);
        buildEntityOrderMultiPayTypeModel(modelBuilder);
        buildEntityOrderOfflineExtModel(modelBuilder);
        buildEntityOrderPrintItemModel(modelBuilder);
        buildEntityOrderPrintModel(modelBuilder);
        buildEntityOrderSignatureModel(modelBuilder);
        buildEntityPosSettingModel(modelBuilder);
        buildEntityPrintOrderTimeModel(modelBuilder);
        buildEntityPrintRecordModel(modelBuilder);
        buildEntityPrintStateModel(modelBuilder);
        buildEntityProductCacheModel(modelBuilder);
        buildEntityProductExpireModel(modelBuilder);
        buildEntityProductHideModel(modelBuilder);
        buildEntityProductListTypeModel(modelBuilder);
        buildEntityProductModel(modelBuilder);
        buildEntityProductPromotionModel(modelBuilder);
        buildEntityProductSpecModel(modelBuilder);
        buildEntityProductTypeModel(modelBuilder);
        buildEntityProductVaildDateModel(modelBuilder);
        buildEntityProductWaitModel(modelBuilder);
        buildEntityShopSpecModel(modelBuilder);
        buildEntitySpeakStateModel(modelBuilder);
        buildEntityTableCacheModel(modelBuilder);
        buildEntityTableReserveModel(modelBuilder);
        buildEntityTempProductRecordModel(modelBuilder);
        buildEntityTypeBindProductModel(modelBuilder);
        // build() writes out every entity added above and returns the serialized model that
        // builder() passes to the BoxStoreBuilder constructor.
        return modelBuilder.build();
    }

    /**
     * Defines AppActionModel as entity 69. Type codes in the property calls here and below are
     * ObjectBox PropertyType values: 1 Bool, 5 Int, 6 Long, 8 Double, 9 String, 10 Date, 11
     * Relation and 23 byte vector. The property flags used are 1 ID, 2 NON_PRIMITIVE_TYPE, 8
     * INDEXED, 128 ID_SELF_ASSIGNABLE, 512 INDEX_PARTIAL_SKIP_ZERO, 1024 VIRTUAL and 2048
     * INDEX_HASH. Flags combine by addition, so 129 is 128 + 1.
     */
    private static void buildEntityAppActionModel(ModelBuilder modelBuilder) {
        // The string passed to entity() is the entity's name in the model, and the to-one
        // properties further down refer to their targets by such names.
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AppActionModel");
        // lastPropertyId(9, ...) carries the same UID as msg below, the highest property id here.
        // Property ids 1, 2, 3 and 5 through 9 are used and 4 is not. Ids need not be contiguous,
        // and a new property would take 10 rather than filling 4.
        entityBuilder.id(69, 846686815574362409L).lastPropertyId(9, 6088207320732677858L);
        // Entity flag 1 is USE_NO_ARG_CONSTRUCTOR: objects read from the store are created with
        // the class's no-argument constructor, and then their fields are set. Every entity in this
        // model sets it except ProductHideModel.
        entityBuilder.flags(1);
        // Flag 1 alone makes tableId the id column, a Long assigned by the store. An object put
        // with id 0 receives the next free id, and putting an object with an existing id
        // overwrites that row.
        entityBuilder.property("tableId", 6).id(1, 2389695316273748110L)
                .flags(1);
        entityBuilder.property("actionType", 5).id(2, 8160022020513298850L);
        // Property IDs do not follow the order of declaration. Here talvatiaTableId is 8 and msg is
        // 9, yet both appear before property 5. The number and UID identify the stored column, not
        // the position in this list. Reordering these lines is harmless; renumbering them is not.
        entityBuilder.property("talvatiaTableId", 9).id(8, 6887506577701955033L);
        entityBuilder.property("actionId", 9).id(3, 4817890571512127132L);
        entityBuilder.property("msg", 9).id(9, 6088207320732677858L);
        entityBuilder.property("cashierId", 9).id(5, 3874876048519594650L);
        entityBuilder.property("actionTime", 6).id(6, 5113163118630061752L);
        entityBuilder.property("json", 9).id(7, 8099472711846109950L);
        // entityDone() closes AppActionModel, so the next entity() call on the shared ModelBuilder
        // starts a separate entity.
        entityBuilder.entityDone();
    }

    /**
     * Defines Cache, entity 73, with three columns: an id column mId, a string key and a data
     * column of raw bytes.
     */
    private static void buildEntityCache(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Cache");
        entityBuilder.id(73, 7214518983241124363L).lastPropertyId(3, 8877434883217986605L);
        entityBuilder.flags(1);
        // Flags 129 make mId the id and also ID_SELF_ASSIGNABLE, so callers may put a Cache object
        // under a non-zero mId of their own choosing. A second put with the same mId replaces the
        // first instead of adding a row.
        entityBuilder.property("mId", 6).id(1, 6986423542141802198L)
                .flags(129);
        // key carries no index flag, so a query filtering on key cannot use an index and checks
        // every stored Cache object.
        entityBuilder.property("key", 9).id(2, 5559606073143957639L);
        // Type 23 stores data as the byte array given, with no text encoding applied, unlike the
        // String columns that hold JSON in other entities.
        entityBuilder.property("data", 23).id(3, 8877434883217986605L);
        entityBuilder.entityDone();
    }

    /**
     * Defines CallMealStateModel, entity 88. Its id column is orderNo with flags 129, so the
     * caller's order number is itself the row key. There is at most one row per order number, and
     * saving state for the same number again overwrites it. hasPickUp is a Bool and callCount an
     * Int.
     */
    private static void buildEntityCallMealStateModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CallMealStateModel");
        entityBuilder.id(88, 4707544455134231839L).lastPropertyId(3, 391605018321592284L);
        entityBuilder.flags(1);
        entityBuilder.property("orderNo", 6).id(1, 5087094371134938181L)
                .flags(129);
        entityBuilder.property("hasPickUp", 1).id(2, 197474643883638035L);
        entityBuilder.property("callCount", 5).id(3, 391605018321592284L);
        entityBuilder.entityDone();
    }

    /**
     * Defines DBMemberModel, entity 71. It has a store-assigned id named tableId, an openId
     * string, a Long orderNo, a Long updateTime and a json string. orderNo has property id 5,
     * which is why lastPropertyId is 5. It has no index, so finding rows by order number scans the
     * entity.
     */
    private static void buildEntityDBMemberModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DBMemberModel");
        entityBuilder.id(71, 2969037456349371231L).lastPropertyId(5, 6865221827726413686L);
        entityBuilder.flags(1);
        entityBuilder.property("tableId", 6).id(1, 4941789120335037162L)
                .flags(1);
        entityBuilder.property("openId", 9).id(2, 3623276103262176734L);
        entityBuilder.property("orderNo", 6).id(5, 6865221827726413686L);
        entityBuilder.property("updateTime", 6).id(3, 8284050056346149081L);
        entityBuilder.property("json", 9).id(4, 8072056593531853664L);
        entityBuilder.entityDone();
    }

    /**
     * Defines DBOrderModel, entity 59. Its 18 properties use every id from 1 to 18, matching
     * lastPropertyId(18). The id column is store-assigned, so several rows can hold the same
     * orderNo; nothing here makes orderNo unique.
     */
    private static void buildEntityDBOrderModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DBOrderModel");
        entityBuilder.id(59, 8005616312561992626L).lastPropertyId(18, 7895945873988490268L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6589142850270085905L)
                .flags(1);
        entityBuilder.property("orderNo", 6).id(11, 8236229458068248941L);
        entityBuilder.property("timeCrt", 6).id(2, 9042695738856595415L);
        entityBuilder.property("name", 9).id(3, 1125790781667041307L);
        entityBuilder.property("cashier", 9).id(4, 1047918957216548922L);
        // totalAmt is a Long while totalCount is a Double, so the count can hold fractions but the
        // amount only whole numbers. productSize and type are Ints.
        entityBuilder.property("totalAmt", 6).id(5, 6874659781129399089L);
        entityBuilder.property("totalCount", 8).id(6, 88282716154178842L);
        entityBuilder.property("productSize", 5).id(7, 8330523973992933351L);
        entityBuilder.property("tableTermId", 9).id(8, 2005165552547955535L);
        entityBuilder.property("type", 5).id(10, 1715112390491167844L);
        entityBuilder.property("thirdOrderNo", 9).id(12, 3375899644503475625L);
        entityBuilder.property("lightTableId", 9).id(13, 8431936530148373747L);
        entityBuilder.property("lightTableName", 9).id(14, 2301936313904220249L);
        entityBuilder.property("cashierMemo", 9).id(16, 8700981606948722025L);
        entityBuilder.property("pendingRemark", 9).id(18, 7895945873988490268L);
        entityBuilder.property("mealCode", 9).id(17, 7315589021424543659L);
        entityBuilder.property("guestsCount", 6).id(15, 5864154511151658748L);
        entityBuilder.property("json", 9).id(9, 5333766690344240137L);
        entityBuilder.entityDone();
    }

    /**
     * Defines DBTicketModel, entity 60, with 23 properties using every id from 1 to 23 and a
     * store-assigned id column. dbType, deviceType, printCount, state, rspState and printBeanId
     * are Ints. isKdsPrint and isCloud are Bools. systemTime, fromId and orderNo are Longs.
     */
    private static void buildEntityDBTicketModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DBTicketModel");
        entityBuilder.id(60, 8675077944759837378L).lastPropertyId(23, 4062973058726172902L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5465728748559690511L)
                .flags(1);
        entityBuilder.property("dbType", 5).id(2, 2389597145643059954L);
        // escCmd and cloudEsc are String columns, so any printer command data has to be held as
        // text to be stored here, unlike Cache.data, which keeps raw bytes.
        entityBuilder.property("escCmd", 9).id(3, 7823591771086012769L);
        entityBuilder.property("deviceType", 5).id(4, 1258731850905505508L);
        entityBuilder.property("ticketUuid", 9).id(5, 8079908797636569637L);
        entityBuilder.property("ticketType", 9).id(6, 6975929760966055395L);
        entityBuilder.property("printCount", 5).id(7, 3893358723101587407L);
        entityBuilder.property("isKdsPrint", 1).id(15, 5724825237421250480L);
        entityBuilder.property("systemTime", 6).id(8, 9053810600345911740L);
        entityBuilder.property("actionId", 9).id(9, 944836304465338502L);
        entityBuilder.property("infoIds", 9).id(10, 1946874475338564391L);
        entityBuilder.property("fromAppSn", 9).id(11, 7079197079904670636L);
        entityBuilder.property("fromHost", 9).id(16, 2565083217592110586L);
        entityBuilder.property("cloudEsc", 9).id(17, 1161828812824475876L);
        entityBuilder.property("isCloud", 1).id(18, 3460398503004078550L);
        entityBuilder.property("fromId", 6).id(12, 1395758499880094415L);
        entityBuilder.property("state", 5).id(13, 4169675198471486666L);
        entityBuilder.property("rspState", 5).id(14, 9177591607185527463L);
        entityBuilder.property("printBeanId", 5).id(19, 1416518275386733407L);
        entityBuilder.property("mealCode", 9).id(20, 3797220859765196693L);
        entityBuilder.property("tableName", 9).id(21, 8649364313186357892L);
        entityBuilder.property("invoiceName", 9).id(22, 7521075964609635860L);
        entityBuilder.property("orderNo", 6).id(23, 4062973058726172902L);
        entityBuilder.entityDone();
    }

    /**
     * Defines DeskAreaModel, entity 55. areaId is a self-assignable id (129), so an area saved
     * twice under the same areaId keeps one row. Property ids 1 to 5 and 7 are used and 6 is not;
     * lastPropertyId is 7.
     */
    private static void buildEntityDeskAreaModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DeskAreaModel");
        entityBuilder.id(55, 233054775498599365L).lastPropertyId(7, 4001095434143373449L);
        entityBuilder.flags(1);
        entityBuilder.property("areaId", 6).id(1, 7784463675544333072L)
                .flags(129);
        entityBuilder.property("areaName", 9).id(2, 1184387913606662236L);
        entityBuilder.property("areaSn", 6).id(3, 1494121884274427879L);
        entityBuilder.property("areaState", 9).id(4, 6944513171126634852L);
        entityBuilder.property("eatingModel", 9).id(7, 4001095434143373449L);
        entityBuilder.property("json", 9).id(5, 6395142755888333059L);
        entityBuilder.entityDone();
    }

    /**
     * Defines DeskInfoModel, entity 53, with 34 properties whose ids run up to 38. Ids 3, 4, 14
     * and 26 are unused, and lastPropertyId(38) matches redirectOemQrCodeUrl.
     */
    private static void buildEntityDeskInfoModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DeskInfoModel");
        entityBuilder.id(53, 2295184739075963126L).lastPropertyId(38, 38638522179769616L);
        entityBuilder.flags(1);
        // The id column here has property id 6, not 1; any property id may belong to the id
        // column. Flags 129 let the caller supply tableId, so a table saved again under the same
        // tableId replaces the stored row.
        entityBuilder.property("tableId", 6).id(6, 2242004203883122888L)
                .flags(129);
        entityBuilder.property("termId", 9).id(1, 5050589954951077268L);
        entityBuilder.property("parentTermId", 9).id(19, 295890191959423319L);
        entityBuilder.property("tableNm", 9).id(2, 6409266903760863786L);
        entityBuilder.property("tableSn", 6).id(5, 335751740868097020L);
        entityBuilder.property("areaId", 6).id(7, 7151836246446989428L);
        entityBuilder.property("seatNum", 6).id(8, 6779731238005443010L);
        entityBuilder.property("tableState", 9).id(9, 5923605559479084936L);
        entityBuilder.property("eatingModel", 9).id(21, 4333409328802966062L);
        entityBuilder.property("recUpdTm", 9).id(22, 1141762216446308015L);
        entityBuilder.property("qrCodeUrl", 9).id(24, 989971110351301252L);
        entityBuilder.property("tableQrCodeUrl", 9).id(35, 5481447737431052457L);
        entityBuilder.property("redirectQrCodeUrl", 9).id(25, 4632121736035883474L);
        entityBuilder.property("redirectOemQrCodeUrl", 9).id(38, 38638522179769616L);
        entityBuilder.property("qrCodeH5Url", 9).id(36, 505308062348470492L);
        entityBuilder.property("seatingNo", 9).id(34, 3236897625569490402L);
        entityBuilder.property("serviceChargeListJson", 9).id(20, 8862341730920131373L);
        // orderAmt, depositAmt, curSeatNum, orderNo, totalGoodsNum, eatEndTime and mainOrderNo are
        // Longs, so they hold whole numbers. totalGoodsNum is a Double in MealTableInfoModel, so
        // copying between the two needs a conversion.
        entityBuilder.property("orderAmt", 6).id(10, 9018991545607627259L);
        entityBuilder.property("depositAmt", 6).id(23, 6885232689341569426L);
        entityBuilder.property("curSeatNum", 6).id(11, 6254610214435153693L);
        entityBuilder.property("orderNo", 6).id(12, 1846051612069220644L);
        entityBuilder.property("thirdOrderNo", 9).id(13, 5359760883683512695L);
        entityBuilder.property("totalGoodsNum", 6).id(15, 3877120900609214767L);
        entityBuilder.property("openTm", 9).id(16, 6139197195021036384L);
        entityBuilder.property("openCashierId", 9).id(33, 1423629878550995351L);
        entityBuilder.property("tableRemarks", 9).id(37, 2656090332456740758L);
        entityBuilder.property("eatEndTime", 6).id(27, 7377315265192067406L);
        // isOrderLocked, isPrintSettleList and hasUnion are Strings rather than Bools, so a query
        // on them must match the exact stored text. openTm and recUpdTm are also text, not Dates.
        entityBuilder.property("isOrderLocked", 9).id(17, 1439207295147969073L);
        entityBuilder.property("isPrintSettleList", 9).id(18, 1906778602764398449L);
        entityBuilder.property("hasUnion", 9).id(28, 9111857785669627195L);
        entityBuilder.property("unionTableName", 9).id(29, 128000100256802555L);
        entityBuilder.property("mainTermId", 9).id(30, 879183229673232280L);
        entityBuilder.property("mainOrderNo", 6).id(31, 7987154790639534940L);
        entityBuilder.property("thirdMainOrderNo", 9).id(32, 6966417056411639043L);
        entityBuilder.entityDone();
    }

    /**
     * Defines DeviceMonitorModel, entity 80, with a store-assigned id, a Long updateTime and a
     * json string. Nothing is indexed, so any lookup other than by id scans every row.
     */
    private static void buildEntityDeviceMonitorModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DeviceMonitorModel");
        entityBuilder.id(80, 3557238637230738400L).lastPropertyId(3, 7496194637059797705L);
        entityBuilder.flags(1);
        entityBuilder.property("tableId", 6).id(1, 8800653995308409307L)
                .flags(1);
        entityBuilder.property("updateTime", 6).id(2, 518691108170243756L);
        entityBuilder.property("json", 9).id(3, 7496194637059797705L);
        entityBuilder.entityDone();
    }

    /**
     * Defines ErrorOrderInfoModel, entity 49, keyed by a self-assignable id (129), so the caller's
     * chosen key decides which row a put replaces. isMealOrder is a String while isOfflineOrder is
     * a Bool, so queries need a string condition for the first and a boolean one for the second.
     */
    private static void buildEntityErrorOrderInfoModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ErrorOrderInfoModel");
        entityBuilder.id(49, 6426672425107720640L).lastPropertyId(8, 6200822115276511631L);
        entityBuilder.flags(1);
        entityBuilder.property("tableId", 6).id(1, 3193956580764627912L)
                .flags(129);
        entityBuilder.property("actionId", 9).id(2, 8269228554013582636L);
        entityBuilder.property("channelType", 9).id(3, 5075893535775402869L);
        entityBuilder.property("isMealOrder", 9).id(4, 5929589055081062423L);
        entityBuilder.property("orderStatus", 9).id(5, 5230167243432365830L);
        entityBuilder.property("mqttId", 9).id(6, 7448001431594390241L);
        entityBuilder.property("isOfflineOrder", 1).id(7, 994638744501693406L);
        entityBuilder.property("extInfo", 9).id(8, 6200822115276511631L);
        entityBuilder.entityDone();
    }

    /**
     * Defines GasTermModel, entity 65. Its nine properties use ids 1 to 9 in declaration order,
     * and the id column is self-assignable. tableSn, areaId and goodsId are unindexed Longs.
     */
    private static void buildEntityGasTermModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("GasTermModel");
        entityBuilder.id(65, 6859275653357115105L).lastPropertyId(9, 800962499623480761L);
        entityBuilder.flags(1);
        entityBuilder.property("tableId", 6).id(1, 1744846177665417430L)
                .flags(129);
        entityBuilder.property("termId", 9).id(2, 3709367899873282572L);
        entityBuilder.property("parentTermId", 9).id(3, 4145993096589845252L);
        entityBuilder.property("tableNm", 9).id(4, 6937333261943738016L);
        entityBuilder.property("tmUserCd", 9).id(5, 8706255586740149879L);
        entityBuilder.property("tableSn", 6).id(6, 2668228649031436275L);
        entityBuilder.property("areaId", 6).id(7, 837056512392178705L);
        entityBuilder.property("goodsId", 6).id(8, 8172342030868856105L);
        entityBuilder.property("tableState", 9).id(9, 800962499623480761L);
        entityBuilder.entityDone();
    }

    /**
     * Defines GoodsPrintItemModel, entity 90, with a store-assigned id and a to-one link to
     * OrderPrintItemModel. thirdDetailNo has id 12 although it is declared before printerState
     * (8), and lastPropertyId(12) matches it.
     */
    private static void buildEntityGoodsPrintItemModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("GoodsPrintItemModel");
        entityBuilder.id(90, 3838636275858051496L).lastPropertyId(12, 2479283627724963885L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5057069721635548429L)
                .flags(1);
        entityBuilder.property("goodsId", 6).id(2, 1359324037498440161L);
        entityBuilder.property("goodsName", 9).id(3, 8406909809150044940L);
        entityBuilder.property("pkgName", 9).id(4, 3047122651704774580L);
        entityBuilder.property("printerName", 9).id(5, 2005136615508399307L);
        entityBuilder.property("printerIP", 9).id(6, 4956410268582727763L);
        entityBuilder.property("printerMac", 9).id(7, 2102367048921923977L);
        entityBuilder.property("thirdDetailNo", 9).id(12, 2479283627724963885L);
        entityBuilder.property("printerState", 5).id(8, 354195041181518683L);
        entityBuilder.property("printMsg", 9).id(9, 6715293739584308666L);
        // isCloud is a Bool and printerState an Int; neither is indexed.
        entityBuilder.property("isCloud", 1).id(10, 5314574535337542474L);
        // The four-argument property() declares a to-one relation: property orderItemId, target
        // entity OrderPrintItemModel, virtual name orderItem, type 11. Flags 1544 are 1024 + 512 +
        // 8, meaning VIRTUAL, INDEX_PARTIAL_SKIP_ZERO and INDEXED. The stored target id is
        // therefore indexed under index id 8, while rows whose link is 0 stay out of that index.
        // The target is named by string, so renaming that entity means changing the name here too.
        entityBuilder.property("orderItemId", "OrderPrintItemModel", "orderItem", 11)
                .id(11, 6286134698164667495L).flags(1544).indexId(8, 7895630157538798746L);
        entityBuilder.entityDone();
    }

    /**
     * Defines GroupPayModel, entity 72. lastPropertyId is (15, ...), while the highest property id
     * declared is 14 and no property here has that UID. A new property would therefore take 16,
     * not 15, because ids at or below lastPropertyId count as used.
     */
    private static void buildEntityGroupPayModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("GroupPayModel");
        entityBuilder.id(72, 8584089644506915377L).lastPropertyId(15, 1183481184975186202L);
        entityBuilder.flags(1);
        // tableId is the self-assignable id at property id 14; ids 1 to 13 belong to the other
        // columns.
        entityBuilder.property("tableId", 6).id(14, 5609634287644668432L)
                .flags(129);
        entityBuilder.property("couponNo", 6).id(1, 3172414120538982066L);
        // Flag 2048 is INDEX_HASH: thirdOrderNo is indexed by a hash of the string under index id
        // 10, which serves equal() lookups without storing whole strings in the index. The index
        // is not unique, so several rows may share a thirdOrderNo.
        entityBuilder.property("thirdOrderNo", 9).id(2, 3267606088694049419L).flags(2048)
                .indexId(10, 4944519567948827487L);
        entityBuilder.property("cashierDiscountId", 6).id(3, 6871283122316360719L);
        entityBuilder.property("cashierDiscountName", 9).id(4, 6170237785963876423L);
        entityBuilder.property("cashierDiscountAmt", 6).id(5, 4304564354347516351L);
        entityBuilder.property("cashierDiscountNum", 5).id(6, 7401262307968272449L);
        entityBuilder.property("faceValue", 6).id(7, 3539172577102402961L);
        entityBuilder.property("actualReceipts", 6).id(8, 4096550405707060521L);
        entityBuilder.property("cashierCouponId", 9).id(9, 8060052017051317998L);
        entityBuilder.property("cashierDiscountType", 5).id(10, 1803865174086287684L);
        entityBuilder.property("groupPayType", 9).id(11, 1020384271335005397L);
        entityBuilder.property("thirdCouponNo", 9).id(12, 4323370142330046368L);
        entityBuilder.property("extJson", 9).id(13, 5911897948797180396L);
        entityBuilder.entityDone();
    }

    /**
     * Defines KDSDeviceInfoModel, entity 64, with a self-assignable id and 15 properties. Ids 2,
     * 3, 4 and 15 are unused, and lastPropertyId(19) matches bindPrinterIp. isUsbPrinter is a Bool
     * and lastConnectTm a Long; every other column besides the id is a String.
     */
    private static void buildEntityKDSDeviceInfoModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("KDSDeviceInfoModel");
        entityBuilder.id(64, 2860765235254510789L).lastPropertyId(19, 649213679870777350L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6622997213984477692L)
                .flags(129);
        entityBuilder.property("version", 9).id(5, 5155731125269279147L);
        entityBuilder.property("kdsSn", 9).id(11, 4891573922894325657L);
        entityBuilder.property("name", 9).id(12, 1119754552164562468L);
        entityBuilder.property("tmReserve1", 9).id(13, 1988280367101803216L);
        entityBuilder.property("bindDishs", 9).id(14, 8498692065573600573L);
        entityBuilder.property("printIp", 9).id(8, 4899872474371040072L);
        entityBuilder.property("ip", 9).id(6, 7484521815774204744L);
        entityBuilder.property("lastConnectTm", 6).id(7, 2988497527224243809L);
        entityBuilder.property("tmSerialNo", 9).id(10, 7250522085976214957L);
        entityBuilder.property("tmNameCn", 9).id(17, 3380662677880863603L);
        entityBuilder.property("tmAddiPhoneNo", 9).id(18, 8561541128478098198L);
        entityBuilder.property("bindPrinterIp", 9).id(19, 649213679870777350L);
        entityBuilder.property("isUsbPrinter", 1).id(16, 6604954555765181906L);
        entityBuilder.property("json", 9).id(9, 8142906095693185662L);
        entityBuilder.entityDone();
    }

    /**
     * Defines KDSFinshDishModel, entity 34, with 48 properties whose ids reach 53. Ids 6, 7, 8, 15
     * and 24 are unused, and lastPropertyId(53) matches createTime. The id column is tableId,
     * property id 1 with flags 129, even though it is declared after properties 28 to 50.
     */
    private static void buildEntityKDSFinshDishModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("KDSFinshDishModel");
        entityBuilder.id(34, 4153029502210434843L).lastPropertyId(53, 3124370438112285513L);
        entityBuilder.flags(1);
        entityBuilder.property("goodsUnit", 9).id(28, 3724116668561327731L);
        entityBuilder.property("goodsUnitName", 9).id(29, 7909697840101826357L);
        entityBuilder.property("specialGoodsType", 9).id(30, 9102364401577295146L);
        entityBuilder.property("goodsAttributeName", 9).id(31, 841201078539273402L);
        entityBuilder.property("goodsAddonName", 9).id(32, 2747502160158739506L);
        // Flag 2 (NON_PRIMITIVE_TYPE) marks typeId as a boxed Long in the entity class, so it may
        // hold null. The other Long columns in this entity carry no such flag.
        entityBuilder.property("typeId", 6).id(33, 8088529371949399338L)
                .flags(2);
        entityBuilder.property("typeName", 9).id(34, 6506277991104020188L);
        entityBuilder.property("startTime", 9).id(35, 6218996175288836493L);
        entityBuilder.property("peiStartTime", 9).id(36, 4213333197622640983L);
        entityBuilder.property("peiEndTime", 9).id(37, 7777689202173113869L);
        // The *DurationSeconds columns are Ints, while the start and end times beside them are
        // Strings. The store sees those times only as text, so any duration derived from them is
        // computed by the caller.
        entityBuilder.property("peiSpecifiedDurationSeconds", 5).id(38, 643536967026472855L);
        entityBuilder.property("peiActualDurationSeconds", 5).id(39, 7915682282214248568L);
        entityBuilder.property("peiOperator", 9).id(40, 4937279175868335299L);
        entityBuilder.property("makeStartTime", 9).id(41, 5194168909186398890L);
        entityBuilder.property("makeEndTime", 9).id(42, 4428952306365788067L);
        entityBuilder.property("makeSpecifiedDurationSeconds", 5).id(43, 4205404868101788642L);
        entityBuilder.property("makeActualDurationSeconds", 5).id(44, 9108424603862121591L);
        entityBuilder.property("makeOperator", 9).id(45, 3279333392324906295L);
        entityBuilder.property("transferStartTime", 9).id(46, 7678337172620108972L);
        entityBuilder.property("transferEndTime", 9).id(47, 8393133600214899773L);
        entityBuilder.property("transferSpecifiedDurationSeconds", 5).id(48, 6448347895572551059L);
        entityBuilder.property("transferActualDurationSeconds", 5).id(49, 300621063418331604L);
        entityBuilder.property("transferOperator", 9).id(50, 6893926499265539694L);
        entityBuilder.property("tableId", 6).id(1, 2714843903912370389L)
                .flags(129);
        entityBuilder.property("createTime", 9).id(53, 3124370438112285513L);
        entityBuilder.property("detailNo", 6).id(2, 7984507053342170957L);
        entityBuilder.property("thirdDetailNo", 9).id(4, 4674700177109409658L);
        // saveTm has type 10 (Date), which ObjectBox keeps as a millisecond count in a long.
        // createTime and the other times in this entity are Strings.
        entityBuilder.property("saveTm", 10).id(3, 5950802237405860964L);
        entityBuilder.property("kdsSn", 9).id(9, 1511428426910555937L);
        entityBuilder.property("goodsName", 9).id(10, 9181304469843704400L);
        // goodsNumber and the dish*Count columns are Doubles, so fractional quantities round-trip.
        // Equality conditions on them in queries are subject to floating-point rounding.
        entityBuilder.property("goodsNumber", 8).id(11, 621125059451112311L);
        entityBuilder.property("dishStartCount", 8).id(16, 6592646535721362059L);
        entityBuilder.property("dishPeiCount", 8).id(17, 3992864430961531375L);
        entityBuilder.property("dishWaitMakeCount", 8).id(18, 4277392292699804930L);
        entityBuilder.property("dishWaitTranferCount", 8).id(19, 8980866041356565920L);
        entityBuilder.property("dishCompleteCount", 8).id(20, 2732992754354941992L);
        entityBuilder.property("currentHuaDishCount", 8).id(21, 8581893044788459604L);
        entityBuilder.property("orderNo", 6).id(5, 735010114281393538L);
        entityBuilder.property("dishMeno", 9).id(22, 5358719302591962267L);
        entityBuilder.property("pckDishMeno", 9).id(23, 1831197306451703344L);
        entityBuilder.property("thirdOrderNo", 9).id(12, 7065264751286527408L);
        entityBuilder.property("goodsId", 6).id(25, 6243685440689590196L);
        entityBuilder.property("weighGoods", 9).id(26, 3552982711567267405L);
        entityBuilder.property("stockZhUnit", 9).id(27, 7473681803872271445L);
        entityBuilder.property("operateLog", 9).id(51, 6126963162078596452L);
        entityBuilder.property("syncStatus", 5).id(52, 4626208880984202665L);
        entityBuilder.property("pkgParentDetailNo", 9).id(13, 5250202822832234402L);
        entityBuilder.property("pkgName", 9).id(14, 7358252252767048885L);
        entityBuilder.entityDone();
    }

    /**
     * Defines KDSGoodModel, entity 74, with a self-assignable id goodsId. Ids 6 and 8 are unused,
     * and lastPropertyId(20) matches relateGoodsId. typeId is a String here, while
     * KDSGoodTypeModel keeps typeId as a Long id, so relating goods to types needs a conversion
     * between the two.
     */
    private static void buildEntityKDSGoodModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("KDSGoodModel");
        entityBuilder.id(74, 6051191261422691507L).lastPropertyId(20, 6238697239894883599L);
        entityBuilder.flags(1);
        entityBuilder.property("goodsId", 6).id(1, 2121172602638848121L)
                .flags(129);
        entityBuilder.property("parentGoodsId", 6).id(2, 1924960235133404488L);
        entityBuilder.property("relateGoodsId", 6).id(20, 6238697239894883599L);
        entityBuilder.property("goodsName", 9).id(3, 2263911239143782354L);
        entityBuilder.property("goodsSn", 6).id(4, 7603988729004640342L);
        entityBuilder.property("stockZhUnit", 9).id(5, 2592783420675739983L);
        entityBuilder.property("typeId", 9).id(7, 4398917542557174709L);
        entityBuilder.property("barCode", 9).id(16, 3118849023819414741L);
        entityBuilder.property("goodsNameEn", 9).id(9, 4216596426329269878L);
        entityBuilder.property("goodsNameFullEn", 9).id(10, 300307049978301613L);
        entityBuilder.property("saleCopiesLimit", 6).id(11, 7334682822129607796L);
        // goodsCount is a Double and saleCopiesLimit a Long. isPackageGoods, weighGoods and
        // isSellOut are Strings, not Bools.
        entityBuilder.property("goodsCount", 8).id(12, 5250740777810917509L);
        entityBuilder.property("confSpecGoods", 9).id(13, 7618180710940069156L);
        entityBuilder.property("isPackageGoods", 9).id(14, 6402347130132799210L);
        entityBuilder.property("weighGoods", 9).id(17, 3204439729790733542L);
        entityBuilder.property("isSellOut", 9).id(15, 1322618074020261933L);
        entityBuilder.property("goodsNameMainLanguage", 9).id(18, 6599788115552470434L);
        entityBuilder.property("stockUnitMainLanguage", 9).id(19, 194145169213167704L);
        entityBuilder.entityDone();
    }

    /**
     * Defines KDSGoodTypeModel, entity 75, keyed by a self-assignable typeId, so a type saved
     * again under the same typeId replaces the stored row. Ids 4 and 5 are unused, lastPropertyId
     * is 7, and hasProduct is a Bool.
     */
    private static void buildEntityKDSGoodTypeModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("KDSGoodTypeModel");
        entityBuilder.id(75, 7528131593467214482L).lastPropertyId(7, 1954885302602695874L);
        entityBuilder.flags(1);
        entityBuilder.property("typeId", 6).id(1, 3329613231818554276L)
                .flags(129);
        entityBuilder.property("typeName", 9).id(2, 8351467108546653314L);
        entityBuilder.property("sort", 6).id(3, 7692320980903557867L);
        entityBuilder.property("hasProduct", 1).id(6, 7882186637424499794L);
        entityBuilder.property("typeNameMainLanguage", 9).id(7, 1954885302602695874L);
        entityBuilder.entityDone();
    }

    /**
     * Defines KDSOrderCompleteTmModel, entity 33, with a store-assigned id, an unindexed Long
     * orderNo and finshTm stored as a Date. Because the id is store-assigned, nothing stops two
     * rows from sharing the same orderNo.
     */
    private static void buildEntityKDSOrderCompleteTmModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("KDSOrderCompleteTmModel");
        entityBuilder.id(33, 6183821646762784743L).lastPropertyId(3, 2583458405707149857L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5982052833792055296L)
                .flags(1);
        entityBuilder.property("orderNo", 6).id(2, 166601934570194256L);
        entityBuilder.property("finshTm", 10).id(3, 2583458405707149857L);
        entityBuilder.entityDone();
    }

    /**
     * Defines KDSOrderModel, entity 36, with a store-assigned id named tableId and 31 properties
     * whose ids reach 43. crtTm, deliverDate and finshDate are Dates and compare as numbers in
     * queries. recUpdTm, payTm, finshTm, deliverTm and mealTm are Strings and compare as text.
     * bookOrder and isPartRefundOrder are Bools, while isMealOrder, takeoutFlag and expressState
     * are Strings.
     */
    private static void buildEntityKDSOrderModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("KDSOrderModel");
        entityBuilder.id(36, 6642998947086632357L).lastPropertyId(43, 3441928196725974534L);
        entityBuilder.flags(1);
        entityBuilder.property("tableId", 6).id(1, 8941142245548762423L)
                .flags(1);
        // updateTime (id 37) is a Long with no index, so ordering or filtering by it goes over
        // every row.
        entityBuilder.property("updateTime", 6).id(37, 1512171848763037032L);
        entityBuilder.property("thirdOrderNo", 9).id(2, 8830661927519705130L);
        entityBuilder.property("orderNo", 6).id(3, 3426891108576527L);
        entityBuilder.property("channelType", 9).id(4, 6911433066856678881L);
        entityBuilder.property("termName", 9).id(5, 7234551689492405523L);
        entityBuilder.property("isMealOrder", 9).id(6, 4653401149183125870L);
        entityBuilder.property("userMemo", 9).id(10, 3282088476257964446L);
        entityBuilder.property("crtTm", 10).id(11, 5140986615619326007L);
        entityBuilder.property("recUpdTm", 9).id(12, 6580578497943252467L);
        entityBuilder.property("payTm", 9).id(13, 4325084894268429222L);
        entityBuilder.property("takeoutFlag", 9).id(41, 9097195849607267215L);
        entityBuilder.property("finshTm", 9).id(14, 7510882026980809529L);
        entityBuilder.property("deliverTm", 9).id(15, 4983178241971443332L);
        entityBuilder.property("mealTm", 9).id(31, 9205977375687934035L);
        entityBuilder.property("deliverDate", 10).id(16, 463333498444749506L);
        entityBuilder.property("bookOrder", 1).id(17, 325188579776847797L);
        entityBuilder.property("orderCancelType", 9).id(42, 6217279928774533837L);
        entityBuilder.property("finshDate", 10).id(18, 3582415046493742929L);
        entityBuilder.property("tableTalvatiaId", 9).id(19, 9217550275588617234L);
        entityBuilder.property("tableTermName", 9).id(20, 6877466028018444884L);
        entityBuilder.property("orderState", 9).id(21, 6100690524581875116L);
        entityBuilder.property("mealCode", 9).id(22, 984623348484237147L);
        entityBuilder.property("orderType", 9).id(23, 8180025222909970552L);
        entityBuilder.property("orderCancelReason", 9).id(43, 3441928196725974534L);
        entityBuilder.property("expressState", 9).id(25, 9042357960946966806L);
        entityBuilder.property("isPartRefundOrder", 1).id(27, 1360455942306168482L);
        entityBuilder.property("thirdPtOrderMealCodeList", 9).id(39, 4183360706681001739L);
        entityBuilder.property("thirdPtOrderBatchType", 9).id(40, 6662400917559062728L);
        entityBuilder.property("outUserId", 9).id(38, 7383513950305553128L);
        entityBuilder.property("json", 9).id(28, 5710808740378457259L);
        entityBuilder.entityDone();
    }

    /**
     * Defines KDSRefundDishRecord, entity 98, with 17 properties whose ids 1 to 17 follow
     * declaration order. dishUpdTm is text, while dishUpdTimeMillis beside it is a Long. dishCount
     * is a Double, and isRead, isFinshStateDish and isWeighGoods are Bools.
     */
    private static void buildEntityKDSRefundDishRecord(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("KDSRefundDishRecord");
        entityBuilder.id(98, 4734715882362745006L).lastPropertyId(17, 7233388577317248602L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 688584889258882178L)
                .flags(1);
        entityBuilder.property("detailNo", 6).id(2, 6435650286772480464L);
        entityBuilder.property("thirdDetailNo", 9).id(3, 6889326016799215641L);
        entityBuilder.property("orderNo", 6).id(4, 7171688865612389887L);
        entityBuilder.property("thirdOrderNo", 9).id(5, 205182458168937304L);
        entityBuilder.property("tableName", 9).id(6, 4677743101353093493L);
        entityBuilder.property("mealCode", 9).id(7, 7237361382022227503L);
        entityBuilder.property("dishName", 9).id(8, 7265978783549147047L);
        entityBuilder.property("dishCount", 8).id(9, 4486659511527529416L);
        entityBuilder.property("dishUnit", 9).id(10, 3959374845757825628L);
        entityBuilder.property("dishInfo", 9).id(11, 6959691072128631352L);
        entityBuilder.property("dishUpdTm", 9).id(12, 6517879099157882367L);
        entityBuilder.property("dishUpdTimeMillis", 6).id(13, 4840423713547294656L);
        entityBuilder.property("dishUserMemo", 9).id(14, 2419385543977503950L);
        entityBuilder.property("isRead", 1).id(15, 1874786645648431341L);
        entityBuilder.property("isFinshStateDish", 1).id(16, 8484859175242122972L);
        entityBuilder.property("isWeighGoods", 1).id(17, 7233388577317248602L);
        entityBuilder.entityDone();
    }

    /**
     * Defines KDSTableInfoMode, entity 89, keyed by a self-assignable tableId. Ids 7 and 12 are
     * unused, and lastPropertyId(14) matches reserveTime. hasReserve and reserveTime are Strings.
     */
    private static void buildEntityKDSTableInfoMode(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("KDSTableInfoMode");
        entityBuilder.id(89, 6807266922452943866L).lastPropertyId(14, 1293201095122444637L);
        entityBuilder.flags(1);
        entityBuilder.property("tableId", 6).id(1, 7743217197558365204L)
                .flags(129);
        entityBuilder.property("termId", 9).id(2, 5406298861817168234L);
        entityBuilder.property("parentTermId", 9).id(3, 4688528753784791768L);
        entityBuilder.property("tableNm", 9).id(4, 5760470238980230424L);
        entityBuilder.property("tableSn", 6).id(5, 327765351150566478L);
        entityBuilder.property("areaId", 6).id(6, 2506042115287037401L);
        entityBuilder.property("tableState", 9).id(8, 8501500684045046331L);
        entityBuilder.property("curSeatNum", 6).id(9, 4491405251675620109L);
        entityBuilder.property("orderNo", 6).id(10, 7424499950656313672L);
        entityBuilder.property("thirdOrderNo", 9).id(11, 6280546819433406564L);
        entityBuilder.property("hasReserve", 9).id(13, 4576598274726880067L);
        entityBuilder.property("reserveTime", 9).id(14, 1293201095122444637L);
        entityBuilder.entityDone();
    }

    /**
     * Defines KDSVoiceModel, entity 35, keyed by a self-assignable id. finshDate is a Date and
     * createTime a String, and lastPropertyId(11) matches createTime.
     */
    private static void buildEntityKDSVoiceModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("KDSVoiceModel");
        entityBuilder.id(35, 2942925181173316204L).lastPropertyId(11, 4430454475549925894L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7705257907900295175L)
                .flags(129);
        entityBuilder.property("orderNo", 6).id(2, 4511901406590674890L);
        entityBuilder.property("thridOrderNo", 9).id(3, 5349572095383715623L);
        entityBuilder.property("finshDate", 10).id(4, 6422755124898285684L);
        entityBuilder.property("createTime", 9).id(11, 4430454475549925894L);
        // The six *Notices columns are Strings that also carry flag 2 (NON_PRIMITIVE_TYPE), which
        // plain Strings such as thridOrderNo here do not. Whatever those fields hold in the entity
        // class reaches the store as one string value each.
        entityBuilder.property("overTimeNotices", 9).id(5, 980555819358688086L)
                .flags(2);
        entityBuilder.property("addDishNotices", 9).id(6, 6956995683382501819L)
                .flags(2);
        entityBuilder.property("returnDishNotices", 9).id(7, 7691522406360733250L)
                .flags(2);
        entityBuilder.property("hurriyDishNotices", 9).id(8, 7077104739481780035L)
                .flags(2);
        entityBuilder.property("tranferDishNotices", 9).id(9, 5213241894683039501L)
                .flags(2);
        entityBuilder.property("wakeUpDishNotices", 9).id(10, 3269342129906704033L)
                .flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Defines LanguageInfoModel, entity 93, keyed by a self-assignable id, with 27 properties
     * using every id from 1 to 27. Apart from type (an Int) and relateId and relateParentId
     * (Longs), every column is a String. it and ar have ids 26 and 27 but are declared between es
     * (20) and de (21).
     */
    private static void buildEntityLanguageInfoModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LanguageInfoModel");
        entityBuilder.id(93, 7790395872117951942L).lastPropertyId(27, 9099825137944542954L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6806906896361599444L)
                .flags(129);
        entityBuilder.property("type", 5).id(2, 4226698945065529908L);
        // relateId and relateParentId have no index, so looking up rows by the id they relate to
        // scans the whole entity.
        entityBuilder.property("relateId", 6).id(3, 168859199513585707L);
        entityBuilder.property("relateParentId", 6).id(4, 6673097182047120207L);
        entityBuilder.property("zh", 9).id(5, 3373981502304499015L);
        entityBuilder.property("hk", 9).id(6, 5737652904808117482L);
        entityBuilder.property("en", 9).id(7, 1568515870398675840L);
        entityBuilder.property("th", 9).id(8, 8419735108253072750L);
        entityBuilder.property("ja", 9).id(9, 7097643579404404171L);
        entityBuilder.property("in", 9).id(10, 500811341588630148L);
        entityBuilder.property("kr", 9).id(11, 2099041168370595391L);
        entityBuilder.property("hu", 9).id(12, 8397974760919373780L);
        entityBuilder.property("ru", 9).id(13, 6937067724655918319L);
        entityBuilder.property("ms", 9).id(14, 6445574089309009019L);
        entityBuilder.property("vi", 9).id(15, 266306026909000340L);
        entityBuilder.property("si", 9).id(16, 4867987594817848093L);
        entityBuilder.property("ta", 9).id(17, 1797741700080893902L);
        entityBuilder.property("ug", 9).id(18, 179227392496451396L);
        entityBuilder.property("fr", 9).id(19, 685639814679561992L);
        entityBuilder.property("es", 9).id(20, 3017907294814001486L);
        entityBuilder.property("it", 9).id(26, 2139356241663309032L);
        entityBuilder.property("ar", 9).id(27, 9099825137944542954L);
        entityBuilder.property("de", 9).id(21, 951680722292401014L);
        entityBuilder.property("uz", 9).id(22, 3468504519441090414L);
        entityBuilder.property("pt", 9).id(23, 5378497166213126948L);
        entityBuilder.property("bn", 9).id(24, 4674025078381950536L);
        entityBuilder.property("km", 9).id(25, 901366516741774307L);
        entityBuilder.entityDone();
    }

    /**
     * Defines LoginUserModel, entity 83, keyed by a self-assignable tableId. timeSpace is a Long;
     * the other five columns, u, uw, json, uKey and urlJSON, are Strings with no index.
     */
    private static void buildEntityLoginUserModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LoginUserModel");
        entityBuilder.id(83, 2048386797657990534L).lastPropertyId(7, 2943878967090295849L);
        entityBuilder.flags(1);
        entityBuilder.property("tableId", 6).id(1, 3114809549499162779L)
                .flags(129);
        entityBuilder.property("u", 9).id(2, 13811533537242404L);
        entityBuilder.property("uw", 9).id(3, 2075666228821487958L);
        entityBuilder.property("timeSpace", 6).id(4, 7586722160527336692L);
        entityBuilder.property("json", 9).id(5, 8042474816431172330L);
        entityBuilder.property("uKey", 9).id(6, 5647525009852212620L);
        entityBuilder.property("urlJSON", 9).id(7, 2943878967090295849L);
        entityBuilder.entityDone();
    }

    /**
     * Defines MealLockOrderModel, entity 38, with a store-assigned id, thirdOrderNo and a Long
     * lockSystemTime. thirdOrderNo has no index here, unlike the same-named column in
     * MealOrderInfoModel, so a query by it scans this entity and may return several rows.
     */
    private static void buildEntityMealLockOrderModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MealLockOrderModel");
        entityBuilder.id(38, 4294387851505913321L).lastPropertyId(3, 8535218034985033025L);
        entityBuilder.flags(1);
        entityBuilder.property("tableId", 6).id(1, 4114848545492593689L)
                .flags(1);
        entityBuilder.property("thirdOrderNo", 9).id(2, 5911093198830530918L);
        entityBuilder.property("lockSystemTime", 6).id(3, 8535218034985033025L);
        entityBuilder.entityDone();
    }

    /**
     * Defines MealOrderDisModel, entity 77, with a store-assigned id. Property id 4 is unused,
     * updateTime has id 5 although it is declared last, and lastPropertyId(11) matches appSn.
     * orderNo is a Long and thirdOrderNo a String; neither is indexed.
     */
    private static void buildEntityMealOrderDisModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MealOrderDisModel");
        entityBuilder.id(77, 6665396149942597323L).lastPropertyId(11, 2398768932037502199L);
        entityBuilder.flags(1);
        entityBuilder.property("tableId", 6).id(1, 2560862953398167766L)
                .flags(1);
        entityBuilder.property("orderNo", 6).id(3, 8411255385755512846L);
        entityBuilder.property("thirdOrderNo", 9).id(2, 7020814458967803778L);
        entityBuilder.property("tableTalvatiaId", 9).id(6, 351654211889544694L);
        entityBuilder.property("openId", 9).id(7, 6090539311946125959L);
        entityBuilder.property("phone", 9).id(8, 4287869970712383228L);
        entityBuilder.property("json", 9).id(9, 5548688954235515471L);
        entityBuilder.property("memberJson", 9).id(10, 4323657463771006408L);
        entityBuilder.property("appSn", 9).id(11, 2398768932037502199L);
        entityBuilder.property("updateTime", 6).id(5, 3295556141164599879L);
        entityBuilder.entityDone();
    }

    /**
     * Defines MealOrderDiscountModel, entity 40, with a store-assigned id and a hash index (id 11)
     * on thirdOrderNo. Its columns share names with GroupPayModel, but cashierDiscountNum is a
     * Long here and an Int there, so copying from this entity into that one requires a narrowing
     * cast.
     */
    private static void buildEntityMealOrderDiscountModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MealOrderDiscountModel");
        entityBuilder.id(40, 1267773736818679777L).lastPropertyId(12, 8167951635864897161L);
        entityBuilder.flags(1);
        entityBuilder.property("tableId", 6).id(1, 1658172070651397446L)
                .flags(1);
        entityBuilder.property("thirdOrderNo", 9).id(2, 7658325932591452457L)
                .flags(2048).indexId(11, 6778646357600468778L);
        entityBuilder.property("cashierDiscountId", 6).id(3, 933538167392706490L);
        entityBuilder.property("cashierDiscountName", 9).id(4, 5827533248462656446L);
        entityBuilder.property("cashierDiscountAmt", 6).id(5, 4531258944011448382L);
        entityBuilder.property("cashierDiscountNum", 6).id(6, 8985424877971979509L);
        entityBuilder.property("cashierDiscountType", 5).id(7, 386484550071913910L);
        // customDiscountType has id 12, the highest here. isPartGoodsDiscount is a String rather
        // than a Bool.
        entityBuilder.property("customDiscountType", 9).id(12, 8167951635864897161L);
        entityBuilder.property("isPartGoodsDiscount", 9).id(8, 7162549913876315193L);
        entityBuilder.property("faceValue", 6).id(9, 4336463216399742714L);
        entityBuilder.property("actualReceipts", 6).id(10, 9105683194938799203L);
        entityBuilder.property("cashierCouponId", 9).id(11, 7443173950162855678L);
        entityBuilder.entityDone();
    }

    /**
     * Defines MealOrderInfoModel, entity 41, with 52 properties using every id from 1 to 52. It
     * has the most indexes of any entity: hash indexes on thirdOrderNo, crtTm, payTm, orderState
     * and isMealOrder, and a value index on offlineSyncState. Together these take index ids 3 and
     * 12 through 16.
     */
    private static void buildEntityMealOrderInfoModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MealOrderInfoModel");
        entityBuilder.id(41, 3389118896860106089L).lastPropertyId(52, 3773017085817759975L);
        entityBuilder.flags(1);
        entityBuilder.property("tableId", 6).id(1, 8140279572869565575L)
                .flags(129);
        entityBuilder.property("thirdOrderNo", 9).id(2, 6855106352956243856L)
                .flags(2048).indexId(3, 9010884201213871634L);
        entityBuilder.property("isMainOrder", 9).id(48, 2408072836018463013L);
        entityBuilder.property("parentOrderNo", 9).id(47, 8216170790347215473L);
        entityBuilder.property("offlineVersion", 6).id(3, 7498107998559159302L);
        entityBuilder.property("extJson", 9).id(4, 3013453215284156682L);
        // Flag 8 is INDEXED without 2048, which gives the Int offlineSyncState a value index (id
        // 12). That index serves equality and range conditions alike, so a query for one sync
        // state finds its rows through the index.
        entityBuilder.property("offlineSyncState", 5).id(5, 7475697697813923211L)
                .flags(8).indexId(12, 6802151087339673845L);
        entityBuilder.property("orderNo", 6).id(6, 5004814681873651717L);
        entityBuilder.property("shopId", 6).id(7, 2612553469791584223L);
        entityBuilder.property("tmTalvatiaId", 9).id(8, 8970805740637801746L);
        entityBuilder.property("termName", 9).id(9, 3869161863975698912L);
        entityBuilder.property("orderType", 9).id(10, 9199253050137235903L);
        entityBuilder.property("orderAmt", 6).id(11, 6456564623946249642L);
        entityBuilder.property("orderDisAmt", 6).id(12, 6773079302671989925L);
        entityBuilder.property("cashierDisAmt", 6).id(13, 3485387753792040790L);
        entityBuilder.property("payAmt", 6).id(14, 8979616213145272583L);
        entityBuilder.property("guestsCount", 6).id(15, 8661636531333528194L);
        entityBuilder.property("userMemo", 9).id(16, 3299838393947050513L);
        entityBuilder.property("accountMemo", 9).id(17, 807240807382506730L);
        entityBuilder.property("mealCode", 9).id(18, 676912369192840328L);
        entityBuilder.property("discountType", 9).id(19, 924774513642519716L);
        entityBuilder.property("discountTypeExtra", 9).id(20, 8184182238094365461L);
        entityBuilder.property("fullMinusAmt", 6).id(21, 7024401535285277638L);
        entityBuilder.property("integral", 6).id(22, 6678037044318123142L);
        // crtTm and payTm are Strings under hash indexes. An equal() lookup on an exact time
        // string uses the index, while range or prefix conditions on them do not benefit from a
        // hash index.
        entityBuilder.property("crtTm", 9).id(23, 6484140104803592247L)
                .flags(2048).indexId(13, 1721881779696769778L);
        entityBuilder.property("recUpdTm", 9).id(24, 8038495146259562155L);
        entityBuilder.property("payTm", 9).id(25, 8823868748899877201L)
                .flags(2048).indexId(14, 3897567816550484826L);
        entityBuilder.property("finshTm", 9).id(26, 7220831984485211921L);
        entityBuilder.property("cashReceivedAmt", 6).id(27, 1197623155103749650L);
        // cashierDiscount is a Double, while the amount columns around it, such as orderAmt,
        // payAmt and refundAmt, are Longs holding whole numbers.
        entityBuilder.property("cashierDiscount", 8).id(28, 2836986456202643780L);
        entityBuilder.property("cashierDisId", 6).id(29, 6315832697305714671L);
        entityBuilder.property("cashierDisName", 9).id(30, 6846189793946583364L);
        entityBuilder.property("tableTalvatiaId", 9).id(31, 1687689205933716828L);
        entityBuilder.property("tableTermName", 9).id(32, 5775844150059958502L);
        entityBuilder.property("payType", 9).id(33, 5276525725779406046L);
        entityBuilder.property("payTypeExtra", 9).id(34, 2522652291273933649L);
        entityBuilder.property("payAmtExtra", 6).id(35, 1854888592691038910L);
        entityBuilder.property("refundTm", 9).id(36, 5042932570478446000L);
        entityBuilder.property("refundAmt", 6).id(37, 1637587982459509848L);
        entityBuilder.property("cashierId", 9).id(38, 7057411818963719169L);
        entityBuilder.property("channelType", 9).id(39, 1933530755311699095L);
        entityBuilder.property("orderState", 9).id(40, 8226939317448259260L)
                .flags(2048).indexId(15, 127861079625270253L);
        entityBuilder.property("expressState", 9).id(41, 3252996738376193112L);
        entityBuilder.property("orderCancelReason", 9).id(42, 4190103281034142439L);
        entityBuilder.property("isMealOrder", 9).id(43, 5023320537607869280L)
                .flags(2048).indexId(16, 2817174405543397993L);
        entityBuilder.property("isOrderLocked", 9).id(44, 8907963672649358003L);
        entityBuilder.property("isPrintSettleList", 9).id(45, 1346065648696635800L);
        entityBuilder.property("unionTableOrder", 9).id(49, 9049063352646555884L);
        entityBuilder.property("unionTableName", 9).id(50, 2086827705123325025L);
        entityBuilder.property("cloudPrintVer", 9).id(51, 8243788683669334707L);
        entityBuilder.property("buffetEndTimeLimit", 9).id(52, 3773017085817759975L);
        // canChooseCustomDis (id 46) is the only Bool in this entity; isMainOrder, isOrderLocked
        // and isPrintSettleList are Strings.
        entityBuilder.property("canChooseCustomDis", 1).id(46, 7443813290575720284L);
        entityBuilder.entityDone();
    }

    /**
     * Defines MealOrderPayModel, entity 32, keyed by a self-assignable tableId, with 19 properties
     * using every id from 1 to 19. thirdOrderNo has hash index 17. Since the index is not unique,
     * several payment rows may carry the same thirdOrderNo, and one query can return them all.
     */
    private static void buildEntityMealOrderPayModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MealOrderPayModel");
        entityBuilder.id(32, 5301592620127328581L).lastPropertyId(19, 7360544771759984008L);
        entityBuilder.flags(1);
        entityBuilder.property("tableId", 6).id(1, 6164960342790226793L)
                .flags(129);
        entityBuilder.property("thirdOrderNo", 9).id(2, 3114528841315617141L)
                .flags(2048).indexId(17, 187355954367315420L);
        entityBuilder.property("paySsn", 9).id(3, 1352007204724349124L);
        entityBuilder.property("preCardNo", 9).id(19, 7360544771759984008L);
        entityBuilder.property("payBatchNo", 9).id(12, 7056467841676573084L);
        entityBuilder.property("payType", 9).id(4, 7180592884092548231L);
        entityBuilder.property("payName", 9).id(5, 6208111539033635176L);
        entityBuilder.property("payTm", 9).id(6, 373034783376128729L);
        entityBuilder.property("refundTm", 9).id(7, 4613766674760988331L);
        entityBuilder.property("payState", 9).id(13, 1566322496766823809L);
        entityBuilder.property("supportDeposit", 9).id(14, 8841761272239379454L);
        entityBuilder.property("payExtraInfo", 9).id(15, 3435472975868854360L);
        entityBuilder.property("busiJson", 9).id(16, 931328415055174655L);
        entityBuilder.property("busiType", 9).id(17, 6465427603993127123L);
        // refundAmt, payAmt and serviceTip are Longs. orderNo and secondOrderNo are Longs too,
        // with no index.
        entityBuilder.property("refundAmt", 6).id(8, 9037401465892474190L);
        entityBuilder.property("payAmt", 6).id(9, 8100140272869083185L);
        entityBuilder.property("serviceTip", 6).id(18, 7622650450813902970L);
        entityBuilder.property("orderNo", 6).id(10, 8921200526853755062L);
        entityBuilder.property("secondOrderNo", 6).id(11, 2177895442307168533L);
        entityBuilder.entityDone();
    }

    /**
     * Defines MealOrderProductModel, entity 42, the widest entity, with 56 properties using every
     * id from 1 to 56. The id is self-assignable, and thirdDetailNo, thirdOrderNo and
     * isPackageGoods have hash indexes 4, 18 and 19.
     */
    private static void buildEntityMealOrderProductModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MealOrderProductModel");
        entityBuilder.id(42, 8746036526924772466L).lastPropertyId(56, 322546027107208032L);
        entityBuilder.flags(1);
        entityBuilder.property("tableId", 6).id(1, 901374103366097025L)
                .flags(129);
        entityBuilder.property("thirdDetailNo", 9).id(2, 9059472160889010747L)
                .flags(2048).indexId(4, 7004146727134561648L);
        entityBuilder.property("onlyUpdateType", 5).id(50, 1547071542489994784L);
        entityBuilder.property("thirdOrderNo", 9).id(3, 7775382194893844338L)
                .flags(2048).indexId(18, 8381957566644553260L);
        entityBuilder.property("scteCartNo", 9).id(48, 3034162085736953214L);
        entityBuilder.property("detailVersion", 6).id(4, 6956345812133701955L);
        entityBuilder.property("detailPayState", 9).id(5, 5105735623015380897L);
        entityBuilder.property("detailPaySsn", 9).id(49, 2804219089984486143L);
        entityBuilder.property("shopId", 6).id(6, 9003311859035051135L);
        entityBuilder.property("detailNo", 6).id(7, 2249063209222262043L);
        entityBuilder.property("goodsId", 6).id(8, 6675289181801472813L);
        // The columns from goodsBasePrice through goodsPayAmt, together with
        // preCalculatedGoodsPayAmt and prePackageedAmt, are Longs. goodsNumber and
        // goodsCashierDiscount are Doubles, so arithmetic between a price and a quantity mixes
        // integer and floating-point values in the caller.
        entityBuilder.property("goodsBasePrice", 6).id(9, 1435634352558025958L);
        entityBuilder.property("goodsDisPrice", 6).id(10, 2318021096482870644L);
        entityBuilder.property("specExtraPrice", 6).id(11, 270998959989272735L);
        entityBuilder.property("goodsPrice", 6).id(12, 8593295473745010277L);
        entityBuilder.property("cashierDisPrice", 6).id(13, 375104942420836661L);
        entityBuilder.property("goodsPayAmt", 6).id(14, 3821476574197768010L);
        entityBuilder.property("goodsName", 9).id(15, 6466674759530059514L);
        entityBuilder.property("goodsNumber", 8).id(16, 6818819090340066305L);
        entityBuilder.property("goodsCashierDiscount", 8).id(17, 3041793814058700391L);
        // isGoodsDiscount is a real Bool, while similarly named columns such as isDishConfirm,
        // isWeighGoods and isOprByPad are Strings.
        entityBuilder.property("isGoodsDiscount", 1).id(18, 5852362183731706108L);
        entityBuilder.property("goodsIndex", 6).id(19, 6142927697728629446L);
        entityBuilder.property("detailMemo", 9).id(53, 1193832495950536816L);
        entityBuilder.property("printSerialNo", 9).id(20, 7105503562329182449L);
        entityBuilder.property("markPrint", 9).id(21, 5346747894615864070L);
        entityBuilder.property("dishTalvatiaId", 9).id(22, 8387064468459336349L);
        entityBuilder.property("dishCashierId", 9).id(23, 5493087893310164377L);
        // isPackageGoods is a String with a hash index, so equal() on its exact text uses index
        // 19.
        entityBuilder.property("isPackageGoods", 9).id(24, 2650441445685271345L)
                .flags(2048).indexId(19, 562387982709103892L);
        entityBuilder.property("packageName", 9).id(51, 8416481898860631500L);
        entityBuilder.property("pkgDetailThridDetailNo", 9).id(52, 3123861322260750436L);
        entityBuilder.property("preCalculatedGoodsPayAmt", 6).id(56, 322546027107208032L);
        entityBuilder.property("prePackageedAmt", 6).id(25, 2105301712093019645L);
        entityBuilder.property("dishPrintState", 9).id(26, 1312442280434648660L);
        entityBuilder.property("kitchenPrint", 9).id(27, 7117600793513324982L);
        entityBuilder.property("printCustomer", 9).id(55, 5693098381745289153L);
        entityBuilder.property("dishState", 9).id(28, 6670385787660486102L);
        entityBuilder.property("isDishConfirm", 9).id(29, 7962719850598117205L);
        entityBuilder.property("dishUserMemo", 9).id(30, 3099537661422726476L);
        entityBuilder.property("dishCancelReason", 9).id(31, 3244189689245405294L);
        entityBuilder.property("dishCashierMemo", 9).id(32, 8075364708476526606L);
        entityBuilder.property("addDishChannel", 9).id(33, 3697125318402199764L);
        entityBuilder.property("dishCrtTm", 9).id(34, 5824119819757093595L);
        entityBuilder.property("detailCallTm", 9).id(54, 6880040832116852549L);
        entityBuilder.property("dishUpdTm", 9).id(35, 5939088803854237222L);
        entityBuilder.property("goodsUnit", 9).id(36, 855404813347629986L);
        entityBuilder.property("stockZhUnit", 9).id(37, 8031417338897744659L);
        entityBuilder.property("isWeighGoods", 9).id(38, 3361788903534058580L);
        entityBuilder.property("dishHasHurried", 9).id(39, 2022434551512073949L);
        entityBuilder.property("dishHasFinish", 9).id(40, 195666383196220839L);
        entityBuilder.property("promotionId", 6).id(41, 7642086052568656387L);
        entityBuilder.property("goodsPromotionWay", 9).id(42, 6792899646102973155L);
        entityBuilder.property("isOprByPad", 9).id(43, 6913077864033000545L);
        entityBuilder.property("goodsDisType", 9).id(44, 6708434675625870138L);
        entityBuilder.property("calcModel", 9).id(45, 1050463450681519694L);
        entityBuilder.property("specListJson", 9).id(46, 1315961847722543735L);
        entityBuilder.property("extJson", 9).id(47, 8406259087752395428L);
        entityBuilder.entityDone();
    }

    /**
     * Defines MealOrderSpecModel, entity 39, with a store-assigned id and 14 properties using
     * every id from 1 to 14. thirdDetailNo and thirdOrderNo have hash indexes 20 and 21, so the
     * specs of one line item, or of one order, can be found through an index.
     */
    private static void buildEntityMealOrderSpecModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MealOrderSpecModel");
        entityBuilder.id(39, 5898267949022399146L).lastPropertyId(14, 4156669240401257722L);
        entityBuilder.flags(1);
        entityBuilder.property("tableId", 6).id(1, 883368419315944330L)
                .flags(1);
        entityBuilder.property("detailNo", 6).id(2, 8779548037281493582L);
        entityBuilder.property("thirdDetailNo", 9).id(3, 8000268332327755741L)
                .flags(2048).indexId(20, 4985818265491738743L);
        entityBuilder.property("thirdOrderNo", 9).id(13, 5503136466509204614L)
                .flags(2048).indexId(21, 6236222332447917350L);
        entityBuilder.property("specId", 6).id(4, 7368796765607857529L);
        entityBuilder.property("specName", 9).id(5, 1873111637809720247L);
        entityBuilder.property("specDetailId", 6).id(6, 8373848241189397691L);
        entityBuilder.property("specDetailDesc", 9).id(7, 2699390707965158255L);
        // detailExtraPrice is a Long. specId, specDetailId and detailTempId are also Longs,
        // without indexes.
        entityBuilder.property("detailExtraPrice", 6).id(8, 7873070816451507113L);
        entityBuilder.property("isUpPackagePrice", 9).id(9, 3433595286842986440L);
        entityBuilder.property("specType", 9).id(10, 5258394704022096408L);
        entityBuilder.property("detailTempId", 6).id(11, 2388737678789874655L);
        entityBuilder.property("detailName", 9).id(12, 3986744112619773673L);
        entityBuilder.property("markupType", 9).id(14, 4156669240401257722L);
        entityBuilder.entityDone();
    }

    /**
     * Defines MealOrderTicketBindModel, entity 95, with a store-assigned id, a Long orderNo,
     * thirdOrderNo, ticketId and a Long systemTime. Ids run 1 to 5 in order, and no column is
     * indexed.
     */
    private static void buildEntityMealOrderTicketBindModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MealOrderTicketBindModel");
        entityBuilder.id(95, 1953899089630054577L).lastPropertyId(5, 8584384633710274204L);
        entityBuilder.flags(1);
        entityBuilder.property("tableId", 6).id(1, 5166714265065495532L)
                .flags(1);
        entityBuilder.property("orderNo", 6).id(2, 3571390603934045386L);
        entityBuilder.property("thirdOrderNo", 9).id(3, 155019936172404140L);
        entityBuilder.property("ticketId", 9).id(4, 2548243594120127514L);
        entityBuilder.property("systemTime", 6).id(5, 8584384633710274204L);
        entityBuilder.entityDone();
    }

    /**
     * Deposits are keyed by store-assigned tableId. Nothing here makes tableTalvatiaId unique.
     */
    private static void buildEntityMealTableDepositModel(ModelBuilder modelBuilder) {
        // Entity 86 has four properties in id order 1 to 4. depositAmt is a Long and openTm a
        // String, and lastPropertyId(4) matches openTm.
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MealTableDepositModel");
        entityBuilder.id(86, 4591688161971012303L).lastPropertyId(4, 7924539599683268207L);
        entityBuilder.flags(1);
        entityBuilder.property("tableId", 6).id(1, 8602614892588781062L)
                .flags(1);
        entityBuilder.property("depositAmt", 6).id(2, 766417732137906176L);
        entityBuilder.property("tableTalvatiaId", 9).id(3, 7489051596213337265L);
        entityBuilder.property("openTm", 9).id(4, 7924539599683268207L);
        entityBuilder.entityDone();
    }

    /**
     * Defines MealTableExtModel, entity 76, with a store-assigned id. depositAmt (id 5) is a Long.
     * Columns with that name also exist in MealTableDepositModel, MealTableInfoModel and
     * DeskInfoModel; each entity keeps its own copy, and nothing in the model keeps them equal.
     */
    private static void buildEntityMealTableExtModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MealTableExtModel");
        entityBuilder.id(76, 8134795806453640742L).lastPropertyId(5, 585436275987006918L);
        entityBuilder.flags(1);
        entityBuilder.property("tableId", 6).id(1, 8950477434178936935L)
                .flags(1);
        entityBuilder.property("tableTalvatiaId", 9).id(2, 3305612894752726485L);
        entityBuilder.property("deposOrderNo", 9).id(3, 1749833564555807410L);
        entityBuilder.property("depositAmt", 6).id(5, 585436275987006918L);
        entityBuilder.property("verifyCouponJson", 9).id(4, 197491710210801101L);
        entityBuilder.entityDone();
    }

    /**
     * Defines MealTableInfoModel, entity 44, with a store-assigned id and 28 properties. Ids 7 and
     * 22 are unused, and lastPropertyId(30) matches tableRemarks. needSync is the only Bool, and
     * offlineUpdateTm, eatEndTime and mainOrderNo are Longs.
     */
    private static void buildEntityMealTableInfoModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MealTableInfoModel");
        entityBuilder.id(44, 3715889893324667940L).lastPropertyId(30, 6127636274077648926L);
        entityBuilder.flags(1);
        entityBuilder.property("tableId", 6).id(1, 8115925888540885533L)
                .flags(1);
        entityBuilder.property("parentTermId", 9).id(17, 5990911166329573437L);
        entityBuilder.property("tableTalvatiaId", 9).id(2, 8946859090626582750L);
        entityBuilder.property("tableTalvatiaName", 9).id(3, 6087470029597754482L);
        entityBuilder.property("seatNum", 6).id(4, 2084190869485992270L);
        entityBuilder.property("thirdOrderNo", 9).id(5, 6562475604928031336L);
        entityBuilder.property("orderNo", 6).id(6, 6473373144123992227L);
        entityBuilder.property("orderDisAmt", 6).id(8, 4102635824555110109L);
        entityBuilder.property("depositAmt", 6).id(21, 2222334782592507122L);
        entityBuilder.property("guestsCount", 6).id(9, 6033900226886104300L);
        // totalGoodsNum is a Double here but a Long in DeskInfoModel, so a value copied from here
        // into that entity loses any fraction.
        entityBuilder.property("totalGoodsNum", 8).id(10, 7239601646471976504L);
        entityBuilder.property("tableState", 9).id(11, 4658227786095281145L);
        entityBuilder.property("eatingModel", 9).id(19, 6639169322185665819L);
        entityBuilder.property("isOrderLocked", 9).id(12, 2737275431496588929L);
        entityBuilder.property("isPrintSettleList", 9).id(13, 2532752409444187122L);
        entityBuilder.property("openTm", 9).id(14, 4248172018218724104L);
        entityBuilder.property("openCashierId", 9).id(18, 3985064464478428023L);
        entityBuilder.property("recUpdTm", 9).id(20, 9074205319143248738L);
        entityBuilder.property("tableRemarks", 9).id(30, 6127636274077648926L);
        entityBuilder.property("eatEndTime", 6).id(23, 6418160950742433985L);
        entityBuilder.property("seatingNo", 9).id(29, 4586832083592823578L);
        entityBuilder.property("hasUnion", 9).id(24, 8991395279598273258L);
        entityBuilder.property("unionTableName", 9).id(25, 7516217861101454116L);
        entityBuilder.property("mainTermId", 9).id(26, 7249208155900732278L);
        entityBuilder.property("mainOrderNo", 6).id(27, 7464589960338901752L);
        entityBuilder.property("mainThirdOrderNo", 9).id(28, 5044315706225978171L);
        entityBuilder.property("needSync", 1).id(15, 615297857756028800L);
        entityBuilder.property("offlineUpdateTm", 6).id(16, 3444995469581925279L);
        entityBuilder.entityDone();
    }

    /**
     * Defines MqttInfoModel, entity 79, keyed by a self-assignable mqttId, so a row saved twice
     * under the same id stays one row. actionId has no index, and timeSpace is a Long.
     */
    private static void buildEntityMqttInfoModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MqttInfoModel");
        entityBuilder.id(79, 8074244825653070130L).lastPropertyId(5, 4977046186570368563L);
        entityBuilder.flags(1);
        entityBuilder.property("mqttId", 6).id(1, 5507562463604642626L)
                .flags(129);
        entityBuilder.property("toObject", 9).id(5, 4977046186570368563L);
        entityBuilder.property("actionId", 9).id(2, 8870166530007408748L);
        entityBuilder.property("timeSpace", 6).id(3, 1891474007986305969L);
        entityBuilder.property("json", 9).id(4, 8426694056770765099L);
        entityBuilder.entityDone();
    }

    /**
     * Defines OfflineMessageModel, entity 37, keyed by a self-assignable tableId, with ids 1 to 6
     * in order. updateTimestamp is a Long, and messageType and actionId are unindexed Strings.
     */
    private static void buildEntityOfflineMessageModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OfflineMessageModel");
        entityBuilder.id(37, 323649487564692053L).lastPropertyId(6, 3688021454757658601L);
        entityBuilder.flags(1);
        entityBuilder.property("tableId", 6).id(1, 1006330263016215697L)
                .flags(129);
        entityBuilder.property("messageType", 9).id(2, 105180624037179303L);
        entityBuilder.property("actionId", 9).id(3, 5006815946230741830L);
        entityBuilder.property("updateTimestamp", 6).id(4, 3655683630441217181L);
        entityBuilder.property("appSn", 9).id(5, 7555632738599936478L);
        entityBuilder.property("extJson", 9).id(6, 3688021454757658601L);
        entityBuilder.entityDone();
    }

    /**
     * Defines OperationModel, entity 56, with a store-assigned id and ids 1 to 8 in order.
     * itemHeight and rawCount are Ints, and isUse and the two isConsolidated* columns are Bools.
     */
    private static void buildEntityOperationModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OperationModel");
        entityBuilder.id(56, 1374775304107879193L).lastPropertyId(8, 3539735273422424962L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6964018250988330043L)
                .flags(1);
        entityBuilder.property("type", 9).id(2, 5709399324466391431L);
        entityBuilder.property("name", 9).id(3, 4837354860361188049L);
        entityBuilder.property("itemHeight", 5).id(4, 8029022604093739503L);
        entityBuilder.property("rawCount", 5).id(5, 3237810550642710251L);
        entityBuilder.property("isUse", 1).id(6, 4790033906445166135L);
        entityBuilder.property("isConsolidatedGoods", 1).id(7, 1115747848590959707L);
        entityBuilder.property("isConsolidatedGoodsForWaiMaiOrTangSi", 1).id(8, 3539735273422424962L);
        entityBuilder.entityDone();
    }

    /**
     * Defines OrderAutoGetModel, entity 81, whose id column is orderNo with flags 129. Each order
     * number therefore has at most one row, and a repeated put for the same number overwrites
     * orderState and updateTime.
     */
    private static void buildEntityOrderAutoGetModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OrderAutoGetModel");
        entityBuilder.id(81, 463115696462950594L).lastPropertyId(3, 7622721808276099606L);
        entityBuilder.flags(1);
        entityBuilder.property("orderNo", 6).id(1, 3147555881803218427L)
                .flags(129);
        entityBuilder.property("orderState", 9).id(2, 5315772778690056234L);
        entityBuilder.property("updateTime", 6).id(3, 7622721808276099606L);
        entityBuilder.entityDone();
    }

    /**
     * Defines OrderCommissionModel, entity 96, keyed by a self-assignable tableId. thirdDetailNo
     * and thirdOrderNo have hash indexes 22 and 23, and levelType is an Int.
     */
    private static void buildEntityOrderCommissionModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OrderCommissionModel");
        entityBuilder.id(96, 1538468941949522199L).lastPropertyId(8, 8062698953476291543L);
        entityBuilder.flags(1);
        entityBuilder.property("tableId", 6).id(1, 8345203333561334965L)
                .flags(129);
        entityBuilder.property("strategyId", 6).id(2, 2255218837484786410L);
        entityBuilder.property("funcId", 6).id(3, 1966907034326957862L);
        entityBuilder.property("employeeId", 6).id(4, 8661072135433332733L);
        entityBuilder.property("refEmployeeId", 6).id(5, 7854520118446104833L);
        entityBuilder.property("thirdDetailNo", 9).id(6, 6656118130488491033L)
                .flags(2048).indexId(22, 2705944568591783808L);
        entityBuilder.property("thirdOrderNo", 9).id(7, 6420533946848975625L)
                .flags(2048).indexId(23, 4004888948059344866L);
        entityBuilder.property("levelType", 5).id(8, 8062698953476291543L);
        entityBuilder.entityDone();
    }

    /**
     * Defines OrderMealCodeModel, entity 43. Its id column tableId is property id 5 with flag 1
     * only, so the store assigns it. used (id 6) is a Bool, and orderNo, mealCode and thirdOrderNo
     * are unindexed.
     */
    private static void buildEntityOrderMealCodeModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OrderMealCodeModel");
        entityBuilder.id(43, 4025918546434152101L).lastPropertyId(6, 1744393713965942452L);
        entityBuilder.flags(1);
        entityBuilder.property("tableId", 6).id(5, 5580167516767802065L)
                .flags(1);
        entityBuilder.property("orderNo", 6).id(1, 1935630132904325458L);
        entityBuilder.property("thirdOrderNo", 9).id(3, 6476131350149916113L);
        entityBuilder.property("mealCode", 9).id(2, 5509989961189597218L);
        entityBuilder.property("used", 1).id(6, 1744393713965942452L);
        entityBuilder.property("systemTime", 6).id(4, 6595519282399871461L);
        entityBuilder.entityDone();
    }

    /**
     * Defines OrderModel, entity 46, with a self-assignable id and 60 properties. Ids 39, 61 and
     * 62 are unused, and lastPropertyId(63) matches buffetEndTimeLimit.
     */
    private static void buildEntityOrderModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OrderModel");
        entityBuilder.id(46, 4732008517107935394L).lastPropertyId(63, 7627882044255009256L);
        entityBuilder.flags(1);
        // queryOrderInfo is a Bool and the first property declared, ahead of the id column.
        entityBuilder.property("queryOrderInfo", 1).id(49, 4046237066954808741L);
        entityBuilder.property("tableId", 6).id(1, 4064225453603690381L)
                .flags(129);
        // orderNo is a Long with flag 8 and index id 5, a value index over the numbers;
        // thirdOrderNo next to it has hash index 6. Lookups by either number can use its index,
        // and neither index is unique.
        entityBuilder.property("orderNo", 6).id(2, 7231183352304051154L)
                .flags(8).indexId(5, 8581878465174838410L);
        entityBuilder.property("thirdOrderNo", 9).id(3, 1662754234093796609L)
                .flags(2048).indexId(6, 459682751884176446L);
        entityBuilder.property("parentOrderNo", 9).id(4, 1209027615619329785L);
        entityBuilder.property("isMainOrder", 9).id(51, 8092431791405667117L);
        entityBuilder.property("thirdPtOrderBatchType", 9).id(55, 5498260188176297772L);
        entityBuilder.property("extraOrderType", 9).id(59, 6708054846968731910L);
        entityBuilder.property("fromType", 5).id(56, 6523583266901238836L);
        entityBuilder.property("shopId", 6).id(5, 2401097946108676986L);
        entityBuilder.property("tmTalvatiaId", 9).id(6, 9139350646088343700L);
        entityBuilder.property("termName", 9).id(7, 773447212621954671L);
        entityBuilder.property("orderType", 9).id(8, 667037484919703818L);
        entityBuilder.property("orderAmt", 6).id(9, 4534367846339333343L);
        entityBuilder.property("orderDisAmt", 6).id(10, 6677311167269796080L);
        entityBuilder.property("payAmt", 6).id(11, 2429014380764252146L);
        entityBuilder.property("guestsCount", 6).id(12, 7629083114012470309L);
        entityBuilder.property("userMemo", 9).id(13, 4151855084385543946L);
        entityBuilder.property("isAccountOrder", 9).id(14, 4013570997949686988L);
        entityBuilder.property("mealCode", 9).id(15, 6661096357326822931L);
        entityBuilder.property("cloudPrintVer", 9).id(60, 3290439754478063850L);
        entityBuilder.property("discountType", 9).id(16, 1854625872639153987L);
        entityBuilder.property("discountTypeExtra", 9).id(17, 7301037131662765196L);
        // couponAmt and the other amount columns in this entity, such as expressAmt,
        // unionPayDisAmt, mchntExpressCost and invoiceAmt, are Longs holding whole numbers.
        // queryOrderInfo, mealConfirmOffline and canChooseCustomDis are its only Bools.
        entityBuilder.property("couponAmt", 6).id(18, 5600468238148969438L);
        entityBuilder.property("memberDayDisAmt", 6).id(19, 8218225593084579046L);
        entityBuilder.property("integralDeductionAmt", 6).id(20, 6218181059004405351L);
        entityBuilder.property("expressAmt", 6).id(21, 5724716778017924553L);
        entityBuilder.property("fullMinusAmt", 6).id(22, 885291430731080935L);
        entityBuilder.property("integral", 6).id(23, 8563633713039307354L);
        // crtTm and recUpdTmDate are Dates, while recUpdTm, payTm, finshTm and payDeadlineTm are
        // Strings. Only the Date columns compare by time value in queries.
        entityBuilder.property("crtTm", 10).id(24, 3329730706908632309L);
        entityBuilder.property("recUpdTm", 9).id(25, 2198564170495952386L);
        entityBuilder.property("orderPayState", 9).id(52, 107416370713417133L);
        entityBuilder.property("unionPayDisAmt", 6).id(53, 6265406040405760663L);
        entityBuilder.property("macauTakeoutTipAmt", 6).id(54, 1530951389816803276L);
        entityBuilder.property("recUpdTmDate", 10).id(26, 8860115659852079022L);
        entityBuilder.property("payTm", 9).id(27, 2883141258543450601L);
        entityBuilder.property("finshTm", 9).id(28, 8885443532251632347L);
        entityBuilder.property("payDeadlineTm", 9).id(29, 8805302701583246743L);
        entityBuilder.property("cashierDisAmt", 6).id(30, 8694010439628619239L);
        entityBuilder.property("cashierId", 9).id(31, 3454123133437731113L);
        entityBuilder.property("channelType", 9).id(32, 8437022981521460581L);
        entityBuilder.property("orderState", 9).id(33, 8492352896415841972L);
        entityBuilder.property("expressState", 9).id(34, 3630332322078786097L);
        entityBuilder.property("payType", 9).id(35, 276153430724212996L);
        entityBuilder.property("mchntExpressCost", 6).id(36, 1977298022123492681L);
        entityBuilder.property("orderCancelReason", 9).id(37, 8337652080425928003L);
        entityBuilder.property("isMealOrder", 9).id(38, 226923018365635872L);
        entityBuilder.property("unionTableOrder", 9).id(57, 2179842764684142369L);
        entityBuilder.property("unionTableName", 9).id(58, 3586495523668914234L);
        entityBuilder.property("buffetEndTimeLimit", 9).id(63, 7627882044255009256L);
        entityBuilder.property("orderModel", 9).id(50, 6688998955538805613L);
        entityBuilder.property("notConfirmDishCount", 6).id(40, 4023689025294746529L);
        entityBuilder.property("commentState", 9).id(41, 723087581035758217L);
        entityBuilder.property("json", 9).id(42, 8843180371751904391L);
        entityBuilder.property("mealConfirmOffline", 1).id(43, 1218806733198515564L);
        entityBuilder.property("orderVersion", 6).id(44, 6746933055814331580L);
        entityBuilder.property("invoiceState", 9).id(45, 8054733780255238430L);
        entityBuilder.property("invoiceAmt", 6).id(46, 7029670776605949328L);
        entityBuilder.property("canChooseCustomDis", 1).id(47, 7800902722283675444L);
        entityBuilder.property("thirdIsBaskets", 9).id(48, 2092490632403799582L);
        entityBuilder.entityDone();
    }

    /**
     * Defines OrderMultiPayTypeModel, entity 67, with a store-assigned id, a Long orderNo, a Long
     * payAmt and a String payType. orderNo is unindexed and not unique, so one order can have
     * several rows.
     */
    private static void buildEntityOrderMultiPayTypeModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OrderMultiPayTypeModel");
        entityBuilder.id(67, 8842551071588066773L).lastPropertyId(4, 8997443631245096887L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4580403680371084278L)
                .flags(1);
        entityBuilder.property("orderNo", 6).id(2, 4756610054941895534L);
        entityBuilder.property("payAmt", 6).id(4, 8997443631245096887L);
        entityBuilder.property("payType", 9).id(3, 2885879628962262808L);
        entityBuilder.entityDone();
    }

    /**
     * Defines OrderOfflineExtModel, entity 50, with a self-assignable tableId, actionId and a Long
     * orderVersion, using ids 1 to 3.
     */
    private static void buildEntityOrderOfflineExtModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OrderOfflineExtModel");
        entityBuilder.id(50, 8160668403423107661L).lastPropertyId(3, 7733804439454764878L);
        entityBuilder.flags(1);
        entityBuilder.property("tableId", 6).id(1, 2237322346751738119L)
                .flags(129);
        entityBuilder.property("actionId", 9).id(2, 4653582071515904263L);
        entityBuilder.property("orderVersion", 6).id(3, 7733804439454764878L);
        entityBuilder.entityDone();
    }

    /**
     * Defines OrderPrintItemModel, entity 91, with a store-assigned id and ids 1 to 7 in order. It
     * sits in the middle of a chain: GoodsPrintItemModel links to it, and it links to
     * OrderPrintModel.
     */
    private static void buildEntityOrderPrintItemModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OrderPrintItemModel");
        entityBuilder.id(91, 5346838816039794182L).lastPropertyId(7, 7831202578130641214L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4810215342321252033L)
                .flags(1);
        entityBuilder.property("orderNo", 6).id(2, 7140610763641661953L);
        entityBuilder.property("thirdOrderNo", 9).id(3, 9039065451781527233L);
        entityBuilder.property("printTime", 6).id(4, 2911146624021530718L);
        entityBuilder.property("actionType", 9).id(5, 1644713913329870587L);
        entityBuilder.property("channel", 9).id(6, 5952216756690931030L);
        // Declares the to-one relation orderId to the entity named OrderPrintModel, with virtual
        // name order and type 11. It uses the same flags 1544 as GoodsPrintItemModel.orderItemId,
        // with index id 9. A row whose orderId is 0 is linked to nothing and is skipped by that
        // index.
        entityBuilder.property("orderId", "OrderPrintModel", "order", 11)
                .id(7, 7831202578130641214L).flags(1544).indexId(9, 6128767727235047471L);
        entityBuilder.entityDone();
    }

    /**
     * Defines OrderPrintModel, entity 57, keyed by a self-assignable tableId. Because the caller
     * supplies that id, the value stored in OrderPrintItemModel.orderId is whatever tableId the
     * caller gave the OrderPrintModel row. checking is a Bool, and orderVersion, offlineVersion
     * and orderNo are Longs.
     */
    private static void buildEntityOrderPrintModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OrderPrintModel");
        entityBuilder.id(57, 2246194088496255044L).lastPropertyId(13, 5201701067177567616L);
        entityBuilder.flags(1);
        entityBuilder.property("tableId", 6).id(1, 372703326189851589L)
                .flags(129);
        entityBuilder.property("actionId", 9).id(2, 3613549852450542793L);
        entityBuilder.property("lastGoodsListJson", 9).id(3, 6699160799251670285L);
        entityBuilder.property("printProductJson", 9).id(7, 7520012766149279579L);
        entityBuilder.property("recUpdTm", 9).id(6, 3594440643186213649L);
        entityBuilder.property("orderVersion", 6).id(4, 2822410440193885994L);
        entityBuilder.property("offlineVersion", 6).id(5, 4330964877765599125L);
        entityBuilder.property("checking", 1).id(8, 2645386011761698245L);
        entityBuilder.property("orderNo", 6).id(9, 5952719887326888878L);
        entityBuilder.property("thirdOrderNo", 9).id(10, 5131897563492155238L);
        entityBuilder.property("payNo", 9).id(11, 119206287615634253L);
        entityBuilder.property("mealCode", 9).id(12, 6890633629623079489L);
        entityBuilder.property("tableName", 9).id(13, 5201701067177567616L);
        entityBuilder.entityDone();
    }

    /**
     * Defines OrderSignatureModel, entity 99, keyed by a self-assignable signatureId. orderNo has
     * value index 24 and thirdOrderNo hash index 25, so a signature can be found through an index
     * by either order number. Neither index is unique.
     */
    private static void buildEntityOrderSignatureModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OrderSignatureModel");
        entityBuilder.id(99, 5733079627525992500L).lastPropertyId(5, 810123390621762677L);
        entityBuilder.flags(1);
        entityBuilder.property("signatureId", 6).id(1, 8060776642926282695L)
                .flags(129);
        entityBuilder.property("orderNo", 6).id(2, 6429603640770973634L)
                .flags(8).indexId(24, 3226049526525658034L);
        entityBuilder.property("thirdOrderNo", 9).id(3, 2339865926971195958L)
                .flags(2048).indexId(25, 6214655843289183005L);
        entityBuilder.property("signature", 9).id(4, 2541888075514671890L);
        entityBuilder.property("timeSpace", 6).id(5, 810123390621762677L);
        entityBuilder.entityDone();
    }

    /**
     * Defines PosSettingModel, entity 94, with a store-assigned id. Ids 12 to 15 are unused, and
     * lastPropertyId(17) matches envType. payMethod, envType and port are Ints, baudRate is a
     * String rather than a number, and every other column is an unindexed String.
     */
    private static void buildEntityPosSettingModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PosSettingModel");
        entityBuilder.id(94, 4268418067759136022L).lastPropertyId(17, 4708501274230363331L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2776565832361507089L)
                .flags(1);
        entityBuilder.property("payMethod", 5).id(16, 1239215909083989866L);
        entityBuilder.property("envType", 5).id(17, 4708501274230363331L);
        entityBuilder.property("payId", 9).id(2, 1138725337296519789L);
        entityBuilder.property("thirdPayId", 9).id(3, 682891882845498265L);
        entityBuilder.property("apiKey", 9).id(4, 2737271533066267205L);
        entityBuilder.property("ip", 9).id(5, 5819870082436541216L);
        entityBuilder.property("port", 5).id(6, 1691188611018512959L);
        entityBuilder.property("otherParams", 9).id(7, 7814909683961116518L);
        entityBuilder.property("account", 9).id(8, 6192310864970470758L);
        entityBuilder.property("password", 9).id(9, 4934372115305278183L);
        entityBuilder.property("serialPath", 9).id(10, 1664810692953261797L);
        entityBuilder.property("baudRate", 9).id(11, 2238633879778613052L);
        entityBuilder.entityDone();
    }

    /**
     * Defines PrintOrderTimeModel, entity 82, with a store-assigned id, openId, a Long updateTime
     * and json, using ids 1 to 4 in order.
     */
    private static void buildEntityPrintOrderTimeModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PrintOrderTimeModel");
        entityBuilder.id(82, 7251176909618749047L).lastPropertyId(4, 4151588020656009795L);
        entityBuilder.flags(1);
        entityBuilder.property("tableId", 6).id(1, 975900664747784171L)
                .flags(1);
        entityBuilder.property("openId", 9).id(2, 7039996255407609336L);
        entityBuilder.property("updateTime", 6).id(3, 4076618983877204261L);
        entityBuilder.property("json", 9).id(4, 4151588020656009795L);
        entityBuilder.entityDone();
    }

    /**
     * Defines PrintRecordModel, entity 92, keyed by a self-assignable id, with 18 properties whose
     * ids follow declaration order. printTime, orderNo and updateTime are Longs, and beanId,
     * ticketWidth, printCode and ticketType are Ints. Nothing besides the id is indexed.
     */
    private static void buildEntityPrintRecordModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PrintRecordModel");
        entityBuilder.id(92, 4432513894376017230L).lastPropertyId(18, 179666402374884369L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 9122335137423911497L)
                .flags(129);
        entityBuilder.property("printTime", 6).id(2, 5520320092663116814L);
        entityBuilder.property("mealCode", 9).id(3, 3603487160715522731L);
        entityBuilder.property("tableName", 9).id(4, 3474009608153725617L);
        entityBuilder.property("serialNo", 9).id(5, 5033710617988052781L);
        entityBuilder.property("orderNo", 6).id(6, 8584436022129431728L);
        entityBuilder.property("thirdOrderNo", 9).id(7, 1676555702715405906L);
        entityBuilder.property("printType", 9).id(8, 7208186232825880503L);
        entityBuilder.property("printerName", 9).id(9, 9024594829414259917L);
        entityBuilder.property("printMsg", 9).id(10, 3012953784254698585L);
        entityBuilder.property("lineStr", 9).id(11, 3757499729987029020L);
        entityBuilder.property("beanId", 5).id(12, 2944841737918780049L);
        entityBuilder.property("updateTime", 6).id(13, 7773574590901430004L);
        entityBuilder.property("escJson", 9).id(14, 4804351161374339912L);
        entityBuilder.property("ticketWidth", 5).id(15, 4098938571945624351L);
        entityBuilder.property("printCode", 5).id(16, 7856924771083718729L);
        entityBuilder.property("ticketType", 5).id(17, 2146649476591890011L);
        entityBuilder.property("meno", 9).id(18, 179666402374884369L);
        entityBuilder.entityDone();
    }

    /**
     * Defines PrintStateModel, entity 54, with a store-assigned printId. updateTime is property 6
     * although it is declared before printIndex (5), and type and printIndex are Ints.
     */
    private static void buildEntityPrintStateModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PrintStateModel");
        entityBuilder.id(54, 6723969715179617255L).lastPropertyId(6, 7451643953557185429L);
        entityBuilder.flags(1);
        entityBuilder.property("printId", 6).id(1, 4725992870277267075L)
                .flags(1);
        entityBuilder.property("actionId", 9).id(2, 3006882032625947338L);
        entityBuilder.property("type", 5).id(3, 3156728771469604673L);
        entityBuilder.property("state", 9).id(4, 522203512515551085L);
        entityBuilder.property("updateTime", 6).id(6, 7451643953557185429L);
        entityBuilder.property("printIndex", 5).id(5, 3477252073347216007L);
        entityBuilder.entityDone();
    }

    /**
     * Defines ProductCacheModel, entity 97, keyed by goodsId with flags 129, so each goods id has
     * at most one row. goodsPrice is a Long and extJson a String.
     */
    private static void buildEntityProductCacheModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProductCacheModel");
        entityBuilder.id(97, 1832900219120841098L).lastPropertyId(3, 1692669165921533147L);
        entityBuilder.flags(1);
        entityBuilder.property("goodsId", 6).id(1, 5884764950363124246L)
                .flags(129);
        entityBuilder.property("goodsPrice", 6).id(2, 1002315862371769512L);
        entityBuilder.property("extJson", 9).id(3, 1692669165921533147L);
        entityBuilder.entityDone();
    }

    /**
     * Defines ProductExpireModel, entity 45, with a self-assignable id, a Long goodsId without an
     * index, and json. Since goodsId is not the key, several rows can share one goodsId.
     */
    private static void buildEntityProductExpireModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProductExpireModel");
        entityBuilder.id(45, 1306308783895484839L).lastPropertyId(3, 1436502123986575920L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4488269341597952637L)
                .flags(129);
        entityBuilder.property("goodsId", 6).id(2, 8536822640401742073L);
        entityBuilder.property("json", 9).id(3, 1436502123986575920L);
        entityBuilder.entityDone();
    }

    /**
     * Defines ProductHideModel, entity 78, keyed by a self-assignable goodsId, so there is one row
     * per goods id; state is a String. This method makes no entityBuilder.flags call, so
     * USE_NO_ARG_CONSTRUCTOR is not set for this entity.
     */
    private static void buildEntityProductHideModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProductHideModel");
        entityBuilder.id(78, 6943381412381911471L).lastPropertyId(2, 5557904992951367003L);
        entityBuilder.property("goodsId", 6).id(1, 1936100512671771808L)
                .flags(129);
        entityBuilder.property("state", 9).id(2, 5557904992951367003L);
        entityBuilder.entityDone();
    }

    /**
     * Defines ProductListTypeModel, entity 84, keyed by a self-assignable typeId. The three list-
     * and map-named columns are Strings carrying flag 2, so each reaches the store as a single
     * unindexed string and cannot be queried element by element.
     */
    private static void buildEntityProductListTypeModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProductListTypeModel");
        entityBuilder.id(84, 5374569432388870099L).lastPropertyId(4, 3045630049451834565L);
        entityBuilder.flags(1);
        entityBuilder.property("typeId", 6).id(1, 211129098977030678L)
                .flags(129);
        entityBuilder.property("allGoodsIdList", 9).id(2, 8950894149011542298L)
                .flags(2);
        entityBuilder.property("goodsIdList", 9).id(3, 4101932612643771157L)
                .flags(2);
        entityBuilder.property("sceneTypeProductCountMap", 9).id(4, 3045630049451834565L)
                .flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Defines ProductModel, entity 58, keyed by a self-assignable goodsId, with 54 properties. Ids
     * 39 and 41 are unused, and lastPropertyId(56) matches hotLevel.
     */
    private static void buildEntityProductModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProductModel");
        entityBuilder.id(58, 804741366913363049L).lastPropertyId(56, 3185097465260483511L);
        entityBuilder.flags(1);
        entityBuilder.property("goodsId", 6).id(1, 4680679714202617227L)
                .flags(129);
        entityBuilder.property("parentGoodsId", 6).id(2, 2829397950356656837L);
        entityBuilder.property("confSpecGoods", 9).id(3, 3940356061086956289L);
        entityBuilder.property("relateGoodsId", 6).id(4, 6710950511328808570L);
        entityBuilder.property("plateId", 9).id(5, 3640945247568631986L);
        // barCode has hash index 7, but barCodeList is a plain String with flag 2 and no index. A
        // code held only in barCodeList therefore cannot be found through index 7.
        entityBuilder.property("barCode", 9).id(6, 7761329159785659818L)
                .flags(2048).indexId(7, 1755628173573036605L);
        entityBuilder.property("goodsPluCode", 9).id(7, 1149833493895655817L);
        entityBuilder.property("goodsName", 9).id(8, 3036179895711494531L);
        entityBuilder.property("updateTime", 9).id(9, 7842690905353469361L);
        entityBuilder.property("takeOut", 9).id(10, 1004566728133823545L);
        entityBuilder.property("sellState", 9).id(11, 3583420688026406308L);
        entityBuilder.property("isSellOut", 9).id(12, 7685048363203853299L);
        entityBuilder.property("requiredAttr", 9).id(13, 2417185414250935110L);
        // discountPrice, memberPoints, memberPrice, cashierDisAmt and memberSpecsAmt are Longs,
        // and goodsCount is a Double. hasSpecRelate, isfinancialGroup and isWeighGoods are Bools,
        // while most other is* and has* columns are Strings.
        entityBuilder.property("discountPrice", 6).id(49, 381448220332016369L);
        entityBuilder.property("memberPoints", 6).id(50, 9122474229298369829L);
        entityBuilder.property("memberPrice", 6).id(51, 881232642938285898L);
        entityBuilder.property("goodsDesc", 9).id(14, 3832219051684867515L);
        entityBuilder.property("goodsPicTiny", 9).id(52, 4881300261760862818L);
        // saleCopiesLimit is a String here but a Long in KDSGoodModel, so moving the value between
        // the two entities needs parsing.
        entityBuilder.property("saleCopiesLimit", 9).id(45, 8692472321949273875L);
        entityBuilder.property("formulaType", 9).id(15, 3988804214821070351L);
        entityBuilder.property("tempGoods", 9).id(16, 4250003901884426335L);
        entityBuilder.property("goodsCount", 8).id(17, 6238771125852533818L);
        entityBuilder.property("specRelateCount", 6).id(18, 3888566035452786649L);
        entityBuilder.property("hasSpecRelate", 1).id(19, 3256809068131462885L);
        entityBuilder.property("isfinancialGroup", 1).id(44, 7363351664369935397L);
        entityBuilder.property("eatInState", 9).id(20, 8953065708106183281L);
        entityBuilder.property("markPrint", 9).id(21, 6753727701366232521L);
        entityBuilder.property("goodsSn", 6).id(22, 376044995646861452L);
        entityBuilder.property("stockType", 9).id(23, 9152386562757963191L);
        entityBuilder.property("stockUnit", 9).id(24, 5850030538667221720L);
        entityBuilder.property("isSellGoods", 9).id(25, 2254678462117758601L);
        entityBuilder.property("isFormulaGoods", 9).id(26, 3663488929716801565L);
        entityBuilder.property("goodsNameEn", 9).id(27, 8046476401526484245L);
        entityBuilder.property("goodsNameFullEn", 9).id(28, 7752261877708448615L);
        entityBuilder.property("isOwnPurchase", 9).id(29, 2003119102240095520L);
        entityBuilder.property("isPackageGoods", 9).id(30, 1905345424661234945L);
        entityBuilder.property("isShelfLife", 9).id(31, 907133699035835402L);
        entityBuilder.property("isChangePrice", 9).id(32, 4067955510989117188L);
        entityBuilder.property("hasSplitFormula", 9).id(33, 8674762143365374297L);
        entityBuilder.property("hasFormula", 9).id(34, 2166688090932159029L);
        entityBuilder.property("specialGoodsType", 9).id(35, 6170943183070856027L);
        entityBuilder.property("fixedPriceGoods", 9).id(36, 9047360392893333726L);
        entityBuilder.property("isFirstOrder", 9).id(42, 5340889090655692306L);
        entityBuilder.property("instantInput", 9).id(43, 8145613847180767364L);
        entityBuilder.property("hotLevel", 5).id(56, 3185097465260483511L);
        entityBuilder.property("barCodeList", 9).id(48, 6175917869948684620L)
                .flags(2);
        entityBuilder.property("stallsList", 9).id(46, 6950617280451158658L)
                .flags(2);
        entityBuilder.property("json", 9).id(37, 2107696142968077657L);
        // typeId is a String, like KDSGoodModel.typeId, while ProductTypeModel keys its rows by a
        // Long typeId.
        entityBuilder.property("typeId", 9).id(47, 3397643367553387200L);
        entityBuilder.property("cashierDisAmt", 6).id(53, 2535003325193688940L);
        entityBuilder.property("memberSpecsAmt", 6).id(54, 8163831774369473160L);
        entityBuilder.property("isWeighGoods", 1).id(38, 335035891159545296L);
        entityBuilder.property("payRecordPayState", 9).id(40, 146805770319693560L);
        entityBuilder.property("otherInfJson", 9).id(55, 7110401211185799639L);
        entityBuilder.entityDone();
    }

    /**
     * Defines ProductPromotionModel, entity 61, keyed by a self-assignable id. goodsId and
     * promotionId are unindexed Longs, so several promotion rows can share one goodsId.
     */
    private static void buildEntityProductPromotionModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProductPromotionModel");
        entityBuilder.id(61, 5207681992661750297L).lastPropertyId(7, 3801295748042950047L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7328538235172366923L)
                .flags(129);
        entityBuilder.property("goodsId", 6).id(2, 9168908442759412689L);
        entityBuilder.property("recUpdTm", 9).id(7, 3801295748042950047L);
        entityBuilder.property("promotionId", 6).id(3, 5350021668078143698L);
        entityBuilder.property("promotionType", 9).id(4, 534166854111965313L);
        entityBuilder.property("promotionMemo", 9).id(5, 4160883037238226689L);
        entityBuilder.property("json", 9).id(6, 1946590613044533194L);
        entityBuilder.entityDone();
    }

    /**
     * Defines ProductSpecModel, entity 62, keyed by a self-assignable specId. lastPropertyId is 7,
     * while the highest property id declared is 6 and no property has its UID, so a new property
     * would take 8. isRequired is a String and sort a Long.
     */
    private static void buildEntityProductSpecModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProductSpecModel");
        entityBuilder.id(62, 1741589729561313353L).lastPropertyId(7, 2450977006048869118L);
        entityBuilder.flags(1);
        entityBuilder.property("specId", 6).id(1, 5280320488998813940L)
                .flags(129);
        entityBuilder.property("goodsId", 6).id(2, 2747617367540764172L);
        entityBuilder.property("specName", 9).id(3, 6518507693959747849L);
        entityBuilder.property("isRequired", 9).id(6, 7291024630529884349L);
        entityBuilder.property("json", 9).id(4, 9020258445323120760L);
        entityBuilder.property("sort", 6).id(5, 176618619977615578L);
        entityBuilder.entityDone();
    }

    /**
     * Defines ProductTypeModel, entity 47, keyed by a self-assignable typeId, with ids 1 to 12 all
     * used. pid and sort are Longs, strResId is an Int, hasProduct and isCheck are Bools, and
     * isShowBuffet is a String.
     */
    private static void buildEntityProductTypeModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProductTypeModel");
        entityBuilder.id(47, 6742069255304310072L).lastPropertyId(12, 3337855598055295877L);
        entityBuilder.flags(1);
        entityBuilder.property("typeId", 6).id(1, 6938745589920744600L)
                .flags(129);
        entityBuilder.property("pid", 6).id(2, 4284953510812207143L);
        entityBuilder.property("typeName", 9).id(3, 1479926905456425066L);
        entityBuilder.property("typeNameMainLanguage", 9).id(10, 3173523615329929129L);
        entityBuilder.property("tState", 9).id(4, 6157217770256944084L);
        entityBuilder.property("sort", 6).id(5, 886974773250090098L);
        entityBuilder.property("json", 9).id(6, 7345888251640335534L);
        entityBuilder.property("hasProduct", 1).id(8, 176887185826644215L);
        entityBuilder.property("isShowBuffet", 9).id(12, 3337855598055295877L);
        entityBuilder.property("actonCode", 9).id(9, 7259566771130525768L);
        entityBuilder.property("strResId", 5).id(11, 6831664262701444388L);
        entityBuilder.property("isCheck", 1).id(7, 7927790587228092283L);
        entityBuilder.entityDone();
    }

    /**
     * Defines ProductVaildDateModel, entity 68, with a store-assigned id. Ids 8 and 9 are unused,
     * and lastPropertyId(10) matches willExpiredTime. vaildDate, printTime and willExpiredTime are
     * Longs rather than Dates, so the store treats them as plain numbers.
     */
    private static void buildEntityProductVaildDateModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProductVaildDateModel");
        entityBuilder.id(68, 4601094843188038084L).lastPropertyId(10, 3211088313402885599L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8741795143834163687L)
                .flags(1);
        entityBuilder.property("saveType", 5).id(2, 9027658154838876150L);
        entityBuilder.property("vaildDate", 6).id(3, 4725351434698763019L);
        entityBuilder.property("printTime", 6).id(6, 5964768496826466618L);
        entityBuilder.property("printCount", 5).id(4, 8124510066698765054L);
        entityBuilder.property("goodsId", 6).id(5, 9125388988218467429L);
        entityBuilder.property("goodsName", 9).id(7, 6250461653345916817L);
        entityBuilder.property("willExpiredTime", 6).id(10, 3211088313402885599L);
        entityBuilder.entityDone();
    }

    /**
     * Defines ProductWaitModel, entity 63, with a store-assigned id and ids 1 to 7 in order.
     * waitTime is a Long and crtTime a String, and no column is indexed.
     */
    private static void buildEntityProductWaitModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProductWaitModel");
        entityBuilder.id(63, 9029555952357583955L).lastPropertyId(7, 1751872481227090446L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2105381071370174370L)
                .flags(1);
        entityBuilder.property("orderNo", 6).id(2, 5211325901617119282L);
        entityBuilder.property("thirdOrderNo", 9).id(3, 4043488558459465464L);
        entityBuilder.property("detailNo", 6).id(4, 683618314103354772L);
        entityBuilder.property("thirdDetailNo", 9).id(5, 7968359977008430617L);
        entityBuilder.property("waitTime", 6).id(6, 5934920108229452719L);
        entityBuilder.property("crtTime", 9).id(7, 1751872481227090446L);
        entityBuilder.entityDone();
    }

    /**
     * Defines ShopSpecModel, entity 51, keyed by a self-assignable specTempId. relateSpecTempId
     * (id 8) and sort are Longs, and isClick is a Bool.
     */
    private static void buildEntityShopSpecModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ShopSpecModel");
        entityBuilder.id(51, 6251681923083107077L).lastPropertyId(8, 1749559403278929113L);
        entityBuilder.flags(1);
        entityBuilder.property("specTempId", 6).id(1, 5667769841196014256L)
                .flags(129);
        entityBuilder.property("relateSpecTempId", 6).id(8, 1749559403278929113L);
        entityBuilder.property("specName", 9).id(2, 1351714040793832986L);
        entityBuilder.property("json", 9).id(3, 5624916784899934335L);
        entityBuilder.property("reserve1", 9).id(4, 3531240691837033749L);
        entityBuilder.property("sort", 6).id(5, 4142229094043721866L);
        entityBuilder.property("isClick", 1).id(6, 5740657936812792885L);
        entityBuilder.property("specType", 9).id(7, 9183968960503065893L);
        entityBuilder.entityDone();
    }

    /**
     * Defines SpeakStateModel, entity 52, with a store-assigned id, an actionId String, an Int
     * type and a String state. Since actionId is neither the key nor indexed, several rows can
     * share it.
     */
    private static void buildEntitySpeakStateModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SpeakStateModel");
        entityBuilder.id(52, 8046986410365930504L).lastPropertyId(4, 5651860992785554403L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7962254407963117805L)
                .flags(1);
        entityBuilder.property("actionId", 9).id(2, 8581121338444611336L);
        entityBuilder.property("type", 5).id(3, 2134803133315155627L);
        entityBuilder.property("state", 9).id(4, 5651860992785554403L);
        entityBuilder.entityDone();
    }

    /**
     * Defines TableCacheModel, entity 70, with a store-assigned id and ids 1 to 8. isHeavy (id 8)
     * is a Bool and orderNo a Long, and none of its columns besides the id is indexed.
     */
    private static void buildEntityTableCacheModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TableCacheModel");
        entityBuilder.id(70, 1111517315029356374L).lastPropertyId(8, 6852770498505640803L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4547480126980160559L)
                .flags(1);
        entityBuilder.property("orderNo", 6).id(2, 245906905812984132L);
        entityBuilder.property("thirdOrderNo", 9).id(3, 5941169407266498747L);
        entityBuilder.property("tableTalvatiaId", 9).id(4, 3905740290355648982L);
        entityBuilder.property("openId", 9).id(5, 3504100635091364483L);
        entityBuilder.property("phone", 9).id(6, 975009095825543279L);
        entityBuilder.property("isHeavy", 1).id(8, 6852770498505640803L);
        entityBuilder.property("json", 9).id(7, 8086533510502739708L);
        entityBuilder.entityDone();
    }

    /**
     * Defines TableReserveModel, entity 85, keyed by a self-assignable tableId, with a reserveNo
     * String and ids 1 to 3 in order.
     */
    private static void buildEntityTableReserveModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TableReserveModel");
        entityBuilder.id(85, 6585312080065578168L).lastPropertyId(3, 7546372969097000929L);
        entityBuilder.flags(1);
        entityBuilder.property("tableId", 6).id(1, 5597677211106327387L)
                .flags(129);
        entityBuilder.property("reserveNo", 9).id(2, 1191316751697794691L);
        entityBuilder.property("tableTalvatiaId", 9).id(3, 7546372969097000929L);
        entityBuilder.entityDone();
    }

    /**
     * Defines TempProductRecordModel, entity 100, whose id and UID are the pair recorded by
     * lastEntityId in getModel(). Changing them here means changing that line as well.
     */
    private static void buildEntityTempProductRecordModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TempProductRecordModel");
        entityBuilder.id(100, 6013681068523397441L).lastPropertyId(10, 7849105646506942010L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5701758091663435470L)
                .flags(1);
        // goodsName has hash index 26, the pair recorded by lastIndexId in getModel(). weighGoods
        // and fixedPriceGoods are Bools here, while ProductModel stores columns of those names as
        // Strings.
        entityBuilder.property("goodsName", 9).id(2, 8350815422549065262L)
                .flags(2048).indexId(26, 1827150860980226769L);
        entityBuilder.property("goodsPrice", 6).id(3, 8635884535659052901L);
        entityBuilder.property("barCode", 9).id(4, 8235190372536015371L);
        entityBuilder.property("stockUnit", 9).id(5, 6404723261059301352L);
        entityBuilder.property("stockZhUnit", 9).id(6, 6034049207489416097L);
        entityBuilder.property("weighGoods", 1).id(7, 1408878049728097180L);
        entityBuilder.property("fixedPriceGoods", 1).id(8, 1010339970997557400L);
        entityBuilder.property("printId", 9).id(10, 7849105646506942010L);
        entityBuilder.property("updateTime", 6).id(9, 5357064410492667997L);
        entityBuilder.entityDone();
    }

    /**
     * Defines TypeBindProductModel, entity 48, with a store-assigned id and two Long columns,
     * productId and typeId. They are plain numbers, not type 11 relations, and have no index, so
     * the store neither resolves nor indexes either side.
     */
    private static void buildEntityTypeBindProductModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TypeBindProductModel");
        entityBuilder.id(48, 2941088302161807284L).lastPropertyId(3, 5387713611996489538L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 9137249942848469017L)
                .flags(1);
        entityBuilder.property("productId", 6).id(2, 2133771067665595731L);
        entityBuilder.property("typeId", 6).id(3, 5387713611996489538L);
        entityBuilder.entityDone();
    }
}
