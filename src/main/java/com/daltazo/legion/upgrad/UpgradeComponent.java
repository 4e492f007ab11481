/*
 * Checks for a newer app version through StatUpdateAgent and turns the answer into either an
 * upgrade dialog or a no-update callback. check stores the context and builds the dialog, so it
 * must run before any callback that uses them. The agent then calls checkUpdateResponse, which
 * passes the note text and download address to the dialog. The dialog reports the user's choice
 * back through UpgradeLister, and "later" or "confirm" choices are posted to the agent, whose
 * reply is logged. Subclasses supply noUpdate and closeApp.
 */
package com.daltazo.legion.upgrad;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.baidu.kirin.CheckUpdateListener;
import com.baidu.kirin.KirinConfig;
import com.baidu.kirin.PostChoiceListener;
import com.baidu.kirin.StatUpdateAgent;
import com.baidu.kirin.objects.KirinCheckState;
import com.daltazo.legion.util.Ln;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 检查升级组件，基于StatUpdateAgent库
 * */
public abstract class UpgradeComponent implements CheckUpdateListener,PostChoiceListener, UpgradeLister{
    /**
     * The marker is matched anywhere in the note, case-sensitively, and removed before the note is
     * displayed.
     */
    public  static final String FORCE="force";//提示语中含有（force）表示强制更新

    private Context context;
    private UpgradeDialogFragment dialog;


    /**
     * 更新检查
     * @param mContext
     * @param manager
     */
    public void check(Context mContext,FragmentManager manager){
        context=mContext;
        dialog=new UpgradeDialogFragment(manager);
        // Debuggable builds switch the agent to test mode before the check is issued.
        if ((mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            StatUpdateAgent.setTestMode();
        }
        StatUpdateAgent.checkUpdate(mContext, false, this);
    }


    /**
     * 回调方法，判断是否更新
     * @param kirinCheckState
     * @param dataContainer
     */
    @Override
    public void checkUpdateResponse(KirinCheckState kirinCheckState, HashMap<String, String> dataContainer) {

        // An up-to-date state or an empty result map both lead to noUpdate. Otherwise a non-empty
        // appname is needed to show the dialog, and when appname is missing neither path runs.
        if(!(kirinCheckState == KirinCheckState.ALREADY_UP_TO_DATE) && !dataContainer.isEmpty()) {
            String updateType = dataContainer.get("updatetype");
            String noteInfo = dataContainer.get("note");
            String time = dataContainer.get("time");
            String appUrl = dataContainer.get("appurl");

            String appName = dataContainer.get("appname");
            String version = dataContainer.get("version");
            String buildId = dataContainer.get("buildid");
            String attach = dataContainer.get("attach");

            if (!TextUtils.isEmpty(appName)) {
                update(appUrl, noteInfo);
            }
        }else{
            noUpdate();
        }
    }

    /**
     * 更新
     * appUrl 更新地址
     * noteInfo 更新提示语
     * */
    private void update(String appUrl,String noteInfo){
        // Example: the note "force请升级" marks the dialog as forced and shows "请升级". replace removes
        // every occurrence of the marker.
        boolean isforce=checkForceUpdate(noteInfo);
        dialog.setIsforce(isforce);
        dialog.setAppUrl(appUrl);
        dialog.setContent(noteInfo.replace(FORCE, ""));
        dialog.setUpgradeLister(this);
        dialog.show();
    }

    /**
     * 检查是更新还是强制更新
     * @param noteInfo
     * 提示语中含有（force）表示强制更新
     */
    private boolean checkForceUpdate(String noteInfo){
        return noteInfo.contains(FORCE);
    }

    /**
     * 上传判断结果
     * @param jsonObject
     */
    @Override
    public void PostUpdateChoiceResponse(JSONObject jsonObject) {
        Ln.d(jsonObject);
    }

    /**
     * 稍后更新
     */
    @Override
    public void notUpdate() {
        // Reports "later" to the agent, tells the subclass, then closes the dialog.
        StatUpdateAgent.postUserChoice(context, KirinConfig.LATER_UPDATE, this);
        noUpdate();
        dialog.dismiss();
    }

    /**
     *确认更新
     */
    @Override
    public void update(String appUrl) {
        StatUpdateAgent.postUserChoice(context, KirinConfig.CONFIRM_UPDATE, this);
    }

    /**
     * 不需要更新
     */
    public abstract void noUpdate();

}
