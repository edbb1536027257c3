/*
 * Shows one article from a web page. initViews reads a HomeModel passed in the intent under
 * "homeModel", puts its title1 on the top bar and hands its url to loadArticle. loadArticle
 * fetches and parses the page with Jsoup on a plain background thread and rewrites the markup. It
 * then returns to the UI thread to close the loading dialog and feed the HTML to the WebView, or
 * to show a failure toast when the fetch throws an IOException.
 */
package world.alksdl.shijie.activty;

import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import world.alksdl.shijie.R;
import world.shijie.base.BaseActivity;
import world.alksdl.shijie.entity.HomeModel;
import world.alksdl.shijie.view.ProgressWebView;

public class ArticleDetailActivity extends BaseActivity {



    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;

    //加载文章链接对应的内容
    private void loadArticle(final String url){
        String loadMsg = "加载中...";
        showLoading(loadMsg);
        new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                     Document document = Jsoup.connect(url).get();

                    //取出内容
                    Elements element = document.getElementsByClass("con_main");

                    //取出img标签，并修改img 宽、高样式
                    Elements elementsImg = document.getElementsByTag("img");
                    for(Element imgElement : elementsImg){
                        imgElement.attr("width","100%").attr("height","auto");
                    }

                    //去除链接
                    Elements elementsA = document.getElementsByTag("a");
                    for(Element aElement : elementsA){
                        aElement.removeAttr("href");
                    }

                    //移除iframe内容
                    Elements iframeElement = document.getElementsByTag("iframe");
                    if(iframeElement != null)
                        iframeElement.remove();

                    // If no element has class con_main, this is an empty string and the WebView
                    // shows a blank page.
                    String content = element.html();


                    //移除尾部的相关文章
                    if(content.contains("相关文章：")) {
                        int a = content.indexOf("相关文章：");
                        content = content.substring(0, a);
                    }

                    // Copied into a local that is never reassigned so the Runnable can capture it;
                    // content itself is reassigned above.
                    String finalLoadContent = content;
                    // runOnUiThread brings the dialog and WebView calls back onto the UI thread; a
                    // view's post from this thread is lost when it comes before the view is attached.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();

                            // With a null base URL, relative image or link paths in the markup do
                            // not resolve against the article's site.
                            webView.loadDataWithBaseURL(null, finalLoadContent,"text/html", "utf-8", null);
                        }
                    });
                } catch (IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            showSuccessToast(topBar,"加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initViews() {

        topBar.addLeftImageButton(R.mipmap.back_black_icon, R.id.topbar_right_btn).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        // The intent must carry a HomeModel under "homeModel"; without it homeModel is null and
        // reading title1 throws.
        HomeModel homeModel = (HomeModel) getIntent().getSerializableExtra("homeModel");
        topBar.setTitle(homeModel.title1);
        loadArticle(homeModel.url);
    }
}
