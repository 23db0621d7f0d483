/*
 * Shows a paged list of news records for one category and loads more as the user scrolls.
 * `newInstance` puts the category id into the arguments and keeps the app bar on the instance, and
 * `onCreate` reads the id back. `onCreateView` builds the list and its scroll listener, and
 * `onViewCreated` starts the first load when no records are held yet. `loadNews` is the only place
 * that requests data. It shares `mRecords`, `mPageNum`, `mLoading` and `mHasMore` with the scroll
 * listener, and `onDestroyView` disposes requests that are still pending.
 */
package com.galdara.commonbase.element.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.customview.RxTransformers
import app.net.error.ApiException
import app.view.BaseObserver
import com.galdara.commonbase.baselib.bean.element.NewsListBean
import com.galdara.commonbase.baselib.bean.element.Record
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean
import com.galdara.commonbase.baselib.mvvm.data.DataRepository
import com.galdara.commonbase.baselib.utils.AppRouter
import com.galdara.commonbase.element.adapter.HomeNewsAdapter
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.disposables.CompositeDisposable
import net.jalvovia.RetrofitClient

/**
 *<pre>
 *     desc   : 资讯流 元素的一个分类：分页加载的资讯列表
 *</pre>
 */
class HomeNewsFragment : Fragment() {
    /**
     * Stays null when no id was passed; `loadNews` then returns at once, so nothing is ever
     * requested.
     */
    private var mCategoryId: Int? = null
    private var mAppBar: AppBarLayout? = null
    private var mAdapter: HomeNewsAdapter? = null
    /**
     * This is the list handed to the adapter's `setItems`; `loadNews` changes it in place and then
     * notifies the adapter.
     */
    private val mRecords = ArrayList<Record>()
    /**
     * The page to request next. It starts at 1 and is incremented after every successful response,
     * including an empty one.
     */
    private var mPageNum = 1
    /**
     * Set while a request is in flight, so that repeated scroll callbacks do not start a second
     * request for the same page.
     */
    private var mLoading = false
    /**
     * Cleared once a page comes back shorter than `PAGE_SIZE`; after that `loadNews` does nothing.
     */
    private var mHasMore = true
    private val mDisposables = CompositeDisposable()

    companion object {
        private const val PAGE_SIZE = 10

        /**
         * appBar 是宿主页面的折叠头部，列表回到顶部时展开；tab、toolbar 随 appBar 一起折叠
         */
        fun newInstance(informationCategoryId: Int?, appBar: AppBarLayout?, tabView: View?, toolbar: Toolbar?): HomeNewsFragment {
            // Only the category id goes into the arguments bundle; the app bar is held in a field
            // and is not in the arguments.
            return HomeNewsFragment().apply {
                arguments = Bundle().apply {
                    // A null id puts no key in the bundle, so `onCreate` leaves `mCategoryId`
                    // null.
                    informationCategoryId?.let { putInt("informationCategoryId", it) }
                }
                mAppBar = appBar
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (it.containsKey("informationCategoryId")) mCategoryId = it.getInt("informationCategoryId")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recyclerView = RecyclerView(requireContext())
        val layoutManager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = layoutManager
        mAdapter = HomeNewsAdapter(requireContext())
        mAdapter?.setItems(mRecords)
        mAdapter?.setListener(HomeNewsAdapter.NewsItemClickListener { _: Int, entity: Record ->
            AppRouter.getInstance().openWebView(entity.link)
        })
        recyclerView.adapter = mAdapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // Loads the next page when scrolling down and the last row is visible. With 10
                // records, position 9 triggers it. With no records the bound is -1, so any
                // downward scroll triggers it.
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= mRecords.size - 1) {
                    loadNews()
                }
            }

            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                // The list has stopped and cannot scroll further up, so it is at the top; the app
                // bar is expanded to match.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !rv.canScrollVertically(-1)) {
                    // When no app bar was passed in, it is looked up among the list's ancestors
                    // the first time this is needed.
                    if (mAppBar == null) mAppBar = findAppBar(rv)
                    mAppBar?.setExpanded(true)
                }
            }
        })
        return recyclerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The reset runs only when no records are held. A recreated view that still has records
        // keeps its page counter and does not reload.
        if (mRecords.isEmpty()) {
            mPageNum = 1
            mHasMore = true
            loadNews()
        }
    }

    /**
     * Walks up through the ancestors and checks each one's direct children. It returns the first
     * `AppBarLayout` found, nearest ancestor first, or null once it passes the top `ViewGroup`.
     */
    private fun findAppBar(view: View): AppBarLayout? {
        var parent = view.parent
        while (parent is ViewGroup) {
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                if (child is AppBarLayout) return child
            }
            parent = parent.parent
        }
        return null
    }

    private fun loadNews() {
        val categoryId = mCategoryId ?: return
        // Both guards must pass before `mLoading` is set; otherwise concurrent or past-the-end
        // requests would follow.
        if (mLoading || !mHasMore) return
        mLoading = true
        val observer = object : BaseObserver<ResponseBean<NewsListBean>>() {
            override fun onSuccess(bean: ResponseBean<NewsListBean>?) {
                mLoading = false
                val records = bean?.data?.records ?: emptyList()
                // The first page replaces whatever is held; later pages append.
                if (mPageNum == 1) mRecords.clear()
                mRecords.addAll(records)
                // A full page of 10 assumes more may follow. A page of 7, or a null body treated
                // as empty, ends paging.
                mHasMore = records.size >= PAGE_SIZE
                mPageNum++
                mAdapter?.notifyDataSetChanged()
            }

            override fun onFailure(e: ApiException?) {
                // Only the loading flag is reset, so the same page is requested again on the next
                // qualifying scroll.
                mLoading = false
            }
        }
        DataRepository(RetrofitClient.getInstance().api).getNewsList(categoryId, mPageNum, PAGE_SIZE)
            .compose(RxTransformers.observableTransformer())
            .subscribe(observer)
        // The observer is tracked so that `onDestroyView` can dispose it while the request is
        // still running.
        mDisposables.add(observer)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mDisposables.clear()
        // Reset because a disposed request never reaches `onSuccess` or `onFailure`, which would
        // otherwise leave loading stuck on for the next view.
        mLoading = false
    }
}
