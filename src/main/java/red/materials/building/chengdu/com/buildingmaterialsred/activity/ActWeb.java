/*
 * Shows a full-screen WebView that loads the address passed in the starting intent, with the
 * intent's title as the screen title. startActivityIntent packs both extras under exactly the keys
 * onCreate reads back.
 */
package red.materials.building.chengdu.com.buildingmaterialsred.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class ActWeb extends AppCompatActivity {

    public static void startActivityIntent(Activity activity, String title, String url) {
        // The keys "title" and "url" must match those read in onCreate, or the page opens blank
        // and untitled.
        activity.startActivity(new Intent(activity, ActWeb.class).putExtra("title", title).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        setTitle(getIntent().getStringExtra("title"));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
