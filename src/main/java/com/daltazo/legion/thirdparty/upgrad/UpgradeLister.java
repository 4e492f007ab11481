package com.daltazo.legion.thirdparty.upgrad;

/**
 * 升级结果接口
 */
public interface UpgradeLister {
    //不升级
    void notUpdate();
    //升级
    void download(String url);
    //强制更新，退出apk
    void closeApp();

}
