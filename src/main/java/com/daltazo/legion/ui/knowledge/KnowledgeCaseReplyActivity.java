/*
 * Shows the paged list of comments on one knowledge case and lets the user post a new one.
 * onCreate reads the case id from the intent, sets up pull-to-refresh and load-more, and starts
 * the first fetch; refreshData requests page currentPage from the forum API and bindDataToList
 * replaces or appends the rows. currentPage and isComment are shared by the list listeners, the
 * fetch callbacks and postComment: a successful post sets isComment and refetches, which keeps the
 * "no more" toast from showing. Row rendering and the tap-to-expert-profile link live in the
 * nested ViewHolder.
 */
package com.daltazo.legion.ui.knowledge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.EmptyResult;
import com.daltazo.legion.http.apis.legion.forum.ForumCaseReplyListResult;
import com.daltazo.legion.http.apis.legion.forum.ForumPostCommentApi;
import com.daltazo.legion.http.apis.legion.forum.ForumReplyListApi;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.ui.expert.detail.ExpertHomeActivity;
import com.daltazo.legion.ui.widget.PortraitShapeTransformer;
import com.daltazo.view.ViewUtils;
import com.daltazo.widget.mywidget.XListView;

import in.srain.cube.views.list.ListViewDataAdapter;
import in.srain.cube.views.list.ViewHolderBase;

import java.util.List;

import javax.inject.Inject;

/**
 * 知识挖宝评论类
 */
public class KnowledgeCaseReplyActivity extends LegionActivity {

  /**
   * Page size sent to the server; a first page with fewer rows than this is taken as the whole
   * list and turns load-more off.
   */
  private static final int DEFAULT_FORUM_REPLY_PAGE_SIZE = 20;
  @Inject
  LegionHttpOutboundGateway legionHttpOutboundGateway;
  @Inject
  InputMethodManager inputMethodManager;
  @Bind(R.id.lv_knowledge_reply_list)
  XListView lvKnowledgeReplyList;
  @Bind(R.id.et_post_comment)
  EditText etPostComment;
  @Bind(R.id.tv_post_comment)
  TextView tvPostComment;
  @Bind(R.id.tv_no_case_reply)
  TextView tvNoCaseReply;
  /**
   * Zero-based page index, reset to 0 on pull-to-refresh and incremented on load-more, read by
   * refreshData's request.
   */
  private int currentPage = 0;
  private ListViewDataAdapter<ForumCaseReplyListResult> adapter;
  private int caseId;
  /**
   * Set after a successful post so the refetch that follows shows no "no more" toast; cleared when
   * that fetch binds rows.
   */
  private boolean isComment = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_knowledge_case_reply);
    ButterKnife.bind(this);
    setTitle("案例评论");
    etPostComment.setHint(R.string.default_reply_hint);
    // Without the extra the id is 0, and 0 is sent to the API as is.
    caseId = getIntent().getIntExtra("case_id", 0);
    initXListView();
    hideKeyboardWhenScroll();
    refreshData();
  }

  /**
   * 滑动隐藏输入法
   */
  private void hideKeyboardWhenScroll() {
    lvKnowledgeReplyList.setOnScrollListener(
        new AbsListView.OnScrollListener() {
          @Override
          public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Only the start of a finger drag hides the keyboard; flings and the return to idle
            // leave it alone.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
              //收起键盘
              inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
              etPostComment.setHint(getString(R.string.default_reply_hint));
            }
          }

          @Override
          public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
              int totalItemCount) {
          }
        }
    );
  }

  private void initXListView() {
    lvKnowledgeReplyList.setPullRefreshEnable(true);
    lvKnowledgeReplyList.setPullLoadEnable(true);
    lvKnowledgeReplyList.setXListViewListener(new XListView.IXListViewListener() {
      @Override
      public void onRefresh() {
        // Resetting to 0 makes onSuccess treat the result as a first page, so the old rows are
        // replaced.
        currentPage = 0;
        refreshData();
      }

      @Override
      public void onLoadMore() {
        // refreshData reads currentPage, so it is advanced first; from page 0 this loads page 1.
        currentPage++;
        refreshData();
      }
    });
  }

  private void refreshData() {
    new LegionAsyncTask<List<ForumCaseReplyListResult>>() {
      @Override
      public List<ForumCaseReplyListResult> call() throws Exception {
        ForumReplyListApi forumReplyApi = legionHttpOutboundGateway
            .delegate(ForumReplyListApi.class);
        // currentPage is read when call runs, not when the task is created.
        return forumReplyApi.getCaseTalks(caseId, currentPage, DEFAULT_FORUM_REPLY_PAGE_SIZE);
      }

      @Override
      protected void onSuccess(List<ForumCaseReplyListResult> forumCaseReplyListResults)
          throws Exception {
        super.onSuccess(forumCaseReplyListResults);
        // Example: page 0 returning 12 rows (fewer than 20) disables load-more; page 0 returning
        // 20 rows, or any later page, enables it.
        if (currentPage == 0 && forumCaseReplyListResults.size() < DEFAULT_FORUM_REPLY_PAGE_SIZE) {
          lvKnowledgeReplyList.setPullLoadEnable(false);
        } else {
          lvKnowledgeReplyList.setPullLoadEnable(true);
        }
        // An empty later page means the end was reached: load-more is turned off and nothing is
        // bound, so the rows already shown stay. The toast is skipped when this fetch follows a
        // post.
        if (currentPage != 0 && forumCaseReplyListResults.isEmpty()) {
          lvKnowledgeReplyList.setPullLoadEnable(false);
          if (!isComment) {
            toast("没有更多了");
          }
        } else {
          if (isComment) {
            isComment = false;
          }
          // currentPage == 0 tells bindDataToList to replace rather than append.
          bindDataToList(forumCaseReplyListResults, currentPage == 0);
        }

      }

      @Override
      protected void onFinally() throws RuntimeException {
        super.onFinally();
        // One task serves both refresh and load-more, so both indicators are stopped whichever one
        // started it.
        lvKnowledgeReplyList.stopLoadMore();
        lvKnowledgeReplyList.stopRefresh();
      }
    }.execute();
  }

  private void bindDataToList(List<ForumCaseReplyListResult> users, boolean isFirstPage) {
    // The adapter is created on the first bound page and reused afterwards.
    if (adapter == null) {
      adapter = new ListViewDataAdapter<>();
      adapter.setViewHolderClass(this, ViewHolder.class);
      lvKnowledgeReplyList.setAdapter(adapter);
    }

    // Old rows are cleared only for a first page and only when the list already shows children.
    if (isFirstPage && lvKnowledgeReplyList.getChildCount() > 0) {
      adapter.getDataList().clear();
    }
    adapter.getDataList().addAll(users);
    adapter.notifyDataSetChanged();
    // An empty page hides the list and shows the empty-state label; any rows show the list again.
    if (users == null || users.size() == 0) {
      ViewUtils.setViewVisible(tvNoCaseReply);
      ViewUtils.setViewGone(lvKnowledgeReplyList);
    } else {
      ViewUtils.setViewGone(tvNoCaseReply);
      ViewUtils.setViewVisible(lvKnowledgeReplyList);
    }
  }

  @OnClick(R.id.tv_post_comment)
  public void postComment() {
    final String commentContent = etPostComment.getText().toString();
    // Whitespace-only input is rejected with a toast and no request is made.
    if (TextUtils.isEmpty(commentContent.trim())) {
      toast("输入评论不能为空");
    } else {
      new LegionAsyncTask<EmptyResult>() {
        @Override
        public EmptyResult call() throws Exception {
          // commentContent is final so the request posts the text read at the moment of the tap.
          return legionHttpOutboundGateway
              .delegate(ForumPostCommentApi.class).addCaseComment(caseId, commentContent);
        }

        @Override
        protected void onSuccess(EmptyResult emptyResult) throws Exception {
          super.onSuccess(emptyResult);
          etPostComment.setText("");
          // Set before refreshData so its result handling does not show the "no more" toast.
          isComment = true;
          toast("回复成功");
          inputMethodManager.hideSoftInputFromWindow(lvKnowledgeReplyList.getWindowToken(), 0);
          // Refetches the current page so the new comment can appear.
          refreshData();
        }

        @Override
        protected void onException(Exception e) throws RuntimeException {
          // On failure the input text is kept, so the user can try again.
          super.onException(e);
          toast("回复失败");
        }
      }.execute();

    }
  }

  /**
   * Row holder the adapter builds through setViewHolderClass; createView runs once per row view
   * and showData each time a row is bound to an item.
   */
  static class ViewHolder extends ViewHolderBase<ForumCaseReplyListResult> {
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
      // Inflated with a null parent, then its views are bound into this holder's fields.
      View view = layoutInflater.inflate(R.layout.item_forum_reply_list, null);
      ButterKnife.bind(this, view);
      return view;
    }

    @Override
    public void showData(int position, final ForumCaseReplyListResult forumReplyCaseResult) {
      PortraitShapeTransformer
          .setPortrait(ivPortrait, forumReplyCaseResult.getPortrait());
      tvUserName.setText(forumReplyCaseResult.getUserName());
      tvReplyTime.setText(forumReplyCaseResult.getCreateTime());
      String replyContent = forumReplyCaseResult.getContent();
      tvReplyContent.setText(replyContent);
      // The click listener is set again on every bind so it opens the profile for the row's
      // current item, not the one it first showed.
      dealToExpertDetail(forumReplyCaseResult);
    }

    private void dealToExpertDetail(final ForumCaseReplyListResult forumReplyResult) {
      ivPortrait.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          final Context content = ivPortrait.getContext();
          Intent intent = new Intent(content, ExpertHomeActivity.class);
          // The account number is passed as a string under "dxs_accountno" for ExpertHomeActivity
          // to read.
          intent.putExtra("dxs_accountno", String.valueOf(forumReplyResult.getAccountNo()));
          content.startActivity(intent);
        }
      });
    }
  }
}
