/*
 * Hosts the web view that serves a window request from another page. The caller must set
 * resultMessage before the view is created. onViewCreated then takes the WebViewTransport from
 * that message, attaches this fragment's ZpWebView, and sends the message so the requesting page
 * loads into it.
 */
package app.web;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.velvador.qlccar.R;
import com.velvador.qlccar.webview.ZpWebView;

public class WebViewFragment extends Fragment {

    public ZpWebView webView;
    public WebView.WebViewTransport transport;
    public Message resultMessage;


    /**
     * The arguments bundle is empty, so resultMessage must be set on the returned instance
     * directly.
     */
    public static WebViewFragment newInstance() {
        Bundle args = new Bundle();

        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout params on the XML root are ignored and the fragment
        // manager attaches the view.
        View inflate = inflater.inflate(2131493079, null);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = (ZpWebView) view.findViewById(R.id.activity_webview);
        // Throws NullPointerException if resultMessage was never set, and ClassCastException if
        // its obj is not a WebViewTransport.
        transport = (WebView.WebViewTransport) resultMessage.obj;
        transport.setWebView(webView);
        // Must come after setWebView, because the receiver reads the transport as soon as the
        // message is handled.
        resultMessage.sendToTarget();
    }
}
