/*
 * Shows either the privacy policy or the user agreement in a web view, chosen by the type extra
 * that start puts on the intent. Each page, once loaded, gets the company name and app name passed
 * to page script functions, and for one channel value an extra notice too. For most channels the
 * policy is fetched from a server, and the bundled asset page is used when the request fails or
 * returns nothing usable. The agreement always comes from the bundled asset.
 */
package world.alksdl.shijie.activty;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DisposableObserver;

import rxhttp.wrapper.param.RxHttp;

import world.alksdl.shijie.R;
import world.shijie.base.BaseActivity;
import world.alksdl.shijie.entity.PolicyModel;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Type 0 opens the privacy policy; any other value opens the user agreement.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initViews() {
        int intExtra = getIntent().getIntExtra("type", 0);
        // Script must be enabled, because every finished page is driven through
        // evaluateJavascript.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Fill the company and app name into the loaded page
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
                // The notice is only injected for the matching channel string, and the callbacks
                // ignore the script results.
                if ("vivo".equals(getString(R.string.channel))) {
                    webView.evaluateJavascript("setNotice('为向您提供更便携、更准确的信息展示、搜索及推送服务，我们会根据您的设备信息和您的浏览使用信息，提取您的偏好特征，并基于特征标签产出间接人群画像，用于展示、推送信息和可能的商业广告。穿山甲有可能会启用定向推送向用户推送广告，用户可以在我的-个性化推荐-关闭个性化推荐。')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                }
            }
        });
        if (intExtra == 0) {
            topBar.setTitle("隐私政策");
            // The same channel test picks the bundled page instead of the server copy.
            if (!"vivo".equals(getString(R.string.channel)))
                loadPolicy();
            else
                webView.loadUrl("file:///android_asset/privacy_policy.html");
        } else {
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
    }

    // Loads the policy from the server, falling back to the bundled page
    private void loadPolicy() {
        showLoading("加载中...");
        // The request posts the app package name as a form field. Results arrive on the main
        // thread, and the subscription is tied to this activity's lifecycle.
        RxHttp.postForm("api/getPolicy").add("umengid", "world.alksdl.shijie")
                .asClass(PolicyModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<PolicyModel>() {
            @Override
            public void onNext(PolicyModel policyModel) {
                dismissLoading();
                // Only a 200 code with a non-null object and non-empty content replaces the
                // bundled page; every other response falls through to the asset.
                if (policyModel.code == 200) {
                    PolicyModel.Obj obj = policyModel.obj;
                    if (obj != null) {
                        String privContent = obj.privContent;
                        if (!TextUtils.isEmpty(privContent)) {
                            // The server text is parsed as HTML and only its plain text is kept,
                            // which is then loaded as an HTML document with no base URL.
                            String policyHtml = Html.fromHtml(privContent).toString();
                            webView.loadDataWithBaseURL(null, policyHtml, "text/html", "UTF-8", null);
                            return;
                        }
                    }
                }
                webView.loadUrl("file:///android_asset/privacy_policy.html");
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                webView.loadUrl("file:///android_asset/privacy_policy.html");
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }
}
