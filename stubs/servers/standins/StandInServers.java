package standins;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the two servers the app talks to, which can't be had here: the TV API
 * (CommonMethods' tvapi.example) and the token API (the fixed address in apitoken/Constant).
 * Served by a MockWebServer on this machine. The TV API answers from tvapi.json, with "{base}"
 * replaced by this server's own address, so the images and streams it names are served here too:
 * placeholder.png for any image and a small HLS playlist for any .m3u8 stream.
 */
public class StandInServers extends Dispatcher {
    private static final String FOLDER = "stubs/servers/standins/";
    private static final String PLAYLIST = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:6\n"
            + "#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:6.0,\nsegment0.ts\n";
    private final String data;
    private final byte[] placeholder;

    public StandInServers() throws IOException {
        data = new String(Files.readAllBytes(Paths.get(FOLDER + "tvapi.json")), StandardCharsets.UTF_8);
        placeholder = Files.readAllBytes(Paths.get(FOLDER + "placeholder.png"));
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        try {
            if (path.equals("/live/api.php")) {
                return liveTv(url);
            }
            if (path.equals("/tokenapi/token.php")) {
                return json(new JSONObject().put("token", "?token=" + UUID.randomUUID()));
            }
            if (path.startsWith("/img/")) {
                return new MockResponse().setHeader("Content-Type", "image/png")
                        .setBody(new Buffer().write(placeholder));
            }
            if (path.endsWith(".m3u8")) {
                return new MockResponse().setHeader("Content-Type", "application/vnd.apple.mpegurl").setBody(PLAYLIST);
            }
        } catch (JSONException e) {
            return new MockResponse().setResponseCode(500).setBody(e.toString());
        }
        return new MockResponse().setResponseCode(404);
    }

    private MockResponse liveTv(HttpUrl url) throws JSONException {
        String base = url.scheme() + "://" + url.host() + ":" + url.port();
        JSONObject all = new JSONObject(data.replace("{base}", base));
        if (url.queryParameterNames().contains("get_category")) {
            return json(new JSONObject().put("LIVETV", all.getJSONArray("categories")));
        }
        String cid = url.queryParameter("get_channels_by_cat_id");
        if (cid == null) {
            return new MockResponse().setResponseCode(400);
        }
        JSONArray channels = all.getJSONArray("channels");
        JSONArray found = new JSONArray();
        for (int i = 0; i < channels.length(); i++) {
            if (channels.getJSONObject(i).getString("cat_id").equals(cid)) {
                found.put(channels.getJSONObject(i));
            }
        }
        return json(new JSONObject().put("LIVETV", found));
    }

    private static MockResponse json(JSONObject body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString());
    }
}
