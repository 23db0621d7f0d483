/*
 * Pairs the article view, which adds onArticleLiked to the paging callbacks, with the load and
 * like requests that ArticlePresenter implements.
 */
package e.j.a.m.contract;

import app.ui.listener.PageViewCallback;

public interface ArticleContract {

    interface View2 extends PageViewCallback {
        void onArticleLiked(int position);
    }


    interface Presenter {
        void loadArticles(String type,int page,int size);
        void likeArticle(int categoryId, int articleId, int pos,String type);
    }

}
