/*
 * Each config model subclass must supply a load hook and a save hook.
 */
package com.talvatia.pay.saas.config.model;

public abstract class BaseConfig {
    protected abstract void loadConfig();
    protected abstract void saveCofnig();
}
