/*
 * Shows the upgrade text and turns the user's answer into UpgradeLister calls. The caller sets the
 * force flag, download address, text and listener, then calls show, which uses the manager given
 * to the constructor. The text is copied into the view in onActivityCreated, so setContent must
 * come first. Cancel or a back press ends in closeApp when the update is forced and in notUpdate
 * otherwise. OK passes the address to update.
 */
package com.daltazo.legion.upgrad;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.daltazo.legion.R;

public class UpgradeDialogFragment extends DialogFragment {

    /**
     * May stay null, in which case each callback helper does nothing.
     */
    private UpgradeLister lister;//升级检查回调
    private FragmentManager manager;

    private String content;//提示语
    private String appUrl;//更新地址
    private boolean isforce;//是否强制更新

    /**
     * 不带参数会报错
     */
    public UpgradeDialogFragment() {
    }

    @SuppressLint("ValidFragment")
    public UpgradeDialogFragment(FragmentManager manager) {
        this.manager = manager;
    }

    public void setIsforce(boolean isforce) {
        this.isforce = isforce;
    }

    public void setUpgradeLister(UpgradeLister upgradeLister){
        lister=upgradeLister;
    }


    /**
     * The fields stay package-visible so the binding class can assign them directly.
     */
    @InjectView(R.id.alert_dialog_title)
    TextView alertDialogTitle;
    @InjectView(R.id.alert_dialog_content)
    TextView alertDialogContent;
    @InjectView(R.id.update_this_version_check_icon)
    ImageView updateThisVersionCheckIcon;
    @InjectView(R.id.alert_dialog_button_cancel)
    Button alertDialogButtonCancel;
    @InjectView(R.id.alert_dialog_button_ok)
    Button alertDialogButtonOk;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, then bound so the annotated fields and click handlers take
        // effect.
        View v = inflater.inflate(R.layout.dialog_upgrade, null);
        ButterKnife.inject(this, v);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        alertDialogContent.setText(content);
    }

    /**
     * 显示
     */
    public void show() {
        // The no-title style is set just before showing, and the tag "update" identifies the
        // fragment in the manager.
        setStyle(STYLE_NO_TITLE, 0);
        show(manager, "update");
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A back press or an outside tap follows the same path as the cancel button.
        super.onCancel(dialog);
        cancel();
    }

    /**
     * 取消
     */
    @OnClick(R.id.alert_dialog_button_cancel)
    public void cancel() {
        dismiss();
        if(isforce){
            forceUpdate();//退出应用
        }else{
            notUpdate();//不更新
        }
    }


    /**
     * 确定
     */
    @OnClick(R.id.alert_dialog_button_ok)
    public void ok() {
        // The dialog stays open after OK; only the listener's update is called.
        Toast.makeText(getActivity(), "升级", Toast.LENGTH_SHORT).show();

        update();
    }


    /**
     * 不需要检查提示
     */
    @OnClick(R.id.update_this_version_check_icon)
    public void notNotify() {

    }


    /**
     * 不升级
     */
    private void notUpdate(){
        if(lister!=null){
            lister.notUpdate();
        }
    }

    /**
     *强制退出
     */
    private void forceUpdate(){
        if(lister!=null){
            lister.closeApp();
        }
    }

    /**
     * 升级
     */
    private void update(){
        if(lister!=null) {
            lister.update(appUrl);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }
}
