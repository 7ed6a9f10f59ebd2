/*
 * Holds one page of list results and answers BasePage's paging questions from its own fields.
 */
package com.prilenia.xicheapp.data.response

import com.renrafen.library.entity.BasePage

data class ApiPagerResponse<T>(
    var datas: ArrayList<T>,
    var curPage: Int,
    var offset: Int,
    var over: Boolean,
    var pageCount: Int,
    var size: Int,
    var total: Int
) : BasePage<T>() {
    override fun getPageData(): ArrayList<T> {
        return datas
    }

    override fun isRefresh(): Boolean {
        // A page counts as a refresh only when offset is zero, so offset 0 gives true and offset
        // 20 gives false.
        return offset == 0
    }

    override fun isEmpty(): Boolean {
        return datas.isEmpty()
    }

    override fun hasMore(): Boolean {
        // More pages are reported exactly while over is false; pageCount and total are not
        // consulted.
        return !over
    }
}
