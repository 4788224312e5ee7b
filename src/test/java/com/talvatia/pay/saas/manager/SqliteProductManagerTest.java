package com.talvatia.pay.saas.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.talvatia.pay.kds.KDSFinshDishModel;
import com.talvatia.pay.kds.sql.SqlManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * SqliteProductManager as the kitchen screens call it, started by SqlManager on the app's store.
 */
@RunWith(RobolectricTestRunner.class)
// Same sandbox as AppStart: ObjectBox's native library loads into one class loader only.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SqliteProductManagerTest {

    private final SqliteProductManager products = SqliteProductManager.getInstance();

    @Before
    public void emptyStore() {
        SqlManager.getInstance().clearAllData();
    }

    @Test
    public void finishedDishesAreKeptInTheStoreSqlManagerOpened() {
        KDSFinshDishModel dish = new KDSFinshDishModel(990001, "", "Beef noodle soup", "", "", 880001, "", 2, "A1");
        dish.setDishCompleteCount(1);
        assertFalse(products.saveOrUpdateKDSFinshDishModel(dish));

        assertEquals(1, SqlManager.getInstance().getBoxStore().boxFor(KDSFinshDishModel.class).count());
        assertEquals(1, products.getKDSFinshDishModel(990001, "").getDishCompleteCount(), 0);
    }
}
