package com.talvatia.pay.kds.print;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.base.BaseActivity;
import com.talvatia.pay.kds.base.BasePresenter;
import com.talvatia.pay.kds.base.IBaseView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A screen of the app's kind holding one settings page where SetActivity holds it. SetActivity
 * itself opens its first page, which reads the store, so tests that run without the store show
 * the page they need here, and tap through it.
 */
public class SettingsHost extends BaseActivity<BasePresenter<IBaseView>> {

    public static SettingsHost show(Fragment page) {
        SettingsHost host = Robolectric.setupActivity(SettingsHost.class);
        host.getSupportFragmentManager().beginTransaction().add(R.id.rightFragment, page).commitNow();
        ShadowLooper.idleMainLooper();
        return host;
    }

    /** Taps as a person does: the app drops a tap that comes within 500 ms (wall clock) of the last. */
    public static void tap(View view) throws InterruptedException {
        Thread.sleep(510);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Picks the row with this text in the list dialog on top. */
    public static void pick(String text) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (text.contentEquals(((TextView) row).getText())) {
                list.performItemClick(row, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Override
    public Object setContentViewOb() {
        FrameLayout pages = new FrameLayout(this);
        pages.setId(R.id.rightFragment);
        return pages;
    }

    @Override
    public void createPresenter() {
    }
}
