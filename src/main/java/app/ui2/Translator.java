/*
 * Transliterates text into Latin script through a remote transliteration service. The constructor
 * reads the API key and the service address from the app's default preferences and maps the
 * language code to the source script the service needs. transliterate then posts the text and
 * returns the raw JSON reply. For languages without a script mapping, transliterate returns an
 * empty string and sends no request.
 */
package app.ui2;

import android.content.SharedPreferences;
import android.util.Log;

import com.melvinor.kamuskorea.activity.ActivityTranslate;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class Translator {

    public String language;
    /**
     * Empty means no mapped script, which transliterate treats as nothing to do.
     */
    public String script = "";
    public String apiKey = "";
    public String baseUrl;

    public Translator(String language, ActivityTranslate activity) {
        this.language = language;
        this.script = "";
        // Reads the preferences file named after the package plus _preferences, in private mode
        // (0).
        SharedPreferences sharedPreferences_ = activity.getSharedPreferences(new StringBuilder().append(activity.getPackageName()).append("_preferences").toString(), 0);
        this.apiKey = String.valueOf(sharedPreferences_.getString("translateApi", "YOUR_TRANSLATOR_API_KEY"));
        this.baseUrl = sharedPreferences_.getString("translateUrl", "https://api-apc.cognitive.microsofttranslator.com");
        // Each case checks the string after its hash matches. The cases have no break, so after a
        // match control falls into the next case, whose equals test fails and returns: for ar,
        // script becomes Arab and the he test then returns. The tests use the parameter, so
        // renaming this.language to zh-Hans does not affect them.
        switch (language.hashCode()) {
            case 3121:
                if (!language.equals("ar")) {
                    return;
                }
                this.script = "Arab";
            case 3325:
                if (!language.equals("he")) {
                    return;
                }
                this.script = "Hebr";
            case 3329:
                if (!language.equals("hi")) {
                    return;
                }
                this.script = "Deva";
            case 3383:
                if (!language.equals("ja")) {
                    return;
                }
                this.script = "Jpan";
            case 3428:
                if (!language.equals("ko")) {
                    return;
                }
                this.script = "Kore";
            case 3569:
                if (!language.equals("pa")) {
                    return;
                }
                this.script = "Guru";
            case 115813226:
                if (!language.equals("zh-CN")) {
                    return;
                }
                this.language = "zh-Hans";
                this.script = "Hans";
            case 115813762:
                if (!language.equals("zh-TW")) {
                    return;
                }
                this.language = "zh-Hant";
                this.script = "Hant";
            // Unlisted codes leave script empty.
            default: {
            }
        }
    }

    public final String transliterate(String str) {
        String lang = this.language;
        String script_ = this.script;
        String string = "";
        if (!"".equals(script_)) {
            try {
                // The service address comes from translateUrl; the path segment is added to it.
                HttpUrl.Builder newBuilder = HttpUrl.get(this.baseUrl).newBuilder();
                newBuilder.addPathSegment("transliterate");
                newBuilder.addQueryParameter("api-version", "3.0");
                newBuilder.addQueryParameter("language", lang);
                newBuilder.addQueryParameter("fromScript", script_);
                newBuilder.addQueryParameter("toScript", "latn");
                HttpUrl url = newBuilder.build();

                OkHttpClient client = new OkHttpClient();
                Log.d("TRANSLITERATION", "Lang " + lang + " Script: " + script_);
                // The body is a one-element JSON array, for example [{"Text":"abc"}].
                String json = new JSONArray().put(new JSONObject().put("Text", str)).toString();
                RequestBody requestBody = RequestBody.create(json, MediaType.parse("application/json"));
                Request.Builder newBuilder2 = new Request.Builder();
                newBuilder2.url(url);
                newBuilder2.method("POST", requestBody);
                newBuilder2.addHeader("Ocp-Apim-Subscription-Key", this.apiKey);
                newBuilder2.addHeader("Ocp-Apim-Subscription-Region", "southeastasia");
                newBuilder2.addHeader("Content-type", "application/json");
                Request build = newBuilder2.build();
                // execute() runs the call synchronously and blocks the calling thread until the
                // reply arrives, so this must not run on Android's main thread.
                ResponseBody responseBody = client.newCall(build).execute().body();
                // The body is returned as it is, without parsing.
                string = responseBody.string();
            } catch (Exception e) {
                Log.e("TR", "Lang " + lang + " Script: " + script_ + " " + e.toString());
            }
            return string;
        }
        return "";
    }
}
