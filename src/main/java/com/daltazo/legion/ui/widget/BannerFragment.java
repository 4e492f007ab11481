/*
 * Fragment that shows a rotating strip of ad images, using its fragment tag as a location key.
 * onViewCreated loads banners only when a tag is set. A task fetches every banner through the
 * injected gateway, keeps those whose location equals the tag, and passes them to
 * ConvenientBanner. Each page loads its image with Picasso and opens the banner's URL in a web
 * view when tapped. Pages turn every 5000 ms only when there is more than one banner, and turning
 * is stopped in onPause and restarted in onResume.
 */
package com.daltazo.legion.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.CBPageAdapter;
import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.daltazo.legion.R;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.ad.AdBannerApi;
import com.daltazo.legion.http.apis.legion.ad.BannerResult;
import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.web.LegionWebViewActivity;
import com.daltazo.legion.util.SafeAsyncTask;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BannerFragment extends LegionFragment{

    /**
     * Bound in onCreateView and set to null again in onDestroyView.
     */
    @Bind(R.id.ad_banner)
    ConvenientBanner<BannerResult> convenientBanner;
    /**
     * Filled by the Dagger adapter. It must be set before loadBanner's task calls the API.
     */
    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;
    /**
     * Holds the filtered banners. onResume reads its size to decide whether to restart turning.
     */
    private List<BannerResult> bannerResults = new ArrayList<>();

    /**
     * Location value that selects a separate placeholder image.
     */
    public static final String DONGWU_TOP = "dongwu_top";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the container's layout params are not applied to the
        // root view.
        View view = inflater.inflate(R.layout.fragment_banner,null);
        ButterKnife.bind(this,view);
        return  view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no tag, no request is made and the banner stays empty.
        if (!TextUtils.isEmpty(getTag()))loadBanner();
    }

    private void loadBanner() {
        new SafeAsyncTask<List<BannerResult>>() {
            @Override
            public List<BannerResult> call() throws Exception {
                AdBannerApi adBannerApi = legionHttpOutboundGateway.delegate(AdBannerApi.class);
                return  adBannerApi.banners();
            }

            @Override
            protected void onSuccess(List<BannerResult> results) throws Exception {
                super.onSuccess(results);
                // The API returns banners for every location, and only those matching the tag are
                // kept. The existing list is replaced by the matches.
                bannerResults.clear();
                // For example, with the tag "dongwu_top", only results whose location is
                // "dongwu_top" are kept.
                for (BannerResult result : results) {
                    if (TextUtils.equals(getTag(),result.getLocation()))bannerResults.add(result);
                }
                setBanner(bannerResults);
            }
        }.execute();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the page timer while the fragment is paused.
        if (convenientBanner.isTurning()) convenientBanner.stopTurning();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the list is still empty, so setBanner starts turning once the
        // banners arrive. Later resumes restart it here when there are two or more banners.
        if (bannerResults.size() > 1)convenientBanner.startTurning(5000);
    }

    private void setBanner(List<BannerResult> bannerResults) {
        // An empty result leaves the banner's existing pages unchanged.
        if (bannerResults.isEmpty())return;
        convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        },bannerResults);
        // A single banner gets no indicator and does not turn. With three banners, centred
        // indicator dots appear and the page changes every 5000 ms.
        if (bannerResults.size()>1){
            convenientBanner.setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
            convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            convenientBanner.startTurning(5000);
        }
    }

    /**
     * An inner class rather than a static one, so it can call the fragment's getResources,
     * getActivity and startActivity.
     */
    public class LocalImageHolderView implements CBPageAdapter.Holder<BannerResult> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            View parentView = LayoutInflater.from(context).inflate(R.layout.item_fragment_banner,null);
            // createView stores the image view that UpdateUI fills later, so each holder needs
            // createView called first.
            imageView = (ImageView) ButterKnife.findById(parentView,R.id.iv_banner);
            return parentView;
        }

        @Override
        public void UpdateUI(Context context, int position, final BannerResult banner) {
            // The placeholder depends on the location: "dongwu_top" uses one background drawable
            // and every other location uses another.
            if (TextUtils.equals(DONGWU_TOP,banner.getLocation())){
                Picasso.with(context).load(banner.getImage()).placeholder(getResources().getDrawable(R.drawable.bg_dongwu_banner)).into(imageView);

            }else {
                Picasso.with(context).load(banner.getImage()).placeholder(getResources().getDrawable(R.drawable.bg_dongwu2)).into(imageView);
            }

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), LegionWebViewActivity.class);
                    // The extra key is spelled "URl", and any reader of it must use exactly that
                    // spelling.
                    intent.putExtra("URl",banner.getUrl());
                    startActivity(intent);
                }
            });
        }
    }
}
