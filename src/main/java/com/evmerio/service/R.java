package com.evmerio.service;

/**
 * 资源文件项目
 */
public final class R {

    private R() {
    }

}
