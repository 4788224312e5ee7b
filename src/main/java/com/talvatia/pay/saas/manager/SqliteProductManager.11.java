package com.talvatia.pay.saas.manager;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.kds.KDSTableInfoMode;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.jarmodel.ProductPromotionModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.GoodsPrintItemModel;
import com.talvatia.pay.saas.model.GoodsPrintItemModel_;
import com.talvatia.pay.saas.model.LanguageInfoModel;
import com.talvatia.pay.saas.model.LanguageInfoModel_;
import com.talvatia.pay.saas.model.OrderPrintItemModel;
import com.talvatia.pay.saas.model.OrderPrintItemModel_;
import com.talvatia.pay.saas.model.PosSettingModel;
import com.talvatia.pay.saas.model.PosSettingModel_;
import com.talvatia.pay.saas.model.ProductCacheModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.TempProductRecordModel;
import com.talvatia.pay.saas.model.TempProductRecordModel_;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.google.gson.JsonObject;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SqliteProductManager {

	private QueryBuilder.StringOrder stringOrder = QueryBuilder.StringOrder.CASE_INSENSITIVE;

	private Box<OrderPrintItemModel> orderPrintItemModelBox;
	private Box<GoodsPrintItemModel> goodsPrintItemModelBox;
	private Box<PosSettingModel> posSettingModelBox;
	private Box<LanguageInfoModel> languageInfoModelBox;
	private Box<ProductCacheModel> productCacheModelBox;
	private Box<TempProductRecordModel> tempProductRecordModelBox;

	private ExecutorService executorService = Executors.newCachedThreadPool();

	private static final int FREQUENT_PRODUCT_CACHE_SIZE = 8;
	private static final long FREQUENT_PRODUCT_CACHE_TTL_MS = 60 * 1000L;
	/**
	 * The third constructor argument is true, so iteration runs in access order and get() moves an
	 * entry to the end. This is why every access goes through synchronized methods.
	 */
	private final LinkedHashMap<String, FrequentProductCache> frequentProductCaches = new LinkedHashMap<>(8, 0.75f, true);

	private static class FrequentProductCache {
		final List<Long> orderedIds;
		final long createdAt;

		FrequentProductCache(List<Long> orderedIds, long createdAt) {
			this.orderedIds = orderedIds;
			this.createdAt = createdAt;
		}
	}

	private String busiModel = "";

	public long[] hideGoodsIdArray = {};

	public void clearCache() {

	}

	public OrderPrintItemModel findOrderItemPrintRecord(long orderItemId) {
		// Negative ids return null without a query.
		if (orderItemId < 0) {
			return null;
		}
		return orderPrintItemModelBox.query().equal(OrderPrintItemModel_.id, orderItemId).build().findFirst();
	}

    public void updateGoodsItemByBindState(long orderItemId,long[] goodsIds,int[] states,String mac) {
        if(goodsIds.length == 0){
            return;
        }
        // Runs asynchronously on the cached pool. The caller gets no result, and errors are only
        // logged. Two calls for the same item may finish in either order.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final List<GoodsPrintItemModel> goodsPrintItemModels = goodsPrintItemModelBox.query()
                            .equal(GoodsPrintItemModel_.orderItemId, orderItemId)
                            .in(GoodsPrintItemModel_.goodsId, goodsIds)
                            .equal(GoodsPrintItemModel_.printerMac, mac, stringOrder)
                            .build().find();
                    if (goodsPrintItemModels == null || goodsPrintItemModels.isEmpty()) {
                        return;
                    }
                    // Pairs goodsIds[i] with states[i], so states must be at least as long as
                    // goodsIds. For a repeated goodsId, the later state wins.
                    Map<Long, Integer> atomicBooleanMap = new HashMap<>(goodsIds.length);
                    for (int i = 0; i < goodsIds.length; i++) {
                        atomicBooleanMap.put(goodsIds[i], states[i]);
                    }
                    for (GoodsPrintItemModel item : goodsPrintItemModels) {
                        Integer integer = atomicBooleanMap.get(item.getGoodsId());
                        if (integer != null) {
                            item.setPrinterState(integer);
                        }
                    }
                    // All matched rows are written in one transaction, so the printer states for
                    // this order item change together.
                    goodsPrintItemModelBox.getStore().runInTx(new Runnable() {
                        @Override
                        public void run() {
                            goodsPrintItemModelBox.put(goodsPrintItemModels);
                        }
                    });
                } catch (Exception e) {
                    Log.d("SqliteProductManager", "updateGoodsItemByBindState : " + e);
                }
            }
        });
    }

    public void updateGoodsItem(long orderItemId,String[] macAddress,int state){
        if(orderItemId < 0 || macAddress == null){
            return;
        }
        try {
            final List<GoodsPrintItemModel> goodsPrintItemModels = goodsPrintItemModelBox.query()
                    .equal(GoodsPrintItemModel_.orderItemId, orderItemId)
                    .in(GoodsPrintItemModel_.printerMac, macAddress, stringOrder)
                    .build().find();
            // Unlike the async variant, this runs on the calling thread. An empty mac array
            // matches nothing and returns here.
            if (goodsPrintItemModels.isEmpty()) {
                return;
            }
            goodsPrintItemModelBox.getStore().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (GoodsPrintItemModel goodsPrintItemModel : goodsPrintItemModels) {
                        goodsPrintItemModel.setPrinterState(state);
                    }
                    goodsPrintItemModelBox.put(goodsPrintItemModels);
                }
            });
        } catch (Exception e) {
            Log.d("SqliteProductManager", "updateGoodsItem : " + e);
        }
    }

	private String cacheImagePath = "";

	private void initCachePath(Context context) {
		try {
			// Creates the directory under the app cache dir if it is missing. On failure the path
			// stays an empty string.
			File file = new File(context.getCacheDir(), "print_images");
			if (!file.exists()) {
				file.mkdirs();
			}
			cacheImagePath = file.getPath();
		} catch (Exception e) {
			Log.d("SqliteProductManager", "initCachePath : " + e);
		}
	}

	public String getCacheImagePath() {
		return cacheImagePath;
	}

	public List<KDSTableInfoMode> findKDSDeskInfoList() {
		List<KDSTableInfoMode> localDeskInfoList = new ArrayList<>();
		// -1L, null, "" and 0 are passed as given to findDeskInfoList.
		List<DeskInfoModel> deskInfoList = findDeskInfoList(true, -1L, null, "", 0);
		for (DeskInfoModel model : deskInfoList) {
			localDeskInfoList.add(KDSTableInfoMode.getInstance(model));
		}
		return localDeskInfoList;
	}

	public void savePosSetting(PosSettingModel model) {
		if (model == null) return;
		// Deletes any row sharing either thirdPayId or payId, both compared case-insensitively, so
		// at most one stored setting maps to each id after the put.
		removePosSetting(model);
		posSettingModelBox.put(model);
	}

	public void removePosSetting(PosSettingModel model) {
		if (model == null) return;
		posSettingModelBox.query().equal(PosSettingModel_.thirdPayId, model.getThirdPayId(), stringOrder).build()
			.remove();
		posSettingModelBox.query().equal(PosSettingModel_.payId, model.getPayId(), stringOrder).build().remove();
	}

	public long getPosSettingListSize() {
		return posSettingModelBox.count();
	}

	public PosSettingModel getPosSetting(String payId) {
		if (TextUtils.isEmpty(payId)) return null;
		Query<PosSettingModel> build = posSettingModelBox.query()
			.equal(PosSettingModel_.payId, payId, stringOrder)
			.build();
		return build.findFirst();
	}

	public PosSettingModel getPosSettingWithThird(String thirdId) {
		if (TextUtils.isEmpty(thirdId)) return null;
		Query<PosSettingModel> build = posSettingModelBox.query()
			.equal(PosSettingModel_.thirdPayId, thirdId, stringOrder)
			.build();
		return build.findFirst();
	}

	/**
	 * 多语言保存
	 */
	public void saveLanguageInfo(LanguageInfoModel model) {
		ArrayList<LanguageInfoModel> list = new ArrayList<>();
		list.add(model);
		saveLanguageInfos(list);
	}

	public void saveLanguageInfos(List<LanguageInfoModel> list) {
		if (list == null || list.isEmpty()) return;
		// Each model takes the id of an existing row with the same type and relateId, so the put
		// overwrites that row instead of adding a duplicate. An id of 0 makes ObjectBox insert a
		// new row.
		languageInfoModelBox.getStore().runInTx(() -> {
			for (LanguageInfoModel model : list) {
				Query<LanguageInfoModel> build = languageInfoModelBox.query()
					.equal(LanguageInfoModel_.type, model.getType())
					.equal(LanguageInfoModel_.relateId, model.getRelateId())
					.build();
				try {
					LanguageInfoModel localModel = build.findFirst();
					long id = (localModel == null) ? 0 : localModel.getId();
					model.setId(id);
					languageInfoModelBox.put(model);
				} finally {
					build.close();
				}
			}
		});
		// The flag is set and the lookup cache is cleared only after the transaction, so later
		// reads see the new rows rather than cached old ones.
		SettingConst.hasProductLanguageConfig = true;
		languageInfoModelCache.clear();
	}

	private HashMap<String, LanguageInfoModel> languageInfoModelCache = new HashMap<>();

	public LanguageInfoModel getLanguageInfo(int type, long relateId) {
		return getLanguageInfo(type, relateId, -1L);
	}

	public LanguageInfoModel getLanguageInfo(int type, long relateId, long relateSubId) {
		// Returns null without touching the box when language switching is off or no language data
		// was ever saved.
		boolean noLanguageData = !SettingConst.isChangeLanguage || !SettingConst.hasProductLanguageConfig;
		if (noLanguageData) return null;
		// relateSubId is part of the key but not of the query, so keys that differ only in
		// relateSubId resolve to the same row. Misses are not cached, so a missing entry is
		// queried again each time.
		String key = type + "," + relateId + "," + relateSubId;
		if (languageInfoModelCache.containsKey(key)) {
			return languageInfoModelCache.get(key);
		}
		Query<LanguageInfoModel> build = languageInfoModelBox.query()
			.equal(LanguageInfoModel_.type, type)
			.equal(LanguageInfoModel_.relateId, relateId)
			.build();
		LanguageInfoModel model = build.findFirst();
		if (model != null) {
			languageInfoModelCache.put(key, model);
		}
		return model;
	}

	public List<LanguageInfoModel> findAllLanguageInfo() {
		// Only checks hasProductLanguageConfig, not isChangeLanguage, unlike getLanguageInfo.
		boolean noLanguageData = !SettingConst.hasProductLanguageConfig;
		if (noLanguageData) return new ArrayList<>();
		Query<LanguageInfoModel> build = languageInfoModelBox.query().build();
		return build.find();
	}

	/**
	 * 商品缓存
	 */
	public void saveProductCache(ProductCacheModel model) {
		// The extra fields are serialized into extJson before the put, so findProductCache can
		// restore them with parseWithJSON.
		model.buildExtJson();
		XLog.d("SqliteProductManager saveProductCache goodsId=" + model.getGoodsId()
				+ " goodsPrice=" + model.getGoodsPrice()
				+ " extJson=" + model.getExtJson());
		productCacheModelBox.put(model);
	}

	public ProductCacheModel findProductCache(long goodsId) {
		// Looks up by entity id using goodsId, so this relies on the cache row's id being the
		// goodsId.
		ProductCacheModel model = productCacheModelBox.get(goodsId);
		if (model != null) {
			model.parseWithJSON();
			XLog.d("SqliteProductManager findProductCache goodsId=" + goodsId
					+ " goodsPrice=" + model.getGoodsPrice()
					+ " extJson=" + model.getExtJson());
		} else {
			XLog.d("SqliteProductManager findProductCache goodsId=" + goodsId + " not found");
		}
		return model;
	}

	/**
	 * 临时菜品名称缓存记录
	 */
	public void saveTempProductRecord(TempProductRecordModel model) {
		if (model == null || TextUtils.isEmpty(model.getGoodsName())) return;
		// 查重：按 goodsName 不区分大小写地查重
		Query<TempProductRecordModel> build = tempProductRecordModelBox.query()
			.equal(TempProductRecordModel_.goodsName, model.getGoodsName(), stringOrder)
			.build();
		TempProductRecordModel existing = build.findFirst();
		// Reusing the existing id makes the put update that row, so each name has one record. Its
		// updateTime is refreshed, which moves it to the front of queryTempProductRecords.
		if (existing != null) {
			model.setId(existing.getId());
		}
		model.setUpdateTime(System.currentTimeMillis());
		tempProductRecordModelBox.put(model);
		XLog.d("SqliteProductManager saveTempProductRecord goodsName=" + model.getGoodsName() + " updateTime=" + model.getUpdateTime());
	}

	public List<TempProductRecordModel> queryTempProductRecords() {
		Query<TempProductRecordModel> build = tempProductRecordModelBox.query()
			.orderDesc(TempProductRecordModel_.updateTime)
			.build();
		return build.find();
	}

	public synchronized void invalidateFrequentProductCache() {
		frequentProductCaches.clear();
	}

	/**
	 * Paging fields are removed, so all pages of one query share an entry. Every setting that
	 * changes the filter result is folded into the key, so a change in busiModel, the config
	 * flags, hidden ids or type ids gives a new key instead of a stale hit.
	 */
	private String getFrequentProductCacheKey(ProductQueryParams params) {
		JsonObject json = ObjectJsonMapper.getGson().toJsonTree(params).getAsJsonObject();
		json.remove("pageIndex");
		json.remove("pageCount");
		json.addProperty("currentBusiModel", busiModel);
		json.addProperty("isRetailApp", SettingConst.isRetailApp);
		json.addProperty("enablePartProduct", SSAppConfig.getProductConfig().isEnablePartProduct());
		json.addProperty("onlyMatchWeight", SSAppConfig.getProductConfig().isOnlyMatchWeight());
		json.addProperty("searchProductFastCode", SSAppConfig.getProductConfig().isSearchProductFastCode());
		json.add("hiddenGoodsIds", ObjectJsonMapper.getGson().toJsonTree(hideGoodsIdArray));
		json.add("configuredTypeIds", ObjectJsonMapper.getGson().toJsonTree(SettingConst.goodsTypeIdList));
		return json.toString();
	}

	/**
	 * Returns the frequent-product ids, in the caller's order, that the builder's filters still
	 * match. A result is reused for up to 60 s when the cache key matches. The builder is always
	 * closed here, whether or not it is used.
	 */
	private synchronized List<Long> getValidFrequentProductIds(ProductQueryParams params, QueryBuilder<ProductModel> builder) {
		String cacheKey = getFrequentProductCacheKey(params);
		long now = SystemClock.elapsedRealtime();
		FrequentProductCache cache = frequentProductCaches.get(cacheKey);
		// The age is measured with elapsedRealtime, so changing the wall clock cannot stretch or
		// cut the 60 s window.
		if (cache != null && now - cache.createdAt < FREQUENT_PRODUCT_CACHE_TTL_MS) {
			builder.close();
			return cache.orderedIds;
		}

		Set<Long> validIds = new HashSet<>();
		Query<ProductModel> build = builder.build();
		try {
			// 场景 19、20 按 goodsId 收集，其余按实体 id 收集
			if (params.sceneType == 19
					|| params.sceneType == 20) {
				for (ProductModel model : build.find()) {
					validIds.add(model.getGoodsId());
				}
			} else {
				for (long goodsId : build.findIds()) {
					validIds.add(goodsId);
				}
			}
		} finally {
			build.close();
		}

		List<Long> orderedIds = new ArrayList<>();
		// Keeps the order of params.frequentProductIds and drops ids the query did not return.
		// Duplicates in the input stay duplicated, and an empty input gives an empty list that is
		// still cached.
		for (Long id : params.frequentProductIds) {
			if (validIds.contains(id)) {
				orderedIds.add(id);
			}
		}
		frequentProductCaches.put(cacheKey, new FrequentProductCache(orderedIds, now));
		// The map is built in access order, so its first key is the least recently used. When a
		// 9th key is added, the stalest entry is evicted, which caps the cache at 8 entries.
		if (frequentProductCaches.size() > FREQUENT_PRODUCT_CACHE_SIZE) {
			frequentProductCaches.remove(frequentProductCaches.keySet().iterator().next());
		}
		return orderedIds;
	}

	public List<ProductPromotionModel> findProductPromotionsByProductId(long goodsId) {
		return null;
	}

	public ProductPromotionModel findProductPromotionByProductId(long goodsId) {
		return null;
	}

	public void saveOrUpdateProductPromotion(List<ProductPromotionModel> promotionModelList) {
	}

}
