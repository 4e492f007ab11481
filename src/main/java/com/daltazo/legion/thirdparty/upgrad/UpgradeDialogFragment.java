/*
 * Dialog that shows an update note with cancel and confirm buttons and reports the choice to an
 * UpgradeLister. A caller builds it with a FragmentManager, sets the force flag, url, content and
 * listener, then calls show(). The content text is applied in onActivityCreated, after ButterKnife
 * has bound the views in onCreateView. Cancel and back both dismiss the dialog and then go to
 * closeApp when forced, or notUpdate otherwise. Confirm shows a toast and passes the url to
 * download.
 */
package com.daltazo.legion.thirdparty.upgrad;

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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltazo.legion.R;

public class UpgradeDialogFragment extends DialogFragment {
    private boolean isforce;

    private UpgradeLister lister;

    private String appUrl;
    private String content;
    private FragmentManager manager;


    @Bind(R.id.alert_dialog_title)
    TextView alertDialogTitle;
    @Bind(R.id.alert_dialog_content)
    TextView alertDialogContent;
    @Bind(R.id.update_this_version_check_icon)
    ImageView updateThisVersionCheckIcon;
    @Bind(R.id.alert_dialog_button_cancel)
    Button alertDialogButtonCancel;
    @Bind(R.id.alert_dialog_button_ok)
    Button alertDialogButtonOk;

    /**
     * The framework recreates fragments through this constructor, which leaves manager and all set
     * values empty.
     */
    public UpgradeDialogFragment() {
    }

    @SuppressLint("ValidFragment")
    public UpgradeDialogFragment(FragmentManager fm) {
        this.manager = fm;
    }

    public void setIsforce(boolean isforce) {
        this.isforce = isforce;
    }

    public void setUpgradeLister(UpgradeLister lister) {
        this.lister=lister;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, then bound so the @Bind fields point into this root.
        View root = inflater.inflate(R.layout.dialog_upgrade, null);
        ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // content must be set before the dialog is shown; a later setContent call does not change
        // the visible text.
        alertDialogContent.setText(content);
    }

    public void show() {

        // STYLE_NO_TITLE removes the window title, and theme 0 keeps the default dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // Shown through the manager passed to the constructor, under the tag "update".
        show(manager, "update");
    }



    /**
     * 点击返回键的时候
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Goes through cancel() so that a back dismissal follows the force flag the same way the
        // button does.
        cancel();
    }


    /**
     * 不升级
     */
    @OnClick(R.id.alert_dialog_button_cancel)
    public void cancel() {
        // Dismissed first in both branches; only isforce decides which listener method follows.
        dismiss();
        if (isforce) {
            forceUpdate();
        } else {
            notUpdate();
        }
    }

    /**
     * 升级
     */
    @OnClick(R.id.alert_dialog_button_ok)
    public void ok() {
        // The dialog stays open after confirm; only download is reported.
        Toast.makeText(getActivity(), "升级", Toast.LENGTH_SHORT).show();
        update();
    }

    /**
     * 点击了不提示
     */
    @OnClick(R.id.update_this_version_check_icon)
    public void notNotify() {

    }


    /**
     * 不升级
     */
    private void notUpdate() {
        // Listener calls are skipped when no listener has been set.
        if (lister!=null){
            lister.notUpdate();
        }
    }


    private void forceUpdate(){
        if (lister!=null){
           lister.closeApp();
        }
    }

    /**
     * 升级， 跳转
     */
    private void update() {
        if (lister!=null){
            lister.download(appUrl);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references once the fragment's view is destroyed.
        ButterKnife.unbind(this);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }
}
