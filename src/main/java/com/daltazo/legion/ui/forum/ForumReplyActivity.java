/*
 * Shows one forum post with its replies in a paged, pull-to-refresh list, and lets the user copy
 * the post or a reply, pick a reply to answer, and send a comment. onCreate reads the post id and
 * an optional reply target from the intent, sets up the list and calls refreshData, which fetches
 * page currentPage in a LegionAsyncTask and on success fills the header and rows. currentPage is
 * shared: pull-to-refresh resets it, load-more advances it, a failed load rolls it back and a sent
 * comment resets it. The current reply target lives in the comment box's tag, and postComment
 * reads it from there.
 */
package com.daltazo.legion.ui.forum;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.EmptyResult;
import com.daltazo.legion.http.apis.legion.forum.ForumPostCommentApi;
import com.daltazo.legion.http.apis.legion.forum.ForumReplyListApi;
import com.daltazo.legion.http.apis.legion.forum.ForumReplyListResult;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.ui.expert.detail.ExpertHomeActivity;
import com.daltazo.legion.ui.widget.PortraitShapeTransformer;
import com.daltazo.widget.mywidget.XListView;
import com.daltazo.widget.popuwindow.BottomPopupWindow;

import in.srain.cube.views.list.ListViewDataAdapter;
import in.srain.cube.views.list.ViewHolderBase;

import java.util.List;

import javax.inject.Inject;

public class ForumReplyActivity extends LegionActivity {
    /**
     * Intent extra keys: the post to show, plus an optional talk id and name that preselect a
     * reply target.
     */
    public static final String POST_ID = "post_id";
    public static final String TALK_ID = "talkId";
    public static final String TO_REPLY_NAME = "toReplyName";

    /**
     * Pages are counted from 0. Page 0 decides whether load-more is offered and whether
     * bindDataToList replaces rows instead of appending them.
     */
    private static final int DEFAULT_FORUM_REPLY_PAGE = 0;
    private static final int DEFAULT_FORUM_REPLY_PAGE_SIZE = 10;

    /**
     * Sent as the reply id when no reply target is set. Each row's reply account number is
     * compared against it to decide whether that row gets a reply prefix.
     */
    private static final String DEFAULT_REPLY_ID = "-1";

    /**
     * Delay in milliseconds before the comment box takes focus and the keyboard is toggled after
     * the user picks reply.
     */
    private static final int KEYBOARD_HIDE_TIME_DELAY=100;

    @Inject
    InputMethodManager inputMethodManager;

    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;

    @Inject
    AccountDataProvider accountDataProvider;

    @Bind(R.id.lv_forum_reply_list)
    XListView lvForumReplyList;

    @Bind(R.id.et_post_comment)
    EditText etPostComment;

    @Bind(R.id.ll_activity_forum_reply)
    View LayoutForumReply;

    /**
     * Created on the first bind of rows. Its data list holds every loaded reply across pages, in
     * order.
     */
    private ListViewDataAdapter<ForumReplyListResult.ForumReplyResult> adapter;

    private int pageSize;

    private int currentPage;

    private String postId;

    /**
     * True until the first load that binds data; that load wires the header and row popups once.
     */
    private boolean isInitial=true;

    /**
     * Set after a comment is sent. While it is set, a later page that comes back empty shows no
     * no-more toast; the next load that binds data clears it.
     */
    private boolean isComment=false;

    /**
     * The popup shown last. Its buttons dismiss it, and each header or row tap replaces it with a
     * new one.
     */
    private BottomPopupWindow popupWindow;

    /**
     * Null until the first successful load, which creates it and adds its view as the list header.
     */
    ForumReplyHeaderComponent forumReplyHeaderComponent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_reply);
        ButterKnife.bind(this);
        setTitle(R.string.title_post_detail);
        // Must run before refreshData, which reads postId, currentPage and pageSize.
        initForumPostInfo();
        initXListView();
        hideKeyboardWhenScroll();
        refreshData();
    }

    private void hideKeyboardWhenScroll(){
        lvForumReplyList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only the start of a finger-drag scroll counts; fling and idle states leave the
                // keyboard and reply target alone. Clearing the tag sends the next comment to the
                // post itself.
                if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL){
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    etPostComment.setTag(null);
                    etPostComment.setHint(getString(R.string.default_reply_hint));
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * Called once, from the first load that binds data, so the header listener keeps that first
     * result for its copy action.
     */
    private void dealOnClickPopWindow(final ForumReplyListResult forumReplyListResult){
        dealPostOnClick(forumReplyListResult);
        dealListViewItemOnClick();
    }
    /**
     * Header taps open a popup with only copy and cancel. Copy puts the post content of the
     * captured result on the clipboard.
     */
    private void dealPostOnClick(final ForumReplyListResult forumReplyListResult){
        forumReplyHeaderComponent.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View popViewSelectOperation = LayoutInflater.from(ForumReplyActivity.this).inflate(R.layout.pop_reply_msg,null);
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every button dismisses the popup first. Cancel has no case below, so it
                        // does nothing more.
                        popupWindow.dismiss();
                        switch (v.getId()) {
                            case R.id.bt_copy: {
                                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                cmb.setText(forumReplyListResult.getContent());
                                break;
                            }
                        }
                    }
                };
                popViewSelectOperation.findViewById(R.id.bt_reply).setVisibility(View.GONE);
                popViewSelectOperation.findViewById(R.id.bt_delete).setVisibility(View.GONE);
                popViewSelectOperation.findViewById(R.id.bt_copy).setOnClickListener(clickListener);
                popViewSelectOperation.findViewById(R.id.bt_cancel).setOnClickListener(clickListener);
                popupWindow = new BottomPopupWindow(getApplicationContext(),LayoutForumReply , popViewSelectOperation);
                popupWindow.update();
            }
        });
    }

    private void dealListViewItemOnClick(){
        lvForumReplyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem goes through the list's wrapping adapter, which counts header rows. A
                // header added by addHeaderView has no item, so it yields null and is skipped.
                if(!adapter.getDataList().isEmpty()){
                    ForumReplyListResult.ForumReplyResult forumReplyResult =(ForumReplyListResult.ForumReplyResult) parent.getAdapter().getItem(position);
                    if (forumReplyResult != null) {
                        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),0);
                        View popViewSelectOperation = LayoutInflater.from(ForumReplyActivity.this).inflate(R.layout.pop_reply_msg, null);
                        View.OnClickListener clickListener=getListViewItemOnClickListener(forumReplyResult);
                        // Row popups offer reply, copy and cancel; delete stays hidden.
                        popViewSelectOperation.findViewById(R.id.bt_delete).setVisibility(View.GONE);
                        popViewSelectOperation.findViewById(R.id.bt_reply).setOnClickListener(clickListener);
                        popViewSelectOperation.findViewById(R.id.bt_copy).setOnClickListener(clickListener);
                        popViewSelectOperation.findViewById(R.id.bt_cancel).setOnClickListener(clickListener);

                        popupWindow = new BottomPopupWindow(getApplicationContext(),parent,popViewSelectOperation);
                        popupWindow.update();
                    }
                }
            }
        });
    }

    @NonNull
    private View.OnClickListener getListViewItemOnClickListener(final ForumReplyListResult.ForumReplyResult forumReplyResult) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                switch (v.getId()) {
                    case R.id.bt_reply: {
                        etPostComment.setFocusable(true);
                        etPostComment.setFocusableInTouchMode(true);
                        // Replying to one's own reply clears the target, so the comment goes to
                        // the post and the default hint is shown.
                        if (TextUtils.equals(accountDataProvider.current().getAccountNo(),forumReplyResult.getAccountNo())) {
                            setEtPostComment(null,"");
                        }else{
                            setEtPostComment(forumReplyResult.getTalkId(),forumReplyResult.getUserName());
                        }

                        // The Handler is created on the UI thread, so the focus request and
                        // keyboard toggle run there after the delay. By then the popup has already
                        // been dismissed.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                etPostComment.requestFocus();
                                InputMethodManager inputManager = (InputMethodManager) etPostComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            }

                        }, KEYBOARD_HIDE_TIME_DELAY);
                        break;
                    }
                    case R.id.bt_copy: {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(forumReplyResult.getContent());
                        break;
                    }
                }
            }


        };
    }

    /**
     * Stores the reply target in the comment box's tag, where postComment reads it as the reply
     * id. A null talk id restores the default hint; otherwise the hint becomes the reply prefix,
     * the name and a colon, so replyToName is used only when talkId is non-null.
     */
    private void setEtPostComment(String talkId,String replyToName){
        etPostComment.setTag(talkId);
        if(talkId==null){
            etPostComment.setHint(R.string.default_reply_hint);
        }else{
            etPostComment.setHint("回复"+replyToName+":");
        }
    }


    private void initXListView() {
        // Both gestures start enabled, and refreshData turns load-more off or on from each result.
        lvForumReplyList.setPullRefreshEnable(true);
        lvForumReplyList.setPullLoadEnable(true);

        lvForumReplyList.setXListViewListener(new XListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                ForumReplyActivity.this.currentPage = DEFAULT_FORUM_REPLY_PAGE;
                refreshData();
            }

            @Override
            public void onLoadMore() {
                // The page advances before the request; a failed load rolls it back in refreshData.
                ForumReplyActivity.this.currentPage++;
                refreshData();
            }
        });
    }
    private void initForumPostInfo() {
        Intent intent = getIntent();
        // Missing extras come back as null. A null talk id leaves the default hint and no reply
        // target.
        postId = intent.getStringExtra(POST_ID);
        currentPage = DEFAULT_FORUM_REPLY_PAGE;
        pageSize = DEFAULT_FORUM_REPLY_PAGE_SIZE;
        String talkId=intent.getStringExtra(TALK_ID);
        String toReplyName=intent.getStringExtra(TO_REPLY_NAME);
        setEtPostComment(talkId,toReplyName);
    }

    /**
     * Fetches page currentPage, of size pageSize, for postId. call reads these fields when it
     * runs, and onSuccess reads currentPage again to pick its branch.
     */
    private void refreshData() {
        new LegionAsyncTask<ForumReplyListResult>() {

            @Override
            public ForumReplyListResult call() throws Exception {
                return legionHttpOutboundGateway.delegate(ForumReplyListApi.class).get(postId, currentPage, pageSize);
            }

            @Override
            protected void onSuccess(ForumReplyListResult forumReplyListResult) throws Exception {
                super.onSuccess(forumReplyListResult);
                // The header is added on the first successful load, before dealOnClickPopWindow
                // uses it below.
                if(forumReplyHeaderComponent==null){
                    forumReplyHeaderComponent=new ForumReplyHeaderComponent(getLayoutInflater());
                    lvForumReplyList.addHeaderView(forumReplyHeaderComponent.getView());
                }

                // Example: page 0 with 7 replies turns load-more off because fewer than 10 came
                // back, while page 0 with 10 replies, or a later page with rows, turns it on.
                if(currentPage == DEFAULT_FORUM_REPLY_PAGE && forumReplyListResult.getReplys().size()<DEFAULT_FORUM_REPLY_PAGE_SIZE){
                    lvForumReplyList.setPullLoadEnable(false);
                }else{
                    lvForumReplyList.setPullLoadEnable(true);
                }

                // An empty later page turns load-more off and skips binding, so the header and
                // rows stay as they were. Page 0 always binds, even when it is empty.
                if(currentPage!=DEFAULT_FORUM_REPLY_PAGE && forumReplyListResult.getReplys().isEmpty()){
                    lvForumReplyList.setPullLoadEnable(false);
                    if(!isComment){
                       toast("没有更多了");
                    }
                }else{
                    if(isComment){
                        isComment=false;
                    }
                    if(isInitial){
                        dealOnClickPopWindow(forumReplyListResult);
                        isInitial=false;
                    }
                    forumReplyHeaderComponent.bindDataToHeaderView(forumReplyListResult);
                    // Page 0 asks bindDataToList to replace the rows; later pages append.
                    bindDataToList(forumReplyListResult.getReplys(), currentPage == DEFAULT_FORUM_REPLY_PAGE);
                }
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                // Example: a failed load of page 3 leaves currentPage at 2, so the next load-more
                // asks for page 3 again. Page 0 is never decremented.
                if(currentPage!=DEFAULT_FORUM_REPLY_PAGE){
                    currentPage--;
                }
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                // Runs after both success and failure, so the refresh and load-more indicators
                // stop either way.
                lvForumReplyList.stopLoadMore();
                lvForumReplyList.stopRefresh();
            }
        }.execute();
    }

    private void bindDataToList(List<ForumReplyListResult.ForumReplyResult> forumReplyResultList,boolean isFirstPage) {
        // The adapter is created and attached lazily, on the first batch of rows.
        if (adapter == null) {
            adapter = new ListViewDataAdapter<ForumReplyListResult.ForumReplyResult>();
            adapter.setViewHolderClass(this, ViewHolder.class);
            lvForumReplyList.setAdapter(adapter);
        }

        // Rows are cleared only for page 0, and only when the list already shows child views.
        // Example: with 20 rows loaded, a refresh returns 10 and the list ends with those 10.
        if(isFirstPage && lvForumReplyList.getChildCount()>0){
            adapter.getDataList().clear();
        }
        adapter.getDataList().addAll(forumReplyResultList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends the typed text as a comment on the post, aimed at the reply held in the tag, or at the
     * post itself through the default id. Text that is empty after trimming only shows a toast and
     * sends nothing; otherwise the untrimmed text is what gets sent.
     */
    @OnClick(R.id.tv_post_comment)
    public void postComment() {
        final String commentContent=etPostComment.getText().toString();
        if(TextUtils.isEmpty(commentContent.trim())){
            toast("输入评论不能为空");
        }else{
            String replyId=DEFAULT_REPLY_ID;
            if(etPostComment.getTag()!=null){
                replyId=(String)etPostComment.getTag();
            }
            // Copied into a final local so the anonymous task can read it.
            final String finalReplyId=replyId;

            new LegionAsyncTask<EmptyResult>() {
                @Override
                public EmptyResult call() throws Exception {
                    return legionHttpOutboundGateway.delegate(ForumPostCommentApi.class).postComment(postId,commentContent,finalReplyId);
                }

                @Override
                protected void onSuccess(EmptyResult emptyResult) throws Exception {
                    super.onSuccess(emptyResult);
                    // The tag is not cleared here, so the reply target carries over to the next
                    // comment.
                    etPostComment.setText("");
                    isComment=true;
                    toast("回复成功");
                    inputMethodManager.hideSoftInputFromWindow(lvForumReplyList.getWindowToken(),0);
                    // Reloads the list from page 0, replacing the rows shown.
                    currentPage = DEFAULT_FORUM_REPLY_PAGE;
                    refreshData();
                }
                @Override
                protected void onException(Exception e) throws RuntimeException {
                    super.onException(e);
                    // On failure the typed text and the reply target stay in place.
                    toast("回复失败");
                }
            }.execute();
        }
    }

    /**
     * Wraps the list header. It inflates the header layout and looks up the header fragment by id
     * through the activity's support fragment manager, so that fragment must be registered there
     * when this is built. bindDataToHeaderView hands the whole result to the fragment.
     */
    class ForumReplyHeaderComponent{
        View headView;

        private ForumReplyHeaderFragment forumReplyHeaderFragment;

        public ForumReplyHeaderComponent(LayoutInflater inflater) {
            headView = inflater.inflate(R.layout.layout_forum_reply_header, null);
            forumReplyHeaderFragment = (ForumReplyHeaderFragment) getSupportFragmentManager().findFragmentById(R.id.fg_forum_reply_header);
            ButterKnife.bind(this, headView);
        }

        public View getView() {
            return headView;
        }

        public void bindDataToHeaderView(ForumReplyListResult forumReplyListResult){
            forumReplyHeaderFragment.setFragmentReplyHeaderView(forumReplyListResult);
        }

    }

    /**
     * Renders one reply row. The list adapter creates it through createView and calls showData for
     * each position.
     */
    static class ViewHolder extends ViewHolderBase<ForumReplyListResult.ForumReplyResult> {

        @Bind(R.id.iv_portrait)
        ImageView ivPortrait;
        @Bind(R.id.tv_user_name)
        TextView tvUserName;
        @Bind(R.id.tv_reply_time)
        TextView tvReplyTime;
        @Bind(R.id.tv_reply_content)
        TextView tvReplyContent;

        @Override
        public View createView(LayoutInflater layoutInflater) {
            View view = layoutInflater.inflate(R.layout.item_forum_reply_list, null);
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void showData(int position, ForumReplyListResult.ForumReplyResult itemData) {
            PortraitShapeTransformer.setPortrait(ivPortrait, itemData.getPortrait());
            tvUserName.setText(itemData.getUserName());
            tvReplyTime.setText(itemData.getCreateTime());
            String replyContent=itemData.getContent();
            // Example: a replyAccountNo of "-1" shows the content alone. Any other value puts the
            // reply marker, the replied user's name and a colon in front of the content.
            if(!itemData.getReplyAccountNo().equals(DEFAULT_REPLY_ID)){
                replyContent="回复"+itemData.getReplyUserName()+":"+replyContent;
            }
            tvReplyContent.setText(replyContent);
            dealToExpertDetail(itemData);
        }

        /**
         * Sets a new listener on every showData call, so a reused row opens the profile of the
         * reply it currently shows, passing that reply's account number as the dxs_accountno
         * extra.
         */
        private void dealToExpertDetail(final ForumReplyListResult.ForumReplyResult itemData){
            ivPortrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context content=ivPortrait.getContext();
                    Intent intent = new Intent(content, ExpertHomeActivity.class);
                    intent.putExtra("dxs_accountno", itemData.getAccountNo());
                    content.startActivity(intent);
                }
            });
        }
    }
}
