/*
 * Shows a source-code string as syntax-highlighted HTML inside a WebView. setCode wraps the
 * escaped code in a page that loads highlight.js and its stylesheet from the app's assets, and the
 * script colors the block when the page loads. setJavaCode is the same call with the language
 * fixed to java. enableDebugging is a separate call that allows remote inspection of the page.
 */
package com.github.vallevan.androidcodeview;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class SourceCodeView extends WebView {
   public SourceCodeView(Context context) {
      super(context);
   }

   public SourceCodeView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public SourceCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   public void setJavaCode(String java_code) {
      setCode(java_code, "java");
   }

   /**
    * Each call clears the cache and the back history first, so a new snippet replaces the old page
    * instead of stacking on it. JavaScript is turned on here because the highlighting runs as page
    * script.
    */
   public void setCode(String code, String language) {
      this.clearCache(true);
      this.clearHistory();
      this.getSettings().setJavaScriptEnabled(true);
      this.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
      // The language string becomes the class of the code element, which highlight.js reads to
      // pick a grammar, for example class="java". The code itself goes through
      // HtmlUtils.encodeHtml before it is placed in the element.
      String html = "<html><head><link rel=\"stylesheet\" href=\"file:///android_asset/highlight.min.css\"><script src=\"file:///android_asset/highlight.min.js\"></script><script>hljs.initHighlightingOnLoad();</script></head><body><pre><code class=\"" + language + "\">" + HtmlUtils.encodeHtml(code) + "</code></pre></body></html>";
      String mime = "text/html";
      String encoding = "UTF-8";
      this.loadDataWithBaseURL("file:///android_asset/", html, mime, encoding, "");
   }

   public void enableDebugging(Context context) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
         // Remote debugging turns on only in debuggable builds. The call exists only from
         // KitKat.
         if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
         }
      }
   }
}
