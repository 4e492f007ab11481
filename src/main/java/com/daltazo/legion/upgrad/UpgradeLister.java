/*
 * Callbacks the upgrade dialog uses to report skipping, confirming with an address, or exiting on
 * a forced update.
 */
package com.daltazo.legion.upgrad;

public interface UpgradeLister {

    void notUpdate();//不升级

    void update(String appUrl);//确认

    void closeApp();//强制更新时退出

}
