/*
 * Loads the user's stash with a GET built by createRequest, since the constructor is private.
 * After GsonRequest parses the body, webcast requests drop passes that fail the video/live/status
 * test and skip later passes repeating an sku id. Kept passes get date, startDate and endDate from
 * their string fields, and the pass list is replaced by the kept passes in original order.
 */
package net.bravatec.livephish.backend.request;

import android.content.Context;
import android.net.Uri;

import ci0.g_2;

import com.android.volley.k_2;

import com.android.volley.NetworkResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import net.bravatec.livephish.backend.apimodel.containers.UserStashResponse;
import net.bravatec.livephish.backend.apimodel.data.Pass;

public class StashRequest extends GsonRequest<UserStashResponse> {
    /**
     * Set by createRequest and read while parsing to choose the filter and whether sku ids are
     * recorded.
     */
    boolean isWebcast;

    private StashRequest(String url, boolean isWebcast, k_2.b_2<UserStashResponse> listener,
                         k_2.a_2 errorListener) {
        super(0, url, new HashMap<String, String>(), UserStashResponse.class,
                listener, errorListener);
        this.isWebcast = isWebcast;
    }

    public static StashRequest createRequest(Context context, boolean isWebcast,
                                             String token, String userName,
                                             k_2.b_2<UserStashResponse> listener,
                                             k_2.a_2 errorListener) {
        // token is appended as given and userName is URL-encoded; GsonRequest masks the token in its logs.
        String endPoint = new h20.d_2(context).b()
                .b() + "/secureApi.aspx?method=user.stash&developerKey=YOUR_DEVELOPER_KEY&token=" + token + "&user=" + Uri.encode(userName);

        // Webcast requests add ordertypes=3 to the query; show requests add nothing.
        if (isWebcast) {
            endPoint += "&ordertypes=3";
        }

        return new StashRequest(endPoint, isWebcast, listener, errorListener);
    }

    private boolean isNotValidShow(Pass pass) {
        return false;
    }

    private boolean isNotValidWebcast(Pass pass) {
        // A pass is dropped when any one holds: its format lacks "VIDEO", its event has passed and
        // is not live, or its status is 2; e.g. format "AUDIO" is dropped whatever the other
        // fields say.
        boolean notPurchaseTheVideo = !pass.format.contains("VIDEO");
        boolean purchaseTheAudio = pass.isEventPassed && !pass.isEventLive;
        boolean purchaseTheFreeTaping = pass.status == 2;

        return notPurchaseTheVideo
                || purchaseTheAudio
                || purchaseTheFreeTaping;
    }

    /**
     * Both patterns are given to g_2.w for each of the three pass dates.
     */
    private static String[] sDateFormats = new String[]{"MM/dd/yy hh:mm:ss a","MM/dd/yy"};

    @Override
    protected k_2<UserStashResponse> parseNetworkResponse(NetworkResponse response) {
        k_2<UserStashResponse> stashRequest = super.parseNetworkResponse(response);

        List<Pass> passes = new LinkedList<>();

        // A null anywhere along this chain returns the parsed result untouched.
        if (stashRequest != null && stashRequest.a != null &&
                stashRequest.a.response != null &&
                stashRequest.a.response.passes != null) {

            // sku ids already taken, used to drop duplicate webcast passes
            Set<String> dates = new HashSet<>(stashRequest.a.response.passes.size());

            for (Pass pass : stashRequest.a.response.passes) {
                if ((isWebcast && isNotValidWebcast(pass)) || (!isWebcast && isNotValidShow(pass))) {
                    continue;
                }
                // For a webcast, skus A, A, B keep the first A and then B. Rejected passes hit
                // continue before their sku is recorded, so a later valid pass with that sku is
                // still kept; for shows the set stays empty and every pass is kept.
                if (!dates.contains(pass.skuInfo.skuID)) {
                    passes.add(pass);
                    pass.date = g_2.w(pass.performanceDate, sDateFormats);
                    pass.startDate = g_2.w(pass.eventStartDate, sDateFormats);
                    pass.endDate = g_2.w(pass.eventEndDate, sDateFormats);
                }
                if (isWebcast) {
                    dates.add(pass.skuInfo.skuID);
                }
            }

            stashRequest.a.response.passes = new ArrayList<>(passes);
        }

        return stashRequest;
    }
}
