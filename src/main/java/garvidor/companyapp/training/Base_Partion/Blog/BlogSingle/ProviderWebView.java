/*
 * Turns a post's HTML description into a full page in a WebView and routes taps in it back to the
 * app. The constructor first rewrites the markup: prepareText replaces every img with a tappable
 * full-width image and every video with a poster image plus a play icon, and formatLinksInText
 * then wraps bare URLs in anchors. The result is wrapped in a page whose CSS variables carry app
 * colors and is loaded against the assets folder. WebAppInterface is registered as "Android" so
 * the inline script's functions reach native code. ChromeClient handles fullscreen iframe video,
 * and the WebViewClient sends navigations to outside apps.
 */
package garvidor.companyapp.training.Base_Partion.Blog.BlogSingle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.R;

public class ProviderWebView {
    private final Context context;

    /**
     * Lets the inner ChromeClient read the stored context, which that code casts to Activity.
     */
    public static Context getContext(ProviderWebView instance) {
        return instance.context;
    }

    /**
     * Picks the page background color in the constructor; White and background use their own color
     * resources, and any other value uses gray_f7f7f7.
     */
    public enum TypeUse {
        White,
        Gray_f7f7f7,
        background
    }

    public String extractword(String content, String searchW, String AfterW) {
        int start = content.indexOf(searchW);
        int end = 0;

        if (searchW.contains("src")) {
            end = content.indexOf(AfterW, start + 6);
        } else if (searchW.contains("poster")) {
            end = content.indexOf(AfterW, start + 9);
        } else {
            end = content.indexOf(AfterW, start);
        }

        if (start != -1 && end != -1 && end > start) {
            return content.substring(start, end);
        } else {
            return null;
        }
    }

    public String formatLinksInText(String text) {
        String patternString = "(?i)(?<!<a\\shref=[\"'])(?<!\")https?://[^\\s\"'<]+?(?=[\"']?(?:[ >]|$))";
        Pattern pattern = Pattern.compile(patternString);
        Matcher matcher = pattern.matcher(text);
        StringBuffer sb = new StringBuffer();

        while (matcher.find()) {
            String link = matcher.group();
            String formattedLink = String.format("<a href=\"%s\">%s</a>", link, link);
            // quoteReplacement keeps a $ or a backslash in a URL from being read as a group
            // reference.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(formattedLink));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * Errors while building or loading the page are only printed, and the view is left as it was.
     */
    public ProviderWebView(Context context, TypeUse type, WebView webView, String description, LinearLayout llLoading) {
        this.context = context;

        // Image and video rewriting must come before link formatting; the src URLs they produce
        // sit right after a quote, so the link pattern skips them.
        description = prepareText(description);
        description = formatLinksInText(description);
        try {
            String strColorBackground, mainColor, content;
            if (type == TypeUse.White) {
                // Masking with 0xffffff drops the alpha byte, so an opaque white 0xFFFFFFFF is
                // written as #ffffff.
                strColorBackground = String.format("#%06x", ContextCompat.getColor(context, R.color.white) & 0xffffff);
            } else if (type == TypeUse.background) {
                strColorBackground = String.format("#%06x", ContextCompat.getColor(context, R.color.background) & 0xffffff);
            } else {
                strColorBackground = String.format("#%06x", ContextCompat.getColor(context, R.color.gray_f7f7f7) & 0xf7f7f7);
            }
            mainColor = String.format("#%06x", ContextCompat.getColor(context, R.color.colorPrimary) & 0xffffff);
            content = "<section class=\"no-pad post_content\" style=\"padding:5px ;direction: rtl;\">" + description + "</section>";

            // The inline script defines the functions that the rewritten onClick attributes call;
            // each one forwards to the object registered as Android below, so that name has to
            // match.
            String head = "<!DOCTYPE html>" +
                    "<html>" +
                    "<head>" +
                    "<meta charset=\"UTF-8\">" +
                    "<style>" +
                    ":root {\n" +
                    "  --mainColor: " + mainColor + ";\n" +
                    "  --backgroundColor: " + strColorBackground + ";\n" +
                    "}" +
                    "</style>" +
                    "<link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\"/>" +
                    "</head>" +
                    "<body style=\"text-align: justify;\">" +
                    content +
                    "<script type=\"text/javascript\">\n" +
                    "    function onClickAndroidVideo(videoUrl) {\n" +
                    "        Android.onClickVideo(videoUrl);\n" +
                    "    }\n" +
                    "    function onClickAndroidImage(imgUrl) {\n" +
                    "        Android.onClickImage(imgUrl);\n" +
                    "    }\n" +
                    "    function returnToApp() {\n" +
                    "        Android.returnToApp();\n" +
                    "    }\n" +
                    "</script>" + "</body>" +
                    "</html>";

            // Every iframe gets full width, rounded corners and allowFullScreen; a fullscreen
            // request from one of them reaches ChromeClient.onShowCustomView.
            String htmlContent = head.replace("<iframe ", "<iframe allowFullScreen width=\"100%\" style=\"border-radius:10px\" ");

            // JavaScript is needed for the onClick handlers and the bridge; file access from the
            // page is turned off and nothing is cached.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setAllowFileAccess(false);
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

            // The assets base URL lets the relative style.css and play.svg references resolve from
            // the app's assets.
            webView.loadDataWithBaseURL("file:///android_asset/",
                    htmlContent, "text/html", "UTF-8", null);
            webView.addJavascriptInterface(new WebAppInterface(context), "Android");
            webView.setWebChromeClient(new ChromeClient());
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Hides the loading container once the page finishes; onReceivedError shows it
                    // again.
                    llLoading.setVisibility(View.GONE);
                }

                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    llLoading.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Every navigation the page starts, such as tapping a formatted link, becomes
                    // an external ACTION_VIEW intent. Returning true keeps the WebView on the
                    // post.
                    Uri uriUrl = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uriUrl);
                    context.startActivity(intent);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One-shot flags for the prepareText loops: each stays true until its rewrite finds no tag
     * left, and nothing sets them back to true. The constructor calls prepareText once.
     */
    private boolean loop = true;
    private boolean loopImageTag = true;
    private boolean loopReplace = true;

    /**
     * Rewrites images one at a time until none is left, then does the same for videos. Each
     * replacement uses the placeholder tag myImgTag, so the next indexOf("<img") skips images
     * already done, and the final replace turns them back into img. Images go first because the
     * video markup adds its own img tags, which must not get image click handlers.
     */
    private String prepareText(String description) {
        String content = "";

        while (loopImageTag) {
            content = addOnClickToTagImage(description, "<img", ">");
            description = content;
        }
        while (loop) {
            content = changeVideoToImage(description, "<video", "</video>");
            description = content;
        }

        content = description.replace("myImgTag", "img");
        return content;
    }


    /**
     * Takes the first tag from startTag to the next endTag and pulls the http URL out of its src
     * with extractword. Every identical copy of that tag is replaced with a full-width myImgTag
     * whose onClick sends the URL to the native viewer. When no complete tag remains it clears
     * loopImageTag and returns the text unchanged, which ends prepareText's loop.
     */
    public String addOnClickToTagImage(String content, String startTag, String endTag) {
        String findString1;
        String firstResult = "";
        String changeString = "";
        int start = content.indexOf(startTag);
        int end = content.indexOf(endTag, start);

        if (start != -1 && end != -1 && end > start) {
            findString1 = content.substring(start, end) + ">";

            // Two passes: the first yields src="http..., then a quote is appended so the second
            // pass, searching from http to that quote, returns the bare URL.
            firstResult = extractword(findString1, "src=\"" + "http", "\"") + "\"";
            String urlImg = extractword(firstResult, "http", "\"");

            changeString = "<myImgTag  " +
                    "onClick=\"onClickAndroidImage('" + urlImg + "')\"   "
                    + "src=" + "\"" + urlImg +
                    "\" style=\"width:100%;min-height:100px;\" />";

            return content.replace(findString1, changeString);

        } else {
            loopImageTag = false;
            return content;
        }
    }

    /**
     * Same scan for video elements. The element from <video through </video> becomes a div whose
     * onClick sends the video src to onClickVideo, and the div holds the poster image and a
     * play.svg icon. "?ThisIsVideo" is appended to the poster URL. Clearing loop ends
     * prepareText's second loop.
     */
    public String changeVideoToImage(String content, String startTag, String endTag) {
        String findString1;
        String firstResult = "";
        String changeString = "";
        int start = content.indexOf(startTag);
        int end = content.indexOf(endTag, start);
        String poster = "";

        if (start != -1 && end != -1 && end > start) {
            // end points at the start of </video>, so the closing tag is added back to match the
            // whole element.
            findString1 = content.substring(start, end) + "</video>";

            firstResult = extractword(findString1, "src=\"" + "http", "\"") + "\"";
            String urlVideo = extractword(firstResult, "http", "\"");

            poster = extractword(findString1, "poster=\"" + "http", "\"") + "\"";
            String urlposter = extractword(poster, "http", "\"");
            changeString = "<div class=\"parent-image\"  " +
                    "onClick=\"onClickAndroidVideo('" + urlVideo + "')\">" +
                    "<img class=\"image\" " +
                    "alt=\"\" " +
                    " src=" + "\"" + urlposter + "?ThisIsVideo" +
                    "\" style=\"width:100%;min-height:100px;\" />" +
                    "<img class=\"play\" " +
                    "src=\"play.svg\">\n" +
                    "</div>";

            return content.replace(findString1, changeString);


        } else {
            loop = false;
            return content;
        }
    }

    /**
     * Shows a web video's fullscreen view by laying it over the activity's decor view, and
     * restores the window afterward. The context must be an Activity whose decor view is a
     * FrameLayout.
     */
    public class ChromeClient extends WebChromeClient {
        private View mCustomView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;
        private int mOriginalSystemUiVisibility;
        private int mOriginalOrientation;

        @Override
        public Bitmap getDefaultVideoPoster() {
            return (mCustomView == null) ? null : BitmapFactory.decodeResource(ProviderWebView.getContext(ProviderWebView.this).getResources(), 2130837573);
        }

        @Override
        public void onHideCustomView() {
            ((FrameLayout) ((Activity) ProviderWebView.getContext(ProviderWebView.this)).getWindow().getDecorView()).removeView(mCustomView);
            // Restores the system UI flags and orientation saved in onShowCustomView, then tells
            // the WebView the view is gone.
            mCustomView = null;
            ((Activity) ProviderWebView.getContext(ProviderWebView.this)).getWindow().getDecorView().setSystemUiVisibility(mOriginalSystemUiVisibility);
            ((Activity) ProviderWebView.getContext(ProviderWebView.this)).setRequestedOrientation(mOriginalOrientation);
            mCustomViewCallback.onCustomViewHidden();
            mCustomViewCallback = null;
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // a custom view is already shown: hide it instead of showing the new one
            if (mCustomView != null) {
                onHideCustomView();
                return;
            }
            mCustomView = view;
            // Saves the current UI flags and orientation before changing them, so onHideCustomView
            // can put them back.
            mOriginalSystemUiVisibility = ((Activity) ProviderWebView.getContext(ProviderWebView.this)).getWindow().getDecorView().getSystemUiVisibility();
            mOriginalOrientation = ((Activity) ProviderWebView.getContext(ProviderWebView.this)).getRequestedOrientation();
            mCustomViewCallback = callback;
            ((FrameLayout) ((Activity) ProviderWebView.getContext(ProviderWebView.this)).getWindow().getDecorView()).addView(mCustomView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ((Activity) ProviderWebView.getContext(ProviderWebView.this)).getWindow().getDecorView().setSystemUiVisibility(3846);
        }
    }

    /**
     * Object the page reaches as Android; only methods marked JavascriptInterface can be called
     * from script.
     */
    public static class WebAppInterface {
        public final Context context;

        public WebAppInterface(Context c) {
            context = c;
        }

        @JavascriptInterface
        public void onClickVideo(String videoUri) {
            Intent intent = new Intent(context, Act_VideoPlayer.class);
            intent.putExtra("file_name", videoUri);
            intent.putExtra("type", "online");
            context.startActivity(intent);
        }

        @JavascriptInterface
        public void onClickImage(String imgUri) {
            Intent intent = new Intent(context, Act_ShowPic_adpter.class);
            intent.putExtra("img_count", 1);
            intent.putExtra("img_position", 0);
            ArrayList<String> imageUrl = new ArrayList<>();
            imageUrl.add(imgUri);
            intent.putStringArrayListExtra("img_url", imageUrl);
            context.startActivity(intent);
        }

        @JavascriptInterface
        public void returnToApp() {
            ((Activity) context).finish();

        }
    }
}
