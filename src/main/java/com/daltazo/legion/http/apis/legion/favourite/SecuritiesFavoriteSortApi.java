/*
 * Declares two form-encoded PUTs that save the ordering of favourite stocks, both taking the
 * security ids as one string.
 */
package com.daltazo.legion.http.apis.legion.favourite;

import com.daltazo.legion.http.apis.legion.EmptyResult;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.PUT;

/**
 *自选股排序
 */

public interface SecuritiesFavoriteSortApi {

    @FormUrlEncoded
    @PUT("/securities_sort")
    EmptyResult update(@Field("securityIds") String securityIds);

    /**
     * Overload on a separate path that also sends a sort column and rule; Java picks the overload
     * by argument count.
     */
    @FormUrlEncoded
    @PUT("/securities_sort_by_rule")
    EmptyResult update(@Field("securityIds") String securityIds,
                       @Field("sortColumn") String sortColumn,
                       @Field("sortRule") String sortRule);

}
