/*
 * Shows a paged conversation with a helper account and lets the user post replies to it. onCreate
 * sets up pull-to-refresh on the list and loads page 0. loadData fetches 10 messages per page in a
 * LegionAsyncTask. The first result builds the adapter, which keeps the same HelperMessage object
 * as the activity, so later pages change that shared message list and then notify the adapter.
 * Sending text through itemClick resets the adapter and the page, so the list is rebuilt from the
 * first page.
 */
package com.daltazo.legion.ui.dynamic;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.account.TokenResult;
import com.daltazo.legion.http.apis.legion.xunniuhelper.AssistantMessageApi;
import com.daltazo.legion.http.apis.legion.xunniuhelper.HelperMessage;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.ui.widget.LegionProgress;
import com.daltazo.legion.ui.widget.PortraitShapeTransformer;
import com.daltazo.widget.mywidget.XListView;

import javax.inject.Inject;

/**
 * 寻牛助手
 */
public class XunniuHelperActivity extends LegionActivity {
  /**
   * Set by the generated Dagger adapter, not by this class's own code.
   */
  @Inject LegionHttpOutboundGateway legionHttpOutboundGateway;
  @Inject AccountDataProvider accountDataProvider;
  @Bind(R.id.et_talk_content) EditText etTalkContent;
  @Bind(R.id.lv_reply_parent) XListView lvReplyParent;
  @Bind(R.id.tv_talk) TextView tvTalk;

  /**
   * Null means the next successful load builds a fresh adapter instead of appending; itemClick
   * sets it back to null for that reason.
   */
  private XunniuHelperAdapter adapter;
  /**
   * Zero-based page index sent with each query; refresh resets it to 0 and load-more increments
   * it.
   */
  private int page = 0;
  /**
   * The adapter holds this same object, so adding to or clearing its message list here changes
   * what the list shows after notifyDataSetChanged.
   */
  private HelperMessage data;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_xunniu_viewpoint_reply);
    setTitle(R.string.title_xunniu_helper);

    // Only pull-down refresh is enabled here, and loadData only ever switches load-more off.
    lvReplyParent.setPullLoadEnable(false);
    lvReplyParent.setPullRefreshEnable(true);
    lvReplyParent.setXListViewListener(new XListView.IXListViewListener() {
      @Override public void onRefresh() {
        // With page back at 0, loadData clears the existing messages before adding the new ones,
        // so a refresh does not duplicate rows.
        page = 0;
        loadData();
      }

      @Override public void onLoadMore() {
        // The page is incremented before the request, so the query asks for the next page.
        page++;
        loadData();
      }
    });
    loadData();
  }

  private void loadData() {
    new LegionAsyncTask<HelperMessage>() {
      @Override public HelperMessage call() throws Exception {
        // page is read when call runs, with a fixed page size of 10; for example page 2 asks for
        // the third block of 10.
        return legionHttpOutboundGateway.delegate(AssistantMessageApi.class).query(page, 10);
      }

      @Override protected void onSuccess(HelperMessage t) throws Exception {
        super.onSuccess(t);

        // This is the first load or the first load after a send: the response object itself
        // becomes the shared data behind a new adapter.
        if (adapter == null) {
          data = t;
          adapter = new XunniuHelperAdapter(XunniuHelperActivity.this, data,
              accountDataProvider.current());
          lvReplyParent.setAdapter(adapter);
          if (data != null) {
            // Selecting the position equal to the message count, for example setSelection(10) for
            // 10 messages, aims the list at its end.
            lvReplyParent.setSelection(data.getMessages().size());
          }
        } else {
          // An empty page leaves the shown messages untouched, shows a toast and turns load-more
          // off.
          if (t.getMessages().isEmpty()) {
            toast("没有更多信息了");
            lvReplyParent.setPullLoadEnable(false);
          } else {
            if (page == 0) {
              data.getMessages().clear();
            }
            data.getMessages().addAll(t.getMessages());
            adapter.notifyDataSetChanged();
          }
        }
      }

      @Override protected void onException(Exception e) throws RuntimeException {
        super.onException(e);
      }

      @Override protected void onFinally() throws RuntimeException {
        super.onFinally();
        // Both stop calls run whatever the outcome, so the refresh header and the load footer stop
        // in every case.
        lvReplyParent.stopRefresh();
        lvReplyParent.stopLoadMore();
      }
    }.execute();
  }

  @OnClick(R.id.tv_talk) public void itemClick() {
    // The progress is shown before validation, so the empty-input branch has to hide it again.
    LegionProgress.show(getSupportFragmentManager());
    // Captured as a final local, so the background call sends the text as it was at click time.
    final String content = etTalkContent.getText().toString();
    if (TextUtils.isEmpty(content)) {
      toast("内容不能为空");
      LegionProgress.hide(getSupportFragmentManager());
    } else {
      new LegionAsyncTask<Void>() {
        @Override public Void call() throws Exception {
          legionHttpOutboundGateway.delegate(AssistantMessageApi.class).reply(content);
          return null;
        }

        @Override protected void onSuccess(Void aVoid) throws Exception {
          super.onSuccess(aVoid);
          // Clearing the adapter sends the next load down the first-load branch, which builds a
          // new list from page 0 rather than appending.
          XunniuHelperActivity.this.adapter = null;
          XunniuHelperActivity.this.page = 0;
          XunniuHelperActivity.this.loadData();
          // The input is cleared only after a successful send, so the text stays in the box if the
          // send fails.
          XunniuHelperActivity.this.etTalkContent.getText().clear();
        }

        @Override protected void onException(Exception e) throws RuntimeException {
          super.onException(e);
        }

        @Override protected void onFinally() throws RuntimeException {
          super.onFinally();
          // Hiding the progress in onFinally removes it after both success and failure.
          LegionProgress.hide(getSupportFragmentManager());
        }
      }.execute();
    }
  }

  /**
   * Shows the HelperMessage's messages in one of two row layouts, chosen by each message's
   * isFromSelf flag.
   */
  public static class XunniuHelperAdapter extends BaseAdapter {
    public static final int MINE_MESSAGE = 1;
    public static final int OTHER_MESSAGE = 0;
    /**
     * The current account's token result; only its portrait is used, for the user's own messages.
     */
    private final TokenResult result;
    private final LayoutInflater mInflater;
    private final Context context;
    private final HelperMessage data;

    XunniuHelperAdapter(Context context, HelperMessage data, TokenResult result) {
      this.result = result;
      this.context = context;
      this.data = data;
      mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override public int getCount() {
      // Reads the live shared list, so appends made by the activity show up after a notify.
      return data.getMessages().size();
    }

    @Override public Object getItem(int position) {
      return data.getMessages().get(position);
    }

    @Override public long getItemId(int position) {
      return 0;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
      // The row type is computed first so a newly inflated view uses the right layout; ListView
      // hands back recycled views of the matching type.
      int itemViewType = getItemViewType(position);
      if (convertView == null) {
        convertView = initView(itemViewType);
      }
      bindData(convertView, position);
      return convertView;
    }

    private void bindData(View view, int position) {
      ViewHolder holder = (ViewHolder) view.getTag();
      HelperMessage.AssistantMessage model = data.getMessages().get(position);
      if (model.isFromSelf()) {
        // The user's own messages show the account portrait, and every other message shows the
        // portrait stored on the HelperMessage; text and time are set the same way in both
        // branches.
        PortraitShapeTransformer.setPortrait(holder.ivPortrait, result.getPortrait());
        holder.tvContent.setText(model.getContent());
        holder.tvTime.setText(model.getDate());
      } else {
        PortraitShapeTransformer.setPortrait(holder.ivPortrait, data.getPortrait());
        holder.tvContent.setText(model.getContent());
        holder.tvTime.setText(model.getDate());
      }
    }

    /**
     * Inflates the layout for the type with no parent and stores a ViewHolder as the tag, which
     * bindData reads back. Any type other than 0 or 1 returns null.
     */
    private View initView(int type) {
      View view = null;
      switch (type) {
        case OTHER_MESSAGE:
          view = mInflater.inflate(R.layout.item_xunniu_article_other, null);
          break;
        case MINE_MESSAGE:
          view = mInflater.inflate(R.layout.item_xunniu_article_mine, null);
          break;
      }
      if (view != null) {
        ViewHolder viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);
      }
      return view;
    }

    @Override public int getViewTypeCount() {
      return 3;
    }

    @Override public int getItemViewType(int position) {
      // A message with isFromSelf true maps to MINE_MESSAGE (1) and the "mine" layout; all others
      // map to OTHER_MESSAGE (0).
      boolean formSelf = data.getMessages().get(position).isFromSelf();
      int result;
      if (formSelf) {
        result = MINE_MESSAGE;
      } else {
        result = OTHER_MESSAGE;
      }
      return result;
    }

    static class ViewHolder {
      @Bind(R.id.iv_portrait_parent) FrameLayout ivPortraitParent;
      @Bind(R.id.tv_content) TextView tvContent;
      @Bind(R.id.tv_time) TextView tvTime;
      @Bind(R.id.iv_portrait) ImageView ivPortrait;

      ViewHolder(View view) {
        ButterKnife.bind(this, view);
      }
    }

    /**
     * Only non-null observers are passed on to the base class.
     */
    @Override public void unregisterDataSetObserver(DataSetObserver observer) {
      if (observer != null) {
        super.unregisterDataSetObserver(observer);
      }
    }
  }
}
