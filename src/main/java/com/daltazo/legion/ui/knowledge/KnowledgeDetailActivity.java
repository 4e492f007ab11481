/*
 * Shows one forum field (a knowledge point) with its author, text, optional image, up to three
 * linked stock cases and a rating bar, and lets the user collect it or open related screens.
 * onCreate binds the views and then starts three LegionAsyncTask calls through the injected
 * gateway. The first loads the field unless the intent carries it, the second reads the user's
 * earlier rating, and the third reads the user's collected fields. When the field must be fetched,
 * the other two are started without waiting for it, so they use the id from the intent. Clicks
 * change the collected state on the server or open the forum, author and case screens.
 */
package com.daltazo.legion.ui.knowledge;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.EmptyResult;
import com.daltazo.legion.http.apis.legion.forum.ForumCaseResult;
import com.daltazo.legion.http.apis.legion.forum.ForumFieldApi;
import com.daltazo.legion.http.apis.legion.forum.ForumFieldEvaluateApi;
import com.daltazo.legion.http.apis.legion.forum.ForumFieldEvaluateResult;
import com.daltazo.legion.http.apis.legion.forum.ForumFieldResult;
import com.daltazo.legion.http.apis.legion.forum.ForumFollowApi;
import com.daltazo.legion.http.apis.legion.forum.ForumFollowResult;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.ui.expert.detail.ExpertHomeActivity;
import com.daltazo.legion.ui.forum.ForumActivity;
import com.daltazo.legion.ui.widget.PortraitShapeTransformer;
import com.daltazo.view.ProperRatingBar;
import com.daltazo.view.ViewUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

public class KnowledgeDetailActivity extends LegionActivity {
    @Bind(R.id.tv_knowledge_point) TextView tvKnowledgePoint;
    @Bind(R.id.iv_portrait_small) ImageView ivPortraitSmall;
    @Bind(R.id.tv_post_user_name) TextView tvPostUserName;
    @Bind(R.id.tv_post_time) TextView tvPostTime;
    @Bind(R.id.tv_knowledge_point_content) TextView tvKnowledgePointContent;
    @Bind(R.id.iv_knowledge_image) ImageView ivKnowledgeImage;
    @Bind(R.id.tv_security_name1) TextView tvSecurityName1;
    @Bind(R.id.tv_recommended_stock1) TextView tvRecommendedStock1;
    @Bind(R.id.ll_security_info1) LinearLayout llSecurityInfo1;
    @Bind(R.id.iv_recommended_stock1) ImageView ivRecommendedStock1;
    @Bind(R.id.ll_recommended_stock1) LinearLayout llRecommendedStock1;
    @Bind(R.id.tv_security_name2) TextView tvSecurityName2;
    @Bind(R.id.tv_recommended_stock2) TextView tvRecommendedStock2;
    @Bind(R.id.ll_security_info2) LinearLayout llSecurityInfo2;
    @Bind(R.id.iv_recommended_stock2) ImageView ivRecommendedStock2;
    @Bind(R.id.ll_recommended_stock2) LinearLayout llRecommendedStock2;
    @Bind(R.id.tv_security_name3) TextView tvSecurityName3;
    @Bind(R.id.tv_recommended_stock3) TextView tvRecommendedStock3;
    @Bind(R.id.ll_security_info3) LinearLayout llSecurityInfo3;
    @Bind(R.id.iv_recommended_stock3) ImageView ivRecommendedStock3;
    @Bind(R.id.ll_recommended_stock3) LinearLayout llRecommendedStock3;
    @Bind(R.id.ll_recomment_aera) LinearLayout llRecommentAera;
    @Bind(R.id.rb_forum_rating) ProperRatingBar rbForumRating;
    @Bind(R.id.rl_forum_rating) RelativeLayout rlForumRating;
    @Bind(R.id.tv_collect_field) TextView tvCollectField;
    @Bind(R.id.ll_collect_field) FrameLayout llCollectField;
    @Bind(R.id.tv_to_forum) TextView tvToForum;
    @Bind(R.id.ll_to_forum) FrameLayout llToForum;
    @Bind(R.id.iv_split_line1) ImageView ivSplitLine1;
    @Bind(R.id.iv_split_line2) ImageView ivSplitLine2;
    @Bind(R.id.iv_case_security_top_line) ImageView ivCaseSecurityTopLine;
    /**
     * Set by member injection; each server call in this class obtains its API proxy from this
     * gateway through delegate.
     */
    @Inject LegionHttpOutboundGateway legionHttpOutboundGateway;
    /**
     * Fixed label sent to the forum screen as field_title; nothing here replaces it with the
     * field's own title.
     */
    private String fieldTitle = "讨论区";
    /**
     * Null until the intent or the queryField response supplies it; setFieldView and
     * toKnowledgeCase need it loaded.
     */
    private ForumFieldResult forumFieldResult;
    /**
     * Starts as the intent's field_id, or 0 when that extra is absent, and is replaced by the
     * parsed server id once setFieldView runs.
     */
    private int forumFieldId;
    /**
     * Mirrors the star shown on the collect button; only setCollectStarView and
     * setUnCollectStarView change it, and dealCollectEvent reads it to choose between collect and
     * unCollect.
     */
    private boolean isCollected = false;
    /**
     * Author account of the field, null until setFieldView runs; passed to the author's home
     * screen.
     */
    private String accountNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every bound view in it,
        // and all later steps write to those views.
        setContentView(R.layout.activity_knowledge_detail);
        ButterKnife.bind(this);
        setTitle(getString(R.string.title_knowledge_detail));
        // initialKnowledgeData runs first, so when the intent already carries the field,
        // forumFieldId is updated before the rating and collection lookups start.
        initialKnowledgeData();
        dealKnowledgeRating();
        dealShowCollectStar();
    }

    /**
     * 初始化领域信息
     */
    private void initialKnowledgeData() {
        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing; this id is used for the fetch below and by the
        // two lookups started from onCreate.
        forumFieldId = intent.getIntExtra("field_id", 0);
        // The key is the concatenated string "com.daltazo.legion.forumFieldResult". A sender
        // must use exactly this key, or the field is fetched from the server instead.
        forumFieldResult = (ForumFieldResult) intent.getSerializableExtra("com.daltazo.legion" +
                ".forumFieldResult");
        if (forumFieldResult == null) {
            // call() queries the field from the server, and onSuccess stores the result and fills
            // the views; until then the views keep their layout contents.
            new LegionAsyncTask<ForumFieldResult>() {

                @Override
                public ForumFieldResult call() throws Exception {
                    return KnowledgeDetailActivity.this.legionHttpOutboundGateway.delegate
                            (ForumFieldApi.class).queryField(forumFieldId);
                }

                @Override
                protected void onSuccess(ForumFieldResult result) throws Exception {
                    super.onSuccess(result);
                    forumFieldResult = result;
                    setFieldView();
                }
            }.execute();
        } else {
            setFieldView();
        }
    }

    /**
     * Requires forumFieldResult to be set. Fills the screen from it and takes over its id and
     * account number, so later clicks and requests use the server's values.
     */
    private void setFieldView() {
        // A field marked as collected lights the star here; dealShowCollectStar can also light it
        // from the follow list.
        if (forumFieldResult.isCollected()) {
            setCollectStarView();
        }

        accountNo = forumFieldResult.getAccountNo();
        // getId returns a string; Integer.parseInt turns "42" into 42 and throws
        // NumberFormatException for text that is not a plain decimal integer.
        forumFieldId = Integer.parseInt(forumFieldResult.getId());
        tvPostUserName.setText(forumFieldResult.getUserName());
        tvPostTime.setText(forumFieldResult.getCreateTime());
        tvKnowledgePoint.setText(forumFieldResult.getTitle());
        tvKnowledgePointContent.setText(forumFieldResult.getContent());
        PortraitShapeTransformer.setPortrait(ivPortraitSmall, forumFieldResult.getPortrait());
        //显示知识点图片
        if (forumFieldResult.getFieldImageUrl() == null || forumFieldResult.getFieldImageUrl()
                .length() == 0) {
            // A null or empty URL hides the image view so that it takes no space.
            ViewUtils.setViewGone(ivKnowledgeImage);
        } else {
            // Picasso loads the image asynchronously, while the view is made visible at once.
            Picasso.with(this).load(forumFieldResult.getFieldImageUrl()).into(ivKnowledgeImage);
            ViewUtils.setViewVisible(ivKnowledgeImage);
        }
        //处理关联案例和关联股票部分
        setCaseSecurity(forumFieldResult.getForumCaseResults());
    }

    /**
     * 设置关联案例 关联股票部分
     */
    public void setCaseSecurity(List<ForumCaseResult> forumCaseResults) {
        // Cases fill the three fixed slots in list order, and cases beyond the third are ignored.
        // Example: two cases fill slots 1 and 2, show the first divider and hide slot 3; one case
        // fills slot 1 and hides slots 2 and 3; none hides the whole area.
        if (forumCaseResults == null || forumCaseResults.size() == 0) {
            //如果为空，则隐藏
            ViewUtils.setViewGone(llRecommentAera);
        } else if (forumCaseResults.size() >= 1) {
            //先设置第一个案例
            ViewUtils.setViewVisible(llRecommentAera);
            setSecurityView(forumCaseResults.get(0), tvSecurityName1, tvRecommendedStock1,
                    ivRecommendedStock1);

            if (forumCaseResults.size() >= 2) {
                setSecurityView(forumCaseResults.get(1), tvSecurityName2, tvRecommendedStock2,
                        ivRecommendedStock2);
                // Dividers are only switched on here; when fewer cases exist, they keep whatever
                // visibility the layout gives them.
                ViewUtils.setViewVisible(ivSplitLine1);

                if (forumCaseResults.size() >= 3) {
                    //如果大于等于三个案例，则都会显示
                    setSecurityView(forumCaseResults.get(2), tvSecurityName3, tvRecommendedStock3,
                            ivRecommendedStock3);
                    ViewUtils.setViewVisible(ivSplitLine2);
                } else {
                    //如果只有两个案例，则最后一个案例需要隐藏
                    ViewUtils.setViewGone(llRecommendedStock3);
                }
            } else {
                //如果只有一个案例，则后两个案例需要隐藏
                ViewUtils.setViewGone(llRecommendedStock2);
                ViewUtils.setViewGone(llRecommendedStock3);
            }
        }
    }

    /**
     * 设置一个”关联股票“的视图内容
     */
    private void setSecurityView(ForumCaseResult forumCaseResult, TextView tvSecurityName,
                                 TextView tvRecommendedStock, ImageView ivRecommendedStock) {
        // A missing security leaves the name text unchanged, while the case's security id is
        // always written.
        ForumCaseResult.Security security = forumCaseResult.getSecurity();
        if (security != null) {
            tvSecurityName.setText(security.getName());
        }
        String securityId = forumCaseResult.getSecurityId();
        tvRecommendedStock.setText(securityId);
        String imageUrl = forumCaseResult.getCaseSecurityImageUrl();
        // TextUtils.isEmpty is true for both null and "", so a case without an image URL hides its
        // image view.
        if (TextUtils.isEmpty(imageUrl)) {
            ViewUtils.setViewGone(ivRecommendedStock);
        } else {
            Picasso.with(this).load(imageUrl).into(ivRecommendedStock);
            ViewUtils.setViewVisible(ivRecommendedStock);
        }
    }

    /**
     * 评价领域
     * 处理评分部分，如果用户已评过，则显示评分并不可编辑；如果用户没评过，则显示评分但是可编辑
     */
    private void dealKnowledgeRating() {
        new LegionAsyncTask<ForumFieldEvaluateResult>() {

            @Override
            public ForumFieldEvaluateResult call() throws Exception {
                return KnowledgeDetailActivity.this.legionHttpOutboundGateway.delegate
                        (ForumFieldEvaluateApi.class).query(forumFieldId);
            }

            @Override
            protected void onSuccess(ForumFieldEvaluateResult forumFieldEvaluateResult) throws
                    Exception {
                super.onSuccess(forumFieldEvaluateResult);
                // Only a point from 1 to 5 counts as an earlier rating; a null result, 0 or any
                // other value leaves the bar editable. Example: point 3 shows three stars and
                // locks the bar, while point 0 installs the listener instead.
                if (forumFieldEvaluateResult != null && forumFieldEvaluateResult.getPoint() > 0
                        && forumFieldEvaluateResult.getPoint() <= 5) {
                    //用户评过分，显示并且无法编辑分数
                    rbForumRating.setRating(forumFieldEvaluateResult.getPoint());
                    rbForumRating.setIsClickable(false);
                } else {
                    rbForumRating.setListener(new ProperRatingBar.RatingListener() {
                        @Override
                        public void onRatePicked(ProperRatingBar ratingBar) {
                            // Each rating pick sends a new evaluate request with the bar's current
                            // rating; the listener stays attached, so later picks send again.
                            new LegionAsyncTask<EmptyResult>() {

                                @Override
                                public EmptyResult call() throws Exception {
                                    return KnowledgeDetailActivity.this.legionHttpOutboundGateway
                                            .delegate(ForumFieldEvaluateApi.class).evaluate
                                                    (forumFieldId, rbForumRating.getRating());
                                }

                                @Override
                                protected void onSuccess(EmptyResult emptyResult) throws Exception {
                                    super.onSuccess(emptyResult);
                                    toast("评价成功");
                                }
                            }.execute();
                        }
                    });
                }
            }
        }.execute();
    }

    /**
     * 获取用户所有已收藏的知识点，若包含当前知识点则点亮收藏星标
     */
    private void dealShowCollectStar() {

        new LegionAsyncTask<ForumFollowResult>() {

            @Override
            public ForumFollowResult call() throws Exception {
                return KnowledgeDetailActivity.this.legionHttpOutboundGateway.delegate
                        (ForumFollowApi.class).get();
            }

            @Override
            protected void onSuccess(ForumFollowResult forumFollowResult) throws Exception {
                super.onSuccess(forumFollowResult);
                // Follow ids are strings, so the int forumFieldId is turned into its decimal
                // string before comparing; a match only lights the star, and no match never clears
                // it.
                for (ForumFollowResult.ForumField forumField : forumFollowResult.getFollows()) {
                    if (String.valueOf(forumFieldId).equals(forumField.getId())) {
                        setCollectStarView();
                    }
                }
            }
        }.execute();
    }

    /**
     * 设置收藏已点亮按钮的视图
     */
    private void setCollectStarView() {
        Drawable star = getResources().getDrawable(R.drawable.ic_collected);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without bounds, the star would not show.
        star.setBounds(0, 0, star.getMinimumWidth(), star.getMinimumHeight());
        tvCollectField.setText(R.string.cancel_collect);
        tvCollectField.setTextColor(getResources().getColor(R.color.collect_text_red));
        tvCollectField.setCompoundDrawables(star, null, null, null);
        isCollected = true;
    }

    /**
     * 设置收藏未点亮按钮的视图
     */
    private void setUnCollectStarView() {
        // Same steps as setCollectStarView, but with the empty star, the collect label and black
        // text, and it clears isCollected.
        Drawable star = getResources().getDrawable(R.drawable.ic_collect_empty);
        star.setBounds(0, 0, star.getMinimumWidth(), star.getMinimumHeight());
        tvCollectField.setText(R.string.label_collect);
        tvCollectField.setTextColor(getResources().getColor(R.color.black));
        tvCollectField.setCompoundDrawables(star, null, null, null);
        isCollected = false;
    }

    /**
     * 处理收藏事件
     */
    @OnClick(R.id.ll_collect_field)
    public void dealCollectEvent() {
        // The container is disabled before the request and re-enabled in onFinally of collect or
        // unCollect, which blocks repeated taps from sending overlapping requests.
        llCollectField.setEnabled(false);
        if (isCollected) {
            unCollect();
        } else {
            collect();
        }
    }

    /**
     * 收藏
     */
    private void collect() {
        new LegionAsyncTask<EmptyResult>() {

            @Override
            public EmptyResult call() throws Exception {
                return KnowledgeDetailActivity.this.legionHttpOutboundGateway.delegate
                        (ForumFollowApi.class).collect(forumFieldId);
            }

            @Override
            protected void onSuccess(EmptyResult emptyResult) throws Exception {
                super.onSuccess(emptyResult);
                // The star and isCollected change only in onSuccess, after the server call has
                // returned.
                setCollectStarView();
                toast("收藏成功！");
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                // Re-enables the collect container that dealCollectEvent disabled.
                llCollectField.setEnabled(true);
            }
        }.execute();
    }

    /**
     * 取消收藏
     */
    private void unCollect() {
        new LegionAsyncTask<EmptyResult>() {

            @Override
            public EmptyResult call() throws Exception {
                // Unlike collect, delete takes the id as a string.
                return KnowledgeDetailActivity.this.legionHttpOutboundGateway.delegate
                        (ForumFollowApi.class).delete(String.valueOf(forumFieldId));
            }

            @Override
            protected void onSuccess(EmptyResult emptyResult) throws Exception {
                super.onSuccess(emptyResult);
                setUnCollectStarView();
                toast("取消收藏成功！");
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                llCollectField.setEnabled(true);
            }
        }.execute();
    }

    /**
     * 跳转到论坛
     */
    @OnClick(R.id.tv_to_forum)
    public void toForum() {
        Intent intent = new Intent(this, ForumActivity.class);
        intent.putExtra("field_title", fieldTitle);
        // The forum id is passed as a string built from the int, so 42 becomes "42".
        intent.putExtra("forum_id", "" + forumFieldId);
        startActivity(intent);
    }

    /**
     * 跳转到行思人个人主页
     */
    @OnClick(R.id.rl_knowledge_author)
    public void toExpertHome() {
        Intent intent = new Intent(KnowledgeDetailActivity.this, ExpertHomeActivity.class);
        // accountNo is null until setFieldView has run, so a tap before the field loads passes no
        // account.
        intent.putExtra("dxs_accountno", accountNo);
        startActivity(intent);
    }

    /**
     * 通知关联股票的点击处理事件
     */
    @OnClick(R.id.ll_recommended_stock1)
    public void recommendStock1OnClick() {
        toKnowledgeCase(0);
    }

    /**
     * 通知关联股票的点击处理事件
     */
    @OnClick(R.id.ll_recommended_stock2)
    public void recommendStock2OnClick() {
        toKnowledgeCase(1);
    }

    /**
     * 通知关联股票的点击处理事件
     */
    @OnClick(R.id.ll_recommended_stock3)
    public void recommendStock3OnClick() {
        toKnowledgeCase(2);
    }

    /**
     * index is 0, 1 or 2 from the three slot handlers; forumFieldResult must be loaded with more
     * cases than index, which holds while only filled slots are visible.
     */
    private void toKnowledgeCase(int index) {
        Intent intent = new Intent(this, KnowledgeCaseDetailActivity.class);
        ForumCaseResult forumCaseResult = forumFieldResult.getForumCaseResults().get(index);

        //原领域信息
        intent.putExtra("account_no", forumFieldResult.getAccountNo());
        intent.putExtra("user_name", forumFieldResult.getUserName());
        // The create time comes from the case, while the account, user name and portrait come from
        // the field.
        intent.putExtra("create_time", forumCaseResult.getCreateTime());
        intent.putExtra("portrait", forumFieldResult.getPortrait());
        //案例信息
        intent.putExtra("case_id", forumCaseResult.getId());
        intent.putExtra("security_id", forumCaseResult.getSecurityId());
        ForumCaseResult.Security security = forumCaseResult.getSecurity();
        // security_name is left out of the intent when the case has no security.
        if (security != null) {
            intent.putExtra("security_name", security.getName());
        }
        // setFlags overwrites rather than adds, so FLAG_ACTIVITY_NEW_TASK replaces any flags set
        // earlier on this intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
