/*
 * Shows a short news list for one category. onCreate reads the category and limit from the
 * arguments, onCreateView builds a RecyclerView with a FixedNewsAdapter, and onViewCreated
 * requests the first page, passing mNumLimit along, and puts the returned records into the
 * adapter. The request's observer is kept in mDisposables and cleared in onDestroyView. Tapping a
 * record opens its link through AppRouter's web view.
 */
package com.galdara.commonbase.element.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.galdara.commonbase.element.adapter.FixedNewsAdapter
import io.reactivex.disposables.CompositeDisposable
import net.jalvovia.RetrofitClient

/**
 *<pre>
 *     desc   : 要闻 元素的一个分类：固定条数的资讯列表
 *</pre>
 */
class FixedNewsFragment : Fragment() {
    /**
     * Stays null when no category was passed, and then no request is made.
     */
    private var mCategoryId: Int? = null
    private var mNumLimit = 3
    private var mAdapter: FixedNewsAdapter? = null
    private val mDisposables = CompositeDisposable()

    companion object {
        fun newInstance(informationCategoryId: Int?, componentDataUnitId: Int, numLimit: Int): FixedNewsFragment {
            return FixedNewsFragment().apply {
                arguments = Bundle().apply {
                    // The key is written only for a non-null id, so its absence marks "no
                    // category" rather than 0.
                    informationCategoryId?.let { putInt("informationCategoryId", it) }
                    putInt("numLimit", numLimit)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt would return 0 for a missing key, so containsKey is checked first.
            if (it.containsKey("informationCategoryId")) mCategoryId = it.getInt("informationCategoryId")
            // Falls back to 3 when the argument is missing.
            mNumLimit = it.getInt("numLimit", 3)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recyclerView = RecyclerView(requireContext())
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = FixedNewsAdapter(requireContext(), mNumLimit)
        mAdapter?.setOnItemClickListener(FixedNewsAdapter.OnItemClickListener { _: Int, data: Record ->
            AppRouter.getInstance().openWebView(data.link)
        })
        recyclerView.adapter = mAdapter
        return recyclerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadNews()
    }

    private fun loadNews() {
        val categoryId = mCategoryId ?: return
        val observer = object : BaseObserver<ResponseBean<NewsListBean>>() {
            override fun onSuccess(bean: ResponseBean<NewsListBean>?) {
                // A null body, data or records leaves the list as it is.
                val records = bean?.data?.records ?: return
                mAdapter?.setItems(records)
                mAdapter?.notifyDataSetChanged()
            }

            override fun onFailure(e: ApiException?) {
            }
        }
        DataRepository(RetrofitClient.getInstance().api).getNewsList(categoryId, 1, mNumLimit)
            .compose(RxTransformers.observableTransformer())
            .subscribe(observer)
        // Kept so that the request can be disposed of along with the view.
        mDisposables.add(observer)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes the pending request but keeps the container usable, so a view created
        // again from the back stack can add a new one.
        mDisposables.clear()
    }
}
