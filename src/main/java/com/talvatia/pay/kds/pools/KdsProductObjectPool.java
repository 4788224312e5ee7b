/*
 * Keeps a bounded cache of reusable KDSOrderProductModel instances, keyed by the string that
 * KeyUitl builds from a product's detail number, third-party detail number and goods name.
 * returnObject stores a product under that key. getObject hands back the cached instance, or a
 * freshly reset one on a miss, and always clears the two spec lists first. A single shared
 * instance is reached through getInstance.
 */
package com.talvatia.pay.kds.pools;

import android.util.LruCache;

import com.talvatia.pay.kds.KDSOrderProductModel;

/**
 * 【数据源对象池】
 */
public class KdsProductObjectPool {
    /**
     * Entries are counted one per model, so the pool holds at most MAX_SIZE products and drops the
     * least recently used one beyond that.
     */
    private LruCache<String, KDSOrderProductModel> mObjectPool;
    private static final int MAX_SIZE = 500; // 最大缓存数量

    private static KdsProductObjectPool instance;

    private KdsProductObjectPool() {
        mObjectPool = new LruCache<>(MAX_SIZE);
    }

    public static KdsProductObjectPool getInstance() {
        if (instance == null) {
            instance = new KdsProductObjectPool();
        }
        return instance;
    }

    /**
     * 归还对象
     */
    public void returnObject(KDSOrderProductModel object) {
        if (object != null) {
            // The key must be built the same way callers build the key they pass to getObject, or
            // returned objects are never found again.
            String key = KeyUitl.generateKey(object.getDetailNo(), object.getThirdDetailNo(), object.getGoodsName());
            mObjectPool.put(key, object);
        }
    }

    /**
     * 从池中获取对象
     */
    public KDSOrderProductModel getObject(String key) {
        // A hit is not removed from the cache, so later calls with the same key get the same
        // instance until it is evicted or removeObject is called.
        KDSOrderProductModel product = mObjectPool.get(key);
        if (product == null) {
            // 创建对象并初始化
            product = new KDSOrderProductModel();
            product.sameDishSet.clear();
            product.setPkgParentProduct(null);
            product.getNoBindpackageDetailList().clear();
            product.getPackageDetailList().clear();
        }
        // These reset on both hit and miss, so a reused product never keeps spec lists from its
        // earlier use.
        product.setKdsSpecList(null);
        product.setKdsPkgSpecList(null);
        return product;
    }

    public void removeObject(String key) {
        mObjectPool.remove(key);
    }

    /**
     * 清空对象池
     */
    public void clear() {
        mObjectPool.evictAll();
    }
}
