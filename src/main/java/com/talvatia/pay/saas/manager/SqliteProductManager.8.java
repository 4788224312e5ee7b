package com.talvatia.pay.saas.manager;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.jarmodel.DBMemberModel;
import com.talvatia.pay.saas.jarmodel.DBMemberModel_;
import com.talvatia.pay.saas.jarmodel.TableCacheModel;
import com.talvatia.pay.saas.jarmodel.TableCacheModel_;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.model.DBTicketModel;
import com.talvatia.pay.saas.model.DBTicketModel_;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskInfoModel_;
import com.talvatia.pay.saas.model.GasTermModel;
import com.talvatia.pay.saas.model.GasTermModel_;
import com.talvatia.pay.saas.model.PrintStateModel;
import com.talvatia.pay.saas.model.PrintStateModel_;
import com.talvatia.pay.saas.model.ProductWaitModel;
import com.talvatia.pay.saas.model.ProductWaitModel_;
import com.talvatia.pay.saas.model.SpeakStateModel;
import com.talvatia.pay.saas.model.SpeakStateModel_;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

public class SqliteProductManager {

	private Box<DBMemberModel> dbMemberModelBox;
	private Box<SpeakStateModel> speakStateModelBox;
	private Box<PrintStateModel> printStateModelBox;
	private Box<DBTicketModel> dbTicketModelBox;
	private Box<ProductWaitModel> productWaitModelBox;
	private Box<GasTermModel> gasTermModelBox;
	private Box<DeskInfoModel> deskInfoModelBox;
	private Box<TableCacheModel> tableCacheModelBox;
	/**
	 * All string comparisons in this class ignore case.
	 */
	private QueryBuilder.StringOrder stringOrder = QueryBuilder.StringOrder.CASE_INSENSITIVE;

	public DeskInfoModel findDeskInfo(String termId) {
		return deskInfoModelBox.query().equal(DeskInfoModel_.termId, termId, stringOrder).build().findFirst();
	}

	public DeskInfoModel findDeskInfoWithSeatNo(String seatNo) {
		return deskInfoModelBox.query().equal(DeskInfoModel_.seatingNo, seatNo, stringOrder).build().findFirst();
	}

	public DeskInfoModel findDeskInfoWithName(String name) {
		return deskInfoModelBox.query().equal(DeskInfoModel_.tableNm, name, stringOrder).build().findFirst();
	}

	public DeskInfoModel findDeskInfoWithOrderNo(long orderNo) {
		return deskInfoModelBox.query().equal(DeskInfoModel_.orderNo, orderNo).build().findFirst();
	}

	public long findDeskCount(long areaId, int tableStatsByOrder) {
		QueryBuilder<DeskInfoModel> builder = deskInfoModelBox.query();
		// A non-positive areaId means all areas.
		if (areaId > 0) {
			builder.equal(DeskInfoModel_.areaId, areaId);
		}
		return builder.build().count();
	}

	public List<DeskInfoModel> findDeskInfoList() {
		return findDeskInfoList(true, -1, null, "", 0);
	}

	public List<DeskInfoModel> findDeskInfoList(long areaId, int tableStatsByOrder) {
		return findDeskInfoList(areaId, tableStatsByOrder, new String[]{});
	}

	public List<DeskInfoModel> findDeskInfoList(long areaId, int tableStatsByOrder, String... tableStates) {
		return findDeskInfoList(areaId, null, tableStatsByOrder, tableStates);
	}

	public List<DeskInfoModel> findDeskInfoList(long areaId, String notTermId, int tableStatsByOrder, String... tableStates) {
		return findDeskInfoList(areaId, notTermId, "", tableStatsByOrder, tableStates);
	}

	public List<DeskInfoModel> findDeskInfoList(long areaId, String notTermId, String isOrderLocked, int tableStatsByOrder, String... tableStates) {
		return findDeskInfoList(false, areaId, notTermId, isOrderLocked, tableStatsByOrder, tableStates);
	}

	public List<DeskInfoModel> findHomeDeskList(long areaId) {
		List<DeskInfoModel> deskInfoModelList = new LinkedList<>();
		// Top-level desks come first, filtered with tableStatsByOrder 1 so hidden areas drop out
		// when areaId is 0. Child desks in valid child states are appended after them. Each group
		// is sorted by tableSn on its own, so the combined list is not globally ordered.
		deskInfoModelList.addAll(findDeskInfoList(false, areaId, null, null, 1));
		QueryBuilder<DeskInfoModel> builder = deskInfoModelBox.query();
		builder.notEqual(DeskInfoModel_.parentTermId, "0", stringOrder);
		if (areaId > 0) {
			builder.equal(DeskInfoModel_.areaId, areaId);
		}
		builder.in(DeskInfoModel_.tableState, DataConstants.DeskState.VAILD_CHILD_STATS, stringOrder);
		builder.order(DeskInfoModel_.tableSn);
		List<DeskInfoModel> childDesks = builder.build().find();
		deskInfoModelList.addAll(childDesks);
		return deskInfoModelList;
	}

	public long getTableUnionCount(String termId) {
		if (TextUtils.isEmpty(termId)) {
			return 0;
		}
		return deskInfoModelBox.query().equal(DeskInfoModel_.hasUnion, "01", stringOrder).equal(DeskInfoModel_.mainTermId, termId, stringOrder).build().count();
	}

	public List<DeskInfoModel> getTableUnionList(String termId) {
		if (TextUtils.isEmpty(termId)) {
			return new ArrayList<>(0);
		}
		return deskInfoModelBox.query().equal(DeskInfoModel_.hasUnion, "01", stringOrder).equal(DeskInfoModel_.mainTermId, termId, stringOrder).build().find();
	}

	public List<DeskInfoModel> findDeskInfoList(boolean isIgnoreLocked, long areaId, String notTermId, String isOrderLocked, int tableStatsByOrder, String... tableStates) {
		QueryBuilder<DeskInfoModel> builder = deskInfoModelBox.query();
		if (areaId > 0) {
			builder.equal(DeskInfoModel_.areaId, areaId);
		} else {
			// With no area chosen and tableStatsByOrder equal to 1, areas listed in the table
			// config's hidden set are excluded. A positive areaId bypasses that exclusion.
			if (tableStatsByOrder == 1) {
				builder.notIn(DeskInfoModel_.areaId, SSAppConfig.getTableConfig().getHideTableAreaArray());
			}
		}
		if (!TextUtils.isEmpty(notTermId)) {
			builder.notEqual(DeskInfoModel_.termId, notTermId, stringOrder);
		}
		if (tableStates != null && tableStates.length > 0) {
			builder.in(DeskInfoModel_.tableState, tableStates, stringOrder);
			if (!TextUtils.isEmpty(isOrderLocked)) {
				builder.equal(DeskInfoModel_.isOrderLocked, isOrderLocked, stringOrder);
			}
			// A filter of exactly the single state "00" keeps union rows; any other filter, or
			// more than one state, drops rows whose hasUnion is "01". A filter of {"00"} returns
			// union tables, while {"00","01"} does not.
			if (tableStates.length > 1 || !tableStates[0].equals("00")) {
				builder.notEqual(DeskInfoModel_.hasUnion, "01", stringOrder);
			}
		}
		if (!isIgnoreLocked) {
			// Unless locked rows are ignored, only top-level desks are kept: parentTermId must be
			// empty or "0". Child desks are left out.
			builder.in(DeskInfoModel_.parentTermId, new String[]{"", "0"}, stringOrder);
		}
		builder.order(DeskInfoModel_.tableSn);
		return builder.build().find();
	}

	public List<DeskInfoModel> findDeskChildList(String parentTermId, String... tableStates) {
		// An empty or "0" parent means a top-level desk, which has no children. This returns null
		// rather than an empty list, so callers must check for null.
		if (TextUtils.isEmpty(parentTermId) || "0".equals(parentTermId)) {
			return null;
		}
		QueryBuilder<DeskInfoModel> builder = deskInfoModelBox.query();
		builder.equal(DeskInfoModel_.parentTermId, parentTermId, stringOrder);
		if (tableStates != null && tableStates.length > 0) {
			// Each state becomes an equal condition joined by or() to the next one, so the result
			// matches any listed state. The or() is skipped after the last element so the chain
			// does not end on a dangling operator.
			for (int i = 0; i < tableStates.length; i++) {
				builder.equal(DeskInfoModel_.tableState, tableStates[i], stringOrder);
				if (i < tableStates.length - 1) {
					builder.or();
				}
			}
		}
		builder.order(DeskInfoModel_.tableSn);
		return builder.build().find();
	}

	public void saveOrUpdatePrintState(PrintStateModel model) {
		// Every save first purges print states not updated in the last 2 days: 2*24*60*60*1000 =
		// 172,800,000 ms. This product still fits in an int, so the arithmetic does not overflow.
		printStateModelBox.query().less(PrintStateModel_.updateTime, System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000).build().remove();
		printStateModelBox.put(model);
	}

	public void savePrintState(String actionId, int receiptType) {
		getInstance().saveOrUpdatePrintState(new PrintStateModel(actionId, receiptType, "2"));
	}

	/**
	 * 查找打印状态
	 */
	public PrintStateModel findPrintState(String actionId, int type) {

		PrintStateModel printStateModel = printStateModelBox.query()
				.equal(PrintStateModel_.actionId, actionId, stringOrder)
				.equal(PrintStateModel_.type, type)
				.build().findFirst();
		if (printStateModel == null) {
			// A missing record is reported as state "0" at print index 1, so the caller always
			// gets a non-null model.
			printStateModel = new PrintStateModel(actionId, type, "0");
			printStateModel.setPrintIndex(1);
		}
		return printStateModel;
	}

	public void deletePrintState(String actionId, int type) {
		if (TextUtils.isEmpty(actionId)) {
			return;
		}
		printStateModelBox.query()
				.equal(PrintStateModel_.actionId, actionId, stringOrder)
				.equal(PrintStateModel_.type, type)
				.build().remove();
	}

	public void deletePrintState(String actionId) {
		if (TextUtils.isEmpty(actionId)) {
			return;
		}
		printStateModelBox.query()
				.equal(PrintStateModel_.actionId, actionId, stringOrder)
				.build().remove();
	}

	public boolean isCanPrint(String actionId, int type) {
		return PrintStateModel.isCanPrint(findPrintState(actionId, type));
	}

	public synchronized void saveOrUpdateDBTicket(DBTicketModel bigTicket) {
		// 本机小票已被删除时不再重新保存
		if (bigTicket.getFromId() == 0 && bigTicket.getId() > 0 && dbTicketModelBox.get(bigTicket.getId()) == null) {
			return;
		}

		// put assigns an id to a new object. Writing that id back lets later updates and the
		// deletion check above recognise the stored row.
		bigTicket.setId(dbTicketModelBox.put(bigTicket));
	}

	public synchronized void updateDBTicketSendData(long id, String fromHost, String escCmd) {
		if (id < 1) {
			return;
		}
		DBTicketModel model = dbTicketModelBox.get(id);
		if (model == null) {
			return;
		}
		//更新字段
		model.setFromHost(fromHost);
		model.setEscCmd(escCmd);

		dbTicketModelBox.put(model);
	}

	public DBTicketModel findDBTicketModel(long id) {
		if (id < 1) {
			return null;
		}
		return dbTicketModelBox.get(id);
	}

	public DBTicketModel findDBTicketModel(String fromAppSn, long id) {

		return dbTicketModelBox.query()
				.equal(DBTicketModel_.fromAppSn, fromAppSn, stringOrder)
				.equal(DBTicketModel_.fromId, id)
				.build().findFirst();
	}

	/**
	 * 小票列表
	 *
	 * @param index        1补小票 2打印小票检测 3未回执的副机小票
	 */
	private QueryBuilder<DBTicketModel> dbTicketModelQueryBuilder(QueryBuilder<DBTicketModel> builder, boolean isFromServer, int index) {
		switch (index) {
			case 1://补小票
				if (isFromServer) {
					builder.less(DBTicketModel_.state, 3);
				} else {
					builder.in(DBTicketModel_.state, new int[]{0, 2});
				}
				break;
			case 2://判断距离系统时间5秒
				if (isFromServer) {
					builder.less(DBTicketModel_.state, 3);
				} else {
					builder.less(DBTicketModel_.state, 3);
				}
				// Only tickets older than 5 seconds count as unprinted, which leaves a freshly
				// queued ticket time to print.
				builder.less(DBTicketModel_.systemTime, (System.currentTimeMillis() - 5000));
				break;
			case 3:
				if (isFromServer) {
					// Case 3 adds conditions only when isFromServer is true. With false, only the
					// 30-minute window applies.
					builder.greater(DBTicketModel_.fromId, 0)
							.equal(DBTicketModel_.rspState, 0)
							.in(DBTicketModel_.state, new int[]{1, 3});
				}
				break;
		}

		// Every ticket query is limited to the last 30 minutes (1,800,000 ms), matching the cutoff
		// used by deleteDBTicketWithInvalid.
		builder.greater(DBTicketModel_.systemTime, System.currentTimeMillis() - 1800000);

		return builder;
	}

	public List<DBTicketModel> findDBTicketListMakeup(boolean isFromServer) {
		QueryBuilder<DBTicketModel> builder = dbTicketModelBox.query();
		dbTicketModelQueryBuilder(builder, isFromServer, 1);
		return builder.order(DBTicketModel_.id)
				.build().find();
	}

	public List<DBTicketModel> findDBTicketOrderListNoPrint(boolean isFromServer) {
		QueryBuilder<DBTicketModel> builder = dbTicketModelBox.query()
				.greater(DBTicketModel_.actionId, "1", stringOrder);
		dbTicketModelQueryBuilder(builder, isFromServer, 2);
		return builder.orderDesc(DBTicketModel_.id)
				.build().find();
	}

	public int findDBTicketOrderCountNoPrint(boolean isFromServer) {
		QueryBuilder<DBTicketModel> builder = dbTicketModelBox.query()
				.greater(DBTicketModel_.actionId, "1", stringOrder);
		dbTicketModelQueryBuilder(builder, isFromServer, 2);
		return (int) builder.build().count();
	}

	public List<DBTicketModel> findDBTicketOrderListRsp() {
		QueryBuilder<DBTicketModel> builder = dbTicketModelBox.query();
		dbTicketModelQueryBuilder(builder, true, 3);
		return builder.orderDesc(DBTicketModel_.id)
				.build().find();
	}

	public void deleteDBTicket(DBTicketModel ticketModel) {
		if (ticketModel.getId() > 0) {
			dbTicketModelBox.remove(ticketModel);
		}
	}

	public void deleteDBTicketByActionId(long mainOrderNo, String thirdOrderNo, boolean forceDeleteUnPrint) {
		long dbCount = 0;
		// Order numbers of 100 or less are treated as absent. Both deletions are wrapped in try
		// blocks, so a failure in one does not stop the other or the wait-product cleanup below.
		if (mainOrderNo > 100) {
			try {
				dbCount = deleteDBTicketByActionId("" + mainOrderNo, forceDeleteUnPrint);
			} catch (Exception e) {
				e.printStackTrace();
			}
			deleteOrderMultiPayModel(mainOrderNo, null);
		}

		if (!TextUtils.isEmpty(thirdOrderNo)) {
			try {
				dbCount += deleteDBTicketByActionId(thirdOrderNo, forceDeleteUnPrint);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// This runs even when mainOrderNo is at most 100. The callee applies the same threshold on
		// its own.
		deleteProductWaitByOrderNo(mainOrderNo, thirdOrderNo);

		XLog.d("orderNo=" + mainOrderNo + " thirdOrderNo=" + thirdOrderNo + " 已删除未打印小票张数：" + dbCount + " forceDelete=" + forceDeleteUnPrint);
	}

	private long deleteDBTicketByActionId(String actionId, boolean forceDeleteUnPrint) {
		List<DBTicketModel> ticketModels = dbTicketModelBox.query()
				.equal(DBTicketModel_.actionId, actionId, stringOrder)
				.build().find();
		if (ticketModels == null || ticketModels.isEmpty()) {
			return 0;
		}
		List<DBTicketModel> removeList = new ArrayList<>(ticketModels.size());
		for (DBTicketModel model : ticketModels) {
			// Without forcing, tickets from another device (fromId > 0) stay until their state
			// reaches 3 or more, and local tickets stay until their state is exactly 3.
			if (!forceDeleteUnPrint && (model.getFromId() > 0 && model.getState() < 3)) {
				XLog.d("副机发送的指令还未打印： actionId=" + model.getActionId() + " id=" + model.getId() + " fromId=" + model.getFromId() + " state=" + model.getState());
				continue;
			}
			if (!forceDeleteUnPrint && (model.getFromId() == 0 && model.getState() != 3)) {
				XLog.d("发送到中心的指令还未返回成功： actionId=" + model.getActionId() + " id=" + model.getId() + " fromId=" + model.getFromId() + " state=" + model.getState());
				continue;
			}
			XLog.d("删除订单小票： actionId=" + model.getActionId() + " id=" + model.getId() + " fromId=" + model.getFromId() + " state=" + model.getState() + " ticketType=" + model.getTicketType());
			removeList.add(model);
		}
		if (removeList.isEmpty()) {
			return 0;
		}
		dbTicketModelBox.remove(removeList);
		return removeList.size();
	}

	public void deleteDBTicketWithInvalid() {
		if (dbTicketModelBox == null) {
			return;
		}
		long invalidTime = System.currentTimeMillis() - 1800000;
		long count = dbTicketModelBox.query().less(DBTicketModel_.systemTime, invalidTime).build().remove();
		if (count > 0) {
			XLog.e("删除失效的小票张数为：" + count);
		}
	}

	public void deleteDBTicket() {
		dbTicketModelBox.removeAll();
	}

	public void saveOrUpdateSpeakModel(SpeakStateModel speakStateModel) {

		speakStateModelBox.put(speakStateModel);
	}

	public boolean isCanSpeak(String actionId, int type) {
		return PrintStateModel.isCanPrint(findPrintState(actionId, type));
	}

	public SpeakStateModel findSpeakState(String actionId, int type) {
		if (TextUtils.isEmpty(actionId)) {
			return null;
		}
		SpeakStateModel speakStateModel = speakStateModelBox.query()
				.equal(SpeakStateModel_.actionId, actionId, stringOrder)
				.equal(SpeakStateModel_.type, type)
				.build().findFirst();
		if (speakStateModel == null) {
			speakStateModel = new SpeakStateModel(actionId, type, "0");
		}
		return speakStateModel;
	}

	public void saveOrUpdateWaitProductModel(ProductWaitModel productWaitModel) {
		try {
			productWaitModelBox.put(productWaitModel);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public long[] getProductWaitIds() {
		return productWaitModelBox.query().build().findIds();
	}

	public List<ProductWaitModel> getProductWaitList() {
		return productWaitModelBox.query().build().find();
	}

	public ProductWaitModel findProductWaitById(long id) {
		return productWaitModelBox.get(id);
	}

	public long findProductWaitIdByDetailNo(long detailNo, String thirdDetailNo) {
		long[] ids = null;

		// The numeric detailNo is tried first. thirdDetailNo is queried only when detailNo is 100
		// or less or matches nothing. The first id found wins, and 0 means none.
		if (detailNo > 100) {
			ids = productWaitModelBox.query().equal(ProductWaitModel_.detailNo, detailNo).build().findIds();
		}
		if ((ids == null || ids.length < 1)
				&& !TextUtils.isEmpty(thirdDetailNo)) {
			ids = productWaitModelBox.query().equal(ProductWaitModel_.thirdDetailNo, thirdDetailNo, stringOrder).build().findIds();
		}

		if (ids != null && ids.length > 0) {
			return ids[0];
		}
		return 0;
	}

	public void deleteProductWaitByOrderNo(long orderNo, String thirdOrderNo) {
		try {
			if (orderNo > 100) {
				productWaitModelBox.query().equal(ProductWaitModel_.orderNo, orderNo).build().remove();
			}
			if (!TextUtils.isEmpty(thirdOrderNo)) {
				productWaitModelBox.query().equal(ProductWaitModel_.thirdOrderNo, thirdOrderNo, stringOrder).build().remove();
			}
		} catch (Exception e) {
			XLog.d("deleteProductWaitByOrderNo 异常", e);
		}
	}

	public void deleteWaitProductByProductId(long detailNo, String thirdDetailNo) {
		try {
			if (detailNo > 100) {
				productWaitModelBox.query().equal(ProductWaitModel_.detailNo, detailNo).build().remove();
			}
			if (!TextUtils.isEmpty(thirdDetailNo)) {
				productWaitModelBox.query().equal(ProductWaitModel_.thirdDetailNo, thirdDetailNo, stringOrder).build().remove();
			}
		} catch (Exception e) {

		}
	}

	public void saveOrUpdateGasTermList(List<GasTermModel> gasTermModelList) {
		// The list is replaced wholesale: the box is cleared first, so a null or empty argument
		// leaves no gas terminals stored.
		gasTermModelBox.removeAll();
		if (gasTermModelList == null || gasTermModelList.size() < 1) {
			return;
		}
		gasTermModelBox.put(gasTermModelList);
	}

	public List<GasTermModel> findGasTermList() {
		return gasTermModelBox.query().order(GasTermModel_.tableSn).build().find();
	}

	public void saveOrUpdateMemberModel(DBMemberModel dbMemberModel) {
		XLog.d("【会员】更新：openId=" + dbMemberModel.getOpenId());
		// Removing by openId before put keeps at most one row per member, whatever the new
		// object's id.
		dbMemberModelBox.query().equal(DBMemberModel_.openId, dbMemberModel.getOpenId(), stringOrder).build().remove();
		dbMemberModelBox.put(dbMemberModel);
	}

	public void clearOldMemberInfo() {
		Calendar calendar = Calendar.getInstance();
		// Member rows not updated in the last 36 hours are dropped. Every findMemberInfo call does
		// this before reading.
		calendar.add(Calendar.HOUR_OF_DAY, -36);
		long count = dbMemberModelBox.query().less(DBMemberModel_.updateTime, calendar.getTimeInMillis()).build().remove();
		XLog.d("【会员】清除时间太久的会员信息数量=" + count);
	}

	public MemberInfoModel findMemberInfo(String openId) {
		return findMemberInfo(openId, 0);
	}

	public MemberInfoModel findMemberInfo(String openId, long orderNo) {
		clearOldMemberInfo();
		if (TextUtils.isEmpty(openId)) {
			return null;
		}
		DBMemberModel dbMemberModel = null;
		QueryBuilder<DBMemberModel> builder = dbMemberModelBox.query();
		builder.equal(DBMemberModel_.openId, openId, stringOrder);
		if (orderNo > 0) {
			builder.equal(DBMemberModel_.orderNo, orderNo);
		}
		dbMemberModel = builder.build().findFirst();

		// If no row matches this specific order, the lookup falls back to the member's row stored
		// with orderNo 0.
		if (dbMemberModel == null) {//查找没有订单号的数据
			dbMemberModel = dbMemberModelBox.query()
					.equal(DBMemberModel_.openId, openId, stringOrder)
					.equal(DBMemberModel_.orderNo, 0)
					.build().findFirst();
		}

		MemberInfoModel memberInfoModel = null;
		if (dbMemberModel != null) {
			try {
				// Unparseable JSON is logged and yields null, the same result as no record.
				memberInfoModel = ObjectJsonMapper.parseJsonObject(dbMemberModel.getJson(), MemberInfoModel.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return memberInfoModel;
	}

	public void deleteMemberInfo(String openId) {
		XLog.d("【会员】删除：openId=" + openId);
		dbMemberModelBox.query().equal(DBMemberModel_.openId, openId, stringOrder).build().remove();
	}

	public void deleteMemberInfo(String openId, long orderNo) {
		if (TextUtils.isEmpty(openId)) {
			return;
		}
		tableCacheModelBox.query()
				.equal(TableCacheModel_.openId, openId, stringOrder)
				.equal(TableCacheModel_.orderNo, orderNo)
				.build().remove();
	}

	public void deleteTableCacheByTableId(String tableTalvatiaId, boolean isHeavy) {
		if (TextUtils.isEmpty(tableTalvatiaId)) {
			return;
		}

		tableCacheModelBox.query()
				.equal(TableCacheModel_.tableTalvatiaId, tableTalvatiaId, stringOrder)
				.equal(TableCacheModel_.isHeavy, isHeavy)
				.build().remove();
	}

	public void deleteTableCacheByOrderNo(long orderNo) {
		// Zero or negative order numbers are skipped, so a missing order does not wipe every row
		// stored with orderNo 0.
		if (orderNo <= 0) {
			return;
		}
		tableCacheModelBox.query()
				.equal(TableCacheModel_.orderNo, orderNo)
				.build().remove();
	}

	public void saveOrUpdateTableCacheModel(TableCacheModel tableCacheModel) {
		if (tableCacheModel == null) {
			return;
		}
		// Old entries for the same table and heaviness, and for the same order, are removed first,
		// so each table/heavy pair and each positive orderNo holds one cache row.
		deleteTableCacheByTableId(tableCacheModel.getTableTalvatiaId(), tableCacheModel.isHeavy());
		deleteTableCacheByOrderNo(tableCacheModel.getOrderNo());

		tableCacheModelBox.put(tableCacheModel);
	}
}
