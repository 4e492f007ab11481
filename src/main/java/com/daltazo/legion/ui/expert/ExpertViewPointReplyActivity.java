/*
 * Shows one expert opinion with its reply thread and lets the user post replies, copy or delete
 * replies, and delete the opinion itself. onCreate reads the opinion and an ownership flag from
 * the intent, builds a list whose header shows the opinion, and loads the replies over HTTP in a
 * LegionAsyncTask; each post or delete loads them again. The reply box's tag holds the reply
 * target: null means the shown opinion, otherwise a WeiboOpinionResult whose opinion id is used.
 * Row taps, the intent and list scrolling set or clear that tag, and talk reads it.
 */
package com.daltazo.legion.ui.expert;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.EmptyResult;
import com.daltazo.legion.http.apis.legion.WeiBoApi;
import com.daltazo.legion.http.apis.legion.WeiboOpinionResult;
import com.daltazo.legion.http.apis.legion.replymessage.ReplyMessage;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.ui.widget.LegionProgress;
import com.daltazo.legion.ui.widget.PortraitShapeTransformer;
import com.daltazo.view.ViewUtils;
import com.daltazo.widget.popuwindow.BottomPopupWindow;

import in.srain.cube.views.list.ListViewDataAdapter;
import in.srain.cube.views.list.ViewHolderBase;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ExpertViewPointReplyActivity extends LegionActivity {

    @Bind(R.id.lv_reply_parent)
    ListView lvReplyParent;

    @Bind(R.id.et_talk_content)
    EditText etTalkContent;

    @Bind(R.id.tv_error_message)
    TextView tvErrorMessage;

    @Bind(R.id.ll_content_parent)
    LinearLayout llContentParent;

    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;

    /**
     * Its data list is cleared and refilled in place on each successful load, so rows always match
     * the latest server response.
     */
    private ListViewDataAdapter<WeiboOpinionResult> adapter;

    /**
     * The opinion from the intent. Its account number and opinion id select the replies to load,
     * and its id is the reply target when the reply box has no tag.
     */
    private WeiboOpinionResult result;

    /**
     * Controls only the header's delete button; reply rows decide deletability per item with
     * isOwner(WeiboOpinionResult).
     */
    private boolean isOwner;

    /**
     * Replaced by a new window on every row tap; the click listener dismisses whichever window
     * this field holds at that moment.
     */
    private BottomPopupWindow popupWindow;

    @Inject
    AccountDataProvider accountDataProvider;

    @Inject
    InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_viewpoint_reply);
        setTitle("高手观点详情");
        // Views must be bound before initView and the scroll listener use them.
        ButterKnife.bind(this);
        // result and isOwner are set before initView because the HeaderView constructor reads
        // both.
        result = (WeiboOpinionResult) getIntent().getSerializableExtra("talkResult");
        isOwner = getIntent().getBooleanExtra("isOwner", false);
        initView();
        loadData(false);
        hideKeyboardWhenScroll();
        // When opened from a reply list, the reply that led here is preset as the target, unless
        // the current user wrote it. Example: reply by account 42, current user 7, so the hint
        // names the reply's author and talk posts to the reply's opinion id.
        boolean fromList = getIntent().getBooleanExtra("fromList", false);
        if (fromList) {
            ReplyMessage replyResult = (ReplyMessage) getIntent().getSerializableExtra("replyResult");
            if (Integer.valueOf(accountDataProvider.current().getAccountNo()) != replyResult.getAccountNo()) {
                etTalkContent.setHint("回复" + replyResult.getUserName() + ":");
                // A bare object with only the opinion id is enough, because talk reads nothing
                // else from the tag.
                WeiboOpinionResult weiboOpinionResult = new WeiboOpinionResult();
                weiboOpinionResult.setOpinionId(replyResult.getReplyOpinionId());
                etTalkContent.setTag(weiboOpinionResult);
            }
        }
    }

    private void hideKeyboardWhenScroll() {
        // A touch scroll hides the keyboard and resets the target to the main opinion, clearing
        // any chosen reply.
        lvReplyParent.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    //当收到滚动信号时，隐藏软键盘
                    inputMethodManager.hideSoftInputFromWindow(absListView.getWindowToken(), 0);
                    etTalkContent.setTag(null);
                    etTalkContent.setHint(getString(R.string.default_reply_hint));
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    private void initView() {
        // The header is added before setAdapter, which older ListView versions require. With it,
        // row position 0 is the header and the replies start at position 1.
        lvReplyParent.addHeaderView(new HeaderView(getLayoutInflater()).getHeadView());
        adapter = new ListViewDataAdapter<>();
        adapter.setViewHolderClass(this, ExpertViewPointReplyActivity.ViewHolder.class);
        lvReplyParent.setAdapter(adapter);
        setListViewListener();
    }

    private void setListViewListener() {
        lvReplyParent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // With no replies loaded, every tap is ignored, the header included. With replies
                // loaded, a header tap gets a null item from getItem, because addHeaderView(View)
                // registers no data, and returns on the next check.
                if (adapter.getDataList().isEmpty()) return;
                final WeiboOpinionResult item = (WeiboOpinionResult) parent.getAdapter().getItem(position);
                if (item == null) return;
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                View popViewSelectOperation = LayoutInflater.from(ExpertViewPointReplyActivity.this).inflate(R.layout.pop_reply_msg, null);
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        switch (v.getId()) {
                            case R.id.bt_reply:
                                etTalkContent.setFocusable(true);
                                etTalkContent.setFocusableInTouchMode(true);
                                // Replying to one's own row resets the target to the main opinion
                                // instead of the row.
                                if (TextUtils.equals(accountDataProvider.current().getAccountNo(), item.getAccountNo())) {
                                    etTalkContent.setHint("说点什么");
                                    etTalkContent.setTag(null);
                                } else {
                                    etTalkContent.setHint("回复" + item.getUserName() + ":");
                                    etTalkContent.setTag(item);
                                }
                                // The Handler is built on the main thread here, so the focus
                                // request and keyboard toggle run there about 100 ms after the
                                // click.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        etTalkContent.requestFocus();
                                        InputMethodManager imm = (InputMethodManager) etTalkContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                                    }
                                }, 100);
                                break;
                            case R.id.bt_copy:
                                // This uses the text-only clipboard API, which copies the reply's
                                // plain text.
                                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                cmb.setText(item.getText());
                                break;
                            case R.id.bt_delete:
                                // false makes the delete a reply deletion, which reloads the list
                                // instead of closing the screen.
                                showAlert(item.getOpinionId(), false);
                                break;
                        }
                    }
                };
                // Delete is shown only for the current user's own replies, by account number.
                if (isOwner(item)) {
                    popViewSelectOperation.findViewById(R.id.bt_delete).setVisibility(View.VISIBLE);
                } else {
                    popViewSelectOperation.findViewById(R.id.bt_delete).setVisibility(View.GONE);
                }
                popViewSelectOperation.findViewById(R.id.bt_reply).setOnClickListener(clickListener);
                popViewSelectOperation.findViewById(R.id.bt_copy).setOnClickListener(clickListener);
                popViewSelectOperation.findViewById(R.id.bt_delete).setOnClickListener(clickListener);
                popViewSelectOperation.findViewById(R.id.bt_cancel).setOnClickListener(clickListener);
                // A new bottom window is built for each tap with the application context, anchored
                // to the list.
                popupWindow = new BottomPopupWindow(getApplicationContext(), parent, popViewSelectOperation);
                popupWindow.update();
            }
        });
    }


    private boolean isOwner(WeiboOpinionResult instance) {
        return TextUtils.equals(accountDataProvider.current().getAccountNo(), instance.getAccountNo());
    }

    /**
     * isTalk is true only for the reload after a post. It skips the progress dialog and, on
     * success, scrolls to the newest reply.
     */
    private void loadData(final boolean isTalk) {
        if (!isTalk)
            LegionProgress.show(getSupportFragmentManager());
        new LegionAsyncTask<List<WeiboOpinionResult>>() {

            @Override
            public List<WeiboOpinionResult> call() throws Exception {
                // Runs off the main thread; the callbacks below touch views.
                return legionHttpOutboundGateway.delegate(WeiBoApi.class).listByOpinionId(result.getAccountNo(), result.getOpinionId());
            }

            @Override
            protected void onSuccess(List<WeiboOpinionResult> articleReplyResults) throws Exception {
                super.onSuccess(articleReplyResults);
                ArrayList<WeiboOpinionResult> datas = adapter.getDataList();
                datas.clear();
                datas.addAll(articleReplyResults);
                adapter.notifyDataSetChanged();
                llContentParent.setVisibility(View.VISIBLE);
                tvErrorMessage.setVisibility(View.GONE);
                // The header shifts positions by one, so datas.size() is the last reply's
                // position. Example: 3 replies occupy positions 1 to 3, so it scrolls to 3. With
                // one reply or none, no scroll happens.
                if (isTalk&&datas.size()>1) {
                    lvReplyParent.smoothScrollToPosition(datas.size());
                }
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                // On failure the content is hidden and the error text shown; a later successful
                // load reverses this.
                llContentParent.setVisibility(View.GONE);
                tvErrorMessage.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                // Hide runs on every outcome, including isTalk loads where no progress was shown.
                LegionProgress.hide(getSupportFragmentManager());
            }
        }.execute();
    }

    /**
     * isExpertTalk picks the message text and, through deleteTalk, whether success closes the
     * screen or reloads the list.
     */
    private void showAlert(final String talkId, final boolean isExpertTalk) {
        DialogFragment dialogFragment = new DialogFragment() {
            @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                View inflate = inflater.inflate(R.layout.dialog_alert, null);
                TextView tv = (TextView) ButterKnife.findById(inflate, R.id.tv_text);
                tv.setText(isExpertTalk ? "您确定要删除您的高手说吗?" : "您确定要删除这条评论吗");
                inflate.findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteTalk(talkId, isExpertTalk);
                        dismiss();
                    }
                });
                inflate.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
                return inflate;
            }
        };
        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // Not cancelable, so only the confirm and cancel buttons close it.
        dialogFragment.setCancelable(false);
        dialogFragment.show(getSupportFragmentManager(), "cancelAlert");
    }

    /**
     * Deletes by opinion id. Deleting the shown opinion finishes the activity, while deleting a
     * reply refreshes the list. Failures get only the base task handling.
     */
    private void deleteTalk(final String talkId, final boolean isExpertTalk) {
        new LegionAsyncTask<EmptyResult>() {

            @Override
            public EmptyResult call() throws Exception {
                return legionHttpOutboundGateway.delegate(WeiBoApi.class).delete(talkId);
            }

            @Override
            protected void onSuccess(EmptyResult emptyResult) throws Exception {
                super.onSuccess(emptyResult);
                if (isExpertTalk) {
                    finish();
                } else {
                    loadData(false);
                }
            }
        }.execute();

    }

    @OnClick(R.id.tv_talk)
    public void talk() {
        final String text = etTalkContent.getText().toString();
        // A null tag means the shown opinion; otherwise the tag is the WeiboOpinionResult chosen
        // as target.
        Object tag = etTalkContent.getTag();
        final String opinionId;
        if (tag == null) {
            opinionId = result.getOpinionId();
        } else {
            WeiboOpinionResult item = (WeiboOpinionResult) tag;
            opinionId = item.getOpinionId();
        }
        // Whitespace-only input counts as empty, so nothing is sent and a toast is shown.
        if (TextUtils.isEmpty(text.trim())) {
            toast("内容不能为空");
            return;
        }
        new LegionAsyncTask<EmptyResult>() {
            @Override
            public EmptyResult call() throws Exception {
                return legionHttpOutboundGateway.delegate(WeiBoApi.class).create(opinionId, text);
            }

            @Override
            protected void onSuccess(EmptyResult articleReplyResult) throws Exception {
                super.onSuccess(articleReplyResult);
                // The tag is left unchanged, so a further send goes to the same target until a
                // scroll, a row choice or the intent path resets it.
                loadData(true);
                etTalkContent.setText("");
                inputMethodManager.hideSoftInputFromWindow(etTalkContent.getWindowToken(), 0);
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
            }
        }.execute();
    }

    /**
     * Static with a public no-argument constructor; this class is handed to setViewHolderClass as
     * the holder for each reply row.
     */
    static class ViewHolder extends ViewHolderBase<WeiboOpinionResult> {

        @Bind(R.id.iv_portrait)
        ImageView ivPortrait;

        @Bind(R.id.iv_portrait_parent)
        FrameLayout ivPortraitParent;

        @Bind(R.id.tv_user_name)
        TextView tvUserName;

        @Bind(R.id.iv_v)
        ImageView ivV;

        @Bind(R.id.tv_content)
        TextView tvContent;

        @Bind(R.id.tv_time)
        TextView tvTime;

        @Bind(R.id.tv_delete)
        TextView tvDelete;

        @Bind(R.id.fl_delete)
        FrameLayout flDelete;

        public ViewHolder() {
        }

        @Override
        public View createView(LayoutInflater layoutInflater) {
            View view = layoutInflater.inflate(R.layout.item_article_reply, null);
            // Binding runs once per inflated row, and showData reuses these references when the
            // row is recycled.
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void showData(int position, WeiboOpinionResult itemData) {
            tvUserName.setText(itemData.getUserName());
            tvContent.setText(itemData.getText());
            tvTime.setText(itemData.getCreateTime());
            PortraitShapeTransformer.setPortrait(ivPortrait, itemData.getPortrait());
            // The delete area is hidden on every row; row deletion goes through the popup instead.
            ViewUtils.setViewGone(flDelete);
            if (ivV != null) {
                // The certification icon is shown only for certified authors and is removed from
                // the layout otherwise.
                ViewUtils.setVisibleOrGone(ivV, itemData.isCertify());
            }
        }
    }

    /**
     * A non-static inner class, because it reads the activity's result and isOwner; it must be
     * built after both are set.
     */
    class HeaderView {

        View headView;

        @Bind(R.id.iv_portrait)
        ImageView ivPortrait;

        @Bind(R.id.tv_user_name)
        TextView tvUserName;

        @Bind(R.id.tv_content)
        TextView tvContent;

        @Bind(R.id.tv_reply)
        TextView tvReply;

        @Bind(R.id.tv_time)
        TextView tvTime;

        @Bind(R.id.tv_delete)
        TextView tvDelete;

        @Bind(R.id.iv_v)
        ImageView iv;

        public HeaderView(LayoutInflater inflater) {
            headView = inflater.inflate(R.layout.layout_expert_viewpoint_reply_headerview, null);
            ButterKnife.bind(this, headView);
            // Only the opinion's owner sees the delete control in the header.
            tvDelete.setVisibility(isOwner ? View.VISIBLE : View.GONE);
            PortraitShapeTransformer.setPortrait(ivPortrait, result.getPortrait());
            tvUserName.setText(result.getUserName());
            tvContent.setText(result.getText());
            tvReply.setText(result.getReply());
            iv.setVisibility(result.isCertify() ? View.VISIBLE : View.GONE);
            tvTime.setText(result.getCreateTime());
        }

        public View getHeadView() {
            return headView;
        }

        /**
         * Passes true, so a confirmed delete removes the whole opinion and finishes the activity.
         */
        @OnClick(R.id.tv_delete)
        public void delete() {
            showAlert(result.getOpinionId(), true);
        }
    }

}
