/*
 * Stand-in for ConvenientBanner (com.bigkoo:convenientbanner), which Maven Central does not serve:
 * only the members this app calls. A support-library ViewPager shows the pages it is given.
 */
package com.bigkoo.convenientbanner;

/**
 * Makes one page holder for each page of the banner.
 */
public interface CBViewHolderCreator<Holder> {

    Holder createHolder();
}
