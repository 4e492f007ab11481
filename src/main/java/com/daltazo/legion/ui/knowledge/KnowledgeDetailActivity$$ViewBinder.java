/*
 * Connects the views of the knowledge detail layout to the fields of KnowledgeDetailActivity and
 * routes their clicks to its handler methods. bind must run after the layout is in place, because
 * each view is looked up by id. findRequiredView fails when an id is absent, and the quoted
 * description names the field in the error. Six views get click listeners, which call
 * recommendStock1OnClick to recommendStock3OnClick, dealCollectEvent, toForum and toExpertHome.
 * unbind clears the field references again, but it leaves the listeners on the views.
 */
package com.daltazo.legion.ui.knowledge;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

/**
 * T is bounded to KnowledgeDetailActivity so that its package-visible fields and handler methods
 * can be written and called directly.
 */
public class KnowledgeDetailActivity$$ViewBinder<T extends KnowledgeDetailActivity> implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView returns the plain View and castView converts it to the field's declared
        // type, so a layout element of another type fails here with a description naming the
        // field.
        view = finder.findRequiredView(source, R.id.tv_knowledge_point, "field 'tvKnowledgePoint'");
        target.tvKnowledgePoint = finder.castView(view, R.id.tv_knowledge_point,
                "field 'tvKnowledgePoint'");

        view = finder.findRequiredView(source, R.id.iv_portrait_small, "field 'ivPortraitSmall'");
        target.ivPortraitSmall = finder.castView(view, R.id.iv_portrait_small, "field " +
                "'ivPortraitSmall'");

        view = finder.findRequiredView(source, R.id.tv_post_user_name, "field 'tvPostUserName'");
        target.tvPostUserName = finder.castView(view, R.id.tv_post_user_name, "field " +
                "'tvPostUserName'");

        view = finder.findRequiredView(source, R.id.tv_post_time, "field 'tvPostTime'");
        target.tvPostTime = finder.castView(view, R.id.tv_post_time, "field 'tvPostTime'");

        view = finder.findRequiredView(source, R.id.tv_knowledge_point_content,
                "field 'tvKnowledgePointContent'");
        target.tvKnowledgePointContent = finder.castView(view, R.id.tv_knowledge_point_content,
                "field 'tvKnowledgePointContent'");

        view = finder.findRequiredView(source, R.id.iv_knowledge_image, "field 'ivKnowledgeImage'");
        target.ivKnowledgeImage = finder.castView(view, R.id.iv_knowledge_image, "field " +
                "'ivKnowledgeImage'");

        view = finder.findRequiredView(source, R.id.tv_security_name1, "field 'tvSecurityName1'");
        target.tvSecurityName1 = finder.castView(view, R.id.tv_security_name1, "field " +
                "'tvSecurityName1'");

        view = finder.findRequiredView(source, R.id.tv_recommended_stock1,
                "field 'tvRecommendedStock1'");
        target.tvRecommendedStock1 = finder.castView(view, R.id.tv_recommended_stock1,
                "field 'tvRecommendedStock1'");

        view = finder.findRequiredView(source, R.id.ll_security_info1, "field 'llSecurityInfo1'");
        target.llSecurityInfo1 = finder.castView(view, R.id.ll_security_info1, "field " +
                "'llSecurityInfo1'");

        view = finder.findRequiredView(source, R.id.iv_recommended_stock1,
                "field 'ivRecommendedStock1'");
        target.ivRecommendedStock1 = finder.castView(view, R.id.iv_recommended_stock1,
                "field 'ivRecommendedStock1'");

        // The description names both the field and the handler because this one view serves both;
        // the same view reference is then reused to attach the listener.
        view = finder.findRequiredView(source, R.id.ll_recommended_stock1,
                "field 'llRecommendedStock1' and method 'recommendStock1OnClick'");
        target.llRecommendedStock1 = finder.castView(view, R.id.ll_recommended_stock1,
                "field 'llRecommendedStock1'");
        // DebouncingOnClickListener ignores further clicks that arrive before the current one has
        // been handled, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.recommendStock1OnClick();
            }
        });

        view = finder.findRequiredView(source, R.id.tv_security_name2, "field 'tvSecurityName2'");
        target.tvSecurityName2 = finder.castView(view, R.id.tv_security_name2, "field " +
                "'tvSecurityName2'");

        view = finder.findRequiredView(source, R.id.tv_recommended_stock2,
                "field 'tvRecommendedStock2'");
        target.tvRecommendedStock2 = finder.castView(view, R.id.tv_recommended_stock2,
                "field 'tvRecommendedStock2'");

        view = finder.findRequiredView(source, R.id.ll_security_info2, "field 'llSecurityInfo2'");
        target.llSecurityInfo2 = finder.castView(view, R.id.ll_security_info2, "field " +
                "'llSecurityInfo2'");

        view = finder.findRequiredView(source, R.id.iv_recommended_stock2,
                "field 'ivRecommendedStock2'");
        target.ivRecommendedStock2 = finder.castView(view, R.id.iv_recommended_stock2,
                "field 'ivRecommendedStock2'");

        // Slot two follows the pattern of slot one: the field is stored, and clicks go to
        // recommendStock2OnClick, which the activity maps to case index 1.
        view = finder.findRequiredView(source, R.id.ll_recommended_stock2,
                "field 'llRecommendedStock2' and method 'recommendStock2OnClick'");
        target.llRecommendedStock2 = finder.castView(view, R.id.ll_recommended_stock2,
                "field 'llRecommendedStock2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.recommendStock2OnClick();
            }
        });

        view = finder.findRequiredView(source, R.id.tv_security_name3, "field 'tvSecurityName3'");
        target.tvSecurityName3 = finder.castView(view, R.id.tv_security_name3, "field " +
                "'tvSecurityName3'");

        view = finder.findRequiredView(source, R.id.tv_recommended_stock3,
                "field 'tvRecommendedStock3'");
        target.tvRecommendedStock3 = finder.castView(view, R.id.tv_recommended_stock3,
                "field 'tvRecommendedStock3'");

        view = finder.findRequiredView(source, R.id.ll_security_info3, "field 'llSecurityInfo3'");
        target.llSecurityInfo3 = finder.castView(view, R.id.ll_security_info3, "field " +
                "'llSecurityInfo3'");

        view = finder.findRequiredView(source, R.id.iv_recommended_stock3,
                "field 'ivRecommendedStock3'");
        target.ivRecommendedStock3 = finder.castView(view, R.id.iv_recommended_stock3,
                "field 'ivRecommendedStock3'");

        // Slot three's clicks go to recommendStock3OnClick, mapped to case index 2; the activity
        // hides this slot when fewer than three cases exist.
        view = finder.findRequiredView(source, R.id.ll_recommended_stock3,
                "field 'llRecommendedStock3' and method 'recommendStock3OnClick'");
        target.llRecommendedStock3 = finder.castView(view, R.id.ll_recommended_stock3,
                "field 'llRecommendedStock3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.recommendStock3OnClick();
            }
        });

        // This container holds all three stock slots; the activity hides it as a whole when there
        // are no cases.
        view = finder.findRequiredView(source, R.id.ll_recomment_aera, "field 'llRecommentAera'");
        target.llRecommentAera = finder.castView(view, R.id.ll_recomment_aera, "field " +
                "'llRecommentAera'");

        // The rating bar field has the ProperRatingBar type, so the layout element must be of that
        // class or castView fails.
        view = finder.findRequiredView(source, R.id.rb_forum_rating, "field 'rbForumRating'");
        target.rbForumRating = finder.castView(view, R.id.rb_forum_rating, "field 'rbForumRating'");

        view = finder.findRequiredView(source, R.id.rl_forum_rating, "field 'rlForumRating'");
        target.rlForumRating = finder.castView(view, R.id.rl_forum_rating, "field 'rlForumRating'");

        view = finder.findRequiredView(source, R.id.tv_collect_field, "field 'tvCollectField'");
        target.tvCollectField = finder.castView(view, R.id.tv_collect_field, "field " +
                "'tvCollectField'");

        // The collect container takes the click, while tvCollectField inside it only shows the
        // star and label; dealCollectEvent disables this container while a request runs.
        view = finder.findRequiredView(source, R.id.ll_collect_field,
                "field 'llCollectField' and method 'dealCollectEvent'");
        target.llCollectField = finder.castView(view, R.id.ll_collect_field, "field " +
                "'llCollectField'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.dealCollectEvent();
            }
        });

        // Here the text view itself takes the click, not the llToForum frame around it, so
        // llToForum is bound only as a field.
        view = finder.findRequiredView(source, R.id.tv_to_forum, "field 'tvToForum' and method " +
                "'toForum'");
        target.tvToForum = finder.castView(view, R.id.tv_to_forum, "field 'tvToForum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toForum();
            }
        });

        view = finder.findRequiredView(source, R.id.ll_to_forum, "field 'llToForum'");
        target.llToForum = finder.castView(view, R.id.ll_to_forum, "field 'llToForum'");

        // The activity makes these two divider images visible only when a second or third case
        // slot is filled.
        view = finder.findRequiredView(source, R.id.iv_split_line1, "field 'ivSplitLine1'");
        target.ivSplitLine1 = finder.castView(view, R.id.iv_split_line1, "field 'ivSplitLine1'");

        view = finder.findRequiredView(source, R.id.iv_split_line2, "field 'ivSplitLine2'");
        target.ivSplitLine2 = finder.castView(view, R.id.iv_split_line2, "field 'ivSplitLine2'");

        view = finder.findRequiredView(source, R.id.iv_case_security_top_line, "field " +
                "'ivCaseSecurityTopLine'");
        target.ivCaseSecurityTopLine = finder.castView(view, R.id.iv_case_security_top_line,
                "field 'ivCaseSecurityTopLine'");

        // The author row is looked up only to attach toExpertHome, so no field stores it and
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.rl_knowledge_author, "method 'toExpertHome'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toExpertHome();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Fields are cleared in the order bind assigned them; after this, reading any bound view
        // field gives null until bind runs again.
        target.tvKnowledgePoint = null;
        target.ivPortraitSmall = null;
        target.tvPostUserName = null;
        target.tvPostTime = null;
        target.tvKnowledgePointContent = null;
        target.ivKnowledgeImage = null;
        target.tvSecurityName1 = null;
        target.tvRecommendedStock1 = null;
        target.llSecurityInfo1 = null;
        target.ivRecommendedStock1 = null;
        target.llRecommendedStock1 = null;
        target.tvSecurityName2 = null;
        target.tvRecommendedStock2 = null;
        target.llSecurityInfo2 = null;
        target.ivRecommendedStock2 = null;
        target.llRecommendedStock2 = null;
        target.tvSecurityName3 = null;
        target.tvRecommendedStock3 = null;
        target.llSecurityInfo3 = null;
        target.ivRecommendedStock3 = null;
        target.llRecommendedStock3 = null;
        target.llRecommentAera = null;
        target.rbForumRating = null;
        target.rlForumRating = null;
        target.tvCollectField = null;
        target.llCollectField = null;
        target.tvToForum = null;
        target.llToForum = null;
        target.ivSplitLine1 = null;
        target.ivSplitLine2 = null;
        target.ivCaseSecurityTopLine = null;
    }
}
