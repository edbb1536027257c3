/*
 * Shows a bundled article with banner ads. initViews takes a HomeModel from the intent, puts
 * title1 on the top bar and passes its url to loadArticle. loadArticle reads and parses that
 * content with Jsoup on a background thread, strips styling, links and trailing blocks, and loads
 * the resulting HTML into the WebView back on the UI thread. The static start helper builds the
 * intent this screen expects, and showAds from AdActivity fills the two banner containers.
 */
package world.alksdl.shijie.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import world.alksdl.shijie.R;
import world.alksdl.shijie.ad.AdActivity;
import world.alksdl.shijie.entity.HomeModel;
import world.alksdl.shijie.util.AssetReader;
import world.alksdl.shijie.view.ProgressWebView;

public class HomeTopArticleDetailActivity extends AdActivity {



    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    //加载文章链接对应的内容
    private void loadArticle(final String url){
        String loadMsg = "加载中...";
        showLoading(loadMsg);
        new Thread(){
            @Override
            public void run() {
                super.run();
                Document document = Jsoup.parse(AssetReader.readAsset(url));

                //取出内容
                Elements element = document.getElementsByClass("_2OVtLCRVVVa5RwDyfhipoy");

                //取出img标签，并修改img 宽、高样式
                Elements elementsImg = document.getElementsByTag("img");
                for(Element imgElement : elementsImg){
                    //删除原有style
                    imgElement.removeAttr("style");
                    imgElement.attr("width","100%").attr("height","auto");
                }

                //去除链接
                Elements elementsA = document.getElementsByTag("a");
                for(Element aElement : elementsA){
                    aElement.removeAttr("href");
                }

                //移除尾部的reply-read内容
                Elements eledcontent = document.getElementsByClass("reply-read");
                if(eledcontent != null)
                    eledcontent.remove();


                String content = element.html();
                // Truncates at the first "举报/反馈", before the replace below runs; e.g.
                // "<p>A</p>举报/反馈…" gives index 8 and keeps "<p>A</p>".
                if(content.contains("举报/反馈")) {
                    int a = content.indexOf("举报/反馈");
                    content = content.substring(0, a);
                }
                //移除“点击蓝字发现惊喜”
                if(content.contains("点击“蓝字”发现惊喜")){
                    // replace removes every occurrence of the phrase, not only the first.
                    content = content.replace("点击“蓝字”发现惊喜","");
                }


                String finalLoadContent = content;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        webView.loadDataWithBaseURL(null, finalLoadContent,"text/html", "utf-8", null);
                    }
                });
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

        HomeModel homeModel = (HomeModel) getIntent().getSerializableExtra("homeModel");
        topBar.setTitle(homeModel.title1);
        loadArticle(homeModel.url);
        // The second banner container has no bound field, so it is looked up by id here.
        showAds(bannerView, findViewById(R.id.bannerView2));
    }

    /**
     * Stores the HomeModel as a Serializable extra under the same "homeModel" key that initViews
     * reads back.
     */
    public static void start(Context context, HomeModel homeModel){
        Intent intent = new Intent(context,HomeTopArticleDetailActivity.class);
        intent.putExtra("homeModel",homeModel);
        context.startActivity(intent);
    }
}
