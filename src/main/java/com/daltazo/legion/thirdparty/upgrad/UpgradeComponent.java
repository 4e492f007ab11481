/*
 * Runs an app update check through Baidu's Kirin StatUpdateAgent and turns the answer into a
 * dialog. check() must run first, because it stores the context and creates the dialog that later
 * methods use; it then starts the check with this object as the callback. A response that has data
 * and a non-empty app name shows the dialog. The dialog reports the user's choice back through the
 * UpgradeLister methods, which post that choice to the agent. Subclasses supply noUpdate(), which
 * runs when no update is offered or when the user declines.
 */
package com.daltazo.legion.thirdparty.upgrad;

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
 * 升级组件
 */
public abstract class UpgradeComponent implements CheckUpdateListener, PostChoiceListener ,UpgradeLister {

    /**
     * Created by check(). showDialog and notUpdate use it, so check() has to come before them.
     */
    private UpgradeDialogFragment dialog;
    private Context context;


    /**
     * Marker word in the release note: a note that contains it makes the update forced, and the
     * word is removed before the note is shown.
     */
    public static final String FORCE = "force";


    /**
     * 检查
     * @param context 上下文
     * @param fm 用于显示升级对话框
     */
    public void check(Context context,FragmentManager fm) {
        this.context = context;
        dialog = new UpgradeDialogFragment(fm);
        // Test mode is set only for debuggable builds.
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            StatUpdateAgent.setTestMode();
        }
        StatUpdateAgent.checkUpdate(context, false, this);

    }

    /**
     * 检查更新的回调
     * @param updateStatus  更新状态枚举类
     * @param dataContainer  应用更新数据的HashMap
     */
    @Override
    public void checkUpdateResponse(KirinCheckState updateStatus,
                                    HashMap<String, String> dataContainer) {

        // An empty map counts as up to date, whatever the status says.
        if (updateStatus == KirinCheckState.ALREADY_UP_TO_DATE || dataContainer.isEmpty()) {
            noUpdate();
            return;
        }

        String updatetype = dataContainer.get("updatetype");
        String note = dataContainer.get("note");
        String time = dataContainer.get("time");
        String appurl = dataContainer.get("appurl");
        String appname = dataContainer.get("appname");
        String version = dataContainer.get("version");
        String buildId = dataContainer.get("buildid");
        String attach = dataContainer.get("attach");


        // Only appurl and note are used below. When the app name is empty or missing, nothing is
        // shown and noUpdate is not called either.
        if (!TextUtils.isEmpty(appname)) {
            update(appurl, note);
        }

    }


    private void showDialog(String appurl, String note) {

        // The note must be non-null. The match is case-sensitive: the note "force: fixes bugs"
        // sets isforce and shows ": fixes bugs", while "FORCE" does not match.
        boolean isforce = checkForceUpdate(note);

        dialog.setIsforce(isforce);
        dialog.setAppUrl(appurl);
        dialog.setContent(note.replace(FORCE,""));
        dialog.setUpgradeLister(this);
        dialog.show();
    }

    /**
     * 检查是不是强制升级
     * @param note 更新说明
     * @return 说明中含有force时为强制升级
     */
    private boolean checkForceUpdate(String note) {
        return note.contains(FORCE);
    }


    public void update(String appurl, String note) {

        showDialog(appurl, note);

    }

    @Override
    public void PostUpdateChoiceResponse(JSONObject jsonObject
    ) {
        // Receives the agent's reply to a posted choice and only logs it.
        Ln.d(jsonObject);
    }

    @Override
    public void notUpdate() {
        // Reached from the dialog's cancel path when the update is not forced: the LATER_UPDATE
        // choice is posted before the subclass is notified.
        StatUpdateAgent.postUserChoice(context, KirinConfig.LATER_UPDATE, this);
        noUpdate();
        dialog.dismiss();
    }

    public abstract void noUpdate();

    @Override
    public void download(String url) {
        // Posts the confirm choice to the agent; this path does not dismiss the dialog.
        StatUpdateAgent.postUserChoice(context, KirinConfig.CONFIRM_UPDATE, this);
    }

    @Override
    public void closeApp() {

    }
}
