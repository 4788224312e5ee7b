package com.talvatia.pay.dialog.floatwindow;

/**
 * A floating window: init builds it, show shows it, destroy removes it.
 */
public interface IFWindow {
    void init();

    void show();

    void destroy();
}
